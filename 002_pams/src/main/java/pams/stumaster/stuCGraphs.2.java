package pams.stumaster;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stuCGraphsLogic;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;

/**
 * Panel that charts student entry/leave and gender/ethnic counts. Each data vector and control
 * mostly comes in a pair, with the second copy suffixed "2", so two selections can be kept side by
 * side.
 */
public class stuCGraphs extends JPanel implements Runnable, Printable, ActionListener 
{   
  // Constants
  private Color[] colorArray = { Color.blue, Color.green, Color.red, Color.yellow, Color.orange,
                                 Color.magenta, Color.cyan, Color.pink, Color.gray, Color.lightGray };
  // Variables
  private String Sidno = "";            // Student Id# of current student.
  private String schoolNumberS = "";    // School Number (name used for filein sql stmnts.).
  private String schoolDistrictS = "";  // School's Main District (name used for filein sql stmnts.).
  private String Permit = "RW"; // Current user's access permission.
  private String login = "";    // Current users login name.
  miscPreferences Preference;
  private boolean hasKP = false;    // Users obtained KeyPass.
  private JPanel fillPanel = new JPanel(); // Panel for display Text.
  private stuCGraphsLogic GLogic;
  private String schoolName = "";
  private String schoolYear = "";
  private Master master = null;    // Main Class for calling commom functions.
  DataLink dlink = null;           // Populates JComboBoxes from DB.
  private Color lightBlueColor = new Color( 204, 255, 255 );
  public Color panelbg = new Color( 102, 153, 153 );
  private Color yellowColor = new Color( 250, 251, 206 );
  private TimeCounter PrintCopies = null;  // Waiting Thread to Keep Printing
                                           // All Extra Copies of Letters.
  private int FirstDay = 1;                // Flag to Initial First day dates.
  private ResultSet CentralQuery = null;     // Query for selecting
  private ResultSet CentralQuery2 = null;     // Query for selecting
  private manualReader createCombo = new manualReader();
  private boolean doubleSpace = false; // Flag For Double Spaceing Letters.
  private int maxSize = 0;             // Maximum Page Size.
  private int PageCount = 0;           // Count of Pages Printed.
  private int maxRow = 0;
  private JDialog PrintSetup = null;    // Initial Print Dialog Window.

  
  private stuPieChart ac = null;
  private stuPieChart ac2 = null;
  private stuBarChart bc = null;
  private stuBarChart bc2 = null;
  private stuLineChart lc = null;
  private stuLineChart lc2 = null;
  private int startRow = 0;          // Printing Start Row of Student....
  private int VectorSize = 0; // For Storage of Table Copy, used in print Method.
  private int removeCount = 0;             // Counter for Removing Student List in Object Type.
  private int PassCount = 0;               // Another Counter for Removing Student List.
  private int Record = 0;                  // OverAll Paging having to do with Stud. List Continual Status.
  private String schoolYearS = "";
  // CheckBoxes
  private JCheckBox genderC = new JCheckBox("Gender/Ethnic");
  private JCheckBox gainsC = new JCheckBox("Gains/Losses");
  private JCheckBox totalsC = new JCheckBox("Total");
  private JCheckBox barC = new JCheckBox("Bar Chart");
  private JCheckBox pieC = new JCheckBox("Pie Chart");
  private JCheckBox lineC = new JCheckBox("Line Chart");
  // FrameObjects
  JDialog blackLog = new JDialog();
  JDialog blackLog2 = new JDialog();
  private Box infoBox = new Box(1);
  private Box buttonBox = new Box(0);
  private Box infoBox2 = new Box(1);
  private Box buttonBox2 = new Box(0);
  private JTextField asofT = new JTextField();
  private JTextField asofT2 = new JTextField();
  private JTextField AsOfT2 = new JTextField();
  private JTextField AsOfT = new JTextField();
  private JTextField fromDateT = new JTextField();
  private JTextField fromDateT2 = new JTextField();
  private JTextField FromDateT = new JTextField();
  private JTextField FromDateT2 = new JTextField();
  private PAMSButton typeButton = null;
  private PAMSButton typeButton2 = null;
  private Color lightGreenColor = new Color( 204, 255, 204 );
  private Vector YearVector = new Vector(1,1);
  private boolean showNumbers = false;
  private boolean showNumbers1 = false;
  private boolean showNumbers2 = false;
  private boolean fillAll = true;
  private PAMSButton percentButton = null;
  private PAMSButton percentButton2 = null;
  private PAMSLabel AsOfLabel = null;
  private PAMSLabel AsOfLabel2 = null;
  /**
   * These dates are computed when the fields are initialised, which happens before the constructor
   * body runs.
   */
  private String nowLast = getNowLDate();
  private String nowDate = getSLDate();
  private String startLast = getLastLDate();
  private String startNow = getLastCurLDate();
  private String percentName = "Qty";
  private String percentTip = "Show Quantities instead of Percentage %";
  private Vector entryV = new Vector( 1, 1 );
  private Vector leaveV = new Vector( 1, 1 );
  private Vector E2 = new Vector( 1, 1 );
  private Vector E5 = new Vector( 1, 1 );
  private Vector E7 = new Vector( 1, 1 );
  private Vector L4 = new Vector( 1, 1 );
  private Vector L3 = new Vector( 1, 1 );
  private Vector L66 = new Vector( 1, 1 );
  private Vector L65 = new Vector( 1, 1 );
  private Vector L68 = new Vector( 1, 1 );
  private Vector LO = new Vector( 1, 1 );
  private Vector EO = new Vector( 1, 1 );
  private Vector L64 = new Vector( 1, 1 );
  private Vector whiteV = new Vector( 1, 1 );
  private Vector blackV = new Vector( 1, 1 );
  private Vector OtherS = new Vector( 1, 1 );
  private Vector maleV = new Vector( 1, 1 );
  private Vector femaleV = new Vector( 1, 1 );
  private Vector OtherRV = new Vector( 1, 1 );
  private Vector whiteF = new Vector( 1, 1 );
  private Vector whiteM = new Vector( 1, 1 );
  private Vector blackF = new Vector( 1, 1 );
  private Vector blackM = new Vector( 1, 1 );
  private Vector OtherF = new Vector( 1, 1 );
  private Vector OtherM = new Vector( 1, 1 );

  private Vector entryV2 = new Vector( 1, 1 );
  private Vector leaveV2 = new Vector( 1, 1 );
  private Vector E22 = new Vector( 1, 1 );
  private Vector E52 = new Vector( 1, 1 );
  private Vector E72 = new Vector( 1, 1 );
  private Vector L42 = new Vector( 1, 1 );
  private Vector L32 = new Vector( 1, 1 );
  private Vector L662 = new Vector( 1, 1 );
  private Vector L652 = new Vector( 1, 1 );
  private Vector L682 = new Vector( 1, 1 );
  private Vector LO2 = new Vector( 1, 1 );
  private Vector EO2 = new Vector( 1, 1 );
  private Vector L642 = new Vector( 1, 1 );
  private JCheckBox EntryLeave = new JCheckBox("All Entry/Leave");
  private JCheckBox EntryC = new JCheckBox("Entry");
  private JCheckBox LeaveC = new JCheckBox("Leave");
  private JCheckBox OSTCE = new JCheckBox("Out Of State");
  private JCheckBox ISTCE = new JCheckBox("In State");
  private JCheckBox NonPubE = new JCheckBox("Non Public");
  private JCheckBox OTE = new JCheckBox("Other Entry");
  private JCheckBox OSTCL = new JCheckBox("Out Of State");
  private JCheckBox ISTCL = new JCheckBox("In State");
  private JCheckBox VocCL = new JCheckBox("Vocational");
  private JCheckBox HomeCL = new JCheckBox("Home");
  private JCheckBox CORCL = new JCheckBox("Correctional");
  private JCheckBox OCL = new JCheckBox("Other Leave");

  private Vector whiteV2 = new Vector( 1, 1 );
  private Vector blackV2 = new Vector( 1, 1 );
  private Vector OtherS2 = new Vector( 1, 1 );
  private Vector maleV2 = new Vector( 1, 1 );
  private Vector femaleV2 = new Vector( 1, 1 );
  private Vector OtherRV2 = new Vector( 1, 1 );
  private Vector whiteF2 = new Vector( 1, 1 );
  private Vector whiteM2 = new Vector( 1, 1 );
  private Vector blackF2 = new Vector( 1, 1 );
  private Vector blackM2 = new Vector( 1, 1 );
  private Vector OtherF2 = new Vector( 1, 1 );
  private Vector OtherM2 = new Vector( 1, 1 );
  private JCheckBox GenderEthnic = new JCheckBox("All Gender/Ethnic");
  private JCheckBox WhitesC = new JCheckBox("Whites");
  private JCheckBox BlacksC = new JCheckBox("Blacks");
  private JCheckBox OtherC = new JCheckBox("Other Ethnic");
  private JCheckBox MaleC = new JCheckBox("Males");
  private JCheckBox FemaleC = new JCheckBox("Females");
  private JCheckBox WhiteFemales = new JCheckBox("White Females");
  private JCheckBox BlackFemales = new JCheckBox("Black Females");
  private JCheckBox WhiteMales = new JCheckBox("White Males");
  private JCheckBox BlackMales = new JCheckBox("Black Males");
  private JCheckBox OtherFemales = new JCheckBox("Other Females");
  private JCheckBox OtherMales = new JCheckBox("Other Males");

  private JComboBox yearComboBox = new JComboBox();
  private JComboBox yearComboBox2 = new JComboBox();

  private JDialog listsDialog = null;
  private JDialog listsDialog2 = null;
  private JList tempList = new JList();

  private JCheckBox printNames = new JCheckBox("PRINT NAMES");
  private JCheckBox printCounts = new JCheckBox("PRINT COUNT SUMMARY");
  private JCheckBox printYear1 = null;
  private JCheckBox printYear2 = null;
  private String year1 = "";
  private String year2 = "";

  private String schoolNameS = "";
  
  private int e2 = 0;
  private int e3 = 0;
  private int e4 = 0;
  private int e9 = 0;
  private int y = 0;
  private int e2M = 0;
  private int e3M = 0;


  // Constructor.
 public stuCGraphs( Master m, JPanel sourcePanel )
 {
   // Initial values of the members declared with the rest of the class.
   e4M = 0;
   e9M = 0;
   e2F = 0;
   e3F = 0;
   e4F = 0;
   e9F = 0;
   leftOff = 0;
   // Each comma-separated header string lists the same columns as its array below, so the two must
   // be changed together.
   HeadersArrayS = "STUDENT NAME, SIDNO, GD, ENTRY DT, LEAVE DT, ETH, GEN";
   HeadersArrayS2 = "STUDENT NAME, SIDNO, GD, ENTRY DT, CODE, LEAVE DT, CODE";
   // The totals layout has 22 columns: GRADE, then three groups of E0, E1, E2, E3, E4, E9 and TOT.
   TotalsArrayS = "GRADE, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT";
   totals = false;
   headers = new Vector(1,1);
   HeadersArray = new String[]{ "Student Name", "Sid", "GD", "Entry Dt", "Leave Dt", "Eth", "Gen" };
   HeadersArray2 = new String[]{ "Student Name", "Sid", "GD", "Entry Dt", "Code", "Leave Dt", "Code" };
   TotalsArray = new String[]{ "GRADE", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0", "E1", "E2", "E3", "E4", "E9", "TOT","E0", "E1", "E2", "E3", "E4", "E9", "TOT" };
   objArray = new VOV2MDObjectArray();
   model = null;
   totalModel = null;
   totalModel2 = null;
   sorter = null;
   sorter2 = null;
   listTable = null;
   totalTable = null;
   totalTable2 = null;
   TableScroll = null;
   TotalScroll = null;
   TotalScroll2 = null;
   continuePrinting = false;    // Flag to complete Second Print Object.
   finishedCode = false;    // Flag to confirm the ending of the Code.
   Seconds = false;
   selectDialog = null;
   schoolC = null;
   slowLevel = 2;
   lastLeftOff = 0;
   passCount = 1;
   allVector = new Vector( 1, 1 );
   allVector2 = new Vector( 1, 1 );
   totalVector = new Vector( 1, 1 );
   totalsDialog = null;
   totalsDialog2 = null;
   printDialog = null;
   passPrintSpot = true;
   keySet = false; // Key Pass Pieces
   globalKey = "";
   Directory = "txt//";

   master = m;
   // Needs the master's open connection, so master must be set before this line.
   GLogic = new stuCGraphsLogic( master.getConnection() );
   // These defaults from master are overwritten below when a key pass is in use.
   schoolNumberS = master.getSchool();
   schoolDistrictS = master.getDistrict();
   dlink = new DataLink( master ); // Populates JComboBoxes from DB.
   // The caller's panel replaces the one created at field initialisation, and all later components
   // are added to it.
   fillPanel = sourcePanel;
   // Stu Frame.
   fillPanel.setBackground( panelbg );
   // With a null layout, every component must be placed with setBounds, as the button below is.
   fillPanel.setLayout( null );
   // With a key pass, the permission, school, district and login come from secadd. Without one,
   // the user gets RW and login stays empty.
   if ( m.pk.equalsIgnoreCase( "Y") )
   {
    hasKP = true;
    secadd thisAdd = new secadd( m, "Stu Master", "POF" );
    Permit = thisAdd.passType; // Read the Permit Key.
    schoolNumberS = thisAdd.schoolNumberS;      // School Number (name used for filein sql stmnts.).
    schoolDistrictS = thisAdd.schoolDistrictS;  // School's Main District (name used for filein sql stmnts.).
    login = thisAdd.login;      // Current users login name.
    // An "NA" permit returns early. Preferences, the button and the year list are never built, and
    // SetupDialog is never called. Only the message window appears, and StuCGraphsClosure handles
    // its closing.
    if ( Permit.equals("NA") )
    {
     JDialog messWindow = new JDialog();
     Container tempCon = messWindow.getContentPane();
 	 tempCon.setLayout( new GridLayout(1,1) );
	 tempCon.setBackground( panelbg );
     PAMSLabel WarningMessage = new PAMSLabel( "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false );
     tempCon.add( WarningMessage );
     messWindow.addWindowListener( new StuCGraphsClosure( this ) );
 	messWindow.setBounds( 150, 250, 500, 50 );
 	messWindow.show();
 	return;
   }
  }
  else
  {
   Permit = "RW";
  }
  // Preferences are keyed by district, school, login and the "stuCGraphs" name. Without a key
  // pass, login is the empty string.
  Preference = new miscPreferences(schoolDistrictS, schoolNumberS, login, "stuCGraphs", master.getConnection());
  Preference.checkTable();
  // This button is the only control placed on the panel directly. The graphs open from its
  // listener.
  PAMSButton GenderEntryB = new PAMSButton( "Dispay Gender/Entry Graphs", "Display Gender/Ethnic and Entry/Leave Graphs");
  GenderEntryB.addActionListener( new StuCGraphsClosure2( this ) );
  GenderEntryB.setBounds( 10, 10, 250, 25 );
  fillPanel.add( GenderEntryB );
  
  try
  {
   getCurrYear gc = new getCurrYear( master.getConnection() );
   schoolYearS = gc.getDate();
   // A null year becomes "" so that trim and the string concatenation below have a value to work
   // with.
   if ( schoolYearS == null )
    schoolYearS = "";
   schoolYearS = schoolYearS.trim();
   // The school name is read from the sponsor row matching this school, district and current year.
   String SelectS = "SELECT spname FROM sponsor WHERE spschool = '" + schoolNumberS +
                    "' and spdistrict = '" + schoolDistrictS +
                    "' and spyear = '" + schoolYearS + "'";
   Query( SelectS );
   // The cursor is moved to the first row before spname is read. A failure to move is ignored, and
   // getValue is called regardless.
   try { CentralQuery.first(); } catch( SQLException sqle ) {}
   // schoolNameS is only assigned if every step above completes without a NullPointerException.
   schoolNameS = getValue( "spname" );
  }
  catch( NullPointerException npe )
  {
  }
  try
  {
   YearVector = new Vector( 1, 1 );
   // The year string must be numeric and at least two characters long for the substring below.
   Integer YearInt = new Integer( schoolYearS );
   // The first two digits are replaced with "20", so "2324" becomes "2024" and getRange becomes
   // 2024.
   String initialYear = "20" + schoolYearS.substring( 2, schoolYearS.length() );
   int getRange = YearInt.parseInt( initialYear );
   
   // The list covers the five years before getRange through two years after it. For 2024, that is
   // 2019 to 2026.
   int earlyYear = getRange - 5;
   int lateYear = getRange + 2;
   int nextYear = getRange + 1;
   Integer nextYearInt = new Integer( nextYear );
   Integer nextNextYearInt = new Integer( nextYear + 1 );
   // The leading blank entry lets a combo box show no year selected.
   Object Space = " ";
   YearVector.addElement( Space );
   // firstYear starts one year before earlyYear, so the first pair built is "1819" when earlyYear
   // is 2019.
   Integer LastYearInt = new Integer( earlyYear - 1 );
   String firstYear = LastYearInt.toString();
   // Two-digit pairs of consecutive years, e.g. "2324".
   for ( int i=earlyYear; i < lateYear + 1; i++ )
   {
    YearInt = new Integer( i );
    String secondYear = YearInt.toString();
    YearVector.addElement( firstYear.substring( firstYear.length() -
                           2, firstYear.length() ) + secondYear.substring( secondYear.length()
                           - 2, secondYear.length() ) );
    // Moving forward, so the next entry starts with this year's two digits.
    firstYear = secondYear;
   }
  }
  catch( NullPointerException npe )
  {
  }
  // The dialogs are built only after the year list is filled, and only when permission was not
  // "NA".
  SetupDialog();
 }

 }
