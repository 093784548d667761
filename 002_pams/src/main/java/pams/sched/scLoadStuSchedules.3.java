package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.manReader;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Setup and loading frame for student schedules. It builds a modal setup dialog. On OK it reads
 * the students and the master schedule rows that match the choices and fills the display tables.
 */
public class scLoadStuSchedules extends JFrame implements Runnable, Printable {

  private PCLDataLink dlink;

  private scUtility scu;

  private boolean closedbarB, manualSchedOptionB;

  private String labeltextS;
  private String selclubsS;
  private String selsportsS;
  private String selteamsS;
  private String spedlistS;
  private String asOfDateS;
  private String schoolYearS;
  private String schoolDistrictS;
  private String schoolNumberS;

  private String userYrS;
  private String userDistrictS;
  private String userSchoolS;
  private String selcrsgradesS;
  private String selclasspdsS;
  private String selstugradesS;
  private String selethnicS;
  private String selgenderS;

  private boolean fileerrB;

  private PAMSComboBox yrCombo, distCombo, schoolCombo;
  private JTextField coursegdT;
  private JTextField classpdT;
  private JTextField sportTF;
  private JTextField clubTF;
  private JTextField teamTF;
  private JTextField stugdT;
  private JTextField ethnicT;
  private JTextField genderT;
  private JCheckBox skipCBox;
  private JTextField asOfDateT;
  private JRadioButton exclSpecEdRB, inclSpecEdOnlyRB, loadmanualschedRB, showcommentsRB;

  private Vector undoV;

  private showDialog myDialog;
  private Master master;
  private Container thisPane;
  private boolean hasKP;
  private JFrame thisFrame;
  private boolean setupclickedBool;
  private Color panelbg;
  private Color ltGreen;
  private PAMSLabel infoLabel;

  private isInCodeStore inClubs, inSports;
  private HashMap unschedUndoHM;

  private JDialog setupDialog;


  /**
   * Builds the setup dialog, wires every picker and button, and shows it modally. Most steps sit
   * in their own try so that one failing control does not stop the dialog. Any other exception
   * ends in the outer catch with a message.
   */
  private void getSetup() {

    try {

      try {
        scu = new scUtility();
      }
      catch (Exception initscu) {
        System.out.println("in getSetup of scLoadStuSchedules, exception 'initscu' is:  " + initscu.toString());
      }

      setupDialog = null;
      setupDialog = new JDialog(this);
      setupDialog.setTitle("Load Student Schedules Setup     scLoadStuSchedules.java  " + getVersion());

      JPanel setupPanel = null;
      JPanel panel1 = new JPanel(new GridLayout(1, 6));
      JPanel panel3 = new JPanel(new GridLayout(1, 4));
      JPanel panel5 = new JPanel(new GridLayout(1, 4));
      JPanel panel7 = new JPanel(new GridLayout(1, 4));
      JPanel panel9 = new JPanel(new GridLayout(1, 4));
      JPanel panel10 = new JPanel(new GridLayout(1, 4));
      JPanel panel12 = new JPanel(new GridLayout(1, 4));
      JPanel panel13 = new JPanel(new GridLayout(1, 1));
      JPanel setupbuttonPanel = new JPanel();
      JPanel stulimitPanel = new JPanel(new GridLayout(1, 6));
      JPanel commentsPanel = new JPanel(new GridLayout(1, 2));

      //  PANEL 1
      PAMSLabel yearLabel = new PAMSLabel("   Year");
      yrCombo = new PAMSComboBox(getYears());
      yrCombo.setEditable(true);
      yrCombo.setToolTipText("Select year for records to use");
      yrCombo.setPreferredSize(new Dimension(100, 22));
      try {
        // An empty saved year falls back to schoolYearS. If userYrS is null, the catch below logs
        // it and no item is selected.
        if (userYrS.equals("")) {
          yrCombo.setSelectedItem(schoolYearS);
        }
        else {
          yrCombo.setSelectedItem(userYrS);
        }
      }
      catch (Exception setYearCEx) {
        System.out.println("exception setYearCEx is:  " + setYearCEx);
      }

      PAMSLabel distLabel = new PAMSLabel("District");
      distCombo = new PAMSComboBox(getDists());
      distCombo.setPreferredSize(new Dimension(100, 22));
      distCombo.setToolTipText("select district number");
      try {
        distCombo.setSelectedItem(schoolDistrictS);
      }
      catch (Exception sdist) {
        sdist.printStackTrace();
      }
      // With hasKP set, the district combo stays enabled only when schoolDistrictS is "900".
      if (hasKP && !schoolDistrictS.equals("900")) {
        distCombo.setEnabled(false);
      }
      PAMSLabel schoolLabel = new PAMSLabel("School");
      schoolCombo = new PAMSComboBox(getSchools(setupDialog));
      schoolCombo.setPreferredSize(new Dimension(150, 22));
      schoolCombo.setToolTipText("select school number");

      // With hasKP set, the school combo stays enabled only when schoolNumberS is "700".
      if (hasKP && !schoolNumberS.equals("700")) {
        schoolCombo.setEnabled(false);
      }

      try {
        schoolCombo.setSelectedItem(schoolNumberS);
      }
      catch (Exception ssch) {
        ssch.printStackTrace();
      }

      panel1.add(yearLabel);
      panel1.add(yrCombo);
      panel1.add(distLabel);
      panel1.add(distCombo);
      panel1.add(schoolLabel);
      panel1.add(schoolCombo);


      //  PANEL 3
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      // This is the same MM/dd/yyyy pattern the OK handler uses to parse the as-of date, so both
      // must change together.
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      String currDateS = sdf.format(cal.getTime());

      currDateS = currDateS.trim();
      try {
        asOfDateT.setText(currDateS);
        asOfDateS = currDateS;
      }
      catch (Exception setAsOfDateEx) {
        System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }

      asOfDateT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {

          // The date picker writes into asOfDateT, and the text is read back at once so asOfDateS
          // follows it.
          showDate(asOfDateT, setupDialog);
          asOfDateS = asOfDateT.getText();
          if (asOfDateS == null) {
            System.out.println("setting as of date to blank");
            asOfDateS = "";
          }
          asOfDateS = asOfDateS.trim();

        }
      });

      skipCBox.setBackground(ltGreen);

      asOfDateT.setToolTipText("Select active date if including active students only");
      skipCBox.setToolTipText("Check to include active students only");
      panel3.add(skipCBox);
      panel3.add(new PAMSLabel(""));
      panel3.add(new PAMSLabel("As of date"));
      panel3.add(asOfDateT);

      //  PANEL 5
      Vector gradesV = new Vector();
      try {
        gradesV.addElement("-1");
        gradesV.addElement("00");
        gradesV.addElement("01");
        gradesV.addElement("02");
        gradesV.addElement("03");
        gradesV.addElement("04");
        gradesV.addElement("05");
        gradesV.addElement("06");
        gradesV.addElement("07");
        gradesV.addElement("08");
        gradesV.addElement("09");
        gradesV.addElement("10");
        gradesV.addElement("11");
        gradesV.addElement("12");
        gradesV.addElement("99");
      }
      catch (Exception buildGradesEx) {
        System.out.println("exception buildGradesEx is:  " + buildGradesEx);
        System.out.println("will not populate grades boxes with list values");
      }

      coursegdT = new JTextField(selcrsgradesS);
      coursegdT.setEditable(false);
      coursegdT.setBackground(PamsColor.PUMPKIN);
      coursegdT.setToolTipText("Click to select master schedule course grades for processing");

      coursegdT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      panel5.add(new PAMSLabel("Select MSched Grades"));
      panel5.add(coursegdT);

      coursegdT.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedGradesS = coursegdT.getText();
            if (selectedGradesS == null) { selectedGradesS = ""; }
            selectedGradesS = selectedGradesS.trim();

            Vector selrowsV = new Vector(1, 1);
            String gdS = "";
            // An empty or "ALL" field means every grade row from setup is preselected. Otherwise
            // only the listed values are preselected.
            if (!selectedGradesS.equals("") && !selectedGradesS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedGradesS, ",");

              // do/while calls nextToken before checking hasMoreTokens. A field holding only
              // commas has no token, so nextToken throws and the outer catch skips the list.
              do {
                gdS = stok.nextToken();
                if (gdS == null) { gdS = ""; }
                gdS = gdS.trim();
                if (!gdS.equals("")) {
                  if (!selrowsV.contains(gdS)) {
                    selrowsV.addElement(gdS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            //  build all the grades from which to select
            PamsData gdsV = SetupValue.getGrades();
            Vector mgradesV = new Vector(1, 1);
            if (gdsV != null) {
              mgradesV = gdsV.get_ROWS();
            }

            Vector valuesV = null;
            String mgdS = "";
            String mdescS = "";
            Vector headerV = new Vector(1, 1);
            headerV.addElement("Course Grade");       //  index 0
            headerV.addElement("Desc");                   //  index 1
            Vector tmpV = null;
            Vector usegdsV = new Vector(1, 1);

            for (int cI = 0; cI < mgradesV.size(); cI++) {

              valuesV = (Vector) mgradesV.elementAt(cI);
              mgdS = valuesV.elementAt(0).toString();
              if (mgdS == null) { mgdS = ""; }
              mgdS = mgdS.trim();

              if (!mgdS.equals("")) {
                mdescS = valuesV.elementAt(1).toString();
                if (mdescS == null) { mdescS = ""; }
                mdescS = mdescS.trim();
                tmpV = new Vector(1, 1);
                tmpV.addElement(mgdS);
                tmpV.addElement(mdescS);
                // A clone is added so every row is its own Vector, independent of tmpV.
                usegdsV.add((Vector) tmpV.clone());
                tmpV = null;
                if (selectedGradesS.equals("") || selectedGradesS.equals("ALL")) {
                  if (!selrowsV.contains(mgdS)) {
                    selrowsV.addElement(mgdS);
                  }
                }
              }
            }
            if (usegdsV == null) { usegdsV = new Vector(1, 1); }
            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("95");
            widthsV.addElement("200");
            pwidthsV.addElement("95");
            pwidthsV.addElement("200");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", coursegdT);
            controlsHM.put("dialogtitle", "Select Master Schedule Grade(s) For Processing");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Master Schedule Course Grade(s) For Processing");
            // The header of column 0 names the column whose values are written back into the text
            // field.
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", usegdsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(0));
            controlsHM.put("singlemode", "false");

            // The selection dialog writes the chosen values into "textfield", joined with
            // "delimiter". The OK handler later splits them with the same delimiter.
            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception showlist) {
            showlist.printStackTrace();
          }
        }
      });

      //  ACTIONS FOR PANEL 1
      yrCombo.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {

          // Changing the year reloads the district list and then the school list, in that order,
          // because schools depend on the district.
          userYrS = yrCombo.getSelectedItem().toString();
          if (userYrS == null) { userYrS = ""; }
          userYrS = userYrS.trim();
          try {
            refreshdistcombos();
            refreshschcombos();
          }
          catch (Exception reselcombos) {
            reselcombos.printStackTrace();
          }
        }
      });

      distCombo.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            userDistrictS = distCombo.getSelectedItem().toString();
            if (userDistrictS == null) { userDistrictS = ""; }
            userDistrictS = userDistrictS.trim();
            refreshschcombos();
          }
          catch (Exception reselcombos) {
            reselcombos.printStackTrace();
          }
        }
      });


      //  PANEL 7
      classpdT = new JTextField(selclasspdsS);
      classpdT.setEditable(false);
      classpdT.setBackground(PamsColor.PUMPKIN);
      classpdT.setToolTipText("Click to select master schedule class period(s) for processing");
      classpdT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel7.add(new PAMSLabel("Select Class Periods"));
      panel7.add(classpdT);


      classpdT.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedPds = classpdT.getText();
            if (selectedPds == null) { selectedPds = ""; }
            selectedPds = selectedPds.trim();

            Vector selrowsV = new Vector(1, 1);
            String valS = "";

            if (!selectedPds.equals("") && !selectedPds.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedPds, ",");

              do {

                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }

              } while (stok.hasMoreTokens());
            }

            //  build all the class periods from which to select
              Master master = scLoadStuSchedules.this.master;
              // The period list is read from the database each time the field is clicked.
              PamsData classperiodsV = SetupValue.getClassPeriods(Master.getConnection(), new HashMap());
            Vector cpdsV = new Vector(1, 1);
            if (classperiodsV != null) {
              cpdsV = classperiodsV.get_ROWS();
            }

            Vector cpV = null;
            String pdS = "";
            Vector headerV = new Vector(1, 1);
            headerV.addElement("Period");       //  index 0
            Vector tmpV = null;
            Vector usevalsV = new Vector(1, 1);

            for (int cI = 0; cI < cpdsV.size(); cI++) {
              cpV = (Vector) cpdsV.elementAt(cI);
              pdS = cpV.elementAt(0).toString();
              if (pdS == null) { pdS = ""; }
              pdS = pdS.trim();

              if (!pdS.equals("")) {

                if (pdS.length() < 1) {
                  pdS = "0" + pdS;
                }

                tmpV = new Vector(1, 1);
                tmpV.addElement(pdS);

                usevalsV.add((Vector) tmpV.clone());
                tmpV = null;

                if (selectedPds.equals("") || selectedPds.equals("ALL")) {
                  if (!selrowsV.contains(pdS)) {
                    selrowsV.addElement(pdS);
                  }
                }
              }
            }
            if (usevalsV == null) { usevalsV = new Vector(1, 1); }
            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("50");
            pwidthsV.addElement("50");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", classpdT);
            controlsHM.put("dialogtitle", "Select Master Schedule Class Period(s) For Processing");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Master Schedule Class Period(s) For Processing");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", usevalsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            // A height of 250 is passed where other lists pass 0.
            controlsHM.put("dialheight", new Integer(250));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception showlist) {
            showlist.printStackTrace();
          }
        }
      });


      //  PANEL 9
      stugdT = new JTextField(selstugradesS);
      stugdT.setEditable(false);
      stugdT.setBackground(PamsColor.PUMPKIN);
      stugdT.setToolTipText("Click to select student grade levels for processing");
      stugdT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel9.add(new PAMSLabel("Select Student Grades"));
      panel9.add(stugdT);

      stugdT.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedGradesS = stugdT.getText();
            if (selectedGradesS == null) { selectedGradesS = ""; }
            selectedGradesS = selectedGradesS.trim();

            Vector selrowsV = new Vector(1, 1);
            String gdS = "";

            if (!selectedGradesS.equals("") && !selectedGradesS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedGradesS, ",");

              do {
                gdS = stok.nextToken();
                if (gdS == null) { gdS = ""; }
                gdS = gdS.trim();
                if (!gdS.equals("")) {
                  if (!selrowsV.contains(gdS)) {
                    selrowsV.addElement(gdS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            //  build all the grades from which to select
            PamsData gdsV = SetupValue.getGrades();
            Vector mgradesV = new Vector(1, 1);
            if (gdsV != null) {
              mgradesV = gdsV.get_ROWS();
            }

            Vector valuesV = null;
            String mgdS = "";
            String mdescS = "";
            Vector headerV = new Vector(1, 1);
            headerV.addElement("Student Grade");       //  index 0
            headerV.addElement("Desc");                   //  index 1
            Vector tmpV = null;
            Vector usegdsV = new Vector(1, 1);

            for (int cI = 0; cI < mgradesV.size(); cI++) {

              valuesV = (Vector) mgradesV.elementAt(cI);
              mgdS = valuesV.elementAt(0).toString();
              if (mgdS == null) { mgdS = ""; }
              mgdS = mgdS.trim();

              if (!mgdS.equals("")) {
                mdescS = valuesV.elementAt(1).toString();
                if (mdescS == null) { mdescS = ""; }
                mdescS = mdescS.trim();
                tmpV = new Vector(1, 1);
                tmpV.addElement(mgdS);
                tmpV.addElement(mdescS);
                usegdsV.add((Vector)tmpV.clone());
                tmpV = null;
                if (selectedGradesS.equals("") || selectedGradesS.equals("ALL")) {
                  if (!selrowsV.contains(mgdS)) {
                    selrowsV.addElement(mgdS);
                  }
                }
              }
            }

            if (usegdsV == null) { usegdsV = new Vector(1, 1); }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("95");
            widthsV.addElement("200");
            pwidthsV.addElement("95");
            pwidthsV.addElement("200");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", stugdT);
            controlsHM.put("dialogtitle", "Select Student Grade Level(s) For Processing");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Student Grade Level(s) For Processing");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", usegdsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(0));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception showlist) {
            showlist.printStackTrace();
          }
        }
      });

      //  student limit textfields
      sportTF = new JTextField();
      clubTF = new JTextField();
      teamTF = new JTextField();
      ethnicT = new JTextField();
      genderT = new JTextField();

      sportTF.setEditable(false);
      clubTF.setEditable(false);
      teamTF.setEditable(false);
      ethnicT.setEditable(false);
      genderT.setEditable(false);

      sportTF.setBackground(PamsColor.PUMPKIN);
      clubTF.setBackground(PamsColor.PUMPKIN);
      teamTF.setBackground(PamsColor.PUMPKIN);
      ethnicT.setBackground(PamsColor.PUMPKIN);
      genderT.setBackground(PamsColor.PUMPKIN);

      sportTF.setBorder(new BevelBorder(BevelBorder.LOWERED));
      clubTF.setBorder(new BevelBorder(BevelBorder.LOWERED));
      teamTF.setBorder(new BevelBorder(BevelBorder.LOWERED));
      ethnicT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      genderT.setBorder(new BevelBorder(BevelBorder.LOWERED));

      sportTF.setToolTipText("Select sport(s)");
      clubTF.setToolTipText("Select club(s)");
      teamTF.setToolTipText("Select team(s)");
      ethnicT.setToolTipText("Select ethnic code(s)");
      genderT.setToolTipText("Select gender code(s)");

      //  PANEL 10
      panel10.add(new PAMSLabel("Ethnicity"));
      panel10.add(ethnicT);
      panel10.add(new PAMSLabel("Gender"));
      panel10.add(genderT);

      stulimitPanel.add(new PAMSLabel("Sports"));
      stulimitPanel.add(sportTF);
      stulimitPanel.add(new PAMSLabel("Clubs"));
      stulimitPanel.add(clubTF);
      stulimitPanel.add(new PAMSLabel("Teams"));
      stulimitPanel.add(teamTF);

      ethnicT.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedValS = ethnicT.getText();
            if (selectedValS == null) { selectedValS = ""; }
            selectedValS = selectedValS.trim();

            manReader mr = new manReader();
            // Each line of the "ethnic2010" list is read as a code, then a space, then a
            // description.
            Vector manvectorV = mr.getVector("ethnic2010");
            mr = null;
            if (manvectorV == null) {
              manvectorV = new Vector(1, 1);
            }

            Vector headerV = new Vector(1, 1);
            headerV.addElement("Ethnicity");             //  index 0
            headerV.addElement("Description");          //  index 1

            Vector selrowsV = new Vector(1, 1);
            String valS = "";
            String novalueS = "No Ethnicity Assigned";

            if (!selectedValS.equals("") && !selectedValS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedValS, ",");

              do {
                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            Vector dataV = new Vector(1, 1);
            String codeS, descS, manlineS;
            Vector tmpV = null;

            for (int cI = 0; cI < manvectorV.size(); cI++) {
              manlineS = manvectorV.elementAt(cI).toString();
              if (manlineS == null) { manlineS = ""; }
              manlineS = manlineS.trim();

              if (!manlineS.equals("")) {

                codeS = "";
                descS = "";
                try {
                  // The line is split at the first space. For example, "AB Some text" gives code
                  // "AB" and description "Some text". A line with no space becomes a code with an
                  // empty description.
                  if (manlineS.indexOf(" ", 0) > -1) {
                    codeS = manlineS.substring(0, manlineS.indexOf(" ", 0));
                    descS = manlineS.substring(manlineS.indexOf(" ", 0));
                    codeS = codeS.trim();
                    descS = descS.trim();
                  }
                  else {
                    codeS = manlineS;
                  }
                }
                catch (Exception parseline) {
                  parseline.printStackTrace();
                }

                tmpV = new Vector(1, 1);
                tmpV.addElement(codeS);
                tmpV.addElement(descS);
                dataV.add((Vector) tmpV.clone());
                tmpV = null;

                if (selectedValS.equals("") || selectedValS.equals("ALL")) {
                  if (!selrowsV.contains(codeS)) {
                    selrowsV.addElement(codeS);
                  }
                }
              }
            }

            try {
              // Rows are sorted by the trimmed code in plain String order, so "10" sorts before
              // "9".
              Collections.sort(dataV, new Comparator() {

                public int compare(Object o1, Object o2) {

                  Vector v1 = (Vector) o1;
                  Vector v2 = (Vector) o2;
                  String val1S = v1.elementAt(0).toString();
                  String val2S = v2.elementAt(0).toString();

                  if (val1S == null) { val1S = ""; }
                  val1S = val1S.trim();
                  if (val2S == null) { val2S = ""; }
                  val2S = val2S.trim();

                  return val1S.compareTo(val2S);
                }
              });
            }
            catch (Exception sortv) {
              sortv.printStackTrace();
            }

            if (dataV == null) { dataV = new Vector(1, 1); }
              Vector tuv = new Vector(1, 1);
              tuv.addElement(novalueS);
            tuv.addElement("");
            if (dataV.size() > 0) {
              // The placeholder row is inserted after sorting so it always stays at the top of the
              // list.
              dataV.insertElementAt((Vector) tuv.clone(), 0);
            }
            else {
              dataV.addElement((Vector) tuv.clone());
            }
            tuv = null;
            if (selectedValS.equals("") || selectedValS.equals("ALL")) {
              // With no prior selection, the placeholder is also preselected, so "all" includes
              // students without a value.
              selrowsV.addElement(novalueS);
            }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("80");
            widthsV.addElement("200");
            pwidthsV.addElement("80");
            pwidthsV.addElement("200");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", ethnicT);
            controlsHM.put("dialogtitle", "Select Ethnic Code(s) For Limiting Students");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Ethnic Code(s) For Limiting Students");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", dataV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(250));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception getsports) {
            getsports.printStackTrace();
          }
        }
      });

      genderT.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedValS = genderT.getText();
            if (selectedValS == null) { selectedValS = ""; }
            selectedValS = selectedValS.trim();

            manReader mr = new manReader();
            Vector manvectorV = mr.getVector("gender");
            mr = null;
            if (manvectorV == null) {
              manvectorV = new Vector(1, 1);
            }

            Vector headerV = new Vector(1, 1);
            headerV.addElement("Gender");             //  index 0
            headerV.addElement("Description");          //  index 1

            Vector selrowsV = new Vector(1, 1);
            String valS = "";
            String novalueS = "No Gender Assigned";

            if (!selectedValS.equals("") && !selectedValS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedValS, ",");

              do {
                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            Vector dataV = new Vector(1, 1);
            String codeS, descS, manlineS;
            Vector tmpV = null;

            for (int cI = 0; cI < manvectorV.size(); cI++) {
              manlineS = manvectorV.elementAt(cI).toString();
              if (manlineS == null) { manlineS = ""; }
              manlineS = manlineS.trim();

              if (!manlineS.equals("")) {

                codeS = "";
                descS = "";
                try {
                  if (manlineS.indexOf(" ", 0) > -1) {
                    codeS = manlineS.substring(0, manlineS.indexOf(" ", 0));
                    descS = manlineS.substring(manlineS.indexOf(" ", 0));
                    codeS = codeS.trim();
                    descS = descS.trim();
                  }
                  else {
                    codeS = manlineS;
                  }
                }
                catch (Exception parseline) {
                  parseline.printStackTrace();
                }

                tmpV = new Vector(1, 1);
                tmpV.addElement(codeS);
                tmpV.addElement(descS);
                dataV.add((Vector) tmpV.clone());
                tmpV = null;

                if (selectedValS.equals("") || selectedValS.equals("ALL")) {
                  if (!selrowsV.contains(codeS)) {
                    selrowsV.addElement(codeS);
                  }
                }
              }
            }

            try {
              Collections.sort(dataV, new Comparator() {

                public int compare(Object o1, Object o2) {

                  Vector v1 = (Vector) o1;
                  Vector v2 = (Vector) o2;
                  String val1S = v1.elementAt(0).toString();
                  String val2S = v2.elementAt(0).toString();

                  if (val1S == null) { val1S = ""; }
                  val1S = val1S.trim();
                  if (val2S == null) { val2S = ""; }
                  val2S = val2S.trim();

                  return val1S.compareTo(val2S);
                }
              });
            }
            catch (Exception sortv) {
              sortv.printStackTrace();
            }

            if (dataV == null) { dataV = new Vector(1, 1); }
              Vector tuv = new Vector(1, 1);
              tuv.addElement(novalueS);
                    tuv.addElement("");
            if (dataV.size() > 0) {
              dataV.insertElementAt((Vector) tuv.clone(), 0);
            }
            else {
              dataV.addElement((Vector) tuv.clone());
            }
            tuv = null;
            if (selectedValS.equals("") || selectedValS.equals("ALL")) {
              selrowsV.addElement(novalueS);
            }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("80");
            widthsV.addElement("200");
            pwidthsV.addElement("80");
            pwidthsV.addElement("200");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", genderT);
            controlsHM.put("dialogtitle", "Select Gender Code(s) For Limiting Students");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Gender Code(s) For Limiting Students");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", dataV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(250));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception getsports) {
            getsports.printStackTrace();
          }
        }
      });



      sportTF.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedSportS = sportTF.getText();
            if (selectedSportS == null) { selectedSportS = ""; }
            selectedSportS = selectedSportS.trim();

            manReader mr = new manReader();
            Vector msportsV = mr.getVector("sports");
            mr = null;
            if (msportsV == null) {
              msportsV = new Vector(1, 1);
            }

            Vector headerV = new Vector(1, 1);
            headerV.addElement("Sport");             //  index 0
            headerV.addElement("Description");          //  index 1

            Vector selrowsV = new Vector(1, 1);
            String valS = "";

            if (!selectedSportS.equals("") && !selectedSportS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedSportS, ",");

              do {
                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            Vector sportsV = new Vector(1, 1);
            String codeS, descS, sportS;
            Vector tmpV = null;

            for (int cI = 0; cI < msportsV.size(); cI++) {
              sportS = msportsV.elementAt(cI).toString();
              if (sportS == null) { sportS = ""; }
              sportS = sportS.trim();

              if (!sportS.equals("")) {

                codeS = "";
                descS = "";
                try {
                  if (sportS.indexOf(" ", 0) > -1) {
                    codeS = sportS.substring(0, sportS.indexOf(" ", 0));
                    descS = sportS.substring(sportS.indexOf(" ", 0));
                    codeS = codeS.trim();
                    descS = descS.trim();
                  }
                  else {
                    codeS = sportS;
                  }
                }
                catch (Exception parseline) {
                  parseline.printStackTrace();
                }

                tmpV = new Vector(1, 1);
                tmpV.addElement(codeS);
                tmpV.addElement(descS);
                sportsV.add((Vector) tmpV.clone());
                tmpV = null;

                if (selectedSportS.equals("") || selectedSportS.equals("ALL")) {
                  if (!selrowsV.contains(codeS)) {
                    selrowsV.addElement(codeS);
                  }
                }
              }
            }

            try {
              Collections.sort(sportsV, new Comparator() {

                public int compare(Object o1, Object o2) {

                  Vector v1 = (Vector) o1;
                  Vector v2 = (Vector) o2;
                  String val1S = v1.elementAt(0).toString();
                  String val2S = v2.elementAt(0).toString();

                  if (val1S == null) { val1S = ""; }
                  val1S = val1S.trim();
                  if (val2S == null) { val2S = ""; }
                  val2S = val2S.trim();

                  return val1S.compareTo(val2S);
                }
              });
            }
            catch (Exception sortv) {
              sortv.printStackTrace();
            }

            String nosportS = "No Sport Assigned";
            if (sportsV == null) { sportsV = new Vector(1, 1); }
              Vector tuv = new Vector(1, 1);
              tuv.addElement(nosportS);
                    tuv.addElement("");
            if (sportsV.size() > 0) {
              sportsV.insertElementAt((Vector) tuv.clone(), 0);
            }
            else {
              sportsV.addElement((Vector) tuv.clone());
            }
            tuv = null;

            if (selectedSportS.equals("") || selectedSportS.equals("ALL")) {
              selrowsV.addElement(nosportS);
            }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("120");
            widthsV.addElement("200");
            pwidthsV.addElement("120");
            pwidthsV.addElement("200");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", sportTF);
            controlsHM.put("dialogtitle", "Select Sport(s) For Limiting Students");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Sport(s) For Limiting Students");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", sportsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(0));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception getsports) {
            getsports.printStackTrace();
          }
        }
      });

      clubTF.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedClubS = clubTF.getText();
            if (selectedClubS == null) { selectedClubS = ""; }
            selectedClubS = selectedClubS.trim();

            manReader mr = new manReader();
            Vector mclubsV = mr.getVector("clubs");
            mr = null;
            if (mclubsV == null) {
              mclubsV = new Vector(1, 1);
            }

            Vector headerV = new Vector(1, 1);
            headerV.addElement("Club");             //  index 0
            headerV.addElement("Description");          //  index 1

            Vector selrowsV = new Vector(1, 1);
            String valS = "";

            if (!selectedClubS.equals("") && !selectedClubS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selectedClubS, ",");

              do {
                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            Vector clubsV = new Vector(1, 1);
            String codeS, descS, clubS;
            Vector tmpV = null;

            for (int cI = 0; cI < mclubsV.size(); cI++) {
              clubS = mclubsV.elementAt(cI).toString();
              if (clubS == null) { clubS = ""; }
              clubS = clubS.trim();

              if (!clubS.equals("")) {

                codeS = "";
                descS = "";
                try {
                  if (clubS.indexOf(" ", 0) > -1) {
                    codeS = clubS.substring(0, clubS.indexOf(" ", 0));
                    descS = clubS.substring(clubS.indexOf(" ", 0));
                    codeS = codeS.trim();
                    descS = descS.trim();
                  }
                  else {
                    codeS = clubS;
                  }
                }
                catch (Exception parseline) {
                  parseline.printStackTrace();
                }

                tmpV = new Vector(1, 1);
                tmpV.addElement(codeS);
                tmpV.addElement(descS);
                clubsV.add((Vector) tmpV.clone());
                tmpV = null;

                if (selectedClubS.equals("") || selectedClubS.equals("ALL")) {
                  if (!selrowsV.contains(codeS)) {
                    selrowsV.addElement(codeS);
                  }
                }
              }
            }

            try {
              Collections.sort(clubsV, new Comparator() {

                public int compare(Object o1, Object o2) {

                  Vector v1 = (Vector) o1;
                  Vector v2 = (Vector) o2;
                  String val1S = v1.elementAt(0).toString();
                  String val2S = v2.elementAt(0).toString();

                  if (val1S == null) { val1S = ""; }
                  val1S = val1S.trim();
                  if (val2S == null) { val2S = ""; }
                  val2S = val2S.trim();

                  return val1S.compareTo(val2S);
                }
              });
            }
            catch (Exception sortv) {
              sortv.printStackTrace();
            }

            String noclubS = "No Club Assigned";
            if (clubsV == null) { clubsV = new Vector(1, 1); }
              Vector tuv = new Vector(1, 1);
              tuv.addElement(noclubS);
                    tuv.addElement("");
            if (clubsV.size() > 0) {
              clubsV.insertElementAt((Vector) tuv.clone(), 0);
            }
            else {
              clubsV.addElement((Vector) tuv.clone());
            }
            tuv = null;

            if (selectedClubS.equals("") || selectedClubS.equals("ALL")) {
              selrowsV.addElement(noclubS);
            }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("120");
            widthsV.addElement("200");
            pwidthsV.addElement("120");
            pwidthsV.addElement("200");

                        HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", clubTF);
            controlsHM.put("dialogtitle", "Select Club(s) For Limiting Students");
            controlsHM.put("delimiter", ",");
            controlsHM.put("miscdialtitle", "Select Club(s) For Limiting Students");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", clubsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(0));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception getclubs) {
            getclubs.printStackTrace();
          }
        }
      });

      teamTF.addMouseListener(new MouseAdapter() {

        public void mousePressed(MouseEvent me) {

          try {

            String selectedTeamS = teamTF.getText();
            if (selectedTeamS == null) { selectedTeamS = ""; }
            selectedTeamS = selectedTeamS.trim();

            // The team list depends on the year, district and school chosen right now, not on the
            // saved values.
            String yrS = yrCombo.getSelectedItem().toString();
            String distS = distCombo.getSelectedItem().toString();
            String tschoolS = schoolCombo.getSelectedItem().toString();
            if (yrS == null) { yrS = ""; }
            yrS = yrS.trim();
            if (distS == null) { distS = ""; }
            distS = distS.trim();
            if (tschoolS == null) { tschoolS = ""; }
            tschoolS = tschoolS.trim();

            PamsData tPD = SetupValue.getTeams(dlink, master.userSec, yrS, distS, tschoolS);

            Vector headerV = new Vector(1, 1);
            headerV.addElement("Team");           //  index 0

            Vector selrowsV = new Vector(1, 1);
            String valS = "";

            if (!selectedTeamS.equals("") && !selectedTeamS.equals("ALL")) {

              // StringTokenizer treats each character of "]]" as a delimiter. A single "]"
              // therefore also splits, and a team name containing "]" would come apart into
              // pieces. Team names may contain commas, which is why commas are not used here.
              StringTokenizer stok = new StringTokenizer(selectedTeamS, "]]");

              do {
                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();
                if (!valS.equals("")) {
                  if (!selrowsV.contains(valS)) {
                    selrowsV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            Vector teamsV = new Vector(1, 1);
            String teamS;

            Vector tmpV = null;
            if (tPD != null) {

              Vector teamsPDV = tPD.get_ROWS();

              for (int tI = 0; tI < teamsPDV.size(); tI++) {

                Vector rowV = (Vector) teamsPDV.elementAt(tI);
                teamS = rowV.elementAt(0).toString();
                if (teamS == null) { teamS = ""; }
                teamS = teamS.trim();

                if (!teamS.equals("")) {
                  tmpV = new Vector(1, 1);
                  tmpV.addElement(teamS);
                  teamsV.add((Vector) tmpV.clone());
                  tmpV = null;
                  if (selectedTeamS.equals("") || selectedTeamS.equals("ALL")) {
                    if (!selrowsV.contains(teamS)) {
                      selrowsV.addElement(teamS);
                    }
                  }
                }
              }
            }

            tPD = null;

            try {
              Collections.sort(teamsV, new Comparator() {

                public int compare(Object o1, Object o2) {

                  Vector v1 = (Vector) o1;
                  Vector v2 = (Vector) o2;
                  String val1S = v1.elementAt(0).toString();
                  String val2S = v2.elementAt(0).toString();

                  if (val1S == null) { val1S = ""; }
                  val1S = val1S.trim();
                  if (val2S == null) { val2S = ""; }
                  val2S = val2S.trim();

                  return val1S.compareTo(val2S);
                }
              });
            }
            catch (Exception sortv) {
              sortv.printStackTrace();
            }

            String noteamS = "No Team Assigned";
            if (teamsV == null) { teamsV = new Vector(1, 1); }
              // The team placeholder row has a single column to match the one-column team header.
              tmpV = new Vector(1, 1);
              tmpV.addElement(noteamS);
            if (teamsV.size() > 0) {
              teamsV.insertElementAt((Vector) tmpV.clone(), 0);
            }
            else {
              teamsV.addElement((Vector) tmpV.clone());
            }
            tmpV = null;
            if (selectedTeamS.equals("") || selectedTeamS.equals("ALL")) {
              selrowsV.addElement(noteamS);
            }

            Vector widthsV = new Vector(1, 1);
            Vector pwidthsV = new Vector(1, 1);
            widthsV.addElement("300");
            pwidthsV.addElement("300");

            HashMap controlsHM = new HashMap();
            controlsHM.put("textfield", teamTF);
            controlsHM.put("dialogtitle", "Select Team(s) For Limiting Students");
            controlsHM.put("delimiter", "]]");
            controlsHM.put("miscdialtitle", "Select Teams(s) For Limiting Students");
            controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
            controlsHM.put("headersvector", headerV);
            controlsHM.put("datavector", teamsV);
            controlsHM.put("widthvector", widthsV);
            controlsHM.put("pwwidthsvector", pwidthsV);
            controlsHM.put("selrowsvector", selrowsV);
            controlsHM.put("dialwidth", new Integer(0));
            controlsHM.put("dialheight", new Integer(0));
            controlsHM.put("singlemode", "false");

            displayMiscShowSelectionList(controlsHM);
          }
          catch (Exception getteams) {
            getteams.printStackTrace();
          }
        }
      });

      exclSpecEdRB.setBackground(ltGreen);
      exclSpecEdRB.setToolTipText("select to EXCLUDE special ed students in counts");
      inclSpecEdOnlyRB.setBackground(ltGreen);
      inclSpecEdOnlyRB.setToolTipText("select to include special ed students ONLY in counts");

      exclSpecEdRB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // The two special-ed options are kept exclusive by hand. Selecting one clears the
            // other, but both can be cleared.
            if (exclSpecEdRB.isSelected()) {
              try {
                inclSpecEdOnlyRB.setSelected(false);
              }
              catch (Exception uncheckonlyex) {
                System.out.println("exception uncheckonlyex is:  " + uncheckonlyex);
              }
            }
          }
          catch (Exception e1) {
            System.out.println("Unable to process 'exclSpecEdRB.actionPerformed' in 'scLoadStuSchedules.java'");
          }
        }
      });     //  end of exclSpecEdRB

      inclSpecEdOnlyRB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            if (inclSpecEdOnlyRB.isSelected()) {
              try {
                exclSpecEdRB.setSelected(false);
              }
              catch (Exception uncheckonlyex) {
                System.out.println("exception uncheckonlyex is:  " + uncheckonlyex);
              }
            }
          }
          catch (Exception e1) {
            System.out.println("Unable to process 'inclSpecEdOnlyRB.actionPerformed' in 'scLoadStuSchedules.java'");
          }
        }
      });     //  end of inclSpecEdOnlyRB

      panel12.add(exclSpecEdRB);
      panel12.add(inclSpecEdOnlyRB);

      showcommentsRB.setToolTipText("Click to display the COMMENTS from the master schedule");
      showcommentsRB.setBackground(ltGreen);

      commentsPanel.add(showcommentsRB);
      commentsPanel.add(new JLabel());

      // The manual schedule option opens with the stored value, and each click updates
      // manualSchedOptionB at once.
      loadmanualschedRB.setSelected(manualSchedOptionB);
      loadmanualschedRB.setBackground(ltGreen);
      String manschedtipS = "<html><body>Load As Manual Scheduled Records - <br><br> Select to treat records as manual scheduled<br>items for the JPAMS auto scheduler<br><br></body></html>";
      loadmanualschedRB.setToolTipText(manschedtipS);
      panel13.add(loadmanualschedRB);
      loadmanualschedRB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            manualSchedOptionB = loadmanualschedRB.isSelected();
          }
          catch (Exception storemsched) {
            System.out.println("problem storing manual schedule option in  'scLoadStuSchedules.java', exception storemsched is:  " + storemsched.toString());
          }
        }
      });


      // Saved user options are loaded only until setup has been clicked once. Later opens keep the
      // values held in the fields.
      if (!setupclickedBool) {
        setuseroptions();
      }

      try {
        // An empty userSchoolS falls back to the default school number.
        if (userSchoolS.equals("")) {
          schoolCombo.setSelectedItem(schoolNumberS);
        }
        else {
          schoolCombo.setSelectedItem(userSchoolS);
        }
      }
      catch (Exception setschEx) {
        System.out.println("exception setschEx is:  " + setschEx);
      }

      // Saved selections are put back into the fields unless fileerrB is set, in which case the
      // fields stay as first built.
      if (!fileerrB) {
        try {
          sportTF.setText(selsportsS);
        }
        catch (Exception setval) {}

        try {
          clubTF.setText(selclubsS);
        }
        catch (Exception setval) {}

        try {
          teamTF.setText(selteamsS);
        }
        catch (Exception setval) {}

        try {
          stugdT.setText(selstugradesS);
        }
        catch (Exception setval) {}

        try {
          coursegdT.setText(selcrsgradesS);
        }
        catch (Exception setgdbox) {
          setgdbox.printStackTrace();
        }

        try {
          classpdT.setText(selclasspdsS);
        }
        catch (Exception setgdbox) {
          setgdbox.printStackTrace();
        }

        try {
          ethnicT.setText(selethnicS);
        }
        catch (Exception setval) {}

        try {
          genderT.setText(selgenderS);
        }
        catch (Exception setval) {}
      }

      setupPanel = new JPanel();
      // The grid has 11 rows, one for each panel added below. Adding a panel means raising this
      // count.
      setupPanel.setLayout(new GridLayout(11, 1));

      panel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel5.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel7.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel9.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel10.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel12.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel13.setBorder(BorderFactory.createTitledBorder("MANUAL SCHEDULE OPTION FOR THE JPAMS AUTO SCHEDULER"));
      setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      stulimitPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      commentsPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      setupPanel.add(panel1);
      setupPanel.add(panel3);
      setupPanel.add(panel5);
      setupPanel.add(panel7);
      setupPanel.add(panel9);
      setupPanel.add(panel10);
      setupPanel.add(stulimitPanel);
      setupPanel.add(panel12);
      setupPanel.add(commentsPanel);
      setupPanel.add(panel13);
      setupPanel.add(setupbuttonPanel);
      setupDialog.getContentPane().add(setupPanel);

      UIButton okButton = new UIButton("OK", "Save settings and close");
      okButton.setBackground(panelbg);
      okButton.setToolTipText("Click 'OK' to generate results");

      UIButton cancelButton = new UIButton("CANCEL", "Cancel settings and close");
      cancelButton.setBackground(panelbg);
      cancelButton.setToolTipText("Click 'CANCEL' to close the setup screen");

      setupbuttonPanel.add(okButton);
      setupbuttonPanel.add(cancelButton);

      okButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {

          ResultSet mastschedRS = null, mytmpstuRS = null;
          boolean allOkB = true;

          // The undo data is rebuilt on every OK, so it covers only the latest load.
          undoV = new Vector(1, 1);

          unschedUndoHM = new HashMap();

          String tmpqS = "";
          PreparedStatement ps = null;

          try {
            try {
              // scu is closed before reading, and a failure to close is ignored.
              scu.closeAll();
            }
            catch (Exception closescu) {}

            int spaceLocI = -1;

            userYrS = yrCombo.getSelectedItem().toString();
            spaceLocI = -1;
            // A combo item may hold a code followed by text. Only the part before the first space
            // is kept, e.g. "2024 School Year" becomes "2024".
            spaceLocI = userYrS.indexOf(" ", 0);
            if (spaceLocI > -1) {
              userYrS = userYrS.substring(0, spaceLocI);
            }

            userDistrictS = distCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = userDistrictS.indexOf(" ", 0);
            if (spaceLocI > -1) {
              userDistrictS = userDistrictS.substring(0, spaceLocI);
            }

            userSchoolS = schoolCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = userSchoolS.indexOf(" ", 0);
            if (spaceLocI > -1) {
              userSchoolS = userSchoolS.substring(0, spaceLocI);
            }

            asOfDateS = asOfDateT.getText();

            try {
              selclasspdsS = classpdT.getText();
            }
            catch (Exception getokclasspdsex) {
              System.out.println("exception getokclasspdsex is:  " + getokclasspdsex);
            }
            if (selclasspdsS == null) { selclasspdsS = ""; }
            selclasspdsS = selclasspdsS.trim();
            // A blank selection is stored as "ALL". The checks below treat "ALL" as meaning no
            // limit.
            if (selclasspdsS.equals("")) {
              selclasspdsS = "ALL";
            }

            try {
              selstugradesS = stugdT.getText();
            }
            catch (Exception getsgd) {
              getsgd.printStackTrace();
            }
            if (selstugradesS == null) { selstugradesS = ""; }
            selstugradesS = selstugradesS.trim();
            if (selstugradesS.equals("")) {
              selstugradesS = "ALL";
            }

            try {
              selethnicS = ethnicT.getText();
            }
            catch (Exception gettext) {
              gettext.printStackTrace();
            }

            if (selethnicS == null) { selethnicS = ""; }
            selethnicS = selethnicS.trim();

            if (selethnicS.equals("")) {
              selethnicS = "ALL";
            }

            try {
              selgenderS = genderT.getText();
            }
            catch (Exception gettext) {
              gettext.printStackTrace();
            }

            if (selgenderS == null) { selgenderS = ""; }
            selgenderS = selgenderS.trim();

            if (selgenderS.equals("")) {
              selgenderS = "ALL";
            }

            try {
              selclubsS = clubTF.getText();
            }
            catch (Exception gettext) {
              gettext.printStackTrace();
            }
            try {
              selsportsS = sportTF.getText();
            }
            catch (Exception gettext) {
              gettext.printStackTrace();
            }
            try {
              selteamsS = teamTF.getText();
            }
            catch (Exception gettext) {
              gettext.printStackTrace();
            }
            // This read has no inner try, so an exception here jumps to the outer catch, which
            // shows the setup error and blocks loading.
            selcrsgradesS = coursegdT.getText();

            if (selclubsS == null) { selclubsS = ""; }
            selclubsS = selclubsS.trim();
            if (selsportsS == null) { selsportsS = ""; }
            selsportsS = selsportsS.trim();
            if (selteamsS == null) { selteamsS = ""; }
            selteamsS = selteamsS.trim();

            if (selclubsS.equals("")) {
              selclubsS = "ALL";
            }
            if (selsportsS.equals("")) {
              selsportsS = "ALL";
            }
            if (selteamsS.equals("")) {
              selteamsS = "ALL";
            }

            if (userYrS == null) { userYrS = ""; }
            userYrS = userYrS.trim();

            if (userDistrictS == null) { userDistrictS = ""; }
            userDistrictS = userDistrictS.trim();

            if (userSchoolS == null) { userSchoolS = ""; }
            userSchoolS = userSchoolS.trim();

            if (selcrsgradesS == null) { selcrsgradesS = ""; }
            selcrsgradesS = selcrsgradesS.trim();

            if (selcrsgradesS.equals("")) {
              selcrsgradesS = "ALL";
            }

            if (userYrS == null) { userYrS = ""; }
            userYrS = userYrS.trim();
          }
          catch (Exception storeSetupEx) {
            System.out.println("exception storeSetupEx is:  " + storeSetupEx);
            // allOkB is false from here on, so nothing below runs and the dialog stays open.
            myDialog = new showDialog(setupDialog.getContentPane(), "Unable to validate the setup\nMake sure you have NO empty setup boxes", true);
            allOkB = false;
          }

          if (allOkB) {

            //  put labels on the infoLabel with current values
            try {
              infoLabel.setText(labeltextS + "  YEAR:  " + userYrS + "  DIST:  " + userDistrictS + "  SCH:  " + userSchoolS);
            }
            catch (Exception setlbl) {}


            //  store the new setup values
            saveuseroptions();

            //  build the list of special ed students if necessary
            if (exclSpecEdRB.isSelected() || inclSpecEdOnlyRB.isSelected()) {

              // closedbarB is cleared before buildspedsidnolist runs, which fills spedlistS.
              closedbarB = false;
              buildspedsidnolist();

              // An empty special-ed list with "include only" selected adds no special-ed condition
              // below. Only this message tells the user.
              if (spedlistS.equals("") && inclSpecEdOnlyRB.isSelected()) {
                myDialog = new showDialog(setupDialog.getContentPane(), "No special education students were found.\n\nNone will be included in the student listing.", true);
              }
            }
            else {
              // Neither special-ed option is selected, so the list is emptied and no special-ed
              // clause is appended.
              spedlistS = "";
            }

            //  students grade levels
            String stugdlistS = "ALL";
            Vector stugdV = new Vector(1, 1);
            if (!selstugradesS.equals("ALL")) {

              stugdlistS = "";

              StringTokenizer stok = new StringTokenizer(selstugradesS, ",");

              String gdS = "";
              do {

                gdS = stok.nextToken();
                if (gdS == null) { gdS = ""; }
                gdS = gdS.trim();
                if (!gdS.equals("")) {

                  if (!stugdlistS.equals("")) {
                    stugdlistS = stugdlistS + ",?";
                  }
                  else {
                    stugdlistS = "?";
                  }
                  stugdV.addElement(gdS);
                }
              } while (stok.hasMoreTokens());
            }

            //  students ethnicity
            String stuethlistS = "ALL";
            Vector stuethV = new Vector(1, 1);
            boolean includeEmptyEthnicBool = false;
            if (!selethnicS.equals("") && !selethnicS.equals("ALL")) {

              stuethlistS = "";

              StringTokenizer stok = new StringTokenizer(selethnicS, ",");

              String valS = "";
              do {

                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();

                if (!valS.equals("")) {

                  // This text must equal the placeholder row added in the ethnicity picker. It
                  // maps to a null-or-empty condition instead of a code.
                  if (valS.equals("No Ethnicity Assigned")) {
                    includeEmptyEthnicBool = true;
                  }
                  else {
                    if (!stuethlistS.equals("")) {
                      stuethlistS = stuethlistS + ",?";
                    }
                    else {
                      stuethlistS = "?";
                    }
                    stuethV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            //  students gender
            String stugenderlistS = "ALL";
            Vector stugenderV = new Vector(1, 1);
            boolean includeEmptyGenderBool = false;
            if (!selgenderS.equals("") && !selgenderS.equals("ALL")) {

              stugenderlistS = "";

              StringTokenizer stok = new StringTokenizer(selgenderS, ",");

              String valS = "";
              do {

                valS = stok.nextToken();
                if (valS == null) { valS = ""; }
                valS = valS.trim();

                if (!valS.equals("")) {

                  // This must equal the gender picker's placeholder text.
                  if (valS.equals("No Gender Assigned")) {
                    includeEmptyGenderBool = true;
                  }
                  else {
                    if (!stugenderlistS.equals("")) {
                      stugenderlistS = stugenderlistS + ",?";
                    }
                    else {
                      stugenderlistS = "?";
                    }
                    stugenderV.addElement(valS);
                  }
                }
              } while (stok.hasMoreTokens());
            }

            //  get all the students in the year from which to select
            DisplayMessage dm = new DisplayMessage("Selecting students, please wait...");
            dm.setVisible(true);

            //  year, district, school and as of date are bound as parameters
            Vector stuParamsV = new Vector(1, 1);
            tmpqS = "Select stlname, stfname, stmidname, stsidno, stethnic, stgrade, stgender, stldate from stu0001 where styear = ? " + "and stdistrict = ? " + "and stschool = ? ";

            //  ethnicity list
            if (!stuethlistS.equals("ALL")) {
              if (!stuethlistS.equals("")) {
                // The IN list and the null-or-empty test are wrapped in one outer pair of
                // parentheses. This keeps the OR inside the ethnicity condition instead of
                // splitting the whole AND chain.
                tmpqS = tmpqS + " and ((stethnic in (" + stuethlistS + ")) ";
                stuParamsV.addAll(stuethV);
                if (includeEmptyEthnicBool) {
                  tmpqS = tmpqS + " OR (stethnic is null or stethnic='') ";
                }
                tmpqS = tmpqS + ") ";
              }
              else {
                // This branch runs when only the "No Ethnicity Assigned" entry was picked. It then
                // limits the query to students with no ethnic code.
                if (includeEmptyEthnicBool) {
                  tmpqS = tmpqS + " AND (stethnic is null or stethnic='') ";
                }
              }
            }

            //  gender list
            if (!stugenderlistS.equals("ALL")) {
              if (!stugenderlistS.equals("")) {
                // Gender uses the same shape as ethnicity: an IN list, optionally ORed with empty
                // values, inside one pair of parentheses.
                tmpqS = tmpqS + " and ((stgender in (" + stugenderlistS + ")) ";
                stuParamsV.addAll(stugenderV);
                if (includeEmptyGenderBool) {
                  tmpqS = tmpqS + " OR (stgender is null or stgender='') ";
                }
                tmpqS = tmpqS + ") ";
              }
              else {
                if (includeEmptyGenderBool) {
                  tmpqS = tmpqS + " AND (stgender is null or stgender='') ";
                }
              }
            }

            //  grade level list
            if (!stugdlistS.equals("") && !stugdlistS.equals("ALL")) {
              tmpqS = tmpqS + "and stgrade in(" + stugdlistS + ") ";
              stuParamsV.addAll(stugdV);
            }

            // The as-of date is bound as the string typed in the field, so the stldate comparison
            // gets the MM/dd/yyyy text. Students with no leave date always pass.
            if (skipCBox.isSelected()) {
              tmpqS = tmpqS + "and (stldate is null or stldate > ?) ";
              stuParamsV.addElement(asOfDateS);
            }

            if (exclSpecEdRB.isSelected()
              && !spedlistS.equals("")) {

              // spedlistS is placed into the query text as built by buildspedsidnolist. It adds no
              // parameters, so it does not shift the binding indexes.
              tmpqS = tmpqS + "and stsidno not in (" + spedlistS + ") ";
            }
            else
            if (inclSpecEdOnlyRB.isSelected()
              && !spedlistS.equals("")) {

              tmpqS = tmpqS + "and stsidno in (" + spedlistS + ") ";
            }

            Date asofD = null;
            try {
              SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
              asofD = sdf.parse(asOfDateS);
            }
            catch (Exception ex) {
              // A date that does not parse as MM/dd/yyyy falls back to the current moment for the
              // club and sport lookups.
              asofD = new Date();
            }

            //  build club code string
            boolean includeEmptyClubBool = false;
            String clubslistS = "";
            if (!selclubsS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selclubsS, ",");

              String clubS = "";
              do {

                clubS = stok.nextToken();
                if (clubS == null) { clubS = ""; }
                clubS = clubS.trim();
                if (!clubS.equals("")) {

                  if (clubS.equals("No Club Assigned")) {
                    includeEmptyClubBool = true;
                  }
                  else {
                    if (!clubslistS.equals("")) {
                      // Club codes are quoted inline, e.g. "'A1','B2'", for isInCodeStore, not
                      // bound as parameters. The "No Club Assigned" entry sets only the flag and
                      // never enters the list.
                      clubslistS = clubslistS + ",'" + clubS + "'";
                    }
                    else {
                      clubslistS = "'" + clubS + "'";
                    }
                  }
                }
              } while (stok.hasMoreTokens());

              // inClubs is built only when at least one real club code exists. The per-student
              // check below tests the same condition before it uses inClubs.
              if (!clubslistS.equals("")) {
                inClubs = new isInCodeStore(asofD, Master.getConnection(), schoolDistrictS, "CLUBS", clubslistS);
              }
            }

            //  build sports code string
            boolean includeEmptySportBool = false;
            String sportslistS = "";
            if (!selsportsS.equals("ALL")) {

              StringTokenizer stok = new StringTokenizer(selsportsS, ",");

              String sportS = "";
              do {

                sportS = stok.nextToken();
                if (sportS == null) { sportS = ""; }
                sportS = sportS.trim();
                if (!sportS.equals("")) {

                  // This must equal the sport picker's placeholder text.
                  if (sportS.equals("No Sport Assigned")) {
                    includeEmptySportBool = true;
                  }
                  else {
                    if (!sportslistS.equals("")) {
                      sportslistS = sportslistS + ",'" + sportS + "'";
                    }
                    else {
                      sportslistS = "'" + sportS + "'";
                    }
                  }
                }
              } while (stok.hasMoreTokens());

              if (!sportslistS.equals("")) {
                // inSports follows the same rule as inClubs: it exists only when sportslistS is
                // not empty.
                inSports = new isInCodeStore(asofD, Master.getConnection(), schoolDistrictS, "SPORTS", sportslistS);
              }
            }

            //  team codes
            boolean includeEmptyTeamBool = false;
            if (!selteamsS.equals("ALL")) {

              String teamlistS = "";
              Vector teamV = new Vector(1, 1);
              // This must use the same "]]" delimiter the team list dialog writes into teamTF.
              StringTokenizer stok = new StringTokenizer(selteamsS, "]]");

              String teamS = "";
              do {

                teamS = stok.nextToken();
                if (teamS == null) { teamS = ""; }
                teamS = teamS.trim();
                if (!teamS.equals("")) {

                  // This must equal the placeholder row added in the team picker.
                  if (teamS.equals("No Team Assigned")) {
                    includeEmptyTeamBool = true;
                  }
                  else {
                    if (!teamlistS.equals("")) {
                      teamlistS = teamlistS + ",?";
                    }
                    else {
                      teamlistS = "?";
                    }
                    teamV.addElement(teamS);
                  }
                }
              } while (stok.hasMoreTokens());

              if (!teamlistS.equals("")) {

                // The team clause comes after the date and special-ed clauses. Its values are
                // added last to stuParamsV, which keeps the binding order in step with the text.
                tmpqS = tmpqS + " and (stteam in (" + teamlistS + ") ";
                stuParamsV.addAll(teamV);
                if (includeEmptyTeamBool) {
                  tmpqS = tmpqS + " or (stteam is null or stteam='') ";
                }
                tmpqS = tmpqS + ") ";
              }
              else {
                // Only the "No Team Assigned" entry was chosen, so only students with a null or
                // empty team are kept.
                if (includeEmptyTeamBool) {
                  tmpqS = tmpqS + " AND (stteam is null or stteam='') ";
                }
              }
            }

            tmpqS = tmpqS + "order by stlname,stfname,stmidname";

            try {
              System.out.println("query to select student master records in okbutton action 'tmpqS' is:  " + tmpqS);
              ps = dlink.prepareStatement(tmpqS, false);
              ps.setString(1, userYrS);
              ps.setString(2, userDistrictS);
              ps.setString(3, userSchoolS);
              for (int pI = 0; pI < stuParamsV.size(); pI++) {
                // The offset of 4 relies on the three fixed parameters above. Adding a fixed "?"
                // to the base query means moving this start index.
                ps.setString(4 + pI, stuParamsV.elementAt(pI).toString());
              }
              mytmpstuRS = ps.executeQuery();
            }
            catch (Exception getstusEx) {
              System.out.println("getstusEx is: " + getstusEx);
              System.out.println("tmpqS was: " + tmpqS);

              // Any failure while preparing or running the student query is reported as "no
              // student records", whatever the cause.
              myDialog = new showDialog(setupDialog.getContentPane(), "No student records were found for year:  " + userYrS, true);

              try {
                mytmpstuRS.close();
                mytmpstuRS = null;
              }
              catch (Exception closesturs) {
              }

              try {
                dm.dispose();
                dm = null;
              }
              catch (Exception closesdmex) {}
              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {
              }
              // Every early return leaves the setup dialog open so the user can change the choices
              // and press OK again.
              return;
            }
            try {
              dm.dispose();
              dm = null;
            }
            catch (Exception closesdmex) {}

            if (mytmpstuRS == null) {

              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {
              }
              myDialog = new showDialog(setupDialog.getContentPane(), "NO students were found for year:  " + userYrS + "\n\nCreate this student master set or select\na new 'base' year", true);
              return;
            }

            //  check first record in student master for accessibility, if fail ask to create master set
            try {
              // first() places the cursor on row one. The do/while loop below reads that row
              // before calling next(), so this call must stay ahead of the loop.
              if (!mytmpstuRS.first()) {
                myDialog = new showDialog(setupDialog.getContentPane(), "NO students were found for year:  " + userYrS + "\n\nCreate this student master set or select\na new 'base' year", true);
                try {
                  ps.close();
                  ps = null;
                }
                catch (Exception closeps) {
                }
                return;
              }
            }
            catch (Exception checkstursfirstyrcomboex) {
              System.out.println("in 'yrCombo action', exception 'checkstursfirstyrcomboex' is: " + checkstursfirstyrcomboex);
              myDialog = new showDialog(setupDialog.getContentPane(), "Problem checking for students in 'base' year:  " + userYrS, true);
              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {
              }
              return;
            }

            String gdlinlistS = "ALL";
            Vector gdlinV = new Vector(1, 1);
            // Course grades are turned into "?" placeholders with values kept in gdlinV, the same
            // way as student grades.
            if (!selcrsgradesS.trim().equals("ALL")) {
              gdlinlistS = "";
              try {

                StringTokenizer stok = new StringTokenizer(selcrsgradesS, ",");

                String valS = "";
                do {

                  valS = stok.nextToken();
                  if (valS == null) { valS = ""; }
                  valS = valS.trim();

                  if (!valS.equals("")) {
                    if (!gdlinlistS.equals("")) {
                      gdlinlistS = gdlinlistS + ",?";
                    }
                    else {
                      gdlinlistS = "?";
                    }
                    gdlinV.addElement(valS);
                  }
                } while (stok.hasMoreTokens());
              }
              catch (Exception buildgds) {
                buildgds.printStackTrace();
              }
            }

            String cpinlistS = "ALL";
            Vector cpinV = new Vector(1, 1);
            // Class periods are matched as text with reperiod, exactly as they were chosen in the
            // period picker.
            if (!selclasspdsS.trim().equals("ALL")) {
              cpinlistS = "";
              try {

                StringTokenizer stok = new StringTokenizer(selclasspdsS, ",");

                String valS = "";
                do {

                  valS = stok.nextToken();
                  if (valS == null) { valS = ""; }
                  valS = valS.trim();

                  if (!valS.equals("")) {
                    if (!cpinlistS.equals("")) {
                      cpinlistS = cpinlistS + ",?";
                    }
                    else {
                      cpinlistS = "?";
                    }
                    cpinV.addElement(valS);
                  }
                } while (stok.hasMoreTokens());
              }
              catch (Exception buildl) {
                buildl.printStackTrace();
              }
            }

            boolean recsfoundBool = true;

            //  get the master schedule records for the selection
            mastschedRS = null;

            Vector resoParamsV = new Vector(1, 1);
            // The master schedule query uses the same layout: year, district and school at 1 to 3,
            // then course grades and then periods from index 4.
            tmpqS = "Select reteacher, recourse, resection, reperiod, reroom, resemester, resemester2, resemester3, resemester4, regrade, regp1, regp2, regp3, regp4, recomments from resource where reyear = ? " + "and redistrict = ? " + "and reschool = ? ";

            if (!gdlinlistS.equals("") && !gdlinlistS.equals("ALL")) {
              // Course grade values go into resoParamsV before period values, matching the order
              // of the two IN clauses.
              tmpqS = tmpqS + "and regrade in (" + gdlinlistS + ") ";
              resoParamsV.addAll(gdlinV);
            }

            if (!cpinlistS.equals("") && !cpinlistS.equals("ALL")) {
              tmpqS = tmpqS + "and reperiod in (" + cpinlistS + ") ";
              resoParamsV.addAll(cpinV);
            }

            // Rows come sorted by teacher, course and period, and the display rows are built in
            // that order.
            tmpqS = tmpqS + "order by reteacher,recourse,reperiod";

            try {

              System.out.println("query to select master schedule records in okbutton action 'tmpqS' is:  " + tmpqS);

              ps = dlink.prepareStatement(tmpqS, false);
              ps.setString(1, userYrS);
              ps.setString(2, userDistrictS);
              ps.setString(3, userSchoolS);
              for (int pI = 0; pI < resoParamsV.size(); pI++) {
                ps.setString(4 + pI, resoParamsV.elementAt(pI).toString());
              }
              mastschedRS = ps.executeQuery();
            }
            catch (Exception getresoEx) {

              getresoEx.printStackTrace();
              System.out.println("getresoEx is: " + getresoEx);
              System.out.println("tmpqS was: " + tmpqS);

              myDialog = new showDialog(setupDialog.getContentPane(), "Problem getting the master schedule records were found for year:  " + userYrS + "\n\nERROR:\n\n" + getresoEx.toString(), true);

              try {
                mastschedRS.close();
                mastschedRS = null;
              }
              catch (Exception closemschedrs) {}

              try {
                mytmpstuRS.close();
                mytmpstuRS = null;
              }
              catch (Exception closesturs) {}

              try {
                dm.dispose();
                dm = null;
              }
              catch (Exception closesdmex) {}

              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {}
              return;
            }
            try {
              dm.dispose();
              dm = null;
            }
            catch (Exception closesdmex) {}

            if (mastschedRS == null) {
              myDialog = new showDialog(setupDialog.getContentPane(), "No master schedule records found matching your criteria", true);
              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {
              }
              try {
                mytmpstuRS.close();
                mytmpstuRS = null;
              }
              catch (Exception closesturs) {}
              return;
            }

            try {
              // This check also leaves mastschedRS on its first row, which the schedule loop
              // further down depends on.
              if (!mastschedRS.first()) {
                myDialog = new showDialog(setupDialog.getContentPane(), "- No master schedule records found matching your criteria", true);
                try {
                  ps.close();
                  ps = null;
                }
                catch (Exception closeps) {
                }
                try {
                  mytmpstuRS.close();
                  mytmpstuRS = null;
                }
                catch (Exception closesturs) {}
                return;
              }
            }
            catch (Exception checkfirstmastschedRSex2) {
              System.out.println("exception checkfirstmastschedRSex2 is:  " + checkfirstmastschedRSex2);
              myDialog = new showDialog(setupDialog.getContentPane(), "Unable to go to first master schedule record found", true);
              try {
                mastschedRS.close();
                mastschedRS = null;
              }
              catch (Exception closemschedex) {
              }
              try {
                ps.close();
                ps = null;
              }
              catch (Exception closeps) {
              }
              try {
                mytmpstuRS.close();
                mytmpstuRS = null;
              }
              catch (Exception closesturs) {}
              return;
            }

            Vector stusV = new Vector(1, 1);
            String lnameS, fnameS, midnameS, sidnoS, gradeS, ethnicS, genderS, ldateS, tmpnameS, entrycommentsS;
            Vector colsV = null;
            boolean use = true;

            try {
              do {
                use = true;

                //  student name
                lnameS = mytmpstuRS.getString("stlname");
                if (lnameS == null) { lnameS = ""; }
                lnameS = lnameS.trim();
                fnameS = mytmpstuRS.getString("stfname");
                if (fnameS == null) { fnameS = ""; }
                fnameS = fnameS.trim();
                midnameS = mytmpstuRS.getString("stmidname");
                if (midnameS == null) { midnameS = ""; }
                midnameS = midnameS.trim();

                //  sid
                sidnoS = mytmpstuRS.getString("stsidno");
                if (sidnoS == null) { sidnoS = ""; }
                sidnoS = sidnoS.trim();

                //  grade
                gradeS = mytmpstuRS.getString("stgrade");
                if (gradeS == null) { gradeS = ""; }
                gradeS = gradeS.trim();

                //  ethnic
                ethnicS = mytmpstuRS.getString("stethnic");
                if (ethnicS == null) { ethnicS = ""; }
                ethnicS = ethnicS.trim();

                //  gender
                genderS = mytmpstuRS.getString("stgender");
                if (genderS == null) { genderS = ""; }
                genderS = genderS.trim();

                //  leave date
                ldateS = mytmpstuRS.getString("stldate");
                if (ldateS == null) { ldateS = ""; }
                ldateS = ldateS.trim();

                // A student is dropped unless isInCodeStore reports the student for the chosen
                // clubs. With no club list the test is skipped.
                if (!clubslistS.equals("") && !inClubs.isInCodeStore(sidnoS)) {
                  use = false;
                }

                // The sports filter is applied the same way. Both filters must pass for the
                // student to be kept.
                if (!sportslistS.equals("") && !inSports.isInCodeStore(sidnoS)) {
                  use = false;
                }

                if (use) {

                  colsV = new Vector(1, 1);
                  // Student row layout: 0 selected flag, 1 name, 2 SID, 3 grade, 4 ethnic, 5
                  // gender, 6 leave date. createStuMastTable reads these positions.
                  colsV.addElement(""); //  SELECTEDFLAG      STU0
                  tmpnameS = "";
                  // With a middle name the name reads "Last First, Middle"; otherwise it is "Last
                  // First".
                  if (!midnameS.equals("")) {
                    colsV.addElement(lnameS + " " + fnameS + ", " + midnameS);      //    STU1   NAME
                  }
                  else {
                    colsV.addElement(lnameS + " " + fnameS);                        //    STU1   NAME
                  }
                  colsV.addElement(sidnoS);                               //    STU2   SID
                  colsV.addElement(gradeS);                               //    STU3   GRADE
                  colsV.addElement(ethnicS);                              //    STU4   ETHNIC
                  colsV.addElement(genderS);                              //    STU5   GENDER
                  colsV.addElement(ldateS);                               //    STU6   LEAVE DATE

                  stusV.addElement(colsV);
                }
              } while (mytmpstuRS.next());
            }
            catch (Exception populstumastex) {
              System.out.println("exception populstumastex is:  " + populstumastex);
              myDialog = new showDialog(setupDialog.getContentPane(), "Problem populating the student master table", true);
              try {
                stusV.removeAllElements();
              }
              catch (Exception removeex1) {}
            }

            Vector mastschedV = new Vector(1, 1);
            String teacherS, courseS, sectionS, periodS, roomS, s1S, s2S, s3S, s4S;
            int load1I, load2I, load3I, load4I;
            String load1S, load2S, load3S, load4S;

            try {
              do {
                //  teacher
                teacherS = mastschedRS.getString("reteacher");
                if (teacherS == null) { teacherS = ""; }
                teacherS = teacherS.trim();

                //  course
                courseS = mastschedRS.getString("recourse");
                if (courseS == null) { courseS = ""; }
                courseS = courseS.trim();

                //  comments
                entrycommentsS = mastschedRS.getString("recomments");
                if (entrycommentsS == null) { entrycommentsS = ""; }
                entrycommentsS = entrycommentsS.trim();

                //  section
                sectionS = mastschedRS.getString("resection");
                if (sectionS == null) { sectionS = ""; }
                sectionS = sectionS.trim();

                //  grade
                gradeS = mastschedRS.getString("regrade");
                if (gradeS == null) { gradeS = ""; }
                gradeS = gradeS.trim();

                //  period
                periodS = mastschedRS.getString("reperiod");
                if (periodS == null) { periodS = ""; }
                periodS = periodS.trim();

                //  room
                roomS = mastschedRS.getString("reroom");
                if (roomS == null) { roomS = ""; }
                roomS = roomS.trim();

                //  load
                load1I = mastschedRS.getInt("regp1");
                // getInt returns 0 for a SQL NULL, so an empty load column shows as "0", not
                // blank.
                load1S = "";
                load1S = load1S + load1I;
                if (load1S == null) { load1S = ""; }
                load1S = load1S.trim();

                //  load
                load2I = mastschedRS.getInt("regp2");
                load2S = "";
                load2S = load2S + load2I;
                if (load2S == null) { load2S = ""; }
                load2S = load2S.trim();

                //  load
                load3I = mastschedRS.getInt("regp3");
                load3S = "";
                load3S = load3S + load3I;
                if (load3S == null) { load3S = ""; }
                load3S = load3S.trim();

                //  load
                load4I = mastschedRS.getInt("regp4");
                load4S = "";
                load4S = load4S + load4I;
                if (load4S == null) { load4S = ""; }
                load4S = load4S.trim();

                //  semester 1
                s1S = mastschedRS.getString("resemester");
                if (s1S == null) { s1S = ""; }
                s1S = s1S.trim();
                // Only an exact "Y" marks a semester. Anything else, including "y" or null, counts
                // as not offered.
                if (!s1S.equals("Y")) {
                  s1S = "";
                }
                //  semester 2
                s2S = mastschedRS.getString("resemester2");
                if (s2S == null) { s2S = ""; }
                s2S = s2S.trim();
                if (!s2S.equals("Y")) {
                  s2S = "";
                }

                //  semester 3
                s3S = mastschedRS.getString("resemester3");
                if (s3S == null) { s3S = ""; }
                s3S = s3S.trim();
                if (!s3S.equals("Y")) {
                  s3S = "";
                }

                //  semester 4
                s4S = mastschedRS.getString("resemester4");
                if (s4S == null) { s4S = ""; }
                s4S = s4S.trim();
                if (!s4S.equals("Y")) {
                  s4S = "";
                }


                //  build entries for everything scheduled
                if (s1S.equals("Y")) {
                  // Master schedule row layout: 0 selected flag, 1 to 7 teacher, course, comment,
                  // section, grade, period and room, 8 to 11 the four load values, 12 to 15 the
                  // four semester flags.
                  colsV = new Vector(1, 1);
                  //  SELECTED G20
                  colsV.addElement("");

                  colsV.addElement(teacherS);         //   G21   TEACHER
                  colsV.addElement(courseS);         //   G22   COURSE
                  colsV.addElement(entrycommentsS);            //   G23   COMMENT
                  colsV.addElement(sectionS);            //   G24   SECTION
                  colsV.addElement(gradeS);            //   G25   GRADE
                  colsV.addElement(periodS);            //   G26   PERIOD
                  colsV.addElement(roomS);            //   G27   ROOM
                  colsV.addElement(load1S);            //   G28   LOAD CREDITS
                  colsV.addElement("");            //   G29   LOAD CREDITS 2
                  colsV.addElement("");            //   G30   LOAD CREDITS 3
                  colsV.addElement("");            //   G31   LOAD CREDITS 4
                  colsV.addElement("Y");                                //   G32   SEM1
                  colsV.addElement("");                                //   G33   SEM 2
                  colsV.addElement("");                                //   G34   SEM 3
                  colsV.addElement("");                                //   G35   SEM 4

                  mastschedV.addElement(colsV);
                }

                //  build entries for everything scheduled
                if (s2S.equals("Y")) {
                  colsV = new Vector(1, 1);
                  //  SELECTED G20
                  colsV.addElement("");

                  colsV.addElement(teacherS);         //   G21   TEACHER
                  colsV.addElement(courseS);         //   G22   COURSE
                  colsV.addElement(entrycommentsS);            //   G23   COMMENT
                  colsV.addElement(sectionS);            //   G24   SECTION
                  colsV.addElement(gradeS);            //   G25   GRADE
                  colsV.addElement(periodS);            //   G26   PERIOD
                  colsV.addElement(roomS);            //   G27   ROOM
                  colsV.addElement("");            //   G28   LOAD CREDITS
                  colsV.addElement(load2S);            //   G29   LOAD CREDITS 2
                  colsV.addElement("");            //   G30   LOAD CREDITS 3
                  colsV.addElement("");            //   G31   LOAD CREDITS 4
                  colsV.addElement("");                                //   G32   SEM1
                  colsV.addElement("Y");                                //   G33   SEM 2
                  colsV.addElement("");                                //   G34   SEM 3
                  colsV.addElement("");                                //   G35   SEM 4

                  mastschedV.addElement(colsV);
                }

                //  build entries for everything scheduled
                if (s3S.equals("Y")) {
                  colsV = new Vector(1, 1);
                  //  SELECTED G20
                  colsV.addElement("");

                  colsV.addElement(teacherS);         //   G21   TEACHER
                  colsV.addElement(courseS);         //   G22   COURSE
                  colsV.addElement(entrycommentsS);            //   G23   COMMENT
                  colsV.addElement(sectionS);            //   G24   SECTION
                  colsV.addElement(gradeS);            //   G25   GRADE
                  colsV.addElement(periodS);            //   G26   PERIOD
                  colsV.addElement(roomS);            //   G27   ROOM
                  colsV.addElement("");            //   G28   LOAD CREDITS
                  colsV.addElement("");            //   G29   LOAD CREDITS 2
                  colsV.addElement(load3S);            //   G30   LOAD CREDITS 3
                  colsV.addElement("");            //   G31   LOAD CREDITS 4
                  colsV.addElement("");                                //   G32   SEM1
                  colsV.addElement("");                                //   G33   SEM 2
                  colsV.addElement("Y");                                //   G34   SEM 3
                  colsV.addElement("");                                //   G35   SEM 4

                  mastschedV.addElement(colsV);
                }

                //  build entries for everything scheduled
                if (s4S.equals("Y")) {
                  colsV = new Vector(1, 1);
                  //  SELECTED G20
                  colsV.addElement("");

                  colsV.addElement(teacherS);         //   G21   TEACHER
                  colsV.addElement(courseS);         //   G22   COURSE
                  colsV.addElement(entrycommentsS);            //   G23   COMMENT
                  colsV.addElement(sectionS);            //   G24   SECTION
                  colsV.addElement(gradeS);            //   G25   GRADE
                  colsV.addElement(periodS);            //   G26   PERIOD
                  colsV.addElement(roomS);            //   G27   ROOM
                  colsV.addElement("");            //   G28   LOAD CREDITS
                  colsV.addElement("");            //   G29   LOAD CREDITS 2
                  colsV.addElement("");            //   G30   LOAD CREDITS 3
                  colsV.addElement(load4S);            //   G31   LOAD CREDITS 4
                  colsV.addElement("");                                //   G32   SEM1
                  colsV.addElement("");                                //   G33   SEM 2
                  colsV.addElement("");                                //   G34   SEM 3
                  colsV.addElement("Y");                                //   G35   SEM 4

                  mastschedV.addElement(colsV);
                }

              }
              while (mastschedRS.next());
            }
            catch (Exception populstumastex) {
              System.out.println("exception populstumastex is:  " + populstumastex);
              myDialog = new showDialog(setupDialog.getContentPane(), "Problem populating the student master table", true);
              try {
                // On a read failure, rows built so far are dropped so no partial schedule table is
                // shown.
                mastschedV.removeAllElements();
              }
              catch (Exception removeex1) {}
            }

            try {
              mastschedRS.close();
              mastschedRS = null;
            }
            catch (Exception closemschedex) {}

            // Each table is filled only when it has rows. Otherwise the blank tables created
            // before the dialog opened stay in place.
            if (stusV.size() > 0) {
              createStuMastTable(stusV);
            }
            if (mastschedV.size() > 0) {
              createResoTable(mastschedV);
            }

            // The dialog closes only at the end of the OK path. Earlier returns keep it open.
            setupDialog.setVisible(false);
            setupDialog.dispose();

            thisPane.repaint();
            thisPane.validate();

          }
        }
      });

      cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // Cancel and window closing both close scu before the dialog goes away, matching the
            // close done at the start of OK.
            scu.closeAll();
          }
          catch (Exception closescu) {}

          setupDialog.setVisible(false);
          setupDialog.dispose();
      }
      });

      setupDialog.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          try {
            scu.closeAll();
            setupDialog.dispose();
          }
          catch (Exception closesetupdia) {}
      }
      });

      setupPanel.setBackground(ltGreen);
      panel1.setBackground(ltGreen);
      panel3.setBackground(ltGreen);
      panel5.setBackground(ltGreen);
      panel7.setBackground(ltGreen);
      panel9.setBackground(ltGreen);
      panel10.setBackground(ltGreen);
      stulimitPanel.setBackground(ltGreen);
      panel12.setBackground(ltGreen);
      panel13.setBackground(ltGreen);
      setupbuttonPanel.setBackground(panelbg);
      commentsPanel.setBackground(ltGreen);

      setupDialog.setLocation(100, 100);
      setupDialog.setSize(525, 475);

      // The dialog is placed at the bottom-right of the screen, lifted 30 pixels. Each coordinate
      // is kept at 2 or more.
      int xposI = (int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() - setupDialog.getWidth());
      int yposI = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() - setupDialog.getHeight());
      yposI = yposI - 30;
      if (xposI < 2) { xposI = 2; }
      if (yposI < 2) { yposI = 2; }
      setupDialog.setLocation(xposI, yposI);

      try {

        String msg = scUtility.readFile("[helpscLoadStuSchedules]");
        scu.manualsetredBoxBool = true;
        // The help box width is 98% of the space to the left of the dialog. For example, a
        // 1920-wide screen less 525 gives 1395, times 0.98 is 1367.1, which becomes 1367.
        double sizeDbl = ((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() - setupDialog.getWidth()) * .98);

        String sizeS = Double.toString(sizeDbl);
        if (sizeS == null) { sizeS = ""; }
        sizeS = sizeS.trim();

        if (sizeS.equals("")) { sizeS = "0"; }
        // The decimal part is cut off so Integer.parseInt accepts the text.
        if (sizeS.indexOf(".", 0) > -1) {
          sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
        }

        int redwidthI = Integer.parseInt(sizeS);

        // The help box starts redwidthI pixels left of the dialog, so it sits beside it at the
        // same height.
        scu.xposI = setupDialog.getX() - redwidthI;
        scu.yposI = setupDialog.getY();
        scu.showRedBox(setupDialog, msg, "Load Student Schedules By Selection  07/25/2007", redwidthI, setupDialog.getHeight(), false, true);
      }
      catch (Exception showsetupDial) {
        System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
        new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
      }

      //  set the dialog modal
      setupDialog.setModal(true);

      //  create a blank student master display table
      createblankstumasttable();

      //  create a blank master schedule display table
      createblankresotable();

      //  create a blank student select table
      createblankstuseltable();

      // setModal(true) comes before setVisible, so this call blocks until OK or Cancel closes the
      // dialog.
      setupDialog.setVisible(true);
      setupDialog.requestFocus();
    }
    catch (Exception getSetupAllEx) {
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
      System.out.println("unable to show the setup screen");
      // A failure anywhere in building the dialog ends here, and no setup dialog is shown.
      myDialog = new showDialog(thisFrame, "Unable to show the setup dialog", true);
      return;
    }
  }  //  end of getSetup


}
