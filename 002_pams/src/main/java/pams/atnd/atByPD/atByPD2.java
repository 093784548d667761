/*
 * Shows a window with a sortable table of per-period absence counts for each student in a chosen
 * district, school, grade range and date range, and prints it either as one report or as one
 * report per homeroom. The constructor runs a security check, builds the toolbar, status bar and
 * an empty eight-period table, then opens a modal setup dialog. Pressing OK saves the choices to a
 * setup file and copies them into the frame's fields. The frame then reads the school's period
 * count and starts a background thread that fetches one row per student behind a progress bar and
 * swaps a new model into the existing table. Cancelling disposes the frame. The continueProcessing
 * flag, cleared by dispose and set again by each setup, stops the fetch loop and the later model
 * swap.
 */
package pams.atnd.atByPD;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.CentreLayout;
import pams.misc.PAMSLabel;
import pams.misc.ParagraphLayout;
import pams.misc.TableSorter;
import pams.misc.atUtility;
import pams.misc.printing.PrintModule;
import pams.misc.secadd;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

import resource.ResourceManager;

/**
 * Holds the report state shared by the setup dialog, the background fetch thread and the print
 * actions; the inner dialog writes the district, school, year, grade, date and homeroom fields of
 * this frame directly.
 */
public class atByPD2 extends JFrame implements ActionListener, MouseListener, KeyListener,
                                               WindowListener {
	
  /**
   * Content pane captured at construction; initGui gives it a BorderLayout with the toolbar north,
   * the table centre and the status bar south.
   */
  private Container container = getContentPane();
  private JPanel centerPanel;
  
  private Master master;
  /**
   * Created on first use by showSetup and reused afterwards, so the dialog keeps its combos and
   * its result between openings; windowActivated also reads that result.
   */
  private SetupBox setup;
  
  /**
   * districtName holds the full combo text; district is the text before its first space, taken by
   * reset. The school pair follows the same rule.
   */
  private String district, districtName;
  private String school, schoolName;
  /**
   * Starts as the year from the security check, then is replaced by the saved setup or by the OK
   * button.
   */
  private String year;
  private String Permit;
  /**
   * Read from slot 5 of the security info array and passed to scUtility.getAllSchools when the
   * school combo is filled.
   */
  private boolean hasKP;

  /**
   * Grade bounds as combo text from "-1" to "12", passed unchanged to getStuAtndVector.
   */
  private String gdFrom, gdTo;
  /**
   * Date bounds as text in MM-dd-yyyy form, the same pattern as sdf1 and the date picker.
   */
  private String dtFrom, dtTo;
  /**
   * True when "Print By Homeroom" was ticked at the last OK; printButton_actionPerformed uses it
   * to choose between the two print paths.
   */
  private boolean hr;
  
  private secadd thisadd;
  /**
   * Number of period columns after the four fixed ones; header arrays are built from the first 4 +
   * numPeriods entries of head, so it must stay between 0 and 8.
   */
  private int numPeriods;
  private AuxMouseListener auxMouseListener = new AuxMouseListener();
  /**
   * Rebuilt by showSetup for each accepted district, school and year, before the fetch thread
   * starts using it.
   */
  private atUtility atUtil;
  /**
   * Set back to true only by StatLabel1TimerTask.
   */
  private boolean canAddStat = true;
  
  // COLORS
  private static final Color newLtGreen = new Color(219, 240, 222);
  private static final Color newGreen   = new Color(137, 178, 62);
  private static final Color newYellow  = new Color(160, 189, 67);
  
  // AB vars
  private static final String GROUP      = "Attendance";
  /**
   * Used both as the program name in the security check and as the start of the title bar.
   */
  private static final String TITLE      = "Attendance By Period";
  private static final String VERSION    = "10.31.08 AC";

  // Statics
  private static final SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd-yyyy");
  
  // Status Bar
  private final Timer timer              = new Timer();
  /**
   * When run on the Timer thread it clears the status label's text and icon.
   */
  private final TimerTask STAT1TIMERTASK = new StatLabel1TimerTask();
  private JLabel statusLabel1;
  private JPanel status;
  private JPanel status1, status2;

  // Thread Control
  private boolean continueProcessing = true;
 
  // Borders
  private Border toolbarBorder = new CompoundBorder(new MatteBorder(0, 0, 1, 0, Color.white),
                                                    new MatteBorder(0, 0, 1, 0, Color.gray));
  /**
   * One white and one grey line on the right edge, separating the file buttons from the help
   * buttons.
   */
  private Border subToolbarBorder = new CompoundBorder(new MatteBorder(0, 0, 0, 1, Color.white),
                                                       new MatteBorder(0, 0, 0, 1, Color.gray));
  /**
   * White top-left and black bottom-right edges give a raised look on hover; BUTTON_BORDER2
   * reverses them for the pressed look and also frames the status bar panels.
   */
  private static Border BUTTON_BORDER  = new CompoundBorder(new MatteBorder(1, 1, 0, 0, Color.white),
                                                            new MatteBorder(0, 0, 1, 1, Color.black));
  private static Border BUTTON_BORDER2 = new CompoundBorder(new MatteBorder(0, 0, 1, 1, Color.white),
                                                            new MatteBorder(1, 1, 0, 0, Color.black));
  // Menu 
  private String[] topMenuText = {"File", "Help"};
  /**
   * Must match the lengths of topMenuText and topMenuMnemonics, which initMenu indexes with it.
   */
  private static final int TOP_MENU_COUNT = 2;
  private JMenu[] topMenus = new JMenu[TOP_MENU_COUNT];
  private char[] topMenuMnemonics = {'f', 'h'};

  // Menu Accelerators
  private KeyStroke[] fileMenuAccelerators = {KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK),
                                              KeyStroke.getKeyStroke(KeyEvent.VK_P, Event.CTRL_MASK),
                                              null};
  private KeyStroke[] helpMenuAccelerators = {KeyStroke.getKeyStroke(KeyEvent.VK_H, Event.CTRL_MASK),
                                              KeyStroke.getKeyStroke(KeyEvent.VK_A, Event.CTRL_MASK),
                                              null};
  
  // Buttons
  private JPanel buttonPanel;
  private JPanel fileButtonPanel;
  private JPanel helpButtonPanel;

  /**
   * Index-matched with fileButtons; AuxMouseListener changes a button's border on enter or press
   * only while its flag is true.
   */
  private boolean[] fileButtonStatus = {true, true};
  private boolean[] helpButtonStatus = {true, true};

  private String[] fileButtonText = {"Setup", "Print"};
  private String[] helpButtonText = {"Help"};

  /**
   * Derived from the button text, so fileButtonIcons, fileButtonTips and fileButtonWidths need at
   * least this many entries for initButtons to index them.
   */
  private final int FILE_BUTTON_COUNT = fileButtonText.length;
  private final int HELP_BUTTON_COUNT = helpButtonText.length;

  private JButton[] fileButtons = new JButton[FILE_BUTTON_COUNT];
  private JButton[] helpButtons = new JButton[HELP_BUTTON_COUNT];
  
  /**
   * Tooltip text for each toolbar button, matched by index.
   */
  private String[] fileButtonTips = {"New", "Print"};
  private String[] helpButtonTips = {"New"};

  /**
   * Preferred width in pixels of each file button, matched by index.
   */
  private int[] fileButtonWidths = {40, 40, 40};
  private int[] helpButtonWidths = {40};

  ImageIcon[] fileButtonIcons;
  ImageIcon[] helpButtonIcons;

  // Titles
  private String[] titleText = {"Attendance By Period Summaries"};
  /**
   * Derived from titleText, so each title string gets one label and one panel.
   */
  private int TITLE_COUNT   = titleText.length;
  private Font TITLE_FONT   = new Font("Ariel", Font.BOLD, 30);

  private JLabel[] titleLabels   = new JLabel[TITLE_COUNT];
  private JPanel[] titlePanels   = new JPanel[TITLE_COUNT];
  
  // Table
  private JScrollPane scroll;
  private JTable table;
  private TableModel model;
  private TableSorter sorter;
  
  /**
   * Full header set. The table uses the first 4 + numPeriods entries, so a six-period school shows
   * Name, Sid#, Grade, Homeroom and Pd 1 to Pd 6 (10 columns).
   */
  private static final String[] head = {"Name", "Sid#", "Grade", "Homeroom",
                                        "Pd 1", "Pd 2", "Pd 3", "Pd 4",
                                        "Pd 5", "Pd 6", "Pd 7", "Pd 8"};
  /**
   * On-screen column widths handed to scUtility.applyFormat with colors and tips; all three arrays
   * are index-matched with head.
   */
  private static final int[]    widths = {200, 56, 40, 150, 40, 40, 40, 40, 40, 40, 40, 40};
  /**
   * The name column gets scUtility.yellowColor_; every other column is white.
   */
  private static final Color[]  colors = {scUtility.yellowColor_,
                                          Color.white, Color.white, Color.white,
                                          Color.white, Color.white, Color.white, Color.white,
                                          Color.white, Color.white, Color.white, Color.white};
  private static final String[] tips   = {"Student Name",         // 0
                                          "Student ID #",         // 1
                                          "Grade",                // 2
                                          "Homeroom",             // 3
                                          "Absences in period 1", // 4
                                          "Absences in period 2", // 5
                                          "Absences in period 3", // 6
                                          "Absences in period 4", // 7
                                          "Absences in period 5", // 8
                                          "Absences in period 6", // 9
                                          "Absences in period 7", // 10
                                          "Absences in period 8", // 11
  };
  
  // Vectors
  private Vector sidnoVector;
  /**
   * summaryVector holds the rows built by the last fetch; sidnoVector holds the raw student
   * records they were built from.
   */
  private Vector summaryVector;
  
  /**
   * Builds the frame for the given Master and blocks in the modal setup dialog before returning;
   * if the security check fails it returns before any window is built.
   */
  public atByPD2(Master m) {
    master = m;

    // Toolbar icons
    ResourceManager rm = new ResourceManager();
    // Icons load from the classpath through ResourceManager's class, in the same order as
    // fileButtonText (Setup, Print) and helpButtonText.
    fileButtonIcons = new ImageIcon[] {new ImageIcon(rm.getClass().getResource("/images/Preferences24.gif")),
                                       new ImageIcon(rm.getClass().getResource("/images/Print24.gif"))};
    helpButtonIcons = new ImageIcon[] {new ImageIcon(rm.getClass().getResource("/images/Help24.gif"))};

    // Load Security Info
    Object[] info = {district, school, year, Permit, thisadd, new Boolean(false)};
    // checkSecurity fills the info array in place; afterwards slots 0, 1, 2 and 5 are read back as
    // district, school, year and hasKP.
    if (!scUtility.checkSecurity(m, GROUP, TITLE, true, info)) return;
    district = info[0].toString();
    school   = info[1].toString();
    year     = info[2].toString();
    hasKP    = ((Boolean) info[5]).booleanValue();

    // Title Bar
    String msg = TITLE + "  v" + VERSION;
    // Temporary title; showSetup replaces it with one that names the district and school codes.
    setTitle(msg);

    // Init GUI
    initGui();

    // Blocks until the dialog closes; on Cancel, showSetup disposes this frame and returns.
    showSetup();
    
    // This runs only after the modal setup dialog has returned; showSetup has already read the
    // period count for the school chosen there.
    numPeriods = scUtility.getNumPeriodsfromCalendar(master, district, school, year);

  }

  /**
   * Clearing continueProcessing makes retrieveSummaries stop at its next record and keeps the
   * fetch thread from swapping in a new table model.
   */
  public void dispose() {
    super.dispose();
    continueProcessing = false;
  }
  
  /**
   * Order matters: setSize comes first because initButtons and initStatus size their panels from
   * getWidth and getHeight. initUI runs before the components are built so they pick up the green
   * colours, and resetUI runs afterwards so later windows get defaults.
   */
  private void initGui() {
    setSize(800, 570);
    container.setLayout(new BorderLayout());
    container.setBackground(newLtGreen);
    
    initUI();
    initMenu();
    initButtons();
    initStatus();
    initCenter();
    
    resetUI();
    addWindowListener(this);
    
    container.add(status, BorderLayout.SOUTH);
    container.add(centerPanel, BorderLayout.CENTER);
    container.add(buttonPanel, BorderLayout.NORTH);
    
    // The frame is made visible here, before the constructor opens the setup dialog that this
    // frame owns.
    show();
  }
  
  /**
   * Puts green into the global UIManager defaults; only components created or re-formatted while
   * these keys are set pick them up, and the keys stay set for the whole application until
   * resetUI.
   */
  private void initUI() {
    ColorUIResource grn = new ColorUIResource(newGreen);
    UIManager.put("ScrollBar.thumbLightShadow", grn);
    UIManager.put("ScrollBar.thumb", grn);
    UIManager.put("ScrollBar.thumbDarkShadow", grn);
    UIManager.put("ScrollBar.thumbShadow", grn);
    UIManager.put("ScrollBar.thumbHighlight", grn);
    UIManager.put("ScrollBar.shadow", grn);
    UIManager.put("ScrollBar.foreground", grn);
    UIManager.put("Menu.selectionBackground", grn);
    UIManager.put("Menu.selectionForeground", new ColorUIResource(Color.white));

    
  }
  
  /**
   * Puts null for each key listed, so windows created later fall back to the look-and-feel
   * colours.
   */
  private void resetUI() {
    UIManager.put("ScrollBar.thumbLightShadow", null);
    UIManager.put("ScrollBar.thumb", null);
    UIManager.put("ScrollBar.thumbDarkShadow", null);
    UIManager.put("ScrollBar.thumbShadow", null);
    UIManager.put("ScrollBar.thumbHighlight", null);
    UIManager.put("ScrollBar.foreground", null);
    UIManager.put("Menu.selectionBackground", null);
    UIManager.put("Menu.selectionForeground", null);
    
  }
  
  // -------------------------------------------------------------------------
  // Init Titles
  // -------------------------------------------------------------------------  
  private void initTitleLabels() {
    // One centred white title label on a green panel per entry in titleText; only titlePanels[0]
    // is placed, by initCenter.
    for (int i = 0 ; i < TITLE_COUNT; i++) {
      titleLabels[i] = new JLabel(titleText[i]);
      titlePanels[i] = new JPanel(new CentreLayout());
      titleLabels[i].setFont(TITLE_FONT);
      // The label is 788 pixels wide and its panel 790, both within the 800-pixel frame.
      titleLabels[i].setPreferredSize(new Dimension(788,50));
      titlePanels[i].setPreferredSize(new Dimension(790,49));
      titleLabels[i].setForeground(Color.white);
      titlePanels[i].setBackground(newGreen);
      titlePanels[i].add(titleLabels[i]);
    }
  }

  // -------------------------------------------------------------------------
  // Init JTable
  // -------------------------------------------------------------------------  
  private void initTable() {
    // Head
      Vector headV = new Vector();
      Vector v = new Vector();
      Vector row = null;
      // With the placeholder value of 8 this takes all 12 entries of head.
      String[] tempHead = new String[4+numPeriods];
      System.out.println("Num Periods: " + numPeriods);
      for (int i = 0; i < 4+numPeriods; i++) {
        headV.addElement(head[i]);
        tempHead[i] = head[i];
      }
      // A single blank row lets the header and grid show before any data arrives.
      int rows = 1;
    model = new MyDefaultTableModel(tempHead, rows);
    // The table views the sorter, not the model, so a header click (listener added next) reorders
    // the visible rows while the model keeps its order.
    sorter = new TableSorter(model);
    table  = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(table);
    scroll = new JScrollPane(table);
    scroll.setPreferredSize(new Dimension(798, 450));
    // Applied after the table exists, since it formats the table's columns.
    scUtility.applyFormat(widths, colors, tips, table);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.setSelectionBackground(newGreen);
    table.setSelectionForeground(Color.white);
    table.getTableHeader().setBackground(newLtGreen);
    scroll.getViewport().setBackground(Color.white);
  }
  
  /**
   * Runs on the fetch thread after retrieveSummaries. It rebuilds the header for the current
   * numPeriods, builds a new model from the fetched rows, wraps it in a new sorter and sets that
   * on the existing table, so the scroll pane and table objects stay the same. A null or empty
   * result gives one blank row.
   */
  private void initAfterSetup(Vector v) {
    // Head
      Vector headV = new Vector();
      String[] tempHead = new String[4+numPeriods];
      System.out.println("NUM: " + numPeriods);
      for (int i = 0; i < 4+numPeriods; i++) {
        headV.addElement(head[i]);
        tempHead[i] = head[i];
      }
      if (v == null || v.size() == 0) {
        model = new MyDefaultTableModel(tempHead, 1);
      } else {
        // Each element of v is one row vector; headV has 4 + numPeriods names, which sets the
        // column count.
        model = new MyDefaultTableModel(v, headV);
      }
      System.out.println("Model-"+model.getColumnCount());

      // initUI and resetUI bracket the re-formatting so the renderers created by applyFormat get
      // the green colours.
      initUI();
      // The model and sorter fields now point at the latest data, which is what both print paths
      // read.
      sorter = new TableSorter(model);
      table.setModel(sorter);
      sorter.addMouseListenerToHeaderInTable(table);
      scUtility.applyFormat(widths, colors, tips, table);
      resetUI();
      
  }
  
  // -------------------------------------------------------------------------
  // Init Center Panel
  // -------------------------------------------------------------------------
  private void initCenter() {
    centerPanel = new JPanel(new BorderLayout());
    centerPanel.setOpaque(false);
    
    initTitleLabels();
    // Placeholder value so the first table shows all eight period columns. The real count is read
    // from the calendar when a setup is accepted.
    numPeriods = 8;
    // initTable sizes its header from numPeriods, so the placeholder must be set first.
    initTable();
    
    centerPanel.add(titlePanels[0], BorderLayout.NORTH);
    centerPanel.add(scroll, BorderLayout.CENTER);

  }
  // -------------------------------------------------------------------------
  // Menu Methods
  // -------------------------------------------------------------------------
  private void initMenu() {
    // Builds the File and Help menus with their mnemonics; no menu items are added here.
    JMenuBar menuBar = new JMenuBar();
    menuBar.setBackground(newLtGreen);
    
    for (int i=0; i < TOP_MENU_COUNT; i++) {
      topMenus[i] = new JMenu(topMenuText[i]);
      topMenus[i].setBackground(newLtGreen);    
      topMenus[i].setMnemonic(topMenuMnemonics[i]);
      menuBar.add(topMenus[i]);
    }
    
    setJMenuBar(menuBar);
  }
  
  // -------------------------------------------------------------------------
  // ToolBar Methods
  // -------------------------------------------------------------------------
  private void initButtons() {
    // buttonPanel holds fileButtonPanel and helpButtonPanel side by side, left-aligned with
    // 1-pixel gaps.
    buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 1, 1));
    fileButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 1, 1));
    helpButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 1, 1));
    buttonPanel.setBorder(toolbarBorder);
    fileButtonPanel.setBorder(subToolbarBorder);
    
    // With the 800x570 frame from initGui, WIDTH is 799 and HEIGHT is 570/12 = 47, so the
    // sub-panels are 42 pixels tall and the buttons 39.
    int WIDTH = getWidth()-1;
    int HEIGHT = getHeight()/12;
    buttonPanel.setPreferredSize(new Dimension(WIDTH, HEIGHT));
    fileButtonPanel.setPreferredSize(new Dimension(110, HEIGHT - 5));
    helpButtonPanel.setPreferredSize(new Dimension(680, HEIGHT - 5));

    buttonPanel.setBackground(newLtGreen);
    fileButtonPanel.setOpaque(false);
    helpButtonPanel.setOpaque(false);
    Font f = new Font("Dialog", Font.PLAIN, 10);
    
    for (int i = 0; i < FILE_BUTTON_COUNT; i++) {
      // RESIZE ICONS - START
      Image imgTmp = fileButtonIcons[i].getImage().getScaledInstance(26, 26, Image.SCALE_DEFAULT);
      // RESIZE ICONS - END
      Icon iconTmp = new ImageIcon(imgTmp);
      fileButtons[i] = new JButton(iconTmp);
      fileButtons[i].setBackground(newLtGreen);
      // Only the icon is drawn; with the border set to null below, a button has no visible frame
      // until the pointer enters it.
      fileButtons[i].setContentAreaFilled(false);
      fileButtons[i].setToolTipText(fileButtonTips[i]);
      // Clicks reach actionPerformed, while AuxMouseListener only changes borders for the hover
      // and pressed look.
      fileButtons[i].addActionListener(this);
      fileButtons[i].addMouseListener(auxMouseListener);
      fileButtons[i].setFont(f);
      fileButtons[i].setPreferredSize(new Dimension(fileButtonWidths[i], HEIGHT - 8));
      fileButtons[i].setMargin(new Insets(8, 0, 8, 0));
      fileButtons[i].setVerticalTextPosition(SwingConstants.BOTTOM);
      fileButtons[i].setHorizontalTextPosition(SwingConstants.CENTER);
      fileButtons[i].setBorder(null);
      fileButtonPanel.add(fileButtons[i]);
    }

    for (int i = 0; i < HELP_BUTTON_COUNT; i++) {
      // RESIZE ICONS - START
      Image imgTmp = helpButtonIcons[i].getImage().getScaledInstance(26, 26, Image.SCALE_DEFAULT);
      // RESIZE ICONS - END
      Icon iconTmp = new ImageIcon(imgTmp);
      helpButtons[i] = new JButton(iconTmp);
      helpButtons[i].setToolTipText(helpButtonTips[i]);
      helpButtons[i].setContentAreaFilled(false);
      helpButtons[i].setBackground(newLtGreen);
      helpButtons[i].addActionListener(this);
      helpButtons[i].addMouseListener(auxMouseListener);
      helpButtons[i].setFont(f);
      helpButtons[i].setPreferredSize(new Dimension(helpButtonWidths[i], HEIGHT - 8));
      helpButtons[i].setMargin(new Insets(8, 0, 8, 0));
      helpButtons[i].setVerticalTextPosition(SwingConstants.BOTTOM);
      helpButtons[i].setHorizontalTextPosition(SwingConstants.CENTER);
      helpButtons[i].setBorder(null);

    
      helpButtonPanel.add(helpButtons[i]);
    }
    
    buttonPanel.add(fileButtonPanel);
    buttonPanel.add(helpButtonPanel);
  }

  // -------------------------------------------------------------------------
  // Status Bar Methods
  // -------------------------------------------------------------------------
  private void initStatus() {
    // Uses a null layout with absolute bounds. For the 800x570 frame, WIDTH is 799 and HEIGHT is
    // 570/16 = 35, so the bar is 25 pixels tall, status1 spans x=1 to 650 and status2 starts at
    // x=650 with width 140. The progress bar goes into status2 during a fetch.
    status = new JPanel(null);
    status1 = new JPanel(new GridLayout());
    // A 1x1 grid makes the progress bar fill status2 when retrieveSummaries adds it.
    status2 = new JPanel(new GridLayout(1,1));
    
    int WIDTH = getWidth()-1;
    int HEIGHT = getHeight()/16;

    status.setPreferredSize(new Dimension(WIDTH, HEIGHT-10));
    status.setBorder(BUTTON_BORDER2);
    status1.setBorder(BUTTON_BORDER2);
    status2.setBorder(BUTTON_BORDER2);
    
    status1.setBounds(1, 1, WIDTH-150, HEIGHT-12);
    status2.setBounds(WIDTH-149, 1, 140, HEIGHT-12);
    
    statusLabel1 = new JLabel();
    statusLabel1.setHorizontalTextPosition(SwingConstants.LEFT);
    statusLabel1.setHorizontalAlignment(SwingConstants.LEFT);
    
    status.add(status1);
    status.add(status2);
    status1.add(statusLabel1);

    status.setOpaque(false);
    status1.setOpaque(false);
    status2.setOpaque(false);
  }
  
  // -------------------------------------------------------------------------
  // Business Methods
  // -------------------------------------------------------------------------
  private void reset() {
    // Sets new District and School
    try {
      // Re-reads the dialog's choices. The codes are the combo text before the first space, so
      // combo text "12 North" gives district "12". A null selection throws inside the try and goes
      // to scUtility.error, leaving the fields after it unchanged.
      districtName = setup.districtCombo.getSelectedItem().toString();
      schoolName   = setup.schoolCombo.getSelectedItem().toString();
      district = scUtility.getToken(districtName, " ", 0);
      school   = scUtility.getToken(schoolName, " ", 0);

      gdFrom   = setup.gdFromCombo.getSelectedItem().toString();
      gdTo     = setup.gdToCombo.getSelectedItem().toString();
      dtFrom   = setup.dtFromText.getText();
      dtTo     = setup.dtToText.getText();
    } catch (Exception e) {
      scUtility.error(e);
    }
  }
  
  /**
   * Runs on the fetch thread and returns null if the frame was already disposed. It fetches one
   * record per student for the grade and date ranges in the given order, then builds one row per
   * record. A record whose row build throws NullPointerException or returns null is skipped, so
   * the result can be shorter than sidnoVector.
   */
  private Vector retrieveSummaries() {
    if(!continueProcessing) return null;
    sidnoVector = atUtil.getStuAtndVector(gdFrom, gdTo, "A", "ZZ", false, "order by atlname, atfname", dtFrom, dtTo);
    int size = sidnoVector.size();
    Vector data = new Vector();
    Vector row = null;

    // The maximum is the record count and the value is set to i before record i, so the bar shows
    // how many records are done.
    JProgressBar prg = new JProgressBar(0, size);
    prg.setBackground(newLtGreen);
    prg.setBorder(null);
    prg.setStringPainted(true);
    prg.setForeground(newGreen);
    
    atUtil.msgSeen = false;
    status2.add(prg);
    // Calling show on a frame that is already visible also brings it to the front while the bar
    // runs.
    show();

    // The loop also ends as soon as dispose clears continueProcessing; the partial data is
    // returned, but the caller then skips the model swap.
    for (int i = 0; i < size && continueProcessing; i++) {
      prg.setValue(i);
      
      String[] rec = (String[]) sidnoVector.elementAt(i);
      String   sidno  = rec[0];
      // A null rec[4] becomes an empty string, so the name is rec[2], rec[3] and a trailing space.
      String   m      = (rec[4] == null) ? "" : rec[4].trim();
      String   name   = rec[2] + ' ' + rec[3] + ' ' + m;
      String   grade  = rec[5];
      String   hr     = rec[6];
      
      try {
        row = atUtil.createVerboseVector(sidno, name, grade, hr);
      } catch (java.lang.NullPointerException e) {
        System.out.println(e.toString());
        row = null;
      }
      if (row != null) data.add(row);
    }
    
    // The bar is removed only if the run was not stopped.
    if (continueProcessing) {
      prg.setValue(0);
      prg.setStringPainted(false);
      status2.remove(prg);
      status2.revalidate();
      status2.repaint();
      
      show();
    }
    return data;
  }
  
  // -------------------------------------------------------------------------
  // ActionListener Methods
  // -------------------------------------------------------------------------
  public void actionPerformed(ActionEvent e) {
    // Matches the source against fileButtons by index. The setup button runs on the event thread,
    // where the modal dialog blocks. Print runs on a new thread, so the window stays responsive
    // while printing.
    Object o = e.getSource();
    for (int i = 0; i < fileButtons.length; i++) {
      if (o == fileButtons[i]) {
        switch (i) {
          case 0: setupButton_actionPerformed(e);  break;
          
          case 1:
          // PRINT ACTION
          new Thread() {
            public void run() { printButton_actionPerformed(null); }
          }.start();
          break;
        }
      }
    }
  }
  // -------------------------------------------------------------------------
  // ToolBar Events
  // -------------------------------------------------------------------------
  
  private void setupButton_actionPerformed(ActionEvent e) {
    showSetup();
  }

  /**
   * Uses the homeroom choice from the last OK. The standard path prints the model field in model
   * order, not the sorted view on screen.
   */
  private void printButton_actionPerformed(ActionEvent e) {
    // Per-homeroom or standard printing
    if (hr) printButton_actionPerformedSeperateHR(e);
    else    printButton_actionPerformedStandard(model);

  }

  /**
   * Walks the rows sorted by homeroom and, each time column 3's text changes (ignoring case),
   * prints the rows from startIndex up to the current row as a separate job. Example: homerooms A,
   * A, B, C print rows 0-1 at i=2 and row 2 at i=3, and row 3 is printed after the loop.
   */
  private void printButton_actionPerformedSeperateHR(ActionEvent e) {
    System.out.println("HR PRINTING!!!!!");
    // This also re-sorts the on-screen table by homeroom.
    sorter.sortByColumn(3);  // sort by homeroom so rows of one homeroom are adjacent
    String oldTea = "";
    int startIndex = 0;
    int endIndex = 0;
    int size = table.getRowCount();
    // A separate sorted view used only to read homeroom values by sorted index; getSorterSlice
    // sorts by the same column, so the indices line up. The model must be a MyDefaultTableModel.
    TableSorter tempSorter = new TableSorter((MyDefaultTableModel) model);
    tempSorter.sortByColumn(3);
    for (int i=0;i<size;i++) {
      // Values come through MyDefaultTableModel.getValueAt, so a null or "0" homeroom reads as ""
      // and those rows form one group.
      String newTea = tempSorter.getValueAt(i, 3).toString();
      // oldTea starts as "", so a non-empty homeroom at row 0 only records the value; the i != 0
      // test keeps an empty first slice from printing.
      if (!oldTea.equalsIgnoreCase(newTea)) {
        oldTea = newTea;
        if (i != 0) {
          System.out.println("--"+i);
          endIndex = i;
          // Copies the sorted rows from startIndex up to, but not including, endIndex into a new
          // model wrapped in its own sorter.
          TableSorter hrsorter = ((MyDefaultTableModel) model).getSorterSlice(startIndex, endIndex, 3);
          hrsorter.sortByColumn(3);
          startIndex = i;
          printButton_actionPerformedStandard(hrsorter);
        }
      }
    }
    // print the last homeroom, including the final row
    if (size > 0) {
      TableSorter hrsorter = ((MyDefaultTableModel) model).getSorterSlice(startIndex, size, 3);
      hrsorter.sortByColumn(3);
      printButton_actionPerformedStandard(hrsorter);
    }
    
    
  }
  
  /**
   * Sends the given model as one landscape print job with a three-line header naming the report,
   * the district and the school. It shows the wait cursor until print returns.
   */
  private void printButton_actionPerformedStandard(TableModel model) {
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    PrintModule pm = new PrintModule(PageFormat.LANDSCAPE);
    
    String temp1 = districtName;
    String temp2 = schoolName;
    Font f1 = new Font("Ariel", Font.BOLD, 12);
    Font f2 = new Font("Ariel", Font.PLAIN, 10);
    
    pm.setHeaderText("Attendance By Period Report\n" + temp1 + "\n" + temp2);
    
    // Only 4 + numPeriods entries are used. Period columns split a fixed width by integer
    // division: 8 periods give 248/8 = 31 each, 6 give 246/6 = 41, 4 give 250/4 = 62 and 7 give
    // 248/7 = 35. The homeroom column width changes with the count so the rows fit.
    int[] widths = new int[20];
    widths[0] = 200;
    widths[1] = 50;
    widths[2] = 40;
    if (numPeriods == 8) {
      widths[3] = 138;
      int total = 0;
      int TOTAL_WIDTH = 248;
      for (int i = 0; i < numPeriods; i++) {
        int i1 = TOTAL_WIDTH / numPeriods;
        widths[4+i] = i1;
        total += i1;
      }
    } else if (numPeriods == 6) {
      widths[3] = 145;
      int total = 0;
      int TOTAL_WIDTH = 246;
      for (int i = 0; i < numPeriods; i++) {
        int i1 = TOTAL_WIDTH / numPeriods;
        widths[4+i] = i1;
        total += i1;
      }
    } else if (numPeriods == 4) {
      widths[3] = 149;
      int total = 0;
      int TOTAL_WIDTH = 250;
      for (int i = 0; i < numPeriods; i++) {
        int i1 = TOTAL_WIDTH / numPeriods;
        widths[4+i] = i1;
        total += i1;
      }
    } else if (numPeriods == 7) {
      widths[3] = 143;
      int total = 0;
      int TOTAL_WIDTH = 248;
      for (int i = 0; i < numPeriods; i++) {
        int i1 = TOTAL_WIDTH / numPeriods;
        widths[4+i] = i1;
        total += i1;
      }
    }
    
    // The table starts 3 units right of the module's left margin.
    pm.drawTableModel(model, f1 , f2, widths, pm.getLeftMargin()+3, 1);
    pm.print();
    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }
  // -------------------------------------------------------------------------
  // MouseListener Methods
  // -------------------------------------------------------------------------
  public void mouseClicked(MouseEvent e) { Object o = e.getSource(); }
  public void mousePressed(MouseEvent e) { Object o = e.getSource(); }
  public void mouseReleased(MouseEvent e){ Object o = e.getSource(); }
  public void mouseEntered(MouseEvent e) { Object o = e.getSource(); }
  public void mouseExited(MouseEvent e)  { Object o = e.getSource(); }

  // -------------------------------------------------------------------------
  // KeyListener Methods
  // -------------------------------------------------------------------------
  public void keyTyped(KeyEvent e) {
    Object o = e.getSource();
  }

  public void keyPressed(KeyEvent e) {
    Object o = e.getSource();
  }

  public void keyReleased(KeyEvent e) {
    Object o = e.getSource();

  }

  // -------------------------------------------------------------------------
  // WIndowListener Methods  
  // -------------------------------------------------------------------------
  public void windowOpened(java.awt.event.WindowEvent windowEvent) {Object o = windowEvent.getSource();}
  /**
   * Closing the window disposes it, which also stops any running fetch.
   */
  public void windowClosing(java.awt.event.WindowEvent windowEvent) {
    Object o = windowEvent.getSource();
    if (o == this) dispose();
  }
  public void windowClosed(java.awt.event.WindowEvent windowEvent) {Object o = windowEvent.getSource();}
  public void windowIconified(java.awt.event.WindowEvent windowEvent) {Object o = windowEvent.getSource();}
  public void windowDeiconified(java.awt.event.WindowEvent windowEvent) {Object o = windowEvent.getSource();}
  /**
   * Once the setup has been cancelled (result 1), any later activation disposes the frame.
   * Activation during initGui's show comes before setup exists, which raises the
   * NullPointerException caught below.
   */
  public void windowActivated(java.awt.event.WindowEvent windowEvent) { Object o = windowEvent.getSource();
    try {
      if (setup.result == 1) dispose(); 
    } catch(NullPointerException e) {
      System.out.println("Setup not yet created.");
    }
    
  }
  public void windowDeactivated(java.awt.event.WindowEvent windowEvent) { Object o = windowEvent.getSource(); }
  
  // -------------------------------------------------------------------------
  // Setup Dialog
  // -------------------------------------------------------------------------
  private void showSetup() {
    // continueProcessing is set again before each opening, so a new fetch can run after a setup
    // accepted later.
    if (setup == null) setup = new SetupBox();
    continueProcessing = true;
    // The dialog is modal, so this call returns only after OK or Cancel disposes it.
    setup.show();
    // Cancel disposes the frame and returns before any fetch starts; anything the finalize call
    // throws is printed.
    if (setup.result == 1) {
      try {
        dispose();
        finalize();
        return;
      } catch (Throwable t) {
        System.out.println(t.toString());
      }
    }
    // Derives the district and school codes from the combo text the dialog left selected.
    reset();
    atUtil = new atUtility(master, district, school, year);
    numPeriods = scUtility.getNumPeriodsfromCalendar(master, district, school, year);
    // Update Title Bar
    String msg = TITLE + "  DST: " + district + "  SCH: " + school + "   v" + VERSION;
    setTitle(msg);
    
    // The fetch runs off the event thread, so the dialog's caller is not blocked while records
    // load.
    new Thread() {
      public void run() {
        summaryVector = retrieveSummaries();
        // If the frame was disposed during the fetch, the old table is left as it is.
        if (continueProcessing) {
          initAfterSetup(summaryVector);
        }
      }
    }.start();
    
  }
  
  /**
   * A modal dialog owned by the frame. It loads the last saved choices from a text setup file, or
   * falls back to the security defaults. On OK it writes the choices back to the file and into the
   * frame's fields.
   */
  class SetupBox extends JDialog implements ActionListener, MouseListener {
    /**
     * 0 after OK and 1 after Cancel; showSetup and windowActivated read it after the dialog
     * closes.
     */
    private int result;
    
    private JButton okButton = new JButton("OK");
    private JButton cancelButton = new JButton("CANCEL");
    
    private JComboBox districtCombo;
    private JComboBox schoolCombo;
    private JComboBox yearCombo;
    private JComboBox gdFromCombo;
    private JComboBox gdToCombo;
    private JCheckBox homeroomCheckBox;
    
    private JTextField dtFromText;
    private JTextField dtToText;
    
    private PAMSLabel districtLabel = new PAMSLabel("District:");
    private PAMSLabel schoolLabel   = new PAMSLabel("School:");
    private PAMSLabel yearLabel     = new PAMSLabel("Year:");

    private PAMSLabel gdFromLabel = new PAMSLabel("GD From:");
    private PAMSLabel gdToLabel   = new PAMSLabel("GD To:");
    
    private PAMSLabel dtFromLabel = new PAMSLabel("Date From: ");
    private PAMSLabel dtToLabel   = new PAMSLabel("Date To: ");

    private DefaultListModel model  = new DefaultListModel();
    
    /**
     * Reader for the named attributes kept in the setup file; the attributes must be added before
     * they are read or edited.
     */
    private scSetupFileReader sc;

    
    public SetupBox() {
      // Modal with this frame as owner, so show() blocks the caller until the dialog is disposed.
      super(atByPD2.this, "Setup", true);
      init();
    }
    
    public void init() {
      Container c = getContentPane();
      c.setLayout(new ParagraphLayout());
      setSize(300, 420);
      setLocation(500, 135);
      setBackground(newLtGreen);
      // Every attribute is registered before setCombos reads saved values, so the call order in
      // init is required.
      sc = new scSetupFileReader("txt/Attendance By Period.txt");
      sc.addAttribute("districtName");
      sc.addAttribute("schoolName");
      sc.addAttribute("year");
      sc.addAttribute("gdFrom");
      sc.addAttribute("gdTo");
      sc.addAttribute("dtFrom");
      sc.addAttribute("dtTo");
      sc.addAttribute("hr");
      setCombos();
      setButtons();
      setBackground(scUtility.panelbg);
      c.add(districtLabel, ParagraphLayout.NEW_PARAGRAPH);
      c.add(districtCombo);
      c.add(schoolLabel, ParagraphLayout.NEW_PARAGRAPH);
      c.add(schoolCombo);
      c.add(yearLabel, ParagraphLayout.NEW_PARAGRAPH);
      c.add(yearCombo);

      c.add(dtFromLabel, ParagraphLayout.NEW_PARAGRAPH);
      c.add(dtFromText);
      c.add(dtToLabel, ParagraphLayout.NEW_PARAGRAPH);
      c.add(dtToText);
      c.add(gdFromLabel, ParagraphLayout.NEW_PARAGRAPH);
      c.add(gdFromCombo);
      c.add(gdToLabel, ParagraphLayout.NEW_PARAGRAPH);
      c.add(gdToCombo);

      c.add(homeroomCheckBox, ParagraphLayout.NEW_LINE);

      c.add(okButton, ParagraphLayout.NEW_PARAGRAPH_TOP);
      c.add(cancelButton);
    }
    
    private void setCombos() {
      Vector v = scUtility.getAllDistricts();
      districtCombo = new JComboBox(v);
      
      // The school list depends on hasKP and on the school from the security check, which the
      // constructor has already set.
      Vector v2 = scUtility.getAllSchools(hasKP, school);
      schoolCombo = new JComboBox(v2);
      
      Vector v3 = scUtility.getYears();
      yearCombo = new JComboBox(v3);
      
      
      String tempGd = " ";
      gdFromCombo = new JComboBox();
      gdToCombo   = new JComboBox();
      dtFromText  = new JTextField();
      dtToText    = new JTextField();
      homeroomCheckBox = new JCheckBox("Print By Homeroom");
      // Gives 14 items per combo: "-1", "00" to "09", then "10", "11" and "12". The defaults "-1"
      // and "12" below are the first and last items.
      for (int i = -1; i <= 12; i++) {
        tempGd = (i < 10 && i > -1) ? "0" + i : "" + i;
        gdFromCombo.addItem(tempGd);
        gdToCombo.addItem(tempGd);
      }
      
      districtCombo.setToolTipText("School District Number.");
      schoolCombo.setToolTipText("School Number.");
      yearCombo.setToolTipText("School Year.");
      dtFromText.setToolTipText("Lower date range bound.");
      dtToText.setToolTipText("Upper date range bound.");
      gdFromCombo.setToolTipText("Lower grade range bound.");
      gdToCombo.setToolTipText("Upper grade range bound.");
      homeroomCheckBox.setToolTipText("Select to print in homeroom order, with each homeroom on a seperate page.");
      
      districtCombo.setPreferredSize(new Dimension(200, 30));
      schoolCombo.setPreferredSize(new Dimension(200, 30));
      yearCombo.setPreferredSize(new Dimension(200, 30));
      gdFromCombo.setPreferredSize(new Dimension(50, 30));
      gdToCombo.setPreferredSize(new Dimension(50, 30));
      dtFromText.setPreferredSize(new Dimension(75, 30));
      dtToText.setPreferredSize(new Dimension(75, 30));
      homeroomCheckBox.setPreferredSize(new Dimension(250, 30));

      districtCombo.setBackground(scUtility.yellowColor);
      schoolCombo.setBackground(scUtility.yellowColor);
      yearCombo.setBackground(scUtility.yellowColor);
      gdFromCombo.setBackground(scUtility.yellowColor);
      gdToCombo.setBackground(scUtility.yellowColor);
      dtFromText.setBackground(scUtility.yellowColor);
      dtToText.setBackground(scUtility.yellowColor);
      
      districtName = sc.getAttributeValue("districtName");
      // A missing saved district name, or one of at most one character, counts as no saved setup.
      // The combo entries at the positions scUtility.getPositionInCombo returns for the security
      // district and school are used instead, along with the full grade range.
      if (districtName == null || districtName.trim().length() <= 1) {
        // No saved setup: use the security defaults
        int dIndex = scUtility.getPositionInCombo(districtCombo, district, 3);
        districtName = districtCombo.getItemAt(dIndex).toString();
        
        int sIndex = scUtility.getPositionInCombo(schoolCombo, school, 3);
        schoolName = schoolCombo.getItemAt(sIndex).toString();
        
        gdFrom = "-1";
        gdTo = "12";
        // The default range runs from the first day of school to today, both in MM-dd-yyyy form.
        dtFrom = sdf1.format(scUtility.getFirstDayOfSchool(master,district, school, year));
        dtTo = sdf1.format(new Date());
        hr = false;
      } else {
        schoolName = sc.getAttributeValue("schoolName");
        // A saved year replaces the year from the security check.
        year       = sc.getAttributeValue("year");
        gdFrom     = sc.getAttributeValue("gdFrom");
        gdTo       = sc.getAttributeValue("gdTo");
        dtFrom     = sc.getAttributeValue("dtFrom");
        dtTo       = sc.getAttributeValue("dtTo");
        hr         = (sc.getAttributeValue("hr").equals("true")) ? true : false;
      }
      // On these non-editable combos, a value that is not in the list leaves the current selection
      // unchanged.
      districtCombo.setSelectedItem(districtName);
      schoolCombo.setSelectedItem(schoolName);
      yearCombo.setSelectedItem(year);
      gdFromCombo.setSelectedItem(gdFrom);
      gdToCombo.setSelectedItem(gdTo);
      dtFromText.setText(dtFrom);
      dtToText.setText(dtTo);
      homeroomCheckBox.setSelected(hr);

      // The date fields open a date picker on mouse release instead of relying on typing.
      dtFromText.addMouseListener(this);
      dtToText.addMouseListener(this);
    }
    
    private void setLabels() {
      districtLabel.setSize(new Dimension(90, 30));
      schoolLabel.setSize(new Dimension(90, 30));
      yearLabel.setSize(new Dimension(90, 30));
      gdFromLabel.setSize(new Dimension(40, 30));
      gdToLabel.setSize(new Dimension(40, 30));
      dtFromLabel.setSize(new Dimension(40, 30));
      dtToLabel.setSize(new Dimension(40, 30));
      
      districtLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
      yearLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
      schoolLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
    }
    
    private void setButtons() {
      okButton.setToolTipText("Press to accept setup options.");
      cancelButton.setToolTipText("Press to disregard setup options.");
      okButton.addActionListener(this);
      cancelButton.addActionListener(this);
    }
    
    /**
     * OK copies every choice into the frame's fields, saves them with writeAttributes and sets
     * result 0. Disposing the dialog ends the modal show in showSetup. Cancel only sets result 1.
     */
    public void actionPerformed(ActionEvent e) {
      Object o = e.getSource();
      
      if (o == okButton) {
        // Only the full combo text is stored here; showSetup's call to reset derives the codes
        // afterwards.
        districtName = districtCombo.getSelectedItem().toString();
        schoolName   = schoolCombo.getSelectedItem().toString();
        year         = yearCombo.getSelectedItem().toString();
        
        gdFrom = gdFromCombo.getSelectedItem().toString();
        gdTo = gdToCombo.getSelectedItem().toString();
        dtFrom = dtFromText.getText();
        dtTo = dtToText.getText();
        hr = homeroomCheckBox.isSelected();
        
        sc.editAttribute("districtName", districtName);
        sc.editAttribute("schoolName", schoolName);
        sc.editAttribute("year", year);
        sc.editAttribute("gdFrom", gdFrom);
        sc.editAttribute("gdTo", gdTo);
        sc.editAttribute("dtFrom", dtFrom);
        sc.editAttribute("dtTo", dtTo);
        // Stored as "true" or "false", which the saved-setup branch compares against "true" when
        // reading it back.
        sc.editAttribute("hr", "" + hr);
          
        sc.writeAttributes();
        result = 0;
        dispose();
      } else if (o == cancelButton) {
        result = 1;
        dispose();
      }
    }
    
    public void mouseClicked(MouseEvent e) { Object o = e.getSource(); }
    public void mousePressed(MouseEvent e) { Object o = e.getSource(); }
    /**
     * Opens scUtility's date picker for whichever date field was released on, using the same
     * MM-dd-yyyy pattern as sdf1.
     */
    public void mouseReleased(MouseEvent e){
      Object o = e.getSource();
      if (o == dtFromText) {
        System.out.println("DATE FROM ");
        scUtility.showDate(this, dtFromText, "MM-dd-yyyy");
      } else if (o == dtToText) {
        System.out.println("DATE TO ");
        scUtility.showDate(this, dtToText, "MM-dd-yyyy");
      }
    }
    public void mouseEntered(MouseEvent e) { Object o = e.getSource(); }
    public void mouseExited(MouseEvent e)  { Object o = e.getSource(); }
  }

  // -------------------------------------------------------------------------
  // Check Component Status
  // -------------------------------------------------------------------------  
  private void checkComponentStatus() {
    
    
  }
  
  // -------------------------------------------------------------------------
  // Timer Task Classes
  // -------------------------------------------------------------------------
  class StatLabel1TimerTask extends TimerTask {
    /**
     * Runs on the Timer's own thread, not the event thread.
     */
    public void run() {
      statusLabel1.setText("");
      statusLabel1.setIcon(null);
      canAddStat = true;
    }
  }

  // -------------------------------------------------------------------------
  // Aux Listener Class
  // -------------------------------------------------------------------------  
  class AuxMouseListener implements MouseListener {
    public void mouseReleased(MouseEvent e) { }
    /**
     * Re-applies the raised border after a click, so the pressed look ends while the pointer is
     * still over the button.
     */
    public void mouseClicked(MouseEvent e)  {
      System.out.println("Aux Mouse Clicked");
      mouseEntered(e);
      checkComponentStatus();
    }
    
    // Changes border - creates pressed appearance
    public void mousePressed(MouseEvent e)  {
      // Sets the sunken border only on a toolbar button whose status flag is true.
      System.out.println("Aux Mouse Pressed");
      Object o = e.getSource();
      for (int i = 0; i < FILE_BUTTON_COUNT; i++) {
        if (fileButtons[i] == o && fileButtonStatus[i]) {
          fileButtons[i].setBorder(BUTTON_BORDER2);
        }
      }
      for (int i = 0; i < HELP_BUTTON_COUNT; i++) {
        if (helpButtons[i] == o && helpButtonStatus[i]) {
          helpButtons[i].setBorder(BUTTON_BORDER2);
        }
      }
      
    }

    // Changes border
    public void mouseEntered(MouseEvent e)  {
      // Sets the raised hover border only on a toolbar button whose status flag is true.
      System.out.println("Aux Mouse Entered");
      Object o = e.getSource();
      for (int i = 0; i < FILE_BUTTON_COUNT; i++) {
        if (fileButtons[i] == o && fileButtonStatus[i]) {
          fileButtons[i].setBorder(BUTTON_BORDER);
        }
      }
      for (int i = 0; i < HELP_BUTTON_COUNT; i++) {
        if (helpButtons[i] == o && helpButtonStatus[i]) {
          helpButtons[i].setBorder(BUTTON_BORDER);
        }
      }      
    }
    
    // Removes border
    public void mouseExited(MouseEvent e)   {
      // Clears the border whatever the status flag, returning the button to its borderless rest
      // state.
      System.out.println("Aux Mouse Exited");
      Object o = e.getSource();
      for (int i = 0; i < FILE_BUTTON_COUNT; i++) {
        if (fileButtons[i] == o ) {
          fileButtons[i].setBorder(null);
        }
      }
      for (int i = 0; i < HELP_BUTTON_COUNT; i++) {
        if (helpButtons[i] == o) {
          helpButtons[i].setBorder(null);
        }
      }      
    }

  }

  /**
   * A read-only table model that shows null and "0" cells as blank, so zero absence counts appear
   * empty.
   */
  class MyDefaultTableModel extends DefaultTableModel {
    public MyDefaultTableModel(String[] h, int n) {
      super(h, n);
    }
    
    public MyDefaultTableModel(Vector v, Vector h) {
      super(v, h);
    }
    
    /**
     * A column index at or past the column count returns null instead of throwing. A cell whose
     * text is exactly "0" shows as "", while "00" is left as it is.
     */
    public Object getValueAt(int row, int column) {
      if (column < getColumnCount()) {
        Object o = super.getValueAt(row, column);
        if (o == null || o.toString().equals("0")) return "";
        return o;
      } else return null;
    }

    public boolean isCellEditable(int row, int column) {
      return false;
    }
    
    /**
     * Builds a model from rows i up to j in model order. It reuses the same row vectors, and its
     * header is the first getColumnCount() names of head.
     */
    public TableModel getSlice(int i, int j) {
      Vector newData = new Vector();
      for (int k = i; k < j; k++) {
        Vector row = dataVector.elementAt(k);
        newData.addElement(row);
      }
      Vector newHead = new Vector();
      int size = getColumnCount();
      for (int k = 0; k < size; k++) {
        newHead.addElement(head[k]);
      }
      TableModel mod = new MyDefaultTableModel(newData, newHead);
      return mod;
    }
    
    /**
     * Sorts the whole model by sortCol and copies rows i up to j of that order into new row
     * vectors. Values come through the sorter, so null and "0" cells arrive as "". The copy is
     * returned wrapped in a new sorter.
     */
    public TableSorter getSorterSlice(int i, int j, int sortCol) {
      Vector newData = new Vector();
      TableSorter sort = new TableSorter(this);
      sort.sortByColumn(sortCol);
      int size = getColumnCount();
      for (int k = i; k < j; k++) {
        Vector row = new Vector();
        for (int p = 0; p < size; p++) {
          // Each cell is copied, so the slice stays unchanged when this model is later replaced.
          row.addElement(sort.getValueAt(k,p));
        }
        newData.addElement(row);
      }
      Vector newHead = new Vector();
      for (int k = 0; k < size; k++) {
        newHead.addElement(head[k]);
      }
      TableModel mod = new MyDefaultTableModel(newData, newHead);
      return new TableSorter(mod);
    }

  }

}
