/*
 * Maintains the rows of a database table named bell for one district, school and year. Each row
 * holds a date range, a grade range, included weekdays, day start and end, lunch minutes, a period
 * count and start/end times for eight periods. The left EntryPanel edits one record, and the right
 * ListPanel lists every record for the current district, school and year as loaded by readRecords.
 * Toolbar buttons and menu items route through actionPerformed to actions that call insertNew,
 * update, deleteOne or readOne, using statements prepared once in initPS; checkComponentStatus
 * then syncs enablement and the title from buttonStatus and the modified flag. The constructor
 * must run createBell, addColumns and initPS before any statement is used, and it ends in
 * setupAction, which picks the district, school and year and loads the first record.
 */
package pams.sched;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.misc.miscReadSponsorRecord;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.ResultSetTableModel;
import pams.misc.SimpleSetupBox;
import pams.misc.TableSorter;
import pams.misc.miscHelpBox;
import pams.misc.printing.PrintModule;
import pams.misc.secadd;

import resource.ResourceManager;

public class scBellSchedule extends JFrame implements ActionListener, MouseListener {

  ResourceManager rm = new ResourceManager();
  static ResourceManager statrm = new ResourceManager();
  /**
   * Built from master in the constructor; createBell, addColumns, initPS, readRecords and the
   * calendar lookup all prepare or execute their SQL through it, so a failed construction (only
   * printed) leaves it null for all of them.
   */
  DataLink dlink = null;
  miscJPAMSUtils mu = null;
  private Master master;
  private secadd thisAdd;
  private SimpleSetupBox ssb;
  private String Permit;
  /**
   * Boolean taken from slot 5 of the info array after checkSecurity returns; it is only passed on
   * to the SimpleSetupBox.
   */
  private boolean hasKP;
  /**
   * Current district, together with school and year below: they scope the list query and calendar
   * lookups and are written into every inserted or updated row; setupAction overwrites all three
   * from ssb.
   */
  private String district;
  /**
   * Last non-empty district seen in the constructor; saveSetupOptions and loadSetupOptions fall
   * back to it when the security record supplies no district.
   */
  private String origdistS = "";
  private String districtName;
  private String school;
  /**
   * Last non-empty school seen in the constructor, used as the fallback school in the setup option
   * methods.
   */
  private String origschoolS = "";
  /**
   * Count of entries in FIELDS; readOne reads exactly this many columns by name into its temp
   * array.
   */
  private static final int NUMBER_FIELDS = 34;
  /**
   * Set after an action has shown a dialog; AuxMouseListener.mouseReleased then clears the pressed
   * button's border instead of redrawing it raised, and resets the flag.
   */
  private boolean backFromDialog = false;
  private String schoolName;
  private String year;
  /**
   * Year found by getCurrYear in the constructor; loadSetupOptions uses it when stored preferences
   * cannot be read.
   */
  private String origYrS = "";
  private Container container = getContentPane();
  private static final String VERSION = "03.14.09.1 AC";
  private static final String PROGRAM_NAME = "Bell Schedule Maintenance";
  private static final String PROGRAM_GROUP = "Attendance";
  /**
   * Gate for EntryPanel.itemStateChanged: combo changes only mark the record modified while this
   * is true. loadNext(int) and deleteAction clear it for their duration so combo values set by
   * code are not taken as user edits.
   */
  private boolean trueItemEvent = false;
  /**
   * Row position of the shown record in the sorted list, kept between loadNext calls; when the
   * current recnum is not found in the table, the previous position is reused.
   */
  private int counter = 0;
  private final static ImageIcon WARN_ICON = new ImageIcon ( statrm.getClass().getResource("/images/warn16a.gif"));
  /**
   * Indices into FIELDS of the first and last period time columns (bepd1start is 12, bepd8end is
   * 27); readOne strips seconds from this range and from 8 and 9, the day start and end.
   */
  private static final int START_TIME_INDEX = 12;
  private static final int END_TIME_INDEX = 27;
  /**
   * Column of recnum in the list table: readRecords selects eleven columns with recnum last, so it
   * lands at index 10, under the REC# header.
   */
  private static final int RECNUM_COLUMN = 10;
  /**
   * Column names in the order readOne fills its temp array. Some carry a trailing space, which
   * readOne removes with trim() before getString. Index map: 0-1 dates, 2-7 Monday to Saturday,
   * 8-9 day start and end, 10 lunch, 11 periods, 12-27 period start/end pairs, 28-30 district,
   * school, year, 31-32 grade range, 33 recnum.
   */
  private static final String[] FIELDS = new String[] { "bedatefrom",
      "bedatethru",
      "beincludemon",
      "beincludetue",
      "beincludewed",
      "beincludethu",
      "beincludefri",
      "beincludesat",
      "bestarttime",
      "beendtime",
      "belunchminutes",
      "beperiods",
      "bepd1start ",
      "bepd1end ",
      "bepd2start ",
      "bepd2end ",
      "bepd3start ",
      "bepd3end ",
      "bepd4start ",
      "bepd4end ",
      "bepd5start ",
      "bepd5end ",
      "bepd6start ",
      "bepd6end ",
      "bepd7start ",
      "bepd7end ",
      "bepd8start ",
      "bepd8end ",
      "bedistrict",
      "beschool",
      "beyear ",
      "begdfrom ",
      "begdthru ",
      "recnum"
  };
  /**
   * List headers, one per column of the readRecords query and in the same order: two dates, two
   * grades, six weekday flags, then recnum.
   */
  private static String[] head = new String[] {
      "Date From",
      "Date Thru",
      "GD From",
      "GD Thru",
      "M",
      "T",
      "W",
      "T",
      "F",
      "S",
      "REC#"
  };
  /**
   * Pixel widths for the eleven list columns, handed with colors and tips to scUtility.applyFormat
   * in ListPanel.init.
   */
  private static int[] widths = new int[] { 65, 65, 48, 45, 3, 3, 5, 3, 3, 3, 37 };
  private static Color[] colors = new Color[] {
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white,
      Color.white
  };
  /**
   * Set at the end of a setupAction that loads without an exception; CheckListener ignores
   * numberPeriodsCombo actions until then.
   */
  private boolean initializationComplete = false;
  private static String[] tips = new String[] {
      "District Number",
      "School Number",
      "School Year",
      "Date From",
      "Date Thru",
      "Include Monday",
      "Include Tuesday",
      "Include Wednesday",
      "Include Thursday",
      "Include Friday",
      "Include Saturday",
      "Record Number" };

  private static final Color newVeryLtGreen =  new Color( 229, 255, 232 );
  private static final Color newLtGreen     =  new Color( 219, 240, 222 );
	private static final Color newGreen       =  new Color( 137, 178, 62  );
	private static final Color newDarkGreen   =  new Color( 17, 48, 6     );

  private Vector recnums = new Vector();

  /**
   * The five statements are prepared once in initPS and reused; each call sets all of its
   * parameters again before executing. A preparation failure is printed and leaves that field
   * null.
   */
  private PreparedStatement createNewPS;
  private PreparedStatement updatePS;
  private PreparedStatement deletePS;
  private PreparedStatement readPS;
  private PreparedStatement maxRecPS;

  //menu
  private static final int MENU_COUNT = 4;
  /**
   * Order follows menuText: File, Search, Distribute, Help. initMenu hides index 2, and
   * checkComponentStatus enables each from menuStatus.
   */
  private JMenu[] menus = new JMenu[MENU_COUNT];

  private static final int FILE_MENU_COUNT   = 6;
  private static final int DIST_MENU_COUNT   = 1;
  private static final int SEARCH_MENU_COUNT = 2;
  private static final int HELP_MENU_COUNT   = 2;

  /**
   * Raised look, white on the top and left edges and black on the bottom and right, shown by
   * AuxMouseListener while the mouse is over an enabled button.
   */
  private static Border BUTTON_BORDER = new CompoundBorder( new MatteBorder(1, 1, 0, 0, Color.white ),
                                                      new MatteBorder(0, 0, 1, 1, Color.black ) );

  /**
   * Reverse of BUTTON_BORDER, giving a pressed look; also used for the split pane and the status
   * bar panels.
   */
  private static Border BUTTON_BORDER2 = new CompoundBorder( new MatteBorder(0, 0, 1, 2, Color.white ),
                                                      new MatteBorder(1, 1, 0, 0, Color.black ) );


  /**
   * Both panels are created during field initialization, before the constructor body runs. The
   * split pane on the next lines is later replaced by initSplitPane, which moves each panel into a
   * new white wrapper.
   */
  EntryPanel entryPanel = new EntryPanel();
  ListPanel listPanel  = new ListPanel();
  private JSplitPane splitPane = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, entryPanel, listPanel );

  /**
   * One shared instance is added to every toolbar button, menu and menu item, so it identifies the
   * source by comparing it with the arrays.
   */
  private AuxMouseListener auxMouseListener = new AuxMouseListener();
  private CheckListener checkChangeListener = new CheckListener();


  private String[] menuText = new String[] { "File",
                                             "Search",
                                             "Distribute",
                                             "Help" };

  /**
   * Indices follow fileMenuItemText: 0 New, 1 Save, 2 Delete, 3 Setup, 4 Print, 5 Quit, the same
   * numbering as the switch in actionPerformed.
   */
  private JMenuItem[] fileMenuItems   = new JMenuItem[FILE_MENU_COUNT];
  private JMenuItem[] searchMenuItems = new JMenuItem[SEARCH_MENU_COUNT];
  private JMenuItem[] distMenuItems   = new JMenuItem[DIST_MENU_COUNT];
  private JMenuItem[] helpMenuItems   = new JMenuItem[HELP_MENU_COUNT];

  private String[] fileMenuItemTips = new String[] { "Creates a new record",
                                                     "Saves the current record",
                                                     "Opens dialog from which to delete one or more records.",
                                                     "Opens setup dialog",
                                                     "Opens print dialog",
                                                     "Exits the program" };

  private String[] searchMenuItemTips = new String[] { "Finds previous record",
                                                       " Finds next record" };

  private String[] distMenuItemTips = new String[] { "Distribute's records to sites." };

  private static final Color darkBlue = new ColorUIResource( 102, 102, 153 );

  private String[] helpMenuItemText = new String[] { "Help...",
                                                     "About..." };

  private String[] menuTips = new String[] { "FINISH",
                                             "FINISH",
                                             "FINISH",
                                             "FINISH" };

  private String[] fileMenuItemText = new String[] { "New",
                                                     "Save",
                                                     "Delete",
                                                     "Setup",
                                                     "Print",
                                                     "Quit" };

  private String[] distMenuItemText = new String[] { "Distribute..." };

  private String[] searchMenuItemText = new String[] { "Previous",
                                                       "Next" };

  private String[] helpMenuItemTip = new String[] { "Opens Help",
                                                    "Displays program information." };


  private char[] menuMnemonics = new char[] { 'f', 's', 'd', 'h' };

  private boolean canAddStat = true;

  /**
   * Nine keystrokes in a fixed layout: entries 0-5 go to the File items, 6-7 to Previous and Next
   * (Ctrl+R, Ctrl+T), and 8, F1, to the first Help item, which initMenu reaches as lastIndex + 1 =
   * 8.
   */
  private KeyStroke[] menuItemAccelerators = new KeyStroke[] {
                                                               KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK),
                                                               KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK),
                                                               KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK),
                                                               KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK),
                                                               KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK),
                                                               KeyStroke.getKeyStroke(KeyEvent.VK_Q, KeyEvent.CTRL_MASK),
                                                               KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK),
                                                               KeyStroke.getKeyStroke(KeyEvent.VK_T, KeyEvent.CTRL_MASK),
                                                               KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0 )};


 Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);

  private JPanel buttonPanel;
  private JPanel fileButtonPanel;
  private JPanel searchButtonPanel;
  private JPanel helpButtonPanel;


  //buttons
  private String[] buttonText
                        = new String[] { "New",
                                         "Copy",
                                         "Save",
                                         "Delete",
                                         "Setup",
                                         "Print",
                                         "Prev",
                                         "Next",
                                         "Help" };

  /**
   * Nine, from buttonText; buttons, buttonTips, buttonIcons and buttonStatus are all indexed 0 to
   * 8 in the same order.
   */
  private final int BUTTON_COUNT = buttonText.length;
  private JButton[] buttons = new JButton[BUTTON_COUNT];
  private String[] buttonTips = new String[] { "NEW",
                                               "COPY",
                                               "SAVE",
                                               "DELETE",
                                               "SETUP",
                                               "PRINT",
                                               "PREV",
                                               "NEXT",
                                               "HELP" };

  /**
   * Holds eleven entries, but initButtons reads only the first BUTTON_COUNT.
   */
  private int[] buttonWidths = new int[] { 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35};

  /**
   * Order matches buttonText; initIcons replaces entry 0 after construction, before initButtons
   * reads the array.
   */
  ImageIcon[] buttonIcons = new ImageIcon[] {
                                             new ImageIcon(rm.getClass().getResource("/images/Add24.gif")),
                                             new ImageIcon(rm.getClass().getResource("/images/Copy24.gif")),
                                             new ImageIcon(rm.getClass().getResource("/images/Save24.gif")  ),
                                             new ImageIcon(rm.getClass().getResource("/images/Delete24.gif")),
                                             new ImageIcon(rm.getClass().getResource("/images/Preferences24.gif")),
                                             new ImageIcon(rm.getClass().getResource("/images/Print24.gif")),
                                             new ImageIcon(rm.getClass().getResource("/images/Back24.gif")),
                                             new ImageIcon(rm.getClass().getResource("/images/Forward24.gif") ),
                                             new ImageIcon(rm.getClass().getResource("/images/Help24.gif") ) };



  /**
   * One Timer shared by scheduleEvent; its tasks run on the timer's own thread, not the Swing
   * event thread.
   */
  private final Timer timer = new Timer();

  private final TimerTask STAT1TIMERTASK = new StatLabel1TimerTask();

  private JLabel statusLabel1;

  private JPanel status;
  private JPanel status1;
	private JPanel status2;

  private Border toolbarBorder =    new CompoundBorder(
                                      new MatteBorder(0, 0, 1, 0, Color.white),
                                      new MatteBorder(0, 0, 1, 0, Color.gray)
                                    );

  private Border subToolbarBorder = new CompoundBorder(
                                      new MatteBorder(0, 0, 0, 1, Color.white),
                                      new MatteBorder(0, 0, 0, 1, Color.gray)
                                    );




  /**
   * Enabled state per button: 0 New, 1 Copy, 2 Save, 3 Delete, 4 Setup, 5 Print, 6 Prev, 7 Next, 8
   * Help. checkComponentStatus recomputes 2, 3 and 5 on each call, and Save and Delete start
   * disabled.
   */
  private boolean[] buttonStatus = new boolean[] { true,
                                                   true,
                                                   false,
                                                   false,
                                                   true,
                                                   true,
                                                   true,
                                                   true,
                                                   true };

  private boolean[] menuStatus = new boolean[]   { true,
                                                   true,
                                                   true,
                                                   true };

  /**
   * All true; checkComponentStatus reads entries 0-5 for File items, 6-7 for Search items and 8
   * for the Distribute item.
   */
  private boolean[] menuItemStatus = new boolean[]  { true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,
                                                      true,  };

  /**
   * Set by edits in EntryPanel and CheckListener, cleared after new, save and setup. It drives
   * Save enablement, the " - modified" title suffix and the confirmation prompts in newAction and
   * quitAction.
   */
  private boolean modified = false;

  /**
   * Window title; checkComponentStatus appends " - modified" while there are unsaved edits, and
   * setupAction rebuilds it with the district and school.
   */
  private String TITLE = PROGRAM_NAME + "    v" + VERSION;


  /**
   * Model built by the latest readRecords call; dispose closes its result set.
   */
  private ResultSetTableModel mod;

  /**
   * Created lazily by whichever of loadSetupOptions or saveSetupOptions runs first, then reused by
   * both.
   */
  private miscPreferences mp = null;

  /**
   * Login taken from the secadd built after the security check; the setup option methods fall back
   * to a fixed label when it is empty.
   */
  private String LoginS;

  public scBellSchedule( Master m ) {

    // Null values from master become empty strings so the trim() calls and equals("") checks below
    // cannot fail.
    master = m;
    district = master.getDistrict();
	  school   = master.getSchool();

	  if ( district == null ) { district = ""; }
	  district = district.trim();

	  origdistS = district;

	  if ( school == null ) { school = ""; }
	  school = school.trim();

	  origschoolS = school;

    // Failures here are only printed; dlink or mu then stays null, and later calls through them
    // throw.
    try {
      dlink = new DataLink( master );
    } catch( Exception setdl ) {

      setdl.printStackTrace();
    }

    try {
      mu = new miscJPAMSUtils( PAMSFrame.getConnection() );
    } catch( Exception setmu ) {
      setmu.printStackTrace();
    }

	  // The current year comes from getCurrYear; on failure year stays null and becomes "" below.
	  try {
		  getCurrYear gc = new getCurrYear( master.getConnection() );
		  year = gc.getDate();
		  gc = null;
	  } catch ( Exception getyr ) {
		  getyr.printStackTrace();
    }

	  if ( year == null ) { year = ""; }
	  year = year.trim();

	  origYrS = year;

    // Table creation, column additions and statement preparation come first, because initPS names
    // begdfrom and begdthru and would fail to prepare against a table without them.
    createBell();
    addColumns();
    initPS();

    // Slots 0-2 and 5 are read back after checkSecurity returns, so the values used afterwards are
    // those left in this array, not the ones passed in.
    Object[] info = new Object[]  { district,
                                    school,
                                    year,
                                    thisAdd,
                                    Permit,
                                    scUtility.BOOLEAN_FALSE };



    boolean canRun = scUtility.checkSecurity( master,
                                              PROGRAM_GROUP,
                                              PROGRAM_NAME,
                                              true,
                                              info);
    // Returning here leaves the frame with no GUI, no setup box and no loaded records.
    if ( !canRun ) {

      return;
    }

    secadd thisadd = new secadd( master, PROGRAM_GROUP, PROGRAM_NAME );


	  // The district, school and year chosen by the security check replace the ones read from
	  // master.
	  district = info[0].toString();
	  school   = info[1].toString();
	  year     = info[2].toString();

	  hasKP = ( Boolean )info[5];

	  LoginS = thisadd.login;

	  if (district == null) { district = ""; }
    district = district.trim();

	  // An empty district from the security check falls back to master's district; origdistS
	  // changes only when the result is non-empty.
	  if ( district.equals( "" ) ) {
			district = this.master.getDistrict();
		 	if ( district == null) { district = ""; }
		 	district = district.trim();
	    }

	  if ( !district.equals( "" ) ) {
      origdistS = district;

    }

	  if ( school == null ) { school = ""; }
    school = school.trim();

	  // The school name is only taken from master on this fallback path; otherwise it comes later
	  // from the preferences or from ssb.
	  if ( school.equals( "" ) ) {
		  school     = this.master.getSchool();
		  schoolName = this.master.getSchoolName();

		  if (school == null) { school = ""; }
		  school = school.trim();

		  if (schoolName == null ) { schoolName = ""; }
		  schoolName = schoolName.trim();
	    }

	 if ( !school.equals( "" ) ) {
    origschoolS = school;

   }


	  if (year == null) { year = ""; }
	  year = year.trim();

    if (LoginS == null) { LoginS = ""; }
    LoginS = LoginS.trim();

    // Captured before loadSetupOptions can replace school with a stored preference, so the setup
    // box also receives the school resolved at login.
    String loginSchool = school;

    // initIcons must come before initGUI, since initButtons builds the buttons from buttonIcons.
    initIcons();

    initGUI();

    loadSetupOptions();

    // The green defaults are put back only while the SimpleSetupBox is built and are cleared by
    // resetUI straight after, so only components created in between use them.
    initUI();
    ssb = new SimpleSetupBox( this,
                                hasKP,
                                district,
                                school,
                                loginSchool,
                                year );

    ssb.setBackground(newLtGreen);
    resetUI();


   // Opens the setup box, then loads the list and the first record for the chosen district, school
   // and year.
   setupAction();
  }


 /**
  * Closes the statements and the list's result set after the window is released; the first
  * exception ends the sequence and is printed.
  */
 public void dispose() {
   super.dispose();

   try {

     readPS.close();
     createNewPS.close();
     updatePS.close();
     mod.rs.close();
   } catch ( Exception e ) { e.printStackTrace(); System.err.println( e.toString() ); }

 }

  /**
   * setSize must come first: initButtons and initStatus size their panels from getWidth and
   * getHeight. With 800 x 570 the toolbar gets height 570 / 12 - 5 = 42, and the buttons 570 / 12
   * - 13 = 34.
   */
  public void initGUI() {


    setSize( 800, 570 );

    container.setLayout( new BorderLayout() );

    // initUI sets the green UIManager values so the components built next pick them up; resetUI
    // below removes them once the window's parts exist.
    initUI();

    initCombos();
    initButtons();

    initStatus();
    initMenu();

    initSplitPane();
    resetUI();

    container.add( status, BorderLayout.SOUTH );
    container.add( buttonPanel, BorderLayout.NORTH );
    container.add( splitPane, BorderLayout.CENTER );

    show();

    // Applies the initial buttonStatus, so Save and Delete show disabled from the start.
    checkComponentStatus();

    addWindowListener(
                       new WindowAdapter() {
                         public void windowClosing( WindowEvent e ) {
                         }
                       }
                     );
  }

  /**
   * Swaps the first toolbar icon; if the image cannot be loaded the failure is printed and the
   * icon set at field initialization stays.
   */
  private void initIcons() {

    try {
      buttonIcons[0] = new ImageIcon( rm.getClass().getResource( "/images/new24.gif"));
    } catch (Exception e) { e.printStackTrace(); System.out.println(e.toString());}
  }

  private void initCombos() {

  }

  /**
   * Builds the toolbar as three groups: buttons 0-5 go into the file group, 6-7 into the search
   * group and 8 into the help group. Each button starts with no border; AuxMouseListener draws one
   * on hover or press. This frame handles the clicks in actionPerformed.
   */
  private void initButtons() {

    buttonPanel = new JPanel( new FlowLayout( FlowLayout.LEFT, 1, 1 ) );
    fileButtonPanel = new JPanel( new FlowLayout( FlowLayout.CENTER, 1, 1 ) );
    searchButtonPanel = new JPanel( new FlowLayout( FlowLayout.CENTER, 1, 1 ) );
    helpButtonPanel = new JPanel( new FlowLayout( FlowLayout.CENTER, 1, 1 ) );

    fileButtonPanel.setOpaque( false );
    searchButtonPanel.setOpaque( false );
    helpButtonPanel.setOpaque( false );

    buttonPanel.setBackground( newLtGreen );
    buttonPanel.setBorder( toolbarBorder );
    fileButtonPanel.setBorder( subToolbarBorder );
    searchButtonPanel.setBorder( subToolbarBorder );

    // With the 800 x 570 frame, WIDTH is 799 and HEIGHT is 570 / 12 = 47.
    int WIDTH = ( getWidth() - 1);
    int HEIGHT = getHeight() / 12;

    buttonPanel.setPreferredSize( new Dimension( WIDTH, HEIGHT - 5 ) ) ;

    fileButtonPanel.setPreferredSize( new Dimension( 190, HEIGHT - 6 ) ) ;
    searchButtonPanel.setPreferredSize( new Dimension( 90, HEIGHT - 6 ) ) ;
    helpButtonPanel.setPreferredSize( new Dimension( 40, HEIGHT - 6 ) ) ;

    Font f = new Font( "Dialog", Font.PLAIN, 12 );

    for ( int i = 0; i < BUTTON_COUNT; i++ ) {

      buttons[i] = new JButton( buttonIcons[i] );
      buttons[i].setBackground( newLtGreen );
      buttons[i].setToolTipText( buttonTips[i] );
      buttons[i].setContentAreaFilled( false );
      buttons[i].addActionListener( this );
      buttons[i].addMouseListener( auxMouseListener );
      buttons[i].setFont( f );
      buttons[i].setPreferredSize( new Dimension( buttonWidths[i], HEIGHT -13 ));
      buttons[i].setMargin( new Insets( 8, 0, 8, 0 ) );
      buttons[i].setVerticalTextPosition( AbstractButton.BOTTOM );
      buttons[i].setHorizontalTextPosition( AbstractButton.CENTER );
      buttons[i].setBorder( null );

      if ( i <= 5 ) { fileButtonPanel.add( buttons[i] ); }
      else if ( i <= 7 ) { searchButtonPanel.add( buttons[i] ); }
      else {  helpButtonPanel.add( buttons[i] ); }
    }

    buttonPanel.add( fileButtonPanel  );
    buttonPanel.add( searchButtonPanel  );
    buttonPanel.add( helpButtonPanel  );
  }

  /**
   * Values put here are global UIManager defaults, so they affect every Swing component created
   * afterwards in this JVM until resetUI removes them.
   */
  private void initUI() {

    // Registers the green colour scheme with the UIManager.

    ColorUIResource grn     = new ColorUIResource( newGreen );
    ColorUIResource ltGrn   = new ColorUIResource( newLtGreen );
    ColorUIResource darkGrn = new ColorUIResource( newDarkGreen );

    UIManager.put( "ScrollBar.thumbLightShadow", ltGrn );
    UIManager.put( "ScrollBar.thumb", grn );
    UIManager.put( "ScrollBar.thumbDarkShadow", darkGrn );
    UIManager.put( "ScrollBar.thumbShadow", darkGrn );
    UIManager.put( "ScrollBar.thumbHighlight", ltGrn );

		UIManager.put("Menu.foreground",  new ColorUIResource(darkBlue) ) ;
		UIManager.put("Menu.selectionBackground",  grn) ;
		UIManager.put("Menu.selectionForeground", new ColorUIResource(Color.white)) ;

		UIManager.put("MenuItem.foreground" , new ColorUIResource(darkBlue )) ;
		UIManager.put("MenuItem.selectionBackground",  grn) ;
		UIManager.put("MenuItem.selectionForeground",  new ColorUIResource(Color.white)) ;

		UIManager.put("TabbedPane.selected",  newGreen) ;


    UIManager.put("ProgressBar.selectionForegroun", new ColorUIResource(Color.white)) ;

    UIManager.put("ProgressBar.selectionBackground",  grn ) ;


    UIManager.put("ComboBox.listBackground",  ltGrn ) ;
    UIManager.put("ComboBox.selectionForeground",  (Color.white)) ;
    UIManager.put("ComboBox.selectionBackground",  grn ) ;
    UIManager.put("ComboBox.background",  ltGrn ) ;

    UIManager.put("TextField.selectionForeground",  (Color.white)) ;
    UIManager.put("TextField.selectionBackground",  grn ) ;

		UIManager.put("Dialog.background",  ltGrn ) ;

		UIManager.put("ToolTip.background", grn ) ;
		UIManager.put("ToolTip.foreground", (Color.white)) ;
    }

   /**
    * Putting null into the UIManager defaults removes that key, so the look and feel's own values
    * apply again; MenuItem.foreground is the exception and is set to black.
    */
   private void resetUI() {

    // Clears the colours registered by initUI.

    UIManager.put( "ScrollBar.thumbLightShadow", null );
    UIManager.put( "ScrollBar.thumb", null );
    UIManager.put( "ScrollBar.thumbDarkShadow", null );
    UIManager.put( "ScrollBar.thumbShadow", null );
    UIManager.put( "ScrollBar.thumbHighlight", null );
    UIManager.put( "ScrollBar.shadow", null );
    UIManager.put( "ScrollBar.foreground", null );

		UIManager.put("Menu.foreground",  null ) ;
		UIManager.put("Menu.selectionBackground",  null) ;
		UIManager.put("Menu.selectionForeground", null) ;

		UIManager.put("MenuItem.foreground" ,  Color.black) ;
		UIManager.put("MenuItem.selectionBackground",  null) ;
		UIManager.put("MenuItem.selectionForeground",  null) ;

		UIManager.put("TabbedPane.selected",  null) ;

    UIManager.put("ProgressBar.selectionForegroun", null) ;
    UIManager.put("ProgressBar.selectionBackground",  null ) ;

    UIManager.put("ComboBox.listBackground", null) ;
    UIManager.put("ComboBox.selectionForeground",  null) ;
    UIManager.put("ComboBox.selectionBackground",  null ) ;
    UIManager.put("ComboBox.background",  null ) ;

    UIManager.put("TextField.selectionForeground",  null) ;
    UIManager.put("TextField.selectionBackground",  null ) ;

		UIManager.put("Dialog.background",   null ) ;

		UIManager.put("ToolTip.background", null ) ;
		UIManager.put("ToolTip.foreground", null) ;

  }

  /**
   * Builds the menu bar. File items get accelerators 0-5 with separators after Setup and Print,
   * Search items get 6-7, and the first Help item gets index 8 (F1). Distribute has no accelerator
   * and its menu is hidden.
   */
  private void initMenu() {

    JMenuBar mb = new JMenuBar();
    mb.setBackground( newLtGreen );

    for ( int i = 0; i < MENU_COUNT; i++ ) {

      menus[i] = new JMenu( menuText[i] );
      menus[i].addActionListener( this );
      menus[i].addMouseListener( auxMouseListener );
      menus[i].setBackground( newLtGreen );
      menus[i].setMnemonic( menuMnemonics[i] );
      mb.add( menus[i] );
    }

    // Index 2 is the Distribute menu; hiding it leaves distribute() with no visible menu entry.
    menus[2].setVisible(false);

    for ( int i = 0; i < FILE_MENU_COUNT; i++ ) {

      fileMenuItems[i] = new JMenuItem( fileMenuItemText[i] );
      fileMenuItems[i].addMouseListener( auxMouseListener );
      fileMenuItems[i].addActionListener( this );
      fileMenuItems[i].setBackground( newLtGreen );
      menus[0].add( fileMenuItems[i] );
      fileMenuItems[i].setAccelerator( menuItemAccelerators[i] );

      if ( i == 3 || i == 4 ) { menus[0].addSeparator(); }
    }

    // Sets the mnemonic of Delete to the character at index 2 of its text, 'l'.
    fileMenuItems[2].setMnemonic( fileMenuItems[2].getText().charAt(2) );

    int lastIndex = 0;
    for ( int i = 0; i < SEARCH_MENU_COUNT; i++ ) {

      searchMenuItems[i] = new JMenuItem( searchMenuItemText[i] );
      searchMenuItems[i].addMouseListener( auxMouseListener );
      searchMenuItems[i].addActionListener( this );
      searchMenuItems[i].setBackground( newLtGreen );
      menus[1].add( searchMenuItems[i] );
      searchMenuItems[i].setAccelerator( menuItemAccelerators[i+6] );
      searchMenuItems[i].setMnemonic( searchMenuItems[i].getText().charAt(0) );
      // After the loop lastIndex is 7, the last accelerator used by Search; the Help item below
      // takes the next one.
      lastIndex = i+6;
    }

    for ( int i = 0; i < DIST_MENU_COUNT; i++ ) {

      distMenuItems[i] = new JMenuItem( distMenuItemText[i] );
      distMenuItems[i].addMouseListener( auxMouseListener );
      distMenuItems[i].addActionListener( this );
      distMenuItems[i].setBackground( newLtGreen );
      menus[2].add( distMenuItems[i] );
    }


    for ( int i = 0; i < HELP_MENU_COUNT; i++ ) {

      helpMenuItems[i] = new JMenuItem( helpMenuItemText[i] );
      helpMenuItems[i].addMouseListener( auxMouseListener );
      helpMenuItems[i].addActionListener( this );
      helpMenuItems[i].setBackground( newLtGreen );
      menus[3].add( helpMenuItems[i] );

      if ( i == 0 ) {

        helpMenuItems[i].setAccelerator( menuItemAccelerators[i+lastIndex + 1] );
        helpMenuItems[i].setMnemonic( searchMenuItems[i].getText().charAt(0) );
      }
    }

    setJMenuBar( mb );
  }


  /**
   * The panels created at field initialization move into white wrappers, since adding a Swing
   * component to a new parent removes it from its old one. The divider at 386 sits close to
   * EntryPanel's preferred width of 388.
   */
  private void initSplitPane() {

    JPanel temp = new JPanel();
    temp.setBackground( Color.white );
    temp.add( entryPanel );

    JPanel temp2 = new JPanel();
    temp2.setBackground( Color.white );
    temp2.add( listPanel );


    splitPane = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, temp, temp2 );
    splitPane.setBorder( BUTTON_BORDER2 );
    splitPane.setDividerSize(6);
    splitPane.setDividerLocation( 386 );
    splitPane.setBackground( newLtGreen );
  }


  /**
   * The status bar uses absolute positions. With the 800 x 570 frame, WIDTH is 799 and HEIGHT is
   * 570 / 17 = 33: status1 spans x 1 to 649 (799 - 150 = 649 wide), and status2 starts at 799 -
   * 149 = 650 and is 140 wide, both 21 high.
   */
  private void initStatus() {

    status  = new JPanel( null );
    status1 = new JPanel( new GridLayout() );
    status2 = new JPanel( new GridLayout() );

    status.setBackground( newLtGreen );

    status1.setOpaque( false );
    status2.setOpaque( false );

    int WIDTH = ( getWidth() - 1);
    int HEIGHT = getHeight() / 17;

    status.setPreferredSize( new Dimension( WIDTH, HEIGHT - 10 ) );
    status.setBorder( BUTTON_BORDER2);

    status1.setBorder( BUTTON_BORDER2);

    status2.setBorder( BUTTON_BORDER2);

    status1.setBounds( 1, 1, WIDTH-150, HEIGHT-12 );
    status2.setBounds( WIDTH-149, 1, 140, HEIGHT-12 );

    statusLabel1 = new JLabel();
    statusLabel1.setHorizontalTextPosition( JLabel.LEFT );
    statusLabel1.setHorizontalAlignment( JLabel.LEFT );

    status.add( status1 );
    status.add( status2 );

    status1.add( statusLabel1 );
  }

  /**
   * Dispatches by comparing the event source with each button and menu item array. Buttons go to
   * button_actionPerformed and return at once; menu items reach the actions directly, so Save and
   * Delete from the File menu skip the list refresh the buttons do. The finally block refreshes
   * enablement on every path, including the early return.
   */
  public void actionPerformed( ActionEvent e ) {

    Object o = e.getSource();

    try {

      for ( int i = 0; i < BUTTON_COUNT; i++ ) {

        if (o == buttons[i] ) {

          button_actionPerformed ( i, e );
          return;
        }

      }

      for ( int i = 0; i < FILE_MENU_COUNT; i++ ) {

        if ( fileMenuItems[i] == o ) {

          switch( i ) {

            case 0: newAction( false );
                    break;
            case 1: saveAction();
                    break;
            case 2: deleteAction();
                    break;
            case 3: setupAction();
                    break;
            case 4: printAction();
                    break;
            case 5: quitAction();
                    break;
                    default:
          } //end switch( i )

        } // end if ( fileMenuItems[i] == o )
      } // end for ( int i = 0; i < FILE_MENU_COUNT; i++ )


      for ( int i = 0; i < SEARCH_MENU_COUNT; i++ ) {

        if ( searchMenuItems[i] == o ) {

          switch( i ) {

            case 0: prevAction();
                    break;
            case 1: nextAction();
                    break;
                    default:
          } //end switch( i )

        }
      }


      for ( int i = 0; i < DIST_MENU_COUNT; i++ ) {

        if ( distMenuItems[i] == o ) {

          switch( i ) {

            case 0: distribute();
                    break;

                    default:
          } //end switch( i )

        }
      }


      for ( int i = 0; i < HELP_MENU_COUNT; i++ ) {

        if ( helpMenuItems[i] == o ) {

          switch( i ) {

            case 0: helpAction();
                    break;
            case 1: aboutAction();
                    break;

                    default:
          } //end switch( i )

        }
      }
      return;
    } finally {
      checkComponentStatus();
    }
  }


  /**
   * Button index to action. Copy and Save refresh the list afterwards, and copyAction's dialog is
   * modal, so the refresh runs only after it closes. After a delete the list is reloaded and its
   * first row is shown; if no rows remain, a blank record is prepared and Save is disabled.
   */
  private void button_actionPerformed ( int index, ActionEvent e ) {

    switch( index ) {



      case 0: newAction( false );
              break;
      case 1: copyAction( false );
              readRecords();
              break;
      case 2: saveAction();
              readRecords();
              break;
      case 3: if ( !deleteAction() ) { break; }
              readRecords();

              if ( listPanel.table.getRowCount() > 0 ) {
                // Row 0 of the sorter at column 10, RECNUM_COLUMN, is the first record in the
                // current sort order.
                String temp = listPanel.sorter.getValueAt(0,10).toString();
                readOne( temp );
              }
              else {

                newAction( false );
                buttonStatus[2] = false;
              }

              break;
      case 4: setupAction();
              break;
      case 5: printAction();
              break;
      case 6: prevAction();
              break;
      case 7: nextAction();
              break;
      case 8: helpAction();
              break;
              default:
    } //end switch ( index )

    checkComponentStatus();
  }


  /**
   * With unsaved edits the user must confirm before the form is cleared; declining leaves the
   * record and the modified flag untouched. Afterwards trueItemEvent is set so later combo changes
   * count as edits.
   */
  private void newAction( boolean showWarnings ) {

    System.out.println( "newAction()" );

    if ( modified ) {

      String msg = "Record has been modified, do you wish continue without saving changes?";

      int n = scUtility.confirmYN( this, msg );
      backFromDialog = true;
      buttons[0].setBorder(null);

      if ( n != JOptionPane.YES_OPTION ) { return; }
    }

    newRecord( showWarnings );
    modified = false;
    buttonStatus[2] = false;

    trueItemEvent = true;
  }

  /**
   * Shows a modal dialog asking for a new date range. OK inserts a copy of everything else on the
   * form with those dates, then loads the row with the highest recnum, taken as the one just
   * inserted. The dialog closes whether or not the insert succeeds.
   */
  private void copyAction( boolean showWarnings ) {

    System.out.println( "copyAction()" );

    final JDialog dlg = new JDialog( this, "Choose dates", true );
    JLabel lab = new JLabel( "Choose dates to copy this record to." );

    JLabel lab1 = new JLabel( "Start:" );
    JLabel lab2 = new JLabel( "End:" );
    final JTextField text1 = new JTextField();
    final JTextField text2 = new JTextField();

    Container c = dlg.getContentPane();
    c.setLayout( new BorderLayout() );

    c.add( lab, BorderLayout.NORTH );

    JPanel panel1 = new JPanel( new GridLayout( 2, 2 ) );
    panel1.add( lab1 );
    panel1.add( text1 );
    panel1.add( lab2 );
    panel1.add( text2 );

    // Clicking a date field opens scUtility.showDate with the MM/dd/yyyy pattern, which is the
    // format insertNew hands to to_date.
    text1.addMouseListener( new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {

        scUtility.showDate(scBellSchedule.this,text1, "MM/dd/yyyy" );

      }
    } );

    text2.addMouseListener( new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        scUtility.showDate(scBellSchedule.this,text2, "MM/dd/yyyy" );
      }
    } );

    c.add( panel1, BorderLayout.CENTER );
    JPanel panel2 = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
    JButton ok = new JButton( "OK");
    JButton cancel = new JButton( "CANCEL");

    panel2.add( ok );
    panel2.add( cancel );

    c.add( panel2, BorderLayout.SOUTH );

    ok.addActionListener(
        new ActionListener() {
          public void actionPerformed( ActionEvent e ) {

            if ( insertNew( text1.getText(), text2.getText() ) ) {
              loadNext( getMaxRecnum() );
            }
            System.out.println( "Copying..." );
            dlg.dispose();
          }
        }
    );

    cancel.addActionListener(
        new ActionListener() {
          public void actionPerformed( ActionEvent e ) {

            System.out.println( "Copy cancelled" );
            dlg.dispose();
          }
        }
    );

    dlg.setSize( 300, 160 );
    dlg.setLocation( 250, 220 );
    dlg.setVisible( true );

  }

  /**
   * An empty record number means the form holds an unsaved record, so it is inserted and the new
   * highest recnum is used to reload it; otherwise the existing row is updated. On success the row
   * is read back, so the form shows stored values such as the lunch in :mm form.
   */
  private void saveAction() {

    System.out.println( "saveAction()" );

    boolean b;
    String recnum = entryPanel.recText.getText();
    if ( recnum == null || entryPanel.recText.getText().trim().length() == 0 ) {

      b = insertNew();
      modified = !b;
      buttonStatus[2] = b;
      recnum = getMaxRecnum();
    }

    else {

      b = update( entryPanel.recText.getText().trim() );
      if ( b ) {
        buttonStatus[2] = false;
        modified = false;
      }
    }

    if ( b ) { loadNext( recnum ); }
  }


  /**
   * Moves one row down in the list's current sort order; at the last row loadNext stays where it
   * is and re-reads that record.
   */
  private void nextAction() {

    System.out.println( "nextAction()" );

    loadNext( 1 );
  }

  /**
   * Prints the form as it stands, including unsaved edits. The header line holds the school and
   * site, a version label, and the date and grade ranges. All eight period lines print regardless
   * of the selected number of periods. The wait cursor stays on until printing returns.
   */
  private void printAction() {

    System.out.println( "print Action()" );
    backFromDialog = true;

    setCursor( waitCursor );
    PrintModule pm = new PrintModule( 1 );

    String temp1 = schoolName + " Site# " + district + " " + school;

    Font f1 = new Font( "Ariel", Font.PLAIN, 18 );

    String schoolLabel = "";
    String versionLabel = "";
    String setupFactors = "";

    String dateRange = entryPanel.scheduleDatesTexts[0].getText() + " - " + entryPanel.scheduleDatesTexts[1].getText();
    String gdRange = "";

    // getSelectedItem returns null when a grade combo has no selection; the NullPointerException
    // is caught and a fixed message is printed instead of the grade range.
    try {

      gdRange = "GD:" + entryPanel.gradeRange[0].getSelectedItem().toString();
      gdRange += " - GD:" + entryPanel.gradeRange[1].getSelectedItem().toString();
    } catch ( NullPointerException e ) {

      gdRange = "Valid grades not in record.";
    }


    schoolLabel  = temp1;

    setupFactors = "Setup Factors: " + dateRange + ' ' + gdRange;

    versionLabel = "scBellSchedule" + " " + VERSION;


    pm.setHeaderText( "Bell Schedule Maintenance" );
    pm.setStandard( schoolLabel,
                    versionLabel,
                    setupFactors );

    pm.setCurrentFont( f1 );

    pm.drawString( "", 0 );

    pm.drawString( "Date From:" + entryPanel.scheduleDatesTexts[0].getText() , pm.getLeftMargin() );

    pm.drawString( "Date To:" + entryPanel.scheduleDatesTexts[1].getText(), pm.getLeftMargin() );

    pm.drawString( "", 0 );
    pm.drawString( "Start of day:" + entryPanel.startOfDayText.getText(), pm.getLeftMargin() );

    pm.drawString( "End of day:" + entryPanel.endOfDayText.getText(), pm.getLeftMargin() );

    pm.drawString( "", pm.getLeftMargin() );

    String inc = entryPanel.includeDaysCheckBoxes[0].isSelected() ? "Y" : "N";
    pm.drawString( "Monday: " + inc, pm.getLeftMargin() );

    inc = entryPanel.includeDaysCheckBoxes[1].isSelected() ? "Y" : "N";
    pm.drawString( "Tuesday: " + inc, pm.getLeftMargin() );

    inc = entryPanel.includeDaysCheckBoxes[2].isSelected() ? "Y" : "N";
    pm.drawString( "Wednesday: " + inc, pm.getLeftMargin() );

    inc = entryPanel.includeDaysCheckBoxes[3].isSelected() ? "Y" : "N";
    pm.drawString( "Thursday: " + inc, pm.getLeftMargin() );

    inc = entryPanel.includeDaysCheckBoxes[4].isSelected() ? "Y" : "N";
    pm.drawString( "Friday: " + inc, pm.getLeftMargin() );

    inc = entryPanel.includeDaysCheckBoxes[5].isSelected() ? "Y" : "N";
    pm.drawString( "Saturday: " + inc, pm.getLeftMargin() );


    pm.drawString( "", pm.getLeftMargin() );


    pm.drawString( "Lunch minutes: " + entryPanel.lunchText.getText(), pm.getLeftMargin() );

    String num = "";
    // A null period count selection prints an empty value rather than failing.
    try {
      num = entryPanel.numberPeriodsCombo.getSelectedItem().toString();
    } catch ( NullPointerException e ) {

      num = "";
    }
    pm.drawString( "Number of Periods: " + num, pm.getLeftMargin() );
    pm.drawString( "", pm.getLeftMargin() + 40 );

    for ( int i = 0; i < 8; i++ ) {

      pm.drawString( "Period " + (i+1) + ": " + entryPanel.textFields[i][0].getText()
                                               + " - "
                                               + entryPanel.textFields[i][1].getText(),
                                                 pm.getLeftMargin() );
    }




    pm.print();
    setCursor( Cursor.DEFAULT_CURSOR );
  }

  /**
   * The record number must be non-empty and the user must confirm. The finally block restores
   * trueItemEvent on every path, including the early returns. Returns whether a record was deleted.
   */
  private boolean deleteAction() {

     try {
      trueItemEvent = false;
    System.out.println( "delete Action()" );

    if ( entryPanel.recText.getText() == null ||
         entryPanel.recText.getText().length() == 0 ) { return false; }

    String msg = "Do you wish to delete this bell schedule record?";
    int n = scUtility.warningConfirm( this,msg );
    backFromDialog = true;

    if ( n != JOptionPane.YES_OPTION ) { return false; }

    String recnum = entryPanel.recText.getText();

    return deleteOne( recnum );
     } finally {
       trueItemEvent = true;
     }
  }

  /**
   * Shows the setup box and reads its district, school, year and names as soon as setVisible
   * returns, then stores them as preferences and reloads the list. Any exception while loading the
   * first record, such as an empty list, falls back to newAction(true), which fills defaults and
   * shows status warnings.
   */
  private void setupAction() {

    System.out.println( "setupAction()" );
    backFromDialog = true;


    ssb.setVisible( true );

    district = ssb.district;

    districtName = ssb.districtName;

    schoolName = ssb.schoolName;

    school = ssb.school;

    year = ssb.year;

    TITLE = PROGRAM_NAME + "  DST: " + district + "  SCH: " + school + "   " + getVersion();

    setTitle( TITLE );

    saveSetupOptions();
    readRecords();
    boolean b = false;
    try {

      // loadFirst reads row 0 of the list, which readRecords has just rebuilt for the new
      // district, school and year.
      b = loadFirst();
      trueItemEvent = true;
    }
    catch ( Exception e ) {

      newAction( true );
      return;
    }
    if ( b ) {

      buttonStatus[3] = true;
      checkComponentStatus();
    }

    initializationComplete = true;
    modified = false;
    buttonStatus[2] = false;

  }


  /**
   * Moves one row up in the list's current sort order; at row 0 it stays on the first record and
   * re-reads it.
   */
  private void prevAction() {

    System.out.println( "prevAction()" );
    loadNext(-1);
  }

  private void searchAction() {

    System.out.println( "searchAction()" );
  }

  private void helpAction() {

    System.out.println( "Help button" );
    miscHelpBox helpBox = new miscHelpBox( this,
                                           "Bell Schedule Maintenance",
                                           "[helpbellsched]",
                                           "helpblsched.txt",
                                           true );

    helpBox.setVisible( true );
  }

  private void aboutAction() {

    System.out.println( "About button" );

    AboutDialogBox aboutBox
        = new AboutDialogBox( this, "JPams", "Bell Schedule Maintenance", "scBellSchedule.java " + VERSION );

    aboutBox.setLocation( 100, 100 );
    aboutBox.setVisible( true );

  }


  /**
   * Unsaved edits need confirmation; declining keeps the window open.
   */
  private void quitAction() {


     if ( modified ) {

      String msg = "Record modified, leave without saving?";
      int n = scUtility.warningConfirm( this,msg );
      backFromDialog = true;
      if ( n == JOptionPane.YES_OPTION ) { dispose(); }
    }

    else { dispose(); }
  }


  //MouseListeners***********************************************************************************************
  public void mouseClicked( MouseEvent e ) {
  }

  public void mousePressed( MouseEvent e ) {
  }

  public void mouseReleased( MouseEvent e ) {

    System.out.println( "Main Mouse Released" );

    checkComponentStatus();

    e.getSource();

    checkComponentStatus();
  }

  public void mouseEntered( MouseEvent e ) {
  }

  public void mouseExited( MouseEvent e ) {
  }//main mouse Listeners************************************************************************

  /**
   * Prepares an unsaved record. Dates are cleared and the day times come from the calendar row.
   * The empty record number makes the next save insert rather than update. Monday to Friday are
   * checked and Saturday, the last box, is not. Lunch starts at :00, and the period count and
   * times come from the calendar and setDefaultTimes.
   */
  private void newRecord( boolean showWarnings ) {

    for ( int i = 0; i < entryPanel.scheduleDatesTexts.length; i++ ) {

      entryPanel.scheduleDatesTexts[i].setText("");
    }

    //read calendar file
    String[] temp = readStartEndtimesFromCal();

    entryPanel.startOfDayText.setText( temp[0] );

    entryPanel.endOfDayText.setText( temp[1] );

    entryPanel.recText.setText("");

    for ( int i = 0; i < entryPanel.includeDaysCheckBoxes.length; i ++ ) {

      if ( i != entryPanel.includeDaysCheckBoxes.length-1 ) { entryPanel.includeDaysCheckBoxes[i].setSelected( true ); }
      else { entryPanel.includeDaysCheckBoxes[i].setSelected( false ); }
    }


    entryPanel.lunchText.setText(":00");

    int pds = scUtility.getNumPeriodsfromCalendar( master, district, school, year );
    // The combo holds Integer items 1 to 8 and is not editable, so a count outside that range
    // leaves the previous selection in place.
    entryPanel.numberPeriodsCombo.setSelectedItem(new Integer(pds));

    setDefaultTimes( showWarnings );
  }


  /**
   * Recomputes derived enablement: Delete (3) and Print (5) need a loaded record number, and Save
   * (2) follows the modified flag. It then applies the status arrays to the buttons and menus and
   * adds the " - modified" suffix to the title while there are unsaved edits.
   */
  private void checkComponentStatus() {

    if ( entryPanel.recText.getText() != null && entryPanel.recText.getText().length() != 0 ) {

      buttonStatus[3] = true;
      buttonStatus[5] = true;
    }

    else {

      buttonStatus[3] = false;
      buttonStatus[5] = false;
    }


    if ( !modified ) { buttonStatus[2] = false; }
    else { buttonStatus[2] = true; }

    for ( int i = 0; i < BUTTON_COUNT; i++ ) { buttons[i].setEnabled( buttonStatus[i] ); }

    for ( int i = 0; i < MENU_COUNT; i++ ) { menus[i].setEnabled( menuStatus[i] ); }

    for ( int i = 0; i < FILE_MENU_COUNT; i++ ) { fileMenuItems[i].setEnabled( menuItemStatus[i] ); }

    int lastIndex = 0;

    for ( int i = 0; i < SEARCH_MENU_COUNT; i++ ) {

      searchMenuItems[i].setEnabled( menuItemStatus[i+6] );
      lastIndex = i+6;
    }

    for ( int i = 0; i < DIST_MENU_COUNT; i++ ) { distMenuItems[i].setEnabled( menuItemStatus[i+lastIndex + 1] ); }


    for ( int i = 0; i < HELP_MENU_COUNT; i++ ) { fileMenuItems[i].setEnabled( menuItemStatus[i+lastIndex + 1] ); }

    if ( modified ) { setTitle( TITLE + " - modified" ); }
    else { setTitle( TITLE ); }
  }


  private ResultSet query( String sql ) {

    ResultSet rs = null;
    try {

      rs = dlink.executeQuery( sql, false );
    } catch ( SQLException e ) {

      e.printStackTrace();
      scUtility.error( this, e.toString() );
      System.out.println( e.toString() + ":" + sql );
      return null;
    }
    return rs;
  }

  /**
   *
   * Reads the day start and end times from the calendar table. If
   * the read fails, both times are 00:00.
   *
   */
  private String[] readStartEndtimesFromCal() {

    String[] temp = new String[2];
    try {

      try {

        String sql = "select cldaybeginstime, cldayendstime from calendar where "
                   + " cldistrict = ? and "
                   + " clschool = ? and "
                   + " clyear = ? and "
                   + " cltype = '10'";
        PreparedStatement ps = dlink.prepareStatement( sql, false );
        ps.setString( 1, district );
        ps.setString( 2, school );
        ps.setString( 3, year );
        ResultSet rs = ps.executeQuery();
        rs.beforeFirst();

        if ( rs.next() ) {

          temp[0] = rs.getString(1).trim();
          temp[1] = rs.getString(2).trim();
        }
      } catch( SQLException e ) {

        scUtility.error( this, e.toString() );
        temp[0] = "00:00";
        temp[1] = "00:00";
      } catch ( NullPointerException ee ) {

         temp[0] = "00:00";
         temp[1] = "00:00";

      }
    } finally {

      return temp;
    }
  }

  /**
   * Reads recnum from row 0 of the table in view order. The exception an empty table raises is
   * left to the caller; setupAction catches it.
   */
  private boolean loadFirst() {

    String recnum = listPanel.table.getValueAt( 0, RECNUM_COLUMN ).toString();

System.out.println( "loadfirst: " + recnum );

    return readOne( recnum );
  }

  /**
   * Finds the current record's row by matching recText against column 10 in sorted order, then
   * moves by relativePos only when the target stays within the table. Example: with 5 rows and the
   * record at row 4, a move of +1 gives 5, which is not below 5, so row 4 is re-read.
   * trueItemEvent is off while the combos are set and is restored by the finally block.
   */
  private boolean loadNext( int relativePos ) {

     try {
      trueItemEvent = false;

      String recnum = entryPanel.recText.getText();

      int size = listPanel.table.getRowCount();

      for ( int i = 0; i < size; i++ ) {

        String temp = listPanel.sorter.getValueAt( i, RECNUM_COLUMN ).toString();

        System.out.println( temp + "--" + recnum );

        if ( temp.equals( recnum ) ) {

          counter = i;
          break;
        }
      }


      if ( ( counter + relativePos ) < listPanel.table.getRowCount() &&
           ( counter + relativePos ) >= 0 ) { counter += relativePos; }

      recnum = listPanel.table.getValueAt( counter, RECNUM_COLUMN ).toString();

      return readOne( recnum );
     } finally {
      trueItemEvent = true;
     }
  }

  /**
   * Reads by record number directly without touching counter; used after saves, copies and list
   * double-clicks.
   */
  private boolean loadNext( String recnum ) {

    return readOne( recnum );
  }


  /**
   * Loads every bell row for the current district, school and year, ordered by the date range.
   * Boolean weekday flags become 'Y' or an empty string for display. A new model replaces the
   * sorter's model on each call, and the notification makes the table redraw.
   */
  private void readRecords() {

    String sql = "select bedatefrom, "
                  + "bedatethru, "
                  + "begdfrom, "
                  + "begdthru, "
                  + "case when beincludemon = true then 'Y' else '' end as beincludemon, "
                  + "case when beincludetue = true then 'Y' else '' end as beincludetue, "
                  + "case when beincludewed = true then 'Y' else '' end as beincludewed, "
                  + "case when beincludethu = true then 'Y' else '' end as beincludethu, "
                  + "case when beincludefri = true then 'Y' else '' end as beincludefri, "
                  + "case when beincludesat = true then 'Y' else '' end as beincludesat, "
                  + "recnum from bell "
                  +	"where bedistrict = ? "
                  + " and beschool = ? and beyear = ? "
                  + " order by bedatefrom, bedatethru ";




    try {

      System.out.println( "sql = " + sql );
      PreparedStatement ps = dlink.prepareStatement( sql, false );
      ps.setString( 1, district );
      ps.setString( 2, school );
      ps.setString( 3, year );
      ResultSet rs = ps.executeQuery();

      mod = new ResultSetTableModel( rs, head );

      listPanel.sorter.setModel( mod );
      listPanel.sorter.fireTableDataChanged();
    } catch ( SQLException e ) {

      e.printStackTrace();
      scUtility.error( e );
    }
  }


  /**
   * Adds the grade range columns to older tables. Each column is probed with a one-row select, and
   * a column is added only when the exception text contains "'<column>' not found"; other errors
   * are ignored. This runs before initPS because the insert and update statements name both
   * columns.
   */
  private void addColumns() {

  try {

    dlink.executeQuery( "select begdfrom from bell limit 1", false );
  } catch ( Exception checkelem ) {

    if ( checkelem.toString().indexOf( "'begdfrom' not found", 0 ) > -1 ) {

      try {
        dlink.executeUpdate( "alter table bell add column begdfrom char(2)", false );
      } catch ( Exception creategdf ) { creategdf.printStackTrace(); }
    }
  }

  try {

    dlink.executeQuery( "select begdthru from bell limit 1", false );
  } catch ( Exception checkelem ) {

    if ( checkelem.toString().indexOf( "'begdthru' not found", 0 ) > -1 ) {

      try {
        dlink.executeUpdate( "alter table bell add column begdthru char(2)", false );
      } catch ( Exception creategdf ) { creategdf.printStackTrace(); }
    }
  }

}


  /**
   * Creates the bell table and its record number sequence if the table does not exist.
   *
   */
  private void createBell() {

    try {

      ResultSet tRS = dlink.executeQuery("select recnum from bell limit 1", false);
      if ( tRS != null || tRS.first() ) { return; }
    } catch (Exception testbell) {
      testbell.printStackTrace();

      if ( testbell.toString().indexOf( "does not exist" ) > -1 ) {

        String sql =
        " create table bell("
        +" recnum integer DEFAULT nextval('bell_recnum_seq'::text) NOT NULL,"
        +" bedatefrom date,"
        +" bedatethru date,"
        +" beincludemon boolean,"
        +" beincludetue boolean,"
        +" beincludewed boolean,"
        +" beincludethu boolean,"
        +" beincludefri boolean,"
        +" beincludesat boolean,"
        +" bestarttime time,"
        +" beendtime time,"
        +" belunchminutes int,"
        +" beperiods int,"
        +" bepd1start time,"
        +" bepd1end time,"
        +" bepd2start time,"
        +" bepd2end time,"
        +" bepd3start time,"
        +" bepd3end time,"
        +" bepd4start time,"
        +" bepd4end time,"
        +" bepd5start time,"
        +" bepd5end time,"
        +" bepd6start time,"
        +" bepd6end time,"
        +" bepd7start time,"
        +" bepd7end time,"
        +" bepd8start time,"
        +" bepd8end time,"
        +" bedistrict char(6),"
        +" beschool char(6),"
        +" beyear char(4),"
        +" begdfrom char(2),"
        +" begdthru char(2)"
        +" );"
        +"create sequence bell_recnum_seq start 1";

        try {

        dlink.executeUpdate( sql,false );
        } catch ( SQLException e ) { e.printStackTrace(); scUtility.out( e.toString() + ": " + sql ); }
      }
    }
  }


   /**
    * Prepares the five reusable statements. Insert and update take the same 33 parameters in the
    * same order: 1-2 dates (parsed by to_date as MM/DD/YYYY), 3-8 Monday to Saturday, 9-10 day
    * start and end, 11 lunch minutes, 12 periods, 13-28 period start/end pairs, 29-31 district,
    * school, year, 32-33 grades. Update adds recnum as parameter 34.
    */
   private void initPS() {

    String sql = "select max( recnum ) as max_recnum from bell";

    try {

      maxRecPS = dlink.prepareStatement( sql, false );
    } catch ( SQLException e ) {

      e.printStackTrace();
      System.out.println( e.toString() + ": " + sql );
    }

    sql = "insert into bell ( bedatefrom, "
          	       + "bedatethru, "
                     + "beincludemon, "
                     + "beincludetue, "
                     + "beincludewed, "
                     + "beincludethu, "
                     + "beincludefri, "
                     + "beincludesat, "
                     + "bestarttime, "
                     + "beendtime, "
                     + "belunchminutes, "
                     + "beperiods, "
                     + "bepd1start , "
                     + "bepd1end , "
                     + "bepd2start , "
                     + "bepd2end , "
                     + "bepd3start , "
                     + "bepd3end , "
                     + "bepd4start , "
                     + "bepd4end , "
                     + "bepd5start , "
                     + "bepd5end , "
                     + "bepd6start , "
                     + "bepd6end , "
                     + "bepd7start , "
                     + "bepd7end , "
                     + "bepd8start , "
                     + "bepd8end, "
                     + " bedistrict, "
                     + "beschool, "
                     + "beyear, "
                     + "begdfrom, "
                     + "begdthru "
                     + " ) values ( to_date(?,'MM/DD/YYYY'), " +
                     "to_date(?,'MM/DD/YYYY'),?, ?, ?, ?, ?, ?, ?, ?, ?, ?,  ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,  ?, ? ) ";

    try {

      createNewPS = dlink.prepareStatement( sql, false );
    } catch ( SQLException e ) {

      e.printStackTrace();
      System.out.println( e.toString() + ": " + sql );
    }

    sql = "update bell set "
              + "bedatefrom = to_date(?,'MM/DD/YYYY'), "
			  + " bedatethru = to_date(?,'MM/DD/YYYY'), "
			  + " beincludemon =?, "
			  + " beincludetue =?, "
			  + " beincludewed =?, "
			  + " beincludethu =?, "
			  + " beincludefri =?, "
			  + " beincludesat =?, "
			  + " bestarttime =?, "
			  + " beendtime =?, "
			  + " belunchminutes =?, "
			  + " beperiods =?, "
              + " bepd1start  =?, "
              + " bepd1end  =?, "
              + " bepd2start  =?, "
              + " bepd2end  =?, "
              + " bepd3start  =?, "
              + " bepd3end  =?, "
              + " bepd4start  =?, "
              + " bepd4end  =?, "
              + " bepd5start  =?, "
              + " bepd5end  =?, "
              + " bepd6start  =?, "
              + " bepd6end  =?, "
              + " bepd7start  =?, "
              + " bepd7end  =?, "
              + " bepd8start  =?, "
              + " bepd8end =?,  "
              + " bedistrict =?, "
              + " beschool =?, "
			  + " beyear = ?, "
			  + "begdfrom = ?, "
			  + "begdthru = ? "
			  + " where recnum = ? ";

    try {

      updatePS = dlink.prepareStatement( sql, false );
    } catch ( SQLException e ) {

      e.printStackTrace();
      System.out.println( e.toString() + ": " + sql );
    }

    sql = "select * from bell where recnum = ? ";

    try {

      readPS = dlink.prepareStatement( sql, false );
    } catch ( SQLException e ) {

      System.out.println( e.toString() + ": " + sql );
    }

    sql = "delete from bell where recnum = ? ";

    try {

      deletePS = dlink.prepareStatement( sql, false );
    } catch ( SQLException e ) {

      System.out.println( e.toString() + ": " + sql );
    }

  }


  /**
   * Returns the highest recnum in the whole bell table, not just the current district, school and
   * year; a table with no rows gives a null max, returned as "". On SQLException the error is
   * shown and "" is returned.
   */
  private String getMaxRecnum() {

    String recnum = "";

    try {

      try {
        ResultSet rs = maxRecPS.executeQuery();
        rs.beforeFirst();

        if ( rs.next() ) {

          recnum = rs.getString( "max_recnum" );
        }
        recnum = ( recnum == null ) ? "" : recnum.trim();



        rs.close();
        rs = null;
      } catch ( SQLException e ) {

        scUtility.error( this, e.toString() );
        return recnum;
      }
    } finally {

     return recnum;
    }
  }

  /**
   * Deletes by record number and reports success only when a row was removed. The recnum must
   * parse as an int, since only SQLException is caught here. The wait cursor is reset by the
   * finally block on every path.
   */
  private boolean deleteOne( String recnum ) {


    setCursor(waitCursor);
    int n = 0;
    try {

      deletePS.setInt( 1, Integer.parseInt( recnum.trim() ) );

      n = deletePS.executeUpdate();

    } catch ( SQLException e ) {
      scUtility.error( this, e.toString() );

      return false;
    } finally { setCursor( Cursor.DEFAULT_CURSOR ); }

    if ( n > 0 ) {

      scUtility.info( this, "(1) record successfully deleted.");
      backFromDialog = true;
      buttons[1].setBorder(null);

      return true;
    }

    return false;

  }

  /**
   * Fills the form from one row fetched by record number. Time columns lose their seconds, lunch
   * minutes become :mm, and dates become MM/dd/yyyy. A record number that matches no row leaves
   * the form unchanged and still returns true; an SQLException returns false after an error
   * message.
   */
  private boolean readOne( String recnum ) {

    setCursor(waitCursor);
    int n = 0;
    try {

      readPS.setInt( 1, Integer.parseInt( recnum.trim() ) );
      ResultSet rs = readPS.executeQuery();
      rs.beforeFirst();

      SimpleDateFormat sdf = new SimpleDateFormat( "hh:mm" );

      if ( rs.next() ) {

        String[] temp = new String[NUMBER_FIELDS];

        for ( int i = 0; i < NUMBER_FIELDS; i++ ) {


          temp[i] = rs.getString( FIELDS[i].trim() );
          temp[i] = trimOrEmpty( temp[i] );

          if ( i >= START_TIME_INDEX && i <= END_TIME_INDEX ||
               i == 9 || i == 8 )
          {

            // drop the seconds from HH:MM:SS
            try {

            // Drops the last three characters, so "08:45:00" shows as "08:45"; a value shorter
            // than three characters throws, is logged, and becomes "".
            if ( temp[i] != null && !temp[i].equals("") ) { temp[i] = temp[i].substring( 0, temp[i].length() - 3 ); }
            }
            catch ( StringIndexOutOfBoundsException e ) {
              e.printStackTrace();
              System.out.println();
              System.out.println( "i is:  " + i );
              temp[i] = "";
            }
          }
          // lunch minutes are shown as :mm
          if ( i == 10 && temp[i] != null && temp[i].trim().length() != 0 ) {

            // Lunch is stored as a plain number of minutes: 5 becomes ":05" and 45 becomes ":45",
            // the same form lunchText_actionPerformed expects.
            int iT = scUtility.parseInt( temp[i] );
            temp[i] = iT < 10 ? ":0" + temp[i] : ':' + temp[i];
          }
        }

        int i = 0;

        String dfromS = "";

        String dtoS = "";

        try {

          dfromS = temp[0];
          if ( dfromS == null ) { dfromS = ""; }
          dfromS = dfromS.trim();
          if ( !dfromS.equals( "" ) ) { dfromS = formatdate( dfromS ); }
        } catch ( Exception formfdate ) { formfdate.printStackTrace(); }

        if ( dfromS == null ) { dfromS = ""; }
        dfromS = dfromS.trim();

        try {

          dtoS = temp[1];
          if ( dtoS == null ) { dtoS = ""; }
          dtoS = dtoS.trim();
          if ( !dtoS.equals( "" ) ) { dtoS = formatdate( dtoS ); }
        } catch ( Exception formfdate ) { formfdate.printStackTrace(); }

        if ( dtoS == null ) { dtoS = ""; }
        dtoS = dtoS.trim();


        entryPanel.scheduleDatesTexts[i++].setText( dfromS );

        entryPanel.scheduleDatesTexts[i++].setText( dtoS );

        // Indices 31 and 32 are begdfrom and begdthru; the grade combos are editable, so a value
        // outside their item list is still shown.
        entryPanel.gradeRange[0].setSelectedItem( temp[31] );
        entryPanel.gradeRange[1].setSelectedItem( temp[32] );

        // i is 2 here, so the loop covers temp[2] to temp[7] and maps each onto check box i - 2,
        // Monday to Saturday; only the text "t" checks a box.
        int tempI = i;
        for ( ; i < entryPanel.includeDaysCheckBoxes.length + tempI; i++ ) {

          if ( temp[i].equals( "t" ) ) { entryPanel.includeDaysCheckBoxes[i-2].setSelected( true ); }
          else { entryPanel.includeDaysCheckBoxes[i-2].setSelected( false ); }
        }

        entryPanel.startOfDayText.setText( temp[i++] );
        entryPanel.endOfDayText.setText( temp[i++] );
        entryPanel.lunchText.setText( temp[i++] );

        entryPanel.numberPeriodsCombo.setSelectedItem(new Integer(temp[i++]));

        // Reaching this loop, i is 12, and each of the eight rows takes a start and an end,
        // leaving i at 28.
        for ( int j = 0; j < entryPanel.textFields.length; j++ ) {

          entryPanel.textFields[j][0].setText( temp[i++] );
          entryPanel.textFields[j][1].setText( temp[i++] );
        }

        // Adding 5 to 28 skips district, school, year and both grades and lands on index 33,
        // recnum.
        entryPanel.recText.setText( temp[i += 5] );

      }
      rs.close();
      rs = null;
    } catch ( SQLException e ) { scUtility.error(  e + ": " + "1" ); System.out.println( e.toString() + " : 1 " ); setCursor( Cursor.DEFAULT_CURSOR ); return false; }

    setCursor( Cursor.DEFAULT_CURSOR );

    return true;
  }

  /**
   * Validates the form and writes it over the row with this recnum using the same 33 parameter
   * layout as insertNew plus recnum as 34. Each failed check shows a message and returns false
   * before execution; the finally block resets the cursor on every path. A successful update shows
   * a confirmation and returns true; zero rows updated gives a format error and false.
   */
  private boolean update( String recnum ) {

    setCursor(waitCursor);
    int n = 0;
    try {

      String startDate = entryPanel.scheduleDatesTexts[0].getText();

      String endDate = entryPanel.scheduleDatesTexts[1].getText();

      if ( startDate == null || startDate.trim().equals("") ||
           endDate == null || endDate.trim().equals("") ) {

        scUtility.error( this, "Please enter valid school start and end times" );
        return false;
      }

      updatePS.setString( 1, startDate );
      updatePS.setString( 2, endDate );
      updatePS.setBoolean( 3, entryPanel.includeDaysCheckBoxes[0].isSelected() );
      updatePS.setBoolean( 4, entryPanel.includeDaysCheckBoxes[1].isSelected() );
      updatePS.setBoolean( 5, entryPanel.includeDaysCheckBoxes[2].isSelected() );
      updatePS.setBoolean( 6, entryPanel.includeDaysCheckBoxes[3].isSelected() );
      updatePS.setBoolean( 7, entryPanel.includeDaysCheckBoxes[4].isSelected() );
      updatePS.setBoolean( 8, entryPanel.includeDaysCheckBoxes[5].isSelected() );



      Time stime = null;
      Time etime = null;

      try {

        String timeS = entryPanel.startOfDayText.getText();
        if (timeS == null) { timeS = ""; }
        timeS = timeS.trim();
        if ( timeS.equals("") ) {

          scUtility.error( this, "Please enter the school start time." );
          return false;
        }

        // Needs a colon at index 2 or later and at least five characters: "8:30" is rejected
        // because its colon is at index 1, while "08:30" passes.
        if ( ( timeS.indexOf( ":", 0 ) < 2 ) || ( timeS.length() < 5 ) ) {

          scUtility.error( this, "Please enter the school start time using format HH:MM" );
          return false;
        }

        // Time.valueOf needs HH:MM:SS, so "08:30" becomes "08:30:00"; longer input is passed as
        // typed.
        if ( timeS.length() < 6 ) { timeS += ":00"; }

        stime = Time.valueOf( timeS );

      } catch ( Exception getstime ) {
        getstime.printStackTrace();
        scUtility.error( this, "Please correct the school start time." );
        return false;
      }

      try {

        String timeS = entryPanel.endOfDayText.getText();
        if (timeS == null) { timeS = ""; }
        timeS = timeS.trim();
        if ( timeS.equals("") ) {

          scUtility.error( this, "Please enter the school end time." );
          return false;
        }

        if ( ( timeS.indexOf( ":", 0 ) < 2 ) || ( timeS.length() < 5 ) ) {

          scUtility.error( this, "Please enter the school end time using format HH:MM" );
          return false;
        }

        if ( timeS.length() < 6 ) { timeS += ":00"; }

        etime = Time.valueOf( timeS );
      } catch ( Exception getetime ) {
        getetime.printStackTrace();
        scUtility.error( this, "Please correct the school end time." );
        return false;
      }

      updatePS.setTime( 9, stime );
      updatePS.setTime( 10, etime );

      // Lunch text in the :mm form loses its first character, so ":30" is stored as 30, and an
      // empty field is stored as 0; anything else that does not parse stops the save.
      try {

        String lminsS = entryPanel.lunchText.getText();
        if (lminsS == null) { lminsS = ""; }
        lminsS = lminsS.trim();
        if ( lminsS.equals("") ) { lminsS = "0"; }


        // strip the leading ':' so only the minutes are stored
        if (lminsS.startsWith( ":" ) || lminsS.startsWith( ";" )) {

          lminsS = lminsS.substring( 1 );
        }


        int lunchI = Integer.parseInt( lminsS );
        updatePS.setInt( 11, lunchI );
      } catch ( Exception e ) {

        scUtility.error( this, "Please correct the lunch minutes." );

        return false;
      }

      String nopdsS = entryPanel.numberPeriodsCombo.getSelectedItem().toString();
      if (nopdsS == null) { nopdsS = ""; }
      nopdsS = nopdsS.trim();
      if ( nopdsS.equals("") ) {

        scUtility.error(this, "Please select the number of class periods." );
        return false;
      }

      int nopdsI = Integer.parseInt( nopdsS );
      updatePS.setInt( 12, nopdsI );


      // Empty start and end leave both times null, so that period is stored as NULL; exactly one
      // filled is refused. Period i uses parameters i * 2 + 13 and i * 2 + 14, so period 1 fills
      // 13 and 14 and period 8 fills 27 and 28.
      for ( int i = 0; i < entryPanel.textFields.length; i++ ) {

        Time time1 = null;

        try {

          if ( entryPanel.textFields[i][0].getText() != null &&
               !entryPanel.textFields[i][0].getText().equals("") ) {

            String timeS = entryPanel.textFields[i][0].getText();
            if (timeS == null) { timeS = ""; }
            timeS = timeS.trim();
            if ( !timeS.equals("") ) {

              if ( ( timeS.indexOf( ":", 0 ) < 2 ) || ( timeS.length() < 5 ) ) {

                scUtility.error( this, "Please enter the class period start times using format HH:MM" );
                return false;
              }

              if ( timeS.length() < 6 ) { timeS += ":00"; }

              time1 = Time.valueOf( timeS );
            }
          }
        } catch ( Exception getstime ) {
          getstime.printStackTrace();
          scUtility.error( this, "Please validate the class period START times." );
          return false;
        }


        Time time2 = null;

        try {

          if ( entryPanel.textFields[i][1].getText() != null &&
               !entryPanel.textFields[i][1].getText().equals("") ) {

            String timeS = entryPanel.textFields[i][1].getText();
            if (timeS == null) { timeS = ""; }
            timeS = timeS.trim();
            if ( !timeS.equals("") ) {

              if ( ( timeS.indexOf( ":", 0 ) < 2 ) || ( timeS.length() < 5 ) ) {

                scUtility.error( this, "Please enter the class period end times using format HH:MM" );
                return false;
              }

              if ( timeS.length() < 6 ) { timeS += ":00"; }

              time2 = Time.valueOf( timeS );
            }
          }
        } catch ( Exception getetime ) {
          getetime.printStackTrace();
          scUtility.error( this, "Please validate the class period END times." );
          return false;
        }


        if ( ( time1 == null && time2 != null ) || ( time1 != null && time2 == null ) ) {

          scUtility.error( this, "Please verify class periods have BOTH start and end times");
          return false;
        }


        updatePS.setTime(( i * 2 ) + 13, time1 );
        updatePS.setTime(( i * 2 ) + 14, time2 );

      }

      // The fields themselves are replaced by the trimmed results, passed with the widths 6, 6 and
      // 4 that createBell gives these char columns.
      district = mu.trimData( district, 6 );
      school = mu.trimData( school, 6 );
      year = mu.trimData( year, 4 );

      updatePS.setString( 29, district );
      updatePS.setString( 30, school );
      updatePS.setString( 31, year );

      String tgdS = entryPanel.gradeRange[0].getSelectedItem().toString();
      tgdS = mu.trimData( tgdS, 2 );
      updatePS.setString( 32, tgdS );

      tgdS = entryPanel.gradeRange[1].getSelectedItem().toString();
      tgdS = mu.trimData( tgdS, 2 );
      updatePS.setString( 33, tgdS );

      updatePS.setInt( 34, Integer.parseInt( recnum ) );

      n = updatePS.executeUpdate();

    } catch ( SQLException e ) {

      scUtility.error( e );
    } finally {

    setCursor( Cursor.DEFAULT_CURSOR );
    }

    System.out.println( n + " records updated." );
    backFromDialog = true;
    if ( n > 0 ) {

      scUtility.info( this, "(1) record successfully updated.");
      setCursor( Cursor.DEFAULT_CURSOR );
      if ( n > 0 ) { return true; }
      else { return false; }
    }
    else {
      scUtility.error( this, "Please ensure dates and times are of correct format.");

    }
    setCursor( Cursor.DEFAULT_CURSOR );
    return false;
  }

  /**
   * Uses the dates on the form; copyAction calls the two-argument form with other dates while
   * keeping the rest of the form.
   */
  private boolean insertNew() {

    return insertNew( entryPanel.scheduleDatesTexts[0].getText(), entryPanel.scheduleDatesTexts[1].getText() );
  }

  /**
   * Validates the form and inserts it as a new row with parameters 1-33 laid out as in initPS;
   * recnum comes from the column default, so callers find the new row through getMaxRecnum. The
   * checks and messages are the same as in update.
   */
  private boolean insertNew( String startDate, String endDate ) {

    setCursor(waitCursor);
    int n = 0;
    try {

      if ( startDate == null || startDate.trim().equals("") ||
           endDate == null || endDate.trim().equals("") ) {

        scUtility.error( this, "Please enter valid school start and end times" );
        return false;
      }

      createNewPS.setString( 1, startDate );
      createNewPS.setString( 2, endDate );
      createNewPS.setBoolean( 3, entryPanel.includeDaysCheckBoxes[0].isSelected() );
      createNewPS.setBoolean( 4, entryPanel.includeDaysCheckBoxes[1].isSelected() );
      createNewPS.setBoolean( 5, entryPanel.includeDaysCheckBoxes[2].isSelected() );
      createNewPS.setBoolean( 6, entryPanel.includeDaysCheckBoxes[3].isSelected() );
      createNewPS.setBoolean( 7, entryPanel.includeDaysCheckBoxes[4].isSelected() );
      createNewPS.setBoolean( 8, entryPanel.includeDaysCheckBoxes[5].isSelected() );

      Time stime = null;
      Time etime = null;

      try {

        String timeS = entryPanel.startOfDayText.getText();
        if (timeS == null) { timeS = ""; }
        timeS = timeS.trim();
        if ( timeS.equals("") ) {

          scUtility.error( this, "Please enter the school start time." );
          return false;
        }

        if ( ( timeS.indexOf( ":", 0 ) < 2 ) || ( timeS.length() < 5 ) ) {

          scUtility.error( this, "Please enter the school start time using format HH:MM" );
          return false;
        }

        if ( timeS.length() < 6 ) { timeS += ":00"; }

        stime = Time.valueOf( timeS );

      } catch ( Exception getstime ) {
        getstime.printStackTrace();
        scUtility.error( this, "Please correct the school start time." );
        return false;
      }

      try {

        String timeS = entryPanel.endOfDayText.getText();
        if (timeS == null) { timeS = ""; }
        timeS = timeS.trim();
        if ( timeS.equals("") ) {

          scUtility.error( this, "Please enter the school end time." );
          return false;
        }

        if ( ( timeS.indexOf( ":", 0 ) < 2 ) || ( timeS.length() < 5 ) ) {

          scUtility.error( this, "Please enter the school end time using format HH:MM" );
          return false;
        }

        if ( timeS.length() < 6 ) { timeS += ":00"; }

        etime = Time.valueOf( timeS );
      } catch ( Exception getetime ) {
        getetime.printStackTrace();
        scUtility.error( this, "Please correct the school end time." );
        return false;
      }

      createNewPS.setTime( 9, stime );
      createNewPS.setTime( 10, etime );

      try {

        String lminsS = entryPanel.lunchText.getText();
        if (lminsS == null) { lminsS = ""; }
        lminsS = lminsS.trim();
        if ( lminsS.equals("") ) { lminsS = "0"; }

        // strip the leading ':' so only the minutes are stored
        if (lminsS.startsWith( ":" ) || lminsS.startsWith( ";" )) {

          lminsS = lminsS.substring( 1 );
        }

        int lunchI = Integer.parseInt( lminsS );
        createNewPS.setInt( 11, lunchI );
      } catch ( Exception e ) {

        scUtility.error( this, "Please correct the lunch minutes." );
        return false;
      }

      String nopdsS = entryPanel.numberPeriodsCombo.getSelectedItem().toString();
      if (nopdsS == null) { nopdsS = ""; }
      nopdsS = nopdsS.trim();
      if ( nopdsS.equals("") ) {

        scUtility.error(this, "Please select the number of class periods." );
        return false;
      }

      int nopdsI = Integer.parseInt( nopdsS );
      createNewPS.setInt( 12, nopdsI );


      for ( int i = 0; i < entryPanel.textFields.length; i++ ) {

        Time time1 = null;

        try {

          if ( entryPanel.textFields[i][0].getText() != null &&
               !entryPanel.textFields[i][0].getText().equals("") ) {

            String timeS = entryPanel.textFields[i][0].getText();
            if (timeS == null) { timeS = ""; }
            timeS = timeS.trim();
            if ( !timeS.equals("") ) {

              if ( ( timeS.indexOf( ":", 0 ) < 2 ) || ( timeS.length() < 5 ) ) {

                scUtility.error( this, "Please enter the class period start times using format HH:MM" );
                return false;
              }

              if ( timeS.length() < 6 ) { timeS += ":00"; }

              time1 = Time.valueOf( timeS );
            }
          }
        } catch ( Exception getstime ) {
          getstime.printStackTrace();
          scUtility.error( this, "Please validate the class period START times." );
          return false;
        }


        Time time2 = null;

        try {

          if ( entryPanel.textFields[i][1].getText() != null &&
               !entryPanel.textFields[i][1].getText().equals("") ) {

            String timeS = entryPanel.textFields[i][1].getText();
            if (timeS == null) { timeS = ""; }
            timeS = timeS.trim();
            if ( !timeS.equals("") ) {

              if ( ( timeS.indexOf( ":", 0 ) < 2 ) || ( timeS.length() < 5 ) ) {

                scUtility.error( this, "Please enter the class period end times using format HH:MM" );
                return false;
              }

              if ( timeS.length() < 6 ) { timeS += ":00"; }

              time2 = Time.valueOf( timeS );
            }
          }
        } catch ( Exception getetime ) {
          getetime.printStackTrace();
          scUtility.error( this, "Please validate the class period END times." );
          return false;
        }


        if ( ( time1 == null && time2 != null ) || ( time1 != null && time2 == null ) ) {

          scUtility.error( this, "Please verify class periods have BOTH start and end times");
          return false;
        }


        createNewPS.setTime(( i * 2 ) + 13, time1 );
        createNewPS.setTime(( i * 2 ) + 14, time2 );
      }

      district = mu.trimData( district, 6 );
      school = mu.trimData( school, 6 );
      year = mu.trimData( year, 4 );

      createNewPS.setString( 29, district );
      createNewPS.setString( 30, school );
      createNewPS.setString( 31, year );

      String tgdS = entryPanel.gradeRange[0].getSelectedItem().toString();
      tgdS = mu.trimData( tgdS, 2 );
      createNewPS.setString( 32, tgdS );

      tgdS = entryPanel.gradeRange[1].getSelectedItem().toString();
      tgdS = mu.trimData( tgdS, 2 );
      createNewPS.setString( 33, tgdS );

      n = createNewPS.executeUpdate();

    } catch ( SQLException e ) {

      scUtility.error( e );
    } finally {

    setCursor( Cursor.DEFAULT_CURSOR );

    System.out.println(n + " records inserted." );
    backFromDialog = true;
    if ( n > 0 ) {

      scUtility.info(this, "(1) record successfully added." );
      buttons[1].setBorder(null);
      return true;
    }

    else { scUtility.error(this, "Please ensure date and time formats are correct.");
           buttons[1].setBorder(null);}


    return false;
    }
  }

  private void auditRecord() {


  }

  /**
   * Stores the current district, school, year and names as preferences under "scBellSchedule". Its
   * security values come from a fresh secadd; an empty district or school falls back to the
   * constructor's values, and an empty login becomes one of two fixed labels depending on the
   * school. mp is created here if loadSetupOptions has not already done so.
   */
  private void saveSetupOptions() {

    secadd thisadd = new secadd( master, PROGRAM_GROUP, PROGRAM_NAME );

	  // String.valueOf turns a null field into the text "null", which is why that text is checked
	  // for and replaced by "".
	  String securityDistrict = String.valueOf( thisadd.schoolDistrictS ).trim();
    if ( securityDistrict.equals( "null" ) ) { securityDistrict = ""; }

    String securitySchool   = String.valueOf( thisadd.schoolNumberS ).trim();
    if ( securitySchool.equals( "null" ) ) { securitySchool = ""; }

    String securityLogin    = String.valueOf( LoginS ).trim();
    if ( securityLogin.equals( "null" ) ) { securityLogin = ""; }

    if (securityDistrict == null) { securityDistrict = ""; }
    securityDistrict = securityDistrict.trim();

    if (securitySchool == null) { securitySchool = ""; }
    securitySchool = securitySchool.trim();

    if (securityLogin == null) { securityLogin = ""; }
    securityLogin = securityLogin.trim();

    if ( securityDistrict.equals("") ) { securityDistrict = origdistS; }
    if ( securitySchool.equals("") ) { securitySchool = origschoolS; }

    if ( securityLogin.equals("") ) {

        if ( securitySchool.equals( "700" ) ) { securityLogin = "CENTRAL OFFICE"; }
        else { securityLogin = "LOCAL SCHOOL LOGIN"; }
    }


	  miscJPAMSUtils mu = new miscJPAMSUtils( PAMSFrame.getConnection() );
	  // The login is passed to trimData with 25, the same width loadSetupOptions uses, so both
	  // build mp from the same login text.
	  securityLogin = mu.trimData( securityLogin, 25 );
	  mu = null;

	  if ( mp == null ) {

      mp = new miscPreferences( securityDistrict,
                                securitySchool,
                                securityLogin,
                                "scBellSchedule",
                                master.getConnection() );
	  }


    try {
	  	if ( district == null ) {
	  		district = ""; }
	  	district = district.trim();

	  	if ( school == null ) {
	  		school = ""; }
	  	school = school.trim();

	  	if ( year == null ) {
	  		year = ""; }
	  	year = year.trim();

      if ( districtName == null ) {
      	districtName = ""; }
      districtName = districtName.trim();

      if ( schoolName == null ) {
      	schoolName = ""; }
      schoolName = schoolName.trim();

			mp.setPreference( "scBellSchedule", "district", district );
			mp.setPreference( "scBellSchedule", "school", school );
			mp.setPreference( "scBellSchedule", "year", year );
			mp.setPreference( "scBellSchedule", "districtName", districtName );
			mp.setPreference( "scBellSchedule", "schoolName", schoolName );
    } catch ( Exception prefError ) { prefError.printStackTrace(); }
  }


  /**
   * Reads the stored district, school, year and names. If reading throws, the security or
   * constructor values are used instead, the school name is looked up from the sponsor record and
   * the district name from scUtility, and those values are written back as preferences for later
   * runs.
   */
  private void loadSetupOptions() {

    secadd thisadd = new secadd( master, PROGRAM_GROUP, PROGRAM_NAME );

    String securityDistrict = String.valueOf(thisadd.schoolDistrictS);
    if ( securityDistrict.equals( "null" ) ) { securityDistrict = ""; }

    String securitySchool   = String.valueOf(thisadd.schoolNumberS);
    if ( securitySchool.equals( "null" ) ) { securitySchool = ""; }

    String securityLogin    = String.valueOf(LoginS);
    if ( securityLogin.equals( "null" ) ) { securityLogin = ""; }

    if (securityDistrict == null) { securityDistrict = ""; }
    securityDistrict = securityDistrict.trim();

    if (securitySchool == null) { securitySchool = ""; }
    securitySchool = securitySchool.trim();

    if ( securityDistrict.equals("") ) { securityDistrict = origdistS; }
    if ( securitySchool.equals("") ) { securitySchool = origschoolS; }

    if (securityLogin == null) { securityLogin = ""; }
    securityLogin = securityLogin.trim();

    if ( securityLogin.equals("") ) {

        if ( securitySchool.equals( "700" ) ) { securityLogin = "CENTRAL OFFICE"; }
        else { securityLogin = "LOCAL SCHOOL LOGIN"; }
    }


    miscJPAMSUtils mu = new miscJPAMSUtils( PAMSFrame.getConnection() );
    securityLogin = mu.trimData( securityLogin, 25 );
    mu = null;

    if ( mp == null ) {

      mp = new miscPreferences( securityDistrict,
                                securitySchool,
                                securityLogin,
                                "scBellSchedule",
                                master.getConnection() );
    }

    try {

      district = mp.getPreference( "scBellSchedule", "district" );
      school = mp.getPreference( "scBellSchedule", "school" );
      year = mp.getPreference( "scBellSchedule", "year" );
      districtName = mp.getPreference( "scBellSchedule", "districtName" );
      schoolName = mp.getPreference( "scBellSchedule", "schoolName" );
    } catch ( Exception prefError ) {
      if ( mp == null ) { prefError.printStackTrace(); }
      district = securityDistrict;
      school = securitySchool;
      year = origYrS;

      try {
        miscReadSponsorRecord mr = new miscReadSponsorRecord();
        ResultSet tRS =  mr.fetchSponsorRecord( year, district, school, master.getConnection(), "spname", "" );
        if ( tRS != null && tRS.first() ) {

          schoolName = tRS.getString( "spname" );
        }
        tRS = null;
      } catch ( Exception getschname ) {

        getschname.printStackTrace();
      }

      if ( schoolName == null ) { schoolName = ""; }
      schoolName = schoolName.trim();

      try {

        districtName = scUtility.getDistrictName( district );
      } catch ( Exception getdistname ) { getdistname.printStackTrace(); }

      if ( districtName == null ) { districtName = ""; }
      districtName = districtName.trim();

      try {

        mp.setPreference( "scBellSchedule", "district", district );
        mp.setPreference( "scBellSchedule", "school", school );
        mp.setPreference( "scBellSchedule", "year", year );
        mp.setPreference( "scBellSchedule", "districtName", districtName );
        mp.setPreference( "scBellSchedule", "schoolName", schoolName );
      } catch ( Exception preferences ) { preferences.printStackTrace(); }
    }
  }


  /**
   * Fills the eight period time fields. When readAtByPd reports success its values stay, and with
   * showWarnings a status message appears and is cleared after 4000 ms. Otherwise a fixed table of
   * 45-minute periods with 5-minute gaps is used (08:00-08:45, then 08:50-09:35, up to
   * 13:50-14:35).
   */
  private void setDefaultTimes( boolean showWarnings  ) {

    boolean b = readAtByPd();
    if ( b && showWarnings ) {

      statusLabel1.setIcon( WARN_ICON );
      statusLabel1.setText( "Defaults read from Attendance By Period Program." );
      scheduleEvent( new StatLabel1TimerTask(), 4000 );
      return;
    }

    else if ( b ) {

      return;
    }

    System.err.println( "No atbypd, so placing own values." );

    String[][] defaultTimes = new String[][] {

      new String[] { "08:00", "08:45" },
      new String[] { "08:50", "09:35" },
      new String[] { "09:40", "10:25" },
      new String[] { "10:30", "11:15" },
      new String[] { "11:20", "12:05" },
      new String[] { "12:10", "12:55" },
      new String[] { "13:00", "13:45" },
      new String[] { "13:50", "14:35" }
    };

     for( int i = 0; i < 8; i++ ) {

       for ( int j = 0; j < 2; j++ ) {

          entryPanel.textFields[i][j].setText( defaultTimes[i][j] );
       }
    }

    if ( showWarnings ) {

      statusLabel1.setIcon( WARN_ICON );
      statusLabel1.setText( "No records available, no atByPd available - defaults assigned. " );
      scheduleEvent( new StatLabel1TimerTask(), 4000 );
    }

  }

  /**
   * Takes period times from the first line of the class-path text resource /text/atByPdSetup.dat,
   * split on commas. Period i uses token (i * 2) + 7 for the start and (i * 2) + 8 for the end, so
   * period 1 reads tokens 7 and 8 and period 8 reads 21 and 22; a "-" token becomes 00:00.
   */
  private boolean readAtByPd() {

    String text;
    int i;

    try {

      if ( rm == null ) {
        rm = new ResourceManager(); }

      BufferedReader br = new BufferedReader( new InputStreamReader( rm.getClass().getResourceAsStream( "/text/atByPdSetup.dat" ) ) );

      text = br.readLine();

      i = 0;
    } catch ( Exception bufreader ) {
      bufreader.printStackTrace();
      return false;
    }

    try {

      for ( i = 0; i < 8; i++ ) {


        String t1 = scUtility.getToken( text, ",", ( i * 2 ) + 7 );
        String t2 = scUtility.getToken( text, ",", ( i * 2 )  + 8);

        t1 = t1.equals( "-" ) ? "00:00" : t1;
        t2 = t2.equals( "-" ) ? "00:00" : t2;

        System.out.println( "t1:" + t1 + "  " + "t2:" + t2 );

        entryPanel.textFields[i][0].setText( t1 );
        entryPanel.textFields[i][1].setText( t2 );
      }

      return true;
    } catch ( Exception e ) {

      // When parsing stops partway, periods from the current i up to 8 are set to 00:00, keeping
      // those already filled.
      System.out.println( "AtByPd setup doesnt have 8 periods filled out." );

      for ( ; i < 8; i++ ) {

        entryPanel.textFields[i][0].setText( "00:00" );
        entryPanel.textFields[i][1].setText( "00:00" );
      }
      return true;
    } finally {

      return true;
    }
  }

  //Timer classes
		class StatLabel1TimerTask extends TimerTask {
			/**
			 *  Clears status label and image associated with that status label.
			 */
			public void run() {

				statusLabel1.setText( "" );
        statusLabel1.setIcon( null );
        canAddStat = true;
			}
		}

  //Timer schedule methods
  private void scheduleEvent ( final TimerTask t, long delay) {

    if ( t instanceof StatLabel1TimerTask && !canAddStat ) { return; }

		try { timer.schedule( t, delay); }
		catch (java.lang.IllegalStateException e) {

			timer.schedule( t, delay);
			System.out.print("attempting to reschedule timer event.");
		}
	}


  private void scheduleEvent ( final TimerTask t, long delay, int period) {

    if ( t instanceof StatLabel1TimerTask && !canAddStat ) { return; }

    if ( t instanceof StatLabel1TimerTask && !canAddStat ) {

        canAddStat = false; }

		try { timer.schedule( t, period, delay ); }
		catch (java.lang.IllegalStateException e) {

			timer.schedule( t, delay);
			System.out.print("attempting to reschedule timer event.");
		}
	}




//*********************************************************************
//Marks the record modified when a period field, day check box or the
//period count fires an action
//********************************************************************

  class CheckListener implements ActionListener {

    /**
     * Registered on each include-day check box in EntryPanel.init; a toggle marks the record
     * modified and enables Save.
     */
    public void actionPerformed( ActionEvent e ) {

      Object o = e.getSource();

      System.out.println( "AEberbeerbverbverwberbveew" );

      for ( int i = 0; i < entryPanel.textFields.length; i++ ) {

        if ( o == entryPanel.textFields[i] ) {

          modified = true;
          buttonStatus[2] = true;
          checkComponentStatus();
        }
      }

      for ( int i = 0; i < entryPanel.includeDaysCheckBoxes.length; i++ ) {

        if ( o == entryPanel.includeDaysCheckBoxes[i] ) {

          modified = true;
          buttonStatus[2] = true;
          checkComponentStatus();
        }
      }

      if ( o == entryPanel.numberPeriodsCombo && initializationComplete ) {

        modified = true;
        buttonStatus[2] = true;
        checkComponentStatus();
      }

      checkComponentStatus();
    }
  }


//*********************************************************************
//Handles the border feedback of the tool bar buttons and the status
//text of the menu items
//********************************************************************

  class AuxMouseListener implements MouseListener {

    public void mouseReleased(MouseEvent e) {

      System.out.println( "Aux Mouse Released" );
      checkComponentStatus();

      System.out.println( "Aux Mouse Exited" );

      Object o = e.getSource();

      for ( int i = 0; i < BUTTON_COUNT; i++ ) {

        if (buttons[i] == o) {

          // After an action that showed a dialog the mouse may no longer be over the button, so
          // its border is cleared instead of redrawn raised.
          if ( backFromDialog ) { buttons[i].setBorder(null); }
          else { buttons[i].setBorder(BUTTON_BORDER); }

          backFromDialog = false;
        }
      }

      checkComponentStatus();
    }

    public void mouseClicked(MouseEvent e) { System.out.println( "Aux Mouse Clicked" ); checkComponentStatus();}
    public void mousePressed(MouseEvent e) {

      System.out.println( "Aux Mouse Pressed" );
      Object o = e.getSource();
      for ( int i = 0; i < BUTTON_COUNT; i++ ) {

        if (buttons[i] == o) {

          // Only enabled buttons get the pressed border.
          if ( buttonStatus[i] ) { buttons[i].setBorder(BUTTON_BORDER2); }
        }
      }

      checkComponentStatus();
    }

    public void mouseEntered(MouseEvent e) {

      System.out.println( "Aux Mouse Entered" );

      Object o = e.getSource();

      for ( int i = 0; i < BUTTON_COUNT; i++ ) {

        if (buttons[i] == o) {

          if ( buttonStatus[i] ) { buttons[i].setBorder(BUTTON_BORDER); }
        }
      }

      // Entering a menu item shows that item's text in the status bar; nothing clears it on exit.
      for ( int i = 0; i < fileMenuItems.length; i++ ) {

        if ( fileMenuItems[i] == o ) { statusLabel1.setText( fileMenuItemText[i] ); }
      }


      for ( int i = 0; i < searchMenuItems.length; i++ ) {

        if ( searchMenuItems[i] == o ) { statusLabel1.setText( searchMenuItemText[i] ); }
      }

      for ( int i = 0; i < distMenuItems.length; i++ ) {

        if ( distMenuItems[i] == o ) { statusLabel1.setText( distMenuItemText[i] ); }
      }


      for ( int i = 0; i < helpMenuItems.length; i++ ) {

        if ( helpMenuItems[i] == o ) { statusLabel1.setText( helpMenuItemText[i] ); }
      }


      checkComponentStatus();
    }

    public void mouseExited(MouseEvent e) {

      System.out.println( "Aux Mouse Exited" );

      Object o = e.getSource();

      for ( int i = 0; i < BUTTON_COUNT; i++ ) {

        if (buttons[i] == o) { buttons[i].setBorder(null); }
      }

      checkComponentStatus();
    }
  }


 /**
  * Edit form for one record. Dates are picked through a popup, grades and period count come from
  * combos, and times are typed or stepped with keys into fields filtered by ShowDocument. Its
  * listeners set the outer modified flag and button status, and readOne, newRecord and the save
  * methods read and write its components directly.
  */
 class EntryPanel extends JPanel implements KeyListener, MouseListener, ItemListener {

    JLabel titleLabel = new JLabel( "Current Record Detail" );
    JLabel scheduleDates = new JLabel( "Schedule Dates:" );
    JTextField[] scheduleDatesTexts = new JTextField[] {
                                                         new JTextField(),
                                                         new JTextField()
                                                       };

    JLabel gradeLabel = new JLabel( "Grade Range:" );
    JComboBox[] gradeRange = new JComboBox[] {
                                               new JComboBox(),
                                               new JComboBox()
                                              };

   /**
    * Six boxes, Monday to Saturday in DAYS order; index 5 is Saturday, which newRecord leaves
    * unchecked, and readOne maps bell columns 2-7 onto them.
    */
   JCheckBox[] includeDaysCheckBoxes = new JCheckBox[6];

   String[] DAYS = new String[] { "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };

   JLabel startOfDay = new JLabel( "Start of day: ");
   JLabel endOfDay   = new JLabel( "End of day: ");

   JTextField startOfDayText = new JTextField();
   JTextField endOfDayText   = new JTextField();

   JTextField lunchText = new JTextField();
   JLabel lunchLabel = new JLabel( "Lunch: ");

   JLabel numberPeriodsLabel = new JLabel( "Number of periods: ");
   JComboBox numberPeriodsCombo = new JComboBox();

   Border textBorder = new LineBorder( Color.black, 1, true );

   JLabel recLabel = new JLabel( "Record #: " );
   /**
    * Read-only; it holds the loaded record number, and an empty value marks the form as an unsaved
    * record for saveAction and checkComponentStatus.
    */
   JTextField recText  = new JTextField();


   int HEIGHT = 16;
   /**
    * Eight rows of [start, end] fields, one per period; the second dimension is created in init.
    */
   private JTextField[][] textFields = new JTextField[8][];
   private String[][] times = new String[8][];
   private JLabel[] textLabels = new JLabel[8];

   private String school;

   private boolean audit1 = true;
   private boolean audit2 = true;
   private boolean audit3 = true;

   private String auditMsg;
   private String audit1Msg;
   private String audit2Msg;
   private String audit3Msg;

   private JPanel textPanel;


    EntryPanel() {

        init();
    }

    /**
     * Lays out a fixed-width 388-pixel form with a flowing layout. Time fields use ShowDocument so
     * only digits and ':' can be entered. Key, mouse and item listeners are this panel, except the
     * weekday boxes, which each get a new CheckListener.
     */
    void init() {

        int WIDTH = 388;

        setLayout( new FlowLayout( FlowLayout.LEFT ) );
        setBackground( Color.white );
        setPreferredSize( new Dimension( WIDTH, 550 ) );

        titleLabel.setPreferredSize( new Dimension( WIDTH, HEIGHT ) );
        add( titleLabel );

        titleLabel.setHorizontalAlignment( SwingConstants.CENTER );
		Font f = new Font( "Dialog", Font.ITALIC, 15 );

		titleLabel.setFont( f );
		titleLabel.setForeground( Color.black );

        JLabel mainLabel = new JLabel( "<HTML><BODY><FONT COLOR = \"#FF0000\" FACE = \"Ariel\"><b>Please enter a bell schedule ( Military Time ).<BR>'H' increases hour, 'G' to decreases.  'M' increases minute 'N' decreases.  Or, simply key in the time." );

        mainLabel.setPreferredSize( new Dimension( WIDTH, 58 ) );
        mainLabel.setHorizontalAlignment( SwingConstants.CENTER );
        mainLabel.setForeground( Color.red );

        add( mainLabel );

        add( scheduleDates );
        scheduleDates.setPreferredSize( new Dimension( 140, HEIGHT ) );

        for ( int i = 0; i < scheduleDatesTexts.length; i++ ) {

          scheduleDatesTexts[i].setPreferredSize( new Dimension( 75, HEIGHT ) );
          add( scheduleDatesTexts[i] );

          // The read-only record number field is placed right after the second date field, on the
          // same row.
          if ( i == 0 ) { add( new JLabel( " To: " ) ); }
          else {
                recText.setPreferredSize( new Dimension( 35, HEIGHT ) );
                recText.setBackground( new Color( 230, 230, 230 ) );
                recText.setEditable(false);
                add( recText ); }

          scheduleDatesTexts[i].setBorder( textBorder );
          scheduleDatesTexts[i].addMouseListener( this );

        }

        add( gradeLabel );
        gradeLabel.setPreferredSize( new Dimension( 140, HEIGHT ) );

        for ( int i = 0; i < gradeRange.length; i++ ) {

              // Items run from k = -1 to 12: -1 is kept as "-1" and 0 to 9 get a leading zero,
              // giving "-1", "00", "01", up to "12", which fits the char(2) grade columns.
              for ( int k = -1; k <= 12; k++ ) {

                String temp = ( ( k < 10 ) && ( k != -1 ) ) ? "0" + k : "" + k;
                gradeRange[i].addItem( temp );
              }
          gradeRange[i].setEditable( true );
          gradeRange[i].setBackground( scUtility.yellowColor_ );
          gradeRange[i].setPreferredSize( new Dimension( 75, HEIGHT + 6 ) );
          gradeRange[i].setFont( scheduleDatesTexts[0].getFont() );
          gradeRange[i].addItemListener( this );
          add( gradeRange[i] );
          if ( i == 0 ) { add( new JLabel( " To: " ) ); }
          gradeRange[i].setBorder( textBorder );
        }

        startOfDay.setPreferredSize( new Dimension( 140, HEIGHT ) );

        startOfDayText.setPreferredSize( new Dimension( 80, HEIGHT ) );
        startOfDayText.setDocument( new ShowDocument() );
        startOfDayText.addKeyListener( this );
        startOfDayText.setBorder( textBorder );
        startOfDayText.setText( "00:00" );


        endOfDay.setPreferredSize( new Dimension( 140, HEIGHT ) );
        endOfDayText.setPreferredSize( new Dimension( 80, HEIGHT ) );
        endOfDayText.setDocument( new ShowDocument() );
        endOfDayText.setBorder( textBorder );
        endOfDayText.setText( "00:00" );
        endOfDayText.addKeyListener( this );

        JPanel temp0 = new JPanel( new GridLayout( 2, 2, 5, 5 ) );
        temp0.add( startOfDay );
        temp0.add( startOfDayText );
        temp0.add( endOfDay );
        temp0.add( endOfDayText );
        temp0.setOpaque(false);
        add( temp0 );

        for ( int i = 0; i < includeDaysCheckBoxes.length; i++ ) {

             includeDaysCheckBoxes[i] = new JCheckBox( "Include " + DAYS[i] ) ;
             includeDaysCheckBoxes[i].setPreferredSize( new Dimension( 110, HEIGHT ) );
             includeDaysCheckBoxes[i].setOpaque( false );
             includeDaysCheckBoxes[i].setForeground( scheduleDates.getForeground() );
             includeDaysCheckBoxes[i].addActionListener( new CheckListener() );

             add( includeDaysCheckBoxes[i] );
        }

        JPanel temp = new JPanel( new GridLayout( 2, 2, 3, 3 ));
        temp.add( lunchLabel );
        temp.add( lunchText );

        lunchText.setPreferredSize( new Dimension( 90, HEIGHT + 1 ) );
        lunchText.setDocument( new ShowDocument() );
        lunchLabel.setPreferredSize( new Dimension( 150, HEIGHT + 1 ));
        lunchText.addKeyListener( this );

        temp.setOpaque(false);

        // Integer items 1 to 8, matching the eight period rows; newRecord and readOne select by
        // Integer value.
        for ( int i = 1; i <= 8; i++ ) {

          numberPeriodsCombo.addItem(new Integer( i ));
        }

        temp.add( numberPeriodsLabel );
        temp.add( numberPeriodsCombo );

        add( temp );


        numberPeriodsCombo.setPreferredSize( new Dimension( 90, HEIGHT ) );
        numberPeriodsLabel.setPreferredSize( new Dimension( 150, HEIGHT ) );
        numberPeriodsCombo.setBackground( Color.white );
        numberPeriodsCombo.setFont( startOfDayText.getFont() );
        numberPeriodsCombo.addItemListener( this );

        // Eight rows of three cells: the period label, the start field and the end field.
        textPanel = new JPanel( new GridLayout( 8, 3, 5, 5 ) );
        textPanel.setPreferredSize( new Dimension( WIDTH - 20, 175 ) );

        int size = textFields.length;

        for ( int j = 0; j < size; j++ ) {

          textLabels[j] = new JLabel( "Period: " + (j + 1) );
          textPanel.add( textLabels[j] );

          textFields[j] = new JTextField[2];

          for ( int i = 0; i < 2; i++ ) {

            textFields[j][i] = new JTextField();
            textFields[j][i].setDocument( new ShowDocument() );
            if ( i  == 0 ) { textFields[j][i].setToolTipText( "Period: " + ( j + 1 ) + " start time." ); }
            else { textFields[j][i].setToolTipText( "Period: " + ( j + 1 ) + " end time." ); }

            textFields[j][i].setText( "00:00" );

            textFields[j][i].addKeyListener( this );
            textPanel.add( textFields[j][i] );
            textPanel.setBackground( scUtility.yellowColor_ );
          }
        }

        add( textPanel, BorderLayout.CENTER );

        // Tab moves from the second date to the start-of-day field, and from the last period's end
        // time back to the first date.
        scheduleDatesTexts[1].setNextFocusableComponent( startOfDayText );
        textFields[7][1].setNextFocusableComponent( scheduleDatesTexts[0] );
      }


    /**
     * A change to either grade combo or the period combo marks the record modified only while
     * trueItemEvent is set; the finally block refreshes button state on every path.
     */
    public void itemStateChanged( ItemEvent e ) {

      try {
        Object o = e.getSource();

        for ( int i = 0; i < entryPanel.gradeRange.length; i++ ) {

          if ( o == gradeRange[i] && trueItemEvent ) {

            modified = true;
            buttonStatus[2] = true;
            return;
          }
        }


        if ( o == numberPeriodsCombo && trueItemEvent ) {

           modified = true;
           buttonStatus[2] = true;
           return;
        }
      } finally {
        checkComponentStatus();
      }
    }


    public void mouseClicked( MouseEvent e ) {}



    public void mousePressed( MouseEvent e ) {}


    /**
     * Clicking either date field opens the date popup and marks the record modified even if the
     * user picks nothing.
     */
    public void mouseReleased( MouseEvent e ) {

      Object o = e.getSource();

      for ( int i = 0; i < scheduleDatesTexts.length; i++ ) {

        if ( o == scheduleDatesTexts[i] ) {

          scUtility.showDate( scBellSchedule.this,scheduleDatesTexts[i], "MM/dd/yyyy" );
          modified = true;
          buttonStatus[1] = true;
        }
      }

      checkComponentStatus();
    }


    public void mouseEntered( MouseEvent e ) {}


    public void mouseExited( MouseEvent e ) {}


    /**
     * Routes typed keys to the time and lunch handlers by comparing the source with each field;
     * other sources only refresh button state.
     */
    public void keyTyped( KeyEvent e ) {

      System.out.println(  e.getKeyChar() + " PRESSED.");

      Object o = e.getSource();

      char keyChar = e.getKeyChar();


      for ( int j = 0; j < textFields.length; j++ ) {

        for ( int i = 0; i < 2; i++ ) {

          if ( o == textFields[j][i] ) {

            textField_actionPerformed( i, j, keyChar );
          }
        }
      }

      if ( o == startOfDayText )
      { textField_actionPerformed( startOfDayText, keyChar ); }

      else if ( o == endOfDayText )
      { textField_actionPerformed( endOfDayText, keyChar ); }

      else if ( o == lunchText )
      { lunchText_actionPerformed( keyChar ); }

      checkComponentStatus();
    }


    public void keyPressed( KeyEvent e ) {}


    public void keyReleased( KeyEvent e ) {}


    /**
     * Steps a HH:MM field: 'h' and 'g' change the hour, 'm' and 'n' the minute, each wrapping
     * without carrying. Example: "08:59" with 'm' gives minute 60, which wraps to 0, so the field
     * becomes "08:00". Text shorter than five characters counts as "00:00". ShowDocument discards
     * the letter keys themselves.
     */
    private void textField_actionPerformed( JTextField textField, char keyChar ) {

      System.out.println( keyChar + " PRESSED. " );

      String sTime = textField.getText();

      if ( sTime.length() < 5 ) { sTime = "00:00"; }

      int hh = scUtility.parseInt( sTime.substring( 0,2 ) );

      int mm = scUtility.parseInt( sTime.substring( 3,5 ) );

      switch ( keyChar ) {

        case 'h' : hh++; break;
        case 'g' : hh--; break;
        case 'm' : mm++; break;
        case 'n' : mm--; break;

              default:

              // Digits and ':' are typed in as usual and only mark the record modified; any other
              // key changes nothing.
              if ( ( keyChar >= '0' && keyChar <= '9' ) ||
                 keyChar == ':' ) {

                modified = true;
                buttonStatus[1] = true;
              }
                 return;
      }

      setTime( hh, mm, textField );
      modified = true;
      buttonStatus[1] = true;
    }


    /**
     * Steps the :mm lunch field with 'm' and 'n'; ":59" with 'm' wraps to ":00". Text shorter than
     * three characters counts as ":00", and the minutes are read from characters 1 and 2.
     */
    private void lunchText_actionPerformed( char keyChar ) {

      System.out.println( keyChar + " PRESSED. " );

      String sTime = lunchText.getText();

      if ( sTime.length() < 3 ) { sTime = ":00"; }

      int mm = scUtility.parseInt( sTime.substring( 1,3 ) );

      switch ( keyChar ) {

        case 'm' : mm++; break;
        case 'n' : mm--; break;

              default:

              if ( ( keyChar >= '0' && keyChar <= '9' ) ||
                 keyChar == ':' ) {

                modified = true;
                buttonStatus[1] = true;
              }
                 return;
      }

      setLunchTime( mm );
      modified = true;
      buttonStatus[1] = true;
    }

    private void textField_actionPerformed( int col,
                                            int row,
                                            char keyChar ) {


      System.out.println( keyChar + " PRESSED. " + row + ", " + col );

      textField_actionPerformed( textFields[row][col], keyChar );
    }


    private void setLunchTime( int mm ) {

      StringBuffer sb = new StringBuffer( ":" );

      // Below 0 wraps to 59 and above 59 wraps to 0, so the result is always two digits after the
      // colon.
      if ( mm < 0 ) { mm = 59; }
      else if ( mm > 59 ) {  mm = 0; }

      if ( mm < 10 ) {  sb.append( 0 ); }

      sb.append( mm );

      lunchText.setText( sb.toString().substring( 0, 3 ));
    }


    /**
     * Hours wrap so that -1 becomes 24 and 25 becomes 0, keeping them in 0 to 24; minutes wrap in
     * 0 to 59. Both get a leading zero below 10, so the text is always five characters, such as
     * "07:05".
     */
    private void setTime( int hh, int mm, JTextField textField ) {

      StringBuffer sb = new StringBuffer();

      if ( hh < 0 ) { hh = 24; }
      else if ( hh > 24 ) {  hh = 0; }

      if ( mm < 0 ) { mm = 59; }
      else if ( mm > 59 ) {  mm = 0; }

      if ( hh < 10 ) {  sb.append( 0 ); }

      sb.append( hh );

      sb.append( ":" );

      if ( mm < 10 ) {  sb.append( 0 ); }

      sb.append( mm );

      textField.setText( sb.toString().substring( 0, 5 ));
    }

    private void setTime( int hh, int mm, int row, int col ) {

      setTime( hh, mm, textFields[row][col] );
    }
  }


  /**
   * Right-hand list of bell records. A placeholder empty model with the head columns sits behind
   * the sorter until readRecords swaps in query results. Header clicks sort through TableSorter,
   * and a double-click on a row loads that record into EntryPanel.
   */
  class ListPanel extends JPanel{



    JLabel titleLabel = new JLabel( "Bell Schedule Records" );

    TableModel model;
    JTable table;
    TableSorter sorter;
    JScrollPane scroll;

    ListPanel() {

        init();
    }

    void init() {

        int WIDTH = 425;
        int HEIGHT = 18;

        setLayout( new FlowLayout() );
        setPreferredSize( new Dimension( WIDTH, 550 ) );
        setBackground( Color.white );



        titleLabel.setPreferredSize( new Dimension( WIDTH - 19, HEIGHT ) );
        add( titleLabel );

        titleLabel.setHorizontalAlignment( SwingConstants.CENTER );
		Font f = new Font( "Dialog", Font.ITALIC, 15 );

		titleLabel.setFont( f );
		titleLabel.setForeground( Color.black );

        JLabel mainLabel = new JLabel( "<HTML><BODY><FONT COLOR = \"#FF0000\" FACE = \"Ariel\"><b>You can double click on any row to bring up<BR>that record in the left view pane." );

        mainLabel.setPreferredSize( new Dimension( WIDTH - 10, 45 ) );
        mainLabel.setHorizontalAlignment( SwingConstants.CENTER );
        mainLabel.setForeground( Color.red );

        add( mainLabel );

        model = new DefaultTableModel( new String[0][head.length], head );
        sorter = new TableSorter( model );
        table = new JTable( sorter );
        table.getTableHeader().setBackground( newLtGreen );

        sorter.addMouseListenerToHeaderInTable( table );


        scroll = new JScrollPane( table );
        table.setBackground( Color.white );
        table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        table.setSelectionBackground( scUtility.newYellow );
        table.addMouseListener( new MouseAdapter() {

               public void mouseReleased( MouseEvent e ) {

                 table_MouseReleased( e );
               }
        } );

        scroll.setBackground( Color.white );
        scroll.setPreferredSize( new Dimension( WIDTH - 30, 350 ) );

        scroll.getViewport().setBackground( Color.white );
        scUtility.applyFormat( widths, colors, tips, table );
        add( scroll );

      }

    /**
     * Needs a double click; the record number comes from the selected view row, so it follows the
     * current sort, and the status message clears after 3000 ms.
     */
    private void table_MouseReleased( MouseEvent e ) {

      if ( e.getClickCount() == 2 ) {

        int row = table.getSelectedRow();
        String recnum = table.getValueAt( row, RECNUM_COLUMN ).toString();

        loadNext( recnum );
        statusLabel1.setText( "Now viewing record#  " + recnum );
        scheduleEvent( new StatLabel1TimerTask(), 3000 );
      }
    }

  }

  /**
   * Text filter for the time and lunch fields: inserted text, whether typed, pasted or set by
   * code, keeps only characters 0-9 and ':'. Example: "0a8:3x0" is stored as "08:30". The length
   * is not limited.
   */
  public class ShowDocument extends PlainDocument{
		  String st=null;

		public void insertString( int offs,
                              String s,
                              AttributeSet attrs )
                              throws BadLocationException
            {
		    StringBuffer sb=new StringBuffer( s );
		    int i=0;

		    // keeps only digits and ':'; the loop ends when i runs past the text
		    try {
        // The loop exits only when charAt runs past the end and throws; the insert happens in the
        // catch block.
        while ( true ) {

          if ( ( sb.charAt(i)>=48 && sb.charAt(i)<=57 ) ||
              sb.charAt(i) == 58 ) i++;
          else sb.deleteCharAt( i );
        }
      }
		    catch ( Exception e ) {

		      st = sb.toString();
		      super.insertString( offs, st, attrs );
        }
		    return;
		  }
	  }


  /**
   * Used by readOne so null columns show as empty text.
   */
  private String trimOrEmpty( String s ) {

    if ( s == null ) { return ""; }
    return s.trim();
  }
  
  /**
   * Called from the Distribute menu item through actionPerformed.
   */
  private void distribute() {
	  
	  new scBellDistribution( master ).setVisible( true );	  
  }
  
  /**
   * Turns a yyyy-MM-dd database date into the MM/dd/yyyy form used by the date fields and by
   * to_date in insert and update, reading characters 0-3, 5-6 and 8 onward. Text too short for
   * those positions is logged and returned trimmed but unchanged.
   */
  String formatdate( String indateS ) {
	  
	  String rdateS = indateS;
	  
	  if ( rdateS == null ) { rdateS = ""; }
	  rdateS = rdateS.trim();
	  
	  if ( !rdateS.equals( "" ) ) {
	  	
	  	try {
	  		String yrS = rdateS.substring( 0, 4 );
	  		String monS = rdateS.substring( 5, 7 );
	  		String dayS = rdateS.substring( 8 );
	  		
	  		rdateS = monS + "/" + dayS + "/" + yrS;  		
	  	} catch ( Exception formdate ) { formdate.printStackTrace(); }
	  } // end if ( !rdateS.equals( "" ) )
	  
	  if ( rdateS == null ) { rdateS = ""; }
	  rdateS = rdateS.trim();
	  return rdateS;
  }
  
  /**
   * Used by setupAction for the window title; the About box and the printout use VERSION instead.
   */
  String getVersion() {
	  
	  return "v" + "03.25.09.1 AC";
  }
  
}
