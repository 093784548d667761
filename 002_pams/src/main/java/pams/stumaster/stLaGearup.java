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

public class stLaGearup extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, Runnable {

JTextField setupschT = new JTextField();

//Vectors
Vector freereducedlunchcodesV = new Vector(1, 1);

//----------------Error Variables
Vector failV = new Vector(1, 1);
int setupdialyposI = 150;
int setupdialheightI = 410;

boolean criticalErrorBool = false;
Thread myThread = null;
boolean debugBool = true;

boolean crsreaderrdispBool = false;

boolean crsallreaderrdispBool = false;

ResultSet swRS = null;
boolean switchesreadBool = false;
boolean schedprdreadBool = false;
ResultSet schedprdRS = null;
//---------------------Table Variables-----------------
//For Fall Class Lists
String fallheaders[] = {"Student","SSN","Eth","Gen","Parent/Guardian","Address","Phone","Gd"};
//For Spring Class List
String springheaders[] = {"Student","SSN","Gd","GPA","Course Enrollment","UA","ISS","OSS","EXP","WD","Eth","Gen","Lunch"};
//For Summer Class List
String summerheaders[] = {"Student","SSN","Gd","Cumm GPA","Course Enrollment","UA","ISS","OSS","EXP","WD","Eth","Gen","Lunch","DOB","Promoted/Retained"};


//-----------------Print Width Variables
Vector fallprtTruncWidthsV = new Vector(1, 1);
Vector fallprtwidthsV = new Vector(1, 1);

Vector springprtTruncWidthsV = new Vector(1, 1);
Vector springprtwidthsV = new Vector(1, 1);



Vector summerprtTruncWidthsV = new Vector(1, 1);
Vector summerprtwidthsV = new Vector(1, 1);


Master master = null;
Frame thisFrame = null;
Container thisPane = null;


Vector myTblHeadersV = new Vector(1, 1);
int screenHeight, screenWidth;

String schoolNumberS = "";
String schoolDistrictS = "";
String Permit="";
String exportDirectoryS = "";
String origDistrictNumberS = "";
String userDistS = "";
String schoolListS = "";
String dateTo;
String dateFrom;

String gradeTO="";
String gradeFROM="";

String userYearS = "";
String datatype = "";
String listName = "";



//--------------------COLOR ---------------------
Color greenColor = new Color(204, 255, 204);
Color yellowColor = new Color(250, 251, 206);
Color panelbg = new Color(102, 153, 153);
Color blueColor = new Color(204, 255, 255);
Color sand = new Color(247, 245, 233);
Color adobe = new Color(243, 185, 161);
Color avocado = new Color(196, 206, 154);

//------------------- Panels
JPanel myProgNamePanel = new JPanel();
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
	JTable myTable = new JTable();
	TableSorter tableSorter;
	Vector districtVectorV;
	Vector siteVectorV;
	stSpecialTableModel myTblModel;

JLabel processLabel;
JProgressBar pbar = new JProgressBar();
JDialog processDialog;
JDialog setupDial;
JDialog setupDial2;
JPanel processPanel;
JPanel processPanel2;

JCheckBox springCB;
JCheckBox fallCB;
JCheckBox summerCB;
JCheckBox inclAnnPerfRptCB;

private boolean hasKP = false;

showDialog myDialog;



public stLaGearup(Master m) {
		thisFrame=this;
		thisPane=getContentPane();
		master=m;

	schoolDistrictS = master.getDistrict();
    schoolNumberS = master.getSchool();
    dlink=new DataLink(master);

    // Only when pk is "Y" does secadd decide the permit and replace the school and district taken
    // from master. Any other value grants "RW" with master's values.
    if(master.pk.equalsIgnoreCase("Y"))
	{
		hasKP = true;
		secadd thisAdd=new secadd(master,"Stu Master","Stumaster");
		Permit=thisAdd.passType;
		schoolNumberS = thisAdd.schoolNumberS;
		schoolDistrictS = thisAdd.schoolDistrictS;
		// On "NA" the constructor returns before jbInit. No table, buttons or close handler are
		// set up, and only the warning dialog is shown.
		if(Permit.equals("NA"))
		{
			JDialog messWindow = new JDialog();
   			Container tempCon = messWindow.getContentPane();
   			tempCon.setLayout(new GridLayout(1,1));
   			tempCon.setBackground(panelbg);
    		PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false);
    		tempCon.add(WarningMessage);
    		messWindow.addWindowListener(new StLaGearupClosure(this));
    		messWindow.setBounds(150,250,500,50);
    		messWindow.setVisible(true);
			return;
		}
	}
	else
	{
		Permit = "RW";
	}

	// This is copied after a possible secadd override, so the original district is the one in
	// effect for this user.
	origDistrictNumberS = schoolDistrictS;
	userDistS = schoolDistrictS;
	try{
		getCurrYear gy = new getCurrYear(Master.getConnection());
		userYearS = gy.getDate();
		gy = null;
		// A null year from getCurrYear becomes "" so trim() and later string building do not fail.
		// userYearS also stays "" if the lookup throws.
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
	jbInit();
}
catch(Exception e) {
	System.out.println("Exception in constructor "+e);
	e.printStackTrace();
}
 	   }


/**
 * The MM/dd/yyyy pattern is the layout getCurrentYear and getPreviousYear rely on when they read
 * the year from index 8.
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


public String getCurrentYear(String curDate)
{
	NumberFormat nf = NumberFormat.getInstance();
	nf.setMinimumIntegerDigits(2);
	// curDate must be in getDate's MM/dd/yyyy form, so substring(8) is the two-digit year. For
	// "12/07/2005", "05" + 1 formats as "06" and the result is "0506".
	String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
	// 99 + 1 formats as "100", which is wrapped to "00" so "99" becomes "9900".
	if (yearVal.trim().equals("100"))
	{
		yearVal = "00";
	}
	String curYear =  curDate.trim().substring(8) + "" + yearVal;
	return curYear;
}


public String getPreviousYear(String curDate)
{
	NumberFormat nf = NumberFormat.getInstance();
	nf.setMinimumIntegerDigits(2);
	// For "12/07/2005", 5 - 1 formats as "04" and the result is "0405". The previous year comes
	// first here, unlike getCurrentYear.
	String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
	// For year "00", 0 - 1 formats as "-01" because of the two-digit minimum. It is mapped to
	// "99", which gives "9900".
	if (yearVal.trim().equals("-01"))
	{
		yearVal = "99";
	}
	String preYear = yearVal + "" + curDate.trim().substring(8);
	return preYear;
}

private DataLink dlink = null;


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
   				// Every row overwrites sch and dis, so only the last row's school and district are
   				// kept.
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
			// These are assigned even when no row was read or the query failed, so both fields can
			// end up as "".
			schoolDistrictS = dis;
			schoolNumberS = sch;
		}

	private void jbInit() throws Exception {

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



	// Each width vector is parallel to its header array in both count and order. Fall has 8
	// entries, spring has 13 and summer has 15. Adding or reordering a column means editing the
	// header array and both of its width vectors together.
	fallprtTruncWidthsV = new Vector(1, 1);
	fallprtTruncWidthsV.addElement("26");
	fallprtTruncWidthsV.addElement("10");
	fallprtTruncWidthsV.addElement("4");
	fallprtTruncWidthsV.addElement("4");
	fallprtTruncWidthsV.addElement("26");
	fallprtTruncWidthsV.addElement("35");
	fallprtTruncWidthsV.addElement("12");
	fallprtTruncWidthsV.addElement("3");

	// Fall print widths, one per fallheaders column. The "Address" column gets the widest value,
	// 220.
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

	// Spring print widths. "Course Enrollment" gets 350, and its truncation entry is the largest
	// at 65.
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
	for(int i=0;i<fallheaders.length;i++)
	{
		myTblHeadersV.addElement(fallheaders[i]);
	}

			setButtons();



    myTablePanel.setBackground(panelbg);
	JLabel nameL = new JLabel("LaGearup Library File System",JLabel.LEADING);
	nameL.setForeground(java.awt.Color.red);
	myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    setTitle( "LaGearup Library File System  Site: " + schoolNumberS+" "+getSite()+  "   stLaGearup  " +getVersion());


			myTablePanel.add(myTblScroll, null);
			myTablePanel.setBackground(panelbg);
			myTblScroll.getViewport().add(myTable, null);
	    	// The frame is made visible before the blank table, instruction() and setup() run, so
	    	// those steps act on a window that is already showing.
	    	setVisible(true);

//---------Setup Base Data Window-------------
	createBlankTable(0,getContentPane());

	instruction();

	setup();
//-----------CLOSE--------------------
	addWindowListener(new WindowAdapter()
	{
    		// closeall() runs before the frame is hidden and disposed. thisFrame is nulled so the
    		// reference is not reused after closing.
    		public void windowClosing(WindowEvent e)
    		{
    			closeall();
				thisFrame.setVisible(false);
				thisFrame = null;
				dispose();
			}
    	});
	scUtility scu = new scUtility();
try {
	scUtility utility = scu;
	String msg = utility.readFile("[helpstLaGearup]");
	utility = scu;
	// A failure to read or show the help text is reported in a dialog and does not stop
	// construction.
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
 * Only i == 0 builds a table. Any other value creates no table and leaves the current one as it
 * is.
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
		// Both rows get one empty cell per current header, so the blank table's width always
		// matches myTblHeadersV.
		for(int y = 0;y < myTblHeadersV.size();y++)
		{
			colsV.addElement("");
			cols2V.addElement("");
		}
	}
	// Two blank rows are added, giving createEditableTable a table body even before any data is
	// loaded.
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

}
