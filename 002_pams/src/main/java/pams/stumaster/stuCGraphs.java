/*
 * Builds the student graph and report screens. A setup dialog collects a district, a school, two
 * school years and two date ranges, then shows gender/ethnic or entry/leave charts, per-category
 * student tables, grade-by-ethnic count tables and printed pages. SaveFileOptions passes the
 * choices to stuCGraphsLogic through SetData and saves them as preferences. The Load, makeInfo and
 * Fill methods then ask that object to compute and copy its vectors into fields: plain names hold
 * the first year, names ending in 2 the second. Chart fields are shared by both graph dialogs, and
 * printing carries its position between one-page jobs in shared fields.
 */
package pams.stumaster;

import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stuCGraphsLogic;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.BoxLayout;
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
import PamsCoreLib.misc.getCurrYear;
import java.awt.Container;
import java.awt.GridLayout;
import java.sql.SQLException;
import pams.misc.secadd;
import java.sql.PreparedStatement;
import java.awt.Component;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PrintUtilities;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import pams.misc.PAMSKeyButton;
import pams.misc.SysFile;
import java.awt.Graphics;
import java.awt.Graphics2D;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JTable;
import pams.misc.PrintPrep;
import javax.swing.table.AbstractTableModel;
import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PrinterException;
import java.util.Calendar;
import javax.swing.JFrame;
import javax.swing.RepaintManager;
import pams.misc.miscPrintStudentRoll;
import java.util.StringTokenizer;
import javax.swing.JScrollPane;
import pams.misc.TableSorter;
import java.awt.Rectangle;
import javax.swing.DefaultCellEditor;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.ListSelectionModel;

public class stuCGraphs extends JPanel implements Runnable, Printable, ActionListener {
  /**
   * Palette for chart slices. The fill methods walk it with an index that goes back to 0 after 9,
   * which matches its ten entries, so slices never read past the end.
   */
  private Color[] colorArray = {Color.blue, Color.green, Color.red, Color.yellow, Color.orange,
                                Color.magenta, Color.cyan, Color.pink,
                                Color.gray, Color.lightGray};
  /**
   * Permit starts as full access "RW". When key pass is on, the constructors replace it with the
   * security record's pass type, and "NA" stops construction after a warning window.
   */
  private String Sidno = "", schoolNumberS = "", schoolDistrictS = "", Permit = "RW", login = "";
  /**
   * Per-user settings store keyed by district, school, login and the screen name. It keeps the
   * school entry, the two year-combo positions and the four dates between sessions.
   */
  miscPreferences Preference;
  /**
   * True only when the master reports key pass "Y". SetupDialog then narrows the school list to
   * the user's own school, unless that school is 700.
   */
  private boolean hasKP = false;
  private JPanel fillPanel = new JPanel();
  /**
   * Does the database work and the counting. This panel pushes the selections in with SetData and
   * pulls the resulting count strings and student vectors back through its getters.
   */
  private stuCGraphsLogic GLogic;

  private String schoolName = "";
  private String schoolYear = "";
  private Master master = null;
  DataLink dlink = null;

  private Color lightBlueColor = new Color(204,255,255);
  /**
   * Background used by every dialog, panel and checkbox this class builds, so all of its screens
   * share one colour.
   */
  public Color panelbg = new Color(102, 153, 153);
  private Color yellowColor = new Color(250,251,206);
  /**
   * Copies spinner created by FullPrintJob. The PRINT listener reads its text field to decide how
   * many passes to run.
   */
  private TimeCounter PrintCopies = null;
  private int FirstDay = 1;
  /**
   * Result set shared by Query, getValue, getDistricts and getSchools. Every Query call replaces
   * it, so a caller must finish reading one result before it starts another query.
   */
  private ResultSet CentralQuery = null;
  /**
   * Separate result set for the grade lists, filled by Query2 and read by getValue2, so the grade
   * loops do not disturb CentralQuery.
   */
  private ResultSet CentralQuery2 = null;
  private manualReader createCombo = new manualReader();

  private boolean doubleSpace = false;
  /**
   * maxRow caps the first scroll target in scrollRowToTop. PageCount is set to 1 each time PRINT
   * is pressed.
   */
  private int maxSize = 0, PageCount = 0, maxRow = 0;
  /**
   * The setup dialog. SetupDialog disposes the old one before building a new one, so this field
   * holds at most one open setup window.
   */
  private JDialog PrintSetup = null;

  /**
   * Pie, bar and line charts shared by both graph dialogs. Each Fill method rebuilds only the one
   * that matches the chosen type. On the gains/losses topic the 2-suffixed ones hold the gains
   * chart.
   */
  private stuPieChart ac = null;
  private stuPieChart ac2 = null;
  private stuBarChart bc = null;
  private stuBarChart bc2 = null;
  private stuLineChart lc = null;
  private stuLineChart lc2 = null;

  private int startRow = 0;
  private int VectorSize = 0;
  private int removeCount = 0;
  private int PassCount = 0, Record = 0;
  /**
   * Current school year from getCurrYear, trimmed. It is "" when the lookup returns null, and it
   * is the fallback year for the count builders when a combo has no selection.
   */
  private String schoolYearS = "";

  /**
   * Topic choices. SetupDialog rebuilds these and puts them in one ButtonGroup with gender
   * selected, so exactly one is on. Most display, table and print code branches on genderC versus
   * gainsC.
   */
  private JCheckBox genderC = new JCheckBox("Gender/Ethnic");
  private JCheckBox gainsC = new JCheckBox("Gains/Losses");
  private JCheckBox totalsC = new JCheckBox("Total");
  /**
   * Chart type choices, grouped the same way with pie selected by default. The type buttons in the
   * graph dialogs flip the selection between pie and bar.
   */
  private JCheckBox barC = new JCheckBox("Bar Chart");
  private JCheckBox pieC = new JCheckBox("Pie Chart");
  private JCheckBox lineC = new JCheckBox("Line Chart");

  /**
   * Graph dialog for the first year. DisplayGraph disposes it if it is showing and builds a new
   * one on every redraw; blackLog2 does the same for the second year.
   */
  JDialog blackLog = new JDialog();
  JDialog blackLog2 = new JDialog();
  /**
   * Boxes rebuilt by each DisplayGraph call. infoBox holds the summary labels and charts, and
   * buttonBox holds the date fields and buttons. The 2 versions serve DisplayGraph2.
   */
  private Box infoBox = new Box(BoxLayout.Y_AXIS);
  private Box buttonBox = new Box(BoxLayout.X_AXIS);
  private Box infoBox2 = new Box(BoxLayout.Y_AXIS);
  private Box buttonBox2 = new Box(BoxLayout.X_AXIS);

  /**
   * The lower-case fields are the end-date fields inside the graph dialogs. Changing one copies
   * its text back into the matching setup field, AsOfT or AsOfT2, and redraws that dialog.
   */
  private JTextField asofT = new JTextField(), asofT2 = new JTextField();
  /**
   * End dates in the setup dialog. SaveFileOptions reads them and getFileOptions restores them
   * from the preferences.
   */
  private JTextField AsOfT2 = new JTextField(), AsOfT = new JTextField();
  /**
   * Start dates in the setup dialog, read and restored the same way as the end dates.
   */
  private JTextField fromDateT = new JTextField(), fromDateT2 = new JTextField();
  /**
   * Start-date fields inside the graph dialogs. Each graph build copies them from the setup
   * fields, and a changed value is copied back.
   */
  private JTextField FromDateT = new JTextField(), FromDateT2 = new JTextField();
  /**
   * Buttons in each graph dialog that switch the chart type. Each button's text names the type it
   * will switch to.
   */
  private PAMSButton typeButton = null, typeButton2 = null;
  private Color lightGreenColor = new Color(204, 255, 204);

  /**
   * Year choices for both year combos. The constructors fill it with year pairs around the current
   * year, and SetupDialog replaces it with the years found in the sponsor table.
   */
  private Vector YearVector = new Vector(1, 1);
  /**
   * showNumbers decides whether chart labels show counts or percentages, and both dialogs share
   * it. showNumbers1 and showNumbers2 remember the toggle state of each dialog.
   */
  private boolean showNumbers = false;
  private boolean showNumbers1 = false;
  private boolean showNumbers2 = false;
  /**
   * When true, the next graph build asks GLogic to recompute. A percent toggle sets it false so
   * that the rebuild reuses the current counts, and the rebuild then sets it back to true.
   */
  private boolean fillAll = true;

  /**
   * Percent/quantity toggle buttons of the two graph dialogs, rebuilt with the graph dialogs.
   */
  private PAMSButton percentButton = null, percentButton2 = null;
  /**
   * Labels over the two date rows of the setup dialog. The topic listeners rewrite their text and
   * tips.
   */
  private PAMSLabel AsOfLabel = null, AsOfLabel2 = null;
  /**
   * Today's month and day with the year lowered by one. Run on 03/15/2024, this holds
   * "03/15/2023".
   */
  private String nowLast = getNowLDate();
  /**
   * Today's date as MM/dd/yyyy, the default for the second date row.
   */
  private String nowDate = getSLDate();
  /**
   * August 1 of the school year before the current one: "08/01/2023" when run on 09/10/2024,
   * "08/01/2022" when run on 03/15/2024.
   */
  private String startLast = getLastLDate();
  /**
   * August 1 that starts the current school year: "08/01/2024" on 09/10/2024, "08/01/2023" on
   * 03/15/2024.
   */
  private String startNow = getLastCurLDate();
  /**
   * Text and tip given to the percent buttons whenever a graph dialog is built. Either dialog's
   * toggle changes this one pair, so the other dialog picks it up on its next rebuild.
   */
  private String percentName = "Qty";
  private String percentTip = "Show Quantities instead of Percentage %";

  // ///////////////////////////////////////////
  // ////////// TOTAL VECTORS ////////////////
  // /////////////////////////////////////////
  private Vector entryV = new Vector(1, 1), leaveV = new Vector(1, 1), E2 = new Vector(1, 1), E5 = new Vector(1, 1);
  /**
   * First-year student vectors. Each element is one student's row Vector. LoadList and the Fill
   * methods replace these with the vectors GLogic holds, so they always reflect the last
   * computation.
   */
  private Vector E7 = new Vector(1, 1), L4 = new Vector(1, 1), L3 = new Vector(1, 1), L66 = new Vector(1, 1);
  /**
   * Categories as the list buttons use them. E2 holds out-of-state, E5 in-state, E7 non-public and
   * EO other entries. L4 holds out-of-state, L3 in-state, L66 non-public, L65 vocational, L68
   * home, L64 correctional and LO other leaves.
   */
  private Vector L65 = new Vector(1, 1), L68 = new Vector(1, 1), LO = new Vector(1, 1), EO = new Vector(1, 1), L64 = new Vector(1, 1);
  /**
   * whiteV and blackV are the two ethnic lists with their own columns and slices. OtherS is the
   * list behind the "Other Gender" button and counts toward the total students on the summaries.
   */
  private Vector whiteV = new Vector(1, 1), blackV = new Vector(1, 1), OtherS = new Vector(1, 1);
  /**
   * OtherRV holds the remaining ethnic codes, which the count tables split into codes 2, 3, 4 and
   * 9.
   */
  private Vector maleV = new Vector(1, 1), femaleV = new Vector(1, 1), OtherRV = new Vector(1, 1);
  /**
   * Lists split by ethnic group and gender. The chart slices, the print selections and the female
   * and male count columns read them.
   */
  private Vector whiteF = new Vector(1, 1), whiteM = new Vector(1, 1), blackF = new Vector(1, 1), blackM = new Vector(1, 1);
  private Vector OtherF = new Vector(1, 1), OtherM = new Vector(1, 1);

  // //////////////////////////////
  // ////// CHECKBOXES //////////
  // //////////////////////////////
  private Vector entryV2 = new Vector(1, 1), leaveV2 = new Vector(1, 1), E22 = new Vector(1, 1), E52 = new Vector(1, 1);
  /**
   * Second-year counterparts of the entry/leave lists, filled by LoadList2 and FillEntryChart2.
   */
  private Vector E72 = new Vector(1, 1), L42 = new Vector(1, 1), L32 = new Vector(1, 1), L662 = new Vector(1, 1);
  private Vector L652 = new Vector(1, 1), L682 = new Vector(1, 1), LO2 = new Vector(1, 1), EO2 = new Vector(1, 1), L642 = new Vector(1, 1);
  /**
   * Print selections for the entry/leave lists. EntryLeave is the select-all box that FullPrintJob
   * wires up, and printDetailedLists prints one checked list per page in a fixed order.
   */
  private JCheckBox EntryLeave = new JCheckBox("All Entry/Leave"), EntryC = new JCheckBox("Entry"), LeaveC = new JCheckBox("Leave");
  private JCheckBox OSTCE = new JCheckBox("Out Of State"), ISTCE = new JCheckBox("In State");
  private JCheckBox NonPubE = new JCheckBox("Non Public"), OTE = new JCheckBox("Other Entry");
  private JCheckBox OSTCL = new JCheckBox("Out Of State"), ISTCL = new JCheckBox("In State");
  private JCheckBox VocCL = new JCheckBox("Vocational");
  private JCheckBox HomeCL = new JCheckBox("Home"), CORCL = new JCheckBox("Correctional"), OCL = new JCheckBox("Other Leave");

  // //////////////////////////////
  // ////// TOTAL VECTORS //////
  // /////////////////////////////
  private Vector whiteV2 = new Vector(1, 1), blackV2 = new Vector(1, 1), OtherS2 = new Vector(1, 1);
  /**
   * Second-year gender and ethnic lists, filled by LoadList2 and FillGenderChart2.
   */
  private Vector maleV2 = new Vector(1, 1), femaleV2 = new Vector(1, 1), OtherRV2 = new Vector(1, 1);
  private Vector whiteF2 = new Vector(1, 1), whiteM2 = new Vector(1, 1), blackF2 = new Vector(1, 1), blackM2 = new Vector(1, 1);
  private Vector OtherF2 = new Vector(1, 1), OtherM2 = new Vector(1, 1);

  // //////////////////////////////
  // ////// CHECKBOXES //////////
  // //////////////////////////////
  private JCheckBox GenderEthnic = new JCheckBox("All Gender/Ethnic");
  /**
   * Print selections for the gender/ethnic lists. printDetailedLists prints the first checked one
   * and unchecks it once its list is finished, so successive pages move through them in order.
   */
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

  // //////////////////////////////
  // ////// COMBO-BOX DATES //////
  // /////////////////////////////
  private JComboBox yearComboBox = new JComboBox(), yearComboBox2 = new JComboBox();
  /**
   * Chooser dialogs with one button per student list, one chooser for each year.
   */
  private JDialog listsDialog = null, listsDialog2 = null;
  private JList tempList = new JList();

  /**
   * Report type for printing, made exclusive in FullPrintJob. PRINT NAMES prints the detailed
   * lists in portrait, and PRINT COUNT SUMMARY prints the grade summary in landscape.
   */
  private JCheckBox printNames = new JCheckBox("PRINT NAMES"), printCounts = new JCheckBox("PRINT COUNT SUMMARY");
  /**
   * Created anew by FullPrintJob, labelled with the two selected year codes. Whichever one is on
   * decides which year's vectors are printed.
   */
  private JCheckBox printYear1 = null, printYear2 = null;
  /**
   * Year codes copied from the combos when the print dialog opens. drawShapes uses them in the
   * page heading.
   */
  private String year1 = "", year2 = "";
  /**
   * School name shown in headings. The school combo listener keeps only the part after the number.
   */
  private String schoolNameS = "";
  /**
   * Totals of other ethnic codes 2, 3, 4 and 9 for all, female and male students, rebuilt by the
   * grade builders or fetched from GLogic before subtotals print. y is the vertical drawing
   * position on the printed page, and every print helper shares it.
   */
  private int e2 = 0, e3 = 0, e4 = 0, e9 = 0, y = 0;
  private int e2M = 0, e3M = 0, e4M = 0, e9M = 0;
  private int e2F = 0, e3F = 0, e4F = 0, e9F = 0;
  /**
   * Index of the next row to print in the current list. printVector advances it, and
   * printDetailedLists resets it to 0 when a list is done.
   */
  private int leftOff = 0;

  /**
   * Comma-separated headings parsed by createTableHeaders. The first set is used on the gender
   * topic and the second on entry/leave.
   */
  private String HeadersArrayS = "STUDENT NAME, SIDNO, GD, ENTRY DT, LEAVE DT, ETH, GEN";
  private String HeadersArrayS2 = "STUDENT NAME, SIDNO, GD, ENTRY DT, CODE, LEAVE DT, CODE";
  /**
   * Twenty-two headings for the count tables: the grade, then seven columns each for all, female
   * and male students.
   */
  private String TotalsArrayS = "GRADE, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT";
  /**
   * Set true only by the review constructor. The LIST button then opens the two count-summary
   * tables instead of the student lists.
   */
  private boolean totals = false;
  /**
   * Column names for the table being built. createTableHeaders and createTableHeaders2 replace it
   * each time, so it matches the latest table.
   */
  private Vector headers = new Vector(1, 1);

  /**
   * Sets the fields declared later to their defaults, but reads no data, connects to nothing and
   * opens no dialog; master stays null.
   */
  public stuCGraphs() {
    HeadersArray = new String[]{"Student Name", "Sid", "GD", "Entry Dt", "Leave Dt", "Eth", "Gen"};
    HeadersArray2 = new String[]{"Student Name", "Sid", "GD", "Entry Dt", "Code", "Leave Dt", "Code"};
    TotalsArray = new String[]{"GRADE", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0", "E1", "E2", "E3", "E4",
                               "E9", "TOT", "E0", "E1", "E2", "E3", "E4", "E9", "TOT"};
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
    continuePrinting = false;
    finishedCode = false;
    Seconds = false;
    selectDialog = null;
    schoolC = null;
    slowLevel = 2;
    lastLeftOff = 0;
    passCount = 1;
    allVector = new Vector(1, 1);
    allVector2 = new Vector(1, 1);
    totalVector = new Vector(1, 1);
    totalsDialog = null;
    totalsDialog2 = null;
    printDialog = null;
    passPrintSpot = true;
    keySet = false;
    globalKey = "";
    // Folder prefix, used only to form the options file name in getFileOptions.
    Directory = "txt//";
  }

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
   HeadersArrayS = "STUDENT NAME, SIDNO, GD, ENTRY DT, LEAVE DT, ETH, GEN";
   HeadersArrayS2 = "STUDENT NAME, SIDNO, GD, ENTRY DT, CODE, LEAVE DT, CODE";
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

   // The master supplies the connection, school and district. The security record below may
   // override school and district before any query uses them.
   master = m;
   // GLogic is created once with the master's connection and serves every count that follows.
   GLogic = new stuCGraphsLogic( master.getConnection() );
   schoolNumberS = master.getSchool();
   schoolDistrictS = master.getDistrict();
   dlink = new DataLink( master ); // Populates JComboBoxes from DB.
   // The caller's panel hosts the launch button. With a null layout, the button's setBounds below
   // fixes its position.
   fillPanel = sourcePanel;
   // Stu Frame.
   fillPanel.setBackground( panelbg );
   fillPanel.setLayout( null );
   // With key pass on, secadd decides the permission and supplies the school, district and login
   // used for the rest of construction.
   if ( m.pk.equalsIgnoreCase( "Y") )
   {
    hasKP = true;
    secadd thisAdd = new secadd( m, "Stu Master", "POF" );
    Permit = thisAdd.passType; // Read the Permit Key.
    schoolNumberS = thisAdd.schoolNumberS;      // School Number (name used for filein sql stmnts.).
    schoolDistrictS = thisAdd.schoolDistrictS;  // School's Main District (name used for filein sql stmnts.).
    login = thisAdd.login;      // Current users login name.
    // An "NA" permit returns early. Preferences, the button and the year list are never built, and
    // SetupDialog is never called. Only the message window appears, and StuCGraphsPanelMessWindowListener handles
    // its closing.
    if ( Permit.equals("NA") )
    {
     JDialog messWindow = new JDialog();
     Container tempCon = messWindow.getContentPane();
 	 tempCon.setLayout( new GridLayout(1,1) );
	 tempCon.setBackground( panelbg );
     PAMSLabel WarningMessage = new PAMSLabel( "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false );
     tempCon.add( WarningMessage );
     messWindow.addWindowListener( new StuCGraphsPanelMessWindowListener( this ) );
 	messWindow.setBounds( 150, 250, 500, 50 );
 	messWindow.show();
 	return;
   }
  }
  else
  {
   // Without key pass the screen always gets read/write access, and login stays "".
   Permit = "RW";
  }
  // Preferences must exist before SetupDialog runs, because it ends by reading them through
  // getFileOptions. checkTable is called on every construction.
  Preference = new miscPreferences(schoolDistrictS, schoolNumberS, login, "stuCGraphs", master.getConnection());
  Preference.checkTable();
  PAMSButton GenderEntryB = new PAMSButton( "Dispay Gender/Entry Graphs", "Display Gender/Ethnic and Entry/Leave Graphs");
  GenderEntryB.addActionListener( new StuCGraphsGenderEntryListener( this ) );
  // The launch button sits at the top-left corner of the panel and is 250 by 25 pixels.
  GenderEntryB.setBounds( 10, 10, 250, 25 );
  fillPanel.add( GenderEntryB );
  
  try
  {
   // A null year becomes "", so the trim and the year parsing below never meet a null.
   getCurrYear gc = new getCurrYear( master.getConnection() );
   schoolYearS = gc.getDate();
   if ( schoolYearS == null )
    schoolYearS = "";
   schoolYearS = schoolYearS.trim();
   // Looks up the school's name for the current year. With no matching row, getValue returns ""
   // and the headings show no name.
   String SelectS = "SELECT spname FROM sponsor WHERE spschool = '" + schoolNumberS +
                    "' and spdistrict = '" + schoolDistrictS +
                    "' and spyear = '" + schoolYearS + "'";
   Query( SelectS );
   // The cursor moves to the first row and an SQL error is ignored. A failed query leaves
   // CentralQuery null; the NullPointerException from it lands in the outer catch with schoolNameS
   // still "".
   try { CentralQuery.first(); } catch( SQLException sqle ) {}
   schoolNameS = getValue( "spname" );
  }
  catch( NullPointerException npe )
  {
  }
  try
  {
   // Builds a blank first entry, then consecutive two-digit year pairs from five years back to two
   // years ahead. For "2324", initialYear is "2024", and the loop yields "1819" through "2526",
   // eight pairs.
   YearVector = new Vector( 1, 1 );
   // The Integer constructor rejects a non-numeric year, including "", before any pair is added.
   // The NumberFormatException catch then leaves YearVector empty.
   Integer YearInt = new Integer( schoolYearS );
   String initialYear = "20" + schoolYearS.substring( 2, schoolYearS.length() );
   // parseInt is static, so calling it through YearInt ignores YearInt's value.
   int getRange = YearInt.parseInt( initialYear );
   
   int earlyYear = getRange - 5;
   int lateYear = getRange + 2;
   int nextYear = getRange + 1;
   Integer nextYearInt = new Integer( nextYear );
   Integer nextNextYearInt = new Integer( nextYear + 1 );
   Object Space = " ";
   YearVector.addElement( Space );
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
    firstYear = secondYear;
   }
  }
  catch( NullPointerException npe )
  {
  }
  catch( NumberFormatException nfe )
  {
  }
  // Opens the setup dialog at once. Its GRAPH and LIST buttons drive everything else.
  SetupDialog();
 }

    /**
     * Same setup as the panel constructor, but with no host panel or launch button. It looks up
     * the school name with a bound statement and then opens the setup dialog.
     */
    public stuCGraphs(Master m) {
        e4M = 0;
        e9M = 0;
        e2F = 0;
        e3F = 0;
        e4F = 0;
        e9F = 0;
        leftOff = 0;
        HeadersArrayS = "STUDENT NAME, SIDNO, GD, ENTRY DT, LEAVE DT, ETH, GEN";
        HeadersArrayS2 = "STUDENT NAME, SIDNO, GD, ENTRY DT, CODE, LEAVE DT, CODE";
        TotalsArrayS = "GRADE, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT";
        totals = false;
        headers = new Vector(1, 1);
        HeadersArray = new String[]{"Student Name", "Sid", "GD", "Entry Dt", "Leave Dt", "Eth", "Gen"};
        HeadersArray2 = new String[]{"Student Name", "Sid", "GD", "Entry Dt", "Code", "Leave Dt", "Code"};
        TotalsArray = new String[]{"GRADE", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0", "E1", "E2", "E3", "E4", "E9", "TOT"};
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
        continuePrinting = false;
        finishedCode = false;
        Seconds = false;
        selectDialog = null;
        schoolC = null;
        slowLevel = 2;
        lastLeftOff = 0;
        passCount = 1;
        allVector = new Vector(1, 1);
        allVector2 = new Vector(1, 1);
        totalVector = new Vector(1, 1);
        totalsDialog = null;
        totalsDialog2 = null;
        printDialog = null;
        passPrintSpot = true;
        keySet = false;
        globalKey = "";
        Directory = "txt//";
        this.master = m;
        GLogic = new stuCGraphsLogic(master.getConnection());
        schoolNumberS = this.master.getSchool();
        schoolDistrictS = this.master.getDistrict();
        dlink = new DataLink(this.master);
        if (!m.pk.equalsIgnoreCase("Y")) {

            Permit = "RW";
        } else {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Stu Master", "POF");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            login = thisAdd.login;
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                        "", true, false);
                tempCon.add(WarningMessage);
                // Closing this message window is handled by StuCGraphsMessWindowListener, which is given
                // this panel.
                messWindow.addWindowListener(new StuCGraphsMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }
        }
        Preference = new miscPreferences(
                schoolDistrictS,
                schoolNumberS,
                login,
                "stuCGraphs",
                master.getConnection()
        );
        Preference.checkTable();
        // ****************************
        // **** OPEN SCHOOL YEAR
        getCurrYear gc = new getCurrYear(master.getConnection());
        schoolYearS = gc.getDate();
        if (schoolYearS == null) schoolYearS = "";
        schoolYearS = schoolYearS.trim();
        // The three placeholders are bound in order to school, district and year.
        String SelectS = "SELECT spname FROM sponsor WHERE spschool = ? and spdistrict = ? and spyear = ?";
        try {
            // Scroll-insensitive results allow the first() call below to move the cursor back to
            // the first row.
            PreparedStatement sponsorStmt = master.getConnection().prepareStatement(
                    SelectS, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            sponsorStmt.setString(1, schoolNumberS);
            sponsorStmt.setString(2, schoolDistrictS);
            sponsorStmt.setString(3, schoolYearS);
            CentralQuery = sponsorStmt.executeQuery();
        }
        catch (SQLException sqle) {
        }
        try {
            CentralQuery.first();
        }
        catch (SQLException sqle) {
        }
        schoolNameS = getValue("spname");
        // Refills the palette with the same colours the field initializer gives.
        colorArray[0] = Color.blue;
        colorArray[1] = Color.green;
        colorArray[2] = Color.red;
        colorArray[3] = Color.yellow;
        colorArray[4] = Color.orange;
        colorArray[5] = Color.magenta;
        colorArray[6] = Color.cyan;
        colorArray[7] = Color.pink;
        colorArray[8] = Color.gray;
        colorArray[9] = Color.lightGray;

        try {
            YearVector = new Vector(1, 1);
            Integer YearInt = new Integer(schoolYearS);
            // "20" plus the last two characters of the year string, so "2324" gives "2024".
            String initialYear = "20" + schoolYearS.substring(2, schoolYearS.length());
            int getRange = YearInt.parseInt(initialYear);
            int earlyYear = getRange - 5;
            int lateYear = getRange + 2;
            int nextYear = getRange + 1;
            YearInt = new Integer(nextYear);
            nextYear = nextYear + 1;
            YearInt = new Integer(nextYear);
            // BLANK LINE FOR DEFAULT
            Object Space = " ";
            YearVector.addElement(Space);
            // PUT FIRST ONE IN WITH MINUS LAST
            Integer LastYearInt = new Integer(earlyYear - 1);
            String firstYear = LastYearInt.toString();

            // Same pairing loop as in the panel constructor. Each pass joins the last two digits
            // of the previous and the current year.
            for (int i = earlyYear; i < lateYear + 1; i++) {
                // VALUE TO TRACK YEARS
                YearInt = new Integer(i);
                String secondYear = YearInt.toString();
                YearVector.addElement(firstYear.substring(firstYear.length() - 2, firstYear.length()) + secondYear.substring(secondYear.length() - 2, secondYear.length()));
                firstYear = secondYear;
            }
        }
        catch (NullPointerException npe) {
        }

        // Opens the setup dialog with the values gathered above.
        SetupDialog();
    }

/**
 * Review-screen variant. It asks the security record for the login but does not check the
 * permission. It turns on totals mode and preselects the gender topic and default dates before the
 * setup dialog opens.
 */
public stuCGraphs(Master m, JPanel ReviewPanel, String CallType) {
    super();
 e4M = 0;
 e9M = 0;
 e2F = 0;
 e3F = 0;
 e4F = 0;
 e9F = 0;
 leftOff = 0;
 HeadersArrayS = "STUDENT NAME, SIDNO, GD, ENTRY DT, LEAVE DT, ETH, GEN";
 HeadersArrayS2 = "STUDENT NAME, SIDNO, GD, ENTRY DT, CODE, LEAVE DT, CODE"; 
 TotalsArrayS = "GRADE, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT"; 
 totals = false;
 headers = new Vector(1,1);
 HeadersArray = new String[] {
    "Student Name", "Sid", "GD", "Entry Dt", "Leave Dt", "Eth", "Gen"
    };
 HeadersArray2 = new String[] {
    "Student Name", "Sid", "GD", "Entry Dt", "Code", "Leave Dt", "Code"
    };
 TotalsArray = new String[] {
    "GRADE", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0","E1", "E2", "E3", "E4", "E9", "TOT"
    };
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
 continuePrinting = false;
 finishedCode = false;
 Seconds = false;
 selectDialog = null;
 schoolC = null;
 slowLevel = 2;
 lastLeftOff = 0;
 passCount = 1;
 allVector = new Vector(1,1);
 allVector2 = new Vector(1,1);
 totalVector = new Vector(1,1);
 totalsDialog = null;
 totalsDialog2 = null;
 printDialog = null;
 passPrintSpot = true;
 keySet = false;
 globalKey = "";
 Directory = "txt//";
  
    this.master = m;
     GLogic = new stuCGraphsLogic(master.getConnection());
    this.schoolNumberS = this.master.getSchool();
    this.schoolDistrictS = this.master.getDistrict();
     dlink = new DataLink(this.master);
 // Totals mode: the LIST button shows the count-summary tables rather than student lists.
 totals = true;
  
    fillPanel = ReviewPanel;
    fillPanel.setBackground(panelbg);
    fillPanel.setLayout(null);
      
       // Only the login is taken from the security record here. School and district stay those of
       // the master.
       secadd thisAdd = new secadd(m,"Stu Master", "POF");
   
   login = thisAdd.login;
    
     
 Preference = new miscPreferences(schoolDistrictS,schoolNumberS,login,"stuCGraphs", master.getConnection());
     Preference.checkTable();
  PAMSButton GenderEntryB = new PAMSButton("Setup Options (Lists and Graphs)", "Display Gender/Ethnic and Entry/Leave Graphs");
   GenderEntryB.addActionListener(new StuCGraphsReviewGenderEntryListener(this));
     GenderEntryB.setBounds(10,10,250,25);
  fillPanel.add(GenderEntryB);
getCurrYear gc = new getCurrYear(master.getConnection());
schoolYearS = gc.getDate();
if(schoolYearS == null)
   {
	 schoolYearS = "";
   }
schoolYearS = schoolYearS.trim();
  String SelectS = "SELECT spname FROM sponsor WHERE spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "' and spyear = '" + schoolYearS + "'";
// School 700 drops the school and district filters, so the first sponsor row for the year supplies
// the name in the headings.
if(schoolNumberS.equals("700")) 
   {
	SelectS = "SELECT spname FROM sponsor WHERE ";
     SelectS = SelectS + "spyear = '" + schoolYearS + "'";
   }
Query( SelectS);


  // Any exception is ignored here, including the NullPointerException a failed query leaves
  // behind.
  try 
   { CentralQuery.first();
   }
 catch (Exception sqle)  {
   
                        }
   schoolNameS = getValue("spname");
     colorArray[0] = Color.blue;
      colorArray[1] = Color.green;
      colorArray[2] =Color.red;
      colorArray[3] =Color.yellow;
     colorArray[4] =Color.orange;
      colorArray[5] =Color.magenta;
      colorArray[6] =Color.cyan;
     colorArray[7] =Color.pink;
     colorArray[8] =Color.gray;
     colorArray[9] =  Color.lightGray;   
    
  try {
   YearVector = new Vector(1,1);
   Integer YearInt = new Integer(schoolYearS);
   
   String initialYear = "20" + schoolYearS.substring(2,schoolYearS.length());
    Integer getRange2 = YearInt;
     int getRange = Integer.parseInt(initialYear);
     int earlyYear = getRange - 5;
    int lateYear = getRange + 2;
     int nextYear = getRange + 1;
     Integer Year1 = new Integer(nextYear);
     Integer Year2 = new Integer(nextYear + 1);
     Object Space = " ";
   
   YearVector.addElement(Space);
   
    Integer LastYearInt = new Integer(earlyYear - 1);
    String firstYear = LastYearInt.toString();
    // each entry pairs the last two digits of consecutive years, e.g. "2324"
     for(int i = earlyYear; i < lateYear+1;i++)
         {
         
           YearInt = new Integer(i);
           String secondYear = YearInt.toString();
           YearVector.addElement(firstYear.substring(firstYear.length() -2,firstYear.length()) + secondYear.substring(secondYear.length() -2, secondYear.length()));
           firstYear = secondYear;
         }
    
   
   
   
  } catch (NullPointerException npe) {}
   // SetupDialog, called at the end, builds new topic, date and combo components. These settings
   // apply only to the instances made before that call.
   genderC.setSelected(true);
   
    AsOfT.setText(nowLast);
    fromDateT.setText(nowLast);
    AsOfT2.setText(nowDate);
    fromDateT2.setText(nowDate);
   
   yearComboBox = new JComboBox(YearVector);
    
    // The first combo is matched to the school year of the start date: a start of "03/15/2023"
    // selects "2223".
    yearComboBox.setSelectedItem(getSchoolYear(fromDateT.getText().trim()));
   yearComboBox2.setSelectedItem(schoolYearS);
 
  SetupDialog();
  
   }

   /**
    * Print-only variant. It gathers school, login, preferences, year and school name, then goes
    * straight to the print setup dialog without building the setup or graph dialogs.
    */
   public stuCGraphs(Master m, int Recnum)
   {
       e4M = 0;
       e9M = 0;

       e2F = 0; //count ints of female entries
       e3F = 0;
       e4F = 0;
       e9F = 0;

       leftOff = 0;

       HeadersArrayS = "STUDENT NAME, SIDNO, GD, ENTRY DT, LEAVE DT, ETH, GEN";
       HeadersArrayS2 = "STUDENT NAME, SIDNO, GD, ENTRY DT, CODE, LEAVE DT, CODE";
       TotalsArrayS = "GRADE, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT";
       totals = false;

       headers = new Vector(1,1);
       HeadersArray = new String[]{"Student Name", "Sid", "GD", "Entry Dt", "Leave Dt", "Eth", "Gen"};
       HeadersArray2 = new String[]{"Student Name", "Sid", "GD", "Entry Dt", "Code", "Leave Dt", "Code"};
       TotalsArray = new String[]{"GRADE", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0", "E1", "E2", "E3", "E4", "E9", "TOT"};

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

       continuePrinting = false;
       finishedCode = false;
       Seconds = false;
       selectDialog = null;
       schoolC = null;
       slowLevel = 2;
       lastLeftOff = 0;
       passCount = 1;
       allVector = new Vector(1,1);
       allVector2 = new Vector(1,1);
       totalVector = new Vector(1,1);

       totalsDialog = null;
       totalsDialog2 = null;
       printDialog = null;
       passPrintSpot = true;
       keySet = false;
       globalKey = "";
       Directory = "txt//";

       this.master = m;
       this.GLogic = new stuCGraphsLogic(this.master.getConnection());
       this.schoolNumberS = this.master.getSchool();
       this.schoolDistrictS = this.master.getDistrict();
       // The security record supplies only the login here, and no permission check is made.
       secadd thisAdd = new secadd(m, "Stu Master", "POF");
       this.login = thisAdd.login;
       this.dlink = new DataLink(this.master);
       this.Preference = new miscPreferences(this.schoolDistrictS, this.schoolNumberS, this.login, "stuCGraphs", this.master.getConnection());
       this.Preference.checkTable();
       this.Record = Recnum;
       // A null year becomes "", as in the other constructors.
       this.schoolYearS = (new getCurrYear(this.master.getConnection())).getDate();
       if(this.schoolYearS == null)this.schoolYearS = "";
       this.schoolYearS = this.schoolYearS.trim();

       // This lookup filters by school and year only, not by district.
       String SelectS = "SELECT spname FROM sponsor WHERE spschool = '" + this.schoolNumberS + "'";
       SelectS = SelectS + " and spyear = '" + this.schoolYearS + "'";
       this.Query(SelectS);
       try{
         this.CentralQuery.first();
       }catch(SQLException sqle){}
       this.schoolNameS = getValue("spname");
       // The print dialog opens while the combos are still as the field initializers left them,
       // which is why its year labels check for an empty selection.
       this.FullPrintJob(false);
       
  
    }

    /**
     * Reformats what the user typed in a date field. Bare digits get slashes first: "102099"
     * becomes "10/20/99" and "10202099" becomes "10/20/2099". The text then passes through
     * GetADate, FormatDate and MiscFunctions.makeDate and is written back; the date fields call
     * this when pressed.
     */
    public void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();
        if(curDateStr.length() == 6)//if input is 102099 for 10/20/99
       {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 6);
        curDateStr = month + "/" + day + "/" + year;
       }

        else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)//if input is 10202099 for 10/20/2099
       {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 8);
        curDateStr = month + "/" + day + "/" + year;
       }

    if(curDateStr != null)curDateStr = curDateStr.trim();
    SimpleDateFormat newformat = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    // A null parsed date is passed on as "".
    if(newDateStr == null)newDateStr = "";

    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    datetxt.setText(finDateStr);
    }

    /**
     * Start of the previous school year: on or after August 1, "08/01/" with last calendar year;
     * before it, with two years back.
     */
    private String getLastLDate()
    {
    	String repdate = null;
    	SimpleDateFormat dateform = new SimpleDateFormat();
    	String dateformat = "MM/dd/yyyy";
    	String currdate = null;

    	GregorianCalendar realDate = new GregorianCalendar();
		// The clock is moved three seconds ahead before formatting, so a call within three seconds
		// of midnight already reports the next day.
		realDate.add(realDate.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime()); //this formats into date format
		//split into the four digit year and the "MM/dd/" part for the compare
		String lastYear = currdate.substring((currdate.length() - 4), currdate.length());
		String compare = currdate.substring(0, (currdate.length() - 4));
		int lastYearNum = 0;
		
		// compare keeps its trailing slash, as in "03/15/". The string test against "08/01" works
		// because month and day are zero-padded. Exactly "08/01/" counts as later because it
		// extends the equal prefix.
		if(compare.compareTo("08/01") >= 0)
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum -1;
		currdate = "08/01/" + new Integer(lastYearNum).toString();
		}
		//------ else subtract another year
		else
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum -2;
		currdate = "08/01/" + new Integer(lastYearNum).toString();
		}
				
    	return currdate;
    }

    /**
     * Both branches do the same: today's month and day are kept and the year is lowered by one, so
     * 03/15/2024 gives "03/15/2023".
     */
    private String getNowLDate()
    {
    	String repdate = null;
    	SimpleDateFormat dateform = new SimpleDateFormat();
    	String dateformat = "MM/dd/yyyy";
    	String currdate = null;

    	GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(realDate.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime()); //this formats into date format
		//split into the four digit year and the "MM/dd/" part for the compare
		String lastYear = currdate.substring((currdate.length() - 4), currdate.length());
		String compare = currdate.substring(0, (currdate.length() - 4));
		int lastYearNum = 0;
		
		if(compare.compareTo("08/01") >= 0)
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum -1;
		currdate = compare + new Integer(lastYearNum).toString();
		}
		else
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum -1;
		currdate = compare + new Integer(lastYearNum).toString();
		}
    	return currdate;
    }

     /**
      * Start of the current school year, using the same "08/01" comparison as getLastLDate but
      * with one year less subtracted.
      */
     private String getLastCurLDate()
    {
    	String repdate = null;
    	SimpleDateFormat dateform = new SimpleDateFormat();
    	String dateformat = "MM/dd/yyyy";
    	String currdate = null;

    	GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(realDate.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime()); //this formats into date format
		//split into the four digit year and the "MM/dd/" part for the compare
		String lastYear = currdate.substring((currdate.length() - 4), currdate.length());
		String compare = currdate.substring(0, (currdate.length() - 4));
		int lastYearNum = 0;
		
		// On or after August 1 the current calendar year starts the school year; before it, the
		// previous year does.
		if(compare.compareTo("08/01") >= 0)
		{
		lastYearNum = Integer.parseInt(lastYear);
		currdate = "08/01/" + new Integer(lastYearNum).toString();
		}
		//------ else subtract a year
		else
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum -1;
		currdate = "08/01/" + new Integer(lastYearNum).toString();
		}
    	return currdate;
    }

     /**
      * Turns an MM/dd/yyyy date into a school-year code of two two-digit years. A date after July
      * gives that year and the next, "09/10/2024" → "2425". An earlier date gives the year before
      * and that year, "03/15/2023" → "2223". The input must end in a four-digit year.
      */
     private String getSchoolYear(String Date)
    {
    	String compare = Date.substring(0, 4);
		String lastYear = Date.substring((Date.length() - 4), Date.length());
		int lastYearNum = 0;
		String currdate = "";

		// Only four characters are compared, so "07/31" reads as "07/3", sorts before "07/31" and
		// counts as the earlier half. Dates from "08/01" onward count as the later half.
		if(compare.compareTo("07/31") > 0)
		{
		lastYearNum = Integer.parseInt(lastYear);
		lastYearNum = lastYearNum + 1;
		currdate = new Integer(lastYearNum).toString();
                lastYearNum = lastYearNum -1;
                String currdate2 = new Integer(lastYearNum).toString();
                currdate = currdate2.substring(currdate2.length()-2, currdate2.length()) + currdate.substring(currdate.length()-2, currdate.length());
		}
		else
		{
		lastYearNum = Integer.parseInt(lastYear);
		currdate = new Integer(lastYearNum).toString();
                lastYearNum = lastYearNum -1;
                String currdate2 = new Integer(lastYearNum).toString();
                currdate = currdate2.substring(currdate2.length()-2, currdate2.length()) + currdate.substring(currdate.length()-2, currdate.length());
		}
		
    	return currdate;
    }

     /**
      * Static helper that hands any component to PrintUtilities.
      */
     public static void printComponent(Component c)
    {
        new PrintUtilities(c);
    }

    /**
     * Runnable entry point. Running this object on a thread just reopens the setup dialog.
     */
    public void run(){

        SetupDialog();
    }

    /**
     * Sends one print job without a dialog. The job calls print(Graphics, PageFormat, int) below,
     * which draws one page. Name lists print in portrait and the count summary in landscape, and
     * errors are only logged.
     */
    public void print()
    {
      PrinterJob  printJob = PrinterJob.getPrinterJob();
      PageFormat format = new PageFormat();
      if(this.printNames.isSelected())
        format.setOrientation(PageFormat.PORTRAIT);
      else
        format.setOrientation(PageFormat.LANDSCAPE);
      printJob.setPrintable(this, format);
      try{
        printJob.print();
      }catch(Exception ex)
      {
          ex.printStackTrace();
      }

    }

    /**
     * District chooser built by SetupDialog from getDistricts. Its listener stores the chosen
     * district in schoolDistrictS.
     */
    private JComboBox districtC;

    /**
     * School chooser. DisplayGraph, drawShapes, SaveFileOptions and showCountSummary take the
     * school number from the first three characters of its selection.
     */
    private JComboBox schoolC;

    /**
     * All first-year students, as copied from GLogic. The ALL STUDENTS count cells show it, and so
     * does the LIST button on the non-totals path.
     */
    private Vector allVector;

    /**
     * getKey computes globalKey once and then returns the cached value.
     */
    private boolean keySet;

    private String globalKey;

    private String Directory;

/**
 * Displays the Setup Dialog Screen
 * 
 */
    public void SetupDialog() {
        // Only one setup dialog is kept. The old one is disposed, and every component below is
        // rebuilt fresh.
        if(PrintSetup != null){
            PrintSetup.dispose();
        }
        // The JDialogs and JPanels
        PrintSetup = new JDialog();
        PrintSetup.getContentPane().setLayout(new BorderLayout());
        PrintSetup.setTitle("STUDENT GRAPHS SETUP    stuCGraphs.java  "+ getVersion());
        // The top area stacks three rows: school and dates, the topic choices, and the chart
        // types.
        JPanel TopPanel = new JPanel(new GridLayout(3,1));
        JPanel aPanel = new JPanel(new GridLayout(3,1));
        JPanel bPanel = new JPanel(new GridLayout(4,2));
        JPanel cPanel = new JPanel(new GridLayout(4,2));
        aPanel.setBackground(panelbg);
        bPanel.setBackground(panelbg);
        cPanel.setBackground(panelbg);
        TopPanel.add(aPanel);
        TopPanel.add(bPanel);
        TopPanel.add(cPanel);
        TopPanel.setBackground(panelbg);

        // The Labels
        
        AsOfLabel2 = new PAMSLabel ("CURRENT ENTRY/LEAVE DATES: ", "Current Entry/Leave Dates in Gender/Ethnic Graphs",true,false);
        AsOfLabel = new PAMSLabel ("PREVIOUS ENTRY/LEAVE DATES: ", "Previous Entry/Leave Dates in Gender/Ethnic Graphs",true,false);
        
        PAMSLabel topicLabel = new PAMSLabel ("Graph Topic: ", "Choose the Subject on which to plot a graph",true,false);
        PAMSLabel formLabel = new PAMSLabel ("Graph Type: ", "Choose Bar Graph, Pie Chart or Line Graph.",true,false);

        // This local y hides the print position field y inside this method.
        int y = 5;  
        AsOfT = new JTextField(nowLast);
        AsOfT.setPreferredSize(new Dimension(100, 21));
        AsOfT.setBackground(yellowColor);
        // Pressing the mouse in a date field reformats its text with showDate and brings the setup
        // dialog back to the front.
        AsOfT.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(AsOfT);
                PrintSetup.toFront();
            }
        });
        AsOfT.setToolTipText("Graphing End Date");
        fromDateT = new JTextField(nowLast);
        fromDateT.setPreferredSize(new Dimension(100, 21));
        fromDateT.setBackground(yellowColor);
        fromDateT.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(fromDateT);
                PrintSetup.toFront();
            }
        });
        fromDateT.setToolTipText("Graphing Start Date");

        AsOfT2 = new JTextField(nowDate);
        AsOfT2.setPreferredSize(new Dimension(100, 21));
        AsOfT2.setBackground(yellowColor);
        AsOfT2.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(AsOfT2);
                PrintSetup.toFront();
            }
        });
        AsOfT2.setToolTipText("Current Graphing End Date");
        fromDateT2 = new JTextField(nowDate);
        fromDateT2.setPreferredSize(new Dimension(100, 21));
        fromDateT2.setBackground(yellowColor);
        fromDateT2.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(fromDateT2);
                PrintSetup.toFront();
            }
        });
        fromDateT2.setToolTipText("Current Graphing Start Date");
        
        // Each date row holds a label, the start field, the end field and a year combo.
        JPanel datesPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel datesPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        datesPanel.setBackground(panelbg);
        datesPanel2.setBackground(panelbg);

        // The year list is reloaded from the sponsor table before the combos are built, replacing
        // the pairs the constructor computed.
        initialize_jComboYear();
        yearComboBox = new JComboBox(YearVector);
        yearComboBox.setBackground(lightGreenColor);
        // The first combo defaults to the school year of the start date; the second defaults to
        // the current school year.
        yearComboBox.setSelectedItem(getSchoolYear(fromDateT.getText().trim()));
        yearComboBox2 = new JComboBox(YearVector);
        yearComboBox2.setBackground(lightGreenColor);
        yearComboBox2.setSelectedItem(schoolYearS);
        datesPanel.add(AsOfLabel);
        datesPanel.add(fromDateT);
        datesPanel.add(AsOfT);
        datesPanel.add(yearComboBox);
        datesPanel2.add(AsOfLabel2);
        datesPanel2.add(fromDateT2);
        datesPanel2.add(AsOfT2);
        datesPanel2.add(yearComboBox2);

        PAMSLabel districtLabel = new PAMSLabel ("DISTRICT: ", "Select District For Database",true,false);
        PAMSLabel schoolLabel = new PAMSLabel ("SCHOOL: ", "Select School For Database",true,false);
        
        JPanel schoolPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        schoolPanel.setBackground(panelbg);
        
        // Only district 900 sees every district; any other login gets its own district alone.
        districtC = getDistricts();
        districtC.setBackground(yellowColor);
        districtC.setPreferredSize(new Dimension(70, 25));
        districtC.setSelectedItem(schoolDistrictS);
        // JComboBox fires this for the deselected item and then for the selected one, so the new
        // district is the one left stored.
        districtC.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                schoolDistrictS = (e.getItem()).toString();
            }
        });

        schoolC = getSchools();
        schoolC.setBackground(yellowColor);
        schoolC.setPreferredSize(new Dimension(250, 25));
        // Entries read "number name", matching the strings getSchools builds.
        schoolC.setSelectedItem(schoolNumberS + " " + schoolNameS);
        
        // Limit the school choice to the current school on KP sites other than school 700
        if (hasKP && !schoolNumberS.equals("700")) {
            schoolC.removeAllItems();
            schoolC.addItem(schoolNumberS + " " + schoolNameS);
        }
        
        // Same deselect-then-select order as the district listener, so the last event leaves the
        // new school's name.
        schoolC.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                schoolNameS = (e.getItem()).toString();
                // Only the name after the school number in the selected "number name" entry is
                // kept.
                schoolNameS = schoolNameS.substring(schoolNameS.indexOf(' ') + 1).trim();
            }
        });
        
        schoolPanel.add(districtLabel);
        schoolPanel.add(districtC);
        schoolPanel.add(schoolLabel);
        schoolPanel.add(schoolC);

        aPanel.add(schoolPanel);
        aPanel.add(datesPanel);
        aPanel.add(datesPanel2);

        // Blank labels fill the unused grid cells, so in the 4-by-2 grids the checkboxes line up
        // in the right-hand column under their heading.
        JLabel blankLabel1 = new JLabel("      ");
        JLabel blankLabel2 = new JLabel("      ");
        JLabel blankLabel3 = new JLabel("      ");
        JLabel blankLabel4 = new JLabel("      ");
        JLabel blankLabel5 = new JLabel("      ");
        JLabel blankLabel6 = new JLabel("      ");
        JLabel blankLabel7 = new JLabel("      ");
        JLabel blankLabel8 = new JLabel("      ");

        // The Graph Topic Panel
        genderC = new JCheckBox("Gender/Ethnic");
        gainsC = new JCheckBox("Gains/Losses");
        totalsC = new JCheckBox("Total");
        genderC.setBackground(panelbg);
        gainsC.setBackground(panelbg);
        totalsC.setBackground(panelbg);
        genderC.setForeground(yellowColor);
        gainsC.setForeground(yellowColor);
        totalsC.setForeground(yellowColor);
        // The group makes the three topics exclusive, with gender/ethnic selected first.
        ButtonGroup checkGroup = new ButtonGroup();
        checkGroup.add(genderC);
        checkGroup.add(gainsC);
        checkGroup.add(totalsC);
        genderC.setSelected(true);
        bPanel.add(topicLabel);
        bPanel.add(blankLabel1);
        bPanel.add(blankLabel2);
        // Runs on mouse release only. Clicking the gender topic resets both date pairs: last
        // year's date in the upper row and today's in the lower. Both combos are then reselected.
        genderC.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent me) {
                if (genderC.isSelected()) {
                    AsOfLabel2.setText("PREVIOUS ENTRY/LEAVE DATES: ");
                    AsOfLabel2.setToolTipText("Previous Entry/Leave Dates in Gender/Ethnic Graphs");
                    AsOfLabel.setText("CURRENT ENTRY/LEAVE DATES: ");
                    AsOfLabel.setToolTipText("Current Entry/Leave Dates in Gender/Ethnic Graphs");
                    AsOfT.setText(nowLast);
                    AsOfT.setToolTipText("Graphing End Date");
                    fromDateT.setText(nowLast);
                    fromDateT.setToolTipText("Graphing Start Date");
                    AsOfT2.setText(nowDate);
                    AsOfT2.setToolTipText("Current Graphing End Date");
                    fromDateT2.setText(nowDate);
                    fromDateT2.setToolTipText("Current Leave Date");
                    yearComboBox.setSelectedItem(getSchoolYear(fromDateT.getText().trim()));
                    yearComboBox2.setSelectedItem(schoolYearS); 
                }
            }
        });
        // Gains/losses sets the upper row to the school year so far and the lower row to the same
        // span a year earlier. On 03/15/2024 these are 08/01/2023–03/15/2024 and
        // 08/01/2022–03/15/2023.
        gainsC.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                if (gainsC.isSelected()) {
                    AsOfLabel2.setText("PREVIOUS DATE RANGE: ");
                    AsOfLabel2.setToolTipText("Previous Date Range for Entry/Leave Graphs");
                    AsOfLabel.setText("CURRENT DATE RANGE: ");
                    AsOfLabel.setToolTipText("Later Date Range for Entry/Leave Graphs");
                    AsOfT.setText(nowDate);
                    AsOfT.setToolTipText("Previous Graphing End Date");
                    fromDateT.setText(startNow);
                    fromDateT.setToolTipText("Previous Graphing Start Date");
                    AsOfT2.setText(nowLast);
                    AsOfT2.setToolTipText("Current Graphing End Date");
                    fromDateT2.setText(startLast);
                    fromDateT2.setToolTipText("Current Start Date");
                    yearComboBox.setSelectedItem(getSchoolYear(fromDateT.getText().trim()));
                    yearComboBox2.setSelectedItem(schoolYearS);
                }
            }
        });        
        bPanel.add(genderC);
        bPanel.add(blankLabel3);
        bPanel.add(gainsC);
        bPanel.add(blankLabel4);
        // Total has no listener of its own, so picking it leaves the dates as they were.
        bPanel.add(totalsC);

        // The Graph Form Panel
        barC = new JCheckBox("Bar Chart");
        pieC = new JCheckBox("Pie Chart");
        lineC = new JCheckBox("Line Chart");
        barC.setBackground(panelbg);
        pieC.setBackground(panelbg);
        lineC.setBackground(panelbg);
        barC.setForeground(yellowColor);
        pieC.setForeground(yellowColor);
        lineC.setForeground(yellowColor);
        // Chart types are exclusive too, and pie starts selected.
        ButtonGroup checkGroup2 = new ButtonGroup();
        checkGroup2.add(barC);
        checkGroup2.add(pieC);
        checkGroup2.add(lineC);        
        pieC.setSelected(true);
        cPanel.add(formLabel);
        cPanel.add(blankLabel5);
        cPanel.add(blankLabel6);
        cPanel.add(barC);
        cPanel.add(blankLabel7);
        cPanel.add(pieC);
        cPanel.add(blankLabel8);
        cPanel.add(lineC);

        //The PrintSetup ButtonsPanel
        JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        ButtonPanel.setBackground(panelbg);
        PAMSKeyButton GraphButton =   new PAMSKeyButton("     GRAPH     ",10, "Displays A Graph");
        PAMSKeyButton ListButton =   new PAMSKeyButton("     LIST      ",10, "Displays A Graph");
        PAMSKeyButton CancelButton = new PAMSKeyButton("     CANCEL     ",10, "Returns to Graph");

        JLabel blankLabel = new JLabel("       ");
        blankLabel.setBackground(panelbg);
        blankLabel.setForeground(panelbg);
        JLabel blankLabel11 = new JLabel("       ");
        blankLabel11.setBackground(panelbg);
        blankLabel11.setForeground(panelbg);
        
        ButtonPanel.add(GraphButton);
        ButtonPanel.add(blankLabel);
        ButtonPanel.add(ListButton);
        ButtonPanel.add(blankLabel11);
        ButtonPanel.add(CancelButton);

        // Putting the Contents on the PrintSetup Display Screen
        PrintSetup.getContentPane().setBackground(panelbg);
        PrintSetup.getContentPane().add(TopPanel,BorderLayout.CENTER);
        PrintSetup.getContentPane().add(ButtonPanel,BorderLayout.SOUTH);
        // The dialog is placed at 300,170 and is 492 by 300 pixels.
        PrintSetup.setBounds(300,170,492,300);
        PrintSetup.show();

        // Allowing the Listeners to listen for their respective buttons being clicked
        GraphButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                SaveFileOptions();
                DisplayGraph();
                DisplayGraph2();
                PrintSetup.dispose();
            }	
        });		
        // Same order: the choices are passed on before either year's lists are loaded.
        ListButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                SaveFileOptions();
                LoadList();
                LoadList2();
                PrintSetup.dispose();
                // Totals mode opens the two count tables. Otherwise the first year's all-students
                // table opens, titled by topic, and the list chooser is brought in front of it.
                if(totals){
                    showCountSummary();
                    showCountSummary2();
                } else{
                    if(genderC.isSelected()){
                        showDialog("GENDER/ETHNIC LISTS",allVector);
                    }
                    else{
                        showDialog("ENTRY/LEAVE LISTS",allVector);
                    }                        
                    showStudentLists();
                    listsDialog.toFront();
                }
            }	
        });		
        CancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                PrintSetup.dispose();
            }	
        });		
        
        // Saved preferences are applied last, overriding the defaults set above once the dialog is
        // showing.
        getFileOptions();        
        
    }

    /**
     * Replaces YearVector with every spyear value in the sponsor table. The values come in the
     * order of the computed value, descending, and null years are skipped.
     */
    private void initialize_jComboYear()
    {
        YearVector = new Vector();
        
        String year = "";
        
        // Years whose first digits are above 50 are shifted down by 100 so the newest years sort first
        String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
        sql = sql + " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
        sql = sql + "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
        sql = sql + " order by value desc";
        
        try 
        {
            // On an SQL error the message is printed, and YearVector keeps whatever had already
            // been added.
            ResultSet rs = dlink.executeQuery(sql,false);
            
            while(rs.next())
            {    
                // String.valueOf turns a null column into the text "null", which the check below
                // skips.
                year = String.valueOf(rs.getString("spyear")).trim();
                if(!year.equals("null"))
                YearVector.addElement(year);
            }

            rs.close();
        }
        catch(SQLException sqle)
        {
            System.out.println("initialize_jComboYear "+ sqle);
        }
            
    }

/**
 * This method retrieves the user's preferences
 * for the school, the years and the entry/leave dates.
 *
 */
    public void getFileOptions() {

            String FileName = Directory + "optStuCGraphs" + getKey() + ".txt";

            String formattedText = "";
            String asof1 = "";
            String asof2 = "";
            String from1 = "";
            String from2 = "";
            Date date = new Date();
            SimpleDateFormat pamsf = new SimpleDateFormat("MM/dd/yyyy");
            // -1 means no saved year, and the combos are left alone.
            int year1 = -1;
            int year2 = -1;
            String school  = "";
            
        try {
            // Each value is read in its own try, so one missing preference does not stop the
            // others. Years fall back to -1, dates to today and the school to "".
            try
            {
                school = Preference.getPreference("School").trim();
            }
            catch(Exception nfe)
            {
                school = "";
            }
            
            try {
                year1 = Integer.parseInt(Preference.getPreference("Year1").trim());
            } catch (Exception nfe){
                year1 = -1;
            }
            try {
                year2 = Integer.parseInt(Preference.getPreference("Year2").trim());
            } catch (Exception nfe){
                year2 = -1;
            }
            try{
                asof1 = Preference.getPreference("EntryDate1").trim();
            } catch (Exception nfe) {
                asof1 = pamsf.format(date);
            }
            try{
                asof2 = Preference.getPreference("EntryDate2").trim();
            } catch (Exception nfe) {
                asof2 = pamsf.format(date);
            }
             try{
                from1 = Preference.getPreference("LeaveDate1").trim();
            } catch (Exception nfe) {
                from1 = pamsf.format(date);
            }
            try{
                from2 = Preference.getPreference("LeaveDate2").trim();
            } catch (Exception nfe) {
                from2 = pamsf.format(date);
            }

        } catch (Exception ioe) {
        }
            System.out.println("Retrieving Options:  YEAR ("+year1+" "+year2+") " +
                " As Of: ("+ asof1 +" "+ asof2 + ")  From: (" + from1 + " " + from2 + ")");
            // Years were saved as combo positions, not text, so restoring selects whatever year
            // now sits at that position.
            if(year1>-1)
                yearComboBox.setSelectedIndex(year1);
            if(year2>-1)
                yearComboBox2.setSelectedIndex(year2);
            if (asof1.length()>0)
                AsOfT.setText(asof1);
            if (asof2.length()>0)
                AsOfT2.setText(asof2);
            if (from1.length()>0)
                fromDateT.setText(from1);
            if (from2.length()>0)
                fromDateT2.setText(from2);
            // The school is restored by its full "number name" text, as SaveFileOptions stored it.
            if (school.length()>0)
                schoolC.setSelectedItem(school);
        
    }

    /**
     * Builds the per-user key once, from the district and school numbers in SysFile followed by
     * the login ID with no separator, and caches it in globalKey.
     */
    private String getKey()
    {
        if(!keySet)
        {
            keySet = true;
            SysFile sysData = new SysFile(master);
            String aDistrict = sysData.getDistrictNumber();
            String aSchool = sysData.getSchoolNumber();
            globalKey = master.getloginID();
            globalKey = aDistrict + aSchool + globalKey; 
        }
        return globalKey;
    }

	private Vector allVector2;

	/**
	 * Hands the current setup choices to GLogic and saves them as preferences. Any exception, such
	 * as a combo with no selection, silently skips both steps.
	 */
	private void SaveFileOptions()
	{
		try
		{
			int indexYear=yearComboBox.getSelectedIndex();
			int indexYear2=yearComboBox2.getSelectedIndex();
			String Year1, Year2, asof1, asof2, from1, from2, schoolnum;

			Year1=(yearComboBox.getSelectedItem()).toString().trim();
			Year2=(yearComboBox2.getSelectedItem()).toString().trim();
			asof1=AsOfT.getText().trim();
			asof2=AsOfT2.getText().trim();
			from1=fromDateT.getText().trim();
			from2=fromDateT2.getText().trim();
			schoolnum=schoolC.getSelectedItem().toString().trim();
			// The school number is the first three characters of the entry. The blank first entry
			// has two characters, so substring throws and the outer catch skips SetData and
			// saving.
			schoolnum=schoolnum.substring(0, 3);

			// SetData takes both year codes, the district and the school, then the end and start
			// dates of each year, and whether the gender topic is on.
			GLogic.SetData(Year1, Year2, schoolDistrictS, schoolnum, asof1, from1,
				asof2, from2, genderC.isSelected());

			try //Save selections into preferences file...
			{
				// Stored in the form getFileOptions reads back: the school as full text and the
				// years as combo positions.
				Preference.setPreference("School", schoolC.getSelectedItem().toString().trim());
				Preference.setPreference("Year1", String.valueOf(indexYear));
				Preference.setPreference("EntryDate1", asof1);
				Preference.setPreference("LeaveDate1", from1);
				Preference.setPreference("Year2", String.valueOf(indexYear2));
				Preference.setPreference("EntryDate2", asof2);
				Preference.setPreference("LeaveDate2", from2);
			}
			catch(Exception q)
			{
				System.out.println("Error seting the preferences.");
				q.printStackTrace();
				System.out.println("End of preference setting error.");
			}

			System.out.println(indexYear+" "+indexYear2+" As Of: "+asof1+" "+asof2);
			
		}
		catch(Exception ioe)
		{
		}
	}

	/**
	 * Clears the first-year vectors, asks GLogic to load that year's lists, then takes its
	 * vectors, so the list buttons, tables and print code see the new results.
	 */
	private void LoadList()
	{
		whiteV = new Vector(1,1);
		blackV = new Vector(1,1);
		OtherS = new Vector(1,1);
		maleV = new Vector(1,1);
		femaleV = new Vector(1,1);
		OtherRV = new Vector(1,1);
		whiteF = new Vector(1,1);
		whiteM = new Vector(1,1);
		blackF = new Vector(1,1);
		blackM = new Vector(1,1);
		OtherF = new Vector(1,1);
		OtherM = new Vector(1,1);
		allVector = new Vector(1,1);
		entryV = new Vector(1,1);
		leaveV = new Vector(1,1);
		E2 = new Vector(1,1);
		E5 = new Vector(1,1);
		E7 = new Vector(1,1);
		L4 = new Vector(1,1);
		L3 = new Vector(1,1);
		L66 = new Vector(1,1);
		L65 = new Vector(1,1);
		L68 = new Vector(1,1);
		L64 = new Vector(1,1);
		LO = new Vector(1,1);
		EO = new Vector(1,1);
		
		// Must follow SaveFileOptions, since GLogic works from the selections given to SetData.
		GLogic.LoadList();

		whiteV = GLogic.getwhiteV();
		blackV = GLogic.getblackV();
		OtherS = GLogic.getOtherS();
		maleV = GLogic.getmaleV();
		femaleV = GLogic.getfemaleV();
		OtherRV = GLogic.getOtherRV();
		whiteF = GLogic.getwhiteF();
		whiteM = GLogic.getwhiteM();
		blackF = GLogic.getblackF();
		blackM = GLogic.getblackM();
		OtherF = GLogic.getOtherF();
		OtherM = GLogic.getOtherM();
		allVector = GLogic.getallVector();
		entryV = GLogic.getentryV();
		leaveV = GLogic.getleaveV();
		E2 = GLogic.getE2();
		E5 = GLogic.getE5();
		E7 = GLogic.getE7();
		L4 = GLogic.getL4();
		L3 = GLogic.getL3();
		L66 = GLogic.getL66();
		L65 = GLogic.getL65();
		L68 = GLogic.getL68();
		L64 = GLogic.getL64();
		LO = GLogic.getLO();
		EO = GLogic.getEO();
	}

	/**
	 * Prints a JTable as fixed-width text through PrintPrep. Each cell is padded or cut to its
	 * column width and followed by "|", each row ends with a newline, and the header also goes to
	 * PrintPrep separately.
	 */
	private void printTable(JTable tempTable, String Header, Vector widths)
	{
		String Message="", temp="";
		int max=tempTable.getColumnCount();
		int[] width=new int[max];

		// A width that is not a number becomes 10. Columns beyond the widths list raise
		// ArrayIndexOutOfBoundsException and are left out of the header.
		for(int a=0;a<max;a++)
		{
			try
			{
				try
				{
					width[a]=Integer.parseInt(widths.elementAt(a).toString());
					Header=Header+CutLineR(tempTable.getColumnName(a), width[a])+"|";
				}
				catch(NumberFormatException nfe)
				{
					Header=Header+CutLineR(tempTable.getColumnName(a), 10)+"|";
				}
			}
			catch(ArrayIndexOutOfBoundsException aioobe)
			{
			}
		}

		int maxRow=tempTable.getRowCount();
		int last=maxRow;
		int rowcount=0;
		int widthi=5;

		// Rows are handled in blocks of at most 50.
		if(maxRow>50)
		{
			last=50;
		}

		int stop=0;

		// With 120 rows the blocks cover 0–49, 50–99 and 100–119. With no rows the loop runs once,
		// adds nothing, and only the header is printed.
		do
		{
			System.out.println("Started Loop:"+stop+" "+last+" "+rowcount);

			for(int j=stop;j<(stop+last)&&j<maxRow;j++)
			{
				int row=j;
				// Forces the inner loop to end after this row once the block's 50th row is
				// reached; the loop bound stops a short last block at the final row.
				if(rowcount==(stop+49)||rowcount==maxRow)
				{
					j=(stop+last);
				}
				
				rowcount++;

				for(int k=0;k<max;k++)
				{
					// An empty or null cell prints as a blank.
					temp=" ";

					try
					{
						try
						{
							try
							{
								temp=tempTable.getValueAt(row, k).toString().trim();
							}
							catch(NullPointerException npe)
							{
							}
						}
						catch(ArrayIndexOutOfBoundsException aioobee)
						{
						}
						// A column with no width of its own falls back to the width of the
						// previous column.
						widthi=width[k];
						Message=Message+CutLineR(temp, widthi)+"|";
					}
					catch(ArrayIndexOutOfBoundsException aioobe)
					{
						Message=Message+CutLineR(temp, widthi)+"|";
					}
				}

				Message=Message+"\n";
			}

			stop=stop+50;

			// Only the first 300 characters of the text built so far are logged.
			System.out.println(Message.substring(0,Math.min(300, Message.length())));
		}while(rowcount<maxRow);

		Header=Header+"\n";

		try
		{
			String layout="p";
			new PrintPrep(Header+Message, 1000, Header, layout, 8);
			Message="";
		}
		catch (Exception se)
		{
			String message3 = "An Error Occurred While Trying to Print: " + se.getMessage() ;
			System.out.println(message3) ;			
		}

		System.out.println("Reached end of page");
	}

	/**
	 * Second-year counterpart of LoadList, using GLogic.LoadList2 and the 2-suffixed getters.
	 */
	private void LoadList2()
	{
		whiteV2 = new Vector(1,1);
		blackV2 = new Vector(1,1);
		OtherS2 = new Vector(1,1);
		maleV2 = new Vector(1,1);
		femaleV2 = new Vector(1,1);
		OtherRV2 = new Vector(1,1);
		whiteF2 = new Vector(1,1);
		whiteM2 = new Vector(1,1);
		blackF2 = new Vector(1,1);
		blackM2 = new Vector(1,1);
		OtherF2 = new Vector(1,1);
		OtherM2 = new Vector(1,1);
		entryV2 = new Vector(1,1);
		leaveV2 = new Vector(1,1);
		E22 = new Vector(1,1);
		E52 = new Vector(1,1);
		E72 = new Vector(1,1);
		L42 = new Vector(1,1);
		L32 = new Vector(1,1);
		L662 = new Vector(1,1);
		L652 = new Vector(1,1);
		L682 = new Vector(1,1);
		L642 = new Vector(1,1);
		LO2 = new Vector(1,1);
		EO2 = new Vector(1,1);
		allVector2 = new Vector(1,1);
		
		GLogic.LoadList2();

		whiteV2 = GLogic.getwhiteV2();
		blackV2 = GLogic.getblackV2();
		OtherS2 = GLogic.getOtherS2();
		maleV2 = GLogic.getmaleV2();
		femaleV2 = GLogic.getfemaleV2();
		OtherRV2 = GLogic.getOtherRV2();
		whiteF2 = GLogic.getwhiteF2();
		whiteM2 = GLogic.getwhiteM2();
		blackF2 = GLogic.getblackF2();
		blackM2 = GLogic.getblackM2();
		OtherF2 = GLogic.getOtherF2();
		OtherM2 = GLogic.getOtherM2();
		allVector2 = GLogic.getallVector2();
		entryV2 = GLogic.getentryV2();
		leaveV2 = GLogic.getleaveV2();
		E22 = GLogic.getE22();
		E52 = GLogic.getE52();
		E72 = GLogic.getE72();
		L42 = GLogic.getL42();
		L32 = GLogic.getL32();
		L662 = GLogic.getL662();
		L652 = GLogic.getL652();
		L682 = GLogic.getL682();
		L642 = GLogic.getL642();
		LO2 = GLogic.getLO2();
		EO2 = GLogic.getEO2();
	}

/////////////Printing Methods
	public void actionPerformed(ActionEvent e)
	{
		// Only a JButton source triggers printing. It shows the platform print dialog and prints
		// this Printable in portrait if the user confirms.
		if(e.getSource() instanceof JButton)
		{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat format = new PageFormat();
			format.setOrientation(PageFormat.PORTRAIT);
			printJob.setPrintable(this,format);

			if(printJob.printDialog())
			{
				try
				{
					printJob.print();
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Paints the plain panel. The cast is the same whichever chart type is chosen, and nothing
	 * more is drawn here.
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		Graphics2D g2;
		
		if(pieC.isSelected())
			g2 = (Graphics2D) g;
		else
			g2 = (Graphics2D) g;
	}

///////////////////////////////GRAPH METHODS HERE/////////////////////////////////////

	/**
	 * DisplayGraph
	 * Main Display method, sets up, and keeps track of button presses, etc..
	 */
	private void DisplayGraph()
	{
		// Rebuilds the first-year graph dialog from scratch on every call. The listeners inside it
		// call this method again to redraw.
		if(blackLog.isShowing())
		{
			blackLog.dispose();
		}

		blackLog = new JDialog();
		String year="";
		try
		{
			// The title uses the first year combo, and the school number is refreshed from
			// schoolC. With nothing selected the title falls back to "0102".
			year=(yearComboBox.getSelectedItem()).toString().trim();
			schoolNumberS=schoolC.getSelectedItem().toString().substring(0,3);
		}
		catch(NullPointerException npe)
		{
			year="0102";
		}

		blackLog.setTitle("Year: "+year+"    "+getVersion());
		infoBox=new Box(BoxLayout.Y_AXIS);

		// The "i" button opens the first-year list chooser; the click position is only logged.
		PAMSButton infoB = new PAMSButton(" i ", "Display Detailed Lists");
		
				infoB.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent me)
					{
						int x=me.getX();
						int y=me.getY();
						System.out.println("Activated The Box X: "+x+" Y: "+y);

						showStudentLists();
					}
				});

		buttonBox = new Box(BoxLayout.X_AXIS);
		
		Container rootPane = blackLog.getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		PAMSButton setupButton = new PAMSButton("SETUP", "Show Setup Factors For This Graph");
		PAMSButton doneButton = new PAMSButton("DONE", "Close Dialog");

		// The button names the type it switches to: pie shown gives "BAR", bar shown gives "PIE",
		// and line also gives "BAR".
		String title="BAR";

		if(pieC.isSelected())
		{
			title="BAR";
		}
		else if(barC.isSelected())
		{
			title="PIE";
		}

		typeButton = new PAMSButton(title, "Switch to Bar Chart");

		// SETUP reopens the setup dialog. The graph dialogs stay open until they are redrawn or
		// closed.
		setupButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				SetupDialog();
			}
		});

		// Pie switches to bar, and bar or line switches to pie. The dialog is rebuilt with fillAll
		// true, so GLogic recomputes.
		typeButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				String title="BAR";
				String tip="Switch to Bar Chart";

				if(pieC.isSelected())
				{
					barC.setSelected(true);
				}
				else
				{
					pieC.setSelected(true);
					title="PIE";
					tip="Switch to Pie Chart";
				}

				typeButton.setText(title);
				typeButton.setToolTipText(tip);

				DisplayGraph();
			}
		});

		// DONE closes only this dialog; the second-year dialog stays open.
		doneButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				blackLog.dispose();
			}
		});

		PAMSLabel fromLabel=null, toLabel=null;

		// The gender topic labels the dates as entry and leave; gains labels them as a from/to
		// range.
		if(genderC.isSelected()) //Check for Gender or Gains/Losses
		{
			fromLabel = new PAMSLabel("ENTRY: ","Graph Entry Date",true,false);
			toLabel = new PAMSLabel("LEAVE: ","Graph Leave Date",true,false);
		}
		else
		{
			fromLabel = new PAMSLabel("FROM: ","Graph From Date",true,false);
			toLabel = new PAMSLabel("TO: ","Graph To Date",true,false);
		}

		// The dialog's fields start as copies of the setup dates. Only a changed date is copied
		// back, and only then is the dialog redrawn.
		FromDateT= new JTextField(fromDateT.getText().trim());
		FromDateT.setBackground(yellowColor);
		
				FromDateT.addMouseListener(new MouseAdapter() //Set the selected date
				{
					public void mousePressed(MouseEvent me)
					{
						String start= FromDateT.getText().trim();
						showDate(FromDateT);

						if(!(start.equalsIgnoreCase(FromDateT.getText().trim())))
						{
							fromDateT.setText(FromDateT.getText().trim());
							DisplayGraph();			
						}
						blackLog.toFront();
					}
				});
		
		asofT = new JTextField(AsOfT.getText().trim());
		asofT.setBackground(yellowColor);
		
				asofT.addMouseListener(new MouseAdapter() //Set the selected date
				{
					public void mousePressed(MouseEvent me)
					{
						String start=asofT.getText().trim();
						showDate(asofT);

						if(!(start.equalsIgnoreCase(asofT.getText().trim())))
						{
							AsOfT.setText(asofT.getText().trim());
							DisplayGraph();			
						}
						blackLog.toFront();
					}
				});

		// Built with the shared label and tip, so a toggle made in the other dialog shows up here
		// on rebuild.
		percentButton=new PAMSButton(percentName, percentTip);

				// Flips this dialog between counts and percentages, together with the shared
				// showNumbers, and stores the next label and tip. It redraws with fillAll false,
				// so the current counts are reused instead of recomputed.
				percentButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent ae)
					{
						percentButton.getText().trim();
						
						if(showNumbers1==false)
						{
							showNumbers1=true;
							showNumbers=true;
							percentName=" % ";
							percentTip="Show Percentages";
						}
						else
						{
							showNumbers1=false;
							showNumbers=false;
							percentName="Qty";
							percentTip="Show Quantity instead of Percent";
						}

						fillAll=false;
						DisplayGraph();
					}
				});

		// Opens the print setup dialog for the current topic.
		PAMSButton printB = new PAMSButton(" P ", "Print Report");

				printB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent ae)
					{
						FullPrintJob(false);			
					}
				});
		
		// The bottom row holds the date labels and fields, then percent, lists, print, type, setup
		// and done.
		buttonBox.add(fromLabel);
		buttonBox.add(FromDateT);
		buttonBox.add(toLabel);
		buttonBox.add(asofT);
		
		buttonBox.add(percentButton);
		buttonBox.add(infoB);
		buttonBox.add(printB);
		buttonBox.add(typeButton);
		buttonBox.add(setupButton);
		buttonBox.add(doneButton);

		JPanel jp = new JPanel();
		String TopTitle = "Student Gender/Ethnic";
		
		// Gains/losses shows two charts, leaves and gains. A normal build recomputes through
		// makeInfoOnLeaves and adds them. After a percent toggle the current counts are refilled
		// and the charts added here, and fillAll goes back to true.
		if(gainsC.isSelected())
		{
			TopTitle="Student Gains/Losses";		

			if(fillAll)
			{
				makeInfoOnLeaves();
			}
			else
			{
				FillEntryChart(true);

				if(barC.isSelected())
				{
					infoBox.add(bc);
					infoBox.add(bc2);
				}
				else if(pieC.isSelected())
				{
					infoBox.add(ac);
					infoBox.add(ac2);
				}
				else if(lineC.isSelected())
				{
					infoBox.add(lc);
					infoBox.add(lc2);
				}

				fillAll=true;
			}
		}
		else
		{
			// Gender/ethnic shows one chart, built the same two ways.
			if(fillAll)
			{
				makeInfoOnGender();
			}
			else
			{
				FillGenderChart(true);
				fillAll=true;

				if(barC.isSelected())
				{
					infoBox.add(bc);
				}
				else if(pieC.isSelected())
				{
					infoBox.add(ac);
				}
				else if(lineC.isSelected())
				{
					infoBox.add(lc);
				}
			}
		}

		jp.setBorder(BorderFactory.createTitledBorder(TopTitle));
		jp.add(infoBox);

		rootPane.add(jp);
		rootPane.add(buttonBox);

		blackLog.pack();
		blackLog.setVisible(true);

		// The gains dialog is 220 pixels taller and 100 higher to fit two charts: 390 by 520 at y
		// 20, instead of 390 by 300 at y 120.
		int added=0, subtracted=0;

		if(gainsC.isSelected())
		{
			added=220;
			subtracted=-100;
		}

		blackLog.setBounds(10, 120+subtracted, 390, 300+added);
		blackLog.show();

	}    //Finish Graph  Method

	/**
	 * Second-year counterpart of DisplayGraph, placed to its right. It reads the second combo and
	 * date fields and fills infoBox2 through the second-year fill path.
	 */
	private void DisplayGraph2() {
		
		// Seeds the dialog's end date before asofT2 is rebuilt from its own text below. An entry
		// of three characters or fewer is replaced by today's date.
		String date = AsOfT2.getText().trim();
		if (date.length() > 3) {
			asofT2.setText(date);
		} else {
			asofT2.setText(nowDate);
		}

		if (blackLog2.isShowing()) {
			blackLog2.dispose();
		}
		blackLog2 = new JDialog();
		String year = "";
		try {
			year = yearComboBox2.getSelectedItem().toString().trim();
		} catch (NullPointerException npe) {
			year = "0102";
		}
		blackLog2.setTitle("Year: " + year + "    " + getVersion());

		infoBox2 = new Box(BoxLayout.Y_AXIS);
		buttonBox2 = new Box(BoxLayout.X_AXIS);

		// A click anywhere on the dialog window also opens the second-year list chooser.
		blackLog2.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				System.out.println("Activated The Log");
				showStudentLists2();
			}
		}
		);

		// The "i" button opens the second-year list chooser.
		PAMSButton infoB2 = new PAMSButton(" i ",
				"Display Detailed Lists");
		infoB2.addMouseListener(new MouseAdapter(){
				public void mousePressed(MouseEvent me) {
					int x2=me.getX();
					int y2=me.getY();
					showStudentLists2();
				}
			}
		);

		Container rootPane = blackLog2.getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		PAMSButton setupButton2 = new PAMSButton("SETUP",
				"Show Setup Factors For This Graph");
		PAMSButton doneButton2 = new PAMSButton("DONE",
				"Close Dialog");
				
		String title="BAR";
		
		if (pieC.isSelected()) {
			title="BAR";
		} else if(barC.isSelected()) {
			title="PIE";
		} 
		typeButton2= new PAMSButton(title,
				"Switch to Bar Chart");

		// SETUP reopens the setup dialog, replacing any open one.
		setupButton2.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					SetupDialog();
				}
			}
		);
		
				
		// Switching type changes the shared pieC/barC selection, so the first dialog also shows
		// the new type the next time it is rebuilt.
		typeButton2.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					String title="BAR";
					String tip="Switch to Bar Chart";
					if (pieC.isSelected()) {
						barC.setSelected(true);
					} else {
						pieC.setSelected(true);
						title="PIE";
						tip="Switch to Pie Chart";
					}
					
					typeButton2.setText(title);
					typeButton2.setToolTipText(tip);
					DisplayGraph2();
				}
			}
		);
		
		doneButton2.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					blackLog2.dispose();
				}
			}
		);

		PAMSLabel fromLabel=null;
		PAMSLabel toLabel=null;
		
		
		if (genderC.isSelected()) {
			fromLabel = new PAMSLabel("ENTRY: ",
					"Graph Entry Date", true, false);
			toLabel = new PAMSLabel("LEAVE: ",
					"Graph Leave Date", true, false);
		} else {
			fromLabel = new PAMSLabel("FROM: ",
					"Graph From Date", true, false);
			toLabel = new PAMSLabel("TO: ",
					"Graph To Date", true, false);
		}
		
		FromDateT2 = new JTextField(fromDateT2.getText().trim());
		FromDateT2.setBackground(yellowColor);
		FromDateT2.addMouseListener(
				new MouseAdapter() {
					public void mousePressed(MouseEvent me) {
						String start = FromDateT2.getText().trim();
						showDate(FromDateT2);
						if (!start.equalsIgnoreCase(FromDateT2.getText().trim())) {
							fromDateT2.setText(FromDateT2.getText().trim());
							DisplayGraph2();
						}
						blackLog2.toFront();
					}
				}
		);
		
		// The new field is built from the previous field's text, which the top of this method has
		// just set.
		asofT2 = new JTextField(asofT2.getText().trim());
		asofT2.setBackground(yellowColor);
		asofT2.addMouseListener(
				new MouseAdapter() {
					public void mousePressed(MouseEvent me) {
						String start = asofT2.getText().trim();
						showDate(asofT2);
						if (!start.equalsIgnoreCase(asofT2.getText().trim())) {
							AsOfT2.setText(asofT2.getText().trim());
							DisplayGraph2();
						}
						blackLog2.toFront();
					}
				}
		);

		percentButton2 = new PAMSButton(
				percentName,
				percentTip);
		// Toggles this dialog's state along with the shared showNumbers, label and tip. Only this
		// dialog is redrawn.
		percentButton2.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						String percentName2 = percentButton2.getText().trim();
						if (showNumbers2 == false) {
							showNumbers2 = true;
							showNumbers = true;
							percentName = " % ";
							percentTip = "Show Percentages instead of Quantity (Qty)";
						} else {
							showNumbers2 = false;
							showNumbers = false;
							percentName = "Qty";
							percentTip = "Show Quantities instead of Percent %";
						}

						fillAll = false;
						DisplayGraph2();

					}
				}
		);

		PAMSButton printB = new PAMSButton(
				" P ", "Print Report");
		printB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {

						FullPrintJob(false);

					}
				}
		);

		

		buttonBox2.add(fromLabel);
		buttonBox2.add(FromDateT2);
		buttonBox2.add(toLabel);
		buttonBox2.add(asofT2);
		buttonBox2.add(percentButton2);
		buttonBox2.add(infoB2);
		buttonBox2.add(printB);
		buttonBox2.add(typeButton2);
		buttonBox2.add(setupButton2);
		buttonBox2.add(doneButton2);

		JPanel infoPane = new JPanel();

		
		String TopTitle = "Student Gender/Ethnic";
		// Same two build paths as DisplayGraph, through the second-year methods makeInfoOnLeaves2
		// and FillEntryChart(false).
		if (gainsC.isSelected()) {
			TopTitle = "Student Gains/Losses";
			if (fillAll) {
				makeInfoOnLeaves2();
			} else {
				FillEntryChart(false);
				if(barC.isSelected()) {
					infoBox2.add(bc);
					infoBox2.add(bc2);
				} else if(pieC.isSelected()) {
					infoBox2.add(ac);
					infoBox2.add(ac2);
				}
				else if(lineC.isSelected()) {
					infoBox2.add(lc);
					infoBox2.add(lc2);
				}
				

				fillAll = true;			
			}

		} else {
			if (fillAll) {
				makeInfoOnGender2();
			} else {
				

				FillGenderChart(false);
				if(barC.isSelected()) {
					infoBox2.add(bc);
				} else if(pieC.isSelected()) {
					infoBox2.add(ac);
				} else if(lineC.isSelected()) {
					infoBox2.add(lc);
				
				}

				fillAll = true;
		
			}

		}
		
		
		infoPane.setBorder(BorderFactory.createTitledBorder(
				TopTitle));

		// Clicking the chart area opens the second-year list chooser as well.
		infoPane.addMouseListener(
			new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					int x = me.getX();
					int y = me.getY();
	
					System.out.println("Activated The Box X: "
							+ x + " Y: " + y);
					showStudentLists2();
				}
			}
		);

		infoPane.add(infoBox2);

		rootPane.add(infoPane);	
		rootPane.add(buttonBox2);
		blackLog2.pack();
		blackLog2.setVisible(true);
		int added = 0;
		int subtracted = 0;
		if (gainsC.isSelected()) {

			added = 220;
			subtracted = -100;
		}
		// At x 400 it sits beside the first dialog, which is at x 10 and 390 pixels wide.
		blackLog2.setBounds(400, 120 + subtracted, 390, 300 + added);
		blackLog2.show();

	}

	/**
	 * Asks GLogic to recompute the first year's gender data, builds the chart from it and adds the
	 * chart for the selected type. DisplayGraph must already have created infoBox.
	 */
	private void makeInfoOnGender() {
		
		GLogic.makeInfoOnGender();
		FillGenderChart(true);
					
		if(barC.isSelected()) {
			infoBox.add(bc);
		} else if(pieC.isSelected()) {
			infoBox.add(ac);
		} else if(lineC.isSelected()) {
			infoBox.add(lc);
		}
	}

	/**
	 * Same sequence for the second year, adding the chart to infoBox2.
	 */
	private void makeInfoOnGender2() {
	
	
		GLogic.makeInfoOnGender2();
		FillGenderChart(false);
		if(barC.isSelected()) {
			infoBox2.add(bc);
	    } else if(pieC.isSelected()) {
			infoBox2.add(ac);
		} else if(lineC.isSelected()) {
			infoBox2.add(lc);
		}


}

	/**
	 * Builds the first-year gender/ethnic chart, or hands off to FillGenderChart2 when first is
	 * false.
	 */
	private void FillGenderChart(boolean first) {
		if (!first) {
			FillGenderChart2();
			return;
		}

		whiteV = new Vector(1, 1);
		blackV = new Vector(1, 1);
		OtherS = new Vector(1, 1);
		maleV = new Vector(1, 1);
		femaleV = new Vector(1, 1);
		OtherRV = new Vector(1, 1);
		whiteF = new Vector(1, 1);
		whiteM = new Vector(1, 1);
		blackF = new Vector(1, 1);
		blackM = new Vector(1, 1);
		OtherF = new Vector(1, 1);
		OtherM = new Vector(1, 1);

		allVector = new Vector(1, 1);

		int count = 0;
		int male = 0;
		int female = 0;
		int black = 0;
		int white = 0;
		int otherS = 0;
		int otherR = 0;
		int c = 0;
		int Mblack = 0;
		int Mwhite = 0;
		int Mother = 0;
		int Fblack = 0;
		int Fwhite = 0;
		int Fother = 0;
		
		Vector temp=new Vector();
		
		System.out.println("second call");
		// GLogic returns twelve count strings, read in this exact order: male, female, black,
		// white, otherS, otherR, then black, white and other males, then black, white and other
		// females. Fewer entries throw ArrayIndexOutOfBoundsException, and a non-number throws
		// NumberFormatException.
		temp=GLogic.FillGenderChart(first);
		
		male = Integer.parseInt(temp.remove(0).toString().trim());
		female = Integer.parseInt(temp.remove(0).toString().trim());
		black = Integer.parseInt(temp.remove(0).toString().trim());
		white = Integer.parseInt(temp.remove(0).toString().trim());
		otherS = Integer.parseInt(temp.remove(0).toString().trim());
		otherR = Integer.parseInt(temp.remove(0).toString().trim());
		Mblack = Integer.parseInt(temp.remove(0).toString().trim());
		Mwhite = Integer.parseInt(temp.remove(0).toString().trim());
		Mother = Integer.parseInt(temp.remove(0).toString().trim());
		Fblack = Integer.parseInt(temp.remove(0).toString().trim());
		Fwhite = Integer.parseInt(temp.remove(0).toString().trim());
		Fother = Integer.parseInt(temp.remove(0).toString().trim());
		
		whiteV = GLogic.getwhiteV();
		blackV = GLogic.getblackV();
		OtherS = GLogic.getOtherS();
		maleV = GLogic.getmaleV();
		femaleV = GLogic.getfemaleV();
		OtherRV = GLogic.getOtherRV();
		whiteF = GLogic.getwhiteF();
		whiteM = GLogic.getwhiteM();
		blackF = GLogic.getblackF();
		blackM = GLogic.getblackM();
		OtherF = GLogic.getOtherF();
		OtherM = GLogic.getOtherM();

		allVector = GLogic.getallVector();

		// The total is the sum of the six gender-by-ethnic cells. It sets the bar and line scale
		// and is the base of every percentage.
		count = Mwhite + Fwhite + Mblack + Fblack + Mother + Fother;

		
		// Only the chart for the selected type is rebuilt; the other chart fields keep their
		// earlier instances.
		if (barC.isSelected()) {
			bc = new stuBarChart("Gender/Ethnic", 0, (count));
		} else if (pieC.isSelected()) {
			ac = new stuPieChart("Gender/Ethnic");
		} else if (lineC.isSelected()) {
			lc = new stuLineChart("Gender/Ethnic", 0, (count));
		}

		
		
			
			if (first) {
				
				// Summary line with the total and the male, female, white, black and other-ethnic
				// counts.
				infoBox.add(new JLabel("  Tot: " + count + "  M: " + male + "  F: " + female
						+ "  W: " + white + "  B: " + black + "  O: " + otherR));
			} else {
				
				infoBox2.add(new JLabel("  Tot: " + count + "  M: " + male + "  F: " + female
						+ "  W: " + white + "  B: " + black + "  O: " + otherR));
		    }   
				int OtherR = Mother + Fother;
				int num=Mwhite;
	            // Rounded percentage: 37 of 120 gives 30.83 + 0.5, cut to 31. With a total of 0
	            // the division gives NaN, and the cast turns that into 0.
	            int percent=(int)(((double)100*num/(double)count)+0.5);	
	    	    String letterElement = "WM";
	    	    String value="";
	    	    // The label reads "37 WM" in count mode or "31% WM" in percent mode.
	    	    if (showNumbers) {
					value = num + " " + letterElement;
				} else {
					value = percent + "% " + letterElement;
				}
	    	    
	    	    if(barC.isSelected()) {
				
	    	        bc.addItem(value, num, colorArray[c]);
		    	  } else if(pieC.isSelected()) {
					
	    	    	ac.addItem(value, num, colorArray[c]);
	    	      } else if(lineC.isSelected()) {    	    	   	
	    	    	lc.addItem(value, num, colorArray[c]);
	    	      }

				// The next slice takes the next palette colour, so the six slices use colours 0 to
				// 5.
				c++;
				if (c > 9) {
					c = 0;
				}
			
				// The remaining slices follow the same pattern in this order: white females, black
				// males, black females, other males and other females.
				num=Fwhite;
	            percent=(int)(((double)100*num/(double)count)+0.5);	
	    	    letterElement = "WF";
	    	    
	    	    if (showNumbers) {
					value = num + " " + letterElement;
				} else {
					value = percent + "% " + letterElement;
				}
	    	   
	    	    if(barC.isSelected()) {
					
					bc.addItem(value, num, colorArray[c]);
		      } else if(pieC.isSelected()) {
					
				ac.addItem(value, num, colorArray[c]);
			  } else if(lineC.isSelected()) {
				    	
				lc.addItem(value, num, colorArray[c]);
			  }

				c++;
				if (c > 9) {
					c = 0;
	    	    } 
				
					num=Mblack;
		            percent=(int)(((double)100*num/(double)count)+0.5);	
		    	    letterElement = "BM";
		    	    
		    	    if (showNumbers) {
						value = num + " " + letterElement;
					} else {
						value = percent + "% " + letterElement;
					}
		    	   
		    	    if(barC.isSelected()) {
						
						bc.addItem(value, num, colorArray[c]);
			      } else if(pieC.isSelected()) {
						
					ac.addItem(value, num, colorArray[c]);
				  } else if(lineC.isSelected()) {
					    	
					lc.addItem(value, num, colorArray[c]);
				  }

					c++;
					if (c > 9) {
						c = 0;
					} 
					
						num=Fblack;
			            percent=(int)(((double)100*num/(double)count)+0.5);	
			    	    letterElement = "BF";
			    	    
			    	    if (showNumbers) {
							value = num + " " + letterElement;
						} else {
							value = percent + "% " + letterElement;
						}
			    	    
			    	    if(barC.isSelected()) {
							
			    	    	bc.addItem(value, num, colorArray[c]);
				    	  } else if(pieC.isSelected()) {
							
				    		ac.addItem(value, num, colorArray[c]);
					      } else if(lineC.isSelected()) {    	    	   	
					    
					    	lc.addItem(value, num, colorArray[c]);
					      } 
						c++;
						if (c > 9) {
							c = 0;
						}
						
						    num=Mother;
				            percent=(int)(((double)100*num/(double)count)+0.5);	
				    	    letterElement = "OthM";
				    	    
				    	    if (showNumbers) {
								value = num + " " + letterElement;
							} else {
								value = percent + "% " + letterElement;
							}
							
							if(barC.isSelected()) {
								
								bc.addItem(value, num, colorArray[c]);
					    	  } else if(pieC.isSelected()) {
								
							 ac.addItem(value, num, colorArray[c]);
						      } else if(lineC.isSelected()) {
							    	
						     lc.addItem(value, num, colorArray[c]);
						      }
							c++;
							if (c > 9) {
								c = 0;
							}
							
							
											    num=Fother;
									            percent=(int)(((double)100*num/(double)count)+0.5);	
									    	    letterElement = " Other FM";
									    	    
									    	    if (showNumbers) {
													value = num + " " + letterElement;
												} else {
													value = percent + "% " + letterElement;
												}
												
												if(barC.isSelected()) {
													
													bc.addItem(value, num, colorArray[c]);
										    	  } else if(pieC.isSelected()) {
													
												 ac.addItem(value, num, colorArray[c]);
											      } else if(lineC.isSelected()) {
												    	
											     lc.addItem(value, num, colorArray[c]);
											      } 
												c++;
												if (c > 9) {
													c = 0;
												}

	}

	/** component */
	public static Component c;

	/** fills the PieChart */
	//--------------------------
	private void FillGenderChart2(){

		// Second-year chart: the same twelve values in the same order, read from
		// GLogic.FillGenderChart2, go into the 2-suffixed vectors and infoBox2.
		whiteV2 = new Vector(1,1);
		blackV2 = new Vector(1,1);
		OtherS2 = new Vector(1,1);
		maleV2 = new Vector(1,1);
		femaleV2 = new Vector(1,1);
		OtherRV2 = new Vector(1,1);
		whiteF2 = new Vector(1,1);
		whiteM2 = new Vector(1,1);
		blackF2 = new Vector(1,1);
		blackM2 = new Vector(1,1);
		OtherF2 = new Vector(1,1);
		OtherM2 = new Vector(1,1);
		allVector2 = new Vector(1,1);

		int count = 0;
		// The cursor moves to the first row; SQL errors and a null result set are ignored.
		try {
			CentralQuery.first();
		}
		catch(SQLException sqle){}
		catch(NullPointerException npe){}
		int male = 0, female = 0, black = 0, white = 0, otherS = 0, otherR = 0, c = 0;
		int Mblack = 0, Mwhite = 0, Mother = 0, Fblack = 0, Fwhite = 0, Fother = 0;
		Vector temp = new Vector();
		temp = GLogic.FillGenderChart2();
		male = Integer.parseInt(temp.remove(0).toString().trim());
		female = Integer.parseInt(temp.remove(0).toString().trim());
		black = Integer.parseInt(temp.remove(0).toString().trim());
		white = Integer.parseInt(temp.remove(0).toString().trim());
		otherS = Integer.parseInt(temp.remove(0).toString().trim());
		otherR = Integer.parseInt(temp.remove(0).toString().trim());
		Mblack = Integer.parseInt(temp.remove(0).toString().trim());
		Mwhite = Integer.parseInt(temp.remove(0).toString().trim());
		Mother = Integer.parseInt(temp.remove(0).toString().trim());
		Fblack = Integer.parseInt(temp.remove(0).toString().trim());
		Fwhite = Integer.parseInt(temp.remove(0).toString().trim());
		Fother = Integer.parseInt(temp.remove(0).toString().trim());
		whiteV2 = GLogic.getwhiteV2();
		blackV2 = GLogic.getblackV2();
		OtherS2 = GLogic.getOtherS2();
		maleV2 = GLogic.getmaleV2();
		femaleV2 = GLogic.getfemaleV2();
		OtherRV2 = GLogic.getOtherRV2();
		whiteF2 = GLogic.getwhiteF2();
		whiteM2 = GLogic.getwhiteM2();
		blackF2 = GLogic.getblackF2();
		blackM2 = GLogic.getblackM2();
		OtherF2 = GLogic.getOtherF2();
		OtherM2 = GLogic.getOtherM2();
		allVector2 = GLogic.getallVector2();
		count = Mwhite + Fwhite + Mblack + Fblack + Mother + Fother;
		if(barC.isSelected())
			bc = new stuBarChart("Gender/Ethnic",0,count);
		else if(pieC.isSelected())
			ac = new stuPieChart("Gender/Ethnic");
		else if(lineC.isSelected())
			lc = new stuLineChart("Gender/Ethnic",0,count);
		//header
		infoBox2.add(new JLabel("  Tot: "+count+"  M: "+male+"  F: "+female+"  W: "+white+"  B: "+black+"  O: "+otherR));
		//end header
		//start group1
		int OtherR = Mother + Fother;
		int num = Mwhite;
		// Multiplying by 100.0 forces floating-point division, so the rounding matches the
		// first-year chart.
		int percent = (int) (100.0*num/count + 0.5);
		String letterElement = "WM";
		String value = "";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		// Incrementing first and then wrapping keeps c within the palette's 0–9 range.
		if(++c > 9)
			c = 0;
		num = Fwhite;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "WF";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = Mblack;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "BM";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = Fblack;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "BF";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = Mother;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "OthM";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = Fother;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = " Other FM";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
	}

	/** makes the other things for the Panel, info, averages, etc. */
	//--------------------------
	private void makeInfoOnLeaves(){
		// Recomputes the first year's entry/leave data in GLogic, builds both charts and adds them
		// to infoBox. A NullPointerException from adding a chart that was not built is ignored.
		GLogic.makeInfoOnLeaves();
		FillEntryChart(true); //true for 1st infobox
		try{
			if(barC.isSelected()){
				infoBox.add(bc);
				infoBox.add(bc2);
			}
			else if(pieC.isSelected()){
				infoBox.add(ac);
				infoBox.add(ac2);
			}
			else if(lineC.isSelected()){
				infoBox.add(lc);
				infoBox.add(lc2);
			}
		}
		catch(NullPointerException npe){}
	}

	/** makes the other things for the Second Panel, info, averages, etc. */
	//--------------------------
	private void makeInfoOnLeaves2(){
		String asofdate = AsOfT2.getText().trim();
		String fromdate = fromDateT2.getText().trim();
		String year = "";
		// Same sequence as makeInfoOnLeaves for the second year, with the charts going to
		// infoBox2.
		GLogic.makeInfoOnLeaves2();
		FillEntryChart(false); //false for 2nd info box
		if(barC.isSelected()){
			infoBox2.add(bc);
			infoBox2.add(bc2);
		}
		else if(pieC.isSelected()){
			infoBox2.add(ac);
			infoBox2.add(ac2);
		}
		else if(lineC.isSelected()){
			infoBox2.add(lc);
			infoBox2.add(lc2);
		}
	}

	/** The Default table Model for all the frames */
	//------------------------------
	class defTableModel extends AbstractTableModel{
		/** constructor stores the table data and the column headers */
		public defTableModel(Object [][] obj, Vector head){
			// Keeps the row array and header vector as given, so setValueAt writes into that same
			// array.
			data = obj;
			headers = head;
		}
		/** returns the number of rows in the table */
		public int getRowCount(){
			// A null data array gives zero rows instead of an exception.
			int rowlength = 0;
			try{
				rowlength = data.length;
			}
			catch(NullPointerException npe){
				System.out.println("Ran into a null pointer exception in getRowCount()");
			}
			return rowlength;
		}
		/** returns the number of columns in the table */
		public int getColumnCount(){
			// The column count follows the header vector, so every row array must be at least that
			// wide.
			return headers.size();
		}
		/** returns what is at a specific cell */
		public Object getValueAt(int row, int col){
			return data[row][col];
		}
		/** returns the column names */
		public String getColumnName(int col){
			String s = (String)headers.get(col);
			if(MiscFunctions.isEmptyOrNull(s))
				s="";
			return s;
		}
		/** gets the class of the column */
		public Class getColumnClass(int c){
			// Each column's class is taken from its value in row 0.
			return getValueAt(0,c).getClass();
		}

		/**
		 * Cells are read-only in the table UI.
		 */
		public boolean isCellEditable(int row, int col){ return false; }

		/** sets the value back in to the specific cell */
		public void setValueAt(Object value, int row, int col){
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}
		private Object [][] data = null;
		/**
		 * This headers field hides the outer class's headers inside the model.
		 */
		private Vector headers = null;
	}

	/** fills the EntryChart based on the Entry vector */
	//--------------------------
	private void FillEntryChart(boolean first){
		// Builds the first-year leaves and gains charts, or hands off to FillEntryChart2 when
		// first is false.
		if(first == false){
			FillEntryChart2();
			return;
		}
		entryV = new Vector(1,1);
		leaveV = new Vector(1,1);
		E2 = new Vector(1,1);
		E5 = new Vector(1,1);
		E7 = new Vector(1,1);
		L4 = new Vector(1,1);
		L3 = new Vector(1,1);
		L66 = new Vector(1,1);
		L65 = new Vector(1,1);
		L68 = new Vector(1,1);
		L64 = new Vector(1,1);
		LO = new Vector(1,1);
		EO = new Vector(1,1);
		int count = 0, c = 0, c2 = 0;
		int leave4 = 0, leave3 = 0, OutSTL = 0, Correct = 0, InSTL = 0, NonPub = 0, VocT = 0, HomeT = 0, OtherGain = 0, OthL = 0, leave = 0, gain = 0, OthG = 0, OutSTG = 0, InSTG = 0, NonPubG = 0;
		Vector temp = new Vector();
		// Eighteen count strings in fixed order: the starting palette indexes c and c2, then
		// leave4, leave3, OutSTL, Correct, InSTL, NonPub, VocT, HomeT, OtherGain and OthL. Total
		// leaves and total gains follow, then OthG, OutSTG, InSTG and NonPubG.
		temp = GLogic.FillEntryChart(first);
		c = Integer.parseInt(temp.remove(0).toString().trim());
		c2 = Integer.parseInt(temp.remove(0).toString().trim());
		leave4 = Integer.parseInt(temp.remove(0).toString().trim());
		leave3 = Integer.parseInt(temp.remove(0).toString().trim());
		OutSTL = Integer.parseInt(temp.remove(0).toString().trim());
		Correct = Integer.parseInt(temp.remove(0).toString().trim());
		InSTL = Integer.parseInt(temp.remove(0).toString().trim());
		NonPub = Integer.parseInt(temp.remove(0).toString().trim());
		VocT = Integer.parseInt(temp.remove(0).toString().trim());
		HomeT = Integer.parseInt(temp.remove(0).toString().trim());
		OtherGain = Integer.parseInt(temp.remove(0).toString().trim());
		OthL = Integer.parseInt(temp.remove(0).toString().trim());
		leave = Integer.parseInt(temp.remove(0).toString().trim());
		gain = Integer.parseInt(temp.remove(0).toString().trim());
		OthG = Integer.parseInt(temp.remove(0).toString().trim());
		OutSTG = Integer.parseInt(temp.remove(0).toString().trim());
		InSTG = Integer.parseInt(temp.remove(0).toString().trim());
		NonPubG = Integer.parseInt(temp.remove(0).toString().trim());
		entryV = GLogic.getentryV();
		leaveV = GLogic.getleaveV();
		E2 = GLogic.getE2();
		E5 = GLogic.getE5();
		E7 = GLogic.getE7();
		L4 = GLogic.getL4();
		L3 = GLogic.getL3();
		L66 = GLogic.getL66();
		L65 = GLogic.getL65();
		L68 = GLogic.getL68();
		L64 = GLogic.getL64();
		LO = GLogic.getLO();
		EO = GLogic.getEO();
		// The leave total scales the leave chart and is the base of its percentages; the gains
		// total does the same for the second chart.
		count = leave;
		int count2 = gain;
		if(barC.isSelected()){
			bc = new stuBarChart("Leaves",0,count);
			bc2 = new stuBarChart("Gains",0,count2);
		}
		else if(pieC.isSelected()){
			ac = new stuPieChart("Leaves");
			ac2 = new stuPieChart("Gains");
		}
		else if(lineC.isSelected()){
			lc = new stuLineChart("Leaves",0,count);
			lc2 = new stuLineChart("Gains",0,count);
		}

		if(first){
			// Two summary lines: leaves by kind, then gains by kind.
			infoBox.add(new JLabel(".....                     Leave:"+count+" OST:"+OutSTL+" IST:"+InSTL+" NP:"+NonPub+" Voc:"+VocT+" Home:"+HomeT+" Corr:"+Correct+" O:"+OthL));
			infoBox.add(new JLabel(".....                     Gains:"+count2+" OST:"+OutSTG+" IST:"+InSTG+" NP:"+NonPubG+" Oth:"+OthG));
		}
		else{
			infoBox2.add(new JLabel(".....                     Leave:"+count+" OST:"+OutSTL+" IST:"+InSTL+" NP:"+NonPub+" Voc:"+VocT+" Home:"+HomeT+" Corr:"+Correct+" O:"+OthL));
			infoBox2.add(new JLabel(".....                     Gains:"+count2+" OST:"+OutSTG+" IST:"+InSTG+" NP:"+NonPubG+" Oth:"+OthG));
		}

		// Seven leave slices follow: out of state, in state, non-public, vocational, home,
		// correctional and other. Each is labelled with its count or its percentage, as in the
		// gender chart.
		int num = OutSTL;
		int percent = (int) (100.0*num/count);
		String letterElement = "OST";
		String value = "";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = InSTL;
		// For example, 9 in-state leaves of 40 give 22.5 + 0.5, which is cut to 23.
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "IST";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = NonPub;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "NPub";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = VocT;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "Voc";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = HomeT;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "Home";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = Correct;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "Corr";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);
		if(++c > 9)
			c = 0;
		num = OthL;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = " Oth";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc.addItem(value,num,colorArray[c]);
		else if(pieC.isSelected())
			ac.addItem(value,num,colorArray[c]);
		else if(lineC.isSelected())
			lc.addItem(value,num,colorArray[c]);

		// From here on, the base is the gains total. The four gain slices go to the second chart
		// with their own colour index, c2.
		count = count2;
		num = OutSTG;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "OST";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc2.addItem(value,num,colorArray[c2]);
		else if(pieC.isSelected())
			ac2.addItem(value,num,colorArray[c2]);
		else if(lineC.isSelected())
			lc2.addItem(value,num,colorArray[c2]);
		if(++c2 > 9)
			c2 = 0;
		num = InSTG;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "IST";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc2.addItem(value,num,colorArray[c2]);
		else if(pieC.isSelected())
			ac2.addItem(value,num,colorArray[c2]);
		else if(lineC.isSelected())
			lc2.addItem(value,num,colorArray[c2]);
		if(++c2 > 9)
			c2 = 0;
		num = NonPubG;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = "NPub";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc2.addItem(value,num,colorArray[c2]);
		else if(pieC.isSelected())
			ac2.addItem(value,num,colorArray[c2]);
		else if(lineC.isSelected())
			lc2.addItem(value,num,colorArray[c2]);
		if(++c2 > 9)
			c2 = 0;
		num = OthG;
		percent = (int) (100.0*num/count + 0.5);
		letterElement = " Oth";
		if(showNumbers)
			value = num + " "+letterElement;
		else
			value = percent + "% "+letterElement;
		if(barC.isSelected())
			bc2.addItem(value,num,colorArray[c2]);
		else if(pieC.isSelected())
			ac2.addItem(value,num,colorArray[c2]);
		else if(lineC.isSelected())
			lc2.addItem(value,num,colorArray[c2]);
	}

  /**
   * Half-point line width, set by drawShapes before it draws a page.
   */
  static final BasicStroke thinStroke = new BasicStroke(0.5f);

  /**
   * Keeps FullPrintJob's PRINT loop asking for more pages. drawShapes clears it for a count
   * summary, and printDetailedLists clears it when no selected list remains.
   */
  private boolean continuePrinting;

/**
 * Second-year counterpart of FillEntryChart. It reads the same eighteen values from
 * GLogic.FillEntryChart2, fills the 2-suffixed vectors and places labels and charts in infoBox2.
 */
private void FillEntryChart2()
{

  entryV2 = new Vector(1,1);
  leaveV2 = new Vector(1,1);

  E22   = new Vector(1,1);
  E52   = new Vector(1,1);
  E72   = new Vector(1,1);  
  L42   = new Vector(1,1);
  L32   = new Vector(1,1);  
  L662  = new Vector(1,1);
  L652 = new Vector(1,1);
  L682 = new Vector(1,1);
  L642 = new Vector(1,1);
  LO2 = new Vector(1,1);
  EO2 = new Vector(1,1);
  
  
  int count = 0;
  int c = 0;
  int c2 = 0;

 int leave4 = 0;
 int leave3 = 0;
 int OutSTL = 0;
 int Correct = 0;
 int InSTL = 0;
 int NonPub = 0;
 int VocT = 0;
 int HomeT = 0;
 int OtherGain= 0;
 int OthL = 0;
 int leave = 0;
 
 int gain = 0;
 int OthG = 0;
 int OutSTG = 0;
 int InSTG = 0;
 int NonPubG = 0;

 
 int num;
 int percent;
 int count2;
 String value = "";  
 String letterElement;
 
 // the logic returns the chart counts in a fixed order
 Vector temp=new Vector();

 temp=GLogic.FillEntryChart2();

 
 // The starting palette indexes also come from GLogic, so the colours may start anywhere in 0–9.
 c =Integer.parseInt(temp.remove(0).toString().trim());
 c2 =Integer.parseInt(temp.remove(0).toString().trim());
 leave4 =Integer.parseInt(temp.remove(0).toString().trim());
leave3 =Integer.parseInt(temp.remove(0).toString().trim());
 OutSTL =Integer.parseInt(temp.remove(0).toString().trim());
 Correct =Integer.parseInt(temp.remove(0).toString().trim());
 InSTL =Integer.parseInt(temp.remove(0).toString().trim());
 NonPub =Integer.parseInt(temp.remove(0).toString().trim());
 VocT =Integer.parseInt(temp.remove(0).toString().trim());
 HomeT =Integer.parseInt(temp.remove(0).toString().trim());
 OtherGain =Integer.parseInt(temp.remove(0).toString().trim());
 OthL =Integer.parseInt(temp.remove(0).toString().trim());
 leave =Integer.parseInt(temp.remove(0).toString().trim());

 gain =Integer.parseInt(temp.remove(0).toString().trim());
 OthG =Integer.parseInt(temp.remove(0).toString().trim());
 OutSTG =Integer.parseInt(temp.remove(0).toString().trim());
 InSTG =Integer.parseInt(temp.remove(0).toString().trim());
 NonPubG =Integer.parseInt(temp.remove(0).toString().trim());
 
 entryV2=GLogic.getentryV2();
 leaveV2=GLogic.getleaveV2();
 E22=GLogic.getE22();
 E52=GLogic.getE52();
 E72=GLogic.getE72();
L42 =GLogic.getL42(); 
L32 =GLogic.getL32(); 
L662 =GLogic.getL662(); 
L652 =GLogic.getL652(); 
L682 =GLogic.getL682(); 
L642 =GLogic.getL642(); 
LO2 =GLogic.getLO2(); 
EO2 =GLogic.getEO2(); 

 count = leave;
count2 = gain;
if (barC.isSelected() )
{
  // The bar titles here carry leading spaces, unlike the first-year bar charts.
  bc  = new stuBarChart("          Leaves",0,count);
  bc2  = new stuBarChart("          Gains",0,count2);
}
else if (pieC.isSelected() )
{
  ac = new stuPieChart("Leaves");
  ac2 = new stuPieChart("Gains");
}
else if (lineC.isSelected() )
{
  lc = new stuLineChart("Leaves",0,count);
  lc2 = new stuLineChart("Gains",0,count);
}

// The labels always go to infoBox2, which DisplayGraph2 built.
infoBox2.add(new JLabel(".....                        Leave:" + count + " OST:" + OutSTL + " IST:" + InSTL + " NP:" + NonPub + " Voc:" + VocT + " Home:" + HomeT + " Corr:" + Correct + " O:" + OthL));
infoBox2.add(new JLabel(".....                        Gains:"+ count2 + " OST:" + OutSTG + " IST:" + InSTG + " NP:" + NonPubG + " Oth:" + OthG));

	
//OST leaves.
	
	num =OutSTL;
	percent = (int) (100.0 * num / count);

         letterElement= "OST";
	    
         if (showNumbers)

             value = "" + num + " " + letterElement;

         else

             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
       {
	    bc.addItem(value,num,colorArray[c]);
       }
       else  if (pieC.isSelected() )
       {
	    ac.addItem(value,num,colorArray[c]); 
       }
       else  if (lineC.isSelected() )
       {
	    lc.addItem(value,num,colorArray[c]);
       }
		if (++c > 9) c=0;

//IST leaves.
	
	num =InSTL;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "IST";
	    
         if (showNumbers)

          value = "" + num + " " + letterElement;

         else

          value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
       {
	    bc.addItem(value,num,colorArray[c]);
       }

       else  if (pieC.isSelected() )
       {
	    ac.addItem(value,num,colorArray[c]); 
       }

       else  if (lineC.isSelected() )
       {
	    lc.addItem(value,num,colorArray[c]);
       }

	if (++c > 9) c=0;

//NP leaves.
	
	num =NonPub;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "NPub";
	    
         if (showNumbers)

             value = "" + num + " " + letterElement;

         else

             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc.addItem(value,num,colorArray[c]);

       else  if (pieC.isSelected() )
	    ac.addItem(value,num,colorArray[c]); 

       else  if (lineC.isSelected() )
	    lc.addItem(value,num,colorArray[c]);

	if (++c > 9) c=0;
//Voc leaves.
	
	num =VocT;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "Voc";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc.addItem(value,num,colorArray[c]);

       else  if (pieC.isSelected() )
	    ac.addItem(value,num,colorArray[c]); 

       else  if (lineC.isSelected() )
	    lc.addItem(value,num,colorArray[c]);

	if (++c > 9) c=0;
//Home leaves.
	
	num =HomeT;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "Home";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc.addItem(value,num,colorArray[c]);

       else  if (pieC.isSelected() )
	    ac.addItem(value,num,colorArray[c]); 

       else  if (lineC.isSelected() )
	    lc.addItem(value,num,colorArray[c]);

	if (++c > 9) c=0;

//Corr leaves.
	
	num =Correct;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "Corr";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc.addItem(value,num,colorArray[c]);

       else  if (pieC.isSelected() )
	    ac.addItem(value,num,colorArray[c]); 

       else  if (lineC.isSelected() )
	    lc.addItem(value,num,colorArray[c]);

    	if (++c > 9) c=0;

//Oth leaves.

	num =OthL;
	percent = (int) (100.0 * num / count + 0.5);

        letterElement= " Oth";

	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc.addItem(value,num,colorArray[c]);

       else  if (pieC.isSelected() )
	    ac.addItem(value,num,colorArray[c]); 

       else  if (lineC.isSelected() )
	    lc.addItem(value,num,colorArray[c]);    

// The gains slices use their own total from here on.
count = count2;
//OutS gains.
	
	num =OutSTG;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "OST";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc2.addItem(value,num,colorArray[c2]);

       else  if (pieC.isSelected() )
	    ac2.addItem(value,num,colorArray[c2]); 

       else  if (lineC.isSelected() )
	    lc2.addItem(value,num,colorArray[c2]);

	if (++c2 > 9) c2=0;

//InS gains.
	
	num =InSTG;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "IST";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc2.addItem(value,num,colorArray[c2]);

       else  if (pieC.isSelected() )
	    ac2.addItem(value,num,colorArray[c2]); 

       else  if (lineC.isSelected() )
	    lc2.addItem(value,num,colorArray[c2]);

	if (++c2 > 9) c2=0;

//NonP gains.
	
	num =NonPubG;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= "NPub";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;

       if (barC.isSelected() )
	    bc2.addItem(value,num,colorArray[c2]);

       else  if (pieC.isSelected() )
	    ac2.addItem(value,num,colorArray[c2]); 

       else  if (lineC.isSelected() )
	    lc2.addItem(value,num,colorArray[c2]);

	if (++c2 > 9) c2=0;

//Oth gains.

	num =OthG;
	percent = (int) (100.0 * num / count + 0.5);

         letterElement= " Oth";
	    
         if (showNumbers)
             value = "" + num + " " + letterElement;
         else 
             value = "" + percent + "% " + letterElement;


       if (barC.isSelected() )
	    bc2.addItem(value,num,colorArray[c2]);

       else  if (pieC.isSelected() )
	    ac2.addItem(value,num,colorArray[c2]); 

       else  if (lineC.isSelected() )
	    lc2.addItem(value,num,colorArray[c2]);    
}

 /**
  * Draws one printed page: a heading, then either the next slice of the detailed lists or the
  * whole count summary. y restarts at 90 on every call, so each page begins at the same height.
  */
 public void drawShapes(Graphics2D g2)
{
  
 
  g2.setPaint(Color.black);
  g2.setStroke(thinStroke);
  int Count =0;
  String Header ="";
  // Left margin; text is drawn at x 75.
  int added = 55;
  y = 90;


  g2.setFont(new Font("Times", Font.PLAIN, 10));


  String addedTitle = "ENTRY/LEAVE";
  String year = "";
  String asOfDate = "";

  // Gender takes the year from the first combo and gains from the second. Both refresh the school
  // number from schoolC.
  if (genderC.isSelected())
  {
     addedTitle = "GENDER/ETHNIC";
     year = yearComboBox.getSelectedItem().toString().trim();
     schoolNumberS=schoolC.getSelectedItem().toString().substring(0,3);
  }
  else if (gainsC.isSelected())
  {
     year = yearComboBox2.getSelectedItem().toString().trim();
     schoolNumberS=schoolC.getSelectedItem().toString().substring(0,3);
  }
    
  // With year one chosen, the heading shows year1. The date text follows the topic: "AS OF" the
  // end date for gender, or "FROM … TO …" for gains.
  if (printYear1.isSelected())
  {
    year = year1;
    if (genderC.isSelected())
      asOfDate = " AS OF: " + AsOfT.getText().trim();
    else if (gainsC.isSelected())
      asOfDate = " FROM: " + fromDateT.getText().trim() + " TO: " + AsOfT.getText().trim();
    if (printYear2.isSelected())
      year = year + " and " + year2;
  }
  else if (printYear2.isSelected())
  {
    // For year two, the final assignment below sets the date text to AsOfT2 whatever the topic.
    year = year2;

  if (genderC.isSelected())
    asOfDate = " AS OF: " + AsOfT.getText().trim();
  else if (gainsC.isSelected())
    asOfDate = " FROM: " + fromDateT.getText().trim() + " TO: " + AsOfT.getText().trim();
    
  
    asOfDate = " AS OF: " + AsOfT2.getText().trim();
  }


  if (printNames.isSelected())
  {
     // The title is centred in 85 characters by CutLineC, so a long school name cuts off the end
     // of the title.
     Header  = CutLineC(schoolNameS.toUpperCase() +  " STUDENT DETAILED " + addedTitle + " LISTS",85); 


  //assigned header here.  if we want it to be broken for the next line, then we do it HERE.

     g2.drawString(Header,added + 20,y);
     y=y+25;
     g2.setFont(new Font("Courier", Font.BOLD, 8));
     printDetailedLists(g2,added); 
  }
  else if (printCounts.isSelected())
  {
     // A count summary fits on one page, so clearing continuePrinting stops the PRINT loop after
     // it.
     continuePrinting = false;
     // The current date and time are appended after the centred title.
     Header = CutLineC(schoolNameS.toUpperCase() +  " STUDENT COUNT SUMMARY WITH " + addedTitle + " DATA",85) + getLDate();
  //assigned header here.  if we want it to be broken for the next line, then we do it HERE.

     g2.drawString(Header,added + 20,y);
     y=y+25;
     g2.setFont(new Font("Courier", Font.BOLD, 8));

     Header = "STUDENT COUNT SUMMARY BY ETHNIC CODES FOR " + year + asOfDate;
     g2.drawString(Header,added + 20,y);
     y=y+15;
     // The year choice decides which year's vectors and GLogic body are printed.
     if (printYear1.isSelected())
       printCountSummary(g2,added);
     else
       printCountSummary2(g2,added);
    }
  }

	//State if you have finished printing current vector
	private boolean finishedCode;

	//Holds last Left Offset
	private int lastLeftOff;

	//Counter for number of passes
	private int passCount;

	//Continue to check printing position
	private boolean passPrintSpot;

	//Draws student printout, single page at a time
	private void printDetailedLists(Graphics2D g2, int added){
		// The column headings use the same widths as printVector's cells: 30, 10, 5, 12, 12, 5 and
		// 5.
		g2.drawString(CutLineR("STUDENT NAME",30)
		         + CutLineR("SIDNO",10)
		         + CutLineR("GD",5)
		         + CutLineR("ENTRY DT",12)
		         + CutLineR("LEAVE DT",12)
		         + CutLineR("ETH",5)
		         + CutLineR("GEN",5)
		         ,added+20,y);
		 y++;
		         y++;

		// CopyChar returns one more copy than asked, so this rule is 116 underscores.
		String Line = CopyChar("_",115);
		g2.drawString(Line,added+20,y);
		y+=10;

		// Each page prints only the first checked list in the order below, then returns.
		if(genderC.isSelected()){
			// Gender lists are checked in this order: whites, blacks, other ethnic, males,
			// females, black females, black males, white females, white males, other females,
			// other males.
			if(WhitesC.isSelected()){
				// The year checkbox from the print dialog picks the first-year list or its
				// 2-suffixed counterpart.
				if(printYear1.isSelected()){
					printVector(whiteV,g2,added);
				}else{
					printVector(whiteV2,g2,added);
				}

				// A list is unchecked only after it has been seen finished on two passes.
				// Printable.print can be called more than once for one page, and a repeat call
				// must draw the same rows rather than start the next list.
				if(finishedCode&&passCount==2){
					WhitesC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(BlacksC.isSelected()){
				if(printYear1.isSelected()){
					printVector(blackV,g2,added);
				}else{
					printVector(blackV2,g2,added);
				}

				if(finishedCode&&passCount==2){
					BlacksC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OtherC.isSelected()){
				if(printYear1.isSelected()){
					printVector(OtherRV,g2,added);
				}else{
					printVector(OtherRV2,g2,added);
				}

				if(finishedCode&&passCount==2){
					OtherC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(MaleC.isSelected()){
				if(printYear1.isSelected()){
					printVector(maleV,g2,added);
				}else{
					printVector(maleV2,g2,added);
				}

				if(finishedCode&&passCount==2){
					MaleC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(FemaleC.isSelected()){
				if(printYear1.isSelected()){
					printVector(femaleV,g2,added);
				}else{
					printVector(femaleV2,g2,added);
				}

				if(finishedCode&&passCount==2){
					FemaleC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(BlackFemales.isSelected()){
				if(printYear1.isSelected()){
					printVector(blackF,g2,added);
				}else{
					printVector(blackF2,g2,added);
				}

				if(finishedCode&&passCount==2){
					BlackFemales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(BlackMales.isSelected()){
				if(printYear1.isSelected()){
					printVector(blackM,g2,added);
				}else{
					printVector(blackM2,g2,added);
				}

				if(finishedCode&&passCount==2){
					BlackMales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(WhiteFemales.isSelected()){
				if(printYear1.isSelected()){
					printVector(whiteF,g2,added);
				}else{
					printVector(whiteF2,g2,added);
				}

				if(finishedCode&&passCount==2){
					WhiteFemales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(WhiteMales.isSelected()){
				if(printYear1.isSelected()){
					printVector(whiteM,g2,added);
				}else{
					printVector(whiteM2,g2,added);
				}

				if(finishedCode&&passCount==2){
					WhiteMales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OtherFemales.isSelected()){
				if(printYear1.isSelected()){
					printVector(OtherF,g2,added);
				}else{
					printVector(OtherF2,g2,added);
				}

				if(finishedCode&&passCount==2){
					OtherFemales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OtherMales.isSelected()){
				if(printYear1.isSelected()){
					printVector(OtherM,g2,added);
				}else{
					printVector(OtherM2,g2,added);
				}

				if(finishedCode&&passCount==2){
					OtherMales.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}
		}else{
			// Entry/leave lists are checked in this order: all entries, out-of-state, in-state,
			// non-public and other entries, then all leaves, out-of-state and in-state leaves.
			if(EntryC.isSelected()){
				if(printYear1.isSelected()){
					printVector(entryV,g2,added);
				}else{
					printVector(entryV2,g2,added);
				}

				if(finishedCode&&passCount==2){
					EntryC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OSTCE.isSelected()){
				if(printYear1.isSelected()){
					printVector(E2,g2,added);
				}else{
					printVector(E22,g2,added);
				}

				if(finishedCode&&passCount==2){
					OSTCE.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(ISTCE.isSelected()){
				if(printYear1.isSelected()){
					printVector(E5,g2,added);
				}else{
					printVector(E52,g2,added);
				}

				if(finishedCode&&passCount==2){
					ISTCE.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(NonPubE.isSelected()){
				if(printYear1.isSelected()){
					printVector(E7,g2,added);
				}else{
					printVector(E72,g2,added);
				}

				if(finishedCode&&passCount==2){
					NonPubE.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OTE.isSelected()){
				if(printYear1.isSelected()){
					printVector(EO,g2,added);
				}else{
					printVector(EO2,g2,added);
				}

				if(finishedCode&&passCount==2){
					OTE.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(LeaveC.isSelected()){
				if(printYear1.isSelected()){
					printVector(leaveV,g2,added);
				}else{
					printVector(leaveV2,g2,added);
				}

				if(finishedCode&&passCount==2){
					LeaveC.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(OSTCL.isSelected()){
				if(printYear1.isSelected()){
					printVector(L4,g2,added);
				}else{
					printVector(L42,g2,added);
				}

				if(finishedCode&&passCount==2){
					OSTCL.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}else if(ISTCL.isSelected()){
				if(printYear1.isSelected()){
					printVector(L3,g2,added);
				}else{
					printVector(L32,g2,added);
				}

				if(finishedCode&&passCount==2){
					ISTCL.setSelected(false);
					finishedCode=false;
					passCount=1;
					leftOff=0;
				}else if(finishedCode){
					passCount++;
				}

				return;
			}
		}

		// Reached when none of the checked boxes above remains: stops the PRINT loop and rewinds
		// the offset.
		continuePrinting=false;
		leftOff=0;
	}

	//Prints up to 60 rows of the given list, starting at the current offset
	private void printVector(Vector temp, Graphics2D g2, int added){
		// The first drawing of a page records where it starts. Any later drawing of the same page
		// rewinds to that start, so the same rows appear. print sets passPrintSpot again once the
		// page is done.
		if(passPrintSpot){
			passPrintSpot=false;
			lastLeftOff=leftOff;
		} else{
			leftOff = lastLeftOff;
		}

		finishedCode=false;

		System.out.println("GOT THIS FAR: "+temp.size()+" "+leftOff);

		int size = temp.size();
		// For example, 130 rows from offset 0: this page draws rows 0–59 and the next 60–119. The
		// third draws 120–129 and marks the list finished. Exactly 60 remaining rows finish on one
		// page.
		if((size-leftOff)>60){
			finishedCode=false;
			size = leftOff+60;
		}else{
			finishedCode=true;
		}

		System.out.println(" y: "+y+" Finished: "+finishedCode+" size: "+size
			+" leftOff: "+leftOff);

		Vector tempV=null;

		for(int a=leftOff;a<size;a++){
			tempV=(Vector)temp.elementAt(a);
			try{

			// Each row must hold seven values. A row with a null value or fewer values is skipped
			// without moving y.
			try{ g2.drawString(
			CutLineR(tempV.elementAt(0).toString(),30)
	        + CutLineR(tempV.elementAt(1).toString(),10)
	        + CutLineR(tempV.elementAt(2).toString(),5)
	        + CutLineR(tempV.elementAt(3).toString(),12)
	        + CutLineR(tempV.elementAt(4).toString(),12)
	        + CutLineR(tempV.elementAt(5).toString(),5)
	        + CutLineR(tempV.elementAt(6).toString(),5)
	        ,added+20,y);
	        y+=10;
			}catch(java.lang.NullPointerException npe){
				//just skip over a null pointer
			}

			}catch(ArrayIndexOutOfBoundsException aioobe){
				//just skip over a bad index
			}
		}

		// The next page of this list starts at the first row not drawn.
		leftOff = size;

		if(size>= temp.size()){ finishedCode=true; }
	}

	//Function used to print count summary
	private void printCountSummary(Graphics2D g2, int added){
		// The total counts male, female and other-gender students.
		int TotalSize = maleV.size()
		      +femaleV.size()
		      +OtherS.size();
		String Header = "Total Students: "+TotalSize;
		g2.drawString(Header,added+20,y);
		y+=15;

		// A rule of 126 underscores.
		String Line = CopyChar("_",125);
		// Three group headings, each padded to 39 characters, sit over the all, female and male
		// column groups.
		Header = CutLineR(" ",12)
		        + CutLineR("ALL STUDENTS(Total:"+TotalSize+")",39)
		        + CutLineR("FEMALE STUDENTS (Total:"+femaleV.size()+")",39)
		        + "MALE STUDENTS(Total:"+maleV.size()+")";
		g2.drawString(Header,added+20,y);
		// Remembered so the divider lines start at the group headings.
		int firsty = y;
		y+=14;

		Header = CutLineR("ETHNIC CODE: ",14)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7);
		g2.drawString(Header,added+20,y);
		y++;
		y++;
		g2.drawString(Line,added+20,y);
		y+=12;

		Vector temp = new Vector();
		try{
			// The rows come ready-made from GLogic. An empty vector makes remove(0) throw; the
			// exception is printed and the summary goes on to the subtotals. The code 2–9 totals
			// are then read from GLogic, after it has built the rows.
			temp = GLogic.BuildGradesBody(added);
			do{
				Header = temp.remove(0).toString().trim();
				g2.drawString(Header,added+20,y);
				y+=12;
			}while(temp.size()>0);
		}catch(Exception e){
			e.printStackTrace();
		}

		//Load students counts into printout
		e2 = GLogic.getE2C();
		e3 = GLogic.getE3C();
		e4 = GLogic.getE4C();
		e9 = GLogic.getE9C();

		e2F = GLogic.getE2FC();
		e3F = GLogic.getE3FC();
		e4F = GLogic.getE4FC();
		e9F = GLogic.getE9FC();

		e2M = GLogic.getE2MC();
		e3M = GLogic.getE3MC();
		e4M = GLogic.getE4MC();
		e9M = GLogic.getE9MC();

		y++;
		y++;
		g2.drawString(Line,added+20,y);
		y+=12;

		int whites = whiteV.size();
		int blacks = blackV.size();
		int whiteMi = whiteM.size();
		int blackMi = blackM.size();
	    int whiteFi = whiteF.size(); 
	    int blackFi = blackF.size();
	    // For example, 50 white, 30 black and 5, 2, 1, 2 for codes 2, 3, 4 and 9 give 90.
	    int totalEthnic = whites+blacks+e2+e3+e4+e9;
        int totalEthF = whiteFi+blackFi+e2F+e3F+e4F+e9F;
        int totalEthM = whiteMi+blackMi+e2M+e3M+e4M+e9M;

        String whitToStr = new Integer(whites).toString();
        String blackToStr = new Integer(blacks).toString();
        String t2ToStr = new Integer(e2).toString();
        String t3ToStr = new Integer(e3).toString();
        String t4ToStr = new Integer(e4).toString();
        String t9ToStr = new Integer(e9).toString();
        String totalEthToStr = new Integer(totalEthnic).toString();
        String whiteFToStr = new Integer(whiteFi).toString();
        String blackFToStr = new Integer(blackFi).toString();
        String t2FToStr = new Integer(e2F).toString();
        String t3FToStr = new Integer(e3F).toString();
        String t4FToStr = new Integer(e4F).toString();
        String t9FToStr = new Integer(e9F).toString();
        String totalFToStr = new Integer(totalEthF).toString();
        String whiteMToStr = new Integer(whiteMi).toString();
        String blackMToStr = new Integer(blackMi).toString();
        String t2MToStr = new Integer(e2M).toString();
        String t3MToStr = new Integer(e3M).toString();
        String t4MToStr = new Integer(e4M).toString();
        String t9MToStr = new Integer(e9M).toString();

		// The final male total is appended without padding.
		Header = CutLineR(" SUB TOTALS: ",14)
		        + CutLineR(whitToStr,5)
		        + CutLineR(blackToStr,5)
		        + CutLineR(t2ToStr,5)
		        + CutLineR(t3ToStr,5)
		        + CutLineR(t4ToStr,5)
		        + CutLineR(t9ToStr,5)
		        + CutLineR(totalEthToStr,7)
		        + CutLineR(whiteFToStr,5)
		        + CutLineR(blackFToStr,5)
		        + CutLineR(t2FToStr,5)
		        + CutLineR(t3FToStr,5)
		        + CutLineR(t4FToStr,5)
		        + CutLineR(t9FToStr,5)
		        + CutLineR(totalFToStr,7)
		        + CutLineR(whiteMToStr,5)
		        + CutLineR(blackMToStr,5)
		        + CutLineR(t2MToStr,5)
		        + CutLineR(t3MToStr,5)
		        + CutLineR(t4MToStr,5)
		        + CutLineR(t9MToStr,5)
		        + totalEthM;
		// Subtotal line. The two vertical dividers drawn next separate the three column groups,
		// from just above the group headings to below this line.
		g2.drawString(Header,added+20,y);

		//add divider lines
		g2.drawLine(added+257,firsty-2,added+257,y+3);
		g2.drawLine(added+437,firsty-2,added+437,y+3);

		y+=15;
		Header = "END OF REPORT WITH "+TotalSize+" STUDENTS COUNTED.";
		g2.drawString(Header,added+20,y);
	}

	//Function used to print count summary
	private void printCountSummary2(Graphics2D g2, int added){
		// Second-year counterpart. The sizes come from the 2-suffixed vectors and the body from
		// GLogic.BuildGradesBody2, while the code totals are read from the same GLogic getters as
		// the first-year summary.
		int TotalSize = maleV2.size()
		      +femaleV2.size()
		      +OtherS2.size();
		String Header = "Total Students: "+TotalSize;
		g2.drawString(Header,added+20,y);
		y+=15;

		String Line = CopyChar("_",125);
		Header = CutLineR(" ",12)
		        + CutLineR("ALL STUDENTS(Total:"+TotalSize+")",39)
		        + CutLineR("FEMALE STUDENTS (Total:"+femaleV2.size()+")",39)
		        + "MALE STUDENTS(Total:"+maleV2.size()+")";
		g2.drawString(Header,added+20,y);
		int firsty = y;
		y+=14;

		Header = CutLineR("ETHNIC CODE: ",14)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7)
		        + CutLineR("0",5)
		        + CutLineR("1",5)
		        + CutLineR("2",5)
		        + CutLineR("3",5)
		        + CutLineR("4",5)
		        + CutLineR("9",5)
		        + CutLineR("Tot",7);
		g2.drawString(Header,added+20,y);
		y++;
		y++;
		g2.drawString(Line,added+20,y);
		y+=12;

		Vector temp = new Vector();
		try{
			temp = GLogic.BuildGradesBody2(added);
			do{
				Header = temp.remove(0).toString().trim();
				g2.drawString(Header,added+20,y);
				y+=12;
			}while(temp.size()>0);
		}catch(Exception e){
			e.printStackTrace();
		}

		//Load students counts into printout
		e2 = GLogic.getE2C();
		e3 = GLogic.getE3C();
		e4 = GLogic.getE4C();
		e9 = GLogic.getE9C();

		e2F = GLogic.getE2FC();
		e3F = GLogic.getE3FC();
		e4F = GLogic.getE4FC();
		e9F = GLogic.getE9FC();

		e2M = GLogic.getE2MC();
		e3M = GLogic.getE3MC();
		e4M = GLogic.getE4MC();
		e9M = GLogic.getE9MC();

		y++;
		y++;
		g2.drawString(Line,added+20,y);
		y+=12;

		int whites = whiteV2.size();
		int blacks = blackV2.size();
		int whiteMi = whiteM2.size();
		int blackMi = blackM2.size();
	    int whiteFi = whiteF2.size();
	    int blackFi = blackF2.size();
	    int totalEthnic = whites+blacks+e2+e3+e4+e9;
        int totalEthF = whiteFi+blackFi+e2F+e3F+e4F+e9F;
        int totalEthM = whiteMi+blackMi+e2M+e3M+e4M+e9M;

        String whitToStr = new Integer(whites).toString();
        String blackToStr = new Integer(blacks).toString();
        String t2ToStr = new Integer(e2).toString();
        String t3ToStr = new Integer(e3).toString();
        String t4ToStr = new Integer(e4).toString();
        String t9ToStr = new Integer(e9).toString();
        String totalEthToStr = new Integer(totalEthnic).toString();
        String whiteFToStr = new Integer(whiteFi).toString();
        String blackFToStr = new Integer(blackFi).toString();
        String t2FToStr = new Integer(e2F).toString();
        String t3FToStr = new Integer(e3F).toString();
        String t4FToStr = new Integer(e4F).toString();
        String t9FToStr = new Integer(e9F).toString();
        String totalFToStr = new Integer(totalEthF).toString();
        String whiteMToStr = new Integer(whiteMi).toString();
        String blackMToStr = new Integer(blackMi).toString();
        String t2MToStr = new Integer(e2M).toString();
        String t3MToStr = new Integer(e3M).toString();
        String t4MToStr = new Integer(e4M).toString();
        String t9MToStr = new Integer(e9M).toString();

		Header = CutLineR(" SUB TOTALS: ",14)
		        + CutLineR(whitToStr,5)
		        + CutLineR(blackToStr,5)
		        + CutLineR(t2ToStr,5)
		        + CutLineR(t3ToStr,5)
		        + CutLineR(t4ToStr,5)
		        + CutLineR(t9ToStr,5)
		        + CutLineR(totalEthToStr,7)
		        + CutLineR(whiteFToStr,5)
		        + CutLineR(blackFToStr,5)
		        + CutLineR(t2FToStr,5)
		        + CutLineR(t3FToStr,5)
		        + CutLineR(t4FToStr,5)
		        + CutLineR(t9FToStr,5)
		        + CutLineR(totalFToStr,7)
		        + CutLineR(whiteMToStr,5)
		        + CutLineR(blackMToStr,5)
		        + CutLineR(t2MToStr,5)
		        + CutLineR(t3MToStr,5)
		        + CutLineR(t4MToStr,5)
		        + CutLineR(t9MToStr,5)
		        + totalEthM;
		g2.drawString(Header,added+20,y);

		//add divider lines
		g2.drawLine(added+257,firsty-2,added+257,y+3);
		g2.drawLine(added+437,firsty-2,added+437,y+3);

		y+=15;
		Header = "END OF REPORT WITH "+TotalSize+" STUDENTS COUNTED.";
		g2.drawString(Header,added+20,y);
	}

    /**
     * Rows of the count-summary table, one Vector of 22 strings per grade. showCountSummary
     * replaces it with GLogic's rows.
     */
    private Vector totalVector = null;

    /**
     * Recomputes the count rows locally. It zeroes the code totals, lists the grades for the
     * second combo's year (the current school year if nothing is selected), and appends one
     * BuildGradeVector row per grade to totalVector.
     */
    private void BuildTotalGradesBody() {
	e2 = 0;
	e3 = 0;
	e4 = 0;
	e9 = 0;
	e2F = 0;
	e3F = 0;
	e4F = 0;
	e9F = 0;
	e2M = 0;
	e3M = 0;
	e4M = 0;
	e9M = 0;
	String year = "";

	try {
	    year = yearComboBox2.getSelectedItem().toString().trim();
	} catch (NullPointerException npe) {
	    year = schoolYearS;
	}

	String SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE stschool = '"
		+ schoolNumberS
		+ "' and stdistrict = '"
		+ schoolDistrictS
		+ "' and styear = '" + year + "' ORDER BY stgrade";

	// school number 700 queries the whole district
	if (schoolNumberS.equals("700")) {
	    SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE   stdistrict = '"
		    + schoolDistrictS
		    + "' and styear = '"
		    + year
		    + "' ORDER BY stgrade";
	}

	// Query2 keeps this grade list apart from CentralQuery.
	Query2(SelectS);
	try {
	    CentralQuery2.first();
	} catch (SQLException sqle) {
	}

	String Grade = "";
	Vector temp = new Vector(1, 1);
	// The loop reads a row before it advances, so an empty result still gives one row: getValue2
	// returns "" and a row for grade "" is added.
	try {
	    do {
		Grade = getValue2("stgrade");
		temp = BuildGradeVector(Grade);
		totalVector.addElement(temp);
	    } while (CentralQuery2.next());
	} catch (SQLException sqle) {
	}

    }

    /**
     * Same as BuildTotalGradesBody, but the rows come from BuildGradeVector2 and the second-year
     * lists.
     */
    private void BuildTotalGradesBody2() {
	e2 = 0;
	e3 = 0;
	e4 = 0;
	e9 = 0;
	e2F = 0;
	e3F = 0;
	e4F = 0;
	e9F = 0;
	e2M = 0;
	e3M = 0;
	e4M = 0;
	e9M = 0;
	String year = "";

	try {
	    year = yearComboBox2.getSelectedItem().toString().trim();
	} catch (NullPointerException npe) {
	    year = schoolYearS;
	}

	String SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE stschool = '"
		+ schoolNumberS
		+ "' and stdistrict = '"
		+ schoolDistrictS
		+ "' and styear = '" + year + "' ORDER BY stgrade";

	// school number 700 queries the whole district
	if (schoolNumberS.equals("700")) {
	    SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE   stdistrict = '"
		    + schoolDistrictS
		    + "' and styear = '"
		    + year
		    + "' ORDER BY stgrade";
	}

	Query2(SelectS);
	try {
	    CentralQuery2.first();
	} catch (SQLException sqle) {
	}

	String Grade = "";
	Vector temp = new Vector(1, 1);
	try {
	    do {
		Grade = getValue2("stgrade");
		temp = BuildGradeVector2(Grade);
		totalVector.addElement(temp);
	    } while (CentralQuery2.next());
	} catch (SQLException sqle) {
	}

    }

    /**
     * Draws the count body directly: one BuildGrade line per grade, 12 pixels apart, adding up the
     * code totals on the way.
     */
    private void BuildGradesBody(Graphics2D g2, int added) {
	e2 = 0;
	e3 = 0;
	e4 = 0;
	e9 = 0;
	e2F = 0;
	e3F = 0;
	e4F = 0;
	e9F = 0;
	e2M = 0;
	e3M = 0;
	e4M = 0;
	e9M = 0;
	String year = "";

	try {
	    year = yearComboBox2.getSelectedItem().toString().trim();
	} catch (NullPointerException npe) {
	    year = schoolYearS;
	}

	String SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE stschool = '"
		+ schoolNumberS
		+ "' and stdistrict = '"
		+ schoolDistrictS
		+ "' and styear = '" + year + "' ORDER BY stgrade";

	// school number 700 queries the whole district
	if (schoolNumberS.equals("700")) {
	    SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE   stdistrict = '"
		    + schoolDistrictS
		    + "' and styear = '"
		    + year
		    + "' ORDER BY stgrade";
	}

	Query2(SelectS);
	try {
	    CentralQuery2.first();
	} catch (SQLException sqle) {
	}

	String Header = "";
	String Grade = "";
	try {
	    do {
		Grade = getValue2("stgrade");
		Header = BuildGrade(Grade);

		g2.drawString(Header, added + 20, y);
		y += 12;

		Grade = getValue2("stgrade");
	    } while (CentralQuery2.next());
	} catch (SQLException sqle) {
	}
	// Steps back one line so y ends on the last line drawn. Three grades drawn from y 200 land at
	// 200, 212 and 224, and y ends at 224.
	y -= 12;
    }

    /**
     * Second-year version, built from BuildGrade2.
     */
    private void BuildGradesBody2(Graphics2D g2, int added) {
	e2 = 0;
	e3 = 0;
	e4 = 0;
	e9 = 0;
	e2F = 0;
	e3F = 0;
	e4F = 0;
	e9F = 0;
	e2M = 0;
	e3M = 0;
	e4M = 0;
	e9M = 0;
	String year = "";

	try {
	    year = yearComboBox2.getSelectedItem().toString().trim();
	} catch (NullPointerException npe) {
	    year = schoolYearS;
	}

	String SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE stschool = '"
		+ schoolNumberS
		+ "' and stdistrict = '"
		+ schoolDistrictS
		+ "' and styear = '" + year + "' ORDER BY stgrade";

	// school number 700 queries the whole district
	if (schoolNumberS.equals("700")) {
	    SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE   stdistrict = '"
		    + schoolDistrictS
		    + "' and styear = '"
		    + year
		    + "' ORDER BY stgrade";
	}

	Query2(SelectS);
	try {
	    CentralQuery2.first();
	} catch (SQLException sqle) {
	}

	String Header = "";
	String Grade = "";
	try {
	    do {
		Grade = getValue2("stgrade");
		Header = BuildGrade2(Grade);

		g2.drawString(Header, added + 20, y);
		y += 12;

	    } while (CentralQuery2.next());
	} catch (SQLException sqle) {
	}
	y -= 12;
    }

    /**
     * Builds one printed row. "GRADE 05" is right-aligned in 11 characters and followed by three
     * spaces. Then come white, black and codes 2, 3, 4 and 9 in 5-character columns, their total
     * in 7, and the female and male groups. It adds to the code counters, so the caller must zero
     * them first.
     */
    private String BuildGrade(String Grade) {
	String returnS = "";
	int studentCount = 0, totalCount = 0;

	studentCount = CountEthnicInGrade(Grade, whiteV);
	totalCount = studentCount;
	String GradeS = "GRADE " + Grade;
	// For example, 10 white, 5 black and 1 with code 2 give columns 10, 5, 1, 0, 0, 0 and a total
	// of 16.
	returnS = CutLineL(GradeS, 11) + "   "
		+ CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountEthnicInGrade(Grade, blackV);
	totalCount += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherRV);
	totalCount += studentCount;
	e2 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherRV);
	totalCount += studentCount;
	e3 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherRV);
	totalCount += studentCount;
	e4 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherRV);
	totalCount += studentCount;
	e9 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5)
		+ CutLineR((new Integer(totalCount)).toString(), 7)
		+ BuildGradeF(Grade) + BuildGradeM(Grade);
	return returnS;
    }

    /**
     * Same numbers as BuildGrade, but as 22 strings: the grade label, seven values for all
     * students, then the female seven and the male seven added by the Adjust methods, matching the
     * count-table headings.
     */
    private Vector BuildGradeVector(String Grade) {
	Vector tempV = new Vector(1, 1);
	String returnS = "";
	int studentCount = 0, totalCount = 0;

	studentCount = CountEthnicInGrade(Grade, whiteV);
	totalCount = studentCount;
	String GradeS = "GRADE " + Grade;
	tempV.addElement(GradeS);
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackV);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherRV);
	totalCount += studentCount;
	e2 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherRV);
	totalCount += studentCount;
	e3 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherRV);
	totalCount += studentCount;
	e4 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherRV);
	totalCount += studentCount;
	e9 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());

	// The female values must be appended before the male ones to match the column order.
	AdjustFemaleVector(Grade, tempV);
	AdjustMaleVector(Grade, tempV);

	return tempV;
    }

    /**
     * Appends the seven female values for a grade and adds to the female code counters.
     */
    private void AdjustFemaleVector(String Grade, Vector tempV) {
	int studentCount = CountEthnicInGrade(Grade, whiteF);
	int totalCount = studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackF);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherF);
	totalCount += studentCount;
	e2F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherF);
	totalCount += studentCount;
	e3F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherF);
	totalCount += studentCount;
	e4F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherF);
	totalCount += studentCount;
	e9F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());
    }

    /**
     * Appends the seven male values for a grade and adds to the male code counters.
     */
    private void AdjustMaleVector(String Grade, Vector tempV) {

	int studentCount = CountEthnicInGrade(Grade, whiteM);
	int totalCount = studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackM);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherM);
	totalCount += studentCount;
	e2M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherM);
	totalCount += studentCount;
	e3M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherM);
	totalCount += studentCount;
	e4M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherM);
	totalCount += studentCount;
	e9M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());
    }

    /**
     * Second-year version of BuildGradeVector, reading the 2-suffixed lists.
     */
    private Vector BuildGradeVector2(String Grade) {
	Vector tempV = new Vector(1, 1);
	String returnS = "";
	int studentCount = 0, totalCount = 0;

	studentCount = CountEthnicInGrade(Grade, whiteV2);
	totalCount = studentCount;
	String GradeS = "GRADE " + Grade;
	tempV.addElement(GradeS);
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackV2);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherRV2);
	totalCount += studentCount;
	e2 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherRV2);
	totalCount += studentCount;
	e3 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherRV2);
	totalCount += studentCount;
	e4 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherRV2);
	totalCount += studentCount;
	e9 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());

	AdjustFemaleVector2(Grade, tempV);
	AdjustMaleVector2(Grade, tempV);

	return tempV;
    }

    private void AdjustFemaleVector2(String Grade, Vector tempV) {
	int studentCount = CountEthnicInGrade(Grade, whiteF2);
	int totalCount = studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackF2);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherF2);
	totalCount += studentCount;
	e2F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherF2);
	totalCount += studentCount;
	e3F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherF2);
	totalCount += studentCount;
	e4F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherF2);
	totalCount += studentCount;
	e9F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());
    }

    private void AdjustMaleVector2(String Grade, Vector tempV) {

	int studentCount = CountEthnicInGrade(Grade, whiteM2);
	int totalCount = studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackM2);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherM2);
	totalCount += studentCount;
	e2M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherM2);
	totalCount += studentCount;
	e3M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherM2);
	totalCount += studentCount;
	e4M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherM2);
	totalCount += studentCount;
	e9M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());
    }

    /**
     * Second-year version of BuildGrade, reading the 2-suffixed lists.
     */
    private String BuildGrade2(String Grade) {
	String returnS = "";
	int studentCount = 0, totalCount = 0;

	studentCount = CountEthnicInGrade(Grade, whiteV2);
	totalCount = studentCount;
	String GradeS = "GRADE " + Grade;
	returnS = CutLineL(GradeS, 11) + "   "
		+ CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountEthnicInGrade(Grade, blackV2);
	totalCount += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherRV2);
	totalCount += studentCount;
	e2 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherRV2);
	totalCount += studentCount;
	e3 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherRV2);
	totalCount += studentCount;
	e4 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherRV2);
	totalCount += studentCount;
	e9 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5)
		+ CutLineR((new Integer(totalCount)).toString(), 7)
		+ BuildGradeF2(Grade) + BuildGradeM2(Grade);
	return returnS;
    }

    // element 2 of each student row holds the grade, element 5 the ethnic code
    private int CountOtherEthnicInGrade(String Grade, String matchEthnic,
	    Vector temp) {
	// Rows match through equals, so grade and code must be identical strings; "05" does not match
	// "5". Each row needs at least six values.
	int count = 0;
	for (int a = 0; a < temp.size(); a++) {
	    Vector tempV = (Vector) temp.elementAt(a);
	    if ((tempV.elementAt(2).equals(Grade))
		    && (tempV.elementAt(5).equals(matchEthnic))) {
		count++;
	    }
	}
	return count;
    }

    /**
     * Counts the rows of one grade, whatever their ethnic code.
     */
    private int CountEthnicInGrade(String Grade, Vector temp) {
	int count = 0;
	for (int a = 0; a < temp.size(); a++) {
	    Vector tempV = (Vector) temp.elementAt(a);
	    if (tempV.elementAt(2).equals(Grade)) {
		count++;
	    }
	}
	return count;
    }

    /**
     * Male columns of one printed row: white, black, codes 2, 3, 4 and 9, and the total. It adds
     * to the male code counters.
     */
    private String BuildGradeM(String Grade) {
	String returnS = "";
	int studentCount = CountEthnicInGrade(Grade, whiteM);
	int totalCount = studentCount;
	returnS = CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountEthnicInGrade(Grade, blackM);
	totalCount += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherM);
	totalCount += studentCount;
	e2M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherM);
	totalCount += studentCount;
	e3M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherM);
	totalCount += studentCount;
	e4M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherM);
	totalCount += studentCount;
	e9M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5)
		+ CutLineR((new Integer(totalCount)).toString(), 7);
	return returnS;
    }

    /**
     * Second-year version of BuildGradeM.
     */
    private String BuildGradeM2(String Grade) {
	String returnS = "";
	int studentCount = CountEthnicInGrade(Grade, whiteM2);
	int totalCount = studentCount;
	returnS = CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountEthnicInGrade(Grade, blackM2);
	totalCount += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherM2);
	totalCount += studentCount;
	e2M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherM2);
	totalCount += studentCount;
	e3M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherM2);
	totalCount += studentCount;
	e4M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherM2);
	totalCount += studentCount;
	e9M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5)
		+ CutLineR((new Integer(totalCount)).toString(), 7);
	return returnS;
    }

    /**
     * Multiplier for the pause between print jobs: 1500 × 2 = 3000 ms.
     */
    private int slowLevel;

    /**
     * Print setup dialog, rebuilt by each FullPrintJob call.
     */
    private JDialog printDialog;

    /** Builds the per-ethnic count columns for one grade from the first year's vectors. */
    private String BuildGradeF(String Grade){
        // Female columns of one printed row, in the same order and widths as the male ones, adding
        // to the female code counters.
        String returnS = "";
        int studentCount = CountEthnicInGrade(Grade, whiteF);
        int totalCount = studentCount;
        returnS = CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountEthnicInGrade(Grade, blackF);
        totalCount += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "2", OtherF);
        totalCount += studentCount;
        e2F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "3", OtherF);
        totalCount += studentCount;
        e3F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "4", OtherF);
        totalCount += studentCount;
        e4F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "9", OtherF);
        totalCount += studentCount;
        e9F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5)
                + CutLineR(String.valueOf(totalCount), 7);
        return returnS;
    }

    /** Builds the per-ethnic count columns for one grade from the second year's vectors. */
    private String BuildGradeF2(String Grade){
        String returnS = "";
        int studentCount = CountEthnicInGrade(Grade, whiteF2);
        int totalCount = studentCount;
        returnS = CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountEthnicInGrade(Grade, blackF2);
        totalCount += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "2", OtherF2);
        totalCount += studentCount;
        e2F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "3", OtherF2);
        totalCount += studentCount;
        e3F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "4", OtherF2);
        totalCount += studentCount;
        e4F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5);
        studentCount = CountOtherEthnicInGrade(Grade, "9", OtherF2);
        totalCount += studentCount;
        e9F += studentCount;
        returnS = returnS + CutLineR(String.valueOf(studentCount), 5)
                + CutLineR(String.valueOf(totalCount), 7);
        return returnS;
    }

    /**
     * Reads a column from CentralQuery's current row and trims it. A null result set, a null
     * column value or an SQL error all give "".
     */
    private String getValue(String Field){
        String temp = "";
        try {
            try{
              temp = CentralQuery.getString(Field).trim();
            }catch(NullPointerException npe){
              temp = "";
            }
        
        }catch( SQLException sqle) {
            temp = "";
                    
        }
        return temp;
    
    }

    /**
     * Same as getValue, reading CentralQuery2.
     */
    private String getValue2(String Field){
        String temp = "";
        try {
            try{
              temp = CentralQuery2.getString(Field).trim();
            }catch(NullPointerException npe){
              
            }
        
        }catch( SQLException sqle) {
            
                    
        }
        return temp;
    
    }

    /**
     * Each print job has exactly one page. Page 0 is drawn by drawShapes; the request for page 1
     * ends the job and sets passPrintSpot, so the next job records a new starting offset.
     * FullPrintJob's loop issues further jobs for later pages.
     */
    @Override
    public int print (Graphics g, PageFormat pf, int pi) throws PrinterException {
        if (pi >= 1){
            System.out.println("PRINTING SECOND PAGE EXCEPTION"+pi);
            passPrintSpot = true;
            return Printable.NO_SUCH_PAGE;
        }
        Graphics2D g2d = (Graphics2D)g;
             
        drawShapes(g2d);
       
        return Printable.PAGE_EXISTS;
    
    }

    /** Disables double buffering globally. */
    public static void disableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    /** Re-enables double buffering globally. */
    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

    /**
     * Stand-alone test frame. Closing it ends the JVM, and its centre shows a miscPrintStudentRoll
     * built from the static field c.
     */
    public static void main(String[] s) {
        WindowListener l = new WindowAdapter(){
            @Override
            public void windowClosing(WindowEvent e) {System.exit(0);}
            @Override
            public void windowClosed(WindowEvent e) {System.exit(0);}
        };

        JFrame f = new javax.swing.JFrame();
        f.addWindowListener(l);
              
        JPanel panel = new javax.swing.JPanel();
        f.getContentPane().add("South", panel);
        // "South" and "Center" are BorderLayout position names.
        f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
        f.setSize(580, 500);
        f.show();
  }

    /**
     * Date and time of now, moved three seconds ahead, such as "03/15/2024  02:05:09 ". The time
     * pattern carries its own spaces and uses a 12-hour clock with no AM/PM marker.
     */
    private String getLDate(){
       String repdate = null;
       String reptime = null;
       SimpleDateFormat dateform = new SimpleDateFormat();   
       SimpleDateFormat timeform = new SimpleDateFormat();
       String dateformat, timeformat;
       dateformat = "MM/dd/yyyy";
       timeformat = " hh:mm:ss ";
       String currtime = null;
       String currdate = null;
       GregorianCalendar realDate = new GregorianCalendar();
       realDate.add(Calendar.SECOND, 3);
       dateform.applyPattern(dateformat);
       currdate = dateform.format(realDate.getTime());
       timeform.applyPattern(timeformat);
       currtime = timeform.format(realDate.getTime());
       repdate = currdate+" "+currtime;
       return repdate;
    }

    /**
     * Only the date part of the same value, such as "03/15/2024".
     */
    private String getSLDate(){
         String repdate = null;
       String reptime = null;
       SimpleDateFormat dateform = new SimpleDateFormat();   
       SimpleDateFormat timeform = new SimpleDateFormat();
       String dateformat, timeformat;
       dateformat = "MM/dd/yyyy";
       timeformat = " hh:mm:ss ";
       String currtime = null;
       String currdate = null;
       GregorianCalendar realDate = new GregorianCalendar();
       realDate.add(Calendar.SECOND, 3);
       dateform.applyPattern(dateformat);
       currdate = dateform.format(realDate.getTime());
       timeform.applyPattern(timeformat);
       currtime = timeform.format(realDate.getTime());
       repdate = currdate+" "+currtime;
       return currdate;
    }

     /**
      * Only the time part, with its leading and trailing space.
      */
     private String getSLTime(){
         String repdate = null;
       String reptime = null;
       SimpleDateFormat dateform = new SimpleDateFormat();   
       SimpleDateFormat timeform = new SimpleDateFormat();
       String dateformat, timeformat;
       dateformat = "MM/dd/yyyy";
       timeformat = " hh:mm:ss ";
       String currtime = null;
       String currdate = null;
       GregorianCalendar realDate = new GregorianCalendar();
       realDate.add(Calendar.SECOND, 3);
       dateform.applyPattern(dateformat);
       currdate = dateform.format(realDate.getTime());
       timeform.applyPattern(timeformat);
       currtime = timeform.format(realDate.getTime());
       repdate = currdate+" "+currtime;
       return currtime;
    
    }

    /**
     * Steps back one day at a time until Monday. A Thursday goes back three days, and a Monday
     * returns today.
     */
    private Calendar getLastMonday(){
        Calendar today = new GregorianCalendar();
       for(int day = today.get(Calendar.DAY_OF_WEEK);day!=Calendar.MONDAY;day=today.get(Calendar.DAY_OF_WEEK)){
          today.add(Calendar.DATE,-1);
        }
        return today;
    
    }

    /**
     * District 900 lists every district in the sponsor table; any other district sees only its
     * own. Null districts are skipped.
     */
    private JComboBox getDistricts(){
        JComboBox districtC = new JComboBox();
        if(master.getSA().getDistrict().equals("900")){
            try{
                String SelectGrades = "SELECT distinct spdistrict FROM sponsor ORDER BY spdistrict";
                Query(SelectGrades);
                if(CentralQuery.first()){
                    do{
                        if(CentralQuery.getString("spdistrict")!=null){
                          districtC.addItem(CentralQuery.getString("spdistrict").trim());
                        }
                    
                    }while(CentralQuery.next());
                
                }
            }catch(SQLException sqle){
                sqle.printStackTrace();
            
            }
        }else{
            districtC.addItem(master.getSA().getDistrict());
        
        }
        return districtC;
    
    
    }

    /**
     * Lists the schools as "number name" entries after a blank first entry.
     */
    private JComboBox getSchools(){
        JComboBox SchoolC = new JComboBox();
        try{
                int grindex = 0; 
                Object Space = "  ";
                // The blank entry at index 0 lets the combo start with no school chosen.
                SchoolC.insertItemAt(Space,grindex);
                grindex++;
                // Single quotes in the district are doubled, so the value stays one SQL string
                // literal. District 900 lists schools from all districts.
                String SelectGrades = "SELECT spname, spschool FROM sponsor WHERE spdistrict = '"+master.getSA().getDistrict().replace("'", "''")+"' ORDER BY spname, spschool";
                if(master.getSA().getDistrict().equals("900")){
                    SelectGrades = "SELECT spname, spschool FROM sponsor ORDER BY spname, spschool";
                
                }
                Query(SelectGrades);
                boolean pass = false;
                String getSchool = "";
                String lastSchool = "";
                String getSchoolName = "";
                try{
                    CentralQuery.first();
                }catch(SQLException sqle){
                
                }
                try{
                    do{
                        try{
                            getSchool = CentralQuery.getString("spschool");
                            if(getSchool!=null){
                                getSchool=getSchool.trim();
                                // Rows are sorted by name, so only back-to-back rows with the same
                                // number are merged. A number that reappears after another school
                                // is listed again.
                                if(getSchool.equals(lastSchool)){
                                    pass=false;
                                }else{
                                    lastSchool=getSchool;
                                    pass =true;
                                }
                            }
                        }catch(SQLException sqle){
                        
                        }
                        if(pass){
                            pass = false;
                            try{
                                getSchoolName = CentralQuery.getString("spname");
                                if(getSchoolName!=null){
                                    getSchoolName = getSchoolName.trim();
                                    // Names are cut to 20 characters, so a 25-character name keeps
                                    // its first 20.
                                    if(getSchoolName.length()>20){
                                        getSchoolName=getSchoolName.substring(0,20);
                                    
                                    }
                                    getSchool=getSchool+" "+getSchoolName;
                                    SchoolC.insertItemAt(getSchool,grindex);
                                    grindex++;
                                }else{
                                    // With no name, the entry is the number alone.
                                    SchoolC.insertItemAt(getSchool,grindex);
                                    grindex++;
                                }
                                getSchool="";
                            }catch(SQLException sqle){
                            
                            }
                            
                        
                        }
                    }while(CentralQuery.next());
                    
                }catch(SQLException sqle){
                
                }
                }catch(Exception exc){
                
                    
                }
        return SchoolC;
    }

    /**
     * Builds the print setup dialog each time: report type, copies, year and, for name lists,
     * which student lists to print.
     */
    private void FullPrintJob(boolean within){
        printDialog = new JDialog();
        printDialog.setTitle("PRINT SETUP               "+getVersion());
        Container tempCon = printDialog.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());

        JPanel TopPanel = new JPanel (new FlowLayout(FlowLayout.LEFT));
        PAMSLabel PrintSelection = new PAMSLabel("PRINT SELECTION: ","Choose to print detailed listing of students, or count summary",true,false);
        TopPanel.setBackground(panelbg);
        // The group is built anew on each call, while the checkboxes themselves persist and keep
        // their ticks.
        ButtonGroup printsGroup = new ButtonGroup();
        printsGroup.add(printNames);
        printsGroup.add(printCounts);
        // Names are the default report.
        printNames.setSelected(true);
        SetCheck(printNames);
        SetCheck(printCounts);
        TopPanel.add(PrintSelection);
        TopPanel.add(printNames);
        TopPanel.add(printCounts);
        JPanel CopiesPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        CopiesPanel.setBackground(panelbg);
        PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ","Choose The Number of Copies To Print",true,false);
        CopiesPanel.add(CopiesLabel);
        // Starts at one copy. The PRINT button reads the field's text, not these counters.
        PrintCopies = new TimeCounter(0,30,false);
        PrintCopies.currentTextField.setText("01");
        PrintCopies.setPreferredSize(new Dimension(90,24));
        PrintCopies.MinuteCount = 1;
        PrintCopies.HourCount = 0;
        // A year combo box with no selection gives an empty year label.
        year1 = yearComboBox.getSelectedItem() == null ? "" : yearComboBox.getSelectedItem().toString().trim();
        year2 = yearComboBox2.getSelectedItem() == null ? "" : yearComboBox2.getSelectedItem().toString().trim();
        // The checkbox texts are the year codes; drawShapes reads them back through year1 and
        // year2.
        printYear1 = new JCheckBox (year1);
        printYear2 = new JCheckBox(year2);
        CopiesPanel.add(PrintCopies);
        PAMSLabel yearLabel = new PAMSLabel("     YEAR: ","Choose The Year You Wish To Print",true,false);
        CopiesPanel.add(yearLabel);
        SetCheck(printYear1);
        SetCheck(printYear2);

        // Grouped so only one year prints per run, with year two as the default.
        ButtonGroup yearGroup = new ButtonGroup();
        yearGroup.add(printYear1);
        yearGroup.add(printYear2);
        printYear2.setSelected(true);
        CopiesPanel.add(printYear1);
        CopiesPanel.add(printYear2);
        PAMSLabel titleLabel = new PAMSLabel("Please Choose the Selection(s) you wish to Print (For Name Listings Only)","Print Those Students Shown on The Graph",true,false);
        // Gender shows twelve checkboxes in a 6-by-2 grid. Gains shows thirteen plus a blank label
        // in 7 by 2.
        int rows = 6;
        if(gainsC.isSelected()){
            rows=7;
        }
        JPanel NorthPanel = new JPanel(new GridLayout(3,1));
        JPanel CenterPanel = new JPanel(new GridLayout(rows,2));
        JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        NorthPanel.setBackground(panelbg);
        CenterPanel.setBackground(panelbg);
        SouthPanel.setBackground(panelbg);
        NorthPanel.add(TopPanel);
        NorthPanel.add(CopiesPanel);
        NorthPanel.add(titleLabel);
        if(genderC.isSelected()){
        // The select-all box sets or clears all eleven gender/ethnic selections on mouse release.
        GenderEthnic.addMouseListener(new MouseAdapter(){
            @Override
            public void mouseReleased(MouseEvent me){
                boolean select = false;
                if(GenderEthnic.isSelected()){
                select = true;
                }else{
                select = false;
                }
                WhitesC.setSelected(select);
                BlacksC.setSelected(select);
                OtherC.setSelected(select);

                MaleC.setSelected(select);
                FemaleC.setSelected(select);

                WhiteMales.setSelected(select);
                WhiteFemales.setSelected(select);

                BlackMales.setSelected(select);
                BlackFemales.setSelected(select);

                OtherMales.setSelected(select);
                OtherFemales.setSelected(select);

            }
        });
        SetCheck(GenderEthnic);
        SetCheck(WhitesC);
        SetCheck(BlacksC);
        SetCheck(OtherC);

        SetCheck(MaleC);
        SetCheck(FemaleC);

        SetCheck(BlackFemales);
        SetCheck(BlackMales);

        SetCheck(WhiteFemales);
        SetCheck(WhiteMales);

        SetCheck(OtherFemales);
        SetCheck(OtherMales);
        CenterPanel.add(GenderEthnic);
        CenterPanel.add(WhitesC);
        CenterPanel.add(BlacksC);
        CenterPanel.add(OtherC);
        CenterPanel.add(MaleC);
        CenterPanel.add(FemaleC);
        CenterPanel.add(BlackFemales);
        CenterPanel.add(BlackMales);
        CenterPanel.add(WhiteFemales);
        CenterPanel.add(WhiteMales);
        CenterPanel.add(OtherFemales);
        CenterPanel.add(OtherMales);
        }else if(gainsC.isSelected()){
            // The entry/leave select-all box sets or clears all twelve entry and leave boxes.
            EntryLeave.addMouseListener(new MouseAdapter(){
                @Override
                public void mouseReleased(MouseEvent me){
                    boolean select = false;
                    if(EntryLeave.isSelected()){
                        select = true;
                    }else{
                    select = false;
                    }
                    EntryC.setSelected(select);
                    OSTCE.setSelected(select);
                    ISTCE.setSelected(select);
                    NonPubE.setSelected(select);
                    OTE.setSelected(select);
                    LeaveC.setSelected(select);
                    OSTCL.setSelected(select);
                    ISTCL.setSelected(select);
                    VocCL.setSelected(select);
                    HomeCL.setSelected(select);
                    CORCL.setSelected(select);
                    OCL.setSelected(select);   
                }
            });
            SetCheck(EntryLeave);
            SetCheck(EntryC);
            SetCheck(OSTCE);
            SetCheck(ISTCE);
            SetCheck(NonPubE);
            SetCheck(OTE);
            SetCheck(LeaveC);
            SetCheck(OSTCL);
            SetCheck(ISTCL);
            SetCheck(VocCL);
            SetCheck(HomeCL);
            SetCheck(CORCL);
            SetCheck(OCL);
            CenterPanel.add(EntryLeave);
            CenterPanel.add(EntryC);
            CenterPanel.add(OSTCE);
            CenterPanel.add(ISTCE);
            CenterPanel.add(NonPubE);
            CenterPanel.add(OTE);
            CenterPanel.add(LeaveC);
            CenterPanel.add(OSTCL);
            CenterPanel.add(ISTCL);
            CenterPanel.add(VocCL);
            CenterPanel.add(HomeCL);
            CenterPanel.add(CORCL);
            CenterPanel.add(OCL);
            JLabel blankLabel = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            blankLabel.setForeground(panelbg);
            CenterPanel.add(blankLabel);
        
        
        }
        PAMSButton CancelB = new PAMSButton("Cancel","Cancel Print Job");
        PAMSButton PRINTB = new PAMSButton("PRINT","Print According to Options Chosen Above");
        JLabel blank = new JLabel("     ");
        SouthPanel.add(CancelB);
        SouthPanel.add(PRINTB);
        // Cancel closes only the print dialog; the checkbox selections remain.
        CancelB.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent ae){
                printDialog.dispose();
            
            }
        });
        // Runs the print: one pass per copy. Each pass issues jobs while continuePrinting is on or
        // a page is half done, pausing 1500 × slowLevel ms between them, and then issues one last
        // job.
        PRINTB.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent ae){
                int times = 2;
                String tempCopies = PrintCopies.currentTextField.getText().trim();

                try{
                  // The typed copy count plus one is the loop bound, so "01" gives one pass. Text
                  // that is not a number keeps the bound at 2, which is also one pass.
                  times = Integer.parseInt(tempCopies) + 1;

                }catch(NumberFormatException nfe){

                }

                PageCount = 1;
                continuePrinting = true;
                for(int p = 1; p < times; p++){
                    while ( continuePrinting || !passPrintSpot){
                        System.out.println("Continuing Print job "+continuePrinting+" "+passPrintSpot);
                                print();
                                try{
                                    Thread.sleep(1500*slowLevel);
                                
                                }catch(Exception exc){

                                }
                    }
                    print();
                }
            
            }
        });
        tempCon.add(NorthPanel,BorderLayout.NORTH);
        tempCon.add(CenterPanel,BorderLayout.CENTER);
        tempCon.add(SouthPanel,BorderLayout.SOUTH);
        printDialog.setBounds(250,250,540,300);
        printDialog.show();
    }

    /**
     * Gives a checkbox the panel's background and yellow text.
     */
    private void SetCheck(JCheckBox tempC){
        tempC.setBackground(panelbg);
        tempC.setForeground(yellowColor);

    
    
    }

	/**
	 * Returns countCopies + 1 copies of valueS, so ("_", 3) gives "____".
	 */
	private String CopyChar(String valueS, int countCopies) { //"^" "-" "_" "."
		String oldValueS = valueS;
		for(int i = 0; i < countCopies; i++)
			valueS = valueS + oldValueS;
		return valueS;
	} //******************************************************

	/**
	 * For example, ("AB", 5) gives "AB   " and ("ABCDEFG", 5) gives "ABCDE".
	 */
	private String CutLineR(String valueS, int cut) { //**************************************
		//Purpose: Cuts the Line to the specified length
		//Used to make ID's Fixed Length, and other needs

		valueS = valueS.trim(); //Trim It
		int length = valueS.length(); //get length
		for(int i = 0; i < (cut - length); i++)
			valueS = valueS + " "; //Make it Longer if needed, right side only
		if (valueS.length() > cut)
			valueS = valueS.substring(0, cut); //Shorten it if needed
		return valueS;
	} //******************************************************

	/**
	 * For example, ("GRADE 5", 11) gives "    GRADE 5". Longer text keeps its left end.
	 */
	private String CutLineL(String valueS, int cut) { //**************************************
		//Purpose: Cuts the Line to the specified length, Cuts on left
		//Used to make amounts fixed to right of their field

		valueS = valueS.trim(); //Trim It
		int length = valueS.length(); //get length
		for(int i = 0; i < (cut - length); i++)
			valueS = " " + valueS; //Make it Longer if needed, left side only
		if (valueS.length() > cut)
			valueS = valueS.substring(0, cut); //Shorten it if needed
		return valueS;
	} //******************************************************

	/**
	 * Adds a space on each side per step of two, then cuts to length. An 80-character title in 85
	 * gains three spaces on each side, reaching 86, and loses the final one.
	 */
	private String CutLineC(String valueS, int cut) { //**************************************
		//Purpose: Cuts the Line to the specified length
		//Used to center values in their field

		valueS = valueS.trim(); //Trim It
		int length = valueS.length(); //get length
		for(int i = 0; i < (cut - length); i++, i++)
			valueS = " " + valueS + " "; //Make it Longer if needed, on both sides
		if (valueS.length() > cut)
			valueS = valueS.substring(0, cut); //Shorten it if needed
		return valueS;
	} //************************************************************

	/**
	 * On an SQL error every chained message is printed, and CentralQuery keeps its previous value.
	 */
	private void Query(String Query) {
		try {
			System.out.println("Current Query: \n" + Query);
			CentralQuery = dlink.executeQuery(Query, false); //Get the DB records
		} catch (SQLException e) { //Catch SQL error
			for(SQLException ex = e; ex != null; ex = ex.getNextException()) //Build Message
				System.out.println("SQL Exception Actual Query Time(line 2277): " + ex.getMessage()); //about Error
		}
	} //******************************************************

	/**
	 * Same as Query, for CentralQuery2.
	 */
	private void Query2(String Query) {
		try {
			System.out.println("Current Query 2: \n" + Query);
			CentralQuery2 = dlink.executeQuery(Query, false); //Get the DB records
		} catch (SQLException e) { //Catch SQL error
			for(SQLException ex = e; ex != null; ex = ex.getNextException()) //Build Message
				System.out.println("SQL Exception Actual Query Time(line 2277): " + ex.getMessage()); //about Error
		}
	} //******************************************************

	/**
	 * Opens the first-year list chooser, replacing any open one.
	 */
	private void showStudentLists() {
		if (listsDialog != null) //If this list is already displayed
			listsDialog.dispose(); //Scrape This Sucker

		listsDialog = new JDialog(); //Create List dialog
		listsDialog.setTitle("Ethnic/Gender Review"); //Set its Title
		Container tempCon = listsDialog.getContentPane(); //Get content pane
		tempCon.setBackground(panelbg); //Set its Background
		tempCon.setLayout(new BorderLayout()); //Set its Layout

		int height = 6; //This will be the row number of buttons
		if (gainsC.isSelected()) //If the gainsC Button is Selected
			height = 7; //Set height to be higher

		JPanel southPanel = new JPanel(new GridLayout(height, 2)); //Panel for List buttons
		JPanel northPanel = new JPanel(new GridLayout(1, 1)); //Panel for Labels

		PAMSButton aB = null, bB = null, cB = null, dB = null, eB = null, fB = null, gB = null, hB = null, iB = null,
				jB = null, kB = null, lB = null, mB = null, nB = null; //Make Buttons for list selection

		// The gender topic gets twelve list buttons over the first-year vectors.
		if (genderC.isSelected()) { //If these options are selected
			aB = new PAMSButton("All Females", "Display All Female Students"); //Make the Buttons
			bB = new PAMSButton("All Males", "Display All White Students"); //and Set their ToolTips

			aB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Titles and sizes are read at click time, so they reflect the latest loaded
					// lists.
					showDialog("FEMALE STUDENTS   Total:" + femaleV.size(), femaleV);
				} //That method brings up this dialog
			});
			bB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("MALE STUDENTS  Total:" + maleV.size(), maleV);
				} //That method brings up this dialog
			});

			cB = new PAMSButton("All Blacks", "Display All Black Students"); //Make the Buttons
			dB = new PAMSButton("All Whites", "Display All White Students"); //and Set their ToolTips

			cB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("BLACK STUDENTS  Total:" + blackV.size(), blackV);
				} //That method brings up this dialog
			});
			dB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("WHITE STUDENTS  Total:" + whiteV.size(), whiteV);
				} //That method brings up this dialog
			});

			eB = new PAMSButton("Other Ethnic", "Display Students with Other Ethnic Codes");
			fB = new PAMSButton("Black Male", "Diplay Black Male Students"); //and Set their ToolTips

			eB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER ETHNIC STUDENTS  Total:" + OtherRV.size(), OtherRV);
				} //That method brings up this dialog
			});
			fB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("BLACK MALE STUDENTS  Total:" + blackM.size(), blackM);
				} //That method brings up this dialog
			});

			gB = new PAMSButton("Black Female", "Display Black Female Students"); //Make the Buttons
			hB = new PAMSButton("White Male", "Diplay White Male Students"); //and Set their ToolTips

			gB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("BLACK FEMALE STUDENTS  Total:" + blackF.size(), blackF);
				} //That method brings up this dialog
			});
			hB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("WHITE MALE STUDENTS  Total:" + whiteM.size(), whiteM);
				} //That method brings up this dialog
			});

			iB = new PAMSButton("White Female", "Display White Female Students"); //Make The Buttons
			jB = new PAMSButton("Other Male", "Diplay Other Male Students"); //and Set their ToolTips

			iB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("White FEMALE STUDENTS  Total:" + whiteF.size(), whiteF);
				} //That method brings up this dialog
			});
			jB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER MALE STUDENTS  Total:" + OtherM.size(), OtherM);
				} //That method brings up this dialog
			});

			kB = new PAMSButton("Other Female", "Display Other Female Students"); //Make The Buttons
			lB = new PAMSButton("Other Gender", "Display Other Gender Students"); //and Set their ToolTips

			kB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER FEMALE STUDENTS  Total:" + OtherF.size(), OtherF);
				} //That method brings up this dialog
			});
			lB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER GENDER STUDENTS  Total:" + OtherS.size(), OtherS);
				} //That method brings up this dialog
			});
		} else { //Otherwise show the Entry/Leave lists

			// Entry/leave gets fourteen buttons. The entry buttons are coloured light blue and
			// yellow.
			aB = new PAMSButton("Entry", "Display Entry Students", lightBlueColor, yellowColor);

			aB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("ENTRY STUDENTS   Total:" + entryV.size(), entryV);
				} //That method brings up this dialog
			});

			bB = new PAMSButton("OTST", "Display Out Of State Entry Students", lightBlueColor, yellowColor);

			bB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OUT OF STATE ENTRY STUDENTS   Total:" + E2.size(), E2);
				} //That method brings up this dialog
			});

			cB = new PAMSButton("INST", "Display In State Entry Students", lightBlueColor, yellowColor);

			cB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("IN STATE ENTRY STUDENTS   Total:" + E5.size(), E5);
				} //That method brings up this dialog
			});

			dB = new PAMSButton("NonPub", "Display Non-Public Entry Students", lightBlueColor, yellowColor);
			dB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("NON PUBLIC ENTRY STUDENTS   Total:" + E7.size(), E7);
				} //That method brings up this dialog
			});

			eB = new PAMSButton("Other Entry", "Display Students with Other Entry Codes", lightBlueColor, yellowColor);
			eB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER ENTRY STUDENTS   Total:" + EO.size(), EO);
				} //That method brings up this dialog
			});

			fB = new PAMSButton("Leave", "Diplay Leave Students");

			fB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("LEAVE STUDENTS   Total:" + leaveV.size(), leaveV);
				} //That method brings up this dialog
			});

			gB = new PAMSButton("OTST", "Display Out Of State Leave Students");
			hB = new PAMSButton("INST", "Display In State Leave Students");

			gB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OUT OF STATE LEAVE STUDENTS   Total:" + L4.size(), L4);
				} //That method brings up this dialog
			});
			hB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("IN STATE LEAVE STUDENTS   Total:" + L3.size(), L3);
				} //That method brings up this dialog
			});

			iB = new PAMSButton("NonPub", "Display Non-Public Leave Students"); //Make The Buttons
			jB = new PAMSButton("Correct", "Display Correctional Institute Leave Students"); //and Set their ToolTips

			iB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("NON PUBLIC LEAVE STUDENTS   Total:" + L66.size(), L66);
				} //That method brings up this dialog
			});
			jB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("CORRECTIONAL LEAVE STUDENTS   Total:" + L64.size(), L64);
				} //That method brings up this dialog
			});

			kB = new PAMSButton("Voc", "Display Vocational Leave Students"); //Make The Buttons
			lB = new PAMSButton("Home", "Display Home Leave Students"); //and Set their ToolTips

			kB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("VOCATIONAL LEAVE STUDENTS   Total:" + L65.size(), L65);
				} //That method brings up this dialog
			});
			lB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("HOME LEAVE STUDENTS   Total:" + L68.size(), L68);
				} //That method brings up this dialog
			});

			mB = new PAMSButton("Other Leave", "Display Students with Other Leave Codes");
			nB = new PAMSButton("EXIT", "");

			mB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showDialog("OTHER LEAVE STUDENTS   Total:" + LO.size(), LO);
				} //That method brings up this dialog
			});
			nB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					listsDialog.dispose();
				} //Close the list dialog
			});
		} //End If Entry/Leave Students is selected

		// Twelve buttons are added in this order. mB and nB, built on the entry/leave path, are
		// not placed.
		southPanel.add(aB);
		southPanel.add(bB); //Add The first rows buttons
		southPanel.add(cB);
		southPanel.add(dB); //Add The first rows buttons

		southPanel.add(fB);
		southPanel.add(gB); //Add The second rows buttons
		southPanel.add(hB);
		southPanel.add(iB); //Add The second rows buttons

		southPanel.add(jB);
		southPanel.add(kB); //Add The third rows buttons
		southPanel.add(eB);
		southPanel.add(lB); //Add The third rows buttons

		southPanel.setBackground(panelbg); //Set panels background
		tempCon.add(southPanel, "Center"); //Add the button panel

		PAMSLabel selectLabel = new PAMSLabel("SELECT LIST TO VIEW: ", "Please Choose the List You Wish to View",
				true, false); //Create Select List Label
		northPanel.setBackground(panelbg); //Set panels background
		northPanel.add(selectLabel); //Add Label to panel
		tempCon.add(northPanel, "North"); //Add Labels panel
		listsDialog.setBounds(1, 120, 188, 300);
		listsDialog.show(); //show the Dialog
	} //End showStudentLists

   private VOV2MDObjectArray objArray;

   /**
    * Model and sorter of the latest student table. makeRowVisible reads the sorter's sort column.
    */
   private defTableModel model;

   private TableSorter sorter;

   private JTable listTable;

   private JScrollPane TableScroll;

   private JDialog selectDialog;

   private JDialog totalsDialog;

   private JDialog totalsDialog2;

/**
 * Second-year list chooser with the same buttons over the 2-suffixed lists, in a fixed 6-by-2
 * grid.
 */
private void showStudentLists2() {
   
   listsDialog2 = new JDialog();
   listsDialog2.setTitle("Show Students With Statistics");
   Container tempCon = listsDialog2.getContentPane();
   tempCon.setBackground(panelbg);
   tempCon.setLayout(new BorderLayout());
   
   JPanel southPanel = new JPanel(new GridLayout(6,2));
   JPanel northPanel = new JPanel(new GridLayout(1,1));
   PAMSButton aB=null;
   PAMSButton bB=null;
   PAMSButton cB=null;
   PAMSButton dB=null;
   PAMSButton eB=null;
   PAMSButton fB=null;
   PAMSButton gB=null;
   PAMSButton hB=null;
   PAMSButton iB=null;
   PAMSButton jB=null;
   PAMSButton kB=null;
   PAMSButton lB=null;
   PAMSButton mB=null;
   PAMSButton nB=null;
   // The gender buttons open the second-year gender and ethnic lists.
   if (genderC.isSelected()){   aB = new PAMSButton("Female", "Display Black Students");
                              bB = new PAMSButton("Male", "Display White Students");
                                    aB.addActionListener(new ActionListener() {                 
                                             public void actionPerformed(ActionEvent ae) {
                                                showDialog("FEMALE STUDENTS   Total:" + femaleV2.size(), femaleV2);
                                             }                                                          
                                          });  
                                       bB.addActionListener(new ActionListener() {                 
                                             public void actionPerformed(ActionEvent ae) {
                                                showDialog("MALE STUDENTS  Total:" + maleV2.size(), maleV2);
                                             }                                                          
                                          });                                              
                              cB = new PAMSButton("Blacks", "Display Black Students");
                              dB = new PAMSButton("Whites", "Display White Students");
                                  cB.addActionListener(new ActionListener() {                 
                                             public void actionPerformed(ActionEvent ae) {
                                                showDialog("BLACK STUDENTS  Total:" + blackV2.size(), blackV2);
                                             }                                                          
                                          });  
                                       dB.addActionListener(new ActionListener() {                 
                                             public void actionPerformed(ActionEvent ae) {
                                                showDialog("WHITE STUDENTS  Total:" + whiteV2.size(), whiteV2);
                                             }                                                          
                                          });                       
                              
                              eB = new PAMSButton("Other Ethnic", "Display Students with Other Ethnic Codes");
                              fB = new PAMSButton("Black Male", "Diplay Black Male Students");
                                 eB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("OTHER ETHNIC STUDENTS  Total:" + OtherRV2.size(), OtherRV2);
                                    }                                                          
                                 });
                                 fB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("BLACK MALE STUDENTS  Total:" + blackM2.size(), blackM2);
                                    }                                                          
                                 });
                              gB = new PAMSButton("Black Female", "Display Black Female Students");
                              hB = new PAMSButton("White Male", "Diplay White Male Students");
                                 gB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("BLACK FEMALE STUDENTS  Total:" + blackF2.size(), blackF2);
                                       }                                                          
                                    });
                                 hB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("WHITE MALE STUDENTS  Total:" + whiteM2.size(), whiteM2);
                                       }                                                          
                                    });
                              iB = new PAMSButton("White Female", "Display White Female Students");
                              jB = new PAMSButton("Other Male", "Diplay Other Male Students");
                                 iB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("WHITE FEMALE STUDENTS  Total:" + whiteF2.size(), whiteF2);
                                    }                                                          
                                 });
                                 jB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("OTHER MALE STUDENTS  Total:" + OtherM2.size(), OtherM2);
                                       }                                                          
                                    });
                              kB = new PAMSButton("Other Female", "Display Other Female Students");
                              lB = new PAMSButton("Other Gender", "Display Other Gender Students");
                                 kB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("OTHER FEMALE STUDENTS  Total:" + OtherF2.size(), OtherF2);
                                    }                                                          
                                 });
                                 lB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("OTHER GENDER STUDENTS  Total:" + OtherS2.size(), OtherS2);
                                       }                                                          
                                    });
                              
   }
   else {           aB = new PAMSButton("Entry", "Display Entry Students",lightBlueColor,Color.blue);
                                 // The entry/leave buttons open the second-year category lists.
                                 bB = new PAMSButton("OTST", "Display Out Of State Entry Students",lightBlueColor,Color.blue);
                                       aB.addActionListener(new ActionListener() {                 
                                                public void actionPerformed(ActionEvent ae) {
                                                   showDialog("ENTRY STUDENTS   Total:" + entryV2.size(), entryV2);
                                                }                                                          
                                             });                 
                                          bB.addActionListener(new ActionListener() {                 
                                                public void actionPerformed(ActionEvent ae) {
                                                   showDialog("OUT OF STATE ENTRY STUDENTS   Total:" + E22.size(), E22);
                                                }                                                          
                                             });
                              cB = new PAMSButton("INST", "Display In State Entry Students",lightBlueColor,Color.blue);
                              dB = new PAMSButton("NonPub", "Display Non-Public Entry Students",lightBlueColor,Color.blue);
                                 cB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("IN STATE ENTRY STUDENTS   Total:" + E52.size(), E52);
                                    }                                                          
                                 });
                                 dB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("NON PUBLIC ENTRY STUDENTS   Total:" + E72.size(), E72);
                                       }                                                          
                                    });
                              eB = new PAMSButton("Other Entry", "Display Students with Other Entry Codes",lightBlueColor,Color.blue);
                              fB = new PAMSButton("Leave", "Diplay Leave Students");
                                 eB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("OTHER ENTRY STUDENTS   Total:" + EO2.size(), EO2);
                                    }                                                          
                                 });
                                 fB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("LEAVE STUDENTS   Total:" + leaveV2.size(), leaveV2);
                                       }                                                          
                                    });
                              gB = new PAMSButton("OTST", "Display Out Of State Leave Students");
                              hB = new PAMSButton("INST", "Display In State Leave Students");
                                 gB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("OUT OF STATE LEAVE STUDENTS   Total:" + L42.size(), L42);
                                       }                                                          
                                    });
                                 hB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("IN STATE LEAVE STUDENTS   Total:" + L32.size(), L32);
                                       }                                                          
                                    });
                              iB = new PAMSButton("NonPub", "Display Non-Public Leave Students");
                              jB = new PAMSButton("Correct", "Display Vocational Leave Students");
                                 iB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("NON PUBLIC LEAVE STUDENTS   Total:" + L662.size(), L662);
                                    }                                                          
                                 });
                                 jB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("CORRECTIONAL LEAVE STUDENTS   Total:" + L642.size(), L642);
                                       }                                                          
                                    });
                              kB = new PAMSButton("Voc", "Display Home Leave Students");
                              lB = new PAMSButton("Home", "Display Students with Other Leave Codes");
                                 kB.addActionListener(new ActionListener() {                 
                                    public void actionPerformed(ActionEvent ae) {
                                       showDialog("VOCATIONAL LEAVE STUDENTS   Total:" + L652.size(), L652);
                                    }                                                          
                                 });
                                 lB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("HOME LEAVE STUDENTS   Total:" + L682.size(), L682);
                                       }                                                          
                                    });                   
                              mB = new PAMSButton("Other Leave", "Display Students with Other Leave Codes");
                              nB = new PAMSButton("EXIT", "");
                                 mB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          showDialog("OTHER LEAVE STUDENTS   Total:" + LO2.size(), LO2);
                                       }                                                          
                                    });
                                 nB.addActionListener(new ActionListener() {                 
                                       public void actionPerformed(ActionEvent ae) {
                                          listsDialog2.dispose();                                          
                                       }                                                          
                                    });             
               
   }
   
   
   
   // Only the buttons built by the branch above are added here; one branch always runs, so none
   // of them is null. Button mB is never added, and the order here (fB before
   // eB) sets the grid positions, not the order the buttons were built in.
   southPanel.add(aB);
   southPanel.add(bB);
   southPanel.add(cB);
   southPanel.add(dB);
   southPanel.add(fB);
   
   southPanel.add(gB);
   southPanel.add(hB);
   southPanel.add(iB);
   southPanel.add(jB);
   southPanel.add(kB);
   
   southPanel.add(eB);
   southPanel.add(lB);
   
   southPanel.setBackground(panelbg);
   tempCon.add(southPanel, "Center");      
   
   PAMSLabel selectLabel = new PAMSLabel("SELECT LIST TO VIEW: ", "Please Choose the List You Wish to View", true, false);
   northPanel.setBackground(panelbg);
   northPanel.add(selectLabel);
   tempCon.add(northPanel, "North");                     
   
   // Same place and size as the first chooser.
   listsDialog2.setBounds(1, 120, 188, 300);
   listsDialog2.show();
   
   
   
}

/**
 * Shows a student vector as a sortable table in a single reusable dialog. The title carries the
 * current date and time.
 */
private void showDialog(String thisTitle, Vector thisLists) {
   if (selectDialog != null){
      selectDialog.dispose();
      selectDialog=null;  
   }
   selectDialog = new JDialog();
   selectDialog.setTitle(thisTitle+" "+getLDate());
   Container tempCon = selectDialog.getContentPane();
   tempCon.setBackground(panelbg);
   tempCon.setLayout(new BorderLayout());
   
   JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
   JPanel centerPanel = new JPanel(new GridLayout(1,1));
   JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
   centerPanel.setBackground(panelbg);
   southPanel.setBackground(panelbg);
   JLabel blankLabel = new JLabel("                     ");
   blankLabel.setBackground(panelbg);
   blankLabel.setForeground(panelbg);
   PAMSButton printB = new PAMSButton("  PRINT TABLE   ", "Returns Course");
   
   PAMSButton cancelB = new PAMSButton("  CANCEL/CLOSE  ", "Close Utility Dialog");
   southPanel.add(printB);
   southPanel.add(blankLabel);
   southPanel.add(cancelB);
   tempCon.add(southPanel, "South");
   printB.addActionListener(new ActionListener() {
                              public void actionPerformed(ActionEvent ae) {
                                 // Eleven widths, of which the seven table columns use the first
                                 // seven: 25, 9, 4, 12, 4, 12 and 4.
                                 Vector widths = new Vector(1,1);
                          widths.addElement("25");  widths.addElement("9");
                          widths.addElement("4");  widths.addElement("12");
                          widths.addElement("4");  widths.addElement("12");
                          widths.addElement("4");  widths.addElement("10");
                          widths.addElement("10");  widths.addElement("10");
                          widths.addElement("10");
                                 // Prints listTable, the table SetTable built for this dialog,
                                 // under the dialog's title.
                                 printTable(listTable, selectDialog.getTitle()+"\n", widths);                              
                              }
                           });
   
   cancelB.addActionListener(new ActionListener() {
                          public void actionPerformed(ActionEvent ae) {
                              selectDialog.dispose();                              
                          }
                       });                     
   
   // Builds listTable and TableScroll for this vector.
   SetTable(thisLists, 10, 10, 530, 300);
   // TableScroll goes inside centerPanel, which is added to the center of the dialog.
   centerPanel.add(TableScroll);
   // The dialog is 600 by 400 at 190,100, to the right of the list choosers at x 1.
   selectDialog.setBounds(190, 100, 600, 400);
   tempCon.add(centerPanel,"Center");
   selectDialog.show();
}

/**
 * Closes every dialog this panel keeps a field for; ones never opened are skipped.
 */
public void dispose() {
   try{
      try{if (PrintSetup != null) PrintSetup.dispose();}catch(NullPointerException npe){}
      try{if (blackLog != null) blackLog.dispose();}catch(NullPointerException npe){}
      try{if (blackLog2 != null) blackLog2.dispose();}catch(NullPointerException npe){}
      try{if (selectDialog != null) selectDialog.dispose();}catch(NullPointerException npe){}
      try{if (listsDialog != null) listsDialog.dispose();}catch(NullPointerException npe){}
      try{if (listsDialog2 != null) listsDialog2.dispose();}catch(NullPointerException npe){}
      try{if (totalsDialog != null) totalsDialog.dispose();}catch(NullPointerException npe){}
      try{if (totalsDialog2 != null) totalsDialog2.dispose();}catch(NullPointerException npe){}
   }catch(Exception exc){}
}

/**
 * Parses the heading string for the current topic into trimmed names.
 */
public void createTableHeaders() {
   headers = new Vector(1,1);
   StringTokenizer tokenizer = null;
   if (genderC.isSelected()) tokenizer = new StringTokenizer(HeadersArrayS,",");
   else tokenizer = new StringTokenizer(HeadersArrayS2,",");
   int len = tokenizer.countTokens();
   for(int i=0;i<len;i++) {
      String token = tokenizer.nextToken();
      if (MiscFunctions.isEmptyOrNull(token)) token = "";
      else token = token.trim();
      headers.addElement(token);
   }
}

/**
 * Builds listTable from a vector of student rows, wrapped in a TableSorter and a scroll pane that
 * always shows both scroll bars.
 */
void SetTable(Vector listVector, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
   createTableHeaders();
   // fixVector gets the row count and the header count, so the array has one column per heading.
   Object[][] rows = VOV2MDObjectArray.fixVector(listVector, listVector.size(), headers.size());
   model = new defTableModel(rows, headers);
   sorter = new TableSorter(model);
   listTable = new JTable(sorter);
   // Header clicks go to TableSorter.
   sorter.addMouseListenerToHeaderInTable(listTable);
   listTable.setSelectionBackground(lightBlueColor);
   listTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   TableScroll = new JScrollPane(listTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
   TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
   listTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
   listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   listTable.setFont(new Font("Times",Font.PLAIN,10));
   // The widths and renderers assume the seven headings.
   setColumns(listTable);
   // Double-clicking a header scrolls back to the first row.
   listTable.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
         if (me.getClickCount() > 1) {               
            scrollRowToTop(0);
         }                          
      }
   });
}

    private String[] HeadersArray;

    private String[] TotalsArray;

    private defTableModel totalModel;

    private defTableModel totalModel2;

    private TableSorter sorter2;

    private JTable totalTable;

    private JTable totalTable2;

    private JScrollPane TotalScroll2;

    /*
     *  set column widths, editors and tooltips for a table
     */
    public void setColumns(JTable tempTable) {

	// Styles the seven student-table columns: name 185 wide, ID 60, grade 43 and entry date 65.
	// Columns 4 to 6 change meaning with the topic. Every cell gets the yellow background and an
	// editor that cannot edit.
	TableColumn column = null;
	tempTable.setRowHeight(17);
	JTextField UneditableTextField = new JTextField();
	UneditableTextField.setEditable(false);
	tempTable.setCellSelectionEnabled(false);
	tempTable.setRowSelectionAllowed(true);
	int lastSize = HeadersArray.length;
	int thin = 30;
	int small = 43;
	int normal = 60;
	int wide = 65;
	int extrawide = 120;

	for (int i=0; i < lastSize; i++) {

	    column = tempTable.getColumnModel().getColumn(i);
	    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	    switch (i) {
		// name
	    case 0:

		column.setPreferredWidth(extrawide + wide);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("Student Name");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// sidno
	    case 1:
		column.setPreferredWidth(normal);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("SIDNO");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// grade
	    case 2:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("Students Grade");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// entrydate
	    case 3:
		column.setPreferredWidth(wide);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("Entry Date");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// leavedate or entrycode
	    case 4:
		// Gender: leave date, 65 wide. Entry/leave: entry code, 60 wide.
		if (genderC.isSelected()) {
		    // leavedate
		    column.setPreferredWidth(wide);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("Leave Date");
		} else {
		    // entrycode
		    column.setPreferredWidth(normal);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("Entry Code");
		}
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// ethnic code or leavedate
	    case 5:
		// Gender: ethnic code, 30 wide. Entry/leave: leave date, 65 wide.
		if (genderC.isSelected()) {
		    // ethnic code
		    column.setPreferredWidth(thin);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("0(White) 1(Black) 2(Hisp) 3(Asian/Pacific Isl)  4(Native Am/Alaskan Native) 9(UNK)");
		} else {
		    // leavedate
		    column.setPreferredWidth(wide);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("Leave Date");
		}
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		// sex or leavecode
	    case 6:
		// Gender: sex, 30 wide. Entry/leave: leave code, 60 wide.
		if (genderC.isSelected()) {
		    column.setPreferredWidth(thin);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("Students Gender (Male/Female)");
		} else {
		    // leavecode
		    column.setPreferredWidth(normal);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		    renderer.setToolTipText("Leave Code");
		}
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
	    }

	}//END FOR for table headers

    }

    /**
     * Parses the 22 count-table headings.
     */
    public void createTableHeaders2() {
	headers = new Vector(1, 1);
	StringTokenizer  str = null;
	str = new StringTokenizer(TotalsArrayS, ",");
	int len = str.countTokens();
	for (int ii = 0; ii < len; ii++) {
	    String s = str.nextToken();
	    if (MiscFunctions.isEmptyOrNull(s)) {
		s = "";
	    } else {
		s = s.trim();
	    }
	    headers.addElement(s);
	}

    }

    /**
     * Builds one of the two count tables. The first-year table reuses the sorter and TableScroll
     * fields of the student table, so those fields hold whichever was built last; the second-year
     * table has its own.
     */
    void SetTable2(boolean SecondTable, Vector listVector2, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
    {
	createTableHeaders2();
	Object[][] obj = VOV2MDObjectArray.fixVector(listVector2, listVector2.size(), headers.size());

	// true builds the second-year table, whose clicks go to showTrueList2.
	if (SecondTable) {

	    totalModel2 = new defTableModel(obj, headers);
	    sorter2 = new TableSorter(totalModel2);

	    totalTable2 = new JTable(sorter2);
	    sorter2.addMouseListenerToHeaderInTable(totalTable2);
	    totalTable2.setSelectionBackground(lightBlueColor);
	    totalTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    TotalScroll2 = new JScrollPane(totalTable2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    TotalScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
	    totalTable2.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
	    totalTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    totalTable2.setFont(new Font("Times", Font.PLAIN, 10));
	    setColumnTot(totalTable2);

	    // show the students behind a clicked cell
	    totalTable2.addMouseListener(new MouseAdapter() {
		    public void mousePressed(MouseEvent me) {
			int col = totalTable2.getSelectedColumn();
			int row = totalTable2.getSelectedRow();
			showTrueList2(row, col);
		    }
		});
	    totalTable2.getTableHeader().addMouseListener(new MouseAdapter() {
		    public void mousePressed(MouseEvent me) {
			if (me.getClickCount() > 1) {
			    scrollRowToTop(0);
			}
		    }
		});

	} else {

	    totalModel = new defTableModel(obj, headers);
	    sorter = new TableSorter(totalModel);

	    totalTable = new JTable(sorter);
	    sorter.addMouseListenerToHeaderInTable(totalTable);
	    totalTable.setSelectionBackground(lightBlueColor);
	    totalTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    TableScroll = new JScrollPane(totalTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
	    totalTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
	    totalTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    totalTable.setFont(new Font("Times", Font.PLAIN, 10));
	    setColumnTot(totalTable);

	    // show the students behind a clicked cell
	    totalTable.addMouseListener(new MouseAdapter() {
		    public void mousePressed(MouseEvent me) {
			int col = totalTable.getSelectedColumn();
			int row = totalTable.getSelectedRow();
			showTrueList(row, col);
		    }
		});
	    totalTable.getTableHeader().addMouseListener(new MouseAdapter() {
		    public void mousePressed(MouseEvent me) {
			if (me.getClickCount() > 1) {
			    scrollRowToTop(0);
			}
		    }
		});

	}
    }

    /**
     * Styles the 22 count-table columns: 65 wide for the grade and 43 for the rest.
     */
    public void setColumnTot(JTable tempTable) {

	TableColumn column = null;
	tempTable.setRowHeight(17);
	JTextField UneditableTextField = new JTextField();
	UneditableTextField.setEditable(false);
	tempTable.setCellSelectionEnabled(false);
	tempTable.setRowSelectionAllowed(true);
	int lastSize = TotalsArray.length;
	int thin = 30;
	int small = 43;
	int normal = 60;
	int wide = 65;
	int extrawide = 120;
	// The shared yellowColor is swapped while the columns are processed in order. Columns 1–7 get
	// the original yellow, 8–14 light blue and 15–21 light green, and the original is restored at
	// the end.
	Color originalYellow = yellowColor;
	for (int i=0; i < lastSize; i++) {

	    column = tempTable.getColumnModel().getColumn(i);
	    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

	    switch (i) {
		//grades
	    case 0:
		column.setPreferredWidth(wide);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("Grades Offered In School");
		renderer.setBackground(lightGreenColor);
		column.setCellRenderer(renderer);
		break;
		//grade e0
	    case 1: case 8: case 15:
		//background color for each group of columns
		if (i == 8) {
		    yellowColor = lightBlueColor;
		} else if (i == 15) {
		    yellowColor = lightGreenColor;
		}
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E0 (Whites)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade e1
	    case 2: case 9: case 16:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E1 (Blacks)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade e2
	    case 3: case 10: case 17:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E2 (Hispanic)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade e3
	    case 4: case 11: case 18:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E3 (Asian or Pacific Islander)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade e4
	    case 5: case 12: case 19:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E4 (Native Am/Alaskan Native)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade e9
	    case 6: case 13: case 20:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("E9 (Total For All Students)");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
		//grade Total
	    case 7: case 14: case 21:
		column.setPreferredWidth(small);
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		renderer.setToolTipText("Total Students");
		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
		break;
	    }

	}//END FOR for table totAL grid headers
	yellowColor = originalYellow;
    }

    /**
     * Opens the students behind a clicked first-year count cell. Column 1 is white, 2 black, 3–6
     * the other codes and 7 all; 8–14 and 15–21 are the female and male versions.
     */
    private void showTrueList(int row, int col) {
	String Grade = "";
	try {
	    Grade = totalTable.getValueAt(row, 0).toString().trim();
	    // A grade label keeps only its last two characters, so "GRADE 05" becomes "05". A label
	    // that does not start with G, such as "TOTALS:", is kept whole and selects the whole-list
	    // view.
	    if (Grade.startsWith("G")) {
		Grade = Grade.substring(Grade.length() - 2, Grade.length());
	    }
	} catch (NullPointerException npe) {
	}

	switch (col) {
	case 1:
	    if (Grade.equals("TOTALS:")) {
		//whites
		showDialog("WHITE STUDENTS  Total:" + whiteV.size(), whiteV);
	    } else {
		DisplayVector(Grade, "WHITE STUDENTS", col, whiteV);
	    }
	    break;
	case 2:
	    if (Grade.equals("TOTALS:")) {
		//blacks
		showDialog("BLACK STUDENTS  Total:" + blackV.size(), blackV);
	    } else {
		DisplayVector(Grade, "BLACK STUDENTS", col, blackV);
	    }
	    break;
	// Columns 3–6 go through DisplayVector, which picks code 2, 3, 4 or 9 from the column.
	case 3: case 4: case 5: case 6:
	    if (Grade.equals("TOTALS:")) {
		//others
		DisplayVector(Grade, "OTHER ETHNIC STUDENTS", col, OtherRV);
	    } else {
		DisplayVector(Grade, "OTHER ETHNIC", col, OtherRV);
	    }
	    break;
	case 7:
	    if (Grade.equals("TOTALS:")) {
		//alls
		showDialog("ALL STUDENTS  Total:" + allVector.size(), allVector);
	    } else {
		DisplayVector(Grade, "ALL STUDENTS", col, allVector);
	    }
	    break;


	case 8:
	    if (Grade.equals("TOTALS:")) {
		//whitesF
		showDialog("WHITE FEMALE STUDENTS  Total:" + whiteF.size(), whiteF);
	    } else {
		DisplayVector(Grade, "WHITE FEMALE STUDENTS", col, whiteF);
	    }
	    break;
	case 9:
	    if (Grade.equals("TOTALS:")) {
		//blacksF
		showDialog("BLACK FEMALE STUDENTS  Total:" + blackF.size(), blackF);
	    } else {
		DisplayVector(Grade, "BLACK FEMALE STUDENTS", col, blackF);
	    }
	    break;
	case 10: case 11: case 12: case 13:
	    if (Grade.equals("TOTALS:")) {
		//others F
		DisplayVector(Grade, "FEMALE STUDENTS", col, OtherF);
	    } else {
		DisplayVector(Grade, "OTHER ETHNIC FEMALE STUDENTS", col, OtherF);
	    }
	    break;
	case 14:
	    if (Grade.equals("TOTALS:")) {
		showDialog("FEMALE STUDENTS   Total:" + femaleV.size(), femaleV);
	    } else {
		DisplayVector(Grade, "ALL FEMALE STUDENTS", col, femaleV);
	    }
	    break;
	case 15:
	    if (Grade.equals("TOTALS:")) {
		//whitesM
		showDialog("WHITE MALE STUDENTS  Total:" + whiteM.size(), whiteM);
	    } else {
		DisplayVector(Grade, "WHITE MALE STUDENTS", col, whiteM);
	    }
	    break;
	case 16:
	    if (Grade.equals("TOTALS:")) {
		//blacksM
		showDialog("BLACK MALE STUDENTS  Total:" + blackM.size(), blackM);
	    } else {
		DisplayVector(Grade, "BLACK MALE STUDENTS", col, blackM);
	    }
	    break;
	case 17: case 18: case 19: case 20:
	    if (Grade.equals("TOTALS:")) {
		//others m
		DisplayVector(Grade, "OTHER ETHNIC MALES", col, OtherM);
	    } else {
		DisplayVector(Grade, "OTHER ETHNIC MALES", col, OtherM);
	    }
	    break;
	case 21:
	    //tot M
	    if (Grade.equals("TOTALS:")) {

		showDialog("MALE STUDENTS  Total:" + maleV.size(), maleV);
	    } else {
		DisplayVector(Grade, "MALE STUDENTS", col, maleV);
	    }
	    break;
	}//end switches
    }

    /**
     * Second-year counterpart of showTrueList, reading totalTable2 and the 2-suffixed lists.
     */
    private void showTrueList2(int row, int col) {
	String Grade = "";
	try {
	    Grade = totalTable2.getValueAt(row, 0).toString().trim();
	    if (Grade.startsWith("G")) {
		Grade = Grade.substring(Grade.length() - 2, Grade.length());
	    }
	} catch (NullPointerException npe) {
	}

	switch (col) {
	case 1:
	    if (Grade.equals("TOTALS:")) {
		//whites
		showDialog("WHITE STUDENTS  Total:" + whiteV2.size(), whiteV2);
	    } else {
		DisplayVector(Grade, "WHITE STUDENTS", col, whiteV2);
	    }
	    break;
	case 2:
	    if (Grade.equals("TOTALS:")) {
		//blacks
		showDialog("BLACK STUDENTS  Total:" + blackV2.size(), blackV2);
	    } else {
		DisplayVector(Grade, "BLACK STUDENTS", col, blackV2);
	    }
	    break;
	case 3: case 4: case 5: case 6:
	    if (Grade.equals("TOTALS:")) {
		//others
		DisplayVector(Grade, "OTHER ETHNIC STUDENTS", col, OtherRV2);
	    } else {
		DisplayVector(Grade, "OTHER ETHNIC STUDENTS", col, OtherRV2);
	    }
	    break;
	case 7:
	    if (Grade.equals("TOTALS:")) {
		//alls
		showDialog("ALL STUDENTS  Total:" + allVector2.size(), allVector2);
	    } else {
		DisplayVector(Grade, "ALL STUDENTS", col, allVector2);
	    }
	    break;
	case 8:
	    if (Grade.equals("TOTALS:")) {
		//whitesF
		showDialog("WHITE FEMALE STUDENTS  Total:" + whiteF2.size(), whiteF2);
	    } else {
		DisplayVector(Grade, "WHITE FEMALE STUDENTS", col, whiteF2);
	    }
	    break;
	case 9:
	    if (Grade.equals("TOTALS:")) {
		//blacksF
		showDialog("BLACK FEMALE STUDENTS  Total:" + blackF2.size(), blackF2);
	    } else {
		DisplayVector(Grade, "BLACK FEMALE STUDENTS", col, blackF2);
	    }
	    break;
	case 10: case 11: case 12: case 13:
	    if (Grade.equals("TOTALS:")) {
		//others F
		DisplayVector(Grade, "FEMALE STUDENTS", col, OtherF2);
	    } else {
		DisplayVector(Grade, "ALL FEMALE STUDENTS", col, OtherF2);
	    }
	    break;
	case 14:
	    if (Grade.equals("TOTALS:")) {
		showDialog("FEMALE STUDENTS   Total:" + femaleV2.size(), femaleV2);
	    } else {
		DisplayVector(Grade, "FEMALE STUDENTS", col, femaleV2);
	    }
	    break;
	case 15:
	    if (Grade.equals("TOTALS:")) {
		//whitesM
		showDialog("WHITE MALE STUDENTS  Total:" + whiteM2.size(), whiteM2);
	    } else {
		DisplayVector(Grade, "WHITE MALE STUDENTS", col, whiteM2);
	    }
	    break;
	case 16:
	    if (Grade.equals("TOTALS:")) {
		//blacksM
		showDialog("BLACK MALE STUDENTS  Total:" + blackM2.size(), blackM2);
	    } else {
		DisplayVector(Grade, "BLACK MALE STUDENTS", col, blackM2);
	    }
	    break;
	case 17: case 18: case 19: case 20:
	    if (Grade.equals("TOTALS:")) {
		//others m
		DisplayVector(Grade, "FEMALE STUDENTS", col, OtherM2);
	    } else {
		DisplayVector(Grade, "OTHER ETHNIC MALE STUDENTS", col, OtherM2);
	    }
	    break;
	case 21:
	    //tot M
	    if (Grade.equals("TOTALS:")) {
		showDialog("MALE STUDENTS  Total:" + maleV2.size(), maleV2);
	    } else {
		DisplayVector(Grade, "ALL MALE STUDENTS", col, maleV2);
	    }
	    break;
	}//end switches
    }

    /*     				Scroll Row To Top **    				 */

    private void scrollRowToTop(int row) {

	// Scrolls first to the row 17 further down (or to maxRow − 1 when that passes maxRow), then to
	// row itself, so the viewport arrives from below and row ends near the top.
	int r = row;
	if ((row + 17) > maxRow)
	    r = (maxRow - 1);
	else r = row + 17;

	try {
	    makeRowVisible(listTable, r);
	} catch (Exception exc) {
	    System.out.println("Scroll Row To Top: make row visible 1");
	}

	try {
	    makeRowVisible(listTable, row);
	}  catch (Exception exc) {
	    System.out.println("Scroll Row To Top: make row visible 2");
	}
    }

    /**
     * Scrolls the table so that the cell in the given row becomes visible.
     */
    private void makeRowVisible(JTable table, int row) {
	// The cell is taken in the sorter's current sort column.
	int elementSort = sorter.getSortColNum();
	Rectangle cellRect = table.getCellRect(row, elementSort, true);

	if (cellRect != null) {
	    table.scrollRectToVisible(cellRect);
	}
    }

    static final BasicStroke stroke = new BasicStroke(1.0f);

    static final BasicStroke wideStroke = new BasicStroke(1.5f);

    static final float dash1[] = {10.0f};

    /**
     * A one-point line with a 10-unit dash pattern.
     */
    static final BasicStroke dashed =new BasicStroke(1.0f,
					       BasicStroke.CAP_BUTT,
					       BasicStroke.JOIN_MITER,
					       10.0f,
					       dash1,
					       0.0f);

    private String[] HeadersArray2;

    private JScrollPane TotalScroll;

    private boolean Seconds;

    public String getVersion() {
	return  "Vers 08.29.11"+" GEG(KS)";
    }

    /**
     * Opens the first-year count table: a heading with the totals, grade rows from
     * GLogic.BuildTotalGradesBody, and a closing count line.
     */
    private void showCountSummary() {
	totalVector= new Vector(1,1);
	if (totalsDialog!=null) {
	    totalsDialog.dispose();
	}
	totalsDialog=new JDialog();
	// Seconds is false while this dialog is active and true otherwise; the second summary sets it
	// the other way round.
	totalsDialog.addWindowListener(new WindowAdapter() {
		public void windowActivated(WindowEvent we) {
		    Seconds=false;
		}
		public void windowDeactivated(WindowEvent we) {
		    Seconds=true;
		}
	    });
	String year="";
	try {
	    year=yearComboBox.getSelectedItem().toString().trim();
	    // The school number is refreshed from schoolC before the rows are built.
	    schoolNumberS=schoolC.getSelectedItem().toString().substring(0,3);
	} catch (NullPointerException npe) {year=schoolYearS;}
	totalsDialog.setTitle("GENDER/ETHNIC COUNT SUMMARY FOR "+year+"         "+getVersion());
	Container tempCon=totalsDialog.getContentPane();
	tempCon.setLayout(new BorderLayout());
	JPanel northPanel=new JPanel(new GridLayout(2,1));
	JPanel centerPanel=new JPanel(new GridLayout(1,1));
	northPanel.setBackground(panelbg);
	tempCon.add(northPanel,BorderLayout.NORTH);
	tempCon.setBackground(panelbg);
	int TotalSize=maleV.size()+femaleV.size()+OtherS.size();
	String Header="Total Students: "+TotalSize;
	PAMSLabel topLabel=new PAMSLabel(Header,"Total Student Count",true,false);
	northPanel.add(topLabel);
	// The heading is padded to 59 and 35 characters, so the three group totals sit roughly over
	// their columns.
	Header=CutLineR("                    ALL STUDENTS (T:"+TotalSize+")",59)+
	    CutLineR("FEMALES(T:"+femaleV.size()+")",35)+"MALES(T:"+maleV.size()+")";
	PAMSLabel totalsLabel=new PAMSLabel(Header,"Totals For All Students, All Female Students, and All Male Students",true,false);
	northPanel.add(totalsLabel);

	// The rows come from GLogic and replace the empty vector made at the top.
	totalVector=GLogic.BuildTotalGradesBody();

	centerPanel.setBackground(panelbg);
	SetTable2(false,totalVector,10,10,600,200);
	centerPanel.add(TableScroll);

	tempCon.add(centerPanel, BorderLayout.CENTER);
	JPanel southPanel=new JPanel(new GridLayout(1,1));
	southPanel.setBackground(panelbg);
	Header="END OF REPORT WITH "+TotalSize+" STUDENTS COUNTED.";
	PAMSLabel totalStudentL=new PAMSLabel(Header,"Total Students On Report",true,false);
	southPanel.add(totalStudentL);
	tempCon.add(southPanel,BorderLayout.SOUTH);
	// 600 by 200 at y 300, below the second summary at y 100.
	totalsDialog.setBounds(150,300,600,200);
	totalsDialog.show();
    }

    /**
     * Second-year count table, built the same way from GLogic.BuildTotalGradesBody2 into
     * totalTable2.
     */
    private void showCountSummary2() {
	totalVector= new Vector(1,1);
	if (totalsDialog2!=null) {
	    totalsDialog2.dispose();
	}
	totalsDialog2=new JDialog();
	totalsDialog2.addWindowListener(new WindowAdapter() {
		public void windowActivated(WindowEvent we) {
		    Seconds=true;
		}
		public void windowDeactivated(WindowEvent we) {
		    Seconds=false;
		}
	    });
	String year="";
	try {
	    year=yearComboBox2.getSelectedItem().toString().trim();
	} catch (NullPointerException npe) {year=schoolYearS;}
	totalsDialog2.setTitle("GENDER/ETHNIC COUNT SUMMARY FOR "+year+"            "+getVersion());
	Container tempCon=totalsDialog2.getContentPane();
	tempCon.setLayout(new BorderLayout());
	JPanel northPanel=new JPanel(new GridLayout(2,1));
	JPanel centerPanel=new JPanel(new GridLayout(1,1));
	northPanel.setBackground(panelbg);
	tempCon.add(northPanel,BorderLayout.NORTH);
	tempCon.setBackground(panelbg);
	int TotalSize=maleV2.size()+femaleV2.size()+OtherS2.size();
	String Header="Total Students: "+TotalSize;
	PAMSLabel topLabel=new PAMSLabel(Header,"Total Student Count",true,false);
	northPanel.add(topLabel);
	Header=CutLineR("     ALL STUDENTS (T:"+TotalSize+")",57)+
	    CutLineR("FEMALES(T:"+femaleV2.size()+")",20)+"MALES(T:"+maleV2.size()+")";
	PAMSLabel totalsLabel=new PAMSLabel(Header,"Totals For All Students, All Female Students, and All Male Students",true,false);
	northPanel.add(totalsLabel);

	totalVector=GLogic.BuildTotalGradesBody2();

	centerPanel.setBackground(panelbg);
	SetTable2(true,totalVector,10,10,600,200);
	centerPanel.add(TotalScroll2);

	tempCon.add(centerPanel, BorderLayout.CENTER);
	JPanel southPanel=new JPanel(new GridLayout(1,1));
	southPanel.setBackground(panelbg);
	Header="END OF REPORT WITH "+TotalSize+" STUDENTS COUNTED.";
	PAMSLabel totalStudentL=new PAMSLabel(Header,"Total Students On Report",true,false);
	southPanel.add(totalStudentL);
	tempCon.add(southPanel,BorderLayout.SOUTH);
	// Placed above the first summary, at the same x and size.
	totalsDialog2.setBounds(150,100,600,200);
	totalsDialog2.show();
    }

    /**
     * Shows the rows of one grade, with a title such as "WHITE STUDENTS IN THE 05 GRADE
     * Total:12".
     */
    private void DrawInGrade(String Grade,String Title, Vector temp) {
	Vector tableVector=new Vector(1,1);
	for (int a=0;a<temp.size();a++) {
	    Vector tempV=(Vector)temp.elementAt(a);
	    if (tempV.elementAt(2).equals(Grade)) {
		tableVector.addElement(tempV);
	    }
	}
	showDialog(Title+" IN THE "+Grade+" GRADE  Total:"+tableVector.size(),tableVector);
    }

    /**
     * Shows every row with the given ethnic code, whatever the grade. The title still names Grade,
     * which is "TOTALS:" on this path.
     */
    private void DrawOtherEthnic(String Grade,String Title, String matchEthnic, Vector temp) {
	Vector tableVector=new Vector(1,1);
	for (int a=0;a<temp.size();a++) {
	    Vector tempV=(Vector)temp.elementAt(a);
	    if (tempV.elementAt(5).equals(matchEthnic)) {
		tableVector.addElement(tempV);
	    }
	}
	showDialog(Title+" IN THE "+Grade+" GRADE  Total:"+tableVector.size(),tableVector);
    }

    /**
     * For the totals row, the code 2, 3, 4 and 9 columns list that code across all grades, and
     * other columns show nothing. For a grade row, those columns list the code within the grade,
     * and any other column lists the whole grade.
     */
    private void DisplayVector(String Grade, String Title, int col, Vector thisVector) {
 	if (Grade.equals("TOTALS:")) {
 	    if (col==3||col==10||col==17) {
		DrawOtherEthnic(Grade,Title,"2",thisVector);
 	    } else if (col==4||col==11||col==18) {
		DrawOtherEthnic(Grade,Title,"3",thisVector);
 	    } else if (col==5||col==12||col==19) {
		DrawOtherEthnic(Grade,Title,"4",thisVector);
 	    } else if (col==6||col==13||col==20) {
		DrawOtherEthnic(Grade,Title,"9",thisVector);
 	    }

	    return;
 	}
	switch (col) {
	case 3:
	case 10:
	case 17:DrawOtherEthnicInGrade(Grade,Title,"2",thisVector);
	    break;
	case 4:
	case 11:
	case 18:DrawOtherEthnicInGrade(Grade,Title,"3",thisVector);
	    break;
	case 5:
	case 12:
	case 19:DrawOtherEthnicInGrade(Grade,Title,"4",thisVector);
	    break;
	case 6:
	case 13:
	case 20:DrawOtherEthnicInGrade(Grade,Title,"9",thisVector);
	    break;
	default: DrawInGrade(Grade,Title,thisVector);
	    break;
	}
    }

    /**
     * Shows rows that match both the grade and the code, such as grade "05" with code "3".
     */
    private void DrawOtherEthnicInGrade(String Grade,String Title, String matchEthnic, Vector temp) {
	int count=0;
	Vector tableVector=new Vector(1,1);
	for (int a=0;a<temp.size();a++) {
	    Vector tempV=(Vector)temp.elementAt(a);
	    if (tempV.elementAt(2).equals(Grade)&&
		tempV.elementAt(5).equals(matchEthnic)) {
		tableVector.addElement(tempV);
	    }
	}
	showDialog(Title+" IN THE "+Grade+" GRADE  Total:"+tableVector.size(),tableVector);
    }
}
