/*
 * Builds a Swing window that creates course requests in bulk. A setup dialog collects the year,
 * district and school and the student and course criteria. readdatabases then queries the stu0001
 * and courses tables, and the two result sets fill a student table and a course table side by
 * side. The user ticks rows, and SCHED or UNSCHED starts a worker thread. It inserts a schedprd
 * row for each ticked student and course pair, or deletes such rows that have no scsec value.
 * Criteria text is kept between runs through miscPreferences, and the setup fields are shared
 * state read by the listeners, the queries and the threads.
 */
package pams.sched;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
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
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.border.BevelBorder;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.GetSchoolName;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.manReader;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimeZone;
import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;
import PamsCoreLib.misc.miscCreateYearVector;
import java.sql.PreparedStatement;
import java.util.Date;
import java.util.GregorianCalendar;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.awt.Component;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import java.awt.TextArea;
import javax.swing.WindowConstants;
import pams.misc.PAMSButton;
import javax.swing.GroupLayout;
import pams.misc.miscShowSelectionList;

public class scRequestFastLoader extends JFrame
{
  /**
   * Preference store keyed by district, school and login name. setPreVars creates it,
   * getSetupValuesFromFile reads the five saved criteria from it, and writeSetupToFile stores them
   * again after the user confirms setup.
   */
  miscPreferences mp=null;
  scUtility scu=new scUtility();  // utility object for general scheduling utility methods
  /**
   * Window for picking special codes. getStuLimitSpecCodes disposes any earlier one before
   * building a new one, and every closing path sets this back to null, so code that touches it
   * must expect null.
   */
  JFrame codesSelFrame;
  JTable reqCodeSelTable=new JTable();
  /**
   * Codes ticked in the special-codes window, filled only when its Ok button is pressed.
   * readdatabases quotes and joins them into the list for inSpec, and a reopened window uses them
   * to pre-tick its rows.
   */
  Vector specialSelCodesV=new Vector(1,1);
  Vector reqCodeSelTblHeadersV=new Vector(1,1);
  /**
   * Model, sorter and holder panels for the special-codes table. showCodesSelTable replaces the
   * model and the table each time, and swaps the scroll pane inside mschedCritTablePanel.
   */
  corFastReqSpecCodesTblModel reqCodeTblModel=null;
  JPanel mschedCritTablePanel=new JPanel(new GridLayout(1,1));
  JScrollPane mschedCritTableSP=new JScrollPane();
  TableSorter reqCodeTblSorter=null;
  JCheckBox stuAltSchedMschedCritTblCBox=new JCheckBox();
  /**
   * When true, createstuvector keeps only students that inSpec reports. The setup radio buttons
   * write it, and so do the Ok, Cancel and close paths of the codes window.
   */
  boolean useSpecCodesBool=false;
  /**
   * Stays true until getSetup has wired the setup dialog. The year, district and school combos and
   * the radio and gender buttons ignore their events while it is true.
   */
  boolean firstSetBool=true;
  /**
   * Gender choices that readdatabases turns into a stgender clause. The radio handlers tick both
   * boxes again when the user clears the last one, so at least one of them stays true.
   */
  boolean inclFemaleBool=true,inclMaleBool=true;
  JRadioButton usestucodesRB;
  JRadioButton dontusestucodesRB;
  ButtonGroup codeBG=new ButtonGroup();
  /**
   * Year, district and school choosers, built again in each getSetup call. getDists and getSchools
   * read the current year and district from them, so the combos they read must exist before those
   * lookups run.
   */
  JComboBox yrCombo;
  JComboBox distCombo;
  JComboBox schoolCombo;
  /**
   * The setup dialog. getSetup disposes the old one before making a new one, and it is also the
   * parent for the message dialogs raised during setup.
   */
  JDialog setupDial;
  DataLink dl=null;
  /**
   * References to the worker threads. Each run loop returns as soon as its field is null, and
   * stopselection sets it to null, so clearing the field is how a run is cancelled.
   */
  createfilesThread createfilesT=null;
  removefilesThread removefilesT=null;
  /**
   * Parts of the progress window. showProcessingMsg rebuilds them and closeprogobjects releases
   * them, and the threads write their progress text through processLabel.
   */
  JDialog processDialog=null;
  JPanel processPanel=null;
  JPanel processPanel2=null;
  JLabel processLabel=null;
  JProgressBar pbar=null;
  /**
   * Active year, district and school. readdatabases binds them as query parameters and both worker
   * threads bind them as column values. The setup Ok button overwrites them.
   */
  String schoolYearS=""; //the scheduling school yearS
  String schoolDistrictS="";
  String schoolNumberS="";
  String schoolNameS="";
  /**
   * District and school as first set, after trimming and padding. getDists and getSchools compare
   * against these to limit the choices a restricted user sees.
   */
  String origDistrictS="";
  String origSchoolS="";
  String PermitS="";
  String saveYrS=""; //save actual selected year
  /**
   * As-of date the user last confirmed. getSetup shows it instead of today's date when it is not
   * empty, and the Ok button clears it when Active Only is off.
   */
  String userAsOfDateS="";
  String oldschS="";
  String titleinfoS="STUDENT REQUEST FAST LOADER";
  /**
   * Login name from the security record. setPreVars gives it a default label based on the school
   * and cuts it to 25 characters before the preference store uses it.
   */
  String lognameS="";
  /**
   * Current criteria, each either a joined list or "ALL". readdatabases splits clubs, sports and
   * grades on commas, but splits teams on ']' characters.
   */
  String selclubsS="ALL";
  String selsportsS="ALL";
  String selteamsS="ALL";
  String selstugradesS="ALL";
  String selcrsgradesS="ALL";
  JTable stusTbl=null;
  JTable courseTbl=null;
  /**
   * Query results kept between calls. readdatabases runs a query again only when its read flag is
   * false or the result set is null, and the vector builders walk them from first().
   */
  ResultSet stu0001RS=null;
  ResultSet coursesRS=null;
  boolean stu0001readBool=false; // set to true once the above resultset has been read
  boolean coursesreadBool=false; // set to true once the above resultset has been read
  /**
   * While true, readdatabases prints each prepared statement before running it.
   */
  boolean debugBool=true;
  boolean gdfromerrshownBool=false;
  boolean gdtoerrshownBool=false;
  /**
   * Mirrors the Active Only button. When it is false the as-of field is disabled and white, and
   * readdatabases adds no stldate clause.
   */
  boolean activeOnlyB=true;
  /**
   * Set by testsecurity only on the security path. With it set, a district other than "900" or a
   * school other than "700" gets its combo boxes disabled and its choice lists cut down to its own
   * entry.
   */
  boolean hasKP=false;
  /**
   * Screen size read in createScreen. It sizes the main frame and places the setup dialog and the
   * help box beside it.
   */
  int screenWidth=0;
  int screenHeight=0;
  /**
   * Replaced in getSetup each time the dialog is built, using activeOnlyB as its starting state,
   * so listeners must be added to the new instance.
   */
  JRadioButton activeCB=new JRadioButton("Active Only",true);
  JTextField asOfDateT=new JTextField();
  JTextField sportTF=new JTextField();
  JTextField clubTF=new JTextField();
  JTextField teamTF=new JTextField();
  JTextField stugdT=new JTextField(); //student grade restrictions
  JTextField coursegdT=new JTextField(); //course grade restrictions
  /**
   * The shared manager for the whole application, so the delays set in createScreen apply to every
   * tooltip, not only to this window's.
   */
  ToolTipManager toolTipManager=ToolTipManager.sharedInstance();
  /**
   * Header texts for the two tables. The column lookups search these names, but the worker threads
   * read cells by fixed index, so the order must keep SIDNO at 4, G at 7 and the course STD at 5.
   */
  Vector stuheadersV=new Vector(1,1);
  Vector crsheadersV=new Vector(1,1);
  /**
   * Ethnic display strings such as "1 Black". createstuvector replaces a student's code with the
   * first entry that starts with it.
   */
  Vector stuethV=new Vector(1,1);
  /**
   * Current models and sorters. The tables read and write cells through the sorter, so the row
   * numbers used elsewhere are view rows.
   */
  schsturequestfastloadStuTblModel fasthroomloadStutblM;
  schsturequestefastloadCourseTblModel faststurequestloadCoursetblM;
  TableSorter sturequestfastloadStutableSorter;
  TableSorter sturequestfastloadCoursetableSorter;
  JScrollPane leftTableSP=new JScrollPane();
  JScrollPane rightTableSP=new JScrollPane();
  JPanel leftTablePanel=new JPanel(new GridLayout(1,1));
  JPanel rightTablePanel=new JPanel(new BorderLayout());
  JPanel courseTablePanel=new JPanel(new GridLayout(1,1));
  JPanel courseselInfoPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
  /**
   * Running total of the credits of ticked courses. The course click handler parses this text as a
   * float, so it must always hold a plain number.
   */
  JLabel ttlcreditsLabel=new JLabel("Total Credits:");
  JLabel ttlcreditsValueLabel=new JLabel("  0.00");
  JSplitPane splitPane=null;
  /**
   * Passed to TableSorter.addMouseListenerToHeaderInTable. Each rebuilt table adds a listener that
   * sets the sorter's editing flag whenever the box is ticked.
   */
  JCheckBox checkStuBlockChangeTo=new JCheckBox();
  JCheckBox checkCourseBlockChangeTo=new JCheckBox();
  Master master;
  Container thisPane=null;
  /**
   * Refers to this same frame. The QUIT handler hides and disposes the frame through it and then
   * sets it to null.
   */
  JFrame thisFrame;
  Color panelbg=new Color(102,153,153);
  Color yellowColor=new Color(250,251,206);
  Color greenColor=new Color(204,255,204);
  Color ltBlueC=new Color(200,250,250);
  JLabel mainscrnPanelInfoLabel=new JLabel(titleinfoS);
  UIButton selallB= new UIButton("SEL STUS","Selects all students");
  UIButton unselallB= new UIButton("UNSEL STUS","Un-Select all students");
  UIButton setupB= new UIButton("SETUP","Change your setup options");
  UIButton helpB= new UIButton("HELP","Get help for this program");
  UIButton termsB= new UIButton("TERMS","Show the terms of use screen");
  UIButton quitB= new UIButton("QUIT","Quit this program");
  UIButton unselcrsB= new UIButton("UNSEL CRS","Un-Select all courses");
  UIButton schedB= new UIButton("SCHED","Create course requests to selected students from selected courses");
  UIButton unschedB= new UIButton("UNSCHED","Remove selected unscheduled requested courses from selected students");
  /**
   * The message dialog most recently shown. Many error paths assign it, and nothing reads it back
   * here.
   */
  showDialog myDialog;
  JPanel mainPanel=new JPanel();
  JPanel topPanel=new JPanel();
  JPanel botPanel=new JPanel();
  JPanel mainscrnsetupPanel=new JPanel();
  JPanel mainButtonPanel=new JPanel();
  /**
   * Quoted club and sport lists built by readdatabases, such as "'A','B'". A non-empty list is
   * what makes createstuvector consult inClubs or inSports.
   */
  String clubslistS="";
  String sportslistS="";
  /**
   * Set when the user picked "No Club Assigned" or "No Sport Assigned". createstuvector then also
   * admits students that are not found in inClubs2 or inSports2.
   */
  boolean includeEmptyClubBool=false;
  boolean includeEmptySportBool=false;
  /**
   * Lookups built in readdatabases from the as-of date, the district and a code type. inClubs and
   * inSports hold the picked codes, while inClubs2 and inSports2 are built with an empty list.
   */
  isInCodeStore inSpec=null;
  isInCodeStore inClubs=null;
  isInCodeStore inClubs2=null;
  isInCodeStore inSports=null;
  isInCodeStore inSports2=null;

/**
 * constructor for the Student Request Fast Loader; school and district come from the login
 * @param m is a Master
 */
public scRequestFastLoader(Master m)
{
 // Any exception in this constructor is shown in a dialog, and the frame is then left without its
 // screen.
 try
 {
  master=m;
  // This DataLink, built on the same Master, supplies every prepared statement and query that this
  // class runs.
  dl=new DataLink(master);
  schoolNumberS=master.getSchool();
  schoolDistrictS=master.getDistrict();
  // With true passed, testsecurity may overwrite the school and district with those from the
  // security record. When permission is denied the constructor returns before any screen is built.
  boolean hasPermissionBool=testsecurity(true);
  if (!hasPermissionBool) return;
  if (schoolDistrictS==null) schoolDistrictS = "";
  schoolDistrictS = schoolDistrictS.trim();
  if (schoolNumberS==null) schoolNumberS = "";
  schoolNumberS = schoolNumberS.trim();
  origDistrictS=schoolDistrictS;
  origSchoolS=schoolNumberS;
  // The calendar year from GetCurrYear is kept in tyrS as the fallback in case the scheduling-year
  // lookup below fails.
  GetCurrYear gcy=new GetCurrYear();
  schoolYearS = gcy.getDate();
  gcy=null;
  if (schoolYearS==null) schoolYearS = "";
  schoolYearS = schoolYearS.trim();
  String tyrS = schoolYearS;
  try  // get the school sched yearS when the program first loads
  {
   scGetSchedulingYear asy = new scGetSchedulingYear(Master.getConnection());
   schoolYearS = asy.getSchoolYear();
   asy = null;
  }
  catch (Exception getyr)
  {
   // When the lookup fails, the year goes back to the GetCurrYear value and the trace is printed.
   schoolYearS=tyrS;
   getyr.printStackTrace();
  }
  if (schoolYearS==null) schoolYearS = "";
  schoolYearS = schoolYearS.trim();
  // saveYrS keeps the starting year, and getYears builds the year list around it even after
  // schoolYearS changes.
  saveYrS=schoolYearS;
  if (schoolNumberS==null) schoolNumberS = "";
  schoolNumberS = schoolNumberS.trim();
  if (schoolDistrictS==null) schoolDistrictS = "";
  schoolDistrictS = schoolDistrictS.trim();
  // setPreVars pads the school, builds the screen and opens setup, so it must run after every
  // field above is set.
  setPreVars();
 }
 catch (Exception procrequestconstructor)
 {
  System.out.println("in 1st constructor of scRequestFastLoader.java, exception 'procrequestconstructor' is:  "+procrequestconstructor.toString());
  JOptionPane.showMessageDialog(null,"Problem found while constructing the program.\n\nERROR:\n\n"+procrequestconstructor.toString(),"PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
 }
}
/**
 * constructor for the Student Request Fast Loader with a given year, district and school
 */
public scRequestFastLoader(Master m, String inyearS, String indistrictS, String inschoolnumberS)
{
 try
 {
  master=m;
  dl=new DataLink(master);
  // The year, district and school come from the caller instead of from the login.
  schoolYearS=inyearS;
  schoolNumberS=inschoolnumberS;
  schoolDistrictS=indistrictS;
  // Passing false keeps the caller's school and district even when a security record exists. The
  // permission check still applies.
  boolean hasPermissionBool=testsecurity(false);
  if (!hasPermissionBool) return;
  if (schoolYearS==null) schoolYearS = "";
  schoolYearS = schoolYearS.trim();
  saveYrS=schoolYearS;
  if (schoolNumberS==null) schoolNumberS = "";
  schoolNumberS = schoolNumberS.trim();
  if (schoolDistrictS==null) schoolDistrictS = "";
  schoolDistrictS = schoolDistrictS.trim();
  // The caller's values become the starting district and school that getDists and getSchools
  // restrict to.
  origDistrictS=schoolDistrictS;
  origSchoolS=schoolNumberS;
  setPreVars();
 }
 catch (Exception procrequestconstructor)
 {
  System.out.println("in 2nd constructor of scRequestFastLoader.java, exception 'procrequestconstructor' is:  "+procrequestconstructor.toString());
  JOptionPane.showMessageDialog(null,"Problem found while constructing the program.\n\nERROR:\n\n"+procrequestconstructor.toString(),"PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
 }
}

/**
 * test security
 * @param storeschdistBool is true to take the school and district from the security record
 */
boolean testsecurity(boolean storeschdistBool)
{
   // A security record is looked up only when master.pk is "Y". Otherwise the user gets "RW"
   // without a record and hasKP stays false.
   if (master.pk.equalsIgnoreCase("Y"))
   {
    hasKP=true;
    // secadd supplies the permission type and the login for this program, and also the school and
    // district when storeschdistBool asks for them.
    secadd thisAdd=new secadd(master,"Schedule","Student Request Fast Loader");
    PermitS=thisAdd.passType;
    lognameS=thisAdd.login;
    if (storeschdistBool)
    {
     schoolNumberS=thisAdd.schoolNumberS;
     schoolDistrictS=thisAdd.schoolDistrictS;
    }
    // Any permission other than "RW" denies entry. A small window says so, and false tells the
    // constructor to stop.
    if (!PermitS.equals("RW")) // no permission
    {
     JDialog messWindow = new JDialog();
     Container tempCon=messWindow.getContentPane();
     tempCon.setLayout(new GridLayout(1,1));
     tempCon.setBackground(panelbg);
     JLabel WarningMessage = new JLabel("Permission Denied.");
     tempCon.add(WarningMessage);
     messWindow.setBounds(150,250,500,50);
     messWindow.show();
     return false;
    }
  }
  else PermitS="RW";
 // lognameS stays empty on the path without a security record, and setPreVars fills in a default
 // later.
 if (lognameS==null) lognameS="";
 lognameS=lognameS.trim();
 return true;
}

  /**
   * Normalizes the school and district, sets up the preference store, the table headers, the
   * school name and the ethnic codes, and then builds the main screen and opens setup. origSchoolS
   * is set here after padding, replacing the unpadded value that the constructors stored.
   */
  void setPreVars() {
    try {
      if (schoolDistrictS == null) {
        schoolDistrictS = "";
      }
      schoolDistrictS = schoolDistrictS.trim();
      origDistrictS = schoolDistrictS;
      if (schoolNumberS == null) {
        schoolNumberS = "";
      }
      schoolNumberS = schoolNumberS.trim();
      // Pads a short school number on the left with zeros up to three digits, so "5" becomes "005"
      // and "42" becomes "042". An empty number or one of three or more digits is left as it is.
      if (!schoolNumberS.equals("")) {
        if (schoolNumberS.length() < 3) {
          do {
            schoolNumberS = "0" + schoolNumberS;
          } while (schoolNumberS.length() < 3);
        }
      }
      origSchoolS = schoolNumberS;
      if (lognameS == null) {
        lognameS = "";
      }
      lognameS = lognameS.trim();
      // With no login from security, school "700" gets the label "CENTRAL OFFICE" and any other
      // school gets "LOCAL SCHOOL LOGIN".
      if (lognameS.equals("")) {
        if (schoolNumberS.equals("700")) {
          lognameS = "CENTRAL OFFICE";
        }
        else {
          lognameS = "LOCAL SCHOOL LOGIN";
        }
      }
      // Cut to at most 25 characters before it becomes part of the preference key.
      try {
        if (lognameS.length() > 25) {
          lognameS = lognameS.substring(0,25);
        }
      }catch (Exception trunclog){}

      // The preference store is keyed by the padded school, so preferences saved under "5" and
      // under "005" would be separate.
      mp = new miscPreferences(schoolDistrictS, schoolNumberS,
         lognameS, Master.getConnection());
      // checkTable is called before any get or set on the store.
      mp.checkTable();
      
      thisFrame = this;
      thisPane = getContentPane();
      // Window listener that receives this frame, so it can act on the frame when the user closes
      // the window.
      addWindowListener(new ScRequestFastLoaderWindowListener(this));

      // The order of these names sets the column positions. SEL must stay first, because
      // createstuvector and the worker threads treat column 0 as the checkbox.
      stuheadersV = new Vector(1,1);
      stuheadersV.addElement("SEL");
      stuheadersV.addElement("LASTNAME");
      stuheadersV.addElement("FIRSTNAME");
      stuheadersV.addElement("MIDNAME");
      stuheadersV.addElement("SIDNO");
      stuheadersV.addElement("GD");
      stuheadersV.addElement("E");
      stuheadersV.addElement("G");
      stuheadersV.addElement("HOMEROOM");
      stuheadersV.addElement("SCH");

      // The same rule holds here: SEL at 0, COURSE at 1, GD at 2 and STD at 5 are read by fixed
      // index in both worker threads.
      crsheadersV = new Vector(1,1);
      crsheadersV.addElement("SEL");
      crsheadersV.addElement("COURSE");
      crsheadersV.addElement("GD");
      crsheadersV.addElement("CR");
      crsheadersV.addElement("HON");
      crsheadersV.addElement("STD");
      crsheadersV.addElement("SEM");
      crsheadersV.addElement("PDS");
      crsheadersV.addElement("PRI");
      crsheadersV.addElement("SEQ");
      crsheadersV.addElement("GRP");
      crsheadersV.addElement("ST CD");
      crsheadersV.addElement("STATE COURSE");
      crsheadersV.addElement("LOC NO");
      crsheadersV.addElement("SCH");

      //get the school name
      try {
        // The school name is looked up for the title bar. A failure only prints the error and
        // leaves the name empty.
        GetSchoolName gsn = new GetSchoolName(schoolNumberS,schoolYearS,schoolDistrictS);
        schoolNameS = gsn.schoolName;
        gsn = null;
      }
      catch (Exception readschnameerr) {
        System.out.println("exception readschnameerr is:  " + readschnameerr.toString());
        readschnameerr.printStackTrace();
      }
      if (schoolNameS == null) {
        schoolNameS = "";
      }
      schoolNameS = schoolNameS.trim();

      //get the ethnic data, if available
      manualReader mr = new manualReader();
      // Reads the "ethnic" list from the manual. An error or a null result leaves an empty vector.
      stuethV = new Vector(1,1);
      try {
        stuethV = mr.getVector("ethnic");
      }
      catch (Exception getethvector) {
        System.out.println("exception getethvector is:  " + getethvector.toString());
      }
      mr = null;
      if (stuethV == null) {
        stuethV = new Vector(1,1);
      }
      // A list with fewer than four entries counts as unusable and is replaced by a built-in list.
      // Its first entry is blank, so it never matches a non-empty code.
      if (stuethV.size() < 4) {
        //add basic ethnic codes
        stuethV = new Vector(1,1);
        stuethV.addElement("");
        stuethV.addElement("0 White");
        stuethV.addElement("1 Black");
        stuethV.addElement("2 Hispanic");
        stuethV.addElement("3 Asian or Pacific Islander");
        stuethV.addElement("4 Native American/Alaskan Native");
      } //if (stuethV.size() < 4)

      // createScreen needs the headers above to build the blank tables, and getSetup then opens
      // the setup dialog over the frame that is already shown.
      createScreen();
      getSetup();
    }
    catch (Exception setprevarserr) {
      System.out.println("in method 'setPreVars' of scRequestFastLoader, exception 'setprevarserr' is:  " + setprevarserr.toString());
    }
  } //void setPreVars() {

  /**
   * Lays out the main frame: a title panel on top, a split pane with the student table on the left
   * and the course table with its credit total on the right, and a button row at the bottom. It
   * then shows the frame, builds the blank tables and wires every main button.
   */
  void createScreen() {
    try {
      //get the screen height and width
      screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      // The frame later takes the full screen width and the full height less 30 pixels.
      screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      //setup the tooltips and colors
      toolTipManager.setInitialDelay(2000);
      // Tooltips wait 2 seconds before they appear, stay for 15 seconds, and need 3 seconds before
      // they show again.
      toolTipManager.setDismissDelay(15000);
      toolTipManager.setReshowDelay(3000);
      rightTablePanel.setBackground(panelbg);
      courseTablePanel.setBackground(panelbg);
      courseselInfoPanel.setBackground(panelbg);
      ttlcreditsLabel.setBackground(panelbg);
      ttlcreditsValueLabel.setBackground(panelbg);

      mainPanel.setLayout(new BorderLayout());
      mainscrnsetupPanel = new JPanel();
      mainscrnsetupPanel.setBackground(panelbg);
      topPanel.add(mainscrnsetupPanel, null);
      mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
      mainscrnsetupPanel.add(new JLabel("     "));

      // The viewports get the current table fields here. createscreensStuTable and
      // createscreensCourseTable later remove these scroll panes and add new ones.
      leftTablePanel.add(leftTableSP, null);
      leftTableSP.getViewport().add(stusTbl, null);

      courseselInfoPanel.add(ttlcreditsLabel);
      courseselInfoPanel.add(ttlcreditsValueLabel);

      courseTablePanel.add(rightTableSP, null);
      rightTableSP.getViewport().add(courseTbl, null);

      rightTablePanel.add(courseTablePanel, BorderLayout.NORTH);
      rightTablePanel.add(courseselInfoPanel, BorderLayout.CENTER);

      // The divider starts 430 pixels from the left, and the one-touch arrows let the user
      // collapse either side.
      splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,leftTablePanel,rightTablePanel);
      splitPane.setDividerLocation(430);
      splitPane.setOneTouchExpandable(true);

      selallB.setBackground(panelbg);
      unselallB.setBackground(panelbg);
      schedB.setBackground(panelbg);
      unschedB.setBackground(panelbg);
      setupB.setBackground(panelbg);
      helpB.setBackground(panelbg);
      termsB.setBackground(panelbg);
      quitB.setBackground(panelbg);
      unselcrsB.setBackground(panelbg);

      // The buttons go across the bottom panel in this order, left to right.
      mainButtonPanel.add(selallB, null);
      mainButtonPanel.add(unselallB, null);
      mainButtonPanel.add(schedB, null);
      mainButtonPanel.add(unschedB, null);
      mainButtonPanel.add(setupB, null);
      mainButtonPanel.add(helpB, null);
      mainButtonPanel.add(termsB, null);
      mainButtonPanel.add(quitB, null);
      mainButtonPanel.add(unselcrsB, null);
      mainButtonPanel.setBackground(panelbg);
      botPanel.add(mainButtonPanel, null);

      mainPanel.add(topPanel,BorderLayout.NORTH);
      mainPanel.add(splitPane,BorderLayout.CENTER);
      mainPanel.add(botPanel,BorderLayout.SOUTH);
      mainPanel.setBackground(panelbg);

      topPanel.setBackground(panelbg);
      botPanel.setBackground(yellowColor);
      topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      thisPane.add(mainPanel);
      thisPane.setBackground(panelbg);

      //size the screen and show
      setSize(screenWidth, (screenHeight - 30));
      // The title shows the school number and name. updatetitle rebuilds the same text when the
      // school changes during setup.
      setTitle("STUDENT REQUEST FAST LOADER:  " + schoolNumberS + " " + schoolNameS + "  scRequestFastLoader.java    " + getVersion());

      // The frame is shown before the blank tables are built, so the tables are added to a window
      // that is already visible.
      setVisible(true);

      //create the blank stutable and courses table
      createblankstutable();
      // One blank row in each table gives the column lookup methods a table to search before any
      // data has been read.
      createblankcoursetable();

      // SETUP clears both tables before opening setup again, so rows read for the old settings
      // cannot be processed against the new ones.
      setupB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          createblankstutable();
          createblankcoursetable();
          getSetup();
        }
      });

      helpB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The help screen is opened under the key "helpscRequestFastLoader", with a wait
            // cursor while it loads.
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpscRequestFastLoader");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
          }
          catch (Exception helpEx) {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            myDialog = new showDialog(thisPane, "Unable to process the help system",
                                      true);
          }
        }
      });

      termsB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception termsEx) {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
            myDialog = new showDialog(thisPane, "Unable to process the terms",
                                      true);
          }
        }
      });

      // closeall drops the frame's references first, and then the frame is hidden and disposed.
      quitB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          closeall();
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }
      });

      //action listeners
      selallB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // Writes true into the SEL cell of every row through the sorter model. The SEL column
            // index is looked up again for each row.
            for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
              stusTbl.getModel().setValueAt((Object)new Boolean(true), nI, getStuTblColNumByHeadName("SEL"));
            } //for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
            stusTbl.repaint();
            stusTbl.revalidate();
          } //try
          catch (Exception selallerr) {
            System.out.println("exception selallerr is:  " + selallerr.toString());
          }
        }
      });

      unselallB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // Writes false into every SEL cell. A blank table's single row is also cleared.
            for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
              stusTbl.getModel().setValueAt((Object)new Boolean(false), nI, getStuTblColNumByHeadName("SEL"));
            } //for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
            stusTbl.repaint();
            stusTbl.revalidate();
          } //try
          catch (Exception unselallerr) {
            System.out.println("exception unselallerr is:  " + unselallerr.toString());
          }
        }
      });

      unselcrsB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // Clearing every course also puts the credit total back to its starting text, because
            // the running total would no longer match.
            for (int nI=0; nI<courseTbl.getRowCount(); nI++) {
              courseTbl.getModel().setValueAt((Object)new Boolean(false), nI, getCourseTblColNumByHeadName("SEL"));
            } //for (int nI=0; nI<courseTbl.getRowCount(); nI++) {
            courseTbl.repaint();
            courseTbl.revalidate();
            ttlcreditsValueLabel.setText("  0.00");
            ttlcreditsValueLabel.repaint();
          } //try
          catch (Exception unselallcrserr) {
            System.out.println("exception unselallcrserr is:  " + unselallcrserr.toString());
          }
        }
      });

      schedB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            boolean stusokBool = false;
            boolean crsokBool = false;
            String selmsgS;
            String selS;
            // Looks for any SEL cell whose text is "true" and stops at the first one found. The
            // same scan then runs over the courses.
            for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
              selS = stusTbl.getModel().getValueAt(nI, getStuTblColNumByHeadName("SEL")).toString();
              if (selS == null) {
                selS = "";
              }
              selS = selS.trim();
              if (selS.equals("true")) {
                stusokBool = true;
                break;
              }
            }
            for (int nI=0; nI<courseTbl.getRowCount(); nI++) {
              selS = courseTbl.getModel().getValueAt(nI, getCourseTblColNumByHeadName("SEL")).toString();
              if (selS == null) {
                selS = "";
              }
              selS = selS.trim();
              if (selS.equals("true")) {
                crsokBool = true;
                break;
              }
            }
            // Both messages can add up, for example when neither table has a ticked row, and the
            // user sees them together.
            selmsgS = "";
            if (!stusokBool) {
              selmsgS = "\nYou must select at least one student.\n";
            }
            if (!crsokBool) {
              selmsgS = selmsgS + "\nYou must select at least one course.\n";
            }
            if (!selmsgS.equals("")) {
              myDialog = new showDialog(thisPane, selmsgS, true);
              return;
            }

            // The inserts run on their own thread, so the frame stays responsive while the
            // progress window shows each student.
            createfilesT = new createfilesThread();
            try {
              createfilesT.start();
            }
            catch (Exception startthread) {
              System.out.println("in 'schedB action', exception startthread is:  " + startthread.toString());
              System.out.println("Problem starting the thread createfilesT()");
              new showDialog(thisPane,
                                        "Problem running the request scheduling process.\n\nERROR:\n\n"
                                           + startthread.toString(),true);
            }
          } //try
          catch (Exception testschederr) {
            System.out.println("exception testschederr is:  " + testschederr.toString());
          }
        }
      });

      unschedB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            boolean stusokBool = false;
            boolean crsokBool = false;
            String selmsgS;
            String selS;
            for (int nI=0; nI<stusTbl.getRowCount(); nI++) {
              selS = stusTbl.getModel().getValueAt(nI, getStuTblColNumByHeadName("SEL")).toString();
              if (selS == null) {
                selS = "";
              }
              selS = selS.trim();
              if (selS.equals("true")) {
                stusokBool = true;
                break;
              }
            }
            for (int nI=0; nI<courseTbl.getRowCount(); nI++) {
              selS = courseTbl.getModel().getValueAt(nI, getCourseTblColNumByHeadName("SEL")).toString();
              if (selS == null) {
                selS = "";
              }
              selS = selS.trim();
              if (selS.equals("true")) {
                crsokBool = true;
                break;
              }
            }
            selmsgS = "";
            if (!stusokBool) {
              selmsgS = "\nYou must select at least one student.\n";
            }
            if (!crsokBool) {
              selmsgS = selmsgS + "\nYou must select at least one course.\n";
            }
            if (!selmsgS.equals("")) {
              myDialog = new showDialog(thisPane, selmsgS, true);
              return;
            }

            // Removal asks the user to confirm first. Insertion starts without asking.
            String contmsgS = "Are you sure you want to REMOVE the selected course(s)\n"
                +"unscheduled requests from the selected student(s)\n"
                +"schedules?\n\n\n\n"
                +"Select 'YES' to continue 'NO' to abort:\n\n";

              int n = JOptionPane.showConfirmDialog(
                   scRequestFastLoader.this,
                   contmsgS,
                   "Continue Unscheduled Request Removal",
                   JOptionPane.YES_NO_OPTION);
              // OK_OPTION has the same value as YES_OPTION, so only a Yes answer goes on to the
              // removal.
              if (n != JOptionPane.OK_OPTION) {
                new showDialog(thisPane, "\nNo records were removed\n", true);
                return;
              }

            // The removal thread works on the same ticked rows that were just checked, reading
            // them again row by row.
            removefilesT = new removefilesThread();
            try {
              removefilesT.start();
            }
            catch (Exception startthread) {
              System.out.println("in 'unschedB action', exception startthread is:  " + startthread.toString());
              System.out.println("Problem starting the thread removefilesT()");
              new showDialog(thisPane,
                                        "Problem running the request removal process.\n\nERROR:\n\n"
                                           + startthread.toString(),true);
            }
          } //try
          catch (Exception testschederr) {
            System.out.println("exception testschederr is:  " + testschederr.toString());
          }
        }
      });
    }
    catch (Exception initEx) {
      System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
      myDialog = new showDialog(thisPane, "Unable to display the initialize the screen",
                                true);
    }
  } //createScreen()

/**
 * Builds and shows the setup dialog. It reloads the saved criteria, builds the year, district and
 * school combos and the criteria fields with their pickers, and wires Ok. Ok validates the input,
 * asks for confirmation, saves, queries and fills both tables. A help box is placed to the left of
 * the dialog. This runs at startup and each time SETUP is pressed.
 */
void getSetup()
{
  try
  {
    try
    {
      // A new utility object each time, because Ok, Cancel and closing the dialog all shut its
      // help box through closeAll.
      scu = new scUtility();
    }
    catch(Exception initscu)
    {
      System.out.println("in getSetup of getSetup, exception 'initscu' is:  " + initscu.toString());
    }
    // The saved criteria are reloaded before the fields below take their starting text.
    getSetupValuesFromFile();
    mainscrnPanelInfoLabel.setText(titleinfoS);
    try
    {
      // On the first call there is no dialog yet, and the exception from the null is swallowed.
      setupDial.dispose();
    }
    catch(Exception dissetup) { }
    setupDial = null;
    // The dialog is created modal, but setModal(false) runs before it is shown, so it does not
    // block the caller.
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
    // getYears builds the list around saveYrS. The combo is editable, so a year that is not in the
    // list can be typed.
    yrCombo = new JComboBox(getYears(setupDial.getContentPane()));
    yrCombo.setToolTipText("Select year to process");
    yrCombo.setEditable(true);
    yrCombo.setPreferredSize(new Dimension(60,25));
    try
    {yrCombo.setSelectedItem(schoolYearS);}
    catch(Exception setyrcombo) 
    {System.out.println("exception setyrcombo is:  " + setyrcombo.toString());}

    // getDists reads the year from yrCombo, which exists by this point.
    distCombo = new JComboBox(getDists());
    JLabel distLabel = new JLabel("Dist:");
    distCombo.setToolTipText("Select district to process");
    distCombo.setEditable(true);
    distCombo.setPreferredSize(new Dimension(50,25));
    distCombo.setEnabled(true);
    // For a restricted user (hasKP) outside district "900", the district cannot be changed.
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

    // getSchools filters by the year and district now selected in the two combos.
    Vector schoolsV = getSchools();
    schoolCombo = new JComboBox(schoolsV);
    // The dropdown shows one row per school, up to 15 rows. Eight schools show eight rows, and
    // twenty schools show fifteen with a scrollbar.
    schoolCombo.setMaximumRowCount(schoolsV.size());
    if(schoolsV.size() > 15)
    {schoolCombo.setMaximumRowCount(15);}
    schoolsV = null;
    JLabel schoolLabel = new JLabel("School:");
    schoolCombo.setToolTipText("Select school to process");
    schoolCombo.setEditable(true);
    schoolCombo.setPreferredSize(new Dimension(60,25));
    schoolCombo.setEnabled(true);
    // Outside school "700", a restricted user can change neither the school nor the district.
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
    // A read-only field. Clicking it opens the grade picker, which writes the chosen grades back
    // as comma-joined text, or "ALL" when none are chosen.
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
          // A saved list such as "09, 10" becomes the pre-ticked rows "09" and "10", each once.
          // "ALL" or empty skips this step, and every grade is ticked below instead.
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
          // The first two cells of each grade row are taken as code and description. Rows with an
          // empty code are left out.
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
              // With no saved list, or "ALL", every listed grade starts ticked, so confirming
              // without changes keeps all grades.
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
          // These keys are read by displayMiscShowSelectionList. "selrowsheader" names the column
          // that is matched against selrowsvector, and dialwidth and dialheight of 0 are passed on
          // unchanged.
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
    // New text fields are made each time the dialog is built, and the saved criteria fill them
    // below.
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
          // The "sports" manual lines hold a code and a description separated by the first space.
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
          // The picked sports are parsed the same way as the grades: split on commas, trimmed,
          // blanks dropped, duplicates kept once.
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
                // A line "AB Some text" gives the code "AB" and the description "Some text". A
                // line with no space becomes the code, with an empty description.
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
          try
          {
            // Sorts by code with String.compareTo, which is case-sensitive and compares character
            // by character, so "10" comes before "9".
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
          // A pseudo-entry heads the list. readdatabases matches this exact text to set
          // includeEmptySportBool, so the two texts must stay the same.
          String nosportS = "No Sport Assigned";
          if(sportsV == null)
          {
            sportsV = new Vector(1,1);
          }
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
          // With "ALL" or an empty field, the pseudo-entry is also pre-ticked, so students with no
          // sport stay in by default.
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
          // Clubs use the same steps as sports: the manual list "clubs", a split at the first
          // space, sorting by code, and a pseudo-entry at the head.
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
          // This text must match the one readdatabases looks for when it sets
          // includeEmptyClubBool.
          String noclubS = "No Club Assigned";
          if(clubsV == null)
          {
            clubsV = new Vector(1,1);
          }
          Vector tmpV = new Vector(1,1);
          tmpV.addElement(noclubS);
          tmpV.addElement("");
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

    teamTF.addMouseListener(new ScRequestFastLoaderTeamMouseListener(this));

    JLabel coursegdL = new JLabel(" Gd Levels:");
    // The course grade field uses the same grade source as the student grades. Its text becomes
    // the cogdfrom filter in the course query.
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

    try
    {activeCB = null;}
    catch(Exception removoldact) { }
    // Created again each time with the remembered activeOnlyB state, so reopening setup keeps the
    // earlier choice.
    activeCB = new JRadioButton("Active Only", activeOnlyB);
    activeCB.setBackground(panelbg);
    activeCB.setToolTipText("Click to place checkmark in box to process active students only");

    JLabel asOfLabelL = new JLabel(" As Of:");
    // Red marks an enabled as-of field. White means the field is disabled because Active Only is
    // off.
    asOfDateT = null;
    asOfDateT = new JTextField();
    asOfDateT.setPreferredSize(new Dimension(70,22));
    asOfDateT.setToolTipText("Select an active 'as of' date for active students");
    asOfDateT.setBackground(Color.red);
    if(activeOnlyB == false)
    {asOfDateT.setEnabled(false);asOfDateT.setBackground(Color.white);}
    else
    {asOfDateT.setEnabled(true);asOfDateT.setBackground(Color.red);}
    // Today's date as MM/dd/yyyy in the default time zone. It fills the as-of field when the user
    // has no remembered date.
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    sdf.setTimeZone(TimeZone.getDefault());
    String currDateS = sdf.format(cal.getTime());
    currDateS = currDateS.trim();
    try
    {
      // A date the user confirmed earlier takes the place of today's date.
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
    // A click opens the date picker only while Active Only keeps the field enabled.
    asOfDateT.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent me)
      {
        try
        {
          asOfDateT.setBackground(Color.red);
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

    // Choosing this restricts the student list to students holding any of the codes ticked in the
    // codes window.
    usestucodesRB = new JRadioButton("Special Codes");
    usestucodesRB.setBackground(panelbg);
    String showcdstipS = "<html><body>Select Student Codes:<br><br> Select this option to select special codes for limiting<br>students to process.  ONLY students with any one of the<br>selected codes will be available to load requests.<br>Un-select to not use the special codes to limit students.<br></body></html>";
    usestucodesRB.setToolTipText(showcdstipS);
    usestucodesRB.setBorder(BorderFactory.createLoweredBevelBorder());
    dontusestucodesRB = new JRadioButton("Don't Use Special Codes");
    // The starting state comes from useSpecCodesBool, so reopening setup keeps the earlier choice.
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
    // A ButtonGroup makes the two code choices exclusive.
    codeBG = new ButtonGroup();
    codeBG.add(usestucodesRB);
    codeBG.add(dontusestucodesRB);
    // Choosing Special Codes opens the codes window at once and brings it to the front.
    usestucodesRB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(firstSetBool == false)
        {
          try
          {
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
    // Choosing Don't Use closes any open codes window. specialSelCodesV keeps its old codes, but
    // useSpecCodesBool stops them from being applied.
    dontusestucodesRB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(firstSetBool == false)
        {
          try
          {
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
    // The two gender buttons are not in a ButtonGroup, so both can be on at the same time.
    JRadioButton femaleRB = new JRadioButton("Include Females", inclFemaleBool);
    JRadioButton maleRB = new JRadioButton("Include Males", inclMaleBool);
    femaleRB.setToolTipText("Select to include famale students");
    maleRB.setToolTipText("Select to include male students");
    // Unticking females while males are already unticked ticks both again, so the query is never
    // asked for neither gender. Otherwise the flag simply follows the box.
    femaleRB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(firstSetBool == false)
        {
          try
          {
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
    // The same rule seen from the male side: clearing the last ticked box restores both.
    maleRB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(firstSetBool == false)
        {
          try
          {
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
    // A new year reloads the district list and then the school list, and retitles the frame.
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
    // A new district reloads only the school list.
    distCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if(firstSetBool == false)
        {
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
    // A picked school is padded to three digits as in setPreVars, so "7" becomes "007". The title
    // uses the year and district shown in the combos.
    schoolCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          if(firstSetBool)
          {
            return;
          }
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
            // An empty school choice leaves schoolNumberS unchanged and shows a prompt.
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
    // Turning Active Only on puts today's date into an empty as-of field, so the check in Ok
    // cannot fail on a blank field the user never touched.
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
    // Ok handler. It reads and checks every control, asks for confirmation, commits the values,
    // saves them, runs the queries, and replaces both tables.
    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The help box is closed first, whatever the outcome below.
        try
        {scu.closeAll();}
        catch(Exception closeredbox) { }
        try
        {
          String errmsgS;
          // The boxes are read again, so the flags reflect their final state even when a listener
          // skipped an event.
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
          try
          {
            // A combo with no selection returns null here and the toString call throws. The catch
            // turns that into a prompt and keeps the dialog open.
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
          // An empty grade field means all grades.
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
          // Each missing item adds its own line, so a single prompt lists every problem.
          errmsgS = "";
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
          // The as-of date counts only when Active Only is both ticked and enabled. Otherwise the
          // remembered user date is cleared.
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
          // HTML message showing the year in red, followed by the district, school, active
          // setting, code use and gender choices.
          contmsgS = "<html><body>Are you sure you want to load requests for:<br><br>Year:  <font color=red>" + tyrS
                     + "</font>" + "<br>District:  " + tdistS
                     + "<br>School:  " + dispschnumS + actmsgS
                     + "<br>Process Selected Special Codes:  " + usespecialcodesS
                     + "<br>Include Female Students:  " + inclfemaleS
                     + "<br>Include Male Students:  " + inclmalesS
                     + "<br><br>Select 'YES' to continue 'NO' to change<br>"
                     + "your setup options</body></html>";
          n = JOptionPane.showConfirmDialog(setupDial, contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
          // Any answer other than Yes returns and leaves the dialog open for changes.
          if(n != JOptionPane.YES_OPTION)
          {
            return;
          }
          // The values are committed only after Yes. The school is taken as the combo shows it,
          // without further padding here.
          schoolYearS = tyrS;
          schoolDistrictS = tdistS;
          schoolNumberS = tschS;
          userAsOfDateS = adateS;
          writeSetupToFile();
          // Clearing both flags forces readdatabases to run fresh queries instead of reusing the
          // old result sets.
          stu0001readBool = false;
          coursesreadBool = false;
          oldschS = schoolNumberS;
          // When this fails, readdatabases has already shown the reason, and the dialog stays open
          // for changes.
          boolean readokBool = readdatabases(setupDial.getContentPane());
          if(readokBool)
          {
            setupDial.setVisible(false);
            setupDial.dispose();
            try
            {
              // A student result with rows becomes table rows. If createstuvector filters every
              // row out, the table falls back to a single blank row.
              if(stu0001RS != null)
              {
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
              // The courses follow the same path: build rows, or fall back to a blank table when
              // the result or the vector is empty.
              if(coursesRS != null)
              {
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
              // The main label now shows the year, district and school the tables were read for.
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
    // Cancel closes the help box and the dialog without saving or querying. The second dispose has
    // no further effect.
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
    // Closing the dialog from its title bar also closes the help box.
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
    // From here on, the setup listeners react to user changes.
    firstSetBool = false;
    // The dialog sits at the bottom right of the screen. On a 1920 by 1080 screen a 500 by 325
    // dialog goes to x 1420 and y 725, leaving 30 pixels at the bottom. Both values are held to at
    // least 2.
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
      // On the same screen the space is 1920 - 500 = 1420, and 1420 * 0.90 = 1278.0. The text is
      // cut at the decimal point to give the width 1278.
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
      if(sizeS.indexOf(".", 0) > -1)
      {
        sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
      }
      int redwidthI = Integer.parseInt(sizeS);
      // The box's right edge meets the dialog's left edge at x = 1420 - 1278 = 142, with the same
      // top and height as the dialog.
      scu.xposI = setupDial.getX() - redwidthI;
      scu.yposI = setupDial.getY();
      scu.showRedBox(setupDial, msg, "Student Request Fast Loader 11.04.08", redwidthI, setupDial.getHeight(), false, true);
    }
    catch(Exception showsetupDial)
    {
      System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
      new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
    }
    // The dialog is made modeless, so the user can work with the help box and the picker dialogs
    // beside it.
    setupDial.setModal(false);
    setupDial.setVisible(true);
  }
  catch(Exception getSetupAllEx)
  {
    System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
    System.out.println("unable to show the setup screen");
    myDialog = new showDialog(thisPane, "Unable to show the setup dialog", true);
  }
  // Set again here in case an exception skipped the earlier assignment.
  firstSetBool = false;

}

    /**
     * Loads clubs, sports, teams, student grades and course grades from the preferences under
     * "scRequestFastLoader". A missing or blank value becomes "ALL".
     */
    void getSetupValuesFromFile() {
           try {
            selclubsS=mp.getPreference("scRequestFastLoader","clubs");
        }catch(Exception getmp) {
            // The trace is printed only when the store itself is missing. Any other failure leaves
            // the field as it was before the read.
            if(mp==null) {
                getmp.printStackTrace();
            }
        }
        if(selclubsS==null) {
           selclubsS="";
        }
        selclubsS=selclubsS.trim();
        if(selclubsS.equals(""))  {
           selclubsS="ALL";
        }

        try {
            selsportsS=mp.getPreference("scRequestFastLoader","sports");
        }catch(Exception getmp) {
            if(mp==null) {
                getmp.printStackTrace();
            }
        }
        if(selsportsS==null) {
           selsportsS="";
        }
        selsportsS=selsportsS.trim();
        if(selsportsS.equals(""))  {
           selsportsS="ALL";
        }

        try {
            selteamsS=mp.getPreference("scRequestFastLoader","teams");
        }catch(Exception getmp) {
            if(mp==null) {
                getmp.printStackTrace();
            }
        }
        if(selteamsS==null) {
           selteamsS="";
        }
        selteamsS=selteamsS.trim();
        if(selteamsS.equals(""))  {
           selteamsS="ALL";
        }

        try {
            selstugradesS=mp.getPreference("scRequestFastLoader","stugrades");
        }catch(Exception getmp) {
            if(mp==null) {
                getmp.printStackTrace();
            }
        }
        if(selstugradesS==null) {
           selstugradesS="";
        }
        selstugradesS=selstugradesS.trim();
        if(selstugradesS.equals(""))  {
           selstugradesS="ALL";
        }


        try {
            selcrsgradesS=mp.getPreference("scRequestFastLoader","coursegrades");
        }catch(Exception getmp) {
            if(mp==null) {
                getmp.printStackTrace();
            }
        }
        if(selcrsgradesS==null) {
           selcrsgradesS="";
        }
        selcrsgradesS=selcrsgradesS.trim();
        if(selcrsgradesS.equals(""))  {
           selcrsgradesS="ALL";
        }

        
    }

    /**
     * Saves the trimmed text of the five criteria fields under the same keys that
     * getSetupValuesFromFile reads, plus "useschnum" as "false". Each write has its own catch, so
     * one failure does not stop the rest.
     */
    void writeSetupToFile() {
        try {
            mp.setPreference("scRequestFastLoader","useschnum",String.valueOf(false));
            String tmpvalS="";

            tmpvalS=sportTF.getText();
            if(tmpvalS==null) {
                tmpvalS="";
            }
            tmpvalS=tmpvalS.trim();
            try {
                mp.setPreference("scRequestFastLoader","sports",tmpvalS);
            }catch(Exception setpref) {
                if(mp==null) {
                    setpref.printStackTrace();
                }
            }

            tmpvalS=clubTF.getText();
            if(tmpvalS==null) {
                tmpvalS="";
            }
            tmpvalS=tmpvalS.trim();
            try {
                mp.setPreference("scRequestFastLoader","clubs",tmpvalS);
            }catch(Exception setpref) {
                if(mp==null) {
                    setpref.printStackTrace();
                }
            }

            tmpvalS=teamTF.getText();
            if(tmpvalS==null) {
                tmpvalS="";
            }
            tmpvalS=tmpvalS.trim();
            try {
                mp.setPreference("scRequestFastLoader","teams",tmpvalS);
            }catch(Exception setpref) {
                if(mp==null) {
                    setpref.printStackTrace();
                }
            }

            tmpvalS=stugdT.getText();
            if(tmpvalS==null) {
                tmpvalS="";
            }
            tmpvalS=tmpvalS.trim();
            try {
                mp.setPreference("scRequestFastLoader","stugrades",tmpvalS);
            }catch(Exception setpref) {
                if(mp==null) {
                    setpref.printStackTrace();
                }
            }

            tmpvalS=coursegdT.getText();
            if(tmpvalS==null) {
                tmpvalS="";
            }
            tmpvalS=tmpvalS.trim();
            try {
                mp.setPreference("scRequestFastLoader","coursegrades",tmpvalS);
            }catch(Exception setpref) {
                if(mp==null) {
                    setpref.printStackTrace();
                }
            }


        }catch(Exception writeEx) {
            writeEx.printStackTrace();
        }

    }

    /**
     * Looks up the school name for the given year, district and school. The title's school number
     * comes from schoolNumberS, so a caller that changes the school sets that field first.
     */
    void updatetitle(String tyrS,String tdistS,String tschnumS) {
        try {
            GetSchoolName gsn=new GetSchoolName(tschnumS,tyrS,tdistS);
            schoolNameS=gsn.schoolName;
            gsn=null;
            if(schoolNameS==null) {
                schoolNameS="";
            }
            schoolNameS=schoolNameS.trim();
            thisFrame.setTitle("STUDENT REQUEST FAST LOADER:  "+schoolNumberS+" "+schoolNameS+"  scRequestFastLoader.java    "+getVersion());
        }catch(Exception setnewtitle) {
            System.out.println("in method updatetitle exception setnewtitle is:  "+setnewtitle.toString());
            setnewtitle.printStackTrace();
        }
    }

    /**
     * Normalizes the typed digits, hands them to the GetADate picker as a starting value, and
     * formats the picked date through FormatDate and MiscFunctions.makeDate before putting it in
     * the field.
     */
    void showDate(javax.swing.JTextField datetxt,java.awt.Container inPane) {
        try {
            String curDateStr=datetxt.getText();
            // Six plain digits MMDDYY get slashes as MM/DD/YY. Eight digits with no slash become
            // MM/DD/YYYY.
            if(curDateStr.length()==6) {
                String month=curDateStr.substring(0,2);
                String day=curDateStr.substring(2,4);
                String year=curDateStr.substring(4,6);
                curDateStr=month+"/"+day+"/"+year;
            }
            else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
                String month=curDateStr.substring(0,2);
                String day=curDateStr.substring(2,4);
                String year=curDateStr.substring(4,8);
                curDateStr=month+"/"+day+"/"+year;
            }
            if(curDateStr!=null) {
                curDateStr=curDateStr.trim();
            }
            // GetADate starts from the current text. A null result turns into an empty string
            // before formatting.
            GetADate newDate=new GetADate(curDateStr);
            String newDateStr=newDate.UsersInputDate;
            if(newDateStr==null) {
                newDateStr="";
            }
            FormatDate fd=new FormatDate(newDateStr);
            String formDateStr=fd.returnFormattedDate;
            String finDateStr=MiscFunctions.makeDate(formDateStr,"/",11,8,9);
            boolean dateCheck=false;
            if(dateCheck) {
                int setMonth=Integer.parseInt(finDateStr.substring(0,2));
                int setDay=Integer.parseInt(finDateStr.substring(3,5));
                int setYear=Integer.parseInt(finDateStr.substring(6,10));

                Calendar today=new GregorianCalendar(setYear,setMonth,setDay);
                int day=today.get(Calendar.DAY_OF_WEEK);

                if (day == Calendar.SATURDAY || day==Calendar.SUNDAY) {
                    javax.swing.JOptionPane.showMessageDialog(inPane,"The CHOSEN DAY FALLS ON A WEEKEND.","CHECKING CALENDAR DAY",javax.swing.JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                datetxt.setText(finDateStr);
            }else {
                datetxt.setText(finDateStr);
            }

        }catch(Exception showdateselscrnerr) {
            System.out.println("in method 'showDate', exception showdateselscrnerr is:  "+showdateselscrnerr.toString());
            showdateselscrnerr.printStackTrace();
            myDialog=new showDialog(inPane,"Problem showing the date selection screen.\n\nERROR:\n\n"+showdateselscrnerr.toString(),true);
        }
    }

    /**
     * Builds the year list with miscCreateYearVector around saveYrS. When that fails or returns
     * nothing, the list is just saveYrS, so the combo is never empty.
     */
    Vector getYears(java.awt.Container inPane) {
        Vector yrsV=new Vector(1,1);

        try {
            miscCreateYearVector yv=new miscCreateYearVector();
            yrsV=yv.getYears(saveYrS,1,3);
        }catch(Exception  getyrs) {
            getyrs.printStackTrace();
        }

        if(yrsV==null) {
            yrsV=new Vector(1,1);
        }
        if(yrsV.size()<1) {
            yrsV.addElement(saveYrS);
        }

        return yrsV;
    }

    /**
     * Runs the student query, then the course query, and keeps both result sets. It returns true
     * only when both have at least one row. Any other outcome closes the wait message, shows the
     * reason and returns false. The student part also builds the code lookups that createstuvector
     * uses.
     */
    boolean readdatabases(java.awt.Container inPane) {
        try {
            // Every exit path below closes this wait message before it returns.
            DisplayMessage dm=new DisplayMessage("Selecting the information, please wait...");
            PreparedStatement genPS=null;
            String selS="";
            String asofdateS="";
            boolean useasofBool=false;

            // The student query is skipped when a result set is already cached and its flag is
            // set.
            if((stu0001readBool==false) || (stu0001RS==null)) {

                try {
                    String stugdlistS="ALL";

                    // "09,10" becomes "'09','10'", with any single quote inside a grade doubled.
                    if(selstugradesS.equals("ALL")==false) {
                        stugdlistS="";
                        
                        StringTokenizer stok=new StringTokenizer(selstugradesS,",");
                        do {
                            String gdS=stok.nextToken();
                            if(gdS==null) {
                                gdS="";
                            }
                            gdS=gdS.trim();
                            if(gdS.equals("")==false) {

                                if(stugdlistS.equals("")==false) {
                                    stugdlistS=stugdlistS+",'"+gdS.replace("'","''")+"'";
                                }else {
                                    stugdlistS="'"+gdS.replace("'","''")+"'";
                                }

                            }
                        } while(stok.hasMoreTokens());
                        
                    }

                    stu0001RS=null;

                    // Three placeholders, bound below in this order: year, district, school.
                    selS="select stschool,stsidno,stlname,stfname,stmidname,stgrade,"+
                          "sthomeroom,stethnic,stgender from stu0001 where styear=? "+
                          "and stdistrict=? and stschool=? ";

                    // Females only gives "'F'" and males only gives "'M'". Both ticked clears the
                    // value, so no gender clause is added, and neither ticked adds none either.
                    String gendfilterS="";
                    if(inclFemaleBool==true) {
                        gendfilterS="'F'";
                    }
                    if(inclMaleBool==true) {
                        if(gendfilterS.equals("")) {
                            gendfilterS="'M'";
                        }else {
                            gendfilterS="";
                        }
                    }
                    if(gendfilterS.equals("")==false) {
                        selS=selS+" and stgender = "+gendfilterS+" ";
                    }

                    // A real grade list restricts stgrade. "ALL" adds no clause.
                    if((stugdlistS.equals("")==false)&&(stugdlistS.equals("ALL")==false)) {
                        selS=selS+"and stgrade in("+stugdlistS+") ";
                    }

                    try {
                        // The as-of date is used only when Active Only is both ticked and enabled.
                        if(activeCB.isSelected()&&activeCB.isEnabled()) {
                            asofdateS=asOfDateT.getText();
                            useasofBool=true;
                        }
                    }catch(Exception getasofinfo) {
                         try {
                            dm.setVisible(false);
                            dm.dispose();
                            dm=null;
                        }catch(Exception closedm) {}
                        System.out.println("in method 'readdatabases', exception 'getasofinfo' is:  "+getasofinfo.toString());
                        getasofinfo.printStackTrace();
                        myDialog=new showDialog(inPane,"Problem accessing your 'as of date'.\n\nERROR:\n\n"+getasofinfo.toString(),true);
                        return false;
                    }

                    if(asofdateS==null) {
                        asofdateS="";
                    }
                    asofdateS=asofdateS.trim();

                    // Active Only with an empty date stops here, because the stldate clause would
                    // have nothing to compare against.
                    if((useasofBool)&&(asofdateS.equals(""))) {
                        try {
                            dm.setVisible(false);
                            dm.dispose();
                            dm=null;
                        }catch(Exception closedm) {}
                        myDialog=new showDialog(inPane,"Active only students was selected,\nbut unable to create the 'as of date'\nto use.\n",true);
                        return false;
                    }

                    // Fourth placeholder. It keeps rows whose stldate is null or later than the
                    // as-of date parsed with 'MM/DD/YYYY'.
                    if(useasofBool) {
                        selS=selS+" and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
                    }

                    // Ticked special codes become a quoted list such as "'X','Y'", with blanks
                    // skipped, for the inSpec lookup.
                    String speclistS="";
                    if((useSpecCodesBool)&&(specialSelCodesV!=null)&&(specialSelCodesV.size()>0)) {
                        for(int sI=0;sI<specialSelCodesV.size();sI++) {
                            String scodeS=specialSelCodesV.elementAt(sI).toString();
                            if(scodeS==null) {
                                scodeS="";
                            }
                            scodeS=scodeS.trim();
                            if(scodeS.equals("")==false) {

                                if(speclistS.equals("")==false) {
                                    speclistS=speclistS+",'"+scodeS+"'";
                                }else {
                                    speclistS="'"+scodeS+"'";
                                }

                            }
                        }

                    }

                    includeEmptyClubBool=false;
                    clubslistS="";

                    // "A,No Club Assigned" becomes clubslistS "'A'" with includeEmptyClubBool set.
                    // The pseudo-entry sets the flag and is never put in the list.
                    if(selclubsS.equals("ALL")==false) {

                        StringTokenizer stok=new StringTokenizer(selclubsS,",");
                        do {
                            String clubS=stok.nextToken();
                            if(clubS==null) {
                                clubS="";
                            }
                            clubS=clubS.trim();
                            if(clubS.equals("")==false) {

                                if(clubS.equals("No Club Assigned")) {
                                    includeEmptyClubBool=true;
                                }else if(clubslistS.equals("")==false) {
                                    clubslistS=clubslistS+",'"+clubS+"'";
                                }else {
                                    clubslistS="'"+clubS+"'";
                                }

                            }
                        } while(stok.hasMoreTokens());

                    }

                    includeEmptySportBool=false;
                    sportslistS="";

                    // Sports follow the same rules as clubs, including the pseudo-entry "No Sport
                    // Assigned".
                    if(selsportsS.equals("ALL")==false) {

                        StringTokenizer stok=new StringTokenizer(selsportsS,",");
                        do {
                            String sportS=stok.nextToken();
                            if(sportS==null) {
                                sportS="";
                            }
                            sportS=sportS.trim();
                            if(sportS.equals("")==false) {

                                if(sportS.equals("No Sport Assigned")) {
                                    includeEmptySportBool=true;
                                }else if(sportslistS.equals("")==false) {
                                    sportslistS=sportslistS+",'"+sportS+"'";
                                }else {
                                    sportslistS="'"+sportS+"'";
                                }

                            }
                        } while(stok.hasMoreTokens());

                    }

                    boolean includeEmptyTeamBool=false;

                    if(selteamsS.equals("ALL")==false) {

                        String teamlistS="";

                        // StringTokenizer treats each character of its delimiter string as a
                        // separator, so the team text is split on ']' characters.
                        StringTokenizer stok=new StringTokenizer(selteamsS,"]]");
                        do {
                            String teamS=stok.nextToken();
                            if(teamS==null) {
                                teamS="";
                            }
                            teamS=teamS.trim();
                            if(teamS.equals("")==false) {

                                if(teamS.equals("No Team Assigned")) {
                                    includeEmptyTeamBool=true;
                                }else if(teamlistS.equals("")==false) {
                                    teamlistS=teamlistS+",'"+teamS.replace("'","''")+"'";
                                }else {
                                    teamlistS="'"+teamS.replace("'","''")+"'";
                                }

                            }
                        } while(stok.hasMoreTokens());

                        // Team "X" plus "No Team Assigned" adds " and (stteam in ('X')  or (stteam
                        // is null or stteam='') ) ". The pseudo-entry alone adds only the
                        // null-or-empty test.
                        if(teamlistS.equals("")==false) {

                            selS=selS+" and (stteam in ("+teamlistS+") ";
                            if(includeEmptyTeamBool==true) {
                                selS=selS+" or (stteam is null or stteam='') ";
                            }
                            selS=selS+") ";

                        }else if(includeEmptyTeamBool==true) {
                            selS=selS+" AND (stteam is null or stteam='') ";
                        }

                    }

                    // Rows come back ordered by last name, then first name.
                    selS=selS+" order by stlname, stfname";

                    // In the inactive case the empty date fails to parse, and today's date is used
                    // for the code lookups.
                    Date asofD=null;
                    try {
                        SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
                        asofD=sdf.parse(asofdateS);
                    }catch(Exception e) {
                        asofD=new Date();
                    }

                    // The lookups are cleared, so lookups left from an earlier run are never used
                    // again.
                    inClubs=null;
                    inClubs2=null;
                    inSports=null;
                    inSports2=null;

                    if(clubslistS.equals("")==false) {
                        inClubs=new isInCodeStore(asofD,Master.getConnection(),schoolDistrictS,"CLUBS",clubslistS);
                    }
                    // The empty-list lookups are always built, because createstuvector may consult
                    // them whenever a pseudo-entry was picked.
                    inClubs2=new isInCodeStore(asofD,Master.getConnection(),schoolDistrictS,"CLUBS","");

                    if(sportslistS.equals("")==false) {
                        inSports=new isInCodeStore(asofD,Master.getConnection(),schoolDistrictS,"SPORTS",sportslistS);
                    }
                    inSports2=new isInCodeStore(asofD,Master.getConnection(),schoolDistrictS,"SPORTS","");

                    // inSpec is built only when special codes are on. createstuvector reads it
                    // only under the same flag.
                    if(useSpecCodesBool) {
                        inSpec=new isInCodeStore(asofD,Master.getConnection(),schoolDistrictS,"SPEC",speclistS);
                    }


                    genPS=dl.prepareStatement(selS,false);

                    // The parameter positions match the placeholders: year 1, district 2, school
                    // 3, and the as-of date 4 when it is used.
                    genPS.setString(1,schoolYearS);
                    genPS.setString(2,schoolDistrictS);
                    genPS.setString(3,schoolNumberS);

                    if(useasofBool) {
                        genPS.setString(4,asofdateS);
                    }

                    if(debugBool) {
                        System.out.println("query to get stu0001 records:  "+genPS.toString());
                    }

                    // The result set is kept and flagged as read, so a second call reuses it.
                    stu0001RS=genPS.executeQuery();
                    stu0001readBool=true;

                }catch(Exception readstu0001err) {
                    // On failure the wait message and the statement are closed, the error is
                    // shown, and false is returned.
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                        dm=null;
                    }catch(Exception closedm) {}
                    try {
                        genPS.close();
                        genPS=null;
                    }catch(Exception closegenPS){}
                    System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  "+readstu0001err.toString());
                    readstu0001err.printStackTrace();
                    myDialog=new showDialog(inPane,"Problem reading student master records.\n\nERROR:\n\n"+readstu0001err.toString(),true);
                    return false;
                }

            }

            //stu0001RS should be good at this point
            if((stu0001RS!=null)&&(stu0001RS.first())) {

                // The course part runs only when the student result has at least one row.
                selS="";

                if((coursesreadBool==false)||(coursesRS==null)) {
                    try {

                        coursesRS=null;

                        // Selects fourteen course columns. It skips courses whose cocomm contains
                        // "O" and takes courses with no district or with the selected district,
                        // bound as parameter 1.
                        selS="select "+
                         "cocorlocal,"+//1
                         "cogdfrom,"+//2
                         "cocredit,"+//3
                         "cocomm,"+//4
                         "costd,"+//5
                         "cosemesters,"+//6
                         "coperiods,"+//7
                         "coprereq1,"+//8
                         "coprereq2,"+//9
                         "cogroup,"+//10
                         "cocorcode,"+//11
                         "cocorstate,"+//12
                         "cocorlocalnum,"+//13
                         "coschool "+//14
                         "from courses "+
                         "where "+
                         "(cocomm not like '%O%' or cocomm is null or cocomm = '') and "+
                         "(codistrict is null or codistrict='' or codistrict=?) ";

                      Vector crsgdV=new Vector(1,1);

                      // Course grades become bound parameters, one "?" each, instead of being
                      // written into the text.
                      if((selcrsgradesS.equals("")==false)&&(selcrsgradesS.equals("ALL")==false)) {

                          String crsgdparmsS="";

                          StringTokenizer stok=new StringTokenizer(selcrsgradesS,",");
                          while(stok.hasMoreTokens()) {
                              String gdS=stok.nextToken();
                              if(gdS==null) {
                                  gdS="";
                              }
                              gdS=gdS.trim();
                              // A grade wrapped in quotes loses them, so "'09'" becomes "09".
                              if((gdS.length()>1)&&(gdS.startsWith("'"))&&(gdS.endsWith("'"))) {
                                  gdS=gdS.substring(1,gdS.length()-1).trim();
                              }
                              if(gdS.equals("")==false) {
                                  crsgdV.addElement(gdS);
                                  if(crsgdparmsS.equals("")==false) {
                                      crsgdparmsS=crsgdparmsS+",?";
                                  }else {
                                      crsgdparmsS="?";
                                  }
                              }
                          }

                          if(crsgdV.size()>0) {
                              selS=selS+"and cogdfrom in ("+crsgdparmsS+") ";
                          }

                      }

                      // Keeps courses for the selected school, for school "700", or with no
                      // school, ordered by name, grade and school.
                      selS=selS+"and (coschool=? or coschool='700' or coschool is null or coschool='') "+
                            "order by cocorlocal,cogdfrom,coschool";

                        genPS=dl.prepareStatement(selS,false);

                        // With two grades, the district is 1, the grades are 2 and 3, and the
                        // school is 4, which is 2 plus the grade count.
                        genPS.setString(1,schoolDistrictS);
                        for(int gI=0;gI<crsgdV.size();gI++) {
                            genPS.setString(2+gI,crsgdV.elementAt(gI).toString());
                        }
                        genPS.setString(2+crsgdV.size(),schoolNumberS);

                        if(debugBool) {
                            System.out.println("query to get course records:  "+genPS.toString());
                        }

                        coursesRS=genPS.executeQuery();
                        coursesreadBool=true;

                    }catch(Exception readcourseserr) {
                        try {
                            dm.setVisible(false);
                            dm.dispose();
                            dm=null;
                        }catch(Exception closedm) {}
                        try {
                            genPS.close();
                            genPS=null;
                        }catch(Exception closegenPS){}
                        System.out.println("in method 'readdatabases', exception 'readcourseserr' is:  "+readcourseserr.toString());
                        readcourseserr.printStackTrace();
                        myDialog=new showDialog(inPane,"Problem reading the course records.\n\nERROR:\n\n"+readcourseserr.toString(),true);
                        return false;
                    }
                }

                // Success needs a course row as well. The statement reference is dropped and the
                // result set stays open for createcoursevector.
                if((coursesRS!=null)&&(coursesRS.first())) {
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                        dm=null;
                    }catch(Exception closedm) {}
                    try {
                        genPS=null;
                    }catch(Exception closegenPS) {

                    }
                    return true;
                }else {
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                        dm=null;
                    }catch(Exception closedm) {}

                    myDialog=new showDialog(inPane,"No course records were found for using your options:\n\n",true);
                    return false;
                }

            }else {

                // With no student rows, the message lists the year, district and school, and says
                // whether it searched active students as of a date or all students.
                try {
                    dm.setVisible(false);
                    dm.dispose();
                    dm=null;
                }catch(Exception closedm) {}

                String msgS="No student records were found for:\n\n"+
                 "Year:  "+schoolYearS+"\n"+
                 "District:  "+schoolDistrictS+"\n"+
                 "School:  "+schoolNumberS;

                 if(useasofBool) {
                     msgS=msgS+"\n\nActive as of:  "+asofdateS+"\n";
                 }else {
                     msgS=msgS+"\n\nActive and inactive students\n";
                 }

                myDialog=new showDialog(inPane,msgS,true);

                return false;

            }
            


        }catch(Exception readdbases) {
            System.out.println("in method 'readdatabases', exception 'readdbases' is:  "+readdbases.toString());
            readdbases.printStackTrace();
            myDialog=new showDialog(inPane,"Problem reading the required information from the\nJPAMS tables.\n\nERROR:\n\n"+readdbases.toString(),true);
        }

        // Reached only after an exception that the inner blocks did not handle.
        return false;

    }

    /**
     * Walks stu0001RS from its first row, keeps the rows that pass the club, sport and code
     * lookups, and turns each into a row vector in header order with SEL set to false. An
     * exception ends the walk and returns the rows built so far.
     */
    Vector createstuvector()
    {
        Vector returnV = new Vector(1, 1);
        try
        {
            // Returns an empty vector when there is no result or no first row.
            if (
                stu0001RS == null ||
                !stu0001RS.first()
                )
                return returnV;

            int lnameI = -1;
            int fnameI = -1;
            int mnameI = -1;
            int gdI = -1;
            int hroomI = -1;
            int sidnoI = -1;
            int genderI = -1;
            int ethnicI = -1;
            int schI = -1;

            // Column positions come from the current student table, which carries the same headers
            // as the table being built.
            lnameI = getStuTblColNumByHeadName("LASTNAME");
            fnameI = getStuTblColNumByHeadName("FIRSTNAME");
            mnameI = getStuTblColNumByHeadName("MIDNAME");
            sidnoI = getStuTblColNumByHeadName("SIDNO");
            gdI = getStuTblColNumByHeadName("GD");
            genderI = getStuTblColNumByHeadName("G");
            ethnicI = getStuTblColNumByHeadName("E");
            hroomI = getStuTblColNumByHeadName("HOMEROOM");
            schI = getStuTblColNumByHeadName("SCH");

            do
            {
                String lnameS = "";
                String fnameS = "";
                String mnameS = "";
                String gdS = "";
                String hroomS = "";
                String sidnoS = "";
                String genderS = "";
                String ethnicS = "";
                String schS = "";

                lnameS = stu0001RS.getString("stlname");
                fnameS = stu0001RS.getString("stfname");
                mnameS = stu0001RS.getString("stmidname");
                gdS = stu0001RS.getString("stgrade");
                hroomS = stu0001RS.getString("sthomeroom");
                sidnoS = stu0001RS.getString("stsidno");
                genderS = stu0001RS.getString("stgender");
                ethnicS = stu0001RS.getString("stethnic");
                schS = stu0001RS.getString("stschool");

                // A student row is kept only if it passes all three checks: clubs, then sports,
                // then custom codes. For clubs, a non-empty clubslistS means the student must be
                // in inClubs, or, with includeEmptyClubBool set, not in inClubs2. An empty list with includeEmptyClubBool false lets every student
                // through. An empty list with the flag set keeps only students not found in
                // inClubs2. Sports follow the same pattern with inSports and inSports2. The lookup
                // uses the raw sidno, before it is null-checked and trimmed.
                if (
                    // clubs checking
                    (
                        (
                        !clubslistS.equals("") ?
                        (inClubs.isInCodeStore(sidnoS) || (includeEmptyClubBool && !inClubs2.isInCodeStore(sidnoS))) :
                        // if there are no selected clubs, then check the includeEmptyClubBool flag
                        !includeEmptyClubBool ?
                        true :
                        !inClubs2.isInCodeStore(sidnoS) // flag set: include the student only if not in inClubs2
                        )
                        &&
                        // sports checking
                        (
                        !sportslistS.equals("") ?
                        (inSports.isInCodeStore(sidnoS) || (includeEmptySportBool && !inSports2.isInCodeStore(sidnoS))) :
                        // if there are no selected sports, then check the includeEmptySportBool flag
                        !includeEmptySportBool ?
                        true :
                        !inSports2.isInCodeStore(sidnoS) // flag set: include the student only if not in inSports2
                        )
                    )

                    // custom codes checking (only if requested)
                    &&
                    (
                    !useSpecCodesBool ?
                    true : // don't need to check codes
                    // have to check codes - called also a custom search
                    inSpec.isInCodeStore(sidnoS)
                    )
                    )
                {
                    // Nulls and padding are cleaned up only after a row has passed the filters.
                    if (lnameS == null)
                        lnameS = "";
                    lnameS = lnameS.trim();

                    if (fnameS == null)
                        fnameS = "";
                    fnameS = fnameS.trim();

                    if (mnameS == null)
                        mnameS = "";
                    mnameS = mnameS.trim();

                    if (gdS == null)
                        gdS = "";
                    gdS = gdS.trim();

                    if (hroomS == null)
                        hroomS = "";
                    hroomS = hroomS.trim();

                    if (sidnoS == null)
                        sidnoS = "";
                    sidnoS = sidnoS.trim();

                    if (genderS == null)
                        genderS = "";
                    genderS = genderS.trim();

                    if (ethnicS == null)
                        ethnicS = "";
                    ethnicS = ethnicS.trim();

                    if (schS == null)
                        schS = "";
                    schS = schS.trim();

                    // A code "2" matches "2 Hispanic" in the built-in list. Matching is by prefix,
                    // so "1" would also match an entry starting with "10" if that entry came
                    // first. An empty code shows as "UNKNOWN".
                    if (!ethnicS.equals(""))
                    {
                        // see if we can find the long name and reassign 'ethnicS'
                        if (stuethV != null)
                        {
                            if (stuethV.size() > 0)
                            {
                                for (int eI = 0; eI < stuethV.size(); eI++)
                                {
                                    String eS = stuethV.elementAt(eI).toString();
                                    if (eS == null)
                                        eS = "";
                                    eS = eS.trim();

                                    // see if the entry in the ethnic code vector ('eS') starts with the student's code
                                    if (eS.startsWith(ethnicS))
                                    {
                                        // replace our code with the code string from the vector stuethV
                                        ethnicS = eS;

                                        if (ethnicS == null)
                                            ethnicS = "";
                                        ethnicS = ethnicS.trim();

                                        break;
                                    }
                                }
                            }
                        } // end testing for ethnic code -> long name
                    }
                    else
                        ethnicS = "UNKNOWN";

                    // The template has one cell per table column, Boolean false at 0 and ""
                    // elsewhere. Each value then goes to its header's position.
                    Vector colsV = new Vector(1,1);
                    for (int nhI = 0; nhI < stusTbl.getModel().getColumnCount(); nhI++)
                    {
                        if (nhI != 0)
                            colsV.addElement("");
                        else
                            colsV.addElement(new Boolean(false));
                    }

                    colsV.setElementAt(lnameS, lnameI);
                    colsV.setElementAt(fnameS, fnameI);
                    colsV.setElementAt(mnameS, mnameI);
                    colsV.setElementAt(sidnoS, sidnoI);
                    colsV.setElementAt(gdS, gdI);
                    colsV.setElementAt(ethnicS, ethnicI);
                    colsV.setElementAt(genderS, genderI);
                    colsV.setElementAt(hroomS, hroomI);
                    colsV.setElementAt(schS, schI);

                    returnV.addElement(colsV);

                    colsV = null;
                }
            }
            while (stu0001RS.next());
        }
        catch(Exception crstuverr)
        {
            System.out.println("in method 'createstuvector', exception crstuverr is: " + crstuverr.toString());
        }

        return returnV;
    }

    /**
     * Builds a single row with SEL false and empty text elsewhere. Its empty SIDNO makes both
     * worker threads skip it even when it is ticked.
     */
    void createblankstutable()
    {
        try
        {
            Vector colsV = new Vector(1,1);
            Vector blankTableV = new Vector(1,1);

            colsV = new Vector(1, 1);

            // The SEL position comes from the header list, because no table may exist yet.
            int selcolI = stuheadersV.indexOf("SEL");

            for (int y = 0; y < stuheadersV.size(); y++)
            {
                if (y != selcolI) // the SEL column holds the checkbox
                    colsV.addElement("");
                else
                    colsV.addElement(new Boolean(false));
            }
            blankTableV.addElement(colsV);

            createscreensStuTable(blankTableV);
        }
        catch(Exception clearScnEx)
        {
            System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());
        }
    }

    // receives the table rows (a single blank row for a no student screen)
    void createscreensStuTable(Vector tablesInfoV)
    {
        // Rebuilds the student table from scratch: it removes the old scroll pane, then makes a
        // new model, sorter, table and scroll pane and wires them.
        try
        {
            try
            {
                // The old scroll pane is removed first, so only the new one shows in the panel.
                leftTablePanel.remove(leftTableSP);
            }
            catch (Exception scrollRmEx) {}

            // remove the table
            if (stusTbl != null)
                stusTbl.removeAll();

            leftTablePanel.revalidate();
            leftTablePanel.repaint();

            // The row and column counts are fixed when the model is built.
            fasthroomloadStutblM = new schsturequestfastloadStuTblModel(tablesInfoV, stuheadersV, tablesInfoV.size(), stuheadersV.size());
            // The sorter wraps the model, and the table's model is the sorter, so getModel() calls
            // below work in view rows.
            sturequestfastloadStutableSorter = new TableSorter(fasthroomloadStutblM);
            stusTbl = new JTable(sturequestfastloadStutableSorter);

            stusTbl.getTableHeader().setReorderingAllowed(false);

            // Each rebuild adds a listener to the shared checkbox, which sets the sorter's editing
            // flag when the box is ticked.
            checkStuBlockChangeTo.addChangeListener
            (
                new ChangeListener()
                {
                    public void stateChanged(ChangeEvent e)
                    {
                        // set the sorter's editing flag when the cb is checked
                        if (checkStuBlockChangeTo.isSelected())
                            sturequestfastloadStutableSorter.editing = true;
                    }
                }
            );

            sturequestfastloadStutableSorter.addMouseListenerToHeaderInTable(stusTbl, checkStuBlockChangeTo);

            stusTbl.getTableHeader().setReorderingAllowed(false);
            // Single selection with cell selection on gives each click one row and one column to
            // act on.
            stusTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            stusTbl.setCellSelectionEnabled(true);

            // Auto resize is off, so the widths set later hold and a horizontal scrollbar appears
            // when needed.
            stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            leftTableSP = new JScrollPane(stusTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            stusTbl.setPreferredScrollableViewportSize(new Dimension(490, 375));

            JTableHeader aHeader = stusTbl.getTableHeader();

            aHeader.setReorderingAllowed(false);

            // Pressing the header clears the sorter's editing flag before a sort.
            aHeader.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    // editing = false - let table be sorted
                    sturequestfastloadStutableSorter.editing=false;
                }
            });

            stusTbl.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    try
                    {
                        int selectedRowI = stusTbl.getSelectedRow();

                        int colClickedI = stusTbl.getSelectedColumn();

                        if (selectedRowI > -1)
                        {
                            // Column reordering is off, so the view column from getSelectedColumn
                            // equals the model column that the lookups return.
                            if (
                                (colClickedI == getStuTblColNumByHeadName("LASTNAME")) ||
                                (colClickedI == getStuTblColNumByHeadName("FIRSTNAME")) ||
                                (colClickedI == getStuTblColNumByHeadName("MIDNAME"))
                                )
                            {
                                try
                                {
                                    // Each value is read through the sorter with the view row, so
                                    // it belongs to the row the user clicked.
                                    String tsidnoS = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("SIDNO")).toString();
                                    if (tsidnoS == null)
                                        tsidnoS = "";
                                    tsidnoS = tsidnoS.trim();

                                    String tlnameS = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("LASTNAME")).toString();
                                    if (tlnameS == null)
                                        tlnameS = "";
                                    tlnameS = tlnameS.trim();

                                    String tfnameS = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("FIRSTNAME")).toString();
                                    if (tfnameS == null)
                                        tfnameS = "";
                                    tfnameS = tfnameS.trim();

                                    String tmnameS = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("MIDNAME")).toString();
                                    if (tmnameS == null)
                                        tmnameS = "";
                                    tmnameS = tmnameS.trim();

                                    String tgdS = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("GD")).toString();
                                    if (tgdS == null)
                                        tgdS = "";
                                    tgdS = tgdS.trim();

                                    // Opens scStuSchedule for the student with the name as "last,
                                    // first middle" and the current year, school and district.
                                    new scStuSchedule(master, scRequestFastLoader.this, tsidnoS, tlnameS + ", " + tfnameS + " " +tmnameS, tgdS, schoolYearS, schoolNumberS, schoolDistrictS, false);
                                }
                                catch(Exception showstuschederr)
                                {
                                    System.out.println("in 'createblankstutable', exception showstuschederr is: " + showstuschederr.toString());
                                    // Inform the user something is wrong
                                    JOptionPane.showMessageDialog(null, "Unable to show the student schedule maintenance program\n\nERROR:\n\n"+showstuschederr.toString(), "PROGRAM ERROR", JOptionPane.ERROR_MESSAGE);
                                }
                            }
                            // Need to know what column the user clicked in
                            // so other than the name columns - clicking on other columns
                            // will toggle the SEL column's checkbox - since row is selected
                            else
                            {
                                // A click in any other column flips SEL: "false" becomes true, and
                                // anything else becomes false.
                                Object tmpObj = null;

                                tmpObj = stusTbl.getModel().getValueAt(selectedRowI, getStuTblColNumByHeadName("SEL"));
                                String tmpS = "";

                                if (tmpObj != null)
                                {
                                    tmpS = tmpObj.toString();

                                    // switch the value
                                    if (tmpS.trim().equals("false"))
                                        stusTbl.getModel().setValueAt(new Boolean(true), selectedRowI, getStuTblColNumByHeadName("SEL"));
                                    else
                                        stusTbl.getModel().setValueAt(new Boolean(false), selectedRowI, getStuTblColNumByHeadName("SEL"));
                                }
                                else
                                    System.out.println("tmpObj was null when selected in stusTbl mouse listener");

                                // clear row selection so it looks right when doing all these clicks instead of just one time
                                stusTbl.getSelectionModel().clearSelection();
                            }
                        }
                    }
                    catch (Exception valChEx)
                    {
                        System.out.println("in 'mouseListener' for stusTbl, Exception valChEx is:  " + valChEx);
                    }
                }
            });

            // Widths and tooltips are set after the table exists, and the scroll pane is added
            // afterwards.
            setstutblColumnSizesAndTips();

            leftTablePanel.add(leftTableSP);
            leftTablePanel.revalidate();
            leftTablePanel.repaint();
        }
        catch(Exception allEx)
        {
            System.out.println("in 'createblankstutable', exception allEx is: " + allEx);
            new showDialog(thisPane, "Unable to show the student selection table.", true);
        }
    }

    /**
     * Table model over a vector of row vectors. Cells cannot be edited in place, so every change
     * comes through setValueAt from the click handlers and buttons. The SEL column reports Boolean
     * so it draws as a checkbox.
     */
    class schsturequestfastloadStuTblModel extends AbstractTableModel
    {
        /**
         * The model keeps the caller's vector itself, not a copy, so setValueAt changes the rows
         * the caller built.
         */
        public schsturequestfastloadStuTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
        {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        /**
         * No cell can be edited in place. A click toggles SEL through setValueAt instead.
         */
        public boolean isCellEditable(int row, int col)
        {
            return false;
        }
        public int getRowCount()
        {
            // The row count is the number passed to the constructor, not the live size of the
            // vector.
            return numRowsI;
        }
        public int getColumnCount()
        {
            return numColsI;
        }
        public Object getValueAt(int row, int col)
        {
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }
        public void setValueAt(Object tblObj, int myRowI, int myColI)
        {
            try
            {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";

                if (tmpObj != null)
                    tmpS = tmpObj.toString();
                else
                    tmpS = "";

                if (tmpS == null)
                    tmpS = "";
                tmpS = tmpS.trim();

                // In SEL, Boolean true or "true" is stored as true, and anything else, null
                // included, as false. Other columns store the trimmed text.
                if (myColI == getStuTblColNumByHeadName("SEL"))
                {
                    if (!tmpS.equals("true"))
                        tmpS = "false";

                    if (tmpS.equals("false"))
                        tmpObj = new Boolean(false);
                    else
                        tmpObj = new Boolean(true);
                }
                else
                    tmpObj = tmpS;

                Vector tmpV = new Vector(1, 1);

                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);

                // calling the following method puts the new input into the cell immediately!!!
                // 'fireTableCellUpdated' fires an event to cause the table to be redrawn
                try
                {
                    // Fires a cell update, so the table redraws that cell at once.
                    fireTableCellUpdated(myRowI, myColI);
                }
                catch (Exception e) // unable to change
                {
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scRequestFastLoader'. Unable to change table");
                }
            }
            catch (Exception setValueEx)
            {
                System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
            }
        }
        /**
         * SEL reports Boolean, which draws a checkbox. Every other column reports String.
         */
        public Class getColumnClass(int col)
        {
            Class returnClass = null;

            returnClass = String.class;

            // take care to return the correct class (the SEL column shows a checkbox)
            if (col == getStuTblColNumByHeadName("SEL"))
                returnClass = Boolean.class;

            return returnClass;
        }
        public String getColumnName(int col)
        {
            String s = "";

            // The header text comes from the shared header vector, trimmed.
            s = (String)h.get(col);
            if (s == null)
                s = "";

            return s.trim();
        }
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    }

    // for 'setstutblColumnSizesAndTips' invoked from 'createscreensStuTable'
    public void setstutblColumnSizesAndTips()
    {
        // Sets a fixed width and tooltip for each student column by looking up its header. The
        // name columns are green, which marks the cells that open schedule maintenance.
        try
        {
            // set the width and tooltip of each column
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = stusTbl.getModel().getColumnCount();

            // The columns are fitted first. The explicit widths set below then replace that fit.
            stusTbl.sizeColumnsToFit(0);

            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            // go through all columns
            for (int ii = 0; ii < numCols; ii++)
            {
                column = stusTbl.getColumnModel().getColumn(ii);

                renderer = new DefaultTableCellRenderer();

                if (column != null)
                {
                    // Each column is matched by model index, so the order of the headers does not
                    // change which width it gets.
                    if (column.getModelIndex() == getStuTblColNumByHeadName("SEL"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("LASTNAME"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(100);
                        column.setWidth(100);
                        renderer.setToolTipText("Student's last name - click for schedule maintenance program");
                        renderer.setBackground(greenColor);
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("FIRSTNAME"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        renderer.setToolTipText("Student's first name - click for schedule maintenance program");
                        renderer.setBackground(greenColor);
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("MIDNAME"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Student's middle name - click for schedule maintenance program");
                        renderer.setBackground(greenColor);
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("SIDNO"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Student's sidno");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("GD"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Student's grade");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("E"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(45);
                        column.setWidth(45);
                        renderer.setToolTipText("Student's ethnicity");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("G"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Student's gender");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("HOMEROOM"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(120);
                        column.setWidth(120);
                        renderer.setToolTipText("Student's current homeroom teacher");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getStuTblColNumByHeadName("SCH"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(35);
                        column.setWidth(35);
                        renderer.setToolTipText("Student's school number");
                        column.setCellRenderer(renderer);
                    }
                    else
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                }
            }
            return;
        }
        catch(Exception e)
        {
            System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'"+e);
            System.out.println("Table's columns will NOT be sized");
            return;
        }
    }

	  //GETS THE STUDENT TABLE COLUMN NUMBER BY THE HEADER NAME
  int getStuTblColNumByHeadName(String headerS)
{
// Searches the student table's column names in order for the trimmed name and returns the first
// match. It returns -1 for a blank name, no match, no columns, no table or any exception.
try
{
 if (headerS==null) {headerS="";}
 headerS=headerS.trim();
 if (!headerS.equals(""))
 {
  try
  {
   // Callers that receive -1 pass it on to setValueAt or setElementAt, and the resulting exception
   // lands in their own catch blocks.
   if (stusTbl.getModel().getColumnCount()>0)
   {
    for (int nextCol=0;nextCol < stusTbl.getModel().getColumnCount();nextCol++)
    {
     String nextHeaderS=stusTbl.getModel().getColumnName(nextCol);
     if (nextHeaderS==null) {nextHeaderS="";}
     nextHeaderS=nextHeaderS.trim();
     if (nextHeaderS.equals(headerS))
     {
      return nextCol;
     }
    }
    System.out.println("No matching column was found in method 'getStuTblColNumByHeadName' of 'scRequestFastLoader', returning -1:");
    return -1;
   }
   else
   {
    return -1;
   }
  }
  catch (Exception ee1)
  {
   System.out.println("Unable to process the HeaderTable in method 'getStuTblColNumByHeadName' of 'scRequestFastLoader', returning -1:\n exception is: \n"+ee1);
   return -1;
  }
 }
 else
 {
  return -1;
 }
}
catch (Exception ee)
{
 System.out.println("Unable to get the column number in method 'getStuTblColNumByHeadName' of 'scRequestFastLoader', returning -1:\n exception is: \n"+ee);
 return -1;
}
}

	  /**
	   * Builds one blank course row with SEL false, so the course table and its lookups always
	   * have a table to search.
	   */
	  void createblankcoursetable()
{
try
{
 Vector colsV=new Vector(1,1);
 Vector blankTableV=new Vector(1,1);
 colsV=new Vector(1,1);
 // The SEL position comes from the header list, because the course table may not exist yet.
 int selcolI=crsheadersV.indexOf("SEL");
 for (int y=0;y<crsheadersV.size();y++)
    {
     if (y!=selcolI)
     {colsV.addElement("");}
     else
     {colsV.addElement(new Boolean(false));}
    }
 blankTableV.addElement(colsV);
 createscreensCourseTable(blankTableV); 
}
catch (Exception clearScnEx)
{
System.out.println("in 'createblankcoursetable', Exception clearScnEx is:  "+clearScnEx.toString());
}
}

  /**
   * Rebuilds the course table the same way as the student table, and also puts the credit total
   * back to zero.
   */
  void createscreensCourseTable(Vector tablesInfoV) 
{
try
{
  try {courseTablePanel.remove(rightTableSP);}
  catch (Exception scrollRmEx) {}
  // A new table starts with nothing ticked, so the total goes back to its starting text.
  try {ttlcreditsValueLabel.setText("  0.00");ttlcreditsValueLabel.repaint();}
  catch (Exception resetttlcreds) {}
  
  if (courseTbl!=null)
  {
  courseTbl.removeAll();
  }
  
 //Setup the table model, the sorter and the table  
  courseTablePanel.revalidate();
  courseTablePanel.repaint(); 
  // The model, sorter and table are built in the same order as for students, and the table's model
  // is the sorter.
  faststurequestloadCoursetblM = new schsturequestefastloadCourseTblModel(tablesInfoV,crsheadersV,tablesInfoV.size(),crsheadersV.size());
  sturequestfastloadCoursetableSorter = new TableSorter(faststurequestloadCoursetblM);
  courseTbl = new JTable(sturequestfastloadCoursetableSorter);
 
  courseTbl.getTableHeader().setReorderingAllowed(false);
  
  
  //Setup the header rendering 
      
      
  checkCourseBlockChangeTo.addChangeListener(new ChangeListener()
  {
   @Override
   public void stateChanged(ChangeEvent e)
  {
     if (checkCourseBlockChangeTo.isSelected())
     {
     sturequestfastloadCoursetableSorter.editing=true;
     }
    } 
  });
      
      
  // The sorter adds its header listener, tied to the shared course checkbox.
  sturequestfastloadCoursetableSorter.addMouseListenerToHeaderInTable(courseTbl,checkCourseBlockChangeTo);
  
  
  courseTbl.getTableHeader().setReorderingAllowed(false);
  courseTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  courseTbl.setCellSelectionEnabled(true);
  courseTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  
  //Create the scroll pan and add the table to it 
  rightTableSP = new JScrollPane(courseTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  
  //set the size of the Jscrollpane 
  courseTbl.setPreferredScrollableViewportSize(new Dimension(450,leftTablePanel.getHeight()-80));
  
  
  //disable all header rearranging
  JTableHeader aHeader;
  // Reordering is off, so the fixed column indices the threads use stay valid.
  aHeader=courseTbl.getTableHeader();
  aHeader.setReorderingAllowed(false);
  aHeader.addMouseListener(new MouseAdapter()
  {
   public void mousePressed(MouseEvent me)
   {
    sturequestfastloadCoursetableSorter.editing=false;
   }
  });
  
  
  //add the actual mouse listener: toggles the SEL cell of the clicked row and updates the credits total
  courseTbl.addMouseListener(new MouseAdapter()
     {
    // A click in any cell toggles SEL for that row and moves the credit total up or down by the
    // row's CR value.
    public void mousePressed(MouseEvent e)
         {
   try
    {
     int selectedRowI=-1;
     selectedRowI=courseTbl.getSelectedRow();
     courseTbl.getSelectedColumn();
     if (selectedRowI>-1)
     {
     Object tmpObj=null;
     // SEL is read through the sorter with the view row the user clicked.
     tmpObj=(courseTbl.getModel().getValueAt(selectedRowI, getCourseTblColNumByHeadName("SEL")));
     String tmpS="";
     if (tmpObj!=null)
     {
     tmpS=tmpObj.toString();
     
     if (tmpS.trim().equals("false"))
     {
      courseTbl.getModel().setValueAt(new Boolean(true), selectedRowI, getCourseTblColNumByHeadName("SEL"));
      try
      {
      String ttlcrS="";
      String currcrS="";
      String newcrS="";
      float ttlcrF=0.0f;
      float currcrF=0.0f;
      float newttlF=0.0f;
       // Starting from "  0.00" and ticking a row with CR "1.5" gives 0.0 + 1.5, shown as "1.5".
       // An empty CR adds 0.
       currcrS=courseTbl.getModel().getValueAt(selectedRowI,getCourseTblColNumByHeadName("CR")).toString();
       if (currcrS==null) {currcrS="";}
       currcrS=currcrS.trim();
       if (!currcrS.equals(""))
       {
        currcrF=Float.valueOf(currcrS).floatValue();
       }
       ttlcrS=ttlcreditsValueLabel.getText();
       if (ttlcrS==null) {ttlcrS="";}
       ttlcrS=ttlcrS.trim();
       if (!ttlcrS.equals(""))
       {
        ttlcrF=Float.valueOf(ttlcrS).floatValue();
       }
       // The new total is written back as plain float text, which the next click parses again.
       newttlF=ttlcrF+currcrF;
       newcrS=newcrS+newttlF;
       ttlcreditsValueLabel.setText(newcrS);
       ttlcreditsValueLabel.repaint();
      }
      catch (Exception updatettlcredits)
      {
       System.out.println("inside of 'courseTbl' mouse pressed action, exception updatettlcredits is:  "+updatettlcredits.toString());
      }
     }
     else
     {
      courseTbl.getModel().setValueAt(new Boolean(false), selectedRowI, getCourseTblColNumByHeadName("SEL"));
      
      try
      {
      String ttlcrS="";
      String currcrS="";
      String newcrS="";
      float ttlcrF=0.0f;
      float currcrF=0.0f;
      float newttlF=0.0f;
       currcrS=courseTbl.getModel().getValueAt(selectedRowI,getCourseTblColNumByHeadName("CR")).toString();
       if (currcrS==null) {currcrS="";}
       currcrS=currcrS.trim();
       if (!currcrS.equals(""))
       {
        currcrF=Float.valueOf(currcrS).floatValue();
       }
       ttlcrS=ttlcreditsValueLabel.getText();
       if (ttlcrS==null) {ttlcrS="";}
       ttlcrS=ttlcrS.trim();
       if (!ttlcrS.equals(""))
       {
        ttlcrF=Float.valueOf(ttlcrS).floatValue();
       }
       // Unticking subtracts the credit. A result below zero is shown as 0.0, so ticking 1.5 and
       // then unticking 2.0 shows "0.0".
       newttlF=ttlcrF-currcrF;
        if (newttlF<0) {newttlF=0.0f;}
       newcrS=newcrS+newttlF;
       ttlcreditsValueLabel.setText(newcrS);
       ttlcreditsValueLabel.repaint();
      }
      catch (Exception updatettlcredits)
      {
       System.out.println("inside of 'courseTbl' mouse pressed action, exception updatettlcredits is:  "+updatettlcredits.toString());
      }
     }
     }
     else
     {
       System.out.println("tmpObj was null when selected in courseTbl mouse listener");
     }
    // The selection is cleared, so the next click on the same row still counts as a fresh press.
    courseTbl.getSelectionModel().clearSelection();
    }
   }
   catch (Exception valChEx)
   {
    System.out.println("in 'mouseListener' for courseTbl, Exception valChEx is:  "+valChEx);
   }
  }
     });
     
  //sets the lengths of the columns for the course table
  setcoursetblColumnSizesAndTips();
  
  //add the scroll pan to the top pan to hold the table 
   courseTablePanel.add(rightTableSP);
     courseTablePanel.revalidate();
     courseTablePanel.repaint();         
      
 }
 catch (Exception allEx)
 {
  System.out.println("in 'createscreensCourseTable', exception allEx is: " + allEx.toString());
  new showDialog(thisPane,"Unable to show the course selection table.",true);
 }
}

  /*
   * Here is our Tablemodel for the courseTbl
   */
  
	  
  class schsturequestefastloadCourseTblModel extends AbstractTableModel 
  {
  /**
   * The same design as the student model, but the SEL position is found through the course column
   * lookup.
   */
  Vector obj = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI;
  int numColsI;
  
  /**
   * The model keeps the caller's row vector itself, and the row count is fixed when it is built.
   */
  public schsturequestefastloadCourseTblModel(Vector dataSource,Vector headers,int numTableRows,int numTableCols) 
  {
         obj=dataSource;
         h=headers;
         numRowsI=numTableRows;
         numColsI=numTableCols;
  }
  
  
  public boolean isCellEditable(int row, int col) 
  {
         
         return false;
  }

  public int getRowCount() {
   return numRowsI;
  }
  
  public int getColumnCount() {
   return numColsI;
  }
  
  public Object getValueAt(int row, int col) {
   
      return ((Vector)obj.elementAt(row)).elementAt(col);
      
  }
  public void setValueAt(Object tblObj, int myRowI,int myColI)
  {
   try
   {
    Object tmpObj=null;
    tmpObj=tblObj;
    String tmpS="";
    if (tmpObj!=null)
    {
     tmpS=tmpObj.toString();
    }
    else
    {
     tmpS="";
    }
    
    if (tmpS==null) {tmpS="";}
    tmpS=tmpS.trim();
    // In SEL, "true" is stored as Boolean true and anything else as false. Other columns store the
    // trimmed text.
    if (myColI==getCourseTblColNumByHeadName("SEL"))
    {
     if (!tmpS.equals("true")) {tmpS="false";}
     if (tmpS.equals("false"))
     {
      tmpObj=new Boolean(false);
     }
     else
     {
      tmpObj=new Boolean(true);
     }
    }
    else 
   {
    tmpObj=tmpS;
   }
   
    Vector tmpV = new Vector(1,1);
    tmpV = (Vector)obj.elementAt(myRowI);
    tmpV.setElementAt(tmpObj,myColI);
    obj.setElementAt(tmpV,myRowI);
   try
   {
    fireTableCellUpdated(myRowI, myColI);
   }
   catch (Exception e)
   {
    System.out.println(e);
    System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scRequestFastLoader'. Unable to change table"); 
    return;
   }
     }
    catch (Exception setValueEx)
    {
     System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);
    }
  }
  
  /**
   * SEL reports Boolean for its checkbox, and every other column reports String.
   */
  public Class getColumnClass(int col) 
  {
   Class returnClass=String.class;
   if (col==getCourseTblColNumByHeadName("SEL"))
    {returnClass=Boolean.class;}
   
   return returnClass;
  }
  
  public String getColumnName(int col) {
   String s=(String)h.get(col);
   if (s==null) {s="";}
   s=s.trim();
   return s;
      }
      
  }

  //sets the lengths of the columns for the course selection table
  public void setcoursetblColumnSizesAndTips()
  {
   // Sets a fixed width and tooltip for each course column by header, in the same way as the
   // student table.
   try
   {
    TableColumn column = null;
    Component comp = null;
    int headerWidth = 0;
    int cellWidth = 0;
    int numCols=0;
    numCols=courseTbl.getModel().getColumnCount();
    courseTbl.sizeColumnsToFit(javax.swing.JTable.AUTO_RESIZE_OFF);
    DefaultTableCellRenderer renderer =new DefaultTableCellRenderer();
    //loop  
    for (int ii =0; ii <numCols; ii++)
    {
     column = courseTbl.getColumnModel().getColumn(ii);
     renderer=new DefaultTableCellRenderer();
     if (column!=null)
     {
 if ((column.getModelIndex()==getCourseTblColNumByHeadName("SEL")))
 {
  {
   column.setMinWidth(0);
   column.setMaxWidth(300);
   column.setPreferredWidth(30);
   column.setWidth(30);
       }
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("COURSE"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(125);
 column.setWidth(125);
 renderer.setToolTipText("name of course");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("GD"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("grade level of course");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("CR"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(50);
 column.setWidth(50);
 renderer.setToolTipText("credit value");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("HON"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(40);
 column.setWidth(40);
 renderer.setToolTipText("honor's field value(s)");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("STD"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(40);
 column.setWidth(40);
 renderer.setToolTipText("standard field value");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("SEM"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("number of semester the course lasts");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("PDS"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("number of class periods the course lasts");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("PRI"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("priority code");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("SEQ"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("sequence code");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("GRP"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("group code");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("ST CD"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(50);
 column.setWidth(50);
 renderer.setToolTipText("state code");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("STATE COURSE"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(50);
 column.setWidth(50);
 renderer.setToolTipText("state name of course");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("LOC NO"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(50);
 column.setWidth(50);
 renderer.setToolTipText("local number");
 column.setCellRenderer(renderer);
 }
 else if (column.getModelIndex()==getCourseTblColNumByHeadName("SCH"))
 {
 column.setMinWidth(0);
 column.setMaxWidth(300);
 column.setPreferredWidth(30);
 column.setWidth(30);
 renderer.setToolTipText("school number assigned to the course");
 column.setCellRenderer(renderer);
 }
 else
 {
  column.setMinWidth(0);
  column.setMaxWidth(300);
  column.setPreferredWidth(30);
  column.setWidth(30);
 }
}
    }
   }
   catch (Exception e)
   {
    System.out.println("In 'setcoursetblColumnSizesAndTips' Exception e is:'"+e);
    System.out.println("Table's columns will NOT be sized");
   }
  }

//gets the table column number for the course table
 int getCourseTblColNumByHeadName(String headerS)
 {
 // Searches the course table's column names for the trimmed name. It returns the first match, or
 // -1 when the name is blank, nothing matches, or an exception occurs.
 try
 {
  if (headerS==null) {headerS="";}
  headerS=headerS.trim();
  if (!headerS.equals(""))
  {
   try
   {
    if (courseTbl.getModel().getColumnCount()>0)
    {
     for (int nextCol=0;nextCol < courseTbl.getModel().getColumnCount();nextCol++)
     {
      String nextHeaderS=courseTbl.getModel().getColumnName(nextCol);
      if (nextHeaderS==null) {nextHeaderS="";}
      nextHeaderS=nextHeaderS.trim();
      if (nextHeaderS.equals(headerS))
      {
       return nextCol;
      }
     }
     System.out.println("No matching column was found in method 'getCourseTblColNumByHeadName' of 'scRequestFastLoader', returning -1:");
     return -1;
    }
    else
    {
     return -1;
    }
   }
   catch (Exception ee1)
   {
    System.out.println("Unable to process the HeaderTable in method 'getCourseTblColNumByHeadName' of 'scRequestFastLoader', returning -1:\n exception is: \n"+ee1);
    return -1;
   }
  }
  else
  {
   return -1;
  }
 }
 catch (Exception ee)
 {
  System.out.println("Unable to get the column number in method 'getCourseTblColNumByHeadName' of 'scRequestFastLoader', returning -1:\n exception is: \n"+ee);
  return -1;
 }
 }

    /**
     * Walks coursesRS from its first row into row vectors in header order, with SEL false. An
     * exception ends the walk and returns the rows built so far.
     */
    Vector createcoursevector() {
        Vector returnV = new Vector(1, 1);
        try {
            if ( coursesRS == null ) {  //  (1) no courses, so leave. . .
                return returnV;
            }
            if ( !coursesRS.first() ) {  //  (2) no courses, so leave. . .
                return returnV;
            }
            int nameI = -1;
            int gdI = -1;
            int crI = -1;
            int honI = -1;
            int stdI = -1;
            int semI = -1;
            int pdI = -1;
            int priI = -1;
            int seqI = -1;
            int grpI = -1;
            int stcdI = -1;
            int stnameI = -1;
            int locnoI = -1;
            int schI = -1;
	        // Column positions come from the current course table, which has the same headers as
	        // the new one.
	        nameI = getCourseTblColNumByHeadName("COURSE");
	        gdI = getCourseTblColNumByHeadName("GD");
	        crI = getCourseTblColNumByHeadName("CR");
	        honI = getCourseTblColNumByHeadName("HON");
	        stdI = getCourseTblColNumByHeadName("STD");
	        semI = getCourseTblColNumByHeadName("SEM");
	        pdI = getCourseTblColNumByHeadName("PDS");
	        priI = getCourseTblColNumByHeadName("PRI");
	        seqI = getCourseTblColNumByHeadName("SEQ");
	        grpI = getCourseTblColNumByHeadName("GRP");
	        stcdI = getCourseTblColNumByHeadName("ST CD");
	        stnameI = getCourseTblColNumByHeadName("STATE COURSE");
	        locnoI = getCourseTblColNumByHeadName("LOC NO");
	        schI = getCourseTblColNumByHeadName("SCH");
            do {
                String cnameS = "", cgdS = "", ccreditS = "", chonS = "", cstdS = "", csemS = "", cpdsS = "", cpriS = "", cseqS = "";
                String cgrpS = "", cstcdS = "", cstnameS = "", clocnoS = "", cschS = "";
                cnameS = coursesRS.getString("cocorlocal");
                if ( cnameS == null) cnameS = ""; cnameS = cnameS.trim();
                cgdS = coursesRS.getString("cogdfrom");
                if ( cgdS == null) cgdS = ""; cgdS = cgdS.trim();
                // A one-character grade gets a leading zero, so "9" becomes "09", while "10" stays
                // as it is.
                if ( !cgdS.equals("")  ) {
                    if ( cgdS.length() < 2 ) {
                        cgdS = "0" + cgdS;
                    }
                }
                ccreditS = coursesRS.getString("cocredit");
	            if ( ccreditS == null ) ccreditS = ""; ccreditS = ccreditS.trim();
	            chonS = coursesRS.getString("cocomm");
	            if ( chonS == null ) chonS = ""; chonS = chonS.trim();
	            cstdS = coursesRS.getString("costd");
	            if ( cstdS == null ) cstdS = ""; cstdS = cstdS.trim();
	            csemS = coursesRS.getString("cosemesters");
	            if ( csemS == null ) csemS = ""; csemS = csemS.trim();
	            cpdsS = coursesRS.getString("coperiods");
	            if ( cpdsS == null ) cpdsS = ""; cpdsS = cpdsS.trim();
	            cpriS = coursesRS.getString("coprereq1");
	            if ( cpriS == null ) cpriS = ""; cpriS = cpriS.trim();
	            cseqS = coursesRS.getString("coprereq2");
	            if ( cseqS == null ) cseqS = ""; cseqS = cseqS.trim();
	            cgrpS = coursesRS.getString("cogroup");
	            if ( cgrpS == null ) cgrpS = ""; cgrpS = cgrpS.trim();
	            cstcdS = coursesRS.getString("cocorcode");
	            if ( cstcdS == null ) cstcdS = ""; cstcdS = cstcdS.trim();
	            cstnameS = coursesRS.getString("cocorstate");
	            if ( cstnameS == null ) cstnameS = ""; cstnameS = cstnameS.trim();
	            clocnoS = coursesRS.getString("cocorlocalnum");
	            if ( clocnoS == null ) clocnoS = ""; clocnoS = clocnoS.trim();
	            cschS = coursesRS.getString("coschool");
	            if ( cschS == null ) cschS = ""; cschS = cschS.trim();
                Vector colsV = new Vector(1, 1);
                // Cell 0 is always the SEL Boolean here, which relies on SEL being the first
                // header.
                for ( int nhI=0; nhI<courseTbl.getModel().getColumnCount(); nhI++ ) {
                    if ( nhI == 0 ) {
                        colsV.addElement(new Boolean(false));
                    } else {
                        colsV.addElement("");
                    }
                }
                colsV.setElementAt(cnameS, nameI);
                colsV.setElementAt(cgdS, gdI);
                colsV.setElementAt(ccreditS, crI);
                colsV.setElementAt(chonS, honI);
                colsV.setElementAt(cstdS, stdI);
                colsV.setElementAt(csemS, semI);
                colsV.setElementAt(cpdsS, pdI);
                colsV.setElementAt(cpriS, priI);
                colsV.setElementAt(cseqS, seqI);
                colsV.setElementAt(cgrpS, grpI);
                colsV.setElementAt(cstcdS, stcdI);
                colsV.setElementAt(cstnameS, stnameI);
                colsV.setElementAt(clocnoS, locnoI);
                colsV.setElementAt(cschS, schI);
                returnV.addElement(colsV);
                colsV = null;
            } while ( coursesRS.next() == true );
        } catch( Exception crserr ) {
            System.out.println("in method 'createcoursevector', exception crserr is: " + crserr.toString() );
        }
        return returnV;
    }

    /**
     * For each ticked course and each ticked student, it skips a blank SIDNO, a gender mismatch
     * with the course's STD value, and any pair that scCheckExistingSchedRec reports as existing.
     * Every other pair gets one schedprd insert. The progress text names each pair, and a closing
     * message reports the result.
     */
    private class createfilesThread extends Thread 
    {
        public void run() {
            try {
                // The progress window opens before any work, and its label shows each pair as it
                // is handled.
                showProcessingMsg();
                // The bar stays hidden, because the label carries the progress.
                pbar.setVisible(false); 
                try {
                    processLabel.setText("Starting the process, please wait...");
                    processPanel2.repaint();
                    // The panel is painted right away rather than waiting for a queued repaint, so
                    // the text shows during the loop.
                    processPanel.paint(processPanel.getGraphics());
                } catch( Exception startcreateprogress ) {
                    System.out.println("exception startcreateprogress is:  " + startcreateprogress.toString() );
                    System.out.println("was trying to update the progress bar");
                }
                boolean showcreatemsgBool = false;
                // Ten placeholders; scscheddate takes the database's current_date.
                String insS = "insert into schedprd (scsidno, sclname, scfsname, scmidname, sccor, " +
                                                    "scgrade, scyear, scschool, scdistrict, scschtype," +
                                                    "scscheddate) " +
                                   "values (?,?,?,?,?," +
                                           "?,?,?,?,?," +
                                           "current_date)";
                int numcoursesI = 0;
                for( int cI=0; cI<courseTbl.getModel().getRowCount(); cI++ ) {
                    // Checked before each course and each student, so stopselection cancels the
                    // run within one step. A cancelled run returns with no finishing message.
                    if ( createfilesT == null ) {
                        return;
                    }
                    // Cells are read by fixed index: SEL 0, COURSE 1 and GD 2, with STD read at 5
                    // below.
                    String crsselS = courseTbl.getModel().getValueAt(cI, 0).toString();
                    if ( crsselS == null ) crsselS = "";
                    crsselS = crsselS.trim();
                    if ( crsselS.equals("true" ) ) {  //  processing a selected course...
                        numcoursesI++;
                        String coursenameS = courseTbl.getModel().getValueAt(cI, 1).toString();
                        if ( crsselS == null ) crsselS = "";
                        crsselS = crsselS.trim();
                        String coursegdS = courseTbl.getModel().getValueAt(cI, 2).toString();
                        if ( coursegdS == null ) coursegdS = "";
                        coursegdS = coursegdS.trim();
                        // STD is column 5 in the course headers, which drives the gender check
                        // below.
                        String coursestdS = courseTbl.getModel().getValueAt(cI, 5).toString();
                        if ( coursestdS == null ) coursestdS = "";
                        coursestdS = coursestdS.trim();
                        for( int nI=0; nI<stusTbl.getModel().getRowCount(); nI++ ) {
                            if ( createfilesT == null ) {
                                return;
                            }
                            String selS = stusTbl.getModel().getValueAt(nI, 0).toString();
                            if ( selS == null ) selS = "";
                            selS = selS.trim();
                            if ( selS.equals("true") ) {  // processing selected student...
                                boolean inschedBool = false;  //  does the student already have this course scheduled?
                                String sidnoS = "";
                                try {  // get student ID number to see if student is already sched'd
                                    // SIDNO is column 4. A blank value skips the student, which is
                                    // how a blank table row is passed over.
                                    sidnoS = stusTbl.getModel().getValueAt(nI, 4).toString();
                                    if ( sidnoS == null ) sidnoS = "";
                                    sidnoS = sidnoS.trim();
                                    if ( sidnoS.equals("") ) continue;  //  skip this student...
                                    // G is column 7. A blank gender skips the check.
                                    String genderS = stusTbl.getModel().getValueAt(nI, 7).toString();
                                    if ( genderS == null ) genderS = "";
                                    genderS = genderS.trim();
                                    if ( !genderS.equals("") ) {
                                        // STD "M" with a student whose gender is "F" skips the
                                        // pair, and so does STD "F" with a student who is not "F".
                                        // A blank or any other STD value does not skip.
                                        if ( ( coursestdS.equals("M") && !genderS.equals("M") ) 
                                           ||
                                             ( coursestdS.equals("F") && !genderS.equals("F") ) ) {
                                            continue;  //  don't schedule the wrong sex
                                        }
                                    }
                                    // If the existence check throws, inschedBool stays false and
                                    // the insert still runs.
                                    scCheckExistingSchedRec cr = new scCheckExistingSchedRec(
                                                                                           master,
                                                                                           schoolYearS, 
                                                                                           schoolDistrictS, 
                                                                                           schoolNumberS,
                                                                                           sidnoS, 
                                                                                           coursenameS, 
                                                                                           coursegdS,
                                                                                           true,
                                                                                           true
                                                                                         );
                                    if ( cr != null ) {
                                        inschedBool = cr.checkexisting();
                                    }
                                } catch( Exception checkexist1 ) {
                                    System.out.println("exception checkexist1 in 'scRequestFastLoader.java' is:  "+ checkexist1 );
                                }
                                if ( inschedBool == false && !sidnoS.equals("") ) {
                                    //  copy the rest of the student demographics...
                                    String slnameS = stusTbl.getModel().getValueAt(nI, 1).toString();
                                    if ( slnameS == null ) slnameS = "";
                                    slnameS = slnameS.trim();
                                    String sfnameS = stusTbl.getModel().getValueAt(nI, 2).toString();
                                    if ( sfnameS == null ) sfnameS = "";
                                    sfnameS = sfnameS.trim();
                                    String smnameS = stusTbl.getModel().getValueAt(nI, 3).toString();
                                    if ( smnameS == null ) smnameS = "";
                                    smnameS = smnameS.trim();
                                    try {   //  update the progress bar 
                                        processLabel.setText("Adding " + coursenameS + " (" + coursegdS + ") to:  " + slnameS + " " + sfnameS + " " + smnameS );
                                        processPanel2.repaint();
                                        processPanel.paint(processPanel.getGraphics());
                                    } catch( Exception showcreateprog ) {
                                        System.out.println("exception showcreateprog is:  " + showcreateprog.toString() );
                                        System.out.println("was trying to update the progress bar");
                                    }
                                    PreparedStatement ps = null;
                                    try { 
                                        //  CHECK LENGTH OF EACH STRING BEFORE ADDING TO DATABASE
                                        //  BECAUSE SOME STRINGS CAN BE LONGER THAN FIELDS IN DB...
                                        sidnoS = truncstring( sidnoS, 9 );
                                        slnameS = truncstring( slnameS, 25 );
                                        sfnameS = truncstring( sfnameS, 25 );
                                        smnameS = truncstring( smnameS, 25 );
                                        coursenameS = truncstring( coursenameS, 16 );
                                        // The course name is cut to 16 characters and the grade to
                                        // 2, the same lengths this code uses for those fields.
                                        coursegdS = truncstring( coursegdS, 2 );
                                        ps = dl.prepareStatement( insS, false );
                                        ps.setString(1, sidnoS);
                                        ps.setString(2, slnameS);
                                        ps.setString(3, sfnameS);
                                        ps.setString(4, smnameS);
                                        ps.setString(5, coursenameS);
                                        ps.setString(6, coursegdS);
                                        ps.setString(7, schoolYearS);
                                        ps.setString(8, schoolNumberS);
                                        ps.setString(9, schoolDistrictS);
                                        // Each inserted row is marked with scschtype "R".
                                        ps.setString(10, "R");
                                        // Any count other than one row counts as a failure. The
                                        // failure is reported and the loop goes on.
                                        if ( ps.executeUpdate() != 1 ) {
                                            try {
                                                ps.close();
                                                ps = null;
                                            } catch( Exception closepsEx ) { }
                                            new showDialog(thisPane, "Unable to add new request record for\n\n" +
                                                                    coursenameS + "\n\n" +
                                                                    "to:  " + slnameS + " " + sfnameS + " " + smnameS,
                                                                    true );
                                        } else {
                                            // One successful insert is enough for the closing
                                            // message to report success.
                                            showcreatemsgBool = true;
                                        }
                                    } catch( Exception insertEx ) {
                                        System.out.println("in thread 'createfilesThread', exception 'insertEx' is:  " + insertEx.toString() );
                                        new showDialog(thisPane, "Problem adding course " + coursenameS + " to:  " +
                                                                slnameS + " " + sfnameS + " " + smnameS + 
                                                                "\n\nERROR:\n\n" +
                                                                insertEx.toString() +
                                                                "\n\nContinuing...",
                                                                true );
                                    }
                                    try {
                                        ps.close();
                                        ps = null;
                                    } catch( Exception closeps ) { }        
                                }    
                            }
                        }
                    }
                }     
                // Closes the progress window and clears the thread fields before the closing
                // message.
                stopselection();
                repaint();
                // numcoursesI counts ticked courses whether or not any insert ran for them.
                if ( showcreatemsgBool == true ) {
                    new showDialog(thisPane, "Finished creating the requests:\n\n" + 
                                             numcoursesI + " selected courses processed\n",
                                             true );
                } else {
                    new showDialog(thisPane, "No records were created.\n\nThe selected students may already be\n" +
                                             "scheduled to the selected courses.\n",
                                             true );
                }
            } catch( Exception createthefiles ) {
                System.out.println("in createfilesThread, exception 'createthefiles' is:  " + createthefiles.toString() );
                new showDialog(thisPane, "Problem found while running the request creation process.\n\nERROR:\n\n" + 
                                         createthefiles.toString(),
                                         true );                
            }   
            stopselection();
            try {
                repaint();
            } catch( Exception repaintscrn ) { }
        }
    }

    /**
     * Mirror of the insert thread. For each ticked course and ticked student it deletes that
     * student's schedprd rows for the course and grade that have no scsec value.
     */
    private class removefilesThread extends Thread 
    {
        public void run() {
            try {
                showProcessingMsg();
                pbar.setVisible(false); 
                try {
                    processLabel.setText("Starting the request removal process, please wait...");
                    processPanel2.repaint();
                    processPanel.paint(processPanel.getGraphics());
                } catch( Exception startremoveprogress ) {
                    System.out.println("exception startremoveprogress is:  " + startremoveprogress.toString() );
                    System.out.println("was trying to update the progress bar");
                }
                boolean showremovemsgBool = false;
                // Six parameters: year, district, school, SIDNO, course and grade. Only rows whose
                // scsec is null or empty are removed.
                String insS = "delete from schedprd where scyear=? and "+
                                                           "scdistrict=? and "+
                                                           "scschool=? and "+
                                                           "scsidno=? and "+
                                                           "sccor=? and "+ 
                                                           "scgrade=? and "+
                                                           "(scsec is null or scsec='')";
                int numcoursesI = 0;
                for( int cI=0; cI<courseTbl.getModel().getRowCount(); cI++ ) {
                    if ( removefilesT == null ) {
                        return;
                    }
                    String crsselS = courseTbl.getModel().getValueAt(cI, 0).toString();
                    if ( crsselS == null ) crsselS = "";
                    crsselS = crsselS.trim();
                    if ( crsselS.equals("true" ) ) {  //  processing a selected course...
                        numcoursesI++;
                        String coursenameS = courseTbl.getModel().getValueAt(cI, 1).toString();
                        if ( crsselS == null ) crsselS = "";
                        crsselS = crsselS.trim();
                        String coursegdS = courseTbl.getModel().getValueAt(cI, 2).toString();
                        if ( coursegdS == null ) coursegdS = "";
                        coursegdS = coursegdS.trim();
                        // A course with a blank name or grade, such as the blank row, is skipped.
                        if ( coursenameS.equals("") || coursegdS.equals("") ) continue;
                        for( int nI=0; nI<stusTbl.getModel().getRowCount(); nI++ ) {
                            if ( removefilesT == null ) {
                                return;
                            }
                            String selS = stusTbl.getModel().getValueAt(nI, 0).toString();
                            if ( selS == null ) selS = "";
                            selS = selS.trim();
                            if ( selS.equals("true") ) {  // processing selected student...
                                // get student ID number...
                                String sidnoS = stusTbl.getModel().getValueAt(nI, 4).toString();
                                if ( sidnoS == null ) sidnoS = "";
                                sidnoS = sidnoS.trim();
                                if ( sidnoS.equals("") ) continue;  //  skip this student...
                                //  copy the rest of the student demographics...
                                String slnameS = stusTbl.getModel().getValueAt(nI, 1).toString();
                                if ( slnameS == null ) slnameS = "";
                                slnameS = slnameS.trim();
                                String sfnameS = stusTbl.getModel().getValueAt(nI, 2).toString();
                                if ( sfnameS == null ) sfnameS = "";
                                sfnameS = sfnameS.trim();
                                String smnameS = stusTbl.getModel().getValueAt(nI, 3).toString();
                                if ( smnameS == null ) smnameS = "";
                                smnameS = smnameS.trim();
                                try {   //  update the progress bar 
                                    processLabel.setText("Removing " + coursenameS + " (" + coursegdS + ") from:  " + slnameS + " " + sfnameS + " " + smnameS );
                                    processPanel2.repaint();
                                    processPanel.paint(processPanel.getGraphics());
                                } catch( Exception showcreateprog ) {
                                    System.out.println("exception showcreateprog is:  " + showcreateprog.toString() );
                                    System.out.println("was trying to update the progress bar");
                                }
                                PreparedStatement ps = null;
                                try { 
                                    ps = dl.prepareStatement( insS, false );
                                    ps.setString(1, schoolYearS);
                                    ps.setString(2, schoolDistrictS);
                                    ps.setString(3, schoolNumberS);
                                    ps.setString(4, sidnoS);
                                    ps.setString(5, coursenameS);
                                    ps.setString(6, coursegdS);                                    
                                    // The row count is not checked. The flag is set after any
                                    // delete that runs without an exception, even when no row
                                    // matched.
                                    ps.executeUpdate();
                                    showremovemsgBool = true;
                                } catch( Exception removeex ) {
                                    System.out.println("in thread 'createfilesThread', exception 'removeex' is:  " + removeex.toString() );
                                    new showDialog(thisPane, "Problem removing requests adding " + coursenameS + " to:  " +
                                                            slnameS + " " + sfnameS + " " + smnameS + 
                                                            "\n\nERROR:\n\n" +
                                                            removeex.toString() +
                                                            "\n\nContinuing...",
                                                            true );
                                }
                                try {
                                    ps.close();
                                    ps = null;
                                } catch( Exception closeps ) { }        
                                
                            }
                        }
                    }
                }     
                // Closes the progress window before the closing message, as in the insert thread.
                stopselection();
                repaint();
                if ( showremovemsgBool == true ) {
                    new showDialog(thisPane, "Finished removing the unscheduled requests:\n\n" + 
                                             numcoursesI + " selected courses processed\n",
                                             true );
                } else {
                    new showDialog(thisPane, "No records were removed.\n\nThe selected students may not have\n" +
                                             "requested any of the selected courses.\n",
                                             true );
                }
            } catch( Exception removereq ) {
                System.out.println("in removefilesThread, exception 'removereq' is:  " + removereq.toString() );
                new showDialog(thisPane, "Problem found while running the request removal process.\n\nERROR:\n\n" + 
                                         removereq.toString(),
                                         true );                
            }   
            stopselection();
            try {
                repaint();
            } catch( Exception repaintscrn ) { }
        }
    }

    //***********************************************************************************
    // shows the "processing" message dialog with the progress bar
    void showProcessingMsg() {
	// Opens a small modeless progress window near the bottom right. It holds a label and a bar
	// with a range of 0 to 500.
	try {
	    // Any earlier progress window is closed first, so only one exists at a time.
	    closeprogobjects();
	    processDialog = null;

	    processDialog = new JDialog(this,"Processing...please wait",false);
	    // Closing the progress window calls stopselection, which cancels the running thread at its
	    // next check.
	    processDialog.addWindowListener(new WindowAdapter() {
		    public void windowClosing(WindowEvent e) {
			System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
			stopselection();
                    }
                });

	    Container tempCon=processDialog.getContentPane();
	    tempCon.setLayout(new BorderLayout());

	    JPanel mainPanel=new JPanel(new BorderLayout());
	    tempCon.add(mainPanel,BorderLayout.CENTER);

	    processPanel = new JPanel(new GridLayout(2, 1));
	    processPanel2 = new JPanel(new GridLayout(1, 4));
	    pbar = new JProgressBar();
	    pbar.setMinimum(0);
	    pbar.setMaximum(500);

	    processLabel = new JLabel();
	    processLabel.setHorizontalTextPosition(JLabel.LEFT);
	    processLabel.setHorizontalAlignment(JLabel.LEFT);
	    processPanel2.add(processLabel);

	    processPanel.add(processPanel2);

	    processPanel.add(pbar);
	    mainPanel.add(processPanel,BorderLayout.CENTER);

	    processDialog.setResizable(false);

	    int screenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight());
            int screenWidth =  (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth());
	    // A 400 by 75 window placed 600 pixels from the right edge and 400 from the bottom.
	    processDialog.setBounds(screenWidth-600,screenHeight-400,400,75);

	    // From here on the main frame's close button does nothing by default, and closing is left
	    // to the window listeners.
	    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	    processDialog.setVisible(true);
	}
	catch (Exception showprogress) {
	    System.out.println("in method showProcessingMsg, exception showprogressex is:  " + showprogress.toString());
	}
	return;
    }

    // ***********************************************************************************************************
    // stops the scheduling
    public void stopselection() {
	// Closes the progress window and clears both thread fields. It does not interrupt the threads;
	// they see the null at their next check and return.
	try {
	    closeprogobjects();
	    // drop the references to the worker threads
	    createfilesT = null;

	    removefilesT = null;
	} catch (Exception threadStopEx) {
	    System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx.toString());
	    System.out.println("possible that the thread is still active");
	}
	return;
    }

    // *********************************************************************************
    // closes the processing message objects
    void closeprogobjects() {
	// Hides and disposes the progress window and clears each part, checking each one for null
	// first, so calling it twice does no harm.
	try {

	    if ( processDialog != null ) {
		processDialog.setVisible(false);
		processDialog.dispose();
		processDialog=null;
	    }
	    if ( processPanel != null ) {
		processPanel.setVisible(false);
		processPanel=null;
	    }
	    if ( processPanel2 != null ) {
		processPanel2.setVisible(false);
		processPanel2=null;
	    }
	    if ( pbar != null ) {
		pbar.setVisible(false);
		pbar=null;
	    }
	    if ( processLabel != null ) {
		processLabel.setVisible(false);
		processLabel=null;
	    }
	}
	catch (Exception closeprog) {
	    System.out.println("exception closeprog is:  " + closeprog.toString());
	}

	return;
    }

    // *****************************************************************************************
    // truncates the string
    String truncstring(String invalS,int maxlenI) {
	// Returns the trimmed text cut to maxlenI characters, with null giving "". With 9,
	// "ABCDEFGHIJK" becomes "ABCDEFGHI".
	String stringS=invalS;

	if ( stringS==null) {stringS="";}
	stringS=stringS.trim();
	if ( !stringS.equals("") ) {
	    try {
		if ( stringS.length() > maxlenI ) {
		    stringS = stringS.substring(0,maxlenI);
		}

	    }
	    catch (Exception trunstringerr) {
		trunstringerr.printStackTrace();
		System.out.println("in method truncstrings, exception 'trunstringerr' is:  " + trunstringerr.toString());
	    }
	}

	return stringS;
    }

    //***************************************************************************************
    // gets the Student Limit Special Codes
    void getStuLimitSpecCodes(Container inpane) {
	// Builds the special-codes window from the manual list "sped1". Each row holds a code and its
	// description, and codes already in specialSelCodesV start ticked. Ok collects the ticked
	// codes, while Cancel or closing turns code use off.
	try {
	    // Any open codes window is disposed, so only one exists at a time.
	    try {
		codesSelFrame.setVisible(false);
		codesSelFrame.dispose();
		codesSelFrame=null;
	    } catch (Exception closeoldf) {}

	    reqCodeSelTblHeadersV = new Vector(1,1);
	    reqCodeSelTblHeadersV.addElement("SEL");
	    reqCodeSelTblHeadersV.addElement("CODE");
	    reqCodeSelTblHeadersV.addElement("DESC");

	    // Read the manual and get the list of special codes
            manualReader mr = new manualReader();
	    // Reads the "sped1" list from the manual. A null result becomes empty.
	    Vector codesV = mr.getVector("sped1");
            if ( codesV == null) {codesV = new Vector(1,1);}

            // An empty list shows a message, but the window is still built and falls back to a
            // blank table.
            if ( codesV.size() < 1 ) {
                new showDialog(setupDial.getContentPane(),"Unable to read in the special codes from the manual",true);
            }

	    Vector parsedcodesV = new Vector(1,1);
	    for (int cI=0; cI < codesV.size(); cI++) {
		String lineS = codesV.elementAt(cI).toString();
		if (lineS == null) {lineS="";}
		lineS = lineS.trim();
		// Blank lines and lines starting with ">" are dropped before parsing.
		if ( ! lineS.equals("") && ! lineS.startsWith(">")) {
		    parsedcodesV.addElement(lineS);
		}
	    }

	    // The window is 450 pixels wide and as tall as the screen less 40, placed near the top
	    // left.
	    codesSelFrame = new JFrame("SELECT STUDENT SPECIAL CODES   " + getVersion() );
	    codesSelFrame.setSize(new Dimension(450,screenHeight-40));
	    codesSelFrame.setLocation(80,10);

	    JPanel critMainPanel = new JPanel (new BorderLayout());
	    JPanel critTopPanel = new JPanel();
	    JPanel critMidPanel = new JPanel(new GridLayout(1,1));
	    JPanel critBotPanel = new JPanel(new BorderLayout());
	    JPanel critButtonPanel = new JPanel(new GridLayout(1,4));

	    // set background colors
	    critMainPanel.setBackground(panelbg);
	    critTopPanel.setBackground(panelbg);
	    critMidPanel.setBackground(panelbg);
	    critBotPanel.setBackground(panelbg);
	    critButtonPanel.setBackground(panelbg);

	    // top panel info
	    String crittoplabelS = "SELECT STUDENT SPECIAL CODES TO PROCESS";
	    JLabel crittopinfoL = new JLabel (crittoplabelS);
	    crittopinfoL.setForeground(Color.black);
	    critTopPanel.add(crittopinfoL);

	    // get the content pane and add the panels
	    codesSelFrame.getContentPane().add(critMainPanel);
	    critMainPanel.add(critTopPanel,BorderLayout.NORTH);
	    critMainPanel.add(critMidPanel,BorderLayout.CENTER);
	    critMainPanel.add(critBotPanel,BorderLayout.SOUTH);

	    // create the legend
	    JPanel tgroupPanel = new JPanel();
	    tgroupPanel.setBackground(panelbg);
	    String textS = "  Select any combination of special codes to limit the students to process, then\n  click the 'OK' button.  ONLY students with any one of the selected special\n  codes will be available to schedule.";


	    TextArea tgroupLegendTA = new TextArea(textS, 5, 60, TextArea.SCROLLBARS_NONE);
	    tgroupLegendTA.setBackground(panelbg);
	    tgroupLegendTA.setRows(3);
	    tgroupLegendTA.setColumns(60);
	    tgroupPanel.add(tgroupLegendTA);

	    critBotPanel.add(critButtonPanel,BorderLayout.NORTH);
	    critBotPanel.add(tgroupPanel,BorderLayout.SOUTH);

	    // middle panel info
	    mschedCritTablePanel.add(mschedCritTableSP,null);

	    // put the table into the scroll pane
	    mschedCritTableSP.getViewport().add( reqCodeSelTable, null );
	    // The shared table panel is placed into this window's middle panel. showCodesSelTable
	    // swaps the scroll pane inside it.
	    critMidPanel.add(mschedCritTablePanel);

	    // bottom panel info
	    PAMSButton selallAcceptB = new PAMSButton ("SELECT ALL","Select ALL special codes");
	    selallAcceptB.setPreferredSize(new Dimension(190,22));
	    PAMSButton deselAcceptB = new PAMSButton ("DESELECT ALL","Un-select all special codes");
	    deselAcceptB.setPreferredSize(new Dimension(190,22));

	    PAMSButton critokButton = new PAMSButton("Ok","Click to use your selected codes.");
	    PAMSButton critcancelButton = new PAMSButton("Cancel","Cancel and close this selection screen");

	    critButtonPanel.add(selallAcceptB);
	    critButtonPanel.add(deselAcceptB);
	    critButtonPanel.add(critokButton);
	    critButtonPanel.add(critcancelButton);

	    // Window Listener
	    codesSelFrame.addWindowListener (new WindowAdapter() {
		    // Closing the window counts as giving up on codes: the flag turns off and the radios
		    // switch back to Don't Use.
		    public void windowClosing(WindowEvent we) {
			try {
			    useSpecCodesBool = false;
			    try {
				usestucodesRB.setSelected(false);
				dontusestucodesRB.setSelected(true);
			    } catch (Exception resetcodesrb) {}
			    codesSelFrame.setVisible(false);
			    codesSelFrame.dispose();
			} catch (Exception closecritF) {}
			codesSelFrame=null;
		    }
		});
	    // Listeners for the buttons
	    selallAcceptB.addActionListener (new ActionListener() {
		    public void actionPerformed (ActionEvent ae) {
			try {
			    if ( reqCodeSelTable.getModel().getRowCount() > 0 ) {
				// Ticks every row's column 0 through the sorter.
				for (int mrowI=0; mrowI < reqCodeSelTable.getModel().getRowCount(); mrowI++) {
				    reqCodeSelTable.getModel().setValueAt(new Boolean(true), mrowI, 0);
				}
				reqCodeSelTable.repaint();
				reqCodeSelTable.revalidate();
			    }
			} catch (Exception selallaccepterr) {
			    System.out.println("exception selallaccepterr is:  " + selallaccepterr.toString());
			    myDialog = new showDialog(codesSelFrame.getContentPane(),
				    		  "Problem selecting all SEL sections.\n\n" +
						  "ERROR:\n\n" + selallaccepterr.toString(),true);
			}
		    }
		});
	    deselAcceptB.addActionListener (new ActionListener() {
		    public void actionPerformed (ActionEvent ae) {
			try {
			    if ( reqCodeSelTable.getModel().getRowCount() > 0 ) {
				for (int mrowI=0; mrowI < reqCodeSelTable.getModel().getRowCount(); mrowI++) {
				    reqCodeSelTable.getModel().setValueAt(new Boolean(false), mrowI, 0);
				}
				reqCodeSelTable.repaint();
				reqCodeSelTable.revalidate();
			    }
			} catch (Exception unselallaccepterr) {
			    System.out.println("exception unselallaccepterr is:  " + unselallaccepterr.toString());
			    myDialog = new showDialog(codesSelFrame.getContentPane(),
				    		  "Problem de-selecting all SEL sections.\n\n" +
						  "ERROR:\n\n" + unselallaccepterr.toString(),true);
			}
		    }
		});
	    // Ok rebuilds specialSelCodesV from the rows ticked now, dropping any earlier choice.
	    critokButton.addActionListener (new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			try {

			    // collect the selected codes
			    boolean selectedBool = false;
			    specialSelCodesV = new Vector(1,1);

			    for (int tI=0; tI < reqCodeSelTable.getModel().getRowCount(); tI++) {
				String selS = reqCodeSelTable.getModel().getValueAt(tI,0).toString();
				if (selS == null) {selS="";}
				selS = selS.trim();
				if ( selS.equals("true") ) {
				    String codeS = reqCodeSelTable.getModel().getValueAt(tI,1).toString();
				    if (codeS == null) {codeS="";}
				    codeS = codeS.trim();
				    specialSelCodesV.addElement(codeS);
				    selectedBool = true;
				}
			    }

			    // With nothing ticked the user must confirm. Yes also turns code use off and
			    // switches the radios back.
			    if ( ! selectedBool ) {
				String contaccS = "WARNING:  No codes are selected, continue ?";
                                int cI = JOptionPane.showConfirmDialog(codesSelFrame, contaccS,
                                        "NO SPECIAL CODES SELECTED", JOptionPane.YES_NO_OPTION);

                                // 0 is YES_OPTION, so any other answer keeps the window open.
                                if( cI != 0) {
				    return;
				}
				useSpecCodesBool = false;
				usestucodesRB.setSelected(false);
				dontusestucodesRB.setSelected(true);
			    }

			    codesSelFrame.setVisible(false);
			    codesSelFrame.dispose();
			    codesSelFrame=null;
			} catch (Exception procmschedcrit) {
			    System.out.println("exception procmschedcrit is:  " + procmschedcrit.toString());
			}
		    }
		});
	    critcancelButton.addActionListener (new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			try {
			    useSpecCodesBool = false;
			    try {
				usestucodesRB.setSelected(false);
				dontusestucodesRB.setSelected(true);
			    } catch (Exception resetcodesrb) {}
			    codesSelFrame.setVisible(false);
			    codesSelFrame.dispose();
			} catch (Exception closecritFrame) {}
			codesSelFrame=null;
		    }
		});
	    try {
		try {
		    // set the table
		    Vector listV = new Vector (1,1);

		    // Each line is split at its first space into code and description. A line with no
		    // space adds no row.
		    for ( int lI=0; lI < parsedcodesV.size(); lI++ ) {
			String lineS = parsedcodesV.elementAt(lI).toString();
			if ( lineS == null ) {lineS="";}
			lineS = lineS.trim();
			if ( ! lineS.equals("") ) {
			    String scodeS = "";
			    String sdescS = "";
			    int spclocI = lineS.indexOf(" ",0);
			    if ( spclocI > -1 ) {
				scodeS = lineS.substring(0,spclocI);
				sdescS = lineS.substring(spclocI);
				scodeS = scodeS.trim();
				sdescS = sdescS.trim();

				Vector colsV = new Vector (1,1);
				// preselect codes that were already chosen
				boolean selitBool = false;
				// Codes chosen earlier start ticked, so reopening the window shows the last
				// choice.
				if ( specialSelCodesV != null && specialSelCodesV.contains(scodeS) ) {
				    selitBool = true;
				}
				colsV.addElement(new Boolean(selitBool));
				colsV.addElement(scodeS);
				colsV.addElement(sdescS);
				listV.addElement(colsV);
				colsV=null;
			    }
			}
		    }

		    // With no parsed rows, the table gets one blank row instead.
		    if ( listV != null && listV.size() > 0 ) {
			showCodesSelTable(listV);
		    } else {
			createblankmschedcriteriatable();
		    }
		}
		catch (Exception setcodestbl) {
		    setcodestbl.printStackTrace();
		    System.out.println("in critokButton button action, exception firstEx is:  " + setcodestbl.toString());
		    myDialog = new showDialog(codesSelFrame.getContentPane(),
				      "Problem displaying the codes selection\ntable.\n\n" +
				      "ERROR:\n\n" + setcodestbl.getMessage(),true);
		}

	    } catch (Exception getinfo) {
		getinfo.printStackTrace();
		System.out.println("exception getinfo is:  " + getinfo.toString());
		System.out.println("unable to populate the student selection table");
	    }
	    codesSelFrame.setVisible(true);
	    codesSelFrame.toFront();

	} catch (Exception getmschedcriterr) {
	    System.out.println("in 'getStuLimitSpecCodes()', exception getmschedcriterr is:  " + getmschedcriterr.toString());
	    new showDialog(inpane,"Problem generating the master schedule criteria screen.",true);
	}
	return;
    }

    // ******************************************************************************************************
    // shows a table with a single empty row
    void createblankmschedcriteriatable() {
	// Builds one blank row for the codes table: columns 0 and 1 get Boolean false and column 2
	// gets "".
	try {
	    Vector colsV = new Vector (1,1);
	    Vector blankTableV = new Vector(1,1);
	    colsV = new Vector (1,1);
	    for (int y=0; y < reqCodeSelTblHeadersV.size(); y++) {
		if (y > 1 ) {colsV.addElement("");}
		else {colsV.addElement(new Boolean(false));}
	    }
	    blankTableV.addElement(colsV);
	    showCodesSelTable(blankTableV);
	} catch (Exception clearScnEx) {
	    System.out.println("in 'createblankmschedcriteriatable', Exception clearScnEx is:  " + clearScnEx.toString());
	}
    }

    // ********************************************************************************************
    // rebuilds the codes selection table from the given rows
    void showCodesSelTable(Vector tablesInfoV) {
	// Replaces the codes table: it removes the old scroll pane, then builds a new model, sorter,
	// table and scroll pane and wires the header and the click toggle.
	try {
	    try { mschedCritTablePanel.remove(mschedCritTableSP); } catch (Exception scrollRmEx) {}
	    reqCodeSelTable.removeAll();
            mschedCritTablePanel.revalidate();
	    mschedCritTablePanel.repaint();

	    // Row and column counts are fixed from the rows and headers passed in.
	    reqCodeTblModel = new corFastReqSpecCodesTblModel(tablesInfoV,reqCodeSelTblHeadersV, tablesInfoV.size(), reqCodeSelTblHeadersV.size());
	    reqCodeTblSorter = new TableSorter(reqCodeTblModel);
	    reqCodeSelTable = new JTable(reqCodeTblSorter);

	    // marks the sorter as editing while the checkbox is selected
	    stuAltSchedMschedCritTblCBox.addChangeListener(new ChangeListener() {
		    public void stateChanged(ChangeEvent e) {
			if ( stuAltSchedMschedCritTblCBox.isSelected() ) {
			    reqCodeTblSorter.editing = true;
			}
		    }
		});

	    // The sorter adds its header listener, tied to the shared codes checkbox.
	    reqCodeTblSorter.addMouseListenerToHeaderInTable(reqCodeSelTable,stuAltSchedMschedCritTblCBox);
	    reqCodeSelTable.getTableHeader().setReorderingAllowed (false);
	    reqCodeSelTable.getSelectionModel().setSelectionMode (ListSelectionModel.SINGLE_SELECTION);

	    reqCodeSelTable.setCellSelectionEnabled (true);
	    reqCodeSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

	    mschedCritTableSP = new JScrollPane(reqCodeSelTable,
		    			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    reqCodeSelTable.setPreferredScrollableViewportSize (new Dimension(490, 375));

	    // set the header listener
	    JTableHeader aHeader = reqCodeSelTable.getTableHeader();
	    aHeader.setReorderingAllowed (false);
	    aHeader.addMouseListener( new MouseAdapter() {
		    public void mousePressed ( MouseEvent me ) {
			reqCodeTblSorter.editing = false;
		    }
		});

	    // clicking a row toggles its SEL value
	    reqCodeSelTable.addMouseListener( new MouseAdapter() {
		    // A click anywhere in a row flips column 0: "false" becomes true, and anything else
		    // becomes false.
		    public void mousePressed ( MouseEvent e ) {
			try {
			    int selectedRowI = reqCodeSelTable.getSelectedRow();
			    if ( selectedRowI > -1 ) {
				String tmpS = reqCodeSelTable.getModel().getValueAt(selectedRowI,0).toString();
				if (tmpS==null) {tmpS="";}
				if ( tmpS.trim().equals("false") ) {
				    reqCodeSelTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
				} else {
				    reqCodeSelTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
				}
				reqCodeSelTable.getSelectionModel().clearSelection();
			    }
			} catch ( Exception valChEx ) {
			    System.out.println("in 'mouseListener' for reqCodeSelTable, Exception valChEx is:  " + valChEx.toString());
			}
		    }
		});

	    setCodeSelSizesTips();

	    mschedCritTablePanel.add (mschedCritTableSP);
            mschedCritTablePanel.revalidate();
	    mschedCritTablePanel.repaint();
	} catch (Exception allEx) {
	    System.out.println("in 'showCodesSelTable', exception allEx is: " + allEx.toString());
	    myDialog = new showDialog(getContentPane(),"Problem creating the master schedule criteria selection table.",true);
	}
    }  // END void showCodesSelTable(Vector tablesInfoV)

/**
 * Sets the widths 40, 60 and 250 for the tick, code and description columns, and tooltips on the
 * latter two.
 */
void setCodeSelSizesTips() 
    {
    	try 
    	{    		
    	    TableColumn column = null;
    	    int numCols = reqCodeSelTable.getModel().getColumnCount();
    	    reqCodeSelTable.sizeColumnsToFit(0);
            for(int ii=0; ii<numCols; ii++)
            {    	        	
            	column = reqCodeSelTable.getColumnModel().getColumn(ii);
            	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            	if(column !=null)
            	{
            		if(column.getModelIndex()==0)
            		{
            			column.setMinWidth(0);
                	    column.setMaxWidth(600);
                	    column.setPreferredWidth(40);
                	    column.setWidth(40);
            		}
            		else if(column.getModelIndex()==1)
            		{
            			column.setMinWidth(0);
                   	    column.setMaxWidth(600);
                   	    column.setPreferredWidth(60);
            		    column.setWidth(60); 
           		        renderer.setToolTipText("Special code from the manual");
           		        column.setCellRenderer(renderer);
            		}
            		else if(column.getModelIndex()==2)
            		{
                		column.setMinWidth(0);
                	    column.setMaxWidth(600);
                	    column.setPreferredWidth(250);
            		    column.setWidth(250); 
           		        renderer.setToolTipText("Description for this special code");
           		        column.setCellRenderer(renderer);
            		}   
            	}
            }
    	} 
    	catch (Exception e) 
    	{
    	    System.out.println("In 'setCodeSelSizesTips' Exception e is:'" + e.toString());
    	    System.out.println("Table's columns will NOT be sized");
    	}    			
    }

//class to get table model
    class corFastReqSpecCodesTblModel extends AbstractTableModel 
    {
    	/**
    	 * Model for the codes table. Column 0 is a Boolean tick, and the other columns hold
    	 * trimmed text.
    	 */
    	Vector obj = new Vector(1,1);
    	Vector h = new Vector(1,1);
    	int numRowsI, numColsI;
    	
    	/**
    	 * The model keeps the caller's row vector itself, and the row count is fixed when it is
    	 * built.
    	 */
    	public corFastReqSpecCodesTblModel(Vector dataSource, Vector headers,int numTableRows, int numTableCols) 
    	{
                    obj = dataSource;
                    h = headers;
                    numRowsI=numTableRows;
                    numColsI=numTableCols;
    	}			

    	   public boolean isCellEditable(int row,int col)
           {
    		    return false;    		    
    	   }
    	
    	   public int getRowCount() 
    	   {
    	        return numRowsI;
    	   }
    	    
    	   public int getColumnCount() 
    	   {
    	        return numColsI;
    	   }
    	    
    	   public Object getValueAt(int row,int col) 
    	   {
    	      return ((Vector) obj.elementAt(row)).elementAt(col);
    	   }
    	  
    	  @Override
          public void setValueAt(Object tblObj, int myRowI, int myColI) 
    	  {
  		    // column 0 is the check box column
    		try 
    		{
                        Object tmpObj = null;

				tmpObj = tblObj;
				String tmpS = "";
				
    		    tmpS = "";
    		    if(tmpObj!=null)
    		        tmpS = tmpObj.toString();
    		    else
    		    	tmpS = "";
    		    if(tmpS==null)
    		    	tmpS = "";
    		    tmpS = tmpS.trim();
    		    // Column 0 stores "true" as Boolean true and anything else as false. Other columns
    		    // store the trimmed text.
    		    if(myColI==0)
    		    {
    		    	if(tmpS.equals("true")!=true)
    		    		tmpS = "false";
    		    	if(tmpS.equals("false"))
    		    		tmpObj = new Boolean(false);
    		    	else
    		    		tmpObj = new Boolean(true);
    		    }
    		    else
    		    	tmpObj = tmpS;

    		    Vector tmpV = new Vector(1,1);
    		    tmpV = (Vector) obj.elementAt(myRowI);
    		    tmpV.setElementAt(tmpObj, myColI);
    		    obj.setElementAt(tmpV,myRowI);
                    try 
                    {
                                //Let the TableModel know that it has changed.
                                fireTableCellUpdated(myRowI, myColI);
                    } 
                    catch(Exception e)
                    {
                                System.out.println(e);
		                System.out.println("MSCHED CRITERIA SELECTION TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
		                return;
                    }  	    	  
    	    	}
                catch(Exception setValueEx)
    			{
   					System.out.println("MSCHED CRITERIA SELECTION TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx.toString());
    			}
        	
      }
    	  
    	  public Class getColumnClass(int col) 
    	  {
    	           Class returnClass = String.class;
    	           if(col==0)
    	               returnClass = java.lang.Boolean.class;
    	           return returnClass;
    	  }
    	  
          public String getColumnName(int col) 
          {
              String s = (String) h.get(col);
              if(s==null)
                  s = "";
              s = s.trim();
              return s; 
          }
    	  
    }

    /**
     * Lists the distinct districts in sponsor for the year shown in yrCombo, or for all years when
     * no year is shown. A restricted user outside district "900" sees only their own district. A
     * failed query returns an empty list after a message.
     */
    Vector getDists()
    {    	
    	
    	Vector distV = new Vector(1,1);
    	try
    	{
            String myyrS = "";
    		try
    		{
    		    // yrCombo may not exist or may have no selection yet. The catch leaves the year
    		    // empty, which drops the year clause.
    		    myyrS = yrCombo.getSelectedItem().toString();
    		}
    		catch(Exception getselyr)
    		{
    		}
    		if(myyrS==null)
    			myyrS = "";
    		myyrS = myyrS.trim();
    		String nextSchNumS = "";
    		String nextSchNameS = "";
    		String mDistS = "";
    		String queryS = "select distinct spdistrict from sponsor";
    		// The year is written into the text with single quotes doubled.
    		if(myyrS.equals("")!=true)
    		    queryS = queryS + " where spyear='" + myyrS.replace("'", "''") + "' ";
    		ResultSet resSysfileRS = null;
            try
            {

                resSysfileRS = dl.executeQuery(queryS,false);
            }
            catch(Exception rsEx)
            {    	 
            	myDialog = new showDialog(thisPane,"Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                System.out.println("queryS is: " + queryS);
                return distV;
            }
            
            try
            {
                // Blank districts are skipped.
                if (resSysfileRS!=null && resSysfileRS.first()) 
                {
                   do
                   {
                	    mDistS = resSysfileRS.getString("spdistrict");
                	    if(mDistS==null)
                	    	mDistS = "";
                	    mDistS = mDistS.trim();
                	    if(mDistS.equals("")!=true)
                	    {
                	    	// with hasKP set, only district 900 sees every district
                	    	if(hasKP)
                	    	{
                	    		// With hasKP set, a starting district of "900" keeps every
                	    		// district, and any other keeps only an exact match.
                	    		if(origDistrictS.equals("900")!=true)
                	    		{
                	    			if(mDistS.equals(origDistrictS)==true)
                	    			   distV.addElement(mDistS);
                	    		}
                	    		else
                	    		    distV.addElement(mDistS);
                	    	}
                	    	else
                	           distV.addElement(mDistS);
                	   }
                   } while (resSysfileRS.next());
                }
            }
            catch(Exception processRSEx)
            {
            	myDialog = new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
            }
    	}
    	catch(Exception e)
    	{
    		myDialog = new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator !!!");
    		System.out.println("Exception e is: " + e + " in - getDists");
    	}	
	    return distV;	
    }

    /**
     * Lists the schools in sponsor for the year and district shown in the combos, ordered by
     * school. When the starting school is not "700", only that school is kept.
     */
    Vector getSchools()
    {    	
    	Vector schoolsV = new Vector(1,1);
    	try
    	{
    	        String yrS = "";
    	        String distfS = "";
    	    	try
    	    	{
    	    	    yrS = yrCombo.getSelectedItem().toString();
    	    	}
    	    	catch(Exception getselyr)
    	    	{
    	    		
    	    	}  
    	    	try
    	    	{
    	    	    distfS = distCombo.getSelectedItem().toString();
    	    	}
    	    	catch(Exception getselfdist)
    	    	{
    	    		
    	    	}    	    	
    	    	if(yrS==null)
    	    		yrS ="";
    	    	yrS = yrS.trim();
    	    	if(distfS==null)
    	    		distfS ="";
    	    	distfS = distfS.trim();
    	    	String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
    	    	// Each filter is added only when its value is not empty, and the first one added
    	    	// starts the where clause.
    	    	if(yrS.equals("")!=true)
    	    	    queryS = queryS + "where spyear = '" + yrS.replace("'", "''") + "' ";
    	    	if(distfS.equals("")!=true)
    	    	{
    	    	    if(queryS.contains("where")==true)
    	    	        queryS = queryS + "and ";
    	    	    else
    	    	    	queryS = queryS + "where ";
    	    	 	queryS = queryS + "spdistrict = '" + distfS.replace("'", "''") + "' ";
    	    	}
    	    	queryS = queryS + " order by spschool" ;
            ResultSet resSponsorRdbRS = null;        
            String nextSchNumS = "";
	        	String ndistS = "";
	    		try
	    	    {
	    	    	resSponsorRdbRS = dl.executeQuery(queryS,false);
	    	    }
	    	    catch(Exception rsEx)
	    	    {  
	    	    	myDialog = new showDialog(setupDial.getContentPane(),"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");	    	        	
	    	        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
	    	        System.out.println("queryS is: " + queryS);
	    	        return schoolsV;
	    	    }	    	    
	    	    try
	    		{    	    	  
	    	        if (resSponsorRdbRS!=null && resSponsorRdbRS.first()) 
	    			{
	    	           do
	    			   {                
	                		ndistS = resSponsorRdbRS.getString("spdistrict");
	                		if(ndistS==null)
	                			ndistS = "";
	                		ndistS = ndistS.trim();
	                		nextSchNumS = resSponsorRdbRS.getString("spschool");
	                		if(nextSchNumS==null)
	                			nextSchNumS = "";
	                		nextSchNumS = nextSchNumS.trim();
	                		if(nextSchNumS.equals("")!=true)
	                        {
	            	             // A starting school of "700" keeps every school, and any other
	            	             // keeps only rows equal to it. This rule does not depend on
	            	             // hasKP.
	            	             if(origSchoolS.equals("700")||(origSchoolS.equals("700")!=true && nextSchNumS.equals(origSchoolS)) )
	            	            	 schoolsV.addElement(nextSchNumS);
	      		            }
	    		            	
	                   } while (resSponsorRdbRS.next());

	                }
				}
				catch(Exception processRSEx)
				{
	    		        myDialog = new showDialog(setupDial.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
	    		        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
				}			
	        }
	        catch(Exception e)
	        {
	    	   myDialog = new showDialog(setupDial.getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
	    	   System.out.println("Exception e is: " + e + " in - getSchools");
	        }	
	        return schoolsV;
    }

    /**
     * Fills distCombo again from getDists and selects its first entry. That selection fires the
     * district listener, which reloads the schools as well.
     */
    void refreshdistcombos()
	{
		try
		{
                    Vector distsV = getDists();
                    if(distsV==null)
                    	distsV = new Vector(1,1);
    		    if(distCombo!=null)
    		    {
                        try
                        {
                            // Emptying the combo can also fire its listener, which then finds no
                            // selection.
                            distCombo.removeAllItems();
                        }
                        catch(Exception clearoldboxlist)
                        {
                        	System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                        }
                    }                        
                    int tI = 0;
                    for(tI=0;tI<distsV.size();tI++)
                    {
                    	String distnoS = distsV.elementAt(tI).toString();
                    	if(distnoS==null)
                    		distnoS = "";
                    	distnoS = distnoS.trim();
                    	if(distnoS.equals("")!=true)
                    	{ 
                    	    distCombo.addItem(distnoS); 
                    	}
                    } 
    		    try
    		    {
    		        // An empty list makes setSelectedIndex throw. The catch only logs it, leaving
    		        // the combo empty.
    		        distCombo.setSelectedIndex(0);
    		    }
    		    catch(Exception seldefnew)
    		    {
    		    	System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
    		    }

    		    distCombo.repaint();
    		}
    		catch(Exception refredstbox)
    		{
    		    System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());  
    		}
	}

    /**
     * Fills schoolCombo again from getSchools. An empty result becomes one "" entry, which is then
     * skipped, so the combo ends up empty.
     */
    void refreshschcombos()
	{
		try
		{
			Vector tschsV = new Vector(1,1);
			tschsV = getSchools();
			if(tschsV==null)
				tschsV = new Vector(1,1);
			if(tschsV.size()<1)
				tschsV.addElement("");
    		if(schoolCombo!=null)
    		{
                try
                {    			
    			    schoolCombo.removeAllItems();
                }
                catch(Exception clearoldboxlist)
                {
                	System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
    		}
    		int tI = 0;
            for(tI=0;tI<tschsV.size();tI++)
            {
        	    String schnoS = tschsV.elementAt(tI).toString();		
        	    if(schnoS==null)
        		    schnoS = "";
        	    schnoS = schnoS.trim();	
        	    if(schnoS.equals("")!=true)
        	    {     	
            		schoolCombo.addItem(schnoS);
            	}
            }
            try
            {
                // With an empty combo this throws, and the catch logs it. Otherwise the first
                // school is chosen and the combo's listener pads it and updates the title.
                schoolCombo.setSelectedIndex(0);
            }
            catch(Exception seldefnew)
            {
            	System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
            }
            
    		schoolCombo.repaint();
    		}
    		catch(Exception refreschbox)
    		{
                System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
                System.out.println("was trying to fresh the school box since the user");
                System.out.println("changed the year or district");
    		}
	}

    /**
     * Shared picker for grades, sports and clubs. It unpacks the control map, opens
     * miscShowSelectionList on a new dialog, and writes the returned values back into the given
     * text field joined by the delimiter, or "ALL" when nothing comes back.
     */
    void displayMiscShowSelectionList(HashMap controlsHM) 
        {	 
            try
            {
                 //get the textfield
                 JTextField testTF = (JTextField) controlsHM.get("textfield");
                 // Nothing happens without a target field, headers or data rows.
                 if(testTF==null)
                	 return;
                 //get all the control variables
                 String dialogTitleS = (String) controlsHM.get("dialogtitle");
                 String delimiterS = (String) controlsHM.get("delimiter");
                 String miscdialTitleS = (String) controlsHM.get("miscdialtitle");
                 String selrowsHeaderS = (String) controlsHM.get("selrowsheader");
                 
                 if(dialogTitleS==null)
                	 dialogTitleS = "";
                 dialogTitleS = dialogTitleS.trim();
                 
                 if(delimiterS==null)
                	 delimiterS = "";
                 delimiterS = delimiterS.trim();
                 
                 if(miscdialTitleS==null)
                	 miscdialTitleS = "";
                 miscdialTitleS = miscdialTitleS.trim();
                 
                 if(selrowsHeaderS==null)
                	 selrowsHeaderS = "";
                 selrowsHeaderS = selrowsHeaderS.trim();
                 
                 Vector headersV = (Vector) controlsHM.get("headersvector");
                 Vector dataV = (Vector) controlsHM.get("datavector");
                 Vector widthsV = (Vector) controlsHM.get("widthvector");
                 Vector pwidthsV = (Vector) controlsHM.get("pwwidthsvector");
                 Vector selrowsV = (Vector) controlsHM.get("selrowsvector");
                 
                 if(headersV==null)
                	 headersV = new Vector(1,1);
                 if(dataV==null)
                	 dataV = new Vector(1,1);
                 if(widthsV==null)
                 	 widthsV = new Vector(1,1);
                 if(pwidthsV==null)
                	 pwidthsV = new Vector(1,1);
                 if(selrowsV==null)
                	 selrowsV = new Vector(1,1);
                 
                 if(headersV.size()<1)
                	 return;
                 if(dataV.size()<1)
                	 return;
                 
                 // The sizes are parsed from the map. Negative values become 500, and 0 is passed
                 // through as given.
                 int dialwidthI = Integer.parseInt((controlsHM.get("dialwidth").toString()));
                 int dialheightI = Integer.parseInt((controlsHM.get("dialheight").toString()));
                 
                 if(dialwidthI<0)
                	 dialwidthI = 500;
                 if(dialheightI<0)
                	 dialheightI = 500;
                 
                 // "singlemode" of "false" allows several rows to be picked.
                 boolean singleSelBool = Boolean.parseBoolean((String) controlsHM.get("singlemode"));
                 
                 // The dialog stays on top, is at least 200 by 400, and uses a GroupLayout whose
                 // gaps are 400 wide and 300 high.
                 JDialog myDialog = new JDialog();
                 myDialog.setTitle(dialogTitleS);
                 myDialog.setAlwaysOnTop(true);
                 myDialog.setMinimumSize(new java.awt.Dimension(200,400));
           
                 javax.swing.GroupLayout myDialogLayout = new javax.swing.GroupLayout(myDialog.getContentPane());
                 myDialog.getContentPane().setLayout(myDialogLayout);  
                 myDialogLayout.setHorizontalGroup(myDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
                 myDialogLayout.setVerticalGroup(myDialogLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));
                 
                 miscShowSelectionList msl = new miscShowSelectionList(master,myDialog,singleSelBool,dataV,miscdialTitleS,headersV,widthsV,pwidthsV,delimiterS,selrowsV,selrowsHeaderS,dialwidthI,dialheightI);
        	     // The selection comes back as a vector of values from the column named by
        	     // selrowsheader.
        	     Vector selectedV = msl.getVector();
                     if(selectedV==null)
                         selectedV = new Vector(1,1);
                
                     String selectedS = "";
		     // ["09","10"] with "," gives "09,10". Blank values are skipped, and an empty result
		     // becomes "ALL".
		     for(int sI=0;sI<selectedV.size();sI++)
		     {
		         String valueS = selectedV.elementAt(sI).toString();
		         if(valueS==null)
		        	valueS = "";
		         valueS = valueS.trim();
		         if(valueS.equals("")!=true)
		         {
			         if(selectedS.equals(""))
					    selectedS = valueS;
				     else
				    	selectedS = selectedS + delimiterS + valueS;
		         }   
                     }
		     if(selectedS==null)
		    	 selectedS = "";
		     selectedS = selectedS.trim();
		     if(selectedS.equals(""))
		    	 selectedS = "ALL";
		     testTF.setText(selectedS);
			 try
			 {
				myDialog.dispose();
				myDialog = null;
			 }
			 catch(Exception closeschd)
			 {
				closeschd.printStackTrace();
			 } 
		}
		catch(Exception showlist)
		{     
			showlist.printStackTrace();
		}
	}

 /**
  * Run by QUIT just before the frame is hidden and disposed. It sets the criteria, fields, tables,
  * result sets, panels, buttons and master to null, so any method that reads these afterwards
  * would fail.
  */
 void closeall()
 {
	try
	{   
                selclubsS = null;
                selsportsS = null;;
                selteamsS = null;
                selstugradesS = null;
                selcrsgradesS = null;
                
                coursegdT = null;
                sportTF = null;
                clubTF = null;
                teamTF = null;
                stugdT = null;
                
                removefilesT = null;
                createfilesT = null;
                processDialog = null;
    	        processPanel2 = null;
            	processLabel = null;
                pbar = null;
    	        processPanel = null;
    	    
                schoolYearS = null;
   	        schoolDistrictS = null;
   	        schoolNumberS = null;
   	        schoolNameS = null;
   	        origDistrictS = null;
           	origSchoolS = null;
           	PermitS = null;
   	 	    
                saveYrS = null;
                oldschS = null;
           
                titleinfoS = null;
	        stusTbl =null;
    	        courseTbl = null;
            
    	        // The result sets are only dereferenced here, not closed.
    	        stu0001RS = null;
    	        coursesRS = null;
	    
	        stu0001readBool = false;
	        coursesreadBool = false;
	        debugBool = true;
	        gdfromerrshownBool = false;	   
	        gdtoerrshownBool = false;
                activeOnlyB = true;
            
     	    screenWidth = 0;
    	        screenHeight = 0;
	   
	        activeCB = null;
                asOfDateT = null;
	    
	        toolTipManager = null;
    	        stuheadersV = null;
    	        crsheadersV = null;
                stuethV = null;
            
    	        fasthroomloadStutblM = null;
    	        faststurequestloadCoursetblM = null;
    	        sturequestfastloadStutableSorter = null;
    	        sturequestfastloadCoursetableSorter = null;
                leftTableSP=null;
                rightTableSP=null;	         
                courseTablePanel = null;	         
                courseselInfoPanel = null;
                leftTablePanel=null;
                rightTablePanel=null;
                splitPane=null;
                checkStuBlockChangeTo =null;
                checkCourseBlockChangeTo =null;
         
                master = null;    	
                thisPane = null;
                panelbg = null;
                yellowColor=null;
                greenColor=null;
                ltBlueC=null;
                mainscrnPanelInfoLabel=null;
                selallB = null;
                unselallB = null;               
                setupB=null;
                helpB=null;
                termsB=null;
                quitB=null;
            
                schedB=null;
                unschedB=null;
                myDialog = null;

                mainPanel=null;
                topPanel=null;
                botPanel=null;
                mainButtonPanel=null;
            
            
                mainscrnsetupPanel=null;
                
	}
	catch(Exception closeallerr)
	{
		System.out.println("in method 'closeall()', exceptin 'closeallerr' is:  " + closeallerr.toString());
	}
 }

 /**
  * Version label appended to the main title, the setup dialog title and the codes window title.
  */
 String getVersion()
 {
	 return("v08.07.2014 BES");
 }
}
// END CLASS scRequestFastLoader
