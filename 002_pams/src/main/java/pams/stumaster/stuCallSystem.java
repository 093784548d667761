/*
 * Runs a support-call log in a Swing frame: a table of calls loaded from the call table of a
 * database, a caller-picker dialog backed by the caller table, and small non-modal list dialogs
 * that each fill one cell. Row 0 of each table is a blank entry row that the SAVE NEW buttons
 * read, and the last row holds a TOTAL count; pressing a cell records its row and column in
 * fields, opens the matching dialog, and that dialog's listener later writes the choice back to
 * the recorded cell. Reads go through Query into the shared CentralQuery result set, and loadAll
 * or loadCaller fill the shared rows vector, which SetTable or callerSetTable must then turn into
 * a new model, sorter and JTable. Inserts, updates and deletes go through Update on a fresh
 * connection, and failures come back through the shared error field. The constructors read the
 * sponsor row, build the panels and an empty call table, and then open the setup dialog, whose OK
 * button performs the first real load of calls.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.uGabProgress;

/**
 * The frame is the main window; nearly all state lives in fields below that the anonymous
 * listeners read and write, so the value of a field such as editRow depends on which cell was
 * pressed last rather than on the call in progress.
 */
public class stuCallSystem extends JFrame
{
  /** Connection to the postgresql call database */
  Connection con = null;

  // datalink is the PAMS Connection object
  DataLink dlink = null;
  
  /** version of the office launch window*/
  String sVersion = "07.07.31.08.54";
  
  /**
   * Set by HandleMultiples to the string form of the pressed key.
   */
  private String CurrentText = "";
  /**
   * Prefix that getFileText and setFileText put before the file name; addFileText rewrites it, and
   * after a successful append it points at the txt subdirectory.
   */
  private String Directory = "";  // Path to text files.
  private String StudentID = "";
  private String callDistrict = "";
  private String callFName = "";
  private String callLName = "";
  private String callPhone = "";
  private String callPosition = "";
  private String callSchool = "";
  /**
   * Id of the caller being saved or deleted, read from column 0 of the caller table by the caller
   * SAVE UPDATE and DELETE CALLER buttons.
   */
  private String callerIdNo = "";
  private String callerTitle = "Caller List";
  private String dateFrom = "";
  /**
   * Start of the last accepted date range, in MM/dd/yyyy form and today's date at start; the setup
   * OK button replaces it, and the setup Cancel button restores the setup field from it.
   */
  private String dateFromS = getLDate();
  private String dateTo = "";
  /**
   * End of the last accepted range, handled the same way as dateFromS.
   */
  private String dateToS = getLDate();
  private String myYearS = "";
  private String newCallArea = "";
  private String newCallAssign = "";
  private String newCallCallBack = "";
  private String newCallCallMade = "";
  private String newCallDate = "";
  private String newCallDistrict = "";
  private String newCallFName = "";
  private String newCallFixBy = "";
  private String newCallId = "";
  private String newCallLName = "";
  private String newCallPhone = "";
  private String newCallPosition = "";
  private String newCallPriority = "";
  private String newCallProblem = "";
  private String newCallRecBy = "";
  private String newCallSchool = "";
  private String newCallSolution = "";
  private String newCallStatus = "";
  private String newDistrict = "";
  private String newFirstName = "";
  private String newLastName = "";
  private String newPhone = "";
  private String newPosition = "";
  private String newSchool = "";
  private String nowState = "";
  private String schoolDistrictS = "";
  private String schoolNameS = "";
  private String schoolNumberS = "";
  private String schoolYearS = "";
  private String title = " JPams Tech Support System  ";
  /**
   * Date placed in the entry row by loadAll; the SAVE NEW handler is the only code that refreshes
   * it after construction.
   */
  private String today = getLDate();
  private String valueString = "";

  /**
   * Column names of the call model, and the reference for every column index used in this class:
   * for example 0 is the call id, 12 the problem text, 14 the status and 17 the solution.
   */
  private String[] sHeaderA = { "Call ID", "Date", "Prty", "CallerLName", "CallerFName", "Position", "District", "School", "Phone", "RecBy", "Area", "AsgnTo", "Problem", "FixBy", "Status", "callB", "callM", "Solution" };

  /**
   * Column names of the caller model; index 0 is the caller id and 1 to 6 the name, position,
   * district, school and phone that the id click copies into the call row.
   */
  private String[] sCallerA = { "CallerId", "CallerLName", "CallerFName", "CallerPosition", "CallerDistrict", "CallerSchool", "CallerPhone" };
  
  /**
   * Only its length is read, by setMemberColumns, to bound the column loop; it must stay the same
   * length as sHeaderA or the loop will ask for a column that does not exist.
   */
  private String [] HeadersArray = {"Call ID", "Date", "Prty", "CallerLName", "CallerFName", "Position", "District", "School", "Phone", "RecBy", "Area","AsgnTo", "Problem", "FixBy", "Status", "callB", "callM", "Solution"};
  /**
   * Only its length is read, by setCallerColumns, and it must match sCallerA in the same way.
   */
  private String [] callerHeadersArray ={"CallerId", "CallerLName", "CallerFName", "CallerPosition", "CallerDistrict", "CallerSchool", "CallerPhone"};

  /**
   * Mouse position, hovered row and column values written by memberTableListens2, followed by the
   * list dialog heights and widths that the build methods derive from item counts and item
   * lengths.
   */
  int UniversalX = 0,UniversalY = 0,col = 0,row = 0, scrollCol = 0, tableLoc = 0, viewColumn = 0, nAreaListH, nAreaListW, nCallListH, nCallListW, nEmployeeListH, nEmployeeListW, nPriorityListH, nPriorityListW, nStatusListH, nStatusListW;

  private int StartLine;
  /**
   * Caller cell last pressed; the value dialog's OK button and the Enter key write the typed text
   * into this row and column of the caller table.
   */
  private int editCallerCol = 0;
  private int editCallerRow = 0;
  /**
   * Target cell for the list dialogs and the problem/solution dialog. These dialogs are non-modal,
   * so the choice lands in whatever cell was pressed last when the list item is released, not
   * necessarily the cell that opened the dialog.
   */
  private int editCol = 0;
  private int editRow = 0;
  /**
   * Column that makeRowVisible scrolls to; DoBottom sets it to 2, the first-name column of the
   * caller table.
   */
  private int elementSort = 0;
  /**
   * Outcome flag shared with Update: -1 means success, 0 means nothing was done or the user
   * declined, 1 means failure. Each save and delete handler sets it to -1 before calling Update
   * and reads it afterwards.
   */
  private int error = 0;
  private int loading = 0;
  /**
   * Row count of the caller model taken by DoBottom and used by scrollRowToTop(int) to clamp its
   * target row.
   */
  private int maxRow = 0;
  private int schoolRow = 0;
  /**
   * Step of the guided entry that starts when a caller is picked: 1 received-by, 2 area, 3
   * assigned-to, 4 problem text. The list handlers advance it only when the next column of the
   * call row is still blank.
   */
  private int sequence = 0;

  /**
   * True until callerSetTable first runs; that first run builds a one-row blank table and appends
   * the caller headers, which must happen only once.
   */
  private boolean callerJustStarted = true;
  private boolean dateCheck = false;
  /**
   * True until SetTable first runs; while it is true UpdateMemberTable skips loadAll and SetTable
   * builds the blank one-row table and appends the headers.
   */
  private boolean justStarted = true;
  /**
   * Filters for the next loadAll, set by the ALL, FIXED and NOT FIXED buttons; loadAll picks its
   * query from them and then clears all three, so each button press affects one reload.
   */
  private boolean showAll = false;
  private boolean showFixed = false;
  private boolean showNotFixed = false;

  /**
   * Header vectors handed to the table models; they are filled once by createCallerTableHeaders
   * and createTableHeaders.
   */
  private Vector callerHeaders = new Vector(1,1);
  private Vector headers = new Vector(1,1);
  /**
   * Row data shared by loadAll and loadCaller; each load replaces it with a new vector, so
   * SetTable or callerSetTable has to run right after the load it belongs to, before the other
   * load replaces it.
   */
  private Vector rows = new Vector(1, 1);

  TableColumnModel columnModel;

  private Color lightBlueColor = new Color(210 ,255, 255);
  private Color lightGreenColor = new Color(232, 255, 232);
  private Color panelbg = new Color(95,145,143);
  private Color yellowColor = new Color(255,255,210);
  private Color titleColor = new Color(96,0,96);

  private Container callerPane = null;
  private Container pane = null;

  private Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
  private Cursor standardCursor = new Cursor(Cursor.DEFAULT_CURSOR);

  /**
   * Clocks that keep the date and time labels of the two title panels current; each is created and
   * started when its title panel is built.
   */
  private DavTimer Timer;
  private DavTimer callerTimer;

  private Dimension callerScreen = null;
  private Dimension screen = null;

  /**
   * Frame for the loading progress bar, rebuilt by showProgress and disposed by loadAllThread.
   */
  private JFrame progressFrame = new JFrame();

  /**
   * Letter bar of the caller dialog, one grid row with room for 28 buttons.
   */
  private JPanel alphaClick1 = new JPanel(new GridLayout(1,28));
  private JPanel areaPanel = new JPanel();
  private JPanel blankPanel = new JPanel(new GridLayout(7,1));
  private JPanel bottomPanel = new JPanel();
  private JPanel callPanel = new JPanel();
  private JPanel callerSouthPanel = new JPanel(new BorderLayout());
  private JPanel callerTitlePanel = new JPanel();
  private JPanel centerPanel = new JPanel(new BorderLayout());
  private JPanel employeePanel = new JPanel();
  private JPanel jCallerPanel1 = new JPanel();
  private JPanel jPanel1 = new JPanel();
  private JPanel masterPanel = new JPanel(new BorderLayout());
  private JPanel newValueButtonPanel = new JPanel();
  private JPanel newValueMasterPanel = new JPanel(new GridLayout(2,1));
  private JPanel newValuePanel = new JPanel(new FlowLayout());
  private JPanel priorityPanel = new JPanel();
  private JPanel problemLabelPanel = new JPanel();
  private JPanel problemPanel = new JPanel(new BorderLayout());
  private JPanel solutionLabelPanel = new JPanel();
  private JPanel solutionPanel = new JPanel(new BorderLayout());
  private JPanel southPanel = new JPanel(new BorderLayout());
  private JPanel statusPanel = new JPanel();
  private JPanel titlePanel = new JPanel();
  private JPanel topPanel = new JPanel();

  private JComboBox areaCombo = new JComboBox();
  private JComboBox callCombo = new JComboBox();
  private JComboBox employeeCombo = new JComboBox();
  private JComboBox priorityCombo = new JComboBox();
  private JComboBox statusCombo = new JComboBox();

  /**
   * Holds the terms dialog made by doTerms so its CLOSE button can dispose it.
   */
  private JDialog TermDialog = null;
  /**
   * All list and edit dialogs are non-modal and owned by this frame, so the main window stays
   * usable while one is open.
   */
  private JDialog areaDial = new JDialog(this, "Problem Area List", false);
  private JDialog callDial = new JDialog(this, "Call Back/Made Yes-No", false);
  private JDialog callerDial = new JDialog(this, "Caller List", false);
  private JDialog newValueDial = new JDialog(this, "Enter Value: ", false);
  private JDialog priorityDial = new JDialog(this, "Priority List", false);
  private JDialog problemSolutionDial = new JDialog(this, "Problem and Solution", false);
  private JDialog setupDial = new JDialog(this, "Setup", false);
  private JDialog statusDial = new JDialog(this, "Problem Status List", false);
  private JDialog techDial  = new JDialog(this, "Employee List", false);

  private JList areaList;
  private JList callList;
  private JList employeeList;
  private JList priorityList;
  private JList statusList;

  /**
   * Scroll pane replaced by SetTable on every rebuild; the caller version below is replaced by
   * callerSetTable.
   */
  private JScrollPane TableScroll = new JScrollPane();
  private JScrollPane callerTableScroll = new JScrollPane();

  private JSlider sl1 = new JSlider();
  private JSlider sl2 = new JSlider();

  /**
   * Both tables are recreated on each rebuild, so listeners and renderers are attached again by
   * SetTable and callerSetTable rather than kept from the old table.
   */
  private JTable callerTable = null;
  private JTable memberTable = null;

  private JTextArea observationArea = new JTextArea(2,200);
  private JTextArea observationArea2 = new JTextArea(2,200);
  private JTextArea problemArea = new JTextArea(50,50);
  private JTextArea solutionArea = new JTextArea(50,50);

  private JTextField dateFromSetupT = new JTextField();
  private JTextField dateFromT = new JTextField();
  private JTextField dateToSetupT = new JTextField();
  private JTextField dateToT = new JTextField();
  private JTextField enterValueT = new JTextField();

  private Master master = null;

  private PAMSLabel DateLabelL;
  private PAMSLabel TimeLabelL;
  private PAMSLabel callerDateLabelL;
  private PAMSLabel callerTimeLabelL;
  private PAMSLabel callerTitleLabelL;
  private PAMSLabel titleLabelL;

  /**
   * Four result sets so that results from Query, CQuery, DQuery and EQuery can be open together;
   * each is overwritten only when its own query succeeds and is read by getValue, getValue2,
   * getValue3 or getValue4.
   */
  private ResultSet CentralQuery  = null;
  private ResultSet CentralQuery2  = null;
  private ResultSet CentralQuery3  = null;
  private ResultSet CentralQuery4  = null;

  private SysFile sysData = null;

  /**
   * Sorters wrap the models and are what the JTables display, so view rows can differ from model
   * rows once a header has been clicked.
   */
  private TableSorter callerSorter = null;
  private TableSorter sorter = null;

  /**
   * Its fixVector turns a row vector into the two-dimensional array each table model keeps, given
   * the row and column counts.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  private callerTableModel callerModel;
  /**
   * Letter that DoBottom compares first-name initials against, set by HandleMultiples.
   */
  private char TrueLetter;
  private defTableModel model;

  /**
   * Source of the combo boxes, fetched by key such as categories, employees, priority or status,
   * whose items fill the lists and the code lookups.
   */
  private manualReader createCombo = new manualReader();

  private uGabProgress pBar;

  /**
   * Static owner of the terms dialog; nothing in this class assigns it, so that dialog is created
   * with a null owner.
   */
  private static JFrame fm = null;

  /** 
   * Builds the screen and places its background on the given panel.
   */
  public stuCallSystem(Master m, JPanel jd)
  {
  	// The given panel only receives the background color. The rest follows the one-argument
  	// constructor, except that the date-to setup field is not filled and buildLists is not called.
  	jd.setBackground(panelbg);
    setTitle( " JPams Tech Support System ");
    setDefaults();

    master = m;
    dlink = new DataLink(master);
    sysData = new SysFile(master);
    myYearS = sysData.getSchoolYear();
    schoolYearS = myYearS;
    schoolDistrictS = sysData.getDistrictNumber();
    schoolNumberS = sysData.getSchoolNumber();
    String selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname " +
                        "FROM sponsor WHERE spschool = '" + schoolNumberS + "' and " +
                        "spdistrict = '" + schoolDistrictS + "'";
    // If this first query fails, CentralQuery stays null, last() below throws, and the outer catch
    // keeps the values already taken from SysFile.
    Query(selectName);

    try
    {
      // last() moves to the final matching row, so when several sponsor rows match, the last one
      // supplies the name, state and district.
      CentralQuery.last();
      try
      {
        schoolNameS = CentralQuery.getString("spname");
      }
      catch(NullPointerException npe)
      {
        schoolNameS = sysData.getSchoolName().trim();
      }
      try
      {
        nowState = CentralQuery.getString("spstate");
      }
      catch(NullPointerException npe)
      {
        schoolNameS = sysData.getSchoolName().trim();
      }
      try
      {
        schoolDistrictS = CentralQuery.getString("spdistrict");
      }
      catch(NullPointerException npe)
      {
        schoolDistrictS = sysData.getDistrictNumber();
      }
    }
    catch(Exception exc)  {}

    setTitle( " JPams Tech Support System" + getVersDate());

    // The school number is taken again from SysFile, while schoolDistrictS keeps the value read
    // from the sponsor row.
    schoolNumberS = sysData.getSchoolNumber();
    schoolYearS = myYearS;

    // AlphaLookGeneral fills the caller letter bar and setButtonPanel fills southPanel;
    // createScreen then places southPanel, titlePanel and jPanel1 in the frame, so the first two
    // must run before it.
    AlphaLookGeneral();
    setButtonPanel();
    createScreen();
    
    dateFromSetupT.setText(dateFromS);
    
    // justStarted is still true here, so this builds only the blank one-row table without reading
    // calls; the setup dialog's OK button performs the first database load.
    UpdateMemberTable();
    showSetup();
    toFront();
    setupDial.toFront();
  }
  
  /** 
   * Builds the screen together with its selection lists.
   */
  public stuCallSystem(Master m)
  {
    // super sets the title at once; it is replaced below with the version appended.
    super( " JPams Tech Support System ");
    setDefaults();

    master = m;
    dlink = new DataLink(master);
    sysData = new SysFile(master);
    myYearS = sysData.getSchoolYear();
    schoolYearS = myYearS;
    schoolDistrictS = sysData.getDistrictNumber();
    schoolNumberS = sysData.getSchoolNumber();
    String selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname " +
                        "FROM sponsor WHERE spschool = '" + schoolNumberS + "' and " +
                        "spdistrict = '" + schoolDistrictS + "'";
    // Same sponsor lookup as the other constructor, with the same fallback to the SysFile values
    // when the query or the row is missing.
    Query(selectName);

    try
    {
      CentralQuery.last();
      try
      {
        schoolNameS = CentralQuery.getString("spname");
      }
      catch(NullPointerException npe)
      {
        schoolNameS = sysData.getSchoolName().trim();
      }
      try
      {
        nowState = CentralQuery.getString("spstate");
      }
      catch(NullPointerException npe)
      {
        schoolNameS = sysData.getSchoolName().trim();
      }
      try
      {
        schoolDistrictS = CentralQuery.getString("spdistrict");
      }
      catch(NullPointerException npe)
      {
        schoolDistrictS = sysData.getDistrictNumber();
      }
    }
    catch(Exception exc)  {}

    setTitle( " JPams Tech Support System " + getVersDate());

    schoolNumberS = sysData.getSchoolNumber();
    schoolYearS = myYearS;
    // Same build order as the other constructor: letter bar and button panel first, then the frame
    // layout that places them.
    AlphaLookGeneral();
    setButtonPanel();
    createScreen();
    
    dateFromSetupT.setText(dateFromS);
    dateToSetupT.setText(dateToS);
    
    // Builds the blank call table; the real load waits for the setup OK button, which reads both
    // date fields filled just above.
    UpdateMemberTable();
    showSetup();
    toFront();
    setupDial.toFront();
    // Runs last because it fills the list dialogs and wires listeners that write into memberTable,
    // which must already exist.
    buildLists();
  }
  /**
   * Creates the JPanel with the buttons for this screen.
   */
  public void setButtonPanel( )
  {
    Color popupColor = yellowColor;
    
    JPanel space1Panel = new JPanel();
    JPanel space2Panel = new JPanel();
    // A grid of two rows by seven columns with 10-pixel gaps; the eleven buttons added at the end
    // fill it in the order added, row by row.
    JPanel buttonPanel = new JPanel( new GridLayout( 2,7,10,10 ) );
    space1Panel.setBackground( popupColor );
    buttonPanel.setBackground( popupColor );
    space2Panel.setBackground( popupColor );
    southPanel.add( space1Panel, "North" );
    southPanel.add( space2Panel, "South" );
    southPanel.add( buttonPanel, "Center" );

    PAMSButton SetupB = new PAMSButton( "SETUP", "Setup the Constraints" );
    PAMSButton helpB = new PAMSButton( "HELP", "Review Help From Online Manual" );
    PAMSButton termsB = new PAMSButton( "TERMS", "Display JCAMPUS Terms of Use" );
    PAMSButton PrintB = new PAMSButton( "PRT 911 Audit", "Print Report" );
    PAMSButton QuitB = new PAMSButton( "QUIT", "Quit this program  Ctrl-Q" );
    PAMSButton saveNewB = new PAMSButton( "SAVE NEW", "Saves New Call" );
    PAMSButton saveB = new PAMSButton( "SAVE UPDATE", "Saves Update to Existing Call" );
    PAMSButton delB = new PAMSButton( "DELETE", "Deletes Selected Call" );
    PAMSButton notFixedB = new PAMSButton( "NOT FIXED", "Show Calls that have not Been Completed" );
    PAMSButton fixedB = new PAMSButton( "FIXED", "Show Calls that have been Completed" );
    PAMSButton allB = new PAMSButton( "ALL", "Show All Calls" );
    PAMSButton dupB = new PAMSButton( "DUP", "Duplicate a Call" );

    
    allB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        // Display all calls no filter date
        showAll = true;
        // loadAll sees showAll, runs the unfiltered query sorted by date, and then clears the
        // flag.
        UpdateMemberTable();
      }
    });
    dupB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        try
        {
          // Columns 1 to 17 of the selected call are copied into the entry row 0, leaving its
          // column 0 as it was, so SAVE NEW can store the copy as a new call.
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,1).toString().trim(), 0,1);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,2).toString().trim(), 0,2);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,3).toString().trim(), 0,3);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,4).toString().trim(), 0,4);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,5).toString().trim(), 0,5);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,6).toString().trim(), 0,6);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,7).toString().trim(), 0,7);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,8).toString().trim(), 0,8);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,9).toString().trim(), 0,9);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,10).toString().trim(), 0,10);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,11).toString().trim(), 0,11);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,12).toString().trim(), 0,12);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,13).toString().trim(), 0,13);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,14).toString().trim(), 0,14);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,15).toString().trim(), 0,15);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,16).toString().trim(), 0,16);
          memberTable.getModel().setValueAt( memberTable.getModel().getValueAt(editRow,17).toString().trim(), 0,17);
        }
        catch(NullPointerException npe){}

        // The dialog is filled from the selected row and editRow is then set to 0, so the dialog's
        // OK button writes the edited problem and solution into the entry row rather than the
        // original call.
        problemArea.setText( memberTable.getModel().getValueAt(editRow,12).toString().trim() );
        solutionArea.setText( memberTable.getModel().getValueAt(editRow,17).toString().trim() );
        problemSolutionDial.show();
        editRow = 0;
      }
    });
    notFixedB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        // Display all calls that has not been fixed
        showNotFixed = true;
        // loadAll sees showNotFixed and selects every call whose status is neither Fixed nor
        // Finished, regardless of date.
        UpdateMemberTable();
      }
    });
    fixedB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        // Display all calls that have been fixed
        showFixed = true;
        // loadAll sees showFixed and selects calls whose status is Fixed or Finished, regardless
        // of date.
        UpdateMemberTable();
      }
    });
    saveNewB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        System.out.println("In savenewb actionlistener");
        // Every value of a new call is read from row 0, the entry row that loadAll places first.
        newCallDate = memberTable.getModel().getValueAt(0,1).toString().trim();
        newCallPriority = memberTable.getModel().getValueAt(0,2).toString().trim();
        // formatString keeps only the first character: a priority of 5 stays 5, and an empty
        // priority becomes an empty string.
        newCallPriority = formatString(newCallPriority,1);
        newCallLName = memberTable.getModel().getValueAt(0,3).toString().trim();
        newCallFName = memberTable.getModel().getValueAt(0,4).toString().trim();
        newCallPosition = memberTable.getModel().getValueAt(0,5).toString().trim();
        newCallDistrict = memberTable.getModel().getValueAt(0,6).toString().trim();
        newCallSchool = memberTable.getModel().getValueAt(0,7).toString().trim();
        newCallPhone = memberTable.getModel().getValueAt(0,8).toString().trim();
        newCallRecBy = memberTable.getModel().getValueAt(0,9).toString().trim();
        newCallArea = memberTable.getModel().getValueAt(0,10).toString().trim();
        newCallAssign = memberTable.getModel().getValueAt(0,11).toString().trim();
        newCallProblem =memberTable.getModel().getValueAt(0,12).toString().trim();
        newCallFixBy = memberTable.getModel().getValueAt(0,13).toString().trim();
        newCallStatus = memberTable.getModel().getValueAt(0,14).toString().trim();
        newCallCallBack = memberTable.getModel().getValueAt(0,15).toString().trim();
        // Only the first letter of the call-back answers is stored, so Yes becomes Y and No
        // becomes N.
        if ( newCallCallBack.length() > 1 )
        {
          newCallCallBack = newCallCallBack.substring(0,1);
        }
        newCallCallMade = memberTable.getModel().getValueAt(0,16).toString().trim();
        if ( newCallCallMade.length() > 1 )
        {
          newCallCallMade = newCallCallMade.substring(0,1);
        }
        newCallSolution = memberTable.getModel().getValueAt(0,17).toString().trim();

        // fixData trims these texts and turns each single quote into a backquote, which is why
        // they are concatenated below without sqlText.
        newCallProblem = fixData( newCallProblem );
        newCallSolution = fixData( newCallSolution );

        String insertCall = "INSERT INTO call (callpriority, recby, callerlname, callerfname, " +
          "callerpos, callerdist, " + "callerphone, area, problem, solution, callback, callmade, " +
          "status, fixby, assignto, calldate, callerschool) VALUES ('" + sqlText(newCallPriority) + "', " +
          "'" + sqlText(newCallRecBy) + "', '" + sqlText(newCallLName) + "', '" + sqlText(newCallFName) + "', '" +
           sqlText(newCallPosition) + "', '" + sqlText(newCallDistrict) + "', '" + sqlText(newCallPhone) + "', '" +
           sqlText(newCallArea) + "', '" + newCallProblem + "', '" + newCallSolution + "', '" +
           sqlText(newCallCallBack) + "', '" + sqlText(newCallCallMade) + "', '" + sqlText(newCallStatus) + "', '" +
           sqlText(newCallFixBy) + "', '" + sqlText(newCallAssign) + "', '" + sqlText(newCallDate) + "', '" +
           sqlText(newCallSchool) + "')";

        // Set before the checks; only the catch below or a failure reported inside Update changes
        // it.
        error = -1;

        // A new call with neither a first nor a last name is not saved; a message is shown and
        // the entry row is kept.
        if (newCallLName.equals("") && newCallFName.equals(""))
        {
          error = 0;
          JOptionPane.showMessageDialog(stuCallSystem.this,"Please Enter First or Last Name");
          return;
        }
        else
        {
          try
          {
            System.out.println("Doing insert");
        	Update(insertCall);
          }
          catch(Exception ex)
          {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(stuCallSystem.this,ex+"","Error",JOptionPane.ERROR_MESSAGE);
            error = 1;
            return;
          }
        }

        // The table is reloaded after any insert that Update returned from, including one whose
        // statement failed and was reported there, and the entry row's date is then reset to
        // today.
        UpdateMemberTable();
        today = getLDate();
        memberTable.getModel().setValueAt( today, 0,1);
      }
    });
    saveB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        // editRow is the row last pressed in the call table; its column 0 id selects the record to
        // change.
        newCallId = memberTable.getModel().getValueAt(editRow,0).toString().trim();
        newCallDate = memberTable.getModel().getValueAt(editRow,1).toString().trim();
        newCallPriority = memberTable.getModel().getValueAt(editRow,2).toString().trim();
        newCallPriority = formatString(newCallPriority,1);
        newCallLName = memberTable.getModel().getValueAt(editRow,3).toString().trim();
        newCallFName = memberTable.getModel().getValueAt(editRow,4).toString().trim();
        newCallPosition = memberTable.getModel().getValueAt(editRow,5).toString().trim();
        newCallDistrict = memberTable.getModel().getValueAt(editRow,6).toString().trim();
        newCallSchool = memberTable.getModel().getValueAt(editRow,7).toString().trim();
        newCallPhone = memberTable.getModel().getValueAt(editRow,8).toString().trim();
        newCallRecBy = memberTable.getModel().getValueAt(editRow,9).toString().trim();
        newCallArea = memberTable.getModel().getValueAt(editRow,10).toString().trim();
        newCallAssign = memberTable.getModel().getValueAt(editRow,11).toString().trim();
        newCallProblem = memberTable.getModel().getValueAt(editRow,12).toString().trim();
        newCallFixBy = memberTable.getModel().getValueAt(editRow,13).toString().trim();
        newCallStatus = memberTable.getModel().getValueAt(editRow,14).toString().trim();
        newCallCallBack = memberTable.getModel().getValueAt(editRow,15).toString().trim();
        if ( newCallCallBack.length() > 1 )
        {
          newCallCallBack = newCallCallBack.substring(0,1);
        }
        newCallCallMade = memberTable.getModel().getValueAt(editRow,16).toString().trim();
        if ( newCallCallMade.length() > 1 )
        {
          newCallCallMade = newCallCallMade.substring(0,1);
        }
        newCallSolution = memberTable.getModel().getValueAt(editRow,17).toString().trim();

        newCallProblem = fixData( newCallProblem );
        newCallSolution = fixData( newCallSolution );

        String updateCall = "UPDATE call SET callpriority = '" + sqlText(newCallPriority) + "', recby = '" +
          sqlText(newCallRecBy) + "', callerlname = '" + sqlText(newCallLName) + "', callerfname = '" + sqlText(newCallFName) +
          "', callerpos = '" + sqlText(newCallPosition) + "', callerdist = '" + sqlText(newCallDistrict) +
          "', callerphone = '" + sqlText(newCallPhone) + "', area = '" + sqlText(newCallArea) + "', problem = '" +
          newCallProblem + "'," + " solution = '" + newCallSolution + "', callback = '" +
          sqlText(newCallCallBack) + "'," + " callmade = '" + sqlText(newCallCallMade) + "', status = '" +
          sqlText(newCallStatus) + "'," + " fixby = '" + sqlText(newCallFixBy) + "', assignto = '" + sqlText(newCallAssign) +
          "'," + " calldate = '" + sqlText(newCallDate) + "', callerschool = '" + sqlText(newCallSchool) + "'" +
          " WHERE callid = '" + sqlText(newCallId) + "'";

        error = -1;

        try
        {
          // Update catches SQLException itself and sets error to 1, so a failed statement shows
          // "Error Saving".
          Update(updateCall);
        }
        catch(Exception ex)
        {
          error = 1;
        }

        // error is -1 or 1 on this path, so one of the two messages below always appears.
        switch ( error )
        {
          case -1:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Update Saved");
            break;
          case 1:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Error Saving");
            break;
          default:
            break;
        }
      }
    });
    delB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        // The id of the row last pressed chooses the record; the confirm dialog comes before any
        // database change.
        newCallId = memberTable.getModel().getValueAt(editRow,0).toString().trim();
        String deleteCall = "DELETE FROM call WHERE callid = '" + sqlText(newCallId) + "'";
        error = -1;
        int selection = JOptionPane.showConfirmDialog(stuCallSystem.this,
          "Delete Currently Selected Record?", "Delete Record", JOptionPane.YES_NO_OPTION,
          JOptionPane.QUESTION_MESSAGE );

        // Only a Yes answer runs the delete; No or closing the confirm dialog sets error to 0.
        if ( selection == JOptionPane.YES_OPTION )
        {
          try
          {
            Update(deleteCall);
          }
          catch(Exception ex)
          {
            error = 1;
          }
        }
        else
        {
          error = 0;
        }

        switch ( error )
        {
          case -1:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Record Deleted");
            // On success the 18 cells of the row are blanked in place instead of reloading, so the
            // row stays visible but empty until the next reload.
            for (int i = 0 ; i < 18 ; i ++)
            {
              memberTable.getModel().setValueAt("",editRow,i);
            }
            break;
          case 0:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Record Was NOT Deleted");
            break;
          case 1:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Error Deleting Record");
            break;
          default:
            break;
        }
      }
    });
    
    PrintB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
      }
    });
    SetupB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        // SETUP only shows again the dialog built by showSetup; its fields keep their last text.
        setupDial.show();
      }
    });
    termsB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        // doTerms builds a new dialog on each press and returns null after showing its own error
        // message, so only a real dialog is stored and shown.
        TermDialog = doTerms();
        if ( TermDialog != null )
        {
          TermDialog.show();
        }
      }
    });
    QuitB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        // Removes the frame's components and disposes it; the setup dialog is a separate window
        // and is disposed on its own.
        removeAll();
        dispose();
        try
        {
          setupDial.dispose();
        }
        catch(NullPointerException npe)  { }
      }
    });
    helpB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
      	doHelpDialog();
      }
    });
    buttonPanel.add( SetupB );
    buttonPanel.add( saveNewB );
    buttonPanel.add( saveB );
    buttonPanel.add( delB );
    buttonPanel.add( notFixedB );
    buttonPanel.add( fixedB );
    buttonPanel.add( allB );
    buttonPanel.add( dupB );
    buttonPanel.add( QuitB );
    buttonPanel.add( helpB );
    buttonPanel.add( termsB );
  }
  /**
   * Sets widths, editors, tool tips and colors of the caller table columns.
   * @param tempTable the caller table
   */
  public void setCallerColumns( JTable tempTable )
  {
    TableColumn column = null;
    tempTable.setRowHeight(17);
    // One read-only text field serves as the editor for every column; the models also report no
    // cell as editable, so values change only through the dialogs.
    JTextField UneditableTextField = new JTextField();
    
    UneditableTextField.setEditable(false);
    tempTable.setCellSelectionEnabled( false );
    tempTable.setRowSelectionAllowed( true );

    // Initialize column width according to column names
    int lastSize = callerHeadersArray.length;

    // Widths derived from these two bases: id 43, the two names 100 each, columns 3 to 5 at 110,
    // phone 99 pixels.
    int thin = 35;
    int extrawide = 120;

    // Runs over the seven caller headers; the table must have been built with callerHeaders or
    // getColumn fails for a missing index.
    for ( int i = 0; i < lastSize; i++ )
    {
      column = tempTable.getColumnModel().getColumn( i );
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

      switch ( i )
      {
        case 0:
          column.setPreferredWidth(thin + 8);  //caller id
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Caller ID");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;

        case 1:  //caller lname
          column.setPreferredWidth(extrawide - 20);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Caller Last Name");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;

        case 2:  //caller fname
          column.setPreferredWidth(extrawide - 20);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Caller First Name");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;

        case 3:   //caller position
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          column.setPreferredWidth(extrawide - 10);
          renderer.setBackground( lightGreenColor );
          renderer.setToolTipText("Caller District");
          column.setCellRenderer( renderer );
          break;

        case 4:   //caller district
          column.setPreferredWidth(extrawide - 10);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Caller School");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;

        case 5:
          column.setPreferredWidth(extrawide - 10);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("callerposition");
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;

        case 6:
          column.setPreferredWidth(extrawide - 21);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("callerphone");
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;

        default:
          break;
      }
    }
  }

  public void setCallerTitlePanel()
  {
    // A new panel is made on each call, so createCallerScreen must call this before it adds
    // callerTitlePanel to the dialog.
    callerTitlePanel = new JPanel(new BorderLayout());
    PAMSLabel callerTitleLabelL1 = new PAMSLabel( callerTitle , 20 , "" , false, false,titleColor,panelbg);

    callerTitleLabelL = new PAMSLabel( "", 12 , "" , false, false,yellowColor,panelbg);
    JPanel callerDateTimePanel = new JPanel(new GridLayout(2,1));
    JPanel callerTitlePanel2 = new JPanel(new  GridLayout(1,2));

    callerTitlePanel2.setBackground( panelbg );
    callerTitlePanel2.add(callerTitleLabelL1);

    callerDateLabelL = new PAMSLabel("","",false,false);
    callerTimeLabelL = new PAMSLabel("","",false,false);

    // Each call creates and starts another timer for the new date and time labels.
    callerTimer = new DavTimer(callerDateLabelL,callerTimeLabelL);

    callerDateTimePanel.add(callerDateLabelL);       
    JPanel callerDoublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    callerDoublePanel.setBackground( panelbg );
    callerDoublePanel.add(callerTimeLabelL);       
    callerDateTimePanel.add(callerDoublePanel);
    callerTitlePanel.setBackground( panelbg );
    callerDateTimePanel.setBackground( panelbg );
    callerTitlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));;

    callerTitlePanel.add(callerTitlePanel2, "Center" );
    callerTitlePanel.add(callerDateTimePanel, "East");
    callerTimer.start();
  }

  public String getFileText(String FileName)
  {
    // The path is Directory, then the name, then .txt; addFileText changes Directory as a side
    // effect.
    FileName =Directory+FileName+".txt";
    int inBytes;
    String formattedText = "";

    try
    {
      FileInputStream inFile = new FileInputStream(FileName);
      // available() gives the byte count read in one call; any failure, including a missing file,
      // returns an empty string.
      inBytes = inFile.available();

      byte inBuf[] = new byte[inBytes];

      inFile.read(inBuf, 0, inBytes);

      // The bytes are decoded with the platform default charset.
      formattedText = new String(inBuf);
    }
    catch(Exception ioe) {}
    return formattedText;
  }

  public void setMemberColumns( JTable tempTable )
  {
    TableColumn column = null;
    tempTable.setRowHeight(17);
    JTextField UneditableTextField = new JTextField();
    
    UneditableTextField.setEditable(false);
    tempTable.setCellSelectionEnabled( false );
    tempTable.setRowSelectionAllowed( true );

    // Initialize column width according to column names
    int lastSize = HeadersArray.length;

    // Resulting widths: id 38, date 63, priority 23, names 60 each, position 52 from (120 - 15) /
    // 2 with integer division, district 70, school 65, phone 74, received-by and fixed-by 38, area
    // 40, assigned 45, problem and solution 120, status 65, the two call-back columns 36 pixels.
    int thin = 28;
    int normal = 60;
    int wide = 65;
    int extrawide = 120;
   
    // Walks the 18 headers; each case sets width, the shared read-only editor, tool tip and
    // background for one model column.
    for ( int i = 0; i < lastSize; i++ )
    {
      column = tempTable.getColumnModel().getColumn( i );
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

      switch ( i )
      {
        case 0:
          column.setPreferredWidth(thin + 10);  //call id
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Call ID");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;

        case 1:  //call date
          column.setPreferredWidth(thin + 35);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Call Date");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;

        case 2:  //call priority
          column.setPreferredWidth(thin - 5);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Call Priority");
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;

        case 3:   //caller lname
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          column.setPreferredWidth(extrawide / 2);
          renderer.setBackground( lightGreenColor );
          renderer.setToolTipText("Caller Last Name");
          column.setCellRenderer( renderer );
          break;

        case 4:   //caller fname
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          column.setPreferredWidth(extrawide / 2);
          renderer.setBackground( lightGreenColor );
          renderer.setToolTipText("Caller First Name");
          column.setCellRenderer( renderer );
          break;

        case 5:
          column.setPreferredWidth((extrawide - 15) / 2);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Caller's Employment Position");
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;

        case 6:
          column.setPreferredWidth(wide + 5);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Caller's District");
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;

        case 7:
          column.setPreferredWidth(wide);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Caller's School");
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;

        case 8:
          column.setPreferredWidth(normal + 14);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Caller's Phone Number");
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;

        case 9:
          column.setPreferredWidth(thin + 10);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Call Received By");
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;

        case 10:
          column.setPreferredWidth(normal - 20);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Problem Area of Call");
          renderer.setBackground( lightBlueColor );
          column.setCellRenderer( renderer );
          break;

        case 11:
          column.setPreferredWidth(thin + 17);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Problem Assigned To");
          renderer.setBackground( lightGreenColor );
          column.setCellRenderer( renderer );
          break;

        case 12:
          column.setPreferredWidth(extrawide);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("The Problem");
          renderer.setBackground( lightGreenColor );
          column.setCellRenderer( renderer );
          break;

        case 13:
          column.setPreferredWidth(thin + 10);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Problem Fixed By");
          renderer.setBackground( lightGreenColor );
          column.setCellRenderer( renderer );
          break;

        case 14:
          column.setPreferredWidth(wide);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Call Status");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;

        case 15:
          column.setPreferredWidth(thin + 8);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Is a Call Back Required?");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;

        case 16:
          column.setPreferredWidth(thin + 8);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Was a Call Back Made?");
          renderer.setBackground( yellowColor );
          column.setCellRenderer( renderer );
          break;

        case 17:
          column.setPreferredWidth(extrawide);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("The Solution to Problem");
          renderer.setBackground( lightGreenColor );
          column.setCellRenderer( renderer );
          break;

        default:
          break;
      }
    }
  }

  public void setTitlePanel()
  {
    // Rebuilds titlePanel; createScreen calls this before placing titlePanel in the frame.
    titlePanel = new JPanel(new BorderLayout());
    PAMSLabel titleLabelL1 = new PAMSLabel( title , 20 , "" , false, false,titleColor,panelbg);

    titleLabelL = new PAMSLabel( "", 12 , "" , false, false,yellowColor,panelbg);
    JPanel dateTimePanel = new JPanel(new GridLayout(2,1));
    JPanel TitlePanel = new JPanel(new  GridLayout(1,2));

    TitlePanel.setBackground( panelbg );
    TitlePanel.add(titleLabelL1);
    TitlePanel.add(titleLabelL);
    DateLabelL = new PAMSLabel("","",false,false);
    TimeLabelL = new PAMSLabel("","",false,false);

    // The clock keeps the main window's date and time labels current once started below.
    Timer = new DavTimer(DateLabelL,TimeLabelL);

    dateTimePanel.add(DateLabelL);       
    JPanel doublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    doublePanel.setBackground( panelbg );
    doublePanel.add(TimeLabelL);       
    dateTimePanel.add(doublePanel);
    titlePanel.setBackground( panelbg );
    dateTimePanel.setBackground( panelbg );
    titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));;

    titlePanel.add(TitlePanel, "Center" );
    titlePanel.add(dateTimePanel, "East");
    Timer.start();
  }

  /** 
   * Returns the version string
   * 
   * @return the version string
   */
  public String getVersion()
  {
  	return sVersion;
  }

  public void DoBottom( )
  {
    // elementSort ends as 2, the first-name column, which both this scan and the later
    // makeRowVisible use.
    elementSort = callerSorter.getSortColNum();

    if ( elementSort == 0 )
    {
      elementSort = 1;
    }
    elementSort = 2;  //first name column

    // Row 0 is the blank entry row and the last row is the TOTAL row, so the scan starts at row 1
    // and stops at index maxRow - 1.
    maxRow = callerModel.getRowCount();
    char Compared = ' ';
    Object CompareObj = null;
    String Compare = "";
    
    boolean found = false;

    for (int i = 0,low = ( maxRow - 1 ) ; i < low && !found; )
    {
      i++;

      // The inner loop reads one cell and advances i. Null cells are passed over, reaching index
      // maxRow - 1 after a read returns without scrolling, and a blank name goes on to the next
      // row.
      for ( ; ; )
      {
        // callerModel is read in model order, which loadCaller fetched by first name, so the first
        // name at or after the letter marks where that letter begins.
        CompareObj = callerModel.getValueAt(i, elementSort);
        i++;

        if (CompareObj == null && i < low)
        {
          continue;
        }
        else if ( i == low )
        {
          return;
        }

        Compare = CompareObj.toString();

        if ( !Compare.trim().equals("") )
        {
          Compare = Compare.toUpperCase();
          Compared = Compare.charAt(0);
          // Characters compare by code after uppercasing, so a name starting with m becomes M and
          // matches a press of M or of any earlier letter.
          if ( Compared >= TrueLetter )
          {
            try
            {
              // i has already passed the matched row, so i - 2 is one row above it; scrollRowToTop
              // then scrolls callerTable so that row sits near the top.
              scrollRowToTop( i - 2 );
            }
            catch(ArrayIndexOutOfBoundsException aioobe) {}
            found = true;
            break;
          }
          else
          {
            Compare = "";
          }
          break;
        }
      }
    }
    if ( !found )
    {
      // If the scan ends without a match, the view goes to the end of the list.
      scrollRowToTop( maxRow );
    }
  }

  /**
   * Day count per month with February at 28, raised to 29 when the year is divisible by 4; for
   * example month 2 with year 24 gives 29 and with year 23 gives 28. A month outside 1 to 12
   * returns 28.
   */
  public int GetLastDayOfMonth( int myMonth , int myYear2001 )
  {
  	int myYear = myYear2001;
    int returnlastDay = 28;

    switch ( myMonth )
    {
      case 1:
        returnlastDay = 31;
        break;

      case 2:
        returnlastDay = 28;
        break;

      case 3:
        returnlastDay = 31;
        break;

      case 4:
        returnlastDay = 30;
        break;

      case 5:
        returnlastDay = 31;
        break;

      case 6:
        returnlastDay = 30;
        break;

      case 7:
        returnlastDay = 31;
        break;

      case 8:
        returnlastDay = 31;
        break;

      case 9:
        returnlastDay = 30;
        break;

      case 10:
        returnlastDay = 31;
        break;

      case 11:
        returnlastDay = 30;
        break;

      case 12:
        returnlastDay = 31;
        break;

      default:
        break;
    }
    if ( ( myYear % 4 ) == 0)
    {
      if ( myMonth == 2)
      {
        returnlastDay = 29;
      }
    }
    return returnlastDay;
  }

  /**
   * Looks up one datatab row by element and joins desc1, desc2 and element; for example desc1
   * Call, desc2 Date and element CD give Call Date - CD. Null parts are left out, and an SQL error
   * shows a dialog and returns what was built so far.
   */
  public String assignToolTip(String dtVarName) {		
		String tt = "";							//string to return

		String dtQuery = null;					//query to execute if dtVar != null
		
		//need to query datatab for toolTip info
		dtQuery = "select element,desc1,desc2 from datatab where element = '" + sqlText(dtVarName) + "' limit 1";

		try {
			ResultSet dtrs = dlink.executeQuery(dtQuery, false);

			// first() returns false on an empty result and leaves getRow at 0, which the check
			// below relies on.
			dtrs.first();        		//move to first row
			int rows = dtrs.getRow();	//0 when the query returned no rows
//			if no rows, SQL can't do what you ask because dtVar not in datatab
			if (rows == 0)
		   	 return tt;
				
			if (dtrs.getString("desc1") != null) { 
				tt = dtrs.getString("desc1").trim(); }
			if (dtrs.getString("desc2") != null) { 
				tt = tt + " " + dtrs.getString("desc2").trim(); }
			if (dtrs.getString("element") != null) { 
				tt = tt + " - " + dtrs.getString("element").trim(); }
		} catch (java.sql.SQLException e) {
			String message = "SQL Error: " + e;
	 		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		} //end try-catch
	
	return tt;
		
  }

  public void createCallerTableHeaders()
  {
    // Appends to the field each time, so it must run only once; callerSetTable guards it with
    // callerJustStarted.
    for (int i = 0; i < sCallerA.length; i++)
    {
      callerHeaders.addElement(sCallerA[i]);
    }
  }
  
  public void createTableHeaders()
  {
    // Appends to the field each time; a second run would double the column list, so SetTable
    // guards it with justStarted.
    for (int i = 0; i < sHeaderA.length; i++)
    {
      headers.addElement(sHeaderA[i]);
    }
  }
  /**
   * Builds, but does not show, a terms dialog filled line by line from a file named terms in the
   * working directory; the caller shows it and stores it in TermDialog for the CLOSE button.
   * Returns null after its own error message when the file is missing or unreadable.
   */
  public JDialog doTerms()
  {
		FileReader fr = null;
		BufferedReader br = null;

    	SimpleAttributeSet style = new SimpleAttributeSet();
    	JDialog jd = new JDialog(fm,"Terms of Use",false);

    	Container jp = jd.getContentPane();
    	jp.setLayout(new BorderLayout(5,5));

    	JTextPane jtp = new JTextPane();
    	Document doc = jtp.getDocument();
    	jp.add(jtp);

    	jtp.setEditable(false);
    	jtp.setBorder(new BevelBorder( BevelBorder.LOWERED ));

	try
	{
  		// The name has no directory, so it resolves against the working directory of the program.
  		fr = new FileReader("terms");
	}
 	catch (FileNotFoundException e)
	{
  		JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
		JOptionPane.ERROR_MESSAGE);
  		JDialog msg = opt.createDialog(pane, "Error");
  		msg.show();
  		return null;
	}

	br = new BufferedReader(fr);

	StyleConstants.setFontSize(style, 12);
	StyleConstants.setForeground(style, Color.black);


	try
	{
  		for (String line;(line = br.readLine())!= null;)
  		{
    			// Each line is appended at the current end with a newline restored, since readLine
    			// strips it.
    			doc.insertString(doc.getLength(), line + "\n", style);
  		}
	}
	catch (BadLocationException be)
	{
	}
	catch (IOException e)
	{
  		JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
		JOptionPane.ERROR_MESSAGE);
  		JDialog msg = opt.createDialog(pane, "Error");
  		msg.show();
  		return null;
	}

    	// Placing the text pane in the scroll pane moves it out of the content pane it was first
    	// added to, since a component has one parent.
    	JScrollPane jsp = new JScrollPane(jtp,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
	JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    	jp.add(jsp,BorderLayout.CENTER);

    	JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));

    	PAMSButton butt1 = new PAMSButton("    CLOSE    ","Close Terms Window");
    	bp.add(butt1);


    	butt1.addActionListener(new ActionListener()
    	{
      		public void actionPerformed(ActionEvent e)
      		{
        		// TermDialog must hold this dialog by then; the TERMS button stores it before
        		// showing.
        		butt1_actionPerformed(e);
      		}
    	});

    	jp.add(bp,BorderLayout.SOUTH);
    	jd.setLocation(70,70);
    	jd.setSize(640,480);

	return jd;
  }
  /**
   * Reformats the text of a date field in place: six characters MMDDYY become MM/DD/YY and eight
   * slash-free characters MMDDYYYY become MM/DD/YYYY, then the result passes through GetADate,
   * FormatDate and MiscFunctions.makeDate before being written back.
   */
  public void showDate( JTextField datetxt )
  {
    String curDateStr = datetxt.getText();

    if ( curDateStr.length() == 6 )
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);

      curDateStr = month + "/" + day + "/" + year;
    }

    else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);

      curDateStr = month + "/" + day + "/" + year;
    }

    if ( curDateStr != null )
    {
      curDateStr = curDateStr.trim();
    }

    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;

    // GetADate can leave UsersInputDate null; an empty string is passed on instead.
    if ( newDateStr == null )
    {
      newDateStr = "";
    }

    // format the date
    FormatDate fd = new FormatDate( newDateStr );
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate( formDateStr, "/", 11, 8, 9 );

    dateCheck = false;

    if ( dateCheck )
    {
      int setMonth = Integer.parseInt( finDateStr.substring( 0, 2 ) );
      int setDay = Integer.parseInt( finDateStr.substring( 3, 5 ) );
      int setYear = Integer.parseInt( finDateStr.substring( 6, 10 ) );
      Calendar today = new GregorianCalendar( setYear, setMonth,setDay );

      int day = today.get( Calendar.DAY_OF_WEEK );

      if ( ( day == Calendar.SATURDAY ) || ( day == Calendar.SUNDAY ) )
      {
        JOptionPane.showMessageDialog(this,"The CHOSEN DAY FALLS ON A WEEKEND.",
          "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE );
        return;
      }

      datetxt.setText( finDateStr );
    }
    else
    {
      datetxt.setText( finDateStr );
    }
  }
  /**
   * Same reformatting as the field version but returns the result; an empty input is first
   * replaced by a fixed default date so there is always something to parse.
   */
  public String showDate( String aDate )
  {
    String curDateStr = aDate;

    if ( curDateStr.equals("") )
    {
      curDateStr = "01/01/2002";
    }

    if ( curDateStr.length() == 6 )
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);

      curDateStr = month + "/" + day + "/" + year;
    }

    else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);

      curDateStr = month + "/" + day + "/" + year;
    }

    if ( curDateStr != null )
    {
      curDateStr = curDateStr.trim();
    }

    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;

    if ( newDateStr == null )
    {
      newDateStr = "";
    }

    // format the date
    FormatDate fd = new FormatDate( newDateStr );
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate( formDateStr, "/", 11, 8, 9 );

    dateCheck = false;

    if ( dateCheck )
    {
      int setMonth = Integer.parseInt( finDateStr.substring( 0, 2 ) );
      int setDay = Integer.parseInt( finDateStr.substring( 3, 5 ) );
      int setYear = Integer.parseInt( finDateStr.substring( 6, 10 ) );
      Calendar today = new GregorianCalendar( setYear, setMonth,setDay );

      int day = today.get( Calendar.DAY_OF_WEEK );

      if ( ( day == Calendar.SATURDAY ) || ( day == Calendar.SUNDAY ) )
      {
        JOptionPane.showMessageDialog(this,"The CHOSEN DAY FALLS ON A WEEKEND.",
          "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE );
        return "";
      }
    }

    return finDateStr;
  }

  // Separate result sets so that several queries can be open at once
  void CQuery(String Query)
  {
    try
    {
    	// On failure CQuery2 keeps its previous value, so a reader can see a stale result; every
    	// chained exception is printed with the query text.
    	CentralQuery2 = dlink.executeQuery(Query,false); 
    }
    catch(SQLException e)
    {
      SQLException ex = e;
      while( ex != null )
      {
        String message3 = "SQL Exception in CQuery: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
        System.out.println("Attempted Query: " + Query);
      }
    }
  }


  void DQuery(String Query)
  {
    try
    {
    	// Same as CQuery but for CentralQuery3, which likewise keeps its old value when this query
    	// fails.
    	CentralQuery3 = dlink.executeQuery(Query,false);
    }
    catch(SQLException e)
    {
      SQLException ex = e;
      while( ex != null )
      {
        String message3 = "SQL Exception in DQuery: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
        System.out.println("Attempted Query: " + Query);
      }
    }
  }

  void EQuery(String Query)
  {
    try
    {
    	// Same pattern for CentralQuery4; the failing query text is printed without a label.
    	CentralQuery4 = dlink.executeQuery(Query,false);
    }
    catch(SQLException e)
    {
      SQLException ex = e;
      while( ex != null )
      {
        String message3 = "SQL Exception in EQuery: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
        System.out.println(Query);
      }
    }
  }
  void Query(String Query)
  {
    try
    {
    	// Used by the constructors, loadAll and loadCaller; on failure CentralQuery keeps its
    	// previous, possibly closed, result, and the readers then get empty strings or an
    	// SQLException.
    	CentralQuery = dlink.executeQuery(Query,false);
    }
    catch(SQLException e)
    {
      SQLException ex = e;
      while( ex != null )
      {
        String message3 = "SQL Exception in Query: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
        System.out.println(Query);
      }
    }
  }

  /**
   * Builds a new model, sorter, JTable and scroll pane for the call table on every call and adds
   * the scroll pane to jPanel1, which callers clear first. The first call makes one blank row and
   * the headers; later calls use rows, which loadAll must have filled just before.
   */
  void SetTable( int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight )
  {
    if ( justStarted )
    {
      justStarted = false;

      createTableHeaders( );

      int numCols = headers.size();
      Vector dummyv = new Vector( 1, 1 );
      for ( int ii = 0; ii < numCols; ii++ )
      {
        dummyv.addElement( "" );
      }

      Vector temprows = new Vector( 1, 1 );
      temprows.addElement( dummyv );

      // fixVector turns the row vector into the array the model keeps, sized rows by headers.
      Object[][] obj = objArray.fixVector( temprows, temprows.size(), headers.size() );
      model = new defTableModel( obj, headers );

      sorter = new TableSorter( model );
      memberTable = new JTable( sorter );
      new ExcelAdapter(memberTable);
      memberTableListens( memberTable );
      memberTableListens2( memberTable );
      memberTable.setRowSelectionAllowed( true );
      changeCursor1( memberTable );
    }
    else
    {
      Object[][] obj = objArray.fixVector( rows, rows.size(), headers.size() );
      model = new defTableModel( obj, headers );
      sorter = new TableSorter( model );
      memberTable = new JTable( sorter );
      // Header-click sorting is attached only to tables from this branch; the first blank table
      // gets no header listener from the sorter.
      sorter.addMouseListenerToHeaderInTable( memberTable );
      memberTable.setSelectionBackground( lightBlueColor );
      memberTableListens( memberTable );
      memberTableListens2( memberTable );
      changeCursor1( memberTable );
      new ExcelAdapter(memberTable);
    }

    // Both scroll bars always show, and with auto resize off the widths from setMemberColumns are
    // kept instead of being stretched to fit.
    TableScroll = new JScrollPane( memberTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
    // jPanel1 has a null layout, so these bounds place the table at y 135 under the date fields
    // and the two observation areas drawn by buildLayout.
    TableScroll.setBounds( TableStartLeft, TableStartTop, TableWidth, TableHeight );
    memberTable.setPreferredScrollableViewportSize( new Dimension( TableWidth, TableHeight ) );
    memberTable.setAutoResizeMode( memberTable.AUTO_RESIZE_OFF );
    memberTable.setFont( new Font( "Times", Font.PLAIN, 10 ) );

    setMemberColumns( memberTable );

    memberTable.getTableHeader().addMouseListener(new MouseAdapter( )
    {
      public void mousePressed( MouseEvent me )
      {
        // A double press on a header scrolls this table's view back to the top before calling
        // scrollRowToTop.
        if ( me.getClickCount() > 1 )
        {
          TableScroll.getVerticalScrollBar().setValue( 0 );
          scrollRowToTop( 0 );
        }
      }
    });
    jPanel1.add( TableScroll );
  }

  /**
   * Maps a digit to itself and a letter of either case to its uppercase form, for example q gives
   * Q; any other character gives an empty string.
   */
  String TurnString(char key)
  {
    String returnedString = "";
    switch (key)
    {
      case ('0'):
        returnedString = "0";
        break;

      case ('1'):
        returnedString = "1";
        break;

      case ('2'):
        returnedString = "2";
        break;

      case ('3'):
        returnedString = "3";
        break;

      case ('4'):
        returnedString = "4";
        break;

      case ('5'):
        returnedString = "5";
        break;

      case ('6'):
        returnedString = "6";
        break;

      case ('7'):
        returnedString = "7";
        break;

      case ('8'):
        returnedString = "8";
        break;

      case ('9'):
        returnedString = "9";
        break;

      case ('A'):
      case ('a'):
        returnedString = "A";
        break;

      case ('B'):
      case ('b'):
        returnedString = "B";
        break;

      case ('C'):
      case ('c'):
        returnedString = "C";
        break;

      case ('D'):
      case ('d'):
        returnedString = "D";
        break;

      case ('E'):
      case ('e'):
        returnedString = "E";
        break;

      case ('F'):
      case ('f'):
        returnedString = "F";
        break;

      case ('G'):
      case ('g'):
        returnedString = "G";
        break;

      case ('H'):
      case ('h'):
        returnedString = "H";
        break;

      case ('I'):
      case ('i'):
        returnedString = "I";
        break;

      case ('J'):
      case ('j'):
        returnedString = "J";
        break;

      case ('K'):
      case ('k'):
        returnedString = "K";
        break;

      case ('L'):
      case ('l'):
        returnedString = "L";
        break;

      case ('M'):
      case ('m'):
        returnedString = "M";
        break;

      case ('N'):
      case ('n'):
        returnedString = "N";
        break;

      case ('O'):
      case ('o'):
        returnedString = "O";
        break;

      case ('P'):
      case ('p'):
        returnedString = "P";
        break;

      case ('Q'):
      case ('q'):
        returnedString = "Q";
        break;

      case ('R'):
      case ('r'):
        returnedString = "R";
        break;

      case ('S'):
      case ('s'):
        returnedString = "S";
        break;

      case ('T'):
      case ('t'):
        returnedString = "T";
        break;

      case ('U'):
      case ('u'):
        returnedString = "U";
        break;

      case ('V'):
      case ('v'):
        returnedString = "V";
        break;

      case ('W'):
      case ('w'):
        returnedString = "W";
        break;

      case ('X'):
      case ('x'):
        returnedString = "X";
        break;

      case ('Y'):
      case ('y'):
        returnedString = "Y";
        break;

      case ('Z'):
      case ('z'):
        returnedString = "Z";
        break;

      default:
        returnedString = "";
        break;
    }
    return returnedString;
  }

  void butt1_actionPerformed(ActionEvent e)
  {
    // Closes the terms dialog and gives the focus back to the main frame.
    TermDialog.dispose();
    requestFocus();
  }

  /**
   * Same rebuild as SetTable for the caller table, added to jCallerPanel1. It uses the shared rows
   * vector, so on any call after the first, loadCaller must be the last loader to have run.
   */
  void callerSetTable( int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight )
  {
    if ( callerJustStarted )
    {
      callerJustStarted = false;

      createCallerTableHeaders( );

      int numCols = callerHeaders.size();
      Vector dummyv = new Vector( 1, 1 );
      for ( int ii = 0; ii < numCols; ii++ )
      {
        dummyv.addElement( "" );
      }

      Vector temprows = new Vector( 1, 1 );
      temprows.addElement( dummyv );

      Object[][] obj = objArray.fixVector( temprows, temprows.size(), callerHeaders.size() );
      callerModel = new callerTableModel( obj, callerHeaders );

      callerSorter = new TableSorter( callerModel );
      callerTable = new JTable( callerSorter );
      callerTableListens( callerTable );
      callerTable.setRowSelectionAllowed( true );
      new ExcelAdapter(callerTable);
    }
    else
    {
      // rows must hold caller rows here with seven columns each; fixVector sizes the array from
      // callerHeaders.
      Object[][] obj = objArray.fixVector( rows, rows.size(), callerHeaders.size() );
      callerModel = new callerTableModel( obj, callerHeaders );
      callerSorter = new TableSorter( callerModel );
      callerTable = new JTable( callerSorter );
      callerSorter.addMouseListenerToHeaderInTable( callerTable );
      callerTable.setSelectionBackground( lightBlueColor );
      callerTableListens( callerTable );
    }

    callerTableScroll = new JScrollPane( callerTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
    // Placed at y 25, just below the letter bar that AlphaLookGeneral puts at the top of
    // jCallerPanel1.
    callerTableScroll.setBounds( TableStartLeft, TableStartTop, TableWidth, TableHeight );
    callerTable.setPreferredScrollableViewportSize( new Dimension( TableWidth, TableHeight ) );
    callerTable.setAutoResizeMode( callerTable.AUTO_RESIZE_OFF );
    callerTable.setFont( new Font( "Times", Font.PLAIN, 10 ) );

    setCallerColumns( callerTable );

    callerTable.getTableHeader().addMouseListener(new MouseAdapter( )
    {
      public void mousePressed( MouseEvent me )
      {
        if ( me.getClickCount() > 1 )
        {
          callerTableScroll.getVerticalScrollBar().setValue( 0 );
          scrollRowToTop( 0 );
        }
      }
    });
    jCallerPanel1.add( callerTableScroll );
  }

  private void setAsDateField( JTextField tempsField )
  {
    tempsField = new JTextField();
    tempsField.setPreferredSize( new Dimension( 70,19 ) );
    tempsField.setBackground( yellowColor );
    tempsField.setEditable( false );
  }

  private void getConnection(){
        
    	try
        {
            // Loads the PostgreSQL driver class so JDBC can find it, then opens the calldb
            // database on the host in Master.STATEIP through Master.connect.
            Class.forName("org.postgresql.Driver");
	    String url = "jdbc:postgresql://" + Master.STATEIP + "/calldb";
            con = Master.connect(url);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this,e,"Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Same connection as getConnection but returned instead of stored; after a failure, which is
     * shown in a dialog, it returns null, and Update then fails on that null.
     */
    private Connection doConnect()
    {
    	Connection cSQL = null;
        try
        {
            Class.forName("org.postgresql.Driver");
	    String url = "jdbc:postgresql://" + Master.STATEIP + "/calldb";
            cSQL = Master.connect(url);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this,e,"Error",JOptionPane.ERROR_MESSAGE);
        }
        
       return cSQL;
     }

  private void setDefaults()
  {
  }

  private String getDistrict(String districtNumber)
  {
    PAMSComboBox matchCombo = createCombo.getBox("districts");
    // A district number that is not an integer throws NumberFormatException to the caller, since
    // nothing here catches it.
    int originalDistrict = Integer.parseInt(districtNumber);
    int max = matchCombo.getItemCount();

    for (int spot = 0; spot < max; spot++)
    {
      matchCombo.setSelectedIndex(spot);
    }

    Object compare = matchCombo.getSelectedItem();
    if (compare != null)
    {
      String compS = compare.toString().trim();
      if (compS.length() > 1)
      {
        int indexSpace = compS.indexOf(' ', 1);
        compS = compS.substring(0,indexSpace);
        if ( Integer.parseInt(compS) == originalDistrict )
          return compS.substring(indexSpace + 1 , compS.length());
      }
    }
    return "";
  }

  private String getDistrictInitials(String districtNumber)
  {
    PAMSComboBox matchCombo = createCombo.getBox("districts_init");
    String districtName = "";
    int spot = 0;

    // One leading zero is removed and the rest is used as the item index in the districts_init
    // box; for example 07 gives index 7, and an item reading 7 ABC yields ABC.
    if (districtNumber.startsWith("0"))
    {
      districtNumber = districtNumber.substring(1,districtNumber.length());
    }

    districtNumber = districtNumber.trim();

    try
    {
      spot = Integer.parseInt(districtNumber);
      districtName = matchCombo.getItemAt(spot).toString().trim();
      System.out.println(districtName);
      int indexSpace = districtName.indexOf(' ', 1);
      if (indexSpace > 0)
        districtName = districtName.substring(indexSpace,districtName.length());

      districtName = districtName.trim();
      // An empty item falls back to D plus the number, for example D7. Any exception, such as
      // non-numeric input or a missing item, returns the name built so far, usually empty.
      if (districtName.length() < 1)
        districtName = "D" + districtNumber;

        System.out.println("DN: " + districtName);
    }
    catch(Exception exc) { }
    return districtName;
  }

  private void setFileText(String FileName,String input)
  {
    try
    {
      // Overwrites the whole file under Directory; an IOException is ignored and nothing is
      // written.
      PrintWriter printwrite = new PrintWriter(new FileWriter(Directory + FileName + ".txt"));
      System.out.println(Directory+FileName+".txt");
      printwrite.print(input);
      printwrite.close();
    }
    catch( IOException ioe) { }
  }

  /**
   * Today's date as MM/dd/yyyy, the form used for the setup range, the entry row and the call date
   * column.
   */
  private String getLDate()
  {
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();

    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }

  /**
   * Current time as two-digit 12-hour hours and minutes with a space on each side and no AM or PM
   * marker.
   */
  private String getLTime()
  {
    SimpleDateFormat timeform = new SimpleDateFormat();
    String timeformat = " hh:mm ";
    String currtime = null;
    GregorianCalendar realDate = new GregorianCalendar();

    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    return currtime;
  }

  private String getLastLDate()
  {
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();

    realDate.add( Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

    // same day one year earlier
    String lastYear = currdate.substring( currdate.length() - 4, currdate.length() );
    // The last four characters are the year; replacing them with the year minus one keeps month
    // and day, so a date in year Y becomes the same day in Y - 1.
    int lastYearNum = Integer.parseInt( lastYear ) - 1;
    currdate = currdate.substring( 0, currdate.length() - 4 ) + String.valueOf( lastYearNum );

    return currdate;
  }

  private void getManualEntry(String FileName, String input)
  {
    // Fetches the box for the key to see whether the manual already has entries for it.
    JComboBox newCombo = createCombo.getBox(input);
    int max = newCombo.getItemCount();
    System.out.println("MAX: " + max);
    // An entry is appended to the file only when the box for that key has fewer than two items.
    if ( max < 2 )
    {
      System.out.println("ADDING FILE ENTRY" + input);
      addFileText(FileName,input);
    }
  }

  private String getNextLDate()
  {
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();

    realDate.add( Calendar.SECOND, 3);
    dateform.applyPattern( dateformat );
    currdate = dateform.format( realDate.getTime() );

    // same day one year later
    String lastYear = currdate.substring( currdate.length() - 4, currdate.length() );
    // Same splice as getLastLDate but with the year plus one, giving the same month and day a year
    // later.
    int lastYearNum = Integer.parseInt( lastYear ) + 1;
    currdate = currdate.substring( 0, currdate.length() - 4 ) + String.valueOf( lastYearNum );

    return currdate;
  }

  private String getSlotM(JTable table, int row, int col)
  {
    String slotValue = "";
    try
    {
      slotValue = table.getValueAt(row,col).toString();

      // A value of one character or less is treated as empty: TOTAL: with its trailing space trims
      // to TOTAL:, while a single 5 gives an empty string. A null cell also gives an empty string.
      if ( slotValue.length() > 1 )
      {
        slotValue = slotValue.trim();
      }
      else
      {
        slotValue = "";
      }
    }
    catch(NullPointerException npe)
    {
      slotValue = "";
    }
    return slotValue;
  }

  private Statement getStatement(){
        
        Statement tempstmt = null;
		try
        {
            // con is set only by getConnection; if it is null the exception is shown in a dialog
            // and null is returned.
            tempstmt = con.createStatement();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this,e,"Error",JOptionPane.ERROR_MESSAGE);
        }
        return tempstmt;
      
    }

  /**
   * Splits the text of a TimeCounter into hours and minutes and stores them in its static
   * HourCount and MinuteCount, shared by every instance. For example 12:30 gives 12 and 30, :45
   * gives 0 and 45, 930 gives 9 and 30, and 45 gives 0 and 45. Empty text leaves both counts
   * unchanged.
   */
  private void getTimeInts(TimeCounter tempCount)
  {
    String hourS = "";
    String minuteS = "";
    String tempS = tempCount.currentTextField.getText().trim();
    if (tempS.length() < 1)
      return;

    int indexColon = tempS.indexOf(':',0);

    try
    {
      if (indexColon > -1) //Found a colon
      {
        if (indexColon > 0) //Found colon with something before it, ie 12:00
        {
          hourS = tempS.substring(0,indexColon);
          minuteS = tempS.substring(indexColon + 1, tempS.length());
        }
        else  //Nothing before the colon, ie :00
        {
          hourS = "0";
          minuteS = tempS.substring(indexColon + 1, tempS.length());
        }
      }
      else
      {
        if (tempS.length() > 2) //No colon, the last two digits are minutes
        {
          hourS = tempS.substring(0,tempS.length() - 2);
          // Without a colon the last two characters are minutes, so 1015 splits into 10 and 15.
          minuteS = tempS.substring(tempS.length() - 2, tempS.length());
        }
        else  //Only minutes
        {
          minuteS = tempS;
        }
      }
    }
    catch(NullPointerException npe)
    {
      return;
    }
    catch(ArrayIndexOutOfBoundsException aioobe)
    {
      return;
    }

    TimeCounter.HourCount = TurnInt(hourS);
    TimeCounter.MinuteCount = TurnInt(minuteS);
  }

  /**
   * Reads one column of the current CentralQuery row, trimmed. A null value or a null result set
   * gives an empty string, and so does an SQLException such as an unknown column or no current
   * row.
   */
  private String getValue(String Field)
  {
    String temp = "";
    try
    {
      try
      {
        temp = CentralQuery.getString(Field).trim();
      }
      catch(NullPointerException npe){}
    }
    catch(SQLException sqle){}
   
    return temp;
  }

  /**
   * Same as getValue for the result left by CQuery in CentralQuery2.
   */
  private String getValue2(String Field)
  {
    String temp = "";
    try
    {
      try
      {
        temp = CentralQuery2.getString(Field).trim();
      }
      catch(NullPointerException npe){}
    }
    catch(SQLException sqle){}
   
    return temp;
  }

  /**
   * Same as getValue for the result left by DQuery in CentralQuery3.
   */
  private String getValue3(String Field)
  {
    String temp = "";
    try
    {
      try
      {
        temp = CentralQuery3.getString(Field).trim();
      }
      catch(NullPointerException npe){}
    }
    catch(SQLException sqle){}
   
    return temp;
  }

  /**
   * Same as getValue for the result left by EQuery in CentralQuery4.
   */
  private String getValue4(String Field)
  {
    String temp = "";
    try
    {
      try
      {
        temp = CentralQuery4.getString(Field).trim();
      }
      catch(NullPointerException npe){}
    }
    catch(SQLException sqle){}
   
    return temp;
  }

  private String getVersDate()
  {
    return getVersion();
  }

  private void AlphaLookGeneral()
  {
    System.out.println("in AlphaLookGeneral()");
    // Builds the letter bar of the caller dialog; each letter button calls HandleMultiples, which
    // scrolls the caller table to the first first-name with that initial.
    PAMSKeyButton CLEAR = new PAMSKeyButton( "Clr" );
    PAMSKeyButton N0 = new PAMSKeyButton( " 0 " );
    PAMSKeyButton N1 = new PAMSKeyButton( " 1 " );
    PAMSKeyButton N2 = new PAMSKeyButton( " 2 " );
    PAMSKeyButton N3 = new PAMSKeyButton( " 3 " );
    PAMSKeyButton N4 = new PAMSKeyButton( " 4 " );
    PAMSKeyButton N5 = new PAMSKeyButton( " 5 " );
    PAMSKeyButton N6 = new PAMSKeyButton( " 6 " );
    PAMSKeyButton N7 = new PAMSKeyButton( " 7 " );
    PAMSKeyButton N8 = new PAMSKeyButton( " 8 " );
    PAMSKeyButton N9 = new PAMSKeyButton( " 9 " );
    PAMSKeyButton A = new PAMSKeyButton( " A " );
    PAMSKeyButton B = new PAMSKeyButton( " B " );
    PAMSKeyButton C = new PAMSKeyButton( " C " );
    PAMSKeyButton D = new PAMSKeyButton( " D " );
    PAMSKeyButton E = new PAMSKeyButton( " E " );
    PAMSKeyButton F = new PAMSKeyButton( " F " );
    PAMSKeyButton G = new PAMSKeyButton( " G " );
    PAMSKeyButton H = new PAMSKeyButton( " H " );
    PAMSKeyButton I = new PAMSKeyButton( " I " );
    PAMSKeyButton J = new PAMSKeyButton( " J " );
    PAMSKeyButton K = new PAMSKeyButton( " K " );
    PAMSKeyButton L = new PAMSKeyButton( " L " );
    PAMSKeyButton M = new PAMSKeyButton( " M " );
    PAMSKeyButton N = new PAMSKeyButton( " N " );
    PAMSKeyButton O = new PAMSKeyButton( " O " );
    PAMSKeyButton P = new PAMSKeyButton( " P " );
    PAMSKeyButton Q = new PAMSKeyButton( " Q " );
    PAMSKeyButton R = new PAMSKeyButton( " R " );
    PAMSKeyButton S = new PAMSKeyButton( " S " );
    PAMSKeyButton T = new PAMSKeyButton( " T " );
    PAMSKeyButton U = new PAMSKeyButton( " U " );
    PAMSKeyButton V = new PAMSKeyButton( " V " );
    PAMSKeyButton W = new PAMSKeyButton( " W " );
    PAMSKeyButton X = new PAMSKeyButton( " X " );
    PAMSKeyButton Y = new PAMSKeyButton( " Y " );
    PAMSKeyButton Z = new PAMSKeyButton( " Z " );

    // Mnemonics let Alt plus the letter press the matching button from the keyboard.
    A.setMnemonic( (int)'A' );
    B.setMnemonic( (int)'B' );
    C.setMnemonic( (int)'C' );
    D.setMnemonic( (int)'D' );
    E.setMnemonic( (int)'E' );
    F.setMnemonic( (int)'F' );
    G.setMnemonic( (int)'G' );
    H.setMnemonic( (int)'H' );
    I.setMnemonic( (int)'I' );
    J.setMnemonic( (int)'J' );
    K.setMnemonic( (int)'K' );
    L.setMnemonic( (int)'L' );
    M.setMnemonic( (int)'M' );
    N.setMnemonic( (int)'N' );
    O.setMnemonic( (int)'O' );
    P.setMnemonic( (int)'P' );
    Q.setMnemonic( (int)'Q' );
    R.setMnemonic( (int)'R' );
    S.setMnemonic( (int)'S' );
    T.setMnemonic( (int)'T' );
    U.setMnemonic( (int)'U' );
    V.setMnemonic( (int)'V' );
    W.setMnemonic( (int)'W' );
    X.setMnemonic( (int)'X' );
    Y.setMnemonic( (int)'Y' );
    Z.setMnemonic( (int)'Z' );
    // jCallerPanel1 uses a null layout, so the bar is placed by bounds across the top, with the
    // caller table at y 25 below it.
    alphaClick1.setBounds( 0, 0, 650, 25 );
    alphaClick1.setBackground( yellowColor );

    N0.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('0');
      }
    });
    N1.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('1');
      }
    });
    N2.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('2');
      }
    });
    N3.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('3');
      }
    });
    N4.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('4');
      }
    });
    N5.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('5');
      }
    });
    N6.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('6');
      }
    });
    N7.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('7');
      }
    });
    N8.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('8');
      }
    });
    N9.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('9');
      }
    });
    A.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('A');
      }
    });
    B.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('B');
      }
    });
    C.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('C');
      }
    });
    D.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('D');
      }
    });
    E.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('E');
      }
    });
    F.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('F');
      }
    });
    G.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('G');
      }
    });
    H.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('H');
      }
    });
    I.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('I');
      }
    });
    J.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('J');
      }
    });
    K.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('K');
      }
    });
    L.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('L');
      }
    });
    M.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('M');
      }
    });
    N.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('N');
      }
    });
    O.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('O');
      }
    });
    P.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('P');
      }
    });
    Q.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('Q');
      }
    });
    R.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('R');
      }
    });
    S.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('S');
      }
    });
    T.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('T');
      }
    });
    U.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('U');
      }
    });
    V.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('V');
      }
    });
    W.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('W');
      }
    });
    X.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('X');
      }
    });
    Y.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('Y');
      }
    });
    Z.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        HandleMultiples('Z');
      }
    });
    CLEAR.addActionListener( new ActionListener( )
    {
      public void actionPerformed( ActionEvent ae )
      {
        // Clr scrolls as A does, which brings the start of the first-name list back into view.
        HandleMultiples('A');
      }
    });

    // The letter buttons and Clr are added left to right, 27 buttons in a grid of 28 cells.
    alphaClick1.add( A );
    alphaClick1.add( B );
    alphaClick1.add( C );
    alphaClick1.add( D );
    alphaClick1.add( E );
    alphaClick1.add( F );
    alphaClick1.add( G );
    alphaClick1.add( H );
    alphaClick1.add( I );
    alphaClick1.add( J );
    alphaClick1.add( K );
    alphaClick1.add( L );
    alphaClick1.add( M );
    alphaClick1.add( N );
    alphaClick1.add( O );
    alphaClick1.add( P );
    alphaClick1.add( Q );
    alphaClick1.add( R );
    alphaClick1.add( S );
    alphaClick1.add( T );
    alphaClick1.add( U );
    alphaClick1.add( V );
    alphaClick1.add( W );
    alphaClick1.add( X );
    alphaClick1.add( Y );
    alphaClick1.add( Z );
    alphaClick1.add( CLEAR );
    jCallerPanel1.add( alphaClick1 );
  }

  /**
   * Doubles the string countCopies times, so the length grows by a factor of two per pass; ab with
   * 2 gives abababab. Zero or a negative count returns it unchanged.
   */
  private String CopyChar(String valueS, int countCopies)
  {
    for (int i = 0; i < countCopies; i++)
    {
      valueS = valueS + valueS;
    }

    return valueS;
  }

  /**
   * Centers a value: after trimming it adds a space on both sides once for every two characters
   * short of cut, then truncates to cut. ab with cut 6 gives two spaces, ab, two spaces; with cut
   * 5 the six-character result is cut to five, leaving one trailing space.
   */
  private String CutLineC(String valueS, int cut)
  {
    valueS = valueS.trim();
    int length = valueS.length();

    for (int i = 0; i < (cut - length) ; i++,i++)
    {
      valueS = " " + valueS + " ";
    }
    if (valueS.length() > cut)
    {
      valueS = valueS.substring(0,cut);
    }
    return valueS;
  }

  /**
   * Right-aligns by padding on the left to cut characters, or keeps the first cut characters when
   * longer; ab with 4 gives two spaces then ab, and abcdef with 4 gives abcd.
   */
  private String CutLineL(String valueS, int cut)
  {
    valueS = valueS.trim();
    int length = valueS.length();

    for (int i = 0; i < (cut - length) ; i++)
    {
      valueS = " " + valueS;
    }
    if (valueS.length() > cut)
    {
      valueS = valueS.substring(0,cut);
    }
    return valueS;
  }

  /**
   * Left-aligns by padding on the right to cut characters, truncating longer values the same way
   * as CutLineL.
   */
  private String CutLineR(String valueS, int cut)
  {
    valueS = valueS.trim();
    int length = valueS.length();

    for (int i = 0; i < (cut - length) ; i++)
    {
      valueS = valueS + " ";
    }
    if (valueS.length() > cut)
    {
      valueS = valueS.substring(0,cut);
    }
    return valueS;
  }

  private void Execute(String Exe)
  {
    try
    {
    	// Runs the statement through dlink, not through the connection Update opens; each chained
    	// failure is only printed.
    	dlink.execute(Exe,false);
    }
    catch(SQLException e)
    {
      SQLException ex = e;
      while( ex != null )
      {
        String message3 = "SQL Exception: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
  }

  private void HandleMultiples(char TargetLetter)
  {
    // TrueLetter must be set before DoBottom runs, since DoBottom compares first-name initials
    // against it.
    CurrentText = TurnString( TargetLetter );
    StartLine = 0;
    TrueLetter = TargetLetter;

    DoBottom( );
  }

  private void LoadStudSet()
  {
  }

  /**
   * Leading zeros and sign characters are removed while more than one character remains, then the
   * rest is parsed, so the sign is dropped: -05 gives 5, 007 gives 7 and 0 stays 0. Empty, null or
   * non-numeric input gives 0.
   */
  private int TurnInt(String tempS)
  {
    int retInt = 0;

    try
    {
      try
      {
        tempS = tempS.trim();
        if (tempS.length() >= 1)
        {
          while (tempS.length() > 1 && ( tempS.startsWith("0") ||
            tempS.startsWith("-") ||tempS.startsWith("+") ))
          {
            tempS = tempS.substring(1,tempS.length()).trim();
          }
        }
        else
        {
          return 0;
        }
        retInt = Integer.parseInt(tempS);
      }
      catch (NumberFormatException nfe){}
    }
    catch (NullPointerException npe){}
    return retInt;
  }

  /**
   * Runs the statement on a new JDBC connection made for each call, and the connection is
   * closed here. When the connection fails, doConnect returns null and the NullPointerException
   * reaches the button's catch.
   */
  private void Update( String UpdateS )
  {
    Connection cUpd = null;
    Statement sUpd = null;
    try
    {
      System.out.println("About to execute: \n" + UpdateS);
      // A null connection makes createStatement throw a NullPointerException, which passes the
      // SQLException catch and, after the finally block, reaches the caller.
      cUpd = doConnect();
      sUpd = cUpd.createStatement();
      int rows = sUpd.executeUpdate(UpdateS);
      System.out.println("rows saved = "+rows);
        
      
    }
    catch (SQLException ex)
    {
      displayError(ex);
      // Update's one report of failure to its callers, through the shared error field, after the
      // error dialog.
      error = 1;
    }
    finally
    {
      // Statement and connection are closed in the finally block whether the statement ran or not;
      // errors while closing are ignored.
      try
      {
        if (sUpd != null)
          sUpd.close();
      }
      catch (SQLException sqle) {}
      try
      {
        if (cUpd != null)
          cUpd.close();
      }
      catch (SQLException sqle) {}
    }
  }

  // Doubles single quotes so the value can sit inside a quoted SQL literal
  private String sqlText( String value )
  {
    if ( value == null )
    {
      return null;
    }
    // For example it's becomes it''s; a null value returns null, which string concatenation writes
    // as the word null.
    return value.replace( "'", "''" );
  }

  private void UpdateCallerTable()
  {
    // reload the callers from the database
    if (!callerJustStarted)
    {
      // removeAll also drops the letter bar from jCallerPanel1, which is why it is added back
      // after the new table.
      jCallerPanel1.removeAll();
      callerTableScroll.removeAll();

      try
      {
        // A NullPointerException during the load is swallowed, and the table is then rebuilt from
        // whatever rows holds.
        loadCaller();
      }
      catch(NullPointerException npe) {}
    }
    
    // Same bounds as the first build in createCallerScreen, so the new table replaces the old one
    // in the same place.
    callerSetTable(0,25,690,200);
    jCallerPanel1.add( alphaClick1 );
    callerBuildLayout( );
  }

  private void UpdateMemberTable()
  {
    System.out.println("Here and justStarted is: " + justStarted);
    // reload the calls from the database
    if (!(justStarted))
    {
      // Clearing jPanel1 also removes the date fields and observation areas; buildLayout adds them
      // back after SetTable.
      jPanel1.removeAll();
      TableScroll.removeAll();

      try
      {
        memberTable.removeAll();
        // loadAll fills rows, which SetTable below turns into the new table; nothing may load
        // callers in between.
        loadAll();
      }
      catch(NullPointerException npe) {}
    }
    
    SetTable(0,135,790,270);
    buildLayout( );
  }

  private void addFileText(String FileName,String input)
  {
    try
    {
      // Manual.txt is treated specially: it is appended in the working directory as Manual.txt,
      // with the input wrapped in a bracketed header ending in REFCODES and a starter line, so
      // input X becomes two blank lines, [XREFCODES] and START EDITING FILE HERE.
      if ( FileName.equals("Manual.txt") )
      {
        FileName = "Manual";
        Directory = "";
        input = "\n\n["+input+"REFCODES]\nSTART EDITING FILE HERE.\n";
      }
      else
      {
        // Every other name is appended under the txt subdirectory, written with a backslash
        // separator.
        Directory = "txt\\";
      }
      System.out.println(Directory +" "+input);
      // The true argument opens the file for appending, so earlier text is kept.
      PrintWriter printwrite = new PrintWriter(new FileWriter(Directory +FileName+".txt", true));
      printwrite.print(input);
      System.out.println(input);
      printwrite.close();
      // Directory is left pointing at the txt subdirectory for getFileText and setFileText after a
      // successful append.
      Directory = "txt\\";
    }
    catch( IOException ioe) {}
  }

  /**
   * Left-pads with zeros to count characters and keeps only the first count characters of longer
   * values: 7 with 3 gives 007, and 12345 with 3 gives 123. Null returns a single space.
   */
  private String addZeros( String valueS, int count)
  {
    if (valueS == null)
    {
      return " ";
    }

    valueS = valueS.trim();
    int length = valueS.length();

    for (int i = 0; i < (count - length) ; i++)
    {
      valueS = '0' + valueS;
    }
    if (valueS.length() > count)
    {
      valueS = valueS.substring(0,count);
    }
    return valueS;
  }

  /**
   * Copies the nonblank items of the categories box into areaList and sizes its dialog: 18 pixels
   * per item plus 38 high, 11 pixels per character of the longest item wide with a minimum of 150.
   * For example five items with a longest of 20 characters give 128 by 220.
   */
  private void buildAreas( )
  {
    areaCombo = createCombo.getBox( "categories" );
    Vector areaVector = new Vector( 1, 1 );

    for ( int i = 0; i < areaCombo.getItemCount(); i++ )
    {
      if ( !areaCombo.getItemAt( i ).toString().trim().equals("") )
      {
        areaVector.add( areaCombo.getItemAt( i ).toString().trim() );
      }
    }
	areaList = new JList( areaVector );

    nAreaListH = (areaVector.size() * 18) + 38;
    System.out.println("AArea: " + nAreaListH);
    System.out.println("ASize: " + areaVector.size());

    int nSizeTemp = 0;

    for ( int i = 0; i < areaVector.size(); i++ )
    {
      if ( ( (String)areaVector.elementAt( i ) ).length() > nSizeTemp )
      {
        nSizeTemp = ( (String)areaVector.elementAt( i ) ).length();
      }
    }

    nAreaListW = (nSizeTemp * 11);

    if ( nAreaListW < 150 )
    {
      nAreaListW = 150;
    }
  }

  /**
   * Same as buildAreas for the call box, whose items fill the call-back and call-made columns.
   */
  private void buildCall( )
  {
    callCombo = createCombo.getBox( "call" );
    Vector callVector = new Vector( 1, 1 );

    for ( int i = 0; i < callCombo.getItemCount(); i++ )
    {
      if ( !callCombo.getItemAt( i ).toString().trim().equals("") )
      {
        callVector.add( callCombo.getItemAt( i ).toString().trim() );
      }
    }
	callList = new JList( callVector );

    nCallListH = (callVector.size() * 18) + 38;
    int nSizeTemp = 0;

    for ( int i = 0; i < callVector.size(); i++ )
    {
      if ( ( (String)callVector.elementAt( i ) ).length() > nSizeTemp )
      {
        nSizeTemp = ( (String)callVector.elementAt( i ) ).length();
      }
    }

    nCallListW = (nSizeTemp * 11);

    if ( nCallListW < 150 )
    {
      nCallListW = 150;
    }
  }

  /**
   * Same sizing for the employees box; one list serves the received-by, assigned-to and fixed-by
   * columns.
   */
  private void buildEmployees( )
  {
    employeeCombo = createCombo.getBox( "employees" );
    Vector employeeVector = new Vector( 1, 1 );

    for ( int i = 0; i < employeeCombo.getItemCount(); i++ )
    {
      if ( !employeeCombo.getItemAt( i ).toString().trim().equals("") )
      {
        employeeVector.add( employeeCombo.getItemAt( i ).toString().trim() );
      }
    }
	employeeList = new JList( employeeVector );

    nEmployeeListH = (employeeVector.size() * 18) + 38;
    System.out.println("EArea: " + nEmployeeListH);
    System.out.println("ESize: " + employeeVector.size());

    int nSizeTemp = 0;

    for ( int i = 0; i < employeeVector.size(); i++ )
    {
      if ( ( (String)employeeVector.elementAt( i ) ).length() > nSizeTemp )
      {
        nSizeTemp = ( (String)employeeVector.elementAt( i ) ).length();
      }
    }

    nEmployeeListW = (nSizeTemp * 11);

    if ( nEmployeeListW < 150 )
    {
      nEmployeeListW = 150;
    }
  }

  /**
   * Recreates the read-only date fields, labels and observation areas on jPanel1 after
   * UpdateMemberTable cleared it; the fields show the accepted range held in dateFromS and
   * dateToS.
   */
  private void buildLayout( )
  {
    PAMSLabel mainDateFrom = new PAMSLabel("Date From:  ", "from date", true, false );
    PAMSLabel mainDateTo = new PAMSLabel("Date To: ", "to date", true, false );

    String DateFromS = dateFromT.getText().trim();
    String DateToS = dateToT.getText().trim();

    dateFromT = new JTextField(DateFromS);
    dateToT = new JTextField(DateToS);
    dateToT.setEditable(false);
    dateFromT.setEditable(false);
    dateFromT.setBackground(yellowColor);
    dateToT.setBackground(yellowColor);
    // Pressing the from field only tells the user to use Setup; dates change only through the
    // setup dialog.
    dateFromT.addMouseListener(new MouseAdapter( )
    {
      public void mousePressed( MouseEvent me )
      {
        JOptionPane.showMessageDialog(stuCallSystem.this,"Change Date through Setup Button",
          "Alert",JOptionPane.INFORMATION_MESSAGE);
      }
    });

    // Absolute bounds, since jPanel1 has a null layout; these rows fill the space above the table
    // at y 135.
    mainDateFrom.setBounds(10,3,70,19);
    dateFromT.setBounds(90,3,100,19);
    mainDateTo.setBounds(250,3,70,19);
    dateToT.setBounds(320,3,100,19);
    dateFromT.setText(dateFromS);
    dateToT.setText(dateToS);
    // memberTableListens2 fills these two areas with the full problem and solution when the mouse
    // is over column 12 or 17.
    observationArea.setBounds(10,27,750,50);
    observationArea2.setBounds(10,80,750,50);
    observationArea.setBackground( panelbg );
    observationArea2.setBackground( panelbg );
    observationArea.setEditable(false);
    observationArea2.setEditable(false);
    observationArea.setText( "PROBLEM:" );
    observationArea2.setText( "SOLUTION" );
    observationArea.setFont( new Font( "Times", Font.PLAIN, 10 ) );
    observationArea2.setFont( new Font( "Times", Font.PLAIN, 10 ) );
    observationArea.setLineWrap(true);
    observationArea2.setLineWrap(true);
    jPanel1.setBackground( panelbg );
    jPanel1.add(mainDateFrom);
    jPanel1.add(dateFromT);
    jPanel1.add(mainDateTo);
    jPanel1.add(dateToT);
    jPanel1.add( observationArea );
    jPanel1.add( observationArea2 );
    jPanel1.repaint();
  }

  /**
   * Fills the list dialogs from the combo data and wires the lists, the caller value dialog and
   * the problem/solution dialog. The list listeners write their choice to the cell recorded in
   * editRow and editCol at the time of release, which also drives the guided entry through
   * sequence.
   */
  private void buildLists( )
  {
    buildPriority();
    buildEmployees();
    buildAreas();
    buildStatus();
    buildCall();

    PAMSButton problem_solutionOkButton = new PAMSButton( "OK", "Press Ok to Save" );
    PAMSButton newValueOkButton = new PAMSButton( "OK", "Press Ok to Select" );
    PAMSButton moveProblemTxtB = new PAMSButton( ">>", "Move Problem Text to Solution" );
    PAMSButton moveSolutionTxtB = new PAMSButton( "<<", "Move Solution Text to Problem" );
    PAMSButton clrProblemB = new PAMSButton( "CLR Prob", "Clear Problem Area" );
    PAMSButton clrSolutionB = new PAMSButton( "CLR Sol", "Clear Solution Area" );
    PAMSButton cancelProblemB = new PAMSButton( "CANCEL", "Cancel Entry of Problem/Solution" );
    problem_solutionOkButton.setSize( new Dimension( 30,25 ) );
    newValueOkButton.setSize( new Dimension( 20,19 ) );
    enterValueT.setPreferredSize( new Dimension( 100,19) );
    problemArea.setPreferredSize( new Dimension( 300,50) );
    solutionArea.setPreferredSize( new Dimension( 300,50) );

	//Handle click events for the various lists.
    employeeList.addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent event)
    	{
        try
        {
          // A release with no selected item throws a NullPointerException here, which leaves the
          // cell unchanged.
          valueString = employeeList.getSelectedValue().toString().trim();
          memberTable.setValueAt(valueString,editRow,editCol);
        }
        catch(NullPointerException npe) {}
        
    		techDial.dispose();
        // After a received-by pick in step 1, a blank area cell moves the entry on to the area
        // list.
        if ( memberTable.getValueAt(editRow,10).toString().trim().equals("") )
        {
          switch ( sequence )
          {
            case 1:
              editCol = 10;
              areaDial.show();
              sequence = 2;
              break;
          }
        }
        // After an assigned-to pick in step 3, a blank problem cell opens the problem dialog with
        // empty text areas.
        if ( memberTable.getValueAt(editRow,12).toString().trim().equals("") && sequence == 3 )
        {
          problemArea.setText("");
          solutionArea.setText("");
          editCol = 12;
          problemSolutionDial.show();
          problemArea.grabFocus();
          sequence = 4;
        }

        // The title was changed for the guided steps and is set back for plain use.
        techDial.setTitle("Employee List");
    	}
    });

    priorityList.addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent event)
    	{
        try
        {
          valueString = priorityList.getSelectedValue().toString().trim();
          // Priority is written to the cell recorded when column 2 was pressed.
          memberTable.setValueAt(valueString,editRow,editCol);
        }
        catch(NullPointerException npe) {}
    		priorityDial.dispose();
    	}
    });

    statusList.addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent event)
    	{
        try
        {
          valueString = statusList.getSelectedValue().toString().trim();
          memberTable.setValueAt(valueString,editRow,editCol);
        }
        catch(NullPointerException npe) {}
    		statusDial.dispose();
    	}
    });

    areaList.addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent event)
    	{
        try
        {
          valueString = areaList.getSelectedValue().toString().trim();
          memberTable.setValueAt(valueString,editRow,editCol);
        }
        catch(NullPointerException npe) {}
    		areaDial.dispose();

        // In step 2 a blank assigned-to cell opens the employee list retitled for that column.
        if ( memberTable.getValueAt(editRow,11).toString().trim().equals("") )
        {
          switch ( sequence )
          {
            case 2:
              editCol = 11;
              techDial.setTitle("Employee List: Call Assigned To");
              techDial.show();
              sequence = 3;
              break;
          }
        }
    	}
    });

    callList.addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent event)
    	{
        try
        {
          valueString = callList.getSelectedValue().toString().trim();
          memberTable.getModel().setValueAt(valueString,editRow,editCol);
        }
        catch(NullPointerException npe) {}
    		callDial.dispose();
    	}
    });

    problem_solutionOkButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        valueString = problemArea.getText().toString().trim();
        // Problem goes to column 12 and solution to column 17 of the row last pressed, or of row 0
        // after DUP.
        memberTable.setValueAt(valueString,editRow,12);
        valueString = solutionArea.getText().toString().trim();
        memberTable.setValueAt(valueString,editRow,17);
        problemSolutionDial.dispose();
      }
    });

    newValueOkButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          valueString = enterValueT.getText().toString().trim();
        }
        catch(Exception ex) {}

        // The value dialog edits the caller table's last pressed cell, not the call table.
        callerTable.setValueAt(valueString,editCallerRow,editCallerCol);
        newValueDial.dispose();
      }
    });

    moveProblemTxtB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          solutionArea.setText("");
          // Replaces the solution with the trimmed problem text; the reverse button below does the
          // opposite copy.
          solutionArea.setText(problemArea.getText().toString().trim());
        }
        catch(Exception ex) {}
      }
    });

    moveSolutionTxtB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          problemArea.setText("");
          problemArea.setText(solutionArea.getText().toString().trim());
        }
        catch(Exception ex) {}
      }
    });

    clrProblemB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          problemArea.setText("");
        }
        catch(Exception ex) {}
      }
    });

    clrSolutionB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          solutionArea.setText("");
        }
        catch(Exception ex) {}
      }
    });

    enterValueT.addKeyListener(new KeyAdapter()
    {
      public void keyReleased(KeyEvent event)
      {
        // Enter in the value field saves the same way as the OK button.
        if ( event.getKeyChar() == '\n' )
        {
          try
          {
            valueString = enterValueT.getText().toString().trim();
          }
          catch(Exception ex) {}

          callerTable.setValueAt(valueString,editCallerRow,editCallerCol);
          newValueDial.dispose();
        }
      }
    });

    cancelProblemB.addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent event)
    	{
        try
        {
          problemSolutionDial.dispose();
        }
        catch(NullPointerException npe) {}
    	}
    });

    statusPanel.setBackground( panelbg );
    callPanel.setBackground( panelbg );
    areaPanel.setBackground( panelbg );
    employeePanel.setBackground( panelbg );
    priorityPanel.setBackground( panelbg );
    newValuePanel.setBackground( panelbg );
    newValueButtonPanel.setBackground( panelbg );
    newValueMasterPanel.setBackground( panelbg );
    centerPanel.setBackground( panelbg );
    statusPanel.add( statusList );
    callPanel.add( callList );
    areaPanel.add( areaList );
    priorityPanel.add( priorityList );
    employeePanel.add( employeeList );
    newValuePanel.add( enterValueT );
    newValueButtonPanel.add( newValueOkButton );
    newValueMasterPanel.add( newValuePanel );
    newValueMasterPanel.add( newValueButtonPanel );
    techDial.setBackground( panelbg );
    priorityDial.setBackground( panelbg );
    statusDial.setBackground( panelbg );
    callDial.setBackground( panelbg );
    newValueDial.setBackground( panelbg );
    // List dialogs with a variable number of items use the sizes computed by the build methods;
    // the others have fixed sizes.
    statusDial.setBounds( 100, 100, 150, 150 );
    callDial.setBounds( 100, 100, nCallListW, nCallListH );
    areaDial.setBounds( 100, 100, nAreaListW, nAreaListH );
    priorityDial.setBounds( 100, 100, 150, 210 );
    techDial.setBounds( 100, 100, nEmployeeListW, nEmployeeListH );
    newValueDial.setBounds( 100, 100, 150, 150 );

    techDial.getContentPane().add( employeePanel );
    priorityDial.getContentPane().add( priorityPanel );
    areaDial.getContentPane().add( areaPanel );
    statusDial.getContentPane().add( statusPanel );
    callDial.getContentPane().add( callPanel );
    newValueDial.getContentPane().add( newValueMasterPanel );

    PAMSLabel problemLabel = new PAMSLabel( "PROBLEM: " );
    PAMSLabel solutionLabel = new PAMSLabel( "SOLUTION: " );
    PAMSLabel holderLabel_2 = new PAMSLabel( " " );
    PAMSLabel blankLabel = new PAMSLabel( " " );

    blankPanel.setBackground( panelbg );
    topPanel.setBackground( panelbg );
    bottomPanel.setBackground( panelbg );
    JScrollPane problemPane = new JScrollPane( problemArea );
    JScrollPane solutionPane = new JScrollPane( solutionArea );

    problemArea.setLineWrap(true);
    solutionArea.setLineWrap(true);

    blankLabel.setSize( new Dimension( 60,19) );
    problemLabel.setSize( new Dimension( 60,19) );
    solutionLabel.setSize( new Dimension( 60,19) );
    problemArea.setSize( new Dimension( 200,300) );
    solutionArea.setSize( new Dimension( 200,300) );
    problemArea.setFont( new Font( "Times", Font.PLAIN, 10 ) );
    solutionArea.setFont( new Font( "Times", Font.PLAIN, 10 ) );
    problemLabel.setBounds( 10, 10, 50, 19 );
    problemArea.setBounds( 10, 20, 200, 90 );
    solutionLabel.setBounds( 10, 120, 50, 19 );
    solutionArea.setBounds( 10, 150, 200, 90 );
    // Bounds on the panels are set for reference, but masterPanel's BorderLayout places them by
    // region and preferred size.
    problemPanel.setBounds( 10, 10, 300, 50 );
    solutionPanel.setBounds( 10, 70, 300, 50 );
    blankPanel.setBounds( 10, 130, 300, 19 );

    problemPanel.setPreferredSize( new Dimension( 300,50) );
    solutionPanel.setPreferredSize( new Dimension( 300,50) );
    blankPanel.setPreferredSize( new Dimension( 300,19) );
    problemPanel.add( problemLabel, "North" );
    problemPanel.add( problemPane, "Center" );
    solutionPanel.add( solutionLabel, "North" );
    solutionPanel.add( solutionPane, "Center" );
    blankPanel.add( holderLabel_2 );
    blankPanel.add( moveProblemTxtB );
    blankPanel.add( moveSolutionTxtB );
    blankPanel.add( clrProblemB );
    blankPanel.add( clrSolutionB );
    blankPanel.add( problem_solutionOkButton );
    blankPanel.add( cancelProblemB );
    centerPanel.add( blankPanel, "Center" );
    masterPanel.add( topPanel, "North" );
    masterPanel.add( problemPanel, "West" );
    masterPanel.add( solutionPanel, "East" );
    masterPanel.add( centerPanel, "Center" );
    masterPanel.add( bottomPanel, "South" );
    problemSolutionDial.getContentPane().add( masterPanel );
    problemSolutionDial.setBackground( panelbg );
    problemPanel.setBackground( panelbg );
    solutionPanel.setBackground( panelbg );
    problemLabelPanel.setBackground( panelbg );
    solutionLabelPanel.setBackground( panelbg );
    masterPanel.setBackground( panelbg );
    problemSolutionDial.setBounds(25, 25, 700, 400);
  }

  private void buildPriority( )
  {
    // Unlike the other lists, blank items of the priority box are kept.
    priorityCombo = createCombo.getBox( "priority" );
    Vector priorityVector = new Vector( 1, 1 );
    for ( int i = 0; i < priorityCombo.getItemCount(); i++ )
    {
      priorityVector.add( priorityCombo.getItemAt( i ).toString().trim() );
    }
	priorityList = new JList( priorityVector );
  }

  private void buildStatus( )
  {
    // loadAll's FIXED and NOT FIXED filters match status text Fixed and Finished exactly, so any
    // other status, including the three entries appended below, counts as not fixed.
    statusCombo = createCombo.getBox( "status" );
    Vector statusVector = new Vector( 1, 1 );
    for ( int i = 0; i < statusCombo.getItemCount(); i++ )
    {
      statusVector.add( statusCombo.getItemAt( i ).toString().trim() );
    }

    //add entries to the list on the fly
    statusVector.add("Working...");
    statusVector.add("In Dev.");
    statusVector.add("In QA");
	statusList = new JList( statusVector );
  }

  private void callerBuildLayout( )
  {
  }

  private void callerTableListens(JTable tempTable)
  {
    tempTable.addMouseListener(new MouseAdapter( )
    {
      public void mousePressed(MouseEvent me)
      {
        // Records the pressed caller cell in editCallerRow and editCallerCol before any dialog
        // opens, since the value dialog writes back to them.
        loading = 0;
        int gradeCol = 0;
        StudentID = "";

        schoolRow = 0;
        editCallerRow = 0;
        editCallerCol = 0;

        gradeCol = callerTable.getSelectedColumn();
        editCallerCol = gradeCol;
        schoolRow = callerTable.getSelectedRow();
        editCallerRow = schoolRow;
        String checkTotal  = getSlotM(callerTable,schoolRow,3);
        checkTotal = checkTotal.trim();

        if (checkTotal.equals("TOTAL:"))
          return;
       // the id column copies the caller into the call, other columns edit the value

        if ( gradeCol != 0 )
        {
          // A non-id column opens the value dialog prefilled with the cell; OK or Enter later
          // writes the edit back to that cell.
          newValueDial.show();
          newValueDial.toFront( );
          enterValueT.setText(callerTable.getModel().getValueAt(editCallerRow,editCallerCol).toString().trim());
          enterValueT.grabFocus();
        }
        else if ( gradeCol == 0 )
        {
          // Pressing the id column copies the caller's six fields into columns 3 to 8 of the call
          // row last pressed.
          callLName = callerTable.getModel().getValueAt(editCallerRow,1).toString().trim();
          callFName = callerTable.getModel().getValueAt(editCallerRow,2).toString().trim();
          callPosition = callerTable.getModel().getValueAt(editCallerRow,3).toString().trim();
          callDistrict = callerTable.getModel().getValueAt(editCallerRow,4).toString().trim();
          callSchool = callerTable.getModel().getValueAt(editCallerRow,5).toString().trim();
          callPhone = callerTable.getModel().getValueAt(editCallerRow,6).toString().trim();

          memberTable.getModel().setValueAt(callLName,editRow,3);
          memberTable.getModel().setValueAt(callFName,editRow,4);
          memberTable.getModel().setValueAt(callPosition,editRow,5);
          memberTable.getModel().setValueAt(callDistrict,editRow,6);
          memberTable.getModel().setValueAt(callSchool,editRow,7);
          memberTable.getModel().setValueAt(callPhone,editRow,8);
          callerDial.dispose();

          // When received-by is blank, this starts the guided entry at step 1 with the employee
          // list.
          if ( memberTable.getModel().getValueAt(editRow,9).toString().trim().equals("") )
          {
            editCol = 9;
            techDial.setTitle("Employee List: Call Received By");
            techDial.show();
            sequence = 1;
          }
        }
      }
    });
  }

  private void changeCursor1(JTable tempTable)
  {
    // Adds the hand-cursor handler; memberTableListens2 adds another listener of the same class
    // whose mouseMoved is overridden, so the cursor comes from this one.
    tempTable.addMouseMotionListener(new MouseMotionHandler( ));
  }

  private void clearTable(JTable tempTable)
  {
    // Writes empty strings through the model to every cell, using the table's row and column
    // counts.
    for ( int i = 0; i < tempTable.getRowCount(); i++ )
    {
      for ( int j = 0; j < tempTable.getColumnCount(); j++ )
      {
        tempTable.getModel().setValueAt( "", i, j );
      }
    }
  }

  private String convertDate( String aDate )
  {
    String anotherDate = aDate;
    String firstPart = "";
    String secondPart = "";
    String thirdPart = "";

    // Turns MM/DD/YYYY into YYYY-MM-DD by position, with characters from index 6 as the year; a
    // shorter string throws StringIndexOutOfBoundsException.
    firstPart = anotherDate.substring( 6 );
    secondPart = anotherDate.substring( 0,2 );
    thirdPart = anotherDate.substring( 3,5 );

    anotherDate = firstPart + "-" + secondPart + "-" + thirdPart;

    return anotherDate;
  }

  private String convertDateBack( String aDate )
  {
    String anotherDate = aDate;
    String firstPart = "";
    String secondPart = "";
    String thirdPart = "";

    // Reverses convertDate by position, turning YYYY-MM-DD into MM/DD/YYYY; loadAll applies it
    // only to dates that contain a dash.
    firstPart = anotherDate.substring( 5,7 );
    secondPart = anotherDate.substring( 8,10 );
    thirdPart = anotherDate.substring( 0,4 );

    anotherDate = firstPart + "/" + secondPart + "/" + thirdPart;

    return anotherDate;
  }

  /**
   * Builds and shows the caller dialog with its table and buttons; it runs on each press of call
   * columns 3 to 8.
   */
  private void createCallerScreen()
  {
    PAMSButton callerCloseB = new PAMSButton( "   CLOSE   ", "Click To Close this Window" );
    PAMSButton callerSaveNewB = new PAMSButton( " SAVE NEW ", "Saves Newly Created Record" );
    PAMSButton callerSaveB = new PAMSButton( " SAVE UPDATE ", "Saves Update" );
    PAMSButton callerDelB = new PAMSButton( " DELETE CALLER ", "Deletes Selected Caller" );
    callerPane = callerDial.getContentPane();
    callerPane.setLayout(new BorderLayout(0,0));
    callerPane.setBackground( panelbg );
    callerDial.setBackground( panelbg );
    callerDial.setBounds( 50, 200, 700, 350 );
    // The first callerSetTable call makes the blank table and clears callerJustStarted, so
    // UpdateCallerTable below loads the callers.
    callerSetTable(0,25,690,200);
    callerDial.show();
    setCallerTitlePanel();
    jCallerPanel1.setLayout(null);
    UpdateCallerTable();
    callerSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    callerSouthPanel.setBackground(yellowColor);
    double callerScreenHeight = 0;
    double callerScreenWidth = 0;
    Toolkit tkCaller = Toolkit.getDefaultToolkit();
    callerScreen = tkCaller.getScreenSize();
    setSize( callerScreen.width, callerScreen.height - 30 );
    callerScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    callerScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    JPanel allCallerPanel = new JPanel( new BorderLayout() );
    callerSouthPanel.add( callerSaveNewB );
    callerSouthPanel.add( callerSaveB );
    callerSouthPanel.add( callerDelB );
    callerSouthPanel.add( callerCloseB );

    // Screens of at least 800 by 600 get the panels directly; smaller ones get them inside a
    // scroll pane.
    if ( ( callerScreenHeight >= 600.0 ) && ( callerScreenWidth >= 800.0 ) )
    {
      callerPane.add( jCallerPanel1, "Center" );
      callerPane.add( callerTitlePanel, "North" );
      callerPane.add( callerSouthPanel, "South" );
    }
    else
    {
      allCallerPanel.add( callerTitlePanel, "North" );
      allCallerPanel.add( jCallerPanel1, "Center" );
      allCallerPanel.add( callerSouthPanel, "South" );

      JScrollPane callerScreenScroll = new JScrollPane( );
      callerScreenScroll.setBackground(panelbg);
      callerScreenScroll.getViewport().add( allCallerPanel );
      callerPane.add(callerScreenScroll, "Center");
    }
    setVisible( true );
    addWindowListener( new WindowAdapter( ) //anon inner class
    {
      public void windowClosing( WindowEvent we )
      {
      }
    });


    callerSaveNewB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        // A new caller is read from row 0, the blank entry row that loadCaller puts first.
        newLastName = callerTable.getModel().getValueAt(0,1).toString().trim();
        newFirstName = callerTable.getModel().getValueAt(0,2).toString().trim();
        newPosition = callerTable.getModel().getValueAt(0,3).toString().trim();
        newDistrict = callerTable.getModel().getValueAt(0,4).toString().trim();
        newSchool = callerTable.getModel().getValueAt(0,5).toString().trim();
        newPhone = callerTable.getModel().getValueAt(0,6).toString().trim();

        String insertCaller = "INSERT INTO caller (callerlname, callerfname, " +
          "callerposition, callerdistrict, callerschool, callerphone) VALUES " +
          "('" + sqlText(newLastName) + "', '" + sqlText(newFirstName) + "', '" + sqlText(newPosition) +
          "', '" + sqlText(newDistrict) + "', '" + sqlText(newSchool) + "', '" +
          sqlText(newPhone) + "')";
        error = -1;

        // With neither name given there is no insert, and the prompt below is shown instead.
        if (newLastName.equals("") && newFirstName.equals(""))
        {
          error = 0;
        }
        else
        {
          try
          {
        	Update(insertCaller);
          }
          catch(Exception ex)
          {
            error = 1;
          }
        }

        switch ( error )
        {
          case -1:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Insert Successful");
            break;
          case 0:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Please Enter First or Last Name");
            break;
          case 1:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Error Inserting");
            break;
          default:
            break;
        }

        // Reloads after any outcome, so a new caller appears with the id the database gave it.
        UpdateCallerTable();
      }
    });

    callerSaveB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        // The model row editCallerRow supplies the id in column 0 and the new values in columns 1
        // to 6.
        callerIdNo = callerTable.getModel().getValueAt(editCallerRow,0).toString().trim();
        newLastName = callerTable.getModel().getValueAt(editCallerRow,1).toString().trim();
        newFirstName = callerTable.getModel().getValueAt(editCallerRow,2).toString().trim();
        newPosition = callerTable.getModel().getValueAt(editCallerRow,3).toString().trim();
        newDistrict = callerTable.getModel().getValueAt(editCallerRow,4).toString().trim();
        newSchool = callerTable.getModel().getValueAt(editCallerRow,5).toString().trim();
        newPhone = callerTable.getModel().getValueAt(editCallerRow,6).toString().trim();
        
        String updateCaller = "UPDATE caller SET callerlname = '" + sqlText(newLastName) +
          "', callerfname = '" + sqlText(newFirstName) + "', callerposition = '" +
          sqlText(newPosition) + "', callerdistrict = '" + sqlText(newDistrict) +
          "', callerschool = '" + sqlText(newSchool) + "', callerphone = '" + sqlText(newPhone) +
          "' WHERE callerid = '" + sqlText(callerIdNo) + "'";

        error = -1;

        try
        {
          Update(updateCaller);
        }
        catch(Exception ex)
        {
          error = 1;
        }

        switch ( error )
        {
          case -1:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Update Saved");
            break;
          case 1:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Error Saving");
            break;
          default:
            break;
        }
      }
    });
    callerDelB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        // The id is read through the table rather than its model.
        callerIdNo = callerTable.getValueAt( editCallerRow, 0 ).toString().trim();

        String deleteCaller = "DELETE FROM caller WHERE callerid = '" +
        sqlText(callerIdNo) + "'";
        error = -1;
        int selection = JOptionPane.showConfirmDialog(stuCallSystem.this,
          "Delete Currently Selected Record?", "Delete Record",
          JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE );

        if ( selection == JOptionPane.YES_OPTION )
        {
          try
          {
            Update(deleteCaller);
          }
          catch(Exception ex)
          {
            error = 1;
          }
        }
        else
        {
          error = 0;
        }

        switch ( error )
        {
          case -1:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Record Deleted");
            // On success the seven cells of the row are blanked in place instead of reloading.
            for (int i = 0 ; i < 7 ; i ++)
            {
              callerTable.getModel().setValueAt("",editCallerRow,i);
            }
            break;
          case 0:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Record Was NOT Deleted");
            break;
          case 1:
            JOptionPane.showMessageDialog(stuCallSystem.this,"Error Deleting Record");
            break;
          default:
            break;
        }
      }
    });
    callerCloseB.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        callerDial.dispose();
      }
    });
  }

  private void createScreen()
  {
    // The frame is first 800 by 600, then resized to the full screen less 30 pixels in height, so
    // a 1024 by 768 screen gives 1024 by 738.
    setSize( 800, 600 );
    pane = getContentPane();
    pane.setLayout(new BorderLayout(0,0));
    pane.setBackground( panelbg );
    setTitlePanel();
    jPanel1.setLayout(null);
    double ScreenHeight = 0;
    double ScreenWidth = 0;
    Toolkit tk = Toolkit.getDefaultToolkit();
    screen = tk.getScreenSize();
    setSize( screen.width, screen.height - 30 );
    ScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    ScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    JPanel allPanel = new JPanel( new BorderLayout() );

    // Screens of at least 800 by 600 get the panels directly; smaller ones get them inside a
    // scroll pane.
    if ( ( ScreenHeight >= 600.0 ) && ( ScreenWidth >= 800.0 ) )
    {
      pane.add( jPanel1, "Center" );
      pane.add( titlePanel, "North" );
      pane.add( southPanel, "South" );
    }
    else
    {
      allPanel.add( titlePanel, "North" );
      allPanel.add( jPanel1, "Center" );
      allPanel.add( southPanel, "South" );

      JScrollPane ScreenScroll = new JScrollPane( );
      ScreenScroll.setBackground( panelbg );
      ScreenScroll.getViewport().add( allPanel );
      pane.add(ScreenScroll, "Center" );
    }

    setVisible( true );
    addWindowListener( new WindowAdapter( ) //anonymous inner class to handle window closing
    {
      public void windowClosing( WindowEvent we )
      {
      }
    });
  }

  private void displayError(Exception ex)
  {
    // Used by Update for SQL errors: prints the stack trace and shows the exception text in a
    // dialog.
    ex.printStackTrace();
    JOptionPane.showMessageDialog( this,ex,"Error",JOptionPane.ERROR_MESSAGE );
  }

  /** 
   * Display the help dialog.
   * 
   */
  private void doHelpDialog()
  {
  	// A wait cursor shows while the help screen for key helpstucallsystem is constructed, and the
  	// default cursor returns afterwards.
  	this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

  	@SuppressWarnings("unused")
    ApplicationHelpScreen appH = new ApplicationHelpScreen("helpstucallsystem");

  	this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Trims and replaces each single quote with a backquote, so don't becomes don`t; null becomes an
   * empty string.
   */
  private String fixData(String data)
  {
    if(data != null)
      data = data.trim();
    if(data == null)
      return "";
    data = data.replace('\'','`');
    return data;
  }

  /**
   * Returns the first length characters; null returns null and shorter input returns an empty
   * string, so 5 with length 1 gives 5 and an empty value gives an empty string.
   */
  private String formatString(String data, int length)
  {
    String str = "";
	
    if(data == null)
      return null;
    if(data.length() >= length)
    {
       str = data.substring(0,length);
    }

    return str;
  }

  private void jbInit() throws Exception
  {
    this.getContentPane().setBackground( new Color(192,134,135));
  }

  /**
   * Fills rows for SetTable with a blank entry row, one row per call with a nonempty id in header
   * order, and a TOTAL row with the count.
   */
  private void loadAll()
  {
    String SelectS = "";
    String dateFrom = "";
    String dateTo = "";
    String callId = "";
    String callDate = "";
    String callerLName = "";
    String callerFName = "";
    String callerPos = "";
    String callerDist = "";
    String callerPhone = "";
    String area = "";
    String recBy = "";
    String assignTo = "";
    String problem = "";
    String solution = "";
    String fixBy = "";
    String status = "";
    String callBack  = "";
    String callMade = "";
    String callPriority = "";
    String callerSchool = "";

    int rowCount = 0;
    boolean goOn = false;

    try
    {
      // The range is read as text from the setup fields, which showSetup and the setup OK button
      // keep in step with dateFromS and dateToS.
      dateFrom = dateFromSetupT.getText().trim();
    }
    catch(NullPointerException npe)
    {
      dateFrom = dateFromS.trim();
    }

    try
    {
      dateTo = dateToSetupT.getText().trim();
    }
    catch(NullPointerException npe)
    {
      dateTo = dateToS.trim();
    }

    SelectS = "SELECT * FROM call WHERE calldate >= '" + sqlText(dateFrom) + "' AND calldate" +
              " <= '" + sqlText(dateTo) + "' ORDER BY calldate DESC";
    // Later filters replace earlier ones, so showAll wins over showFixed, which wins over
    // showNotFixed; the three filtered queries ignore the date range.
    if ( showNotFixed )
    {
      SelectS = "SELECT * FROM call WHERE status != 'Fixed' AND status != 'Finished' " +
        "ORDER BY calldate DESC";
    }
    if ( showFixed )
    {
      SelectS = "SELECT * FROM call WHERE status = 'Fixed' OR status = 'Finished' " +
        "ORDER BY calldate DESC";
    }

    if ( showAll )
    {
      SelectS = "SELECT * FROM call ORDER BY calldate DESC";
    }

    Vector data = new Vector( 1, 1 );
    rows = new Vector( 1, 1 );

    System.out.println("Before Query: " + SelectS );
    Query(SelectS);

	// Blank first row used for entering a new call
    data.addElement( " " );
    // The entry row is dated today with priority 5, so a new call needs only the remaining fields.
    data.addElement( today );
    data.addElement( "5" );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    rows.add( data );

    try
    {
      // The loop reads the current row before advancing, so the cursor is set on the first row;
      // with no rows the reads fail, give an empty id, and nothing is added.
      CentralQuery.first();
    }
    catch(SQLException sqle)   {  }

    try
    {
      do
      {
        callId = getValue("callid");
        callDate = getValue("calldate");
        // Dates stored with dashes are shown as MM/DD/YYYY.
        if (callDate.indexOf("-") != -1)
        {
          callDate = convertDateBack( callDate );
        }
        callerLName = getValue("callerlname");
        callerFName = getValue("callerfname");
        callerPos = getValue("callerpos");
        callerDist = getValue("callerdist");
        callerSchool = getValue("callerschool");
        callerPhone = getValue("callerphone");
        area = getValue("area");
        recBy = getValue("recby");
        assignTo = getValue("assignto");
        problem = getValue("problem");
        solution = getValue("solution");
        fixBy = getValue("fixby");
        status = getValue("status");
        callBack = getValue("callback");
        callMade = getValue("callmade");
        callPriority = getValue("callpriority");

        // Rows with an empty id are left out and not counted in the total.
        if (!callId.equals(""))
        {
          data = new Vector( 1, 1 );
          // Order matches sHeaderA so each value lands under its header; for example recBy is
          // column 9 and area column 10.
          data.addElement( callId );
          data.addElement( callDate );
          data.addElement( callPriority );
          data.addElement( callerLName );
          data.addElement( callerFName );
          data.addElement( callerPos );
          data.addElement( callerDist );
          data.addElement( callerSchool );
          data.addElement( callerPhone );
          data.addElement( recBy );
          data.addElement( area );
          data.addElement( assignTo );
          data.addElement( problem );
          data.addElement( fixBy );
          data.addElement( status );
          data.addElement( callBack );
          data.addElement( callMade );
          data.addElement( solution );
          rows.add( data );
          ++rowCount;
        }
        goOn = false;

        // next() returning false ends the loop, and an SQLException ends it as well.
        if (CentralQuery.next())
        {
          goOn = true;
        }
      } while (goOn);
    }
    catch(SQLException sqle)      {  }

    Object rowTotal = new Integer(rowCount);
    data = new Vector( 1, 1 );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    // TOTAL: in column 3 is what memberTableListens checks to ignore this row; the count goes to
    // column 4.
    data.addElement( "TOTAL: " );
    data.addElement(rowTotal.toString());
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    rows.add( data );

    try
    {
      CentralQuery.close();
    }
    catch(SQLException sqle)      {  }

    // Filters are cleared so the next reload, for example from the setup OK button, uses the date
    // range again.
    showNotFixed = false;
    showFixed = false;
    showAll = false;
  }

  /**
   * Fills rows with every caller whose first name is set, ordered by first name, between a blank
   * entry row and a TOTAL row; DoBottom depends on that order.
   */
  private void loadCaller()
  {
    String SelectS = "";
    String callerId = "";
    String callerLastName = "";
    String callerFirstName = "";
    String callerPos = "";
    String callerDist = "";
    String callerPhone = "";
    String callerSchool = "";

    int rowCount = 0;
    boolean goOn = false;

    try
    {
      dateFrom = dateFromSetupT.getText().trim();
    }
    catch(NullPointerException npe)
    {
      dateFrom = dateFromS.trim();
    }

    dateFrom = convertDate( dateFrom );

    SelectS = "SELECT * FROM caller WHERE callerfname <> '' AND " +
              "callerfname IS NOT null ORDER BY callerfname";

    Vector data = new Vector( 1, 1 );
    rows = new Vector( 1, 1 );
	// Blank first row used for entering a new caller
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    rows.add( data );

    System.out.println("Before Query: " + SelectS );
    Query(SelectS);

    try
    {
      CentralQuery.first();
    }
    catch(SQLException sqle)   {  }

    try
    {
      do
      {
        callerId = getValue("callerid");
        callerLastName = getValue("callerlname");
        callerFirstName = getValue("callerfname");
        callerPos = getValue("callerposition");
        callerDist = getValue("callerdistrict");
        callerSchool = getValue("callerschool");
        callerPhone = getValue("callerphone");

        // Callers with an empty id are left out and not counted.
        if (!callerId.equals(""))
        {
          data = new Vector( 1, 1 );
          data.addElement( callerId );
          data.addElement( callerLastName );
          data.addElement( callerFirstName );
          data.addElement( callerPos );
          data.addElement( callerDist );
          data.addElement( callerSchool );
          data.addElement( callerPhone );
          rows.add( data );
          ++rowCount;
        }
        goOn = false;

        if (CentralQuery.next())
        {
          goOn = true;
        }
      } while (goOn);
    }
    catch(SQLException sqle)      {  }

    Object rowTotal = new Integer(rowCount);
    data = new Vector( 1, 1 );
    data.addElement( " " );
    // TOTAL: sits in column 1 and the count in column 2.
    data.addElement( "TOTAL: " );
    data.addElement(rowTotal.toString());
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    data.addElement( " " );
    rows.add( data );

    try
    {
      CentralQuery.close();
    }
    catch(SQLException sqle)      {  }
  }

  private void makeRowVisible( JTable table, int row )
  {
    // The rectangle is taken in column elementSort, so horizontal scrolling also moves to that
    // column.
    Rectangle cellRect = table.getCellRect( row,elementSort,true );
    if ( cellRect != null)
    {
      table.scrollRectToVisible( cellRect );
    }
  }

  private void memberTableListens( JTable tempTable )
  {
    tempTable.addMouseListener(new MouseAdapter( )
    {
      public void mousePressed(MouseEvent me)
      {
        // Records the pressed row and column in editRow and editCol; the dialogs opened below
        // write back to them later.
        loading = 0;
        int gradeCol = 0;
        String newDate = "";
        StudentID = "";

        schoolRow = 0;
        editRow = 0;
        editCol = 0;

        gradeCol = memberTable.getSelectedColumn();
        editCol = gradeCol;
        schoolRow = memberTable.getSelectedRow();
        editRow = schoolRow;
        // The TOTAL row is recognized by column 3 and ignored.
        String checkTotal  = getSlotM(memberTable,schoolRow,3);
        checkTotal = checkTotal.trim();

        if (checkTotal.equals("TOTAL:"))
          return;
       // opens the editor that belongs to the pressed column

        switch( gradeCol )
        {
          case 0:
            break;

          case 1: // set the call date to today
            newDate = getLDate( );
            newDate = showDate( newDate );
            memberTable.setValueAt( newDate, schoolRow, gradeCol );
            break;

          case 2:
            // Dialogs are non-modal; the value is written when a list item is released, to the
            // cell recorded above at that moment.
            priorityDial.show();
            priorityDial.toFront( );
            break;

          case 3:
            // Any caller column opens the caller dialog; choosing a caller fills columns 3 to 8
            // together.
            createCallerScreen();
            break;

          case 4:
            createCallerScreen();
            break;

          case 5:
            createCallerScreen();
            break;

          case 6:
            createCallerScreen();
            break;

          case 7:
	        createCallerScreen();
            break;

          case 8:
            createCallerScreen();
            break;

          case 9:
            // Columns 9, 11 and 13 share the employee list; editCol decides which of them receives
            // the pick.
            techDial.show();
            techDial.toFront( );
            break;

          case 10:
            areaDial.show();
            areaDial.toFront( );
            break;

          case 11:
            techDial.show();
            techDial.toFront( );
            break;

          case 12:
            // Problem and solution are edited together in one dialog whose OK button writes both
            // back.
            problemSolutionDial.show();
            problemSolutionDial.toFront( );
            problemArea.setText( memberTable.getValueAt( editRow, 12 ).toString().trim() );
            solutionArea.setText( memberTable.getValueAt( editRow, 17 ).toString().trim() );
            problemArea.grabFocus();
            break;

          case 13:
            techDial.show();
            techDial.toFront( );
            break;

          case 14:
            statusDial.show();
            statusDial.toFront( );
            break;

          case 15:
            // Columns 15 and 16 share the call list, which writes to editCol through the model.
            callDial.show();
            callDial.toFront( );
            break;

          case 16:
            callDial.show();
            callDial.toFront( );
            break;

          case 17:
            problemSolutionDial.show();
            problemSolutionDial.toFront( );
            problemArea.setText( memberTable.getValueAt( editRow, 12 ).toString().trim() );
            solutionArea.setText( memberTable.getValueAt( editRow, 17 ).toString().trim() );
            problemArea.grabFocus();
            break;

          default:
            break;
        }
      }
    });
  }

  private void memberTableListens2(JTable temptable)
  {
    temptable.addMouseMotionListener(new MouseMotionHandler( )
    {
      public void mouseMoved( MouseEvent event )
      {
        // Tracks the mouse position and the column under it; over column 12 or 17 the full problem
        // and solution of the hovered row appear in the two observation areas above the table.
        UniversalX = event.getX( );
        UniversalY = event.getY( );
        columnModel = memberTable.getColumnModel( );
        row = memberTable.rowAtPoint( event.getPoint( ) );
        viewColumn = columnModel.getColumnIndexAtX( UniversalX );
        col = memberTable.convertColumnIndexToModel( viewColumn );
        scrollCol = memberTable.getTableHeader( ).columnAtPoint( event.getPoint( ) );

        if ( ( scrollCol == 12 ) || ( scrollCol == 17 ) )
        {
          try
          {
            observationArea.setText( "PROBLEM: " + memberTable.getModel().getValueAt( row,12 ).toString().trim() );
            observationArea2.setText( "SOLUTION: " + memberTable.getModel().getValueAt( row,17 ).toString().trim() );
          }
          catch( ArrayIndexOutOfBoundsException aioobe ) { }
        }
      }
      public void mouseDragged( MouseEvent event )
      {
      }
    });
  }

  /**
   * Scrolls callerTable so the row ends near the top: it first makes row + 17, or the last row,
   * visible, then the row itself, so the scroll back stops with the row at the top edge. Row 5
   * with maxRow 100 shows 22 and then 5; row 90 uses 99.
   */
  private void scrollRowToTop( int row )
  {
    int r = row;

    // works on the caller table
    if ( ( row + 17 ) > maxRow )
    {
      r = maxRow - 1;
    }
    else
    {
      r = row + 17;
    }

    try
    {
      makeRowVisible( callerTable, r);
    }
    catch(Exception exc)
    {
      System.out.println("Scroll Row To Top: make row visible 1");
    }
    try
    {
      makeRowVisible( callerTable, row);
    }
    catch(Exception exc)
    {
      System.out.println("Scroll Row To Top: make row visible 2");
    }
  }

  private void scrollRowToTop( JTable table, int row )
  {
    // Same two-step scroll for any table whose parent is a JViewport; the viewport's getHeight is
    // used as the offset, and r falls back to the last row when row plus that offset passes the
    // row count.
    int rowsInTable = table.getRowCount();
    int r = row;
    // The table must sit directly in a viewport, as inside a JScrollPane, or this cast fails.
    JViewport vp = (JViewport)table.getParent();
    int visRows = vp.getHeight();

    if ( ( row + ( visRows - 1 ) ) > rowsInTable )
    {
      r = rowsInTable - 1;
    }
    else
    {
      r = row + ( visRows - 1 );
    }

    try
    {
      makeRowVisible(table, r);
    }
    catch(Exception exc)
    {
      System.out.println("Scroll Row To Top: make row visible 1");
    }
    try
    {
      makeRowVisible(table, row);
    }
    catch(Exception exc)
    {
      System.out.println("Scroll Row To Top: make row visible 2");
    }
  }

  private void showProgress()
  {
    // Opens a small frame with a progress bar; loadAllThread advances pBar and disposes
    // progressFrame, so this must run before that thread starts.
    progressFrame = new JFrame();
    pBar = new uGabProgress(3);
    progressFrame.setTitle("Please Wait... Records are Loading");
    progressFrame.setBounds(250,250,300,50);
    Container pBarCon = progressFrame.getContentPane();
    pBarCon.add(pBar);
    pBarCon.setLayout(new GridLayout(1,1));
    pBarCon.show();

    sl1.addMouseListener(new MouseAdapter( )
    {
      public void mouseReleased(MouseEvent e)
      {
        pBar.setOtherValue(sl1.getValue());
      }
    });
    sl2.addMouseListener(new MouseAdapter( )
    {
      public void mouseReleased(MouseEvent e)
      {
        pBar.setValue(sl2.getValue());
      }
    });

    pBar.setTypeColor(2);

    progressFrame.show();
  }

  private void showSetup()
  {
    // Built once per constructor, since the SETUP button only shows the dialog again.
    Container tempCon = setupDial.getContentPane();
    tempCon.setBackground( panelbg );
    tempCon.setLayout(new BorderLayout());
    setupDial.setBackground(panelbg);
    JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    aPanel.setBackground( panelbg );
    bPanel.setBackground( panelbg );
    dateFromSetupT.setBackground(yellowColor);
    PAMSLabel asofLabel = new PAMSLabel("DATE FROM:   ", "Report as from Date", true, false);
    PAMSLabel dateToLabel = new PAMSLabel("DATE TO:         ", "Report to Date", true, false);
    dateFromSetupT.setPreferredSize( new Dimension( 90,19) );
    dateToSetupT.setPreferredSize( new Dimension( 90,19) );
    aPanel.add( asofLabel);
    aPanel.add( dateFromSetupT);
    bPanel.add( dateToLabel);
    bPanel.add( dateToSetupT);

    JPanel midPanel = new JPanel( new GridLayout( 2,1 ) );
    JPanel southPanel = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
    southPanel.setBackground( panelbg );
    midPanel.add( aPanel );
    midPanel.add( bPanel );
    tempCon.add( midPanel, "Center");
    
    JLabel blankLabel = new JLabel( "     " );
    blankLabel.setBackground( panelbg );
    blankLabel.setForeground( panelbg );
    PAMSButton okButton = new PAMSButton( "    OK     ", "Save settings and close" );
    PAMSButton cancelButton = new PAMSButton( "  CANCEL  ", " Close without saving" );
    southPanel.add( okButton);
    southPanel.add( blankLabel);
    southPanel.add( cancelButton);
    tempCon.add( southPanel, "South");
    tempCon.setBackground( panelbg );
    setupDial.setBounds( 400, 170, 200, 150 );
    setupDial.show();

    okButton.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        // OK accepts the setup texts as the new range, shows them in the main date fields and
        // reloads the calls.
        dateFromS = dateFromSetupT.getText();
        dateToS = dateToSetupT.getText();
        dateFromT.setText( dateFromS );
        dateToT.setText( dateToS);

        try
        {
          dateFrom = dateFromSetupT.getText().trim();
          dateTo = dateToSetupT.getText().trim();
        }
        catch(NullPointerException npe)
        {
          dateFrom = dateFromS.trim();
          dateTo = dateToS.trim();
        }
        UpdateMemberTable();
        toFront( );
        setupDial.dispose();
      }
    });
    dateFromSetupT.addMouseListener(new MouseAdapter( )
    {
      public void mousePressed( MouseEvent e )
      {
        // Pressing a setup date field reformats its text in place through showDate.
        showDate( dateFromSetupT );
      }
    });
    dateToSetupT.addMouseListener(new MouseAdapter( )
    {
      public void mousePressed( MouseEvent e )
      {
        showDate( dateToSetupT );
      }
    });
    cancelButton.addActionListener(new ActionListener( )
    {
      public void actionPerformed( ActionEvent e )
      {
        setupDial.dispose();
        try
        {
          // Cancel sets the fields back to the last accepted range.
          dateFromSetupT.setText(dateFromS);
          dateToSetupT.setText(dateToS);
        }
        catch(NullPointerException npe) { }
      }
    });
  }

  /**
   * Strips leading zeros and parses, so 007 gives 7; 000 becomes an empty string, which fails to
   * parse and gives 0, as does other non-numeric text.
   */
  private int takeOffZeros(String s)
  {
    String aString = s;
    int newInt = 0;

    while ( aString.startsWith( "0" ) && ( aString.length() > 0 ) )
    {
      aString = aString.substring( 1 );
    }

    try
    {
      newInt = Integer.parseInt( aString );
    }
    catch ( NumberFormatException nfe ) { }
    return newInt;
  }

  private String translateCode( int code, String key )
  {
    String codeDesc = "";

    code--;  //Adjust for jComboBox's first entry of empty ("")

    PAMSComboBox matchCombo = createCombo.getBox( key );
    codeDesc = matchCombo.getItemAt( code ).toString();

    // Text after the first space found from index 1 is returned, so an item 3 Open gives Open; an
    // item without such a space is returned whole.
    int spaceSpot = codeDesc.indexOf( ' ', 1 );
    if ( ( spaceSpot > 0 ) && ( codeDesc.length() > spaceSpot ) )
    {
      codeDesc = codeDesc.substring( spaceSpot + 1, codeDesc.length() );
    }

    return codeDesc;
  }

  private String translateCode( String code, String key )
  {
    String codeDesc = "";

    PAMSComboBox matchCombo = createCombo.getBox( key );
    int size = matchCombo.getItemCount();

    // Takes the first item that starts with code, so 1 also matches 12 Something if it comes
    // first; when none matches, the last item is used.
    for ( int l = 0; l < size; l++ )
    {
      codeDesc = matchCombo.getItemAt( l ).toString();
      if ( codeDesc.startsWith( code ) )
      {
        l = size;
      }
    }

    int spaceSpot = codeDesc.indexOf( ' ', 1 );
    if ( ( spaceSpot > 0 ) && ( codeDesc.length() > spaceSpot ) )
    {
      codeDesc = codeDesc.substring( spaceSpot + 1, codeDesc.length() );
    }
    return codeDesc;
  }

  /**
   * Table model over the array it receives, with no cell editable, so changes come only through
   * setValueAt from the dialogs and buttons.
   */
  class callerTableModel extends AbstractTableModel
  {
    private Vector headers = null;
    private Object[][] data = (Object[][]) null;

    public callerTableModel(Object[][] obj, Vector head)
    {
      this.data = obj;
      this.headers = head;
    }

    public boolean isCellEditable(int row, int col)
    {
       return false;
    }

    public Class getColumnClass(int c)
    {
      // Column classes come from row 0, the entry row, which must hold non-null values in every
      // column.
      return getValueAt(0, c).getClass();
    }

    public int getColumnCount()
    {
      return headers.size();
    }

    public String getColumnName(int col)
    {
      String s = (String) headers.get(col);

      if (MiscFunctions.isEmptyOrNull(s))
      {
        s = "";
      }
      return s;
    }

    public int getRowCount()
    {
      return data.length;
    }

    public void setValueAt(Object value, int row, int col)
    {
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }

    public Object getValueAt(int row, int col)
    {
      // Out-of-range reads return an empty string; setValueAt has no such check.
      if ( row > -1 && row < getRowCount() && col > -1 && col < getColumnCount() )
      {
        return data[row][col];
      }
      return "";
    }
  }

  /**
   * Same model for the call table; a new one is made on each SetTable call.
   */
  class defTableModel extends AbstractTableModel
  {
    private Vector headers = null;
    private Object[][] data = (Object[][]) null;

    public defTableModel(Object[][] obj, Vector head)
    {
      this.data = obj;
      this.headers = head;
    }

    public boolean isCellEditable(int row, int col)
    {
       return false;
    }

    public Class getColumnClass(int c)
    {
      // Column classes come from row 0, the entry row, whose cells are non-null strings in the
      // rows loadAll builds.
      return getValueAt(0, c).getClass();
    }

    public int getColumnCount()
    {
      return headers.size();
    }

    public String getColumnName(int col)
    {
      String s = (String) headers.get(col);

      if (MiscFunctions.isEmptyOrNull(s))
      {
        s = "";
      }

      return s;
    }

    public int getRowCount()
    {
      return data.length;
    }

    public void setValueAt(Object value, int row, int col)
    {
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }

    public Object getValueAt(int row, int col)
    {
      if ( row > -1 && row < getRowCount() && col > -1 && col < getColumnCount() )
      {
        return data[row][col];
      }
      return "";
    }
  }

  /**
   * Runs loadAll, SetTable and buildLayout in order on its own thread, moving pBar to 1100, 1200
   * and 1300 between steps and closing progressFrame at the end; showProgress must have created
   * both first.
   */
  private class loadAllThread extends Thread
  {
    public void run()
    {
	  loadAll();
      pBar.setValue(1100);
      pBar.repaint();
      SetTable(0,135,790,270);
      pBar.setValue(1200);
      pBar.repaint();
      buildLayout( );
      pBar.setValue(1300);
      progressFrame.dispose();
      memberTable.repaint();
    }
  }

  /**
   * Shows a hand cursor on the frame over columns 0 to 13 and the default cursor elsewhere;
   * columnAtPoint uses only x, so table coordinates work, and outside the columns it gives -1.
   */
  public class MouseMotionHandler implements MouseMotionListener
  {
    public void mouseMoved( MouseEvent event )
    {
      int handColumn = memberTable.getTableHeader().columnAtPoint( event.getPoint( ) );

      if ( ( handColumn >= 0 ) && ( handColumn <= 13 ) )
      {
        setCursor(handCursor);
      }
      else
      {
        setCursor(standardCursor);
      }
    }
    public void mouseDragged( MouseEvent event )
    {
    }
  }
}
