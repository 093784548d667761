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

}
