/*
 * Builds a full-screen grid of teacher schedules from the resource table, with one row per teacher
 * and one column per class period, for a year, district, school, semester and grade range picked
 * in a modal setup dialog. The constructor checks access and loads defaults, and jbInit lays out
 * the frame and opens the setup dialog. Its OK button calls codeList, which works out the schedule
 * type from the switches table and passes the resource query result to eightList for the
 * two-semester types "6" and "9", or to fourList for any other type. Both builders return a Vector
 * of rows and refill the shared maxH heights, which createEditableTable turns into a new JTable.
 * Sponsor and calendar lookups fill the combos, the grade list and the period count, and the
 * button bar prints, reopens setup, shows help or terms, or closes the frame.
 */
package pams.resource;

import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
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
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.personnel.TextAreaRenderer;

/**
 * Frame that holds all setup state and the grid; it registers itself as the mouse listener of each
 * bottom button, and every listener method it implements at the end of the class has an empty
 * body.
 */
public class reteachperiod extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
{
 /**
  * Chooses the column the list builders put on the first line of each entry: recourse when true,
  * recomments when false. OK copies it from coursesRB, and getSetup reselects the matching radio
  * button from it, so the choice carries into the next setup.
  */
 boolean                 showCoursesBool       = true;
 JRadioButton            coursesRB             = new JRadioButton("Course Name", showCoursesBool);
 JRadioButton            commentsRB            = new JRadioButton("Comments", false);
 /**
  * The three campus buttons share taughtBG; codeList reads them when it builds the resource query,
  * where On Campus and Off Campus each add a condition and On/Off adds none.
  */
 JRadioButton            onoffcampRB           = new JRadioButton("On/Off", true);
 JRadioButton            oncampRB              = new JRadioButton("On Campus", false);
 JRadioButton            offcampRB             = new JRadioButton("Off Campus", false);
 ButtonGroup             commsBG               = new ButtonGroup();
 ButtonGroup             taughtBG              = new ButtonGroup();

 scUtility               scu                   = new scUtility();
 DataLink                dl                    = null;
 miscJPAMSUtils       mutil                 = null;

 /**
  * While true, the year, district and school listeners return at once; getSetup sets it before
  * building the dialog and clears it just before sizing and showing, so events raised while combos
  * are built and preselected start no school or grade rebuild.
  */
 boolean                 juststartingBool      = true;

 // tooltip timing manager
 ToolTipManager    toolTipManager  = ToolTipManager.sharedInstance();


  /**
   * year, distFromC, scFromC and semesterC are replaced by new combos each time getSetup runs;
   * gradeFrom and gradeTo below are kept across setups and only refilled by refreshgdcombos.
   */
  JComboBox year                = new JComboBox();
  JComboBox distFromC           = new JComboBox();
  JComboBox scFromC             = new JComboBox();
  JComboBox gradeFrom           = new JComboBox();
  JComboBox gradeTo             = new JComboBox();
  JComboBox semesterC           = new JComboBox();
  String dateFromS              = ""; // txt value
  String dateToS                = ""; // txt value
  String schoolYear             = ""; // current school year in courses
  /**
   * Hold the login school and district, possibly replaced by secadd in the constructor; they seed
   * the user selections and are the fallback values when sponsor lookups find nothing.
   */
  String schoolNumberS          = ""; // current school in courses
  String schoolDistrictS        = ""; // current school in courses
  String Permit                 = ""; // types of permit
  String userGradeToS           = ""; // grade range selected
  String userGradeFromS         = ""; // grade range selected
  /**
   * The last chosen school and district; getSite, getmyschools and the queries in codeList bind
   * these fields, which is why the district listener stores its value before the school combo is
   * rebuilt.
   */
  String userSchoolFromS        = ""; // school selected
  String userDistFromS          = ""; // district selected
  String dateTO                 = "";
  String dateFROM               = "";
  String dateOut                = "";
  /**
   * Starts as the current school year and is overwritten by the year listener and by OK; getSite,
   * getmyschools and codeList bind it, while District() uses schoolYear instead.
   */
  String userYrS                = ""; // selected school year
  /**
   * eightList accepts a semester flag when userSemesterS equals this text or the matching number;
   * the semester combo built in getSetup offers only 1 to 4.
   */
  String allSemeS               = "ALL SEMESTERS";
                                     // selected semester
  String userSemesterS          = "1";
  ResultSet exportRs            = null;
  Container thisPane;
  /**
   * Picks the header vector in createEditableTable: 8 uses myTblHeadersV, any other value uses
   * myTblHeaders2V; codeList sets it to 4 or 8 after building the list and before calling
   * createEditableTable.
   */
  int title = 8;
  JPanel contentPane;
  Master master;
  Frame thisFrame;
  // Sets up Table Header
  Vector myTblHeadersV = new Vector(1,1);
  /**
   * Starts with Teacher and four periods; codeList rebuilds it with extra period headers for types
   * other than "6" and "9".
   */
  Vector myTblHeaders2V = new Vector(1,1);
  String SkipCodeNo = "";
  private manualReader manualLoader = new manualReader();
  int screenHeight;
  int screenWidth;
  String codeName = "";
  PAMSButton    helpB;
  PAMSButton    setupB;
  PAMSButton    quitB;
  PAMSButton    termsB;
  // Sets the button Print
  PAMSButton    printB;
  // Sets the button Export
  PAMSButton    exportB;
  // Holds the height (in lines) of each table row
  Vector maxH = new Vector(1,1);
  // Color of background
  Color     greenColor    = new Color(204,255,204);
  Color     yellowColor   = new Color(250,251,206);
  Color     panelbg       = new Color(102,153,153);
  Color     pinkColor     = new Color(254,82,212);
  Color     blueColor     = new Color(204,255,255);
  Color black             = new Color(0,0,0);

  Color  white          = new Color(255,255,255);
  Color brightGreen     = new Color(0,204,51);

  JTextField dateToC;
  String programListed = "";

  // JPanel areas
  JPanel   myProgNamePanel = new JPanel();
  /**
   * A 1x1 grid, so the single scroll pane that createEditableTable adds fills the whole centre
   * panel.
   */
  JPanel   myTablePanel    = new JPanel(new GridLayout(1,1));
  JPanel   myButtonPanel   = new JPanel();


  //Scrollpane for table
  JScrollPane myTblScroll = new JScrollPane();

  // Program table
  JTable myTable = new JTable();
  private boolean DEBUG = true;
  private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;

  TableSorter       tableSorter;
  TableModel        model;

  Vector districtVectorV;
  Vector siteVectorV;
  // Initializes 'reSpecialTableModel'
  reSpecialTableModel myTblModel;
  /**
   * processLabel, pbar, processDialog and the two process panels are recreated by
   * showProcessingMsg; eightList and fourList call it before their record loops and update these
   * on every record.
   */
  JLabel processLabel;
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  JDialog setupDial;
  JDialog setupDial2;
  JPanel processPanel;
  JPanel processPanel2;

 showDialog myDialog;
 JDialog setupDial1 = new JDialog();


 /**
  * True when master's pk equals "Y"; District then keeps only the login district, getmyschools
  * keeps only the login school unless that school is "700", and getSetup disables both combos for
  * login schools other than "700".
  */
 private boolean hasKP = false;

 /**
  * Sets the login school and district, applies the access check, opens the database helpers, reads
  * the current school year and calls jbInit; because jbInit opens a modal setup dialog, the
  * constructor does not return until that dialog closes.
  */
 public reteachperiod(Master m) {
  this.master = m;
  this.thisFrame = this;
  thisPane = this.getContentPane();

   schoolDistrictS = master.getDistrict();
   schoolNumberS = master.getSchool();
   // Only when pk is "Y" does secadd supply passType and a school and district that replace the
   // ones from master.
   if (m.pk.equalsIgnoreCase("Y") )
      {
      hasKP = true;
      secadd thisAdd = new secadd( m,"Schedule", "Teacher Schedule w/Squares");
      Permit=thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // "NA" shows a denial message and returns before jbInit, so the frame is never sized, filled
      // or shown.
      if (Permit.equals("NA") )
         {
         JDialog messWindow=new JDialog();
         Container tempCon=messWindow.getContentPane();
         tempCon.setLayout(new GridLayout(1,1));
         tempCon.setBackground(panelbg);
         PAMSLabel WarningMessage=new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
         tempCon.add(WarningMessage);
         messWindow.addWindowListener(new WindowAdapter()
         {
             // Inside this anonymous WindowAdapter, dispose() resolves to the enclosing
             // reteachperiod frame, so closing the message window disposes the frame while the
             // dialog itself follows JDialog's default close operation of hiding.
             public void windowClosing(WindowEvent we)
             {
                dispose();
             }
         }
         );
         messWindow.setBounds(150, 250, 500, 50);
         messWindow.setVisible(true);
         return;
         }
     }
   else Permit="RW";

  // Failures here are only printed; every query method below catches its own exceptions, so a
  // missing link shows up as empty lists and dialogs rather than a crash.
  try {
   dl = new DataLink(master);
  } catch (Exception builddatalink) {
   builddatalink.printStackTrace();
  }

  try {
   this.mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
  } catch (Exception buildmutil) {
   buildmutil.printStackTrace();
  }

  // Null school or district becomes empty and is trimmed before seeding the user selections, so
  // later equals calls and SQL binds never see null.
  if (schoolNumberS == null) schoolNumberS = "";
  schoolNumberS = schoolNumberS.trim();
  userSchoolFromS = schoolNumberS;

  if (schoolDistrictS == null) schoolDistrictS = "";
  schoolDistrictS = schoolDistrictS.trim();
  userDistFromS = schoolDistrictS;

  // A failure leaves schoolYear empty, which then seeds userYrS, the year list and the District
  // query.
  try {  // gets school year variable for dates
   GetCurrYear gc = new GetCurrYear();
   schoolYear = gc.getDate();
   gc = null;
  } catch (Exception readcurryr) {
   System.out.println("exception readcurryr is:  " + readcurryr.toString());
  }
  if (schoolYear == null) schoolYear = "";
  schoolYear = schoolYear.trim();
  userYrS = schoolYear;
  // Errors from jbInit are printed only; whatever layout was built stays on screen.
  try {
   jbInit();
  }
  catch(Exception e) {
   e.printStackTrace();
  }
 }


 /**
  * Sets tooltip timing and the frame size, adds the title, table and button panels, fills the
  * header vectors, then shows the frame and opens the setup dialog.
  */
 private void jbInit() throws Exception
 {
   // set up tool tip time
   toolTipManager.setInitialDelay(2000);
   toolTipManager.setDismissDelay(15000);
   toolTipManager.setReshowDelay(3000);

  // Gets screen height and width for full screen
  screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
  screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
  this.setSize(screenWidth,screenHeight);
  this.getContentPane().setBackground(panelbg);

  this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
  this.getContentPane().add(myTablePanel,BorderLayout.CENTER);
  this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
  // Sets up Table Header
  String headers[] = { "Teacher", "1st Period", "2nd Period",
                       "3rd Period", "4th Period", "5th Period",
                       "6th Period", "7th Period", "8th Period"};
  // Teacher plus eight period columns, matching the nine values each eightList row carries.
  for (int i=0;i<headers.length;i++)
  {
   myTblHeadersV.addElement(headers[i]);
  }

  String headers2[] = { "Teacher", "1st Period", "2nd Period",
                       "3rd Period", "4th Period"};
  // Default four-period headers; codeList replaces this vector before it builds a grid for a type
  // other than "6" or "9".
  for (int i=0;i<headers2.length;i++)
  {
   myTblHeaders2V.addElement(headers2[i]);
  }

  // Sets buttons in place before table construction
  setButtons();

  myTablePanel.setBackground(panelbg);

  // Sets program name and color / position
  JLabel nameL = new JLabel("USDOE Report",SwingConstants.LEADING);
  // This label stays only until the first createEditableTable call, which clears myProgNamePanel.
  nameL.setForeground(Color.red);
  myProgNamePanel.add(nameL);
  myProgNamePanel.setBackground(yellowColor);
  // Borders the button panel
  myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

  // Gets day and time for top of table
  String dateOut =  getLDate();
  // Sets name of site on table
  String currentName = getSite();

  // Sets title bar of table
  setTitle("Teachers Grid With Squares     Site: " +userSchoolFromS+"  "+ currentName + "    Date: "+dateOut + "     reteachperiod.java   "  + getVersion());
  // Adds scroll panel to tablepanel
  myTablePanel.add(myTblScroll, null);
  myTablePanel.setBackground(panelbg);
  // Table is added to scroll pane
  myTblScroll.getViewport().add(myTable,null);

  // Order matters: the frame is shown, a blank one-row grid is drawn, then getSetup opens the
  // modal setup dialog and blocks here until it closes, so the close listener below is added only
  // after setup ends.
  this.setVisible(true);
  createBlankTable(0);
  getSetup();

  // Closing the frame disposes it; showProcessingMsg switches the frame to DO_NOTHING_ON_CLOSE, so
  // after a grid has been built this listener is what still closes it.
  this.addWindowListener(new WindowAdapter() {
  public void windowClosing(WindowEvent e)
  {
    dispose();
  }});
 }

 // Sets up screen on program for main screen
 void createBlankTable(int i)
 {
  // Builds one row of empty strings, one per header in myTblHeadersV (nine), and hands it to
  // createEditableTable; for any argument other than 0 nothing is built or shown.
  try
  {
   Vector colsV      = new Vector(1,1);
   Vector blankTableV = new Vector(1,1);
   // maxH is reset to a single "1", so createEditableTable gives the blank row a height of 70
   // pixels.
   maxH = new Vector(1,1);
   maxH.addElement("1");

   colsV = new Vector(1,1);
   if (i==0)
   {
    for (int y=0;y<myTblHeadersV.size();y++)
    {
     colsV.addElement("");
    }

   }

   blankTableV.addElement(colsV);
   colsV=null;

   if (i==0)
   {
    createEditableTable(blankTableV);
    // Focus errors are ignored; they do not affect the grid.
    try {
     this.myTable.requestFocus();
    } catch (Exception tblfocus) {}
   }
  }
  catch(Exception clearScnEx)
  {
   System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
  }
 }

 // Sets program up for editable table
 void createEditableTable(Vector tablesInfoV)
 {
  // Rebuilds the grid from a Vector of row Vectors; a new model and a new JTable are made on every
  // call, so everything set on the old table (Excel adapter, renderers, widths, row heights) is
  // applied again below.
  try
  {
   // The old scroll pane is taken out first and a new one wrapping the new table is added at the
   // end, keeping exactly one in the panel.
   try {
    myTablePanel.remove(myTblScroll);
   } catch (Exception scrollRmEx) {}
   // Removes old table
   myTable.removeAll();
   myTablePanel.revalidate();
   myTablePanel.repaint();
    /* Constructs tablemodel based on information in 'reSpecialTableModel'
     * with tableData 'tablesinfo' and the column headers for the
     * current schedule type
     */
    if (title == 8) {
     // title must already match the rows being shown, so codeList sets it before calling this
     // method.
     myTblModel = new reSpecialTableModel(tablesInfoV, myTblHeadersV);
    }
    else {
     myTblModel = new reSpecialTableModel(tablesInfoV, myTblHeaders2V);
    }

    // Constructs table with table model information
    myTable = new JTable(myTblModel);
    // Sets table for no reordering
    myTable.getTableHeader().setReorderingAllowed(false);
    // Sets selection color for highlighing cells
    myTable.setSelectionBackground(new Color(204,255,255));
    // Allows MS excel copy, paste, cut functionalilties
    try {
     // A failure to attach the adapter is reported in a dialog, but the grid is still built.
     new ExcelAdapter(myTable);
    } catch (Exception setexceladaptercrs) {
     System.out.println("exception setexceladaptercrs is:  " + setexceladaptercrs.toString());
     new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the\ncourses master table.\n\nERROR:\n\n" +
                                       setexceladaptercrs.toString(), true);
    }

    // Sets title view on screen
    setTitle("Teachers Grid With Squares     Site: " +userSchoolFromS+"  "+ getSite() + "    Date: "+getLDate() + "   reteachperiod.java   "  + getVersion());
    // With AUTO_RESIZE_OFF below, the preferred widths set here are what the table shows, and the
    // horizontal scroll bar covers any overflow.
    setColumnSizes(0);
    // Gets schoolname
    String name = getSite();
    // Resize mode is changed here
    // Note: AUTO_RESIZE_OFF is not the same as AUTO_RESIZE_SUBSEQUENT_COLUMNS
    myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Gets the height of each cell
    for (int i=0;i<maxH.size();i++) {
     // Each maxH entry is the most entries in any cell of that row; 0 is raised to 1 and the
     // result times 70 is the row height, so an entry of 3 gives 210 pixels. Entry i sets row i,
     // so maxH must be built in the same order as the rows.
     int sizing = Integer.parseInt((maxH.elementAt(i).toString()));
     if (sizing == 0) {
      sizing = 1;
     }
     sizing = sizing * 70;
     myTable.setRowHeight(i, sizing);
    }

    // Removes any text from nt JPanel location
    myProgNamePanel.removeAll();

    // sets scrollpanel to myTable
    myTblScroll = new JScrollPane(myTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // Font and viewport size go on the new table; the panel is revalidated and repainted so the
    // new scroll pane is laid out at once.
    myTable.setFont(new Font("Times", Font.PLAIN, 11));
    myTable.setPreferredScrollableViewportSize(new Dimension(490,450));
    myTablePanel.add(myTblScroll);
    myTablePanel.revalidate();
    myTablePanel.repaint();
  }
  catch(Exception allEx)
  {
   System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
  }
 }

 // Sets the width, tooltip and renderer of each table column
 public void setColumnSizes(int i) {
  // For every column: a TextAreaRenderer with the tooltip and font, minimum width 20, preferred
  // 117 and maximum 200; the teacher column 0 gets minimum 10 and preferred 120.
  try {
    TableColumn column = null;
    Component comp = null;
    int headerWidth = 0;
    int cellWidth = 0;
    int numCols = myTable.getModel().getColumnCount();
    // Lets the table fit its columns first; the loop then sets each width explicitly.
    myTable.sizeColumnsToFit(0);

    for(int ii=0; ii<numCols; ii++){
     column = myTable.getColumnModel().getColumn(ii);
     if (column != null) {
      // The tooltip lists the three lines of each entry as eightList and fourList write them:
      // course, then section and room, then grade, max, load and semester.
      String tipS = "<html><body>Course Name<br> Section Number|Room<br>Grade|Max|Load|Semester</body></html>";
      if (ii == 0) tipS = "Teacher name";
      TextAreaRenderer render = new TextAreaRenderer();
      render.setToolTipText(tipS);
      render.setFont(new Font("Times", Font.PLAIN, 11));
       int minwI = 20;
       int prewI = 117;
       if (ii == 0) {
        minwI = 10;
        prewI = 120;
       }
       column.setMinWidth(minwI);
       column.setMaxWidth(200);
       column.setPreferredWidth(prewI);
       column.setWidth(prewI);
       column.setCellRenderer(render);
     } //if
    } //for
  } //try
  catch (Exception e) {
   System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
  }
 } //set columnsizes

 /**
  * Builds and shows the modal setup dialog, returning once OK succeeds, Cancel is pressed or the
  * window is closed. It fills the year, district, school and grade combos from sponsor data and
  * the stored selections, wires listeners that keep them consistent, and places the red box help
  * screen to its left.
  */
 void getSetup() throws IOException      // Get setup information
 {
  try
  {
   // A new scUtility each time, then closeAll, so a help screen left from an earlier setup is
   // closed before a new one is shown.
   try {
    this.scu = new scUtility();
   } catch (Exception initscu) {
    System.out.println("in initDialog of getSetup, exception 'initscu' is:  " + initscu.toString());
   }
   try {  // close the help box
    this.scu.closeAll();
   } catch (Exception closeredbox) {}
   juststartingBool = true;

   // Constructs new dialog 'setupDial' titled 'Setup Box'
   setupDial = new JDialog(this, "Setup Box", true);
   setupDial.setBackground(panelbg);

   new JLabel("          ");

   Container tempCon = setupDial.getContentPane();

   tempCon.setLayout(new GridLayout(1,1));
   JPanel mainPanel = new JPanel(new BorderLayout());
   mainPanel.setBackground(panelbg);
   tempCon.add(mainPanel);
   setupDial.setBackground(panelbg);

   getLDate();

   JPanel yrdistschPanel = new JPanel(new GridLayout(4,2));
   JPanel gradesPanel = new JPanel(new GridLayout(1,4));
   JPanel courseDispPanel = new JPanel(new GridLayout(1,2));
   JPanel mschedPanel = new JPanel(new GridLayout(3,1));
   JPanel taughtLocPanel = new JPanel(new GridLayout(1,3));

   JPanel panel1 = new JPanel();
   panel1.setBackground(panelbg);
   JPanel panel5 = new JPanel();
   panel5.setBackground(panelbg);
   JPanel panel9 = new JPanel();
   panel9.setBackground(panelbg);
   JPanel panel89 = new JPanel();
   panel89.setBackground(panelbg);

   //returns a years vector around the current school year
   miscCreateYearVector mcy = new miscCreateYearVector();
   // The year list is built from schoolYear by miscCreateYearVector; a null result becomes an
   // empty list so the combo can still be built.
   Vector stuyearsV = mcy.getYears(schoolYear, 5, 7);
   if (stuyearsV == null) stuyearsV = new Vector(1, 1);
   year    = new JComboBox(stuyearsV);
   // Editable, so a year missing from the list can be typed; OK reads it through getSelectedItem.
   year.setEditable(true);
   try {      // this is from miscCreateYearVector class
    // Preselects the last year chosen (userYrS) rather than the current year, so reopening setup
    // keeps the earlier choice.
    year.setSelectedItem(userYrS);
   } catch (Exception selcurryrbox) {
    System.out.println("exception selcurryrbox is:  " + selcurryrbox.toString());
   }
   year.setBackground(yellowColor);
   JLabel yeare = new JLabel("  SCHOOL YEAR:     ");
   yeare.setForeground(yellowColor);
   yrdistschPanel.add(yeare);
   yrdistschPanel.add(year);

   districtVectorV = new Vector(1, 1);
   // Districts come from sponsor for schoolYear; with hasKP only the login district is listed.
   districtVectorV = District();
   distFromC = new JComboBox(districtVectorV);
   distFromC.setBackground(yellowColor);

   // school numbers from sponsor file
   Vector schsV = new Vector(1,1);
   // Uses userYrS and userDistFromS as they stand now, so the school list matches the stored year
   // and district.
   schsV = getmyschools();
   scFromC = new JComboBox(schsV);
   scFromC.setBackground(yellowColor);

   try {
    // Preselection happens before the listeners are added, so it starts no rebuild.
    distFromC.setSelectedItem(userDistFromS);
   } catch (Exception seldefdist) {
    System.out.println("exception seldefdist is:  " + seldefdist.toString());
   }

   try {
    scFromC.setSelectedItem(userSchoolFromS);
   } catch (Exception seldefsch) {
    System.out.println("exception seldefsch is:  " + seldefsch.toString());
   }

   // disable boxes if logged in at another school other than 700
   if (hasKP && !schoolNumberS.equals("700")) {
    distFromC.setEnabled(false);
    scFromC.setEnabled(false);
   }

   year.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     try {
      // Ignored until getSetup has finished building the dialog.
      if (juststartingBool) return;
      // Stores the year, refills the school combo for that year and the stored district while
      // skipping blank school numbers, then refills the grade range from the combos.
      userYrS = year.getSelectedItem().toString();
      if (userYrS  == null) userYrS = "";
      userYrS = userYrS.trim();
      // rebuild school number box
      try {
       Vector schsV = new Vector(1,1);
       schsV = getmyschools();
       // removeAllItems and addItem can themselves fire the school combo's listener, which stores
       // the school and refreshes grades; the refresh at the end runs again with the final
       // selection.
       scFromC.removeAllItems();
       if (schsV != null && schsV.size() > 0) {
        for (int sI=0; sI<schsV.size(); sI++) {
         String tschS = schsV.elementAt(sI).toString();
         if (tschS == null) tschS = "";
         tschS = tschS.trim();
         if (!tschS.equals("")) scFromC.addItem(tschS);
        }
       }
       scFromC.repaint();
       scFromC.revalidate();
      } catch (Exception resetschcombofromyr) {
       System.out.println("exception resetschcombofromyr is:  " + resetschcombofromyr.toString());
      }
      refreshgdcombos(true, "", "", "");
     } catch (Exception YRcreatemangdsvec) {
      System.out.println("exception YRcreatemangdsvec is:  " + YRcreatemangdsvec.toString());
     }
    }
   });

   distFromC.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     try {
      if (juststartingBool) return;
      // The district is stored first because getmyschools binds userDistFromS; the school list and
      // grade range are then rebuilt for it.
      String stuDistS = distFromC.getSelectedItem().toString();
      if (stuDistS  == null) stuDistS = "";
      stuDistS = stuDistS.trim();
      userDistFromS = stuDistS;
      // rebuild school number box
      try {
       Vector schsV = new Vector(1,1);
       schsV = getmyschools();
       scFromC.removeAllItems();
       if (schsV != null && schsV.size() > 0) {
        for (int sI=0; sI<schsV.size(); sI++) {
         String tschS = schsV.elementAt(sI).toString();
         if (tschS == null) tschS = "";
         tschS = tschS.trim();
         if (!tschS.equals("")) scFromC.addItem(tschS);
        }
       }
       scFromC.repaint();
       scFromC.revalidate();
      } catch (Exception resetschcombofromdist) {
       System.out.println("exception resetschcombofromdist is:  " + resetschcombofromdist.toString());
      }
      refreshgdcombos(true, "", "", "");
     } catch (Exception DISTcreatemangdsvec) {
      System.out.println("exception DISTcreatemangdsvec is:  " + DISTcreatemangdsvec.toString());
     }
    }
   });

   scFromC.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     try {
      if (juststartingBool) return;
      // Storing the school is enough here; refreshgdcombos reads all three combos itself.
      String stuScS = scFromC.getSelectedItem().toString();
      if (stuScS  == null) stuScS = "";
      stuScS = stuScS.trim();
      userSchoolFromS = stuScS;
      refreshgdcombos(true, "", "", "");
     } catch (Exception SCHcreatemangdsvec) {
      System.out.println("exception SCHcreatemangdsvec is:  " + SCHcreatemangdsvec.toString());
     }
    }
   });

   JLabel dis = new JLabel("  DISTRICT:");
   dis.setForeground(yellowColor);
   yrdistschPanel.add(dis);
   yrdistschPanel.add(this.distFromC);

   JLabel school = new JLabel("  SCHOOL:  ");
   school.setForeground(yellowColor);
   yrdistschPanel.add(school);
   yrdistschPanel.add(this.scFromC);

   JLabel semLabel = new JLabel("  SEMESTER:  ");
   semLabel.setForeground(yellowColor);
   // Semesters 1 to 4 are the only choices; eightList reports only 1 and 2, and fourList any of
   // the four.
   Vector semV = new Vector(1,1);
   semV.addElement("1");
   semV.addElement("2");
   semV.addElement("3");
   semV.addElement("4");
    // Cmbo box of semesters
   semesterC   = new JComboBox(semV);
   semesterC.setBackground(yellowColor);
   try {
    // Preselects the last semester confirmed by OK.
    semesterC.setSelectedItem(userSemesterS);
   } catch (Exception setsem) {
    System.out.println("Exception setsem is:  " + setsem.toString());
    setsem.printStackTrace();
    System.out.println("was trying to auto select default semester value");
   }

   yrdistschPanel.add(semLabel);
   yrdistschPanel.add(semesterC);

   JLabel grad = new JLabel("GRADES:  ");
   grad.setForeground(yellowColor);
   // Grade combos are editable and show up to 14 rows, the length of the full -1 to 12 list.
   gradeFrom.setBackground(yellowColor);
   gradeFrom.setPreferredSize(new Dimension(35, 15));
   gradeFrom.setEditable(true);
   gradeFrom.setMaximumRowCount(14);


   gradeTo.setBackground(yellowColor);
   gradeTo.setEditable(true);
   gradeTo.setMaximumRowCount(14);

   // The first fill uses the stored year, district and school, since the listeners are still
   // ignored at this point.
   refreshgdcombos(false, userYrS, userDistFromS, userSchoolFromS);

   gradeFrom.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
     // Keeps From at or before To by index: with To at index 3, picking From at index 5 moves To
     // to 5.
     int fromndexI = gradeFrom.getSelectedIndex();
     int tondexI = gradeTo.getSelectedIndex();
     if (fromndexI > tondexI) {
      try {
       gradeTo.setSelectedIndex(fromndexI);
      } catch (Exception resetgdfromcomboex) {
       System.out.println("exception resetgdfromcomboex is:  " + resetgdfromcomboex.toString());
      }
     }
    }
   });

   gradeTo.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
     // Mirror rule: picking a To before From pulls From down to the same index.
     int fromndexI = gradeFrom.getSelectedIndex();
     int tondexI = gradeTo.getSelectedIndex();
     if (tondexI < fromndexI) {
      try {
       gradeFrom.setSelectedIndex(tondexI);
      } catch (Exception resetgdtocomboex) {
       System.out.println("exception resetgdtocomboex is:  " + resetgdtocomboex.toString());
      }
     }
    }
   });

   JLabel to7 = new JLabel("   THRU:   ");
   to7.setForeground(yellowColor);

   gradesPanel.add(grad);
   gradesPanel.add(gradeFrom);
   gradesPanel.add(to7);
   gradesPanel.add(gradeTo);

   // Reselects the display radio button from showCoursesBool as set by the last OK.
   if (showCoursesBool) coursesRB.setSelected(true);
   else commentsRB.setSelected(true);

   coursesRB.setBackground(panelbg);
   commentsRB.setBackground(panelbg);

   coursesRB.setForeground(yellowColor);
   commentsRB.setForeground(yellowColor);

   commsBG.add(coursesRB);
   commsBG.add(commentsRB);

   coursesRB.setToolTipText("Select to display course name from the master schedule");
   commentsRB.setToolTipText("Select to display comments instead of the course name");

   courseDispPanel.add(coursesRB);
   courseDispPanel.add(commentsRB);

   onoffcampRB.setBackground(panelbg);
   oncampRB.setBackground(panelbg);
   offcampRB.setBackground(panelbg);

   onoffcampRB.setForeground(yellowColor);
   oncampRB.setForeground(yellowColor);
   offcampRB.setForeground(yellowColor);

   onoffcampRB.setToolTipText("Select to show records taught on or off campus");
   oncampRB.setToolTipText("Select to show records taught on campus only");
   offcampRB.setToolTipText("Select to show records taught off campus only");

   taughtBG.add(onoffcampRB);
   taughtBG.add(oncampRB);
   taughtBG.add(offcampRB);

   taughtLocPanel.add(onoffcampRB);
   taughtLocPanel.add(oncampRB);
   taughtLocPanel.add(offcampRB);


   JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
   JPanel setupButtonPanel = new JPanel(new GridLayout(1,2));
   southPanel.setBackground(panelbg);
   setupButtonPanel.setBackground(panelbg);
   southPanel.add(setupButtonPanel);

   miscButton okButton = new miscButton("Ok");
   miscButton cancelButton = new miscButton("Cancel");

   okButton.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
    try {      // close the help box
    scu.closeAll();
    } catch (Exception closeredbox) {}
     // OK copies every control into the user fields, trimming each, so codeList and the print
     // heading use the confirmed values.
     showCoursesBool = coursesRB.isSelected();

     userGradeToS = gradeTo.getSelectedItem().toString();
     if (userGradeToS  == null) userGradeToS = "";
     userGradeToS = userGradeToS.trim();

     userGradeFromS = gradeFrom.getSelectedItem().toString();
     if (userGradeFromS  == null) userGradeFromS = "";
     userGradeFromS = userGradeFromS.trim();

     userYrS = year.getSelectedItem().toString();
     if (userYrS  == null) userYrS = "";
     userYrS = userYrS.trim();

     userDistFromS = distFromC.getSelectedItem().toString();
     if (userDistFromS  == null) userDistFromS = "";
     userDistFromS = userDistFromS.trim();

     userSchoolFromS = scFromC.getSelectedItem().toString();
     if (userSchoolFromS  == null) userSchoolFromS = "";
     userSchoolFromS = userSchoolFromS.trim();

     userSemesterS = semesterC.getSelectedItem().toString();
     if (userSemesterS  == null) userSemesterS = "";
     userSemesterS = userSemesterS.trim();

     // every setup value must be filled in
     if (!userYrS.equals("") && !userDistFromS.equals("") && !userSchoolFromS.equals("")
      && !userGradeFromS.equals("") && !userGradeToS.equals("") && !userSemesterS.equals(""))
     {
      // codeList builds the grid; the dialog closes only when it returns true, so after an abort,
      // an unsuitable semester or an unknown type the user stays in setup to change values.
      if (codeList(true)) setupDial.dispose();
     }
     else
     {
      new showDialog(thisPane, "You MUST select a value for all input.\n" , true);
     }
    }
   });

   cancelButton.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
    try {      // close the help box
    scu.closeAll();
    } catch (Exception closeredbox) {}
     // Cancel closes the help screen and the dialog without building a grid, leaving the blank
     // grid that was shown before.
     setupDial.dispose();
    }
   });

   setupDial.addWindowListener(new WindowAdapter()
   {
    public void windowClosing(WindowEvent e)
    {
     // Closing the window does the same as Cancel.
     try {
      scu.closeAll();
      setupDial.setVisible(false);
      setupDial.dispose();
     } catch (Exception closewin) {}
    }
   });

   setupButtonPanel.add(okButton);
   setupButtonPanel.add(cancelButton);

   yrdistschPanel.setBackground(panelbg);
   gradesPanel.setBackground(panelbg);
   gradesPanel.setBorder(new TitledBorder(null, "Master Schedule Grade Range", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Times", java.awt.Font.BOLD, 12), this.yellowColor));
   courseDispPanel.setBackground(panelbg);
   courseDispPanel.setBorder(new TitledBorder(null, "Master Schedule Course Display", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Times", java.awt.Font.BOLD, 12), this.yellowColor));
   taughtLocPanel.setBackground(panelbg);
   taughtLocPanel.setBorder(new TitledBorder(null, "Select Campus Location Taught", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Times", java.awt.Font.BOLD, 12), this.yellowColor));
   mschedPanel.add(gradesPanel);
   mschedPanel.add(courseDispPanel);
   mschedPanel.add(taughtLocPanel);
   mainPanel.add(yrdistschPanel, BorderLayout.NORTH);
   mainPanel.add(mschedPanel, BorderLayout.CENTER);

   mainPanel.add(southPanel, BorderLayout.SOUTH);

   // From here on the year, district and school listeners react to user changes.
   juststartingBool = false;

   setupDial.setSize(new Dimension(340,310));
   // The dialog sits in the bottom-right corner: on a 1280x1024 screen x is 1280 - 340 = 940 and y
   // is 1024 - 310 - 30 = 684; both are held at 2 or more.
   int xposI = screenWidth - setupDial.getWidth();
   int yposI = screenHeight - setupDial.getHeight() - 30;
   if (xposI < 2) xposI = 2;
   if (yposI < 2) yposI = 2;
   setupDial.setLocation(xposI, yposI);

    // show the help box to the left of the setup dialog
    try
    {
     // The help text key is the same program key, in brackets, that the Help button passes to
     // ApplicationHelpScreen.
     String msg = this.scu.readFile("[helpreteachperiod]");
     this.scu.manualsetredBoxBool = true;
     // The help screen width is three quarters of the space left of the dialog, cut to its whole
     // part through the string: (1280 - 340) x 0.75 = 705.0 gives 705, and its x is 940 - 705 =
     // 235.
     double sizeDbl = (screenWidth - setupDial.getWidth()) * .75;
     String sizeS = Double.toString(sizeDbl);
     if (sizeS == null) sizeS = "";
     sizeS = sizeS.trim();
     if (sizeS.equals("")) sizeS = "0";
     if (sizeS.indexOf(".",0) > -1) sizeS = sizeS.substring(0, sizeS.indexOf(".",0));
     int redwidthI = Integer.parseInt(sizeS);
     this.scu.xposI = setupDial.getX() - redwidthI;
     this.scu.yposI = setupDial.getY();
     this.scu.showRedBox(setupDial,msg,"Teacher Schedule w/Squares All Semesters  07/09/2008",redwidthI,setupDial.getHeight(),false,true);
    }
    catch (Exception showsetupDial)
    {
     System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
     new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
    }

    setupDial.setModal(true);
    // Blocks here until OK succeeds, Cancel is pressed or the window is closed.
    setupDial.setVisible(true);
  }
  catch(Exception setupEx)
  {
   // A failure while building the dialog is printed and reported; no grid is built.
   System.out.println("in 'CodeDialog', exception setupEx is:  " + setupEx);
   System.out.println("Unable to show the setup dialog screen");
    myDialog = new showDialog(getContentPane(), "Unable to show the setup screen. \n 23Error: " + setupEx, true);
  }
 }

 // Rebuilds the grade range boxes for the selected year, district and school
 void refreshgdcombos(boolean usecomboValsBool, String inyrS, String indistS, String inschS) {
  // Refills both grade combos with the grades getschoolgrades returns for a year, district and
  // school, read from the combos when usecomboValsBool is true and from the arguments otherwise;
  // From is then set to the first grade and To to the last.
  try {

   String tyrS = "";
   String tdistS = "";
   String tschS = "";

   if (usecomboValsBool) {
    tyrS = year.getSelectedItem().toString();
    if (tyrS == null) tyrS = "";
    tyrS = tyrS.trim();
    tdistS = distFromC.getSelectedItem().toString();
    if (tdistS == null) tdistS = "";
    tdistS = tdistS.trim();
    tschS = scFromC.getSelectedItem().toString();
    if (tschS == null) tschS = "";
    tschS = tschS.trim();
   }
   else {
    tyrS = inyrS;
    tdistS = indistS;
    tschS = inschS;
   }

   // Argument values get the same null and trim handling as combo values.
   if (tyrS == null) tyrS = "";
   tyrS = tyrS.trim();
   if (tdistS == null) tdistS = "";
   tdistS = tdistS.trim();
   if (tschS == null) tschS = "";
   tschS = tschS.trim();

   Vector gdsV = new Vector(1,1);
   gdsV = getschoolgrades(tyrS, tdistS, tschS);
   if (gdsV == null) gdsV = new Vector(1,1);
   // An empty list, as from a sponsor row with no grade flags set, falls back to the full -1 to 12
   // list with a warning, so the combos are not left empty.
   if (gdsV.size() < 1) {
    gdsV.addElement("-1");
    gdsV.addElement("00");
    gdsV.addElement("01");
    gdsV.addElement("02");
    gdsV.addElement("03");
    gdsV.addElement("04");
    gdsV.addElement("05");
    gdsV.addElement("06");
    gdsV.addElement("07");
    gdsV.addElement("08");
    gdsV.addElement("09");
    gdsV.addElement("10");
    gdsV.addElement("11");
    gdsV.addElement("12");

    new showDialog(thisPane, "Unable to generate correct available student grades\n" +
                             "from your sponsor switches for:\n\n" +
                             "Year:  " + tyrS + "\n" +
                             "District:  " + tdistS + "\n" +
                             "School:  " + tschS + "\n\n" +
                             "Please verify the year, district, and school.\n\n" +
                             "This is required to get the correct grade\n" +
                             "range for the selected school.\n", true);
   }
   gradeFrom.removeAllItems();
   gradeTo.removeAllItems();

   String largegdS = "";
   // largegdS is set only when the last entry is not blank; for 09, 10, 11, 12 From shows 09 and
   // To shows 12.
   for (int tI=0; tI<gdsV.size(); tI++) {
    String gS = gdsV.elementAt(tI).toString();
    if (gS == null) gS = "";
    gS = gS.trim();
    if (!gS.equals("")) {
     gradeFrom.addItem(gS);
     gradeTo.addItem(gS);
     if (tI == gdsV.size() - 1) largegdS = gS;
    }
   }
   try {
    // Setting From fires its listener, which may move To; To is then set explicitly to the last
    // grade.
    gradeFrom.setSelectedIndex(0);
    if (!largegdS.equals("")) gradeTo.setSelectedItem(largegdS);
   } catch (Exception setgdcombo) {
    System.out.println("exception setgdcombo is:  " + setgdcombo.toString());
   }
   gradeFrom.repaint();
   gradeFrom.revalidate();
   gradeTo.repaint();
   gradeTo.revalidate();
  }
  catch (Exception refgdcomboserr) {
   System.out.println("in method 'refreshgdcombos()', exception refgdcomboserr is:  " + refgdcomboserr.toString());
   new showDialog(this.getContentPane(), "Unable to refresh the grade boxes.\n\nERROR:\n\n" + refgdcomboserr.toString(), true);
  }
 } //refreshgdcombos

 // Gets school name
 String getSite()
 {
  // Looks up spname in sponsor for the selected year, district and school; when the query fails,
  // finds no row or the read fails, the school number is returned instead for the title.
  ResultSet tmpRS = null;
  String siteName = "";
  String query = "Select spname from sponsor where spyear = ? " +
                 "and spdistrict = ? " +
                 "and spschool = ? ";
  try
  {
   PreparedStatement ps = dl.prepareStatement(query, false);
   ps.setString(1, userYrS);
   ps.setString(2, userDistFromS);
   ps.setString(3, userSchoolFromS);
   tmpRS = ps.executeQuery();
  }
  catch(Exception io)
  {
   System.out.println(query);
   System.out.println("Error at : " + io);
  }
  try
  {
   if (tmpRS != null && tmpRS.first())
   {
    // Gets school name
    siteName = tmpRS.getString("spname");
    if (siteName  ==null) siteName  = "";
    siteName = siteName.trim();
   }
   // Sets school number if school name can't be found
   else
   {
    siteName = userSchoolFromS;
    if (siteName  ==null) siteName  = "";
    siteName = siteName.trim();
   }
  }
  catch(Exception ei)
  {
   System.out.println("site name");
   siteName = userSchoolFromS;
   if (siteName  ==null) siteName  = "";
   siteName = siteName.trim();
  }
  return siteName;
 }

 // Loads the districts for the current school year
 Vector District() {
  // Lists the distinct non-blank districts in sponsor for schoolYear, the current year rather than
  // the selected one, in sorted order; with hasKP only the login district passes.
  Vector distV = new Vector(1,1);
  try {
   String queryS = "select distinct spdistrict from sponsor where spyear = '" + schoolYear + "' and (spdistrict is not null and spdistrict <> '') order by spdistrict";
   ResultSet tmpRS = executereQuery(queryS);
   if (tmpRS != null && tmpRS.first()) {
    do {
     String dS = tmpRS.getString("spdistrict");
     if (dS == null) dS = "";
     dS = dS.trim();
     if (!dS.equals("")) {
      if (hasKP) {
       if (dS.equals(schoolDistrictS)) distV.addElement(dS);
      }
      else distV.addElement(dS);
     }
    } while (tmpRS.next());
   }
   else {   // no sponsor record for year, add in my default
    // No rows (executereQuery returns null) gives a one-item list holding the login district; an
    // error while reading rows keeps the partial list and shows a message.
    distV = new Vector(1,1);
    distV.addElement(schoolDistrictS);
   }
   try {
    tmpRS.close();
    tmpRS = null;
   } catch (Exception closetmprs) {}
  } catch (Exception readspdists) {
   System.out.println("exception readspdists is:  " + readspdists.toString());
   new showDialog(this.getContentPane(), "Unable to read in districts from sponsor file for year:  " + schoolYear + "\n", true);
  }
  return distV;
 }



 // Sets up the buttons in the button panel
 public void setButtons()
 {
  //Creates buttons and determines name, position and text after cursor is over button
  printB = new PAMSButton("           Print             ", "Print table");
  // Each button takes its label and a tooltip text, and they are added left to right in the order
  // below.
  setupB = new PAMSButton("            Setup            ", "Change setup options");
  quitB = new PAMSButton("            Quit            ", "Quit this program");
  helpB = new PAMSButton("            Help            ", "Get help for this program");
  termsB = new PAMSButton("            Terms            ", "Display terms of use");
  myButtonPanel.add(printB);
  myButtonPanel.add(setupB);                                              //Add setup button
  myButtonPanel.add(quitB);
  myButtonPanel.add(helpB);
  myButtonPanel.add(termsB);

  // Sets actionlistener for printB button
  printB.addMouseListener(this);
  // Print sends the current table to miscPrintJasperReport with headings and footers built from
  // the confirmed setup values and the school name.
  printB.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    String headerS = "TEACHER SCHEDULES FOR SEMESTER "+ String.valueOf(userSemesterS);
    // sets header
    String subheaderS = "For Yr:  " + userYrS + "  Dist: " + userDistFromS + "  Sch: " + userSchoolFromS;
    String left1S = "Course Name";
    String left2S = "Section|Room";
    String left3S = "Crs Gd|Max|Load|Sem";
    String right1S = "";
    String right2S = "" + getVersion();
    String footleft1S = "Setup:  Year:  " + userYrS + "  Dist:  " + userDistFromS + "  Sch:  " + userSchoolFromS;
    String footleft2S = "           Seme:  " + userSemesterS + "  MSched Grade Range:  " + userGradeFromS + " TO " + userGradeToS;
    String footright1S = "";

    String schNameS = "";
    try {
     // If GetSchoolName fails, the name stays empty and only the year, district and school numbers
     // appear in the subheading.
     GetSchoolName gsn = new GetSchoolName(userSchoolFromS, userYrS, userDistFromS);
     schNameS = gsn.schoolName;
     gsn = null;
    } catch (Exception readschname) {
     System.out.println("in print action, exception readschname is:  " + readschname.toString());
    }
    if (schNameS == null) schNameS = "";
    schNameS = schNameS.trim();
    subheaderS = subheaderS + " " + schNameS;

    int breakcolI = -1;
    new miscPrintJasperReport(myTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S,
                             7, 7, true, 0, (byte)1);
   }
  });

  // Sets actionlistener for setupB button
  setupB.addMouseListener(this);
  setupB.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    // The grid is blanked before setup opens, so Cancel leaves an empty grid rather than the
    // earlier results.
    createBlankTable(0);
    try
    {
     getSetup();
    }
    catch(Exception ioe)
    {
     System.out.println("CreateBlankTable Error: "+ ioe);
    }
   }
  });

  // Sets actionlistener for quitB button
  quitB.addMouseListener(this);
  quitB.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    // Quit hides and disposes the frame.
    thisFrame.setVisible(false);
    thisFrame.dispose();
   }
  });

  // Sets actionlistener for helpB button
  helpB.addMouseListener(this);
  helpB.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    try {
     // The wait cursor shows only while the help screen object is constructed.
     setCursor(new Cursor(Cursor.WAIT_CURSOR));
     ApplicationHelpScreen thisHelpClass = new ApplicationHelpScreen("helpreteachperiod");
     setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (Exception helpEx)
    {
     myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
     System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
     System.out.println("Unable to show the help program");
    }
   }
  });

  // Sets actionlistener for termsB button
  termsB.addMouseListener(this);
  termsB.addActionListener(new ActionListener()
  {
   public void actionPerformed(ActionEvent e)
   {
    try
    {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      miscDoTerms doTerm = new miscDoTerms();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (Exception termsEx)
    {
     myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
     System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
     System.out.println("Unable to run program 'miscDoTerms'");
    }
   }
  });
  myButtonPanel.setBackground(this.yellowColor);
  myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
  myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
 }

 // Pads an input and returns a spaced 'String'
 String pad(
            String data,
            int length)
 {
  // Fits data to exactly length characters: longer text is cut, shorter text gets trailing spaces,
  // so "ALGEBRA I" (9 characters) padded to 16 gains 7 spaces; data must not be null.
  int datalen = data.length();
  if (datalen > length)
  {
   data = data.substring(0,length);
   return data;
  }
  else {
  for (int i=datalen;i<length;i++)
  {
   data = data+" ";
  }
 }
  return data;
 }

 /**
  * Works out the schedule type and builds the grid. It reads the switches rows for the selected
  * year, district and school and takes the first row whose grade range contains the user's range,
  * or else asks the user. Types "6" and "9" go to eightList and others to fourList. Returns true
  * once a grid is built, and false on an abort, a semester unsuitable for the chosen type, or no
  * known type; the argument chooses whether dialogs use the setup dialog or the frame as parent.
  */
 boolean codeList(boolean usesetupasCompBool) {
  // Builds the string for an SQL query
  String gtype = "Select distinct swgpschedtype, swgpgdfrom, swgpgdthru from switches where swyear = ? " +
                 "and swdistrict = ? " +
                 "and swschool = ? " +
                 "and (swgpschedtype is not null and swgpschedtype <> '') ";

  System.out.println("in method 'codeList()', query to get switches 'gtype' is:  " + gtype);
  // The bound query returns a ResultSet already on its first row, or null when there are no rows
  // or the query fails.
  ResultSet typeSet = executereQuery(gtype, new String[] { userYrS, userDistFromS, userSchoolFromS });
  gtype = null;

  // askuserfortypeBool starts true and is cleared only by a grade match; errmsgshownBool keeps a
  // second "not found" message from following one already shown.
  boolean askuserfortypeBool = true;
  boolean errmsgshownBool = false;
  boolean norecsBool = false;
  String typefoundS = "";
  String switchavailS = "Your School's Available Schedule Types:\n\n";
  int switchcntrI = 0;
  try {
   if (typeSet == null || !typeSet.first()) {
    String omsgS = "No switches settings found to get your school's\n" +
                   "schedule type (ie. 2x8 or 4x4) using the following information:\n\n" +
                   "Year:  " + userYrS + "\n" +
                   "District: " + userDistFromS + "\n" +
                   "School:  " + userSchoolFromS + "\n\n" +
                   "Contact your SIS COORDINATOR to review your sponsor schedule\n" +
                   "type settings.\n\n";
    if (usesetupasCompBool) new showDialog(setupDial.getContentPane(), omsgS, true);
    else new showDialog(thisPane, omsgS, true);
    norecsBool = true;
    errmsgshownBool = true;
    askuserfortypeBool = true;
   }
   boolean fndgdmatchBool = false;
   if (!norecsBool) {
    // -10 marks a grade that could not be converted; both user grades must convert before any
    // switches row is tested.
    int usergdfI = -10;
    int usergdtI = -10;
    if (!userGradeFromS.equals("")) {
     try {
      usergdfI = Functions.atoi(userGradeFromS);
     } catch (Exception convusergdf) {
      System.out.println("in method 'codeList()' exception convusergdf is:  " + convusergdf.toString());
      usergdfI = -10;
     }
    }
    if (!userGradeToS.equals("")) {
     try {
      usergdtI = Functions.atoi(userGradeToS);
     } catch (Exception convusergdt) {
      System.out.println("in method 'codeList()' exception convusergdt is:  " + convusergdt.toString());
      usergdtI = -10;
     }
    }
    if (usergdfI != -10 && usergdtI != -10) {
     do {
      // switchcntrI counts the rows read and switchavailS gains one numbered line per row, such as
      // "1 - Type:  6  Grade Range:  09 to 12", for the dialogs below.
      switchcntrI++;
      String typeS = typeSet.getString("swgpschedtype");
      String gdfS = typeSet.getString("swgpgdfrom");
      String gdtS = typeSet.getString("swgpgdthru");
      if (typeS == null) typeS = "";
      typeS = typeS.trim();
      if (gdfS == null) gdfS = "";
      gdfS = gdfS.trim();
      if (gdtS == null) gdtS = "";
      gdtS = gdtS.trim();

      String ocntS = "";
      ocntS = ocntS + switchcntrI;
      if (ocntS == null) ocntS = "";
      ocntS = ocntS.trim();

      switchavailS = switchavailS + ocntS + " - Type:  " + typeS + "  Grade Range:  " + gdfS + " to " + gdtS + "\n";

      int tgdfI = -10;
      int tgdtI = -10;
      if (!gdfS.equals("") && !gdtS.equals("")) {
       try {
        tgdfI = Functions.atoi(gdfS);
       } catch (Exception convswfromgrade) {
        System.out.println("in method 'codeList()', exception convswfromgrade is:  " + convswfromgrade.toString());
        tgdfI = -10;
       }
       try {
        tgdtI = Functions.atoi(gdtS);
       } catch (Exception convswtograde) {
        System.out.println("in method 'codeList()', exception convswtograde is:  " + convswtograde.toString());
        tgdtI = -10;
       }
       // The user range must sit inside the switch range: a switch range converted to 9..12
       // contains a user range of 10..12, but not one of 8..12. The first matching row wins, in
       // whatever order the distinct query returns the rows.
       if (usergdfI >= tgdfI && usergdtI <= tgdtI) {
        fndgdmatchBool = true;
        askuserfortypeBool = false;
        typefoundS = typeS;
        break;
       }
      }

     } while (typeSet.next());
     // Without a match the user sees the rows read and the chosen range; YES is option 0, so NO or
     // closing the dialog (-1) returns false with the setup dialog still open.
     if (!fndgdmatchBool) {
      int n = -10;
      String[] options = { "YES", "NO" };
      if (switchcntrI < 1) switchavailS = "";
      String opttitleS = "";
      if (switchcntrI > 1) opttitleS = opttitleS + "Multiple ";
      String gdrangemsgS = "\n\nYour selected grade range from the\n" +
                           "setup screen is:  (" + userGradeFromS + " to " + userGradeToS + ")\n";
      if (usesetupasCompBool) {
       n = JOptionPane.showOptionDialog(setupDial,
                                        switchavailS + gdrangemsgS + "\n\n            CONTINUE ?",
                                        opttitleS + "Switch Types Found",
                                        JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE,
                                        null, options, options[1]);

      }
      else {
       n = JOptionPane.showOptionDialog(this,
                                        switchavailS + gdrangemsgS + "\n\n            CONTINUE ?",
                                        opttitleS + "Switch Types Found",
                                        JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE,
                                        null, options, options[1]);
      }
      if (n != 0) {   // user responded to continue with no
       try {
        typeSet.close();
        typeSet = null;
       } catch (Exception closetypeSet) {}
       System.out.println("*** USER SELECTED TO ABORT THE PROCESS in method 'codeList()' ***");
       return false;
      }
     }
    }
    else {
     // Reached when the user grades did not convert; a message is shown and the type is asked for
     // below.
     String omsgS = "A problem was found while trying to test your grade\n" +
                    "range from the setup screen.\n\n" +
                    "Unable to find a correct switches schedule type\n" +
                    "(ie. 2x8 or 4x4) using the following information:\n\n" +
                    "Year:  " + userYrS + "\n" +
                    "District: " + userDistFromS + "\n" +
                    "School:  " + userSchoolFromS + "\n" +
                    "Grade Range:  " + userGradeFromS + " to " + userGradeToS + ".\n\n";
     if (usesetupasCompBool) new showDialog(setupDial.getContentPane(), omsgS, true);
     else new showDialog(thisPane, omsgS, true);
     errmsgshownBool = true;
     askuserfortypeBool = true;
    }
   }

   // Covers a YES answer after no match: the "not found" message comes before the type prompt.
   if (!fndgdmatchBool && !errmsgshownBool) {
    String omsgS = "Unable to find a correct switches schedule type\n" +
                   "(ie. 2x8 or 4x4) using the following information:\n\n" +
                   "Year:  " + userYrS + "\n" +
                   "District: " + userDistFromS + "\n" +
                   "School:  " + userSchoolFromS + "\n" +
                   "Grade Range:  " + userGradeFromS + " to " + userGradeToS + ".\n\n";
    if (usesetupasCompBool) new showDialog(setupDial.getContentPane(), omsgS, true);
    else new showDialog(thisPane, omsgS, true);
    askuserfortypeBool = true;
   }

  } catch (Exception testmultischedtypes) {
   System.out.println("in method 'codeList()', exception testmultischedtypes is:  " + testmultischedtypes.toString());
   System.out.println("was testing for mulitiple schedule types for grade range");
   if (usesetupasCompBool) new showDialog(setupDial.getContentPane(), "Problem checking for your schedule type (ie. 2x8 or 4x4).\n\nERROR:\n\n" +
                                                                      testmultischedtypes.toString(), true);
   else new showDialog(thisPane, "Problem checking for your schedule type (ie. 2x8 or 4x4).\n\nERROR:\n\n" +
                                                                      testmultischedtypes.toString(), true);
   askuserfortypeBool = true;
  }

  try {
   // Closed on every path here; closing a null set throws and is swallowed.
   typeSet.close();
   typeSet = null;
  } catch (Exception closetypeSet) {}

  // The prompt maps choices to type codes: "Standard 6 Week" to "6", "Standard 9 Week" to "9",
  // either block choice to "4"; cancelling gives "" and ends in the "No valid scheduling type"
  // message. Choosing "6" or "9" with semester 3 or 4 returns false at once so the semester can be
  // changed.
  if (askuserfortypeBool || typefoundS.equals("")) {
   String[] semeoptions = { "Standard 6 Week", "Standard 9 Week", "4x4 Block", "4.5 Block" };
   String appmsgS = "Your selected grade range may overlap\n" +
                    "for the schedule type.\n";
   if (switchcntrI < 1) switchavailS = "";
   typefoundS = "";

   String premsgS = "Select The Schedule Type For Your\n" +
                    "Selected Grade Range:  (" + userGradeFromS + " to " + userGradeToS + ")\n\n";
   if (!switchavailS.equals("")) premsgS = premsgS + switchavailS + "\n\n" +
                                           "Please do not select a grade range on\n" +
                                           "the main setup screen which overlaps\n" +
                                           "your schedule type(s) grade range.\n\n";

   if (usesetupasCompBool) typefoundS = (String) JOptionPane.showInputDialog(setupDial,
                                                                             premsgS,
                                                                             "Schedule Type Selection",
                                                                             JOptionPane.QUESTION_MESSAGE,
                                                                             null,
                                                                             semeoptions,
                                                                             semeoptions[1]);
   else typefoundS = (String) JOptionPane.showInputDialog(this,
                                                          premsgS,
                                                          "Schedule Type Selection",
                                                          JOptionPane.QUESTION_MESSAGE,
                                                          null,
                                                          semeoptions,
                                                          semeoptions[1]);
   // the selection dialog returns null when cancelled
   if (typefoundS == null) typefoundS = "";
   if (typefoundS.equals("Standard 6 Week")) {
    typefoundS = "6";
    if (userSemesterS.equals("3") || userSemesterS.equals("4")) {
     new showDialog(setupDial.getContentPane(), "Your school schedule type is 2 semesters, but you\n" +
                                            "selected to process semester 3 or 4.  Please\n" +
                                            "choose either semester 1 or 2 to report", true);
      return false;
    }
   }
   else if (typefoundS.equals("Standard 9 Week")) {
    typefoundS = "9";
    if (userSemesterS.equals("3") || userSemesterS.equals("4")) {
     new showDialog(setupDial.getContentPane(), "Your school schedule type is 2 semesters, but you\n" +
                                            "selected to process semester 3 or 4.  Please\n" +
                                            "choose either semester 1 or 2 to report", true);
      return false;
    }
   }
   else if (typefoundS.equals("4x4 Block") || typefoundS.equals("4.5 Block")) {
    typefoundS = "4";
   }
   else typefoundS = "";
  }

  // Reached with a type from switches or from the prompt; "6" or "9" with semester 3 or 4 gets
  // only a warning here, because eightList reports semesters 1 and 2 and the cells would stay
  // empty.
  if (typefoundS.equals("6") || typefoundS.equals("9")) {
   if (userSemesterS.equals("3") || userSemesterS.equals("4")) {
    new showDialog(setupDial.getContentPane(), "WARNING:\n\n" +
                                           "Your school schedule type is 2 semesters, but you\n" +
                                           "selected to process semester 3 or 4.\n\n" +
                                           "You may not get results for semesters 3 or 4.", true);
   }
  }

  else {
   // Every other type, including an empty one, rebuilds myTblHeaders2V: Teacher and four periods,
   // then one "Nth Period" header per period up to the calendar count capped at 8; a count of 6
   // gives seven headers ending with "6th Period".
   try {
    String[] headers2 = { "Teacher", "1st Period ", "2nd Period", "3rd Period", "4th Period"};
    myTblHeaders2V = new Vector(1,1);
    for (int i=0;i<headers2.length;i++)
    {
     myTblHeaders2V.addElement(headers2[i]);
    }
    int noclspdsI = getNumPeriodsfromCalendar(master, userDistFromS, userSchoolFromS, userYrS);
    if (noclspdsI > 8) noclspdsI = 8;
    if (noclspdsI > 4) {
     for (int cI=5; cI<=noclspdsI; cI++)
      myTblHeaders2V.addElement(String.valueOf(cI) + "th Period");
    }
   } catch (Exception getnopds) {
    getnopds.printStackTrace();
    System.out.println("was trying to get number of class periods for a 4Xn scheduling system");
   }
  }

  System.out.println("******* -----> typefoundS is:  " + typefoundS + "   <------ ******");

  // type stays 2 when the code does not parse, which routes to fourList like any value other than
  // 6 or 9.
  int type = 2;
  if (typefoundS  ==null) typefoundS  = "";
  typefoundS = typefoundS.trim();
  if (!typefoundS.equals("")) {

   try {
    type = Integer.parseInt(typefoundS);
   } catch (Exception convtypefound) {
    System.out.println("in method 'codeList()' exception convtypefound is:  " + convtypefound.toString());
   }

   // Reads distinct resource rows with course, comments, period, room, grade, section, teacher,
   // max, four semester flags and four load values for the selected year, district and school.
   String query = "Select distinct recourse, recomments, reperiod, reroom, regrade, resection, reteacher, remax, resemester, resemester2, resemester3, resemester4, regp1, regp2, regp3, regp4 from resource where reyear = ? " +
                  "and redistrict = ? " +
                  "and reschool = ? ";
   // On Campus keeps rows whose revocdistrict and revocschool equal their own district and school;
   // Off Campus keeps rows where either differs; On/Off adds no condition.
   if (oncampRB.isSelected() ) query = query +
                                           "and (revocdistrict=redistrict and revocschool=reschool) ";
   else if (offcampRB.isSelected() ) query = query +
                                             "and ((revocdistrict <> redistrict) or (revocschool <> reschool)) ";
   // The grade bounds are bound as the combo strings and compared with regrade converted by the
   // database's to_number. Ordering by teacher and then period is what the list builders rely on
   // to start a new row when the teacher changes and a new run of entries when the period changes.
   query = query + 
                  "and (to_number(regrade,'00') >= ? " +
                  "and to_number(regrade,'00') <= ?) " +
                  "order by reteacher, reperiod, resemester DESC, resemester2 DESC, " +
                  "resemester3 DESC, resemester4 DESC, recourse, recomments";

   System.out.println("in method 'codeList()', query to get master schedule records 'query' is:  " + query);
   ResultSet tmpRS = executereQuery(query, new String[] { userYrS, userDistFromS, userSchoolFromS, userGradeFromS, userGradeToS });
   Vector list;
   // title is set to match the builder used, so createEditableTable picks the right headers.
   if (type != 6 && type != 9) {
    list = fourList(tmpRS);
    title = 4;
   }
   else {
    list = eightList(tmpRS);
    title = 8;
   }
   createEditableTable(list);
   try {
    this.myTable.requestFocus();
   } catch (Exception tblfocus) {}
  // Returned even when no resource rows matched; the builders then return an empty Vector.
  return true;
 } else {
  if (usesetupasCompBool) new showDialog(setupDial.getContentPane(), "No valid scheduling type found.\n", true);
  else new showDialog(thisPane, "No valid scheduling type found.\n", true);
  return false;
 }
} //codeList

 // Creates a table List
 Vector eightList(
                  ResultSet resoRS)
 {
  // Turns the ordered resource rows into grid rows for two-semester schedules: each row is the
  // teacher plus eight period cells, and an entry is added for each semester 1 or 2 flag that is
  // "Y" and matches the chosen semester. A cell takes at most 12 entries, and the next one starts
  // a new row for the same teacher. maxH gets one height per row. The ResultSet must be
  // scrollable, since the method uses last() and previous().
  Vector returnV = new Vector(1,1);
  try
  {
   // Comments replace the course name when chosen; a blank comment falls back to recourse below.
   String showcourseS = "recourse";
   if (!showCoursesBool) showcourseS = "recomments";

   if (resoRS == null)
   {
    return returnV;
   }
   else
   {
    try
    {
      if (!resoRS.first())
      {
       return returnV;
      }
    }
    catch (Exception convertFirstEx)
    {
     System.out.println("Error 38: in 'eightList', exception convertFirstEx is:  " + convertFirstEx);
     return returnV;
    }

    // initialize values
    String teacher = "";
    String testTeach = "";
    String teacher2 = "";
    int maxB = 0;
    // maxH is rebuilt here with one entry per row, in the same order as returnV.
    maxH = new Vector(1,1);
    String one = "";
    String two = "";
    String three = "";
    String four = "";
    String five = "";
    String six = "";
    String seven = "";
    String eight = "";
    // lineS separates entries that share a cell.
    String lineS = "---------------";
    boolean doneFlag = false;
    boolean firstFlag = true;

    showProcessingMsg();
    // last() and getRow() give the record count for the progress bar, and the cursor is then put
    // back on the first row.
    resoRS.last();
    int rows = resoRS.getRow();
    pbar.setMaximum(rows);
    int procCounter = 1;
    resoRS.first();
    // setAHEAD marks that the current record overflowed a cell and the cursor was stepped back
    // over it.
    boolean setAHEAD = false;

    // number of entries in each period, used for the row height
    int hi1 = 0;
    int hi2 = 0;
    int hi3 = 0;
    int hi4 = 0;
    int hi5 = 0;
    int hi6 = 0;
    int hi7 = 0;
    int hi8 = 0;


    do
    {
    // Both names equal the last teacher read, so the inner loop runs; on the first pass both are
    // empty.
    testTeach = teacher;
    teacher2 = teacher;
    System.out.println(hi1+". "+hi2+". "+hi3+". "+hi4+". "+hi5+". "+hi6+". "+hi7+". "+hi8);
    eight = "";
    seven = "";
    six = "";
    five = "";
    four = "";
    three = "";
    two = "";
    one = "";

    // largest period count of the previous row
    if (hi1 >= hi2 &&
        hi1 >= hi3 &&
        hi1 >= hi4 &&
        hi1 >= hi5 &&
        hi1 >= hi6 &&
        hi1 >= hi7 &&
        hi1 >= hi8) maxB = hi1;
    else
    if (hi2 >= hi1 &&
        hi2 >= hi3 &&
        hi2 >= hi4 &&
        hi2 >= hi5 &&
        hi2 >= hi6 &&
        hi2 >= hi7 &&
        hi2 >= hi8) maxB = hi2;
    else
    if (hi3 >= hi1 &&
        hi3 >= hi2 &&
        hi3 >= hi4 &&
        hi3 >= hi5 &&
        hi3 >= hi6 &&
        hi3 >= hi7 &&
        hi3 >= hi8) maxB = hi3;
    else
    if (hi4 >= hi1 &&
        hi4 >= hi2 &&
        hi4 >= hi3 &&
        hi4 >= hi5 &&
        hi4 >= hi6 &&
        hi4 >= hi7 &&
        hi4 >= hi8) maxB = hi4;
    else
    if (hi5 >= hi1 &&
        hi5 >= hi2 &&
        hi5 >= hi4 &&
        hi5 >= hi3 &&
        hi5 >= hi6 &&
        hi5 >= hi7 &&
        hi5 >= hi8) maxB = hi5;
    else
    if (hi6 >= hi1 &&
        hi6 >= hi2 &&
        hi6 >= hi3 &&
        hi6 >= hi5 &&
        hi6 >= hi4 &&
        hi6 >= hi7 &&
        hi6 >= hi8) maxB = hi6;
    else
    if (hi7 >= hi1 &&
        hi7 >= hi2 &&
        hi7 >= hi4 &&
        hi7 >= hi3 &&
        hi7 >= hi6 &&
        hi7 >= hi5 &&
        hi7 >= hi8) maxB = hi7;
    else
      maxB = hi8;
    // maxB now holds the largest of the eight counts of the row just finished, so counts 2, 5, 1,
    // 0, 0, 0, 0, 0 give 5; the counters are then cleared for the new row.
    hi8 = 0;
    hi7 = 0;
    hi6 = 0;
    hi5 = 0;
    hi4 = 0;
    hi3 = 0;
    hi2 = 0;
    hi1 = 0;

     // The first pass has no finished row, so nothing is recorded; later passes record the
     // previous row's height, and the last row's height is recorded after the loop.
     if (!firstFlag)
     {
      maxH.addElement(String.valueOf(maxB));
     }
     else
      firstFlag = false;



     // cntI counts entries added in the current period run and decides whether a separator goes in
     // front.
     boolean firstB = true;
     int cntI = 0;

     // lastpdS is the period of the last entry added; a change of period resets cntI.
     String lastpdS = "";

     boolean hassem1Pd1 = false;
     boolean hassem1Pd2 = false;
     boolean hassem1Pd3 = false;
     boolean hassem1Pd4 = false;
     boolean hassem1Pd5 = false;
     boolean hassem1Pd6 = false;
     boolean hassem1Pd7 = false;
     boolean hassem1Pd8 = false;


     // Runs while each record read belongs to the same teacher; setting teacher2 to "GOING TO
     // REDO" on overflow also ends it.
     while (teacher.equals(teacher2))
     {

       // The builder runs on the event thread from the OK handler, so paint is called directly on
       // the panel to show progress while the loop is still running.
       processLabel.setText(" Processing record " + procCounter + " of " + rows);
       processPanel2.repaint();
       pbar.setValue(procCounter);
       processPanel.paint(processPanel.getGraphics());
       pbar.setStringPainted(true);
       procCounter++;


      // This is set after a cell overflows. The cursor already rests on the overflowing record, so
      // it is read again at the start of the new row and only the flag is cleared here.
      if(setAHEAD)
      {
       setAHEAD = false;
      }

      Vector colsV = new Vector(1,1);

       // get teacher name
       teacher = resoRS.getString("reteacher");
       // Every field is null-checked and trimmed before use.
       if (teacher == null || teacher == "") teacher ="";
       teacher=teacher.trim();
       // building up based on new teacher
       testTeach = teacher;
       teacher2 = testTeach;

       // get course
       String course;
       course = resoRS.getString(showcourseS);
       if (course == null || course == "") course = "";
       course = course.trim();
       // With comments chosen and recomments blank, the course name is used instead; the text is
       // then padded to 16 characters so the first line of every entry has the same width.
       if (showCoursesBool == false && course.equals("")) course = resoRS.getString("recourse");
       //till it reaches maximum col width
       course=pad(course,16);

       // get section
       String section;
       section = resoRS.getString("resection");
       if (section == null || section == "") section = "";
       section=section.trim();

       // get period
       String period;
       period = resoRS.getString("reperiod");
       if (period == null || period == "") period = "";
       period=period.trim();
       // A new period resets cntI, so the first entry of that period gets no separator.
       if (!period.equals(lastpdS)) cntI = 0;

       // get room
       String room;
       room = resoRS.getString("reroom");
       if (room == null || room == "") room = "";
       room=room.trim();

       // get grade
       String grade;
       grade = resoRS.getString("regrade");
       if (grade == null || grade == "") grade = "";
       grade = grade.trim();

       // get MAX
       String max;
       max = resoRS.getString("remax");
       if (max == null || max == "") max = "";
       max = max.trim();

       // Only the semester 1 and 2 flags and loads are read here; semesters 3 and 4 play no part
       // in this builder.
       String sem1 = resoRS.getString("resemester");
       if (sem1 == null || sem1 == "") sem1 = "";
       sem1 = sem1.trim();

       String sem2 = resoRS.getString("resemester2");
       if (sem2 == null || sem2 == "") sem2 = "";
       sem2 = sem2.trim();

       // get period load from sem1
       String t1 = resoRS.getString("regp1");
       if (t1 == null || t1 == "") t1 = "";
       t1 = t1.trim();

       // get period load from sem2
       String t2 = resoRS.getString("regp2");
       if (t2 == null || t2 == "") t2 = "";
       t2 = t2.trim();

       String t3 = resoRS.getString("regp3");
       if (t3 == null || t3 == "") t3 = "";
       t3 = t3.trim();

       String t4 = resoRS.getString("regp4");
       if (t4 == null || t4 == "") t4 = "";
       t4 = t4.trim();

       // more than 12 entries in one period starts a new row for the same teacher
       // if PERIOD 1
       if (period.equals("01"))
       {
        hassem1Pd1 = true;

        // A semester 1 entry counts only when its flag is "Y" and semester 1 or allSemeS was
        // chosen.
        if (sem1.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("1")))
        {
           hi1++;
           // Overflow: the thirteenth entry is not added; the count is taken back, the cursor
           // steps back one record and teacher2 changes, so the lookahead below rereads this same
           // record, the inner loop ends, and the record is read again as the first of a new row.
           if ((hi1) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi1 = hi1 - 1;
            resoRS.previous();
            setAHEAD = true;
           }
           else {
           cntI++;
           // Entries after the first in a run get lineS in front.
           if (cntI > 1) one = one + lineS + "\n";
          // Each entry is three lines, such as "BIOLOGY" padded to 16, then "0101 B12", then "09
          // 30 25 Sem 1", with regp1 as the load for semester 1.
          one = one + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t1 + " Sem 1\n";
          lastpdS = period;
          }
        }
        // semester 1 not reported for this record
        else {
         if (cntI > 0) {
          hassem1Pd1 = false;
          if (lastpdS.equals(period)) hassem1Pd1 = true;
         }
        }

        // Semester 2 uses regp2 as the load and counts against the same hi1 as semester 1.
        if (sem2.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("2")))
        {
           hi1++;
           if ((hi1) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi1 = hi1 - 1;
            // When the semester 1 part of the same record already overflowed, the cursor is not
            // stepped back a second time.
            if (!setAHEAD) resoRS.previous();
            setAHEAD = true;
           }
           else {
          cntI++;
          if (!hassem1Pd1 && userSemesterS.equals(allSemeS)) {
           if (cntI < 1) one = one + " \n" + " \n" + " \n" + lineS + "\n";
           else one = one + " \n" + " \n" + " \n\n";
          }
          if (cntI > 1) one = one + lineS + "\n";
          one = one + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t2 + " Sem 2\n";
          lastpdS = period;
          }
        }

       }
       // if PERIOD 2
       else if (period.equals("02"))
        {
          // Periods 02 to 08 repeat the period 01 steps, each with its own counter and cell
          // string.
          hassem1Pd2 = true;

        if (sem1.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("1")))
        {
           hi2++;
           if ((hi2) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi2 = hi2 - 1;
            resoRS.previous();
            setAHEAD = true;
           }

           else {
           cntI++;
           if (cntI > 1) two = two + lineS + "\n";
          two= two + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t1 + " Sem 1\n";
          lastpdS = period;
          }
        }
        // semester 1 not reported for this record
        else {
         if (cntI > 0) {
          hassem1Pd2 = false;
          if (lastpdS.equals(period)) hassem1Pd2 = true;
         }
        }

        if (sem2.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("2")))
        {
           hi2++;
           if ((hi2) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi2 = hi2 - 1;
            if (!setAHEAD) resoRS.previous();
            setAHEAD = true;
           }

           else {
          cntI++;
          if (!hassem1Pd2 && userSemesterS.equals(allSemeS)) {
           if (cntI < 1) two = two + " \n" + " \n" + " \n" + lineS + "\n";
           else two = two + " \n" + " \n" + " \n\n";
          }
          if (cntI > 1) two = two + lineS + "\n";
          two= two + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t2 + " Sem 2\n";
          lastpdS = period;
          }
        }

       // if PERIOD 3
       }
       else if (period.equals("03"))
        {
          hassem1Pd3 = true;

        if (sem1.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("1")))
        {
           hi3++;
           if ((hi3) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi3 = hi3 - 1;
            resoRS.previous();
            setAHEAD = true;
           }
           else {
           cntI++;
           if (cntI > 1) three = three + lineS + "\n";
          three= three + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t1 + " Sem 1\n";
          lastpdS = period;
          }
        }
        // semester 1 not reported for this record
        else {
         if (cntI > 0) {
          hassem1Pd3 = false;
          if (lastpdS.equals(period)) hassem1Pd3 = true;
         }
        }

        if (sem2.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("2")))
        {
           hi3++;
           if ((hi3) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi3 = hi3 - 1;
            if (!setAHEAD) resoRS.previous();
            setAHEAD = true;
           }

           else {
          cntI++;
          if (!hassem1Pd3 && userSemesterS.equals(allSemeS)) {
           if (cntI < 1) three = three + " \n" + " \n" + " \n" + lineS + "\n";
           else three = three + " \n" + " \n" + " \n\n";
          }
          if (cntI > 1) three = three + lineS + "\n";
          three= three + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t2 + " Sem 2\n";
          lastpdS = period;
          }
        }

       // if PERIOD 4
       }
       else if (period.equals("04"))
        {
          hassem1Pd4 = true;

        if (sem1.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("1")))
        {
           hi4++;
           if ((hi4) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi4 = hi4 - 1;
            resoRS.previous();
            setAHEAD = true;
           }
           else {
           cntI++;
           if (cntI > 1) four = four + lineS + "\n";
          four = four + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t1 + " Sem 1\n";
          lastpdS = period;
          }
        }
        // semester 1 not reported for this record
        else {
         if (cntI > 0) {
          hassem1Pd4 = false;
          if (lastpdS.equals(period)) hassem1Pd4 = true;
         }
        }

        if (sem2.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("2")))
        {
           hi4++;
           if ((hi4) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi4 = hi4 - 1;
            if (!setAHEAD) resoRS.previous();
            setAHEAD = true;
           }

           else {
          cntI++;
          if (!hassem1Pd4 && userSemesterS.equals(allSemeS)) {
           if (cntI < 1) four = four + " \n" + " \n" + " \n" + lineS + "\n";
           else four = four + " \n" + " \n" + " \n\n";
          }
          if (cntI > 1) four = four + lineS + "\n";
          four= four + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t2 + " Sem 2\n";
          lastpdS = period;
          }
        }
       // if PERIOD 5
       }
       else if (period.equals("05"))
        {
          hassem1Pd5 = true;

        if (sem1.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("1")))
        {
           hi5++;
           if ((hi5) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi5 = hi5 - 1;
            resoRS.previous();
            setAHEAD = true;
           }
           else {
           cntI++;
           if (cntI > 1) five = five + lineS + "\n";
          five = five + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t1 + " Sem 1\n";
          lastpdS = period;
          }
        }
        // semester 1 not reported for this record
        else {
         if (cntI > 0) {
          hassem1Pd5 = false;
          if (lastpdS.equals(period)) hassem1Pd5 = true;
         }
        }

        if (sem2.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("2")))
        {
           hi5++;
           if ((hi5) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi5 = hi5 - 1;
            if (!setAHEAD) resoRS.previous();
            setAHEAD = true;
           }

           else {
          cntI++;
          if (!hassem1Pd5 && userSemesterS.equals(allSemeS)) {
           if (cntI < 1) five = five + " \n" + " \n" + " \n" + lineS + "\n";
           else five = five + " \n" + " \n" + " \n\n";
          }
          if (cntI > 1) five = five + lineS + "\n";
          five= five + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t2 + " Sem 2\n";
          lastpdS = period;
          }
        }
       // IF PERIOD 6
       }
       else if (period.equals("06"))
        {
         hassem1Pd6 = true;

        if (sem1.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("1")))
        {
           hi6++;
           if ((hi6) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi6 = hi6 - 1;
            resoRS.previous();
            setAHEAD = true;
           }
           else {
           cntI++;
           if (cntI > 1) six = six + lineS + "\n";
          six = six + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t1 + " Sem 1\n";
          lastpdS = period;
          }
        }
        // semester 1 not reported for this record
        else {
         if (cntI > 0) {
          hassem1Pd6 = false;
          if (lastpdS.equals(period)) hassem1Pd6 = true;
         }
        }

        if (sem2.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("2")))
        {
           hi6++;
           if ((hi6) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi6 = hi6 - 1;
            if (!setAHEAD) resoRS.previous();
            setAHEAD = true;
           }

           else {
          cntI++;
          if (!hassem1Pd6 && userSemesterS.equals(allSemeS)) {
           if (cntI < 1) six = six + " \n" + " \n" + " \n" + lineS + "\n";
           else six = six + " \n" + " \n" + " \n\n";
          }
          if (cntI > 1) six = six + lineS + "\n";
          six= six + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t2 + " Sem 2\n";
          lastpdS = period;
          }
        }
       // IF PERIOD 7
       }
       else if (period.equals("07"))
        {
          hassem1Pd7 = true;

        if (sem1.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("1")))
        {
           hi7++;
           if ((hi7) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi7 = hi7 - 1;
            resoRS.previous();
            setAHEAD = true;
           }
           else {
           cntI++;
           if (cntI > 1) seven = seven + lineS + "\n";
          seven= seven + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t1 + " Sem 1\n";
          lastpdS = period;
          }
        }
        // semester 1 not reported for this record
        else {
         if (cntI > 0) {
          hassem1Pd7 = false;
          if (lastpdS.equals(period)) hassem1Pd7 = true;
         }
        }

        if (sem2.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("2")))
        {
           hi7++;
           if ((hi7) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi7 = hi7 - 1;
            if (!setAHEAD) resoRS.previous();
            setAHEAD = true;
           }

           else {
          cntI++;
          if (!hassem1Pd7 && userSemesterS.equals(allSemeS)) {
           if (cntI < 1) seven = seven + " \n" + " \n" + " \n" + lineS + "\n";
           else seven = seven + " \n" + " \n" + " \n\n";
          }
          if (cntI > 1) seven = seven + lineS + "\n";
          seven= seven + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t2 + " Sem 2\n";
          lastpdS = period;
          }
        }
       // IF PERIOD 8
       }
       else if (period.equals("08"))
        {
         hassem1Pd8 = true;

        if (sem1.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("1")))
        {
           hi8++;
           if ((hi8) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi8 = hi8 - 1;
            resoRS.previous();
            setAHEAD = true;
           }
           else {
           cntI++;
           if (cntI > 1) eight = eight + lineS + "\n";
          eight= eight + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t1 + " Sem 1\n";
          lastpdS = period;
          }
        }
        // semester 1 not reported for this record
        else {
         if (cntI > 0) {
          hassem1Pd8 = false;
          if (lastpdS.equals(period)) hassem1Pd8 = true;
         }
        }

        if (sem2.equals("Y") && (userSemesterS.equals(allSemeS) || userSemesterS.equals("2")))
        {
           hi8++;
           if ((hi8) > 12)
           {
            teacher2 = "GOING TO REDO";
            hi8 = hi8 - 1;
            if (!setAHEAD) resoRS.previous();
            setAHEAD = true;
           }

           else {
          cntI++;
          if (!hassem1Pd8 && userSemesterS.equals(allSemeS)) {
           if (cntI < 1) eight = eight + " \n" + " \n" + " \n" + lineS + "\n";
           else eight = eight + " \n" + " \n" + " \n\n";
          }
          if (cntI > 1) eight = eight + lineS + "\n";
          eight= eight + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + t2 + " Sem 2\n";
          lastpdS = period;
          }
        }
       }

       // it there are more records
       if (resoRS.next())
       {
        // Lookahead: reads the next record's teacher to decide whether the current row continues.
        teacher = resoRS.getString("reteacher");
        if (teacher == null || teacher == "") teacher ="";
        teacher=teacher.trim();
       }
       // else, there are no more records
       else
       {
        // "FINISHED" ends both loops and stops the code below from adding the row here; the final
        // row is added after the loop instead.
        doneFlag = true;
        teacher = "FINISHED";
       }
     }   // while new teacher equals previous teacher

     // A row is added here only when a new teacher or an overflow ended the inner loop;
     // formatThisRow then pads its cells to a matching line count.
     if (!teacher.equals("FINISHED"))
     {
      Vector colsV = new Vector(1,1);
      colsV.addElement(testTeach);
      colsV.addElement(one);
      colsV.addElement(two);
      colsV.addElement(three);
      colsV.addElement(four);
      colsV.addElement(five);
      colsV.addElement(six);
      colsV.addElement(seven);
      colsV.addElement(eight);
      returnV.addElement(colsV);
      // update the number of lines in that row calc
      returnV = formatThisRow(colsV, returnV);
     }
     // Steps back over the lookahead record so the outer loop's next() lands on it again and the
     // new row starts with it.
     if (!doneFlag) resoRS.previous();  // send cursor of recordset to one previous record because we had to check for next record

    }     // while new teacher equals old teacher
    while (resoRS.next());

    // height of the last row
    if (hi1 >= hi2 &&
        hi1 >= hi3 &&
        hi1 >= hi4 &&
        hi1 >= hi5 &&
        hi1 >= hi6 &&
        hi1 >= hi7 &&
        hi1 >= hi8) maxB = hi1;
    else
    if (hi2 >= hi1 &&
        hi2 >= hi3 &&
        hi2 >= hi4 &&
        hi2 >= hi5 &&
        hi2 >= hi6 &&
        hi2 >= hi7 &&
        hi2 >= hi8) maxB = hi2;
    else
    if (hi3 >= hi1 &&
        hi3 >= hi2 &&
        hi3 >= hi4 &&
        hi3 >= hi5 &&
        hi3 >= hi6 &&
        hi3 >= hi7 &&
        hi3 >= hi8) maxB = hi3;
    else
    if (hi4 >= hi1 &&
        hi4 >= hi2 &&
        hi4 >= hi3 &&
        hi4 >= hi5 &&
        hi4 >= hi6 &&
        hi4 >= hi7 &&
        hi4 >= hi8) maxB = hi4;
    else
    if (hi5 >= hi1 &&
        hi5 >= hi2 &&
        hi5 >= hi4 &&
        hi5 >= hi3 &&
        hi5 >= hi6 &&
        hi5 >= hi7 &&
        hi5 >= hi8) maxB = hi5;
    else
    if (hi6 >= hi1 &&
        hi6 >= hi2 &&
        hi6 >= hi3 &&
        hi6 >= hi5 &&
        hi6 >= hi4 &&
        hi6 >= hi7 &&
        hi6 >= hi8) maxB = hi6;
    else
    if (hi7 >= hi1 &&
        hi7 >= hi2 &&
        hi7 >= hi4 &&
        hi7 >= hi3 &&
        hi7 >= hi6 &&
        hi7 >= hi5 &&
        hi7 >= hi8) maxB = hi7;
    else
      maxB = hi8;
    // The final row's height comes from the counts left by the last pass.
    hi8 = 0;
    hi7 = 0;
    hi6 = 0;
    hi5 = 0;
    hi4 = 0;
    hi3 = 0;
    hi2 = 0;
    hi1 = 0;

     if (!firstFlag)
     {
      maxH.addElement(String.valueOf(maxB));
     }
     else
      firstFlag = false;
    // added in last set
    Vector colsV = new Vector(1,1);
    // Adds the final row; when there is one teacher and no overflow, this is the only row.
    colsV.addElement(testTeach);
    colsV.addElement(one);
    colsV.addElement(two);
    colsV.addElement(three);
    colsV.addElement(four);
    colsV.addElement(five);
    colsV.addElement(six);
    colsV.addElement(seven);
    colsV.addElement(eight);
    returnV.addElement(colsV);
    // update the number of lines in that row calc
    returnV = formatThisRow(colsV, returnV);

    // dispose of the processing message
    processDialog.dispose();

   }
   return returnV;
  }
  catch(Exception convertRSEx)
  {
   // Errors show a dialog and return the rows built so far.
   System.out.println("Error 39: in 'eightList', exception convertRSEx is:  " + convertRSEx.getMessage());
   myDialog = new showDialog(getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx.getMessage(), true);
   return returnV;
  }
}

 // Creates a table List
 Vector fourList(
                 ResultSet resoRS)
 {
  // Builds rows like eightList for types other than "6" and "9", with three differences: only
  // records whose flag for the one chosen semester (1 to 4) is "Y" are used, each record adds at
  // most one entry, and periods above the calendar period count are dropped. The load shown is
  // regp1 to regp4, matching the semester.
  Vector returnV = new Vector(1,1);
  try
  {
   String showcourseS = "recourse";
   if (!showCoursesBool) showcourseS = "recomments";

   if (resoRS == null)
   {
    return returnV;
   }
   else
   {
    try
    {
      if (!resoRS.first())
      {
       return returnV;
      }
    }
    catch (Exception convertFirstEx)
    {
     System.out.println("Error 38: in 'fourList', exception convertFirstEx is:  " + convertFirstEx);
     return returnV;
    }


    // initialize values
    String teacher = "";
    String testTeach = "";
    String teacher2 = "";
    int maxB = 0;
    maxH = null;
    maxH = new Vector(1,1);
    String one = "";
    String two = "";
    String three = "";
    String four = "";
    String five = "";
    String six = "";
    String seven = "";
    String eight = "";
    String lineS = "---------------";
    boolean doneFlag = false;
    boolean firstFlag = true;

    showProcessingMsg();
    resoRS.last();
    int rows = resoRS.getRow();
    pbar.setMaximum(rows);
    int procCounter = 1;
    boolean setAHEAD = false;
    resoRS.first();

    // get number of class periods based on grade range specified
    int noclspdsI = getNumPeriodsfromCalendar(master, userDistFromS, userSchoolFromS, userYrS);
    // Capped at 8 because a row has eight period cells; with a count of 4, a record in period "05"
    // adds nothing.
    if (noclspdsI > 8) noclspdsI = 8;

    // number of entries in each period, used for the row height
    int hi1 = 0;
    int hi2 = 0;
    int hi3 = 0;
    int hi4 = 0;
    int hi5 = 0;
    int hi6 = 0;
    int hi7 = 0;
    int hi8 = 0;

    // p1S to p8S collect the cells of the current row and are cleared at the start of each row.
    String p1S = "";
    String p2S = "";
    String p3S = "";
    String p4S = "";
    String p5S = "";
    String p6S = "";
    String p7S = "";
    String p8S = "";

    do
    {
    testTeach = teacher;
    teacher2 = teacher;
    eight = "";
    seven = "";
    six = "";
    five = "";
    four = "";
    three = "";
    two = "";
    one = "";

    // largest period count of the previous row
    if (hi1 >= hi2 &&
        hi1 >= hi3 &&
        hi1 >= hi4 &&
        hi1 >= hi5 &&
        hi1 >= hi6 &&
        hi1 >= hi7 &&
        hi1 >= hi8) maxB = hi1;
    else
    if (hi2 >= hi1 &&
        hi2 >= hi3 &&
        hi2 >= hi4 &&
        hi2 >= hi5 &&
        hi2 >= hi6 &&
        hi2 >= hi7 &&
        hi2 >= hi8) maxB = hi2;
    else
    if (hi3 >= hi1 &&
        hi3 >= hi2 &&
        hi3 >= hi4 &&
        hi3 >= hi5 &&
        hi3 >= hi6 &&
        hi3 >= hi7 &&
        hi3 >= hi8) maxB = hi3;
    else
    if (hi4 >= hi1 &&
        hi4 >= hi2 &&
        hi4 >= hi3 &&
        hi4 >= hi5 &&
        hi4 >= hi6 &&
        hi4 >= hi7 &&
        hi4 >= hi8) maxB = hi4;
    else
    if (hi5 >= hi1 &&
        hi5 >= hi2 &&
        hi5 >= hi4 &&
        hi5 >= hi3 &&
        hi5 >= hi6 &&
        hi5 >= hi7 &&
        hi5 >= hi8) maxB = hi5;
    else
    if (hi6 >= hi1 &&
        hi6 >= hi2 &&
        hi6 >= hi3 &&
        hi6 >= hi5 &&
        hi6 >= hi4 &&
        hi6 >= hi7 &&
        hi6 >= hi8) maxB = hi6;
    else
    if (hi7 >= hi1 &&
        hi7 >= hi2 &&
        hi7 >= hi4 &&
        hi7 >= hi3 &&
        hi7 >= hi6 &&
        hi7 >= hi5 &&
        hi7 >= hi8) maxB = hi7;
    else
      maxB = hi8;
    hi8 = 0;
    hi7 = 0;
    hi6 = 0;
    hi5 = 0;
    hi4 = 0;
    hi3 = 0;
    hi2 = 0;
    hi1 = 0;



    if (!firstFlag)
    {
     maxH.addElement(String.valueOf(maxB));
    }
    else
     firstFlag = false;

     // cntp1 to cntp8 count entries per period within the row for separators, so they do not
     // depend on cntI-style period runs.
     int cntp1 = 0;
     int cntp2 = 0;
     int cntp3 = 0;
     int cntp4 = 0;
     int cntp5 = 0;
     int cntp6 = 0;
     int cntp7 = 0;
     int cntp8 = 0;
     p1S = "";
     p2S = "";
     p3S = "";
     p4S = "";
     p5S = "";
     p6S = "";
     p7S = "";
     p8S = "";

     boolean hasp1Bool = false;
     boolean hasp2Bool = false;
     boolean hasp3Bool = false;
     boolean hasp4Bool = false;
     boolean hasp5Bool = false;
     boolean hasp6Bool = false;
     boolean hasp7Bool = false;
     boolean hasp8Bool = false;

     // Same teacher grouping and overflow exit as in eightList.
     while (teacher.equals(teacher2))
     {

       processLabel.setText(" Processing record " + procCounter + " of " + rows);
       processPanel2.repaint();
       pbar.setValue(procCounter);
       processPanel.paint(processPanel.getGraphics());
       pbar.setStringPainted(true);
       procCounter++;

      if(setAHEAD)
      {
       setAHEAD = false;
      }

      Vector colsV = new Vector(1,1);

       // get teacher name
       teacher = resoRS.getString("reteacher");
       if (teacher == null || teacher == "") teacher ="";
       teacher=teacher.trim();
       // building up based on new teacher
       testTeach = teacher;
       teacher2 = testTeach;

       // get course
       String course;
       course = resoRS.getString(showcourseS);
       if (course == null || course == "") course = "";
       course = course.trim();
       if (showCoursesBool == false && course.equals("")) course = resoRS.getString("recourse");
       //till it reaches maximum col width
       course=pad(course,16);

       // get section
       String section;
       section = resoRS.getString("resection");
       if (section == null || section == "") section = "";
       section=section.trim();

       // get period
       String period;
       period = resoRS.getString("reperiod");
       if (period == null || period == "") period = "";
       period=period.trim();

       // get room
       String room;
       room = resoRS.getString("reroom");
       if (room == null || room == "") room = "";
       room=room.trim();

       // get grade
       String grade;
       grade = resoRS.getString("regrade");
       if (grade == null || grade == "") grade = "";
       grade = grade.trim();

       // get MAX
       String max;
       max = resoRS.getString("remax");
       if (max == null || max == "") max = "";
       max = max.trim();

       // All four semester flags and loads are read.
       String sem1 = resoRS.getString("resemester");
       if (sem1 == null || sem1 == "") sem1 = "";
       sem1 = sem1.trim();

       String sem2 = resoRS.getString("resemester2");
       if (sem2 == null || sem2 == "") sem2 = "";
       sem2 = sem2.trim();

       String sem3 = resoRS.getString("resemester3");
       if (sem3 == null || sem3 == "") sem3 = "";
       sem3 = sem3.trim();

       String sem4 = resoRS.getString("resemester4");
       if (sem4 == null || sem4 == "") sem4 = "";
       sem4 = sem4.trim();

       // get period load from sem1
       String t1 = resoRS.getString("regp1");
       if (t1 == null || t1 == "") t1 = "";
       t1 = t1.trim();

       // get period load from sem2
       String t2 = resoRS.getString("regp2");
       if (t2 == null || t2 == "") t2 = "";
       t2 = t2.trim();

       String t3 = resoRS.getString("regp3");
       if (t3 == null || t3 == "") t3 = "";
       t3 = t3.trim();

       String t4 = resoRS.getString("regp4");
       if (t4 == null || t4 == "") t4 = "";
       t4 = t4.trim();


       // only records taught in the selected semester
       if ((sem1.equals("Y") && userSemesterS.equals("1")) ||
           (sem2.equals("Y") && userSemesterS.equals("2")) ||
           (sem3.equals("Y") && userSemesterS.equals("3")) ||
           (sem4.equals("Y") && userSemesterS.equals("4")))
       {

        if (period.equals("01") && noclspdsI >= 1)
        {
          String cntS = "";
          // The load shown follows the chosen semester, so semester 3 shows regp3.
          if(userSemesterS.equals("1")) cntS = t1;
          else if(userSemesterS.equals("2")) cntS = t2;
          else if(userSemesterS.equals("3")) cntS = t3;
          else if(userSemesterS.equals("4")) cntS = t4;

          if (cntS  == null) cntS = "";
          cntS = cntS.trim();

          // Overflow is handled as in eightList; no setAHEAD guard is needed because a record adds
          // at most one entry.
          hi1++;
          if (hi1 > 12)
          {
           teacher2 = "GOING TO REDO";
           hi1--;
           resoRS.previous();
           setAHEAD = true;
          }

          else {
          cntp1++;
          if (cntp1 > 1) p1S = p1S + lineS + "\n";
          p1S = p1S + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + cntS + " Sem " + userSemesterS + "\n";

          }
       }
       else if (period.equals("02") && noclspdsI >= 2)
       {
          String cntS = "";
          if(userSemesterS.equals("1")) cntS = t1;
          else if(userSemesterS.equals("2")) cntS = t2;
          else if(userSemesterS.equals("3")) cntS = t3;
          else if(userSemesterS.equals("4")) cntS = t4;

          if (cntS  == null) cntS = "";
          cntS = cntS.trim();

          hi2++;
          if (hi2 > 12)
          {
           teacher2 = "GOING TO REDO";
           hi2--;
           resoRS.previous();
           setAHEAD = true;
          }

          else {
          cntp2++;
          if (cntp2 > 1) p2S = p2S + lineS + "\n";
          p2S = p2S + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + cntS + " Sem " + userSemesterS + "\n";

          }
       }
       else if (period.equals("03") && noclspdsI >= 3)
       {
          String cntS = "";
          if(userSemesterS.equals("1")) cntS = t1;
          else if(userSemesterS.equals("2")) cntS = t2;
          else if(userSemesterS.equals("3")) cntS = t3;
          else if(userSemesterS.equals("4")) cntS = t4;

          if (cntS  == null) cntS = "";
          cntS = cntS.trim();

          hi3++;
          if (hi3 > 12)
          {
           teacher2 = "GOING TO REDO";
           hi3--;
           resoRS.previous();
           setAHEAD = true;
          }

          else {
          cntp3++;
          if (cntp3 > 1) p3S = p3S + lineS + "\n";
          p3S = p3S + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + cntS + " Sem " + userSemesterS + "\n";

          }
       }
       else if (period.equals("04") && noclspdsI >= 4)
       {
          String cntS = "";
          if(userSemesterS.equals("1")) cntS = t1;
          else if(userSemesterS.equals("2")) cntS = t2;
          else if(userSemesterS.equals("3")) cntS = t3;
          else if(userSemesterS.equals("4")) cntS = t4;

          if (cntS  == null) cntS = "";
          cntS = cntS.trim();

          hi4++;
          if (hi4 > 12)
          {
           teacher2 = "GOING TO REDO";
           hi4--;
           resoRS.previous();
           setAHEAD = true;
          }

          else {
          cntp4++;
          if (cntp4 > 1) p4S = p4S + lineS + "\n";
          p4S = p4S + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + cntS + " Sem " + userSemesterS + "\n";

          }
       }
       else if (period.equals("05") && noclspdsI >= 5)
       {
          String cntS = "";
          if(userSemesterS.equals("1")) cntS = t1;
          else if(userSemesterS.equals("2")) cntS = t2;
          else if(userSemesterS.equals("3")) cntS = t3;
          else if(userSemesterS.equals("4")) cntS = t4;
          if (cntS == null) cntS = "";
          cntS = cntS.trim();

          hi5++;
          if (hi5 > 12)
          {
           teacher2 = "GOING TO REDO";
           hi5--;
           resoRS.previous();
           setAHEAD = true;
          }

          else {
          cntp5++;
          if (cntp5 > 1) p5S = p5S + lineS + "\n";
          p5S = p5S + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + cntS + " Sem " + userSemesterS + "\n";

          }
       }
       else if (period.equals("06") && noclspdsI >= 6)
       {
          String cntS = "";
          if(userSemesterS.equals("1")) cntS = t1;
          else if(userSemesterS.equals("2")) cntS = t2;
          else if(userSemesterS.equals("3")) cntS = t3;
          else if(userSemesterS.equals("4")) cntS = t4;
          if (cntS == null) cntS = "";
          cntS = cntS.trim();

          hi6++;
          if (hi6 > 12)
          {
           teacher2 = "GOING TO REDO";
           hi6--;
           resoRS.previous();
           setAHEAD = true;
          }

          else {
          cntp6++;
          if (cntp6 > 1) p6S = p6S + lineS + "\n";
          p6S = p6S + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + cntS + " Sem " + userSemesterS + "\n";
          }
       }
       else if (period.equals("07") && noclspdsI >= 7)
       {
          String cntS = "";
          if(userSemesterS.equals("1")) cntS = t1;
          else if(userSemesterS.equals("2")) cntS = t2;
          else if(userSemesterS.equals("3")) cntS = t3;
          else if(userSemesterS.equals("4")) cntS = t4;
          if (cntS == null) cntS = "";
          cntS = cntS.trim();

          hi7++;
          if (hi7 > 12)
          {
           teacher2 = "GOING TO REDO";
           hi7--;
           resoRS.previous();
           setAHEAD = true;
          }

          else {
          cntp7++;
          if (cntp7 > 1) p7S = p7S + lineS + "\n";
          p7S = p7S + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + cntS + " Sem " + userSemesterS + "\n";

          }
       }
       else if (period.equals("08") && noclspdsI >= 8)
       {
          String cntS = "";
          if(userSemesterS.equals("1")) cntS = t1;
          else if(userSemesterS.equals("2")) cntS = t2;
          else if(userSemesterS.equals("3")) cntS = t3;
          else if(userSemesterS.equals("4")) cntS = t4;
          if (cntS == null) cntS = "";
          cntS = cntS.trim();

          hi8++;
          if (hi8 > 12)
          {
           teacher2 = "GOING TO REDO";
           hi8--;
           resoRS.previous();
           setAHEAD = true;
          }

          else {
          cntp8++;
          if (cntp8 > 1) p8S = p8S + lineS + "\n";
          p8S = p8S + course + "\n" + section + " " + room + "\n" + grade + " " + max + " " + cntS + " Sem " + userSemesterS + "\n";

          }
       }

       }   // end of selected semester check

       // it there are more records
       if (resoRS.next())
       {
        // Lookahead, as in eightList.
        teacher = resoRS.getString("reteacher");
        if (teacher == null || teacher == "") teacher ="";
        teacher=teacher.trim();
       }
       else
       {
         // "FINISHED" leaves the final row to be added after the loop.
         doneFlag = true;
        teacher = "FINISHED";
       }
     }   // while new teacher equals previous teacher

     cntp1 = 0;
     cntp2 = 0;
     cntp3 = 0;
     cntp4 = 0;
     cntp5 = 0;
     cntp6 = 0;
     cntp7 = 0;
     cntp8 = 0;


     // The period strings become the row's cells.
     one = p1S;
     two = p2S;
     three = p3S;
     four = p4S;
     five = p5S;
     six = p6S;
     seven = p7S;
     eight = p8S;

     if (!teacher.equals("FINISHED"))
     {
      Vector colsV = new Vector(1,1);
      colsV.addElement(testTeach);
      colsV.addElement(one);
      colsV.addElement(two);
      colsV.addElement(three);
      colsV.addElement(four);
      colsV.addElement(five);
      colsV.addElement(six);
      colsV.addElement(seven);
      colsV.addElement(eight);
      returnV.addElement(colsV);
      // update the number of lines in that row calc
      returnV = formatThisRow(colsV, returnV);
     }
     // Steps back over the lookahead record so the next row starts with it.
     if (!doneFlag) resoRS.previous();  // send cursor of recordset to one previous record because we had to check for next record
    }     // while new teacher equals old teacher
    while (resoRS.next());


    // height of the last row
    if (hi1 >= hi2 &&
        hi1 >= hi3 &&
        hi1 >= hi4 &&
        hi1 >= hi5 &&
        hi1 >= hi6 &&
        hi1 >= hi7 &&
        hi1 >= hi8) maxB = hi1;
    else
    if (hi2 >= hi1 &&
        hi2 >= hi3 &&
        hi2 >= hi4 &&
        hi2 >= hi5 &&
        hi2 >= hi6 &&
        hi2 >= hi7 &&
        hi2 >= hi8) maxB = hi2;
    else
    if (hi3 >= hi1 &&
        hi3 >= hi2 &&
        hi3 >= hi4 &&
        hi3 >= hi5 &&
        hi3 >= hi6 &&
        hi3 >= hi7 &&
        hi3 >= hi8) maxB = hi3;
    else
    if (hi4 >= hi1 &&
        hi4 >= hi2 &&
        hi4 >= hi3 &&
        hi4 >= hi5 &&
        hi4 >= hi6 &&
        hi4 >= hi7 &&
        hi4 >= hi8) maxB = hi4;
    else
    if (hi5 >= hi1 &&
        hi5 >= hi2 &&
        hi5 >= hi4 &&
        hi5 >= hi3 &&
        hi5 >= hi6 &&
        hi5 >= hi7 &&
        hi5 >= hi8) maxB = hi5;
    else
    if (hi6 >= hi1 &&
        hi6 >= hi2 &&
        hi6 >= hi3 &&
        hi6 >= hi5 &&
        hi6 >= hi4 &&
        hi6 >= hi7 &&
        hi6 >= hi8) maxB = hi6;
    else
    if (hi7 >= hi1 &&
        hi7 >= hi2 &&
        hi7 >= hi4 &&
        hi7 >= hi3 &&
        hi7 >= hi6 &&
        hi7 >= hi5 &&
        hi7 >= hi8) maxB = hi7;
    else
      maxB = hi8;
    // The final row's height comes from the counts left by the last pass.
    hi8 = 0;
    hi7 = 0;
    hi6 = 0;
    hi5 = 0;
    hi4 = 0;
    hi3 = 0;
    hi2 = 0;
    hi1 = 0;

     if (!firstFlag)
     {
      maxH.addElement(String.valueOf(maxB));
     }
     else
      firstFlag = false;
    // added in last set
    Vector colsV = new Vector(1,1);
    // Adds the final row.
    colsV.addElement(testTeach);
    colsV.addElement(one);
    colsV.addElement(two);
    colsV.addElement(three);
    colsV.addElement(four);
    colsV.addElement(five);
    colsV.addElement(six);
    colsV.addElement(seven);
    colsV.addElement(eight);
    returnV.addElement(colsV);
    // update the number of lines in that row calc
    returnV = formatThisRow(colsV, returnV);

    // dispose of the processing message
    processDialog.dispose();

   }
   return returnV;
  }
  catch(Exception convertRSEx)
  {
   // Errors show a dialog and return the rows built so far.
   System.out.println("Error 39: in 'fourList', exception convertRSEx is:  " + convertRSEx);
   myDialog = new showDialog(getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
   return returnV;
  }
}

// Pads every cell of the last row to the same number of lines
Vector formatThisRow(Vector colsV, Vector returnV) {
 // Pads every cell of the row just added so all end with a run of newlines sized to the tallest
 // cell; colsV must be the last element of returnV, which is set to it again.
 try {
  // First pass: the most non-empty lines in any cell, since StringTokenizer skips empty lines
  // between newlines.
  int maxNumLinesThisRowI = 0;
  for (int cI=0; cI<colsV.size(); cI++) {
   String val = colsV.elementAt(cI).toString();
   if (val == null) val = "";
   val = val.trim();
   if (!val.equals("")) {
    StringTokenizer valTok = new StringTokenizer(val, "\n");
    if (valTok.countTokens() > maxNumLinesThisRowI) maxNumLinesThisRowI = valTok.countTokens();
   }
  }

  for (int cI=0; cI<colsV.size(); cI++) {
   String val = colsV.elementAt(cI).toString();
   if (val == null) val = "";
   val = val.trim();
   StringTokenizer valTok = new StringTokenizer(val, "\n");
   int numLinesI = valTok.countTokens();
   // A trimmed cell of k lines gets max - k + 2 newlines and an empty cell max + 1, so with max 6
   // a 3-line cell gets 5 and an empty cell 7.
   if (numLinesI > 0) numLinesI--;
   for (int nlI=numLinesI; nlI<=maxNumLinesThisRowI; nlI++) {
    val = val + "\n";
   }
   colsV.setElementAt(val, cI);
   // Writes the same row object back into the last slot each time.
   returnV.setElementAt(colsV, returnV.size()-1);
  }
 } catch (Exception formatcells) {
  formatcells.printStackTrace();
  System.out.println("Exception formatcells is:  " + formatcells.toString());
 }
 return returnV;
}

 // When called, shows a calendar box and captures a user selected date
 public void showDate(
                      JTextField datetxt,
                      int ss)
 {
  // Reformats the text of datetxt, passes it through GetADate, FormatDate and makeDate, writes the
  // result back, and stores it in dateTO for ss 1 or dateFROM for ss 2.
  String curDateStr = datetxt.getText();
  // Six digits are read as two-digit month, day and year, and eight digits without "/" as month,
  // day and four-digit year; both are rearranged to year-month-day with "-" before GetADate sees
  // them.
  if (curDateStr.length() == 6)
  {
   String month2 = curDateStr.substring(0,2);
   String day2 = curDateStr.substring(2,4);
   String year2 = curDateStr.substring(4,6);
   curDateStr = year2 + "-" + month2 + "-" + day2;
  }
  else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
  {
   String month2 = curDateStr.substring(0,2);
   String day2 = curDateStr.substring(2,4);
   String year2 = curDateStr.substring(4,8);
   curDateStr = year2 + "-" + month2 + "-" + day2;
  }

  if (curDateStr  != null) curDateStr = curDateStr.trim();

  GetADate newDate = new GetADate(curDateStr);
  String newDateStr = newDate.UsersInputDate;
  if (newDateStr  == null) newDateStr = "";
  FormatDate fd = new FormatDate(newDateStr);
  String formDateStr = fd.returnFormattedDate;
  String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);

  // The makeDate result is split on "/" and rejoined in the same order with "-"; it must hold
  // three parts, or nextToken throws.
  StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
  String year = datefix.nextToken();
  String month = datefix.nextToken();
  String dates = (year+"-"+month+"-"+datefix.nextToken());
  finDateStr = dates;

  boolean dateCheck = false;
  if (dateCheck)
  {
   int setMonth    = Integer.parseInt(finDateStr.substring(0,2));
   int setDay      = Integer.parseInt(finDateStr.substring(3,5));
   int setYear     = Integer.parseInt(finDateStr.substring(6,10));

   Calendar today = new GregorianCalendar(setYear, setMonth,setDay);
   int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);

   datetxt.setText(finDateStr);
  }
  else datetxt.setText(finDateStr);

  // Any other ss value updates only the text field.
  if (ss == 1) dateTO = finDateStr;
  else if (ss == 2) dateFROM = finDateStr;

}

 /**
  * Opens a non-modal "Records" dialog with a centred label and a progress bar; the list builders
  * set the bar's maximum to the record count, update it per record and dispose the dialog when
  * done.
  */
 private void showProcessingMsg() {
  processDialog = new JDialog(this, "Records", false);
  Container tempCon = processDialog.getContentPane();
  tempCon.setLayout(new BorderLayout());
  processDialog.setSize(300,100);
  Dimension frmSize = this.getSize();
  processDialog.setLocation((frmSize.width - 300)/2, (frmSize.height-100)/2);
  JPanel mainPanel = new JPanel(new BorderLayout());
  tempCon.add(mainPanel, BorderLayout.CENTER);

  processPanel =  new JPanel(new GridLayout(2,1));
  processPanel2 =  new JPanel(new GridLayout(1,4));
  pbar = new JProgressBar();
  pbar.setMinimum(0);
  pbar.setMaximum(500);
  processLabel =  new JLabel();
  processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
  processLabel.setHorizontalAlignment(SwingConstants.CENTER);
  processPanel2.add(processLabel);
  processPanel.add(processPanel2);
  processPanel.add(pbar);
  mainPanel.add(processPanel, BorderLayout.CENTER);
  processDialog.setResizable(false);
  // setBounds replaces the centred location and size set above.
  processDialog.setBounds(200, 300, 400, 100);
  // This changes the frame's own close operation, not the dialog's; the frame then closes only
  // through its window listener.
  this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
  processDialog.setVisible(true);
 }

 /**
  * Today's date as yyyy-MM-dd, shown in the frame title.
  */
 private String getLDate()
 {
  String repdate = null;
  SimpleDateFormat dateform = new SimpleDateFormat();
  String dateformat = "yyyy-MM-dd";
  String currdate = null;

  GregorianCalendar realDate = new GregorianCalendar();

  dateform.applyPattern(dateformat);
  currdate =dateform.format(realDate.getTime());
  return currdate;
 }

 /**
  * Text appended to the frame title and used as a right-hand heading on the printout.
  */
 private String getVersion()
 {
  String ver = "v08.11.11.1 KLS";
  return ver;
 }

  /*************************************************************************
   *    DATA_BASE INTERFACE ROUTINES
   *************************************************************************/

 ResultSet executereQuery(String query)   // 'returns a ResultSet'
 {
  // Runs an unbound query and returns it on its first row, or null when there are no rows or it
  // fails; a failure while positioning shows a dialog on setupDial, so setupDial must exist when
  // this is called.
  ResultSet myRS = null;
  try
  {
   String newQuery = query;
   try
   {
     myRS = dl.executeQuery(newQuery, false);
     System.out.println("queryS is: " + newQuery);
    }
    catch (Exception rsEx)
    {
     System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
     System.out.println("queryS is: " + newQuery);
     return null;
   }

   try
   {
    if (myRS != null && myRS.first()) return myRS;
   }
   catch (Exception processRSEx)
   {
    System.out.println(" Error 17: in 'executereQuery', exception processRSEx is:  " + processRSEx);
    String msg = "ERROR - No records were found for:\n\n";
    myDialog = new showDialog(this.setupDial.getContentPane(), msg, true);
    return null;
   }
  }
  catch(Exception RSEx)
  {
   System.out.println("in 'executereQuery', exception RSEx is:  " + RSEx);
   myDialog = new showDialog(this.setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
   return myRS;
  }
  String msg = "No records were found for:\n\n";
  return null;
 }

 /**
  * Binds each params entry as a string to placeholders 1, 2, … in order and returns the ResultSet
  * on its first row, or null when it is empty or any error occurs, which is only printed.
  */
 private ResultSet executereQuery(String query, String[] params)
 {
  try
  {
   PreparedStatement ps = dl.prepareStatement(query, false);
   for (int pI=0; pI<params.length; pI++) ps.setString(pI + 1, params[pI]);
   ResultSet myRS = ps.executeQuery();
   System.out.println("queryS is: " + query);
   if (myRS != null && myRS.first()) return myRS;
  }
  catch (Exception rsEx)
  {
   System.out.println("Error 9: in 'executereQuery', rsEx is: " + rsEx);
   System.out.println("queryS is: " + query);
  }
  return null;
 }

 /**
  * Returns the grade codes a school teaches from its sponsor row: "-1" when any of spgrse,
  * spgrpkinf, spgrpkse or spgrpk is "Y", then "00" to "12" for each spgr0 to spgr12 set to "Y".
  * With no sponsor row, or on a query error, the full -1 to 12 list comes back with a message; a
  * row with no flags set gives an empty list.
  */
 Vector getschoolgrades(String inyrS, String indistS, String inschS) {
   Vector gradesV = new Vector(1, 1);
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

   PreparedStatement ps;
   ResultSet sprs;

   try {

    if (inyrS == null) inyrS = "";
    inyrS = inyrS.trim();
    if (indistS == null) indistS = "";
    indistS = indistS.trim();
    if (inschS == null) inschS = "";
    inschS = inschS.trim();

    ps = null;
    sprs = null;
   }
   catch (Exception testinput) {
    System.out.println("in method 'getschoolgrades', exception testinput is:  " + testinput.toString());
    new showDialog(this.getContentPane(), "Problem testing for year, district, and school\n" +
                                 "to get your schools grades.  Please select JUST your\n" +
                                 "school's grade range in the grade range boxes.\n\n" +
                                 "This is required to determine your scheduling scheme.\n\n" +
                                 "ERROR:\n\n" + testinput.toString(), true);
    return gradesV;
   }

   try {
    String queryS = "select spgrse, spgrpkinf, spgrpkse, spgrpk, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, " +
                    "spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = ? and spdistrict = ? " +
                    "and spschool = ?";

    ps = dl.prepareStatement(queryS, false);
    ps.setString(1, inyrS);
    ps.setString(2, indistS);
    ps.setString(3, inschS);
    System.out.println("query to get sponsor grades:  " + ps.toString());
    System.out.println("about to use above query to fetch grades from sponsor");
    sprs = ps.executeQuery();
   }
   catch (Exception gradesfetcherr) {
    try {      // try and close rs and ps
     sprs.close();
     sprs = null;
    } catch (Exception closespnosorrs) {}
    try {
     ps.close();
     ps = null;
    } catch (Exception closeps) {}
    System.out.println("exception found while getting school's grades:  " + gradesfetcherr.toString());
    new showDialog(this.getContentPane(), "Problem fetching your school's grades from the sponsor file.\n" +
                                 "Please select JUST your school's grade range in the grade range\n" +
                                 "boxes.  This is required to determine your scheduling scheme.\n\n" +
                                 "ERROR:\n\n" + gradesfetcherr.toString(), true);
    return gradesV;
    }
    try {   // now read current grades for this school
     if (sprs != null && sprs.first()) {
      // The defaults are dropped only once a sponsor row has been found.
      gradesV.removeAllElements();
      String prek1S = sprs.getString("spgrse");
      if (prek1S == null) prek1S = "";
      prek1S = prek1S.trim();
      String prek2S = sprs.getString("spgrpkinf");
      if (prek2S == null) prek2S = "";
      prek2S = prek2S.trim();
      String prek3S = sprs.getString("spgrpkse");
      if (prek3S == null) prek3S = "";
      prek3S = prek3S.trim();
      String prek4S = sprs.getString("spgrpk");
      if (prek4S == null) prek4S = "";
      prek4S = prek4S.trim();
      if (prek1S.equals("Y") || prek2S.equals("Y") || prek3S.equals("Y") || prek4S.equals("Y")) gradesV.addElement("-1");

      String tmpS = "";
      tmpS = sprs.getString("spgr0");
      if (tmpS == null) tmpS = "";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("00");

      tmpS = sprs.getString("spgr1");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("01");

      tmpS = sprs.getString("spgr2");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("02");

      tmpS = sprs.getString("spgr3");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("03");

      tmpS = sprs.getString("spgr4");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("04");

      tmpS = sprs.getString("spgr5");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("05");

      tmpS = sprs.getString("spgr6");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("06");

      tmpS = sprs.getString("spgr7");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("07");

      tmpS = sprs.getString("spgr8");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("08");

      tmpS = sprs.getString("spgr9");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("09");

      tmpS = sprs.getString("spgr10");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("10");

      tmpS = sprs.getString("spgr11");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("11");

      tmpS = sprs.getString("spgr12");
      if (tmpS == null) tmpS  ="";
      tmpS = tmpS.trim();
      if (tmpS.equals("Y")) gradesV.addElement("12");
     }

     else {
      new showDialog(this.getContentPane(), "No sponsor records were found for:\n\n" +
                                   "Year:  " + inyrS + "\n" +
                                   "District: " + indistS + "\n" +
                                   "School: " + inschS + "\n\n" +
                                   "Please select JUST your school's grade range in the grade range\n" +
                                   "boxes.  This is required to determine your scheduling scheme.\n", true);
     }
    }
    catch (Exception getgradesallerr) {
     System.out.println("exception getgradesallerr is:  " + getgradesallerr.toString());
     new showDialog(this.getContentPane(), "Problem reading grades from the sponsor file for:\n\n" +
                                  "Year:  " + inyrS + "\n" +
                                  "District: " + indistS + "\n" +
                                  "School: " + inschS + "\n\n" +
                                  "Please select JUST your school's grade range in the grade range\n" +
                                  "boxes.  This is required to determine your scheduling scheme.\n\n" +
                                  "ERROR:\n\n" + getgradesallerr.toString(), true);
    }
   // Closed on every path; a null set throws and is swallowed.
   try {      // close off this recordset
    sprs.close();
    sprs = null;
   } catch (Exception closespnosorrs) {}
  return gradesV;
}

// Loads the school numbers for the selected year and district
Vector getmyschools() {
  // Lists distinct non-blank school numbers in sponsor for userYrS and userDistFromS, ordered by
  // district and school; with hasKP and a login school other than "700", only the login school is
  // kept. A failed query or an empty result gives a one-item list with the login school and a
  // message.
  Vector schoolsV = new Vector(1,1);
  try {
   String queryS = "select distinct spschool, spname, spdistrict from sponsor ";
   queryS = queryS + " where spyear = ? ";
   queryS = queryS + " and spdistrict = ? ";
   queryS = queryS + " order by spdistrict,spschool";
   queryS = queryS.trim();
   System.out.println("query to select schools from sponsor:  " + queryS);
   ResultSet resSponsorRdbRS = null;
   try {
    PreparedStatement ps = dl.prepareStatement(queryS, false);
    ps.setString(1, userYrS);
    ps.setString(2, userDistFromS);
    resSponsorRdbRS = ps.executeQuery();
   }
   catch(Exception rsEx) {
    System.out.println("rsEx is: " + rsEx+" - in 'getmyschools'");
    System.out.println("queryS is: " + queryS);
    new showDialog(this.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!", true);
    schoolsV = new Vector(1,1);
    schoolsV.addElement(schoolNumberS);
    return schoolsV;
   }
   if (resSponsorRdbRS == null || !resSponsorRdbRS.first()) {
    String msgS = "Unable to get schools from sponsor file\n";
    msgS += "for year:  " + userYrS + " and district:  " + userDistFromS + ".\n\n";
    msgS += "I will default in school number:  " + schoolNumberS + " into\n";
    msgS += "the school selection box.\n";
    new showDialog(this.getContentPane(), msgS, true);
    schoolsV = new Vector(1, 1);
    schoolsV.addElement(schoolNumberS);
    return schoolsV;
   }
   String nextSchNumS = "";
   // Processes sponsor result set to capture information
   try {
    do {
     Vector schoolV = new Vector(1,1);
     nextSchNumS = resSponsorRdbRS.getString("spschool");
     if (nextSchNumS  == null) nextSchNumS  = "";
     nextSchNumS = nextSchNumS.trim();
     if (!nextSchNumS.equals("")) {
      if (hasKP) {
       if (!schoolNumberS.equals("700")) {
        if (schoolNumberS.equals(nextSchNumS)) schoolsV.addElement(nextSchNumS);
       }
       else schoolsV.addElement(nextSchNumS);
      }
      else schoolsV.addElement(nextSchNumS);
     }
    } while (resSponsorRdbRS.next());
   }
   catch(Exception processRSEx) {
    new showDialog(this.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
    System.out.println("processRSEx is: "+processRSEx+" - in 'getmyschools'");
   }
  }
  catch(Exception e) {
   new showDialog(this.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
   System.out.println("Exception e is: "+e+" in - getmyschools");
  }
  if (schoolsV == null || schoolsV.size() < 1) {
   String msgS = "Unable to get schools from sponsor file\n";
   msgS += "for year:  " + userYrS + " and district:  " + userDistFromS + ".\n\n";
   msgS += "I will default in school number:  " + schoolNumberS + " into\n";
   msgS += "the school selection box.\n";
   new showDialog(this.getContentPane(), msgS, true);
   schoolsV = new Vector(1, 1);
   schoolsV.addElement(schoolNumberS);
  }
  return schoolsV;
 }


 /**
  * Listener methods required by the implemented interfaces; the buttons register this frame as
  * their mouse listener, but each method here does nothing.
  */
 public void columnSelectionChanged(ListSelectionEvent e) {}
 public void columnMoved(TableColumnModelEvent e) {}
 public void columnRemoved(TableColumnModelEvent e) {}
 public void columnMarginChanged(ChangeEvent e) {}
 public void columnAdded(TableColumnModelEvent e) {}
 public void tableChanged(TableModelEvent e) {}
 public void mouseClicked(MouseEvent me){}
 public void mouseReleased(MouseEvent me){}
 public void mousePressed(MouseEvent me){}
 public void mouseExited(MouseEvent me){}
 public void mouseEntered(MouseEvent me){}

/**
 * Returns clperiods from the calendar rows for the given district, school and year with cltype
 * '10' and at least one selected grade flagged; sorted ascending and read from the last row, this
 * is the largest matching value. Returns 8 with a warning when nothing is found, the value is
 * below 1, or the grades do not parse.
 */
int getNumPeriodsfromCalendar(Master master, String district, String school, String year) {
 int val = 0;
 try {
  String gradecriteriaS = "";
  // Uses the stored userGradeFromS and userGradeToS rather than parameters, so OK must have set
  // them first.
  int gdfromI = Integer.parseInt(userGradeFromS);
  int gdtoI = Integer.parseInt(userGradeToS);
  // Builds one OR group: for grades -1 to 02 it starts " and (" with the four flags clgrpk,
  // clgrpkse, clgrpkinf and clgrse, then adds clgr0, clgr1 and clgr2, and the closing ")" is added
  // below; grades below 0 expand to those four flags instead of a clgr column.
  for (int gI=gdfromI; gI<=gdtoI; gI++) {
   if (gI > -1) {
    if (!gradecriteriaS.equals("")) gradecriteriaS = gradecriteriaS + " or clgr" + String.valueOf(gI) + "='Y' ";
    else gradecriteriaS = gradecriteriaS + " and (clgr" + String.valueOf(gI) + "='Y' ";
   }
   else {
    if (!gradecriteriaS.equals("")) gradecriteriaS = gradecriteriaS + " or clgrpk='Y' or clgrpkse='Y' or clgrpkinf='Y' or clgrse='Y' ";
    else gradecriteriaS = gradecriteriaS + " and (clgrpk='Y' or clgrpkse='Y' or clgrpkinf='Y' or clgrse='Y' ";
   }
  }
  String sql = "select clperiods from calendar where cldistrict = ? and clschool = ?" +
               " and clyear = ? ";
  sql = sql + " and cltype = '10' ";
  if (!gradecriteriaS.equals("")) sql = sql + gradecriteriaS + ") ";
  sql = sql + "order by clperiods";
  PreparedStatement ps = dl.prepareStatement(sql, false);
  ps.setString(1, district);
  ps.setString(2, school);
  ps.setString(3, year);
  ResultSet rs = ps.executeQuery();
  // last() needs a scrollable result set; matching rows of 4, 6 and 7 periods give 7.
  if (rs != null && rs.last()) {
   val = rs.getInt("clperiods");
  }
 } catch (Exception e) {
  System.err.println (e.toString());
 }
 // The warning uses setupDial as parent; codeList and fourList both call this method for the same
 // run, so a missing calendar can show it twice.
 if (val < 1) {
  val = 8;
  new showDialog(setupDial.getContentPane(), "Problem getting the number of class periods\n" +
                               "for your school.  8 class periods will be\n" +
                               "used for the number of class periods for\n" +
                               "this report.", true);
 }
 return val;
}


} // end of class reteachperiod
