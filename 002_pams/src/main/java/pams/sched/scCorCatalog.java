package pams.sched;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scCourseUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.ui.UIButton;
import PamsCoreLib.misc.miscReadSponsorRecord;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import pams.misc.GetCurrYear;
import pams.misc.secadd;
import pams.misc.showDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JComboBox;
import javax.swing.border.BevelBorder;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.sql.SQLException;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import pams.misc.ExcelAdapter;
import pams.misc.miscLinkBar;
import java.awt.Rectangle;
import javax.swing.DefaultCellEditor;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import pams.grades.grUpdatePDF2Courses;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.resource.reMastEditor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.util.Calendar;
import java.util.TimeZone;
import javax.swing.table.AbstractTableModel;
import pams.misc.MiscFunctions;
import javax.swing.table.TableColumnModel;
import pams.misc.SysFile;
import java.util.HashMap;
import java.awt.Component;
import java.util.Collections;
import javax.swing.table.TableModel;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.ButtonGroup;

public class scCorCatalog extends JFrame {

  DataLink dlink;

  //Used to execute methods from special pcl classes
  //-----------------------------------
  PCLDataLink plink;
  scCourseUtility cutil;

  scHonorCodeSelector shonor = null;

  Passport passport = null;
  scShowField scField = null;
  scShowField scStateCode = null;
  scShowList showList = null;
  scShowQuery thisQuery = null;

  showFinalWeightCopyDial fwdial;
  scStateCourse scstateCourseInst = null;
  
  JCheckBox stateChangeBox = null;
  int StateMarker = 0;

  //date
  GregorianCalendar realDate = null;
  long longtime = 0;
  /**
   * Built with the default pattern and locale; the date and time are shown in whatever format that
   * default gives.
   */
  SimpleDateFormat dateform = new SimpleDateFormat();


  String lognameS = "";
  String logipS = "";
  String schoolNumberS = "";
  String schoolYearS = "";
  String schoolNameS = "";
  String schoolDistrictS = "";
  String stheaderclickedS = "";
  String schoolView = "";

  String dateformat = "";
  String timeformat = "";
  String outtimeS = "";
  String origschoolS = "";
  String origdistrictS = "";

  String copymsgS = "";
  String honorCodesS = "";

  boolean tscrptndxcheckedBool = false;
  boolean schedndxcheckedBool = false;
  boolean debugBool = false;
  boolean wasstatescreenactiveBool = false;
  boolean washelpscreenactiveBool = false;
  boolean stateBox = false;
  boolean stateScreenActive = false;
  boolean setupclickedBool = false;

  //pams formatting vars
  int showfldwidthI = 240;
  int showfldheightI = 120;
  int showfldxposI = 520;
  int showfldyposI = 400;
  int maincenterP_Height = 0;
  int screenWidthI = 0;
  int screenHeightI = 0;
  /**
   * Column widths in pixels: 75 for the state code column and 27 for the record number column.
   */
  int stcodecolWidthI = 75;
  int recnocolWidthI = 27;

  /**
   * This is the tooltip manager shared by the whole application, so any setting changed through it
   * affects every component, not just this frame.
   */
  ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
  

  //Objects to cache widget label and other info into
  //--------------------------------------------------------------
  Vector credV = new Vector(1, 1);
  
  Vector groupsV = new Vector(1, 1);
  Vector districtsV = new Vector(1, 1);
  Vector honorcodesV = new Vector(1, 1);
  Vector gdtypesV = new Vector(1, 1);

  JDialog objfunctDial;
  JDialog copyDial;
  
  ApplicationHelpScreen appHelp;

  sccorCatFinalWgtScreen wscreen;
  
  sccorCatPartScreen partnumScreen;

  UIButton quitB;
  UIButton SaveB;
  UIButton masterB;
  UIButton PrintB;
  UIButton termsB;
  UIButton helpB;
  UIButton refreshB;
  UIButton setupB;
  UIButton pdfB;
  UIButton seltableB;
  UIButton gradeB;
  UIButton copyB;
  UIButton honorB;

  JRadioButton activeonlyRB;

  /**
   * Holds the buttons in 2 rows of 7, which is room for 14. Thirteen UIButton fields are declared,
   * so one cell is spare.
   */
  JPanel buttonPanel = new JPanel( new GridLayout( 2, 7 ) );

  TableColumn column;

  String[] ValueS;

  boolean tblbuiltBool = false;

  JPanel northPanel = new JPanel( new GridLayout( 1, 1 ) );
  JPanel southPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
  JPanel centerPanel = new JPanel( new GridLayout( 1, 1 ) );
  Container pane = null;

  JPanel mainCenterPanel = new JPanel( new BorderLayout() );
  JPanel mainsouthPanel = new JPanel( new GridLayout( 1, 1 ) );

  /**
   * Same RGB value as ltBlue (204, 255, 255); both names give the same colour.
   */
  Color lightBlueColor = new Color( 204, 255, 255 );
  Color yellowColor = new Color( 250, 251, 206 );
  Color panelbg = new Color( 102, 153, 153 );
  Color ltBlue = new Color( 204, 255, 255 );
  Color ltGreen = new Color( 204, 255, 204 );

  Vector tipsV = new Vector(1, 1);
  Vector tipsVector = new Vector(1, 1);

  /**
   * Holds 23 colours, one per table column position as listed: red first, then yellow, light blue
   * and one light green. Adding or removing a column needs a matching change here.
   */
  Color[] colors = {
    Color.red, yellowColor, yellowColor, yellowColor,
    lightBlueColor, lightBlueColor, yellowColor, yellowColor,
    yellowColor, lightBlueColor, lightBlueColor, lightBlueColor,
    lightBlueColor, lightBlueColor, yellowColor, ltGreen, lightBlueColor,
    lightBlueColor, 
    lightBlueColor,
    lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor };

  int[] widthsINTS;

  JCheckBox checkChangeObjfunction = new JCheckBox();

  scCorobjfunctCorCatSelModel objfuncloadM;

  TableSorter fastobjtableSorter;

  Vector crsheadV = new Vector(1, 1);

  /**
   * Default grade range: from -1 to 99, wide enough to include every grade level.
   */
  String fromgdS = "-1";
  String togdS = "99";

  boolean saveSchAsDefBool = true;

  boolean allowDistInputBool = false;

  boolean setcancelBool = false;

  String userSchS = "";

  Container thisPane;

    Vector vocationalV = new Vector(1, 1);
    Vector vocclusterV = new Vector(1, 1);


    /**
     * A value of -10 sits outside the default -1 to 99 grade range.
     */
    int copygdI = -10;
    String copycrsS = "";

    boolean rightpressedBool = false;

	String curryrS = "";

	boolean qwinclosedB = false;

	private boolean windowMinimized = false;
	private int MAXROW = 0;
	private String defaultSchool = null;
	private defTableModel model1 = null;
	private TableSorter sorter1 = null;
	JTable courseTable = new JTable();
	JScrollPane TableScroll1 = new JScrollPane();
	private JCheckBox checkChange = new JCheckBox();
	private boolean courseCallClosed = true;
	private int UniversalX = 0;
	private int UniversalY = 0;
	private Vector widths = new Vector(1, 1);
	private JDialog TermDialog = null;
	public String currentReferral = "";
	public String currentSidno = "";
	private boolean hasKP = false;
	/**
	 * "NA" until a permission value is assigned.
	 */
	private String Permit = "NA";
	/**
	 * Fixed frame size of 440 by 210 pixels.
	 */
	private final Dimension FRAMESIZE = new Dimension( 440, 210 );
	private pams.misc.scKeyboard kb = null;
	private TreeMap map = null;
	private Cursor defc = new Cursor( Cursor.DEFAULT_CURSOR );
	private Cursor waitc = new Cursor( Cursor.WAIT_CURSOR );
	private int rec;
	/**
	 * Starts as "0" rather than empty.
	 */
	private String sidno = "0";
	private Master master = null;
	private Vector CoursesV = new Vector(1, 1);
	private String curryear = "";
	private String schoolnum = "";
	private String schooldis = "";
	private Vector autoheaders = new Vector(1, 1);
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private TableSorter autosorter = null;
	private JScrollPane AutoScroll = null;
	private JTextField RecNumT = new JTextField();
	private JTextField CourseLocalNumT = new JTextField();
	private JCheckBox reloadCheck = new JCheckBox();
	private JOptionPane opt = null;
	private int selectedColumn = 0;
	private int selectedRow = 0;
	private int trueSelRow = 0;
	private Dimension screen = null;
	private JPanel titlePanel;
	private PAMSLabel titleLabelL;
	private JLabel DateLabelL;
	private JLabel TimeLabelL;
	/**
	 * Timer interval in milliseconds; 1000 means the timer fires once a second.
	 */
	private int ONE_SECOND = 1000;
	private Timer timer = null;
	/**
	 * Message label with red text on the yellow background colour.
	 */
	private PAMSLabel messageLabel = new PAMSLabel( "", 12, "", false, false, Color.red, yellowColor );

    /**
     * Method scCorCatalog
     */

    public scCorCatalog() {
        // The no-argument constructor opens both data links on the shared PAMSFrame connection. It
        // does not call initProg, so no screen widgets are built here.
        try
        {
			dlink = new DataLink(PAMSFrame.getConnection());
			plink = new PCLDataLink(PAMSFrame.getConnection());
			passport = new Passport();
			cutil = new scCourseUtility();
		}
		catch( Exception consterr )
		{
			// Any failure while creating the links, passport or course utility is only printed.
			// The frame is still constructed, and the fields that were not reached stay null.
			consterr.printStackTrace();
		}
    }

    /**
     * Method scCorCatalog
     * 
     * @param distnumberS
     * @param schnumberS
     */
  public scCorCatalog( Master m, String distnumberS, String schnumberS ) {

  	master = m;

        // Both constructors that take a Master store it before calling initProg, so initProg can
        // rely on master being set.
        initProg( master, distnumberS, schnumberS );

  }

    /**
     * Method scCorCatalog
     * 
     */
     
  public scCorCatalog( Master m) {

  	master = m;

    // Empty district and school numbers are passed when only a Master is given; initProg receives
    // "" rather than null for both.
    initProg( master, "", "" );
  }

	private void initProg(Master master, String distnumberS, String schnumberS) {
		if (distnumberS == null) {
			distnumberS = "";
		}
		distnumberS = distnumberS.trim();

		if (schnumberS == null) {
			schnumberS = "";
		}
		schnumberS = schnumberS.trim();

		dlink = new DataLink(master);

		plink = new PCLDataLink(PAMSFrame.getConnection());

		cutil = new scCourseUtility();

		passport = new Passport();

		pane = this.getContentPane();
		pane.setLayout(new BorderLayout());
		this.setTitle("COURSE CATALOG");

		thisPane = this.getContentPane();

		if (schnumberS.equals("")) {
			schoolNumberS = master.getSchool();
		} else {
			schoolNumberS = schnumberS;
		}

		if (distnumberS.equals("")) {
			schoolDistrictS = master.getDistrict();
		} else {
			schoolDistrictS = distnumberS;
		}

		// Get the permission from master
		Permit = passport.getString("permission_NA");

		if (master.pk.equalsIgnoreCase(passport.getString("permission_Y"))) {
			hasKP = true;
			secadd thisAdd = new secadd(master, passport
					.getString("ScheduleDBoard"), passport
					.getString("scCorCatalog_security_desc"));
			Permit = thisAdd.passType;
			if (schnumberS.equals("")) {
				schoolNumberS = thisAdd.schoolNumberS;
			}
			if (distnumberS.equals("")) {
				schoolDistrictS = thisAdd.schoolDistrictS;
			}
			lognameS = thisAdd.login;

			if (Permit.equals(passport.getString("permission_NA"))) {

				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel(passport
						.getString("permsDenied"), "", true, false);
				tempCon.add(WarningMessage);

				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						closeall();
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);

				return;
			}

		} else {
			Permit = passport.getString("permission_RW");
		}
		// Permit code End

		try {
			logipS = InetAddress.getLocalHost().toString();
		} catch (Exception getlocip) {
			System.out.println("exception getlocip is:  " + getlocip.toString());
			getlocip.printStackTrace();
		}
		if (logipS == null) {
			logipS = "";
		}
		logipS = logipS.trim();

		if (lognameS == null) {
			lognameS = "";
		}
		lognameS = lognameS.trim();
		if (lognameS.equals("")) {
			if (schoolNumberS.equals("700")) {
				lognameS = "CENTRAL OFFICE";
				allowDistInputBool = true;
			} else {
				lognameS = "LOCAL SCHOOL LOGIN";
			}
		}

		schoolView = passport.getString("scCorCatalog_schoolview_ALL");
		dateformat = passport.getString("scCorCatalog_date_format");
		timeformat = passport.getString("scCorCatalog_time_format");

		copymsgS = passport.getString("scCorCatalog_copymsg");

		Toolkit tk = Toolkit.getDefaultToolkit();
		screenHeightI = (int) tk.getScreenSize().getHeight();
		screenWidthI = (int) tk.getScreenSize().getWidth();
		tk = null;
		
		int stcolwI = stcodecolWidthI;
		int recnowI = recnocolWidthI;
		
		if (screenWidthI > 800) {  // higher resolution than 800X600, so widen these two columns to 125 and 40
			stcolwI = 125;
			recnowI = 40;
		}

		widthsINTS = new int[] { 15, 21, 124, 28, 42, 21, 18, 18, 56, 
				 stcolwI, 40, 20,
				 30, 73, 27, recnowI,
				 27,
				 54,
				 45, 45, 45,
				 80, 80 };
	
		if (schoolNumberS == null) {
			schoolNumberS = "";
		}
		schoolNumberS = schoolNumberS.trim();
		if (schoolDistrictS == null) {
			schoolDistrictS = "";
		}
		schoolDistrictS = schoolDistrictS.trim();

		origschoolS = schoolNumberS;
		origdistrictS = schoolDistrictS;

		PreparedStatement ps = null;
		ResultSet covocRS = null;
		String tmpS = "";

		try {
			cutil.addNewElements(false, plink, Master.getConnection());
		} catch (Exception altercourses) {
			altercourses.printStackTrace();
		}

		try {
			covocRS = cutil.datatabselByElement("coobjfunct", Master
					.getConnection());
			if (covocRS == null || covocRS.first() == false) {
				// add the data type to 'datatab' table
				cutil.datatabins("element,desc1",
						"'coobjfunct', 'Object Function Code'", Master
								.getConnection());
			}
		} catch (Exception insdtab) {
			insdtab.printStackTrace();
		}
		try {
			covocRS.close();
		} catch (Exception closevoc) {
		}
		covocRS = null;
		tmpS = null;


		try {
			covocRS = cutil.datatabselByElement("copdf", Master
					.getConnection());
			if (covocRS == null || covocRS.first() == false) {
				// add the data type to 'datatab' table
				cutil.datatabins("element,desc1", "'copdf', 'PDF File Name (Location)'", Master
								.getConnection());
			}
		} catch (Exception crsdatains) {
			crsdatains.printStackTrace();
			System.out.println("was trying to add new datatab element for 'copdf'");
		}
		
		try {
			covocRS = cutil.datatabselByElement("cofinalweight", Master
					.getConnection());
			if (covocRS == null || covocRS.first() == false) {
				// add the data type to 'datatab' table
				cutil.datatabins("element,desc1", "'cofinalweight', 'Final Weight'", Master
								.getConnection());
			}
		} catch (Exception crsdatains) {
			crsdatains.printStackTrace();
			System.out.println("was trying to add new datatab element for 'cofinalweight'");
		}
		
		try {
			covocRS.close();
		} catch (Exception closevoc) {
		}
		covocRS = null;
		tmpS = null;

		try {
			cutil.createCoursesindexes(Master.getConnection());
		} catch (Exception createindx) {
			createindx.printStackTrace();
		}
		// done

		// activate the tool tips on the course display screen
		toolTipManager.setInitialDelay(1000);
		toolTipManager.setDismissDelay(15000);
		toolTipManager.setReshowDelay(3000);

		try {
			PamsData mPD = cutil.getManVector("gradetype", false);
			gdtypesV = mPD.get_ROWS();
			mPD = null;
		} catch (Exception readcrfrommanual) {
			readcrfrommanual.printStackTrace();
		}

		try {
			if (gdtypesV != null && gdtypesV.size() > 0) {
				// remove blank entries
				for (int nI = 0; nI < gdtypesV.size(); nI++) {
					String tcrS = gdtypesV.elementAt(nI).toString();
					if (tcrS == null) {
						tcrS = "";
					}
					tcrS = tcrS.trim();
					if (tcrS.equals("")) {
						gdtypesV.removeElementAt(nI);
						nI--;
					}
				}
			}// done removing blank entries
		} catch (Exception fixcreditvec) {
			fixcreditvec.printStackTrace();
		}

		if (gdtypesV != null && gdtypesV.size() >= 1) {
			try {
				gdtypesV.insertElementAt("", 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			JOptionPane.showMessageDialog(null,
					"The grade type was not read in from the 'manual'",
					"Grade Type Error", JOptionPane.ERROR_MESSAGE);
			gdtypesV = new Vector(1, 1);
			gdtypesV.addElement("");
			gdtypesV.addElement("A Letter Grade");
			gdtypesV.addElement("N Numerical Grade");
			gdtypesV.addElement("S SNU Letter Grade");
			gdtypesV.addElement("U SNU Numeric Grade");
			gdtypesV.addElement("T SNU Letter Plus");
			gdtypesV.addElement("V SNU Numeric Plus");
			gdtypesV.addElement("O OSN Letter Grade");
			gdtypesV.addElement("Z OSN Numeric Grade");
			gdtypesV.addElement("X OSNU Letter Grade");
			gdtypesV.addElement("Y OSNU Numeric Grade");
		}// done with grade type

		try {
			PamsData mPD = cutil.getManVector("credits", false);
			credV = mPD.get_ROWS();
			mPD = null;
		} catch (Exception readcrfrommanual) {
			readcrfrommanual.printStackTrace();
		}

		try {
			if (credV != null && credV.size() > 0) {
				// remove blank entries
				for (int nI = 0; nI < credV.size(); nI++) {
					String tcrS = credV.elementAt(nI).toString();
					if (tcrS == null) {
						tcrS = "";
					}
					tcrS = tcrS.trim();
					if (tcrS.equals("")) {
						credV.removeElementAt(nI);
						nI--;
					}
				}
			}// done removing blank entries
		} catch (Exception fixcreditvec) {
			fixcreditvec.printStackTrace();
		}

		if (credV == null || credV.size() < 1) {
			JOptionPane.showMessageDialog(null, passport
					.getString("scCorCatalog_credits_read_errmsg"), passport
					.getString("System_Error_msg"),
					JOptionPane.ERROR_MESSAGE);
			credV = new Vector(1, 1);
			credV.addElement(passport.getString("scCorCatalog_credits_desc0"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_descpt25"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_descpt50"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc1"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc1pt5"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc2"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc2pt5"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc3"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc3pt5"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc4"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc4pt5"));
			credV
					.addElement(passport
							.getString("scCorCatalog_credits_desc5"));
		}

		try {
			PamsData mPD = cutil.getManVector(passport
					.getString("manindex_groupcode"), false);
			groupsV = mPD.get_ROWS();
			mPD = null;
		} catch (Exception readtgroupsfrommanual) {
			readtgroupsfrommanual.printStackTrace();
		}

		try {
			if (groupsV != null && groupsV.size() > 0) {
				// remove blank entries
				for (int nI = 0; nI < groupsV.size(); nI++) {
					String tcrS = groupsV.elementAt(nI).toString();
					if (tcrS == null) {
						tcrS = "";
					}
					tcrS = tcrS.trim();
					if (tcrS.equals("")) {
						groupsV.removeElementAt(nI);
						nI--;
					}
				}
			}// done removing blank entries
		} catch (Exception fixgroupvec) {
			fixgroupvec.printStackTrace();
		}

		if (groupsV == null || groupsV.size() < 1) {
			JOptionPane.showMessageDialog(null, passport
					.getString("scCorCatalog_tscrptgrp_msg1"),
					passport.getString("System_Error_msg"),
					JOptionPane.ERROR_MESSAGE);
			groupsV = new Vector(1, 1);
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp1"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp2"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp3"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp4"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp5"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp6"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp7"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp8"));
			groupsV.addElement(passport
					.getString("scCorCatalog_tscrpt_desc_grp9"));
		} // done

		tips_stuff: {
			tipsV = new Vector(1, 1);
			tipsV.addElement(passport
					.getString("scCorCatalog_table_tip_delete"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_grade"));
			tipsV.addElement(passport
					.getString("scCorCatalog_table_tip_localcoursename"));
			tipsV
					.addElement(passport
							.getString("scCorCatalog_table_tip_credit"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_honor"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_std"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_sem"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_pds"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_stcd"));
			tipsV.addElement(passport
					.getString("scCorCatalog_table_tip_stname"));
			tipsV.addElement(passport
					.getString("scCorCatalog_table_tip_localnum"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_req1"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_seq"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_voc"));
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_grp"));
			tipsV
					.addElement(passport
							.getString("scCorCatalog_table_tip_recnum"));
			tipsV
					.addElement(passport
							.getString("scCorCatalog_table_tip_school"));

			tipsV
					.addElement(passport
							.getString("scCorCatalog_table_tip_objfunct"));

			tipsV.addElement(passport.getString("scCorCatalog_table_tip_pdf"));
			
			tipsV.addElement(passport.getString("scCorCatalog_table_tip_finalweight"));
			
			tipsV.addElement("Course part number - first or second half - copart");
			tipsV.addElement("Grade Type - grade posting type - cogradetype");
			tipsV.addElement("Five Point Scale Usage - uses the 5 point grading scale - cofivepoint (coursestate)");
			
			tipsVector = tipsV;
		}

		heading_stuff: {
			crsheadV = new Vector(1, 1);
			crsheadV.addElement(passport.getString("scCorCatalog_col_delete"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_GD"));
			crsheadV
					.addElement(passport.getString("scCorCatalog_col_COURSE NAME"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_CRE"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_HONR"));

			crsheadV.addElement(passport.getString("scCorCatalog_col_ST"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_SE"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_PD"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_ST CODE"));
			crsheadV
					.addElement(passport.getString("scCorCatalog_col_ST COURSE"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_LNUM"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_PT"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_SEQ"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_VOC PRI"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_GRP"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_REC"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_SCH"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_OBJFUN"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_PDF"));
			crsheadV.addElement(passport.getString("scCorCatalog_col_FINALWEIGHT"));
			crsheadV.addElement("PART");
			crsheadV.addElement("GD TYPE");
			crsheadV.addElement("FIVE PT");
			
		}

		vocclusterV = new Vector(1, 1);
		Vector tmpV = new Vector(1, 1);
		try {
			PamsData mPD = cutil.getManVector(passport
					.getString("manindex_vocational_codes"), false);
			tmpV = mPD.get_ROWS();
			mPD = null;
		} catch (Exception getvoccds) {
			getvoccds.printStackTrace();
			new showDialog(this.getContentPane(),
					"Problem reading in the vocational codes from\nthe manual.\n\nERROR:\n\n"
							+ getvoccds.toString(), true);
		}
		if (tmpV.size() > 0) {
			try {
				Vector newV = new Vector(1, 1);
				for (int ndxI = 0; ndxI < tmpV.size(); ndxI++) {
					String lineS = tmpV.elementAt(ndxI).toString();
					if (lineS == null) {
						lineS = "";
					}
					lineS = lineS.trim();
					Vector colsV = new Vector(1, 1);
					colsV.addElement(lineS);
					colsV.addElement("");
					newV.addElement(colsV);
				}// end loop

				vocclusterV = newV;
			} catch (Exception addcluscolex) {
				System.out.println("exception addcluscolex is:  "
						+ addcluscolex);
			}
		}

		vocationalV = new Vector(1, 1);
		try {
			PamsData mPD = cutil.getManVector(passport
					.getString("manindex_vocational_area"), true);
			tmpV = mPD.get_ROWS();
			mPD = null;
		} catch (Exception getvoccds) {
			getvoccds.printStackTrace();
			new showDialog(this.getContentPane(),
					"Problem reading in the vocational areas from\nthe manual.\n\nERROR:\n\n"
							+ getvoccds.toString(), true);
		}
		if (tmpV.size() > 0) {
			try {
				Vector newV = new Vector(1, 1);
				for (int ndxI = 0; ndxI < tmpV.size(); ndxI++) {
					String lineS = tmpV.elementAt(ndxI).toString();
					if (lineS == null) {
						lineS = "";
					}
					lineS = lineS.trim();
					Vector colsV = new Vector(1, 1);
					colsV.addElement(lineS);
					colsV.addElement("");
					newV.addElement(colsV);
				}// end loop

				vocationalV = newV;
			} catch (Exception addareacolex) {
				System.out.println("exception addareacolex is:  " + addareacolex);
			}
		}

		try {
			GetCurrYear gcy = new GetCurrYear();
			schoolYearS = gcy.getDate();
			gcy = null;
		} catch (Exception getcurryrforcourse) {
			System.out.println("exception getcurryrforcourse is:  "
					+ getcurryrforcourse);
		}
		if (schoolYearS == null) {
			schoolYearS = "";
		}
		schoolYearS = schoolYearS.trim();

		reloadCheck.setSelected(false);

		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				closeall();
				dispose();
			}

			public void windowIconified(WindowEvent we) {
				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowIconified *******");
					System.out
							.println("***********************************");
				}

				if (scstateCourseInst != null) {
					wasstatescreenactiveBool = true;
				} else {
					wasstatescreenactiveBool = false;
				}

				if (appHelp != null) {
					washelpscreenactiveBool = true;
				} else {
					washelpscreenactiveBool = false;
				}

				windowMinimized = true;

			}

			public void windowDeiconified(WindowEvent we) {
				windowMinimized = false;

				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowDeiconified *******");
					System.out
							.println("***********************************");
				}

				if (scstateCourseInst != null) { // remove the old screen and
													// reset all variables to
													// false
					try {
						stateBox = false;
						stateScreenActive = false;

						try {
							stateChangeBox.setSelected(false);
						} catch (Exception resetstchgbox) {
						}

						scstateCourseInst.setVisible(false);
						scstateCourseInst.dispose();
						scstateCourseInst = null;
					} catch (Exception removeoldstatescreen) {
						System.out
								.println("exception 'removeoldstatescreen' is:  "
										+ removeoldstatescreen.toString());
						removeoldstatescreen.printStackTrace();
					}
				}

				restoreinputscreens();
			}

			public void windowDeactivated(WindowEvent we) {
				windowMinimized = true;

				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowDeactivated *******");
					System.out
							.println("***********************************");
				}

				if (scstateCourseInst != null) {
					wasstatescreenactiveBool = true;
				} else {
					wasstatescreenactiveBool = false;
				}

				if (appHelp != null) {
					washelpscreenactiveBool = true;
				} else {
					washelpscreenactiveBool = false;
				}

			}

			public void windowActivated(WindowEvent we) {
				windowMinimized = false;

				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowActivated *******");
					System.out
							.println("***********************************");
				}

				if (scstateCourseInst != null) { // remove the old screen and
													// reset all variables to
													// false
					try {
						stateBox = false;
						stateScreenActive = false;

						try {
							stateChangeBox.setSelected(false);
						} catch (Exception resetstchgbox) {
						}

						scstateCourseInst.setVisible(false);
						scstateCourseInst.dispose();
						scstateCourseInst = null;
					} catch (Exception removeoldstatescreen) {
						System.out
								.println("exception 'removeoldstatescreen' is:  "
										+ removeoldstatescreen.toString());
						removeoldstatescreen.printStackTrace();
					}
				}

				restoreinputscreens();
			}

			public void windowIconicized(WindowEvent we) {
				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowIconicized *******");
					System.out
							.println("***********************************");
				}

				if (scstateCourseInst != null) {
					wasstatescreenactiveBool = true;
				} else {
					wasstatescreenactiveBool = false;
				}

				if (appHelp != null) {
					washelpscreenactiveBool = true;
				} else {
					washelpscreenactiveBool = false;
				}

				windowMinimized = true;
			}

			public void windowDeIconicized(WindowEvent we) {
				if (debugBool) {
					System.out
							.println("***********************************");
					System.out.println("*****  in windowDeIconicized *******");
					System.out
							.println("***********************************");
				}

				windowMinimized = false;

				if (scstateCourseInst != null) { // remove the old screen and
													// reset all variables to
													// false
					try {
						stateBox = false;
						stateScreenActive = false;

						try {
							stateChangeBox.setSelected(false);
						} catch (Exception resetstchgbox) {
						}

						scstateCourseInst.setVisible(false);
						scstateCourseInst.dispose();
						scstateCourseInst = null;
					} catch (Exception removeoldstatescreen) {
						System.out
								.println("exception 'removeoldstatescreen' is:  "
										+ removeoldstatescreen.toString());
						removeoldstatescreen.printStackTrace();
					}
				}

				restoreinputscreens();
			}

		});

		northPanel.setBackground(ltGreen);
		centerPanel.setBackground(ltGreen);
		southPanel.setBackground(ltGreen);
		mainCenterPanel.add(northPanel, BorderLayout.NORTH);
		mainCenterPanel.add(centerPanel, BorderLayout.CENTER);
		mainCenterPanel.add(southPanel, BorderLayout.SOUTH);

		this.setVisible(true);
		this.setVisible(true);
		this.toFront();

		try {
			miscReadSponsorRecord mrsr = new miscReadSponsorRecord();
			ResultSet sRS = mrsr.fetchSponsorRecord(schoolYearS,
					origdistrictS, origschoolS, Master.getConnection(), "spname",
					"");
			if (sRS != null && sRS.first()) {
				schoolNameS = sRS.getString("spname");
			}
			if (schoolNameS == null) {
				schoolNameS = "";
			}
			schoolNameS = schoolNameS.trim();
			sRS = null;
			mrsr = null;
		} catch (Exception npe) {
			System.out.println("in 'doBack()', exception npe is:  "
					+ npe.toString());
		}
		// done

		if (schoolNumberS.equals("700") || schoolDistrictS.equals("060") || schoolDistrictS.equals("002") ) {
			saveSchAsDefBool = true;
			getSetup();
		}

		DoBack();

		// fit the center panel into the screen height left over by the title and south panels
		maincenterP_Height = (int)(screenHeightI - titlePanel.getPreferredSize().getHeight() - mainsouthPanel.getPreferredSize().getHeight());
		System.out.println("");
		System.out.println("screenHeightI is:  "+screenHeightI);
		System.out.println("titlePanel.getPreferredSize().getHeight() is:  "+titlePanel.getPreferredSize().getHeight());
		System.out.println("mainsouthPanel.getPreferredSize().getHeight() is:  "+mainsouthPanel.getPreferredSize().getHeight());
		System.out.println("maincenterP_Height is:  "+maincenterP_Height);
		System.out.println("");
		mainCenterPanel.setPreferredSize(new Dimension(screenWidthI, maincenterP_Height));
		
		showCourseTable(passport.getString("scCorCatalog_msg_COURSE CATALOG")
				+ "         ", crsheadV, CoursesV, tipsV, widthsINTS, colors);
		refreshB.doClick();
		
		this.setVisible(true);
		this.repaint();
	}

   /**
    * Raises each child window that is still open. Each window is in its own try so that a failure
    * on one does not keep the others from coming back. The state-code screen is reopened through
    * statecodeinput rather than just shown.
    */
   private void restoreinputscreens () {

	   try {
		   if (wasstatescreenactiveBool){
			   // A null or blank header falls back to the localized "ST CODE" column name, so
			   // statecodeinput always gets a non-empty column.
			   if (stheaderclickedS==null){
				   stheaderclickedS = "";
			   }
			   stheaderclickedS = stheaderclickedS.trim();
			   if (stheaderclickedS.equals("")){
				   stheaderclickedS = passport.getString("scCorCatalog_col_ST CODE");
			   }
			   
			   statecodeinput(stheaderclickedS);
			   try {
				   if (scstateCourseInst !=null){
					   scstateCourseInst.toFront();
				   }
			   } catch (Exception showstcodeerr){
				   System.out.println("in method 'restoreinputscreens', exception showstcodeerr' is:  " +
										  showstcodeerr.toString());
				   showstcodeerr.printStackTrace();
			   }
		   }
	   } catch (Exception redispstatescreen){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispstatescreen is:  " +
								  redispstatescreen.toString());
		   redispstatescreen.printStackTrace();
	   }

	   try {
		   if (washelpscreenactiveBool) {
			   try {
				   if (appHelp!=null){
					   appHelp.toFront();
				   }
			   } catch (Exception showapphelperr){
				   System.out.println("in method 'restoreinputscreens', exception showapphelperr' is:  " +
										  showapphelperr.toString());
				   showapphelperr.printStackTrace();
			   }
		   }
	   } catch (Exception redisphelpscreen){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redisphelpscreen is:  " +
								  redisphelpscreen.toString());
		   redisphelpscreen.printStackTrace();
	   }

	   // Only non-null references are reopened. A dialog that was disposed but not cleared to null
	   // is made visible again here.
	   try {
		   if (objfunctDial!=null){
			   objfunctDial.setVisible(true);
			   objfunctDial.toFront();
		   }
	   } catch (Exception redispobjfunc){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispobjfunc is:  " +
								  redispobjfunc.toString());
		   redispobjfunc.printStackTrace();
	   }

	   try {
		   if (copyDial!=null){
			   copyDial.setVisible(true);
			   copyDial.toFront();
		   }
	   } catch (Exception redispcopyscrn){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispcopyscrn is:  " +
								  redispcopyscrn.toString());
		   redispcopyscrn.printStackTrace();
	   }

	   try {
		   if (showList!=null){
			   showList.setVisible(true);
			   showList.toFront();
		   }
	   } catch (Exception redisplists){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redisplists is:  " +
								  redisplists.toString());
		   redisplists.printStackTrace();
	   }


	   try {
		   if (thisQuery!=null){
			   thisQuery.setVisible(true);
			   thisQuery.toFront();
		   }
	   } catch (Exception redispshowquery){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispshowquery is:  " +
								  redispshowquery.toString());
		   redispshowquery.printStackTrace();
	   }


	   try {
		   if (scField!=null){
			   scField.setVisible(true);
			   scField.toFront();
		   }
	   } catch (Exception redispshowfld){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispshowfld is:  " +
								  redispshowfld.toString());
		   redispshowfld.printStackTrace();
	   }


	   try {
		   if (scStateCode!=null){
			   scStateCode.setVisible(true);
			   scStateCode.toFront();
		   }
	   } catch (Exception redispshowstcd){
		   System.out.println("in restoreinputscreens of 'scCorCatalog.java', exception redispshowstcd is:  " +
								  redispshowstcd.toString());
		   redispshowstcd.printStackTrace();
	   }

}

   /**
    * Builds and shows the modal setup dialog. setVisible(true) at the end blocks until OK, Cancel
    * or the window close button hides it. The combo boxes start from the current school, district
    * and view.
    */
   private void getSetup(){
	   try {
		   // Cleared on every open so a cancel from an earlier setup does not carry over.
		   setcancelBool = false;
		   final JDialog setupDial = new JDialog(this,passport.getString("scCorCatalog_setupTitle"),true);
		   final JPanel setupPanel = new JPanel(new BorderLayout());
		   setupDial.getContentPane().add(setupPanel);
		   setupDial.setSize(new Dimension(600,140));
		   setupDial.setLocation(100,300);
       
       
		   JLabel schoolViewLabel = new JLabel(passport.getString("scCorCatalog_setupviewschool"));
		   schoolViewLabel.setForeground(Color.white);
		   final JComboBox schoolViewCombo = new JComboBox(cutil.getSchools(schoolYearS,
																			schoolDistrictS,
				Master.getConnection()));
       // The "ALL" entry goes at index 0 ahead of the real schools. The view listener below maps
       // it to school "700".
       schoolViewCombo.insertItemAt(passport.getString("scCorCatalog_schoolview_ALL"), 0);
       schoolViewCombo.setToolTipText(passport.getString("scCorCatalog_setupviewschool_tip"));
       schoolViewCombo.setPreferredSize(new Dimension(100,25));
       final JComboBox schoolCombo;
       JLabel schoolLabel = new JLabel(passport.getString("scCorCatalog_setupDefSchool_Label"));
       schoolLabel.setForeground(Color.white);
		   // This list has no "ALL" entry, so the default school must always be a real school.
		   schoolCombo = new JComboBox(cutil.getSchools(schoolYearS,
														schoolDistrictS,
				Master.getConnection()));
       schoolCombo.setToolTipText(passport.getString("scCorCatalog_setupDefSchool_tip"));
       schoolCombo.setPreferredSize(new Dimension(100,25));
       // whenever setup is show the current school should be SET already ...

       try {
           // Entries look like "<number> <name>". If no entry matches, the selection stays
           // unchanged.
           schoolCombo.setSelectedItem(origschoolS + " " + schoolNameS);
       } catch (Exception setschsel){
       }

       JPanel setuptopP = new JPanel(new GridLayout(2,1));
       // The district row only exists when district input is allowed, so the grid needs three rows
       // instead of two.
       if (allowDistInputBool){
           setuptopP.setLayout(new GridLayout(3,1));
       }
       JPanel setupbotP = new JPanel(new GridLayout(1,1));

       JPanel panel1 = new JPanel(new GridLayout(1,2));
       final JPanel distPanel = new JPanel(new GridLayout(1,2));

       schoolViewCombo.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               // Choosing a view school also moves the default-school combo to match. "ALL" and
               // "700" both select "700". Any other non-blank value is cut to 9 characters first.
               String  sch = schoolViewCombo.getSelectedItem().toString();
               if (sch != null &&
                   !sch.equals("700") &&
                   !sch.equals(passport.getString("scCorCatalog_schoolview_ALL")) &&
                   sch.trim().length() != 0){
                   try {
                       sch = cutil.truncstring(sch,9);
                   } catch (Exception trunc){}

                   schoolCombo.setSelectedItem(sch);
               }
               else if (sch.equals("700") ||
                        sch.equals(passport.getString("scCorCatalog_schoolview_ALL"))) {
							schoolCombo.setSelectedItem("700");
						}
           }
       });

       // initialize schoolView panel ...
       if (schoolView !=null &&
               schoolView.trim().length() != 0){
           schoolViewCombo.setSelectedItem(schoolView);
       } else {
           schoolViewCombo.setSelectedItem(passport.getString("scCorCatalog_schoolview_ALL"));
       }


       JPanel panel2 = new JPanel(new GridLayout(1,2));
       panel2.setBackground(scUtility.panelbg);
       String slblS =null;
       JLabel distLabel = null;
       
       slblS = passport.getString("scCorCatalog_setupDefDistrict_Label");
	   distLabel = new JLabel(slblS);
	   distLabel.setForeground(Color.white);
	   districtsV = getdistricts();
	   // A null district list becomes an empty Vector, so the combo and the contains() check in OK
	   // always have a list to use.
	   if (districtsV==null) {districtsV = new Vector(1,1);}
	   final JComboBox distCombo = new JComboBox(districtsV);
	   distCombo.setToolTipText(passport.getString("scCorCatalog_setupDefDistrict_tip"));
	   distCombo.setPreferredSize(new Dimension(100,25));
       try {
           distCombo.setSelectedItem(schoolDistrictS);
       } catch (Exception setdistsel){
           setdistsel.printStackTrace();
       }
       // when the district changes, reload the school combos
       distCombo.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               try {
                   // A blank district is refused with a message and nothing is reloaded. A valid
                   // one replaces schoolDistrictS right away, even if the dialog is later
                   // cancelled.
                   String tmpdistS = distCombo.getSelectedItem().toString();
                   if (tmpdistS == null){ tmpdistS = "";}
                   tmpdistS = tmpdistS.trim();
                   if (tmpdistS.equals("")){
                       new showDialog (setupDial.getContentPane(),
                                       "You MUST select a valid district number",
                                       true);
                       return;
                   }
                   schoolDistrictS = tmpdistS;
                   refreshschcombo(schoolYearS,
                                   schoolDistrictS,
                                   schoolCombo,schoolViewCombo);
               } catch (Exception getnewdistex){
                   getnewdistex.printStackTrace();
                   System.out.println("exception getnewdistex is:  " + getnewdistex);
               }
           }
       });

       if (allowDistInputBool) {
           distPanel.add(distLabel);
           distPanel.add(distCombo);
           setuptopP.add(distPanel);
       }


       setuptopP.add(panel1);
       setuptopP.add(panel2);
       
       JPanel setbuttonPanel = new JPanel(new GridLayout(1,2));
       setupbotP.add(setbuttonPanel);

       setupPanel.add(setuptopP,BorderLayout.NORTH);
       setupPanel.add(setupbotP,BorderLayout.SOUTH);

       setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
       panel1.add(schoolLabel);
       panel1.add(schoolCombo);

       panel2.add(schoolViewLabel);
       panel2.add(schoolViewCombo);

       UIButton okButton = new UIButton(passport.getString("ok_general_mixed"),
										passport.getString("Save_settings_and_close"));
       UIButton cancelButton = new UIButton(passport.getString("cancel_general_mixed"),
											passport.getString("scCorCatalog_Cancel_Settings"));

       setbuttonPanel.add(okButton);
       setbuttonPanel.add(cancelButton);

       // closing the dialog acts like cancel
       setupDial.addWindowListener(new WindowAdapter() {
           public void windowClosing(WindowEvent e) {
               setcancelBool = true;
               setupDial.setVisible(false);
               setupDial.dispose();
               if (!setupclickedBool){
                   closeall();
                   scCorCatalog.this.dispose();
               }
           }
       });

       okButton.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               // These start as the current values, so a failed read of a combo keeps the old
               // school or district.
               String tschS = schoolNumberS;
               String tdistS = schoolDistrictS;
               schoolView = schoolViewCombo.getSelectedItem().toString();
               
               // get everything before the first space
               schoolView = scUtility.getToken(schoolView," ",0);
               if (schoolView ==null){
                   schoolView = passport.getString("scCorCatalog_schoolview_ALL");
               }
               schoolView = schoolView.trim();

               try {
                   tschS =  schoolCombo.getSelectedItem().toString();
               } catch (Exception storenewschex){
                   System.out.println("exception storenewschex is:  " + storenewschex);
               }
               if (tschS == null){ tschS = "";}
               tschS = tschS.trim();
               
               // Checked twice: here for an empty selection, and again after the cut at the first
               // space, in case the entry started with a space.
               if (tschS.equals("")){
                   new showDialog (setupDial.getContentPane(),
										   passport.getString("scCorCatalog_schnumber_msg"), true);
                   return;
               }

               try {
                   int spclocI = tschS.indexOf(" ",0);
                   if (spclocI > -1) {
                       tschS = tschS.substring(0,spclocI);
                   }
               } catch (Exception extractnumex){
                   System.out.println("exception extractnumex is:  " + extractnumex);
               }

               if (tschS == null){ tschS = "";}
               tschS = tschS.trim();
               if (tschS.equals("")){
                   new showDialog (setupDial.getContentPane(),
                                                     passport.getString("scCorCatalog_schnumber_msg"),
                                                     true);
                   return;
               }
               // school is LESS than 3 digits and therefore MUST be padded ...
               if (tschS.length() < 3){
                   do {
                       tschS = "0" + tschS;
                   } while (tschS.length() < 3);
               }
               
               // needs to be truncated as well
               try {
                   tschS = cutil.truncstring(tschS,9);
               } catch (Exception trunc){
               }
               
               if (allowDistInputBool) {
                   try {
                       // This uses the same rules as the school: take the text before the first
                       // space, refuse blank, pad to three digits and cut to 9 characters.
                       tdistS =  distCombo.getSelectedItem().toString();
                   } catch (Exception storenewdistex){
                       System.out.println("exception storenewdistex is:  "
									 + storenewdistex.toString());
                   }
                   if (tdistS == null){ tdistS = "";}
                   tdistS = tdistS.trim();
                   
                   try {
                       int spclocI = tdistS.indexOf(" ",0);
                       if (spclocI > -1) {
                           tdistS = tdistS.substring(0,spclocI);
                       }
                   } catch (Exception extractnumex){
                       System.out.println("exception extractnumex is:  " + extractnumex);
                   }
                   if (tdistS == null){ tdistS = "";}
                   tdistS = tdistS.trim();
                   if (tdistS.equals("")) {
                       new showDialog(setupDial.getContentPane(),
										  passport.getString("scCorCatalog_distnumber_msg"), true);
                       return;
                   }
                   // district is LESS than 3 digits and therefore MUST be padded ...
                   if (tdistS.length() < 3){
                       do {
                           tdistS = "0" + tdistS;
                       } while (tdistS.length() < 3);
                   }
                   
                   // needs to be truncated as well
                   try {
                       tdistS = cutil.truncstring(tdistS,9);
                   } catch (Exception trunc){
                   }
                   // schoolDistrictS is already updated before the missing-district prompt.
                   // Answering No returns with the new district kept but the school not saved.
                   schoolDistrictS = tdistS;
                   if (!districtsV.contains(schoolDistrictS)){
                       int n = JOptionPane.showConfirmDialog(scCorCatalog.this,
															 passport.getString("scCorCatalog_missingdistnum_msg"),
															 passport.getString("scCorCatalog_missingdistnum_confirm_msg"),
															 JOptionPane.YES_NO_OPTION,
															 JOptionPane.INFORMATION_MESSAGE);
                       // showConfirmDialog returns 0 for YES_OPTION. Any other answer, including
                       // closing the prompt, leaves the dialog open.
                       if (n != 0){ return;} // end of NO condition ...
                   } // end of not exists in current districts condition ...
               } // end of allow dist input screen condition ...
               
         
               // The chosen school goes either to the default school or to userSchS, depending on
               // saveSchAsDefBool, never to both.
               if (saveSchAsDefBool){
				   schoolNumberS = tschS;
               }
               else {
				   userSchS = tschS;
               }
               
               setupDial.setVisible(false);
               setupDial.dispose();
               try {
                   // The title shows origschoolS and not the newly chosen school, together with
                   // the current district.
                   setTitle(passport.getString("scCorCatalog_title") +
							"      " + passport.getString("scCorCatalog_title_site") +
							" SCH:  " + origschoolS + "  " + schoolNameS +
							"  DST:  " + schoolDistrictS +
							"   scCorCatalog.java  " + getVersion());
               } catch (Exception resettitle){
                   resettitle.printStackTrace();
               }
           }
       });

       // if canceled, close everything unless setup was clicked before
       cancelButton.addActionListener(
		   new ActionListener() {
			   // Same as closing the window: cancel only closes the whole application if setup was
			   // never clicked before.
			   public void actionPerformed(ActionEvent e) {
				   setcancelBool = true;
				   setupDial.setVisible(false);
				   setupDial.dispose();
				   if (!setupclickedBool){
					   closeall();
					   scCorCatalog.this.dispose();
				   }
			   }
		   });
       
       setupPanel.setBackground(panelbg);
       distPanel.setBackground(panelbg);
       panel1.setBackground(panelbg);
       setbuttonPanel.setBackground(panelbg);
       setupDial.setBackground(panelbg);
       setupDial.setVisible(true);
   } catch (Exception showsetup){
       System.out.println("exception showsetup is:  " + showsetup);
   }
}

 public void getList(boolean refreshingBool) {
  if (debugBool) System.out.println("Getlist has been called.");
  
  //reset course name when being refreshed;
  try {
  titleLabelL.setText(passport.getString("scCorCatalog_CourseNameLabel") + "  " + "");
  titleLabelL.repaint();
  titleLabelL.revalidate();
  
  }
  catch(Exception resetcrs) {resetcrs.printStackTrace();}
   
    
   //prefill the CoursesV with one blank row, one entry per column
                  CoursesV = new Vector(1,1);
                  Vector eV = new Vector(1,1);
                  for (int tI = 0; tI < crsheadV.size(); tI++) {
                    eV.addElement("");
                  }
                  CoursesV = new Vector(1,1);
                  CoursesV.addElement(eV);
                  eV = null;
         // School "700" is treated as a special origin school: its catalog is read for the school
         // currently being viewed instead of for "700" itself.
         String queryschoolS = origschoolS;
         if(origschoolS.equals("700")) queryschoolS = schoolView;
         try { 
          if (debugBool) {
           System.out.println("********************************************************");
           System.out.println("****** ABOUT TO READ THE  COURSE FILE*********");
           System.out.println("********************************************************");
           showcurrtime();
          }
          ResultSet tcoursesRS = null;
          try {
           if(this.fromgdS == null) this.fromgdS = "";
           this.fromgdS = this.fromgdS.trim();
           if(this.togdS == null) this.togdS = "";
           this.togdS = this.togdS.trim();
           // Blank grade bounds become the widest range, -1 to 99, so the Integer.parseInt calls
           // below never see an empty string. Non-numeric text still throws and is reported by the
           // dialog below.
           if(this.fromgdS.equals("")) this.fromgdS = "-1";
           if(this.togdS.equals("")) this.togdS = "99";
           
           // If this call fails, tcoursesRS stays null and the code falls through to the "no
           // records" message, so one failure shows two dialogs.
           tcoursesRS = cutil.getCoursesWithGdRange(this.schoolDistrictS,
                                                    queryschoolS,
                                                    Integer.parseInt(this.fromgdS),
                                                    Integer.parseInt(this.togdS),
                                                    this.activeonlyRB.isSelected(),
                                                    plink,
                                                    "courses.recnum,cogdfrom,courses.cocorlocal,cocredit,cocomm,costd,cosemesters,coperiods,cocorcode,courses.cocorstate,cocorlocalnum,coprereq1,coprereq2,cocategory,covocational,cogroup,courses.coschool,coobjfunct,copdf,cofinalweight,copart,cogradetype,cofivepoint ",
                                                    " courses.cocorlocal,cogdfrom",
                                                    true);
          }//end try
          catch(Exception e) {
            e.printStackTrace();
            showDialog sd = new showDialog(this. getContentPane(),"Problem reading in the courses database.\n\nERROR:\n\n" + e.toString(), true) ;
            sd = null;
          }
          
          if (debugBool) {
           System.out.println("********************************************************");
           System.out.println("****** JUST RETURNED FROM READING COURSE FILE*********");
           System.out.println("********************************************************");
           showcurrtime();
          }
          
                 Vector tempV = new Vector(1,1);
                 String grade = "";
                 String credit = "";
                 String fwghtS = "";
                 // first() both positions the cursor and tests for an empty result, so the loop is
                 // a do/while and row one is not skipped.
                 if(tcoursesRS != null && tcoursesRS.first()) {
        try {
         do {
          //NOTE:  if they have entered honor codes, we have to parse each one to see if it is a match
         
         String hcdS = tcoursesRS.getString("cocomm"); //get honor codes
         if(hcdS == null) hcdS = "";
         hcdS = hcdS.trim();
         try {
         if(honorCodesS.length() > 0) {
          
          // A filter of exactly one space selects courses with no honor codes at all.
          if(honorCodesS.equals(" ")) {
           if(!hcdS.equals(""))  continue;
          }
          else if(hcdS.length() > 1) {
           boolean codeOkBool = false;
           for(int l = 0; l < hcdS.length(); l++) {
            String tcdS = "";
            // Both branches take one character; the last index uses substring(l) only to stay in
            // bounds.
            if(l < hcdS.length() - 1) tcdS = hcdS.substring(l, l + 1);
            else tcdS = hcdS.substring(l);
            tcdS = tcdS.trim();
            if(honorCodesS.contains(tcdS)) {
              codeOkBool = true;
              break;
            }
           }
           if(!codeOkBool) continue;
          }//end else if(hcdS.length() > 1)
          else {//else if hcdS is only one character
           // A single-code or empty course is skipped when empty unless the filter contains a
           // space, which stands for "no code". An empty hcdS would otherwise match, because every
           // string contains "".
           if(!honorCodesS.contains(" ")) {
            if(hcdS.equals("")) continue;
           }
           if(!honorCodesS.contains(hcdS)) continue;
          }
          
         }//end if(honorCodesS.length() > 0)
         }
         catch(Exception thon) {thon.printStackTrace();}
         // The order of addElement calls must match the column order of crsheadV. Column 0 is
         // blank, column 1 is the grade, and column 2 is the local course name, which the mouse
         // handler reads by index.
         tempV.addElement(""); 
         grade = tcoursesRS.getString("cogdfrom");
         // Grades are padded to two digits so text sorting keeps them in order, for example "9"
         // becomes "09" and sorts before "10". This assumes cogdfrom is never null.
         if(grade.length() < 2) grade = "0" + grade;
         if(grade.length() > 1) tempV.addElement(grade);
         else tempV.addElement(""); 
         tempV.addElement( cutil.getValue("cocorlocal", tcoursesRS));
         credit = cutil.getValue("cocredit", tcoursesRS);
         // A one-character credit such as "3" is shown as "3.00"; longer values are shown as
         // stored.
         if(credit.length() == 1) credit = credit + ".00";
         tempV.addElement(credit); 
         tempV.addElement(hcdS);
         tempV.addElement( cutil.getValue("costd", tcoursesRS)); 
         tempV.addElement( cutil.getValue("cosemesters", tcoursesRS));
         tempV.addElement( cutil.getValue("coperiods", tcoursesRS));
         tempV.addElement( cutil.getValue("cocorcode", tcoursesRS)); 
         tempV.addElement( cutil.getValue("cocorstate", tcoursesRS));
         tempV.addElement( cutil.getValue("cocorlocalnum", tcoursesRS)); 
         tempV.addElement( cutil.getValue("coprereq1", tcoursesRS));  
         tempV.addElement( cutil.getValue("coprereq2", tcoursesRS));
         tempV.addElement(cutil.getValue("covocational", tcoursesRS));
         tempV.addElement(cutil.getValue("cogroup", tcoursesRS));
         tempV.addElement(cutil.getValue("recnum", tcoursesRS));
         tempV.addElement(cutil.getValue("coschool", tcoursesRS));
         tempV.addElement(cutil.getValue("coobjfunct", tcoursesRS));
         tempV.addElement(cutil.getValue("copdf", tcoursesRS));
         try {
          fwghtS = cutil.getValue("cofinalweight", tcoursesRS);
          if(!fwghtS.equals("")) {
           // "2" becomes "2.0" before parsing. A weight that parses to zero, or cannot be parsed,
           // is shown blank.
           if(!fwghtS.contains(".")) fwghtS = fwghtS + "." + "0";
           try {
            float tfltF = Float.parseFloat(fwghtS);
            if(tfltF == 0) fwghtS = "";
           }
           catch(Exception formflt) {formflt.printStackTrace(); fwghtS = "";}
          }
         }
         catch(Exception formflt) {formflt.printStackTrace();}
         tempV.addElement(fwghtS);
         tempV.addElement(cutil.getValue("copart", tcoursesRS));
         tempV.addElement(cutil.getValue("cogradetype", tcoursesRS));
         String fiveptS = "";
         try {
          fiveptS = cutil.getValue("cofivepoint", tcoursesRS);
          // Several stored spellings of true ("t", "true", "Y", in any case) become "Y"; anything
          // else becomes blank.
          if(fiveptS.equalsIgnoreCase("t") || 
             fiveptS.equalsIgnoreCase("true") ||  
             fiveptS.equalsIgnoreCase("Y")) fiveptS = "Y";
          else fiveptS = "";
         }
         catch(Exception e) {e.printStackTrace();}
         tempV.addElement(fiveptS);
         CoursesV.addElement(tempV);
         // A fresh vector is needed for each row because the previous one is now owned by
         // CoursesV.
         tempV = new Vector(1,1);
        } while(tcoursesRS.next());
       }
         catch(Exception buildcrsvector) {buildcrsvector.printStackTrace(); new showDialog(this.getContentPane(), passport.getString("scCorCatalog_crsvecerr") + buildcrsvector.toString(), true) ;}
  }//end if courserecs are not null
  else {//there were NO records    
                              String errmsgS = passport.getString("scCorCatalog_no_crsrecs_msg");
                              if(this.activeonlyRB.isSelected()) errmsgS += passport.getString("scCorCatalog_active_crs_msg");
                              if(!this.schoolDistrictS.equals("")) errmsgS += passport.getString("scCorCatalog_District_msg") + "  " + this.schoolDistrictS + "\n";
                              // The message lists only the filters that were actually applied. For
                              // origin school "700", both it and the viewed school may have been
                              // searched.
                              if(!this.origschoolS.equals("700")) {
                               if(this.schoolView != null && this.schoolView.trim().length() != 0 && 
                                  !this.schoolView.equals("700") && 
                                  !this.schoolView.equalsIgnoreCase(passport.getString("scCorCatalog_schoolview_ALL"))) {
                                errmsgS += passport.getString("scCorCatalog_School_prompt") + " " + " '" + this.schoolView + "'\n";
                               }
                              }
                              else {
                               errmsgS += passport.getString("scCorCatalog_School_prompt") + " " + " '" + "700" + "', '" + 
                                          this.origschoolS + "'" + passport.getString("scCorCatalog_orempty_msg");
                              }
                              if(!this.fromgdS.equals("") && !this.togdS.equals(""))errmsgS += passport.getString("scCorCatalog_graderange_msg1") + "  " + this.fromgdS + " " + passport.getString("general_to_lower") + " " + 
                                                                                       this.togdS + passport.getString("general_newline"); 
                              new showDialog(getContentPane(), errmsgS, true);
                             }//looks like there WERE no course records, FOR THOSE FILTERS     
                             try {
                              // This throws a NullPointerException when no result set came back;
                              // the empty catch absorbs it.
                              tcoursesRS.close();
                              tcoursesRS = null;
                             }
                             catch(Exception closetcourrs) {}
                            }         
                        catch(SQLException sqle)
                        {
                          String message = passport.getString ("scCorCatalog_sqlerror_msg") + sqle;
                          JOptionPane.showMessageDialog(null,message,
                                                        passport.getString("general_error_mixed"), JOptionPane.WARNING_MESSAGE);
                        }
                  // The table is rebuilt even after an error, showing at least the blank first
                  // row.
                  createDisplayCourseTable(CoursesV,crsheadV,tipsV,widthsINTS, colors);
                  try {
                   // The keyboard helper is rebuilt because it holds the old table and sorter,
                   // which createDisplayCourseTable has just replaced.
                   northPanel.removeAll();
                  }
                  catch(Exception removeoldkb) {}
                  try {
                   kb = null;
                   kb = new pams.misc.scKeyboard(northPanel,this.courseTable,sorter1,true,true,true,true);
                   kb.clearBuffer();
                  }
                  catch(Exception resetoldkb) {resetoldkb.printStackTrace();}
                  try {
                   // The old timer is stopped before a new one starts; otherwise each refresh
                   // would add another one-second timer running alongside the rest.
                   if(timer != null) {
                    timer.stop();
                    timer = null;
                   }
                  }
                  catch(Exception stopoldtimer) {System.out.println("exception stopoldtimer is:  " + stopoldtimer.toString());}
                  timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());
                  timer.start();        
  }//end getList

  private void showCourseTable(String thisTitle,Vector headV,Vector thisLists,Vector tipsV,int[] widthsINTs,
                               Color[] colors) {
   mainCenterPanel.setBackground(Color.cyan);
   messageLabel.setPreferredSize(new Dimension(600,20));
   southPanel.add(messageLabel);
   miscLinkBar mlb = new miscLinkBar(southPanel.getBackground());
   mlb.setPreferredSize(new Dimension(102,28));
   
   southPanel.add(mlb);
   // This passes the field widthsINTS, not the widthsINTs parameter, so the widths argument given
   // to this method is ignored.
   createDisplayCourseTable(thisLists, headV, tipsV, widthsINTS, colors);
     try {
   if(timer != null) {
   timer.stop();
   timer = null;
    }
   }
  catch(Exception stopoldtimer) {stopoldtimer.printStackTrace();}
   timer = new javax.swing.Timer(ONE_SECOND, new TimerListener());
   timer.start();
    
  
  }//end showCourseTable

  private void createDisplayCourseTable(Vector listVector,Vector headV,Vector tipsV,int[] widthsINTs,
                                      Color[] colors) {
   try {
                      // The row vectors are turned into a rows by header-count array, so every row
                      // must hold crsheadV.size() values.
                      Object[][] obj = objArray.fixVector(listVector, listVector.size(), headV.size());
                      model1 = null;
                      sorter1 = null;
                      courseTable = null;
                      model1 = new scCorCatalog.defTableModel(obj, headV);
                      sorter1 = new TableSorter(model1);
                      courseTable = new JTable(sorter1);
                      sorter1.sortFirstRowBool = false;
                      // Each rebuild adds one more listener to the same checkChange box. The
                      // listener reads the field sorter1, so it always acts on the current sorter.
                      checkChange.addChangeListener(new ChangeListener() {
                                                     public void stateChanged(ChangeEvent e) {
                                                      if (checkChange.isSelected()) { 
                                                       sorter1.editing = true;
                                                      }  
                                                     }}
                      );
                      
                      sorter1.addMouseListenerToHeaderInTable(courseTable, checkChange);
                      courseTable.setSelectionBackground(lightBlueColor);
                      try {
                       ExcelAdapter ea1 = new ExcelAdapter(courseTable);
                      }
                      catch(Exception setexceladaptercrs) {setexceladaptercrs.printStackTrace();  new showDialog(getContentPane(), passport.getString("excel_adapter_error_msg") + setexceladaptercrs.toString(), true);} //This allows the copying of a selected cell by pressing ctrl c, and pressing ctrl v to paste in a different cell
                      
                      
                      // Only one scroll pane may sit in centerPanel, so the previous one is taken
                      // out before a new one is made.
                      try {//we do this in case this is not the first time this screen is being used; there can be ONLY one
                      //JScrollPane once we attach it to the courseTable
                      centerPanel.remove(TableScroll1);
                      centerPanel.revalidate();
                      centerPanel.repaint();
                     }
                     catch(Exception remooldscr) {}
                      
                      int TableWidth = this.screenWidthI - 50;
                      int TableHeight = 372;
                      // The table gets whatever height is left between the north and south panels.
                      // This replaces the fixed value of 372 set just above.
                      TableHeight = (int)(this.maincenterP_Height - northPanel.getPreferredSize().getHeight() - southPanel.getPreferredSize().getHeight());
                      TableScroll1 = new JScrollPane(courseTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
                      courseTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight)); 
                      //---------------------------
                      TableScroll1.getViewport().add(courseTable, null);//THIS is what ADDS the table to the scollpane!!!!!!!!!

                      
                      // The viewport is repainted when the scrollbar is released, to clear any
                      // leftover drawing after a drag.
                      TableScroll1.getVerticalScrollBar().addMouseListener(new MouseAdapter() { 
                          public void mouseReleased(MouseEvent me) {
                          try {
                           TableScroll1.getViewport().repaint();
                           TableScroll1.getViewport().revalidate();
                          }
                          catch(Exception refreshtablescroll) {
                           refreshtablescroll.printStackTrace();  
                          }
                          }//end mouseReleased
                        });//end vertical scrolbar mousereleased
                      centerPanel.add(TableScroll1, null);//add SCROLLPANE to the centerPanel
                      centerPanel.revalidate();
                      centerPanel.repaint();
                      courseTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                      courseTable.setFont(new Font("Times", Font.PLAIN, 10));
                      
                      JTableHeader aHeader = courseTable.getTableHeader();
                      // Column reordering is turned off because the code reads model columns by
                      // fixed index (column 2, the record-number column).
                      aHeader.setReorderingAllowed(false);//they cannot rearrange columns
                     
                      aHeader.addMouseListener(new MouseAdapter() {
                          public void mousePressed(MouseEvent me) {
                           sorter1.editing = false;
                          }
                         }
                       );
                     courseTable.addMouseMotionListener(
                         new MouseMotionAdapter () {
                       public void mouseMoved(MouseEvent me)  {
                        UniversalX=me.getX();
                        UniversalY=me.getY();
                       }
                     }
                    );
                    courseTable.addMouseListener(  
                           new MouseAdapter () {
                         public void mousePressed(MouseEvent me)   {
                          // This is set before any early return, so other code can tell that the
                          // table was clicked even when the click was refused.
                          setupclickedBool = true;  //set this first before anything else happens
                          int clickcntI = me.getClickCount();
                          // Only the first press of a double click is handled, so the selection
                          // action runs once per click.
                          if(clickcntI > 1) return;
                          if(!Permit.equals("RW")) {
                           JOptionPane.showMessageDialog(scCorCatalog.this,passport.getString("general_permission_denied_error_msg"),passport.getString("general_permission_ACCESS DENIED_msg"),
                           JOptionPane.INFORMATION_MESSAGE);
                           return;
                          }
                          if (SwingUtilities.isRightMouseButton(me)) rightpressedBool = true;
                          else rightpressedBool = false;
                          
                          System.out.println("USED MEMORY IS:  " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));
                          int row = courseTable.rowAtPoint(me.getPoint()); 
                          int tmpcol = courseTable.columnAtPoint(me.getPoint()); 
                          int numSelRows = courseTable.getSelectedRowCount();
                          // Selecting several rows does not trigger the per-course action.
                          if(numSelRows > 1) return; //they selected multiple rows
                          int atRow = courseTable.getSelectedRow();
                          // With the right button, the pointer position decides the row and
                          // column, because a right click does not change the JTable selection on
                          // its own.
                          if (rightpressedBool) { //right mouse button: select the row under the pointer
                           atRow = row;
                           courseTable.setRowSelectionInterval(atRow, atRow);
                          }
                          // The bound compares a view row with CoursesV.size(), and CoursesV
                          // includes the leading blank row.
                          if(atRow > -1 && atRow < CoursesV.size()) {
                           trueSelRow = atRow; 
                           int col = courseTable.getSelectedColumn();
                           if(rightpressedBool) {
                            col = tmpcol;
                            courseTable.setColumnSelectionInterval(col, col);
                           }
                           String selcrsS = "";
                           if(col > -1 && col < courseTable.getModel().getColumnCount()) {
                            selectedColumn = col; //save this at the global level
                            String headnameS = "";
                            try {
                             headnameS = courseTable.getModel().getColumnName(selectedColumn);
                            }
                            catch(Exception getselcolheaderr) {getselcolheaderr.printStackTrace();}
                            if(headnameS == null) headnameS = "";
                            headnameS = headnameS.trim();
                            selcrsS = passport.getString("scCorCatalog_CourseNameLabel") + "  ";
                            String selectedcrsS = "";
                            // Column 2 is the local course name given in the row-building order
                            // above. trueSelRow is a view index used on the model; this relies on
                            // TableSorter answering getValueAt in view order.
                            selectedcrsS = courseTable.getModel().getValueAt(trueSelRow, 2).toString(); 
                            if(selectedcrsS == null) selectedcrsS = "";
                            selectedcrsS = selectedcrsS.trim();
                            selcrsS += selectedcrsS;
                            
                            titleLabelL.setText(selcrsS);
                            titleLabelL.repaint();
                            titleLabelL.revalidate();
                            
                            // courseCallClosed blocks a re-entrant call while
                            // courseTableSelectionAction is running, for example when it opens a
                            // modal dialog that lets more mouse events through.
                            if(courseCallClosed) {
                             courseCallClosed = false;
                             try {
                              // The record-number column is found by its localized header text, so
                              // renaming that string changes which column is read. A result of -1
                              // leaves RecNumT unchanged.
                              int recnumcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_REC"));
                              if(recnumcolI > -1) {
                              String trecnoS = courseTable.getModel().getValueAt(trueSelRow, recnumcolI).toString();
                              if(trecnoS == null) trecnoS = "";
                              trecnoS = trecnoS.trim();
                              RecNumT.setText(trecnoS);
                              }
                             }
                             catch(Exception exc) {exc.printStackTrace();}
                             if(debugBool) System.out.println("IN COURSETABLE MOUSE RELEASED CALLING courseTableSelectionAction");
                             courseTableSelectionAction(col,headnameS);
                             // This is not in a finally block. If courseTableSelectionAction
                             // throws, the flag stays false and later clicks never call it again.
                             courseCallClosed = true;
                            }
                           }
                          }//end if row > -1
                          
                                      } //end MousePressed on course table
                                   }//end MouseAdapter on course table
                      );//end mouselistener on course table 
                      
                      setColumns(courseTable,tipsV,widthsINTS, colors);
                      
                      //put the table back into edit mode
                     sorter1.editing = true;

                      scrollRowToTop(courseTable, 0);  
                      
                      tblbuiltBool = true;
   }
   catch(Exception settblerr) {
    settblerr.printStackTrace();
                      System.out.println("in method 'createDisplayCourseTable' was building the coursesTable");
                      new showDialog(this.getContentPane(), passport.getString("scCorCatalog_crstbl_setup_errmsg") + settblerr.toString() + passport.getString("general_newline"), true) ;

   }
  }//end createDisplayCourseTable

    /**
     * Finds a column index by its trimmed header text, with an exact, case-sensitive match. A null
     * or blank header returns -1, as does a header with no match or any exception.
     */
    private int getCrsColNumByHeadName(String headerS)
    {
        try
        {
            if(headerS == null)
            {
                headerS = "";
            }
            headerS = headerS.trim();
            if(!headerS.equals(""))
            {
                try
                {

                    // The table model's own headers take priority. crsheadV is searched only when
                    // the model has no columns yet, so the index then refers to crsheadV
                    // positions.
                    if((courseTable.getModel().getColumnCount() > 0))
                    {
                        for(int nextCol = 0; nextCol < courseTable.getModel().getColumnCount(); nextCol ++)
                        {
                            String nextHeaderS = courseTable.getModel().getColumnName(nextCol);
                            if(nextHeaderS == null)
                            {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();
                            if(nextHeaderS.equals(headerS))
                            {
                                return nextCol;
                            }
                        }
                        System.out.println("No matching column was found for header: *** " + headerS + " *** " +
                            "in method 'getCrsColNumByHeadName' of 'scCorCatalog', returning -1:");
                    }
                    else
                    {
                        if( (crsheadV != null ) && (crsheadV.size() > 0) )
                        {
                            for(int ntestI = 0; ntestI < crsheadV.size(); ntestI ++)
                            {
                                String theadS = crsheadV.elementAt(ntestI).toString();
                                if(theadS == null)
                                {
                                    theadS = "";
                                }
                                theadS = theadS.trim();
                                // Blank entries in crsheadV are skipped, so a blank header can
                                // never match here.
                                if(!theadS.equals(""))
                                {
                                    if(theadS.equals(headerS))
                                    {
                                        return ntestI;
                                    }
                                }
                            }
                        }
                    }

                }
                catch(Exception ee1)
                {
                    ee1.printStackTrace();
                    System.out.println("Unable to process the HeaderTable " +
                        "in method 'getCrsColNumByHeadName' of 'scCorCatalog', returning -1:\n" +
                        "exception is:\n" + ee1.toString());
                    return -1;
                }
            }
        }
        catch(Exception ee)
        {
            ee.printStackTrace();
            System.out.println("Unable to get the column number " +
                "in method 'getCrsColNumByHeadName' of 'scCorCatalog', returning -1:\n" +
                "exception is:\n" + ee.toString());
            return -1;
        }
        return -1;
    }

    /**
     * Sets the column parameters for the supplied table
     *
     * @param tempTable JTable object
     */
    public void setColumns(JTable tempTable, Vector tipsV, int[] widths2, Color[] colors)
    {

        try
        {
            // A single text field serves as the editor for every column.
            JTextField UneditableTextField = new JTextField();


            tempTable.setCellSelectionEnabled(false);
            tempTable.setRowSelectionAllowed(true);

            int thin = 30;
            int small = 43;
            int normal = 60;
            int wide = 65;
            int extrawide = 120;

            //Vector to store the width for each column of the table
            widths = new Vector(1,1);

            // The loop runs over crsheadV, not over the table's columns. If the table has fewer
            // columns, getColumn throws for each extra index, and that column is only logged.
            for (int i = 0; i < crsheadV.size(); i++)
            {
                try
                {
                    try
                    {
                        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                        column = tempTable.getColumnModel().getColumn(i);

            // set the cell editor of the column
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));

                        // Save the width
                        try
                        {
                            // A short widths2 makes this add fail. The widths2[i] test below then
                            // throws too, so that column keeps its editor but gets no width and no
                            // renderer.
                            widths.addElement(new Integer(widths2[i]));
                        }
                        catch (Exception aioobe1)
                        {
                            System.out.println("in method 'setColumns' exception aioobe1 is:  " + aioobe1.toString());
                            System.out.println("was processing column number (i):  " + i);
                        }
                        // set up cell widths, hiding columns without a positive width
                        if (widths2[i] > 0)
                        {
                            column.setPreferredWidth(widths2[i]);
                            column.setWidth(widths2[i]);
                            column.setMinWidth(0);
                            column.setMaxWidth(300);
                        }
                        else
                        {
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                            column.setMinWidth(0);
                            column.setMaxWidth(0);
                        }
                        try
                        {
                            // A missing or short tipsV only leaves this column without a tooltip.
                            // The width and renderer are still applied.
                            renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
                        }
                        catch (Exception aioobe2)
                        {
                            System.out.println("in method 'setColumns' exception aioobe2 is:  " + aioobe2.toString());
                        }

                        try
                        {
                            // When colors is short, the renderer keeps its default background.
                            renderer.setBackground(colors[i]);
                        }
                        catch (Exception aioobe3)
                        {
                            System.out.println("in method 'setColumns' exception aioobe3 is:  "
                                + aioobe3.toString());
                            System.out.println("was processing column number (i):  " + i);
                        }
                        column.setCellRenderer(renderer);
                    }
                    catch(Exception setcrstblwidthserr)
                    {
                        System.out.println("in method 'setColumns' exception setcrstblwidthserr is:  "
                            + setcrstblwidthserr.toString());
                        System.out.println("was processing column number (i):  " + i);
                    }
                }
                catch (Exception aioobe4)
                {
                    System.out.println("in method 'setColumns' exception aioobe4 is:  " + aioobe4.toString());
                    System.out.println("was processing column number (i):  " + i);
                }
            }

        }
        catch(Exception npe)
        {
            System.out.println("in method 'setColumns' exception npe is:  " + npe.toString());
        }

    }

    /**
     * Scrolls the table near the given row, keeping the target within the table.
     *
     * @param finalAtTable JTable object
     * @param row          int variable holding table row
     */
    private void scrollRowToTop(JTable finalAtTable, int row)
    {
            int r = row;
            int maxRow = finalAtTable.getRowCount();
            int rowHeightI = finalAtTable.getRowHeight();

            // Picks the row to show. Row 0 or a negative row goes to the top. For a row above 0,
            // the sum of row and row height is compared with the row count. If it exceeds the
            // count, the last row is used, otherwise the next row. Example: row 5, row height 16,
            // 100 rows: 21 is not above 100, so row 6 is shown.
            if (row > 0)
            {
                if ((row + rowHeightI) > maxRow)
                {
                    r = maxRow - 1;
                }
                else
                {
                    r = row + 1;
                }
            }
            else
            {
                r = 0;
            }

            try
            {
                // A failed scroll is only logged, so callers are never interrupted by it.
                makeRowVisible(finalAtTable, r);
            }
            catch(Exception exc)
            {
                System.out.println("Scroll Row To Top: make row visible 1");
            }
    }

    /**
     * Scrolls to the given row in the table.
     *
     * @param table JTable object
     * @param row   int variable holding table row
     */
    private void makeRowVisible(JTable table, int row)
    {
        int elementSort = 0;

        // The horizontal target is the current sort column, so scrolling brings that column into
        // view as well. sorter1 must be set before this runs. Any exception here reaches the catch
        // in scrollRowToTop.
        elementSort = sorter1.getSortColNum();

        Rectangle cellRect = table.getCellRect(row, elementSort, true);

        if (cellRect != null)
        {
        table.scrollRectToVisible(cellRect);
        }
        cellRect =  null;
    }

    /**
     * Rebuilds the frame title, the title panel, the buttons and the main panels.
     *
     */
    private void DoBack()
    {
        // The title joins localized passport strings with the school and district values, the
        // class name and getVersion(). Set the school fields before calling this method.
        setTitle(passport.getString("scCorCatalog_title") + "      " +
            passport.getString("scCorCatalog_title_site") + " " +
            origschoolS + "  " + schoolNameS + " " + origdistrictS + "    scCorCatalog.java  " +
            getVersion());

        // The title and button panels must be built before they are added below. Otherwise
        // titlePanel is still null when the frame is laid out.
        setTitlePanel();

        setResizable(true);

        setButtonPanel();

        // pane must already be assigned, or this throws.
        pane.add(titlePanel, BorderLayout.NORTH);

        pane.add(mainCenterPanel, BorderLayout.CENTER);

        pane.add(mainsouthPanel, BorderLayout.SOUTH);

        // The frame takes the full screen width and 30 pixels less than the screen height. For
        // example, 1024x768 gives 1024x738.
        setSize(screenWidthI,screenHeightI-30);
    }

    /**
     * Builds the title panel
     *
     */
    public void setTitlePanel()
    {
        // The label text is padded with spaces on both sides to leave space around the localized
        // course-name text.
        titleLabelL = new PAMSLabel(" " +
                               passport.getString("scCorCatalog_CourseNameLabel") + "  ",
                               "", false, false);
        titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 14));
    titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
    titlePanel = new JPanel(new FlowLayout());
    titlePanel.setBackground(panelbg);
    titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // The panel is as wide as the screen, and its height is fixed at 40.
        titlePanel.setPreferredSize(new Dimension(screenWidthI,40));
    // The panel uses FlowLayout, so the BorderLayout.CENTER constraint has no effect on placement.
    titlePanel.add(titleLabelL,BorderLayout.CENTER);
    }

   public void setButtonPanel()
   {
   
      Color popupColor = yellowColor;
	   // Starts selected, so the list shows only active courses at first.
	   activeonlyRB = new JRadioButton(passport.getString("scCorCatalog_Active OnlyRadioButton"), true);
	   activeonlyRB.setBackground(ltGreen);
		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();
		space1Panel.setBackground(ltGreen);
		buttonPanel.setBackground(ltGreen);
		space2Panel.setBackground(ltGreen);
		mainsouthPanel.setLayout(new BorderLayout());
		mainsouthPanel.add(space1Panel, BorderLayout.NORTH);
		mainsouthPanel.add(buttonPanel, BorderLayout.SOUTH);
   
      JLabel local1Label = new JLabel();
      JLabel local2Label = new JLabel();
      
		helpB = new UIButton(passport.getString("scCorCatalog_helpButton"),
						 passport.getString("scCorCatalog_helpButton_tip"));
		SaveB = new UIButton(passport.getString("scCorCatalog_SaveNewButton"),
						 passport.getString("scCorCatalog_SaveNewButton_tip"));
		refreshB = new UIButton(passport.getString("scCorCatalog_RefreshButton"),
						 passport.getString("scCorCatalog_RefreshButton_tip"));
      masterB = new UIButton(passport.getString("scCorCatalog_M SchedButton"),
						 passport.getString("scCorCatalog_M SchedButton_tip"));
		PrintB = new UIButton(passport.getString("scCorCatalog_PrintButton"),
						 passport.getString("scCorCatalog_PrintButton_tip"));
		termsB = new UIButton(passport.getString("scCorCatalog_TermsButton"),
						 passport.getString("scCorCatalog_TermsButton_tip"));
		quitB = new UIButton(passport.getString("scCorCatalog_ExitButton"),
						 passport.getString("scCorCatalog_ExitButton_tip"));
		setupB = new UIButton(passport.getString("scCorCatalog_SetupButton"),
						 passport.getString("scCorCatalog_SetupButton_tip"));
		pdfB = new UIButton(passport.getString("scCorCatalog_Update PDFButton"),
						 passport.getString("scCorCatalog_Update PDFButton_tip"));

      activeonlyRB.setToolTipText("Select to show active course records only");
      seltableB = new UIButton(passport.getString("scCorCatalog_seltableButton"), passport.getString("scCorCatalog_seltableButton_tip"));
      gradeB = new UIButton(passport.getString("scCorCatalog_Grade RangeButton"), passport.getString("scCorCatalog_Grade RangeButton_tip"));
      copyB = new UIButton(passport.getString("scCorCatalog_Copy CourseButton"), passport.getString("scCorCatalog_Copy CourseButton_tip"));
      copyB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            try
            {
               int mselrowI = courseTable.getSelectedRow();
               // Guards against no selection (-1) and a stale index past the last model row.
               if ((mselrowI < 0) || (mselrowI > (courseTable.getModel().getRowCount() - 1)))
               {
                  new showDialog(thisPane, passport.getString("scCorCatalog_crs_copy_select_errmsg"), true);
                  return;
               }
               // Row 0 is the new-course entry row, not a stored course, so it cannot be copied.
               if (mselrowI == 0)
               {
                  new showDialog(thisPane, passport.getString("scCorCatalog_crs_cannot_copy_button_errmsg"), true);
                  return;
               }
               
               try 
               {
                  String tgdS = courseTable.getModel().getValueAt(mselrowI, getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"))).toString();
                  if (tgdS == null) tgdS = "";
                  tgdS = tgdS.trim();
                  if (tgdS.equals(""))
                  {
                     new showDialog(thisPane, passport.getString("scCorCatalog_copy_gd_err"), true);
                     return;
                  } 
                  int tgdI = Functions.atoi(tgdS);
                  // Only grades -1 through 8 are accepted for copying, the same range copygdI must
                  // fall in (-2 < copygdI < 9) for showSaveCopies to run.
                  if ((tgdI < -1) || (tgdI > 8))
                  {
                     new showDialog(thisPane, passport.getString("scCorCatalog_copy_gd_err") + tgdS, true);
                     return;
                  }
               }
               catch (Exception  testselgdforcopy)
               {
                  testselgdforcopy.printStackTrace();
                  new showDialog(thisPane, passport.getString("scCorCatalog_copy_gd_err2") + testselgdforcopy.toString(), true);
                  return;
               }
               storecoursevalues(mselrowI);
               // An empty ValueS after storecoursevalues is only logged; checkreqfields still
               // decides whether the copy goes ahead.
               if ((ValueS == null) || (ValueS[0] == null) || (ValueS[0].toString().equals("") ||
                  (ValueS[1] == null) || (ValueS[1].toString().equals("")))) { System.out.println("in copy button's action, ValueS is invalid after");
                 System.out.println("call to method storecoursevalues()"); }
               if (checkreqfields(mselrowI))
               {
                  if ((copygdI > -2) && (copygdI < 9))
                     showSaveCopies(copygdI, copycrsS);
                  else
                     getList(false);
               } 
               // Reset to the out-of-range value -10 so a later save or copy does not reuse this
               // grade.
               copygdI = -10;
            }
            catch (Exception copyprocesserr)
            {
               copyprocesserr.printStackTrace();
               System.out.println("in 'copyB.action..', exception copyprocesserr is:  " + copyprocesserr.toString());
               new showDialog(thisPane, passport.getString("scCorCatalog_copy_gd_problem") + copyprocesserr.toString(), true);
               return;
            }
         }
      });
      honorB = new UIButton("Honor Codes");
      honorB.setToolTipText("Click to select honor codes to show");
      honorB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            try
            {
               // The current codes are kept so the new selector opens with them already chosen.
               String oldhonorS = honorCodesS;

               // Only one selector stays open: an earlier one is hidden and disposed before a new
               // one is made.
               if (shonor != null)
               {
                  try
                  {
                     shonor.setVisible(false);
                     shonor.dispose();
                     shonor = null;
                  }
                  catch (Exception cold) { cold.printStackTrace(); } 
               } 
               shonor = new scHonorCodeSelector(scCorCatalog.this, oldhonorS, true);
               // Read right after construction; this only gives the user's choice if the selector
               // is modal (the true flag), otherwise the old codes may be read back. A null result
               // is turned into "" so the list filter always gets a string.
               honorCodesS = shonor.honorCodesS;
               if (honorCodesS == null) honorCodesS = "";

               getList(false);
            }
            catch (Exception proch)
            {
               proch.printStackTrace(); 
               System.out.println("in 'honorB.action..', exception proch is:  " + proch.toString());
               new showDialog(thisPane, "Problem processing the honor button click action", true);
            }

         }
      });
      seltableB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            try
            {
               // Selects every row but row 0 (the new-course entry row), then scrolls to the
               // bottom.
               courseTable.selectAll();
               courseTable.removeRowSelectionInterval(0,0);
               TableScroll1.getVerticalScrollBar().setValue(TableScroll1.getVerticalScrollBar().getMaximum());
               try
               {
                  TableScroll1.getViewport().repaint();
                  TableScroll1.getViewport().revalidate();
               }
               catch (Exception refreshtablescrollsel)
               {
                  System.out.println("exception refreshtablescrollsel is:  " + refreshtablescrollsel.toString());
               }   
               courseTable.grabFocus();
            }
            catch (Exception autoselcrstblerr)
            {
               System.out.println("exception autoselcrstblerr is:  " + autoselcrstblerr.toString());
            }
         }
      });
	   refreshB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent ae)
         {
			   // Refresh passes true; other callers that only re-filter the list pass false.
			   getList(true);
		   }
      });
		quitB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent ae)
         {
			   // Other windows opened from here are closed before this frame is disposed.
			   closeall();
			   dispose();
		   }
      });
      masterB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            new reMastEditor(master);
         }
      });
		SaveB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent e)
         {
            try
            {
               // Selecting row 0 first means the selection check below always sees row 0, so the
               // save branch always runs on row 0, the entry row for a new course.
               courseTable.setRowSelectionInterval(0,0);
      		   int mcolcntI = 0;
               try
               {
                  mcolcntI = courseTable.getModel().getColumnCount();
	   		   }
               catch (Exception checkforsavingrows)
               {
                  System.out.println("exception checkforsavingrows is:  " + checkforsavingrows.toString());
               }
      		   // With no columns the code cannot find credit, semester or period, so saving stops
      		   // here.
      		   if (mcolcntI < 1)
      		   {
      			   new showDialog(thisPane, 	passport.getString("scCorCatalog_noviscols_msg"), true);
      			   return;
      		   }

               try
               {
                  int mselrowI = courseTable.getSelectedRow();
                  // Only row 0 is saved as a new record; any other selected row (none after the
                  // line above) falls through without saving.
                  if (mselrowI == 0)
                  {  
                     String ccrvalS = ""; String csemeS = ""; 
                     String ccpS = "";

                     try  //---------------CRED & SE & CP fix up------
                     {
                        int credcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_CRE"));
                        if (credcolI > -1)
                        {
                           ccrvalS = courseTable.getModel().getValueAt(0, credcolI).toString();
                           if (ccrvalS == null) ccrvalS = "";
                           ccrvalS = ccrvalS.trim();
                           // The period and semester defaults are only applied when row 0 already
                           // has a credit value; with no credit, row 0 goes on to validation
                           // unchanged.
                           if (!ccrvalS.equals(""))
                           {
                              int semecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SE"));
                              if (semecolI > -1)
                              {
                                 csemeS = courseTable.getModel().getValueAt(0, semecolI).toString();
                                 if (csemeS == null) csemeS = "";
                                 csemeS = csemeS.trim();
                              }
                              else
                              {
                                 new showDialog(thisPane, passport.getString("scCorCatalog_se_col_find_err"), true);
                                 return;
                              }

                              int cpcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PD"));
                              if (cpcolI > -1)
                              {
                                 ccpS = courseTable.getModel().getValueAt(0, cpcolI).toString();
                                 if (ccpS == null) ccpS = "";
                                 ccpS = ccpS.trim();
                              }
                              else
                              {
                                 new showDialog(thisPane, passport.getString("scCorCatalog_pd_col_find_err"), true);
                                 return;
                              }

                              // A blank period value is filled from credits: "2.00" gives "2",
                              // "3.00" gives "3", anything else gives "1". For example credits
                              // "0.50" with an empty period cell become "1".
                              if (ccpS.equals(""))
                              {
                                 int mcpcolI = -1;
                                 mcpcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PD"));       
                                 if (mcpcolI > -1)
                                 {
                                    String usecpS = "1";
                                    if (ccrvalS.equals("2.00"))
                                       usecpS = "2";
                                    else
                                    if (ccrvalS.equals("3.00"))
                                       usecpS = "3";
                                       
                                    courseTable.getModel().setValueAt(usecpS,0,mcpcolI); 
                                 }
                                 courseTable.repaint(); 
                                 courseTable.revalidate(); 
                              }

                              int msemcolI = -1;
                              msemcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SE"));       

                              if (msemcolI > -1)
                              {
                                 
                                 // A blank semester value is filled from credits: "0.50" gives
                                 // "1", any other non-blank credit gives "2". This is skipped when
                                 // the credit cell in row 0 is empty.
                                 if (csemeS.equals(""))
                                 {
                                    if (ccrvalS.equals("0.50"))
                                    {
                                       courseTable.getModel().setValueAt("1",0,msemcolI); 
                                       courseTable.repaint(); 
                                       courseTable.revalidate(); 
                                    }
                                    else
                                    {
                                       courseTable.getModel().setValueAt("2",0,msemcolI); 
                                       courseTable.repaint(); 
                                       courseTable.revalidate(); 
                                    }
                                 }
                              }
                              else
                              {
                                 new showDialog(thisPane, passport.getString("scCorCatalog_se_col_find_err"), true);
                                 return;
                              }
                           }   //end if credit number found in row 0
                        }
                        else
                        {
                           new showDialog(thisPane, passport.getString("scCorCatalog_cred_col_find_err"), true);
                           return;
                        }
                     }
                     catch (Exception checksemcp)
                     {
                        System.out.println("exception checksemcp is:  " + checksemcp);
                     }
                     //---------------------------------------

                     if (checkreqfields(0) && NewData())
                     {
                        // copygdI from -1 to 8 means a copy grade was chosen during the save, so
                        // the copies are saved to that grade; any other value just reloads the
                        // list. It is reset to -10 afterwards so the next save does not reuse the
                        // old choice.
                        if ((copygdI > -2) && (copygdI < 9))
                           showSaveCopies(copygdI, copycrsS);
                        else
                           getList(false);
                     } 
                     copygdI = -10;
                  }
               }
               catch (Exception exc)
               {
                  System.out.println("saveB action, exception exc is:  " + exc.toString());
                  System.out.println("was trying to validate before saving");

               }
            }
            catch (Exception ex)
            {
               // The text "Line: 9317" is a fixed tag used to spot this message in the log.
               String message3 = "Saving Data (Action Listener Line: 9317): " + ex.getMessage();

               System.out.println(message3);
               return;
            }
         }
      });
		helpB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent e)
         {
			   doHelpDialog();
		   }
      });
	  activeonlyRB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent e)
		   {
			   // Toggling active-only reloads the list with the new filter.
			   getList(false);
		   }
      });
       gradeB.addActionListener(new ActionListener()
       {
          public void actionPerformed(ActionEvent e)
          {
             showgradesdialog();
          }
       });
      PrintB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            DisplayMessage dm = new DisplayMessage(passport.getString("general_print_wait_msg"));
            try
            {
               String headerS = passport.getString("scCorCatalog_msg_COURSE CATALOG");
               String subheaderS = passport.getString("general_dst_upper") 
                + "  " + schoolDistrictS + "  " 
                  + passport.getString("general_sch_upper") + "  " + origschoolS;

               String left1S = ""; String left2S = "";
               String left3S = "";
               String right1S = ""; String right2S = "";
               String footleft1S = ""; String footleft2S = "";
               String footright1S = "";

               if (activeonlyRB.isSelected())
                  left1S = passport.getString("scCorCatalog_active_courses_only_msg");
               else
                  left1S = passport.getString("scCorCatalog_active_inactive_courses_only_msg");

               left2S = passport.getString("scCorCatalog_gdrange_msg")
                + fromgdS + " " + passport.getString("general_to_upper") + " " + togdS;  //"Grade range: xx to xx"
               left3S = passport.getString("scCorCatalog_viewing_school_msg") + schoolView;

 				   JTable prtTable = new JTable(); 

                  try  
                  {
//set cols to skip//                     
                     Vector skipcolsV = new Vector(1,1);
                     Vector rowsV = new Vector(1,1);
                     Vector pheadsV = new Vector(1,1);
					 Vector widthsV = new Vector(1,1);
                     // The delete column is left out of the print; its index goes into skipcolsV
                     // so row data skips the same column as the headers.
                     int delcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_delete"));
                     int stdesccolI =  getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
                     int crsnamecolI =  getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                     int pdfcolI =  getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PDF"));
                     int grpcolI =  getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GRP"));
                     int objfunccolI =  getCrsColNumByHeadName(passport.getString("scCorCatalog_col_OBJFUN"));
                     for (int hI=0; hI<courseTable.getModel().getColumnCount(); hI++)
                     {
                        if (hI != delcolI)
                        {
                        String headS = courseTable.getColumnModel().getColumn(hI).getHeaderValue().toString();
                        if (headS == null) headS = "";
                        headS = headS.trim();
                        // The group header is shortened to "G" on the print.
                        if (headS.equals(passport.getString("scCorCatalog_col_GRP")))
                           headS = "G";

                        pheadsV.addElement(headS);

                        // Print widths are derived from screen widths: the standard course column
                        // is fixed at 250, course name is 12 narrower, PDF 15, group 10,
                        // object/function 5; other columns keep their screen width. For example a
                        // 100-pixel course-name column prints at 88.
                        if ((hI == stdesccolI) || (hI == crsnamecolI) || (hI == pdfcolI) || (hI == grpcolI) || (hI == objfunccolI))
                        {
                           if (hI == stdesccolI)
                              widthsV.addElement(250);
                           else
                           if (hI == crsnamecolI)
                              widthsV.addElement(courseTable.getColumnModel().getColumn(hI).getWidth() - 12);
                           else
                           if (hI == pdfcolI)
                              widthsV.addElement(courseTable.getColumnModel().getColumn(hI).getWidth() - 15);
                           else
                           if (hI == grpcolI)
                              widthsV.addElement(courseTable.getColumnModel().getColumn(hI).getWidth() - 10);
                           else
                           if (hI == objfunccolI)
                              widthsV.addElement(courseTable.getColumnModel().getColumn(hI).getWidth() - 5);
                        }
                        else
                           widthsV.addElement(courseTable.getColumnModel().getColumn(hI).getWidth());     
                        }
                        else
                        {
                           skipcolsV.addElement(hI);
                        }
                     }

                     for (int rI=0; rI<courseTable.getModel().getRowCount(); rI++)
                     {
                        Vector cV = new Vector(1,1);
                        for (int hI=0; hI<courseTable.getModel().getColumnCount(); hI++)
                        {
                           if (!skipcolsV.contains(hI))
                              if (hI != stdesccolI)
                                 cV.addElement(courseTable.getModel().getValueAt(rI,hI).toString());
                              else
                              {
                                 String descS = courseTable.getModel().getValueAt(rI,hI).toString();
                                 if (descS == null) descS = "";
                                 descS = descS.trim();
                                 // Standard course text is cut to 42 characters so it fits the
                                 // fixed 250 width.
                                 if (descS.length() > 42)
                                 {
                                    descS = descS.substring(0,42);
                                 }
                                 cV.addElement(descS);
                              }
                        }
                        rowsV.addElement(cV);
                        cV = null;
                     }

                     // pheadsV and widthsV are filled in the same column order, skipping the same
                     // column, so widthsV index pI matches printed column pI.
                     prtTable = new JTable(rowsV, pheadsV);

                     for (int pI=0; pI<prtTable.getColumnModel().getColumnCount(); pI++)
                     {
                        prtTable.getColumnModel().getColumn(pI).setWidth(Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));
                     }                     
                  }
                  catch (Exception setprttbl)
                  {
                     setprttbl.printStackTrace();
                  }
                  
                  miscPrintJasperReport mprnt = new miscPrintJasperReport(prtTable, 1, 
                                                   headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S,
                                                   footleft2S, footright1S, 8, 8);
            }
            catch (Exception mainscrnprtactionerr)
            {
               try
               {
                  dm.setVisible(false);
                  dm.dispose();
                  dm = null;
               }
               catch (Exception closedm) {}
               System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
               mainscrnprtactionerr.printStackTrace();
               new showDialog(getContentPane(), "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
            }
            // The wait message is closed on both the success and failure paths; the failure path
            // may already have disposed it, and errors from the second close are ignored.
            try
            {
               dm.setVisible(false);
               dm.dispose();
               dm = null;
            }
            catch (Exception closedm) {}
         }
      });
		termsB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent ae)
         {
			   // Wait cursor while the terms dialog is built; it goes back to default only after
			   // the constructor returns, and stays on the wait cursor if it throws.
			   setCursor(waitc);
			   new miscDoTerms();
			   setCursor(defc);
		   }
      });
	  setupB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent ae)
		   {
              // Same school/district test as the one that enables setupB below; the handler
              // repeats it so the setup work is skipped even if the button is fired while
              // disabled. Keep the two lists of codes in step.
              if ((origschoolS.equals("700")) || (schoolDistrictS.equals("060")) ||
                  (schoolDistrictS.equals("002")))
              {
                 // The setup action always saves the school as default. setupclickedBool is true
                 // only while getSetup runs, so code it calls can tell it came from this button.
                 saveSchAsDefBool = true;
                 setupclickedBool = true;
			     getSetup();
                 setupclickedBool = false;
			     // The list is reloaded after setup so the new settings show.
			     getList(false);
		      }
		   }
      });
	   pdfB.addActionListener(new ActionListener()
      {
		   public void actionPerformed(ActionEvent ae)
         {
			   // Message shown while the PDF update runs; it is closed on both paths below.
			   DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_pdf_update_errmsg"));
			   try
			   {
				   // The updater does its work in the constructor; the reference is dropped right
				   // away.
				   grUpdatePDF2Courses grpdf = new grUpdatePDF2Courses(master, true);
				   grpdf = null;
			   }
			   catch (Exception pdfactionerr)
			   {
				   try
				   {
					   dm.setVisible(false);
					   dm.dispose();
					   dm = null;
				   }
				   catch (Exception removdm) {}
				   System.out.println("in pdf button action, exception pdfactionerr is:  " + pdfactionerr.toString());
				   pdfactionerr.printStackTrace();
				   new showDialog(thisPane, passport.getString("scCorCatalog_run_update_errmsg"), true);
			   }
			   try
			   {
				   dm.setVisible(false);
				   dm.dispose();
				   dm = null;
			   }
			   catch (Exception removdm) {}
		   }
      });
		buttonPanel.setBorder(new javax.swing.border.BevelBorder(BevelBorder.LOWERED));

		buttonPanel.add(helpB);
		buttonPanel.add(SaveB);
		buttonPanel.add(refreshB);
		buttonPanel.add(masterB);
		buttonPanel.add(seltableB);
        // setupB is added in every case so the grid layout keeps its order; only its enabled state
        // changes.
        buttonPanel.add(setupB); setupB.setEnabled(false);
        // setupB starts disabled and is enabled only for origschoolS "700" or district "060" or
        // "002"; this must match the check inside the setupB handler.
        if ((origschoolS.equals("700")) || (schoolDistrictS.equals("060")) ||
            (schoolDistrictS.equals("002")))
           setupB.setEnabled(true);

      buttonPanel.add(pdfB);
      buttonPanel.add(gradeB);
      buttonPanel.add(PrintB);
		buttonPanel.add(termsB);
		buttonPanel.add(quitB);
		buttonPanel.add(copyB);
      buttonPanel.add(honorB);
		buttonPanel.add(activeonlyRB);
       
   }

    /**
     * Shows a modal dialog for picking the grade range that filters the course list. fromgdS and
     * togdS are only changed and the list reloaded through OK; Cancel or closing the window leaves
     * them as they were.
     */
    private void showgradesdialog()
    {
     try {
      JDialog gdDial=new JDialog(this,passport.getString("scCorCatalog_change_gd_range_title"),true);
	  gdDial.setSize(new Dimension(210,100));
	  gdDial.setLocation(420,175);
	  gdDial.setBackground(panelbg);
	  gdDial.getContentPane().setBackground(panelbg);
	  JPanel gdmainP=new JPanel(new BorderLayout());
	  JPanel gdtopP=new JPanel(new GridLayout(1,4));
	  JPanel gdbuttonP=new JPanel(new GridLayout(1,2));
	  gdDial.getContentPane().add(gdmainP);
	  gdmainP.add(gdtopP,"North");
	  gdmainP.add(gdbuttonP,"South");
	  gdmainP.setBackground(panelbg);
	  gdtopP.setBackground(panelbg);
	  gdbuttonP.setBackground(panelbg);
	  gdtopP.setBorder(new BevelBorder(BevelBorder.LOWERED));
	  gdbuttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
	  PAMSLabel gdfromL=new PAMSLabel(passport.getString("general_from_upper")+":");
	  gdfromL.setBackground(panelbg);
	  PAMSLabel gdtoL=new PAMSLabel(" "+passport.getString("general_to_upper")+":");
	  gdtoL.setBackground(panelbg);
	  // The same list backs both combo boxes, so they always offer identical choices; -1 and 99
	  // are the ends of the range and match the field defaults.
	  Vector gradesV=new Vector(1,1);
	  gradesV.addElement("-1");
	  gradesV.addElement("00");
	  gradesV.addElement("01");
	  gradesV.addElement("02");
	  gradesV.addElement("03");
	  gradesV.addElement("04");
	  gradesV.addElement("05");
	  gradesV.addElement("06");
	  gradesV.addElement("07");
	  gradesV.addElement("08");
	  gradesV.addElement("09");
	  gradesV.addElement("10");
	  gradesV.addElement("11");
	  gradesV.addElement("12");
	  gradesV.addElement("99");
	  final JComboBox fromCB=new JComboBox(gradesV);
	  // 15 rows shows every entry without a scrollbar.
	  fromCB.setMaximumRowCount(15);
	  if(fromgdS==null){fromgdS="";}
      fromgdS=fromgdS.trim();
      try {
       String tmpgdfromS=fromgdS;
       // A blank stored value falls back to -1 for "from" and 99 for "to", the same as the field
       // defaults. A value not in the list leaves the box on its first entry.
       if(tmpgdfromS.equals("")){tmpgdfromS="-1";}
       fromCB.setSelectedItem(tmpgdfromS);
      } catch(Exception setgdfrom) {
       System.out.println("exception setgdfrom is:  "+setgdfrom);
      }
	  final JComboBox toCB=new JComboBox(gradesV);
	  toCB.setMaximumRowCount(15);
	  if(togdS==null){togdS="";}
      togdS=togdS.trim();
      try {
       String tmpgdtoS=togdS;
       if(tmpgdtoS.equals("")){tmpgdtoS="99";}
       toCB.setSelectedItem(tmpgdtoS);
      } catch(Exception setgdto) {
       System.out.println("exception setgdto is:  "+setgdto);
      }
      // Only the local reference is cleared; both combo boxes keep using the list.
      gradesV=null;
      // Keeps from <= to while the user picks: choosing a from grade above the current to grade
      // moves the to box up to match. Setting the other box fires its listener, but the pair is
      // then equal, so the listeners stop there.
      fromCB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        try { // get the from grade
         String gdfS=fromCB.getSelectedItem().toString();
         if(gdfS==null){gdfS="";}
         gdfS=gdfS.trim();
         String gdtS=toCB.getSelectedItem().toString();
         if(gdtS==null){gdtS="";}
         gdtS=gdtS.trim();
         try {
          // Compared numerically through atoi, so "-1" sorts below "00" and "99" above "12".
          if(Functions.atoi(gdfS)>Functions.atoi(gdtS)) {
           try { toCB.setSelectedItem(gdfS); }
           catch(Exception resetgdtoex) {
            System.out.println("in grade to combobox action, exception resetgdtoex is:  "+resetgdtoex);
           }
          }
         } catch(Exception checkgdfromex) {
          System.out.println("exception checkgdfromex is:  "+checkgdfromex);
         }
        } catch(Exception gradecactionerr) {
         System.out.println("exception gradecactionerr is:  "+gradecactionerr.toString());
        }
       }
      });
      // The mirror rule: choosing a to grade below the current from grade moves the from box down
      // to match.
      toCB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        try { // get the to grade
         String gradeTS=toCB.getSelectedItem().toString();
         if(gradeTS==null){gradeTS="";}
         gradeTS=gradeTS.trim();
         String gradeFS=fromCB.getSelectedItem().toString();
         if(gradeFS==null){gradeFS="";}
         gradeFS=gradeFS.trim();
         try {
          if(Functions.atoi(gradeTS)<Functions.atoi(gradeFS)) {
           try { fromCB.setSelectedItem(gradeTS); }
           catch(Exception resetgdfromex) {
            System.out.println("in grade to combobox action, exception resetgdfromex is:  "+resetgdfromex);
           }
          }
         } catch(Exception checkgdtoex) {
          System.out.println("exception checkgdtoex is:  "+checkgdtoex);
         }
        } catch(Exception gradeTOcactionerr) {
         System.out.println("exception gradeTOcactionerr is:  "+gradeTOcactionerr.toString());
        }
       }
      });
	  gdtopP.add(gdfromL);
	  gdtopP.add(fromCB);
	  gdtopP.add(gdtoL);
	  gdtopP.add(toCB);
	  UIButton gdokB=new UIButton(passport.getString("ok_general_upper"),passport.getString("scCorCatalog_OKButton_tip"));
	  UIButton gdcancelB=new UIButton(passport.getString("cancel_general_upper"),passport.getString("scCorCatalog_CANCELButton_tip"));
	  gdbuttonP.add(gdokB);
	  gdbuttonP.add(gdcancelB);
      gdokB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        try {
         fromgdS=fromCB.getSelectedItem().toString();
        } catch(Exception getnewfgd) {
         System.out.println("exception getnewfgd is:  "+getnewfgd);
        }
        try {
         togdS=toCB.getSelectedItem().toString();
        } catch(Exception getnewtgd) {
         System.out.println("exception getnewtgd is:  "+getnewtgd);
        }
        // The null fallbacks are the full-range ends, -1 and 99.
        if(fromgdS==null){fromgdS="-1";}
        fromgdS=fromgdS.trim();
        if(togdS==null){togdS="99";}
        togdS=togdS.trim();
        // Swaps the bounds if they still arrive reversed, so getList always receives from <= to,
        // e.g. from 12 and to 05 become from 05 and to 12.
        if(Functions.atoi(fromgdS)>Functions.atoi(togdS)) {
         String tmpGdFromS=fromgdS;
         if(tmpGdFromS==null){tmpGdFromS="";}
         tmpGdFromS=tmpGdFromS.trim();
         fromgdS=togdS;
         togdS=tmpGdFromS;
        }
        // The dialog is closed before getList, so the reload does not run behind the open modal
        // dialog.
        gdDial.setVisible(false);
        gdDial.dispose();
        getList(false);
       }
      });
      gdcancelB.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
        gdDial.setVisible(false);
        gdDial.dispose();
       }
      });
      // setVisible(true) blocks on a modal dialog until OK or Cancel disposes it, so every
      // listener must be attached before this call.
      gdDial.repaint();
      gdDial.setVisible(true);
     } catch(Exception showgddial) {
      System.out.println("in method 'showgradesdialog()', exception showgddial is:  "+showgddial);
     }
    }

    /**
     * Validates one row of courseTable, addressed by model row index. Returns false and shows a
     * dialog when a required column header cannot be found, or when grade, course name, credits,
     * status code or group is blank. Semester, period and record number columns must exist, but
     * their values are not required.
     */
    private boolean checkreqfields(int chkrowI)
	{
	 try {
      // Reset on every call, before any early return, so it is true whenever this method has run.
      courseCallClosed=true;
      String gdS="";
      String nameS="";
      String credS="";
	  String semeS="";
	  String pdS="";
	  String stcdS="";
	  String grpcdS="";
      int gdcolI=-1;
      int namecolI=-1;
      int credcolI=-1;
	  int semcolI=-1;
	  int pdcolI=-1;
	  int stcdcolI=-1;
	  int grpcolI=-1;
	  int recnocolI=-1;
	  gdcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
	  namecolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
	  credcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_CRE"));
	  semcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SE"));
	  pdcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PD"));
	  stcdcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));
	  grpcolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GRP"));
	  recnocolI=getCrsColNumByHeadName(passport.getString("scCorCatalog_col_REC"));
      if(gdcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_GD"),true);
       return false;
      }
      if(namecolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_COURSENAME"),true);
       return false;
      }
      if(credcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_CRED"),true);
       return false;
      }
      if(semcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_SE"),true);
       return false;
      }
      if(pdcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_PD"),true);
       return false;
      }
      if(stcdcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_STCODE"),true);
       return false;
      }
      if(grpcolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_GRP"),true);
       return false;
      }
      if(recnocolI<0)
      {
       showDialog msg=new showDialog(getContentPane(),passport.getString("scCorCatalog_unable_find_REC"),true);
       return false;
      }
      // These guards are always true here, because every negative index has already returned
      // above; they only matter if the early returns are removed.
      if(gdcolI>-1)
      {
       gdS=courseTable.getModel().getValueAt(chkrowI,gdcolI).toString();
      }
      if(gdS==null){gdS="";}
      gdS=gdS.trim();
      if(namecolI>-1)
      {
       nameS=courseTable.getModel().getValueAt(chkrowI,namecolI).toString();
      }
      if(nameS==null){nameS="";}
      nameS=nameS.trim();
      if(credcolI>-1)
      {
       credS=courseTable.getModel().getValueAt(chkrowI,credcolI).toString();
      }
      if(credS==null){credS="";}
      credS=credS.trim();
      if(semcolI>-1)
      {
       semeS=courseTable.getModel().getValueAt(chkrowI,semcolI).toString();
      }
      if(semeS==null){semeS="";}
      semeS=semeS.trim();
      if(pdcolI>-1)
      {
       pdS=courseTable.getModel().getValueAt(chkrowI,pdcolI).toString();
      }
      if(pdS==null){pdS="";}
      pdS=pdS.trim();
      if(stcdcolI>-1)
      {
       stcdS=courseTable.getModel().getValueAt(chkrowI,stcdcolI).toString();
      }
      if(stcdS==null){stcdS="";}
      stcdS=stcdS.trim();
      if(grpcolI>-1)
      {
       grpcdS=courseTable.getModel().getValueAt(chkrowI,grpcolI).toString();
      }
      if(grpcdS==null){grpcdS="";}
      grpcdS=grpcdS.trim();
      // Missing-field messages are joined with general_newline in the fixed order grade, name,
      // credits, status code, group, so one dialog lists every blank field.
      String errmsgS="";
      if(gdS.equals(""))
      {
       errmsgS=passport.getString("scCorCatalog_gd_required_msg");
      }
      if(nameS.equals(""))
      {
       if(errmsgS.equals(""))
       {
        errmsgS=passport.getString("scCorCatalog_crsname_required_msg");
       }
       else
       {
        errmsgS=errmsgS+passport.getString("general_newline")+passport.getString("scCorCatalog_crsname_required_msg");
       }
      }
      if(credS.equals(""))
      {
       if(errmsgS.equals(""))
       {
        errmsgS=passport.getString("scCorCatalog_cred_required_msg");
       }
       else
       {
        errmsgS=errmsgS+passport.getString("general_newline")+passport.getString("scCorCatalog_cred_required_msg");
       }
      }
      if(stcdS.equals(""))
      {
       if(errmsgS.equals(""))
       {
        errmsgS=passport.getString("scCorCatalog_stcode_required_msg");
       }
       else
       {
        errmsgS=errmsgS+passport.getString("general_newline")+passport.getString("scCorCatalog_stcode_required_msg");
       }
      }
      if(grpcdS.equals(""))
      {
       if(errmsgS.equals(""))
       {
        errmsgS=passport.getString("scCorCatalog_grp_required_msg");
       }
       else
       {
        errmsgS=errmsgS+passport.getString("general_newline")+passport.getString("scCorCatalog_grp_required_msg");
       }
      }
      if(!errmsgS.equals(""))
      {
       showDialog msg=new showDialog(getContentPane(),errmsgS,true);
       return false;
      }
      else
      {
       return true;
      }
     } catch(Exception checkreqfields) {
      System.out.println("in 'checkreqfields', exception checkreqfields is:  "+checkreqfields);
      String msgS=passport.getString("scCorCatalog_val_input_msg")+checkreqfields+passport.getString("general_newline")+passport.getString("general_newline");
      showDialog msg=new showDialog(getContentPane(),msgS,true);
      // The catch returns true, so when the check itself throws (for example chkrowI is out of
      // range or a cell holds null), the row is accepted as valid after the message is shown;
      // callers cannot tell this from a passing check.
      return true; // the row is accepted when the check itself fails
     }
    }

    /**
     * Opens the modal help screen for this window. washelpscreenactiveBool stays true until the
     * help window closes or its OK button is pressed.
     */
    private void doHelpDialog()
    {
     appHelp=null;
     setCursor(new Cursor(Cursor.WAIT_CURSOR));
     // A new help screen is built on every call; the previous reference is dropped above without
     // being closed.
     appHelp=new ApplicationHelpScreen("helpscCorCatalog");
     washelpscreenactiveBool=true;
     appHelp.setModal(true);
     appHelp.addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent we) {
       try {
        washelpscreenactiveBool=false;
        appHelp=null;
       } catch(Exception apphelpcloseedactionerr) {
        System.out.println("in appHelp.windowClosed action, exception 'apphelpcloseedactionerr' is:  "+apphelpcloseedactionerr.toString());
        apphelpcloseedactionerr.printStackTrace();
       }
      }
     });
     // OK clears the flag itself, since appHelp is set to null here and the close handler may run
     // afterwards with nothing left to clear.
     appHelp.OkB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
       try {
        washelpscreenactiveBool=false;
        appHelp=null;
       } catch(Exception apphelpokbactionerr) {
        System.out.println("in appHelp.OkB action, exception 'apphelpokbactionerr' is:  "+apphelpokbactionerr.toString());
        apphelpokbactionerr.printStackTrace();
       }
      }
     });
     // The wait cursor covers only the building of the help screen; nothing here calls setVisible
     // on it.
     setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, for example
     * O'Neil becomes O''Neil. A null value becomes an empty string, so a missing field is stored
     * as '' rather than NULL.
     */
    private static String quoteLiteral(String s) {
        return s == null ? "" : s.replace("'", "''");
    }

    /**
     * Builds the values list for one new course from ValueS and inserts it. Returns true only
     * after the insert, and false if the grade or description is blank, no school number can be
     * found, the name check rejects the record, or any exception reaches the outer catch, which
     * also shows an error dialog.
     */
    private boolean NewData() {

        try { // collect the new values from the free fields
            boolean doSave = true;
            storecoursevalues(0);

            // fail if there is no grade level or description
            if (ValueS == null || ValueS[0] == null || ValueS[0].toString().equals("") || ValueS[1] == null || ValueS[1].toString().equals("")) {
                System.out.println("in method 'NewData()', ValueS is invalid after");
                System.out.println("call to method storecoursevalues()");
                return false;
            }

            // form one big insert statement
            String InsertS = "", gdS = "", crsS = "", credS = "";
            String fwghtS = "", partS = "", gdtypeS = "", fiveptS = "";
            String honS = "", stdS = "";
            String semS = "";
            String pdS = "";
            String stcdS = "", stcrsS = "";
            String locnumS = "";

            String ptyS = "";
            String seqS = "";
            String preq3S = "";
            String preq4S = "";
            String vocS = "";
            String grpS = "";
            String schS = "";
            String objS = "";
            String pdfS = "";

            String mdistS = "";

            try {
                gdS = ValueS[0].toString();
            } catch (Exception getgd2a) {
                System.out.println("exception getgd2 is:  " + getgd2a);
            }

            if (gdS == null) {
                gdS = "0";
            }

            gdS = gdS.trim();

            InsertS = InsertS + "'" + quoteLiteral(gdS) + "'";

            try {
                crsS = ValueS[1].toString();
            } catch (Exception getcrsS2a) {
                System.out.println("exception getcrsS2 is:  " + getcrsS2a);
            }

            if (crsS == null) {
                crsS = "";
            }

            crsS = crsS.trim();

            // If truncstring throws, the exception is ignored and the untruncated trimmed value is
            // kept. The same applies to every truncation below, each capped at its column width,
            // for example 16 characters here.
            try {
                crsS = cutil.truncstring(crsS, 16);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(crsS) + "'";

            try {
                credS = ValueS[2].toString();
            } catch (Exception getcredS2a) {
                System.out.println("exception getcredS2 is:  " + getcredS2a);
            }

            if (credS == null) {
                credS = "";
            }

            credS = credS.trim();
            // A blank credit is stored as 0.00 rather than as an empty string.
            if (credS.equals("")) {
                credS = "0.00";
            }

            InsertS = InsertS + ",'" + quoteLiteral(credS) + "'";

            try {
                honS = ValueS[3].toString();
            } catch (Exception gethonS2a) {
                System.out.println("exception gethonS2 is:  " + gethonS2a);
            }

            if (honS == null) {
                honS = "";
            }

            honS = honS.trim();

            try {
                honS = cutil.truncstring(honS, 12);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(honS) + "'";

            try {
                stdS = ValueS[4].toString();
            } catch (Exception getstdS2a) {
                System.out.println("exception getstdS2 is:  " + getstdS2a);
            }

            if (stdS == null) {
                stdS = "";
            }

            stdS = stdS.trim();

            try {
                stdS = cutil.truncstring(stdS, 1);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(stdS) + "'";

            try {
                semS = ValueS[5].toString();
            } catch (Exception getsemS2a) {
                System.out.println("exception getsemS2 is:  " + getsemS2a);
            }

            if (semS == null) {
                semS = "2";
            }

            semS = semS.trim();

            try {
                semS = cutil.truncstring(semS, 1);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(semS) + "'";

            try {
                pdS = ValueS[6].toString();
            } catch (Exception getpdS2a) {
                System.out.println("exception getpdS2 is:  " + getpdS2a);
            }

            if (pdS == null) {
                pdS = "1";
            }

            pdS = pdS.trim();

            try {
                pdS = cutil.truncstring(pdS, 2);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(pdS) + "'";

            try {
                stcdS = ValueS[7].toString();
            } catch (Exception getstcdS2a) {
                System.out.println("exception getstcdS2 is:  " + getstcdS2a);
            }

            if (stcdS == null) {
                stcdS = "";
            }

            stcdS = stcdS.trim();

            try {
                stcdS = cutil.truncstring(stcdS, 12);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(stcdS) + "'";

            try {
                stcrsS = ValueS[8].toString();
            } catch (Exception getstcrsS2a) {
                System.out.println("exception getstcrsS2 is:  " + getstcrsS2a);
            }

            if (stcrsS == null) {
                stcrsS = "";
            }

            stcrsS = stcrsS.trim();

            try {
                stcrsS = cutil.truncstring(stcrsS, 70);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(stcrsS) + "'";

            try {
                locnumS = ValueS[9].toString();
            } catch (Exception getlocnumS2a) {
                System.out.println("exception getlocnumS2 is:  " + getlocnumS2a);
            }

            if (locnumS == null) {
                locnumS = "";
            }

            locnumS = locnumS.trim();

            try {
                locnumS = cutil.truncstring(locnumS, 6);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(locnumS) + "'";

            try {
                ptyS = ValueS[10].toString();
            } catch (Exception getptyS2a) {
                System.out.println("exception getptyS2 is:  " + getptyS2a);
            }

            if (ptyS == null) {
                ptyS = "0";
            }
            ptyS = ptyS.trim();

            // only a priority from 1 to 9 is stored, anything else becomes null
            int ptyI = -10;
            try {
                ptyI = Functions.atoi(ptyS);
            } catch (Exception convsavepty) {
                System.out.println("exception convsavepty2 is:  " + convsavepty.toString());
                ptyI = -10;
            }

            if (ptyI >= 1 && ptyI <= 9) {
                InsertS = InsertS + ",'" + quoteLiteral(ptyS) + "'";
            } else {
                InsertS = InsertS + ",null";
            }

            try {
                seqS = ValueS[11].toString();
            } catch (Exception getseqS2a) {
                System.out.println("exception getseqS2 is:  " + getseqS2a);
            }

            if (seqS == null) {
                seqS = "0";
            }

            seqS = seqS.trim();

            // a sequence below 1 or not a number is stored as null
            int seqI = -10;
            try {
                seqI = Functions.atoi(seqS);
            } catch (Exception convsaveseq) {
                System.out.println("exception convsaveseq2 is:  " + convsaveseq.toString());
                seqI = -10;
            }

            if (seqI < 1) {
                InsertS = InsertS + ",null";
            } else {
                InsertS = InsertS + ",'" + quoteLiteral(seqS) + "'";
            }

            try {
                vocS = ValueS[12].toString();
            } catch (Exception getvocS2a) {
                System.out.println("exception getvocS2 is:  " + getvocS2a);
            }

            if (vocS == null) {
                vocS = "";
            }

            vocS = vocS.trim();

            try {
                vocS = cutil.truncstring(vocS, 12);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(vocS) + "'";

            try {
                grpS = ValueS[13].toString();
            } catch (Exception getgrpS2a) {
                System.out.println("exception getgrpS2 is:  " + getgrpS2a);
            }

            if (grpS == null) {
                grpS = "9";
            }

            grpS = grpS.trim();

            // if the grouping number is invalid, make it null
            int grpI = -10;
            try {
                grpI = Functions.atoi(grpS);
            } catch (Exception convsavegrp) {
                System.out.println("exception convsavegrp2 is:  " + convsavegrp.toString());
                grpI = -10;
            }

            if (grpI >= 1 && grpI <= 9) {
                InsertS = InsertS + ",'" + quoteLiteral(grpS) + "'";
            } else {
                InsertS = InsertS + ",null";
            }

            try {
                schS = ValueS[14].toString();
            } catch (Exception getschS2a) {
                System.out.println("exception getschS2 is:  " + getschS2a);
            }

            if (schS == null) {
                schS = "";
            }

            schS = schS.trim();

            // only if the school number is blank
            if (schS.equals("")) {
                if (saveSchAsDefBool) {
                    schS = schoolNumberS;
                } else {
                    schS = userSchS;
                }
            }

            if (schS == null) {
                schS = "";
            }
            schS = schS.trim();
            if (schS.equals("")) {
                schS = this.master.getSchool();
            }

            if (schS == null) {
                schS = "";
            }

            schS = schS.trim();

            // message that a school number must be generated
            if (schS.equals("")) {
                new showDialog(getContentPane(), passport.getString("scCorCatalog_sch_num_gen_error"), true);
                return false;
            }

            try {
                schS = cutil.truncstring(schS, 9);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(schS) + "'";

            try {
                objS = ValueS[15].toString();
            } catch (Exception getobjS2a) {
                System.out.println("exception getobjS2 is:  " + getobjS2a);
            }

            if (objS == null) {
                objS = "";
            }

            objS = objS.trim();

            try {
                objS = cutil.truncstring(objS, 8);
            } catch (Exception soveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(objS) + "'";

            // Unlike the earlier fields, this read and the reads of ValueS[17] and ValueS[21] to
            // [24] have no local try. A null element throws here, and the outer catch turns that
            // into the save-error dialog. Indexes 18 to 20 are never read.
            mdistS = ValueS[16].toString();

            if (mdistS == null) {
                mdistS = "";
            }

            mdistS = mdistS.trim();

            // only if the district is blank
            if (mdistS.equals("")) {
                mdistS = this.master.getDistrict();
            }

            if (mdistS == null) {
                mdistS = "";
            }

            mdistS = mdistS.trim();

            try {
                mdistS = cutil.truncstring(mdistS, 6);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(mdistS) + "'";

            // schoolYearS is a field, so the trim and the cut to 4 characters also change the
            // stored field, not just this insert.
            if (schoolYearS == null) {
                schoolYearS = "";
            }

            schoolYearS = schoolYearS.trim();

            try {
                schoolYearS = cutil.truncstring(schoolYearS, 4);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(schoolYearS) + "'";

            pdfS = ValueS[17].toString();

            if (pdfS == null) {
                pdfS = "";
            }

            pdfS = pdfS.trim();

            try {
                pdfS = cutil.truncstring(pdfS, 6);
            } catch (Exception saveharda) {
            }

            InsertS = InsertS + ",'" + quoteLiteral(pdfS) + "' ";

            // a blank, zero or non-numeric final weight is stored as null
            fwghtS = ValueS[21].toString();

            if (fwghtS == null) {
                fwghtS = "";
            }

            fwghtS = fwghtS.trim();

            // Blank becomes null here; a value that parses to zero or fails to parse also becomes
            // null below. For example "0.0" is stored as null and "1.5" as 1.5.
            if (fwghtS.equals("")) {
                fwghtS = "null";
            }

            try {
                if (!fwghtS.equals("") && !fwghtS.equals("null")) {
                    float tflt = Float.parseFloat(fwghtS);
                    if (tflt == 0) {
                        fwghtS = "null";
                    }
                }

            } catch (Exception tflt) {
                tflt.printStackTrace();
                fwghtS = "null";
            }

            InsertS = InsertS + "," + fwghtS;

            partS = ValueS[22].toString();
            if (partS == null) {
                partS = "";
            }
            partS = partS.trim();
            try {
                // Only the first character is kept, so "AB" is stored as "A".
                if (partS.length() > 1) {
                    partS = partS.substring(0, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            gdtypeS = ValueS[23].toString();
            if (gdtypeS == null) {
                gdtypeS = "";
            }
            gdtypeS = gdtypeS.trim();
            try {
                if (gdtypeS.length() > 1) {
                    gdtypeS = gdtypeS.substring(0, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike the neighbouring fields, this value goes through StringUtil.scrub instead of
            // a null check and trim.
            fiveptS = StringUtil.scrub(ValueS[24].toString());
            try {
                if (fiveptS.length() > 1) {
                    fiveptS = fiveptS.substring(0, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String currdateS = "";
            try {
                // The creation date uses the default time zone with a month/day/year pattern, two
                // digits each for month and day and four for the year.
                Calendar cal = Calendar.getInstance(java.util.TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(java.util.TimeZone.getDefault());
                currdateS = sdf.format(cal.getTime());
            } catch (Exception getcurdateerr) {
            }

            if (currdateS == null) {
                currdateS = "";
            }
            currdateS = currdateS.trim();

            InsertS = InsertS + ",'" + quoteLiteral(currdateS) + "','" + quoteLiteral(lognameS) + "','" + quoteLiteral(logipS) + "','scCorCatalog'"
                    + ",'" + quoteLiteral(partS) + "', '" + quoteLiteral(gdtypeS) + "' ";

            if (debugBool) {
                System.out.println("in method 'NewData()', query to create a new course is:  " + InsertS);
            }

            // The duplicate-name check runs after the statement is fully built but before anything
            // is written. If it returns false, nothing is inserted.
            doSave = checkNameRepetition(ValueS, mdistS);
            if (doSave == false) {
                return false;
            }

            // The column list must stay in the same order as the values appended to InsertS above:
            // grade, local course, credit, comment, standard flag, semesters, periods, course
            // code, state course, local number, the two prerequisites (priority and sequence),
            // vocational, group, school, object, district, year, pdf, final weight, create date,
            // who, IP, program, part and grade type. Adding or moving a value without changing
            // this list shifts every later column.
            cutil.insertCourseRecord(
                    "cogdfrom,cocorlocal,cocredit,cocomm, costd,cosemesters,coperiods,cocorcode,cocorstate,cocorlocalnum,"
                    + "  coprereq1,coprereq2,covocational,cogroup,coschool,coobjfunct,codistrict,coyear,copdf,cofinalweight,cocreatedate,cocreatewho,cocreateip,cocreateprog,copart,cogradetype ",
                    InsertS,
                    Master.getConnection(),
                    Permit);

            if (gdS == null) {
                gdS = "";
            }
            gdS = gdS.trim();
            // copygdI is only updated after a successful insert. It is -10 when the grade is not
            // numeric.
            try {
                copygdI = Functions.atoi(gdS);
            } catch (Exception convgdex) {
                System.out.println("exception convgdex2 is:  " + convgdex);
                copygdI = -10;
            }

            return true;
        }
        catch (Exception savenewex) {
            System.out.println("in method 'NewData()', exception savenewex is:  " + savenewex);
            new showDialog(
                    this,
                    passport.getString("problem_saving_new_record") + "."
                    + passport.getString("error_message_with_linefeeds")
                    + savenewex.toString(),
                    true);
            return false;
        }
    }

	/**
	 * Stores the values of the given row of the course table into ValueS[],
	 * looking up each column by its header name.
	 * @param myselrowI
	 */
	private void storecoursevalues( int myselrowI )
	{
		try
		{
		    // ValueS is sized to crsheadV.size() + 3, but this method writes fixed slots 0 through
		    // 24, so crsheadV must hold at least 22 headers or a slot write throws and the outer
		    // catch resets ValueS to an empty array of the same size.
		    ValueS = new String[ crsheadV.size() + 3 ];
		    copycrsS="";
		    // copycrsS and copygdI are cleared before the bounds check, so a failed or rejected
		    // row never leaves the previous row's course name and grade behind; -10 marks that no
		    // grade was stored.
		    copygdI = -10; // copygdI must be set here to (-10)
		    
		    // test to see if the row is within bounds
		    if( ( myselrowI >= 0) && ( myselrowI <= (courseTable.getModel().getRowCount()-1) ) )
		    {
		    	
		        // grade
		        String gdS = "";
		        String crsS="";
		        String credS="";
		        String honS="";
		        String stdS="";
		        String semS="";
		        String pdS="";
		        String stcdS="";
		        String stcrsS="";
		        String locnumS="";
		        String ptyS="";
		        String seqS="";
		        String preq3S="";
		        String preq4S="";
		        String vocS="";
		        String grpS="";
		        String schS="";
		        String objS="";
		        String pdfS="";
		        String fwghtS="";
		        String partS="";
		        String gdtypeS="";
		        String fiveptS="";
		        
		        // search for and insert grade value
		        try
		        {
		            // find column with course grade field by its header name
		            int gdcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_GD" ) );
		            // Grade, course name, credits, semester, periods, ST CODE, GRP, PDF and FINAL
		            // WEIGHT are required columns: if any is missing a dialog is shown and the
		            // method returns. Missing optional columns leave their slot at its default
		            // instead.
		            if( gdcolI > -1 )
		            {
		                gdS = courseTable.getModel().getValueAt( myselrowI, gdcolI ).toString();
		            } else {
		                new showDialog( thisPane, passport.getString("scCorCatalog_gd_col_find_err"), true);
		                // This return skips the bounds-error dialog and the success message;
		                // ValueS keeps the fresh array from above with only nulls in it.
		                return;
		            }
		        }catch(Exception getgd)
		        {
		            // An exception while reading a cell is only logged, so the slot keeps the
		            // default set before the try and processing goes on with the next field.
		            System.out.println("exception getgd is:  " + getgd );
		        }
		            // A null cell becomes grade "0", while an empty cell stays "" and later makes
		            // Functions.atoi decide copygdI.
		            if( gdS == null ) gdS = "0";
		            gdS = gdS.trim();
		            ValueS[0]=gdS;
		            // grab the course
		            // find column with course name field
		            int crsnamecolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_COURSE NAME" ) );
		            try
		            {
		                if( crsnamecolI > -1 )
		                {
		                    crsS = courseTable.getModel().getValueAt( myselrowI, crsnamecolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_unable_find_COURSENAME_reactivate" ), true );
		                    // Each required-column failure replaces ValueS with a fresh empty
		                    // array, so slots filled earlier in this call never reach the buttons
		                    // half-filled.
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getcrsS)
		            {
		                System.out.println( "exception getcrsS is:  " + getcrsS );
		            }
		            if( crsS == null) crsS = "";
		            crsS = crsS.trim();
		            ValueS[1]=crsS;
		            // grab the credits
		            // find column with credit field
		            try
		            {
		                int credcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_CRE" ) );
		                if( credcolI > -1 )
		                {
		                    credS = courseTable.getModel().getValueAt( myselrowI, credcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_cred_col_find_err" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getcredS)
		            {
		                System.out.println( "exception getcredS is:  " + getcredS );
		            }
		            if( credS==null) credS = "";
		            credS = credS.trim();
		            // A blank credit is stored as "0.00" rather than "", so checkNameRepetition
		            // compares it with the credit text in the database.
		            if( credS.equals("") )
		                credS = "0.00";
		            ValueS[2]=credS;
		            // grab the honors
		            honS="";
		            try
		            {
		                int honcolI = this.getCrsColNumByHeadName(passport.getString( "scCorCatalog_col_HONR" ) );
		                if( honcolI > -1 )
		                {
		                    honS = courseTable.getModel().getValueAt( myselrowI, honcolI ).toString();
		                }
		            }catch(Exception gethonS)
		            {
		                System.out.println("exception gethonS is:  " + gethonS );
		            }
		            if( honS == null) honS = "";
		            honS = honS.trim();
		            ValueS[3]=honS;
		            // grab the std
		            stdS="";
		            try
		            {
		                int stdcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_ST" ) );
		                if( stdcolI > -1 )
		                {
		                    stdS = courseTable.getModel().getValueAt( myselrowI, stdcolI ).toString();
		                }
		            }catch(Exception getstdS)
		            {
		                System.out.println("exception getstdS is:  " + getstdS );
		            }
		            if( stdS == null) stdS = "";
		            stdS = stdS.trim();
		            ValueS[4]=stdS;
		            // grab semester value
		            semS="";
		            try
		            {
		                int semcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_SE" ) );
		                if( semcolI > -1 )
		                {
		                    semS = courseTable.getModel().getValueAt( myselrowI, semcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_se_col_find_err" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getsemS)
		            {
		                System.out.println( "exception getsemS is:  " + getsemS );
		            }
		            // The defaults on null differ per field: semester "2", periods "1", PT "0" and
		            // GRP "9". They only apply when toString returns null, not when the cell is
		            // blank.
		            if( semS == null ) semS = "2";
		            semS = semS.trim();
		            ValueS[5]=semS;
		            // grab periods value
		            pdS="";
		            try
		            {
		                int pdcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_PD" ) );
		                if( pdcolI > -1 )
		                {
		                    pdS = courseTable.getModel().getValueAt( myselrowI, pdcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_pd_col_find_err" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getpdS)
		            {
		                System.out.println( "exception getpdS is:  " + getpdS );
		            }
		            if( pdS == null ) pdS = "1";
		            pdS = pdS.trim();
		            ValueS[6]=pdS;
		        
		            // get ST CODE
		            try
		            {
		                int stcdcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_ST CODE" ) );
		                if( stcdcolI > -1 )
		                {
		                    stcdS = courseTable.getModel().getValueAt( myselrowI, stcdcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_unable_find_STCODE_reactivate" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getstcdS)
		            {
		                System.out.println( "exception getstcdS is:  " + getstcdS );
		            }
		            if( stcdS == null) stcdS = "";
		            stcdS = stcdS.trim();
		            ValueS[7]=stcdS;
		            // get ST COURSE
		            try
		            {
		                int stcrscolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_ST COURSE" ) );
		                if( stcrscolI > -1 )
		                {
		                    stcrsS = courseTable.getModel().getValueAt( myselrowI, stcrscolI ).toString();
		                }
		            }catch(Exception getstcrsS)
		            {
		                System.out.println( "exception getstcrsS is:  " + getstcrsS );
		            }
		            if( stcrsS == null) stcrsS = "";
		            stcrsS = stcrsS.trim();
		            ValueS[8]=stcrsS;
		            // get LNUM
		            locnumS="";
		            try
		            {
		                int locnumcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_LNUM" ) );
		                if( locnumcolI > -1 )
		                {
		                    locnumS = courseTable.getModel().getValueAt( myselrowI, locnumcolI ).toString();
		                }
		            }catch(Exception getlocnumS)
		            {
		                System.out.println( "exception getlocnumS is:  " + getlocnumS );
		            }
		            if( locnumS == null) locnumS = "";
		            locnumS = locnumS.trim();
		            ValueS[9]=locnumS;
		            // get PT
		            try
		            {
		                int ptycolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_PT" ) );
		                if( ptycolI > -1 )
		                {
		                    ptyS = courseTable.getModel().getValueAt( myselrowI, ptycolI ).toString();
		                }
		            }catch(Exception getptyS)
		            {
		                System.out.println( "exception getptyS is:  " + getptyS );
		            }
		            if( ptyS == null) ptyS = "0";
		            ptyS = ptyS.trim();
		            ValueS[10]=ptyS;
		            // get SEQ 
		            try
		            {
		                int seqcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_SEQ" ) );
		                if( seqcolI > -1 )
		                {
		                    seqS = courseTable.getModel().getValueAt( myselrowI, seqcolI ).toString();
		                }
		            }catch(Exception getseqS)
		            {
		                System.out.println( "exception getseqS is:  " + getseqS );
		            }
		            if( seqS == null) seqS = "";
		            seqS = seqS.trim();
		            ValueS[11]=seqS;
		            
		            // get VOC PRI
		            try
		            {
		                int voccolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_VOC PRI" ) );
		                if( voccolI > -1 )
		                {
		                    vocS = courseTable.getModel().getValueAt( myselrowI, voccolI ).toString();
		                }
		            }catch(Exception getvocS)
		            {
		                System.out.println( "exception getvocS is:  " + getvocS );
		            }
		            if( vocS == null) vocS = "";
		            vocS = vocS.trim();
		            ValueS[12]=vocS;
		            // get GRP
		            try
		            {
		                int grpcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_GRP" ) );
		                if( grpcolI > -1 )
		                {
		                    grpS = courseTable.getModel().getValueAt( myselrowI, grpcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_unable_find_GRP_reactivate" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                }
		            }catch(Exception getgrpS)
		            {
		                System.out.println( "exception getgrpS is:  " + getgrpS );
		            }
		            if( grpS == null) grpS = "9";
		            grpS = grpS.trim();
		            ValueS[13]=grpS;
		            // get SCH
		            try
		            {
		                int schcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_SCH" ) );
		                if( schcolI > -1 )
		                {
		                    schS = courseTable.getModel().getValueAt( myselrowI, schcolI ).toString();
		                }
		            }catch(Exception getschS)
		            {
		                System.out.println( "exception getschS is:  " + getschS );
		            }
		            if( schS == null) schS = "";
		            schS = schS.trim();
		            // The school number is resolved in order: the row's SCH cell, then
		            // schoolNumberS or userSchS depending on saveSchAsDefBool, then
		            // master.getSchool(). If all three are blank, the row is rejected.
		            if( schS.equals("") )
		            {
		                if( saveSchAsDefBool )
		                    schS = schoolNumberS;
		                else
		                    schS = userSchS;
		            }
		            // The trim is repeated because the fallback values from fields and Master may
		            // themselves be null or padded.
		            if( schS == null) schS = "";
		            schS = schS.trim();
		            if( schS.equals("") )
		            {
		                schS = master.getSchool(); // gets from Master
		            }
		            if( schS == null) schS = "";
		            schS = schS.trim();
		            if( schS.equals("") )
		            {
		                // no school number could be found
		                new showDialog( getContentPane(), passport.getString("scCorCatalog_sch_num_gen_error"), true );
		                ValueS = new String[ crsheadV.size()+3 ];
		                return;
		            }
		            ValueS[14]=schS;
		            
		            // get OBJFUN
		            objS = ""; // default value
		            try
		            {
		                int objcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_OBJFUN" ) );
		                if( objcolI > -1 )
		                {
		                    objS = courseTable.getModel().getValueAt( myselrowI, objcolI ).toString();
		                }
		            }catch(Exception getobjS)
		            {
		                System.out.println( "exception getobjS is:  " + getobjS );
		            }
		            if( objS == null) objS = "";
		            objS = objS.trim();
		            ValueS[15]=objS;
		            
		            // get DIST
		            String mdistS = schoolDistrictS;
		            if( mdistS == null) mdistS = "";
		            mdistS = mdistS.trim();
		            if( mdistS.equals("") )
		            {
		                mdistS = master.getDistrict(); // gets from Master
		            }
		            if( mdistS == null ) mdistS = "";
		            mdistS = mdistS.trim();
		            if( mdistS.equals("") )
		            {
		                // no school district number could be found
		                new showDialog( getContentPane(), passport.getString("scCorCatalog_gen_dist_number_errmsg"), true );
		            }
		            ValueS[16]=mdistS;
		        
		        // saving copygdI
		        copycrsS = crsS;
		            try
		            {
		                copygdI = Functions.atoi( gdS );
		            }catch(Exception convgdex)
		            {
		                System.out.println("exception convgdex is:  " + convgdex );
		                copygdI = -10;
		            }
		            
		            // 'PDF' is taken as is, according to the column header
		            int pdfcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_PDF" ) );
		            try{
		                if( pdfcolI > -1 )
		                {
		                    pdfS = courseTable.getModel().getValueAt( myselrowI, pdfcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_unable_find_PDF_reactivate" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                } // end column greater than -1
		            }
		            catch(Exception getpdfS)
		            {
		                System.out.println( "exception getpdfS is:  " + getpdfS.toString() );
		            } // end catch statement
		            if( pdfS == null) pdfS = "";
		            pdfS = pdfS.trim();
		            ValueS[17]=pdfS;
		            
		        // other fields related to author and administrative value
		            ValueS[18]=lognameS;
		            ValueS[19]=logipS;
		            ValueS[20]="scCorCatalog";
		            
		            // get FINAL WEIGHT
		            int wgtcolI = this.getCrsColNumByHeadName( passport.getString( "scCorCatalog_col_FINALWEIGHT" ) );
		            try{
		                if( wgtcolI > -1 )
		                {
		                    fwghtS = courseTable.getModel().getValueAt( myselrowI, wgtcolI ).toString();
		                } else
		                {
		                    new showDialog( thisPane, passport.getString( "scCorCatalog_unable_find_FWGT_reactivate" ), true );
		                    ValueS = new String[ crsheadV.size()+3 ];
		                    return;
		                } // end column greater than -1
		            }
		            catch(Exception getwght)
		            {
		                System.out.println( "exception getwght is:  " + getwght.toString() );
		            } // end catch statement for the above
		            if( fwghtS == null) fwghtS = "";
		            fwghtS = fwghtS.trim();
		            // add '.0' if the value has no decimal point
		            try{
		                // A whole-number weight gets ".0" appended, for example "3" becomes "3.0".
		                // A blank weight stays "" and any value already holding a dot is left as
		                // is.
		                if( !fwghtS.equals("") )
		                    if( !fwghtS.contains( ".") )
		                        fwghtS = fwghtS + ".0";
		            }catch(Exception formflt)
		            {
		                formflt.printStackTrace();
		            }
		            ValueS[21]=fwghtS;
		            
		            // get 'PART'
		            try{
		                // PART, GD TYPE and FIVE PT are looked up by fixed header text and not
		                // through passport, so these columns are only found when their headers
		                // match those literals exactly.
		                int partnumcolI = this.getCrsColNumByHeadName( "PART" );
		                if( partnumcolI > -1 )
		                    partS = courseTable.getModel().getValueAt( myselrowI, partnumcolI ).toString(); // part field exists in spreadsheet
		            } catch( Exception e)
		            {
		                System.out.println( "exception e is:  " + e.toString() );
		            }
		            if( partS == null) partS = "";
		            partS = partS.trim();
		            ValueS[22]=partS;
		            
		            // GET GD TYPE
		            try
		            {
		                int colI = this.getCrsColNumByHeadName( "GD TYPE" );
		                if( colI > -1 )
		                {
		                    gdtypeS = courseTable.getModel().getValueAt( myselrowI, colI ).toString();
		                }
		            }catch(Exception e)
		            {
		                e.printStackTrace();
		            }
		            if( gdtypeS == null) gdtypeS = "";
		            gdtypeS = gdtypeS.trim();
		            ValueS[23]=gdtypeS;
		            
		            // GET FIVE PT
		            try
		            {
		                int colI = this.getCrsColNumByHeadName( "FIVE PT" );
		                if( colI > -1 )
		                {
		                    fiveptS = courseTable.getModel().getValueAt( myselrowI, colI ).toString();
		                }
		            }catch(Exception e)
		            {
		                e.printStackTrace();
		            }
		            if( fiveptS == null) fiveptS = "";
		            fiveptS = fiveptS.trim();
		            ValueS[24]=fiveptS;
						
						try
						{
						    // replace invalid characters
							for(int nI=0; nI<ValueS.length; nI++)
							{
								String valS = ValueS[nI];
								try{
									valS = cutil.removeInvalidChars( valS, " " );
									ValueS[nI] = valS;
								} catch(Exception getval)
								{
									
								}
								
							}// end replacing values for loop
						}catch( Exception remosingquote) {
						System.out.println( "in method 'storecoursevalues', exception remosingquote is:  " + remosingquote.toString() );
						}
						
			System.out.println( "SUCCESSFULLY stored selected row into 'ValueS[]'" );
		        } else {
		            // row does not exist
		            new showDialog( getContentPane(), passport.getString("scCorCatalog_store_row_errormsg") + myselrowI, true );
		        }
		    } catch(Exception storevaluesallerr)
		    {
		        System.out.println("in method 'storecoursevalues', exception storevaluesallerr is:  " + storevaluesallerr.toString() );
		        new showDialog(getContentPane(), passport.getString("scCorCatalog_sel_row_store_errmsg") + storevaluesallerr.toString(), true);
		        ValueS = new String[ crsheadV.size()+3 ];
		    }
	    }

	/** Checks the courses table for an existing course with the same name, grade and credit.
	 *
	 * @return (true == passed check | false == failed check) */
	  private boolean checkNameRepetition( String[] Values, String indistS)
	  {
	    boolean passed = true;
	    ResultSet myRS8 = null;
	           // code for checking for course repetition in the same grade
		  try{
		     // If the query or the move to the first row throws, for example when there are no
		     // rows, the check counts as passed and the result set is closed.
		     myRS8 = cutil.checkNameRepetitionCrsGdCred( Values[1], origschoolS, Master.getConnection(), indistS ); // fields: Values[1]={coursename}, Values[2]={credit}, Values[0]={grade [from]}, origschoolS={school number}
		     myRS8.first();
		  } catch (Exception sqle)
		        {
                     try{
		        myRS8.close();
		        myRS8 = null;
                    } catch(Exception closers8){}
		        return true;
		        
		        } 
		  try{
			        try{
			        // A do-while is used because first() has already placed the cursor on a row.
			        // Every matching row shows its own warning dialog.
			        do{
				    String Grade ="";
				    String Credit ="";
				    try{
				        // If a column read fails, its value stays "" and cannot match a non-empty
				        // grade or credit.
				        Grade = myRS8.getString("cogdfrom");
				        Grade = Grade.trim();
				        }catch (SQLException sqle){}
				    try{
				        Credit = myRS8.getString("cocredit");
				        Credit = Credit.trim();
				        }catch (SQLException sqle){}
				    if ( ( Grade.equals( Values[0] ) ) && ( Credit.equals( Values[2] ) ) )
				    {
					passed = false;
					JOptionPane.showMessageDialog(this, passport.getString("scCorCatalog_crs_exists_msg"), passport.getString("scCorCatalog_crs_repitition_msg"), 
					JOptionPane.WARNING_MESSAGE);
				    }	    
				    } while (myRS8.next()); // end grade count loop 
				} catch (SQLException sqle)
				{}
			} catch (NullPointerException npe)
		{}
		          try{
		        myRS8.close();
		        myRS8 = null;
				        } catch(Exception closers8one){}  
		    return passed;
		  }

	/** Returns the courses table field name for the given column number, or an empty string. */
	private String getColumnName(int col)
	{
		String name = "";
		switch(col)
		{
			case 1:
				name = "cogdfrom";
				break;
			case 2:
				name = "cocorlocal";
				break;
			case 3:
				name = "cocredit";
				break;
			case 4:
				name = "cocomm";
				break;
			case 5:
				name = "costd";
				break;
			case 6:
				name = "cosemesters";
				break;
			case 7:
				name = "coperiods";
				break;
			case 8:
				name = "cocorcode";
				break;
			case 9:
				name = "cocorstate";
				break;
			case 10:
				name = "cocorlocalnum";
				break;
			case 11:
				name = "coprereq1";
				break;
			case 12:
				name = "coprereq2";
				break;
			case 13:
				name = "covocational";
				break;
			case 14:
				name = "cogroup";
				break;
			case 15:
				name = "recnum";
				break;
			case 16:
				name = "coschool";
				break;
			case 17:
				name = "coobjfunct";
				break;
			case 18:
				name = "copdf";
				break;
			case 19:
				name = "cofinalweight";
				break;
			default:
				break;
		}
		return name;
	}

	/**
	 * Read-only table model backed by a row array and a header Vector. Its column count comes from
	 * the headers, so every data row must have at least headers.size() entries.
	 */
	private class defTableModel extends AbstractTableModel {

	    public defTableModel(Object[][] obj, Vector head) {
	        data = obj;
	        headers = head;
	    }

	    /** Returns number of rows in this table model */
	    public int getRowCount() {
	    	// A null data array reports zero rows instead of throwing.
	    	int rowlength = 0;
	    	try
	    	{
	    		rowlength=data.length;
	    	}catch(NullPointerException npe)
	    	{
	    		System.out.println("Ran into a null pointer exception in getRowCount()");
	    	}
	    	return rowlength;
	    }

	    /** Returns number of columns in this table model */
	    public int getColumnCount() { return headers.size(); }

	    /** Returns an object at the given cell position */
	    public Object getValueAt(int row, int col) { return data[row][col]; }

	    /** Returns the name of the specified column from the headers Vector, or an empty string if it has none */
	    public String getColumnName(int col) {
	    	// A null or empty header is shown as "". This lookup is what
	    	// getCrsColNumByHeadName-style matching sees for that column.
	    	String s = (String)headers.get(col);
	    	if( MiscFunctions.isEmptyOrNull( s ) )
	    		s = "";

	        return s;
	    }

	    /**
	     * The column class is taken from row 0, so this throws on an empty table or when the first
	     * row's cell is null.
	     */
	    public Class getColumnClass(int c) { return getValueAt(0,c).getClass(); }

	    /** No cell is editable */
	    public boolean isCellEditable(int row, int col) { 
	        return false;
	    }

	    /** Sets cell data to the specified value. */
	    public void setValueAt(Object value, int row, int col) {
		// setValueAt still changes data and notifies listeners even though isCellEditable is
		// false, so only code can change cells, not the user.
		data[row][col] = value;
		fireTableCellUpdated(row, col);
	    }

	    private Object data[][] = null;
	    private Vector headers = null;
	} // End Class definition for defTableModel

		    int lastTimerCol = -1;

    // timer listener: shows the value of the cell under the mouse in the message label
    private class TimerListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            // courseCallClosed is false while a course call is open, so hover text does not
            // overwrite that screen's messages.
            if (!courseCallClosed) {
                return;
            }
            String CurrentValue = "";
            if (windowMinimized) {
                return;
            }
            // stop the timer once the window is no longer shown
            if (!scCorCatalog.this.isShowing()) {
                UniversalY = 2000;
                timer.stop();
                return;
            }
            // Positions above 20 pixels are ignored and never map to a row.
            if (UniversalY < 20) {
                return;
            }
            TableColumnModel columnModel = courseTable.getColumnModel();
            int viewColumn = columnModel.getColumnIndexAtX(UniversalX);
            int col = courseTable.convertColumnIndexToModel(viewColumn);
            // The bound check uses <= against the column count, so col may equal the count. The
            // getValueAt call below then throws, and that case is caught.
            if (col <= courseTable.getModel().getColumnCount() && col >= 0) {
                // rows are taken as 16 pixels high
                int tableLoc = UniversalY;
                // Fixed 16-pixel rows with no scroll offset, so Y = 50 gives row 3 and Y = 15
                // would give row 0.
                int row = tableLoc / 16;
                if (row <= courseTable.getModel().getRowCount() && row >= 0) {
                    // Only the first 20 model columns get hover text.
                    if (col < 20) {
                        Object CurValObj = null;
                        try {
                            CurValObj = courseTable.getModel().getValueAt(row, col);
                        } catch (ArrayIndexOutOfBoundsException aioobe) {
                        }
                        if (CurValObj != null) {
                            CurrentValue = CurValObj.toString().trim();
                        } else {
                            CurrentValue = "Ready";
                        }
                        try {
                            // The first tick over a new column shows the value alone. Later ticks
                            // over the same column append ":" and that column's entry in
                            // tipsVector.
                            if (lastTimerCol != col) {
                                messageLabel.setText(cutil.CutLineC(CurrentValue.trim(), 100));
                                return;
                            }
                            messageLabel.setText(cutil.CutLineC(CurrentValue.trim() + ":" + tipsVector.elementAt(col).toString().trim(), 100));
                            return;
                        } catch (NullPointerException npe) {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    // end of 'public class TimerListener implements ActionListener'
    
    private void statecodeinput(String inheaderS) {

        stheaderclickedS = "";

        if (inheaderS == null) {
            inheaderS = "";
        }
        inheaderS = inheaderS.trim();

        // The hidden check box is the channel back from scStateCourse, which receives it in its
        // constructor. It and its listener are built only while stateBox is false. Every closeout
        // sets stateBox false again, so the next call builds a fresh box.
        if (stateBox == false) {
            stateBox = true;
            stateChangeBox = null;
            stateChangeBox = new JCheckBox();
            stateChangeBox.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {

                    try {
                        // Closeouts call setSelected(false), which also fires stateChanged. Only a
                        // change to selected means a course was chosen.
                        if (stateChangeBox.isSelected() == false) {
                            return;
                        }

                        String value = scstateCourseInst.CourseValue.toString();
                        if (value == null) {
                            value = "";
                        }
                        value = value.trim();

                        // An empty CourseValue shows the "code required" message and drops the
                        // picker instance, without saving anything.
                        if (!value.equals("")) {

                            // get course name from column
                            int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                            String course = "";
                            if (crsnamecolI > -1) {
                                course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                            }
                            if (course == null) {
                                course = "";
                            }
                            course = course.trim();

                            // if the school state is MS just save the new state code, state course & state crs id's & update the table
                            // *** COURSE NAME is the user's name for a course, state course is the state scrf supplied value for a code
                            // so that the user can distinguish two otherwise identical codes from different disciplines

                            SysFile sysGet = new SysFile(master);
                            // The school state is trimmed and upper-cased so that "ms" or " MS "
                            // also match "MS". For MS schools the COURSE NAME (cocorlocal) is
                            // never written here; only the state course and state code are.
                            String tmpschoolState = sysGet.getSchoolState();
                            if (tmpschoolState == null) {
                                tmpschoolState = "";
                            }
                            tmpschoolState = tmpschoolState.trim();
                            if (tmpschoolState == null) {
                                tmpschoolState = "";
                            }
                            tmpschoolState = tmpschoolState.trim();
                            try {
                                tmpschoolState = tmpschoolState.toUpperCase();
                            } catch (Exception uppersterr) {
                                System.out.println("exception uppersterr is:  " + uppersterr);
                            }

                            // An empty COURSE NAME is filled from the chosen course without
                            // asking.
                            if (course.length() < 1) {

                                if (tmpschoolState.equals("MS") == false) {

                                    int mcrsnamecolI = -1;
                                    mcrsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                                    if (mcrsnamecolI > -1) {
                                        // The raw value is shown first, then replaced below by the
                                        // cleaned value. The saved value is also cut to 16
                                        // characters, so the cell can still differ from what is
                                        // stored.
                                        courseTable.getModel().setValueAt(value, selectedRow, mcrsnamecolI);
                                    }
                                    courseTable.repaint();
                                    courseTable.revalidate();
                                    value = cutil.removeInvalidChars(value, " ");

                                    try {
                                        courseTable.getModel().setValueAt(value, selectedRow, mcrsnamecolI);
                                        courseTable.repaint();
                                    } catch (Exception redispvalidval) {
                                    }

                                    try {
                                        value = cutil.truncstring(value, 16);
                                    } catch (Exception trunc) {
                                    }

                                    // save course name to master table
                                    cutil.saveItem(value, "cocorlocal", RecNumT.getText(), Master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);
                                }
                            } else if (tmpschoolState.equals("MS") == false) {
                                // *** if course name exists, the next field must be being modified ***
                                int n = JOptionPane.showConfirmDialog(scCorCatalog.this, passport.getString("scCorCatalog_existingcrs_msg"), passport.getString("scCorCatalog_stcrsconfirm_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
                                if (n == 0) {
                                    value = cutil.removeInvalidChars(value, " ");
                                    try {
                                        value = cutil.truncstring(value, 16);
                                    } catch (Exception trunc) {
                                    }
                                    cutil.saveItem(value, "cocorlocal", RecNumT.getText(), Master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);

                                    int mcrsnamecolI = -1;
                                    mcrsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));

                                    if (mcrsnamecolI > -1) {
                                        courseTable.getModel().setValueAt(value, selectedRow, mcrsnamecolI);
                                    }
                                    courseTable.repaint();
                                    courseTable.revalidate();
                                }
                            }

                            // save state course and update
                            value = "";
                            value = scstateCourseInst.StateCourseValue;
                            if (value == null) {
                                value = "";
                            }
                            value = value.trim();
                            value = cutil.removeInvalidChars(value, " ");
                            try {
                                value = cutil.truncstring(value, 70);
                            } catch (Exception trunc) {
                            }
                            cutil.saveItem(value, "cocorstate", RecNumT.getText(), Master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);
                            int mstcrscolI = -1;
                            mstcrscolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
                            if (mstcrscolI > -1) {
                                courseTable.getModel().setValueAt(value, selectedRow, mstcrscolI);
                            }

                            // show five part id code in column for users
                            int fiveptcolI = -1;
                            // This header is matched literally, not through passport, so the
                            // column is found only when it is named exactly "FIVE PT".
                            fiveptcolI = getCrsColNumByHeadName("FIVE PT");
                            if (fiveptcolI > -1) {
                                String fiveptS = "";
                                try {
                                    fiveptS = scstateCourseInst.fiveptValueS;
                                } catch (Exception fptgerr) {
                                    fptgerr.printStackTrace();
                                }
                                courseTable.getModel().setValueAt(fiveptS, selectedRow, fiveptcolI);
                            }

                            courseTable.repaint();
                            courseTable.revalidate();

                            // update state code
                            value = "";
                            value = scstateCourseInst.CodeValue;
                            if (value == null) {
                                value = "";
                            }
                            value = value.trim();
                            value = cutil.removeInvalidChars(value, " ");
                            try {
                                value = cutil.truncstring(value, 12);
                            } catch (Exception trunc) {
                            }

                            cutil.saveItem(value, "cocorcode", RecNumT.getText(), Master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);
                            int mstcdcolI = -1;
                            mstcdcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));

                            if (mstcdcolI > -1) {
                                courseTable.getModel().setValueAt(value, selectedRow, mstcdcolI);
                            }
                            courseTable.repaint();
                            courseTable.revalidate();

                        } else {
                            new showDialog(thisPane, passport.getString("scCorCatalog_stcode_req_msg"), true);
                            courseCallClosed = true;
                            scstateCourseInst = null;
                            stateScreenActive = false;
                            return;
                        }

                        // closeout StateScreen
                        try {
                            try {
                                stateChangeBox.setSelected(false);
                            } catch (Exception resetstchgbox) {
                            }

                            stateBox = false;
                            stateScreenActive = false;
                            wasstatescreenactiveBool = false;
                            try {
                                scstateCourseInst.selectDialog.dispose();
                            } catch (Exception closestateseldial) {
                            }
                            scstateCourseInst.selectDialog = null;
                            scstateCourseInst = null;
                        } catch (Exception stateChangeBoxremoveerr) {
                            stateChangeBoxremoveerr.printStackTrace();
                        }

                    } catch (Exception stateChangeBoxaction) {
                        stateChangeBoxaction.printStackTrace();
                        System.out.println("in 'stateChangeBox action', exception stateChangeBoxaction is:  " + stateChangeBoxaction.toString());
                        javax.swing.JOptionPane.showMessageDialog(null, passport.getString("scCorCatalog_stcodeproblem_sg1") + stateChangeBoxaction.toString() + passport.getString("general_newline"), "State Code Input Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
            });
        }
        // check to see if screen is already being displayed
        if (stateScreenActive == true) {
            return;
        }
        // indicate that screen is active (only one entity allowed)
        stateScreenActive = true;

        // The ST CODE header records trueSelRow, while ST COURSE below records the table's view
        // selection. StateMarker is therefore a model or a view index depending on the header.
        if (inheaderS.equals(passport.getString("scCorCatalog_col_ST CODE")) == true) {
            StateMarker = trueSelRow;
            stheaderclickedS = inheaderS;

            // Any previous picker is closed before a new one is built. This resets
            // stateScreenActive and stateBox, so while the new picker is open a later click is not
            // blocked by the guard above.
            try {
                // closeout State Course Screen
                try {
                    stateChangeBox.setSelected(false);
                } catch (Exception resetstchgbox) {
                }

                stateBox = false;
                stateScreenActive = false;
                wasstatescreenactiveBool = false;
                try {
                    scstateCourseInst.selectDialog.dispose();
                } catch (Exception closestateseldial) {
                }

                try {
                    scstateCourseInst.selectDialog = null;
                } catch (Exception closeoldseldial) {
                }
                scstateCourseInst = null;
            } catch (Exception sccorcoseactionerr) {
                System.out.println("1 - in scstateCourseInst.windowClosing action, exception 'sccorcoseactionerr' is:  " + sccorcoseactionerr.toString());
                sccorcoseactionerr.printStackTrace();
            }

            // false opens the picker in state code mode, and the ST COURSE branch passes true. The
            // shared stateChangeBox receives the selection signal.
            scstateCourseInst = new scStateCourse(master, false, stateChangeBox);
            // Closing the picker frame, pressing its cancel button and closing its select dialog
            // all run the same closeout, so no path leaves stateScreenActive set.
            scstateCourseInst.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent we) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchgbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception sccorcoseactionerr) {
                        System.out.println("2 - in scstateCourseInst.windowClosing action, exception 'sccorcoseactionerr' is:  " + sccorcoseactionerr.toString());
                        sccorcoseactionerr.printStackTrace();
                    }
                }
            });
            scstateCourseInst.cancelB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception stcodecancelactionerr) {
                        System.out.println("in scstateCourseInst.cancelB action, exception 'stcodecancelactionerr' is:  " + stcodecancelactionerr.toString());
                        stcodecancelactionerr.printStackTrace();
                    }
                }
            });
            scstateCourseInst.selectDialog.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchgbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception stdialcoseactionerr) {
                        System.out.println("in scstateCourseInst.selectDialog.windowClosing action, exception 'stdialcoseactionerr' is:  " + stdialcoseactionerr.toString());
                        stdialcoseactionerr.printStackTrace();
                    }
                }
            });

        }// ***** end of 'if(inheaderS.equals(passport.getString("scCorCatalog_col_ST CODE")) == true)'

        // check for ST COURSE clicked
        else if (inheaderS.equals(passport.getString("scCorCatalog_col_ST COURSE")) == true) {
            int j = courseTable.getSelectedRow();
            StateMarker = j;
            stheaderclickedS = inheaderS;

            try {
                // closeout State Course Screen
                try {
                    stateChangeBox.setSelected(false);
                } catch (Exception resetstchgbox) {
                }

                stateBox = false;
                stateScreenActive = false;
                wasstatescreenactiveBool = false;
                try {
                    scstateCourseInst.selectDialog.dispose();
                } catch (Exception closestateseldial) {
                }
                try {
                    scstateCourseInst.selectDialog = null;
                } catch (Exception closeoldseldial) {
                }
                scstateCourseInst = null;
            } catch (Exception sccorcoseactionerr) {
                System.out.println("3 - in scstateCourseInst.windowClosing action (ST COURSE), exception 'sccorcoseactionerr' is:  " + sccorcoseactionerr.toString());
                sccorcoseactionerr.printStackTrace();
            }

            // The same setup as the ST CODE branch, but in ST COURSE mode.
            scstateCourseInst = new scStateCourse(master, true, stateChangeBox);
            scstateCourseInst.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent we) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchgbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception sccorcoseactionerr) {
                        System.out.println("4 - in scstateCourseInst.windowClosing action (ST COURSE), exception 'sccorcoseactionerr' is:  " + sccorcoseactionerr.toString());
                        sccorcoseactionerr.printStackTrace();
                    }
                }
            });
            scstateCourseInst.cancelB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchgbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception stcodecancelactionerr) {
                        System.out.println("in scstateCourseInst.cancelB action (ST COURSE), exception 'stcodecancelactionerr' is:  " + stcodecancelactionerr.toString());
                        stcodecancelactionerr.printStackTrace();
                    }
                }
            });
            scstateCourseInst.selectDialog.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e) {
                    try {
                        try {
                            stateChangeBox.setSelected(false);
                        } catch (Exception resetstchgbox) {
                        }

                        stateBox = false;
                        stateScreenActive = false;
                        wasstatescreenactiveBool = false;
                        try {
                            scstateCourseInst.selectDialog.dispose();
                        } catch (Exception closestateseldial) {
                        }
                        scstateCourseInst.selectDialog = null;
                        scstateCourseInst = null;
                    } catch (Exception stdialcoseactionerr) {
                        System.out.println("in scstateCourseInst.selectDialog.windowClosing action (ST COURSE), exception 'stdialcoseactionerr' is:  " + stdialcoseactionerr.toString());
                        stdialcoseactionerr.printStackTrace();
                    }
                }
            });

        }// *** end of if 'inheaderS.equals(passport.getString("scCorCatalog_col_ST COURSE")) == true

    }// ***** end of 'private void statecodeinput(String inheaderS) {'

    // Edits the selected course table cell according to its column header and saves the new value.
    private void courseTableSelectionAction(int i, String inheaderS) {
        // A null or blank header stops with a message before any table access. The REC and PDF
        // columns are not editable and fall through to the final reset of courseCallClosed.
        if (inheaderS == null) {
            inheaderS = "";
        }
        inheaderS = inheaderS.trim();
        if (inheaderS.equals("")) {
            new showDialog(getContentPane(), passport.getString("scCorCatalog_nohead_msg"), true);
            courseCallClosed = true;
            return;
        }
        // Every branch below relies on selectedRow being a valid model row, so a missing selection
        // ends the edit here.
        if (!inheaderS.equals(passport.getString("scCorCatalog_col_REC"))
                && !inheaderS.equals(passport.getString("scCorCatalog_col_PDF"))) {
            selectedRow = -1;
            try {
                // getSelectedRow returns -1 when nothing is selected; the catch also maps any
                // failure to -1, which the next check rejects.
                selectedRow = courseTable.getSelectedRow();
            } catch (Exception getselerowerr) {
                System.out.println("exception getselerowerr is:  " + getselerowerr.toString());
                selectedRow = -1;
            }
            if (selectedRow < 0) {
                System.out.println("inside of method 'courseTableSelectionAction'");
                System.out.println("selectedRow was < 0, so returning from method");
                courseCallClosed = true;
                return;
            }
            // Pop-up references from an earlier edit are cleared so that this edit starts with
            // fresh dialogs.
            scField = null;
            scStateCode = null;
            showList = null;
            thisQuery = null;
            if (i < 0) {
                System.out.println("");
                System.out.println("returning from method 'courseTableSelectionAction'");
                System.out.println("i was < 0, was passed in an invalid index");
                System.out.println("");
            }
            String pd = "";
            String value = "";
            // ST CODE and ST COURSE are handled in the else branch at the bottom, separately from
            // the per-column editors here.
            if (!inheaderS.equals(passport.getString("scCorCatalog_col_ST CODE"))
                    && !inheaderS.equals(passport.getString("scCorCatalog_col_ST COURSE"))) {
                if (inheaderS.equals(passport.getString("scCorCatalog_col_delete"))) {
                    // Row 0 cannot be deleted; the click returns without a message.
                    if (selectedRow == 0) {
                        courseCallClosed = true;
                        return;
                    }
                    // Course name and grade are read only to run the transcript and schedule check
                    // before deleting. A missing column would make getCrsColNumByHeadName's result
                    // an invalid index, so these columns must exist.
                    String course = courseTable.getModel()
                            .getValueAt(selectedRow,
                            getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"))).toString();
                    String grade = courseTable.getModel()
                            .getValueAt(selectedRow, getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD")))
                            .toString();
                    String recnum = courseTable.getModel()
                            .getValueAt(selectedRow, getCrsColNumByHeadName(passport.getString("scCorCatalog_col_REC")))
                            .toString();
                    if (recnum == null) {
                        recnum = "";
                    }
                    recnum = recnum.trim();
                    // Without a record number there is no row to delete, so the user is told and
                    // nothing changes.
                    if (recnum.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_emprecnum_msg"), true);
                        courseCallClosed = true;
                        return;
                    }
                    if (course == null) {
                        course = "";
                    }
                    course = course.trim();
                    if (grade == null) {
                        grade = "";
                    }
                    grade = grade.trim();
                    // A non-zero result from the grade check stops the delete, whatever the action
                    // string is; the check is run with "delete" and false.
                    if (checkMschedTscptGrades(course, grade, "delete", false) != 0) {
                        courseCallClosed = true;
                        return;
                    }
                    try {
                        HashMap cHM = new HashMap<>();
                        cHM.put("recnum", recnum);
                        cHM.put("permissions", Permit);
                        // The delete takes a map with the keys "recnum" and "permissions". A
                        // failure is only printed, and the table is reloaded either way.
                        cutil.deleteCourseRecByRecnum(cHM, Master.getConnection());
                    } catch (Exception delerr) {
                        delerr.printStackTrace();
                    }
                    // Reloads the table from storage so the deleted row disappears. The scroll
                    // step below works on the reloaded row count.
                    getList(false);
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                    // Scrolls only when the deleted row lay below the first screenful. Example:
                    // row height 16 and viewport height 400 give 25 rows per screen. Deleting row
                    // 30 scrolls to row 31, or to the last remaining row if 31 is now past the
                    // end.
                    int tblrowsheightI = courseTable.getRowHeight();
                    courseTable.getPreferredScrollableViewportSize();
                    int scrollheightI = (int) courseTable.getPreferredScrollableViewportSize().getHeight();
                    int rowsperscreenI = scrollheightI / tblrowsheightI;
                    int newselrowI = selectedRow + 1;
                    if (selectedRow > rowsperscreenI) {
                        if (newselrowI >= courseTable.getModel().getRowCount()) {
                            // Steps newselrowI down until it is a valid row, stopping at 1. For
                            // example, with 30 rows left and newselrowI at 31, it ends at 29, the
                            // last row.
                            while (--newselrowI >= 1 && newselrowI >= courseTable.getModel().getRowCount()) {}
                        }
                        scrollRowToTop(courseTable, newselrowI);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_GD"))) {
                    int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                    int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                    String course = "";
                    String grade = "";
                    if (crsnamecolI > -1) {
                        course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                    }
                    if (gradecolI > -1) {
                        grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                    }
                    if (course == null) {
                        course = "";
                    }
                    course = course.trim();
                    if (grade == null) {
                        grade = "";
                    }
                    grade = grade.trim();
                    // Row 0 skips the transcript and schedule check and can always be regraded.
                    if (selectedRow != 0 && checkMschedTscptGrades(course, grade, "change", false) != 0) {
                        courseCallClosed = true;
                        return;
                    }
                    showList = null;
                    Vector gradesV = new Vector<>(1, 1);
                    // Grade choices are "-1" and "00" through "12", two digits each, so they match
                    // the stored form.
                    gradesV.addElement("-1");
                    gradesV.addElement("00");
                    gradesV.addElement("01");
                    gradesV.addElement("02");
                    gradesV.addElement("03");
                    gradesV.addElement("04");
                    gradesV.addElement("05");
                    gradesV.addElement("06");
                    gradesV.addElement("07");
                    gradesV.addElement("08");
                    gradesV.addElement("09");
                    gradesV.addElement("10");
                    gradesV.addElement("11");
                    gradesV.addElement("12");
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_gdsel_msg"),
                            passport.getString("scCorCatalog_gdlistheader"), gradesV);
                    gradesV = null;
                    value = grade;
                    // The list opens on the current grade, and currentValue is read back as the
                    // chosen value once getList() returns.
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 210;
                    showList.width = 200;
                    showList.height = 305;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    // An empty selection is refused with a message, and nothing is written to the
                    // table or saved.
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_gdreq_saveerr"), true);
                        courseCallClosed = true;
                        return;
                    }
                    // removeInvalidChars is applied before every table write and save in this
                    // method. Here the second argument is " ", unlike the sequence branch, which
                    // passes "".
                    value = cutil.removeInvalidChars(value, " ");
                    // The course name with the new grade is checked before anything is written, so
                    // a rejected pair leaves the table and the record unchanged.
                    if (!checkgdname(course, value, schoolDistrictS)) {
                        courseCallClosed = true;
                        return;
                    }
                    try {
                        if (gradecolI > -1) {
                            courseTable.getModel().setValueAt(value, selectedRow, gradecolI);
                        }
                    } catch (Exception update1) {
                        System.out.println("exception update1 is:  " + update1.toString());
                    }
                    try {
                        // The grade is saved under field "cogdfrom"; the trailing true, true flags
                        // are the same on every save in this method.
                        cutil.saveItem(value, "cogdfrom", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_COURSE NAME"))) {
                    int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                    int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                    String course = "";
                    String grade = "";
                    if (crsnamecolI > -1) {
                        course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                    }
                    if (gradecolI > -1) {
                        grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                    }
                    if (course == null) {
                        course = "";
                    }
                    course = course.trim();
                    if (grade == null) {
                        grade = "";
                    }
                    grade = grade.trim();
                    // Row 0 skips the check here too; this branch tests > 0 rather than != 0,
                    // which gives the same result for the valid rows that reach it.
                    if (selectedRow > 0 && checkMschedTscptGrades(course, grade, "change", false) != 0) {
                        courseCallClosed = true;
                        return;
                    }
                    // The starting text comes from selectedColumn, so it matches the course name
                    // only while that field points at the course name column.
                    value = courseTable.getModel().getValueAt(selectedRow, selectedColumn).toString();
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    scField = null;
                    scField = new scShowField(this.master, passport.getString("scCorCatalog_crsdesc_editbox_msg"),
                            value, 16);
                    scField.tip = "cocorlocal";
                    // Input is forced to upper case here and again after reading, so the stored
                    // name is always upper case.
                    scField.upperonly = true;
                    scField.value = value;
                    scField.dheight = showfldheightI;
                    scField.dposty = showfldyposI;
                    scField.dpostx = showfldxposI;
                    scField.dwidth = showfldwidthI;
                    scField.repaint();
                    scField.getList();
                    // Pressing X or Cancel closes the box and ends the edit with nothing written.
                    if (scField.xclickedBool || scField.cancelclickedBool) {
                        try {
                            scField.setVisible(false);
                            scField.closeAll();
                            scField.dispose();
                        } catch (Exception closescfield) {}
                        scField = null;
                        courseCallClosed = true;
                        return;
                    }
                    value = scField.value.toUpperCase();
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        scField.setVisible(false);
                        scField.closeAll();
                        scField.dispose();
                    } catch (Exception closescfield) {}
                    scField = null;
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_crsname_saveerr"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    // The new name is checked together with the existing grade before the table is
                    // touched.
                    if (!checkgdname(value, grade, schoolDistrictS)) {
                        courseCallClosed = true;
                        return;
                    }
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, crsnamecolI);
                    } catch (Exception setcrserr) {
                        setcrserr.printStackTrace();
                        System.out.println("************ exception setcrserr is:  " + setcrserr.toString()
                                + "  **********");
                        System.out.println("was trying to set the course name in the table");
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        // The table keeps the full name while storage gets at most 16 characters.
                        // For example, a 20-character name shows all 20 in the table, but only the
                        // first 16 are saved. A truncation failure leaves the value as it was.
                        value = cutil.truncstring(value, 16);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, "cocorlocal", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    // The saved, truncated name is kept in case state code 999999 needs it as the
                    // state description.
                    String tmpcrsnameS = value;
                    if (tmpcrsnameS == null) {
                        tmpcrsnameS = "";
                    }
                    tmpcrsnameS = tmpcrsnameS.trim();
                    // After the course name, the state code is asked for as well
                    value = "";
                    int stcodecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));
                    if (stcodecolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, stcodecolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    scStateCode = null;
                    // The state code box allows 12 characters, matching the truncation before the
                    // "cocorcode" save.
                    scStateCode = new scShowField(this.master, "State Code Edit Box", value, 12);
                    scStateCode.tip = "cocorcode";
                    scStateCode.upperonly = true;
                    scStateCode.value = value;
                    scStateCode.dheight = showfldheightI;
                    scStateCode.dposty = showfldyposI;
                    scStateCode.dpostx = showfldxposI;
                    scStateCode.dwidth = showfldwidthI;
                    scStateCode.repaint();
                    scStateCode.getList();
                    // Cancelling here leaves the course name already saved and changes only the
                    // state code step.
                    if (scStateCode.xclickedBool || scStateCode.cancelclickedBool) {
                        try {
                            scStateCode.setVisible(false);
                            scStateCode.closeAll();
                            scStateCode.dispose();
                        } catch (Exception closescfield) {}
                        scStateCode = null;
                        courseCallClosed = true;
                        return;
                    }
                    value = scStateCode.value.toUpperCase();
                    try {
                        scStateCode.setVisible(false);
                        scStateCode.closeAll();
                        scStateCode.dispose();
                    } catch (Exception closescfield) {}
                    scStateCode = null;
                    // A blank state code is refused. The course name saved above stays.
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_stcd_required_msg"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    if (stcodecolI > -1) {
                        courseTable.getModel().setValueAt(value, selectedRow, stcodecolI);
                    }
                    try {
                        int truestcolI = -1;
                        try {
                            for (int ncI = 0; ncI < crsheadV.size(); ncI++) {
                                String thS = crsheadV.elementAt(ncI).toString();
                                if (thS == null) {
                                    thS = "";
                                }
                                thS = thS.trim();
                                if (thS.equals(passport.getString("scCorCatalog_col_ST CODE"))) {
                                    truestcolI = ncI;
                                    break;
                                }
                            }
                        } catch (Exception gettruestcol) {
                            System.out.println("exception gettruestcol is:  " + gettruestcol.toString());
                        }
                        // The test is > 0, so a state code at column 0 would not be written by
                        // this step; the write at the top of the branch already covers it.
                        if (stcodecolI > 0) {
                            courseTable.getModel().setValueAt(value, selectedRow, stcodecolI);
                        }
                    } catch (Exception setstcodeforcrserr) {
                        System.out.println("************ exception setstcodeforcrserr is:  "
                                + setstcodeforcrserr.toString() + "  **********");
                    }
                    try {
                        value = cutil.truncstring(value, 12);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, "cocorcode", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        // Shows the truncated code in the table, so what is displayed matches what
                        // was saved.
                        courseTable.getModel().setValueAt(value, selectedRow, stcodecolI);
                        courseTable.repaint();
                    } catch (Exception redispvalidval) {}
                    courseTable.repaint();
                    courseTable.revalidate();
                    // The 999999 test reads the code back from the table, so it sees the value
                    // written just above.
                    if (stcodecolI > 0) {
                        String currstcdS = courseTable.getModel().getValueAt(selectedRow, stcodecolI).toString();
                        if (currstcdS == null) {
                            currstcdS = "";
                        }
                        currstcdS = currstcdS.trim();
                        // State code 999999 takes the local course name as the state description
                        if (currstcdS.equals("999999")) {
                            int statedesccolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
                            if (statedesccolI > -1) {
                                tmpcrsnameS = cutil.removeInvalidChars(tmpcrsnameS, " ");
                                courseTable.getModel().setValueAt(tmpcrsnameS, selectedRow, statedesccolI);
                                try {
                                    // State descriptions are saved at up to 70 characters under
                                    // "cocorstate".
                                    tmpcrsnameS = cutil.truncstring(tmpcrsnameS, 70);
                                } catch (Exception trunc) {}
                                try {
                                    cutil.saveItem(tmpcrsnameS, "cocorstate", RecNumT.getText(),
                                            Master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);
                                } catch (Exception savei) {
                                    savei.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_CRE"))) {
                    // Row 0 skips the schedule and transcript check in the credits, honor,
                    // semester and period branches.
                    if (selectedRow != 0) {
                        int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                        int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                        String course = "";
                        String grade = "";
                        if (crsnamecolI > -1) {
                            course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                        }
                        if (gradecolI > -1) {
                            grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                        }
                        if (course == null) {
                            course = "";
                        }
                        course = course.trim();
                        if (grade == null) {
                            grade = "";
                        }
                        grade = grade.trim();
                        // These branches pass the localized "change" string as the action, while
                        // the grade and name branches pass the literal "change".
                        if (checkMschedTscptGrades(course, grade, passport.getString("scCorCatalog_str_change"), false)
                                != 0) {
                            courseCallClosed = true;
                            return;
                        }
                    }
                    pd = "cocredit";
                    showList = null;
                    showList = new scShowList(this.master,
                            passport.getString("scCorCatalog_str_credselection") + " " + pd,
                            passport.getString("scCorCatalog_str_credits"), credV);
                    int credcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_CRE"));
                    value = "";
                    if (credcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, credcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 200;
                    showList.width = 200;
                    showList.height = 280;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    // An empty credit choice is refused and nothing is saved.
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_cred_req_msg_not_saved"),
                                true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, credcolI);
                    } catch (Exception setcrederr) {
                        System.out.println("************ exception setcrederr is:  " + setcrederr.toString()
                                + "  **********");
                    }
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_HONR"))) {
                    if (selectedRow != 0) {
                        int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                        int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                        String course = "";
                        String grade = "";
                        if (crsnamecolI > -1) {
                            course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                        }
                        if (gradecolI > -1) {
                            grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                        }
                        if (course == null) {
                            course = "";
                        }
                        course = course.trim();
                        if (grade == null) {
                            grade = "";
                        }
                        grade = grade.trim();
                        if (checkMschedTscptGrades(course, grade, passport.getString("scCorCatalog_str_change"), false)
                                != 0) {
                            courseCallClosed = true;
                            return;
                        }
                    }
                    pd = "cocomm";
                    int honcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_HONR"));
                    // This reads the honor column without testing for -1, so this branch needs
                    // that column to be present.
                    String oldhonorS = courseTable.getModel().getValueAt(selectedRow, honcolI).toString();
                    if (oldhonorS == null) {
                        oldhonorS = "";
                    }
                    oldhonorS = oldhonorS.trim();
                    // Any selector left open from an earlier edit is closed first, so only one is
                    // open at a time.
                    if (shonor != null) {
                        try {
                            shonor.setVisible(false);
                            shonor.dispose();
                            shonor = null;
                        } catch (Exception cold) {
                            cold.printStackTrace();
                        }
                    }
                    try {
                        // The selector gets the current codes and its result is read from
                        // honorCodesS right after construction. If construction fails, the user
                        // sees the error and the value kept from before is processed.
                        shonor = new scHonorCodeSelector(this, oldhonorS, false);
                        value = shonor.honorCodesS;
                        shonor = null;
                    } catch (Exception shon) {
                        shon.printStackTrace();
                        new showDialog(getContentPane(),
                                "Problem processing the honor code selection process.\n\n" + shon.toString(), true);
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        // Honor codes are capped at 12 characters before both the table write and
                        // the save, so the table matches storage.
                        if (value.length() > 12) {
                            value = value.substring(0, 12);
                        }
                        courseTable.getModel().setValueAt(value, selectedRow, honcolI);
                    } catch (Exception sethonorerr) {
                        System.out.println("************ exception sethonorerr is:  " + sethonorerr.toString()
                                + "  **********");
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        // Saves only when the codes differ from what the cell held, which avoids a
                        // write for an unchanged selection.
                        if (!value.equals(oldhonorS)) {
                            cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                    "scCorCatalog", Permit, true, true);
                        }
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_ST"))) {
                    pd = "costd";
                    showList = null;
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_std_sel_msg") + pd,
                            passport.getString("scCorCatalog_std_upper"), passport.getString("scCorCatalog_std_lower"),
                            pd);
                    int stdcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST"));
                    value = "";
                    if (stdcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, stdcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 300;
                    showList.width = 200;
                    showList.height = 150;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    // Standard, semester and period choices use a range list built from localized
                    // upper and lower bounds. An empty standard choice is still written, unlike
                    // semester and period.
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, stdcolI);
                    } catch (Exception setstderr) {
                        System.out.println("************ exception setstderr is:  " + setstderr.toString()
                                + "  **********");
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        // The standard is stored as one character; the table keeps the untruncated
                        // value.
                        value = cutil.truncstring(value, 1);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_SE"))) {
                    if (selectedRow != 0) {
                        int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                        int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                        String course = "";
                        String grade = "";
                        if (crsnamecolI > -1) {
                            course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                        }
                        if (gradecolI > -1) {
                            grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                        }
                        if (course == null) {
                            course = "";
                        }
                        course = course.trim();
                        if (grade == null) {
                            grade = "";
                        }
                        grade = grade.trim();
                        if (checkMschedTscptGrades(course, grade, passport.getString("scCorCatalog_str_change"), false)
                                != 0) {
                            courseCallClosed = true;
                            return;
                        }
                    }
                    pd = "cosemesters";
                    showList = null;
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_semsel_str") + pd,
                            passport.getString("scCorCatalog_semester_upper"),
                            passport.getString("scCorCatalog_semester_lower"), pd);
                    int semcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SE"));
                    value = "";
                    if (semcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, semcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 300;
                    showList.width = 200;
                    showList.height = 150;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_semreq_notsaved"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, semcolI);
                    } catch (Exception setsemerr) {
                        System.out.println("************ exception setsemerr is:  " + setsemerr.toString()
                                + "  **********");
                    }
                    try {
                        // Semesters are saved as one character and periods (below) as two; the
                        // table keeps the full entry.
                        value = cutil.truncstring(value, 1);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_PD"))) {
                    if (selectedRow != 0) {
                        int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                        int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                        String course = "";
                        String grade = "";
                        if (crsnamecolI > -1) {
                            course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                        }
                        if (gradecolI > -1) {
                            grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                        }
                        if (course == null) {
                            course = "";
                        }
                        course = course.trim();
                        if (grade == null) {
                            grade = "";
                        }
                        grade = grade.trim();
                        if (checkMschedTscptGrades(course, grade, passport.getString("scCorCatalog_str_change"), false)
                                != 0) {
                            courseCallClosed = true;
                            return;
                        }
                    }
                    pd = "coperiods";
                    showList = null;
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_pdsel_msg") + pd,
                            passport.getString("scCorCatalog_periods_upper"),
                            passport.getString("scCorCatalog_periods_lower"), pd);
                    int pdscolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PD"));
                    value = "";
                    if (pdscolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, pdscolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 300;
                    showList.width = 200;
                    showList.height = 160;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_cp_req_notsave_msg"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, pdscolI);
                    } catch (Exception setpdsrr) {
                        System.out.println("************ exception setpdsrr is:  " + setpdsrr.toString()
                                + "  **********");
                    }
                    try {
                        value = cutil.truncstring(value, 2);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_LNUM"))) {
                    // The local course number box allows 6 characters, saved truncated to 6 under
                    // "cocorlocalnum". An empty value is accepted.
                    int lnumcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_LNUM"));
                    value = "";
                    if (lnumcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, lnumcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    scField = null;
                    scField = new scShowField(this.master, passport.getString("scCorCatalog_loccrsnum_box_msg"), value,
                            6);
                    scField.tip = "cocorlocalnum";
                    scField.value = value;
                    scField.dheight = showfldheightI;
                    scField.dposty = showfldyposI;
                    scField.dpostx = showfldxposI;
                    scField.dwidth = showfldwidthI;
                    scField.repaint();
                    scField.getList();
                    if (scField.xclickedBool || scField.cancelclickedBool) {
                        try {
                            scField.setVisible(false);
                            scField.closeAll();
                            scField.dispose();
                        } catch (Exception closescfield) {}
                        scField = null;
                        courseCallClosed = true;
                        return;
                    }
                    value = scField.value;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        scField.setVisible(false);
                        scField.closeAll();
                        scField.dispose();
                    } catch (Exception closescfield) {}
                    scField = null;
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, lnumcolI);
                    } catch (Exception setlnumrr) {
                        System.out.println("************ exception setlnumrr is:  " + setlnumrr.toString()
                                + "  **********");
                    }
                    courseTable.repaint();
                    try {
                        courseTable.revalidate();
                    } catch (Exception trunc) {}
                    try {
                        value = cutil.truncstring(value, 6);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, "cocorlocalnum", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_PT"))) {
                    // The PT list is saved under "coprereq1" without truncation, and an empty
                    // choice is saved as empty.
                    pd = "coprereq1";
                    showList = null;
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_pty_list_msg") + pd,
                            passport.getString("scCorCatalog_pty_upper"), passport.getString("scCorCatalog_pty_lower"),
                            pd);
                    int ptycolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PT"));
                    value = "";
                    if (ptycolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, ptycolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 275;
                    showList.width = 200;
                    showList.height = 235;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, ptycolI);
                    } catch (Exception setptyerr) {
                        System.out.println("************ exception setptyerr is:  " + setptyerr.toString()
                                + "  **********");
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_SEQ"))) {
                    int seqcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SEQ"));
                    value = "";
                    if (seqcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, seqcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    // Keeps the value as it was before the edit.
                    String oldseqS = value;
                    scField = null;
                    scField = new scShowField(this.master, passport.getString("scCorCatalog_seq_field_msg"), value, 10);
                    scField.tip = "coprereq2";
                    scField.value = value;
                    scField.dheight = showfldheightI;
                    scField.dposty = showfldyposI;
                    scField.dpostx = showfldxposI;
                    scField.dwidth = showfldwidthI;
                    scField.repaint();
                    scField.getList();
                    if (scField.xclickedBool || scField.cancelclickedBool) {
                        try {
                            scField.setVisible(false);
                            scField.closeAll();
                            scField.dispose();
                        } catch (Exception closescfield) {}
                        scField = null;
                        courseCallClosed = true;
                        return;
                    }
                    value = scField.value;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        scField.setVisible(false);
                        scField.closeAll();
                        scField.dispose();
                    } catch (Exception closescfield) {}
                    scField = null;
                    // The sequence may hold digits only; every other character is collected and stripped
                    String invalidseqvalsS = "";
                    String newvalueS = "";
                    try {
                        // Passing "" here differs from the " " used elsewhere; the second argument
                        // is whatever removeInvalidChars takes it to mean.
                        value = cutil.removeInvalidChars(value, "");
                        String strS = value;
                        if (strS == null) {
                            strS = "";
                        }
                        strS = strS.trim();
                        if (!strS.equals("")) {
                            for (int sI = 0; sI < value.length(); sI++) {
                                char c = value.charAt(sI);
                                int asciiValI = c;
                                // Only character codes 48 to 57 ('0' to '9') are kept. For
                                // example, "1a2-3" gives invalidseqvalsS "a-" and newvalueS "123".
                                // A character that repeats is added to the invalid list each time
                                // it is met, but all its copies are removed the first time.
                                if (asciiValI <= 47 || asciiValI >= 58) {
                                    String repS = String.valueOf(c);
                                    invalidseqvalsS = invalidseqvalsS + repS;
                                    try {
                                        int invlocI = strS.indexOf(repS);
                                        if (invlocI > -1) {
                                            do {
                                                String fpS = strS.substring(0, invlocI);
                                                String spS = "";
                                                if (invlocI + 1 < strS.length()) {
                                                    spS = strS.substring(invlocI + 1, strS.length());
                                                }
                                                // Removes every copy of the bad character by
                                                // splicing the text around each occurrence until
                                                // indexOf finds none.
                                                strS = fpS + spS;
                                                invlocI = strS.indexOf(repS);
                                            } while (invlocI > -1);
                                        }
                                    } catch (Exception repchar) {}
                                }
                            }
                        }
                        newvalueS = strS;
                    } catch (Exception fixstr) {
                        fixstr.printStackTrace();
                        System.out.println("exception fixstr is:  " + fixstr.toString());
                    }
                    if (!invalidseqvalsS.equals("")) {
                        String seqmsgS = passport.getString("scCorCatalog_seq_numonly_msg1") + invalidseqvalsS
                                + passport.getString("scCorCatalog_seq_numonly_msg2") + newvalueS
                                + passport.getString("general_newline") + passport.getString("general_newline");
                        // Option type 1 offers Yes, No and Cancel. Only Yes (0) accepts the
                        // digits-only value; any other answer ends the edit with nothing saved.
                        int contI = JOptionPane.showConfirmDialog(this, seqmsgS,
                                passport.getString("scCorCatalog_inv_seq_msg"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
                        if (contI != 0) {
                            courseCallClosed = true;
                            return;
                        }
                        value = newvalueS;
                    }
                    value = cutil.removeInvalidChars(value, "");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, seqcolI);
                    } catch (Exception setseqerr) {
                        System.out.println("************ exception setseqerr is:  " + setseqerr.toString()
                                + "  **********");
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        // The sequence is saved under "coprereq2" without truncation.
                        cutil.saveItem(value, "coprereq2", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_VOC PRI"))) {
                    try {
                        pd = "covocational";
                        int vocpricolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_VOC PRI"));
                        value = "";
                        if (vocpricolI > -1) {
                            value = courseTable.getModel().getValueAt(selectedRow, vocpricolI).toString();
                        }
                        if (value == null) {
                            value = "";
                        }
                        value = value.trim();
                        String oldvalS = value;
                        // First the vocational cluster is chosen, then a vocational code within it
                        thisQuery = null;
                        thisQuery = new scShowQuery(this.master, passport.getString("scCorCatalog_sel_voc_clust_msg"),
                                passport.getString("scCorCatalog_sel_voc_clust_msg2"), vocclusterV);
                        qwinclosedB = false;
                        // Closing the window with X marks the edit as finished. The later code
                        // uses qwinclosedB to leave the current value alone instead of clearing
                        // it.
                        thisQuery.addWindowListener(new WindowAdapter() {
                            @Override
                            public void windowClosing(WindowEvent we) {
                                scCorCatalog.this.qwinclosedB = true;
                                scCorCatalog.this.courseCallClosed = true;
                                scCorCatalog.this.thisQuery = null;
                            }
                        });
                        thisQuery.left = 495;
                        thisQuery.width = 250;
                        thisQuery.top = 50;
                        thisQuery.height = 410;
                        thisQuery.reccol = 0;
                        thisQuery.schoolNumberS = schoolNumberS;
                        thisQuery.schoolDistrictS = schoolDistrictS;
                        // The second column width is 0, so only the first column shows.
                        thisQuery.columnwidths = new int[]{225, 0};
                        thisQuery.colors = new Color[]{ltBlue, ltGreen};
                        thisQuery.getList();
                        Vector selclustV = thisQuery.currentAnswers;
                        thisQuery = null;
                        value = "";
                        try {
                            // An empty answer vector lands in the catch and counts as no cluster,
                            // which leads to the clear-value path below.
                            value = selclustV.elementAt(0).toString();
                        } catch (Exception getclusEx) {
                            getclusEx.printStackTrace();
                            System.out.println("unable to get cluster, or user did not enter one");
                            value = "";
                        }
                        if (value == null) {
                            value = "";
                        }
                        value = value.trim();
                        if (!value.equals("")) {
                            // The cluster code is the text before the first space. With no space,
                            // the user is warned and the whole text is used as the code.
                            int spclocI = value.indexOf(" ", 0);
                            if (spclocI > -1) {
                                value = value.substring(0, spclocI);
                                if (value == null) {
                                    value = "";
                                }
                                value = value.trim();
                            } else {
                                System.out.println("invalid vocational code found:  " + value);
                                new showDialog(getContentPane(), passport.getString("scCorCatalog_inv_voc_cd_sel_msg"),
                                        true);
                            }
                            Vector newvalsV = new Vector<>(1, 1);
                            Vector mycolsV = new Vector<>(1, 1);
                            // A blank first row is always offered, so the user can pick nothing
                            // and clear the vocational value.
                            mycolsV.addElement("");
                            mycolsV.addElement("");
                            newvalsV.addElement(mycolsV);
                            for (int nxtI = 0; nxtI < vocationalV.size(); nxtI++) {
                                Vector tmpareaV = new Vector<>(1, 1);
                                tmpareaV = (Vector) vocationalV.elementAt(nxtI);
                                String clsS = tmpareaV.elementAt(0).toString();
                                if (clsS == null) {
                                    clsS = "";
                                }
                                clsS = clsS.trim();
                                String chkS = "";
                                if (!clsS.equals("")) {
                                    try {
                                        // Entries match the cluster when their first two
                                        // characters, trimmed, equal the cluster code. Entries
                                        // shorter than two characters throw and are skipped.
                                        chkS = clsS.substring(0, 2);
                                        if (chkS == null) {
                                            chkS = "";
                                        }
                                        chkS = chkS.trim();
                                        if (chkS.equals(value)) {
                                            mycolsV = new Vector<>(1, 1);
                                            mycolsV.addElement(clsS);
                                            mycolsV.addElement("");
                                            newvalsV.addElement(mycolsV);
                                        }
                                    } catch (Exception getareaex) {
                                        System.out.println("exception getareaex is:  " + getareaex);
                                    }
                                }
                            }
                            thisQuery = null;
                            thisQuery = new scShowQuery(this.master, passport.getString("scCorCatalog_sel_voc_msg"),
                                    passport.getString("scCorCatalog_sel_voc_msg2"), newvalsV);
                            qwinclosedB = false;
                            thisQuery.addWindowListener(new WindowAdapter() {
                                @Override
                                public void windowClosing(WindowEvent we) {
                                    scCorCatalog.this.qwinclosedB = true;
                                    scCorCatalog.this.courseCallClosed = true;
                                    scCorCatalog.this.thisQuery = null;
                                }
                            });
                            value = "";
                            if (vocpricolI > -1) {
                                value = courseTable.getModel().getValueAt(selectedRow, vocpricolI).toString();
                            }
                            if (value == null) {
                                value = "";
                            }
                            value = value.trim();
                            thisQuery.left = 495;
                            thisQuery.width = 260;
                            thisQuery.top = 50;
                            thisQuery.height = 500;
                            thisQuery.reccol = 0;
                            thisQuery.schoolNumberS = schoolNumberS;
                            thisQuery.schoolDistrictS = schoolDistrictS;
                            thisQuery.columnwidths = new int[]{225, 0};
                            thisQuery.colors = new Color[]{ltBlue, ltGreen};
                            thisQuery.getList();
                            Vector answersV = thisQuery.currentAnswers;
                            thisQuery = null;
                            value = "";
                            try {
                                value = answersV.elementAt(0).toString();
                            } catch (Exception getvocareaEx) {
                                getvocareaEx.printStackTrace();
                                System.out.println("unable to get vocational area from selection, or user did not enter one");
                                value = "";
                            }
                            if (value == null) {
                                value = "";
                            }
                            value = value.trim();
                            String savevalueS = value;
                            if (!value.equals("")) {
                                // The chosen entry is split at its first two spaces. For example,
                                // "01 R12345 Welding" gives the stored value "01 R12345", the
                                // character after the first space "R", the state code "12345", and
                                // the description "Welding". If the description holds '-', only
                                // the text after it is kept.
                                spclocI = value.indexOf(" ", 0);
                                if (spclocI > -1) {
                                    int spcloc2I = -1;
                                    spcloc2I = value.indexOf(" ", spclocI + 1);
                                    if (spcloc2I > -1) {
                                        value = value.substring(0, spcloc2I);
                                        if (value == null) {
                                            value = "";
                                        }
                                        value = value.trim();
                                        value = cutil.removeInvalidChars(value, " ");
                                        try {
                                            courseTable.getModel().setValueAt(value, selectedRow, vocpricolI);
                                        } catch (Exception setvoc1err) {
                                            System.out.println("************ exception setvoc1err is:  "
                                                    + setvoc1err.toString() + "  **********");
                                        }
                                        courseTable.repaint();
                                        courseTable.revalidate();
                                        // Row 0 changes only in the table; saving happens only for
                                        // rows above 0, here and in each write below.
                                        if (selectedRow > 0) {
                                            try {
                                                value = cutil.truncstring(value, 12);
                                            } catch (Exception trunc) {}
                                            cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(),
                                                    lognameS, "scCorCatalog", Permit, true, true);
                                        }
                                        String selstcodeS = "";
                                        String prcodeS = "";
                                        try {
                                            prcodeS = value.substring(spclocI + 1, spclocI + 2);
                                            prcodeS = prcodeS.trim();
                                            // An "R" right after the first space brings up a
                                            // warning that shows the full entry. The edit still
                                            // continues.
                                            if (prcodeS.equals("R")) {
                                                new showDialog(getContentPane(),
                                                        passport.getString("scCorCatalog_relcrs_warning") + savevalueS
                                                        + passport.getString("general_newline")
                                                        + passport.getString("general_newline"), true);
                                            }
                                        } catch (Exception getselprex) {
                                            System.out.println("exception getselprex is:  " + getselprex);
                                        }
                                        try {
                                            selstcodeS = value.substring(spclocI + 2, spcloc2I);
                                            selstcodeS = selstcodeS.trim();
                                        } catch (Exception getselstcdex) {
                                            System.out.println("exception getselstcdex is:  " + getselstcdex);
                                        }
                                        String seldescS = "";
                                        try {
                                            seldescS = savevalueS.substring(spcloc2I + 1, savevalueS.length());
                                            int minuslocI = seldescS.indexOf("-", 0);
                                            if (minuslocI >= 0) {
                                                seldescS = seldescS.substring(minuslocI + 1, seldescS.length());
                                                seldescS = seldescS.trim();
                                            }
                                        } catch (Exception getselarea) {
                                            getselarea.printStackTrace();
                                        }
                                        String currcrsS = "";
                                        String currstcodeS = "";
                                        String currstdescS = "";
                                        int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                                        int stcodecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));
                                        int stcoursecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
                                        try {
                                            if (crsnamecolI > -1) {
                                                currcrsS = courseTable.getModel().getValueAt(selectedRow, crsnamecolI)
                                                        .toString();
                                            }
                                            if (stcodecolI > -1) {
                                                currstcodeS = courseTable.getModel().getValueAt(selectedRow, stcodecolI)
                                                        .toString();
                                            }
                                            if (stcoursecolI > -1) {
                                                currstdescS = courseTable.getModel()
                                                        .getValueAt(selectedRow, stcoursecolI).toString();
                                            }
                                        } catch (Exception getcurrcrsex) {
                                            getcurrcrsex.printStackTrace();
                                        }
                                        if (currcrsS == null) {
                                            currcrsS = "";
                                        }
                                        currcrsS = currcrsS.trim();
                                        if (currstcodeS == null) {
                                            currstcodeS = "";
                                        }
                                        currstcodeS = currstcodeS.trim();
                                        if (currstdescS == null) {
                                            currstdescS = "";
                                        }
                                        currstdescS = currstdescS.trim();
                                        // The course name is replaced only when it differs from
                                        // the description. It is filled in when empty, and an
                                        // existing name is replaced only after a Yes. Schools
                                        // whose state is "MS" never get it changed here.
                                        if (!currcrsS.equals(seldescS)) {
                                            SysFile sysGet = new SysFile(this.master);
                                            String tmpschoolState = sysGet.getSchoolState();
                                            if (tmpschoolState == null) {
                                                tmpschoolState = "";
                                            }
                                            tmpschoolState = tmpschoolState.trim();
                                            try {
                                                tmpschoolState = tmpschoolState.toUpperCase();
                                            } catch (Exception uppersterr2) {
                                                System.out.println("exception uppersterr2 is:  " + uppersterr2);
                                            }
                                            sysGet = null;
                                            if (currcrsS.equals("")) {
                                                if (!tmpschoolState.equals("MS")) {
                                                    seldescS = cutil.removeInvalidChars(seldescS, " ");
                                                    courseTable.getModel()
                                                            .setValueAt(seldescS, selectedRow, crsnamecolI);
                                                    courseTable.repaint();
                                                    courseTable.revalidate();
                                                    if (selectedRow > 0) {
                                                        try {
                                                            seldescS = cutil.truncstring(seldescS, 16);
                                                        } catch (Exception trunc) {}
                                                        cutil.saveItem(seldescS, "cocorlocal", RecNumT.getText(),
                                                                Master.getConnection(), lognameS, "scCorCatalog",
                                                                Permit, true, true);
                                                    }
                                                }
                                            } else if (!tmpschoolState.equals("MS")) {
                                                int n = JOptionPane.showConfirmDialog(this,
                                                        passport.getString("scCorCatalog_exist_loc_crs_msg"),
                                                        passport.getString("scCorCatalog_stcrs_confirm_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
                                                if (n == 0) {
                                                    seldescS = cutil.removeInvalidChars(seldescS, " ");
                                                    courseTable.getModel()
                                                            .setValueAt(seldescS, selectedRow, crsnamecolI);
                                                    courseTable.repaint();
                                                    courseTable.revalidate();
                                                    if (selectedRow > 0) {
                                                        try {
                                                            seldescS = cutil.truncstring(seldescS, 16);
                                                        } catch (Exception trunc) {}
                                                        cutil.saveItem(seldescS, "cocorlocal", RecNumT.getText(),
                                                                Master.getConnection(), lognameS, "scCorCatalog",
                                                                Permit, true, true);
                                                        try {
                                                            courseTable.getModel()
                                                                    .setValueAt(seldescS, selectedRow, crsnamecolI);
                                                            courseTable.repaint();
                                                        } catch (Exception redispvalidval) {}
                                                    }
                                                }
                                            }
                                        }
                                        // An existing, different state code is replaced only after
                                        // a Yes. An empty one, or one already equal, is written
                                        // without asking.
                                        if (!currstcodeS.equals("") && !currstcodeS.equals(selstcodeS)) {
                                            int n = JOptionPane.showConfirmDialog(this,
                                                    passport.getString("scCorCatalog_exist_stcd_msg"),
                                                    passport.getString("scCorCatalog_stcd_confirm_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
                                            if (n == 0) {
                                                selstcodeS = cutil.removeInvalidChars(selstcodeS, " ");
                                                if (stcodecolI > -1) {
                                                    courseTable.getModel()
                                                            .setValueAt(selstcodeS, selectedRow, stcodecolI);
                                                }
                                                courseTable.repaint();
                                                courseTable.revalidate();
                                                if (selectedRow > 0) {
                                                    try {
                                                        selstcodeS = cutil.truncstring(selstcodeS, 12);
                                                    } catch (Exception trunc) {}
                                                    cutil.saveItem(selstcodeS, "cocorcode", RecNumT.getText(),
                                                            Master.getConnection(), lognameS, "scCorCatalog", Permit,
                                                            true, true);
                                                }
                                            }
                                        } else {
                                            selstcodeS = cutil.removeInvalidChars(selstcodeS, " ");
                                            try {
                                                courseTable.getModel().setValueAt(selstcodeS, selectedRow, stcodecolI);
                                            } catch (Exception setstcode2err) {
                                                System.out.println("exception setstcode2err is:  "
                                                        + setstcode2err.toString());
                                            }
                                            courseTable.repaint();
                                            courseTable.revalidate();
                                            if (selectedRow > 0) {
                                                try {
                                                    selstcodeS = cutil.truncstring(selstcodeS, 12);
                                                } catch (Exception trunc) {}
                                                cutil.saveItem(selstcodeS, "cocorcode", RecNumT.getText(),
                                                        Master.getConnection(), lognameS, "scCorCatalog", Permit,
                                                        true, true);
                                            }
                                        }
                                        // The state description follows the same rule: ask before
                                        // replacing a non-empty different value, otherwise write
                                        // it directly.
                                        if (!currstdescS.equals("") && !currstdescS.equals(seldescS)) {
                                            int n = JOptionPane.showConfirmDialog(this,
                                                    passport.getString("scCorCatalog_exist_stdesc_msg"),
                                                    passport.getString("scCorCatalog_stdesc_confirm_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
                                            if (n == 0) {
                                                seldescS = cutil.removeInvalidChars(seldescS, " ");
                                                if (stcoursecolI > -1) {
                                                    courseTable.getModel()
                                                            .setValueAt(seldescS, selectedRow, stcoursecolI);
                                                }
                                                courseTable.repaint();
                                                courseTable.revalidate();
                                                if (selectedRow > 0) {
                                                    try {
                                                        seldescS = cutil.truncstring(seldescS, 70);
                                                    } catch (Exception trunc) {}
                                                    cutil.saveItem(seldescS, "cocorstate", RecNumT.getText(),
                                                            Master.getConnection(), lognameS, "scCorCatalog", Permit,
                                                            true, true);
                                                }
                                            }
                                        } else {
                                            seldescS = cutil.removeInvalidChars(seldescS, " ");
                                            if (stcoursecolI > -1) {
                                                courseTable.getModel().setValueAt(seldescS, selectedRow, stcoursecolI);
                                            }
                                            courseTable.repaint();
                                            courseTable.revalidate();
                                            if (selectedRow > 0) {
                                                try {
                                                    seldescS = cutil.truncstring(seldescS, 70);
                                                } catch (Exception trunc) {}
                                                cutil.saveItem(seldescS, "cocorstate", RecNumT.getText(),
                                                        Master.getConnection(), lognameS, "scCorCatalog", Permit,
                                                        true, true);
                                                try {
                                                    courseTable.getModel()
                                                            .setValueAt(seldescS, selectedRow, stcoursecolI);
                                                    courseTable.repaint();
                                                } catch (Exception redispvalidval) {}
                                            }
                                        }
                                    }
                                } else {
                                    System.out.println("invalid vocational code found:  " + value);
                                    new showDialog(getContentPane(),
                                            passport.getString("scCorCatalog_invalid_voccd_sel_msg"), true);
                                }
                            } else {
                                // An empty selection clears the column unless the window was
                                // closed with X. The flag is reset afterwards for the next edit.
                                if (!qwinclosedB) {
                                    try {
                                        courseTable.getModel().setValueAt("", selectedRow, vocpricolI);
                                    } catch (Exception clearvocerr) {
                                        System.out.println("************ exception clearvocerr is:  "
                                                + clearvocerr.toString() + "  **********");
                                    }
                                    courseTable.repaint();
                                    courseTable.revalidate();
                                    if (selectedRow > 0) {
                                        value = cutil.removeInvalidChars(value, " ");
                                        try {
                                            value = cutil.truncstring(value, 12);
                                        } catch (Exception trunc) {}
                                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(),
                                                lognameS, "scCorCatalog", Permit, true, true);
                                    }
                                }
                                qwinclosedB = false;
                            }
                        } else {
                            if (!qwinclosedB) {
                                try {
                                    courseTable.getModel().setValueAt("", selectedRow, vocpricolI);
                                } catch (Exception clearvocerr2) {
                                    System.out.println("************ exception clearvocerr2 is:  "
                                            + clearvocerr2.toString() + "  **********");
                                }
                                courseTable.repaint();
                                courseTable.revalidate();
                                if (selectedRow > 0) {
                                    value = cutil.removeInvalidChars(value, " ");
                                    try {
                                        value = cutil.truncstring(value, 12);
                                    } catch (Exception trunc) {}
                                    cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                            "scCorCatalog", Permit, true, true);
                                }
                            }
                            qwinclosedB = false;
                        }
                    } catch (Exception showvocselex) {
                        System.out.println("exception showvocselex is:  " + showvocselex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_GRP"))) {
                    pd = "cogroup";
                    showList = null;
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_grp_codes_msg") + pd,
                            passport.getString("scCorCatalog_grp_desc_elems_msg"), groupsV);
                    int grpcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GRP"));
                    value = "";
                    if (grpcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, grpcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.split = true;
                    showList.left = 530;
                    showList.top = 280;
                    showList.width = 250;
                    showList.height = 220;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_gpr_req_save_msg"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, grpcolI);
                    } catch (Exception setgrperr) {
                        System.out.println("************ exception setgrperr is:  " + setgrperr.toString()
                                + "  **********");
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_SCH"))) {
                    // The school column can only be changed when the original school is 700 or the
                    // original district is 060 or 002.
                    if (!origschoolS.equals("700") && !origdistrictS.equals("060") && !origdistrictS.equals("002")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_change_schnum_not_allow_msg"),
                                true);
                        courseCallClosed = true;
                        return;
                    }
                    // getSetup() fills userSchS and setcancelBool. The default-saving flag is
                    // turned off only for this call.
                    saveSchAsDefBool = false;
                    getSetup();
                    saveSchAsDefBool = true;
                    // An empty school is refused unless the user cancelled setup, which leaves the
                    // table unchanged.
                    if (this.userSchS.equals("") && !setcancelBool) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_change_schnum_not_save_msg"),
                                true);
                        courseCallClosed = true;
                        return;
                    }
                    if (!setcancelBool) {
                        this.userSchS = cutil.removeInvalidChars(this.userSchS, " ");
                        try {
                            int schcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SCH"));
                            courseTable.getModel().setValueAt(this.userSchS, selectedRow, schcolI);
                        } catch (Exception setscherr) {
                            System.out.println("************ exception setscherr is:  " + setscherr.toString()
                                    + "  **********");
                        }
                        courseTable.repaint();
                        courseTable.revalidate();
                        try {
                            // The school is saved at up to 9 characters under "coschool".
                            this.userSchS = cutil.truncstring(this.userSchS, 9);
                        } catch (Exception trunc) {}
                        try {
                            cutil.saveItem(this.userSchS, "coschool", RecNumT.getText(), Master.getConnection(),
                                    lognameS, "scCorCatalog", Permit, true, true);
                        } catch (Exception savei) {
                            savei.printStackTrace();
                        }
                    }
                    // Cleared so that a cancel does not carry over to the next school edit.
                    setcancelBool = false;
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_OBJFUN"))) {
                    int objfunctcolI = -1;
                    objfunctcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_OBJFUN"));
                    showobjfunctscreen(selectedRow, objfunctcolI);
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_FINALWEIGHT"))) {
                    try {
                        int wgtcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_FINALWEIGHT"));
                        value = "";
                        if (wgtcolI > -1) {
                            value = courseTable.getModel().getValueAt(selectedRow, wgtcolI).toString();
                        }
                        if (value == null) {
                            value = "";
                        }
                        value = value.trim();
                        try {
                            // Any open weight or part screen is closed before a new one opens with
                            // the current cell value, so only one is shown.
                            if (wscreen != null) {
                                wscreen.setVisible(false);
                                wscreen.dispose();
                                wscreen = null;
                            }
                            wscreen = new sccorCatFinalWgtScreen(value);
                        } catch (Exception showiBox) {
                            showiBox.printStackTrace();
                        }
                    } catch (Exception wgterr) {
                        wgterr.printStackTrace();
                        showDialog sd = new showDialog(getContentPane(),
                                "Problem showing the weight selection screen.\n\nERROR:\n\n" + wgterr.toString(), true);
                        sd = null;
                    }
                } else if (inheaderS.equals("PART")) {
                    try {
                        int partcolI = getCrsColNumByHeadName("PART");
                        value = "";
                        if (partcolI > -1) {
                            value = courseTable.getModel().getValueAt(selectedRow, partcolI).toString();
                        }
                        if (value == null) {
                            value = "";
                        }
                        value = value.trim();
                        try {
                            if (partnumScreen != null) {
                                partnumScreen.setVisible(false);
                                partnumScreen.dispose();
                                partnumScreen = null;
                            }
                            partnumScreen = new sccorCatPartScreen(value);
                        } catch (Exception showiBox) {
                            showiBox.printStackTrace();
                        }
                    } catch (Exception wgterr) {
                        wgterr.printStackTrace();
                        showDialog sd = new showDialog(getContentPane(),
                                "Problem showing the part number selection screen.\n\nERROR:\n\n" + wgterr.toString(),
                                true);
                        sd = null;
                    }
                } else if (inheaderS.equals("GD TYPE")) {
                    pd = "cogradetype";
                    showList = null;
                    showList = new scShowList(this.master, "Grade Type Selection", "Type, Desc", gdtypesV);
                    showList.split = true;
                    // The grade-type list shows two columns, 80 and 125 pixels wide.
                    showList.widths2 = new int[]{80, 125};
                    int gdtcolI = getCrsColNumByHeadName("GD TYPE");
                    value = "";
                    if (gdtcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, gdtcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 200;
                    showList.width = 200;
                    showList.height = 280;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, gdtcolI);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("exception reftblex is:  " + e);
                    }
                }
            } else {
                // A right-click on ST CODE opens the state code box; every other ST CODE or ST
                // COURSE click goes to statecodeinput().
                if (rightpressedBool && inheaderS.equals(passport.getString("scCorCatalog_col_ST CODE"))) {
                    int stcodecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));
                    value = "";
                    if (stcodecolI < 0) {
                        courseCallClosed = true;
                        return;
                    }
                    value = courseTable.getModel().getValueAt(selectedRow, stcodecolI).toString();
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    scStateCode = null;
                    scStateCode = new scShowField(this.master, passport.getString("scCorCatalog_stcodebox_header"),
                            value, 12);
                    scStateCode.tip = "cocorcode";
                    scStateCode.upperonly = true;
                    scStateCode.value = value;
                    scStateCode.dheight = showfldheightI;
                    scStateCode.dposty = showfldyposI;
                    scStateCode.dpostx = showfldxposI;
                    scStateCode.dwidth = showfldwidthI;
                    scStateCode.repaint();
                    scStateCode.getList();
                    if (scStateCode.xclickedBool || scStateCode.cancelclickedBool) {
                        try {
                            scStateCode.setVisible(false);
                            scStateCode.closeAll();
                            scStateCode.dispose();
                        } catch (Exception closescfield) {}
                        scStateCode = null;
                        courseCallClosed = true;
                        return;
                    }
                    value = scStateCode.value.toUpperCase();
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        scStateCode.setVisible(false);
                        scStateCode.closeAll();
                        scStateCode.dispose();
                    } catch (Exception closescfield) {}
                    scStateCode = null;
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_stcd_required_msg"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    if (stcodecolI > -1) {
                        // This write uses the table's current selection rather than the stored
                        // selectedRow.
                        courseTable.getModel().setValueAt(value, courseTable.getSelectedRow(), stcodecolI);
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception setstcodecoursererr) {
                        System.out.println("************ exception setstcodecoursererr is:  "
                                + setstcodecoursererr.toString() + "  **********");
                    }
                    try {
                        value = cutil.truncstring(value, 12);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, "cocorcode", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    // State code 999999 takes the local course name as the state description
                    if (value.equals("999999")) {
                        int loccolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                        int statedesccolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
                        if (loccolI > -1 && statedesccolI > -1) {
                            String localnameS = courseTable.getModel().getValueAt(selectedRow, loccolI).toString();
                            if (localnameS == null) {
                                localnameS = "";
                            }
                            localnameS = localnameS.trim();
                            localnameS = cutil.removeInvalidChars(localnameS, " ");
                            courseTable.getModel().setValueAt(localnameS, selectedRow, statedesccolI);
                            try {
                                localnameS = cutil.truncstring(localnameS, 70);
                            } catch (Exception trunc) {}
                            try {
                                cutil.saveItem(localnameS, "cocorstate", RecNumT.getText(), Master.getConnection(),
                                        lognameS, "scCorCatalog", Permit, true, true);
                            } catch (Exception savei) {
                                savei.printStackTrace();
                            }
                        }
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    courseCallClosed = true;
                } else {
                    statecodeinput(inheaderS);
                }
                try {
                    courseTable.repaint();
                    courseTable.revalidate();
                } catch (Exception reftblex) {
                    System.out.println("exception reftblex is:  " + reftblex);
                }
            }
            int stcodecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));
            int stcoursecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
            int delcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_delete"));
            // After a state code or state course click, courseCallClosed is left as the branch set
            // it, unless the clicked column is the delete column or there is no delete column.
            // Every other column marks the edit as finished here.
            if (i != stcodecolI && i != stcoursecolI || i == delcolI || delcolI < 0) {
                courseCallClosed = true;
            }
            return;
        }
        // Only REC and PDF clicks get here; they end the edit without changing anything.
        courseCallClosed = true;
    }

  private void showobjfunctscreen(int inrowI, int inobjcolI)
  {

    try
    {
      //first, try to dispose an existing dialog
      try
      {
        // Only one picker dialog is kept at a time; an older one is hidden and disposed before a
        // new one is built, and a failure there is only logged so the new dialog still opens.
        if (objfunctDial != null)
        {
          objfunctDial.setVisible(false);
          objfunctDial.dispose();
          objfunctDial = null;
        }
      }
      catch (Exception closeoldfrm)
      {
        System.out.println("exception closeoldfrm is:  "+closeoldfrm);
      }


      // A negative column index means no object function column is known for the course table, so
      // nothing can be written back; the user is told and no dialog is built.
      if (inobjcolI < 0)
      {
        System.out.println("in method 'showobjfunctscreen', inobjcolI is:  "+inobjcolI);
        new pams.misc.showDialog(this.
                                 getContentPane(),
                                 passport.getString("scCorCatalog_inval_rowcol_sel_obj_msg")
                                 ,
                                 true);
        return;
      }

      // The dialog is modal, so setVisible(true) at the end blocks until it is closed, either by a
      // pick in mouseReleased or by the window close button.
      objfunctDial = new JDialog(this,passport.getString("scCorCatalog_objfunc_sel_msg") , true);
      objfunctDial.setSize(new Dimension(500, 500));
      objfunctDial.setLocation(10, 10);
      objfunctDial.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent we)
        {
          try
          {
            objfunctDial = null;
            courseTable.repaint();
            courseTable.revalidate();
          }
          catch (Exception closeobjfunc)
          {
            System.out.println("objfunctDial closing action, exception closeobjfunc is:  " +
              closeobjfunc.toString());
            closeobjfunc.printStackTrace();
          }
        }


      });

      Vector objheadV = new Vector(1, 1);
      objheadV.addElement(passport.getString("scCorCatalog_col_OBJFUN"));
      objheadV.addElement(passport.getString("scCorCatalog_desc_upper"));
      Vector objfunctV = new Vector(1, 1);
      try
      {
        PamsData mPD = cutil.getManVector("obj_funct_class",false);
        objfunctV = mPD.get_ROWS();
        mPD = null;
      }
      catch (Exception getvoccds)
      {
        getvoccds.printStackTrace();
        new pams.misc.showDialog(this.
                                 getContentPane()
                                 ,
                                 "Problem reading in the object function classes from\nthe manual.\n\nERROR:\n\n"
                                 +
                                 getvoccds.toString(),
                                 true);
      }
      // A null result from the manual, or a failed read that leaves the starting empty vector,
      // must still give a non-empty two-column table, so a single blank row is put in.
      if (objfunctV == null)
      {
        objfunctV = new Vector(1, 1);
        Vector colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("");
        objfunctV.addElement(colsV);
        colsV = null;
      }
      else
      {
        //sort the object function vector to make sure they are ascending
        try
        {
          // The sort runs on the raw strings before they are split, so rows are in ascending
          // string order of "code description", which puts them in code order only while codes
          // have the same width.
          if(objfunctV != null)
            Collections.sort(objfunctV);
        }
        catch (Exception sortobj)
        {
          sortobj.printStackTrace();
        }
        // After the null branch above, objfunctV is non-null here; an empty list gets one blank
        // two-column row so the table model always has at least one row.
        if(objfunctV == null || objfunctV.size() < 1)
        {
          Vector colsV = new Vector(1, 1);
          colsV.addElement("");
          colsV.addElement("");
          objfunctV.addElement(colsV);
          colsV = null;
        }
        else
        {
          try{
            Vector objFuncV = new Vector(1,1);
            int tnI = 0;
            for(tnI = 0; tnI < objfunctV.size(); tnI++)
            {
              // Each manual row is read as one string: a code, a space, then the description. With
              // a row like "1234 *GENERAL SUPPORT", the code is "1234" and the description is
              // "GENERAL SUPPORT" once the single leading "*" and spaces are dropped.
              String ofS = objfunctV.elementAt(tnI).toString();
              if (ofS == null)
                ofS = "";
              ofS = ofS.trim();
              // Blank rows are skipped, so the result can have fewer rows than the manual.
              if(ofS.equals(""))
                continue;
            int slocI = -1;
            slocI = ofS.indexOf(" ",0);
            String objfS = "";
            String ofdescS = "";
            // A row with no space gets an empty code and an empty description, yet it is still
            // added, so it shows as a blank row in the picker.
            if(slocI > -1)
            {
              objfS = ofS.substring(0,slocI);
              ofdescS = ofS.substring(slocI + 1,ofS.length());
            }
            if(objfS== null)
              objfS = "";
            objfS = objfS.trim();
            if(ofdescS == null)
              ofdescS = "";
            ofdescS = ofdescS.trim();
            if(ofdescS.length() > 0 && ofdescS.substring(0,1).equals("*"))
            {
              ofdescS = ofdescS.substring(1,ofdescS.length());
              ofdescS = ofdescS.trim();
            }
            Vector tcolsV = new Vector(1,1);
            tcolsV.addElement(objfS);
            tcolsV.addElement(ofdescS);
            objFuncV.addElement(tcolsV);
          }
            //set the vector to the fully split-up object function code EACH row now
            //stored [0] = the object function code
            //stored [1] = the description for the object function code
            
            objfunctV = objFuncV;
            objFuncV = null;
          }
          catch (Exception splitobjdesc)
          {
            System.out.println("exception splitobjdesc is:  " + splitobjdesc);
            Vector colsV = new Vector(1, 1);
            colsV.addElement("");
            colsV.addElement("");
            objfunctV.addElement(colsV);
            colsV = null;
          }
        }
      }
      // Row and column counts come from the vectors now, so they must be final before this call;
      // objfunctV is let go afterwards because the model holds it.
      objfuncloadM = new scCorCatalog.scCorobjfunctCorCatSelModel(
        objfunctV,
        objheadV,
        objfunctV.size(), objheadV.size());
      objfunctV = null;
      fastobjtableSorter = new TableSorter(objfuncloadM);
      JTable objfuncTable = new JTable(fastobjtableSorter);

        new ExcelAdapter(objfuncTable);

      // Ticking the checkbox turns on sorter editing, and any press on the header turns it off
      // again.
      checkChangeObjfunction.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          if (checkChangeObjfunction.isSelected())
            fastobjtableSorter.editing = true;
        }
      });

      fastobjtableSorter.addMouseListenerToHeaderInTable(objfuncTable,
        checkChangeObjfunction);

      // Turn off All Column moving
      objfuncTable.getTableHeader().setReorderingAllowed(false);
      objfuncTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      JScrollPane objfuncttblSP = new JScrollPane(objfuncTable,
        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      objfuncTable.setPreferredScrollableViewportSize(new Dimension(420, 375));
      JTableHeader aHeader = objfuncTable.getTableHeader();
      aHeader.setReorderingAllowed(false);
      aHeader.addMouseListener(new java.awt.event.MouseAdapter()
      {

        public void mousePressed(MouseEvent me)
        {

          fastobjtableSorter.editing = false;

        }
      });
      objfuncTable.addMouseListener(new java.awt.event.MouseAdapter()
      {

        public void mousePressed(MouseEvent me)
        {
          if (me.getClickCount() != 2)
            return;

        }
      });
      objfuncTable.addMouseListener(new java.awt.event.MouseAdapter()
      {

        // Releasing the mouse on any cell counts as a choice: column 0 of that view row is taken
        // as the code and the dialog closes. A release with no selected row or column shows a
        // message and also closes the dialog.
        public void mouseReleased(MouseEvent me)
        {
          try
          {
            int selectedRowI = objfuncTable.getSelectedRow();
            int colClickedI = objfuncTable.getSelectedColumn();

            if (selectedRowI > -1 && colClickedI > -1)
            {
              // The row index is used on objfuncTable.getModel(), which is the sorter, so it is
              // read in the same order the table shows.
              String assigncodeS = objfuncTable.getModel().getValueAt(
                selectedRowI, 0).toString();
              if (assigncodeS == null)
                assigncodeS = "";
              assigncodeS = assigncodeS.trim();

              try
              {

                //store the object function code into the course table and into the file as well
                courseTable.getModel().setValueAt(assigncodeS, inrowI, inobjcolI);
                courseTable.repaint();
                courseTable.revalidate();
                String trecnumS = RecNumT.getText();
                if (trecnumS == null)
                  trecnumS = "";
                trecnumS = trecnumS.trim();
                // Row 0 never reaches the database: the write below needs both a non-blank record
                // number and inrowI above zero, so a pick on the first row (or with no record
                // number) changes only the table cell.
                if (!trecnumS.equals("") && inrowI > 0)
                {

                  //need to add the object function part into the file database
                  try
                  {
                    // The stored code is cut to at most 8 characters before saving, and the cell
                    // is then rewritten with that shortened value so the screen matches what was
                    // saved.
                    assigncodeS = cutil.truncstring(assigncodeS, 8);
                  }
                  catch (Exception trunc)
                  {
                  }

                    cutil.saveItem(assigncodeS,
                               "coobjfunct",
                               trecnumS,
                                   master.getConnection(),
                               lognameS,"scCorCatalog",Permit,true, true);
                      
                  try
                  {
                    courseTable.getModel().setValueAt(assigncodeS, inrowI, inobjcolI);
                    courseTable.repaint();
                  }
                  catch (Exception redispvalidval)
                  {}
                }
              }
              catch (Exception upcrstblobjfunct)
              {
                System.out.println("exception upcrstblobjfunct is:  " +
                  upcrstblobjfunct.toString());
                new pams.misc.showDialog(objfunctDial.getContentPane()
                                         ,
                                         passport.getString("scCorCatalog_upprob_crs_tbl_msg")
                                         + upcrstblobjfunct.toString()
                                         ,
                                         true);
              }
            }
            else
            {
              new pams.misc.showDialog(objfunctDial.getContentPane()
                                       ,
                                       passport.getString("scCorCatalog_upprob_crs_tbl_invrc_msg")
                                       ,
                                       true);
              courseTable.repaint();
              courseTable.revalidate();
            }

            // The sorter reference is cleared before the dialog is disposed, so the checkbox
            // listener above must not run after this point.
            fastobjtableSorter = null;

            objfunctDial.setVisible(false);
            objfunctDial.dispose();
            objfunctDial = null;

          }
          catch (Exception valChEx)
          {
            System.out.println(
              "in 'mouseListener' for objfuncTable, Exception valChEx is:  " +
              valChEx);
            courseTable.repaint();
            courseTable.revalidate();
          }
        }
      });
      this.setobjfuncColumnSizes(objfuncTable);

      this.setobjfuncColumnTips(objfuncTable, objheadV);
      try
      {
        new pams.misc.ExcelAdapter(objfuncTable);

      }
      catch (Exception setexceladapterobj)
      {
        System.out.println("exception setexceladapterobj is:  "+setexceladapterobj.toString());
        new pams.misc.showDialog(this.
                                 getContentPane(),
          passport.getString("excel_adapter_error_msg") +
          setexceladapterobj.toString(),true);
      }
      //now put the table on the screen
      JPanel objmainP = new JPanel();
      objmainP.setBackground(panelbg);
      objfunctDial.getContentPane().add(objmainP);

      objmainP.add(objfuncttblSP, BorderLayout.CENTER);
      objmainP.revalidate();
      objmainP.repaint();
      objfunctDial.setVisible(true);

    }
    catch (Exception allEx)
    {
      System.out.println("in 'createobjfuncScreensTable', exception allEx is: " + allEx);
      new pams.misc.showDialog(this.getContentPane(),passport.getString("scCorCatalog_objfuntbl_show_err"),true);

    }
  }

  public void setobjfuncColumnSizes(JTable objfuncTable)
  {
    try
    {
      TableColumn objcolumns = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = objfuncTable.getModel().getColumnCount();
      // Column widths are fitted first, then each known column gets fixed bounds: 70 for the code
      // and 350 preferred for the description.
      objfuncTable.sizeColumnsToFit(0);
      for (int ii = 0; ii < numCols; ii++)
      {

        objcolumns = objfuncTable.getColumnModel().getColumn(ii);
        // If a column is missing, sizing stops for all the columns after it.
        if (objcolumns == null)
        {
          return;
        }

        // create a default item renderer and change its background color.
        DefaultTableCellRenderer objfuncRenderer = new
          DefaultTableCellRenderer();
        objfuncRenderer.setBackground(java.awt.Color.white);
        objcolumns.setCellRenderer(objfuncRenderer);

        switch (ii)
        {
          case 0:
            objcolumns.setMinWidth(0);
            objcolumns.setMaxWidth(300);
            objcolumns.setPreferredWidth(70);
            objcolumns.setWidth(70);
            break;
          case 1:
            objcolumns.setMinWidth(0);
            objcolumns.setMaxWidth(400);
            objcolumns.setPreferredWidth(350);
            objcolumns.setWidth(200);
            break;
          default:
            objcolumns.setMinWidth(0);
            objcolumns.setMaxWidth(400);
            objcolumns.setPreferredWidth(10);
            objcolumns.setWidth(10);
        }

      }
    }
    catch (Exception e)
    {
      System.out.println("In 'setobjfuncColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }

  }

  public void setobjfuncColumnTips(JTable objfuncTable,
                               Vector myobjfuncTblHeadersV)
  {

    // This puts a new renderer on every header column and replaces the white-background renderer
    // set in setobjfuncColumnSizes, so calling the two in the opposite order would keep the white
    // background and lose the tooltips.
    TableColumn objtipscolumn = null;
    for (int i = 0; i < myobjfuncTblHeadersV.size(); i++)
    {
      objtipscolumn = objfuncTable.getColumnModel().getColumn(i);
      DefaultTableCellRenderer objfuncRenderer = new DefaultTableCellRenderer();
      switch (i)
      {

        case 0:
          objfuncRenderer.setToolTipText(
            "Object function code to assign");
          objtipscolumn.setCellRenderer(objfuncRenderer);
          break;
        case 1:
          objfuncRenderer.setToolTipText(
            "Description of object function code");
          objtipscolumn.setCellRenderer(objfuncRenderer);
          break;
        default:
          objfuncRenderer.setToolTipText(
            "unknown objtipscolumn tip");
          objtipscolumn.setCellRenderer(objfuncRenderer);

      }
    }
  }

  /**
   * This returns true only when a transcript record exists for the district, course and grade; the
   * school argument is cleaned but not used in the lookup. Empty course, grade or district, a
   * selected row below 1, or any error gives false.
   */
  private boolean isinTScripts(String mycorS,String mygdS,String mydistS,String myschS)
  {
    //if grade is not 2 digits, we will add leading zeroes first
    if(mycorS == null)
      mycorS = "";
    mycorS = mycorS.trim();
    if(mygdS == null)
      mygdS = "";
    mygdS = mygdS.trim();
    if(mydistS == null)
      mydistS = "";
    mydistS = mydistS.trim();
    if(myschS == null)
      myschS = "";
    myschS = myschS.trim();
    // The grade is padded to two digits before it is turned to a number, so "7" becomes "07" and
    // then 7; if that conversion fails, -10 is passed to the lookup.
    if(!mycorS.equals("") && !mygdS.equals("") && !mydistS.equals(""))
    {
      //now do the work of finding the value
      if(mygdS.length() < 2)
      {
        do{
          mygdS = "0"+mygdS;
        }while(mygdS.length() < 2);      
      }
      int gdI = -10;
      try{
        gdI = Functions.atoi(mygdS);
      }
      catch(Exception convtscriptgd)
      {
        System.out.println("exception convtscriptgd is:  "+convtscriptgd);
      }
      try{
        // Row 0 or no selection (-1) stops the check before any index or query work.
        if(courseTable.getSelectedRow() < 1)
          return false;
      // Transcript indexes are created once per screen; an "already exists" error is taken as
      // success, and the flag is set even after a different failure, so a creation error is not
      // retried.
      if(tscrptndxcheckedBool == false)
      {
        DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_trscpt_ndx_create_msg"));
        try
        {
          cutil.createTranscptindexes(master.getConnection());
        }
        catch(Exception createtsindex)
        {
          String myxS = createtsindex.toString();
          if(myxS.indexOf("already exists",0)<0)
          {
            try{
            dm.setVisible(false);
            dm.dispose();
            dm = null;
            }catch(Exception closedm){}
            createtsindex.printStackTrace();
            new pams.misc.showDialog(this.
                                     getContentPane(),passport.getString("scCorCatalog_tscpt_ndx_create_errmsg")+
              createtsindex.toString(),true);
          }
        }
        try{
        dm.setVisible(false);
        dm.dispose();
          dm = null;
        }catch(Exception closedm){}
      }
      tscrptndxcheckedBool = true;
      DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_check_tscpt_msg"));
      ResultSet tscriptRS = null;
      try
      {
      tscriptRS = cutil.isInTscripts(mydistS,mycorS,gdI,master.getConnection());
      // first() needs a scrollable result set; a forward-only set would throw here and the error
      // dialog would show.
      if(tscriptRS != null && tscriptRS.first() == true)
      {
        //close the recordset
        try{
          tscriptRS.close();
          tscriptRS = null;
        }catch(Exception closeschedrsex){}

        try{
          dm.setVisible(false);
          dm.dispose();
          dm = null;
        }catch(Exception resetmydm){}
        return true;
      }
      }catch(Exception chktscrptex)
      {
        try{
        dm.setVisible(false);
        dm.dispose();
          dm = null;
        }catch(Exception closemydm2){}

        System.out.println("exception chktscrptex is:  "+chktscrptex);
            new pams.misc.showDialog(this.
                                     getContentPane(),passport.getString("scCorCatalog_tscpt_check_prob_msg")+
                                     chktscrptex.toString(),true);
      }
        try{
          dm.setVisible(false);
          dm.dispose();
          dm = null;
        }catch(Exception closedm){}

      //close the recordset
      try{
        // This close runs for every path that did not return true; a null result set throws here,
        // which is caught and ignored.
        tscriptRS.close();
        tscriptRS = null;
      }catch(Exception closeschedrsex){}
      return false;
      }catch(Exception chktscptex)
      {
        chktscptex.printStackTrace();
        System.out.println("was checking to see if following exists in the transcript file:");
        System.out.println("Course:  "+mycorS+",  grade:  "+mygdS);
            new pams.misc.showDialog(this.
                                     getContentPane(),passport.getString("scCorCatalog_tscpt_check_prob_msg")+
                                     chktscptex.toString(),true);
        return false;
      }
    }
    return false;
  }

  /**
   * This returns the non-blank schedule years found for the school, grade, year, district and
   * course. The vector is empty when any of year, course, grade or district is empty, when the
   * selected row is below 1, or when the lookup fails.
   */
  private Vector isinSchedprd(String myyrS,String mycorS,String mygdS,String mydistS,String myschS)
  {
    //if grade is not 2 digits, we will add leading zeroes first
    Vector retV = new Vector(1,1);
    if(myyrS == null)
      myyrS = "";
    myyrS = myyrS.trim();
    if(mycorS == null)
      mycorS = "";
    mycorS = mycorS.trim();
    if(mygdS == null)
      mygdS = "";
    mygdS = mygdS.trim();
    if(mydistS == null)
      mydistS = "";
    mydistS = mydistS.trim();
    if(myschS == null)
      myschS = "";
    myschS = myschS.trim();
    if(!myyrS.equals("") && !mycorS.equals("") && !mygdS.equals("") && !mydistS.equals(""))
    {
      //now do the work of finding the value
      try
      {
        if(courseTable.getSelectedRow() < 1)
          return retV;
      if(mygdS.length() < 2)
      {
        do{
          mygdS = "0"+mygdS;
        }while(mygdS.length() < 2);      
      }

      int gdI = -10;
      try{
        gdI = Functions.atoi(mygdS);
      }
      catch(Exception convtscriptgd)
      {
        System.out.println("exception convtscriptgd is:  "+convtscriptgd);
      }
      // Schedule indexes follow the same once-only rule as the transcript ones: "already exists"
      // is ignored and the flag is set whatever the outcome.
      if(schedndxcheckedBool == false)
      {
        DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_schedfile_ndex_create_msg"));
        try
        {
          cutil.createSchedprdindexes(master.getConnection());
        }
        catch(Exception createtsindex)
        {
          if(!createtsindex.toString().contains("already exists"))
          {
            try{
            dm.setVisible(false);
            dm.dispose();
            dm = null;
            }catch(Exception closedm){}
            System.out.println("exception createtsindex in method 'isinSchedprd' is:  "+
              createtsindex.toString());

            new pams.misc.showDialog(this.
                                     getContentPane(),passport.getString("scCorCatalog_sched_ndx_create_errmsg")+
              createtsindex.toString(),true);
          }
        }
        try{
        dm.setVisible(false);
        dm.dispose();
          dm = null;
        }catch(Exception closedm){}
      }
      schedndxcheckedBool = true;
      DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_sched_check_msg"));
      ResultSet myschedRS = null;
      try
      {
      myschedRS = cutil.crsIsInSchedprd(myschS,gdI,myyrS,mydistS,mycorS,master.getConnection(),true);
      if(myschedRS != null)
      {
        //get the years that this course has been scheduled here
        myschedRS.beforeFirst();
        while(myschedRS.next())
        {
          // scrub is used on the raw year value so that blank years are left out of the result;
          // years that repeat are kept once for each row.
          String tyrS = StringUtil.scrub(myschedRS.getString("scyear"));
          if(!tyrS.equals(""))
            retV.addElement(tyrS);
        }
        //close the recordset
        try{
          myschedRS.close();
          myschedRS = null;
        }catch(Exception closeschedrsex){}

        try{
          dm.setVisible(false);
          dm.dispose();
          dm = null;
        }catch(Exception resetmydm){}
        return retV;
      }
      }catch(Exception chkschedex)
      {
        try{
        dm.setVisible(false);
        dm.dispose();
          dm = null;
        }catch(Exception resetmydm){}

        System.out.println("exception chkschedex is:  "+chkschedex);
        new pams.misc.showDialog(this.
                                 getContentPane(),passport.getString("scCorCatalog_sched_file_read_prob")+
                                 chkschedex,true);
      }
        try{
          dm.setVisible(false);
          dm.dispose();
          dm = null;
        }catch(Exception closedm){}

      //close the recordset
      try{
        myschedRS.close();
        myschedRS = null;
      }catch(Exception closeschedrsex){}
      return retV;
      }catch(Exception chkschedrecex)
      {
        chkschedrecex.printStackTrace();
        System.out.println("was checking to see if following exists in the schedprd file:");
        System.out.println("Course:  "+mycorS+",  grade:  "+mygdS);
            new pams.misc.showDialog(this.
                                     getContentPane(),passport.getString("scCorCatalog_sched_file_read_prob")+
                                     chkschedrecex.toString(),true);
        return retV;
      }
    }
    return retV;
  }

    private int checkMschedTscptGrades(String courseS, String gradeS, String actiontypeS, boolean resoonlyB) {
        //here we will display a message if the course resides in the Master Schedule, History Transcript or Student Schedule files
        //and give the user a confirm box that they can still go on with the action if they choose to do so...
        if (courseS == null) {
            courseS = "";
        }
        courseS = courseS.trim();
        if (gradeS == null) {
            gradeS = "";
        }
        gradeS = gradeS.trim();
        if (actiontypeS == null) {
            actiontypeS = "";
        }
        actiontypeS = actiontypeS.trim();
        actiontypeS = actiontypeS.toUpperCase();
        // If the course, grade or action type is blank, no file lookups are done; the user only
        // gets a plain confirm box naming the blank values, and its answer is returned as is.
        if (courseS.equals("") || gradeS.equals("") || actiontypeS.equals("")) {
            System.out.println("in method 'checkMschedTscptGrades', not allowing a deletion");
            String msgS = passport.getString("scCorCatalog_msched_tscprt_crs_test");
            msgS = msgS + courseS + passport.getString("general_newline");
            msgS = msgS + passport.getString("scCorCatalog_gd_msg") + gradeS + passport.getString("general_newline");
            msgS = msgS + passport.getString("scCorCatalog_act_type_msg") + actiontypeS + passport.getString("general_newline");
            msgS = msgS + passport.getString("general_newline");
            int n = scUtility.warningConfirm(msgS + passport.getString("scCorCatalog_cont_with_msg") + actiontypeS + " ?" );
            return n;
        } else {
            Vector resoV = null;
            // n starts at -10, and this value is returned only if no confirm dialog sets it.
            int n = -10;
            try {
                boolean isintscriptB = false;
                boolean isinschedB = false;
                if (courseS == null) {
                    courseS = "";
                }
                courseS = courseS.trim();
                if (gradeS == null) {
                    gradeS = "";
                }
                gradeS = gradeS.trim();
                if (gradeS.length() < 2) {
                    // Left-pads the grade with zeros to at least two characters, so "9" becomes
                    // "09"; grades already two or more characters long are left as they are.
                    do {
                        gradeS = "0" + gradeS;
                    } while (gradeS.length() < 2);
                }
                int gdI = -10;
                try {
                    gdI = Functions.atoi(gradeS);
                } catch (Exception convtscriptgd) {
                    System.out.println("exception convtscriptgd is:  " + convtscriptgd);
                }
                Vector schedyearsV = new Vector(1, 1);
                // When resoonlyB is true, the transcript and student schedule lookups are skipped
                // and only the master schedule is checked, so isintscriptB and isinschedB stay
                // false.
                if (!resoonlyB) {
                    isintscriptB = isinTScripts(courseS, gradeS, schoolDistrictS, schoolNumberS);
                    schedyearsV = isinSchedprd(schoolYearS, courseS, gradeS, schoolDistrictS, schoolNumberS);
                    // A null result from the schedule lookup is treated as no years found, so the
                    // size checks below never see a null vector.
                    if (schedyearsV == null) {
                        schedyearsV = new Vector(1, 1);
                    }
                    if (schedyearsV.size() > 0) {
                        isinschedB = true;
                    }
                }
                DisplayMessage dm = new DisplayMessage(passport.getString("scCorCatalog_msched_crs_check_msg"));
                resoV = new Vector(1, 1);
                try {
                    ResultSet resoRS = cutil.crsIsInMasterSchedule(schoolDistrictS, courseS, gradeS, master.getConnection(), schoolYearS, true);
                    // Only rows with a non-blank reyear value are collected; if the result set is
                    // null or empty, resoV stays empty and the master schedule counts as not
                    // containing the course.
                    if (resoRS != null && resoRS.first()) {
                        do {
                            String ryrS = resoRS.getString("reyear");
                            if (ryrS == null) {
                                ryrS = "";
                            }
                            ryrS = ryrS.trim();
                            if (!ryrS.equals("")) {
                                resoV.addElement(ryrS);
                            }
                        } while (resoRS.next());
                    }
                } catch (Exception getresorecsex) {
                    System.out.println("exception getresorecsex is:  " + getresorecsex);
                }
                // The progress message is closed before any confirm dialog opens, so it never
                // stays on screen behind the question.
                try {
                    dm.setVisible(false);
                    dm.dispose();
                    dm = null;
                } catch (Exception closemd) {
                }
                int size = resoV.size();
                int schedsizeI = schedyearsV.size();
                // The detailed HTML warning is shown only when the course turns up in at least one
                // of the three sources; otherwise the simpler confirm box further down is used.
                if (size >= 1 || isintscriptB || isinschedB) {
                    String msgS = "";
                    if (isintscriptB) {
                        msgS = "<font color=red>TRANSCRIPT FILE</font><br>";
                    }
                    if (isinschedB) {
                        if (msgS.length() > 0) {
                            msgS = msgS + passport.getString("general_html_newline");
                        }
                        if (schedsizeI > 0) {
                            StringBuffer list = new StringBuffer("{ ");
                            int yearcntrI = 0;
                            // Builds a list like "{ 2001, 2002 }". A line break is added after the
                            // comma once the counter passes ten, which is every eleventh year, so
                            // long lists wrap instead of making one very wide dialog.
                            for (int h = 0; h < schedsizeI; h++) {
                                yearcntrI++;
                                list.append(schedyearsV.elementAt(h).toString());
                                if (h != (schedsizeI - 1)) {
                                    list.append(", ");
                                    if (yearcntrI > 10) {
                                        yearcntrI = 0;
                                        list.append(passport.getString("general_html_newline"));
                                    }
                                } else {
                                    list.append(" }" + passport.getString("general_html_newline"));
                                }
                            }
                            msgS = msgS + "<font color=red>STUDENT SCHEDULE FILE FOR YEAR(s):<br><br>" + list.toString() + passport.getString("general_html_end_font_tag");
                        }
                    }
                    if (msgS.length() > 0) {
                        msgS = msgS + passport.getString("general_html_newline");
                    }
                    if (size > 0) {
                        StringBuffer list = new StringBuffer("{ ");
                        int yearcntrI = 0;
                        // Same list format and same wrapping every eleventh year as the student
                        // schedule list above, but built from the master schedule years.
                        for (int h = 0; h < size; h++) {
                            yearcntrI++;
                            list.append(resoV.elementAt(h).toString());
                            if (h != (size - 1)) {
                                list.append(", ");
                                if (yearcntrI > 10) {
                                    yearcntrI = 0;
                                    list.append(passport.getString("general_html_newline"));
                                }
                            } else {
                                list.append(" }" + passport.getString("general_html_newline"));
                            }
                        }
                        msgS = msgS + "<font color=red>MASTER SCHEDULE FOR YEAR(s):<br><br>" + list.toString() + passport.getString("general_html_end_font_tag");
                    }
                    // The obsolete hint is shown only when actiontypeS matches the localized
                    // upper-case delete word; actiontypeS was upper-cased above so that this
                    // comparison works.
                    if (actiontypeS.equals(passport.getString("general_delete_upper"))) {
                        msgS = msgS + "<br><br><font color=red>YOU CAN MAKE THE COURSE OBSOLETE INSTEAD OF DELETING IT!</font><br><br>";
                    }
                    if (!msgS.equals("")) {
                        msgS = msgS + "<br>Do you still want to <font color=red>" + actiontypeS + "</font> this course master record?<br>";
                        msgS = "<html><body>WARNING:   this course is in the following files:<br><br>" + msgS + "</body></html>";
                    }
                    String titleS = actiontypeS + passport.getString("scCorCatalog_crs_w_colons1") + courseS + passport.getString("scCorCatalog_gd_w_parencolons") + gradeS + ")";
                    // The return value is the JOptionPane answer, where YES_OPTION is 0, so
                    // callers have to compare it against the JOptionPane constants.
                    n = JOptionPane.showConfirmDialog(this, msgS, titleS, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    try {
                        resoV.clear();
                        resoV.removeAllElements();
                    } catch (Exception resetresov) {
                    }
                    resoV = null;
                    return n;
                } else {
                    n = scUtility.warningConfirm(passport.getString("scCorCatalog_wish_to_msg") + " " + actiontypeS + " " + passport.getString("scCorCatalog_course_colon_msg") + " " + courseS);
                }
                try {
                    resoV.clear();
                    resoV.removeAllElements();
                } catch (Exception resetresov) {
                }
            } catch (Exception checkfilesex) {
                System.out.println("exception checkfilesex is:  " + checkfilesex);
                n = 1;
                new showDialog(getContentPane(), passport.getString("scCorCatalog_existcrs_noact_msg") + checkfilesex, true);
            }
            resoV = null;
            return n;
        }
    }

    /**
     * Returns true when the add may go ahead, meaning either the course and grade combination is
     * not found in the course file or the user chooses to continue anyway. If the course, grade or
     * district is blank, it returns true without any lookup.
     */
    private boolean checkgdname(String mycorS, String mygdS, String mydistS) {
        //check and see if the course and grade being added already exists
        if (mycorS == null) {
            mycorS = "";
        }
        mycorS = mycorS.trim();
        if (mygdS == null) {
            mygdS = "";
        }
        mygdS = mygdS.trim();
        if (mydistS == null) {
            mydistS = "";
        }
        mydistS = mydistS.trim();
        if (!mycorS.equals("") && !mygdS.equals("") && !mydistS.equals("")) {

            try {
                // A grade that is not numeric throws here and is handled by the outer catch, which
                // asks the user whether to continue, the same way a lookup failure is handled.
                int gdI = Integer.parseInt(mygdS);
                try {
                    ResultSet mycourseRS = cutil.checkGdName(origschoolS, mycorS, gdI, master.getConnection(), mydistS);
                    if (mycourseRS != null && mycourseRS.first()) {
                        //the course exists with the same grade in the course file...
                        try {
                            mycourseRS.close();
                            mycourseRS = null;
                        } catch (Exception closecrsrs) {
                        }
                        int okI = JOptionPane.showOptionDialog(this, passport.getString("scCorCatalog_crsgdexists_cont_msg"), passport.getString("scCorCatalog_changerec_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
                        // showOptionDialog returns YES_OPTION, which has the same value as
                        // OK_OPTION (0), so only a yes answer lets the duplicate through; closing
                        // the dialog counts as no.
                        if (okI != JOptionPane.OK_OPTION) {
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        //do nothing, allow the user to add the course grade combination
                        return true;
                    }
                } catch (Exception chkcrsfex) {
                    System.out.println("exception chkcrsfex is:  " + chkcrsfex.toString());
                    String mymsgS = passport.getString("scCorCatalog_crsgd_exists_cont_msg") + chkcrsfex + passport.getString("general_newline") + passport.getString("general_newline");
                    int okI = JOptionPane.showOptionDialog(this, mymsgS, passport.getString("scCorCatalog_changerec_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
                    if (okI == JOptionPane.OK_OPTION) {
                        return true;
                    } else {
                        return false;
                    }
                }
                
            } catch (Exception checkcrsfsrecex) {
                System.out.println("exception checkcrsfsrecex is:  " + checkcrsfsrecex.toString());
                System.out.println("was checking to see if following exists in the courses file:");
                System.out.println("Course:  " + mycorS + ",  grade:  " + mygdS);
                String mymsgS = passport.getString("scCorCatalog_crsgd_exists_cont_msg") + checkcrsfsrecex + passport.getString("general_newline") + passport.getString("general_newline");
                int okI = JOptionPane.showOptionDialog(this, mymsgS, passport.getString("scCorCatalog_changerec_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
                if (okI == JOptionPane.OK_OPTION) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            //if any of them are empty or null, then return true, and let the user edit the records
            return true;
        }
    }

    /**
     * Shows a modal dialog listing the grades this course can be copied to, each with a selection
     * checkbox. The copy happens only when OK is pressed, and every way of closing the dialog
     * refreshes the course list with getList(false).
     */
    private void showSaveCopies(int mycopygdI, String mycrsS) {
        try {
            Vector copygradesV = new Vector(1, 1);
            //create the rows, we will have a boolean column, and then another column for the grade
            for (int nxtgdI = -1; nxtgdI < 9; nxtgdI++) {
                if (nxtgdI != mycopygdI) {
//add every grade except the one being copied
                    Vector copycolsV = new Vector(1, 1);
                    copycolsV.addElement(new Boolean("false"));
                    String tmpgdS = "";
                    tmpgdS = String.valueOf(nxtgdI);
                    // Pads only single-character grades, so 5 becomes "05", but -1 is already two
                    // characters long and stays "-1".
                    if (tmpgdS.length() < 2) {
                        tmpgdS = "0" + tmpgdS;
                    }
                    copycolsV.addElement(tmpgdS);
                    copygradesV.addElement(copycolsV);
                }
            }
            Vector gradesHV = new Vector(1, 1);
            gradesHV.addElement("SEL");
            gradesHV.addElement(passport.getString("scCorCatalog_col_GD"));
            try {
                // Any earlier copy dialog is disposed first, so only one copy dialog is ever held
                // in copyDial.
                if (copyDial != null) {
                    copyDial.setVisible(false);
                    copyDial.dispose();
                    copyDial = null;
                }
            } catch (Exception closeoldcopydial) {
                System.out.println("exception closeoldcopydial is:  " + closeoldcopydial);
            }
            copyDial = new JDialog(this, passport.getString("scCorCatalog_copycrsnamed_msg") + mycrsS, true);
            copyDial.setSize(new Dimension(300, 300));
            copyDial.setLocation(480, 250);
            sccatgradeModel cgm = new sccatgradeModel(copygradesV, gradesHV, copygradesV.size(), gradesHV.size());
            final JTable copyT = new JTable(cgm);
            JScrollPane copyScroll = new JScrollPane(copyT, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            copyT.setPreferredScrollableViewportSize(new Dimension((copyDial.getWidth() - 50), 200));
            copyScroll.setBackground(panelbg);
            JPanel copymainP = new JPanel(new BorderLayout());
            JPanel copytopP = new JPanel();
            JLabel copyhP = new JLabel(passport.getString("scCorCatalog_selgdcopy_msg"));
            copymainP.setBackground(ltGreen);
            copytopP.setBackground(ltGreen);
            copytopP.add(copyhP);
            JPanel copymidP = new JPanel(new GridLayout(1, 1));
            JPanel copybotP = new JPanel(new GridLayout(1, 3));
            copymidP.setBackground(ltGreen);
            copybotP.setBackground(ltGreen);
            copymidP.add(copyScroll);
            copyScroll.setBackground(ltGreen);
//adjust the size
            TableColumn copiescolumn = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            TableModel copiestablemodel = copyT.getModel();
            int maxcolumns = copiestablemodel.getColumnCount();
            copyT.sizeColumnsToFit(0);

            // Only the grade column, model index 1, gets fixed widths; the selection column keeps
            // whatever sizeColumnsToFit gives it.
            copiescolumn = copyT.getColumnModel().getColumn(1);
            if (copiescolumn == null) {
                return;
            }
            if (copiescolumn.getModelIndex() == 1) { //the grade column
                copiescolumn.setMinWidth(0);
                copiescolumn.setMaxWidth(300);
                copiescolumn.setPreferredWidth(150);
                copiescolumn.setWidth(150);
            }

            copyT.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    try {
//toggle the selection
                        int selectedRowI = copyT.getSelectedRow();
                        int colClickedI = copyT.getSelectedColumn();
                        if (selectedRowI > -1) {
                            // Reads the current selection state through toString(), so the cell
                            // may hold either a Boolean or a String "true"/"false"; any value
                            // other than "false" flips the row to unselected.
                            Object tmpObj = copyT.getModel().getValueAt(selectedRowI, 0);
                            String selS = tmpObj.toString();
                            if (selS == null) {
                                selS = "";
                            }
                            String val1S = (String) copyT.getModel().getValueAt(selectedRowI, 1);
                            if (val1S == null) {
                                val1S = "";
                            }
                            val1S = val1S.trim();
                            Vector newValsV = new Vector(1, 1);
                            if (selS.trim().equals("false")) {
                                newValsV.addElement(new Boolean(true));
                            } else {
                                newValsV.addElement(new Boolean(false));
                            }
                            newValsV.addElement(val1S);
                            // The whole row of new values is handed to the model as a Vector along
                            // with the clicked column. How that Vector is stored depends on
                            // sccatgradeModel.setValueAt.
                            copyT.getModel().setValueAt(newValsV, selectedRowI, colClickedI);
                            copyT.revalidate();
                            copyT.repaint();
                        }
                    } catch (Exception valChEx) {
                        valChEx.printStackTrace();
                        System.out.println("unable to toggle the sel copiescolumn");
                    }
                }
            });


            UIButton unselB = new UIButton(passport.getString("scCorCatalog_UNSELECTButton"),
                    passport.getString("scCorCatalog_UNSELECTButton_tip"));
            unselB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    for (int nxtsI = 0; nxtsI < copyT.getRowCount(); nxtsI++) {
                        Object gdO = copyT.getModel().getValueAt(nxtsI, 1);
                        String gdS = "";
                        if (gdO == null) {
                            gdS = "";
                        } else {
                            gdS = gdO.toString();
                        }
                        if (gdS == null) {
                            gdS = "";
                        }
                        gdS = gdS.trim();
                        if (gdS.equals("")) {
                            System.out.println("in 'unselect' action, found an empty grade for row:  " + nxtsI);
                        }
//deselect each row
                        Vector newValsV = new Vector(1, 1);
                        newValsV.addElement(new Boolean(false));
                        newValsV.addElement(gdS);
                        // The Vector is always passed with column 0, no matter which column was
                        // clicked, so that every row ends up unselected in the same way.
                        copyT.getModel().setValueAt(newValsV, nxtsI, 0);
                    }
                    copyT.revalidate();
                    copyT.repaint();
                }
            });
            UIButton copyokB = new UIButton(passport.getString("ok_general_upper"),
                    passport.getString("scCorCatalog_copyOKButton_tip"));
            copyokB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
//check all the marked values, and save the record, then close the dialog
                        for (int nxtrowI = 0; nxtrowI < copyT.getRowCount(); nxtrowI++) {
//check each row, see if the 'SEL' is set as true
                            String selS = copyT.getValueAt(nxtrowI, 0).toString();
                            if (selS == null) {
                                selS = "";
                            }
                            selS = selS.trim();
                            if (selS.equals("true")) {
//get the grade of the selected row
                                String usergdS = copyT.getValueAt(nxtrowI, 1).toString();
//we have no need to know what are the true/false values of the remainder of the 1st column, we just need the grades selected
                                if (usergdS == null) {
                                    usergdS = "";
                                }
                                usergdS = usergdS.trim();
                                int usergdI = -10;
                                try {
//make sure and update the 'usergdI' variable if an exception is thrown
                                    usergdI = Functions.atoi(usergdS);
                                } catch (Exception convgdex) {
                                    System.out.println("unable to convert following grade from a string");
                                    System.out.println("to an integer:  " + usergdS + ", unable to check for existing course");
                                    usergdI = -10;
                                }
//check the name repetition, and enable the saving of the record...
                                if (!cutil.checkNameRepetition2(mycrsS, usergdI, schoolDistrictS, origschoolS, master.getConnection())) {
                                    cutil.copyRecords(usergdI, ValueS, saveSchAsDefBool, schoolNumberS, userSchS,
                                            schoolDistrictS, schoolYearS, master.getConnection());
                                } else {
                                    String msgS = passport.getString("scCorCatalog_crsexists_update_msg") + " " + mycrsS + " " + passport.getString("scCorCatalog_crsexists_update_msg2") + " " + usergdI + " " + passport.getString("scCorCatalog_crsexists_update_msg3") + " ";
                                    int okI = JOptionPane.showOptionDialog(copyDial, msgS, passport.getString("scCorCatalog_copycourserecord_msg"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);
//check and see if the user wants to update the record
                                    if (okI == JOptionPane.OK_OPTION) {
                                        cutil.copyRecords(usergdI, ValueS, saveSchAsDefBool, schoolNumberS, userSchS,
                                                schoolDistrictS, schoolYearS, master.getConnection());
                                    }
                                }
                            }
                        }
                        // The message saying all courses were copied is shown even when the user
                        // declined some of the overwrites.
                        new showDialog(copyDial.getContentPane(), passport.getString("scCorCatalog_allcrs_copied_msg"), true);
                        copyDial.setVisible(false);
                        copyDial = null;
                        copyT.setVisible(false);
                    } catch (Exception remcopyscrnexok) {
                        System.out.println("exception remcopyscrnexok is:  " + remcopyscrnexok);
                    }
                    // Runs even when the copy loop throws partway through, so the list always
                    // shows the grades that were already copied.
                    getList(false);
                }
            });
            UIButton copycancelB = new UIButton(passport.getString("scCorCatalog_copyClOSEButton"),
                    passport.getString("scCorCatalog_copyClOSEButton_tip"));
            copycancelB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        // The dialog is hidden and the field is cleared but the dialog is not
                        // disposed here; the next call to showSaveCopies disposes only a dialog
                        // that is still held in copyDial.
                        copyDial.setVisible(false);
                        copyDial = null;
                        copyT.setVisible(false);
                    } catch (Exception remcopyscrnex) {
                        System.out.println("exception remcopyscrnex is:  " + remcopyscrnex);
                    }
                    getList(false);
                }
            });

            copyDial.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent we) {
                    try {
                        copyDial.setVisible(false);
                        copyDial = null;
                        copyT.setVisible(false);
                    } catch (Exception remcopycloseex) {
                        System.out.println("exception remcopycloseex is:  " + remcopycloseex);
                    }
                    getList(false);
                }

            });
            copybotP.add(copyokB);
            copybotP.add(copycancelB);
            copybotP.add(unselB);
            copyDial.getContentPane().add(copymainP);
            copymainP.add(copytopP, BorderLayout.NORTH);
            copymainP.add(copymidP, BorderLayout.CENTER);
            copymainP.add(copybotP, BorderLayout.SOUTH);
            copyScroll.setVisible(true);
            copyT.setVisible(true);
            copyDial.repaint();
            copymidP.repaint();
            copymidP.revalidate();
            copymainP.repaint();
            copymainP.revalidate();
            copyDial.setVisible(true);
        } catch (Exception shownumcopiesex) {
            System.out.println("exception shownumcopiesex is:  " + shownumcopiesex);
            new showDialog(getContentPane(), passport.getString("scCorCatalog_unab_show_copies_msg")
                    + shownumcopiesex, true);
        }
    }

	/**
	 * Read-only grid model for the grade selection table. It wraps the caller's row vector
	 * directly, so later changes to that vector show up in the table. The row and column counts
	 * are fixed when the model is built, so adding or removing rows afterwards needs a new model.
	 */
	private class sccatgradeModel extends AbstractTableModel {
	
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI, numColsI;
	
		public sccatgradeModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols){
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
	
		public boolean isCellEditable(int row, int col){
			return false;
		}
	
		public int getRowCount() {
			return numRowsI;
		}
	
		public int getColumnCount() {
			return numColsI;
		}
	
		public Object getValueAt(int row, int col) {
			// Each row is itself a Vector of cell values. A row shorter than the column count
			// throws ArrayIndexOutOfBoundsException when the table asks for that cell.
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}
	
		/**
		 * The first argument is a whole row Vector, not a single cell value. It replaces row
		 * myRowI, and the whole row is reported as changed. Anything that is not a Vector
		 * is caught and only logged, so the row stays as it was.
		 */
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
			try{
				Vector myRowV = new Vector(1,1);
				myRowV =  (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try{
					fireTableRowsUpdated(myRowI, myRowI);
				}catch(Exception e){
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scCorCatalog'. Unable to change table");
				}
			}catch(Exception setValueEx){
				System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
			}
		}
	
		//  The first column holds the selection flag, all others are strings.
	
		public Class getColumnClass(int col) {
			Class returnClass = String.class;
	
			if(col == 0) {
				returnClass = Boolean.class;
			}
	
			return returnClass;
		}
	
		/**
		 * Only the first two columns have names. Any further column gets a null name, which JTable
		 * shows as a blank header.
		 */
		public String getColumnName(int col) {
			switch (col){
				case 0: return "SEL";
				// The label is looked up through the passport, so passport must be set before this
				// table is painted.
				case 1: return passport.getString("scCorCatalog_col_GD");
				default: return null;
			}
		}
	
	}

	/**
	 * Read-only model for the objective/function selection table. Like the grade model, it holds
	 * the caller's vector by reference and keeps the row and column counts it was given at
	 * construction.
	 */
	private class scCorobjfunctCorCatSelModel extends AbstractTableModel {
	
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI, numColsI;
	
		public scCorobjfunctCorCatSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols){
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
	
		public boolean isCellEditable(int row, int col){
			return false;
		}
	
		public int getRowCount() {
			return numRowsI;
		}
	
		public int getColumnCount() {
			return numColsI;
		}
	
		public Object getValueAt(int row, int col) {
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}
	
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
			try{
				Vector myRowV = new Vector(1,1);
				myRowV =  (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try{
					fireTableRowsUpdated(myRowI, myRowI);
				}catch(Exception e){
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scCorCatalog' (obj funt table). Unable to change table");
				}
			}catch(Exception setValueEx){
				System.out.println("in method 'setValueAt' of model for obj funct table, exception setValueEx is:  " + setValueEx);
			}
		}
	
		//  All columns are strings.
	
		public Class getColumnClass(int col) {
			Class returnClass = String.class;
	
			return returnClass;
		}
	
		public String getColumnName(int col) {
			// Header names come from the headers vector by position. That vector needs at least as
			// many entries as numColsI, or this throws when the header is painted.
			String s = (String)h.get(col);
	
			// A null or empty header is shown as an empty string rather than passed through as
			// null.
			if(MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			}
			return s;
		}
	
	}

    /**
     * Formats the current time into outtimeS using timeformat. Any formatting failure, such as a
     * bad pattern, is logged and leaves outtimeS empty. It is never null when this returns.
     */
    private void showcurrtime(){
        try{
            outtimeS = "";
            realDate = null;
            realDate = new GregorianCalendar();
            // The shared SimpleDateFormat is repointed to the time pattern each call, so other
            // code reusing dateform must apply its own pattern first.
            dateform.applyPattern(timeformat);
            outtimeS = dateform.format(realDate.getTime());
        }catch(Exception settimeerr){
            System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  "+ settimeerr.toString());
        }

        if (outtimeS == null){
            outtimeS = "";
        }
        outtimeS = outtimeS.trim();
    }

    // Stops the clock timer and drops all references held by the frame.
    private void closeall(){
        try{
            if(timer != null){
                timer.stop();
                timer = null;
            }
        }catch(Exception stoptimer){
        }

        cutil = null;

        screenWidthI = 0;
        screenHeightI = 0;

        toolTipManager = null;
        appHelp = null;
        setupB = null;
        pdfB = null;

            credV = null;
            gdtypesV = null;

            stheaderclickedS = null;
            scField = null;
            scStateCode = null;
            showList = null;
            thisQuery = null;

            scstateCourseInst = null;
            stateChangeBox = null;

            schoolView = null;
            realDate = null;
            dateform = null;
            dateformat = null;
            timeformat = null;
            outtimeS = null;

            origschoolS = null;
            origdistrictS = null;

            column = null;
            ValueS = null;
            quitB = null;
            SaveB = null;
            masterB = null;
            PrintB = null;
            termsB = null;
            helpB = null;
            refreshB = null;
            seltableB = null;
            gradeB = null;
            copymsgS = null;

        copyB = null;

        activeonlyRB = null;

            buttonPanel = null;
            northPanel = null;
            southPanel = null;
            centerPanel = null;
            pane = null;
            mainCenterPanel = null;
            mainsouthPanel = null;
            lightBlueColor = null;
            yellowColor = null;
            ltGreen = null;
            panelbg = null;

            tipsV = null;
            colors = null;

            objfunctDial = null;
            checkChangeObjfunction = null;
            objfuncloadM = null;
            fastobjtableSorter = null;
            crsheadV = null;

            fromgdS = null;
            togdS = null;
            userSchS = null;
            thisPane = null;

            vocationalV = null;
            vocclusterV = null;

            ltBlue = null;
            ltGreen = null;

            copycrsS = null;
            curryrS = null;

        defaultSchool = null;

            model1 = null;
            sorter1 = null;
            courseTable = null;
            TableScroll1 = null;

            checkChange = null;

            widths = null;

            TermDialog = null;
            currentReferral =null;
            currentSidno = null;
            Permit = null;

            kb = null;

            map = null;

            defc = null;
            waitc = null;

            sidno = null;
            master = null;

            CoursesV = null;

            curryear = null;
            schoolnum = null;
            schooldis = null;

            autoheaders = null;

            objArray = null;
            autosorter = null;
            AutoScroll = null;

            RecNumT = null;
            CourseLocalNumT = null;

            reloadCheck = null;
            opt = null;

            schoolNumberS = null;;
            schoolYearS = null;
            schoolNameS = null;
            schoolDistrictS = null;

            screen = null;

        titlePanel = null;
        titleLabelL = null;
        DateLabelL = null;
        TimeLabelL = null;
        messageLabel = null;
    }

	/**
	 * Collects the non-blank district codes returned by cutil, trimmed, in result-set order. If
	 * the query fails, the districts read so far are returned, or an empty vector. The result is
	 * never null.
	 */
	private Vector getdistricts(){

	Vector distVector = new Vector(1,1);

		try {

			ResultSet dRS = cutil.getdistricts(master.getConnection());
			// first() requires a scrollable result set. A null or empty result skips the loop.
			if(dRS != null && dRS.first()){
				do{
					String value = dRS.getString("spdistrict");

					if(value == null){
						value = "";
					}

					value = value.trim();
					if(!value.equals("")){
						distVector.addElement(value);
					}
				}while(dRS.next());
			}
			// If dRS is null this throws, but the exception is swallowed by the catch below and
			// the empty vector is still returned.
			dRS.close();
			dRS = null;
		} catch(Exception exc){
		}

		if(distVector == null){
			distVector = new Vector(1,1);
		}

		return distVector;
	}

	/**
	 * Reloads both school combo boxes for the given year and district. Both boxes get the same
	 * non-blank school numbers. The view box also gets the localized "ALL" entry at index 0, and
	 * that entry is selected. Null year or district is treated as empty.
	 */
	private void refreshschcombo(String myyrS, String mydistS, JComboBox defschCB, JComboBox viewschCB){
		
		try{
			if(myyrS == null) {
				myyrS = "";
			}
			myyrS = myyrS.trim();
			
			if(mydistS == null) {
				mydistS = "";
			}
			mydistS = mydistS.trim();
	
			Vector tschsV = cutil.getSchools(myyrS, mydistS, master.getConnection());
			
	
			if(tschsV == null) {
				tschsV = new Vector(1,1);
			}

			// An empty school list gets a single blank entry. Blank entries are skipped when
			// filling the boxes, so in that case both boxes end up empty.
			if(tschsV.size() < 1) {
				tschsV.addElement("");
			}
	
			try{
				defschCB.removeAllItems();
			}catch(Exception clearoldboxlist){
				System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				System.out.println("was trying to remove all school combobox list items");
			}

			try{
				viewschCB.removeAllItems();
			}catch(Exception clearoldboxlist2){
				System.out.println("in method 'refreshschcombo()', exception clearoldboxlist2 is:  " + clearoldboxlist2.toString());
				System.out.println("was trying to remove all school combobox list items");
			}
	
	
			for(int tI = 0; tI < tschsV.size(); tI++){
	
				String schnoS = tschsV.elementAt(tI).toString();
				if(schnoS == null){
					schnoS = "";
				}
	
				schnoS = schnoS.trim();
				if(!schnoS.equals("")){
					defschCB.addItem(schnoS);
					viewschCB.addItem(schnoS);
				}
			}
	
			//Now set the content
			try{
				// Selects the first school as the default. On an empty box this throws, and the
				// error is only logged.
				defschCB.setSelectedIndex(0);
			}catch(Exception seldefnewgd){
				System.out.println("in method 'refreshschcombo(), exception seldefnewgd is:  " + seldefnewgd.toString());
			}
			defschCB.repaint();
			defschCB.revalidate();
	
			try{
				// "ALL" is inserted after the schools are added, so it always sits first. Index 0
				// of the view box therefore never holds a school number.
				viewschCB.insertItemAt(passport.getString("scCorCatalog_schoolview_ALL"), 0);
			}catch(Exception insall){
				System.out.println("in method 'refreshschcombo(), exception insall is:  " + insall.toString());
			}
	
			try{
				viewschCB.setSelectedIndex(0);
			}catch(Exception seldefnewgd2){
				System.out.println("in method 'refreshschcombo(), exception seldefnewgd2 is:  " + seldefnewgd2.toString());
			}
			viewschCB.repaint();
			viewschCB.revalidate();
	
	
		}catch(Exception refreshgdboxes){
			System.out.println("in method 'refreshschcombo', exception refreshgdboxes is:  " + refreshgdboxes.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}
	}

/*
  Dialog for editing the final weight (percent value) of the selected course
  with an editable combo box holding the values 0 to 100.  After saving, it
  offers to copy the new weight to other active course records with the same
  state code.
*/  
  public class sccorCatFinalWgtScreen extends JDialog
  {
    public sccorCatFinalWgtScreen(String oldvalueS)
    {
      init(oldvalueS);
    }
    public void init(String oldvalueS)
    {
      try
      {
        JPanel wmainPanel = new JPanel(new BorderLayout()), 
               wnorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER)), 
               wcenterPanel = new JPanel(new FlowLayout(FlowLayout.CENTER)),
               wsouthPanel = new JPanel(new BorderLayout());
        wmainPanel.setBackground(ltGreen);
        wnorthPanel.setBackground(ltGreen);
        wcenterPanel.setBackground(ltGreen);
        wsouthPanel.setBackground(ltGreen);
        
        wmainPanel.add(wnorthPanel, "North");
        wmainPanel.add(wcenterPanel, "Center");
        wmainPanel.add(wsouthPanel, "South");
        
        getContentPane().add(wmainPanel);
        
        // Build cb for wghts 0 to 100:
        Vector fltsV = new Vector(1,1);
        // Values 0 through 100 are stored as Float, so the items read "0.0" to "100.0". A string
        // old value only selects an item if it equals one of these Floats, and it otherwise shows
        // as editor text.
        for (int fI=0; fI < 101; fI++)
          fltsV.addElement(Float.parseFloat(String.valueOf(fI)));
        
        JComboBox iBox = new JComboBox(fltsV);
        iBox.setEditable(true);
        try { iBox.setSelectedItem(oldvalueS); }
        catch (Exception setbox)
        { setbox.printStackTrace(); }
        
        UIButton wsaveB = new UIButton("Save"), wcancelB = new UIButton("Cancel");
        wcancelB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          { 
            try
            {
              setVisible(false);
              dispose();
            }
            catch (Exception closew) { closew.printStackTrace(); }
          }
        });
        
        wsaveB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            try
            {
              String newwghtS = iBox.getSelectedItem().toString();
              if (newwghtS == null) { newwghtS = ""; }
              newwghtS = newwghtS.trim();
              if (newwghtS.equals("")) { newwghtS = "0.0"; }
              
              float newwgtFlt = 0F;
              try
              {
                newwgtFlt = Float.parseFloat(newwghtS);
                // Accepted values are 0 or 1 through 100. For example, 0.5 and 100.5 are rejected,
                // while 0 and 1 pass. A negative value is not caught by this test.
                if ((newwgtFlt > 0 && newwgtFlt < 1) || newwgtFlt > 100F)
                {
                  showDialog sd = 
                   new showDialog(thisPane, "Invalid weight input.  Please enter a percent value\nbetween 1.0 and 100.0, or enter 0", true);
                  sd = null; return;
                }  
              }
              catch (Exception testwgt)
              {
                testwgt.printStackTrace();
                showDialog sd = 
                 new showDialog(thisPane, "Invalid weight input.  Please enter a percent value", true);
                sd = null; return;
              }
                
              try
              {
                // The parsed float is re-stringified, so an entry of "85" is stored as "85.0".
                newwghtS = String.valueOf(newwgtFlt);
                if (newwghtS == null) { newwghtS = ""; }
                newwghtS = newwghtS.trim();
              
                int mselrowI = courseTable.getSelectedRow(),
                    wghtcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_FINALWEIGHT")); 
                if (wghtcolI > -1)
                   {
                     courseTable.getModel().setValueAt(newwghtS, mselrowI, wghtcolI);
                     courseTable.repaint();
                     courseTable.revalidate();
                     // Saving to the database and offering the copy happen only for rows above 0.
                     // A selection of row 0 just updates the cell locally, and no selection (-1)
                     // fails in setValueAt and reaches the outer catch.
                     if (mselrowI > 0)
                     {
                       try
                       {
                           // Save final weight value...
                           cutil.saveItem(newwghtS, "cofinalweight", RecNumT.getText(), master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);
                         
                            // Check for any courses with same sch and same stcode,
                            // show dialog to save the changed value again,
                            // then, if the user agrees, update DB fwght for all matching courses!
                            
                            String courseschS = "", stcodeS = "", stdescS = "";
                            
                            try
                            {
                              courseschS = courseTable.getModel().getValueAt(mselrowI, getCrsColNumByHeadName("SCH")).toString();
                              stcodeS = courseTable.getModel().getValueAt(mselrowI, getCrsColNumByHeadName("ST CODE")).toString();
                              stdescS = courseTable.getModel().getValueAt(mselrowI, getCrsColNumByHeadName("ST COURSE")).toString();
                              if (courseschS == null) { courseschS = ""; }
                              courseschS = courseschS.trim();
                              if (stcodeS == null) { stcodeS = ""; }
                              stcodeS = stcodeS.trim();
                              if (stdescS == null) { stdescS = ""; }
                              stdescS = stdescS.trim();
                            }
                            catch (Exception getsch) { getsch.printStackTrace(); }
                            
                            // With a blank state code there is nothing to match on, so no copy is
                            // offered.
                            if (!stcodeS.equals(""))
                            {
                              
                              // Only if for school 700 do we see if they want to copy to all schools,
                              // else we confirm copy to all with the same school number:
                              if (!origschoolS.equals("700"))
                              {
                                if (courseschS.equals(origschoolS))
                                {
                                   int n = JOptionPane.showConfirmDialog(
                                                   scCorCatalog.this,
                                                   "Do you wish to copy the final weight "+ newwghtS +"\n"
                                                  +"to all other active course records with the\n"
                                                  +"SAME school number "+ courseschS +" and state code\n"+ 
                                                   stcodeS +" "+ stdescS,
                                                   "COPY FINAL WEIGHT",
                                                   JOptionPane.YES_NO_OPTION,
                                                   JOptionPane.QUESTION_MESSAGE);
                                   if (n == JOptionPane.YES_OPTION)
                                   {
                                     try
                                     {
                                        String errmsgS = updateCoursesFinalWgt(schoolDistrictS, courseschS, stcodeS, newwghtS, true);
                                        if (errmsgS == null) { errmsgS = ""; }
                                        errmsgS = errmsgS.trim();
                                        // An empty or null message from the update means success;
                                        // only then does the table mirror the change.
                                        if (errmsgS.equals(""))
                                            updateTableWithWeight( courseschS,
                                                                   stcodeS,
                                                                   newwghtS,
                                                                   mselrowI,
                                                                   true);
                                        else
                                         {  
                                           showDialog sd = 
                                            new showDialog(scCorCatalog.this.getContentPane(), "Problem updating the other courses.\n\nERROR:\n\n"+ errmsgS); 
                                           sd = null;
                                         }   
                                     }
                                     catch (Exception upw) { upw.printStackTrace(); }
                                   }
                               }  
                             }
                              else
                              {
                                try
                                {
                                  // Only one copy dialog is kept. Any earlier one is closed before
                                  // a new one replaces the field.
                                  if (fwdial != null)
                                  {
                                    fwdial.setVisible(false);
                                    fwdial.dispose();
                                    fwdial = null;
                                  }
                                }
                                catch (Exception remold) { remold.printStackTrace(); }
                                
                                try
                                {
                                  fwdial = 
                                   new showFinalWeightCopyDial(courseschS, stcodeS, stdescS, newwghtS, mselrowI);
                                } 
                                catch (Exception showcdial) { showcdial.printStackTrace(); }
                              }    
                            
                           } 
                       }
                       catch (Exception savewgt)
                       {
                         savewgt.printStackTrace();
                         showDialog sd = 
                           new showDialog(null, "Problem saving the final weight value.\n\nERROR:\n\n"+
                                          savewgt.toString(), true);
                         sd = null;
                       }
                    }
                  }
                 else 
                  {
                    showDialog sd = 
                     new showDialog(null, "Problem finding the final weight column", true);
                    sd = null;
                  }
              }
              catch (Exception exc)
              {
                exc.printStackTrace();
                showDialog sd = 
                 new showDialog(null, "Problem saving your change.\n\nERROR:\n\n"+ exc.toString(), true);
                sd = null;
              }
            }
            catch (Exception ex)
            {
              ex.printStackTrace();
              showDialog sd = 
                 new showDialog(null, "Problem saving your change.\n\nERROR:\n\n"+ ex.toString(), true);
                sd = null;
            }
            try
            {
              setVisible(false);
              dispose();
            }
            catch (Exception closew) { closew.printStackTrace(); }
          }
        });
        
        JLabel winfoL = new JLabel("<html><body>Select or enter final<br>weight for the course</body></html>");
                               
        iBox.getEditor().getEditorComponent().addKeyListener(new KeyAdapter()
        {
          public void keyReleased(KeyEvent ke)
          {
            String value = iBox.getEditor().getItem().toString();
            if (value == null) { value = ""; }
            
            // Eliminate spaces:
            if (value.indexOf(" ",0) > -1)
            {
              value = value.replaceAll(" ","");
              try { iBox.getEditor().setItem(value); }
              catch (Exception resetboxspc)
              { resetboxspc.printStackTrace(); }
            }
            
            // Trim non-numbers but skip decimal/period:
              if (!value.equals(""))
              {
                boolean hasnonnumericBool = true;
                // The scan restarts after each removal, because the string has shrunk. It ends
                // after a full pass that removes nothing.
                do
                {
                  boolean foundnonnumBool = false;
                    
                  for (int cI = 0; cI < value.length(); cI++)
                  {
                    char tchar = value.charAt(cI);

                    // Periods are kept. Only digits after the first period are cut to one, so
                    // "12.345" becomes "12.3". A second period survives this filter and is left
                    // for Float.parseFloat on save to reject.
                    if (!Character.isDigit(tchar) && 
                        tchar != KeyEvent.VK_BACK_SPACE)
                    {
                      String repstrS = String.valueOf(tchar).toString();
                      if (repstrS == null) { repstrS = ""; }
                      
                      // Ignore period/decimals:
                      if (!repstrS.equals("."))
                      {  
                        repstrS = repstrS.trim();
                        foundnonnumBool = true;
                        // Literal replace, the character may be a regex metacharacter
                        value = value.replace(repstrS,"");
                        value = value.trim();
                        
                        try { iBox.getEditor().setItem(value); }
                        catch (Exception resetboxspc2)
                        { resetboxspc2.printStackTrace(); }
                        
                        break;
                      }
                      else  // Truncate decimal digits to 1
                      {
                        String testdecS = value;
                        try
                        {
                          int decposI = testdecS.indexOf(".",0);
                          // The first period decides the truncation; decposI+2 keeps the period
                          // plus one digit.
                          String partS = testdecS.substring(testdecS.indexOf(".",0)+1);
                          partS = partS.trim();
                          if (partS.length() > 1)
                          {
                            value = value.substring(0, decposI+2);
                            iBox.getEditor().setItem(value);
                          }
                        }
                        catch (Exception truncdec)
                        { truncdec.printStackTrace(); }
                      }
                    }
                  }  
                  if (!foundnonnumBool) { hasnonnumericBool = false; }
                  
                } while (hasnonnumericBool);
              }  
          
            // The entry is capped at 5 characters, enough for "100.0".
            if (value.length() > 5) 
            {
              try 
              {
                value = value.substring(0,5);
                iBox.getEditor().setItem(value); 
              }
              catch (Exception resetboxmax) 
              { System.out.println("in scShowField, exception resetboxmax is:  "+ resetboxmax.toString()); }
            }
            
            char entChar = ke.getKeyChar();
            // Enter is checked after the filtering, so the cleaned text is what Save reads.
            if (entChar == KeyEvent.VK_ENTER) 
            {
              wsaveB.doClick(); // mimic save bttn click
              return; 
            }              
          }
         });
        
         JPanel wbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));
         wbuttonP.setBackground(ltGreen);
         wbuttonP.add(wsaveB);
         wbuttonP.add(wcancelB);
         
         wnorthPanel.add(winfoL);
         wcenterPanel.add(iBox);
         wsouthPanel.add(wbuttonP);
        
         setSize(new Dimension(175, 150));
         // Align the dialog's right edge with the catalog frame's right edge
         int xposI = scCorCatalog.this.getX() + scCorCatalog.this.getWidth() - getWidth();
         setLocation(xposI,150); 
        setModal(true);
        // Modal, so this call blocks until Save or Cancel disposes the dialog; everything after
        // the constructor runs only once the dialog has closed.
        setVisible(true);
      }
      catch (Exception initerr)
      { initerr.printStackTrace(); }
    }
  }

  private String updateCoursesFinalWgt(String districtS, String courseschS, String stcodeS, String newwghtS, boolean copyToSchOnlyBool)
  {
    String errmsgS = "";
    try
    {
      PamsData upokPD = cutil.copyFinalWeightToSchools(
                                         districtS, 
                                         courseschS,
                                         stcodeS,
                                         newwghtS,
                                         copyToSchOnlyBool,
                                         plink,
                                         true,
                                         Permit,
                                         "");
      // The first row of the returned data, if present, is taken as the error text. No rows means
      // success, and the result is an empty string.
      if (upokPD != null && upokPD.getRowCount() > 0)
      {
        errmsgS = (String) upokPD.get_ROWS().elementAt(0);
        if (errmsgS == null) { errmsgS = ""; }
        errmsgS = errmsgS.trim();
      }
    }
    catch (Exception testerr)
    { 
      testerr.printStackTrace(); 
      // getMessage may be null; the callers treat null the same as no error.
      errmsgS = testerr.getMessage();
    }
    return errmsgS;
  }

  private void updateTableWithWeight(String schS, String stcodeS, String newwghtS,
                                     int mselrowI, boolean copyschOnlyBool)
  {
   try
    {   
      // Row 0 is never updated here, and the save path never fires for row 0 either, since it
      // requires a selected row above 0.
      for (int cI=1; cI < courseTable.getRowCount(); cI++)
         {
           if (cI != mselrowI) 
           {
              String cstcodeS = 
                courseTable.getModel().getValueAt(cI, getCrsColNumByHeadName("ST CODE")).toString();
              if (cstcodeS == null) { cstcodeS = ""; }
              cstcodeS = cstcodeS.trim();
                
              if (cstcodeS.equals(stcodeS))
              {  
                String cschS = courseTable.getModel().getValueAt(cI, getCrsColNumByHeadName("SCH")).toString();
                if (cschS == null) { cschS = ""; }
                cschS = cschS.trim();

                // When copying to the school only, a row must match both the state code and the
                // school; otherwise the state code alone decides.
                if (!copyschOnlyBool || (copyschOnlyBool && cschS.equals(schS)))
                {  
                  // Check for honors course and skip:
                  String honorS = courseTable.getModel().getValueAt(cI, getCrsColNumByHeadName("HONR")).toString();
                  if (honorS == null) { honorS = ""; }
                  honorS = honorS.trim();
                  // Rows whose HONR value contains "O" keep their weight. The check is case
                  // sensitive, and only the on-screen table is affected by this filter.
                  if (!honorS.contains("O"))
                    courseTable.getModel().setValueAt(newwghtS, cI, getCrsColNumByHeadName("FWGT")); 
                }
              }
           }
         }
         courseTable.repaint();
     }
     catch (Exception uptbl)
     { uptbl.printStackTrace(); }
  }

  public class showFinalWeightCopyDial extends JDialog
  {
    public showFinalWeightCopyDial(String courseschS, String stcodeS,
                                   String stdescS, String newwghtS, int mselrowI)
    {
      initFWDial(courseschS, stcodeS, stdescS, newwghtS, mselrowI);
    }
    void initFWDial(String courseschS, String stcodeS, String stdescS, 
                    String newwghtS, int mselrowI)
    {
      try
      {
        setTitle("COPY FINAL WEIGHT");
        
        JPanel fwmainP = new JPanel(new BorderLayout()),   
               fwtopP = new JPanel(new GridLayout(9,1)),
               fwmidP = new JPanel(new GridLayout(1,2)),
               mwbotP = new JPanel(new GridLayout(1,1));
        
        fwmainP.setBackground(ltGreen);
        fwtopP.setBackground(ltGreen);
        fwmidP.setBackground(ltGreen);
        mwbotP.setBackground(ltGreen);
        
        getContentPane().add(fwmainP);
        fwmainP.add(fwtopP, "North");
        fwmainP.add(fwmidP, "Center");
        fwmainP.add(mwbotP, "South");
        
       
        JLabel fwlabel1 = 
         new JLabel("SELECT WEIGHT COPY OPTION THEN CLICK 'OK' OR CANCEL TO ABORT:");
        JLabel fwlabel2 = new JLabel(""); 
        JLabel fwlabel3 = new JLabel("All Schools - Copy to all active records with same state code"); 
        JLabel fwlabel4 = new JLabel(""); 
        JLabel fwlabel5 = new JLabel("School Only - Copy to all active records with same school and state code"); 
        JLabel fwlabel6 = new JLabel("");  
        JLabel fwlabel7 = new JLabel("School:  "+ courseschS +"   Weight:  "+ newwghtS);
        JLabel fwlabel8 = new JLabel("");  
        JLabel fwlabel9 = new JLabel("State Code:  "+ stcodeS +" "+ stdescS);
        
        fwtopP.add(fwlabel1);
        fwtopP.add(fwlabel2);
        fwtopP.add(fwlabel3);
        fwtopP.add(fwlabel4);
        fwtopP.add(fwlabel5);
        fwtopP.add(fwlabel6);
        fwtopP.add(fwlabel7);
        fwtopP.add(fwlabel8);
        fwtopP.add(fwlabel9);
                          
        ButtonGroup fwBG = new ButtonGroup();
        JRadioButton allschRB = 
          new JRadioButton("All Schools", false), 
                     schonlyRB = new JRadioButton("School Only", true);
        allschRB.setBackground(ltGreen);
        schonlyRB.setBackground(ltGreen);
        fwBG.add(allschRB);
        fwBG.add(schonlyRB);
        allschRB.setToolTipText("Select to copy to all active records with same state code");
        schonlyRB.setToolTipText("Select to copy to all active records with same state code and same school");
        
        fwmidP.add(allschRB);
        fwmidP.add(schonlyRB);
        
        final UIButton fwokB = new UIButton("OK", "Click to copy using your options"),
                       fwcancelB = new UIButton("Cancel", "Click to cancel copying the final weight");
        fwokB.setBackground(ltGreen);
        fwcancelB.setBackground(ltGreen);
        
        JPanel fwbuttonP = new JPanel(new GridLayout(1,2));
        fwbuttonP.setBackground(ltGreen);
        fwbuttonP.add(fwokB);
        fwbuttonP.add(fwcancelB);
        
        mwbotP.add(fwbuttonP);
        
        fwokB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            try
            {
              // School Only is the preselected radio button, so this default matches the UI.
              boolean copyschOnlyBool = true; // assume true/default!
              if (allschRB.isSelected()) { copyschOnlyBool = false; }       

              try
              {
                String errmsgS = updateCoursesFinalWgt(schoolDistrictS, courseschS, stcodeS, newwghtS, copyschOnlyBool);
                if (errmsgS == null) { errmsgS = ""; }
                errmsgS = errmsgS.trim();
                if (errmsgS.equals(""))
                   updateTableWithWeight( courseschS,
                                          stcodeS,
                                          newwghtS,
                                          mselrowI,
                                          copyschOnlyBool);
                else
                  {  
                    showDialog sd = 
                      new showDialog(scCorCatalog.this.getContentPane(), "Problem updating the other courses.\n\nERROR:\n\n"+ errmsgS); 
                    sd = null;
                  }   
              }
              catch (Exception upw) { upw.printStackTrace(); }
                
              setVisible(false);
              dispose();
           }
          catch (Exception closed) 
          { closed.printStackTrace(); }
        }
      });
      
      fwcancelB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            setVisible(false);
            dispose();
         }
        catch (Exception closed) 
        { closed.printStackTrace(); }
      }
     });
      
      setSize(new Dimension(500, 250));
      
      int xposI = 0, yposI = 0;
      try
      {
        xposI = (screenWidthI/2) - (getWidth()/2); 
        // 30 pixels are taken off the screen height before centring vertically. Both values stay 0
        // unless set elsewhere, which puts the dialog near the top-left corner.
        yposI = ((screenHeightI-30)/2) - (getHeight()/2); 
      }
      catch (Exception getpos)
      { getpos.printStackTrace(); }
        setLocation(xposI,yposI);
               
        setModal(true);
        setVisible(true);
        toFront();
      }
      catch (Exception idial)
      { idial.printStackTrace(); }
    }
  }

  /*
   * Dialog for choosing a part number for the selected course and saving that
   * choice back to the catalog table.
   */
  public class sccorCatPartScreen extends javax.swing.JDialog {
    public sccorCatPartScreen(String oldvalueS){
      init(oldvalueS);
    }
    public void init(final String oldvalueS){
      try {
        final JPanel wmainPanel = new JPanel(new BorderLayout());
        final JPanel wnorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        final JPanel wcenterPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        final JPanel wsouthPanel = new JPanel(new BorderLayout());
        wmainPanel.setBackground(ltGreen);
        wnorthPanel.setBackground(ltGreen);
        wcenterPanel.setBackground(ltGreen);
        wsouthPanel.setBackground(ltGreen);
        wmainPanel.add(wnorthPanel  , BorderLayout.NORTH);
        wmainPanel.add(wcenterPanel  , BorderLayout.CENTER);
        wmainPanel.add(wsouthPanel, BorderLayout.SOUTH);
        getContentPane().add(wmainPanel);

        // The combo box gets an empty list when the lookup fails, returns null or has no rows, so
        // the dialog still opens.
        Vector availPartNumsV = new Vector(1,1);
        try {
          PamsData pPD = cutil.getCoursesCopartValues( null);
          if (pPD == null) {
            pPD = new PamsData();
          }
          if (pPD.getRowCount() > 0) {
            availPartNumsV = pPD.get_ROWS();
            if (availPartNumsV == null) {
              availPartNumsV = new Vector(1,1);
            }
          }
        }catch (Exception e) {
          e.printStackTrace();
        }

        final JComboBox iBox = new javax.swing.JComboBox(availPartNumsV);
        iBox.setEditable(false);
        iBox.setPreferredSize(new Dimension(150, 28));
        try{
          // Index 0 stays selected when nothing matches, so the test below always passes and the
          // first entry shows by default.
          int selI = 0;
          for (int s = 0; s < availPartNumsV.size(); s++){
            String valS = availPartNumsV.elementAt(s).toString();
            if (valS == null){
              valS = "";
            }
            valS = valS.trim();

            // An empty old value selects the first blank entry; any other old value is matched on
            // its first character only, and blank entries are skipped.
            if (oldvalueS.equals("")){
              if (valS.equals("")){
                selI = s;
                break;
              }
            }else {
              try{
                if (valS.equals("")){
                  continue;
                }
                valS = valS.substring(0,1);
                valS = valS.trim();

                if (valS.equals(oldvalueS.substring(0,1).trim())){
                  selI = s;
                  break;
                }
              }catch (Exception e){
                e.printStackTrace();
              }
            }
          }//s for

          if (selI > -1){
            iBox.setSelectedIndex( selI);
          }
        }catch (Exception setbox){
          setbox.printStackTrace();
        }

        final UIButton wsaveB = new UIButton("Save");
        final UIButton wcancelB = new UIButton("Cancel");
        wcancelB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            try {
              setVisible(false);
              dispose();
            }catch (Exception closew){
              closew.printStackTrace();
            }
          }
         });
        wsaveB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
            try {
              String newpartS = iBox.getSelectedItem().toString();
              if (newpartS == null) {
                newpartS = "";
              }
              newpartS = newpartS.trim();
              try {
                if (newpartS.equals("")){
                }else {
                  // Only the first character of the chosen entry is stored as the part number,
                  // matching the one-character comparison used to preselect it.
                  newpartS = newpartS.substring(0,1);
                }
                newpartS = newpartS.trim();
              }catch (Exception e2) {
                e2.printStackTrace();
              }

              try {
                int mselrowI = courseTable.getSelectedRow();
                int partcolI = getCrsColNumByHeadName("PART");
                if (partcolI > -1){
                  // A selected row of -1, meaning no selection, makes this call throw; the outer
                  // handler then reports the failure.
                  courseTable.getModel().setValueAt (newpartS , mselrowI, partcolI);
                  courseTable.repaint();
                  courseTable.revalidate();
                  // Row 0 gets the new value in the table but is not saved; only rows above 0
                  // reach saveItem.
                  if (mselrowI > 0){
                    try {
                      // The value is written against the record number in RecNumT, not against the
                      // selected table row, so RecNumT must hold the record of the selected
                      // course.
                      cutil.saveItem(newpartS,"copart", RecNumT.getText(), master.getConnection(), lognameS, "scCorCatalog", Permit,true, true);
                    } catch (Exception ex) {
                      ex.printStackTrace();
                      showDialog sd = new showDialog(null,"Problem saving the part number.\n\n"+"ERROR:\n\n"+ex.toString(), true);
                      sd = null;
                    }
                  }
                }else {
                  showDialog sd = new showDialog(null,"Problem finding the part number column", true);
                  sd = null;
                }
              }catch (Exception exc){
                exc.printStackTrace();
                showDialog sd = new showDialog(null,"Problem saving your change.\n\n"+"ERROR:\n\n"+exc.toString(), true);
                sd = null;
              }
            }catch (Exception ex){
              ex.printStackTrace();
              showDialog sd = new showDialog(null,"Problem saving your change.\n\n"+"ERROR:\n\n"+ex.toString(), true);
              sd = null;
            }
            // The dialog closes after Save even when saving failed; any error has already been
            // shown to the user.
            try {
              setVisible(false);
              dispose();
            }catch (Exception closew){
              closew.printStackTrace();
            }
          }
        });

        final JLabel winfoL = new JLabel("<html><body>Select or enter the<br>part number for<br>the course</body></html>");
        JPanel wbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));
        wbuttonP.setBackground(ltGreen);
        wbuttonP.add(wsaveB);
        wbuttonP.add(wcancelB);
        wnorthPanel.add(winfoL);
        wcenterPanel.add(iBox);
        wsouthPanel.add(wbuttonP);

        setSize(new Dimension(175, 165));
        // align the dialog's right edge with the catalog frame's right edge
        int xposI = ((scCorCatalog.this.getX()+scCorCatalog.this.getWidth()) - getWidth());
        setLocation( xposI , 165 );
        // Modal before setVisible so that setVisible blocks until Save or Cancel disposes the
        // dialog, and the constructor returns only after that.
        setModal (true);
        setVisible(true);
      }catch (Exception initerr){
        initerr.printStackTrace();
      }
    }
  }

  public String getVersion(){
    String versinfoS = "v12.06.14.1 MLM";
    return versinfoS;
  }
}
