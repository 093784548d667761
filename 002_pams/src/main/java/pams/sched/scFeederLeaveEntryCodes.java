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

public class scFeederLeaveEntryCodes extends JFrame implements WindowListener, KeyListener
{

  public class myMoveThread extends Thread
  {
    public void run()
    {
            // The flag stays true for the whole of performMove(), so other code can test it to see
            // whether a move is still running.
            moving=true;
            performMove();
            moving=false;

            try
            {
                  // Clearing the field lets a later move create and start a new thread, since a
                  // Thread that has finished cannot be started again.
                  moveThread=null;
            }
            catch(Exception stopthreadex)
            {
                  System.out.println("in myMoveThread 'class', exception stopthreadex6 is:  "+stopthreadex);
                  System.out.println("was trying to destroy thread moveThread");
            }

    }
  }
  public class TrueThread extends Thread
  {
    public void run()
    {
      // CopyTable() sets TableFound; when it stays false the status label is blanked instead of
      // showing the delivery count.
      CopyTable();
      if (TableFound)
            titleLabelL.setText("Completed Delivering Feeder Students: "+TrueErrorCount);
      else
        titleLabelL.setText("");
      titleLabelL.repaint();
      titleLabelL.revalidate();
      // A fresh TrueThread replaces this finished one, so the next start() call runs on a thread
      // that has not been started yet.
      OpThread = new TrueThread();
    }
  }
  boolean undoerrmsgBool=false;
  miscButton copyfilesB = new miscButton("Copy Files");
  boolean recChanged = false;
  int DeliverCount = 0;
  LineNumberReader inStream = null;

  String searchschnumS="X888";
  String searchedateS="XEDATE";
  String searchecdS="XECODE";
  String searchnewschnumS="X777";
  String searchnewlcodeS="XLCODE";

  Vector newselschoolsV = new Vector(1,1);
  PAMSLabel asofdateL = new PAMSLabel("Active As Of: ","",false,false);
  JTextField asofsetupT = new JTextField();
  Vector mystuseltblHeadersV = new Vector(1,1);
  JTable selTable = new JTable();
  String userLeaveDateS="",userlcodeS="",userasofdateS="",usernewedateS="",usernewecodeS="";
  PAMSLabel leaveinfoMainLabel = new PAMSLabel("Leave Information:","",false,false);
  PAMSLabel leaveDateLabel = new PAMSLabel("Leave Date:","",false,false);
  PAMSLabel leaveCodeLabel = new PAMSLabel("Leave Code:","",false,false);
  JTextField ldateT = new JTextField();

  JComboBox leaveCB = new JComboBox();

 private boolean showConfirm = true;
 String trschS = "";
 String errorText = "";
 PrintWriter printwrite=null;
 String openFile = "";
 boolean trueStop = false;

miscPasswordDial miscPass;
JTextField IPAddressT = new JTextField();
Vector schoolV = new Vector(1,1);
JCheckBox changeBox = new JCheckBox();
JCheckBox changeBox2 = new JCheckBox();
String deliverIP = "";
String TrueReceipt = "";
JDialog changeDial=null;
PAMSComboBox DeliveringSchool = new PAMSComboBox();
uGabProgress pBar;
JWindow progressFrame=null;
PAMSLabel messageL = new PAMSLabel("", "", true, false);

PAMSLabel runLabel1 = new PAMSLabel("SCH:   DST:  YR:  GD.S:       ", 9, "Current Scheduling: School, District, Year and Grade", true, false);
PAMSLabel runLabel = new PAMSLabel("ML:  SL:  ADJ:  SPED:  OVR:  STOP:  CORE:", 9, "Current Settings: Master Loop Max, Student Loop Max, Grade Span, Core Only and Special Ed.", true, false);
boolean stopThread = false;
boolean pauseThread = false;
Master master;
SysFile sysData;
  manualReader createCombo = new manualReader();
  DavTimer Timer;
  Thread t;
  MyFileReader FileReader = new MyFileReader();
  datatabDB datatab = null;
  JOptionPane opt = null;
  Dimension screen = null;
  Container pane =null;
  showDialog myDialog;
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
  String myYearS = "", schoolNumberS = "", schoolNameS = "",Command = "";
  String LowestGrade = "", HighestGrade = "", lastS = "", addedString = "";
  String centralIP = "", recIP = "", sendIP = "",database="";
  boolean TableFound = false, justStarted = true,printerBusy=false,courseCallClosed=true;
  Connection con;
  Connection con1;  
  int NextStop = 0;
  String [] SavedColumnNames = new String[5];
  FileOutputStream initFile = null;
  DataOutputStream initStream = null;
  String currdate = null;
  String Durl = null,initialDurl=null;
  String currentSchool = "";
  boolean iffirst = false;
    Timer timer;
    public static final int  ONE_SECOND = 700;
  TrueThread OpThread = new TrueThread();
  String CurrentYear = "", CurrentSchool = "";
  int StartRight = 0, StartHeight = 0, width = 0;
  int GradeStartRight = 0, GradeStartHeight = 0;
  int TrueErrorCount=0;
  String FullTotals = "";
  String Database = "postgres", Table = "stu0001",Receiver = "pams",Sender = "pams";
  int MaxFields = 1;
  /**
   * This is filled in during field initialisation, so it already holds a value when the
   * constructor prints it.
   */
  String nowDate = getLDate2();
 Statement stmt = null;
 JDialog selectDialog=null;
 JScrollPane TableScroll=null;
 TableSorter sorter=null;
 VOV2MDObjectArray objArray = new VOV2MDObjectArray();
 String origYearS="";
 String driverdbaseS="pams";
 Container thisPane;
 myMoveThread moveThread;
 String titleStrS = "Inserting Student Records...Please Wait";
 Vector stuInfoV = new Vector();
 Vector insertV = new Vector();
 boolean moving = false;
 boolean hasKP = false;
 String schoolDistrictS = "";
 String PermitS = "";


  public scFeederLeaveEntryCodes()
  {

  }
  public scFeederLeaveEntryCodes(Master m)
  {
    sysData=new SysFile(m);
    thisPane = getContentPane();
    GetCurrYear gc = new GetCurrYear();
    myYearS = gc.getDate();
    gc = null;
    // Year, school number and district are turned from null into "" and trimmed, so later string
    // compares and query building never see null.
    if(myYearS==null) myYearS= "";
    myYearS=myYearS.trim();
    // The starting year is kept apart from myYearS so the sponsor query below uses the year as it
    // was at startup.
    origYearS = myYearS;
    schoolNumberS= m.getSchool();
    if(schoolNumberS==null) schoolNumberS="";
    schoolNumberS=schoolNumberS.trim();
    schoolDistrictS= m.getDistrict();
    if(schoolDistrictS==null) schoolDistrictS="";
    schoolDistrictS=schoolDistrictS.trim();
    System.out.println("NOW DATE:"+nowDate);
	master = m;
  // With the "Y" flag, the security lookup replaces the school number and district taken from
  // Master. Any permission other than "RW" shows a notice and leaves the constructor before
  // listeners, the query or the screen are set up.
  if ( master.pk.equalsIgnoreCase( "Y" ))
  {
	  // OK, let's do the kp security now:
	  hasKP = true;
	  secadd thisAdd = new pams.misc.secadd(master, "Schedule", "Move Students With Entry Input");
	  PermitS = thisAdd.passType;
	  schoolNumberS = thisAdd.schoolNumberS;
	  schoolDistrictS = thisAdd.schoolDistrictS;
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
				    public void windowClosing(WindowEvent we)
				    {
				      // This runs inside the constructor's anonymous adapter, so dispose() closes
				      // this frame, not only the notice window.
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
	  // Without the flag the user gets full rights, and both Receiver and Sender point at the
	  // database named by getdbase().
	  PermitS = "RW";
	  driverdbaseS = getdbase();
	  Receiver = driverdbaseS;
	  Sender = driverdbaseS;
  }
  addWindowListener(new WindowAdapter()
  {
    public void windowClosing(WindowEvent e)
    {
		// closeall() runs before the frame is hidden and disposed, so its cleanup happens while
		// the window still exists.
		closeall();
		setVisible(false);  // Hide the frame.
		dispose();
    }
  } );

  addWindowListener(this);
  addKeyListener(this);
  // The year filter is added only when a year is known. Ordering by recnum makes last() land on
  // the row with the highest recnum.
  String selectName = "SELECT spyear, spname FROM sponsor WHERE spschool = '"+schoolNumberS+"' ";
  if (!origYearS.equals(""))
    selectName+= "and spyear=  '"+origYearS+"' ";
  selectName+=" ORDER BY recnum";
  // The header order sets the column order of the student selection table. Code that reads columns
  // by position depends on it.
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


  LocalQuery1(selectName);
  try
  {
    // Walk back from the last sponsor row until a name is found; with no earlier row, use the system school name
    CentralQuery.last();
    do
    {
      schoolNameS = CentralQuery.getString( "spname" );
      // When no earlier row is left, the system school name is assigned. That ends the loop as
      // long as it is not null. Any exception, such as an empty result, leaves schoolNameS at its
      // previous value, normally "".
      if(!CentralQuery.previous())
        schoolNameS= sysData.getSchoolName().trim();
    }while(schoolNameS==null);
  }
  catch( Exception exc )
  {}
  setButtonPanel();
  screenColor = m.getDefaultColor(3);
  popUpTextBoxBackColor = m.getDefaultColor(1);
  // Window events are turned on here as well as through the listeners added above.
  enableEvents(AWTEvent.WINDOW_EVENT_MASK);
  try
  {
	createScreen();
	}
	catch (Exception e)
	{
	e.printStackTrace();
	}

scUtility scu = new scUtility();
try
{
String msg = scUtility.readFile("[helpscFeederLeaveEntryCodesMain]");
scUtility.showRedBox(this,msg,"KAT Main Help  10/08/2005",425,400,true,true);
}
catch(Exception showseplaceredboxex)
{
System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex);
// When the help text cannot be read or shown, a plain dialog tells the user instead.
myDialog = new showDialog(thisPane,"Unable to show the 'red box' help screen.", true);
}
	try
	{
	scu = null;
	}
	catch(Exception closescu){};

}

/**
 * Runs one update on the shared PAMSFrame connection and creates a new Statement for each call.
 * Errors are only printed, so callers never see a failure.
 */
private void ExecuteLocal( String Exe )
{
	try
	{
	stmt = PAMSFrame.getConnection().createStatement();
	}
	catch ( SQLException e )
	{
		// A SQLException can carry a chain of further exceptions, and each message in the chain is
		// printed.
		for (SQLException ex = e; ex != null; ex = ex.getNextException())
		{
		String message3 = "SQL Exception: " + ex.getMessage();
		System.out.println(message3);
		}
	}
	try
	{
	int n = stmt.executeUpdate(Exe);
		// An update that touches no rows is logged along with its full SQL text.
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

}
