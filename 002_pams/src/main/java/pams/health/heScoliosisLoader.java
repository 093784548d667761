package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.stButton;

import resource.ResourceManager;

public class heScoliosisLoader extends JFrame{
	private ResourceManager rm = new ResourceManager();
	public String VERSION = "10.07.11";
	private final String SOURCE = "heScoliosisLoader";
	private miscPreferences Preference;
	private Color panelbg = new Color(102, 153, 153), butter = new Color(250, 251, 206), white = new Color(255, 255, 255), lgtyellow = new Color(250, 251, 206), aqua = new Color(204, 255, 255), peach = new Color(255, 204, 153), lgtgreen = new Color(204, 255, 204), lgtpink = new Color(255, 204, 204);
	private Color[] COLORS;
	private JDialog SETUPBOX, INFOBOX, USERDIALOG, popupDialog;
	private String YEAR, SCHOOL, DISTRICT, ORDERBY, SCHOOLNAME, SELECT, NURSE, TYPEORDER, UPDATE, TITLE = "UPDATE SCOLIOSIS SCREENINGS", NURSES;
	private String SELECTstu, SELECTvis, SELECThea, SELECTsched, sGradeF, sGradeT, sType, sPeriod, sSchool, sDate;
	private int whereX, whereY;
	private JScrollPane tableScroll;
	private int CURRENTROW = 0, CURRENTCOLUMN = 0;
	private int nQType = 0, nSize = 0;
	private int[] nSortType;
	
	/**
	 * Screening date starts as the moment the loader is created.
	 */
	private Date SCREENINGDATE = new Date();					//default is today
	/**
	 * The two formats convert the same date between the on-screen MM/dd/yyyy form and the database
	 * yyyy-MM-dd form, e.g. 03/04/2011 becomes 2011-03-04. SimpleDateFormat is not thread-safe, so
	 * these shared instances belong on one thread.
	 */
	public SimpleDateFormat displayDate = new SimpleDateFormat("MM/dd/yyyy"); //display version
	public SimpleDateFormat dataBaseDate = new SimpleDateFormat("yyyy-MM-dd"); //java.sql.Date version
	
	private Vector GRADEVECTOR, HEADERVECTOR = new Vector(), WIDTHS = new Vector(), TIPS = new Vector(), vColor = new Vector(), vTypes = new Vector(1, 1), vSIDNO = new Vector(1, 1);
	private Vector vSTU = new Vector(1, 1), vVIS = new Vector(1, 1), vHEA = new Vector(1, 1), vSCHED = new Vector(1, 1); 
	private String[] sSIDNO;
	private String[][] sStuData;
	private Object[][] oData;
	private Vector vecData;
	
	private boolean letters = false;
	private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	private JTable masterTable;
	private TableSorter listSorter;
	Toolkit tk = Toolkit.getDefaultToolkit();
	JTextField setupDateJTF, userJTF;
	PAMSComboBox orderByPCB, yearPCB, districtPCB, schoolPCB, typeOrderPCB, pcbNurses, pcbGradeFrom, pcbGradeTo;
	JLabel orderByLabel, processLabel;
	JCheckBox lettersJCB, telephoneJCB, blankJCB;
	stButton cancelButton, okayButton, printButton, setupButton, quitButton, postButton, helpButton, termsButton, userCancelButton, userOkayButton, defaultButton, deleteButton;
	private boolean hasKP = false;
	private String schoolNumberS = "", schoolDistrictS = "", Permit = "", userLogin = "NOLOGIN";	
	private String SELECTEDGRADES = "", valueString = "";
	private Master master, MASTER;
	private PCLDataLink dLink = null; 
	private Statement stmt;
    private ResultSet rs;
    private Container tempCon;
    private JDialog processDialog = null;
    private JPanel processPanel, processPanel2;
    private JProgressBar pbar;
    private KeyWatcher kw = new KeyWatcher();
    private manualReader mr = new manualReader();
    /**
     * The pick-list dialogs are non-modal and owned by this frame, so they close with it.
     */
    private JDialog jdPF = new JDialog(this, "Pass - Fail", false);
	private JList jlPF;
	private JPanel jpPF = new JPanel();
	final Vector vPF = new Vector(1, 1);
    private JDialog jdYesNo = new JDialog(this, "Yes - No", false);
	private JList jlYesNo;
	private JPanel jpYesNo = new JPanel();
	final Vector vYesNo = new Vector(1, 1);
	private JDialog jdScreen = new JDialog(this, "Yes - No", false);
	private JList jlScreen;
	private JPanel jpScreen = new JPanel();
	final Vector vScreen = new Vector(1, 1);
	private JDialog jdAcu = new JDialog(this, "Vision Acuity", false);
	private JList jlAcu;
	private JPanel jpAcu = new JPanel();
	final Vector vAcu = new Vector(1, 1);
	private JDialog jdMus = new JDialog(this, "Muscle Balance", false);
	private JList jlMus;
	private JPanel jpMus = new JPanel();
	final Vector vMus = new Vector(1, 1);
	private JDialog jdScr = new JDialog(this, "Screening Tools", false);
	private JList jlScr;
	private JPanel jpScr = new JPanel();
	final Vector vScr = new Vector(1, 1);
	private JDialog jdHear = new JDialog(this, "Hearing Results", false);
	private JList jlHear;
	private JPanel jpHear = new JPanel();
	final Vector vHear = new Vector(1, 1);
	private JDialog jdNurse = new JDialog(this, "Hearing Results", false);
	private JList jlNurse;
	private JPanel jpNurse = new JPanel();
	final Vector vNurse = new Vector(1, 1);
	public discUtil du;
	private boolean LETTERS = false, TELEPHONE = false;
	
	public heScoliosisLoader(String year, String district, String school, String schoolName, Master m)
	{
		master = m;
		du = new discUtil(m);
		// Access setup differs by mode: when master.pk is "Y", secadd supplies the permit, school,
		// district and login; otherwise they come from getSchool and the permit is fixed at "RW".
		if(master.pk.equalsIgnoreCase("Y"))
        {
			hasKP = true;
	        secadd thisAdd = new secadd(master, "Health", TITLE);
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			userLogin = thisAdd.login;
			
			// A permit of "NA" stops construction here, so Preference, YEAR and the other fields
			// stay unset and none of the windows are built.
			if(Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
		        Container tempCon = messWindow.getContentPane();
		        tempCon.setLayout(new GridLayout(1, 1));
		        tempCon.setBackground(Color.lightGray);;
		        messWindow.setBounds(150, 250, 500, 50);
		        messWindow.show();
			    // Returning from the constructor still leaves this frame object in existence, but
			    // it is never given content or shown by this code.
			    return;
			}
        }
		else
		{
			//We don't have a Key Program.  Get these values manually
			getSchool gs = new getSchool();
	    	schoolNumberS = gs.getSchoolNum();
	    	schoolDistrictS = gs.getDistNum();
	    	Permit = "RW";
		}
		
		// Preferences are keyed by district, school, login and SOURCE, so all four must be settled
		// before this line.
		Preference = new miscPreferences(schoolDistrictS, schoolNumberS, userLogin, SOURCE, Master.getConnection());
		YEAR = year;
    	DISTRICT = district;
    	SCHOOL = school;
    	SCHOOLNAME = schoolName;
    	// Default sort and teacher filter, used until the setup dialog changes them.
    	ORDERBY = "HOMEROOM";
    	TYPEORDER = "ALL TEACHERS";
		setTitle(TITLE + "     " + SOURCE + "  " + VERSION);
		// Order matters: the popups built by buildPopup come before buildThis, and the setup
		// dialog is built last, after the main frame exists.
		execMedicaidTest();
		addWindowListener();
		buildPopup();
		buildThis(true);
		buildSetup();
	}
	
	/**
	 * Disposes every dialog that was created and then the frame, and closes the open result set. A
	 * SQLException on close is only printed, so shutdown still finishes.
	 */
	private void closeAll()
	{
		if(SETUPBOX != null)
			SETUPBOX.dispose();
		if(INFOBOX != null)
			INFOBOX.dispose();
		if(USERDIALOG != null)
			USERDIALOG.dispose();
		// this is never null inside an instance method, so the frame is always disposed.
		if(this != null)
			this.dispose();
		// Only the result set is closed here; stmt is left as it is.
		if(rs != null)
		{ 
			try{ rs.close(); } catch(SQLException sqle){ System.out.println("In closeAll() of " + SOURCE + ": " + sqle); } 
		}
	}

}
