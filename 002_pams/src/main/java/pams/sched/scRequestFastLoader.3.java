package pams.sched;

import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.manReader;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scRequestFastLoader extends JFrame
{

scUtility scu;
JFrame codesSelFrame;
boolean useSpecCodesBool;
boolean firstSetBool;
boolean inclFemaleBool;
boolean inclMaleBool;
JRadioButton usestucodesRB;
JRadioButton dontusestucodesRB;
ButtonGroup codeBG;
JComboBox yrCombo;
JComboBox distCombo;
JComboBox schoolCombo;
JDialog setupDial;
String schoolYearS;
String schoolDistrictS;
String schoolNumberS;
String origDistrictS;
String origSchoolS;
String userAsOfDateS;
String oldschS;
String titleinfoS;
String selclubsS;
String selsportsS;
String selteamsS;
String selstugradesS;
String selcrsgradesS;
ResultSet stu0001RS;
ResultSet coursesRS;
boolean stu0001readBool;
boolean coursesreadBool;
boolean activeOnlyB;
boolean hasKP;
int screenWidth;
int screenHeight;
JRadioButton activeCB;
JTextField asOfDateT;
JTextField sportTF;
JTextField clubTF;
JTextField teamTF;
JTextField stugdT;
JTextField coursegdT;
Container thisPane;
Color panelbg;
Color ltBlueC;
JLabel mainscrnPanelInfoLabel;
showDialog myDialog;


/**
 * Builds and shows the setup dialog where the user picks year, district, school and the student
 * and course filters. On Ok it saves the choices, reads the data and fills the main screen tables.
 * The dialog is shown non-modal, so this method returns while the dialog is still open.
 */
void getSetup()
{
  try
  {
    try
    {
      scu = new scUtility();
    }
    catch(Exception initscu)
    {
      System.out.println("in getSetup of getSetup, exception 'initscu' is:  " + initscu.toString());
    }
    getSetupValuesFromFile();
    mainscrnPanelInfoLabel.setText(titleinfoS);
    // A dialog left from an earlier call is disposed before a new one is built. On the first call
    // there is no dialog, and the exception is ignored.
    try
    {
      setupDial.dispose();
    }
    catch(Exception dissetup) { }
    setupDial = null;
    setupDial = new JDialog(this, ("Student Request Fast Loader Setup  " + getVersion()), true);
    setupDial.getContentPane().setLayout(new BorderLayout());
    setupDial.setSize(new Dimension(500,325));
    JPanel setupPanel = new JPanel(new BorderLayout());
    setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);
    JPanel setuptopPanel = new JPanel(new BorderLayout());
    JPanel setupmidPanel = new JPanel(new BorderLayout());
    JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel stucritPanel = new JPanel(new GridLayout(4,1));
    JPanel stucritTopPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel stucritMidPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel stucritSpecCodesPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel coursescritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel stucritGenderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    setupDial.setBackground(panelbg);
    setuptopPanel.setBackground(panelbg);
    setupmidPanel.setBackground(panelbg);
    setupbotPanel.setBackground(panelbg);
    yrdistPanel.setBackground(panelbg);
    stucritPanel.setBackground(panelbg);
    stucritTopPanel.setBackground(panelbg);
    stucritMidPanel.setBackground(panelbg);
    stucritSpecCodesPanel.setBackground(panelbg);
    coursescritPanel.setBackground(panelbg);
    selbuttonPanel.setBackground(panelbg);
    stucritGenderPanel.setBackground(panelbg);

    yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    stucritPanel.setBorder(new TitledBorder(null,"Student Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,(new Font("Times",Font.BOLD,12)),ltBlueC));
    coursescritPanel.setBorder(new TitledBorder(null,"Courses Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,(new Font("Times",Font.BOLD,12)),ltBlueC));

    setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

    JLabel yearLabel = new JLabel("Year:");
    // The year, district and school combos are editable, so a typed value that is not in the list
    // is accepted as it stands.
    yrCombo = new JComboBox(getYears(setupDial.getContentPane()));
    yrCombo.setToolTipText("Select year to process");
    yrCombo.setEditable(true);
    yrCombo.setPreferredSize(new Dimension(60,25));
    try
    {yrCombo.setSelectedItem(schoolYearS);}
    catch(Exception setyrcombo) 
    {System.out.println("exception setyrcombo is:  " + setyrcombo.toString());}

    distCombo = new JComboBox(getDists());
    JLabel distLabel = new JLabel("Dist:");
    distCombo.setToolTipText("Select district to process");
    distCombo.setEditable(true);
    distCombo.setPreferredSize(new Dimension(50,25));
    distCombo.setEnabled(true);
    // With hasKP set, the district combo is locked unless the original district is "900". The user
    // then stays on the district read from the setup file.
    if(hasKP && (origDistrictS.equals("900") == false))
    {
      try
      {distCombo.setEnabled(false);}
      catch(Exception ssch) {ssch.printStackTrace();}
    }
    try
    {distCombo.setSelectedItem(schoolDistrictS);}
    catch(Exception setdistcombo) 
    {System.out.println("exception setdistcombo is:  " + setdistcombo.toString());}

    Vector schoolsV = getSchools();
    schoolCombo = new JComboBox(schoolsV);
    // The list shows every school without scrolling, up to 15 rows.
    schoolCombo.setMaximumRowCount(schoolsV.size());
    if(schoolsV.size() > 15)
    {schoolCombo.setMaximumRowCount(15);}
    schoolsV = null;
    JLabel schoolLabel = new JLabel("School:");
    schoolCombo.setToolTipText("Select school to process");
    schoolCombo.setEditable(true);
    schoolCombo.setPreferredSize(new Dimension(60,25));
    schoolCombo.setEnabled(true);
    // With hasKP set and an original school other than "700", both school and district are locked.
    // This also locks the district when the district check above left it open.
    if(hasKP && (origSchoolS.equals("700") == false))
    {
      try
      {
        schoolCombo.setEnabled(false);
        distCombo.setEnabled(false);
      }
      catch(Exception ssch) {ssch.printStackTrace();}
    }
    try
    {schoolCombo.setSelectedItem(schoolNumberS);}
    catch(Exception setyrcombo) 
    {System.out.println("exception setyrcombo is:  " + setyrcombo.toString());}


    JLabel stugdfL = new JLabel("Select Student Grades");
    stugdT = new JTextField(selstugradesS);
    stugdT.setPreferredSize(new Dimension(105,25));
    stugdT.setEditable(false);
    stugdT.setBackground(PamsColor.PUMPKIN);
    stugdT.setToolTipText("Click to select student grade levels for processing");
    stugdT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    stugdT.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent me)
      {
        try
        {
          String selectedGradesS = stugdT.getText();
          if(selectedGradesS == null)
          {
            selectedGradesS = "";
          }
          selectedGradesS = selectedGradesS.trim();
          String gdS;
          Vector selrowsV = new Vector(1,1);
          // An empty field or "ALL" means every grade is preselected further down. Otherwise the
          // comma-separated codes are preselected, trimmed, with blanks and duplicates dropped.
          if((selectedGradesS.equals("") == false) && (selectedGradesS.equals("ALL") == false))
          {
            StringTokenizer stok = new StringTokenizer(selectedGradesS,",");
            do
            {
              gdS = stok.nextToken();
              if(gdS == null)
              {
                gdS = "";
              }
              gdS = gdS.trim();
              if(gdS.equals("") == false)
              {
                if(selrowsV.contains(gdS) == false)
                {
                  selrowsV.addElement(gdS);
                }
              }
            }
            while(stok.hasMoreTokens());
          }
          PamsData gdsV = SetupValue.getGrades();
          Vector mgradesV = new Vector(1,1);
          if(gdsV != null)
          {
            mgradesV = gdsV.get_ROWS();
          }
          Vector headerV = new Vector(1,1);
          headerV.addElement("Student Grade");
          headerV.addElement("Desc");
          Vector usegdsV = new Vector(1,1);
          // Each row is expected to hold the grade code at index 0 and the description at index 1.
          // Rows with a blank code are skipped.
          for(int cI = 0; cI < mgradesV.size(); cI++)
          {
            Vector ugdsV = (Vector)mgradesV.elementAt(cI);
            String mgdS = ugdsV.elementAt(0).toString();
            if(mgdS == null)
            {
              mgdS = "";
            }
            mgdS = mgdS.trim();
            if(mgdS.equals("") == false)
            {
              String mdescS = ugdsV.elementAt(1).toString();
              if(mdescS == null)
              {
                mdescS = "";
              }
              mdescS = mdescS.trim();
              Vector tmpV = new Vector(1,1);
              tmpV.addElement(mgdS);
              tmpV.addElement(mdescS);
              usegdsV.add((Vector)tmpV.clone());
              tmpV = null;
              // With nothing chosen yet, or "ALL", every listed grade starts out selected in the
              // picker.
              if((selectedGradesS.equals("")) || (selectedGradesS.equals("ALL")))
              {
                if(selrowsV.contains(mgdS) == false)
                {
                  selrowsV.addElement(mgdS);
                }
              }
            }
          }
          if(usegdsV == null)
          {
            usegdsV = new Vector(1,1);
          }
          Vector widthsV = new Vector(1,1);
          Vector pwidthsV = new Vector(1,1);
          widthsV.addElement("95");
          widthsV.addElement("200");
          pwidthsV.addElement("95");
          pwidthsV.addElement("200");
          // The picker reads its setup from these keys. "textfield" is the field it writes the
          // delimited selection back into, and "selrowsvector" holds the codes shown as already
          // selected.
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
          controlsHM.put("dialwidth", 0);
          controlsHM.put("dialheight", 0);
          controlsHM.put("singlemode", "false");
          displayMiscShowSelectionList(controlsHM);
        }
        catch(Exception showlist) {showlist.printStackTrace();}
      }
    });

    JLabel sportsL = new JLabel(" Sports:");
    JLabel clubsL = new JLabel(" Clubs:");
    JLabel teamsL = new JLabel(" Teams:");
    sportTF = new JTextField();
    clubTF = new JTextField();
    teamTF = new JTextField();
    sportTF.setPreferredSize(new Dimension(100,25));
    clubTF.setPreferredSize(new Dimension(100,25));
    teamTF.setPreferredSize(new Dimension(100,25));
    sportTF.setEditable(false);
    clubTF.setEditable(false);
    teamTF.setEditable(false);
    sportTF.setBackground(PamsColor.PUMPKIN);
    clubTF.setBackground(PamsColor.PUMPKIN);
    teamTF.setBackground(PamsColor.PUMPKIN);
    sportTF.setBorder(new BevelBorder(BevelBorder.LOWERED));
    clubTF.setBorder(new BevelBorder(BevelBorder.LOWERED));
    teamTF.setBorder(new BevelBorder(BevelBorder.LOWERED));
    sportTF.setToolTipText("Select sport(s)");
    clubTF.setToolTipText("Select club(s)");
    teamTF.setToolTipText("Select team(s)");
    try
    {sportTF.setText(selsportsS);}
    catch(Exception setval) { }
    try
    {clubTF.setText(selclubsS);}
    catch(Exception setval) { }
    try
    {teamTF.setText(selteamsS);}
    catch(Exception setval) { }
    stucritMidPanel.add(sportsL);
    stucritMidPanel.add(sportTF);
    stucritMidPanel.add(clubsL);
    stucritMidPanel.add(clubTF);
    stucritMidPanel.add(teamsL);
    stucritMidPanel.add(teamTF);

    sportTF.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent me)
      {
        try
        {
          String selectedSportS = sportTF.getText();
          if(selectedSportS == null)
          {
            selectedSportS = "";
          }
          selectedSportS = selectedSportS.trim();
          manReader mr = new manReader();
          Vector msportsV = mr.getVector("sports");
          mr = null;
          if(msportsV == null)
          {
            msportsV = new Vector(1,1);
          }
          Vector headerV = new Vector(1,1);
          headerV.addElement("Sport");
          headerV.addElement("Description");
          Vector selrowsV = new Vector(1,1);
          if((selectedSportS.equals("") == false) && (selectedSportS.equals("ALL") == false))
          {
            StringTokenizer stok = new StringTokenizer(selectedSportS,",");
            do
            {
              String valS = stok.nextToken();
              if(valS == null)
              {
                valS = "";
              }
              valS = valS.trim();
              if(valS.equals("") == false)
              {
                if(selrowsV.contains(valS) == false)
                {
                  selrowsV.addElement(valS);
                }
              }
            }
            while(stok.hasMoreTokens());
          }
          Vector sportsV = new Vector(1,1);
          for(int cI = 0; cI < msportsV.size(); cI++)
          {
            String sportS = msportsV.elementAt(cI).toString();
            if(sportS == null)
            {
              sportS = "";
            }
            sportS = sportS.trim();
            if(sportS.equals("") == false)
            {
              String codeS = "";
              String descS = "";
              try
              {
                // Each sports entry is read as "CODE description", split at the first space. An
                // entry with no space is all code, with an empty description.
                if(sportS.indexOf(" ",0) > -1)
                {
                  codeS = sportS.substring(0, sportS.indexOf(" ",0));
                  descS = sportS.substring(sportS.indexOf(" ",0));
                  codeS = codeS.trim();
                  descS = descS.trim();
                }
                else
                {
                  codeS = sportS;
                }
              }
              catch(Exception parseline) { parseline.printStackTrace(); }
              Vector tmpV = new Vector(1,1);
              tmpV.addElement(codeS);
              tmpV.addElement(descS);
              sportsV.add((Vector)tmpV.clone());
              tmpV = null;
              if((selectedSportS.equals("")) || (selectedSportS.equals("ALL")))
              {
                if(selrowsV.contains(codeS) == false)
                {
                  selrowsV.addElement(codeS);
                }
              }
            }
          }
          // Rows are sorted by trimmed code using plain String order. If sorting fails, the list
          // keeps its read order.
          try
          {
            Collections.sort(sportsV, new Comparator()
            {
              public int compare(Object o1, Object o2)
              {
                int retI;
                Vector v1 = (Vector)o1;
                Vector v2 = (Vector)o2;
                String val1S = v1.elementAt(0).toString();
                String val2S = v2.elementAt(0).toString();
                if(val1S == null)
                {
                  val1S = "";
                }
                val1S = val1S.trim();
                if(val2S == null)
                {
                  val2S = "";
                }
                val2S = val2S.trim();
                retI = val1S.compareTo(val2S);
                return retI;
              }
            }
            );
          }
          catch(Exception sortv) {sortv.printStackTrace();}
          String nosportS = "No Sport Assigned";
          if(sportsV == null)
          {
            sportsV = new Vector(1,1);
          }
          // The "No Sport Assigned" row is inserted after sorting so that it is always the first
          // row. When "ALL" or nothing was chosen, it is preselected along with every sport.
          Vector tmpV = new Vector(1,1);
          tmpV.addElement(nosportS);
          tmpV.addElement("");
          if(sportsV.size() > 0)
          {sportsV.insertElementAt((Vector) tmpV.clone(), 0);}
          else
          {
            sportsV.addElement((Vector) tmpV.clone());
          }
          tmpV = null;
          if((selectedSportS.equals("")) || (selectedSportS.equals("ALL")))
          {
            selrowsV.addElement(nosportS);
          }
          Vector widthsV = new Vector(1,1);
          Vector pwidthsV = new Vector(1,1);
          widthsV.addElement("120");
          widthsV.addElement("200");
          pwidthsV.addElement("120");
          pwidthsV.addElement("200");
          HashMap controlsHM = new HashMap();
          controlsHM.put("textfield", sportTF);
          controlsHM.put("dialogtitle", "Select Sport(s) For Limiting Students");
          controlsHM.put("delimiter",",");
          controlsHM.put("miscdialtitle", "Select Sport(s) For Limiting Students");
          controlsHM.put("selrowsheader",headerV.elementAt(0).toString().trim());
          controlsHM.put("headersvector",headerV);
          controlsHM.put("datavector",sportsV);
          controlsHM.put("widthvector",widthsV);
          controlsHM.put("pwwidthsvector",pwidthsV);
          controlsHM.put("selrowsvector",selrowsV);
          controlsHM.put("dialwidth",0);
          controlsHM.put("dialheight",0);
          controlsHM.put("singlemode","false");
          displayMiscShowSelectionList(controlsHM);
        }
        catch(Exception getsports) {getsports.printStackTrace();}
      }
    });

    clubTF.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent me)
      {
        try
        {
          String selectedClubS = clubTF.getText();
          if(selectedClubS == null)
          {
            selectedClubS = "";
          }
          selectedClubS = selectedClubS.trim();
          manReader mr = new manReader();
          Vector mclubsV = mr.getVector("clubs");
          mr = null;
          if(mclubsV == null)
          {
            mclubsV = new Vector(1,1);
          }
          Vector headerV = new Vector(1,1);
          headerV.addElement("Club");
          headerV.addElement("Description");
          Vector selrowsV = new Vector(1,1);
          if((selectedClubS.equals("") == false) && (selectedClubS.equals("ALL") == false))
          {
            StringTokenizer stok = new StringTokenizer(selectedClubS,",");
            do
            {
              String valS = stok.nextToken();
              if(valS == null)
              {
                valS = "";
              }
              valS = valS.trim();
              if(valS.equals("") == false)
              {
                if(selrowsV.contains(valS) == false)
                {
                  selrowsV.addElement(valS);
                }
              }
            }
            while(stok.hasMoreTokens());
          }
          Vector clubsV = new Vector(1,1);
          for(int cI = 0; cI < mclubsV.size(); cI++)
          {
            String clubS = mclubsV.elementAt(cI).toString();
            if(clubS == null)
            {
              clubS = "";
            }
            clubS = clubS.trim();
            if(clubS.equals("") == false)
            {
              String codeS = "";
              String descS = "";
              try
              {
                // Club entries use the same "CODE description" layout as sports, split at the
                // first space.
                if(clubS.indexOf(" ",0) > -1)
                {
                  codeS = clubS.substring(0, clubS.indexOf(" ",0));
                  descS = clubS.substring(clubS.indexOf(" ",0));
                  codeS = codeS.trim();
                  descS = descS.trim();
                }
                else
                {
                  codeS = clubS;
                }
              }
              catch(Exception parseline) { parseline.printStackTrace(); }
              Vector tmpV = new Vector(1,1);
              tmpV.addElement(codeS);
              tmpV.addElement(descS);
              clubsV.add((Vector)tmpV.clone());
              tmpV = null;
              if((selectedClubS.equals("")) || (selectedClubS.equals("ALL")))
              {
                if(selrowsV.contains(codeS) == false)
                {
                  selrowsV.addElement(codeS);
                }
              }
            }
          }
          try
          {
            Collections.sort(clubsV, new Comparator()
            {
              public int compare(Object o1, Object o2)
              {
                int retI;
                Vector v1 = (Vector)o1;
                Vector v2 = (Vector)o2;
                String val1S = v1.elementAt(0).toString();
                String val2S = v2.elementAt(0).toString();
                if(val1S == null)
                {
                  val1S = "";
                }
                val1S = val1S.trim();
                if(val2S == null)
                {
                  val2S = "";
                }
                val2S = val2S.trim();
                retI = val1S.compareTo(val2S);
                return retI;
              }
            }
            );
          }
          catch(Exception sortv) {sortv.printStackTrace();}
          String noclubS = "No Club Assigned";
          if(clubsV == null)
          {
            clubsV = new Vector(1,1);
          }
          Vector tmpV = new Vector(1,1);
          tmpV.addElement(noclubS);
          tmpV.addElement("");
          // "No Club Assigned" is placed first after sorting and is preselected when every club is
          // selected.
          if(clubsV.size() > 0)
          {clubsV.insertElementAt((Vector) tmpV.clone(), 0);}
          else
          {
            clubsV.addElement((Vector) tmpV.clone());
          }
          tmpV = null;
          if((selectedClubS.equals("")) || (selectedClubS.equals("ALL")))
          {
            selrowsV.addElement(noclubS);
          }
          Vector widthsV = new Vector(1,1);
          Vector pwidthsV = new Vector(1,1);
          widthsV.addElement("120");
          widthsV.addElement("200");
          pwidthsV.addElement("120");
          pwidthsV.addElement("200");
          HashMap controlsHM = new HashMap();
          controlsHM.put("textfield", clubTF);
          controlsHM.put("dialogtitle", "Select Club(s) For Limiting Students");
          controlsHM.put("delimiter",",");
          controlsHM.put("miscdialtitle", "Select Club(s) For Limiting Students");
          controlsHM.put("selrowsheader",headerV.elementAt(0).toString().trim());
          controlsHM.put("headersvector",headerV);
          controlsHM.put("datavector",clubsV);
          controlsHM.put("widthvector",widthsV);
          controlsHM.put("pwwidthsvector",pwidthsV);
          controlsHM.put("selrowsvector",selrowsV);
          controlsHM.put("dialwidth",0);
          controlsHM.put("dialheight",0);
          controlsHM.put("singlemode","false");
          displayMiscShowSelectionList(controlsHM);
        }
        catch(Exception getclubs) {getclubs.printStackTrace();}
      }
    });

    teamTF.addMouseListener(new ScRequestFastLoaderClosure14(this));

    JLabel coursegdL = new JLabel(" Gd Levels:");
    coursegdT = new JTextField(selcrsgradesS);
    coursegdT.setEditable(false);
    coursegdT.setBackground(PamsColor.PUMPKIN);
    coursegdT.setToolTipText("Click to select master schedule course grades for processing");
    coursegdT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    coursegdT.setPreferredSize(new Dimension(300,25));
    coursegdT.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent me)
      {
        try
        {
          String selectedGradesS = coursegdT.getText();
          if(selectedGradesS == null)
          {
            selectedGradesS = "";
          }
          selectedGradesS = selectedGradesS.trim();
          String gdS;
          Vector selrowsV = new Vector(1,1);
          // This field uses the same rule as the student grade picker: empty or "ALL" preselects
          // every grade from the shared grade list.
          if((selectedGradesS.equals("") == false) && (selectedGradesS.equals("ALL") == false))
          {
            StringTokenizer stok = new StringTokenizer(selectedGradesS,",");
            do
            {
              gdS = stok.nextToken();
              if(gdS == null)
              {
                gdS = "";
              }
              gdS = gdS.trim();
              if(gdS.equals("") == false)
              {
                if(selrowsV.contains(gdS) == false)
                {
                  selrowsV.addElement(gdS);
                }
              }
            }
            while(stok.hasMoreTokens());
          }
          PamsData gdsV = SetupValue.getGrades();
          Vector mgradesV = new Vector(1,1);
          if(gdsV != null)
          {
            mgradesV = gdsV.get_ROWS();
          }
          Vector headerV = new Vector(1,1);
          headerV.addElement("Course Grade");
          headerV.addElement("Desc");
          Vector usegdsV = new Vector(1,1);
          for(int cI = 0; cI < mgradesV.size(); cI++)
          {
            Vector ugdsV = (Vector)mgradesV.elementAt(cI);
            String mgdS = ugdsV.elementAt(0).toString();
            if(mgdS == null)
            {
              mgdS = "";
            }
            mgdS = mgdS.trim();
            if(mgdS.equals("") == false)
            {
              String mdescS = ugdsV.elementAt(1).toString();
              if(mdescS == null)
              {
                mdescS = "";
              }
              mdescS = mdescS.trim();
              Vector tmpV = new Vector(1,1);
              tmpV.addElement(mgdS);
              tmpV.addElement(mdescS);
              usegdsV.add((Vector)tmpV.clone());
              tmpV = null;
              // An empty field or "ALL" preselects every course grade.
              if((selectedGradesS.equals("")) || (selectedGradesS.equals("ALL")))
              {
                if(selrowsV.contains(mgdS) == false)
                {
                  selrowsV.addElement(mgdS);
                }
              }
            }
          }
          if(usegdsV == null)
          {
            usegdsV = new Vector(1,1);
          }
          Vector widthsV = new Vector(1,1);
          Vector pwidthsV = new Vector(1,1);
          widthsV.addElement("95");
          widthsV.addElement("200");
          pwidthsV.addElement("95");
          pwidthsV.addElement("200");
          HashMap controlsHM = new HashMap();
          controlsHM.put("textfield", coursegdT);
          controlsHM.put("dialogtitle", "Select Master Schedule Grade(s) For Processing");
          controlsHM.put("delimiter", ",");
          controlsHM.put("miscdialtitle", "Select Master Schedule Course Grade(s) For Processing");
          controlsHM.put("selrowsheader", headerV.elementAt(0).toString().trim());
          controlsHM.put("headersvector", headerV);
          controlsHM.put("datavector", usegdsV);
          controlsHM.put("widthvector", widthsV);
          controlsHM.put("pwwidthsvector", pwidthsV);
          controlsHM.put("selrowsvector", selrowsV);
          controlsHM.put("dialwidth", 0);
          controlsHM.put("dialheight", 0);
          controlsHM.put("singlemode", "false");
          displayMiscShowSelectionList(controlsHM);
        }
        catch(Exception showlist) {showlist.printStackTrace();}
      }
    });

    // Each call builds a new "Active Only" button, preselected from activeOnlyB.
    try
    {activeCB = null;}
    catch(Exception removoldact) { }
    activeCB = new JRadioButton("Active Only", activeOnlyB);
    activeCB.setBackground(panelbg);
    activeCB.setToolTipText("Click to place checkmark in box to process active students only");

    JLabel asOfLabelL = new JLabel(" As Of:");
    asOfDateT = null;
    asOfDateT = new JTextField();
    asOfDateT.setPreferredSize(new Dimension(70,22));
    asOfDateT.setToolTipText("Select an active 'as of' date for active students");
    asOfDateT.setBackground(Color.red);
    // The as-of date can only be edited while "Active Only" is on. Red marks it as in use and
    // white as disabled.
    if(activeOnlyB == false)
    {asOfDateT.setEnabled(false);asOfDateT.setBackground(Color.white);}
    else
    {asOfDateT.setEnabled(true);asOfDateT.setBackground(Color.red);}
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    sdf.setTimeZone(TimeZone.getDefault());
    String currDateS = sdf.format(cal.getTime());
    currDateS = currDateS.trim();
    try
    {
      // A date saved from an earlier run is reused. Otherwise the field starts with today's date
      // in MM/dd/yyyy form.
      if(userAsOfDateS.equals(""))
      {asOfDateT.setText(currDateS);}
      else
      {asOfDateT.setText(userAsOfDateS);}
    }
    catch(Exception setAsOfDateEx)
    {
      System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
      System.out.println("unable to set as of date text field with today's date");
    }
    asOfDateT.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent me)
      {
        try
        {
          asOfDateT.setBackground(Color.red);
          // A click on the disabled field only resets its colour. The date picker opens only while
          // the field is enabled.
          if(asOfDateT.isEnabled())
          {showDate(asOfDateT, setupDial);}
          else
          {asOfDateT.setBackground(Color.white);} 
        }
        catch(Exception asofdateboxaction)
        {
          System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
          asofdateboxaction.printStackTrace();
        }
      }
    });

    String mcurrdateS = currDateS;
    if(mcurrdateS == null)
    {
      mcurrdateS = "";
    }
    mcurrdateS = mcurrdateS.trim();
    String myrS = "";
    try
    {
      // The current date is in MM/dd/yyyy form, so a 10-character value has its four-digit year
      // starting at index 6. Any other length leaves myrS empty.
      if(mcurrdateS.length() == 10)
      {
        myrS = mcurrdateS.substring(6, mcurrdateS.length());
      }
    }
    catch(Exception getcuryrerr)
    {
      System.out.println("exception getcuryrerr is:  " + getcuryrerr);
    }
    if(myrS == null)
    {
      myrS = "";
    }
    myrS = myrS.trim();

    usestucodesRB = new JRadioButton("Special Codes");
    usestucodesRB.setBackground(panelbg);
    String showcdstipS = "<html><body>Select Student Codes:<br><br> Select this option to select special codes for limiting<br>students to process.  ONLY students with any one of the<br>selected codes will be available to load requests.<br>Un-select to not use the special codes to limit students.<br></body></html>";
    usestucodesRB.setToolTipText(showcdstipS);
    usestucodesRB.setBorder(BorderFactory.createLoweredBevelBorder());
    dontusestucodesRB = new JRadioButton("Don't Use Special Codes");
    // The two special code buttons share a ButtonGroup. Exactly one of them is selected to match
    // the saved flag.
    if(useSpecCodesBool)
    {
      usestucodesRB.setSelected(true);
      dontusestucodesRB.setSelected(false);
    }
    else
    {
      usestucodesRB.setSelected(false);
      dontusestucodesRB.setSelected(true);
    }
    dontusestucodesRB.setBackground(panelbg);
    String shownocdstipS = "<html><body>Do not use student special codes:<br><br> Select this option if you do not wish to use student special codes<br>to limit the students available for scheduling.<br></body></html>";
    dontusestucodesRB.setToolTipText(shownocdstipS);
    dontusestucodesRB.setBorder(BorderFactory.createLoweredBevelBorder());
    codeBG = new ButtonGroup();
    codeBG.add(usestucodesRB);
    codeBG.add(dontusestucodesRB);
    usestucodesRB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(firstSetBool == false)
        {
          try
          {
            // Selecting special codes opens the code selection frame and brings it to the front.
            if(usestucodesRB.isSelected())
            {
              useSpecCodesBool = true;
              getStuLimitSpecCodes(setupDial.getContentPane());
              codesSelFrame.toFront();
            }
            else
            {
              useSpecCodesBool = false;
            }
          }
          catch(Exception e5)
          {System.out.println("Unable to process 'usestucodesRB.actionPerformed' in 'scRequestFastLoader.java'");}
        }
      }
    });
    dontusestucodesRB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(firstSetBool == false)
        {
          try
          {
            // Choosing not to use special codes closes and releases the code selection frame. If
            // there is no frame, the exception is ignored.
            if(dontusestucodesRB.isSelected())
            {
              useSpecCodesBool = false;
              try
              {
                codesSelFrame.setVisible(false);
                codesSelFrame.dispose();
                codesSelFrame = null;
              }
              catch(Exception remoselscrn) { }
            }
            else
            {
              useSpecCodesBool = true;
              getStuLimitSpecCodes(setupDial.getContentPane());
              codesSelFrame.toFront();
            }
          }
          catch(Exception e5)
          {System.out.println("Unable to process 'usestucodesRB.actionPerformed' in 'scRequestFastLoader.java'");}
        }
      }
    });

    setupPanel.add(setuptopPanel, BorderLayout.NORTH);
    setupPanel.add(setupmidPanel, BorderLayout.CENTER);
    setupPanel.add(setupbotPanel, BorderLayout.SOUTH);
    setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
    setuptopPanel.add(stucritPanel, BorderLayout.CENTER);
    setuptopPanel.add(coursescritPanel, BorderLayout.SOUTH);
    yrdistPanel.add(yearLabel);
    yrdistPanel.add(yrCombo);
    yrdistPanel.add(distLabel);
    yrdistPanel.add(distCombo);
    yrdistPanel.add(schoolLabel);
    yrdistPanel.add(schoolCombo);
    stucritTopPanel.add(stugdfL);
    stucritTopPanel.add(stugdT);
    stucritTopPanel.add(activeCB);
    stucritTopPanel.add(new JLabel(""));
    stucritTopPanel.add(asOfLabelL);
    stucritTopPanel.add(asOfDateT);
    stucritSpecCodesPanel.add(usestucodesRB);
    stucritSpecCodesPanel.add(dontusestucodesRB);
    JRadioButton femaleRB = new JRadioButton("Include Females", inclFemaleBool);
    JRadioButton maleRB = new JRadioButton("Include Males", inclMaleBool);
    femaleRB.setToolTipText("Select to include famale students");
    maleRB.setToolTipText("Select to include male students");
    femaleRB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(firstSetBool == false)
        {
          try
          {
            // At least one gender always stays included. Unchecking females while males are
            // already unchecked turns both back on instead of excluding everyone.
            if(femaleRB.isSelected())
            {
              inclFemaleBool = true;
            }
            else if(maleRB.isSelected() == false)
            {
              maleRB.setSelected(true);
              femaleRB.setSelected(true);
              inclFemaleBool = true;
              inclMaleBool = true;
            }
            else
            {
              inclFemaleBool = false;
            }
          }
          catch(Exception e5)
          {System.out.println("Unable to process 'femaleRB.actionPerformed' in 'scRequestFastLoader.java'");}
        }
      }
    });
    maleRB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(firstSetBool == false)
        {
          try
          {
            // Same rule as the female button: clearing the last gender turns both back on.
            if(maleRB.isSelected())
            {
              inclMaleBool = true;
            }
            else if(femaleRB.isSelected() == false)
            {
              femaleRB.setSelected(true);
              maleRB.setSelected(true);
              inclFemaleBool = true;
              inclMaleBool = true;
            }
            else
            {
              inclMaleBool = false;
            }
          }
          catch(Exception e5)
          {System.out.println("Unable to process 'maleRB.actionPerformed' in 'scRequestFastLoader.java'");}
        }
      }
    });
    femaleRB.setBackground(panelbg);
    maleRB.setBackground(panelbg);
    stucritGenderPanel.add(femaleRB);
    stucritGenderPanel.add(maleRB);
    stucritPanel.add(stucritTopPanel);
    stucritPanel.add(stucritMidPanel);
    stucritPanel.add(stucritSpecCodesPanel);
    stucritPanel.add(stucritGenderPanel);
    coursescritPanel.add(coursegdL);
    coursescritPanel.add(coursegdT);
    UIButton okButton = new UIButton("Ok", "Continue to scheduling screen");
    UIButton cancelButton = new UIButton("Cancel", "Cancel settings");
    okButton.setBackground(panelbg);
    cancelButton.setBackground(panelbg);
    setupbotPanel.add(okButton);
    setupbotPanel.add(cancelButton);
    // A year change refreshes the district list first and then the school list, because the
    // schools depend on the district.
    yrCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(firstSetBool == false)
        {
          schoolYearS = (String)yrCombo.getSelectedItem();
          if(schoolYearS == null)
          {
            schoolYearS = "";
          }
          schoolYearS = schoolYearS.trim();
          refreshdistcombos();
          refreshschcombos();
          updatetitle(schoolYearS, schoolDistrictS, schoolNumberS);
        }
      }
    });
    distCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(firstSetBool == false)
        {
          // A district change refreshes only the school list, then updates the title.
          schoolDistrictS = (String)distCombo.getSelectedItem();
          if(schoolDistrictS == null)
          {
            schoolDistrictS = "";
          }
          schoolDistrictS = schoolDistrictS.trim();
          refreshschcombos();
          updatetitle(schoolYearS, schoolDistrictS, schoolNumberS);
        }
      }
    });
    schoolCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          // firstSetBool is true while the combos are being filled and preselected. Returning here
          // keeps those programmatic selections from being treated as user changes.
          if(firstSetBool)
          {
            return;
          }
          // An empty school entry is refused with a message, and schoolNumberS keeps its previous
          // value.
          String tschnumS = schoolCombo.getSelectedItem().toString();
          if(tschnumS == null)
          {
            tschnumS = "";
          }
          tschnumS = tschnumS.trim();
          if(tschnumS.equals("") == false)
          {
            schoolNumberS = tschnumS;
            if(schoolNumberS.equals("") == false)
            {
              // School numbers are left-padded with zeros to three characters, so "7" becomes
              // "007" and "42" becomes "042". Longer values are kept as they are.
              if(schoolNumberS.length() < 3)
              {
                do
                { 
                  schoolNumberS = "0" + schoolNumberS;
                }
                while(schoolNumberS.length() < 3);
              }
            }
            String tyrS = yrCombo.getSelectedItem().toString();
            if(tyrS == null)
            {
              tyrS = "";
            }
            tyrS = tyrS.trim();
            String tdistS = distCombo.getSelectedItem().toString();
            if(tdistS == null)
            {
              tdistS = "";
            }
            tdistS = tdistS.trim();
            updatetitle(tyrS, tdistS, schoolNumberS);
          }
          else
          {
            myDialog = new showDialog(setupDial.getContentPane(), "You MUST select a valid school number", true);
          }
        }
        catch(Exception getnewschex)
        {
          System.out.println("in schoolCombo 'action', exception getnewschex is:  " + getnewschex.toString());
          getnewschex.printStackTrace();
        }
      }
    });
    activeCB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          activeOnlyB = activeCB.isSelected();
          asOfDateT.setEnabled(true);
          asOfDateT.setBackground(Color.red);
          if(activeOnlyB == false)
          {asOfDateT.setEnabled(false);asOfDateT.setBackground(Color.white);}
          else
          {
            try
            {
              String adateS = asOfDateT.getText();
              if(adateS == null)
              {
                adateS = "";
              }
              adateS = adateS.trim();
              // Turning "Active Only" on with an empty date fills in today's date, so that Ok does
              // not fail the as-of date check.
              if(adateS.equals(""))
              {
                Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                sdf2.setTimeZone(TimeZone.getDefault());
                String currDate2S = sdf2.format(cal2.getTime());
                currDate2S = currDate2S.trim();
                asOfDateT.setText(currDate2S);
              }
            }
            catch(Exception resetasdate)
            {
              System.out.println("in activeCB action, exception resetasdate is:  " + resetasdate.toString());
              resetasdate.printStackTrace();
            }
          }
        }
        catch(Exception endisableactive)
        {
          System.out.println("exception endisableactive is:  " + endisableactive.toString());
          endisableactive.printStackTrace();
        }
      }
    });
    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Any help box is closed before validation, even if the Ok click is then rejected.
        try
        {scu.closeAll();}
        catch(Exception closeredbox) { }
        try
        {
          String errmsgS;
          // The flags are read again from the buttons here. Events ignored while firstSetBool was
          // set therefore cannot leave the flags out of step with what the user sees.
          if(femaleRB.isSelected())
          {
            inclFemaleBool = true;
          }
          else
          {
            inclFemaleBool = false;
          }
          if(maleRB.isSelected())
          {
            inclMaleBool = true;
          }
          else
          {
            inclMaleBool = false;
          }
          // Reading from the button keeps the flag in step with the dialog, whichever radio
          // listener ran last.
          if(usestucodesRB.isSelected())
          {
            useSpecCodesBool = true;
          }
          else
          {
            useSpecCodesBool = false;
          }
          String contmsgS;
          int n;
          String adateS;
          String tyrS = "";
          String tdistS = "";
          String asdateS = "";
          String tschS = "";
          // If the year, district or school combo has no selection, getSelectedItem is null and
          // toString throws. That case is reported as an incomplete selection.
          try
          {
            tyrS = yrCombo.getSelectedItem().toString();
            tdistS = distCombo.getSelectedItem().toString();
            tschS = schoolCombo.getSelectedItem().toString();
          }
          catch(Exception getsetup)
          {
            myDialog = new showDialog(setupDial.getContentPane(), "Please be sure you have selected a valid year,\ndistrict, and school number", true);
            return;
          }
          try
          {
            selstugradesS = stugdT.getText();
          }
          catch(Exception getstugds)
          {
            getstugds.printStackTrace();
          }
          if(selstugradesS == null)
          {
            selstugradesS = "";
          }
          selstugradesS = selstugradesS.trim();
          // An empty student grade field is saved as "ALL", the same value the grade picker reads
          // as "everything".
          if(selstugradesS.equals(""))
          {
            selstugradesS = "ALL";
          }
          asdateS = asOfDateT.getText();
          selcrsgradesS = coursegdT.getText();
          if(selcrsgradesS == null)
          {
            selcrsgradesS = "";
          }
          selcrsgradesS = selcrsgradesS.trim();
          if(selcrsgradesS == null)
          {
            selcrsgradesS = "";
          }
          selcrsgradesS = selcrsgradesS.trim();
          if(tyrS == null)
          {
            tyrS = "";
          }
          tyrS = tyrS.trim();
          if(tdistS == null)
          {
            tdistS = "";
          }
          tdistS = tdistS.trim();
          if(tschS == null)
          {
            tschS = "";
          }
          tschS = tschS.trim();
          if(asdateS == null)
          {
            asdateS = "";
          }
          asdateS = asdateS.trim();
          errmsgS = "";
          // All missing fields are collected into one message, and nothing is saved until they are
          // all present.
          if(tyrS.equals(""))
          {
            errmsgS = errmsgS + "\n- Year not selected";
          }
          if(tdistS.equals(""))
          {
            errmsgS = errmsgS + "\n- District not selected";
          }
          if(tschS.equals(""))
          {
            errmsgS = errmsgS + "\n- School not selected";
          }
          // The as-of date is required only when "Active Only" is checked.
          if((activeCB.isSelected()) && (asdateS.equals("")))
          {
            errmsgS = errmsgS + "\n- As of date not selected";
          }
          if(errmsgS.equals("") == false)
          {
            errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
            myDialog = new showDialog(setupDial.getContentPane(), errmsgS, true);
            return;
          }
          try
          {
            selclubsS = clubTF.getText();
          }
          catch(Exception gettext)
          {
            gettext.printStackTrace();
          }
          try
          {
            selsportsS = sportTF.getText();
          }
          catch(Exception gettext)
          {
            gettext.printStackTrace();
          }
          try
          {
            selteamsS = teamTF.getText();
          }
          catch(Exception gettext)
          {
            gettext.printStackTrace();
          }
          if(selclubsS == null)
          {
            selclubsS = "";
          }
          selclubsS = selclubsS.trim();
          if(selsportsS == null)
          {
            selsportsS = "";
          }
          selsportsS = selsportsS.trim();
          if(selteamsS == null)
          {
            selteamsS = "";
          }
          selteamsS = selteamsS.trim();
          // Empty sport, club and team fields are saved as "ALL".
          if(selclubsS.equals(""))
          {
            selclubsS = "ALL";
          }
          if(selsportsS.equals(""))
          {
            selsportsS = "ALL";
          }
          if(selteamsS.equals(""))
          {
            selteamsS = "ALL";
          }
          String actmsgS = "<br><br>Active AND Inactive students";
          adateS = "";
          // The as-of date is kept only for active-only runs. Otherwise the saved date is cleared,
          // so the next run starts with today's date.
          if(activeCB.isSelected() && activeCB.isEnabled())
          {
            adateS = asOfDateT.getText();
            if(adateS == null)
            {
              adateS = "";
            }
            adateS = adateS.trim();
            actmsgS = "<br><br>Active only as of:  " + adateS;
          }
          else
          {
            userAsOfDateS = "";
          }
          String dispschnumS = tschS;
          String usespecialcodesS = "NO";
          if(useSpecCodesBool)
          {
            usespecialcodesS = "YES";
          }
          String inclfemaleS = "YES";
          String inclmalesS = "YES";
          if(inclFemaleBool == false)
          {
            inclfemaleS = "NO";
          }
          if(inclMaleBool == false)
          {
            inclmalesS = "NO";
          }
          contmsgS = "<html><body>Are you sure you want to load requests for:<br><br>Year:  <font color=red>" + tyrS
                     + "</font>" + "<br>District:  " + tdistS
                     + "<br>School:  " + dispschnumS + actmsgS
                     + "<br>Process Selected Special Codes:  " + usespecialcodesS
                     + "<br>Include Female Students:  " + inclfemaleS
                     + "<br>Include Male Students:  " + inclmalesS
                     + "<br><br>Select 'YES' to continue 'NO' to change<br>"
                     + "your setup options</body></html>";
          // Nothing is saved or read unless the user confirms with Yes. No returns to the open
          // setup dialog.
          n = JOptionPane.showConfirmDialog(setupDial, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
          if(n != JOptionPane.YES_OPTION)
          {
            return;
          }
          // The chosen values become the current settings and are written to the setup file before
          // the data is read. They are saved even if the read then fails.
          schoolYearS = tyrS;
          schoolDistrictS = tdistS;
          schoolNumberS = tschS;
          userAsOfDateS = adateS;
          writeSetupToFile();
          // These flags are cleared so the read step reloads students and courses for the newly
          // chosen school.
          stu0001readBool = false;
          coursesreadBool = false;
          oldschS = schoolNumberS;
          boolean readokBool = readdatabases(setupDial.getContentPane());
          // The setup dialog closes only after a successful read. After a failed read it stays
          // open so the user can change the settings.
          if(readokBool)
          {
            setupDial.setVisible(false);
            setupDial.dispose();
            try
            {
              if(stu0001RS != null)
              {
                // first() both moves to the first row and tells whether there are any rows. An
                // empty result shows a blank student table.
                if(stu0001RS.first())
                {
                  try
                  {
                    Vector stusV = new Vector(1,1);
                    stusV = createstuvector();
                    if(stusV == null)
                    {
                      stusV = new Vector(1,1);
                    }
                    if(stusV.size() > 0)
                    {createscreensStuTable(stusV);}
                    else
                    {
                      createblankstutable();
                    }
                  }
                  catch(Exception firstEx)
                  {
                    System.out.println("in ok button action, exception firstEx is:  " + firstEx);
                    createblankstutable();
                    new showDialog(setupDial.getContentPane(), "Unable to go to first student", true);
                  }
                }
                else
                {
                  createblankstutable();
                }
              }
              else
              {
                createblankstutable();
              }
            }
            catch(Exception getstuinfo)
            {
              System.out.println("exception getstuinfo is:  " + getstuinfo);
              System.out.println("unable to populate the stu table");
            }
            try
            {
              if(coursesRS != null)
              {
                // The course table follows the same rule: no rows, or no result set, shows a blank
                // table.
                if(coursesRS.first())
                {
                  try
                  {
                    Vector coursesV = new Vector(1,1);
                    coursesV = createcoursevector();
                    if(coursesV == null)
                    {
                      coursesV = new Vector(1,1);
                    }
                    if(coursesV.size() > 0)
                    {createscreensCourseTable(coursesV);}
                    else
                    {
                      createblankcoursetable();
                    }
                  }
                  catch(Exception firstcrsEx)
                  {
                    System.out.println("in ok button action, exception firstcrsEx is:  " + firstcrsEx.toString());
                    createblankcoursetable();
                    new showDialog(setupDial.getContentPane(), "Unable to go to first course master record\n", true);
                  }
                }
                else
                {
                  createblankcoursetable();
                }
              }
              else
              {
                createblankcoursetable();
              }
              // The main title label shows the year, district and school that were loaded.
              mainscrnPanelInfoLabel.setText(titleinfoS + " FOR YEAR:  " + schoolYearS + " DST: " + schoolDistrictS + " SCH:  " + schoolNumberS);
              mainscrnPanelInfoLabel.repaint();
            }
            catch(Exception getcoursesinfo)
            {
              System.out.println("exception getcoursesinfo is:  " + getcoursesinfo.toString());
              System.out.println("unable to populate the course table");
              createblankcoursetable();
              new showDialog(setupDial.getContentPane(), "Unable to display the course records on the screen.\n", true);
            }
          }
        }
        catch(Exception validinputforok)
        {
          System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
          validinputforok.printStackTrace();
          myDialog = new showDialog(thisPane, "Problem starting the process.\n\nERROR:\n\n" + validinputforok.toString(), true);
        }
      }
    });
    // Cancel and the close box both dispose the dialog and any help box. Neither saves the
    // settings.
    cancelButton.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            scu.closeAll();
            setupDial.dispose();
          }
          catch(Exception closeredbox) { } 
          setupDial.setVisible(false);
          setupDial.dispose();
        }
      }
    );
    setupDial.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        try
        {
          scu.closeAll();
          setupDial.dispose();
        }
        catch(Exception closeredbox) { } 
      }
    });
    // From here on the combo, radio and gender listeners react to events. Any setSelectedItem or
    // setSelected call made after this line fires their handlers.
    firstSetBool = false;
    // The dialog goes to the bottom-right corner, 30 px above the screen bottom. On a screen
    // smaller than the dialog, the position is clamped to 2 so the dialog stays on screen.
    int xposI = (screenWidth - setupDial.getWidth());
    int yposI = (screenHeight - setupDial.getHeight() - 30);
    if(xposI < 2)
    {xposI = 2;}
    if(yposI < 2)
    {yposI = 2;}
    setupDial.setLocation(xposI, yposI);
    try
    {
      // help box goes to the left of the setup dialog, using 90% of the free width
      String msg = scu.readFile("[help" + "scRequestFastLoader]");
      scu.manualsetredBoxBool = true;
      // The help box width is 90% of the free screen width left of the dialog. For example, with a
      // screen width of 1280 and a dialog width of 500, (1280 - 500) * 0.90 = 702.0, which is cut
      // to "702" at the decimal point.
      double sizeDbl = ((screenWidth - setupDial.getWidth()) * 0.90);
      String sizeS = Double.toString(sizeDbl);
      if(sizeS == null)
      {
        sizeS = "";
      }
      sizeS = sizeS.trim();
      if(sizeS.equals(""))
      {
        sizeS = "0";
      }
      // Integer.parseInt rejects "702.0", so the fraction is removed from the text first.
      if(sizeS.indexOf(".", 0) > -1)
      {
        sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
      }
      int redwidthI = Integer.parseInt(sizeS);
      // The help box sits directly left of the setup dialog, top edges aligned. Its right edge
      // meets the dialog's left edge.
      scu.xposI = setupDial.getX() - redwidthI;
      scu.yposI = setupDial.getY();
      scu.showRedBox(setupDial, msg, "Student Request Fast Loader 11.04.08", redwidthI, setupDial.getHeight(), false, true);
    }
    catch(Exception showsetupDial)
    {
      System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
      new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
    }
    // The dialog is built as modal but switched to non-modal before it is shown. setVisible
    // therefore does not block, and the user can work with the help box and the code selection
    // frame while it is open.
    setupDial.setModal(false);
    setupDial.setVisible(true);
  }
  catch(Exception getSetupAllEx)
  {
    System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
    System.out.println("unable to show the setup screen");
    myDialog = new showDialog(thisPane, "Unable to show the setup dialog", true);
  }
  // Cleared again so the listeners are live even if setup failed partway through.
  firstSetBool = false;

}
}
