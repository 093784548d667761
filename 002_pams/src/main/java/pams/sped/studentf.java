package pams.sped;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.util.Observable;
import java.util.Observer;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import pams.Master;
import pams.misc.DataLink;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import pams.misc.SingleRowTabbedPane;
import pams.misc.seFrameLoader;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextArea;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Date;
import java.sql.SQLException;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import java.util.Iterator;
import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import pams.misc.PamsColors;
import java.awt.event.ItemEvent;
import pams.misc.Translate;
import java.awt.Point;
import java.awt.Rectangle;
import pams.atnd.AtPopupGrayBox;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.awt.Font;
import java.awt.GridLayout;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.MatteBorder;
import pams.misc.GraphPaperLayout;
import pams.stumaster.stHealthButton;
import javax.swing.border.BevelBorder;
import pams.misc.DavTimer;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;
import pams.misc.miscHelpBox;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import pams.misc.DisplayMessage;
import pams.misc.miscHealthStats;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import javax.swing.JProgressBar;
import pams.misc.PAMSLabel;

public class studentf extends JFrame implements
	ItemListener, MouseListener,
	Observer {
       
    
    private Color green = new Color(102,153,153);
    
    private Connection con; //used to store our connection
    DataLink dlink = null; //our database link
    
    private Connection conHealth; //used to store our connection
    DataLink chdlink = null; //our database link
    
    private Master master;
    	
    private String sequery;
    private PrintStream ps;
    private JRadioButton jrdbtnMale;
    private JRadioButton jrdbtnFemale;
    
    private JPanel jpnlIEP;
    private JPanel jpnlSupServices;
    

    private String schooldist = ""; 
    
    private String sedistOption="";
    private String schoolNumber = "700";
    private String presentDatabaseS = "CURRENT";
    
    private String schoolNumberS;
    private String schoolDistrictS;
    
     private String Permit;
    private String tableName;

    /** Creates new form studentf */
    
//Constructor for this module. Intiates all global variables and sets up system    
    public studentf(Master m, String p, String sNum, String sDist) {

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				exitForm(evt);
			}
		});

		try {
			FileOutputStream fos = new FileOutputStream("spedediterr.txt");
			ps = new PrintStream(fos);
		} catch (Exception e) {
			System.out.println("Exception occurred creating error file: " + e);
		}

		
		DBConnection dbCon = new DBConnection();
		con = dbCon.openDB();
		//our database link
		dlink = new DataLink(con);
		
		//health connection
		DBConnection dbCon2 = new DBConnection();
		conHealth = dbCon2.openDB();
		//our database link
		chdlink = new DataLink(conHealth);
		

		initComponents();

		this.master = m;
		this.Permit = p;
		this.schoolNumberS = sNum;
		this.schoolDistrictS = sDist;

		ButtonGroup buttonGroup1 = new ButtonGroup();
	
		buttonGroup1.add(this.jrdbtnMale);
		buttonGroup1.add(this.jrdbtnFemale);
		

			
		//Used as a place to setup the formating of the different panels for each tab
		new Thread() {
			public void run() {

				//ColorChange Section
				setColor(green);
				setColor2(green);
				setColor3(green);
				setColorReq();
				Dimension size = new Dimension(795,900);
				
				jpnlSupServices.setPreferredSize(size);
				
				int ScHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
				jpnlIEP.setPreferredSize(new Dimension(795, ScHeight - 200));
                                                                        
				repaint();
				//End ColorChnage Section
				
				addmouselisteners();
					

			}
		}.start();

		this.pack();
		loadboxes();
		initRelations();

		getVacationDays("999");
		setupOpts();

		this.setVisible(true);
	}
//end constructor
   
//Function to close this form    
    
    private void exitForm(WindowEvent evt) {

	    cleanup();
	    this.dispose();
    }
    

    public void update(Observable o, Object counter) {
	    System.out.println("update");
		String options = "";

		if (schoolNumber.equals("700")) {
			options = " WHERE sedistrict = '" + schooldist
					+ "' AND sedatabase = '" + presentDatabaseS + "' ";
		} else {
			options = " WHERE seschool = '" + schoolNumber + "' "
					+ sedistOption + " AND sedatabase = '" + presentDatabaseS
					+ "' ";

		}
		 //sequery to extract the students
		sequery = "Select sesidno, selname, sefname, semidname, sesuffix, sestateidnum, serefernum, recnum FROM specialed ";
				sequery+= options
				+ " ORDER BY selname, sefname, semidname, serefernum desc";
		exQuery(sequery);
    }

    private Color blue = new Color(39,150,177);

    private Color YELLOW = new Color(240,247,193);

    /* The date of the first day of school */
    private java.sql.Date firstDayOfSch;

    /* The current date */
    private java.util.Date today;

    /* The "as of" date */
    private java.util.Date asofD;

    /* several properties needed for dynamic creation of components */
    private HashMap ttext = null; // contains all the text boxes

    private HashMap tboxes = null; // contains the key & combo boxes

    private HashMap tlists = null; //contains the list boxes

    private ResultSet rsID, rsSetup,rs2, rs;

    /* A collection of the teachers in the database */
    private HashMap employees;

    private String asofDateFile = "spedtxt/asofdate.txt";

    private String fullName = "";

    /* new sped id number */
    private String nextSidno;

    /* stores the school year */
    private String year = "";

    /* stores the school number */
    private String schoolnumber;

    /* stores the school year */
    private String schoolyear = "";

    private String state;

    private String sponsorCode;

    /* bookmark the current record for scrolling back */
    private String bookmark = null;

    /* stores the version of this application */
    private String version = "Version 1.1.89   25 July 05 ABC";

    private String schoolInfo;

    /* This variable stores a string for comparison with the appropriate box */
    private String searchStr = "";

    /* this variable stores a string to determine whether the key field has been changed or not */
    private String beforeRec = "";

    /* the new student frame */
    private newStu newstu;

    /* Creates a date format in the 00/00/0000 format */
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

    /* Creates a date format in the 0000-00-00 format */
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

    /* used for loading the appropriate data into the combo boxes */
    private seFrameLoader boxLoader;

    private DefaultListModel lstmdlOtherRequestReasons ,
        lstmdlEntitlements ,
        lstmdlExtensionReason ,
        lstmdlSecondaryExceptions ,
        lstmdlMedicalImpairments    ,
        lstmdlIEParticipants ,
        lstmdlIEPServices ,
        lstmdlTesting ,
        lstmdlIEPParticipants ,
        lstmdlSEExitStatus ,
        lstmdlESYPEligibility ,
        lstmdlESYPAddSettings;

    private EditList el;

    /* reference arrays for indexing from code number to English text */
    private Object[] fieldNames;

    private String[][] race, language, relation, grade, manuals;

    public String stuElem;

    private String defLang = null; // default language code number

    private String[] schlist; // used for converting school code to name

    private String[] raceChoice, homeLangChoice;

    private String[] entryCodes,leaveCodes,releaseCodes ;

    private String[] schoolJurisChoice, resParishChoice, parTitleChoice;

    private String[] parRelChoice, parParishChoice;

    private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);

    private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);

    private JMenu jmnuPrint = new JMenu();

    private JMenuItem jmnuitmPrintAllTabs = new JMenuItem();

    private JMenuItem jmnuitmPrintSEAddress = new JMenuItem();

    private JMenuItem jmnuitmPrintRefEval = new JMenuItem();

    private JMenuItem jmnuitmPrintIEP = new JMenuItem();

    private JMenuItem jmnuitmPrintSupServ = new JMenuItem();

    private JMenuItem jmnuitmPrintESYP = new JMenuItem();

    private JMenuItem jmnuitmPrintUserFlds = new JMenuItem();

    private JMenuBar jMenuBar1 = new JMenuBar();

    private JMenu jmnuDatabase = new JMenu();

    private JSeparator jSeparator1 = new JSeparator();

    private JMenuItem jmnuitmCreateAsOfDate = new JMenuItem();

    private JMenu jmnuitmDeleteAsOfDate = new JMenu();

    private JMenu jmnuHelp = new JMenu();

    private JMenuItem jmnuitmHelp = new JMenuItem();

    private SingleRowTabbedPane jtbdpnStudentInfo;

    private JPanel jpnlHeader;

    private JLabel jlblRenote;

    private JLabel jlblEval;

    private JLabel jlblIep;

    private JPanel jpnlDemo;

    private JPanel jpnlName;

    private JLabel jlblLastName;

    private JLabel jlblFirstName;

    private JLabel jlblMiddleName;

    private JLabel jlblSuffixName;

    private JTextField jtxtfldLastName;

    private JTextField jtxtfldFirstName;

    private JTextField jtxtfldMiddleName;

    private JTextField jtxtfldSuffixName;

    private JLabel jlblStudentID;

    private JTextField jtxtfldStudentID;

    private JLabel jlblSSAN;

    private JTextField jtxtfldSSAN;

    private JLabel jlblStateIDNum;

    private JTextField jtxtfldStateIDNum;

    private JLabel jlblRace;

    private JTextField jtxtfldRace;

    private JLabel jlblRevStateIDNum;

    private JTextField jtxtfldRevStateIDNum;

    private JLabel jlblHomeLanguage;

    private JLabel jlblLocalIDNum;

    protected void cleanup() {
        
        if(startProgram2 != null)
            startProgram2  = null;
        
        jrdbtnEmployee  = null;
        jrdbtnPersonel  = null;
        schoolName      = null;
        schoolNumber    = null;
        schoolNumberS   = null;
        schoolDistrictS = null;
        Permit          = null;
        tableName       = null;
        green           = null;
        blue            = null;
        YELLOW          = null;
        con             = null;
        firstDayOfSch   = null;
        today           = null;
        asofD           = null;
        ttext           = null;
        tboxes          = null;
        tlists          = null;
        rsID            = null;
        rsSetup         = null;
        rs2             = null;
        rs              = null;
        employees       = null;
        master          = null;
        asofDateFile    = null;
        fullName        = null;
        nextSidno       = null;
        sequery         = null;
        year            = null;
        schoolnumber    = null;
        schoolyear      = null;
        state           = null;
        sponsorCode     = null;
        bookmark        = null;
        version         = null;
        schoolInfo      = null;
        searchStr       = null;
        beforeRec       = null;
        newstu          = null;
        displayf        = null;
        pgf             = null;
        boxLoader       = null;
        
        lstmdlOtherRequestReasons   = null;
        lstmdlEntitlements          = null;
        lstmdlExtensionReason       = null;
        lstmdlSecondaryExceptions   = null;
        lstmdlMedicalImpairments    = null;
        lstmdlIEParticipants        = null;
        lstmdlIEPServices           = null;
        lstmdlTesting               = null;
        lstmdlIEPParticipants       = null;
        lstmdlSEExitStatus          = null;
        lstmdlESYPEligibility       = null;
        lstmdlESYPAddSettings       = null;
        el               = null;
        fieldNames       = null;
        race             = null;
        language         = null;
        relation         = null;
        grade            = null;
        manuals          = null;
        stuElem          = null;
        defLang          = null;
        schlist          = null;
        raceChoice       = null;
        homeLangChoice   = null;
        entryCodes       = null;
        leaveCodes       = null;
        releaseCodes     = null;
        schoolJurisChoice= null;
        resParishChoice  = null;
        parTitleChoice   = null;
        parRelChoice     = null;
        parParishChoice  = null;
        defc             = null;
        waitc            = null;
        ps               = null;
        
        jMenuBar1                   = null;
        jmnuDatabase                = null;
        jSeparator1                 = null;
        jmnuitmCreateAsOfDate       = null;
        jmnuitmDeleteAsOfDate       = null;
        jmnuHelp                    = null;
        jmnuitmHelp                 = null;
        jmnuPrint                   = null;
        jmnuitmPrintAllTabs         = null;
        jmnuitmPrintSEAddress       = null;
        jmnuitmPrintRefEval         = null;
        jmnuitmPrintIEP             = null;
        jmnuitmPrintSupServ         = null;
        jmnuitmPrintESYP            = null;
        jmnuitmPrintUserFlds        = null;
        jtbdpnStudentInfo           = null;
        jpnlHeader                  = null;
        jlblRenote                  = null;
        jlblEval                    = null;
        jlblIep                     = null;
        jpnlDemo                    = null;
        jpnlName                    = null;
        jlblLastName                = null;
        jlblFirstName               = null;
        jlblMiddleName              = null;
        jlblSuffixName              = null;
        jtxtfldLastName             = null;
        jtxtfldFirstName            = null;
        jtxtfldMiddleName           = null;
        jtxtfldSuffixName           = null;
        jlblStudentID               = null;
        jtxtfldStudentID            = null;
        jlblSSAN                    = null;
        jtxtfldSSAN                 = null;
        jrdbtnMale                  = null;
        jrdbtnFemale                = null;
        jlblStateIDNum              = null;
        jtxtfldStateIDNum           = null;
        jlblRace                    = null;
        jtxtfldRace                 = null;
        jlblRevStateIDNum           = null;
        jtxtfldRevStateIDNum        = null;
        jlblHomeLanguage            = null;
        jtxtfldHomeLanguage         = null;
        jlblLocalIDNum              = null;
        jtxtfldLocalID              = null;
        jlblHomeSchool              = null;
        jtxtfldHomeSchool           = null;
        jlblSchoolJurisdiction      = null;
        jtxtfldSchoolJurisdiction   = null;
        jlblResidenceParish         = null;
        jtxtfldResidenceParish      = null;
        jPanel2                     = null;
        jpnlBirth                   = null;
        jlblBirthDate               = null;
        jtxtfldBirthDate            = null;
        jlblBirthCity               = null;
        jtxtfldBirthCity            = null;
        jlblBirthCertificate        = null;
        jtxtfldBirthCertificate     = null;
        jlblBirthCounty             = null;
        jtxtfldBirthCounty          = null;
        jlblBirthCertVerifier       = null;
        jtxtfldBirthCertVerifier    = null;
        jlblBirthState              = null;
        jtxtfldBirthState           = null;
        jpnlEntryLeave              = null;
        jlblEntryDate               = null;
        jtxtfldEntryDate            = null;
        jlblEntryCode               = null;
        jtxtfldEntryCode            = null;
        jlblLeaveDate               = null;
        jtxtfldLeaveDate            = null;
        jlblLeaveCode               = null;
        jtxtfldLeaveCode            = null;
        jlblStuYear                 = null;
        jtxtfldStuYear              = null;
        jlblGrade                   = null;
        jtxtfldGrade                = null;
        jlblLastUpdate              = null;
        jtxtfldLastUpdate           = null;
        jpnlTransmit                = null;
        jlblTranscode               = null;
        jcmbbxTranscode             = null;
        jlblSent                    = null;
        jtxtfldSent                 = null;
        jlblSaveDate                = null;
        jtxtfldSaveDate             = null;
        jlblTransDate               = null;
        jtxtfldTransDate            = null;
        jlblESYPTrans               = null;
        jtxtfldESYPTrans            = null;
        jtxtfldRecnum               = null;
        jpnlStuParent               = null;
        jpnlParent                  = null;
        jlblParentTitle             = null;
        jlblParentLastName          = null;
        jlblParentFirstName         = null;
        jlblParentMiddleName        = null;
        jlblParentSuffix            = null;
        jtxtfldParentTitle          = null;
        jtxtfldParentLastName       = null;
        jtxtfldParentFirstName      = null;
        jtxtfldParentMiddleName     = null;
        jtxtfldParentSuffix         = null;
        jlblParentRelation          = null;
        jtxtfldParentRelation       = null;
        jlblParentParish            = null;
        jtxtfldParentParish         = null;
        jlblParentSpace1            = null;
        jlblParentHomeAreaCode      = null;
        jlblParentHomeNum           = null;
        jlblParentWorkAreaCode      = null;
        jlblParentWorkNum           = null;
        jlblParentSpace2            = null;
        jtxtfldParentHomeAreaCode   = null;
        jtxtfldParentHomeNum        = null;
        jtxtfldParentWorkAreaCode   = null;
        jtxtfldParentWorkNum        = null;
        jpnlParentRes               = null;
        jlblParentResTitle          = null;
        jlblParentResLastName       = null;
        jlblParentResFirstName      = null;
        jlblParentResMiddleName     = null;
        jlblParentResSuffix         = null;
        jtxtfldParentResTitle       = null;
        jtxtfldParentResLastName    = null;
        jtxtfldParentResFirstName   = null;
        jtxtfldParentResMiddleName  = null;
        jtxtfldParentResSuffix      = null;
        jlblParentResRelation       = null;
        jtxtfldParentResRelation    = null;
        jlblParentResSpace1         = null;
        jlblParentResSpace2         = null;
        jlblParentResSpace3         = null;
        jlblParentResAddress1       = null;
        jlblParentResAddress2       = null;
        jlblParentResCity           = null;
        jlblParentResState          = null;
        jlblParentResZip            = null;
        jtxtfldParentResAddress1    = null;
        jtxtfldParentResAddress2    = null;
        jtxtfldParentResCity        = null;
        jtxtfldParentResState       = null;
        jtxtfldParentResZip         = null;
        jpnlAddress                 = null;
        jpnlStudentAddress          = null;
        jpnlStudentPermAddress      = null;
        jlblStudentPermAdd          = null;
        jtxtarStudentPermAdd        = null;
        jpnlStudentLocAddress       = null;
        jlblStudentLocAdd           = null;
        jtxtarStudentLocAdd         = null;
        jpnlFatherAddress           = null;
        jLabel2                     = null;
        jtxtarFatherAdd             = null;
        jpnlEmergency               = null;
        jlblEmergency               = null;
        jtxtarEmergency             = null;
        jpnlParentAddress           = null;
        jpnlParentPermAddress       = null;
        jlblParentPermAdd           = null;
        jtxtarParentPermAdd         = null;
        jpnlParentLocAddress        = null;
        jlblParentLocAdd            = null;
        jtxtarParentLocAdd          = null;
        jpnlMotherAddress           = null;
        jlblMotherAdd               = null;
        jtxtarMotherAdd             = null;
        jPanel1                     = null;
        jpnlReferral                = null;
        jpnlInitalRequest           = null;
        jlblGradePlaceRequest       = null;
        jcmbbxGradePlaceRequest     = null;
        jlblStudentDomLanguage      = null;
        jcmbbxStudentDomLanguage    = null;
        jlblRequestReceiptDate      = null;
        jtxtfldRequestReceiptDate   = null;
        jlblRequestReason           = null;
        jcmbbxRequestReason1        = null;
        jlblRequestSource           = null;
        jcmbbxRequestSource         = null;
        jlblSupSupportRequestDate   = null;
        jtxtfldSupSupportRequestDate= null;
        jlblOtherRequestReasons     = null;
        jscrlpnOtherRequestReasons  = null;
        jlstOtherRequestReasons     = null;
        jlblPrimSignLang            = null;
        jcmbbxPrimSignLang          = null;
        jplScreenInfo               = null;
        jlblHearScreenDate          = null;
        jtxtfldHearScreenDate       = null;
        jlblHearScreenResults       = null;
        jcmbbxHearScreenResults     = null;
        jlblVisionScreenDate        = null;
        jtxtfldVisionScreenDate     = null;
        jlblVisionScreenResults     = null;
        jcmbbxVisionScreenResults   = null;
        jlblSPLangScreenDate        = null;
        jtxtfldSPLangScreenDate     = null;
        jlblSPLangScreenResults     = null;
        jcmbbxSPLangScreenResults   = null;
        jlblMotorScreenDate         = null;
        jtxtfldMotorScreenDate      = null;
        jlblMotorScreenResults      = null;
        jcmbbxMotorScreenResults    = null;
        jlblHealthScreenDate        = null;
        jtxtfldHealthScreenDate     = null;
        jlblHealthScreenResults     = null;
        jcmbbxHealthScreenResults   = null;
        jlblAsstTechScreenDate      = null;
        jtxtfldAsstTechScreenDate   = null;
        jlblAsstTechScreenResults   = null;
        jcmbbxAsstTechScreenResults = null;
        jlblScreenDecisionDate      = null;
        jtxtfldScreenDecisionDate   = null;
        jlblScreenDecisionCode      = null;
        jcmbbxScreenDecisionCode    = null;
        jpnlEvaluation              = null;
        jpnlPreEval                 = null;
        jlblRequestPermissionDate   = null;
        jtxtfldRequestPermissionDate= null;
        jlblDecisionDateInitEval    = null;
        jtxtfldDecisionDateInitEval = null;
        jlblDecisionCodeInitEval    = null;
        jcmbbxDecisionCodeInitEval  = null;
        jlblReEvalNoticeDate        = null;
        jtxtfldReEvalNoticeDate     = null;
        jlblReEvalReason            = null;
        jcmbbxReEvalReason          = null;
        jlblEvalCoordinatorSSAN     = null;
        jtxtfldEvalCoordinatorSSAN  = null;
        jlblSurrogateParentNeeded   = null;
        jcmbbxSurrogateParentNeeded = null;
        jlblSurrogateParentAssignDate   = null;
        jtxtfldSurrogateParentAssignDate= null;
        jlblSurrogateParentEndDate  = null;
        jtxtfldSurrogateParentEndDate   = null;
        jlblEntitlements            = null;
        jscrlpnEntitlements         = null;
        jlstEntitlements            = null;
        jlblExtensionReason         = null;
        jscrlpnExtensionReason      = null;
        jlstExtensionReason         = null;
        jpnlEval                    = null;
        jlblEvalType                = null;
        jcmbbxEvalType              = null;
        jlblDateReportToSupervisor  = null;
        jtxtfldDateReportToSupervisor   = null;
        jlblDateParentInterp        = null;
        jtxtfldDateParentInterp     = null;
        jlblDateTeacherInterp       = null;
        jtxtfldDateTeacherInterp    = null;
        jlblTransferStudent         = null;
        jcmbbxTransferStudent       = null;
        jlblQualifiesDeafBlind      = null;
        jcmbbxQualifiesDeafBlind    = null;
        jlblPrimaryException        = null;
        jcmbbxPrimaryException      = null;
        jlblSecondaryExceptions     = null;
        jscrlpnSecondaryExceptions  = null;
        jlstSecondaryExceptions     = null;
        jlblMedicalImpairments      = null;
        jscrlpnMedicalImpairments   = null;
        jlstMedicalImpairments      = null;
        jlblIEParticipants          = null;
        jscrlpnIEParticipants       = null;
        jlstIEParticipants          = null;
        jpnlIEP                     = null;
        jpnlIEPPlacement            = null;
        jlblIEPType                 = null;
        jcmbbxIEPType               = null;
        jlblIEPMeetDate             = null;
        jtxtfldIEPMeetDate          = null;
        jlblCurrentGradePlacement   = null;
        jcmbbxCurrentGradePlacement = null;
        jlblEnrollmentStatus        = null;
        jcmbbxEnrollmentStatus      = null;
        jlblPlacementDetermination  = null;
        jcmbbxPlacementDetermination= null;
        jlblComBasedServices        = null;
        jcmbbxComBasedServices      = null;
        jlblParentalDecisionPlacement   = null;
        jcmbbxParentalDecisionPlacement = null;
        jlblParentSignsPlacementDate= null;
        jlblIHPDate                 = null;
        jlblBehaviorDate            = null;
        jtxtfldParentSignsPlacementDate = null;
        jtxtfldIHPDate              = null;
        jtxtfldBehaviorDate         = null;
        jlblCurrentHomeBaseSchool   = null;
        jcmbbxCurrentHomeBaseSchool = null;
        jlblOtherSchoolAttending    = null;
        jtxtfldOtherSchoolAttending = null;
        jlblIEPServices             = null;
        jscrlpnIEPServices          = null;
        jscrlpnTesting              = null;
        jlstIEPServices             = null;
        jlblTesting                 = null;
        jscrlpnTesting              = null;
        jlstTesting                 = null;
        jlblIEPParticipants         = null;
        jscrlpnIEPParticipants      = null;
        jlstIEPParticipants         = null;
        jlblAssessmentProgram       = null;
        jcmbbxAssessmentProgram     = null;
        jlblAssessmentGradeR        = null;
        jcmbbxAssessmentGradeR      = null;
        jlblIEPSpace1               = null;
        jlblIEPSpace2               = null;
        jlblAssessmentGradeM        = null;
        jcmbbxAssessmentGradeM      = null;
        jpnlInstructionalInfo       = null;
        jlblInstrServiceStartDate   = null;
        jtxtfldInstrServiceStartDate= null;
        jlblSEServiceModel          = null;
        jcmbbxSEServiceModel        = null;
        jlblInstrServiceAgency      = null;
        jcmbbxInstrServiceAgency    = null;
        jlblServPlanDate            = null;
        jtxtfldServPlanDate         = null;
        jlblIEPTeacherSSAN          = null;
        jtxtfldIEPTeacherSSAN       = null;
        jlblServPlanPlacement       = null;
        jcmbbxServPlanPlacement     = null;
        jlblServiceType             = null;
        jcmbbxServiceType           = null;
        jlblIEPFreqMins             = null;
        jtxtfldIEPFreqMins          = null;
        jlblIEPFreqDays             = null;
        jcmbbxIEPFreqDays           = null;
        jlblInstrServiceEndedDate   = null;
        jtxtfldInstrServiceEndedDate= null;
        jlblInstrTerminationReason  = null;
        jcmbbxInstrTerminationReason= null;
        jlblSpecialEdTeachers       = null;
        jtxtfldSpecialEdTeacher1    = null;
        jtxtfldSpecialEdTeacher2    = null;
        jtxtfldSpecialEdTeacher3    = null;
        jtxtfldSpecialEdTeacher4    = null;
        jtxtfldSpecialEdTeacher5    = null;
        jtxtfldSpecialEdTeacher6    = null;
        jtxtfldSpecialEdTeacher7    = null;
        jlblCertofAchieve           = null;
        jcmbbxCertofAchieve         = null;
        jlblSEExitDate              = null;
        jtxtfldSEExitDate           = null;
        jlblSEExitReason            = null;
        jcmbbxSEExitReason          = null;
        jlblSEExitStatus            = null;
        jscrlpnSEExitStatus         = null;
        jlstSEExitStatus            = null;
        jlblReleaseJurisdiction     = null;
        jcboxRelease                = null;
        jlblJurisdictionReleased    = null;
        jlblJurisdictionReleasedDate= null;
        jscrlpnSupServices          = null;
        jscrlpnIep                  = null;
        jpnlSupServices             = null;
        jpnlSupService1             = null;
        jlblSupServicesProvided1    = null;
        jcmbbxSupServicesProvided1  = null;
        jlblSupServProviderSSAN1    = null;
        jtxtfldSupServProviderSSAN1 = null;
        jlblSupServProviderCat1     = null;
        jcmbbxSupServProviderCat1   = null;
        jlblSupServCat1             = null;
        jcmbbxSupServCat1           = null;
        jlblSupServDeliveryOpt1     = null;
        jcmbbxSupServDeliveryOpt1   = null;
        jlblSupServAgency1          = null;
        jcmbbxSupServAgency1        = null;
        jlblSupServStartDate1       = null;
        jtxtfldSupServStartDate1    = null;
        jlblSupServEndDate1         = null;
        jtxtfldSupServEndDate1      = null;
        jlblSupServEndReason1       = null;
        jcmbbxSupServEndReason1     = null;
        jlblSupServFreqM1           = null;
        jtxtfldSupServFreqM1        = null;
        jlblSupServFreqD1           = null;
        jcmbbxSupServFreqD1         = null;
        jlblESYPServicesFreqM1      = null;
        jtxtfldESYPServicesFreqM1   = null;
        jlblESYPServicesFreqD1      = null;
        jcmbbxESYPServicesFreqD1    = null;
        jlblESYPServicesFreqM2      = null;
        jtxtfldESYPServicesFreqM2   = null;
        jlblESYPServicesFreqD2      = null;
        jcmbbxESYPServicesFreqD2    = null;
        jlblESYPServicesFreqM3      = null;
        jtxtfldESYPServicesFreqM3   = null;
        jlblESYPServicesFreqD3      = null;
        jcmbbxESYPServicesFreqD3    = null;
        jlblESYPServicesFreqM4      = null;
        jtxtfldESYPServicesFreqM4   = null;
        jlblESYPServicesFreqD4      = null;
        jcmbbxESYPServicesFreqD4    = null;
        jlblESYPServicesFreqM5      = null;
        jtxtfldESYPServicesFreqM5   = null;
        jlblESYPServicesFreqD5      = null;
        jcmbbxESYPServicesFreqD5    = null;
        jlblESYPServicesFreqM6      = null;
        jtxtfldESYPServicesFreqM6   = null;
        jlblESYPServicesFreqD6      = null;
        jcmbbxESYPServicesFreqD6    = null;
        jlblSupServ1Space1          = null;
        jlblSupServ1Space2          = null;
        jpnlSupService2             = null;
        jlblSupServicesProvided2    = null;
        jcmbbxSupServicesProvided2  = null;
        jlblSupServProviderSSAN2    = null;
        jtxtfldSupServProviderSSAN2 = null;
        jlblSupServProviderCat2     = null;
        jcmbbxSupServProviderCat2   = null;
        jlblSupServCat2             = null;
        jcmbbxSupServCat2           = null;
        jlblSupServDeliveryOpt2     = null;
        jcmbbxSupServDeliveryOpt2   = null;
        jlblSupServAgency2          = null;
        jcmbbxSupServAgency2        = null;
        jlblSupServStartDate2       = null;
        jtxtfldSupServStartDate2    = null;
        jlblSupServEndDate2         = null;
        jtxtfldSupServEndDate2      = null;
        jlblSupServEndReason2       = null;
        jcmbbxSupServEndReason2     = null;
        jlblSupServFreqM2           = null;
        jtxtfldSupServFreqM2        = null;
        jlblSupServFreqD2           = null;
        jcmbbxSupServFreqD2         = null;
        jlblSupServ2Space1          = null;
        jlblSupServ2Space2          = null;
        jpnlSupService3             = null;
        jlblSupServicesProvided3    = null;
        jcmbbxSupServicesProvided3  = null;
        jlblSupServProviderSSAN3    = null;
        jtxtfldSupServProviderSSAN3 = null;
        jlblSupServProviderCat3     = null;
        jcmbbxSupServProviderCat3   = null;
        jlblSupServCat3             = null;
        jcmbbxSupServCat3           = null;
        jlblSupServDeliveryOpt3     = null;
        jcmbbxSupServDeliveryOpt3   = null;
        jlblSupServAgency3          = null;
        jcmbbxSupServAgency3        = null;
        jlblSupServStartDate3       = null;
        jtxtfldSupServStartDate3    = null;
        jlblSupServEndDate3         = null;
        jtxtfldSupServEndDate3      = null;
        jlblSupServEndReason3       = null;
        jcmbbxSupServEndReason3     = null;
        jlblSupServFreqM3           = null;
        jtxtfldSupServFreqM3        = null;
        jlblSupServFreqD3           = null;
        jcmbbxSupServFreqD3         = null;
        jlblSupServ3Space1          = null;
        jlblSupServ3Space2          = null;
        jpnlSupService4             = null;
        jlblSupServicesProvided4    = null;
        jcmbbxSupServicesProvided4  = null;
        jlblSupServProviderSSAN4    = null;
        jtxtfldSupServProviderSSAN4 = null;
        jlblSupServProviderCat4     = null;
        jcmbbxSupServProviderCat4   = null;
        jlblSupServCat4             = null;
        jcmbbxSupServCat4           = null;
        jlblSupServDeliveryOpt4     = null;
        jcmbbxSupServDeliveryOpt4   = null;
        jlblSupServAgency4          = null;
        jcmbbxSupServAgency4        = null;
        jlblSupServStartDate4       = null;
        jtxtfldSupServStartDate4    = null;
        jlblSupServEndDate4         = null;
        jtxtfldSupServEndDate4      = null;
        jlblSupServEndReason4       = null;
        jcmbbxSupServEndReason4     = null;
        jlblSupServFreqM4           = null;
        jtxtfldSupServFreqM4        = null;
        jlblSupServFreqD4           = null;
        jcmbbxSupServFreqD4         = null;
        jlblSupServ4Space1          = null;
        jlblSupServ4Space2          = null;
        jpnlSupService5             = null;
        jlblSupServicesProvided5    = null;
        jcmbbxSupServicesProvided5  = null;
        jlblSupServProviderSSAN5    = null;
        jtxtfldSupServProviderSSAN5 = null;
        jlblSupServProviderCat5     = null;
        jcmbbxSupServProviderCat5   = null;
        jlblSupServCat5             = null;
        jcmbbxSupServCat5           = null;
        jlblSupServDeliveryOpt5     = null;
        jcmbbxSupServDeliveryOpt5   = null;
        jlblSupServAgency5          = null;
        jcmbbxSupServAgency5        = null;
        jlblSupServStartDate5       = null;
        jtxtfldSupServStartDate5    = null;
        jlblSupServEndDate5         = null;
        jtxtfldSupServEndDate5      = null;
        jlblSupServEndReason5       = null;
        jcmbbxSupServEndReason5     = null;
        jlblSupServFreqM5           = null;
        jtxtfldSupServFreqM5        = null;
        jlblSupServFreqD5           = null;
        jcmbbxSupServFreqD5         = null;
        jlblSupServ5Space1          = null;
        jlblSupServ5Space2          = null;
        jpnlSupService6             = null;
        jlblSupServicesProvided6    = null;
        jcmbbxSupServicesProvided6  = null;
        jlblSupServProviderSSAN6    = null;
        jtxtfldSupServProviderSSAN6 = null;
        jlblSupServProviderCat6     = null;
        jcmbbxSupServProviderCat6   = null;
        jlblSupServCat6             = null;
        jcmbbxSupServCat6           = null;
        jlblSupServDeliveryOpt6     = null;
        jcmbbxSupServDeliveryOpt6   = null;
        jlblSupServAgency6          = null;
        jcmbbxSupServAgency6        = null;
        jlblSupServStartDate6       = null;
        jtxtfldSupServStartDate6    = null;
        jlblSupServEndDate6         = null;
        jtxtfldSupServEndDate6      = null;
        jlblSupServEndReason6       = null;
        jcmbbxSupServEndReason6     = null;
        jlblSupServFreqM6           = null;
        jtxtfldSupServFreqM6        = null;
        jlblSupServFreqD6           = null;
        jcmbbxSupServFreqD6         = null;
        jlblSupServ6Space1          = null;
        jlblSupServ6Space2          = null;
        jpnlESYP                    = null;
        jpnlESYPEligibility         = null;
        jlblESYPScreenDate          = null;
        jtxtfldESYPScreenDate       = null;
        jlblESYPReferral            = null;
        jcmbbxESYPReferral          = null;
        jlblESYPMeetDate            = null;
        jtxtfldESYPMeetDate         = null;
        jlblESYPDecision            = null;
        jcmbbxESYPDecision          = null;
        jlblESYPEligibility         = null;
        jscrlpnESYPEligibility      = null;
        jlstESYPEligibility         = null;
        jlblESYPTransportation      = null;
        jcmbbxESYPTransportation    = null;
        jlblESYPExitReason          = null;
        jcmbbxESYPExitReason        = null;
        jpnlESYPServiceInfo         = null;
        jlblESYPSetting1            = null;
        jcmbbxESYPSetting1          = null;
        jlblESYPEmployment          = null;
        jcmbbxESYPEmployment        = null;
        jlblESYPAddSettings         = null;
        jscrlpnESYPAddSettings      = null;
        jlstESYPAddSettings         = null;
        jlblESYPTransitionSpecified = null;
        jtxtfldESYPTransitionSpecified  = null;
        jlblESYPStartService        = null;
        jtxtfldESYPStartService     = null;
        jlblESYPTransitionMet       = null;
        jtxtfldESYPTransitionMet    = null;
        jlblESYPEndService          = null;
        jtxtfldESYPEndService       = null;
        jlblESYPExcessAbsSpecified  = null;
        jtxtfldESYPExcessAbsSpecified   = null;
        jlblESYPRegressionSpecified = null;
        jtxtfldESYPRegressionSpecified  = null;
        jlblESYPExcessAbsMastered   = null;
        jtxtfldESYPExcessAbsMastered= null;
        jlblESYPRegressionMet       = null;
        jtxtfldESYPRegressionMet    = null;
        jlblESYPLateEntrySpecified  = null;
        jtxtfldESYPLateEntrySpecified   = null;
        jlblESYPCompOne             = null;
        jcmbbxESYPCompOne           = null;
        jlblESYPLateEntryMet        = null;
        jtxtfldESYPLateEntryMet     = null;
        jlblESYPCompThreeSpecified  = null;
        jtxtfldESYPCompThreeSpecified   = null;
        jlblESYPExtenCircumSpecified= null;
        jtxtfldESYPExtenCircumSpecified = null;
        jlblESYPCompThreeMet        = null;
        jtxtfldESYPCompThreeMet     = null;
        jlblESYPExtenCircumMet      = null;
        jtxtfldESYPExtenCircumMet   = null;
        jlblESYPSelfInjuriousBehavior   = null;
        jcmbbxESYPSelfInjuriousBehavior = null;
        jlblESYPServiceInfoSpace1   = null;
        jlblESYPServiceInfoSpace2   = null;
        jpnlESYPServices            = null;
        jpnlESYPServicesProvided    = null;
        jpnlESYPServicesProvided1   = null;
        jpnlESYPServicesProvided2   = null;
        jpnlESYPServicesProvided3   = null;
        jpnlESYPServicesProvided4   = null;
        jpnlESYPServicesProvided5   = null;
        jpnlESYPServicesProvided6   = null;
        jlblESYPServiceProvided1    = null;
        jcmbbxESYPServiceProvided1  = null;
        jlblESYPServProvider1       = null;
        jcmbbxESYPServProvider1     = null;
        jlblESYPProviderSSAN1       = null;
        jtxtfldESYPProviderSSAN1    = null;
        jlblESYPServiceProvided2    = null;
        jcmbbxESYPServiceProvided2  = null;
        jlblESYPServProvider2       = null;
        jcmbbxESYPServProvider2     = null;
        jlblESYPProviderSSAN2       = null;
        jtxtfldESYPProviderSSAN2    = null;
        jlblESYPServiceProvided3    = null;
        jcmbbxESYPServiceProvided3  = null;
        jlblESYPServProvider3       = null;
        jcmbbxESYPServProvider3     = null;
        jlblESYPProviderSSAN3       = null;
        jtxtfldESYPProviderSSAN3    = null;
        jlblESYPServiceProvided4    = null;
        jcmbbxESYPServiceProvided4  = null;
        jlblESYPServProvider4       = null;
        jcmbbxESYPServProvider4     = null;
        jlblESYPProviderSSAN4       = null;
        jtxtfldESYPProviderSSAN4    = null;
        jlblESYPServiceProvided5    = null;
        jcmbbxESYPServiceProvided5  = null;
        jlblESYPServProvider5       = null;
        jcmbbxESYPServProvider5     = null;
        jlblESYPProviderSSAN5       = null;
        jtxtfldESYPProviderSSAN5    = null;
        jlblESYPServiceProvided6    = null;
        jcmbbxESYPServiceProvided6  = null;
        jlblESYPServProvider6       = null;
        jcmbbxESYPServProvider6     = null;
        jlblESYPProviderSSAN6       = null;
        jtxtfldESYPProviderSSAN6    = null;
        jpnlStudentControls         = null;
        jpnlDataNav                 = null;
        jpnlDataNav1                = null;
        jlblFullName                = null;
        jlblActionDue               = null;
        jpnlDataNav2                = null;
        jlblIDNum                   = null;
        jlblDataNavSpace            = null;
        jlblReferral                = null;
        jlblRefNum                  = null;
        jpnlDataNav3                = null;
        jbtnFirst                   = null;
        jbtnPrev                    = null;
        jbtnNext                    = null;
        jbtnLast                    = null;
        jpnlDataSearch              = null;
        jbtnSearch                  = null;
        jbtnSearchName              = null;
        jbtnSearchEnd               = null;
        jbtnSetup                   = null;
        jbtnSearchStateID           = null;
        jtxtfldSearchSchID          = null;
        jbtnSearchSchID             = null;
        jpnlDataControls            = null;
        jbtnStudentSave             = null;
        jbtnStudentClear            = null;
        jbtnStudentDelete           = null;
        jbtnStudentNew              = null;
        jcmbbxSchoolYear            = null;
        jcmbbxSchoolDist            = null;
        jcmbbxDatabase              = null;
        SetupDialog                 = null;
        
        schooldist = null;
    }

    private JTextField jtxtfldHomeLanguage;

    private JTextField jtxtfldLocalID;

    private JTextField jtxtfldHomeSchool;

    private JTextField jtxtfldSchoolJurisdiction;

    private JTextField jtxtfldResidenceParish;

    private JTextField jtxtfldBirthDate;

    private JTextField jtxtfldBirthCity;

    private JTextField jtxtfldBirthCertificate;

    private JTextField jtxtfldBirthCounty;

    private JTextField jtxtfldBirthCertVerifier;

    private JTextField jtxtfldBirthState;

    private JTextField jtxtfldEntryDate;

    private JTextField jtxtfldEntryCode;

    private JTextField jtxtfldLeaveDate;

    private JTextField jtxtfldLeaveCode;

    private JTextField jtxtfldGrade;

    private JTextField jtxtfldStuYear;

    private JTextField jtxtfldLastUpdate;

    private JComboBox jcmbbxTranscode;

    private JTextField jtxtfldSent;

    private JTextField jtxtfldSaveDate;

    private JTextField jtxtfldTransDate;

    private JTextField jtxtfldESYPTrans;

    private JTextField jtxtfldRecnum;

    private JTextField jtxtfldParentTitle;

    private JTextField jtxtfldParentLastName;

    private JTextField jtxtfldParentFirstName;

    private JTextField jtxtfldParentMiddleName;

    private JTextField jtxtfldParentSuffix;

    private JTextField jtxtfldParentRelation;

    private JTextField jtxtfldParentParish;

    private JTextField jtxtfldParentHomeAreaCode;

    private JTextField jtxtfldParentHomeNum;

    private JTextField jtxtfldParentWorkAreaCode;

    private JTextField jtxtfldParentWorkNum;

    private JTextField jtxtfldParentResTitle;

    private JTextField jtxtfldParentResLastName;

    private JTextField jtxtfldParentResFirstName;

    private JTextField jtxtfldParentResMiddleName;

    private JTextField jtxtfldParentResSuffix;

    private JTextField jtxtfldParentResRelation;

    private JTextField jtxtfldParentResAddress1;

    private JTextField jtxtfldParentResAddress2;

    private JTextField jtxtfldParentResCity;

    private JTextField jtxtfldParentResState;

    private JTextField jtxtfldParentResZip;

    private JTextArea jtxtarStudentPermAdd;

    private JTextArea jtxtarStudentLocAdd;

    private JTextArea jtxtarFatherAdd;

    private JTextArea jtxtarEmergency;

    private JTextArea jtxtarParentPermAdd;

    private JTextArea jtxtarParentLocAdd;

    private JTextArea jtxtarMotherAdd;

    private JComboBox jcmbbxGradePlaceRequest;

    private JComboBox jcmbbxStudentDomLanguage;

    private JTextField jtxtfldRequestReceiptDate;

    private JComboBox jcmbbxRequestReason1;

    private JComboBox jcmbbxRequestSource;

    private JTextField jtxtfldSupSupportRequestDate;

    private JList jlstOtherRequestReasons;

    private JComboBox jcmbbxPrimSignLang;

    private JTextField jtxtfldHearScreenDate;

    private JComboBox jcmbbxHearScreenResults;

    private JTextField jtxtfldVisionScreenDate;

    private JComboBox jcmbbxVisionScreenResults;

    private JTextField jtxtfldSPLangScreenDate;

    private JComboBox jcmbbxSPLangScreenResults;

    private JTextField jtxtfldMotorScreenDate;

    private JComboBox jcmbbxMotorScreenResults;

    private JTextField jtxtfldHealthScreenDate;

    private JComboBox jcmbbxHealthScreenResults;

    private JTextField jtxtfldAsstTechScreenDate;

    private JComboBox jcmbbxAsstTechScreenResults;

    private JTextField jtxtfldScreenDecisionDate;

    private JComboBox jcmbbxScreenDecisionCode;

    private JTextField jtxtfldRequestPermissionDate;

    private JTextField jtxtfldDecisionDateInitEval;

    private JComboBox jcmbbxDecisionCodeInitEval;

    private JTextField jtxtfldReEvalNoticeDate;

    private JComboBox jcmbbxReEvalReason;

    private JTextField jtxtfldEvalCoordinatorSSAN;

    public  void initRelations() {
	String filename = "spedManual.txt";
	boxLoader = new seFrameLoader(filename);
	
	ttext = new HashMap();
	tboxes = new HashMap();
	tlists = new HashMap();

	// relate each component to its database field name
	addRelation(jtxtfldLastName,"selname");
	addRelation(jtxtfldFirstName,"sefname");
	addRelation(jtxtfldMiddleName,"semidname");
	addRelation(jtxtfldSuffixName,"sesuffix");
	addRelation(jtxtfldStudentID,"sesidno");
	addRelation(jtxtfldSSAN,"stssn");
	addRelation(jtxtfldStateIDNum,"sestateidnum");
	addRelation(jtxtfldRevStateIDNum,"serevstateidnum");
	addRelation(jtxtfldRace,"stethnic");
	addRelation(jtxtfldLocalID,"selocalidnum");
	addRelation(jtxtfldHomeLanguage,"sthomelangcode");
	addRelation(jtxtfldHomeSchool,"stschool");
	addRelation(jtxtfldSchoolJurisdiction,"sydistrict");
	addRelation(jtxtfldResidenceParish,"stdistrict");
	addRelation(jtxtfldBirthDate,"stbirthdate");
	addRelation(jtxtfldBirthCity,"stbirthcity");
	addRelation(jtxtfldBirthCertificate,"stbirthcert");
	addRelation(jtxtfldBirthCounty,"stbirthdist");
	addRelation(jtxtfldBirthCertVerifier,"stbirthcertvalid");
	addRelation(jtxtfldBirthState,"stbirthstate");
	addRelation(jtxtfldEntryDate,"stedate");
	addRelation(jtxtfldLeaveDate,"stldate");
	addRelation(jtxtfldEntryCode,"stecode");
	addRelation(jtxtfldLeaveCode,"stlcode");
	addRelation(jtxtfldStuYear,"styear");
	addRelation(jtxtfldGrade,"stgrade");
	addRelation(jtxtfldLastUpdate,"stchangedate");

	jcmbbxTranscode.setToolTipText("Sped Record Transaction Code - setransactioncode");
	jtxtfldSent.setToolTipText("Has record been sent since save date? (yes or blank)" + "- sesent");
	addRelation(jtxtfldSaveDate,"sesenttime");
	jtxtfldTransDate.setToolTipText("Date of last Transmit - setransmitdate");
	jtxtfldRecnum.setToolTipText("Specialed Record Number - recnum");
	jtxtfldESYPTrans.setToolTipText("ESYP transaction code - setransactcode2");

	addRelation(jtxtfldParentTitle,"stgtitle");
	addRelation(jtxtfldParentLastName,"stglname");
	addRelation(jtxtfldParentFirstName,"stgfname");
	addRelation(jtxtfldParentMiddleName,"stgmidname");
	addRelation(jtxtfldParentSuffix,"stgsuffix");
	addRelation(jtxtfldParentRelation,"seobjgrelationship");
	addRelation(jtxtfldParentParish,"stgdistrict");
	addRelation(jtxtfldParentHomeAreaCode,"stghomeph");
	addRelation(jtxtfldParentHomeNum,"stghomeph1");
	addRelation(jtxtfldParentWorkAreaCode,"stgworkph");
	addRelation(jtxtfldParentWorkNum,"stgworkph1");

	addRelation(jtxtfldParentResTitle,"stresideswithtitle");
	addRelation(jtxtfldParentResLastName,"stresideswithlname");
	addRelation(jtxtfldParentResFirstName,"stresideswithfname");
	addRelation(jtxtfldParentResMiddleName,"stresideswithmidname");
	addRelation(jtxtfldParentResSuffix,"stresideswithsuffix");
	addRelation(jtxtfldParentResRelation,"strelpartguard");
	addRelation(jtxtfldParentResAddress1,"staddress1");
	addRelation(jtxtfldParentResAddress2,"staddress2");
	addRelation(jtxtfldParentResCity,"stcity");
	addRelation(jtxtfldParentResState,"ststate");
	addRelation(jtxtfldParentResZip,"stzip");

	addRelation(jtxtarStudentPermAdd,"seobjStuPermAdd");
	addRelation(jtxtarStudentLocAdd,"seobjStuLocAdd");
	addRelation(jtxtarFatherAdd,"seobjFatherAdd");
	addRelation(jtxtarEmergency,"seobjEmergencyAdd");
	addRelation(jtxtarParentPermAdd,"seobjParPermAdd");
	addRelation(jtxtarParentLocAdd,"seobjParLocAdd");
	addRelation(jtxtarMotherAdd,"seobjMotherAdd");

	addRelation(jcmbbxGradePlaceRequest,"segradeplacereqcode");
	addRelation(jcmbbxStudentDomLanguage,"sechildlangcode");
	addRelation(jtxtfldRequestReceiptDate,"serecreqpaservdate");
	addRelation(jcmbbxRequestReason1,"sereasonreqcode1");
	addRelation(jcmbbxRequestSource,"sesourcereqcode");
	addRelation(jtxtfldSupSupportRequestDate,"sesupservreqdate");
	addRelation(jlstOtherRequestReasons,"seobjreqreasons");
	addRelation(jcmbbxPrimSignLang,"sesignlang");

	addRelation(jtxtfldHearScreenDate,"sescreenheardate");
	addRelation(jcmbbxHearScreenResults,"sescreenhearrescode");
	addRelation(jtxtfldVisionScreenDate,"sescreenvisdate");
	addRelation(jcmbbxVisionScreenResults,"sescreenvisrescode");
	addRelation(jtxtfldSPLangScreenDate,"sescreensplangdate");
	addRelation(jcmbbxSPLangScreenResults,"sescreensplangrescode");
	addRelation(jtxtfldMotorScreenDate,"sescreenmotordate");
	addRelation(jcmbbxMotorScreenResults,"sescreenmotorrescode");
	addRelation(jtxtfldHealthScreenDate,"sescreenhealthdate");
	addRelation(jcmbbxHealthScreenResults,"sescreenhealthrescode");
	addRelation(jtxtfldAsstTechScreenDate,"sescreenassttechdate");
	addRelation(jcmbbxAsstTechScreenResults,"sescreenassttechrescode");
	addRelation(jtxtfldScreenDecisionDate,"sescreendecdate");
	addRelation(jcmbbxScreenDecisionCode,"sescreendeccode");

	addRelation(jtxtfldRequestPermissionDate,"sereqpermiedate");
	addRelation(jtxtfldDecisionDateInitEval,"sedecisioniedate");
	addRelation(jcmbbxDecisionCodeInitEval,"sedecisioniecode");
	addRelation(jtxtfldReEvalNoticeDate,"senoticesentredate");
	addRelation(jcmbbxReEvalReason,"sereevalreasoncode");
	addRelation(jtxtfldEvalCoordinatorSSAN,"seevalcoornum");

	addRelation(jcmbbxSurrogateParentNeeded,"sesurparneedcode");
	addRelation(jtxtfldSurrogateParentAssignDate,"sesurparassigndate");
	addRelation(jtxtfldSurrogateParentEndDate,"sesurparenddate");

	addRelation(jlstEntitlements,"seobjentitlements");
	addRelation(jlstExtensionReason,"seobjextensionreason");
	addRelation(jcmbbxEvalType,"seevaltypecode");
	addRelation(jtxtfldDateReportToSupervisor,"secomprptdisspvdate");
	addRelation(jtxtfldDateParentInterp,"seinterparentdate");
	addRelation(jtxtfldDateTeacherInterp,"seinterteachdate"); 
	addRelation(jcmbbxTransferStudent,"setransstudflag");
	addRelation(jcmbbxQualifiesDeafBlind,"sequaldeafblindflag");
	addRelation(jcmbbxPrimaryException,"seprimexceptcode");
	addRelation(jlstSecondaryExceptions,"seobjsecexceptcode");
	addRelation(jlstMedicalImpairments,"seobjmedicalimpairments");
	addRelation(jlstIEParticipants,"seobjieparticipants");
	addRelation(jcmbbxIEPType,"seieptypecode");
	addRelation(jcmbbxServiceType,"seservtypecode");
	addRelation(jtxtfldIEPMeetDate,"seiepplccommeetdate");
	addRelation(jcmbbxCurrentGradePlacement,"securgrade");
	addRelation(jcmbbxEnrollmentStatus,"seenrollstatcode");
	addRelation(jcmbbxPlacementDetermination,"seplacesrvdetermcode");
	addRelation(jcmbbxComBasedServices,"secombasedsrv");
	addRelation(jcmbbxParentalDecisionPlacement,"separdeciepplccode");
	addRelation(jtxtfldParentSignsPlacementDate,"separsignplcdate");
	addRelation(jtxtfldIHPDate,"seihpdate");
	addRelation(jtxtfldBehaviorDate,"sebehaviordate");
	addRelation(jcmbbxCurrentHomeBaseSchool,"securhomebasesch");
	addRelation(jtxtfldOtherSchoolAttending,"seotherschattcode");
	addRelation(jlstIEPServices,"seobjiepservices");
	addRelation(jlstTesting,"seobjtesting");
	addRelation(jlstIEPParticipants,"seobjiepplccompart");
	addRelation(jcmbbxAssessmentProgram,"seassesscode");
	addRelation(jcmbbxAssessmentGradeR,"seassessgrader");
	addRelation(jcmbbxAssessmentGradeM,"seassessgradem");
	addRelation(jtxtfldIEPFreqMins,"seiepfreqm");
	addRelation(jcmbbxIEPFreqDays,"seiepfreqd");
	addRelation(jtxtfldInstrServiceStartDate,"seservstartdate");
	addRelation(jcmbbxSEServiceModel,"sespecservmodelcode");
	addRelation(jcmbbxInstrServiceAgency,"seservagencycode");
	addRelation(jtxtfldServPlanDate,"seservplandate");
	addRelation(jcmbbxServPlanPlacement,"seservplanplace");
	addRelation(jtxtfldIEPTeacherSSAN,"sespecteachiepnum");
	addRelation(jtxtfldInstrServiceEndedDate,"seservtermdate");
	addRelation(jcmbbxInstrTerminationReason,"seservtermcode");
	addRelation(jtxtfldSpecialEdTeacher1,"sespecteachnum1");
	addRelation(jtxtfldSpecialEdTeacher2,"sespecteachnum2");
	addRelation(jtxtfldSpecialEdTeacher3,"sespecteachnum3");
	addRelation(jtxtfldSpecialEdTeacher4,"sespecteachnum4");
	addRelation(jtxtfldSpecialEdTeacher5,"sespecteachnum5");
	addRelation(jtxtfldSpecialEdTeacher6,"sespecteachnum6");
	addRelation(jtxtfldSpecialEdTeacher7,"sespecteachnum7");
	addRelation(jcmbbxCertofAchieve,"secertachieveflag");
	addRelation(jtxtfldSEExitDate,"seprogexitdate");
	addRelation(jcmbbxSEExitReason,"sespprogexitcode");
	addRelation(jlstSEExitStatus,"seobjexitstatus");
	addRelation(jlblJurisdictionReleasedDate,"sereleasejurisdiction");
	addRelation(jlblJurisdictionReleasedDate,"setransmitdate");


	addRelation(jcmbbxSupServicesProvided1,"sesupspservcode1");
	addRelation(jtxtfldSupServProviderSSAN1,"sesupservprovnum1");
	addRelation(jcmbbxSupServProviderCat1,"sesupservprovcode1");
	addRelation(jcmbbxSupServCat1,"seservcatcode1");
	addRelation(jcmbbxSupServDeliveryOpt1,"sesupservdelvopt1");
	addRelation(jcmbbxSupServAgency1,"sesupservagencycode1");
	addRelation(jtxtfldSupServStartDate1,"sesupservstartdate1");
	addRelation(jtxtfldSupServEndDate1,"sesupservtermdate1");
	addRelation(jcmbbxSupServEndReason1,"sesupservtermcode1");
	addRelation(jtxtfldSupServFreqM1,"sesupservfreqm1");
	addRelation(jcmbbxSupServFreqD1,"sesupservfreqd1");
	addRelation(jtxtfldESYPServicesFreqM1,"seesypfreqm1");
	addRelation(jcmbbxESYPServicesFreqD1,"seesypfreqd1");
	addRelation(jtxtfldESYPServicesFreqM2,"seesypfreqm2");
	addRelation(jcmbbxESYPServicesFreqD2,"seesypfreqd2");
	addRelation(jtxtfldESYPServicesFreqM3,"seesypfreqm3");
	addRelation(jcmbbxESYPServicesFreqD3,"seesypfreqd3");
	addRelation(jtxtfldESYPServicesFreqM4,"seesypfreqm4");
	addRelation(jcmbbxESYPServicesFreqD4,"seesypfreqd4");
	addRelation(jtxtfldESYPServicesFreqM5,"seesypfreqm5");
	addRelation(jcmbbxESYPServicesFreqD5,"seesypfreqd5");
	addRelation(jtxtfldESYPServicesFreqM6,"seesypfreqm6");
	addRelation(jcmbbxESYPServicesFreqD6,"seesypfreqd6");

	addRelation(jcmbbxSupServicesProvided2,"sesupspservcode2");
	addRelation(jtxtfldSupServProviderSSAN2,"sesupservprovnum2");
	addRelation(jcmbbxSupServProviderCat2,"sesupservprovcode2");
	addRelation(jcmbbxSupServCat2,"seservcatcode2");
	addRelation(jcmbbxSupServDeliveryOpt2,"sesupservdelvopt2");
	addRelation(jcmbbxSupServAgency2,"sesupservagencycode2");
	addRelation(jtxtfldSupServStartDate2,"sesupservstartdate2");
	addRelation(jtxtfldSupServEndDate2,"sesupservtermdate2");
	addRelation(jcmbbxSupServEndReason2,"sesupservtermcode2");
	addRelation(jtxtfldSupServFreqM2,"sesupservfreqm2");
	addRelation(jcmbbxSupServFreqD2,"sesupservfreqd2");

	addRelation(jcmbbxSupServicesProvided3,"sesupspservcode3");
	addRelation(jtxtfldSupServProviderSSAN3,"sesupservprovnum3");
	addRelation(jcmbbxSupServProviderCat3,"sesupservprovcode3");
	addRelation(jcmbbxSupServCat3,"seservcatcode3");
	addRelation(jcmbbxSupServDeliveryOpt3,"sesupservdelvopt3");
	addRelation(jcmbbxSupServAgency3,"sesupservagencycode3");
	addRelation(jtxtfldSupServStartDate3,"sesupservstartdate3");
	addRelation(jtxtfldSupServEndDate3,"sesupservtermdate3");
	addRelation(jcmbbxSupServEndReason3,"sesupservtermcode3");
	addRelation(jtxtfldSupServFreqM3,"sesupservfreqm3");
	addRelation(jcmbbxSupServFreqD3,"sesupservfreqd3");

	addRelation(jcmbbxSupServicesProvided4,"sesupspservcode4");
	addRelation(jtxtfldSupServProviderSSAN4,"sesupservprovnum4");
	addRelation(jcmbbxSupServProviderCat4,"sesupservprovcode4");
	addRelation(jcmbbxSupServCat4,"seservcatcode4");
	addRelation(jcmbbxSupServDeliveryOpt4,"sesupservdelvopt4");
	addRelation(jcmbbxSupServAgency4,"sesupservagencycode4");
	addRelation(jtxtfldSupServStartDate4,"sesupservstartdate4");
	addRelation(jtxtfldSupServEndDate4,"sesupservtermdate4");
	addRelation(jcmbbxSupServEndReason4,"sesupservtermcode4");
	addRelation(jtxtfldSupServFreqM4,"sesupservfreqm4");
	addRelation(jcmbbxSupServFreqD4,"sesupservfreqd4");

	addRelation(jcmbbxSupServicesProvided5,"sesupspservcode5");
	addRelation(jtxtfldSupServProviderSSAN5,"sesupservprovnum5");
	addRelation(jcmbbxSupServProviderCat5,"sesupservprovcode5");
	addRelation(jcmbbxSupServCat5,"seservcatcode5");
	addRelation(jcmbbxSupServDeliveryOpt5,"sesupservdelvopt5");
	addRelation(jcmbbxSupServAgency5,"sesupservagencycode5");
	addRelation(jtxtfldSupServStartDate5,"sesupservstartdate5");
	addRelation(jtxtfldSupServEndDate5,"sesupservtermdate5");
	addRelation(jcmbbxSupServEndReason5,"sesupservtermcode5");
	addRelation(jtxtfldSupServFreqM5,"sesupservfreqm5");
	addRelation(jcmbbxSupServFreqD5,"sesupservfreqd5");

	addRelation(jcmbbxSupServicesProvided6,"sesupspservcode6");
	addRelation(jtxtfldSupServProviderSSAN6,"sesupservprovnum6");
	addRelation(jcmbbxSupServProviderCat6,"sesupservprovcode6");
	addRelation(jcmbbxSupServCat6,"seservcatcode6");
	addRelation(jcmbbxSupServDeliveryOpt6,"sesupservdelvopt6");
	addRelation(jcmbbxSupServAgency6,"sesupservagencycode6");
	addRelation(jtxtfldSupServStartDate6,"sesupservstartdate6");
	addRelation(jtxtfldSupServEndDate6,"sesupservtermdate6");
	addRelation(jcmbbxSupServEndReason6,"sesupservtermcode6");
	addRelation(jtxtfldSupServFreqM6,"sesupservfreqm6");
	addRelation(jcmbbxSupServFreqD6,"sesupservfreqd6");

	addRelation(jtxtfldESYPScreenDate,"seesypscreendecdate");
	addRelation(jcmbbxESYPReferral,"seesypieprefercode");
	addRelation(jtxtfldESYPMeetDate,"seesypiepmeetdate");
	addRelation(jcmbbxESYPDecision,"seesypiepdeccode");
	addRelation(jlstESYPEligibility,"seobjesypeligcrit");
	addRelation(jcmbbxESYPTransportation,"seesyptranscode");
	addRelation(jcmbbxESYPExitReason,"seesypprcompexitreascode");
	addRelation(jcmbbxESYPSetting1,"seesypsettingcode1");
	addRelation(jcmbbxESYPEmployment,"seesyppaidemployflag");
	addRelation(jlstESYPAddSettings,"seobjesypaddsettings");
	addRelation(jtxtfldESYPTransitionSpecified,"seesyptransspeccnt");
	addRelation(jtxtfldESYPStartService,"seesypservbegdate");
	addRelation(jtxtfldESYPTransitionMet,"seesyptransmetcnt");
	addRelation(jtxtfldESYPEndService,"seesypservenddate");
	addRelation(jtxtfldESYPExcessAbsSpecified,"seesypexcessabsspeccnt");
	addRelation(jtxtfldESYPRegressionSpecified,"seesypregresrecspeccnt");
	addRelation(jtxtfldESYPExcessAbsMastered,"seesypexcessabsmetcnt");
	addRelation(jtxtfldESYPRegressionMet,"seesypregresrecmetcnt");
	addRelation(jtxtfldESYPLateEntrySpecified,"seesyplateentryspeccnt");
	addRelation(jcmbbxESYPCompOne,"seesypcritptoneflag");
	addRelation(jtxtfldESYPLateEntryMet,"seesyplateentrymetcnt");
	addRelation(jtxtfldESYPCompThreeSpecified,"seesypcritptthreespeccnt");
	addRelation(jtxtfldESYPExtenCircumSpecified,"seesypextencircspeccnt");
	addRelation(jtxtfldESYPCompThreeMet,"seesypcritptthreemetcnt");
	addRelation(jtxtfldESYPExtenCircumMet,"seesypextencircmetcnt");
	addRelation(jcmbbxESYPSelfInjuriousBehavior,"seesypselfinjbehavflag");
	addRelation(jcmbbxESYPServiceProvided1,"seesypservprovdcode1");
	addRelation(jcmbbxESYPServProvider1,"seesypservprovrcode1");
	addRelation(jtxtfldESYPProviderSSAN1,"seesypservprovrssn1");
	addRelation(jcmbbxESYPServiceProvided2,"seesypservprovdcode2");
	addRelation(jcmbbxESYPServProvider2,"seesypservprovrcode2");
	addRelation(jtxtfldESYPProviderSSAN2,"seesypservprovrssn2");
	addRelation(jcmbbxESYPServiceProvided3,"seesypservprovdcode3");
	addRelation(jcmbbxESYPServProvider3,"seesypservprovrcode3");
	addRelation(jtxtfldESYPProviderSSAN3,"seesypservprovrssn3");
	addRelation(jcmbbxESYPServiceProvided4,"seesypservprovdcode4");
	addRelation(jcmbbxESYPServProvider4,"seesypservprovrcode4");
	addRelation(jtxtfldESYPProviderSSAN4,"seesypservprovrssn4");
	addRelation(jcmbbxESYPServiceProvided5,"seesypservprovdcode5");
	addRelation(jcmbbxESYPServProvider5,"seesypservprovrcode5");
	addRelation(jtxtfldESYPProviderSSAN5,"seesypservprovrssn5");
	addRelation(jcmbbxESYPServiceProvided6,"seesypservprovdcode6");
	addRelation(jcmbbxESYPServProvider6,"seesypservprovrcode6");
	addRelation(jtxtfldESYPProviderSSAN6,"seesypservprovrssn6");

	addRelation(jcmbbxUserField1,"seuserfield1");
	addRelation(jcmbbxUserField2,"seuserfield2");
	addRelation(jcmbbxUserField3,"seuserfield3");
	addRelation(jcmbbxUserField4,"seuserfield4");
	addRelation(jcmbbxUserField5,"seuserfield5");
	addRelation(jcmbbxUserField6,"seuserfield6");
	addRelation(jcmbbxUserField7,"seuserfield7");
	addRelation(jcmbbxUserField8,"seuserfield8");
	addRelation(jcmbbxUserField9,"seuserfield9");
	addRelation(jcmbbxUserField10,"seuserfield10");
	addRelation(jcmbbxUserField11,"seuserfield11");
	addRelation(jcmbbxUserField12,"seuserfield12");
	addRelation(jcmbbxUserField13,"seuserfield13");
	addRelation(jcmbbxUserField14,"seuserfield14");
	addRelation(jcmbbxUserField15,"seuserfield15");
	addRelation(jcmbbxUserField16,"seuserfield16");
	addRelation(jcmbbxUserField17,"seuserfield17");
	addRelation(jcmbbxUserField18,"seuserfield18");
	addRelation(jcmbbxUserField19,"seuserfield19");
	addRelation(jcmbbxUserField20,"seuserfield20");

	addRelation(jtxtareaUserComments,"seusercomments");

	addRelation(jlblFullName,"seobjfullname");
	addRelation(jlblActionDue,"seobjactiondue");
	addRelation(jlblIDNum,"seobjidnum");
	addRelation(jlblRefNum,"seobjreferralnum");

	addRelation(jbtnFirst,"seobjfirstb");
	addRelation(jbtnPrev,"seobjpreviousb");
	addRelation(jbtnNext,"seobjnextb");
	addRelation(jbtnLast,"seobjlastb");
	addRelation(jbtnSearchName,"seobjsearchnameb");
	addRelation(jbtnSearch,"seobjsearchb");
	addRelation(jbtnSearchEnd,"seobjendsearchb");
	addRelation(jbtnSetup,"seobjsetupb");
	addRelation(jbtnSearchStateID,"seobjsearchstateidb");
	addRelation(jtxtfldSearchSchID,"seobjsearchschoolid");
	addRelation(jbtnSearchSchID,"seobjsearchschoolidb");

	addRelation(jbtnStudentSave,"seobjsaveb");
	addRelation(jbtnStudentClear,"seobjclearb");
	addRelation(jbtnStudentDelete,"seobjdeleteb");
	addRelation(jbtnStudentNew,"seobjnewb");

	addRelation(jmnuitmCreateAsOfDate,"seobjmucreate");
	addRelation(jmnuitmDeleteAsOfDate,"seobjmudelete");
	//  Now relate boxes with their mapped values to their table values
	mapRelation(jlstOtherRequestReasons,"sereasonreqcode1");
	mapRelation(jlstEntitlements,"seentitlementcode1");
	mapRelation(jlstExtensionReason,"seextenreasoncode1");
	mapRelation(jlstSecondaryExceptions,"sesecexceptcode1");
	mapRelation(jlstMedicalImpairments,"semedimpaircode1");
	mapRelation(jlstIEParticipants,"seindevalpartcode1");
	mapRelation(jlstIEPServices,"seieptypeservcode1");
	mapRelation(jlstTesting,"setest1");
	mapRelation(jlstIEPParticipants,"seiepplccompartcode1");
	mapRelation(jlstSEExitStatus,"seexitstatuscode1");
	mapRelation(jlstESYPEligibility,"seesypeligcritcode1");
	mapRelation(jlstESYPAddSettings,"seesypsettingcode1");
    }

    private boolean needResultSet = true;

    private boolean searchflag = false;

    private JLabel jlblEmergency;

    private JLabel jlblGradePlaceRequest;

    private JLabel jlblRequestReceiptDate;

    private JLabel jlblRequestReason;

    private JLabel jlblScreenDecisionDate;

    private JLabel jlblScreenDecisionCode;

    private JLabel jlblEvalType;

    private JLabel jlblDateReportToSupervisor;

    private JLabel jlblPrimaryException;

    private JLabel jlblIEParticipants;

    private JLabel jlblIEPType;

    private JLabel jlblIEPMeetDate;

    private JLabel jlblCurrentGradePlacement;

    private JLabel jlblEnrollmentStatus;

    private JLabel jlblPlacementDetermination;

    private JLabel jlblParentalDecisionPlacement;

    private JLabel jlblParentSignsPlacementDate;

    private JLabel jlblInstrServiceStartDate;

    private JLabel jlblInstrServiceAgency;

    private JLabel jlblIEPTeacherSSAN;

    private JCheckBox jcboxRelease;

    private JScrollPane jscrlpnIep;

    private JLabel jlblSupServicesProvided1;

    private JLabel jlblSupServCat1;

    private JLabel jlblSupServStartDate1;

    private JLabel jlblSupServicesProvided2;

    private JLabel jlblSupServCat2	;

    private JLabel jlblSupServStartDate2;

    private JLabel jlblSupServicesProvided3;

    private JLabel jlblSupServCat3;

    private JLabel jlblSupServStartDate3;

    private JLabel jlblSupServicesProvided4;

    private JLabel jlblSupServCat4;

    private JLabel jlblSupServStartDate4;

    private JLabel jlblSupServicesProvided5;

    private JLabel jlblSupServCat5;

    private JLabel jlblSupServStartDate5;

    private JLabel jlblSupServicesProvided6;

    private JLabel jlblSupServCat6;

    private JLabel jlblSupServStartDate6;

    private JLabel jlblESYPScreenDate;

    private JLabel jlblESYPReferral;

    private JLabel jlblESYPMeetDate;

    private JLabel jlblESYPDecision;

    private JLabel jlblESYPSetting1;

    private JLabel jlblESYPStartService;

    private JLabel jlblESYPEndService;

    private JPanel jpnlStudentControls;

    private boolean empDatabase = true;

    public void addRelation(JTextField ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
        ttext.put(ob, dbItem);
    }

    public void addRelation(JTextArea ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }

    public void addRelation(JComboBox ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
        tboxes.put(ob, dbItem);
        if(null == bookmark){
            return;
        }
        else if(bookmark.equals("")){
            System.out.println("Bookmark for dbItem "+dbItem+" was empty");
            return;
        }
        boxLoader.loadBox(ob, bookmark);
    }

    public void addRelation(JList ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }

    public void addRelation(JLabel ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }

    public void addRelation(JButton ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }

    public void addRelation(JCheckBox ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }

    public void addRelation(JMenuItem ob, String dbItem)
    {
        assignToolTip(ob, dbItem);
    }

    public void assignToolTip(JComponent ob, String dbItem)
    {
        String tooltip = null;
        String tquery;
        tquery = "SELECT desc1, desc2, manualcode FROM datatab where element like '" + dbItem + " %'";

        try
        {
            if (con == null)
            {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null, message);
                ps.println(message);
            }

            rs = dlink.executeQuery(tquery, false);

            if (rs.next())
            {
                tooltip = rs.getString("desc1");
                if(null != tooltip)
                {
                    tooltip = tooltip.trim();
                    String t2 = rs.getString("desc2");
                    if(null == t2)
                    {
                        t2 = "";
                    }
                    else
                    {
                        t2 = t2.trim();
                    }

                    ob.setToolTipText(tooltip + " " + t2 + "- " + dbItem);
                }

                bookmark = rs.getString("manualcode");
                if(null != bookmark)
                    bookmark = bookmark.trim();
            }
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                String message = "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ex = ex.getNextException();
                ps.println(message);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void mapRelation(JList ob, String dbItem)
    {
        tlists.put(ob, dbItem);
    }

    public void exUpdate(String update)
    {
        try
        {
            if (con == null)
            {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                showMessage(message);
                ps.println(message);
            }

            dlink.executeUpdate(update, false);
            System.out.println("update = " + update);
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                String message = "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ps.println(message);
                ex = ex.getNextException();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void exQuery(String query)
    {
        try
        {
            System.out.println("query = " + query);
            if (con == null)
            {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                showMessage(message);
                ps.println(message);
            }

            rsID = dlink.executeQuery(query, false);
            needResultSet = false;
            if (rsID.next() == false)
            {
                String message = "";
                if(searchflag)
                {
                    message = "No records were found in search.";
                }
                else
                {
                    message = "The table specialed has no data. Contact your system administrator if the table should contain data.";
                }
                showMessage(message);
                ps.println(message);
            }
            rsID.first();
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                String message = "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ps.println(message);
                ex = ex.getNextException();
            }
        }
    }

    //Resultset for setup activities, kept apart from rsID
    public void exQuerySetup(String query)
    {
        try
        {
            if (con == null)
            {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                showMessage(message);
                ps.println(message);
            }

            rsSetup = dlink.executeQuery(query, false);
            needResultSet = false;
            if (rsSetup.next() == false)
            {
                String message = "";
                if(searchflag)
                {
                    message = "No records were found in search.";
                }
                else
                {
                    message = "The table specialed has no data. Contact your system administrator if the table should contain data.";
                }
                showMessage(message);
                ps.println(message);
            }
            rsSetup.first();
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                String message = "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ps.println(message);
                ex = ex.getNextException();
            }
        }

    }

    private void showMessage(String msg)
    {
        Toolkit tk = Toolkit.getDefaultToolkit();

        double screenHeight = tk.getScreenSize().getHeight();
        double screenWidth = tk.getScreenSize().getWidth();

        final JDialog dialog = new JDialog(this, "Error", false);
        dialog.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e) {
                                               dialog.dispose();
                                           } });

        JLabel lab = new JLabel(msg, JLabel.CENTER);
        lab.setForeground(Color.black);
        dialog.getContentPane().add(lab, BorderLayout.CENTER);

        JPanel jpnlcntrl = new JPanel();
        JButton butt = new JButton("Close");
        jpnlcntrl.add(butt);
        dialog.getContentPane().add(jpnlcntrl, BorderLayout.SOUTH);
        butt.addActionListener(new ActionListener()
                                           {
                                               public void actionPerformed(ActionEvent e) { dialog.setVisible(false); dialog.dispose(); }
                                           });

        dialog.setSize(700, 150);

        double frameHeight = dialog.getSize().getHeight();
        double frameWidth = dialog.getSize().getWidth();

        //center window
        dialog.setLocation((int) screenWidth / 2 - (int) frameWidth / 2, (int) screenHeight / 2 - (int) frameHeight / 2);
        dialog.setVisible(true);
    }

    /**
     * Fill the employees map with SSN to name entries.
     *
     *  If the Employee database is available we use it
     *  if not we fill the hashmap with data from
     *  the personnel file.
     */
    public void makeEmployeeList()
    {
        if(empDatabase)
        {
            String empquery = "SELECT distinct esssn, eslname, esfname, esmidname, essuffix from empsub "
                + "WHERE esssn is not null AND eslname is not null AND esfname is not null ORDER BY esssn";

            int empCounter = 0;

            boolean EmpSub = false;
            try
            {
                ResultSet rsEmp = dlink.executeQuery(empquery, false);
                if(null == rsEmp)
                {
                    // no database table
                    String message = "The table 'empsub' not found. Contact database administrator.";
                    ps.println(message);
                    showMessage(message);
                    return;
                }

                if (rsEmp.next() == false)
                {
                    String message = "The table 'empsub' is empty. Contact database administrator.";
                    showMessage(message);
                    ps.println(message);
                    // empty database but it's there
                    employees = new HashMap();
                    return;
                }

                rsEmp.last();
                int numRows = rsEmp.getRow();
                String lastssn = "";
                EmpSub = true;
                rsEmp.first();
                employees = new HashMap();
                for (int i = 0; i < numRows; i++)
                {
                    String ssn = rsEmp.getString("esssn");
                    String ssndashes = "000000000";
                    if (ssn != null)
                    {
                        ssn = ssn.trim();
                        int len = ssn.length();

                        if(!ssn.equals(lastssn) && len > 5)
                        {
                            String midname = makeString(rsEmp.getString("esmidname"));
                            String suffix = makeString(rsEmp.getString("essuffix"));
                            String fname = makeString(rsEmp.getString("esfname"));
                            String lname = makeString(rsEmp.getString("eslname"));

                            String name = lname + ", " + fname + " " + midname + " " + suffix;
                            employees.put(ssn, name);
                        }
                        lastssn = ssn;
                        rsEmp.next();
                    }
                }
            }
            catch (SQLException e)
            {
                SQLException ex = e;
                while (ex != null)
                {
                    String message = "SQL Exception: " + ex.getMessage();
                    showMessage(message);
                    ex = ex.getNextException();
                    ps.println(message);
                }
            }

            if (!EmpSub)
            {
                String message =
                    "Could not find employee database, you will need to enter Social Security Numbers manually";
                showMessage(message);
                ps.println(message);
            }
        }
        // must be empDatabase is false so we get it from personnel
        else
        {
            String empquery = "SELECT distinct pelastname, pefirstname, pemiddlename, pessn from personalinfo "
                + "WHERE pessn is not null AND pelastname is not null AND pefirstname is not null ORDER BY pessn";

            int empCounter = 0;

            boolean EmpSub = false;
            try
            {
                ResultSet rsEmp = dlink.executeQuery(empquery, false);
                if(null == rsEmp)
                {
                    // no database table
                    String message = "The table 'personalinfo' not found. Contact database administrator.";
                    ps.println(message);
                    showMessage(message);
                    return;
                }

                if (rsEmp.next() == false)
                {
                    String message = "The table 'personalinfo' is empty. Contact database administrator.";
                    showMessage(message);
                    ps.println(message);
                    // empty database but it's there
                    employees = new HashMap();
                    return;
                }

                rsEmp.last();
                int numRows = rsEmp.getRow();
                String lastssn = "";
                EmpSub = true;
                rsEmp.first();
                employees = new HashMap();
                for (int i = 0; i < numRows; i++)
                {
                    String ssn = rsEmp.getString("pessn");
                    String ssndashes = "000000000";
                    if (ssn != null)
                    {
                        ssn = ssn.trim();
                        int len = ssn.length();

                        if(!ssn.equals(lastssn) && len > 5)
                        {
                            String midname = makeString(rsEmp.getString("pemiddlename"));
                            String fname = makeString(rsEmp.getString("pefirstname"));
                            String lname = makeString(rsEmp.getString("pelastname"));

                            String name = lname + ", " + fname + " " + midname ;
                            employees.put(ssn, name);
                        }
                        lastssn = ssn;
                        rsEmp.next();
                    }
                }
            }
            catch (SQLException e)
            {
                SQLException ex = e;
                while (ex != null)
                {
                    String message = "SQL Exception: " + ex.getMessage();
                    showMessage(message);
                    ex = ex.getNextException();
                    ps.println(message);
                }
            }

            if (!EmpSub)
            {
                String message =
                    "Could not find personnel database, you will need to enter Social Security Numbers manually";
                showMessage(message);
                ps.println(message);
            }
        }
    }

    private void setColor(Color color)
    {
        jtbdpnStudentInfo.setBackground(color);
        jcboxRelease.setBackground(color);
        jscrlpnIep.setBackground(color);
        jpnlIEP.setBackground(color);

        int numPanels = jtbdpnStudentInfo.getComponentCount();
        Component [] panels = new Component[numPanels];
        panels = jtbdpnStudentInfo.getComponents();
        for(int i = 0; i < numPanels; i++)
        {
            panels[i].setBackground(color);
            if(panels[i] instanceof JPanel)
            {
                JPanel jpnlComp = (JPanel) panels[i];
                int numSubPanels = jpnlComp.getComponentCount();
                Component [] subPanels = new Component[numSubPanels];
                subPanels = jpnlComp.getComponents();
                for(int j = 0; j < numSubPanels; j++)
                {
                    subPanels[j].setBackground(color);
                    if(subPanels[j] instanceof JPanel)
                    {
                        JPanel jpnlSubComp = (JPanel) subPanels[j];

                        int numSub2Panels = jpnlSubComp.getComponentCount();
                        Component [] sub2Panels = new Component[numSub2Panels];
                        sub2Panels = jpnlSubComp.getComponents();
                        for(int k = 0; k < numSub2Panels; k++)
                        {
                            if(sub2Panels[k] instanceof JRadioButton)
                            {
                                sub2Panels[k].setBackground(color);
                            }
                            if(sub2Panels[k] instanceof JLabel)
                            {
                                sub2Panels[k].setForeground(Color.black);
                            }
                            if(sub2Panels[k] instanceof JPanel)
                            {
                                JPanel jpnlSub2Comp = (JPanel) sub2Panels[k];
                                sub2Panels[k].setBackground(color);

                                int numSub3Comps = jpnlSub2Comp.getComponentCount();
                                Component [] sub3Panels = new Component[numSub3Comps];
                                sub3Panels = jpnlSub2Comp.getComponents();
                                for(int ii = 0; ii < numSub3Comps; ii++)
                                {
                                    if(sub3Panels[ii] instanceof JLabel)
                                    {
                                        sub3Panels[ii].setForeground(Color.black);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void setColor2(Color color)
    {
        Container pane = getContentPane();
        pane.setBackground(color);

        int numPanels = jpnlSupServices.getComponentCount();
        Component [] panels = new Component[numPanels];
        panels = jpnlSupServices.getComponents();
        for(int i = 0; i < numPanels; i++)
        {
            panels[i].setBackground(color);
            if(panels[i] instanceof JPanel)
            {
                JPanel jpnlComp = (JPanel) panels[i];
                int numSubPanels = jpnlComp.getComponentCount();
                Component [] subPanels = new Component[numSubPanels];
                subPanels = jpnlComp.getComponents();
                for(int j = 0; j < numSubPanels; j++)
                {
                    if(subPanels[j] instanceof JLabel)
                    {
                        subPanels[j].setForeground(Color.black);
                    }
                }
            }

        }
        jlblEmergency.setForeground(Color.red);

        numPanels = jpnlStudentControls.getComponentCount();
        Component [] cpanels = new Component[numPanels];
        cpanels = jpnlStudentControls.getComponents();
        for(int i = 0; i < numPanels; i++)
        {
            cpanels[i].setBackground(YELLOW);
            if(cpanels[i] instanceof JPanel)
            {
                JPanel jpnlComp2 = (JPanel) cpanels[i];
                int numSubPanels = jpnlComp2.getComponentCount();
                Component [] subPanels = new Component[numSubPanels];
                subPanels = jpnlComp2.getComponents();
                for(int j = 0; j < numSubPanels; j++)
                {
                    if(subPanels[j] instanceof JPanel)
                    {
                        subPanels[j].setBackground(YELLOW);
                        JPanel jpnlComp = (JPanel) subPanels[j];
                        int numSubPanels2 = jpnlComp.getComponentCount();
                        Component [] subPanels2 = new Component[numSubPanels2];
                        subPanels2 = jpnlComp.getComponents();
                        for(int k = 0; k < numSubPanels2; k++)
                        {
                            subPanels2[k].setForeground(Color.black);
                        }
                    }

                }
            }

        }

    }

    public void setColor3(Color color)
    {
        int numPanels = jpnlIEP.getComponentCount();
        Component [] panels = new Component[numPanels];
        panels = jpnlIEP.getComponents();
        for(int i = 0; i < numPanels; i++)
        {
            panels[i].setBackground(color);
            if(panels[i] instanceof JPanel)
            {
                JPanel jpnlComp = (JPanel) panels[i];
                int numSubPanels = jpnlComp.getComponentCount();
                Component [] subPanels = new Component[numSubPanels];
                subPanels = jpnlComp.getComponents();
                for(int j = 0; j < numSubPanels; j++)
                {
                    if(subPanels[j] instanceof JLabel)
                    {
                        subPanels[j].setForeground(Color.black);
                    }
                }
            }
        }
    }

    public void setColorReq()
    {
        //Requirement
        jlblRequestReceiptDate.setForeground(YELLOW);
        jlblGradePlaceRequest.setForeground(YELLOW);
        jlblRequestReason.setForeground(YELLOW);

        //ScreeningComponent
        jlblScreenDecisionDate.setForeground(YELLOW);
        jlblScreenDecisionCode.setForeground(YELLOW);

        //Evaluation Component
        jlblDateReportToSupervisor.setForeground(YELLOW);
        jlblEvalType.setForeground(YELLOW);
        jlblPrimaryException.setForeground(YELLOW);

        //IEPComp
        jlblIEParticipants.setForeground(YELLOW);
        jlblIEPType.setForeground(YELLOW);
        jlblIEPMeetDate.setForeground(YELLOW);
        jlblCurrentGradePlacement.setForeground(YELLOW);
        jlblEnrollmentStatus.setForeground(YELLOW);

        //Placement Component
        jlblPlacementDetermination.setForeground(YELLOW);
        jlblParentSignsPlacementDate.setForeground(YELLOW);
        jlblParentalDecisionPlacement.setForeground(YELLOW);

        //IEP Service component
        jlblInstrServiceAgency.setForeground(YELLOW);
        jlblSupServicesProvided1.setForeground(YELLOW);
        jlblSupServCat1.setForeground(YELLOW);
        jlblSupServicesProvided2.setForeground(YELLOW);
        jlblSupServCat2.setForeground(YELLOW);
        jlblSupServicesProvided3.setForeground(YELLOW);
        jlblSupServCat3.setForeground(YELLOW);
        jlblSupServicesProvided4.setForeground(YELLOW);
        jlblSupServCat4.setForeground(YELLOW);
        jlblSupServicesProvided5.setForeground(YELLOW);
        jlblSupServCat5.setForeground(YELLOW);
        jlblSupServicesProvided6.setForeground(YELLOW);
        jlblSupServCat6.setForeground(YELLOW);
        jlblESYPReferral.setForeground(YELLOW);
        jlblESYPDecision.setForeground(YELLOW);
        jlblESYPSetting1.setForeground(YELLOW);

        jlblInstrServiceStartDate.setForeground(YELLOW);
        jlblIEPTeacherSSAN.setForeground(YELLOW);

        jlblSupServStartDate1.setForeground(YELLOW);
        jlblSupServStartDate2.setForeground(YELLOW);
        jlblSupServStartDate3.setForeground(YELLOW);
        jlblSupServStartDate4.setForeground(YELLOW);
        jlblSupServStartDate5.setForeground(YELLOW);
        jlblSupServStartDate6.setForeground(YELLOW);
        jlblESYPScreenDate.setForeground(YELLOW);
        jlblESYPMeetDate.setForeground(YELLOW);
        jlblESYPStartService.setForeground(YELLOW);
        jlblESYPEndService.setForeground(YELLOW);
    }

    private void getFirstDayofSchool()
    {
        schoolnumber = "700";

        String query = "Select clstart from calendar where cltype like '10' and clyear like '" + year
            + "' and ((clschool is null) or (clschool = '" + schoolnumber + "') or (clschool = '')) order by clschool";

        try
        {
            ResultSet calrs = dlink.executeQuery(query, false);

            if(calrs.first())
            {
                firstDayOfSch = calrs.getDate("clstart");
            }
            else
            {
                String message = "Could not find school start date for year " + year
                    + " where calendar type is 10\n first using school calendar then default calendar (school is blank). Quit application and notify database administrator.";
                System.out.println(message);
                showMessage(message);
            }
        }
        catch(Exception e)
        {
            String message = "Could not open table 'calendar' to get school calendar.\nQuit application and notify database administrator.";
            System.out.println(message);
            showMessage(message);
        }
    }

	private boolean noMaster = false;

private boolean noCurrYearMaster = false;

private javax.swing.JComboBox jcmbbxCurrentHomeBaseSchool;

private  String  stdistOption = "";

private String ASOFDATE = "";

public void exQuery2(String sidno){
		stuElem = "Select " +
				  		"stlname, stfname, stmidname, stsuffix, stgrade, stedate, stecode, stschool, " +
				  		"stdistrict, stsidno, stgender, stethnic, stlcode, stldate, stssn, staddress1, " +
				  		"staddress2, stcity, ststate, stzip, stzip4, staddress1911, " +
				  		"staddress2911, stcity911, ststate911, stzip911, stzip4911, stbirthdate, " + 
						"stbirthcity, stbirthstate, stbirthdist, stbirthcert, stbirthcertvalid, " +
						"sthomelangcode, " +						
						"stglname, stgfname, stgmidname, stgtitle, stgsuffix, stgrelationship, sthphone, sthphone1, " +
						"stghomeph, stghomeph1, stgworkph, stgworkph1, " + 
					    "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, " +
					    "stgaddress1911, stgaddress2911, stgcity911, stgstate911, stgzip911, stgzip4911, stgdistrict, " +
					    "stresideswithlname, stresideswithfname, stresideswithmidname, stresideswithtitle, " +
					    "stresideswithsuffix, strelpartguard, " +
						"stgrade, " +						
					    "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, " +
					    "stflname, stffname, stfmidname, stfsuffix, stfhomeph1, stfhomeph, stfaddress1, stfaddress2, " +
					    "stfcity, stfstate, stfzip, stfzip4, " +
					    "stmlname, stmfname, stmmidname, stmsuffix, stmhomeph1, stmhomeph, stmaddress1, stmaddress2, " +
						"stmcity, stmstate, stmzip, stmzip4, stmworkph, stmworkph1,  " +
					    "stelname, stefname, stemidname, stesuffix, stehomeph1, stehomeph, steaddress1, steaddress2, " +
						"stecity, stestate, stezip, stezip4, steworkph, steworkph1, " +
						"stfworkph, stfworkph1, " + 
						"stchangedate, styear " +
					"FROM stu0001";
		String schquery = "";
		if (schoolNumber.equals("700")){
			schquery = "";
		}
		else {
			schquery = " AND stschool = '" + schoolNumber + "'"; 
		}
		String asofdateOption = "";
		if (!ASOFDATE.equals("")){
			asofdateOption = 
					" AND ( ((stedate is null OR stedate<='" + ASOFDATE + "') " + 
					"AND stldate is null) OR ((stedate is null OR " +
					"stedate<='" + ASOFDATE + "') and (stldate <= '" + ASOFDATE + "' OR " +
					"stldate is not null)) ) ";
		}

		String pquery = stuElem + " WHERE stsidno = '" + sidno + "'" + " AND styear = '" + year + "'" + 
		 stdistOption + schquery + asofdateOption + " order by stldate ";
		System.out.println(pquery);	
	noCurrYearMaster = false;
	try {
	    rs2 = dlink.executeQuery(pquery, false);
	    if (rs2 == null){
		pquery = stuElem + " WHERE styear not like '9%' and stsidno = '" + sidno + "' "
		 + stdistOption + schquery + " order by styear, stedate, stldate ";
		System.out.println("no student master for as of date try other query: " + pquery);
		rs2 = dlink.executeQuery(pquery, false);
		if (rs2 == null){
			noMaster = true;
		} 
		else {
		    noMaster = false;
		    rs2.last();
		    int rows = rs2.getRow();
		    if (rows > 1) {
			noCurrYearMaster = true;
		    } 
		    else if (rows == 0) {
			noMaster = true;
		    }
		}
	    } 
	    else {
		noMaster = false;
		rs2.last();
		int rows = rs2.getRow();
		if (rows > 1) {
		    return ; //more than one row found
		} 
		else if (rows == 0 ) { // no rows found
		    pquery = stuElem + " WHERE styear not like '9%' and stsidno = '" + sidno + "' "
			+ stdistOption + schquery + " order by styear, stedate, stldate ";
		    System.out.println("no student master for as of date try other query: " + pquery);						
		    rs2 = dlink.executeQuery(pquery, false);
		    if (rs2 == null){
			noMaster = true;
		    }
		    else {
			noMaster = false;
			rs2.last();
			rows = rs2.getRow();
			if (rows > 1) { // more than one found
			    noCurrYearMaster = true;
			} 
			else if (rows == 0 ) { // none found
			    noMaster = true;
			}
		    }

		}
	    }
	}
	catch (SQLException e) {
	    SQLException ex = e;
	    String message;
	    while (ex != null){
		message = "SQL Exception: " + ex.getMessage();
		JOptionPane.showMessageDialog(null, message, "Error",
					      JOptionPane.ERROR_MESSAGE );
		ex = ex.getNextException();
		ps.println(message);
	    }
	}
	catch (Exception ex){
	    ex.printStackTrace();
	}
}

    public void exQuery2(String sidno, String ssn, int refNum, String spedRecnum) {

		stuElem = "Select " +
				  		"stlname, stfname, stmidname, stsuffix, stgrade, stedate, stecode, stschool, " +
				  		"stdistrict, stsidno, stgender, stethnic, stlcode, stldate, stssn, staddress1, " +
				  		"staddress2, stcity, ststate, stzip, stzip4, staddress1911, " +
				  		"staddress2911, stcity911, ststate911, stzip911, stzip4911, stbirthdate, " + 
						"stbirthcity, stbirthstate, stbirthdist, stbirthcert, stbirthcertvalid, " +
						"sthomelangcode, " +						
						"stglname, stgfname, stgmidname, stgtitle, stgsuffix, stgrelationship, sthphone, sthphone1, " +
						"stghomeph, stghomeph1, stgworkph, stgworkph1, " + 
					    "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, " +
					    "stgaddress1911, stgaddress2911, stgcity911, stgstate911, stgzip911, stgzip4911, stgdistrict, " +
					    "stresideswithlname, stresideswithfname, stresideswithmidname, stresideswithtitle, " +
					    "stresideswithsuffix, strelpartguard, " +
						"stgrade, " +						
					    "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, " +
					    "stflname, stffname, stfmidname, stfsuffix, stfhomeph1, stfhomeph, stfaddress1, stfaddress2, " +
					    "stfcity, stfstate, stfzip, stfzip4, " +
					    "stmlname, stmfname, stmmidname, stmsuffix, stmhomeph1, stmhomeph, stmaddress1, stmaddress2, " +
						"stmcity, stmstate, stmzip, stmzip4, stmworkph, stmworkph1,  " +
					    "stelname, stefname, stemidname, stesuffix, stehomeph1, stehomeph, steaddress1, steaddress2, " +
						"stecity, stestate, stezip, stezip4, steworkph, steworkph1, " +
						"stfworkph, stfworkph1, " + 
						"stchangedate, styear " +
					"FROM stu0001";

		String schquery = "";
		if (schoolNumber.equals("700")){
			schquery = "";
		}
		else {
			schquery = " AND stschool = '" + schoolNumber + "'"; 
		}
		String asofdateOption = "";
		if (!ASOFDATE.equals("")){
			asofdateOption = 
					" AND ( ((stedate is null OR stedate<='" + ASOFDATE + "') " + 
					"AND stldate is null) OR ((stedate is null OR " +
					"stedate<='" + ASOFDATE + "') and (stldate <= '" + ASOFDATE + "' OR " +
					"stldate is not null)) ) ";
		}
		String pquery = 
			stuElem + " WHERE stsidno = '" + sidno + "'" + " AND styear = '" + year + "'" + 
			stdistOption + schquery + asofdateOption + " order by stldate ";
		
		System.out.println(pquery);	
		noCurrYearMaster = false;
		try {
			rs2 = dlink.executeQuery(pquery, false);
			if (rs2 == null){
				pquery = stuElem + " WHERE styear not like '9%' and stsidno = '" + sidno + "' "
							+ stdistOption + schquery + " order by styear, stedate, stldate ";
				System.out.println("no student master for as of date try other query: " + pquery);
				rs2 = dlink.executeQuery(pquery, false);
				if (rs2 == null){
					noMaster = true;
				} 
				else {
					noMaster = false;
					rs2.last();
					int rows = rs2.getRow();
					if (rows > 1) {
						noCurrYearMaster = true;
					} 
					else if (rows == 0) {
						noMaster = true;
					}
				}
			} 
			else {
				noMaster = false;
				rs2.last();
				int rows = rs2.getRow();
				if (rows > 1) {
					return ; //more than one row found
				} 
				else if (rows == 0 ) { // no rows found
					pquery = stuElem + " WHERE styear not like '9%' and stsidno = '" + sidno + "' "
							+ stdistOption + schquery + " order by styear, stedate, stldate ";
					System.out.println("no student master for as of date try other query: " + pquery);	
					
					rs2 = dlink.executeQuery(pquery, false);
					if (rs2 == null){
						noMaster = true;
					}
					else {
						noMaster = false;
						rs2.last();
						rows = rs2.getRow();
						if (rows > 1) { // more than one found
							noCurrYearMaster = true;
						} 
						else if (rows == 0 ) { // none found
							noMaster = true;
						}
					}

				}
			}
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error",
												JOptionPane.ERROR_MESSAGE );
				ex = ex.getNextException();
				ps.println(message);
			}
		}
		catch (Exception ex){
			ex.printStackTrace();
		}
	}

    public void exQuerySped(String sidno, int refnum){
	String spedquery = "Select * FROM specialed WHERE" +
	    " sesidno = '" + sidno + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
	
	try{
	    System.out.println("exQuerySped= " + spedquery);
	    rs = dlink.executeQuery(spedquery, false);
	    if (rs == null){
		System.out.println("rs is null ");
	    }
	    rs.first();
	}
	catch (SQLException e) {
	    SQLException ex = e;
	    String message;
	    while (ex != null){
		message = "SQL Exception: " + ex.getMessage();
		JOptionPane.showMessageDialog(null, message, "Error",
					      JOptionPane.ERROR_MESSAGE );
		ex = ex.getNextException();
		ps.println(message);
	    }
	}
	catch (Exception ex){
	    ex.printStackTrace();
	}
				
    }

	/**
		Sets state from the latest row of the table 'sysfile'.
	*/
	public void getDistrict(){
		String yearquery = "SELECT sydistrict, systate FROM sysfile ORDER BY sysfile.recnum DESC";
		try{
			rs = dlink.executeQuery(yearquery, false);
			if (rs == null){
				String message = "Could not open java table 'sysfile' to get district information.\n" +
				"Exit program and update field 'sydistrict' and 'systate' to district and state.";
				showMessage(message);
				ps.println(message);
				return;
			}
			rs.first();
			state = rs.getString("systate");
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				showMessage(message);
				ex = ex.getNextException();
				ps.println(message);
			}
		}
	}

	/**
		Fills the combo box with the schools in the table 'sponsor'
		of the java database.
	*/
	public void getSchools(){
		String squery = "SELECT spschool, spname FROM sponsor WHERE spyear = '" +
		year + "' ORDER BY spschool";
		System.out.println("getSchools squery: " + squery);
		try{
			rs = dlink.executeQuery(squery, false);
			if (rs == null){
				String message = "Could not open java table 'sponsor' to get school list.\n" +
				"Exit program and update field 'spschool' to school number and \n" +
				"'spname' to school name.";
				showMessage(message);
				ps.println(message);
				return;
			}
			if (!rs.next()){
				String message = "The java table 'sponsor' is present but empty.";
				showMessage(message);
				return;
			}
			rs.beforeFirst();
			int i = 0;
			while (rs.next()){
				String schnum = rs.getString ("spschool");
				if (schnum != null){
					schnum = schnum.trim();
					String schname = rs.getString ("spname");
					if (schname != null){
						schname = schname.trim();
					}
					String schstr = schnum + " " + schname;
					i++;
					jcmbbxCurrentHomeBaseSchool.addItem(schstr);
				}				
			}
			schlist = new String[i];
			rs.beforeFirst();
			String schnum;
			String schname;
			i = 0;
			while (rs.next()){
				schnum = rs.getString ("spschool");
				if (schnum != null){
					schnum = schnum.trim();
					schname = rs.getString ("spname");
					if (schname != null){
						schname = schname.trim();
					}
					String schstr = schnum + " " + schname;
					schlist[i] = schstr;
					i++;
				}
			}
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				showMessage(message);
				ps.println(message);
			}
		}
	}

	/**
		Gets the maximum record number in the table specialed of the java database.
		@return int maxrecnum
	*/
	public int getRecnum(){
		String query = "SELECT max(recnum) from specialed";
		ResultSet maxrs;
		int maxrecnum = 0;
		try{
			maxrs = dlink.executeQuery (query, false);
			if (maxrs == null) {
				String message = "The table 'specialed' not found. Contact database administrator.";
				ps.println(message);
				showMessage(message);
				return maxrecnum;
			}
			if (!maxrs.next()) {
				String message = "The table 'specialed' is empty. Contact database administrator.";
				showMessage(message);
				ps.println(message);
				return maxrecnum;
			}
			maxrecnum = maxrs.getInt("max");
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				showMessage(message);
				ex = ex.getNextException();
				ps.println(message);
			}
		}
		return maxrecnum;
	}

	  public int getRecnumMin(){
		String query = "SELECT min(recnum) from tempsped";
		ResultSet minrs;
		int minrecnum = 0;
		try{
			minrs = dlink.executeQuery (query, false);
			if (minrs == null) {
				String message = "The table 'tempsped' not found. Contact database administrator.";
				ps.println(message);
				showMessage(message);

				return minrecnum;
			}
			if (!minrs.next()) {
				String message = "The table 'tempsped' is empty. Contact database administrator.";
				showMessage(message);
				ps.println(message);
				return minrecnum;
			}
			minrecnum = minrs.getInt("min");
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				showMessage(message);
				ex = ex.getNextException();
				ps.println(message);
			}

		}
		return minrecnum;
	  }

	/**
		Shows whether a database is present in the table 'specialed'.
		@return boolean true or false.
	*/
	private boolean getTables(String tname){
		String databaseQuery = "SELECT distinct sedatabase from specialed order by sedatabase";
		try{
			java.sql.ResultSet dbrs = dlink.executeQuery (databaseQuery, false);
			if (dbrs == null) {
				System.out.println("dbrs is null ");
			}
			dbrs.last();
			dbrs.getRow();
			String dataName = "";
			dbrs.beforeFirst();
			while (dbrs.next()){
				dataName = dbrs.getString("sedatabase");
				if (dataName == null){
					dataName = "";
				}
				else{
					dataName = dataName.trim();
				}
				if (dataName.equals(tname)){
					return true;
				}
			}
		}
		catch (SQLException e) {
			SQLException ex = e;
			String message;
			while (ex != null){
				message = "SQL Exception: " + ex.getMessage();
				showMessage(message);
				ex = ex.getNextException();
				ps.println(message);
			}	
		}
		return false;
	}

	/**
		Normalizes a date string: removes dashes, puts slashes into
		MMDDYYYY dates and widens two-digit years to four digits.
		@return the date String, or "" for null
	*/
	private String checkDateStr(String st){
		int idx;
		String s = st;
		if (s == null){
			return "";
		}
		s = s.trim();
		idx = s.indexOf('-');
		while (idx != -1){
			s = s.substring(0,idx) + s.substring(idx + 1);
			idx = s.indexOf('-');
		}
		idx = s.indexOf('/');
		String rest = s.substring(3);
		int restSlash = rest.indexOf('/');
		if (idx != 2 && restSlash != 2){ // date format is MMDDYYYY
			s = s.substring(0,2) + "/" + s.substring(2,4) + "/" + s.substring(4);
		}
		int len = s.length();
		if (len == 8){
			String syear = s.substring(6);
			try{
				int dyear = Integer.parseInt(syear);
				if (dyear > 49){
					s = s.substring(0,6) + "19" + s.substring(6);
				}
				else{
					s = s.substring(0,6) + "20" + s.substring(6);
				}
			}
			catch (Exception e){
				String message = "NumberFormatException: " + e.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null,
													  message,
													  "Error",
													  javax.swing.JOptionPane.ERROR_MESSAGE );
				ps.println(message);
			}

		}
		return s;
	}

	/**
		Select the correct item in the listbox using the string values parsed
		from the database.
	*/
	private void setListBox(String[] dbvalues, javax.swing.JList listname,
	int listsize, int numCharsValue){
		int index = -1;
		int numselected = dbvalues.length;
		int indices[] = new int[numselected];
		int j, i;
		String sub;
		String s;
		Object o;
		boolean found = false;
		for (j  = 0; j < numselected; j++){
			found = false;
			for (i = 0; i < listsize; i++){
				listname.setSelectedIndex(i);
				o = null;
				o = listname.getSelectedValue();
				s = o.toString();
				sub = s.substring(0, numCharsValue);

				if (dbvalues[j].equals(sub)){
					index = i;
					found = true;
					indices[j] = i;
					break;
				}
			}
			if (!found){
				String message =
				"Could not set list box for " + getListname(listname) + " to code " + dbvalues[j] +
				" for student " +  fullName + "\nEither this code is obsolete or the " +
				"list box is missing choices. If choices are missing, \n" +
				"contact your technology coordinator.";
				ps.println(message);
				javax.swing.JOptionPane.showMessageDialog(null,
														  message,
														  "Notice",
														  javax.swing.JOptionPane.INFORMATION_MESSAGE );
			}
		}
		if (numselected == 1){
			listname.setSelectedIndex(index);
			listname.ensureIndexIsVisible(index);
		}
		else{
			listname.setSelectedIndices(indices);
			listname.ensureIndexIsVisible(indices[0]);
		}
	}

	/**
		Select the correct item in the listbox using the integer values parsed
		from the database.
	*/
	private void setListBox(int[] dbvalues, javax.swing.JList listname,
	int listsize, int numCharsValue){
		int index = -1;
		int numselected = dbvalues.length;
		int indices[] = new int[numselected];
		int j, i;
		int val;
		String sub;
		String s;
		Object o;
		boolean found = false;
		for (j  = 0; j < numselected; j++){
			found = false;
			for (i = 0; i < listsize; i++){
				listname.setSelectedIndex(i);
				o = null;
				o = listname.getSelectedValue();
				s = o.toString();
				sub = s.substring(0, numCharsValue);
				val = Integer.parseInt(sub);
				if (dbvalues[j] == val){
					index = i;
					found = true;
					indices[j] = i;
					break;
				}
			}
			if (!found){
				String message =
				"Could not set list box for " + getListname(listname) + " to code " + dbvalues[j] +
				" for student " +  fullName + "\nEither this code is obsolete or the " +
				"list box is missing choices. If choices are missing, \n" +
				"contact your technology coordinator.";
				ps.println(message);
				javax.swing.JOptionPane.showMessageDialog(null,
														  message,
														  "Notice",
														  javax.swing.JOptionPane.INFORMATION_MESSAGE );
			}
		}
		if (numselected == 1){
			listname.setSelectedIndex(index);
			listname.ensureIndexIsVisible(index);
		}
		else{
			listname.setSelectedIndices(indices);
			listname.ensureIndexIsVisible(indices[0]);
		}
	}

	/**
		Gets the name of the listbox.
		@return the name of the listbox as stored in tlists.
	*/
	private String getListname(javax.swing.JList listname){
		Iterator it = null;
		String sub = null;
		String bname = "";
		it = tlists.keySet().iterator();
		while(it.hasNext()){
			Object obj = it.next();
			if (obj.equals(listname) == true){
				String s = (String)tlists.get(obj);
				bname = s;
				return bname;
			}
		}
		return bname;
	}

	/**
		Selects the correct item in the combo box using the integer
		value parsed from the database.
	*/
	private int setComboBox(int dbvalue, javax.swing.JComboBox boxname, int numCharsValue){
		int num = boxname.getItemCount();
		int i = 0;
		int slen = 0;
		Object o;
		String s;
		String sub;
		int val;
		for (i = 0; i < num; i++){
			boxname.setSelectedIndex(i);
			o = null;
			o = boxname.getSelectedItem();
			s = o.toString();
			if (s != null){
				s = s.trim();
				slen = s.length();
				if (slen < numCharsValue){
					continue;
				}
				else{
					sub = s.substring(0, numCharsValue);
					val = Integer.parseInt(sub);
					if (dbvalue == val){
						return i;
					}
				}
			}
		}
		if (dbvalue != 0){
			String message = "Could not set combo box for " + getBoxname(boxname) + " to code " + dbvalue +
			" for student " +  fullName + "\nEither this code is obsolete or the " +
			"combo box is missing choices. If choices are missing, \n" +
			"contact your technology coordinator.";
			ps.println(message);
			javax.swing.JOptionPane.showMessageDialog(null,
													  message,
													  "Notice",
													  javax.swing.JOptionPane.INFORMATION_MESSAGE );
		}
		return -1;
	}

	/**
		Selects the correct item in the combo box using the string
		value parsed from the database.
	*/
	private int setComboBox(String sval, javax.swing.JComboBox boxname, int numCharsValue){
		int num = boxname.getItemCount();
		int i = 0;
		int slen = 0;
		Object o;
		String s;
		String sub;
		for (i = 0; i < num; i++){
			boxname.setSelectedIndex(i);
			o = null;
			o = boxname.getSelectedItem();
			s = o.toString();
			if (s != null){
				s = s.trim();
				slen = s.length();
				if (slen <= numCharsValue){
					continue;
				}
				else{
					sub = s.substring(0, numCharsValue);
					if (sub.equals(sval)){
						return i;
					}
				}
			}
		}
		String message = "Could not set combo box for " + getBoxname(boxname) + " to code " + sval +
		" for student " +  fullName + "\nEither this code is obsolete or the " +
		"combo box is missing choices. If choices are missing, \n" +
		"contact your technology coordinator.";
		ps.println(message);
		javax.swing.JOptionPane.showMessageDialog(null,
												  message,
												  "Notice",
												  javax.swing.JOptionPane.INFORMATION_MESSAGE );
		return -1;
	}

	/**
		Gets the name of the combo box.
		@return the name of the combo box as stored in tboxes.
	*/
	private String getBoxname(javax.swing.JComboBox boxname){
		Iterator it = null;
		String sub = null;
		String bname = "";
		it = tboxes.keySet().iterator();
		while(it.hasNext()){
			Object obj = it.next();
			if (obj.equals(boxname) == true){
				String s = (String)tboxes.get(obj);
				bname = s;
				return bname;
			}
		}
		return bname;
	}

	/**
		Returns true if database value is contained in array.
	*/
	private boolean inArray(String[] array, String dbvalue){
		int num = array.length;
		int i;
		String s;
		for (i = 0; i < num; i++){
			s = array[i];
			if (s != null){
				s = s.trim();
			}
			if (dbvalue.equals(s)){
				return true;
			}
		}
		return false;
	}

	/**
		Returns array item that starts with an integer value parsed
		from the database.
	*/
	private String getArrayValue(int dbvalue, String[] array, int numCharsValue){
		int num = array.length;
		int i;
		String s;
		String sub;
		int val;
		for (i = 0; i < num; i++){
			s = array[i];
			sub = s.substring(0, numCharsValue);
			val = Integer.parseInt(sub);
			if (dbvalue == val){
				return s;
			}
		}
		return "";
	}

	private Holiday[] startStopDays;

	private Holiday[] vacDays;

	private Holiday[] exten1Days;

	private Holiday[] exten2Days;

	private java.util.Date extenCutOffDate = null;

	private String getArrayValue(String dbvalue, String[] array,
			int numCharsValue) {
		// This method gets the value from the array using the value from
		// the database to locate which array index to use to get the value for
		// the form setText().

		int num = array.length;
		for (int i = 0; i < num; i++) {

			String s = array[i];
			String sub = s.substring(0, numCharsValue);

			if (dbvalue.equals(sub)) {
				return s;

			}

		}
		return "";

	}

	private int disComboBox(ResultSet r, String dbval, JComboBox boxname,
			int numCharsValue) {
		int index = -1;
		try {
			String sval = r.getString(dbval);
			if (sval == null) {
				sval = "";
			} else {
				sval = sval.trim();

			}

			if (sval.equals("nu")) {

				return -1;
			}
			if (sval.equals("")) {

				return -1;

			}
			int val = Integer.parseInt(sval.trim());
			index = setComboBox(val, boxname, numCharsValue);

		} catch (SQLException se) {
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
			ps.println(message);
		}
		return index;
	}

	private int charComboBox(ResultSet r, String dbval, JComboBox boxname,
			int numCharsValue) {
		int index = -1;
		try {
			String sval = r.getString(dbval);
			if (sval == null) {

				return -1;

			} else {
				sval = sval.trim();
				index = setComboBox(sval, boxname, numCharsValue);

			}

		} catch (SQLException se) {
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
			ps.println(message);
		}
		return index;
	}

	private String saveCBoxStr(JComboBox boxname, String dbfield, String update,
			int codelen) {
		// Saves the value at the selected index for the combo box
		// as a string.
		int index = boxname.getSelectedIndex();

		int slen = 0;
		Object o = boxname.getSelectedItem();

		String s = "";
		if (o != null) {
			s = o.toString();

		}
		if (!s.equals("")) {
			s = s.trim();
			slen = s.length();

			if (slen >= codelen) {
				String sub = s.substring(0, codelen);
				update = update + ", " + dbfield + " = '" + sub.replace("'", "''") + "'";
			} else {
				update = update + ", " + dbfield + " = NULL ";
			}
		} else {
			update = update + ", " + dbfield + " = NULL ";
		}
		return update;

	}

	private String saveCBoxInt(JComboBox boxname, String dbfield,
			String update, int codelen) {
		// Saves the value at the selected index for the combo box
		// as an int.
		int index = boxname.getSelectedIndex();
		int slen = 0;
		if (index == -1) {
			update = update + ", " + dbfield + " = 0 ";
			return update;
		}

		Object o = boxname.getSelectedItem();
		String s = o.toString();
		if (s != null) {
			s = s.trim();
			slen = s.length();
			if (slen > codelen) {
				String sub = s.substring(0, codelen);
				int val = Integer.parseInt(sub);

				update = update + ", " + dbfield + " = " + val;
			} else {
				update = update + ", " + dbfield + " = NULL ";
			}
		} else {
			update = update + ", " + dbfield + " =NULL ";
		}
		return update;

	}

	private String saveLBoxInt(int index, JList listname, String dbfield,
			String update, int codelen) {
		// Saves the value at the selected index for the list box as an int.
		int slen = 0;

			if (index == -1) {
				update = update + ", " + dbfield + " = 0 ";
				return update;
			}

			listname.setSelectedIndex(index);
			Object o = listname.getSelectedValue();

			String s = o.toString();

			if (s != null) {
				s = s.trim();
				slen = s.length();

				if (slen > codelen) {
					String sub = s.substring(0, codelen);
					int val = Integer.parseInt(sub);
					update = update + ", " + dbfield + " = " + val;
				} else {
					update = update + ", " + dbfield + " = NULL ";
				}
			} else {

				update = update + ", " + dbfield + " =NULL ";
			}

		

		return update;
	}

	private String saveLBoxStr(int index, JList listname, String dbfield,
			String update, int codelen) {
		// Saves the selected field in the list box as a String.
		if (index == -1) {
			update = update + ", " + dbfield + " =NULL";
			return update;
		}
		listname.setSelectedIndex(index);
		Object o = listname.getSelectedValue();
		String s = o.toString();

		String sub = s.substring(0, codelen);

		update = update + ", " + dbfield + " = '" + sub.replace("'", "''") + "'";
		return update;
	}

	private String saveLBoxNull(String dbfield, String update) {
		// Assigns null to the list box field.  This will happen if
		// a student does not have a field for a list box.
		update = update + ", " + dbfield + " =NULL";
		return update;
	}

	public boolean isNumber(String sval) {
		// There are times when a string may need to be verified
		// to make sure it is a number.  This method returns
		// true if a string is a number, or false if it is not.
		int len = sval.length();
		boolean isNum = true;
		String numbers[] = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };

		for (int i = 0; i < len; i++) {
			String sdigit = sval.substring(i, (i + 1));
			boolean found = false;

			for (int j = 0; j < 10; j++) {

				if (sdigit.equals(numbers[j])) {
					found = true;
					break;

				}
			}

			if (found == false) {
				isNum = false;
				return isNum;
			}
		}

		return isNum;
	}

	private String saveInt(JTextField tname, String dbfield, String update,
			String message) {
		// Saves a field from a text box as an Integer.
		String sval = tname.getText();

		if (sval != null) {
			if (sval.equals("")) {
				update = update + ", " + dbfield + " = NULL";

				return update;
			}
			if (isNumber(sval)) {
				int val = Integer.parseInt(sval);
				update = update + ", " + dbfield + " = " + val;
				return update;
			}
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
			ps.println(message);

		}
		update = update + ", " + dbfield + " = NULL";
		return update;
	}

	private String saveInt(JTextField tname, String dbfield, String update) {
		String sval = tname.getText();

		if (sval != null) {
			if (sval.equals("")) {
				update = update + ", " + dbfield + " = NULL";
				return update;
			}
			if (isNumber(sval)) {
				int val = Integer.parseInt(sval);
				update = update + ", " + dbfield + " = " + val;
				return update;
			}
		}
		update = update + ", " + dbfield + " = NULL";
		return update;
	}

	private String saveFloat(JTextField tname, String dbfield, String update) {
		// Sometimes data must be saved as a Float in the database.
		String sval = makeString(tname.getText()); 

		if (!sval.equals("")) {
			
			float val = Float.parseFloat(sval);

			update = update + ", " + dbfield + " = " + val;
			return update;
		}
		update = update + ", " + dbfield + " = NULL";
		return update;
	}

	private String saveCKBox(JCheckBox tname, String dbfield, String update) {
		// This method saves 'Y' or null for the check box field as
		// it is set in the database.
		if (tname.isSelected()) {
			update = update + ", " + dbfield + "= 'Y'";
		} else {
			update = update + ", " + dbfield + "= null";
		}

		return update;
	}

	private String saveDate(JTextField tname, String dbfield, String update) {
		// The entered date is converted through the database format
		// (yyyy-MM-dd) and the value is enclosed in single quotes.

		String sdate = tname.getText();
		if (sdate != null) {
			sdate = sdate.trim();
			if (sdate.equals("")) {
				update = update + ", " + dbfield + " = NULL";

				return update;

			} else {
				try {
					sdate = checkDateStr(sdate);
					java.util.Date ndate = displayf.parse(sdate);
					// pgf = format expected by the database ('yyyy-MM-dd').
					String strndate = pgf.format(ndate);
					java.util.Date mydate = pgf.parse(strndate);

				   
					update = update + ", " + dbfield + " = " + "'" + mydate
							+ "'";

					return update;
				} catch (ParseException pe) {
					String message = "Parse Exception: (bad date)=" + sdate
							+ " " + pe.getMessage();
					JOptionPane.showMessageDialog(null, message, "Error",
							JOptionPane.ERROR_MESSAGE);

					ps.println(message);

				}

			}

		}
		update = update + ", " + dbfield + " = NULL";
		return update;
	}

	private String formatSSN(String toformat) {
		//   This method formats the SSN for display.
		if (toformat != null) {

			String formatted = toformat.trim();
			int slen = formatted.length();

			if (slen == 9) {
				formatted = formatted.substring(0, 3) + "-"
						+ formatted.substring(3, 5) + "-"
						+ formatted.substring(5, 9);

			}
			return formatted;

		}
		return toformat;
	}

	private String unformatSSN(String formatted) {
		//This method removes the dashes from the SSN for processing.

		if (formatted != null) {
			
			String unformat = formatted.trim();
			int slen = unformat.length();

			if (slen == 11) {
			
				unformat = unformat.substring(0, 3) +
					    unformat.substring(4, 6) +
					  unformat.substring(7,11);

				
			}

			return unformat;
		}

		return formatted;
	}

private String replaceSSNWithName(String ssn) {
	if (ssn == null) {

		return "";
	}

	if (ssn.trim().equals("")) {

		return "";
	}
	if (ssn.equals("000000000")) {

		return "";
	}
	if (ssn.length() > 9) {

		return "";
	}
		if (ssn.length() < 9) {

		return "";
	}
	String nameS = "";
	if (empDatabase) {
		
		try {
			String empquery = "SELECT eslname, esfname, esmidname, essuffix from empsub WHERE esssn is not null AND eslname is not null AND esfname is not null AND esssn='"
					+ ssn.replace("'", "''") + "'";
			System.out.println("empquery:" + empquery);

			ResultSet rsEmp = dlink.executeQuery(empquery, false);
			if (rsEmp == null) {
				String message = "The table 'empsub' was not found. Contact database administrator.";
				ps.println(message);
				showMessage(message);
				return null;

			}

			if (!rsEmp.next()) {
				String message = "The table 'empsub' is empty. Contact database administrator.";
				showMessage(message);
				ps.println(message);

				employees = new HashMap();
				return null;
			}

			String midname = makeString(rsEmp.getString("esmidname"));
			String suffix = makeString(rsEmp.getString("essuffix"));
			String fname = makeString(rsEmp.getString("esfname"));

			String lname = makeString(rsEmp.getString("eslname"));
			nameS = lname.trim() + ", " + fname.trim() + " " + midname.trim()
					+ " " + suffix.trim();

		} catch (Exception e) {
			e.printStackTrace();

		}

	} else {

		try {

			String empquery = "SELECT pelastname, pefirstname, pemiddlename, pessn from personalinfo WHERE pessn is not null AND pelastname is not null AND pefirstname is not null AND pessn='"
					+ ssn.replace("'", "''") + "'";
			System.out.println("empquery (personalinfo:" + empquery);
			ResultSet rsEmp = dlink.executeQuery(empquery, false);
			if (rsEmp == null) {
				String message = "The table 'personalinfo' not found. Contact database administrator.";
				ps.println(message);
				showMessage(message);
				return null;

			}

			if (!rsEmp.next()) {
				String message = "The table 'personalinfo' is empty. Contact database administrator.";
				showMessage(message);
				ps.println(message);
                employees = new HashMap();
				return null;
			}

			String midname = makeString(rsEmp.getString("pemiddlename"));
			String fname = makeString(rsEmp.getString("pefirstname"));

			String lname = makeString(rsEmp.getString("pelastname"));
			nameS = lname.trim() + ", " + fname.trim() + " " + midname.trim();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
     
    return nameS.trim();
}

private String transValue(String[][] arrayName, String value) {
	int len = arrayName.length;

	for (int i = 0; i < len; i++) {
		if (arrayName[i][0].equals(value)) {
			return arrayName[i][1];
		}
	}
	return "";
}

private String getEmpName(String ssn) {
	// This method looks up the employee name for the given SSN and returns it
	// to the calling method.
	String name = (String) employees.get(ssn);
	return name;
}

private void execQuery(String query) {
	try {
		rs = dlink.executeQuery(query, false);
		if (rs == null) {
			System.out.println("Table not found.");
		}
	}
	// try block.picks up SQL exceptions
	catch (SQLException e) {
		SQLException ex = e;
		do {

			String message = "SQL Exception: " + ex.getMessage();

			showMessage(message);
		} while ((ex = ex.getNextException()) != null);
	}
}

public void getVacationDays(String school) {
	int numRows;
	int i;
	int k;
	int l;

	int sizeVacDays = 0;
	int sizeStartStop = 0;
	int sizeExten1 = 0;
	int sizeExten2 = 0;

	String query = "SELECT clyear, cltype, clschool, clstart, clend, cldescr "
			+ "FROM Calendar WHERE clschool like '" + String.valueOf(school).replace("'", "''")
			+ "%' ORDER BY clyear, clstart";
	

	try {
		rs = null;
		execQuery(query);
		if (rs == null) {
			String message = "Could not open table 'calendar' to get holidays and vacations."
					+ "\nNotify database administrator.  Note that working day calculations may be incorrect.";
			showMessage(message);
			ps.println(message);
			return;
		}

		if (!rs.next()) {

			String message = "Table 'calendar' has no holidays or vacations listed for the Special Education Calendar.  Enter them before performing working day calculations.  ";
			showMessage(message);
			ps.println(message);

			return;
		}

		rs.last();
		numRows = rs.getRow();
		if (numRows < 0) {

			return;

		}

		rs.first();

		for (i = 0; i < numRows; i++) {

			String type = rs.getString("cltype");
			// 10 start/stop end of the year dates
			// 30 and 50 vacation days
			if (type.equals("10")) {
				sizeStartStop++;
			}
			if (type.equals("30") || type.equals("50")) {
				sizeVacDays++;
			}

			if (type.equals("70")) {
				sizeExten1++;
			}
			if (type.equals("80")) {
				sizeExten2++;
			}
			rs.next();
		}
		rs.first();
		startStopDays = new Holiday[sizeStartStop];
		vacDays = new Holiday[sizeVacDays];
		exten1Days = new Holiday[sizeExten1];
		exten2Days = new Holiday[sizeExten2];
		l = 0;
		k = 0;
		for (i = 0; i < numRows; i++) {
			String type = rs.getString("cltype");

			if (type.equals("10")) {
				startStopDays[k] = new Holiday(rs.getDate("clstart"), rs
						.getDate("clend"), rs.getString("cldescr"));
				k++;
			}

			if (type.equals("30") || type.equals("50")) {

				vacDays[l] = new Holiday(rs.getDate("clstart"), rs
						.getDate("clend"), rs.getString("cldescr"));
				l++;

			}

			if (type.equals("70")) {
				exten1Days[0] = new Holiday(rs.getDate("clstart"), rs
						.getDate("clend"), rs.getString("cldescr"));
			}

			if (type.equals("80")) {
				exten2Days[0] = new Holiday(rs.getDate("clstart"), rs
						.getDate("clend"), rs.getString("cldescr"));

				extenCutOffDate = rs.getDate("clend");
			}

			rs.next();
		}
		rs.close();
        
	}
	// try block.picks up SQL exceptions
	catch (SQLException e) {
		SQLException ex = e;

		do {
			String message = "SQL Exception: " + ex.getMessage();
			
			showMessage(message);
			ps.println(message);
		} while ((ex = ex.getNextException()) != null);
	}
	ps.close();
}

private Calendar checkHolidays(Calendar startC) {
	// This method checks to see if the proposed working day falls
	// on a holiday that is a non-working day.
	// The beginning date as well as the ending date for a period
	// of time must be checked to see if they fall on a holiday.
	Calendar endC = new GregorianCalendar();

	try {
		endC = startC;
		boolean notWorkDayB = true;
		while (notWorkDayB) {

			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);

			if (dayOfWeek == Calendar.SATURDAY) {
				endC.add(Calendar.DATE, -1);

			} else {
				if (dayOfWeek == Calendar.SUNDAY) {

					endC.add(Calendar.DATE, -2);

				}
			}

			if (!isNonWorkDay(endC)) {
				return endC;
			}
			endC.add(Calendar.DATE, -1);

		}
	} catch (Exception e) {
		System.out.println("Exception in checkHolidays");
	}
	return endC;

}

private boolean isNonWorkDay(Calendar targetC) {
	// This method is given a day and returns true if it falls on or within
	// a vacation or holiday period. Start/Stop dates are not checked here.
	boolean answer = false;
	Calendar tC = new GregorianCalendar();
	tC = targetC;

	int lenS, lenV;

	lenV = vacDays.length;

	lenS = startStopDays.length;

	for (int i = 0; i < lenV; i++) {
		java.util.Date s = vacDays[i].startD;
		java.util.Date e = vacDays[i].endD;
		Calendar sC = new GregorianCalendar();
		sC.setTime(s);
		Calendar eC = new GregorianCalendar();
		eC.setTime(e);

		if (sC.equals(tC) || eC.equals(tC)) {

			return true;
		}

		if (sC.before(tC) && eC.after(tC)) {

			return true;
		}

	}

	return false;

}

private int calcNumWorkDays(int daysPerWeek, Calendar startC, Calendar endC) {
	// Calculates the number of working days between two given dates.

	int numdays = 0;

	Calendar stC = new GregorianCalendar(startC.get(Calendar.YEAR), startC
			.get(Calendar.MONTH), startC.get(Calendar.DAY_OF_MONTH));

	if (daysPerWeek == 5) {
		while (true) {
			int dayOfWeek = stC.get(Calendar.DAY_OF_WEEK);

			if (stC.equals(endC) || stC.after(endC)) {

				return numdays;
			}
			if (dayOfWeek == Calendar.SATURDAY) {
				stC.add(Calendar.DATE, 1);
				continue;
			}
			if (dayOfWeek == Calendar.SUNDAY) {
				stC.add(Calendar.DATE, 1);
				continue;
			}
			if (!isNonWorkDay(stC)) {
				stC.add(Calendar.DATE, 1);
				numdays++;

			} else {

				stC.add(Calendar.DATE, 1);

			}

		}

	}

	return numdays;
}

private Calendar workingDays(int daysPerWeek, Calendar startC, int days) {
	// This method returns the date the given number of working days after the starting day.
	// If days entered = 0, the next working day from that day is returned.
	Calendar endC = new GregorianCalendar();
	endC = startC;
	// days equal the number of days after the starting date for which a
	// working date is needed. One is added to the current date.

	if (daysPerWeek == 5) {

		int daysToAdd = 0;

		// This initial check, finds the next working day.
		// Thus, if 0 is sent to this method, the next working day is returned.
		if (days == 0) {

			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);

			if (dayOfWeek == Calendar.SATURDAY) {
				endC.add(Calendar.DATE, 2);

				if (isNonWorkDay(endC)) {
					endC.add(Calendar.DATE, 1);
					endC = workingDays(5, endC, 0);

				}
			} else {
				if (dayOfWeek == Calendar.SUNDAY) {

					endC.add(Calendar.DATE, 1);
					if (isNonWorkDay(endC)) {
						endC.add(Calendar.DATE, 1);
						endC = workingDays(5, endC, 0);

					}
				} else {
					if (isNonWorkDay(endC)) {
						endC.add(Calendar.DATE, 1);
						endC = workingDays(5, endC, 0);

					}
				}

			}

			endC = checkHolidays(endC);

			return endC;

		}

		// If any other day value other than 0 is sent to this method,
		// the proper working day is returned.
		for (int i = 0; i < days; i++) {

			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);

			if (dayOfWeek == Calendar.SATURDAY) {

				daysToAdd++;
			} else {
				if (dayOfWeek == Calendar.SUNDAY) {

					daysToAdd++;
				} else {
					if (isNonWorkDay(endC)) {

						daysToAdd++;

					}
				}
			}

			// With one, the current date is advanced.
			endC.add(Calendar.DATE, 1);
		}

		endC = workingDays(5, endC, daysToAdd);

	}

	return endC;

}

private String yrFirstCalFormat(Calendar cdate) {
	String str = "";

	int y = cdate.get(Calendar.YEAR);
	String syear = "" + y;
	str = syear + "-";

	// Calendar uses zero-based months for January equals zero.
	int m = cdate.get(Calendar.MONTH) + 1;

	if (m < 10) {
		str = str + "0" + m + "-";
	} else {
		str = str + m + "-";

	}
	int d = cdate.get(Calendar.DAY_OF_MONTH);

	if (d < 10) {
		str = str + "0" + d;
	} else {
		str = str + d;

	}

	return str;
}

private String zeroFill(String ssn) {
	// Replaces an empty social security number with a zero-filled one.

	if (ssn.length() < 1) {
		ssn = "000-00-0000";
		System.out.println("Changed SSN to Zero Filled" + "\n");

	}
	return ssn;
}

private Calendar negWorkingDays(int daysPerWeek, Calendar startC, int days) {
	// This method returns the date the given number of working days before the given date.
	// If 0 is entered, the previous working day is calculated.

	Calendar endC = new GregorianCalendar();
	endC = startC;
	// days equal the number of days before the starting date for which a
	// working date is needed. One is subtracted from the current date.

	if (daysPerWeek == 5) {

		int daysToSub = 0;

		// This initial check finds the previous working day.
		// Thus, if 0 is sent to this method, the previous working day is returned.
		if (days == 0) {

			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);

			if (dayOfWeek == Calendar.SATURDAY) {
				endC.add(Calendar.DATE, -1);

				if (isNonWorkDay(endC)) {
					endC.add(Calendar.DATE, -1);
					endC = negWorkingDays(5, endC, 0);

				}
			} else {
				if (dayOfWeek == Calendar.SUNDAY) {

					endC.add(Calendar.DATE, -2);
					if (isNonWorkDay(endC)) {
						endC.add(Calendar.DATE, -1);
						endC = negWorkingDays(5, endC, 0);

					}
				} else {
					if (isNonWorkDay(endC)) {

						endC.add(Calendar.DATE, -1);
						endC = negWorkingDays(5, endC, 0);

					}
				}

			}

			return endC;

		}

		// If any other day value other than 0 is sent to this method,
		// the proper working day is returned.
		for (int i = 0; i < days; i++) {

			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);

			if (dayOfWeek == Calendar.SATURDAY) {

				daysToSub++;
			} else {
				if (dayOfWeek == Calendar.SUNDAY) {

					daysToSub++;
				} else {
					if (isNonWorkDay(endC)) {

						daysToSub++;

					}
				}
			}

			// With one, the current date is moved back.
			endC.add(Calendar.DATE, -1);
		}

		endC = negWorkingDays(5, endC, daysToSub);

	}

	return endC;

}

private int calcExten(int exten) {
	// Returns the number of extension days for the given extension code.

	int edays = 0;
	if (exten == 1) {
		return 30;
	}
	if (exten == 3) {
		return 30;
	}
	if (exten == 4) {
		return 60;

	}
	if (exten == 5) {
		return 30;
	}
	if (exten == 6) {
		return 60;
	}

	return edays;
}

private Calendar getLastMonday() {
	// This method looks for the most recent Monday.
	Calendar today = new GregorianCalendar();

	int day = today.get(Calendar.DAY_OF_WEEK);

	while (day != Calendar.MONDAY) {
		today.add(Calendar.DATE, -1);
		day = today.get(Calendar.DAY_OF_WEEK);

	}

	return today;

}

    private Color lightRed = new Color(255,153,153);

   	private JLabel jlblActionDue;

   	private JTextField jtxtfldDateReportToSupervisor, jtxtfldParentSignsPlacementDate, jtxtfldServPlanDate;

   	private java.util.Date asofdateD;

    private void calculateActionDue() {
        jlblRenote.setForeground(Color.blue);
        jlblEval.setForeground(Color.blue);
        jlblIep.setForeground(Color.blue);
        jlblActionDue.setText("");
        Calendar stC = new GregorianCalendar();
        stC = getLastMonday();
        Calendar enC = new GregorianCalendar();
        enC = getLastMonday();
        Calendar sC = new GregorianCalendar(stC.get(Calendar.YEAR), stC.get(Calendar.MONTH), stC.get(Calendar.DATE));
        Calendar eC = new GregorianCalendar(enC.get(Calendar.YEAR), enC.get(Calendar.MONTH), enC.get(Calendar.DATE));
        String renoteS = "";
        String evalS = "";
        String iepS = "";
        
        try {
    		String screenDec = makeString(rs.getString("sescreendeccode"));
    		java.util.Date paD = rs.getDate("serecreqpaservdate");
    		java.util.Date reqD = rs.getDate("sereqpermiedate");
    		java.util.Date rptD = rs.getDate("secomprptdisspvdate");
    		java.util.Date scrD = rs.getDate("sescreendecdate");
    		String stDec = makeString(rs.getString("sedecisioniecode"));
    		java.util.Date decD = rs.getDate("sedecisioniedate");
    		java.util.Date notD = rs.getDate("senoticesentredate");
    		String exceptS = makeString(rs.getString("seprimexceptcode"));
    		int ieptype = rs.getInt("seieptypecode");
    		String schoolS = makeString(rs2.getString("stschool"));
    		java.util.Date servD = rs.getDate("seservplandate");
    		java.util.Date iepD = rs.getDate("separsignplcdate");
    		java.util.Date sysD = new java.util.Date();
    		java.util.Date birthD = rs2.getDate("stbirthdate");
    		java.util.Date progExitD = rs.getDate("seprogexitdate");
    		int exitCodeI = rs.getInt("sespprogexitcode");
    		String released = makeString(rs.getString("sereleased"));
    		if(released.equals("Y")){
    		    jlblRenote.setText(this.padString(renoteS,33));
    	        jlblEval.setText(this.padString(evalS,33));
    	        jlblIep.setText(this.padString(iepS,33));
    		} else {
    		    Calendar age9C = new GregorianCalendar();
        		Calendar age15C = new GregorianCalendar();
        		Calendar age5C = new GregorianCalendar();
        		Calendar rptC = new GregorianCalendar();
        		String str = "";
        		Calendar stD = new GregorianCalendar();
        		Calendar endD = new GregorianCalendar();
        		Calendar paC = new GregorianCalendar();
        		Calendar due = new GregorianCalendar();
        		Calendar sepC;
        		Calendar marC;
        		Calendar newStD = new GregorianCalendar();
        		stD = sC;
        		endD = eC;
        		newStD = (Calendar)stD.clone();
        		Calendar sixWC = (Calendar)stD.clone();
        		sixWC.add(Calendar.DATE,40);
        		Calendar stD59 = (Calendar)stD.clone();
        		stD59 = workingDays(5,stD59,59);
        		Calendar endD61 = (Calendar)endD.clone();
        		endD61 = workingDays(5,endD61,61);
        		
        		marC = new GregorianCalendar(stD.get(Calendar.YEAR),4,31);
        		marC = negWorkingDays(5,marC,59);
        		sepC = new GregorianCalendar(stD.get(Calendar.YEAR),8,1);
        		Calendar may31C = new GregorianCalendar(stD.get(Calendar.YEAR),4,31);
        		Calendar aprC = new GregorianCalendar(stD.get(Calendar.YEAR),4,31);
        		aprC = negWorkingDays(5,aprC,30);
        		int extYear = stD.get(Calendar.YEAR);
        		int len = 0;
        		int extR = rs.getInt("seextenreasoncode1");
        		int extR2 = rs.getInt("seextenreasoncode2");
        		int extR3 = rs.getInt("seextenreasoncode3");
        		int extR4 = rs.getInt("seextenreasoncode4");
        		boolean end0fSchExt = false;
        		if(extR==2||extR2==2||extR3==2||extR4==2){
        		    end0fSchExt = true;
        		}
        		int extenDays = 0;
        		if(extR!=0){
        		    extenDays = extenDays + this.calcExten(extR);
        		}
        		if(extR2!=0){
        		    extenDays = extenDays + this.calcExten(extR2);
        		}
        		if(extR3!=0){
        		    extenDays = extenDays + this.calcExten(extR3);
        		}
        		if(extR4!=0){
        		    extenDays = extenDays + this.calcExten(extR4);
        		}
        		
        		//****************************************************************************
                //	Process RE-Note 
                //****************************************************************************
        		Calendar reNoteC = new GregorianCalendar();
        		if((screenDec.equals("3")&&scrD!=null&&paD!=null&&reqD==null&&rptD==null)&&progExitD==null){
            		paC.setTime(paD);
            		due = workingDays(5,paC,9);
            		String dueS = yrFirstCalFormat(due);
            		String endS = yrFirstCalFormat(endD);
            		System.out.println("Par Note Due: "+dueS+", End: "+endS);
            		renoteS = "Par Note Due: "+dueS;
            		if(due.before(endD)==true){
            		    jlblRenote.setForeground(Color.red);
                        jlblActionDue.setText("ParNote   ");
                        jlblActionDue.setForeground(Color.red);
                        jtxtfldRequestPermissionDate.setBackground(lightRed);
                        jlblActionDue.addMouseListener(new MouseAdapter(){
                        	public void mousePressed(MouseEvent me){
                        		jtbdpnStudentInfo.setSelectedIndex(4);
                        		}
                        });
            		}
        		} 

        		//****************************************************************************
                //	Process IE Due 
                //****************************************************************************
        		if(stDec.equals("Y")&&rptD==null&&decD!=null&&progExitD==null){
            		paC.setTime(decD);
            		if(end0fSchExt){
            		    if(paC.get(Calendar.YEAR)!=extYear){
                			marC = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);//May 31
                		    marC = negWorkingDays(5,marC,59);
                		    may31C = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);
                		    aprC = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);
                    		aprC = this.negWorkingDays(5,aprC,30);
                    		sepC = new GregorianCalendar(paC.get(Calendar.YEAR),8,1);
                    		extYear = paC.get(Calendar.YEAR);
            		    }
                		if(paC.after(marC)==true){//marC is 59 work days prior to May 31
                		    Calendar sepClone = (Calendar)sepC.clone();
                    		if(paC.after(aprC)){//aprC is 30 work days prior to May 31
                            	due = workingDays(5,sepClone,59+extenDays);//working days after Sept 1;
                			} else {
                            	//catch if decision date is just after september 1st
                    			due = paC;
                    			if(due.after(sepClone)){
                        			System.out.println("Calculated from decDate and not Sept. 1st, added on exten days.");
                                	due = workingDays(5,paC,59+extenDays);
                    			} else {
                    				int nwC = this.calcNumWorkDays(5,due,may31C);
                    			    int finalDays = 58-nwC;
                    			    due = workingDays(5,sepClone,finalDays+extenDays);
                    			}
                			}
                		} else {
                    		due = workingDays(5,paC,59+extenDays);
                		}
            		} else {
                		due = workingDays(5,paC,59+extenDays);
            		}
    	    		String dueS = yrFirstCalFormat(due);
    	    		String endS = yrFirstCalFormat(endD);
    	    		String paS = yrFirstCalFormat(paC);
    	    		System.out.println("IE Due: "+dueS+", End: "+endS+", paC: "+paS);
    	    		evalS = "IE Due: "+dueS;
            		if(due.before(endD)==true){
            		    jlblEval.setForeground(Color.red);
                        jlblActionDue.setText("IE Due   ");
                        jlblActionDue.setForeground(Color.red);
                        jtxtfldDateReportToSupervisor.setBackground(lightRed);
                        jlblActionDue.addMouseListener(new MouseAdapter(){
                        	public void mousePressed(MouseEvent me){
                        		jtbdpnStudentInfo.setSelectedIndex(4);
                        		}
                        });
            		}
        		} 
                
                //****************************************************************************
                //	Process RE - 3 year anniversary
                //****************************************************************************
        		if((!exceptS.equals("24")&&!exceptS.equals("99"))&&rptD!=null&&
        		        (notD==null||(notD!=null&&!rptD.before(notD)))&& 
                    (progExitD==null||
                            (progExitD!=null&&(exitCodeI==3||exitCodeI==6||(exitCodeI>=11&&exitCodeI<=16)))
                    )){
            		paC.setTime(rptD);
            		paC.add(Calendar.YEAR,3);
            		System.out.println("paC: "+yrFirstCalFormat(paC));
            		
            		due = negWorkingDays(5,paC,59+extenDays);
            		String dueS = yrFirstCalFormat(due);
                    String endS = yrFirstCalFormat(endD);
                    System.out.println("RE Note: "+dueS+", End: "+endS);
                    renoteS = "RE Note Due: "+dueS;
    	    		reNoteC.setTime(rptD);
    	    		reNoteC.add(Calendar.YEAR,3);
    	    		reNoteC = negWorkingDays(5,reNoteC,59+extenDays);
            		if(due.before(endD)==true){
            		    jlblRenote.setForeground(Color.red);
                        jlblActionDue.setText("RE Note   ");
                        jlblActionDue.setForeground(Color.red);
                        jtxtfldReEvalNoticeDate.setBackground(lightRed);
                        jlblActionDue.addMouseListener(new MouseAdapter(){
                        	public void mousePressed(MouseEvent me){
                        		jtbdpnStudentInfo.setSelectedIndex(4);
                        		}
                        });
            		}
        		}

                //****************************************************************************
                //	Process RE Due
                //****************************************************************************
        		if(!exceptS.equals("24")&&!exceptS.equals("99")&&rptD!=null&&
                         (progExitD==null||
                         (progExitD!=null&&(exitCodeI==3||exitCodeI==6||(exitCodeI>=11&&exitCodeI<=16)))
                     )){
            		if(notD!=null&&notD.after(rptD)){
            		    paC.setTime(notD);
            		    Calendar lastE = new GregorianCalendar();
            		    lastE.setTime(rptD);
            		    Calendar birth = new GregorianCalendar();
                        if(birthD!=null){
                            birth.setTime(birthD);
                        }
                        if(end0fSchExt){
                		    if(paC.get(Calendar.YEAR)!=extYear){
                			    marC = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);//May 31
                			    marC = negWorkingDays(5,marC,59);
                			    may31C = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);//May 31
                			    aprC = new GregorianCalendar(paC.get(Calendar.YEAR),4,31);
                	    		aprC = negWorkingDays(5,aprC,30);
                	    		sepC = new GregorianCalendar(paC.get(Calendar.YEAR),8,1);
                	    		extYear = paC.get(Calendar.YEAR);
                		    }
                		    if(paC.after(marC)==true){//marC is 59 work days prior to May 31
                			    Calendar sepClone = (Calendar)sepC.clone();
                			    due = paC;
                			    String testdueS = yrFirstCalFormat(due);
                			    int nwC = this.calcNumWorkDays(5,due,may31C);
                			    int finalDays = 58-nwC;
                			    due = workingDays(5,sepClone,finalDays+extenDays);
                			    testdueS = yrFirstCalFormat(due);
        		    		} else {
            		    		due = workingDays(5,paC,59);
            		    		if(due!=null){
            		    			due = this.correctDueDate(due,lastE,birth,exceptS);
            		     		}
            		    		if(extenDays>0){
            		    			due = workingDays(5,due,extenDays);
            		    		} else {
            		    			due = checkHolidays(due);//check for holidays
            		    		}
        		    		}
        		    	} else {
            		    	due = workingDays(5,paC,59);
        		    		if(due!=null){
        		    			due = this.correctDueDate(due,lastE,birth,exceptS);
        		     		}
        		    		if(extenDays>0){
        		    			due = workingDays(5,due,extenDays);
        		    		} else {
        		    			due = checkHolidays(due);//check for holidays
        		    		}
        		    	}
        		    	String dueS = yrFirstCalFormat(due);
        		    	String endS = yrFirstCalFormat(endD);
        	    		evalS = "RE Due: "+dueS;
                		if(due.before(endD)==true){
                		    jlblEval.setForeground(Color.red);
                            jlblActionDue.setText("RE Due   ");
                            jlblActionDue.setForeground(Color.red);
                            jtxtfldDateReportToSupervisor.setBackground(lightRed);
                            jlblActionDue.addMouseListener(new MouseAdapter(){
                            	public void mousePressed(MouseEvent me){
                            		jtbdpnStudentInfo.setSelectedIndex(4);
                            		}
                            });
                		}
            		} else {
            		    due.setTime(rptD);
            		    Calendar birth = new GregorianCalendar();
                        if(birthD!=null){
                            birth.setTime(birthD);
                        }
        	    		
    		    		if(due!=null){
    		    			due = this.correctDueDate2(due,birth,exceptS);
    		     		}
    		    		if(extenDays>0){
    		    			due = workingDays(5,due,extenDays);
    		    		} else {
    		    			due = checkHolidays(due);//check for holidays
    		    		}
        		    	String dueS = yrFirstCalFormat(due);
        		    	String endS = yrFirstCalFormat(endD);
        	    		evalS = "RE Due: "+dueS;
        	    		Calendar asOfC = new GregorianCalendar();
            		    asOfC.setTime(asofdateD);
                		if(due.before(endD)==true){
                		    jlblEval.setForeground(Color.red);
                            jlblActionDue.setText("RE Due   ");
                            jlblActionDue.setForeground(Color.red);
                            jtxtfldDateReportToSupervisor.setBackground(lightRed);
                            jlblActionDue.addMouseListener(new MouseAdapter(){
                            	public void mousePressed(MouseEvent me){
                            		jtbdpnStudentInfo.setSelectedIndex(4);
                            		}
                            });
            			}
            		}
        		}

                //****************************************************************************
                //	NOCAT notice due
                //****************************************************************************
        		if(exceptS.equals("17")&&(progExitD==null||
                        (progExitD!=null&&(exitCodeI==3||exitCodeI==6||(exitCodeI>=11&&exitCodeI<=16)))
                    )&&birthD!=null){
            		paC.setTime(birthD);
            		paC.add(Calendar.YEAR,6);
            		age5C.setTime(birthD);
            		age5C.add(Calendar.YEAR,6);
            		age5C.add(Calendar.DATE,-60);
            		if(rptD!=null){
            			rptC.setTime(rptD);
            		}
            		if((rptD!=null&&rptC.before(age5C)==true)&&(notD==null||(notD!=null&&rptD.after(notD)))){
                		due = negWorkingDays(5,paC,59);
                		if(reNoteC.after(due)){
                    		String dueS = yrFirstCalFormat(due);
                    		String endS = yrFirstCalFormat(endD);
                    		System.out.println("NOCAT Due: "+dueS+", End: "+endS);
                    		renoteS = "NOCAT Due: "+dueS;
                    		if(due.before(endD)==true){
                    		    jlblRenote.setForeground(Color.red);
                        		jlblActionDue.setText("NOCAT   ");
                                jlblActionDue.setForeground(Color.red);
                                if(notD==null){
                                	jtxtfldReEvalNoticeDate.setBackground(lightRed);
                                } else {
                                    jtxtfldDateReportToSupervisor.setBackground(lightRed);
                                }
                                jlblActionDue.addMouseListener(new MouseAdapter(){
                                public void mousePressed(MouseEvent me){
                                	jtbdpnStudentInfo.setSelectedIndex(4);
                                	}
                                });
                    		}
                		}
            		}
        		}
                
                //****************************************************************************
                //	DD notice due
                //****************************************************************************
        		if(exceptS.equals("7")&&(progExitD==null||
                        (progExitD!=null&&(exitCodeI==3||exitCodeI==6||(exitCodeI>=11&&exitCodeI<=16)))
                    )&&birthD!=null){
            		paC.setTime(birthD);
            		paC.add(Calendar.YEAR,9);
            		age9C.setTime(birthD);
            		age9C.add(Calendar.YEAR,9);
            		age9C.add(Calendar.DATE,-60);
            		if(rptD!=null){
            			rptC.setTime(rptD);
            		}
            		if((rptD!=null&&rptC.before(age9C)==true)&&(notD==null||(notD!=null&&rptD.after(notD)))){
                		due = negWorkingDays(5,paC,59);
                		System.out.println("reNoteC: "+yrFirstCalFormat(reNoteC));
                		System.out.println("due: "+yrFirstCalFormat(due));
                		if(reNoteC.after(due)){
                    		String dueS = yrFirstCalFormat(due);
                    		String endS = yrFirstCalFormat(endD);
                    		System.out.println("DD Note Due: "+dueS+", End: "+endS);
                    		renoteS = "DD Note Due: "+dueS;
                    		if(due.before(endD)==true){
                    		    jlblRenote.setForeground(Color.red);
                        		jlblActionDue.setText("DD Note   ");
                                jlblActionDue.setForeground(Color.red);
                                if(notD==null){
                                	jtxtfldReEvalNoticeDate.setBackground(lightRed);
                                } else {
                                    jtxtfldDateReportToSupervisor.setBackground(lightRed);
                                }
                                jlblActionDue.addMouseListener(new MouseAdapter(){
                                public void mousePressed(MouseEvent me){
                                	jtbdpnStudentInfo.setSelectedIndex(4);
                                	}
                                });
                    		}
                		}
            		}
        		}

                //****************************************************************************
                //	ANNUAL IEP 
                //****************************************************************************
        		if((!exceptS.equals("24")&&!exceptS.equals("99"))&&rptD!=null&&ieptype!=4&&
                    (progExitD==null||
                            (progExitD!=null&&(exitCodeI==3||exitCodeI==6||(exitCodeI>=11&&exitCodeI<=16)))
                    )){
            		if(schoolS.length()>3&&servD!=null){
                		due.setTime(servD);
                		due.add(Calendar.YEAR,1);
                		due = checkHolidays(due);
                		String dueS = yrFirstCalFormat(due);
                        String endS = yrFirstCalFormat(endD);
                        System.out.println("Srv Due: "+dueS+", End: "+endS);
                        iepS = "Srv Due: "+dueS;
                        if(due.before(endD)==true){
                           jlblIep.setForeground(Color.red);
                           jlblActionDue.setText("Srv Due   ");
                           jlblActionDue.setForeground(Color.red);
                           jtxtfldServPlanDate.setBackground(lightRed);
                           jlblActionDue.addMouseListener(new MouseAdapter(){
                           public void mousePressed(MouseEvent me){
                               jtbdpnStudentInfo.setSelectedIndex(5);
                                }
                           });
                        }
            		} else if(schoolS.length()>3&&servD==null){
                		due.setTime(rptD);
                		due = workingDays(5,due,30);
                		String dueS = yrFirstCalFormat(due);
                        String endS = yrFirstCalFormat(endD);
                        System.out.println("1st Srv: "+dueS+", End: "+endS);
                        iepS = "1st Srv Due: "+dueS;
                        if(due.before(endD)==true){
                           jlblIep.setForeground(Color.red);
                           jlblActionDue.setText("1st Srv   ");
                           jlblActionDue.setForeground(Color.red);
                           jtxtfldServPlanDate.setBackground(lightRed);
                           jlblActionDue.addMouseListener(new MouseAdapter(){
                           public void mousePressed(MouseEvent me){
                               jtbdpnStudentInfo.setSelectedIndex(5);
                                }
                           });
                        }
            		} else if(iepD==null){
                		due.setTime(rptD);
                		due = workingDays(5,due,30);
                		String dueS = yrFirstCalFormat(due);
                        String endS = yrFirstCalFormat(endD);
                        System.out.println("1st IEP: "+dueS+", End: "+endS);
                        iepS = "1st IEP Due: "+dueS;
                        if(due.before(endD)==true){
                           jlblIep.setForeground(Color.red);
                           jlblActionDue.setText("1st IEP   ");
                           jlblActionDue.setForeground(Color.red);
                           jtxtfldParentSignsPlacementDate.setBackground(lightRed);
                           jlblActionDue.addMouseListener(new MouseAdapter(){
                           public void mousePressed(MouseEvent me){
                               jtbdpnStudentInfo.setSelectedIndex(5);
                                }
                           });
                        }
            		} else {
                		due.setTime(iepD);
                		due.add(Calendar.YEAR,1);
                		due = checkHolidays(due);
                		String dueS = yrFirstCalFormat(due);
                        String endS = yrFirstCalFormat(endD);
                        System.out.println("IEP Due: "+dueS+", End: "+endS);
                        iepS = "IEP Due: "+dueS;
                        if(due.before(endD)==true){
                           jlblIep.setForeground(Color.red);
                           jlblActionDue.setText("IEP Due   ");
                           jlblActionDue.setForeground(Color.red);
                           jtxtfldParentSignsPlacementDate.setBackground(lightRed);
                           jlblActionDue.addMouseListener(new MouseAdapter(){
                           public void mousePressed(MouseEvent me){
                               jtbdpnStudentInfo.setSelectedIndex(5);
                                }
                           });
                        }
            		}
        		}
    	        jlblRenote.setText(this.padString(renoteS,33));
    	        jlblEval.setText(this.padString(evalS,33));
    	        jlblIep.setText(this.padString(iepS,33));
    		}
        } catch(SQLException se){
			String message = "SQL Exception: "+ se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println(message);
		} //end catch
    }

	private String padString(String aString, int pad){
    	if(aString.length()<pad){
    		String padString = aString;
    		while(padString.length()<pad){
    			padString = " "+padString;
    		}
    		aString = padString;
    	} else {
    		aString = aString.substring(0,pad);
    	}
    	return aString;
    }

    private Calendar correctDueDate(Calendar due, Calendar eval, Calendar bir, String ex ){
    	if(ex.equals("0")==false&&ex.equals("17")){//NOCAT
    		bir.add(Calendar.YEAR,6);
    		bir = checkHolidays(bir);
    		if(due.after(bir)){
    			return bir;
    		} else {
    			eval.add(Calendar.YEAR,3);//adjusting evaluation to be on time
        		eval = checkHolidays(eval);
        		if(due.before(eval)){
        			return due;
        		} else {
        			return eval;
        		}
    		}
    	} else if(ex.equals("0")==false&&ex.equals("7")){//DD Note
    		bir.add(Calendar.YEAR,9);
    		bir = checkHolidays(bir);
    		if(due.after(bir)){
    			return bir;
    		} else {
    			eval.add(Calendar.YEAR,3);//adjusting evaluation to be on time
        		eval = checkHolidays(eval);
        		if(due.before(eval)){
        			return due;
        		} else {
        			return eval;
        		}
    		}

    	} else {
    		eval.add(Calendar.YEAR,3);//adjusting evaluation to be on time
    		eval = checkHolidays(eval);
    		if(due.before(eval)){
    			return due;
    		} else {
    			return eval;
    		}
    	}
    }

    private Calendar correctDueDate2(Calendar eval, Calendar bir, String ex ){
    	//3 years after the evaluation, or earlier when the NOCAT or DD notice is due first
    	if(ex.equals("0")==false&&ex.equals("17")){//NOCAT
    		bir.add(Calendar.YEAR,6);
    		bir = this.checkHolidays(bir);
    		eval.add(Calendar.YEAR,3);
    		eval = this.checkHolidays(eval);
    		if(bir.after(eval)){//birth date limit comes after the re-evaluation
    			return eval;
    		} else {
    			return bir;
    		}
    	} else if(ex.equals("0")==false&&ex.equals("7")){//Dev disa
    		bir.add(Calendar.YEAR,9);
    		bir = this.checkHolidays(bir);
    		eval.add(Calendar.YEAR,3);
    		eval = this.checkHolidays(eval);
    		if(bir.after(eval)){
    			return eval;
    		} else {
    			return bir;
    		}
    	} else {
    		eval.add(Calendar.YEAR,3);
    		eval = this.checkHolidays(eval);
    		return eval;
    	}
    }

	private Color lgtgreen = new Color(204, 255, 204);

	private boolean newStuFlag = false;

	private int[] reqReasons;

	private void displayRecord(ResultSet rs, ResultSet rs2) {

// rs2 holds the student master record, rs the special education record

		removeitemlisteners();
		jlblActionDue.setText("");

		String sdisplay;
		String sdisplay2 = "";

		jtxtfldRequestPermissionDate.setBackground(java.awt.Color.white);
		jtxtfldDateReportToSupervisor.setBackground(java.awt.Color.white);
		jtxtfldReEvalNoticeDate.setBackground(java.awt.Color.white);
		jtxtfldServPlanDate.setBackground(java.awt.Color.white);
		jtxtfldParentSignsPlacementDate.setBackground(java.awt.Color.white);
		int tranCount = jcmbbxTranscode.getItemCount();

		if (tranCount == 4) {
			jcmbbxTranscode.removeItem("7 Delete");
		}

		try {

			jlblRenote.setText("");
			jlblEval.setText("");
			jlblIep.setText("");

			if (!noMaster) {

				if (!newStuFlag) {
					calculateActionDue();
				}

				jtxtfldStudentID.setText(rs2.getString("stsidno"));
				if (rs2.getString("stssn") != null) {
					jlblIDNum.setText(rs2.getString("stssn").trim());
				} else {
					jlblIDNum.setText("");
				}
				jtxtfldSSAN.setText(formatSSN(rs2.getString("stssn")));
				String str = rs2.getString("stgender");
				if (str != null) {
					str = str.trim();
					if (str.equals("M")) {
						jrdbtnMale.setSelected(true);
					} else {
						jrdbtnFemale.setSelected(true);
					}
				}

				if (rs2.getString("stethnic") != null) {
					String rPams = rs2.getString("stethnic").trim();
					String rsped = transValue(race, rPams);
					if (rsped.equals("")) {
						jtxtfldRace.setText("");
					} else if (rsped != null) {
						int dbvalue = Integer.parseInt(rsped);
						jtxtfldRace.setText(getArrayValue(dbvalue, raceChoice, 1));
					}
				} else {
					jtxtfldRace.setText("");
				}

				if (rs2.getString("stschool") != null) {
					str = rs2.getString("stschool").trim();
					int len = str.length();
					if (len < 4) {
						jtxtfldHomeSchool.setText(getArrayValue(str, schlist, 3));
					} else {
						jtxtfldHomeSchool.setText(str);
					}
				} else {
					jtxtfldHomeSchool.setText("");
				}



				if (rs2.getString("stdistrict") != null) {
					int dbvalue = Integer.parseInt(rs2.getString("stdistrict").trim());
					sponsorCode = "" + dbvalue;
					jtxtfldResidenceParish.setText(getArrayValue(dbvalue, resParishChoice, 2));
				} else {
					jtxtfldResidenceParish.setText("");
					sponsorCode = "";
				}


				String lvCodeS = rs2.getString("stlcode");
				if (lvCodeS == null) {
					lvCodeS = "";
				} else {
					lvCodeS = lvCodeS.trim();
				}

				if (lvCodeS.equals("")) {
					jtxtfldLeaveCode.setText("");
				} else {
					jtxtfldLeaveCode.setText(getArrayValue(lvCodeS, leaveCodes, 2));
				}

				jtxtfldSchoolJurisdiction.setText("");

				java.util.Date date = rs2.getDate("stbirthdate");
				if (date != null) {
					jtxtfldBirthDate.setText(displayf.format(date));
				} else {
					jtxtfldBirthDate.setText("");
				}

				jtxtfldBirthCity.setText(rs2.getString("stbirthcity"));
				jtxtfldBirthCertificate.setText(rs2.getString("stbirthcert"));
				jtxtfldBirthCounty.setText(rs2.getString("stbirthdist"));
				jtxtfldBirthCertVerifier.setText(rs2.getString("stbirthcertvalid"));
				jtxtfldBirthState.setText(rs2.getString("stbirthstate"));

				date = rs2.getDate("stedate");
				if (date != null) {
					jtxtfldEntryDate.setText(displayf.format(date));
				} else {
					jtxtfldEntryDate.setText("");
				}

				if (rs2.getString("stecode") != null) {
					String gvalue = rs2.getString("stecode").trim();
					if (gvalue.equals("")) {
						jtxtfldEntryCode.setText("");
					} else if (gvalue != null) {
						jtxtfldEntryCode.setText(getArrayValue(gvalue, entryCodes, 2));
					}
				} else {
					jtxtfldEntryCode.setText("");
				}

				date = rs2.getDate("stldate");
				if (date != null) {
					jtxtfldLeaveDate.setText(displayf.format(date));
				} else {
					jtxtfldLeaveDate.setText("");
				}

				date = rs2.getDate("stchangedate");
				if (date != null) {
					jtxtfldLastUpdate.setText(displayf.format(date));
				} else {
					jtxtfldLastUpdate.setText("");
				}

				jtxtfldGrade.setText(rs2.getString("stgrade"));
				jtxtfldStuYear.setText(rs2.getString("styear"));

				if (rs2.getString("stgtitle") != null) {
					String pgtitle = rs2.getString("stgtitle").substring(0, 3);
					jtxtfldParentTitle.setText(getArrayValue(pgtitle, parTitleChoice, 3));
				} else {
					jtxtfldParentTitle.setText("");
				}

				jtxtfldParentLastName.setText(rs2.getString("stglname"));
				jtxtfldParentFirstName.setText(rs2.getString("stgfname"));
				jtxtfldParentMiddleName.setText(rs2.getString("stgmidname"));
				jtxtfldParentSuffix.setText(rs2.getString("stgsuffix"));

				if (rs2.getString("stgrelationship") != null) {
					String rPams = rs2.getString("stgrelationship").trim();
					String rsped = transValue(relation, rPams);
					if (rsped.equals("")) {
						jtxtfldParentRelation.setText("");
					} else if (rsped != null) {
						int dbvalue = Integer.parseInt(rsped);
						jtxtfldParentRelation.setText(getArrayValue(dbvalue, parRelChoice, 2));
					}
				} else {
					jtxtfldParentRelation.setText("");
				}

				if (rs2.getString("stgdistrict") != null) {
					int dbvalue = Integer.parseInt(rs2.getString("stgdistrict").trim());
					jtxtfldParentParish.setText(getArrayValue(dbvalue, parParishChoice, 2));
				} else {
					jtxtfldParentParish.setText("");
				}

				jtxtfldParentHomeAreaCode.setText(rs2.getString("stghomeph"));
				jtxtfldParentHomeNum.setText(rs2.getString("stghomeph1"));
				jtxtfldParentWorkAreaCode.setText(rs2.getString("stgworkph"));
				jtxtfldParentWorkNum.setText(rs2.getString("stgworkph1"));

				if (rs2.getString("stresideswithtitle") != null) {
					String pgrestitle = rs2.getString("stresideswithtitle").substring(0, 3);
					jtxtfldParentResTitle.setText(getArrayValue(pgrestitle, parTitleChoice, 3));
				} else {
					jtxtfldParentResTitle.setText("");
				}

				jtxtfldParentResLastName.setText(rs2.getString("stresideswithlname"));
				jtxtfldParentResFirstName.setText(rs2.getString("stresideswithfname"));
				jtxtfldParentResMiddleName.setText(rs2.getString("stresideswithmidname"));
				jtxtfldParentResSuffix.setText(rs2.getString("stresideswithsuffix"));

				if (rs2.getString("strelpartguard") != null) {
					String rPams = rs2.getString("strelpartguard").trim();
					String rsped = transValue(relation, rPams);
					if (rsped.equals("")) {
						jtxtfldParentResRelation.setText("");
					} else if (rsped != null) {
						int dbvalue = Integer.parseInt(rsped);
						jtxtfldParentResRelation.setText(getArrayValue(dbvalue, parRelChoice, 2));
					}
				} else {
					jtxtfldParentResRelation.setText("");
				}

				String stadd = rs2.getString("staddress1");
				if (stadd != null) {
					stadd = stadd.trim();
				}
				jtxtfldParentResAddress1.setText(stadd);

				stadd = rs2.getString("staddress2");
				if (stadd != null) {
					stadd = stadd.trim();
				}
				jtxtfldParentResAddress2.setText(stadd);

				jtxtfldParentResCity.setText(rs2.getString("stcity"));
				jtxtfldParentResState.setText(rs2.getString("ststate"));
				jtxtfldParentResZip.setText(rs2.getString("stzip"));

				String big = jtxtarStudentPermAdd.getText();
				int blen = big.length();
				jtxtarStudentPermAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stlname");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", ";

					sdisplay2 = rs2.getString("stsuffix");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stfname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stmidname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay = sdisplay + "\n";
				}


				jtxtarStudentPermAdd.append(sdisplay);

				sdisplay = rs2.getString("staddress1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarStudentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("staddress2");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarStudentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stcity");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("ststate") + "\n";
					jtxtarStudentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stzip");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarStudentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stzip4");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarStudentPermAdd.append("-" + sdisplay);
				}

				sdisplay = rs2.getString("sthphone1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("sthphone");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarStudentPermAdd.append("\nHOME PHONE: " + sdisplay);
					}
				}

				big = jtxtarStudentLocAdd.getText();
				blen = big.length();
				jtxtarStudentLocAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("staddress1911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarStudentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("staddress2911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarStudentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stcity911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("ststate911") + "\n";
					jtxtarStudentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stzip911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarStudentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stzip4911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarStudentLocAdd.append("-" + sdisplay);
				}


				big = jtxtarFatherAdd.getText();
				blen = big.length();
				jtxtarFatherAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stflname");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", ";

					sdisplay2 = rs2.getString("stfsuffix");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stffname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stfmidname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay = sdisplay + "\n";
				}


				jtxtarFatherAdd.append(sdisplay);

				sdisplay = rs2.getString("stfaddress1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarFatherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stfaddress2");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarFatherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stfcity");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("stfstate") + "\n";
					jtxtarFatherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stfzip");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarFatherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stfzip4");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarFatherAdd.append("-" + sdisplay);
				}

				sdisplay = rs2.getString("stfhomeph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stfhomeph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarFatherAdd.append("\nHOME PHONE: " + sdisplay);
					}
				}


				sdisplay = rs2.getString("stfworkph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stfworkph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarFatherAdd.append("\nWORK PHONE: " + sdisplay);
					}
				}


				big = jtxtarEmergency.getText();
				blen = big.length();
				jtxtarEmergency.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stelname");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", ";

					sdisplay2 = rs2.getString("stesuffix");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stefname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stemidname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay = sdisplay + "\n";
				}


				jtxtarEmergency.append(sdisplay);

				sdisplay = rs2.getString("steaddress1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarEmergency.append(sdisplay);
				}

				sdisplay = rs2.getString("steaddress2");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarEmergency.append(sdisplay);
				}

				sdisplay = rs2.getString("stecity");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("stestate") + "\n";
					jtxtarEmergency.append(sdisplay);
				}

				sdisplay = rs2.getString("stezip");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarEmergency.append(sdisplay);
				}

				sdisplay = rs2.getString("stezip4");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarEmergency.append("-" + sdisplay);
				}

				sdisplay = rs2.getString("stehomeph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stehomeph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarEmergency.append("\nHOME PHONE: " + sdisplay);
					}
				}


				sdisplay = rs2.getString("steworkph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("steworkph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarEmergency.append("\nWORK PHONE: " + sdisplay);
					}
				}


				big = jtxtarParentPermAdd.getText();
				blen = big.length();
				jtxtarParentPermAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stglname");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", ";

					sdisplay2 = rs2.getString("stgsuffix");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stgfname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stgmidname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay = sdisplay + "\n";
				}


				jtxtarParentPermAdd.append(sdisplay);

				sdisplay = rs2.getString("stgaddress1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarParentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgaddress2");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarParentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgcity");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("stgstate") + "\n";
					jtxtarParentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgzip");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarParentPermAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgzip4");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarParentPermAdd.append("-" + sdisplay);
				}

				sdisplay = rs2.getString("stghomeph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stghomeph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarParentPermAdd.append("\nHOME PHONE: " + sdisplay);
					}
				}


				sdisplay = rs2.getString("stgworkph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stgworkph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarParentPermAdd.append("\nWORK PHONE: " + sdisplay);
					}
				}


				big = jtxtarParentLocAdd.getText();
				blen = big.length();
				jtxtarParentLocAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stgaddress1911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarParentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgaddress2911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarParentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgcity911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("stgstate911") + "\n";
					jtxtarParentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgzip911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarParentLocAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stgzip4911");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarParentLocAdd.append("-" + sdisplay);
				}


				big = jtxtarMotherAdd.getText();
				blen = big.length();
				jtxtarMotherAdd.replaceRange("", 0, blen);

				sdisplay = rs2.getString("stmlname");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", ";

					sdisplay2 = rs2.getString("stmsuffix");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}

					sdisplay2 = rs2.getString("stmfname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay2 = rs2.getString("stmmidname");
					if (sdisplay2 != null) {
						sdisplay2 = sdisplay2.trim();
						sdisplay = sdisplay + sdisplay2 + " ";
					}
					sdisplay = sdisplay + "\n";
				}


				jtxtarMotherAdd.append(sdisplay);

				sdisplay = rs2.getString("stmaddress1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarMotherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stmaddress2");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + "\n";
					jtxtarMotherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stmcity");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					sdisplay = sdisplay + ", " + rs2.getString("stmstate") + "\n";
					jtxtarMotherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stmzip");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarMotherAdd.append(sdisplay);
				}

				sdisplay = rs2.getString("stmzip4");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					jtxtarMotherAdd.append("-" + sdisplay);
				}

				sdisplay = rs2.getString("stmhomeph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stmhomeph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarMotherAdd.append("\nHOME PHONE: " + sdisplay);
					}
				}


				sdisplay = rs2.getString("stmworkph1");
				if (sdisplay != null) {
					sdisplay = sdisplay.trim();
					if (sdisplay.length() == 7) {
						sdisplay = sdisplay.substring(0, 3) + "-" + sdisplay.substring(3);
						sdisplay2 = rs2.getString("stmworkph");
						if (sdisplay2 != null) {
							sdisplay2 = sdisplay2.trim();
							sdisplay = "(" + sdisplay2 + ")" + sdisplay;
						}
						jtxtarMotherAdd.append("\nWORK PHONE: " + sdisplay);
					}
				}

				if (rs2.getString("sthomelangcode") != null) {
					String lPams = rs2.getString("sthomelangcode").trim();
					String lsped = transValue(language, lPams);
					if (lsped.equals("")) {
						jtxtfldHomeLanguage.setText("");
					} else if (lsped != null) {
						int dbvalue = Integer.parseInt(lsped);
						jtxtfldHomeLanguage.setText(getArrayValue(dbvalue, homeLangChoice, 2));
					}
				} else {
					if (defLang != null) {
						int dbvalue = Integer.parseInt(defLang);
						jtxtfldHomeLanguage.setText(getArrayValue(dbvalue, homeLangChoice, 2));
					} else {
						jtxtfldHomeLanguage.setText("");
					}
				}


			}

			if (noMaster) {
				jtxtfldStudentID.setText("");
				jlblIDNum.setText("");
				jtxtfldSSAN.setText("");
				jtxtfldRace.setText("");
				jtxtfldHomeLanguage.setText("");
				jtxtfldHomeSchool.setText("");
				jtxtfldSchoolJurisdiction.setText("");
				jtxtfldResidenceParish.setText("");
				jtxtfldBirthDate.setText("");
				jtxtfldBirthCity.setText("");
				jtxtfldBirthCertificate.setText("");
				jtxtfldBirthCounty.setText("");
				jtxtfldBirthCertVerifier.setText("");
				jtxtfldBirthState.setText("");
				jtxtfldLeaveDate.setText("");
				jtxtfldLeaveCode.setText("");
				jtxtfldEntryDate.setText("");
				jtxtfldEntryCode.setText("");
				jtxtfldLastUpdate.setText("");
				jtxtfldStuYear.setText("");
				jtxtfldGrade.setText("");
				jtxtfldParentTitle.setText("");
				jtxtfldParentLastName.setText("");
				jtxtfldParentFirstName.setText("");
				jtxtfldParentMiddleName.setText("");
				jtxtfldParentSuffix.setText("");
				jtxtfldParentRelation.setText("");
				jtxtfldParentParish.setText("");
				jtxtfldParentHomeAreaCode.setText("");
				jtxtfldParentHomeNum.setText("");
				jtxtfldParentWorkAreaCode.setText("");
				jtxtfldParentWorkNum.setText("");
				jtxtfldParentResTitle.setText("");
				jtxtfldParentResLastName.setText("");
				jtxtfldParentResFirstName.setText("");
				jtxtfldParentResMiddleName.setText("");
				jtxtfldParentResSuffix.setText("");
				jtxtfldParentResRelation.setText("");
				jtxtfldParentResAddress1.setText("");
				jtxtfldParentResAddress2.setText("");
				jtxtfldParentResCity.setText("");
				jtxtfldParentResState.setText("");
				jtxtfldParentResZip.setText("");
				String big = jtxtarStudentPermAdd.getText();
				int blen = big.length();
				jtxtarStudentPermAdd.replaceRange("", 0, blen);
				big = jtxtarStudentLocAdd.getText();
				blen = big.length();
				jtxtarStudentLocAdd.replaceRange("", 0, blen);
				big = jtxtarFatherAdd.getText();
				blen = big.length();
				jtxtarFatherAdd.replaceRange("", 0, blen);
				big = jtxtarEmergency.getText();
				blen = big.length();
				jtxtarEmergency.replaceRange("", 0, blen);
				big = jtxtarParentPermAdd.getText();
				blen = big.length();
				jtxtarParentPermAdd.replaceRange("", 0, blen);
				big = jtxtarParentLocAdd.getText();
				blen = big.length();
				jtxtarParentLocAdd.replaceRange("", 0, blen);
				big = jtxtarMotherAdd.getText();
				blen = big.length();
				jtxtarMotherAdd.replaceRange("", 0, blen);
			}

			String name = "";

			if (!noMaster) {
				jtxtfldLastName.setText(rs2.getString("stlname"));
				name = rs2.getString("stlname").trim() + ", ";
				String name2 = rs2.getString("stsuffix");
				if (name2 != null) {
					name2 = name2.trim();
					name += name2 + " ";
				}
				name2 = rs2.getString("stfname");
				if (name2 != null) {
					name2 = name2.trim();
					name += name2 + " ";
				}
				name2 = rs2.getString("stmidname");
				if (name2 != null) {
					name2 = name2.trim();
					name += name2;
				}
				jlblFullName.setText(name);
				fullName = name;
				jtxtfldFirstName.setText(rs2.getString("stfname"));
				jtxtfldMiddleName.setText(rs2.getString("stmidname"));
				jtxtfldSuffixName.setText(rs2.getString("stsuffix"));

			} else {

				if (!newStuFlag) {
					jtxtfldLastName.setText(rs.getString("selname"));
					name = rs.getString("selname").trim() + ", ";
					String name2 = rs.getString("sesuffix");
					if (name2 != null) {
						name2 = name2.trim();
						name += name2 + " ";
					}
					name2 = rs.getString("sefname");
					if (name2 != null) {
						name2 = name2.trim();
						name += name2 + " ";
					}
					name2 = rs.getString("semidname");
					if (name2 != null) {
						name2 = name2.trim();
						name += name2;
					}
					jlblFullName.setText(name);
					fullName = name;
					jtxtfldFirstName.setText(rs.getString("sefname"));
					jtxtfldMiddleName.setText(rs.getString("semidname"));
					jtxtfldSuffixName.setText(rs.getString("sesuffix"));
				}
			}


			if (!newStuFlag) {

				jlblRefNum.setText(rs.getString("serefernum"));
				jtxtfldStateIDNum.setText(rs.getString("sestateidnum"));
				jtxtfldRevStateIDNum.setText(rs.getString("serevstateidnum"));
				jtxtfldLocalID.setText(rs.getString("selocalidnum"));
				jcmbbxGradePlaceRequest.setSelectedIndex(disComboBox(rs, "segradeplacereqcode",jcmbbxGradePlaceRequest,2));
				jtxtfldSaveDate.setText(makeString(rs.getString("sesenttime")));


				int tran = rs.getInt("setransactcode");
				System.out.println("tran code = " + tran);
				if (tran >= 0 && tran <= 2) {
					jcmbbxTranscode.setSelectedIndex(tran);
				} else if (tran == 7) {
					jcmbbxTranscode.addItem("7 Delete");
					jcmbbxTranscode.setSelectedItem("7 Delete");
				}

				jtxtfldSent.setText(makeString(rs.getString("sesent")));
				jtxtfldTransDate.setText(makeString(rs.getString("setransmitdate")));
				jtxtfldESYPTrans.setText(makeString(rs.getString("setransactcode2")));

				jtxtfldRecnum.setText(makeString(rs.getString("recnum")));

				if (jHealthYes.isSelected() == true) {
					if (mhs.isHealthStudent(makeString(rs.getString("sesidno"))) == true) {
						healthB.setBackground(PamsColors.red);
						healthB.setForeground(Color.white);
						System.out.println("health yes for sidno: " + makeString(rs.getString("sesidno")));
					} else {
						healthB.setBackground(lgtgreen);
						healthB.setForeground(java.awt.Color.black);
						System.out.println("health no for sidno: " + makeString(rs.getString("sesidno")));
					}
				}

				java.util.Date date = rs.getDate("serecreqpaservdate");
				if (date != null) {
					jtxtfldRequestReceiptDate.setText(displayf.format(date));
				} else {
					jtxtfldRequestReceiptDate.setText("");
				}

				jcmbbxStudentDomLanguage.setSelectedIndex(disComboBox(rs, "sechildlangcode",jcmbbxStudentDomLanguage,2));

				jcmbbxRequestReason1.setSelectedIndex(disComboBox(rs, "sereasonreqcode1",jcmbbxRequestReason1,2));
				jcmbbxRequestSource.setSelectedIndex(disComboBox(rs,"sesourcereqcode",jcmbbxRequestSource,2));
				date = rs.getDate("sesupservreqdate");
				if (date != null) {
					jtxtfldSupSupportRequestDate.setText(displayf.format(date));
				} else {
					jtxtfldSupSupportRequestDate.setText("");
				}

				// unused list slots repeat the first code
				int val = rs.getInt("sereasonreqcode2");
				String toolstr = "Selected";
				if (val != 0) {
					int size = lstmdlOtherRequestReasons.getSize();
					reqReasons = new int[3];
					reqReasons[0] = val;
					toolstr += " " + val;
					reqReasons[1] = rs.getInt("sereasonreqcode3");
					if (reqReasons[1] == 0) {
						reqReasons[1] = val;
					} else {
						toolstr += ", " + reqReasons[1];
					}
					reqReasons[2] = rs.getInt("sereasonreqcode4");
					if (reqReasons[2] == 0) {
						reqReasons[2] = val;
					} else {
						toolstr += ", " + reqReasons[2];
					}
					jlstOtherRequestReasons.setToolTipText(toolstr);
					setListBox(reqReasons, jlstOtherRequestReasons, size, 2);
				} else {
					jlstOtherRequestReasons.clearSelection();
					jlstOtherRequestReasons.setToolTipText("None Selected");
				}

				jcmbbxPrimSignLang.setSelectedIndex(disComboBox(rs, "sesignlang",jcmbbxPrimSignLang,1));

				date = rs.getDate("sescreenheardate");
				if (date != null) {
					jtxtfldHearScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldHearScreenDate.setText("");
				}

				jcmbbxHearScreenResults.setSelectedIndex(charComboBox(rs, "sescreenhearrescode",jcmbbxHearScreenResults,1));
				date = rs.getDate("sescreenvisdate");
				if (date != null) {
					jtxtfldVisionScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldVisionScreenDate.setText("");
				}

				jcmbbxVisionScreenResults.setSelectedIndex(charComboBox(rs, "sescreenvisrescode",jcmbbxVisionScreenResults,1));
				date = rs.getDate("sescreensplangdate");
				if (date != null) {
					jtxtfldSPLangScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldSPLangScreenDate.setText("");
				}

				jcmbbxSPLangScreenResults.setSelectedIndex(charComboBox(rs, "sescreensplangrescode",jcmbbxSPLangScreenResults,1));
				date = rs.getDate("sescreenmotordate");
				if (date != null) {
					jtxtfldMotorScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldMotorScreenDate.setText("");
				}

				jcmbbxMotorScreenResults.setSelectedIndex(charComboBox(rs, "sescreenmotorrescode",jcmbbxMotorScreenResults,1));
				date = rs.getDate("sescreenhealthdate");
				if (date != null) {
					jtxtfldHealthScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldHealthScreenDate.setText("");
				}

				jcmbbxHealthScreenResults.setSelectedIndex(charComboBox(rs, "sescreenhealthrescode",jcmbbxHealthScreenResults,1));
				date = rs.getDate("sescreenassttechdate");
				if (date != null) {
					jtxtfldAsstTechScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldAsstTechScreenDate.setText("");
				}
				jcmbbxAsstTechScreenResults.setSelectedIndex(charComboBox(rs, "sescreenassttechrescode",jcmbbxAsstTechScreenResults,1));
				date = rs.getDate("sescreendecdate");
				if (date != null) {
					jtxtfldScreenDecisionDate.setText(displayf.format(date));
				} else {
					jtxtfldScreenDecisionDate.setText("");
				}
				jcmbbxScreenDecisionCode.setSelectedIndex(disComboBox(rs,"sescreendeccode",jcmbbxScreenDecisionCode,1));
				date = rs.getDate("sereqpermiedate");
				if (date != null) {
					jtxtfldRequestPermissionDate.setText(displayf.format(date));
				} else {
					jtxtfldRequestPermissionDate.setText("");
				}

				date = rs.getDate("sedecisioniedate");
				if (date != null) {
					jtxtfldDecisionDateInitEval.setText(displayf.format(date));
				} else {
					jtxtfldDecisionDateInitEval.setText("");
				}

				jcmbbxDecisionCodeInitEval.setSelectedIndex(charComboBox(rs,"sedecisioniecode",jcmbbxDecisionCodeInitEval,1));

				date = rs.getDate("senoticesentredate");
				if (date != null) {
					jtxtfldReEvalNoticeDate.setText(displayf.format(date));
				} else {
					jtxtfldReEvalNoticeDate.setText("");
				}
				jcmbbxReEvalReason.setSelectedIndex(disComboBox(rs, "sereevalreasoncode",jcmbbxReEvalReason,1));



				String ssn = rs.getString("seevalcoornum");
				oldSSN = ssn;
				if (Permit.equals("RW")) {
					jtxtfldEvalCoordinatorSSAN.setText(formatSSN(ssn));
				}else {
					jtxtfldEvalCoordinatorSSAN.setText(replaceSSNWithName(ssn));
				}

				jtxtfldEvalCoordinatorSSAN.setToolTipText(getEmpName(ssn));
				jcmbbxSurrogateParentNeeded.setSelectedIndex(charComboBox(rs, "sesurparneedcode",jcmbbxSurrogateParentNeeded,1));

				date = rs.getDate("sesurparassigndate");
				if (date != null) {
					jtxtfldSurrogateParentAssignDate.setText(displayf.format(date));
				} else {
					jtxtfldSurrogateParentAssignDate.setText("");
				}
				date = rs.getDate("sesurparenddate");
				if (date != null) {
					jtxtfldSurrogateParentEndDate.setText(displayf.format(date));
				} else {
					jtxtfldSurrogateParentEndDate.setText("");
				}

				toolstr = "Selected";
				val = rs.getInt("seentitlementcode1");
				if (val != 0) {
					int size = lstmdlEntitlements.getSize();
					int [] entitlements = new int[5];
					entitlements[0] = val;
					toolstr += " " + val;
					entitlements[1] = rs.getInt("seentitlementcode2");
					if (entitlements[1] == 0) {
						entitlements[1] = val;
					} else {
						toolstr += ", " + entitlements[1];
					}
					entitlements[2] = rs.getInt("seentitlementcode3");
					if (entitlements[2] == 0) {
						entitlements[2] = val;
					} else {
						toolstr += ", " + entitlements[2];
					}
					entitlements[3] = rs.getInt("seentitlementcode4");
					if (entitlements[3] == 0) {
						entitlements[3] = val;
					} else {
						toolstr += ", " + entitlements[3];
					}
					entitlements[4] = rs.getInt("seentitlementcode5");
					if (entitlements[4] == 0) {
						entitlements[4] = val;
					} else {
						toolstr += ", " + entitlements[4];
					}
					jlstEntitlements.setToolTipText(toolstr);
					setListBox(entitlements, jlstEntitlements, size, 2);
				} else {
					jlstEntitlements.clearSelection();
					jlstEntitlements.setToolTipText("None Selected");
				}

				val = rs.getInt("seextenreasoncode1");
				toolstr = "Selected";
				if (val != 0) {
					int size = lstmdlExtensionReason.getSize();
					int [] exten = new int[4];
					exten[0] = val;
					toolstr += " " + val;
					exten[1] = rs.getInt("seextenreasoncode2");
					if (exten[1] == 0) {
						exten[1] = val;
					} else {
						toolstr += ", " + exten[1];
					}
					exten[2] = rs.getInt("seextenreasoncode3");
					if (exten[2] == 0) {
						exten[2] = val;
					} else {
						toolstr += ", " + exten[2];
					}
					exten[3] = rs.getInt("seextenreasoncode4");
					if (exten[3] == 0) {
						exten[3] = val;
					} else {
						toolstr += ", " + exten[3];
					}
					jlstExtensionReason.setToolTipText(toolstr);
					setListBox(exten, jlstExtensionReason, size, 1);
				} else {
					jlstExtensionReason.clearSelection();
					jlstExtensionReason.setToolTipText("None Selected");
				}

				jcmbbxEvalType.setSelectedIndex(disComboBox(rs,"seevaltypecode",jcmbbxEvalType,1));

				date = rs.getDate("secomprptdisspvdate");
				if (date != null) {
					jtxtfldDateReportToSupervisor.setText(displayf.format(date));
				} else {
					jtxtfldDateReportToSupervisor.setText("");
				}

				date = rs.getDate("seinterparentdate");
				if (date != null) {
					jtxtfldDateParentInterp.setText(displayf.format(date));
				} else {
					jtxtfldDateParentInterp.setText("");
				}

				date = rs.getDate("seinterteachdate");
				if (date != null) {
					jtxtfldDateTeacherInterp.setText(displayf.format(date));
				} else {
					jtxtfldDateTeacherInterp.setText("");
				}

				jcmbbxTransferStudent.setSelectedIndex(disComboBox(rs,"setransstudflag",jcmbbxTransferStudent,1));
				jcmbbxQualifiesDeafBlind.setSelectedIndex(charComboBox(rs, "sequaldeafblindflag",jcmbbxQualifiesDeafBlind,1));
				jcmbbxPrimaryException.setSelectedIndex(disComboBox(rs,"seprimexceptcode",jcmbbxPrimaryException,2));


				val = rs.getInt("sesecexceptcode1");
				toolstr = "Selected";
				if (val != 0) {
					int size = lstmdlSecondaryExceptions.getSize();
					int [] secExcept = new int[6];
					secExcept[0]= val;
					toolstr += " " + val;
					secExcept[1] = rs.getInt("sesecexceptcode2");
					if (secExcept[1] == 0) {
						secExcept[1] = val;
					} else {
						toolstr += ", " + secExcept[1];
					}
					secExcept[2] = rs.getInt("sesecexceptcode3");
					if (secExcept[2] == 0) {
						secExcept[2] = val;
					} else {
						toolstr += ", " + secExcept[2];
					}
					secExcept[3] = rs.getInt("sesecexceptcode4");
					if (secExcept[3] == 0) {
						secExcept[3] = val;
					} else {
						toolstr += ", " + secExcept[3];
					}
					secExcept[4] = rs.getInt("sesecexceptcode5");
					if (secExcept[4] == 0) {
						secExcept[4] = val;
					} else {
						toolstr += ", " + secExcept[4];
					}
					secExcept[5] = rs.getInt("sesecexceptcode6");
					if (secExcept[5] == 0) {
						secExcept[5] = val;
					} else {
						toolstr += ", " + secExcept[5];
					}
					jlstSecondaryExceptions.setToolTipText(toolstr);
					setListBox(secExcept, jlstSecondaryExceptions, size, 2);
				} else {
					jlstSecondaryExceptions.clearSelection();
					jlstSecondaryExceptions.setToolTipText("None Selected");
				}
				val = rs.getInt("semedimpaircode1");
				if (val != 0) {
					int size = lstmdlMedicalImpairments.getSize();
					int [] medImpair = new int[5];
					medImpair[0] = val;
					toolstr = "Selected " + val;
					medImpair[1] = rs.getInt("semedimpaircode2");
					if (medImpair[1] == 0) {
						medImpair[1] = val;
					} else {
						toolstr += ", " + medImpair[1];
					}
					medImpair[2] = rs.getInt("semedimpaircode3");
					if (medImpair[2] == 0) {
						medImpair[2] = val;
					} else {
						toolstr += ", " + medImpair[2];
					}
					medImpair[3] = rs.getInt("semedimpaircode4");
					if (medImpair[3] == 0) {
						medImpair[3] = val;
					} else {
						toolstr += ", " + medImpair[3];
					}
					medImpair[4] = rs.getInt("semedimpaircode5");
					if (medImpair[4] == 0) {
						medImpair[4] = val;
					} else {
						toolstr += ", " + medImpair[4];
					}
					jlstMedicalImpairments.setToolTipText(toolstr);
					setListBox(medImpair, jlstMedicalImpairments, size, 2);
				} else {
					jlstMedicalImpairments.clearSelection();
					jlstMedicalImpairments.setToolTipText("None Selected");
				}
				val = rs.getInt("seindevalpartcode1");
				if (val != 0) {
					int size = lstmdlIEParticipants.getSize();
					int [] evalPart = new int[9];
					evalPart[0] = val;
					toolstr = "Selected " + val;
					evalPart[1] = rs.getInt("seindevalpartcode2");
					if(evalPart[1] == 0){
						evalPart[1] = val;
					} else {
						toolstr += ", "+evalPart[1];
					}
					evalPart[2] = rs.getInt("seindevalpartcode3");
					if(evalPart[2] == 0){
						evalPart[2] = val;
					} else {
						toolstr += ", "+evalPart[2];
					}
					evalPart[3] = rs.getInt("seindevalpartcode4");
					if(evalPart[3] == 0){
						evalPart[3] = val;
					} else {
						toolstr += ", "+evalPart[3];
					}
					evalPart[4] = rs.getInt("seindevalpartcode5");
					if(evalPart[4] == 0){
						evalPart[4] = val;
					} else {
						toolstr += ", "+evalPart[4];
					}
					evalPart[5] = rs.getInt("seindevalpartcode6");
					if(evalPart[5] == 0){
						evalPart[5] = val;
					} else {
						toolstr += ", "+evalPart[5];
					}
					evalPart[6] = rs.getInt("seindevalpartcode7");
					if(evalPart[6] == 0){
						evalPart[6] = val;
					} else {
						toolstr += ", "+evalPart[6];
					}
					evalPart[7] = rs.getInt("seindevalpartcode8");
					if(evalPart[7] == 0){
						evalPart[7] = val;
					} else {
						toolstr += ", "+evalPart[7];
					}
					evalPart[8] = rs.getInt("seindevalpartcode9");
					if(evalPart[8] == 0){
						evalPart[8] = val;
					} else {
						toolstr += ", "+evalPart[8];
					}
					jlstIEParticipants.setToolTipText(toolstr);
					setListBox(evalPart, jlstIEParticipants, size, 2);
				} else {
					jlstIEParticipants.clearSelection();
					jlstIEParticipants.setToolTipText("None Selected");
				}

				jcmbbxIEPType.setSelectedIndex(disComboBox(rs,"seieptypecode",jcmbbxIEPType,1));
				jcmbbxServiceType.setSelectedIndex(disComboBox(rs,"seservtypecode",jcmbbxServiceType,1));


				date = rs.getDate("seiepplccommeetdate");
				if (date != null) {
					jtxtfldIEPMeetDate.setText(displayf.format(date));
				} else {
					jtxtfldIEPMeetDate.setText("");
				}

				jcmbbxCurrentGradePlacement.setSelectedIndex(disComboBox(rs,"securgrade",jcmbbxCurrentGradePlacement,2));
				jcmbbxEnrollmentStatus.setSelectedIndex(disComboBox(rs,"seenrollstatcode",jcmbbxEnrollmentStatus,1));
				jcmbbxPlacementDetermination.setSelectedIndex(disComboBox(rs,"seplacesrvdetermcode",jcmbbxPlacementDetermination,2));
				jcmbbxComBasedServices.setSelectedIndex(charComboBox(rs,"secombasedsrv",jcmbbxComBasedServices,1));
				jcmbbxParentalDecisionPlacement.setSelectedIndex(charComboBox(rs,"separdeciepplccode",jcmbbxParentalDecisionPlacement,1));

				date = rs.getDate("separsignplcdate");
				if (date != null) {
					jtxtfldParentSignsPlacementDate.setText(displayf.format(date));
				} else {
					jtxtfldParentSignsPlacementDate.setText("");
				}
				date = rs.getDate("seihpdate");
				if (date != null) {
					jtxtfldIHPDate.setText(displayf.format(date));
				} else {
					jtxtfldIHPDate.setText("");
				}

				date = rs.getDate("sebehaviordate");
				if (date != null) {
					jtxtfldBehaviorDate.setText(displayf.format(date));
				} else {
					jtxtfldBehaviorDate.setText("");
				}

				jcmbbxCurrentHomeBaseSchool.setSelectedIndex(disComboBox(rs,"securhomebasesch",jcmbbxCurrentHomeBaseSchool,3));

				String oschool = rs.getString("seotherschattcode");
				if (oschool != null) {
					jtxtfldOtherSchoolAttending.setText(oschool);
				} else {
					jtxtfldOtherSchoolAttending.setText("");
				}

				val = rs.getInt("seieptypeservcode1");
				if (val != 0) {
					int size = lstmdlIEPServices.getSize();
					int [] iepServ = new int[6];
					iepServ[0] = val;
					toolstr = "Selected " + val;
					iepServ[1] = rs.getInt("seieptypeservcode2");
					if(iepServ[1] == 0){
						iepServ[1] = val;
					} else {
						toolstr += ", "+iepServ[1];
					}
					iepServ[2] = rs.getInt("seieptypeservcode3");
					if(iepServ[2] == 0){
						iepServ[2] = val;
					} else {
						toolstr += ", "+iepServ[2];
					}
					iepServ[3] = rs.getInt("seieptypeservcode4");
					if(iepServ[3] == 0){
						iepServ[3] = val;
					} else {
						toolstr += ", "+iepServ[3];
					}
					iepServ[4] = rs.getInt("seieptypeservcode5");
					if(iepServ[4] == 0){
						iepServ[4] = val;
					} else {
						toolstr += ", "+iepServ[4];
					}
					iepServ[5] = rs.getInt("seieptypeservcode6");
					if(iepServ[5] == 0){
						iepServ[5] = val;
					} else {
						toolstr += ", "+iepServ[5];
					}
					jlstIEPServices.setToolTipText(toolstr);
					setListBox(iepServ, jlstIEPServices, size, 2);
				} else {
					jlstIEPServices.clearSelection();
					jlstIEPServices.setToolTipText("None Selected");
				}

				val = rs.getInt("setest1");
				if (val != 0) {
					int size = lstmdlTesting.getSize();
					int [] iepTest = new int[11];
					iepTest[0] = val;
					toolstr = "Selected " + val;
					iepTest[1] = rs.getInt("setest2");
					if (iepTest[1] == 0) {
						iepTest[1] = val;
					} else {
						toolstr += ", " + iepTest[1];
					}
					iepTest[2] = rs.getInt("setest3");
					if (iepTest[2] == 0) {
						iepTest[2] = val;
					} else {
						toolstr += ", " + iepTest[2];
					}
					iepTest[3] = rs.getInt("setest4");
					if (iepTest[3] == 0) {
						iepTest[3] = val;
					} else {
						toolstr += ", " + iepTest[3];
					}
					iepTest[4] = rs.getInt("setest5");
					if (iepTest[4] == 0) {
						iepTest[4] = val;
					} else {
						toolstr += ", " + iepTest[4];
					}
					iepTest[5] = rs.getInt("setest6");
					if (iepTest[5] == 0) {
						iepTest[5] = val;
					} else {
						toolstr += ", " + iepTest[5];
					}
					iepTest[6] = rs.getInt("setest7");
					if (iepTest[6] == 0) {
						iepTest[6] = val;
					} else {
						toolstr += ", " + iepTest[6];
					}
					iepTest[7] = rs.getInt("setest8");
					if (iepTest[7] == 0) {
						iepTest[7] = val;
					} else {
						toolstr += ", " + iepTest[7];
					}
					iepTest[8] = rs.getInt("setest9");
					if (iepTest[8] == 0) {
						iepTest[8] = val;
					} else {
						toolstr += ", " + iepTest[8];
					}
					iepTest[9] = rs.getInt("setest10");
					if (iepTest[9] == 0) {
						iepTest[9] = val;
					} else {
						toolstr += ", " + iepTest[9];
					}
					iepTest[10] = rs.getInt("setest11");
					if (iepTest[10] == 0) {
						iepTest[10] = val;
					} else {
						toolstr += ", " + iepTest[10];
					}
					jlstTesting.setToolTipText(toolstr);
					setListBox(iepTest, jlstTesting, size, 2);
				} else {
					jlstTesting.clearSelection();
					jlstTesting.setToolTipText("None Selected");
				}

				val = rs.getInt("seiepplccompartcode1");
				if (val != 0) {
					int size = lstmdlIEPParticipants.getSize();
					int [] iepPart = new int[6];
					iepPart[0] = val;
					toolstr = "Selected " + val;
					iepPart[1] = rs.getInt("seiepplccompartcode2");
					if(iepPart[1] == 0){
						iepPart[1] = val;
					} else {
						toolstr += ", "+iepPart[1] ;
					}
					iepPart[2] = rs.getInt("seiepplccompartcode3");
					if(iepPart[2] == 0){
						iepPart[2] = val;
					} else {
						toolstr += ", "+iepPart[2] ;
					}
					iepPart[3] = rs.getInt("seiepplccompartcode4");
					if(iepPart[3] == 0){
						iepPart[3] = val;
					} else {
						toolstr += ", "+iepPart[3] ;
					}
					iepPart[4] = rs.getInt("seiepplccompartcode5");
					if(iepPart[4] == 0){
						iepPart[4] = val;
					} else {
						toolstr += ", "+iepPart[4] ;
					}
					iepPart[5] = rs.getInt("seiepplccompartcode6");
					if(iepPart[5] == 0){
						iepPart[5] = val;
					} else {
						toolstr += ", "+iepPart[5] ;
					}
					jlstIEPParticipants.setToolTipText(toolstr);
					setListBox(iepPart, jlstIEPParticipants, size, 1);
				} else {
					jlstIEPParticipants.clearSelection();
					jlstIEPParticipants.setToolTipText("None Selected");
				}

				jcmbbxAssessmentProgram.setSelectedIndex(disComboBox(rs,"seassesscode",jcmbbxAssessmentProgram,2));
				jcmbbxAssessmentGradeR.setSelectedIndex(disComboBox(rs,"seassessgrader", jcmbbxAssessmentGradeR,2));
				jcmbbxAssessmentGradeM.setSelectedIndex(disComboBox(rs,"seassessgradem",jcmbbxAssessmentGradeM,2));

				if (rs.getFloat("seiepfreqm") != 0) {
					jtxtfldIEPFreqMins.setText(rs.getString("seiepfreqm"));
				} else {
					jtxtfldIEPFreqMins.setText("");
				}

				jcmbbxIEPFreqDays.setSelectedIndex(disComboBox(rs,"seiepfreqd",jcmbbxIEPFreqDays,1));
				date = rs.getDate("seservstartdate");
				if (date != null) {
					jtxtfldInstrServiceStartDate.setText(displayf.format(date));
				} else {
					jtxtfldInstrServiceStartDate.setText("");
				}
				jcmbbxSEServiceModel.setSelectedIndex(disComboBox(rs,"sespecservmodelcode",jcmbbxSEServiceModel,1));
				jcmbbxInstrServiceAgency.setSelectedIndex(disComboBox(rs,"seservagencycode",jcmbbxInstrServiceAgency,2));
				date = rs.getDate("seservplandate");
				if (date != null) {
					jtxtfldServPlanDate.setText(displayf.format(date));
				} else {
					jtxtfldServPlanDate.setText("");
				}
				jcmbbxServPlanPlacement.setSelectedIndex(disComboBox(rs,"seservplanplace",jcmbbxServPlanPlacement,2));

				ssn = rs.getString("sespecteachiepnum");

				if (Permit.equals("RW")) {
					jtxtfldIEPTeacherSSAN.setText(formatSSN(ssn));
				} else {
					jtxtfldIEPTeacherSSAN.setText(replaceSSNWithName(ssn));
				}
				jtxtfldIEPTeacherSSAN.setToolTipText(getEmpName(ssn));
				date = rs.getDate("seservtermdate");
				if (date != null) {
					jtxtfldInstrServiceEndedDate.setText(displayf.format(date));
				} else {
					jtxtfldInstrServiceEndedDate.setText("");
				}

				jcmbbxInstrTerminationReason.setSelectedIndex(disComboBox(rs,"seservtermcode",jcmbbxInstrTerminationReason,1));
				ssn = rs.getString("sespecteachnum1");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher1.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher1.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher1.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum2");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher2.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher2.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher2.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum3");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher3.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher3.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher3.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum4");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher4.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher4.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher4.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum5");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher5.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher5.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher5.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum6");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher6.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher6.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher6.setToolTipText(getEmpName(ssn));
				ssn = rs.getString("sespecteachnum7");
				if (Permit.equals("RW")) {
					jtxtfldSpecialEdTeacher7.setText(formatSSN(ssn));
				} else {
					jtxtfldSpecialEdTeacher7.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSpecialEdTeacher7.setToolTipText(getEmpName(ssn));
				jcmbbxCertofAchieve.setSelectedIndex(charComboBox(rs,"secertachieveflag",jcmbbxCertofAchieve,1));

				date = rs.getDate("seprogexitdate");
				if (date != null) {
					jtxtfldSEExitDate.setText(displayf.format(date));
				} else {
					jtxtfldSEExitDate.setText("");
				}
				jcmbbxSEExitReason.setSelectedIndex(disComboBox(rs,"sespprogexitcode",jcmbbxSEExitReason,2));
				String stval = rs.getString("seexitstatuscode1");
				if (stval != null) {
					int size = lstmdlSEExitStatus.getSize();
					String [] exitStat = new String[3];
					exitStat[0] = stval;
					toolstr = "Selected " + stval;
					exitStat[1] = rs.getString("seexitstatuscode2");
					if(exitStat[1] == null){
						exitStat[1] = stval;
					} else {
						toolstr += ", " + exitStat[1];
					}
					exitStat[2] = rs.getString("seexitstatuscode3");
					if(exitStat[2] == null){
						exitStat[2] = stval;
					} else {
						toolstr += ", " + exitStat[2];
					}
					jlstSEExitStatus.setToolTipText(toolstr);
					setListBox(exitStat, jlstSEExitStatus, size, 2);
				} else {
					jlstSEExitStatus.clearSelection();
					jlstSEExitStatus.setToolTipText("None Selected");
				}


// release of jurisdiction flag

				String temp = rs.getString("sereleasejurisdiction");

				if (temp == null) {
					temp = "";
					jcboxRelease.setSelected(false);
				}
				if (temp.equals("Y")) {
					jcboxRelease.setSelected(true);
				} else {
					jcboxRelease.setSelected(false);
				}

// Do released info
				temp = rs.getString("sereleased");
				if (temp == null) {
					temp = "";
					jlblJurisdictionReleasedDate.setText("");
				}

				if (temp.equals("Y")) {
					jlblJurisdictionReleasedDate.setText(rs.getString("setransmitdate"));
				} else {

					jlblJurisdictionReleasedDate.setText("");

				}

				String tempReleased = rs.getString("sereleased");
				if (tempReleased == null) {
					tempReleased = "";
				} else {
					tempReleased = tempReleased.trim();
				}

				if (tempReleased.equals("")) {
					stval = sponsorCode;
					if (stval == null) {
						stval = "";
					} else {
						stval = stval.trim();
					}
					if (!stval.equals("")) {
						int dbvalue = Integer.parseInt(stval);
						jtxtfldSchoolJurisdiction.setText(getArrayValue(dbvalue, schoolJurisChoice, 3));
					} else {
						jtxtfldSchoolJurisdiction.setText("");
					}
				} else {
					jtxtfldSchoolJurisdiction.setText("000");
				}

				jcmbbxSupServicesProvided1.setSelectedIndex(disComboBox(rs,"sesupspservcode1",jcmbbxSupServicesProvided1,2));
				jtxtfldSupServProviderSSAN1.setText(formatSSN(rs.getString("sesupservprovnum1")));
				jcmbbxSupServProviderCat1.setSelectedIndex(disComboBox(rs,"sesupservprovcode1",jcmbbxSupServProviderCat1,2));

//1
				jcmbbxSupServicesProvided1.setSelectedIndex(disComboBox(rs,"sesupspservcode1",jcmbbxSupServicesProvided1,2));
				ssn = rs.getString("sesupservprovnum1");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN1.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN1.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN1.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat1.setSelectedIndex(disComboBox(rs,"sesupservprovcode1",jcmbbxSupServProviderCat1,2));
				jcmbbxSupServCat1.setSelectedIndex(disComboBox(rs,"seservcatcode1",jcmbbxSupServCat1,1));
				jcmbbxSupServDeliveryOpt1.setSelectedIndex(disComboBox(rs,"sesupservdelvopt1",jcmbbxSupServDeliveryOpt1,1));
				jcmbbxSupServAgency1.setSelectedIndex(disComboBox(rs,"sesupservagencycode1",jcmbbxSupServAgency1,2));

				date = rs.getDate("sesupservstartdate1");
				if (date != null) {
					jtxtfldSupServStartDate1.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate1.setText("");
				}
				date = rs.getDate("sesupservtermdate1");
				if (date != null) {
					jtxtfldSupServEndDate1.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate1.setText("");
				}

				jcmbbxSupServEndReason1.setSelectedIndex(disComboBox(rs,"sesupservtermcode1",jcmbbxSupServEndReason1,1));

				jcmbbxSupServFreqD1.setSelectedIndex(disComboBox(rs, "sesupservfreqd1",jcmbbxSupServFreqD1,1));
				if (rs.getFloat("sesupservfreqm1") != 0) {
					jtxtfldSupServFreqM1.setText(rs.getString("sesupservfreqm1"));
				} else {
					jtxtfldSupServFreqM1.setText("");
				}

// ESYP service frequencies

				jcmbbxESYPServicesFreqD1.setSelectedIndex(disComboBox(rs,"seesypfreqd1",jcmbbxESYPServicesFreqD1,1));

				if (rs.getFloat("seesypfreqm1") != 0) {
					jtxtfldESYPServicesFreqM1.setText(rs.getString("seesypfreqm1"));
				} else {
					jtxtfldESYPServicesFreqM1.setText("");
				}

				jcmbbxESYPServicesFreqD2.setSelectedIndex(disComboBox(rs,"seesypfreqd2",jcmbbxESYPServicesFreqD2,1));

				if (rs.getFloat("seesypfreqm2") != 0) {
					jtxtfldESYPServicesFreqM2.setText(rs.getString("seesypfreqm2"));
				} else {
					jtxtfldESYPServicesFreqM2.setText("");
				}

				jcmbbxESYPServicesFreqD3.setSelectedIndex(disComboBox(rs,"seesypfreqd3",jcmbbxESYPServicesFreqD3,1));

				if (rs.getFloat("seesypfreqm3") != 0) {
					jtxtfldESYPServicesFreqM3.setText(rs.getString("seesypfreqm3"));
				} else {
					jtxtfldESYPServicesFreqM3.setText("");
				}

				jcmbbxESYPServicesFreqD4.setSelectedIndex(disComboBox(rs,"seesypfreqd4",jcmbbxESYPServicesFreqD4,1));

				if (rs.getFloat("seesypfreqm4") != 0) {
					jtxtfldESYPServicesFreqM4.setText(rs.getString("seesypfreqm4"));
				} else {
					jtxtfldESYPServicesFreqM4.setText("");
				}

				jcmbbxESYPServicesFreqD5.setSelectedIndex(disComboBox(rs,"seesypfreqd5",jcmbbxESYPServicesFreqD5,1));

				if (rs.getFloat("seesypfreqm5") != 0) {
					jtxtfldESYPServicesFreqM5.setText(rs.getString("seesypfreqm5"));
				} else {
					jtxtfldESYPServicesFreqM5.setText("");
				}

				jcmbbxESYPServicesFreqD6.setSelectedIndex(disComboBox(rs,"seesypfreqd6",jcmbbxESYPServicesFreqD6,1));

				if (rs.getFloat("seesypfreqm6") != 0) {
					jtxtfldESYPServicesFreqM6.setText(rs.getString("seesypfreqm6"));
				} else {
					jtxtfldESYPServicesFreqM6.setText("");
				}

//2

				jcmbbxSupServicesProvided2.setSelectedIndex(disComboBox(rs,"sesupspservcode2",jcmbbxSupServicesProvided2,2));
				jcmbbxSupServCat1.setSelectedIndex(disComboBox(rs,"seservcatcode1",jcmbbxSupServCat1,1));
				jcmbbxSupServDeliveryOpt1.setSelectedIndex(disComboBox(rs,"sesupservdelvopt1",jcmbbxSupServDeliveryOpt1,1));
				jcmbbxSupServAgency1.setSelectedIndex(disComboBox(rs,"sesupservagencycode1",jcmbbxSupServAgency1,2));

				jcmbbxSupServicesProvided2.setSelectedIndex(disComboBox(rs,"sesupspservcode2",jcmbbxSupServicesProvided2,2));

				ssn = rs.getString("sesupservprovnum2");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN2.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN2.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN2.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat2.setSelectedIndex(disComboBox(rs,"sesupservprovcode2",jcmbbxSupServProviderCat2,2));
				jcmbbxSupServCat2.setSelectedIndex(disComboBox(rs,"seservcatcode2",jcmbbxSupServCat2,1));
				jcmbbxSupServDeliveryOpt2.setSelectedIndex(disComboBox(rs,"sesupservdelvopt2",jcmbbxSupServDeliveryOpt2,1));
				jcmbbxSupServAgency2.setSelectedIndex(disComboBox(rs,"sesupservagencycode2",jcmbbxSupServAgency2,2));
				date = rs.getDate("sesupservstartdate2");
				if (date != null) {
					jtxtfldSupServStartDate2.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate2.setText("");
				}
				date = rs.getDate("sesupservtermdate2");
				if (date != null) {
					jtxtfldSupServEndDate2.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate2.setText("");
				}

				jcmbbxSupServEndReason2.setSelectedIndex(disComboBox(rs,"sesupservtermcode2",jcmbbxSupServEndReason2,1));

				jcmbbxSupServFreqD2.setSelectedIndex(disComboBox(rs,"sesupservfreqd2",jcmbbxSupServFreqD2,1));

				if (rs.getFloat("sesupservfreqm2") != 0) {
					jtxtfldSupServFreqM2.setText(rs.getString("sesupservfreqm2"));
				} else {
					jtxtfldSupServFreqM2.setText("");
				}

//3

				jcmbbxSupServicesProvided3.setSelectedIndex(disComboBox(rs,"sesupspservcode3",jcmbbxSupServicesProvided3,2));

				ssn = rs.getString("sesupservprovnum3");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN3.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN3.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN3.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat3.setSelectedIndex(disComboBox(rs,"sesupservprovcode3",jcmbbxSupServProviderCat3,2));
				jcmbbxSupServCat3.setSelectedIndex(disComboBox(rs,"seservcatcode3",jcmbbxSupServCat3,1));
				jcmbbxSupServDeliveryOpt3.setSelectedIndex(disComboBox(rs,"sesupservdelvopt3",jcmbbxSupServDeliveryOpt3,1));
				jcmbbxSupServAgency3.setSelectedIndex(disComboBox(rs,"sesupservagencycode3",jcmbbxSupServAgency3,2));
				date = rs.getDate("sesupservstartdate3");
				if (date != null) {
					jtxtfldSupServStartDate3.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate3.setText("");
				}
				date = rs. getDate("sesupservtermdate3");
				if (date != null) {
					jtxtfldSupServEndDate3.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate3.setText("");
				}

				jcmbbxSupServEndReason3.setSelectedIndex(disComboBox(rs,"sesupservtermcode3",jcmbbxSupServEndReason3,1));
				jcmbbxSupServFreqD3.setSelectedIndex(disComboBox(rs,"sesupservfreqd3",jcmbbxSupServFreqD3,1));

				if (rs.getFloat("sesupservfreqm3") != 0) {
					jtxtfldSupServFreqM3.setText(rs.getString("sesupservfreqm3"));
				} else {
					jtxtfldSupServFreqM3.setText("");
				}

//4

				jcmbbxSupServicesProvided4.setSelectedIndex(disComboBox(rs,"sesupspservcode4",jcmbbxSupServicesProvided4,2));

				ssn = rs.getString("sesupservprovnum4");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN4.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN4.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN4.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat4.setSelectedIndex(disComboBox(rs,"sesupservprovcode4",jcmbbxSupServProviderCat4,2));
				jcmbbxSupServCat4.setSelectedIndex(disComboBox(rs,"seservcatcode4",jcmbbxSupServCat4,1));
				jcmbbxSupServDeliveryOpt4.setSelectedIndex(disComboBox(rs,"sesupservdelvopt4",jcmbbxSupServDeliveryOpt4,1));
				jcmbbxSupServAgency4.setSelectedIndex(disComboBox(rs,"sesupservagencycode4",jcmbbxSupServAgency4,2));

				date = rs.getDate("sesupservstartdate4");
				if (date != null) {
					jtxtfldSupServStartDate4.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate4.setText("");
				}

				date = rs.getDate("sesupservtermdate4");
				if (date != null) {
					jtxtfldSupServEndDate4.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate4.setText("");
				}

				jcmbbxSupServEndReason4.setSelectedIndex(disComboBox(rs,"sesupservtermcode4",jcmbbxSupServEndReason4,1));

				jcmbbxSupServFreqD4.setSelectedIndex(disComboBox(rs,"sesupservfreqd4",jcmbbxSupServFreqD4,1));

				if (rs.getFloat("sesupservfreqm4") != 0) {
					jtxtfldSupServFreqM4.setText(rs.getString("sesupservfreqm4"));
				} else {
					jtxtfldSupServFreqM4.setText("");
				}

//5

				jcmbbxSupServicesProvided5.setSelectedIndex(disComboBox(rs,"sesupspservcode5",jcmbbxSupServicesProvided5,2));

				ssn = rs.getString("sesupservprovnum5");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN5.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN5.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN5.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat5.setSelectedIndex(disComboBox(rs,"sesupservprovcode5",jcmbbxSupServProviderCat5,2));
				jcmbbxSupServCat5.setSelectedIndex(disComboBox(rs,"seservcatcode5",jcmbbxSupServCat5,1));
				jcmbbxSupServDeliveryOpt5.setSelectedIndex(disComboBox(rs,"sesupservdelvopt5",jcmbbxSupServDeliveryOpt5,1));
				jcmbbxSupServAgency5.setSelectedIndex(disComboBox(rs,"sesupservagencycode5",jcmbbxSupServAgency5,2));

				date = rs.getDate("sesupservstartdate5");
				if (date != null) {
					jtxtfldSupServStartDate5.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate5.setText("");
				}

				date = rs.getDate("sesupservtermdate5");
				if (date != null) {
					jtxtfldSupServEndDate5.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate5.setText("");
				}

				jcmbbxSupServEndReason5.setSelectedIndex(disComboBox(rs,"sesupservtermcode5",jcmbbxSupServEndReason5,1));
				jcmbbxSupServFreqD5.setSelectedIndex(disComboBox(rs,"sesupservfreqd5",jcmbbxSupServFreqD5,1));

				if (rs.getFloat("sesupservfreqm5") != 0) {
					jtxtfldSupServFreqM5.setText(rs.getString("sesupservfreqm5"));
				} else {
					jtxtfldSupServFreqM5.setText("");
				}

//6

				jcmbbxSupServicesProvided6.setSelectedIndex(disComboBox(rs,"sesupspservcode6",jcmbbxSupServicesProvided6,2));

				ssn = rs.getString("sesupservprovnum6");
				if (Permit.equals("RW")) {
					jtxtfldSupServProviderSSAN6.setText(formatSSN(ssn));
				} else {
					jtxtfldSupServProviderSSAN6.setText(replaceSSNWithName(ssn));
				}
				jtxtfldSupServProviderSSAN6.setToolTipText(getEmpName(ssn));
				jcmbbxSupServProviderCat6.setSelectedIndex(disComboBox(rs,"sesupservprovcode6",jcmbbxSupServProviderCat6,2));
				jcmbbxSupServCat6.setSelectedIndex(disComboBox(rs,"seservcatcode6",jcmbbxSupServCat6,1));
				jcmbbxSupServDeliveryOpt6.setSelectedIndex(disComboBox(rs,"sesupservdelvopt6",jcmbbxSupServDeliveryOpt6,1));
				jcmbbxSupServAgency6.setSelectedIndex(disComboBox(rs,"sesupservagencycode6",jcmbbxSupServAgency6,2));

				date = rs.getDate("sesupservstartdate6");
				if (date != null) {
					jtxtfldSupServStartDate6.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate6.setText("");
				}

				date = rs.getDate("sesupservtermdate6");
				if (date != null) {
					jtxtfldSupServEndDate6.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate6.setText("");
				}

				jcmbbxSupServEndReason6.setSelectedIndex(disComboBox(rs,"sesupservtermcode6",jcmbbxSupServEndReason6,1));
				jcmbbxSupServFreqD6.setSelectedIndex(disComboBox(rs,"sesupservfreqd6",jcmbbxSupServFreqD6,1));

				if (rs.getInt("sesupservfreqm6") != 0) {
					jtxtfldSupServFreqM6.setText(rs.getString("sesupservfreqm6"));
				} else {
					jtxtfldSupServFreqM6.setText("");
				}

				jcmbbxSupServProviderCat6.setSelectedIndex(disComboBox(rs,"sesupservprovcode6",jcmbbxSupServProviderCat6,2));
				jcmbbxSupServCat6.setSelectedIndex(disComboBox(rs,"seservcatcode6",jcmbbxSupServCat6,1));
				jcmbbxSupServDeliveryOpt6.setSelectedIndex(disComboBox(rs,"sesupservdelvopt6",jcmbbxSupServDeliveryOpt6,1));
				jcmbbxSupServAgency6.setSelectedIndex(disComboBox(rs,"sesupservagencycode6",jcmbbxSupServAgency6,2));

				date = rs.getDate("sesupservstartdate6");
				if (date != null) {
					jtxtfldSupServStartDate6.setText(displayf.format(date));
				} else {
					jtxtfldSupServStartDate6.setText("");
				}

				date = rs.getDate("sesupservtermdate6");
				if (date != null) {
					jtxtfldSupServEndDate6.setText(displayf.format(date));
				} else {
					jtxtfldSupServEndDate6.setText("");
				}

				jcmbbxSupServEndReason6.setSelectedIndex(disComboBox(rs,"sesupservtermcode6",jcmbbxSupServEndReason6,1));
				jcmbbxSupServFreqD6.setSelectedIndex(disComboBox(rs,"sesupservfreqd6",jcmbbxSupServFreqD6,1));

				if (rs.getFloat("sesupservfreqm6") != 0) {
					jtxtfldSupServFreqM6.setText(rs.getString("sesupservfreqm6"));
				} else {
					jtxtfldSupServFreqM6.setText("");
				}

				date = rs.getDate("seesypscreendecdate");
				if (date != null) {
					jtxtfldESYPScreenDate.setText(displayf.format(date));
				} else {
					jtxtfldESYPScreenDate.setText("");
				}
				jcmbbxESYPReferral.setSelectedIndex(disComboBox(rs,"seesypieprefercode",jcmbbxESYPReferral,1));
				date = rs.getDate("seesypiepmeetdate");
				if (date != null) {
					jtxtfldESYPMeetDate.setText(displayf.format(date));
				} else {
					jtxtfldESYPMeetDate.setText("");
				}
				jcmbbxESYPDecision.setSelectedIndex(disComboBox(rs,"seesypiepdeccode",jcmbbxESYPDecision,1));

				String sval = rs.getString("seesypeligcritcode1");
				if (sval != null) {
					int size = lstmdlESYPEligibility.getSize();
					String [] esypElig = new String[5];
					esypElig[0] = sval;
					toolstr = "Selected " + sval;
					if (rs.getString("seesypeligcritcode2") != null) {
						esypElig[1] = rs.getString("seesypeligcritcode2");
						toolstr += esypElig[1];
					} else {
						esypElig[1] = sval;
					}
					if (rs.getString("seesypeligcritcode3") != null) {
						esypElig[2] = rs.getString("seesypeligcritcode3");
						toolstr += esypElig[2];
					} else {
						esypElig[2] = sval;
					}
					if (rs.getString("seesypeligcritcode4") != null) {
						esypElig[3] = rs.getString("seesypeligcritcode4");
						toolstr += esypElig[3];
					} else {
						esypElig[3] = sval;
					}
					if (rs.getString("seesypeligcritcode5") != null) {
						esypElig[4] = rs.getString("seesypeligcritcode5");
						toolstr += esypElig[4];
					} else {
						esypElig[4] = sval;
					}
					jlstESYPEligibility.setToolTipText(toolstr);
					setListBox(esypElig, jlstESYPEligibility, size, 1);
				} else {
					jlstESYPEligibility.clearSelection();
					jlstESYPEligibility.setToolTipText("None Selected");
				}


				jcmbbxESYPTransportation.setSelectedIndex(disComboBox(rs,"seesyptranscode",jcmbbxESYPTransportation,1));
				jcmbbxESYPExitReason.setSelectedIndex(disComboBox(rs,"seesypprcompexitreascode",jcmbbxESYPExitReason,2));

// primary setting

				jcmbbxESYPSetting1.setSelectedIndex(disComboBox(rs,"seesypsettingcode1",jcmbbxESYPSetting1,2));

				sval = rs.getString("seesypsettingcode2");
				if (sval != null) {
					int size = lstmdlESYPAddSettings.getSize();
					String [] esypSet = new String[2];
					esypSet[0] = sval;
					toolstr = "Selected " + sval;
					if (rs.getString("seesypsettingcode2") != null) {
						esypSet[1] = rs.getString("seesypsettingcode2");
						toolstr += ", " + esypSet[1];
					} else {
						esypSet[1] = sval;
					}
					if (rs.getString("seesypsettingcode3") != null) {
						esypSet[1] = rs.getString("seesypsettingcode3");
						toolstr += ", " + esypSet[1] ;
					} else {
						esypSet[1] = sval;
					}
					jlstESYPAddSettings.setToolTipText(toolstr);
					setListBox(esypSet, jlstESYPAddSettings, size, 2);
				} else {
					jlstESYPAddSettings.clearSelection();
					jlstESYPAddSettings.setToolTipText("None Selected");
				}

				date = rs.getDate("seesypservbegdate");
				if (date != null) {
					jtxtfldESYPStartService.setText(displayf.format(date));
				} else {
					jtxtfldESYPStartService.setText("");
				}

				date = rs.getDate("seesypservenddate");
				if (date != null) {
					jtxtfldESYPEndService.setText(displayf.format(date));
				} else {
					jtxtfldESYPEndService.setText("");
				}

				if (rs.getInt("seesypregresrecspeccnt") != 0) {
					jtxtfldESYPRegressionSpecified.setText(rs.getString("seesypregresrecspeccnt"));
					jtxtfldESYPRegressionMet.setText(rs.getString("seesypregresrecmetcnt"));
				} else {
					jtxtfldESYPRegressionSpecified.setText("");
					jtxtfldESYPRegressionMet.setText("");
				}

				jcmbbxESYPCompOne.setSelectedIndex(charComboBox(rs,"seesypcritptoneflag",jcmbbxESYPCompOne,1));

				if (rs.getInt("seesypcritptthreespeccnt") != 0) {
					jtxtfldESYPCompThreeSpecified.setText(rs.getString("seesypcritptthreespeccnt"));
					jtxtfldESYPCompThreeMet.setText(rs.getString("seesypcritptthreemetcnt"));
				} else {
					jtxtfldESYPCompThreeSpecified.setText("");
					jtxtfldESYPCompThreeMet.setText("");
				}

				jcmbbxESYPSelfInjuriousBehavior.setSelectedIndex(charComboBox(rs,"seesypselfinjbehavflag",jcmbbxESYPSelfInjuriousBehavior,1));


				jcmbbxESYPEmployment.setSelectedIndex(charComboBox(rs,"seesyppaidemployflag",jcmbbxESYPEmployment,1));


				if (rs.getInt("seesyptransspeccnt") != 0) {
					jtxtfldESYPTransitionSpecified.setText(rs.getString("seesyptransspeccnt"));
					jtxtfldESYPTransitionMet.setText(rs.getString("seesyptransmetcnt"));
				} else {
					jtxtfldESYPTransitionSpecified.setText("");
					jtxtfldESYPTransitionMet.setText("");
				}

				if (rs.getInt("seesypexcessabsspeccnt") != 0) {
					jtxtfldESYPExcessAbsSpecified.setText(rs.getString("seesypexcessabsspeccnt"));
					jtxtfldESYPExcessAbsMastered.setText(rs.getString("seesypexcessabsmetcnt"));
				} else {
					jtxtfldESYPExcessAbsSpecified.setText("");
					jtxtfldESYPExcessAbsMastered.setText("");
				}

				if (rs.getInt("seesyplateentryspeccnt") != 0) {
					jtxtfldESYPLateEntrySpecified.setText(rs.getString("seesyplateentryspeccnt"));
					jtxtfldESYPLateEntryMet.setText(rs.getString("seesyplateentrymetcnt"));
				} else {
					jtxtfldESYPLateEntrySpecified.setText("");
					jtxtfldESYPLateEntryMet.setText("");
				}

				if (rs.getInt("seesypextencircspeccnt") != 0) {
					jtxtfldESYPExtenCircumSpecified.setText(rs.getString("seesypextencircspeccnt"));
					jtxtfldESYPExtenCircumMet.setText(rs.getString("seesypextencircmetcnt"));
				} else {
					jtxtfldESYPExtenCircumSpecified.setText("");
					jtxtfldESYPExtenCircumMet.setText("");
				}

//1

				jcmbbxESYPServiceProvided1.setSelectedIndex(disComboBox(rs,"seesypservprovdcode1",jcmbbxESYPServiceProvided1,2));
				jcmbbxESYPServProvider1.setSelectedIndex(disComboBox(rs,"seesypservprovrcode1",jcmbbxESYPServProvider1,2));

				ssn = rs.getString("seesypservprovrssn1");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN1.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN1.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN1.setToolTipText(getEmpName(ssn));

//2

				jcmbbxESYPServiceProvided2.setSelectedIndex(disComboBox(rs,"seesypservprovdcode2",jcmbbxESYPServiceProvided2,2));
				jcmbbxESYPServProvider2.setSelectedIndex(disComboBox(rs,"seesypservprovrcode2",jcmbbxESYPServProvider2,2));

				ssn = rs.getString("seesypservprovrssn2");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN2.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN2.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN2.setToolTipText(getEmpName(ssn));

//3

				jcmbbxESYPServiceProvided3.setSelectedIndex(disComboBox(rs,"seesypservprovdcode3",jcmbbxESYPServiceProvided3,2));
				jcmbbxESYPServProvider3.setSelectedIndex(disComboBox(rs,"seesypservprovrcode3",jcmbbxESYPServProvider3,2));

				ssn = rs.getString("seesypservprovrssn3");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN3.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN3.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN3.setToolTipText(getEmpName(ssn));

//4

				jcmbbxESYPServiceProvided4.setSelectedIndex(disComboBox(rs,"seesypservprovdcode4",jcmbbxESYPServiceProvided4,2));
				jcmbbxESYPServProvider4.setSelectedIndex(disComboBox(rs,"seesypservprovrcode4",jcmbbxESYPServProvider4,2));

				ssn = rs.getString("seesypservprovrssn4");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN4.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN4.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN4.setToolTipText(getEmpName(ssn));

//5

				jcmbbxESYPServiceProvided5.setSelectedIndex(disComboBox(rs,"seesypservprovdcode5",jcmbbxESYPServiceProvided5,2));
				jcmbbxESYPServProvider5.setSelectedIndex(disComboBox(rs,"seesypservprovrcode5",jcmbbxESYPServProvider5,2));
				ssn = rs.getString("seesypservprovrssn5");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN5.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN5.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN5.setToolTipText(getEmpName(ssn));

//6

				jcmbbxESYPServiceProvided6.setSelectedIndex(disComboBox(rs,"seesypservprovdcode6",jcmbbxESYPServiceProvided6,2));

				jcmbbxESYPServProvider6.setSelectedIndex(disComboBox(rs,"seesypservprovrcode6",jcmbbxESYPServProvider6,2));
				ssn = rs.getString("seesypservprovrssn6");
				if (Permit.equals("RW")) {
					jtxtfldESYPProviderSSAN6.setText(formatSSN(ssn));
				} else {
					jtxtfldESYPProviderSSAN6.setText(replaceSSNWithName(ssn));
				}
				jtxtfldESYPProviderSSAN6.setToolTipText(getEmpName(ssn));

//User fields

				jcmbbxUserField1.setSelectedIndex(disComboBox(rs,"seuserfield1",jcmbbxUserField1,2));
				jcmbbxUserField2.setSelectedIndex(disComboBox(rs,"seuserfield2",jcmbbxUserField2,2));
				jcmbbxUserField3.setSelectedIndex(disComboBox(rs,"seuserfield3",jcmbbxUserField3,2));
				jcmbbxUserField4.setSelectedIndex(disComboBox(rs,"seuserfield4",jcmbbxUserField4,2));
				jcmbbxUserField5.setSelectedIndex(disComboBox(rs,"seuserfield5",jcmbbxUserField5,2));
				jcmbbxUserField6.setSelectedIndex(disComboBox(rs,"seuserfield6",jcmbbxUserField6,2));
				jcmbbxUserField7.setSelectedIndex(disComboBox(rs,"seuserfield7",jcmbbxUserField7,2));
				jcmbbxUserField8.setSelectedIndex(disComboBox(rs,"seuserfield8",jcmbbxUserField8,2));
				jcmbbxUserField9.setSelectedIndex(disComboBox(rs,"seuserfield9",jcmbbxUserField9,2));
				jcmbbxUserField10.setSelectedIndex(disComboBox(rs,"seuserfield10",jcmbbxUserField10,2));
				jcmbbxUserField11.setSelectedIndex(disComboBox(rs,"seuserfield11",jcmbbxUserField11,2));
				jcmbbxUserField12.setSelectedIndex(disComboBox(rs,"seuserfield12",jcmbbxUserField12,2));
				jcmbbxUserField13.setSelectedIndex(disComboBox(rs,"seuserfield13",jcmbbxUserField13,2));
				jcmbbxUserField14.setSelectedIndex(disComboBox(rs,"seuserfield14",jcmbbxUserField14,2));
				jcmbbxUserField15.setSelectedIndex(disComboBox(rs,"seuserfield15",jcmbbxUserField15,2));
				jcmbbxUserField16.setSelectedIndex(disComboBox(rs,"seuserfield16",jcmbbxUserField16,2));
				jcmbbxUserField17.setSelectedIndex(disComboBox(rs,"seuserfield17",jcmbbxUserField17,2));
				jcmbbxUserField18.setSelectedIndex(disComboBox(rs,"seuserfield18",jcmbbxUserField18,2));
				jcmbbxUserField19.setSelectedIndex(disComboBox(rs,"seuserfield19",jcmbbxUserField19,2));
				jcmbbxUserField20.setSelectedIndex(disComboBox(rs,"seuserfield20",jcmbbxUserField20,2));

// User Comments
				String comments = rs.getString("seusercomments");
				if (comments == null) {
					comments = "";
				} else {
					comments = comments.trim();
				}
				jtxtareaUserComments.setText(comments);

				if (rs.getInt("setransactcode") == 7) {
					String message = "This record has been marked for deletion. It will be deleted after the \n next state transmission.  Saving this record will cancel delete";
					JOptionPane.showMessageDialog(null, message, "Notice",
					JOptionPane.INFORMATION_MESSAGE);
					ps.println(message);

				}
			}

			beforeRec = getAllValues();

			if (noMaster) {
				String message = "This student is not in the student master database.  \nIf this is a current student, see the database administrator for assistance.";
				JOptionPane.showMessageDialog(null, message, "Notice",
				JOptionPane.INFORMATION_MESSAGE);
				ps.println(message);
			}

			if (noCurrYearMaster) {
				String message = "This student is not in the student master database for year " + year +
				" and as-of-date " + ASOFDATE + ".  \nIf this is " +
				"a current student, see the database administrator for assistance.";
				JOptionPane.showMessageDialog(null, message, "Notice",
				JOptionPane.INFORMATION_MESSAGE);
				ps.println(message);
			}

			if (newStuFlag) {
				clearTab(jpnlReferral);

				jtxtfldStateIDNum.setText("");
				jtxtfldRevStateIDNum.setText("");
				jtxtfldLocalID.setText("");
				jcmbbxTranscode.setSelectedIndex(2);
				jtxtfldSent.setText("");
				jtxtfldSaveDate.setText("");
				jtxtfldTransDate.setText("");
				jtxtfldESYPTrans.setText("");
				jtxtfldRecnum.setText("");
				clearTab(jpnlEvaluation);
				clearTab(jpnlIEP);
				clearTab(jpnlSupServices);
				clearTab(jpnlESYP);
				clearTab(jpnlESYPServices);
			}

			additemlisteners();
		} catch (SQLException se) {
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error",
			JOptionPane.ERROR_MESSAGE);
			ps.println(message);
		}
	}

	private JPanel jpnlReferral;

	private JList jlstEntitlements;

	private JList jlstExtensionReason;

	private JList jlstSecondaryExceptions;

	private JList jlstMedicalImpairments;

	private JList jlstIEParticipants;

	private JList jlstTesting;

	private JList jlstIEPServices;

	private JList jlstIEPParticipants;

	private JList jlstSEExitStatus;

	private JList jlstESYPEligibility;

	private JList jlstESYPAddSettings;

	/** Booleans that determine the type of event **/
	private boolean changeTransactCode = false;

	private void loadboxes() 
	{
		String filename = "spedManual.txt";
		
		boxLoader = new seFrameLoader(filename);
		Translate itemCounter = new Translate(filename);
		int listlen = itemCounter.getTableSize("jcmbbxRace");
		raceChoice = new String[listlen];
		raceChoice = boxLoader.loadArray("jcmbbxRace",listlen);
		
		listlen = itemCounter.getTableSize("homelanguage");
		homeLangChoice = new String[listlen];
		homeLangChoice = boxLoader.loadArray("homelanguage",listlen);
		
		listlen = itemCounter.getTableSize("jcmbbxSchoolJurisdiction");
		schoolJurisChoice = new String[listlen];
		schoolJurisChoice = boxLoader.loadArray("jcmbbxSchoolJurisdiction",listlen);
		
		listlen = itemCounter.getTableSize("jcmbbxResidenceParish");
		resParishChoice = new String[listlen];
		resParishChoice = boxLoader.loadArray("jcmbbxResidenceParish",listlen);
		
		listlen = itemCounter.getTableSize("jcmbbxParentTitle");
		parTitleChoice = new String[listlen];
		parTitleChoice = boxLoader.loadArray("jcmbbxParentTitle",listlen);
		
		listlen = itemCounter.getTableSize("jcmbbxParentRelation");
		parRelChoice = new String[listlen];
		parRelChoice = boxLoader.loadArray("jcmbbxParentRelation",listlen);
		
		listlen = itemCounter.getTableSize("jcmbbxResidenceParish");
		parParishChoice = new String[listlen];
		parParishChoice = boxLoader.loadArray("jcmbbxResidenceParish",listlen);

		boxLoader.loadList(jlstOtherRequestReasons, lstmdlOtherRequestReasons, "requestreason");
		boxLoader.loadList(jlstEntitlements, lstmdlEntitlements, "entitlements");
		boxLoader.loadList(jlstExtensionReason, lstmdlExtensionReason, "extensionreason");
		boxLoader.loadList(jlstSecondaryExceptions, lstmdlSecondaryExceptions, "exception");
		boxLoader.loadList(jlstMedicalImpairments, lstmdlMedicalImpairments, "medicalimpairments");
		boxLoader.loadList(jlstIEParticipants, lstmdlIEParticipants, "ieparticipants");
		boxLoader.loadList(jlstIEPServices, lstmdlIEPServices, "iepservices");
		boxLoader.loadList(jlstTesting, lstmdlTesting, "sped_testing");
		boxLoader.loadList(jlstIEPParticipants, lstmdlIEPParticipants, "iepplaceparticipants");
		boxLoader.loadList(jlstSEExitStatus, lstmdlSEExitStatus, "seexitstatus");
		boxLoader.loadList(jlstESYPEligibility, lstmdlESYPEligibility, "esypeligibility");
		boxLoader.loadList(jlstESYPAddSettings, lstmdlESYPAddSettings, "esypsetting");
	}

	private void translateCodes() 
	{
		String masterfile = "Manual.txt";
		String filename = "Manual.txt";
		
		Translate transLoad = new Translate(masterfile);
		
		int size = transLoad.getTableSize("stateID");
		manuals = new String[size][2];
		manuals = transLoad.getArray("stateID");
		for (int i = 0; i < size; i++) {
			String stateCode = manuals[i][0];
			if (stateCode != null)
				stateCode = stateCode.trim();
			if (stateCode != null && stateCode.equals(state)) {
				filename = manuals[i][1];
				filename = filename.trim();
				filename = filename.toUpperCase();
			}
		}
		
		boxLoader = new seFrameLoader(masterfile,filename);
		Translate itemCounter2 = new Translate(masterfile,filename);
		
		int listlen = itemCounter2.getTableSize("leave_codes_sped");
		leaveCodes = new String[listlen];
		leaveCodes = boxLoader.loadArray("leave_codes_sped",listlen);

		listlen = itemCounter2.getTableSize("entry_codes_sped");
		entryCodes = new String[listlen];
		entryCodes = boxLoader.loadArray("entry_codes_sped",listlen);

		listlen = itemCounter2.getTableSize("Release_Leave_Codes");
		releaseCodes = new String[listlen];
		releaseCodes = boxLoader.loadArray("Release_Leave_Codes",listlen);

		race = new String[transLoad.getTableSize("TransRace")][2]; 
		race = transLoad.getArray("TransRace");
		language = new String[transLoad.getTableSize("TransLang")][2];
		language = transLoad.getArray("TransLang");

		listlen = itemCounter2.getTableSize("DefLang");
		if (listlen > 0) {
			String[] defLangArray = new String[listlen];
			defLangArray = boxLoader.loadArray("DefLang",listlen);
			defLang = defLangArray[0];
		}
		relation = new String[transLoad.getTableSize("TransRelation")][2];
		relation = transLoad.getArray("TransRelation");
		grade = new String[transLoad.getTableSize("TransGrade")][2];
		grade = transLoad.getArray("TransGrade");
	}

	/** Registers this frame as item listener on the transcode combo box. **/
	private void additemlisteners()
	{
		jcmbbxTranscode.addItemListener(this);
	}

	/** A method offered by the ItemListener. **/
	@Override
	public void itemStateChanged(ItemEvent ie)
	{
		int one = ie.getStateChange();
		
		if ((one == ItemEvent.SELECTED) && (ie.getSource() == jcmbbxTranscode))
		{
			changeTransactCode = true;
		}
	}

	/** Removes this frame as item listener from the transcode combo box. **/
	private void removeitemlisteners()
	{
		jcmbbxTranscode.removeItemListener(this);
	}

  private JLabel jlblParentResLastName;

  private JLabel jlblParentResFirstName;

  private JLabel jlblParentResMiddleName;

  private JLabel jlblParentResSuffix;

  private JLabel jlblStudentDomLanguage;

  private JLabel jlblRequestSource;

  private JLabel jlblSupSupportRequestDate;

  private JLabel jlblOtherRequestReasons;

  private JLabel jlblHearScreenDate;

  private JLabel jlblHearScreenResults;

  private JLabel jlblVisionScreenDate;

  private JLabel jlblVisionScreenResults;

  private JLabel jlblSPLangScreenDate;

  private JLabel jlblSPLangScreenResults;

  private JLabel jlblMotorScreenDate;

  private JLabel jlblMotorScreenResults;

  private JLabel jlblHealthScreenDate;

  private JLabel jlblHealthScreenResults;

  private JLabel jlblAsstTechScreenDate;

  private JLabel jlblAsstTechScreenResults;

  private JLabel jlblRequestPermissionDate;

  private JLabel jlblDecisionDateInitEval;

  private JLabel jlblDecisionCodeInitEval;

  private JLabel jlblReEvalNoticeDate;

  private JLabel jlblReEvalReason;

  private JLabel jlblEvalCoordinatorSSAN;

  private JLabel jlblSurrogateParentNeeded;

  private JComboBox jcmbbxSurrogateParentNeeded;

  private JLabel jlblSurrogateParentAssignDate;

  private JTextField jtxtfldSurrogateParentAssignDate;

  private JLabel jlblSurrogateParentEndDate;

  private JTextField jtxtfldSurrogateParentEndDate;

  private JLabel jlblEntitlements;

  private JLabel jlblExtensionReason;

  private JComboBox jcmbbxEvalType;

  private JLabel jlblDateParentInterp;

  private JTextField jtxtfldDateParentInterp;

  private JLabel jlblDateTeacherInterp;

  private JTextField jtxtfldDateTeacherInterp;

  @Override
public void mouseEntered(java.awt.event.MouseEvent e) {

  }

  @Override
public void mouseExited(java.awt.event.MouseEvent e) {

  }

  public void mouseDragged(MouseEvent e) {
  }

  @Override
public void mousePressed(java.awt.event.MouseEvent e) {

  }

  @Override
public void mouseReleased(java.awt.event.MouseEvent e) {

  }

  @Override
public void mouseClicked(java.awt.event.MouseEvent e) {
    //if clicked on label, empty it!

    if(e.getSource() == jlblLastName)
      greyPopup();
    if(e.getSource() == jlblGradePlaceRequest)
      clearCombo(jcmbbxTranscode);
    if(e.getSource() == jlblGradePlaceRequest)
      clearCombo(jcmbbxGradePlaceRequest);
    if(e.getSource() == jlblStudentDomLanguage)
      clearCombo(jcmbbxStudentDomLanguage);
    if(e.getSource() == jlblRequestReason)
      clearCombo(jcmbbxRequestReason1);
    if(e.getSource() == jlblRequestSource)
      clearCombo(jcmbbxRequestSource);
    if(e.getSource() == jlblOtherRequestReasons)
      clearList(jlstOtherRequestReasons);
    if(e.getSource() == jlblHearScreenResults)
      clearCombo(jcmbbxHearScreenResults);
    if(e.getSource() == jlblVisionScreenResults)
      clearCombo(jcmbbxVisionScreenResults);
    if(e.getSource() == jlblSPLangScreenResults)
      clearCombo(jcmbbxSPLangScreenResults);
    if(e.getSource() == jlblMotorScreenResults)
      clearCombo(jcmbbxMotorScreenResults);
    if(e.getSource() == jlblHealthScreenResults)
      clearCombo(jcmbbxHealthScreenResults);
    if(e.getSource() == jlblAsstTechScreenResults)
      clearCombo(jcmbbxAsstTechScreenResults);
    if(e.getSource() == jlblScreenDecisionCode)
      clearCombo(jcmbbxScreenDecisionCode);
    if(e.getSource() == jlblDecisionCodeInitEval)
      clearCombo(jcmbbxDecisionCodeInitEval);
    if(e.getSource() == jlblReEvalReason)
      clearCombo(jcmbbxReEvalReason);
    if(e.getSource() == jlblSurrogateParentNeeded)
      clearCombo(jcmbbxSurrogateParentNeeded);
    if (e.getSource() == jlblEntitlements)
      clearList(jlstEntitlements);
    if (e.getSource() == jlblExtensionReason)
      clearList(jlstExtensionReason);
    if (e.getSource() == jlblEvalType)
      clearCombo(jcmbbxEvalType);

    if(e.getSource() == jlblTransferStudent)
      clearCombo(jcmbbxTransferStudent);
    if(e.getSource() == jlblQualifiesDeafBlind)
      clearCombo(jcmbbxQualifiesDeafBlind);
    if(e.getSource() == jlblPrimaryException)
      clearCombo(jcmbbxPrimaryException);
    if(e.getSource() == jlblSecondaryExceptions)
      clearList(jlstSecondaryExceptions);
    if(e.getSource() == jlblMedicalImpairments)
      clearList(jlstMedicalImpairments);
    if(e.getSource() == jlblIEParticipants)
      clearList(jlstIEParticipants);
    if(e.getSource() == jlblIEPType)
      clearCombo(jcmbbxIEPType);
    if(e.getSource() == jlblCurrentGradePlacement)
      clearCombo(jcmbbxCurrentGradePlacement);
    if(e.getSource() == jlblEnrollmentStatus)
      clearCombo(jcmbbxEnrollmentStatus);
    if(e.getSource() == jlblPlacementDetermination)
      clearCombo(jcmbbxPlacementDetermination);
    if(e.getSource() == jlblComBasedServices)
      clearCombo(jcmbbxComBasedServices);
    if(e.getSource() == jlblParentalDecisionPlacement)
      clearCombo(jcmbbxParentalDecisionPlacement);
    if(e.getSource() == jlblCurrentHomeBaseSchool)
      clearCombo(jcmbbxCurrentHomeBaseSchool);
    if(e.getSource() == jlblOtherSchoolAttending)
      clearText(jtxtfldOtherSchoolAttending);
    if(e.getSource() == jlblIEPServices)
      clearList(jlstIEPServices);
    if(e.getSource() == jlblTesting)
      clearList(jlstTesting);
    if(e.getSource() == jlblIEPParticipants)
      clearList(jlstIEPParticipants);
    if(e.getSource() == jlblAssessmentProgram)
      clearCombo(jcmbbxAssessmentProgram);
    if(e.getSource() == jlblAssessmentGradeR)
      clearCombo(jcmbbxAssessmentGradeR);
    if(e.getSource() == jlblAssessmentGradeM)
      clearCombo(jcmbbxAssessmentGradeM);
    if(e.getSource() == jlblServiceType)
      clearCombo(jcmbbxServiceType);
    if(e.getSource() == jlblIEPFreqDays)
      clearCombo(jcmbbxIEPFreqDays);
    if(e.getSource() == jlblIEPFreqMins)
      clearText(jtxtfldIEPFreqMins);
    if(e.getSource() == jlblSEServiceModel)
      clearCombo(jcmbbxSEServiceModel);
    if(e.getSource() == jlblInstrServiceAgency)
      clearCombo(jcmbbxInstrServiceAgency);
    if(e.getSource() == jlblInstrTerminationReason)
      clearCombo(jcmbbxInstrTerminationReason);
    if(e.getSource() == jlblCertofAchieve)
      clearCombo(jcmbbxCertofAchieve);
    if(e.getSource() == jlblSEExitReason)
      clearCombo(jcmbbxSEExitReason);
    if(e.getSource() == jlblSEExitStatus)
      clearList(jlstSEExitStatus);


    //services history
    if(e.getSource() == jlblSupServicesProvided1)
      clearCombo(jcmbbxSupServicesProvided1);
    if(e.getSource() == jlblSupServProviderCat1)
      clearCombo(jcmbbxSupServProviderCat1);
    if(e.getSource() == jlblSupServCat1)
      clearCombo(jcmbbxSupServCat1);
    if(e.getSource() == jlblSupServDeliveryOpt1)
      clearCombo(jcmbbxSupServDeliveryOpt1);
    if(e.getSource() == jlblSupServAgency1)
      clearCombo(jcmbbxSupServAgency1);
    if(e.getSource() == jlblSupServEndReason1)
      clearCombo(jcmbbxSupServEndReason1);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxSupServFreqD1);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldSupServFreqM1);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD1);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM1);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD2);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM2);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD3);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM3);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD4);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM4);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD5);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM5);
    if(e.getSource() == jlblSupServFreqD1)
      clearCombo(jcmbbxESYPServicesFreqD6);
    if(e.getSource() == jlblSupServFreqM1)
      clearText(jtxtfldESYPServicesFreqM6);



    if(e.getSource() == jlblSupServicesProvided2)
      clearCombo(jcmbbxSupServicesProvided2);
    if(e.getSource() == jlblSupServProviderCat2)
      clearCombo(jcmbbxSupServProviderCat2);
    if(e.getSource() == jlblSupServCat2)
      clearCombo(jcmbbxSupServCat2);
    if(e.getSource() == jlblSupServDeliveryOpt2)
      clearCombo(jcmbbxSupServDeliveryOpt2);
    if(e.getSource() == jlblSupServAgency2)
      clearCombo(jcmbbxSupServAgency2);
    if(e.getSource() == jlblSupServEndReason2)
      clearCombo(jcmbbxSupServEndReason2);
    if(e.getSource() == jlblSupServFreqD2)
      clearCombo(jcmbbxSupServFreqD2);
    if(e.getSource() == jlblSupServFreqM2)
      clearText(jtxtfldSupServFreqM2);

    if(e.getSource() == jlblSupServicesProvided3)
      clearCombo(jcmbbxSupServicesProvided3);
    if(e.getSource() == jlblSupServProviderCat3)
      clearCombo(jcmbbxSupServProviderCat3);
    if(e.getSource() == jlblSupServCat3)
      clearCombo(jcmbbxSupServCat3);
    if(e.getSource() == jlblSupServDeliveryOpt3)
      clearCombo(jcmbbxSupServDeliveryOpt3);
    if(e.getSource() == jlblSupServAgency3)
      clearCombo(jcmbbxSupServAgency3);
    if(e.getSource() == jlblSupServEndReason3)
      clearCombo(jcmbbxSupServEndReason3);
    if(e.getSource() == jlblSupServFreqD3)
      clearCombo(jcmbbxSupServFreqD3);
    if(e.getSource() == jlblSupServFreqM3)
      clearText(jtxtfldSupServFreqM3);

    if(e.getSource() == jlblSupServicesProvided4)
      clearCombo(jcmbbxSupServicesProvided4);
    if(e.getSource() == jlblSupServProviderCat4)
      clearCombo(jcmbbxSupServProviderCat4);
    if(e.getSource() == jlblSupServCat4)
      clearCombo(jcmbbxSupServCat4);
    if(e.getSource() == jlblSupServDeliveryOpt4)
      clearCombo(jcmbbxSupServDeliveryOpt4);
    if(e.getSource() == jlblSupServAgency4)
      clearCombo(jcmbbxSupServAgency4);
    if(e.getSource() == jlblSupServEndReason4)
      clearCombo(jcmbbxSupServEndReason4);
    if(e.getSource() == jlblSupServFreqD4)
      clearCombo(jcmbbxSupServFreqD4);
    if(e.getSource() == jlblSupServFreqM4)
      clearText(jtxtfldSupServFreqM4);

    if(e.getSource() == jlblSupServicesProvided5)
      clearCombo(jcmbbxSupServicesProvided5);
    if(e.getSource() == jlblSupServProviderCat5)
      clearCombo(jcmbbxSupServProviderCat5);
    if(e.getSource() == jlblSupServCat5)
      clearCombo(jcmbbxSupServCat5);
    if(e.getSource() == jlblSupServDeliveryOpt5)
      clearCombo(jcmbbxSupServDeliveryOpt5);
    if(e.getSource() == jlblSupServAgency5)
      clearCombo(jcmbbxSupServAgency5);
    if(e.getSource() == jlblSupServEndReason5)
      clearCombo(jcmbbxSupServEndReason5);
    if(e.getSource() == jlblSupServFreqD5)
      clearCombo(jcmbbxSupServFreqD5);
    if(e.getSource() == jlblSupServFreqM5)
      clearText(jtxtfldSupServFreqM5);

    if(e.getSource() == jlblSupServicesProvided6)
      clearCombo(jcmbbxSupServicesProvided6);
    if(e.getSource() == jlblSupServProviderCat6)
      clearCombo(jcmbbxSupServProviderCat6);
    if(e.getSource() == jlblSupServCat6)
      clearCombo(jcmbbxSupServCat6);
    if(e.getSource() == jlblSupServDeliveryOpt6)
      clearCombo(jcmbbxSupServDeliveryOpt6);
    if(e.getSource() == jlblSupServAgency6)
      clearCombo(jcmbbxSupServAgency6);
    if(e.getSource() == jlblSupServEndReason6)
      clearCombo(jcmbbxSupServEndReason6);
    if(e.getSource() == jlblSupServFreqD6)
      clearCombo(jcmbbxSupServFreqD6);
    if(e.getSource() == jlblSupServFreqM6)
      clearText(jtxtfldSupServFreqM6);




    if(e.getSource() == jlblESYPReferral)
      clearCombo(jcmbbxESYPReferral);
    if(e.getSource() == jlblESYPDecision)
      clearCombo(jcmbbxESYPDecision);
    if(e.getSource() == jlblESYPEligibility)
      clearList(jlstESYPEligibility);
    if(e.getSource() == jlblESYPTransportation)
      clearCombo(jcmbbxESYPTransportation);
    if(e.getSource() == jlblESYPExitReason)
      clearCombo(jcmbbxESYPExitReason);

    if(e.getSource() == jlblESYPSetting1)
      clearCombo(jcmbbxESYPSetting1);
    if(e.getSource() == jlblESYPAddSettings)
      clearList(jlstESYPAddSettings);

    if(e.getSource() == jlblESYPCompOne)
      clearCombo(jcmbbxESYPCompOne);
    if(e.getSource() == jlblESYPSelfInjuriousBehavior)
      clearCombo(jcmbbxESYPSelfInjuriousBehavior);

    if(e.getSource() == jlblESYPEmployment)
      clearCombo(jcmbbxESYPEmployment);


    if (e.getSource() == jlblESYPServiceProvided1)
      clearCombo(jcmbbxESYPServiceProvided1);
    if (e.getSource() == jlblESYPServProvider1)
      clearCombo(jcmbbxESYPServProvider1);
    if (e.getSource() == jlblESYPServiceProvided2)
      clearCombo(jcmbbxESYPServiceProvided2);
    if (e.getSource() == jlblESYPServProvider2)
      clearCombo(jcmbbxESYPServProvider2);
    if (e.getSource() == jlblESYPServiceProvided3)
      clearCombo(jcmbbxESYPServiceProvided3);
    if (e.getSource() == jlblESYPServProvider3)
      clearCombo(jcmbbxESYPServProvider3);
    if (e.getSource() == jlblESYPServiceProvided4)
      clearCombo(jcmbbxESYPServiceProvided4);
    if (e.getSource() == jlblESYPServProvider4)
      clearCombo(jcmbbxESYPServProvider4);
    if (e.getSource() == jlblESYPServiceProvided5)
      clearCombo(jcmbbxESYPServiceProvided5);
    if (e.getSource() == jlblESYPServProvider5)
      clearCombo(jcmbbxESYPServProvider5);
    if (e.getSource() == jlblESYPServiceProvided6)
      clearCombo(jcmbbxESYPServiceProvided6);
    if (e.getSource() == jlblESYPServProvider6)
      clearCombo(jcmbbxESYPServProvider6);



    if (e.getSource() == jlblUserField1) clearCombo(jcmbbxUserField1);
    if (e.getSource() == jlblUserField2) clearCombo(jcmbbxUserField2);
    if (e.getSource() == jlblUserField3) clearCombo(jcmbbxUserField3);
    if (e.getSource() == jlblUserField4) clearCombo(jcmbbxUserField4);
    if (e.getSource() == jlblUserField5) clearCombo(jcmbbxUserField5);
    if (e.getSource() == jlblUserField6) clearCombo(jcmbbxUserField6);
    if (e.getSource() == jlblUserField7) clearCombo(jcmbbxUserField7);
    if (e.getSource() == jlblUserField8) clearCombo(jcmbbxUserField8);
    if (e.getSource() == jlblUserField9) clearCombo(jcmbbxUserField9);
    if (e.getSource() == jlblUserField10) clearCombo(jcmbbxUserField10);
    if (e.getSource() == jlblUserField11) clearCombo(jcmbbxUserField11);
    if (e.getSource() == jlblUserField12) clearCombo(jcmbbxUserField12);
    if (e.getSource() == jlblUserField13) clearCombo(jcmbbxUserField13);
    if (e.getSource() == jlblUserField14) clearCombo(jcmbbxUserField14);
    if (e.getSource() == jlblUserField15) clearCombo(jcmbbxUserField15);
    if (e.getSource() == jlblUserField16) clearCombo(jcmbbxUserField16);
    if (e.getSource() == jlblUserField17) clearCombo(jcmbbxUserField17);
    if (e.getSource() == jlblUserField18) clearCombo(jcmbbxUserField18);
    if (e.getSource() == jlblUserField19) clearCombo(jcmbbxUserField19);
    if (e.getSource() == jlblUserField20) clearCombo(jcmbbxUserField20);




    if (e.getSource() == jlblParentResLastName) clearText(jtxtfldParentResLastName);
    if (e.getSource() == jlblParentResFirstName) clearText(jtxtfldParentResFirstName);
    if (e.getSource() == jlblParentResMiddleName) clearText(jtxtfldParentResMiddleName);
    if (e.getSource() == jlblParentResSuffix) clearText(jtxtfldParentResSuffix);
    if(e.getSource() == jlblRequestReceiptDate)
      clearText(jtxtfldRequestReceiptDate);
    if(e.getSource() == jlblSupSupportRequestDate)
      clearText(jtxtfldSupSupportRequestDate);
    if(e.getSource() == jlblHearScreenDate)
      clearText(jtxtfldHearScreenDate);
    if(e.getSource() == jlblVisionScreenDate)
      clearText(jtxtfldVisionScreenDate);
    if(e.getSource() == jlblSPLangScreenDate)
      clearText(jtxtfldSPLangScreenDate);
    if(e.getSource() == jlblMotorScreenDate)
      clearText(jtxtfldMotorScreenDate);
    if(e.getSource() == jlblHealthScreenDate)
      clearText(jtxtfldHealthScreenDate);
    if(e.getSource() == jlblAsstTechScreenDate)
      clearText(jtxtfldAsstTechScreenDate);
    if(e.getSource() == jlblScreenDecisionDate)
      clearText(jtxtfldScreenDecisionDate);
    if(e.getSource() == jlblRequestPermissionDate)
      clearText(jtxtfldRequestPermissionDate);
    if(e.getSource() == jlblDecisionDateInitEval)
      clearText(jtxtfldDecisionDateInitEval);
    if(e.getSource() == jlblReEvalNoticeDate)
      clearText(jtxtfldReEvalNoticeDate);
    if(e.getSource() == jlblEvalCoordinatorSSAN)
      clearText(jtxtfldEvalCoordinatorSSAN);
    if(e.getSource() == jlblSurrogateParentAssignDate)
      clearText(jtxtfldSurrogateParentAssignDate);
    if(e.getSource() == jlblSurrogateParentEndDate)
      clearText(jtxtfldSurrogateParentEndDate);
    if(e.getSource() == jlblDateReportToSupervisor)
      clearText(jtxtfldDateReportToSupervisor);
    if(e.getSource() == jlblDateParentInterp)
      clearText(jtxtfldDateParentInterp);
    if(e.getSource() == jlblDateTeacherInterp)
      clearText(jtxtfldDateTeacherInterp);
    if(e.getSource() == jlblIEPMeetDate)
      clearText(jtxtfldIEPMeetDate);
    if(e.getSource() == jlblParentSignsPlacementDate)
      clearText(jtxtfldParentSignsPlacementDate);
    if(e.getSource() == jlblIHPDate)
      clearText(jtxtfldIHPDate);
    if(e.getSource() == jlblBehaviorDate)
      clearText(jtxtfldBehaviorDate);

    if(e.getSource() == jlblInstrServiceStartDate)
      clearText(jtxtfldInstrServiceStartDate);
    if(e.getSource() == jlblServPlanDate)
      clearText(jtxtfldServPlanDate);
    if(e.getSource() == jlblIEPTeacherSSAN)
      clearText(jtxtfldIEPTeacherSSAN);
    if(e.getSource() == jlblInstrServiceEndedDate)
      clearText(jtxtfldInstrServiceEndedDate);
    if(e.getSource() == jlblSEExitDate)
      clearText(jtxtfldSEExitDate);



    if(e.getSource() == jlblSupServProviderSSAN1)
      clearText(jtxtfldSupServProviderSSAN1);
    if(e.getSource() == jlblSupServStartDate1)
      clearText(jtxtfldSupServStartDate1);
    if(e.getSource() == jlblSupServEndDate1)
      clearText(jtxtfldSupServEndDate1);

    if(e.getSource() == jlblSupServProviderSSAN2)
      clearText(jtxtfldSupServProviderSSAN2);
    if(e.getSource() == jlblSupServStartDate2)
      clearText(jtxtfldSupServStartDate2);
    if(e.getSource() == jlblSupServEndDate2)
      clearText(jtxtfldSupServEndDate2);

    if(e.getSource() == jlblSupServProviderSSAN3)
      clearText(jtxtfldSupServProviderSSAN3);
    if(e.getSource() == jlblSupServStartDate3)
      clearText(jtxtfldSupServStartDate3);
    if(e.getSource() == jlblSupServEndDate3)
      clearText(jtxtfldSupServEndDate3);

    if(e.getSource() == jlblSupServProviderSSAN4)
      clearText(jtxtfldSupServProviderSSAN4);
    if(e.getSource() == jlblSupServStartDate4)
      clearText(jtxtfldSupServStartDate4);
    if(e.getSource() == jlblSupServEndDate4)
      clearText(jtxtfldSupServEndDate4);

    if(e.getSource() == jlblSupServProviderSSAN5)
      clearText(jtxtfldSupServProviderSSAN5);
    if(e.getSource() == jlblSupServStartDate5)
      clearText(jtxtfldSupServStartDate5);
    if(e.getSource() == jlblSupServEndDate5)
      clearText(jtxtfldSupServEndDate5);

    if(e.getSource() == jlblSupServProviderSSAN6)
      clearText(jtxtfldSupServProviderSSAN6);
    if(e.getSource() == jlblSupServStartDate6)
      clearText(jtxtfldSupServStartDate6);
    if(e.getSource() == jlblSupServEndDate6)
      clearText(jtxtfldSupServEndDate6);


    if(e.getSource() == jlblESYPScreenDate)
      clearText(jtxtfldESYPScreenDate);
    if(e.getSource() == jlblESYPMeetDate)
      clearText(jtxtfldESYPMeetDate);
    if(e.getSource() == jlblESYPStartService)
      clearText(jtxtfldESYPStartService);
    if(e.getSource() == jlblESYPEndService)
      clearText(jtxtfldESYPEndService);

    if(e.getSource() == jlblESYPRegressionSpecified)
      clearText(jtxtfldESYPRegressionSpecified);
    if(e.getSource() == jlblESYPRegressionMet)
      clearText(jtxtfldESYPRegressionMet);

    if(e.getSource() == jlblESYPCompThreeSpecified)
      clearText(jtxtfldESYPCompThreeSpecified);
    if(e.getSource() == jlblESYPCompThreeMet)
      clearText(jtxtfldESYPCompThreeMet);

    if(e.getSource() == jlblESYPTransitionSpecified)
      clearText(jtxtfldESYPTransitionSpecified);
    if(e.getSource() == jlblESYPTransitionMet)
      clearText(jtxtfldESYPTransitionMet);

    if(e.getSource() == jlblESYPExcessAbsSpecified)
      clearText(jtxtfldESYPExcessAbsSpecified);
    if(e.getSource() == jlblESYPExcessAbsMastered)
      clearText(jtxtfldESYPExcessAbsMastered);

    if(e.getSource() == jlblESYPLateEntrySpecified)
      clearText(jtxtfldESYPLateEntrySpecified);
    if(e.getSource() == jlblESYPLateEntryMet)
      clearText(jtxtfldESYPLateEntryMet);

    if(e.getSource() == jlblESYPExtenCircumSpecified)
      clearText(jtxtfldESYPExtenCircumSpecified);
    if(e.getSource() == jlblESYPExtenCircumMet)
      clearText(jtxtfldESYPExtenCircumMet);


    if (e.getSource() == jlblESYPProviderSSAN1)
      clearText(jtxtfldESYPProviderSSAN1);
    if (e.getSource() == jlblESYPProviderSSAN2)
      clearText(jtxtfldESYPProviderSSAN2);
    if (e.getSource() == jlblESYPProviderSSAN3)
      clearText(jtxtfldESYPProviderSSAN3);
    if (e.getSource() == jlblESYPProviderSSAN4)
      clearText(jtxtfldESYPProviderSSAN4);
    if (e.getSource() == jlblESYPProviderSSAN5)
      clearText(jtxtfldESYPProviderSSAN5);
    if (e.getSource() == jlblESYPProviderSSAN6)
      clearText(jtxtfldESYPProviderSSAN6);







    int clickType = e.getClickCount();

    if(clickType > 1) {

      if(e.getSource() == jtxtfldEvalCoordinatorSSAN)
        pickSSN(jtxtfldEvalCoordinatorSSAN);
      if(e.getSource() == jtxtfldIEPTeacherSSAN)
        pickSSN(jtxtfldIEPTeacherSSAN);
      if(e.getSource() == jtxtfldSpecialEdTeacher1)
        pickSSN(jtxtfldSpecialEdTeacher1);
      if(e.getSource() == jtxtfldSpecialEdTeacher2)
        pickSSN(jtxtfldSpecialEdTeacher2);
      if(e.getSource() == jtxtfldSpecialEdTeacher3)
        pickSSN(jtxtfldSpecialEdTeacher3);
      if(e.getSource() == jtxtfldSpecialEdTeacher4)
        pickSSN(jtxtfldSpecialEdTeacher4);
      if(e.getSource() == jtxtfldSpecialEdTeacher5)
        pickSSN(jtxtfldSpecialEdTeacher5);
      if(e.getSource() == jtxtfldSpecialEdTeacher6)
        pickSSN(jtxtfldSpecialEdTeacher6);
      if(e.getSource() == jtxtfldSpecialEdTeacher7)
        pickSSN(jtxtfldSpecialEdTeacher7);
      if (e.getSource() == jtxtfldSupServProviderSSAN1)
        pickSSN(jtxtfldSupServProviderSSAN1);
      if (e.getSource() == jtxtfldSupServProviderSSAN2)
        pickSSN(jtxtfldSupServProviderSSAN2);
      if (e.getSource() == jtxtfldSupServProviderSSAN3)
        pickSSN(jtxtfldSupServProviderSSAN3);
      if (e.getSource() == jtxtfldSupServProviderSSAN4)
        pickSSN(jtxtfldSupServProviderSSAN4);
      if (e.getSource() == jtxtfldSupServProviderSSAN5)
        pickSSN(jtxtfldSupServProviderSSAN5);
      if (e.getSource() == jtxtfldSupServProviderSSAN6)
        pickSSN(jtxtfldSupServProviderSSAN6);
      if (e.getSource() == jtxtfldESYPProviderSSAN1)
        pickSSN(jtxtfldESYPProviderSSAN1);
      if (e.getSource() == jtxtfldESYPProviderSSAN2)
        pickSSN(jtxtfldESYPProviderSSAN2);
      if (e.getSource() == jtxtfldESYPProviderSSAN3)
        pickSSN(jtxtfldESYPProviderSSAN3);
      if (e.getSource() == jtxtfldESYPProviderSSAN4)
        pickSSN(jtxtfldESYPProviderSSAN4);
      if (e.getSource() == jtxtfldESYPProviderSSAN5)
        pickSSN(jtxtfldESYPProviderSSAN5);
      if (e.getSource() == jtxtfldESYPProviderSSAN6)
        pickSSN(jtxtfldESYPProviderSSAN6);

      if (e.getSource() == jlblOtherRequestReasons)
        exposeList(jlstOtherRequestReasons, lstmdlOtherRequestReasons, jlblOtherRequestReasons);
      if (e.getSource() == jlblEntitlements)
        exposeList(jlstEntitlements, lstmdlEntitlements, jlblEntitlements);
      if (e.getSource() == jlblExtensionReason)
        exposeList(jlstExtensionReason, lstmdlExtensionReason, jlblExtensionReason);


      if (e.getSource() == jlblSecondaryExceptions)
        exposeList(jlstSecondaryExceptions, lstmdlSecondaryExceptions, jlblSecondaryExceptions);
      if (e.getSource() == jlblMedicalImpairments)
        exposeList(jlstMedicalImpairments, lstmdlMedicalImpairments, jlblMedicalImpairments);
      if (e.getSource() == jlblIEParticipants)
        exposeList(jlstIEParticipants, lstmdlIEParticipants, jlblIEParticipants);
      if (e.getSource() == jlblIEPServices)
        exposeList(jlstIEPServices, lstmdlIEPServices, jlblIEPServices);
      if (e.getSource() == jlblTesting)
        exposeList(jlstTesting, lstmdlTesting, jlblTesting);
      if (e.getSource() == jlblIEPParticipants)
        exposeList(jlstIEPParticipants, lstmdlIEPParticipants, jlblIEPParticipants);
      if (e.getSource() == jlblSEExitStatus)
        exposeList(jlstSEExitStatus, lstmdlSEExitStatus, jlblSEExitStatus);

      if(e.getSource() == jlblESYPEligibility)
        exposeList(jlstESYPEligibility, lstmdlESYPEligibility, jlblESYPEligibility);
      if(e.getSource() == jlblESYPAddSettings)
        exposeList(jlstESYPAddSettings, lstmdlESYPAddSettings, jlblESYPAddSettings);





      if(e.getSource() == jtxtfldRequestReceiptDate)
        showDate(jtxtfldRequestReceiptDate);
      if(e.getSource() == jtxtfldSupSupportRequestDate)
        showDate(jtxtfldSupSupportRequestDate);
      if(e.getSource() == jtxtfldHearScreenDate)
        showDate(jtxtfldHearScreenDate);
      if(e.getSource() == jtxtfldVisionScreenDate)
        showDate(jtxtfldVisionScreenDate);
      if(e.getSource() == jtxtfldSPLangScreenDate)
        showDate(jtxtfldSPLangScreenDate);
      if(e.getSource() == jtxtfldMotorScreenDate)
        showDate(jtxtfldMotorScreenDate);
      if(e.getSource() == jtxtfldHealthScreenDate)
        showDate(jtxtfldHealthScreenDate);
      if(e.getSource() == jtxtfldAsstTechScreenDate)
        showDate(jtxtfldAsstTechScreenDate);
      if(e.getSource() == jtxtfldScreenDecisionDate)
        showDate(jtxtfldScreenDecisionDate);
      if(e.getSource() == jtxtfldRequestPermissionDate)
        showDate(jtxtfldRequestPermissionDate);
      if(e.getSource() == jtxtfldDecisionDateInitEval)
        showDate(jtxtfldDecisionDateInitEval);
      if(e.getSource() == jtxtfldReEvalNoticeDate)
        showDate(jtxtfldReEvalNoticeDate);
      if(e.getSource() == jtxtfldSurrogateParentAssignDate)
        showDate(jtxtfldSurrogateParentAssignDate);
      if(e.getSource() == jtxtfldSurrogateParentEndDate)
        showDate(jtxtfldSurrogateParentEndDate);
      if(e.getSource() == jtxtfldDateReportToSupervisor)
        showDate(jtxtfldDateReportToSupervisor);
      if(e.getSource() == jtxtfldDateParentInterp)
        showDate(jtxtfldDateParentInterp);
      if(e.getSource() == jtxtfldDateTeacherInterp)
        showDate(jtxtfldDateTeacherInterp);

      if(e.getSource() == jtxtfldIEPMeetDate)
        showDate(jtxtfldIEPMeetDate);
      if(e.getSource() == jtxtfldParentSignsPlacementDate)
        showDate(jtxtfldParentSignsPlacementDate);

      if(e.getSource() == jtxtfldIHPDate)
        showDate(jtxtfldIHPDate);

      if(e.getSource() == jtxtfldBehaviorDate)
        showDate(jtxtfldBehaviorDate);

      if(e.getSource() == jtxtfldInstrServiceStartDate)
        showDate(jtxtfldInstrServiceStartDate);

      if(e.getSource() == jtxtfldServPlanDate)
        showDate(jtxtfldServPlanDate);

      if(e.getSource() == jtxtfldInstrServiceEndedDate)
        showDate(jtxtfldInstrServiceEndedDate);

      if(e.getSource() == jtxtfldSEExitDate)
        showDate(jtxtfldSEExitDate);

      if(e.getSource() == jtxtfldSupServStartDate1)
        showDate(jtxtfldSupServStartDate1);

      if(e.getSource() == jtxtfldSupServEndDate1)
        showDate(jtxtfldSupServEndDate1);

      if(e.getSource() == jtxtfldSupServStartDate2)
        showDate(jtxtfldSupServStartDate2);

      if(e.getSource() == jtxtfldSupServEndDate2)
        showDate(jtxtfldSupServEndDate2);

      if(e.getSource() == jtxtfldSupServStartDate3)
        showDate(jtxtfldSupServStartDate3);

      if(e.getSource() == jtxtfldSupServEndDate3)
        showDate(jtxtfldSupServEndDate3);

      if(e.getSource() == jtxtfldSupServStartDate4)
        showDate(jtxtfldSupServStartDate4);

      if(e.getSource() == jtxtfldSupServEndDate4)
        showDate(jtxtfldSupServEndDate4);

      if(e.getSource() == jtxtfldSupServStartDate5)
        showDate(jtxtfldSupServStartDate5);

      if(e.getSource() == jtxtfldSupServEndDate5)
        showDate(jtxtfldSupServEndDate5);

      if(e.getSource() == jtxtfldSupServStartDate6)
        showDate(jtxtfldSupServStartDate6);

      if(e.getSource() == jtxtfldSupServEndDate6)
        showDate(jtxtfldSupServEndDate6);


      if(e.getSource() == jtxtfldESYPScreenDate)
        showDate(jtxtfldESYPScreenDate);
      if(e.getSource() == jtxtfldESYPMeetDate)
        showDate(jtxtfldESYPMeetDate);
      if(e.getSource() == jtxtfldESYPStartService)
        showDate(jtxtfldESYPStartService);
      if(e.getSource() == jtxtfldESYPEndService)
        showDate(jtxtfldESYPEndService);

      if(e.getSource() == jtxtfldAsOfDate)
        showDate(jtxtfldAsOfDate);
    }
  }


    // Clicking one of these labels clears its field; clicking one of these date fields opens the date picker (see mouseClicked).
    private void addmouselisteners() {
        jlblLastName.addMouseListener(this);
        jlblParentResLastName.addMouseListener(this);
        jlblParentResFirstName.addMouseListener(this);
        jlblParentResMiddleName.addMouseListener(this);
        jlblParentResSuffix.addMouseListener(this);
        jlblGradePlaceRequest.addMouseListener(this);
        jlblStudentDomLanguage.addMouseListener(this);
        jlblRequestReceiptDate.addMouseListener(this);
        jtxtfldRequestReceiptDate.addMouseListener(this);
        jlblRequestReason.addMouseListener(this);
        jlblRequestSource.addMouseListener(this);
        jlblSupSupportRequestDate.addMouseListener(this);
        jtxtfldSupSupportRequestDate.addMouseListener(this);
        jlblOtherRequestReasons.addMouseListener(this);
        jlblHearScreenDate.addMouseListener(this);
        jtxtfldHearScreenDate.addMouseListener(this);
        jlblHearScreenResults.addMouseListener(this);
        jlblVisionScreenDate.addMouseListener(this);
        jtxtfldVisionScreenDate.addMouseListener(this);
        jlblVisionScreenResults.addMouseListener(this);
        jlblSPLangScreenDate.addMouseListener(this);
        jtxtfldSPLangScreenDate.addMouseListener(this);
        jlblSPLangScreenResults.addMouseListener(this);
        jlblMotorScreenDate.addMouseListener(this);
        jtxtfldMotorScreenDate.addMouseListener(this);
        jlblMotorScreenResults.addMouseListener(this);
        jlblHealthScreenDate.addMouseListener(this);
        jtxtfldHealthScreenDate.addMouseListener(this);
        jlblHealthScreenResults.addMouseListener(this);
        jlblAsstTechScreenDate.addMouseListener(this);
        jtxtfldAsstTechScreenDate.addMouseListener(this);
        jlblAsstTechScreenResults.addMouseListener(this);
        jlblScreenDecisionDate.addMouseListener(this);
        jtxtfldScreenDecisionDate.addMouseListener(this);
        jlblScreenDecisionCode.addMouseListener(this);
        jlblRequestPermissionDate.addMouseListener(this);
        jtxtfldRequestPermissionDate.addMouseListener(this);
        jlblDecisionDateInitEval.addMouseListener(this);
        jtxtfldDecisionDateInitEval.addMouseListener(this);
        jlblDecisionCodeInitEval.addMouseListener(this);
        jlblReEvalNoticeDate.addMouseListener(this);
        jtxtfldReEvalNoticeDate.addMouseListener(this);
        jlblReEvalReason.addMouseListener(this);
        jlblEvalCoordinatorSSAN.addMouseListener(this);
        jtxtfldEvalCoordinatorSSAN.addMouseListener(this);
        jlblSurrogateParentNeeded.addMouseListener(this);
        jlblSurrogateParentAssignDate.addMouseListener(this);
        jtxtfldSurrogateParentAssignDate.addMouseListener(this);
        jlblSurrogateParentEndDate.addMouseListener(this);
        jtxtfldSurrogateParentEndDate.addMouseListener(this);
        jlblEntitlements.addMouseListener(this);
        jlblExtensionReason.addMouseListener(this);
        jlblEvalType.addMouseListener(this);
        jlblDateReportToSupervisor.addMouseListener(this);
        jtxtfldDateReportToSupervisor.addMouseListener(this);
        jlblDateParentInterp.addMouseListener(this);
        jtxtfldDateParentInterp.addMouseListener(this);
        jlblDateTeacherInterp.addMouseListener(this);
        jtxtfldDateTeacherInterp.addMouseListener(this);
        jlblTransferStudent.addMouseListener(this);
        jlblQualifiesDeafBlind.addMouseListener(this);
        jlblPrimaryException.addMouseListener(this);
        jlblSecondaryExceptions.addMouseListener(this);
        jlblMedicalImpairments.addMouseListener(this);
        jlblIEParticipants.addMouseListener(this);
        jlblIEPType.addMouseListener(this);
        jlblIEPMeetDate.addMouseListener(this);
        jtxtfldIEPMeetDate.addMouseListener(this);
        jlblCurrentGradePlacement.addMouseListener(this);
        jlblEnrollmentStatus.addMouseListener(this);
        jlblPlacementDetermination.addMouseListener(this);
        jlblComBasedServices.addMouseListener(this);
        jlblParentalDecisionPlacement.addMouseListener(this);
        jlblParentSignsPlacementDate.addMouseListener(this);
        jlblIHPDate.addMouseListener(this);
        jlblBehaviorDate.addMouseListener(this);
        jtxtfldParentSignsPlacementDate.addMouseListener(this);
        jtxtfldIHPDate.addMouseListener(this);
        jtxtfldBehaviorDate.addMouseListener(this);
        jlblCurrentHomeBaseSchool.addMouseListener(this);
        jlblOtherSchoolAttending.addMouseListener(this);
        jlblIEPServices.addMouseListener(this);
        jlblTesting.addMouseListener(this);
        jlblIEPParticipants.addMouseListener(this);
        jlblAssessmentProgram.addMouseListener(this);
        jlblAssessmentGradeR.addMouseListener(this);
        jlblAssessmentGradeM.addMouseListener(this);
        jlblInstrServiceStartDate.addMouseListener(this);
        jtxtfldInstrServiceStartDate.addMouseListener(this);
        jlblSEServiceModel.addMouseListener(this);
        jlblInstrServiceAgency.addMouseListener(this);
        jlblServPlanDate.addMouseListener(this);
        jtxtfldServPlanDate.addMouseListener(this);
        jlblIEPTeacherSSAN.addMouseListener(this);
        jtxtfldIEPTeacherSSAN.addMouseListener(this);
        jlblServiceType.addMouseListener(this);
        jlblIEPFreqMins.addMouseListener(this);
        jlblIEPFreqDays.addMouseListener(this);
        jlblInstrServiceEndedDate.addMouseListener(this);
        jtxtfldInstrServiceEndedDate.addMouseListener(this);
        jlblInstrTerminationReason.addMouseListener(this);
        jtxtfldSpecialEdTeacher1.addMouseListener(this);
        jtxtfldSpecialEdTeacher2.addMouseListener(this);
        jtxtfldSpecialEdTeacher3.addMouseListener(this);
        jtxtfldSpecialEdTeacher4.addMouseListener(this);
        jtxtfldSpecialEdTeacher5.addMouseListener(this);
        jtxtfldSpecialEdTeacher6.addMouseListener(this);
        jtxtfldSpecialEdTeacher7.addMouseListener(this);
        jlblCertofAchieve.addMouseListener(this);
        jlblSEExitDate.addMouseListener(this);
        jtxtfldSEExitDate.addMouseListener(this);
        jlblSEExitReason.addMouseListener(this);
        jlblSEExitStatus.addMouseListener(this);
        jlblSupServicesProvided1.addMouseListener(this);
        jlblSupServProviderSSAN1.addMouseListener(this);
        jtxtfldSupServProviderSSAN1.addMouseListener(this);
        jlblSupServProviderCat1.addMouseListener(this);
        jlblSupServCat1.addMouseListener(this);
        jlblSupServDeliveryOpt1.addMouseListener(this);
        jlblSupServAgency1.addMouseListener(this);
        jlblSupServStartDate1.addMouseListener(this);
        jtxtfldSupServStartDate1.addMouseListener(this);
        jlblSupServEndDate1.addMouseListener(this);
        jtxtfldSupServEndDate1.addMouseListener(this);
        jlblSupServEndReason1.addMouseListener(this);
        jlblSupServFreqM1.addMouseListener(this);
        jlblSupServFreqD1.addMouseListener(this);
        jlblSupServicesProvided2.addMouseListener(this);
        jlblSupServProviderSSAN2.addMouseListener(this);
        jtxtfldSupServProviderSSAN2.addMouseListener(this);
        jlblSupServProviderCat2.addMouseListener(this);
        jlblSupServCat2.addMouseListener(this);
        jlblSupServDeliveryOpt2.addMouseListener(this);
        jlblSupServAgency2.addMouseListener(this);
        jlblSupServStartDate2.addMouseListener(this);
        jtxtfldSupServStartDate2.addMouseListener(this);
        jlblSupServEndDate2.addMouseListener(this);
        jtxtfldSupServEndDate2.addMouseListener(this);
        jlblSupServEndReason2.addMouseListener(this);
        jlblSupServFreqM2.addMouseListener(this);
        jlblSupServFreqD2.addMouseListener(this);
        jlblSupServicesProvided3.addMouseListener(this);
        jlblSupServProviderSSAN3.addMouseListener(this);
        jtxtfldSupServProviderSSAN3.addMouseListener(this);
        jlblSupServProviderCat3.addMouseListener(this);
        jlblSupServCat3.addMouseListener(this);
        jlblSupServDeliveryOpt3.addMouseListener(this);
        jlblSupServAgency3.addMouseListener(this);
        jlblSupServStartDate3.addMouseListener(this);
        jtxtfldSupServStartDate3.addMouseListener(this);
        jlblSupServEndDate3.addMouseListener(this);
        jtxtfldSupServEndDate3.addMouseListener(this);
        jlblSupServEndReason3.addMouseListener(this);
        jlblSupServFreqM3.addMouseListener(this);
        jlblSupServFreqD3.addMouseListener(this);
        jlblSupServicesProvided4.addMouseListener(this);
        jlblSupServProviderSSAN4.addMouseListener(this);
        jtxtfldSupServProviderSSAN4.addMouseListener(this);
        jlblSupServProviderCat4.addMouseListener(this);
        jlblSupServCat4.addMouseListener(this);
        jlblSupServDeliveryOpt4.addMouseListener(this);
        jlblSupServAgency4.addMouseListener(this);
        jlblSupServStartDate4.addMouseListener(this);
        jtxtfldSupServStartDate4.addMouseListener(this);
        jlblSupServEndDate4.addMouseListener(this);
        jtxtfldSupServEndDate4.addMouseListener(this);
        jlblSupServEndReason4.addMouseListener(this);
        jlblSupServFreqM4.addMouseListener(this);
        jlblSupServFreqD4.addMouseListener(this);
        jlblSupServicesProvided5.addMouseListener(this);
        jlblSupServProviderSSAN5.addMouseListener(this);
        jtxtfldSupServProviderSSAN5.addMouseListener(this);
        jlblSupServProviderCat5.addMouseListener(this);
        jlblSupServCat5.addMouseListener(this);
        jlblSupServDeliveryOpt5.addMouseListener(this);
        jlblSupServAgency5.addMouseListener(this);
        jlblSupServStartDate5.addMouseListener(this);
        jtxtfldSupServStartDate5.addMouseListener(this);
        jlblSupServEndDate5.addMouseListener(this);
        jtxtfldSupServEndDate5.addMouseListener(this);
        jlblSupServEndReason5.addMouseListener(this);
        jlblSupServFreqM5.addMouseListener(this);
        jlblSupServFreqD5.addMouseListener(this);
        jlblSupServicesProvided6.addMouseListener(this);
        jlblSupServProviderSSAN6.addMouseListener(this);
        jtxtfldSupServProviderSSAN6.addMouseListener(this);
        jlblSupServProviderCat6.addMouseListener(this);
        jlblSupServCat6.addMouseListener(this);
        jlblSupServDeliveryOpt6.addMouseListener(this);
        jlblSupServAgency6.addMouseListener(this);
        jlblSupServStartDate6.addMouseListener(this);
        jtxtfldSupServStartDate6.addMouseListener(this);
        jlblSupServEndDate6.addMouseListener(this);
        jtxtfldSupServEndDate6.addMouseListener(this);
        jlblSupServEndReason6.addMouseListener(this);
        jlblSupServFreqM6.addMouseListener(this);
        jlblSupServFreqD6.addMouseListener(this);
        jlblESYPScreenDate.addMouseListener(this);
        jtxtfldESYPScreenDate.addMouseListener(this);
        jlblESYPReferral.addMouseListener(this);
        jlblESYPMeetDate.addMouseListener(this);
        jtxtfldESYPMeetDate.addMouseListener(this);
        jlblESYPDecision.addMouseListener(this);
        jlblESYPEligibility.addMouseListener(this);
        jlblESYPTransportation.addMouseListener(this);
        jlblESYPExitReason.addMouseListener(this);
        jlblESYPSetting1.addMouseListener(this);
        jlblESYPEmployment.addMouseListener(this);
        jlblESYPAddSettings.addMouseListener(this);
        jlblESYPTransitionSpecified.addMouseListener(this);
        jlblESYPStartService.addMouseListener(this);
        jtxtfldESYPStartService.addMouseListener(this);
        jlblESYPTransitionMet.addMouseListener(this);
        jlblESYPEndService.addMouseListener(this);
        jtxtfldESYPEndService.addMouseListener(this);
        jlblESYPExcessAbsSpecified.addMouseListener(this);
        jlblESYPRegressionSpecified.addMouseListener(this);
        jlblESYPExcessAbsMastered.addMouseListener(this);
        jlblESYPRegressionMet.addMouseListener(this);
        jlblESYPLateEntrySpecified.addMouseListener(this);
        jlblESYPCompOne.addMouseListener(this);
        jlblESYPLateEntryMet.addMouseListener(this);
        jlblESYPCompThreeSpecified.addMouseListener(this);
        jlblESYPExtenCircumSpecified.addMouseListener(this);
        jlblESYPCompThreeMet.addMouseListener(this);
        jlblESYPExtenCircumMet.addMouseListener(this);
        jlblESYPSelfInjuriousBehavior.addMouseListener(this);
        jlblESYPServiceProvided1.addMouseListener(this);
        jlblESYPServProvider1.addMouseListener(this);
        jlblESYPProviderSSAN1.addMouseListener(this);
        jtxtfldESYPProviderSSAN1.addMouseListener(this);
        jlblESYPServiceProvided2.addMouseListener(this);
        jlblESYPServProvider2.addMouseListener(this);
        jlblESYPProviderSSAN2.addMouseListener(this);
        jtxtfldESYPProviderSSAN2.addMouseListener(this);
        jlblESYPServiceProvided3.addMouseListener(this);
        jlblESYPServProvider3.addMouseListener(this);
        jlblESYPProviderSSAN3.addMouseListener(this);
        jtxtfldESYPProviderSSAN3.addMouseListener(this);
        jlblESYPServiceProvided4.addMouseListener(this);
        jlblESYPServProvider4.addMouseListener(this);
        jlblESYPProviderSSAN4.addMouseListener(this);
        jtxtfldESYPProviderSSAN4.addMouseListener(this);
        jlblESYPServiceProvided5.addMouseListener(this);
        jlblESYPServProvider5.addMouseListener(this);
        jlblESYPProviderSSAN5.addMouseListener(this);
        jtxtfldESYPProviderSSAN5.addMouseListener(this);
        jlblESYPServiceProvided6.addMouseListener(this);
        jlblESYPServProvider6.addMouseListener(this);
        jlblESYPProviderSSAN6.addMouseListener(this);
        jtxtfldESYPProviderSSAN6.addMouseListener(this);
        jlblUserField1.addMouseListener(this);
        jlblUserField2.addMouseListener(this);
        jlblUserField3.addMouseListener(this);
        jlblUserField4.addMouseListener(this);
        jlblUserField5.addMouseListener(this);
        jlblUserField6.addMouseListener(this);
        jlblUserField7.addMouseListener(this);
        jlblUserField8.addMouseListener(this);
        jlblUserField9.addMouseListener(this);
        jlblUserField10.addMouseListener(this);
        jlblUserField11.addMouseListener(this);
        jlblUserField12.addMouseListener(this);
        jlblUserField13.addMouseListener(this);
        jlblUserField14.addMouseListener(this);
        jlblUserField15.addMouseListener(this);
        jlblUserField16.addMouseListener(this);
        jlblUserField17.addMouseListener(this);
        jlblUserField18.addMouseListener(this);
        jlblUserField19.addMouseListener(this);
        jlblUserField20.addMouseListener(this);
        jtxtfldAsOfDate.addMouseListener(this);
    }

    private boolean clearBox = false;

    private boolean justSaved = false;

    private JTextField jtxtfldInstrServiceStartDate;

    private JTextField jtxtfldInstrServiceEndedDate;

    private JTextField jtxtfldSupServStartDate1;

    private JTextField jtxtfldSupServEndDate1;

    private JTextField jtxtfldSupServStartDate2;

    private JTextField jtxtfldSupServEndDate2;

    private JTextField jtxtfldSupServStartDate3;

    private JTextField jtxtfldSupServEndDate3;

    private JTextField jtxtfldSupServStartDate4;

    private JTextField jtxtfldSupServEndDate4;

    private JTextField jtxtfldSupServStartDate5;

    private JTextField jtxtfldSupServEndDate5;

    private JTextField jtxtfldSupServStartDate6;

    private JTextField jtxtfldSupServEndDate6;

    private String newSSN = "";

    private String getAllValues() {
        Iterator it = null;
        String all = "";

        it = ttext.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            JTextField jtxtfld = (JTextField)obj;
            all = all + jtxtfld.getText() + ",";
        }

        it = tboxes.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            JComboBox jcmbbx = (JComboBox)obj;
            all = all + jcmbbx.getSelectedIndex() + ",";
        }

        it = tlists.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            JList jlst = (JList)obj;
            int [] ind = jlst.getSelectedIndices();
            int num = ind.length;
            for(int i=0; i<num; i++) {
                all = all + ind[i] + ",";
            }
        }
        return all;
    }

    private
    void greyPopup()
    {
        if (!noMaster) {
            String sidno = jtxtfldStudentID.getText();
            String stuGrade = jtxtfldGrade.getText();
            String stuSchool = jtxtfldHomeSchool.getText();
            String stuYear = jtxtfldStuYear.getText();
            if(stuSchool.length() > 3) {
              stuSchool = stuSchool.substring(0,3);
            }
            System.out.println(stuSchool + ", " + sidno  + ", " + stuGrade + ", " + stuYear);
            AtPopupGrayBox atPop = new AtPopupGrayBox(
                                fullName,
                                sidno,
                                stuGrade,
                                stuYear,
                                false,
                                false,
                                master,
                                schooldist,
                                stuSchool);
        }
        else {
            String message = "Information is not available for this student.";
            JOptionPane.showMessageDialog(null, message);
        }
    }

    private
    void checkRelease() {
        String servStart = jtxtfldInstrServiceStartDate.getText().toString();
        String supServStart1 = jtxtfldSupServStartDate1.getText().toString();
        String supServStart2 = jtxtfldSupServStartDate2.getText().toString();
        String supServStart3 = jtxtfldSupServStartDate3.getText().toString();
        String supServStart4 = jtxtfldSupServStartDate4.getText().toString();
        String supServStart5 = jtxtfldSupServStartDate5.getText().toString();
        String supServStart6 = jtxtfldSupServStartDate6.getText().toString();
        String servEnd = jtxtfldInstrServiceEndedDate.getText().toString();
        String supServEnd1 = jtxtfldSupServEndDate1.getText().toString();
        String supServEnd2 = jtxtfldSupServEndDate2.getText().toString();
        String supServEnd3 = jtxtfldSupServEndDate3.getText().toString();
        String supServEnd4 = jtxtfldSupServEndDate4.getText().toString();
        String supServEnd5 = jtxtfldSupServEndDate5.getText().toString();
        String supServEnd6 = jtxtfldSupServEndDate6.getText().toString();

        StringBuffer errorMessageRelease = new StringBuffer("");
        if(!(servStart.equals("")) && servEnd.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate Instructional Service Before Releasing Jurisdiction.\n");
        if(!(supServStart1.equals("")) && supServEnd1.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 1st Supplemental Service Before Releasing Jurisdiction.\n");
        if(!(supServStart2.equals("")) && supServEnd2.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 2nd Supplemental Service Before Releasing Jurisdiction.\n");
        if(!(supServStart3.equals("")) && supServEnd3.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 3rd Supplemental Service Before Releasing Jurisdiction.\n");
        if(!(supServStart4.equals("")) && supServEnd4.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 4th Supplemental Service Before Releasing Jurisdiction.\n");
        if(!(supServStart5.equals("")) && supServEnd5.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 5th Supplemental Service Before Releasing Jurisdiction.\n");
        if(!(supServStart6.equals("")) && supServEnd6.equals(""))
          errorMessageRelease.append("WARNING: Please Terminate 6th Supplemental Service Before Releasing Jurisdiction.\n");

        System.out.println("errorMessageRelease = " + errorMessageRelease + ".");
        if (!errorMessageRelease.toString().equals("")) {
          JOptionPane.showMessageDialog(null, errorMessageRelease.toString(), "WARNING", JOptionPane.INFORMATION_MESSAGE); }
    }

    private
    void checkForChanges(ActionEvent evt)
    {
        if (!justSaved) {
            String afterRec = getAllValues();
            if(beforeRec.equals("") || (beforeRec == null))
                         return;
            if (beforeRec.compareTo(afterRec) != 0) {
        String message = "This record may have changed, would you like to " +
                "save changes before moving to the next record?";
                int choice = -1;
                choice = JOptionPane.showConfirmDialog(null, message,
                            "Save Record", JOptionPane.YES_NO_OPTION);
                if(choice == JOptionPane.YES_OPTION)
                    jbtnStudentSaveActionPerformed(evt);
            }
        }
        justSaved = false;
    }

    private
    void searchSetup(JTextField jtxtfld)
    {
        Iterator it = null;
        String val = jtxtfld.getText();
        if (val != null) val = val.trim();

        int len = val.length();
        if (len == 10) {
            int idx = val.indexOf("/");
            if (idx == 3) {
                try {
                java.util.Date ndate = displayf.parse(val);
                String strndate = pgf.format(ndate);
                java.util.Date mydate = pgf.parse(strndate);
                val = ""+mydate;
                }
                catch (ParseException pe) {
                    String message =
                        "Parse Exception: (bad date in search)=" + val + " " +
                        pe.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error",
                                                    JOptionPane.ERROR_MESSAGE);
                    ps.println(message);
                }
            }
        }
        if (len == 11) {
            int idx1 = val.indexOf("-");
            int idx2 = val.lastIndexOf("-");
            if (idx1 == 3 && idx2 == 6) {
                String temp = "";
                for(int i=0; i<len; i++) {
                    char c = val.charAt(i);
                    String str = ""+c;
                    if(!str.equals("-")) {
                        temp = temp + str;
                    }
                }
                val = temp;
            }
        }

        // quotes in the typed value are doubled so they stay inside the SQL literal
        val = val.replace("'", "''");

        it = ttext.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj.equals(jtxtfld)) {
                String s = (String)ttext.get(obj);
                searchStr = searchStr + "AND "+s+"= '"+val+"' ";
                break;
            }
        }
    }

    private
    void searchSetup(JComboBox boxname)
    {
        Iterator it = null;
        String sub = null;
        Object o = boxname.getSelectedItem();
        String sval = o.toString();
        if (sval != null) {
            sval = sval.trim();
            int slen = sval.length();
            int idx = sval.indexOf(" ");
            if (slen > 0 && slen > idx)
                sub = sval.substring(0, idx);
        }

        it = tboxes.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj.equals(boxname)) {
                String s = (String)tboxes.get(obj);
                if (sub != null)
                    sub = sub.replace("'", "''");
                searchStr = searchStr + "AND "+s+"= '"+sub+"' ";
                break;
            }
        }
    }

    private
    void searchSetup(JList boxname)
    {
        Iterator it = null;
        String sub = null;
        Object o = boxname.getSelectedValue();
        String sval = o.toString();
        if (sval != null) {
            sval = sval.trim();
            int slen = sval.length();
            int idx = sval.indexOf(" ");
            if (slen > 0 && slen > idx)
                sub = sval.substring(0, idx);
        }
        it = tlists.keySet().iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (obj.equals(boxname)) {
                String s = (String)tlists.get(obj);
                if (sub != null)
                    sub = sub.replace("'", "''");
                searchStr = searchStr + "AND "+s+"= '"+sub+"' ";
                break;
            }
        }
    }

    public
    void clearCombo(JComboBox boxname)
    {
        if (clearBox)
            boxname.setSelectedIndex(-1);
        clearBox = false;
    }

    public
    void clearList(JList boxname)
    {
        if (clearBox)
            boxname.clearSelection();
        clearBox = false;
    }

    public
    void clearText(JTextField boxname)
    {
        if (clearBox)
            boxname.setText("");
        clearBox = false;
    }

    public
    void exposeList(JList jlst, DefaultListModel lstmdl, JLabel jlbl)
    {
        el = new EditList(jlst);

        int size = lstmdl.getSize();
        Point num2 = jlbl.getLocationOnScreen();
        int x = num2.x;
        int y = num2.y+50;
        int ht = 222;
        int width = 267;

        if (y > ht)
            y = y - ht;
        else {
            ht = y;
            y = 0;
        }

        Rectangle myrec = new Rectangle(x, y, width, ht);
        el.setBounds(myrec);
        el.show();

        for(int i=0; i<size; i++) {
            Object obj = lstmdl.getElementAt(i);
            el.lstmdlNewList.addElement(obj);
        }

        int [] myarray = jlst.getSelectedIndices();
        el.jlstNewList.setSelectedIndices(myarray);
    }

    private
    String makeString(String temp)
    {
        if (temp==null)
            temp = "";
        else
            temp = temp.trim();
        return temp;
    }

    public
    void pickSSN(JTextField fldname)
    {
      if(empDatabase) {
        String empquery = "SELECT distinct esssn, eslname, esfname, esmidname, "
                + "essuffix from empsub WHERE esssn is not null AND eslname is not "
                + "null AND esfname is not null ORDER BY eslname, esfname";
        String ssn;
        String ssndashes;
        String midname;
        String fname;
        String lname;
        String suffix;
        String lastssn;
        int len;
        int empCounter = 0;
        ResultSet rsEmp = null;
        String [] empSSN = null;
        boolean EmpSub = false;  // true: found table/ false: did not

        try {
              rsEmp = dlink.executeQuery(empquery, false);
              if(rsEmp == null) {
                String message = "The table 'empsub' not found."
                                +" Contact database administrator.";
                ps.println(message);
                showMessage(message);
                return;
              }
              else if(!rsEmp.next()) {
                String message =
                                "The table 'empsub' is empty."
                                +" Contact database administrator.";
                showMessage(message);
                ps.println(message);
                return;
              }
              rsEmp.last();
              int numRows = rsEmp.getRow();
              lastssn = "";
              EmpSub = true;
              rsEmp.first();
              empSSN = new String[numRows];
              for(int i=0; i<numRows; i++) {
                ssn = rsEmp.getString("esssn");
                ssndashes = "000000000";
                if(ssn!=null) {
                  ssn = ssn.trim();
                  len = ssn.length();
                  if(ssn.equals(lastssn) || len < 9) {
                    lastssn = ssn;
                    rsEmp.next();
                    continue;
                  }
                  ssndashes = ssn.substring(0,3)+"-"+
        	          ssn.substring(3,5)+"-"+ssn.substring(5,9);
                  midname = makeString(rsEmp.getString("esmidname"));
                  suffix = makeString(rsEmp.getString("essuffix"));
                  fname = makeString(rsEmp.getString("esfname"));
        	  lname = makeString(rsEmp.getString("eslname"));
                  empSSN[empCounter] = ssndashes+" "+lname+" "+
                                          fname+" "+midname+" "+suffix;
                  lastssn = ssn;
                  empCounter++;
                  rsEmp.next();
                }
              }
        }
        catch(SQLException e) {
            for (SQLException ex = e; ex != null;
                ex = ex.getNextException())
            {
                String message =
                "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ps.println(message);
            }
        }
        catch(Exception e) {
            String message =
            "Exception: " + e.getMessage();
            showMessage(message);
        }
        if(EmpSub==false) {
           String message = "Could not find employee database, "
                            +"you will need to enter Social Security Numbers manually";
           JOptionPane.showMessageDialog(null, message, "Warning",
                                      JOptionPane.WARNING_MESSAGE);
           ps.println(message);
           return;
        }
        else {
          seSSNList ssnPick =  new seSSNList( empSSN, fldname, empCounter,this,Permit);
          ssnPick.setSize(400,300);
          ssnPick.show();
          newSSN = unformatSSN(ssnPick.ssn);
        }
      }
      else {
        String empquery = "SELECT distinct pelastname, pefirstname, pemiddlename, "
                + "pessn from personalinfo WHERE pessn is not null AND pelastname is not "
                + "null AND pefirstname is not null ORDER BY pelastname, pefirstname, pemiddlename";
        String ssn;
        String ssndashes;
        String midname;
        String fname;
        String lname;
        String lastssn;
        int len;
        int empCounter = 0;
        ResultSet rsEmp = null;
        String [] empSSN = null;
        boolean EmpSub = false;  // true: found table/ false: did not
        try {
              rsEmp = dlink.executeQuery(empquery, false);
              if(rsEmp == null)
              {
                String message =
                                "The table 'personalinfo' not found."
                                +" Contact database administrator.";
                ps.println(message);
                showMessage(message);
                return;
              }
              else if(!rsEmp.next())
              {
                String message =
                                "The table 'personalinfo' is empty."
                                +" Contact database administrator.";
                showMessage(message);
                ps.println(message);
                return;
              }
              rsEmp.last();
              int numRows = rsEmp.getRow();
              lastssn = "";
              EmpSub = true;
              rsEmp.first();
              empSSN = new String[numRows];
              for(int i=0; i<numRows; i++) {
                ssn = rsEmp.getString("pessn");
                ssndashes = "000000000";
                if(ssn!=null) {
                  ssn = ssn.trim();
                  len = ssn.length();
                  if(ssn.equals(lastssn) || len < 9) {
                    lastssn = ssn;
                    rsEmp.next();
                    continue;
                  }
                  ssndashes = ssn.substring(0,3)+"-"+
        	          ssn.substring(3,5)+"-"+ssn.substring(5,9);
                  midname = makeString(rsEmp.getString("pemiddlename"));
                  fname = makeString(rsEmp.getString("pefirstname"));
        	  lname = makeString(rsEmp.getString("pelastname"));
                  empSSN[empCounter] = ssndashes+" "+lname+" "+
                                          fname+" "+midname;
                  lastssn = ssn;
                  empCounter++;
                  rsEmp.next();
                }
              }
        }
        catch(SQLException e) {
            for (SQLException ex = e; ex != null;
                ex = ex.getNextException())
            {
                String message =
                "SQL Exception: " + ex.getMessage();
                showMessage(message);
                ps.println(message);
            }
        }
        catch(Exception e) {
            String message =
            "Exception: " + e.getMessage();
            showMessage(message);
        }
        if(EmpSub==false)
        {
           String message = "Could not find personnel database, "
                            +"you will need to enter Social Security Numbers manually";
           JOptionPane.showMessageDialog(null, message, "Warning",
                                      JOptionPane.WARNING_MESSAGE);
           ps.println(message);
           return;
        }
        else
        {
          seSSNList ssnPick =  new seSSNList( empSSN, fldname, empCounter,this,Permit);
          ssnPick.setSize(400,300);
          ssnPick.show();
          newSSN = unformatSSN(ssnPick.ssn);
        }
      }
    }

    public
    void pickSSN2(JTextField fldname)
    {

    }

    public
    void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();
        if (curDateStr!=null)
            curDateStr = curDateStr.trim();
        String newDateStr = "";
        GetADate newDate;
        try {
            newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e) {
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message, "Error",
                                            JOptionPane.ERROR_MESSAGE);
        }
        if(newDateStr==null)
          newDateStr = "";
        FormatDate fd;
        String formDateStr = "";
        try {
          fd = new FormatDate(newDateStr);
          formDateStr = fd.returnFormattedDate;
        }
        catch (Exception e) {
          String message = "Could not find class FormatDate";
          JOptionPane.showMessageDialog(null, message, "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11,8,9);
        datetxt.setText(finDateStr);
    }

    private JLabel jlblHomeSchool;//home school name

    private JLabel jlblSchoolJurisdiction;

    private JLabel jlblResidenceParish;

    private JPanel jPanel2;

    private JPanel jpnlBirth;

    private JLabel jlblBirthDate, jlblBirthCity, jlblBirthCertificate;

    private JLabel jlblBirthCounty, jlblBirthCertVerifier, jlblBirthState;

    private JPanel jpnlEntryLeave;

    private JLabel jlblEntryDate, jlblEntryCode, jlblLeaveDate, jlblLeaveCode;

    private JLabel jlblGrade, jlblStuYear, jlblLastUpdate;

    private JPanel jpnlTransmit;

    private JLabel jlblTranscode;

    private JLabel jlblSent;

    private JLabel jlblSaveDate, jlblTransDate;

    private JLabel jlblESYPTrans;//transportation level for ESYP students

    private JLabel jlblRecnum;

    private JPanel jpnlStuParent;

    private JPanel jpnlParent;//parent information

    private JLabel jlblParentTitle, jlblParentLastName, jlblParentFirstName, jlblParentMiddleName, jlblParentSuffix;

    private JLabel jlblParentRelation;

    private JLabel jlblParentParish;

    private void initComponents() {//GEN-BEGIN:initComponents
        translateCodes();//fill all the drop down lists with codes
        displayf = new SimpleDateFormat("MM/dd/yyyy");
        pgf = new SimpleDateFormat("yyyy-MM-dd");
        jtbdpnStudentInfo = new SingleRowTabbedPane(4, 4);
        jpnlHeader = new JPanel();
        jlblRenote = new JLabel();
        jlblEval = new JLabel();
        jlblIep = new JLabel();
        jpnlDemo = new JPanel();
        jpnlName = new JPanel();
        jlblLastName = new JLabel();
        jlblFirstName = new JLabel();
        jlblMiddleName = new JLabel();
        jlblSuffixName = new JLabel();
        jtxtfldLastName = new JTextField();
        jtxtfldFirstName = new JTextField();
        jtxtfldMiddleName = new JTextField();
        jtxtfldSuffixName = new JTextField();
        jlblStudentID = new JLabel();
        jtxtfldStudentID = new JTextField();
        jlblSSAN = new JLabel();
        jtxtfldSSAN = new JTextField();
        jrdbtnMale = new JRadioButton();
        jrdbtnFemale = new JRadioButton();
        jlblStateIDNum = new JLabel();
        jtxtfldStateIDNum = new JTextField();
        jlblRace = new JLabel();
        jtxtfldRace = new JTextField();
        jlblRevStateIDNum = new JLabel();
        jtxtfldRevStateIDNum = new JTextField();
        jlblHomeLanguage = new JLabel();
        jtxtfldHomeLanguage = new JTextField();
        jlblLocalIDNum = new JLabel();
        jtxtfldLocalID = new JTextField();
        jlblHomeSchool = new JLabel();
        jtxtfldHomeSchool = new JTextField();
        jlblSchoolJurisdiction = new JLabel();
        jtxtfldSchoolJurisdiction = new JTextField();
        jlblResidenceParish = new JLabel();
        jtxtfldResidenceParish = new JTextField();
        jPanel2 = new JPanel();
        jpnlBirth = new JPanel();
        jlblBirthDate = new JLabel();
        jtxtfldBirthDate = new JTextField();
        jlblBirthCity = new JLabel();
        jtxtfldBirthCity = new JTextField();
        jlblBirthCertificate = new JLabel();
        jtxtfldBirthCertificate = new JTextField();
        jlblBirthCounty = new JLabel();
        jtxtfldBirthCounty = new JTextField();
        jlblBirthCertVerifier = new JLabel();
        jtxtfldBirthCertVerifier = new JTextField();
        jlblBirthState = new JLabel();
        jtxtfldBirthState = new JTextField();
        jpnlEntryLeave = new JPanel();
        jlblEntryDate = new JLabel();
        jtxtfldEntryDate = new JTextField();
        jlblEntryCode = new JLabel();
        jtxtfldEntryCode = new JTextField();
        jlblLeaveDate = new JLabel();
        jtxtfldLeaveDate = new JTextField();
        jlblLeaveCode = new JLabel();
        jtxtfldLeaveCode = new JTextField();
        jlblGrade = new JLabel();
        jtxtfldGrade = new JTextField();
        jlblStuYear = new JLabel();
        jtxtfldStuYear = new JTextField();
        jlblLastUpdate = new JLabel();
        jtxtfldLastUpdate = new JTextField();
        jpnlTransmit = new JPanel();
        jlblTranscode = new JLabel();
        jcmbbxTranscode = new JComboBox();
        jcmbbxTranscode.addItem("0 No Change");
        jcmbbxTranscode.addItem("1 Update");
        jcmbbxTranscode.addItem("2 Create");
        jlblSent = new JLabel();
        jtxtfldSent = new JTextField();
        jlblSaveDate = new JLabel();
        jtxtfldSaveDate = new JTextField();
        jlblTransDate = new JLabel();
        jtxtfldTransDate = new JTextField();
        jlblESYPTrans = new JLabel();
        jtxtfldESYPTrans = new JTextField();
        jlblRecnum = new JLabel();
        jtxtfldRecnum = new JTextField();
        jpnlStuParent = new JPanel();
        jpnlParent = new JPanel();
        jlblParentTitle = new JLabel();
        jlblParentLastName = new JLabel();
        jlblParentFirstName = new JLabel();
        jlblParentMiddleName = new JLabel();
        jlblParentSuffix = new JLabel();
        jtxtfldParentTitle = new JTextField();
        jtxtfldParentLastName = new JTextField();
        jtxtfldParentFirstName = new JTextField();
        jtxtfldParentMiddleName = new JTextField();
        jtxtfldParentSuffix = new JTextField();
        jlblParentRelation = new JLabel();
        jtxtfldParentRelation = new JTextField();
        jlblParentParish = new JLabel();
        jtxtfldParentParish = new JTextField();
        jlblParentSpace1 = new JLabel();
        jlblParentHomeAreaCode = new JLabel();
        jlblParentHomeNum = new JLabel();
        jlblParentWorkAreaCode = new JLabel();
        jlblParentWorkNum = new JLabel();
        jlblParentSpace2 = new JLabel();
        jtxtfldParentHomeAreaCode = new JTextField();
        jtxtfldParentHomeNum = new JTextField();
        jtxtfldParentWorkAreaCode = new JTextField();
        jtxtfldParentWorkNum = new JTextField();
        jpnlParentRes = new JPanel();
        jlblParentResTitle = new JLabel();
        jlblParentResLastName = new JLabel();
        jlblParentResFirstName = new JLabel();
        jlblParentResMiddleName = new JLabel();
        jlblParentResSuffix = new JLabel();
        jtxtfldParentResTitle = new JTextField();
        jtxtfldParentResLastName = new JTextField();
        jtxtfldParentResFirstName = new JTextField();
        jtxtfldParentResMiddleName = new JTextField();
        jtxtfldParentResSuffix = new JTextField();
        jlblParentResRelation = new JLabel();
        jtxtfldParentResRelation = new JTextField();
        jlblParentResSpace1 = new JLabel();
        jlblParentResSpace2 = new JLabel();
        jlblParentResSpace3 = new JLabel();
        jlblParentResAddress1 = new JLabel();
        jlblParentResAddress2 = new JLabel();
        jlblParentResCity = new JLabel();
        jlblParentResState = new JLabel();
        jlblParentResZip = new JLabel();
        jtxtfldParentResAddress1 = new JTextField();
        jtxtfldParentResAddress2 = new JTextField();
        jtxtfldParentResCity = new JTextField();
        jtxtfldParentResState = new JTextField();
        jtxtfldParentResZip = new JTextField();
        jpnlAddress = new JPanel();
        jpnlStudentAddress = new JPanel();
        jpnlStudentPermAddress = new JPanel();
        jlblStudentPermAdd = new JLabel();
        jtxtarStudentPermAdd = new JTextArea();
        jpnlStudentLocAddress = new JPanel();
        jlblStudentLocAdd = new JLabel();
        jtxtarStudentLocAdd = new JTextArea();
        jpnlFatherAddress = new JPanel();
        jLabel2 = new JLabel();
        jtxtarFatherAdd = new JTextArea();
        jpnlEmergency = new JPanel();
        jlblEmergency = new JLabel();
        jtxtarEmergency = new JTextArea();
        jpnlParentAddress = new JPanel();
        jpnlParentPermAddress = new JPanel();
        jlblParentPermAdd = new JLabel();
        jtxtarParentPermAdd = new JTextArea();
        jpnlParentLocAddress = new JPanel();
        jlblParentLocAdd = new JLabel();
        jtxtarParentLocAdd = new JTextArea();
        jpnlMotherAddress = new JPanel();
        jlblMotherAdd = new JLabel();
        jtxtarMotherAdd = new JTextArea();
        jPanel1 = new JPanel();
        jpnlReferral = new JPanel();
        jpnlInitalRequest = new JPanel();
        jlblGradePlaceRequest = new JLabel();
        jcmbbxGradePlaceRequest = new JComboBox();
        jlblStudentDomLanguage = new JLabel();
        jcmbbxStudentDomLanguage = new JComboBox();
        jlblRequestReceiptDate = new JLabel();
        jtxtfldRequestReceiptDate = new JTextField();
        jlblRequestReason = new JLabel();
        jcmbbxRequestReason1 = new JComboBox();
        jlblRequestSource = new JLabel();
        jcmbbxRequestSource = new JComboBox();
        jlblSupSupportRequestDate = new JLabel();
        jtxtfldSupSupportRequestDate = new JTextField();
        jlblOtherRequestReasons = new JLabel();
        jscrlpnOtherRequestReasons = new JScrollPane(jlstOtherRequestReasons);
        lstmdlOtherRequestReasons = new DefaultListModel();
        jlstOtherRequestReasons = new JList(lstmdlOtherRequestReasons);
        jlblPrimSignLang = new JLabel();
        jcmbbxPrimSignLang = new JComboBox();
        jplScreenInfo = new JPanel();
        jlblHearScreenDate = new JLabel();
        jtxtfldHearScreenDate = new JTextField();
        jlblHearScreenResults = new JLabel();
        jcmbbxHearScreenResults = new JComboBox();
        jlblVisionScreenDate = new JLabel();
        jtxtfldVisionScreenDate = new JTextField();
        jlblVisionScreenResults = new JLabel();
        jcmbbxVisionScreenResults = new JComboBox();
        jlblSPLangScreenDate = new JLabel();
        jtxtfldSPLangScreenDate = new JTextField();
        jlblSPLangScreenResults = new JLabel();
        jcmbbxSPLangScreenResults = new JComboBox();
        jlblMotorScreenDate = new JLabel();
        jtxtfldMotorScreenDate = new JTextField();
        jlblMotorScreenResults = new JLabel();
        jcmbbxMotorScreenResults = new JComboBox();
        jlblHealthScreenDate = new JLabel();
        jtxtfldHealthScreenDate = new JTextField();
        jlblHealthScreenResults = new JLabel();
        jcmbbxHealthScreenResults = new JComboBox();
        jlblAsstTechScreenDate = new JLabel();
        jtxtfldAsstTechScreenDate = new JTextField();
        jlblAsstTechScreenResults = new JLabel();
        jcmbbxAsstTechScreenResults = new JComboBox();
        jlblScreenDecisionDate = new JLabel();
        jtxtfldScreenDecisionDate = new JTextField();
        jlblScreenDecisionCode = new JLabel();
        jcmbbxScreenDecisionCode = new JComboBox();
        jpnlEvaluation = new JPanel();
        jpnlPreEval = new JPanel();
        jlblRequestPermissionDate = new JLabel();
        jtxtfldRequestPermissionDate = new JTextField();
        jlblDecisionDateInitEval = new JLabel();
        jtxtfldDecisionDateInitEval = new JTextField();
        jlblDecisionCodeInitEval = new JLabel();
        jcmbbxDecisionCodeInitEval = new JComboBox();
        jlblReEvalNoticeDate = new JLabel();
        jtxtfldReEvalNoticeDate = new JTextField();
        jlblReEvalReason = new JLabel();
        jcmbbxReEvalReason = new JComboBox();
        jlblEvalCoordinatorSSAN = new JLabel();
        jtxtfldEvalCoordinatorSSAN = new JTextField();
        jlblSurrogateParentNeeded = new JLabel();
        jcmbbxSurrogateParentNeeded = new JComboBox();
        jlblSurrogateParentAssignDate = new JLabel();
        jtxtfldSurrogateParentAssignDate = new JTextField();
        jlblSurrogateParentEndDate = new JLabel();
        jtxtfldSurrogateParentEndDate = new JTextField();
        jlblEntitlements = new JLabel();
        jscrlpnEntitlements = new JScrollPane(jlstEntitlements);
        lstmdlEntitlements = new DefaultListModel();
        jlstEntitlements = new JList(lstmdlEntitlements);
        jlblExtensionReason = new JLabel();
        jscrlpnExtensionReason = new JScrollPane(jlstExtensionReason);
        lstmdlExtensionReason = new DefaultListModel();
        jlstExtensionReason = new JList(lstmdlExtensionReason);
        jpnlEval = new JPanel();
        jlblEvalType = new JLabel();
        jcmbbxEvalType = new JComboBox();
        jlblDateReportToSupervisor = new JLabel();
        jtxtfldDateReportToSupervisor = new JTextField();
        jlblDateParentInterp = new JLabel();
        jtxtfldDateParentInterp = new JTextField();
        jlblDateTeacherInterp = new JLabel();
        jtxtfldDateTeacherInterp = new JTextField();
        jlblTransferStudent = new JLabel();
        jcmbbxTransferStudent = new JComboBox();
        jlblQualifiesDeafBlind = new JLabel();
        jcmbbxQualifiesDeafBlind = new JComboBox();
        jlblPrimaryException = new JLabel();
        jcmbbxPrimaryException = new JComboBox();
        jlblSecondaryExceptions = new JLabel();
        jscrlpnSecondaryExceptions = new JScrollPane(jlstSecondaryExceptions);
        lstmdlSecondaryExceptions = new DefaultListModel();
        jlstSecondaryExceptions = new JList(lstmdlSecondaryExceptions);
        jlblMedicalImpairments = new JLabel();
        jscrlpnMedicalImpairments = new JScrollPane(jlstMedicalImpairments);
        lstmdlMedicalImpairments = new DefaultListModel();
        jlstMedicalImpairments = new JList(lstmdlMedicalImpairments);
        jlblIEParticipants = new JLabel();
        jscrlpnIEParticipants = new JScrollPane(jlstIEParticipants);
        lstmdlIEParticipants = new DefaultListModel();
        jlstIEParticipants = new JList(lstmdlIEParticipants);
        jpnlIEP = new JPanel();
        jpnlIEPPlacement = new JPanel();
        jlblIEPType = new JLabel();
        jcmbbxIEPType = new JComboBox();
        jlblIEPMeetDate = new JLabel();
        jtxtfldIEPMeetDate = new JTextField();
        jlblCurrentGradePlacement = new JLabel();
        jcmbbxCurrentGradePlacement = new JComboBox();
        jlblEnrollmentStatus = new JLabel();
        jcmbbxEnrollmentStatus = new JComboBox();
        jlblPlacementDetermination = new JLabel();
        jcmbbxPlacementDetermination = new JComboBox();
        jlblComBasedServices = new JLabel();
        jcmbbxComBasedServices = new JComboBox();
        jlblParentalDecisionPlacement = new JLabel();
        jcmbbxParentalDecisionPlacement = new JComboBox();
        jlblParentSignsPlacementDate = new JLabel();
        jtxtfldParentSignsPlacementDate = new JTextField();
        jlblIHPDate = new JLabel();
        jtxtfldIHPDate = new JTextField();
        jlblBehaviorDate = new JLabel();
        jtxtfldBehaviorDate = new JTextField();
        jlblCurrentHomeBaseSchool = new JLabel();
        jcmbbxCurrentHomeBaseSchool = new JComboBox();
        jlblOtherSchoolAttending = new JLabel();
        jtxtfldOtherSchoolAttending = new JTextField();
        jlblIEPServices = new JLabel();
        jscrlpnIEPServices = new JScrollPane(jlstIEPServices);
        lstmdlIEPServices = new DefaultListModel();
        jlstIEPServices = new JList(lstmdlIEPServices);
        jlblTesting = new JLabel();
        jscrlpnTesting = new JScrollPane(jlstTesting);
        lstmdlTesting = new DefaultListModel();
        jlstTesting = new JList(lstmdlTesting);
        jlblIEPParticipants = new JLabel();
        jscrlpnIEPParticipants = new JScrollPane(jlstIEPParticipants);
        lstmdlIEPParticipants = new DefaultListModel();
        jlstIEPParticipants = new JList(lstmdlIEPParticipants);
        jlblAssessmentProgram = new JLabel();
        jcmbbxAssessmentProgram = new JComboBox();
        jlblAssessmentGradeR = new JLabel();
        jcmbbxAssessmentGradeR = new JComboBox();
        jlblIEPSpace1 = new JLabel();
        jlblIEPSpace2 = new JLabel();
        jlblAssessmentGradeM = new JLabel();
        jcmbbxAssessmentGradeM = new JComboBox();
        jpnlInstructionalInfo = new JPanel();
        jlblInstrServiceStartDate = new JLabel();
        jtxtfldInstrServiceStartDate = new JTextField();
        jlblSEServiceModel = new JLabel();
        jcmbbxSEServiceModel = new JComboBox();
        jlblInstrServiceAgency = new JLabel();
        jcmbbxInstrServiceAgency = new JComboBox();
        jlblServPlanDate = new JLabel();
        jtxtfldServPlanDate = new JTextField();
        jlblIEPTeacherSSAN = new JLabel();
        jtxtfldIEPTeacherSSAN = new JTextField();
        jlblServPlanPlacement = new JLabel();
        jcmbbxServPlanPlacement = new JComboBox();
        jlblServiceType = new JLabel();
        jcmbbxServiceType = new JComboBox();
        jlblIEPFreqMins = new JLabel();
        jtxtfldIEPFreqMins = new JTextField();
        jlblIEPFreqDays = new JLabel();
        jcmbbxIEPFreqDays = new JComboBox();
        jlblInstrServiceEndedDate = new JLabel();
        jtxtfldInstrServiceEndedDate = new JTextField();
        jlblInstrTerminationReason = new JLabel();
        jcmbbxInstrTerminationReason = new JComboBox();
        jlblSpecialEdTeachers = new JLabel();
        jtxtfldSpecialEdTeacher1 = new JTextField();
        jtxtfldSpecialEdTeacher2 = new JTextField();
        jtxtfldSpecialEdTeacher3 = new JTextField();
        jtxtfldSpecialEdTeacher4 = new JTextField();
        jtxtfldSpecialEdTeacher5 = new JTextField();
        jtxtfldSpecialEdTeacher6 = new JTextField();
        jtxtfldSpecialEdTeacher7 = new JTextField();
        jlblCertofAchieve = new JLabel();
        jcmbbxCertofAchieve = new JComboBox();
        jlblSEExitDate = new JLabel();
        jtxtfldSEExitDate = new JTextField();
        jlblSEExitReason = new JLabel();
        jcmbbxSEExitReason = new JComboBox();
        jlblSEExitStatus = new JLabel();
        jscrlpnSEExitStatus = new JScrollPane(jlstSEExitStatus);
        lstmdlSEExitStatus = new DefaultListModel();
        jlstSEExitStatus = new JList(lstmdlSEExitStatus);
        jlblReleaseJurisdiction = new JLabel();
        jcboxRelease = new JCheckBox();
        jlblJurisdictionReleased = new JLabel();
        jlblJurisdictionReleasedDate = new JLabel();
        jscrlpnSupServices = new JScrollPane();
        jscrlpnIep = new JScrollPane();
        jpnlSupServices = new JPanel();
        jpnlSupService1 = new JPanel();
        jlblSupServicesProvided1 = new JLabel();
        jcmbbxSupServicesProvided1 = new JComboBox();
        jlblSupServProviderSSAN1 = new JLabel();
        jtxtfldSupServProviderSSAN1 = new JTextField();
        jlblSupServProviderCat1 = new JLabel();
        jcmbbxSupServProviderCat1 = new JComboBox();
        jlblSupServCat1 = new JLabel();
        jcmbbxSupServCat1 = new JComboBox();
        jlblSupServDeliveryOpt1 = new JLabel();
        jcmbbxSupServDeliveryOpt1 = new JComboBox();
        jlblSupServAgency1 = new JLabel();
        jcmbbxSupServAgency1 = new JComboBox();
        jlblSupServStartDate1 = new JLabel();
        jtxtfldSupServStartDate1 = new JTextField();
        jlblSupServEndDate1 = new JLabel();
        jtxtfldSupServEndDate1 = new JTextField();
        jlblSupServEndReason1 = new JLabel();
        jcmbbxSupServEndReason1 = new JComboBox();
        jlblSupServFreqM1 = new JLabel();
        jtxtfldSupServFreqM1 = new JTextField();
        jlblSupServFreqD1 = new JLabel();
        jcmbbxSupServFreqD1 = new JComboBox();
        jlblESYPServicesFreqM1 = new JLabel();
        jtxtfldESYPServicesFreqM1 = new JTextField();
        jlblESYPServicesFreqD1 = new JLabel();
        jcmbbxESYPServicesFreqD1 = new JComboBox();
        jlblESYPServicesFreqM2 = new JLabel();
        jtxtfldESYPServicesFreqM2 = new JTextField();
        jlblESYPServicesFreqD2 = new JLabel();
        jcmbbxESYPServicesFreqD2 = new JComboBox();
        jlblESYPServicesFreqM3 = new JLabel();
        jtxtfldESYPServicesFreqM3 = new JTextField();
        jlblESYPServicesFreqD3 = new JLabel();
        jcmbbxESYPServicesFreqD3 = new JComboBox();
        jlblESYPServicesFreqM4 = new JLabel();
        jtxtfldESYPServicesFreqM4 = new JTextField();
        jlblESYPServicesFreqD4 = new JLabel();
        jcmbbxESYPServicesFreqD4 = new JComboBox();
        jlblESYPServicesFreqM5 = new JLabel();
        jtxtfldESYPServicesFreqM5 = new JTextField();
        jlblESYPServicesFreqD5 = new JLabel();
        jcmbbxESYPServicesFreqD5 = new JComboBox();
        jlblESYPServicesFreqM6 = new JLabel();
        jtxtfldESYPServicesFreqM6 = new JTextField();
        jlblESYPServicesFreqD6 = new JLabel();
        jcmbbxESYPServicesFreqD6 = new JComboBox();
        jlblSupServ1Space1 = new JLabel();
        jlblSupServ1Space2 = new JLabel();
        jpnlSupService2 = new JPanel();
        jlblSupServicesProvided2 = new JLabel();
        jcmbbxSupServicesProvided2 = new JComboBox();
        jlblSupServProviderSSAN2 = new JLabel();
        jtxtfldSupServProviderSSAN2 = new JTextField();
        jlblSupServProviderCat2 = new JLabel();
        jcmbbxSupServProviderCat2 = new JComboBox();
        jlblSupServCat2 = new JLabel();
        jcmbbxSupServCat2 = new JComboBox();
        jlblSupServDeliveryOpt2 = new JLabel();
        jcmbbxSupServDeliveryOpt2 = new JComboBox();
        jlblSupServAgency2 = new JLabel();
        jcmbbxSupServAgency2 = new JComboBox();
        jlblSupServStartDate2 = new JLabel();
        jtxtfldSupServStartDate2 = new JTextField();
        jlblSupServEndDate2 = new JLabel();
        jtxtfldSupServEndDate2 = new JTextField();
        jlblSupServEndReason2 = new JLabel();
        jcmbbxSupServEndReason2 = new JComboBox();
        jlblSupServFreqM2 = new JLabel();
        jtxtfldSupServFreqM2 = new JTextField();
        jlblSupServFreqD2 = new JLabel();
        jcmbbxSupServFreqD2 = new JComboBox();
        jlblSupServ2Space1 = new JLabel();
        jlblSupServ2Space2 = new JLabel();
        jpnlSupService3 = new JPanel();
        jlblSupServicesProvided3 = new JLabel();
        jcmbbxSupServicesProvided3 = new JComboBox();
        jlblSupServProviderSSAN3 = new JLabel();
        jtxtfldSupServProviderSSAN3 = new JTextField();
        jlblSupServProviderCat3 = new JLabel();
        jcmbbxSupServProviderCat3 = new JComboBox();
        jlblSupServCat3 = new JLabel();
        jcmbbxSupServCat3 = new JComboBox();
        jlblSupServDeliveryOpt3 = new JLabel();
        jcmbbxSupServDeliveryOpt3 = new JComboBox();
        jlblSupServAgency3 = new JLabel();
        jcmbbxSupServAgency3 = new JComboBox();
        jlblSupServStartDate3 = new JLabel();
        jtxtfldSupServStartDate3 = new JTextField();
        jlblSupServEndDate3 = new JLabel();
        jtxtfldSupServEndDate3 = new JTextField();
        jlblSupServEndReason3 = new JLabel();
        jcmbbxSupServEndReason3 = new JComboBox();
        jlblSupServFreqM3 = new JLabel();
        jtxtfldSupServFreqM3 = new JTextField();
        jlblSupServFreqD3 = new JLabel();
        jcmbbxSupServFreqD3 = new JComboBox();
        jlblSupServ3Space1 = new JLabel();
        jlblSupServ3Space2 = new JLabel();
        jpnlSupService4 = new JPanel();
        jlblSupServicesProvided4 = new JLabel();
        jcmbbxSupServicesProvided4 = new JComboBox();
        jlblSupServProviderSSAN4 = new JLabel();
        jtxtfldSupServProviderSSAN4 = new JTextField();
        jlblSupServProviderCat4 = new JLabel();
        jcmbbxSupServProviderCat4 = new JComboBox();
        jlblSupServCat4 = new JLabel();
        jcmbbxSupServCat4 = new JComboBox();
        jlblSupServDeliveryOpt4 = new JLabel();
        jcmbbxSupServDeliveryOpt4 = new JComboBox();
        jlblSupServAgency4 = new JLabel();
        jcmbbxSupServAgency4 = new JComboBox();
        jlblSupServStartDate4 = new JLabel();
        jtxtfldSupServStartDate4 = new JTextField();
        jlblSupServEndDate4 = new JLabel();
        jtxtfldSupServEndDate4 = new JTextField();
        jlblSupServEndReason4 = new JLabel();
        jcmbbxSupServEndReason4 = new JComboBox();
        jlblSupServFreqM4 = new JLabel();
        jtxtfldSupServFreqM4 = new JTextField();
        jlblSupServFreqD4 = new JLabel();
        jcmbbxSupServFreqD4 = new JComboBox();
        jlblSupServ4Space1 = new JLabel();
        jlblSupServ4Space2 = new JLabel();
        jpnlSupService5 = new JPanel();
        jlblSupServicesProvided5 = new JLabel();
        jcmbbxSupServicesProvided5 = new JComboBox();
        jlblSupServProviderSSAN5 = new JLabel();
        jtxtfldSupServProviderSSAN5 = new JTextField();
        jlblSupServProviderCat5 = new JLabel();
        jcmbbxSupServProviderCat5 = new JComboBox();
        jlblSupServCat5 = new JLabel();
        jcmbbxSupServCat5 = new JComboBox();
        jlblSupServDeliveryOpt5 = new JLabel();
        jcmbbxSupServDeliveryOpt5 = new JComboBox();
        jlblSupServAgency5 = new JLabel();
        jcmbbxSupServAgency5 = new JComboBox();
        jlblSupServStartDate5 = new JLabel();
        jtxtfldSupServStartDate5 = new JTextField();
        jlblSupServEndDate5 = new JLabel();
        jtxtfldSupServEndDate5 = new JTextField();
        jlblSupServEndReason5 = new JLabel();
        jcmbbxSupServEndReason5 = new JComboBox();
        jlblSupServFreqM5 = new JLabel();
        jtxtfldSupServFreqM5 = new JTextField();
        jlblSupServFreqD5 = new JLabel();
        jcmbbxSupServFreqD5 = new JComboBox();
        jlblSupServ5Space1 = new JLabel();
        jlblSupServ5Space2 = new JLabel();
        jpnlSupService6 = new JPanel();
        jlblSupServicesProvided6 = new JLabel();
        jcmbbxSupServicesProvided6 = new JComboBox();
        jlblSupServProviderSSAN6 = new JLabel();
        jtxtfldSupServProviderSSAN6 = new JTextField();
        jlblSupServProviderCat6 = new JLabel();
        jcmbbxSupServProviderCat6 = new JComboBox();
        jlblSupServCat6 = new JLabel();
        jcmbbxSupServCat6 = new JComboBox();
        jlblSupServDeliveryOpt6 = new JLabel();
        jcmbbxSupServDeliveryOpt6 = new JComboBox();
        jlblSupServAgency6 = new JLabel();
        jcmbbxSupServAgency6 = new JComboBox();
        jlblSupServStartDate6 = new JLabel();
        jtxtfldSupServStartDate6 = new JTextField();
        jlblSupServEndDate6 = new JLabel();
        jtxtfldSupServEndDate6 = new JTextField();
        jlblSupServEndReason6 = new JLabel();
        jcmbbxSupServEndReason6 = new JComboBox();
        jlblSupServFreqM6 = new JLabel();
        jtxtfldSupServFreqM6 = new JTextField();
        jlblSupServFreqD6 = new JLabel();
        jcmbbxSupServFreqD6 = new JComboBox();
        jlblSupServ6Space1 = new JLabel();
        jlblSupServ6Space2 = new JLabel();

        jpnlESYP = new JPanel();
        jpnlESYPEligibility = new JPanel();
        jlblESYPScreenDate = new JLabel();
        jtxtfldESYPScreenDate = new JTextField();
        jlblESYPReferral = new JLabel();
        jcmbbxESYPReferral = new JComboBox();
        jlblESYPMeetDate = new JLabel();
        jtxtfldESYPMeetDate = new JTextField();
        jlblESYPDecision = new JLabel();
        jcmbbxESYPDecision = new JComboBox();
        jlblESYPEligibility = new JLabel();
        jscrlpnESYPEligibility = new JScrollPane(jlstESYPEligibility);
        lstmdlESYPEligibility = new DefaultListModel();
        jlstESYPEligibility = new JList(lstmdlESYPEligibility);
        jlblESYPTransportation = new JLabel();
        jcmbbxESYPTransportation = new JComboBox();
        jlblESYPExitReason = new JLabel();
        jcmbbxESYPExitReason = new JComboBox();
        jpnlESYPServiceInfo = new JPanel();
        jlblESYPSetting1 = new JLabel();
        jcmbbxESYPSetting1 = new JComboBox();
        jlblESYPEmployment = new JLabel();
        jcmbbxESYPEmployment = new JComboBox();
        jlblESYPAddSettings = new JLabel();
        jscrlpnESYPAddSettings = new JScrollPane(jlstESYPAddSettings);
        lstmdlESYPAddSettings = new DefaultListModel();
        jlstESYPAddSettings = new JList(lstmdlESYPAddSettings);
        jlblESYPTransitionSpecified = new JLabel();
        jtxtfldESYPTransitionSpecified = new JTextField();
        jlblESYPStartService = new JLabel();
        jtxtfldESYPStartService = new JTextField();
        jlblESYPTransitionMet = new JLabel();
        jtxtfldESYPTransitionMet = new JTextField();
        jlblESYPEndService = new JLabel();
        jtxtfldESYPEndService = new JTextField();
        jlblESYPExcessAbsSpecified = new JLabel();
        jtxtfldESYPExcessAbsSpecified = new JTextField();
        jlblESYPRegressionSpecified = new JLabel();
        jtxtfldESYPRegressionSpecified = new JTextField();
        jlblESYPExcessAbsMastered = new JLabel();
        jtxtfldESYPExcessAbsMastered = new JTextField();
        jlblESYPRegressionMet = new JLabel();
        jtxtfldESYPRegressionMet = new JTextField();
        jlblESYPLateEntrySpecified = new JLabel();
        jtxtfldESYPLateEntrySpecified = new JTextField();
        jlblESYPCompOne = new JLabel();
        jcmbbxESYPCompOne = new JComboBox();
        jlblESYPLateEntryMet = new JLabel();
        jtxtfldESYPLateEntryMet = new JTextField();
        jlblESYPCompThreeSpecified = new JLabel();
        jtxtfldESYPCompThreeSpecified = new JTextField();
        jlblESYPExtenCircumSpecified = new JLabel();
        jtxtfldESYPExtenCircumSpecified = new JTextField();
        jlblESYPCompThreeMet = new JLabel();
        jtxtfldESYPCompThreeMet = new JTextField();
        jlblESYPExtenCircumMet = new JLabel();
        jtxtfldESYPExtenCircumMet = new JTextField();
        jlblESYPSelfInjuriousBehavior = new JLabel();
        jcmbbxESYPSelfInjuriousBehavior = new JComboBox();
        jlblESYPServiceInfoSpace1 = new JLabel();
        jlblESYPServiceInfoSpace2 = new JLabel();
        jpnlESYPServices = new JPanel();
        jpnlESYPServicesProvided = new JPanel();
        jpnlESYPServicesProvided1 = new JPanel();
        jpnlESYPServicesProvided2 = new JPanel();
        jpnlESYPServicesProvided3 = new JPanel();
        jpnlESYPServicesProvided4 = new JPanel();
        jpnlESYPServicesProvided5 = new JPanel();
        jpnlESYPServicesProvided6 = new JPanel();
        jlblESYPServiceProvided1 = new JLabel();
        jcmbbxESYPServiceProvided1 = new JComboBox();
        jlblESYPServProvider1 = new JLabel();
        jcmbbxESYPServProvider1 = new JComboBox();
        jlblESYPProviderSSAN1 = new JLabel();
        jtxtfldESYPProviderSSAN1 = new JTextField();
        jlblESYPServiceProvided2 = new JLabel();
        jcmbbxESYPServiceProvided2 = new JComboBox();
        jlblESYPServProvider2 = new JLabel();
        jcmbbxESYPServProvider2 = new JComboBox();
        jlblESYPProviderSSAN2 = new JLabel();
        jtxtfldESYPProviderSSAN2 = new JTextField();
        jlblESYPServiceProvided3 = new JLabel();
        jcmbbxESYPServiceProvided3 = new JComboBox();
        jlblESYPServProvider3 = new JLabel();
        jcmbbxESYPServProvider3 = new JComboBox();
        jlblESYPProviderSSAN3 = new JLabel();
        jtxtfldESYPProviderSSAN3 = new JTextField();
        jlblESYPServiceProvided4 = new JLabel();
        jcmbbxESYPServiceProvided4 = new JComboBox();
        jlblESYPServProvider4 = new JLabel();
        jcmbbxESYPServProvider4 = new JComboBox();
        jlblESYPProviderSSAN4 = new JLabel();
        jtxtfldESYPProviderSSAN4 = new JTextField();
        jlblESYPServiceProvided5 = new JLabel();
        jcmbbxESYPServiceProvided5 = new JComboBox();
        jlblESYPServProvider5 = new JLabel();
        jcmbbxESYPServProvider5 = new JComboBox();
        jlblESYPProviderSSAN5 = new JLabel();
        jtxtfldESYPProviderSSAN5 = new JTextField();
        jlblESYPServiceProvided6 = new JLabel();
        jcmbbxESYPServiceProvided6 = new JComboBox();
        jlblESYPServProvider6 = new JLabel();
        jcmbbxESYPServProvider6 = new JComboBox();
        jlblESYPProviderSSAN6 = new JLabel();
        jtxtfldESYPProviderSSAN6 = new JTextField();
        jpnlUserPanel = new JPanel();
        jpnlUserFields = new JPanel();
        jlblUserField1 = new JLabel();
        jcmbbxUserField1 = new JComboBox();
        jlblUserField2 = new JLabel();
        jcmbbxUserField2 = new JComboBox();
        jlblUserField3 = new JLabel();
        jcmbbxUserField3 = new JComboBox();
        jlblUserField4 = new JLabel();
        jcmbbxUserField4 = new JComboBox();
        jlblUserField5 = new JLabel();
        jcmbbxUserField5 = new JComboBox();
        jlblUserField6 = new JLabel();
        jcmbbxUserField6 = new JComboBox();
        jlblUserField7 = new JLabel();
        jcmbbxUserField7 = new JComboBox();
        jlblUserField8 = new JLabel();
        jcmbbxUserField8 = new JComboBox();
        jlblUserField9 = new JLabel();
        jcmbbxUserField9 = new JComboBox();
        jlblUserField10 = new JLabel();
        jcmbbxUserField10 = new JComboBox();
        jlblUserField11 = new JLabel();
        jcmbbxUserField11 = new JComboBox();
        jlblUserField12 = new JLabel();
        jcmbbxUserField12 = new JComboBox();
        jlblUserField13 = new JLabel();
        jcmbbxUserField13 = new JComboBox();
        jlblUserField14 = new JLabel();
        jcmbbxUserField14 = new JComboBox();
        jlblUserField15 = new JLabel();
        jcmbbxUserField15 = new JComboBox();
        jlblUserField16 = new JLabel();
        jcmbbxUserField16 = new JComboBox();
        jlblUserField17 = new JLabel();
        jcmbbxUserField17 = new JComboBox();
        jlblUserField18 = new JLabel();
        jcmbbxUserField18 = new JComboBox();
        jlblUserField19 = new JLabel();
        jcmbbxUserField19 = new JComboBox();
        jlblUserField20 = new JLabel();
        jcmbbxUserField20 = new JComboBox();
        jpnlUserComments = new JPanel();
        jtxtareaUserComments = new JTextArea();
        jpnlStudentControls = new JPanel();
        jpnlDataNav = new JPanel();
        jpnlDataNav1 = new JPanel();
        jlblFullName = new JLabel();
        jlblActionDue = new JLabel();
        jpnlDataNav2 = new JPanel();
        jlblIDNum = new JLabel();
        jlblDataNavSpace = new JLabel();
        jlblReferral = new JLabel();
        jlblRefNum = new JLabel();
        jpnlDataNav3 = new JPanel();
        jbtnFirst = new JButton();
        jbtnPrev = new JButton();
        jbtnNext = new JButton();
        jbtnLast = new JButton();
        jpnlDataSearch = new JPanel();
        jbtnSearch = new JButton();
        jbtnSearchName = new JButton();
        jbtnSearchEnd = new JButton();
        jbtnSetup = new JButton();
        jbtnSearchStateID = new JButton();
        jtxtfldSearchSchID = new JTextField();
        jbtnSearchSchID = new JButton();
        jpnlDataControls = new JPanel();
        jbtnStudentSave = new JButton();
        jbtnStudentClear = new JButton();
        jbtnStudentDelete = new JButton();
        jbtnStudentNew = new JButton();

        makeHeaderPanel();
        getContentPane().add(jtbdpnStudentInfo, BorderLayout.CENTER);

        //find the screen height of this computer
        Toolkit tlktDefaultToolkit = Toolkit.getDefaultToolkit();
        ScreenHeight = (int) tlktDefaultToolkit.getScreenSize().getHeight();
        System.out.println("ScreenHeight= " + ScreenHeight);

        menuBarSetup();

        //======== Demographic Panel ========
        makeDemoPanel();

        //======== Student Parent Panel ========
        makeStuParentPanel();

        //======== Address Panel ========
        makeAddressPanel();

        //======== Referral Panel ========//referral information
        makeReferralPanel();

        //======== Evaluation Panel ========
        makeEvaluationPanel();

        //======== IEP Panel ========
        makeIEPPanel();

        //======== Support Services Panel ========
        makeSupServicesPanel();

        //======== ESYP Panel ========
        makeESYPPanel();

        //======== Service info 2 of ESYP Panel ========
        makeESYPServicesPanel2();

        //======== User Panel ========
        makeUserPanel();

        //======== Student Buttons Panel ========
        jpnlStudentControls.setLayout(new GridLayout(1, 3));

        //======== Navigation Box Panel ========
        jpnlDataNav.setLayout(new GridLayout(3, 1));
        jpnlDataNav.setBorder(new TitledBorder(new EtchedBorder(), "Navigation", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));

        //======== jpnlDataNav1 ========
        jpnlDataNav1.setLayout(new BorderLayout());

        //---- jlblFullName ----
        jlblFullName.setText("Full Name");

        //---- jlblActionDue ----
        jlblActionDue.setText("Action Due");
        jlblActionDue.setForeground(Color.red);
        jpnlDataNav1.add(jlblFullName, BorderLayout.WEST);
        jpnlDataNav1.add(jlblActionDue, BorderLayout.EAST);
        jpnlDataNav.add(jpnlDataNav1);

        //======== jpnlDataNav2 ========
        jpnlDataNav2.setLayout(new GridLayout(1, 4));

        //---- jlblIDNum ----
        jlblIDNum.setText("SSN");
        jpnlDataNav2.add(jlblIDNum);
        jpnlDataNav2.add(jlblDataNavSpace);

        //---- jlblReferral ----
        jlblReferral.setText("Referral ");
        jpnlDataNav2.add(jlblReferral);

        //---- jlblRefNum ----
        jlblRefNum.setText("Number");
        jpnlDataNav2.add(jlblRefNum);
        jpnlDataNav.add(jpnlDataNav2);

        //======== jpnlDataNav3 ========
        jpnlDataNav3.setLayout(new GridLayout(1, 4));

        //---- jbtnFirst ----
        jbtnFirst.setText("First");
        jbtnFirst.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnFirstActionPerformed(e);
            }
        });
        jpnlDataNav3.add(jbtnFirst);

        //---- jbtnPrev ----
        jbtnPrev.setText("Prev.");
        jbtnPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnPrevActionPerformed(e);
            }
        });
        jpnlDataNav3.add(jbtnPrev);

        //---- jbtnNext ----
        jbtnNext.setText("Next");
        jbtnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnNextActionPerformed(e);
            }
        });
        jpnlDataNav3.add(jbtnNext);

        //---- jbtnLast ----
        jbtnLast.setText("Last");
        jbtnLast.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnLastActionPerformed(e);
            }
        });
        jpnlDataNav3.add(jbtnLast);
        jpnlDataNav.add(jpnlDataNav3);
        jpnlStudentControls.add(jpnlDataNav);

        //======== Search Box Panel ========
        jpnlDataSearch.setLayout(new GridLayout(3, 2));
        jpnlDataSearch.setBorder(new TitledBorder(new EtchedBorder(), "Search", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));

        //---- jbtnSearch ----
        jbtnSearch.setText("Search");
        jbtnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSearchActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSearch);

        //---- jbtnSearchName ----
        jbtnSearchName.setLabel("Name Search");
        jbtnSearchName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSearchNameActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSearchName);

        //---- jbtnSearchEnd ----
        jbtnSearchEnd.setText("End Search");
        jbtnSearchEnd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSearchEndActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSearchEnd);

        //---- jbtnSearchStateID ----
        jbtnSearchStateID.setLabel("State ID Search");
        jbtnSearchStateID.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSearchStateIDActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSearchStateID);

        //---- jbtnSetup ----
        jbtnSetup.setText("Setup");
        jbtnSetup.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSetupActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSetup);

        //---- jbtnSearchSchID ----
        jbtnSearchSchID.setText("School ID Search");
        jbtnSearchSchID.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnSearchSchIDActionPerformed(e);
            }
        });
        jpnlDataSearch.add(jbtnSearchSchID);
        jpnlStudentControls.add(jpnlDataSearch);

        //======== Commands Box Panel ========
        jpnlDataControls.setLayout(new GridLayout(2, 2));
        jpnlDataControls.setBorder(new TitledBorder(new EtchedBorder(), "Commands", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));

        //---- jbtnStudentSave ----
        jbtnStudentSave.setLabel("Save");
        jbtnStudentSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnStudentSaveActionPerformed(e);
            }
        });
        jpnlDataControls.add(jbtnStudentSave);

        //---- jbtnStudentClear ----
        jbtnStudentClear.setLabel("Clear");
        jbtnStudentClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnStudentClearActionPerformed(e);
            }
        });
        jpnlDataControls.add(jbtnStudentClear);

        //---- jbtnStudentDelete ----
        jbtnStudentDelete.setLabel("Delete");
        jbtnStudentDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnStudentDeleteActionPerformed(e);
            }
        });
        jpnlDataControls.add(jbtnStudentDelete);

        //---- jbtnStudentNew ----
        jbtnStudentNew.setLabel("New");
        jbtnStudentNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbtnStudentNewActionPerformed(e);
            }
        });
        jpnlDataControls.add(jbtnStudentNew);
        jpnlStudentControls.add(jpnlDataControls);
        getContentPane().add(jpnlStudentControls, BorderLayout.SOUTH);

    }//GEN-END:initComponents

    // Supplemental Services Tab
    private JScrollPane jscrlpnSupServices;

    private JPanel jpnlSupService1;

    private JComboBox jcmbbxSupServicesProvided1;

    private JLabel jlblSupServProviderSSAN1;

    private JTextField jtxtfldSupServProviderSSAN1;

    private JLabel jlblSupServProviderCat1;

    private JComboBox jcmbbxSupServProviderCat1;

    private JComboBox jcmbbxSupServCat1;

    private JLabel jlblSupServDeliveryOpt1;

    private JComboBox jcmbbxSupServDeliveryOpt1;

    private JLabel jlblSupServAgency1;

    private JComboBox jcmbbxSupServAgency1;

    private JLabel jlblSupServEndDate1;

    private JLabel jlblSupServEndReason1;

    private JComboBox jcmbbxSupServEndReason1;

    private JLabel jlblSupServFreqM1;

    private JTextField jtxtfldSupServFreqM1;

    private JLabel jlblSupServFreqD1;

    private JComboBox jcmbbxSupServFreqD1;

    private JLabel jlblSupServ1Space1;

    private JLabel jlblSupServ1Space2;

    private JPanel jpnlSupService2;

    private JComboBox jcmbbxSupServicesProvided2;

    private JLabel jlblSupServProviderSSAN2;

    private JTextField jtxtfldSupServProviderSSAN2;

    private JLabel jlblSupServProviderCat2;

    private JComboBox jcmbbxSupServProviderCat2;

    private JComboBox jcmbbxSupServCat2;

    private JLabel jlblSupServDeliveryOpt2;

    private JComboBox jcmbbxSupServDeliveryOpt2;

    private JLabel jlblSupServAgency2;

    private JComboBox jcmbbxSupServAgency2;

    private JLabel jlblSupServEndDate2;

    private JLabel jlblSupServEndReason2;

    private JComboBox jcmbbxSupServEndReason2;

    private JLabel jlblSupServFreqM2;

    private JTextField jtxtfldSupServFreqM2;

    private JLabel jlblSupServFreqD2;

    private JComboBox jcmbbxSupServFreqD2;

    private JLabel jlblSupServ2Space1;

    private JLabel jlblSupServ2Space2;

    private JPanel jpnlSupService3;

    private JComboBox jcmbbxSupServicesProvided3;

    private JLabel jlblSupServProviderSSAN3;

    private JTextField jtxtfldSupServProviderSSAN3;

    private JLabel jlblSupServProviderCat3;

    private JComboBox jcmbbxSupServProviderCat3;

    private JComboBox jcmbbxSupServCat3;

    private JLabel jlblSupServDeliveryOpt3;

    private JComboBox jcmbbxSupServDeliveryOpt3;

    private JLabel jlblSupServAgency3;

    private JComboBox jcmbbxSupServAgency3;

    private JLabel jlblSupServEndDate3;

    private JLabel jlblSupServEndReason3;

    private JComboBox jcmbbxSupServEndReason3;

    private JLabel jlblSupServFreqM3;

    private JTextField jtxtfldSupServFreqM3;

    private JLabel jlblSupServFreqD3;

    private JComboBox jcmbbxSupServFreqD3;

    private JLabel jlblSupServ3Space1;

    private JLabel jlblSupServ3Space2;

    private JPanel jpnlSupService4;

    private JComboBox jcmbbxSupServicesProvided4;

    private JLabel jlblSupServProviderSSAN4;

    private JTextField jtxtfldSupServProviderSSAN4;

    private JLabel jlblSupServProviderCat4;

    private JComboBox jcmbbxSupServProviderCat4;

    private JComboBox jcmbbxSupServCat4;

    private JLabel jlblSupServDeliveryOpt4;

    private JComboBox jcmbbxSupServDeliveryOpt4;

    private JLabel jlblSupServAgency4;

    private JComboBox jcmbbxSupServAgency4;

    private JLabel jlblSupServEndDate4;

    private JLabel jlblSupServEndReason4;

    private JButton jbtnFirst;

    private JButton jbtnLast;

    private JButton jbtnNext;

    private JButton jbtnPrev;

    private JButton jbtnSearch;

    private JButton jbtnSearchEnd;

    private JButton jbtnSearchName;

    private JButton jbtnSearchSchID;

    private JButton jbtnSearchStateID;

    private JButton jbtnSetup;

    private JButton jbtnStudentClear;

    private JButton jbtnStudentDelete;

    private JButton jbtnStudentNew;

    private JButton jbtnStudentSave;

    private JComboBox jcmbbxSupServAgency5;

    private JComboBox jcmbbxSupServAgency6;

    private JComboBox jcmbbxSupServCat5;

    private JComboBox jcmbbxSupServCat6;

    private JComboBox jcmbbxSupServDeliveryOpt5;

    private JComboBox jcmbbxSupServDeliveryOpt6;

    private JComboBox jcmbbxSupServEndReason5;

    private JComboBox jcmbbxSupServEndReason6;

    private JComboBox jcmbbxSupServFreqD5;

    private JComboBox jcmbbxSupServFreqD6;

    private JComboBox jcmbbxSupServProviderCat5;

    private JComboBox jcmbbxSupServProviderCat6;

    private JComboBox jcmbbxSupServicesProvided6;

    private JLabel jlblCertofAchieve;

    private JLabel jlblDataNavSpace;

    private JLabel jlblESYPProviderSSAN1;

    private JLabel jlblESYPProviderSSAN2;

    private JLabel jlblESYPProviderSSAN3;

    private JLabel jlblESYPProviderSSAN4;

    private JLabel jlblESYPProviderSSAN5;

    private JLabel jlblESYPProviderSSAN6;

    private JLabel jlblESYPServProvider1;

    private JLabel jlblESYPServProvider2;

    private JLabel jlblESYPServProvider3;

    private JLabel jlblESYPServProvider4;

    private JLabel jlblESYPServProvider5;

    private JLabel jlblESYPServProvider6;

    private JLabel jlblESYPServiceProvided1;

    private JLabel jlblESYPServiceProvided2;

    private JLabel jlblESYPServiceProvided3;

    private JLabel jlblESYPServiceProvided4;

    private JLabel jlblESYPServiceProvided5;

    private JLabel jlblESYPServiceProvided6;

    private JLabel jlblIEPFreqDays;

    private JLabel jlblIEPFreqMins;

    private JLabel jlblIEPSpace1;

    private JLabel jlblIEPSpace2;

    private JLabel jlblInstrServiceEndedDate;

    private JLabel jlblInstrTerminationReason;

    private JLabel jlblJurisdictionReleased;

    private JLabel jlblReferral;

    private JLabel jlblReleaseJurisdiction;

    private JLabel jlblSEExitDate;

    private JLabel jlblSEExitReason;

    private JLabel jlblSEExitStatus;

    private JLabel jlblServPlanDate;

    private JLabel jlblServPlanPlacement;

    private JLabel jlblServiceType;

    private JLabel jlblSpecialEdTeachers;

    private JLabel jlblSupServ4Space1;

    private JLabel jlblSupServ4Space2;

    private JLabel jlblSupServ5Space1;

    private JLabel jlblSupServ5Space2;

    private JLabel jlblSupServ6Space1;

    private JLabel jlblSupServ6Space2;

    private JLabel jlblSupServAgency5;

    private JLabel jlblSupServAgency6;

    private JLabel jlblSupServDeliveryOpt5;

    private JLabel jlblSupServDeliveryOpt6;

    private JLabel jlblSupServEndDate5;

    private JLabel jlblSupServEndDate6;

    private JLabel jlblSupServEndReason5;

    private JLabel jlblSupServEndReason6;

    private JLabel jlblSupServFreqD4;

    private JLabel jlblSupServFreqD5;

    private JLabel jlblSupServFreqD6;

    private JLabel jlblSupServFreqM4;

    private JLabel jlblSupServFreqM5;

    private JLabel jlblSupServFreqM6;

    private JLabel jlblSupServProviderCat5;

    private JLabel jlblSupServProviderCat6;

    private JLabel jlblSupServProviderSSAN5;

    private JLabel jlblSupServProviderSSAN6;

    private JPanel jpnlDataControls;

    private JPanel jpnlDataNav;

    private JPanel jpnlDataNav1;

    private JPanel jpnlDataNav2;

    private JPanel jpnlDataNav3;

    private JPanel jpnlDataSearch;

    private JPanel jpnlESYPServicesProvided;

    private JPanel jpnlESYPServicesProvided5;

    private JPanel jpnlESYPServicesProvided6;

    private JPanel jpnlSupService5;

    private JPanel jpnlSupService6;

    private JScrollPane jscrlpnSEExitStatus;

    private JTextField jtxtfldSearchSchID;

    private JTextField jtxtfldSupServFreqM5;

    private JTextField jtxtfldSupServFreqM6;

    private JTextField jtxtfldSupServProviderSSAN5;

    private JTextField jtxtfldSupServProviderSSAN6;

    private String oldSSN;

    private void makeSupServicesPanel() {
	// layout for tab
        jpnlSupServices.setLayout(new GridLayout(6,1));

        // First supplemental service
            // layout for subfield
        jpnlSupService1.setLayout(new GridLayout(6,4));
        jpnlSupService1.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 1",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided1.setText("Service Provided");
        jpnlSupService1.add(jlblSupServicesProvided1);
        jpnlSupService1.add(jcmbbxSupServicesProvided1);
        jlblSupServProviderSSAN1.setText("Provider's SSAN");
        jpnlSupService1.add(jlblSupServProviderSSAN1);
        jpnlSupService1.add(jtxtfldSupServProviderSSAN1);
        jlblSupServProviderCat1.setText("Provider Category");
        jpnlSupService1.add(jlblSupServProviderCat1);
        jpnlSupService1.add(jcmbbxSupServProviderCat1);
        jlblSupServCat1.setText("Service Category");
        jpnlSupService1.add(jlblSupServCat1);
        jpnlSupService1.add(jcmbbxSupServCat1);
        jlblSupServDeliveryOpt1.setText("Delivery Option");
        jpnlSupService1.add(jlblSupServDeliveryOpt1);
        jpnlSupService1.add(jcmbbxSupServDeliveryOpt1);
        jlblSupServAgency1.setText("Service Agency");
        jpnlSupService1.add(jlblSupServAgency1);
        jpnlSupService1.add(jcmbbxSupServAgency1);
        jlblSupServStartDate1.setText("Service Start Date");
        jpnlSupService1.add(jlblSupServStartDate1);
        jpnlSupService1.add(jtxtfldSupServStartDate1);
        jlblSupServEndDate1.setText("Service End Date");
        jpnlSupService1.add(jlblSupServEndDate1);
        jpnlSupService1.add(jtxtfldSupServEndDate1);
        jlblSupServEndReason1.setText("Reason for Ending");
        jpnlSupService1.add(jlblSupServEndReason1);
        jpnlSupService1.add(jcmbbxSupServEndReason1);
        jlblSupServFreqM1.setText("Frequency Min/Day");
        jpnlSupService1.add(jlblSupServFreqM1);
        jpnlSupService1.add(jtxtfldSupServFreqM1);
        jlblSupServFreqD1.setText("Frequency Days/Week");
        jpnlSupService1.add(jlblSupServFreqD1);
        jpnlSupService1.add(jcmbbxSupServFreqD1);
	    jpnlSupService1.add(jlblSupServ1Space1);
	    jpnlSupService1.add(jlblSupServ1Space2);
        jpnlSupServices.add(jpnlSupService1);	// first supplemental service
        // End first supplemental service

        // Second supplemental service
            // layout for subfield
        jpnlSupService2.setLayout(new GridLayout(6,4));
        jpnlSupService2.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 2",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided2.setText("Service Provided");
        jpnlSupService2.add(jlblSupServicesProvided2);
        jpnlSupService2.add(jcmbbxSupServicesProvided2);
        jlblSupServProviderSSAN2.setText("Provider's SSAN");
        jpnlSupService2.add(jlblSupServProviderSSAN2);
        jpnlSupService2.add(jtxtfldSupServProviderSSAN2);
        jlblSupServProviderCat2.setText("Provider Category");
        jpnlSupService2.add(jlblSupServProviderCat2);
        jpnlSupService2.add(jcmbbxSupServProviderCat2);
        jlblSupServCat2.setText("Service Category");
        jpnlSupService2.add(jlblSupServCat2);
        jpnlSupService2.add(jcmbbxSupServCat2);
        jlblSupServDeliveryOpt2.setText("Delivery Option");
        jpnlSupService2.add(jlblSupServDeliveryOpt2);
        jpnlSupService2.add(jcmbbxSupServDeliveryOpt2);
        jlblSupServAgency2.setText("Service Agency");
        jpnlSupService2.add(jlblSupServAgency2);
        jpnlSupService2.add(jcmbbxSupServAgency2);
        jlblSupServStartDate2.setText("Service Start Date");
        jpnlSupService2.add(jlblSupServStartDate2);
        jpnlSupService2.add(jtxtfldSupServStartDate2);
        jlblSupServEndDate2.setText("Service End Date");
        jpnlSupService2.add(jlblSupServEndDate2);
        jpnlSupService2.add(jtxtfldSupServEndDate2);
        jlblSupServEndReason2.setText("Reason for Ending");
        jpnlSupService2.add(jlblSupServEndReason2);
        jpnlSupService2.add(jcmbbxSupServEndReason2);
        jlblSupServFreqM2.setText("Frequency Min/Day");
        jpnlSupService2.add(jlblSupServFreqM2);
        jpnlSupService2.add(jtxtfldSupServFreqM2);
        jlblSupServFreqD2.setText("Frequency Days/Week");
        jpnlSupService2.add(jlblSupServFreqD2);
        jpnlSupService2.add(jcmbbxSupServFreqD2);
	    jpnlSupService2.add(jlblSupServ2Space1);
	    jpnlSupService2.add(jlblSupServ2Space2);
        jpnlSupServices.add(jpnlSupService2);	// second supplemental service
        // End second supplemental service

        // Third supplemental service
            // layout for subfield
        jpnlSupService3.setLayout(new GridLayout(6,4));
        jpnlSupService3.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 3",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided3.setText("Service Provided");
        jpnlSupService3.add(jlblSupServicesProvided3);
        jpnlSupService3.add(jcmbbxSupServicesProvided3);
        jlblSupServProviderSSAN3.setText("Provider's SSAN");
        jpnlSupService3.add(jlblSupServProviderSSAN3);
        jpnlSupService3.add(jtxtfldSupServProviderSSAN3);
        jlblSupServProviderCat3.setText("Provider Category");
        jpnlSupService3.add(jlblSupServProviderCat3);
        jpnlSupService3.add(jcmbbxSupServProviderCat3);
        jlblSupServCat3.setText("Service Category");
        jpnlSupService3.add(jlblSupServCat3);
        jpnlSupService3.add(jcmbbxSupServCat3);
        jlblSupServDeliveryOpt3.setText("Delivery Option");
        jpnlSupService3.add(jlblSupServDeliveryOpt3);
        jpnlSupService3.add(jcmbbxSupServDeliveryOpt3);
        jlblSupServAgency3.setText("Service Agency");
        jpnlSupService3.add(jlblSupServAgency3);
        jpnlSupService3.add(jcmbbxSupServAgency3);
        jlblSupServStartDate3.setText("Service Start Date");
        jpnlSupService3.add(jlblSupServStartDate3);
        jpnlSupService3.add(jtxtfldSupServStartDate3);
        jlblSupServEndDate3.setText("Service End Date");
        jpnlSupService3.add(jlblSupServEndDate3);
        jpnlSupService3.add(jtxtfldSupServEndDate3);
        jlblSupServEndReason3.setText("Reason for Ending");
        jpnlSupService3.add(jlblSupServEndReason3);
        jpnlSupService3.add(jcmbbxSupServEndReason3);
        jlblSupServFreqM3.setText("Frequency Min/Day");
        jpnlSupService3.add(jlblSupServFreqM3);
        jpnlSupService3.add(jtxtfldSupServFreqM3);
        jlblSupServFreqD3.setText("Frequency Days/Week");
        jpnlSupService3.add(jlblSupServFreqD3);
        jpnlSupService3.add(jcmbbxSupServFreqD3);
	    jpnlSupService3.add(jlblSupServ3Space1);
	    jpnlSupService3.add(jlblSupServ3Space2);
        jpnlSupServices.add(jpnlSupService3);	// third supplemental service
        // End third supplemental service

        // Fourth supplemental service
            // layout for subfield
        jpnlSupService4.setLayout(new GridLayout(6,4));
        jpnlSupService4.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 4",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided4.setText("Service Provided");
        jpnlSupService4.add(jlblSupServicesProvided4);
        jpnlSupService4.add(jcmbbxSupServicesProvided4);
        jlblSupServProviderSSAN4.setText("Provider's SSAN");
        jpnlSupService4.add(jlblSupServProviderSSAN4);
        jpnlSupService4.add(jtxtfldSupServProviderSSAN4);
        jlblSupServProviderCat4.setText("Provider Category");
        jpnlSupService4.add(jlblSupServProviderCat4);
        jpnlSupService4.add(jcmbbxSupServProviderCat4);
        jlblSupServCat4.setText("Service Category");
        jpnlSupService4.add(jlblSupServCat4);
        jpnlSupService4.add(jcmbbxSupServCat4);
        jlblSupServDeliveryOpt4.setText("Delivery Option");
        jpnlSupService4.add(jlblSupServDeliveryOpt4);
        jpnlSupService4.add(jcmbbxSupServDeliveryOpt4);
        jlblSupServAgency4.setText("Service Agency");
        jpnlSupService4.add(jlblSupServAgency4);
        jpnlSupService4.add(jcmbbxSupServAgency4);
        jlblSupServStartDate4.setText("Service Start Date");
        jpnlSupService4.add(jlblSupServStartDate4);
        jpnlSupService4.add(jtxtfldSupServStartDate4);
        jlblSupServEndDate4.setText("Service End Date");
        jpnlSupService4.add(jlblSupServEndDate4);
        jpnlSupService4.add(jtxtfldSupServEndDate4);
        jlblSupServEndReason4.setText("Reason for Ending");
        jpnlSupService4.add(jlblSupServEndReason4);
        jpnlSupService4.add(jcmbbxSupServEndReason4);
        jlblSupServFreqM4.setText("Frequency Min/Day");
        jpnlSupService4.add(jlblSupServFreqM4);
        jpnlSupService4.add(jtxtfldSupServFreqM4);
        jlblSupServFreqD4.setText("Frequency Days/Week");
        jpnlSupService4.add(jlblSupServFreqD4);
        jpnlSupService4.add(jcmbbxSupServFreqD4);
	    jpnlSupService4.add(jlblSupServ4Space1);
	    jpnlSupService4.add(jlblSupServ4Space2);
        jpnlSupServices.add(jpnlSupService4);	// fourth supplemental service
        // End fourth supplemental service

        // Fifth supplemental service
            // layout for subfield
        jpnlSupService5.setLayout(new GridLayout(6,4));
        jpnlSupService5.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 5",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided5.setText("Service Provided");
        jpnlSupService5.add(jlblSupServicesProvided5);
        jpnlSupService5.add(jcmbbxSupServicesProvided5);
        jlblSupServProviderSSAN5.setText("Provider's SSAN");
        jpnlSupService5.add(jlblSupServProviderSSAN5);
        jpnlSupService5.add(jtxtfldSupServProviderSSAN5);
        jlblSupServProviderCat5.setText("Provider Category");
        jpnlSupService5.add(jlblSupServProviderCat5);
        jpnlSupService5.add(jcmbbxSupServProviderCat5);
        jlblSupServCat5.setText("Service Category");
        jpnlSupService5.add(jlblSupServCat5);
        jpnlSupService5.add(jcmbbxSupServCat5);
        jlblSupServDeliveryOpt5.setText("Delivery Option");
        jpnlSupService5.add(jlblSupServDeliveryOpt5);
        jpnlSupService5.add(jcmbbxSupServDeliveryOpt5);
        jlblSupServAgency5.setText("Service Agency");
        jpnlSupService5.add(jlblSupServAgency5);
        jpnlSupService5.add(jcmbbxSupServAgency5);
        jlblSupServStartDate5.setText("Service Start Date");
        jpnlSupService5.add(jlblSupServStartDate5);
        jpnlSupService5.add(jtxtfldSupServStartDate5);
        jlblSupServEndDate5.setText("Service End Date");
        jpnlSupService5.add(jlblSupServEndDate5);
        jpnlSupService5.add(jtxtfldSupServEndDate5);
        jlblSupServEndReason5.setText("Reason for Ending");
        jpnlSupService5.add(jlblSupServEndReason5);
        jpnlSupService5.add(jcmbbxSupServEndReason5);
        jlblSupServFreqM5.setText("Frequency Min/Day");
        jpnlSupService5.add(jlblSupServFreqM5);
        jpnlSupService5.add(jtxtfldSupServFreqM5);
        jlblSupServFreqD5.setText("Frequency Days/Week");
        jpnlSupService5.add(jlblSupServFreqD5);
        jpnlSupService5.add(jcmbbxSupServFreqD5);
	    jpnlSupService5.add(jlblSupServ5Space1);
	    jpnlSupService5.add(jlblSupServ5Space2);
        jpnlSupServices.add(jpnlSupService5);	// fifth supplemental service
        // End fifth supplemental service

        // Sixth supplemental service
            // layout for subfield
        jpnlSupService6.setLayout(new GridLayout(6,6));
        jpnlSupService6.setBorder(new TitledBorder(new EtchedBorder(),"Supplemental Service 6",TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,11),Color.black));
        jlblSupServicesProvided6.setText("Service Provided");
        jpnlSupService6.add(jlblSupServicesProvided6);
        jpnlSupService6.add(jcmbbxSupServicesProvided6);
        jlblSupServProviderSSAN6.setText("Provider's SSAN");
        jpnlSupService6.add(jlblSupServProviderSSAN6);
        jpnlSupService6.add(jtxtfldSupServProviderSSAN6);
        jlblSupServProviderCat6.setText("Provider Category");
        jpnlSupService6.add(jlblSupServProviderCat6);
        jpnlSupService6.add(jcmbbxSupServProviderCat6);
        jlblSupServCat6.setText("Service Category");
        jpnlSupService6.add(jlblSupServCat6);
        jpnlSupService6.add(jcmbbxSupServCat6);
        jlblSupServDeliveryOpt6.setText("Delivery Option");
        jpnlSupService6.add(jlblSupServDeliveryOpt6);
        jpnlSupService6.add(jcmbbxSupServDeliveryOpt6);
        jlblSupServAgency6.setText("Service Agency");
        jpnlSupService6.add(jlblSupServAgency6);
        jpnlSupService6.add(jcmbbxSupServAgency6);
        jlblSupServStartDate6.setText("Service Start Date");
        jpnlSupService6.add(jlblSupServStartDate6);
        jpnlSupService6.add(jtxtfldSupServStartDate6);
        jlblSupServEndDate6.setText("Service End Date");
        jpnlSupService6.add(jlblSupServEndDate6);
        jpnlSupService6.add(jtxtfldSupServEndDate6);
        jlblSupServEndReason6.setText("Reason for Ending");
        jpnlSupService6.add(jlblSupServEndReason6);
        jpnlSupService6.add(jcmbbxSupServEndReason6);
        jlblSupServFreqM6.setText("Frequency Min/Day");
        jpnlSupService6.add(jlblSupServFreqM6);
        jpnlSupService6.add(jtxtfldSupServFreqM6);
        jlblSupServFreqD6.setText("Frequency Days/Week");
        jpnlSupService6.add(jlblSupServFreqD6);
        jpnlSupService6.add(jcmbbxSupServFreqD6);
	    jpnlSupService6.add(jlblSupServ6Space1);
	    jpnlSupService6.add(jlblSupServ6Space2);
        jpnlSupServices.add(jpnlSupService6);	// sixth supplemental service
        // End sixth supplemental service

        // Add main panel to scroll pane
        jscrlpnSupServices.setViewportView(jpnlSupServices);
        jtbdpnStudentInfo.addTab("Sup Services",jscrlpnSupServices);  // add tab
    }

    private void makeHeaderPanel() {
        // make the RENOTE label, the last eval date label and the next iep date label
        jpnlHeader.setLayout(new GridLayout(1,3));
        jlblRenote = new JLabel(" ");
        jlblEval = new JLabel(" ");
        jlblIep = new JLabel(" ");
        jlblRenote.setForeground(Color.blue);
        jlblEval.setForeground(Color.blue);
        jlblIep.setForeground(Color.blue);
        jpnlHeader.add(jlblRenote);
        jpnlHeader.add(jlblEval);
        jpnlHeader.add(jlblIep);
    }

		private JButton healthB=new JButton("Health");

	// adds everything to the demographics panel
	private void makeDemoPanel() {
		// make the jpnlDemo panel
		jpnlDemo.setLayout(new GridLayout(2,1));
		jpnlDemo.setBorder(new MatteBorder(1,1,1,1,Color.black));

		// setup the student demographic panel
		jpnlName.setLayout(new GraphPaperLayout(new Dimension(32,9)));
		jpnlName.setBorder(new TitledBorder(new EtchedBorder(), "Student", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
		// setup name field labels
		jlblLastName.setText("  Last Name");
		jlblFirstName.setText("  First Name");
		jlblMiddleName.setText("  Middle Name");
		jlblSuffixName.setText(" Suffix");
		// setup name field textfields
		jtxtfldLastName.setEditable(false);
		jtxtfldFirstName.setEditable(false);
		jtxtfldMiddleName.setEditable(false);
		jtxtfldSuffixName.setEditable(false);
		// setup Student ID field
		jlblStudentID.setText(" Student ID #");
		jtxtfldStudentID.setEditable(false);
		// setup Student Social Security Number field
		jlblSSAN.setText("  SSN # (Student Master)");
		jtxtfldSSAN.setEditable(false);
		// setup Sex radiobuttons
		jrdbtnMale.setText("Male");
		jrdbtnFemale.setText("Female");
		// setup the student state id field
		jlblStateIDNum.setText("  SE State Student ID #");
		jtxtfldStateIDNum.setEditable(false);
		//setup race
		jlblRace.setText("  Race");
		jtxtfldRace.setEditable(false);
		// setup the student revised state id
		jlblRevStateIDNum.setText("  Revised SE State Student ID #");
		// setup field labels
		jlblLocalIDNum.setText("  Local ID #");
		jlblHomeLanguage.setText("  Home Language");
		jtxtfldHomeLanguage.setEditable(false);
		jlblHomeSchool.setText("  Home School");
		jtxtfldHomeSchool.setEditable(false);
		jlblSchoolJurisdiction.setText("  School of Jurisdiction");
		jtxtfldSchoolJurisdiction.setEditable(false);
		jlblResidenceParish.setText("  Parish of Residence");
		jtxtfldResidenceParish.setEditable(false);
		// setup the field labels that belong to the student panel
		jlblGrade.setText("  Grade");
		jtxtfldGrade.setEditable(false);
		// setup the field textfields that belong to the student panel
		jtxtfldRevStateIDNum.setEditable(false);

		 //here we place the health button
		healthB=new JButton("Health");
		healthB.setBorder(BorderFactory.createRaisedBevelBorder());
		healthB.setPreferredSize(new Dimension(62,27)); //width, height
		healthB.setBackground(lgtgreen);
		healthB.setForeground(Color.black);
		healthB.setToolTipText("Health Alerts");
		healthB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// read the student's key fields from the current row before opening the health window
				if (noMaster == false)
					try
					{
					String sidH = makeString(rs2.getString("stsidno"));
					String schoolH = makeString(rs2.getString("stschool"));
					String districtH = makeString(rs2.getString("stdistrict"));
					String gradeH = makeString(rs2.getString("stgrade"));
					String yearH = makeString(rs2.getString("styear"));
					new stHealthButton(master,sidH,schoolH,districtH,gradeH,yearH);
					}
					catch (SQLException sqle)
					{
						System.out.println("SQL Exception with Health Button: " + sqle.getMessage());
					}
			}
		});
		healthB.addMouseListener(new MouseAdapter(){
			public void mouseClicked( MouseEvent e ){}
			public void mousePressed(  MouseEvent e ){healthB.setBorder(BorderFactory.createLoweredBevelBorder());}
			public void mouseReleased( MouseEvent e ){healthB.setBorder(BorderFactory.createRaisedBevelBorder());
	        healthB.setBorderPainted(true);}
			public void mouseEntered(  MouseEvent e ){}
			public void mouseExited(   MouseEvent e ){}
			public void mouseDragged(  MouseEvent e ){}
			public void mouseMoved(    MouseEvent e ){}
		});


		jpnlName.add(jlblLastName,new Rectangle(0,0,8,1));
		jpnlName.add(jlblFirstName,new Rectangle(8,0,8,1));
		jpnlName.add(jlblMiddleName,new Rectangle(16,0,8,1));
		jpnlName.add(jlblSuffixName,new Rectangle(24,0,3,1));

		jpnlName.add(jtxtfldLastName,new Rectangle(0,1,8,1));
		jpnlName.add(jtxtfldFirstName,new Rectangle(8,1,8,1));
		jpnlName.add(jtxtfldMiddleName,new Rectangle(16,1,8,1));
		jpnlName.add(jtxtfldSuffixName,new Rectangle(24,1,3,1));

		//We place the health Button here Next to Student suffix
		jpnlName.add(healthB, new Rectangle(28,1,4,1));

		jpnlName.add(jrdbtnMale,new Rectangle(0,3,3,1));
		jpnlName.add(jrdbtnFemale,new Rectangle(3,3,5,1));

		//add race
		jpnlName.add(jlblRace,new Rectangle(8,3,2,1));
		jpnlName.add(jtxtfldRace,new Rectangle(10,3,6,1));

		jpnlName.add(jlblGrade,new Rectangle(16,3,3,1));
		jpnlName.add(jtxtfldGrade,new Rectangle(19,3,5,1));

		jpnlName.add(jlblStudentID,new Rectangle(24,3,3,1));
		jpnlName.add(jtxtfldStudentID,new Rectangle(28,3,4,1));

		jpnlName.add(jlblSSAN,new Rectangle(16,5,8,1));
		jpnlName.add(jtxtfldSSAN,new Rectangle(24,5,8,1));

		jpnlName.add(jlblStateIDNum,new Rectangle(16,6,8,1));
		jpnlName.add(jtxtfldStateIDNum,new Rectangle(24,6,8,1));

		jpnlName.add(jlblRevStateIDNum,new Rectangle(16,7,8,1));
		jpnlName.add(jtxtfldRevStateIDNum,new Rectangle(24,7,8,1));

		jpnlName.add(jlblLocalIDNum,new Rectangle(16,8,8,1));
		jpnlName.add(jtxtfldLocalID,new Rectangle(24,8,8,1));

		jpnlName.add(jlblHomeLanguage,new Rectangle(0,5,8,1));
		jpnlName.add(jtxtfldHomeLanguage,new Rectangle(8,5,8,1));

		jpnlName.add(jlblHomeSchool,new Rectangle(0,6,8,1));
		jpnlName.add(jtxtfldHomeSchool,new Rectangle(8,6,8,1));

		jpnlName.add(jlblResidenceParish,new Rectangle(0,7,8,1));
		jpnlName.add(jtxtfldResidenceParish,new Rectangle(8,7,8,1));

		jpnlName.add(jlblSchoolJurisdiction,new Rectangle(0,8,8,1));
		jpnlName.add(jtxtfldSchoolJurisdiction,new Rectangle(8,8,8,1));
		jpnlDemo.add(jpnlName);

		jPanel2.setLayout(new GridLayout(1, 3));
		jpnlBirth.setLayout(new GraphPaperLayout(new Dimension(8,6)));
		jpnlBirth.setBorder(new TitledBorder(new EtchedBorder(), "Birth Information", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblBirthDate.setText("Date");
		jlblBirthDate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthDate,new Rectangle(0,0,2,1));
		jtxtfldBirthDate.setEditable(false);
		jpnlBirth.add(jtxtfldBirthDate,new Rectangle(2,0,6,1));
		jlblBirthCity.setText("City");
		jlblBirthCity.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthCity,new Rectangle(0,1,2,1));
		jtxtfldBirthCity.setEditable(false);
		jpnlBirth.add(jtxtfldBirthCity,new Rectangle(2,1,6,1));
		jlblBirthCertificate.setText("Cert #");
		jlblBirthCertificate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthCertificate,new Rectangle(0,2,2,1));
		jtxtfldBirthCertificate.setEditable(false);
		jpnlBirth.add(jtxtfldBirthCertificate,new Rectangle(2,2,6,1));
		jlblBirthCounty.setText("County");
		jlblBirthCounty.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthCounty,new Rectangle(0,3,2,1));
		jtxtfldBirthCounty.setEditable(false);
		jpnlBirth.add(jtxtfldBirthCounty,new Rectangle(2,3,6,1));
		jlblBirthCertVerifier.setText("Verifier");
		jlblBirthCertVerifier.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthCertVerifier,new Rectangle(0,4,2,1));
		jtxtfldBirthCertVerifier.setEditable(false);
		jpnlBirth.add(jtxtfldBirthCertVerifier,new Rectangle(2,4,6,1));
		jlblBirthState.setText("State");
		jlblBirthState.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlBirth.add(jlblBirthState,new Rectangle(0,5,2,1));
		jtxtfldBirthState.setEditable(false);
		jpnlBirth.add(jtxtfldBirthState,new Rectangle(2,5,6,1));
		jPanel2.add(jpnlBirth);
		jpnlEntryLeave.setLayout(new GraphPaperLayout(new Dimension(16, 6)));
		jpnlEntryLeave.setBorder(new TitledBorder(new EtchedBorder(), "Entry/Leave Information", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblEntryDate.setText("Entry Date");
		jlblEntryDate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblEntryDate,new Rectangle(0,0,5,1));
		jtxtfldEntryDate.setEditable(false);
		jpnlEntryLeave.add(jtxtfldEntryDate,new Rectangle(5,0,11,1));
		jlblEntryCode.setText("Entry Code");
		jlblEntryCode.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblEntryCode,new Rectangle(0,1,5,1));
		jtxtfldEntryCode.setEditable(false);
		jpnlEntryLeave.add(jtxtfldEntryCode,new Rectangle(5, 1, 11, 1));
		jlblLeaveDate.setText("Leave Date");
		jlblLeaveDate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblLeaveDate,new Rectangle(0, 2, 5, 1));
		jtxtfldLeaveDate.setEditable(false);
		jpnlEntryLeave.add(jtxtfldLeaveDate,new Rectangle(5, 2, 11, 1));
		jlblLeaveCode.setText("Leave Code");
		jlblLeaveCode.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblLeaveCode,new Rectangle(0, 3, 5, 1));
		jtxtfldLeaveCode.setEditable(false);
		jpnlEntryLeave.add(jtxtfldLeaveCode,new Rectangle(5, 3, 11, 1));
		jlblStuYear.setText("Year");
		jlblStuYear.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblStuYear,new Rectangle(0, 4, 5, 1));
		jtxtfldStuYear.setEditable(false);
		jpnlEntryLeave.add(jtxtfldStuYear,new Rectangle(5, 4, 11, 1));
		jlblLastUpdate.setText("Last Update");
		jlblLastUpdate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlEntryLeave.add(jlblLastUpdate,new Rectangle(0, 5, 5, 1));
		jtxtfldLastUpdate.setEditable(false);
		jpnlEntryLeave.add(jtxtfldLastUpdate,new Rectangle(5, 5, 11, 1));
		jPanel2.add(jpnlEntryLeave);
		jpnlTransmit.setLayout(new GraphPaperLayout(new Dimension(8, 6)));
		jpnlTransmit.setBorder(new TitledBorder(new EtchedBorder(), "Transmit Information", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblTranscode.setText("Reg Tran");
		jlblTranscode.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblTranscode,new Rectangle(0,0,2,1));
		jpnlTransmit.add(jcmbbxTranscode,new Rectangle(2,0,6,1));
		jlblSent.setText("Sent");
		jlblSent.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblSent,new Rectangle(0,1,2,1));
		jtxtfldSent.setEditable(false);
		jpnlTransmit.add(jtxtfldSent,new Rectangle(2,1,6,1));
		jlblSaveDate.setText("Save Date");
		jlblSaveDate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblSaveDate,new Rectangle(0,2,2,1));
		jtxtfldSaveDate.setEditable(false);
		jpnlTransmit.add(jtxtfldSaveDate,new Rectangle(2,2,6,1));
		jlblTransDate.setText("Tran Date");
		jlblTransDate.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblTransDate,new Rectangle(0,3,2,1));
		jtxtfldTransDate.setEditable(false);
		jpnlTransmit.add(jtxtfldTransDate,new Rectangle(2,3,6,1));
		jlblESYPTrans.setText("ESYP Tran");
		jlblESYPTrans.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblESYPTrans,new Rectangle(0,4,2,1));
		jtxtfldESYPTrans.setEditable(false);
		jpnlTransmit.add(jtxtfldESYPTrans,new Rectangle(2, 4, 6, 1));
		jlblRecnum.setText("Record #");
		jlblRecnum.setHorizontalAlignment(SwingConstants.RIGHT);
		jpnlTransmit.add(jlblRecnum,new Rectangle(0,5,2,1));
		jtxtfldRecnum.setEditable(false);
		jpnlTransmit.add(jtxtfldRecnum,new Rectangle(2,5,6,1));
		jPanel2.add(jpnlTransmit);
		jpnlDemo.add(jPanel2);

		// setup the demographics tab
		jtbdpnStudentInfo.addTab("Demo",jpnlDemo);
	}

   private JLabel jlblParentSpace1;

   private JLabel jlblParentHomeAreaCode;

   private JLabel jlblParentHomeNum;

   private JLabel jlblParentWorkAreaCode;

   private JLabel jlblParentWorkNum;

   private JLabel jlblParentSpace2;

   private JPanel jpnlParentRes;

   private JLabel jlblParentResTitle;

   private JLabel jlblParentResRelation;

   private JLabel jlblParentResSpace1;

   private JLabel jlblParentResSpace2;

   private JLabel jlblParentResSpace3;

   private JLabel jlblParentResAddress1;

   private JLabel jlblParentResAddress2;

   private JLabel jlblParentResCity;

   private JLabel jlblParentResState;

   private JLabel jlblParentResZip;

   //Address Tab Components
   private JPanel jpnlAddress;

   private JPanel jpnlStudentAddress;

   private JPanel jpnlStudentPermAddress;

   private JLabel jlblStudentPermAdd;

   private JPanel jpnlStudentLocAddress;

   private JLabel jlblStudentLocAdd;

   private JPanel jpnlFatherAddress;

   private JLabel jLabel2;

   private JPanel jpnlEmergency;

   private JPanel jpnlParentAddress;

   private JPanel jpnlParentPermAddress;

   private JLabel jlblParentPermAdd;

   private JPanel jpnlParentLocAddress;

   private JLabel jlblParentLocAdd;

   private JPanel jpnlMotherAddress;

   private JLabel jlblMotherAdd;

   private JPanel jPanel1;

   private JPanel jpnlInitalRequest;

   private JScrollPane jscrlpnOtherRequestReasons;

   private JLabel jlblPrimSignLang;

   private JPanel jplScreenInfo;

  private void makeStuParentPanel(){
        jpnlStuParent.setLayout(new GridLayout(2,1));
        jpnlParent.setLayout(new GridLayout(5,5));
        jpnlParent.setBorder(new TitledBorder(new EtchedBorder(),"Legal Parent/Guardian",TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog",java.awt.Font.PLAIN,11),Color.black));

        jlblParentTitle.setText("Title");
        jpnlParent.add(jlblParentTitle);
        jlblParentLastName.setText("Last Name");
        jpnlParent.add(jlblParentLastName);
        jlblParentFirstName.setText("First Name");
        jpnlParent.add(jlblParentFirstName);
        jlblParentMiddleName.setText("Middle Name");
        jpnlParent.add(jlblParentMiddleName);
        jlblParentSuffix.setText("Suffix");
        jpnlParent.add(jlblParentSuffix);
        jtxtfldParentTitle.setEditable(false);
        jpnlParent.add(jtxtfldParentTitle);
        jtxtfldParentLastName.setEditable(false);
        jpnlParent.add(jtxtfldParentLastName);
        jtxtfldParentFirstName.setEditable(false);
        jpnlParent.add(jtxtfldParentFirstName);
        jtxtfldParentMiddleName.setEditable(false);
        jpnlParent.add(jtxtfldParentMiddleName);
        jtxtfldParentSuffix.setEditable(false);
        jpnlParent.add(jtxtfldParentSuffix);
        jlblParentRelation.setText("Parent/Guardian Relationship");
        jpnlParent.add(jlblParentRelation);
        jtxtfldParentRelation.setEditable(false);
        jpnlParent.add(jtxtfldParentRelation);
        jlblParentParish.setText("Parent/Guardian Parish ");
        jpnlParent.add(jlblParentParish);
        jtxtfldParentParish.setEditable(false);
        jpnlParent.add(jtxtfldParentParish);
        jpnlParent.add(jlblParentSpace1);
        jlblParentHomeAreaCode.setText("Home Area Code");
        jpnlParent.add(jlblParentHomeAreaCode);
        jlblParentHomeNum.setText("Home Telephone");
        jpnlParent.add(jlblParentHomeNum);
        jlblParentWorkAreaCode.setText("Work Area Code");
        jpnlParent.add(jlblParentWorkAreaCode);
        jlblParentWorkNum.setText("Work Telephone");
        jpnlParent.add(jlblParentWorkNum);
        jpnlParent.add(jlblParentSpace2);
        jtxtfldParentHomeAreaCode.setEditable(false);
        jpnlParent.add(jtxtfldParentHomeAreaCode);
        jtxtfldParentHomeNum.setEditable(false);
        jpnlParent.add(jtxtfldParentHomeNum);
        jtxtfldParentWorkAreaCode.setEditable(false);
        jpnlParent.add(jtxtfldParentWorkAreaCode);
        jtxtfldParentWorkNum.setEditable(false);
        jpnlParent.add(jtxtfldParentWorkNum);

        jpnlStuParent.add(jpnlParent);

        jpnlParentRes.setLayout(new GridLayout(5,5));
        jpnlParentRes.setBorder(new TitledBorder(new EtchedBorder(),"Parent/Guardian of Residence",TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog",java.awt.Font.PLAIN,11),Color.black));
        jlblParentResTitle.setText("Title");
        jpnlParentRes.add(jlblParentResTitle);
        jlblParentResLastName.setText("Last Name");
        jpnlParentRes.add(jlblParentResLastName);
        jlblParentResFirstName.setText("First Name");
        jpnlParentRes.add(jlblParentResFirstName);
        jlblParentResMiddleName.setText("Middle Name");
        jpnlParentRes.add(jlblParentResMiddleName);
        jlblParentResSuffix.setText("Suffix");
        jpnlParentRes.add(jlblParentResSuffix);
        jtxtfldParentResTitle.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResTitle);
        jtxtfldParentResLastName.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResLastName);
        jtxtfldParentResFirstName.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResFirstName);
        jtxtfldParentResMiddleName.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResMiddleName);
        jtxtfldParentResSuffix.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResSuffix);
        jlblParentResRelation.setText("Parent/Guardian Relationship");
        jpnlParentRes.add(jlblParentResRelation);
        jtxtfldParentResRelation.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResRelation);
        jpnlParentRes.add(jlblParentResSpace1);
        jpnlParentRes.add(jlblParentResSpace2);
        jpnlParentRes.add(jlblParentResSpace3);
        jlblParentResAddress1.setText("Address 1");
        jpnlParentRes.add(jlblParentResAddress1);
        jlblParentResAddress2.setText("Address 2");
        jpnlParentRes.add(jlblParentResAddress2);
        jlblParentResCity.setText("City");
        jpnlParentRes.add(jlblParentResCity);
        jlblParentResState.setText("State");
        jpnlParentRes.add(jlblParentResState);
        jlblParentResZip.setText("Zip Code");
        jpnlParentRes.add(jlblParentResZip);
        jtxtfldParentResAddress1.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResAddress1);
        jtxtfldParentResAddress2.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResAddress2);
        jtxtfldParentResCity.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResCity);
        jtxtfldParentResState.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResState);
        jtxtfldParentResZip.setEditable(false);
        jpnlParentRes.add(jtxtfldParentResZip);

        jpnlStuParent.add(jpnlParentRes);

        jtbdpnStudentInfo.addTab("Parent",jpnlStuParent);
   }

   private void makeAddressPanel(){
        jpnlAddress.setLayout(new GridLayout(2,1));
        jpnlStudentAddress.setLayout(new GridLayout(1,4));
        jpnlStudentPermAddress.setLayout(new BorderLayout());
        jpnlStudentPermAddress.setBorder(new TitledBorder(new EtchedBorder(),"Student Mailing ",TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog",java.awt.Font.PLAIN,11),Color.black));
        jlblStudentPermAdd.setText("Address");
        jpnlStudentPermAddress.add(jlblStudentPermAdd,BorderLayout.NORTH);
        jtxtarStudentPermAdd.setEditable(false);
        jpnlStudentPermAddress.add(jtxtarStudentPermAdd,BorderLayout.CENTER);
        jpnlStudentAddress.add(jpnlStudentPermAddress);

        jpnlStudentLocAddress.setLayout(new BorderLayout());
        jpnlStudentLocAddress.setBorder(new TitledBorder(new EtchedBorder(),"Student Location",TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog",java.awt.Font.PLAIN,11),Color.black));
        jlblStudentLocAdd.setText("Address");
        jpnlStudentLocAddress.add(jlblStudentLocAdd, BorderLayout.NORTH);
        jtxtarStudentLocAdd.setEditable(false);
        jpnlStudentLocAddress.add(jtxtarStudentLocAdd,BorderLayout.CENTER);
        jpnlStudentAddress.add(jpnlStudentLocAddress);


        jpnlFatherAddress.setLayout(new BorderLayout());
        jpnlFatherAddress.setBorder(new TitledBorder(new EtchedBorder(),"Father Mailing",TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog",java.awt.Font.PLAIN,11),Color.black));
        jLabel2.setText("Address");
        jpnlFatherAddress.add(jLabel2, BorderLayout.NORTH);
        jtxtarFatherAdd.setEditable(false);
        jpnlFatherAddress.add(jtxtarFatherAdd,BorderLayout.CENTER);
        jpnlStudentAddress.add(jpnlFatherAddress);

        jpnlEmergency.setLayout(new BorderLayout());
        jpnlEmergency.setBorder(new TitledBorder(new EtchedBorder(),"Emergency",TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog",java.awt.Font.PLAIN,11),Color.black));
        jlblEmergency.setText("Address");
        jpnlEmergency.add(jlblEmergency, BorderLayout.NORTH);
        jtxtarEmergency.setEditable(false);
        jpnlEmergency.add(jtxtarEmergency,BorderLayout.CENTER);
        jpnlStudentAddress.add(jpnlEmergency);

        jpnlAddress.add(jpnlStudentAddress);

        jpnlParentAddress.setLayout(new GridLayout(1,4));
        jpnlParentPermAddress.setLayout(new BorderLayout());
        jpnlParentPermAddress.setBorder(new TitledBorder(new EtchedBorder(),"Parent/Legal Guardian Mailing ",TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog",java.awt.Font.PLAIN,11),Color.black));
        jlblParentPermAdd.setText("Address");
        jpnlParentPermAddress.add(jlblParentPermAdd,BorderLayout.NORTH);
        jtxtarParentPermAdd.setEditable(false);
        jpnlParentPermAddress.add(jtxtarParentPermAdd,BorderLayout.CENTER);
        jpnlParentAddress.add(jpnlParentPermAddress);

        jpnlParentLocAddress.setLayout(new BorderLayout());
        jpnlParentLocAddress.setBorder(new TitledBorder(new EtchedBorder(),"Parent/Legal Guardian Location",TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog",java.awt.Font.PLAIN,11),Color.black));
        jlblParentLocAdd.setText("Address");
        jpnlParentLocAddress.add(jlblParentLocAdd, BorderLayout.NORTH);
        jtxtarParentLocAdd.setEditable(false);
        jpnlParentLocAddress.add(jtxtarParentLocAdd,BorderLayout.CENTER);
        jpnlParentAddress.add(jpnlParentLocAddress);

        jpnlMotherAddress.setLayout(new BorderLayout());
        jpnlMotherAddress.setBorder(new TitledBorder(new EtchedBorder(),"Mother Mailing",TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog",java.awt.Font.PLAIN,11),Color.black));
        jlblMotherAdd.setText("Address");
        jpnlMotherAddress.add(jlblMotherAdd, BorderLayout.NORTH);
        jtxtarMotherAdd.setEditable(false);
        jpnlMotherAddress.add(jtxtarMotherAdd,BorderLayout.CENTER);
        jpnlParentAddress.add(jpnlMotherAddress);


        jpnlParentAddress.add(jPanel1);
        jpnlAddress.add(jpnlParentAddress);


        jtbdpnStudentInfo.addTab("Addresses",jpnlAddress);

   }

   private void makeReferralPanel(){
        jpnlReferral.setLayout(new GridLayout(2,1)); //First area for initial request; second area for screen info

        jpnlInitalRequest.setLayout(new GridLayout(4,4));
        jpnlInitalRequest.setBorder(new TitledBorder(new EtchedBorder(),"Initial Request",TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog",java.awt.Font.PLAIN,11),Color.black));
        jlblGradePlaceRequest.setText("Grade Placement at Request");
        jpnlInitalRequest.add(jlblGradePlaceRequest);
        jpnlInitalRequest.add(jcmbbxGradePlaceRequest);

        jlblStudentDomLanguage.setText("Student's Dominant Lang.");
        jpnlInitalRequest.add(jlblStudentDomLanguage);
        jpnlInitalRequest.add(jcmbbxStudentDomLanguage);

        jlblRequestReceiptDate.setText("Date PA Received Request");
        jpnlInitalRequest.add(jlblRequestReceiptDate);
        jpnlInitalRequest.add(jtxtfldRequestReceiptDate);

        jlblRequestReason.setText("Reason for Request");
        jpnlInitalRequest.add(jlblRequestReason);
        jpnlInitalRequest.add(jcmbbxRequestReason1);

        jlblRequestSource.setText("Source of Request");
        jpnlInitalRequest.add(jlblRequestSource);
        jpnlInitalRequest.add(jcmbbxRequestSource);

        jlblSupSupportRequestDate.setText("Request Approval Date-Spt. Serv.");
        jpnlInitalRequest.add(jlblSupSupportRequestDate);
        jpnlInitalRequest.add(jtxtfldSupSupportRequestDate);

        jlblOtherRequestReasons.setText("Other Request Reasons");
        jpnlInitalRequest.add(jlblOtherRequestReasons);
        jscrlpnOtherRequestReasons.setViewportView(jlstOtherRequestReasons);
        jpnlInitalRequest.add(jscrlpnOtherRequestReasons);

        jlblPrimSignLang.setText("Primary Sign Lang.");
        jpnlInitalRequest.add(jlblPrimSignLang);
        jpnlInitalRequest.add(jcmbbxPrimSignLang);

        jpnlReferral.add(jpnlInitalRequest);

        jplScreenInfo.setLayout(new GridLayout(7,4));
        jplScreenInfo.setBorder(new TitledBorder(new EtchedBorder(),"Screening Information",TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog",java.awt.Font.PLAIN,11),Color.black));
        jlblHearScreenDate.setText("Hearing Screen Date");
        jplScreenInfo.add(jlblHearScreenDate);
        jplScreenInfo.add(jtxtfldHearScreenDate);

        jlblHearScreenResults.setText("Hearing Screening Results");
        jplScreenInfo.add(jlblHearScreenResults);
        jplScreenInfo.add(jcmbbxHearScreenResults);

        jlblVisionScreenDate.setText("Vision Screen Date");
        jplScreenInfo.add(jlblVisionScreenDate);
        jplScreenInfo.add(jtxtfldVisionScreenDate);

        jlblVisionScreenResults.setText("Vision Screening Results");
        jplScreenInfo.add(jlblVisionScreenResults);
        jplScreenInfo.add(jcmbbxVisionScreenResults);

        jlblSPLangScreenDate.setText("Speech/Language Screen Date");
        jplScreenInfo.add(jlblSPLangScreenDate);
        jplScreenInfo.add(jtxtfldSPLangScreenDate);

        jlblSPLangScreenResults.setText("Speech/Lang. Screening Results");
        jplScreenInfo.add(jlblSPLangScreenResults);
        jplScreenInfo.add(jcmbbxSPLangScreenResults);

        jlblMotorScreenDate.setText("Motor Screen Date");
        jplScreenInfo.add(jlblMotorScreenDate);
        jplScreenInfo.add(jtxtfldMotorScreenDate);

        jlblMotorScreenResults.setText("Motor Screening Results");
        jplScreenInfo.add(jlblMotorScreenResults);
        jplScreenInfo.add(jcmbbxMotorScreenResults);

        jlblHealthScreenDate.setText("Health Screen Date");
        jplScreenInfo.add(jlblHealthScreenDate);
        jplScreenInfo.add(jtxtfldHealthScreenDate);

        jlblHealthScreenResults.setText("Health Screening Results");
        jplScreenInfo.add(jlblHealthScreenResults);
        jplScreenInfo.add(jcmbbxHealthScreenResults);

        jlblAsstTechScreenDate.setText("Asst. Tech Screen Date");
        jplScreenInfo.add(jlblAsstTechScreenDate);
        jplScreenInfo.add(jtxtfldAsstTechScreenDate);

        jlblAsstTechScreenResults.setText("Asst. Tech Screening Results");
        jplScreenInfo.add(jlblAsstTechScreenResults);
        jplScreenInfo.add(jcmbbxAsstTechScreenResults);

        jlblScreenDecisionDate.setText("Screening Decision Date");
        jplScreenInfo.add(jlblScreenDecisionDate);
        jplScreenInfo.add(jtxtfldScreenDecisionDate);

        jlblScreenDecisionCode.setText("Screening Decision Results");
        jplScreenInfo.add(jlblScreenDecisionCode);
        jplScreenInfo.add(jcmbbxScreenDecisionCode);

        jpnlReferral.add(jplScreenInfo);
        
                
        jtbdpnStudentInfo.addTab("Referral",jpnlReferral);

   }

  private JPanel jpnlEvaluation;

  private JPanel jpnlPreEval;

  private JScrollPane jscrlpnEntitlements;

  private JScrollPane jscrlpnExtensionReason;

  private JPanel jpnlEval;

  private JLabel jlblTransferStudent;

  private JComboBox jcmbbxTransferStudent;

  private JLabel jlblQualifiesDeafBlind;

  private JComboBox jcmbbxQualifiesDeafBlind;

  private JComboBox jcmbbxPrimaryException;

  private JLabel jlblSecondaryExceptions;

  private JScrollPane jscrlpnSecondaryExceptions;

  private JLabel jlblMedicalImpairments;

  private JScrollPane jscrlpnMedicalImpairments;

  private JScrollPane jscrlpnIEParticipants;

  private JPanel jpnlIEPPlacement;

  private JComboBox jcmbbxIEPType;

  private JTextField jtxtfldIEPMeetDate;

  private JComboBox jcmbbxCurrentGradePlacement;

  private JComboBox jcmbbxEnrollmentStatus;

  private JComboBox jcmbbxPlacementDetermination;

  private JLabel jlblComBasedServices;

  private JComboBox jcmbbxComBasedServices;

  private JComboBox jcmbbxParentalDecisionPlacement;

  private JLabel jlblIHPDate;

  private JLabel jlblBehaviorDate;

  private JTextField jtxtfldIHPDate;

  private JTextField jtxtfldBehaviorDate;

  private JLabel jlblCurrentHomeBaseSchool;

  private JLabel jlblOtherSchoolAttending;

  private JTextField jtxtfldOtherSchoolAttending;

  private JLabel jlblIEPServices;

  private JScrollPane jscrlpnIEPServices;

  private JLabel jlblTesting;

  private JScrollPane jscrlpnTesting;

  private JLabel jlblIEPParticipants;

  private JScrollPane jscrlpnIEPParticipants;

  private JLabel jlblAssessmentProgram;

  private JComboBox jcmbbxAssessmentProgram;

  private JLabel jlblAssessmentGradeR;

  private JComboBox jcmbbxAssessmentGradeR;

  private JLabel jlblAssessmentGradeM;

  private JComboBox jcmbbxAssessmentGradeM;

  private JPanel jpnlInstructionalInfo;

  private JLabel jlblSEServiceModel;

  private JComboBox jcmbbxSEServiceModel;

  private void makeEvaluationPanel() {

    // **********************************
    // ************* pnEVal *************
    // **********************************
    jpnlEvaluation.setLayout(new GridLayout(2, 1));
    
    // **********************************
    // *********** PreEValuation **********
    // **********************************
    jpnlPreEval.setLayout(new GridLayout(6, 4));
    jpnlPreEval.setBorder(new TitledBorder(new EtchedBorder(), "Pre-Evaluation", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
    
    jlblRequestPermissionDate.setText("Request Date for Permission for IE");
    jpnlPreEval.add(jlblRequestPermissionDate);
    jpnlPreEval.add(jtxtfldRequestPermissionDate);
    
    jlblDecisionDateInitEval.setText("Decision Date Initial Eval.");
    jpnlPreEval.add(jlblDecisionDateInitEval);
    jpnlPreEval.add(jtxtfldDecisionDateInitEval);
    
    jlblDecisionCodeInitEval.setText("Initial Evaluation Decision");
    jpnlPreEval.add(jlblDecisionCodeInitEval);
    jpnlPreEval.add(jcmbbxDecisionCodeInitEval);
    
    jlblReEvalNoticeDate.setText("Date Notice Sent for Reeval.");
    jpnlPreEval.add(jlblReEvalNoticeDate);
    jpnlPreEval.add(jtxtfldReEvalNoticeDate);
    
    jlblReEvalReason.setText("Reevaluation Reason");
    jpnlPreEval.add(jlblReEvalReason);
    jpnlPreEval.add(jcmbbxReEvalReason);
    
    jlblEvalCoordinatorSSAN.setText("Eval. Coordinator's SSAN");
    jpnlPreEval.add(jlblEvalCoordinatorSSAN);
    jpnlPreEval.add(jtxtfldEvalCoordinatorSSAN);
    
    jlblSurrogateParentNeeded.setText("Surrogate Parent Needed");
    jpnlPreEval.add(jlblSurrogateParentNeeded);
    jpnlPreEval.add(jcmbbxSurrogateParentNeeded);
    
    jlblSurrogateParentAssignDate.setText("Sur. Parent Assign Date");
    jpnlPreEval.add(jlblSurrogateParentAssignDate);
    jpnlPreEval.add(jtxtfldSurrogateParentAssignDate);
    
    jlblSurrogateParentEndDate.setText("Sur. Parent End Date");
    jpnlPreEval.add(jlblSurrogateParentEndDate);
    jpnlPreEval.add(jtxtfldSurrogateParentEndDate);  
    
    jlblEntitlements.setText("Entitlements");
    jpnlPreEval.add(jlblEntitlements);   
    jscrlpnEntitlements.setViewportView(jlstEntitlements);
    jpnlPreEval.add(jscrlpnEntitlements);
   
    jlblExtensionReason.setText("Extension Reasons");
    jpnlPreEval.add(jlblExtensionReason);   
    jscrlpnExtensionReason.setViewportView(jlstExtensionReason);
    jpnlPreEval.add(jscrlpnExtensionReason);
    
    jpnlEvaluation.add(jpnlPreEval);
    
    // **********************************
    // *********** Evaluation ***********
    // **********************************
    
    jpnlEval.setLayout(new GridLayout(5, 4));
    jpnlEval.setBorder(new TitledBorder(new EtchedBorder(), "Individual Evaluation", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));

    jlblEvalType.setText("Evaluation Type");
    jpnlEval.add(jlblEvalType);
    jpnlEval.add(jcmbbxEvalType);
    
    jlblDateReportToSupervisor.setText("Date Report to Supervisor");
    jpnlEval.add(jlblDateReportToSupervisor);
    jpnlEval.add(jtxtfldDateReportToSupervisor);
    
    jlblDateParentInterp.setText("Date Interpretation Offered to Parent");
    jpnlEval.add(jlblDateParentInterp);
    jpnlEval.add(jtxtfldDateParentInterp);
    
    jlblDateTeacherInterp.setText("Date Interpretation to Teacher");
    jpnlEval.add(jlblDateTeacherInterp);
    jpnlEval.add(jtxtfldDateTeacherInterp);
    
    jlblTransferStudent.setText("Transfer Student");
    jpnlEval.add(jlblTransferStudent);
    jpnlEval.add(jcmbbxTransferStudent);

    jlblQualifiesDeafBlind.setText("Deaf/Blind Registry ");
    jpnlEval.add(jlblQualifiesDeafBlind);
    jpnlEval.add(jcmbbxQualifiesDeafBlind);
    
    jlblPrimaryException.setText("Primary Exceptionality");
    jpnlEval.add(jlblPrimaryException);
    jpnlEval.add(jcmbbxPrimaryException);
    
    jlblSecondaryExceptions.setText("Secondary Exceptionalities");
    jpnlEval.add(jlblSecondaryExceptions);
    jscrlpnSecondaryExceptions.setViewportView(jlstSecondaryExceptions);
    jpnlEval.add(jscrlpnSecondaryExceptions);  

    jlblMedicalImpairments.setText("Medical Impairments");
    jpnlEval.add(jlblMedicalImpairments);
    jscrlpnMedicalImpairments.setViewportView(jlstMedicalImpairments);
    jpnlEval.add(jscrlpnMedicalImpairments);
    
    jlblIEParticipants.setText("Evaluation Participants");
    jpnlEval.add(jlblIEParticipants);
    jscrlpnIEParticipants.setViewportView(jlstIEParticipants);
    jpnlEval.add(jscrlpnIEParticipants);
    jpnlEvaluation.add(jpnlEval);

     jtbdpnStudentInfo.addTab("Evaluation",jpnlEvaluation);

  }

   // ****************************************
   // **************** pnIEP  ****************
   // ****************************************
  private void makeIEPPanel() {
   
    int iepHt = this.ScreenHeight;
    int top = (int) (3.5 * iepHt) / 12;
    int bottom = 7 * iepHt / 12;

    jpnlIEP.setLayout(new GridLayout(2, 1));
   
    // ***************************************
    // ************** Placement  *************
    // ****************************************
    jpnlIEPPlacement.setLayout(new GridLayout(9, 4));
    jpnlIEPPlacement.setBorder(new TitledBorder(new EtchedBorder(), "IEP", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
 
    jlblIEPType.setText("IEP Type");
    jpnlIEPPlacement.add(jlblIEPType);
    jpnlIEPPlacement.add(jcmbbxIEPType);
    
    jlblIEPMeetDate.setText("IEP Committee Meet Date");
    jpnlIEPPlacement.add(jlblIEPMeetDate);
    jpnlIEPPlacement.add(jtxtfldIEPMeetDate);

    jlblCurrentGradePlacement.setText("Current Grade Placement");
    jpnlIEPPlacement.add(jlblCurrentGradePlacement);
    jpnlIEPPlacement.add(jcmbbxCurrentGradePlacement);
    
    jlblEnrollmentStatus.setText("Enrollment Status");
    jpnlIEPPlacement.add(jlblEnrollmentStatus);
    jpnlIEPPlacement.add(jcmbbxEnrollmentStatus);
    
    jlblPlacementDetermination.setText("Placement/Service Determination");
    jpnlIEPPlacement.add(jlblPlacementDetermination);
    jpnlIEPPlacement.add(jcmbbxPlacementDetermination);
    
    jlblComBasedServices.setText("Community Based Services");
    jpnlIEPPlacement.add(jlblComBasedServices);
    jpnlIEPPlacement.add(jcmbbxComBasedServices);
    
    jlblParentalDecisionPlacement.setText("Parental Decision");
    jpnlIEPPlacement.add(jlblParentalDecisionPlacement);
    jpnlIEPPlacement.add(jcmbbxParentalDecisionPlacement);
    
    jlblParentSignsPlacementDate.setText("Parent Signs Placement Date");
    jpnlIEPPlacement.add(jlblParentSignsPlacementDate);
    jpnlIEPPlacement.add(jtxtfldParentSignsPlacementDate);
    
    jlblCurrentHomeBaseSchool.setText("Current Home Base School");
    jpnlIEPPlacement.add(jlblCurrentHomeBaseSchool);
    jpnlIEPPlacement.add(jcmbbxCurrentHomeBaseSchool);
    
    jlblOtherSchoolAttending.setText("Other School Attending");
    jpnlIEPPlacement.add(jlblOtherSchoolAttending);
    jpnlIEPPlacement.add(jtxtfldOtherSchoolAttending);    
    
    jlblIEPServices.setText("IEP Services");
    jpnlIEPPlacement.add(jlblIEPServices);
    jscrlpnIEPServices.setViewportView(jlstIEPServices);
    jpnlIEPPlacement.add(jscrlpnIEPServices);
    
    jlblIEPParticipants.setText("IEP Participants");
    jpnlIEPPlacement.add(jlblIEPParticipants);
    jscrlpnIEPParticipants.setViewportView(jlstIEPParticipants);
    jpnlIEPPlacement.add(jscrlpnIEPParticipants); 
    jlblAssessmentProgram.setText("Assessment Program");
    jpnlIEPPlacement.add(jlblAssessmentProgram);  
 
    jpnlIEPPlacement.add(jcmbbxAssessmentProgram); 
    jlblAssessmentGradeR.setText("Reading/Lang. Assess. Grade");
    jpnlIEPPlacement.add(jlblAssessmentGradeR); 
    
    jpnlIEPPlacement.add(jcmbbxAssessmentGradeR);
    jlblTesting.setText("Testing Accommodations");
    jpnlIEPPlacement.add(jlblTesting);
    
    jscrlpnTesting.setViewportView(jlstTesting);
    jpnlIEPPlacement.add(jscrlpnTesting);    
    jlblAssessmentGradeM.setText("Math Assess. Grade");
    jpnlIEPPlacement.add(jlblAssessmentGradeM); 
 
    jpnlIEPPlacement.add(jcmbbxAssessmentGradeM);
    jlblIHPDate.setText("Health Care Plan Date");
    jpnlIEPPlacement.add(jlblIHPDate);
    
    jpnlIEPPlacement.add(jtxtfldIHPDate);
    jlblBehaviorDate.setText("Behavior Plan Date");
    jpnlIEPPlacement.add(jlblBehaviorDate); 
    
    jpnlIEPPlacement.add(jtxtfldBehaviorDate);
    
    // **************************************
    // ******* Instructional Info. **********
    // **************************************

    // Instructional Info. Panel 
    jpnlInstructionalInfo.setLayout(new GridLayout(11, 4));
    jpnlInstructionalInfo.setBorder(new TitledBorder(new EtchedBorder(), "Instructional Services/ Exit Information", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
   
    jlblInstrServiceStartDate.setText("Service Start Date");
    jpnlInstructionalInfo.add(jlblInstrServiceStartDate);
    jpnlInstructionalInfo.add(jtxtfldInstrServiceStartDate);
    
    jlblSEServiceModel.setText("Service Model");
    jpnlInstructionalInfo.add(jlblSEServiceModel);
    jpnlInstructionalInfo.add(jcmbbxSEServiceModel);    
    
    jlblInstrServiceAgency.setText("Service Agency");
    jpnlInstructionalInfo.add(jlblInstrServiceAgency);
    jpnlInstructionalInfo.add(jcmbbxInstrServiceAgency);
    
    jlblServPlanDate.setText("Services Plan  Date");
    jpnlInstructionalInfo.add(jlblServPlanDate);
    jpnlInstructionalInfo.add(jtxtfldServPlanDate);
    
    jlblIEPTeacherSSAN.setText("IEP/SP Teacher SSAN");
    jpnlInstructionalInfo.add(jlblIEPTeacherSSAN);
    jpnlInstructionalInfo.add(jtxtfldIEPTeacherSSAN);
    
    jlblServPlanPlacement.setText("Services Plan Placement");
    jpnlInstructionalInfo.add(jlblServPlanPlacement);
    jpnlInstructionalInfo.add(jcmbbxServPlanPlacement);
    
    jlblIEPFreqMins.setText("Frequency Min/Day");
    jpnlInstructionalInfo.add(jlblIEPFreqMins);
    jpnlInstructionalInfo.add(jtxtfldIEPFreqMins);
    
    jlblServiceType.setText("Services Plan Type");
    jpnlInstructionalInfo.add(jlblServiceType);
    jpnlInstructionalInfo.add(jcmbbxServiceType);
    
    jlblIEPFreqDays.setText("Frequency Days/Week");
    jpnlInstructionalInfo.add(jlblIEPFreqDays);
    jpnlInstructionalInfo.add(jcmbbxIEPFreqDays);

    jpnlInstructionalInfo.add(new JLabel(""));
    jpnlInstructionalInfo.add(new JLabel(""));

    jlblInstrServiceEndedDate.setText("Service End Date");
    jpnlInstructionalInfo.add(jlblInstrServiceEndedDate);
    jpnlInstructionalInfo.add(jtxtfldInstrServiceEndedDate);

    jlblInstrTerminationReason.setText("Reason Services Ended");
    jpnlInstructionalInfo.add(jlblInstrTerminationReason);
    jpnlInstructionalInfo.add(jcmbbxInstrTerminationReason);

    jlblSpecialEdTeachers.setText("Special Ed. Teacher SSAN");
    jpnlInstructionalInfo.add(jlblSpecialEdTeachers);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher1);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher2);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher3);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher4);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher5);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher6);
    jpnlInstructionalInfo.add(jtxtfldSpecialEdTeacher7);
    jlblCertofAchieve.setText("Eligible for Cert. of Achievement");
    jpnlInstructionalInfo.add(jlblCertofAchieve);
    jpnlInstructionalInfo.add(jcmbbxCertofAchieve);

    jlblSEExitDate.setText("Exit Date from SE");
    jpnlInstructionalInfo.add(jlblSEExitDate);
    jpnlInstructionalInfo.add(jtxtfldSEExitDate);

    jlblSEExitReason.setText("Exit Reason");
    jpnlInstructionalInfo.add(jlblSEExitReason);
    jpnlInstructionalInfo.add(jcmbbxSEExitReason);

    jlblSEExitStatus.setText("Exit Status");
    jpnlInstructionalInfo.add(jlblSEExitStatus);
    jscrlpnSEExitStatus.setViewportView(jlstSEExitStatus);
    jpnlInstructionalInfo.add(jscrlpnSEExitStatus);

    jlblReleaseJurisdiction.setText("Release Student Jurisdiction");
    jpnlInstructionalInfo.add(jlblReleaseJurisdiction);
    jcboxRelease.setText("");
    jpnlInstructionalInfo.add(jcboxRelease);

    jlblJurisdictionReleased.setText("Jurisdiction Released on: ");
    jpnlInstructionalInfo.add(jlblJurisdictionReleased);
    jlblJurisdictionReleasedDate.setText("");
    jpnlInstructionalInfo.add(jlblJurisdictionReleasedDate);

    new javax.swing.JPanel();
    new javax.swing.JPanel();
    new javax.swing.JPanel();
    new javax.swing.JPanel();
    new javax.swing.JPanel();
    new javax.swing.JPanel();
 
    // add Placement and Instructional Panels to IEP Panel
    jpnlIEP.add(jpnlIEPPlacement);
    jpnlIEP.add(jpnlInstructionalInfo);

    // ********* Set up JscrollPane for IEP Panel ************* 
    jscrlpnIep.setViewportView(jpnlIEP);
    jtbdpnStudentInfo.addTab("IEP", jscrlpnIep);
  }

	// Student Info ESYP Services Panel components
	private JLabel jlblESYPServicesFreqM1;

	private JTextField jtxtfldESYPServicesFreqM1;

	private JLabel jlblESYPServicesFreqD1;

	private JComboBox jcmbbxESYPServicesFreqD1;

	private JLabel jlblESYPServicesFreqM2;

	private JTextField jtxtfldESYPServicesFreqM2;

	private JLabel jlblESYPServicesFreqD2;

	private JComboBox jcmbbxESYPServicesFreqD2;

	private JLabel jlblESYPServicesFreqM3;

	private JTextField jtxtfldESYPServicesFreqM3;

	private JLabel jlblESYPServicesFreqD3;

	private JComboBox jcmbbxESYPServicesFreqD3;

	private JLabel jlblESYPServicesFreqM4;

	private JTextField jtxtfldESYPServicesFreqM4;

	private JLabel jlblESYPServicesFreqD4;

	private JComboBox jcmbbxESYPServicesFreqD4;

	private JLabel jlblESYPServicesFreqM5;

	private JTextField jtxtfldESYPServicesFreqM5;

	private JLabel jlblESYPServicesFreqD5;

	private JComboBox jcmbbxESYPServicesFreqD5;

	private JLabel jlblESYPServicesFreqM6;

	private JTextField jtxtfldESYPServicesFreqM6;

	private JLabel jlblESYPServicesFreqD6;

	private JComboBox jcmbbxESYPServicesFreqD6;

	// ESYP Panel components	
	private JPanel jpnlESYP;

	private JPanel jpnlESYPEligibility;

	private JTextField jtxtfldESYPScreenDate;

	private JComboBox jcmbbxESYPReferral;

	private JTextField jtxtfldESYPMeetDate;

	private JComboBox jcmbbxESYPDecision;

	private JLabel jlblESYPEligibility;

	private JScrollPane jscrlpnESYPEligibility;

	private JLabel jlblESYPTransportation;

	private JComboBox jcmbbxESYPTransportation;

	private JLabel jlblESYPExitReason;

	private JComboBox jcmbbxESYPExitReason;

	private JPanel jpnlESYPServiceInfo;

	private JComboBox jcmbbxESYPSetting1;

	private JLabel jlblESYPEmployment;

	private JComboBox jcmbbxESYPEmployment;

	private JLabel jlblESYPAddSettings;

	private JScrollPane jscrlpnESYPAddSettings;

	private JLabel jlblESYPTransitionSpecified;

	private JTextField jtxtfldESYPTransitionSpecified;

	private JTextField jtxtfldESYPStartService;

	private JLabel jlblESYPTransitionMet;

	private JTextField jtxtfldESYPTransitionMet;

	private JTextField jtxtfldESYPEndService;

	private JLabel jlblESYPExcessAbsSpecified;

	private JTextField jtxtfldESYPExcessAbsSpecified;

	private JLabel jlblESYPRegressionSpecified;

	private JTextField jtxtfldESYPRegressionSpecified;

	private JLabel jlblESYPExcessAbsMastered;

	private JTextField jtxtfldESYPExcessAbsMastered;

	private JLabel jlblESYPRegressionMet;

	private JTextField jtxtfldESYPRegressionMet;

	private JLabel jlblESYPLateEntrySpecified;

	private JTextField jtxtfldESYPLateEntrySpecified;

	private JLabel jlblESYPCompOne;

	private JComboBox jcmbbxESYPCompOne;

	private JLabel jlblESYPLateEntryMet;

	private JTextField jtxtfldESYPLateEntryMet;

	private JLabel jlblESYPCompThreeSpecified;

	private JTextField jtxtfldESYPCompThreeSpecified;

	private JLabel jlblESYPExtenCircumSpecified;

	private JTextField jtxtfldESYPExtenCircumSpecified;

	private JLabel jlblESYPCompThreeMet;

	private JTextField jtxtfldESYPCompThreeMet;

	private JLabel jlblESYPExtenCircumMet;

	private JTextField jtxtfldESYPExtenCircumMet;

	private JLabel jlblESYPSelfInjuriousBehavior;

	private JComboBox jcmbbxESYPSelfInjuriousBehavior;

	private JLabel jlblESYPServiceInfoSpace1;

	private JLabel jlblESYPServiceInfoSpace2;

	private JPanel jpnlESYPServices;

	private JPanel jpnlESYPServicesProvided1;

	private JPanel jpnlESYPServicesProvided2;

	private JPanel jpnlESYPServicesProvided3;

	private JPanel jpnlESYPServicesProvided4;

	// ESYP Panel
	private void makeESYPPanel () {
		// ESYP Panel
		jpnlESYP.setLayout(new GridLayout(2,1));
		
		// ESYP Eligibility Panel
		jpnlESYPEligibility.setLayout(new GridLayout(4,4));
		jpnlESYPEligibility.setBorder(new TitledBorder (new EtchedBorder(), "Eligibility", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblESYPScreenDate.setText("Screening Date");
		jpnlESYPEligibility.add(jlblESYPScreenDate);
		jpnlESYPEligibility.add(jtxtfldESYPScreenDate);
		jlblESYPReferral.setText("Referral for Eligibility");
		jpnlESYPEligibility.add(jlblESYPReferral);
		jpnlESYPEligibility.add(jcmbbxESYPReferral);
		jlblESYPMeetDate.setText("ESYP Meeting Date");
		jpnlESYPEligibility.add(jlblESYPMeetDate);	
		jpnlESYPEligibility.add(jtxtfldESYPMeetDate);
		jlblESYPDecision.setText("ESYP Decision");
		jpnlESYPEligibility.add(jlblESYPDecision);
		jpnlESYPEligibility.add(jcmbbxESYPDecision);
		jlblESYPEligibility.setText("Eligibility Criteria");
		jpnlESYPEligibility.add(jlblESYPEligibility);
		jscrlpnESYPEligibility.setViewportView(jlstESYPEligibility);
		jpnlESYPEligibility.add(jscrlpnESYPEligibility);
		jlblESYPTransportation.setText("Transportation Type");
		jpnlESYPEligibility.add(jlblESYPTransportation);
		jpnlESYPEligibility.add(jcmbbxESYPTransportation);
		jlblESYPExitReason.setText("Exit Reason");
		jpnlESYPEligibility.add(jlblESYPExitReason);
		jpnlESYPEligibility.add(jcmbbxESYPExitReason);
		jpnlESYP.add(jpnlESYPEligibility);	
		
		// ESYP Service Info Panel
		jpnlESYPServiceInfo.setLayout(new GridLayout(10,4));
		jpnlESYPServiceInfo.setBorder(new TitledBorder (new EtchedBorder(), "Service Information", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblESYPSetting1.setText("ESYP Setting");
		jpnlESYPServiceInfo.add(jlblESYPSetting1);
		jpnlESYPServiceInfo.add(jcmbbxESYPSetting1);
		jlblESYPEmployment.setText("Maintained Paid Emp.?");
		jpnlESYPServiceInfo.add(jlblESYPEmployment);
		jpnlESYPServiceInfo.add(jcmbbxESYPEmployment);
		jlblESYPAddSettings.setText("Additional Settings");
		jpnlESYPServiceInfo.add(jlblESYPAddSettings);
		jscrlpnESYPAddSettings.setViewportView(jlstESYPAddSettings);
		jpnlESYPServiceInfo.add(jscrlpnESYPAddSettings);
		jlblESYPTransitionSpecified.setText("# Transition Steps Spec.");
		jpnlESYPServiceInfo.add(jlblESYPTransitionSpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPTransitionSpecified);		
		jlblESYPStartService.setText("Service Start Date");
		jpnlESYPServiceInfo.add(jlblESYPStartService);
		jpnlESYPServiceInfo.add(jtxtfldESYPStartService);
		jlblESYPTransitionMet.setText("# Transition Steps Met");
		jpnlESYPServiceInfo.add(jlblESYPTransitionMet);
		jpnlESYPServiceInfo.add(jtxtfldESYPTransitionMet);
		jlblESYPEndService.setText("Service End Date");
		jpnlESYPServiceInfo.add(jlblESYPEndService);
		jpnlESYPServiceInfo.add(jtxtfldESYPEndService);
		jlblESYPExcessAbsSpecified.setText("Ex. Abs. # Obj. Spec.");
		jpnlESYPServiceInfo.add(jlblESYPExcessAbsSpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPExcessAbsSpecified);
		jlblESYPRegressionSpecified.setText("Regress.-R. # Obj. Spec.");
		jpnlESYPServiceInfo.add(jlblESYPRegressionSpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPRegressionSpecified);
		jlblESYPExcessAbsMastered.setText("Ex. Abs. # Obj. Met");
		jpnlESYPServiceInfo.add(jlblESYPExcessAbsMastered);
		jpnlESYPServiceInfo.add(jtxtfldESYPExcessAbsMastered);
		jlblESYPRegressionMet.setText("Regress.-R. # Obj. Met");
		jpnlESYPServiceInfo.add(jlblESYPRegressionMet);
		jpnlESYPServiceInfo.add(jtxtfldESYPRegressionMet);
		jlblESYPLateEntrySpecified.setText("Late Entry # Obj. Spec.");
		jpnlESYPServiceInfo.add(jlblESYPLateEntrySpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPLateEntrySpecified);
		jlblESYPCompOne.setText("Comp. 1: CPI Maint. LRE?");
		jpnlESYPServiceInfo.add(jlblESYPCompOne);
		jpnlESYPServiceInfo.add(jcmbbxESYPCompOne);
		jlblESYPLateEntryMet.setText("Late Entry # Obj. Met");
		jpnlESYPServiceInfo.add(jlblESYPLateEntryMet);
		jpnlESYPServiceInfo.add(jtxtfldESYPLateEntryMet);
		jlblESYPCompThreeSpecified.setText("Comp. 2: CPI # Obj. Spec.");
		jpnlESYPServiceInfo.add(jlblESYPCompThreeSpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPCompThreeSpecified);
		jlblESYPExtenCircumSpecified.setText("Exten. Circ. # Obj. Spec.");
		jpnlESYPServiceInfo.add(jlblESYPExtenCircumSpecified);
		jpnlESYPServiceInfo.add(jtxtfldESYPExtenCircumSpecified);		
		jlblESYPCompThreeMet.setText("Comp. 2: CPI # Obj. Met");
		jpnlESYPServiceInfo.add(jlblESYPCompThreeMet);
		jpnlESYPServiceInfo.add(jtxtfldESYPCompThreeMet);
		jlblESYPExtenCircumMet.setText("Exten. Circ. # Obj. Met");
		jpnlESYPServiceInfo.add(jlblESYPExtenCircumMet);
		jpnlESYPServiceInfo.add(jtxtfldESYPExtenCircumMet);
		jlblESYPSelfInjuriousBehavior.setText("Self-In. B.  Maint. or Red.?");
		jpnlESYPServiceInfo.add(jlblESYPSelfInjuriousBehavior);
		jpnlESYPServiceInfo.add(jcmbbxESYPSelfInjuriousBehavior);	
		jpnlESYPServiceInfo.add(jlblESYPServiceInfoSpace1);
		jpnlESYPServiceInfo.add(jlblESYPServiceInfoSpace2);		
		jpnlESYP.add(jpnlESYPServiceInfo);
		
		jtbdpnStudentInfo.addTab("ESYP", jpnlESYP);
		
	}

	// ESYP Service Panels (there can be up to 6 services provided)
	private void makeESYPServicesPanel2 () {
		// ESYP Services Panel
		jpnlESYPServices.setLayout(new GridLayout(6,1));
		
		// ESYP Sevice 1 Provided
		jpnlESYPServicesProvided1.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided1.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 1", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
			
		jlblESYPServiceProvided1.setText("1 Service Provided");
		jpnlESYPServicesProvided1.add(jlblESYPServiceProvided1);
		jpnlESYPServicesProvided1.add(jcmbbxESYPServiceProvided1);
		jlblESYPServicesFreqM1.setText("Frequency Min/Day");
		jpnlESYPServicesProvided1.add(jlblESYPServicesFreqM1);
		jpnlESYPServicesProvided1.add(jtxtfldESYPServicesFreqM1);
		jlblESYPServProvider1.setText("1 Provider Type");
		jpnlESYPServicesProvided1.add(jlblESYPServProvider1);
		jpnlESYPServicesProvided1.add(jcmbbxESYPServProvider1);
		jlblESYPServicesFreqD1.setText("Frequency Days/Week");
		jpnlESYPServicesProvided1.add(jlblESYPServicesFreqD1);
		jpnlESYPServicesProvided1.add(jcmbbxESYPServicesFreqD1);
		jlblESYPProviderSSAN1.setText("1 Provider's SSAN");
		jpnlESYPServicesProvided1.add(jlblESYPProviderSSAN1);
		jpnlESYPServicesProvided1.add(jtxtfldESYPProviderSSAN1);
		jpnlESYPServices.add(jpnlESYPServicesProvided1);
		
		// ESYP Sevice 2 Provided
		jpnlESYPServicesProvided2.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided2.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 2", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblESYPServiceProvided2.setText("2  Service Provided");
		jpnlESYPServicesProvided2.add(jlblESYPServiceProvided2);
		jpnlESYPServicesProvided2.add(jcmbbxESYPServiceProvided2);
		jlblESYPServicesFreqM2.setText("Frequency Min/Day");
		jpnlESYPServicesProvided2.add(jlblESYPServicesFreqM2);
		jpnlESYPServicesProvided2.add(jtxtfldESYPServicesFreqM2);
		jlblESYPServProvider2.setText("2 Provider Type");
		jpnlESYPServicesProvided2.add(jlblESYPServProvider2);
		jpnlESYPServicesProvided2.add(jcmbbxESYPServProvider2);
		jlblESYPServicesFreqD2.setText("Frequency Days/Week");
		jpnlESYPServicesProvided2.add(jlblESYPServicesFreqD2);
		jpnlESYPServicesProvided2.add(jcmbbxESYPServicesFreqD2);
		jlblESYPProviderSSAN2.setText("2 Provider's SSAN");
		jpnlESYPServicesProvided2.add(jlblESYPProviderSSAN2);
		jpnlESYPServicesProvided2.add(jtxtfldESYPProviderSSAN2);	
		jpnlESYPServices.add(jpnlESYPServicesProvided2);
		
		// ESYP Sevice 3 Provided
		jpnlESYPServicesProvided3.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided3.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 3", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
		jlblESYPServiceProvided3.setText("3  Service Provided");
		jpnlESYPServicesProvided3.add(jlblESYPServiceProvided3);
		jpnlESYPServicesProvided3.add(jcmbbxESYPServiceProvided3);
		jlblESYPServicesFreqM3.setText("Frequency Min/Day");
		jpnlESYPServicesProvided3.add(jlblESYPServicesFreqM3);
		jpnlESYPServicesProvided3.add(jtxtfldESYPServicesFreqM3);
		jlblESYPServProvider3.setText("3 Provider Type");
		jpnlESYPServicesProvided3.add(jlblESYPServProvider3);
		jpnlESYPServicesProvided3.add(jcmbbxESYPServProvider3);
		jlblESYPServicesFreqD3.setText("Frequency Days/Week");
		jpnlESYPServicesProvided3.add(jlblESYPServicesFreqD3);
		jpnlESYPServicesProvided3.add(jcmbbxESYPServicesFreqD3);
		jlblESYPProviderSSAN3.setText("3 Provider's SSAN");
		jpnlESYPServicesProvided3.add(jlblESYPProviderSSAN3);
		jpnlESYPServicesProvided3.add(jtxtfldESYPProviderSSAN3);		
		jpnlESYPServices.add(jpnlESYPServicesProvided3);
	
		// ESYP Sevice 4 Provided
		jpnlESYPServicesProvided4.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided4.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 4", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));

		jlblESYPServiceProvided4.setText("4  Service Provided");
		jpnlESYPServicesProvided4.add(jlblESYPServiceProvided4);
		jpnlESYPServicesProvided4.add(jcmbbxESYPServiceProvided4);
		jlblESYPServicesFreqM4.setText("Frequency Min/Day");
		jpnlESYPServicesProvided4.add(jlblESYPServicesFreqM4);
		jpnlESYPServicesProvided4.add(jtxtfldESYPServicesFreqM4);
		jlblESYPServProvider4.setText("4 Provider Type");
		jpnlESYPServicesProvided4.add(jlblESYPServProvider4);
		jpnlESYPServicesProvided4.add(jcmbbxESYPServProvider4);
		jlblESYPServicesFreqD4.setText("Frequency Days/Week");
		jpnlESYPServicesProvided4.add(jlblESYPServicesFreqD4);
		jpnlESYPServicesProvided4.add(jcmbbxESYPServicesFreqD4);
		jlblESYPProviderSSAN4.setText("4 Provider's SSAN");
		jpnlESYPServicesProvided4.add(jlblESYPProviderSSAN4);
		jpnlESYPServicesProvided4.add(jtxtfldESYPProviderSSAN4);		
		jpnlESYPServices.add(jpnlESYPServicesProvided4);
		// ESYP Sevice 5 Provided
		jpnlESYPServicesProvided5.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided5.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 5", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));

		jlblESYPServiceProvided5.setText("5  Service Provided");
		jpnlESYPServicesProvided5.add(jlblESYPServiceProvided5);
		jpnlESYPServicesProvided5.add(jcmbbxESYPServiceProvided5);
		jlblESYPServicesFreqM5.setText("Frequency Min/Day");
		jpnlESYPServicesProvided5.add(jlblESYPServicesFreqM5);		
		jpnlESYPServicesProvided5.add(jtxtfldESYPServicesFreqM5);
		jlblESYPServProvider5.setText("5 Provider Type");
		jpnlESYPServicesProvided5.add(jlblESYPServProvider5);
		jpnlESYPServicesProvided5.add(jcmbbxESYPServProvider5);
		jlblESYPServicesFreqD5.setText("Frequency Days/Week");
		jpnlESYPServicesProvided5.add(jlblESYPServicesFreqD5);
		jpnlESYPServicesProvided5.add(jcmbbxESYPServicesFreqD5);
		jlblESYPProviderSSAN5.setText("5 Provider's SSAN");
		jpnlESYPServicesProvided5.add(jlblESYPProviderSSAN5);
		jpnlESYPServicesProvided5.add(jtxtfldESYPProviderSSAN5);	
		jpnlESYPServices.add(jpnlESYPServicesProvided5);
		// ESYP Sevice 6 Provided
		jpnlESYPServicesProvided6.setLayout(new GridLayout(3,4));
		jpnlESYPServicesProvided6.setBorder(new TitledBorder (new EtchedBorder(), "ESYP Service 6", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));

		jlblESYPServiceProvided6.setText("6  Service Provided");
		jpnlESYPServicesProvided6.add(jlblESYPServiceProvided6);
		jpnlESYPServicesProvided6.add(jcmbbxESYPServiceProvided6);
		jlblESYPServicesFreqM6.setText("Frequency Min/Day");
		jpnlESYPServicesProvided6.add(jlblESYPServicesFreqM6);
		jpnlESYPServicesProvided6.add(jtxtfldESYPServicesFreqM6);
		jlblESYPServProvider6.setText("6 Provider Type");
		jpnlESYPServicesProvided6.add(jlblESYPServProvider6);
		jpnlESYPServicesProvided6.add(jcmbbxESYPServProvider6);
		jlblESYPServicesFreqD6.setText("Frequency Days/Week");
		jpnlESYPServicesProvided6.add(jlblESYPServicesFreqD6);
		jpnlESYPServicesProvided6.add(jcmbbxESYPServicesFreqD6);
		jlblESYPProviderSSAN6.setText("6 Provider's SSAN");
		jpnlESYPServicesProvided6.add(jlblESYPProviderSSAN6);
		jpnlESYPServicesProvided6.add(jtxtfldESYPProviderSSAN6);	
		jpnlESYPServices.add(jpnlESYPServicesProvided6);	
		
		jtbdpnStudentInfo.addTab("ESYP Services", jpnlESYPServices);
	}

    private JMenuItem jmnuitmPrintDemo = new JMenuItem();

    private java.awt.event.ActionListener actionPrintAllTabs = null;

    private java.awt.event.ActionListener actionPrintDemo = null;

    private java.awt.event.ActionListener actionPrintSEAddress = null;

    private java.awt.event.ActionListener actionPrintRefEval = null;

    private java.awt.event.ActionListener actionPrintIEP = null;

    private java.awt.event.ActionListener actionPrintSupServ = null;

    private java.awt.event.ActionListener actionPrintESYP = null;

    private java.awt.event.ActionListener actionPrintUserFlds = null;

    private javax.swing.JMenuItem[] jmnuitm2Databases;

    private javax.swing.JPanel jpnlTimer = new javax.swing.JPanel();

    private JPanel jpnlUserPanel;

    private JPanel jpnlUserFields;

    private JLabel jlblUserField1;

    private JComboBox jcmbbxUserField1;

    private JLabel jlblUserField2;

    private JComboBox jcmbbxUserField2;

    private JLabel jlblUserField3;

    private JComboBox jcmbbxUserField3;

    private JLabel jlblUserField4;

    private JComboBox jcmbbxUserField4;

    private JLabel jlblUserField5;

    private JComboBox jcmbbxUserField5;

    private JLabel jlblUserField6;

    private JComboBox jcmbbxUserField6;

    private JLabel jlblUserField7;

    private JComboBox jcmbbxUserField7;

    private JLabel jlblUserField8;

    private JComboBox jcmbbxUserField8;

    private JLabel jlblUserField9;

    private JComboBox jcmbbxUserField9;

    private JLabel jlblUserField10;

    private JComboBox jcmbbxUserField10;

    private JLabel jlblUserField11;

    private JComboBox jcmbbxUserField11;

    private JLabel jlblUserField12;

    private JComboBox jcmbbxUserField12;

    private JLabel jlblUserField13;

    private JComboBox jcmbbxUserField13;

    private JLabel jlblUserField14;

    private JComboBox jcmbbxUserField14;

    private JLabel jlblUserField15;

    private JComboBox jcmbbxUserField15;

    private JLabel jlblUserField16;

    private JComboBox jcmbbxUserField16;

    private JLabel jlblUserField17;

    private JComboBox jcmbbxUserField17;

    private JLabel jlblUserField18;

    private JComboBox jcmbbxUserField18;

    private JLabel jlblUserField19;

    private JComboBox jcmbbxUserField19;

    private JLabel jlblUserField20;

    private JComboBox jcmbbxUserField20;

    private JPanel jpnlUserComments;

    private JScrollPane jcrlpnUserComments;

    private JTextArea jtxtareaUserComments;

    private DavTimer davTimer;

    private String databaseS = "CURRENT";

    private void makeUserPanel()
    {
    	jpnlUserPanel.setLayout(new GridLayout(2, 1));    	
    	
    	jpnlUserFields.setLayout(new GraphPaperLayout(new Dimension(7, 10)));
        jpnlUserFields.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(),
                "User Fields", javax.swing.border.TitledBorder.LEADING,
                javax.swing.border.TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
    	
        jlblUserField1.setText("User Field 1");
    	jcmbbxUserField1.setEditable(true);
    	jlblUserField2.setText("User Field 2");
    	jcmbbxUserField2.setEditable(true);
    	jlblUserField3.setText("User Field 3");
    	jcmbbxUserField3.setEditable(true);
    	jlblUserField4.setText("User Field 4");
    	jcmbbxUserField4.setEditable(true);
    	jlblUserField5.setText("User Field 5");
    	jcmbbxUserField5.setEditable(true);    	    	    	    	    	    	    	    	    	    	
        jlblUserField6.setText("User Field 6");
    	jcmbbxUserField6.setEditable(true);        
        jlblUserField7.setText("User Field 7");
    	jcmbbxUserField7.setEditable(true);    	
        jlblUserField8.setText("User Field 8");
    	jcmbbxUserField8.setEditable(true);
        jlblUserField9.setText("User Field 9");
    	jcmbbxUserField9.setEditable(true);
        jlblUserField10.setText("User Field 10");
    	jcmbbxUserField10.setEditable(true);    	
    	jlblUserField11.setText("User Field 11");
    	jcmbbxUserField11.setEditable(true);    	    	    	    	    	    	    	    	    	    	
        jlblUserField12.setText("User Field 12");
    	jcmbbxUserField12.setEditable(true);        
        jlblUserField13.setText("User Field 13");
    	jcmbbxUserField13.setEditable(true);    	
        jlblUserField14.setText("User Field 14");
    	jcmbbxUserField14.setEditable(true);
        jlblUserField15.setText("User Field 15");
    	jcmbbxUserField15.setEditable(true);
        jlblUserField16.setText("User Field 16");
    	jcmbbxUserField16.setEditable(true);    	
    	jlblUserField17.setText("User Field 17");
    	jcmbbxUserField17.setEditable(true);    	    	    	    	    	    	    	    	    	    	
        jlblUserField18.setText("User Field 18");
    	jcmbbxUserField18.setEditable(true);        
        jlblUserField19.setText("User Field 19");
    	jcmbbxUserField19.setEditable(true);    	
        jlblUserField20.setText("User Field 20");
    	jcmbbxUserField20.setEditable(true);          	
        
    	
      	jpnlUserFields.add(jlblUserField1, new Rectangle(0, 0, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField1, new Rectangle(1, 0, 2, 1));
    	jpnlUserFields.add(jlblUserField2, new Rectangle(0, 1, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField2, new Rectangle(1, 1, 2, 1));
    	jpnlUserFields.add(jlblUserField3, new Rectangle(0, 2, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField3, new Rectangle(1, 2, 2, 1));
    	jpnlUserFields.add(jlblUserField4, new Rectangle(0, 3, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField4, new Rectangle(1, 3, 2, 1));
    	jpnlUserFields.add(jlblUserField5, new Rectangle(0, 4, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField5, new Rectangle(1, 4, 2, 1));
    	jpnlUserFields.add(jlblUserField6, new Rectangle(0, 5, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField6, new Rectangle(1, 5, 2, 1));
    	jpnlUserFields.add(jlblUserField7, new Rectangle(0, 6, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField7, new Rectangle(1, 6, 2, 1));
    	jpnlUserFields.add(jlblUserField8, new Rectangle(0, 7, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField8, new Rectangle(1, 7, 2, 1));
    	jpnlUserFields.add(jlblUserField9, new Rectangle(0, 8, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField9, new Rectangle(1, 8, 2, 1));
    	jpnlUserFields.add(jlblUserField10, new Rectangle(0, 9, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField10, new Rectangle(1, 9, 2, 1));	 
    	jpnlUserFields.add(jlblUserField11, new Rectangle(4, 0, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField11, new Rectangle(5, 0, 2, 1));
    	jpnlUserFields.add(jlblUserField12, new Rectangle(4, 1, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField12, new Rectangle(5, 1, 2, 1));
    	jpnlUserFields.add(jlblUserField13, new Rectangle(4, 2, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField13, new Rectangle(5, 2, 2, 1));
    	jpnlUserFields.add(jlblUserField14, new Rectangle(4, 3, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField14, new Rectangle(5, 3, 2, 1));
    	jpnlUserFields.add(jlblUserField15, new Rectangle(4, 4, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField15, new Rectangle(5, 4, 2, 1));
    	jpnlUserFields.add(jlblUserField16, new Rectangle(4, 5, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField16, new Rectangle(5, 5, 2, 1));
    	jpnlUserFields.add(jlblUserField17, new Rectangle(4, 6, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField17, new Rectangle(5, 6, 2, 1));
    	jpnlUserFields.add(jlblUserField18, new Rectangle(4, 7, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField18, new Rectangle(5, 7, 2, 1));
    	jpnlUserFields.add(jlblUserField19, new Rectangle(4, 8, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField19, new Rectangle(5, 8, 2, 1));
    	jpnlUserFields.add(jlblUserField20, new Rectangle(4, 9, 1, 1));
    	jpnlUserFields.add(jcmbbxUserField20, new Rectangle(5, 9, 2, 1));
     		    

        jpnlUserPanel.add(jpnlUserFields);
    	
    	jpnlUserComments.setLayout(new BorderLayout());
        jpnlUserComments.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(),
                "Comments", javax.swing.border.TitledBorder.LEADING,
                javax.swing.border.TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 11), Color.black));
        jcrlpnUserComments = new JScrollPane(jtxtareaUserComments, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jpnlUserComments.add(jcrlpnUserComments, BorderLayout.CENTER);

         jpnlUserPanel.add(jpnlUserComments);   
        
        jtbdpnStudentInfo.addTab("User Fields", jpnlUserPanel);        
                
    }

    private void menuBarSetup()
    {           
    	String databaseQuery = "SELECT distinct sedatabase from specialed order by sedatabase";
    	  
        try
        {
            ResultSet dbrs = dlink.executeQuery(databaseQuery, false);
            
            if (dbrs == null)
                System.out.println("dbrs is null ");
            dbrs.last();
            int countDatabase = dbrs.getRow();
            String[] databaseName = new String[countDatabase];
            jmnuitm2Databases = new JMenuItem[countDatabase];
            String dataName = "";
            int count = 0;
            dbrs.beforeFirst();
            while (dbrs.next())
            {
               dataName = dbrs.getString("sedatabase");
               if (dataName == null)
                   dataName = "CURRENT";
               else
               {
            	   dataName = dataName.trim();		                	   
               }	                    
               databaseName[count] = dataName;                    
               jmnuitm2Databases[count] = new JMenuItem(databaseName[count]);                    
               count++;
            }
            
            for (int i = 0; i < countDatabase; i++)
            {
                final String temp = databaseName[i];
                
                if (!databaseName[i].equals("CURRENT"))
                {      
                    actionDelete = new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent evt) {                                         
                        databaseS = temp;
                        System.out.println("databaseS = " + databaseS);
                        jmnuitmDeleteAsOfDateActionPerformed(evt);                                          
                        }
                    };
                    jmnuitm2Databases[i].addActionListener(actionDelete);
                    jmnuitmDeleteAsOfDate.add(jmnuitm2Databases[i]);                        
                }
                
            }	                
                       
                       
            // DATABASE
            jMenuBar1.setName("Help");
            
            jmnuDatabase.setText("Database");
            jmnuitmCreateAsOfDate.setText("Create As-Of-Date DB");
            actionCreate = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        jmnuitmCreateAsOfDateActionPerformed(evt);
                    }
            };
            jmnuitmCreateAsOfDate.addActionListener(actionCreate);            
            jmnuDatabase.add(jmnuitmCreateAsOfDate);               
            jmnuDatabase.add(jSeparator1);            
            jmnuitmDeleteAsOfDate.setText("Delete As-Of-Date DB");            
            jmnuDatabase.add(jmnuitmDeleteAsOfDate);            
            jMenuBar1.add(jmnuDatabase);
            
            // HELP
            
            jmnuHelp.setLabel("Help");
            jmnuHelp.setName("Help");
            jmnuitmHelp.setLabel("Help");
            actionHelp = new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jmnuitmHelpActionPerformed(evt);
                }
            };
            jmnuitmHelp.addActionListener(actionHelp);
            jmnuHelp.add(jmnuitmHelp);
            jMenuBar1.add(jmnuHelp);
            
            // PRINT
            jmnuPrint.setLabel("Print");
            jmnuPrint.setName("Print");
            
            jmnuitmPrintAllTabs.setLabel("All Tabs");
            actionPrintAllTabs = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {                            
                        jmnuitmPrintAllTabsActionPerformed(evt);
                    }
            };
            jmnuitmPrintAllTabs.addActionListener(actionPrintAllTabs);
            jmnuitmPrintDemo.setLabel("Demographics");
            actionPrintDemo = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintActionPerformed(evt);
                    }
            };
            jmnuitmPrintDemo.addActionListener(actionPrintDemo);
            jmnuitmPrintSEAddress.setLabel("Addresses");
            actionPrintSEAddress = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintSEAddressActionPerformed(evt);
                    }
            };
            jmnuitmPrintSEAddress.addActionListener(actionPrintSEAddress);
            jmnuitmPrintRefEval.setLabel("Ref & Eval");
            actionPrintRefEval = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintRefEvalActionPerformed(evt);
                    }
            };
            jmnuitmPrintRefEval.addActionListener(actionPrintRefEval);
            jmnuitmPrintIEP.setLabel("IEP Info");
            actionPrintIEP = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintIEPActionPerformed(evt);
                    }
            };
            jmnuitmPrintIEP.addActionListener(actionPrintIEP);			
            jmnuitmPrintSupServ.setLabel("Supp. Services");
            actionPrintSupServ = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintSupServActionPerformed(evt);
                    }
            };
            jmnuitmPrintSupServ.addActionListener(actionPrintSupServ);
            jmnuitmPrintESYP.setLabel("ESYP Info");
            actionPrintESYP = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintESYPActionPerformed(evt);
                    }
            };
            jmnuitmPrintESYP.addActionListener(actionPrintESYP);
            jmnuitmPrintUserFlds.setLabel("User Fields");
            actionPrintUserFlds = new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                            jmnuitmPrintUserFldsActionPerformed(evt);
                    }
            };
            jmnuitmPrintUserFlds.addActionListener(actionPrintUserFlds);
                    
            jmnuPrint.add(jmnuitmPrintAllTabs);
            jmnuPrint.add(jmnuitmPrintDemo);
            jmnuPrint.add(jmnuitmPrintSEAddress);
            jmnuPrint.add(jmnuitmPrintRefEval);					
            jmnuPrint.add(jmnuitmPrintIEP);			
            jmnuPrint.add(jmnuitmPrintSupServ);	
            jmnuPrint.add(jmnuitmPrintESYP);                        
            jmnuPrint.add(jmnuitmPrintUserFlds);	
            jMenuBar1.add(jmnuPrint);
            
            JPanel jpnlTime = new JPanel();
            JLabel DateLabel = new JLabel();
            JLabel TimeLabel = new JLabel();
            DateLabel.setForeground(Color.black);
            TimeLabel.setForeground(Color.black);

            davTimer = new DavTimer(DateLabel, TimeLabel);
            davTimer.start();

            jpnlTime.add(DateLabel);
            jpnlTime.add(TimeLabel);
            
            jpnlTimer = new JPanel();
            jpnlTimer.setLayout(new BorderLayout());
            jpnlTimer.add(jpnlTime, BorderLayout.EAST);
            
            jMenuBar1.add(jpnlHeader);
            jMenuBar1.add(jpnlTimer);                           
                
            jMenuBar1.setBorder(new BevelBorder(BevelBorder.RAISED));                    
            
            setJMenuBar(jMenuBar1);
            repaint();
			
			addWindowListener( new java.awt.event.WindowAdapter() 
			{
				@Override
				public void windowClosing( java.awt.event.WindowEvent evt ) 
				{
					exitForm( evt );
				}
			});
		}
        catch (SQLException e1)
        {
            SQLException ex = e1;
            while (ex != null)
            {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);	                        
                ex = ex.getNextException();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();	                
        }
	}

    	private void jbtnSearchEndActionPerformed(ActionEvent evt)
    	{
    		needResultSet = true;
    	}

        private void jbtnSearchActionPerformed(ActionEvent evt)
        {
            searchflag = true;
            searchStr = "";	
	        findSearchField(jpnlDemo);
	        findSearchField(jpnlReferral);
	        findSearchField(jpnlEvaluation);		
	        findSearchField(jpnlIEP);
	        findSearchField(jpnlSupServices);
	        findSearchField(jpnlESYP);
	        findSearchField(jpnlESYPServices);
	        findSearchField(jpnlUserPanel);
	        
	        
	        int slen = searchStr.length();
	        if (slen > 0)
	        {
	                // cut off everything up to and including the first "AND"
	                int andindex = searchStr.indexOf("AND");
	        		if (slen > andindex)
	                    searchStr = searchStr.substring(andindex + 3); 
	                searchStr = " WHERE sedatabase = '" + presentDatabaseS + "' AND " + searchStr;
	        }	        
	         	        
	        String sch = "";
	        if (schoolNumber.equals("700"))	        	
	            sch = "";
	        else
	            sch = " AND seschool = '" + schoolNumber + "' ";
	        
	        searchStr = searchStr + sch + sedistOption;	 
	        
	        String searchquery = "Select sesidno, selname, sefname, semidname, sesuffix, sestateidnum, serefernum, recnum FROM specialed " + searchStr + " ORDER BY selname, sefname, serefernum";
	        exQuery(searchquery);	        
	        String message = "Search complete, use navigation buttons to view records, or select\nName Search to view list of records.  Select End Search to end search.";
	        JOptionPane.showMessageDialog(null, message);
     
        }

	    private void findSearchField(JPanel tab)
	    {
	            String value = "";
	                
	            int numPanels = tab.getComponentCount();
	            Component[] panels = new Component[numPanels];
	            panels = tab.getComponents();
	             
	            for(int i = 0; i < numPanels; i++)
	            {
	                if (panels[i] instanceof JPanel)
	                {
	                        JPanel jpnlcomp = (JPanel) panels[i];
	                        
	                        int numComps = jpnlcomp.getComponentCount();
	                        Component[] subPanels = new Component[numComps];
	                        subPanels = jpnlcomp.getComponents();
	                        
	                        for(int j = 0; j < numComps; j++)
	                        {
	                                if (subPanels[j] instanceof JTextField)
	                                {
	                                        JTextField jtxtfldcomp = (JTextField) subPanels[j];

	                                        value = jtxtfldcomp.getText();
	                                        if (!value.equals(""))
	                                        {
	                                                searchSetup(jtxtfldcomp);
	                                        }
	                                }
	                                if (subPanels[j] instanceof JComboBox)
	                                {
	                                        JComboBox jcmbbxcomp = (JComboBox) subPanels[j];
	                                         int index = jcmbbxcomp.getSelectedIndex();
	                                         if (index != -1 && index != 0)
	                                         {
	                                           searchSetup(jcmbbxcomp);
	                                         }
	                                }                                               
	                        }
	                }
	            }	                        
	
	                Iterator it = null;	                
	                it = tlists.keySet().iterator();
	                    
	                while (it.hasNext())
	                {                                
	                        Object obj = it.next();
	                        JList jlstcomp = (JList) obj;
	                        
	                        int index = jlstcomp.getSelectedIndex();
	                        if (index != -1)
	                        {
	                                searchSetup(jlstcomp);
	                        }
	                }
	    }

        private java.awt.event.ActionListener actionDelete = null;

        private java.awt.event.ActionListener actionCreate = null;

        private java.awt.event.ActionListener actionHelp = null;

  //student name lbl
  private JLabel jlblFullName;

  private JLabel jlblIDNum;

  private JLabel jlblRefNum;

  private void jmnuitmDeleteAsOfDateActionPerformed(ActionEvent evt)
  {
      String warning = "Are you sure you want to delete the As-Of-Date table " + databaseS + "?\n"
      + "This is only recommended after your final report for that date is accepted.";
      int choice = JOptionPane.showConfirmDialog(null,warning,"Confirm Delete",JOptionPane.YES_NO_OPTION);
      if(choice==JOptionPane.YES_OPTION)
      {
        //show the wait cursor
        this.setCursor(waitc);

        //delete the rows of the selected as of date table
        String tableDrop = "Delete from specialed where sedatabase = '"+databaseS.replace("'", "''") +"' and "
        + "sedatabase != 'CURRENT'";
        this.exUpdate(tableDrop);

        if(presentDatabaseS.equals(databaseS))
        {
            clearTab(jpnlDemo);
            clearTab(jpnlStuParent);
            clearTab(jpnlAddress);
            clearTab(jpnlReferral);
            clearTab(jpnlEvaluation);
            clearTab(jpnlIEP);
            clearTab(jpnlSupServices);
            clearTab(jpnlESYP);
            clearTab(jpnlESYPServices);
            clearTab(jpnlUserPanel);

            jlblFullName.setText("");
            jlblActionDue.setText("");
            jlblIDNum.setText("");
            jlblRefNum.setText("");
            searchStr = "";
            beforeRec = "";
        }

        jmnuitmDeleteAsOfDate.removeAll();
        jpnlTimer.removeAll();

        jmnuitmHelp.removeActionListener(actionHelp);

        jmnuitmPrintAllTabs.removeActionListener(actionPrintAllTabs);
        jmnuitmPrintSEAddress.removeActionListener(actionPrintSEAddress);
        jmnuitmPrintDemo.removeActionListener(actionPrintDemo);
        jmnuitmPrintRefEval.removeActionListener(actionPrintRefEval);
        jmnuitmPrintIEP.removeActionListener(actionPrintIEP);
        jmnuitmPrintSupServ.removeActionListener(actionPrintSupServ);
        jmnuitmPrintESYP.removeActionListener(actionPrintESYP);
        jmnuitmPrintUserFlds.removeActionListener(actionPrintUserFlds);

        jmnuitmCreateAsOfDate.removeActionListener(actionCreate);

        try
        {
          int delLength = jmnuitm2Databases.length;
          for(int i = 0; i < delLength; i++)
          {
            jmnuitm2Databases[i].removeActionListener(actionDelete);
          }
        }catch(Exception ex){
          if(ex !=null)
          {
              String mess = "Exception:"+ex.getMessage();
              System.out.println(mess);
          }
        }

        jMenuBar1 = null;

        //rebuild the menu bar so the as of date menus match the database
        jMenuBar1 = new JMenuBar();
        menuBarSetup();
       
        String message = "As-Of-Date table '"+databaseS+"' deleted";
        JOptionPane.showMessageDialog(null,message,"Table Deleted",JOptionPane.INFORMATION_MESSAGE);
        this.setCursor(defc);
      }
  }

  private void jmnuitmCreateAsOfDateActionPerformed(ActionEvent evt)
  {
    CheckSecurity();
    if (Permit.equals("RW"))
    {
      String input = JOptionPane.showInputDialog("Enter As-Of-Sped Table Name in format: \n asofspedMM/DD/YYYY");
      boolean tableExists = true;
      if(input != null && !input.equals("")) tableExists = this.getTables(input);
      if(!tableExists)
      {
        this.setCursor(waitc);
        int maxrecnum = 0;

        int minrecnum = 0;

        String tableCopy = "Select * into tempsped from specialed where sedatabase = 'CURRENT'";
        this.exUpdate(tableCopy);
        maxrecnum = this.getRecnum();

        minrecnum = this.getRecnumMin();
        //shift the copied record numbers past the existing ones
        int difference = maxrecnum - minrecnum + 1;

        String tableRecnum = "UPDATE tempsped set recnum = recnum + " + difference;
        this.exUpdate(tableRecnum);

        String tableUpdate = "UPDATE tempsped set sedatabase = '" +input.replace("'", "''")+"'";
        this.exUpdate(tableUpdate);

        String seqDrop = "DROP sequence specialed_recnum_seq";
        this.exUpdate(seqDrop);

        String tableInsert = "INSERT INTO specialed SELECT * FROM tempsped";
        this.exUpdate(tableInsert);

        maxrecnum = this.getRecnum() + 1;
        String seqCreate = "CREATE sequence specialed_recnum_seq increment 1 minvalue " +maxrecnum;
        this.exUpdate(seqCreate);

        String tableDrop = "DROP table tempsped";
        this.exUpdate(tableDrop);

        jmnuitmDeleteAsOfDate.removeAll();
        jpnlTimer.removeAll();

        jmnuitmHelp.removeActionListener(actionHelp);

        jmnuitmPrintAllTabs.removeActionListener(actionPrintAllTabs);
        jmnuitmPrintSEAddress.removeActionListener(actionPrintSEAddress);
        jmnuitmPrintDemo.removeActionListener(actionPrintDemo);
        jmnuitmPrintRefEval.removeActionListener(actionPrintRefEval);
        jmnuitmPrintIEP.removeActionListener(actionPrintIEP);
        jmnuitmPrintSupServ.removeActionListener(actionPrintSupServ);
        jmnuitmPrintESYP.removeActionListener(actionPrintESYP);
        jmnuitmPrintUserFlds.removeActionListener(actionPrintUserFlds);

        jmnuitmCreateAsOfDate.removeActionListener(actionCreate);

        try
        {
          int delLength = jmnuitm2Databases.length;
          for(int i = 0; i < delLength; i++)
          {
            jmnuitm2Databases[i].removeActionListener(actionDelete);
          }
        }catch(Exception ex){
          if(ex !=null)
          {
              String message = "Exception:"+ex.getMessage();
              System.out.println(message);
          }
        }

        jMenuBar1 = null;

        jMenuBar1 = new JMenuBar();
        menuBarSetup();

        this.setCursor(defc);

        String message = "As-Of-Date table '"+input+"' created";
        JOptionPane.showMessageDialog(null,message,"Table Created",JOptionPane.INFORMATION_MESSAGE);
      }//end if
      else
      {
          String message = "Could not create As-Of-Date table '"+input +"'\n"
          +"Please check that the table does not already exist \n"
          +"and that a proper table name was entered.";
          JOptionPane.showMessageDialog(null,message,"Table NOT Created",JOptionPane.ERROR_MESSAGE);
      }//end else
    }//end if
  }

  //returns the as of date read from the as of date file
  private String getAsofDate()
  {
      String adate = null;
      java.io.FileReader fr = null;
      java.io.BufferedReader in = null;
      try
      {
          fr = new java.io.FileReader(this.asofDateFile);
          in = new java.io.BufferedReader(fr);

          adate = in.readLine();
          if(adate != null) adate = adate.trim();
      }
      catch(Exception e)
      {
          String message = "Unable to determine as of date of the database. \n Select change as of date from the menu and enter a date";
          JOptionPane.showMessageDialog(null,message,
          "Notice",JOptionPane.INFORMATION_MESSAGE);
          ps.println("Error Reading File: " + e + " "+message);
      }
      return adate;
  }

  //sets the title and the colours for the present database
  private void getDatabase()
  {
      this.setTitle("Special Education Editor: "+" Dist = "+this.schooldist +" " + this.presentDatabaseS+ " Database   " + version );
      if(this.presentDatabaseS.equals("CURRENT"))
      {
        this.setColor(green);
        this.setColor2(green);
        this.setColor3(green);
        setColorReq();
      }
      else
      {
        this.setColor(blue);
        this.setColor2(blue);
        this.setColor3(blue);
        setColorReq();
      }
  }

  private void jmnuitmHelpActionPerformed(ActionEvent evt)
  {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try
    {
        new miscHelpBox(this,"SPED MASTER","[helpspededitor]",
        "spedHelperr.txt",true);
    }
    catch(Exception ex)
    {
        if(ex !=null)
        {
          String message = "Exception:"+ex.getMessage();
          JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
          ps.println(message);
        }
    }
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  private void jmnuitmPrintActionPerformed(ActionEvent evt)
  {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try
    {
      String nameS ="";
      String genderS ="";
      String raceS ="";
      String gradeS ="";
      String studentIdS ="";
      String homelangS ="";
      String homeschoolS ="";
      String parresS ="";
      String juriS ="";
      String ssnS ="";
      String sestateidS ="";
      String revstateidS ="";
      String localidS ="";
      String bdateS ="";
      String bcityS ="";
      String bcertS ="";
      String bcountyS ="";
      String bverifierS ="";
      String yearbstateS ="";
      String entrydateS ="";
      String entrycodeS ="";
      String leavedateS ="";
      String leavecodeS ="";
      String yearS ="";
      String lastupdateS ="";
      String regtranS ="";
      String sentS ="";
      String savedateS ="";
      String trandateS ="";
      String esypS ="";
      String recordS = "";

      String relationshipS ="";
      String parishS ="";
      String homeS ="";
      String workS ="";
      String resrelationshipS ="";
      String addressS ="";
      String address2S ="";

      nameS = this.makeString(jlblFullName.getText().toString());
      if(jrdbtnFemale.isSelected()) genderS = "Female";
      else if(jrdbtnMale.isSelected()) genderS = "Male";
      else genderS = "";
      raceS = this.makeString(jtxtfldRace.getText().toString());
      gradeS = this.makeString(jtxtfldGrade.getText().toString());
      studentIdS = this.makeString(jtxtfldStudentID.getText().toString());
      homelangS = this.makeString(jtxtfldHomeLanguage.getText().toString());
      homeschoolS = this.makeString(jtxtfldHomeSchool.getText().toString());
      parresS = this.makeString(jtxtfldResidenceParish.getText().toString());
      juriS = this.makeString(jtxtfldSchoolJurisdiction.getText().toString());

      ssnS = this.makeString(jtxtfldSSAN.getText().toString());

      sestateidS = this.makeString(jtxtfldStateIDNum.getText().toString());

      revstateidS = this.makeString(jtxtfldRevStateIDNum.getText().toString());
      localidS = this.makeString(jtxtfldLocalID.getText().toString());
      bdateS = this.makeString(jtxtfldBirthDate.getText().toString());
      bcityS = this.makeString(jtxtfldBirthState.getText().toString());
      bcertS = this.makeString(jtxtfldBirthCertificate.getText().toString());
      bcountyS = this.makeString(jtxtfldBirthCounty.getText().toString());
      bverifierS = this.makeString(jtxtfldBirthCertVerifier.getText().toString());
      yearbstateS = this.makeString(jtxtfldBirthState.getText().toString());
      entrydateS = this.makeString(jtxtfldEntryDate.getText().toString());
      entrycodeS = this.makeString(jtxtfldEntryCode.getText().toString());
      leavedateS = this.makeString(jtxtfldLeaveDate.getText().toString());
      leavecodeS = this.makeString(jtxtfldLeaveCode.getText().toString());
      yearS = this.makeString(jtxtfldStuYear.getText().toString());
      lastupdateS = this.makeString(jtxtfldLastUpdate.getText().toString());
      regtranS = this.makeString(jcmbbxTranscode.getSelectedItem().toString());
      sentS = this.makeString(jtxtfldSent.getText().toString());
      savedateS = this.makeString(jtxtfldSaveDate.getText().toString());
      trandateS = this.makeString(jtxtfldTransDate.getText().toString());
      esypS = this.makeString(jtxtfldESYPTrans.getText().toString());
      recordS = this.makeString(jtxtfldRecnum.getText().toString());

      //parents/guardian information
      relationshipS = this.makeString(jtxtfldParentRelation.getText().toString());
      parishS = this.makeString(jtxtfldParentParish.getText().toString());
      homeS = this.makeString(jtxtfldParentHomeAreaCode.getText().toString()) + this.makeString(jtxtfldParentHomeNum.getText().toString());
      workS = this.makeString(jtxtfldParentWorkAreaCode.getText().toString()) + this.makeString(jtxtfldParentWorkNum.getText().toString());
      resrelationshipS = this.makeString(jtxtfldParentResRelation.getText().toString());
      addressS = this.makeString(jtxtfldParentResAddress1.getText().toString());
      address2S = this.makeString(jtxtfldParentResAddress2.getText().toString());
      String resCityStateZipS = this.makeString(jtxtfldParentResCity.getText().toString()) + ", "
                              + this.makeString(jtxtfldParentResState.getText().toString()) + " "
                              + this.makeString(jtxtfldParentResZip.getText().toString());

      Vector printDataV = new Vector(1,1);
      printDataV.add(nameS);
      printDataV.add(genderS);
      printDataV.add(raceS);
      printDataV.add(gradeS);
      printDataV.add(studentIdS);
      printDataV.add(homelangS);
      printDataV.add(homeschoolS);
      printDataV.add(parresS);
      printDataV.add(juriS);
      printDataV.add(ssnS);
      printDataV.add(sestateidS);
      printDataV.add(revstateidS);
      printDataV.add(localidS);
      printDataV.add(bdateS);
      printDataV.add(bcityS);
      printDataV.add(bcertS);
      printDataV.add(bcountyS);
      printDataV.add(bverifierS);
      printDataV.add(yearbstateS);
      printDataV.add(entrydateS);
      printDataV.add(entrycodeS);
      printDataV.add(leavedateS);
      printDataV.add(leavecodeS);
      printDataV.add(yearS);
      printDataV.add(lastupdateS);
      printDataV.add(regtranS);
      printDataV.add(sentS);
      printDataV.add(savedateS);
      printDataV.add(trandateS);
      printDataV.add(esypS);
      printDataV.add(recordS);

      //parents/guardian information
      printDataV.add(relationshipS);
      printDataV.add(parishS);
      printDataV.add(homeS);
      printDataV.add(workS);
      printDataV.add(resrelationshipS);
      printDataV.add(addressS);
      printDataV.add(address2S);
      printDataV.add(resCityStateZipS);

      //print the demographic data
      new sePrintDemo(printDataV);

    }
    catch(Exception ex)
    {
        if(ex !=null)
        {
            String message = "Exception:"+ex.getMessage();
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            ps.println(message);
        }
    }
  this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  private void jmnuitmPrintSEAddressActionPerformed(ActionEvent evt)
  {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try
    {
      String nameS ="";
      
      nameS = this.makeString(jlblFullName.getText().toString());
           
      //address
      String studentpermS = "";
      String studentlocS = "";
      String fathermailS = "";
      String emergencyS = "";
      String guardmailS = "";
      String guardlocS = "";
      String mothermailS = "";
      
      studentpermS = this.makeString(jtxtarStudentPermAdd.getText().toString());
      studentlocS = this.makeString(jtxtarStudentLocAdd.getText().toString());
      fathermailS = this.makeString(jtxtarFatherAdd.getText().toString());
      emergencyS = this.makeString(jtxtarEmergency.getText().toString());
      guardmailS = this.makeString(jtxtarParentPermAdd.getText().toString());
      guardlocS = this.makeString(jtxtarParentLocAdd.getText().toString());
      mothermailS = this.makeString(jtxtarMotherAdd.getText().toString());
      
      System.out.println ("guardlocS: "+guardlocS+"\n");
      System.out.println ("studentpermS: "+studentpermS+"\n");
      System.out.println ("studentlocS: "+studentlocS+"\n");
      System.out.println ("fathermailS: "+fathermailS+"\n");
      System.out.println ("emergencyS: "+emergencyS+"\n");
      System.out.println ("guardmailS: "+guardmailS+"\n");
      System.out.println ("mothermailS: "+mothermailS+"\n");
      
      Vector printDataAddressV = new Vector(1,1);
      
      printDataAddressV.add(nameS);
      
      //address
      printDataAddressV.add(studentpermS);
      printDataAddressV.add(studentlocS);
      printDataAddressV.add(fathermailS);
      printDataAddressV.add(emergencyS);
      printDataAddressV.add(guardmailS);
      printDataAddressV.add(guardlocS);
      printDataAddressV.add(mothermailS);
      
      //print the address data
      new sePrintAddress(printDataAddressV);

    }
    catch(Exception ex)
    {
        if(ex !=null)
        {
            String message = "Exception:"+ex.getMessage();
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            ps.println(message);
        }
    }
  this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

    private void jmnuitmPrintRefEvalActionPerformed(ActionEvent evt)
    {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try
        {
		
		// Constuct vector of reference evaluation data
		Vector dataRefEval = new Vector(1, 1);
		String nameS = makeString(jlblFullName.getText().toString());
		String grdplcmntS = makeString((String)jcmbbxGradePlaceRequest.getSelectedItem());
		String pareceiveS = makeString(jtxtfldRequestReceiptDate.getText().toString());
		String srcofrequestS = makeString((String)jcmbbxRequestSource.getSelectedItem());
		String otherrequestS =  "";
		try
		{
		      Object[] otherreqobj = jlstOtherRequestReasons.getSelectedValues();
		      String[] otherreqstr = {"", "", "", ""};
		      for(int i = 0; i < otherreqobj.length; i++)
		      {
			        otherreqstr[i] = (String)otherreqobj[i];
				if(i == 0)otherrequestS += otherreqstr[i];
				else otherrequestS += "," + otherreqstr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		String studentdomlangS = makeString((String)jcmbbxStudentDomLanguage.getSelectedItem());
		String reqreasonS = makeString((String)jcmbbxRequestReason1.getSelectedItem());
		String approvaldateS = makeString(jtxtfldSupSupportRequestDate.getText().toString());
		String prmsignlangS = makeString((String)jcmbbxPrimSignLang.getSelectedItem());
		String hrngscrndtS = makeString(jtxtfldHearScreenDate.getText().toString());
		String visionscrndtS = makeString(jtxtfldVisionScreenDate.getText().toString());
		String spchlangscreendtS = makeString(jtxtfldSPLangScreenDate.getText().toString());
		String mtrscrndt = makeString(jtxtfldMotorScreenDate.getText().toString());
		String hlthscrndt = makeString(jtxtfldHealthScreenDate.getText().toString());
		String assttech = makeString(jtxtfldAsstTechScreenDate.getText().toString());
		String screendecision = makeString(jtxtfldScreenDecisionDate.getText().toString());
		String hrngscrnresultsS = makeString((String)jcmbbxHearScreenResults.getSelectedItem());
		String visnscrnresultsS = makeString((String)jcmbbxVisionScreenResults.getSelectedItem());
		String spchlangresultsS = makeString((String)jcmbbxSPLangScreenResults.getSelectedItem());
		String mtrscrnresultsS = makeString((String)jcmbbxMotorScreenResults.getSelectedItem());
		String hlthscrnresultsS = makeString((String)jcmbbxHealthScreenResults.getSelectedItem());
		String asstechresultsS = makeString((String)jcmbbxAsstTechScreenResults.getSelectedItem());
		String scrndecisionS = makeString((String)jcmbbxScreenDecisionCode.getSelectedItem());
		String reqdatepermieS = makeString(jtxtfldRequestPermissionDate.getText().toString());
		String initevaldecS = makeString((String)jcmbbxDecisionCodeInitEval.getSelectedItem());
		String reevalrsnS = makeString((String)jcmbbxReEvalReason.getSelectedItem());
		String surparneedS = makeString((String)jcmbbxSurrogateParentNeeded.getSelectedItem());
		String surparendS = makeString(jtxtfldSurrogateParentEndDate.getText().toString());	
		String extreasonS =  "";
		try
		{
		      Object[] extreason = jlstExtensionReason.getSelectedValues();
		      String[] extreasonstr = {"", "", "", ""};
		      for(int i = 0; i < extreason.length; i++)
		      {
			        extreasonstr[i] = (String)extreason[i];
				if(i == 0)extreasonS += extreasonstr[i];
				else extreasonS += "," + extreasonstr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		String decdateinitevalS = makeString(jtxtfldDecisionDateInitEval.getText().toString());
		String datenoticeforevalS = makeString(jtxtfldReEvalNoticeDate.getText().toString());		
		String evalcoordSSANS = makeString(jtxtfldEvalCoordinatorSSAN.getText().toString());
		String surparassdate = makeString(jtxtfldSurrogateParentAssignDate.getText().toString());
		String entitlementS =  "";
		try
		{
		      Object[] ent = jlstEntitlements.getSelectedValues();
		      String[] entstr = {"", "", "", "", ""};
		      for(int i = 0; i < ent.length; i++)
		      {
			        entstr[i] = (String)ent[i];
				if(i == 0)entitlementS += entstr[i];
				else entitlementS += "," + entstr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		String evaltype = makeString((String)jcmbbxEvalType.getSelectedItem());
		String dateinterptoparent = makeString(jtxtfldDateParentInterp.getText().toString());
		String transferS = makeString((String)jcmbbxTransferStudent.getSelectedItem());
		String primexceptS = makeString((String)jcmbbxPrimaryException.getSelectedItem());
		String medimpairS = "";
		try
		{
		      Object[] medimp = jlstMedicalImpairments.getSelectedValues();
		      String[] medimpstr = {"", "", "", "", "", ""};
		      for(int i = 0; i < medimp.length; i++)
		      {
			        medimpstr[i] = (String)medimp[i];
				if(i == 0)medimpairS += medimpstr[i];
				else medimpairS += "," + medimpstr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		String daterprt = makeString(jtxtfldDateReportToSupervisor.getText().toString());
		String dateinterp = makeString(jtxtfldDateTeacherInterp.getText().toString());
		String deafblind = makeString((String)jcmbbxQualifiesDeafBlind.getSelectedItem());
		String secondexceptS = ""; String evalparticS = "";
		try
		{
		      Object[] se = jlstSecondaryExceptions.getSelectedValues();
		      String[] sestr = {"", "", "", "", "", ""};
		      for(int i = 0; i < se.length; i++)
		      {
			        sestr[i] = (String)se[i];
				if(i == 0)secondexceptS += sestr[i];
				else secondexceptS += "," + sestr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		try
		{
		      Object[] evalpart = jlstIEParticipants.getSelectedValues();
		      String[] evalpartstr = {"", "", "", "", "", "", "", "", ""};
		      for(int i = 0; i < evalpart.length; i++)
		      {
			        evalpartstr[i] = (String)evalpart[i];
				if(i == 0)evalparticS += evalpartstr[i];
				else evalparticS += "," + evalpartstr[i];
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// End construction of vecotr of reference evaluation data
		System.out.println("Beginning addition of String to Vector \n");
		dataRefEval.add(nameS);    // 1
		dataRefEval.add(grdplcmntS);    // 2
		dataRefEval.add(pareceiveS);    // 3
		dataRefEval.add(srcofrequestS);    // 4
		dataRefEval.add(otherrequestS);    // 5
		dataRefEval.add(studentdomlangS);    // 6
		dataRefEval.add(reqreasonS);    // 7
		dataRefEval.add(approvaldateS);    // 8
		dataRefEval.add(prmsignlangS);     // 9
		dataRefEval.add(hrngscrndtS);    // 10
		dataRefEval.add(visionscrndtS);   // 11
		dataRefEval.add(spchlangscreendtS);    // 12
		dataRefEval.add(mtrscrndt);    // 13
		dataRefEval.add(hlthscrndt);    // 14
		dataRefEval.add(assttech);   // 15
		dataRefEval.add(screendecision);    // 16
		dataRefEval.add(hrngscrnresultsS);   // 17
		dataRefEval.add(visnscrnresultsS);   // 18
		dataRefEval.add(spchlangresultsS);   // 19
		dataRefEval.add(mtrscrnresultsS);    // 20
		dataRefEval.add(hlthscrnresultsS);   // 21
		dataRefEval.add(asstechresultsS);    // 22
		dataRefEval.add(scrndecisionS);    // 23
		dataRefEval.add(reqdatepermieS);    // 24
		dataRefEval.add(initevaldecS);   // 25
		dataRefEval.add(reevalrsnS);    // 26
		dataRefEval.add(surparneedS);   // 27
		dataRefEval.add(surparendS);   // 28
		dataRefEval.add(extreasonS);   // 29
		dataRefEval.add(decdateinitevalS);   // 30
		dataRefEval.add(datenoticeforevalS);   // 31
		dataRefEval.add(evalcoordSSANS);   // 32
		dataRefEval.add(surparassdate);    // 33
		dataRefEval.add(entitlementS);     // 34
		dataRefEval.add(evaltype);                      // 35
		dataRefEval.add(dateinterptoparent);    // 36
		dataRefEval.add(transferS);    // 37
		dataRefEval.add(primexceptS);    // 38
		dataRefEval.add(medimpairS);   // 39
		dataRefEval.add(daterprt);    // 40
		dataRefEval.add(dateinterp);   // 41
		dataRefEval.add(deafblind);  // 42
		dataRefEval.add(secondexceptS);    // 43
		dataRefEval.add(evalparticS);   // 44
		for(int i = 0; i < dataRefEval.size(); i++)
		{
			System.out.println(dataRefEval.elementAt(i).toString() + "\n");
		}
		sePrintRefEval printwindow = new sePrintRefEval(dataRefEval);
	}
	catch (Exception ex)
	{
		if (ex != null)
		{
			String message = "Exception:" + ex.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			ps.println(message);
		}
	}
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

   private void jmnuitmPrintAllTabsActionPerformed(java.awt.event.ActionEvent evt) {
      this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
      try {
         //Overview
         String nameS = makeString(this.jlblFullName.getText().toString());
         String genderS = "";
         if (this.jrdbtnFemale.isSelected()) {
            genderS = "Female";
         } else if (this.jrdbtnMale.isSelected()) {
            genderS = "Male";
         }
         String raceS = makeString(this.jtxtfldRace.getText().toString());
         String gradeS = makeString(this.jtxtfldGrade.getText().toString());
         //Student Information
         String studentIdS = makeString(this.jtxtfldStudentID.getText().toString());
         String homelangS = makeString(this.jtxtfldHomeLanguage.getText().toString());
         String homeschoolS = makeString(this.jtxtfldHomeSchool.getText().toString());
         String parresS = makeString(this.jtxtfldResidenceParish.getText().toString());
         String juriS = makeString(this.jtxtfldSchoolJurisdiction.getText().toString());
         String ssnS = makeString(this.jtxtfldSSAN.getText().toString());
         String sestateidS = makeString(this.jtxtfldStateIDNum.getText().toString());
         String revstateidS = makeString(this.jtxtfldRevStateIDNum.getText().toString());
         String localidS = makeString(this.jtxtfldLocalID.getText().toString());
         String bdateS = makeString(this.jtxtfldBirthDate.getText().toString());
         String bcityS = makeString(this.jtxtfldBirthState.getText().toString());
         String bcertS = makeString(this.jtxtfldBirthCertificate.getText().toString());
         String bcountyS = makeString(this.jtxtfldBirthCounty.getText().toString());
         String bverifierS = makeString(this.jtxtfldBirthCertVerifier.getText().toString());
         String yearbstateS = makeString(this.jtxtfldBirthState.getText().toString());
         String entrydateS = makeString(this.jtxtfldEntryDate.getText().toString());
         String entrycodeS = makeString(this.jtxtfldEntryCode.getText().toString());
         String leavedateS = makeString(this.jtxtfldLeaveDate.getText().toString());
         String leavecodeS = makeString(this.jtxtfldLeaveCode.getText().toString());
         String yearS = makeString(this.jtxtfldStuYear.getText().toString());
         String lastupdateS = makeString(this.jtxtfldLastUpdate.getText().toString());
         String regtranS = makeString(this.jcmbbxTranscode.getSelectedItem().toString());
         String sentS = makeString(this.jtxtfldSent.getText().toString());
         String savedateS = makeString(this.jtxtfldSaveDate.getText().toString());
         String trandateS = makeString(this.jtxtfldTransDate.getText().toString());
         String esypS = makeString(this.jtxtfldESYPTrans.getText().toString());
         String recordS = makeString(this.jtxtfldRecnum.getText().toString());
         //Parent Information
         String relationshipS = makeString(this.jtxtfldParentRelation.getText().toString());
         String parishS = makeString(this.jtxtfldParentParish.getText().toString());
         String homeS = makeString(this.jtxtfldParentHomeAreaCode.getText().toString())
               + makeString(this.jtxtfldParentHomeNum.getText().toString());
         String workS = makeString(this.jtxtfldParentWorkAreaCode.getText().toString())
               + makeString(this.jtxtfldParentWorkNum.getText().toString());
         String resrelationshipS = makeString(this.jtxtfldParentResRelation.getText().toString());
         String addressS = makeString(this.jtxtfldParentResAddress1.getText().toString());
         String address2S = makeString(this.jtxtfldParentResAddress2.getText().toString());
         String resCityStateZipS = makeString(this.jtxtfldParentResCity.getText().toString()) + ", "
               + makeString(this.jtxtfldParentResState.getText().toString()) + " "
               + makeString(this.jtxtfldParentResZip.getText().toString());
         Vector printDataV = new Vector(1, 1);
         printDataV.add(nameS);   //0
         printDataV.add(genderS);
         printDataV.add(raceS);
         printDataV.add(gradeS);
         printDataV.add(studentIdS);
         printDataV.add(homelangS);
         printDataV.add(homeschoolS);
         printDataV.add(parresS);
         printDataV.add(juriS);
         printDataV.add(ssnS);
         printDataV.add(sestateidS);
         printDataV.add(revstateidS);
         printDataV.add(localidS);
         printDataV.add(bdateS);
         printDataV.add(bcityS);
         printDataV.add(bcertS);
         printDataV.add(bcountyS);
         printDataV.add(bverifierS);
         printDataV.add(yearbstateS);
         printDataV.add(entrydateS);
         printDataV.add(entrycodeS);
         printDataV.add(leavedateS);
         printDataV.add(leavecodeS);
         printDataV.add(yearS);
         printDataV.add(lastupdateS);
         printDataV.add(regtranS);
         printDataV.add(sentS);
         printDataV.add(savedateS);
         printDataV.add(trandateS);
         printDataV.add(esypS);
         printDataV.add(recordS);
         printDataV.add(relationshipS);
         printDataV.add(parishS);
         printDataV.add(homeS);
         printDataV.add(workS);
         printDataV.add(resrelationshipS);
         printDataV.add(addressS);
         printDataV.add(address2S);
         printDataV.add(resCityStateZipS);
         //data throw to print view
         sePrintDemo pdo = new sePrintDemo(printDataV);
         //components for Student Address
         String studentpermS = makeString(this.jtxtarStudentPermAdd.getText().toString());
         String studentlocS = makeString(this.jtxtarStudentLocAdd.getText().toString());
         String fathermailS = makeString(this.jtxtarFatherAdd.getText().toString());
         String emergencyS = makeString(this.jtxtarEmergency.getText().toString());
         String guardmailS = makeString(this.jtxtarParentPermAdd.getText().toString());
         String guardlocS = makeString(this.jtxtarParentLocAdd.getText().toString());
         String mothermailS = makeString(this.jtxtarMotherAdd.getText().toString());
         System.out.println("guardlocS: " + guardlocS + "\n");
         System.out.println("studentpermS: " + studentpermS + "\n");
         System.out.println("studentlocS: " + studentlocS + "\n");
         System.out.println("fathermailS: " + fathermailS + "\n");
         System.out.println("emergencyS: " + emergencyS + "\n");
         System.out.println("guardmailS: " + guardmailS + "\n");
         System.out.println("mothermailS: " + mothermailS + "\n");
         //data spool throw print view
         Vector printDataAddressV = new Vector(1, 1);
         printDataAddressV.add(nameS);   //0
         printDataAddressV.add(studentpermS);
         printDataAddressV.add(studentlocS);
         printDataAddressV.add(fathermailS);
         printDataAddressV.add(emergencyS);
         printDataAddressV.add(guardmailS);
         printDataAddressV.add(guardlocS);
         printDataAddressV.add(mothermailS);
         //data throw to print view
         sePrintAddress pad = new sePrintAddress(printDataAddressV);
         //referral and evaluation request
         //components for referrial and evaluation request
         Vector dataRefEval = new Vector(1, 1);
         String grdplcmntS = makeString((String) this.jcmbbxGradePlaceRequest.getSelectedItem());
         String pareceiveS = makeString(this.jtxtfldRequestReceiptDate.getText().toString());
         String srcofrequestS = makeString((String) this.jcmbbxRequestSource.getSelectedItem());
         String otherrequestS = "";
         try {
            Object[] otherreqobj = this.jlstOtherRequestReasons.getSelectedValues();
            String[] otherreqstr = {"", "", "", ""};
            for (int i = 0; i < otherreqobj.length; i++) {
               otherreqstr[i] = (String) otherreqobj[i];
               if (i == 0) {
                  otherrequestS = otherrequestS + otherreqstr[i];
               } else {
                  otherrequestS = otherrequestS + "," + otherreqstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String studentdomlangS = makeString((String) this.jcmbbxStudentDomLanguage.getSelectedItem());
         String reqreasonS = makeString((String) this.jcmbbxRequestReason1.getSelectedItem());
         String approvaldateS = makeString(this.jtxtfldSupSupportRequestDate.getText().toString());
         String prmsignlangS = makeString((String) this.jcmbbxPrimSignLang.getSelectedItem());
         String hrngscrndtS = makeString(this.jtxtfldHearScreenDate.getText().toString());
         String visionscrndtS = makeString(this.jtxtfldVisionScreenDate.getText().toString());
         String spchlangscreendtS = makeString(this.jtxtfldSPLangScreenDate.getText().toString());
         String mtrscrndt = makeString(this.jtxtfldMotorScreenDate.getText().toString());
         String hlthscrndt = makeString(this.jtxtfldHealthScreenDate.getText().toString());
         String assttech = makeString(this.jtxtfldAsstTechScreenDate.getText().toString());
         String screendecision = makeString(this.jtxtfldScreenDecisionDate.getText().toString());
         String hrngscrnresultsS = makeString((String) this.jcmbbxHearScreenResults.getSelectedItem());
         String visnscrnresultsS = makeString((String) this.jcmbbxVisionScreenResults.getSelectedItem());
         String spchlangresultsS = makeString((String) this.jcmbbxSPLangScreenResults.getSelectedItem());
         String mtrscrnresultsS = makeString((String) this.jcmbbxMotorScreenResults.getSelectedItem());
         String hlthscrnresultsS = makeString((String) this.jcmbbxHealthScreenResults.getSelectedItem());
         String asstechresultsS = makeString((String) this.jcmbbxAsstTechScreenResults.getSelectedItem());
         String scrndecisionS = makeString((String) this.jcmbbxScreenDecisionCode.getSelectedItem());
         String reqdatepermieS = makeString(this.jtxtfldRequestPermissionDate.getText().toString());
         String initevaldecS = makeString((String) this.jcmbbxDecisionCodeInitEval.getSelectedItem());
         String reevalrsnS = makeString((String) this.jcmbbxReEvalReason.getSelectedItem());
         String surparneedS = makeString((String) this.jcmbbxSurrogateParentNeeded.getSelectedItem());
         String surparendS = makeString(this.jtxtfldSurrogateParentEndDate.getText().toString());
         String extreasonS = "";
         try {
            Object[] extreason = this.jlstExtensionReason.getSelectedValues();
            String[] extreasonstr = {"", "", "", ""};
            for (int i = 0; i < extreason.length; i++) {
               extreasonstr[i] = (String) extreason[i];
               if (i == 0) {
                  extreasonS = extreasonS + extreasonstr[i];
               } else {
                  extreasonS = extreasonS + "," + extreasonstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String decdateinitevalS = makeString(this.jtxtfldDecisionDateInitEval.getText().toString());
         String datenoticeforevalS = makeString(this.jtxtfldReEvalNoticeDate.getText().toString());
         String evalcoordSSANS = makeString(this.jtxtfldEvalCoordinatorSSAN.getText().toString());
         String surparassdate = makeString(this.jtxtfldSurrogateParentAssignDate.getText().toString());
         String entitlementS = "";
         try {
            Object[] ent = this.jlstEntitlements.getSelectedValues();
            String[] entstr = {"", "", "", "", ""};
            for (int i = 0; i < ent.length; i++) {
               entstr[i] = (String) ent[i];
               if (i == 0) {
                  entitlementS = entitlementS + entstr[i];
               } else {
                  entitlementS = entitlementS + "," + entstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String evaltype = makeString((String) this.jcmbbxEvalType.getSelectedItem());
         String dateinterptoparent = makeString(this.jtxtfldDateParentInterp.getText().toString());
         String transferS = makeString((String) this.jcmbbxTransferStudent.getSelectedItem());
         String primexceptS = makeString((String) this.jcmbbxPrimaryException.getSelectedItem());
         String medimpairS = "";
         try {
            Object[] medimp = this.jlstMedicalImpairments.getSelectedValues();
            String[] medimpstr = {"", "", "", "", "", ""};
            for (int i = 0; i < medimp.length; i++) {
               medimpstr[i] = (String) medimp[i];
               if (i == 0) {
                  medimpairS = medimpairS + medimpstr[i];
               } else {
                  medimpairS = medimpairS + "," + medimpstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String daterprt = makeString(this.jtxtfldDateReportToSupervisor.getText().toString());
         String dateinterp = makeString(this.jtxtfldDateTeacherInterp.getText().toString());
         String deafblind = makeString((String) this.jcmbbxQualifiesDeafBlind.getSelectedItem());
         String secondexceptS = "";
         String evalparticS = "";
         try {
            Object[] se = this.jlstSecondaryExceptions.getSelectedValues();
            String[] sestr = {"", "", "", "", "", ""};
            for (int i = 0; i < se.length; i++) {
               sestr[i] = (String) se[i];
               if (i == 0) {
                  secondexceptS = secondexceptS + sestr[i];
               } else {
                  secondexceptS = secondexceptS + "," + sestr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         try {
            Object[] evalpart = this.jlstIEParticipants.getSelectedValues();
            String[] evalpartstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < evalpart.length; i++) {
               evalpartstr[i] = (String) evalpart[i];
               if (i == 0) {
                  evalparticS = evalparticS + evalpartstr[i];
               } else {
                  evalparticS = evalparticS + "," + evalpartstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         System.out.println("Beginning addition of String to Vector \n");
         dataRefEval.add(nameS);   //0
         dataRefEval.add(grdplcmntS);   //1
         dataRefEval.add(pareceiveS);   //2
         dataRefEval.add(srcofrequestS);   //3
         dataRefEval.add(otherrequestS);   //4
         dataRefEval.add(studentdomlangS);   //5
         dataRefEval.add(reqreasonS);   //6
         dataRefEval.add(approvaldateS);   //7
         dataRefEval.add(prmsignlangS);   //8
         dataRefEval.add(hrngscrndtS);   //9
         dataRefEval.add(visionscrndtS);   //10
         dataRefEval.add(spchlangscreendtS);   //11
         dataRefEval.add(mtrscrndt);   //12
         dataRefEval.add(hlthscrndt);   //13
         dataRefEval.add(assttech);   //14
         dataRefEval.add(screendecision);   //15
         dataRefEval.add(hrngscrnresultsS);   //16
         dataRefEval.add(visnscrnresultsS);   //17
         dataRefEval.add(spchlangresultsS);   //18
         dataRefEval.add(mtrscrnresultsS);   //19
         dataRefEval.add(hlthscrnresultsS);   //20
         dataRefEval.add(asstechresultsS);   //21
         dataRefEval.add(scrndecisionS);   //22
         dataRefEval.add(reqdatepermieS);   //23
         dataRefEval.add(initevaldecS);   //24
         dataRefEval.add(reevalrsnS);   //25
         dataRefEval.add(surparneedS);   //26
         dataRefEval.add(surparendS);   //27
         dataRefEval.add(extreasonS);   //28
         dataRefEval.add(decdateinitevalS);   //29
         dataRefEval.add(datenoticeforevalS);   //30
         dataRefEval.add(evalcoordSSANS);   //31
         dataRefEval.add(surparassdate);   //32
         dataRefEval.add(entitlementS);   //33
         dataRefEval.add(evaltype);   //34
         dataRefEval.add(dateinterptoparent);   //35
         dataRefEval.add(transferS);   //36
         dataRefEval.add(primexceptS);   //37
         dataRefEval.add(medimpairS);   //38
         dataRefEval.add(daterprt);   //39
         dataRefEval.add(dateinterp);   //40
         dataRefEval.add(deafblind);   //41
         dataRefEval.add(secondexceptS);   //42
         dataRefEval.add(evalparticS);   //43
         for (int i = 0; i < dataRefEval.size(); i++) {
            System.out.println(dataRefEval.elementAt(i).toString() + "\n");
         }
         //data throw to print view
         sePrintRefEval ppr = new sePrintRefEval(dataRefEval);
         //IEP
         //data spool
         Vector dataIEP = new Vector(1, 1);
         //components for IEP
         String ieptypeS = makeString((String) this.jcmbbxIEPType.getSelectedItem());
         String curgrdplcmntS = makeString((String) this.jcmbbxCurrentGradePlacement.getSelectedItem());
         String plcmntdetermS = makeString((String) this.jcmbbxPlacementDetermination.getSelectedItem());
         String pardecisionS = makeString((String) this.jcmbbxParentalDecisionPlacement.getSelectedItem());
         String currhombaseschoolS = makeString((String) this.jcmbbxCurrentHomeBaseSchool.getSelectedItem());
         String iepservS = "";
         try {
            Object[] iepservice = this.jlstIEPServices.getSelectedValues();
            String[] iepservicestr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < iepservice.length; i++) {
               iepservicestr[i] = (String) iepservice[i];
               if (i == 0) {
                  iepservS = iepservS + iepservicestr[i];
               } else {
                  iepservS = iepservS + "," + iepservicestr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String assprogramS = makeString((String) this.jcmbbxAssessmentProgram.getSelectedItem());
         String testaccomS = "";
         try {
            Object[] testing = this.jlstTesting.getSelectedValues();
            String[] testingstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < testing.length; i++) {
               testingstr[i] = (String) testing[i];
               if (i == 0) {
                  testaccomS = testaccomS + testingstr[i];
               } else {
                  testaccomS = testaccomS + "," + testingstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String healthcaredateS = makeString(this.jtxtfldIHPDate.getText().toString());
         String iepcommitteedateS = makeString(this.jtxtfldIEPMeetDate.getText().toString());
         String enrollmentstatusS = makeString((String) this.jcmbbxEnrollmentStatus.getSelectedItem());
         String commbasedservS = makeString((String) this.jcmbbxComBasedServices.getSelectedItem());
         String parsignplcmntdateS = makeString(this.jtxtfldParentSignsPlacementDate.getText().toString());
         String otherschoolattS = makeString(this.jtxtfldOtherSchoolAttending.getText().toString());
         //iep participants
         String iepparticipantsS = "";
         try {
            Object[] iep = this.jlstIEPParticipants.getSelectedValues();
            String[] iepstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < iep.length; i++) {
               iepstr[i] = (String) iep[i];
               if (i == 0) {
                  iepparticipantsS = iepparticipantsS + iepstr[i];
               } else {
                  iepparticipantsS = iepparticipantsS + "," + iepstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String rdnglngassessgrdS = makeString((String) this.jcmbbxAssessmentGradeR.getSelectedItem());
         String mathassessgrdS = makeString((String) this.jcmbbxAssessmentGradeM.getSelectedItem());
         String bhvrplandateS = makeString(this.jtxtfldBehaviorDate.getText().toString());
         String servstdateS = makeString(this.jtxtfldInstrServiceEndedDate.getText().toString());
         String serviceagencyS = makeString((String) this.jcmbbxInstrServiceAgency.getSelectedItem());
         String iepspteacherssanS = makeString(this.jtxtfldIEPTeacherSSAN.getText().toString());
         String freqmindayS = makeString(this.jtxtfldIEPFreqMins.getText().toString());
         String freqdaysweekS = makeString((String) this.jcmbbxIEPFreqDays.getSelectedItem());
         String servenddateS = makeString(this.jtxtfldInstrServiceEndedDate.getText().toString());
         String seteacherssanS = zeroFill(this.jtxtfldSpecialEdTeacher1.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher2.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher3.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher4.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher5.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher6.getText().toString()) + "," + zeroFill(this.jtxtfldSpecialEdTeacher7.getText().toString());
         String eligibleforcertS = makeString((String) this.jcmbbxCertofAchieve.getSelectedItem());
         String exitreasonS = makeString((String) this.jcmbbxSEExitReason.getSelectedItem());
         String rlsstudentjurS = "";
         if (this.jcboxRelease.isSelected()) {
            rlsstudentjurS = "Released";
         } else {
            rlsstudentjurS = "";
         }
         String servmodelS = makeString((String) this.jcmbbxSEServiceModel.getSelectedItem());
         String servplandateS = makeString(this.jtxtfldServPlanDate.getText().toString());
         String servplanplaceS = makeString((String) this.jcmbbxServPlanPlacement.getSelectedItem());
         String servplantypeS = makeString((String) this.jcmbbxServiceType.getSelectedItem());
         String reasonservendedS = makeString((String) this.jcmbbxInstrTerminationReason.getSelectedItem());
         String exitdatefromseS = makeString(this.jtxtfldSEExitDate.getText().toString());
         String exitstatusS = "";
         try {
            Object[] exit = this.jlstSEExitStatus.getSelectedValues();
            String[] exitstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < exit.length; i++) {
               exitstr[i] = (String) exit[i];
               if (i == 0) {
                  exitstatusS = exitstatusS + exitstr[i];
               } else {
                  exitstatusS = exitstatusS + "," + exitstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String jurreleasedonS = makeString(this.jlblJurisdictionReleasedDate.getText().toString());
         dataIEP.add(nameS);   //0
         dataIEP.add(ieptypeS);   //1
         dataIEP.add(curgrdplcmntS);   //2
         dataIEP.add(plcmntdetermS);   //3
         dataIEP.add(pardecisionS);   //4
         dataIEP.add(currhombaseschoolS);   //5
         dataIEP.add(iepservS);   //6
         dataIEP.add(assprogramS);   //7
         dataIEP.add(testaccomS);   //8
         dataIEP.add(healthcaredateS);   //9
         dataIEP.add(iepcommitteedateS);   //10
         dataIEP.add(enrollmentstatusS);   //11
         dataIEP.add(commbasedservS);   //12
         dataIEP.add(parsignplcmntdateS);   //13
         dataIEP.add(otherschoolattS);   //14
         dataIEP.add(iepparticipantsS);   //15
         dataIEP.add(rdnglngassessgrdS);   //16
         dataIEP.add(mathassessgrdS);   //17
         dataIEP.add(bhvrplandateS);   //18
         dataIEP.add(servstdateS);   //19
         dataIEP.add(serviceagencyS);   //20
         dataIEP.add(iepspteacherssanS);   //21
         dataIEP.add(freqmindayS);   //22
         dataIEP.add(freqdaysweekS);   //23
         dataIEP.add(servenddateS);   //24
         dataIEP.add(seteacherssanS);   //25
         dataIEP.add(eligibleforcertS);   //26
         dataIEP.add(exitreasonS);   //27
         dataIEP.add(rlsstudentjurS);   //28
         dataIEP.add(servmodelS);   //29
         dataIEP.add(servplandateS);   //30
         dataIEP.add(servplanplaceS);   //31
         dataIEP.add(servplantypeS);   //32
         dataIEP.add(reasonservendedS);   //33
         dataIEP.add(exitdatefromseS);   //34
         dataIEP.add(exitstatusS);   //35
         dataIEP.add(jurreleasedonS);   //36
         //data throw to print view
         sePrintIEP ppr1 = new sePrintIEP(dataIEP);
         //Support Services
         //data spool throw print view
         Vector dataSupServ = new Vector(1, 1);
         String servprovided1S = makeString((String) this.jcmbbxSupServicesProvided1.getSelectedItem());
         String providercategory1S = makeString((String) this.jcmbbxSupServProviderCat1.getSelectedItem());
         String deliveryoption1S = makeString((String) this.jcmbbxSupServDeliveryOpt1.getSelectedItem());
         String servstartdate1S = makeString(this.jtxtfldSupServStartDate1.getText().toString());
         String reasonforending1S = makeString((String) this.jcmbbxSupServEndReason1.getSelectedItem());
         String frequencydaysweek1S = makeString((String) this.jcmbbxSupServFreqD1.getSelectedItem());
         String providerssan1S = makeString(this.jtxtfldSupServProviderSSAN1.getText().toString());
         String servcategory1S = makeString((String) this.jcmbbxSupServCat1.getSelectedItem());
         String servagency1S = makeString((String) this.jcmbbxSupServAgency1.getSelectedItem());
         String servenddates1S = makeString(this.jtxtfldSupServEndDate1.getText().toString());
         String freqminday1S = makeString(this.jtxtfldSupServFreqM1.getText().toString());
         String servprovided2S = makeString((String) this.jcmbbxSupServicesProvided2.getSelectedItem());
         String providercategory2S = makeString((String) this.jcmbbxSupServProviderCat2.getSelectedItem());
         String deliveryoption2S = makeString((String) this.jcmbbxSupServDeliveryOpt2.getSelectedItem());
         String servstartdate2S = makeString(this.jtxtfldSupServStartDate2.getText().toString());
         String reasonforending2S = makeString((String) this.jcmbbxSupServEndReason2.getSelectedItem());
         String frequencydaysweek2S = makeString((String) this.jcmbbxSupServFreqD2.getSelectedItem());
         String providerssan2S = makeString(this.jtxtfldSupServProviderSSAN2.getText().toString());
         String servcategory2S = makeString((String) this.jcmbbxSupServCat2.getSelectedItem());
         String servagency2S = makeString((String) this.jcmbbxSupServAgency2.getSelectedItem());
         String servenddates2S = makeString(this.jtxtfldSupServEndDate2.getText().toString());
         String freqminday2S = makeString(this.jtxtfldSupServFreqM2.getText().toString());
         String servprovided3S = makeString((String) this.jcmbbxSupServicesProvided3.getSelectedItem());
         String providercategory3S = makeString((String) this.jcmbbxSupServProviderCat3.getSelectedItem());
         String deliveryoption3S = makeString((String) this.jcmbbxSupServDeliveryOpt3.getSelectedItem());
         String servstartdate3S = makeString(this.jtxtfldSupServStartDate3.getText().toString());
         String reasonforending3S = makeString((String) this.jcmbbxSupServEndReason3.getSelectedItem());
         String frequencydaysweek3S = makeString((String) this.jcmbbxSupServFreqD3.getSelectedItem());
         String providerssan3S = makeString(this.jtxtfldSupServProviderSSAN3.getText().toString());
         String servcategory3S = makeString((String) this.jcmbbxSupServCat3.getSelectedItem());
         String servagency3S = makeString((String) this.jcmbbxSupServAgency3.getSelectedItem());
         String servenddates3S = makeString(this.jtxtfldSupServEndDate3.getText().toString());
         String freqminday3S = makeString(this.jtxtfldSupServFreqM3.getText().toString());
         String servprovided4S = makeString((String) this.jcmbbxSupServicesProvided4.getSelectedItem());
         String providercategory4S = makeString((String) this.jcmbbxSupServProviderCat4.getSelectedItem());
         String deliveryoption4S = makeString((String) this.jcmbbxSupServDeliveryOpt4.getSelectedItem());
         String servstartdate4S = makeString(this.jtxtfldSupServStartDate4.getText().toString());
         String reasonforending4S = makeString((String) this.jcmbbxSupServEndReason4.getSelectedItem());
         String frequencydaysweek4S = makeString((String) this.jcmbbxSupServFreqD4.getSelectedItem());
         String providerssan4S = makeString(this.jtxtfldSupServProviderSSAN4.getText().toString());
         String servcategory4S = makeString((String) this.jcmbbxSupServCat4.getSelectedItem());
         String servagency4S = makeString((String) this.jcmbbxSupServAgency4.getSelectedItem());
         String servenddates4S = makeString(this.jtxtfldSupServEndDate4.getText().toString());
         String freqminday4S = makeString(this.jtxtfldSupServFreqM4.getText().toString());
         String servprovided5S = makeString((String) this.jcmbbxSupServicesProvided5.getSelectedItem());
         String providercategory5S = makeString((String) this.jcmbbxSupServProviderCat5.getSelectedItem());
         String deliveryoption5S = makeString((String) this.jcmbbxSupServDeliveryOpt5.getSelectedItem());
         String servstartdate5S = makeString(this.jtxtfldSupServStartDate5.getText().toString());
         String reasonforending5S = makeString((String) this.jcmbbxSupServEndReason5.getSelectedItem());
         String frequencydaysweek5S = makeString((String) this.jcmbbxSupServFreqD5.getSelectedItem());
         String providerssan5S = makeString(this.jtxtfldSupServProviderSSAN5.getText().toString());
         String servcategory5S = makeString((String) this.jcmbbxSupServCat5.getSelectedItem());
         String servagency5S = makeString((String) this.jcmbbxSupServAgency5.getSelectedItem());
         String servenddates5S = makeString(this.jtxtfldSupServEndDate5.getText().toString());
         String freqminday5S = makeString(this.jtxtfldSupServFreqM5.getText().toString());
         String servprovided6S = makeString((String) this.jcmbbxSupServicesProvided6.getSelectedItem());
         String providercategory6S = makeString((String) this.jcmbbxSupServProviderCat6.getSelectedItem());
         String deliveryoption6S = makeString((String) this.jcmbbxSupServDeliveryOpt6.getSelectedItem());
         String servstartdate6S = makeString(this.jtxtfldSupServStartDate6.getText().toString());
         String reasonforending6S = makeString((String) this.jcmbbxSupServEndReason6.getSelectedItem());
         String frequencydaysweek6S = makeString((String) this.jcmbbxSupServFreqD6.getSelectedItem());
         String providerssan6S = makeString(this.jtxtfldSupServProviderSSAN6.getText().toString());
         String servcategory6S = makeString((String) this.jcmbbxSupServCat6.getSelectedItem());
         String servagency6S = makeString((String) this.jcmbbxSupServAgency6.getSelectedItem());
         String servenddates6S = makeString(this.jtxtfldSupServEndDate6.getText().toString());
         String freqminday6S = makeString(this.jtxtfldSupServFreqM6.getText().toString());
         dataSupServ.add(nameS);   //0
         dataSupServ.add(servprovided1S);   //1
         dataSupServ.add(providercategory1S);   //2
         dataSupServ.add(deliveryoption1S);   //3
         dataSupServ.add(servstartdate1S);   //4
         dataSupServ.add(reasonforending1S);   //5
         dataSupServ.add(frequencydaysweek1S);   //6
         dataSupServ.add(providerssan1S);   //7
         dataSupServ.add(servcategory1S);   //8
         dataSupServ.add(servagency1S);   //9
         dataSupServ.add(servenddates1S);   //10
         dataSupServ.add(freqminday1S);   //11
         dataSupServ.add(servprovided2S);   //12
         dataSupServ.add(providercategory2S);   //13
         dataSupServ.add(deliveryoption2S);   //14
         dataSupServ.add(servstartdate2S);   //15
         dataSupServ.add(reasonforending2S);   //16
         dataSupServ.add(frequencydaysweek2S);   //17
         dataSupServ.add(providerssan2S);   //18
         dataSupServ.add(servcategory2S);   //19
         dataSupServ.add(servagency2S);   //20
         dataSupServ.add(servenddates2S);   //21
         dataSupServ.add(freqminday2S);   //22
         dataSupServ.add(servprovided3S);   //23
         dataSupServ.add(providercategory3S);   //24
         dataSupServ.add(deliveryoption3S);   //25
         dataSupServ.add(servstartdate3S);   //26
         dataSupServ.add(reasonforending3S);   //27
         dataSupServ.add(frequencydaysweek3S);   //28
         dataSupServ.add(providerssan3S);   //29
         dataSupServ.add(servcategory3S);   //30
         dataSupServ.add(servagency3S);   //31
         dataSupServ.add(servenddates3S);   //32
         dataSupServ.add(freqminday3S);   //33
         dataSupServ.add(servprovided4S);   //34
         dataSupServ.add(providercategory4S);   //35
         dataSupServ.add(deliveryoption4S);   //36
         dataSupServ.add(servstartdate4S);   //37
         dataSupServ.add(reasonforending4S);   //38
         dataSupServ.add(frequencydaysweek4S);   //39
         dataSupServ.add(providerssan4S);   //40
         dataSupServ.add(servcategory4S);   //41
         dataSupServ.add(servagency4S);   //42
         dataSupServ.add(servenddates4S);   //43
         dataSupServ.add(freqminday4S);   //44
         dataSupServ.add(servprovided5S);   //45
         dataSupServ.add(providercategory5S);   //46
         dataSupServ.add(deliveryoption5S);   //47
         dataSupServ.add(servstartdate5S);   //48
         dataSupServ.add(reasonforending5S);   //49
         dataSupServ.add(frequencydaysweek5S);   //50
         dataSupServ.add(providerssan5S);   //51
         dataSupServ.add(servcategory5S);   //52
         dataSupServ.add(servagency5S);   //53
         dataSupServ.add(servenddates5S);   //54
         dataSupServ.add(freqminday5S);   //55
         dataSupServ.add(servprovided6S);   //56
         dataSupServ.add(providercategory6S);   //57
         dataSupServ.add(deliveryoption6S);   //58
         dataSupServ.add(servstartdate6S);   //59
         dataSupServ.add(reasonforending6S);   //60
         dataSupServ.add(frequencydaysweek6S);   //61
         dataSupServ.add(providerssan6S);   //62
         dataSupServ.add(servcategory6S);   //63
         dataSupServ.add(servagency6S);   //64
         dataSupServ.add(servenddates6S);   //65
         dataSupServ.add(freqminday6S);   //66
         //data throw to print view
         sePrintSupServ mpps = new sePrintSupServ(dataSupServ);
         //ESYP
         //spool throw print
         Vector dataESYP = new Vector(1, 1);
         //components for ESYP 
         String ESYPscreenS = makeString(this.jtxtfldESYPScreenDate.getText().toString());
         String ESYPmeetS = makeString(this.jtxtfldESYPMeetDate.getText().toString());
         String ESYPeligibilityS = "";
         try {
            Object[] ESYPelig = this.jlstSEExitStatus.getSelectedValues();
            String[] ESYPeligstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < ESYPelig.length; i++) {
               ESYPeligstr[i] = (String) ESYPelig[i];
               if (i == 0) {
                  ESYPeligibilityS = ESYPeligibilityS + ESYPeligstr[i];
               } else {
                  ESYPeligibilityS = ESYPeligibilityS + "," + ESYPeligstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String ESYPexitreasonS = makeString((String) this.jcmbbxESYPExitReason.getSelectedItem());
         String ESYPrefS = makeString((String) this.jcmbbxESYPReferral.getSelectedItem());
         String ESYPdecS = makeString((String) this.jcmbbxESYPDecision.getSelectedItem());
         String ESYPtransS = makeString((String) this.jcmbbxESYPTransportation.getSelectedItem());
         String ESYPsetting1S = makeString((String) this.jcmbbxESYPSetting1.getSelectedItem());
         String ESYPaddsettingsS = "";
         try {
            Object[] ESYPaddsetting = this.jlstSEExitStatus.getSelectedValues();
            String[] ESYPaddsettingstr = {"", "", "", "", "", "", "", "", ""};
            for (int i = 0; i < ESYPaddsetting.length; i++) {
               ESYPaddsettingstr[i] = (String) ESYPaddsetting[i];
               if (i == 0) {
                  ESYPaddsettingsS = ESYPaddsettingsS + ESYPaddsettingstr[i];
               } else {
                  ESYPaddsettingsS = ESYPaddsettingsS + "," + ESYPaddsettingstr[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         String ESYPstartserviceS = makeString(this.jtxtfldESYPStartService.getText().toString());
         String ESYPendserviceS = makeString(this.jtxtfldESYPEndService.getText().toString());
         String ESYPregspecS = makeString(this.jtxtfldESYPRegressionSpecified.getText().toString());
         String ESYPregmetS = makeString(this.jtxtfldESYPRegressionMet.getText().toString());
         String ESYPcomponeS = makeString((String) this.jcmbbxESYPCompOne.getSelectedItem());
         String ESYPcompthreespecS = makeString(this.jtxtfldESYPCompThreeSpecified.getText().toString());
         String ESYPcompthreemetS = makeString(this.jtxtfldESYPCompThreeMet.getText().toString());
         String ESYPselfinjBehaviorS = makeString((String) this.jcmbbxESYPSelfInjuriousBehavior.getSelectedItem());
         String ESYPemploymentS = makeString((String) this.jcmbbxESYPEmployment.getSelectedItem());
         String ESYPtransspecS = makeString(this.jtxtfldESYPTransitionSpecified.getText().toString());
         String ESYPtranmetS = makeString(this.jtxtfldESYPTransitionMet.getText().toString());
         String ESYPexcessabsspecS = makeString(this.jtxtfldESYPExcessAbsSpecified.getText().toString());
         String ESYPexcessabsmastS = makeString(this.jtxtfldESYPExcessAbsMastered.getText().toString());
         String ESYPlateentrysepcS = makeString(this.jtxtfldESYPLateEntrySpecified.getText().toString());
         String ESPYlateentrymetS = makeString(this.jtxtfldESYPLateEntryMet.getText().toString());
         String ESYPextencircspecS = makeString(this.jtxtfldESYPExtenCircumSpecified.getText().toString());
         String ESYPextencircmetS = makeString(this.jtxtfldESYPExtenCircumMet.getText().toString());
         String ESYPservprovided1S = makeString((String) this.jcmbbxESYPServiceProvided1.getSelectedItem());
         String ESYPservprovider1S = makeString((String) this.jcmbbxESYPServProvider1.getSelectedItem());
         String ESYPservproviderssan1S = makeString(this.jtxtfldESYPProviderSSAN1.getText().toString());
         String ESYPservfreqM1S = makeString(this.jtxtfldESYPServicesFreqM1.getText().toString());
         String ESYPservfreqD1S = makeString((String) this.jcmbbxESYPServicesFreqD1.getSelectedItem());
         String ESYPservprovided2S = makeString((String) this.jcmbbxESYPServiceProvided2.getSelectedItem());
         String ESYPservprovider2S = makeString((String) this.jcmbbxESYPServProvider2.getSelectedItem());
         String ESYPservproviderssan2S = makeString(this.jtxtfldESYPProviderSSAN2.getText().toString());
         String ESYPservfreqM2S = makeString(this.jtxtfldESYPServicesFreqM2.getText().toString());
         String ESYPservfreqD2S = makeString((String) this.jcmbbxESYPServicesFreqD2.getSelectedItem());
         String ESYPservprovided3S = makeString((String) this.jcmbbxESYPServiceProvided3.getSelectedItem());
         String ESYPservprovider3S = makeString((String) this.jcmbbxESYPServProvider3.getSelectedItem());
         String ESYPservproviderssan3S = makeString(this.jtxtfldESYPProviderSSAN3.getText().toString());
         String ESYPservfreqM3S = makeString(this.jtxtfldESYPServicesFreqM3.getText().toString());
         String ESYPservfreqD3S = makeString((String) this.jcmbbxESYPServicesFreqD3.getSelectedItem());
         String ESYPservprovided4S = makeString((String) this.jcmbbxESYPServiceProvided4.getSelectedItem());
         String ESYPservprovider4S = makeString((String) this.jcmbbxESYPServProvider4.getSelectedItem());
         String ESYPservproviderssan4S = makeString(this.jtxtfldESYPProviderSSAN4.getText().toString());
         String ESYPservfreqM4S = makeString(this.jtxtfldESYPServicesFreqM4.getText().toString());
         String ESYPservfreqD4S = makeString((String) this.jcmbbxESYPServicesFreqD4.getSelectedItem());
         String ESYPservprovided5S = makeString((String) this.jcmbbxESYPServiceProvided5.getSelectedItem());
         String ESYPservprovider5S = makeString((String) this.jcmbbxESYPServProvider5.getSelectedItem());
         String ESYPservproviderssan5S = makeString(this.jtxtfldESYPProviderSSAN5.getText().toString());
         String ESYPservfreqM5S = makeString(this.jtxtfldESYPServicesFreqM5.getText().toString());
         String ESYPservfreqD5S = makeString((String) this.jcmbbxESYPServicesFreqD5.getSelectedItem());
         String ESYPservprovided6S = makeString((String) this.jcmbbxESYPServiceProvided6.getSelectedItem());
         String ESYPservprovider6S = makeString((String) this.jcmbbxESYPServProvider6.getSelectedItem());
         String ESYPservproviderssan6S = makeString(this.jtxtfldESYPProviderSSAN6.getText().toString());
         String ESYPservfreqM6S = makeString(this.jtxtfldESYPServicesFreqM6.getText().toString());
         String ESYPservfreqD6S = makeString((String) this.jcmbbxESYPServicesFreqD6.getSelectedItem());
         dataESYP.add(nameS);   //0
         dataESYP.add(ESYPscreenS);   //1
         dataESYP.add(ESYPmeetS);   //2
         dataESYP.add(ESYPeligibilityS);   //3
         dataESYP.add(ESYPexitreasonS);   //4
         dataESYP.add(ESYPrefS);   //5
         dataESYP.add(ESYPdecS);   //6
         dataESYP.add(ESYPtransS);   //7
         dataESYP.add(ESYPsetting1S);   //8
         dataESYP.add(ESYPaddsettingsS);   //9
         dataESYP.add(ESYPstartserviceS);   //10
         dataESYP.add(ESYPendserviceS);   //11
         dataESYP.add(ESYPregspecS);   //12
         dataESYP.add(ESYPregmetS);   //13
         dataESYP.add(ESYPcomponeS);   //14
         dataESYP.add(ESYPcompthreespecS);   //15
         dataESYP.add(ESYPcompthreemetS);   //16
         dataESYP.add(ESYPselfinjBehaviorS);   //17
         dataESYP.add(ESYPemploymentS);   //18
         dataESYP.add(ESYPtransspecS);   //19
         dataESYP.add(ESYPtranmetS);   //20
         dataESYP.add(ESYPexcessabsspecS);   //21
         dataESYP.add(ESYPexcessabsmastS);   //22
         dataESYP.add(ESYPlateentrysepcS);   //23
         dataESYP.add(ESPYlateentrymetS);   //24
         dataESYP.add(ESYPextencircspecS);   //25
         dataESYP.add(ESYPextencircmetS);   //26
         dataESYP.add(ESYPservprovided1S);   //27
         dataESYP.add(ESYPservprovider1S);   //28
         dataESYP.add(ESYPservproviderssan1S);   //29
         dataESYP.add(ESYPservfreqM1S);   //30
         dataESYP.add(ESYPservfreqD1S);   //31
         dataESYP.add(ESYPservprovided2S);   //32
         dataESYP.add(ESYPservprovider2S);   //33
         dataESYP.add(ESYPservproviderssan2S);   //34
         dataESYP.add(ESYPservfreqM2S);   //35
         dataESYP.add(ESYPservfreqD2S);   //36
         dataESYP.add(ESYPservprovided3S);   //37
         dataESYP.add(ESYPservprovider3S);   //38
         dataESYP.add(ESYPservproviderssan3S);   //39
         dataESYP.add(ESYPservfreqM3S);   //40
         dataESYP.add(ESYPservfreqD3S);   //41
         dataESYP.add(ESYPservprovided4S);   //42
         dataESYP.add(ESYPservprovider4S);   //43
         dataESYP.add(ESYPservproviderssan4S);   //44
         dataESYP.add(ESYPservfreqM4S);   //45
         dataESYP.add(ESYPservfreqD4S);   //46
         dataESYP.add(ESYPservprovided5S);   //47
         dataESYP.add(ESYPservprovider5S);   //48
         dataESYP.add(ESYPservproviderssan5S);   //49
         dataESYP.add(ESYPservfreqM5S);   //50
         dataESYP.add(ESYPservfreqD5S);   //51
         dataESYP.add(ESYPservprovided6S);   //52
         dataESYP.add(ESYPservprovider6S);   //53
         dataESYP.add(ESYPservproviderssan6S);   //54
         dataESYP.add(ESYPservfreqM6S);   //55
         dataESYP.add(ESYPservfreqD6S);   //56
         //data throw to print view
         sePrintESYP pp = new sePrintESYP(dataESYP);
         //user field
         Vector dataUsr = new Vector(1, 1);
         String userfield1S = makeString((String) this.jcmbbxUserField1.getSelectedItem());
         String userfield2S = makeString((String) this.jcmbbxUserField2.getSelectedItem());
         String userfield3S = makeString((String) this.jcmbbxUserField3.getSelectedItem());
         String userfield4S = makeString((String) this.jcmbbxUserField4.getSelectedItem());
         String userfield5S = makeString((String) this.jcmbbxUserField5.getSelectedItem());
         String userfield6S = makeString((String) this.jcmbbxUserField6.getSelectedItem());
         String userfield7S = makeString((String) this.jcmbbxUserField7.getSelectedItem());
         String userfield8S = makeString((String) this.jcmbbxUserField8.getSelectedItem());
         String userfield9S = makeString((String) this.jcmbbxUserField9.getSelectedItem());
         String userfield10S = makeString((String) this.jcmbbxUserField10.getSelectedItem());
         String userfield11S = makeString((String) this.jcmbbxUserField11.getSelectedItem());
         String userfield12S = makeString((String) this.jcmbbxUserField12.getSelectedItem());
         String userfield13S = makeString((String) this.jcmbbxUserField13.getSelectedItem());
         String userfield14S = makeString((String) this.jcmbbxUserField14.getSelectedItem());
         String userfield15S = makeString((String) this.jcmbbxUserField15.getSelectedItem());
         String userfield16S = makeString((String) this.jcmbbxUserField16.getSelectedItem());
         String userfield17S = makeString((String) this.jcmbbxUserField17.getSelectedItem());
         String userfield18S = makeString((String) this.jcmbbxUserField18.getSelectedItem());
         String userfield19S = makeString((String) this.jcmbbxUserField19.getSelectedItem());
         String userfield20S = makeString((String) this.jcmbbxUserField20.getSelectedItem());
         String usercommentsS = makeString(this.jtxtareaUserComments.getText());
         dataUsr.add(nameS);   //0
         dataUsr.add(userfield1S);   //1
         dataUsr.add(userfield2S);   //2
         dataUsr.add(userfield3S);   //3
         dataUsr.add(userfield4S);   //4
         dataUsr.add(userfield5S);   //5
         dataUsr.add(userfield6S);   //6
         dataUsr.add(userfield7S);   //7
         dataUsr.add(userfield8S);   //8
         dataUsr.add(userfield9S);   //9
         dataUsr.add(userfield10S);   //10
         dataUsr.add(userfield11S);   //11
         dataUsr.add(userfield12S);   //12
         dataUsr.add(userfield13S);   //13
         dataUsr.add(userfield14S);   //14
         dataUsr.add(userfield15S);   //15
         dataUsr.add(userfield16S);   //16
         dataUsr.add(userfield17S);   //17
         dataUsr.add(userfield18S);   //18
         dataUsr.add(userfield19S);   //19
         dataUsr.add(userfield20S);   //20
         dataUsr.add(usercommentsS);   //21
         //data throw to print view
         sePrintUsrFields pu = new sePrintUsrFields(dataUsr);
      } catch (Exception ex) {
         while (ex != null) {
            String message = "Exception:" + ex.getMessage();
            javax.swing.JOptionPane.showMessageDialog(null, message, "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
            ps.println(message);  // Print the message to the console.
            ex = null;  // Report the error only once.
         } // End while.
      } // End catch.
      this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
   }

    private JComboBox    jcmbbxInstrServiceAgency;

    private JTextField   jtxtfldIEPTeacherSSAN;

    private JComboBox   jcmbbxServPlanPlacement;

    private JComboBox   jcmbbxServiceType;

    private JTextField   jtxtfldIEPFreqMins;

    private JComboBox    jcmbbxIEPFreqDays;

    private JComboBox    jcmbbxInstrTerminationReason;

    private JTextField   jtxtfldSpecialEdTeacher1;

    private JTextField   jtxtfldSpecialEdTeacher2;

    private JTextField   jtxtfldSpecialEdTeacher3;

    private JTextField   jtxtfldSpecialEdTeacher4;

    private JTextField   jtxtfldSpecialEdTeacher5;

    private JTextField   jtxtfldSpecialEdTeacher6;

    private JTextField   jtxtfldSpecialEdTeacher7;

    private JComboBox    jcmbbxCertofAchieve;

    private JTextField   jtxtfldSEExitDate;

    private JComboBox    jcmbbxSEExitReason;

    private JLabel   jlblJurisdictionReleasedDate;

    private JComboBox    jcmbbxSupServEndReason4;

    private JTextField   jtxtfldSupServFreqM4;

    private JComboBox    jcmbbxSupServFreqD4;

    private JComboBox    jcmbbxSupServicesProvided5;

    private void jmnuitmPrintIEPActionPerformed(ActionEvent evt){

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try {
            Vector dataIEP = new Vector(1,1);
            String nameS=makeString(this.jlblFullName.getText().toString());
            String ieptypeS=makeString((String)this.jcmbbxIEPType.getSelectedItem());
            String curgrdplcmntS=makeString((String)this.jcmbbxCurrentGradePlacement.getSelectedItem());
            String plcmntdetermS=makeString((String)this.jcmbbxPlacementDetermination.getSelectedItem());
            String pardecisionS=makeString((String)this.jcmbbxParentalDecisionPlacement.getSelectedItem());
            String currhombaseschoolS=makeString((String)this.jcmbbxCurrentHomeBaseSchool.getSelectedItem());
            String iepservS = "";
            try{
               Object[] iepservice = jlstIEPServices.getSelectedValues();
               String[] iepservicestr = {"","","","","","","","",""};
               for (int i=0; i<iepservice.length; i++){
                 iepservicestr[i] = (String)iepservice[i];
                 if (i==0) iepservS +=  iepservicestr[i];
                 else iepservS += ","+iepservicestr[i];
               }
            }
            catch(Exception e){e.printStackTrace();}
            String assprogramS=makeString((String)this.jcmbbxAssessmentProgram.getSelectedItem());
            String testaccomS = "";
            try{
               Object[] testing = jlstTesting.getSelectedValues();
               String[] testingstr = {"","","","","","","","",""};
               for (int i=0; i<testing.length; i++){
                 testingstr[i] = (String)testing[i];
                 if (i==0) testaccomS +=  testingstr[i];
                 else testaccomS += ","+testingstr[i];
               }
            }
            catch(Exception e){e.printStackTrace();}
            String healthcaredateS=makeString(this.jtxtfldIHPDate.getText().toString());
            String iepcommitteedateS=makeString(this.jtxtfldIEPMeetDate.getText().toString());
            String enrollmentstatusS=makeString((String)this.jcmbbxEnrollmentStatus.getSelectedItem());
            String commbasedservS=makeString((String)this.jcmbbxComBasedServices.getSelectedItem());
            String parsignplcmntdateS=makeString(this.jtxtfldParentSignsPlacementDate.getText().toString());
            String otherschoolattS=makeString(this.jtxtfldOtherSchoolAttending.getText().toString());
            String iepparticipantsS = "";
            try{
               Object[] iep = jlstIEPParticipants.getSelectedValues();
               String[] iepstr = {"","","","","","","","",""};
               for (int i=0; i<iep.length; i++){
                 iepstr[i] = (String)iep[i];
                 if (i==0) iepparticipantsS +=  iepstr[i];
                 else iepparticipantsS += ","+iepstr[i];
               }
            }
            catch(Exception e){e.printStackTrace();}
            String rdnglngassessgrdS=makeString((String)this.jcmbbxAssessmentGradeR.getSelectedItem());
            String mathassessgrdS=makeString((String)this.jcmbbxAssessmentGradeM.getSelectedItem());
            String bhvrplandateS=makeString(this.jtxtfldBehaviorDate.getText().toString());
            String servstdateS=makeString(this.jtxtfldInstrServiceEndedDate.getText().toString());
            String serviceagencyS=makeString((String)this.jcmbbxInstrServiceAgency.getSelectedItem());
            String iepspteacherssanS=makeString(this.jtxtfldIEPTeacherSSAN.getText().toString());
            String freqmindayS=makeString(this.jtxtfldIEPFreqMins.getText().toString());
            String freqdaysweekS=makeString((String)this.jcmbbxIEPFreqDays.getSelectedItem());
            String servenddateS=makeString(this.jtxtfldInstrServiceEndedDate.getText().toString());
            String seteacherssanS = zeroFill(this.jtxtfldSpecialEdTeacher1.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher2.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher3.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher4.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher5.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher6.getText().toString())+","+
            zeroFill(this.jtxtfldSpecialEdTeacher7.getText().toString());

            String eligibleforcertS=makeString((String)this.jcmbbxCertofAchieve.getSelectedItem());
            String exitreasonS=makeString((String)this.jcmbbxSEExitReason.getSelectedItem());
            String rlsstudentjurS = "";
            if (jcboxRelease.isSelected()) rlsstudentjurS="Released";
            else rlsstudentjurS = "";
            String servmodelS=makeString((String)this.jcmbbxSEServiceModel.getSelectedItem());
            String servplandateS=makeString(this.jtxtfldServPlanDate.getText().toString());
            String servplanplaceS=makeString((String)this.jcmbbxServPlanPlacement.getSelectedItem());
            String servplantypeS=makeString((String)this.jcmbbxServiceType.getSelectedItem());
            String reasonservendedS=makeString((String)this.jcmbbxInstrTerminationReason.getSelectedItem());
            String exitdatefromseS=makeString(this.jtxtfldSEExitDate.getText().toString());
            String exitstatusS = "";
            try{
               Object[] exit = jlstSEExitStatus.getSelectedValues();
               String[] exitstr = {"","","","","","","","",""};
               for (int i=0; i<exit.length; i++){
                 exitstr[i] = (String)exit[i];
                 if (i==0) exitstatusS +=  exitstr[i];
                 else exitstatusS += ","+exitstr[i];
               }
            }
            catch(Exception e){e.printStackTrace();}
            String jurreleasedonS=makeString(this.jlblJurisdictionReleasedDate.getText().toString());

            dataIEP.add(nameS);
            dataIEP.add(ieptypeS);
            dataIEP.add(curgrdplcmntS);
            dataIEP.add(plcmntdetermS);
            dataIEP.add(pardecisionS);
            dataIEP.add(currhombaseschoolS);
            dataIEP.add(iepservS);
            dataIEP.add(assprogramS);
            dataIEP.add(testaccomS);
            dataIEP.add(healthcaredateS);
            dataIEP.add(iepcommitteedateS);
            dataIEP.add(enrollmentstatusS);
            dataIEP.add(commbasedservS);
            dataIEP.add(parsignplcmntdateS);
            dataIEP.add(otherschoolattS);
            dataIEP.add(iepparticipantsS);
            dataIEP.add(rdnglngassessgrdS);
            dataIEP.add(mathassessgrdS);
            dataIEP.add(bhvrplandateS);
            dataIEP.add(servstdateS);
            dataIEP.add(serviceagencyS);
            dataIEP.add(iepspteacherssanS);
            dataIEP.add(freqmindayS);
            dataIEP.add(freqdaysweekS);
            dataIEP.add(servenddateS);
            dataIEP.add(seteacherssanS);
            dataIEP.add(eligibleforcertS);
            dataIEP.add(exitreasonS);
            dataIEP.add(rlsstudentjurS);
            dataIEP.add(servmodelS);
            dataIEP.add(servplandateS);
            dataIEP.add(servplanplaceS);
            dataIEP.add(servplantypeS);
            dataIEP.add(reasonservendedS);
            dataIEP.add(exitdatefromseS);
            dataIEP.add(exitstatusS);
            dataIEP.add(jurreleasedonS);

            new sePrintIEP(dataIEP);

        }catch (Exception ex) {
                      if(ex!=null) {
                         String message ="Exception:" +ex.getMessage();
                         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                         ps.println(message);
                      }
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void jmnuitmPrintSupServActionPerformed(ActionEvent evt){

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try {
            Vector dataSupServ = new Vector(1,1);
            String nameS=makeString(this.jlblFullName.getText().toString());

            String servprovided1S=makeString((String)this.jcmbbxSupServicesProvided1.getSelectedItem());
            String providercategory1S=makeString((String)this.jcmbbxSupServProviderCat1.getSelectedItem());
            String deliveryoption1S=makeString((String)this.jcmbbxSupServDeliveryOpt1.getSelectedItem());
            String servstartdate1S=makeString(this.jtxtfldSupServStartDate1.getText().toString());
            String reasonforending1S=makeString((String)this.jcmbbxSupServEndReason1.getSelectedItem());
            String frequencydaysweek1S=makeString((String)this.jcmbbxSupServFreqD1.getSelectedItem());
            String providerssan1S=makeString(this.jtxtfldSupServProviderSSAN1.getText().toString());
            String servcategory1S=makeString((String)this.jcmbbxSupServCat1.getSelectedItem());
            String servagency1S=makeString((String)this.jcmbbxSupServAgency1.getSelectedItem());
            String servenddates1S=makeString(this.jtxtfldSupServEndDate1.getText().toString());
            String freqminday1S=makeString(this.jtxtfldSupServFreqM1.getText().toString());

            String servprovided2S=makeString((String)this.jcmbbxSupServicesProvided2.getSelectedItem());
            String providercategory2S=makeString((String)this.jcmbbxSupServProviderCat2.getSelectedItem());
            String deliveryoption2S=makeString((String)this.jcmbbxSupServDeliveryOpt2.getSelectedItem());
            String servstartdate2S=makeString(this.jtxtfldSupServStartDate2.getText().toString());
            String reasonforending2S=makeString((String)this.jcmbbxSupServEndReason2.getSelectedItem());
            String frequencydaysweek2S=makeString((String)this.jcmbbxSupServFreqD2.getSelectedItem());
            String providerssan2S=makeString(this.jtxtfldSupServProviderSSAN2.getText().toString());
            String servcategory2S=makeString((String)this.jcmbbxSupServCat2.getSelectedItem());
            String servagency2S=makeString((String)this.jcmbbxSupServAgency2.getSelectedItem());
            String servenddates2S=makeString(this.jtxtfldSupServEndDate2.getText().toString());
            String freqminday2S=makeString(this.jtxtfldSupServFreqM2.getText().toString());

            String servprovided3S=makeString((String)this.jcmbbxSupServicesProvided3.getSelectedItem());
            String providercategory3S=makeString((String)this.jcmbbxSupServProviderCat3.getSelectedItem());
            String deliveryoption3S=makeString((String)this.jcmbbxSupServDeliveryOpt3.getSelectedItem());
            String servstartdate3S=makeString(this.jtxtfldSupServStartDate3.getText().toString());
            String reasonforending3S=makeString((String)this.jcmbbxSupServEndReason3.getSelectedItem());
            String frequencydaysweek3S=makeString((String)this.jcmbbxSupServFreqD3.getSelectedItem());
            String providerssan3S=makeString(this.jtxtfldSupServProviderSSAN3.getText().toString());
            String servcategory3S=makeString((String)this.jcmbbxSupServCat3.getSelectedItem());
            String servagency3S=makeString((String)this.jcmbbxSupServAgency3.getSelectedItem());
            String servenddates3S=makeString(this.jtxtfldSupServEndDate3.getText().toString());
            String freqminday3S=makeString(this.jtxtfldSupServFreqM3.getText().toString());

            String servprovided4S=makeString((String)this.jcmbbxSupServicesProvided4.getSelectedItem());
            String providercategory4S=makeString((String)this.jcmbbxSupServProviderCat4.getSelectedItem());
            String deliveryoption4S=makeString((String)this.jcmbbxSupServDeliveryOpt4.getSelectedItem());
            String servstartdate4S=makeString(this.jtxtfldSupServStartDate4.getText().toString());
            String reasonforending4S=makeString((String)this.jcmbbxSupServEndReason4.getSelectedItem());
            String frequencydaysweek4S=makeString((String)this.jcmbbxSupServFreqD4.getSelectedItem());
            String providerssan4S=makeString(this.jtxtfldSupServProviderSSAN4.getText().toString());
            String servcategory4S=makeString((String)this.jcmbbxSupServCat4.getSelectedItem());
            String servagency4S=makeString((String)this.jcmbbxSupServAgency4.getSelectedItem());
            String servenddates4S=makeString(this.jtxtfldSupServEndDate4.getText().toString());
            String freqminday4S=makeString(this.jtxtfldSupServFreqM4.getText().toString());

            String servprovided5S=makeString((String)this.jcmbbxSupServicesProvided5.getSelectedItem());
            String providercategory5S=makeString((String)this.jcmbbxSupServProviderCat5.getSelectedItem());
            String deliveryoption5S=makeString((String)this.jcmbbxSupServDeliveryOpt5.getSelectedItem());
            String servstartdate5S=makeString(this.jtxtfldSupServStartDate5.getText().toString());
            String reasonforending5S=makeString((String)this.jcmbbxSupServEndReason5.getSelectedItem());
            String frequencydaysweek5S=makeString((String)this.jcmbbxSupServFreqD5.getSelectedItem());
            String providerssan5S=makeString(this.jtxtfldSupServProviderSSAN5.getText().toString());
            String servcategory5S=makeString((String)this.jcmbbxSupServCat5.getSelectedItem());
            String servagency5S=makeString((String)this.jcmbbxSupServAgency5.getSelectedItem());
            String servenddates5S=makeString(this.jtxtfldSupServEndDate5.getText().toString());
            String freqminday5S=makeString(this.jtxtfldSupServFreqM5.getText().toString());

            String servprovided6S=makeString((String)this.jcmbbxSupServicesProvided6.getSelectedItem());
            String providercategory6S=makeString((String)this.jcmbbxSupServProviderCat6.getSelectedItem());
            String deliveryoption6S=makeString((String)this.jcmbbxSupServDeliveryOpt6.getSelectedItem());
            String servstartdate6S=makeString(this.jtxtfldSupServStartDate6.getText().toString());
            String reasonforending6S=makeString((String)this.jcmbbxSupServEndReason6.getSelectedItem());
            String frequencydaysweek6S=makeString((String)this.jcmbbxSupServFreqD6.getSelectedItem());
            String providerssan6S=makeString(this.jtxtfldSupServProviderSSAN6.getText().toString());
            String servcategory6S=makeString((String)this.jcmbbxSupServCat6.getSelectedItem());
            String servagency6S=makeString((String)this.jcmbbxSupServAgency6.getSelectedItem());
            String servenddates6S=makeString(this.jtxtfldSupServEndDate6.getText().toString());
            String freqminday6S=makeString(this.jtxtfldSupServFreqM6.getText().toString());

            dataSupServ.add(nameS);
            dataSupServ.add(servprovided1S);
            dataSupServ.add(providercategory1S);
            dataSupServ.add(deliveryoption1S);
            dataSupServ.add(servstartdate1S);
            dataSupServ.add(reasonforending1S);
            dataSupServ.add(frequencydaysweek1S);
            dataSupServ.add(providerssan1S);
            dataSupServ.add(servcategory1S);
            dataSupServ.add(servagency1S);
            dataSupServ.add(servenddates1S);
            dataSupServ.add(freqminday1S);
            dataSupServ.add(servprovided2S);
            dataSupServ.add(providercategory2S);
            dataSupServ.add(deliveryoption2S);
            dataSupServ.add(servstartdate2S);
            dataSupServ.add(reasonforending2S);
            dataSupServ.add(frequencydaysweek2S);
            dataSupServ.add(providerssan2S);
            dataSupServ.add(servcategory2S);
            dataSupServ.add(servagency2S);
            dataSupServ.add(servenddates2S);
            dataSupServ.add(freqminday2S);
            dataSupServ.add(servprovided3S);
            dataSupServ.add(providercategory3S);
            dataSupServ.add(deliveryoption3S);
            dataSupServ.add(servstartdate3S);
            dataSupServ.add(reasonforending3S);
            dataSupServ.add(frequencydaysweek3S);
            dataSupServ.add(providerssan3S);
            dataSupServ.add(servcategory3S);
            dataSupServ.add(servagency3S);
            dataSupServ.add(servenddates3S);
            dataSupServ.add(freqminday3S);
            dataSupServ.add(servprovided4S);
            dataSupServ.add(providercategory4S);
            dataSupServ.add(deliveryoption4S);
            dataSupServ.add(servstartdate4S);
            dataSupServ.add(reasonforending4S);
            dataSupServ.add(frequencydaysweek4S);
            dataSupServ.add(providerssan4S);
            dataSupServ.add(servcategory4S);
            dataSupServ.add(servagency4S);
            dataSupServ.add(servenddates4S);
            dataSupServ.add(freqminday4S);
            dataSupServ.add(servprovided5S);
            dataSupServ.add(providercategory5S);
            dataSupServ.add(deliveryoption5S);
            dataSupServ.add(servstartdate5S);
            dataSupServ.add(reasonforending5S);
            dataSupServ.add(frequencydaysweek5S);
            dataSupServ.add(providerssan5S);
            dataSupServ.add(servcategory5S);
            dataSupServ.add(servagency5S);
            dataSupServ.add(servenddates5S);
            dataSupServ.add(freqminday5S);
            dataSupServ.add(servprovided6S);
            dataSupServ.add(providercategory6S);
            dataSupServ.add(deliveryoption6S);
            dataSupServ.add(servstartdate6S);
            dataSupServ.add(reasonforending6S);
            dataSupServ.add(frequencydaysweek6S);
            dataSupServ.add(providerssan6S);
            dataSupServ.add(servcategory6S);
            dataSupServ.add(servagency6S);
            dataSupServ.add(servenddates6S);
            dataSupServ.add(freqminday6S);

            new sePrintSupServ(dataSupServ);

        }catch (Exception ex) {
                      if(ex!=null) {
                         String message ="Exception:" +ex.getMessage();
                         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                         ps.println(message);
                      }
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private int nextRefnum;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided1;

    private javax.swing.JComboBox jcmbbxESYPServProvider1;

    private javax.swing.JTextField jtxtfldESYPProviderSSAN1;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided2;

    private javax.swing.JComboBox jcmbbxESYPServProvider2;

    private javax.swing.JTextField jtxtfldESYPProviderSSAN2;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided3;

    private javax.swing.JComboBox jcmbbxESYPServProvider3;

    private javax.swing.JTextField jtxtfldESYPProviderSSAN3;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided4;

    private javax.swing.JComboBox jcmbbxESYPServProvider4;

    private javax.swing.JTextField jtxtfldESYPProviderSSAN4;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided5;

    private javax.swing.JComboBox jcmbbxESYPServProvider5;

    private javax.swing.JTextField jtxtfldESYPProviderSSAN5;

    private javax.swing.JComboBox jcmbbxESYPServiceProvided6;

    private javax.swing.JComboBox jcmbbxESYPServProvider6;

    private javax.swing.JTextField jtxtfldESYPProviderSSAN6;

    private void jmnuitmPrintESYPActionPerformed (java.awt.event.ActionEvent evt){
            // PRINT ESYP FORM
            setCursor (new Cursor(Cursor.WAIT_CURSOR));
            
            
            try{
                Vector dataESYP = new Vector(1,1);
                String nameS = makeString(jlblFullName.getText().toString());
                String ESYPscreenS = makeString(jtxtfldESYPScreenDate.getText().toString());
                String ESYPmeetS = makeString(jtxtfldESYPMeetDate.getText().toString());

                String ESYPeligibilityS = "";
                
                try {
                    Object[] ESYPelig=jlstSEExitStatus.getSelectedValues();
                    String [] ESYPeligstr =  new String[]{"","","","","", "","","",""};
                    
        			for(int i=0;i<ESYPelig.length;i++)
        			{	
        				ESYPeligstr[i]= (String) ESYPelig[i];
        				    if(i==0)
        					ESYPeligibilityS=ESYPeligibilityS+ESYPeligstr[i];
                            else	
        					ESYPeligibilityS=ESYPeligibilityS+","+ESYPeligstr[i];
        				
        			}//end for
            }//end try
            catch(Exception e){
            	e.printStackTrace();
            }

                String ESYPexitreasonS = makeString((String) jcmbbxESYPExitReason.getSelectedItem());
                String ESYPrefS = makeString((String) jcmbbxESYPReferral.getSelectedItem());
                String ESYPdecS = makeString((String) jcmbbxESYPDecision.getSelectedItem());
                String ESYPtransS = makeString((String) jcmbbxESYPTransportation.getSelectedItem());
                String ESYPsetting1S = makeString((String) jcmbbxESYPSetting1.getSelectedItem());
                String ESYPaddsettingsS = "";
                
                try {
                    Object[] ESYPaddsetting=jlstSEExitStatus.getSelectedValues();
                    String [] ESYPaddsettingstr= new String[]{"","","","","", "","","",""};
                    
        			for(int i=0;i<ESYPaddsetting.length;i++)
        			{	
        				ESYPaddsettingstr[i]= (String) ESYPaddsetting[i];
        				    if(i==0)
        					ESYPaddsettingsS=ESYPaddsettingsS+ESYPaddsettingstr[i];
                            else	
        					ESYPaddsettingsS=ESYPaddsettingsS+","+ESYPaddsettingstr[i];
        				
        			}//end for
            }//end try
            catch(Exception e){
            	e.printStackTrace();
            }

                String ESYPstartserviceS = makeString(jtxtfldESYPStartService.getText().toString());
                String ESYPendserviceS = makeString(jtxtfldESYPEndService.getText().toString());
                String ESYPregspecS = makeString(jtxtfldESYPRegressionSpecified.getText().toString());
                String ESYPregmetS = makeString(jtxtfldESYPRegressionMet.getText().toString());
                String ESYPcomponeS = makeString((String) jcmbbxESYPCompOne.getSelectedItem());
                String ESYPcompthreespecS = makeString(jtxtfldESYPCompThreeSpecified.getText().toString());
                String ESYPcompthreemetS = makeString(jtxtfldESYPCompThreeMet.getText().toString());
                String ESYPselfinjBehaviorS = makeString((String) jcmbbxESYPSelfInjuriousBehavior.getSelectedItem());
                String ESYPemploymentS = makeString((String) jcmbbxESYPEmployment.getSelectedItem());
                String ESYPtransspecS = makeString(jtxtfldESYPTransitionSpecified.getText().toString());
                String ESYPtranmetS = makeString(jtxtfldESYPTransitionMet.getText().toString());
                String ESYPexcessabsspecS = makeString(jtxtfldESYPExcessAbsSpecified.getText().toString());
                String ESYPexcessabsmastS = makeString(jtxtfldESYPExcessAbsMastered.getText().toString());
                String ESYPlateentrysepcS = makeString(jtxtfldESYPLateEntrySpecified.getText().toString());
                String ESPYlateentrymetS = makeString(jtxtfldESYPLateEntryMet.getText().toString());
                String ESYPextencircspecS = makeString(jtxtfldESYPExtenCircumSpecified.getText().toString());
                String ESYPextencircmetS = makeString(jtxtfldESYPExtenCircumMet.getText().toString());

                String ESYPservprovided1S = makeString((String) jcmbbxESYPServiceProvided1.getSelectedItem());
                String ESYPservprovider1S = makeString((String) jcmbbxESYPServProvider1.getSelectedItem());
                String ESYPservproviderssan1S = makeString(jtxtfldESYPProviderSSAN1.getText().toString());

                String ESYPservfreqM1S = makeString(jtxtfldESYPServicesFreqM1.getText().toString());
                String ESYPservfreqD1S = makeString((String) jcmbbxESYPServicesFreqD1.getSelectedItem());

                String ESYPservprovided2S = makeString((String) jcmbbxESYPServiceProvided2.getSelectedItem());
                String ESYPservprovider2S= makeString((String) jcmbbxESYPServProvider2.getSelectedItem());
                String ESYPservproviderssan2S = makeString(jtxtfldESYPProviderSSAN2.getText().toString());

                String ESYPservfreqM2S = makeString(jtxtfldESYPServicesFreqM2.getText().toString());
                String ESYPservfreqD2S = makeString((String) jcmbbxESYPServicesFreqD2.getSelectedItem());

                String ESYPservprovided3S = makeString((String) jcmbbxESYPServiceProvided3.getSelectedItem());
                String ESYPservprovider3S= makeString((String) jcmbbxESYPServProvider3.getSelectedItem());
                String ESYPservproviderssan3S = makeString(jtxtfldESYPProviderSSAN3.getText().toString());

                String ESYPservfreqM3S = makeString(jtxtfldESYPServicesFreqM3.getText().toString());
                String ESYPservfreqD3S = makeString((String) jcmbbxESYPServicesFreqD3.getSelectedItem());

                String ESYPservprovided4S = makeString((String) jcmbbxESYPServiceProvided4.getSelectedItem());
                String ESYPservprovider4S= makeString((String) jcmbbxESYPServProvider4.getSelectedItem());
                String ESYPservproviderssan4S = makeString(jtxtfldESYPProviderSSAN4.getText().toString());

                String ESYPservfreqM4S = makeString(jtxtfldESYPServicesFreqM4.getText().toString());
                String ESYPservfreqD4S = makeString((String) jcmbbxESYPServicesFreqD4.getSelectedItem());

                String ESYPservprovided5S = makeString((String) jcmbbxESYPServiceProvided5.getSelectedItem());
                String ESYPservprovider5S= makeString((String) jcmbbxESYPServProvider5.getSelectedItem());
                String ESYPservproviderssan5S = makeString(jtxtfldESYPProviderSSAN5.getText().toString());

                String ESYPservfreqM5S = makeString(jtxtfldESYPServicesFreqM5.getText().toString());
                String ESYPservfreqD5S = makeString((String) jcmbbxESYPServicesFreqD5.getSelectedItem());

                String ESYPservprovided6S = makeString((String) jcmbbxESYPServiceProvided6.getSelectedItem());
                String ESYPservprovider6S= makeString((String) jcmbbxESYPServProvider6.getSelectedItem());
                String ESYPservproviderssan6S = makeString(jtxtfldESYPProviderSSAN6.getText().toString());

                String ESYPservfreqM6S = makeString(jtxtfldESYPServicesFreqM6.getText().toString());
                String ESYPservfreqD6S = makeString((String) jcmbbxESYPServicesFreqD6.getSelectedItem());

                dataESYP.add(nameS);
                dataESYP.add(ESYPscreenS);
                dataESYP.add(ESYPmeetS);
                dataESYP.add(ESYPeligibilityS);
                dataESYP.add(ESYPexitreasonS);
                dataESYP.add(ESYPrefS);
                dataESYP.add(ESYPdecS);
                dataESYP.add(ESYPtransS);
                dataESYP.add(ESYPsetting1S);
                dataESYP.add(ESYPaddsettingsS);
                dataESYP.add(ESYPstartserviceS);
                dataESYP.add(ESYPendserviceS);
                dataESYP.add(ESYPregspecS);
                dataESYP.add(ESYPregmetS);
                dataESYP.add(ESYPcomponeS);
                dataESYP.add(ESYPcompthreespecS);
                dataESYP.add(ESYPcompthreemetS);
                dataESYP.add(ESYPselfinjBehaviorS);
                dataESYP.add(ESYPemploymentS);
                dataESYP.add(ESYPtransspecS);
                dataESYP.add(ESYPtranmetS);
                dataESYP.add(ESYPexcessabsspecS);
                dataESYP.add(ESYPexcessabsmastS);
                dataESYP.add(ESYPlateentrysepcS);
                dataESYP.add(ESPYlateentrymetS);
                dataESYP.add(ESYPextencircspecS);
                dataESYP.add(ESYPextencircmetS);
                dataESYP.add(ESYPservprovided1S);
                dataESYP.add(ESYPservprovider1S);
                dataESYP.add(ESYPservproviderssan1S);
                dataESYP.add(ESYPservfreqM1S);
                dataESYP.add(ESYPservfreqD1S);
                dataESYP.add(ESYPservprovided2S);
                dataESYP.add(ESYPservprovider2S);
                dataESYP.add(ESYPservproviderssan2S);
                dataESYP.add(ESYPservfreqM2S);
                dataESYP.add(ESYPservfreqD2S);
                dataESYP.add(ESYPservprovided3S);
                dataESYP.add(ESYPservprovider3S);
                dataESYP.add(ESYPservproviderssan3S);
                dataESYP.add(ESYPservfreqM3S);
                dataESYP.add(ESYPservfreqD3S);
                dataESYP.add(ESYPservprovided4S);
                dataESYP.add(ESYPservprovider4S);
                dataESYP.add(ESYPservproviderssan4S);
                dataESYP.add(ESYPservfreqM4S);
                dataESYP.add(ESYPservfreqD4S);
                dataESYP.add(ESYPservprovided5S);
                dataESYP.add(ESYPservprovider5S);
                dataESYP.add(ESYPservproviderssan5S);
                dataESYP.add(ESYPservfreqM5S);
                dataESYP.add(ESYPservfreqD5S);
                dataESYP.add(ESYPservprovided6S);
                dataESYP.add(ESYPservprovider6S);
                dataESYP.add(ESYPservproviderssan6S);
                dataESYP.add(ESYPservfreqM6S);
                dataESYP.add(ESYPservfreqD6S);

                new sePrintESYP(dataESYP);

            }catch(Exception ex){
                if(ex != null){
                    String message = "Exception:" + ex.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    ps.println(message);
                }
            }

            setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
        }

    private void jmnuitmPrintUserFldsActionPerformed (java.awt.event.ActionEvent evt){
            // PRINT USER FIELDS FORM
            setCursor (new Cursor(Cursor.WAIT_CURSOR));


            try{
                Vector dataUsr = new Vector(1,1);
                String nameS = makeString(jlblFullName.getText().toString());
                String userfield1S = makeString((String) jcmbbxUserField1.getSelectedItem());
                String userfield2S = makeString((String) jcmbbxUserField2.getSelectedItem());
                String userfield3S = makeString((String) jcmbbxUserField3.getSelectedItem());
                String userfield4S = makeString((String) jcmbbxUserField4.getSelectedItem());
                String userfield5S = makeString((String) jcmbbxUserField5.getSelectedItem());
                String userfield6S = makeString((String) jcmbbxUserField6.getSelectedItem());
                String userfield7S = makeString((String) jcmbbxUserField7.getSelectedItem());
                String userfield8S = makeString((String) jcmbbxUserField8.getSelectedItem());
                String userfield9S = makeString((String) jcmbbxUserField9.getSelectedItem());
                String userfield10S = makeString((String) jcmbbxUserField10.getSelectedItem());
                String userfield11S = makeString((String) jcmbbxUserField11.getSelectedItem());
                String userfield12S = makeString((String) jcmbbxUserField12.getSelectedItem());
                String userfield13S = makeString((String) jcmbbxUserField13.getSelectedItem());
                String userfield14S = makeString((String) jcmbbxUserField14.getSelectedItem());
                String userfield15S = makeString((String) jcmbbxUserField15.getSelectedItem());
                String userfield16S = makeString((String) jcmbbxUserField16.getSelectedItem());
                String userfield17S = makeString((String) jcmbbxUserField17.getSelectedItem());
                String userfield18S = makeString((String) jcmbbxUserField18.getSelectedItem());
                String userfield19S = makeString((String) jcmbbxUserField19.getSelectedItem());
                String userfield20S = makeString((String) jcmbbxUserField20.getSelectedItem());
                String usercommentsS = makeString(jtxtareaUserComments.getText());

                dataUsr.add(nameS);
                dataUsr.add(userfield1S);
                dataUsr.add(userfield2S);
                dataUsr.add(userfield3S);
                dataUsr.add(userfield4S);
                dataUsr.add(userfield5S);
                dataUsr.add(userfield6S);
                dataUsr.add(userfield7S);
                dataUsr.add(userfield8S);
                dataUsr.add(userfield9S);
                dataUsr.add(userfield10S);
                dataUsr.add(userfield11S);
                dataUsr.add(userfield12S);
                dataUsr.add(userfield13S);
                dataUsr.add(userfield14S);
                dataUsr.add(userfield15S);
                dataUsr.add(userfield16S);
                dataUsr.add(userfield17S);
                dataUsr.add(userfield18S);
                dataUsr.add(userfield19S);
                dataUsr.add(userfield20S);
                dataUsr.add(usercommentsS);
                
                new sePrintUsrFields(dataUsr);

            }catch(Exception ex){
                if(ex != null){
                    String message = "Exception:" + ex.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    ps.println(message);
                }
            }

            setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
        }

	// DATABASE BUTTONS:
    // BUTTON TO SEARCH FOR STUDENTS WITH THE ID NUMBER
	private void jbtnSearchSchIDActionPerformed (java.awt.event.ActionEvent evt){
        boolean onRec = false;
		boolean found = false;
        Object[] list = null;
        int i = 0;
        checkForChanges(evt);
		setCursor (waitc);
		try {
			if (needResultSet)
				exQuery(sequery);
            nextSidno = rsID.getString("sesidno");
            if (nextSidno != null)
                nextSidno = nextSidno.trim();
            nextRefnum = rsID.getInt("serefernum");

            String options = "";
            if (schoolNumber.equals("700"))
                options =" WHERE sedistrict = '"+schooldist+"' ";
            else
                options =" WHERE seschool = '"+schoolNumber+"' "+sedistOption;
            options = options + " AND sedatabase = '" + presentDatabaseS + "' ";
            String sidquery = "SELECT sesidno, serefernum, recnum, sestateidnum FROM specialed " + options +" ORDER BY sesidno";

            exQuery(sidquery);
            rsID.last();
            int rows = rsID.getRow();
            list = new Object[rows];

            onRec = rsID.first();
			while (onRec) {
                String sidno = rsID.getString("sesidno").trim();
                int refnum = rsID.getInt("serefernum");
                sidno = sidno + "  # "+refnum;
                list[i] = sidno;
                i++;
				onRec = rsID.next();
		    }
            SearchNums searchnums = new SearchNums(studentf.this, true, list);
            searchnums.setVisible(true);
            exQuery(sequery);
            onRec = rsID.first();            
            if (searchnums.chosen != null) {
                while (onRec) {
                    int dbrefnum = searchnums.referralnum;
                    int refnum2 = rsID.getInt("serefernum");
                    String tempID = rsID.getString("sesidno").trim();
				
                    if ((searchnums.chosen.equals(tempID))&&(dbrefnum == refnum2)) {
						String sidno = rsID.getString("sesidno").trim();
                        String ssn = rsID.getString("sestateidnum").trim();
                        String recNumber = rsID.getString("recnum").trim();
                        exQuerySped(sidno, refnum2);
                        exQuery2(sidno, ssn, refnum2, recNumber);
                        displayRecord(rs, rs2);
                        found = true;
                        break;
                    }
                    onRec = rsID.next();
		        }
            }
            else {
                found = true;
                rsID.beforeFirst();
                getPlace();
            }
            
			if (!found) {
				String message = "This student was not found.";
				JOptionPane.showMessageDialog(null, message);
				rsID.beforeFirst();
				getPlace();                
			}
            setCursor (defc);
		}
		catch (SQLException e) {
		    for (SQLException ex = e;ex != null; ex = ex.getNextException()){
			    String message = "SQL Exception: " + ex.getMessage();
			    JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
			    ps.println(message);
		    }
	    }
	}

    private boolean placeHolder = false;

///////////////////////////////////delete///////////////////////////////////

    private void jbtnStudentDeleteActionPerformed(ActionEvent evt)
    {

        CheckSecurity();

        if(Permit.equals("RW"))
        {

            today = new java.util.Date();
            String nextSSN = "";
            String nextRec = "";

            if(!needResultSet)
            {
               int n = 0;
               int j = 0;

               Object[] options =
               {
                  "Delete at LANSER", "Delete on JSPED", "Cancel"
               };

               Object[] delOptions =
               {
                  "Delete Record", "ESYP only", "Cancel"
               };



               n = JOptionPane.showOptionDialog(null, "Would you like to delete at LANSER (this deletes at both state and on JSPED), delete only on JPED, or Cancel delete?\nNOTE: The delete process should only be used to remove duplicates or erroneous student entries from the database.\nTRANSFERRING STUDENTS AND STUDENTS EXITING SPECIAL EDUCATION IN THE STATE ARE NOT TO BE DELETED.", "Delete", JOptionPane.YES_NO_CANCEL_OPTION, 
               JOptionPane.QUESTION_MESSAGE, null, options, options[2]);

               if(n == 0 || n == 1)
               {
                  
                  j = JOptionPane.showOptionDialog(null, "Would you like to delete the entire record, delete only the ESYP portion or Cancel delete?\nNOTE: The delete process should only be used to remove duplicates or erroneous student entries from the database.\nTRANSFERRING STUDENTS AND STUDENTS EXITING SPECIAL EDUCATION IN THE STATE ARE NOT TO BE DELETED.", "Delete", JOptionPane.YES_NO_CANCEL_OPTION, 
                  JOptionPane.QUESTION_MESSAGE, null, delOptions, delOptions[2]);

                  if(j == 0 || j == 1)
                  {

                    int answer = -1;
                    if(!presentDatabaseS.equals("CURRENT"))
                    {
                        answer = JOptionPane.showConfirmDialog(null, "Would you like make this change to the current database too?", "", JOptionPane.YES_NO_OPTION);
                        setCursor(defc);
                    }
                        try
                        {
                          String stuID = "";
                          int refnum = 0;
                          int transact =0;
                          String dquery = "";
                          String dquery2 = "";

                          placeHolder = true;
                          transact = rs.getInt("setransactcode");
                          if(n == 0)
                          {
                             if(j == 0)
                             {
                                if(transact == 2)
                                   {
                                     JOptionPane.showMessageDialog(this, "Can not DELETE record. This record is not at state. Please select 'Delete on JSPED' to delete this record.", "Delete Error", JOptionPane.INFORMATION_MESSAGE);
                                     setCursor(defc);
                                    } else{
                                     stuID = rs.getString("sesidno").trim();
                                     refnum = rs.getInt("serefernum");
                                     rsID.next();
                                   nextSidno = rsID.getString("sesidno");
                                    if(nextSidno != null)
                                    {
                                   nextSidno = nextSidno.trim();
                                    }
                                   nextRefnum = rsID.getInt("serefernum");
                                   nextSSN = rsID.getString("sestateidnum").trim();
                                   nextRec = rsID.getString("recnum").trim();

                                         placeHolder = true;
                              dquery = "UPDATE specialed SET setransactcode = 7, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";

                              if(answer == 0)
                                 dquery2 = "UPDATE specialed SET setransactcode = 7, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                              try
                              {
                                   rs.close();
                                 dlink.executeUpdate(dquery, false);                                   
                                 exQuery (sequery);
                                 getPlace();

                                    exQuerySped(nextSidno, nextRefnum);

                                    exQuery2(nextSidno);
                         displayRecord(rs, rs2);

                                 if(answer == 0)
                                 {
                                  String recQuery = "Select * from specialed WHERE sesidno ='" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                                  rs = dlink.executeQuery(recQuery, false);
                                  if(rs.next())
                                  {
                                  dlink.executeUpdate(dquery2, false);
                                  } else{
                                    String message ="Could not find this referral in the current database.";
                                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                                  }
                                    }                                           
                                setCursor(defc);
                                
                              }
                              catch (SQLException e)
                              {
                                 for(SQLException ex = e; ex != null; ex = ex.getNextException())
                                 {
                                    String message = "SQL Exception: " + ex.getMessage();
                                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                                    ps.println(message);
                                 }

                              }
                                }//end else
                           }//end if j == 0
                             
                             if(j == 1)
                             {
                                if(transact == 2)
                                   {
                                     JOptionPane.showMessageDialog(this, "Can not DELETE record. This record is not at state. Please select 'Delete on JSPED' to delete this record.", "Delete Error", JOptionPane.INFORMATION_MESSAGE);
                                     setCursor(defc);
                                } else{
                                     stuID = rs.getString("sesidno").trim();
                                     refnum = rs.getInt("serefernum");
                                     rsID.next();
                                   nextSidno = rsID.getString("sesidno");
                                    if(nextSidno != null)
                                    {
                                   nextSidno = nextSidno.trim();
                                    }
                                   nextRefnum = rsID.getInt("serefernum");
                                   nextSSN = rsID.getString("sestateidnum").trim();
                                   nextRec = rsID.getString("recnum").trim();

                                         placeHolder = true;
                              dquery = "UPDATE specialed SET setransactcode2 = 8, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";

                              if(answer == 0)
                                 dquery2 = "UPDATE specialed SET setransactcode2 = 8, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                              try
                              {
                                   rs.close();
                                 dlink.executeUpdate(dquery, false);                                   
                                 exQuery (sequery);
                                 getPlace();

                                    exQuerySped(nextSidno, nextRefnum);

                                    exQuery2(nextSidno);
                         displayRecord(rs, rs2);

                                 if(answer == 0)
                                 {
                                  String recQuery = "Select * from specialed WHERE sesidno ='" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                                  rs = dlink.executeQuery(recQuery, false);
                                  if(rs.next())
                                  {
                                  dlink.executeUpdate(dquery2, false);
                                  } else{
                                    String message ="Could not find this referral in the current database.";
                                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                                  }
                                    }                                           
                                setCursor(defc);
                                
                              }
                              catch (SQLException e)
                              {
                                 for(SQLException ex = e; ex != null; ex = ex.getNextException())
                                 {
                                    String message = "SQL Exception: " + ex.getMessage();
                                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                                    ps.println(message);
                                 }

                              }
                                }//end else
                           }//end if j == 1

                            
                          }//end if n == 0                                                    

//delete on JSPED only
                          if(n == 1)
                          {
                          
                         
                           if(j == 0)
                           {
                            if(transact == 2)
                            {
                            stuID = rs.getString("sesidno").trim();

                             refnum = rs.getInt("serefernum");

                             if(rsID.next())
                         {
                             nextSidno = rsID.getString("sesidno");
                             if(nextSidno != null)
                             {
                                nextSidno = nextSidno.trim();
                             }
                              nextRefnum = rsID.getInt("serefernum");
                                nextSSN = rsID.getString("sestateidnum");
                             nextRec = rsID.getString("recnum").trim();

                         } else{
                         rsID.previous();
                           rsID.previous();
                             nextSidno = rsID.getString("sesidno");
                             if(nextSidno != null)
                             {
                                nextSidno = nextSidno.trim();
                             }
                              nextRefnum = rsID.getInt("serefernum");
                                nextSSN = rsID.getString("sestateidnum").trim();
                             nextRec = rsID.getString("recnum").trim();

                         }

                                placeHolder = true;
                  dquery = "DELETE FROM specialed WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
                      if(answer == 0)
                    dquery2 = "DELETE FROM specialed WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                              try
                              {
                                 rs.close();
                                 dlink.executeUpdate(dquery, false);                                   
                                 exQuery(sequery);
                                 getPlace();

                                   exQuerySped(nextSidno, nextRefnum);

                                  exQuery2(nextSidno);
                        displayRecord(rs, rs2);

                               if(answer == 0)
                                 {
                                  String recQuery = "Select * from specialed WHERE sesidno ='" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                                  rs = dlink.executeQuery(recQuery, false);
                                  if(rs.next())
                                  {
                                  dlink.executeUpdate(dquery2, false);
                                  } else{
                                    String message ="Could not find this referral in the current database.";
                                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                                  }
                                    }                    
                        setCursor(defc);
                              }
                              catch (SQLException e)
                              {
                                 for(SQLException ex = e; ex != null; ex = ex.getNextException())
                                 {
                                    String message = "SQL Exception: " + ex.getMessage();
                                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                                    ps.println(message);
                                 }

                              }
                            }//end transaction = 2;
                            else
                             {
                                JOptionPane.showMessageDialog(this, "Can not DELETE record because the record is at state. Please select 'Delete at LANSER' to delete this record at both LANSER and JSPED.", "Delete Error", JOptionPane.INFORMATION_MESSAGE);
                                setCursor(defc);
                            }
                         }//end if j == 0

//Delete ESYP on JSPED only
                         if(j == 1)
                         {
                          if(transact == 2)
                            {
                            stuID = rs.getString("sesidno").trim();
                             refnum = rs.getInt("serefernum");

                             rsID.next();
                            nextSidno = rsID.getString("sesidno");
                            if(nextSidno != null)
                            {
                                nextSidno = nextSidno.trim();
                            }
                            nextSSN = rsID.getString("sestateidnum").trim();
                              nextRefnum = rsID.getInt("serefernum");
                                placeHolder = true;

                           deleteESYP(stuID, refnum);

                           dquery = "UPDATE specialed SET setransactcode2 = 0, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";

                         if(answer == 0)
                          dquery2 = "UPDATE specialed SET setransactcode2 = 0, sesenttime = '" + today + "' " + "WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";

                              try
                              {
                                 rs.close();
                                 dlink.executeUpdate(dquery, false);                                   
                                 exQuery(sequery);
                                 getPlace();

                                   exQuerySped(nextSidno, nextRefnum);

                                  exQuery2(nextSidno);
                        displayRecord(rs, rs2);

                       if(answer == 0)
                                 {
                                  String recQuery = "Select * from specialed WHERE sesidno ='" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT'";
                                  rs = dlink.executeQuery(recQuery, false);
                                  if(rs.next())
                                  {
                                  dlink.executeUpdate(dquery2, false);
                                  } else{
                                    String message ="Could not find this referral in the current database.";
                                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                                  }
                                    }                    
                        setCursor(defc);
                              }
                              catch (SQLException e)
                              {
                                 for(SQLException ex = e; ex != null; ex = ex.getNextException())
                                 {
                                    String message = "SQL Exception: " + ex.getMessage();
                                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                                    ps.println(message);
                                 }

                              }

                            }//end transaction = 2;
                            else
                             {
                                JOptionPane.showMessageDialog(this, "Can not DELETE record because the record is at state. Please select 'Delete at LANSER' to delete this record at both LANSER and JSPED.", "Delete Error", JOptionPane.INFORMATION_MESSAGE);
                                setCursor(defc);
                            }

                          }//end if j == 1                                                      
                    }//end if n == 1

                        }
                        catch (SQLException e)
                        {
                           for(SQLException ex1 = e; ex1 != null; ex1 = ex1.getNextException())
                           {
                              String message = "SQL Exception: " + ex1.getMessage();
                              JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                              ps.println(message);
                           }

                        }
                 }//end j == 0, j == 1 - delete record/ESYP only
             }//end n == 0, n == 1 - Delete at LANSER/JSPED
          }//end if !need resultset
       }//end if RW permit
    }

    //clears every ESYP column of the given referral
    private void deleteESYP(String stuID, int refnum)
    {
      CheckSecurity();
        if(Permit.equals("RW"))
        {
          String sch= "";
          if(schoolNumber.equals("700"))
            sch = "";
          else
            sch = " AND seschool = '" + schoolNumber + "' ";
            String options = sch + sedistOption + " AND sedatabase ='" + presentDatabaseS + "' ";

           String query = "SELECT * FROM specialed WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + options;


           try{
              exQuery(query);
              int counter = 0;
                 ResultSetMetaData rsmd = rs.getMetaData();
                 int numberOfCols = rsmd.getColumnCount();
                 for(int i = 1; i <= numberOfCols ; i++)
                 {
                   String columnName = rsmd.getColumnLabel(i);
                   String firstPart = columnName.substring(0, 6);
                   if(firstPart.equals("seesyp"))
                   {
                      String update = "UPDATE specialed SET " + columnName + " = null WHERE sesidno = '" + stuID + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
                    rs.close();
                    dlink.executeUpdate(update, false);
                    counter = counter + 1;
                 }//end if firstpart = seesyp
                }//end for columns

             needResultSet = true;
           }
           catch(SQLException e)
           {
            for(SQLException ex = e; ex != null; ex= ex.getNextException())
            {
               String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                 ps.println(message);

             }
           }

        }//end if RW permit

    }//end deleteESYP

    private void jbtnStudentClearActionPerformed(ActionEvent evt)
    {
         checkForChanges(evt);
         int n =0;

        Object[] options =
        {
            "Clear Box", "Clear Tab", "Clear Find", "Cancel"
        };

        n = JOptionPane.showOptionDialog(null, "What would you like to clear? Click box label.", "Clear Box", JOptionPane.YES_NO_CANCEL_OPTION, 
        JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

        if(n == 0)
            clearBox = true;
        if(n == 1)
        {
            JPanel tab = getTab();
            clearTab(tab);
            if(tab.equals(jpnlIEP))
                jlblJurisdictionReleasedDate.setText("");
        }
        if(n == 2)
        {
            clearTab(jpnlDemo);
            clearTab(jpnlStuParent);
            clearTab(jpnlAddress);
            clearTab(jpnlReferral);
            clearTab(jpnlEvaluation);
            clearTab(jpnlIEP);
            clearTab(jpnlSupServices);
            clearTab(jpnlESYP);
            clearTab(jpnlESYPServices);
            clearTab(jpnlUserPanel);
            searchStr = "";
            jlblJurisdictionReleasedDate.setText("");
        }

        beforeRec = "";
    }

    private JPanel getTab()
    {
        JPanel tab = jpnlDemo;
        if(jpnlDemo.isShowing())
            tab = jpnlDemo;
        if(jpnlStuParent.isShowing())
            tab = jpnlStuParent;
        if(jpnlAddress.isShowing())
            tab = jpnlAddress;
        if(jpnlReferral.isShowing())
            tab = jpnlReferral;
        if(jpnlEvaluation.isShowing())
            tab = jpnlEvaluation;
        if(jpnlIEP.isShowing())
            tab = jpnlIEP;
        if(jpnlSupServices.isShowing())
            tab = jpnlSupServices;
        if(jpnlESYP.isShowing())
            tab = jpnlESYP;
        if(jpnlESYPServices.isShowing())
            tab = jpnlESYPServices;
        if(jpnlUserPanel.isShowing())
            tab = jpnlUserPanel;


        return tab;
    }

    private void clearTab(JPanel tab)
    {
        clearListBoxes(tab);

          int numPanels = tab.getComponentCount();
          Component panels[] = new Component[numPanels];

          panels = tab.getComponents();

          for(int i = 0; i < numPanels; i++)
          {
            if(panels[i] instanceof JPanel)
            {
              JPanel jpnlcomp = (JPanel)panels[i];
                  int numComps = jpnlcomp.getComponentCount();
                  Component subPanels[] = new Component[numComps];
                  subPanels = jpnlcomp.getComponents();

                  for(int j = 0; j < numComps; j++)
                  {
                    if(subPanels[j] instanceof JTextField)
                    {
                      JTextField jtxtfldcomp = (JTextField)subPanels[j];
                      jtxtfldcomp.setText("");
                    }
                    if(subPanels[j] instanceof JComboBox)
                    {
                      JComboBox jcmbbxcomp = (JComboBox)subPanels[j];
                      jcmbbxcomp.setSelectedIndex(-1);
                    }

                    if(subPanels[j] instanceof JCheckBox)
                    {
                      JCheckBox jchkbxcomp = (JCheckBox)subPanels[j];
                      jchkbxcomp.setSelected(false);
                    }

                    if(subPanels[j] instanceof JPanel)
                    {
                      JPanel jpnlcomp2 = (JPanel)subPanels[j];
                         int numComps2 = jpnlcomp2.getComponentCount();
                           Component subPanels2[] = new Component[numComps2];
                          subPanels2 = jpnlcomp2.getComponents();

                           for(int k = 0; k < numComps2; k++)
                            {
                              if(subPanels2[k] instanceof JTextField)
                              {
                                JTextField jtxtfldcomp2 = (JTextField)subPanels2[k];
                                jtxtfldcomp2.setText("");
                              }
                              if(subPanels2[k] instanceof JComboBox)
                              {
                                JComboBox jcmbbxcomp2 = (JComboBox)subPanels2[k];
                                jcmbbxcomp2.setSelectedIndex(-1);
                              }
                              if(subPanels2[k] instanceof JCheckBox)
                                {
                                  JCheckBox jchkbxcomp = (JCheckBox)subPanels2[k];
                                  jchkbxcomp.setSelected(false);
                                }
                              if(subPanels2[k] instanceof JTextArea)
                              {
                                JTextArea jtxtarcomp = (JTextArea)subPanels2[k];
                                jtxtarcomp.setText("");
                              }
                           }//end for k

                    }//end if panel
                }//end for j
            }//end if instanceof JPanel
        }//end for i
    }//end method clearTab

    private void clearListBoxes(JPanel panel)
    {
        if(panel == jpnlReferral)
        {
            jlstOtherRequestReasons.clearSelection();
        }
        if(panel == jpnlEvaluation)
        {
            jlstEntitlements.clearSelection();
            jlstExtensionReason.clearSelection();
            jlstSecondaryExceptions.clearSelection();
            jlstMedicalImpairments.clearSelection();
            jlstIEParticipants.clearSelection();
        }
        if(panel == jpnlIEP)
        {
            jlstIEPServices.clearSelection();
            jlstIEPParticipants.clearSelection();
            jlstSEExitStatus.clearSelection();
            jlstTesting.clearSelection();
        }
        if(panel == jpnlESYP)
        {
            jlstESYPEligibility.clearSelection();
            jlstESYPAddSettings.clearSelection();
        }
    }

    private void jbtnStudentNewActionPerformed(ActionEvent evt){


        CheckSecurity();
        if(Permit.equals("RW")){

            checkForChanges(evt);

            setCursor(waitc);

            String nextSSN = "";
            
             newstu = new newStu(this, true, con, schoolyear, grade,
                                "specialed", schooldist, schoolNumber);
            newstu.show();

            needResultSet=true;
            if(newstu.stuAdded){
                newStuFlag = true;
                if(newstu.idnum!=null){
                    nextRefnum = newstu.referralNum;
                    nextSidno = newstu.idnum;
                    nextSSN = newstu.ssn;
                    exQuery2(newstu.idnum);

                    displayRecord(null, rs2);

                    if(defLang!=null)
                        jcmbbxStudentDomLanguage.setSelectedIndex(setComboBox(defLang, jcmbbxStudentDomLanguage,2));

                    jlblRefNum.setText(""+nextRefnum);

                }
            }
             setCursor(defc);
        }
    }

    private void maxItemsExceeded(String message){
        JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
    }

    private static String escapeQuotes(Object value){
        return String.valueOf(value).replace("'", "''");
    }

    private void jbtnStudentSaveActionPerformed(ActionEvent evt){
        CheckSecurity();

        if(Permit.equals("RW")){
            String update1 = "";
            String strndate = null;
            java.util.Date ndate = null;
            java.util.Date padate = null;
            String sdate = null;
            String record = "";
            int transact;
            int refnum;
            String sesent = "";
            String usrMsg = "";
            String changes = "";
            today = new java.util.Date();
            int answer = -1;
            
            if(!presentDatabaseS.equals("CURRENT"))
                answer = JOptionPane.showConfirmDialog(null, "Would you like save this entire record to the current database too?", "", JOptionPane.YES_NO_OPTION);
        
            setCursor(waitc);
            try{
                if(newStuFlag){
                    String makeStu = "INSERT INTO specialed (sesidno, serefernum, selname, sefname, semidname, setransactcode, setransactcode2, sestateidnum, seschool, sedistrict, sesenttime, sedatabase) VALUES('"+escapeQuotes(newstu.idnum)+"', "+nextRefnum+", '"+jtxtfldLastName.getText().replace("'", "''")+
                                        "', '"+jtxtfldFirstName.getText().replace("'", "''")+"', '"+jtxtfldMiddleName.getText().replace("'", "''")+"', "+newstu.transactCode+", "+newstu.transactCode+", '"+escapeQuotes(newstu.ssn)+"', '"+escapeQuotes(newstu.school)+"', '"
                                         +escapeQuotes(newstu.district)+"', '"+today+"', '"+presentDatabaseS+"')";
                                         
                    dlink.executeUpdate(makeStu, false);
                    System.out.println("present makeStu = "+makeStu);
                    if(answer==0){
                         makeStu = "INSERT INTO specialed(sesidno, serefernum, selname, sefname, semidname, setransactcode, setransactcode2, sestateidnum, seschool, sedistrict, sesenttime, sedatabase) VALUES('"+escapeQuotes(newstu.idnum)+"', "+nextRefnum+", '"+jtxtfldLastName.getText().replace("'", "''")+
                                        "', '"+jtxtfldFirstName.getText().replace("'", "''")+"', '"+jtxtfldMiddleName.getText().replace("'", "''")+"', "+newstu.transactCode+", "+newstu.transactCode+", '"+escapeQuotes(newstu.ssn)+"', '"+escapeQuotes(newstu.school)+"', '"
                                         +escapeQuotes(newstu.district)+"', '"+today+"', 'CURRENT')";
                        dlink.executeUpdate(makeStu, false);
                        System.out.println("current makeStu = "+makeStu);
                    }
                    record = jtxtfldStudentID.getText().trim();
                    transact = newstu.transactCode;
                    refnum = nextRefnum;
                    exQuery(sequery);
                    getPlace();
        
                }else{
                    record = rs.getString("sesidno").trim();
                    transact = rs.getInt("setransactcode");
                    refnum = rs.getInt("serefernum");
                    sesent = rs.getString("sesent");
                }
                
                String firstPart = "UPDATE specialed SET ";
                    update1 = "";
                    if(sesent==null)
                        sesent = "";
                    else
                        sesent= sesent.trim();
                    if(transact==2 && !sesent.equals("Y")){
                        update1 = update1 + " setransactcode = 2 ";
                        update1 = update1 + ", setransactcode2 = 2 ";
                    }else{
                                   update1 = update1 + " setransactcode = 1 ";
                                   update1  = update1 + ", setransactcode2 = 1 ";
                     }
                     
                    String testForRevSSN = makeString(jtxtfldRevStateIDNum.getText().toString());
                    if(testForRevSSN.equals(""))
                        update1 = update1 + ", sesent = null";

                    update1 = update1 + ", sespecteachiepnum = '"+ escapeQuotes(unformatSSN(jtxtfldIEPTeacherSSAN.getText()))+" ' ";
                    update1 = update1 + ", serevstateidnum = '"+ jtxtfldRevStateIDNum.getText().replace("'", "''")+" ' ";
                    update1 = update1 + ", selocalidnum = '" + jtxtfldLocalID.getText().replace("'", "''") + " ' ";
                    update1 = update1 + ", selname = '" + jtxtfldLastName.getText().replace("'", "''") + " ' ";
                    update1 = update1 + ", sefname = '" + jtxtfldFirstName.getText().replace("'", "''") + " ' ";
                    update1 = update1 + ", sesuffix = '" + jtxtfldSuffixName.getText().replace("'", "''") + " ' ";
                    String mid = jtxtfldMiddleName.getText();
                    if(mid!=null){
                        mid = mid.trim();
                        int midlen = mid.length();
                        if(midlen>0){
                            mid = mid.substring(0, 1);
                            update1 = update1 + ", semidname = '"+escapeQuotes(mid)+" ' ";
                        }
                    }
                    
                    update1 = saveCBoxInt(jcmbbxGradePlaceRequest, "segradeplacereqcode", update1,2);
                    update1 = saveCBoxStr(jcmbbxStudentDomLanguage, "sechildlangcode", update1,2);    
                    update1 = saveDate(jtxtfldRequestReceiptDate, "serecreqpaservdate", update1);
                    update1 = saveCBoxInt(jcmbbxRequestReason1, "sereasonreqcode1",update1,2);
                    
                    update1 = saveCBoxInt(jcmbbxRequestSource, "sesourcereqcode", update1,2);
                    update1 = saveDate(jtxtfldSupSupportRequestDate, "sesupservreqdate", update1);
                    
                    int[] reqreasons = jlstOtherRequestReasons.getSelectedIndices();
                    int numVals = reqreasons.length;
                    if(numVals>=1)update1 = saveLBoxInt(reqreasons[0], jlstOtherRequestReasons, "sereasonreqcode2", update1, 2); 
                        else update1 = saveLBoxNull("sereasonreqcode2", update1);
                    if(numVals>=2)update1 = saveLBoxInt(reqreasons[1], jlstOtherRequestReasons, "sereasonreqcode3", update1, 2); 
                        else update1 = saveLBoxNull("sereasonreqcode3", update1);
                    if(numVals>=3)update1 = saveLBoxInt(reqreasons[2], jlstOtherRequestReasons, "sereasonreqcode4", update1, 2); 
                        else update1 = saveLBoxNull("sereasonreqcode4", update1);
                    if(numVals>3){
                        maxItemsExceeded("Too many items selected, can only report 3 Other Request Reasons on Referral tab");
                    }
                    
                    update1 = saveCBoxStr(jcmbbxPrimSignLang, "sesignlang", update1,1);
                    update1 = saveDate(jtxtfldHearScreenDate, "sescreenheardate", update1);
                    update1 = saveCBoxStr(jcmbbxHearScreenResults, "sescreenhearrescode", update1,1);
                    update1 = saveDate(jtxtfldVisionScreenDate, "sescreenvisdate", update1);
                    update1 = saveCBoxStr(jcmbbxVisionScreenResults, "sescreenvisrescode", update1,1);
                    update1 = saveDate(jtxtfldSPLangScreenDate, "sescreensplangdate", update1);
                    update1 = saveCBoxStr(jcmbbxSPLangScreenResults, "sescreensplangrescode", update1,1);
                    update1 = saveDate(jtxtfldMotorScreenDate, "sescreenmotordate", update1);
                    update1 = saveCBoxStr(jcmbbxMotorScreenResults, "sescreenmotorrescode", update1,1);
                    update1 = saveDate(jtxtfldHealthScreenDate, "sescreenhealthdate", update1);
                    update1 = saveCBoxStr(jcmbbxHealthScreenResults, "sescreenhealthrescode", update1,1);
                    update1 = saveDate(jtxtfldAsstTechScreenDate, "sescreenassttechdate", update1);
                    update1 = saveCBoxStr(jcmbbxAsstTechScreenResults, "sescreenassttechrescode", update1,1);
                    update1 = saveDate(jtxtfldScreenDecisionDate, "sescreendecdate", update1);
                    update1 = saveCBoxStr(jcmbbxScreenDecisionCode, "sescreendeccode", update1,1);
                    update1 = saveDate(jtxtfldRequestPermissionDate, "sereqpermiedate", update1);
                    update1 = saveDate(jtxtfldDecisionDateInitEval, "sedecisioniedate", update1);
                    update1 = saveCBoxStr(jcmbbxDecisionCodeInitEval, "sedecisioniecode", update1,1);
                    update1 = saveDate(jtxtfldReEvalNoticeDate, "senoticesentredate", update1);
                    update1 = saveCBoxInt(jcmbbxReEvalReason, "sereevalreasoncode", update1,1);
                    update1 = update1 + ", seevalcoornum = '"+escapeQuotes(unformatSSN(jtxtfldEvalCoordinatorSSAN.getText()))+" ' ";
                    update1 = saveCBoxStr(jcmbbxSurrogateParentNeeded, "sesurparneedcode", update1,1);
                    update1 = saveDate(jtxtfldSurrogateParentAssignDate, "sesurparassigndate", update1);
                    update1 = saveDate(jtxtfldSurrogateParentEndDate, "sesurparenddate", update1);
                    int[] entitle = jlstEntitlements.getSelectedIndices();
                    numVals = entitle.length;
                    if(numVals>=1) update1 = saveLBoxInt(entitle[0], jlstEntitlements, "seentitlementcode1", update1, 2); 
                        else update1 = saveLBoxNull("seentitlementcode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(entitle[1], jlstEntitlements, "seentitlementcode2", update1, 2); 
                        else update1 = saveLBoxNull("seentitlementcode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(entitle[2], jlstEntitlements, "seentitlementcode3", update1, 2); 
                        else update1 = saveLBoxNull("seentitlementcode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(entitle[3], jlstEntitlements, "seentitlementcode4", update1, 2); 
                        else update1 = saveLBoxNull("seentitlementcode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(entitle[4], jlstEntitlements, "seentitlementcode5", update1, 2); 
                        else update1 = saveLBoxNull("seentitlementcode5", update1);
                    if(numVals>5){
                        maxItemsExceeded("Too many items selected, can only report 5 Entitlement codes on Evaluation tab");
                    }
                    int[] exreasons = jlstExtensionReason.getSelectedIndices();
                    numVals = exreasons.length;
                    if(numVals>=1) update1 = saveLBoxInt(exreasons[0], jlstExtensionReason, "seextenreasoncode1", update1, 1); 
                        else update1 = saveLBoxNull("seextenreasoncode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(exreasons[1], jlstExtensionReason, "seextenreasoncode2", update1, 1); 
                        else update1 = saveLBoxNull("seextenreasoncode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(exreasons[2], jlstExtensionReason, "seextenreasoncode3", update1, 1); 
                        else update1 = saveLBoxNull("seextenreasoncode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(exreasons[3], jlstExtensionReason, "seextenreasoncode4", update1, 1); 
                        else update1 = saveLBoxNull("seextenreasoncode4", update1);
                    if(numVals>4){
                        maxItemsExceeded("Too many items selected, can only report 4 Reasons  for Extension on Evaluation tab");
                    }
                    
                    
                    update1 = saveCBoxInt(jcmbbxEvalType, "seevaltypecode", update1,1);

                    update1 = saveDate(jtxtfldDateReportToSupervisor, "secomprptdisspvdate", update1);
                    update1 = saveDate(jtxtfldDateParentInterp, "seinterparentdate", update1);
                    update1 = saveDate(jtxtfldDateTeacherInterp, "seinterteachdate", update1);

                    update1 = saveCBoxInt(jcmbbxTransferStudent, "setransstudflag", update1,1);
                    update1 = saveCBoxStr(jcmbbxQualifiesDeafBlind, "sequaldeafblindflag", update1,1);
                    update1 = saveCBoxInt(jcmbbxPrimaryException, "seprimexceptcode", update1,2);
                    
                    int[] except = jlstSecondaryExceptions.getSelectedIndices();
                    numVals = except.length;
                    if(numVals>=1) update1 = saveLBoxInt(except[0], jlstSecondaryExceptions, "sesecexceptcode1", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(except[1], jlstSecondaryExceptions, "sesecexceptcode2", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(except[2], jlstSecondaryExceptions, "sesecexceptcode3", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(except[3], jlstSecondaryExceptions, "sesecexceptcode4", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(except[4], jlstSecondaryExceptions, "sesecexceptcode5", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode5", update1);
                    if(numVals>=6) update1 = saveLBoxInt(except[5], jlstSecondaryExceptions, "sesecexceptcode6", update1, 2); 
                        else update1 = saveLBoxNull("sesecexceptcode6", update1);
                    if(numVals>6){
                        maxItemsExceeded("Too many items selected, can only report 6 Secondary Exceptionalities on Evaluation tab");
                    }
                    
                    
                    int[] mimpair = jlstMedicalImpairments.getSelectedIndices();
                    numVals = mimpair.length;
                    if(numVals>=1) update1 = saveLBoxInt(mimpair[0], jlstMedicalImpairments, "semedimpaircode1", update1, 2); 
                        else update1 = saveLBoxNull("semedimpaircode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(mimpair[1], jlstMedicalImpairments, "semedimpaircode2", update1, 2); 
                        else update1 = saveLBoxNull("semedimpaircode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(mimpair[2], jlstMedicalImpairments, "semedimpaircode3", update1, 2); 
                        else update1 = saveLBoxNull("semedimpaircode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(mimpair[3], jlstMedicalImpairments, "semedimpaircode4", update1, 2); 
                        else update1 = saveLBoxNull("semedimpaircode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(mimpair[4], jlstMedicalImpairments, "semedimpaircode5", update1, 2); 
                        else update1 = saveLBoxNull("semedimpaircode5", update1);
                    if(numVals>5){
                        maxItemsExceeded("Too many items selected, can only report 5 Medical Impairments on Evaluation tab");
                    }
                    

                    int[] ieparts = jlstIEParticipants.getSelectedIndices();
                    numVals = ieparts.length;
                    if(numVals>=1) update1 = saveLBoxInt(ieparts[0], jlstIEParticipants, "seindevalpartcode1", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(ieparts[1], jlstIEParticipants, "seindevalpartcode2", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(ieparts[2], jlstIEParticipants, "seindevalpartcode3", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(ieparts[3], jlstIEParticipants, "seindevalpartcode4", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(ieparts[4], jlstIEParticipants, "seindevalpartcode5", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode5", update1);
                    if(numVals>=6) update1 = saveLBoxInt(ieparts[5], jlstIEParticipants, "seindevalpartcode6", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode6", update1);
                    if(numVals>=7) update1 = saveLBoxInt(ieparts[6], jlstIEParticipants, "seindevalpartcode7", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode7", update1);
                    if(numVals>=8) update1 = saveLBoxInt(ieparts[7], jlstIEParticipants, "seindevalpartcode8", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode8", update1);
                    if(numVals>=9) update1 = saveLBoxInt(ieparts[8], jlstIEParticipants, "seindevalpartcode9", update1, 2); 
                        else update1 = saveLBoxNull("seindevalpartcode9", update1);
                    if(numVals>9){
                        maxItemsExceeded("Too many items selected, can only report 9 Evaluation Participants on Evaluation tab");
                    }
                    
                    update1 = saveCBoxInt(jcmbbxIEPType, "seieptypecode", update1,1);
                    update1 = saveCBoxInt(jcmbbxServiceType, "seservtypecode", update1,1);
                    update1 = saveDate(jtxtfldIEPMeetDate, "seiepplccommeetdate", update1);
                    update1 = saveCBoxStr(jcmbbxCurrentGradePlacement, "securgrade", update1,2);
                    update1 = saveCBoxInt(jcmbbxEnrollmentStatus, "seenrollstatcode", update1,1);
                    update1 = saveCBoxInt(jcmbbxPlacementDetermination, "seplacesrvdetermcode", update1,2);
                    update1 = saveCBoxStr(jcmbbxComBasedServices, "secombasedsrv", update1,1);
                    update1 = saveCBoxStr(jcmbbxParentalDecisionPlacement, "separdeciepplccode", update1,1);
                    update1 = saveDate(jtxtfldParentSignsPlacementDate, "separsignplcdate", update1);
                    update1 = saveDate(jtxtfldIHPDate, "seihpdate", update1);
                    update1 = saveDate(jtxtfldBehaviorDate, "sebehaviordate", update1);
                    update1 = saveCBoxStr(jcmbbxCurrentHomeBaseSchool, "securhomebasesch", update1,3);
                    String code = jtxtfldOtherSchoolAttending.getText();
                    if(code!=null){
                        code = code.trim();
                        update1 = update1 + ", seotherschattcode = '"+code.replace("'", "''")+" ' ";
                    }
                    int[] iepserv = jlstIEPServices.getSelectedIndices();
                    numVals = iepserv.length;
                    if(numVals>=1) update1 = saveLBoxInt(iepserv[0], jlstIEPServices, "seieptypeservcode1", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(iepserv[1], jlstIEPServices, "seieptypeservcode2", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(iepserv[2], jlstIEPServices, "seieptypeservcode3", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(iepserv[3], jlstIEPServices, "seieptypeservcode4", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(iepserv[4], jlstIEPServices, "seieptypeservcode5", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode5", update1);
                    if(numVals>=6) update1 = saveLBoxInt(iepserv[5], jlstIEPServices, "seieptypeservcode6", update1, 2); 
                        else update1 = saveLBoxNull("seieptypeservcode6", update1);
                    if(numVals>6){
                        maxItemsExceeded("Too many items selected, can only report 6 types of IEP Services on IEP tab");
                    }
                    
                    int[] iepTest = jlstTesting.getSelectedIndices();
                    numVals = iepTest.length;
                    
                    if(numVals>=1) update1 = saveLBoxInt(iepTest[0], jlstTesting, "setest1", update1, 2); 
                        else update1 = saveLBoxNull("setest1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(iepTest[1], jlstTesting, "setest2", update1, 2); 
                        else update1 = saveLBoxNull("setest2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(iepTest[2], jlstTesting, "setest3", update1, 2); 
                        else update1 = saveLBoxNull("setest3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(iepTest[3], jlstTesting, "setest4", update1, 2); 
                        else update1 = saveLBoxNull("setest4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(iepTest[4], jlstTesting, "setest5", update1, 2); 
                        else update1 = saveLBoxNull("setest5", update1);
                    if(numVals>=6) update1 = saveLBoxInt(iepTest[5], jlstTesting, "setest6", update1, 2); 
                        else update1 = saveLBoxNull("setest6", update1);
                    if(numVals>=7) update1 = saveLBoxInt(iepTest[6], jlstTesting, "setest7", update1, 2); 
                        else update1 = saveLBoxNull("setest7", update1);
                    if(numVals>=8) update1 = saveLBoxInt(iepTest[7], jlstTesting, "setest8", update1, 2); 
                        else update1 = saveLBoxNull("setest8", update1);
                    if(numVals>=9) update1 = saveLBoxInt(iepTest[8], jlstTesting, "setest9", update1, 2); 
                        else update1 = saveLBoxNull("setest9", update1);
                    if(numVals>=10) update1 = saveLBoxInt(iepTest[9], jlstTesting, "setest10", update1, 2); 
                        else update1 = saveLBoxNull("setest10", update1);
                    if(numVals>=11) update1 = saveLBoxInt(iepTest[10], jlstTesting, "setest11", update1, 2); 
                        else update1 = saveLBoxNull("setest11", update1);
                   
                    int[] iepparts = jlstIEPParticipants.getSelectedIndices();
                    numVals = iepparts.length;
                    if(numVals>=1) update1 = saveLBoxInt(iepparts[0], jlstIEPParticipants, "seiepplccompartcode1", update1, 1); 
                        else update1 = saveLBoxNull("seiepplccompartcode1", update1);
                    if(numVals>=2) update1 = saveLBoxInt(iepparts[1], jlstIEPParticipants, "seiepplccompartcode2", update1, 1); 
                         else update1 = saveLBoxNull("seiepplccompartcode2", update1);
                    if(numVals>=3) update1 = saveLBoxInt(iepparts[2], jlstIEPParticipants, "seiepplccompartcode3", update1, 1); 
                        else update1 = saveLBoxNull("seiepplccompartcode3", update1);
                    if(numVals>=4) update1 = saveLBoxInt(iepparts[3], jlstIEPParticipants, "seiepplccompartcode4", update1, 1); 
                        else update1 = saveLBoxNull("seiepplccompartcode4", update1);
                    if(numVals>=5) update1 = saveLBoxInt(iepparts[4], jlstIEPParticipants, "seiepplccompartcode5", update1, 1); 
                        else update1 = saveLBoxNull("seiepplccompartcode5", update1);
                    if(numVals>=6) update1 = saveLBoxInt(iepparts[5], jlstIEPParticipants, "seiepplccompartcode6", update1, 1); 
                        else update1 = saveLBoxNull("seiepplccompartcode6", update1);
                    if(numVals>6 ){
                        maxItemsExceeded("Too many items selected, can only report 6 IEP Placement Committee Participants on IEP tab");
                    }
                    
                    update1 = saveCBoxStr(jcmbbxAssessmentProgram, "seassesscode", update1,2);
                    update1 = saveCBoxStr(jcmbbxAssessmentGradeR, "seassessgrader", update1,2);
                    update1 = saveCBoxStr(jcmbbxAssessmentGradeM, "seassessgradem", update1,2);
                    update1 = saveFloat(jtxtfldIEPFreqMins, "seiepfreqm", update1);
                    update1 = saveCBoxInt(jcmbbxIEPFreqDays, "seiepfreqd", update1,1);
                    update1 = saveDate(jtxtfldInstrServiceStartDate, "seservstartdate", update1);
                    update1 = saveCBoxInt(jcmbbxSEServiceModel, "sespecservmodelcode", update1,1);
                    update1 = saveCBoxInt(jcmbbxInstrServiceAgency, "seservagencycode", update1,2);
                    update1 = saveDate(jtxtfldServPlanDate, "seservplandate", update1);
                    update1 = saveCBoxInt(jcmbbxServPlanPlacement, "seservplanplace", update1, 2);
                    update1 = saveDate(jtxtfldInstrServiceEndedDate, "seservtermdate", update1);
                    update1 = saveCBoxInt(jcmbbxInstrTerminationReason, "seservtermcode", update1,1);
                    update1 = update1 + ", sespecteachnum1 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher1.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum2 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher2.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum3 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher3.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum4 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher4.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum5 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher5.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum6 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher6.getText()))+" ' ";
                    update1 = update1 + ", sespecteachnum7 = '"+ escapeQuotes(unformatSSN(jtxtfldSpecialEdTeacher7.getText()))+" ' ";
                    update1 = saveCBoxStr(jcmbbxCertofAchieve, "secertachieveflag", update1, 1);
                    update1 = saveDate(jtxtfldSEExitDate, "seprogexitdate", update1);
                    if(jcboxRelease.isSelected()) checkRelease();
                    update1 = saveCKBox(jcboxRelease, "sereleasejurisdiction", update1);
                    update1 = saveCBoxInt(jcmbbxSEExitReason, "sespprogexitcode", update1,2);
                   
                    int[] seexit = jlstSEExitStatus.getSelectedIndices();
                    numVals = seexit.length;
                    if(numVals>=1) update1 = saveLBoxStr(seexit[0], jlstSEExitStatus, "seexitstatuscode1", update1, 2); 
                        else update1 = saveLBoxNull("seexitstatuscode1", update1);
                    if(numVals>=2) update1 = saveLBoxStr(seexit[1], jlstSEExitStatus, "seexitstatuscode2", update1, 2); 
                        else update1 = saveLBoxNull("seexitstatuscode2", update1);
                    if(numVals>=3) update1 = saveLBoxStr(seexit[2], jlstSEExitStatus, "seexitstatuscode3", update1, 2); 
                        else update1 = saveLBoxNull("seexitstatuscode3", update1);
                    if(numVals>3){
                        maxItemsExceeded("Too many items selected, can only report 3 Exit Status codes on IEP tab");
                    }
                   
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided1, "sesupspservcode1", update1,2);
                    update1 = update1 + ", sesupservprovnum1 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN1.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat1, "sesupservprovcode1", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat1, "seservcatcode1", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt1, "sesupservdelvopt1", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency1, "sesupservagencycode1", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate1, "sesupservstartdate1", update1);
                    update1 = saveDate(jtxtfldSupServEndDate1, "sesupservtermdate1", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason1, "sesupservtermcode1", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD1, "sesupservfreqd1", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM1, "sesupservfreqm1", update1);
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD1, "seesypfreqd1", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM1, "seesypfreqm1", update1);
                    
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD2, "seesypfreqd2", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM2, "seesypfreqm2", update1);
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD3, "seesypfreqd3", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM3, "seesypfreqm3", update1);
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD4, "seesypfreqd4", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM4, "seesypfreqm4", update1);
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD5, "seesypfreqd5", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM5, "seesypfreqm5", update1);
                    update1 = saveCBoxInt(jcmbbxESYPServicesFreqD6, "seesypfreqd6", update1,1);
                    update1 = saveFloat(jtxtfldESYPServicesFreqM6, "seesypfreqm6", update1);
                  
                    
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided2, "sesupspservcode2", update1,2);
                    update1 = update1 + ", sesupservprovnum2 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN2.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat2, "sesupservprovcode2", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat2, "seservcatcode2", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt2, "sesupservdelvopt2", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency2, "sesupservagencycode2", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate2, "sesupservstartdate2", update1);
                    update1 = saveDate(jtxtfldSupServEndDate2, "sesupservtermdate2", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason2, "sesupservtermcode2", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD2, "sesupservfreqd2", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM2, "sesupservfreqm2", update1);
                   
                    
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided3, "sesupspservcode3", update1,2);
                    update1 = update1 + ", sesupservprovnum3 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN3.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat3, "sesupservprovcode3", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat3, "seservcatcode3", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt3, "sesupservdelvopt3", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency3, "sesupservagencycode3", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate3, "sesupservstartdate3", update1);
                    update1 = saveDate(jtxtfldSupServEndDate3, "sesupservtermdate3", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason3, "sesupservtermcode3", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD3, "sesupservfreqd3", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM3, "sesupservfreqm3", update1);
                    
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided4, "sesupspservcode4", update1,2);
                    update1 = update1 + ", sesupservprovnum4 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN4.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat4, "sesupservprovcode4", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat4, "seservcatcode4", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt4, "sesupservdelvopt4", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency4, "sesupservagencycode4", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate4, "sesupservstartdate4", update1);
                    update1 = saveDate(jtxtfldSupServEndDate4, "sesupservtermdate4", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason4, "sesupservtermcode4", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD4, "sesupservfreqd4", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM4, "sesupservfreqm4", update1);
                    
                    
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided5, "sesupspservcode5", update1,2);
                    update1 = update1 + ", sesupservprovnum5 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN5.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat5, "sesupservprovcode5", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat5, "seservcatcode5", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt5, "sesupservdelvopt5", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency5, "sesupservagencycode5", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate5, "sesupservstartdate5", update1);
                    update1 = saveDate(jtxtfldSupServEndDate5, "sesupservtermdate5", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason5, "sesupservtermcode5", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD5, "sesupservfreqd5", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM5, "sesupservfreqm5", update1);
                    
                    
                    update1 = saveCBoxInt(jcmbbxSupServicesProvided6, "sesupspservcode6", update1,2);
                    update1 = update1 + ", sesupservprovnum6 = '"+ escapeQuotes(unformatSSN(jtxtfldSupServProviderSSAN6.getText()))+" ' ";
                    update1 = saveCBoxInt(jcmbbxSupServProviderCat6, "sesupservprovcode6", update1,2);
                    update1 = saveCBoxInt(jcmbbxSupServCat6, "seservcatcode6", update1,1);
                    update1 = saveCBoxStr(jcmbbxSupServDeliveryOpt6, "sesupservdelvopt6", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServAgency6, "sesupservagencycode6", update1,2);
                    update1 = saveDate(jtxtfldSupServStartDate6, "sesupservstartdate6", update1);
                    update1 = saveDate(jtxtfldSupServEndDate6, "sesupservtermdate6", update1);
                    update1 = saveCBoxInt(jcmbbxSupServEndReason6, "sesupservtermcode6", update1,1);
                    update1 = saveCBoxInt(jcmbbxSupServFreqD6, "sesupservfreqd6", update1,1);
                    update1 = saveFloat(jtxtfldSupServFreqM6, "sesupservfreqm6", update1);
                    
                    update1 = saveDate(jtxtfldESYPScreenDate, "seesypscreendecdate", update1);
                    update1 = saveCBoxStr(jcmbbxESYPReferral, "seesypieprefercode", update1,1);
                    update1 = saveDate(jtxtfldESYPMeetDate, "seesypiepmeetdate", update1);
                    update1 = saveCBoxStr(jcmbbxESYPDecision, "seesypiepdeccode", update1,1);
                    int[] esypEl = jlstESYPEligibility.getSelectedIndices();
                    numVals = esypEl.length;
                    if(numVals>=1) update1 = saveLBoxStr(esypEl[0], jlstESYPEligibility, "seesypeligcritcode1", update1, 1); 
                        else update1 = saveLBoxNull("seesypeligcritcode1", update1);
                    if(numVals>=2) update1 = saveLBoxStr(esypEl[1], jlstESYPEligibility, "seesypeligcritcode2", update1, 1); 
                         else update1 = saveLBoxNull("seesypeligcritcode2", update1);
                    if(numVals>=3) update1 = saveLBoxStr(esypEl[2], jlstESYPEligibility, "seesypeligcritcode3", update1, 1); 
                        else update1 = saveLBoxNull("seesypeligcritcode3", update1);
                    if(numVals>=4) update1 = saveLBoxStr(esypEl[3], jlstESYPEligibility, "seesypeligcritcode4", update1, 1); 
                        else update1 = saveLBoxNull("seesypeligcritcode4", update1);
                    if(numVals>=5) update1 = saveLBoxStr(esypEl[4], jlstESYPEligibility, "seesypeligcritcode5", update1, 1); 
                        else update1 = saveLBoxNull("seesypeligcritcode5", update1);
                    if(numVals>5){
                        maxItemsExceeded("Too many items selected, can only report 5 Eligibility Criteria on ESYP tab");
                    }
                    update1 = saveCBoxStr(jcmbbxESYPTransportation, "seesyptranscode", update1,1);
                    update1 = saveCBoxStr(jcmbbxESYPExitReason, "seesypprcompexitreascode", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPSetting1, "seesypsettingcode1", update1,2);
                    
                    int[] eaddset = jlstESYPAddSettings.getSelectedIndices();
                    numVals = eaddset.length;
                    if(numVals>=1) update1 = saveLBoxStr(eaddset[0], jlstESYPAddSettings, "seesypsettingcode2", update1, 2); 
                        else update1 = saveLBoxNull("seesypsettingcode2", update1);
                    if(numVals>=2) update1 = saveLBoxStr(eaddset[1], jlstESYPAddSettings, "seesypsettingcode3", update1, 2); 
                        else update1 = saveLBoxNull("seesypsettingcode3", update1);
                    if(numVals>2){
                        maxItemsExceeded("Too many items selected, can only report 2 Additional Settings on ESYP tab");
                    }
                    update1 = saveDate(jtxtfldESYPStartService, "seesypservbegdate", update1);
                    update1 = saveDate(jtxtfldESYPEndService, "seesypservenddate", update1);
                    update1 = saveInt(jtxtfldESYPRegressionSpecified, "seesypregresrecspeccnt", update1,"Regression-Recoupment objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPRegressionMet, "seesypregresrecmetcnt", update1, "Regression-Recoupment objectives met is not number on ESYP tab");

                    update1 = saveCBoxStr(jcmbbxESYPCompOne, "seesypcritptoneflag", update1,1);
                    update1 = saveInt(jtxtfldESYPCompThreeSpecified, "seesypcritptthreespeccnt", update1, "Comp 3, Critial point of Instruction objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPCompThreeMet, "seesypcritptthreemetcnt", update1, "Comp 3, Critial point of Instruction objectives met is not number on ESYP tab");
                    update1 = saveCBoxStr(jcmbbxESYPSelfInjuriousBehavior, "seesypselfinjbehavflag", update1,1);
                    update1 = saveCBoxStr(jcmbbxESYPEmployment, "seesyppaidemployflag", update1,1);
                    update1 = saveInt(jtxtfldESYPTransitionSpecified, "seesyptransspeccnt", update1, "Transition objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPTransitionMet, "seesyptransmetcnt", update1, "Transition objectives met is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPExcessAbsSpecified, "seesypexcessabsspeccnt", update1, "Excessive absences objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPExcessAbsMastered, "seesypexcessabsmetcnt", update1, "Excessive absences objectives met is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPLateEntrySpecified, "seesyplateentryspeccnt", update1, "Late entry objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPLateEntryMet, "seesyplateentrymetcnt", update1, "Late entry objectives met is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPExtenCircumSpecified, "seesypextencircspeccnt", update1, "Extenuating circumstance objectives specified is not number on ESYP tab");
                    update1 = saveInt(jtxtfldESYPExtenCircumMet, "seesypextencircmetcnt", update1, "Extenuating circumstance objectives met is not number on ESYP tab");
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided1, "seesypservprovdcode1", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider1, "seesypservprovrcode1", update1,2);
                    update1 = update1 + ", seesypservprovrssn1 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN1.getText())) + " ' ";
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided2, "seesypservprovdcode2", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider2, "seesypservprovrcode2", update1,2);
                    update1 = update1 + ", seesypservprovrssn2 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN2.getText())) + " ' ";
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided3, "seesypservprovdcode3", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider3, "seesypservprovrcode3", update1,2);
                    update1 = update1 + ", seesypservprovrssn3 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN3.getText())) + " ' ";
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided4, "seesypservprovdcode4", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider4, "seesypservprovrcode4", update1,2);
                    update1 = update1 + ", seesypservprovrssn4 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN4.getText())) + " ' ";
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided5, "seesypservprovdcode5", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider5, "seesypservprovrcode5", update1,2);
                    update1 = update1 + ", seesypservprovrssn5 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN5.getText())) + " ' ";
                    update1 = saveCBoxStr(jcmbbxESYPServiceProvided6, "seesypservprovdcode6", update1,2);
                    update1 = saveCBoxStr(jcmbbxESYPServProvider6, "seesypservprovrcode6", update1,2);
                    update1 = update1 + ", seesypservprovrssn6 = '" + escapeQuotes(unformatSSN(jtxtfldESYPProviderSSAN6.getText())) + " ' ";

                    
                    update1 = saveCBoxStr(jcmbbxUserField1, "seuserfield1", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField2, "seuserfield2", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField3, "seuserfield3", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField4, "seuserfield4", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField5, "seuserfield5", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField6, "seuserfield6", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField7, "seuserfield7", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField8, "seuserfield8", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField9, "seuserfield9", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField10, "seuserfield10", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField11, "seuserfield11", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField12, "seuserfield12", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField13, "seuserfield13", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField14, "seuserfield14", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField15, "seuserfield15", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField16, "seuserfield16", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField17, "seuserfield17", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField18, "seuserfield18", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField19, "seuserfield19", update1,2);
                    update1 = saveCBoxStr(jcmbbxUserField20, "seuserfield20", update1,2);
                    String comments = makeString(jtxtareaUserComments.getText());
                    comments = comments.replace('\'', '`');
                    update1 = update1 + ", seusercomments = '"+comments+"' ";
                    update1 = update1 + ", sesenttime = '" + today + "' ";
                    update1 = update1 + " WHERE sesidno = '" + escapeQuotes(record) + "' AND serefernum = " + refnum ;

                    rs.close();
                    
            	    String saveStr = firstPart + update1 + " AND sedatabase = '" + presentDatabaseS + "' ";
             	    System.out.println("present saveStr = "+saveStr); 
          	    int n = dlink.executeUpdate(saveStr, false);
                    
                    if(changeTransactCode){
                        // list index 3 is stored as transaction code 7
                        int tran = jcmbbxTranscode.getSelectedIndex();
                        if(tran==3)tran = 7;
                        saveStr = "UPDATE specialed SET setransactcode = " + tran + " WHERE sesidno = '" + escapeQuotes(record) + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "' ";
                        System.out.println("trans code set by user = "+saveStr);
                        n = dlink.executeUpdate(saveStr, false);
                    }

                    if(answer==0){
                        saveStr = firstPart + update1 + " AND sedatabase = 'CURRENT' ";
          	    	n = dlink.executeUpdate(saveStr, false);    
          	    	System.out.println("current saveStr = "+saveStr);                         
                        if(changeTransactCode){
                            int tran = jcmbbxTranscode.getSelectedIndex();
                            if(tran==3)tran = 7;
                            saveStr = "UPDATE specialed SET setransactcode = " + tran + " WHERE sesidno = '" + escapeQuotes(record) + "' AND serefernum = " + refnum + " AND sedatabase = 'CURRENT' ";
                            System.out.println("trans code set by user = "+saveStr);
                            n = dlink.executeUpdate(saveStr, false);
                        }
                        
            	    	if(n==0){
            	    	    String message = "This referral could not be found in the current database.";
            	    	    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                        }
                    }
                    sdate = jtxtfldRequestReceiptDate.getText();
                    if(sdate!=null) sdate = sdate.trim();
                    try{
                        if(sdate!=null && sdate.length()>0){
                            sdate = checkDateStr(sdate);
                            ndate = displayf.parse(sdate);
                            strndate = pgf.format(ndate);
                            padate = pgf.parse(strndate);
                        
                            String dupquery = "Select * FROM specialed WHERE sesidno = '"+ escapeQuotes(record) + "' AND serecreqpaservdate = '"+ padate + "' AND sedatabase = '"+presentDatabaseS + "'";
                            rs = dlink.executeQuery(dupquery, false);
                            System.out.println("dupquery = "+dupquery);
                            rs.next();
                            
                            // a second row means a duplicate receipt date
                            if(rs.next()){
                                String message = "This student has 2 records with the same date of receipt of request \n"+
                                                "for PA services. One must be a duplicate.  Please delete one of the records! ";
                                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                                
                            }
                        }
                    }catch (ParseException pe){
                        String message = "Parse Exception: bad date =" + sdate + " " +pe.getMessage();
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                        ps.println(message);         
                    }
                    
                    if(newStuFlag){
                        usrMsg = "New record created!";
                        newStuFlag = false;
                    }else
                        usrMsg = "Record saved!";
                    
                    JOptionPane.showMessageDialog(null, usrMsg, "Saved!", JOptionPane.INFORMATION_MESSAGE);    
                    justSaved = true;
                    changeTransactCode = false;
                    String singlequery = "Select * FROM specialed WHERE sesidno = '"+ escapeQuotes(record) + "' AND serefernum = "+refnum+" AND sedatabase = '"+presentDatabaseS + "'";
                    rs = dlink.executeQuery(singlequery, false);
                    System.out.println("singlequery = "+singlequery);
                    String ssn = rsID.getString("sestateidnum").trim();
                    exQuery2(record);
                    new ValidateSE(rs, rs2, noMaster, vacDays, startStopDays);  
                    setCursor(defc);
                    boolean onRec = false;
                    exQuery(sequery);
                    
                    for(onRec = rsID.first(); onRec; onRec = rsID.next()){
                        if(record.equals(rsID.getString("sesidno").trim())){
                            ssn = rsID.getString("sestateidnum").trim();
                            exQuerySped(record, refnum);
                            exQuery2(record);
                            displayRecord(rs, rs2);
                            return;
                        }
                    }

            }catch(SQLException ex){
                String message = "SQLException: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }else System.out.println("Security Prohibits This Action From Being Performed");
    }

    private GregorianCalendar realDate = new GregorianCalendar();

    private SimpleDateFormat dateform = new SimpleDateFormat();

    private String dateformat = "MM/dd/yyyy";

    private void jbtnSetupActionPerformed(ActionEvent evt) {

        checkForChanges(evt);
        jlblJurisdictionReleasedDate.setText("");

        clearTab(jpnlDemo);
        clearTab(jpnlStuParent);
        clearTab(jpnlAddress);
        clearTab(jpnlReferral);
        clearTab(jpnlEvaluation);
        clearTab(jpnlIEP);
        clearTab(jpnlSupServices);
        clearTab(jpnlESYP);
        clearTab(jpnlESYPServices);
        clearTab(jpnlUserPanel);

        jlblFullName.setText("");
        jlblActionDue.setText("");
        jlblIDNum.setText("");
        jlblRefNum.setText("");

        searchStr = "";
        beforeRec = "";

        setupOpts();
    }

    private void jbtnSearchNameActionPerformed(ActionEvent evt) {
        checkForChanges(evt);

        try {
            nextSidno = rsID.getString("sesidno");
            if (nextSidno != null) {
                nextSidno = nextSidno.trim();
            }

            nextRefnum = rsID.getInt("serefernum");


            if (needResultSet) {
                // the result set is used to determine if we are page scrolling before a search by name
                exQuery(sequery);
            }



            //		select one student record
            SearchStu ss = new SearchStu(this, true, rsID, "");
            ss.setVisible(true);
            boolean onRec = rsID.first();
            while (onRec) {
                String checkedID = rsID.getString("sesidno").trim();

                if (checkedID.equals(ss.selectID)) {
                    int refnum = ss.referralnum;
                    int dbrefnum = rsID.getInt("serefernum");
                    String ssn = rsID.getString("sestateidnum").trim();
                    String recNumber = rsID.getString("recnum").trim();
                    if (checkedID.equals(ss.selectID) && refnum == dbrefnum) //select ok, but there may be more
                    {
                        exQuerySped(checkedID, refnum);

                        exQuery2(checkedID, ssn, refnum, recNumber);
                        displayRecord(rs, rs2);

                        break;
                    }

                }
                onRec = rsID.next();
            }

            if (ss.lname == null) {
                rsID.beforeFirst();

                getPlace();
            }

        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error Name", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }
    }

    private void jbtnSearchStateIDActionPerformed(ActionEvent evt) {
        boolean onRec = false;
        boolean found = false;
        Object list[] = null;
        int i = 0;

        checkForChanges(evt);

        setCursor(waitc);

        try {
            if (needResultSet) {
                exQuery(sequery);
            }


            nextSidno = rsID.getString("sesidno");
            if (nextSidno != null) {
                nextSidno = nextSidno.trim();
            }

            nextRefnum = rsID.getInt("serefernum");


            String options = "";
            if (schoolNumber.equals("700"))
            {
                options = " WHERE sedistrict = '" + schooldist + "' ";
            } else {
                options = " WHERE seschool = '" + schoolNumber + "' " + sedistOption;
            }

            String sidquery = "Select sestateidnum, serefernum, sesidno, recnum from specialed " + options + "AND sedatabase = '" + presentDatabaseS + "' order by sestateidnum";

            exQuery(sidquery);
            rsID.last();
            int rows = rsID.getRow();

            list = new Object[rows];
            onRec = rsID.first();
            while (onRec) {
                String stateid = rsID.getString("sestateidnum");
                int refnum = rsID.getInt("serefernum");
                stateid = stateid + "  # " + refnum;
                list[i] = stateid;
                onRec = rsID.next();
                i++;

            }

            SearchNums searchnums = new SearchNums(this, true, list);
            searchnums.setVisible(true);

            exQuery(sequery);


            onRec = rsID.first();
            if (searchnums.chosen != null) {

                while (onRec) {
                    String tempID = rsID.getString("sestateidnum");
                    if (tempID != null) {
                        tempID = tempID.trim();
                    }

                    int dbrefnum = searchnums.referralnum;
                    int refnum = rsID.getInt("serefernum");
                    String recNumber = rsID.getString("recnum").trim();

                    if (searchnums.chosen.equals(tempID) && dbrefnum == refnum) {
                        String sidno = rsID.getString("sesidno").trim();

                        exQuerySped(sidno, refnum);

                        exQuery2(sidno, tempID, refnum, recNumber);
                        displayRecord(rs, rs2);
                        found =
                                true;
                        break;

                    }

                    onRec = rsID.next();
                }
            } else //Used for click on cancel (i.e. searchnums.chosen = null)
            {
                found = true;
                rsID.beforeFirst();

                getPlace();
            }

            setCursor(defc);

            if (!(found)) {
                String message =
                        "This student was not found.";
                JOptionPane.showMessageDialog(null,
                        message);


                rsID.beforeFirst();

                getPlace();
            }

        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }

    }

    private void jbtnLastActionPerformed(ActionEvent evt) {
        checkForChanges(evt);

        setCursor(waitc);
        try {
            if (needResultSet) {
                exQuery(sequery);
                if (newStuFlag) {
                    newStuFlag =
                            false;
                }

            }

            rsID.last();

            String sidno = rsID.getString("sesidno").trim();
            int refnum = rsID.getInt("serefernum");
            String ssn = rsID.getString("sestateidnum").trim();
            String recNumber = rsID.getString("recnum").trim();

            String lastquery = "Select * FROM specialed WHERE sesidno = '" + sidno + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
            rs = dlink.executeQuery(lastquery, false);
            exQuerySped(sidno, refnum);

            exQuery2(sidno, ssn, refnum, recNumber);
            displayRecord(rs, rs2);



            setCursor(defc);
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }
    }

    private void jbtnPrevActionPerformed(ActionEvent evt) {

        checkForChanges(evt);

        setCursor(waitc);
        try {
            if (needResultSet) {

                exQuery(sequery);
                if (newStuFlag) {
                    newStuFlag =
                            false;
                }
                rsID.next();


            }

            if (rsID.previous()) {
                String sidno = rsID.getString("sesidno").trim();
                int refnum = rsID.getInt("serefernum");
                String ssn = rsID.getString("sestateidnum").trim();
                String recNumber = rsID.getString("recnum").trim();
                String prevquery = "Select * FROM specialed WHERE sesidno = '" + sidno + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
                rs = dlink.executeQuery(prevquery, false);
                exQuerySped(sidno, refnum);

                exQuery2(sidno, ssn, refnum, recNumber);
                displayRecord(rs, rs2);




                setCursor(defc);
            } else {
                rsID.first();
                String sidno = rsID.getString("sesidno").trim();
                int refnum = rsID.getInt("serefernum");
                String ssn = rsID.getString("sestateidnum").trim();
                String recNumber = rsID.getString("recnum").trim();
                exQuerySped(sidno, refnum);

                exQuery2(sidno, ssn, refnum, recNumber);
                displayRecord(rs, rs2);

                setCursor(defc);
            }
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }
    }

    private void jbtnNextActionPerformed(ActionEvent evt) {
        checkForChanges(evt);

        setCursor(waitc);
        try {

            if (needResultSet) {

                exQuery(sequery);
                if (newStuFlag) {
                    newStuFlag =
                            false;
                }
                if (placeHolder) {
                    getPlace();
                }
            }

            if (rsID.next()) {

                String sidno = rsID.getString("sesidno").trim();
                int refnum = rsID.getInt("serefernum");
                String ssn = rsID.getString("sestateidnum").trim();
                String recNumber = rsID.getString("recnum").trim();
                String nextquery = "Select * FROM specialed WHERE sesidno = '" + sidno + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
                rs = dlink.executeQuery(nextquery, false);
                exQuerySped(sidno, refnum);

                exQuery2(sidno, ssn, refnum, recNumber);
                displayRecord(rs, rs2);


                setCursor(defc);
            } else {
                rsID.last();
                String sidno = rsID.getString("sesidno").trim();
                int refnum = rsID.getInt("serefernum");
                String ssn = rsID.getString("sestateidnum").trim();
                String recNumber = rsID.getString("recnum").trim();
                exQuerySped(sidno, refnum);

                exQuery2(sidno, ssn, refnum, recNumber);
                displayRecord(rs, rs2);

                setCursor(defc);
            }


        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error = Next", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }
    }

    private void jbtnFirstActionPerformed(ActionEvent evt) {

        checkForChanges(evt);

        setCursor(waitc);
        try {
            if (needResultSet) {
                exQuery(sequery);
                if (newStuFlag) {
                    newStuFlag =
                            false;
                }
            }

            rsID.first();

            String sidno = rsID.getString("sesidno").trim();
            int refnum = rsID.getInt("serefernum");
            String ssn = rsID.getString("sestateidnum").trim();
            String recNumber = rsID.getString("recnum").trim();


            String firstquery = "Select * FROM specialed WHERE sesidno = '" + sidno + "' AND serefernum = " + refnum + " AND sedatabase = '" + presentDatabaseS + "'";
            rs = dlink.executeQuery(firstquery, false);
            exQuerySped(sidno, refnum);

            exQuery2(sidno, ssn, refnum, recNumber);
            displayRecord(rs, rs2);



            setCursor(defc);
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception:" + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }

        }

    }

    // Moves rsID forward to the remembered student and referral number
    private void getPlace() {
        try {
            do {
                if (!rsID.next()) {
                    return;
                }
                String id = rsID.getString("sesidno").trim();
                int ref = rsID.getInt("serefernum");

                if (id.equals(nextSidno) && ref == nextRefnum) {
                    return;
                }
            } while (true);
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception:" + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ps.println(message);
            }
        }
    }

    public String getCurrentDate() {
        realDate.add(Calendar.SECOND, 3);



        dateform.applyPattern(dateformat);
        String currdate = dateform.format(realDate.getTime());

/************* If run with an ASOF date (yyyy-MM-dd...), use that date instead ****************/


        if (!(ASOFDATE.equals("")) && ASOFDATE.length() > 9) {
            String tempDate = ASOFDATE.substring(5, 7) + "/" + ASOFDATE.substring(8, 10) + "/" + ASOFDATE.substring(0, 4);
            currdate =
                    tempDate;
        }
        return (currdate);
    }

    private Statement stmtHealth;

    private JComboBox jcmbbxSchoolYear;

    private JComboBox jcmbbxSchoolDist;

    private JComboBox jcmbbxSchoolNumber;

    private JComboBox jcmbbxDatabase;

    private JDialog SetupDialog; // option data entry dialog

    private int ScreenWidth = 0;

    private int ScreenHeight = 0;

    private String distTitle = "";

    private HashMap schInit;

    private boolean multidistrict = false;

    private boolean singledistselect = true;

    private String schoolName = "";

    private JTextField jtxtfldAsOfDate;

    private JRadioButton jrdbtnEmployee;

    private JRadioButton jrdbtnPersonel;

    private boolean perDatabase = false;

    private miscHealthStats mhs = null;

    private JRadioButton jHealthYes = new JRadioButton("Yes Health Installed");

    private JRadioButton jHealthNo = new JRadioButton("No Health Not Installed");

    private Thread startProgram2;

    private void setupOpts()
    {
        // create the dialog box to display the setup options

        Color bgColor = green;
        SetupDialog = new JDialog(this, "Editor Setup");

        JPanel jpnlSetup = new JPanel (new BorderLayout());

        JPanel jpnlSetupCenter = new JPanel (new GridLayout(8,1));
        jpnlSetupCenter.setBackground(bgColor);


        double FrameHeight = 0.0;
        double FrameWidth = 0.0;
        int setFrameHeight = 0, setFrameWidth = 0;

        ScreenHeight = this.getHeight();
        ScreenWidth = this.getWidth();

        SetupDialog.setSize(new Dimension(400, 300));
        FrameHeight = SetupDialog.getSize().getHeight();
        FrameWidth = SetupDialog.getSize().getWidth();


        JLabel jlblSchoolYear = new JLabel ("Select school year:");
        jlblSchoolYear.setForeground(Color.black);
        jcmbbxSchoolYear = new JComboBox();
        jcmbbxSchoolYear.addMouseListener(this);

        getTableData("Select distinct spyear from sponsor", "spyear", jcmbbxSchoolYear);
       setComboBox2(year, jcmbbxSchoolYear);

        JPanel jpnla = new JPanel(new GridLayout(1,2) );
	jpnla.setBackground(bgColor);
	jpnla.add(jlblSchoolYear);
	jpnla.add(jcmbbxSchoolYear);



        JLabel jlblSchoolDist = new JLabel ("Select school district:");
        jlblSchoolDist.setForeground(Color.black);
        jcmbbxSchoolDist = new JComboBox();
        jcmbbxSchoolDist.addMouseListener(this);
        if(schoolDistrictS.equals("") || schoolDistrictS.equals("ALL"))
            getTableData("Select distinct spdistrict from sponsor", "spdistrict", jcmbbxSchoolDist);
        else
            jcmbbxSchoolDist.addItem(schoolDistrictS);


        int distCount = jcmbbxSchoolDist.getItemCount();
        if (distCount > 1)  //only a single district by default
        {
            jcmbbxSchoolDist.addItem("ALL");
            multidistrict = true;
        }

        JPanel jpnlb = new JPanel(new GridLayout(1,2) );
	jpnlb.setBackground(bgColor);
	jpnlb.add(jlblSchoolDist);
	jpnlb.add(jcmbbxSchoolDist);



        JLabel jlblDatabase = new JLabel ("Select JSPED database:");
        jlblDatabase.setForeground(Color.black);
        jcmbbxDatabase = new JComboBox();
        jcmbbxDatabase.addMouseListener(this);
        getTableData("Select distinct sedatabase from specialed", "sedatabase", jcmbbxDatabase);

        JPanel jpnlf = new JPanel(new GridLayout(1,2) );
	jpnlf.setBackground(bgColor);
	jpnlf.add(jlblDatabase);
	jpnlf.add(jcmbbxDatabase);

    jrdbtnEmployee = new JRadioButton ("Employee");
    jrdbtnPersonel = new JRadioButton ("Personnel");
    jrdbtnEmployee.addMouseListener(this);
    jrdbtnPersonel.addMouseListener(this);
    ButtonGroup bg = new ButtonGroup();
    bg.add(jrdbtnEmployee);
    bg.add(jrdbtnPersonel);

//color
    jrdbtnEmployee.setBackground(bgColor);   // radio buttons
    jrdbtnEmployee.setForeground(Color.black);

    jrdbtnPersonel.setBackground(bgColor);
    jrdbtnPersonel.setForeground(Color.black);


        JPanel jpnlg = new JPanel(new GridLayout(1,2) );
	jpnlg.add(jrdbtnEmployee);
	jpnlg.add(jrdbtnPersonel);

        jHealthYes = new JRadioButton ("Yes Health Installed");
        jHealthNo = new JRadioButton ("No Health Not Installed");
        jHealthYes.addMouseListener(this);
        jHealthNo.addMouseListener(this);
        ButtonGroup bgHealth = new ButtonGroup();
        bgHealth.add(jHealthYes);
        bgHealth.add(jHealthNo);

    //color
        jHealthYes.setBackground(bgColor);   // radio buttons
        jHealthYes.setForeground(Color.black);

        jHealthNo.setBackground(bgColor);
        jHealthNo.setForeground(Color.black);


            JPanel jpnlh = new JPanel(new GridLayout(1,2) );
            jpnlh.add(jHealthYes);
            jpnlh.add(jHealthNo);


        JLabel jlblSchoolNumber = new JLabel ("Select school number:");
        jlblSchoolNumber.setForeground(Color.black);
        jcmbbxSchoolNumber = new JComboBox();
        jcmbbxSchoolNumber.addMouseListener(this);
        if(schoolNumberS.equals("") || schoolNumberS.equals("700"))
            getTableData("Select distinct spschool from sponsor order by spschool", "spschool", jcmbbxSchoolNumber);
        else
            jcmbbxSchoolNumber.addItem(schoolNumberS);
        setComboBox2(schoolNumber, jcmbbxSchoolNumber);

        JLabel jlblAsOfDate = new JLabel ("Select as of date:");
        jlblAsOfDate.setForeground(Color.black);

        jtxtfldAsOfDate = new JTextField();
        jtxtfldAsOfDate.addMouseListener(this);
        jtxtfldAsOfDate.setText(getCurrentDate());
        JPanel jpnle = new JPanel(new GridLayout(1,2) );
	jpnle.setBackground(bgColor);
	jpnle.add(jlblAsOfDate);
	jpnle.add(jtxtfldAsOfDate);


        JPanel jpnld = new JPanel(new GridLayout(1,2) );
	jpnld.setBackground(bgColor);
	jpnld.add(jlblSchoolNumber);
	jpnld.add(jcmbbxSchoolNumber);

        JPanel jpnlc = new JPanel();
        JButton okB = new JButton("OK");
        loadSetup();
        okB.addActionListener(new ActionListener()
        {
             public void actionPerformed(ActionEvent e)
             {
                okB_SetupactionPerformed(e);
                SetupDialog.setModal(false);

             }
          });

        jpnlc.setBackground(bgColor);
        jpnlc.add(okB);


        jpnlSetupCenter.add(jpnla);
        jpnlSetupCenter.add(jpnlb);
        jpnlSetupCenter.add(jpnld);
        jpnlSetupCenter.add(jpnlf);
        jpnlSetupCenter.add(jpnle);
        jpnlSetupCenter.add(jpnlg);
        jpnlSetupCenter.add(jpnlh);
        jpnlSetupCenter.add(jpnlc);
        jpnlSetup.add(jpnlSetupCenter, BorderLayout.CENTER);
        SetupDialog.getContentPane().add(jpnlSetup);


          SetupDialog.addWindowListener(new WindowAdapter()
          {
             public void windowFirst(WindowEvent evt)
             {
                SetupDialog.setModal(false);
             }
          });


          SetupDialog.setLocation((ScreenWidth/2) - (int)FrameWidth/2 ,
                                         (ScreenHeight/2) - (int)FrameHeight/2);


          SetupDialog.setVisible(true);

        String testSQL;
        testSQL = "select seesypfreqd1 from specialed limit 1";
        ResultSet testRs = null;
        try
        {
            testRs = dlink.executeQuery(testSQL, false);
            testRs.close();
            testRs = null;
        }
         catch(SQLException e)
        {
            System.out.println(e.getMessage());
            if(e.getMessage().indexOf("seesypfreqd1") >= 0)
            {
                try
                {
                    dlink.execute("alter table specialed add column seesypfreqd1 INT", false);
                    dlink.execute("alter table specialed add column seesypfreqd2 INT", false);
                    dlink.execute("alter table specialed add column seesypfreqd3 INT", false);
                    dlink.execute("alter table specialed add column seesypfreqd4 INT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqd5 INT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqd6 INT", false) ;

                    dlink.execute("alter table specialed add column seesypfreqm1 FLOAT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqm2 FLOAT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqm3 FLOAT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqm4 FLOAT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqm5 FLOAT", false) ;
                    dlink.execute("alter table specialed add column seesypfreqm6 FLOAT", false) ;
                }
                catch(SQLException sqle)
                {
                      sqle.printStackTrace();
                      JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add esyp days and minutes into specialed" ,"Error" ,JOptionPane.ERROR_MESSAGE);
                }
            }
            else
                System.out.println(e.getMessage());
        }
        testSQL = "select seuserfield11 from specialed limit 1";
        testRs = null;
        try
        {
            testRs = dlink.executeQuery(testSQL, false);
            testRs.close();
            testRs = null;
        }
         catch(SQLException e)
        {
            System.out.println(e.getMessage());
            if(e.getMessage().indexOf("seuserfield11") >= 0)
            {
                try
                {
                    dlink.execute("alter table specialed add column seuserfield11 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield12 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield13 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield14 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield15 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield16 CHAR(2)", false) ;
                    dlink.execute("alter table specialed add column seuserfield17 CHAR(2)", false);
                    dlink.execute("alter table specialed add column seuserfield18 CHAR(2)", false);
                    dlink.execute("alter table specialed add column seuserfield19 CHAR(2)", false);
                    dlink.execute("alter table specialed add column seuserfield20 CHAR(2)", false);

                }
                catch(SQLException sqle)
                {
                  sqle.printStackTrace();
                  JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add more userfields into specialed" ,"Error" ,JOptionPane.ERROR_MESSAGE);
                }
            }
            else
                System.out.println(e.getMessage());
        }
        testSQL = "select sescreenassttechdate from specialed limit 1";
        testRs = null;
        try
        {
            testRs = dlink.executeQuery(testSQL, false);
            testRs.close();
            testRs = null;
        }
         catch(SQLException e)
        {
            System.out.println(e.getMessage());
            if(e.getMessage().indexOf("sescreenassttechdate") >= 0)
            {
                try
                {
                    dlink.execute("alter table specialed add column sescreenassttechrescode CHAR(1)", false) ;
                    dlink.execute("alter table specialed add column sescreenassttechdate DATE", false);
                   }
                catch(SQLException sqle)
                {
                      sqle.printStackTrace();
                      JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add esyp days and minutes into specialed" ,"Error" ,JOptionPane.ERROR_MESSAGE);
                }
            }
            else
                System.out.println(e.getMessage());
        }

    testSQL = "select seihpdate from specialed limit 1";
    testRs = null;
    try
    {
        testRs = dlink.executeQuery(testSQL, false);
        testRs.close();
        testRs = null;
    }
     catch(SQLException e)
    {
        System.out.println(e.getMessage());
        if(e.getMessage().indexOf("seihpdate") >= 0)
        {
            try
            {
                dlink.execute("alter table specialed add column seihpdate DATE", false);
                dlink.execute("alter table specialed add column sebehaviordate DATE", false);
               }
            catch(SQLException sqle)
            {
                  sqle.printStackTrace();
                  JOptionPane.showMessageDialog(null,"Error " + sqle + " while trying to add esyp days and minutes into specialed" ,"Error" ,JOptionPane.ERROR_MESSAGE);
            }
        }
        else
            System.out.println(e.getMessage());
    }

    }

    public void getTableData(String query, String element, JComboBox box1)
    {
        try
        {
            rs = dlink.executeQuery(query, false);

            while(rs.next())
            {
                String str = rs.getString(element);
                if (str != null)
                {
                     str = str.trim();
                     if (str.length() > 0)
                        box1.addItem(str);
                 }
            }
        }
        catch(SQLException e)
        {
            for(SQLException ex = e; ex != null; ex = ex.getNextException())
            {
                 String message = "SQL Exception: " +  ex.getMessage();
               ps.println(message);
                JOptionPane.showMessageDialog(null,message ,"Error" ,JOptionPane.ERROR_MESSAGE);
              }
        }
    }

    // Steps through the combo box items and returns the index of the
    // first item whose text before its first space equals sval, or -1
    // if none matches.  Items without a space never match.
    private int setComboBox2(String sval, JComboBox boxname)
    {
       if(sval == null)
            return -1;

       int num = boxname.getItemCount();
       int slen = 0;

       for (int i = 0; i < num; i++)
       {
           boxname.setSelectedIndex(i);
           Object o = boxname.getSelectedItem(); //get combo item at index i


            String s = o.toString();
            if(s != null)
            {
                s = s.trim();
                slen = s.length();
                int sidx = s.indexOf(" ");
                if(sidx != -1)
                {
                    int  numCharsValue = sidx;
                    if(slen >  numCharsValue)
                    {
                        String sub = s.substring( 0,  numCharsValue);
                        if(sub.equals(sval))
                            return i;
                    }
                }
            }
       }

       return -1;
    } //setComboBox2

    private void okB_SetupactionPerformed (ActionEvent e)
    {

        SetupDialog.setVisible(false);

        ASOFDATE = jtxtfldAsOfDate.getText().toString();
        System.out.println(asofdateD + ", " + ASOFDATE);
        try
        {
             ASOFDATE = checkDateStr(ASOFDATE);
            java.util.Date ndate = displayf.parse(ASOFDATE);
            ASOFDATE = pgf.format(ndate);
            asofdateD = pgf.parse(ASOFDATE);
            System.out.println(asofdateD + ", " + ASOFDATE);
        }
        catch(ParseException pe)
        {
           String message = "Parse Exception: (bad date)=" + asofdateD + " " + pe.getMessage();
           JOptionPane.showMessageDialog(null,message ,"Error" ,JOptionPane.ERROR_MESSAGE);
        }


        year = (String)jcmbbxSchoolYear.getSelectedItem();
        if (year != null)
            year = year.trim();
            schoolyear = year;

        schoolNumber = (String)jcmbbxSchoolNumber.getSelectedItem();

        if (schoolNumber != null)
            schoolNumber = schoolNumber.trim();

        schooldist = (String)jcmbbxSchoolDist.getSelectedItem();

        if(multidistrict)   //more than one district selection is possible
        {
             if((schooldist.equals("ALL")))
             {
                  System.out.println("all selected");
                  singledistselect = false;
                  sedistOption = "";
                  stdistOption = "";
                  distTitle  = "Dist: ALL ";
              }
             else
             {
                  sedistOption = " And sedistrict = '" + schooldist + "' ";
                  stdistOption = " And stdistrict = '" + schooldist + "' ";
                  distTitle  = " Dist: " + schooldist  + " ";
                  singledistselect = true;
              }
        }
        else
        {
              sedistOption = "";
              stdistOption = "";
              distTitle  = "";

        }
         presentDatabaseS = (String)jcmbbxDatabase.getSelectedItem();
         getDatabase();

         if(jrdbtnEmployee.isSelected())
         {
             empDatabase = true;
             perDatabase = false;
         }
         else
         {
             empDatabase = false;
             perDatabase = true;
         }

        if(jHealthYes.isSelected())
        {
            // create stmtHealth and the miscHealthStats object
            DisplayMessage dm = new DisplayMessage("Gathering list of Health Students...please wait.");

            try
            {
            if (con == null)
            {
              String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
              showMessage(message);
              ps.println(message);
            }
            stmtHealth = conHealth.createStatement();


            mhs = new miscHealthStats(stmtHealth);


            dm.dispose();

            }
            catch(Exception errore)
            {
                errore.printStackTrace();

            }
        }

        startProgram2 = null;
        startProgram2 = new Thread()
        {
            public void run()
            {
                saveSetup();
                getSchoolName();
                getSchInits();
                getSchools();
                getDistrict();
                getFirstDayofSchool();
                makeEmployeeList();
            }
        };
        startProgram2.start();
       
         try
         {
            seAuditCheck audit = new seAuditCheck(year, schooldist, studentf.this);
            audit.observable().addObserver(studentf.this);

         }
         catch(Exception ex)
         {
                System.out.println("Exception in studentf.okB_SetupactionPerformed(), calling seAuditCheck: " + ex);
         }


        String options = "";
        if(schoolNumber.equals("700"))
        {
            options = " WHERE sedistrict = '" + schooldist + "' AND sedatabase = '" + presentDatabaseS + "' ";
        }
        else
        {
            options = " WHERE seschool = '" + schoolNumber + "' "  + sedistOption + " AND sedatabase = '" + presentDatabaseS + "' ";
        }
        sequery = "Select sesidno, selname, sefname, semidname, sesuffix, sestateidnum, serefernum, recnum FROM specialed " + options +
            " ORDER BY selname, sefname, semidname, serefernum desc";
        exQuery(sequery);

    }

    public void getSchoolName()
    {
        String strdistrict = "";
       System.out.println("schoolNumber, schooldist " + schoolNumber + ", " + schooldist);
        if(multidistrict && !singledistselect)
         {
                strdistrict = "";
         }
        else
        {
                strdistrict = " AND spdistrict = '" + schooldist + "' ";
        }
        String schquery =  "SELECT spname from sponsor where spyear='" + year + "' AND spschool='" + schoolNumber+ "' " + strdistrict + " ORDER BY recnum";

        try {


          rsSetup = null;
           System.out.println(schquery);
          exQuerySetup(schquery);


          rsSetup.first();
          if(rsSetup == null)
          {
             String message = "The table 'sponsor' is empty. It provides the school name.\n Notify database administrator and continue with program.";
             showMessage(message);
             ps.println(message);
             return;
          }
          rsSetup.beforeFirst();
          if(!rsSetup.next())
          {
             String message = "Could not find school name in table 'sponsor' where year is " + year + " and school number is " + schoolNumber + " " + strdistrict + " " +
                "\n Notify database administrator and continue with program.";
             showMessage(message);
             ps.println(message);
             return;
          }
          rsSetup.last();
          schoolName = rsSetup.getString("spname");

    } catch (SQLException e) {
          for ( SQLException ex = e; ex != null; ex = ex.getNextException () )
          {
             String message = "SQL Exception: " +  ex.getMessage ();
             showMessage(message);
             ps.println(message);
          }
          ps.close();
       }
    }

    private void getSchInits()
    {
        String strdistrict = "";
        if(multidistrict && !singledistselect)
        {
                strdistrict = "";
        }
        else
        {
                strdistrict = " AND spdistrict = '" + schooldist + "' ";
        }
        String schquery =  "SELECT spschool, spname from sponsor where spyear='" + year + "' " + strdistrict + "  ORDER BY spschool";

        try {
               rsSetup = null;
               exQuerySetup(schquery);
               if(rsSetup == null)
              {
                 String message = "Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program.";
                 showMessage(message);
                 ps.println(message);
                 return;
              }
              rsSetup.beforeFirst();
              if(!rsSetup.next())
              {
                 String message = "The table 'sponsor' is empty. It provides the school names.\nNotify database administrator and continue with program.";
                 showMessage(message);
                 ps.println(message);
                 return;
              }
              schInit = new HashMap();
              rsSetup.first();
              do
              {
                 String num = rsSetup.getString("spschool");
                 if(num != null)
                    num = num.trim();
                 String name = rsSetup.getString("spname");
                 String inits = "";
                 if(name != null)
                 {
                    name = name.trim();
                    int len = name.length();
                    if(len > 3)
                    {
                         inits = name.substring(0, 1);

                         int sindex = name.indexOf(" ");
                          if(sindex != -1)
                         {
                             name = name.substring(sindex + 1);
                             name = name.trim();
                             len = name.length();
                             if(len > 1)
                             {
                                     inits += name.substring(0,1);
                                     sindex = name.indexOf(" ");
                                     if(sindex != -1)
                                     {
                                       name = name.substring(sindex + 1);
                                       name = name.trim();
                                       inits +=  name.substring(0,1);
                                     }
                                     else inits += " ";              //just a two word name, so just got two characters
                             }
                         }

                    }
                    else
                    {
                       inits += name.substring(Math.min(1, len), len);

                    }
                 }
                 schInit.put(num, inits);
              }while(rsSetup.next());

    } catch (SQLException e) {
        for ( SQLException ex = e; ex != null; ex = ex.getNextException () )
          {
             String message = "SQL Exception: " +  ex.getMessage ();
             showMessage(message);
             ps.println(message);
          }
    }
    }

	private JDialog processDialog = null;

	private JPanel processPanel;

	private JPanel processPanel2;

	private JLabel processLabel;

	private JProgressBar pbar;

//***************************************************************************
	/** saves the student table setup to a text file
	*/

	private void saveSetup()
	{
		FileWriter fw = null;
		BufferedWriter bw = null;
		String textFile = "txt/studentf.txt";
		String tempSave = "";
		boolean bb = false;

		try {
				fw = new FileWriter(textFile);
				bw = new BufferedWriter(fw);
				bw.newLine();
				tempSave = jcmbbxSchoolYear.getSelectedItem().toString();
				bw.write(tempSave);
				bw.newLine();
				tempSave = jcmbbxSchoolDist.getSelectedItem().toString();
				bw.write(tempSave);
				bw.newLine();
				tempSave = jcmbbxSchoolNumber.getSelectedItem().toString();
				bw.write(tempSave);
				bw.newLine();
				tempSave = jcmbbxDatabase.getSelectedItem().toString();
				bw.write(tempSave);
				bw.newLine();
				bb = jrdbtnEmployee.isSelected();
				tempSave = bb + "";
				bw.write(tempSave);
				bw.newLine();
				bb = jHealthYes.isSelected();
				tempSave = bb + "";
				bw.write(tempSave);
				bw.newLine();

				bw.flush();
		} catch(IOException ioe) {
			String message = "Cannot create file, IO Error";
			javax.swing.JOptionPane.showMessageDialog(this, message, "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
			return;
		} finally {
			try {
					if(fw != null) {
						fw.close();
						fw = null;
					}
					if(bw != null) {
						bw.close();
						bw = null;
					}
					textFile = null;
				} catch(IOException ioe) {}
		}
	}

	private void loadSetup()
	{
		FileReader fr = null;
		BufferedReader br = null;
		String textFile = "txt/studentf.txt";

		try {
				fr = new FileReader(textFile);
				br = new BufferedReader(fr);
				String tempSchool = "";
				String tempDistrict = "";
				String tempYear = "";
				String tempDatabase = "";
				String tempEmp = "";
				String tempHeal = "";

				try {       //  do not change order of saved variables
					tempYear = br.readLine();
					tempYear = br.readLine();
					tempDistrict = br.readLine();
					tempSchool = br.readLine();
					tempDatabase = br.readLine();
					tempEmp = br.readLine();
					tempHeal = br.readLine();
				    if(tempYear == null) tempYear = "";
					if(tempDistrict == null) tempDistrict = "";
					if(tempSchool == null) tempSchool = "";
					if(tempDatabase == null) tempDatabase = "";
					if(tempEmp == null) tempEmp = "";
					if(tempHeal == null) tempHeal = "";
				} catch(Exception exc) {
					System.out.println(exc.getMessage());
				}
				if(!tempYear.equals("")) jcmbbxSchoolYear.setSelectedItem(tempYear);
				if(!tempDistrict.equals("")) jcmbbxSchoolDist.setSelectedItem(tempDistrict);
				if(!tempSchool.equals("")) jcmbbxSchoolNumber.setSelectedItem(tempSchool);
				if(!tempDatabase.equals("")) jcmbbxDatabase.setSelectedItem(tempDatabase);
				if(tempEmp.equals("")||tempEmp.equals("true")){
					jrdbtnEmployee.setSelected(true);
					jrdbtnPersonel.setSelected(false);
				}
				else{
					jrdbtnEmployee.setSelected(false);
					jrdbtnPersonel.setSelected(true);
				}
				if(tempHeal.equals("")||tempHeal.equals("false")){
					jHealthNo.setSelected(true);
					jHealthYes.setSelected(false);
				}
				else{
					jHealthNo.setSelected(false);
					jHealthYes.setSelected(true);
				}
		} catch(FileNotFoundException fnfe) {
				// no file
				return;
		} catch(IOException ioe) {
		} finally {
			try {
					if(fr != null) {
						fr.close();
						fr = null;
					}
					if(br != null) {
						br.close();
						br = null;
					}
					textFile = null;
				} catch(IOException ioe) {}
		}
	}

	/** create dialog for processing status messages
	*/
	private void showProcessingMsg()
	{
	    processDialog = new JDialog(studentf.this, "Updating SSNs", false);
	    Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new java.awt.BorderLayout());

   		processDialog.setSize(300,100);
		Dimension frmSize = this.getSize();

		javax.swing.JPanel mainPanel = new javax.swing.JPanel(new java.awt.BorderLayout());
		tempCon.add(mainPanel, java.awt.BorderLayout.CENTER);

		processPanel = new javax.swing.JPanel(new java.awt.GridLayout(2,1));

		processPanel2 = new javax.swing.JPanel(new java.awt.GridLayout(1,4));

		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(600);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);

		mainPanel.add(processPanel, java.awt.BorderLayout.CENTER);

		processDialog.setResizable(false);
   		processDialog.setBounds(ScreenWidth - 300, ScreenHeight - 100, 400,100);
		processDialog.setLocation((int)(frmSize.getWidth()-300)/2, (int)(frmSize.getHeight()-100)/2);

   		// make sure user can't close the frame manually
        this.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);

		processDialog.setVisible(true);
		processDialog.show();
	}

//***************************************************************************
	/** shows a permission denied message when Permit is NA or RO,
	 *  otherwise sets Permit to RW
	 */
	private void CheckSecurity()
	{
		if(Permit.equals("NA"))
		{
			final JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new java.awt.GridLayout(1,1));
			tempCon.setBackground(java.awt.Color.lightGray);

			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
			tempCon.add(WarningMessage);

			messWindow.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing (java.awt.event.WindowEvent we)
				{
					messWindow.dispose();
				}
			});

			messWindow.setBounds(150,250,500,50);
			messWindow.show();
		}
		else if(Permit.equals("RO"))
		{
			final JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new java.awt.GridLayout(1,1));
			tempCon.setBackground(java.awt.Color.lightGray);

			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
			tempCon.add(WarningMessage);

			messWindow.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing (java.awt.event.WindowEvent we)
				{
					messWindow.dispose();
				}
			});

			messWindow.setBounds(150,250,500,50);
			messWindow.show();
		}
		else
			Permit = "RW";
	}

//***************************************************************************
	public static void main(String[] args){
		Master m = null; // this is to allow running from command line for testing it will never be populated from there
		String p = null;
		String sNum = null;
		String sDist = null;

		studentf st = new studentf(m, p, sNum, sDist);
		st.show();
	}

	public String getVersion()
	{
		return version;
	}

	private int referralNum=1;
}
