/*
 * Shows a Swing window where the user picks district, school, grade and content-area ranges in a
 * setup dialog, loads the matching course sections into a sortable table, and shows lesson plans
 * (ASSIGN rows) for one chosen section in nine HTML tabs: five weekdays, the week, the year, past
 * due and due. The constructor checks permissions, opens preferences, builds the title, table,
 * button and content panels, then builds and shows the setup dialog. Okay in that dialog saves
 * preferences, queries sections, works out the Monday-to-Friday dates and rebuilds the table.
 * Clicking a row stores it in lessonPlanDataRow, and the selected tab is queried and rendered once
 * per row, with each query also filling assignRecords for the Print preview. The shared JDBC
 * fields pstmt and rs are set by every query and closed and nulled in its finally block.
 */
package pams.grades;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscNumUtils;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.AttributiveCellRenderer;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.miscCopyPasteMenu;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * The frame is its own MouseListener: the bottom buttons use it for status-bar hints on enter and
 * exit, and the section table uses mouseReleased to pick the row whose lesson plans fill the tabs.
 */
public class grLessonPlanReview extends JFrame implements MouseListener {
    //Application DEFINITIONS-------------------------------------------------------------------------
    private static final String CATEGORY    = "JGradebook";
    /**
     * Used as the visible title text, as the help box title and as the first part of the window
     * title.
     */
    private static final String PROGRAM     = "Lesson Plan Review";
    /**
     * Key under which setup choices are stored in preferences, and base name of the help section
     * and help file.
     */
    private static final String SOURCE      = "grLessonPlanReview";
    /**
     * Appended to the window title and to the Help button tooltip.
     */
    private static final String VERSION      = "09.07.11JM";
    //------------------------------------------------------------------------------------------------

    private grContext context;
    /**
     * Shared by every query method; each assigns it, then closes and nulls it in finally, so one
     * query must finish before another starts on these fields.
     */
    private PreparedStatement pstmt = null;
    /**
     * Shared result set paired with pstmt; the past-due tab uses a local second result set so this
     * one stays open while rows are read.
     */
    private ResultSet rs = null;
    private GetCurrYear getCurrYear = new GetCurrYear();

    private final boolean DEBUG = false;

    /*-----------------COLOR SCHEME-----------------*/
    private static final Color DK_GREEN    = new Color(102, 153, 153); //Dark background color
    private static final Color GREEN       = new Color(116, 171, 171); //background color
    private static final Color LT_GREEN    = new Color(139, 229, 184); //background color
    private static final Color BLACK       = new Color( 0 , 0 , 0 );
    private static final Color WHITE       = new Color(255,255,255); //data background color
    private static final Color YELLOW      = new Color(250,251,206); //caution color
    private static final Color BLUE        = new Color(198,239,247); //background color
    private static final Color GRAY        = new Color(204,204,204); //background color
    /**
     * Cell background per table column, indexed by column number in setColumnWidth: gray DIS,
     * white SCH, yellow TEACHER, white SECTION, blue content area, light green grade. It needs one
     * entry for each header.
     */
    private Color[] BACKGROUND = { GRAY, WHITE, YELLOW, WHITE, BLUE, LT_GREEN };
    private Font defaultFONT = new Font("dialog",Font.PLAIN,10);
    //-----------------------------------------------

    private grStatusBar statusBar;
    /**
     * Tab order is relied on elsewhere: indexes 0 to 4 match tabDates, queryLessonPlan switches on
     * 0 to 8, and the Print button treats 5 and 6 as the weekly layout.
     */
    private String[] tabNames = { "Mon",
                                  "Tue",
                                  "Wed",
                                  "Thu",
                                  "Fri",
                                  "Week",
                                  "Year",
                                  "Past Due",
                                  "Due" };
    /**
     * Monday to Friday as MM/DD/YYYY strings, filled by setLessonPlanDates when Okay is pressed;
     * entries stay null before that.
     */
    private String[] tabDates = new String[5];
    /**
     * One editor per tab; size 9 matches tabNames.
     */
    private printableEditorPane[] editorPane = new printableEditorPane[9];
    /**
     * Marks tabs already queried for the current row, so switching back to a tab does not query
     * again; mouseReleased replaces it with a fresh all-false array on each new row.
     */
    private boolean[] tabIsBuilt = new boolean[9];
    /**
     * Section row chosen in the table; null until the first click, and loadTabbedPane does nothing
     * while it is null.
     */
    private grLessonPlanDataRow lessonPlanDataRow;

    /**
     * Six column names; "C\nA" and "G\nD" hold a line break. The DIS column holds the whole
     * grLessonPlanDataRow object, and mouseReleased finds that column by the name "DIS", so
     * renaming it breaks row selection.
     */
    private Vector headers = new Vector(Arrays.asList(new String[] { "DIS",
                                                                     "SCH",
                                                                     "TEACHER",
                                                                     "SECTION",
                                                                     "C\nA",
                                                                     "G\nD" } ));
    /**
     * Turns the Vector of row Vectors into the Object[][] that grLessonPlanModel takes.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Object[][] obj;
    private Vector rows;

    private grTableSorter sorter;
    protected grSortedColumnHeaderRenderer renderer;
    protected TableCellRenderer tableCellRenderer;
    private JTable listTable;
    private grLessonPlanModel tableModel;
    private grJTableHeaderToolTips jthtt;

    /**
     * Progress bar total, set to the real row count once getCurriculumData knows it; current
     * counts rows handled so far.
     */
    private int lengthOfTask;
    private int current = 0;

    //Create an instance of Resource Manager for "images"
    private ResourceManager rm = new ResourceManager();

    /**
     * Blue ball marks tabs that are not selected; the red ball marks the selected tab.
     */
    private ImageIcon bicon = new ImageIcon(rm.getClass().getResource("/images/BLUBALL.GIF"));
    private ImageIcon ricon = new ImageIcon(rm.getClass().getResource("/images/REDBALL.GIF"));

    private miscPreferences Preference;
    /**
     * Default school number, replaced by the secadd value on the security path.
     */
    private String schoolNumberS = "700";
    /**
     * When this stays "900" the setup dialog lists every district in SPONSOR for the year; any
     * other value limits both district lists to the context district.
     */
    private String schoolDistrictS = "900";

    /**
     * Builds the whole screen; field initializers such as setupFrame, tk and the cursors run
     * before this body, so they already exist here.
     */
    public grLessonPlanReview( Master m ) {
        //Constructor
        this.master = m;
        // Context holding permission, login, school, district and year, plus the data link used by
        // every query.
        context = new grContext(master, false, false, true);

        //CONSTRUCTOR SUMMARY:------------------------------------------------------------------------
        //1. security check
        //2. screen draw
        //3. system pass in
        //4. do miscellaneous
        //5. set up Frame
        //--------------------------------------------------------------------------------------------

        //NEED SECURITY CHECK
        if ( master.pk.equalsIgnoreCase("Y") ) {
            hasKP = true;
            secadd thisAdd = new secadd(master, CATEGORY, PROGRAM);
            context.setPermit(thisAdd.passType);
            context.setLogin(thisAdd.login);
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            context.setSchool(thisAdd.schoolNumberS);
            context.setDistrict(thisAdd.schoolDistrictS);
            context.setYear(getCurrYear.getDate());
            getSchoolName();
            // Permission "NA" shows a small warning dialog and returns before any panel, listener
            // or timer is created; closing that dialog calls this frame's dispose, since the
            // anonymous WindowAdapter has no dispose of its own.
            if (context.getPermit().equals("NA")) {
                final JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Rectangle mYframe = new Rectangle(150,250,500,50);
                messWindow.setBounds(mYframe);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                });
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(YELLOW);
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(DK_GREEN);
                tempCon.add(WarningMessage);
                messWindow.setVisible(true);
                return;
            }
        } else {
            context.setPermit("RW");
            context.setLogin("NOLOGIN");
            context.setSchool("700");
            context.setDistrict("900");
            context.setYear(getCurrYear.getDate());
        }

        // Window events route to the mainProgram_ handlers: closing cleans up, iconifying hides
        // the setup dialog, opening shows it.
        this.addWindowListener(new WindowAdapter() {
            public void windowIconified(WindowEvent we) { mainProgram_windowIconified(we); }
            public void windowClosing(WindowEvent we) { mainProgram_windowClosing(we); }
            public void windowOpened(WindowEvent we) { mainProgram_windowOpened(we); }
        });
        // Order matters: setScreenSize sets screenWidth before getSysfile retitles the window,
        // getSysfile creates Preference before setsetupFrame reads it in loadSetup, and
        // setsetupFrame creates the combos that setToolTips needs.
        setScreenSize();
        getSysfile();
        setTitlePanel();
        setDefaultTablePanel();
        setButtonPanel();
        setConPane();
        setVisible(true);
        setsetupFrame();
        setToolTips();
    }

    public String getVersion(){
        return VERSION;
    }

    public void setScreenSize() {
        // Installs miscCopyPasteMenu as the system event queue; push requires an EventQueue, so it
        // is one.
        tk.getSystemEventQueue().push(new miscCopyPasteMenu());
        screenHeight = (int)tk.getScreenSize().getHeight();
        screenWidth = (int)tk.getScreenSize().getWidth();
        // Leaves a twenty-fifth of the screen height free; a 1080 pixel screen gives 1080 - 43 =
        // 1037.
        screenHeight -= (screenHeight/25);
        this.setSize(screenWidth, screenHeight);
        this.setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
    }

    public void setTitlePanel() {
        //CONSTRUCTS TITLE AND LOGO AND DATE PANEL
        titlePanel       = new JPanel(new BorderLayout());
        JLabel titleLabelL     = new JLabel();
        JLabel logoLabelL      = new JLabel();
        JPanel tradeMarkPanel  = new JPanel(new GridLayout(3,1));
        JPanel logoPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());
        JLabel DateLabelL = new JLabel();
        JLabel TimeLabelL = new JLabel();
        // Keeps the date and time labels current; started at the end of this method and stopped in
        // cleanup.
        davTimer = new DavTimer(DateLabelL, TimeLabelL);

        titleLabelL.setText(PROGRAM);
        titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
        titleLabelL.setVerticalAlignment(SwingConstants.CENTER);
        titleLabelL.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabelL.setForeground(YELLOW);

        // Width -1 keeps the logo's aspect ratio while scaling it to 45 pixels high.
        logoLabelL.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
                                         rm.getClass().getResource("/images/BelbetecLogo.gif")).getScaledInstance(-1,45,Image.SCALE_SMOOTH)));
        logoPanel.add(logoLabelL);
        logoPanel.setBackground(WHITE);
        logoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        DateLabelL.setForeground(YELLOW);
        TimeLabelL.setForeground(YELLOW);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);
        dateTimePanel.setBackground(DK_GREEN);

        tradeMarkPanel.setBackground(DK_GREEN);
        tradeMarkPanel.add(new JLabel());
        tradeMarkPanel.add(titleLabelL);
        tradeMarkPanel.add(new JLabel());

        titlePanel.setBackground(DK_GREEN);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        titlePanel.add(logoPanel, BorderLayout.WEST);
        titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
        titlePanel.add(dateTimePanel, BorderLayout.EAST);
        davTimer.start();
    }

    /**
     * Starts the table with a single row of empty strings so the headers show before any query;
     * mouseReleased ignores this row because it holds no grLessonPlanDataRow.
     */
    private void setDefaultTablePanel() {

        //DO THE TABLE PANEL
        rows = new Vector(1,1);
        int numCols = headers.size();

        Vector tempdata = new Vector(1,1);
        for (int ii = 0; ii<numCols; ii++) {
            tempdata.addElement("");
        }
        rows.addElement(tempdata);
        setTablePanel();
    }

    /**
     * Rebuilds the split pane from scratch: nine fresh, empty tabs on the right and a new table
     * from rows on the left. okayB_actionPerformed calls it again after each search.
     */
    private void setTablePanel() {
        // Set before the tabbed pane is created so the selected-tab color applies to it.
        UIManager.put("TabbedPane.selected",WHITE);
        tablePanel = new JSplitPane();
        tabbedPane = new JTabbedPane();
        tabbedPane.setTabPlacement(SwingConstants.BOTTOM);
        int tabCount = tabNames.length;
        for(int i = 0; i < tabCount; i++)  {
            editorPane[i] = new printableEditorPane();
            editorPane[i].setContentType("text/html");
            editorPane[i].setEditable(false);
            editorPane[i].setBackground(WHITE);
            editorPane[i].setFont(new Font("Serif", Font.PLAIN, 12));
            editorPane[i].setForeground(BLACK);
            JScrollPane jsp = new JScrollPane(editorPane[i]);
            tabbedPane.addTab(tabNames[i], bicon, jsp);
        }
        // Tab 0 is selected when the pane is created, so it starts with the red icon.
        tabbedPane.setIconAt(0, ricon);

        // On each tab change the icons are reset so just the selected tab is red, then
        // loadTabbedPane queries that tab if a row is chosen and the tab is not built yet.
        tabbedPane.addChangeListener(new ChangeListener() {
            // This method is called whenever the selected tab changes
             public void stateChanged(ChangeEvent evt) {
                  JTabbedPane pane = (JTabbedPane)evt.getSource();
                  // Get current tab
                  int sel = pane.getSelectedIndex();
                  for(int i=0; i<tabNames.length; i++) {
                       pane.setIconAt(i, bicon);
                  }
                  pane.setIconAt(sel, ricon);
                  loadTabbedPane();
             }
        }) ;

        scrollPane = new JScrollPane();
        scrollPane.setBorder(new BevelBorder(BevelBorder.LOWERED));

        // fixVector takes the row count and header count to shape the array.
        obj = objArray.fixVector(rows, rows.size(), headers.size());

        tableModel = new grLessonPlanModel(obj, headers);
        // The JTable sees the sorter, not the model, so view row numbers must be mapped back
        // through sorter.modelIndex before reading the model (see mouseReleased).
        sorter = new grTableSorter(tableModel);
        listTable = new JTable(sorter);
        listTable.setFont(defaultFONT);
        jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
        jthtt.setToolTips(loadHeaderTooltips());
        listTable.setTableHeader(jthtt);
        JTableHeader tableHeader = listTable.getTableHeader();
        sorter.setTableHeader(tableHeader);
        // Header renderer kept so setColumnWidth can set it on each column.
        tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();

        listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        listTable.addMouseListener(this);

        // Needs listTable and its columns to exist, so it runs after the table is built.
        setColumnWidth();

        scrollPane = new JScrollPane(listTable);
        scrollPane.setViewportView(listTable);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setBackground(GREEN);
        addHeaderListener(); //addColumnListener

        tablePanel.setLeftComponent(scrollPane);
        // 405 pixels roughly fits the fixed column widths, 35+35+130+115+35+35 = 385, plus the
        // vertical scroll bar; showB switches between this and 0.
        tablePanel.setDividerLocation(405);
        tablePanel.setRightComponent(tabbedPane);
    }

    /**
     * Min, max and preferred widths are equal so columns keep a fixed width. The arrays and
     * renderers have six entries, so a table with more than six columns would index past them.
     */
    private void setColumnWidth() {
        int[] minArray   = {35, 35, 130, 115, 35, 35};
        int[] maxArray   = {35, 35, 130, 115, 35, 35};
        int[] prefArray  = {35, 35, 130, 115, 35, 35};

        DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[6];
        for (int x = 0; x < 6; x++) {
            defaultRenderer[x] = new DefaultTableCellRenderer();
            defaultRenderer[x].setBackground(BACKGROUND[x]);
            // Columns 0, 1, 4 and 5 (district, school, content area, grade) are centered; teacher
            // and section keep the default alignment.
            if ( ( x < 2 ) | ( x > 3 ) ) {
               defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
            }
        }

        int times=tableModel.getColumnCount();
        for (int j = 0; j < times; j++) {
            TableColumn column = listTable.getColumnModel().getColumn(j);

            listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);
            column.setHeaderRenderer(tableCellRenderer);
            column.setCellRenderer(defaultRenderer[j]);
        }
    }

    /*****************************************************************
    * Listener for when you click column header of JTable
    *****************************************************************/
    public void addHeaderListener() {
        // A header press selects that whole column, converting the view index to the model index
        // first.
        listTable.getTableHeader().addMouseListener( new MouseAdapter() {
            public void mousePressed(MouseEvent event) {
                JTableHeader header = (JTableHeader) event.getSource();
                //indexView is used to determine which column header
                //has been pressed.
                int index = header.columnAtPoint(event.getPoint());
                //indexModel maps index referring to the view to a
                //reference that is not affected by sorting.
                index = listTable.convertColumnIndexToModel(index);
                listTable.setColumnSelectionInterval(index, index);
            }
        });
    }

    /*******************************************************************
    * Array of strings that are column header tooltips ONLY FOR INITIALIZATION
    * OF TABLE
    *******************************************************************/
    private String[] loadHeaderTooltips() {
        // Tooltips run in header order: district, school, teacher, section, content area, grade.
        String[] tmp = { "<html><em><b><FONT SIZE='+2'>D</FONT></b>istricts</em></html>",
                         "<html><em><b><FONT SIZE='+2'>S</FONT></b>chools</em></html>",
                         "<html><em><b><FONT SIZE='+2'>T</FONT></b>eachers</em></html>",
                         "<html><em><b><FONT SIZE='+2'>S</FONT></b>ections</em></html>",
                         "<html><em><b><FONT SIZE='+2'>C</FONT></b>ontent Area</em></html>",
                         "<html><em><b><FONT SIZE='+2'>G</FONT></b>rade Level</em></html>"};
        return tmp;
    }

    /**
     * Builds the bottom strip: a row of buttons above the status bar. Each button gets this frame
     * as MouseListener for hints plus an ActionListener for its action.
     */
    public void setButtonPanel() {
        //CONSTRUCTS ALL FRAME BUTTONS
        southPanel = new JPanel(new BorderLayout());
        southPanel.setPreferredSize(new Dimension(0, 60));
        southPanel.setBackground(YELLOW);

        statusBar = new grStatusBar();
        // Eight grid cells: an empty label at each end around the six buttons.
        JPanel buttonPanel = new JPanel(new GridLayout(1,8,10,10));
        buttonPanel.setSize(new Dimension(0, 35));
        buttonPanel.setBackground(YELLOW);
        southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        southPanel.add(statusBar, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.NORTH);

        setupB = new UIButton("Setup");
        showB = new UIButton("Expand");
        printB = new UIButton("Print");
        quitB = new UIButton("Close");
        helpB = new UIButton("Help");
        termsB = new UIButton("Terms");

        setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
        setupB.addMouseListener(this);

        showB.setBorder(new BevelBorder(BevelBorder.RAISED));
        showB.addMouseListener(this);

        printB.setBorder(new BevelBorder(BevelBorder.RAISED));
        printB.addMouseListener(this);

        quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
        quitB.addMouseListener(this);

        helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        helpB.addMouseListener(this);

        termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        termsB.addMouseListener(this);

        setupB.addActionListener(new ActionListener () {
            public void actionPerformed (ActionEvent e) { setupB_actionPerformed(e); }
        });

        showB.addActionListener(new ActionListener () {
            public void actionPerformed (ActionEvent e) { showB_actionPerformed(e); }
        });

        printB.addActionListener(new ActionListener () {
            public void actionPerformed (ActionEvent e) { printB_actionPerformed(e); }
        });

        quitB.addActionListener(new ActionListener () {
            public void actionPerformed (ActionEvent e) { quitB_actionPerformed(e); }
        });

        helpB.addActionListener(new ActionListener () {
            public void actionPerformed (ActionEvent e) { helpB_actionPerformed(e); }
        });

        termsB.addActionListener(new ActionListener () {
            public void actionPerformed (ActionEvent e) { termsB_actionPerformed(e); }
        });

        buttonPanel.add(new JLabel(), null);
        buttonPanel.add(setupB, null);
        buttonPanel.add(showB, null);
        buttonPanel.add(printB,null);
        buttonPanel.add(quitB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
        buttonPanel.add(new JLabel(), null);
    }

    /**
     * Lays out title, split pane and button strip; called again after each search, once
     * okayB_actionPerformed has removed the old components.
     */
    public void setConPane() {
        Container conPane = null;

        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(DK_GREEN);
        conPane.add(titlePanel, BorderLayout.NORTH);
        conPane.add(tablePanel, BorderLayout.CENTER);
        conPane.add(southPanel, BorderLayout.SOUTH);
    }

    /**
     * Works as a toggle on setupOpen: when closed it builds the eight-row dialog, fills the
     * district and school lists from SPONSOR, applies saved preferences and shows it; when open it
     * disposes it. The constructor calls it once; later the Setup button just makes the same
     * dialog visible.
     */
    public void setsetupFrame() {
        setupFrame.setTitle("Lesson Plan Review Setup Options");
        setupFrame.setResizable(false);

        if (setupOpen == false) {
            setupOpen = true;
            int ROWS = 8;
            dConPane.setLayout(new GridLayout(ROWS, 1, 0, 5));
            dConPane.setBackground(DK_GREEN);
            for (int rowIndex = 0; rowIndex < ROWS; rowIndex++) {
                JPanel panel = new JPanel();
                panel.setBackground(DK_GREEN);
                if (rowIndex == 0) {
                    JLabel grYearL = new JLabel("School Year");
                    grYearL.setForeground(YELLOW);
                    grYearL.setHorizontalAlignment(JTextField.LEFT);
                    // School-year choices come from getYears, newest first.
                    setupYearC = getYears();
                    setupYearC.setEditable(true);
                    setupYearC.setPreferredSize(new Dimension(60, 20));
                    panel.add(grYearL, null);
                    panel.add(setupYearC, null);
                } else if (rowIndex == 1) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel GrdFromL = new JLabel("From");
                    JLabel GrdToL = new JLabel("Through");
                    GrdFromL.setForeground(YELLOW);
                    GrdFromL.setHorizontalAlignment(JTextField.CENTER);
                    GrdToL.setForeground(YELLOW);
                    GrdToL.setHorizontalAlignment(JTextField.CENTER);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                    panel.add(GrdFromL, null);
                    panel.add(GrdToL, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 2) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel districtL = new JLabel("District:");
                    districtL.setForeground(YELLOW);
                    districtL.setHorizontalAlignment(JTextField.RIGHT);
                    distFromC = new JComboBox();
                    distThruC = new JComboBox();
                    panel.add(new JLabel(), null);
                    panel.add(districtL, null);
                    panel.add(distFromC, null);
                    panel.add(distThruC, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 3) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel SchoolL = new JLabel("School:");
                    SchoolL.setForeground(YELLOW);
                    SchoolL.setHorizontalAlignment(JTextField.RIGHT);
                    schFromC = new JComboBox();
                    schThruC = new JComboBox();
                    panel.add(new JLabel(), null);
                    panel.add(SchoolL, null);
                    panel.add(schFromC, null);
                    panel.add(schThruC, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 4) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel GradeL = new JLabel("Grade:");
                    GradeL.setForeground(YELLOW);
                    GradeL.setHorizontalAlignment(JTextField.RIGHT);
                    // Grades run from "-1" to "12" as strings; the section query turns them into
                    // numbers with TO_NUMBER, and the default range covers the whole list.
                    gradeFromC = new JComboBox(new Object[] {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"});
                    gradeToC = new JComboBox(new Object[] {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"});
                    gradeFromC.setSelectedItem("-1");
                    gradeToC.setSelectedItem("12");
                    panel.add(new JLabel(), null);
                    panel.add(GradeL, null);
                    panel.add(gradeFromC, null);
                    panel.add(gradeToC, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 5) {
                    JLabel GroupL = new JLabel("Content Area:");
                    GroupL.setForeground(YELLOW);
                    GroupL.setHorizontalAlignment(JTextField.RIGHT);
                    // The selected index, not the text, becomes the COGROUP filter in
                    // getCurriculumData, so each entry must sit at the index equal to its leading
                    // number; index 0 means no filter.
                    groupC = new JComboBox(new Object[] {"All Content Areas",
                                                         "1 English",
                                                         "2 Computer Education",
                                                         "3 Math",
                                                         "4 Social Studies",
                                                         "5 Science",
                                                         "6 Health & PE",
                                                         "7 Foreign Languages",
                                                         "8 Vocation Ed Electives",
                                                         "9 Regular Ed Electives" });
                    groupC.setPreferredSize(new Dimension(140,20));
                    panel.add(GroupL, null);
                    panel.add(groupC, null);
                    panel.add(new JLabel("               "), null);
                } else if (rowIndex == 6) {
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel asofdateL = new JLabel("Week of Date:");
                    asofdateL.setForeground(YELLOW);
                    asofdateL.setHorizontalAlignment(JTextField.RIGHT);
                    // Starts at the context's current date; clicking it opens a date picker via
                    // showDate, and setLessonPlanDates later reads it as MM/DD/YYYY.
                    asofdateT = new JTextField(context.getCurrentDate());
                    asofdateT.addMouseListener(new MouseAdapter(){
                        public void mouseClicked(MouseEvent me){
                            showDate(asofdateT);
                        }
                    });
                    panel.add(asofdateL, null);
                    panel.add(asofdateT, null);
                    panel.add(new JLabel(), null);
                  } else if (rowIndex == 7) {
                    panel.setBackground(DK_GREEN);
                    panel.setLayout(new GridLayout(1, 2, 5, 0));
                    UIButton okayB = new UIButton("Okay");
                    okayB.setBackground(DK_GREEN);
                    okayB.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) { okayB_actionPerformed(e); }
                    } );
                    // This Quit shares quitB_actionPerformed with the main Close button, so it
                    // closes the whole window, not just the dialog.
                    UIButton quitB = new UIButton("Quit");
                    quitB.setBackground(DK_GREEN);
                    quitB.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) { quitB_actionPerformed(e); }
                    } );
                    panel.add(okayB);
                    panel.add(quitB);
                }
                dConPane.add(panel, null);
            }
            // Lists districts from SPONSOR for the context year in ascending order.
            if (schoolDistrictS.equals("900")) {
            String districtNumber2 = "";
                try {
                    pstmt = context.getDataLink().prepareStatement(
                            "SELECT DISTINCT SPDISTRICT FROM SPONSOR WHERE SPYEAR = ? ORDER BY SPDISTRICT",
                            false
                    );
                    pstmt.setString(1, context.getYear());
                    rs = pstmt.executeQuery();
                    // Each district is added to both lists; Through, and the context district, end
                    // up on the last row read, which is the highest district. A null district is
                    // shown as "000".
                    while (rs.next()) {
                        districtNumber2 = (rs.getString("SPDISTRICT") != null ? rs.getString("SPDISTRICT").trim() : "000");
                        distFromC.addItem(districtNumber2);
                        distThruC.addItem(districtNumber2);
                        distThruC.setSelectedItem(districtNumber2);
                        context.setDistrict(districtNumber2);
                    }
                } catch(SQLException e) {
                    System.out.println("SQL Exception: "+ e);
                } finally {
                    if (rs != null) {
                        try {
                            rs.close();
                            rs = null;
                        } catch(Exception ignore) {}
                    }
                    if (pstmt != null) {
                        try {
                            pstmt.close();
                            pstmt = null;
                        } catch(Exception ignore) {}
                    }
                }
            } else {
            // One district only: both lists hold just the context district.
            distFromC.addItem(context.getDistrict());
            distFromC.setSelectedItem(context.getDistrict());
            distThruC.addItem(context.getDistrict());
            distThruC.setSelectedItem(context.getDistrict());
            }
            String schoolNumber2 = "";
            // Schools are read for the district range selected right now; Through ends on the
            // highest school, as with districts.
            try {
                pstmt = context.getDataLink().prepareStatement(
                        "SELECT DISTINCT SPSCHOOL FROM SPONSOR WHERE SPYEAR = ? AND SPDISTRICT >= ? AND SPDISTRICT <= ? ORDER BY SPSCHOOL",
                        false
                );
                pstmt.setString(1, context.getYear());
                pstmt.setString(2, distFromC.getSelectedItem().toString());
                pstmt.setString(3, distThruC.getSelectedItem().toString());
                rs = pstmt.executeQuery();
                while (rs.next()) {
                    // A null SPSCHOOL is skipped and not listed.
                    schoolNumber2 = (rs.getString("SPSCHOOL"));
                    if (schoolNumber2 == null) continue;
                    schoolNumber2 = schoolNumber2.trim();
                    schFromC.addItem(schoolNumber2);
                    schThruC.addItem(schoolNumber2);
                    schThruC.setSelectedItem(schoolNumber2);
                }
            } catch(SQLException e) {
                System.out.println("SQL Exception: "+ e);
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch(Exception ignore) {}
                }
                if (pstmt != null) {
                    try {
                        pstmt.close();
                        pstmt = null;
                    } catch(Exception ignore) {}
                }
            }
            // Runs after the lists are filled so saved choices can select from them; a saved value
            // missing from a list leaves that list's selection as it was, since these combos are
            // not editable.
            loadSetup();
            // Puts the 330 by 270 dialog near the bottom-right corner; on a 1920 by 1037 frame it
            // lands at x = 1565, y = 712.
            setupFrame.setBounds(screenWidth-330-25, screenHeight-270-55, 330, 270); //WIDTH x HEIGHT
            setupFrame.setVisible(true);
        } else {
            setupOpen = false;
            setupFrame.dispose();
        }
    }

    /**
     * Reads every preference stored under SOURCE and keeps the last value seen for each of the
     * seven known keys; unknown keys are ignored. With no rows it returns early, the finally still
     * closes rs, and the combos keep their SQL-filled selections.
     */
    public void loadSetup() { //note that booleans and integers are stored as Strings
        String distFromCS = "000";
        String distThruCS = "999";
        String schFromCS = "000";
        String schThruCS = "700";
        String gradeFromCS = "-1";
        String gradeToCS = "12";
        String groupCS = "All Content Areas";
        ResultSet rs = null;
        try {
            rs = Preference.getAllPreference(SOURCE);
            // first() tests for an empty result and beforeFirst() rewinds so the loop also reads
            // the first row; both need a scrollable result set.
            if (!rs.first()) return;
            rs.beforeFirst();
            while (rs.next()) {
                String keyCode = (rs.getString(1) != null ? rs.getString(1).trim() : "");
                String keyValue = (rs.getString(2) != null ? rs.getString(2).trim() : "");
                if (keyCode.equals("distFromCS")) {
                    distFromCS = keyValue;
                } else if (keyCode.equals("distThruCS")) {
                    distThruCS = keyValue;
                } else if (keyCode.equals("schFromCS")) {
                    schFromCS = keyValue;
                } else if (keyCode.equals("schThruCS")) {
                    schThruCS = keyValue;
                } else if (keyCode.equals("gradeFromCS")) {
                    gradeFromCS = keyValue;
                } else if (keyCode.equals("gradeToCS")) {
                    gradeToCS = keyValue;
                } else if (keyCode.equals("groupCS")) {
                    groupCS = keyValue;
                }
            }
        } catch (SQLException sqle) {
                sqle.printStackTrace();
        } catch(Exception ie) {
                System.out.println("preferences not found");
                ie.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch(Exception ignore) {}
            }
        }
        //Set Text fields with previous values
        distFromC.setSelectedItem(distFromCS);
        distThruC.setSelectedItem(distThruCS);
        schFromC.setSelectedItem(schFromCS);
        schThruC.setSelectedItem(schThruCS);
        gradeFromC.setSelectedItem(gradeFromCS);
        gradeToC.setSelectedItem(gradeToCS);
        groupC.setSelectedItem(groupCS);
    }

    /**
     * Stores the seven setup choices as trimmed strings, then copies them into the *Setup fields
     * that getCurriculumData binds, so it must run before every search. A failed preference write
     * is printed and the fields are still set.
     */
    public void saveSetup() { //note that booleans and integers are stored as Strings
        try {
            Preference.setPreference("distFromCS", distFromC.getSelectedItem().toString().trim());
            Preference.setPreference("distThruCS", distThruC.getSelectedItem().toString().trim());
            Preference.setPreference("schFromCS", schFromC.getSelectedItem().toString().trim());
            Preference.setPreference("schThruCS", schThruC.getSelectedItem().toString().trim());
            Preference.setPreference("gradeFromCS", gradeFromC.getSelectedItem().toString().trim());
            Preference.setPreference("gradeToCS", gradeToC.getSelectedItem().toString().trim());
            Preference.setPreference("groupCS", groupC.getSelectedItem().toString().trim());
        } catch (Exception e) {
            System.out.println("preferences not set properly");
            e.printStackTrace();
        }

        //and set variables used by the SQL distFromSetup, distThruSetup, schFromSetup, schThruSetup;
        distFromSetup = (String)distFromC.getSelectedItem();
        distThruSetup = (String)distThruC.getSelectedItem();
        schFromSetup = (String)schFromC.getSelectedItem();
        schThruSetup = (String)schThruC.getSelectedItem();
        grdFromSetup = (String)gradeFromC.getSelectedItem();
        grdThruSetup = (String)gradeToC.getSelectedItem();
        groupSetup = (String)groupC.getSelectedItem();
    }

    private String studsidsSQL = "";

    /**
     * Preferences are keyed by the context district, school and login plus SOURCE, so each login
     * keeps its own setup. The window is retitled here because screenWidth is now known.
     */
    public void getSysfile(){
        String district = context.getDistrict();
        String school = context.getSchool();
        String login = context.getLogin();

        Preference = new miscPreferences( district, school, login, SOURCE, Master.getConnection() ) ;
        Preference.checkTable();

        getSchoolName();
    }

    /**
     * Pads the space between program name, school and source/version with one more space at a time
     * until the title's pixel width reaches five sevenths of the screen width; on a 1920 pixel
     * screen that target is 1920/7*5 = 274*5 = 1370. If screenWidth is still 0, the target is 0
     * and a single space is used.
     */
    public void getSchoolName() {
        FontMetrics fm = getFontMetrics(getContentPane().getFont());
        int titleWidth = screenWidth/7*5;
        String SPACER = " ";
        String SCHOOL = context.getSchool().trim() + " " + context.getSchoolName().trim();
        while (true) {
            String letsSee = PROGRAM + SPACER + SCHOOL + SPACER + SOURCE + " v" + VERSION;
            if (fm.stringWidth(letsSee) < titleWidth) {
                SPACER = SPACER + " ";
            } else {
                break;
            }
        }
        setTitle(PROGRAM + SPACER + SCHOOL + SPACER + SOURCE + " v" + VERSION);
    }

    /**
     * Same title padding, but first points the context at the given year, school and district;
     * loadTabbedPane calls it with the selected row's values.
     */
    public void getSchoolName(String year, String school, String district) {
        context.setYear(year);
        context.setSchool(school);
        context.setDistrict(district);
        FontMetrics fm = getFontMetrics(getContentPane().getFont());
        int titleWidth = screenWidth/7*5;
        String SPACER = " ";
        String SCHOOL = context.getSchool().trim() + " " + context.getSchoolName().trim();
        while (true) {
            String letsSee = PROGRAM + SPACER + SCHOOL + SPACER + SOURCE + " v" + VERSION;
            if (fm.stringWidth(letsSee) < titleWidth) {
                SPACER = SPACER + " ";
            } else {
                break;
            }
        }
        setTitle(PROGRAM + SPACER + SCHOOL + SPACER + SOURCE + " v" + VERSION);
    }

    /**
     * Tooltips come from code names looked up in the data tab; assignToolTip skips any component
     * that is still null.
     */
    public void setToolTips() {
        assignToolTip(setupYearC, "genyear");
        assignToolTip(setupB, "gensetup");
        assignToolTip(quitB, "genquit");
        showB.setToolTipText("Expand/Contract Lesson Plan Side");
        helpB.setToolTipText("Application Help " +" "+ VERSION);
        assignToolTip(termsB, "genterms");
        assignToolTip(distFromC, "gendistfrom");
        assignToolTip(distThruC, "gendistto");
        assignToolTip(schFromC, "genschfrom");
        assignToolTip(schThruC, "genschto");
        assignToolTip(gradeFromC, "gengradefrom");
        assignToolTip(gradeToC, "gengradeto");
        assignToolTip(printB, "genokaybutton");
    }

    /**
     * Fetches the data tab once and caches it in datatab; if that fails, an error dialog shows and
     * the component gets a "No tip available" text. Found tips get "-" and the code name appended.
     */
    public void assignToolTip( JComponent ob, String dbField ) {
        if (ob == null || dbField == null) return; //TOOLTIP NEEDS BOTH OF THESE
        if (master == null) return;
        if (master.getCodeReader() == null){
          ob.setToolTipText("No tip available-"+dbField);
          return;
        }
        if (datatab == null) {
            try {
                datatab = master.getCodeReader().getDataTabDB();
            } catch (Exception e) {
                JOptionPane.showMessageDialog (null, e, "Error", JOptionPane.ERROR_MESSAGE);
                ob.setToolTipText("No tip available-"+dbField);
                return;
            }
        }
        String tip = datatab.getToolTip(dbField); //DATATABDB FETCHES TOOLTIP BASED UPON CODENAME PASSED
        if (tip != null) {
          ob.setToolTipText(tip+"-"+dbField); //Append (-) codename 0 test purposes
        } else {
          ob.setToolTipText("No tip available-"+dbField);
        }
    }

    // Loads the course sections matching the setup criteria into the table rows
    public void getCurriculumData() {
        // Placeholder maximum until the real row count is known after the query.
        lengthOfTask = 99999;
        statusBar.setMinimum(0);
        statusBar.setMaximum(lengthOfTask);
        statusBar.setVisible(true);
        try {
            // Index 3 ("3 Math") gives "AND COGROUP = '3' "; index 0 adds no filter. The value
            // comes from a fixed list index, not typed text.
            int GROUP = groupC.getSelectedIndex();
            String GROUP_CRITERIA;
            GROUP_CRITERIA = (GROUP > 0 ? "AND COGROUP = '" + GROUP + "' " : "");
            // Joins sections (RESOURCE) to courses (COURSES). Grades compare as numbers; a grade
            // of 9 or more matches any course whose COGDFROM is 9 or more; the course must belong
            // to the section's school or to school '700'. Rows come sorted by district, school,
            // teacher, period and course.
            pstmt = context.getDataLink().prepareStatement(
                     "SELECT REDISTRICT, RESCHOOL, REYEAR, RETEACHER, RECOURSE, REGRADE, RESECTION, COGROUP, REPERIOD FROM RESOURCE, COURSES WHERE REYEAR = ? AND REDISTRICT >= ? AND REDISTRICT <= ? AND RESCHOOL >= ? AND RESCHOOL <= ? AND TO_NUMBER(REGRADE,'00') >= to_number(?, '00') AND TO_NUMBER(REGRADE,'00') <= to_number(?, '00') AND ((TO_NUMBER(REGRADE,'00') = COGDFROM OR (TO_NUMBER(REGRADE,'00') >= 9 AND COGDFROM >= 9)) AND RECOURSE = COCORLOCAL AND (RESCHOOL = COSCHOOL OR COSCHOOL = '700')) "+
                     GROUP_CRITERIA +
                     "ORDER BY REDISTRICT, RESCHOOL, RETEACHER, REPERIOD, RECOURSE",
                     false
            );
            pstmt.setString(1, context.getYear());
            pstmt.setString(2, distFromSetup);
            pstmt.setString(3, distThruSetup);
            pstmt.setString(4, schFromSetup);
            pstmt.setString(5, schThruSetup);
            pstmt.setString(6, grdFromSetup);
            pstmt.setString(7, grdThruSetup);
            rs = pstmt.executeQuery();
            rows = new Vector(1,1);
            // last() moves to the final row so getRow() gives the count for the progress bar, then
            // beforeFirst() rewinds; an empty result keeps the 99999 maximum.
            if ( rs.last() ) {
                lengthOfTask = rs.getRow();
                statusBar.setMaximum(lengthOfTask);
            }
            rs.beforeFirst();
            current = 0;
            while ( rs.next() ) {
                current++;
                statusBar.setText("Processing "+ current + " of " + lengthOfTask);
                statusBar.setValue(current);
                grLessonPlanDataRow lpdr = new grLessonPlanDataRow(rs);
                Vector tempdata = new Vector(1,1);
                // The first cell stores the grLessonPlanDataRow object itself under DIS;
                // mouseReleased reads it back to know which section was clicked.
                tempdata.addElement(lpdr);
                tempdata.addElement(lpdr.getSchool());
                tempdata.addElement(lpdr.getTeacher());
                tempdata.addElement(lpdr.getCourseName());
                tempdata.addElement(lpdr.getContentArea());
                tempdata.addElement(lpdr.getGrade());
                rows.addElement(tempdata);
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: "+ e);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch(Exception ignore) {}
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch(Exception ignore) {}
            }
        }
        // Clears and hides the progress bar whether or not the query succeeded.
        statusBar.setText(null);
        statusBar.setVisible(false);
    }

    /**
     * Runs a search: year from the setup combo, save choices, load sections, work out the week
     * dates, rebuild the table. With no sections found it shows an error, puts back a blank row
     * and leaves the setup dialog open; otherwise it closes the dialog.
     */
    void okayB_actionPerformed(ActionEvent e) {
        context.setYear(setupYearC.getSelectedItem().toString());
        setCursor(wCURSOR);
        saveSetup();
        getCurriculumData();
        if (rows.size() < 1) {
            showErrorDialog("No Master Schedule Located", "No Master Schedules Were Located Matching Search Criteria.\nPlease Check Your Setup Criteria And Try Again.");
            //REDO TABLE WITH EMTPY DATA
            int numCols = headers.size();
            Vector tempdata = new Vector(1,1);
            for (int ii = 0; ii<numCols; ii++) {
                tempdata.addElement("");
            }
            rows.addElement(tempdata);
        } else {
            setupFrame.dispose();
        }
        setLessonPlanDates();
        setTablePanel();  //redo table
        // Old panels are removed before setConPane adds the rebuilt split pane, so the new table
        // is the one shown.
        this.getContentPane().removeAll();
        setConPane();
        setCursor(dCURSOR);
    }
    //------------------------------------------------------------------------------------------------
    void quitB_actionPerformed(ActionEvent e) {
        // Saves setup choices before closing the dialog, timer and this frame.
        saveSetup();
        setupFrame.dispose();
        cleanup();
        dispose();
    }

    /**
     * Reopens the same setup dialog built in the constructor; its lists are not queried again.
     */
    void setupB_actionPerformed(ActionEvent e) {
        setupFrame.setVisible(true);
    }

    /**
     * Expand moves the divider to 0, giving the whole width to the lesson-plan tabs; Contract
     * returns it to 405.
     */
    void showB_actionPerformed(ActionEvent e) {
        if (showB.getText().equals("Contract")) {
            showB.setText("Expand");
            tablePanel.setDividerLocation(405);
        } else {
            showB.setText("Contract");
            tablePanel.setDividerLocation(0);
        }
    }

    void helpB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Help Components...");
        // Help title is PROGRAM; section tag "[helpgrLessonPlanReview]" and file
        // "grLessonPlanReview.txt" are built from SOURCE.
        new miscHelpBox( this, PROGRAM, "[help"+SOURCE+"]", SOURCE+".txt", true );
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    void termsB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Terms Of Use Components...");
        showTerms = new miscDoTerms();
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    private PamsData assignRecords = new PamsData();
    /**
     * Builds a report preview from assignRecords, which holds the rows of the most recent
     * queryLessonPlan call. Extra columns for course, teacher, period, year and school name are
     * added and filled from the chosen row; the week and year tabs (5 and 6) use a different
     * standards column and report file. Any exception is printed and no preview opens.
     */
    void printB_actionPerformed(ActionEvent e) {
        //Preview Print

        try{

        assignRecords.get_HEADER().add("recourse");
        assignRecords.get_HEADER().add("reteacher");
        assignRecords.get_HEADER().add("reperiod");
        assignRecords.get_HEADER().add("spyear");
        assignRecords.get_HEADER().add("spname");
        if(tabbedPane.getSelectedIndex() != 5 && tabbedPane.getSelectedIndex()!= 6)
        {
            assignRecords.get_HEADER().add("commonCore");
        }
        else
        {
            assignRecords.get_HEADER().add("coreStandards");
        }
        
        // Each record gets the section and context values appended in the same order as the header
        // names added above.
        for(int i = 0; i<assignRecords.getRowCount(); i++)
        {
            
            assignRecords.getRow(i).add(lessonPlanDataRow.getCourseName());
            assignRecords.getRow(i).add(lessonPlanDataRow.getTeacher());
            assignRecords.getRow(i).add(lessonPlanDataRow.getPeriod());
            assignRecords.getRow(i).add(context.getYear());
            assignRecords.getRow(i).add(context.getSchoolName());
            assignRecords.getRow(i).add(assignRecords.getRow(i).elementAt(assignRecords.get_HEADER().indexOf("standards")));
        }
        System.out.println("TAB NUMBER: " + tabbedPane.getSelectedIndex());
        HashMap parameters = new HashMap();
        // Report date range runs from Monday (tabDates[0]) to Friday (tabDates[4]).
        parameters.put("START_DAY",tabDates[0]);
        parameters.put("END_DAY",tabDates[4]);
        parameters.put("TEACHER",lessonPlanDataRow.getTeacher());
        // Wraps the rows and header in a JTable so JRTableModelDataSource can read them; report
        // fields are looked up by these column names.
        JTable printTable = new JTable(assignRecords.get_ROWS(),assignRecords.get_HEADER());
        ResourceManager rm = new ResourceManager();
        InputStream reportFile = null;
        if(tabbedPane.getSelectedIndex() != 5 && tabbedPane.getSelectedIndex()!= 6)
        {
            reportFile = rm.getClass().getResourceAsStream( "/jasper/LessonPlan.jasper" );

        }
        else
        {
            reportFile = rm.getClass().getResourceAsStream( "/jasper/LessonWeekly.jasper" );

        }
        JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
        JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, 
            new JRTableModelDataSource (printTable.getModel()));
        // false keeps the Java process running when the preview window is closed.
        JasperViewer.viewReport(jasperPrint, false); 
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * cleanup stops the timer and disposes the terms window and setup dialog along with this
     * frame.
     */
    void mainProgram_windowClosing(WindowEvent we) {
        cleanup();
    }

    /**
     * Minimizing the main window disposes the setup dialog.
     */
    void mainProgram_windowIconified(WindowEvent we) {
        if (setupFrame != null) {
            setupFrame.dispose();
        }
    }

    /**
     * Shows the setup dialog when the window first opens, so a search is the first step.
     */
    void mainProgram_windowOpened(WindowEvent we) {
        setupFrame.setVisible(true);
    }

    /**
     * Builds fifteen four-character school years, each the two-digit start year followed by the
     * next year, beginning twelve years before the current one. For current "2425": 24 - 12 = 12
     * gives "1213", up to "2627". A start below 12 wraps, e.g. 5 + 100 - 12 = 93 gives "9394", and
     * 99 is followed by "0001". The list is then copied from its end backwards and the current
     * year selected.
     */
    private JComboBox getYears() {
        JComboBox tempBox = new JComboBox();
    GetCurrYear getCurrYear = new GetCurrYear();
    String schoolYear = getCurrYear.getDate();
        // The current year string must start with two digits, or parseInt throws.
        int lastyr  = Integer.parseInt(schoolYear.substring(0, 2));
        if (lastyr < 12) { lastyr += 100; }
        lastyr -= 12;  //show last dozen years
    for (int i=0; i<15; i++) {
          // Keeps the year within 00 to 99 after the earlier +100.
          if (lastyr >= 100) { lastyr -= 100; } //rollover at 2100
          String stuyear = Integer.toString(lastyr);
          int yearLen = stuyear.length();
          // Pads one-digit years with a leading zero, e.g. 5 becomes "05".
          for (int pad = yearLen; pad < 2; pad++) {
            stuyear = "0" + stuyear;
          }
              int nextyr = lastyr + 1;
          if (nextyr >= 100) { nextyr -= 100;  } //rollover at 2100
              String stunyear = Integer.toString(nextyr);
              yearLen = stunyear.length();
          for (int pad = yearLen; pad < 2; pad++) {
            stunyear = "0" + stunyear;
          }
          stuyear = stuyear + stunyear;
          tempBox.addItem(stuyear);
          lastyr++;
        }
        //put it in descending order
        JComboBox tempBox2 = new JComboBox();
        int num = tempBox.getItemCount();
        num--;
        // Copies items from the last index down so the newest year comes first.
        for (int idx=num; idx>0; idx--) {
           tempBox.setSelectedIndex(idx);
           tempBox2.addItem(tempBox.getSelectedItem());
        }
        // Selects the current school year.
        tempBox2.setSelectedItem(schoolYear);
        return tempBox2;
    }

    public static void showPermissionDialog() {
        JOptionPane.showMessageDialog(null,"Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
                                           "PERMISSIONS BLOCK",
                                           JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Reads the week-of date, finds the Monday on or before it and fills tabDates[0] to [4] with
     * Monday to Friday as MM/DD/YYYY, crossing month and year ends via GetLastDayOfMonth. For
     * 02/27/2024: Monday 02/26/2024, and February 2024 has 29 days, giving 02/27, 02/28, 02/29 and
     * 03/01/2024.
     */
    public void setLessonPlanDates() {
        //get Week Starting Date Here
        String sdateS = asofdateT.getText();
        sdateS = (sdateS!=null?sdateS.trim():"");

        String syrS = "";
        String smonthS = "";
        String sdayS = "";
        int syrI = 0;
        int smonthI = 0;
        int sdayI = 0;
        if (!sdateS.equals("")) {
        try{
        // Expects MM/DD/YYYY: month from characters 0-1, day from 3-4, year from 6 on. A short or
        // odd string throws, the error is printed, and unparsed parts stay 0, so getLastMonday
        // uses today.
        syrS     = sdateS.substring(6, sdateS.length());
        smonthS     = sdateS.substring(0, 2);
        sdayS     = sdateS.substring(3, 5);

        syrS = syrS.trim();
        smonthS = smonthS.trim();
        sdayS = sdayS.trim();
        if (!syrS.equals(""))
        syrI = Functions.atoi(syrS);
        if (!smonthS.equals(""))
        smonthI = Functions.atoi(smonthS);
        if (!sdayS.equals(""))
        sdayI = Functions.atoi(sdayS);
        }
                catch(Exception parsesdateex){System.out.println("exception parsesdateex is:  " + parsesdateex);}
        }

        // Calendar months start at 0, so "02" becomes 1 here.
        Calendar date = getLastMonday(syrI, smonthI-1, sdayI);      //get last monday
        int FirstDay = date.get(Calendar.DATE);
        int Month = date.get(Calendar.MONTH);
        int Year = date.get(Calendar.YEAR);

        // Back to a 1-based month for the strings and for GetLastDayOfMonth.
        Month++;
        if (Month > 12) { Month = 1; Year++; }
        int lastDay = GetLastDayOfMonth(Month, Year);
        String eachDay = "";
        String typeDay = "";
        int FDay = FirstDay;

        //Get Date for Each Label
        //Week Row
        smonthS = (Month < 10 ? "0" + Month : "" + Month);
        sdayS = (FirstDay < 10 ? "0" + FirstDay : "" + FirstDay);
        typeDay = smonthS + "/" + sdayS + "/" + Year;
        tabDates[0] = typeDay;

        // Each step adds one day to FirstDay; past lastDay it wraps to day 1 of the next month
        // (December wraps into January of the next year) and reloads lastDay for that month.
        for (int dayIndex = 1; dayIndex<5; dayIndex++) {
            eachDay = "";
            if( FDay <= lastDay){
                if(FDay < 10){
                    eachDay = " " + FDay;
                }
                else
                {
                    eachDay = "" + FDay;
                }
            }
            else{
                FDay = FDay - lastDay;
                if (FDay < 10){
                    eachDay = " " + FDay;
                }
                else{
                    eachDay = "" + FDay;
                }
            }
            FDay++;

            //calculate last day of month here for plus one
            if(FirstDay + 1 <= lastDay)
                {
                FirstDay++;
                }
            else{
                // Past the month end, e.g. 29 + 1 - 29 = 1, the first of next month.
                FirstDay = (FirstDay + 1) - lastDay;
                Month++;
                if (Month > 12) { Month = 1; Year++; }
                lastDay = GetLastDayOfMonth(Month, Year);
            }
            smonthS = (Month < 10 ? "0" + Month : "" + Month);
            sdayS = (FirstDay < 10 ? "0" + FirstDay : "" + FirstDay);

            typeDay = smonthS + "/" + sdayS + "/" + Year;
        FDay = FirstDay;
        tabDates[dayIndex] = typeDay;
       }
    }

    //get the last Monday from a certain date
    private Calendar getLastMonday(int syrI, int smonthI, int sdayI) {
            Calendar today  = new GregorianCalendar();

            try{
        //set the calendar to the date chosen by user when one was given

        if (syrI > 0 && smonthI >= 0 && sdayI > 0) {
            today  = new GregorianCalendar(syrI, smonthI, sdayI);
        }
            int day = today.get(Calendar.DAY_OF_WEEK);
            while (day != Calendar.MONDAY) {
                           today.add(Calendar.DATE, -1);
                           day = today.get(Calendar.DAY_OF_WEEK);
            }
            }
            catch(Exception getcaldateex)
            {
            System.out.println("in atWorkSheetsHR.java, method 'getLastMonday', exception getcaldateex is:  " + getcaldateex);
                    today  = new GregorianCalendar();
                    int day = today.get(Calendar.DAY_OF_WEEK);
                    while (day != Calendar.MONDAY) {
                                       today.add(Calendar.DATE, -1);
                                       day = today.get(Calendar.DAY_OF_WEEK);
                    }
            }
            return today;
    }

    /**
     * GET THE LAST DAY OF MONTH FOR FEBRUARY NEED TO HANDLE FOR LEAP YEARS
     */
    public int GetLastDayOfMonth(int myMonth, int myYear) {
        int returnlastDay = 28;
        switch(myMonth) {
        case 1:
            returnlastDay = 31;
            break;
        case 2:
            returnlastDay = 28;
            break;
        case 3:
            returnlastDay = 31;
            break;
        case 4:
            returnlastDay = 30;
            break;
        case 5:
            returnlastDay = 31;
            break;
        case 6:
            returnlastDay = 30;
            break;
        case 7:
            returnlastDay = 31;
            break;
        case 8:
            returnlastDay = 31;
            break;
        case 9:
            returnlastDay = 30;
            break;
        case 10:
            returnlastDay = 31;
            break;
        case 11:
            returnlastDay = 30;
            break;
        case 12:
            returnlastDay = 31;
        }
        if (myYear % 4 == 0 && myMonth == 2) {
                returnlastDay = 29;
        }
        return returnlastDay;
    }

    /**
     * Passes the field's text to GetADate for a new date, formats the result with FormatDate, then
     * MiscFunctions.makeDate joins it with "/". An exception in either step shows an error dialog
     * and continues with an empty string.
     */
    public void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();
        if (curDateStr != null)
            curDateStr = curDateStr.trim();
        String newDateStr = "";
        try {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
            JOptionPane.showMessageDialog (null, e, "Error", JOptionPane.ERROR_MESSAGE);
        }
        if (newDateStr == null)
            newDateStr = "";
        String formDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
            JOptionPane.showMessageDialog (null, e, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    private void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public void showInfoDialog(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Returns JOptionPane's choice code: OK_OPTION, CANCEL_OPTION, or CLOSED_OPTION when the
     * dialog is closed.
     */
    public int showWaitDialog(String msg) {
        int  choice = JOptionPane.showConfirmDialog(null, msg, "Please Wait", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
        return choice;
    }

    /* BEFORE_FINISH: DESTROY ALL REFERENCED OBJECTS HERE AND ANY OTHER OPEN LOCAL FRAMES */
    public void cleanup() {
        if ( davTimer != null ) davTimer.stoprun();
        if ( showTerms != null ) showTerms.dispose();
        if ( setupFrame != null ) {
            setupFrame.dispose();
        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    /**
     * Status-bar hint for the button under the mouse; the Expand button has no hint.
     */
    public void mouseEntered(MouseEvent e) {
        Object obj = e.getSource();
        if ( obj == printB ) {
            statusBar.setText("Displays Print Preview Of All Rows Currently Selected To Be Printed");
        } else if ( obj == setupB ) {
            statusBar.setText("Displays The Application's Setup Options Screen.");
        } else if ( obj == quitB ) {
            statusBar.setText("Quits And Exits This Application.");
        } else if ( obj == helpB ) {
            statusBar.setText("Displays Application Specific Help.");
        } else if ( obj == termsB ) {
            statusBar.setText("Displays Terms Of Use.");
        }
    }

    /**
     * Clears the status bar when the mouse leaves any listened component, the table included.
     */
    public void mouseExited(MouseEvent e) {
        statusBar.setText(null);
    }

    public void mousePressed(MouseEvent e) {
    }

    /**
     * On a table click, finds the DIS column's model index, maps the selected view row to a model
     * row through the sorter, and falls back to the raw row when the sorter returns -1. Multi-row
     * selections are ignored; otherwise all tab flags are reset so every tab queries the new row,
     * and the current tab is built.
     */
    public void mouseReleased(MouseEvent e) {
        Object obj = e.getSource();
        if ( obj == listTable )
        {
            int classColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("DIS"));
            int selectedRow = sorter.modelIndex(listTable.getSelectedRow());
            if ( selectedRow == -1 )
                selectedRow = listTable.getSelectedRow();
            if ( listTable.getSelectedRowCount() > 1 )
                return;
            tabIsBuilt = new boolean[9];
            Object rowObj = tableModel.getObjectValueAt(selectedRow, classColumn);
            // The blank placeholder row holds a String, not a grLessonPlanDataRow, so clicking it
            // does nothing.
            if ( !(rowObj instanceof grLessonPlanDataRow) )
                return;
            lessonPlanDataRow = (grLessonPlanDataRow)rowObj;
            loadTabbedPane();
        }
    }

    /**
     * Builds the selected tab at most once per row: retitles the window for the row's school,
     * renders the HTML from queryLessonPlan, and moves the caret to 0 so the pane starts at the
     * top.
     */
    public void loadTabbedPane() {
        if ( lessonPlanDataRow != null ) {
            int sel = tabbedPane.getSelectedIndex();
            if ( !tabIsBuilt[sel] ) {
                getSchoolName(lessonPlanDataRow.getYear(),lessonPlanDataRow.getSchool(),lessonPlanDataRow.getDistrict());
                editorPane[sel].setText(queryLessonPlan(sel));
                editorPane[sel].setCaretPosition(0);
                tabIsBuilt[sel] = true;
            }
        }
    }


    /**
     * Copies the result set's column names, trimmed, into assignRecords' header. Returns true on
     * failure, so the caller keeps headerNotSet true; a null result set leaves the header as is
     * and returns false.
     */
    private boolean setHeader(ResultSet currRs)
    {
        boolean headerNotSet = false;
        try {
            if (currRs != null)
            {
                Vector headerV = new Vector(1,1);
                String col;
                // JDBC column numbers start at 1.
                for (int a = 1; a <= currRs.getMetaData().getColumnCount(); a++)
                {
                    col = currRs.getMetaData().getColumnName(a);
                    col = (col == null ? "" : col.trim());
                    headerV.addElement(col);
                }
                assignRecords.set_HEADER(headerV);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            headerNotSet = true;
        }
        return headerNotSet;
    }
    /**
     * Appends the current row as trimmed strings to assignRecords, with null as ""; errors are
     * printed and the row is skipped.
     */
    private void addToCurrentRecords(ResultSet currRs)
    {
        try
        {
            int numCol = currRs.getMetaData().getColumnCount();
            Vector v = new Vector();
            for(int i = 0; i<numCol; i++)
            {
                // i + 1 because JDBC columns start at 1 while the loop starts at 0.
                String st = currRs.getString(i+1);
                st = st == null ? "" : st.trim();
                
                v.add(st);
                
            }
            assignRecords.addRow(v);
            System.out.println("Row: "+v);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Renders one tab as HTML for lessonPlanDataRow and replaces assignRecords with that tab's
     * rows, so Print uses whichever tab was queried last. Each tab has its own ASSIGN query; each
     * row is recorded and drawn with drawLesson. With no rows drawn, the tab's red "No Lesson Plan
     * Found" message appears between header and footer.
     */
    public String queryLessonPlan(int index) {
        assignRecords = new PamsData();
        boolean headerNotSet = true;
        String tmpS = "";
        String tmpS2 = "";

        // Fallback message per tab; day tabs name their date, the week tab its Monday to Friday
        // range.
        switch (index) {
        case 0: 
        { 
            tmpS = "No Lesson Plan Found for Monday " + tabDates[index] + "<BR>"; 
        } 
        break;
        case 1: 
        { 
            tmpS = "No Lesson Plan Found for Tuesday " + tabDates[index] + "<BR>"; 
        } 
        break;
        case 2: 
        { 
            tmpS = "No Lesson Plan Found for Wednesday " + tabDates[index] + "<BR>"; 
        } 
        break;
        case 3: 
        { 
            tmpS = "No Lesson Plan Found for Thursday " + tabDates[index] + "<BR>"; 
        } 
        break;
        case 4: 
        { 
            tmpS = "No Lesson Plan Found for Friday " + tabDates[index] + "<BR>"; 
        } 
        break;
        case 5: 
        { 
            tmpS = "No Lesson Plan Found for Week of " + tabDates[0] + " - " + tabDates[4] + "<BR>"; 
        } 
        break;
        case 6: 
        { 
            tmpS = "No Lesson Plan Found for Year for " + lessonPlanDataRow.getTeacher() + "<BR>"; 
        } 
        break;
        case 7: 
        { 
            tmpS = "No Lesson Plan Found is Currently Past Due for :<BR>" +
            lessonPlanDataRow.getTeacher() + "<BR>" +
            lessonPlanDataRow.getCourseName() + " [" + lessonPlanDataRow.getSection() + "]<BR>"; 
        } 
        break;
        case 8: 
        { 
            tmpS = "No Lesson Plan Found is Currently Due for :<BR>" +
            lessonPlanDataRow.getTeacher() + "<BR>" +
            lessonPlanDataRow.getCourseName() + " [" + lessonPlanDataRow.getSection() + "]<BR>"; 
        } 
        break;
        }
        // Day tabs: assignments assigned on or before that day and due on or after it, or due that
        // day, so a task running Monday to Wednesday shows on all three.
        if (index < 5) {
            try {
                pstmt = context.getDataLink().prepareStatement(
                        "SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND SECTION = ? AND ((DATE_ASSIGNED <= to_date(?,'MM/DD/YYYY') AND DATE_DUE >= to_date(?,'MM/DD/YYYY')) OR DATE_DUE = to_date(?,'MM/DD/YYYY') ) ORDER BY DATE_ASSIGNED, DATE_DUE, NAME",
                        false
                );
                pstmt.setString(1, lessonPlanDataRow.getDistrict());
                pstmt.setString(2, lessonPlanDataRow.getSchool());
                pstmt.setString(3, lessonPlanDataRow.getYear());
                pstmt.setString(4, lessonPlanDataRow.getSection());
                // The same tab date fills all three date parameters.
                pstmt.setString(5, tabDates[index]);
                pstmt.setString(6, tabDates[index]);
                pstmt.setString(7, tabDates[index]);
                rs = pstmt.executeQuery();
                if ( headerNotSet ) headerNotSet = setHeader(rs);
                while (rs.next()) {
                    addToCurrentRecords(rs);
                    // grLPAssignment reads the columns of the row the cursor is on, so it must be
                    // created before rs.next().
                    grLPAssignment assig = new grLPAssignment(rs);
                    tmpS2 = tmpS2 + drawLesson(assig);
                }
            } catch(SQLException sqle) {
                sqle.printStackTrace();
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch(Exception ignore) {}
                }
                if (pstmt != null) {
                    try {
                        pstmt.close();
                        pstmt = null;
                    } catch(Exception ignore) {}
                }
            }
        } else if (index == 5) { //whole week
            // Week tab: assignments assigned between Monday and Friday, or due between them,
            // bounds included.
            try {
                pstmt = context.getDataLink().prepareStatement(
                        "SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND SECTION = ? AND ((DATE_ASSIGNED >= to_date(?,'MM/DD/YYYY') AND DATE_ASSIGNED <= to_date(?,'MM/DD/YYYY')) OR (DATE_DUE >= to_date(?,'MM/DD/YYYY') AND DATE_DUE <= to_date(?,'MM/DD/YYYY'))) ORDER BY DATE_ASSIGNED, DATE_DUE, NAME",
                        false
                );
                pstmt.setString(1, lessonPlanDataRow.getDistrict());
                pstmt.setString(2, lessonPlanDataRow.getSchool());
                pstmt.setString(3, lessonPlanDataRow.getYear());
                pstmt.setString(4, lessonPlanDataRow.getSection());
                pstmt.setString(5, tabDates[0]);
                pstmt.setString(6, tabDates[4]);
                pstmt.setString(7, tabDates[0]);
                pstmt.setString(8, tabDates[4]);
                rs = pstmt.executeQuery();
                if ( headerNotSet ) headerNotSet = setHeader(rs);
                while (rs.next()) {
                    addToCurrentRecords(rs);
                    grLPAssignment assig = new grLPAssignment(rs);
                    tmpS2 = tmpS2 + drawLesson(assig);
                }
            } catch(SQLException sqle) {
                sqle.printStackTrace();
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch(Exception ignore) {}
                }
                if (pstmt != null) {
                    try {
                        pstmt.close();
                        pstmt = null;
                    } catch(Exception ignore) {}
                }
            }
        } else if (index == 6) { //whole year
            // Year tab: every assignment for the section and year, with no date limit.
            try {
                pstmt = context.getDataLink().prepareStatement(
                        "SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND SECTION = ? ORDER BY DATE_ASSIGNED, DATE_DUE, NAME",
                        false
                );
                pstmt.setString(1, lessonPlanDataRow.getDistrict());
                pstmt.setString(2, lessonPlanDataRow.getSchool());
                pstmt.setString(3, lessonPlanDataRow.getYear());
                pstmt.setString(4, lessonPlanDataRow.getSection());
                rs = pstmt.executeQuery();
                if ( headerNotSet ) headerNotSet = setHeader(rs);
                while (rs.next()) {
                    addToCurrentRecords(rs);
                    grLPAssignment assig = new grLPAssignment(rs);
                    tmpS2 = tmpS2 + drawLesson(assig);
                }
            } catch(SQLException sqle) {
                sqle.printStackTrace();
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch(Exception ignore) {}
                }
                if (pstmt != null) {
                    try {
                        pstmt.close();
                        pstmt = null;
                    } catch(Exception ignore) {}
                }
            }
        } else if (index == 7) { //past due
            // Past-due tab: due before today and DISPLAY not 'Y' (or null). Each row is then
            // checked against ASSIGN_GRADE and drawn when it has no grade rows, or a single
            // distinct BASE_VALUE that is blank. One blank value is drawn; one value "85" or two
            // distinct values are hidden.
            ResultSet rs2 = null;
            PreparedStatement pstmt2 = null;
            try {
                pstmt = context.getDataLink().prepareStatement(
                        "SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND SECTION = ? AND DATE_DUE < ? AND (DISPLAY != 'Y' OR DISPLAY IS NULL) ORDER BY DATE_ASSIGNED, DATE_DUE, NAME",
                        false
                );
                pstmt.setString(1, lessonPlanDataRow.getDistrict());
                pstmt.setString(2, lessonPlanDataRow.getSchool());
                pstmt.setString(3, lessonPlanDataRow.getYear());
                pstmt.setString(4, lessonPlanDataRow.getSection());
                // Today comes from the context as MM/dd/yyyy and is bound as a SQL date.
                pstmt.setDate(5, StringUtil.parseSqlDate(context.getCurrentDate(), "MM/dd/yyyy"));
                rs = pstmt.executeQuery();
                if ( headerNotSet ) headerNotSet = setHeader(rs);
                // A separate inner statement is used while the outer result set is still being
                // read.
                pstmt2 = context.getDataLink().prepareStatement(
                        "SELECT DISTINCT BASE_VALUE FROM ASSIGN_GRADE WHERE ASSIGN_RECNUM = ? AND SECTION = ? ",
                        false);
                // The section parameter stays fixed for the loop; the assignment number is rebound
                // for each row.
                pstmt2.setString(2, lessonPlanDataRow.getSection());
                //now check for assignments with no possible score - so removing accidental possible
                while (rs.next()) {
                    addToCurrentRecords(rs);
                    String recnum = rs.getString("RECNUM");
                    // RECNUM is text in the result and is parsed to an int for the inner query.
                    pstmt2.setInt(1, miscNumUtils.parseInt(recnum));
                    rs2 = pstmt2.executeQuery();
                    // last() then getRow() gives the number of distinct values; BASE_VALUE is read
                    // from that last row.
                    if ( rs2.last() ) {
                        int rows = rs2.getRow();
                        String value = (rs2.getString("BASE_VALUE") != null ? rs2.getString("BASE_VALUE").trim() : "");
                        if ( (rows < 2) & value.equals("") )
                        {
                            grLPAssignment assig = new grLPAssignment(rs);
                            tmpS2 = tmpS2 + drawLesson(assig);
                        }
                    } else {
                        grLPAssignment assig = new grLPAssignment(rs);
                        tmpS2 = tmpS2 + drawLesson(assig);
                    }
                    // Closed each pass so the next executeQuery starts clean; the finally also
                    // closes it if an error breaks the loop.
                    rs2.close();
                    rs2 = null;
                }
            } catch(SQLException sqle) {
                sqle.printStackTrace();
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch(Exception ignore) {}
                }
                if (rs2 != null) {
                    try {
                        rs2.close();
                        rs2 = null;
                    } catch(Exception ignore) {}
                }
                if (pstmt2 != null) {
                    try {
                        pstmt2.close();
                        pstmt2 = null;
                    } catch(Exception ignore) {}
                }
                if (pstmt != null) {
                    try {
                        pstmt.close();
                        pstmt = null;
                    } catch(Exception ignore) {}
                }
            }
        } else if (index == 8) { //currently active
            // Due tab: assignments assigned on or after today.
            try {
                pstmt = context.getDataLink().prepareStatement(
                        "SELECT * FROM ASSIGN WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND SECTION = ? AND DATE_ASSIGNED >= ? ORDER BY DATE_ASSIGNED, DATE_DUE, NAME",
                        false
                );
                pstmt.setString(1, lessonPlanDataRow.getDistrict());
                pstmt.setString(2, lessonPlanDataRow.getSchool());
                pstmt.setString(3, lessonPlanDataRow.getYear());
                pstmt.setString(4, lessonPlanDataRow.getSection());
                pstmt.setDate(5, StringUtil.parseSqlDate(context.getCurrentDate(), "MM/dd/yyyy"));
                rs = pstmt.executeQuery();
                if ( headerNotSet ) headerNotSet = setHeader(rs);
                while (rs.next()) {
                    addToCurrentRecords(rs);
                    grLPAssignment assig = new grLPAssignment(rs);
                    tmpS2 = tmpS2 + drawLesson(assig);
                }
            } catch(SQLException sqle) {
                sqle.printStackTrace();
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch(Exception ignore) {}
                }
                if (pstmt != null) {
                    try {
                        pstmt.close();
                        pstmt = null;
                    } catch(Exception ignore) {}
                }
            }
        }
        // HTML body is header, then either the drawn lessons or the red fallback message, then the
        // footer.
        return (tmpS2.length() < 1 ?
            "<html><body>" + drawHeader() + "<font color=\"red\">" + tmpS + "</font>" + drawFooter() + "</body></html>"
            : "<html><body>" + drawHeader() + tmpS2 + drawFooter() + "</body></html>");
    }

    /**
     * Section summary table; the site code joins district and school with no separator, so
     * district "012" and school "345" show as "012345".
     */
    public String drawHeader() {
        String h = "<TABLE WIDTH=800><TR><TD COLSPAN=3 ALIGN=CENTER><FONT SIZE=+3><B>LESSON PLAN</B></FONT></TD></TR>" +
                   "<TR><TD COLSPAN=3 ALIGN=CENTER><FONT SIZE=+2>" + context.getSchoolName().trim() + "</FONT></TD></TR>" +
                   "<TR><TD>SITE CODE:&nbsp;" + lessonPlanDataRow.getDistrict() + lessonPlanDataRow.getSchool() + "</TD><TD>CONTENT AREA:&nbsp;" + lessonPlanDataRow.getContentAreaName() + "</TD><TD>GRADE:&nbsp;" + lessonPlanDataRow.getGrade() + "</TD></TR>" +
                   "<TR><TD>TEACHER:&nbsp;" + lessonPlanDataRow.getTeacher() + "</TD><TD>SUBJECT:&nbsp;" + lessonPlanDataRow.getCourseName() + "</TD><TD>SECTION:&nbsp;" + lessonPlanDataRow.getSection() + "</TD></TR>" +
                   "</TABLE>";
        return h;
    }

    /**
     * One HTML table per assignment. A blank assignment type shows as "None", and multi-line
     * fields pass through formatNewLine so their line breaks show in the pane.
     */
    public String drawLesson(grLPAssignment assig) {
        String lp = "<TABLE WIDTH=800><TR><TD BGCOLOR=\"silver\">ASSIGNED:&nbsp;<font color=\"blue\"><B>" + assig.getDateAssigned() + "</B></font>&nbsp;&nbsp;" +
                    "DUE:&nbsp;<font color=\"blue\"><B>" + assig.getDateDue() + "</B></font>&nbsp;&nbsp;" +
                    "ASSIGNMENT NAME:&nbsp;<font color=\"blue\"><B>" + assig.getName() + "</B></font></TD></TR>" +
                    "<TR><TD>ASSIGNMENT TYPE:&nbsp;<font color=\"blue\"><B>" + (assig.getAssign_Type_Name().equals("") ? "None" : assig.getAssign_Type_Name()) + "</B></font>&nbsp;&nbsp;" +
                    "GRADE POST TYPE:&nbsp;<font color=\"blue\"><B>" + assig.getGradeType() + "</B></font></TD></TR>" +
                    "<TR><TD>CURRICULUM UNIT:&nbsp;<font color=\"blue\"><B>" + assig.getUnit() + "</B></font></TD></TR>" +
                    "<TR><TD>CURRICULUM TOPIC:&nbsp;<font color=\"blue\"><B>" + assig.getTopics() + "</B></font></TD></TR>" +
                    "<TR><TD>CURRICULUM GLE(S):&nbsp;<font color=\"blue\"><B>" + assig.getGLEs() + "</B></font></TD></TR>" +
                    "<TR><TD>MAXIMUM VALUE:&nbsp;<font color=\"blue\"><B>" + assig.getMaxGradeValue() + "</B></font>&nbsp;&nbsp;BONUS POINTS:&nbsp;<font color=\"blue\"><B>" + assig.getMaxBonusValue() + "</B></font>" +
                    "&nbsp;&nbsp;WEIGHT:&nbsp;<font color=\"blue\"><B>" + assig.getWeight() + "</B></font></TD></TR>" +
                    "<TR><TD>PREREQUISITES:&nbsp;<font color=\"blue\"><B>" + assig.getDescription() + "</B></font></TD></TR>" +
                    "<TR><TD>OBJECTIVE(S):&nbsp;<BR><font color=\"blue\"><B>" + formatNewLine(assig.getObjective()) + "</B></font></TD></TR>" +
                    "<TR><TD>LESSON PLAN:&nbsp;<BR><font color=\"blue\"><B>" + formatNewLine(assig.getLPDescription()) + "</B></font></TD></TR>" +
                    "<TR><TD>MODIFICATIONS:&nbsp;<BR><font color=\"blue\"><B>" + formatNewLine(assig.getModifications()) + "</B></font></TD></TR>" +
                    "<TR><TD>HOMEWORK:&nbsp;<BR><font color=\"blue\"><B>" + formatNewLine(assig.getHomework()) + "</B></font></TD></TR>" +
                    "<TR><TD>INSTRUCTIONAL METHODS:&nbsp;<font color=\"blue\"><B>" + assig.getInstructional() + " " + assig.getIM_Other() + "</B></font></TD></TR>" +
                    "<TR><TD>EVALUATION/ASSESSMENT:&nbsp;<font color=\"blue\"><B>" + assig.getEvaluation() + " " + assig.getEA_Other() + "</B></font></TD></TR>" +
                    "</TABLE><BR>";

        return lp;
    }

    public String drawFooter() {
        String h = "<font size=-2 color=\"blue\"><B>Lesson Plan by Acmesoft - Software that Empowers Educators.</B></font>";
        return h;
    }

    /**
     * Replaces each "\n" with "<BR>", one at a time, searching again from the start after each
     * change; "a\nb\nc" becomes "a<BR>b<BR>c". Text without a newline comes back unchanged.
     */
    private String formatNewLine(String text) {
        String sb = text;
        String otext = text;
        String find = "\n";
        String replace = "<BR>";
        while (true) {
            int found = sb.indexOf(find);
            if (found == -1) {
                return otext;
            }
            sb.replace('\n', '^');
            sb = sb.substring(0,found) + replace + sb.substring(found + 1, sb.length());
            otext = sb;
        }
    }


    /**
     * Printable editor pane: scales the pane so its width fills a 540-point area with half-inch
     * (36 point) margins, and cuts its height into pages 720 points high.
     */
    public class printableEditorPane extends JEditorPane implements Printable, Serializable {
        public int print(Graphics g, PageFormat pf, int pageIndex)
            throws PrinterException {
              Graphics2D g2 = (Graphics2D)g;
              g2.setColor(Color.black);
              // Double buffering is turned off so paint draws straight onto the printer graphics.
              RepaintManager.currentManager(this).setDoubleBufferingEnabled(false);

              // left margin = 0.5", top margin = 0.5", width = 540, height = 720
              g2.setClip(36,36,540,720);
              //
              Paper p = new Paper();
              p.setImageableArea(36.0, 36.0, 540.0, 720.0);  //left, top, width, height in 1/72nds
              pf.setPaper(p);
              p = null;
              //
              Dimension d = this.getSize();
              double panelWidth = d.width;
              double panelHeight = d.height;
              double pageHeight = pf.getImageableHeight();
              double pageWidth = pf.getImageableWidth();

              // Scale the images to fit page as necessary
              double scale =  pageWidth / panelWidth;

              System.out.println("panelWidth="+panelWidth+" panelHeight="+panelHeight);
              // Page count is the scaled height over the page height, rounded up; a pane 1080 wide
              // and 2000 high has scale 0.5 and 2000 * 0.5 / 720 = 1.39, so 2 pages.
              int totalNumPages = (int)Math.ceil(scale * panelHeight / pageHeight );

              if (pageIndex >= totalNumPages ) {
                return Printable.NO_SUCH_PAGE;
              }
              // Shift Graphic to line up with beginning of print-imageable region
              g2.translate(pf.getImageableX(), pf.getImageableY());
              // Shift Graphic to line up with beginning of next page to print

              g2.translate(0f,-pageIndex*pageHeight);

              // Scale the page so the width fits...

              g2.scale( scale, scale );
              paint(g2);     // repaint the page for printing

              return Printable.PAGE_EXISTS;
        }
    }


    // Member variables ////////////////////////////////////////////
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    private static Container pane = null;
    // Program Memory
    private DavTimer davTimer;
    /**
     * Cached by assignToolTip after the first successful fetch.
     */
    private datatabDB datatab = null;
    // Panels
    private UIButton printB;
    private UIButton setupB;
    private UIButton showB;
    private UIButton quitB;
    private UIButton helpB;
    private UIButton termsB;
    // setup components
    private UIButton butt1 = new UIButton("OK");

    private JComboBox distFromC;
    private JComboBox distThruC;
    private JComboBox schFromC;
    private JComboBox schThruC;
    private JComboBox gradeFromC;
    private JComboBox gradeToC;
    private JComboBox groupC;
    private JComboBox setupYearC;

    /**
     * Bound into the section query in getCurriculumData.
     */
    private String distFromSetup; //set after ok
    private String distThruSetup; //set after ok
    private String schFromSetup; //set after ok
    private String schThruSetup; //set after ok
    private String grdFromSetup; //set after ok
    private String grdThruSetup; //set after ok
    private String groupSetup;

    // setupFrame components
    private JDialog setupFrame = new JDialog(this);
    /**
     * Filled with the eight setup rows by setsetupFrame.
     */
    private Container dConPane = setupFrame.getContentPane();

    //////////////////////////////////////////////////////////////////
    private miscDoTerms showTerms;
    private static JOptionPane opt = null;
    // Misc
    private JPanel titlePanel;
    private JPanel southPanel;
    private JSplitPane tablePanel;
    private JTabbedPane tabbedPane;
    private JScrollPane scrollPane;

    /**
     * Week-of date field; setLessonPlanDates reads it as MM/DD/YYYY.
     */
    private JTextField asofdateT;

    // LATE INITIALIZATIONS
    private Master master = null;
    /**
     * Used by setScreenSize for screen size, icon and event queue.
     */
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * Toggle state read and flipped by setsetupFrame.
     */
    private boolean setupOpen = false;
    private int screenHeight;
    /**
     * Stays 0 until setScreenSize runs; getSchoolName pads the title relative to it.
     */
    private int screenWidth = 0;
    private boolean hasKP = false;
}
