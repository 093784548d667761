/*
 * Builds a full-screen Swing window that reports average class sizes per grading period for one
 * year, district and school, in one of three layouts: by teacher, by state course code and local
 * course, or by teacher, course and state code. The constructor resolves the login school and
 * district, builds the main screen and then opens the modal setup dialog, whose combo boxes are
 * filled from the sponsor table and kept consistent by their listeners. Confirming the setup
 * copies the choices into shared fields, blanks the chosen table and starts run() on a new thread.
 * run() queries schedule counts, walks the sorted rows with control breaks and fills one row
 * vector per group through setteacolswithcount and computeteaavg. The finished rows replace the
 * table shown in tablePanel, and the selected radio button decides which table, model and sorter
 * run, the SETUP button and printing use. The myThread field doubles as a stop flag: closing the
 * progress dialog clears it, and the row loop returns.
 */
package pams.sched;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

public class scAvgClassSize extends JFrame implements Runnable
{
 /**
  * Preferences store built in the constructor from the resolved district, school and login name;
  * its table is checked right after creation, and writeSetupToFile is the only writer in this
  * class.
  */
 miscPreferences mp = null;
 /**
  * Database link used to prepare every query here (districts, schools and the three report
  * queries). If creating it fails the error is only printed, and each later query then fails
  * inside its own catch block.
  */
 DataLink dl = null;
 /**
  * Helper that reads the help text and shows or closes the help box beside the setup dialog;
  * getSetup replaces it with a fresh instance each time the dialog is built.
  */
 scUtility scu = new scUtility();
 JComboBox yrCombo,distCombo,schoolCombo;
 JDialog setupDial;
 /**
  * Report type selector. The three buttons share rpttypeRB, so exactly one is selected, and run,
  * the SETUP button, the OK handler and printCurrentReport all branch on which one it is.
  */
 JRadioButton tearptRB = new JRadioButton("TEACHER AVG",true);
 JRadioButton stcrsrptRB = new JRadioButton("STATE CD/COURSE AVG",false);
 JRadioButton teacrsrptRB = new JRadioButton("TEACHER/COURSE AVG",false);
 ButtonGroup rpttypeRB = new ButtonGroup();
 /**
  * Guard flags raised while the year or district listener refills the other combos.
  * removeAllItems, addItem and setSelectedItem fire action events, and without these flags the
  * district and school listeners would react to every intermediate item.
  */
 boolean settingYrBool = false;
 boolean settingDistBool = false;
 /**
  * True when the login went through secadd; getDists then keeps only the login district
  * (origDistrictS) instead of every district for the year.
  */
 boolean hasKP = false;
 /**
  * Column names of the three tables, filled in createScreen. They are also the lookup keys that
  * setTeaTableCols, setStCodeTableCols and setTeaCrsTableCols search for, so a renamed header must
  * be renamed there as well, and the blank-table builders size their empty row from them.
  */
 Vector teaheadersV = new Vector(1,1);
 Vector stcdheadersV = new Vector(1,1);
 Vector teacrsheadersV = new Vector(1,1);
 Container thisPane = null;
 /**
  * Current selection shared by the setup dialog, the report thread, the window title and the
  * printout. origSchoolS and origDistrictS keep the login values and decide which schools and
  * districts may be listed, even after the user picks another school.
  */
 String schoolYearS = "",schoolDistrictS = "",schoolNumberS = "",schoolNameS = "",origSchoolS = "",PermitS = "";
 /**
  * Grade bounds kept as text. "-1" and "99" are the first and last entries of the grade list and
  * mean no limit: run adds the student-grade join only when either student bound differs from
  * them, and adds the course-grade clause under the same rule for the course bounds.
  */
 String origDistrictS = "",stugdFromS = "-1",stugdToS = "99",courselowgdS = "-1",coursehighgdS = "99",titleinfoS = "AVERAGE CLASS SIZE";
 JComboBox stugdFromCB = new JComboBox(), stugdToCB = new JComboBox(), crsgdFromCB = new JComboBox(), crsgdToCB = new JComboBox();
 /**
  * Report thread, which also acts as the cancel flag: stopselection sets it to null and each row
  * loop in run returns as soon as it sees null.
  */
 Thread myThread = null;
 /**
  * Progress dialog parts created by showProcessingMsg and cleared by closeprogobjects; they are
  * null whenever no progress dialog is open.
  */
 JDialog processDialog = null;
 JPanel processPanel = null;
 JPanel processPanel2 = null;
 JLabel processLabel = null;
 JProgressBar pbar = null;
 Master master = null;
 /**
  * Set from the screen size in createScreen. getSetup and showProcessingMsg place their windows
  * from these values, so createScreen must have run first or both stay zero.
  */
 int screenWidth = 0, screenHeight = 0;
 JPanel mainPanel = new JPanel();
 JPanel topPanel = new JPanel();
 JPanel botPanel = new JPanel();
 JPanel mainscrnsetupPanel = new JPanel();
 JPanel mainButtonPanel = new JPanel();
 /**
  * One-cell grid that holds a single scroll pane at a time; each createXxxTable method removes
  * everything in it before adding its own scroll pane.
  */
 JPanel tablePanel = new JPanel(new GridLayout(1,1));
 JScrollPane teatblSP = new JScrollPane();
 JScrollPane stcodetblSP = new JScrollPane();
 JScrollPane teacrsSP = new JScrollPane();
 JTable teasTbl = new JTable();
 JTable stcodeTbl = new JTable();
 JTable teascrsTbl = new JTable();
 scAvgClassSizeTeaTblModel scavgclsteatblM = null;
 scAvgClassSizeStCodeTblModel scavgclsstcodetblM = null;
 scAvgClassSizeTeaCrsTblModel scavgclsteacrstblM = null;
 /**
  * Sorters wrap the table models, and each JTable is built on its sorter rather than on the model
  * directly.
  */
 TableSorter teaTblSorter = null;
 TableSorter stcodeTblSorter = null;
 TableSorter teacrsTblSorter = null;
 /**
  * Checkboxes handed to the sorters' header listeners. Selecting one sets that sorter's editing
  * flag to true, and a mouse press on the table header sets it back to false.
  */
 JCheckBox teaTblChangeTo = new JCheckBox();
 JCheckBox stcodeTblChangeTo = new JCheckBox();
 JCheckBox teacrsTblChangeTo = new JCheckBox();
 Color panelbg = new Color(102,153,153);
 Color yellowColor = new Color(250,251,206);
 Color greenColor = new Color(204,255,204);
 Color ltBlueC = new Color(200,250,250);
 /**
  * Heading label on the main screen; the OK handler rewrites it with year, school and report type
  * after a setup is confirmed.
  */
 JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);
 miscButton setupB = new miscButton("SETUP", "Change your setup options", 65, 22);
 miscButton printB = new miscButton("PRINT", "Print the current report", 65, 22);
 miscButton helpB = new miscButton("HELP", "Get help for this program", 58, 22);
 miscButton termsB = new miscButton("TERMS", "Show the terms of use screen", 67, 22);
 miscButton quitB = new miscButton("QUIT", "Quit this program", 55, 22);
 ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

 /**
  * Resolves who is running the program and for which school and district, then builds the screen
  * and opens the setup dialog. Any exception ends in a message box rather than being rethrown, so
  * a half-built frame can stay on screen.
  */
 public scAvgClassSize(Master m)
 {
  try
  {
   master = m;
   schoolNumberS = master.getSchool();
   schoolDistrictS = master.getDistrict();
   String lognameS = "";
   // When master.pk is "Y", a secadd lookup for this function supplies the permission, school,
   // district and login name, and these replace the values read from master just above.
   if(master.pk.equalsIgnoreCase("Y"))
   {
    hasKP = true;
    secadd thisAdd = new secadd(master,"Schedule","Compute Avg Class/Course Size");
    PermitS = thisAdd.passType;
    schoolNumberS = thisAdd.schoolNumberS;
    schoolDistrictS = thisAdd.schoolDistrictS;
    lognameS = thisAdd.login;
    // A permission of "NA" shows a small "Permission Denied." window and returns before dl, mp or
    // the screen are created, so the main frame is never made visible.
    if(PermitS.equals("NA"))
    {
     JDialog messWindow = new JDialog();
     Container tempCon = messWindow.getContentPane();
     tempCon.setLayout(new GridLayout(1,1));
     tempCon.setBackground(panelbg);
     JLabel WarningMessage=new JLabel("Permission Denied.");
     tempCon.add(WarningMessage);
     messWindow.setBounds(150,250,500,50);
     messWindow.setVisible(true);
     return;
    }
   }
   else {PermitS = "RW";}
   // A failed DataLink leaves dl null; the queries in getDists, getSchools and run then fail and
   // are reported inside their own catch blocks.
   try {dl = new DataLink(master);} catch (Exception setdl) {setdl.printStackTrace();}
   try {GetCurrYear gc = new GetCurrYear(); schoolYearS = gc.getDate(); gc = null;}
   catch (Exception getcurryearerr)
   {
    System.out.println("in scAvgClassSize.java's constructor, exception 'getcurryearerr' is:  "+getcurryearerr.toString());
   }
   // Nulls are turned into empty strings and every value is trimmed here, so the later equals()
   // tests (for example against "700") cannot throw and are not misled by padding.
   if(schoolYearS == null) {schoolYearS = "";}
   schoolYearS = schoolYearS.trim();
   if(schoolNumberS == null) {schoolNumberS = "";}
   schoolNumberS = schoolNumberS.trim();
   // Snapshot of the login school and district taken before the setup dialog can change
   // schoolNumberS or schoolDistrictS.
   origSchoolS = schoolNumberS;
   if(schoolDistrictS == null) {schoolDistrictS = "";}
   schoolDistrictS = schoolDistrictS.trim();
   origDistrictS = schoolDistrictS;
   if(lognameS == null) {lognameS = "";}
   lognameS = lognameS.trim();
   // When no login name is known, a fixed name is chosen from the school: "700" gets one label and
   // any other school gets the other.
   if(lognameS.equals(""))
   {
    if(schoolNumberS.equals("700"))
    {
     lognameS = "CENTRAL OFFICE";
    }
    else {lognameS = "LOCAL SCHOOL LOGIN";}
   }
   try
   {
    // Keeps the login name to at most 25 characters before it reaches miscPreferences; a
    // 30-character name keeps its first 25.
    if(lognameS.length() > 25) {lognameS = lognameS.substring(0,25);}
   }
   catch (Exception trunclog) {;}
   mp = new miscPreferences(schoolDistrictS,schoolNumberS,lognameS,Master.getConnection());
   mp.checkTable();
   addWindowListener(new ScAvgClassSizeWindowListener(this));
   thisPane = this.getContentPane();
   // createScreen must come before getSetup: it sets screenWidth and screenHeight, which getSetup
   // uses to place the dialog, and it makes the frame visible so the modal dialog has a showing
   // owner.
   createScreen();
   getSetup();
  }
  catch (Exception avgconstructerr)
  {
   System.out.println("in scAvgClassSize.java's constructor, exception 'avgconstructerr' is:  "+avgconstructerr.toString());
   JOptionPane.showMessageDialog(this,"Problem constructing the program\n\nERROR:\n\n"+avgconstructerr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
  }
 }//END MAIN SCREEN

 //SETUP SCREEN
 void getSetup()
 {
  // Builds and shows the modal setup dialog, with fresh combo boxes and listeners on every call;
  // the method blocks in setVisible(true) at its end until the dialog closes. Nothing is computed
  // here: only the OK handler starts a report.
  try
  {
   // A fresh helper each time, so the help box of an earlier dialog is not reused.
   try {scu = new scUtility();}
   catch (Exception initscu)
   {
    System.out.println("in getSetup of getSetup, exception 'initscu' is:  "+initscu.toString());
   }
   // Reads no saved values, so the dialog starts from the values already held in the fields.
   getSetupValuesFromFile();
   mainscrnPanelInfoLabel.setText(titleinfoS);
   // The dialog is owned by this frame and modal, so the main screen is blocked until OK, Cancel
   // or the window close.
   setupDial = new JDialog(scAvgClassSize.this, "Compute Average Class/Course Size Setup  "+getVersion(), true);
   setupDial.getContentPane().setLayout(new BorderLayout());
   setupDial.setSize(new Dimension(480, 340));
   JPanel setupPanel = new JPanel(new BorderLayout());
   setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);
   JPanel setuptopPanel = new JPanel(new GridLayout(4,1));
   JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
   JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
   JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
   JPanel coursescritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
   JPanel rpttypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
   JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
   setupDial.setBackground(panelbg);
   setuptopPanel.setBackground(panelbg);
   setupbotPanel.setBackground(panelbg);
   yrdistPanel.setBackground(panelbg);
   stucritPanel.setBackground(panelbg);
   coursescritPanel.setBackground(panelbg);
   rpttypePanel.setBackground(panelbg);
   selbuttonPanel.setBackground(panelbg);
   yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
   stucritPanel.setBorder(new TitledBorder(null,"Student Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
   coursescritPanel.setBorder(new TitledBorder(null,"Courses Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
   rpttypePanel.setBorder(new TitledBorder(null,"Select Report Type",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
   setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
   JLabel yearLabel = new JLabel("Year:");
   yearLabel.setForeground(ltBlueC);
   // getYears builds its list around schoolYearS. The combo is editable, so a year outside that
   // list can still be typed.
   yrCombo = new JComboBox(getYears());
   yrCombo.setToolTipText("Select year to process");
   yrCombo.setEditable(true);
   yrCombo.setPreferredSize(new Dimension(60,25));
   // On an editable combo, setSelectedItem also accepts a value that is not in the list and shows
   // it as typed text.
   try {yrCombo.setSelectedItem(schoolYearS);}
   catch (Exception setyrcombo) {System.out.println("exception setyrcombo is:  "+setyrcombo.toString());}
   // getDists reads yrCombo's selection, so yrCombo must already exist and hold the year;
   // getSchools below depends on distCombo in the same way.
   distCombo = new JComboBox(getDists());
   JLabel distLabel = new JLabel("Dist:");
   distLabel.setForeground(ltBlueC);
   distCombo.setToolTipText("Select district to process");
   distCombo.setEditable(false);
   distCombo.setPreferredSize(new Dimension(80,25));
   try {distCombo.setSelectedItem(schoolDistrictS);}
   catch (Exception setdistcombo) {System.out.println("exception setdistcombo is:  "+setdistcombo.toString());}
   try
   {
    // For any login school other than "700", the district is locked once the list has a selection,
    // so the user cannot switch districts.
    if(!origSchoolS.equals("700"))
    {
     if(distCombo.getItemCount() > 0 && distCombo.getSelectedIndex() > -1)
     {
      distCombo.setEnabled(false);
     }
    }
   }
   catch (Exception disabledist) {disabledist.printStackTrace();}
   JLabel schoolLabel = new JLabel("School:");
   schoolLabel.setForeground(ltBlueC);
   // The school list depends on the year and district selected just above, so it must be fetched
   // after both combos are set.
   Vector schoolsV = getSchools();
   schoolCombo = new JComboBox(schoolsV);
   // Visible rows match the number of schools but are capped at 15, for example 40 schools still
   // show 15 rows at a time.
   schoolCombo.setMaximumRowCount(schoolsV.size());
   if(schoolsV.size() > 15) {schoolCombo.setMaximumRowCount(15);}
   schoolsV = null;
   schoolCombo.setToolTipText("Select school to process");
   schoolCombo.setEditable(false);
   schoolCombo.setPreferredSize(new Dimension(60,25));
   schoolCombo.setEnabled(true);
   int numschoolsI = schoolCombo.getItemCount();
   try {schoolCombo.setSelectedItem(schoolNumberS);}
   catch (Exception setyrcombo) {System.out.println("exception setyrcombo is:  "+setyrcombo.toString());}
   // Logins other than "700" get the school combo disabled when it has at least one school, so
   // only the login school can be reported.
   if(numschoolsI > 0)
   {
    if(!origSchoolS.equals("700"))
    {
     schoolCombo.setEnabled(false);
    }
   }
   //STUDENT CRITERIA GD FROM AND TO COMBO BOXSES
   Vector gradesV = new Vector(1,1);
   // The grade list must stay in ascending order: the grade listeners compare positions, not
   // values, to keep From at or below To. The first and last entries, "-1" and "99", are the
   // no-limit bounds that run tests for.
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
   // Empty bounds fall back to the full range, so the combos never start with a blank selection.
   if(stugdFromS.equals("")) {stugdFromS = "-1";}
   if(stugdToS.equals("")) {stugdToS = "99";}
   if(courselowgdS.equals("")) {courselowgdS = "-1";}
   if(coursehighgdS.equals("")) {coursehighgdS = "99";}
   // The grade combos are rebuilt on every call; the old instances and their listeners are
   // dropped, and the listeners added below belong to these new combos only.
   stugdFromCB = null;
   stugdToCB = null;
   stugdFromCB = new JComboBox(gradesV);
   stugdToCB = new JComboBox(gradesV);
   stugdFromCB.setMaximumRowCount(gradesV.size());
   stugdToCB.setMaximumRowCount(gradesV.size());
   stugdFromCB.setPreferredSize(new Dimension(50,22));
   stugdToCB.setPreferredSize(new Dimension(50,22));
   // Editable, so a grade can be typed. A typed value not in the list has index -1, and the
   // From/To position checks below then compare against -1.
   stugdFromCB.setEditable(true);
   stugdFromCB.setToolTipText("Select starting student grade");
   stugdToCB.setEditable(true);
   stugdToCB.setToolTipText("Select ending student grade");
   JLabel stugdfL = new JLabel(" Gd From:");
   stugdfL.setForeground(ltBlueC);
   JLabel stugdtL = new JLabel(" Gd To:");
   stugdtL.setForeground(ltBlueC);
   try
   {
    if(!stugdFromS.equals("")) {stugdFromCB.setSelectedItem(stugdFromS);}
    else {stugdFromCB.setSelectedIndex(0);}
   }
   catch (Exception setgdfrom) {System.out.println("exception setgdfrom is:  "+setgdfrom.toString());}
   try
   {
    if(!stugdToS.equals("")) {stugdToCB.setSelectedItem(stugdToS);}
    else {stugdToCB.setSelectedIndex(0);}
   }
   catch (Exception setgdto) {System.out.println("exception setgdto is:  "+setgdto.toString());}
   //COURSE CRITERIA GD FROM AND TO COMBO BOXSES
   JLabel coursegdfL = new JLabel(" Gd From:");
   coursegdfL.setForeground(ltBlueC);
   JLabel coursegdtL = new JLabel(" Gd To:");
   coursegdtL.setForeground(ltBlueC);
   crsgdFromCB = null;
   crsgdToCB = null;
   crsgdFromCB = new JComboBox(gradesV);
   crsgdToCB = new JComboBox(gradesV);
   crsgdFromCB.setPreferredSize(new Dimension(50,22));
   crsgdToCB.setPreferredSize(new Dimension(50,22));
   crsgdFromCB.setMaximumRowCount(gradesV.size());
   crsgdToCB.setMaximumRowCount(gradesV.size());
   crsgdFromCB.setEditable(true);
   crsgdToCB.setEditable(true);
   String cfgdtipS = "<html><body>COURSES SELECTION FUNCTION:  From Grade<br><br>";
   cfgdtipS+="Select the starting grade for the COURSE<br>MASTER records to use.<br></body></html>";
   crsgdFromCB.setToolTipText(cfgdtipS);
   String ctgdtipS = "<html><body>COURSES SELECTION FUNCTION:  To Grade<br><br>";
   ctgdtipS+="Select the ending grade for the COURSE<br>MASTER records to use.<br></body></html>";
   crsgdToCB.setToolTipText(ctgdtipS);
   try
   {
    if(!courselowgdS.equals("")) {crsgdFromCB.setSelectedItem(courselowgdS);}
    else {crsgdFromCB.setSelectedIndex(0);}
   }
   catch (Exception setcrsgdfrom) {System.out.println("exception setcrsgdfrom is:  "+setcrsgdfrom.toString());}
   try
   {
    if(!coursehighgdS.equals("")) {crsgdToCB.setSelectedItem(coursehighgdS);}
    else {crsgdToCB.setSelectedIndex(0);}
   }
   catch (Exception setcrsgdto) {System.out.println("exception setcrsgdto is:  "+setcrsgdto.toString());}
   gradesV = null;
   //REPORT TYPE CHECKBOXES
   tearptRB.setBackground(panelbg);
   stcrsrptRB.setBackground(panelbg);
   teacrsrptRB.setBackground(panelbg);
   tearptRB.setToolTipText("select for teacher report");
   stcrsrptRB.setToolTipText("select for state code/course name report");
   teacrsrptRB.setToolTipText("select for teacher, course name, state code report");
   setupPanel.setBackground(panelbg);
   setupPanel.add(setuptopPanel, BorderLayout.NORTH);
   setupPanel.add(setupbotPanel, BorderLayout.SOUTH);
   setuptopPanel.add(yrdistPanel);//YEAR AND DISTRICT
   setuptopPanel.add(stucritPanel);//STUDENTS CRITERIA
   setuptopPanel.add(coursescritPanel);//COURSES CRITERIA
   setuptopPanel.add(rpttypePanel);//REPORT TYPE SELECTION RADIO BUTTONS
   yrdistPanel.add(yearLabel);
   yrdistPanel.add(yrCombo);
   yrdistPanel.add(distLabel);
   yrdistPanel.add(distCombo);
   yrdistPanel.add(schoolLabel);
   yrdistPanel.add(schoolCombo);
   stucritPanel.add(stugdfL);
   stucritPanel.add(stugdFromCB);
   stucritPanel.add(stugdtL);
   stucritPanel.add(stugdToCB);
   coursescritPanel.add(coursegdfL);
   coursescritPanel.add(crsgdFromCB);
   coursescritPanel.add(coursegdtL);
   coursescritPanel.add(crsgdToCB);
   rpttypePanel.add(tearptRB);
   rpttypePanel.add(stcrsrptRB);
   rpttypePanel.add(teacrsrptRB);
   // Adding the three buttons to one group is what makes their selection exclusive.
   rpttypeRB.add(tearptRB);
   rpttypeRB.add(stcrsrptRB);
   rpttypeRB.add(teacrsrptRB);
   miscButton okButton = new miscButton("Ok","Save settings and close");
   miscButton cancelButton = new miscButton("Cancel","Cancel settings");
   setupbotPanel.add(okButton);
   setupbotPanel.add(cancelButton);
   //CREATE ACTION LISTENERS FOR COMBO BOXSES AND RADIO BUTTONS
   yrCombo.addActionListener(new ActionListener()
   {
    // Year change: rejects an empty year, stores it, retitles the window, then rebuilds the
    // district and school lists for the new year. settingYrBool is held true during the rebuild so
    // the district and school listeners ignore the events that the refills fire.
    public void actionPerformed(ActionEvent e)
    {
     try
     {
      // With no selection getSelectedItem() is null and toString() throws; the catch below only
      // prints it, so nothing changes.
      String tyrS = yrCombo.getSelectedItem().toString();
      if(tyrS == null) {tyrS = "";}
      tyrS = tyrS.trim();
      if(tyrS.equals(""))
      {
       new showDialog(setupDial.getContentPane(),"You MUST select a valid year",true);
       return;
      }
      schoolYearS = tyrS;
      String tdistS = distCombo.getSelectedItem().toString();
      if(tdistS == null) {tdistS = "";}
      tdistS = tdistS.trim();
      String tschnumS = schoolCombo.getSelectedItem().toString();
      if(tschnumS == null) {tschnumS = "";}
      tschnumS = tschnumS.trim();
      updatetitle(tyrS,tdistS,tschnumS);
      settingYrBool = true;
      // Districts are refilled first because refreshschcombos, through getSchools, reads the
      // district that ends up selected.
      refreshdistcombos();
      refreshschcombos();
      settingYrBool = false;
     }
     catch (Exception getnewyrex)
     {
      System.out.println("exception getnewyrex is:  "+getnewyrex);
     }
    }
   });
   distCombo.addActionListener(new ActionListener()
   {
    // District change: rejects an empty district, stores it, retitles, then refills the schools
    // under settingDistBool so the school listener stays quiet during the refill.
    public void actionPerformed(ActionEvent e)
    {
     try
     {
      // Returns at once while the year listener is refilling the combos; the year handler
      // refreshes the schools itself afterwards.
      if(settingYrBool) {return;}//DON'T'DO THIS WHILE REFRESING THE CBOXSES IN CHG YR CB ACTION
      String tdistS = distCombo.getSelectedItem().toString();
      if(tdistS == null) {tdistS = "";}
      tdistS = tdistS.trim();
      if(tdistS.equals(""))
      {
       new showDialog(setupDial.getContentPane(),"You MUST select a valid district number",true);
       return;
      }
      schoolDistrictS = tdistS;
      String tyrS = yrCombo.getSelectedItem().toString();
      if(tyrS == null) {tyrS = "";}
      tyrS = tyrS.trim();
      String tschnumS = schoolCombo.getSelectedItem().toString();
      if(tschnumS == null) {tschnumS = "";}
      tschnumS = tschnumS.trim();
      updatetitle(tyrS,tdistS,tschnumS);
      settingDistBool = true;
      refreshschcombos();
      settingDistBool = false;
     }
     catch (Exception getnewyrex)
     {
      System.out.println("exception getnewyrex is:  "+getnewyrex);
     }
    }
   });
   schoolCombo.addActionListener(new ActionListener()
   {
    // School change: ignored during year or district refills; otherwise stores the school padded
    // to three digits and retitles the window.
    public void actionPerformed(ActionEvent e)
    {
     try
     {
      if(settingYrBool || settingDistBool) {return;}//DON'T'DO THIS WHILE REFRESING THE CBOXSES IN CHG YR OR DIST CB ACTION
      String tschnumS = schoolCombo.getSelectedItem().toString();
      if(tschnumS == null) {tschnumS = "";}
      tschnumS = tschnumS.trim();
      if(tschnumS.equals(""))
      {
       new showDialog(setupDial.getContentPane(),"You MUST select a valid school number",true);
       return;
      }
      schoolNumberS = tschnumS;
      // Pads short school numbers with leading zeros until they have three characters, for example
      // "7" becomes "007" and "45" becomes "045"; numbers of three or more characters stay as they
      // are.
      if(!schoolNumberS.equals("") && schoolNumberS.length() < 3)
      {
       do
       {
        schoolNumberS = "0"+schoolNumberS;
       }while(schoolNumberS.length() < 3);
      }
      String tyrS = yrCombo.getSelectedItem().toString();
      if(tyrS == null) {tyrS = "";}
      tyrS = tyrS.trim();
      String tdistS = distCombo.getSelectedItem().toString();
      if(tdistS == null) {tdistS = "";}
      tdistS = tdistS.trim();
      updatetitle(tyrS,tdistS,schoolNumberS);
     }
     catch (Exception getnewschex)
     {
      System.out.println("in schoolCombo 'action', exception getnewschex is:  "+getnewschex.toString());
      getnewschex.printStackTrace();
     }
    }
   });
   stugdFromCB.addActionListener(new ActionListener()
   {
    // Keeps From at or below To by list position. For example, with To at "03" (position 4) and
    // From picked as "05" (position 6), From is moved back to position 4. setSelectedIndex fires
    // this listener again, and that second pass finds equal positions and stops.
    public void actionPerformed(ActionEvent e)
    {
     try
     {
      try
      {
       int selgdfromI = -10;
       int selgdtoI = -20;
       selgdfromI = stugdFromCB.getSelectedIndex();
       selgdtoI = stugdToCB.getSelectedIndex();
       // The grade fields follow the combos as they change, so they hold the new bounds even if
       // the dialog is cancelled; the OK handler copies them from the combos again anyway.
       stugdFromS = stugdFromCB.getSelectedItem().toString();
       stugdToS = stugdToCB.getSelectedItem().toString();
       if(selgdfromI > selgdtoI)
       {
        try
        {
         stugdFromCB.setSelectedIndex(selgdtoI);
         stugdFromS = stugdFromCB.getSelectedItem().toString();
        }
        catch (Exception resetgdfromto)
        {
         System.out.println("in stu gd FROM combo action, exception 'resetgdfromto' is:  "+resetgdfromto.toString());
        }
       }
      }
      catch (Exception checkgdfromex)
      {
       System.out.println("exception checkgdfromex is:  "+checkgdfromex);
      }
      if(stugdFromS == null) {stugdFromS = "";}
      stugdFromS = stugdFromS.trim();
      if(stugdToS == null) {stugdToS = "";}
      stugdToS = stugdToS.trim();
     }
     catch (Exception gradeFactionerr)
     {
      System.out.println("exception gradeFactionerr is:  "+gradeFactionerr.toString());
     }
    }
   });
   stugdToCB.addActionListener(new ActionListener()
   {
    // Mirror of the From rule: if To is moved below From, To is pushed up to From's position, for
    // example From "05" and To picked as "03" leaves both at "05".
    public void actionPerformed(ActionEvent e)
    {
     try
     {
      try
      {
       int selgdfromI = -10;
       int selgdtoI = -20;
       selgdfromI = stugdFromCB.getSelectedIndex();
       selgdtoI = stugdToCB.getSelectedIndex();
       stugdFromS = stugdFromCB.getSelectedItem().toString();
       stugdToS = stugdToCB.getSelectedItem().toString();
       if(selgdfromI > selgdtoI)
       {
        try
        {
         stugdToCB.setSelectedIndex(selgdfromI);
         stugdToS = stugdToCB.getSelectedItem().toString();
        }
        catch (Exception resetgdtofrom)
        {
         System.out.println("in stu gd TO combo action, exception 'resetgdtofrom' is:  "+resetgdtofrom.toString());
        }
       }
      }
      catch (Exception checkgdtoex)
      {
       System.out.println("exception checkgdtoex is:  "+checkgdtoex.toString());
      }
      if(stugdFromS == null) {stugdFromS = "";}
      stugdFromS = stugdFromS.trim();
      if(stugdToS == null) {stugdToS = "";}
      stugdToS = stugdToS.trim();
     }
     catch (Exception gradeTactionerr)
     {
      System.out.println("exception gradeTactionerr is:  "+gradeTactionerr.toString());
      gradeTactionerr.printStackTrace();
     }
    }
   });
   crsgdFromCB.addActionListener(new ActionListener()
   {
    // Same ordering rule for the course-grade bounds, pulling the course From back down to the
    // course To when it passes it.
    public void actionPerformed(ActionEvent e)
    {
     try
     {
      try
      {
       int selgdfromI = -10;
       int selgdtoI = -20;
       selgdfromI = crsgdFromCB.getSelectedIndex();
       selgdtoI = crsgdToCB.getSelectedIndex();
       courselowgdS = crsgdFromCB.getSelectedItem().toString();
       coursehighgdS = crsgdToCB.getSelectedItem().toString();
       if(selgdfromI > selgdtoI)
       {
        try
        {
         crsgdFromCB.setSelectedIndex(selgdtoI);
         courselowgdS = crsgdFromCB.getSelectedItem().toString();
        }
        catch (Exception resetcrsgdfromto)
        {
         System.out.println("in crs gd FROM combo action, exception 'resetcrsgdfromto' is:  "+resetcrsgdfromto.toString());
        }
       }
      }
      catch (Exception checkcrsgdfromex)
      {
       System.out.println("exception checkcrsgdfromex is:  "+checkcrsgdfromex.toString());
      }
      if(courselowgdS == null) {courselowgdS = "";}
      courselowgdS = courselowgdS.trim();
      if(coursehighgdS == null) {coursehighgdS = "";}
      coursehighgdS = coursehighgdS.trim();
     }
     catch (Exception crsFactionerr)
     {
      System.out.println("exception crsFactionerr is:  "+crsFactionerr.toString());
     }
    }
   });
   crsgdToCB.addActionListener(new ActionListener()
   {
    // Same ordering rule for the course-grade bounds, pushing the course To up to the course From
    // when it falls below it.
    public void actionPerformed(ActionEvent e)
    {
     try
     {
      try
      {
       int selgdfromI = -10;
       int selgdtoI = -20;
       selgdfromI = crsgdFromCB.getSelectedIndex();
       selgdtoI = crsgdToCB.getSelectedIndex();
       courselowgdS = crsgdFromCB.getSelectedItem().toString();
       coursehighgdS = crsgdToCB.getSelectedItem().toString();
       if(selgdfromI > selgdtoI)
       {
        try
        {
         crsgdToCB.setSelectedIndex(selgdfromI);
         coursehighgdS = crsgdToCB.getSelectedItem().toString();
        }
        catch (Exception resetcrsgdtofrom)
        {
         System.out.println("in crs gd TO combo action, exception 'resetcrsgdtofrom' is:  "+resetcrsgdtofrom.toString());
        }
       }
      }
      catch (Exception checkcrsgdtoex)
      {
       System.out.println("exception checkcrsgdtoex is:  "+checkcrsgdtoex.toString());
      }
      if(courselowgdS == null) {courselowgdS = "";}
      courselowgdS = courselowgdS.trim();
      if(coursehighgdS == null) {coursehighgdS = "";}
      coursehighgdS = coursehighgdS.trim();
     }
     catch (Exception crsTactionerr)
     {
      System.out.println("exception crsTactionerr is:  "+crsTactionerr.toString());
      crsTactionerr.printStackTrace();
     }
    }
   });
   //RPTTYPE RADIO BUTTONS HAVE NO ALTERNATIVE REQUIREMENTS TO CHECK
   //BUTTONS
   okButton.addActionListener(new ActionListener()
   {
    // OK: closes the help box and the dialog, checks every field, asks for confirmation, stores
    // the choices, then blanks the chosen table and starts the report thread.
    public void actionPerformed(ActionEvent e)
    {
     try
     {
      // The dialog is already disposed before validation, so after a failed check or a NO answer
      // the user reopens it with the SETUP button.
      try {scu.closeAll(); setupDial.dispose();}
      catch (Exception closeredbox) {;}
      String tyrS = "";
      String tdistS = "";
      String gdfS = "";
      String gdtS = "";
      String asdateS = "";
      String tschS = "";
      String crsfS = "";
      String crstS = "";
      tyrS = yrCombo.getSelectedItem().toString();
      tdistS = distCombo.getSelectedItem().toString();
      tschS = schoolCombo.getSelectedItem().toString();
      gdfS = stugdFromCB.getSelectedItem().toString();
      gdtS = stugdToCB.getSelectedItem().toString();
      crsfS = crsgdFromCB.getSelectedItem().toString();
      crstS = crsgdToCB.getSelectedItem().toString();
      if(tyrS == null) {tyrS = "";}
      tyrS = tyrS.trim();
      if(tdistS == null) {tdistS = "";}
      tdistS = tdistS.trim();
      if(tschS == null) {tschS = "";}
      tschS = tschS.trim();
      if(gdfS == null) {gdfS = "";}
      gdfS = gdfS.trim();
      if(gdtS == null) {gdtS = "";}
      gdtS = gdtS.trim();
      if(asdateS == null) {asdateS = "";}
      asdateS = asdateS.trim();
      if(crsfS == null) {crsfS = "";}
      crsfS = crsfS.trim();
      if(crstS == null) {crstS = "";}
      crstS = crstS.trim();
      // Every missing field adds its own line, so one message lists all problems at once, for
      // example an empty year and an empty school give two lines.
      String errmsgS = "";
      if(tyrS.equals("")) {errmsgS+="\n- Year not selected";}
      if(tdistS.equals("")) {errmsgS+="\n- District not selected";}
      if(tschS.equals("")) {errmsgS+="\n- School not selected";}
      if(gdfS.equals("")) {errmsgS+="\n- Grade from not selected";}
      if(gdtS.equals("")) {errmsgS+="\n- Grade to not selected";}
      if(crsfS.equals("")) {errmsgS+="\n- Course grade from not selected";}
      if(crstS.equals("")) {errmsgS+="\n- Course grade to not selected";}
      if(!errmsgS.equals(""))
      {
       errmsgS = "INVALID INPUT ON SETUP SCREEN:\n"+errmsgS+"\n\n";
       new showDialog(setupDial.getContentPane(), errmsgS, true);
       return;
      }
      //REPORT TYPE SELECTED FROM RADIO BUTTONS
      String dispschnumS = tschS;
      String rpttypeS = "";
      // The report name is used only in the confirmation text; run decides the report from the
      // radio buttons themselves.
      if(tearptRB.isSelected()) {rpttypeS = "TEACHER AVERAGE CLASS SIZE REPORT";}
      else if (stcrsrptRB.isSelected())
      {
       rpttypeS = "STATE CODE/COURSE AVERAGE CLASS SIZE REPORT";
      }
      else if (teacrsrptRB.isSelected())
      {
       rpttypeS = "TEACHER/COURSE AVERAGE CLASS SIZE REPORT";
      }
      String contmsgS = "<html><body>Are you sure you want to continue?<br><br>";
      contmsgS+="REPORT TO RUN:    <font color=red>"+rpttypeS+"</font><br><br>";
      contmsgS+="Year:  <font color=red>"+tyrS+"</font>";
      contmsgS+="<br>District:  "+tdistS;
      contmsgS+="<br>School:  "+dispschnumS;
      contmsgS+="<br>Student grade range:  "+gdfS+"  TO  "+gdtS+"<br><br>";
      contmsgS+="Course grade range:  "+crsfS+" TO "+crstS;
      contmsgS+="<br><br>";
      contmsgS+="Select 'YES' to continue 'NO' to change<br>";
      contmsgS+="your setup options";
      contmsgS+="</body></html>";
      // Any answer other than YES, including closing the confirm box, returns before any field is
      // changed.
      int n = JOptionPane.showConfirmDialog(setupDial,contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
      if(n != JOptionPane.YES_OPTION) {return;}
      // The shared fields are overwritten only after confirmation; run reads exactly these values
      // on the new thread.
      schoolYearS = tyrS;
      schoolDistrictS = tdistS;
      schoolNumberS = tschS;
      stugdFromS = gdfS;
      stugdToS = gdtS;
      courselowgdS = crsfS;
      coursehighgdS = crstS;
      // Stores a single preference value; see writeSetupToFile.
      writeSetupToFile();
      setupDial.setVisible(false);
      setupDial.dispose();
      try
      {
       if(tearptRB.isSelected())
       {
        mainscrnPanelInfoLabel.setText(titleinfoS+" FOR YEAR:  "+schoolYearS+" SCH:  "+schoolNumberS+"  (TEACHER REPORT)");
        mainscrnPanelInfoLabel.repaint();
        // The old results are cleared before the thread starts, so the chosen table stays blank if
        // the report finds nothing or is stopped.
        createblankteatable();
       }
       else if (stcrsrptRB.isSelected())
       {
        mainscrnPanelInfoLabel.setText(titleinfoS+" FOR YEAR:  "+schoolYearS+" SCH:  "+schoolNumberS+"  (STATE CODE/COURSE REPORT)");
        mainscrnPanelInfoLabel.repaint();
        createblankstcodetable();
       }
       else if (teacrsrptRB.isSelected())
       {
        mainscrnPanelInfoLabel.setText(titleinfoS+" FOR YEAR:  "+schoolYearS+" SCH:  "+schoolNumberS+"  (TEACHER/COURSE REPORT)");
        mainscrnPanelInfoLabel.repaint();
        createblankteacrstable();
       }
       // A new thread is started for every confirmed setup; run reads the shared fields and radio
       // buttons rather than taking arguments.
       myThread = new Thread(scAvgClassSize.this);
       myThread.start();
      }
      catch (Exception startrptthread)
      {
       System.out.println("exception startrptthread is:  "+startrptthread.toString());
       System.out.println("unable to populate the selected table");
      }
     }
     catch (Exception validinputforok)
     {
      System.out.println("setup ok button action, exception validinputforok is:  "+validinputforok.toString());
      validinputforok.printStackTrace();
      new showDialog(thisPane, "Problem starting the process.\n\nERROR:\n\n"+validinputforok.toString(), true);
     }
    }
   });
   setupDial.addWindowListener(new WindowAdapter()
   {
    // Closing the setup window with its close box acts like Cancel: the help box is closed and the
    // dialog disposed.
    public void windowClosing(WindowEvent e)
    {
     try
     {
      scu.closeAll();
      setupDial.dispose();
     }
     catch (Exception closeredbox) {;}
    }
   });
   cancelButton.addActionListener(new ActionListener()
   {
    // Cancel copies nothing from the dialog, but values that the combo listeners already stored
    // (year, district, school and the grade bounds) keep their changes.
    public void actionPerformed(ActionEvent e)
    {
     try
     {
      scu.closeAll();
      setupDial.dispose();
     }
     catch (Exception closeredbox) {;}
     try
     {
      setupDial.setVisible(false);
      setupDial.dispose();
     }
     catch (Exception closesetdial)
     {
      closesetdial.printStackTrace();
     }
    }
   });
   // Places the dialog at the bottom-right of the screen, 30 pixels above the bottom edge: on a
   // 1280x1024 screen the 480x340 dialog lands at (800, 654). Both values are held at least at 2.
   int xposI = screenWidth - setupDial.getWidth();
   int yposI = screenHeight - setupDial.getHeight() - 30;
   if(xposI < 2) {xposI = 2;}
   if(yposI < 2) {yposI = 2;}
   setupDial.setLocation(xposI,yposI);
   try
   {
    String msg = scu.readFile("[helpscAvgClassSize]");
    scUtility.manualsetredBoxBool = true;
    // The help box takes 90% of the space left of the dialog and sits to its left. With a
    // 1280-wide screen and the dialog at x=800, the width is 720 and the box starts at x=80.
    double sizeDbl = (screenWidth - setupDial.getWidth())*.90;
    long tlong = Math.round(sizeDbl);
    String tlongS = String.valueOf(tlong);
    // The rounded long goes through a String to become an int; the value fits because it is
    // smaller than the screen width.
    int redwidthI = Integer.parseInt(tlongS);
    scUtility.xposI = setupDial.getX()-redwidthI;
    scUtility.yposI = setupDial.getY();
    scu.showRedBox(setupDial,msg,"Compute Avg Class/Course Size  06/04/2008",redwidthI,setupDial.getHeight(),false,true);
   }
   catch (Exception showsetupDial)
   {
    System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
    new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
   }
   // Modal show: this call blocks until the dialog is disposed by OK, Cancel or its close box.
   setupDial.setModal(true);
   setupDial.setVisible(true);
  }
  catch (Exception showsetuperr)
  {
   System.out.println("in method 'getSetup()', exception showsetuperr is:  "+showsetuperr.toString());
   JOptionPane.showMessageDialog(this,"Problem displaying the setup screen.\n\nERROR:\n\n"+showsetuperr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
  }
 }//END SETUP SCN SETUP BUTTON

 void getSetupValuesFromFile()
 {
 }

 void writeSetupToFile()
 {
  // Writes one preference, the key "useschnum" for "scAvgClassSize", always as the text "false";
  // failures are only printed.
  try
  {
   mp.setPreference("scAvgClassSize", "useschnum", String.valueOf(false));
  }
  catch (Exception writeEx)
  {
   writeEx.printStackTrace();
  }
 }

 void updatetitle(String tyrS, String tdistS, String tschnumS)
 {
  // Looks up the school name with the given year, district and school, but the number shown in the
  // title is the field schoolNumberS, so the two can differ while the year or district listener
  // runs before the school list is refilled.
  try
  {
   GetSchoolName gsn = new GetSchoolName(tschnumS,tyrS,tdistS);
   schoolNameS = gsn.schoolName;
   gsn = null;
   if(schoolNameS == null) {schoolNameS = "";}
   schoolNameS = schoolNameS.trim();
   setTitle("AVERAGE CLASS COUNTS  "+schoolNumberS+" "+schoolNameS+"  scAvgClassSize.java    "+getVersion());
  }
  catch (Exception setnewtitle)
  {
   System.out.println("in method updatetitle exception setnewtitle is:  "+setnewtitle.toString());
   setnewtitle.printStackTrace();
  }
 }
 // Gets District info
 Vector getDists()
 {
  // Returns the distinct non-empty districts in the sponsor table for the year selected in
  // yrCombo. With hasKP only the login district is kept, so the list has one entry or none. On a
  // query failure it shows a message and returns the empty list.
  Vector distV = new Vector(1,1);
  try
  {
   String myyrS = "";
   try {myyrS = yrCombo.getSelectedItem().toString();}
   catch (Exception getselyr)
   {
    getselyr.printStackTrace();
   }
   if(myyrS == null) {myyrS = "";}
   myyrS = myyrS.trim();
   String nextSchNumS = "", nextSchNameS = "";
   String mDistS = "";
   String queryS = "select distinct spdistrict from sponsor where spyear=? ";
   ResultSet resSysfileRS = null;
   try
   {
    PreparedStatement distPS = dl.prepareStatement(queryS,false);
    distPS.setString(1,myyrS);
    resSysfileRS = distPS.executeQuery();
   }
   catch (Exception rsEx)
   {
    new showDialog(thisPane, "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
    System.out.println("rsEx is: "+rsEx+" - in 'getDists'");
    System.out.println("queryS is: "+queryS);
    return distV;
   }
   try
   {
    // first() positions on the first row and returns false for an empty result, which leaves the
    // list empty; the do-while then reads that row before calling next().
    if(resSysfileRS != null && resSysfileRS.first())
    {
     do
     {
      mDistS = resSysfileRS.getString("spdistrict");
      if(mDistS == null) {mDistS = "";}
      mDistS = mDistS.trim();
      if(!mDistS.equals(""))
      {
       if(hasKP)
       {
        //KEEP ONLY THE LOGIN DISTRICT
        if(mDistS.equals(origDistrictS))
        {
         distV.addElement(mDistS);
        }
       }
       else {distV.addElement(mDistS);}
      }
     } while(resSysfileRS.next());
    }
   }// Close of the try.
   catch(Exception processRSEx)
   {
    new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
    System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
   }
  }
  catch (Exception e)
  {
   new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
   System.out.println("Exception e is: "+e+" in - getDists");
  }
  return distV;
 }

 // Gets School numbers
 Vector getSchools()
 {
  // Returns the distinct non-empty schools in the sponsor table for the selected year and
  // district, sorted by school. A login school of "700" keeps every school; any other login keeps
  // only its own school, so that list has one entry or none.
  Vector schoolsV = new Vector(1,1);
  try
  {
   String yrS = "";
   String nextSchNumS = "";
   String distfS = "";
   try {yrS = yrCombo.getSelectedItem().toString();}
   catch (Exception getselyr)
   {
    getselyr.printStackTrace();
   }
   try {distfS = distCombo.getSelectedItem().toString();}
   catch (Exception getselfdist)
   {
    getselfdist.printStackTrace();
   }
   if(yrS == null) {yrS = "";}
   yrS = yrS.trim();
   if(distfS == null) {distfS = "";}
   distfS = distfS.trim();
   String queryS = "select distinct spschool from sponsor where spyear = ? ";
   queryS+="and spdistrict=? ";
   queryS+="order by spschool";
   ResultSet resSponsorRdbRS = null;
   try
   {
    PreparedStatement schPS = dl.prepareStatement(queryS,false);
    schPS.setString(1,yrS);
    schPS.setString(2,distfS);
    resSponsorRdbRS = schPS.executeQuery();
   }
   catch (Exception rsEx)
   {
    new showDialog(setupDial.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
    System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
    System.out.println("queryS is: "+queryS);
    return schoolsV;
   }
   try
   {
    if(resSponsorRdbRS != null && resSponsorRdbRS.first())
    {
     do
     {
      nextSchNumS = resSponsorRdbRS.getString("spschool");
      if(nextSchNumS == null) {nextSchNumS = "";}
      nextSchNumS = nextSchNumS.trim();
      if(!nextSchNumS.equals(""))
      {
       //KEEP ALL SCHOOL IF ORIG IS 700, ELSE REMOVE ALL EXCEPT LOGIN SCHOOL
       if(origSchoolS.equals("700"))
       {
        schoolsV.addElement(nextSchNumS);
       }
       else if(!origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS))
       {
        schoolsV.addElement(nextSchNumS);
       }
      }
     }while (resSponsorRdbRS.next());
    }
   }// Close of the try.
   catch(Exception processRSEx)
   {
    new showDialog(setupDial.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
    System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
   }
  }
  catch (Exception e)
  {
   new showDialog(setupDial.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
   System.out.println("Exception e is: "+e+" in - getSchools");
  }
  // Callers never receive null; on every failure path they get an empty vector.
  if(schoolsV == null) {schoolsV = new Vector(1,1);}
  return schoolsV;
 }

 //REFRESH THE DISTCOMBO FROM THE INFO HERE
 void refreshdistcombos()
 {
  // Refills distCombo from getDists and reselects: the current district if it is still listed,
  // else the login district if listed, else the first item. schoolDistrictS is then reset to
  // whatever ended up selected.
  try
  {
   Vector distsV = getDists();
   if(distsV == null) {distsV = new Vector(1,1);}
   if(distCombo != null)
   {
    try
    {
     distCombo.removeAllItems();
    }
    catch (Exception clearoldboxlist)
    {
     System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  "+clearoldboxlist.toString());
    }
   }
   String distnoS = "";
   boolean containsuserDistBool = false;
   boolean containsorigDistBool = false;
   for(int tI=0;tI<distsV.size();tI++)
   {
    distnoS = distsV.elementAt(tI).toString();
    if(distnoS == null) {distnoS = "";}
    distnoS = distnoS.trim();
    if(!distnoS.equals(""))
    {
     distCombo.addItem(distnoS);
     if(distnoS.equals(schoolDistrictS)) {containsuserDistBool = true;}
     if(distnoS.equals(origDistrictS)) {containsorigDistBool = true;}
    }
   }//END FOR LOOP
   //IF EXISTS, SET FIELD TO SAVED VALUE
   try
   {
    // With an empty list, setSelectedIndex(0) throws, the catch prints it, and the read below then
    // fails too, so schoolDistrictS keeps its old value.
    if(!schoolDistrictS.equals("") && containsuserDistBool)
    {
     distCombo.setSelectedItem(schoolDistrictS);
    }
    else if (!origDistrictS.equals("") && containsorigDistBool)
    {
     distCombo.setSelectedItem(origDistrictS);
    }
    else {distCombo.setSelectedIndex(0);}
   }
   catch (Exception seldefnew)
   {
    System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  "+seldefnew.toString());
   }
   try
   {
    // Resyncing the field here matters because getSchools, called next by the year listener, reads
    // the district combo and the title is built from these fields.
    schoolDistrictS = distCombo.getSelectedItem().toString();
    if(schoolDistrictS == null) {schoolDistrictS = "";}
    schoolDistrictS = schoolDistrictS.trim();
   }
   catch (Exception getseldist)
   {
    getseldist.printStackTrace();
   }
   distCombo.repaint();
  }
  catch (Exception refredstbox)
  {
   System.out.println("in method 'refreshdistcombos', exception refredstbox is:  "+refredstbox.toString());
  }
 }

 //REFRESH THE SCHOOLCOMBO FROM THE INFO HERE
 void refreshschcombos()
 {
  // Refills schoolCombo from getSchools and reselects: the current school if listed, else the
  // login school if listed, else the first item; schoolNumberS then follows the selection.
  try
  {
   Vector tschsV = new Vector(1,1);
   tschsV = getSchools();
   if(tschsV == null) {tschsV = new Vector(1,1);}
   // With no schools a single empty item is added, so the combo always has an index 0 to select.
   if(tschsV.size() < 1) {tschsV.addElement("");}
   if(schoolCombo != null)
   {
    try
    {
     schoolCombo.removeAllItems();
    }
    catch (Exception clearoldboxlist)
    {
     System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  "+clearoldboxlist.toString());
    }
   }
   int spaceLocI = -10;
   String schnoS = "";
   boolean hasorigschoolBool = false;
   boolean containsuserSchBool = false;
   for(int tI=0;tI<tschsV.size();tI++)
   {
    schnoS = tschsV.elementAt(tI).toString();
    // Keeps only the text before the first space, for example "012 NAME" becomes "012"; entries
    // that are empty afterwards are skipped.
    spaceLocI = schnoS.indexOf(" ",0);
    if(spaceLocI > -1) {schnoS = schnoS.substring(0,spaceLocI);}
    if(!schnoS.equals(""))
    {
     //CHECK TO SEE IF FOUND SCHOOL IS THE ORIG SCHOOL
     if(schnoS.equals(origSchoolS))
     {
      hasorigschoolBool = true;
     }
     if(schnoS.equals(schoolNumberS)) {containsuserSchBool = true;}
     schoolCombo.addItem(schnoS);
    }
   }//END FOR LOOP
   try
   {
    // Selection priority is the user's current school, then the login school, then the first entry
    // in the list.
    if(!schoolNumberS.equals("") && containsuserSchBool)
    {
     schoolCombo.setSelectedItem(schoolNumberS);
    }
    else if (!origSchoolS.equals("") && hasorigschoolBool)
    {
     schoolCombo.setSelectedItem(origSchoolS);
    }
    else {schoolCombo.setSelectedIndex(0);}
   }
   catch (Exception seldefnew)
   {
    System.out.println("in method 'refreshschcombos(), exception seldefnew is:  "+seldefnew.toString());
   }
   try
   {
    // schoolNumberS always ends up equal to the combo's selection, which can be the empty
    // placeholder when no schools exist.
    schoolNumberS = schoolCombo.getSelectedItem().toString();
    if(schoolNumberS == null) {schoolNumberS = "";}
    schoolNumberS = schoolNumberS.trim();
   }
   catch (Exception getselsch)
   {
    getselsch.printStackTrace();
   }
   schoolCombo.repaint();
  }
  catch (Exception refreschbox)
  {
   System.out.println("in method 'refreshschcombos', exception refreschbox is:  "+refreschbox.toString());
   System.out.println("was trying to fresh the school box since the user");
   System.out.println("changed the year or district");
  }
 }

 //CREATE THE MAIN SCREEN
 void createScreen()
 {
  try
  {
   // Tooltips appear after 2 seconds, stay up for 15 seconds and reshow after 3; ToolTipManager is
   // shared, so these delays apply application-wide.
   toolTipManager.setInitialDelay(2000);
   toolTipManager.setDismissDelay(15000);
   toolTipManager.setReshowDelay(3000);
   //Get Screen Parameters
   screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
   screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
   // The frame takes the full screen width and the screen height less 30 pixels, for example
   // 1280x994 on a 1280x1024 screen.
   setSize(screenWidth, screenHeight-30);
   updatetitle(schoolYearS,schoolDistrictS,schoolNumberS);
   // The frame is shown before the header vectors exist; the table is built further down, so the
   // first paint can show an empty frame.
   setVisible(true);
   // These header texts are the names the column-setup methods match on, and their counts (6, 7
   // and 8) set how many columns each table model has.
   teaheadersV = new Vector(1,1);
   teaheadersV.addElement("STAFF");
   teaheadersV.addElement("AVG GP-1");
   teaheadersV.addElement("AVG GP-2");
   teaheadersV.addElement("AVG GP-3");
   teaheadersV.addElement("AVG GP-4");
   teaheadersV.addElement("YEAR AVERAGE");
   stcdheadersV = new Vector(1,1);
   stcdheadersV.addElement("STATE COURSE CODE");
   stcdheadersV.addElement("LOCAL COURSE NAME");
   stcdheadersV.addElement("AVG GP-1");
   stcdheadersV.addElement("AVG GP-2");
   stcdheadersV.addElement("AVG GP-3");
   stcdheadersV.addElement("AVG GP-4");
   stcdheadersV.addElement("YEAR AVERAGE");
   teacrsheadersV = new Vector(1,1);
   teacrsheadersV.addElement("STAFF");
   teacrsheadersV.addElement("LOCAL COURSE NAME");
   teacrsheadersV.addElement("ST CODE");
   teacrsheadersV.addElement("AVG GP-1");
   teacrsheadersV.addElement("AVG GP-2");
   teacrsheadersV.addElement("AVG GP-3");
   teacrsheadersV.addElement("AVG GP-4");
   teacrsheadersV.addElement("YR AVG");
   //TABLE PANEL
   tablePanel.setBackground(panelbg);
     //MAIN SCREEN PANEL, TOP AND BOTTOM
   mainPanel.setLayout(new BorderLayout());
   mainscrnsetupPanel = new JPanel();
   mainscrnsetupPanel.setBackground(panelbg);
   topPanel.add(mainscrnsetupPanel, null);
   mainscrnPanelInfoLabel.setForeground(Color.white);
   mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
   mainscrnsetupPanel.add(new JLabel("     "));
   // This first scroll pane is only a placeholder; createblankteatable clears tablePanel and adds
   // its own scroll pane.
   tablePanel.add(teatblSP, null);
   teatblSP.getViewport().add(teasTbl, null);
   createblankteatable();
   //ADD BUTTONS TO BUTTON PANEL
   mainButtonPanel.add(setupB, null);
   mainButtonPanel.add(printB, null);
   mainButtonPanel.add(helpB, null);
   mainButtonPanel.add(termsB, null);
   mainButtonPanel.add(quitB, null);
   mainButtonPanel.setBackground(panelbg);
   botPanel.add(mainButtonPanel, null);
   mainPanel.add(topPanel, BorderLayout.NORTH);
   mainPanel.add(tablePanel, BorderLayout.CENTER);
   mainPanel.add(botPanel, BorderLayout.SOUTH);
   mainPanel.setBackground(panelbg);
   topPanel.setBackground(panelbg);
   botPanel.setBackground(yellowColor);
   topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
   botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
     //MAKE Pane PANEL VISIBLE
   thisPane.add(mainPanel);
   thisPane.setBackground(panelbg);
   //CREATE ACTION LISTENERS
     //PRINT BUTTON
   printB.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     printCurrentReport();
    }
   });
     //SETUP BUTTON
   setupB.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     // The SETUP button blanks the table of the current report type before reopening setup, so
     // stale results are not shown beside new choices.
     if(tearptRB.isSelected()) {createblankteatable();}
     else if (stcrsrptRB.isSelected()) {createblankstcodetable();}
     else if (teacrsrptRB.isSelected()) {createblankteacrstable();}
     getSetup();
    }
   });
   //HELP BUTTON LISTENER
   helpB.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     try
     {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpscAvgClassSize");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      appHelp = null;
     }
     catch (Exception helpEx)
     {
      System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
      System.out.println("Unable to show the help program");
      new showDialog(thisPane, "Unable to process the help system", true);
     }
    }
   });
   //TERMS CONDITIONS BUTTON LISTENER
   termsB.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     try
     {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      miscDoTerms terms = new miscDoTerms();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
     }
     catch (Exception termsEx)
     {
      System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
      System.out.println("Unable to run program 'miscDoTerms'");
      new showDialog(thisPane, "Unable to process the terms", true);
     }
    }
   });
   //QUIT BUTTON LISTENER
   quitB.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     // closeall nulls most fields before the frame is hidden and disposed, so the frame cannot be
     // reused afterwards.
     closeall();
     setVisible(false);
     dispose();
    }
   });
  }
  catch (Exception createscrnerr)
  {
   System.out.println("in method 'createScreen()', exception createscrnerr is:  "+createscrnerr.toString());
   JOptionPane.showMessageDialog(this,"Problem creating the screen.\n\nERROR:\n\n"+createscrnerr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
  }
 }

 Vector getYears()
 {
  // Builds the year list around schoolYearS: for "2526" the base is 2026, giving a blank entry
  // then "2021", "2122", ... "2728", eight two-by-two-digit years that include "2526". Each entry
  // joins the last two digits of the previous year and of the current one.
  Vector yearV = new Vector(1,1);
  Integer YearInt = null;
  try
  {
   // Parsing schoolYearS checks that it is numeric; a non-numeric or empty value, or one shorter
   // than two characters, ends in the catch and the list holds a single empty entry.
   YearInt = new Integer(schoolYearS);
   String initialYear = "20"+schoolYearS.substring(2,schoolYearS.length());
   int getRange = Integer.parseInt(initialYear);
   int earlyYear = getRange-5;
   int lateYear = getRange+2;
   int nextYear = getRange+1;
   YearInt = new Integer(nextYear);
   YearInt = new Integer(nextYear+1);
   // The leading blank entry trims to empty, which the year listener rejects with a message.
   yearV.addElement("  ");
   Integer LastYearInt = new Integer(earlyYear-1);
   String firstYear = LastYearInt.toString();
   for (int i = earlyYear; i < lateYear+1;i++)
   {
    YearInt = new Integer(i);
    String secondYear = YearInt.toString();
    yearV.addElement(firstYear.substring(firstYear.length()-2,firstYear.length())+
    secondYear.substring(secondYear.length()-2,secondYear.length()));
    firstYear = secondYear;
   }
  }
  catch (Exception yrerr)
  {
   yearV.addElement("");
  }
  return yearV;
 }

 ////////// PROCESS REPORT SELECTION
 public void run()
 {
  // Builds the selected report off the event thread: one grouped query, a pass over the sorted
  // rows with control breaks, then a new table. Every path ends in stopselection, which closes the
  // progress dialog and clears myThread; an empty result returns early after the same call.
  try
  {
   // Teacher report: one row per staff value, with the average class size for each grading period
   // 1 to 4 and a year average.
   if(tearptRB.isSelected())
   {
    //TEACHER REPORT
    Vector trptV = new Vector(1,1);
    Vector colsV = null;
    try
    {
     DisplayMessage dm = new DisplayMessage("Selecting the student schedules, please wait...");
     // Each row counts distinct students for one teacher, grading period, class period and course,
     // which is one class; ordering by teacher keeps each teacher's classes together for the
     // control break below.
     String schedS = "select count(distinct scsidno) as stucnt,sctea,scgrdprd,scclsprd,sccor from schedprd ";
     // The student table is joined only when a student-grade bound is set, and the matching WHERE
     // clause and binds are added under the same test, so the three places must change together.
     if(!stugdFromS.equals("-1") || !stugdToS.equals("99"))
     {
      schedS+= ", stu0001 ";
     }
     schedS+= "where scyear=? and scdistrict=? and scschool=? and (sctea is not null and sctea <> '') and (scgrdprd is not null and scgrdprd <> '') ";
     //STUDENTS CRITERIA
     int gdfI = -10,gdtI = -10;
     if(!stugdFromS.equals("-1") || !stugdToS.equals("99"))
     {
      // The bounds become exclusive limits: if the grades parse to 3 and 5, the binds are 2 and 6,
      // and the test > 2 and < 6 keeps grades 3, 4 and 5.
      gdfI = Functions.atoi(stugdFromS);
      gdfI--;//SUBTRACT ONE SINCE TO USING >
      gdtI = Functions.atoi(stugdToS);
      gdtI++;//ADD ONE SINCE TO USING <
      schedS+= "and styear=? and stdistrict=? and stschool=? and stsidno=scsidno and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
     }
     schedS+=" group by sctea,scgrdprd,scclsprd,sccor order by sctea ";
     PreparedStatement rPS = null;
     ResultSet rRS = null;
     rPS = dl.prepareStatement(schedS,false);
     // Binds 1 to 3 filter the schedule rows; binds 4 to 8 exist only when the student join was
     // added, in the same order as the clause text.
     rPS.setString(1,schoolYearS);
     rPS.setString(2,schoolDistrictS);
     rPS.setString(3,schoolNumberS);
     if(!stugdFromS.equals("-1") || !stugdToS.equals("99"))
     {
      rPS.setString(4,schoolYearS);
      rPS.setString(5,schoolDistrictS);
      rPS.setString(6,schoolNumberS);
      rPS.setInt(7,gdfI);
      rPS.setInt(8,gdtI);
     }
     System.out.println();
     System.out.println("query to fetch records for teacher rpt is:  "+rPS.toString());
     System.out.println();
     rRS = rPS.executeQuery();
     //CLOSE PROCESS DIALOG
     try {dm.setVisible(false); dm = null;}
     catch (Exception closedm) {;}
     // An empty result shows which year, district and school found nothing and returns; the blank
     // table set up before the thread started stays on screen.
     if((rRS == null) || (!rRS.first()))
     {
      new showDialog(getContentPane(),"No student schedules were found for:\n\nYear:  "+schoolYearS+
      "\nDistrict:  "+schoolDistrictS+"\n"+"School:  "+schoolNumberS+"\n", true);
      stopselection();
      return;
     }
     // Row layout for this report: position 0 staff, 1 to 4 the grading-period sums and later
     // averages, 5 the year average; all positions hold text.
     colsV = new Vector(1,1);
     colsV.addElement("");
     colsV.addElement("0");
     colsV.addElement("0");
     colsV.addElement("0");
     colsV.addElement("0");
     colsV.addElement("0");
     int ttlrecsI = 0;
     try
     {
      // The total row count is found by jumping to the last row; the last-record branches below
      // compare against it. If counting fails it stays 0 and none of those branches match.
      rRS.last();
      ttlrecsI = rRS.getRow();
      rRS.first();
     }
     catch (Exception getttlrecs)
     {
      System.out.println("in Thread 'myThread', exception getttlrecs is:  "+getttlrecs.toString());
     }
     String rcntS = "";
     String teaS = "";
     String gpS = "";
     // "ZZZ" marks that no teacher group has started yet, so the first row opens a group instead
     // of saving an empty one.
     String lastteaS = "ZZZ";
     int gp1recntI = 0;
     int gp2recntI = 0;
     int gp3recntI = 0;
     int gp4recntI = 0;
     int stucntI = 0;
     int currreccntI = 0;
     try
     {
      // The bar's maximum is 500, so with more rows the bar simply stays full.
      showProcessingMsg();//CALL FIRST, THEN SET PBAR MAX VALUE
      pbar.setValue(0);
      try {processLabel.setText("Computing the averages, please wait...");//UPDATE INFO MESSAGE
      processPanel2.repaint();
      processPanel.paint(processPanel.getGraphics());}
      catch (Exception upproginfoex1)
      {
       System.out.println("exception upproginfoex1 is:  "+upproginfoex1.toString());
       System.out.println("was trying to update the progress bar");
      }
      boolean lastprocessedBool = false;
      do
      {
       currreccntI++;
       if(myThread == null) {return;}//USER CLICKED THE CANCEL SYMBOL IN THE UPPER RIGHT CORNER OF THE PROGRESS BAR
       //UPDATE HORIZ PROGRESS BAR WITH COUNT
       try
       {
        pbar.setValue(currreccntI);
        processPanel.paint(processPanel.getGraphics());//UPDATE THE PANEL, PBAR
        pbar.setStringPainted(true);
       }
       catch (Exception uppbar) {;}
       // stucnt is the distinct-student count of one class; an empty value is treated as 0.
       rcntS = rRS.getString("stucnt");
       teaS = rRS.getString("sctea");
       gpS = rRS.getString("scgrdprd");
       if(rcntS == null) {rcntS = "";}
       rcntS = rcntS.trim();
       if(rcntS.equals("")) {rcntS = "0";}
       if(teaS == null) {teaS = "";}
       teaS = teaS.trim();
       if(gpS == null) {gpS = "";}
       gpS = gpS.trim();
       stucntI = Functions.atoi(rcntS);
       // Example: rows (T1,gp 1,25), (T1,gp 1,30), (T1,gp 2,20), (T2,gp 1,18). The first three
       // collect 55 in period 1 over 2 classes and 20 in period 2 over 1. Row four breaks: T1 is
       // saved as 27 and 20 with year 23, then T2, being last, is saved as 18 with year 18.
       if(!teaS.equals(lastteaS))//BREAK, COMPUTE AVERAGES AND SET VALUES
       {
        if(!lastteaS.equals("ZZZ"))//SAVE LAST VECTOR WHEN NEW TEACHER RECORD IS FOUND
        {
         // The name is written when the group is saved, because the first group's row vector
         // starts with an empty name.
         colsV.setElementAt(lastteaS,0);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,false,false);
         trptV.addElement(colsV);
         //READY FOR NEXT RECORD
         gp1recntI = 0;
         gp2recntI = 0;
         gp3recntI = 0;
         gp4recntI = 0;
         colsV = new Vector(1,1);
         colsV.addElement(teaS);
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         //NEXT TEACHER RECORD IS LAST WHEN LAST TEACHER RECORD IS FOUND
         if(currreccntI == ttlrecsI)
         {
          // A new teacher on the final row is counted and saved here at once; the flag keeps the
          // last-record block below from adding it a second time.
          lastprocessedBool = true;
          if(gpS.equals("1")) {gp1recntI++;}
          else if (gpS.equals("2")) {gp2recntI++;}
          else if (gpS.equals("3")) {gp3recntI++;}
          else if (gpS.equals("4")) {gp4recntI++;}
          colsV = setteacolswithcount(colsV,gpS,stucntI,false,false);
          colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,false,false);
          trptV.addElement(colsV);
         }
        }
       }//END NEW TEACHER RECORD FOUND
       //IF THIS IS THE LAST RECORD BUT NOT A NEW TEACHER RECORD, SAVE AVERAGE
       //(CURRENT COL VALUES WILL HAVE NO MATCHING TEACHER, COMPUTE, AND RESET)
       if(currreccntI == ttlrecsI)//LAST RECORD
       {
        // Final row of the current teacher: count it, add its students, compute and save. For any
        // row that is not the last, the else branch adds the students and counts the class
        // instead.
        if(!lastprocessedBool)
        {
         if(gpS.equals("1")) {gp1recntI++;}
         else if (gpS.equals("2")) {gp2recntI++;}
         else if (gpS.equals("3")) {gp3recntI++;}
         else if (gpS.equals("4")) {gp4recntI++;}
         colsV = setteacolswithcount(colsV,gpS,stucntI,false,false);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,false,false);
         colsV.setElementAt(teaS,0);
         trptV.addElement(colsV);
        }
       }//END LAST RECORD
       else
       {
        //LOAD COLSV WITH RECORD INFO
        colsV = setteacolswithcount(colsV,gpS,stucntI,false,false);
        //SAVE LAST STAFF NUMBER FOUND
        lastteaS = teaS;
        //COUNT THE NUMBER OF RECS (COLS)
        if(gpS.equals("1")) {gp1recntI++;}
        else if (gpS.equals("2")) {gp2recntI++;}
        else if (gpS.equals("3")) {gp3recntI++;}
        else if (gpS.equals("4")) {gp4recntI++;}
       }
      } while (rRS.next());
     }//END COMPUTATIONS
     catch (Exception processteaschedrecs)
     {
      System.out.println("in Thread 'myThread', exception processteaschedrecs is:  "+processteaschedrecs.toString());
      new showDialog(getContentPane(),"Problem processing the schedules.\n\nERROR:\n\n"+processteaschedrecs.toString(),true);
     }
     //SET COL = NULL FOR THE GC
     colsV = null;
     //CLOSE RESULTSET
     try {rRS.close(); rRS = null;}
     catch (Exception closerRS) {;}
    }
    catch (Exception tearpterr)
    {
     System.out.println("in Thread 'myThread', exception tearpterr is:  "+tearpterr.toString());
     new showDialog(getContentPane(),"Problem creating the teacher report.\n\nERROR:\n\n"+tearpterr.toString(),true);
    }
    //CREATE TABLE
    if(trptV != null && trptV.size() > 0)
    {
     // Only a non-empty result replaces the blank table; if processing failed before any row was
     // saved, the blank table is drawn again.
     createTeaTable(trptV);
    }
    else
    {
     createblankteatable();
    }
    trptV = null;
   }//END TEACHER REPORT RADIO BUTTON SELECTED (REPORT 1)
   else if (stcrsrptRB.isSelected())
   {
    //STATE CODE/COURSE REPORT
    Vector trptV = new Vector(1,1);
    Vector colsV = null;
    try
    {
     // State code/course report: one row per state course code and local course name, with period
     // and year averages.
     DisplayMessage dm = new DisplayMessage("Selecting the records, please wait...");
     // Students are counted per state code, local course and grading period; sccor=cocorlocal
     // links each schedule row to its course record.
     String schedS = "select count(distinct scsidno) as stucnt,cocorcode,cocorlocal,scgrdprd from courses,schedprd ";
     if(!stugdFromS.equals("-1") || !stugdToS.equals("99"))
     {
      schedS+= ", stu0001 ";
     }
     // Courses whose comment contains the letter O are left out; a null or empty comment is kept.
     schedS+= "where scyear=? and scdistrict=? and scschool=? and (sctea is not null and sctea <> '') and sccor=cocorlocal and (cocomm not like '%O%' or cocomm is null or cocomm = '') ";
     // Course records count if they belong to this school, to school "700" or to no school, and to
     // this district or to no district.
     schedS+= "and (coschool=? or coschool='700' or coschool is null or coschool='') and (codistrict=? or codistrict is null or codistrict='') ";
     //STUDENTS CRITERIA
     int sgdfI = -10,sgdtI = -10;
     if(!stugdFromS.equals("-1") || !stugdToS.equals("99"))
     {
      sgdfI = Functions.atoi(stugdFromS);
      sgdfI--;//SUBTRACT ONE SINCE TO USING >
      sgdtI = Functions.atoi(stugdToS);
      sgdtI++;//ADD ONE SINCE TO USING <
      schedS+= "and styear=? and stdistrict=? and stschool=? and stsidno=scsidno and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
     }
     //COURSES CRITERIA
     int gdfI = -10, gdtI = -10;
     // Same exclusive-limit rule as the student grades, applied to the course's cogdfrom: bounds
     // "09" to "12", if they parse to 9 and 12, bind 8 and 13.
     if(!courselowgdS.equals("-1") || !coursehighgdS.equals("99"))
     {
      gdfI = Functions.atoi(courselowgdS);
      gdfI--;//SUBTRACT ONE SINCE TO USING >
      gdtI = Functions.atoi(coursehighgdS);
      gdtI++;//ADD ONE SINCE TO USING <
      schedS+= "and (cogdfrom > ? and cogdfrom < ?) ";
     }
     schedS+="group by cocorcode,cocorlocal,scgrdprd order by cocorcode,cocorlocal";
     PreparedStatement rPS = null;
     ResultSet rRS = null;
     rPS = dl.prepareStatement(schedS,false);
     rPS.setString(1,schoolYearS);
     rPS.setString(2,schoolDistrictS);
     rPS.setString(3,schoolNumberS);
     // ndxI follows the placeholders in the order the clauses were appended: 4 and 5 for the
     // course school and district, then the five optional student binds, then the two optional
     // course-grade binds.
     int ndxI = 4;
     rPS.setString(ndxI,schoolNumberS);
     ndxI++;
     rPS.setString(ndxI,schoolDistrictS);
     ndxI++;
     if(!stugdFromS.equals("-1") || !stugdToS.equals("99"))
     {
      rPS.setString(ndxI,schoolYearS);
      ndxI++;
      rPS.setString(ndxI,schoolDistrictS);
      ndxI++;
      rPS.setString(ndxI,schoolNumberS);
      ndxI++;
      rPS.setInt(ndxI,sgdfI);
      ndxI++;
      rPS.setInt(ndxI,sgdtI);
      ndxI++;
     }
     if(!courselowgdS.equals("-1") || !coursehighgdS.equals("99"))
     {
      rPS.setInt(ndxI,gdfI);
      ndxI++;
      rPS.setInt(ndxI,gdtI);
      ndxI++;
     }
     System.out.println();
     System.out.println("query to fetch stcode/course records is:  "+rPS.toString());
     System.out.println();
     rRS = rPS.executeQuery();
     //CLOSE PROCESS DIALOG
     try {dm.setVisible(false); dm = null;}
     catch (Exception closedm) {;}
     if((rRS == null) || (!rRS.first()))
     {
      String msgS = "";
      msgS = "No records were found for:\n\n";
      msgS+="Year:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+"\n"+"School:  "+schoolNumberS+"\n";
      msgS+="Active course records only\n";
      new showDialog(getContentPane(),msgS, true);
      stopselection();
      return;
     }
     // Row layout here: 0 state code, 1 local course name, 2 to 5 grading periods 1 to 4, 6 the
     // year average; computeteaavg and setteacolswithcount shift their positions by one for this
     // layout.
     colsV = new Vector(1,1);
     colsV.addElement("");
     colsV.addElement("");
     colsV.addElement("0");
     colsV.addElement("0");
     colsV.addElement("0");
     colsV.addElement("0");
     colsV.addElement("0");
     int ttlrecsI = 0;
     try
     {
      rRS.last();
      ttlrecsI = rRS.getRow();
      rRS.first();
     }
     catch (Exception getttlrecs)
     {
      System.out.println("in Thread 'myThread', exception getttlrecs is:  "+getttlrecs.toString());
     }
     String rcntS = "";
     String stcodeS = "";
     String coursenameS = "";
     String gpS = "";
     String laststcodeS = "ZZZ";
     String lastcoursenameS = "ZZZ";
     int gp1recntI = 0;
     int gp2recntI = 0;
     int gp3recntI = 0;
     int gp4recntI = 0;
     int stucntI = 0;
     int currreccntI = 0;
     try
     {
      showProcessingMsg();//CALL FIRST, THEN SET PBAR MAX VALUE
      pbar.setValue(0);
      try {processLabel.setText("Computing the averages, please wait...");//UPDATE INFO MESSAGE
      processPanel2.repaint();
      processPanel.paint(processPanel.getGraphics());}
      catch (Exception upproginfoex1)
      {
       System.out.println("exception upproginfoex1 is:  "+upproginfoex1.toString());
       System.out.println("was trying to update the progress bar");
      }
      boolean lastprocessedBool = false;
      do
      {
       currreccntI++;
       if(myThread == null) {return;}//USER CLICKED THE CANCEL SYMBOL IN THE UPPER RIGHT CORNER OF THE PROGRESS BAR
       //UPDATE HORIZ PROGRESS BAR WITH COUNT
       try
       {
        pbar.setValue(currreccntI);
        processPanel.paint(processPanel.getGraphics());//UPDATE THE PANEL, PBAR
        pbar.setStringPainted(true);
       }
       catch (Exception uppbar) {;}
       rcntS = rRS.getString("stucnt");
       stcodeS = rRS.getString("cocorcode");
       coursenameS = rRS.getString("cocorlocal");
       gpS = rRS.getString("scgrdprd");
       if(rcntS == null) {rcntS = "";}
       rcntS = rcntS.trim();
       if(rcntS.equals("")) {rcntS = "0";}
       if(stcodeS == null) {stcodeS = "";}
       stcodeS = stcodeS.trim();
       if(coursenameS == null) {coursenameS = "";}
       coursenameS = coursenameS.trim();
       if(gpS == null) {gpS = "";}
       gpS = gpS.trim();
       stucntI = Functions.atoi(rcntS);
       //WHEN CHANGING TO ANOTHER STATE CODE, CALCULATE THE AVG OF THE PREVIOUS ONE
       if(!stcodeS.equals(laststcodeS))
       {
        //SAVE LAST VECTOR BEFORE RESTING THE COUNTERS
        if(!laststcodeS.equals("ZZZ"))
        {
         // A new state code saves the previous group under its own code and course name, then
         // opens a group for the current row.
         colsV.setElementAt(laststcodeS,0);
         colsV.setElementAt(lastcoursenameS,1);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,true,false);
         trptV.addElement(colsV);
         //READY FOR NEXT RECORD
         gp1recntI = 0;
         gp2recntI = 0;
         gp3recntI = 0;
         gp4recntI = 0;
         colsV = new Vector(1,1);
         colsV.addElement(stcodeS);
         colsV.addElement(coursenameS);
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         // Updating both "last" values here means the course-name check below sees no change for
         // this row and does not save a second time.
         laststcodeS = stcodeS;
         lastcoursenameS = coursenameS;
        }
        //NEXT STCODE RECORD IS THE LAST RECORD
        if(currreccntI == ttlrecsI)
        {
         lastprocessedBool = true;
         if(gpS.equals("1")) {gp1recntI++;}
         else if (gpS.equals("2")) {gp2recntI++;}
         else if (gpS.equals("3")) {gp3recntI++;}
         else if (gpS.equals("4")) {gp4recntI++;}
         colsV = setteacolswithcount(colsV,gpS,stucntI,true,false);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,true,false);
         trptV.addElement(colsV);
        }
       }
       //WHEN CHANGING TO ANOTHER TYPE OF COURSE, CALCULATE THE AVG OF THE PREVIOUS COURSE
       if(!coursenameS.equals(lastcoursenameS) && !lastprocessedBool)
       {
        //SAVE LAST VECTOR BEFORE RESTING THE COUNTERS
        if(!lastcoursenameS.equals("ZZZ"))
        {
         // The same state code with a different local course name is also a new group, saved under
         // the previous code and name.
         colsV.setElementAt(laststcodeS,0);
         colsV.setElementAt(lastcoursenameS,1);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,true,false);
         trptV.addElement(colsV);
         //READY FOR NEXT RECORD
         gp1recntI = 0;
         gp2recntI = 0;
         gp3recntI = 0;
         gp4recntI = 0;
         colsV = new Vector(1,1);
         colsV.addElement(stcodeS);
         colsV.addElement(coursenameS);
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         lastcoursenameS = coursenameS;
        }
        //NEXT COURSENAME RECORD IS THE LAST RECORD
        if(currreccntI == ttlrecsI)
        {
         lastprocessedBool = true;
         if(gpS.equals("1")) {gp1recntI++;}
         else if (gpS.equals("2")) {gp2recntI++;}
         else if (gpS.equals("3")) {gp3recntI++;}
         else if (gpS.equals("4")) {gp4recntI++;}
         colsV = setteacolswithcount(colsV,gpS,stucntI,true,false);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,true,false);
         trptV.addElement(colsV);
        }
       }
       //IF THIS IS THE LAST RECORD BUT NOT A NEW STATE CODE/COURSE RECORD, SAVE AVERAGE
       if(currreccntI == ttlrecsI)//LAST RECORD
       {
        if(!lastprocessedBool)
        {
         //SAVE LAST VECTOR
         if(gpS.equals("1")) {gp1recntI++;}
         else if (gpS.equals("2")) {gp2recntI++;}
         else if (gpS.equals("3")) {gp3recntI++;}
         else if (gpS.equals("4")) {gp4recntI++;}
         colsV = setteacolswithcount(colsV,gpS,stucntI,true,false);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,true,false);
         // On the final unsaved row the code is set from the current row; the course name at
         // position 1 is the one the group was opened with.
         colsV.setElementAt(stcodeS,0);
         trptV.addElement(colsV);
        }
       }//END LAST RECORD
       else
       {
        //LOAD COLSV WITH RECORD INFO
        colsV = setteacolswithcount(colsV,gpS,stucntI,true,false);
        //SAVE LAST STATE CODE AND COURSE NAME FOUND
        laststcodeS = stcodeS;
        lastcoursenameS = coursenameS;
        //COUNT THE NUMBER OF RECS (COLS)
        if(gpS.equals("1")) {gp1recntI++;}
        else if (gpS.equals("2")) {gp2recntI++;}
        else if (gpS.equals("3")) {gp3recntI++;}
        else if (gpS.equals("4")) {gp4recntI++;}
       }
      } while (rRS.next());
     }//END COMPUTATIONS
     catch (Exception processcrsschedrecs)
     {
      System.out.println("in Thread 'myThread', exception processcrsschedrecs is:  "+processcrsschedrecs.toString());
      new showDialog(getContentPane(),"Problem processing the records.\n\nERROR:\n\n"+processcrsschedrecs.toString(),true);
     }
     //SET COL = NULL FOR THE GC
     colsV = null;
     //CLOSE RESULTSET
     try {rRS.close(); rRS = null;}
     catch (Exception closerRS) {;}
    }
    catch (Exception stcoderpterr)
    {
     System.out.println("in Thread 'myThread', exception stcoderpterr is:  "+stcoderpterr.toString());
     new showDialog(getContentPane(),"Problem creating the statecode/course name report.\n\nERROR:\n\n"+stcoderpterr.toString(),true);
    }
    //CREATE TABLE
    if(trptV != null && trptV.size() > 0)
    {
     createStcodeTable(trptV);
    }
    else
    {
     createblankstcodetable();
    }
    trptV = null;
   }//END STATE CODE/COURSE NAME REPORT (REPORT 2)
   else if (teacrsrptRB.isSelected())
   {
    //TEACHER/COURSE REPORT
    Vector trptV = new Vector(1,1);
    Vector colsV = null;
    try
    {
     // Teacher/course report: one row per teacher, course and state code, with period and year
     // averages.
     DisplayMessage dm = new DisplayMessage("Selecting the student schedules, please wait...");
     // Students are counted per teacher, local course, state code and grading period; the course
     // and grade filters match the state code report.
     String schedS = "select count(distinct scsidno) as stucnt,sctea,sccor,cocorcode,scgrdprd from courses,schedprd ";
     if(!stugdFromS.equals("-1") || !stugdToS.equals("99"))
     {
      schedS+= ", stu0001 ";
     }
     schedS+= "where scyear=? and scdistrict=? and scschool=? and (sctea is not null and sctea <> '') and sccor=cocorlocal and (cocomm not like '%O%' or cocomm is null or cocomm = '') ";
     schedS+= "and (coschool=? or coschool='700' or coschool is null or coschool='') and (codistrict=? or codistrict is null or codistrict='') ";
     //STUDENTS CRITERIA
     int sgdfI = -10,sgdtI = -10;
     if(!stugdFromS.equals("-1") || !stugdToS.equals("99"))
     {
      sgdfI = Functions.atoi(stugdFromS);
      sgdfI--;//SUBTRACT ONE SINCE TO USING >
      sgdtI = Functions.atoi(stugdToS);
      sgdtI++;//ADD ONE SINCE TO USING <
      schedS+= "and styear=? and stdistrict=? and stschool=? and stsidno=scsidno and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
     }
     //COURSES CRITERIA
     int crsgdfI = -10, crsgdtI = -10;
     if(!courselowgdS.equals("-1") || !coursehighgdS.equals("99"))
     {
      crsgdfI = Functions.atoi(courselowgdS);
      crsgdfI--;//SUBTRACT ONE SINCE TO USING >
      crsgdtI = Functions.atoi(coursehighgdS);
      crsgdtI++;//ADD ONE SINCE TO USING <
      schedS+= "and (cogdfrom > ? and cogdfrom < ?) ";
     }
     // Ordering by teacher, course and code keeps each group's rows adjacent, which the three
     // control breaks below rely on.
     schedS+="group by sctea,sccor,cocorcode,scgrdprd order by sctea,sccor,cocorcode";
     PreparedStatement rPS = null;
     ResultSet rRS = null;
     rPS = dl.prepareStatement(schedS,false);
     rPS.setString(1,schoolYearS);
     rPS.setString(2,schoolDistrictS);
     rPS.setString(3,schoolNumberS);
     int ndxI = 4;
     rPS.setString(ndxI,schoolNumberS);
     ndxI++;
     rPS.setString(ndxI,schoolDistrictS);
     ndxI++;
     if(!stugdFromS.equals("-1") || !stugdToS.equals("99"))
     {
      rPS.setString(ndxI,schoolYearS);
      ndxI++;
      rPS.setString(ndxI,schoolDistrictS);
      ndxI++;
      rPS.setString(ndxI,schoolNumberS);
      ndxI++;
      rPS.setInt(ndxI,sgdfI);
      ndxI++;
      rPS.setInt(ndxI,sgdtI);
      ndxI++;
     }
     if(!courselowgdS.equals("-1") || !coursehighgdS.equals("99"))
     {
      rPS.setInt(ndxI,crsgdfI);
      ndxI++;
      rPS.setInt(ndxI,crsgdtI);
      ndxI++;
     }
     System.out.println();
     System.out.println("query to fetch records for teacher/course rpt is:  "+rPS.toString());
     System.out.println();
     rRS = rPS.executeQuery();
     //CLOSE PROCESS DIALOG
     try {dm.setVisible(false); dm = null;}
     catch (Exception closedm) {;}
     if((rRS == null) || (!rRS.first()))
     {
      new showDialog(getContentPane(),"No student schedules were found for:\n\nYear:  "+schoolYearS+
      "\nDistrict:  "+schoolDistrictS+"\n"+"School:  "+schoolNumberS+"\n", true);
      stopselection();
      return;
     }
     // Row layout here: 0 staff, 1 local course, 2 state code, 3 to 6 grading periods 1 to 4, 7
     // the year average.
     colsV = new Vector(1,1);
     colsV.addElement("");
     colsV.addElement("");
     colsV.addElement("");
     colsV.addElement("0");
     colsV.addElement("0");
     colsV.addElement("0");
     colsV.addElement("0");
     colsV.addElement("0");
     int ttlrecsI = 0;
     try
     {
      rRS.last();
      ttlrecsI = rRS.getRow();
      rRS.first();
     }
     catch (Exception getttlrecs)
     {
      System.out.println("in Thread 'myThread', exception getttlrecs is:  "+getttlrecs.toString());
     }
     String rcntS = "";
     String teaS = "";
     String gpS = "";
     String stcodeS = "";
     String coursenameS = "";
     String lastteaS = "ZZZ";
     String lastcoursenameS = "ZZZ";
     String laststcodeS = "ZZZ";
     int gp1recntI = 0;
     int gp2recntI = 0;
     int gp3recntI = 0;
     int gp4recntI = 0;
     int stucntI = 0;
     int currreccntI = 0;
     try
     {
      showProcessingMsg();//CALL FIRST, THEN SET PBAR MAX VALUE
      pbar.setValue(0);
      try {processLabel.setText("Computing the averages, please wait...");//UPDATE INFO MESSAGE
      processPanel2.repaint();
      processPanel.paint(processPanel.getGraphics());}
      catch (Exception upproginfoex1)
      {
       System.out.println("exception upproginfoex1 is:  "+upproginfoex1.toString());
       System.out.println("was trying to update the progress bar");
      }
      boolean lastprocessedBool = false;
      do
      {
       currreccntI++;
       if(myThread == null) {return;}//USER CLICKED THE CANCEL SYMBOL IN THE UPPER RIGHT CORNER OF THE PROGRESS BAR
       //UPDATE HORIZ PROGRESS BAR WITH COUNT
       try
       {
        pbar.setValue(currreccntI);
        processPanel.paint(processPanel.getGraphics());//UPDATE THE PANEL, PBAR
        pbar.setStringPainted(true);
       }
       catch (Exception uppbar) {;}
       rcntS = rRS.getString("stucnt");
       teaS = rRS.getString("sctea");
       gpS = rRS.getString("scgrdprd");
       stcodeS = rRS.getString("cocorcode");
       // The course name shown is the schedule's local course code (sccor), not a name read from
       // the courses table.
       coursenameS = rRS.getString("sccor");
       if(rcntS == null) {rcntS = "";}
       rcntS = rcntS.trim();
       if(rcntS.equals("")) {rcntS = "0";}
       if(teaS == null) {teaS = "";}
       teaS = teaS.trim();
       if(gpS == null) {gpS = "";}
       gpS = gpS.trim();
       if(stcodeS == null) {stcodeS = "";}
       stcodeS = stcodeS.trim();
       if(coursenameS == null) {coursenameS = "";}
       coursenameS = coursenameS.trim();
       stucntI = Functions.atoi(rcntS);
       // Breaks are checked in order teacher, course, state code. After any save all "last" values
       // are updated, so the later checks see no change for the same row and one row never closes
       // a group twice.
       if(!teaS.equals(lastteaS))//BREAK, COMPUTE AVERAGES AND SET VALUES
       {
        if(!lastteaS.equals("ZZZ"))//SAVE LAST VECTOR WHEN NEW TEACHER RECORD IS FOUND
        {
         colsV.setElementAt(lastteaS,0);
         colsV.setElementAt(lastcoursenameS,1);
         colsV.setElementAt(laststcodeS,2);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,false,true);
         trptV.addElement(colsV);
         //READY FOR NEXT RECORD
         gp1recntI = 0;
         gp2recntI = 0;
         gp3recntI = 0;
         gp4recntI = 0;
         colsV = new Vector(1,1);
         colsV.addElement(teaS);
         colsV.addElement(coursenameS);
         colsV.addElement(stcodeS);
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         // All three "last" values are set together, so the course and state-code checks below
         // treat this row as part of the new group.
         lastteaS = teaS;
         laststcodeS = stcodeS;
         lastcoursenameS = coursenameS;
         //NEXT TEACHER RECORD IS LAST WHEN LAST TEACHER RECORD IS FOUND
         if(currreccntI == ttlrecsI)
         {
          lastprocessedBool = true;
          if(gpS.equals("1")) {gp1recntI++;}
          else if (gpS.equals("2")) {gp2recntI++;}
          else if (gpS.equals("3")) {gp3recntI++;}
          else if (gpS.equals("4")) {gp4recntI++;}
          colsV = setteacolswithcount(colsV,gpS,stucntI,false,true);
          colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,false,true);
          trptV.addElement(colsV);
         }
        }
       }//END NEW TEACHER RECORD FOUND
       //WHEN CHANGING TO ANOTHER TYPE OF COURSE, CALCULATE THE AVG OF THE PREVIOUS COURSE
       if(!coursenameS.equals(lastcoursenameS) && !lastprocessedBool)
       {
        // Same teacher, different course: saves the previous course group for that teacher.
        if(!lastcoursenameS.equals("ZZZ"))//SAVE LAST VECTOR
        {
         colsV.setElementAt(lastteaS,0);
         colsV.setElementAt(lastcoursenameS,1);
         colsV.setElementAt(laststcodeS,2);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,false,true);
         trptV.addElement(colsV);
         //READY FOR NEXT RECORD
         gp1recntI = 0;
         gp2recntI = 0;
         gp3recntI = 0;
         gp4recntI = 0;
         colsV = new Vector(1,1);
         colsV.addElement(teaS);
         colsV.addElement(coursenameS);
         colsV.addElement(stcodeS);
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         laststcodeS = stcodeS;
         lastcoursenameS = coursenameS;
        }
        //NEXT COURSE RECORD IS THE LAST RECORD
        if(currreccntI == ttlrecsI)
        {
         lastprocessedBool = true;
         if(gpS.equals("1")) {gp1recntI++;}
         else if (gpS.equals("2")) {gp2recntI++;}
         else if (gpS.equals("3")) {gp3recntI++;}
         else if (gpS.equals("4")) {gp4recntI++;}
         colsV = setteacolswithcount(colsV,gpS,stucntI,false,true);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,false,true);
         trptV.addElement(colsV);
        }
       }
       //WHEN CHANGING TO ANOTHER STATE CODE, CALCULATE THE AVG OF THE PREVIOUS ONE
       if(!stcodeS.equals(laststcodeS))
       {
        // Same teacher and course, different state code: saves the previous group.
        if(!laststcodeS.equals("ZZZ"))//SAVE LAST VECTOR
        {
         colsV.setElementAt(lastteaS,0);
         colsV.setElementAt(lastcoursenameS,1);
         colsV.setElementAt(laststcodeS,2);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,false,true);
         trptV.addElement(colsV);
         //READY FOR NEXT RECORD
         gp1recntI = 0;
         gp2recntI = 0;
         gp3recntI = 0;
         gp4recntI = 0;
         colsV = new Vector(1,1);
         colsV.addElement(teaS);
         colsV.addElement(coursenameS);
         colsV.addElement(stcodeS);
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         colsV.addElement("0");
         laststcodeS = stcodeS;
         lastcoursenameS = coursenameS;
        }
        //NEXT STATE CODE RECORD IS THE LAST RECORD
        if(currreccntI == ttlrecsI)
        {
         lastprocessedBool = true;
         if(gpS.equals("1")) {gp1recntI++;}
         else if (gpS.equals("2")) {gp2recntI++;}
         else if (gpS.equals("3")) {gp3recntI++;}
         else if (gpS.equals("4")) {gp4recntI++;}
         colsV = setteacolswithcount(colsV,gpS,stucntI,false,true);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,false,true);
         trptV.addElement(colsV);
        }
       }
       //IF THIS IS THE LAST RECORD BUT NOT A NEW TEACHER RECORD, SAVE AVERAGE
       //(CURRENT COL VALUES WILL HAVE NO MATCHING TEACHER, COMPUTE, AND RESET)
       if(currreccntI == ttlrecsI)//LAST RECORD
       {
        if(!lastprocessedBool)
        {
         //SAVE LAST VECTOR
         if(gpS.equals("1")) {gp1recntI++;}
         else if (gpS.equals("2")) {gp2recntI++;}
         else if (gpS.equals("3")) {gp3recntI++;}
         else if (gpS.equals("4")) {gp4recntI++;}
         colsV = setteacolswithcount(colsV,gpS,stucntI,false,true);
         colsV = computeteaavg(colsV,gp1recntI,gp2recntI,gp3recntI,gp4recntI,false,true);
         // The final unsaved row labels its group with the current teacher, course and state code.
         colsV.setElementAt(teaS,0);
         colsV.setElementAt(coursenameS,1);
         colsV.setElementAt(stcodeS,2);
         trptV.addElement(colsV);
        }
       }//END LAST RECORD
       else
       {
        //LOAD COLSV WITH RECORD INFO
        colsV = setteacolswithcount(colsV,gpS,stucntI,false,true);
        //SAVE LAST STAFF NUMBER, STATE CODE AND COURSE FOUND
        lastteaS = teaS;
        laststcodeS = stcodeS;
        lastcoursenameS = coursenameS;
        //COUNT THE NUMBER OF RECS (COLS)
        if(gpS.equals("1")) {gp1recntI++;}
        else if (gpS.equals("2")) {gp2recntI++;}
        else if (gpS.equals("3")) {gp3recntI++;}
        else if (gpS.equals("4")) {gp4recntI++;}
       }
      } while (rRS.next());
     }//END COMPUTATIONS
     catch (Exception processteacrsschedrecs)
     {
      System.out.println("in Thread 'myThread', exception processteacrsschedrecs is:  "+processteacrsschedrecs.toString());
      new showDialog(getContentPane(),"Problem processing the schedules.\n\nERROR:\n\n"+processteacrsschedrecs.toString(),true);
     }
     //SET COL = NULL FOR THE GC
     colsV = null;
     //CLOSE RESULTSET
     try {rRS.close(); rRS = null;}
     catch (Exception closerRS) {;}
    }
    catch (Exception teacrsrpterr)
    {
     System.out.println("in Thread 'myThread', exception teacrsrpterr is:  "+teacrsrpterr.toString());
     new showDialog(getContentPane(),"Problem creating the teacher/course report.\n\nERROR:\n\n"+teacrsrpterr.toString(),true);
    }
    //CREATE TABLE
    if(trptV != null && trptV.size() > 0)
    {
     createTeaCrsTable(trptV);
    }
    else
    {
     createblankteacrstable();
    }
    trptV = null;
   }//END TEACHER/COURSE/STATE CODE REPORT (REPORT 3)
  }
  catch (Exception runthread)
  {
   System.out.println("exception runthread is:  "+runthread.toString());
   new showDialog(getContentPane(),"Problem creating the report.\n\nERROR:\n\n"+runthread.toString(),true);
  }
  stopselection();
 }//END RUN
 ////////// END PROCESS REPORT SELECTION

 Vector computeteaavg(Vector incolsV, int ingp1recntI, int ingp2recntI, int ingp3recntI, int ingp4recntI,
                      boolean isstcoderptBool, boolean isteacrsrptBool)
 {
  // Turns the per-period student sums in incolsV into integer averages by dividing by that
  // period's class count, then sets the year average to the mean of the non-zero period averages.
  // Example: sums 83 and 44 over 3 and 2 classes give 27 and 22, and a year average of 24; zeros
  // show as blanks.
  try
  {
   int avgI = 0;
   int gpI = 0;
   int tavgcntI = 0;
   int gpcntI = 0;
   int gp1locI = 1;
   int gp2locI = 2;
   int gp3locI = 3;
   int gp4locI = 4;
   int yravglocI = 5;
   //SET OFFSET FOR STCODERPT
   if(isstcoderptBool)
   {
    // Positions shift by one for the state code layout and by two for the teacher/course layout,
    // matching the extra leading text columns.
    gp1locI = 2;
    gp2locI = 3;
    gp3locI = 4;
    gp4locI = 5;
    yravglocI = 6;
   }
   //SET OFFSET FOR TEACRS REPORT
   else if (isteacrsrptBool)
   {
    gp1locI = 3;
    gp2locI = 4;
    gp3locI = 5;
    gp4locI = 6;
    yravglocI = 7;
   }
   //CALCULATE AVG FOR 1
   String gpcntS = incolsV.elementAt(gp1locI).toString();
   if(gpcntS == null) {gpcntS = "";}
   gpcntS = gpcntS.trim();
   if(gpcntS.equals("")) {gpcntS = "0";}
   gpI = Functions.atoi(gpcntS);
   // Integer division truncates, for example 83/3 gives 27; a period with no classes keeps an
   // average of 0.
   if(ingp1recntI > 0) {avgI = gpI/ingp1recntI;}
   gpcntS = "";
   gpcntS+= avgI;
   // A zero average is stored as an empty cell rather than "0".
   if(gpcntS.equals("0")) {gpcntS = "";}
   incolsV.setElementAt(gpcntS,gp1locI);
   // Only periods with an average above zero count toward the year average, so empty periods do
   // not pull it down.
   if(avgI > 0)
   {
    gpcntI++;
    tavgcntI+=avgI;
   }
   avgI = 0;
   //CALCULATE AVG FOR 2
   gpcntS = incolsV.elementAt(gp2locI).toString();
   if(gpcntS == null) {gpcntS = "";}
   gpcntS = gpcntS.trim();
   if(gpcntS.equals("")) {gpcntS = "0";}
   gpI = Functions.atoi(gpcntS);
   if(ingp2recntI > 0) {avgI = gpI/ingp2recntI;}
   gpcntS = "";
   gpcntS+= avgI;
   if(gpcntS.equals("0")) {gpcntS = "";}
   incolsV.setElementAt(gpcntS,gp2locI);
   if(avgI > 0)
   {
    gpcntI++;
    tavgcntI+=avgI;
   }
   avgI = 0;
   //CALCULATE AVG FOR 3
   gpcntS = incolsV.elementAt(gp3locI).toString();
   if(gpcntS == null) {gpcntS = "";}
   gpcntS = gpcntS.trim();
   if(gpcntS.equals("")) {gpcntS = "0";}
   gpI = Functions.atoi(gpcntS);
   if(ingp3recntI > 0) {avgI = gpI/ingp3recntI;}
   gpcntS = "";
   gpcntS+= avgI;
   if(gpcntS.equals("0")) {gpcntS = "";}
   incolsV.setElementAt(gpcntS,gp3locI);
   if(avgI > 0)
   {
    gpcntI++;
    tavgcntI+=avgI;
   }
   avgI = 0;
   //CALCULATE AVG FOR 4
   gpcntS = incolsV.elementAt(gp4locI).toString();
   if(gpcntS == null) {gpcntS = "";}
   gpcntS = gpcntS.trim();
   if(gpcntS.equals("")) {gpcntS = "0";}
   gpI = Functions.atoi(gpcntS);
   if(ingp4recntI > 0) {avgI = gpI/ingp4recntI;}
   gpcntS = "";
   gpcntS+= avgI;
   if(gpcntS.equals("0")) {gpcntS = "";}
   incolsV.setElementAt(gpcntS,gp4locI);
   if(avgI > 0)
   {
    gpcntI++;
    tavgcntI+=avgI;
   }
   avgI = 0;
   //CALCULATE YEAR AVG
   String yravgS = "";
   if(gpcntI > 0)
   {
    // Year average is the truncated mean of the counted periods, for example (27+22)/2 gives 24;
    // with no counted period the cell stays empty.
    int yravgI = tavgcntI/gpcntI;
    yravgS+= yravgI;
   }
   if(yravgS == null) {yravgS = "";}
   yravgS = yravgS.trim();
   if(yravgS.equals("0")) {yravgS = "";}
   incolsV.setElementAt(yravgS,yravglocI);
  }
  catch (Exception compteaavgerr)
  {
   System.out.println("in method 'computeteaavg', exception compteaavgerr is:  "+compteaavgerr.toString());
  }
  return incolsV;
 }

 Vector setteacolswithcount(Vector incolsV, String ingpS, int instucntI, boolean isstcoderptBool, boolean isteacrsrptBool)
 {
  // Adds one row's student count to the running sum of its grading period, using the same layout
  // offsets as computeteaavg, and returns the same vector. A period text other than "1" to "4"
  // changes nothing.
  try
  {
   int gp1locI = 1;
   int gp2locI = 2;
   int gp3locI = 3;
   int gp4locI = 4;
   if(isstcoderptBool)
   {
    gp1locI = 2;
    gp2locI = 3;
    gp3locI = 4;
    gp4locI = 5;
   }
   else if (isteacrsrptBool)
   {
    gp1locI = 3;
    gp2locI = 4;
    gp3locI = 5;
    gp4locI = 6;
   }
   // Sums are kept as text in the row vector: the text is parsed, increased and written back, for
   // example "55" plus 18 becomes "73".
   if(ingpS.equals("1"))
   {
    String gp1cntS = incolsV.elementAt(gp1locI).toString();
    if(gp1cntS == null) {gp1cntS = "";}
    gp1cntS = gp1cntS.trim();
    int g1I = Functions.atoi(gp1cntS);
    g1I+= instucntI;
    gp1cntS = "";
    gp1cntS+= g1I;
    incolsV.setElementAt(gp1cntS,gp1locI);
   }
   else if (ingpS.equals("2"))
   {
    String gp2cntS = incolsV.elementAt(gp2locI).toString();
    if(gp2cntS == null) {gp2cntS = "";}
    gp2cntS = gp2cntS.trim();
    int g2I = Functions.atoi(gp2cntS);
    g2I+= instucntI;
    gp2cntS = "";
    gp2cntS+= g2I;
    incolsV.setElementAt(gp2cntS,gp2locI);
   }
   else if (ingpS.equals("3"))
   {
    String gp3cntS = incolsV.elementAt(gp3locI).toString();
    if(gp3cntS == null) {gp3cntS = "";}
    gp3cntS = gp3cntS.trim();
    int g3I = Functions.atoi(gp3cntS);
    g3I+= instucntI;
    gp3cntS = "";
    gp3cntS+= g3I;
    incolsV.setElementAt(gp3cntS,gp3locI);
   }
   else if (ingpS.equals("4"))
   {
    String gp4cntS = incolsV.elementAt(gp4locI).toString();
    if(gp4cntS == null) {gp4cntS = "";}
    gp4cntS = gp4cntS.trim();
    int g4I = Functions.atoi(gp4cntS);
    g4I+= instucntI;
    gp4cntS = "";
    gp4cntS+= g4I;
    incolsV.setElementAt(gp4cntS,gp4locI);
   }
  }
  catch (Exception setgpcol)
  {
   System.out.println("in method 'setcolwithcount', exception setgpcol is:  "+setgpcol.toString());
  }
  return incolsV;
 }

 public void stopselection()
 {
  // Closes the progress dialog and clears myThread; the running loop in run sees null on its next
  // row and returns.
  try
  {
   //CLOSE 'PROCESSING' MSG BOX
   closeprogobjects();
   //STOP THE THREAD
   myThread = null;
  }
  catch(Exception threadStopEx)
  {
   System.out.println("in 'stopselection()', exception threadStopEx is:  "+threadStopEx);
   System.out.println("possible that the thread is still active");
  }
 }
//////////////////////// METHODS FOR THE PROCESSING MESSAGE ////////////////////////
 void closeprogobjects()
 {
  // Hides and disposes the progress dialog and nulls each part, checking each for null, so it can
  // be called when nothing is open.
  try
  {
   if(processDialog != null) {processDialog.setVisible(false); processDialog.dispose(); processDialog = null;}
   if(processPanel != null) {processPanel.setVisible(false); processPanel = null;}
   if(processPanel2 != null) {processPanel2.setVisible(false); processPanel2 = null;}
   if(pbar != null) {pbar.setVisible(false); pbar = null;}
   if(processLabel != null) {processLabel.setVisible(false); processLabel = null;}
  }
  catch (Exception closeprog)
  {
   System.out.println("exception closeprog is:  "+closeprog);
  }
 }

 void showProcessingMsg()
 {
  // Opens a fresh non-modal progress dialog near the bottom-right of the screen, closing any
  // earlier one first. Closing it calls stopselection, which is how a user cancels a running
  // report.
  try
  {
   //CLOSE PROCESS OBJS BEFORE CREATING NEW
   closeprogobjects();
   processDialog = new JDialog(scAvgClassSize.this,"Computing results...please wait",false);
   processDialog.addWindowListener(new WindowAdapter()
   {
    public void  windowClosing(WindowEvent e)
    {
     System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
     stopselection();
    }
   });
   Container tempCon = processDialog.getContentPane();
   // Create Panels on Main Window.
   tempCon.setLayout(new BorderLayout());
   JPanel mainPanel = new JPanel(new BorderLayout());
   tempCon.add(mainPanel, BorderLayout.CENTER);
   processPanel = new JPanel(new GridLayout(2,1));
   processPanel2 = new JPanel(new GridLayout(1,4));
   pbar = new JProgressBar();
   pbar.setMinimum(0);
   // Fixed maximum of 500; run sets the bar to the current row number, so beyond 500 rows the bar
   // stays full.
   pbar.setMaximum(500);
   processLabel = new JLabel();
   processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
   processLabel.setHorizontalAlignment(SwingConstants.CENTER);
   processPanel2.add(processLabel);
   processPanel.add(processPanel2);
   processPanel.add(pbar);
   mainPanel.add(processPanel, BorderLayout.CENTER);
   processDialog.setResizable(false);
   // Placed 600 pixels from the right and 400 from the bottom, for example at (680, 624) on a
   // 1280x1024 screen.
   processDialog.setBounds(screenWidth-600,screenHeight-400,400,75);
   // This call applies to the main frame, not the progress dialog, so from here on the frame's
   // close box does nothing by default and closing is left to the frame's window listener.
   setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
   processDialog.setVisible(true);
  }
  catch (Exception showprogress)
  {
   System.out.println("in method showProcessingMsg, exception showprogressex is:  "+showprogress.toString());
  }
 }
///// END METHODS FOR THE PROCESSING MESSAGE /////

 /// CREATE THE TEACHER TABLE /// 1 /////////////////////
 void createblankteatable()
 {
  try
  {
   // A single row of empty strings, one per header, so the table shows its headers with one blank
   // line instead of nothing.
   Vector blankTableV = new Vector(1,1);
   Vector colsV = new Vector(1,1);
   for(int y=0;y<teaheadersV.size();y++)
   {
    colsV.addElement("");
   }
   blankTableV.addElement(colsV);
   createTeaTable(blankTableV);
  }
  catch (Exception clearScnEx)
  {
   System.out.println("in 'createblankteatable', Exception clearScnEx is:  "+clearScnEx.toString());
  }
 }

 void createTeaTable(Vector tablesInfoV)
 {
  // Replaces whatever tablePanel shows with a new teacher table built over tablesInfoV: model,
  // sorter, table, header listeners, copy adapter, scroll pane, column sizes, then viewport size.
  // A new model is created every time because the row count is fixed when the model is built.
  try
  {
   try
   {
    tablePanel.removeAll();
   }
   catch (Exception scrollRmEx) {;}
   if (teasTbl != null)
   {
    teasTbl.removeAll();
   }
   tablePanel.revalidate();
   tablePanel.repaint();
   // The model keeps the vectors passed here and takes its row and column counts from their sizes
   // at this moment.
   scavgclsteatblM = new scAvgClassSizeTeaTblModel(tablesInfoV,teaheadersV,tablesInfoV.size(),teaheadersV.size());
   teaTblSorter = new TableSorter(scavgclsteatblM);
   teasTbl = new JTable(teaTblSorter);
   // A new listener is added to the same checkbox on every rebuild, while each one refers to the
   // teaTblSorter field, which always holds the latest sorter.
   teaTblChangeTo.addChangeListener(new ChangeListener()
   {
    public void stateChanged(ChangeEvent e)
    {
     if(teaTblChangeTo.isSelected())
     {
      teaTblSorter.editing = true;
     }
    }
   });
   // Adds the listener to the JTableHeader
   teaTblSorter.addMouseListenerToHeaderInTable(teasTbl,teaTblChangeTo);
   JTableHeader aHeader = teasTbl.getTableHeader();
   aHeader.setReorderingAllowed(false);
   // Any press on the header turns the sorter's editing flag off again.
   aHeader.addMouseListener(new MouseAdapter()
   {
    public void mousePressed(MouseEvent me)
    {
     teaTblSorter.editing = false;
    }
   });
   try
   {
    // The adapter is only constructed with the table; its reference is not kept.
    ExcelAdapter eAd = new ExcelAdapter(teasTbl);
   }
   catch (Exception setteaexceladapter)
   {
    System.out.println("exception setteaexceladapter is:  "+setteaexceladapter.toString());
   }
   teasTbl.getTableHeader().setReorderingAllowed(false);
   // Auto-resize is off so the preferred widths set in setTeaTableCols are kept and a horizontal
   // scroll bar appears when needed.
   teasTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   // A new scroll pane replaces the field; column widths must be set before
   // setteatablewidthheight, which adds those widths up.
   teatblSP = new JScrollPane(teasTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
   //SET COLUMN SIZES
   setTeaTableCols();
   //SET TABLE WIDTH AND HEIGHT
   setteatablewidthheight();
   tablePanel.add(teatblSP);
   tablePanel.revalidate();
   tablePanel.repaint();
  }
  catch (Exception allEx)
  {
   System.out.println("in 'createTeaTable', exception allEx is: "+allEx.toString());
   new showDialog(thisPane,"Unable to show the teacher table.",true);
  }
 }

 void setteatablewidthheight()
 {
  // Sizes the table's viewport from its column widths and the panel height. The teacher widths add
  // up to 200+4x70+100=580, which stays as is. A panel height of 700 gives 650, while an
  // unlaid-out panel of height 0 ends at 402.
  try
  {
   int ttlWI = 0;
   try
   {
    for(int wI=0;wI<teasTbl.getModel().getColumnCount();wI++)
    {
     TableColumn tcol = teasTbl.getColumnModel().getColumn(wI);
     int colwidthI = tcol.getPreferredWidth();
     ttlWI+=colwidthI;
    }
   }
   catch (Exception compttltblwidth)
   {
    System.out.println("in method 'setteatablewidthheight', exception compttltblwidth is:  "+compttltblwidth.toString());
    compttltblwidth.printStackTrace();
   }
 
   int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
   int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
 
   // A zero total falls back to 595; any total at or above the screen width less 10 is cut to the
   // screen width less 20, and the result is held at least at 100.
   if(ttlWI < 1) {ttlWI = 595;}
   if(ttlWI < 100) {ttlWI = 100;}
   if(ttlWI >= (tscreenWidthI-10)) {ttlWI = tscreenWidthI - 20;}
   if(ttlWI < 100) {ttlWI = 100;}
 
   int ttlHI = 452;
   try
   {
    //SET HEIGHT TO EXISTING TABLE PANEL HEIGHT
    ttlHI = tablePanel.getHeight();
   }
   catch (Exception compttltblheight)
   {
    System.out.println("in method 'setteatablewidthheight', exception compttltblheight is:  "+compttltblheight.toString());
    compttltblheight.printStackTrace();
   }
   if(ttlHI < 452) {ttlHI = 452;}//D452 IS THE APPROX HEIGHT OF THE MAIN PANEL ON 15 INCH
   ttlHI = ttlHI-50;//SUBTRACT SOME FOR TABLE HEADER HEIGHT AND UNDES
   if(ttlHI >= tscreenHeightI) {ttlHI = tscreenHeightI - 100;}
   if(ttlHI < 402) {ttlHI = 402;}//APPROX HEIGHT OF THE TABLE ON 15 INCH
 
   // Only the preferred viewport size changes; the scroll pane and panel layout decide the final
   // size after revalidate.
   teasTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI,ttlHI));
 
   tablePanel.revalidate();
   tablePanel.repaint();
  }
  catch (Exception tblwidthheight)
  {
   System.out.println("in method 'setteatablewidthheight', exception tblwidthheight is:  "+tblwidthheight.toString());
   tblwidthheight.printStackTrace();
   try
   {
    teasTbl.setPreferredScrollableViewportSize(new Dimension(515, 402));
    tablePanel.revalidate();
    tablePanel.repaint();
   }
   catch (Exception testtblexcseterr)
   {
    System.out.println("exception testtblexcseterr is:  "+testtblexcseterr.toString());
    testtblexcseterr.printStackTrace();
   }
  }
 }

 void setTeaTableCols()
 {
  TableColumn column = null;
  try
  {
   // Gives each column its width, tooltip and background by matching the column's model position
   // against the header name lookups.
   int numCols = teasTbl.getModel().getColumnCount(); // Get the number of columns in the model
   teasTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
   DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
   for(int i=0;i<numCols;i++)
   {
    column = teasTbl.getColumnModel().getColumn(i);
    if(column != null)
    {
     // Each column gets its own renderer, because tooltip and background are settings of the
     // renderer object.
     renderer = new DefaultTableCellRenderer();
     // Matching is by header text, so these names must equal those in teaheadersV; a name that is
     // not found gives -1 and never matches.
     if(column.getModelIndex() == getTeaTblColNumByHeadName("STAFF"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(200);
      column.setWidth(200);
      renderer.setToolTipText("teacher's name from the master schedule");
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaTblColNumByHeadName("AVG GP-1"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 1");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaTblColNumByHeadName("AVG GP-2"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 2");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaTblColNumByHeadName("AVG GP-3"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 3");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaTblColNumByHeadName("AVG GP-4"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 4");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaTblColNumByHeadName("YEAR AVERAGE"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(100);
      column.setWidth(100);
      renderer.setToolTipText("average for the year");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else
     {
      // Columns that match no known header get a width of 30.
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(30);
      column.setWidth(30);
     }
    }//END IF COL NOT NULL
   }//END FOR LOOP
  }
  catch (Exception e)
  {
   System.out.println("In 'setTeaTableCols' Exception e is:'" + e);
   System.out.println("Table's columns will NOT be sized");
  }
 }

 // Gets the number of the col being searched for
 int getTeaTblColNumByHeadName(String headerS)
 {
  try
  {
   // Returns the model position of the first column whose trimmed name equals headerS, or -1 for
   // an empty name, no match, an empty model or any exception.
   if(headerS == null) {headerS ="";}
   headerS = headerS.trim();
   String nextHeaderS = "";
   if(headerS.equals("")) {return -1;}
   else
   {
    try
    {
     if(teasTbl.getModel().getColumnCount() > 0)
     {
      for(int nextCol=0;nextCol<teasTbl.getModel().getColumnCount();nextCol++)
      {
       nextHeaderS = teasTbl.getModel().getColumnName(nextCol);
       if(nextHeaderS == null) {nextHeaderS ="";}
       nextHeaderS = nextHeaderS.trim();
       if(nextHeaderS.equals(headerS)) {return nextCol;}
      }
      System.out.println("No matching column was found in method 'getTeaTblColNumByHeadName' of 'scAvgClassSize', returning -1:");
      return -1;
     }
     else {return -1;}
    }
    catch (Exception ee1)
    {
     System.out.println("Unable to process the HeaderTable in method 'getTeaTblColNumByHeadName' of 'scAvgClassSize', returning -1:\n exception is:\n"+ee1.toString());
     return -1;
    }
   }
  }
  catch (Exception ee)
  {
   System.out.println("Unable to get the column number in method 'getTeaTblColNumByHeadName' of 'scAvgClassSize', returning -1:\n exception is: \n"+ee);
   return -1;
  }
 }

 /**
  * Read-only table model over a vector of row vectors. Cells are not editable through the table,
  * and every column reports String as its class.
  */
 class scAvgClassSizeTeaTblModel extends AbstractTableModel
 {
  Vector obj = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI;
  int numColsI;

  /**
   * Stores the given vectors themselves; the row and column counts stay fixed at the values passed
   * in.
   */
  public scAvgClassSizeTeaTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
  {
   obj = dataSource;
   h = headers;
   numRowsI = numTableRows;
   numColsI = numTableCols;
  }

  public boolean isCellEditable(int row, int col)
  {
   return false;
  }

  public int getRowCount() {return numRowsI;}

  public int getColumnCount() {return numColsI;}

  public Object getValueAt(int row, int col)
  {
   // Each element of obj must be a row vector with at least as many entries as there are columns.
   return ((Vector)obj.elementAt(row)).elementAt(col);
  }

  /**
   * Stores the trimmed text of the value (null becomes empty) and fires a cell update;
   * isCellEditable is false, so only code calls this.
   */
  public void setValueAt(Object tblObj, int myRowI, int myColI)
  {
   try
   {
    Object tmpObj = null;
    tmpObj = tblObj;
    String tmpS = "";
    if(tmpObj != null) {tmpS = tmpObj.toString();}
    else {tmpS = "";}
    if(tmpS == null) {tmpS = "";}
    tmpS = tmpS.trim();
    tmpObj = tmpS;
    Vector tmpV = new Vector(1,1);
    tmpV = (Vector)obj.elementAt(myRowI);
    tmpV.setElementAt(tmpObj,myColI);
    obj.setElementAt(tmpV,myRowI);
    try
    {
     fireTableCellUpdated(myRowI,myColI);
    }
    catch(Exception e)
    {
     System.out.println(e.toString());
     System.out.println("Exception in 'setValueAt' for table mode scAvgClassSizeTeaTblModel of 'scAvgClassSize'. Unable to change table");
    }
   }
   catch (Exception setValueEx)
   {
    System.out.println("Exception 'setValueAt' for table model scAvgClassSizeTeaTblModel' for table, exception setValueEx is:  "+setValueEx.toString());
   }
  }//END TABLE MODEL SETVALUEAT

  public Class getColumnClass(int col)
  {
   Class returnClass = String.class;
   return returnClass;
  }

  /**
   * Header text comes from the header vector by position, trimmed; this is what the column-name
   * lookups compare against.
   */
  public String getColumnName(int col) {String s = (String)h.get(col); if(s == null) {s = "";} s = s.trim(); return s;}
 }
 //END SCAVGCLSSIZETEA TABLE
 

/// CREATE THE STATECODE/COURSE TABLE /// 1 /////////////////////
 void createblankstcodetable()
 {
  try
  {
   // Blank state code table: one empty row sized to its 7 headers.
   Vector blankTableV = new Vector(1,1);
   Vector colsV = new Vector(1,1);
   for(int y=0;y<stcdheadersV.size();y++)
   {
    colsV.addElement("");
   }
   blankTableV.addElement(colsV);
   createStcodeTable(blankTableV);
  }
  catch (Exception clearScnEx)
  {
   System.out.println("in 'createblankstcodetable', Exception clearScnEx is:  "+clearScnEx.toString());
  }
 }

 void createStcodeTable(Vector tablesInfoV)
 {
  // Same rebuild sequence as createTeaTable, for the state code table, its model, sorter and
  // scroll pane.
  try
  {
   try
   {
    tablePanel.removeAll();
   }
   catch (Exception scrollRmEx) {;}
   if (stcodeTbl != null)
   {
    stcodeTbl.removeAll();
   }
   tablePanel.revalidate();
   tablePanel.repaint();
   // Built on stcdheadersV, so the model has 7 columns.
   scavgclsstcodetblM = new scAvgClassSizeStCodeTblModel(tablesInfoV,stcdheadersV,tablesInfoV.size(),stcdheadersV.size());
   stcodeTblSorter = new TableSorter(scavgclsstcodetblM);
   stcodeTbl = new JTable(stcodeTblSorter);
   // As with the teacher table, each rebuild adds another listener to the same checkbox, each
   // reading the stcodeTblSorter field.
   stcodeTblChangeTo.addChangeListener(new ChangeListener()
   {
    public void stateChanged(ChangeEvent e)
    {
     if(stcodeTblChangeTo.isSelected())
     {
      stcodeTblSorter.editing = true;
     }
    }
   });
   // Adds the listener to the JTableHeader
   stcodeTblSorter.addMouseListenerToHeaderInTable(stcodeTbl,stcodeTblChangeTo);
   JTableHeader aHeader = stcodeTbl.getTableHeader();
   aHeader.setReorderingAllowed(false);
   aHeader.addMouseListener(new MouseAdapter()
   {
    public void mousePressed(MouseEvent me)
    {
     stcodeTblSorter.editing = false;
    }
   });
   try
   {
    ExcelAdapter eAd = new ExcelAdapter(stcodeTbl);
   }
   catch (Exception setcrsexceladapter)
   {
    System.out.println("exception setcrsexceladapter is:  "+setcrsexceladapter.toString());
   }
   stcodeTbl.getTableHeader().setReorderingAllowed(false);
   stcodeTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   stcodetblSP = new JScrollPane(stcodeTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
   //SET COLUMN SIZES
   setStCodeTableCols();
   //SET TABLE WIDTH AND HEIGHT
   setstcodetablewidthheight();
   tablePanel.add(stcodetblSP);
   tablePanel.revalidate();
   tablePanel.repaint();
  }
  catch (Exception allEx)
  {
   System.out.println("in 'createStcodeTable', exception allEx is: "+allEx.toString());
   new showDialog(thisPane,"Unable to show the state course/course table.",true);
  }
 }

 void setstcodetablewidthheight()
 {
  // Same sizing rules as the teacher table. Here the preferred widths add up to
  // 135+200+4x70+100=715.
  try
  {
   int ttlWI = 0;
   try
   {
    for(int wI=0;wI<stcodeTbl.getModel().getColumnCount();wI++)
    {
     TableColumn tcol = stcodeTbl.getColumnModel().getColumn(wI);
     int colwidthI = tcol.getPreferredWidth();
     ttlWI+=colwidthI;
    }
   }
   catch (Exception compttltblwidth)
   {
    System.out.println("in method 'setstcodetablewidthheight', exception compttltblwidth is:  "+compttltblwidth.toString());
    compttltblwidth.printStackTrace();
   }
 
   int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
   int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
 
   if(ttlWI < 1) {ttlWI = 595;}
   if(ttlWI < 100) {ttlWI = 100;}
   if(ttlWI >= (tscreenWidthI-10)) {ttlWI = tscreenWidthI - 20;}
   if(ttlWI < 100) {ttlWI = 100;}
 
   int ttlHI = 452;
   try
   {
    //SET HEIGHT TO EXISTING TABLE PANEL HEIGHT
    ttlHI = tablePanel.getHeight();
   }
   catch (Exception compttltblheight)
   {
    System.out.println("in method 'setstcodetablewidthheight', exception compttltblheight is:  "+compttltblheight.toString());
    compttltblheight.printStackTrace();
   }
   if(ttlHI < 452) {ttlHI = 452;}//D452 IS THE APPROX HEIGHT OF THE MAIN PANEL ON 15 INCH
   ttlHI = ttlHI-50;//SUBTRACT SOME FOR TABLE HEADER HEIGHT AND UNDES
   if(ttlHI >= tscreenHeightI) {ttlHI = tscreenHeightI - 100;}
   if(ttlHI < 402) {ttlHI = 402;}//APPROX HEIGHT OF THE TABLE ON 15 INCH
 
   stcodeTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI,ttlHI));
 
   tablePanel.revalidate();
   tablePanel.repaint();
  }
  catch (Exception tblwidthheight)
  {
   System.out.println("in method 'setstcodetablewidthheight', exception tblwidthheight is:  "+tblwidthheight.toString());
   tblwidthheight.printStackTrace();
   try
   {
    stcodeTbl.setPreferredScrollableViewportSize(new Dimension(515, 402));
    tablePanel.revalidate();
    tablePanel.repaint();
   }
   catch (Exception testtblexcseterr)
   {
    System.out.println("exception testtblexcseterr is:  "+testtblexcseterr.toString());
    testtblexcseterr.printStackTrace();
   }
  }
 }

 void setStCodeTableCols()
 {
  TableColumn column = null;
  try
  {
   // Same column setup pattern for the state code table; only the header names, widths and
   // tooltips differ.
   int numCols = stcodeTbl.getModel().getColumnCount(); // Get the number of columns in the model
   stcodeTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
   DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
   for(int i=0;i<numCols;i++)
   {
    column = stcodeTbl.getColumnModel().getColumn(i);
    if(column != null)
    {
     renderer = new DefaultTableCellRenderer();
     // The names matched here must equal those in stcdheadersV.
     if(column.getModelIndex() == getStCodeTblColNumByHeadName("STATE COURSE CODE"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(135);
      column.setWidth(135);
      renderer.setToolTipText("state course code from state course database");
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getStCodeTblColNumByHeadName("LOCAL COURSE NAME"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(200);
      column.setWidth(200);
      renderer.setToolTipText("local course name from JPAMS courses database");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getStCodeTblColNumByHeadName("AVG GP-1"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 1");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getStCodeTblColNumByHeadName("AVG GP-2"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 2");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getStCodeTblColNumByHeadName("AVG GP-3"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 3");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getStCodeTblColNumByHeadName("AVG GP-4"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 4");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getStCodeTblColNumByHeadName("YEAR AVERAGE"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(100);
      column.setWidth(100);
      renderer.setToolTipText("average for the year");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(30);
      column.setWidth(30);
     }
    }//END IF COL NOT NULL
   }//END FOR LOOP
  }
  catch (Exception e)
  {
   System.out.println("In 'setStCodeTableCols' Exception e is:'" + e);
   System.out.println("Table's columns will NOT be sized");
  }
 }

 // Gets the number of the col being searched for
 int getStCodeTblColNumByHeadName(String headerS)
 {
  // Same lookup as getTeaTblColNumByHeadName, over the state code table's model.
  try
  {
   if(headerS == null) {headerS ="";}
   headerS = headerS.trim();
   String nextHeaderS = "";
   if(headerS.equals("")) {return -1;}
   else
   {
    try
    {
     if(stcodeTbl.getModel().getColumnCount() > 0)
     {
      for(int nextCol=0;nextCol<stcodeTbl.getModel().getColumnCount();nextCol++)
      {
       nextHeaderS = stcodeTbl.getModel().getColumnName(nextCol);
       if(nextHeaderS == null) {nextHeaderS ="";}
       nextHeaderS = nextHeaderS.trim();
       if(nextHeaderS.equals(headerS)) {return nextCol;}
      }
      System.out.println("No matching column was found in method 'getStCodeTblColNumByHeadName' of 'scAvgClassSize', returning -1:");
      return -1;
     }
     else {return -1;}
    }
    catch (Exception ee1)
    {
     System.out.println("Unable to process the HeaderTable in method 'getStCodeTblColNumByHeadName' of 'scAvgClassSize', returning -1:\nexception is:\n"+ee1.toString());
     return -1;
    }
   }
  }
  catch (Exception ee)
  {
   System.out.println("Unable to get the column number in method 'getTeaTblColNumByHeadName' of 'scAvgClassSize', returning -1:\nexception is: \n"+ee.toString());
   return -1;
  }
 }

 /**
  * Read-only model for the state code table, the same as the teacher model apart from its
  * messages.
  */
 class scAvgClassSizeStCodeTblModel extends AbstractTableModel
 {
  Vector obj = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI;
  int numColsI;

  public scAvgClassSizeStCodeTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
  {
   obj = dataSource;
   h = headers;
   numRowsI = numTableRows;
   numColsI = numTableCols;
  }

  public boolean isCellEditable(int row, int col)
  {
   return false;
  }

  public int getRowCount() {return numRowsI;}

  public int getColumnCount() {return numColsI;}

  /**
   * Rows must be vectors at least 7 entries long to match the headers.
   */
  public Object getValueAt(int row, int col) {return ((Vector)obj.elementAt(row)).elementAt(col);}

  public void setValueAt(Object tblObj, int myRowI, int myColI)
  {
   try
   {
    Object tmpObj = null;
    tmpObj = tblObj;
    String tmpS = "";
    if(tmpObj != null) {tmpS = tmpObj.toString();}
    else {tmpS = "";}
    if(tmpS == null) {tmpS = "";}
    tmpS = tmpS.trim();
    tmpObj = tmpS;
    Vector tmpV = new Vector(1,1);
    tmpV = (Vector)obj.elementAt(myRowI);
    tmpV.setElementAt(tmpObj,myColI);
    obj.setElementAt(tmpV,myRowI);
    try
    {
     fireTableCellUpdated(myRowI,myColI);
    }
    catch(Exception e)
    {
     System.out.println(e);
     System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scAvgClassSize'. Unable to change table for table model scAvgClassSizeStCodeTblModel");
    }
   }
   catch (Exception setValueEx)
   {
    System.out.println("TO TABLE:  in method 'setValueAt' of model scAvgClassSizeStCodeTblModel for table, exception setValueEx is:  "+setValueEx);
   }
  }//END TABLE MODEL SETVALUEAT

  public Class getColumnClass(int col)
  {
   Class returnClass = String.class;
   return returnClass;
  }

  public String getColumnName(int col) {String s = (String)h.get(col); if(s == null) {s = "";} s = s.trim(); return s;}
 }
 //END SCAVGCLSSIZESTCODE TABLE

 /// CREATE THE TEACHER AND COURSE TABLE /// 1 /////////////////////
 void createblankteacrstable()
 {
  try
  {
   // Blank teacher/course table: one empty row sized to its 8 headers.
   Vector blankTableV = new Vector(1,1);
   Vector colsV = new Vector(1,1);
   for(int y=0;y<teacrsheadersV.size();y++)
   {
    colsV.addElement("");
   }
   blankTableV.addElement(colsV);
   createTeaCrsTable(blankTableV);
  }
  catch (Exception clearScnEx)
  {
   System.out.println("in 'createblankteacrstable', Exception clearScnEx is:  "+clearScnEx.toString());
  }
 }

 void createTeaCrsTable(Vector tablesInfoV)
 {
  // Same rebuild sequence as createTeaTable, for the teacher/course table.
  try
  {
   try
   {
    tablePanel.removeAll();
   }
   catch (Exception scrollRmEx) {;}
   if (teascrsTbl != null)
   {
    teascrsTbl.removeAll();
   }
   tablePanel.revalidate();
   tablePanel.repaint();
   scavgclsteacrstblM = new scAvgClassSizeTeaCrsTblModel(tablesInfoV,teacrsheadersV,tablesInfoV.size(),teacrsheadersV.size());
   teacrsTblSorter = new TableSorter(scavgclsteacrstblM);
   teascrsTbl = new JTable(teacrsTblSorter);
   teacrsTblChangeTo.addChangeListener(new ChangeListener()
   {
    public void stateChanged(ChangeEvent e)
    {
     if(teacrsTblChangeTo.isSelected())
     {
      teacrsTblSorter.editing = true;
     }
    }
   });
   // Adds the listener to the JTableHeader
   teacrsTblSorter.addMouseListenerToHeaderInTable(teascrsTbl,teacrsTblChangeTo);
   JTableHeader aHeader = teascrsTbl.getTableHeader();
   aHeader.setReorderingAllowed(false);
   aHeader.addMouseListener(new MouseAdapter()
   {
    public void mousePressed(MouseEvent me)
    {
     teacrsTblSorter.editing = false;
    }
   });
   try
   {
    ExcelAdapter eAd = new ExcelAdapter(teascrsTbl);
   }
   catch (Exception setteacrsexceladapter)
   {
    System.out.println("exception setteacrsexceladapter is:  "+setteacrsexceladapter.toString());
   }
   teascrsTbl.getTableHeader().setReorderingAllowed(false);
   teascrsTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   teacrsSP = new JScrollPane(teascrsTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
   //SET COLUMN SIZES
   setTeaCrsTableCols();
   //SET TABLE WIDTH AND HEIGHT
   setteacrstablewidthheight();
   tablePanel.add(teacrsSP);
   tablePanel.revalidate();
   tablePanel.repaint();
  }
  catch (Exception allEx)
  {
   System.out.println("in 'createTeaCrsTable', exception allEx is: "+allEx.toString());
   new showDialog(thisPane,"Unable to show the teacher/course table.",true);
  }
 }

 void setteacrstablewidthheight()
 {
  // Same sizing rules except that an over-wide total is cut to the screen width less 30; the
  // preferred widths add up to 135+180+90+4x70+80=765.
  try
  {
   int ttlWI = 0;
   try
   {
    for(int wI=0;wI<teascrsTbl.getModel().getColumnCount();wI++)
    {
     TableColumn tcol = teascrsTbl.getColumnModel().getColumn(wI);
     int colwidthI = tcol.getPreferredWidth();
     ttlWI+=colwidthI;
    }
   }
   catch (Exception compttltblwidth)
   {
    System.out.println("in method 'setteacrstablewidthheight', exception compttltblwidth is:  "+compttltblwidth.toString());
    compttltblwidth.printStackTrace();
   }
 
   int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
   int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
 
   if(ttlWI < 1) {ttlWI = 595;}
   if(ttlWI < 100) {ttlWI = 100;}
   if(ttlWI >= (tscreenWidthI-10)) {ttlWI = tscreenWidthI - 30;}
   if(ttlWI < 100) {ttlWI = 100;}
 
   int ttlHI = 452;
   try
   {
    //SET HEIGHT TO EXISTING TABLE PANEL HEIGHT
    ttlHI = tablePanel.getHeight();
   }
   catch (Exception compttltblheight)
   {
    System.out.println("in method 'setteacrstablewidthheight', exception compttltblheight is:  "+compttltblheight.toString());
    compttltblheight.printStackTrace();
   }
   if(ttlHI < 452) {ttlHI = 452;}//D452 IS THE APPROX HEIGHT OF THE MAIN PANEL ON 15 INCH
   ttlHI = ttlHI-50;//SUBTRACT SOME FOR TABLE HEADER HEIGHT AND UNDES
   if(ttlHI >= tscreenHeightI) {ttlHI = tscreenHeightI - 100;}
   if(ttlHI < 402) {ttlHI = 402;}//APPROX HEIGHT OF THE TABLE ON 15 INCH
 
   teascrsTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI,ttlHI));
 
   tablePanel.revalidate();
   tablePanel.repaint();
  }
  catch (Exception tblwidthheight)
  {
   System.out.println("in method 'setteacrstablewidthheight', exception tblwidthheight is:  "+tblwidthheight.toString());
   tblwidthheight.printStackTrace();
   try
   {
    teascrsTbl.setPreferredScrollableViewportSize(new Dimension(515, 402));
    tablePanel.revalidate();
    tablePanel.repaint();
   }
   catch (Exception testtblexcseterr)
   {
    System.out.println("exception testtblexcseterr is:  "+testtblexcseterr.toString());
    testtblexcseterr.printStackTrace();
   }
  }
 }

 void setTeaCrsTableCols()
 {
  TableColumn column = null;
  try
  {
   // Same column setup pattern for the teacher/course table; its year column is named "YR AVG" and
   // must match teacrsheadersV.
   int numCols = teascrsTbl.getModel().getColumnCount(); // Get the number of columns in the model
   teascrsTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
   DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
   for(int i=0;i<numCols;i++)
   {
    column = teascrsTbl.getColumnModel().getColumn(i);
    if(column != null)
    {
     renderer = new DefaultTableCellRenderer();
     if(column.getModelIndex() == getTeaCrsTblColNumByHeadName("STAFF"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(135);
      column.setWidth(135);
      renderer.setToolTipText("staff name from schedule file");
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaCrsTblColNumByHeadName("LOCAL COURSE NAME"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(180);
      column.setWidth(180);
      renderer.setToolTipText("local course name from JPAMS courses database");
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaCrsTblColNumByHeadName("ST CODE"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(90);
      column.setWidth(90);
      renderer.setToolTipText("state code from courses database");
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaCrsTblColNumByHeadName("AVG GP-1"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 1");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaCrsTblColNumByHeadName("AVG GP-2"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 2");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaCrsTblColNumByHeadName("AVG GP-3"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 3");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaCrsTblColNumByHeadName("AVG GP-4"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(70);
      column.setWidth(70);
      renderer.setToolTipText("average load for grading period 4");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else if(column.getModelIndex() == getTeaCrsTblColNumByHeadName("YR AVG"))
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(80);
      column.setWidth(80);
      renderer.setToolTipText("average for the year");
      renderer.setBackground(greenColor);
      column.setCellRenderer(renderer);
     }
     else
     {
      column.setMinWidth(  0);
      column.setMaxWidth(300);
      column.setPreferredWidth(30);
      column.setWidth(30);
     }
    }//END IF COL NOT NULL
   }//END FOR LOOP
  }
  catch (Exception e)
  {
   System.out.println("In 'setTeaCrsTableCols' Exception e is:'" + e);
   System.out.println("Table's columns will NOT be sized");
  }
 }

 // Gets the number of the col being searched for
 int getTeaCrsTblColNumByHeadName(String headerS)
 {
  // Same lookup as the other two, over the teacher/course model.
  try
  {
   if(headerS == null) {headerS ="";}
   headerS = headerS.trim();
   String nextHeaderS = "";
   if(headerS.equals("")) {return -1;}
   else
   {
    try
    {
     if(teascrsTbl.getModel().getColumnCount() > 0)
     {
      for(int nextCol=0;nextCol<teascrsTbl.getModel().getColumnCount();nextCol++)
      {
       nextHeaderS = teascrsTbl.getModel().getColumnName(nextCol);
       if(nextHeaderS == null) {nextHeaderS ="";}
       nextHeaderS = nextHeaderS.trim();
       if(nextHeaderS.equals(headerS)) {return nextCol;}
      }
      System.out.println("No matching column was found in method 'getTeaCrsTblColNumByHeadName' of 'scAvgClassSize', returning -1:");
      return -1;
     }
     else {return -1;}
    }
    catch (Exception ee1)
    {
     System.out.println("Unable to process the HeaderTable in method 'getTeaCrsTblColNumByHeadName' of 'scAvgClassSize', returning -1:\nexception is:\n"+ee1.toString());
     return -1;
    }
   }
  }
  catch (Exception ee)
  {
   System.out.println("Unable to get the column number in method 'getTeaTblColNumByHeadName' of 'scAvgClassSize', returning -1:\nexception is: \n"+ee.toString());
   return -1;
  }
 }

 /**
  * Read-only model for the teacher/course table, the same as the other two models apart from its
  * messages.
  */
 class scAvgClassSizeTeaCrsTblModel extends AbstractTableModel
 {
  Vector obj = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI;
  int numColsI;

  public scAvgClassSizeTeaCrsTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
  {
   obj = dataSource;
   h = headers;
   numRowsI = numTableRows;
   numColsI = numTableCols;
  }

  public boolean isCellEditable(int row, int col)
  {
   return false;
  }

  public int getRowCount() {return numRowsI;}

  public int getColumnCount() {return numColsI;}

  public Object getValueAt(int row, int col) {return ((Vector)obj.elementAt(row)).elementAt(col);}

  public void setValueAt(Object tblObj, int myRowI, int myColI)
  {
   try
   {
    Object tmpObj = null;
    tmpObj = tblObj;
    String tmpS = "";
    if(tmpObj != null) {tmpS = tmpObj.toString();}
    else {tmpS = "";}
    if(tmpS == null) {tmpS = "";}
    tmpS = tmpS.trim();
    tmpObj = tmpS;
    Vector tmpV = new Vector(1,1);
    tmpV = (Vector)obj.elementAt(myRowI);
    tmpV.setElementAt(tmpObj,myColI);
    obj.setElementAt(tmpV,myRowI);
    try
    {
     fireTableCellUpdated(myRowI,myColI);
    }
    catch(Exception e)
    {
     System.out.println(e);
     System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scAvgClassSize'. Unable to change table for table model scAvgClassSizeTeaCrsTblModel");
    }
   }
   catch (Exception setValueEx)
   {
    System.out.println("TO TABLE:  in method 'setValueAt' of model scAvgClassSizeTeaCrsTblModel for table, exception setValueEx is:  "+setValueEx);
   }
  }//END TABLE MODEL SETVALUEAT

  public Class getColumnClass(int col)
  {
   Class returnClass = String.class;
   return returnClass;
  }

  public String getColumnName(int col) {String s = (String)h.get(col); if(s == null) {s = "";} s = s.trim(); return s;}
 }
 //END SCAVGCLSSIZETEACRS TABLE
/// END CREATE THE TEACHER AND COURSE TABLE /// 1 /////////////////////
 
////// PRINT REPORT
 void printCurrentReport()
 {
  // The wait message is created before anything else and hidden on every path: in each catch and
  // again at the end.
  DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");
  try
  {
   String headerS = "";
   String subheaderS = "";
   JTable tmptbl = null;
   // The report printed is the table of the selected radio button, with heading text chosen to
   // match.
   if(tearptRB.isSelected()) {tmptbl = teasTbl; headerS = "Average Teacher Student Load";}
   else if (stcrsrptRB.isSelected()) {tmptbl = stcodeTbl; headerS = "Average Student Load by"; subheaderS = "State Course Code and Course Name";}
   else if (teacrsrptRB.isSelected()) {tmptbl = teascrsTbl;  headerS = "Average Student Load by"; subheaderS = "Teacher/Course/State Code";}
   else
   {
    new showDialog(getContentPane(),"No valid report was found to print.  Contact JPAMS.\n", true);
    return;
   }
   String prtschS = schoolNumberS;
   if(prtschS == null) {prtschS = "";}
   prtschS = prtschS.trim();
   int spclocI = -1;
   spclocI = prtschS.indexOf(" ",0);
   if(spclocI > -1) {prtschS = prtschS.substring(0,spclocI); }
   // The printed school number is cut at the first space and padded to three digits, for example
   // "12" prints as "012".
   if(!prtschS.equals("") && prtschS.length() < 3)
   {
    do
    {
     prtschS = "0"+prtschS;
    }while(prtschS.length() < 3);
   }
   String left1S = "";
   // The three left header lines carry year, district, school and both grade ranges, taken from
   // the fields the last confirmed setup stored.
   left1S = "Year: "+schoolYearS + "  Dist: "+schoolDistrictS+"  Sch: "+prtschS;
   String left2S = "";
   left2S = "Stu grades  "+stugdFromS+"  TO  "+stugdToS;
   String left3S = "";
   left3S = "Crs grades  "+courselowgdS+"  TO  "+coursehighgdS;
   String right1S = "";
   String right2S = "";
   String right3S = "";
   String foottopleftS = "";
   String footbotleftS = "";
   String foottoprightS = "scAvgClassSize "+getVersion();
   try
   {
    // Printing is handed to miscPrintJasperReport with the table and header texts; its failure is
    // reported separately from other errors.
    miscPrintJasperReport pjr = new miscPrintJasperReport(tmptbl,1,
    headerS, subheaderS, left1S, left2S, left3S, right2S,
    right3S, foottopleftS, footbotleftS, foottoprightS, 8, 8);
   }
   catch (Exception prtmainrpterr)
   {
    try
    {
     dm.setVisible(false);
     dm = null;
    }
    catch (Exception closedm) {;}
    System.out.println("in method 'printCurrentReport()', exception prtmainrpterr is:  "+prtmainrpterr.toString());
    prtmainrpterr.printStackTrace();
    new showDialog(getContentPane(),"Problem with the printer driver in JPAMS.\n\nERROR:\n\n"+prtmainrpterr.toString(),true);
   }
  }
  catch (Exception printactionerr)
  {
   try
   {
    dm.setVisible(false);
    dm = null;
   }
   catch (Exception closedm) {;}
   System.out.println("in method 'printCurrentReport()', exception printactionerr is:  "+printactionerr.toString());
   printactionerr.printStackTrace();
   new showDialog(getContentPane(),"Problem printing the results.\n\nERROR:\n\n"+printactionerr.toString(), true);
  }
  try
  {
   dm.setVisible(false);
   dm = null;
  }
  catch (Exception closedm) {;}
 }
/// END PRINT REPORT

 void closeall()
 {
  // Drops references to widgets, models and state so they can be collected; called by QUIT just
  // before the frame is hidden and disposed.
  try
  {
   tearptRB = null;
   stcrsrptRB = null;
   rpttypeRB = null;
   teaheadersV = null;
   teacrsrptRB = null;
   stcdheadersV = null;
   String schoolYearS = null;
   schoolDistrictS = null;
   teacrsheadersV = null;
   teascrsTbl = null;
   teacrsSP = null;
   teacrsTblSorter = null;
   teacrsTblChangeTo = null;
   scavgclsteacrstblM = null;
   schoolNumberS = null;
   thisPane = null;
   schoolNameS = null;
   origSchoolS = null;
   PermitS = null;
   stugdFromS = null;
   stugdToS = null;
   courselowgdS = null;
   coursehighgdS = null;
   titleinfoS = null;
   stugdFromCB = null;
   stugdToCB = null;
   crsgdFromCB = null;
   crsgdToCB = null;
   myThread = null;
   processDialog = null;
   processPanel = null;
   processPanel2 = null;
   processLabel = null;
   pbar = null;
   master = null;
   screenWidth = 0;
   screenHeight = 0;
   mainPanel = null;
   topPanel = null;
   botPanel = null;
   mainscrnsetupPanel = null;
   mainButtonPanel = null;
   tablePanel = null;
   teatblSP = null;
   stcodetblSP = null;
   teasTbl = null;
   stcodeTbl = null;
   scavgclsteatblM = null;
   scavgclsstcodetblM = null;
   teaTblSorter = null;
   stcodeTblSorter = null;
   teaTblChangeTo = null;
   stcodeTblChangeTo = null;
   panelbg = null;
   yellowColor = null;
   greenColor = null;
   ltBlueC = null;
   mainscrnPanelInfoLabel = null;
   setupB = null;
   helpB = null;
   termsB = null;
   printB = null;
   quitB = null;
   toolTipManager = null;
  }
  catch (Exception closeallerr)
  {
   System.out.println("in method 'closeall()', exception closeallerr is:  "+closeallerr.toString());
  }
 }
 /**
  * Version text shown in the window title, the setup dialog title and the printout footer.
  */
 String getVersion() {return "v08.04.11.1 XYZ";}
}
