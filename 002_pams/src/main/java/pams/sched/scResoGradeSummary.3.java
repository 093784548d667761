package pams.sched;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.miscButton;
import pams.misc.showDialog;

/**
 * Frame for the master schedule resource counts by grade summary.
 */
public class scResoGradeSummary extends JFrame
  implements Runnable
{
  javax.swing.JDialog setupDial;
  boolean settingYrBool;
  boolean settingDistBool;
  javax.swing.JRadioButton scheduledOnlyRB;
  boolean printdetailBool;
  javax.swing.JLabel iplocationL;
  javax.swing.JRadioButton coipRB;
  javax.swing.JRadioButton localRB;
  javax.swing.ButtonGroup ipbuttonG;
  javax.swing.JLabel emplocL;
  javax.swing.JRadioButton useempRB;
  javax.swing.JRadioButton useperRB;
  javax.swing.ButtonGroup empfileBG;
  Thread myThread;
  javax.swing.JCheckBox activeCB;
  javax.swing.JCheckBox ssnCB;
  String teaprocS, semesterprocS, classpdprocS;
  boolean defteasB;
  java.sql.ResultSet teasRS;
  java.util.Vector tmpV;
  boolean activeOnlyB, prtSsnB;
  static String[] first;
  String preK, preKse, preKinf, gr0, gr1, gr2, gr3, gr4, gr5, gr6,
    gr7, gr8, gr9, gr10, gr11, gr12, gradeFrom, gradeTo;
  String msgradeFrom, msgradeTo;
  boolean gotError;
  String currDateS, asOfDateS;
  javax.swing.JTextField asOfDateT;
  javax.swing.JComboBox semesterC, cpC, gradeFromC, gradeToC,
    msgdFromCB, msgdToCB;
  javax.swing.JCheckBox teaOrderCB, corOrderCB;
  Color panelbg;
  showDialog myDialog;
  JFrame thisFrame;
  String schoolNumberS, schoolYearS, schoolDistrictS, origSchoolS;
  javax.swing.JLabel rosterLabel;
  javax.swing.JPanel setupPanel;
  javax.swing.JLabel yearLabel;
  javax.swing.JComboBox yrCombo;
  javax.swing.JLabel distLabel;
  javax.swing.JComboBox distCombo;
  javax.swing.JLabel schoolLabel;
  javax.swing.JComboBox schoolCombo;
  javax.swing.JLabel teaLabel;
  javax.swing.JComboBox teaCombo;
  boolean displayedErrorBool;



  // Builds and shows the modal setup dialog; Ok stores the choices and starts the selection.
  void getSetup()
  {
    try
    {
      printdetailBool = false;
      rosterLabel.setText("PRINT MASTER SCHED SUMMARY COUNTS");
      setupDial = null;
      // The dialog is modal, so setVisible(true) at the end of this method blocks until Ok, Cancel
      // or close disposes it; every field read by the listeners must be set before that call.
      setupDial = new javax.swing.JDialog(this,
        "Resource Counts By Grade Setup  " + getVersion(),
        true);
      setupPanel = new javax.swing.JPanel();
      setupDial.getContentPane().add(setupPanel);
      setupDial.setSize(new Dimension(580, 570));
      setupDial.setLocation(220, 30);
      yearLabel = new javax.swing.JLabel("Year:");
      yrCombo = new javax.swing.JComboBox(getYears());
      yrCombo.setToolTipText("Select master schedule year to process");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(100, 25));
      setComboValue(yrCombo, schoolYearS);
      yrCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            schoolYearS = yrCombo.getSelectedItem().toString();
            // toString() never returns null, so this check cannot fire; a null selection throws
            // before it and lands in the outer catch instead.
            if (schoolYearS == null)
              schoolYearS = "";

            schoolYearS = schoolYearS.trim();
            if (schoolYearS.equals(""))
            {
              // An empty year leaves settingYrBool unchanged and skips all refreshes, so the
              // district, school and teacher lists keep the previous year's contents.
              new showDialog(thisFrame.getContentPane(), "You MUST select a valid year", true);
              return;
            }
            // While settingYrBool is true the district and school listeners return at once, so
            // refilling those combos here does not re-run their own teacher refresh; the flag is
            // cleared after the try so an exception cannot leave it stuck.
            settingYrBool = true;
            try
            {
              refreshdistcombos();
              refreshschcombos();
            }
            catch (Exception reselcombos)
            {
              reselcombos.printStackTrace();
            }
            updateteacombo();
          }
          catch (Exception getnewyrex)
          {
            getnewyrex.printStackTrace();
            System.out.println("exception getnewyrex is:  " + getnewyrex.toString());
          }

          settingYrBool = false;
        }
      });

      distLabel = new javax.swing.JLabel("Dist:");
      distCombo = new javax.swing.JComboBox(getDists());
      distCombo.setToolTipText("Select district to process");
      distCombo.setEditable(true);
      distCombo.setPreferredSize(new Dimension(100, 25));
      setComboValue(distCombo, schoolDistrictS);
      // Only origSchoolS "700" may pick any district; any other user gets the district combo
      // locked once it shows a non-blank value, and stays free to choose if it is blank.
      if (!origSchoolS.equals("700"))
      {
        String testselS = distCombo.getSelectedItem().toString();
        if (testselS == null)
          testselS = "";

        testselS = testselS.trim();
        if (!testselS.equals(""))
          distCombo.setEnabled(false);
      }
      distCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // Changing the year refreshes the district combo, which fires this listener; the early
            // return keeps that cascade from refreshing schools and teachers twice.
            if (settingYrBool)
              return;

            // settingDistBool stops the school listener from reacting while refreshschcombos()
            // repopulates the school list; it is reset on the empty-value path and after the try
            // block.
            settingDistBool = true;
            schoolDistrictS = distCombo.getSelectedItem().toString();
            if (schoolDistrictS == null)
              schoolDistrictS = "";

            schoolDistrictS = schoolDistrictS.trim();
            if (schoolDistrictS.equals(""))
            {
              settingDistBool = false;
              new showDialog(thisFrame.getContentPane(), "You MUST select a valid district number", true);
              return;
            }
            try
            {
              refreshschcombos();
            }
            catch (Exception reselcombos)
            {
              reselcombos.printStackTrace();
            }
            updateteacombo();
          }
          catch (Exception getnewdistex)
          {
            getnewdistex.printStackTrace();
            System.out.println("exception getnegetnewdistexyrex is:  " + getnewdistex.toString());
          }

          settingDistBool = false;
        }
      });

      schoolLabel = new javax.swing.JLabel("School:");
      schoolCombo = new javax.swing.JComboBox(getSchools());
      schoolCombo.setToolTipText("Select school number to process");
      schoolCombo.setSelectedItem(schoolNumberS);
      schoolCombo.setEditable(true);
      schoolCombo.setPreferredSize(new Dimension(300, 25));
      setComboValue(schoolCombo, schoolNumberS);
      // Same rule as the district combo: only origSchoolS "700" may change school once one is
      // shown.
      if (!origSchoolS.equals("700"))
      {
        String testselS = schoolCombo.getSelectedItem().toString();
        if (testselS == null)
          testselS = "";

        testselS = testselS.trim();
        if (!testselS.equals(""))
          schoolCombo.setEnabled(false);
      }
      schoolCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            if (settingYrBool)
              return;

            // Both guards skip teacher refresh while year or district changes are rebuilding this
            // combo, so updateteacombo() runs once per user action.
            if (settingDistBool)
              return;

            schoolNumberS = schoolCombo.getSelectedItem().toString();
            if (schoolNumberS == null)
              schoolNumberS = "";
            schoolNumberS = schoolNumberS.trim();
            int spclocI = -1;
            // School entries may carry text after the number, as in "101 CENTRAL"; only the part
            // before the first space is kept, giving "101".
            spclocI = schoolNumberS.indexOf(" ", 0);
            if (spclocI > -1)
              schoolNumberS = schoolNumberS.substring(0, spclocI);

            if (schoolNumberS.equals(""))
            {
              new showDialog(thisFrame.getContentPane(), "You MUST select a valid school number", true);
              return;
            }
            updateteacombo();
          }
          catch (Exception getnewschex)
          {
            getnewschex.printStackTrace();
            System.out.println("exception getnewschex is:  " + getnewschex);
          }
        }
      });

      javax.swing.JLabel cpL = new javax.swing.JLabel("   Class Period:");
      java.util.Vector cpV = new java.util.Vector(1, 1);
      cpV.addElement("ALL");
      cpV.addElement("01");
      cpV.addElement("02");
      cpV.addElement("03");
      cpV.addElement("04");
      cpV.addElement("05");
      cpV.addElement("06");
      cpV.addElement("07");
      cpV.addElement("08");
      cpC = new javax.swing.JComboBox(cpV);
      // Nine rows shows ALL plus periods 01 to 08 without a scrollbar.
      cpC.setMaximumRowCount(9);
      cpC.setSelectedItem("ALL");
      cpC.setToolTipText("Select ALL or a single class period to process");
      java.util.Vector myteaV = new java.util.Vector(1, 1);
      // createteasV() may return null; the fallback list holds just "ALL" so the teacher combo
      // always has a default to select.
      myteaV = createteasV();
      if (myteaV != null)
        teaCombo = new javax.swing.JComboBox(myteaV);
      else
      {
        java.util.Vector tV = new java.util.Vector(1, 1);
        tV.addElement("ALL");
        teaCombo = new javax.swing.JComboBox(tV);
        tV = null;
      }
      myteaV = null;
      teaLabel = new javax.swing.JLabel("Teacher:");
      teaCombo.setToolTipText("Select ALL or pick a teacher to process");
      teaCombo.setEditable(true);
      try
      {
        teaCombo.setSelectedItem("ALL");
      }
      catch (Exception defallex)
      {
        System.out.println("exception defallex is:  " + defallex);
        System.out.println("tried to auto select ALL in teaCombo");
      }
      // Seven rows match the seven panels added below, in that order, ending with the Ok/Cancel
      // button row.
      setupPanel.setLayout(new GridLayout(7, 1));
      javax.swing.JPanel panel1 = new javax.swing.JPanel(new java.awt.GridLayout(2, 2));
      javax.swing.JPanel panel2 = new javax.swing.JPanel(new java.awt.GridLayout(2, 2));
      javax.swing.JPanel panel3 = new javax.swing.JPanel(new java.awt.GridLayout(2, 4));
      javax.swing.JPanel panel4 = new javax.swing.JPanel(new java.awt.GridLayout(3, 4));
      javax.swing.JPanel panel5 = new javax.swing.JPanel(new java.awt.GridLayout(1, 1));
      javax.swing.JPanel panel6 = new javax.swing.JPanel(new java.awt.GridLayout(3, 3));
      javax.swing.JPanel setbuttonPanel = new javax.swing.JPanel(new java.awt.GridLayout(1, 2));
      panel3.setBorder(new javax.swing.border.TitledBorder("Select Student Criteria"));
      panel4.setBorder(new javax.swing.border.TitledBorder("Select Semester/Class Period/Master Schedule Gd Range"));
      panel6.setBorder(new javax.swing.border.TitledBorder("Select Employee Information If Printing SSN"));
      setupPanel.add(panel1);
      setupPanel.add(panel2);
      setupPanel.add(panel3);
      setupPanel.add(panel4);
      setupPanel.add(panel5);
      setupPanel.add(panel6);
      setupPanel.add(setbuttonPanel);
      setbuttonPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
      panel1.add(yearLabel);
      panel1.add(yrCombo);
      panel1.add(distLabel);
      panel1.add(distCombo);
      panel2.add(schoolLabel);
      panel2.add(schoolCombo);
      panel2.add(teaLabel);
      panel2.add(teaCombo);
      // The checkbox widgets are fields kept across openings of this dialog, so their state is
      // restored from the saved booleans rather than reset.
      activeCB.setSelected(activeOnlyB);
      activeCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          activeOnlyB = activeCB.isSelected();
        }
      });
      activeCB.setBackground(panelbg);
      activeCB.setToolTipText("Click to place checkmark in box to process active students only");
      teaOrderCB.setToolTipText("Click to place checkmark in box to show output in teacher order");
      corOrderCB.setToolTipText("Click to place checkmark in box to show output in course order");
      // Putting the two checkboxes in one ButtonGroup makes teacher order and course order
      // mutually exclusive.
      javax.swing.ButtonGroup teacorBG = new javax.swing.ButtonGroup();
      teacorBG.add(teaOrderCB);
      teacorBG.add(corOrderCB);
      teaOrderCB.setBackground(panelbg);
      corOrderCB.setBackground(panelbg);
      ssnCB.setSelected(prtSsnB);
      ssnCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          prtSsnB = ssnCB.isSelected();
        }
      });
      ssnCB.setBackground(panelbg);
      ssnCB.setToolTipText("Click to place checkmark in box to print teacher social security numbers");
      // A text field from an earlier opening is hidden and dropped; on the first opening asOfDateT
      // is null and the exception is ignored.
      try
      {
        asOfDateT.setVisible(false);
        asOfDateT = null;
      }
      catch (Exception closeolddatt)
      {
      }

      javax.swing.JLabel asOfLabelL = new javax.swing.JLabel("   As Of Date:");
      asOfDateT = new javax.swing.JTextField();
      asOfDateT.setPreferredSize(new Dimension(100, 22));
      java.util.Calendar cal = java.util.Calendar.getInstance(java.util.TimeZone.getDefault());
      java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(java.util.TimeZone.getDefault());
      // The default as-of date is today in the local zone, formatted MM/dd/yyyy, for example
      // 03/07/2024.
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      try
      {
        asOfDateT.setText(currDateS);
        asOfDateS = currDateS;
      }
      catch (Exception setAsOfDateEx)
      {
        System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }
      asOfDateT.addMouseListener(new java.awt.event.MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          showDate(asOfDateT, setupDial);
        }
      });

      javax.swing.JLabel semesterL = new javax.swing.JLabel("Semester:");
      java.util.Vector semV = new java.util.Vector(1, 1);
      semV.addElement("1");
      semV.addElement("2");
      semV.addElement("3");
      semV.addElement("4");
      semesterC = new javax.swing.JComboBox(semV);
      // "ALL" is not among the items and the combo is not editable, so this selection has no
      // effect and semester 1 stays selected.
      semesterC.setSelectedItem("ALL");
      semesterC.setToolTipText("Select ALL or a single semester to process");
      javax.swing.JLabel GradeL = new javax.swing.JLabel("Grade From:");
      javax.swing.JLabel GradeToL = new javax.swing.JLabel("   Grade To:");
      gradeFromC = new javax.swing.JComboBox();
      gradeFromC.setToolTipText("Select starting STUDENT GRADE to process");
      gradeToC = new javax.swing.JComboBox();
      gradeToC.setToolTipText("Select ending STUDENT GRADE to process");
      scheduledOnlyRB.setToolTipText("Select to show only sections with students scheduled to it");
      scheduledOnlyRB.setBackground(panelbg);
      panel3.add(GradeL, null);
      panel3.add(gradeFromC, null);
      panel3.add(GradeToL, null);
      panel3.add(gradeToC, null);
      panel3.add(activeCB, null);
      panel3.add(new JLabel(""), null);
      panel3.add(asOfLabelL, null);
      panel3.add(asOfDateT, null);

      // Grade codes run from -1 through 12 with 99 as a top bound; the zero-padded form ("05", not
      // "5") is what the comboboxes hold and compare on.
      String[] gdarray =
      {
        "-1", "00", "01", "02", "03", "04", "05", "06",
        "07", "08", "09", "10", "11", "12", "99"
      };
      java.util.Vector gdsV = new java.util.Vector(1, 1);
      for (int i = 0; i < gdarray.length; i++)
      {
        gdsV.addElement(gdarray[i].toString());
      }
      // Both master schedule grade combos share one Vector as their model data, so they always
      // list the same grades.
      msgdFromCB = new javax.swing.JComboBox(gdsV);
      msgdToCB = new javax.swing.JComboBox(gdsV);
      // msgradeFrom and msgradeTo carry the last confirmed range from a previous opening; a value
      // not in the list leaves the combo's first item selected.
      msgdFromCB.setSelectedItem(msgradeFrom);
      msgdToCB.setSelectedItem(msgradeTo);
      msgdFromCB.setToolTipText("Select starting master schedule grade level");
      msgdToCB.setToolTipText("Select ending master schedule grade level");
      javax.swing.JLabel msgdrangeL = new javax.swing.JLabel("MSched Gds:");
      javax.swing.JLabel mstoL = new javax.swing.JLabel("   To:");
      panel4.add(msgdrangeL);
      panel4.add(msgdFromCB);
      panel4.add(mstoL);
      panel4.add(msgdToCB);
      panel4.add(semesterL, null);
      panel4.add(semesterC, null);
      panel4.add(cpL, null);
      panel4.add(cpC, null);
      panel4.add(scheduledOnlyRB);
      panel4.add(new JLabel(""), null);
      panel4.add(new JLabel(""), null);
      panel4.add(new JLabel(""), null);
      panel5.add(teaOrderCB, null);
      panel5.add(corOrderCB, null);
      panel5.setBorder(new javax.swing.border.TitledBorder("Select Output Order"));
      useempRB.setBackground(panelbg);
      useperRB.setBackground(panelbg);
      coipRB.setBackground(panelbg);
      localRB.setBackground(panelbg);
      coipRB.setToolTipText("Select if employee records located at central office");
      localRB.setToolTipText("Select if employee records located on local machine");
      useempRB.setToolTipText("Select if employee system is to be used");
      useperRB.setToolTipText("Select if personnel system is to be used");
      empfileBG.add(useempRB);
      empfileBG.add(useperRB);
      ipbuttonG.add(coipRB);
      ipbuttonG.add(localRB);
      panel6.add(ssnCB, null);
      panel6.add(new JLabel(""), null);
      panel6.add(new JLabel(""), null);
      panel6.add(emplocL, null);
      panel6.add(useempRB, null);
      panel6.add(useperRB, null);
      panel6.add(iplocationL, null);
      panel6.add(coipRB, null);
      panel6.add(localRB, null);
      getSponsorFile();
      // School "700" can pick every grade from -1 to 99 and defaults to that full range.
      if (origSchoolS.equals("700"))
      {
        String[] array1 =
        {
          "-1", "00", "01", "02", "03", "04", "05", "06",
          "07", "08", "09", "10", "11", "12", "99"
        };
        for (int i = 0; i < array1.length; i++)
        {
          gradeFromC.addItem(array1[i]);
          gradeToC.addItem(array1[i]);
        }
        gradeFromC.setSelectedItem("-1");
        gradeToC.setSelectedItem("99");
      }
      else if (!gotError)
      {
        String lowGrade = null;
        String highGrade = null;
        java.lang.String rv = null;
        boolean pk = false;
        rv = preK;
        // Any of the three pre-K flags adds grade -1 once.
        if ((rv != null) && (rv.length() > 0) && (rv.compareTo("Y") == 0))
        {
          pk = true;
        }
        rv = preKse;
        if ((rv != null) && (rv.length() > 0) && (rv.compareTo("Y") == 0))
        {
          pk = true;
        }
        rv = preKinf;
        if ((rv != null) && (rv.length() > 0) && (rv.compareTo("Y") == 0))
        {
          pk = true;
        }
        if (pk)
        {
          gradeFromC.addItem("-1");
          gradeToC.addItem("-1");
          lowGrade = "-1";
          highGrade = "-1";
        }
        rv = gr0;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("00");
          gradeToC.addItem("00");
          if (lowGrade == null)
            lowGrade = "00";
          highGrade = "00";
        }
        rv = gr1;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("01");
          gradeToC.addItem("01");
          if (lowGrade == null)
            lowGrade = "01";
          highGrade = "01";
        }
        rv = gr2;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("02");
          gradeToC.addItem("02");
          if (lowGrade == null)
            lowGrade = "02";
          highGrade = "02";
        }
        rv = gr3;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("03");
          gradeToC.addItem("03");
          if (lowGrade == null)
            lowGrade = "03";
          highGrade = "03";
        }
        rv = gr4;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("04");
          gradeToC.addItem("04");
          if (lowGrade == null)
            lowGrade = "04";
          highGrade = "04";
        }
        rv = gr5;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("05");
          gradeToC.addItem("05");
          if (lowGrade == null)
            lowGrade = "05";
          highGrade = "05";
        }
        rv = gr6;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("06");
          gradeToC.addItem("06");
          if (lowGrade == null)
            lowGrade = "06";
          highGrade = "06";
        }
        rv = gr7;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("07");
          gradeToC.addItem("07");
          if (lowGrade == null)
            lowGrade = "07";
          highGrade = "07";
        }
        rv = gr8;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("08");
          gradeToC.addItem("08");
          if (lowGrade == null)
            lowGrade = "08";
          highGrade = "08";
        }
        rv = gr9;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("09");
          gradeToC.addItem("09");
          if (lowGrade == null)
            lowGrade = "09";
          highGrade = "09";
        }
        rv = gr10;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("10");
          gradeToC.addItem("10");
          if (lowGrade == null)
            lowGrade = "10";
          highGrade = "10";
        }
        rv = gr11;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("11");
          gradeToC.addItem("11");
          if (lowGrade == null)
            lowGrade = "11";
          highGrade = "11";
        }
        rv = gr12;
        if ((rv != null) && (rv.length() > 0) && (rv.equals("Y")))
        {
          gradeFromC.addItem("12");
          gradeToC.addItem("12");
          if (lowGrade == null)
            lowGrade = "12";
          highGrade = "12";
        }
        // If no grade is flagged, both bounds stay null, the combos stay empty and gradeFrom and
        // gradeTo later become empty strings.
        gradeFromC.setSelectedItem(lowGrade);
        gradeToC.setSelectedItem(highGrade);
      }
      // When loading the school's grade flags failed, non-700 schools fall back to the full -1 to
      // 99 list so a range can still be chosen.
      if ((gotError) && (!origSchoolS.equals("700")))
      {
        String[] array1 =
        {
          "-1", "00", "01", "02", "03", "04", "05", "06", "07",
          "08", "09", "10", "11", "12", "99"
        };
        for (int i = 0; i < array1.length; i++)
        {
          gradeFromC.addItem(array1[i]);
          gradeToC.addItem(array1[i]);
        }
        gradeFromC.setSelectedItem("-1");
        gradeToC.setSelectedItem("99");
      }
      miscButton okButton = new miscButton("Ok", "Save settings and close");
      miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
      setbuttonPanel.add(okButton);
      setbuttonPanel.add(cancelButton);
      okButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          String tmpGdFromS;
          int spaceLocI;
          try
          {
            try
            {
              // Saved file options are written first and any failure is ignored, so a bad options
              // write never blocks the report.
              setFileOptions();
            }
            catch (Exception callsetfopts)
            {
            }
            // Only the reference is dropped; a running thread is not stopped by this.
            if (myThread != null)
              myThread = null;

            closeprogobjects();
            try
            {
              asOfDateS = asOfDateT.getText();
              if (asOfDateS == null)
                asOfDateS = "";

              asOfDateS = asOfDateS.trim();
            }
            catch (Exception getAsOfDateEx)
            {
              System.out.println("exception getAsOfDateEx is:  " + getAsOfDateEx);
              System.out.println("unable to get as of date from textfield asOfDateT");
            }
            schoolYearS = yrCombo.getSelectedItem().toString();
            spaceLocI = -1;
            // Year and district entries are cut at the first space the same way as school, keeping
            // just the leading code.
            spaceLocI = schoolYearS.indexOf(" ", 0);
            if (spaceLocI > -1)
              schoolYearS = schoolYearS.substring(0, spaceLocI);

            schoolDistrictS = distCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = schoolDistrictS.indexOf(" ", 0);
            if (spaceLocI > -1)
              schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);

            schoolNumberS = schoolCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = schoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1)
              schoolNumberS = schoolNumberS.substring(0, spaceLocI);
          }
          catch (Exception storeSetupEx)
          {
            System.out.println("exception storeSetupEx is:  " + storeSetupEx);
          }
          gradeFrom = (String)gradeFromC.getSelectedItem();
          if (gradeFrom == null)
            gradeFrom = "";
          gradeFrom = gradeFrom.trim();
          gradeTo = (String)gradeToC.getSelectedItem();
          if (gradeTo == null)
            gradeTo = "";
          gradeTo = gradeTo.trim();
          // A reversed range is swapped rather than rejected, so from "10" to "03" becomes "03" to
          // "10"; Functions.atoi decides the numeric order, including "-1".
          if (Functions.atoi(gradeFrom) > Functions.atoi(gradeTo))
          {
            tmpGdFromS = gradeFrom;
            if (tmpGdFromS == null)
              tmpGdFromS = "";
            tmpGdFromS = tmpGdFromS.trim();
            gradeFrom = gradeTo;
            gradeTo = tmpGdFromS;
          }
          if (schoolYearS == null)
            schoolYearS = "";
          schoolYearS = schoolYearS.trim();
          if (schoolDistrictS == null)
            schoolDistrictS = "";
          schoolDistrictS = schoolDistrictS.trim();
          if (schoolNumberS == null)
            schoolNumberS = "";
          schoolNumberS = schoolNumberS.trim();
          teaprocS = teaCombo.getSelectedItem().toString();
          if (teaprocS == null)
            teaprocS = "";
          teaprocS = teaprocS.trim();
          // A blank teacher entry in the editable combo means all teachers.
          if (teaprocS.equals(""))
            teaprocS = "ALL";
          msgradeFrom = (String)msgdFromCB.getSelectedItem();
          if (msgradeFrom == null)
            msgradeFrom = "";
          msgradeFrom = msgradeFrom.trim();
          msgradeTo = (String)msgdToCB.getSelectedItem();
          if (msgradeTo == null)
            msgradeTo = "";
          msgradeTo = msgradeTo.trim();
          if (Functions.atoi(msgradeFrom) > Functions.atoi(msgradeTo))
          {
            tmpGdFromS = msgradeFrom;
            if (tmpGdFromS == null)
              tmpGdFromS = "";
            tmpGdFromS = tmpGdFromS.trim();
            msgradeFrom = msgradeTo;
            msgradeTo = tmpGdFromS;
          }
          semesterprocS = semesterC.getSelectedItem().toString();
          if (semesterprocS == null)
            semesterprocS = "";
          semesterprocS = semesterprocS.trim();
          if (semesterprocS.equals(""))
            semesterprocS = "";
          classpdprocS = cpC.getSelectedItem().toString();
          if (classpdprocS == null)
            classpdprocS = "";
          classpdprocS = classpdprocS.trim();
          if (classpdprocS.equals(""))
            classpdprocS = "ALL";
          // Year, district, school and semester must all be non-blank before any records are
          // selected; teacher and class period already defaulted to ALL.
          if ((!schoolYearS.equals(""))
            && (!schoolDistrictS.equals(""))
            && (!schoolNumberS.equals(""))
            && (!semesterprocS.equals("")))
          {
            rosterLabel.setText("PRINT MASTER SCHED SUMMARY COUNTS FOR YEAR:  " +
              schoolYearS + " AND SEMESTER:  " +
              semesterprocS + " AND CLASS PERIOD:  " +
              classpdprocS);
            teasRS = null;
            tmpV = new java.util.Vector(1, 1);
            try
            {
              DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
              dm.setVisible(true);
              // defteasB is cleared before getTeas(true) runs.
              defteasB = false;
              teasRS = getTeas(true);
              try
              {
                dm.setVisible(false);
                dm = null;
              }
              catch (Exception closedm)
              {
              }
              if (teasRS == null)
              {
                myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected", true);
              }
              else
              {
                try
                {
                  // first() both tests for at least one row and positions the cursor on it for
                  // startselection().
                  if (!teasRS.first())
                  {
                    // displayedErrorBool limits the "no teachers" message to one showing for the
                    // life of this frame.
                    if (!displayedErrorBool)
                      myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected for your setup", true);

                    displayedErrorBool = true;
                  }
                  else
                  {
                    // On success the dialog is closed before startselection() so the selection
                    // runs without the modal dialog blocking.
                    setupDial.setVisible(false);
                    setupDial.dispose();
                    startselection();
                  }
                }
                catch (Exception firstEx)
                {
                  System.out.println("in ok button action, exception firstEx is:  " + firstEx);
                  myDialog = new showDialog(setupDial.getContentPane(), "Unable to go to first teacher", true);
                }
              }
            }
            catch (Exception getTeaRs)
            {
              System.out.println("exception getTeaRs is:  " + getTeaRs);
              System.out.println("unable to populate the table");
            }
            tmpV = null;
          }
          else
          {
            myDialog = new showDialog(setupDial.getContentPane(), "You must select non-blank values for all setup", true);
          }
          // The dialog is closed on every Ok path, including errors, so the user must reopen setup
          // to retry.
          setupDial.setVisible(false);
          setupDial.dispose();
        }
      });

      cancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          setupDial.setVisible(false);
          setupDial.dispose();
          // Cancelling leaves an empty table in place of any earlier results.
          createBlankTable();
        }
      });

      setupDial.addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          try
          {
            // Closing the window with its close button has the same effect as Cancel.
            createBlankTable();
          }
          catch (Exception mainwincloseerr)
          {
            System.out.println("exception mainwincloseerr is:  " + mainwincloseerr.toString());
          }
        }
      });
      try
      {
        // Stored file options are loaded after all option widgets exist so they can set those
        // widgets; a failure keeps the defaults.
        getFileOptions();
      }
      catch (Exception getfopserr)
      {
      }
      setupPanel.setBackground(panelbg);
      panel1.setBackground(panelbg);
      panel2.setBackground(panelbg);
      panel3.setBackground(panelbg);
      panel4.setBackground(panelbg);
      panel5.setBackground(panelbg);
      panel6.setBackground(panelbg);
      setbuttonPanel.setBackground(panelbg);
      setupDial.setBackground(panelbg);
      setupDial.setVisible(true);
    }
    catch (Exception getSetupAllEx)
    {
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
      System.out.println("unable to show the setup screen");
      myDialog = new showDialog(this.getContentPane(), "Unable to show the setup dialog", true);
    }
  }
}
