package pams.sped;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.SingleRowTabbedPane;
import pams.misc.seFrameLoader;

/**
 * General student record screen.
 *
 */

public class studentf extends javax.swing.JFrame implements java.awt.event.ItemListener, java.awt.event.MouseListener, java.util.Observer {

	// screen size variables
	private int ScreenWidth = 0;
	private int ScreenHeight = 0;

	private String Permit;  		// Permission for the table

	private JComboBox jcmbbxSchoolYear;
	private JComboBox jcmbbxSchoolDist;
	private JComboBox jcmbbxSchoolNumber;
	private JComboBox jcmbbxDatabase;

	private JDialog processDialog = null;
	private JPanel processPanel;
	private JPanel processPanel2;
	private JLabel processLabel;
	private JProgressBar pbar;

	private JRadioButton jrdbtnEmployee;
	private JRadioButton jrdbtnPersonel;

	private JRadioButton jHealthYes = new JRadioButton("Yes Health Installed");
	private JRadioButton jHealthNo = new JRadioButton("No Health Not Installed");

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

	// color variables
	private Color green=new Color(102,153,153);
	private Color blue=new Color(39,150,177);
	private Color YELLOW=new Color(240,247,193);
	private Color lightRed=new Color(255,153,153);
	private Color lgtgreen=new Color(204,255,204);

	private Connection con;
	DataLink dlink = null;
	private Connection conHealth;
	DataLink chdlink = null;
	private Statement stmtHealth;
	private java.sql.Date firstDayOfSch;

	private java.util.Date today;
	private java.util.Date asofD;
	private HashMap ttext = null; // text fields
	private HashMap tboxes = null; // combo boxes
	private HashMap tlists = null; // list boxes
	private int referralNum=1;

	private int nextRefnum;
	private ResultSet rsID;
	private ResultSet rsSetup;
	private ResultSet rs2;
	private ResultSet rs;

	private HashMap employees;

	private boolean needResultSet = true;
	private boolean placeHolder = false;
	private boolean clearBox = false;
	private boolean noMaster = false;
	private boolean noCurrYearMaster = false;
	private boolean searchflag = false;

	private Master master;

	private boolean justSaved = false;

	private String asofDateFile = "spedtxt/asofdate.txt";
	private String fullName = "";
	private String nextSidno;
	private String sequery;
	private String year = "";
	private String schoolnumber;
	private String schoolyear = "";
	private String state;
	private String sponsorCode;
	private String bookmark = null;
	private String version = "Version 1.1.89   25 July 05 ABC";
	private String schoolInfo;
	private String searchStr = "";
	private String beforeRec = "";

	private newStu newstu;
	private boolean newStuFlag = false;

	public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

	private seFrameLoader boxLoader;

	// ---------------------list models---------------------
	private DefaultListModel lstmdlOtherRequestReasons;
	private DefaultListModel lstmdlEntitlements;
	private DefaultListModel lstmdlExtensionReason;
	private DefaultListModel lstmdlSecondaryExceptions;
	private DefaultListModel lstmdlMedicalImpairments;
	private DefaultListModel lstmdlIEParticipants;
	private DefaultListModel lstmdlIEPServices;
	private DefaultListModel lstmdlTesting;
	private DefaultListModel lstmdlIEPParticipants;
	private DefaultListModel lstmdlSEExitStatus;
	private DefaultListModel lstmdlESYPEligibility;
	private DefaultListModel lstmdlESYPAddSettings;

	private int reqReasons[];

	private EditList el;
	private Object[] fieldNames;
	private String race[][];
	private String language[][];
	private String relation[][];
	private String grade[][];
	private String manuals[][];
	public String stuElem;
	private String defLang = null;
	private String[] schlist;
	private String[] raceChoice;
	private String[] homeLangChoice;
	private String[] entryCodes;
	private String[] leaveCodes;
	private String[] releaseCodes;
	private String[] schoolJurisChoice;
	private String[] resParishChoice;
	private String[] parTitleChoice;
	private String[] parRelChoice;
	private String[] parParishChoice;

	private Cursor defc=new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitc=new Cursor(Cursor.WAIT_CURSOR);

	private PrintStream ps;

	// menu items
	private javax.swing.JMenu jmnuPrint = new javax.swing.JMenu();
	private javax.swing.JMenuItem jmnuitmPrintAllTabs = new javax.swing.JMenuItem();
	private javax.swing.JMenuItem jmnuitmPrintDemo = new javax.swing.JMenuItem();
	private javax.swing.JMenuItem jmnuitmPrintSEAddress = new javax.swing.JMenuItem();
	private javax.swing.JMenuItem jmnuitmPrintRefEval = new javax.swing.JMenuItem();
	private javax.swing.JMenuItem jmnuitmPrintIEP = new javax.swing.JMenuItem();
	private javax.swing.JMenuItem jmnuitmPrintSupServ = new javax.swing.JMenuItem();
	private javax.swing.JMenuItem jmnuitmPrintESYP = new javax.swing.JMenuItem();
	private javax.swing.JMenuItem jmnuitmPrintUserFlds = new javax.swing.JMenuItem();

	private ActionListener actionPrintAllTabs;
	private ActionListener actionPrintDemo;
	private ActionListener actionPrintSEAddress;
	private ActionListener actionPrintRefEval;
	private ActionListener actionPrintIEP;
	private ActionListener actionPrintSupServ;
	private ActionListener actionPrintESYP;
	private ActionListener actionPrintUserFlds;

	private JMenuBar jMenuBar1 = new JMenuBar();
	private JMenu jmnuDatabase = new JMenu();
	private JMenuItem jmnuitm2Databases[];
	private javax.swing.JSeparator jSeparator1 = new javax.swing.JSeparator();
	private javax.swing.JMenuItem jmnuitmCreateAsOfDate = new javax.swing.JMenuItem();
	private JMenu jmnuitmDeleteAsOfDate = new javax.swing.JMenu();
	private javax.swing.JPanel jpnlTimer = new javax.swing.JPanel();
	private javax.swing.JMenu jmnuHelp = new javax.swing.JMenu();
	private javax.swing.JMenuItem jmnuitmHelp = new javax.swing.JMenuItem();

	private SingleRowTabbedPane jtbdpnStudentInfo;

	private JPanel jpnlHeader;

	private JLabel jlblRenote;
	private JLabel jlblEval;
	private JLabel jlblIep;

	private JPanel jpnlDemo;

	// pnl name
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

	private JRadioButton jrdbtnMale;
	private JRadioButton jrdbtnFemale;
	private JLabel jlblStateIDNum;
	private JTextField jtxtfldStateIDNum;

	private JLabel jlblRace;
	private JTextField jtxtfldRace;
	private JLabel jlblRevStateIDNum;
	private JTextField jtxtfldRevStateIDNum;

	private JLabel jlblHomeLanguage;
	private JTextField jtxtfldHomeLanguage;
	private JLabel jlblLocalIDNum;
	private JTextField jtxtfldLocalID;

	private JLabel jlblHomeSchool;
	private JTextField jtxtfldHomeSchool;
	private JLabel jlblSchoolJurisdiction;
	private JTextField jtxtfldSchoolJurisdiction;

	private JLabel jlblResidenceParish;
	private JTextField jtxtfldResidenceParish;

	// pnl birth
	private JPanel jPanel2;
	private JPanel jpnlBirth;
	private JLabel jlblBirthDate;
	private JTextField jtxtfldBirthDate;
	private JLabel jlblBirthCity;
	private JTextField jtxtfldBirthCity;
	private JLabel jlblBirthCertificate;
	private JTextField jtxtfldBirthCertificate;
	private JLabel jlblBirthCounty;
	private JTextField jtxtfldBirthCounty;
	private JLabel jlblBirthCertVerifier;
	private JTextField jtxtfldBirthCertVerifier;
	private JLabel jlblBirthState;
	private JTextField jtxtfldBirthState;

	private JPanel jpnlEntryLeave;
	private JLabel jlblEntryDate;
	private JTextField jtxtfldEntryDate;
	private JLabel jlblEntryCode;
	private JTextField jtxtfldEntryCode;
	private JLabel jlblLeaveDate;
	private JTextField jtxtfldLeaveDate;
	private JLabel jlblLeaveCode;
	private JTextField jtxtfldLeaveCode;

	private JLabel jlblGrade;
	private JTextField jtxtfldGrade;

	private JLabel jlblStuYear;
	private JTextField jtxtfldStuYear;
	private JLabel jlblLastUpdate;
	private JTextField jtxtfldLastUpdate;

	// transmission pnl
	private JPanel jpnlTransmit;
	private JLabel jlblTranscode;
	private JComboBox jcmbbxTranscode;
	private JLabel jlblSent;
	private JTextField jtxtfldSent;
	private JLabel jlblSaveDate;
	private JTextField jtxtfldSaveDate;
	private JLabel jlblTransDate;
	private JTextField jtxtfldTransDate;
	private JLabel jlblESYPTrans;
	private JTextField jtxtfldESYPTrans;

	private JLabel jlblRecnum;
	private JTextField jtxtfldRecnum;

	private JPanel jpnlStuParent;

	// parent panel
	private JPanel jpnlParent;
	private JLabel jlblParentTitle;
	private JLabel jlblParentLastName;
	private JLabel jlblParentFirstName;
	private JLabel jlblParentMiddleName;
	private JLabel jlblParentSuffix;
	private JTextField jtxtfldParentTitle;
	private JTextField jtxtfldParentLastName;
	private JTextField jtxtfldParentFirstName;
	private JTextField jtxtfldParentMiddleName;
	private JTextField jtxtfldParentSuffix;
	private JLabel jlblParentRelation;
	private JTextField jtxtfldParentRelation;
	private JLabel jlblParentParish;
	private JTextField jtxtfldParentParish;

	private JLabel jlblParentSpace1;
	private JLabel jlblParentHomeAreaCode;
	private JLabel jlblParentHomeNum;
	private JLabel jlblParentWorkAreaCode;
	private JLabel jlblParentWorkNum;
	private JLabel jlblParentSpace2;
	private JTextField jtxtfldParentHomeAreaCode;
	private JTextField jtxtfldParentHomeNum;
	private JTextField jtxtfldParentWorkAreaCode;
	private JTextField jtxtfldParentWorkNum;

	// parent resident pnl
	private JPanel jpnlParentRes;
	private JLabel jlblParentResTitle;
	private JLabel jlblParentResLastName;
	private JLabel jlblParentResFirstName;
	private JLabel jlblParentResMiddleName;
	private JLabel jlblParentResSuffix;
	private JTextField jtxtfldParentResTitle;
	private JTextField jtxtfldParentResLastName;
	private JTextField jtxtfldParentResFirstName;
	private JTextField jtxtfldParentResMiddleName;
	private JTextField jtxtfldParentResSuffix;
	private JLabel jlblParentResRelation;
	private JTextField jtxtfldParentResRelation;

	private JLabel jlblParentResSpace1;
	private JLabel jlblParentResSpace2;
	private JLabel jlblParentResSpace3;

	private JLabel jlblParentResAddress1;
	private JLabel jlblParentResAddress2;
	private JLabel jlblParentResCity;
	private JLabel jlblParentResState;
	private JLabel jlblParentResZip;

	private JTextField jtxtfldParentResAddress1;
	private JTextField jtxtfldParentResAddress2;
	private JTextField jtxtfldParentResCity;
	private JTextField jtxtfldParentResState;
	private JTextField jtxtfldParentResZip;

	private JPanel jpnlAddress;

	// student address panel
	private JPanel jpnlStudentAddress;
	private JPanel jpnlStudentPermAddress;
	private JLabel jlblStudentPermAdd;
	private JTextArea jtxtarStudentPermAdd;
	private JPanel jpnlStudentLocAddress;
	private JLabel jlblStudentLocAdd;
	private JTextArea jtxtarStudentLocAdd;

	// father address panel
	private JPanel jpnlFatherAddress;
	private JLabel jLabel2;
	private JTextArea jtxtarFatherAdd;

	// emergency address panel
	private JPanel jpnlEmergency;
	private JLabel jlblEmergency;
	private JTextArea jtxtarEmergency;

	//parent address panel
	private JPanel jpnlParentAddress;
	private JPanel jpnlParentPermAddress;
	private JLabel jlblParentPermAdd;
	private JTextArea jtxtarParentPermAdd;
	private JPanel jpnlParentLocAddress;
	private JLabel jlblParentLocAdd;
	private JTextArea jtxtarParentLocAdd;

	// mother address panel
	private JPanel jpnlMotherAddress;
	private JLabel jlblMotherAdd;
	private JTextArea jtxtarMotherAdd;

	private JPanel jPanel1;

	// referral pnl
	private JPanel jpnlReferral;

	// referral - initialRequest
	private JPanel jpnlInitalRequest;
	private JLabel jlblGradePlaceRequest;
	private JComboBox jcmbbxGradePlaceRequest;
	private JLabel jlblStudentDomLanguage;
	private JComboBox jcmbbxStudentDomLanguage;
	private JLabel jlblRequestReceiptDate;
	private JTextField jtxtfldRequestReceiptDate;
	private JLabel jlblRequestReason;
	private JComboBox jcmbbxRequestReason1;
	private JLabel jlblRequestSource;
	private JComboBox jcmbbxRequestSource;
	private JLabel jlblSupSupportRequestDate;
	private JTextField jtxtfldSupSupportRequestDate;
	private JLabel jlblOtherRequestReasons;
	private JScrollPane jscrlpnOtherRequestReasons;
	private JList jlstOtherRequestReasons;

	private JLabel jlblPrimSignLang;
	private JComboBox jcmbbxPrimSignLang;
}
