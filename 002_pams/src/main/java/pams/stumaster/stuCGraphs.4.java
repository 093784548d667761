package pams.stumaster;

import PamsCoreLib.misc.getCurrYear;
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
import pams.misc.secadd;

/**
 * Swing panel that sets up gender/ethnic and entry/leave graph options on a panel supplied by the
 * caller. It keeps two parallel sets of fields; those ending in 2 mirror the unsuffixed ones.
 */
public class stuCGraphs  extends JPanel implements Runnable,Printable, ActionListener {
 
/**
 * Chart colours are picked by index from this array, which the constructor assigns again in the
 * same order.
 */
private   Color[] colorArray = {Color.blue, Color.green,Color.red,Color.yellow,Color.orange, Color.magenta,Color.cyan,Color.pink, Color.gray, Color.lightGray};
 private  String Sidno = "";
  private  String schoolNumberS = "";
  private  String schoolDistrictS = "";
  private  String Permit = "RW";
  private  String login = "";
  miscPreferences Preference;
  private boolean hasKP = false;
  private JPanel fillPanel = new JPanel();
  private stuCGraphsLogic GLogic;
  private String schoolName = "";
  private String schoolYear = "";
  private Master master = null;
 DataLink dlink = null;
 private Color lightBlueColor = new Color(204, 255, 255);
  public Color panelbg = new Color(102,153,153);
 private Color yellowColor = new Color(250, 251, 206);
 private TimeCounter PrintCopies = null;
  private int FirstDay = 1;
private  ResultSet CentralQuery = null;
private  ResultSet CentralQuery2 = null;
   private manualReader createCombo = new manualReader();
   private boolean doubleSpace = false;
  private int maxSize = 0;
   private int PageCount = 0;
  private int maxRow = 0;
 
 private   JDialog PrintSetup = null;
 private stuPieChart ac = null;
 private stuPieChart ac2 = null;
private  stuBarChart bc = null;
private  stuBarChart bc2 = null;
private stuLineChart lc = null;
private stuLineChart lc2 = null;

 private   int startRow = 0;
 private int VectorSize = 0;
 private int removeCount = 0;
 private  int PassCount = 0;
 private  int Record = 0;
 private  String schoolYearS = "";
 private  JCheckBox  genderC = new JCheckBox("Gender/Ethnic");
 private  JCheckBox  gainsC = new JCheckBox("Gains/Losses");
 private  JCheckBox  totalsC = new JCheckBox("Total");
 private  JCheckBox  barC = new JCheckBox("Bar Chart");
 private  JCheckBox  pieC = new JCheckBox("Pie Chart");
 private  JCheckBox  lineC = new JCheckBox("Line Chart");
 JDialog blackLog = new JDialog();
 JDialog blackLog2 = new JDialog();
 private Box infoBox = new Box(BoxLayout.Y_AXIS);
 private Box buttonBox = new Box(BoxLayout.X_AXIS);
 private Box infoBox2 = new Box(BoxLayout.Y_AXIS);
 private Box buttonBox2 = new Box(BoxLayout.X_AXIS);
 private JTextField asofT = new JTextField();
 private JTextField asofT2 = new JTextField();
 private JTextField AsOfT2 =  new JTextField();
 private JTextField AsOfT = new JTextField();
 private JTextField fromDateT = new JTextField();
 private JTextField fromDateT2 = new JTextField();
 private JTextField FromDateT = new JTextField();
 private JTextField FromDateT2 = new JTextField();
 private PAMSButton typeButton = null;
  private PAMSButton typeButton2 = null;
 private Color lightGreenColor = new Color(204, 255, 204);
 /**
  * Filled in the constructor with a leading blank entry and then four-character school-year codes;
  * it becomes the model for yearComboBox.
  */
 private Vector YearVector = new Vector(1,1);
 private boolean showNumbers = false;
 private boolean showNumbers1 = false;
 private boolean showNumbers2 = false;
 private boolean fillAll = true;
 private PAMSButton percentButton = null;
 private PAMSButton percentButton2 = null;
 private PAMSLabel AsOfLabel = null;
private  PAMSLabel AsOfLabel2 = null;
 
 /**
  * These initializers run before the constructor body, so the helper methods are called while the
  * object is still being built.
  */
 private String nowLast = getNowLDate();
 private String nowDate = getSLDate();
 private String startLast = getLastLDate();
  private String startNow = getLastCurLDate();
 private String percentName = "Qty";
 private String percentTip = "Show Quantities instead of Percentage %";
 
private Vector entryV = new Vector(1,1);
   private Vector leaveV = new Vector(1,1);
  private Vector E2 = new Vector(1,1);
   private Vector E5 = new Vector(1,1);
   private Vector E7 = new Vector(1,1);
   private Vector L4 = new Vector(1,1);
   private Vector L3 = new Vector(1,1);
   private Vector L66 = new Vector(1,1);
   private Vector L65 = new Vector(1,1);
   private Vector L68 = new Vector(1,1);
   private Vector LO = new Vector(1,1);
   private Vector EO = new Vector(1,1);
   private Vector L64 = new Vector(1,1);
   private Vector whiteV = new Vector(1,1);
   private Vector blackV = new Vector(1,1);
   private Vector OtherS = new Vector(1,1);
   private Vector maleV = new Vector(1,1);
   private Vector femaleV = new Vector(1,1);
  private  Vector OtherRV = new Vector(1,1);
   private Vector whiteF = new Vector(1,1);
   private Vector whiteM = new Vector(1,1);
   private Vector blackF = new Vector(1,1);
   private Vector blackM = new Vector(1,1);
   private Vector OtherF = new Vector(1,1);
  private  Vector OtherM = new Vector(1,1);
   private Vector entryV2 = new Vector(1,1);
   private Vector leaveV2 = new Vector(1,1);
  private Vector E22 = new Vector(1,1);
   private Vector E52 = new Vector(1,1);
   private Vector E72 = new Vector(1,1);
   private Vector L42 = new Vector(1,1);
   private Vector L32 = new Vector(1,1);
   private Vector L662 = new Vector(1,1);
   private Vector L652 = new Vector(1,1);
   private Vector L682 = new Vector(1,1);
   private Vector LO2 = new Vector(1,1);
   private Vector EO2 = new Vector(1,1);
   private Vector L642 = new Vector(1,1);
   private JCheckBox  EntryLeave = new JCheckBox("All Entry/Leave");
  private JCheckBox  EntryC = new JCheckBox("Entry");
  private JCheckBox  LeaveC = new JCheckBox("Leave");
   private JCheckBox  OSTCE = new JCheckBox("Out Of State");
  private JCheckBox  ISTCE = new JCheckBox("In State");
  private JCheckBox  NonPubE = new JCheckBox("Non Public");
  private JCheckBox  OTE = new JCheckBox("Other Entry");
   private JCheckBox  OSTCL = new JCheckBox("Out Of State");
  private JCheckBox  ISTCL = new JCheckBox("In State");
  private JCheckBox  VocCL = new JCheckBox("Vocational");
  private JCheckBox  HomeCL = new JCheckBox("Home");
  private JCheckBox  CORCL = new JCheckBox("Correctional");
  private JCheckBox  OCL = new JCheckBox("Other Leave");
   private Vector whiteV2 = new Vector(1,1);
   private Vector blackV2 = new Vector(1,1);
   private Vector OtherS2 = new Vector(1,1);
   private Vector maleV2 = new Vector(1,1);
   private Vector femaleV2 = new Vector(1,1);
  private  Vector OtherRV2 = new Vector(1,1);
   private Vector whiteF2 = new Vector(1,1);
   private Vector whiteM2 = new Vector(1,1);
   private Vector blackF2 = new Vector(1,1);
   private Vector blackM2 = new Vector(1,1);
   private Vector OtherF2 = new Vector(1,1);
   private Vector OtherM2 = new Vector(1,1);
 private  JCheckBox  GenderEthnic = new JCheckBox("All Gender/Ethnic");
  private JCheckBox  WhitesC = new JCheckBox("Whites");
  private JCheckBox  BlacksC = new JCheckBox("Blacks");
  private JCheckBox  OtherC = new JCheckBox("Other Ethnic");
 private  JCheckBox  MaleC = new JCheckBox("Males");
 private  JCheckBox  FemaleC = new JCheckBox("Females");
  private JCheckBox  WhiteFemales = new JCheckBox("White Females");
  private JCheckBox  BlackFemales = new JCheckBox("Black Females");
  private JCheckBox  WhiteMales = new JCheckBox("White Males");
 private  JCheckBox  BlackMales = new JCheckBox("Black Males");
  private JCheckBox  OtherFemales = new JCheckBox("Other Females");
 private  JCheckBox  OtherMales = new JCheckBox("Other Males");
 private JComboBox  yearComboBox = new JComboBox();
 private JComboBox  yearComboBox2 = new JComboBox();
 private JDialog listsDialog = null;
 private JDialog listsDialog2 = null;
 private JList tempList = new JList();
  private JCheckBox  printNames = new JCheckBox("PRINT NAMES");
  private JCheckBox  printCounts = new JCheckBox("PRINT COUNT SUMMARY");
  private JCheckBox  printYear1 = null;
   private JCheckBox  printYear2 = null;
 private String year1 = ""; 
  private String year2 = "";
 private String schoolNameS = "";
 
  
  private int e2 = 0;
  private int e3 = 0;
 private  int e4 = 0;
 private  int e9 = 0;
   private int y = 0;
  private int e2M = 0;
 private  int e3M =0;

/**
 * Needs a non-null Master, because its connection, school and district are read at once.
 * ReviewPanel is used as the panel that gets filled, and its layout is set to null.
 */
public stuCGraphs(Master m, JPanel ReviewPanel, String CallType) {
    super();
 // Resets fields declared in another part of the class to their starting values before any setup
 // runs.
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
 // Overrides the false value set a few lines above, so totals always start as true.
 totals = true;
  
    fillPanel = ReviewPanel;
    fillPanel.setBackground(panelbg);
    // With a null layout nothing is placed automatically, so every added component needs
    // setBounds, as the button below has.
    fillPanel.setLayout(null);
      
       secadd thisAdd = new secadd(m,"Stu Master", "POF");
   
   login = thisAdd.login;
    
     
 // The preference key combines district, school, login and this screen's name. checkTable runs
 // before any preference is read.
 Preference = new miscPreferences(schoolDistrictS,schoolNumberS,login,"stuCGraphs", master.getConnection());
     Preference.checkTable();
  PAMSButton GenderEntryB = new PAMSButton("Setup Options (Lists and Graphs)", "Display Gender/Ethnic and Entry/Leave Graphs");
   GenderEntryB.addActionListener(new StuCGraphsClosure4(this));
     GenderEntryB.setBounds(10,10,250,25);
  fillPanel.add(GenderEntryB);
getCurrYear gc = new getCurrYear(master.getConnection());
schoolYearS = gc.getDate();
// A null year becomes empty here so that trim and the query string below do not fail on null.
if(schoolYearS == null)
   {
	 schoolYearS = "";
   }
schoolYearS = schoolYearS.trim();
  String SelectS = "SELECT spname FROM sponsor WHERE spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "' and spyear = '" + schoolYearS + "'";
// School "700" drops the school and district filters, so the query returns sponsors of every
// school for the year.
if(schoolNumberS.equals("700")) 
   {
	SelectS = "SELECT spname FROM sponsor WHERE ";
     SelectS = SelectS + "spyear = '" + schoolYearS + "'";
   }
Query( SelectS);


  // The cursor must be on the first row before getValue reads a column. If the move throws, the
  // exception is dropped and getValue runs anyway.
  try 
   { CentralQuery.first();
   }
 catch (Exception sqle)  {
   
                        }
   schoolNameS = getValue("spname");
     // These assignments give the same colours, in the same order, as the field initializer.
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
   // Only NullPointerException is caught below. A non-numeric year makes this constructor throw
   // NumberFormatException, and an empty year makes substring throw
   // StringIndexOutOfBoundsException.
   Integer YearInt = new Integer(schoolYearS);
   
   // The first two characters of the year code are replaced with "20". For example, "2324" becomes
   // "2024".
   String initialYear = "20" + schoolYearS.substring(2,schoolYearS.length());
    // getRange2, Year1, Year2 and Space are computed here, but only Space is used afterward in the
    // code shown.
    Integer getRange2 = YearInt;
     int getRange = Integer.parseInt(initialYear);
     // The range runs from five years before to two years after that year. For 2024 the loop
     // covers 2019 to 2026 inclusive and firstYear starts at "2018". That adds eight codes, "1819"
     // through "2526", after the blank entry.
     int earlyYear = getRange - 5;
    int lateYear = getRange + 2;
     int nextYear = getRange + 1;
     Integer Year1 = new Integer(nextYear);
     Integer Year2 = new Integer(nextYear + 1);
     Object Space = " ";
   
   // The blank item at index 0 lets the combo box show no year.
   YearVector.addElement(Space);
   
    Integer LastYearInt = new Integer(earlyYear - 1);
    String firstYear = LastYearInt.toString();
    // each entry pairs the last two digits of consecutive years, e.g. "2324"
     for(int i = earlyYear; i < lateYear+1;i++)
         {
         
           YearInt = new Integer(i);
           String secondYear = YearInt.toString();
           YearVector.addElement(firstYear.substring(firstYear.length() -2,firstYear.length()) + secondYear.substring(secondYear.length() -2, secondYear.length()));
           // The year just added becomes the first half of the next code, so neighbouring entries
           // overlap by one year.
           firstYear = secondYear;
         }
    
   
   
   
  } catch (NullPointerException npe) {}
   genderC.setSelected(true);
   
    // The unsuffixed fields start from nowLast and the 2 fields from nowDate. Each pair of as-of
    // and from dates starts out equal.
    AsOfT.setText(nowLast);
    fromDateT.setText(nowLast);
    AsOfT2.setText(nowDate);
    fromDateT2.setText(nowDate);
   
   // The combo box is recreated here, after YearVector is complete, because the vector is its
   // model. Building it earlier would leave the list empty.
   yearComboBox = new JComboBox(YearVector);
    
    // The first combo's selection comes from the school year of the from date. The second combo is
    // set straight to the current school year code.
    yearComboBox.setSelectedItem(getSchoolYear(fromDateT.getText().trim()));
   yearComboBox2.setSelectedItem(schoolYearS);
 
  // Runs last so that the dialog sees the text fields, year lists and school name already filled
  // in.
  SetupDialog();
  
   }
   
}
