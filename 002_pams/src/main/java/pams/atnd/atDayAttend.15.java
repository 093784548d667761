package pams.atnd;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Choice;
import java.awt.Color;
import java.awt.GridLayout;
import java.io.File;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;
import pams.communications.cmSchoolMessenger;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.stButton;

public class atDayAttend
{
	//*****************Variables******************************
	private Color brightGreenColor = new Color(0,204,51); 
	private Color tan= new Color(254,214,189);
	private Color adobe=new Color(243, 185, 161);
	private Color avocado=new Color(196, 206, 154);
	private Color sand=new Color(247, 245, 233);
	private Color brick=new Color(243, 185, 161);
	private Color mint=new Color(229, 243, 208);
	
	/**
	 * Starts empty, so an empty value means no error has been recorded.
	 */
	private String errormessage = "";
	private Vector districtV = new Vector();
    private Vector siteV = new Vector();
    private Vector studentV = new Vector();
    private Vector studentsidV = new Vector();
    private Vector stuabscodeV = new Vector();
    private Vector messageV = new Vector();
    private Vector outtimeV = new Vector();
    private Vector schoolnumV = new Vector();
    private Vector finalmessageV = new Vector();
    private String gradeF;
    private String gradeT;
    /**
     * Dates start empty rather than null.
     */
    private String dateF = "";
    private String dateT = "";
    private String checkoutafter;
    private String nocheckoutafter;
    private int length;
	/**
	 * Starts at zero before any absence codes are counted.
	 */
	private int abscodevecsize = 0;
	
	private File file;
	
	private String code = "";
    private String desc = "";
    private String CodeMessageBody = "";
    private String SavedStarter = "";
    
    private manualReader manualLoader = new manualReader();
    
	
    boolean alpha, alphaGrade, alphaHR, skipCheckin;
	JFrame mainFrame;
	private JList TeachEmailList;
	private JDialog messWindow;
	JDialog setupDial;
	private JDialog EditorDialog;
	private JDialog voicemsgDialog;
	private JDialog txtmsgDialog;
	private JDialog TeachEmailDialog;
	private JDialog ProgDial;
	private JDialog StarterDialog;
	JDialog InstructDial1;
	private JDialog InstructDial2;
	JDialog selectACodeDialog;
    private JDialog ContinuePrintD;
	private JEditorPane MessageEditorPane;
	private JEditorPane StarterEditorPane;
	Choice yearC;
	private Choice distFromC;
	private Choice distToC;
	private Choice schFromC;
	private Choice schToC;
	JCheckBox skipcheckinCB;
	JCheckBox noskipcheckinCB;
	JCheckBox alphaCB;
	JCheckBox gradealphaCB;
	JCheckBox hmrmalphaCB;
	private JCheckBox txtmsgCB1;
	private JCheckBox txtmsgCB2;
	private JCheckBox txtmsgCB3;

	JCheckBox StaffCB;
	JCheckBox HRCB, EmailCB;
	private JCheckBox getEmailListCB;
    private JCheckBox skiptardyCB;
	JComboBox gradeFrom;
	JComboBox gradeTo;
	
	 private JPanel mainPanel;
	 private JPanel tablePanel, studentPanel,LabelPanel;
	 private JPanel southPanel, titlePanel;
	 private JPanel voicemsgButtonPanel, txtmsgButtonPanel, EditorButtonPanel, EditorPanel, StarterPanel, StarterButtonPanel;
	 private JPanel ButtonPanel, voicemsgsubPanel, txtmsgsubPanel;
	 private JPanel voicemsgPanel, txtmsgPanel;
	
	 private stButton sendB, quitB, createB, setupB, selectACodeButton, printB;
	 private stButton OKButton, CancelButton;
	 private stButton txtmsgOkButton, txtmsgCancelButton;
	 private stButton voicemsgOkButton, voicemsgCancelButton;
	private stButton TeachEmailButton, TeachEmailcancelButton, TeachEmailSelectButton;
	
	 JTextField SkipCheckOutAfterHrTF, SkipCheckOutAfterMinTF, DateFromTF, DateToTF, SkipCodesTF, SkipCodesDTF, Filenamejtf;
	 JTextField FromEmailTF, ToEmailTF;
	 private JTextField MoreToEmailTF;
	 JTextField txtmsgTF4;
	 /**
	  * Initial capacity 1, growing by one element each time it fills.
	  */
	 private Vector stutableheaders = new Vector(1,1);
	 private Vector voicetableheaders = new Vector(1,1);
	 private Vector selectACodeVector;
	 private Vector headers3 = new Vector(1,1);
	 private Vector rows = new Vector(1,1);		
     private Vector messsturows = new Vector(1,1);
     private Vector voicesturows = new Vector(1,1);
     private Vector coderows = new Vector(1,1);
     private Vector columns = new Vector(1,1);
     private Vector totallinedata;
     private boolean StuSelected = false;
     private boolean CodeSelected = false;
     
     /**
      * Comma-separated column names for the student list table, 21 entries in this order; anything
      * that splits this string and indexes columns by position depends on that order.
      */
     public String listStuTableHeaders = "Sel,StudentName,Sidno,Grd,Date,OTime,OCode,ITime,ICode,Drcd,DrCdDate,OutReason,InReason,DrReason,MessName,Sch,Lname,Fname,Phone,ExtPhone,Code";
     /**
      * The voice table uses six names, the same as the last six of the student list headers.
      */
     public String listVoiceTableHeaders = "Sidno,Lname,Fname,Phone,ExtPhone,Code";
	private String cd = "";
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private JTable stulistTable, voicestulistTable;
	private PAMSComboBox absenceA,absenceB,absenceC,absenceD,absenceE;
	JComboBox districtCombo, schoolCombo;
	private JScrollPane stutableScroll, codetableScroll;
	private JScrollPane codeScroll, EditorScrollPane, StarterScrollPane;
	private TableColumn column;


	private String comboValue5, comboValue4, comboValue3, comboValue2, comboValue;
	private String comboTotalValue;
	private String hiddenComboValue5, hiddenComboValue4, hiddenComboValue3, hiddenComboValue2, hiddenComboValue;
	/**
	 * Starts as "" rather than null, unlike comboTotalValue. Appending to it therefore never
	 * produces the text "null".
	 */
	private String hiddenComboTotalValue = "";
	private TreeMap selectACodeTree;
	private String selectACodeString;
    String COhr;
    String COmin;
	private String skipCode;
	private String skipCodeSelect;
	private String skipCode2;
	private String skipCodeSelect2;
	private String skipCode3;
	private String skipCodeSelect3;
	private String skipCode4;
	private String skipCodeSelect4;
	private String skipCode5;
	private String skipCodeSelect5;
	private String skip2Code;
	private String skip2CodeSelect;
	private String skip2Code2;
	private String skip2CodeSelect2;
	private String skip2Code3;
	private String skip2CodeSelect3;
	private String skip2Code4;
	private String skip2CodeSelect4;
	private String skip2Code5;
	private String skip2CodeSelect5;
	private int tempValA;
	private int tempValB;
	private int tempValC;
	private int tempValD;
	private int tempValE;
	private cmSchoolMessenger messenger = new cmSchoolMessenger();
    private int ISSAmount = 0;
    private int homeboundAmount = 0;
    private int tripAmount = 0;
	private int OSSAmount = 0;
    private int lunchAmount = 0;
     private int tardyAmount = 0;
	private int totalActiveStudents;
	private int totalAbsentStudents;
	private int totalPresentStudents;
	/**
	 * Both start at zero, so they hold 0 until a calculation sets them.
	 */
	private float AbsentPercent = 0;
	 private float PresentPercent = 0;
	/**
	 * Float copies of the counts so a percentage divides in floating point. With ints, 25 absent
	 * of 400 active gives 25/400 = 0; as floats it gives 0.0625, or 6.25 percent.
	 */
	private float totalFloatAbsentStudents = 0;
	private float totalFloatActiveStudents = 0;
	   
	private String studentTotalQuery;
	 private String totalAbsentQuery;
    private boolean samedateflag = false;
   private boolean daterangeflag = false;
   private boolean contin = false;
    private boolean skipcodesD = false;
   private String setupinfo;
   
	boolean cltFlag;
	boolean lstFlag;
	
	private String[] fileType = {"AT"};
	/**
	 * A fixed Windows directory ending in a separator, so a file name can be appended directly.
	 */
	private String filePath = "C:\\Program Files\\jpams\\messenger\\";
	boolean HRB = false;
	/**
	 * Staff starts selected while the homeroom and email options start cleared.
	 */
	boolean StaffB = true;
	boolean EmailB = false;
	
	private Vector teachEmailV = new Vector();
	private Vector SelectedEmailsV = new Vector();
	private String SelectedToEmailString = "";
	private String SelectedToEmailS = "";
	private String SelectedFromEmailS = "";
	 private String m_sHostName ="";
	private String emailmsg = "";
	/**
	 * Default subject line for the emailed list.
	 */
	private String subject = "Daily Absentee List";
	private String staticRunTime;
	
	
    private String iss = "";
    private String oss = "";
    private String trip = "";
    private String home = "";
     private String tardy = "";
   
    private String active = "";
    private String absent = "";
    private String present = "";
    private String absper = "";
    private String preper = "";
    private String lunch = "";
    
    
    String lastemailmsgS = "";
	
	private JTextArea jta;

	
	private JDialog popupDialog;
    private JDialog RecLocationDial;
	
	private String announcementText = "";
	private Vector announcementVector = new Vector();
	
	
	/**
	 * The platform line separator, read once: "\r\n" on Windows, "\n" elsewhere.
	 */
	private String returnValue = System.getProperties().getProperty("line.separator");
	
	//hide table columns
	private boolean[] columnsVisible;
 
    private atDayAttendmiscTableHide stulisttableModel = null;

    /**
     * One row of seven cells with 10-pixel horizontal and vertical gaps. With a single row, added
     * buttons are spread across columns.
     */
    private JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));


    private stButton CentralButton;
    private stButton LocalButton;
    private boolean centraloffice = false;

	private JTable teacheremailTable;
	
	private JProgressBar progressbar;
	/**
	 * Static, so all instances share this one progress label text.
	 */
	private static String scroll="..................Getting Teacher Emails..................";
	private boolean proceed;
	private boolean NotFinished = true;
    JLabel processLabel;
	private JPanel processPanel, processPanel2,processPanel3; 
	 private stButton processStopB;

   private JTextField PrincNameTF;
   private DataLink dlink;
   miscPreferences myPreferences;
   private String LoginS;
    
}

// END OF CLASS
