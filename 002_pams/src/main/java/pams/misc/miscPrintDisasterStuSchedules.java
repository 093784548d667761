package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;

import pams.Master;

public class miscPrintDisasterStuSchedules extends JDialog
{
	boolean selectingTeamBoxBool = false;
	JCheckBox teamorderCB = new JCheckBox("",false);
	JComboBox teamsCombo = new JComboBox();
	String teamS = "";
	/**
	 * Default dialog geometry, replaced only when a constructor receives four positive values.
	 */
	int currdialxposI = 1;
	int	currdialyposI = 450;
	int	currdialwidthI = 300;
	int	currdialheightI = 90;
	
	PAMSComboBox fromSchoolC;
	PAMSComboBox toSchoolC;
	
    private Master master;                                                 
	private TimeCounter printCopyCount = new TimeCounter(0,60,false);
	private Color panelbg = new Color(102,153,153);
	private Color lightBlueColor = new Color(204,255,255);
	public Color lightGreenColor = new Color(204,255,204);
	private Color yellowColor = new Color(250,251,206);
	private ResultSet StudentQuery = null;
	private ResultSet myRS6 = null;
	private ResultSet myRS7 = null;
		
	private ResultSet studentQuery = null;
	private ResultSet CentralQuery = null;
	private ResultSet myRSLoad = null;
	private ResultSet rs = null;

	private Statement stmt;

	private Thread t;
	private boolean printerBusyBool = false;
	private boolean isFromLoadedBool = false;
	private boolean clearingStusBool = false;

	private boolean CancelledBool = false;
	private boolean OrderBeenFilledBool = false;
	private boolean printMultiplesBool = false;
	
	/**
	 * Starts true, so four-per-page printing is the default until something changes it.
	 */
	private boolean FourByFourBool = true;
	
	/**
	 * Starts true; only the constructors that take a setup flag can turn it off.
	 */
	private boolean showsetupdialBool = true;
	/**
	 * Starts true; only the constructors that take a locker flag can turn it off.
	 */
	private boolean showlockerBool = true;
	
	private boolean useBlankGdBool = false;
	
	private boolean printSpecEdBool = true;
	private boolean printLeaveBool = false;
	private boolean printBlankBool = false;
	private boolean stuRecBlank1Bool = false;
	private boolean stuRecBlank2Bool = false;
	private boolean stuRecBlank3Bool = false;
	private boolean stuRecBlank4Bool = false;
	
	private boolean stuOrderBool = false;
	private boolean willsBoolean = false;
	
	private boolean printingRangeBool = false;
	/**
	 * Starts true; only the constructors that take a showSingleBool argument change it.
	 */
	private boolean showSingBool = true;

	private boolean prtCourseBool = false;
	
	private JDialog PrintingDialog = null;
	private JPanel PrintingPanel = new JPanel();
	private JLabel PrintingLabel = new JLabel();
	private PAMSButton cancelB;
	private JTextArea messageArea = new JTextArea("");
	private JComboBox stuFromBoxC = new JComboBox();
	private JComboBox stuToBoxC = new JComboBox();
	private JComboBox SidnosC = new JComboBox();
	
	private PAMSComboBox fromDistrictC;
	private PAMSComboBox toDistrictC;
	
	/**
	 * Static tables are shared across instances, so two instances would read and write the same
	 * four tables.
	 */
	public static JTable schedTable1;
	public static JTable schedTable2;
	public static JTable schedTable3;
	public static JTable schedTable4;

	private JPanel TablePanel = new JPanel();
	private Vector schedRowDataV;
	private Vector schedRowV;
	private JDialog currentDialog = new JDialog();
	private JDialog indiPrintOptions = new JDialog();
	private JDialog rangePrintOptions = new JDialog();
	
	/**
	 * Static and shared by all instances; whichever constructor runs last decides the school seen
	 * by every other instance.
	 */
	public static String schoolNumberS = "";
	private String print1;
	private String print2;
	private String print3;
	private String print4;
	private String StudentMessage = "";

	private String studentGrade = "";
	private String schoolNameS = "";

	public String mainName = "";
	private String studentHomeRoom = "";
	private String mainHRoomTea = "";
	private String studentLimit = "";
	private String advisor = "";
	private String counselor = "";

	/**
	 * Static, so every instance shares this value and each constructor that sets the school
	 * overwrites it for all open instances.
	 */
	public static String mainSID = "";
	public static String mainGrade = "";
	public static String currentTitle = "";
	public static String mainSchool = "";
	public static String mainSTATEID = "";
	public static String mainState = "";

	private String SectionNumber = "";
	private int schedrowCnt;
	private int schedMaxCol = 0;
	private String printGrade = "";
	private manualReader createCombo = new manualReader();
	private PAMSComboBox gradeC = createCombo.getBox("coursegrades");
	/**
	 * Only the constructors that take a semester count create semeC; otherwise it stays null.
	 */
	PAMSComboBox yearC;
	/**
	 * Built from the two choices "02" and "04" when a semester count is given; otherwise it stays
	 * null.
	 */
	PAMSComboBox semeC;

	/**
	 * Static, so a layout change made through one instance is seen by all of them.
	 */
	public static String layout = "p";

	private boolean hasKP = false;
	
	private String Permit = "RW";
	
	private String thisSchool = "";
	
	/**
	 * "02" unless a constructor is given a semester count other than 2, which switches it to "04".
	 */
	public String useSemeS = "02";
	
	String mainSeme = "02";
	
	String locknumS = "";
	String lockcomboS = "";
	String stuschS = "";
	String studistS = "";
	
	JCheckBox lockerinfoCB = new JCheckBox("",false);
	PAMSLabel lockerLabel  = new PAMSLabel("LOCKER NUMBER/COMBINATION","",false,false);
	
	ResultSet coursesRS = null;
	
	int lastpdI = 0;
	int lastprtLocI = 0;
	String lastdistS = "";
	
	String myuseYearS = "";
	
   /**
    * A relative path, so it is resolved against the working directory of the running program.
    */
   String PATH = new String("txt/stuDisasterStuSchedsBatchPrint.txt");
                                      
	showDialog myDialog;
	
	JCheckBox SpecialEdCB = new JCheckBox();
	
	JCheckBox BlanksCB = new JCheckBox();
	
	JCheckBox LeaveCodesCB = new JCheckBox();
	
	JCheckBox prtCourseCB = new JCheckBox();
	
	String inS = new String("");
	
	JCheckBox HomeroomCB = new JCheckBox();
	
	String myDistrictS = "";
	
	String schoolYear = "";
	
	private String backupPrint1 = "";
	private String backupPrint2 = "";
	private String backupPrint3 = "";
	private String backupPrint4 = "";
	
	int pageCount;
	
	/**
	 * Java 2D measures in points, 72 per inch, so multiples of INCH convert inches to page units.
	 */
	private static final int INCH = 72;
	
    /**
     * The font name is a logical request; Java falls back to another font when "helvetica" is not
     * installed.
     */
    private Font Font12 = new Font("helvetica",Font.BOLD,12);    
    private Font Font10 = new Font("helvetica",Font.ITALIC,10);
 	private Font Font10B = new Font("helvetica",Font.BOLD,10);
 	private Font Font8B = new Font("helvetica",Font.BOLD,8);
 	private Font Font6 = new Font("helvetica",Font.BOLD,6);
 	private Font Courier10 = new Font("Courier",Font.PLAIN,10);
    private Font Courier10B = new Font("Courier",Font.BOLD,10);
  	
	/** Class Constructor */
	public miscPrintDisasterStuSchedules()
	{
	}

	/**
	 * This constructor only stores the Master; it does not load the school or year and does not
	 * start a dialog.
	 */
	public miscPrintDisasterStuSchedules(Master m)
	{
	    master = m;
	}
	
    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, boolean showDialogBool)
  	{
		// Any exception while reading the school or year, or while starting the dialog, ends here
		// and is shown to the user instead of being thrown to the caller.
		try
		{
			schoolNumberS = m.getSchool();
	        // A null school becomes "" so that the trim below cannot throw.
	        if (schoolNumberS==null)
	        	schoolNumberS = "";
	        schoolNumberS = schoolNumberS.trim();
	        
			GetCurrYear gc = new GetCurrYear();
			schoolYear = gc.getDate();
			gc = null;
	        // A null year is treated the same way, becoming "" before the trim.
	        if (schoolYear==null)
	        	schoolYear = "";
	        schoolYear = schoolYear.trim();
	        
			// With false, the school and year are still loaded but no dialog is started.
			if (showDialogBool)
				doStartWithDialog (m,"","BLOCKX","","",false,false,"","","","");
		}
   		catch(Exception constrprterr)
   		{       		
	   		System.out.println("in main constructor (Master m) for miscPrintDisasterStuSchedules.java, exception constrprterr is:  "+constrprterr.toString());
			JOptionPane.showMessageDialog(null,"Problem running the schedule printing program.\n\nERROR:\n\n"+constrprterr.toString(), "UNABLE TO RUN PRINTING PROGRAM", JOptionPane.INFORMATION_MESSAGE, null);
        }   
	}


    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4)
  	{
		// The school and year are stored exactly as passed, with no null check or trim, unlike the
		// constructor that reads them from Master.
		schoolNumberS = school;
		schoolYear = year;
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4);
	}


    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool)
  	{
		schoolNumberS = school;
		schoolYear = year;
		// Set before doStartWithDialog so the locker choice is in place when the dialog starts.
		showlockerBool = inshowlockerinfoBool;
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4);
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool, boolean inshowsetupdialBool, 
	int innumschsemestersI)
  	{
		schoolNumberS = school;
		schoolYear = year;
		showlockerBool = inshowlockerinfoBool;
		// Set before the dialog starts, for the same reason as the locker flag.
		showsetupdialBool = inshowsetupdialBool;
		
		useSemeS = "02";
		// Any count other than exactly 2 selects "04", so 1, 3 or 0 semesters all give "04"; only
		// 2 gives "02".
		if (innumschsemestersI != 2)
			useSemeS = "04";
		
		Vector semeV = new Vector(1,1);
		semeV.addElement("02");
		semeV.addElement("04");
		// If building the combo fails, the error is swallowed and semeC may stay null, while
		// useSemeS keeps the value chosen above.
		try
		{
			semeC = new PAMSComboBox(semeV);
			semeC.setSelectedItem(useSemeS);
		}
		catch (Exception createsemecombo)
		{
		}
		
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4);
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, 
	                                                        String message1, String message2, String message3, String message4)
	{
		// The school and year are not set here, so the static school stays whatever an earlier
		// instance left in it.
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4);
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, 
	                                                        String message1, String message2, String message3, String message4, boolean showSingleBool)
	{
		// Must be set before doStartWithDialog runs so the dialog uses it.
		showSingBool = showSingleBool;
		
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4);
	}


 
    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4,String advisor,String counselor)
  	{
		schoolNumberS = school;
		schoolYear = year;
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}
	
    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4,String advisor,String counselor,int currentdialogxposI, int currentdialogyposI, int currentdialogwidthI, int currentdialogheightI)
  	{
		schoolNumberS = school;
		schoolYear = year;
		// All four values must be positive or none is used; for example x=0 with y=200 keeps the
		// defaults 1, 450, 300 and 90 for all four.
		if ((currentdialogxposI > 0)&&(currentdialogyposI > 0)&&(currentdialogwidthI > 0)&&(currentdialogheightI > 0))
		{
			currdialxposI = currentdialogxposI;
			currdialyposI = currentdialogyposI;
			currdialwidthI = currentdialogwidthI;
			currdialheightI = currentdialogheightI;
		}
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}
	
    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4,String advisor,String counselor,int currentdialogxposI, int currentdialogyposI, int currentdialogwidthI, int currentdialogheightI,String inteamS)
  	{
		schoolNumberS = school;
		schoolYear = year;
		// Same all-or-nothing rule: a single zero or negative value keeps every default position
		// and size.
		if ((currentdialogxposI > 0)&&(currentdialogyposI > 0)&&(currentdialogwidthI > 0)&&(currentdialogheightI > 0))
		{
			currdialxposI = currentdialogxposI;
			currdialyposI = currentdialogyposI;
			currdialwidthI = currentdialogwidthI;
			currdialheightI = currentdialogheightI;
		}
		// The only constructor that passes a team through; the others pass "".
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,inteamS);
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool,String advisor, String counselor)
  	{
		schoolNumberS = school;
		schoolYear = year;
		showlockerBool = inshowlockerinfoBool;
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool, boolean inshowsetupdialBool, 
	int innumschsemestersI,String advisor, String counselor)
  	{
		schoolNumberS = school;
		schoolYear = year;
		showlockerBool = inshowlockerinfoBool;
		showsetupdialBool = inshowsetupdialBool;
		
		useSemeS = "02";
		// Same rule as the other semester constructor: only a count of 2 keeps "02", anything else
		// gives "04".
		if (innumschsemestersI != 2)
			useSemeS = "04";
		
		Vector semeV = new Vector(1,1);
		semeV.addElement("02");
		semeV.addElement("04");
		// A failure here is ignored, so later code must not assume semeC exists.
		try
		{
			semeC = new PAMSComboBox(semeV);
			semeC.setSelectedItem(useSemeS);
		}
		catch (Exception createsemecombo)
		{
		}
		
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}
	
    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, 
	                                                        String message1, String message2, String message3, String message4,String advisor, String counselor)
	{
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, 
	                                                        String message1, String message2, String message3, String message4, boolean showSingleBool,String advisor,String counselor)
	{
		showSingBool = showSingleBool;
		
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}	
	
		
        private void doStartWithDialog (Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth,
	                                                         String message1, String message2, String message3, String message4)
	{
		// The shorter form passes empty advisor, counselor and team values.
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,"","","");
	}
	
}
