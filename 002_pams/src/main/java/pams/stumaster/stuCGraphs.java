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

/**
 * Panel for the student entry/leave and gender/ethnic graphs. It runs as a thread, prints and
 * handles its own button actions.
 */
public class stuCGraphs extends JPanel implements Runnable, Printable, ActionListener {
  /**
   * Ten colours. Any code that picks a colour per series has to stay within these ten entries.
   */
  private Color[] colorArray = {Color.blue, Color.green, Color.red, Color.yellow, Color.orange,
                                Color.magenta, Color.cyan, Color.pink,
                                Color.gray, Color.lightGray};
  /**
   * Permit starts as "RW" until something replaces it, so a fresh panel begins with both letters
   * set.
   */
  private String Sidno = "", schoolNumberS = "", schoolDistrictS = "", Permit = "RW", login = "";
  miscPreferences Preference;
  private boolean hasKP = false;
  private JPanel fillPanel = new JPanel();
  private stuCGraphsLogic GLogic;

  private String schoolName = "";
  private String schoolYear = "";
  private Master master = null;
  DataLink dlink = null;

  private Color lightBlueColor = new Color(204,255,255);
  public Color panelbg = new Color(102, 153, 153);
  private Color yellowColor = new Color(250,251,206);
  private TimeCounter PrintCopies = null;
  private int FirstDay = 1;
  private ResultSet CentralQuery = null;
  private ResultSet CentralQuery2 = null;
  private manualReader createCombo = new manualReader();

  private boolean doubleSpace = false;
  private int maxSize = 0, PageCount = 0, maxRow = 0;
  private JDialog PrintSetup = null;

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
  private String schoolYearS = "";

  private JCheckBox genderC = new JCheckBox("Gender/Ethnic");
  private JCheckBox gainsC = new JCheckBox("Gains/Losses");
  private JCheckBox totalsC = new JCheckBox("Total");
  private JCheckBox barC = new JCheckBox("Bar Chart");
  private JCheckBox pieC = new JCheckBox("Pie Chart");
  private JCheckBox lineC = new JCheckBox("Line Chart");

  JDialog blackLog = new JDialog();
  JDialog blackLog2 = new JDialog();
  private Box infoBox = new Box(BoxLayout.Y_AXIS);
  private Box buttonBox = new Box(BoxLayout.X_AXIS);
  private Box infoBox2 = new Box(BoxLayout.Y_AXIS);
  private Box buttonBox2 = new Box(BoxLayout.X_AXIS);

  private JTextField asofT = new JTextField(), asofT2 = new JTextField();
  private JTextField AsOfT2 = new JTextField(), AsOfT = new JTextField();
  private JTextField fromDateT = new JTextField(), fromDateT2 = new JTextField();
  private JTextField FromDateT = new JTextField(), FromDateT2 = new JTextField();
  private PAMSButton typeButton = null, typeButton2 = null;
  private Color lightGreenColor = new Color(204, 255, 204);

  private Vector YearVector = new Vector(1, 1);
  private boolean showNumbers = false;
  private boolean showNumbers1 = false;
  private boolean showNumbers2 = false;
  private boolean fillAll = true;

  private PAMSButton percentButton = null, percentButton2 = null;
  private PAMSLabel AsOfLabel = null, AsOfLabel2 = null;
  /**
   * These four dates come from method calls in field initializers. They are computed once, when
   * the panel is built and before the constructor body runs, so they do not move forward if the
   * panel stays open past midnight.
   */
  private String nowLast = getNowLDate();
  private String nowDate = getSLDate();
  private String startLast = getLastLDate();
  private String startNow = getLastCurLDate();
  private String percentName = "Qty";
  private String percentTip = "Show Quantities instead of Percentage %";

  // ///////////////////////////////////////////
  // ////////// TOTAL VECTORS ////////////////
  // /////////////////////////////////////////
  private Vector entryV = new Vector(1, 1), leaveV = new Vector(1, 1), E2 = new Vector(1, 1), E5 = new Vector(1, 1);
  private Vector E7 = new Vector(1, 1), L4 = new Vector(1, 1), L3 = new Vector(1, 1), L66 = new Vector(1, 1);
  private Vector L65 = new Vector(1, 1), L68 = new Vector(1, 1), LO = new Vector(1, 1), EO = new Vector(1, 1), L64 = new Vector(1, 1);
  private Vector whiteV = new Vector(1, 1), blackV = new Vector(1, 1), OtherS = new Vector(1, 1);
  private Vector maleV = new Vector(1, 1), femaleV = new Vector(1, 1), OtherRV = new Vector(1, 1);
  private Vector whiteF = new Vector(1, 1), whiteM = new Vector(1, 1), blackF = new Vector(1, 1), blackM = new Vector(1, 1);
  private Vector OtherF = new Vector(1, 1), OtherM = new Vector(1, 1);

  // //////////////////////////////
  // ////// CHECKBOXES //////////
  // //////////////////////////////
  private Vector entryV2 = new Vector(1, 1), leaveV2 = new Vector(1, 1), E22 = new Vector(1, 1), E52 = new Vector(1, 1);
  private Vector E72 = new Vector(1, 1), L42 = new Vector(1, 1), L32 = new Vector(1, 1), L662 = new Vector(1, 1);
  private Vector L652 = new Vector(1, 1), L682 = new Vector(1, 1), LO2 = new Vector(1, 1), EO2 = new Vector(1, 1), L642 = new Vector(1, 1);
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
  private Vector maleV2 = new Vector(1, 1), femaleV2 = new Vector(1, 1), OtherRV2 = new Vector(1, 1);
  private Vector whiteF2 = new Vector(1, 1), whiteM2 = new Vector(1, 1), blackF2 = new Vector(1, 1), blackM2 = new Vector(1, 1);
  private Vector OtherF2 = new Vector(1, 1), OtherM2 = new Vector(1, 1);

  // //////////////////////////////
  // ////// CHECKBOXES //////////
  // //////////////////////////////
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

  // //////////////////////////////
  // ////// COMBO-BOX DATES //////
  // /////////////////////////////
  private JComboBox yearComboBox = new JComboBox(), yearComboBox2 = new JComboBox();
  private JDialog listsDialog = null, listsDialog2 = null;
  private JList tempList = new JList();

  private JCheckBox printNames = new JCheckBox("PRINT NAMES"), printCounts = new JCheckBox("PRINT COUNT SUMMARY");
  private JCheckBox printYear1 = null, printYear2 = null;
  private String year1 = "", year2 = "";
  private String schoolNameS = "";
  /**
   * Running counters for the E2, E3, E4 and E9 columns, overall and split by male (M) and female
   * (F). Reset them before each pass, or counts carry over from the last one.
   */
  private int e2 = 0, e3 = 0, e4 = 0, e9 = 0, y = 0;
  private int e2M = 0, e3M = 0, e4M = 0, e9M = 0;
  private int e2F = 0, e3F = 0, e4F = 0, e9F = 0;
  private int leftOff = 0;

  /**
   * Comma-separated forms of the header arrays set in the constructor. Both have seven columns, in
   * the same order as HeadersArray and HeadersArray2; keep each pair in step.
   */
  private String HeadersArrayS = "STUDENT NAME, SIDNO, GD, ENTRY DT, LEAVE DT, ETH, GEN";
  private String HeadersArrayS2 = "STUDENT NAME, SIDNO, GD, ENTRY DT, CODE, LEAVE DT, CODE";
  /**
   * 22 columns: GRADE, then three groups of E0, E1, E2, E3, E4, E9 and TOT, which is 1 + 3 × 7. It
   * must match TotalsArray in the constructor.
   */
  private String TotalsArrayS = "GRADE, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT";
  private boolean totals = false;
  private Vector headers = new Vector(1, 1);

  /**
   * Every field this constructor sets is put back to a fixed starting state, so a new panel never
   * starts with leftover tables, dialogs or keys.
   */
  public stuCGraphs() {
    // Display headers. They must keep the column count and order of HeadersArrayS and
    // HeadersArrayS2.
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
    // passCount starts at 1 and is a separate field from PassCount, which starts at 0.
    slowLevel = 2;
    lastLeftOff = 0;
    passCount = 1;
    allVector = new Vector(1, 1);
    allVector2 = new Vector(1, 1);
    totalVector = new Vector(1, 1);
    totalsDialog = null;
    totalsDialog2 = null;
    printDialog = null;
    // passPrintSpot starts true while continuePrinting starts false.
    passPrintSpot = true;
    keySet = false;
    globalKey = "";
    // Relative path, resolved against the working directory of the process.
    Directory = "txt//";
  }

}
