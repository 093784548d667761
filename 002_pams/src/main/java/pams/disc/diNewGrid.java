/*
 * Builds a full-screen Swing window that counts discipline records per school and per code number,
 * within a chosen school year, date, district, school, grade, gender, ethnic and special-education
 * range. The constructor checks access and loads saved preferences, then calls jbInit, which lays
 * out the frame and opens the FAQ and setup dialogs. The setup dialog's Ok button copies its
 * controls into fields and calls codeList. codeList runs the grid query, and specialList (one row
 * per school) or specialList2 (a P row and an A row per school) turns the sorted rows into rows
 * for createEditableTable. Clicking a count cell builds a student query; studentList turns its
 * rows into table rows and stuPanel shows them. Almost all state, including the code-type flags
 * and the code column names in orderC to orderC4, lives in fields that setup writes and every
 * query builder reads.
 */
package pams.disc;

import PamsCoreLib.misc.GetEthnic;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.miscDoTerms;
import pams.misc.miscInformationBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSpedDet;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * One frame holds both the grid and all of its dialogs; every dialog is owned by this frame, and
 * the list builders share its fields rather than taking parameters.
 */
public class diNewGrid extends JFrame
{
/**
 * Returned by Version() and placed at the end of every window title that jbInit,
 * createEditableTable and createStuTable set.
 */
String sVersion = "09.03.2014 BES";

/**
 * Wraps Master's shared connection. getSite, District, Site and specialList2's school-name lookups
 * query through it, while codeList, the cell click and specialList use du.doQQuery instead.
 */
private PCLDataLink dlink =null;
/**
 * Stays "NOLOGIN" unless the security path in the constructor replaces it with the secadd login.
 * The value is passed to miscPreferences, so saved setup choices are kept per login.
 */
private String username = "NOLOGIN";

  /**
   * Preference store built in the constructor before jbInit. setup restores and saves its
   * district, school, date and year choices under the "diNewGrid" keys, so it must exist before
   * the first setup dialog opens.
   */
  private miscPreferences mp = null;

  /**
   * Created in setup. loadEthnic reads its selection, so loadEthnic can only fill the ethnic list
   * after setup has built this combo.
   */
  JComboBox year = null;

  /**
   * Shared palette from diColor. Teal is the dialog background, yellow marks input controls, and
   * green and blue shade the grid's label columns and count columns.
   */
  Color black = diColor.cBlack;
  Color blueColor = diColor.cLightBlue;
  Color brightGreen = diColor.cBrightGreen;
  Color greenColor = diColor.cLightGreen;
  Color panelbg = diColor.cPanelTeal;
  Color pinkColor = diColor.cLightPink;
  Color white = diColor.cWhite;
  Color yellowColor = diColor.cLightYellow;


  /**
   * Opened through miscCoConnection only when the special-education filter is active and the JSPED
   * box was checked. miscSpedDet uses it to decide each student's status.
   */
  Connection JSPEDcon = null;
  Container thisPane;
  Frame thisFrame;

  JComboBox enthn;
  JComboBox sped;

  /**
   * Created by showProcessingMsg and disposed by each list builder once its row loop ends.
   */
  JDialog processDialog;
  /**
   * The modal setup dialog. A new one is built on every setup call and disposed by its Ok or
   * Cancel button.
   */
  JDialog setupDial;
  JDialog setupDial1 = new JDialog();
  /**
   * Refers first to the FAQ dialog from instruction and later to each student-list dialog from
   * stuPanel. setup's Ok and Cancel dispose whichever dialog it currently holds.
   */
  JDialog setupDial2;

  JLabel processLabel;

  JPanel contentPane, myButtonPanel = new JPanel(), myProgNamePanel = new JPanel(),
      myStuPanel = new JPanel(), myTablePanel = new JPanel();

  JPanel processPanel ;
  JPanel processPanel2 ;

  /**
   * Replaced with a new bar by every showProcessingMsg call, so the list builders always update
   * the bar of the dialog that is currently open.
   */
  JProgressBar pbar = new JProgressBar();

  JScrollPane myStuScroll = new JScrollPane();
  JScrollPane myTblScroll = new JScrollPane();

  /**
   * Both tables are replaced with new JTable objects whenever createStuTable or
   * createEditableTable runs. Listeners added to an earlier table stay with that table.
   */
  JTable myStu = new JTable();
  JTable myTable = new JTable();

  JTextField dateToC;

  Master master;
  UIButton helpB, printB, quitB, setupB, termsB;

  /**
   * DistFROM and DistTO bound every query on district. scFROM and scTO bound it on school, and
   * getSite uses them to build the "School Range" text.
   */
  String DistFROM = "";
  String DistTO = "";
  /**
   * Receives secadd's passType, or "RW" when the security module is off. "NA" stops the
   * constructor before the window is built.
   */
  String Permit = "";
  String SkipCodeNo;
  String asOfDate;
  String codeName;
  /**
   * dateFROM and dateTO hold yyyy-MM-dd text. codeList parses dateTO as the as-of date for the
   * special-education code store and falls back to today when parsing fails.
   */
  String dateFROM;
  String dateFromS;
  String dateOut;
  String dateTO;
  String dateToS;
  String ethnicCode;
  String gradeFROM;
  String gradeTO;
  String homeString;
  /**
   * Names of the discipline columns that hold the primary code (orderC) and the three further
   * codes (orderC2 to orderC4) for the chosen code type. The SIS choice changes only orderC, so
   * orderC2 to orderC4 keep their previous values.
   */
  String orderC = "diadact1";
  String orderC2 = "diadact2";
  String orderC3 = "diadact3";
  String orderC4 = "diadact4";
  String race = "";
  String scFROM = "";
  String scTO = "";
  String schoolDistrictS = "";
  String schoolNumberS = "";
  /**
   * Replaced by the year combo's selection when Ok is pressed. The student-table join, the
   * sponsor-name lookups and the JSPED connection all use it.
   */
  String schoolYear = "0708";
  /**
   * Criteria line built by the Ok handler. It is shown next to the grid title and printed as the
   * subtitle of every report.
   */
  String trueTitle = "";
 
  TableModel model;
  TableSorter tableSorter;

  /**
   * Header vectors: myStuHeadersV holds the 11 student-list columns used for incident counts,
   * myStuHeadersV2 the first 6 used for student counts, and myTblHeadersV the grid columns, which
   * codeList rebuilds on every run.
   */
  Vector code = new Vector (1,1);
  /**
   * Filled by District and Site with one entry per row, then unwrapped into the setup dialog's
   * Choice lists.
   */
  Vector districtVectorV;
  Vector myStuHeadersV = new Vector (1,1);
  Vector myStuHeadersV2 = new Vector (1,1);
  Vector myTblHeadersV = new Vector (1,1);
  Vector siteVectorV;

  /**
   * After setup, exactly one of actFlag, inFlag, sisFlag, teaFlag, bactFlag, bincFlag and bsisFlag
   * is true, because each check box handler sets one and clears the rest. The three bus options
   * are told apart from the others by the dibus filter.
   */
  boolean actFlag = true;
  boolean bactFlag = false;
  boolean bincFlag = false;
  boolean bsisFlag = false;
  boolean femaleFlag;
  boolean inFlag;
  /**
   * true means every discipline record is counted (incident count). false means a student is
   * counted once per code (student count). It also chooses the query order and the student-table
   * layout.
   */
  boolean incFlag = true;
  /**
   * Copied from the JSPED check box on Ok. When true, the special-education test uses miscSpedDet
   * over JSPEDcon; when false it uses the inSpec code store.
   */
  boolean install = false;
  boolean maleFlag;
  boolean nonFlag = false;
  boolean sisFlag = false;
  /**
   * spedFlag keeps only special-education students and nonFlag keeps only the others. When both
   * are false, no student-status check runs.
   */
  boolean spedFlag = false;
  boolean sumFlag = false;
  boolean teaFlag = false;

  /**
   * Checked in createStuTable before the selection listeners, which only log an empty selection,
   * are attached.
   */
  boolean ALLOW_COLUMN_SELECTION = true;
  boolean ALLOW_ROW_SELECTION = true;
  boolean DEBUG       = true ;
  boolean hasKP = false;
  

  int pet = 1;
  /**
   * Set in jbInit from du's screen size before setButtons runs, because setButtons sizes the
   * button panel from screenWidth.
   */
  int screenHeight;
  int screenWidth;

  miscTableHide myStuModel;
  miscTableHide myTblModel;

  showDialog myDialog;

  private manualReader manualLoader = new manualReader();
  /**
   * Shown just before codeList's grid query and disposed right after it.
   */
  miscInformationBox mibQuery = new miscInformationBox (this, 50, 50, 200,
                                                        "Retrieving Query From Server. Please Wait...");

  /**
   * Helper for the main queries (doQQuery), null-to-empty conversion (noNull), cleaning of manual
   * code lists (cleanVector) and the screen size.
   */
  discUtil du;

  /**
   * Built by codeList for each run, with the range's end date, the first district and the
   * special-education codes. studentList, specialList, specialList2 and sumVList query it when the
   * special-education filter is on without JSPED, so they need codeList to have run first.
   */
  isInCodeStore inSpec = null;

 /**
  * Constructor: resolves access, district, school and login, builds the preference store, then
  * builds the window through jbInit.
  */
 public diNewGrid(Master m) {
  thisFrame = this;
  thisPane = getContentPane();
  this.master = m;
  
  // Every dlink query in this class runs over Master's shared connection.
  dlink = new PCLDataLink( Master.getConnection());
  du = new discUtil(m);  
  
    // The security module is active only when Master's pk flag is "Y". secadd then supplies the
    // permission, school, district and login used by every query and by the preference store.
    if (m.pk.equalsIgnoreCase("Y"))
    {
        hasKP = true;
        secadd thisAdd = new secadd(m, "Discipline", "Discipline Grid");
        Permit = thisAdd.passType;
        schoolNumberS = thisAdd.schoolNumberS;
        schoolDistrictS = thisAdd.schoolDistrictS;
        username = thisAdd.login;

        // "NA" shows a one-line denial dialog and returns before jbInit, so this frame is never
        // laid out or shown.
        if (Permit.equals("NA")) 
        {
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout (1,1));
            tempCon.setBackground(panelbg);

            PAMSLabel WarningMessage = new PAMSLabel
                ("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                 "", true, false);
        
            tempCon.add(WarningMessage);
            messWindow.addWindowListener(new DiNewGridMessWindowListener(this));

              messWindow.setBounds(150, 250, 500, 50);
              messWindow.show();
              return;   
            }

        } else {
                       // Without the security module, access is read-write, the district and
                       // school fields stay empty and username stays "NOLOGIN".
                       Permit = "RW";
          }

    try
    {
    // Local copies only pass the fields' current values to miscPreferences; they change no field.
    String schoolDistrictS = this.schoolDistrictS;
    String schoolNumberS = this.schoolNumberS;
    String username = this.username;
    // The preference store has to exist before jbInit, because jbInit ends by opening setup, which
    // reads the saved choices at once.
    mp = new miscPreferences(schoolDistrictS, schoolNumberS, username, Master.getConnection());
  
    // Any exception from layout or from the first setup run is only printed, which can leave the
    // frame partly built.
    jbInit();
    }
    catch(Exception e)
    {
     e.printStackTrace();
    }
 }

 /**
  * Builds the five buttons and their handlers. It is called once from jbInit after screenWidth is
  * known.
  */
 public void setButtons()
  {   
  printB = new UIButton("Print", "Print the table");
  setupB = new UIButton("Setup", "Change setup options");
  quitB = new UIButton("Quit", "Quit this program");
  helpB = new UIButton("Help", "Get help for this program");  
  termsB = new UIButton("Terms", "Display terms of use");
  myButtonPanel.add(printB);
  myButtonPanel.add(setupB);
  myButtonPanel.add(quitB);
  myButtonPanel.add(helpB);
  myButtonPanel.add(termsB);

  // Prints the grid. The code type chooses the title and the legend start offset j: 2 for grids
  // with a T column, 1 for the SIS grid, which has none.
  printB.addActionListener(new ActionListener()
   {
   public void actionPerformed(ActionEvent e)
    {    
    int j = 1;
    String title = "";
    // j must match the layout codeList chose. The SIS grid (k = 1) has no T column, so its code
    // names start one column earlier. The final else covers bsisFlag.
    if (inFlag)
     { title = "Referral Incident Codes Totals";
     j = 2;
     }
    else if (teaFlag)
     { title = "Teacher Action Codes Totals"; j = 2; }
    else if (actFlag)
      {title = "Admin Action Codes Totals"; j = 2;}   
    else if (sisFlag)
      {title = "SIS Incident Codes Totals"; j = 1;}
    else if (bincFlag)
      {title = "Bus Driver Incident Codes Totals"; j = 2;}
    else if (bactFlag)
      {title = "Bus Driver Action Codes Totals"; j = 2;}
    else
      {title = "Bus Admin Action Codes Totals"; j = 2;}   
    
    // The suffix follows incFlag: incident counts print "by School", student counts "by Student".
    if (incFlag)
      title = title + " by School";
    else
      title = title + " by Student";
    
    // A Yes answer prints the legend as its own report before the grid itself.
    int n = JOptionPane.showConfirmDialog(diNewGrid.this, 
                                
                                "Do You Wish To Print a Legend?", "LEGEND PRINT OPTION", 
                                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      //PrintLegend
      if (n == JOptionPane.YES_OPTION)
        PrintLegend(j);
      
      // Printed headers keep their first three characters, so "School" prints as "Sch" and "Total"
      // as "Tot", while headers of two or fewer characters, such as "T", print as they are. This
      // keeps the fixed print columns narrow.
      Vector printHeaders = new Vector ();
      Vector printData = new Vector ();
      //Headers
      for (int i=0; i<myTblHeadersV.size(); i++)
        {
        String tempHeader = myTblHeadersV.elementAt(i).toString();
        if (tempHeader.length() > 2)
          printHeaders.add(myTblHeadersV.elementAt(i).toString().substring(0,3));
        else
          printHeaders.add(myTblHeadersV.elementAt(i).toString());
        }
      
      // Copies every cell of the on-screen table in its current row order, so the printout follows
      // any sort the user has applied.
      for (int i=0; i<myTable.getRowCount(); i++)
        {
        Vector tmpRowV = new Vector ();
        for (int k=0; k<myTable.getColumnCount();k++)
          {
          //Cuts off the end of the School to cure trunction
          if (myTblHeadersV.elementAt(k).toString().equals("School"))
            {
            // School cells hold "number name". Keeping four characters turns "101 Central" into
            // "101 ", while text of three or fewer characters is copied unchanged.
            String tmpSchool = myTable.getValueAt(i, k).toString();
            if (tmpSchool.length() > 3)
              tmpRowV.add(tmpSchool.substring(0,4));
            else
              tmpRowV.add(tmpSchool);
            }
          else
            tmpRowV.add(myTable.getValueAt(i,k));
            
          }
        printData.add(tmpRowV);
        }
      // A new table is built only for printing; the on-screen table keeps its full headers and
      // school names.
      JTable printTable = new JTable (printData, printHeaders);
      // Setting the minimum and maximum width to the same value fixes every printed column: 25
      // pixels when the grid shows SIS codes, 30 otherwise.
      int colWidth = 30;
      if (sisFlag)
        colWidth = 25;
      else
        colWidth = 30;
      
      for (int i=0;i<printHeaders.size() ; i++)
        {
        printTable.getColumnModel().getColumn(i).setMinWidth(colWidth);
        printTable.getColumnModel().getColumn(i).setMaxWidth(colWidth);
        }
        
      // The report gets the grid title, the criteria line from trueTitle and the school range text
      // from getSite.
      new miscPrintJasperReport(printTable, 1, title, diNewGrid.this.trueTitle,
                                "School Range: " + getSite(), "", "", "","", "", "", "", 8, 8);
      }
    });
  
  setupB.addActionListener(new ActionListener()
    {
    public void actionPerformed(ActionEvent e)
    {
    // Blanks the grid before the dialog opens, so old counts are not left behind; if the user
    // cancels, the grid stays blank.
    createBlankTable(0);
    try
      {
     // setup resets every flag to its default and opens the modal dialog, so earlier code-type,
     // gender and sped choices are not carried over; district, school, date and year come back
     // from the preferences.
     setup();
    }
    catch (Exception ioe)
    {
    System.out.println("CreateBlankTable Error: " + ioe);
  }
 }
});

quitB.addActionListener(new ActionListener()
  {
  public void actionPerformed(ActionEvent e)
   {
   // Hiding and then disposing closes only this frame; dialogs that are still open are left alone.
   thisFrame.setVisible(false);
   thisFrame.dispose();
   }
  });  

helpB.addActionListener(
new ActionListener()
{
  public void actionPerformed(ActionEvent e)
  {
  try
  {
    // The wait cursor is shown while the help screen loads and reset once it returns.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    new ApplicationHelpScreen("diNewGrid");
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  catch (Exception helpEx)
  {
    myDialog = new showDialog(thisPane,"Unable to access the Help Manual.\n 24Error: " + helpEx, true);
    System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
    System.out.println("Unable to show the help program");
   }
  }
});

termsB.addActionListener(
new ActionListener()
{
  public void actionPerformed(ActionEvent e)
  {
  try
  {
     setCursor(new Cursor(Cursor.WAIT_CURSOR));
     new miscDoTerms();
     setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  catch (Exception termsEx)
  {
    myDialog = new showDialog(thisPane,"Unable to load term contract. \n 25Error: " + termsEx, true);
    System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
    System.out.println("Unable to run program 'miscDoTerms'");
    }
   }
  });

 // The button strip is screenWidth wide and 50 pixels tall.
 myButtonPanel.setBackground(yellowColor);
 myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
 myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
 }

  /**
   * Sets column widths for the grid layout without a T column (Dist, School, codes, Total). The
   * argument is not read. Any failure, for example fewer than two headers or a column count that
   * differs from myTblHeadersV, is printed and the widths are left as they are.
   */
  public void setColumnSizes(int i)
  {
  try
  {

  TableColumn column = null;
  int numCols;
  numCols = myTable.getModel().getColumnCount();
  // Resizing to fit first gives the columns a baseline before the fixed widths below replace them.
  myTable.sizeColumnsToFit(0);
  for (int ii=0; ii < numCols; ii++)
   {
   column = myTable.getColumnModel().getColumn(ii);
   // A missing column model entry ends the sizing early and leaves the remaining columns at their
   // current widths.
   if (column == null)
    return;
   DefaultTableCellRenderer []render = new DefaultTableCellRenderer[myTblHeadersV.size()];

   // Index 1 is written directly, so this needs at least two headers; fewer throws an exception
   // that the catch below prints.
   Color [] color = new Color [myTblHeadersV.size()];
   color [0] = greenColor;
   color [1] = greenColor;
   for (int j=2; j<myTblHeadersV.size(); j++)
    color [j] = blueColor;
  
   for (int x = 0; x < myTblHeadersV.size(); x++)
    {
    render[x] = new DefaultTableCellRenderer();
    render[x].setBackground(color [x]);
    String test = myTblHeadersV.elementAt(x).toString();
    System.out.println("Header " +x+" is "+test);
    if (test.equals("T"))
      System.out.println("ADDING THE P/A TOOLTIP AND X IS : "+x);      
    }
   
   // Only the first two entries of each array are used here: Dist gets preferred width 40 (range
   // 10 to 100) and School gets 200 (range 10 to 280).
   int [] minArray = {10, 10, 10, 20,  20,  20,  25,  20,  50};
   int [] maxArray = {100, 280, 200, 200,  200,  200,  200,  200,  300};  
   int [] preArray = {40, 200, 70,  25,  25,  80,  80,  80,  200};
 
   for (int j=0; j < 2; j++)
    {
    column = myTable.getColumnModel().getColumn(j);
    column.setMinWidth(minArray[j]);
    column.setMaxWidth(maxArray[j]);
    column.setPreferredWidth(preArray[j]);
    column.setWidth(preArray[j]);
    }

   // Code columns, from index 2 up to the one before last, get 35 pixels and may range from 30 to
   // 60.
   for (int j=2; j< myTblHeadersV.size()-1; j++)
    {
    column = myTable.getColumnModel().getColumn(j);
    column.setMinWidth(30);
    column.setMaxWidth(60);
    column.setPreferredWidth(35);
    column.setWidth(35);
    }
  // This loop runs once, for the last header, which codeList always makes "Total", giving it 50
  // pixels.
  for (int j=myTblHeadersV.size()-1; j< myTblHeadersV.size(); j++)
    {
    column = myTable.getColumnModel().getColumn(j);
    column.setMinWidth(30);
    column.setMaxWidth(60);
    column.setPreferredWidth(50);
    column.setWidth(50);
    }
   }
  }
  catch (Exception e)
  {
  e.printStackTrace();
  System.out.println("in setColumnSizes1 for myTable, Exception e is: " + e);
  }
  }

/**
 * Sets the student-list widths. i == 1 selects the six-column student-count layout and any other
 * value the eleven-column incident layout. The arrays hold 11 entries, so a header list longer
 * than 11 would throw, and that error is printed.
 */
public void setColumnSizes2(int i)
{
try
{
TableColumn column = null;
int numCols = 0, lenght = 0;
numCols = myStu.getModel().getColumnCount();
myStu.sizeColumnsToFit(0);

  for (int ii=0; ii < numCols; ii++)
   {
   column = myStu.getColumnModel().getColumn(ii);
   if (column == null) return;
   DefaultTableCellRenderer []render = new DefaultTableCellRenderer[11];
   Color [] color = { blueColor, blueColor , blueColor ,greenColor ,
       greenColor ,greenColor ,yellowColor , yellowColor , yellowColor , yellowColor ,
       yellowColor};
   // By position: Site 50, Student Name 200, Sidno 70, then 25 for E, G and S, 30 for Ref to Sis
   // and 60 for Rdate. A six-column table uses only the first six.
   int [] minArray = {10, 10, 10, 20,  20,  20,  25,  20,  20,  20,  20};
   int [] maxArray = {100, 280, 200, 200,  200,  200,  200,  200,  300,  300  ,300 };  
   int [] preArray = {50, 200, 70,  25,  25,  25,  30,   30,  30,  30  ,60};

   // lenght must equal the table's column count, because column j is fetched for every j below it.
   lenght = myStuHeadersV.size();
   if (i == 1)
    lenght = myStuHeadersV2.size();
  
   for (int x = 0; x < lenght; x++)
    {
    render[x] = new DefaultTableCellRenderer();
    render[x].setBackground(color [x]);
    }
   
   for (int j=0; j< lenght; j++)
    {
    column = myStu.getColumnModel().getColumn(j);
    column.setMinWidth(minArray[j]);
    column.setMaxWidth(maxArray[j]);
    column.setPreferredWidth(preArray[j]);
    column.setWidth(preArray[j]);
    }
   }
  }  
  catch (Exception e)
  {
  System.out.println("in setColumnSizes2 for myTable, Exception e is: " + e);
  }
 }

/**
 * Sets widths and shading for the grid layout with a T column (Dist, T, School, codes, Total). The
 * first three columns get green renderers and the rest blue; widths follow the same pattern as
 * setColumnSizes, moved one column to the right.
 */
public void setColumnSizes3(int i)
{
try
{
  TableColumn column = null;
  int numCols;
  numCols = myTable.getModel().getColumnCount();
  myTable.sizeColumnsToFit(0);

  for (int ii=0; ii < numCols; ii++)
   {
   column = myTable.getColumnModel().getColumn(ii);
   if (column == null)
    return;
   DefaultTableCellRenderer [] render = new DefaultTableCellRenderer[myTblHeadersV.size()];
   Color [] color = new Color [myTblHeadersV.size()];
   color [0] = greenColor;
   color [1] = greenColor;
   color [2] = greenColor;
  
   // Entries not set to green above are filled with blue, so only Dist, T and School are shaded
   // green.
   for (int j = 0; j<color.length; j++)
     if (color[j] == null)
       color[j] = blueColor;
  
   for (int x = 0; x < myTblHeadersV.size(); x++)
    {
    render[x] = new DefaultTableCellRenderer();
    render[x].setBackground(color [x]);
    String test = myTblHeadersV.elementAt(x).toString();
    }
   
   // Only the first three entries are used: Dist and T get 40 pixels each and School gets 200.
   int [] minArray = {10, 10, 10, 10, 20,  20,  20,  25,  20,  50};
   int [] maxArray = {100, 100, 280, 200,  200,  200,  200,  200,200  ,300};  
   int [] preArray = {40, 40, 200, 70,  25,  25,  80,   80,  80,200};
 
   for (int j=0; j < 3; j++)
    {
    column = myTable.getColumnModel().getColumn(j);
    column.setCellRenderer(render[j]);
    column.setMinWidth(minArray[j]);
    column.setMaxWidth(maxArray[j]);
    column.setPreferredWidth(preArray[j]);
    column.setWidth(preArray[j]);
    }
   // Code columns start at index 3 here because T sits at index 1; the last column, Total, is
   // sized by the loop below.
   for (int j=3; j< myTblHeadersV.size()-1; j++)
    {
    column = myTable.getColumnModel().getColumn(j);
    column.setCellRenderer(render[j]);
    column.setMinWidth(30);
    column.setMaxWidth(60);
    column.setPreferredWidth(35);
    column.setWidth(35);
    }
  for (int j=myTblHeadersV.size()-1; j< myTblHeadersV.size(); j++)
    {
    column = myTable.getColumnModel().getColumn(j);
    column.setCellRenderer(render[j]);

    column.setMinWidth(30);
    column.setMaxWidth(60);
    column.setPreferredWidth(50);
    column.setWidth(50);
    }
   }
  }
  catch (Exception e)
  {
  System.out.println("in setColumnSizes3 for myTable, Exception e is: " + e);
  }
}

  /**
   * Builds the site text for titles and printouts. With one school chosen it looks up that
   * school's sponsor name in district DistFROM; with a range it returns "scFROM - scTO", for
   * example "101 - 205".
   */
  public String getSite()
  {
  String siteName;
  ResultSet tmpRS = null;

  if (scFROM.equals(scTO))
   {      
   // The school name is looked up without a year, so any sponsor row for this school and district
   // can supply it.
   String query = "Select spname from sponsor where spschool = '"+scFROM+
        "' and spdistrict = '"+DistFROM+"'";
   try
    {    
      tmpRS = dlink.executeQuery(query, false);
    }
   catch ( Exception io)
    { System.out.println(query);
    System.out.println("Error at : " + io);}
 
 
  try
   {
   // With no matching row the school number is shown. If the query failed, tmpRS is still null and
   // the exception lands in the catch below, which also falls back to scFROM.
   if (tmpRS.first())
    {
    siteName = tmpRS.getString("spname");
    siteName = siteName.trim();
    }
 
  else
   siteName  = scFROM;
  }
 
 catch (Exception ei)
  { System.out.println("site name");
  siteName  = scFROM;
  }
 }
 
  else // a range of schools needs no name lookup
  siteName = scFROM+" - "+scTO;
 return siteName;
}

/**
 * Fills districtVectorV with one "district" value per row returned by SetupValue.getDistricts for
 * Master's settings; with no rows it stays empty.
 */
public void District(){
  districtVectorV = new Vector();
  PamsData pd = new PamsData();
  
  pd = SetupValue.getDistricts(dlink, master.getSA());
   try{
   if (pd.first()){
      // first() only tests whether there are any rows; beforeFirst then rewinds so the
      // while(next()) loop reads the first row as well.
      pd.beforeFirst();
      while(pd.next()){
         districtVectorV.add(pd.getString("district"));
      }
   }
  }catch(Exception e){
   System.out.println("error getting districts: " + e.toString());
   e.printStackTrace();
  }
}

/**
 * Fills siteVectorV from the "schools" column for the current year and district in Master's
 * settings. The same first, beforeFirst, next pattern reads every row.
 */
public void Site(){
  siteVectorV = new Vector();
  PamsData pd = new PamsData();
  
  pd = SetupValue.getSchools(dlink, master.getSA(), master.getSA().getCurrentYear(), master.getSA().getDistrict());
  try{
   if (pd.first()){
      pd.beforeFirst();
      while(pd.next()){
         siteVectorV.add(pd.getString("schools"));
      }
   }
  }catch(Exception e){
   System.out.println("error getting districts: " + e.toString());
   e.printStackTrace();
  }
}

//Date updating
 public void showDate(JTextField datetxt, int ss)
  {
  // Rewrites the date typed in datetxt into dash-separated form and stores it in dateTO (ss = 1)
  // or dateFROM (ss = 2). It runs when the field is pressed, so it reformats whatever text the
  // field holds at that moment.
  String curDateStr = datetxt.getText();
  String newDateStr = null;
  String month, day, year;
  int strLen = curDateStr.length();

 // The branch is chosen by length alone. 6 characters are read as MMDDYY, so "031507" becomes
 // "07/03/15"; 8 as MMDDYYYY; and 10 as yyyy-MM-dd, which is turned into MM/DD/YYYY. Any other
 // length goes through unchanged.
 switch (strLen)
   {
    case 6: month = curDateStr.substring(0,2);
            day = curDateStr.substring(2,4);
            year = curDateStr.substring(4,6);
            curDateStr = year + '/' + month + '/' + day;
            break;

   case 8: month = curDateStr.substring(0,2);
           day = curDateStr.substring(2,4);
           year = curDateStr.substring(4,8);
           curDateStr = year + '/' + month + '/' + day;
           break;

   case 10:
            System.out.println("[showDate]" + curDateStr);
            month = curDateStr.substring(5,7);
            day = curDateStr.substring(8,10);
            year = curDateStr.substring(0,4);
            curDateStr = month + '/' + day + '/' + year;
            break;

   default:
            break;
   }

  if (curDateStr != null)
   curDateStr = curDateStr.trim();

  // GetADate and FormatDate normalise the text; a null result from GetADate is replaced with an
  // empty string before formatting.
  GetADate newDate = new GetADate(curDateStr);
  newDateStr = newDate.UsersInputDate;
 
  if (newDateStr == null)
    newDateStr = "";
    
  FormatDate fd = new FormatDate(newDateStr);
  String formDateStr = fd.returnFormattedDate;
 
  // make sure date has -'s in proper places
  String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);

  // The formatted text must split on "/" into three parts, which are joined with "-" in the order
  // they appear. Fewer than three parts makes nextToken throw, and nothing in this method catches
  // it.
  StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
  String year2 = datefix.nextToken();
  String month2  = datefix.nextToken();
  String date = datefix.nextToken();
  String dates = year2 +"-"+ month2+"-"+ date;
  finDateStr = dates;  
  datetxt.setText(finDateStr);
  

  // Any other ss value only updates the text field. The Ok handler re-reads both fields in any
  // case.
  if (ss == 1)
  dateTO = finDateStr;
 else if (ss == 2)
  dateFROM = finDateStr;
}


//Load the codes and counts

void codeList(String enthnicS, int k)
{
// Builds and runs the grid query for the current setup fields, builds the grid headers from the
// manual's code list, and passes the rows to specialList (k = 1) or specialList2 (k = 2). enthnicS
// is a one-character ethnic code or empty for all.
String query = ""; 
// In incident mode discipline.recnum is part of the DISTINCT row, so two records with the same
// code, school and student stay separate; without it such rows merge, which student mode's own
// duplicate check also relies on.
if (incFlag){query = "SELECT DISTINCT discipline.recnum,"+orderC+ ", stschool ";}
else{query = "SELECT DISTINCT "+orderC+ ", stschool ";}

  // k = 2 also fetches the three further code columns, which specialList2 needs for its A rows.
  if (k == 2)
  { query = query + ", "+orderC2+ ", "+orderC3+ ", "+orderC4;}
  // Joins each discipline record to the student's row for the chosen year by matching district,
  // school and student id.
  query = query + ", disidno, stdistrict FROM discipline, stu0001 WHERE didistrict = stdistrict ";
  query = query + "AND dischool = stschool ";
  query = query + "AND disidno = stsidno ";
  query = query + "AND styear = '"+schoolYear+"' ";
  // Only the two dates are passed through sqlText, which doubles quotes and backslashes; the other
  // values are inserted as they are.
  query = query + "AND dirdate >='"+sqlText(dateFROM)+"' ";
  query = query + "AND dirdate <= '"+sqlText(dateTO)+"' ";
  query = query + "AND didistrict >= '"+DistFROM+"' ";
  query = query + "AND didistrict <= '"+DistTO+"' ";
  query = query + "AND dischool >= '"+scFROM+"' ";
  query = query + "AND dischool <= '"+scTO+"' ";
  // Keeps a record only when the student was enrolled on the referral date: entered on or before
  // it and left on or after it, where a null date counts as open.
  query = query + "AND (stldate >= dirdate OR stldate IS NULL) ";
  query = query + "AND (stedate <= dirdate OR stedate IS NULL) ";
  
  // Grades compare as strings. When the lower bound is "-1" and the upper is not, the condition is
  // grade exactly "-1" or "00" up to the upper bound; "-1" to "05", for example, keeps -1 and 00
  // to 05. Otherwise a plain string range is used.
  if (gradeFROM.equals("-1") && (!gradeTO.equals("-1")))
   query = query +"AND  (stgrade = '" +gradeFROM+"' "+
               "OR (stgrade >='00' "+
               "AND stgrade <='"+gradeTO+"'))";
   else
   query = query +"AND (stgrade >='"+gradeFROM+"' "+
               "AND stgrade <= '"+gradeTO+"') ";
   
   if (!enthnicS.equals(""))
    query = query+"AND stethnic = '"+enthnicS+"' ";
  
   // Male and female are exclusive in setup, so at most one gender condition is added; with both
   // false, every gender is kept.
   if (maleFlag) query = query+"AND stgender = 'M' ";
   else if (femaleFlag) query = query+"AND stgender = 'F' ";

   // With none of the action, incident, SIS or teacher options chosen, one of the bus options is
   // active, and only bus records (dibus = 'Y') are counted; every other option excludes them.
   if (!actFlag && !inFlag && !sisFlag && !teaFlag)
     query = query+"AND dibus = 'Y' ";
   else
     query = query+"AND (dibus IS NULL OR dibus <> 'Y') ";
   // The primary code column is never null or empty in the result, which specialList2 relies on
   // when it cuts the code to two characters before its null check.
   query = query + "AND "+orderC+" IS NOT NULL AND "+orderC+" != '' ";
    
    // Both orders group each school's rows together, which the builders' look-ahead needs to close
    // a school row. Student mode orders by student before code, so a student's repeated codes sit
    // next to each other.
    if (!incFlag)
      query = query +"ORDER BY stschool, disidno, " +orderC+ " ";
    else 
      query = query +"ORDER BY stschool, " +orderC+ ", disidno ";

   //Codes that mark a student as special education
   String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
   // The store is checked as of the range's end date; if dateTO does not parse as yyyy-MM-dd,
   // today's date is used.
   Date asofD = null;
   
   try
   {
     SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
     asofD = sdf.parse(dateTO);  
   }
   catch (Exception e)
   {
     asofD = new Date();  
   }
   // The store is built for the first district only, with the "SPEC" category and the codes in
   // specList.
   inSpec = new isInCodeStore( asofD, Master.getConnection(),
                               DistFROM, "SPEC", specList);
   
   // The notice is visible only while the query runs; it is disposed right after the result comes
   // back.
   mibQuery.setVisible(true);
   
   System.out.println("<myTableSQL> "+query);
   ResultSet tmpRS = du.doQQuery(query);

   mibQuery.setVisible(false);
   mibQuery.dispose();

   Vector title = null;
   title = new Vector(1,1);
   
   // Loads the code names for the chosen type from the manual and cleans them. Their count fixes
   // the number of code columns, and position i stands for code i + 1, written as two digits
   // ("01", "02" and so on). With no flag set, title stays empty.
   if (actFlag)
      {  title  = manualLoader.getVector("admin_actions");
      title = du.cleanVector(title,true,true);} 
   else if (inFlag)
      { title  = manualLoader.getVector("incident_code");
          title = du.cleanVector(title,true,true);}
   else if (sisFlag)
      { title  = manualLoader.getVector("sis_incident");;
      title = du.cleanVector(title,true,true);}
   else if (teaFlag)
       {  title  = manualLoader.getVector("teacher_actions");;
       title = du.cleanVector(title,true,true);}
   else if (bactFlag)
       {  title  = manualLoader.getVector("bus_admin_actions");;
       title = du.cleanVector(title,true,true);}
   else if (bincFlag)
       {  title  = manualLoader.getVector("bus_incident_code");;
       title = du.cleanVector(title,true,true);}
   else if (bsisFlag)
       {  title  = manualLoader.getVector("bus_driver_actions");;
       title = du.cleanVector(title,true,true);}
   
   // Grid layouts: k = 1 gives Dist, School, codes, Total; k = 2 gives Dist, T, School, codes,
   // Total. With 12 code names, for example, k = 2 makes 16 columns.
   String[] headers = {"Dist", "School", "Total"};
   String[] headers2 = {"Dist", "T", "School", "Total"};  

   // Headers are rebuilt from scratch on every run, replacing the startup headers made by jbInit.
   myTblHeadersV.removeAllElements();
   //Add Headers to table
   if (k==1)
     for (int i = 0; i< 2; i++)
       { myTblHeadersV.addElement(headers[i]); }
   else
     for (int i = 0; i<3; i++)
       { myTblHeadersV.addElement(headers2[i]);}    

   //Add code headers from the manual
   for (int i = 0; i<title.size(); i++)
     {
     String test = title.elementAt(i).toString();
     myTblHeadersV.addElement(test);
     }
   // headers has three entries, so this loop only adds "Total" as the last column.
   for (int i = 2; i<headers.length; i++)
     myTblHeadersV.addElement(headers[i]);

   // An empty result is shown as a blank grid instead of a table with zero rows.
   if (k == 1)
     {
     Vector fullList = specialList(tmpRS, title.size());
     if (fullList.isEmpty())
       createBlankTable(0);
     else
       createEditableTable(fullList, enthnicS, k);
     }
   else
     {
     Vector fullList = specialList2(tmpRS, title.size());
     if (fullList.isEmpty())
       createBlankTable(0);
     else
       createEditableTable(fullList, enthnicS, k);   
     
     }
 }

/**
 * With i == 0 it builds two rows of empty strings, one cell per current grid header, and shows
 * them through createEditableTable in the non-T layout. Any other i builds nothing and shows
 * nothing.
 */
void createBlankTable(int i)
{
try
{
Vector colsV = new Vector(1,1);
Vector cols2V = new Vector(1,1);
Vector blankTableV = new Vector(1,1);
colsV = new Vector(1,1);

  if (i == 0)
   {
    for (int y = 0; y < myTblHeadersV.size(); y++)
      { colsV.addElement("");
      cols2V.addElement("");}
    
   }
  // Two rows are needed because createEditableTable reads row 1 when it logs the headers; a
  // single-row table would throw there.
  blankTableV.addElement(colsV);
  blankTableV.addElement(cols2V);

  if (i == 0)
   { createEditableTable(blankTableV, "", 1); }
 }             
catch (Exception clearScnEx)
  { System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx); }
}

/**
 * Turns the spdistrict column of stusRS into rows of one cell each; a null result set, a failing
 * first() or no rows gives an empty vector.
 */
Vector createDistrictList(ResultSet stusRS)
{
Vector returnV = new Vector(1,1);
String dist = ""; 
try
  {
  Vector colsV = null;
 
  if (stusRS == null)
    return returnV;
 
  // Running first() on its own first means a driver error returns an empty list at once, before
  // the loop's error dialog can be reached.
  try
  {
  stusRS.first();
  }
  catch (Exception convertFirstEx)
  {
  System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
  return returnV ;
  }
 
  if (stusRS.first())
    do
      { colsV = new Vector(1,1);
      dist = du.noNull(stusRS.getString("spdistrict"));
      colsV = new Vector(1,1);
      colsV.addElement(dist);
      returnV.addElement(colsV);
      }
      while(stusRS.next());
   else
     return returnV;
   }
  catch (Exception convertRSEx)
  {
   System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
   myDialog = new showDialog(getContentPane(),"Unable to convert districts numbers. 4Error: " + convertRSEx,true);
  }

 return returnV;
}

/**
 * Replaces the grid with a new sortable table over tablesInfoV, sized by setColumnSizes (type 1)
 * or setColumnSizes3 (other types), and attaches the click handler that opens student lists. Every
 * row must have one cell per entry in myTblHeadersV.
 */
void createEditableTable( Vector tablesInfoV, String enthnicS, int type )
{
try
{
// The old scroll pane is removed first; the catch ignores the case where it is not in the panel.
try 
 { myTablePanel.remove(myTblScroll); } 
catch (Exception scrollRmEx) 
 { } 

myTable.removeAll();

myTablePanel.revalidate();
myTablePanel.repaint();

String[] columnToolTips = new String[myTblHeadersV.size()];

// This logging reads row 1, so tablesInfoV must hold at least two rows; every caller supplies
// that.
System.out.println("tablesInfoV Row 1 Size = " + ((Vector)tablesInfoV.elementAt(1)).size());
System.out.println("myTblHeadersV.size() = " + myTblHeadersV.size());

System.out.println("Table Headers Start ------------------------------------------------------------------------------>");
for (int i=0; i < myTblHeadersV.size(); i++)
  {
  System.out.println(myTblHeadersV.elementAt(i) +" ["+ ((Vector)tablesInfoV.elementAt(1)).elementAt(i)+"]");
  
  // Model column 1 always gets the P/A tooltip, in both layouts; every other column shows its
  // trimmed header.
  if (i==1)
   columnToolTips [i] =  "T: P = Primary / A = Auxillary";
  else
   columnToolTips [i] = myTblHeadersV.elementAt(i).toString().trim();
  }
System.out.println("Table Headers End -------------------------------------------------------------------------------->");

// miscTableHide holds the rows and TableSorter wraps it, so header clicks sort the view without
// changing the model.
myTblModel = new miscTableHide (tablesInfoV, myTblHeadersV);

tableSorter = new TableSorter(myTblModel);
myTable = new JTable(tableSorter)
{
protected JTableHeader createDefaultTableHeader()
{
return new JTableHeader(columnModel)
{
public String getToolTipText(MouseEvent e)
{
String tip = null;
 Point p = e.getPoint();
 // The column under the pointer is mapped to its model index, so tooltips stay with their columns
 // after the user drags them into a new order.
 int index = columnModel.getColumnIndexAtX(p.x);
 int realIndex = columnModel.getColumn(index).getModelIndex();
 return columnToolTips[realIndex];
 }
};
}
};

myTable.getTableHeader().setReorderingAllowed(true);
myTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

tableSorter.sortLastRowBool = false;
tableSorter.addMouseListenerToHeaderInTable(myTable);

// Type 1 uses the layout without T; any other type uses setColumnSizes3. createBlankTable always
// passes 1.
pet = 1;
if (type == 1)
  setColumnSizes(0);
else
  setColumnSizes3(0);

String currentName = getSite();
System.out.println(currentName);
String title = "";

// Same title chain as the print handler, so the screen label and the printed title always agree.
if (inFlag)
  {title = "Referral Incident Codes Totals";}
else if (teaFlag)
  {title = "Teacher Action Codes Totals";}
else if (actFlag)
  {title = "Admin Action Codes Totals";}   
else if (sisFlag)
  {title = "SIS Incident Codes Totals";}
else if (bincFlag)
 {title = "Bus Driver Incident Codes Totals";}
else if (bactFlag)
{title = "Bus Driver Action Codes Totals";}
else 
 {title = "Bus Admin Action Codes Totals";}   

if (incFlag)
 title = title + " by School";
else
 title = title + " by Student";

// Only the first column whose header is "T" gets the green renderer; the loop stops there.
for (int i=0; i <myTblHeadersV.size(); i++)
  {
  TableColumn column = myTable.getColumnModel().getColumn(i);
  if (column.getHeaderValue().toString().equals("T"))
   {
   DefaultTableCellRenderer render = new DefaultTableCellRenderer();
   render.setBackground(greenColor);
   column.setCellRenderer(render);
   break;
   }
  }

// The red label shows the grid title followed by the criteria line built on Ok.
JLabel nameL = new JLabel (title+" "+trueTitle, JLabel.LEADING);

dateOut = getLDate();
setTitle("Discipline Grid                       Site: " +currentName+ "              Date: "+dateOut+"         Version:" +Version());

// With auto-resize off, the fixed widths set above are kept, and a scroll bar appears when the
// columns are wider than the view.
myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
nameL.setForeground(Color.red);

myProgNamePanel.removeAll();
myProgNamePanel.add(nameL);
myProgNamePanel.repaint();

myTblScroll = new JScrollPane(myTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
myTblScroll.setBorder(new BevelBorder(BevelBorder.LOWERED));  
// The visible area is the screen width less 50 pixels by the frame height less 160, leaving room
// for the title and button strips.
myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth-50, screenHeight-160));

myTable.setCellSelectionEnabled(true);
myTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
// On a press on a count cell, builds a student query for that school and code, turns the rows into
// a list with studentList and opens it with stuPanel.
myTable.addMouseListener(new MouseAdapter()
  {
    /**
     * In this method we need to pull up a list of
     * students with the codes with which they match.
     * @param e When a mouse button is pressed.
     */
    @Override
    public void mousePressed(MouseEvent e)
      {
      // The cell comes from the table's selection, which the press has just moved. The Total
      // column, being the last, and empty cells are ignored.
      int colCount = myTable.getColumnCount();
      int colu = myTable.getSelectedColumn();
      int row = myTable.getSelectedRow();
      
      //Ignore empty cells and the last column
      if (!myTable.getValueAt(row, colu).equals("")  && colu<colCount-1)
        {
        DisplayMessage aWaiting = new DisplayMessage
                 ("Processing", "Please Wait... Processing Query.");
        
        // Column 0 (Dist) and column 1 are excluded here, so only school and code columns lead on
        // to a query.
        if (colu > 1 && colu < myTable.getColumnCount() &&
            !myTable.getValueAt(row, colu).equals(""))
          {
          // In the T layout the school is in column 2, and an "A" in the T column means the count
          // included all four code columns, not only the primary one.
          String school = myTable.getValueAt(row, 1).toString();
          boolean TFlag = false;
          if (myTable.getColumnName(1).equals("T"))
            {
            school = myTable.getValueAt(row, 2).toString();
            if (myTable.getValueAt(row, 1).equals("A"))
              TFlag = true;
            }
            
          // School cells read "number name", so the first three characters give the number; "101
          // Central" becomes "101", and the total row's "ALL SCHOOLS" becomes "ALL".
          if (school.length() > 3)
            school = school.substring(0,3).trim();
          
          // The list reads the first incident code and the first admin action in every mode,
          // whichever code type the grid counts.
          String query = "Select distinct(discipline.recnum), stlname, stfname, stmidname, stsidno";
          query = query + ", digrade, stethnic, stgender, direfno,  diicode1, stdistrict, stschool, "; 
          query = query + " diadact1, disisaction, dirdate from stu0001, discipline ";
          query = query + "where disidno = stsidno and dischool = stschool and styear = '"+schoolYear; 
          query = query + "' AND stdistrict >= '"+DistFROM+"' ";
          query = query + " AND stdistrict <= '"+DistTO+"' ";
          // The click query uses the same year, district and date bounds as codeList, with the
          // dates escaped by sqlText.
          query = query + " and dirdate >='"+sqlText(dateFROM)+"' and dirdate <= '"+sqlText(dateTO)+"' and ";   
          
          // "ALL" (the total row) or an empty school searches the whole school range; otherwise
          // only the clicked school.
          if (school.equals("") || school.equals("ALL"))
            query = query + " stschool >= '" + scFROM + "' and stschool <= '" + scTO + "' and (stldate >= dirdate ";
          else
            query = query + " stschool = '" + school + "'  and (stldate >= dirdate ";
            
          query = query + "or stldate is null) and (stedate <= dirdate or stedate is null)";
          
          // Same grade rule as codeList: a "-1" lower bound means grade -1 or 00 up to the upper
          // bound.
          if (gradeFROM.equals("-1") && (!gradeTO.equals("-1")))
            query = query +" and  (stgrade = '" +gradeFROM+"' "+
                       "or (stgrade >='00' "+
                       "and stgrade <='"+gradeTO+"'))";
            else
            query = query +" and (stgrade >='"+gradeFROM+"' "+
                       "and stgrade <= '"+gradeTO+"') ";
        
          if (!enthnicS.equals(""))
           query = query+" and stethnic = '"+enthnicS+"'";
      
          if (maleFlag) query = query+" and stgender = 'M' ";
          else if (femaleFlag) query = query+" and stgender = 'F' ";
        
          // Turns the column position into a code number. Codes start at column 2 without T and at
          // column 3 with it; for example, column 5 in the T layout gives code 3.
          String COL = String.valueOf(colu-2);
          if (!TFlag && !myTable.getColumnName(1).equals("T"))
            COL = String.valueOf(colu-1);
          
          // Codes are stored as two digits, so single digits get a leading zero, turning 3 into
          // "03".
          if (Integer.parseInt(COL) < 10)
            COL = "0"+COL;
        
          // A P row, or any row in the non-T grid, matches only the primary code column; an A row
          // matches the code in any of the four.
          if (colu < myTable.getColumnCount()-1 && !TFlag)
             query = query+" and "+orderC+" = '"+COL+"' ";
          else if (colu < myTable.getColumnCount()-1 && TFlag)
            {
            query = query+" and ("+orderC+" = '"+COL+"' or "+orderC2+" = '"+COL+"' ";
            query = query+" or "+orderC3+" = '"+COL+"' or "+orderC4+" = '"+COL+"' ) ";
            }
          else if (colu == myTable.getColumnCount()-1 && !TFlag)
            {
            String CL = String.valueOf(myTable.getColumnCount()-4);
            query = query+" and (( length(btrim("+orderC+")) <2)";
            
            if (Integer.parseInt(CL) < 10)
              CL="0"+CL;
        
            query = query+" or ("+orderC+" < '01' or "+orderC+" >  '"+CL+"'))";
            }
          else if (colu == myTable.getColumnCount()-1 && TFlag)
            {
            String CL = String.valueOf(myTable.getColumnCount()-4);
            query = query+" and (( length(btrim("+orderC+")) <2)";
           
            query = query+" or (length(btrim("+orderC2+")) <2)";
            query = query+" or (length(btrim("+orderC3+")) <2)";
            query = query+" or (length(btrim("+orderC4+")) <2)";
           
            if (Integer.parseInt(CL) < 10)
              CL="0"+CL;
        
            query = query+" or ("+orderC+" < '01' or "+orderC+" >  '"+CL+"')";
            query = query+" or ("+orderC2+" < '01' or "+orderC2+" > '"+CL+"')";
            query = query+" or ("+orderC3+" < '01' or "+orderC3+" > '"+CL+"')";
            query = query+" or ("+orderC4+" < '01' or "+orderC4+" > '"+CL+"'))";
            }
          // Same bus rule as codeList, so the list shows the same set of records the count came
          // from.
          if (!actFlag && !inFlag && !sisFlag && !teaFlag)
            query = query+" and dibus = 'Y'";
          else
            query = query+" and (dibus is null or dibus <> 'Y')";
          // Ordered by name and referral number, so one student's records sit next to each other,
          // which studentList's student mode relies on.
          query = query +" order by stlname, stfname, stmidname, direfno";

          System.out.println("<StudentListSQL> "+query);
          ResultSet tmpRS = du.doQQuery(query);
          
          // The list opens under the clicked column's header, and stuPanel keeps only its first
          // word.
          Vector hold = studentList(tmpRS);
          try{
          stuPanel(hold, myTable.getColumnName(colu));
          }catch(Exception io)
          {
          System.out.println("No panel");
          }
        }
      // The waiting notice is disposed after every press on a non-empty, non-Total cell, whether
      // or not a query ran.
      aWaiting.dispose();
     }
    }
  });

// The new scroll pane goes back into the table panel, which is laid out again so the new grid
// appears.
myTablePanel.add(myTblScroll, null);
myTablePanel.revalidate();
myTablePanel.repaint();
}
catch(Exception allEx)
 {  System.out.println("in 'createScreensTable354', exception allEx is: " + allEx); allEx.printStackTrace();}
}

/**
 * Turns the spschool column into rows of one cell each, with the same empty-result rules as
 * createDistrictList.
 */
Vector createSiteList(ResultSet stusRS)
{
Vector returnV = new Vector(1,1);
String site = "";
 
try
  {
  Vector colsV = null;

  if (stusRS == null)
    return returnV;

  try
   {
   stusRS.first();
   }
  catch (Exception convertFirstEx)
   {
    System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
    return returnV;
    }

  if (stusRS.first())
    do
      { colsV = new Vector(1,1);
        site = du.noNull(stusRS.getString("spschool"));
        colsV = new Vector(1,1);
        colsV.addElement(site);
        returnV.addElement(colsV);
    }
   while(stusRS.next());
  else
     return returnV;
 }
catch (Exception convertRSEx)
  {
  System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
  myDialog = new showDialog(getContentPane(),"Unable to convert school numbers. 6Error: " + convertRSEx,true);
 }

 return returnV;
}

/**
 * Rebuilds myStu over the rows from studentList. Incident mode uses the 11 headers and student
 * mode the first 6, which matches the row widths studentList produces.
 */
void createStuTable(Vector tablesInfoV)
{
try
{

  try
      {
      myStuPanel.remove(myStuScroll);
      }
      catch (Exception scrollRmEx)
      {
      }

myStu.removeAll();
myStuPanel.setBackground(panelbg);

myStuPanel.revalidate();
myStuPanel.repaint();

// The header choice must match the row width studentList chose with the same flag; otherwise rows
// and columns would not line up.
if (incFlag)
  myStuModel = new miscTableHide(tablesInfoV, myStuHeadersV);  
else
  myStuModel = new miscTableHide(tablesInfoV, myStuHeadersV2);
// Tooltips are indexed by model column; the six-column layout uses only the first six.
String[] columnToolTips = {"School", "Student Name", "Student ID Number", "Ethnic Code", 
                           "Grade", "Gender", "Referral Number", "Incident Code", 
                           "Action Taken", "SIS Action", "Referral Date"};

// The shared tableSorter field is reassigned here, so from now on it refers to the student table's
// sorter, not the grid's.
tableSorter = new TableSorter(myStuModel);
myStu = new JTable(tableSorter)
{
protected JTableHeader createDefaultTableHeader()
{
return new JTableHeader(columnModel)
{
public String getToolTipText(MouseEvent e)
{
String tip = null;
 Point p = e.getPoint();
 int index = columnModel.getColumnIndexAtX(p.x);
 int realIndex = columnModel.getColumn(index).getModelIndex();
 return columnToolTips[realIndex];
 }
};
}
};

myStu.getTableHeader().setReorderingAllowed(true);
myStu.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

tableSorter.addMouseListenerToHeaderInTable(myStu);

// Argument 0 sizes eleven columns and 1 sizes six, following the same incFlag choice as the
// headers.
if (incFlag)
  setColumnSizes2(0);
else
  setColumnSizes2(1);


String currentName = getSite();
System.out.println(currentName);

// Resets the frame's red label to "Discipline Grid" while the student list is open.
JLabel nameL = new JLabel ("Discipline Grid", JLabel.LEADING);

dateOut = getLDate();
setTitle("Student List             Site: " +currentName+ "          Date: "+dateOut+"       Version:" + Version());

myStu.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
nameL.setForeground(Color.red);
myProgNamePanel.removeAll();
myProgNamePanel.add(nameL);

myStuScroll = new JScrollPane(myStu,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

// The incident list is 560 pixels wide, the narrower student list 390, and both are 240 tall.
if (incFlag)
myStu.setPreferredScrollableViewportSize(new Dimension(560, 240));
else
myStu.setPreferredScrollableViewportSize(new Dimension(390, 240));

myStu.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

// Both selection listeners only log an empty selection once the mouse is released; they change no
// state.
if(ALLOW_ROW_SELECTION)
   { // true by default
   model = myStu.getModel();
   ListSelectionModel rowSM = myStu.getSelectionModel();
   rowSM.addListSelectionListener(new ListSelectionListener() 
     {
     public void valueChanged(ListSelectionEvent e) 
       {
       if (e.getValueIsAdjusting()) 
         {
         // The mouse button has not yet been released
         return;
         }
       ListSelectionModel lsm = (ListSelectionModel)e.getSource();
       if (lsm.isSelectionEmpty()) 
         System.out.println("No rows are selected.");
       }
     });
   }

if(ALLOW_COLUMN_SELECTION)
  { // true by default
  ListSelectionModel colSM = myStu.getColumnModel().getSelectionModel();
  colSM.addListSelectionListener(new ListSelectionListener() 
  {
  public void valueChanged(ListSelectionEvent e) 
  {
   if (e.getValueIsAdjusting()) 
     {
     // The mouse button has not yet been released
     return;
    }
  ListSelectionModel lsm = (ListSelectionModel)e.getSource();
  if (lsm.isSelectionEmpty()) 
    System.out.println("No columns are selected.");
}
});
}

if (DEBUG) 
  {
  myStu.addMouseListener(new MouseAdapter() 
    {
    public void mouseClicked(MouseEvent e) 
     {
    }
   });
  }

// The scroll pane goes into myStuPanel, which stuPanel then places in the student dialog.
myStuPanel.add(myStuScroll, null);
myStuPanel.revalidate();
myStuPanel.repaint();
}
catch(Exception allEx)
 {  System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);}
}

 /**
  * Shows the non-modal FAQ dialog, then calls setup, so the help text stays beside the modal setup
  * box. Setup's Ok and Cancel both dispose it, since it is held in setupDial2.
  */
 void instruction() throws IOException
  {
  try
   {
    setupDial2 = new JDialog(this, "FAQ", false);
    setupDial2.setBackground(panelbg);
    Container tempCon = setupDial2.getContentPane();
    tempCon.setBackground(panelbg);
    // Ten rows, one for each label below; the eighth label is empty and gives a blank line.
    tempCon.setLayout(new GridLayout (10, 1));

  setupDial2.setBackground(panelbg);

  PAMSLabel one = new PAMSLabel (" THIS PROGRAM SHOWS STUDENT OR INCIDENT COUNTS", "", false, false, yellowColor, yellowColor);
  PAMSLabel two = new PAMSLabel ( " BASED ON ACTIVE STUDENTS DURING THE SELECTED", "", false, false, yellowColor, yellowColor);
  PAMSLabel three = new PAMSLabel (" DATE RANGE.  ON THE REPORTS FOR ADMINISTRATION", "", false, false, yellowColor, yellowColor);
  PAMSLabel four = new PAMSLabel (" ACTION, INCIDENT DESCRIPTION, TEACHER/BUS", "", false, false, yellowColor, yellowColor);
  PAMSLabel five = new PAMSLabel (" ACTION EACH SCHOOL WILL HAVE TWO LISTINGS. ", "", false, false, yellowColor, yellowColor);
  PAMSLabel six = new PAMSLabel (" LISTING P COUNTS ONLY PRIMARY CODE SELECTIONS.", "", false, false, yellowColor, yellowColor);
  PAMSLabel seven = new PAMSLabel (" LISTING A COUNTS ALL CODE SELECTIONS.", "", false, false, yellowColor, yellowColor);
  PAMSLabel eight = new PAMSLabel ("", "", false, false, yellowColor, yellowColor);
  PAMSLabel nine = new PAMSLabel (" YOU CAN CLICK ON ANY TOTAL TO GET A PRINTABLE", "", false, false, yellowColor, yellowColor);
  PAMSLabel ten = new PAMSLabel (" STUDENT LIST", "", false, false, yellowColor, yellowColor);

 tempCon.add(one);
 tempCon.add(two);
 tempCon.add(three);
 tempCon.add(four);
 tempCon.add(five);
 tempCon.add(six);
 tempCon.add(seven);
 tempCon.add(eight);
 tempCon.add(nine);
 tempCon.add(ten);
  
 setupDial2.setBounds(15, 100, 330, 300);
 setupDial2.show();
 // setup opens a modal dialog, so this call, and jbInit above it, only returns once setup closes.
 setup();

 }
 catch (Exception io)
 {
  System.out.println("Instruction box will not initialize");
 }
 }
  
/**
 * Resets every filter to the dialog's defaults, builds the setup controls, and restores the
 * district, school, date and year choices from the preferences. Ok copies the controls into the
 * shared fields, saves them and runs codeList; Cancel just closes.
 */
void setup() throws IOException
{

try
{
// These defaults must match the controls below (ALL sped, ALL gender, incident count, action
// taken), because the flags only change when a control's handler fires.
spedFlag = false;
nonFlag = false;
maleFlag = false;
incFlag = true;
femaleFlag = false;
actFlag = true;
inFlag = false;
sisFlag = false;
teaFlag = false;
bactFlag = false;
bincFlag = false;
bsisFlag = false;
orderC = "diadact1";
orderC2 = "diadact2";
orderC3 = "diadact3";
orderC4 = "diadact4";

// Modal, so the show() call at the end blocks until Ok or Cancel disposes the dialog.
setupDial = new JDialog(this, "Setup Box", true);
setupDial.setBackground(panelbg);
Container tempCon = setupDial.getContentPane();

tempCon.setBackground(panelbg);
tempCon.setLayout(new GridLayout (15, 1));
   
setupDial.setBackground(panelbg);

// District and site lists are loaded fresh on every setup run before the Choice lists are filled.
District();
Site();

JTextField dateFromC = new JTextField();
JTextField dateToC = new JTextField();
// Both dates start as today and are replaced by the saved preferences below when those exist.
dateFROM = getLDate(); 
dateTO = getLDate();
 
dateFromC.setText(dateFROM);
dateToC.setText(dateTO);

// A press in either date field reformats its current text through showDate and updates the
// matching date field.
dateFromC.addMouseListener(new MouseAdapter()
  {
    public void mousePressed(MouseEvent e) 
    {
    showDate(dateFromC, 2);
   }
  });

dateToC.addMouseListener(new MouseAdapter()
  {
    public void mousePressed(MouseEvent e) 
    {
    showDate(dateToC, 1);
    }
  });

JPanel panel1 = new JPanel(); //sped
    panel1.setBackground(panelbg);

JPanel panel2 = new JPanel();
    panel2.setBackground(panelbg);

JPanel panel3= new JPanel(); //district
    panel3.setBackground(panelbg);
 
JPanel panel4 = new JPanel(); //school
    panel4.setBackground(panelbg);

JPanel panel5 = new JPanel(); //date
    panel5.setBackground(panelbg);
 
JPanel panel6 = new JPanel(); //jsped
    panel6.setBackground(panelbg);
 
JPanel panel9 = new JPanel(); //action
    panel9.setBackground(panelbg);

JPanel panel99 = new JPanel();
    panel99.setBackground(panelbg);

JPanel panel11 = new JPanel();
    panel11.setBackground(panelbg);

JPanel panel12 = new JPanel(); //detail
    panel12.setBackground(panelbg);

JPanel panel22 = new JPanel(); //grade
    panel22.setBackground(panelbg);

JPanel panel88 = new JPanel(); //year
    panel88.setBackground(panelbg);
      
dateFromC.setBackground(yellowColor);
dateToC.setBackground(yellowColor);

JLabel datespan = new JLabel("DATE RANGE:        ");
datespan.setForeground(yellowColor);

JLabel tospan = new JLabel("     TO:     ");
tospan.setForeground(yellowColor);
    
panel5.add(datespan);
panel5.add(dateFromC);
panel5.add(tospan);
panel5.add(dateToC);

panel5.add(new JLabel("                       "));
  
// School-year items come from the manual's "schoolyear" list.
year = new JComboBox();
Vector ye = manualLoader.getVector("schoolyear");
Vector reasons = new Vector(1,1);
 
// Each value is wrapped in a one-element Vector, whose toString gives "[value]"; the loop below
// strips the brackets again.
for(int i = 0; i < ye.size(); i ++)
{
Vector holding = new Vector(1,1);
holding.add(ye.elementAt(i).toString());
reasons.add(holding);
}
    
// For "[0708]", splitting on "[" gives one token, "0708]", and splitting that on "]" gives "0708".
// With two tokens the first is used as it is.
for (int i=0; i <= reasons.size()-1; i++)
{
String d = reasons.elementAt(i).toString();
StringTokenizer str = new StringTokenizer(d, "[");
int len = str.countTokens();
if (len==1 || len==2)
 { d = str.nextToken();
 StringTokenizer str2 = new StringTokenizer(d, "]");
   if (len==1)
    d = str2.nextToken(); 
   }
 year.addItem(d);
 }
             
 // A default selection, replaced by the saved year when that preference exists.
 year.setSelectedItem("0203");
 year.setBackground(yellowColor);

  JLabel yeare = new JLabel("SCHOOL YEAR:        ");
  yeare.setForeground(yellowColor);
  panel88.add(yeare);
  panel88.add(year);
  panel88.add(new Label("                                                              "));

  // Added after the default selection, so only later changes reload the ethnic list for the
  // selected year.
  year.addActionListener(new  ActionListener ()
    {
    public void actionPerformed(ActionEvent e)
      { 
      loadEthnic();
      }
  });

  //Radio Buttons                    
  JLabel show4 = new JLabel("SHOW :                      ");
  show4.setForeground(yellowColor);

  // One ButtonGroup keeps the three choices exclusive; each handler sets spedFlag and nonFlag and
  // marks the active choice in cyan.
  JRadioButton all2 = new JRadioButton("  ALL  ", true);
  all2.setBackground(panelbg);
  JRadioButton sped = new JRadioButton("  SPED  ");
  sped.setBackground(panelbg);
  JRadioButton nonsped = new JRadioButton("  NON-SPED  ");
  nonsped.setBackground(panelbg);

  ButtonGroup group7 = new ButtonGroup();
  group7.add(all2);
  group7.add(sped);
  group7.add(nonsped);

  all2.setForeground(Color.cyan);
 
  sped.addActionListener(new  ActionListener ()
    {
    public void actionPerformed(ActionEvent e)
      {     
      spedFlag = true;
      nonFlag = false;
      sped.setForeground(Color.cyan);
      nonsped.setForeground(Color.black);
      all2.setForeground(Color.black);
      }
  });

  nonsped.addActionListener(new  ActionListener ()
    {
    public void actionPerformed(ActionEvent e)
    { 
    nonFlag = true;
    spedFlag = false;
    nonsped.setForeground(Color.cyan);
    sped.setForeground(Color.black);
    all2.setForeground(Color.black);
  
      }
  });

  all2.addActionListener(new  ActionListener ()
    {
    public void actionPerformed(ActionEvent e)
      {
      spedFlag = false;
      nonFlag = false;
      all2.setForeground(Color.cyan);
      nonsped.setForeground(Color.black);
      sped.setForeground(Color.black);
      }
  });

  panel1.add(show4);
  panel1.add(all2);
  panel1.add(sped);
  panel1.add(nonsped);
  panel1.add(new Label("    "));
   
  //Checkbox
  JCheckBox special = new JCheckBox("IS JSPED INSTALLED                                                     ");
  // Only read when Ok is pressed, into install, which decides whether the special-education test
  // uses the JSPED connection or the code store.
  special.setForeground(Color.red);
  special.setBackground(panelbg);

  panel6.add(special);
   
  Choice distFromC = new Choice();
  distFromC.setBackground(yellowColor);
  Choice distToC = new Choice();
  distToC.setBackground(yellowColor);
   
// lenght is the last index: 0 for one district and size-1 otherwise. For 3 districts the loop
// reads indices 0 to 2; an empty list gives -1, and no item is added.
int lenght;
if (districtVectorV.size() == 1)
  lenght = 0;
else
  lenght = districtVectorV.size()-1;

// District values come wrapped in brackets and are stripped the same way as the years.
for (int i=0; i <= lenght; i++)
 {
 String d = districtVectorV.elementAt(i).toString();
 StringTokenizer str = new StringTokenizer(d, "[");
 int len = str.countTokens();
 
 if (len==1 || len==2)
  { d = str.nextToken();
  StringTokenizer str2 = new StringTokenizer(d, "]");
   if (len==1)
    d = str2.nextToken(); 
  }
distToC.add(d);
distFromC.add(d);
}

Choice scFromC = new Choice();
scFromC.setBackground(yellowColor);
Choice scToC = new Choice();
scToC.setBackground(yellowColor);

for (int j=0; j < siteVectorV.size(); j++)
{
String p = siteVectorV.elementAt(j).toString();
StringTokenizer str3 = new StringTokenizer(p, "[");
int len = str3.countTokens();
// Site values are unwrapped only when splitting on "[" gives exactly one token; otherwise the text
// is added as it is.
if (len==1)
{
p = str3.nextToken();
StringTokenizer str4 = new StringTokenizer(p, "]");
if (len==1)
p = str4.nextToken(); 
}

scToC.add(p);
scFromC.add(p);
}

// Under the security module the four lists are cut down to the user's own district and school, so
// queries cannot reach other sites.
if (hasKP && !schoolNumberS.equals("700"))  /* 700 IS ALL SCHOOLS FOR ALL USERS */
{
  distToC.removeAll();
  distFromC.removeAll();
  scToC.removeAll();
  scFromC.removeAll();
  distToC.add(schoolDistrictS);
  distToC.select(schoolDistrictS);
  distFromC.add(schoolDistrictS);
  distFromC.select(schoolDistrictS);
  scToC.add(schoolNumberS);
  scToC.select(schoolNumberS);
  scFromC.add(schoolNumberS);
  scFromC.select(schoolNumberS);
}
 
// Item listeners keep the range fields up to date while the dialog is open; Ok reads every Choice
// again in any case.
scFromC.addItemListener(new ItemListener()
   { 
   public void itemStateChanged(ItemEvent e)
    {  scFROM = e.getItem().toString(); } 
} );

scToC.addItemListener(new ItemListener()
{ 
public void itemStateChanged(ItemEvent e)
  { scTO = e.getItem().toString(); }
} );


    
    distFromC.addItemListener(new ItemListener()
    { 
     public void itemStateChanged(ItemEvent e){  
       
       DistFROM = e.getItem().toString();
     
    }} );
    

    distToC.addItemListener(new ItemListener()
    { 
     public void itemStateChanged(ItemEvent e)
      {  
      DistTO = e.getItem().toString();
      } 
    });

    JLabel dis = new JLabel("DISTRICT FROM:          ");
    dis.setForeground(yellowColor);
  
   panel3.add(dis);
   panel3.add(distFromC);
   JLabel to = new JLabel("     TO:     ");
   to.setForeground(yellowColor);

   panel3.add(to);
   panel3.add(distToC);
   panel3.add(new JLabel("                              "));
  
   JLabel school = new JLabel("SCHOOL FROM:           ");
   school.setForeground(yellowColor);
   panel4.add(school);
   panel4.add(scFromC);
    JLabel to2 = new JLabel("     TO:     ");
    to2.setForeground(yellowColor);
  panel4.add(to2);
  panel4.add(scToC);
  panel4.add(new JLabel("                              "));
  
  JLabel grad = new JLabel("INCLUDE GRADES:     ");
  grad.setForeground(yellowColor);
  panel22.add(grad);

  // Grade choices as stored strings: an empty entry, "-1", and "00" to "12". The default range is
  // "-1" through "12".
  String trans[] = { "", "-1", "00", "01", "02", "03","04",
                     "05", "06", "07", "08", "09", "10", "11",  "12"};

  JComboBox gradeFrom = new JComboBox();
  gradeFrom.setBackground(yellowColor);

  for (int s = 0; s < trans.length; s++)
   gradeFrom.addItem(trans[s]);
  gradeFrom.setSelectedItem("-1");
  JComboBox gradeTo = new JComboBox();
  
  for (int s = 0; s < trans.length; s++)
   gradeTo.addItem(trans[s]);

  gradeTo.setSelectedItem("12");
  gradeTo.setBackground(yellowColor);

  panel22.add(gradeFrom);
  JLabel to7 =new JLabel ("      THRU:     ");
  to7.setForeground(yellowColor);
  panel22.add(to7);
  panel22.add(gradeTo);
  panel22.add(new JLabel("                           "));

   JLabel dis5 = new JLabel("DISPLAY CODES:   ");
   dis5.setForeground(yellowColor);

  //Check Boxes
  JCheckBox act = new JCheckBox("ACTION TAKEN         ", true);
  JCheckBox inc = new JCheckBox("INCIDENT DESC    ");
  JCheckBox sis = new JCheckBox("SIS INCIDENT");
  JCheckBox tea = new JCheckBox("TEACHER ACTION   ");
  JCheckBox bact = new JCheckBox("BUS ACTION");
  JCheckBox binc = new JCheckBox("BUS INCIDENT     ");
  JCheckBox bsis = new JCheckBox("BUS DRIVER ACT    ");

  act.setBackground(panelbg);
  inc.setBackground(panelbg);
  sis.setBackground(panelbg);
  tea.setBackground(panelbg);
  bact.setBackground(panelbg);
  binc.setBackground(panelbg);
  bsis.setBackground(panelbg);

  act.setForeground(Color.cyan);

  // The seven check boxes share a ButtonGroup, so exactly one is on. Each handler sets its flag
  // and the column names in orderC to orderC4: action and bus action use diadact, incident and bus
  // incident use diicode, teacher and bus driver action use ditacode.
  act.addActionListener(new  ActionListener ()
    {
      public void actionPerformed(ActionEvent ae)
      {
      act.setForeground(Color.cyan);
      inc.setForeground(Color.black);
      sis.setForeground(Color.black);
      tea.setForeground(Color.black);
      bact.setForeground(Color.black);
      binc.setForeground(Color.black);
      bsis.setForeground(Color.black);
      
      actFlag = true;
      inFlag = false;
      sisFlag = false;
      teaFlag = false;
      bactFlag = false;
      bincFlag = false;
      bsisFlag = false;
      orderC = "diadact1";
      orderC2 = "diadact2";
      orderC3 = "diadact3";
      orderC4 = "diadact4";
    }
  });

  inc.addActionListener(new  ActionListener ()
    {    
    public void actionPerformed(ActionEvent ae)
      {
      act.setForeground(Color.black);
      inc.setForeground(Color.cyan);
      sis.setForeground(Color.black);
      tea.setForeground(Color.black);
      bact.setForeground(Color.black);
      binc.setForeground(Color.black);
      bsis.setForeground(Color.black);     

      actFlag = false;
      inFlag = true;
      sisFlag = false;
      teaFlag = false;
      bactFlag = false;
      bincFlag = false;
      bsisFlag = false;

      orderC = "diicode1";
      orderC2 = "diicode2";
      orderC3 = "diicode3";
      orderC4 = "diicode4";
     }
  });

  sis.addActionListener(new  ActionListener ()
    {
      public void actionPerformed(ActionEvent ae)
      {
      act.setForeground(Color.black);
      inc.setForeground(Color.black);
      sis.setForeground(Color.cyan);
      tea.setForeground(Color.black);
      bact.setForeground(Color.black);
      binc.setForeground(Color.black);
      bsis.setForeground(Color.black);     

      actFlag = false;
      inFlag = false;
      sisFlag = true;
      teaFlag = false;
      bactFlag = false;
      bincFlag = false;
      bsisFlag = false;

      // Only the primary column changes for SIS, so orderC2 to orderC4 keep the names from the
      // previous choice.
      orderC = "disisincident";
     }
  });        

  tea.addActionListener(new  ActionListener ()
    {
    public void actionPerformed(ActionEvent ae)
      {
      act.setForeground(Color.black);
      inc.setForeground(Color.black);
      sis.setForeground(Color.black);
      tea.setForeground(Color.cyan);
      bact.setForeground(Color.black);
      binc.setForeground(Color.black);
      bsis.setForeground(Color.black);     

      actFlag = false;
      inFlag = false;
      sisFlag = false;
      teaFlag = true;
      bactFlag = false;
      bincFlag = false;
      bsisFlag = false;

      orderC = "ditacode1";
      orderC2 = "ditacode2";
      orderC3 = "ditacode3";
      orderC4 = "ditacode4";
      }
  });      

  bact.addActionListener(new  ActionListener ()
    {
    public void actionPerformed(ActionEvent ae)
      {
      act.setForeground(Color.black);
      inc.setForeground(Color.black);
      sis.setForeground(Color.black);
      tea.setForeground(Color.black);
      bact.setForeground(Color.cyan);
      binc.setForeground(Color.black);
      bsis.setForeground(Color.black);     

      actFlag = false;
      inFlag = false;
      sisFlag = false;
      teaFlag = false;
      bactFlag = true;
      bincFlag = false;
      bsisFlag = false;

      orderC = "diadact1";
      orderC2 = "diadact2";
      orderC3 = "diadact3";
      orderC4 = "diadact4";
      }
  });

  binc.addActionListener(new  ActionListener ()
    {
    public void actionPerformed(ActionEvent ae)
      {
      act.setForeground(Color.black);
      inc.setForeground(Color.black);
      sis.setForeground(Color.black);
      tea.setForeground(Color.black);
      bact.setForeground(Color.black);
      binc.setForeground(Color.cyan);
      bsis.setForeground(Color.black);     

      actFlag = false;
      inFlag = false;
      sisFlag = false;
      teaFlag = false;
      bactFlag = false;
      bincFlag = true;
      bsisFlag = false;

      orderC = "diicode1";
      orderC2 = "diicode2";
      orderC3 = "diicode3";
      orderC4 = "diicode4";
      }
  });

  bsis.addActionListener(new  ActionListener ()
    {
    public void actionPerformed(ActionEvent ae)
      {      
      act.setForeground(Color.black);
      inc.setForeground(Color.black);
      sis.setForeground(Color.black);
      tea.setForeground(Color.black);
      bact.setForeground(Color.black);
      binc.setForeground(Color.black);
      bsis.setForeground(Color.cyan);

      actFlag = false;
      inFlag = false;
      sisFlag = false;
      teaFlag = false;
      bactFlag = false;
      bincFlag = false;
      bsisFlag = true;

      orderC = "ditacode1";
      orderC2 = "ditacode2";
      orderC3 = "ditacode3";
      orderC4 = "ditacode4";
      }
  });
  
  // Check boxes in a ButtonGroup behave like radio buttons: choosing one clears the others.
  ButtonGroup group1 = new ButtonGroup();
  group1.add(act);
  group1.add(inc);
  group1.add(sis);
  group1.add(tea);
  group1.add(bact);
  group1.add(binc);
  group1.add(bsis);

  panel9.add(dis5);
  panel9.add(act); 
  panel9.add(inc);
  panel2.add(sis);
  panel2.add(tea);
  panel2.add(binc);
  panel11.add(new JLabel("                        "));
  panel11.add(bsis);
  panel11.add(bact);

  JLabel show3 = new JLabel("SHOW :                     ");
  show3.setForeground(yellowColor);  

  JRadioButton all = new JRadioButton("  ALL  ", true);
  all.setBackground(panelbg);
  JRadioButton male = new JRadioButton("  MALE  ");
  male.setBackground(panelbg);
  JRadioButton female = new JRadioButton("  FEMALE  ");
  female.setBackground(panelbg);

  ButtonGroup group2 = new ButtonGroup();
  group2.add(all);
  group2.add(male);
  group2.add(female);
  all.setForeground(Color.cyan);

  // Gender choices set maleFlag and femaleFlag exclusively; ALL clears both, so no gender
  // condition is added.
  female.addActionListener(new  ActionListener ()
  {
   public void actionPerformed(ActionEvent e)
    {      
    maleFlag = false;
    femaleFlag = true;
    female.setForeground(Color.cyan);
    male.setForeground(Color.black);
    all.setForeground(Color.black);

  }
  });

male.addActionListener(new  ActionListener ()
  {
  public void actionPerformed(ActionEvent e)
     {
      maleFlag = true;
      femaleFlag = false;
      male.setForeground(Color.cyan);
      female.setForeground(Color.black);
      all.setForeground(Color.black);

    }
  });

  all.addActionListener(new  ActionListener ()
   {
   public void actionPerformed(ActionEvent e)
     {
      maleFlag = false;
      femaleFlag = false;
      all.setForeground(Color.cyan);
      female.setForeground(Color.black);
      male.setForeground(Color.black);

     }
   });

   JPanel radio5 = new JPanel();
  radio5.setBackground(panelbg);
  radio5.add(show3);
  radio5.add(all);
  radio5.add(male);
  radio5.add(female);
   radio5.add(new Label("       "));
   JLabel enthnic = new JLabel("BY ETHNIC:    ");
   enthnic.setForeground(yellowColor);
   // Created before loadEthnic fills it for the year that is currently selected.
   enthn = new JComboBox();
   enthn.setBackground(yellowColor);

   loadEthnic();

  JPanel ent = new JPanel();
   ent.setBackground(panelbg);
  ent.add(enthnic);
  ent.add(enthn);
 ent.add(new Label("                  "));

 JLabel show = new JLabel("SHOW (DETAIL):     ");
 show.setForeground(yellowColor);
 panel12.add(show);
  
 // Incident count keeps incFlag true; student count sets it false, which changes the query order,
 // the counting and the student-list layout.
 JRadioButton incident = new JRadioButton("INCIDENT COUNT     ", true);
 incident.setBackground(panelbg);
 JRadioButton student = new JRadioButton("STUDENT COUNT  ");
 student.setBackground(panelbg);
  
 ButtonGroup group3 = new ButtonGroup();
 group3.add(incident);
group3.add( student);
  
incident.setForeground(Color.cyan);

 incident.addActionListener(new  ActionListener ()
  {
   public void actionPerformed(ActionEvent e)
    {
      incFlag = true;
      incident.setForeground(Color.cyan);
      student.setForeground(Color.black);
  }
 });

student.addActionListener(new  ActionListener ()
  {
    public void actionPerformed(ActionEvent e)
    { 
    incFlag = false;
    incident.setForeground(Color.black);
    student.setForeground(Color.cyan);
  }
 });

 panel12.add(incident);
 panel12.add(student);

 JPanel southPanel = new JPanel();
 southPanel.setBackground(panelbg);

 //Restore the previous selections
  try
   { 
   // All restores share one try, so a failing preference read leaves the ones after it at their
   // defaults.
   DistTO = mp.getPreference("diNewGrid", "distTO");
   distToC.select(DistTO);
   DistFROM = mp.getPreference("diNewGrid", "distFROM");
   distFromC.select(DistFROM);
   scTO = mp.getPreference("diNewGrid", "schTO");
   scToC.select(scTO);
   scFROM = mp.getPreference("diNewGrid", "schFROM");
   scFromC.select(scFROM);
   dateFROM = mp.getPreference("diNewGrid", "dateFROM");
   dateFromC.setText(dateFROM);
   dateTO = mp.getPreference("diNewGrid", "dateTO");
   dateToC.setText(dateTO);
   // Changing the year here fires the year listener, which reloads the ethnic list for the saved
   // year.
   year.setSelectedItem(mp.getPreference("diNewGrid", "year"));
   }
   catch (Exception ie)
    { System.out.println("File did not convert date right"); }

      UIButton okay = new UIButton("Ok");
      okay.setBackground(panelbg);
      UIButton cancel = new UIButton("Cancel");
      cancel.setBackground(panelbg);

      okay.addActionListener(  
      new ActionListener()
         {
         public void actionPerformed(ActionEvent e)
           {
          // Ok copies every control into the shared fields, so values restored into the controls
          // but never changed are still used.
          schoolYear = year.getSelectedItem().toString();
          DistFROM = distFromC.getSelectedItem();
          DistTO = distToC.getSelectedItem();
          scTO = scToC.getSelectedItem();
          scFROM = scFromC.getSelectedItem();
          dateFROM = dateFromC.getText();
          dateTO = dateToC.getText();
          gradeTO = gradeTo.getSelectedItem().toString().trim();
          gradeFROM = gradeFrom.getSelectedItem().toString().trim();
          String enthnicS = enthn.getSelectedItem().toString();
    
          // install takes the check box state on every Ok.
          if (special.isSelected())
            install = true;
          else
            install = false;

          // A non-empty ethnic item is split into the label from index 2 onwards and the code from
          // its first character; for "B Sample", race becomes "Sample" and the code "B". An empty
          // item leaves the code empty, meaning every ethnic group.
          race = "ALL";  
          if(!enthnicS.equals(""))
          { 
          race = enthnicS.substring(2);
          enthnicS = enthnicS.substring(0, 1).trim();
          }

          String sped = "ALL";
          String gender = "ALL";  

          if (spedFlag) sped = "Special Ed Only";
          else if (nonFlag) sped = "Non-Special Ed Only";

          if (maleFlag) gender = "Male";
          else if (femaleFlag) gender = "Female";

          // trueTitle is built from the final values and shown in the grid label and on every
          // printout.
          String critLine = "From: "+dateFROM+" To: "+dateTO+
              "  GR From: "+gradeFROM+" To: "+gradeTO+"  Gender: "+gender+
              "  Ethnic: "+enthnicS+"  Sped: "+sped;

          trueTitle = critLine;
    
         try
          {
          // Saved as soon as Ok is pressed, so the next setup run, or the next session under the
          // same login, starts from these values.
          mp.setPreference("diNewGrid", "distTO", DistTO);
          mp.setPreference("diNewGrid", "distFROM", DistFROM);
          mp.setPreference("diNewGrid", "schTO", scTO);
          mp.setPreference("diNewGrid", "schFROM", scFROM);
          mp.setPreference("diNewGrid", "dateFROM", dateFROM);
          mp.setPreference("diNewGrid", "dateTO", dateTO);
          mp.setPreference("diNewGrid", "year", schoolYear);
  
         }
        catch (Exception ie)
        { System.out.println("stuLabel code file not created"); }
        setupDial.dispose();
        // setupDial2 is null if no FAQ or student list was ever opened; the resulting exception is
        // ignored.
        try
      { setupDial2.dispose();}
      catch (Exception doesnotExist){}

      // Only the SIS choice leaves all six flags false, so SIS gets the single-listing grid (k =
      // 1) and every other type the P/A grid (k = 2).
      if (!actFlag && !inFlag && !teaFlag && !bactFlag && !bincFlag && !bsisFlag)
         codeList(enthnicS, 1);
      else    
         codeList(enthnicS, 2);
      }}        
       
      );

      // Cancel sets no field and runs no query; when setup was opened from the Setup button, the
      // grid stays blank.
      cancel.addActionListener(  
      new ActionListener	()
         {
         public void actionPerformed(ActionEvent e)
           {
          setupDial.dispose();
          try
           {
          setupDial2.dispose();
          }
         catch (Exception doesnotExist) { }
       }});  

       southPanel.add(okay);
       southPanel.add(cancel);

       tempCon.add(panel9);      
      tempCon.add(panel88);  
       tempCon.add(panel3);
      tempCon.add(panel4);
      tempCon.add(panel5);
      tempCon.add(panel22);
      tempCon.add(ent);
      tempCon.add(radio5);
      tempCon.add(panel12);
      tempCon.add(panel9);
      tempCon.add(panel2);
      tempCon.add(panel11);
      tempCon.add(panel1);
      tempCon.add(panel6);
      tempCon.add(southPanel);
      tempCon.setBackground(panelbg);
      // show() blocks here because the dialog is modal; the Ok handler's codeList runs before it
      // returns.
      setupDial.setBounds(360, 100, 450, 450);
      setupDial.show();

}

catch (Exception setupEx)
  {
  System.out.println("in 'setupDialog', exception setupEx is:  " + setupEx);
  System.out.println("Unable to show the setup dialog screen");
  // Any error while building the dialog is shown in a message dialog as well as printed.
  myDialog = new showDialog(getContentPane(),"Unable to show the setup screen. \n 23Error: " + setupEx, true);
 }
}

 
/**
 * Turns the grid query's rows into one row per school plus a blank row and an ALL SCHOOLS total
 * row, counting each code 01 to len. Rows must be sorted by school, as codeList's ORDER BY makes
 * them. Each school row is Dist, "number name", len counts, and a blank Total cell.
 */
Vector specialList(ResultSet stusRS, int len)
{
Vector returnV = new Vector(1,1);
String site = ""; 
String sidno = "";
try
{
Vector colsV = null;

// A null result set or one that cannot move to its first row gives an empty vector, and codeList
// then shows a blank grid.
if (stusRS == null)
  return returnV;
try
{
stusRS.first();
}
catch (Exception convertFirstEx)
{
System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
return returnV ;
}


if (stusRS.first())
  {
  String prevSite = "";
  String prevSchool = "";
  String prevDist = "";
  String dist = "";
  String prevSIS = "";
  String prevSidno = "";


  // The JSPED connection is opened once per call and only when the special-education filter is on
  // and the box was checked.
  if ( (spedFlag && install) || (nonFlag && install) )
    {
    miscCoConnection miscCo = new miscCoConnection(schoolYear);
    JSPEDcon = miscCo.getConnection();
    }

  // Counts are kept as strings: anArray per school and tArray over all schools, both indexed by
  // code number minus 1.
  String [] anArray = new String[len];
  for (int i=0; i < anArray.length; i++)
    anArray[i] = "0";

  String [] tArray = new String[len];
  for (int i=0; i < tArray.length; i++)
    tArray[i] = "0";

  boolean spedF = false, dontADD = false;
  showProcessingMsg();
  // Jumping to the last row gives the row count for the progress bar; the cursor then goes back to
  // the first row.
  stusRS.last();
  int rows = stusRS.getRow();
  pbar.setMaximum(rows);
  int procCounter = 1;
  stusRS.first();
  int totalI = 0, TOTALS = 0;
  do
     {
    colsV = new Vector(1,1);
    spedF = false;
    dontADD = false;
    site = du.noNull(stusRS.getString("stschool"));
    sidno = du.noNull(stusRS.getString("disidno"));  
    processLabel.setText(" Processing record "+ (procCounter) + " of " + rows + " Sidno "+sidno);
    processPanel2.repaint();
    pbar.setValue(procCounter);
    // The loop runs on the event thread, so the progress panel is painted directly; a queued
    // repaint would only show once the loop ended.
    processPanel.paint(processPanel.getGraphics());
    pbar.setStringPainted(true);
    procCounter++;
      String  district = du.noNull(stusRS.getString("stdistrict"));
      
      
      // Special-education status comes from miscSpedDet over JSPED when install is set, and from
      // the inSpec code store otherwise; with neither filter on, spedF stays false and no check
      // runs.
      if ( (spedFlag && install) || (nonFlag && install))
         {        
         miscSpedDet msd = new miscSpedDet(sidno, site, district, JSPEDcon);
         if (msd.sped)       
           { spedF = true; }
         } else if ( (spedFlag && !install) || (nonFlag && !install))
           {
           if (inSpec.isInCodeStore(sidno))
             spedF = true;
           else
             spedF = false;
           }
            
      // Non-sped mode drops sped students, and sped mode drops the others.
      if (nonFlag && spedF)
        dontADD = true;
      else if (spedFlag && !spedF)
        dontADD = true;
      
      String sis = du.noNull(stusRS.getString(orderC));
      
      // In student mode a row with the same student and code as the previous row is skipped, so a
      // student with two "04" referrals counts once; the school, student, code order puts such
      // rows next to each other.
      if (prevSidno.equals(sidno) && prevSIS.equals(sis) && !incFlag)
       {
       dontADD = true;
       }
      prevSidno = sidno;  
      prevSIS = sis;
      
      if (!dontADD)
       {        
       // The code must equal the two-digit form of i; codes outside 01 to len are not counted in
       // any column, but the row still adds to TOTALS below.
       for (int i = 1; i <= len; i++)
        {
        String newSis = i<10 ? "0"+String.valueOf(i) : String.valueOf(i);
        if (sis.equals(newSis))
          {
          anArray[i-1] = String.valueOf(Integer.parseInt(anArray[i-1])+1);
          tArray[i-1] = String.valueOf(Integer.parseInt(tArray[i-1])+1);
          }
        }

      // TOTALS counts every row that passed the filters and feeds the school's share of the grand
      // total.
      TOTALS++;
       }
        
      // Look-ahead: step to the next row, read its school and district, and step back. On the last
      // row getString fails past the end, the catch leaves site unchanged, and no school row is
      // closed inside the loop.
      try
       {
       stusRS.next();
       prevSite = site;
       prevDist = dist;
       site = du.noNull(stusRS.getString("stschool"));
       dist = du.noNull(stusRS.getString("stdistrict"));
       stusRS.previous();
       }
      catch (Exception io)
       {
       System.out.println("Testing next");
       }    
    
    // A change of school closes the previous one: its name is looked up, its row is added, and its
    // per-school counts go back to zero.
    if (!prevSite.equals(site))
     {

     ResultSet tmpRS = null;
     // The school name comes from sponsor for the chosen year; if there is no row, prevSchool
     // keeps the name of the school before it.
     String tee = "select spname from sponsor where spyear = '"+schoolYear;
     tee += "' and spschool = '"+prevSite+"'";
     tee += " and spdistrict = '"+prevDist+"'";
     
     try
       {
       tmpRS = du.doQQuery(tee);
       }
       catch ( Exception io)
       { System.out.println(tee);
       System.out.println("Error at : " + io);}
      
       if (tmpRS.first())
        prevSchool = du.noNull(tmpRS.getString("spname"));
      
        colsV = new Vector(1,1);
        colsV.addElement(prevDist);
        colsV.addElement(prevSite+" "+prevSchool);       
        
        // A zero count is shown as an empty cell, so only codes that occur show numbers.
        for (int i=0; i<anArray.length; i++)
         if (anArray[i].equals("0"))
           colsV.addElement("");
         else
           colsV.addElement(anArray[i]);
        
        // Padding up to the header count leaves the Total cell of each school row empty.
        while (colsV.size() < myTblHeadersV.size())
          colsV.addElement("");
        
        returnV.addElement(colsV);
      
        for (int i=0; i<anArray.length; i++)
          anArray[i] = "0";
      
        // Only the running grand total is kept; school rows show no total of their own.
        totalI = TOTALS+totalI;
        TOTALS = 0;        
     }
  }
   while(stusRS.next());
  // The progress dialog is closed once every row has been read.
  processDialog.dispose();
  
  ResultSet tmpRS = null;
  // After the loop, site and the look-ahead district belong to the last school, whose row has not
  // been added yet.
  String tee = "select spname from sponsor where spyear = '"+schoolYear;
  tee += "' and spschool = '"+site+"'";
  tee += " and spdistrict = '"+dist+"'";

  try
   {
   tmpRS = du.doQQuery(tee);
   }
  catch ( Exception io)
   { System.out.println(tee);
   System.out.println("Error at : " + io);}
    
  if (tmpRS.first())
   prevSchool = du.noNull(tmpRS.getString("spname"));
  
  colsV = new Vector(1,1);
  colsV.addElement(prevDist);
  colsV.addElement(prevSite+" "+prevSchool);

  for (int i=0; i<anArray.length; i++)
   if (anArray[i].equals("0"))
    colsV.addElement("");
   else
    colsV.addElement(anArray[i]);
       
   while (colsV.size() < myTblHeadersV.size())
    colsV.addElement("");
       
   returnV.addElement(colsV);
   totalI = TOTALS+totalI;
   TOTALS = 0;
 

   System.out.println("totalI "+totalI);
   // A blank row separates the school rows from the total row.
   colsV = new Vector(1,1);
   colsV.addElement("");
   colsV.addElement("");
      
   for (int i=0; i<anArray.length; i++)
    colsV.addElement("");
   while (colsV.size() < myTblHeadersV.size())
    colsV.addElement("");
   returnV.addElement(colsV);

   // The total row puts the grand count totalI in the Total column, after the per-code totals in
   // tArray.
   colsV = new Vector(1,1);
   colsV.addElement("");
   colsV.addElement("ALL SCHOOLS");
      
   for (int i=0; i<tArray.length; i++)
    if (tArray[i].equals("0"))
      colsV.addElement("");
    else
      colsV.addElement(tArray[i]);
         
   colsV.addElement(String.valueOf(totalI));
      
   while (colsV.size() < myTblHeadersV.size())
    colsV.addElement("");
   while (colsV.size() < myTblHeadersV.size())
     colsV.addElement("");
    returnV.addElement(colsV);
     
  }
  else
   return returnV;
 }
 catch (Exception convertRSEx)
 {
 // On an error, the rows built so far are still returned; the log shows the student id being
 // processed.
 System.out.println("Error 39a: in 'specialList', exception convertRSEx is:  " + convertRSEx+" \n Stopped on Sidno = "+sidno);
 }

 return returnV;
}

 /**
  * Builds the P/A grid: every school gets a P row counting only the primary code and an A row
  * counting the primary code plus codes 2 to 4, followed by two blank rows and P and A ALL SCHOOLS
  * rows with grand totals. Uses the same look-ahead as specialList to close each school.
  */
 Vector specialList2(ResultSet stusRS, int len)
   {
    Vector returnV = new Vector(1,1);
    String sidno = ""; String site = "";
    try
     {
     Vector colsV = null;

      if (stusRS == null)
      return returnV;

      try
       {
       stusRS.first();
      }
      catch (Exception convertFirstEx)
      {
       System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
       return returnV ;
   }
    if (stusRS.first())
      {
       String prevSite = "";
       String prevSchool = "";
       String prevDist = "";
       String dist = "";
       String prevSIS = "";
       String prevSidno = "";

       if ( (spedFlag && install) || (nonFlag && install) )
        {
        miscCoConnection miscCo = new miscCoConnection(schoolYear);
        JSPEDcon = miscCo.getConnection();
        }

    // anArray and tArray count primary codes for the P rows, per school and over all schools.
    String [] anArray = new String[len];
    for (int i=0; i < anArray.length; i++)
      anArray[i] = "0";

    String [] tArray = new String[len];
    for (int i=0; i < tArray.length; i++)
      tArray[i] = "0";

    // anArrayX and tArrayX count all four codes for the A rows, per school and over all schools.
    String [] anArrayX = new String[len];
    for (int i=0; i < anArrayX.length; i++)
      anArrayX[i] = "0";

    String [] tArrayX = new String[len];
    for (int i=0; i < tArrayX.length; i++)
      tArrayX[i] = "0";

    // fArray marks the codes already counted for the current student in student mode; its last
    // slot also marks that the student has already been added to the totals.
    String [] fArray = new String[len];
    for (int i=0; i < fArray.length; i++)
      fArray[i] = "F";

    boolean spedF = false, dontADD = false;
    showProcessingMsg();
    stusRS.last();
    int rows = stusRS.getRow();
    pbar.setMaximum(rows);
    int procCounter = 1;
    stusRS.first();
    int totalI = 0, TOTALS = 0;
    int totalIX = 0, TOTALSX = 0;
    
    // insertFlag is set when this row counted something in student mode, and decides whether
    // TOTALS and TOTALSX grow.
    boolean insertFlag = false;
    do
      {
      colsV = new Vector(1,1);
      spedF = false;
      dontADD = false;
      
      // Values are trimmed here, so look-ahead comparisons are not thrown off by padding.
      site = stusRS.getString("stschool");
      site = site != null ? site.trim() : "";
      sidno = stusRS.getString("disidno");
      sidno = sidno != null ? sidno.trim() : "";
      processLabel.setText(" Processing record "+ (procCounter) + " of " + rows + " Sidno "+sidno);
      processPanel2.repaint();
      pbar.setValue(procCounter);
      processPanel.paint(processPanel.getGraphics());
      pbar.setStringPainted(true);
      procCounter++;
      String  district = stusRS.getString("stdistrict");
      district = district != null ? district.trim() : "";
    
      if ( (spedFlag && install) || (nonFlag && install))
        {   
        miscSpedDet msd = new miscSpedDet(sidno, site, district, JSPEDcon);
        if (msd.sped)
         { spedF = true; }
        } else if ( (spedFlag && !install) || (nonFlag && !install))
          {
          if (inSpec.isInCodeStore(sidno))
            spedF = true;
          else 
            spedF = false;
          }
      if (nonFlag && spedF)
        dontADD = true;
      else if (spedFlag && !spedF)
        dontADD = true;

       String sis = stusRS.getString(orderC);
       // Codes are cut to two characters before the null check; the query never returns a null
       // primary code, so this cannot fail on it.
       sis = sis.length() > 2 ? sis.substring(0, 2) : sis;
       sis = sis != null ? sis.trim() : "";

       // a new student clears the per-code flags
       if (!prevSidno.equals(sidno))
        {for (int i = 0; i < fArray.length; i++)
           fArray[i] = "F";
        }
       // The reset above fires on every change of student, so fArray limits counting to one run of
       // rows per student.
       prevSidno = sidno;
       prevSIS = sis;
      
      if (!dontADD)
       {
       // The further codes are trimmed and cut to two characters in the same way, with null read
       // as empty.
       String sis2 = stusRS.getString(orderC2);
       sis2 = sis2 != null ? sis2.trim() : "";
       sis2 = sis2.length() > 2 ? sis2.substring(0, 2) : sis2;
       String sis3 = stusRS.getString(orderC3);
       sis3 = sis3 != null ? sis3.trim() : "";
       sis3 = sis3.length() > 2 ? sis3.substring(0, 2) : sis3;
       String sis4 = stusRS.getString(orderC4);
       sis4 = sis4 != null ? sis4.trim() : "";
       sis4 = sis4.length() > 2 ? sis4.substring(0, 2) : sis4;
        
       insertFlag = false;
       if (!sis.equals(""))
       {

       for (int i = 1; i <= len; i++)
        {
                 
        String newSis = i<10 ? "0"+String.valueOf(i) : String.valueOf(i);
        if (sis.equals(newSis))
         {
         // Incident mode counts every row, while student mode counts a code only the first time it
         // appears for the student.
         if (incFlag)
          {
          tArray [i-1] = String.valueOf(Integer.parseInt(tArray[i-1])+1);
          anArray [i-1] = String.valueOf(Integer.parseInt(anArray[i-1])+1);         
          tArrayX [i-1] = String.valueOf(Integer.parseInt(tArrayX[i-1])+1);
          anArrayX [i-1] = String.valueOf(Integer.parseInt(anArrayX[i-1])+1);
          }
        else
         if (fArray[i-1].equals("F"))
          {
          fArray [i-1] = "T";
          tArray [i-1] = String.valueOf(Integer.parseInt(tArray[i-1])+1);
          anArray [i-1] = String.valueOf(Integer.parseInt(anArray[i-1])+1);         
          tArrayX [i-1] = String.valueOf(Integer.parseInt(tArrayX[i-1])+1);
          anArrayX [i-1] = String.valueOf(Integer.parseInt(anArrayX[i-1])+1);
          }
        }
      } //end for ( for (int i = 1; i <= len; i++)

     // For every code type the last fArray slot is set once per student in student mode, so that
     // student adds to TOTALS and TOTALSX only once; incident mode always sets insertFlag.
     if (teaFlag)
      {
      if (incFlag)
        {fArray [anArray.length-1] = "T"; insertFlag = true;}
      else if (fArray[anArray.length-1].equals("F")) 
        { fArray [anArray.length-1] = "T"; insertFlag = true;}
      }
     if (bsisFlag)
      {
      if (incFlag)
        {fArray [anArray.length-1] = "T"; insertFlag = true;}
      else if (fArray[anArray.length-1].equals("F"))
        { fArray [anArray.length-1] = "T"; insertFlag = true;}
      }
     if (bactFlag)
      {
      if (incFlag)
        {fArray [anArray.length-1] = "T"; insertFlag = true;}
      else if (fArray[anArray.length-1].equals("F"))
        { fArray [anArray.length-1] = "T"; insertFlag = true;}
      }
    if (sisFlag)
      {
      if (incFlag)
        {fArray [anArray.length-1] = "T";insertFlag = true;}
      else if (fArray[anArray.length-1].equals("F")) 
        {fArray [anArray.length-1] = "T";insertFlag = true;}
      }
    if (actFlag)
      {
      if (incFlag)
        {fArray [anArray.length-1] = "T";insertFlag = true;}
      else if (fArray[anArray.length-1].equals("F")) 
        {fArray [anArray.length-1] = "T";insertFlag = true;}
     }
    if (bincFlag)
    {
    if (incFlag)
      {fArray [anArray.length-1] = "T";insertFlag = true;}
    else if (fArray[fArray.length-1].equals("F"))
      {fArray [anArray.length-1] = "T";insertFlag = true;}
    }
                
    // Reads as incFlag || (!incFlag && insertFlag): incident mode counts every row, and student
    // mode only rows that set insertFlag.
    if (incFlag || !incFlag && insertFlag)
      {TOTALS++; TOTALSX++;}
    } //end if(!sis.equals("")

        
    // A further code is counted only for the A row, and only when it differs from the codes before
    // it. For codes 03, 05, 03 in incident mode, anArrayX gets one each for 03 and 05 and TOTALSX
    // grows by 2, while the P side gets 03 once.
    if (!sis2.equals("") && !sis2.equals(sis))
     {
     for (int i = 1; i <= len; i++)
          {
          String newSis = i<10 ? "0"+String.valueOf(i) : String.valueOf(i);
          if (sis2.equals(newSis))
          {

          if (incFlag) {
            anArrayX [i-1] = String.valueOf(Integer.parseInt(anArrayX[i-1])+1);
            tArrayX [i-1] = String.valueOf(Integer.parseInt(tArrayX[i-1])+1);
            fArray [i-1] = "T";
            insertFlag = true;
            }
          else
          if (fArray[i-1].equals("F"))
            {
            anArrayX [i-1] = String.valueOf(Integer.parseInt(anArrayX[i-1])+1);
            tArrayX [i-1] = String.valueOf(Integer.parseInt(tArrayX[i-1])+1);
            fArray [i-1] = "T";
            insertFlag = true;
            }
          }
         }
         // In student mode insertFlag stays set for the rest of the row once any code set it, so
         // every distinct further code then adds to TOTALSX.
         if (incFlag || !incFlag && insertFlag)
          TOTALSX++;
       }          

    if ( (!sis3.equals("")) && (!sis3.equals(sis)) && (!sis3.equals(sis2)) )
     {
      for (int i = 1; i <= len; i++)
      {
      String newSis = i<10 ? "0"+String.valueOf(i) : String.valueOf(i);
      if (sis3.equals(newSis))
       {
      if (incFlag){
        anArrayX [i-1] = String.valueOf(Integer.parseInt(anArrayX[i-1])+1);
        tArrayX [i-1] = String.valueOf(Integer.parseInt(tArrayX[i-1])+1);
        fArray [i-1] = "T";
        insertFlag = true;
        }
      else
        if (fArray[i-1].equals("F"))
         {
         anArrayX [i-1] = String.valueOf(Integer.parseInt(anArrayX[i-1])+1);
         tArrayX [i-1] = String.valueOf(Integer.parseInt(tArrayX[i-1])+1);
         fArray [i-1] = "T";
         insertFlag = true;
         }
       }
     }
   if (incFlag || !incFlag && insertFlag)
    TOTALSX++;
   }
  
   if ( (!sis4.equals("")) && (!sis4.equals(sis)) && (!sis4.equals(sis2)) && (!sis4.equals(sis3)))
    {
     for (int i = 1; i <= len; i++)
      {
      String newSis = i<10 ? "0"+String.valueOf(i) : String.valueOf(i);
      if (sis4.equals(newSis))
       {
      if (incFlag)
         {
         anArrayX [i-1] = String.valueOf(Integer.parseInt(anArrayX[i-1])+1);
         tArrayX [i-1] = String.valueOf(Integer.parseInt(tArrayX[i-1])+1);
         fArray [i-1] = "T";
         insertFlag = true;
         }
      else
       if (fArray[i-1].equals("F"))
        {
        anArrayX [i-1] = String.valueOf(Integer.parseInt(anArrayX[i-1])+1);
        tArrayX [i-1] = String.valueOf(Integer.parseInt(tArrayX[i-1])+1);
        fArray [i-1] = "T";
        insertFlag = true;
        }
      }
   }
  if (incFlag || !incFlag && insertFlag)
   TOTALSX++;
  }
  
// Same look-ahead as specialList; on the last row the failing read is caught and the school is
// closed after the loop.
try
 {
 stusRS.next();
 prevSite = site;
 prevDist = dist;
 site = stusRS.getString("stschool");
 site = site != null ? site.trim() : "";
 dist = stusRS.getString("stdistrict");
 dist = dist != null ? dist.trim() : "";
 stusRS.previous();
 }
catch (Exception io)
 {System.out.println("Testing next"); }   

 }

 // On a change of school, the P row is written from anArray and then the A row from anArrayX, both
 // under the same district and name.
 if (!prevSite.equals(site))
    {
    ResultSet tmpRS = null;
    String tee = "select spname from sponsor where spyear = '"+schoolYear;
    tee += "' and spschool = '"+prevSite+"'";
    tee += " and spdistrict = '"+prevDist+"'";

     try
       {
      // This lookup goes through dlink; a null name becomes "0", and with no row the previous
      // school's name is kept.
      tmpRS = dlink.executeQuery(tee, false);
     }
     catch ( Exception io)
      { System.out.println(tee);
      System.out.println("Error at : " + io);}

     if (tmpRS.first())
      {
    prevSchool = tmpRS.getString("spname");
    if (prevSchool == null)
     prevSchool = "0";
    prevSchool = prevSchool.trim(); 
    }

      colsV = new Vector(1,1);
      colsV.addElement(prevDist);
      colsV.addElement("P");
      colsV.addElement(prevSite+" "+prevSchool);
      
      for (int i=0; i<anArray.length; i++)
      if (anArray[i].equals("0"))
        colsV.addElement("");
      else
        colsV.addElement(anArray[i]);
      
      while (colsV.size() < myTblHeadersV.size())
       colsV.addElement("");
      
      returnV.addElement(colsV);
      
      for (int i=0; i<anArray.length; i++)
        anArray[i] = "0";
      
      totalI = TOTALS+totalI;
      TOTALS = 0;
      
      // The A row follows its P row directly, so each school takes two adjacent rows.
      colsV = new Vector(1,1);
      colsV.addElement(prevDist);
      colsV.addElement("A");
      colsV.addElement(prevSite+" "+prevSchool);

      for (int i=0; i<anArrayX.length; i++)
       if (anArrayX[i].equals("0"))
        colsV.addElement("");
       else
        colsV.addElement(anArrayX[i]);
      
       while (colsV.size() < myTblHeadersV.size())
        colsV.addElement("");

      returnV.addElement(colsV);
 
      for (int i=0; i<anArrayX.length; i++)
       anArrayX[i] = "0";
      
      // P and A totals are kept apart: totalI adds up TOTALS and totalIX adds up TOTALSX.
      totalIX = TOTALSX+totalIX;
      TOTALSX = 0;

   }

  }
   while(stusRS.next());
   
   // The progress dialog closes before the last school is written.
   processDialog.dispose();
  
   ResultSet tmpRS = null;
   String tee = "select spname from sponsor where spyear = '"+schoolYear;
   tee += "' and spschool = '"+site+"'";
   tee += " and spdistrict = '"+dist+"'";

   try
   {
   tmpRS = dlink.executeQuery(tee, false);
  }
  catch ( Exception io)
    { System.out.println(tee);
    System.out.println("Error at : " + io);}
  
   if (tmpRS.first())
   {
   prevSchool = tmpRS.getString("spname");
   if (prevSchool == null)
    prevSchool = "0";
   prevSchool = prevSchool.trim(); 
   }
  
 // The last school's P and A rows come from the counts left after the final look-ahead.
 colsV = new Vector(1,1);
 colsV.addElement(prevDist);
 colsV.addElement("P");
 colsV.addElement(prevSite+" "+prevSchool);
  
    for (int i=0; i<anArray.length; i++)
     if (anArray[i].equals("0"))
      colsV.addElement("");
     else
      colsV.addElement(anArray[i]);
       while (colsV.size() < myTblHeadersV.size())
        colsV.addElement("");  
    returnV.addElement(colsV);
       
    totalI = TOTALS+totalI;
    TOTALS = 0;

    System.out.println("totalI "+totalI);
      colsV = new Vector(1,1);
      colsV.addElement(prevDist);
      colsV.addElement("A");
      colsV.addElement(prevSite+" "+prevSchool);
      
      for (int i=0; i<anArrayX.length; i++)
       if (anArrayX[i].equals("0"))
        colsV.addElement("");
       else
        colsV.addElement(anArrayX[i]);
       
        while (colsV.size() < myTblHeadersV.size())
         colsV.addElement("");
      returnV.addElement(colsV);
      totalIX = TOTALSX+totalIX;
      TOTALSX = 0;
   
   System.out.println("totalIX "+totalIX);
   // Two blank rows come between the schools and the totals; each has exactly one cell per header.
   colsV = new Vector(1,1);
   colsV.addElement("");
   colsV.addElement("");
   colsV.addElement("");
   
   for (int i=0; i<anArray.length; i++)
    colsV.addElement("");
   colsV.addElement("");
   while (colsV.size() < myTblHeadersV.size())
    colsV.addElement("");
   returnV.addElement(colsV);
   
   colsV = new Vector(1,1);
   colsV.addElement("");
   colsV.addElement("");
   colsV.addElement("");

   for (int i=0; i<anArray.length; i++)
    colsV.addElement("");
   colsV.addElement("");
   while (colsV.size() < myTblHeadersV.size())
    colsV.addElement("");
   returnV.addElement(colsV);
         
   // The ALL SCHOOLS rows end with totalI and totalIX in the Total column.
   colsV = new Vector(1,1);
   colsV.addElement("");
   colsV.addElement("P");
   colsV.addElement("ALL SCHOOLS");
      
   for (int i=0; i<tArray.length; i++)
     if (tArray[i].equals("0"))
       colsV.addElement("");
     else
       colsV.addElement(tArray[i]);
       
     colsV.addElement(String.valueOf(totalI));
      
      while (colsV.size() < myTblHeadersV.size())
       colsV.addElement("");
     returnV.addElement(colsV);
  
    colsV = new Vector(1,1);
    colsV.addElement("");
    colsV.addElement("A");
    colsV.addElement("ALL SCHOOLS");
          
    for (int i=0; i<tArrayX.length; i++)
    if (tArrayX[i].equals("0"))
      colsV.addElement("");
     else
      colsV.addElement(tArrayX[i]);
       
     colsV.addElement(String.valueOf(totalIX));
      
     while (colsV.size() < myTblHeadersV.size())
      colsV.addElement("");
          returnV.addElement(colsV);
  }
  else
   return returnV ;
 }
 catch (Exception convertRSEx)
  {
  // On an error, the trace is printed and the rows built so far are still returned.
  convertRSEx.printStackTrace();
 }
 return returnV;
}

/**
 * Opens a non-modal student-list dialog with Print and Cancel buttons around myStuPanel, filled
 * from the student rows. code is the clicked grid header, of which only the first word is kept.
 */
void stuPanel(Vector student, String code) throws IOException
{  
try
 {
 // Each call makes a new dialog and stores it in setupDial2, so setup's Ok and Cancel also close
 // the latest list.
 setupDial2 = new JDialog(this, "Student List");
 setupDial2.setBackground(panelbg);
 Container tempCon = setupDial2.getContentPane();
 tempCon.setBackground(panelbg);

 setupDial2.setBackground(panelbg);

 JPanel panel9 = new JPanel();
 panel9.setBackground(panelbg);

 UIButton okay = new UIButton("Print", "Print the Table");
 okay.setBackground(panelbg);
 UIButton cancel = new UIButton("Cancel", "Close this List");
 cancel.setBackground(panelbg);
  // Keeps the header text up to the first space; an empty header keeps its original value.
  StringTokenizer str = new StringTokenizer(code, " ");
  try
   { code = str.nextToken(); }
  catch (Exception none){}
  
  // Copied into a final local so the Print handler can use it.
  final String CODE = code;

  okay.addActionListener(
      new ActionListener()
        {
           public void actionPerformed(ActionEvent e)
           {
            // The printed title names the code type the same way as the grid title, then appends
            // "s = ALL" for the Total column or " = " and the code.
            String title = "Student List with ";
           if (inFlag)
             title = title + "Referral Incident Code ";
           else if (teaFlag)
             title = title + "Teacher Action Code ";
           else if (actFlag)
             title = title + "Admin Action Code ";
           else if (sisFlag)
            title = title + "SIS Incident Code";
            else if (bincFlag)
             title = title + "Bus Driver Incident Code";
            else if (bactFlag)
             title = title + "Bus Driver Action Code";
            else 
             title = title + "Bus Admin Action Code";
            
            if (CODE.equals("Total"))
             title = title + "s = ALL";
           else
             title = title + " = "+ CODE;
          
           // The print header follows incFlag, so it matches the column count createStuTable used.
           Vector header = incFlag ? myStuHeadersV : myStuHeadersV2;
           Vector printData = new Vector();
          
           for (int i=0; i<myStu.getRowCount(); i++)
            {
            Vector tmpRow = new Vector ();
            // Cells are read in the view's current row order, so the printout follows any sort
            // applied in the list.
            for (int j=0; j<header.size(); j++)
              tmpRow.add(myStu.getValueAt(i,j));
              printData.add(tmpRow);
            }
         JTable printTable = new JTable (printData,header);
          // The name column prints at 150 pixels and all others at 70, each fixed by equal minimum
          // and maximum widths.
          int colWidth = 70;
          for (int i=0; i<header.size(); i++){
            if (i==1)
              colWidth = 150;
            else
              colWidth = 70;
            printTable.getColumnModel().getColumn(i).setMinWidth(colWidth);
            printTable.getColumnModel().getColumn(i).setMaxWidth(colWidth);
          }
          if (incFlag){
            new miscPrintJasperReport(printTable, 1, title, diNewGrid.this.trueTitle,
                                "School Range: " + getSite(), "", "", "", "", "", "", "", 8, 8);
          }else{
             new miscPrintJasperReport(printTable, 1, title, diNewGrid.this.trueTitle,
                                    "School Range: " + getSite(), "", "", "", "", "", "", "", 8, 8);
          }
        }   
      });

 cancel.addActionListener(  
  new ActionListener()
   { public void actionPerformed(ActionEvent e)
    { setupDial2.dispose(); }});

  panel9.add(okay);
  panel9.add(cancel);

  // Adding myStuPanel to this dialog takes it out of any earlier list dialog, since a component
  // has only one parent.
  createStuTable( student );
  tempCon.add(myStuPanel, BorderLayout.CENTER);
  tempCon.add(panel9, BorderLayout.SOUTH);
 setupDial2.setBounds(100, 150, 600, 340);
 setupDial2.show();

}
catch (Exception ioo)
{
System.out.println("No stu panel");
}
}

/**
 * Turns the click query's rows into student-list rows after the special-education filter, then
 * adds a total row. Incident mode gives one 11-cell row per record; student mode one 6-cell row
 * per student. The last row holds "Total: n" in the name column.
 */
Vector studentList(ResultSet stusRS)
{
Vector returnV = new Vector(1,1);

try
{
Vector colsV = null;

if (stusRS == null)
  return returnV;

 try
 { stusRS.first(); }
 catch (Exception convertFirstEx)
 {
 System.out.println("Error 38: in 'sptudentList', exception convertFirstEx is:  " + convertFirstEx);
 return returnV ;
 }

if (stusRS.first())
 {
 
 String prevSidno = "";
 // Same special-education source rules as the grid builders: JSPED when install is set, otherwise
 // the inSpec store created by codeList.
 if ( (spedFlag && install) || (nonFlag && install) )
  {
  miscCoConnection miscCo = new miscCoConnection(schoolYear);
  JSPEDcon = miscCo.getConnection();
  }

  boolean spedF = false, dontADD = false;
  showProcessingMsg();
  stusRS.last();
  int rows = stusRS.getRow();
  pbar.setMaximum(rows);
  int procCounter = 1;
  stusRS.first();
  int totalI = 0;
  do
   { colsV = new Vector(1,1);
   spedF = false;
   dontADD = false;
   String site = stusRS.getString("stschool");
   // null becomes empty before trimming, so the cells never hold null.
   if (site == null || site == "")
            site = "";
   site = site.trim();  
  
   String sidno = stusRS.getString("stsidno");
   if (sidno == null || sidno == "")
    sidno = "";
   sidno = sidno.trim();  

   processLabel.setText(" Processing record "+ (procCounter) + " of " + rows + " Sidno "+sidno);
   processPanel2.repaint();
   pbar.setValue(procCounter);
   processPanel.paint(processPanel.getGraphics());
   pbar.setStringPainted(true);
   procCounter++;
  
   String  district = stusRS.getString("stdistrict");
   if (district == null || district == "")
    district = "";
   district = district.trim();  
    
    if ((spedFlag && install) || (nonFlag && install) )
     {   
     miscSpedDet msd = new miscSpedDet(sidno, site, district, JSPEDcon);
     if (msd.sped)                
       {spedF = true;}
     } else if ( (spedFlag && !install) || (nonFlag && !install))
     {
     if (inSpec.isInCodeStore(sidno))
       spedF = true;
     else 
      spedF = false;
     }
          
     if (nonFlag && spedF)
      dontADD = true;
     else if (spedFlag && !spedF)
      dontADD = true;
      
     if (!dontADD)
      {
      String fname = stusRS.getString("stfname");
      if (fname == null || fname == "")
        fname = "";
      fname = fname.trim();  
     
     String lname = stusRS.getString("stlname");
     if (lname == null || lname == "")
      lname = "";
     lname = lname.trim();  
    
     String midname = stusRS.getString("stmidname");
     if (midname == null || midname == "")
      midname = "";
     midname = midname.trim();
    
     // A middle name longer than one letter is shortened to its initial, so "Marie" becomes "M.".
     if ( midname.length() > 1 )
      midname = midname.substring(0,1) + "." ;
     
     String ethnic = stusRS.getString("stethnic");
     if (ethnic == null || ethnic == "")
      ethnic = "";
     ethnic = ethnic.trim();  

     String grade = stusRS.getString("digrade");
     if (grade == null || grade == "")
      grade = "";
     grade = grade.trim();  

     String gender = stusRS.getString("stgender");
     if (gender == null || gender == "")
      gender = "";
     gender = gender.trim();  

     String refno = stusRS.getString("direfno");
     if (refno == null || refno == "")
      refno = "";
     refno = refno.trim();  

     String icode = stusRS.getString("diicode1");
     if (icode == null || icode == "")
      icode = "";
     icode = icode.trim();  

     String act = stusRS.getString("diadact1");
     if (act == null || act == "")
      act = "";
     act = act.trim();  

     String sis = stusRS.getString("disisaction");
     if (sis == null || sis == "")
      sis = "";
     sis = sis.trim();  

     String rdate = stusRS.getString("dirdate");
     if (rdate == null || rdate == "")
      rdate = "";
     rdate = rdate.trim();  

     // Incident mode adds every record that passed the filter, with referral, codes and date.
     if (incFlag)
      {
      colsV = new Vector(1,1);
      colsV.addElement(site);
      colsV.addElement(lname+" "+fname+" "+midname);            
      colsV.addElement(sidno);
      colsV.addElement(ethnic); 
      colsV.addElement(grade);  
      colsV.addElement(gender); 
      colsV.addElement(refno); 
      colsV.addElement(icode); 
      colsV.addElement(act); 
      colsV.addElement(sis); 
      colsV.addElement(rdate); 
     
      returnV.addElement(colsV);
      totalI++;
      }
     else if (!prevSidno.equals(sidno) )
      {
      // Student mode adds a student only when the id differs from the last added row, which needs
      // the query's name order to keep each student's rows together.
      colsV = new Vector(1,1);
      colsV.addElement(site);
      colsV.addElement(lname+" "+fname+" "+midname);            
      colsV.addElement(sidno);
      colsV.addElement(ethnic); 
      colsV.addElement(grade);  
      colsV.addElement(gender); 
   
      returnV.addElement(colsV);
      totalI++;
      }
        
      // prevSidno changes only for rows that passed the filter.
      prevSidno = sidno;
     }
  }
  while(stusRS.next());

  processDialog.dispose();

  // The total row shows the number of rows added; its width matches the other rows, 6 or 11 cells.
  colsV = new Vector(1,1);
  colsV.addElement("");
  colsV.addElement("Total: "+totalI);
  colsV.addElement(" ");
  colsV.addElement(" ");
  colsV.addElement(" ");
  colsV.addElement(" ");
   
  if (incFlag)
   {
    colsV.addElement(" ");
    colsV.addElement(" ");
    colsV.addElement(" ");
    colsV.addElement(" ");
    colsV.addElement(" ");
   } 
  returnV.addElement(colsV);
}
else
   return returnV ;
  
 }
catch (Exception convertRSEx)
  {
  System.out.println("Error 39c: in 'specialList', exception convertRSEx is:  " + convertRSEx);
 }

 return returnV;
}

/**
 * Counts, per school, the rows that pass the special-education filter (sum) and the rows whose
 * student id differs from the row before (sum2). It expects rows sorted by school with spschool,
 * spname, stsidno and stdistrict columns, and returns one four-cell row per school: number, name,
 * sum, sum2.
 */
Vector sumVList(ResultSet stusRS)
{
Vector returnV = new Vector(1,1);

String name = "";
String site= "";
String site2 = "";
String sid = "";
// "NA" makes the first row count as a new student for sum2.
String sid2 = "NA";
String name2 = "";

int sum = 0;
int sum2 = 0;

try
{
  Vector colsV = null;
  if (stusRS != null)
  {
   try
    { stusRS.first(); }
   catch (Exception convertFirstEx)
    {
    System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
    return returnV ;
    }

     if (!stusRS.first())
       return returnV;

       if ( (spedFlag && install) || (nonFlag && install) )
         {
         miscCoConnection miscCo = new miscCoConnection(schoolYear);
         JSPEDcon = miscCo.getConnection();
         }
     
      boolean spedF = false, dontADD = false; 
      showProcessingMsg();
      stusRS.last();
      int rows = stusRS.getRow();
      pbar.setMaximum(rows);
      int procCounter = 1;
      stusRS.first();   
      // The first row sets site2 and name2; from then on a different school closes the previous
      // one.
      boolean notfirst = false;
     do 
     {
     spedF = false;
     dontADD = false;    
     colsV = new Vector(1,1);
     sid = stusRS.getString("stsidno");
     if (sid == null || sid == "")
            sid = "";
     sid = sid.trim();  
             
     processLabel.setText(" Processing record "+ (procCounter) + " of " + rows + " Sidno "+sid);
     processPanel2.repaint();
     pbar.setValue(procCounter);
     processPanel.paint(processPanel.getGraphics());
     pbar.setStringPainted(true);
     procCounter++; 
             
     String  district = stusRS.getString("stdistrict");
     if (district == null || district == "")
            district = "";
     district = district.trim();  
     site = stusRS.getString("spschool");
     if (site == null || site == "")
            site = "";
     site = site.trim();
     name = stusRS.getString("spname");
     if (name == null || name == "")
            name = "";
     name = name.trim();
    
     if ( (spedFlag && install) || (nonFlag && install) )
      {
      miscSpedDet msd = new miscSpedDet(sid, site, district, JSPEDcon);
      if (msd.sped)                
       {spedF = true;}
      } else if ( (spedFlag && !install) || (nonFlag && !install))
        {
        if (inSpec.isInCodeStore(sid))
          spedF = true;
        else 
          spedF = false;
        }
      
      if (nonFlag && spedF)
       dontADD = true;
      else if (spedFlag && !spedF)
       dontADD = true;
      
     // Counts only rows of the school now open, or the very first row.
     if (!dontADD && (site.equals(site2) || !notfirst))
       { sum++; }
     if (!dontADD && !sid.equals(sid2) && 
                ((site.equals(site2) || !notfirst)) )
      { sum2++; }
      
     // sid2 always holds the id of the row just read, filtered or not.
     sid2 = sid;
    
    // On a change of school the old school's row is added, the counts and names move to the new
    // school, and previous() steps back so the while(next()) reads this row again as the new
    // school's first row.
    if (!site.equals(site2) && notfirst && !dontADD)
     {
     colsV = new Vector(1,1);
     colsV.addElement( site2 );
     colsV.addElement( name2 );
     colsV.addElement( String.valueOf(sum) );
     colsV.addElement( String.valueOf(sum2) );
     returnV.addElement(colsV);
     
     sum = 0;
     sum2 = 0;
     site2 = site;
     name2 = name;
     stusRS.previous();
     }
    else if (!notfirst) 
     {
     site2 = site;
     name2 = name;
     notfirst = true;
     }
    }
   while(stusRS.next());
     
   processDialog.dispose();
  }
   // After the loop, the last school's row is added. With a null result set this still adds one
   // row with empty names and zero counts.
   colsV = new Vector(1,1);      
   colsV.addElement( site2 );
   colsV.addElement( name2 );
   colsV.addElement( String.valueOf(sum) );
   colsV.addElement( String.valueOf(sum2) );
   returnV.add(colsV);
 }
 catch (Exception convertRSEx)
  {
    System.out.println("Error 39d: in 'specialList', exception convertRSEx is:  " + convertRSEx);
 }
 return returnV;
}
/////////////////////////////////////////////////////////////////// Other Functions
private String getLDate()
  {
    // Returns today's date as yyyy-MM-dd text, the same form showDate produces and codeList
    // parses.
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
   }

/**
 * Refills the ethnic list from GetEthnic for the selected year and puts a single empty entry
 * first, selected by default, so the default means no ethnic filter. Errors are ignored and leave
 * the list as far as it got.
 */
private void loadEthnic()
 { 
 try
  {  
  GetEthnic getEthnic = new GetEthnic();
  if (enthn == null)
   enthn = new JComboBox();
  enthn.removeAllItems();
  Vector ethnicCodes = new Vector(1,1);
  ethnicCodes = getEthnic.getEthnic(Master.getConnection(), year.getSelectedItem().toString());
  for (int i=0; i<ethnicCodes.size(); i++)
    enthn.addItem((String)ethnicCodes.elementAt(i));
  // Any empty entry from the lookup is removed before one is put at index 0, so exactly one empty
  // item exists.
  enthn.removeItem("");
  enthn.insertItemAt("",0);
  enthn.setSelectedItem("");

 }
 catch (Exception e)
 { }
 }

/**
 * Prints the code names from the current grid headers as a one-column legend. j = 1 skips Dist and
 * School, j = 2 also skips T, and the last header, Total, is always left out.
 */
private void PrintLegend (int j)
{
  String Header = "LEGEND TO DISCIPLINE GRID";
  Vector Message = new Vector ();
  // max is the Total column's index; with 16 headers and j = 2 the legend covers indices 3 to 14,
  // the 12 code names.
  int max = myTblHeadersV.size() - 1;
  //Get the headers
  if (j == 1)
  {
    for (int b = 2; b < max; b++)
    {
      Vector tmpRow = new Vector ();
      tmpRow.add(myTblHeadersV.elementAt(b).toString().trim());
      Message.add(tmpRow);
    }
  }
  else
  {
    for (int b = 3; b < max; b++)
    {
      Vector tmpRow = new Vector ();
      tmpRow.add(myTblHeadersV.elementAt(b).toString().trim());
      Message.add(tmpRow);
    }
  }
  System.out.println("myTblHeadersV = "+myTblHeadersV);
    System.out.println("Message= "+Message);
  Vector tmpHeaders = new Vector ();
  tmpHeaders.add("Code");
  
  // The single "Code" column is fixed at 700 pixels so that long code names fit on one line.
  JTable legendTable = new JTable (Message, tmpHeaders);
  legendTable.getColumnModel().getColumn(0).setPreferredWidth(700);
  legendTable.getColumnModel().getColumn(0).setMinWidth(700);
  legendTable.getColumnModel().getColumn(0).setMaxWidth(700);
  
  Header += '\n';
  
  new miscPrintJasperReport (legendTable, 1, Header, 
                             "", "", "","", "", "", "", "", "", 8, 8);
}

/**
 * Sizes the frame to the screen, builds the startup headers, the panels and the buttons, shows the
 * frame with a blank grid and then opens the FAQ and setup. Because setup is modal, the close
 * listener below is only added once setup has been closed.
 */
private void jbInit() throws Exception
{
// The height leaves a 1/25 margin; a 1000-pixel screen gives 960.
int height = du.getHeight();
screenHeight = height - du.getHeight()/25;
screenWidth = du.getWidth();

setSize(screenWidth, screenHeight);
getContentPane().setBackground(panelbg);

getContentPane().add(myProgNamePanel, java.awt.BorderLayout.NORTH);
getContentPane().add(myTablePanel, java.awt.BorderLayout.CENTER);
getContentPane().add(myButtonPanel, java.awt.BorderLayout.SOUTH);

// The startup grid headers (Dist, School, Site plus the incident code names) are only used for the
// first blank grid; codeList replaces them.
String[] headers = {"Dist", "School", "Site"};
String[] headers2 = {"Site", "Student Name", "Sidno", "E", "G", "S", 
                     "Ref", "Inc", "Act", "Sis", "Rdate"};

for (int i = 0; i<headers.length; i++)
  { myTblHeadersV.addElement(headers[i]);}

for (int i = 0; i<headers2.length; i++)
  { myStuHeadersV.addElement(headers2[i]); }

// The student-count layout uses the first six headers: Site, Student Name, Sidno, E, G and S.
for (int i = 0; i<6; i++)
  { myStuHeadersV2.addElement(headers2[i]); }

Vector actV = manualLoader.getVector("incident_code");

for (int i = 0; i<actV.size(); i++)
  {
  String test = actV.elementAt(i).toString();
  myTblHeadersV.addElement(test);
  }

System.out.println("-------------------------------------------------");
System.out.println("myTblHeadersV");

for (int i = 0; i<myTblHeadersV.size(); i++)
   System.out.println( myTblHeadersV.elementAt(i) );

System.out.println("-------------------------------------------------");
System.out.println("myStuHeadersV");

for (int i = 0; i<myStuHeadersV.size(); i++)
   System.out.println( myStuHeadersV.elementAt(i) );

System.out.println("-------------------------------------------------");
System.out.println("myStuHeadersV2");

for (int i = 0; i<myStuHeadersV2.size(); i++)
   System.out.println( myStuHeadersV2.elementAt(i) );

System.out.println("-------------------------------------------------");

// Buttons are built only after screenWidth is set, because setButtons sizes the button panel from
// it.
setButtons();
myTablePanel.setBackground(panelbg);
myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

JLabel nameL = new JLabel ("Discipline Grid", JLabel.LEADING);
nameL.setForeground(Color.red);
myProgNamePanel.add(nameL);
myProgNamePanel.setBackground(yellowColor);
myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

String dateOut = getLDate();
String currentName = "TESTING";
dateOut = getLDate();
setTitle("Discipline Grid                   Site: " +currentName+ "                Date: "+dateOut+"            Version:" + Version());

myTablePanel.add(myTblScroll, null);
myTablePanel.setBackground(panelbg);
myTblScroll.getViewport().add(myTable, null);

// The frame is shown before the blank grid and the dialogs, so they appear over a visible window.
setVisible(true);
createBlankTable(0);
// Opens the FAQ and then the modal setup; the first grid is built from the Ok handler inside this
// call.
instruction();

//Dispose of the frame when its close box is clicked.
addWindowListener(new WindowAdapter()
    {
    public void windowClosing(WindowEvent e)
     {
      dispose();
     }
    });

}

 /**
  * Opens the non-modal progress dialog with a label and a bar that the list builders update on
  * every row and dispose when done.
  */
 private void showProcessingMsg()
   {
    processDialog = new JDialog(this,"Records", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300,100);
    Dimension frmSize = this.getSize();
    // The centred position is replaced by the fixed bounds set below.
    processDialog.setLocation( (frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
    JPanel mainPanel = new JPanel(new BorderLayout() );
    tempCon.add(mainPanel, java.awt.BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout (2,1));
    processPanel2 = new JPanel(new GridLayout (1,4));
    
    // A new bar is made on every call; the 500 maximum is replaced by the row count each builder
    // sets.
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);
    
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, java.awt.BorderLayout.CENTER);
    processDialog.setResizable(false);
    processDialog.setBounds(200,300,400,100);
    // From the first progress dialog on, the frame's close box does nothing by itself; closing
    // then depends on the windowClosing listener added in jbInit.
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
    }
    
  private String Version(){    
    return (sVersion);
  }

  /**
   * Escapes text for a quoted SQL literal by doubling backslashes and single quotes, so "O'Neil"
   * becomes "O''Neil". null is returned as is, and string concatenation then puts "null" into the
   * query.
   */
  private String sqlText(String value){
    if (value == null)
      return null;
    return value.replace("\\", "\\\\").replace("'", "''");
  }
}
