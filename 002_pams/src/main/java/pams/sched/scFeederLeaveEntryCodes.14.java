package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowListener;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.Timer;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.MyFileReader;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscPasswordDial;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

public class scFeederLeaveEntryCodes
extends JFrame implements WindowListener, KeyListener
{
	
boolean undoerrmsgBool = false;
miscButton copyfilesB = new miscButton("Copy Files");
boolean recChanged = false;	

int DeliverCount = 0;

LineNumberReader inStream = null;

String searchschnumS = "X888";
String searchedateS = "XEDATE";
String searchecdS = "XECODE";
String searchnewschnumS = "X777";
String searchnewlcodeS = "XLCODE";
Vector newselschoolsV = new Vector(1,1);

PAMSLabel asofdateL = new PAMSLabel("Active As Of: ","",false,false);
JTextField asofsetupT = new JTextField();

Vector mystuseltblHeadersV = new Vector(1,1);

JTable selTable = new JTable();

String userLeaveDateS = "";
String userlcodeS = "";
String userasofdateS = "";
String usernewedateS = "";
String usernewecodeS = "";
PAMSLabel leaveinfoMainLabel = new PAMSLabel("Leave Information:","",false,false);
PAMSLabel leaveDateLabel = new PAMSLabel("Leave Date:","",false,false);
PAMSLabel leaveCodeLabel = new PAMSLabel("Leave Code:","",false,false);

JTextField ldateT = new JTextField();
JComboBox leaveCB = new JComboBox();

private boolean showConfirm = true;

String trschS = "";
String errorText = "";
PrintWriter printwrite = null;
String openFile = "";
boolean trueStop = false;
miscPasswordDial miscPass;
JTextField IPAddressT = new JTextField();
Vector schoolV = new Vector(1,1);
JCheckBox changeBox = new JCheckBox();
JCheckBox changeBox2 = new JCheckBox();
String deliverIP = "";
String TrueReceipt = "";
JDialog changeDial = null;
PAMSComboBox DeliveringSchool = new PAMSComboBox();
uGabProgress pBar;
JWindow progressFrame = null;
PAMSLabel messageL = new PAMSLabel("","",true,false);
PAMSLabel runLabel1 = new PAMSLabel("SCH:   DST:  YR:  GD.S:       ",9,
		"Current Scheduling: School, District, Year and Grade",true,false);
PAMSLabel runLabel = new PAMSLabel("ML:  SL:  ADJ:  SPED:  OVR:  STOP:  CORE:",9,
		"Current Settings: Master Loop Max, Student Loop Max, Grade Span, Core Only and Special Ed.",true,false);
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
Container pane = null;
showDialog myDialog;
ResultSet CentralQuery = null;
JDialog TermDialog = null;
static JFrame fm = null;
JPanel jPanel1 = new JPanel();
JPanel southPanel = new JPanel(new BorderLayout());
JPanel titlePanel;
miscButton butt1 = new miscButton("    CLOSE    ");
PAMSLabel ExportYearL = new PAMSLabel("Export Students From School Year: ","",false,false);
PAMSLabel ExportToYearL = new PAMSLabel("To School Year: ","",false,false);
PAMSLabel ExportFromSchoolL = new PAMSLabel("Sending School: ","",false,false);
PAMSLabel ExportGradeFromL = new PAMSLabel("Export Grades From: ","",false,false);
PAMSLabel ExportGradeToL = new PAMSLabel("Through","",false,false);
PAMSLabel MatchSIDL = new PAMSLabel("Replace Matching Student Records ?","",false,false);
PAMSLabel titleLabelL = new PAMSLabel();
PAMSLabel DateLabelL = new PAMSLabel();
PAMSLabel TimeLabelL = new PAMSLabel();
PAMSLabel ClearBusL = new PAMSLabel("Clear Bus Numbers ?","",false,false);
PAMSLabel ProcessL = new PAMSLabel("RECEIVE: ","Consolidated Receipt Text Field",true,false);
PAMSLabel centralIPL = new PAMSLabel("Sending SchIP:","Sending School IP Address",true,false);
JTextField ProcessT = new JTextField();
JTextField sendingschIPT = new JTextField();
int ProcessCount = 0;
PAMSComboBox ExportYearC = new PAMSComboBox();
PAMSComboBox ExportToYearC = new PAMSComboBox();
PAMSComboBox ExportFromSchoolC = new PAMSComboBox();
PAMSComboBox ExportGradeFromC = new PAMSComboBox();
PAMSComboBox ExportGradeToC = new PAMSComboBox();
Color yellowColor = new Color(250,251,206);
public Color panelbg = new Color(102,153,153);
String Command = "";
String schoolDistrictS = "";


//
// show the screen to select the 'TO' school and the records to copy
//
void showkatfilesmovescreen(final String fromyearS, final String toyearS,final String fromdistS, 
		final String todistS, final String fromschS, final Container inpane,final boolean showschselinfoBool)
{
  // The dialog is shown right away; the OK button has no listener in this method, so only CANCEL
  // closes it.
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
		// When showschselinfoBool is false the school picker is not added and the 'TO' school
		// cannot be chosen from this dialog.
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
						      // trschS is cleared before and after each pick so a value left from
						      // an earlier pick is never shown.
						      trschS = ""; 	
							  selectToSchoolNum(inpane,"SELECT SCHOOL TO COPY TO",300,125,400,400); 
							  // A cancelled pick can leave trschS null; it is set to "" so trim
							  // and equals do not throw.
							  if (trschS == null)
							     trschS = "";
							  trschS = trschS.trim();
							  // A blank pick leaves the text field as it was and only shows the
							  // warning.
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
							  // Hiding and then disposing frees the dialog; the user has to open
							  // it again to retry.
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
   // Every copied row gets schoolDistrictS as its district and the target school number as its
   // school.
   String transdis = schoolDistrictS;
   String transsch = toschS;
   
   try
   {
	     
         // pull discipline records
         if (discK.isSelected())
	     {
				System.out.println("Pull Discipline");        
				// startdate and enddate are built but not used in the query; year must be at least
				// 4 characters or substring throws before the query runs.
				String startdate = "08/01/20";
				// With year "2324" this gives "08/01/2023", and enddate below gives "06/15/2024".
				startdate = startdate +year.substring(0,2);
				String enddate   = "06/15/20";
				enddate = enddate + year.substring(2,4);	            
				// All discipline rows for the student are copied, not only those within the school
				// year.
				String diSql = "select * from discipline where disidno = ?";
				// Each record type has its own try, so a failure in one type still lets the later
				// selected types run.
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
		    // year must be at least 4 characters here as well, or this throws before the grades
		    // are copied.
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

	// Null names become empty strings so the equals checks below never throw; an empty name then
	// matches no column.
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
			// Each row becomes one INSERT built from the source row's own column names; the target
			// table must have the same column names, or the insert fails and the loop stops at
			// that row.
			int    columns   = rs.getMetaData().getColumnCount();
			// Column 1 is never copied, so the target table assigns its own value there; the loop
			// below therefore starts at column 3.
			String element   = rs.getMetaData().getColumnName(2);
			String data      = rs.getString(2);
			elements         = elements + element;
			// The student id column is always rewritten to the passed-in id, even when the source
			// row holds a different value.
			if (element.equals(tablesidno))
				data = insidnoS;
			// A null value is written as a literal null instead of a bound parameter, so the
			// placeholder count always matches insertParamsV.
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
				// The rewrites are checked in order and only the first match applies: id, then
				// district, then school, then "trsitecode".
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
		  // Parameters are bound as strings in the order they were added, which is the order of
		  // the '?' marks in values.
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

		// Setting thread references to null does not stop the threads; they keep running until
		// they finish.
		try {t = null; } catch (Exception killt) {}


		try {OpThread = null; } catch (Exception killOpThread) {}

		try {moveThread = null; } catch (Exception killmoveThread) {}

		// Each close has its own try, so a failed or null connection does not stop the reset of
		// the other fields.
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
		// Flags go back to their starting values instead of null, and showConfirm returns to true.
		showConfirm = true;
		// These strings go back to "" instead of null, so later code that uses them does not meet
		// a null.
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
		// MaxFields is reset to 1, not 0.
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
} // end class scFeederLeaveEntryCodes
