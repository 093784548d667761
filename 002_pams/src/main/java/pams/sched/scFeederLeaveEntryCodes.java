/*
 * Moves student records from a sending school's database to receiving schools, writing leave data
 * at the sender and entry data on the new rows, and can list or undo those moves. Proceed starts a
 * TrueThread whose CopyTable calls getResultSet to write the sender's stu0001 rows, with
 * placeholder markers, to a '|'-delimited file, then sendResults to parse it into the parallel
 * vectors stuInfoV and insertV for the selection table. That table's Ok button starts a
 * myMoveThread, and performMove fills the placeholders and runs each INSERT at the chosen school.
 * Shared fields such as CentralQuery, stmt, trschS and TableFound carry results between methods,
 * so call order matters.
 */
package pams.sched;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.Timer;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.MyFileReader;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscPasswordDial;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.uGabProgress;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.Font;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import java.sql.PreparedStatement;
import javax.swing.SwingConstants;
import pams.misc.PrintPrep2;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.sql.DriverManager;
import pams.AppHelp.ApplicationHelpScreen;
import java.io.File;
import java.awt.Rectangle;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import java.awt.Component;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import java.io.FileWriter;
import java.awt.event.KeyEvent;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

/**
 * The frame is its own WindowListener and KeyListener, and nearly all state lives in the fields
 * below. Those fields are shared by the Swing event thread, the TrueThread that gathers students
 * and the myMoveThread that inserts them. Nested classes read and write them directly; for
 * example, TimerListener turns moving, titleStrS, ProcessCount and TableFound into the status text
 * in titleLabelL.
 */
public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener
{

  /**
   * Worker for the insert phase. run() brackets performMove with the moving flag, so TimerListener
   * shows titleStrS instead of the gathering messages. selectStusAndProcess assigns moveThread
   * before calling start(), and performMove returns at once if it finds moveThread null, so that
   * field doubles as the go-ahead and stop signal for the move loop.
   */
  public class myMoveThread extends Thread
  {
    public void run()
    {
            moving=true;
            performMove();
            moving=false;

            try
            {
                  // Dropping the reference marks the move as finished. The loop in performMove
                  // treats a null moveThread as a request to stop.
                  moveThread=null;
            }
            catch(Exception stopthreadex)
            {
                  System.out.println("in myMoveThread 'class', exception stopthreadex6 is:  "+stopthreadex);
                  System.out.println("was trying to destroy thread moveThread");
            }

    }
  }
  /**
   * Worker for the gathering phase, started by Proceed or by the Ctrl G key. CopyTable reads the
   * sending school's students, builds the vectors and opens the selection frame, then the title
   * label shows how many records were delivered.
   */
  public class TrueThread extends Thread
  {
    public void run()
    {
      CopyTable();
      // TableFound is still true only when CopyTable got through getResultSet and sendResults, so
      // the count appears only after a successful gather. TrueErrorCount here is the number of
      // records added to the vectors.
      if (TableFound)
            titleLabelL.setText("Completed Delivering Feeder Students: "+TrueErrorCount);
      else
        titleLabelL.setText("");
      titleLabelL.repaint();
      titleLabelL.revalidate();
      // A Thread can be started only once, so a fresh, unstarted TrueThread replaces the running
      // one. Code that later asks OpThread.isAlive() gets false and does not try to interrupt it.
      OpThread = new TrueThread();
    }
  }
  boolean undoerrmsgBool=false;
  miscButton copyfilesB = new miscButton("Copy Files");
  boolean recChanged = false;
  /**
   * Counts the records parsed into stuInfoV by sendResults; the count is shown in the selection
   * frame's title.
   */
  int DeliverCount = 0;
  /**
   * Reader over the text file written by getResultSet. CreateColumnNames and sendResults read from
   * it in turn, so the column-name header must be consumed before the records.
   */
  LineNumberReader inStream = null;

  /**
   * Placeholder markers that getResultSet writes into the file in place of the school number,
   * entry date, entry code, receiving school and leave code. performMove replaces the first
   * occurrence of each in an INSERT with the values chosen on the selection screen. The five
   * strings must stay distinct, and they must survive isValid, which keeps letters and digits and
   * upper-cases them.
   */
  String searchschnumS="X888";
  String searchedateS="XEDATE";
  String searchecdS="XECODE";
  String searchnewschnumS="X777";
  String searchnewlcodeS="XLCODE";

  /**
   * Distinct receiving-school numbers gathered by the APPLY button. performMove walks this vector
   * one school at a time. CopyTable resets it to empty at the start of each gather.
   */
  Vector newselschoolsV = new Vector(1,1);
  PAMSLabel asofdateL = new PAMSLabel("Active As Of: ","",false,false);
  JTextField asofsetupT = new JTextField();
  /**
   * Column headers of the selection table. Their order fixes the index of every cell in the row
   * vectors of stuInfoV, and getStuSelColNumByHeadName looks columns up by these exact names.
   * Renaming or reordering a header therefore changes every lookup that uses it.
   */
  Vector mystuseltblHeadersV = new Vector(1,1);
  JTable selTable = new JTable();
  /**
   * The values the user last picked for leave date, leave code, active as-of date and new entry
   * date. An empty string means no choice has been made yet, which makes the date boxes default to
   * today when they are built.
   */
  String userLeaveDateS="",userlcodeS="",userasofdateS="",usernewedateS="",usernewecodeS="";
  PAMSLabel leaveinfoMainLabel = new PAMSLabel("Leave Information:","",false,false);
  PAMSLabel leaveDateLabel = new PAMSLabel("Leave Date:","",false,false);
  PAMSLabel leaveCodeLabel = new PAMSLabel("Leave Code:","",false,false);
  /**
   * Leave date box; clicking it runs showDate. Its text is the stldate written at the sending
   * school during a move, and the date used to find records during an undo.
   */
  JTextField ldateT = new JTextField();

  /**
   * Leave-code choices. DoFormat replaces this instance with one filled from kat_lcodes, and only
   * the text before the first space reaches the database.
   */
  JComboBox leaveCB = new JComboBox();

 private boolean showConfirm = true;
 /**
  * Receiving-school number chosen in selectToSchoolNum's modal dialog: its last three characters,
  * or an empty string when the dialog was cancelled.
  */
 String trschS = "";
 String errorText = "";
 /**
  * Writer kept open across setFileText calls until one is made with open set to false.
  */
 PrintWriter printwrite=null;
 String openFile = "";
 boolean trueStop = false;

miscPasswordDial miscPass;
JTextField IPAddressT = new JTextField();
/**
 * School list entries in the form 'name number'. getSchools fills it once, and the sending-school
 * combo, the change-IP dialog and the selection screen reuse it. Callers take the last three
 * characters as the school number.
 */
Vector schoolV = new Vector(1,1);
/**
 * Hidden check box handed to the password dialog. A change listener opens the change-IP dialog
 * once the box becomes selected and the password check passes.
 */
JCheckBox changeBox = new JCheckBox();
JCheckBox changeBox2 = new JCheckBox();
String deliverIP = "";
String TrueReceipt = "";
JDialog changeDial=null;
/**
 * School picker in the change-IP dialog; showChangeCentral replaces it with a new combo built from
 * schoolV each time.
 */
PAMSComboBox DeliveringSchool = new PAMSComboBox();
uGabProgress pBar;
JWindow progressFrame=null;
PAMSLabel messageL = new PAMSLabel("", "", true, false);

PAMSLabel runLabel1 = new PAMSLabel("SCH:   DST:  YR:  GD.S:       ", 9, "Current Scheduling: School, District, Year and Grade", true, false);
PAMSLabel runLabel = new PAMSLabel("ML:  SL:  ADJ:  SPED:  OVR:  STOP:  CORE:", 9, "Current Settings: Master Loop Max, Student Loop Max, Grade Span, Core Only and Special Ed.", true, false);
/**
 * Flags set by the progress window's CANCEL PASS and PAUSE buttons.
 */
boolean stopThread = false;
boolean pauseThread = false;
Master master;
SysFile sysData;
  manualReader createCombo = new manualReader();
  /**
   * Clock driver for the date and time labels in the title panel. It is a different field from the
   * Swing timer below, which drives TimerListener.
   */
  DavTimer Timer;
  Thread t;
  MyFileReader FileReader = new MyFileReader();
  datatabDB datatab = null;
  JOptionPane opt = null;
  Dimension screen = null;
  Container pane =null;
  showDialog myDialog;
  /**
   * Result set shared by LocalQuery1, sponsorQuery, Query, DistrictQuery, getASchoolConnection and
   * getResultSet. Each call replaces it, so a caller must read its rows before calling any other
   * query helper.
   */
  ResultSet CentralQuery = null;
  JDialog TermDialog = null;
  static JFrame fm = null;
  JPanel jPanel1 = new JPanel();
  JPanel southPanel = new JPanel(new BorderLayout());
  JPanel titlePanel;
  miscButton butt1 = new miscButton("    CLOSE    ");
  PAMSLabel ExportYearL = new PAMSLabel("Export Students From School Year: ", "", false, false);
  PAMSLabel ExportToYearL = new PAMSLabel("To School Year: ", "", false, false);
  PAMSLabel ExportFromSchoolL = new PAMSLabel("Sending School: ", "", false, false);
  PAMSLabel ExportGradeFromL = new PAMSLabel("Export Grades From: ", "", false, false);
  PAMSLabel ExportGradeToL = new PAMSLabel("Through", "", false, false);
  PAMSLabel MatchSIDL = new PAMSLabel("Replace Matching Student Records ?", "", false, false);

  PAMSLabel titleLabelL = new PAMSLabel();
  PAMSLabel DateLabelL = new PAMSLabel();
  PAMSLabel TimeLabelL = new PAMSLabel();
  PAMSLabel ClearBusL = new PAMSLabel("Clear Bus Numbers ?", "", false, false);
  PAMSLabel ProcessL = new PAMSLabel("RECEIVE: ", "Consolidated Receipt Text Field", true, false);
  PAMSLabel centralIPL = new PAMSLabel("Sending SchIP:", "Sending School IP Address", true, false);

  JTextField ProcessT = new JTextField();
 JTextField sendingschIPT = new JTextField();
  int ProcessCount = 0;
  PAMSComboBox ExportYearC = new PAMSComboBox();
  PAMSComboBox ExportToYearC = new PAMSComboBox();
  PAMSComboBox ExportFromSchoolC = new PAMSComboBox();
  PAMSComboBox ExportGradeFromC = new PAMSComboBox();
  PAMSComboBox ExportGradeToC = new PAMSComboBox();
  JCheckBox MatchSIDCYes = new JCheckBox("YES");
  JCheckBox MatchSIDCNo = new JCheckBox("NO");
  JCheckBox ClearBusYes = new JCheckBox("YES");
  JCheckBox ClearBusNo = new JCheckBox("NO");
  JCheckBox ListBlankedYes = new JCheckBox("YES");
  JCheckBox ListBlankedNo = new JCheckBox("NO");
  Color defaultColor = new Color(104, 174, 130);
  Color yellowColor = new Color(250, 251, 206);
  Color screenColor = new Color(102, 153, 153);
  Color popUpTextBoxBackColor;
  public Color panelbg =  new Color(102, 153, 153);
  Color lightGreenColor = new Color(204, 255, 204);
  Color lightBlueColor = new Color(204, 255, 255);
  /**
   * myYearS starts as the current school year from GetCurrYear, and getResultSet later overwrites
   * it with the export-from year. origYearS keeps the original value and is the year bound in the
   * sponsor lookups.
   */
  String myYearS = "", schoolNumberS = "", schoolNameS = "",Command = "";
  String LowestGrade = "", HighestGrade = "", lastS = "", addedString = "";
  String centralIP = "", recIP = "", sendIP = "",database="";
  /**
   * TableFound records whether the current gather step succeeded; it gates each later step in
   * CopyTable and is read by TimerListener for the status text. iffirst is true from Proceed until
   * getResultSet returns, which selects the 'Now Picking Up' message.
   */
  boolean TableFound = false, justStarted = true,printerBusy=false,courseCallClosed=true;
  Connection con;
  Connection con1;  
  int NextStop = 0;
  /**
   * Column names of the file written by getResultSet, one per database column. getResultSet sizes
   * this array to the query's column count, and CreateColumnNames fills it again from the file
   * header, so file and array agree only within one gather.
   */
  String [] SavedColumnNames = new String[5];
  FileOutputStream initFile = null;
  DataOutputStream initStream = null;
  String currdate = null;
  String Durl = null,initialDurl=null;
  String currentSchool = "";
  boolean iffirst = false;
    /**
     * Swing timer that fires TimerListener every 700 ms during gathering and moving.
     */
    Timer timer;
    public static final int  ONE_SECOND = 700;
  /**
   * Current gathering thread. Proceed and Ctrl G replace it with a new TrueThread before each
   * start.
   */
  TrueThread OpThread = new TrueThread();
  String CurrentYear = "", CurrentSchool = "";
  /**
   * Cursor for the absolute layout in DoFormat: StartRight is the x position and StartHeight the y
   * position of the next row of components.
   */
  int StartRight = 0, StartHeight = 0, width = 0;
  int GradeStartRight = 0, GradeStartHeight = 0;
  /**
   * Number of records added to the vectors in the last gather. Proceed and getResultSet reset it,
   * and sendResults increments it.
   */
  int TrueErrorCount=0;
  String FullTotals = "";
  /**
   * Table is the student master table named in the built SQL. Receiver and Sender are the database
   * names used in connection URLs; they are replaced by the driver.info name when the user does
   * not go through the secadd check.
   */
  String Database = "postgres", Table = "stu0001",Receiver = "pams",Sender = "pams";
  int MaxFields = 1;
  /**
   * Evaluated while the object is being constructed, before the constructor body runs. getLDate2
   * also sets the currdate field as a side effect.
   */
  String nowDate = getLDate2();
 /**
  * Statement shared by ExecuteLocal, Update, LocalQuery1 and Query. Update, LocalQuery1 and Query
  * create it only when it is null, so it stays on the connection of whichever helper created it.
  * Code that switches connections sets stmt to null first.
  */
 Statement stmt = null;
 JDialog selectDialog=null;
 JScrollPane TableScroll=null;
 TableSorter sorter=null;
 VOV2MDObjectArray objArray = new VOV2MDObjectArray();
 String origYearS="";
 String driverdbaseS="pams";
 Container thisPane;
 /**
  * Current insert worker. Null means no move is running, or that the running move has been asked
  * to stop.
  */
 myMoveThread moveThread;
 /**
  * Status text shown by TimerListener while moving is true.
  */
 String titleStrS = "Inserting Student Records...Please Wait";
 /**
  * Parallel vectors filled by sendResults. Element i of stuInfoV is a student's display row, and
  * element i of insertV is that student's INSERT with placeholders. performMove pairs them by
  * index, so they must be cleared and filled together.
  */
 Vector stuInfoV = new Vector();
 Vector insertV = new Vector();
 /**
  * True while performMove runs; it switches TimerListener to titleStrS.
  */
 boolean moving = false;
 /**
  * hasKP is true when the master's pk flag is Y. In that case PermitS comes from secadd, and only
  * RW lets the screen be built.
  */
 boolean hasKP = false;
 String schoolDistrictS = "";
 String PermitS = "";


  /**
   * No-argument constructor; it builds no screen and leaves the connection fields unset.
   */
  public scFeederLeaveEntryCodes()
  {

  }
  /**
   * Resolves year, school and district, applies the access check, then builds the screen. The
   * order matters: setButtonPanel fills southPanel and sets ldateT before createScreen lays the
   * panels out, and screenColor is read from the master before DoFormat paints with it.
   */
  public scFeederLeaveEntryCodes(Master m)
  {
    sysData=new SysFile(m);
    thisPane = getContentPane();
    GetCurrYear gc = new GetCurrYear();
    myYearS = gc.getDate();
    gc = null;
    // GetCurrYear can return null. An empty year still lets the sponsor query below run, just
    // without the year filter.
    if(myYearS==null) myYearS= "";
    myYearS=myYearS.trim();
    origYearS = myYearS;
    schoolNumberS= m.getSchool();
    if(schoolNumberS==null) schoolNumberS="";
    schoolNumberS=schoolNumberS.trim();
    schoolDistrictS= m.getDistrict();
    if(schoolDistrictS==null) schoolDistrictS="";
    schoolDistrictS=schoolDistrictS.trim();
    System.out.println("NOW DATE:"+nowDate);
	master = m;
  // With pk set to Y, the school, district and permission come from secadd for this menu item.
  // Otherwise the user gets RW and the database name comes from driver.info.
  if ( master.pk.equalsIgnoreCase( "Y" ))
  {
	  // OK, let's do the kp security now:
	  hasKP = true;
	  secadd thisAdd = new pams.misc.secadd(master, "Schedule", "Move Students With Entry Input");
	  PermitS = thisAdd.passType;
	  schoolNumberS = thisAdd.schoolNumberS;
	  schoolDistrictS = thisAdd.schoolDistrictS;
	  // Any permission other than RW stops here. A message window is shown and the constructor
	  // returns before any component or listener is set up, so the frame stays empty.
	  if (!PermitS.equals("RW"))
	  {
			      JDialog messWindow = new JDialog();
			      Container tempCon = messWindow.getContentPane();
			      tempCon.setLayout(new GridLayout(1, 1));
			      tempCon.setBackground(panelbg);
			      PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
			      tempCon.add(WarningMessage);
			      messWindow.addWindowListener(new WindowAdapter()
				{
				    // dispose() in this adapter resolves to the enclosing frame, since
				    // WindowAdapter declares no such method. Closing the message window therefore
				    // disposes the frame too.
				    public void windowClosing(WindowEvent we)
				    {
				      dispose();
				    }
				});
			      messWindow.setBounds( 150, 250, 500, 50 );
			      messWindow.show();
			      return;
	  }
  }
  else
  {
	  PermitS = "RW";
	  // Receiver and Sender name the database in the jdbc URLs built by getConnection,
	  // getASchoolConnection, getConnection1 and getDistrictConnection.
	  driverdbaseS = getdbase();
	  Receiver = driverdbaseS;
	  Sender = driverdbaseS;
  }
  // Both this adapter and the frame itself, added next, receive window events. Closing the window
  // runs closeall here and also the frame's own windowClosing, which saves the last-used settings.
  addWindowListener(new WindowAdapter()
  {
    public void windowClosing(WindowEvent e)
    {
		closeall();
		setVisible(false);  // Hide the frame.
		dispose();
    }
  } );

  addWindowListener(this);
  addKeyListener(this);
  // Sponsor rows for this school, limited to the original year when one is known, in recnum order;
  // the loop below reads them from the last row backwards.
  String selectName = "SELECT spyear, spname FROM sponsor WHERE spschool = '"+schoolNumberS+"' ";
  if (!origYearS.equals(""))
    selectName+= "and spyear=  '"+origYearS+"' ";
  selectName+=" ORDER BY recnum";
  // The list is rebuilt so each new frame starts with the seventeen headers in this order.
  // sendResults creates row vectors of the same size.
  mystuseltblHeadersV = new Vector(1,1);
  mystuseltblHeadersV.addElement("SEL");
  mystuseltblHeadersV.addElement("AP SEL");
  mystuseltblHeadersV.addElement("TO SCH");
  mystuseltblHeadersV.addElement("SIDNO");
  mystuseltblHeadersV.addElement("STUDENT NAME");
  mystuseltblHeadersV.addElement("GD");
  mystuseltblHeadersV.addElement("E DATE");
  mystuseltblHeadersV.addElement("ECD");
  mystuseltblHeadersV.addElement("L DATE");
  mystuseltblHeadersV.addElement("LCD");
  mystuseltblHeadersV.addElement("F");
  mystuseltblHeadersV.addElement("SSN");
  mystuseltblHeadersV.addElement("HOME PHONE");
  mystuseltblHeadersV.addElement("ADDRESS");
  mystuseltblHeadersV.addElement("CITY");
  mystuseltblHeadersV.addElement("ST");
  mystuseltblHeadersV.addElement("ZIP");


  // Runs on the local PAMS connection and leaves the rows in CentralQuery. If the query fails,
  // CentralQuery stays null, the loop below throws into the empty catch, and schoolNameS stays
  // empty.
  LocalQuery1(selectName);
  try
  {
    // Walk back from the last sponsor row until a name is found; with no earlier row, use the system school name
    CentralQuery.last();
    do
    {
      schoolNameS = CentralQuery.getString( "spname" );
      if(!CentralQuery.previous())
        schoolNameS= sysData.getSchoolName().trim();
    }while(schoolNameS==null);
  }
  catch( Exception exc )
  {}
  // Must run before createScreen, which adds southPanel to the content pane. It also gives ldateT
  // its default of today's date.
  setButtonPanel();
  screenColor = m.getDefaultColor(3);
  popUpTextBoxBackColor = m.getDefaultColor(1);
  enableEvents(AWTEvent.WINDOW_EVENT_MASK);
  try
  {
	// Builds and shows the frame. Any exception is only printed, so a partly built frame can
	// remain on screen.
	createScreen();
	}
	catch (Exception e)
	{
	e.printStackTrace();
	}

scUtility scu = new scUtility();
try
{
// Help text is read by section name and shown in a red box over the new frame; a failure only
// produces a notice dialog.
String msg = scUtility.readFile("[helpscFeederLeaveEntryCodesMain]");
scUtility.showRedBox(this,msg,"KAT Main Help  10/08/2005",425,400,true,true);
}
catch(Exception showseplaceredboxex)
{
System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex);
myDialog = new showDialog(thisPane,"Unable to show the 'red box' help screen.", true);
}
	try
	{
	scu = null;
	}
	catch(Exception closescu){};

}

/**
 * Runs one update on a new statement from the PAMSFrame connection, stored in the shared stmt. A
 * zero row count is printed with the SQL, so an update that matched nothing shows up in the
 * console.
 */
private void ExecuteLocal( String Exe )
{
	try
	{
	stmt = PAMSFrame.getConnection().createStatement();
	}
	catch ( SQLException e )
	{
		for (SQLException ex = e; ex != null; ex = ex.getNextException())
		{
		String message3 = "SQL Exception: " + ex.getMessage();
		System.out.println(message3);
		}
	}
	try
	{
	int n = stmt.executeUpdate(Exe);
		if (n == 0)
		System.out.println("Error With This one:"+Exe);
	}
	catch(SQLException e)
	{
		for (SQLException ex = e; ex != null; ex = ex.getNextException())
		{
		String message3 = "SQL Exception: " + ex.getMessage();
		System.out.println(message3);
		}
	}
}

	/**
	 * Dialog for overriding the sending-school IP: the user picks a school or types an address,
	 * and SAVE DATA copies the trimmed text into sendingschIPT. getConnection,
	 * getDistrictConnection and getASchoolConnection with true read that box before falling back
	 * to the sponsor table, so this choice changes which database is read.
	 */
	private void showChangeCentral(){
		// Only one change dialog exists at a time; any old one is disposed before a new one is
		// built.
		if (changeDial != null){changeDial.dispose();}
		// The dialog is modal, so show() at the end blocks until it is closed.
		changeDial = new JDialog(this,"CHANGE DELIVERING IP:",true);
		Container tempCon=changeDial.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new BorderLayout());
		JPanel DeliveringSchoolPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel IPAddressPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		southPanel.setBackground(panelbg);
		DeliveringSchoolPanel.setBackground(panelbg);
		IPAddressPanel.setBackground(panelbg);
		miscButton saveB = new miscButton("SAVE DATA","Save IP As Look Up Address");
		miscButton cancelB = new miscButton(" CANCEL ","Cancel Without Saving IP Address Change");
		southPanel.add(saveB);
		southPanel.add(cancelB);
		cancelB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				changeDial.setVisible(false);
				changeDial.dispose();
			}
		});
		saveB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// A blank entry is saved as an empty box, which sends later connection calls back
				// to the sponsor lookup.
				String ipS = IPAddressT.getText();
				if (ipS==null)ipS="";
				ipS=ipS.trim();
				sendingschIPT.setText(ipS);
				changeDial.setVisible(false);
				changeDial.dispose();
			};
		});
		
		PAMSLabel DeliveringLabel = new PAMSLabel("SCHOOL TO RECEIVE DATA FROM:","This is the School To Get Data From",true,false);
		PAMSLabel IPLabel = new PAMSLabel("IP ADDRESS OF DELIVERING SCHOOL: ","Change IP Here if School Not Listed.  Defaults From Sponsor",true,false);
		// A new combo is made from schoolV each time, so a selection from an earlier dialog is not
		// kept.
		DeliveringSchool=new PAMSComboBox(schoolV);
		
		IPAddressT.addMouseListener(new MouseAdapter() {
		   	@Override
		   	public void mousePressed(MouseEvent me){
		   		System.out.println("mouse activated");
		   		String thisIP = "";
		   		String newSchool = "";
		   		try{
				   newSchool = DeliveringSchool.getSelectedItem().toString();
				   if(newSchool==null)newSchool="";
				   newSchool = newSchool.trim();
		   		}catch (Exception getnschool){}
				if(newSchool.length()>0){
					try{
						// the school code is the last three characters of the entry
						if(newSchool.length()>3){newSchool = newSchool.substring(newSchool.length()-3,newSchool.length());}
		   	    		String SelectCentralOffice = "SELECT sppamsisite FROM sponsor WHERE spschool = '"+newSchool.replace("'","''")+"' ";
		   				if(!myYearS.equals("")){SelectCentralOffice += " and spyear = '"+origYearS.replace("'","''")+"' ORDER BY spname, spschool";}
		   				System.out.println(SelectCentralOffice);
						sponsorQuery(SelectCentralOffice);
		   				
				        try{
				        	try{
					        CentralQuery.last();
				        	System.out.println(CentralQuery.getRow());
					        CentralQuery.first();
				        	}catch(NullPointerException npe){System.out.println("Null POINT 1");}
					        do{
						   	   centralIP = CentralQuery.getString("sppamsisite");
							        if(centralIP!=null && centralIP.length()>1){
							        thisIP = centralIP.trim();
							        System.out.println(thisIP);
		    	   	          		}
		   		        }while(thisIP.length()<1&&CentralQuery.next());
				        }catch(SQLException sqle){}
					}catch(NullPointerException npe){System.out.println("Null POINT 2");}
					IPAddressT.setText(thisIP);
				}
			};
		});
		// Picking a school fills the IP box from the sponsor table. The last three characters of
		// the entry are the school number, the query reads its sppamsisite values for the original
		// year, and the first value longer than one character wins.
		DeliveringSchool.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				System.out.println("Action activated");
		   		String thisIP = "";
		   		String newSchool = "";
		   		try{
				   newSchool = DeliveringSchool.getSelectedItem().toString();
				   if(newSchool==null)newSchool="";
				   newSchool = newSchool.trim();
		   		}catch (Exception getnewsch){}
		   		// centralIP is cleared so a school with no sponsor row does not keep the previous
		   		// school's address.
		   		centralIP = "";
				if(newSchool.length()>0){
					try{
						// the school code is the last three characters of the entry
						if(newSchool.length()>3){newSchool = newSchool.substring(newSchool.length()-3,newSchool.length());}
		   	    		// Quotes are doubled so a school number or year containing an apostrophe
		   	    		// stays inside its SQL literal.
		   	    		String SelectCentralOffice = "SELECT sppamsisite FROM sponsor WHERE spschool = '"+newSchool.replace("'","''")+"' ";
		   				if(!myYearS.equals("")){SelectCentralOffice += " and spyear = '"+origYearS.replace("'","''")+"' ORDER BY spname, spschool";}
		   				System.out.println(SelectCentralOffice);
						sponsorQuery(SelectCentralOffice);
		   				
				        try{
				        	try{
					        // last() and getRow() only report the row count in the console;
					        // first() then moves the cursor back to the start for the loop.
					        CentralQuery.last();
				        	System.out.println(CentralQuery.getRow());
					        CentralQuery.first();
				        	}catch(NullPointerException npe){System.out.println("Null POINT 1");}
					        // Reads rows until one has an address. Example: for values '', '1' and
					        // a full address in that order, the full address wins, because values
					        // of one character or less are skipped.
					        do{
						   	   centralIP = CentralQuery.getString("sppamsisite");
							        if(centralIP!=null && centralIP.length()>1){
							        thisIP = centralIP.trim();
							        System.out.println(thisIP);
		    	   	          		}
		   		        }while(thisIP.length()<1&&CentralQuery.next());
				        }catch(SQLException sqle){}
					}catch(NullPointerException npe){System.out.println("Null POINT 2");}
					// If no row qualified, thisIP stays empty and the box is cleared.
					IPAddressT.setText(thisIP);
				}
			};
		});
		DeliveringSchool.setBackground(lightGreenColor);
		DeliveringSchool.setPreferredSize(new Dimension(300,23));
		// The field is replaced here, after the listeners above were created. SAVE DATA reads
		// IPAddressT only when clicked, so it sees this new field.
		IPAddressT=new JTextField();
		IPAddressT.setBackground(yellowColor);
		IPAddressT.setPreferredSize(new Dimension(300,21));
		DeliveringSchoolPanel.add(DeliveringLabel);
		DeliveringSchoolPanel.add(DeliveringSchool);
		IPAddressPanel.add(IPLabel);
		IPAddressPanel.add(IPAddressT);
		tempCon.add(DeliveringSchoolPanel,BorderLayout.NORTH);
		tempCon.add(IPAddressPanel,BorderLayout.CENTER);
		tempCon.add(southPanel,BorderLayout.SOUTH);
		changeDial.setBounds(220,250,575,150);
		changeDial.show();
	}

    /**
     * Lays out the main panel with absolute positions: labels on the left at x=3, inputs from
     * x=256, and a right-hand column of labels at x=463 and inputs at x=595, with rows 35 pixels
     * apart from y=50. It also loads the leave-code, year, grade and school lists and wires the
     * copy-files, sending-school, IP and grade-range listeners. Finally it shows the frame and
     * restores the settings saved on the last exit.
     */
    void DoFormat() {
        jPanel1.setBackground(screenColor);
        jPanel1.setLayout(null);

        // Trace of the left column: the year row at y=50, sending school at 85, grades at 120 and
        // the IP label at 155. The leave block follows at 155, 190 and 225, the match and bus
        // questions at 290 and 325, and the copy panel at 360.
        StartHeight = 50;
        StartRight = 3;

        ExportYearL.setFont(new Font("Dialog", Font.BOLD, 14));
		asofdateL.setFont(new Font("Dialog", Font.BOLD, 14));
        ExportToYearL.setFont(new Font("Dialog", Font.BOLD, 14));
        ExportFromSchoolL.setFont(new Font("Dialog", Font.BOLD, 14));
        ExportGradeFromL.setFont(new Font("Dialog", Font.BOLD, 14));
        ExportGradeToL.setFont(new Font("Dialog", Font.BOLD, 14));
        MatchSIDL.setFont(new Font("Dialog", Font.BOLD, 14));
        ClearBusL.setFont(new Font("Dialog", Font.BOLD, 14));
		centralIPL.setFont(new Font("Dialog", Font.BOLD, 14));

        ExportYearL.setBounds( StartRight, StartHeight, 300, 25);
        ExportToYearL.setBounds( StartRight + 460, StartHeight, 200, 25);

		StartHeight = StartHeight + 35;
		// These remembered positions let the as-of label and the leave block line up with rows
		// placed earlier.
		int asofdatelabelstartI = StartRight + 460;
		
        ExportFromSchoolL.setBounds( StartRight, StartHeight, 300, 25);
		int asofdateYPosI = StartHeight;
        StartHeight = StartHeight + 35;
        ExportGradeFromL.setBounds( StartRight, StartHeight, 300, 25);
		int linfoyposI = StartHeight;
		
        ExportGradeToL.setBounds( StartRight + 460, StartHeight, 100, 25);
        StartHeight = StartHeight + 35;
		centralIPL.setBounds( StartRight + 460, StartHeight, 120, 25);
		
        StartHeight = StartHeight + 35;
		
		Vector katlcodesV = new Vector(1,1);
		try  {
			manualReader mr = new manualReader();
			// The leave-code list comes from the kat_lcodes entry read by manualReader. Each entry
			// is a code, a space and a description.
			katlcodesV = mr.getVector("kat_lcodes");
			mr = null;
		}
		catch (Exception getdefkatcodes)  {
			System.out.println("exception getdefkatcodes is:  " + getdefkatcodes.toString());
		}
		
		// fall back to the default leave codes when none are configured
		if (katlcodesV == null || katlcodesV.size() < 1)  {
			katlcodesV = new Vector(1,1);
			katlcodesV.addElement("88 29 E Exit due to disaster event - KAT");
			katlcodesV.addElement("89 30 E Exit due to disaster event - RITA");
		}

		// leaveCB is replaced here. UndoCopy, UndoGrade and performMove all read this instance.
		leaveCB = new JComboBox(katlcodesV);
		leaveinfoMainLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		leaveDateLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		leaveCodeLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		ldateT.setBackground(yellowColor);
		
		linfoyposI = linfoyposI + 35;

		leaveinfoMainLabel.setBounds( StartRight, linfoyposI, 200, 25);
		
		linfoyposI = linfoyposI + 35;

		leaveDateLabel.setBounds(StartRight, linfoyposI, 100, 25);
		ldateT.setBounds(StartRight + 100, linfoyposI, 80, 25);
		
		linfoyposI = linfoyposI + 35;
		
		leaveCodeLabel.setBounds(StartRight, linfoyposI, 100, 25);
		leaveCB.setBounds(StartRight + 100, linfoyposI, 300, 25);

        // StartHeight was 190, so the match question sits at y=290 and the bus question at y=325,
        // the same heights as the check boxes placed later.
        StartHeight = StartHeight + 100;
        MatchSIDL.setBounds( StartRight, StartHeight, 320, 25);
        StartHeight = StartHeight  + 35;
        ClearBusL.setBounds( StartRight, StartHeight, 320, 25);
        StartHeight = StartHeight  + 35;

		JTextArea gpaMessageTA = new JTextArea();
		gpaMessageTA.setEditable(false);
		gpaMessageTA.setBorder(null);
		gpaMessageTA.setBackground(new Color(210,255,210));
		gpaMessageTA.setFont(new Font("Courier New", Font.BOLD, 12));
		// Help text for the Copy Files button, shown read-only in a monospaced area.
		String tmpmsgS = "COPY OTHER FILES:  Click the button to the right labeled 'Copy Files'\n" +
			"to copy files for students already moved.  You will be able to copy\n" +
			"discipline, transcripts, and grades if the sending and receiving\n" +
			"school have different IP ADDRESSES.  You will select the receiving\n" +
			"school on the next screen, after clicking the button.";
		
		gpaMessageTA.setText(tmpmsgS);
		
		JScrollPane gpamessScrollPane = new JScrollPane();
		gpamessScrollPane = new JScrollPane( gpaMessageTA,
           ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
           ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );

		gpamessScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		gpamessScrollPane.setPreferredSize(new Dimension(500, 80));

		JPanel copypanelP = new JPanel(new GridLayout(2, 1));
		copypanelP.setBounds(StartRight, StartHeight, 700, 90);
		copypanelP.setBorder(new BevelBorder(BevelBorder.LOWERED));

		copypanelP.add(gpamessScrollPane);
		copypanelP.add(copyfilesB);
		copyfilesB.setToolTipText("Click to copy files for students already copied");

        jPanel1.add(ClearBusL);

        // The processed-count box sits 70 pixels above the copy panel, level with the match
        // question. Clicking it lists transferred students.
        ProcessL.setBounds( StartRight + 600, StartHeight - 70, 90, 20);
		jPanel1.add(ProcessL);
        ProcessT.setBounds( StartRight + 690, StartHeight - 70, 75, 20);
		jPanel1.add(ProcessT);
		// Read-only for typing; TimerListener writes ProcessCount into it during a gather.
		ProcessT.setEditable(false);
		ProcessT.setToolTipText("number of students processed");
		ProcessT.setBackground(lightBlueColor);

		// Replaces the field's initial instance. getResultSet reads userasofdateS rather than the
		// box, so the text and the variable are kept in step here and in the mouse listener.
		asofsetupT = new JTextField();
		asofsetupT.setToolTipText("Click to change the active `as of date`");
		asofsetupT.setBackground(yellowColor);
		try  {

			// An as-of date already chosen in this session is kept; otherwise today's date in
			// MM/dd/yyyy form is used.
			if (userasofdateS.equals(""))  {
				Calendar cal = Calendar.getInstance(TimeZone.getDefault());

				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				sdf.setTimeZone(TimeZone.getDefault());
				String cdateS = sdf.format(cal.getTime());
				cdateS = cdateS.trim();
				asofsetupT.setText(cdateS);
				userasofdateS = cdateS;
			}
			else  {
				asofsetupT.setText(userasofdateS);
			}

		}
		catch(Exception setAsOfDateEx)  {
			System.out.println("exception setAsOfDateEx is:  " +setAsOfDateEx);
			System.out.println("unable to set leave date text field with today's date");
		}
		
		asofsetupT.addMouseListener(new MouseAdapter()  {
			public void mousePressed(MouseEvent me)  {
				try {
					// showDate reformats the box's text in place. The result is copied into
					// userasofdateS, which getResultSet uses to filter active students.
					showDate(asofsetupT,thisPane);
					userasofdateS = asofsetupT.getText();
					if (userasofdateS == null)
						userasofdateS = "";
					userasofdateS = userasofdateS.trim();
				}
				catch (Exception activedateboxaction) {
					System.out.println("exception activedateboxaction is:  " + activedateboxaction.toString() );
					activedateboxaction.printStackTrace();
				}
			}
		});

		// Copy Files needs an export year, a new year and a sending school, checked in that order;
		// the first missing one shows a message and stops. The user's district is passed as both
		// the from and the to district.
		copyfilesB.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {
				try  {

					String fyrS = "";
					try  {
						fyrS = ExportYearC.getSelectedItem().toString();
					}
					catch (Exception copygetfyrerr)  {
					System.out.println("in copyfilesB action, exception 'copygetfyrerr' is:  " + copygetfyrerr.toString());
					}
					if (fyrS == null)
						fyrS = "";
					fyrS = fyrS.trim();
					if ( fyrS.equals("") )  {
						myDialog = new showDialog(thisPane,"You must select an export year",true);
						return;
					}

					String tyrS = "";
					try  {
						tyrS = ExportToYearC.getSelectedItem().toString();
					}
					catch (Exception copygettyrerr)  {
					System.out.println("in copyfilesB action, exception 'copygettyrerr' is:  " + copygettyrerr.toString());
					}
					if (tyrS == null)
						tyrS = "";
					tyrS = tyrS.trim();
					if ( tyrS.equals("") )  {
						myDialog = new showDialog(thisPane,"You must select new school year",true);
						return;
					}

					String fromschS = "";
					try  {
						fromschS = ExportFromSchoolC.getSelectedItem().toString();
					}
					catch (Exception copygetfscherr)  {
					System.out.println("in copyfilesB action, exception 'copygetfscherr' is:  " + copygetfscherr.toString());
					}
					
					if (fromschS == null)
						fromschS = "";
					fromschS = fromschS.trim();
					if ( fromschS.equals("") )  {
						myDialog = new showDialog(thisPane,"You must select a sending school",true);
						
						return;
					}
					
					String todistS = schoolDistrictS;
					
					if (todistS == null)
						todistS = "";
					todistS = todistS.trim();
					
					// The full sending-school entry, name and number, is passed on. The final true
					// shows the receiving-school picker on the next screen.
					showkatfilesmovescreen(fyrS,tyrS,todistS,todistS,fromschS,thisPane,true);
					
				}
				catch (Exception copyfilesbuttonerr)  {
					System.out.println("in copyfilesB action, exception 'copyfilesbuttonerr' is:  " + copyfilesbuttonerr.toString());
					myDialog = new showDialog(thisPane,"Problem performing the copy button action.\n\nERROR:\n\n" + copyfilesbuttonerr.toString(),true);
				}
			}
		});

        jPanel1.add(ExportYearL);
        jPanel1.add(ExportToYearL);
		jPanel1.add(asofdateL);
		jPanel1.add(asofsetupT);
		jPanel1.add(ProcessT);
        jPanel1.add(ExportFromSchoolL);
        jPanel1.add(ExportGradeFromL);
        jPanel1.add(ExportGradeToL);
		jPanel1.add(leaveinfoMainLabel);
		jPanel1.add(leaveDateLabel);
		jPanel1.add(leaveCodeLabel);
		jPanel1.add(ldateT);
		jPanel1.add(leaveCB);
        jPanel1.add(MatchSIDL);
		jPanel1.add(centralIPL);
		jPanel1.add(copyfilesB);

        // Both year combos list the five school years around the current one, from getYears, and
        // are set to the current year.
        ExportYearC = new PAMSComboBox(getYears());
		try  {
			ExportYearC.setSelectedItem(myYearS);
		}
		catch (Exception setfyrex)  {
			System.out.println("exception setfyrex is:  " + setfyrex);
		}
        ExportToYearC = new PAMSComboBox(getYears());
		try  {
			ExportToYearC.setSelectedItem(myYearS);
		}
		catch (Exception settyrex)  {
			System.out.println("exception settyrex is:  " + settyrex);
		}

        // Each grade entry starts with a two-character code before the first space. getGrade,
        // getGradeTo and getResultSet read only that code, so new entries must keep the same form.
        Vector gradesV = new Vector(1, 1);
        gradesV.addElement("-1 Pre-School");
        gradesV.addElement("00 Kindergarten");
        gradesV.addElement("01 First");
        gradesV.addElement("02 Second");
        gradesV.addElement("03 Third");
        gradesV.addElement("04 Fourth");
        gradesV.addElement("05 Fifth");
        gradesV.addElement("06 Sixth");
        gradesV.addElement("07 Seventh");
        gradesV.addElement("08 Eighth");
        gradesV.addElement("09 Ninth");
        gradesV.addElement("10 Tenth");
        gradesV.addElement("11 Eleventh");
        gradesV.addElement("12 Twelve");

        // Both combos are built from the same vector, so they list the same grades. Their indexes
        // run from 0 for pre-school to 13 for the twelfth grade, and the range listeners below
        // compare these indexes.
        ExportGradeFromC = new PAMSComboBox(gradesV);
        ExportGradeToC = new PAMSComboBox(gradesV);
		
		// Fourteen rows show the whole grade list without scrolling.
		ExportGradeFromC.setMaximumRowCount(14);
		ExportGradeToC.setMaximumRowCount(14);
		
		// The school list is loaded once per frame and shared with other dialogs.
		if (schoolV.size() < 1)
			schoolV = getSchools();
		
		ExportFromSchoolC = new PAMSComboBox(schoolV);
		// Editable so that a school missing from the sponsor list can be typed in.
		ExportFromSchoolC.setEditable(true);
		if (schoolNameS.length() > 20)
			schoolNameS = schoolNameS.substring(0,20);
		
		try  {
			// Starts with no selection so the user must pick the sending school. The action
			// listener is added afterwards, so this call does not trigger a lookup.
			ExportFromSchoolC.setSelectedIndex(-1);
		}
		catch (Exception setfromsch)  {
			
		}
		
		// show the IP address of the chosen sending school
		ExportFromSchoolC.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e)  {
				try  {
					// getSelectedItem returns null when nothing is chosen; toString then throws
					// into the catch below, and the IP box is left as it was.
					String fschS = ExportFromSchoolC.getSelectedItem().toString();
					if (fschS == null)
						fschS = "";
					fschS = fschS.trim();
					// A blank entry clears the IP box and warns the user, but the lookup below
					// still runs with the empty number.
					if (fschS.equals(""))  {
						sendingschIPT.setText("");
						new showDialog(thisPane,"You MUST select a valid sending school",true);
					}
					
					// the school number is the last three characters
					if (fschS.length() > 3)  {
						try  {
							// Example: 'CENTRAL HIGH 045' gives '045', the form stored as spschool
							// in the sponsor table.
							fschS = fschS.substring(fschS.length()-3,fschS.length());
						}
						catch (Exception extscfromerr2)  {
							System.out.println("exception extscfromerr2 is:  " + extscfromerr2.toString());
						}
					}
					
					
					// The sponsor IP for the original year, the user's district and this school
					// fills the read-only box. Later connections use that box in place of a
					// sponsor lookup.
					String tempipS = getschipfromsponsor(fschS);
					if (tempipS == null)
						tempipS = "";
					tempipS = tempipS.trim();
					sendingschIPT.setText(tempipS);
					
				}
				catch (Exception getnewfromsch)  {
					System.out.println("exception getnewfromsch is:  " + getnewfromsch.toString());
				}
				
			}
		});
		
		ExportFromSchoolC.setFont(new Font("Times", Font.PLAIN,  10));
		
        ExportGradeFromC.setSelectedIndex(0);
        ExportGradeToC.setSelectedIndex(0);

        // Second column: inputs start at x=256, and the right-hand inputs sit 339 pixels further
        // along, at x=595.
        StartHeight = 50;
        width = 200;
        StartRight = StartRight  + 251 + 2;
		
        ExportYearC.setBounds( StartRight, StartHeight, width, 20);
        ExportToYearC.setBounds( StartRight + 339, StartHeight, width, 20);
        
		StartHeight = StartHeight + 35;

		// The as-of label and box share the sending-school row at y=85.
		asofdateL.setBounds( asofdatelabelstartI, asofdateYPosI, 100, 25);
        asofsetupT.setBounds( StartRight + 339, asofdateYPosI, 80, 25);
		
        ExportFromSchoolC.setBounds( StartRight, StartHeight, width, 20);
        StartHeight = StartHeight  + 35;
        ExportGradeFromC.setBounds( StartRight, StartHeight, width, 20);
        ExportGradeToC.setBounds( StartRight + 339, StartHeight, width, 20);
        
		// Saved so the grade combos can be placed at the same spot again after the other rows are
		// laid out.
		GradeStartRight = StartRight;
		GradeStartHeight = StartHeight;
		
		ExportGradeFromC.setBackground(lightGreenColor);
		ExportGradeToC.setBackground(lightGreenColor);

		StartHeight = StartHeight + 35;
		// The user cannot type here; only code sets the text, such as the change-IP dialog, a
		// school choice or a failed gather.
		sendingschIPT.setBounds(StartRight + 338, StartHeight, width - 60, 20);
		sendingschIPT.setBackground(yellowColor);
		sendingschIPT.setEditable(false);
		sendingschIPT.setToolTipText("Sending School IP Address");
		// changing the sending IP requires the password dialog
		sendingschIPT.addMouseListener(new MouseAdapter()  {
			public void mousePressed(MouseEvent me)  {
				// When the hidden changeBox becomes selected, the ACCESSALL password is checked;
				// on success the change-IP dialog opens and the password dialog closes. Clearing
				// changeBox afterwards lets a later selection fire the listener again.
				changeBox.addChangeListener(new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						if (changeBox.isSelected())  {
							if (miscPass.CheckPassOnly("","ACCESSALL"))  {
								showChangeCentral();
								try  {
									miscPass.setVisible(false);
									miscPass.dispose();
								}
								catch (Exception closemiscex)  {
								}
							}
							changeBox.setSelected(false);
						}
				  }
				});

				// The password dialog is given the owner frame, changeBox and its screen position.
				miscPass = new miscPasswordDial(scFeederLeaveEntryCodes.this,true,changeBox,250,250,"CHANGE DELIVERING IP PASSWORD:");
				miscPass.show();
			}
		});

        StartHeight = StartHeight  + 35;
		jPanel1.add(sendingschIPT);
		
        StartHeight = StartHeight + 100;
        StartRight = StartRight + 70;
		
        // StartRight is now 326, so the Yes and No boxes sit at x=326 and x=396, on the rows of
        // their questions at y=290 and y=325.
        MatchSIDCYes.setBounds( StartRight, StartHeight, 70, 25);
        MatchSIDCNo.setBounds( StartRight + 70, StartHeight, 70, 25);
		
        MatchSIDCYes.setBackground(screenColor);
        MatchSIDCNo.setBackground(screenColor);

		// No is the default for replacing matching records. With No, performMove looks for an
		// existing moved record and skips the insert when it finds one.
		MatchSIDCNo.setSelected(true);

		StartHeight = StartHeight + 35;
        ClearBusYes.setBounds( StartRight, StartHeight, 70, 25);
        ClearBusNo.setBounds( StartRight + 70, StartHeight, 70, 25);
        ClearBusYes.setBackground(screenColor);
        ClearBusNo.setBackground(screenColor);
		// No is the default for clearing bus numbers, so getResultSet copies the bus fields
		// unchanged.
		ClearBusNo.setSelected(true);

		StartHeight = StartHeight + 50;
        ListBlankedYes.setBounds( StartRight, StartHeight, 70, 25);
        ListBlankedNo.setBounds( StartRight + 70, StartHeight, 70, 25);
		
        ListBlankedYes.setBackground(screenColor);
        ListBlankedNo.setBackground(screenColor);

		ExportYearC.setBackground(lightGreenColor);
		ExportToYearC.setBackground(lightGreenColor);
		ExportFromSchoolC.setBackground(lightGreenColor);
		ExportGradeToC.setBackground(lightGreenColor);
        ExportGradeFromC.setBounds( GradeStartRight, GradeStartHeight, width, 20);
        ExportGradeToC.setBounds( GradeStartRight + 339, GradeStartHeight, width, 20);

		ExportGradeFromC.setBackground(lightGreenColor);
		ExportGradeToC.setBackground(lightGreenColor);
		
		jPanel1.add(ExportYearC);
		jPanel1.add(ExportToYearC);
		jPanel1.add(ExportFromSchoolC);
		jPanel1.add(ExportGradeFromC);
        jPanel1.add(ExportGradeToC);
		
		// Each Yes/No pair is a button group, so selecting one clears the other.
		ButtonGroup SIDGroup = new ButtonGroup();
		SIDGroup.add(MatchSIDCYes);
		SIDGroup.add(MatchSIDCNo);
		
		jPanel1.add(MatchSIDCYes);
		jPanel1.add(MatchSIDCNo);
		
		ButtonGroup BusGroup = new ButtonGroup();
		BusGroup.add(ClearBusYes);
		BusGroup.add(ClearBusNo);
		
		jPanel1.add(ClearBusYes);
		jPanel1.add(ClearBusNo);
		
        ListBlankedNo.setSelected(true);
		ButtonGroup BlankedGroup = new ButtonGroup();
		BlankedGroup.add(ListBlankedYes);
		BlankedGroup.add(ListBlankedNo);

        // The frame is shown before the saved settings are applied, so the combos appear with
        // their defaults first.
        this.setVisible(true);
        this.show();
        justStarted = false;

        ListBlankedNo.setSelected(true);

		// read the saved settings file and apply each '*'-separated value to its component
		try  {
        // The file is read as raw bytes. QuitB and windowClosing write it with writeChars, two
        // bytes per character, and the zero high byte of each ASCII character is not in isValid's
        // set, so it is dropped. The loop also starts at 1, past the first such byte.
        FileInputStream inFile = new FileInputStream("txt/scFeederLeaveEntryCodes");
        int inBytes = inFile.available();
        byte[] inBuf = new byte[inBytes];
        inFile.read(inBuf, 0, inBytes);
        String formattedText = new String(inBuf);
        inFile.close();
        // The added '*' makes the last value end like the others, so it is applied too.
        formattedText = formattedText + "*";
        int componentCount = 0;
        String currentCharS = "";
        String insertValue = "";
        for(int i = 1; i < formattedText.length(); i++) {
            currentCharS = formattedText.substring(i, i + 1);
            if(currentCharS.equals("*")) {
                // The position of a value in the file, counted from 0, decides which component it
                // sets.
                SetComponent(insertValue, componentCount);
                componentCount++;
                insertValue = "";
            } else {
                // Only characters accepted by isValid are kept, in their original case; anything
                // else, such as the zero bytes or a slash, is left out.
                if(isValid(currentCharS)) {
                    insertValue = insertValue + currentCharS;
                }
            }
		}
	}
	catch (Exception exc)  {
	}

        // keep the grade range ordered: "from" never above "through"
        ExportGradeFromC.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Example: picking '08 Eighth' (index 9) in From while Through shows '04 Fourth'
                // (index 5) moves Through to index 9 as well.
                int current = ExportGradeFromC.getSelectedIndex();
                if( current > ExportGradeToC.getSelectedIndex() ) {
                    ExportGradeToC.setSelectedIndex( current );
                }
            }
        });

        ExportGradeToC.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int current = ExportGradeToC.getSelectedIndex();
                // The mirror rule: lowering Through below From pulls From down to the same index.
                if( current < ExportGradeFromC.getSelectedIndex() ) {
                    ExportGradeFromC.setSelectedIndex( current );
                }
                try {
                    String grade = ExportGradeToC.getSelectedItem().toString().trim();
                    if( grade.startsWith("-") ) {
                    }
                } catch (NullPointerException npe) {
                }
            }
        });
    }

 //uses component count to set the selected value
 private void SetComponent(java.lang.String currentS,
     int componentCount) {
     // Applies one saved value by its position in the settings file: 0 export year, 1 new year, 2
     // the sending school, 4 and 5 the grade range, 8 the match choice and 9 the bus choice.
     // Positions 3, 6 and 7 hold fixed values written on exit and are ignored here.
     switch (componentCount) {
         case 0:
             // A '-' after the first character clears the year selection instead of choosing a
             // value.
             if (currentS.indexOf("-",0)>0) {
                 ExportYearC.setSelectedIndex(-1);
             } else {
             if (currentS==null)
                 currentS = "";
             currentS = currentS.trim();
             ExportYearC.setSelectedItem(currentS);
             }
             break;
         case 1:
             if (currentS.indexOf("-",0)>0) {
                 ExportToYearC.setSelectedIndex(-1);
             } else {
             if (currentS==null)
                 currentS = "";
             currentS = currentS.trim();
             ExportToYearC.setSelectedItem(currentS);
             }
             break;
         case 2:
             try{
             // The sending school is left unselected, so the user picks it again in each session.
             ExportFromSchoolC.setSelectedIndex(-1);
             } catch (Exception setfromsch) {
                //Do nothing, current value already positioned
             }
             ExportGradeFromC.setSelectedItem(currentS);
             break;
         case 4:
             ExportGradeFromC.setSelectedItem(currentS);
             break;
         case 5:
             ExportGradeToC.setSelectedItem(currentS);
             break;
         case 8:
             // The file stores whether No was selected: 'true' restores No, and any other text
             // restores Yes.
             if (currentS.trim().equals("true")) {
                 MatchSIDCNo.setSelected(true);
                 MatchSIDCYes.setSelected(false);
             } else {
                 MatchSIDCNo.setSelected(false);
                 MatchSIDCYes.setSelected(true);
             }
             break;
         case 9:
             if (currentS.trim().equals("true")) {
                 ClearBusNo.setSelected(true);
                 ClearBusYes.setSelected(false);
             } else {
                 ClearBusNo.setSelected(false);
                 ClearBusYes.setSelected(true);
             }
             break;

     }
 }

 /**
  * Builds five four-digit school-year strings, from two years before the current one to two after.
  * Example with myYearS '0506': the first two digits give 5, which is below 12 so it becomes 105,
  * and minus 2 gives 103; the loop then yields '0304', '0405', '0506', '0607' and '0708'. Adding
  * 100 to values under 12 lets the arithmetic cross the century, so '9899' gives '9697' through
  * '0001'. myYearS must start with two digits or parseInt throws.
  */
 Vector getYears() {
     Vector yrsV = new Vector(1,1);
     boolean useNextYrBool = false;
     String stuyear = "";
     String stunyear = "";
     int yearLen = 0;
     int lastyr = Integer.parseInt(myYearS.substring(0,2));
     int nextyr = 0;
     if (lastyr < 12)
         lastyr = lastyr + 100;
      lastyr = lastyr - 2;
     
     for (int a=0; a<5; a++) {
        if (lastyr >= 100)
            lastyr = lastyr - 100;
        stuyear = Integer.toString(lastyr);
        yearLen = stuyear.length();
        // Pads single digits, so 3 becomes '03'.
        for (int b=yearLen; b<2; b++) {
            stuyear = "0" + stuyear;
        }
        
        nextyr = lastyr + 1;
        if (nextyr >= 100)
            nextyr = nextyr - 100;
        stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        for (int b=yearLen; b<2; b++) {
            stunyear = "0" + stunyear;
        }
        stuyear = stuyear + stunyear;

        if (stuyear==null)
            stuyear = "";
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);

        lastyr++;
     }
     return yrsV;
 }

 /**
  * Builds the first report line: the title right-aligned in a 40-character field, then
  * 'year-nextyear' and the report date. A year N gives 'N-N+1'. The title is 28 characters, so 12
  * spaces go in front. A year that is not a number throws NumberFormatException to the caller.
  */
 private String getPrintTitle(String year, String ldate) {
 String titleS = "";
 
    String Report = "";
     year = year.trim();
     Integer loadYear = new Integer(year);
     int nextYear = Integer.parseInt(year);
     nextYear++;

     Integer nextYInt = new Integer(nextYear);
     String nextYearS = nextYInt.toString();
     if (nextYearS!=null) {
         nextYearS = year + "-" + nextYearS;
     }

     Report = "FEEDER PROCESSING STATISTICS";

     int len = Report.trim().length();
     for(int d=1; d<=40-len; d++){
       Report = " " + Report;
     }
     titleS = Report + " " + nextYearS + "     " + ldate + "\n";

     return titleS;
  }

  /**
   * Left-pads to at least four characters, judged by the trimmed length. Example: '57' becomes '
   * 57'; a value of four or more characters comes back unchanged.
   */
  private String FormatString(String Report) {
    int len = Report.trim().length();
    for(int d=1; d<=4-len; d++){
      Report = " " + Report;
    }
  return Report;
  }

  /**
   * Right-pads to width characters, judged by the trimmed length. Example: 'AB' with width 5
   * becomes 'AB   '.
   */
  private String FormatString2(String Report, int width) {
    int len = Report.trim().length();
    for(int d=1; d<=width-len; d++){
      Report = Report + " ";
    }
  return Report;
  }

  /**
   * Today's date, three seconds ahead, in yyyy-MM-dd form; getResultSet writes it as stchangedate
   * on every record. The result is also stored in the currdate field.
   */
  java.lang.String getChangeDate(){
    java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
    realDate.add(java.util.Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }

  /**
   * Prints the processing report. It reads the two error files for the current sending school and
   * new year, turns each '*' into a line break, adds page breaks and hands the text to PrintPrep2.
   * It returns an empty string in every case; failures, such as a missing first file, end silently
   * in the outer catch.
   */
  public String BuildHeader(){

  String formattedText = "";
    String year = "";
    String repdate = "";

    try{
        String colName = null;
        String longname = null;
        String reptime = null;


        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = "hh:mm";
        java.lang.String currtime = null;
        java.lang.String currdate = null;
        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
        realDate.add(java.util.Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;


        String ldate = currdate;


        // Splits the MM/dd/yyyy date at its slashes, so year ends up as the four-digit year passed
        // to getPrintTitle.
        int indexFSlash = ldate.indexOf('/',0);
        String month = ldate.substring(0,indexFSlash);
        int indexFSlash2 = ldate.indexOf('/',indexFSlash+1);
        String day = ldate.substring(indexFSlash+1,indexFSlash2);
        year = ldate.substring(indexFSlash2+1,ldate.length());
        ldate = month + "-" + day + "-" + year;

        String schoolFileS = "";
        Object temp = ExportFromSchoolC.getSelectedItem();
        if(temp!=null) {
            schoolFileS = temp.toString().trim();
            // The last three characters of the entry are the school number. This sets the shared
            // CurrentSchool, as the gather does, so the file names match those written then. An
            // entry shorter than three characters throws and ends the report silently.
            CurrentSchool = schoolFileS.substring(schoolFileS.length() - 3, schoolFileS.length());
        }
        CurrentYear = ExportToYearC.getSelectedItem().toString();

        // File names follow 'txt/stu' + school + new year + a suffix. The first file must exist;
        // the second is optional.
        String ErrorFileOne = "txt/stu" + CurrentSchool + CurrentYear + "KATerr1.txt";
        String ErrorFileTwo = "txt/stu" + CurrentSchool + CurrentYear + "KATerr2.txt";

        // available() is taken as the file length, and the whole file is read in one call.
        FileInputStream inFile = new FileInputStream(ErrorFileOne);
        int inBytes = inFile.available();
        byte[] inBuf = new byte[inBytes];
        int bytesRead = inFile.read(inBuf, 0, inBytes);
        formattedText = new String(inBuf);

        inFile.close();

        try{

        inFile = new FileInputStream(ErrorFileTwo);
        inBytes = inFile.available();
        byte[] twoBuf = new byte[inBytes];
        bytesRead = inFile.read(twoBuf, 0, inBytes);
        formattedText = formattedText + "\n \n \n " + new String(twoBuf);

        inFile.close();
        } catch (Exception exc){}

        String insertValue = "";
        String currentCharS = "";
        int LineCount = 0;

        // Each '*' ends a line. When the count passes 51, three blank lines are added and the
        // count restarts at 2, which gives page breaks. Characters that isValid rejects are
        // dropped.
        for (int i=0; i<formattedText.length(); i++) {
            currentCharS = formattedText.substring(i,i+1);
            if (currentCharS.equals("*")) {
                LineCount++;
                insertValue = insertValue + "\n";
                if (LineCount > 51) {
                    insertValue = insertValue + "\n\n\n";
                    LineCount = 2;
                }
            } else if (isValid(currentCharS))
                insertValue = insertValue + currentCharS;
        }

      String Header = "\n " + getPrintTitle(year,repdate);

      String Message = insertValue;



PrintPrep2 printPreps = null;

    try {
            String layout = "p"; //Printout prep needs layout character
            Message = Header + "\n \n" + Message;
            // PrintPrep2 gets the text with the header in front, a width of 79, the header again
            // and the 'p' layout code.
            printPreps = new PrintPrep2(Message, 79, Header, layout, 10);
            Message = ""; //For quick release
            Thread.sleep(1000); //Sleep long enough to make sure string is
                                //printing before releasing string reference.
            printPreps.dispose();
        } catch (Exception se) {
            String message3 = "An Error Occurred While Trying to Print: "
                    + se.getMessage();
            System.out.println(message3);
        } finally{
            // printerBusy is released and t cleared whether printing succeeded or not.
            t =  null;
            printerBusy = false;
        }
    }catch(Exception exc){}
    return "";
}

  /**
   * Looks up tooltip text for a database field name through the master's code reader, loading
   * datatab once and reusing it. It returns '' for a null field or master, and a 'No tip
   * available' text tagged with the field name when no reader or tip exists. Example: a tip
   * 'Grade' for stgrade comes back as 'Grade-stgrade'.
   */
  public String assignToolTip(String dbField) {
    String tip = "";
    if (dbField==null)
      return tip;
    if (master==null)
      return tip;
    if (master.getCodeReader()==null){
        tip = "No tip available-" + dbField;
        return tip;
    }
    if (datatab==null) {
        try {
            datatab = master.getCodeReader().getDataTabDB();
        } catch (Exception e) {
            master.addError("Course Editor assignToolTip:" + e);
            master.SpitErrors();
            tip = "No tip available-" + dbField;
            return tip;
        }
    }
    try {
        tip = datatab.getToolTip(dbField);
        if (tip!=null) {
            tip = tip + "-" + dbField;
        } else
            tip = "No tip available-" + dbField;
    } catch (Exception exc) {
        tip = "No tip currently available.";
    }
    return tip;
  }

  /**
   * Builds the title bar: the window title with school and version, the status label on the left
   * and a running clock on the right. titleLabelL is replaced here, so TimerListener and the
   * worker threads write to this instance.
   */
  public void setTitlePanel() {
    setTitle(" JCAMPUS - Transfer Students/Enter Entry Info     Site: " + schoolNumberS + "  " + schoolNameS + " scFeederLeaveEntryCodes " + getVersion());
    titlePanel = new JPanel(new GridLayout(1,2));

    //build title
    titleLabelL = new PAMSLabel("Transfer Feeder Students  ", "", false, false);

    //build tradeMarkPanel
      JPanel tradeMarkPanel = new JPanel(new FlowLayout());
      JPanel dateTimePanel = new JPanel(new FlowLayout());
      titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 14));
      titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
      tradeMarkPanel.add(titleLabelL);

      //build dateTimePanel
      DateLabelL = new PAMSLabel();
      DateLabelL.setForeground(Color.black);
      TimeLabelL = new PAMSLabel();
      TimeLabelL.setForeground(Color.black);
      // DavTimer drives the date and time labels. Quit and windowClosing stop it through
      // Timer.stoprun().
      Timer = new DavTimer(DateLabelL, TimeLabelL);

      dateTimePanel.add(DateLabelL);
      dateTimePanel.add(TimeLabelL);
      dateTimePanel.setBackground(screenColor);
      tradeMarkPanel.setBackground(screenColor);
      titlePanel.setBackground(screenColor);
      titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      titlePanel.add(tradeMarkPanel);
      titlePanel.add(dateTimePanel);
      Timer.start();

  }

  /**
   * Date and time three seconds ahead as 'MM/dd/yyyy  hh:mm:ss ', with 12-hour hours; used in
   * report titles and in the FILES rows.
   */
  private String getLDate() {
        String repdate = null;
        String reptime = null;



        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
        java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        java.lang.String currtime = null;
        java.lang.String currdate = null;


        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
        realDate.add(java.util.Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());


repdate = currdate + " " + currtime;
        return repdate;
 }

  /**
   * Date three seconds ahead as yyyy-MM-dd. The value is stored in the currdate field as well as
   * returned.
   */
  private String getLDate2() {
        String repdate = null;


        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();

        String dateformat = "yyyy-MM-dd";

        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
        realDate.add(java.util.Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());


        return currdate;
 }

 /**
  * Undoes a whole move from one sending school to one receiving school. clearoutoldlinfo first
  * resets the leave data of the matching students at the sender; then the receiver's rows tagged
  * with the DMERG marker and the school-and-leave-code key are deleted. The user must give the
  * same sending school, export year, new year, leave code and leave date as in the original move.
  */
 void UndoCopy() {

     String mynewyrS = "";
     String undocopylcodeS = "";
     String undoldateS = "";
     boolean successBool = false;



     // clearoutoldlinfo sets undoerrmsgBool when it resets nothing. It is cleared here so an
     // earlier run cannot block this one.
     undoerrmsgBool = false;
     String FromSchoolS = "";
     try {
       FromSchoolS = ExportFromSchoolC.getSelectedItem().toString();
     } catch (Exception getfromschoolerr2) {
         System.out.println("exception 'getfromschoolerr2' is:  " +
             getfromschoolerr2.toString());
     }
     if (FromSchoolS==null)
       FromSchoolS = "";
     FromSchoolS = FromSchoolS.trim();

     //make sure selected, display message if not, and go no further
     if (FromSchoolS.equals("")) {
         myDialog = new showDialog(thisPane,"You MUST select the origination school in the\n'Sending School:' box before proceeding.\n",true);
         return;
     } else {
        // Only the last three characters, the school number, are kept. Example: 'WEST 012' gives
        // '012'.
        if (FromSchoolS.length()>3) {
            try {
                FromSchoolS = FromSchoolS.substring(FromSchoolS.length() - 3,
                    FromSchoolS.length());
            } catch (Exception extscfromerr) {
                System.out.println("exception extscfromerr is:  " +
                    extscfromerr.toString());
            }
        }
     }

     CurrentYear = ExportYearC.getSelectedItem().toString();
     if(CurrentYear==null)
         CurrentYear = "";
     CurrentYear = CurrentYear.trim();

     // Modal picker: when it returns, trschS holds the receiving-school number, or '' if
     // cancelled. With '' no connection can be made, clearoutoldlinfo finds nothing, and the 'not
     // deleted' message is shown.
     selectToSchoolNum(thisPane,"SELECT SCHOOL TO UNDO",300,125,400,400);

     if(trschS==null)
         trschS = "";
     trschS = trschS.trim();



String CurrSchool = FromSchoolS;

     // Matches the stchar6 value getResultSet writes for every moved record: 'DMERG' plus the
     // export-from year.
     String Merge = "DMERG" + CurrentYear;


// Rows at the receiving school were written with the new year as styear, so the delete filters on
// it.
mynewyrS = ExportToYearC.getSelectedItem().toString();
     if(mynewyrS==null)
         mynewyrS = "";
     mynewyrS = mynewyrS.trim();

     //get user's entered leave code
     try {
        undocopylcodeS = leaveCB.getSelectedItem().toString();
     } catch (Exception getlcodeerr1) {
         System.out.println("exception getlcodeerr1 is:  " + getlcodeerr1.toString());
     }
     if(undocopylcodeS==null)
         undocopylcodeS = "";
     undocopylcodeS = undocopylcodeS.trim();

     int lcdspclocI = -1;
     //remove any added text in the combo box
     try {
      // Keeps only the code before the first space. Example: '88 29 E Exit…' gives '88', the form
      // stored in stlcode and in the stchar8 key.
      lcdspclocI = undocopylcodeS.indexOf(" ",0);
         if (lcdspclocI>-1) {
             undocopylcodeS = undocopylcodeS.substring(0,lcdspclocI);
         }
     } catch (Exception parseuserleavecd) {
         System.out.println("in method 'undoCopy', exception 'parseuserleavecd' is:  " +
             parseuserleavecd.toString());
     }
     if(undocopylcodeS==null)
         undocopylcodeS = "";
     undocopylcodeS = undocopylcodeS.trim();


     //get user's entered leave date
     undoldateS = "";
     try {
        undoldateS = ldateT.getText();
     } catch (Exception getldateundoerr) {
         System.out.println("exception 'getldateundoerr' is:  " + getldateundoerr.toString());
     }
     if(undoldateS==null)
         undoldateS = "";
     undoldateS = undoldateS.trim();

     //make sure selected, display message if not, and go no further
     if (undoldateS.equals("")) {
         myDialog = new showDialog(thisPane,"You MUST select the original leavedate in the\n'Leave Date:' box before proceeding.\n",true);
         return;
     }

     // The stchar8 key is sending school, receiving school and leave code run together. For
     // example, '012', '045' and '88' give '01204588', the same value performMove produces by
     // filling the placeholders.
     clearoutoldlinfo(Merge,
                      CurrSchool + trschS + undocopylcodeS, //stchar8valS
                      CurrentYear,    //upyrS
                      undocopylcodeS, //inlcodeS
                      "",             //ingdfromS
                      "",             //ingdtoS
                      CurrSchool,
                      mynewyrS,
                      trschS,
                      undoldateS);




      // Deletes run only when clearoutoldlinfo found moved ids and its update completed; otherwise
      // the receiving rows are left in place.
      if (!undoerrmsgBool) {
          //make db connection; delete records
          Connection tnewschconn = this.getASchoolConnection(
              trschS, false);
          // getASchoolConnection returns null for a blank school or one with no sponsor row;
          // nothing is deleted in that case.
          if (tnewschconn != null) {

              // Deletes every moved row at the receiving school for this year, district, marker
              // and key, across all grades.
              String Delete = "DELETE FROM " + Table + " WHERE " +
              "styear = ? and stdistrict = ? and stchar6 = ? and stchar8 = ?";

           PreparedStatement delPS = null;
           try{

             delPS = tnewschconn.prepareStatement(Delete);
             delPS.setString(1,mynewyrS);
             delPS.setString(2,schoolDistrictS);
             delPS.setString(3,Merge);
             delPS.setString(4,CurrSchool + trschS + undocopylcodeS);
             
             System.out.println("UndoCopy: delete query is:  " + delPS.toString());

             delPS.executeUpdate();


		JOptionPane.showMessageDialog(this,"All records previously received through this program\nhave been deleted from school:  " +
			trschS + "\n\n",
			"Undo Complete"
				,JOptionPane.INFORMATION_MESSAGE);

             undoerrmsgBool = true;

             successBool = true;


           } catch (Exception deleteoldmerged){
               System.out.println("in method UndoCopy, exception 'deleteoldmerged' is:  " +
                        deleteoldmerged.toString());
               myDialog = new showDialog(thisPane,
                    "Problem deleting the old merged student records\nfor all grades for school:  " + trschS +
                    "\n\nERROR:\n\n" + deleteoldmerged.toString(), true);

           }
           try{
             delPS.close();
             delPS = null;
           } catch (Exception closedelPS) {}
        }
      }
     

      undoerrmsgBool = false;
      // Any path that did not reach a successful delete ends with this message, including a
      // cancelled pick or no matching leave data.
      if (!successBool) {
          JOptionPane.showMessageDialog(this,"The records were not deleted from school:  " +
                  trschS,"Undo Complete",JOptionPane.INFORMATION_MESSAGE);
      }


 }

	/*  undo grade
	 * FUNCTION:  CLEARS THE LEAVE INFORMATION AT THE SENDING SCHOOL AND DELETES
	 * 			  THE RECORDS WITH A STCHAR6 OF DMERG<YEAR> AT THE RECEIVING SCHOOL,
	 * 			  INCLUDING ONLY RECORDS IN THE SPECIFIED GRADE RANGE.
	 */
	private void UndoGrade() {
	
		// The same undo as UndoCopy, limited to the grade range in the From and Through combos.
		// Only students whose moved rows fall in that range have their leave data cleared and
		// those rows deleted.
		String FromSchoolS = "";
		undoerrmsgBool = false;
		
		try {
		  FromSchoolS = ExportFromSchoolC.getSelectedItem().toString();
		}
		catch (Exception getfromschoolerr3) {
			System.out.println("exception 'getfromschoolerr3' is:  " + getfromschoolerr3.toString());
		}
		if (FromSchoolS == null) {FromSchoolS = "";}
		FromSchoolS = FromSchoolS.trim();
		if (FromSchoolS.equals("")) {
			myDialog = new showDialog(thisPane,"You MUST select the origination school in the\n'Sending School:' box before proceeding.\n", true);
			return;
		}
		if (FromSchoolS.length() > 3) {
			try {
				FromSchoolS = FromSchoolS.substring( (FromSchoolS.length() - 3),FromSchoolS.length());
			}
			catch (Exception extscfromerr) {
				System.out.println("exception extscfromerr is:  " + extscfromerr.toString());
			}
		} //end from school number

		// from year
		CurrentYear = ExportYearC.getSelectedItem().toString();
		// this is "to" school number
		selectToSchoolNum(thisPane,"SELECT SCHOOL FOR UNDO BY GRADE",300,125,400,400);
		if (trschS == null) {trschS = "";}
		trschS = trschS.trim();
		String CurrSchool = FromSchoolS;
		// getGrade and getGradeTo return two-character codes such as '05'. When both are empty the
		// method stops; each getter has already shown its message.
		String Grade = getGrade(); // from grade
		String GradeTo = getGradeTo(); // from gradeto
		if ((Grade.equals("")) && (GradeTo.equals(""))) {
			return;
		}
		
		String mynewyrS = ExportToYearC.getSelectedItem().toString();
		if (mynewyrS == null) {
			mynewyrS = "";
		}
		mynewyrS = mynewyrS.trim();
		
		// pick up user-selected leave code
		String undocopylcodeS = "";
		try {
			undocopylcodeS = leaveCB.getSelectedItem().toString();
		}
		catch (Exception getlcodeerr2) {
			System.out.println("exception getlcodeerr2 is:  " + getlcodeerr2.toString());
		}
		if (undocopylcodeS == null) {
			undocopylcodeS = "";
		}
		undocopylcodeS = undocopylcodeS.trim();
		
		// keep only the leave code, dropping the text after the first space
		int lcdspclocI = -1;
		try {
			// find first occurrence of " "
			lcdspclocI = undocopylcodeS.indexOf(" ",0);
			if (lcdspclocI > -1) {
				undocopylcodeS = undocopylcodeS.substring(0,lcdspclocI);
			}
		}
		catch (Exception parseuserleavecd2) {
			System.out.println("in method 'undoCopy', exception 'parseuserleavecd2' is:  " + parseuserleavecd2.toString());
		}
		if (undocopylcodeS == null) {
			undocopylcodeS = "";
		}
		undocopylcodeS = undocopylcodeS.trim();
		
		// pick up undo grade leave date
		String undoldateS = "";
		try {
			undoldateS = ldateT.getText();
		}
		catch (Exception getldateundoerr) {
			System.out.println("UNDO BY GRADE: exception 'getldateundoerr' is:  " + getldateundoerr.toString());
		}
		if (undoldateS == null) {undoldateS = "";}
		undoldateS = undoldateS.trim();
		if (undoldateS.equals("")) {
			myDialog = new showDialog(thisPane,"You MUST select the original leavedate in the\n'Leave Date:' box before proceeding.\n", true);
			return;
		}
		
		// clear out old leave date and leave code info before deleting
		
		String Merge = "DMERG" + CurrentYear;
		
		clearoutoldlinfo(Merge, 
						 (CurrSchool + trschS + undocopylcodeS), 
						 CurrentYear,
						 undocopylcodeS, 
						 Grade, 
						 GradeTo, 
						 CurrSchool, 
						 mynewyrS,
						 trschS, 
						 undoldateS);
		
		boolean successBool = false; // see if successful
		if (!undoerrmsgBool) // continue, no error in clearing old leave info from old school master file
		{
		   Connection tnewschconn = getASchoolConnection(trschS,false);
		   if (tnewschconn != null) {
			   // to_number(stgrade,'00') compares grades as numbers, so the bound codes '05'
			   // through '08' also match a stored '5'.
			   String Delete = "DELETE FROM " + Table + " WHERE " +
			    			"styear = ? and stdistrict = ? and stchar6 = ? and stchar8 = ? " + 
							"and (to_number(stgrade,'00') >= ? " +
							"and to_number(stgrade,'00') <= ?)";
			   PreparedStatement delPS = null;
			   try {
				   delPS = tnewschconn.prepareStatement(Delete);
				   delPS.setString(1, mynewyrS); //styear = ?
				   delPS.setString(2, schoolDistrictS);//stdistrict = ?
				   delPS.setString(3, Merge);          //stchar6 = ?	
				   delPS.setString(4, (CurrSchool + trschS + undocopylcodeS));//stchar8 = ? 
				   delPS.setString(5, Grade); // stgrade >= ?
				   delPS.setString(6, GradeTo); // stgrade <= ?
				   System.out.println("UndoGrade: delete query is:  " + delPS.toString());
				   delPS.executeUpdate();
				   JOptionPane.showMessageDialog(this,"The records merged records were deleted from school:  " + 
						   trschS + "\nfor grade range:  " + 
						   Grade + "  to  " + GradeTo + "\n", 
						   		 "Undo Complete", JOptionPane.INFORMATION_MESSAGE);
				   successBool = true;
			   } catch (Exception deleteoldgdmerged) {
				   System.out.println("in method UndoGrade, exception 'deleteoldgdmerged' is:  " + deleteoldgdmerged.toString());
				   myDialog = new showDialog(thisPane,"Problem deleting the old merged student records\nfor school:  " + trschS + 
						   ", grade range " + Grade + "  to  " + GradeTo + 
						   "\n\nERROR:\n\n" + deleteoldgdmerged.toString(),true);
			   }
			   try {
				   delPS.close();
				   delPS = null;
			   } catch (Exception closedelPS) {}
		   }
		} //end if !undoerrmsgBool
		
		undoerrmsgBool = false;
		
		if (!successBool) {
			JOptionPane.showMessageDialog(this,"The records were not deleted from school:  " + 
					   trschS + "\nfor grade range:  " + 
					   Grade + "  to  " + GradeTo + "\n", 
					   		 "Undo Complete", JOptionPane.INFORMATION_MESSAGE);
			
		}
	} // end UndoGrade

	/*  clear out old leave and leave code info in 'stlcode', stchar5, stldate for records
	 *   merged to new school
	 */
	void clearoutoldlinfo(String stchar6valS, 
						  String stchar8valS, 
						  String upyrS,
						  String inlcodeS,
						  String ingdfromS,
						  String ingdtoS,
						  String oldschS,
						  String checkyrS,
						  String newschS, // new school
						  String inldateS) {
		
		// Works in two steps. First it reads the distinct student ids of rows moved to the new
		// school that carry this stchar6 marker and stchar8 key, within the grade range when both
		// ends are given. Then, at the old school, it sets stldate to null and stlcode and stchar5
		// to '' for those ids in year upyrS where stldate and stlcode match the values given.
		// undoerrmsgBool ends true when no id was found or the update failed.
		try {
			if (newschS == null) {newschS = "";} newschS = newschS.trim();
			if (oldschS == null) {oldschS = "";} oldschS = oldschS.trim();
			if (ingdfromS == null) {ingdfromS = "";} ingdfromS = ingdfromS.trim();
			if (ingdtoS == null) {ingdtoS = "";} ingdtoS = ingdtoS.trim();
			if (upyrS == null) {upyrS = "";} upyrS = upyrS.trim();
			if (inlcodeS == null) {inlcodeS = "";} inlcodeS = inlcodeS.trim();
			if (checkyrS == null) {checkyrS = "";} checkyrS = checkyrS.trim();
			if (inldateS == null) {inldateS = "";} inldateS = inldateS.trim();
			
			PreparedStatement cPS = null;
			ResultSet cRS = null;
			
			// first get student IDs (sidnos) of students matching the input criteria
			Connection tconn = getASchoolConnection(newschS,false); // receiving school
			try {
				if (tconn != null) {
					String vS = "select distinct stsidno from stu0001 " +
								"where styear = ? " + 
								"and stdistrict = ? " + 
								"and stschool = ? " + 
								"and stchar6 = ? " + 
								"and stchar8 = ? "; 
					// The grade filter is added only when both ends are non-blank, and the two
					// extra parameters are bound under the same test, so the '?' count and the
					// bindings match.
					if ((!ingdfromS.equals("")) && (!ingdtoS.equals(""))) {
						vS = vS + "and (to_number(stgrade,'00') >= ? and " + 
								"to_number(stgrade,'00') <= ?) ";  
							}
					cPS = tconn.prepareStatement(vS);
					cPS.setString(1,checkyrS);
					cPS.setString(2,schoolDistrictS);
					cPS.setString(3,newschS);
					cPS.setString(4,stchar6valS);
					cPS.setString(5,stchar8valS);
					if ((!ingdfromS.equals("")) && (!ingdtoS.equals(""))) {
						cPS.setString(6,ingdfromS);
						cPS.setString(7,ingdtoS);
					}
					System.out.println("query to read sidnos to clearout OLD LEAVE INFORMATION IS:  " + cPS.toString());
					cRS = cPS.executeQuery();
				}
			}// end try 'getsidserr'
			catch (Exception getsidserr) {
				System.out.println("in method 'clearoutoldlinfo', exception 'getsidserr' is:  " + getsidserr.toString());
			}
			
			cPS = null;
			tconn = null;
			
			String sidnoInListS = "";
			// The loop starts at the first row. A null result set, from a failed query or a
			// missing connection, leaves the id list empty.
			if ((cRS != null) && (cRS.first())) {
				// got sidnos, get an in ('x','y',...) stringed list
				do {
					String sS = cRS.getString("stsidno");
					if (sS == null) {sS = "";} sS = sS.trim();
					if (!sS.equals("")) {
						// quotes in the value are doubled for the SQL literal
						if (!sidnoInListS.equals("")) {
							// Builds a quoted SQL list with embedded quotes doubled. Example: ids
							// 1001 and O'12 give '1001','O''12'.
							sidnoInListS = sidnoInListS + ",'" + sS.replace("'", "''") + "'";
						}
						else {
							sidnoInListS = "'" + sS.replace("'", "''") + "'";
						}
					}	//end if sS not blank
				}	// end do
				while (cRS.next());
			}
			cRS = null;
			boolean delmsgBool = false; // set once the leave info has been reset
			// reset leave info in 'from' school master file for records matching list of sidnos
			if (!sidnoInListS.equals("")) {
				try {
					// The sending school's connection uses the IP in sendingschIPT when that box
					// has text, and the sponsor table otherwise.
					tconn = getASchoolConnection(oldschS,true);
					String clS = "update stu0001 set stldate=null,stlcode='',stchar5='' " + 
								 "where styear=? and stdistrict=? and stschool=? " + 
								 "and stldate = ? " + 
								 "and stlcode=? " + 
								 "and stsidno in (" + sidnoInListS + ")";;
					cPS = tconn.prepareStatement(clS);
					cPS.setString(1,upyrS);
					cPS.setString(2,schoolDistrictS);
					cPS.setString(3,oldschS);
					cPS.setString(4,inldateS); // original leave date
					cPS.setString(5,inlcodeS);
					System.out.println("query to clearout OLD LEAVE INFORMATION IS:  " + cPS.toString());
					// The row count goes to the user; zero still counts as done for the caller.
					int upokI = cPS.executeUpdate();	
					String msgS = upokI + " student master records had their leave date and\n" + 
								  "leave code reset for school:  " + oldschS + "\n";
					myDialog = new showDialog(thisPane,msgS,true);
					
					delmsgBool = true;
					undoerrmsgBool = false;
				}	// end try 'clearoutoldleaveinfo'
				catch (Exception clearoldstuleaveinfo) {
					System.out.println("in method 'clearoutoldlinfo', exception 'clearoldstuleaveinfo' is:  " + clearoldstuleaveinfo.toString());
					myDialog = new showDialog(thisPane,
						"Problem clearing out old leave information.\n\nERROR:\n\n" + clearoldstuleaveinfo.toString(),
						true);
					
				}
			} // end if got list of sidnos to update a.k.a in(....)
			tconn = null;
			try {
				cPS.close();
				cPS = null;
			}
			catch (Exception closecPS) {}
			if (!delmsgBool) {
				String msgS = "No student master records were found to 'UNDO' matching\n" +
				  "your criteria.\n\n" +
				  "Please be sure you use the same export year, sending\n" +
				  "school, grade range, leave date/code, and receiving\n" + 
				  "school you used during the original copy process.\n";
				myDialog = new showDialog(thisPane,msgS,true);
				undoerrmsgBool = true;
			}
		} // end try 'clearlinfoerrall' 
		catch (Exception clearlinfoerrall) {
			System.out.println("in method 'clearoutoldlinfo', exception 'clearlinfoerrall' is:  " + clearlinfoerrall.toString());
		}
		
	} // end clearoutoldlinfo

	/* FUNCTION LISTS THE STUDENTS MERGED FROM THE SENDING SCHOOL INTO THE
	 * 			SELECTED RECEIVING SCHOOL (STCHAR6 OF DMERG<YEAR>) FOR THE
	 * 			CHOSEN GRADE RANGE.
	 * 			VIEW ONLY.
	 */
	void ListCurrentTransfer() {
		// Lists, read-only through scShowQuery, the students moved into a chosen receiving school,
		// selected by the DMERG marker for the export year and by the chosen grade range.
		try {
			String FromSchoolS = "";
			try {
				FromSchoolS = ExportFromSchoolC.getSelectedItem().toString();
			}
			catch (Exception getfromschoolerr1) {
				System.out.println("exception 'getfromschoolerr1' is:  " + getfromschoolerr1.toString());
			}// end try from school
			if (FromSchoolS == null) {FromSchoolS = "";}
			FromSchoolS = FromSchoolS.trim();
			if (FromSchoolS.equals("")) {
				myDialog = new showDialog(thisPane,"You MUST select the origination school in the\n'Sending School:' box before proceeding.\n", true);
				return;
			}
			if (FromSchoolS.length() > 3) {
				try {
					FromSchoolS = FromSchoolS.substring( (FromSchoolS.length() - 3),FromSchoolS.length());
				}
				catch (Exception extscfromerr) {
					System.out.println("exception extscfromerr is:  " + extscfromerr.toString());
				}
			}
			
			// from year
			try {
				CurrentYear = ExportYearC.getSelectedItem().toString();
			}
			catch (Exception getcurrselyrerr) {
				
			}
			// get 'to' school number
			selectToSchoolNum(thisPane,"SELECT SCHOOL FOR VIEWING",300,125,400,400);
			if (trschS == null) {trschS = "";}
			trschS = trschS.trim();
			String SchoolNum = trschS;
			
			// getConnection sets Durl, con and recIP for the receiving school, using the
			// sending-IP box first when it has text.
			getConnection(SchoolNum);
			String CurrSchool = SchoolNum;
			String Grade = getGrade(); // from grade
			String GradeTo = getGradeTo(); // from gradeto
			  if (Grade == null) {Grade = "";}  Grade = Grade.trim();
			  if (GradeTo == null) {GradeTo = "";}  GradeTo = GradeTo.trim();
			  
			  if ((Grade.equals("")) && (GradeTo.equals(""))) {
				  myDialog = new showDialog(thisPane, "You MUST select a grade range before proceeding.\n",true);
				  return;
			  }

			String Merge = "DMERG" + CurrentYear;	
			
			String Title = "STUDENTS TRANFERRED";

			  // quotes in the values are doubled for the SQL literals
			  String SelectTransferred = "SELECT stlname, stfname, stmidname, stsidno, " +
		 		"stgrade, stschool, stdistrict FROM stu0001" +
				" WHERE stdistrict = '" + schoolDistrictS.replace("'", "''") + "' " +
				"and stchar6 = '" + Merge.trim().replace("'", "''") + "' ";
			  
			  // The sending-school filter is applied only for names longer than one character;
			  // stchar8 here is the sending school, the receiving school and the leave code,
			  // joined as written on transfer.
			  String listlcodeS = "";
			  try {
				  listlcodeS = leaveCB.getSelectedItem().toString().trim();
			  }
			  catch (Exception getlcodeerr3) {}
			  if (listlcodeS.indexOf(" ") > -1) {listlcodeS = listlcodeS.substring(0, listlcodeS.indexOf(" "));}
			  // Applied only when the sending school number is longer than one character. The key
			  // is built exactly as in the undo methods.
			  if (FromSchoolS.length() > 1) {
				  SelectTransferred = SelectTransferred + " and stchar8 = '" + 
				  							(FromSchoolS + trschS + listlcodeS).replace("'", "''") + "' ";
				  Title = Title + " FROM " + CurrSchool;
			  }
			  if (Grade.length() > 0) {
				  // Grades are compared as numbers through to_number, with the two-character codes
				  // as the bound text.
				  SelectTransferred = SelectTransferred + " and to_number(stgrade,'00') >= '" + Grade.replace("'", "''") + "' ";	  
				  Title = Title + " BETWEEN GRADES: " + Grade;
			  }
			  if (GradeTo.length() > 0) {
				  SelectTransferred = SelectTransferred + " and to_number(stgrade,'00') <= '" + GradeTo.replace("'", "''") +  "' ";
				  Title = Title + " AND " + GradeTo;
			  }
			  System.out.println ("query to view transferred students is:  " + SelectTransferred);

				Title = Title + "   " + Merge + "  " + getLDate();
				// The column list gives scShowQuery its display headings. columnwidths and colors
				// below have one entry per selected column, seven in all.
				scShowQuery thisQuery = new scShowQuery(master, Title, SelectTransferred,
								"FIRST NAME,LAST NAME,MIDDLE,GRADE,SIDNO,SCHOOL,DIST");		
				thisQuery.left = 295;
			    thisQuery.width = 500;
			    thisQuery.reccol = 0;
				thisQuery.uniqueField = "stsidno";
				
				thisQuery.columnwidths = new int[] { 75,75,75,55,65,35,35};
				thisQuery.colors = new Color[] {yellowColor,yellowColor,yellowColor,
						lightBlueColor,lightBlueColor,lightGreenColor,
						lightGreenColor};
				thisQuery.getList();
			
			
		} // try
		catch (NullPointerException npe) {
		}
	} // ListCurrentTransfer()

	/* show dialog to select receiving school number
	 * 
	 */
	void selectToSchoolNum(Container inpane,String titleS, int inwI, int inhI, int inxptI, int inxptyI) {
		// Clears trschS first so a cancelled or closed dialog leaves it empty. setModal(true)
		// before setVisible(true) makes this call block until OK, CANCEL or the close box, which
		// is why callers can read trschS right after it returns.
		trschS = "";
		try {
			JDialog tjd = new JDialog(this);
			if (titleS == null) {titleS = "";}
			titleS = titleS.trim();
			if (titleS.equals("")) {titleS = "SELECT A SCHOOL";}
			tjd.setTitle(titleS);

			Vector schsV = new Vector(1,1);
			schsV = getSchools(); // get schools

			// An empty list still gets one blank entry so the combo can be built; because the
			// combo is editable, a number can be typed.
			if ((schsV == null) || (schsV.size() < 1)) {
				schsV.addElement("");
			}
			JComboBox tschJCB = new JComboBox(schsV);
			tschJCB.setEditable(true);
			tschJCB.setToolTipText("select a school to use");

			miscButton schselokB = new miscButton("OK");
			schselokB.setToolTipText("click to use selected school");
			miscButton schselcancelB = new miscButton("CANCEL");
			schselcancelB.setToolTipText("click to abort this screen");

			// listeners (anonymous inner classes)
			tjd.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					try {
						tjd.setVisible(false);
						tjd.dispose();
					}
					catch (Exception closeschseldialerr) {
						System.out.println("exception 'closeschseldialerr' is:  " + closeschseldialerr.toString());
					}
				}
			});
			schselokB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					try {
						// Keeps the last three characters when the text is longer than two.
						// Example: 'NORTH MIDDLE 102' gives '102', while '45' stays '45'.
						trschS = tschJCB.getSelectedItem().toString();
						if (trschS == null) {trschS = "";}
						trschS = trschS.trim();
						// keep last three digits 
						if ((!trschS.equals("")) && (trschS.length() > 2)) {
							trschS = trschS.substring(trschS.length() -3,trschS.length());
						}
						tjd.setVisible(false);
						tjd.dispose();
					}
					catch (Exception selschokerr) {
						System.out.println("exception selschokerr is:  " + selschokerr.toString());
						myDialog = new showDialog(inpane,"Problem processing the 'ok' action.\n\nERROR:\n\n" + selschokerr.toString(),true);
					}
				}
			});
			schselcancelB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					tjd.setVisible(false);
					tjd.dispose();
				}
			});

			// panels
			JPanel schselmainP = new JPanel(new BorderLayout());
			JPanel schseltopP = new JPanel();
			JPanel schselbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));
			tjd.getContentPane().setBackground(panelbg);
			schselmainP.setBackground(panelbg);
			schseltopP.setBackground(panelbg);
			schselbuttonP.setBackground(panelbg);

			tjd.getContentPane().add(schselmainP);
			schselmainP.add(schseltopP,BorderLayout.NORTH);
			schselmainP.add(schselbuttonP,BorderLayout.SOUTH);

			schseltopP.add(tschJCB);
			schselbuttonP.add(schselokB);
			schselbuttonP.add(schselcancelB);

			tjd.setSize(inwI,inhI); // width, height
			tjd.setLocation(inxptI,inxptyI);
			tjd.setModal(true);
			tjd.setVisible(true);
		}
		catch (Exception showselschnumscreen) {
			System.out.println("in method 'selecttoSchoolNum()', exception 'showselschnumscreen' is:  " + showselschnumscreen.toString());
			myDialog = new showDialog(inpane,"Problem displaying the school number selection screen.\n\nERROR:\n\n" + showselschnumscreen.toString(),true);
			trschS = "";
		}
	} // selectToSchoolNum

   /**
    * Returns the From grade as a two-character code: the text before the first space is parsed as
    * a number, and a single digit gets a leading zero. Examples: '05 Fifth' gives '05', '00
    * Kindergarten' gives '00' and '-1 Pre-School' gives '-1'. A blank selection shows a message
    * and returns ''; no selection at all throws when toString is called.
    */
   public String getGrade()
   {
      String Grade = ExportGradeFromC.getSelectedItem().toString();
      if(Grade == null)
      {
         JOptionPane.showMessageDialog(this,"Please Select a Grade From","Delivery Error",JOptionPane.INFORMATION_MESSAGE);
         return "";
      }
      if(Grade.trim().equals(""))
      {
         JOptionPane.showMessageDialog(this,"Please Select a Grade From","Delivery Error",JOptionPane.INFORMATION_MESSAGE);
         return "";
      }
      int space = Grade.indexOf(' ' , 0);
      Grade = Grade.substring(0,space).trim();
      Integer GradeObj = new Integer(Grade);
      int lowGrade = GradeObj.parseInt(Grade);
      GradeObj = new Integer(lowGrade);
      Grade = GradeObj.toString();
      if(Grade.length() < 2)
         Grade = "0" + Grade;
      return Grade;
   }

   /**
    * The same conversion for the Through grade; for example, '12 Twelve' gives '12'. Its messages
    * reuse getGrade's wording.
    */
   public String getGradeTo()
   {
      String Grade = ExportGradeToC.getSelectedItem().toString();
      if(Grade == null || Grade.length() < 1)
      {
         JOptionPane.showMessageDialog(this,"Please Select a Grade From","Delivery Error",JOptionPane.INFORMATION_MESSAGE);
         return "";
      }
      if(Grade.trim().equals(""))
      {
         JOptionPane.showMessageDialog(this,"Please Select a Grade From","Delivery Error",JOptionPane.INFORMATION_MESSAGE);
         return "";
      }
      int space = Grade.indexOf(' ' , 0);
      Grade = Grade.substring(0,space).trim();
      Integer GradeObj = new Integer(Grade);
      int highGrade = GradeObj.parseInt(Grade);
      GradeObj = new Integer(highGrade);
      Grade = GradeObj.toString();
      if(Grade.length() < 2)
         Grade = "0" + Grade;
      return Grade;
   }

   /**
    * Fills southPanel with the command buttons and wires them. Quit saves settings and closes,
    * Help and Terms open their dialogs, Proceed starts a gather, and Undo offers a full or
    * grade-limited undo. It also gives ldateT its default date and click behaviour, and makes the
    * processed-count box open the transfer list.
    */
   public void setButtonPanel()
   {
      int mark=0;
      Color popupColor = yellowColor;
      JPanel space1Panel = new JPanel();
      JPanel space2Panel = new JPanel();
      JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      space1Panel.setBackground(popupColor);
      buttonPanel.setBackground(popupColor);
      space2Panel.setBackground(popupColor);

      // Coloured spacer strips sit above and below the centred button row.
      southPanel.add(space1Panel,"North");
      southPanel.add(space2Panel,"South");
      southPanel.add(buttonPanel,"Center");

      JLabel timelabel = new JLabel();
      JLabel ScrollLabel = new JLabel();
      miscButton QuitB = new miscButton("Quit","Quit this program  Ctrl-Q");
      miscButton delivB = new miscButton("Delivered","Delivered Student List");
      miscButton helpB = new miscButton("Help","Review Help From Online Manual");
      miscButton TermsB = new miscButton("Terms","Display JCAMPUS Terms of Use");
      miscButton PrtRptB = new miscButton("Prt Rpt","Print Processing Statistics");
      miscButton ProceedB = new miscButton("Proceed","Start Processing");
      miscButton UndoB = new miscButton("Undo","Remove Records Marked with DMERG0203(i.e.DMERG+year) in stchar6: can be run before or after processing");

      QuitB.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent ae)
         {
            // Both timers are stopped before saving, so no status update runs during shutdown.
            try{Timer.stoprun();}catch(Exception exc){}
            try{timer.stop();}catch (Exception stoptimer){}
            timer = null;
            trueStop = true;


            try // save last use settings
            {
	    		// Writes ten '*'-separated values with writeChars: export year, new year, sending
	    		// school, a fixed filler, From grade, Through grade, two more fixed values,
	    		// whether Match No is selected and whether Clear Bus No is selected. DoFormat
	    		// reads them back by position through SetComponent. A combo with no selection
	    		// makes toString throw, and the remaining values are not written.
	    		initFile = new FileOutputStream("txt/scFeederLeaveEntryCodes");
	    		initStream = new DataOutputStream(initFile);
				initStream.writeChars(ExportYearC.getSelectedItem().toString());
				initStream.writeChars("*" + ExportToYearC.getSelectedItem().toString());
	 			initStream.writeChars("*" + ExportFromSchoolC.getSelectedItem().toString());
	    		initStream.writeChars("*999");
 				initStream.writeChars("*" + ExportGradeFromC.getSelectedItem().toString());
	    		initStream.writeChars("*" + ExportGradeToC.getSelectedItem().toString());
	    		initStream.writeChars("*PSC");
	    		initStream.writeChars("*true");
                initStream.writeChars("*" + MatchSIDCNo.isSelected());
                initStream.writeChars("*" + ClearBusNo.isSelected());
	    		initStream.close();
            }
            catch(Exception exitingexc)
            {System.out.println("exception exitingexc is:  " + exitingexc);}


            // closeall sets almost every field to null, so nothing after it can rely on the
            // components or settings.
            closeall();
            try{con.close();con1.close();} catch (Exception exc){}
            removeAll();

            try
            {
               if(OpThread.isAlive())
               {

                  try
                  {
                     OpThread.interrupt();
                     OpThread = null;

                  }catch(Exception tde)
                  {
                     OpThread.interrupt();
                     OpThread = null;
                  }
               }
            }catch(Exception tde){}
            dispose();
            OpThread = null;
         }
      });
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
	  SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	  sdf.setTimeZone(TimeZone.getDefault());
	  String currDateS = sdf.format(cal.getTime());
	  //user can change date before form is exited.
	  currDateS = currDateS.trim();
	  try
	  {
          // The default leave date is today, in MM/dd/yyyy form, unless one was already chosen.
          if(userLeaveDateS.equals(""))
		  {
			ldateT.setText(currDateS);
			userLeaveDateS = currDateS;
		  }
		  else ldateT.setText(userLeaveDateS);
      }
	  catch(Exception setAsOfDateEx)
	  {
		 System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
		 System.out.println("unable to set leave date text field with today's date");
	  }

      ldateT.addMouseListener(new MouseAdapter(){
         public void mousePressed(MouseEvent me){
             try
             {
		           // showDate rewrites the box text. The trimmed result becomes userLeaveDateS,
		           // the value performMove stores as stldate.
		           showDate(ldateT, thisPane);

		           userLeaveDateS = ldateT.getText();
		           if(userLeaveDateS == null) userLeaveDateS = "";
		           userLeaveDateS = userLeaveDateS.trim();
         	 }catch(Exception ldateboxaction){
         	 	System.out.println("exception ldateboxaction is:  "+ldateboxaction.toString());
         	 	ldateboxaction.printStackTrace();
         	 }
         	}
      });
      ProcessT.setText("0");
      // Clicking the count box opens the same transfer list as the Delivered button.
      ProcessT.addMouseListener(new MouseAdapter(){
         public void mousePressed(MouseEvent me){
             ListCurrentTransfer();
         }
      });
      delivB.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent ae){
            ListCurrentTransfer();
         }
      });
      // Proceed resets the counters, requires an as-of date and a leave code, and empties the
      // vectors left by any earlier gather. It then requires a sending school and both years
      // before starting the status timer and a new TrueThread.
      ProceedB.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent ae){

            try
            {
         	    ProcessT.setText("0");
         	    ProcessCount = 0;
         	    TrueErrorCount = 0;
         	    // iffirst makes TimerListener show the running pick-up count until getResultSet
         	    // finishes.
         	    iffirst = true;

			    String tasofdateS = "";
 			    try
			    {
		 		  tasofdateS = asofsetupT.getText();
			    }catch(Exception parseasofdateerr){
				   System.out.println("exception parseasofdateerr is:  "+parseasofdateerr.toString());
                   myDialog = new showDialog(thisPane, "Problem determining your as of date.\n\nERROR:\n\n"+
                                  parseasofdateerr.toString(), true);
			    }
			    if(tasofdateS == null) tasofdateS = "";
		 	    tasofdateS = tasofdateS.trim();

		 	    if(tasofdateS.equals(""))
		        {
		           myDialog = new showDialog(thisPane, "You MUST select an 'AS OF DATE'", true);
		           // This return leaves actionPerformed entirely, so no thread is started.
		           return;
		        }

				   try
		           {
				 	  userlcodeS = leaveCB.getSelectedItem().toString();
					  if(userlcodeS == null) userlcodeS = "";
					  userlcodeS = userlcodeS.trim();

					  if(userlcodeS.equals(""))
			          {
			             myDialog = new showDialog(thisPane, "You must select a leave code", true);
		       		     return;
			          }
        		   }catch(Exception getlcodeerr){
				   	  System.out.println("exception getlcodeerr is:  "+getlcodeerr.toString());
		           }


	   			  // stuInfoV and insertV are emptied together so their indexes stay paired for the
	   			  // new gather.
	   			  if(stuInfoV != null) stuInfoV.removeAllElements();
	    		  if(insertV != null) insertV.removeAllElements();
			}catch(Exception removeolditemsex){
				System.out.println("exception removeolditemsex is:  "+removeolditemsex);
		    }


            String fschS = "";
            String fyrS = "";
            String tyrS = "";

            try{ fschS = ExportFromSchoolC.getSelectedItem().toString();}catch(Exception getval1){}
            if(fschS == null) fschS = "";
            fschS = fschS.trim();

            try{ fyrS = ExportYearC.getSelectedItem().toString();}catch(Exception getval1){}
            if(fyrS == null) fyrS = "";
            fyrS = fyrS.trim();

            try{ tyrS = ExportToYearC.getSelectedItem().toString();}catch(Exception getval1){}
            if(tyrS == null) tyrS = "";
            tyrS = tyrS.trim();

            if( fschS.equals("") || fyrS.equals("") || tyrS.equals("") )
            {
               String tmsgS = "Please select valid years and schools.\n";
               myDialog = new showDialog(thisPane, tmsgS, true);
               return;
            }

            // Fires TimerListener every 700 ms on the event thread, refreshing the status label
            // and the count while the worker runs.
            timer = new Timer(700, new TimerListener());
            timer.start();

            try
            {
               // A new thread is made for each run. When it finishes, TrueThread.run replaces
               // OpThread with an unstarted one.
               OpThread = new TrueThread();
	       OpThread.start();
            }catch(Exception exc)
            {
 	 	       System.out.println("exception exc in proceedB click is:  "+exc);
	        }
         }
      });
      UndoB.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent ae){
            // The option index picks the action: 0 undoes every moved record, 1 only those within
            // the grade and school ranges, and 2 or closing the dialog does nothing.
            Object[] UndoOptions = {"YES","Within Grade/From School Ranges","NO"};
            int opt = JOptionPane.showOptionDialog(scFeederLeaveEntryCodes.this,"Delete All Previously Merged Records.  NOTE: You must rerun your transfer feeder process to obtain a new student feeder set.","Undo Options",JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.QUESTION_MESSAGE ,null,UndoOptions,UndoOptions[0]);
            if(opt == JOptionPane.CLOSED_OPTION) return;
            if(opt == 0) // undo all merged records
            {
               // stmt is reset so the next helper that needs a statement creates a fresh one on
               // its own connection.
               stmt = null;
               UndoCopy();
            }
            else if(opt == 1) // undo only within the selected grade/school ranges
            {
               stmt = null;
               UndoGrade();
            }
         }
      });
      helpB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
               doHelpDialog();
            }
     });
      PrtRptB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
               BuildHeader();
            }
      });
      TermsB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                // doTerms returns null, after showing an error, when the terms file is missing or
                // unreadable; nothing more is shown then.
                TermDialog = doTerms();
                if(TermDialog != null) TermDialog.show();
            }
      });
      // The panel shows Quit, Help, Terms, Proceed and Undo, in that order.
      buttonPanel.add(QuitB);

      buttonPanel.add(helpB);
      buttonPanel.add(TermsB);
      buttonPanel.add(ProceedB);
      buttonPanel.add(UndoB);
	}

    /**
     * Builds, without showing, a non-modal Terms of Use dialog that lists the 'terms' file line by
     * line in a read-only scrolling text pane. It returns null after an error message when the
     * file cannot be opened or read.
     */
    public JDialog doTerms()
    {
        FileReader fr = null;
        BufferedReader br = null;
        SimpleAttributeSet style = new SimpleAttributeSet();
        JDialog jd = new JDialog(fm, "Terms of Use", false);
        Container jp = jd.getContentPane();
        jp.setLayout(new BorderLayout(5, 5));
        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();
        jp.add(jtp);
        jtp.setEditable(false);
        jtp.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        try
        {
            fr = new FileReader("terms");
        } catch(FileNotFoundException e)
        {
            opt = new JOptionPane("Terms of Use File NOT Found!",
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
            for(String line=null;  (line = br.readLine()) != null; )
            {
                // Each line is appended at the end of the document in a 12-point black style, with
                // its newline restored.
                doc.insertString(doc.getLength(), line + "\n", style);
            }
        } catch(BadLocationException be)
        {} catch(IOException e)
        {
            opt = new JOptionPane("Error reading Terms of Use File!",
                                   JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(pane, "Error");
            msg.show();
            return null;
        }
        JScrollPane jsp = new JScrollPane(jtp,
                                      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jp.add(jsp, BorderLayout.CENTER);
        JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        bp.add(butt1);
        // The CLOSE button disposes TermDialog, the field in which the Terms button stores this
        // dialog.
        butt1.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                butt1_actionPerformed(e);
            }
        });
        jp.add(bp, BorderLayout.SOUTH);
        jd.setLocation(70,70);
        jd.setSize(640,480);
        return jd;
    }

    void butt1_actionPerformed(ActionEvent e)
    {
        // Closes the Terms dialog and gives focus back to the main frame; the Terms button must
        // have set TermDialog first.
        TermDialog.dispose();
        requestFocus();

    }

	/**
	 * Reads the distinct sponsor names and numbers for the original year and returns entries of
	 * the form 'name number'. A name that contains 'SCHOOL' after its first character is cut just
	 * before that word. Example: 'North School' with 045 gives 'North  045', because the cut keeps
	 * the trailing space. Callers take the last three characters as the number.
	 */
	Vector getSchools()
	{
		String SelectGrades;
		int index;
		
		Vector SchoolC = new Vector(1,1);
		
		try
		{
			SelectGrades = "SELECT distinct spname, spschool " +
						   "FROM sponsor " + 
						   "WHERE spyear = ? " +
						   "ORDER BY spname, spschool";
			System.out.println("in method 'getSchools()', selection query is:  " + SelectGrades);
			sponsorQuery(SelectGrades, new String[] {origYearS});
			
			try
			{
				CentralQuery.first();
				String name;
				do
				{
					name = getValue("spname");
					
					index = name.toUpperCase().indexOf("SCHOOL");
					if(index > 0)
						name = name.substring(0, index);
						
					SchoolC.addElement(name + " " + getValue("spschool"));
				}
				while(CentralQuery.next());
								
			}
			catch (SQLException sqle)
			{
			}
		}
		catch (Exception exc)
		{
		}
		return SchoolC;
	}

	private void createScreen()
	{
		// Sizes the frame to the screen less 25 pixels and builds the main panel through DoFormat,
		// then the title panel. Title, form and buttons are then placed in a BorderLayout.
		// setTitlePanel must run before titlePanel is added, because it creates that panel.
		Toolkit tk = Toolkit.getDefaultToolkit();
		
		screen = tk.getScreenSize();			
		setSize(screen.width, screen.height - 25);			
		
		DoFormat();
		
		pane = getContentPane();			
		pane.setLayout(new BorderLayout());			
		pane.setBackground(screenColor);					
		
		setResizable(true);
								
		setTitlePanel();
		
		jPanel1.setLayout(null);
		
		pane.add(jPanel1,BorderLayout.CENTER);
		pane.add(titlePanel, BorderLayout.NORTH);
		pane.add(southPanel, BorderLayout.SOUTH);
		
	}//end createScreen()

	private void doHelpDialog()
	{
		//show a wait cursor while the help screen opens
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		new ApplicationHelpScreen("helpscFeeder");
		
		//-----------------------------------------------
		//set the cursor back to Default
		
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
	}//end function doHelpDialog()

	void Update(String UpdateS)
	{
		// Runs one update on the shared stmt, which is created from con only when stmt is null;
		// con is opened by getConnection or Query. If stmt already belongs to another connection,
		// the update runs there, so callers reset stmt before switching. Errors, including chained
		// ones, are printed.
		if (stmt == null)
		{
			try
			{
				stmt = con.createStatement();
			}
			catch(SQLException e)
			{
				SQLException ex = e;
				while(ex != null)
				{
					String message3 = "SQL Exception (Update 7144): " + ex.getMessage();
					ex = ex.getNextException();
					System.out.println(message3);
				} // end while
			}
		}
		try
		{
			stmt.executeUpdate(UpdateS);
		}
		catch(SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			} // end while
		}
	}

	//query on the local PAMS connection.
	void LocalQuery1(String Query)
	{
		// The same shared-statement pattern on the PAMSFrame connection; the rows land in
		// CentralQuery.
		if (stmt == null)
		{
			try
			{
				stmt = PAMSFrame.getConnection().createStatement();
			}
			catch(SQLException e)
			{
				SQLException ex = e;
				while(ex != null)
				{
					String message3 = "SQL Exception Query Time (QT 1747): " + Query + ex.getMessage();
					ex = ex.getNextException();
					System.out.println(message3);
				} // end while
			}
		}
		try
		{
			CentralQuery = stmt.executeQuery(Query);
		}
		catch(SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			} // end while
		}
	}

	void sponsorQuery(String Query)
	{
		// Variant without parameters, for SQL whose values are already in the text.
		sponsorQuery(Query, new String[0]);
	}

	private void sponsorQuery(String Query, String[] params)
	{
		// Prepares the SQL on Master's connection and binds each parameter, in order, as a string
		// to the '?' marks. If preparing fails, a dialog is shown and CentralQuery is set to null
		// so callers can test it. If only the execution fails, CentralQuery keeps its previous
		// value.
		PreparedStatement stmt3 = null;
		
		try
		{
			System.out.println("creating a LOCAL connection for sponsor ip fetch");
			
			stmt3 = Master.getConnection().prepareStatement(Query);
			for(int i = 0; i < params.length; i++)
				stmt3.setString(i + 1, params[i]);
		}
		catch (Exception ex1)
		{
			System.out.println("in method 'sponsorQuery', exception ex1 is:  " + ex1);
			stmt3 = null;
		}
		
		if(stmt3 == null)
		{
			System.out.println("Unable to create a connection to get sponsor ips");
			String stmsgS = "Unable to create the 'statement' to fetch\n" +
							"sponsor ips using a CENTRAL OFFICE connection.\n";
							
			new showDialog(this.getContentPane(), stmsgS, true);
							
			CentralQuery = null;
			return;
		}
		
		try
		{
			CentralQuery = stmt3.executeQuery();
		}
		catch (Exception ex4)
		{
			System.out.println("in method 'sponsorQuery', exception ex4 is:  " + ex4);
		}
	}

	//query on the connection to Durl, opened here if not yet open.
	void Query(String Query)
	{
		// Runs a query on con. If con is still null it is opened to Durl with Database as the user
		// name, so getConnection must have set Durl first. Shares stmt in the same way as Update.
		if (stmt == null)
		{
			try
			{
				if (con == null)
				{
					con=DriverManager.getConnection(Durl, Database, "");
				}	
				stmt = con.createStatement();			
			}
			catch(SQLException e)
			{
				SQLException ex = e;
				while(ex != null)
				{
					String message3 = "SQL Exception Query Time (QT 1815): " + Query + ex.getMessage();
					ex = ex.getNextException();
					System.out.println(message3);
				} // end while
			}
		}
		try
		{
			CentralQuery = stmt.executeQuery(Query);
		}
		catch(SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			} // end while
		}
	}

	void CopyTable()
	{
		// Body of the gather thread: reads the sending school and grade range from the screen, has
		// getResultSet write the sender's matching students to the text file, and has sendResults
		// turn that file into stuInfoV and insertV before the selection frame opens. TableFound
		// gates each step, and getResultSet or sendResults clear it when they fail.
		newselschoolsV = new Vector(1,1);
		
		String SchoolNum = "";
		Object FromSchoolObj;
		String FromSchoolS = "";
		
		String GradeS = "";
		String GradeToS = "";
		
		FromSchoolObj = ExportFromSchoolC.getSelectedItem();
		
		if(FromSchoolObj != null)
		{
			FromSchoolS = FromSchoolObj.toString();	
			
			if(FromSchoolS.length() > 0)
			{
				TableFound = true;
				FromSchoolS = FromSchoolS.trim();
				
				try
				{
					//the school number is the last three characters of the entry
					if(FromSchoolS.length() > 3)
					{
						// Example: 'WEST ELEMENTARY 012' gives '012'. An entry of three characters
						// or fewer leaves SchoolNum empty.
						SchoolNum = FromSchoolS.substring(FromSchoolS.length()-3,FromSchoolS.length());
					}
					
					SchoolNum = SchoolNum.trim();
				}
				catch(Exception getschnum)
				{					
				}
			}
			else
				TableFound = false;
		}
		else
			TableFound = false;
		
		
		// CurrentSchool is the school queried and part of the file name that getResultSet writes
		// and sendResults reads, so both steps must see the same value.
		CurrentSchool = SchoolNum;
		
		Object gradeObj = ExportGradeFromC.getSelectedItem();
		if  (gradeObj != null) 
		{
			GradeS = gradeObj.toString().trim();
		}
		else
		{
			// With no grade selected, the LowestGrade and HighestGrade fields are used instead.
			// They start empty, which triggers the blank-grade message.
			GradeS = LowestGrade.trim();
		}
		gradeObj = ExportGradeToC.getSelectedItem();
		if  (gradeObj != null) 
		{
			GradeToS = gradeObj.toString().trim();
		}
		else
		{
			GradeToS = HighestGrade.trim();
		}
				
		if (GradeS.equals("")) 
		{
			TableFound=false;
			JOptionPane.showMessageDialog(this,"Grade Field is blank","Acquiring Table Error... ",JOptionPane.INFORMATION_MESSAGE);
		}
		if (GradeToS.equals("")) 
		{
			TableFound=false;
			JOptionPane.showMessageDialog(this,"Grade Field is blank","Acquiring Table Error... ",JOptionPane.INFORMATION_MESSAGE);
		}
						
		if (TableFound)
		{
			try
			{
				getResultSet(GradeS, GradeToS);
				
			}
			catch(Exception exc)
			{
				System.out.println("exception exc in 'CopyTable()' is:  " + exc);
			}
		}
		
		// From here on, TimerListener shows 'Generating Student List' instead of the pick-up
		// count.
		iffirst = false;
		
		try
		{
			if (TableFound)
			{
				sendResults();
				// The selection frame opens only if at least one record was parsed; otherwise the
				// user is told none were found.
				if(stuInfoV.size() > 0 && insertV.size() > 0)
				{
					selectStusAndProcess();
				}			
				else
				{
						myDialog = new showDialog(thisPane, 
												"No student records found to move", 
												true); 
				}				
			} //if (TableFound)
		
		} //try
		catch(NullPointerException npe)
		{
			System.out.println("in copytable, exception npe is:  " + npe);
		}
		catch(ArrayIndexOutOfBoundsException aioobe)
		{
			System.out.println("in copytable, exception aioobe is:  " + aioobe);
		}
		catch(Exception exc2)
		{
			System.out.println("in copytable, exception exc2 is:  " + exc2);			
		}
		
	} //CopyTable

	private void getConnection(String schoolID)
	{
		// Opens con to the named school's database and records it in Durl, Database and database.
		// The address comes from sendingschIPT when that box has text, otherwise from sponsor by
		// original year, district and school. Spaces in the address become dots before the
		// jdbc:postgresql URL is built, with Receiver as the database name. recIP ends as the
		// address, 'Not Found' or 'error', and a failed connection shows a dialog.
		stmt = null;
		String ip = "";
		recIP = "error";
		
		String SelectS;
		
		if(schoolID == null)
			schoolID = "";
			
		schoolID = schoolID.trim();
		
		ip = sendingschIPT.getText();
		
		if(ip == null)
			ip = "";
		
		ip = ip.trim();
		
		if(ip.equals(""))
		{
			try
			{			
				SelectS  = 	"SELECT sppamsisite " +
							"FROM sponsor " +
							"WHERE spyear = ? " +
							"and spdistrict = ? " +
							"and spschool = ?";
				
				System.out.println("---> in method 'getConnection', select query is:  " + SelectS);
									
				sponsorQuery(SelectS, new String[] {origYearS, schoolDistrictS, schoolID}); //gets ip address only.
				
				try
				{			
					if ((CentralQuery!= null) && CentralQuery.first())
					{				
						ip = CentralQuery.getString("sppamsisite");
					}
					else
					{
						recIP = "error";
					}	
					
					if(ip == null)
						ip = "";
						
					ip = ip.trim();
					
					// 'blank' marks a sponsor row whose address was empty or unreadable.
					if(ip.equals(""))
						ip = "blank";
				
				}
				catch (Exception sqle1)
				{			
					System.out.println("in method 'getConnection', exception 'sqle1' is:  " + sqle1.toString());
					ip = "blank";
				
				}
			
			}
			catch (Exception exc2)
			{
				System.out.println("in method 'getConnection', exception 'exc2' is:  " + exc2.toString());
				ip = "blank";
			
			}
			
		} //if(ip.equals(""))
		
		//reassign to variable used
		recIP = ip;
				
		if(recIP == null)
			recIP = "";
				
		recIP = recIP.trim();
			
		if(recIP.equals("blank") || recIP.equals(""))
			recIP = "Not Found";
	
		try
		{
			ip = ip.trim();
			
			String FinalIP = "";
	
			String temp = "";
			
			//substitute dots for spaces.
			for(int k = 0; k < ip.length(); k++)
			{
				temp = ip.substring(k, k+1);
				
				if(temp.equals(" "))
					temp = ".";
					
				FinalIP = FinalIP + temp;
			}
			ip = FinalIP;
			
			if (!ip.equals(""))
			{
				// Loads the PostgreSQL JDBC driver class before DriverManager is asked for the
				// connection.
				Class.forName("org.postgresql.Driver");
				
				String url ="jdbc:postgresql://"+ip+"/"+Receiver;
				
				
				Durl = url;
				Database = driverdbaseS; 
				
				database = Database;
				
				con=DriverManager.getConnection(url, "postgres", "<db-password>");
				
				System.out.println(" You Are Now Connected To Durl: "+ url);
			}
			else 
			{
				database = "Not Found";
			}
			
			if(database == null)
				database = "";
			
			database = database.trim();
			
			if(database.equals(""))
			{
				database = "Not Found";
				
				recIP = "error";
			}
		} //try
		catch (Exception exc)
		{
			recIP = "error";
			
			new showDialog(this.getContentPane(),
				"GETCONN:  Problem generating a connection:\n\nERROR:\n\n" + exc.toString(), 
				true);

			System.out.println("in 'getConnection' of scFeederLeaveEntryCodes, exception exc is:  " + exc);
			System.out.println("problem connecting");
		}
	} //getConnection

	private String getValue(String Field)
	{
		// Reads a column of the current CentralQuery row, trimmed. It returns '' when the value is
		// null, the cursor is not on a row, or CentralQuery is null.
		String temp = "";
		try
		{
			try
			{
				temp = CentralQuery.getString(Field).trim();		
			}
			catch(NullPointerException npe)
			{
			}
		}
		catch (SQLException sqle)
		{
		}
		
		return temp;
		
	} //getValue method. note CentralQuery must be positioned on a row to use this

	//query on the central office connection.
	void DistrictQuery(String Query)
	{
		// Runs a query on a new statement from the central office connection,
		// Master.getCOConnection(), and leaves the rows in CentralQuery.
		Statement disState = null;
		
		try
		{
			disState = Master.getCOConnection().createStatement();
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			} // end while
		}
		
		try
		{
			CentralQuery = disState.executeQuery(Query);
		}
		catch(SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			} // end while
		}
		
	}//end DistrictQuery(String Query)

	void getConnection1(String schoolID)
	{
		// Opens con1 to a school's database, with Sender as the database name. The address is
		// always looked up in sponsor by original year, district and school. A missing or empty
		// address shows 'No IP address found' and leaves con1 as it was.
		stmt = null;
				
		System.out.println("Getting Connection1");
		String ip = ""; 
		
		try
		{
			String SelectS  = 	"SELECT sppamsisite " +
								"FROM sponsor " + 
								"WHERE spyear = ? " +
								"and spdistrict = ? " +
								"and spschool = ? ";
			
			System.out.println("in method 'getConnection1', selection query is:  " + SelectS);		
			sponsorQuery(SelectS, new String[] {origYearS, schoolDistrictS, schoolID}); //gets ip address only.
								
			try
			{
				if ((CentralQuery!= null) && CentralQuery.first())
				{				
					ip = CentralQuery.getString("sppamsisite");
					
					if(ip == null)
						ip = "";
						
					ip = ip.trim();
				}
				else
				{
					ip = "";				
				}
			}
			catch (Exception sqle1)
			{
				System.out.println("in method 'getConnection1', exception sqle1 is:  " + sqle1.toString());
				ip = "blank";
			}
			
			if(ip.equals(""))
				ip = "blank";
		}
		catch (Exception exc)
		{
			System.out.println("in method 'getConnection1', exception exc is:  " + exc.toString());
		}
		
		if(ip == null || ip.equals("") || ip.equals("blank"))
		{
			JOptionPane.showMessageDialog(this,"No IP address found matching school:  "+schoolID);
		}
		else
		{
			
			try
			{
				ip = ip.trim();
				
				if (!ip.equals(""))
				{	
					Class.forName("org.postgresql.Driver");
					
					String FinalIP = "";
			
					String temp = "";
					
					//substitute dots for spaces.
					for(int k = 0; k < ip.length(); k++)
					{
						temp = ip.substring(k, k+1);
						
						if(temp.equals(" "))
							temp = ".";
							
						FinalIP = FinalIP + temp;
					}
					ip = FinalIP;			
			
					String url = "jdbc:postgresql://"+ip+"/" + Sender ;
					
					initialDurl = url;
			
					System.out.println("Trying to connect to :"+url);
					try
					{
					
					con1=DriverManager.getConnection(initialDurl, "postgres", "<db-password>");
					 
						System.out.println(" You Are Now Connected To initialDurl: "+ url);
					}
					catch (Exception exc)
					{
					  
							System.out.println("ERROR: " +exc);
					}
					
				}
			}
			catch (Exception testconn)
			{
				System.out.println("in method 'getConnection1', exception testconn is:  " + testconn.toString());
			}
			
		}//ip not blank
		
	} //getConnection1

	void getDistrictConnection(String schoolID)
	{
		// Like getConnection1, but it takes the address from sendingschIPT first, and it writes
		// the resolved address, or 'Not Found', back into that box and into centralIP.
		stmt = null;
		
		if(schoolID == null)
			schoolID = "";
			
		schoolID = schoolID.trim();
					
		System.out.println("Getting District Connection:  " + schoolID);
		
		String ip = "";
	
		try
		{
			ip = sendingschIPT.getText();			
		}
		catch(Exception getDistConnipfetcherr)
		{
			System.out.println("in method 'getDistrictConnection', exception 'getDistConnipfetcherr' is:  " + getDistConnipfetcherr.toString());
			ip = "blank";			
		}
		
		if(ip == null)
			ip = ""; //make it so it will try to fetch the ip.
			
		ip = ip.trim();
		
		if(ip.equals(""))
		{
			try
			{
				String SelectS  = 	"SELECT sppamsisite " +
									"FROM sponsor " + 
									"WHERE spyear = ? " +
									"and spdistrict = ? " +
									"and spschool = ? ";
				
				System.out.println("in method 'getDistrictConnection', selection query is:  " + SelectS);		
				sponsorQuery(SelectS, new String[] {origYearS, schoolDistrictS, schoolID}); //gets ip address only.
									
				try
				{
					if ((CentralQuery!= null) && CentralQuery.first())
					{				
						ip = CentralQuery.getString("sppamsisite");							
					}					
				}
				catch (Exception sqle1)
				{
					System.out.println("in method 'getDistrictConnection', exception sqle1 is:  " + sqle1.toString());
					ip = "blank";
				}
			}
			catch(Exception exc1)
			{
				System.out.println("in method 'getDistrictConnection', exception exc1 is:  " + exc1.toString());
				ip = "blank";
			}
		}
		
		if(ip == null)
			ip = "";
			
		ip = ip.trim();
			
		centralIP = ip;
			
		if(centralIP == null || centralIP.equals("blank") || centralIP.equals(""))			
			centralIP = "Not Found";			
		
		sendingschIPT.setText(centralIP);
		
		if(ip.equals("blank"))
		{
			JOptionPane.showMessageDialog(this,"No IP address found for school:  "+schoolID);
		}
		else
		{	
			
			try
			{
				ip = ip.trim();
				
				if (!ip.equals(""))
				{	
					Class.forName("org.postgresql.Driver");
					
					String FinalIP = "";
			
					String temp = "";
					
					//substitute dots for spaces.
					for(int k = 0; k < ip.length(); k++)
					{
						temp = ip.substring(k, k+1);
						
						if(temp.equals(" "))
							temp = ".";
							
						FinalIP = FinalIP + temp;
					}
					ip = FinalIP;	
			
					String url = "jdbc:postgresql://"+ip+"/" + Sender ;
					
					initialDurl = url;
			
					System.out.println("Trying to connect to :"+url);
					try
					{
					
					con1=DriverManager.getConnection(initialDurl, "postgres", "<db-password>");
					 
						System.out.println(" You Are Now Connected To initialDurl: "+ url);
					}
					catch (Exception exc)
					{
					  
							System.out.println("Error: " +exc);
					}		 		
					
				}
			}
			catch (Exception exc)
			{
			}
			
		}//ip not blank
		
	} //getDistrictConnection

private void sendResults()
{
	// Reads the file written by getResultSet and rebuilds, for each record, a display row in
	// stuInfoV and an INSERT in insertV. The file holds the column names, an END COLUMN NAMES
	// line, then one line per record that starts with '*' and has each value followed by ' |'. The
	// parser counts '|' to know the current column and names it from SavedColumnNames. A '*' seen
	// once the column count reaches the number of names ends a record.
	try
	{
		String ToSchoolS = "";
		String schoolFileS = "";
		Object temp = ExportFromSchoolC.getSelectedItem();
		if (temp != null)
		{
		  schoolFileS = temp.toString();
		  if(schoolFileS == null){schoolFileS = "";};
		  schoolFileS=schoolFileS.trim();
		  int indexSpace = schoolFileS.indexOf(' ', 0);
		  if (indexSpace > -1)
		  {
			schoolFileS = schoolFileS.substring(0,indexSpace);}
		  }

		// The same name getResultSet wrote, 'txt/stu' + CurrentSchool + CurrentYear + 'KAT.txt',
		// so both methods must run within one gather.
		String FileName = "txt/stu"+CurrentSchool+CurrentYear+"KAT.txt";
		try
		{
			FileReader inFile = new FileReader(new File(FileName));
			inStream = new LineNumberReader(inFile);
			// Consumes the header so the reader is positioned at the records.
			CreateColumnNames();
			openFile = "stu"+CurrentSchool+CurrentYear+"err2.txt";
			errorText = "";
			String SchoolNum = "";
			String GradeS = "";
			String GradeToS = "";

			ToSchoolS = "XYZ";
			if(ToSchoolS == null){ToSchoolS = "";};
			ToSchoolS=ToSchoolS.trim();
			if(ToSchoolS.equals(""))
			{
				TableFound = false;
				JOptionPane.showMessageDialog(this, "Please Select a School to Send To", "Delivery Error", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			else
			{TableFound = true;
				SchoolNum = ToSchoolS.substring(ToSchoolS.length()-3, ToSchoolS.length()).trim();}
			errorText += "   Duplicate Student Records Found While Delivering Feeder Students*";  showConfirm = false;
			showConfirm = true;
			// A template row of seventeen empty cells, one per header.
			Vector stuColsV = new Vector(mystuseltblHeadersV.size(),1); for(int xI=0;xI<mystuseltblHeadersV.size();xI++){stuColsV.addElement("");}
			if (TableFound==true)
			{
				if (TrueReceipt.length() > 1){recChanged = true;}
				getConnection(SchoolNum);
			}

			// Progress window; pBar advances per record, with ProcessCount from getResultSet as
			// the total.
			showProgress();
			pBar.setValue(0);
			if (TableFound==false){
				JOptionPane.showMessageDialog(this, "Delivery School Does Not Have a Student Master. ", "Delivery Error", JOptionPane.ERROR_MESSAGE);
			}
			else
			{
				int colcntrI=0; int maxnumcolsI = SavedColumnNames.length;
				String insertField = "";  int col = 1; int LastCol = 1; String InsertS = "";
				String FirstInsert = "";
				boolean error = false;
				trueStop = false; DeliverCount=0; int pcount=0;
				String formattedText = ""; String insertValue = "";
				// Lines shorter than two characters, such as the blank line before the first
				// record, are skipped.
				while(formattedText.length()<2) {
					formattedText=inStream.readLine();
				}
				int end = formattedText.length();
				int truecol = 0;
				// Fields are separated by '|' and each record ends with '*'
				for (int i=0; i<end; i++) {
					// At the end of a line, the next line is read and i restarts at 0. A read
					// failure supplies a lone '*' so the record can close.
					if (i>=end-1) {
						try{formattedText=inStream.readLine();
							if(formattedText == null){formattedText = "";};
							while(formattedText.length()<2) {
								formattedText=inStream.readLine();
							}
						}
						catch(Exception recinstex)
						{formattedText="*";}
						end = formattedText.length(); i =0;
					}
					addedString = formattedText.substring(i,i+1);
					// A '|' starts the next column. col counts columns from 1, and the value
					// collected so far is flushed below when col passes LastCol.
					if (addedString.equals("|")) {insertValue = "";col++;}
					else
					{
						// End of a record: the finished display row and the INSERT built from
						// FirstInsert and InsertS are added to the two vectors at the same index,
						// and the counters move on. Example: FirstInsert 'INSERT INTO stu0001
						// (stsidno,stlname' with InsertS ') VALUES ('1001','SMITH'' plus ')' gives
						// INSERT INTO stu0001 (stsidno,stlname) VALUES ('1001','SMITH').
						if (addedString.equals("*") && col >= maxnumcolsI) {

							pBar.setValue(pcount*100/ProcessCount);
							pcount++;
							col=1;insertValue = "";truecol= 0;
							insertField = "";
							insertValue = "";
							InsertS=InsertS.trim();
							InsertS += ")";
							FirstInsert=FirstInsert.trim();
							col = 1; LastCol = 0; colcntrI = 0;
							if(error == false)
							{
								{stuInfoV.addElement(stuColsV);
								insertV.addElement(FirstInsert+InsertS);
								DeliverCount++;
								TrueErrorCount++;}
							}
							else {error=false;
							errorText += "SKIPPED DELIVERY DUE TO DUPLICATE STUDENT IDENTIFICATION NUMBERS:      "+InsertS+"*";
							}
							FirstInsert=""; InsertS = "";
							// Skips to just past the '*' that closed the record.
							i = formattedText.indexOf('*',i)+1;
							insertField = "";
						}
						else {if(isValid(addedString)){insertValue=addedString;
						} else {insertValue = "";}}
						insertField +=insertValue;
					}
					if (col>LastCol) {
						LastCol = col; truecol++;
						try { insertField =insertField.trim();
						}
						catch (NullPointerException npe){}
						// The first column of each line only starts a new display row, when that
						// column is recnum; it is not copied into the INSERT.
						if (col-1<2) {
							if ((col-2)>-1){
								String tmpvalS = insertField; if(tmpvalS == null){tmpvalS = "";};tmpvalS=tmpvalS.trim();
								if(SavedColumnNames[col-2].equalsIgnoreCase("recnum") || SavedColumnNames[col-2].equalsIgnoreCase("stsidno") || SavedColumnNames[col-2].equalsIgnoreCase("stlname") || SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") || SavedColumnNames[col-2].equalsIgnoreCase("stgrade") || SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stldate") || SavedColumnNames[col-2].equalsIgnoreCase("stfcode") || SavedColumnNames[col-2].equalsIgnoreCase("stssn") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone1") || SavedColumnNames[col-2].equalsIgnoreCase("staddress1") || SavedColumnNames[col-2].equalsIgnoreCase("stcity") || SavedColumnNames[col-2].equalsIgnoreCase("ststate") || SavedColumnNames[col-2].equalsIgnoreCase("stzip") || SavedColumnNames[col-2].equalsIgnoreCase("stzip4") || SavedColumnNames[col-2].equalsIgnoreCase("stecode") || SavedColumnNames[col-2].equalsIgnoreCase("stlcode"))
								{
									// Starting a row: a fresh vector of empty cells, with SEL
									// ticked, AP SEL unticked and TO SCH blank.
									if(SavedColumnNames[col-2].equalsIgnoreCase("recnum")) {stuColsV = new Vector(mystuseltblHeadersV.size(),1); for(int xI=0;xI<mystuseltblHeadersV.size();xI++){stuColsV.addElement("");} stuColsV.setElementAt(new Boolean(true),getStuSelColNumByHeadName("SEL",false));stuColsV.setElementAt(new Boolean(false),getStuSelColNumByHeadName("AP SEL",false));stuColsV.setElementAt("",getStuSelColNumByHeadName("TO SCH",false));}
									else
									{
										if(tmpvalS.equals("NULL")){tmpvalS = "";}
										// Copies chosen columns into display cells: stsidno to
										// SIDNO, stgrade to GD, stldate to L DATE, stlcode to LCD,
										// stfcode to F, and the SSN, address, city, state, zip and
										// phone. Last, first and middle names are appended in file
										// order to STUDENT NAME, and sthphone1 and stzip4 are
										// appended to HOME PHONE and ZIP. stedate and stecode are
										// left blank, so APPLY must supply E DATE and ECD.
										if(SavedColumnNames[col-2].equalsIgnoreCase("stsidno")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SIDNO",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stgrade")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("GD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stecode")){} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stldate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("L DATE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stlcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("LCD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("F",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stssn")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SSN",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("staddress1")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ADDRESS",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stcity")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("CITY",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("ststate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ST",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ZIP",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") ||  SavedColumnNames[col-2].equalsIgnoreCase("stlname")){String tmpnameS = stuColsV.elementAt(getStuSelColNumByHeadName("STUDENT NAME",false)).toString();tmpnameS=tmpnameS+" "+tmpvalS;tmpnameS=tmpnameS.trim();stuColsV.setElementAt(tmpnameS,getStuSelColNumByHeadName("STUDENT NAME",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone1")){String tmpphS=stuColsV.elementAt(getStuSelColNumByHeadName("HOME PHONE",false)).toString();tmpphS=tmpphS+" "+tmpvalS;tmpphS=tmpphS.trim();stuColsV.setElementAt(tmpphS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip4")){String tmpzip4S=stuColsV.elementAt(getStuSelColNumByHeadName("ZIP",false)).toString();tmpzip4S=tmpzip4S+" "+tmpvalS;tmpzip4S=tmpzip4S.trim();stuColsV.setElementAt(tmpzip4S,getStuSelColNumByHeadName("ZIP",false));}}}}}}}}}}}}}}}
									}
								}
							}
							insertField = "";

						} else if(insertField.length() >= 1 && !insertField.equalsIgnoreCase("NULL")){
							if ((col-2)>-1){
								String tmpvalS = insertField; if(tmpvalS == null){tmpvalS = "";};tmpvalS=tmpvalS.trim();
								if(SavedColumnNames[col-2].equalsIgnoreCase("recnum") || SavedColumnNames[col-2].equalsIgnoreCase("stsidno") || SavedColumnNames[col-2].equalsIgnoreCase("stlname") || SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") || SavedColumnNames[col-2].equalsIgnoreCase("stgrade") || SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stldate") || SavedColumnNames[col-2].equalsIgnoreCase("stfcode") || SavedColumnNames[col-2].equalsIgnoreCase("stssn") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone1") || SavedColumnNames[col-2].equalsIgnoreCase("staddress1") || SavedColumnNames[col-2].equalsIgnoreCase("stcity") || SavedColumnNames[col-2].equalsIgnoreCase("ststate") || SavedColumnNames[col-2].equalsIgnoreCase("stzip") || SavedColumnNames[col-2].equalsIgnoreCase("stzip4") || SavedColumnNames[col-2].equalsIgnoreCase("stecode") || SavedColumnNames[col-2].equalsIgnoreCase("stlcode"))
								{
									if(SavedColumnNames[col-2].equalsIgnoreCase("recnum")) {stuColsV = new Vector(mystuseltblHeadersV.size(),1); for(int xI=0;xI<mystuseltblHeadersV.size();xI++){stuColsV.addElement("");} stuColsV.setElementAt(new Boolean(true),getStuSelColNumByHeadName("SEL",false)); stuColsV.setElementAt(new Boolean(false),getStuSelColNumByHeadName("AP SEL",false));stuColsV.setElementAt("",getStuSelColNumByHeadName("TO SCH",false));}
									else
									{
										if(tmpvalS.equals("NULL")){tmpvalS = "";}
										if(SavedColumnNames[col-2].equalsIgnoreCase("stsidno")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SIDNO",false)); if(tmpvalS.equals("2030174")){System.out.println("stopping on SIDNO 2030174");}} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stgrade")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("GD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stecode")){} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stldate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("L DATE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stlcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("LCD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("F",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stssn")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SSN",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("staddress1")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ADDRESS",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stcity")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("CITY",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("ststate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ST",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ZIP",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") ||  SavedColumnNames[col-2].equalsIgnoreCase("stlname")){String tmpnameS = stuColsV.elementAt(getStuSelColNumByHeadName("STUDENT NAME",false)).toString();tmpnameS=tmpnameS+" "+tmpvalS;tmpnameS=tmpnameS.trim();stuColsV.setElementAt(tmpnameS,getStuSelColNumByHeadName("STUDENT NAME",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone1")){String tmpphS=stuColsV.elementAt(getStuSelColNumByHeadName("HOME PHONE",false)).toString();tmpphS=tmpphS+" "+tmpvalS;tmpphS=tmpphS.trim();stuColsV.setElementAt(tmpphS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip4")){String tmpzip4S=stuColsV.elementAt(getStuSelColNumByHeadName("ZIP",false)).toString();tmpzip4S=tmpzip4S+" "+tmpvalS;tmpzip4S=tmpzip4S.trim();stuColsV.setElementAt(tmpzip4S,getStuSelColNumByHeadName("ZIP",false));}}}}}}}}}}}}}}}
									}
								}
							}
							// Leave date and leave code are inserted as empty strings, so the new
							// row starts without leave data.
							if(SavedColumnNames[truecol-2].equalsIgnoreCase("stldate") || SavedColumnNames[truecol-2].equalsIgnoreCase("stlcode"))
							{
								insertField = "";
							}

							// Each value is quoted with embedded quotes doubled; the first value
							// opens the VALUES part.
							if (InsertS.equals("")) {
								InsertS=") VALUES (";
								InsertS += "'"+insertField.replace("'", "''")+"'";
							} else {
								InsertS+=",'"+insertField.replace("'", "''")+"'";
							}
							// truecol-2 indexes the column name paired with the value. When that
							// name is recnum, truecol moves on by one so the name lines up with
							// the value.
							if(SavedColumnNames[truecol-2].equalsIgnoreCase("recnum")){truecol++;}

							insertField = "";
							if (FirstInsert.equals("")) {
								FirstInsert="INSERT INTO "+Table+" (";FirstInsert+=SavedColumnNames[truecol-2];
							} else {FirstInsert+=","+SavedColumnNames[truecol-2];
							}
						} else {
							if ((col-2)>-1){
								String tmpvalS = insertField; if(tmpvalS == null){tmpvalS = "";};tmpvalS=tmpvalS.trim();
								if(SavedColumnNames[col-2].equalsIgnoreCase("recnum") || SavedColumnNames[col-2].equalsIgnoreCase("stsidno") || SavedColumnNames[col-2].equalsIgnoreCase("stlname") || SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") || SavedColumnNames[col-2].equalsIgnoreCase("stgrade") || SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stldate") || SavedColumnNames[col-2].equalsIgnoreCase("stfcode") || SavedColumnNames[col-2].equalsIgnoreCase("stssn") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone") || SavedColumnNames[col-2].equalsIgnoreCase("sthphone1") || SavedColumnNames[col-2].equalsIgnoreCase("staddress1") || SavedColumnNames[col-2].equalsIgnoreCase("stcity") || SavedColumnNames[col-2].equalsIgnoreCase("ststate") || SavedColumnNames[col-2].equalsIgnoreCase("stzip") || SavedColumnNames[col-2].equalsIgnoreCase("stzip4") || SavedColumnNames[col-2].equalsIgnoreCase("stecode") || SavedColumnNames[col-2].equalsIgnoreCase("stlcode"))
								{
									if(SavedColumnNames[col-2].equalsIgnoreCase("recnum")) {stuColsV = new Vector(mystuseltblHeadersV.size(),1); for(int xI=0;xI<mystuseltblHeadersV.size();xI++){stuColsV.addElement("");} stuColsV.setElementAt(new Boolean(true),getStuSelColNumByHeadName("SEL",false));stuColsV.setElementAt(new Boolean(false),getStuSelColNumByHeadName("AP SEL",false));stuColsV.setElementAt("",getStuSelColNumByHeadName("TO SCH",false));}
									else
									{
										if(tmpvalS.equals("NULL")){tmpvalS = "";}
										if(SavedColumnNames[col-2].equalsIgnoreCase("stsidno")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SIDNO",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stgrade")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("GD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stedate") || SavedColumnNames[col-2].equalsIgnoreCase("stecode")){} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stldate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("L DATE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stlcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("LCD",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfcode")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("F",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stssn")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("SSN",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("staddress1")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ADDRESS",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stcity")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("CITY",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("ststate")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ST",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("ZIP",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone")){stuColsV.setElementAt(tmpvalS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stfname") || SavedColumnNames[col-2].equalsIgnoreCase("stmidname") ||  SavedColumnNames[col-2].equalsIgnoreCase("stlname")){String tmpnameS = stuColsV.elementAt(getStuSelColNumByHeadName("STUDENT NAME",false)).toString();tmpnameS=tmpnameS+" "+tmpvalS;tmpnameS=tmpnameS.trim();stuColsV.setElementAt(tmpnameS,getStuSelColNumByHeadName("STUDENT NAME",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("sthphone1")){String tmpphS=stuColsV.elementAt(getStuSelColNumByHeadName("HOME PHONE",false)).toString();tmpphS=tmpphS+" "+tmpvalS;tmpphS=tmpphS.trim();stuColsV.setElementAt(tmpphS,getStuSelColNumByHeadName("HOME PHONE",false));} else { if(SavedColumnNames[col-2].equalsIgnoreCase("stzip4")){String tmpzip4S=stuColsV.elementAt(getStuSelColNumByHeadName("ZIP",false)).toString();tmpzip4S=tmpzip4S+" "+tmpvalS;tmpzip4S=tmpzip4S.trim();stuColsV.setElementAt(tmpzip4S,getStuSelColNumByHeadName("ZIP",false));}}}}}}}}}}}}}}}
									}
								}
							}
							insertField = "";
						}
					}
				}
				insertField = "";
			}
		}

		catch(Exception processselrecs)
		{
			System.out.println("exception processselrecs is:  "+processselrecs);
		}
		// Closes the progress window whether parsing succeeded or not.
		progressFrame.dispose();
	}
	catch(Exception procmovesex)
	{System.out.println("in 'sendResults()', exception procmovesex is:  "+procmovesex);}
}

	void selectStusAndProcess()
	{
		// Opens the student selection frame over stuInfoV. The table model stores into the row
		// vectors of stuInfoV, so the SEL, AP SEL, TO SCH, E DATE and ECD values set here are what
		// performMove later reads at the same row index. APPLY stamps the chosen school, entry
		// date and entry code on the AP SEL rows, Ok validates and starts the move thread, and
		// Cancel closes the frame.
		try
		{
			titleLabelL.setText("");
			titleLabelL.repaint();
			titleLabelL.revalidate();
			repaint();

			if (stuInfoV.size() > 0 && insertV.size() > 0)
			{
				Vector tInfoV = new Vector();

				// DeliverCount is the number of records parsed by sendResults.
				final JFrame selFrame = new JFrame("Select students to move:       FOUND  " + String.valueOf(DeliverCount) + "  STUDENTS");

				selFrame.addWindowListener(new WindowAdapter()
				{
					// Closing the frame interrupts a gather thread that is still running and
					// discards the frame without moving anyone.
					public void windowClosing(WindowEvent we)
					{
    						try
						{
							if (OpThread.isAlive())
							{
								OpThread.interrupt();
								OpThread = null;

								}
						}
						catch (Exception stopthreadex) { System.out.println("exception stopthreadex is:  " + stopthreadex);}

						selFrame.dispose();						
					}
				});


				// MAIN PANEL
				JPanel selmainP = new JPanel(new BorderLayout());
				JPanel topP = new JPanel();
				JPanel midP = new JPanel(new BorderLayout());

				JPanel appanelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));


				JPanel bottomP = new JPanel(new FlowLayout(FlowLayout.CENTER));


				Color yellowColor = new Color(250,251,206);
				Color ltGreen = new Color(204,255,204);

				selmainP.setBackground(ltGreen);
				topP.setBorder(new BevelBorder(BevelBorder.LOWERED));
				topP.setBackground(yellowColor);

				midP.setBorder(new BevelBorder(BevelBorder.LOWERED));
				midP.setBackground(yellowColor);

				appanelPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
				appanelPanel.setBackground(yellowColor);

				bottomP.setBorder(new BevelBorder(BevelBorder.LOWERED));	bottomP.setBackground(ltGreen);


				miscButton selokB = new miscButton("Ok");
				selokB.setToolTipText("Click to MOVE selected students to receiving school (TO SCH)");
				selokB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{

						// Ok requires at least one row with all of TO SCH, E DATE and ECD filled,
						// that is, one row already given APPLY. Rows without a TO SCH are skipped
						// by performMove, because a blank never equals a school number.
						boolean foundstuBool = false;
						try
						{
							for (int sI=0;sI < selTable.getRowCount();sI++)
							{
								String testschS = selTable.getModel().getValueAt(sI, getStuSelColNumByHeadName("TO SCH",true)).toString();
								if (testschS == null) testschS = "";
								testschS = testschS.trim();
								String testedateS = selTable.getModel().getValueAt(sI, getStuSelColNumByHeadName("E DATE",true)).toString();
								if (testedateS == null) testedateS = "";
								testedateS = testedateS.trim();
								String testecdS = selTable.getModel().getValueAt(sI, getStuSelColNumByHeadName("ECD",true)).toString();
								if (testecdS == null) testecdS = "";
								testecdS = testecdS.trim();
								if ((!testschS.equals("")) && (!testedateS.equals("")) && (!testecdS.equals("")))
								{
									foundstuBool = true;
									break;
								}
							}
						}
						catch (Exception testforschools) { System.out.println("exception testforschools in selokB click is:  " + testforschools.toString());
							myDialog = new showDialog(selFrame.getContentPane(), "Problem testing for students with applied information.\n\nERROR:\n\n" + testforschools.toString(), true);
						}

						if (!foundstuBool)
						{
							myDialog = new showDialog(selFrame.getContentPane(), "No students were found with the applied data.\n\nPlease select students by clicking under the\n" +
							"column labeled 'AP SEL'.  Then select a new\n" + 
							"school, entry date, and entry code below.\n\n" + 
							"Then click the button button labeled 'APPLY'.\n", true);
							return;

						}

						// A second check requires at least one ticked SEL box; only ticked rows
						// are moved.
						boolean foundselstuBool = false;
						try
						{

							for (int sI=0;sI < selTable.getRowCount();sI++)
							{
								String testselS = selTable.getModel().getValueAt(sI, getStuSelColNumByHeadName("SEL",true)).toString();
								if (testselS == null) testselS = "";
								testselS = testselS.trim();
								if (testselS.equals("true"))
								{
									foundselstuBool = true;
									break;									
								}
							
							}
						}
						catch (Exception testforselstus) { System.out.println("exception testforselstus in selokB click is:  " + testforselstus.toString());
							myDialog = new showDialog(selFrame.getContentPane(), "Problem testing for selected students.\n\nERROR:\n\n" + testforselstus.toString(), true);
						}
						if (!foundselstuBool)
						{
							myDialog = new showDialog(selFrame.getContentPane(), "No students were selected to move.\n\nPlease select students by clicking under the\n" +
							"column labeled 'SEL'.\n", true);
							return;
						}


						// The leave date and leave code are read from the main screen at this
						// point, so changes made there after the gather still apply.
						userLeaveDateS = ldateT.getText();
						if (userLeaveDateS == null) userLeaveDateS = "";
						userLeaveDateS = userLeaveDateS.trim();
						if (userLeaveDateS.equals(""))
						{
						 	myDialog = new showDialog(thisPane, "You must select a leave date", true);
							return;
						}


						try
						{
							userlcodeS =  leaveCB.getSelectedItem().toString();
						}
						catch (Exception getlcodeerr) { System.out.println("exception getlcodeerr is:  " + getlcodeerr.toString()); }

						if (userlcodeS == null) userlcodeS = "";
						userlcodeS = userlcodeS.trim();
						if (userlcodeS.equals(""))
						{
						 	myDialog = new showDialog(thisPane, "You must select a leave code", true);
							return;
						}



						


						selFrame.dispose();

						try
						{
							// moveThread is set before start(), because performMove returns at
							// once when it finds the field null.
							moveThread = new myMoveThread();
							moveThread.start();
						}
						catch (Exception movethreadex) { System.out.println("exception movethreadex in selokB click is:  " + movethreadex);
							myDialog = new showDialog(selFrame.getContentPane(), "Unable to move the students\nUnable to start the move\nContact PAMS", true);
						}

					}
				});
				miscButton selcancelB = new miscButton("Cancel");
				selcancelB.setToolTipText("Click to ABORT moving the students to the receiving school");
				selcancelB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						// Cancel tells the user nothing was moved, closes the frame and interrupts
						// a gather thread still running.
						myDialog = new showDialog(selFrame.getContentPane(), "No students were moved",true);

						selFrame.dispose();

						try
						{
							if (OpThread.isAlive())
							{
								OpThread.interrupt();
								OpThread = null;

								}
						}
						catch (Exception stopthreadex) { System.out.println("exception stopthreadex is:  " + stopthreadex);}
					}
				});
				// The model's row count is fixed at construction, matching the current size of
				// stuInfoV.
				stuDatesFeedSelModel myseltblmodel = new stuDatesFeedSelModel(stuInfoV,
								mystuseltblHeadersV, stuInfoV.size(),
								mystuseltblHeadersV.size());


				// TableSorter wraps the model. The listeners below go through selTable.getModel(),
				// which is the sorter, and call getStuSelColNumByHeadName with true, which reads
				// column names from that same sorter.
				final TableSorter selFeedTblSorter = new TableSorter(myseltblmodel);
				selTable = new JTable(selFeedTblSorter);


				// A click in the AP SEL column toggles AP SEL; a click in any other column toggles
				// SEL for that row. The selection is cleared afterwards, so clicking the same row
				// again still toggles.
				selTable.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent e)
					{

						try {
							final int selectedRowI = selTable.getSelectedRow();
							final int selcolI = selTable.getSelectedColumn();

							if (selectedRowI > -1)
							{
								try
								{
									selTable.setRowSelectionInterval(selectedRowI, selectedRowI);
								}
								catch (Exception selrowEx) {}

								if (selcolI == getStuSelColNumByHeadName("AP SEL",true))
								{
									Object tmpObj = selTable.getModel().getValueAt(selectedRowI,selcolI);
									if (tmpObj != null)
									{
										String tmpS = tmpObj.toString();
										if (tmpS.trim().equals("true"))
										{
											selTable.getModel().setValueAt(new Boolean(false), selectedRowI, selcolI);
										}
										else
										{
											selTable.getModel().setValueAt(new Boolean(true), selectedRowI, selcolI);
										}
									}
									else { System.out.println("ap sel - tmpObj was null when selected in selTable mouse listener"); }
								}
								else
								{
									Object tmpObj = selTable.getModel().getValueAt(selectedRowI,getStuSelColNumByHeadName("SEL",true));
									if (tmpObj != null)
									{
										String tmpS = tmpObj.toString();
										if (tmpS.trim().equals("true"))
										{
											selTable.getModel().setValueAt(new Boolean(false), selectedRowI, getStuSelColNumByHeadName("SEL",true));
										}
										else
										{
											selTable.getModel().setValueAt(new Boolean(true), selectedRowI, getStuSelColNumByHeadName("SEL",true));
										}
									}
									else { System.out.println("tmpObj was null when selected in selTable mouse listener"); }
								}
								try
								{
									selTable.getSelectionModel().clearSelection();
								}
								catch (Exception clrrowEx) {}
							}
						}
						catch (Exception togglecheckex) { System.out.println("exception togglecheckex is:  " + togglecheckex);
							myDialog = new showDialog(selFrame.getContentPane(), "Unable to toggle your check mark",true);
						}
					}
				});
				// checkChangeSel is handed to the sorter's header listener; when it turns on, the
				// sorter's editing flag is set, and a plain header press below clears it.
				final JCheckBox checkChangeSel = new JCheckBox();
				checkChangeSel.addChangeListener(new ChangeListener()
				{
					public void stateChanged(ChangeEvent e)
					{
						if (checkChangeSel.isSelected())
						{
							selFeedTblSorter.editing = true;
						}
					}
				});
				selTable.getTableHeader().setReorderingAllowed(false);
				selTable.setCellSelectionEnabled(true);
				selTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
				selFeedTblSorter.addMouseListenerToHeaderInTable(selTable, checkChangeSel);

				selTable.getColumnModel();
				selTable.getSelectionModel();
				selTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				JScrollPane jscrollp = new JScrollPane(selTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				selTable.setPreferredScrollableViewportSize(new Dimension(730, 380)); /*length,height*/
				// Initial sort on column index 2, TO SCH in the header list.
				selFeedTblSorter.sortByColumn(2);

				JTableHeader aHeader = selTable.getTableHeader();
				aHeader.setReorderingAllowed(false);

				aHeader.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent me)
					{
						selFeedTblSorter.editing = false;
					}
				});

				JLabel newschL = new JLabel("NEW SCH:");
				// The school list is loaded if it is empty. The new-school combo starts with no
				// selection and is editable so a number can be typed.
				if (schoolV == null) schoolV = new Vector(1,1);
				if (schoolV.size() < 1) schoolV = getSchools();

				final JComboBox schoolC = new JComboBox(schoolV);
				schoolC.setEditable(true);
				schoolC.setToolTipText("Select the NEW school number");
				schoolC.setFont(new Font("Times", Font.PLAIN, 10));
				schoolC.setPreferredSize(new Dimension(175, 25));
				schoolC.setSelectedIndex(-1);


				JLabel newedateLabel = new JLabel("EDATE:");
				final JTextField newedateT = new JTextField();
				newedateT.setToolTipText("Click to select new entry date");
				newedateT.setBackground(Color.RED);
				newedateT.setPreferredSize(new Dimension(70, 25));

				try
				{
					// The new entry date defaults to today in MM/dd/yyyy form, unless one was
					// picked earlier in this session.
					if (usernewedateS.equals(""))
					{
						Calendar cal = Calendar.getInstance(TimeZone.getDefault());
						SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
						sdf.setTimeZone(TimeZone.getDefault());
						String cdateS = sdf.format(cal.getTime());
						cdateS = cdateS.trim();
						newedateT.setText(cdateS);
						usernewedateS = cdateS;
					}
					else
					{
						newedateT.setText(usernewedateS);
					}
				}
				catch (Exception setAsOfDateEx) { System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx); 
					System.out.println("unable to set leave date text field with today's date");
				}

				// Clicking the box reformats the entry date through showDate.
				newedateT.addMouseListener(new MouseAdapter()
				{
					public void mousePressed(MouseEvent me)
					{
						try
						{
							showDate(newedateT,thisPane);
							usernewedateS = asofsetupT.getText();
							if (usernewedateS == null) usernewedateS = "";
							usernewedateS = usernewedateS.trim();
						}
						catch (Exception newedateboxaction)
						{ System.out.println("exception newedateboxaction is:  " + newedateboxaction.toString());
							newedateboxaction.printStackTrace();
						}
					}
				});

				Vector ecodesV = new Vector(1,1);

				try
				{
					manualReader mr = new manualReader();
					// Entry codes come from the entry_codes list read by manualReader, and the
					// defaults below are used when that list is empty. Each entry is a code, a
					// space and a description.
					ecodesV = mr.getVector("entry_codes");
					mr = null;
				}
				catch (Exception getdefecodes) { System.out.println("exception getdefecodes is:  " + getdefecodes.toString()); }


				if (ecodesV == null || ecodesV.size() < 1)
				{
					ecodesV = new Vector(1,1);
					ecodesV.addElement("H2 D3 Outside state disaster enrollment- KAT");
					ecodesV.addElement("H4 D1 Gain within District-disaster- KAT");
					ecodesV.addElement("H5 D1 Gain within State-disaster -KAT");
					ecodesV.addElement("H7 D2 Entry from Non Public-disaster KAT");
					ecodesV.addElement("D7 D4 Gain within district-disaster RITA");
					ecodesV.addElement("D4 D4 Gain within State-disaster RITA");
					ecodesV.addElement("D5 D5 Entry from Non Public-disaster RITA");
					ecodesV.addElement("D6 D6 Gain outside state-disaster RITA");
			
				}

				JLabel newecodeL = new JLabel("ECD:");

				final JComboBox newentrycodesCB = new JComboBox(ecodesV);
				newentrycodesCB.setToolTipText("Select the NEW entry code");
				newentrycodesCB.setFont(new Font("Times", Font.PLAIN, 10));
				newentrycodesCB.setPreferredSize(new Dimension(275, 25));


				miscButton apBtn = new miscButton("APPLY");
				apBtn.setToolTipText("Click to apply selections to selected students");
				// APPLY requires a new school, a new entry date, a new entry code and at least one
				// AP SEL row, then asks for confirmation. It writes the school number, entry date
				// and entry code into every AP SEL row and unticks AP SEL. Each school used is
				// added once to newselschoolsV, which performMove walks.
				apBtn.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent ae)
					{
						try
						{
							try
							{
								String tnschS = "";
								try
								{
									tnschS = schoolC.getSelectedItem().toString();
								}
								catch (Exception testseltoscherr) { System.out.println("exception testseltoscherr is:  " + testseltoscherr.toString());}
							
								if (tnschS == null) tnschS = "";
								tnschS = tnschS.trim();
								String schS = tnschS;

								if (!tnschS.equals(""))
								{
									try
									{
										// Example: an entry ending in '045' gives the number
										// '045'; schS keeps the full text for the confirmation
										// message.
										if (tnschS.length() > 3) tnschS = tnschS.substring(tnschS.length()-3,tnschS.length());
									}
									catch (Exception parsenewscherr) { System.out.println("exception parsenewscherr is:  " + parsenewscherr.toString()); }

									String newedateS = newedateT.getText();
									if (newedateS == null) newedateS = "";
									newedateS = newedateS.trim();
									if (newedateS.equals(""))
									{
										myDialog = new showDialog(selFrame.getContentPane(),
										"You MUST select a new entry date for the students.\n",true);
										return;
									}

									String newecodeS = "";
									try
									{
										newecodeS = newentrycodesCB.getSelectedItem().toString();
									}
									catch (Exception testnewecode) { System.out.println("exception testnewecode is:  " + testnewecode.toString());}
									if (newecodeS == null) newecodeS = "";
									newecodeS = newecodeS.trim();

									if (newecodeS.equals(""))
									{
										myDialog = new showDialog(selFrame.getContentPane(),
										"You MUST select a new entry code for the students.\n",true);
										return;
									}

									boolean stuselBool = false;
									for (int sI=0;sI < selTable.getRowCount();sI++)
									{
										String apselS = selTable.getModel().getValueAt(sI,
										getStuSelColNumByHeadName("AP SEL",true)).toString();
										if (apselS == null) apselS = "";
										apselS = apselS.trim();

										if (apselS.equals("true"))
										{
											stuselBool = true;
											break;
										}
									}

									if (!stuselBool)
									{
										myDialog = new showDialog(selFrame.getContentPane(), "You MUST select at least one student to apply the new\n" +
										"school, entry date and code to.\n\n" + "Please select at least one student by clicking in the\n" +
										"column 'AP SEL' for a student to place a 'check' mark\n" +
										"in the column.\n",true);
										return;
									}

									Object[] selectionValues = {"YES", "NO"};
									Object initialSelectionValue = "YES";
									String contmsgS = "Are you sure you wish to apply the following to the\nselected students?\n\n" +
									"NEW SCHOOL:      " + schS + "\n" + "NEW ENTRY DATE:  " + newedateS + "\n" +
									"NEW ENTRY CODE:  " + newecodeS + "\n";

									int contI = javax.swing.JOptionPane.showOptionDialog(selFrame, contmsgS, "APPLY SELECTIONS", javax.swing.JOptionPane.DEFAULT_OPTION,javax.swing.JOptionPane.WARNING_MESSAGE, null,selectionValues,selectionValues[0]);

									// Only YES, index 0, continues; NO or closing the dialog
									// stops.
									if (contI != 0) return;

									try
									{
										for (int rI=0;rI < selTable.getRowCount();rI++)
										{
											String selS = selTable.getModel().getValueAt(rI,
											getStuSelColNumByHeadName("AP SEL",true)).toString();
											if (selS == null) selS = "";
											selS = selS.trim();

											if (selS.equals("true"))
											{
												selTable.getModel().setValueAt(tnschS, rI,
												getStuSelColNumByHeadName("TO SCH",true));	
												selTable.getModel().setValueAt(newedateS, rI,
												getStuSelColNumByHeadName("E DATE",true));

												try
												{
													if (newselschoolsV == null) newselschoolsV = new Vector(1,1);
													// contains keeps each school once, so performMove
													// makes one pass per school.
													if (!newselschoolsV.contains(tnschS)) newselschoolsV.addElement(tnschS);
												}
												catch (Exception addtoschvector) { System.out.println("exception 'addtoschvector' is:  " + addtoschvector.toString());
													addtoschvector.printStackTrace();
												}

												int spclocI = newecodeS.indexOf(" ",0);
												String tcdS = "";
												if (spclocI > -1)
												{
													tcdS = newecodeS.substring(0,spclocI);
												}	
												selTable.getModel().setValueAt(tcdS, rI,
												getStuSelColNumByHeadName("ECD",true));
												selTable.getModel().setValueAt(new Boolean(false), rI,
												getStuSelColNumByHeadName("AP SEL",true));
											}
										}
									}
									catch (Exception applyinfo)
									{ System.out.println("exception applyinfo is:  " + applyinfo.toString());
										myDialog = new showDialog(selFrame.getContentPane(), "** Problem applying your selections to the selected\n" +
										"students.\n\n" +
										"ERROR:\n\n" +
										applyinfo.toString(), true);
									}
									selTable.repaint();
									selTable.revalidate();
								}
								else
								{
									myDialog = new showDialog(selFrame.getContentPane(), "You MUST select a new school to move\nthe students into.\n", true);
									return;
								}
							}
							catch (Exception testforappdata)
							{
								System.out.println("exception testforappdata is:  " + testforappdata.toString());
								myDialog = new showDialog(selFrame.getContentPane(),
								"Problem validating your NEW selections.\n\nERROR:\n\n" + testforappdata.toString(), true);
							}	
						}
						catch (Exception applybuttonactionerr)
						{ System.out.println("exception applybuttonactionerr is:  " + applybuttonactionerr.toString());
							myDialog = new showDialog(selFrame.getContentPane(), "Problem applying your selections to the selected\n" +
							"students.\n\n" + "ERROR:\n\n" + applybuttonactionerr.toString(), true);

						} 
					}
				});


				miscButton apflagallB = new miscButton("AP Flag");
				apflagallB.setSize(100,25);
				apflagallB.setToolTipText("Click to select ALL AP students in AP column");
				apflagallB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							for (int nxtI=0;nxtI < selTable.getRowCount();nxtI++)
							{
								selTable.getModel().setValueAt(new Boolean(true), nxtI, getStuSelColNumByHeadName("AP SEL",true));
							}
							selTable.repaint();
							selTable.revalidate();
						}
						catch (Exception flagallexap)
						{
							System.out.println("exception flagallexap is:  " + flagallexap);
							myDialog = new showDialog(selFrame.getContentPane(), "Problem selecting the students in the AP column", true);
						}
					}
				});

				miscButton apdelselB = new miscButton("AP Des");
				apdelselB.setSize(100,25);
				apdelselB.setToolTipText("Click to de-select ALL students in AP column");
				apdelselB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							for (int nxtI=0;nxtI < selTable.getRowCount();nxtI++)
							{
								selTable.getModel().setValueAt(new Boolean(false), nxtI, getStuSelColNumByHeadName("AP SEL",true));
							}
							selTable.repaint();
							selTable.revalidate();
						}
						catch (Exception unflagallexap)
						{
							System.out.println("exception unflagallexap is:  " + unflagallexap);
							myDialog = new showDialog(selFrame.getContentPane(), "Problem de-selecting the students in the AP column", true);
						}
					}
				});


				miscButton flagallB = new miscButton("Flag All");
				flagallB.setToolTipText("Click to select ALL students for move");
				flagallB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							for (int nxtI=0;nxtI < selTable.getRowCount();nxtI++)
							{
								selTable.getModel().setValueAt(new Boolean(true), nxtI, getStuSelColNumByHeadName("SEL",true));
							}
							selTable.repaint();
							selTable.revalidate();
						}
						catch (Exception flagallex)
						{
							System.out.println("exception flagallex is:  " + flagallex);
							myDialog = new showDialog(selFrame.getContentPane(), "Problem selecting the students", true);
						}
					}
				});


				miscButton delselB = new miscButton("Deselect");
				delselB.setToolTipText("Click to de-select ALL students for move");
				delselB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							for (int nxtI=0;nxtI < selTable.getRowCount();nxtI++)
							{
								selTable.getModel().setValueAt(new Boolean(false), nxtI, getStuSelColNumByHeadName("SEL",true));
							}
							selTable.repaint();
							selTable.revalidate();
						}
						catch (Exception unflagallex)
						{
							System.out.println("exception unflagallex is:  " + unflagallex);
							myDialog = new showDialog(selFrame.getContentPane(), "Problem de-selecting the students", true);
						}
					}
				});

				miscButton toggleB = new miscButton("Toggle All");
				toggleB.setToolTipText("Click to reverse all student selections");
				toggleB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						boolean errB = false;
						for (int nxtI=0;nxtI < selTable.getRowCount();nxtI++)
						{
							Object tmpObj = selTable.getModel().getValueAt(nxtI,getStuSelColNumByHeadName("SEL",true));
							if (tmpObj != null)
							{
								String tmpS = tmpObj.toString();
								if (tmpS.trim().equals("true"))
								{
									selTable.getModel().setValueAt(new Boolean(false), nxtI, getStuSelColNumByHeadName("SEL",true));
								}
								else
								{
									selTable.getModel().setValueAt(new Boolean(true), nxtI, getStuSelColNumByHeadName("SEL",true));
								}
							}
							else { System.out.println("tmpObj was null when toggling selections for nxtI:  " + nxtI); errB = true; }
						}

						selTable.repaint();
						selTable.revalidate();

						if (errB)
						{
							myDialog = new showDialog(selFrame.getContentPane(), "Unable to toggle all rows",true);
						}
					}
				});





				midP.add(appanelPanel,BorderLayout.NORTH);
				appanelPanel.add(newschL);
				appanelPanel.add(schoolC);
				appanelPanel.add(newedateLabel);
				appanelPanel.add(newedateT);
				appanelPanel.add(newecodeL);
				appanelPanel.add(newentrycodesCB);
				appanelPanel.add(apBtn);






				selFrame.getContentPane().add(selmainP);
				selmainP.add(topP, BorderLayout.NORTH);
				selmainP.add(midP, BorderLayout.CENTER);
				selmainP.add(bottomP, BorderLayout.SOUTH);

				topP.add(jscrollp, null);

				bottomP.add(apflagallB);
				bottomP.add(apdelselB);
				bottomP.add(flagallB);
				bottomP.add(delselB);
				bottomP.add(toggleB);
				bottomP.add(selokB); 
				bottomP.add(selcancelB); 
				selFeedTblSorter.editing = true;

				setColumnSizesTips(selTable);

				selFrame.setSize(790, 550);
				selFrame.setLocation(10,10);
				topP.revalidate();
				topP.repaint();
				topP.setVisible(true);

				jscrollp.setVisible(true);
				jscrollp.repaint();
				jscrollp.revalidate();
				selmainP.repaint();
				selmainP.revalidate();
				selTable.setVisible(true);
				selFrame.setVisible(true);

				scUtility scu = new scUtility();
				try
				{
					String msg = scu.readFile("[helpscFeederLeaveEntryCodesSelectScreen]");
					scu.showRedBox(selFrame.getContentPane(), msg, "Help For Student Selection Screen  10/08/2005", 425, 400, true, true);
				}
				catch (Exception showseplaceredboxex2) { System.out.println("exception showseplaceredboxex2 is:  " + showseplaceredboxex2); }
	
				try
				{
					scu = null;
				}
				catch (Exception closescu) {}
			}
			else
			{
				myDialog = new showDialog(thisPane, "No students found to move",true);
			} 
		}
		catch (Exception selprocstusex)
		{
		       	System.out.println("exception selprocstusex is:  " + selprocstusex);
			myDialog = new showDialog(thisPane, "Unable to show/process students found to move",true);
		}
	}

	void setRowToColor(int row, Color inc, JTable inTable)
	{
		Color color = Color.white;	
		color = inc;
		
		int y = row * inTable.getRowHeight();
		int y1 = y + inTable.getRowHeight();
		int x = 0;
		int x1 = inTable.getWidth();

		Rectangle rect = new Rectangle(x,y,x1,y1);
		inTable.repaint(rect);
	}

	ColorRowPair findPair(int r)
	{
		Vector vec = new Vector(1,1);
		for (int i=0;i < vec.size();i++)
		{
			if (((ColorRowPair)vec.elementAt(i)).row == r)
			{
				return (ColorRowPair) vec.elementAt(i);
			}
		}

		ColorRowPair newcp = new ColorRowPair();
		newcp.row = r;
		newcp.color = new Color(255,255,255);
		vec.add(newcp);

		return newcp;

	}

	public class ColorRowPair
	{
		public int row = 0;
		public Color color = new Color(255,255,255);
	}

   void performMove()
   {
      try
      {

         System.out.println("");
         System.out.println("inside of performMove");
         if(moveThread == null)
         {  System.out.println("moveThread    WAS     NULL"); }
         else
         {  System.out.println("moveThread WAS    NOT  ***  NULL"); }
         System.out.println("");

         if(moveThread == null)
         {
            return;
         }

         System.out.println("");
         System.out.println("STILL INSIDE OF performMove, moveThread was NOT null");
         System.out.println("");

         if(stuInfoV.size() < 1)
         {
            System.out.println("in 'performMove', no students found in stuInfoV");
            myDialog = new showDialog(this.getContentPane(), "Students now no longer available to move\n\nNo students were moved",true);
               try
                 {
                    //- STOP (DESTROY) 'moveThread'
                    moveThread = null;
                   return;
                 }
                catch(Exception stopthreadex1)
                 {System.out.println("exception stopthreadex1 is:  " + stopthreadex1);
                  System.out.println("was trying to destroy thread moveThread");
                  return;}
         }

         if(insertV.size() < 1)
         {
            System.out.println("in 'performMove', no insert stmts found in insertV");

            myDialog = new showDialog(this.getContentPane(), "Inserts no longer available, no students moved",true);
               try
                 {
                    //- STOP (DESTROY) 'moveThread'
                    moveThread = null;
                   return;
                 }
                catch(Exception stopthreadex2)
                 {System.out.println("exception stopthreadex2 is:  " + stopthreadex2);
                  System.out.println("was trying to destroy thread moveThread");
                  return;}
         }

         String procschS = "";
         try
         {
            if(newselschoolsV == null || newselschoolsV.size() <= 0)
            {
               myDialog = new showDialog(this.getContentPane(), "Unable to find new schools to move to, no students moved",true);
               try
                 {
                    //- STOP (DESTROY) 'moveThread'
                    moveThread = null;
                   return;
                 }
                catch(Exception stopthreadex3)
                 {System.out.println("exception stopthreadex3 is:  " + stopthreadex3);
                  System.out.println("was trying to destroy thread moveThread b/c no schools were found in vector 'newselschoolsV'");
                  return;}
            }
            procschS = newselschoolsV.elementAt(0).toString();
         }
         catch(Exception getprocesssch)
         {
            System.out.println("exception getprocesssch is:  " + getprocesssch.toString());
            System.out.println("in 'performMove', problem testing for new schools");

            myDialog = new showDialog(this.getContentPane(), "Problem testing for new schools to move to, no students moved",true);
               try
                 {
                    //- STOP (DESTROY) 'moveThread'
                    moveThread = null;
                   return;
                 }
                catch(Exception stopthreadex4)
                 {System.out.println("exception stopthreadex4 is:  " + stopthreadex4);
                  System.out.println("was trying to destroy thread moveThread b/c of a problem testing for new schools to move to");
                  return;}
         }

         if(procschS == null){procschS = "";}procschS = procschS.trim();
         if(procschS.equals(""))
         {
            myDialog = new showDialog(this.getContentPane(), "A blank 'new school number' was found, no students moved",true);
               try
                 {
                    //- STOP (DESTROY) 'moveThread'
                    moveThread = null;
                   return;
                 }
                catch(Exception stopthreadex5)
                 {System.out.println("exception stopthreadex5 is:  " + stopthreadex5);
                  System.out.println("was trying to destroy thread moveThread b/c first school to move to in vector newselschoolsV was empty");
                  return;}
         }

         int stusmovedI = 0;
         showProgress();
         pBar.setValue(0);
         int pcount = 0;
         String tmpyrS = ExportToYearC.getSelectedItem().toString();  if(tmpyrS == null){tmpyrS = "";}tmpyrS = tmpyrS.trim();

               if(timer != null && timer.isRunning()){ timer.stop(); }
                 titleStrS = "Inserting Student Records...Please Wait";
                 timer = new Timer(700, new TimerListener());
                 timer.start();


         //- GET CONNECTION FOR ORIGIN SCHOOL AND NEW SCHOOL
         boolean allschoolsDoneBool = false;
         int newschndxI = -1;
         Connection oldschConn = null;
         Connection newschConn = null;
         String toldschS = "";
         try{
              //-  GET THE SELECTED SCHOOL ENTRY; ITS LAST 3 CHARACTERS ARE THE SCHOOL NUMBER
              toldschS = ExportFromSchoolC.getSelectedItem().toString();
            }catch(Exception getnschool){}
         if(toldschS == null){toldschS = "";}toldschS = toldschS.trim();
         if(!toldschS.equals("") && toldschS.length() > 3)
         {try{toldschS = toldschS.substring(toldschS.length()-3, toldschS.length());}catch(Exception getoldscherr){System.out.println("exception getoldscherr is:  " + getoldscherr.toString());}}
         oldschConn = null;
         try{oldschConn = getASchoolConnection(toldschS,true);}
         catch(Exception getorigschconnection)
         {
            System.out.println("exception getorigschconnection is:  " + getorigschconnection.toString());
            myDialog = new showDialog(this.getContentPane(), "Problem getting a connection for ORIGINATION SCHOOL:  " + toldschS
                                                             + "\n\nERROR:\n\n" + getorigschconnection.toString()
                                                             + "\n\nABORTING THE MOVE\n" ,true);
            progressFrame.dispose();
            titleLabelL.setText("");
             titleLabelL.repaint();
             titleLabelL.revalidate();
             this.repaint();
             try{timer.stop();}catch(Exception stoptimer){}
             return;
         }
         //-  CHECK TO MAKE SURE WE HAVE A CONNECTION
         if(oldschConn == null)
         {
           myDialog = new showDialog(this.getContentPane(), "No connection is available to the ORIGINATION SCHOOL:  " + toldschS
                                                            + "\n\nABORTING THE MOVE\n" ,true);
            progressFrame.dispose();
            titleLabelL.setText("");
             titleLabelL.repaint();
             titleLabelL.revalidate();
             this.repaint();
             try{timer.stop();}catch(Exception stoptimer){}
             return;
         }

          //-  GET THE ORIGINATION SCHOOL YEAR JUST TO MAKE SURE WE HAVE IT
          String origyrS = "";
          String yrerrmsgS = "";
          try{origyrS = ExportYearC.getSelectedItem().toString();}
          catch(Exception getorigyrerr)
          {System.out.println("in method 'performMove', exception 'getorigyrerr' is:  " + getorigyrerr.toString());
           yrerrmsgS = getorigyrerr.toString();
          }
          if(origyrS == null){origyrS = "";}
          origyrS = origyrS.trim();
          if(yrerrmsgS == null){yrerrmsgS = "";}
          yrerrmsgS = yrerrmsgS.trim();
          if(origyrS.equals(""))
          {
            myDialog = new showDialog(this.getContentPane(), "Unable to get the origination school year to perform\nthe move." +
                                                              "\n\nERROR:\n\n" + yrerrmsgS + "\n\nABORTING THE MOVE\n" ,true);
            progressFrame.dispose();
            titleLabelL.setText("");
             titleLabelL.repaint();
             titleLabelL.revalidate();
             this.repaint();
             try{timer.stop();}catch(Exception stoptimer){}
             return;
          }

         String origschoolipS = getschipfromsponsor(toldschS);
         if(origschoolipS == null){origschoolipS = "";}
         origschoolipS = origschoolipS.trim();

         boolean insperformedBool = false;
         boolean connectionerrShownBool = false;
         String lasttoschS = "";
         
         //-   'inslcodeS' IS THE LEAVE CODE WITHOUT ITS DESCRIPTION (EVERYTHING
         //-   BEFORE THE FIRST SPACE), WHICH IS WHAT GOES INTO THE
         //-   INSERTED RECORD FOR LCODE IN STU0001.
         String inslcodeS = userlcodeS;
         int lcdspclocI = -1;
         try
          {  lcdspclocI = userlcodeS.indexOf(" ",0);
             if(lcdspclocI > -1)
             {  inslcodeS = userlcodeS.substring(0,lcdspclocI);}}
          catch(Exception parseuserleavecd)
          {System.out.println("in method 'performMove', exception 'parseuserleavecd' is:  " + parseuserleavecd.toString());}
         if(inslcodeS == null){inslcodeS = "";}inslcodeS = inslcodeS.trim();

         ExportFromSchoolC.getSelectedItem();
         
         //- WORK THROUGH SCHOOLS IN newselschoolsV
         do
         {
            procschS = "";
            newschndxI++;
            connectionerrShownBool = false;
            try
            {if(newschndxI == newselschoolsV.size()-1){allschoolsDoneBool = true;}
             procschS = newselschoolsV.elementAt(newschndxI).toString();}
            catch(Exception getnexttosch)
            {System.out.println("exception getnexttosch is:  " + getnexttosch.toString());}
            if(procschS == null){procschS = "";}
            procschS = procschS.trim();

            if(!procschS.equals(""))
            {
                 try{if(!procschS.equals(lasttoschS))
                        {newschConn = null;
                         newschConn = getASchoolConnection(procschS, false);}}
                 catch(Exception gettoschconnection)
                 {System.out.println("exception gettoschconnection is:  " + gettoschconnection.toString());
                  if(!connectionerrShownBool)
                  {
                    myDialog = new showDialog(this.getContentPane(), "Problem getting a connection for NEW SCHOOL:  " + procschS
                                                                + "\n\nERROR:\n\n" + gettoschconnection.toString()
                                                                + "\n\nNO STUDENTS CAN BE MOVED TO THIS SCHOOL.\n" ,true);
                    connectionerrShownBool = true;
                  }
                 }
                 lasttoschS = procschS;

                 if(newschConn == null && !connectionerrShownBool)
                 {
                   myDialog = new showDialog(this.getContentPane(), "No connection is available to the NEW SCHOOL:  " + procschS
                                                                    + "\n\nNO STUDENTS CAN BE MOVED TO THIS SCHOOL.\n" ,true);
                    connectionerrShownBool = true;
                 }

                 for(int nxtI = 0; nxtI < stuInfoV.size(); nxtI++)
                 {

                    //-   CHECK TO SEE IF THREAD IS STILL RUNNING
                    //-   SO HE CAN CLOSE CONNECTIONS
                    if(moveThread == null)
                    {
                       try{oldschConn.close(); oldschConn = null;}catch(Exception closeorigschconn){}
                       myDialog = new showDialog(this.getContentPane(), "The move process has been terminated\n\nSome students were probably not moved" ,true);
                       progressFrame.dispose();
                       titleLabelL.setText("");
                        titleLabelL.repaint();
                        titleLabelL.revalidate();
                        this.repaint();
                        try{timer.stop();}catch(Exception stoptimer){}
                        return;
                    }

                    pcount++;

                    pBar.setValue((pcount*100)/stuInfoV.size());

                    Vector tmpV = new Vector(1,1);  tmpV = (Vector)stuInfoV.elementAt(nxtI);
                    Object tmpobj = tmpV.elementAt(getStuSelColNumByHeadName("SEL",false));
                    if(tmpobj != null)
                    {
                       String tmpS = tmpobj.toString();if(tmpS == null){tmpS = "";}tmpS = tmpS.trim();

                       if(tmpS.equals("true"))
                       {
                          String testnewschS = (String)tmpV.elementAt(getStuSelColNumByHeadName("TO SCH",true));if(testnewschS == null){testnewschS = "";}testnewschS = testnewschS.trim();
                          if(testnewschS.equals(procschS))
                          {
                             //-   DO THE ACTUAL MOVE!!
                             String insS = (String)insertV.elementAt(nxtI);if(insS == null){insS = "";}insS = insS.trim();
                             String tmpsidnoS = (String)tmpV.elementAt(getStuSelColNumByHeadName("SIDNO",true));if(tmpsidnoS == null){tmpsidnoS = "";}tmpsidnoS = tmpsidnoS.trim();

                             if(!insS.equals(""))
                             {

                              String newedateS = (String)tmpV.elementAt(getStuSelColNumByHeadName("E DATE",true));if(newedateS == null){newedateS = "";}newedateS = newedateS.trim();
                              String newecdS = (String)tmpV.elementAt(getStuSelColNumByHeadName("ECD",true));if(newecdS == null){newecdS = "";}newecdS = newecdS.trim();

                              //- CHECK TO SEE IF THE STUDENT EXISTS BEFORE INSERTING.
                             boolean insokBool = true;
                             if (MatchSIDCNo.isSelected()) {
                              insokBool = false;
                              ResultSet tmpRS = null;
                              if(!tmpsidnoS.equals("") && !tmpyrS.equals("") && !procschS.equals(""))
                              {
                                 String tmpqS = "select recnum from stu0001 " +
                                                "where styear = ? and stdistrict = ? " +
                                                "and stschool = ? and stsidno = ? " +
                                                "and stchar6 = ? and stchar8 = ?";

                               PreparedStatement chkPS = null;
                               try
                               {  chkPS = newschConn.prepareStatement(tmpqS);
                                  chkPS.setString(1, tmpyrS);
                                  chkPS.setString(2, schoolDistrictS);
                                  chkPS.setString(3, procschS);
                                  chkPS.setString(4, tmpsidnoS);
                                  chkPS.setString(5, "DMERG" + origyrS);
                                  chkPS.setString(6, toldschS + procschS + inslcodeS);
                                  System.out.println("query to check student exists:  " + chkPS.toString());
                                  tmpRS = chkPS.executeQuery();
                                   try
                                   {  if(tmpRS != null && tmpRS.first()){insokBool = false;} else{insokBool = true;} }
                                   catch(Exception nullrscheckins){System.out.println("exception nullrscheckins is:  " + nullrscheckins);insokBool = false;}
                               }
                               catch(Exception selectrecs){ System.out.println("selectrecs is: " + selectrecs + " - in 'performMove()'");
                               System.out.println("tmpqS is: " + tmpqS);
                               insokBool = false;}
                              try{chkPS.close();chkPS = null;}catch(Exception closechkPS){}
                              } 
                              else { insokBool = false; }

                             } else {

                              //- THE USER WANTS TO DELETE THE RECORD TO MOVE
                              //-   THE STUDENT TO THE NEW SCHOOL
                                 String tmpqS = "delete from stu0001 where styear = ? " +
                                                "and stdistrict = ? and stschool = ? " +
                                                "and stsidno = ? and stchar6 = ? " +
                                                "and stchar8 = ?";

                               PreparedStatement delPS = null;
                               try
                               {  delPS = newschConn.prepareStatement(tmpqS);
                                  delPS.setString(1, tmpyrS);
                                  delPS.setString(2, schoolDistrictS);
                                  delPS.setString(3, procschS);
                                  delPS.setString(4, tmpsidnoS);
                                  delPS.setString(5, "DMERG" + origyrS);
                                  delPS.setString(6, toldschS + procschS + inslcodeS);
                                  System.out.println("query to delete existing student:  " + delPS.toString());
                                  delPS.executeUpdate();
                               }
                               catch(Exception delstuex1)
                               {System.out.println("exception delstuex1 is:  " + delstuex1);
                                System.out.println("delete query 'tmpqs' was:  " + tmpqS);
                                insokBool = false;}
                              try{delPS.close();delPS = null;}catch(Exception closedelPS){}

                             }

                             if(insokBool)
                              {
                               //- UPDATE THE RECORD IN THE ORIGINATION SCHOOL WITH THE APPROPRIATE
                               //-   LEAVE DATE AND LEAVE CODE
                               PreparedStatement upoldPS = null;
                               try
                               {
                               //-   UPDATE ORIGIN. SCH. WITH 'dmg' + ORIG. YEAR + LEAVE CODE
                               String upoS = "update stu0001 set stldate=?,stlcode=?,stchar5=? where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? and stldate is null";
                                    upoldPS = oldschConn.prepareStatement(upoS);
                                    
                                    upoldPS.setString(1,userLeaveDateS);
                                    upoldPS.setString(2,inslcodeS);
                                    upoldPS.setString(3,"DMG" + origyrS + inslcodeS);
                                    upoldPS.setString(4,origyrS);
                                    upoldPS.setString(5,schoolDistrictS);
                                    upoldPS.setString(6,toldschS);
                                    upoldPS.setString(7,tmpsidnoS);
                                    
                                    System.out.println("SQL TO UPDATE ORIGINATION SCHOOL LEAVE INFO FOR A STUDENT IS:  " + upoldPS.toString());
                                    upoldPS.executeUpdate();
                               }
                               catch(Exception uporigschleaveinfo){
                              System.out.println("Problem updating origination school's leave information for sidno:  " + tmpsidnoS);
                              System.out.println("EXCEPTION 'uporigschleaveinfo' is:  " + uporigschleaveinfo.toString());
                              }
                              try{upoldPS.close();upoldPS = null;}catch(Exception closeupoldPS){}

                                        try{   //-   INSERT STUDENT IN NEW SCHOOL WITH ADJUSIONS FOR ENTRY ATTRIBUTES

                                             System.out.println("SQL to insert a new record is:  " + insS);

                                             //-  PATCH THE SQL:  REPLACE THE PLACEHOLDER STRINGS IN THE
                                             //-    INSERT WITH SCH. NUM, E DATE, ECODE, NEW SCH. NUM
                                             //-    AND LEAVE CODE

                                             int searchndxI = -1;
                                             String newS = insS;

                                               try{
                                                   //-   PATCH #1
                                                   searchndxI = insS.indexOf(searchschnumS,0);
                                                   if(searchndxI > -1){
                                                                       String fpS = "";
                                                                       String spS = "";
                                                                       fpS = insS.substring(0, searchndxI);
                                                                       spS = insS.substring(searchndxI + searchschnumS.length(), insS.length());
                                                                       newS = fpS + procschS + spS;
                                                                      }
                                                  }
                                               catch(Exception fixnewschnumvalserr)
                                               {System.out.println("in method 'performmove', exception 'fixnewschnumvalserr' is:  " + fixnewschnumvalserr.toString());
                                                System.out.println("was trying to update the insert string with correct school number prior to insertion");}
                                               if(newS == null){newS = "";}newS = newS.trim();


                                               try{
                                                   //-   PATCH #2
                                                   searchndxI = newS.indexOf(searchedateS,0);
                                                   if(searchndxI > -1){
                                                                       String fpS = "";
                                                                       String spS = "";
                                                                       fpS = newS.substring(0, searchndxI);
                                                                       spS = newS.substring(searchndxI + searchedateS.length(), newS.length());
                                                                       newS = fpS + newedateS + spS;
                                                                      }
                                                  }
                                               catch(Exception fixnewedatevalserr)
                                               {System.out.println("in method 'performmove', exception 'fixnewedatevalserr' is:  " + fixnewedatevalserr.toString());
                                                System.out.println("was trying to update the insert string with entry date prior to insertion");}
                                               if(newS == null){newS = "";}newS = newS.trim();


                                               try{
                                                   //-   PATCH #3
                                                   searchndxI = newS.indexOf(searchecdS,0);
                                                   if(searchndxI > -1){
                                                                       String fpS = "";
                                                                       String spS = "";
                                                                       fpS = newS.substring(0, searchndxI);
                                                                       spS = newS.substring(searchndxI + searchecdS.length(), newS.length());
                                                                       newS = fpS + newecdS + spS;
                                                                      }
                                                  }
                                               catch(Exception fixnewecodevalserr)
                                               {System.out.println("in method 'performmove', exception 'fixnewecodevalserr' is:  " + fixnewecodevalserr.toString());
                                                System.out.println("was trying to update the insert string with entry code prior to insertion");}
                                               if(newS == null){newS = "";}newS = newS.trim();


                                               try{
                                                   //-   PATCH #4
                                                   searchndxI = newS.indexOf(searchnewschnumS,0);
                                                   if(searchndxI > -1){
                                                                       String fpS = "";
                                                                       String spS = "";
                                                                       fpS = newS.substring(0, searchndxI);
                                                                       spS = newS.substring(searchndxI + searchnewschnumS.length(), newS.length());
                                                                       newS = fpS + procschS + spS;
                                                                      }
                                                  }
                                               catch(Exception fixnewstchar8valserr)
                                               {System.out.println("in method 'performmove', exception 'fixnewstchar8valserr' is:  " + fixnewstchar8valserr.toString());
                                                System.out.println("was trying to update the insert string with scchar8 value (originationschool + newschool number + leave code) prior to insertion");}
                                               if(newS == null){newS = "";}newS = newS.trim();


                                               try{
                                                   //-   PATCH #5
                                                   searchndxI = newS.indexOf(searchnewlcodeS,0);
                                                   if(searchndxI > -1){
                                                                       String fpS = "";
                                                                       String spS = "";
                                                                       fpS = newS.substring(0, searchndxI);
                                                                       spS = newS.substring(searchndxI + searchnewlcodeS.length(), newS.length());
                                                                       newS = fpS + inslcodeS + spS;
                                                                      }
                                                  }
                                               catch(Exception fixnewlcodevalserr)
                                               {System.out.println("in method 'performmove', exception 'fixnewlcodevalserr' is:  " + fixnewlcodevalserr.toString());
                                                System.out.println("was trying to update the insert string with scchar8 value (originationschool + newschool number + leave code) prior to insertion");}
                                               if(newS == null){newS = "";}newS = newS.trim();

                                               //-  NOW, NEWS SHOULD HAVE CORRECT NEW SCHOOL, E DATE, AND E CODE
                                               //-    VALUES IN IT.  GO AHEAD AND INSERT, THEN.
                                               newschConn.createStatement().executeUpdate(newS);
                                               stusmovedI++;

                                        }catch(Exception exeinsertnewstu)
                                         {System.out.println("exception exeinsertnewstu is:  " + exeinsertnewstu.toString());}
                              }
                             }
                          }
                       }
                    }
                 }
            } else { lasttoschS = ""; }
         }
          while(!allschoolsDoneBool);


         //-  CLOSE CONNECTIONS FOR THIS MOVE
         try{oldschConn.close(); oldschConn = null;}catch(Exception closeorigschconn){}
         try{newschConn.close(); newschConn = null;}catch(Exception closenewschconn){}

            if(timer != null && timer.isRunning()){ timer.stop(); }
            titleStrS = "FINISHED MOVING STUDENTS:  number moved:  " + stusmovedI;
            timer = new Timer(700, new TimerListener());
            timer.start();

         myDialog = new showDialog(this.getContentPane(), "Finished moving students\n\n" + stusmovedI + " students records created",true);

      }
       catch(Exception performMoveEx)
       {  System.out.println("in 'performMove', exception performMoveEx is:  " + performMoveEx);
          myDialog = new showDialog(this.getContentPane(), "A problem occurred while trying to insert the\nstudent records." +
                                                           "\n\nYou may have an invalid connection." + 
                                                           "\n\nERROR:\n\n" + performMoveEx.toString(),true);
       }
         try {
               //- STOP (DESTROY) 'moveThread'
               moveThread = null;}
              catch(Exception stopthreadex7) {System.out.println("exception stopthreadex7 is:  " + stopthreadex7);
                                              System.out.println("was trying to destroy thread moveThread");}
              try{progressFrame.dispose();}catch(Exception removepbar){}
   
              try{if (timer != null && timer.isRunning()) { timer.stop();}
                  TableFound = false;
                  titleStrS = "";
                    timer = new Timer(700, new TimerListener());
                    timer.start();}
                catch(Exception timerresetex){}

   }

    String getschipfromsponsor(String inschnumS)
    {
	try
	{
	    System.out.println("");
	    System.out.println("IN METHOD 'getschipfromsponsor', inschnumS is:  " + inschnumS);
	    System.out.println("");

	    //if null, make blank
	    if (inschnumS == null) inschnumS = "";
	    inschnumS = inschnumS.trim();

	    //get ip address of school based on current year, district and sponsor number
	    String spqS = "SELECT sppamsisite FROM sponsor WHERE spyear = ? and spdistrict = ? and spschool = ?";
	    PreparedStatement tPS = null;
	    ResultSet tRS = null;

	    tPS = master.getConnection().prepareStatement(spqS);		

	    tPS.setString(1,origYearS);
	    tPS.setString(2,schoolDistrictS);
	    tPS.setString(3,inschnumS);
	    System.out.println("in method 'getschipfromsponsor', query to fetch a sponsor ip address is:  " + tPS.toString());
	
	    tRS = tPS.executeQuery();
	    if (tRS != null)
	    {
		//got a record from sponsor, so return whatever is in the field, trimmed
		if (tRS.first() == true)
		{
		    String myipS = tRS.getString("sppamsisite");
		    if (myipS == null) myipS = "";
		    myipS = myipS.trim();

		    System.out.println("in method 'getschipfromsponsor', returning ip address " + myipS + " for school number:  " + inschnumS);
		    return myipS;
		}
	    }
	}
	catch(Exception fetchschiperr)
	{
	    System.out.println("in method 'getschipfromsponsor', exception 'fetchschiperr' is:  " + fetchschiperr.toString());
	}

	System.out.println("");
	System.out.println("in method 'getschipfromsponsor', returning blank for school number:  " + inschnumS);
	System.out.println("either an error was found, or no ip found for school");
	System.out.println("");
	return "";
    }

    Connection getASchoolConnection(String schoolID, boolean usesendingboxIPBool)
    {
	String ip = "";
	try
	{	
	    System.out.println("");
	    System.out.println("IN METHOD 'getASchoolConnection', schoolID is:  " + schoolID);
	    if (usesendingboxIPBool == true)
		System.out.println("usesendingboxIPBool is TRUE");
	    else System.out.println("usesendingboxIPBool is FALSE");
	    System.out.println("");

	    //if null or blank, make blank
	    if (schoolID == null) schoolID = "";
	    schoolID = schoolID.trim();

	    //if a blank string, then just exit and return null
	    if (schoolID.equals("")) return null;

	    //if reading from the sending box fetch the ip
	    if (usesendingboxIPBool == true)
	    {
		ip = sendingschIPT.getText();
		if (ip == null) ip = "";
		ip = ip.trim();
	    }

	    //if a connection not specified (or text box is blank), make one via sponsor
	    if (ip.equals("") == true)
	    {
		String SelectS = "SELECT sppamsisite FROM sponsor WHERE spyear = ? and spschool = ?";

		System.out.println("---> in method 'getASchoolConnection', select query is:  " + SelectS);

		try
		{
		    PreparedStatement sponsorPS = master.getConnection().prepareStatement(SelectS, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		    sponsorPS.setString(1, origYearS);
		    sponsorPS.setString(2, schoolID);
		    CentralQuery = sponsorPS.executeQuery();
		}
		catch(Exception sponsorqueryerr)
		{
		    System.out.println("in method 'getASchoolConnection', exception 'sponsorqueryerr' is:  " + sponsorqueryerr.toString());
		    CentralQuery = null;
		}
		try
		{
		    if (CentralQuery == null) return null;

		    if (CentralQuery.first() == false) return null;
		}
		catch(Exception testaschconnerr)
		{
		    System.out.println("in method 'getASchoolConnection', exception 'testaschconnerr' is:  " + testaschconnerr.toString());
		    return null;
		}

		//get the ip address of the remote site
		try
		{
		    ip = CentralQuery.getString("sppamsisite");

		}
		catch(Exception getsiteconnexc)
		{
		    System.out.println("in method 'getASchoolConnection', exception 'getsiteconnexc' is:  " + getsiteconnexc.toString());
		    return null;
		}
	    }

	    //if ip null, get blanks
	    if (ip == null) ip = "";
	    ip = ip.trim();

	    //make sure no spaces in string place instead periods
	    String FinalIP = "";
	    String temp = "";
	    for (int k=0; k<ip.length(); k++)
	    {
		temp = ip.substring(k,k+1);
		if (temp.equals(" ")) temp = ".";
		FinalIP += temp;
	    }
	    ip = FinalIP;

	    //connect to site via db connection
	    Connection returnconn = null;
	    if (ip.equals("") == false)
	    {
		Class.forName("org.postgresql.Driver");

		String url = "jdbc:postgresql://" + ip + "/" + Receiver;
		returnconn = DriverManager.getConnection(url,"postgres","<db-password>");
		System.out.println("in method 'getASchoolConnection' === You Are Now Connected To Durl: " + url);
	    }
	    return returnconn;
	}
	catch(Exception exc)
	{
	    System.out.println("in 'getConnection' of scFeederLeaveEntryCodes, exception exc is:  " + exc);
	    System.out.println("problem connecting");
	    myDialog = new showDialog(this.getContentPane(), "GETSCHCONN:  Problem generating a connection:\n\nERROR:\n\n" + exc.toString(), true);
	    return null;
	}
    }

    void setColumnSizesTips(JTable myJTable)
    {
	try
	{
	    TableColumn column = null;
	    Component comp = null;
	    int headerWidth = 0;
	    int cellWidth = 0;

	    int numCols = myJTable.getModel().getColumnCount();
	    myJTable.sizeColumnsToFit(0);
	    for (int ii = 0; ii < numCols; ii++)
	    {
		column = myJTable.getColumnModel().getColumn(ii);
		if (column == null) return;
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		if (column.getModelIndex() == getStuSelColNumByHeadName("SEL", true))
		{
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(25);
		    column.setWidth(25);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("AP SEL", true))
		{
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(50);
		    column.setWidth(50);
		}

		else if (column.getModelIndex() == getStuSelColNumByHeadName("TO SCH", true))
		{
		    renderer.setToolTipText("NEW SCHOOL FOR STUDENT");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(50);
		    column.setWidth(50);
		}

		else if (column.getModelIndex() == getStuSelColNumByHeadName("SIDNO", true))
		{
		    renderer.setToolTipText("student's sidno");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(60);
		    column.setWidth(60);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("STUDENT NAME", true))
		{
		    renderer.setToolTipText("student's name");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(125);
		    column.setWidth(125);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("GD", true))
		{
		    renderer.setToolTipText("student's new grade");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(20);
		    column.setWidth(20);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("E DATE", true))
		{
		    renderer.setToolTipText("student's entry date");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(70);
		    column.setWidth(70);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("ECD", true))
		{
		    renderer.setToolTipText("student's entry code");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(30);
		    column.setWidth(30);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("L DATE", true))
		{
		    renderer.setToolTipText("student's leave date");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(0);
		    column.setWidth(0);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("LCD", true))
		{
		    renderer.setToolTipText("student's leave code");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(0);
		    column.setWidth(0);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("F", true))
		{
		    renderer.setToolTipText("student's fail from sending school");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(0);
		    column.setWidth(0);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("SSN", true))
		{
		    renderer.setToolTipText("student's social security number");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(75);
		    column.setWidth(75);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("HOME PHONE", true))
		{
		    renderer.setToolTipText("student's home phone number");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(83);
		    column.setWidth(83);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("ADDRESS", true))
		{
		    renderer.setToolTipText("student's street address");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(125);
		    column.setWidth(125);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("CITY", true))
		{
		    renderer.setToolTipText("city student lives in");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(100);
		    column.setWidth(100);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("ST", true))
		{
		    renderer.setToolTipText("state student lives in");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(25);
		    column.setWidth(25);
		}
		else if (column.getModelIndex() == getStuSelColNumByHeadName("ZIP", true))
		{
		    renderer.setToolTipText("student's zip code");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(75);
		    column.setWidth(75);
		}
		else
		{
		    renderer.setToolTipText("unknown column");
		    column.setCellRenderer(renderer);
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(5);
		    column.setWidth(5);
		}
	    }

	}
	catch(Exception e)
	{
	    System.out.println("in 'setColumnSizes' for myTable, Exception e is: " + e);
	}

	return;
    }

    private void WriteErrorText(String FileText, String FileName, String Comments)
    {
	try
	{
	    TableFound =  false;

	    //the text values are passed as statement parameters
	    String InsertS = "INSERT INTO FILES (filename,filetext,fileyear,fileschool,filedistrict,filechanged,filecreate,fileuser,filecomment) VALUES (?, ?, ?, ?, ?, ?, ?, 'scFeederLeaveEntryCodes', ?)";
	    try
	    {
		PreparedStatement insertPS = master.getConnection().prepareStatement(InsertS);
		insertPS.setString(1, FileName);
		insertPS.setString(2, FileText);
		insertPS.setString(3, myYearS);
		insertPS.setString(4, schoolNumberS);
		insertPS.setString(5, schoolDistrictS);
		insertPS.setString(6, String.valueOf(getLDate()));
		insertPS.setString(7, String.valueOf(getLDate()));
		insertPS.setString(8, Comments + " scFeederLeaveEntryCodes:" + getVersion() + "GEG");
		insertPS.executeUpdate();
	    }
	    catch(Exception writefiledbase)
	    {
		System.out.println("in method 'WriteErrorText', exception 'writefiledbase' is:  " + writefiledbase.toString());
	    }
        
	    System.out.println(openFile);
	    System.out.println(InsertS);
	    TableFound = true;
	}
	catch(NullPointerException npe)
	{

	}
	catch(Exception exc)
	{

	}
    }

    private void CreateColumnNames()
    {
	try
	{
	    int index = 0;
	    String names = inStream.readLine();

	    if (names == null) names = "";

	    while( !names.equalsIgnoreCase("END COLUMN NAMES"))
	    {
		SavedColumnNames[index++] = names;

		names = inStream.readLine();
	    }
	}
	catch(IOException ioe)
	{

	}
	catch(NullPointerException npe)
	{

	}
	catch(Exception exc)
	{

	}
    }

    class stuDatesFeedSelModel extends AbstractTableModel
    {
	public stuDatesFeedSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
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

	public int getRowCount()
	{
	    return numRowsI;
	}

	public int getColumnCount()
	{
	    return numColsI;
	}

	public Object getValueAt(int row, int col)
	{
	    return ( (Vector) obj.elementAt(row)).elementAt(col);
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
		else tmpS = "";

		if (tmpS == null) tmpS = "";
		tmpS = tmpS.trim();

		//if a selection column number for any table
		if ( (myColI == getStuSelColNumByHeadName("SEL", false)) ||  (myColI ==  getStuSelColNumByHeadName("AP SEL", false)))
		{
		    if (tmpS.equals("true") == false) tmpS = "false";
		    if (tmpS.equals("false") == true)
			tmpObj = (Object) (new Boolean(false));
		    else tmpObj = (Object) (new Boolean(true));
		}
		else tmpObj = tmpS;

		Vector tmpV = new Vector(1,1);
		tmpV = (Vector) obj.elementAt(myRowI);
		tmpV.setElementAt(tmpObj, myColI);
		obj.setElementAt(tmpV, myRowI);

		//refresh the table
		try
		{
		    fireTableCellUpdated(myRowI, myColI);
		}
		catch (Exception e)
		{
		    System.out.println(e);
		    System.out.println("Exception in 'setValueAt' of 'stStuInfoCorrectionReq'. Unable to change table");
		    return;
		}
	    }
	    catch(Exception setValueEx)
	    {
		System.out.println("in method 'setValueAt' of model for table, exception setValueEx is:  " +  setValueEx);
	    }
	}

	public Class getColumnClass(int col)
	{
	    Class returnClass = String.class;

	    if ((col == getStuSelColNumByHeadName("SEL", false)) ||
		(col == getStuSelColNumByHeadName("AP SEL", false))) returnClass = Boolean.class;
	    
	    return returnClass;
	}

	public String getColumnName(int col)
	{
	    //return a copy of the column's name
	    return (h.elementAt(col).toString());
	}

	Vector obj = new Vector(1, 1);
	Vector h = new Vector(1, 1);
	int numRowsI;
	int numColsI;
    }

    private String getNextValue(String recordS)
    {
	String returnedS = "";
	String insertValue = "";
	String currentS = "";
        
	for(int z = NextStop; z < recordS.length(); z++)
	{
	    currentS = recordS.substring(z,z+1);

	    if(currentS.equals("|"))
	    {
		NextStop = z+1;
		return returnedS;
	    }
	    else if(currentS.equals(" "))
	    {
		insertValue = "";
	    }
	    else if(currentS.equals("*"))
	    {
		NextStop = z+1;
		return returnedS;
	    }
	    else if(isValid(currentS))
	    {
		insertValue = currentS;
	    }
	    else
	    {
		insertValue = "";
	    }
            	
	    returnedS += insertValue;
	    insertValue = "";
	}
	return returnedS;
    }

private void getResultSet(String GradeS, String GradeToS)
  { 		
  
   int errCount = 0;
   Connection readconn = null;
   
   //clean up grade import and convert equivalent numeric values   		
   int Space = GradeS.indexOf(' ',0);
   {
       GradeS = GradeS.substring(0,Space);
   }
   
   Space = GradeToS.indexOf(' ',0);
   {
      GradeToS = GradeToS.substring(0,Space);
   }
    
   
   Integer GradesInt = new Integer(GradeS);   
   GradeS = (Integer.toString(Integer.parseInt(GradeS) - 1)).trim();
   GradesInt = new Integer(GradeS); 
 
   
   GradesInt = new Integer(GradeToS); 
   GradeToS = (Integer.toString(Integer.parseInt(GradeToS) + 1)).trim();
   GradesInt = new Integer(GradeToS);   		
	   
   	    CurrentYear = ExportToYearC.getSelectedItem().toString();
   		if(CurrentYear == null)
   		 CurrentYear = "";
   		CurrentYear = CurrentYear.trim();
   
        myYearS = ExportYearC.getSelectedItem().toString();
   		if(myYearS == null)
   		 myYearS = "";
   		myYearS = myYearS.trim();  
   
   
	    GradeS = ExportGradeFromC.getSelectedItem().toString().trim();
	    GradeToS = ExportGradeToC.getSelectedItem().toString().trim();    	    
	    GradeS = GradeS.substring(0,2);
	    GradeToS = GradeToS.substring(0,2);	  
	    if(TableFound)
	      {
	         //allows use of just 1 digit grades
	         if(GradeS.length() < 2)
	           GradeS = "0"+GradeS;
	           
	           //allows use of just 1 digit grades
	           if(GradeToS.length() < 2)
	             GradeToS = "0"+GradeToS;	           
	           
	         
		   	  String SelectS = "SELECT * FROM "+Table+" WHERE styear = ? "+
		   	                    "and stdistrict = ? and stschool = ? "+
		   	                    "and (to_number(stgrade,'00') >= ? "+
		   	                     "and to_number(stgrade,'00') <= ?) "; 		   	           
			   	  
		     if(!(userasofdateS.equals("")))
			  {
		        SelectS += "and (stedate is null or stedate <= ?) ";
		        SelectS += "and (stldate is null or stldate > ?) ";
		      }
		      SelectS += "ORDER BY stsidno";
		       
		      
		       
		     Connection oldschconn = getASchoolConnection(CurrentSchool,true);
		     if(oldschconn == null)
		      {
		       TableFound = false;
		       System.out.println("in method 'getResultSet', connection 'oldschconn' was null.");
		       new showDialog(getContentPane(),"Problem getting a connection to fetch student records.\n",true);	           
		       return;
		      }
		     
		     
		     
		     PreparedStatement sPS = null;
		   	     
			 CentralQuery = null;
			 try
			  {
			   sPS = oldschconn.prepareStatement(SelectS);
			   sPS.setString(1,myYearS);
			   sPS.setString(2,schoolDistrictS);
			   sPS.setString(3,CurrentSchool);		        
			   sPS.setString(4,GradeS);
			   sPS.setString(5,GradeToS);	
			   if(!(userasofdateS.equals("")))
			    {
			     sPS.setString(6,userasofdateS);
			     sPS.setString(7,userasofdateS);
			    }	           	             	           
			    
			   System.out.println("");
			   System.out.println("in method 'getResultSet', query to fetch studentS to move 'SelectS' is:  "+sPS.toString());
			   System.out.println("");
			   
			   CentralQuery = sPS.executeQuery();
			  }
			 catch(Exception getstulisterr)
			   {
			    try
			     {
			      oldschconn.close();
			      oldschconn = null;
			     }
			    catch(Exception closeoldschcon)
			     {}
			    try
			     {
			      sPS.close();
			      sPS = null;
			     }
			    catch(Exception closesPS)
			     {}				     		     			     
			    TableFound = false;
			    System.out.println("in method 'getResultSet', exception 'getstulisterr' is:  "+getstulisterr.toString());
			    new showDialog(getContentPane(),"Problem getting a student records.\n\nERROR:\n\n"+getstulisterr.toString(),true);			      
			    return;
			   }		     
			     
			// The connection stays open while the result set is read and is closed at the end
			// of this method, which also closes the statement and its ResultSet.
			readconn = oldschconn;
			
		 try
		  {		     
			if(CentralQuery == null || !(CentralQuery.first()))
			 {
			  new showDialog(getContentPane(),"No students found matching your criteria",true);
			  TableFound = false;
			  sendingschIPT.setText("");
			  try{readconn.close();}catch(Exception closereadconn){}
			  return;
			 }
		  }
		 catch(Exception testforsturs)
		   {
		     System.out.println("in method 'getResultSet', exception 'testforsturs' is:  "+testforsturs.toString());
		     new showDialog(getContentPane(),"Problem found while testing for student records.\n\nERROR:\n\n"+testforsturs.toString(),true);
		     try{readconn.close();}catch(Exception closereadconn){}
		     TableFound = false;
			 return;		     
		   }
		 
			 TableFound = true;
			 int row = 0;
			
			
			try 
			 {
				row = 0;
				CentralQuery.last();
				row = CentralQuery.getRow();
			 }
			catch (Exception sqle1) 
			 {
				System.out.println("in 'getResultSet', exception sqle1 is:  "+sqle1);
				TableFound = false;
			}
			
			try
			 {	                   	                 	                 
				 CentralQuery.first();
			 }
			 catch (Exception goFirstEx) 
			 {
				System.out.println("exception goFirstEx is:  "+goFirstEx);
				TableFound = false;
			}
	    
			 }
   
   CurrentYear = ExportToYearC.getSelectedItem().toString();		
   if(TableFound)				 
     {
					
      
	           
      int FieldCount = 0;
	  int paulsCount = 0; 
	  String tempS = "";
	  String schoolFileS = "";
	   	
	  
		//set max number of field names
		try
		 {
		  MaxFields = CentralQuery.getMetaData().getColumnCount();
		  SavedColumnNames = new String[MaxFields];
		 }
		catch(SQLException sqle)
		 {}
     

	  String FileName = "txt/stu"+CurrentSchool+CurrentYear+"KAT.txt";		
	  try
	   {
	   		    boolean WriteIntoFile = true; 
	   	try
	   	 {
		            PrintWriter printwrite = new PrintWriter(new FileWriter(FileName));
	    			int RowCounted = 0;
	    			
					    String ToWriteS = "";
					 openFile = "txt/stu"+CurrentSchool+CurrentYear+"KATerr1";	
					 errorText = "";

			SavedColumnNames = new String[MaxFields];
	       if(WriteIntoFile)
			{					        	
						while(FieldCount < MaxFields)        					
							{
								SavedColumnNames[FieldCount] = (CentralQuery.getMetaData().getColumnLabel(FieldCount+1));

								printwrite.println(SavedColumnNames[FieldCount]);
								FieldCount++;
							}

								FieldCount = 0;
								printwrite.println("END COLUMN NAMES");
							}   			    			         			
				
		    String CurrentRecord = "";
			 String checkTwoDate  = "";
			
			ProcessCount = 0;
			TrueErrorCount = 0;
			String trueSidnoRecord = "";
			String lastSidnoRecord = "";
			//the cursor already sits on the first row
			do
			{
				FieldCount = 0;
				ProcessCount++;
				

				boolean validGrade = true;						
				boolean CheckGrade = true;
				WriteIntoFile = false;
						
				try
				 {
					 CurrentRecord = CentralQuery.getString("stsidno");
					 if(CurrentRecord == null)
					  CurrentRecord = "";
					 CurrentRecord = CurrentRecord.trim();
					  CurrentRecord += " "+CentralQuery.getString("stlname");
					  System.out.println("in getResultSet, CurrentRecord is:  "+CurrentRecord);
					}	 				
				catch(SQLException sqle)
				 {	    						
					System.out.println(" Broke Current Record: "+CurrentRecord+"   ");																		
				 
				 }	    						
								
				WriteIntoFile = true;
				
				//skip a record equal to the one just written
				if(CurrentRecord.equals(lastSidnoRecord))
				  {
					WriteIntoFile = false;	
				  }
				else
				  { 
					lastSidnoRecord = CurrentRecord; 
				  }
								
				if(WriteIntoFile)
				{
											    					
	                printwrite.print("\n"+"*");
					FieldCount = 0;
					String ToBlankS = "";
					do
					{	  
					   ToWriteS = "";					    				   
					   
					   if(FieldCount == 365)
					   {
						   System.out.println("stopping on FieldCount 365");
					   }
					   
					   ToBlankS = SavedColumnNames[FieldCount];
					   if(ToBlankS == null)
						ToBlankS = "";
					   ToBlankS = ToBlankS.trim();
					   
					   FieldCount++;
					   						   
					   //change ecode and letter code if applicable
					    if(ToBlankS.equals("stschool"))
					     ToWriteS = searchschnumS;
					    else if(ToBlankS.equals("stedate"))
					     ToWriteS = searchedateS;
					    else if(ToBlankS.equals("stecode"))
					     ToWriteS = searchecdS;
					    else if(ToBlankS.equals("styear"))
					     ToWriteS = CurrentYear;					     
					    else if(ToBlankS.equals("stchangedate"))
					     ToWriteS = getChangeDate();
					    else if(ToBlankS.equals("stchar6"))
					     ToWriteS = "DMERG"+myYearS;
					    else if(ToBlankS.equals("stchar8"))
					     ToWriteS = CurrentSchool+searchnewschnumS+searchnewlcodeS;
					    else if(ToBlankS.equals("stmorningbus"))
					     {					       
					       if(ClearBusYes.isSelected())
					        {
					          if(ListBlankedYes.isSelected())
					            errorText += CurrentRecord+" Blanked Out stmorningbus was "+CentralQuery.getString(ToBlankS)+"*";
					        }
					       
					       else
					         ToWriteS = CentralQuery.getString(ToBlankS);
					       
					     }					       
					    else if(ToBlankS.equals("steveningbus"))
						 {					       
						   if(ClearBusYes.isSelected())
						    {
						      if(ListBlankedYes.isSelected())
						        errorText += CurrentRecord+" Blanked Out steveningbus was "+CentralQuery.getString(ToBlankS)+"*";
						    }
						   
						   else
						     ToWriteS = CentralQuery.getString(ToBlankS);
						    
						 }
											  					   
					   else	
					    ToWriteS = CentralQuery.getString(ToBlankS);
					   					  
					   if(ToWriteS == null)
						ToWriteS = "";
					   ToWriteS = ToWriteS.trim();
					   
					   int indexProb = 0;
					  try
					   {
					   	 try
					   	  {		    	  
					     	 indexProb = ToWriteS.indexOf("|",0);
					     	 if(indexProb > -1)
					     	  {
					     	  	String restS = ToWriteS.substring(indexProb+1);
					     	  	ToWriteS = ToWriteS.substring(0,indexProb);
					     	  	if(restS.length() > 0)
					     	  	 ToWriteS = ToWriteS+restS;
					     	  	
					     	  }
					   	  }
					     	  
					   	  catch(ArrayIndexOutOfBoundsException aioobe)
					   	  {}					   	 					   	 
					   }
					  catch(NullPointerException npe)
					   {}
					  try
					   {	
					   	 try
					   	  {
					     	 indexProb = ToWriteS.indexOf("*",0);
					     	 if(indexProb > -1)
					     	  {
					     	  	String restS = ToWriteS.substring(indexProb+1);
					     	  	ToWriteS = ToWriteS.substring(0,indexProb);
					     	  	if(restS.length() > 0)
					     	  	 ToWriteS = ToWriteS+restS;
	                      	  }
					   	  }
					   	  catch(ArrayIndexOutOfBoundsException aioobe)
					   	  {}
					   }
					  catch(NullPointerException npe)
					   {}
					   if(ToBlankS.equals("stcomments"))
					    {
					      if(ToWriteS == null)
					       ToWriteS = " ";
					      if(ToWriteS.length() > 1)
					       {
					         boolean invalidBool = true;
					         
					         do
					          {
					            if(ToWriteS.substring(0,1).equals("\n"))
					             {
					               ToWriteS = ToWriteS.substring(1, ToWriteS.length());
					               if(ToWriteS.length() < 1)
					                invalidBool = false;
					             }
					             else
					              invalidBool = false;  
					             
					          }while(invalidBool);
					       }
					      
					    }
					    ToWriteS += " |";
					    printwrite.print(ToWriteS);								    
					}while(FieldCount < MaxFields);				    						
	                FieldCount = 0;
				}
			paulsCount++;   								
		 }while(CentralQuery.next());
				
	            	 	     
	     printwrite.print("**END TABLE DATA**\n*");
	     
	     System.out.println("Number of passes through obtained data: "+paulsCount);
	     errorText += "*Number of passes through obtained data: "+paulsCount;
	  		       
	     Integer tint = new Integer(ProcessCount);
	     String tempString = tint.toString().trim();
	     FullTotals = " Total Students Processed:     "+FormatString(tempString)+"*";
	     	     
	     errorText += FullTotals;
	     	     
			printwrite.close();
	   	 }
	   	catch(Exception exc1)
	   	 {
	   	  System.out.println("in 'getResultSet', exception exc1 is:  "+exc1);
	   	 }
	   }
	  catch(Exception exc2)
	   {
	    System.out.println("in 'getResultSet', exception exc2 is:  "+exc2);
	   }
	    
	  }    
     
     try
      {
       if(readconn != null)
         readconn.close();
      }
     catch(Exception closereadconn)
      {}
     WriteErrorText(errorText,openFile,"Sending and Filtering Error File Text");
  }

private void setFileText(String appendS, boolean open)
  {
   if(openFile.length() < 1)
     openFile = "txt/stu"+CurrentSchool+CurrentYear+"KATerr1.txt";

   try
    {
     if(printwrite == null)
       printwrite = new PrintWriter(new FileWriter(openFile));
     printwrite.println(appendS);
     
     if(!open)
       printwrite.close();
    }
   catch(NullPointerException npe)
    {}
   catch(IOException ioe)
     {}

  }

private String getSEVal(String Field)
{
	String Value = "";
	try
	 {
	  try
	   {
		   Value = CentralQuery.getString(Field).trim();
		   if(Value.equalsIgnoreCase("SE1"))
		   	Value = "*";
		   else if(Value.equalsIgnoreCase("SE2"))
		   	Value = "~";
	   }
	  catch(NullPointerException npe)
	   {
	   	Value = "";	
	   }
	 		
	 }	
	catch(SQLException sqle)
	 {	 	
	 }
	 
	 
	 return Value;
	
}

private boolean isValid(String currentS)
{
	char key = currentS.charAt(0);

				
	boolean ischar = false;
	switch(key)
  	 {
      case '*':
		 ischar = true;
		 addedString = "*";
  		 break;
  	  case ';':
		 ischar = true;
		 addedString = ";";
  		 break;
  	  case ':':
		 ischar = true;
		 addedString = ":";
  		 break;
  	  case '#':
		 ischar = true;
		 addedString = "#";
  		 break;
  	  case '{':
		 ischar = true;
		 addedString = "{";
  		 break;
  	  case '}':
		 ischar = true;
		 addedString = "}";
  		 break;
  	  case '[':
		 ischar = true;
		 addedString = "[";
  		 break;
  	  case ']':
		 ischar = true;
		 addedString = "]";
  		 break;
  	  case '@':
		 ischar = true;
		 addedString = "@";
  		 break;
  	  case '&':
		 ischar = true;
		 addedString = "&";
  		 break;
  	  case '+':
		 ischar = true;
		 addedString = "+";
  		 break;
  	  case '`':
		 ischar = true;
		 addedString = "`";
  		 break;
  	  case '~':
		 ischar = true;
		 addedString = "~";
  		 break;
  	  case '|':
		 ischar = true;
		 addedString = "|";
  		 break;
  	  case '!':
		 ischar = true;
		 addedString = "!";
  		 break;
  	  case '(':
		 ischar = true;
		 addedString = "(";
  		 break;
  	  case ')':
		 ischar = true;
		 addedString = ")";
  		 break;
  	  case '=':
		 ischar = true;
		 addedString = "=";
  		 break;
  	  case ' ':
  	  	 ischar = true;
  	  	 addedString = " ";
  	  	 break;	
  	  case '1':
  	  	 ischar = true;
  	  	 addedString = "1";
  	  	 break;	
  	  case '2':
  	  	 ischar = true;
  	  	 addedString = "2";
  	  	 break;	
  	  case '3':
  	  	 ischar = true;
  	  	 addedString = "3";
  	  	 break;	
  	  case '4':
  	  	 ischar = true;
  	  	 addedString = "4";
  	  	 break;	
  	  case '5':
  	  	 ischar = true;
  	  	 addedString = "5";
  	  	 break;	
  	  case '6':
  	  	 ischar = true;
  	  	 addedString = "6";
  	  	 break;
  	  case '7':
  	  	 ischar = true;
  	  	 addedString = "7";
  	  	 break;	
  	  case '8':
  	  	 ischar = true;
  	  	 addedString = "8";
  	  	 break;	
  	  case '9':
  	  	 ischar = true;
  	  	 addedString = "9";
  	  	 break;	
  	  case '0':
  	  	 ischar = true;
  	  	 addedString = "0";
  	  	 break;
  	  case 'a':
  	  case 'A':
  	  	 ischar = true;
  	  	 addedString = "A";
  	  	 break;	
  	  case 'b':
  	  case 'B':
  	  	 ischar = true;
  	  	 addedString = "B";
  	  	 break;	
  	  case 'c':
  	  case 'C':
  	  	 ischar = true;
  	  	 addedString = "C";
  	  	 break;	
  	  case 'd':
  	  case 'D':
  	  	 ischar = true;
  	  	 addedString = "D";
  	  	 break;	
  	  case 'e':
  	  case 'E':
  	  	 ischar = true;
  	  	 addedString = "E";
  	  	 break;
  	  case 'f':
  	  case 'F':
  	  	 ischar = true;
  	  	 addedString = "F";
  	  	 break;	
  	  case 'g':
  	  case 'G':
  	  	 ischar = true;
  	  	 addedString = "G";
  	  	 break;	
  	  case 'h':
  	  case 'H':
  	  	 ischar = true;
  	  	 addedString = "H";
  	  	 break;	
  	  case 'i':
  	  case 'I':
  	  	 ischar = true;
  	  	 addedString = "I";
  	  	 break;
  	  case 'j':
  	  case 'J':
  	  	 ischar = true;
  	  	 addedString = "J";
  	  	 break;	
  	  case 'k':
  	  case 'K':
  	  	 ischar = true;
  	  	 addedString = "K";
  	  	 break;	
  	  case 'l':
  	  case 'L':
  	  	 ischar = true;
  	  	 addedString = "L";
  	  	 break;	
  	  case 'm':
  	  case 'M':
  	  	 ischar = true;
  	  	 addedString = "M";
  	  	 break;	
  	 case 'n':
  	  case 'N':
  	  	 ischar = true;
  	  	 addedString = "N";
  	  	 break;	
  	  case 'o':
  	  case 'O':
  	  	 ischar = true;
  	  	 addedString = "O";
  	  	 break;
  	  case 'p':
  	  case 'P':
  	  	 ischar = true;
  	  	 addedString = "P";
  	  	 break;	
  	  case 'q':
  	  case 'Q':
  	  	 ischar = true;
  	  	 addedString = "Q";
  	  	 break;	
  	  case 'r':
  	  case 'R':
  	  	 ischar = true;
  	  	 addedString = "R";
  	  	 break;	
  	  case 's':
  	  case 'S':
  	  	 ischar = true;
  	  	 addedString = "S";
  	  	 break;		
  	  case 't':
  	  case 'T':
  	  	 ischar = true;
  	  	 addedString = "T";
  	  	 break;		
  	  case 'u':
  	  case 'U':
  	  	 ischar = true;
  	  	 addedString = "U";
  	  	 break;	
  	  case 'v':
  	  case 'V':
  	  	 ischar = true;
  	  	 addedString = "V";
  	  	 break;	
  	  case 'w':
  	  case 'W':
  	  	 ischar = true;
  	  	 addedString = "W";
  	  	 break;
  	  case 'x':
  	  case 'X':
  	  	 ischar = true;
  	  	 addedString = "X";
  	  	 break;
  	  case 'y':
  	  case 'Y':
  	  	 ischar = true;
  	  	 addedString = "Y";
  	  	 break;	
  	  case 'z':
  	  case 'Z':
  	  	 ischar = true;
  	  	 addedString = "Z";
  	  	 break;	
  	  case '_':
  	  	 ischar = true;
  	  	 addedString = "_";
  	  	 break;
  	  case '-':
  	  	 ischar = true;
  	  	 addedString = "-";
  	  	 break;			 
  	  case '.':
  	  	 ischar = true;
  	  	 addedString = ".";
  	  	 break;	
  	 }
										
  return ischar;
}

  String getdbase()
  {
    PreparedStatement ps = null;

    String dbasenameS = "pams";

    ResultSet CentralQuery = null;

    try
    {

      FileReader fr = null;

      BufferedReader br = null;

      String line = null;

      String tok1 = null;

      String tok2 = null;

      boolean comment = false;

      boolean readerrB = false; // true if there is an error reading the
                                // file

      try
      {
        fr = new FileReader( "driver.info" );
      }
      catch ( FileNotFoundException e )
      {
        readerrB = true;

        dbasenameS = "pams";

        System.out.println( "File not found Exception " + e );

        System.out
            .println( "in scFeederLeaveEntryCodes.java, method 'getdbase()', unable to get dbase name, defaulting to 'pams'" );

        myDialog =
            new showDialog( getContentPane(),
                "Unable to get dbase name from driver,\ndefaulting to 'pams'",
                true );
      }

      if ( !readerrB )
      { // if no error reading driver.info

        br = new BufferedReader( fr );

        try
        {

          while ( ( line = br.readLine() ) != null )
          {
            line = line.trim();

            if ( line.equals( "" ) )
            {
              continue;
            }
            else if ( line.startsWith( "#" ) )
            {
              continue;
            }
            else if ( line.startsWith( "//" ) )
            {
              continue;
            }
            else if ( line.startsWith( "/*" ) )
            {
              comment = !( line.length() >= 4 && line.endsWith( "*/" ) );
              continue;
            }
            else if ( line.endsWith( "*/" ) )
            {
              comment = false;
              continue;
            }
            else if ( comment )
            {
              continue;
            }

            StringTokenizer st = new StringTokenizer( line, "=" );

            if ( !st.hasMoreTokens() )
            {
              continue;
            }

            tok1 = st.nextToken().trim().toLowerCase();

            if ( !st.hasMoreTokens() )
            {
              tok2 = null;
            }
            else
            {
              tok2 = st.nextToken().trim();
            }

            if ( tok1.equals( "dbname" ) )
            {
              dbasenameS = tok2;
            }
          } // end while ((line = br.readLine()) != null)
        }
        catch ( IOException e )
        {
          dbasenameS = "pams";

          System.out.println( "IO Exception: " + e );

          System.out
              .println( "in scFeederLeaveEntryCodes.java, method 'getdbase()', unable to get dbase name, defaulting to 'pams'" );

          myDialog =
              new showDialog( getContentPane(),
                  "Unable to get dbase name from driver,\ndefaulting to 'pams'",
                  true );
        }
      } // end "if" no error reading driver.info
    }
    catch ( Exception getdbasenameex )
    {
      dbasenameS = "pams";

      System.out.println( "exception getdbasenameex is:  " + getdbasenameex );

      myDialog =
          new showDialog( getContentPane(),
              "Unable to get dbase name from driver,\ndefaulting to 'pams'",
              true );
    }

    if ( dbasenameS == null )
    {
      dbasenameS = "pams";
    }

    dbasenameS = dbasenameS.trim();

    return dbasenameS;
  }

  public void windowDeactivated( WindowEvent we )
  {

  }

  public void windowActivated( WindowEvent we )
  {

  }

  public void windowClosing( WindowEvent we )
  {
    try
    {
      Timer.stoprun();
    }
    catch ( Exception exc )
    {}

    try
    {
      timer.stop();
    }
    catch ( Exception stoptimer )
    {}

    timer = null;

    trueStop = true;

    try
    {
      // save the current selections
      initFile = new FileOutputStream( "txt/scFeederLeaveEntryCodes" );

      initStream = new DataOutputStream( initFile );

      initStream.writeChars( ExportYearC.getSelectedItem().toString() );

      initStream.writeChars( "*" +
          ExportToYearC.getSelectedItem().toString() );

      initStream.writeChars( "*" +
          ExportFromSchoolC.getSelectedItem().toString() );

      initStream.writeChars( "*" + 777 );

      initStream.writeChars( "*" +
          ExportGradeFromC.getSelectedItem().toString() );

      initStream.writeChars( "*" +
          ExportGradeToC.getSelectedItem().toString() );

      initStream.writeChars( "*" + "PSC" );

      initStream.writeChars( "*" + new Boolean( true ).toString() );

      initStream.writeChars( "*" + MatchSIDCNo.isSelected() );

      initStream.writeChars( "*" + ClearBusNo.isSelected() );

      initStream.close();

    }
    catch ( Exception exc )
    {

    }

    try
    {
      con.close();

      con1.close();
    }
    catch ( Exception exc )
    {}
  }

  public void windowDeiconified( WindowEvent we )
  {

  }

  public void windowIconified( WindowEvent we )
  {

  }

  public void windowClosed( WindowEvent we )
  {

  }

  public void windowOpened( WindowEvent we )
  {

  }

  private void doDeleter()
  {

  }

  private void doNexter()
  {

  }

  private void doSaver()
  {

  }

  private void doPrinter()
  {

  }

  private void doPreviouser()
  {

  }

  private void doClearer()
  {

  }

  public void keyReleased( KeyEvent ke )
  {

    int key = ke.getKeyCode();

    if ( Command.equals( "Control Command" ) )
    {
      if ( key == KeyEvent.VK_CONTROL )
      {
        Command = "";
      }

      if ( key == KeyEvent.VK_Q )
      {
        dispose();
      }

      else if ( key == KeyEvent.VK_6 )
      {
        UndoCopy();
      }

      if ( key == KeyEvent.VK_H )
      {
        doHelpDialog();
      }

      else if ( key == KeyEvent.VK_P )
      {
        BuildHeader();
      }

      else if ( key == KeyEvent.VK_Z )
      {

      }

      else if ( key == KeyEvent.VK_G )
      {
        Integer ProcInt = null;

        iffirst = true;

        timer = new Timer( 700, new TimerListener() );

        timer.start();

        try
        {
          OpThread = new TrueThread();

          OpThread.start();
        }
        catch ( Exception exc )
        {}

      }
    } // end if command is "control command"

    if ( key == ke.VK_CONTROL )
    {
      Command = "Control Command";
    }
  }

  public void keyPressed( KeyEvent ke )
  {

  }

  public void keyTyped( KeyEvent ke )
  {

  }

  class DialogHandler extends WindowAdapter implements ActionListener
  {

    public void windowClosing( WindowEvent e )
    {
      show();
    }

    public void actionPerformed( ActionEvent e )
    {
      show();
    }
  }

  class TimerListener implements ActionListener
  {

    public void actionPerformed( ActionEvent evt )
    {

      if ( !moving )
      {
        if ( iffirst )
        {
          titleLabelL.setText( "Now Picking Up Feeder Students " +
              ProcessCount );
        }
        else if ( TableFound )
        {
          titleLabelL.setText( "Generating Student List..Please wait" );
        }
        else
        {
          titleLabelL.setText( "" );
        }
      }
      else
      {
        titleLabelL.setText( titleStrS );
      }

      titleLabelL.repaint();

      titleLabelL.revalidate();

      Integer ProcInt = null;

      int ToDeliverCount = ProcessCount;

      ProcInt = new Integer( ToDeliverCount );

      ProcessT.setText( ProcInt.toString().trim() );

      if ( ( ProcessCount - TrueErrorCount ) < 0 )
      {
        titleLabelL.setText( "Completed Delivering Feeder Students: " +
            TrueErrorCount );

        titleLabelL.repaint();

        titleLabelL.revalidate();
      }
    }
  }

  /**
   * show Progress bar
   */
  private void showProgress()
  {
    pBar = new uGabProgress( 3 );

    progressFrame = new JWindow( this );

    progressFrame.setBounds( 5, 485, 790, 25 );

    JPanel southPanel = new JPanel( new FlowLayout( FlowLayout.CENTER ) );

    JLabel blankLabel2 = new JLabel( "     " );
    JLabel blankLabel3 = new JLabel( "     " );

    blankLabel2.setBackground( panelbg );
    blankLabel3.setBackground( panelbg );

    blankLabel2.setForeground( panelbg );
    blankLabel3.setForeground( panelbg );

    miscButton cancelPassB =
        new miscButton( " CANCEL PASS ",
            "Terminate This AutoScheduling Pass: Change Parameters" );

    miscButton pauseB =
        new miscButton( "PAUSE AUTO PASS",
            "This will Stop Scheduling Passes but if continued, will continue scheduling" );

    southPanel.setBackground( panelbg );

    southPanel.add( runLabel1 );

    southPanel.add( pauseB );

    southPanel.add( blankLabel2 );

    southPanel.add( cancelPassB );

    southPanel.add( blankLabel3 );

    southPanel.add( runLabel );

    cancelPassB.addActionListener( new ActionListener()
    {

      public void actionPerformed( ActionEvent ae )
      {
        stopThread = true;
        pauseThread = true;
        progressFrame.dispose();

      }
    } );

    Container pBarCon = progressFrame.getContentPane();

    pBarCon.setLayout( new GridLayout( 1, 1 ) );

    pBarCon.setBackground( panelbg );

    pBarCon.add( pBar );

    pBarCon.setVisible( true );

    pauseB.addActionListener( new ActionListener()
    {

      public void actionPerformed( ActionEvent ae )
      {

        pauseThread = true;

      } // end method actionPerformed
    } );

    pBar.setTypeColor( 2 );

    progressFrame.show();
  }

  // end showProgress

  void showDate( JTextField datetxt, Container inPane )
  {
    try
    {
      String curDateStr = datetxt.getText();

      if ( curDateStr.length() == 6 )
      {

        String month = curDateStr.substring( 0, 2 );

        String day = curDateStr.substring( 2, 4 );

        String year = curDateStr.substring( 4, 6 );

        curDateStr = month +
            "/" + day + "/" + year;
      }

      else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
      {

        String month = curDateStr.substring( 0, 2 );

        String day = curDateStr.substring( 2, 4 );

        String year = curDateStr.substring( 4, 8 );

        curDateStr = month +
            "/" + day + "/" + year;
      }

      if ( curDateStr != null )
      {
        curDateStr = curDateStr.trim();
      }

      GetADate newDate = new GetADate( curDateStr );

      String newDateStr = newDate.UsersInputDate;

      if ( newDateStr == null )
      {
        newDateStr = "";
      }

      FormatDate fd = new FormatDate( newDateStr );

      String formDateStr = fd.returnFormattedDate;

      // finDateStr is properly formatted .. not 1/2 a date
      String finDateStr = MiscFunctions.makeDate( formDateStr,
          "/",
          11,
          8,
          9 );

      boolean dateCheck = false;

      if ( dateCheck )
      {

        int setMonth = Integer.parseInt( finDateStr.substring( 0, 2 ) );

        int setDay = Integer.parseInt( finDateStr.substring( 3, 5 ) );

        int setYear = Integer.parseInt( finDateStr.substring( 6, 10 ) );

        Calendar today = new GregorianCalendar( setYear, setMonth, setDay );

        int day = today.get( Calendar.DAY_OF_WEEK );

        if ( ( day == 7 ) ||
            ( day == 1 ) )
        {

          JOptionPane.showMessageDialog( inPane, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE );

          return;
        }

        datetxt.setText( finDateStr );

      }
      else
      {
        datetxt.setText( finDateStr );
      }

    }
    catch ( Exception showdateselscrnerr )
    {
      System.out
          .println( "in method 'showDate', exception showdateselscrnerr is:  " +
              showdateselscrnerr.toString() );

      showdateselscrnerr.printStackTrace();

      myDialog =
          new showDialog( inPane,
              "Problem showing the date selection screen.\n\nERROR:\n\n" +
                  showdateselscrnerr.toString(),
              true );
    }
  } // end showDate

  /**
   * Get the column's 0-based number from the header name in
   * 'selTable' (or 'mystuseltblHeadersV' if 'usetblmodelBool' is
   * false), returning -1 if 'headerS' is not in 'selTable' (or
   * 'mystuseltblHeadersV'), or the header is blank
   */
  int getStuSelColNumByHeadName( String headerS, boolean usetblmodelBool )
  {
    try
    {
      if ( headerS == null )
      {
        headerS = "";
      }

      headerS = headerS.trim();

      if ( headerS.equals( "" ) )
      {
        return -1;
      }

      try
      {

        if ( usetblmodelBool )
        { // if use table's header model

          if ( selTable.getModel().getColumnCount() > 0 )
          { // if table's header model has elements

            for ( int nextCol = 0; nextCol < selTable.getModel().getColumnCount(); nextCol++ )
            {
              String nextHeaderS =
                  selTable.getModel().getColumnName( nextCol );

              if ( nextHeaderS == null )
              {
                nextHeaderS = "";
              }

              nextHeaderS = nextHeaderS.trim();

              if ( nextHeaderS.equals( headerS ) )
              {
                return nextCol;
              }
            } // end for each column

            System.out
                .println( "No matching column was found in method 'getStuSelColNumByHeadName' of 'scFeederLeaveEntryCodes', returning -1:" );

            return -1;
          }
          else
          { // table's header model has no elements

            return -1;
          }
        } // end if use table's header model
        else
        { // use 'mystuseltblHeadersV'

          if ( mystuseltblHeadersV != null )
          {
            if ( mystuseltblHeadersV.size() > 0 )
            {

              for ( int nhI = 0; nhI < mystuseltblHeadersV.size(); nhI++ )
              {
                String hS = mystuseltblHeadersV.elementAt( nhI ).toString();

                if ( hS == null )
                {
                  hS = "";
                }

                hS = hS.trim();

                if ( hS.equals( headerS ) )
                {
                  return nhI;
                }
              } // end for ( int nhI = 0; nhI < mystuseltblHeadersV.size();

            }
            else
            { // no elements in mystuseltblHeadersV

              return -1;
            }
          }
          else
          { // mystuseltblHeadersV is null

            return -1;
          }
        } // end use 'mystuseltblHeadersV'
      }
      catch ( Exception ee1 )
      {
        System.out
            .println( "Unable to process the HeaderTable in method 'getStuSelColNumByHeadName' of 'scFeederLeaveEntryCodes', returning -1:\n exception is: \n" +
                ee1 );

        return -1;
      }

      return -1;
    }
    catch ( Exception ee )
    {
      System.out
          .println( "Unable to get the column number in method 'getStuSelColNumByHeadName' of 'scFeederLeaveEntryCodes', returning -1:\n exception is: \n" +
              ee );

      return -1;
    }
  }

//
// show the screen to select the 'TO' school and the records to copy
//
void showkatfilesmovescreen(final String fromyearS, final String toyearS,final String fromdistS, 
		final String todistS, final String fromschS, final Container inpane,final boolean showschselinfoBool)
{
  try {
	  
		String toschnumS = "";
	  
	    final JDialog jd = new JDialog(this,"Move Other Student Files");
		jd.setSize(new Dimension(450,300));
		jd.setLocation(175,150);
		
		JPanel fselmainP = new JPanel(new BorderLayout());
		JPanel fseltopP = new JPanel(new GridLayout(1,2));
		JPanel fselmidP = new JPanel(new GridLayout(5,1));
		JPanel fselbotP = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		jd.getContentPane().add(fselmainP);
		fselmainP.add(fseltopP, BorderLayout.NORTH);
		fselmainP.add(fselmidP, BorderLayout.CENTER);
		fselmainP.add(fselbotP, BorderLayout.SOUTH);
		
		JLabel fschselL = new JLabel("Select 'TO' School");
		final JTextField fselschT = new JTextField("click here");
		if (showschselinfoBool)
		  {
			fseltopP.add(fschselL);
			fseltopP.add(fselschT);
		  }
        fselschT.setToolTipText("Click to select 'TO' school");
		fselschT.setBackground(yellowColor);
		fschselL.setBackground(panelbg);
		fselschT.addMouseListener(new MouseAdapter()
				{ 
					public void mousePressed(MouseEvent me)
					    { 
						try {
						      trschS = ""; 	
							  selectToSchoolNum(inpane,"SELECT SCHOOL TO COPY TO",300,125,400,400); 
							  if (trschS == null)
							     trschS = "";
							  trschS = trschS.trim();
							  if (trschS.equals(""))
								  myDialog = new showDialog(inpane,"You MUST select a school to copy the records to",true);
							   else
							      fselschT.setText(trschS);
							  trschS = "";
						    }
				         catch (Exception fileselschtboxerr)
				            {
					        System.out.println("in fselschT.mousePressed action, exception 'fileselschtboxerr' is:  "+fileselschtboxerr.toString());
					        trschS = "";
				            } 	   
					    }
				});
		
		
		
		JLabel fschselcopyL = new JLabel("Check Records To Copy Below Then Click The 'OK' button:");
		JLabel fschselcopy2L = new JLabel("Then Click The 'OK' button:");
		JCheckBox discCB = new JCheckBox("Discipline");
		JCheckBox transCB = new JCheckBox("Transcripts");
		JCheckBox gradesCB = new JCheckBox("Grades");
		
		discCB.setToolTipText("Check to copy discipline records");
		transCB.setToolTipText("Check to copy transcript records");
		gradesCB.setToolTipText("Check to copy grade records");
		
		fselmidP.add(fschselcopyL);
		fselmidP.add(fschselcopy2L);
		fselmidP.add(discCB);
		fselmidP.add(transCB);
		fselmidP.add(gradesCB);
		
		miscButton fselokB = new miscButton("OK");
		miscButton fselcancelB = new miscButton("CANCEL");
		fselbotP.add(fselokB);
		fselbotP.add(fselcancelB);
		fselokB.setToolTipText("Click to start copying the selected file's records");
		fselcancelB.setToolTipText("Click to abort this process");
		
		fselcancelB.addActionListener(new ActionListener() 
					{
					public void actionPerformed(ActionEvent e) 
					    {
				    	try {
							  jd.setVisible(false);
							  jd.dispose();
						    }
				    	catch (Exception copyfilescancelbuttonerr)
				    	  {
				    		System.out.println("in fselcancelB action, exception 'copyfilescancelbuttonerr' is:  "+copyfilescancelbuttonerr.toString());
							myDialog = new showDialog(inpane,"Problem cancelling the screen.\n\nERROR:\n\n"+copyfilescancelbuttonerr.toString(),true);
				    	  }
					    }
					});	
		
		fschselcopyL.setBackground(panelbg);
		fselmainP.setBackground(panelbg);
		fseltopP.setBackground(panelbg);
		fselmidP.setBackground(panelbg);
		fselbotP.setBackground(panelbg);
		discCB.setBackground(panelbg);
		discCB.setBackground(panelbg);
		transCB.setBackground(panelbg);
		gradesCB.setBackground(panelbg);
		
		jd.setVisible(true);

	}
	catch (Exception showfileselscreen)
	   {
		System.out.println("in method 'showkatfilesmovescreen', exception 'showfileselscreen' is:  "+showfileselscreen.toString());
		myDialog = new showDialog(inpane,"Problem displaying the file selection screen.\n\nERROR:\n\n"+showfileselscreen.toString(),true);
	   }
}

// copy the selected record types of one student to the new school
//
void pullKatRecords(String year,String recnum,String sidno,String school, String district,JCheckBox discK,JCheckBox transK,String sqlyear,JCheckBox gradesK, Connection fromschconn, Connection toschconn, String fromschS, String toschS, JCheckBox schedulesK)
{
   System.out.println("In pullKatRecords");
   System.out.println(discK.isSelected());
   System.out.println(transK.isSelected());
   System.out.println(gradesK.isSelected());
   System.out.println(schedulesK.isSelected());
   String transdis = schoolDistrictS;
   String transsch = toschS;
   
   try
   {
	     
         // pull discipline records
         if (discK.isSelected())
	     {
				System.out.println("Pull Discipline");        
				String startdate = "08/01/20";
				startdate = startdate +year.substring(0,2);
				String enddate   = "06/15/20";
				enddate = enddate + year.substring(2,4);	            
				String diSql = "select * from discipline where disidno = ?";
				try
				{
				    System.out.println(diSql); 
					PreparedStatement diPs = fromschconn.prepareStatement(diSql);
					diPs.setString(1,sidno);
					ResultSet atRs =  diPs.executeQuery();
					loadKatRecords(atRs,"discipline","disidno","didistrict","dischool",transdis,transsch,toschconn,sidno);
				}
				catch (Exception e)
				{
					 e.printStackTrace();
					 JOptionPane.showMessageDialog(this,e+"","Error",JOptionPane.ERROR_MESSAGE);
				} 
         }
        
             
		// pull transcripts records
		if (transK.isSelected())
	    {
			System.out.println("Pull Transcripts");			
			String trSql = "select * from transcpt where trsidno = ?";
			try
			{
				 System.out.println(trSql);
				 PreparedStatement trPs = fromschconn.prepareStatement(trSql);
				 trPs.setString(1,sidno);
				 ResultSet atRs =  trPs.executeQuery();
				 loadKatRecords(atRs,"transcpt","trsidno","trdistrict","trschool",transdis,transsch,toschconn,sidno);
			}
			catch (Exception e)
			{
				 e.printStackTrace();
				 JOptionPane.showMessageDialog(this,e+"","Error",JOptionPane.ERROR_MESSAGE);
			} 
	     }
             
		//pull grades records
		if (gradesK.isSelected())
		{
			System.out.println("Pull Grades");			
		    String startdate = "08/01/20";
		    startdate = startdate +year.substring(0,2);
		    String enddate   = "06/15/20";
		    enddate = enddate + year.substring(2,4);	            
		    String gdSql = "select * from grades where grsidno = ?";
			try {
				System.out.println(gdSql);
				PreparedStatement gdPs = fromschconn.prepareStatement(gdSql);
				gdPs.setString(1,sidno);
				ResultSet gdRs = gdPs.executeQuery();
				loadKatRecords(gdRs,"grades","grsidno","grdistrict","grschool",transdis,transsch,toschconn,sidno);
			} catch (Exception e) {
				e.printStackTrace();
				 JOptionPane.showMessageDialog(this,e+"","Error",JOptionPane.ERROR_MESSAGE);
			}
		}
		
   }
   catch (Exception sqle)
   {
      String message = "Error "+sqle+" while gathering records to move to new school for sidno:  "+sidno;
      
   }

}

// load the records from the ResultSet into the given table
void loadKatRecords(ResultSet rs,String table,String tablesidno,String tabledistrict, String tableschool,String ordisnum,String orschnum,Connection useconn, String insidnoS)
{

	if (table == null)
		 table = "";
	table = table.trim();
	
	if (tablesidno == null)
		tablesidno = "";
	tablesidno = tablesidno.trim();
	
	if (tabledistrict == null)
		tabledistrict = "";
	tabledistrict = tabledistrict.trim();
	
	if (tableschool == null)
		tableschool = "";
	tableschool = tableschool.trim();
	
	if (ordisnum == null)
		ordisnum = "";
	ordisnum = ordisnum.trim();
	
	if (orschnum == null)
		orschnum = "";
	orschnum = orschnum.trim();
	
	if (insidnoS == null)
		insidnoS = "";
	insidnoS = insidnoS.trim();

	
    try
    {
	
		while (rs.next())
		{
			String insertSql = "INSERT INTO "+table+" ";
			String elements  = "(";
			String values    = ") VALUES (";
			String ending    = ")";
			// values bound to the '?' placeholders, in column order
			Vector<String> insertParamsV = new Vector<>(1,1);
			int    columns   = rs.getMetaData().getColumnCount();
			String element   = rs.getMetaData().getColumnName(2);
			String data      = rs.getString(2);
			elements         = elements + element;
			if (element.equals(tablesidno))
				data = insidnoS;
			if (data == null)
					values = values+"null";
			else
				{
					values = values+"?";
					insertParamsV.add(data);
				}
			for (int a=3;a <= columns ;a++)
			{
				element     = rs.getMetaData().getColumnName(a);
				elements    = elements + ","+element;
				data        = rs.getString(a);
				if (element.equals(tablesidno))
					data = insidnoS;
				else
				if (element.equals(tabledistrict))
					data = ordisnum;
				else if (element.equals(tableschool))
					data = orschnum;
					else if (element.equals("trsitecode"))
						     data = ordisnum+orschnum;
				if (data == null)
					values = values+",null";
				else
					{
					values = values+",?";
					insertParamsV.add(data);
					}
			}
		
		  System.out.println(insertSql+elements+values+ending);
		  PreparedStatement insertPs = useconn.prepareStatement(insertSql+elements+values+ending);
		  for (int p = 0; p < insertParamsV.size(); p++)
			  insertPs.setString(p+1,insertParamsV.get(p));
		  insertPs.executeUpdate();
		}
    }
    catch (Exception e)
	{
	e.printStackTrace();
	JOptionPane.showMessageDialog(this,e+"","Error",JOptionPane.ERROR_MESSAGE);
	}

}

/**
 * close all streams and connections and null out those variables
 */
void closeall()
{
 System.out.println("in closeall()");

 try {

		try {t = null; } catch (Exception killt) {}


		try {OpThread = null; } catch (Exception killOpThread) {}

		try {moveThread = null; } catch (Exception killmoveThread) {}

		try {con.close(); con = null; } catch (Exception closeconn) {}

		try {con1.close(); con1 = null; } catch (Exception closecon1) {}
		
		undoerrmsgBool = false;
		copyfilesB = null;
		recChanged = false;
		DeliverCount = 0;
		inStream = null;
		searchschnumS = null;
		searchedateS = null;
		searchecdS = null;
		searchnewschnumS = null;
		searchnewlcodeS = null;
		newselschoolsV = null;
		asofdateL = null;
		asofsetupT = null;
		mystuseltblHeadersV = null;
		selTable = null;
		userLeaveDateS = null;
		userlcodeS = null;
		userasofdateS = null;
		usernewedateS = null;
		usernewecodeS = null;
		leaveinfoMainLabel = null;
		leaveDateLabel = null;
		leaveCodeLabel = null;
		ldateT = null;
		leaveCB = null;
		showConfirm = true;
		trschS = "";
		errorText = "";
		printwrite = null;
		openFile = "";
		trueStop = false;
		miscPass = null;
		IPAddressT = null;
		schoolV = null;
		changeBox = null;
		changeBox2 = null;
		deliverIP = null;
		TrueReceipt = null;
		changeDial = null;
		DeliveringSchool = null;
		pBar = null;
		progressFrame = null;
		messageL = null;
		runLabel1 = null;
		runLabel = null;
		stopThread = false;
		pauseThread = false;
		master = null;
		sysData = null;
		createCombo = null;
		Timer = null;
		FileReader = null;
		datatab = null;
		opt = null;
		screen = null;
		pane = null;
		myDialog = null;
		CentralQuery = null;
		TermDialog = null;
		fm = null;
		jPanel1 = null;
		southPanel = null;
		titlePanel = null;
		butt1 = null;
		ExportYearL = null;
		ExportToYearL = null;
		ExportFromSchoolL = null;
		ExportGradeFromL = null;
		ExportGradeToL = null;
		MatchSIDL = null;
		titleLabelL = null;
		DateLabelL = null;
		TimeLabelL = null;
		ClearBusL = null;
		ProcessL = null;
		centralIPL = null;
		ProcessT = null;
		sendingschIPT = null;
		ProcessCount = 0;
		ExportYearC = null;
		ExportToYearC = null;
		ExportFromSchoolC = null;
		ExportGradeFromC = null;
		ExportGradeToC = null;
		MatchSIDCYes = null;
		MatchSIDCNo = null;
		ClearBusYes = null;
		ClearBusNo = null;
		ListBlankedYes = null;
		ListBlankedNo = null;
		defaultColor = null;
		yellowColor = null;
		screenColor = null;
		popUpTextBoxBackColor = null;
		panelbg = null;
		lightGreenColor = null;
		lightBlueColor = null;
		myYearS = null;
		schoolNumberS = null;
		schoolNameS = null;
		Command = null;
		LowestGrade = null;
		HighestGrade = null;
		lastS = null;
		addedString = null;
		centralIP = null;
		recIP = null;
		sendIP = null;
		database = null;
		TableFound = false;
		justStarted = true;
		printerBusy = false;
		courseCallClosed = true;
		NextStop = 0;
		SavedColumnNames = null;
		initFile = null;
		initStream = null;
		currdate = null;
		Durl = null;
		initialDurl = null;
		currentSchool = null;
		iffirst = false;
		timer = null;
		CurrentYear = null;
		CurrentSchool = null;
		StartRight = 0;
		StartHeight = 0;
		width = 0;
		GradeStartRight = 0;
		GradeStartHeight = 0;
		TrueErrorCount = 0;
		FullTotals = null;
		Database = null;
		Table = null;
		Receiver = null;
		Sender = null;
		MaxFields = 1;
		nowDate = null;
		stmt = null;
		selectDialog = null;
		TableScroll = null;
		sorter = null;
		objArray = null;
		origYearS = null;
		driverdbaseS = null;
		thisPane = null;
		titleStrS = null;
		stuInfoV = null;
		insertV = null;
		moving = false;
		hasKP = false;
		schoolDistrictS = null;
		PermitS = null;
 		}

 catch (Exception closeallerr) {System.out.println("exception closeallerr is:  "+closeallerr.toString());}

}

/**
 * @return version of this class
 */
public String getVersion() {	return("v1201051000 MLM");  }
}
