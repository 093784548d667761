package pams.stumaster;

import PamsCoreLib.misc.getCurrYear;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sched.scUtility;
import java.awt.Dimension;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Choice;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import pams.misc.miscSchoolList;
import java.awt.Cursor;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.miscDoTerms;
import pams.misc.manualReader;
import PamsCoreLib.misc.isInCodeStore;
import pams.atnd.AtPopupGrayBox;
import PamsCoreLib.grades.grGpaUtility;
import PamsCoreLib.misc.PCLDataLink;
import java.text.DecimalFormat;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import pams.misc.ModelPrinter;
import pams.misc.miscPrintJasperReport;
import java.util.HashMap;
import java.util.Iterator;
import PamsCoreLib.sched.scCourseUtility;
import java.util.StringTokenizer;
import PamsCoreLib.misc.PCLCalendarType10Record;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetCalender;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The frame is its own Runnable: startprocessing wraps this instance in a Thread, so run executes
 * the selection and the file build off the event thread. The listener methods required by the
 * implemented interfaces are all left empty.
 */
public class stLaGearup extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, Runnable {

/**
 * Read-only school field of the setup dialog. Clicking it opens miscSchoolList, and the returned
 * text becomes schoolListS when Ok is pressed; refreshcombos clears it whenever the year or
 * district changes.
 */
JTextField setupschT = new JTextField();

//Vectors
Vector freereducedlunchcodesV = new Vector(1, 1);

//----------------Error Variables
Vector failV = new Vector(1, 1);
/**
 * Together with setupdialheightI this only positions the instructions dialog: instruction places
 * it at 150 + 410 - 520 = 40 pixels from the top, which is also the lowest value its floor allows.
 */
int setupdialyposI = 150;
int setupdialheightI = 410;

/**
 * Set by any step that must end the run (no students, no switch records, a failed query, no type
 * chosen). run checks it after codeList and skips building the LaGearup file; stopselection resets
 * it.
 */
boolean criticalErrorBool = false;
/**
 * Holds the worker thread started by startprocessing. Every record loop stops when this is null,
 * so stopselection, closeall and the progress dialog's close button cancel a run just by clearing
 * it.
 */
Thread myThread = null;
/**
 * When true, the query methods print their prepared statements to standard output before running
 * them.
 */
boolean debugBool = true;

/**
 * Set after getCoursesInfo has shown its dialog for a failed schedule query, so that dialog
 * appears once per list rather than once per student; specialList2 and specialList3 clear it
 * before their loops.
 */
boolean crsreaderrdispBool = false;

/**
 * Same once-only guard for failures while scanning the already-read schedule rows in
 * getCoursesInfo.
 */
boolean crsallreaderrdispBool = false;

/**
 * Switch records cached by readswitches for the whole run. getschedtype, getgpatype and
 * getSemOneDates each rewind it with first() and scan forward, so they share one cursor and none
 * may rely on its position after another has run.
 */
ResultSet swRS = null;
/**
 * True once readswitches has run, even when it found nothing. setup resets it so each Ok re-reads
 * the switches for the newly chosen year and district.
 */
boolean switchesreadBool = false;
/**
 * Paired with schedprdtypeS to cache the schedprd query in getCoursesInfo. The cache is dropped
 * when the semester count changes between "2" and "4" or when setup resets this flag.
 */
boolean schedprdreadBool = false;
/**
 * Schedule rows shared across students, sorted by scsidno so getCoursesInfo can stop scanning once
 * a student's block of rows ends.
 */
ResultSet schedprdRS = null;
/**
 * Semester count ("2" or "4") that schedprdRS was read for; a different count forces a new read.
 */
String schedprdtypeS = "";
//---------------------Table Variables-----------------
//For Fall Class Lists
String fallheaders[] = {"Student","SSN","Eth","Gen","Parent/Guardian","Address","Phone","Gd"};
//For Spring Class List
String springheaders[] = {"Student","SSN","Gd","GPA","Course Enrollment","UA","ISS","OSS","EXP","WD","Eth","Gen","Lunch"};
//For Summer Class List
String summerheaders[] = {"Student","SSN","Gd","Cumm GPA","Course Enrollment","UA","ISS","OSS","EXP","WD","Eth","Gen","Lunch","DOB","Promoted/Retained"};


//-----------------Print Width Variables
Vector fallprtTruncWidthsV = new Vector(1, 1);
/**
 * Pixel widths for the printed FALL columns, one per entry of fallheaders in the same order. The
 * vector just above holds the character limits printscreen uses to cut each FALL cell.
 */
Vector fallprtwidthsV = new Vector(1, 1);

/**
 * SPRING character limits; printscreen cuts each cell to one less than its column's value, so 26
 * keeps at most 25 characters of a name.
 */
Vector springprtTruncWidthsV = new Vector(1, 1);
/**
 * Pixel widths for the printed SPRING columns, in header order; printscreen applies them by column
 * index.
 */
Vector springprtwidthsV = new Vector(1, 1);



/**
 * SUMMER character limits, one per entry of summerheaders, used the same way as the SPRING ones.
 */
Vector summerprtTruncWidthsV = new Vector(1, 1);
/**
 * Pixel widths for the printed SUMMER columns, in header order.
 */
Vector summerprtwidthsV = new Vector(1, 1);


/**
 * Application object that supplies the district, the school, the pk flag and the database
 * connection. closeall sets it to null when the frame closes.
 */
Master master = null;
/**
 * Self references used inside anonymous listeners; the close and Quit handlers set thisFrame to
 * null after hiding it.
 */
Frame thisFrame = null;
Container thisPane = null;


/**
 * Column names of the table currently shown. createEditableTable rebuilds it from datatype, and
 * createBlankTable uses its size to decide how many empty cells a blank row gets.
 */
Vector myTblHeadersV = new Vector(1, 1);
/**
 * Screen size read once in jbInit. The frame fills the screen, and the table viewport is
 * screenWidth - 40 pixels wide.
 */
int screenHeight, screenWidth;

/**
 * Starts from master and is replaced by secadd when the pk flag is set. It seeds the setup school
 * field and the title's site lookup.
 */
String schoolNumberS = "";
String schoolDistrictS = "";
String Permit="";
/**
 * Folder taken from the chosen output path, ending in a path separator. createAnnualRpt hands it
 * to stcreateLaGearupFile as the place for the annual report files.
 */
String exportDirectoryS = "";
/**
 * District the user started with. Year changes refresh the district list using it, and
 * getDistricts limits the list to it when the pk flag is set.
 */
String origDistrictNumberS = "";
/**
 * District chosen in setup. Every student, switch, schedule and grade query filters on it.
 */
String userDistS = "";
/**
 * School list from the setup field, after StringUtil.formatCSV. schoolCodes, splitSchoolList and
 * splitInList turn it back into separate values that are bound as query parameters.
 */
String schoolListS = "";
/**
 * Report range end as MM/dd/yyyy text. FALL uses it as the earliest leave date still included; the
 * other types use it as the upper bound and parse it as the lunch-code as-of date.
 */
String dateTo;
/**
 * Report range start. It is bound as the lower leave-date limit and passed to the attendance and
 * discipline counters.
 */
String dateFrom;

/**
 * Grade range bounds as picked from the choices ("", "-1" through "12"). codeList parses them with
 * Integer.parseInt, so a blank pick makes the student query fail.
 */
String gradeTO="";
String gradeFROM="";

/**
 * School year as the four-character code the tables use. It is filled from getCurrYear at start
 * and replaced by the setup combo on Ok.
 */
String userYearS = "";
/**
 * One of "FALL", "SPRING", "SUMMER" or "". It picks the query, the list builder, the headers, the
 * column sizing and the print widths, and every branch compares against these exact strings.
 */
String datatype = "";
/**
 * Full path of the LaGearup output file. run passes it to stcreateLaGearupFile, and the setup file
 * stores it between sessions.
 */
String listName = "";



//--------------------COLOR ---------------------
Color greenColor = new Color(204, 255, 204);
/**
 * Fixed colors shared by the panels and by the column renderers in setColumnSizes, setColumnSizes2
 * and setColumnSizes3.
 */
Color yellowColor = new Color(250, 251, 206);
Color panelbg = new Color(102, 153, 153);
Color blueColor = new Color(204, 255, 255);
Color sand = new Color(247, 245, 233);
Color adobe = new Color(243, 185, 161);
Color avocado = new Color(196, 206, 154);

//------------------- Panels
JPanel myProgNamePanel = new JPanel();
/**
 * One-cell grid so that the single scroll pane added by createEditableTable fills the panel; the
 * pane is removed and re-added on each rebuild.
 */
JPanel myTablePanel = new JPanel(new GridLayout(1,1));
JPanel myPanel = new JPanel();
JPanel myButtonPanel = new JPanel();


//--------------------BUTTONS
stButton setupB;

stButton quitB;
stButton termsB;

stButton printB;
stButton helpB;


//---------------------DropDown Lists
JComboBox schoolYearCB;
JComboBox districtCB;


	//-----------------TABLE COMPONENTS
	//-----------------------------------------------------
	JScrollPane myTblScroll = new JScrollPane();
	/**
	 * Replaced by a new JTable in every createEditableTable call, so settings put on an older
	 * instance do not carry over. run and printscreen read whichever instance is current.
	 */
	JTable myTable = new JTable();
	/**
	 * Sorting wrapper around myTblModel; the JTable is built on it, and its header mouse listener
	 * sorts by column.
	 */
	TableSorter tableSorter;
	Vector districtVectorV;
	Vector siteVectorV;
	stSpecialTableModel myTblModel;

/**
 * The progress widgets are created by showProcessingMsg for each list build and set to null by
 * closeprogobjects; the record loops update them on every record.
 */
JLabel processLabel;
JProgressBar pbar = new JProgressBar();
JDialog processDialog;
/**
 * Setup dialog. setup disposes any earlier one before building a new one, and Ok or Cancel hides
 * and clears it.
 */
JDialog setupDial;
/**
 * Instructions dialog from instruction(); Ok and Cancel in the setup dialog close it too.
 */
JDialog setupDial2;
JPanel processPanel;
JPanel processPanel2;

/**
 * The three type boxes behave as a radio group through their action handlers, and the Ok handler
 * sets datatype from whichever one is checked.
 */
JCheckBox springCB;
JCheckBox fallCB;
JCheckBox summerCB;
/**
 * When checked, codeList calls createAnnualRpt after the type's own list is built.
 */
JCheckBox inclAnnPerfRptCB;

/**
 * Set when the pk flag routes the constructor through secadd.
 */
private boolean hasKP = false;

/**
 * Most recent message dialog, kept only as a reference.
 */
showDialog myDialog;



/**
 * Checks access, loads the current year and builds the window. When access is denied it shows a
 * message and returns before jbInit, so the frame is never laid out.
 */
public stLaGearup(Master m) {
		thisFrame=this;
		thisPane=getContentPane();
		master=m;

	schoolDistrictS = master.getDistrict();
    schoolNumberS = master.getSchool();
    dlink=new DataLink(master);

    // With the pk flag "Y", secadd decides the permission and replaces the school and district;
    // otherwise the user gets "RW" and keeps the values from master.
    if(master.pk.equalsIgnoreCase("Y"))
	{
		hasKP = true;
		secadd thisAdd=new secadd(master,"Stu Master","Stumaster");
		Permit=thisAdd.passType;
		schoolNumberS = thisAdd.schoolNumberS;
		schoolDistrictS = thisAdd.schoolDistrictS;
		// A pass type of "NA" ends construction here after opening a small denial dialog, whose
		// window listener receives this frame.
		if(Permit.equals("NA"))
		{
			JDialog messWindow = new JDialog();
   			Container tempCon = messWindow.getContentPane();
   			tempCon.setLayout(new GridLayout(1,1));
   			tempCon.setBackground(panelbg);
    		PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false);
    		tempCon.add(WarningMessage);
    		messWindow.addWindowListener(new StLaGearupMessWindowListener(this));
    		messWindow.setBounds(150,250,500,50);
    		messWindow.setVisible(true);
			return;
		}
	}
	else
	{
		Permit = "RW";
	}

	// Both copies start out equal. userDistS later follows the setup combo, while
	// origDistrictNumberS keeps the starting value for refreshcombos and getDistricts.
	origDistrictNumberS = schoolDistrictS;
	userDistS = schoolDistrictS;
	try{
		// Reads the current school year. A null result becomes "", and an exception also leaves
		// userYearS at "", which later shows up as empty year lists and queries.
		getCurrYear gy = new getCurrYear(Master.getConnection());
		userYearS = gy.getDate();
		gy = null;
		if (userYearS == null)
		{
			userYearS = "";
		}
		userYearS = userYearS.trim();

	}
	catch(Exception getyr)
	{
		getyr.printStackTrace();
	}
try {
	// A failure while laying out the frame is only printed, so the frame may appear partly built.
	jbInit();
}
catch(Exception e) {
	System.out.println("Exception in constructor "+e);
	e.printStackTrace();
}
 	   }


/**
 * Today's date as MM/dd/yyyy; it is the default text of both setup date fields.
 */
public String getDate()
{
			 //Date Retrieval
			 SimpleDateFormat formatter
    = new SimpleDateFormat ("MM/dd/yyyy");
			 Date currentDate = new Date();
			 String dateString = formatter.format(currentDate);
		return dateString;
}


private String version()
{
	String ver = " 02.03.11.1 AR";
	return ver;
}


/**
 * Builds a school-year code from the year of an MM/dd/yyyy date. substring(8) keeps the last two
 * digits, and the next year is appended with two digits: "09/15/2005" gives "05" + "06" = "0506".
 * A year ending in 99 gives 100, which becomes "00", so the result is "9900".
 */
public String getCurrentYear(String curDate)
{
	NumberFormat nf = NumberFormat.getInstance();
	nf.setMinimumIntegerDigits(2);
	String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
	if (yearVal.trim().equals("100"))
	{
		yearVal = "00";
	}
	String curYear =  curDate.trim().substring(8) + "" + yearVal;
	return curYear;
}


/**
 * Mirror of getCurrentYear with the previous year first: "09/15/2005" gives "04" + "05" = "0405".
 * For a year ending in 00, the formatted -1 ("-01") becomes "99", giving "9900".
 */
public String getPreviousYear(String curDate)
{
	NumberFormat nf = NumberFormat.getInstance();
	nf.setMinimumIntegerDigits(2);
	String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
	if (yearVal.trim().equals("-01"))
	{
		yearVal = "99";
	}
	String preYear = yearVal + "" + curDate.trim().substring(8);
	return preYear;
}

/**
 * Database link created from master in the constructor; every query in this class goes through it.
 */
private DataLink dlink = null;


/**
 * Reads syschool and sydistrict from sysfile for userYearS and keeps the values of the last row
 * visited. With no rows, or when the query throws, both fields end up as empty strings.
 */
public void getschooldistrict()
{
			String sch="";
			String dis="";
			String message3 = "";
			ResultSet rs = null;
			String schdisquery = "SELECT syschool,sydistrict from sysfile where syyear= '"+userYearS+"'";
			try {
			rs = dlink.executeQuery(schdisquery,false);
			if(rs==null) System.out.println("Could not access the table, \"SYSFILE\"");
			if(!rs.first())
			{
			 		 message3 = "No records for year, " + userYearS + "!";
			 		 System.out.println(message3);
			}
			if(rs.first())
			{
					rs.first();
   				do{
				sch=rs.getString("syschool");
				if(sch!=null) sch=sch.trim();
				else sch="";
				dis=rs.getString("sydistrict");
				if(dis!=null) dis=dis.trim();
				else dis="";
			}while(rs.next());
			}
			 }
		catch (Exception ex)
		{
		if (ex != null)
			  {
			  message3 = "SQL Exception: " + ex.getMessage ();
			  System.out.println(message3);
			  }
		}
			schoolDistrictS = dis;
			schoolNumberS = sch;
		}

	/**
	 * Lays out the frame, fills the print width vectors, builds the buttons and a blank table,
	 * then opens the instructions and setup dialogs and finally the red-box help screen. The setup
	 * dialog's Ok is what starts processing.
	 */
	private void jbInit() throws Exception {

	  	   // The frame is sized to the whole screen; screenWidth is reused later for the table
	  	   // viewport and the button panel.
	  	   screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		   screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		   setSize(screenWidth, screenHeight);

	getContentPane().setBackground(panelbg);

	myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	myPanel.setBackground(panelbg);
	myPanel.add(myTablePanel,BorderLayout.CENTER);
	getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
	getContentPane().add(myPanel, BorderLayout.CENTER);
	getContentPane().add(myButtonPanel, BorderLayout.SOUTH);



	// Each print vector needs exactly one entry per header of its type, because printscreen reads
	// them by column with elementAt: 8 for FALL, 13 for SPRING and 15 for SUMMER.
	fallprtTruncWidthsV = new Vector(1, 1);
	fallprtTruncWidthsV.addElement("26");
	fallprtTruncWidthsV.addElement("10");
	fallprtTruncWidthsV.addElement("4");
	fallprtTruncWidthsV.addElement("4");
	fallprtTruncWidthsV.addElement("26");
	fallprtTruncWidthsV.addElement("35");
	fallprtTruncWidthsV.addElement("12");
	fallprtTruncWidthsV.addElement("3");

	fallprtwidthsV = new Vector(1, 1);
	fallprtwidthsV.addElement("160");
	fallprtwidthsV.addElement("70");
	fallprtwidthsV.addElement("35");
	fallprtwidthsV.addElement("35");
	fallprtwidthsV.addElement("160");
	fallprtwidthsV.addElement("220");
	fallprtwidthsV.addElement("100");
	fallprtwidthsV.addElement("30");

	springprtTruncWidthsV = new Vector(1, 1);
	springprtTruncWidthsV.addElement("26");
	springprtTruncWidthsV.addElement("10");
	springprtTruncWidthsV.addElement("3");
	springprtTruncWidthsV.addElement("6");
	springprtTruncWidthsV.addElement("65");
	springprtTruncWidthsV.addElement("3");
	springprtTruncWidthsV.addElement("4");
	springprtTruncWidthsV.addElement("4");
	springprtTruncWidthsV.addElement("4");
	springprtTruncWidthsV.addElement("11");
	springprtTruncWidthsV.addElement("4");
	springprtTruncWidthsV.addElement("4");
	springprtTruncWidthsV.addElement("5");

	springprtwidthsV = new Vector(1, 1);
	springprtwidthsV.addElement("160");
	springprtwidthsV.addElement("70");
	springprtwidthsV.addElement("30");
	springprtwidthsV.addElement("50");
	springprtwidthsV.addElement("350");
	springprtwidthsV.addElement("35");
	springprtwidthsV.addElement("40");
	springprtwidthsV.addElement("40");
	springprtwidthsV.addElement("40");
	springprtwidthsV.addElement("80");
	springprtwidthsV.addElement("35");
	springprtwidthsV.addElement("35");
	springprtwidthsV.addElement("50");


	summerprtTruncWidthsV = new Vector(1, 1);
	summerprtTruncWidthsV.addElement("26");
	summerprtTruncWidthsV.addElement("10");
	summerprtTruncWidthsV.addElement("3");
	summerprtTruncWidthsV.addElement("6");
	summerprtTruncWidthsV.addElement("30");
	summerprtTruncWidthsV.addElement("3");
	summerprtTruncWidthsV.addElement("4");
	summerprtTruncWidthsV.addElement("4");
	summerprtTruncWidthsV.addElement("4");
	summerprtTruncWidthsV.addElement("11");
	summerprtTruncWidthsV.addElement("4");
	summerprtTruncWidthsV.addElement("4");
	summerprtTruncWidthsV.addElement("6");
	summerprtTruncWidthsV.addElement("12");
	summerprtTruncWidthsV.addElement("30");

	summerprtwidthsV = new Vector(1, 1);
	summerprtwidthsV.addElement("160");
	summerprtwidthsV.addElement("70");
	summerprtwidthsV.addElement("30");
	summerprtwidthsV.addElement("70");
	summerprtwidthsV.addElement("180");
	summerprtwidthsV.addElement("35");
	summerprtwidthsV.addElement("40");
	summerprtwidthsV.addElement("40");
	summerprtwidthsV.addElement("40");
	summerprtwidthsV.addElement("80");
	summerprtwidthsV.addElement("35");
	summerprtwidthsV.addElement("35");
	summerprtwidthsV.addElement("50");
	summerprtwidthsV.addElement("80");
	summerprtwidthsV.addElement("80");




//For Table Headers
	myTblHeadersV = new Vector(1, 1);
	// The FALL header names are loaded first, so the blank table built just below gets eight empty
	// cells per row.
	for(int i=0;i<fallheaders.length;i++)
	{
		myTblHeadersV.addElement(fallheaders[i]);
	}

			// Buttons must exist before the frame is shown, because they are added to
			// myButtonPanel here.
			setButtons();



    myTablePanel.setBackground(panelbg);
	JLabel nameL = new JLabel("LaGearup Library File System",JLabel.LEADING);
	nameL.setForeground(java.awt.Color.red);
	myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    // getSite runs here with userDistS still equal to the starting district and userYearS from
    // getCurrYear, so the title shows the site for those values.
    setTitle( "LaGearup Library File System  Site: " + schoolNumberS+" "+getSite()+  "   stLaGearup  " +getVersion());


			myTablePanel.add(myTblScroll, null);
			myTablePanel.setBackground(panelbg);
			myTblScroll.getViewport().add(myTable, null);
	    	// The frame is shown before the blank table is built, which lets createEditableTable
	    	// read a real height from myPanel.
	    	setVisible(true);

//---------Setup Base Data Window-------------
	createBlankTable(0,getContentPane());

	// Instructions open before the setup dialog so they sit beside it. Both dialogs are non-modal,
	// so jbInit carries on.
	instruction();

	setup();
//-----------CLOSE--------------------
	addWindowListener(new WindowAdapter()
	{
    		// Closing the frame clears every field through closeall before disposing. That also
    		// sets myThread to null, so a running worker stops at its next record check.
    		public void windowClosing(WindowEvent e)
    		{
    			closeall();
				thisFrame.setVisible(false);
				thisFrame = null;
				dispose();
			}
    	});
	// Shows the help text read from "[helpstLaGearup]" in a red box; a failure only shows a dialog
	// and the frame stays usable.
	scUtility scu = new scUtility();
try {
	scUtility utility = scu;
	String msg = utility.readFile("[helpstLaGearup]");
	utility = scu;
	utility.showRedBox(this,msg,"Interface For LaGearup  12/07/2005",600,400,true,true);
	}
	catch(Exception showseplaceredboxex)
	{
		System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
		new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
	}
try {
	scu = null;
	}
	catch(Exception closescu)
	{

	}
    }





/**
 * Builds two rows of empty strings, one cell per current header, and shows them through
 * createEditableTable. Only i == 0 does anything; any other value leaves the table as it was.
 */
void createBlankTable(int i, Container inpane)
{
try {
	Vector colsV = new Vector(1, 1);

	Vector cols2V = new Vector(1, 1);

	Vector blankTableV = new Vector(1, 1);

	//blank line add to table
	colsV = new Vector(1, 1);

	if(i == 0)
	{
		for(int y = 0;y < myTblHeadersV.size();y++)
		{
			colsV.addElement("");
			cols2V.addElement("");
		}
	}
	blankTableV.addElement(colsV);
	blankTableV.addElement(cols2V);


	if(i == 0)
	{
		createEditableTable(blankTableV,inpane);
	}
	}
   catch(Exception clearScnEx)
   {
   			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
   }

}

  /**
   * Rebuilds the whole table view from rows (each a Vector of cell values) and datatype. Headers,
   * model, sorter, column sizing, Excel adapter, title label and a freshly sized scroll pane all
   * replace the previous ones.
   */
  void createEditableTable(Vector tablesInfoV, Container inpane)
  {
    try
    {
     // The old scroll pane must come out before the new one is added; otherwise both would sit in
     // the panel.
     try { myTablePanel.remove(myTblScroll); }
     catch (Exception scrollRmEx) { }
     
     myTable.removeAll();
     myTablePanel.revalidate();
     myTablePanel.repaint();

     // Headers follow datatype; when it is none of the three types the vector stays empty.
     myTblHeadersV = new Vector();
     if (datatype.equals("SPRING"))
       for (int i = 0; i < springheaders.length; i++) myTblHeadersV.addElement( springheaders[i] );
     else if (datatype.equals("FALL"))
       for (int i = 0; i < fallheaders.length; i++) myTblHeadersV.addElement( fallheaders[i] );
     else if (datatype.equals("SUMMER"))
       for (int i = 0; i < summerheaders.length; i++) myTblHeadersV.addElement( summerheaders[i] );

     myTblModel  = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
     tableSorter = new TableSorter(myTblModel); // Create a sorting model.
     // The JTable reads through the sorter, so header clicks reorder the view without changing
     // myTblModel.
     myTable     = new JTable(tableSorter);     // Instantiate a new JTable using the sorting model as our TableModel
     myTable.getTableHeader().setReorderingAllowed(false); // Turn off the fact a user can move a column around

     // The later setSelectionMode call on the table switches this to single-row selection.
     myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

     tableSorter.addMouseListenerToHeaderInTable(myTable); // Add a Sorter Listener for the JTable Columns

     // Column styling matches the type; an unknown or empty type falls back to the FALL sizing.
     if (datatype.equals("FALL"))
       setColumnSizes(myTable);
     else if (datatype.equals("SPRING"))
       setColumnSizes2(myTable);
     else if (datatype.equals("SUMMER"))
       setColumnSizes3(myTable);
     else
       setColumnSizes(myTable);

     // Engage our Excel Adapter
     try { new ExcelAdapter(myTable); }
     catch (Exception setexceladapter)
     { System.out.println("exception setexceladapter is:  "+setexceladapter);
       // Failing to attach the adapter only shows a dialog; the table is still shown.
       myDialog = new showDialog(inpane, "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(), true );
     }

     JLabel nameL = new JLabel("LAGEARUP FILE FOR " + datatype + " DATA COLLECTION ",SwingConstants.LEADING);
     myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

     nameL.setForeground(Color.red);
     myProgNamePanel.removeAll();
     myProgNamePanel.add(nameL);
     myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      /*
       *  Size the table view from the panel height, with a minimum height
       */
      int ttlHI = 450+2;
      // Viewport height is the panel height, floored at 452, minus 50, floored at 402. A 700-pixel
      // panel gives 650; a 300-pixel panel is raised to 452 and gives 402.
      try { ttlHI = myPanel.getHeight(); } catch (Exception compttltblheight)
       { System.out.println("exception compttltblheight is:  "+compttltblheight.toString());
         compttltblheight.printStackTrace();
       }
      if (ttlHI < 450+2) ttlHI = 450+2;
      ttlHI -= 50;
      if (ttlHI < 400+2) ttlHI = 400+2;
     // The table asks for the screen width less 40 and the computed height less 10, so 650 becomes
     // a 640-pixel viewport.
     myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth-40,ttlHI-10));
     myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

     /*
       *   Place the scrollable table into the pane
       */
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();
  }
  catch(Exception allEx) { System.out.println("in 'createScreensTable354', exception allEx is: "+allEx.toString()); }
}

   /**
    * Styles each FALL column from parallel arrays indexed by column position: background color,
    * tooltip, then minimum, maximum and preferred width, with the preferred value also set as the
    * current width. The arrays hold eight entries, so a model with more columns throws at index 8
    * and the catch leaves the remaining columns with default settings.
    */
   public void setColumnSizes(JTable inTable)
   {
    try
    {
     TableColumn column = null;
     int         numCols = inTable.getModel().getColumnCount();

     // One color per FALL column, cycling blue, sand, green, avocado.
     Color color [] = { blueColor, sand, greenColor,avocado, blueColor, sand, greenColor,avocado };

     String[] toolTip       = { "Student Name","Student SSN","Student Ethnicity","Gender","Parent/Guardian Name","Address","Phone","Grade" };

     Vector minArrayV  = new Vector(1,1);
     Vector maxArrayV  = new Vector(1,1);
     Vector preArrayV  = new Vector(1,1);


     // Minimum widths for the eight FALL columns in header order; the maximums and preferred
     // widths that follow use the same order.
     minArrayV.addElement("30");
     minArrayV.addElement("20");
     minArrayV.addElement("20");
     minArrayV.addElement("5");
     minArrayV.addElement("20");
     minArrayV.addElement("35");
     minArrayV.addElement("10");
     minArrayV.addElement("10");
     maxArrayV.addElement("200");
     maxArrayV.addElement("220");
     maxArrayV.addElement("220");
     maxArrayV.addElement("220");
     maxArrayV.addElement("340");
     maxArrayV.addElement("320");
     maxArrayV.addElement("220");
     maxArrayV.addElement("220");
     preArrayV.addElement("150");
     preArrayV.addElement("80");
     preArrayV.addElement("40");
     preArrayV.addElement("40");
     preArrayV.addElement("140");
     preArrayV.addElement("340");
     preArrayV.addElement("80");
     preArrayV.addElement("30");
     
     for (int ii=0; ii<numCols; ii++)
     {
      column = inTable.getColumnModel().getColumn(ii);

      if (column != null)
      {
        // A new renderer for each column lets every column carry its own background and tooltip.
        DefaultTableCellRenderer render = new DefaultTableCellRenderer();

        render.setBackground(color[ii]);
        render.setToolTipText(toolTip[ii]);

        column = inTable.getColumnModel().getColumn(ii);
        column.setCellRenderer(render);

        String pvalS = minArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        int pvalI = Functions.atoi(pvalS);
        column.setMinWidth(pvalI);
        pvalS = maxArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setMaxWidth(pvalI);
        pvalS = preArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setPreferredWidth(pvalI);
        // Setting the width together with the preferred width makes the column start at the
        // preferred size.
        column.setWidth(pvalI);
       }
     }
    }
    catch (Exception e)
    { System.out.println("in setColumnSizes for inTable, Exception e is: " + e); }
  }

  /**
   * Same styling loop for the thirteen SPRING columns, whose arrays hold thirteen entries each.
   */
  public void setColumnSizes2(JTable inTable)
   {
    try
    {
     TableColumn column = null;
     int         numCols = inTable.getModel().getColumnCount();

     String[] toolTip       = { "Student Name","Student SSN","Grade","1st Semester GPA",
                                "Courses enrolled for 1st semester: ' coursename grade: semester; '", "Unexcused Absences 1st Semester",
                                "In School Suspensions 1st Semester","Out Of School Suspensions 1st Semester","Expulsions 1st Semester","Leave date of student (if student left)",
                                "Ethnic code","Gender of student","Lunch code if free/reduced/rejected" };

     // Colors for the thirteen SPRING columns in header order.
     Color color [] = { blueColor, sand, greenColor,yellowColor,avocado,adobe, blueColor, sand, greenColor,yellowColor, blueColor, sand,greenColor };

     Vector minArrayV  = new Vector(1,1);
     Vector maxArrayV  = new Vector(1,1);
     Vector preArrayV  = new Vector(1,1);


     // Every SPRING column except the name shares a minimum of 5. The course column gets the
     // largest maximum (1000) because it holds the joined course list.
     minArrayV.addElement("30");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     maxArrayV.addElement("350");
     maxArrayV.addElement("100");
     maxArrayV.addElement("100");
     maxArrayV.addElement("100");
     maxArrayV.addElement("1000");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     preArrayV.addElement("150");
     preArrayV.addElement("80");
     preArrayV.addElement("40");
     preArrayV.addElement("70");
     preArrayV.addElement("150");
     preArrayV.addElement("70");
     preArrayV.addElement("70");
     preArrayV.addElement("70");
     preArrayV.addElement("30");
     preArrayV.addElement("70");
     preArrayV.addElement("30");
     preArrayV.addElement("30");
     preArrayV.addElement("50");

     for (int ii=0; ii<numCols; ii++)
     {
      column = inTable.getColumnModel().getColumn(ii);

      if (column != null)
      {
        DefaultTableCellRenderer render = new DefaultTableCellRenderer();

        render.setBackground(color[ii]);
        render.setToolTipText(toolTip[ii]);

        column = inTable.getColumnModel().getColumn(ii);
        column.setCellRenderer(render);

        String pvalS = minArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        int pvalI = Functions.atoi(pvalS);
        column.setMinWidth(pvalI);
        pvalS = maxArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setMaxWidth(pvalI);
        pvalS = preArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setPreferredWidth(pvalI);
        column.setWidth(pvalI);
       }
     }
    }
    catch (Exception e)
    { System.out.println("in setColumnSizes2 for inTable, Exception e is: " + e); }
  }

  /**
   * Same loop for the fifteen SUMMER columns: the SPRING set plus birth date and
   * promoted/retained.
   */
  public void setColumnSizes3(JTable inTable)
   {
    try
    {
     TableColumn column = null;
     int         numCols = inTable.getModel().getColumnCount();

     Color color [] = { blueColor, sand, greenColor,yellowColor,avocado,adobe, blueColor, sand, greenColor,yellowColor, blueColor, sand,greenColor,yellowColor, blueColor };
     String[] toolTip =     { "Student Name","Student SSN","Grade","Cumulative GPA",
                              "Courses enrolled for year: ' coursename grade: semester; '", "Unexcused Absences",
                              "In School Suspensions","Out Of School Suspensions","Expulsions","Leave date of student (if student left)",
                              "Ethnic code","Gender of student","Lunch code if free/reduced/rejected","Student Birthdate","Promoted / Retained Status" };

     Vector minArrayV  = new Vector(1,1);
     Vector maxArrayV  = new Vector(1,1);
     Vector preArrayV  = new Vector(1,1);


     minArrayV.addElement("30");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     minArrayV.addElement("5");
     // The two extra SUMMER columns (birth date, promoted/retained) get a minimum of 30 and a
     // maximum of 100.
     minArrayV.addElement("30");
     minArrayV.addElement("30");
     maxArrayV.addElement("350");
     maxArrayV.addElement("100");
     maxArrayV.addElement("100");
     maxArrayV.addElement("100");
     maxArrayV.addElement("1000");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("350");
     maxArrayV.addElement("100");
     maxArrayV.addElement("100");
     preArrayV.addElement("150");
     preArrayV.addElement("80");
     preArrayV.addElement("40");
     preArrayV.addElement("70");
     preArrayV.addElement("150");
     preArrayV.addElement("70");
     preArrayV.addElement("70");
     preArrayV.addElement("70");
     preArrayV.addElement("30");
     preArrayV.addElement("70");
     preArrayV.addElement("30");
     preArrayV.addElement("30");
     preArrayV.addElement("50");
     preArrayV.addElement("100");
     preArrayV.addElement("80");

     for (int ii=0; ii<numCols; ii++)
     {
      column = inTable.getColumnModel().getColumn(ii);

      if (column != null)
      {
        DefaultTableCellRenderer render = new DefaultTableCellRenderer();

        render.setBackground(color[ii]);
        render.setToolTipText(toolTip[ii]);

        column = inTable.getColumnModel().getColumn(ii);
        column.setCellRenderer(render);

        String pvalS = minArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        int pvalI = Functions.atoi(pvalS);
        column.setMinWidth(pvalI);
        pvalS = maxArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setMaxWidth(pvalI);
        pvalS = preArrayV.elementAt(ii).toString();
        if (pvalS == null) pvalS = "3";
        pvalS  = pvalS.trim();
        pvalI  = Functions.atoi(pvalS);
        column.setPreferredWidth(pvalI);
        column.setWidth(pvalI);
       }
     }
    }
    catch (Exception e)
    { System.out.println("in setColumnSizes3 for inTable, Exception e is: " + e); }
  }

    /**
     * This method opens the screen for the user to set up the extract
     * @exception Displays error dialog if a problem is encountered opening the
     * Setup Screen
     */
    void setup() throws IOException {
        // Builds the non-modal setup dialog, reloads the saved choices from
        // txt/stLaGearupsetup.txt and wires Ok to store them and start the worker thread. The
        // flags are cleared first, so the next run reads the switches and schedule rows again for
        // a possibly different year and district.
        try {
            crsreaderrdispBool = false;
            crsallreaderrdispBool = false;
            switchesreadBool = false;
            criticalErrorBool = false;
            schedprdreadBool = false;
            //  Make setup dialog
            try {
                // Only one setup dialog may exist; any earlier one is disposed before a new one is
                // created.
                if (setupDial != null) {
                    setupDial.setVisible(false);
                    setupDial.dispose();
                    setupDial = null;
                }
            } catch (Exception remo) {
                remo.printStackTrace();
            }
            setupDial = new JDialog(this, "Setup Box  " + getVersion(), false);
            setupDial.setBackground(panelbg);
            JLabel blanklab = new JLabel("          ");
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            // Nine rows, one per panel added at the end: year, district, school, grades, dates,
            // type, annual report, file location, buttons.
            tempCon.setLayout(new GridLayout(9, 1));
            setupDial.setBackground(panelbg);
            // These fill districtVectorV and siteVectorV from the sponsor table; the combos below
            // are filled by SetupBoxes instead.
            District();
            Site();
            JPanel panel1 = new JPanel();
            panel1.setBackground(panelbg);
            JPanel panel2 = new JPanel();
            panel2.setBackground(panelbg);
            JPanel panel3 = new JPanel();
            panel3.setBackground(panelbg);
            JPanel panel4 = new JPanel();
            panel4.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            JPanel panel88 = new JPanel();
            panel88.setBackground(panelbg);
            JPanel panel89 = new JPanel(new GridLayout(1, 4));
            panel89.setBackground(panelbg);
            JPanel annualPanel = new JPanel(new GridLayout(1, 1));
            annualPanel.setBackground(panelbg);
            // Creates schoolYearCB and districtCB, which the listeners and panels below use, so it
            // must run before them.
            SetupBoxes(userYearS, userDistS);
            /*
            *Year
            */
            JLabel yeare = new JLabel("SCHOOL YEAR:     ");
            yeare.setForeground(yellowColor);
            panel88.add(yeare);
            panel88.add(schoolYearCB);
            schoolYearCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // A year change reloads the district list for that year, keeping
                        // origDistrictNumberS selected when it is present, and clears the school
                        // field.
                        String tyrS = schoolYearCB.getSelectedItem().toString();
                        if (tyrS == null) {
                            tyrS = "";
                        }
                        tyrS = tyrS.trim();
                        // Refresh combos
                        refreshcombos(tyrS, origDistrictNumberS, true, true);
                    } catch (Exception schoolYearCBActionerr) {
                        System.out.println("exception schoolYearCBActionerr is:  " + schoolYearCBActionerr);
                        schoolYearCBActionerr.printStackTrace();
                    }
                }
            });
            /*
            *District
            */
            districtCB.addActionListener(new ActionListener() {
                // A district change only clears the school field; the district list itself stays
                // as it is.
                public void actionPerformed(ActionEvent e) {
                    try {
                        //  User has selected a different district
                        String tyrS = schoolYearCB.getSelectedItem().toString();
                        if (tyrS == null) {
                            tyrS = "";
                        }
                        tyrS = tyrS.trim();
                        // Refresh combos
                        refreshcombos(tyrS, origDistrictNumberS, false, true);
                    } catch (Exception districtCBActionerr) {
                        System.out.println("exception districtCBActionerr is:  " + districtCBActionerr);
                        districtCBActionerr.printStackTrace();
                    }
                }
            });
            /*
            *School
            */
            setupschT = new JTextField();
            String setupschtipS = "<html><body>SCHOOL:<br><br> Click to select your school number.<br><br></body></html>";
            setupschT.setToolTipText(setupschtipS);
            // The field is not editable, so a school can only come from the miscSchoolList picker.
            setupschT.setEditable(false);
            setupschT.setPreferredSize(new Dimension(100, 22));
            setupschT.setText(schoolNumberS);
            setupschT.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    String tyrS = schoolYearCB.getSelectedItem().toString();
                    if (tyrS == null) {
                        tyrS = "";
                    }
                    tyrS = tyrS.trim();
                    String tdistS = districtCB.getSelectedItem().toString();
                    if (tdistS == null) {
                        tdistS = "";
                    }
                    tdistS = tdistS.trim();
                    // The picker is opened for the year and district currently in the combos, and
                    // its returned text replaces the field.
                    miscSchoolList msl = new miscSchoolList(master, setupDial, tyrS, tdistS, false, false);
                    setupschT.setText(msl.getString());
                    try {
                        msl.dispose();
                        msl = null;
                    } catch (Exception closemsl) {
                        closemsl.printStackTrace();
                    }
                }
            });
            JLabel dis = new JLabel("DISTRICT:              ");
            dis.setForeground(yellowColor);
            panel3.add(dis);
            // Display combo boxes
            panel3.add(districtCB);
            JLabel school = new JLabel("SCHOOL:           ");
            school.setForeground(yellowColor);
            panel4.add(school);
            panel4.add(setupschT);
            /*
            *Grades
            */
            JLabel grad = new JLabel("INCLUDE GRADES:    ");
            grad.setForeground(yellowColor);
            panel2.add(grad);
            // Grade choices; "" and "-1" come first, and the defaults below select "-1" through
            // "12".
            String[] trans = {"", "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
            Choice gradeFrom = new Choice();
            gradeFrom.setBackground(yellowColor);
            for (int s = 0; s < trans.length; s++) {
                gradeFrom.addItem(trans[s]);
            }
            gradeFrom.select("-1");
            Choice gradeTo = new Choice();
            for (int s = 0; s < trans.length; s++) {
                gradeTo.addItem(trans[s]);
            }
            gradeTo.select("12");
            gradeTo.setBackground(yellowColor);
            panel2.add(gradeFrom);
            JLabel to7 = new JLabel("   THRU:   ");
            to7.setForeground(yellowColor);
            panel2.add(to7);
            panel2.add(gradeTo);
            panel2.add(new Label("    "));
            /*
            *Date Range
            */
            PAMSLabel DateFromL = new PAMSLabel("DATE FROM:");
            DateFromL.setForeground(yellowColor);
            // Both dates default to today and are then overwritten by the saved setup file when it
            // loads.
            final JTextField DateFromTF = new JTextField(getDate().trim(), 8);
            String dateftipS = "<html><body>DATE FROM: <br><br> Enter the starting date for the attendance," + "<br>and discipline records to process." + "<br><br>Example, the SPRING report requests records" + "<br>for the first semester, so use the FALL`s" + "<br>starting date." + "<br><br></body></html>";
            DateFromTF.setToolTipText(dateftipS);
            // Clicking the field runs showDate, which reformats whatever was typed into the field.
            DateFromTF.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    showDate(DateFromTF);
                }
            });
            DateFromTF.setBackground(yellowColor);
            PAMSLabel DateToL = new PAMSLabel(" TO:");
            DateToL.setForeground(yellowColor);
            final JTextField DateToTF = new JTextField(getDate().trim(), 8);
            String datettipS = "<html><body>DATE TO: <br><br> Enter the ending date for the attendance," + "<br>and discipline records to process." + "<br><br>Example, the SPRING report requests records" + "<br>for the first semester, so use the FALL`s" + "<br>ending date." + "<br><br></body></html>";
            DateToTF.setToolTipText(datettipS);
            DateToTF.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    showDate(DateToTF);
                }
            });
            DateToTF.setBackground(yellowColor);
            panel1.add(DateFromL);
            panel1.add(DateFromTF);
            panel1.add(DateToL);
            panel1.add(DateToTF);
            JLabel DataTypeL = new JLabel("DATA-TYPE:");
            DataTypeL.setForeground(yellowColor);
            // All three boxes start unchecked; the saved datatype or a click checks exactly one.
            fallCB = new JCheckBox("FALL", false);
            fallCB.setBackground(panelbg);
            fallCB.setForeground(yellowColor);
            springCB = new JCheckBox("SPRING", false);
            springCB.setBackground(panelbg);
            springCB.setForeground(yellowColor);
            summerCB = new JCheckBox("SUMMER", false);
            summerCB.setBackground(panelbg);
            summerCB.setForeground(yellowColor);
            panel89.add(DataTypeL);
            panel89.add(fallCB);
            panel89.add(springCB);
            panel89.add(summerCB);
            /*
            *Include Annual Performance Report (5-files) check box
            */
            inclAnnPerfRptCB = new JCheckBox("INCLUDE ANNUAL RPT FOR 8th/9th GRADERS", false);
            // The annual report files come from createAnnualRpt, which writes to exportDirectoryS.
            inclAnnPerfRptCB.setToolTipText("<html>Select to INCLUDE creation of 5 'Annual Performance<br>" + "Report' files for 8th and 9th graders.<br><br>Exports to your selected folder</end>");
            inclAnnPerfRptCB.setBackground(panelbg);
            inclAnnPerfRptCB.setForeground(yellowColor);
            annualPanel.add(inclAnnPerfRptCB);
            /*
            *Location for saved files
            */
            springCB.addActionListener(new ActionListener() {
                // Each box's handler unchecks the other two and sets datatype.
                public void actionPerformed(ActionEvent ae) {
                    springCB_actionPerformed(ae);
                }
            });
            fallCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    fallCB_actionPerformed(ae);
                }
            });
            summerCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    summerCB_actionPerformed(ae);
                }
            });
            JLabel enter = new JLabel("LAGEARUP FILE LOCATION:   ");
            enter.setForeground(yellowColor);
            final JFileChooser fc = new JFileChooser();
            panel9.add(enter);
            // The field starts with the remembered listName and is replaced by the chooser's pick
            // or by the saved setup file.
            final JTextField list = new JTextField(listName, 30);
            list.setBackground(yellowColor);
            list.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        fc.setDialogTitle("Export LaGearup Data TO:");
                        fc.setSelectedFile(new File(listName));
                    } catch (Exception setsavename) {
                        System.out.println("exception setsavename is:  " + setsavename.toString());
                    }
                    // Only an approved choice in the save dialog changes the field and
                    // exportDirectoryS.
                    int returnVal = fc.showSaveDialog(stLaGearup.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fc.getSelectedFile();
                        System.out.println(file.getName() + "file name" + file.getAbsolutePath());
                        // The folder is the absolute path with the file name cut off:
                        // "C:\out\gear.txt" minus "gear.txt" leaves "C:\out\", keeping its
                        // trailing separator.
                        exportDirectoryS = "";
                        try {
                            //  Get the path, since we will want to use this to export other files
                            exportDirectoryS = file.getAbsolutePath().substring(0, file.getAbsolutePath().length() - file.getName().length());
                        } catch (Exception getpath) {
                            getpath.printStackTrace();
                        }
                        list.setText(file.getAbsolutePath());
                    }
                }
            });
            panel9.add(list);
            panel9.add(new JLabel("                      "));
            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);
            /*
            *File setup
            */
            try {
                // The saved file holds one value per line in the order the Ok handler writes them:
                // district twice, school list twice, year, date from, date to, type, file name,
                // grade to, grade from. The first five lines are read but not applied. A missing
                // file throws, and the catch keeps the defaults already set; a file that ends
                // early can stop the load partway.
                DataInputStream in = new DataInputStream(new FileInputStream("txt/stLaGearupsetup.txt"));
                // Read the original district number by the use
                String tmpS = in.readLine();
                // Read the district number
                tmpS = in.readLine();
                // Read the original list of schools chosen for extract
                tmpS = in.readLine();
                // Read the list of schools chosen for extract
                tmpS = in.readLine();
                // Read the school year
                tmpS = in.readLine();
                // Saved dates go into the fields exactly as stored, without passing through
                // showDate.
                dateFrom = in.readLine();
                DateFromTF.setText(dateFrom);
                dateTo = in.readLine();
                DateToTF.setText(dateTo);
                // A saved type checks the matching box; anything else leaves all three unchecked.
                datatype = in.readLine();
                if (datatype.equals("FALL")) {
                    fallCB.setSelected(true);
                    springCB.setSelected(false);
                    summerCB.setSelected(false);
                } else if (datatype.equals("SPRING")) {
                    fallCB.setSelected(false);
                    springCB.setSelected(true);
                    summerCB.setSelected(false);
                } else if (datatype.equals("SUMMER")) {
                    fallCB.setSelected(false);
                    springCB.setSelected(false);
                    summerCB.setSelected(true);
                } else {
                    fallCB.setSelected(false);
                    springCB.setSelected(false);
                    summerCB.setSelected(false);
                }
                // Name that the user selected for extract files.
                listName = in.readLine();
                // The field shows the saved path, and the folder for the annual files is derived
                // from it just below.
                list.setText(listName);
                try {
                    // Try to get the path, so we can use it to export other files
                    String separatorS = "/";
                    // Cuts characters until the text ends with the separator, using a backslash
                    // when the name contains one and a slash otherwise: "/home/u/gear.txt" gives
                    // "/home/u/". A name with no separator shrinks to "", and substring then
                    // throws, leaving exportDirectoryS unchanged.
                    String tmpfileS = listName;
                    // This will work for windows
                    if (listName.contains("\\")) {
                        separatorS = "\\";
                    }
                    while (!tmpfileS.endsWith(separatorS)) {
                        tmpfileS = tmpfileS.substring(0, tmpfileS.length() - 1);
                    }
                    exportDirectoryS = tmpfileS;
                } catch (Exception getdir) {
                    getdir.printStackTrace();
                }
                // Grades are stored "to" first, then "from". A saved value that is not among the
                // choices leaves that choice at its default.
                gradeTO = in.readLine();
                gradeTo.select(gradeTO);
                gradeFROM = in.readLine();
                gradeFrom.select(gradeFROM);
                in.close();
            } catch (Exception ie) {
                // Reached on the first run, or whenever the file cannot be read; the dialog still
                // opens with its defaults.
                System.out.println("LaGearup setup file doesnot exist");
            }
            stButton okay = new stButton("Ok");
            stButton cancel = new stButton("Cancel");
            // Ok reads every setup control into the shared fields, saves them, closes the dialogs
            // and starts the worker thread. An empty file name, or an empty year, district or
            // school, returns early and leaves the dialog open.
            okay.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    //  Reset this flag, as this is a fresh start
                    criticalErrorBool = false;
                    //  Get user's name for the LaGearup file
                    listName = list.getText().trim();
                    //  User must choose a location and name for the LaGearup files.
                    if (listName.equals("")) {
                        // A warning is shown and the dialog stays open so a file can still be
                        // chosen.
                        JOptionPane.showMessageDialog(stLaGearup.this, "You must choose a file location and name", "Alter", JOptionPane.WARNING_MESSAGE);
                        return;
                    }
                    // Year and district come from the combos; the school list comes from the
                    // read-only field.
                    userYearS = schoolYearCB.getSelectedItem().toString();
                    if (userYearS == null) {
                        userYearS = "";
                    }
                    userYearS = userYearS.trim();
                    userDistS = districtCB.getSelectedItem().toString();
                    if (userDistS == null) {
                        userDistS = "";
                    }
                    userDistS = userDistS.trim();
                    schoolListS = setupschT.getText();
                    if (schoolListS == null) {
                        schoolListS = "";
                    }
                    schoolListS = schoolListS.trim();
                    // All three values are needed because every student, schedule and switch query
                    // binds them.
                    if (userYearS.equals("") ||
                            userDistS.equals("") ||
                            schoolListS.equals("")) {
                        myDialog = new showDialog(getContentPane(), "You must select a year, district, and school", true);
                        return;
                    }
                    // The stored school list is whatever formatCSV returns; the splitting helpers
                    // later cut it at commas and strip surrounding single quotes.
                    schoolListS = StringUtil.formatCSV(schoolListS);
                    // Grade range to process
                    gradeTO = gradeTo.getSelectedItem().toString();
                    // Choice values are kept as text; codeList parses both grades when it binds
                    // them.
                    gradeFROM = gradeFrom.getSelectedItem().toString();
                    dateFrom = DateFromTF.getText().trim();
                    dateTo = DateToTF.getText().trim();
                    // Exactly one checked box sets datatype. With several checked, none of these
                    // branches match and datatype keeps its previous value; with none checked it
                    // is cleared, so codeList warns and stops.
                    if ((springCB.isSelected()) &&
                            (fallCB.isSelected() == false) &&
                            (summerCB.isSelected() == false)) {
                        datatype = "SPRING";
                    }
                    if ((fallCB.isSelected()) &&
                            (springCB.isSelected() == false) &&
                            (summerCB.isSelected() == false)) {
                        datatype = "FALL";
                    }
                    if ((fallCB.isSelected() == false) &&
                            (springCB.isSelected() == false) &&
                            (summerCB.isSelected())) {
                        datatype = "SUMMER";
                    }
                    if ((fallCB.isSelected() == false) && (springCB.isSelected() == false) && (summerCB.isSelected() == false)) {
                        datatype = "";
                    }
                    try {
                        // Overwrites the setup file in the layout the loader reads, plus three
                        // trailing empty lines. A write failure is only printed, and processing
                        // continues.
                        DataOutputStream out = new DataOutputStream(new FileOutputStream("txt/stLaGearupsetup.txt"));
                        out.writeBytes(userDistS + "\n" + userDistS + "\n");
                        out.writeBytes(schoolListS + "\n" + schoolListS + "\n" + userYearS + "\n");
                        out.writeBytes(dateFrom + "\n" + dateTo + "\n");
                        out.writeBytes(datatype + "\n" + listName + "\n");
                        out.writeBytes(gradeTO + "\n" + gradeFROM + "\n");
                        out.writeBytes("\n" + "\n" + "\n");
                        out.close();
                    } catch (Exception ie) {
                        System.out.println("LaGearup setup file not created");
                    }
                    // setupDial is hidden before setupDial2 is touched, so a missing instructions
                    // dialog only skips the rest of this block.
                    try {
                        setupDial.setVisible(false);
                        setupDial = null;
                        setupDial2.setVisible(false);
                        setupDial2 = null;
                    } catch (Exception closesetupdial) {
                    }
                    // Starts the worker thread; everything after this happens in run.
                    startprocessing();
                }
            });
            // Cancel closes both dialogs but leaves the current table and fields unchanged.
            cancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        setupDial2.setVisible(false);
                        setupDial2.dispose();
                        setupDial2 = null;
                    } catch (Exception closed2) {
                    }
                    try {
                        setupDial.setVisible(false);
                        setupDial.dispose();
                        setupDial = null;
                    } catch (Exception closesetupdial) {
                    }
                }
            });
            southPanel.add(okay);
            southPanel.add(cancel);
            tempCon.add(panel88);
            tempCon.add(panel3);
            tempCon.add(panel4);
            tempCon.add(panel2);
            tempCon.add(panel1);
            tempCon.add(panel89);
            tempCon.add(annualPanel);
            tempCon.add(panel9);
            tempCon.add(southPanel);
            tempCon.setBackground(panelbg);
            // The setup dialog sits to the right of the instructions dialog, which instruction
            // places at x 10 with width 415.
            setupDial.setBounds(435, 150, 360, 435);
            setupDial.setVisible(true);
        } catch (Exception setupEx) {
            //  Log error
            System.out.println("in 'PhotoDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            setupEx.printStackTrace();
            myDialog = new showDialog(getContentPane(), "Unable to show the photo screen. \n 23Error: " + setupEx, true);
        }
    }

	/**
	 * Clicking a box toggles it before this handler runs, so re-selecting it here keeps one box
	 * checked even when the user clicks the one already checked. The other two are cleared and
	 * datatype follows.
	 */
	private void fallCB_actionPerformed(ActionEvent e)
	{
       if(e.getSource() == fallCB)
       {
           fallCB.setSelected(true);
           springCB.setSelected(false);
           summerCB.setSelected(false);
           datatype="FALL";
       }
	}

	/**
	 * Same radio-group handling for the SPRING box.
	 */
	private void springCB_actionPerformed(ActionEvent e)
	{
       if(e.getSource() == springCB)
       {
           springCB.setSelected(true);
           fallCB.setSelected(false);
           summerCB.setSelected(false);
           datatype="SPRING"; 
       }
	}

	/**
	 * Same radio-group handling for the SUMMER box.
	 */
	private void summerCB_actionPerformed(ActionEvent e)
	{
       if(e.getSource() == summerCB)
       {
           summerCB.setSelected(true);
           fallCB.setSelected(false);
           springCB.setSelected(false);
           datatype="SUMMER";
       }
	}

    /**
     * Normalizes the field text to slashed form, then passes it through GetADate, FormatDate and
     * MiscFunctions.makeDate, whose result replaces the field. Six digits "091505" become
     * "09/15/05"; eight digits without a slash, "09152005", become "09/15/2005"; ten characters
     * keep positions 0-1, 3-4 and 6 onward, so "09-15-2005" becomes "09/15/2005".
     */
    private void showDate(JTextField datetxt)
    {
        String curDateStr=datetxt.getText();
        if(curDateStr.length()==6)
        {
             String month=curDateStr.substring(0,2);             
             String day=curDateStr.substring(2,4);             
             String year=curDateStr.substring(4,6);             
             curDateStr=month+"/"+day+"/"+year;
        }
        else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
        {
             String month=curDateStr.substring(0,2);             
             String day=curDateStr.substring(2,4);             
             String year=curDateStr.substring(4,8);             
             curDateStr=month+"/"+day+"/"+year;
        }
        if(curDateStr.length()==10)
        {
             String month=curDateStr.substring(0,2);             
             String day=curDateStr.substring(3,5);             
             String year=curDateStr.substring(6);             
             curDateStr=month+"/"+day+"/"+year;
        }
        if (curDateStr!=null)
           curDateStr=curDateStr.trim();
	   SimpleDateFormat fromDateForm = new SimpleDateFormat("MM/dd/yyyy");
	   SimpleDateFormat toDateForm = new SimpleDateFormat("yyyy-MM-dd");
	   GetADate newDate = new GetADate(curDateStr);
	   String newDateStr=newDate.UsersInputDate;
	   if (newDateStr==null) newDateStr="";
	   FormatDate fd=new FormatDate(newDateStr);       
	   String formDateStr=fd.returnFormattedDate;
       String finDateStr=MiscFunctions.makeDate(formDateStr,"/",11,8,9);
	   datetxt.setText(finDateStr);
    }

    /**
     * Looks up spname in the sponsor table for userYearS, userDistS and schoolNumberS and returns
     * the first row's value. No row, a failed query or a null result set all give "".
     */
    public String getSite()
    {
		ResultSet tmpRS=null;
	String query="Select spname from sponsor where spyear=? "
		+ "and spdistrict=? and spschool = ?";

    String siteName="";
		try
		{
		 PreparedStatement sitePS = dlink.prepareStatement(query,false);
		 sitePS.setString(1,userYearS);
		 sitePS.setString(2,userDistS);
		 sitePS.setString(3,schoolNumberS);
		 tmpRS = sitePS.executeQuery();
		}
		catch(Exception io)
		{
			System.out.println(query);
            System.out.println("Error at : "+io);
		}
	    try
	    {	                        
			boolean foundIt=tmpRS.first();
			if(foundIt)
			{
		     siteName=tmpRS.getString("spname");
			 siteName.trim();
			}
			else siteName="";
		}
		catch(Exception ei)
		{
			siteName="";
		}
		return siteName;
    }

	/**
	 * Loads every distinct district in the sponsor table, across all years, into districtVectorV.
	 * getStus returns null when none exist, which yields an empty vector.
	 */
	public void District()
	{
	  String queryS="select distinct spdistrict from sponsor";
	  ResultSet tmpRS = getStus(queryS);
	  districtVectorV = createDistrictList(tmpRS);
	}

    /**
     * Same for distinct school numbers, stored in siteVectorV.
     */
    public void Site()
    {
	 String queryS="select distinct spschool from sponsor";
	 ResultSet tmpRS = getStus(queryS);
	 siteVectorV = createSiteList(tmpRS);
    }

    /**
     * Converts a district result set into a Vector of trimmed, non-empty district strings; a null
     * set, or one with no rows, gives an empty vector.
     */
    Vector createDistrictList(ResultSet stusRS)
    {
        Vector returnV=new Vector(); 
        try
        {
            if (stusRS!=null)
            {
	            try
	            {
		            stusRS.first();
                }
	            catch(Exception convertFirstEx)
	            {
	                System.out.println(("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx));
	                return returnV;
                }
  	            if(stusRS.first()==false)
                {
                  return returnV;
                }
                // first() above only tested for rows; beforeFirst lets the while(next()) loop
                // start on the first row instead of skipping it.
                stusRS.beforeFirst();
	            while(stusRS.next()) //start adding the records to the list
	            {       
  		            Vector row = new Vector(1,1);
  		            String dist=stusRS.getString("spdistrict");
  		            if(dist==null) dist="";
					dist = dist.trim();
  		            if(!(dist.equals("")))
  		               returnV.addElement(dist);
        		    
	            }//end while ok
            }
        }
        catch(Exception convertRSEx)
        {
            System.out.println(("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx));
            myDialog=new showDialog(getContentPane(),"Unable to convert districts numbers. 4Error: "+convertRSEx,true);
        }
		System.out.println(returnV);
        return returnV;
    }

    /**
     * Converts a school result set into a Vector of one-element Vectors, one per row, keeping
     * empty values as "".
     */
    Vector createSiteList(ResultSet stusRS)
    {
        Vector returnV=new Vector(1,1); 
        try
        {
            if (stusRS == null) return returnV;
            try
            {
                boolean hasRecords=stusRS.first();		
            }
	        catch(Exception convertFirstEx)
	        {
	            System.out.println(("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx));
	            return returnV;
            }
            boolean hasRecords=stusRS.first();		
	        if(hasRecords)
	        {
		      for(;;) 
		      {
		       Vector colsV = new Vector(1,1);
		       String site=stusRS.getString("spschool");
		       if(site==null) site="";
			   site = site.trim();
			   colsV = new Vector(1,1);
			   colsV.addElement(site); 
			   returnV.addElement(colsV);
		       if (stusRS != null)
			   {
		        if (!(stusRS.next())) break;
		       }
              }//end for loop
        	 }//end if hasrows
       }
       catch(Exception convertRSEx)
       {
            System.out.println(("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx));
            myDialog=new showDialog(getContentPane(),"Unable to convert school numbers. 6Error: "+convertRSEx,true);
       }
        return returnV;
    }

    /**
     * Creates the five bottom buttons. All but Help also register this frame as a mouse listener,
     * whose handlers are empty.
     */
    public void setButtons()
    {   
        helpB=new stButton("Help","Get help for this program");
        printB=new stButton("Print","Print the table");
        setupB=new stButton("Setup","Change setup options");
        quitB=new stButton("Quit","Quit this program");
        termsB=new stButton("Terms","Display terms of use");

        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(termsB);
        myButtonPanel.add(printB);
        myButtonPanel.add(helpB);
        helpB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {   
	            try
	            {
                 // The wait cursor is shown only while the help screen object is constructed.
                 setCursor(new Cursor(Cursor.WAIT_CURSOR));
                 ApplicationHelpScreen helpScreen=new ApplicationHelpScreen("helpstLaGearup");
                 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
 		        catch(Exception helpEx)
    		    {
	                System.out.println(("in 'helpB action', exception helpEx is:  "+helpEx.toString()));
	                System.out.println(("Unable to show the help program"));
                    new showDialog(thisPane,"Unable to process the help system",true);    						            
	            }
            }
        });

        setupB.addMouseListener(this);
        setupB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {   
                  // Setup first blanks the table, so the results of the last run disappear as soon
                  // as the dialog reopens.
                  createBlankTable(0,thisPane);
              	  try
                	{
             		  setup();
                 	}catch(Exception ioe)
                	{System.out.println("CreateBlankTable Error: "+ioe);}
            }//end actionPerformed
        });
        printB.addMouseListener(this);
        printB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {   
            	try
            	{
                 printscreen();
            	}catch(Exception ioe)
            	{System.out.println("CreateBlankTable Error: "+ioe);}
            }
        });        
        quitB.addMouseListener(this);
        quitB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {   
	      		// Quit behaves like closing the window: closeall clears the fields, which also
	      		// stops a running worker.
	      		closeall();    
				thisFrame.setVisible(false);				        
				thisFrame=null;
				dispose();
            }
        });
        termsB.addMouseListener(this);
        termsB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {   
	            try
	            {
                 setCursor(new Cursor(Cursor.WAIT_CURSOR));
		         miscDoTerms termsDialog=new miscDoTerms();
                 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
 		        catch(Exception termsEx)
    		    {
                    myDialog=new showDialog(thisPane, "Unable to load term contract. \n 25Error: "+termsEx.toString(),true);    						                        	
	                System.out.println(("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx));
	                System.out.println(("Unable to run program 'miscDoTerms'"));
	            }
            }
        });
        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
    }

    /**
     * Returns one student's course list as " COURSE:PERIOD ; " entries; course "ENG1" in period
     * "01" gives " ENG1:01 ; ". When the SUMMER box is checked the mark is added, as in "
     * ENG1:01:A ; ". Students with no schedule rows get "".
     */
    public String getCoursesInfo(String stuName,String sidno,String gd,String inschedtypeS,String insemeS)
    {
		  String courses = "";
		  String query = "";
          // Schedule type "4" sets the count to "4", which changes which grading periods form each
          // semester below; every other type, "" included, uses "2".
          String tnosemS="2";
		  String tnogpS="6";
		  if(inschedtypeS.equals("4"))
          {
            tnosemS="4";
            tnogpS="4";
          }          
          // the schedule records are read once per schedule type and reused for later students
    	  if(schedprdreadBool==false || !tnosemS.equals(schedprdtypeS))
    	  {
			schedprdtypeS=tnosemS;
			// Bound values come from the school list, so the placeholder count below must equal
			// the number of items split here.
			String[] schoolIdsS=splitSchoolList(schoolListS);
			// One "?" per school, so the schools are bound as parameters; two schools give "?,?".
			StringBuilder placeholders=new StringBuilder();
			for(int i=0;i<schoolIdsS.length;i++)
			{
			  if(i>0) placeholders.append(",");
			  placeholders.append("?");
			}
			query="select distinct sccor,scgrdprd,scclsprd,scsidno from schedprd where "+
			"scyear=? and "+
			"scdistrict=? and "+
			"scschool in ("+placeholders.toString()+ ") ";
			// insemeS chooses the grading periods. "1" keeps period 1 (periods 1 and 2 on
			// four-period types), "2" keeps period 2 (periods 3 and 4), "ALL" keeps any non-blank
			// period, and any other value adds no period filter.
			if(insemeS.equals("1"))
            {
		    if(tnosemS.equals("2"))
		      query=query+"and (scgrdprd is not null and scgrdprd <> '' and to_number(scgrdprd,'00')=1) ";
		    else
		      query=query+"and (scgrdprd is not null and scgrdprd <> '' and (to_number(scgrdprd,'00')=1 or to_number(scgrdprd,'00')=2)) ";
            }
            else if(insemeS.equals("ALL"))
            {
		    query=query+"and (scgrdprd is not null and scgrdprd <> '') ";
            }
            else if (insemeS.equals("2"))
            {
		    if(tnosemS.equals("2"))
		      query=query+"and (scgrdprd is not null and scgrdprd <> '' and to_number(scgrdprd,'00')=2) ";
		    else
		      query=query+"and (scgrdprd is not null and scgrdprd <> '' and (to_number(scgrdprd,'00')=3 or to_number(scgrdprd,'00')=4)) ";
		    }
			// Sorting by scsidno keeps each student's rows together, which the scan below relies
			// on.
			query=query+" order by scsidno,scgrdprd,scclsprd";
            schedprdRS=null;
			PreparedStatement tmpPS=null;
            DisplayMessage dm=new DisplayMessage("Selecting the student schedule records, please wait...");
            try
            {
                // The flag is set before the query runs, so a failed query is not retried on later
                // calls with the same schedule type and schedprdRS stays null, making those calls
                // return "".
                schedprdreadBool=true;
    			tmpPS = dlink.prepareStatement(query,false);
    			tmpPS.setString(1,userYearS);
    			tmpPS.setString(2,userDistS);
    			// Parameters 1 and 2 are year and district, so the schools start at index 3.
    			for(int i=0;i<schoolIdsS.length;i++)
    			  tmpPS.setString(3+i,schoolIdsS[i]);
		        if(debugBool)
				System.out.println("query to get course enrollment is:  "+tmpPS.toString());
                schedprdRS = tmpPS.executeQuery();
            }
            catch(Exception readcrsenroll)
            {
              try{dm.setVisible(false);dm=null;}catch(Exception u){}
              System.out.println("in method 'getCoursesInfo', exception 'readcrsenroll' is:  "+readcrsenroll.toString());
              // The dialog is shown only for the first failure in a list; later students just get
              // "".
              if(crsreaderrdispBool==false)
                myDialog=new showDialog(getContentPane(),"Problem found while reading the course enrollment records\n"+
                 "from the student schedule file.\n\nERROR:\n\n"+readcrsenroll.toString(),true);
              crsreaderrdispBool=true;
            }
              // The wait message is closed on both the success and the failure path.
              try{dm.setVisible(false);dm=null;}catch(Exception u){}
          }//end if reading the schedprd data
          Vector row = new Vector(1,1);
 	      try
	      {
		    // No schedule rows, including after a failed read, give an empty course list.
		    if(schedprdRS==null)
		    {
		      return "";
		    }
  	        // Every call rewinds to the first row and scans forward until this student's block
  	        // ends, so the work grows with the student's position in the sort.
  	        if(schedprdRS.first()==false)
  	        {
              return "";
            }
            // Becomes true at the student's first row, so the scan can stop at the first row of a
            // different student after that.
            boolean sidnofoundBool=false;
            do
            {
              String sidnoS=schedprdRS.getString("scsidno");
              if(sidnoS==null) sidnoS="";
			  sidnoS=sidnoS.trim();
			  if (sidnoS.equals(sidno))//the rows are sorted by sidno, so this student's rows follow each other
			  {
			    sidnofoundBool=true;
                String temp=schedprdRS.getString("sccor");
                if(temp==null || temp=="") temp = "";
                temp=temp.trim();
                String temp2=schedprdRS.getString("scgrdprd");
                if(temp2==null||temp2=="")temp2 = "";
                temp2=temp2.trim();
			    // The grade lookup runs for every matching row, but its result is only written in
			    // the SUMMER format.
			    String tempgrade = get_cor_grades(userYearS, sidnoS,temp,temp2);
			    //add summer grades
			    if(summerCB.isSelected())
			    {
			      courses = courses + " " + temp +":"+temp2+":"+tempgrade+ " ; ";
			    }
			    else
			      courses = courses + " " + temp +":"+temp2+ " ; ";

			  } //if((sidnoS.equals(sidno)))
			  else if(sidnofoundBool) break;
		    }while ((schedprdRS!=null) &&  schedprdRS.next());
		  } //end try
		  catch(Exception convertRSEx)
		  {
              System.out.println("in getcourseinfo exception is:  "+convertRSEx.toString());
              if(crsallreaderrdispBool==false)
                myDialog=new showDialog(getContentPane(),"*** Problem found while reading the course enrollment records\n"+
                "from the student schedule file. ***\n\nERROR:\n\n"+convertRSEx.toString(),true);
              crsallreaderrdispBool=true;
          }
		  if (courses==null) courses="";
		  return courses;
	}

	/**
	 * Splits at commas, trims each item and strips one pair of surrounding single quotes,
	 * undoubling inner ones: "'001','0''2'" gives ["001", "0'2"]. Empty items are kept, so
	 * "001,,002" yields three entries and three placeholders.
	 */
	private String[] splitSchoolList(String listS)
	{
		if(listS==null) return new String[0];
		String[] parts=listS.split(",");
		for(int i=0;i<parts.length;i++)
		{
			String s=parts[i].trim();
			if(s.length()>=2 && s.startsWith("'") && s.endsWith("'"))
				s=s.substring(1,s.length()-1).replace("''","'");
			parts[i]=s;
		}
		return parts;
	}

	/**
	 * Returns the upper-cased grmark of the first matching grades row for the student, course and
	 * grading period, or "" when none exists. Ordering grrectype descending puts 'S' rows before
	 * 'F' rows, so a semester mark is chosen over a final when both exist.
	 */
	private String get_cor_grades(String YEAR, String SIDNO,String COURSE, String RECPERIOD){
		String grades = "";
		String sql = "select grmark,grrectype,grrecperiod from grades"
			+" where grschyear =?"
			+" and grsidno =?"
			+" and grdistrict = ? and grcorlocal =?"
			+" and grrecperiod =? and (grrectype ='S' or grrectype"
			+" ='" +"F') order by grrectype desc";
		try	{
			PreparedStatement gradesPS = dlink.prepareStatement(sql,false);
			gradesPS.setString(1,YEAR);
			gradesPS.setString(2,SIDNO);
			gradesPS.setString(3,userDistS);
			gradesPS.setString(4,COURSE);
			gradesPS.setString(5,RECPERIOD);
			ResultSet rs = gradesPS.executeQuery();
			if(rs.first()){
				// String.valueOf turns a null mark into "null", which the next line maps to "".
				grades = String.valueOf(rs.getString("grmark")).trim();
				if(grades.equals("null"))
					grades = "";
				grades=grades.toUpperCase();
			}
		} catch(SQLException sqle){
			System.out.println("error at get_cor_grades " + sqle);
		}
		return grades;
	}

    /**
     * Selects the students for the chosen type from stu0001, loads the lunch and fail code lists,
     * builds the rows with the matching list method, runs createAnnualRpt when asked, and shows
     * the rows. Problems set criticalErrorBool, which tells run not to write the LaGearup file.
     */
    void codeList() {
        // collect student information for output
        String query = "";
        // The sort clause depends on the type and is appended after the shared filters.
        String ordbyS = "";
        // The sorting: school, last, first, middle, grade,
        // As well use different fields from database, depending on which data
        // collection.
        if (datatype.equals("FALL")) {
            // FALL reads contact and guardian fields, and its sort starts with school and name.
            query = "Select stssn, stsidno,stgrade,stschool,stdistrict,stldate,stgender, stgrade, stlname, stfname, stmidname, stflname," +
                    "stffname, stfmidname, sthphone,sthphone1,sthphoneext,stethnic,";
            query += "staddress1, staddress2, stcity, ststate, stzip, stzip4, stfaddress1, stfaddress2, stfcity, stfstate, stfzip, " +
                    "stfzip4, ";
            query += "stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4," +
                    "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4 ";
            query += ", stmlname, stmfname, stmmidname, stglname, stgfname," +
                    "stgmidname ";
            ordbyS = " order by stschool,stlname,stfname,stmidname,stgrade,stsidno";
        } else if (datatype.equals("SPRING")) {
            // SPRING reads identity and leave-date fields and sorts by school, name, grade, leave
            // date, then student id; specialList2 then merges consecutive rows that share an SSN.
            query = "select stsidno,stgrade,stldate,stethnic,stgender,stschool,stdistrict,stlname,stfname," +
                    "stmidname,stssn ";
            ordbyS = " order by stschool,stlname,stfname,stmidname,stgrade,stldate,stsidno";
        } else if (datatype.equals("SUMMER")) {
            // SUMMER adds the birth date and the stfcode field that feeds the promoted/retained
            // column.
            query = "select stsidno,stgrade,stldate,stethnic,stgender,stschool,stdistrict,stlname,stfname," +
                    "stmidname,stssn,stbirthdate,stfcode ";
            ordbyS = " order by stschool,stlname,stfname,stmidname,stgrade,stldate,stsidno ";
        } else {
            // With no type chosen nothing is queried, and run is told to stop.
            JOptionPane.showMessageDialog(this, "You must select type of data collection to create LAGEARUP File!",
                                          "Alter", JOptionPane.WARNING_MESSAGE);
            criticalErrorBool = true;
            return;
        }
        // Empty items are dropped, so the placeholder count matches the bound values.
        Vector schoolCodesV = schoolCodes(schoolListS);
        StringBuilder schoolMarksSB = new StringBuilder();
        for (int nI = 0; nI < schoolCodesV.size(); nI++) {
            if (nI > 0) {
                schoolMarksSB.append(",");
            }
            schoolMarksSB.append("?");
        }
        // The leave-date and grade filters follow. FALL keeps students with no leave date or one
        // on or after dateTo; the other types keep those with no leave date or one between
        // dateFrom and dateTo. Grades are compared numerically between gradeFROM and gradeTO
        // inclusive.
        query += "from stu0001 where styear=? and stdistrict=? and stschool in (" + schoolMarksSB.toString() + ") ";
        if (datatype.equals("FALL")) {
            query += "and (stldate is null or stldate>= to_date(?,'MM/dd/yyyy')) ";
        } else {
            query += "and (stldate is null or (stldate>= to_date(?,'MM/dd/yyyy') AND stldate<= to_date(?,'MM/dd/yyyy'))) ";
        }
        query += "and (stgrade is not null and stgrade <> '' and to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) " +
                ordbyS;
        // Stays empty unless a list builder runs, which decides the messages at the end.
        Vector list = new Vector();
        DisplayMessage dm = new DisplayMessage("Selecting the students, please wait...");
        PreparedStatement tPS = null;
        ResultSet tmpRS = null;
        try {
            tPS = dlink.prepareStatement(query, false);
            tPS.setString(1, userYearS);
            tPS.setString(2, userDistS);
            // Parameter order must follow the query text: year, district, each school, the date or
            // dates, then the two grades. For FALL with two schools that is 1 year, 2 district,
            // 3-4 schools, 5 dateTo, 6 gradeFROM, 7 gradeTO.
            int ndxI = 3;
            for (int nI = 0; nI < schoolCodesV.size(); nI++) {
                tPS.setString(ndxI, schoolCodesV.elementAt(nI).toString());
                ndxI++;
            }
            if (datatype.equals("FALL")) {
                tPS.setString(ndxI, dateTo);
                ndxI++;
            } else {
                tPS.setString(ndxI, dateFrom);
                ndxI++;
                tPS.setString(ndxI, dateTo);
                ndxI++;
            }
            // parseInt on a blank grade throws, and the outer catch reports that as a failed
            // student read.
            tPS.setInt(ndxI, Integer.parseInt(gradeFROM));
            ndxI++;
            tPS.setInt(ndxI, Integer.parseInt(gradeTO));
            if (debugBool) {
                System.out.println("in method 'codeList', query to get students is:  " + tPS.toString());
            }
            tmpRS = tPS.executeQuery();
            try {
                dm.setVisible(false);
                dm = null;
            } catch (Exception closedm) {} // end of catch
            // No rows sets criticalErrorBool; list stays empty, so the no-data warning below also
            // appears unless the annual report is checked.
            if (tmpRS == null || !tmpRS.first()) {
                System.out.println("No records retrieved from table stu00001");
                myDialog = new showDialog(getContentPane(), "No students were found matching your criteria.", true);
                criticalErrorBool = true;
            } else {
                // A cancel before the lists are built stops here, without loading the code lists.
                if (myThread == null) {
                    stopselection();
                    return;
                }
                // We have some students, get free and reduced lunch codes from
                // manual
                freereducedlunchcodesV = new Vector(1, 1);
                // Free/reduced lunch codes come from the manual's "lunch_code" entries, keeping
                // the text before the first space, so "LU1 some text" gives "LU1". Entries without
                // a space are skipped.
                Vector frlunchcodesV = new Vector(1, 1);
                try {
                    manualReader mr = new manualReader();
                    frlunchcodesV = mr.getVector("lunch_code");
                    mr = null;
                    if (frlunchcodesV != null && frlunchcodesV.size() > 0) {
                        for (int nI = 0; nI < frlunchcodesV.size(); nI++) {
                            String vS = frlunchcodesV.elementAt(nI).toString();
                            if (vS == null) {
                                vS = "";
                            }
                            vS = vS.trim();
                            if (!vS.equals("")) { // now examine to eliminate
                                                  // blurb at tail end
                                if (vS.indexOf(" ", 0) > -1) {
                                    // got something to use
                                    vS = vS.substring(0, vS.indexOf(" ", 0));
                                    freereducedlunchcodesV.addElement(vS);
                                }
                            }
                        }
                    }
                } catch (Exception getlunchcodes) {
                    System.out.println("problem getting lunch codes from manual");
                }
                // If the manual gave nothing usable, the four codes LU1 to LU4 are used instead.
                if (freereducedlunchcodesV == null || freereducedlunchcodesV.size() < 1) {
                    freereducedlunchcodesV.addElement("LU1");
                    freereducedlunchcodesV.addElement("LU2");
                    freereducedlunchcodesV.addElement("LU3");
                    freereducedlunchcodesV.addElement("LU4");
                }

                // Also get list of fail codes
                try {
                    // Fail code descriptions, read by get_promoted for the SUMMER
                    // promoted/retained column.
                    manualReader boxLoader = new manualReader();
                    failV = boxLoader.getVector("fail_code");
                    boxLoader = null;
                    if (failV == null) {
                        failV = new Vector(1, 1);
                    }
                } catch (Exception getfcodes) {
                    getfcodes.printStackTrace();
                } // end of catch
                // use datatype to know which special method to use
                if (datatype.equals("FALL")) {
                    // The annual report runs after the type's list; its own failures show dialogs
                    // but do not change list.
                    list = specialList(tmpRS);
                    if (inclAnnPerfRptCB.isSelected()) {
                        createAnnualRpt();
                    }
                } else if (datatype.equals("SPRING")) {
                    list = specialList2(tmpRS);
                    if (inclAnnPerfRptCB.isSelected()) {
                        createAnnualRpt();
                    }

                } else if (datatype.equals("SUMMER")) {
                    list = specialList3(tmpRS);
                    if (inclAnnPerfRptCB.isSelected()) {
                        createAnnualRpt();
                    }

                } else {
                    JOptionPane.showMessageDialog(this,
                            "You must select type of data collection to create LAGEARUP File!", "Alter",
                            JOptionPane.WARNING_MESSAGE);
                    criticalErrorBool = true;
                }
            }
        } catch (Exception e) {
            // The wait message may still be open if the failure happened before the query
            // returned.
            try {
                dm.setVisible(false);
                dm = null;
            } catch (Exception closedm) {} // end of catch
            // Any failure while reading or building stops run from writing a file.
            criticalErrorBool = true;
            System.out.println("Exception in codelist " + e.toString());
            myDialog = new showDialog(getContentPane(),
                                      "Problem found while fetching the student master records.\n\nERROR:\n\n" +
                                      e.toString(), true);
        }
        // create the auxtable & table for presentation
        // when data was loaded, hide this message
        try {
            // The message window is closed again in case an earlier branch left it open; the catch
            // covers one already cleared.
            dm.setVisible(false);
            dm.dispose();
            dm = null;
        } catch (Exception closedm) {} // end of catch
        // Rows are shown only if the run was not cancelled while they were being built.
        if (list != null && list.size() > 0) {
            // stop here before we try to display anything
            if (myThread == null) {
                stopselection();
                return;
            }
            createEditableTable(list, getContentPane());
        } else if (inclAnnPerfRptCB.isSelected() == false) {
            // No rows without the annual report counts as a failure. With the annual report
            // checked, the user is told its data went to exportDirectoryS, and criticalErrorBool
            // is left as it was.
            criticalErrorBool = true;
            JOptionPane.showMessageDialog(this,
                                          "\nData could not be collected with the information you gave.\n\nPlease verify Setup Options!",
                                          "Alter", JOptionPane.WARNING_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(this,
                                          "\nData could not be collected with the information you gave\nfor the report type '" +
                                          datatype + "'.\n\n" + "The annual report data has been exported to location:\n\n" +
                                          exportDirectoryS + "\n\n" + "Please verify Setup Options!", "Alter",
                                          JOptionPane.WARNING_MESSAGE);
        }
    } // end of codeList

    /**
     * Works like splitSchoolList but drops empty items: "'001', ,'002'" gives ["001", "002"].
     */
    private Vector schoolCodes(String listS) {
        Vector codesV = new Vector(1, 1);
        if (listS == null) {
            return codesV;
        }
        String[] partsS = listS.split(",");
        for (int nI = 0; nI < partsS.length; nI++) {
            String vS = partsS[nI].trim();
            if (vS.length() >= 2 && vS.startsWith("'") && vS.endsWith("'")) {
                vS = vS.substring(1, vS.length() - 1).replace("''", "'");
            }
            if (!vS.equals("")) {
                codesV.addElement(vS);
            }
        }
        return codesV;
    }

    /**
     * Builds the FALL rows, one per student record in query order: name, SSN, ethnic code, gender,
     * guardian name, address, phone, grade. A cancel returns the rows built so far after calling
     * stopselection.
     */
    Vector specialList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS != null) {
                try {
                    stusRS.first();
                } catch (Exception convertFirstEx) {
                    criticalErrorBool = true;
                    System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
                    return returnV;
                }
                // A set with no rows sets criticalErrorBool and returns an empty vector.
                if (!stusRS.first()) {
                    criticalErrorBool = true;
                    return returnV;
                }
                String last = "";
                String first = "";
                String mid = "";
                String sidno = "";
                String teacher = "";
                String gender = "";
                String plast = "";
                String pmid = "";
                String pfirst = "";
                String add1 = "";
                String add2 = "";
                String city = "";
                String state = "";
                String zip = "";
                String zip4 = "";
                String mfirst = "";
                String mlast = "";
                String mmid = "";
                String gfirst = "";
                String glast = "";
                String gmid = "";
                String ffirst = "";
                String flast = "";
                String fmid = "";
                String padd1 = "";
                String padd2 = "";
                String pcity = "";
                String pstate = "";
                String pzip = "";
                String pzip4 = "";
                String fadd1 = "";
                String fadd2 = "";
                String fcity = "";
                String fstate = "";
                String fzip = "";
                String fzip4 = "";
                String madd1 = "";
                String madd2 = "";
                String mcity = "";
                String mstate = "";
                String mzip = "";
                String mzip4 = "";
                String gadd1 = "";
                String gadd2 = "";
                String gcity = "";
                String gstate = "";
                String gzip = "";
                String gzip4 = "";
                String ssnS = "";
                String phoneS = "";
                String phone1S = "";
                String phoneextS = "";
                String ethnicS = "";
                showProcessingMsg("FALL REPORT");
                // Moving to the last row gives the record count for the progress bar; the loop
                // then restarts from the first row.
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                // Starts at 1 so the label reads "record 1 of N" for the first record.
                int procCounter = 1;
                stusRS.first();
                do {
                    if (myThread == null) {
                        stopselection();
                        return returnV;
                    }
                    processLabel.setText(" Processing record " + procCounter + " of " + rows);
                    processPanel2.repaint();

                    pbar.setValue(procCounter);
                    // Painting through getGraphics draws the panel immediately instead of waiting
                    // for a queued repaint.
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;
                    // proceed to read record for INSERTION
                    Vector colsV = new Vector(1, 1); // this will hold field
                    // values
                    last = stusRS.getString("stlname");
                    if (last == null) {
                        last = "";
                    }
                    last = last.trim();
                    first = stusRS.getString("stfname");
                    if (first == null) {
                        first = "";
                    }
                    first = first.trim();
                    mid = stusRS.getString("stmidname");
                    if (mid == null) {
                        mid = "";
                    }
                    mid = mid.trim();
                    sidno = stusRS.getString("stsidno");
                    if (sidno == null || sidno == "") {
                        sidno = "";
                    }
                    sidno = sidno.trim();
                    gender = stusRS.getString("stgender");
                    if (gender == null || gender == "") {
                        gender = "";
                    }
                    gender = gender.trim();
                    // Additional for GEARUP:
                    ssnS = stusRS.getString("stssn");
                    // Phone parts and SSN are read raw and cleaned just below; the phone is joined
                    // only when the row is built.
                    phoneS = stusRS.getString("sthphone");
                    phone1S = stusRS.getString("sthphone1");
                    phoneextS = stusRS.getString("sthphoneext");
                    ethnicS = stusRS.getString("stethnic");
                    if (ssnS == null) {
                        ssnS = "";
                    }
                    ssnS = ssnS.trim();
                    if (phoneS == null) {
                        phoneS = "";
                    }
                    phoneS = phoneS.trim();
                    if (phone1S == null) {
                        phone1S = "";
                    }
                    phone1S = phone1S.trim();
                    if (phoneextS == null) {
                        phoneextS = "";
                    }
                    phoneextS = phoneextS.trim();
                    if (ethnicS == null) {
                        ethnicS = "";
                    }
                    ethnicS = ethnicS.trim();

                    // Names of guardians
                    ffirst = stusRS.getString("stffname");
                    // Father, mother and guardian name parts are all read up front, because the
                    // guardian name below picks among them.
                    if (ffirst == null) {
                        ffirst = "";
                    }
                    ffirst = ffirst.trim();
                    mfirst = stusRS.getString("stmfname");
                    if (mfirst == null) {
                        mfirst = "";
                    }
                    mfirst = mfirst.trim();
                    gfirst = stusRS.getString("stgfname");
                    if (gfirst == null) {
                        gfirst = "";
                    }
                    gfirst = gfirst.trim();
                    fmid = stusRS.getString("stfmidname");
                    if (fmid == null) {
                        fmid = "";
                    }
                    fmid = fmid.trim();
                    mmid = stusRS.getString("stmmidname");
                    if (mmid == null) {
                        mmid = "";
                    }
                    mmid = mmid.trim();
                    gmid = stusRS.getString("stgmidname");
                    if (gmid == null) {
                        gmid = "";
                    }
                    gmid = gmid.trim();
                    flast = stusRS.getString("stflname");
                    if (flast == null) {
                        flast = "";
                    }
                    flast = flast.trim();
                    mlast = stusRS.getString("stmlname");
                    if (mlast == null) {
                        mlast = "";
                    }
                    mlast = mlast.trim();
                    glast = stusRS.getString("stglname");
                    if (glast == null) {
                        glast = "";
                    }
                    glast = glast.trim();

                    // Address of student
                    add1 = stusRS.getString("staddress1");
                    if (add1 == null) {
                        add1 = "";
                    }
                    add1 = add1.trim();
                    add2 = stusRS.getString("staddress2");
                    if (add2 == null) {
                        add2 = "";
                    }
                    add2 = add2.trim();
                    city = stusRS.getString("stcity");
                    if (city == null) {
                        city = "";
                    }
                    city = city.trim();
                    state = stusRS.getString("ststate");
                    if (state == null) {
                        state = "";
                    }
                    state = state.trim();
                    zip = stusRS.getString("stzip");
                    if (zip == null) {
                        zip = "";
                    }
                    zip = zip.trim();
                    zip4 = stusRS.getString("stzip4");
                    if (zip4 == null) {
                        zip4 = "";
                    }
                    zip4 = zip4.trim();

                    // Format information
                    String stunameS = "";
                    String guardiannameS = "";
                    String stuaddressS = "";

                    // The student name is last, middle, first with single spaces, so "SMITH", "A",
                    // "JOHN" gives "SMITH A JOHN"; blank parts are skipped.
                    stunameS = last;
                    if (!mid.equals("")) {
                        stunameS += " " + mid;
                    }
                    if (!first.equals("")) {
                        stunameS += " " + first;
                    }
                    stunameS = stunameS.trim();

                    // Get guardian names - check all possible fields

                    guardiannameS = gfirst;
                    // The guardian name is built first-middle-last from the stg* fields, then from
                    // the stf* fields if that is empty, then from the stm* fields; the first
                    // non-empty result is used.
                    if (!gmid.equals("")) {
                        guardiannameS += " " + gmid;
                    }
                    if (!glast.equals("")) {
                        guardiannameS += " " + glast;
                    }
                    guardiannameS = guardiannameS.trim();
                    if (guardiannameS.equals("")) {
                        guardiannameS = ffirst;
                        if (!fmid.equals("")) {
                            guardiannameS += " " + fmid;
                        }
                        if (!flast.equals("")) {
                            guardiannameS += " " + flast;
                        }
                        guardiannameS = guardiannameS.trim();
                        if (guardiannameS.equals("")) {
                            guardiannameS = mfirst;
                            if (!mmid.equals("")) {
                                guardiannameS += " " + mmid;
                            }
                            if (!mlast.equals("")) {
                                guardiannameS += " " + mlast;
                            }
                            guardiannameS = guardiannameS.trim();
                        }
                    }

                    // Get student address
                    stuaddressS = add1;
                    // The address is line1 [line2],city,state-zip [zip4]: "12 Oak St", "", "Town",
                    // "ST", "12345", "6789" gives "12 Oak St,Town,ST-12345 6789". With every part
                    // empty the result is ",,-".
                    if (!add2.equals("")) {
                        stuaddressS += " " + add2;
                    }
                    stuaddressS += "," + city + "," + state + "-" + zip;
                    if (!zip4.equals("")) {
                        stuaddressS += " " + zip4;
                    }
                    stuaddressS = stuaddressS.trim();

                    String grade = stusRS.getString("stgrade");
                    if (grade == null || grade == "") {
                        grade = "";
                    }
                    grade = grade.trim();

                    colsV = new Vector(1, 1);
                    colsV.addElement(stunameS);
                    colsV.addElement(ssnS);
                    colsV.addElement(ethnicS);
                    colsV.addElement(gender);
                    colsV.addElement(guardiannameS);
                    colsV.addElement(stuaddressS);
                    // The phone is phone-phone1, plus "-ext" when an extension exists: "555",
                    // "1234", "" gives "555-1234". Empty parts still leave the dashes.
                    String nphoneS = phoneS + "-" + phone1S;
                    if (!phoneextS.equals("")) {
                        nphoneS += "-" + phoneextS;
                    }
                    if (nphoneS == null) {
                        nphoneS = "";
                    }
                    nphoneS = nphoneS.trim();
                    colsV.addElement(nphoneS);
                    colsV.addElement(grade);
                    /////// done reading
                    // insert into internal vector
                    returnV.addElement(colsV);
                    // The row vector now belongs to returnV; clearing the locals stops values
                    // leaking into the next record.
                    colsV = null;
                    stunameS = "";
                    ssnS = "";
                    ethnicS = "";
                    gender = "";
                    guardiannameS = "";
                    stuaddressS = "";
                    nphoneS = "";
                    grade = "";
                } while (stusRS.next());
                // The progress dialog is closed only after a full pass; early returns leave it to
                // stopselection.
                processDialog.dispose();
            } // end of if stusRS successfull retrevial
            return returnV;
        } catch (Exception convertRSEx) {
            criticalErrorBool = true;
            System.out.println("Error 39: in 'photo', exception convertRSEx is:  " + convertRSEx.toString());
            myDialog = new showDialog(getContentPane(),
                                      "Unable to convert list information. 3Error: " + convertRSEx.toString(), true);
            return returnV;
        }
    } // end of specialList()

    /**
     * Builds the SPRING rows. Records arrive sorted by school and name, and consecutive records
     * with the same SSN collapse into one row holding the values of the last of them. A row is
     * written when the SSN changes, and the final row is written when the counter passes the
     * record count.
     */
    Vector specialList2 (ResultSet stusRS) {

        Vector returnV = new Vector(1,1);

        try {
            if (stusRS != null) {

                // Move to the first record in the list
                try {
                    // No rows, or a set that cannot move to its first row, sets criticalErrorBool
                    // and returns an empty vector.
                    if ( ! stusRS.first() ) {
                        criticalErrorBool = true;
                        return returnV;
                    }
                } catch (Exception convertFirstEx) {
                    criticalErrorBool = true;
                    System.out.println("Error 38: in 'specialList2', exception convertFirstEx is:  " + convertFirstEx);
                    return returnV;
                }

                String last = "";
                String first = "";
                String mid = "";
                String stuname = "";
                String sidno = "";
                String grade = "";
                String ldate = "";
                String ssnS = "";

                String gpaS = "";
                String stdistS = "";
                String stschS = "";
                String lastdistS = "";
                String lastschS = "";
                String lastgdS = "";
                String schedtypeS = "";
                // "z99" marks that no student is pending yet, so the first record never writes a
                // row.
                String lastssnS = "z99";

                String unexabs = "";
                String iss = "";
                String oss = "";
                String exp = "";

                String courses = "";

                String ethnicS = "";
                String genderS = "";
                String lunchS = "";

                showProcessingMsg ("SPRING REPORT");

                // count the records for the progress bar
                stusRS.last();
                // The row count drives both the progress bar and the final-row test at the bottom
                // of the loop.
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);

                int procCounter = 1;

                stusRS.first();
                // Reset so a schedule read error is shown once per list.
                crsreaderrdispBool = false;
                crsallreaderrdispBool = false;
                // The lunch-code as-of date is dateTo parsed by the Date(String) constructor; text
                // it cannot parse throws, and the outer catch ends the list.
                Date asofDate = new Date(dateTo);
                // Lunch codes are looked up with schoolDistrictS, the district taken from master
                // or secadd, rather than the setup district userDistS.
                isInCodeStore inLunch = new isInCodeStore(asofDate, Master.getConnection(), schoolDistrictS, "LUNCH", "");
                do {

                    // check if user cancelled thread
                    if (myThread == null) {
                        stopselection();
                        return returnV;
                    }

                    processLabel.setText(" Processing record " + procCounter + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;

                    ssnS = stusRS.getString("stssn");
                    if (ssnS == null) {
                       ssnS = "";
                    }
                    ssnS = ssnS.trim();
                    // debug marker for tracing a single record
                    if (ssnS.equals("000000000")) {
                        System.out.println("stopping");
                    }

                    // it's time to add a row to matrix
                    if ( ! ( lastssnS.equals("z99") ) &&
                         ! ( ssnS.equals(lastssnS)  )) {

                        // Writes the pending student's row from the previous record's values, with
                        // lastssnS as the SSN, then clears them for the new student. Trace for
                        // SSNs A, A, B over 3 rows: records 1 and 2 write nothing, record 3 writes
                        // A's row from record 2's values, and the end check then writes B.
                        Vector colsV = new Vector(1,1);
                        colsV.addElement(stuname);
                        colsV.addElement(lastssnS);
                        colsV.addElement(grade);
                        colsV.addElement(gpaS);
                        colsV.addElement(courses);
                        colsV.addElement(unexabs);
                        colsV.addElement(iss);
                        colsV.addElement(oss);
                        colsV.addElement(exp);
                        colsV.addElement(ldate);
                        colsV.addElement(ethnicS);
                        colsV.addElement(genderS);
                        colsV.addElement(lunchS);
                        returnV.addElement(colsV);

                        colsV = null;

                        stuname = "";
                        grade = "";
                        gpaS = "";
                        courses = "";
                        unexabs = "";
                        iss = "";
                        oss = "";
                        exp = "";
                        ldate = "";
                        ethnicS = "";
                        genderS = "";
                        lunchS = "";
                    }

                    // Saved before this record's fields overwrite the pending values, so the next
                    // record can tell whether the student changed.
                    lastssnS = ssnS;

                    last = stusRS.getString("stlname");
                    if (last == null) {
                        last = "";
                    }
                    last = last.trim();

                    first = stusRS.getString("stfname");
                    if (first == null) {
                        first = "";
                    }
                    first = first.trim();

                    mid = stusRS.getString("stmidname");
                    if (mid == null) {
                        mid = "";
                    }
                    mid = mid.trim();

                    // Same last-middle-first name format as the FALL list.
                    stuname = last;
                    if ( ! mid.equals("") ) {
                        stuname = stuname +  " " + mid;
                    }
                    if ( ! first.equals("") ) {
                        stuname = stuname +  " " + first;
                    }
                    stuname = stuname.trim();

                    sidno = stusRS.getString("stsidno");
                    if (sidno == null) {
                        sidno = "";
                    }
                    sidno = sidno.trim();

                    ethnicS = stusRS.getString("stethnic");
                    if (ethnicS == null) {
                        ethnicS = "";
                    }
                    ethnicS = ethnicS.trim();

                    genderS = stusRS.getString("stgender");
                    if (genderS == null) {
                        genderS = "";
                    }
                    genderS = genderS.trim();

                    // A student without a lunch code gets "LU3", which is kept only if it appears
                    // in the free/reduced list.
                    lunchS = inLunch.getCode(sidno);
                    if (lunchS == null) {
                        lunchS = "LU3";
                    }

                    lunchS = lunchS.trim();

                    // keep only free/reduced lunch codes
                    try {
                        // Codes not in freereducedlunchcodesV are blanked, so the column only
                        // shows free/reduced codes.
                        if  (! lunchS.equals("") ) {
                            if ( freereducedlunchcodesV.contains(lunchS) ) {
                            }
                            else {
                                lunchS = "";
                            }
                        }
                    }
                    catch (Exception testfreeredlunch) {
                        System.out.println("exception 'testfreeredlunch' is:  " + testfreeredlunch.toString());
                    }

                    grade = stusRS.getString("stgrade");
                    if (grade == null) {
                        grade = "";
                    }
                    grade = grade.trim();

                    ldate = stusRS.getString("stldate");
                    if (ldate == null) {
                        ldate = "";
                    }
                    ldate = ldate.trim();

                    stdistS = stusRS.getString("stdistrict");
                    if (stdistS == null) {
                        stdistS = "";
                    }
                    stdistS = stdistS.trim();

                    stschS = stusRS.getString("stschool");
                    if (stschS == null) {
                        stschS = "";
                    }
                    stschS = stschS.trim();

                       // Absences, OSS, ISS and expulsions are counted from dateFrom to dateTo,
                       // using the student's own district, school and grade.
                       unexabs = getUnexcusedAbsences (stuname, sidno, grade, dateFrom, dateTo);
                       oss = getOSS (stuname,sidno,grade,stdistS, stschS, dateFrom, dateTo);
                       iss = getISS (stuname,sidno,grade,stdistS, stschS, dateFrom, dateTo);
                       exp = getExpulsions (stuname,sidno,grade,stdistS, stschS, dateFrom, dateTo);

                    // check if changing district, school or grade
                    if ( (! ( stdistS.equals(lastdistS) &&
                              stschS.equals(lastschS) &&
                              grade.equals(lastgdS))) ) {

                        // The switches and schedule type are looked up again only when district,
                        // school or grade differ from the previous record; readswitches itself
                        // returns at once after its first call in the run.
                        readswitches (getContentPane());
                		// A failed switch read ends the list with only the rows gathered so far.
                		if (criticalErrorBool) {
                    		return returnV;
                		}

                        // determine next scheduling type
                        schedtypeS = getschedtype(stdistS, stschS, grade);
                        // An empty schedule type is only logged; getCoursesInfo then treats the
                        // student as on a two-semester schedule.
                        if (schedtypeS.equals("")) {
                            System.out.println("No schedule type was found for dist:  " + stdistS +
                               ", school:  " + stschS + ", gd:  " + grade);
                        }
                    }
                    // The remembered values decide, on the next record, whether the schedule type
                    // must be looked up again.
                    lastdistS = stdistS;
                    lastschS = stschS;
                    lastgdS = grade;

                    // get courses info
                    courses = getCoursesInfo (stuname,sidno,grade,schedtypeS, "1");
                    // Courses are taken for semester "1"; the GPA below is the semester-1 GPA,
                    // computed as of the school's start date from getschoolDate.
                    if (courses == null) {
                        courses = "";
                    }

                    // get first semester gpa
                    gpaS = getGPAs (sidno,getContentPane(),stdistS,stschS,grade,"seme1", getschoolDate(stschS,grade,true));

                    // it's time to add the last row to matrix
                    if ( procCounter >= rows + 1 ) {
                        // After the last record procCounter equals rows + 1, so this writes the
                        // final student using the current ssnS.
                        Vector colsV = new Vector(1,1);
                        colsV.addElement(stuname);
                        colsV.addElement(ssnS);
                        colsV.addElement(grade);
                        colsV.addElement(gpaS);
                        colsV.addElement(courses);
                        colsV.addElement(unexabs);
                        colsV.addElement(iss);
                        colsV.addElement(oss);
                        colsV.addElement(exp);
                        colsV.addElement(ldate);
                        colsV.addElement(ethnicS);
                        colsV.addElement(genderS);
                        colsV.addElement(lunchS);
                        returnV.addElement(colsV);

                        colsV = null;

                        stuname = "";
                        ssnS = "";
                        grade = "";
                        gpaS = "";
                        courses = "";
                        unexabs = "";
                        iss = "";
                        oss = "";
                        exp = "";
                        ldate = "";
                        ethnicS = "";
                        genderS = "";
                        lunchS = "";
                    }

                } while(stusRS.next());

                // The progress dialog closes only after a complete pass.
                processDialog.dispose();
            }

            return returnV;

        } catch (Exception convertRSEx) {
            criticalErrorBool = true;
            System.out.println("Error 39: in 'specialList2', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(),"Unable to convert list information. 3Error: " + convertRSEx, true);
            return returnV;
        }
    }

    /**
     * Builds the SUMMER rows with the same SSN merging as specialList2. It adds year-long courses
     * with marks, cumulative GPA, birth date and promoted/retained; absences and discipline still
     * cover dateFrom to dateTo.
     */
    Vector specialList3 (ResultSet stusRS) {

        Vector returnV = new Vector(1,1);

        try {
            if (stusRS != null) {

                // Move to the first record in the list
                try {
                    // No rows sets criticalErrorBool and logs that nothing was selected.
                    if ( ! stusRS.first() ) {
                        criticalErrorBool = true;
                        System.out.println("in 'specialList3', No student records selected");
                        return returnV;
                    }
                } catch (Exception convertFirstEx) {
                    criticalErrorBool = true;
                    System.out.println("Error 38: in 'specialList3', exception convertFirstEx is:  " + convertFirstEx);
                    return returnV;
                }

                String last = "";
                String first = "";
                String mid = "";
                String stuname = "";
                String ssn = "";
                String sidno = "";
                String fcode = "";
                String grade = "";
                String ldate = "";
                String pr = "";

                String stdistS = "";
                String stschS = "";
                String gpaS = "";
                String lastdistS = "";
                String lastschS = "";
                String lastgdS = "";
                String schedtypeS = "";
                // Same "no student pending yet" marker as in the SPRING list.
                String lastssnS = "z99";

                String courses = "";

                String unexabs = "";
                String iss = "";
                String oss = "";
                String exp = "";
                String ethnicS = "";
                String lunchS = "";
                String genderS = "";

                String bdate = "";
                String promoted = "";

                showProcessingMsg ("SUMMER REPORT");

                // count the records for the progress bar
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);

                int procCounter = 1;

                stusRS.first();
                crsreaderrdispBool = false;
                crsallreaderrdispBool = false;
                // Same lunch-code setup as SPRING: dateTo as the as-of date and schoolDistrictS as
                // the district.
                Date asofDate = new Date(dateTo);
                isInCodeStore inLunch = new isInCodeStore(asofDate, Master.getConnection(), schoolDistrictS, "LUNCH", "");
                do {

                    // check if user cancelled thread
                    if (myThread == null) {
                        stopselection();
                        return returnV;
                    }

                    processLabel.setText(" Processing record " + procCounter + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;

                    ssn = stusRS.getString("stssn");
                    if (ssn == null) {
                       ssn = "";
                    }
                    ssn = ssn.trim();

                    // it's time to add a row to matrix
                    if ( ! ( lastssnS.equals("z99") ) &&
                         ! ( ssn.equals(lastssnS)  )) {

                        // Same pending-row write as SPRING, with the two extra SUMMER columns at
                        // the end.
                        Vector colsV = new Vector(1,1);
                        colsV.addElement(stuname);
                        colsV.addElement(lastssnS);
                        colsV.addElement(grade);
                        colsV.addElement(gpaS);
                        colsV.addElement(courses);
                        colsV.addElement(unexabs);
                        colsV.addElement(iss);
                        colsV.addElement(oss);
                        colsV.addElement(exp);
                        colsV.addElement(ldate);
                        colsV.addElement(ethnicS);
                        colsV.addElement(genderS);
                        colsV.addElement(lunchS);
                        colsV.addElement(bdate);
                        colsV.addElement(promoted);
                        returnV.addElement(colsV);

                        colsV = null;

                        stuname = "";
                        grade = "";
                        gpaS = "";
                        courses = "";
                        unexabs = "";
                        iss = "";
                        oss = "";
                        exp = "";
                        ldate = "";
                        ethnicS = "";
                        genderS = "";
                        lunchS = "";
                        bdate = "";
                        promoted = "";
                    }

                    // Remembered before overwriting, so the next record can tell whether the
                    // student changed.
                    lastssnS = ssn;

                    last = stusRS.getString("stlname");
                    if ( last == null || last == "" ) {
                        last = "";
                    }
                    last = last.trim();

                    first = stusRS.getString("stfname");
                    if ( first == null || first == "" ) {
                        first = "";
                    }
                    first = first.trim();

                    mid = stusRS.getString("stmidname");
                    if ( mid == null || mid == "" ) {
                        mid = "";
                    }
                    mid = mid.trim();

                    stuname = last;
                    if ( ! mid.equals("") ) {
                        stuname = stuname +  " " + mid;
                    }
                    if ( ! first.equals("") ) {
                        stuname = stuname +  " " + first;
                    }
                    stuname = stuname.trim();

                    sidno = stusRS.getString("stsidno");
                    if (sidno == null || sidno == "") {
                        sidno = "";
                    }
                    sidno = sidno.trim();


                    grade = stusRS.getString("stgrade");
                    if ( grade == null || grade == "" ) {
                        grade = "";
                    }
                    grade = grade.trim();

                    ldate = stusRS.getString("stldate");
                    if ( ldate == null || ldate == "" ) {
                        ldate = "";
                    }
                    ldate = ldate.trim();

                    stdistS = stusRS.getString("stdistrict");
                    if (stdistS == null) {
                        stdistS = "";
                    }
                    stdistS = stdistS.trim();

                    stschS = stusRS.getString("stschool");
                    if (stschS == null) {
                        stschS = "";
                    }
                    stschS = stschS.trim();

                    ethnicS = stusRS.getString("stethnic");
                    if (ethnicS == null) {
                        ethnicS = "";
                    }
                    ethnicS = ethnicS.trim();

                    genderS = stusRS.getString("stgender");
                    if (genderS == null) {
                        genderS = "";
                    }
                    genderS = genderS.trim();

                    // A missing code becomes "LU3" and is filtered against the free/reduced list
                    // below.
                    lunchS = inLunch.getCode(sidno);
                    if ( lunchS == null ) {
                        lunchS = "LU3";
                    }
                    lunchS = lunchS.trim();

                    // String.valueOf gives "null" for a missing value, which is turned into "".
                    bdate = String.valueOf(stusRS.getString("stbirthdate")).trim();
                    if (bdate.equals("null")) {
                        bdate = "";
                    }

                    promoted = String.valueOf(stusRS.getString("stfcode")).trim();
                    if (promoted.equals("null")) {
                        promoted = "";
                    }
                    // The fail code is replaced by "Promoted" or "Retained" from failV; no code,
                    // or no match, gives "Promoted".
                    promoted = get_promoted(promoted);

                    // keep only free/reduced lunch codes
                    try {
                        // Only free/reduced codes survive; others are blanked.
                        if  (! lunchS.equals("") ) {
                            if ( freereducedlunchcodesV.contains(lunchS) ) {
                            }
                            else {
                                lunchS = "";
                            }
                        }
                    }
                    catch (Exception testfreeredlunch2) {
                        System.out.println("exception 'testfreeredlunch2' is:  " + testfreeredlunch2.toString());
                    }

                    // The counts use the report dates, not first-semester dates as the annual
                    // report does.
                    unexabs = getUnexcusedAbsences (stuname,sidno,grade,dateFrom,dateTo);
                    oss = getOSS (stuname,sidno,grade,stdistS, stschS,dateFrom,dateTo);
                    iss = getISS (stuname,sidno,grade,stdistS, stschS,dateFrom,dateTo);
                    exp = getExpulsions (stuname,sidno,grade,stdistS, stschS,dateFrom,dateTo);



                    // check if changing district, school or grade
                    if ( (! ( stdistS.equals(lastdistS) &&
                              stschS.equals(lastschS) &&
                              grade.equals(lastgdS))) ) {

                        // Looked up again only when district, school or grade change; a failed
                        // switch read ends the list.
                        readswitches (getContentPane());
                		if (criticalErrorBool) {
                    		return returnV;
                		}

                        // determine next scheduling type
                        schedtypeS = getschedtype(stdistS, stschS, grade);
                        if (schedtypeS.equals("")) {
                            System.out.println("No schedule type was found for dist:  " + stdistS +
                               ", school:  " + stschS + ", gd:  " + grade);
                        }
                    }
                    lastdistS = stdistS;
                    lastschS = stschS;
                    lastgdS = grade;

                    // get courses info for all semesters
                    courses = getCoursesInfo (stuname,sidno,grade,schedtypeS, "ALL");
                    // Courses come from every non-blank grading period (insemeS "ALL"), each with
                    // its mark because the SUMMER box is checked. The GPA below is the cumulative
                    // one, computed as of the school's end date.
                    if (courses == null) {
                        courses = "";
                    }

                    // get cumulative gpa
                    gpaS = getGPAs (sidno,getContentPane(),stdistS,stschS,grade,"cumm", getschoolDate(stschS,grade,false));

                    // it's time to add the last row to matrix
                    if ( procCounter >= rows + 1 ) {

                        // Writes the final row once procCounter has passed the record count.
                        Vector colsV = new Vector(1,1);
                        colsV.addElement(stuname);
                        colsV.addElement(ssn);
                        colsV.addElement(grade);
                        colsV.addElement(gpaS);
                        colsV.addElement(courses);
                        colsV.addElement(unexabs);
                        colsV.addElement(iss);
                        colsV.addElement(oss);
                        colsV.addElement(exp);
                        colsV.addElement(ldate);
                        colsV.addElement(ethnicS);
                        colsV.addElement(genderS);
                        colsV.addElement(lunchS);
                        colsV.addElement(bdate);
                        colsV.addElement(promoted);
                        returnV.addElement(colsV);

                        colsV = null;

                        stuname = "";
                        grade = "";
                        gpaS = "";
                        courses = "";
                        unexabs = "";
                        iss = "";
                        oss = "";
                        exp = "";
                        ldate = "";
                        ethnicS = "";
                        genderS = "";
                        lunchS = "";
                        bdate = "";
                        promoted = "";
                    }

                } while(stusRS.next());

                processDialog.dispose();
            }

            return returnV;

        } catch (Exception convertRSEx) {
            criticalErrorBool = true;
            System.out.println("Error 39: in 'specialList3', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(),"Unable to convert list information. 3Error: " + convertRSEx, true);
            return returnV;
        }
    }

    // maps a fail code to "Retained" or "Promoted" using the descriptions in failV
    private String get_promoted (String fcode) {
        // Scans failV from index 1 (index 0 is skipped), comparing fcode with each entry's first
        // character; the first match whose text contains "Retained" or "Promoted" decides. With an
        // entry "X Retained" and fcode "X" the result is "Retained". A multi-character or empty
        // fcode never matches and keeps the default.
        String promoted = "Promoted";
        for (int i=1;i<failV.size();i++) {
            String code = failV.elementAt(i).toString();
            if (code.length() > 1) {
                if (code.substring(0,1).equals(fcode)) {
                    if (code.indexOf("Retained") > -1) {
                        promoted = "Retained";
                        return promoted;
                    }
                    else if (code.indexOf("Promoted") > -1) {
                        promoted = "Promoted";
                        return promoted;
                    }
                }
            }
        }
        return promoted;
    }

  	public String getUnexcusedAbsences (String stuName, String sidno, String gd, String fromDateS, String toDateS) {

 		// The count defaults to "0" when no summary rows come back.
 		String UnexcusedAbs = "0";
 		// the constructor fills the shared attendance summary rows
 		new AtPopupGrayBox (stuName, sidno, gd, userYearS, fromDateS, toDateS, null, false, false, master, userDistS);

		// The rows are a static field on AtPopupGrayBox, read right after construction, before the
		// next student's box replaces them.
		Vector AbsSummaryV = AtPopupGrayBox.atRptRowDataV;
		if ( AbsSummaryV != null && AbsSummaryV.size() > 0 ) {
			Vector tempsummary;
			// Element 5 of the first summary row is taken as the unexcused count; "" also becomes
			// "0" below.
			tempsummary = (Vector) AbsSummaryV.elementAt(0);
			UnexcusedAbs = (String) tempsummary.elementAt(5);
		}

		if (UnexcusedAbs.equals("")) {
			UnexcusedAbs = "0";
		}

		return UnexcusedAbs;
	}

	//counts a student's OSS discipline records within the given date range
	public String getOSS(String stuName, String sidno, String gd, String indistS, String inschS, String fromDateS, String toDateS) {

		// Counts matching discipline rows by moving to the last row and reading its row number. No
		// rows give "0", and a failed query also leaves "0".
		String OSS="0";

		// A row counts when its diofromdate falls in the range, diotodate is set, and one of
		// diadact1-4 holds '08' for rows with dibus Y/y, or '09' otherwise.
		String ossquery=" SELECT disidno FROM discipline " +
			"WHERE didistrict=? AND dischool=? AND disidno=? AND digrade=? AND (discipline.diofromdate>= to_date(?,'MM/DD/YYYY') and discipline.diofromdate<= to_date(?,'MM/DD/YYYY')) AND (discipline.diotodate is not null) "+
			"AND (case when dibus in (\'Y\',\'y\') then (\'08\' in (diadact1,diadact2,diadact3,diadact4)) " +
			"else (\'09\' in (diadact1,diadact2,diadact3,diadact4)) end) ";
		PreparedStatement ossPS=null;
		ResultSet rs=null;
		try{

			ossPS=dlink.prepareStatement(ossquery,false);
			// Dates are bound as MM/DD/YYYY text and converted by to_date in the query.
			ossPS.setString(1,indistS); ossPS.setString(2,inschS); ossPS.setString(3,sidno);ossPS.setString(4,gd);
			ossPS.setString(5,fromDateS);
			ossPS.setString(6,toDateS);

			if(debugBool){
				System.out.println("query to check for OSS discipline records is:  "+ossPS.toString());
			}

			rs = ossPS.executeQuery(); //can just use rs now to get the counts

			if(rs!=null && rs.first()) { //more than one OSS event possible during the date range
				try{
					// The row number of the last row is the count, so three matching rows give
					// "3".
					rs.last();
					int count=rs.getRow();
					OSS=String.valueOf(count);
				} catch(Exception getdiscosscnt){
					System.out.println("OSS exception getdiscosscnt is:  "+getdiscosscnt.toString());
				}
			} else OSS="0";

		}  catch (Exception ex) {
			if (ex != null) {
				String message3="No OSS records for student, "+stuName+": "+sidno;
				message3="SQL Exception in getting OSS records: "+ex.getMessage();
				System.out.println(message3);

			}
		}
		return OSS;
	}

	//------------------------------------------------------------------------
	public String getISS(String stuName, String sidno, String gd, String indistS, String inschS, String fromDateS, String toDateS) {

		// Same row-count approach as getOSS, starting from "0".
		String ISS="0";

		// Uses difromdate and ditodate; the action codes checked are '09' or '10' when dibus is
		// Y/y, and '10' or '11' otherwise.
		String issquery="SELECT disidno FROM discipline " +
			"WHERE didistrict = ? AND dischool = ? AND disidno=? AND digrade=? AND (discipline.difromdate>= to_date(?,'MM/DD/YYYY') and discipline.difromdate<= to_date(?,'MM/DD/YYYY')) AND (discipline.ditodate is not null) "+
			"AND  " +
			"(case when dibus in (\'Y\',\'y\') then ((\'09\' in (diadact1,diadact2,diadact3,diadact4)) or (\'10\' in (diadact1,diadact2,diadact3,diadact4))) " +
			"else ((\'10\' in (diadact1,diadact2,diadact3,diadact4)) or (\'11\' in (diadact1,diadact2,diadact3,diadact4))) end)";

		PreparedStatement issPS=null;
		ResultSet rs=null;
		try{

			issPS=dlink.prepareStatement(issquery,false);
			issPS.setString(1,indistS); issPS.setString(2,inschS); issPS.setString(3,sidno);issPS.setString(4,gd);
			issPS.setString(5,fromDateS); issPS.setString(6,toDateS);

			if(debugBool){
				System.out.println("ISS query to check for discipline records is:  "+issPS.toString());
			}

			rs = issPS.executeQuery(); //can just use rs now to get the counts
			try{
				// last() is false on an empty set, so the count stays "0".
				if(rs!=null && rs.last()) {
					int count=rs.getRow();
					ISS=String.valueOf(count);
				}
			} catch(Exception getdiscosscnt){
				System.out.println("OSS exception getdiscosscnt is:  "+getdiscosscnt.toString());
			}

		}  catch (Exception ex) {
			if (ex != null) {
				String message3="No ISS records for student, "+stuName+": "+sidno;
				message3+="SQL Exception in getting ISS records: "+ex.getMessage();
				System.out.println(message3);
			}
		}
		return ISS;
	}

	//------------------------------------------------------------------------
	public String getExpulsions(String stuName, String sidno, String gd, String indistS, String inschS, String fromDateS, String toDateS) {

		// Returns "count : desc; desc; " for expulsion rows; two rows described "A" and "B" give
		// "2 : A; B; ". No rows give "0", and a failed query leaves "". createAnnualRpt keeps only
		// the text before the first space.
		String Expulsions="";

		// Rows whose diexphdate is in range and whose disisaction contains a 3, oldest first.
		String expS="SELECT disidno, disisincdesc FROM discipline " +
			"WHERE didistrict=? AND dischool=? AND disidno=? AND digrade=? AND " +
			"(diexphdate>=to_date(?,'MM/DD/YYYY') AND diexphdate<=to_date(?,'MM/DD/YYYY')) AND " +
			"disisaction like \'%3%\' order by diexphdate";
		PreparedStatement expPS=null;
		ResultSet rs=null;
		try{

			expPS=dlink.prepareStatement(expS,false);
			expPS.setString(1,indistS); expPS.setString(2,inschS); expPS.setString(3,sidno);expPS.setString(4,gd);
			expPS.setString(5,fromDateS); expPS.setString(6,toDateS);

			if(debugBool){
				System.out.println("EXP query to check for discipline records is:  "+expPS.toString());
			}

			rs = expPS.executeQuery(); //used for both the count and the descriptions

			if(rs!=null && rs.first()) { //is there one
				try{
//record the number, and the summarized descs
					int count=0; //to also count how many...
					String descS="";
					// Each row adds one to the count and appends its trimmed description followed
					// by "; ".
					do {
						count++;
						String dS=rs.getString("disisincdesc");
						if(dS==null) dS="";dS=dS.trim();
						descS+=dS+"; ";
					}while(rs.next());

					Expulsions=String.valueOf(count);
					Expulsions+=" : "+descS;

				} catch(Exception getdiscexpcnt){
					System.out.println("OSS exception getdiscexpcnt is:  "+getdiscexpcnt.toString());
				}
			} else Expulsions="0";

		}  catch (Exception ex) {
			if (ex != null) {

				String message3="SQL Exception in getting Expulsions records: "+ex.getMessage();
				System.out.println(message3);

			}
		}
		return Expulsions;
	}

	//-----------------------------------------------------------------------------
String getGPAs(String sidno, Container inpane, String indistS, String inschS, String instugdS, String typetogetS, String schoolDateS) {
	// Returns the student's GPA text from grGpaUtility. "seme1" calls getSemesterGpa(1), "cumm"
	// calls getCurYearCumGpa(2), any other type returns "0.000" at once, and an empty result also
	// becomes "0.000". schoolDateS is the date handed to setStudent.
	String rgpaS="0.000"; //default return value
	String gpatypeS="";

	// Switches are read on demand, so this works even before any list builder has read them.
	if(!switchesreadBool) {
		readswitches(inpane);
	}

	try{
		if(swRS!=null && swRS.first()) {

//the switches are needed to get the gpa type
			gpatypeS=getgpatype(indistS, inschS, instugdS);
			// The GPA type is looked up only to log when none is configured; the value is not
			// passed to grGpaUtility.
			if(gpatypeS.equals("")) {
				System.out.println("No gpa type was found for sidno:  "+sidno);
				System.out.println("Dist:  "+indistS+", school:  "+inschS+", gd:  "+instugdS);
			}

		}
	} catch(Exception testswitchfortypes) {
		System.out.println("exception testswitchfortypes is:  "+testswitchfortypes.toString());
	}

	String gpafldS="";

	// The returned schedule type is not kept here; the call only rescans swRS.
	getschedtype(indistS, inschS, instugdS);

	grGpaUtility gu = new grGpaUtility();

	try {
		// A failure priming the utility is only printed, and the GPA call still runs.
		gu.setStudent(new PCLDataLink(Master.getConnection()),
			indistS, inschS, userYearS, sidno, schoolDateS);
	} catch (Exception primeit) {
		primeit.printStackTrace();
	}

	// "seme1" comes from SPRING and the annual report, "cumm" from SUMMER.
	if(typetogetS.equals("seme1")) {
		rgpaS = gu.getSemesterGpa(1);
	} else if (typetogetS.equals("cumm")) {
		rgpaS = gu.getCurYearCumGpa(2); //cumulative
	} else {
		gu = null;
		return "0.000";
	}

	gu = null;
	if (rgpaS == null) rgpaS = "";
	rgpaS = rgpaS.trim();

	// An empty result is reported as "0.000", matching the default.
	if(rgpaS.equals("")) rgpaS="0.000";
	return rgpaS;
}

	//------------------------------------------------------
	private String calc_finals_on(String district, String school, String grade) {
		// Returns swrcfinalgpa from the first rectype "04" switch row for the year, district and
		// school whose grade range holds the grade, or "" when none matches.
		String sql = "";
		String calcOn = "";

		//quotes are doubled so the values stay inside their SQL literals
		sql = "select swrcfinalgpa from switches where swyear ='" + String.valueOf(userYearS).replace("'", "''") + "'" +
				" and swdistrict ='" + String.valueOf(district).replace("'", "''") + "'" +
				" and swschool ='" + String.valueOf(school).replace("'", "''") + "'" +
				" and (to_number(swrcgdfrom,'00') <='" + String.valueOf(grade).replace("'", "''") + "'" +
				" and to_number(swrcgdthru,'00') >='" + String.valueOf(grade).replace("'", "''") + "')" +
				" and swrectype ='04'";

		try {
			ResultSet rs = dlink.executeQuery(sql,false);
			if(rs.first()) {
				// String.valueOf turns a null column into "null", which becomes "".
				String value = String.valueOf(rs.getString("swrcfinalgpa")).trim();
				if(value.equals("null")) {
					value = "";
				}
				calcOn = value;
			}
		} catch(SQLException sqle) {
			sqle.printStackTrace();
		}

		return calcOn;
	}

	//---------------------------------------------
	public String formatGPA(String value) {

		// Rounds half up to three decimals by adding 0.0005 and cutting after three digits.
		// "3.14159" gives 3.14209, formatted as "3.1421" and cut to "3.142"; "2.9996" gives
		// "3.0001", then "3.000". Text that is not a number gives "0.000".
		DecimalFormat dFormat = new DecimalFormat("0.0000"); // 0.XXXX format
		try {
			float gpa = Float.parseFloat(value);
			gpa += 0.0005F; //so that truncating to 3 decimals rounds half up
			value = dFormat.format(gpa);

			// make sure that only 3 digits after the decimal point

			if (value.length() > value.indexOf(".") + 4)
				value = value.substring(0, value.indexOf(".") + 4);

		} catch (NumberFormatException ne) {
			value = "0.000"; //default return
		}
		return value;
	}

	//------------------------------------------------------------------
	void readswitches(Container inpane) {
		// Runs once per run; later calls return at once until setup clears switchesreadBool.
		if(switchesreadBool) return;

		try{//this should be done once per run

			// Reads both switch kinds for the year and district: "03" rows (schedule type and
			// grading-period dates, with a grade-from set) and "04" rows (GPA type, with a
			// grade-from set), ordered by district, school and type.
			String swreadS="select swdistrict,swschool,swrectype,swgpschedtype,"+
				"swgpgdfrom,swgpgdthru,swrcgpatype,swrcgdfrom,swrcgdthru, "+
				"swgp1fromdate,swgp1thrudate,swgp2fromdate,swgp2thrudate,swgp3fromdate,swgp3thrudate,swgp4fromdate,swgp4thrudate,"+
				"swgp5fromdate,swgp5thrudate,swgp6fromdate ,swgp6thrudate,swgp7fromdate,swgp7thrudate,swgp8fromdate,swgp8thrudate "+
				"from switches where swyear=? and swdistrict = ? and ("
				+"(swrectype='03' and swgpgdfrom is not null and swgpgdfrom <> '') or " //get both types of records
				+"(swrectype='04' and swrcgdfrom is not null and swrcgdfrom <>'')) "

				+"order by swdistrict,swschool,swrectype,swgpgdfrom,swrcgdfrom";

			PreparedStatement swPS=null;
			swPS=dlink.prepareStatement(swreadS,false);
			swPS.setString(1,userYearS);
			swPS.setString(2,userDistS);
			if(debugBool) {
				System.out.println("query to read switches is:  "+swPS.toString());
			}

			swRS=swPS.executeQuery();

		} catch(Exception readswitcheserr) {
			// A failed query flags a critical error; the next block then finds swRS empty and
			// shows the missing-switches dialog.
			criticalErrorBool=true;
			System.out.println("in method 'readswitches()', exception 'readswitcheserr' is:  "+readswitcheserr.toString());
		}

		try{
			// Only tests for at least one row; matching by school and grade happens in the lookup
			// methods.
			if(swRS!=null && swRS.first())
				; //has at least 1 switch record
			else{
				criticalErrorBool=true;
				myDialog=new showDialog(inpane,
					"\nNo switches were found for year:  "+userYearS+"\n\n"+
					"Unable to get the schedule type and gpa type.\n\n"+
					"Contact your SIS Coordinator to verify your sponsor\n"+
					"file switch settings.\n\n"+
					"You should have both a schedule type set (6 or 9 week\n"+
					"standard, or 4X4), and a GPA type (AB, or AL, or NB,\n"+
					"or NL).\n\n"+
					"These are required to gather the students` course and\n"+
					"gpa information.\n"
				,true);
			}
		} catch(Exception testforswrecs) {
			criticalErrorBool=true;
			System.out.println("in method 'readswitches()', exception 'testforswrecs' is:  "+testforswrecs.toString());
			myDialog=new showDialog(inpane,
				"Problem testing for switch records for year:  "+userYearS+"\n\n"+
				"Unable to get the schedule type and gpa type.\n\n"+
				"ERROR\n\n"+testforswrecs.toString()
				,true);
		}

		// Set even when the read failed, so later calls do not retry; the failure stays visible
		// through criticalErrorBool.
		switchesreadBool=true;
		return;
	}

	//------------------------------------------------------------------
	String getschedtype(String studistS, String stuschS, String stugdS) {
		// Returns swgpschedtype of the first "03" switch row whose district and school equal the
		// given ones and whose grade range holds the grade; a row covering "06" to "08" matches
		// grade "07". No match gives "".
		String retschedtypeS="";
		try{
			// Rewinds the shared swRS, so the cursor ends wherever this scan stopped.
			if(swRS!=null && swRS.first()) {
				int stugdI=Functions.atoi(stugdS);
				do {
					String rectypeS=swRS.getString("swrectype");
					if(rectypeS==null)rectypeS=""; rectypeS=rectypeS.trim();
					if( rectypeS.equals("03") ) {

						String swdistS=swRS.getString("swdistrict");
						if(swdistS==null) swdistS=""; swdistS=swdistS.trim();
						if( swdistS.equals(studistS) ) {
						String swschS=swRS.getString("swschool");
						if(swschS==null) swschS=""; swschS=swschS.trim();
						if( swschS.equals(stuschS) ) {

							String swgdfS=swRS.getString("swgpgdfrom");
							if(swgdfS==null)swgdfS=""; swgdfS=swgdfS.trim();

							if( !swgdfS.equals("") ) {

								String swgdtS=swRS.getString("swgpgdthru");
								if(swgdtS==null) swgdtS=""; swgdtS=swgdtS.trim();

								if(!swgdtS.equals("") ) {

									int swgdfI=-2; int swgdtI=-2;
									try{
										swgdfI=Functions.atoi(swgdfS);
										swgdtI=Functions.atoi(swgdtS);

										// Both range ends are inclusive, and the first matching
										// row wins because of the break.
										if((stugdI>=swgdfI) && (stugdI<=swgdtI)) {
											retschedtypeS=swRS.getString("swgpschedtype");
											break;
										}
									} catch(Exception convswgds) {
										System.out.println("in method 'getschedtype', exception 'convswgds' is:  "+convswgds.toString());
									}
								}
							}
						}}
					}
				}while(swRS.next());
			}
		} catch(Exception getschedtypeerr) {
			System.out.println("in method 'getschedtype', exception 'getschedtypeerr' is:  "+getschedtypeerr.toString());
		}
		if(retschedtypeS==null) retschedtypeS="";
		retschedtypeS=retschedtypeS.trim();
		return retschedtypeS;
	}

	//------------------------------------------------------------------
	String getgpatype(String studistS, String stuschS, String stugdS) {
		// Same scan over "04" rows, using swrcgdfrom and swrcgdthru and returning swrcgpatype, or
		// "" when none matches.
		String retgpatypeS="";
		try {
			if(swRS!=null && swRS.first()) {
				int stugdI=Functions.atoi(stugdS);
				do {
					String rectypeS=swRS.getString("swrectype");
					if(rectypeS==null)rectypeS=""; rectypeS=rectypeS.trim();
					if( rectypeS.equals("04") ) {
						String swdistS=swRS.getString("swdistrict");
						if(swdistS==null) swdistS=""; swdistS=swdistS.trim();
						if( swdistS.equals(studistS) ) { //studistS was passed in
						String swschS=swRS.getString("swschool");
						if(swschS==null) swschS=""; swschS=swschS.trim();
						if( swschS.equals(stuschS) ) {  //stuschS was passed in

							String swgdfS=swRS.getString("swrcgdfrom");
							if(swgdfS==null)swgdfS=""; swgdfS=swgdfS.trim();

							if( !swgdfS.equals("") ) {

								String swgdtS=swRS.getString("swrcgdthru");
								if(swgdtS==null) swgdtS=""; swgdtS=swgdtS.trim();

								if(!swgdtS.equals("") ) {

									int swgdfI=-2; int swgdtI=-2;
									try{
										swgdfI=Functions.atoi(swgdfS);
										swgdtI=Functions.atoi(swgdtS);

										// Inclusive grade range; the first match ends the scan.
										if((stugdI>=swgdfI) && (stugdI<=swgdtI)) {
											retgpatypeS=swRS.getString("swrcgpatype");
											break;
										}
									} catch(Exception convswgds) {
										System.out.println("in method 'getgpatype', exception 'convswgds' is:  "+convswgds.toString());
									}
								}
							}
						}}
					}
				}while(swRS.next());
			}
		} catch(Exception getgpatypeerr) {
			System.out.println("in method 'getgpatype', exception 'getgpatypeerr' is:  "+getgpatypeerr.toString());

		}
		if(retgpatypeS==null) retgpatypeS="";
		retgpatypeS=retgpatypeS.trim();
		return retgpatypeS;
	}

//{CODE} ********************************** Instructions ****************************************
//{CODE}

void instruction() throws IOException
{
    // Shows a non-modal red dialog listing what each type exports; the labels go into the grid in
    // the order they are added.
    try
    {
        setupDial2 = new JDialog(this, "Instructions Box",
                                 false);
        setupDial2.setBackground(Color.red);
        Container tempCon = setupDial2.getContentPane();
        tempCon.setBackground(Color.red);

        // 29 rows, one per label added below.
        JPanel panel9 = new JPanel(new GridLayout(29, 1));
        panel9.setBackground(Color.red);

        JLabel rules1 = new JLabel(
            "  THIS PROGRAM CREATES A COMMA DELIMITED FILE FOR LaGearUp:");
        JLabel rules2 = new JLabel("");
        JLabel rules3 = new JLabel(
            "    YOU SHOULD VERIFY YOUR SCHEDULE TYPE AND GPA TYPE");
        JLabel rules4 = new JLabel(
            "    IN THE SPONSOR FILE PRIOR TO RUNNING THIS PROGRAM");
        JLabel rules5 = new JLabel(
            "    SO THE CORRECT NUMBER OF SEMESTERS, AND GPA TYPE");
        JLabel rules6 = new JLabel(
            "    IS USED TO GET COURSES, AND GPA INFORMATION.");
        JLabel rules7 = new JLabel(
            "    CONTACT YOUR SIS COORDINATOR IF YOU NEED HELP.");
        JLabel rules8 = new JLabel("");

        JLabel rules9 = new JLabel(
            "  1. FOR FALL DATA COLLECTION THE FILE CONTAINS:");
        JLabel rules10 = new JLabel(
            "     STUDENT NAME ,GRADE, SSN, ETHNICITY, GENDER,");
        JLabel rules11 = new JLabel(
            "     PARENT NAME, ADDRESS, AND PHONE NUMBER.");
        JLabel rules12 = new JLabel(
            "  THIS IS DONE USUALLY AT END OF FALL SEMESTER.");
        JLabel rules13 = new JLabel("");

        JLabel rules14 = new JLabel(
            "  2. FOR SPRING DATA COLLECTION THE FILE CONTAINS: ");
        JLabel rules15 = new JLabel(
            "     STUDENT NAME, GRADE, SSN, ETHNICITY, GENDER,");
        JLabel rules16 = new JLabel(
            "     FREE/REDUCED LUNCH CODE, COURSES ENROLLED");
        JLabel rules17 = new JLabel(
            "     FIRST SEMESTER, NUMBER OF UNEXCUSED ABSENCES");
        JLabel rules18 = new JLabel(
            "     FIRST SEMESTER, ISS FIRST SEMESTER, OSS FIRST");
        JLabel rules19 = new JLabel(
            "     FIRST SEMESTER, EXPULSIONS FIRST SEMESTER,");
        JLabel rules20 = new JLabel(
            "     GPA FIRST SEMESTER, STUDENT WITHDRAWALS FIRST");
        JLabel rules21 = new JLabel(
            "     SEMESTER (LEAVE DATE).");
        JLabel rules22 = new JLabel(
            "  THIS IS DONE USUALLY IN END OF JAN. OR EARLY FEB.");
        JLabel rules23 = new JLabel("");

        JLabel rules24 = new JLabel(
            "  3. FOR SUMMER DATA COLLECTION THE FILE CONTAINS:");
        JLabel rules25 = new JLabel(
            "     STUDENT NAME, GRADE, SSN, ETHNICITY, GENDER,");
        JLabel rules26 = new JLabel(
            "     FREE/REDUCED LUNCH CODE, COURSES ENROLLED FOR");
        JLabel rules27 = new JLabel(
            "     YEAR, NUMBER OF UNEXCUSED ABSENCES FOR YEAR,");
        JLabel rules28 = new JLabel(
            "     ISS FOR YEAR, OSS FOR YEAR, EXPULSIONS FOR");
        JLabel rules29 = new JLabel(
            "     YEAR, CUMMULATIVE GPA, STUDENT WITHDRAWALS");
        JLabel rules30 = new JLabel(
            "     FOR YEAR (LEAVE DATE).");
        JLabel rules31 = new JLabel(
            "  THIS IS DONE USUALLY IN END OF AUGUST.");
        JLabel rules32 = new JLabel("");

        JLabel rules33 = new JLabel(
            "  OSS:  OUT OF SCHOOL SUSPENSIONS");
        JLabel rules34 = new JLabel(
            "  ISS:  IN SCHOOL SUSPENSIONS");
        JLabel rules35 = new JLabel(
            "  STUDENT WITHDRAWALS:  'WD' COL. CONTAINS A 'Y'.");

        // color the message lines so they stand out to the user
        rules1.setForeground(yellowColor);
        rules2.setForeground(yellowColor);
        rules3.setForeground(yellowColor);
        rules4.setForeground(yellowColor);
        rules5.setForeground(yellowColor);
        rules6.setForeground(yellowColor);
        rules7.setForeground(yellowColor);
        rules8.setForeground(yellowColor);
        rules9.setForeground(yellowColor);
        rules10.setForeground(yellowColor);

        rules11.setForeground(yellowColor);
        rules12.setForeground(yellowColor);
        rules13.setForeground(yellowColor);
        rules14.setForeground(yellowColor);
        rules15.setForeground(yellowColor);

        rules17.setForeground(yellowColor);
        rules19.setForeground(yellowColor);

        rules21.setForeground(yellowColor);
        rules22.setForeground(yellowColor);
        rules23.setForeground(yellowColor);
        rules24.setForeground(yellowColor);
        rules25.setForeground(yellowColor);

        rules26.setForeground(yellowColor);
        rules27.setForeground(yellowColor);
        rules31.setForeground(yellowColor);

        rules32.setForeground(yellowColor);

        rules33.setForeground(yellowColor);
        rules34.setForeground(yellowColor);
        rules35.setForeground(yellowColor);

        // The add order is the display order; labels not added here do not appear.
        panel9.add(rules1);
        panel9.add(rules2);
        panel9.add(rules3);
        panel9.add(rules4);
        panel9.add(rules5);
        panel9.add(rules6);
        panel9.add(rules7);
        panel9.add(rules8);
        panel9.add(rules9);
        panel9.add(rules10);

        panel9.add(rules11);
        panel9.add(rules12);
        panel9.add(rules13);
        panel9.add(rules14);
        panel9.add(rules15);
        panel9.add(rules17);
        panel9.add(rules19);
        panel9.add(rules21);
        panel9.add(rules22);
        panel9.add(rules23);
        panel9.add(rules24);
        panel9.add(rules25);
        panel9.add(rules26);
        panel9.add(rules27);
        panel9.add(rules31);
        panel9.add(rules32);
        panel9.add(rules33);
        panel9.add(rules34);
        panel9.add(rules35);

        JScrollPane SetupInstructScroll = new JScrollPane(panel9);
        tempCon.add(SetupInstructScroll, BorderLayout.CENTER);

        // 150 + 410 - 520 = 40, and the result is never allowed below 40.
        int infoyposI = setupdialyposI + setupdialheightI - 520;
        if (infoyposI < 40)
        {
            infoyposI = 40;
        }
        setupDial2.setBounds(10, infoyposI, 415, 520);
        setupDial2.show();
    }
    catch (Exception setupEx)
    {
        System.out.println("in 'instructionDialog', exception is:  " +
                           setupEx);
        System.out.println("Unable to show theInstructions dialog screen");
        myDialog = new showDialog(getContentPane(),
                                  "Unable to show the instructions screen. \n 23Error: " + setupEx,
                                  true);

    }
}

//{CODE} ********************* minor methods *********************************************
//{CODE}

ResultSet getStus(String query)
{
    // Runs a query and returns the result set positioned on its first row, or null when the query
    // fails or finds nothing. Other errors show a dialog on the setup dialog and return the set.
    ResultSet myRS = null;
    try
    {
        try
        {
            myRS = dlink.executeQuery(query, false);
        }
        catch (Exception rsEx)
        {
            System.out.println("Error in 'getStus', rsEx is: " +
                               rsEx);
            System.out.println("queryS is: " + query);
            return null;
        }
        // we have a result set, so return it
        if (myRS.first())
        {
            return myRS;
        }
        else
        {
            // No rows is reported only on the console, and callers get null.
            String msg = "No records were found !";
            System.out.println("queryS is: " + query);
            return null;
        }
    }
    catch (Exception RSEx)
    {
        System.out.println("Error in 'getStus', exception RSEx is:  " +
                           RSEx);
        System.out.println("queryS is: " + query);
        // This dialog is attached to setupDial, which exists whenever District and Site are called
        // from setup.
        myDialog = new showDialog(setupDial.getContentPane(),
                                  "Unable to complete query. \n 27Error: " + RSEx, true);
        return myRS;
    }
}

String getVersion()
{
    String verS = "v07.08.2014 BES";
    return verS;
}

/**
 * Builds a combo from a manual code list with "" moved to the top and selected.
 */
private JComboBox ComboLoader(String code)
{
    JComboBox tempBox = new JComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);
    boxLoader = null;
    // Removing "" before inserting it keeps a single blank entry.
    tempBox.removeItem("");
    tempBox.insertItemAt("", 0);
    tempBox.setSelectedItem("");
    return tempBox;
}

//{CODE} ******************* Action Methods *****************************************
//{CODE}

public void columnSelectionChanged(ListSelectionEvent e)
{}

/**
 * Listener methods required by the implemented interfaces; all of them do nothing.
 */
public void columnMoved(TableColumnModelEvent e)
{}

public void columnRemoved(TableColumnModelEvent e)
{}

public void columnMarginChanged(ChangeEvent e)
{}

public void columnAdded(TableColumnModelEvent e)
{}

public void tableChanged(TableModelEvent e)
{}

public void mouseClicked(MouseEvent me)
{}

public void mouseReleased(MouseEvent me)
{}

public void mousePressed(MouseEvent me)
{}

public void mouseExited(MouseEvent me)
{}

public void mouseEntered(MouseEvent me)
{}

//{CODE} ******************************* PRINT **************************************************************
//{CODE}

void printscreen()
{
    // Copies the shown table into a plain print table, cutting each cell to its type's character
    // limit minus one and applying the type's pixel widths. The table goes to
    // miscPrintJasperReport with header and footer text; an empty table shows a "No records"
    // dialog instead.
    DisplayMessage dm = new DisplayMessage(
        "Preparing the document for printing, please wait...");
    try
    {
        try
        {
            Vector prtpreTruncWidthsV = new Vector(1, 1);
            Vector prtprewidthsV = new Vector(1, 1);
            Vector prtheadersV = new Vector(1, 1);
            // With no type chosen, the header and width vectors stay empty, and the first
            // elementAt throws, ending in the error dialog.
            if (datatype.equals("FALL"))
            {
                prtpreTruncWidthsV = fallprtTruncWidthsV;
                prtprewidthsV = fallprtwidthsV;
                for (int i = 0; i < fallheaders.length; i++)
                {
                    prtheadersV.addElement(fallheaders[i]);
                }
            }
            else if (datatype.equals("SPRING"))
            {
                prtpreTruncWidthsV = springprtTruncWidthsV;
                prtprewidthsV = springprtwidthsV;
                for (int i = 0; i < springheaders.length; i++)
                {
                    prtheadersV.addElement(springheaders[i]);
                }
            }
            else if (datatype.equals("SUMMER"))
            {
                prtpreTruncWidthsV = summerprtTruncWidthsV;
                prtprewidthsV = summerprtwidthsV;
                for (int i = 0; i < summerheaders.length; i++)
                {
                    prtheadersV.addElement(summerheaders[i]);
                }
            }

            Vector prtV = new Vector(1, 1);
            Vector colsV = new Vector(1, 1);
            String vS;
            for (int rowI = 0; rowI < myTable.getModel().getRowCount();
                             rowI++)
            { // loop through all rows
                for (int colI = 0;
                                 colI < myTable.getModel().getColumnCount();
                                 colI++)
                { // loop through the columns
                    // Values are read from the table's model, which is the sorter.
                    vS = myTable.getModel().getValueAt(rowI, colI).
                        toString();
                    if (vS == null)
                    {
                        vS = "";
                    }
                    vS = vS.trim();
                    String pwidthS = (prtpreTruncWidthsV.elementAt(colI)).
                        toString();
                    if (pwidthS == null)
                    {
                        pwidthS = "";
                    }
                    pwidthS = pwidthS.trim();
                    // A limit below 1 is replaced by 4. A cell longer than limit - 1 is cut, so
                    // with limit 26 a 30-character name keeps 25 characters.
                    int pwI = Integer.parseInt(pwidthS);
                    if (pwI < 1)
                    {
                        pwI = 4;
                    }
                    if (vS.length() > (pwI - 1))
                    {
                        try
                        {
                            vS = vS.substring(0, pwI - 1);
                        }
                        catch (Exception trunprtval)
                        {
                            trunprtval.printStackTrace();
                            System.out.println(
                                "exception 'trunprtval' is:  " +
                                trunprtval.toString());
                        }
                    }
                    vS = vS.trim();
                    colsV.addElement(vS);
                }
                prtV.addElement(colsV);
                colsV = new Vector(1, 1);
            }
            // Each finished row was already added to prtV, so dropping the working vector loses
            // nothing.
            colsV = null; // set this guy null to release resources

            // put the prtV into the table from columns vector
            JTable prtTable = new JTable(prtV, prtheadersV);

            try
            {
                // set the print widths of the columns
                for (int hI = 0; hI < prtprewidthsV.size(); hI++)
                {
                    // Width vectors are applied by column position, so they may not be longer than
                    // the header count.
                    prtTable.getColumnModel().getColumn(hI).
                        setWidth(Integer.parseInt(prtprewidthsV.elementAt(hI).
                        toString()));
                }
            }
            catch (Exception setws)
            {
                setws.printStackTrace();
            }

            int prtmodeI = ModelPrinter.LANDSCAPE;

            // A table with no rows ends with a dialog and no report.
            if ( (prtTable == null) || (prtTable.getModel().getRowCount() < 1)
                )
            {

                try {dm.setVisible(false); dm = null;} catch (Exception closedm) {}
                myDialog = new showDialog(getContentPane(),
                                          "No records were found to print.\n\n",
                                          true);
            }
            else
            { // we have a table to print
                // The header names the type, and the subheader the year and district the data came
                // from.
                String headerS = "LaGearup Data For " + datatype;
                String subheaderS = "Year:  " + userYearS +
                    "  Dist:  " + userDistS;
                String left1S = "";
                String left2S = "";
                String left3S = "";
                String right1S = "";
                String right2S = "";

                // The footers record the date and grade ranges the data was built with.
                String footleft1S = "Dates:  " + dateFrom + " to " +
                    dateTo;
                String footleft2S = "Grades:  " + gradeFROM + " to " +
                    gradeTO;
                String footright1S = "";

                int dyposI = 7;
                new miscPrintJasperReport(prtTable,
                                        1,
                                        headerS,
                                        subheaderS,
                                        left1S,
                                        left2S,
                                        left3S,
                                        right1S,
                                        right2S,
                                        footleft1S,
                                        footleft2S,
                                        footright1S,
                                        dyposI,
                                        7);
            }
        }
        catch (Exception prtmainrpterr)
        { // problem with printer driver
            try {dm.setVisible(false); dm = null;} catch (Exception closedm) {}
            System.out.println("in method 'printscreen()', exception prtmainrpterr is:  " +
                               prtmainrpterr.toString());
            prtmainrpterr.printStackTrace();
            myDialog = new showDialog(getContentPane(),
                                      "Problem with the printer driver in JPAMS.\n\nERROR:\n\n" +
                                      prtmainrpterr.toString(),
                                      true);
        }
    }
    catch (Exception printactionerr)
    { // problem with printer dialog
        try {dm.setVisible(false); dm = null;} catch (Exception closedm) {}
        System.out.println("in method 'printscreen()', exception printactionerr is:  " +
                           printactionerr.toString());
        printactionerr.printStackTrace();
        myDialog = new showDialog(getContentPane(),
                                  "Problem printing the results.\n\nERROR:\n\n" +
                                  printactionerr.toString(),
                                  true);
    }
    // The wait message is closed on every path, including after a report.
    try {dm.setVisible(false); dm = null;} catch (Exception closedm) {}
}

//{CODE} **************************** Thread methods ******************************************
//{CODE}

void startprocessing()
{
    // Replaces any earlier thread reference with a new Thread on this frame and starts it; nothing
    // is sent to a thread that was started earlier.
    try
    {
        if (myThread != null)
        { // drop the reference to the old thread
            try
            {
                myThread = null;
            }
            catch (Exception stopoldthreadex)
            {}

        }
        myThread = new Thread(this); // create new thread
        myThread.start();
    }
    catch (Exception threadStartEx)
    {
        System.out.println("in 'start()', exception threadStartEx is:  " +
                           threadStartEx.toString());
    }
}

/**
 * Cancels a run: clears criticalErrorBool, closes the progress widgets and sets myThread to null,
 * which the record loops check before each record.
 */
void stopselection()
{
    try
    {
        System.out.println("");
        System.out.println("INSIDE OF stopselection, KILLING THE THREAD");
        System.out.println("");
        criticalErrorBool = false;
        closeprogobjects();
        myThread = null;
    }
    catch (Exception threadStopEx)
    {
        System.out.println("in 'stopselection()', exception threadStopEx is:  " +
                           threadStopEx.toString());
        myThread = null;
    }
}

/**
 * Hides and drops the progress dialog, panels, bar and label; showProcessingMsg creates fresh ones
 * for the next list.
 */
void closeprogobjects()
{
    try
    {
        if (processDialog != null)
        {
            processDialog.setVisible(false);
            processDialog.dispose();
            processDialog = null;
        }
        if (processPanel != null)
        {
            processPanel.setVisible(false);
            processPanel = null;
        }
        if (processPanel2 != null)
        {
            processPanel2.setVisible(false);
            processPanel2 = null;
        }
        if (pbar != null)
        {
            pbar.setVisible(false);
            pbar = null;
        }

        if (processLabel != null)
        {
            processLabel.setVisible(false);
            processLabel = null;
        }
    }
    catch (Exception closeprog)
    {
        System.out.println("exception closeprog is:  " +
                           closeprog.toString());
    }
}

/**
 * Opens a non-modal progress dialog with a label and a bar. Closing it calls stopselection, which
 * cancels the run at the next record check.
 */
private void showProcessingMsg(String intitleS)
{
    try
    {
        processDialog = new JDialog(this, intitleS, false);
        processDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
                stopselection();
            }
        });
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        // setBounds below replaces this size and location, so the dialog ends up at 200,300 with
        // size 400x100.
        processDialog.setSize(300, 100);
        Dimension frmSize = getSize();
        processDialog.setLocation( (frmSize.width - 300) / 2,
                                 (frmSize.height - 100) / 2);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));
        pbar = new JProgressBar();
        pbar.setMinimum(0);
        // The list builders replace this maximum with their record count.
        pbar.setMaximum(500);
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);

        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar);

        mainPanel.add(processPanel, BorderLayout.CENTER);
        processDialog.setResizable(false);
        processDialog.setBounds(200, 300, 400, 100);
        // This applies to the main frame, not the dialog: the frame stops hiding itself on close,
        // while its windowClosing listener still runs.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();
    }
    catch (Exception procmsgerr)
    {
        System.out.println("in method showProcessingMsg, exception 'procmsgerr' is:  " +
                           procmsgerr.toString());
    }
}

/**
 * Worker body. codeList builds the rows; after a critical error or a cancel the user is told
 * nothing was written, otherwise stcreateLaGearupFile receives the current table, listName and
 * datatype. stopselection always runs at the end.
 */
public void run()
{
    try
    {
        codeList();
        // A critical error is turned into a cancel, so both cases take the same exit.
        if (criticalErrorBool)
        {
            myThread = null;
        }
        if (myThread == null)
        {
            stopselection();

            myDialog = new showDialog(thisPane,
                                      "The process has been stopped prior to creating the LaGearup file !",
                                      true);
            return;
        }
        // myTable is the instance createEditableTable built from codeList's rows.
        new stcreateLaGearupFile(myTable, listName, datatype);
    }
    catch (Exception selandprocex)
    {
        System.out.println("exception selandprocex is:  " +
                           selandprocex.toString());
        myDialog = new showDialog(thisPane,
                                  "Problem processing.\n\nERROR:\n\n" +
                                  selandprocex.toString(),
                                  true);
    }
    // Runs after success and after a caught exception alike, clearing the progress widgets and the
    // thread reference.
    stopselection();
}

  /********************************************************************************/
	// builds the counts and detail rows for the annual report and
	// writes them out to the export files
  /********************************************************************************/
	void createAnnualRpt() {
				
		// Reads its code lists from the manual, counts last year's promoted grade 7 and 8
		// students, then selects this year's grade 8 and 9 students for the chosen schools and
		// dates. For each of them it looks up transcripts, schedules, tests, attendance,
		// discipline and GPA, and adds to the totals.
		DisplayMessage dm = new DisplayMessage("Selecting the students for the annual report, please wait...");
 
		try {
		   
		  // Each map comes from getCodesHMap: a manual line's first word is the key and the
		  // remaining words are its codes.
		  HashMap statecodesHM = getCodesHMap("lagearup_statecodes");
		  HashMap honcodesHM = getCodesHMap("lagearup_honor_codes");
		  HashMap testcodesHM = getCodesHMap("lagearup_stu_test_scores");
		  HashMap promoCodesHM =  getCodesHMap("fail_code");
		  HashMap activeCrsGdHM = new HashMap();
		  HashMap inactiveCrsGdHM = new HashMap();
		  HashMap activeCrsHM = new HashMap();
		  HashMap inactiveCrsHM = new HashMap();
		  HashMap disttranscptHM = new HashMap();
		  
		  HashMap infoHM = new HashMap();  // this is the hashmap that contains the totals for the report
		                                   // the counts are made in incremental buckets and those values are
		                                   // written out at the end
		                                   
		  
		  String promocodesS = "''";  // find out which codes give the 7 to 8 and 8 to 9 status promoted
		  // Promoting codes in the order found, bound after the year and district; promocodesS
		  // above starts as the empty literal '', so the IN list is never empty.
		  Vector promoCodesV = new Vector(1,1);
		  
			try {
			  
			  
			  // A code counts as promoting when its description contains "Promoted". The
			  // description is the toString of the code's word vector, such as "[Promoted, to,
			  // next]".
			  if (promoCodesHM.size() > 0) {
			    Iterator fIT = promoCodesHM.keySet().iterator();
			    while (fIT.hasNext()) {
			      String codeS = fIT.next().toString();
			      if (codeS == null) { codeS = ""; }
			      codeS = codeS.trim();
			      if (!codeS.equals("")) {
			        String descS = promoCodesHM.get(codeS).toString();
			        if (descS == null) { descS = ""; }
			        descS = descS.trim();
            	if (descS.indexOf("Promoted" ) > -1) {            		
            		if (!promocodesS.equals("")) {
            			promocodesS = promocodesS + ",";
            		}
            		// Each promoting code adds ",?", so two codes give "'',?,?", bound from
            		// parameter 3.
            		promocodesS = promocodesS + "?";
            		promoCodesV.addElement(codeS);
            	}
			      } // end if codeS <> ""
			    } // end while fIT hasNext
			    
			    try {
			        // now count the students of the previous year with the promo codes IN() and load
		    			// the buckets
		    			
		    			String prevyrS = String.valueOf(Integer.parseInt(userYearS)-101);
		    			prevyrS = prevyrS.trim();
		    			if (prevyrS.length() < 4) { prevyrS = "0" + prevyrS; } 
		    			
		    			// Counts last year's grade 07 and 08 students with no fail code or a
		    			// promoting one, grouped by grade.
		    			String selS = "select count(stsidno) as cnt,stgrade as gd from stu0001 where styear=? and "+
			      "stdistrict=? and stgrade in ('07','08') and (stfcode is null or stfcode in ("+promocodesS+")) " +
			      "GROUP by stgrade";
			      
			      PreparedStatement sPS = dlink.prepareStatement(selS,false);
			      sPS.setString(1,prevyrS);
			      sPS.setString(2,userDistS);
			      for (int pI=0;pI < promoCodesV.size(); pI++) {
			        sPS.setString(3+pI,promoCodesV.elementAt(pI).toString());
			      }
			      ResultSet sRS = sPS.executeQuery();
			      if (sRS != null && sRS.first()) {
			        String cnt7to8S = "";
			        String cnt8to9S = "";
			        do {
			        	
			          String gdS = sRS.getString("gd");
			          if (gdS == null) { gdS = ""; }
			          gdS = gdS.trim();
			          if (!gdS.equals("") && gdS.length() < 2) {
			            gdS = "0" + gdS;
			          }
			          
			          // The grade "07" count goes to "78promo"; any other grade, which the query
			          // limits to "08", goes to "89promo".
			          if (gdS.equals("07")) {
			            cnt7to8S = sRS.getString("cnt");
			          }
			          else {
			            cnt8to9S = sRS.getString("cnt");
			          }
			          
			        } while (sRS.next());
			        
			        if (cnt7to8S == null) { cnt7to8S = ""; }
			        cnt7to8S = cnt7to8S.trim();
			        if (cnt8to9S == null) { cnt8to9S = ""; }
			        cnt8to9S = cnt8to9S.trim();
			        
			        if (cnt7to8S.equals("")) { cnt7to8S = "0"; }
			        if (cnt8to9S.equals("")) { cnt8to9S = "0"; }
			        
			        
			        // add the promoted students for 7 to 8 and 8 to 9
			        try {
			          
			          // A zero count creates no bucket.
			          if (!cnt7to8S.equals("0")) {
			          	infoHM = this.createIncrementBuckets(infoHM,"78promo",Integer.parseInt(cnt7to8S));
			          }
			          
			        }
			        catch(Exception inc78) { inc78.printStackTrace(); }
			        
			        try {
			        
			          if (!cnt8to9S.equals("0")) {
			          	infoHM = this.createIncrementBuckets(infoHM,"89promo",Integer.parseInt(cnt8to9S));
			          }  
			         
			        }
			        catch(Exception inc89) { inc89.printStackTrace(); }
			        
			      } // end if sRS valid
			        
			    } // end try region countpromo
			    catch(Exception countpromo) { countpromo.printStackTrace(); }
        
	      } // end if promoCodesHM not empty
		  }
			catch(Exception getfail) { getfail.printStackTrace(); }
			
			// hashmap for lagearup_honor_codes:
	    // keys:    advplacement   and   interbacca   each key contains a Vector of codes that match the key	  
	    Vector advplacementV = new Vector(1,1);
	    Vector interbaccaV = new Vector(1,1);
	    // lagearup_honor_codes
	    try {
	      // A missing key leaves an empty vector, so no course matches that honor type.
	      if (honcodesHM.containsKey("advplacement")) {
					advplacementV = (Vector)honcodesHM.get("advplacement");
	      }
	    }
	  	catch(Exception setadvp) { setadvp.printStackTrace(); }
	  	
	  	try {
	      if (honcodesHM.containsKey("interbacca")) {
					interbaccaV = (Vector)honcodesHM.get("interbacca");
	      }
	    }
	  	catch(Exception setib) { setib.printStackTrace(); }
			
			// hashmap for lagearup_stu_test_scores
	    // keys:   explore,psatplan,actsat   each key contains a Vector of codes that match key
	    // also need to build a list of all applied codes for query
	    
		  String appliedTypeListS = "";
			
			Vector explorecodesV = new Vector(1,1);
	    Vector plancodesV = new Vector(1,1);
	    Vector actsatcodesV = new Vector(1,1);
	    
	    try {
	    
		    Iterator tIT = testcodesHM.keySet().iterator();
		    while (tIT.hasNext()) {
		      String keyS = tIT.next().toString();
		      Vector typeV = (Vector)testcodesHM.get(keyS);
		      // Each code is padded to two digits and quoted into appliedTypeListS, so "5" and
		      // "12" give "'05','12'"; it is also sorted into the explore, psatplan or actsat
		      // vector by its key.
		      for (int tI=0;tI < typeV.size(); tI++) {
		        String tcodeS = typeV.elementAt(tI).toString();
		        if (tcodeS == null) { tcodeS = ""; }
		        tcodeS = tcodeS.trim();
		        if (!tcodeS.equals("")) {
              if (tcodeS.length() < 2) { tcodeS = "0" + tcodeS; }     
              if (!appliedTypeListS.equals("")) {
                appliedTypeListS = appliedTypeListS + ",";
              }         
              appliedTypeListS = appliedTypeListS + "'" + tcodeS + "'";
              if (keyS.equals("explore")) {
                explorecodesV.addElement(tcodeS);
              }
              else if (keyS.equals("psatplan")) {
                plancodesV.addElement(tcodeS);
              }
              else if (keyS.equals("actsat")) {
                actsatcodesV.addElement(tcodeS);
              }
		        } // end if tcodeS <> ""
		      } // end for tI
		    } // end while tIT hasNext
	      
	    }
	    catch(Exception testlist) { testlist.printStackTrace(); }
		  
		  
		  // hashmap for lagearup_statecodes
	    // keys:   pre-algebra,algebraI,geometry,algebraII,calculus,chemistry,physics,trigonometry,pre-calculus,biology,advmath,advenglish,advscience
			Vector prealgcodesV = new Vector(1,1);
			Vector algebraIV = new Vector(1,1);
			Vector geometryV = new Vector(1,1);
	    Vector algebraIIV = new Vector(1,1);
	    Vector calculusV = new Vector(1,1);
	    Vector chemistryV = new Vector(1,1);
	    Vector physicsV = new Vector(1,1);
	    Vector trigV = new Vector(1,1);
	    Vector precalcV = new Vector(1,1);
	    Vector biologyV = new Vector(1,1);
	    Vector advmathV = new Vector(1,1);
	    Vector advengV = new Vector(1,1);
	    Vector advsciV = new Vector(1,1);
	    
	    // A missing subject key keeps an empty vector, so that subject never matches.
	    if (statecodesHM.containsKey("pre-algebra")) {
				prealgcodesV = (Vector)statecodesHM.get("pre-algebra");
	    }
	    if (statecodesHM.containsKey("algebraI")) {
				algebraIV = (Vector)statecodesHM.get("algebraI");
	    }
	    if (statecodesHM.containsKey("geometry")) {
				geometryV = (Vector)statecodesHM.get("geometry");
	    }
	    if (statecodesHM.containsKey("algebraII")) {
				algebraIIV = (Vector)statecodesHM.get("algebraII");
	    }
	    if (statecodesHM.containsKey("calculus")) {
				calculusV = (Vector)statecodesHM.get("calculus");
	    }
	    if (statecodesHM.containsKey("chemistry")) {
				chemistryV = (Vector)statecodesHM.get("chemistry");
	    }
	    if (statecodesHM.containsKey("physics")) {
				physicsV = (Vector)statecodesHM.get("physics");
	    }
	    if (statecodesHM.containsKey("trigonometry")) {
				trigV = (Vector)statecodesHM.get("trigonometry");
	    }
	    if (statecodesHM.containsKey("pre-calculus")) {
				precalcV = (Vector)statecodesHM.get("pre-calculus");
	    }
	    if (statecodesHM.containsKey("biology")) {
				biologyV = (Vector)statecodesHM.get("biology");
	    }
	    if (statecodesHM.containsKey("advmath")) {
				advmathV = (Vector)statecodesHM.get("advmath");
	    }
	    if (statecodesHM.containsKey("advenglish")) {
				advengV = (Vector)statecodesHM.get("advenglish");
	    }
	    if (statecodesHM.containsKey("advscience")) {
				advsciV = (Vector)statecodesHM.get("advscience");
	    }
	                 
			// select query replicated from codeList
		Vector schoolsV = splitInList(schoolListS);
		// One placeholder per school.
		String schoolMarksS = "";
		for (int mI=0;mI < schoolsV.size(); mI++) {
			if (mI > 0) { schoolMarksS = schoolMarksS + ","; }
			schoolMarksS = schoolMarksS + "?";
		}
  	// Grades 8 and 9 only (numeric grade above 7 and below 10), with no leave date or one between
  	// dateFrom and dateTo. Sorting by district, school and grade lets the per-school lookups below
  	// reload only when those change.
  	String query =  "select distinct stsidno,stgrade,stldate,stschool,stdistrict,stlname,stfname,stmidname,stssn  from stu0001 where " +
  									"styear=? and stdistrict=? and stschool in (" + schoolMarksS + ") "+
		  							"and (stldate is null or (stldate>= to_date(?,'MM/dd/yyyy') AND " +
		  							"stldate<= to_date(?,'MM/dd/yyyy'))) " +
		  							"and (stgrade is not null and stgrade <> '' and " +
		  							"to_number(stgrade,'00')>7 and to_number(stgrade,'00')<10) "  +
		  							 " order by stdistrict,stschool,stgrade ";
  	 System.out.println("LAGEARUP ANNUAL REPORT Query is " + query);
		 // Student keys (SSN + school + district) already processed; a repeated key is skipped, so
		 // a student listed twice at the same school counts once.
		 Vector ssnsProcedV = new Vector(1,1);
  	 
		  PreparedStatement tPS = null;
			ResultSet stusRS = null;
			try {
					    
    		// Parameters: year, district, each school, then dateFrom and dateTo.
    		tPS = dlink.prepareStatement(query, false);
    		tPS.setString(1,userYearS);
    		tPS.setString(2,userDistS);
    		int parmI = 3;
    		for (int sI=0;sI < schoolsV.size(); sI++) {
    			tPS.setString(parmI++,schoolsV.elementAt(sI).toString());
    		}
    		tPS.setString(parmI++,dateFrom);
    		tPS.setString(parmI,dateTo);
    		
    		if (debugBool) { System.out.println("in method 'codeList', query to get students is:  " + tPS.toString()); }    
    			
    		// execute query
    		stusRS = tPS.executeQuery();
        try {
          dm.setVisible(false); dm.dispose(); dm = null;
        }
        catch(Exception closedm) {}    		
    		
    		// Without rows, a dialog is shown and criticalErrorBool is set.
    		if (stusRS != null && stusRS.first()) {
			     							     							     							     							     
		     // now process the records, getting additional informaion
		     try {
		     	// count the records returned from the query
					int rows=0,procCounter=0;
					// The record count sets the progress bar maximum; if counting fails, rows
					// stays 0.
					try {
					
						stusRS.last();
						rows = stusRS.getRow();
						stusRS.first();
					
					}
					catch(Exception getcnt) {
						getcnt.printStackTrace();
					}
					
					String last="",first="",mid="", stuname="";
			    String ssn="", sidno="", fcode="", grade="", ldate="";
			    String stdistS="",stschS="",gpaS="";
			    String lastdistS="",lastschS="",lastgdS="",schedtypeS="";
			    String courses="",unexabs="",iss="",oss="",exp="";
			    String lagpaS = ""; 
			    
			    // First-semester dates for the current district, school and grade, refreshed
			    // whenever any of those change.
			    HashMap firstSemDatesHM = new HashMap();
			    HashMap testScoresHM = new HashMap();
			    
			    Vector schDetailV = new Vector(1,1);
			    
			    
			    ResultSet distschSchedsRS = null;
			    
					// Grading periods read from the schedule for the first semester: "1", or "1,2"
					// for schedule type "4".
					String semesterslistS="1";
					
					// schedtypeS is still "" here, so the list stays "1" until the loop sets it.
					if (schedtypeS.equals("4")) {
						semesterslistS = "1,2";
					} // end if schedtypeS = 4
			    
			    // Distinct staff ids across every student's first-semester schedule; its size
			    // becomes the "teacnt" total.
			    Vector staffidsV = new Vector(1,1);
			    
			    // showProcessingMsg to display the progress of creating the annual report
			    try {
			    	// Any progress dialog left by a list builder is closed before the annual one
			    	// opens.
			    	if (processDialog != null) { processDialog.setVisible(false); processDialog.dispose(); }
			    	processDialog = null;
			    	showProcessingMsg("ANNUAL REPORT");
			    }
			    catch(Exception rsetmsg) { rsetmsg.printStackTrace(); }
			    
			    // The counter starts at 0 here, so the label shows one less than the record being
			    // processed.
			    pbar.setMaximum(rows);
			    
				  do {
				  	
				  	// stop select if myThread = null
				  	if (myThread == null){
				  		stopselection();
				  		return;
				  	} // end if myThread = null
				  	
				  	    				  	
				  	// update the progress bar display
            processLabel.setText(" Processing student record " + procCounter + " of " + rows);
            processPanel2.repaint();
            pbar.setValue(procCounter);
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true);
            
            // Counted before the duplicate check, so skipped students still advance the bar.
            procCounter++;
            
            stdistS = stusRS.getString("stdistrict");
            if (stdistS == null) { stdistS = ""; }
            stdistS = stdistS.trim();
            
            ssn = stusRS.getString("stssn");
            if (ssn == null) { ssn = ""; }
            ssn = ssn.trim();
            
            stschS = stusRS.getString("stschool");
            if (stschS == null) { stschS = ""; }
            stschS = stschS.trim();            
            
            // Everything below runs only for a student key not seen before.
            if (!ssnsProcedV.contains(ssn + stschS + stdistS)) {
            	// save of this record
            	ssnsProcedV.addElement(ssn + stschS + stdistS);
            	
            	// check district and school to see if we need the schedules
					// and the course HashMaps again
					if (!stdistS.equals(lastdistS)) {
					  // A new district reloads the schedule rows, all four course maps and the
					  // test scores. A new school in the same district reloads the schedules and
					  // course maps but keeps the district's test scores.
					  distschSchedsRS = null;
					  distschSchedsRS = getSchedules(stdistS,stschS);
					  
					  activeCrsGdHM = null;
					  activeCrsGdHM = getCourseInfoHM(true, stdistS, stschS,true);					  
					  inactiveCrsGdHM = null;
					  inactiveCrsGdHM = getCourseInfoHM(false, stdistS, stschS,true);					  
					  activeCrsHM = null;
					  activeCrsHM = getCourseInfoHM(true, stdistS, stschS,false);					  
					  inactiveCrsHM = null;
					  inactiveCrsHM = getCourseInfoHM(false, stdistS, stschS,false);
					  
					  
					  // Test scores are keyed by student id for the whole district, so they reload
					  // only with the district.
					  testScoresHM = getStudentTestScores(userYearS,appliedTypeListS,stdistS);
					  					  
					  
					}
					else if (!lastschS.equals(stschS)) {
					  
					  // Same reloads for a school change, without the test scores.
					  distschSchedsRS = null;
					  distschSchedsRS = getSchedules(stdistS,stschS);
					  
					  activeCrsGdHM = null;
					  activeCrsGdHM = getCourseInfoHM(true, stdistS, stschS,true);					  
					  inactiveCrsGdHM = null;
					  inactiveCrsGdHM = getCourseInfoHM(false, stdistS, stschS,true);					  
					  activeCrsHM = null;
					  activeCrsHM = getCourseInfoHM(true, stdistS, stschS,false);					  
					  inactiveCrsHM = null;
					  inactiveCrsHM = getCourseInfoHM(false, stdistS, stschS,false);					  
					  					  
					  
					}
					
					last = stusRS.getString("stlname");
					if (last == null || last == "") { last = "";  }
		      last = last.trim();
		      
		      first = stusRS.getString("stfname");
					if (first == null || first == "") { first = "";  }
		      first = first.trim();
		      
		      mid = stusRS.getString("stmidname");
					if (mid == null || mid == "") { mid = "";  }
		      mid = mid.trim();
		      
		      // Same last-middle-first name format as the other lists.
		      stuname = last;
		      
		      if (!mid.equals("")) {
		      	stuname = stuname + " " + mid;
		      }
		      
		      if (!first.equals("")) {
		      	stuname = stuname + " " + first;
		      }
		      stuname = stuname.trim();
				
				  
				  sidno = stusRS.getString("stsidno");
					if (sidno == null || sidno == "") { sidno = "";  }
		      sidno = sidno.trim();
		      
		      grade = stusRS.getString("stgrade");
					if (grade == null || grade == "") { grade = "";  }
		      grade = grade.trim();
		      
		      ldate = stusRS.getString("stldate");
					if (ldate == null || ldate == "") { ldate = "";  }
		      ldate = ldate.trim();
		      
		      // get students transcripts at this district
					disttranscptHM = null;
					// Transcript codes with the grade each was earned in, keyed by student id.
					disttranscptHM = getTScriptsForStu(stdistS,activeCrsHM,inactiveCrsHM,advplacementV,interbaccaV,sidno);
					
	      	
	      	
	      	// Switches, schedule type and first-semester dates are refreshed only when district,
	      	// school or grade change; a failed switch read ends the report without writing files.
	      	if (!stdistS.equals(lastdistS) || !stschS.equals(lastschS) || !grade.equals(lastgdS)) {
					
					  // get switches for this school/grade
	          readswitches(getContentPane());
	          // stop when readswitches has set criticalErrorBool
	          if (criticalErrorBool) {
	          	System.out.println("A CRITICAL ERROR WAS FOUND WHILE GETTING THE SWITCHES FOR THE SCHEDULE TYPE");
	          	return;
	          }
					
					  
					  // Reset to "1" before the schedule type decides whether period 2 also
					  // counts.
					  semesterslistS = "1";
					  
					  
						// get the schedule type for this data
						schedtypeS = getschedtype(stdistS,stschS,grade);
						if (schedtypeS == null) { schedtypeS = ""; }
						schedtypeS = schedtypeS.trim();
					  
					  // An empty schedule type keeps semester 1 only.
					  if (schedtypeS.equals("")) {
							System.out.println("No schedule type was found for dist:  " + stdistS + ", school:  " + stschS + ", gd:  " + grade + " ==> PROGRAM WILL USE JUST SEMESTER 1 FOR ANNUAL REPORT");
							
						}
						else if (schedtypeS.equals("4")) {
							semesterslistS = "1,2";
						} // end if schedtype = 4
						
						// get semester one dates
						firstSemDatesHM = getSemOneDates(stdistS,stschS,grade,schedtypeS);
						// The report dates fill in any first-semester date not found in the
						// switches.
						if (!firstSemDatesHM.containsKey("fsemStartdate")) { firstSemDatesHM.put("fsemStartdate", dateFrom); }
						if (!firstSemDatesHM.containsKey("fsemEnddate")) { firstSemDatesHM.put("fsemEnddate", dateTo); }
					
					    							
					} // end if the stdist changed or the stsch changed or the stugrade changed
					
		      // firstSemDatesHM holds fsemStartdate and fsemEnddate. When no switch row matched,
		      // the report dates are used.
		      unexabs = getUnexcusedAbsences(stuname, sidno, grade, firstSemDatesHM.get("fsemStartdate").toString(), firstSemDatesHM.get("fsemEnddate").toString());
					// A blank count is reported as "0".
					if (unexabs == null) { unexabs = ""; }
					unexabs = unexabs.trim();
					if (unexabs.equals("")) { unexabs = "0"; }
					
					// OSS, ISS and expulsions use the same first-semester dates as the absences.
					oss = getOSS(stuname, sidno, grade, stdistS, stschS, firstSemDatesHM.get("fsemStartdate").toString(), firstSemDatesHM.get("fsemEnddate").toString());
					if (oss == null) { oss = ""; }
					oss = oss.trim();
					if (oss.equals("")) { oss = "0"; }
					
					iss = getISS(stuname, sidno, grade, stdistS, stschS, firstSemDatesHM.get("fsemStartdate").toString(), firstSemDatesHM.get("fsemEnddate").toString());
					if (iss == null) { iss = ""; }
					iss = iss.trim();
					if (iss.equals("")) { iss = "0"; }
					
					exp = getExpulsions(stuname, sidno, grade, stdistS, stschS, firstSemDatesHM.get("fsemStartdate").toString(), firstSemDatesHM.get("fsemEnddate").toString());
					if (exp == null) { exp = ""; }
					exp = exp.trim();
					
					// Only the count before " : " is kept, so "2 : A; B; " becomes "2".
					if (exp.equals("")) { 
						exp = "0"; 
					}
					else {
						try {
							if (exp.indexOf(" ",0) > -1) {
								exp = exp.substring(0,exp.indexOf(" ",0));
							}
						} catch(Exception parseexp) { parseexp.printStackTrace(); }
						if (exp.equals("")) { exp = "0"; }
					}
					
					
					
					// the GPA for the annual report is always taken for semester 1
					lagpaS = getschoolDate(stschS,grade,true);
		      
		      // Semester-1 GPA, computed as of the school's start date.
		      gpaS = getGPAs(sidno, getContentPane(),stdistS,stschS,grade, "seme1",lagpaS);
		      if (gpaS == null) { gpaS = ""; }
		      gpaS=gpaS.trim();
		      if (gpaS.equals("")) { gpaS = "0.000"; }
					
					
					Vector colsV = new Vector(1,1);
					
					// Detail row: district+school, name, grade, unexcused absences, ISS, OSS,
					// expulsion count, GPA, leave date.
					colsV.addElement(stdistS+stschS);
					colsV.addElement(stuname);
					colsV.addElement(grade);
					colsV.addElement(unexabs);
					colsV.addElement(iss);
					colsV.addElement(oss);
					colsV.addElement(exp);
					colsV.addElement(gpaS);
					colsV.addElement(ldate);
					
					schDetailV.addElement(colsV);  // add row to the detail records
					colsV = null;
					
					// Remembered for the change test on the next record.
					lastdistS = stdistS;
					lastschS = stschS;
					lastgdS = grade;
					
					
					// add information into infoHM on this student
					// first include the AdvPlacement and Interbacc codes
					try {
		      	if (disttranscptHM != null && disttranscptHM.containsKey(sidno)) {
		      	
		      		HashMap transcodesHM = (HashMap)disttranscptHM.get(sidno);
		      		
		      		if (transcodesHM.size() > 0) {
			          Iterator cIT = transcodesHM.keySet().iterator();
			          boolean advfoundB = false;
			          boolean interbaccfoundB = false;
			           
			          
			          while (cIT.hasNext()) {
			            String tstcodeS = cIT.next().toString();
			            String tstugradeS = (String)transcodesHM.get(tstcodeS);
			            
			            // Grades are padded to two digits, so the keys read like "08algebraI".
			            if (!tstugradeS.equals("") && tstugradeS.length() < 2) {
			            	tstugradeS = "0" + tstugradeS;
			            }
			            
			            if (tstcodeS.equals("advplace")) {
			            	if (!advfoundB) {
		            			infoHM = createIncrementBuckets(infoHM,tstugradeS+"advplace",1);			            	  
			            	}
			            	advfoundB = true;
			            }
			            if (tstcodeS.equals("interbacc")) {
			              if (!interbaccfoundB) {
		            			infoHM = createIncrementBuckets(infoHM,tstugradeS+"interbacc",1);			            	  
			            	}
			            	interbaccfoundB = true;
			            }
			            if (prealgcodesV.contains(tstcodeS)) {
			            	infoHM = createIncrementBuckets(infoHM,tstugradeS+"prealg",1);
			            }
			            if (algebraIV.contains(tstcodeS)) {
		            		infoHM = createIncrementBuckets(infoHM,tstugradeS+"algebraI",1);
			            }
			            if (geometryV.contains(tstcodeS)) {
			              infoHM = createIncrementBuckets(infoHM,tstugradeS+"geometry",1);
			            }
			            if (algebraIIV.contains(tstcodeS)) {
			              infoHM = createIncrementBuckets(infoHM,tstugradeS+"algebraII",1);
			            }
			            if (calculusV.contains(tstcodeS)) {
		            		infoHM = createIncrementBuckets(infoHM,tstugradeS+"calculus",1);
			            }
			            if (chemistryV.contains(tstcodeS)) {
			            	infoHM = createIncrementBuckets(infoHM,tstugradeS+"chemistry",1);
			            }
			            if (physicsV.contains(tstcodeS)) {
			            	infoHM = createIncrementBuckets(infoHM,tstugradeS+"physics",1);
			            }
			            if (trigV.contains(tstcodeS)) {
		            		infoHM = createIncrementBuckets(infoHM,tstugradeS+"trig",1);
			            }
			            if (precalcV.contains(tstcodeS)) {
		            		infoHM = createIncrementBuckets(infoHM,tstugradeS+"precalc",1);
			            }
			            if (biologyV.contains(tstcodeS)) {
		            		infoHM = createIncrementBuckets(infoHM,tstugradeS+"biology",1);
			            }
			          } // end while cIT hasNext  
			    			
					    } // end if transcodesHM did contain records
					  } // end if disttranscptHM contains sidno 
					} // end try for inserting stutranscodes incremental buckets
					catch(Exception gettrans) { gettrans.printStackTrace(); }
					
					
					// Courses in the first-semester grading periods, keyed by local course code.
					HashMap firstsemcoursesHM = getScheduleCoursesInfo(distschSchedsRS,stdistS,stschS,sidno,semesterslistS,activeCrsGdHM,inactiveCrsGdHM);
					if (firstsemcoursesHM == null) { firstsemcoursesHM = new HashMap(); }
					
					Vector schedstcodesV = new Vector(1,1);
					
					// if firstsemcoursesHM >  0 take the information on this student for this semester/schedule
					if (firstsemcoursesHM.size() > 0) { 
				              
			      try {
			        Iterator firstIT = firstsemcoursesHM.keySet().iterator();
			        while (firstIT.hasNext()) {
			          
			          String cornameS = firstIT.next().toString();
			          
			          Vector cinfoV = (Vector)firstsemcoursesHM.get(cornameS);            
			          if (cinfoV == null) { cinfoV = new Vector(1,1); }
			          
			          if (cinfoV.size() > 0) {
			            
			            
			            // element 0 is the course code, element 1 the staff id
			            
			            String cstcodeS = cinfoV.elementAt(0).toString();
			            // Element 0 is the state code and element 1 the staff id of the course's
			            // first schedule row.
			            String staffidS = cinfoV.elementAt(1).toString();
			            
			            if (!cstcodeS.equals("")) {
			            	schedstcodesV.addElement(cstcodeS);  // add the course to the students schedule for checking the advanced courses
			            } // end if cstcodeS <> ""
			            
			            // The staff list spans all students, so a teacher with many students
			            // counts once.
			            if (!staffidsV.contains(staffidS)) {
			              staffidsV.addElement(staffidS);  // add to vector so we are counting unique teachers
			            }
			            
			          } // end if cinfoV > 0      
			        } // end while firstIT hasNext    
			      }
			      catch(Exception parsecrs) { parsecrs.printStackTrace(); }
					}  // end if firstsemcoursesHM > 0
		      
		      
		      // check to see if the student had applied tests
		      
		      boolean hasExploreB = false;
		      boolean hasPsatPlanB = false;
		      boolean hasActSatB = false;
		      
		      try {
			      // Test types the student took are checked against the three manual lists; any
			      // match sets that flag.
			      if (testScoresHM.containsKey(sidno)) {
				      		        
				        Vector scoresV = (Vector)testScoresHM.get(sidno);            
				        if (scoresV == null) { scoresV = new Vector(1,1); }
				        
				        if (scoresV.size() > 0) {
				          for (int sI=0;sI < scoresV.size(); sI++) {
				            
				      			String testtypeS = scoresV.elementAt(sI).toString();
				      			if (testtypeS == null) { testtypeS = ""; }
				      			testtypeS = testtypeS.trim();
				      			
				            if (explorecodesV.contains(testtypeS)) { hasExploreB = true; }
				            if (plancodesV.contains(testtypeS)) { hasPsatPlanB = true; }
				            if (actsatcodesV.contains(testtypeS)) { hasActSatB = true; }            
				          }
				        }         
	          } // end if testScoresHM contains sidno
	        }
		      catch(Exception gettests) { gettests.printStackTrace(); }
		      
		      
		      
		      // determine if the student took advanced math, advanced english, advanced science
		      boolean advmathB = testCodeInVector(advmathV,schedstcodesV);
		      // Each flag is true when any course on the student's schedule has a state code in
		      // the matching manual list.
		      boolean advengB = testCodeInVector(advengV,schedstcodesV);
		      boolean advsciB = testCodeInVector(advsciV,schedstcodesV);
		      
		      
		      // The query limits grades to 8 and 9, so anything other than 8 is counted as grade
		      // 9. Each condition adds to both the grade bucket and the matching "ttl" total.
		      if (Integer.parseInt(grade)==8) {
		        
		        // check for advmath,adveng,advsci
		        // unexabs > 4, explore, PSAT/PLAN, ACT/SAT  
		        // generate infoHM keys for 08advmath,08adveng,08advsci,08unexabs5,08explore,08psatplan,08actsat
		        // also add to advmathttl,advengttl,advscittl,unexabs5ttl,explorettl,psatplanttl,actsatttl
		        if (advmathB) {
		          infoHM = createIncrementBuckets(infoHM,"08advmath",1);
		          infoHM = createIncrementBuckets(infoHM,"advmathttl",1);
		        }
		        if (advengB) {
		          infoHM = createIncrementBuckets(infoHM,"08adveng",1);
		          infoHM = createIncrementBuckets(infoHM,"advengttl",1);
		        }
		        if (advsciB) {
							infoHM = createIncrementBuckets(infoHM,"08advsci",1);
		          infoHM = createIncrementBuckets(infoHM,"advscittl",1);
		        }
		  
	          try {
		     					 
			     		// More than 4 unexcused absences counts toward "08unexabs5"; a non-numeric
			     		// count throws and is skipped.
			     		if (Integer.parseInt(unexabs) > 4) {
			     			infoHM = createIncrementBuckets(infoHM,"08unexabs5",1);
			          infoHM = createIncrementBuckets(infoHM,"unexabs5ttl",1);
			     		}
			     		 
	          }
		        catch(Exception addabs) { addabs.printStackTrace(); }
		        
		        if (hasExploreB) {
		        	infoHM = createIncrementBuckets(infoHM,"08explore",1);
		          infoHM = createIncrementBuckets(infoHM,"explorettl",1);
		        }
		        
		        if (hasPsatPlanB) {
		        	infoHM = createIncrementBuckets(infoHM,"08psatplan",1); 
		          infoHM = createIncrementBuckets(infoHM,"psatplanttl",1); 
		        }
		        
		        if (hasActSatB) {
		        	infoHM = createIncrementBuckets(infoHM,"08actsat",1);
		          infoHM = createIncrementBuckets(infoHM,"actsatttl",1);
		        }
          }
		      else {
		      	
		      
		        // grade 9
		        // change to 09advmath, 09adveng, 09advsci 
		        // 09unexabs5
		        // 09explore,
		        // 09psatplan
		        // 09actsat
		        // also add to advmathttl,advengttl,advscittl,unexabs5ttl,explorettl,psatplanttl,actsatttl
		        if (advmathB) {
		          infoHM = createIncrementBuckets(infoHM,"09advmath",1);
		          infoHM = createIncrementBuckets(infoHM,"advmathttl",1);
		        }
		        if (advengB) {
		          infoHM = createIncrementBuckets(infoHM,"09adveng",1);
		          infoHM = createIncrementBuckets(infoHM,"advengttl",1);
		        }
		        if (advsciB) {
		          infoHM = createIncrementBuckets(infoHM,"09advsci",1);
		          infoHM = createIncrementBuckets(infoHM,"advscittl",1);
		        }
		        
		        try {
		      
			        // The same absence threshold for grade 9, counted in "09unexabs5".
			        if (Integer.parseInt(unexabs) > 4) {
	         			infoHM = createIncrementBuckets(infoHM,"09unexabs5",1);
			            infoHM = createIncrementBuckets(infoHM,"unexabs5ttl",1);
	         		}
	         		
		        }
		        catch(Exception addabs) { addabs.printStackTrace(); }
		        
		        if (hasExploreB) {
		          infoHM = createIncrementBuckets(infoHM,"09explore",1);
		          infoHM = createIncrementBuckets(infoHM,"explorettl",1);
		        }
		        
		        if (hasPsatPlanB) {
		        	infoHM = createIncrementBuckets(infoHM,"09psatplan",1); 
		          infoHM = createIncrementBuckets(infoHM,"psatplanttl",1); 
		        }
		        
		        if (hasActSatB) {
		        	infoHM = createIncrementBuckets(infoHM,"09actsat",1);
		          infoHM = createIncrementBuckets(infoHM,"actsatttl",1);
		        }
		      } // end if grade=8 else grade=9
          
            } // if ssn/sch/dist not processed
		        
				  }
					while(stusRS.next());
					
					
					
					// add the number of unique staff ids found to the totals
		      try {
		        // Added after the loop, when the staff list is complete.
		        infoHM = createIncrementBuckets(infoHM,"teacnt",staffidsV.size());
		      }
					catch(Exception teacnt) { teacnt.printStackTrace(); }
		      
		      // now create stcreateLaGearupFile to build the export files
		      try {
		      
		        // infoHM carries the bucket totals, schDetailV the detail rows, and
		        // exportDirectoryS the target folder.
		        new stcreateLaGearupFile(infoHM,schDetailV,exportDirectoryS);
	      	      
		      }
		      catch(Exception buildexports) { 
		        buildexports.printStackTrace();
		        myDialog = new showDialog(getContentPane(), "Problem building the annual report export files.\n\nERROR:\n\n" + buildexports.toString(), true);
		      }
		      
		      try {
		      
		        // These null checks only guard the size printout.
		        if (statecodesHM == null) { statecodesHM = new HashMap(); }
		        if (honcodesHM == null) { honcodesHM = new HashMap(); }
		        if (testcodesHM == null) { testcodesHM = new HashMap(); }
		        if (promoCodesHM == null) { promoCodesHM = new HashMap(); }
		        
		        System.out.println("statecodesHM size was:  " + statecodesHM.size());
		        System.out.println("honcodesHM size was:  " + honcodesHM.size());
		        System.out.println("testcodesHM size was:  " + testcodesHM.size());
		        System.out.println("promoCodesHM size was:  " + promoCodesHM.size());
		        
		      }
		      catch(Exception dispsizes) { dispsizes.printStackTrace(); }
		      
		      
		    }
		    catch(Exception parserecs) {
		      parserecs.printStackTrace();
		      myDialog = new showDialog(getContentPane(), "Problem processing the students for the annual report.\n\nERROR:\n\n" + parserecs.toString(), true);
		    }
    		
    		
    	
			}
			else {
				// No grade 8 or 9 students for the chosen range flags a critical error and writes
				// no files.
				System.out.println("No records retrieved from table stu00001");
				myDialog = new showDialog(getContentPane(), "No students were found matching your criteria for the annual performance report.", true);
				criticalErrorBool = true;
			} // end if stusRS valid
    		
    		
			} // end try region readrecs
			catch(Exception readrecs) {
        // A failed student query closes the wait message and shows the error.
        try {
          dm.setVisible(false); dm.dispose(); dm = null;
        }
        catch(Exception closedm) {}
    		readrecs.printStackTrace();
    		myDialog = new showDialog(getContentPane(), "Problem reading the student records for the annual report.\n\nERROR:\n\n" + readrecs.toString(), true);
    	}    	
			
		
		} // try for the all the creation
		catch(Exception annrpt) {
	     try {
          dm.setVisible(false); dm.dispose(); dm = null;
        }
        catch(Exception closedm) {}
	    annrpt.printStackTrace();
	    myDialog = new showDialog(getContentPane(), "Problem creating the annual report.\n\nERROR:\n\n" + annrpt.toString(), true);
		}
		
		
    // The wait message is closed again on every exit path; the catch covers one already cleared.
    try {
      dm.setVisible(false); dm.dispose(); dm = null;
    }
    catch(Exception closedm) {}
	} // end method createAnnualRpt

	// splits a comma separated list of (optionally quoted) values into its items
	private Vector splitInList(String listS) {
		// Splits at commas, strips surrounding single quotes and undoubles inner ones, and drops
		// empty items: "'001','0''2'" gives ["001", "0'2"].
		Vector itemsV = new Vector(1,1);
		if (listS == null) { return itemsV; }
		String[] partsA = listS.split(",");
		for (int pI=0;pI < partsA.length; pI++) {
			String itemS = partsA[pI].trim();
			if (itemS.length() >= 2 && itemS.startsWith("'") && itemS.endsWith("'")) {
				itemsV.addElement(itemS.substring(1,itemS.length()-1).replace("''","'"));
			}
			else if (!itemS.equals("")) {
				itemsV.addElement(itemS);
			}
		}
		return itemsV;
	}

	/**
	 * Returns a map with "fsemStartdate" and "fsemEnddate" from the first "03" switch row matching
	 * the district, school and grade range. No match returns an empty map, which createAnnualRpt
	 * fills from the report dates.
	 */
	HashMap getSemOneDates(String districtS, String schoolS, String gradeS,
			String scheduletypeS) {
		/*
		 * finds the first semester start and end dates for the school and
		 * grade from the switches records
		 */
		HashMap rdatesHM = new HashMap();
		
		try {
			if (switchesreadBool == false)
				readswitches(getContentPane());
			if ((swRS != null) && (swRS.first())) {
				int stugdI = Functions.atoi(gradeS);
				
				// Scans the shared swRS from the first row, like getschedtype.
				do {
					String rectypeS = swRS.getString("swrectype");
					if (rectypeS == null)
						rectypeS = "";
					rectypeS = rectypeS.trim();
					
					if (rectypeS.equals("03")) {
						String swdistS = swRS.getString("swdistrict");
						
						if (swdistS == null)
							swdistS = "";
						swdistS = swdistS.trim();
						
						if (swdistS.equals(districtS)) {
							String swschS = swRS.getString("swschool");
							
							if (swschS == null)
								swschS = "";
							swschS = swschS.trim();
							
							if (swschS.equals(schoolS)) {
								String swgdfS = swRS.getString("swgpgdfrom");
								
								if (swgdfS == null)
									swgdfS = "";
								swgdfS = swgdfS.trim();
								
								// continue in a do-while jumps to the next() test, so a blank
								// grade range just moves on to the next row.
								if (swgdfS.equals(""))
									continue;
								
								String swgdtS = swRS.getString("swgpgdthru");
								if (swgdtS == null)
									swgdtS = "";
								swgdtS = swgdtS.trim();
								
								if (swgdtS.equals(""))
									continue;
								
								try {
									int swgdfI = Functions.atoi(swgdfS);
									int swgdtI = Functions.atoi(swgdtS);
									
									if ((stugdI >= swgdfI)
											&& (stugdI <= swgdtI)) {
										String sdate1S = swRS
												.getString("swgp1fromdate");
										String edate1S = swRS
												.getString("swgp1thrudate");
										String sdate2S = swRS
												.getString("swgp2fromdate");
										String edate2S = swRS
												.getString("swgp2thrudate");
										String sdate3S = swRS
												.getString("swgp3fromdate");
										String edate3S = swRS
												.getString("swgp3thrudate");
										String sdate4S = swRS
												.getString("swgp4fromdate");
										String edate4S = swRS
												.getString("swgp4thrudate");
										
										if (sdate1S == null)
											sdate1S = "";
										sdate1S = sdate1S.trim();
										
										if (edate1S == null)
											edate1S = "";
										edate1S = edate1S.trim();
										
										if (sdate2S == null)
											sdate2S = "";
										sdate2S = sdate2S.trim();
										
										if (edate2S == null)
											edate2S = "";
										edate2S = edate2S.trim();
										
										if (sdate3S == null)
											sdate3S = "";
										sdate3S = sdate3S.trim();
										
										if (edate3S == null)
											edate3S = "";
										edate3S = edate3S.trim();
										
										if (sdate4S == null)
											sdate4S = "";
										sdate4S = sdate4S.trim();
										
										if (edate4S == null)
											edate4S = "";
										edate4S = edate4S.trim();
										
										// The start is period 1's start. The end is period 3's end
										// by default, period 4's end for type "8", and period 2's
										// end for any type other than "6", including "4" and "".
										String s1sdateS = sdate1S; // start
																	// of
																	// period 1
										// end date depends on the schedule type
										String s1edateS = edate3S;
										
										if (scheduletypeS.equals("8"))
											s1edateS = edate4S;
										else if (!scheduletypeS.equals("6"))
											s1edateS = edate2S;
										
										if (!s1sdateS.equals(""))
											try {
												// Dates in yyyy-mm-dd form become MM/dd/yyyy, so
												// "2005-08-15" gives "08/15/2005"; an empty date
												// falls back to dateFrom.
												s1sdateS = s1sdateS.substring(5,
														7)
														+ "/"
														+ s1sdateS.substring(8)
														+ "/"
														+ s1sdateS.substring(0,
																4);
											} catch (Exception fdate) {
												/*
												 * is a Date in 2001-12-19
												 * format!!
												 */
												fdate.printStackTrace();
											}
										else
											// fall back to the report dates
											s1sdateS = dateFrom;
										
										// Same conversion for the end date, falling back to
										// dateTo.
										if (!s1edateS.equals(""))
											try {
												s1edateS = s1edateS.substring(5,
														7)
														+ "/"
														+ s1edateS.substring(8)
														+ "/"
														+ s1edateS.substring(0,
																4);
											} catch (Exception fdate) {
												/*
												 * is a Date in 2001-12-19
												 * format!!
												 */
												fdate.printStackTrace();
											}
										else
											// fall back to the report dates
											s1edateS = dateTo;
										
										// Returns at the first matching row.
										rdatesHM.put("fsemStartdate", s1sdateS);
										rdatesHM.put("fsemEnddate", s1edateS);
										
										return rdatesHM;
									}
								} catch (Exception convswgds) {
									System.out
											.println("in method 'getschedtype', exception 'convswgds' is:  "
													+ convswgds.toString());
								}
								
							} // end school matched
						} // end district matched
					} // end record type is right
				} while (swRS.next());
			}
		} catch (Exception fsdates) {
			fsdates.printStackTrace();
		}
		
		return rdatesHM;
	}

	/**
	 * Returns a map with at most one entry, keyed by the student id. Its value maps each
	 * transcript state code, plus "advplace" and "interbacc" when the course's honor codes match,
	 * to the two-digit grade it was earned in. Only final ('F') rows without an F in the mark, for
	 * grades 6 through 9, are read.
	 */
	HashMap getTScriptsForStu(String distS, HashMap activeCrsHM,
			HashMap inactiveCrsHM, Vector advplaceV, Vector interbaccV,
			String stusidnoS) {
		HashMap transHM = new HashMap();
		
		try {
			/*
			 * final transcript records without a failing mark for grades 6
			 * through 9
			 */
			String sqlS = "select distinct trsidno,trgrade,trcorcode,trcorlocal from transcpt where trdistrict=? and trsidno=? and trrectype = 'F' and trmark not like '%F%' and (trgrade is not null and trgrade <> '') and (to_number(trgrade,'00')>5 and to_number(trgrade,'00')<10) ";
			PreparedStatement tPS = dlink.prepareStatement(sqlS, false);
			tPS.setString(1, distS);
			tPS.setString(2, stusidnoS);
			System.out.println();
			
			ResultSet tRS = tPS.executeQuery();
			
			if ((tRS != null) && (tRS.first())) {
				do {
					String tsidnoS = tRS.getString("trsidno");
					String trgradeS = tRS.getString("trgrade");
					String trstcodeS = tRS.getString("trcorcode");
					String trcourseS = tRS.getString("trcorlocal");
					
					if (tsidnoS == null)
						tsidnoS = "";
					tsidnoS = tsidnoS.trim();
					
					if (!tsidnoS.equals("")) {
						if (trgradeS == null)
							trgradeS = "";
						trgradeS = trgradeS.trim();
						
						// A one-digit grade gains a leading zero, so "8" becomes "08".
						if ((!trgradeS.equals(""))
								&& (trgradeS.length() < 2))
							trgradeS = "0" + trgradeS;
						
						if (trstcodeS == null)
							trstcodeS = "";
						trstcodeS = trstcodeS.trim();
						
						if (trcourseS == null)
							trcourseS = "";
						trcourseS = trcourseS.trim();
						
						// The state code and honor codes come from the active course map first,
						// then the inactive one, keyed by local course code.
						String crsstatecodeS = "";
						String honorS = "";
						
						try {
							Vector cinfoV = new Vector(1, 1);
							if (activeCrsHM.containsKey(trcourseS))
								cinfoV = (Vector) activeCrsHM.get(trcourseS);
							else if (inactiveCrsHM.containsKey(trcourseS))
								cinfoV = (Vector) inactiveCrsHM.get(trcourseS);
							
							if (cinfoV == null)
								cinfoV = new Vector(1, 1);
							
							if (cinfoV.size() > 0) {
								crsstatecodeS = cinfoV.elementAt(0).toString();
								honorS = cinfoV.elementAt(1).toString();
							}
							
							cinfoV = null;
						} catch (Exception getstcd) {
							getstcd.printStackTrace();
						}
						
						// The transcript's own code wins; the course file's code is only the
						// fallback.
						if (trstcodeS.equals(""))
							trstcodeS = crsstatecodeS;
						
						// A course whose honor codes include one from the advanced placement list
						// marks the student with that course's grade.
						if (testVectorForCourseHonorCode(advplaceV, honorS))
							if (transHM.containsKey(tsidnoS)) {
								HashMap existCodesHM = (HashMap) transHM
										.get(tsidnoS);
								existCodesHM.put("advplace", trgradeS);
								transHM.put(tsidnoS, existCodesHM);
								
								existCodesHM = null;
							} else {
								HashMap codesHM = new HashMap();
								codesHM.put("advplace", trgradeS);
								transHM.put(tsidnoS, codesHM);
								
								codesHM = null;
							}
						
						if (testVectorForCourseHonorCode(interbaccV, honorS))
							if (transHM.containsKey(tsidnoS)) {
								HashMap existCodesHM = (HashMap) transHM
										.get(tsidnoS);
								existCodesHM.put("interbacc", trgradeS);
								transHM.put(tsidnoS, existCodesHM);
								
								existCodesHM = null;
							} else {
								HashMap codesHM = new HashMap();
								codesHM.put("interbacc", trgradeS);
								transHM.put(tsidnoS, codesHM);
								
								codesHM = null;
							}
						
						// A repeated code keeps the grade of the last row read.
						if ((!trstcodeS.equals("")) && (!trgradeS.equals(""))) {
							if (transHM.containsKey(tsidnoS)) {
								HashMap existCodesHM = (HashMap) transHM
										.get(tsidnoS);
								existCodesHM.put(trstcodeS, trgradeS);
								transHM.put(tsidnoS, existCodesHM);
								
								existCodesHM = null;
							} else {
								HashMap codesHM = new HashMap();
								codesHM.put(trstcodeS, trgradeS);
								transHM.put(tsidnoS, codesHM);
								
								codesHM = null;
							}
						}
					}
				} while (tRS.next());
			}
			
			tRS = null;
			tPS = null;
		} catch (Exception gett) {
			gett.printStackTrace();
		}
		
		return transHM;
	}

	/**
	 * Tests each character of the honor code text against testV, so "AH" matches a list holding
	 * "H" at its second character. An empty list or empty text gives false.
	 */
	boolean testVectorForCourseHonorCode(Vector testV, String honorcodesS) {
		boolean invecB = false;
		try {
			if (testV.size() > 0) {
				if (honorcodesS == null)
					honorcodesS = "";
				honorcodesS = honorcodesS.trim();
				
				while (!honorcodesS.equals("")) {
					String codeS = honorcodesS.substring(0, 1);
					
					if (testV.contains(codeS)) {
						invecB = true;
						break;
					}
					
					if (honorcodesS.length() > 1)
						honorcodesS = honorcodesS.substring(1);
					else
						honorcodesS = "";
				}
			}
		} catch (Exception thon) {
			thon.printStackTrace();
		}
		
		return invecB;
	}

	/**
	 * Maps a student id to the two-digit test types the student took in the year and district,
	 * limited to the types in allAppliedTypeListS. That list is inserted into the SQL text, not
	 * bound. Any SQLException, including one from an empty list, leaves the map empty.
	 */
	HashMap getStudentTestScores(String yearS, String allAppliedTypeListS,
			String districtS) {
		HashMap scoresHM = new HashMap();
		String qString = "SELECT distinct tstesttype, tssidno FROM TEST where tsyear=? and tsdistrict=? and tstesttype in ("
				+ allAppliedTypeListS + ") ";
		
		try {
			PreparedStatement pstmt = dlink.prepareStatement(qString, false);
			pstmt.setString(1, yearS);
			pstmt.setString(2, districtS);
			System.out.println(pstmt.toString());
			
			ResultSet rs = pstmt.executeQuery();
			
			if ((rs != null) && (rs.first())) {
				do {
					String tsidnoS = rs.getString("tssidno");
					String ttypeS = rs.getString("tstesttype");
					
					if (tsidnoS == null)
						tsidnoS = "";
					tsidnoS = tsidnoS.trim();
					
					if (ttypeS == null)
						ttypeS = "";
					ttypeS = ttypeS.trim();
					
					if ((!tsidnoS.equals(""))
							&& (!ttypeS.equals(""))) {
						// One-digit types gain a leading zero to match the padded manual codes.
						if (ttypeS.length() < 2)
							ttypeS = "0" + ttypeS;
						
						if (scoresHM.containsKey(tsidnoS)) {
							Vector tV = (Vector) scoresHM.get(tsidnoS);
							tV.addElement(ttypeS);
							scoresHM.put(tsidnoS,
									(Vector) tV.clone());
							
							tV = null;
						} else {
							Vector tV = new Vector(1, 1);
							tV.addElement(ttypeS);
							scoresHM.put(tsidnoS,
									(Vector) tV.clone());
							
							tV = null;
						}
					}
				} while (rs.next());
			}
			
			try {
				rs.close();
				rs = null;
			} catch (Exception crs) {
			}
			try {
				pstmt.close();
				pstmt = null;
			} catch (Exception cst) {
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		
		return scoresHM;
	}

	/**
	 * True when any code in testcodesV appears in mancodesV.
	 */
	boolean testCodeInVector(Vector mancodesV, Vector testcodesV) {
		boolean foundB = false;
		
		try {
			for (int sI = 0; sI < testcodesV.size(); sI++) {
				if (mancodesV.contains(testcodesV.elementAt(sI).toString())) {
					foundB = true;
					break;
				}
			}
		} catch (Exception tvec) {
			tvec.printStackTrace();
		}
		
		return foundB;
	}

	/**
	 * Maps a local course code to [state code, honor codes] for the course query scCourseUtility
	 * builds from activeB, the school and the district. With addGdToKeyBool the two-digit grade is
	 * appended to the key, so "1234" in grade "8" becomes "123408". Rows with a blank course or
	 * grade are skipped, and a later row with the same key replaces an earlier one.
	 */
	HashMap getCourseInfoHM(boolean activeB, String distS, String schS, boolean addGdToKeyBool) {
		HashMap retHM = new HashMap();
		
		try {
			scCourseUtility cutil = new scCourseUtility();
			String selS = cutil
					.buildUserDefinedQuery(schS, String.valueOf(activeB),
							"", distS, " distinct cocorlocal,cogdfrom,cocorcode,cocomm ", "");
			cutil = null;
			ResultSet cRS = dlink.executeQuery(selS, false);
			// blank course locals and grades are dropped below
			if ((cRS != null) && (cRS.first())) {
				do {
					String corS = cRS.getString("cocorlocal");
					String gdS = cRS.getString("cogdfrom");
					String stcodeS = cRS.getString("cocorcode");
					String honorS = cRS.getString("cocomm");
					
					if (corS == null)
						corS = "";
					corS = corS.trim();
					
					if (gdS == null)
						gdS = "";
					gdS = gdS.trim();
					
					if (stcodeS == null)
						stcodeS = "";
					stcodeS = stcodeS.trim(); // IS STATE CODE!!
					
					if (honorS == null)
						honorS = "";
					honorS = honorS.trim(); // one or more honor codes
					
					if ((!corS.equals(""))
							&& (!gdS.equals(""))) {
						// One-digit grades are padded so the keys line up with the schedule
						// lookups.
						if (gdS.length() < 2)
							gdS = "0" + gdS;
						
						Vector cV = new Vector(1, 1);
						String keyS;
						
						cV.addElement(stcodeS);
						cV.addElement(honorS);
						
						if (addGdToKeyBool == true)
							keyS = corS + gdS;
						else
							keyS = corS;
						
						retHM.put(keyS, (Vector) cV.clone());
						cV = null;
					}
				} while (cRS.next());
			}
			
			cRS = null;
		} catch (Exception getcinfo) {
			getcinfo.printStackTrace();
		}
		
		return retHM;
	}

	/**
	 * Turns a manual list into key-to-codes entries, so "geometry 12 34" gives "geometry" mapped
	 * to ["12", "34"]. A line with only a key maps to an empty vector, and a repeated key keeps
	 * the later line.
	 */
	HashMap getCodesHMap(String indexS) {
		HashMap retHM = new HashMap();
		
		try {
			manualReader mr = new manualReader();
			Vector codesV = mr.getVector(indexS);
			if (codesV == null)
				codesV = new Vector(1, 1);
			
			if (codesV.size() > 0) {
				for (int cI = 0; cI < codesV.size(); cI++) {
					String lineS = codesV.elementAt(cI).toString();
					if (lineS == null)
						lineS = "";
					lineS = lineS.trim();
					if (!lineS.equals("")) {
						// split on spaces: first token is the key, rest are
						// codes
						StringTokenizer stok = new StringTokenizer(lineS, " ");
						int cntrI = 0;
						String keyS = "";
						Vector cdsV = new Vector(1, 1);
						
						while (stok.hasMoreTokens()) {
							if (++cntrI == 1)
								keyS = stok.nextToken();
							else
								cdsV.addElement(stok.nextToken());
						}
						
						retHM.put(keyS, (Vector) cdsV.clone());
						cdsV = null;
					}
				}
			}
		} catch (Exception getcds) {
			getcds.printStackTrace();
		}
		
		return retHM;
	}

	/**
	 * Reads all schedule rows that have a section for the school in userYearS, sorted by student
	 * id so getScheduleCoursesInfo can stop after a student's block. A failed read shows a dialog
	 * and returns null.
	 */
	ResultSet getSchedules(String districtS, String schoolS) {
		ResultSet retRS = null;
		DisplayMessage dm = new DisplayMessage(
				"Selecting the student schedule records for district "
						+ districtS + ", school " + schoolS + ", please wait...");
		
		try {
			// table 'schedprd'
			String query = "select distinct scsidno,sccor,scgrade,scgrdprd,sccorcode,scstaffnum from schedprd where scyear=? and scdistrict=? and scschool=? and (scsec is not null and scsec <> '') order by scsidno,sccor,scgrade";
			PreparedStatement tmpPS = null;
			
			tmpPS = dlink.prepareStatement(query, false);
			tmpPS.setString(1, userYearS);
			tmpPS.setString(2, districtS);
			tmpPS.setString(3, schoolS);
			
			if (debugBool)
				System.out.println("query to get student schedules is:  "
						+ tmpPS.toString());
			
			retRS = tmpPS.executeQuery();
		} catch (Exception readscheds) {
			try {
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			} catch (Exception closedm) {
			}
			
			readscheds.printStackTrace();
			myDialog = new showDialog(
					getContentPane(),
					"Problem reading the schedules for the annual report.\n\nERROR:\n\n"
							+ readscheds.toString(), true);
		}
		
		try {
			dm.setVisible(false);
			dm.dispose();
			dm = null;
		} catch (Exception closedm) {
		}
		
		return retRS;
	}

	/**
	 * Scans from the first row to this student's block and stops after it, collecting each course
	 * whose grading period is in insemesterslistS. The value per course is [state code, staff id];
	 * a repeated course appends a nested [state code, staff id] vector, so elements 0 and 1 stay
	 * those of the first row.
	 */
	HashMap getScheduleCoursesInfo(ResultSet schedsRS, String distS, String schS, String stusidnoS, String insemesterslistS,
			HashMap activeCrsGdHM, HashMap inactiveCrsGdHM)
	{
		HashMap coursesHM = new HashMap();
		Vector crsinarowV = new Vector(1,1);
		try
		{
			if(schedsRS != null)
			{
				if(schedsRS.first())
				{
					boolean sidnofoundBool = false;
					do
					{
						String sidnoS = schedsRS.getString("scsidno");
						if(sidnoS == null) sidnoS = "";
						sidnoS = sidnoS.trim();
						if(sidnoS.equals(stusidnoS))
						{
							//we've got the correct student, yea!!
							String crsfilestcdS = "";
							sidnofoundBool = true;
							String corS = schedsRS.getString("sccor");
							if(corS == null) corS = "";
							corS = corS.trim();
							String gdS = schedsRS.getString("scgrade");
							if(gdS == null) gdS = "";
							gdS = gdS.trim();
							String semS = schedsRS.getString("scgrdprd");
							if(semS == null) semS = "";
							semS = semS.trim();
							String staffidS = schedsRS.getString("scstaffnum");
							if(staffidS == null) staffidS = "";
							staffidS = staffidS.trim();
							// The period, converted by Functions.atoi, must match a whole list
							// item: with list "1,2", ",1,2," contains ",2," for period 2 but not
							// ",12,".
							if(corS.equals("") == false && gdS.equals("") == false && semS.equals("") == false)
							{
								//if this schedule course is in a semester we care about then process it
								if(("," + insemesterslistS + ",").contains("," + Functions.atoi(semS) + ",") == true)
								{
										//look up the state code for this course and grade in the active, then the inactive course map
										try
										{
											Vector cinfoV = new Vector(1,1);
											if(activeCrsGdHM.containsKey(corS+gdS) == true)
											{
												cinfoV = (Vector)activeCrsGdHM.get(corS+gdS);
											}
											else if(inactiveCrsGdHM.containsKey(corS+gdS) == true)
											{
												cinfoV = (Vector)inactiveCrsGdHM.get(corS+gdS);
											}
											if(cinfoV == null) cinfoV = new Vector(1,1);
											if(cinfoV.size() > 0)
											{
												crsfilestcdS = cinfoV.elementAt(0).toString();		
											}
											cinfoV = null;
										}
										catch(Exception getstcd)
										{
											getstcd.printStackTrace();
										}
										if(crsfilestcdS == null) crsfilestcdS = "";
										crsfilestcdS = crsfilestcdS.trim();
									// The schedule's own state code wins; the course file code is
									// the fallback.
									String statecodeS = schedsRS.getString("sccorcode");
									if(statecodeS == null) statecodeS = "";
									statecodeS = statecodeS.trim();
									if(statecodeS.equals("")) statecodeS = crsfilestcdS;
									if(coursesHM.containsKey(corS) == true)
									{
										//existing course with state code
										//this option just appends the additional state code on times we've seen this course before for this kid
										Vector tV = new Vector(1,1);
										tV.addElement(statecodeS);
										tV.addElement(staffidS);
										Vector existV = (Vector)coursesHM.get(corS);
										existV.addElement((Vector)tV.clone());
										coursesHM.put(corS, (Vector)existV.clone());
										tV = null;
										existV = null;
									}
									else
									{
										//new course
										Vector tV = new Vector(1,1);
										tV.addElement(statecodeS);
										tV.addElement(staffidS);
										coursesHM.put(corS, (Vector)tV.clone());
										tV = null;
									}
								}
							}
						}
						else
						{
							// The rows are sorted by student id, so the first other student after
							// this one ends the search.
							if(sidnofoundBool == true) return coursesHM;
						}
					}
					while(schedsRS.next());
				}
			}
		}
		catch(Exception convertRSEx)
		{
			convertRSEx.printStackTrace();
		}
		return coursesHM;
	}

	/**
	 * Creates incremental buckets given a PamsBucket and the starting amount
	 * 
	 * 
	 * @param inHM to add to.
	 * @param keyS of bucket
	 * @param bucketAmtI amount to add
	 * @return the map holding the incremented bucket.
	 * @throws Exception if not possible.
	 */
	public HashMap createIncrementBuckets(HashMap inHM, String keyS, int bucketAmtI) throws Exception
	{
		// Updates inHM in place and returns it. A new key gets a PamsBucket titled with the
		// amount; an existing bucket is re-titled with its count plus the amount, so a count of 3
		// plus 1 stores 4.
		HashMap retHM = inHM;
		if(retHM.containsKey(keyS) == false)
		{
			PamsBucket pbuck = new PamsBucket();
			pbuck.addTitle(keyS, bucketAmtI);
			retHM.put(keyS, pbuck);
		}
		else
		{
			//get the exisitng bucket and increment it
			PamsBucket pbuck = (PamsBucket)retHM.get(keyS);
			int cntI = pbuck.getCount(keyS);
			cntI += bucketAmtI;
			pbuck.addTitle(keyS, cntI);
			retHM.put(keyS, pbuck);		
		}
		return retHM;
	}

	/**
	 * Reads calendar start and end dates for the school. Every entry is stored under schoolnumS,
	 * so with several entries the last one read remains.
	 */
	public HashMap getSchoolStartEndDatesForSchool(String yearS, String districtS, String schoolnumS) throws Exception
	{
		HashMap retHM = new HashMap();
		if(yearS == null) yearS = "";
		yearS = yearS.trim();
		if(districtS == null) districtS = "";
		districtS = districtS.trim();
		try
		{
			PCLCalendarType10Record c10 = new PCLCalendarType10Record(master.getConnection());
			HashMap sdatesHM = c10.getCalendarDates(yearS, districtS, schoolnumS);
			if(sdatesHM != null)
			{
				if(sdatesHM.size() > 0)
				{
					Iterator optIT = sdatesHM.keySet().iterator();
					while(optIT.hasNext() == true)
					{
						String yrdistschS = optIT.next().toString();
						if(yrdistschS == null) yrdistschS = "";
						yrdistschS = yrdistschS.trim();
						Vector datesV = (Vector)sdatesHM.get(yrdistschS);
						if(datesV == null) datesV = new Vector(1,1);
						if(datesV.size() > 0)
						{
							String sdateS = datesV.elementAt(0).toString();
							if(sdateS == null) sdateS = "";
							sdateS = sdateS.trim();
							String edateS = datesV.elementAt(1).toString();
							if(edateS == null) edateS = "";
							edateS = edateS.trim();
							Vector tV = new Vector(1,1);
							tV.addElement(sdateS);
							tV.addElement(edateS);
							retHM.put(schoolnumS, (Vector)tV.clone());
							tV = null;
						}
					}
				}
			}
		}
		catch(Exception getsdates)
		{
			getsdates.printStackTrace();
		}
		return retHM;
	}

	/**
	 * Year list for the setup combo from SetupValue. When that has no rows, miscCreateYearVector
	 * builds one around userYearS; an exception gives a list holding only "".
	 */
	Vector getYears()
	{
		Vector yearV = new Vector(1, 1);
		try
		{
			//actually attempt to read the year data table to get the real value incase we've stepped in to a new year
			//talk to the database to read
			SetupValue sv = new SetupValue();
			PamsData ypd = sv.getYears(new PCLDataLink(master.getConnection()));
			sv = null;
			Vector yrV = new Vector(1, 1);
			if(ypd != null)
			{
				yrV = ypd.get_ROWS();
			}
			ypd = null;
			if(yrV.size() < 1)
			{
				//let's dynamically build a list for them
				miscCreateYearVector yv = new miscCreateYearVector();
				yearV = yv.getYears(this.userYearS, 5, 7);
			}
			else
			{
				for(int yI = 0; yI < yrV.size(); yI++)
				{
					Vector yV = (Vector)yrV.elementAt(yI);
					if(yV == null) yV = new Vector(1, 1);
					if(yV.size() > 0)
					{
						String yrS = yV.elementAt(0).toString();
						if(yrS == null) yrS = "";
						yrS = yrS.trim();
						if(yrS.equals("") == false)
						{
							yearV.addElement(yrS);
						}
					}
				}
			}
		}
		catch(Exception npe)
		{
			yearV.addElement("");
		}
		if(yearV == null) yearV = new Vector(1, 1);
		return yearV;
	}

	/**
	 * District numbers for the year from the sponsor records. An empty result shows a dialog; with
	 * the pk flag set and a starting district other than "900", the list is replaced by the
	 * starting district alone.
	 */
	private Vector getDistricts(String schoolYearS)
	{
		Vector distVector = new Vector(1,1);
		try 
		{
			miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
			distVector = dn.readSponsorDistrictNumbers(master.getConnection(), schoolYearS, true);
			dn = null;
		} 
		catch (Exception exc) 
		{
			exc.printStackTrace();
		}    			
		if(distVector == null) distVector = new Vector(1,1);
		if(distVector.size() < 1)
		{
			myDialog = new showDialog(this.getContentPane(),
					"Problem getting your district number" + 
					"\nfor year:  "+schoolYearS+
					"\n\nPlease enter your district number manually.\n",
					true);
			myDialog = null;
		}
		else if((master.pk.equalsIgnoreCase("Y")) && (!origDistrictNumberS.equals("900")))
		{
			//if pk is set and the district number is not 900 then override the vector with the 
			//original district number
			distVector = new Vector(1,1);
			distVector.addElement(this.origDistrictNumberS);
		}
		return distVector;
	}

	/**
	 * Creates the year combo, editable so a year can be typed, and the district combo seeded with
	 * master's district. Selecting a value that is not in the non-editable district list leaves
	 * the selection unchanged.
	 */
	private void SetupBoxes(String inyearS, String indistS)
	{
		this.schoolYearCB = new JComboBox(getYears()); 
		schoolYearCB.setBackground(yellowColor);
		schoolYearCB.setEditable(true);
		districtCB = new JComboBox();
		districtCB.addItem(master.getSA().getDistrict());
		districtCB.setBackground(yellowColor);
		districtCB.setEditable(false);
		districtCB.setPreferredSize(new Dimension(70,24));
		try
		{
			schoolYearCB.setSelectedItem(inyearS);
		}
		catch(Exception seldefyr){}

		try
		{
			districtCB.setSelectedItem(indistS);
		}
		catch(Exception setdefdist){}				
	}

	/**
	 * Rebuilds the district combo for a year when upDistBoxBool is set, reselecting mydistS if it
	 * is present, and clears the school field when refreshSchBoxBool is set.
	 */
	void refreshcombos(String myyrS, String mydistS, boolean upDistBoxBool, boolean refreshSchBoxBool)
	{
		try
		{
			if(myyrS == null) myyrS = "";
			myyrS = myyrS.trim();
			if(mydistS == null) mydistS = "";
			mydistS = mydistS.trim();
			if(upDistBoxBool == true)
			{
				try
				{
					districtCB.removeAllItems();
					Vector distsV = getDistricts(myyrS);
					if(distsV == null) distsV = new Vector(1,1);
					for(int dI = 0; dI < distsV.size(); dI++)
					{
						// skip null entries
						if (distsV.elementAt(dI) != null)
						{
							// Each entry is added as its string form so selection by district text
							// works.
							districtCB.addItem(String.valueOf( distsV.elementAt(dI).toString() ));
						}
					}
					districtCB.setSelectedItem(mydistS);
				}
				catch(Exception updist)
				{
					updist.printStackTrace();
				}
			}
			if(refreshSchBoxBool == true)
			{
				//clear the school field
				setupschT.setText("");
			}
		}
		catch(Exception refreshboxeserr)
		{
			refreshboxeserr.printStackTrace();
			System.out.println("in method 'refreshcombos', exception refreshboxeserr is:  "+refreshboxeserr.toString());
			System.out.println("was trying to fresh the shool boxes since the user changed the year, or district");
		}
	}

	/**
	 * Returns the school's start date (getsdateBool true) or end date as MM/dd/yyyy. A value
	 * containing "-" is treated as yyyy-mm-dd, so "2005-08-15" becomes "08/15/2005". With no date,
	 * the fallback is 08/01 of "20" plus the first two digits of userYearS, so "0506" gives
	 * "08/01/2005".
	 */
	String getschoolDate(String inschoolS, String ingradeS, boolean getsdateBool)
	{
		String rdateS = "";
		//get the date for the school
		String sYear = "20"+userYearS.substring(0,2);
		Date dateD = getSchDate(inschoolS, ingradeS, getsdateBool);
		if(dateD != null)
		{
			rdateS = dateD.toString();	
		}
		else if(dateD == null)
		{
			//set the date as 8/1/year at this point
			rdateS = "08/01/"+sYear;
		}
		
		if(rdateS == null) rdateS = "";
		rdateS = rdateS.trim();
		if(rdateS.contains("-") == true)
		{
			try
			{
				//yyyy-mm-dd to mm/dd/yyyy
				//    0123456789
				rdateS = rdateS.substring(5,7)+"/"+rdateS.substring(8)+"/"+rdateS.substring(0,4);
			}
			catch(Exception convdate)
			{
				convdate.printStackTrace();
			}
		}
		return rdateS;
	}

	/**
	 * Takes element 0 (start) or element 1 (end) of the first calendar row for the year, district,
	 * school and grade; any failure returns today's date as a java.sql.Date.
	 */
	private Date getSchDate(String inschoolS, String ingradeS, boolean getsdateBool)
	{
		HashMap param = new HashMap();
		param.put("year",userYearS);
		param.put("district",userDistS);
		param.put("school",inschoolS);
		param.put("grade",ingradeS);
		PamsData schDates = new PamsData();
		miscGetCalender schCal = new miscGetCalender();
		schDates = schCal.getCal(master.getConnection(), param, null);
		Date dateD;
		try
		{
			schDates.first();
			Vector begEndDates = schDates.getRow();
			if(begEndDates == null) begEndDates = new Vector(1,1);
			if(getsdateBool == true)
			{
				dateD = (Date)begEndDates.elementAt(0);
			}
			else
			{
				dateD = (Date)begEndDates.elementAt(1);							
			}
		}
		catch(Exception ez)
		{
			//someone else will create an error dialog if they need it
			dateD = new java.sql.Date(System.currentTimeMillis()); //default to new date so at least it works
			ez.printStackTrace();
		}
		schDates = null;
		schCal = null;
		return dateD;
	}

	/**
	 * Drops references from every field on close. master, datatype and the table are null
	 * afterwards, so both close paths dispose the frame right after calling it; a worker still
	 * running sees myThread null at its next check.
	 */
	void closeall()
	{
		try
		{
			freereducedlunchcodesV = null;
			criticalErrorBool = false;
			myThread = null;
			debugBool = true;
			crsreaderrdispBool = false;
			crsallreaderrdispBool = false;
			swRS = null;
			switchesreadBool = false;
			fallheaders = null;
			schedprdreadBool = false;
			springheaders = null;
			summerheaders = null;
			fallprtwidthsV = null;
			springprtwidthsV = null;
			summerprtwidthsV = null;
			master = null;
			thisPane = null;
			myTblHeadersV = null;
			screenHeight = 0;
			screenWidth = 0;
			schoolNumberS = null;
			schoolDistrictS = null;
			Permit = null;
			setupB = null;
			quitB = null;
			termsB = null;
			printB = null;
			helpB = null;
			schoolYearCB = null;
			greenColor = null;
			yellowColor = null;
			panelbg = null;
			blueColor = null;
			sand = null;
			adobe = null;
			avocado = null;
			listName = null;
			myProgNamePanel = null;
			myTablePanel = null;
			myPanel = null;
			myButtonPanel = null;
			myTblScroll = null;
			myTable = null;
			tableSorter = null;
			districtVectorV = null;
			siteVectorV = null;
			myTblModel = null;
			userDistS = null;
			dateTo = null;
			dateFrom = null;
			gradeTO = null;
			gradeFROM = null;
			userYearS = null;
			datatype = null;
			processLabel = null;
			pbar = null;
			processDialog = null;
			setupDial = null;
			setupDial2 = null;
			processPanel = null;
			processPanel2 = null;
			springCB = null;
			fallCB = null;
			summerCB = null;
			myDialog = null;
			hasKP = false;
		}
		catch(Exception closeallerr)
		{
			System.out.println("in method 'closeall()', exception 'closeallerr' is:  "+closeallerr.toString());
		}
	}
}
