package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.FocusListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.SchedEmpsRDB;
import pams.misc.empsDB;
import pams.misc.showDialog;

/**
 * Editor window for one staff or substitute record. It implements the focus, table-model,
 * column-model, list-selection and EmpsubDB listener interfaces itself, so the frame can register
 * as its own listener for these events.
 */
public class EmpSub extends JFrame implements FocusListener, EmpsubDBListener, TableModelListener, TableColumnModelListener, ListSelectionListener{

	
	/**
	 * None of these text fields are created here, so each stays null until the window builds it.
	 * Any method that reads one before that would throw a NullPointerException.
	 */
	private JTextField	ProgGdEndT,
						ProgGdEnd1T,
						ProgGdEnd2T,
						ProgGdEnd3T,
						ProgGdEnd4T,
						ProgGdEnd5T,
						ProgGdEnd6T,
						ProgFundT,
						ProgFund1T,
						ProgFund2T,
						ProgFund3T,
						ProgFund4T,
						ProgFund5T,
						ProgFund6T,
						ProgTargetT,
						ProgTarget1T,
						ProgTarget2T,
						ProgTarget3T,
						ProgTarget4T,
						ProgTarget5T,
						ProgTarget6T,
						ExpDistT,
						ExpDist1T,
						ExpDist2T,
						ExpDist3T,
						ExpDist4T,
						ExpDist5T,
						ExpDist6T,
						ExpSchT,
						ExpSch1T,
						ExpSch2T,
						ExpSch3T,
						ExpSch4T,
						ExpSch5T,
						ExpSch6T,
						ExpYearT,
						ExpYear1T,
						ExpYear2T,
						ExpYear3T,
						ExpYear4T,
						ExpYear5T,
						ExpYear6T,
						TotalTeachT,
						TotalEdExpT,
						TotRelatedT,
						RetireSysT,
						RetireReturnT,
						AddDutiesT,
						AddDuties1T,
						AddDuties2T,
						AddDuties3T,
						AddDuties4T,
						AddDuties5T,
						AddDuties6T,
						RollIDT,
						RollID1T,
						RollID2T,
						RollID3T,
						RollID4T,
						RollID5T,
						RollID6T,
						ServiceTypeT,
						ServiceType1T,
						ServiceType2T,
						ServiceType3T,
						ServiceType4T,
						ServiceType5T,
						ServiceType6T,
						CreditT,
						CredTypeT,
						CertCatT,
						CertBasisT,
						CertDescT,
						CertNoT,
						CertValDocT,
						CertDateT,
						CertExpireT,
						CertAppliedT,
						CertStatusT,
						CertRenewDateT,
						CertRenewStatT,
						CertInstLevel1T,
						CertInstLevel2T,
						CertInstLevel3T,
						CertArea1T,
						CertArea2T,
						CertArea3T,
						CertArea4T,
						CertArea5T,
						CertArea6T,
						EducationT,
						EdLevelT,
						DegreeYear1T,
						DegreeYear2T,
						DegreeYear3T,
						DegreeYear4T,
						DegreeYear5T,
						DegreeYear6T,
						DegreeMajor1T,
						DegreeMajor2T,
						DegreeMajor3T,
						DegreeMajor4T,
						DegreeMajor5T,
						DegreeMajor6T,
						DegreeMinor1T,
						DegreeMinor2T,
						DegreeMinor3T,
						DegreeMinor4T,
						DegreeMinor5T,
						DegreeMinor6T,
						DegEmph1T,
						DegEmph2T,
						DegEmph3T,
						DegEmph4T,
						DegEmph5T,
						DegEmph6T,
						PostSecArea1T,
						PostSecArea2T,
						PostSecArea3T,
						PostSecArea4T,
						PostSecArea5T,
						PostSecArea6T,
						AdditionalT,
						AddTrain1T,
						AddTrain2T,
						AddTrain3T,
						AddTrain4T,
						AddTrain5T,
						AddTrain6T,
						AddTrain7T,
						AddTrain8T,
						AddTrain9T,
						AddTrain10T,
						AddTrain11T,
						AddTrain12T,
						AddComplete1T,
						AddComplete2T,
						AddComplete3T,
						AddComplete4T,
						AddComplete5T,
						AddComplete6T,
						AddComplete7T,
						AddComplete8T,
						AddComplete9T,
						AddComplete10T,
						AddComplete11T,
						AddComplete12T,
						AddCertifNo1T,
						AddCertifNo2T,
						AddCertifNo3T,
						AddCertifNo4T,
						AddCertifNo5T,
						AddCertifNo6T,
						AddCertifNo7T,
						AddCertifNo8T,
						AddCertifNo9T,
						AddCertifNo10T,
						AddCertifNo11T,
						AddCertifNo12T,
						RecogEarned1T,
						RecogEarned2T,
						RecogEarned3T,
						RecogEarned4T,
						RecogEarned5T,
						RecogEarned6T,
						RecogEarned7T,
						RecogEarned8T,
						RecogEarned9T,
						RecogEarned10T,
						RecogEarned11T,
						RecogEarned12T,
						RecogDate1T,
						RecogDate2T,
						RecogDate3T,
						RecogDate4T,
						RecogDate5T,
						RecogDate6T,
						RecogDate7T,
						RecogDate8T,
						RecogDate9T,
						RecogDate10T,
						RecogDate11T,
						RecogDate12T,
						EvalCodeT,
						EvalDateT,
						EvalResultT,
						EvalSystemT,
						EvalScoreT,
						EvalScaleT,
						InterviewRequestT,
						InterviewGrantedT,
						PhoneT,
						picPathT,
						CellT,
						BeeperT,
						InsID1T;
	 private JCheckBox WorkedBefore;

	
	private JTextArea	EvalNotes,
						AssignmentNotes,
						EducationNotes;

	
	private PAMSLabel 	AssignmentNotesL,
						EducationNotesL;

	
	private PAMSComboBox 	TitleC,
							SuffixC,
							EmpCodeC,
							EthnicC,
							SexC,
							InterviewRequestC,
							InterviewGrantedC,
							MStateC,
							PStateC,
							CStateC,
							SStateC,
							OStateC,
							MaritalC,
							EdLevelC,
							SpouseTitleC,
							SpouseGenC;
	
	private JButton AddressB = new JButton("Address");
	private Container conPane = null;						

	
	/**
	 * The value 3 is JTabbedPane.BOTTOM, so the tabs sit along the lower edge of the pane.
	 */
	private JTabbedPane tabPane = new JTabbedPane(3);

	
	public JPanel  demoPanel,
				   contractPanel,
				   historyPanel,
				   assignmentPanel,
				   educationPanel,
				   certPanel,
				   evaluationPanel,
				   addressPanel,
				   mainPanel,
				   commentPanel,
				   personalPanel,
                   IDPanel,
				   titlePanel;

	
	private PAMSLabel titleLabelL,
					  DateLabelL,
					  TimeLabelL;
	
	
	/**
	 * This is static, so every EmpSub window shares one empsDB reference. Assigning it from one
	 * window replaces it for all the others.
	 */
	private static empsDB empsdb  = null;
	
	/**
	 * This is a relative path, so it is resolved against the process working directory rather than
	 * the class location.
	 */
	final String PATH = "commtxt/EmpSubOptions.txt";	
	
	private String frameName = "Staff/Sub System Editor";
	private Frame ParentFrame = null;
	private boolean dialogOpen = false;
	private final int[] POLE_ALIGNMENT = {20, 68, 72};
	private final int[] ALIGNMENT = {7, 25, 42, 76};
	private JPanel addTrainPanel1, addTrainPanel2;
	private JScrollPane addTrainScrollPane = null;
	private JScrollPane addressScrollPane = null;
	private ImageIcon picI = null;                 
	/**
	 * Field initializers run in declaration order, so picI is still null here and the button
	 * starts with no icon. Assigning picI later does not update the button. The new icon has to be
	 * set on picHolderB directly.
	 */
	private JButton picHolderB = new JButton(picI);
    private KeyWatcher kw = new KeyWatcher();
    private int comboWidth = 0;

    private JTable EducationTable = null;
    private JScrollPane edScrollPane = null;
    private JScrollPane commsScrollPane = null;
    private JScrollPane assignCommsScrollPane = null;
    private JScrollPane educCommsScrollPane = null;
    
    private JTextField	Institution1T,
                        Institution2T,
                        Institution3T,
                        Institution4T,
                        Institution5T,
                        Institution6T,
                        Institution7T,
                        Institution8T,
                        Institution9T,
                        Institution10T,
                        Institution11T,
                        Institution12T,
                        Institution13T,
                        Institution14T,
                        Institution15T,
                        IDNo1T,
                        IDNo2T,
                        IDNo3T,
                        IDNo4T,
                        IDNo5T,
                        IDNo6T,
                        IDNo7T,
                        IDNo8T,
                        IDNo9T,
                        IDNo10T,
                        IDNo11T,
                        IDNo12T,
                        IDNo13T,
                        IDNo14T,
                        IDNo15T,
                        IDSys1T,
                        IDSys2T,
                        IDSys3T,
                        IDSys4T,
                        IDSys5T,
                        IDSys6T,
                        IDSys7T,
                        IDSys8T,
                        IDSys9T,
                        IDSys10T,
                        IDSys11T,
                        IDSys12T,
                        IDSys13T,
                        IDSys14T,
                        IDSys15T,
                        SpecLev1T,
                        SpecLev2T,
                        SpecLev3T,
                        SpecLev4T,
                        SpecLev5T,
                        SpecLev6T,
                        SpecLev7T,
                        SpecLev8T,
                        SpecLev9T,
                        SpecLev10T,
                        SpecLev11T,
                        SpecLev12T,
                        SpecLev13T,
                        SpecLev14T,
                        SpecLev15T,
                        SecondArea1T,
                        SecondArea2T,
                        SecondArea3T,
                        SecondArea4T,
                        SecondArea5T,
                        SecondArea6T,
                        SecondArea7T,
                        SecondArea8T,
                        SecondArea9T,
                        SecondArea10T,
                        SecondArea11T,
                        SecondArea12T,
                        SecondArea13T,
                        SecondArea14T,
                        SecondArea15T,                        
                        Course1T,
                        Course2T,
                        Course3T,
                        Course4T,
                        Course5T,
                        Course6T,
                        Course7T,
                        Course8T,
                        Course9T,
                        Course10T,
                        Course11T,
                        Course12T,
                        Course13T,
                        Course14T,
                        Course15T,
                        ComDate1T,
                        ComDate2T,
                        ComDate3T,
                        ComDate4T,
                        ComDate5T,
                        ComDate6T,
                        ComDate7T,
                        ComDate8T,
                        ComDate9T,
                        ComDate10T,
                        ComDate11T,
                        ComDate12T,
                        ComDate13T,
                        ComDate14T,
                        ComDate15T,
                        Degree1T,
                        Degree2T,
                        Degree3T,
                        Degree4T,
                        Degree5T,
                        Degree6T,
                        Degree7T,
                        Degree8T,
                        Degree9T,
                        Degree10T,
                        Degree11T,
                        Degree12T,
                        Degree13T,
                        Degree14T,
                        Degree15T,
                        ConfDate1T,
                        ConfDate2T,
                        ConfDate3T,
                        ConfDate4T,
                        ConfDate5T,
                        ConfDate6T,
                        ConfDate7T,
                        ConfDate8T,
                        ConfDate9T,
                        ConfDate10T,
                        ConfDate11T,
                        ConfDate12T,
                        ConfDate13T,
                        ConfDate14T,
                        ConfDate15T,
                        CertNo1T,
                        CertNo2T,
                        CertNo3T,
                        CertNo4T,
                        CertNo5T,
                        CertNo6T,
                        CertNo7T,
                        CertNo8T,
                        CertNo9T,
                        CertNo10T,
                        CertNo11T,
                        CertNo12T,
                        CertNo13T,
                        CertNo14T,
                        CertNo15T;
    
    /**
     * These are raw-typed maps. The TreeMap keeps its keys in sorted order, so iterating over
     * institutionCodes follows key order, not insertion order.
     */
    private HashMap educationTableMap = new HashMap();
    private TreeMap institutionCodes = new TreeMap();    
    /**
     * This is static and not final, so every instance shares one counter-like value that starts at
     * 0. A write from any window is seen by all of them.
     */
    private static int NULL = 0;
	public Color PanelColor = Color.lightGray;
 	public Color PopupColorBlue = new Color(216,249,252);
 	public Color PopupColorYellow = new Color(240,247,193);
    Color yellowColor = new Color(250, 251, 206);
 	private Color DialogColor = null;
	private boolean exit = false;
	/**
	 * These are fixed integer indices kept beside FIRST_PANEL (0). If code compares them with tab
	 * positions, they only stay correct while the tabs are added in a matching order.
	 */
	private final int COMMENT_PANEL = 6;
	private final int STAFFID_PANEL = 7;
	private final int FIRST_PANEL = 0;
	private EmpSubErrorDialog errorDialog = null;
	private PAMSComboBox EmpClassC = null;
	private PAMSComboBox personalEmpClassC = null;
	private PAMSComboBox personalEmpObjFunctClassC = null;
	/**
	 * These are public type codes. Callers that pass or store 0 and 1 depend on SUB and STAFF
	 * keeping these exact values.
	 */
	public static final int SUB = 0;
	public static final int STAFF = 1;
	/**
	 * Both the dialog and myMaster are static, so they are shared by every EmpSub instance rather
	 * than owned by a single window.
	 */
	private static showDialog myDialog;
	private ResultSet resEmpsubRdbRS = null;
	private SchedEmpsRDB empsubrdb = null;
	private static Master myMaster = null;
	private boolean staffidErrorB = false;
	private boolean ssnErrorB = false;
	private String errlastnameS = "";
	private String errfirstnameS = "";
	private String errmidnameS = "";
	JOptionPane opt = null;
	Connection schconn = null;
	String oldStaffIDS = "";
	String myTableNameS = "";
	boolean enteredGetADate = false;
	/**
	 * Unlike most combo boxes in this class, these four are created when the object is
	 * constructed. They are never null, even before the panels are laid out.
	 */
	PAMSComboBox 	MilStatC = new PAMSComboBox(), 
					LeaveCodeC = new PAMSComboBox(),
					LeaveReasonC = new PAMSComboBox(),
					StaffValDocC = new PAMSComboBox();		
	
	GetADate newDate;
		
	/**
	 * Every update snapshot starts as an empty string instead of null. Comparisons and
	 * concatenations on these values are therefore safe before the first load, but an unloaded
	 * value cannot be told apart from a blank one.
	 */
	String mySSNSforUpdate = "";
	String mySTAFFIDforUpdate = "";
	String myDISTforUpdate = "";
	String myYEARforUpdate = "";
	String mySCHOOLforUpdate = "";
	String myETHNICforUpdate = "";
	String myGENDERforUpdate = "";
	String myEMPCODEforUpdate = "";
	String myVALIDforUpdate = "";
	String myHIEDLEVforUpdate = "";
	String myMILSTATforUpdate = "";
	String myMARITALforUpdate = "";
	String myINTREQUESTforUpdate = "";
	String myINTGRANTEDforUpdate = "";
	String myLEAVECODEforUpdate = "";
	String myLEAVEREASONforUpdate = "";
	String myEMPCLASSforUpdate = "";	
	Vector empClassCodesV;
	TreeMap empClassCodesTM;
	boolean savingB = false;
	String mySchYrS = "";
	PAMSComboBox schoolsC;
	Color moss = new Color(102, 153, 153);
    /**
     * GridLayout(1,2) gives one row with two cells of equal width, one each for the date and time
     * labels.
     */
    JPanel DateTimePanel = new JPanel(new GridLayout(1,2));	
    JPanel ProgramPanel = new JPanel(new BorderLayout());	
    JLabel TitleLabel = new JLabel();
    DavTimer davTimer;
    JLabel TimeLabel = new JLabel();
    JLabel DateLabel = new JLabel();
    JLabel nameTimeSpacerL = new JLabel("     ");	
	/**
	 * These track the last table cell that was touched. They start at row 0, column 0 with an
	 * empty value, so before any edit they refer to the top-left cell.
	 */
	String oldTableValS = "";
	int oldRowI = 0;
	int oldColI = 0;
    /**
     * screenHeight defaults to 0 just like screenWidth. Any size computed from either one is 0
     * until they are filled from the toolkit.
     */
    private int screenHeight;
    private int screenWidth = 0; 
    private Toolkit toolKitTK = Toolkit.getDefaultToolkit();
    boolean calledCSC = false;
	/**
	 * Both values are static, so all windows share them, and each starts at "000". Setting the
	 * school or district in one window changes it for every other open window.
	 */
	static String schoolNumS = "000"; 
	static String schoolDistS = "000"; 
	String Permit = "";
	String schoolNameS = "Unknown School";
	JTextField yearT = new JTextField(4);

	public Frame thisFrame;
  
	/**
	 * This is static, so it holds whichever pane was assigned most recently across all instances.
	 */
	static Container thisPane = null;
	private boolean hasKP = false;
    private Color panelbg = new Color(102, 153, 153);
	/**
	 * Saving starts out permitted, and savingB starts out false.
	 */
	boolean saveOKB = true;
	String origSchoolS = "";	
  
}
