/*
 * Builds a Swing window for choosing filters for a grade-placement report: school year, district,
 * schools, grade, gender, ethnic codes, an inactive-as-of date and a special-ed choice. It passes
 * those filters to sbLeapPlacementLogic and shows the returned header and row vectors in a
 * sortable table. The constructor checks permissions, builds the frame and table, then opens a
 * setup dialog. Pressing Okay in that dialog saves the choices as preferences, sends a parameter
 * map to the logic object and rebuilds the whole table area from the logic's fresh vectors. The
 * table has column hiding, header tooltips, a print preview and info, help and terms dialogs. The
 * fields headers, rows, columnsVisible, tableModel, listTable and statusBar are shared by these
 * steps and are replaced on every rebuild.
 */
package pams.sblc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sblc.sbLeapPlacementLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.grades.grJTableHeaderToolTips;
import pams.grades.grRowNumberColumnHeader;
import pams.grades.grStatusBar;
import pams.grades.grTableSorter;
import pams.grades.grTitlePanel;
import pams.misc.AttributiveCellRenderer;
import pams.misc.ComboMenuBar;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.RedBoxDialog;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

import resource.ResourceManager;

/**
 * The frame is its own MouseListener so that hovering over the bottom buttons and the Hide Columns
 * menu writes hint text to the status bar; clicks and presses are left empty.
 */
public class sbLeapPlacement extends JFrame implements MouseListener {

    /**
     * CATEGORY and PROGRAM go to secadd for the permission lookup, and PROGRAM also titles the
     * window and the setup dialog.
     */
    private static final String CATEGORY = "SBLC";
    private static final String PROGRAM = "Leap Data Grade Placement";
    /**
     * SOURCE keys the saved preferences for this screen and appears in the window title.
     */
    private static final String SOURCE = "sbLeapPlacement";
    private static final String VERSION = "07.31.10JM";
    private static final boolean DEBUG = false;
    /**
     * Supplies the database connection, the user security object used for district and school
     * lists, the code reader for tooltips, and the pk flag that chooses the permission path.
     */
    private Master master = null;
    /**
     * Created in the constructor only after the permission check passes; getSchoolName,
     * getCurrentDate, the preferences and the school picker all depend on it.
     */
    private PCLDataLink pcldLink;
    private GetCurrYear getCurrYear = new GetCurrYear();
// Program vars
    private final String EMPTY_STRING = "";
    /**
     * DISTRICT and SCHOOL come from secadd on the keyed path and from getSchool otherwise; YEAR is
     * assigned only on the keyed path.
     */
    private String DISTRICT = "";
    private String SCHOOL = "";
    private String YEAR = "";
    private String LOGIN = "NOLOGIN";
    /**
     * A value of "NA" from secadd stops the constructor before any of the frame is built.
     */
    private String PERMIT = "RW";
    private boolean hasKP = false;
    private ResourceManager resourceManager;
    // Preference
    private miscPreferences Preference;
    // Misc
    private miscDoTerms showTerms;
    private JDialog redBoxD;
    // UI
    private int screenHeight;
    private int screenWidth = 0;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private grTitlePanel titlePanel;
    // Center
    private JPanel southPanel;
    private JPanel tablePanel = null;
    private Box infoBox;
    /**
     * The setup dialog is owned by this frame and created once; it is shown, hidden and disposed
     * repeatedly, but its contents are added only on the first setsetupFrame call.
     */
    private JDialog setupFrame = new JDialog(this);
    private Container dConPane = setupFrame.getContentPane();
    private JScrollPane tableScroll;
    private JTable listTable;
    private sbLeapPlacementModel tableModel;
    private grTableSorter sorter;
    private grJTableHeaderToolTips jthtt;
    protected TableCellRenderer tableCellRenderer;
    private JViewport jvp;
    // Data Containers
    private Vector rows = new Vector(1, 1);
    private Vector headers = new Vector(1, 1);
    private sbLeapPlacementLogic leapPlacementLogic = new sbLeapPlacementLogic();
    // Program Components
    private ComboMenuBar hideB;
    private JMenu columnsMenu;
    /**
     * Holds one visibility flag per header. loadTable sets every flag to true, the Hide Columns
     * checkboxes change them, and the flags are passed to the table model and used to compact the
     * header tooltips.
     */
    private boolean[] columnsVisible;
    private JPanel buttonPanel;
    private grStatusBar statusBar;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private UIButton setupB;
    private UIButton quitB;
    private UIButton infoB;
    private UIButton helpB;
    private UIButton termsB;
    private UIButton printAllB;
    private UIButton printSelB;
    private UIButton closeB;
    private TableColumn column;
    // Cursors
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    private datatabDB datatab = null;
    /**
     * Toggled by setsetupFrame: the first call fills and shows the dialog, and the next call
     * disposes it.
     */
    private boolean setupOpen = false;
    // Setup Screen Components
    private JComboBox setupYearC;
    private JComboBox setupDistrictC;
    private JComboBox setupGradeC;
    private JComboBox setupGenderC;
    private JTextField schoolsTF;
    private JTextField ethnicTF;
    private JTextField asOfDateTF;
    private JRadioButton spedOnlyRB;
    private JRadioButton spedExcludeRB;
    private JRadioButton spedIncludeRB;
    /**
     * The pattern that getCurrentDate applies to both the database date and the local fallback
     * date.
     */
    private String dateformat = "MM/dd/yyyy";
    private String currdate = null;
    private SimpleDateFormat dateform = new SimpleDateFormat();
    private GregorianCalendar realDate = new GregorianCalendar();

    /**
     * The order of the steps matters. pcldLink must exist before setScreenSize, because the title
     * includes getSchoolName. setTitlePanel must run before setTablePanel, whose setConPane adds
     * titlePanel and the southPanel built during loadTable. setToolTips runs last so that the
     * setup components built in setsetupFrame get their tips.
     */
    public sbLeapPlacement(Master m) {
        master = m;
        // When pk is "Y", permissions, login, school and district come from secadd, and YEAR is
        // taken from the current-year helper.
        if (m.pk.equalsIgnoreCase("Y")) {
            // get permissions
            hasKP = true;
            secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
            PERMIT = thisAdd.passType;
            LOGIN = thisAdd.login;
            SCHOOL = thisAdd.schoolNumberS;
            DISTRICT = thisAdd.schoolDistrictS;
            YEAR = getCurrYear.getDate();
            // With no access, only a message dialog is shown and the constructor returns.
            // Preferences, the table and the setup dialog are never created, and the frame itself
            // is never made visible.
            if (PERMIT.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.addWindowListener(new SbLeapPlacementMessWindowListener(this));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied." + "   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));
                tempCon.add(WarningMessage);
                messWindow.setVisible(true);
                return;
            }
        } else {
            // Without the pk flag, district and school come from getSchool, and LOGIN and PERMIT
            // keep their defaults "NOLOGIN" and "RW".
            getSchool gs = new getSchool();
            DISTRICT = gs.getDistNum();
            SCHOOL = gs.getSchoolNum();
        }
        pcldLink = new PCLDataLink(master.getConnection());
        resourceManager = new ResourceManager();

        //Init preference
        Preference = new miscPreferences(DISTRICT, SCHOOL, LOGIN, SOURCE, pcldLink);
        // The window listener forwards opening, iconifying and closing to the mainProgram_window
        // methods near the end of the class.
        addWindowListener(new SbLeapPlacementWindowListener(this));
        setScreenSize();
        setTitlePanel();
        setTablePanel();
        setVisible(true);
        setsetupFrame();
        setToolTips();
    }

    public String getVersion() {
        return VERSION;
    }

    /**
     * Sizes the frame to the full screen width and to the screen height minus one twenty-fifth,
     * using integer division; for example 1080 - 1080/25 = 1080 - 43 = 1037.
     */
    public void setScreenSize() {
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        screenHeight = (screenHeight) - (screenHeight / 25);
        setSize(screenWidth, screenHeight);
        setIconImage(tk.getImage(resourceManager.getClass().getResource("/images/gears_f09.gif")));
        // The title runs a database query through getSchoolName, so an unknown site shows an empty
        // name rather than failing.
        setTitle(PROGRAM + "                           "
                + "Site:" + SCHOOL + " " + getSchoolName() + "          " + SOURCE + " v" + VERSION);
    }

    /**
     * The first call adds the option panel and opens the dialog 400x300 near the bottom-right
     * corner, 25 pixels in from the right and 55 up from the bottom; with a 1920-wide screen its x
     * position is 1920 - 425 = 1495. A second call disposes the dialog instead. Other code reopens
     * the dialog with setVisible(true) rather than calling this again.
     */
    public void setsetupFrame() {
        setupFrame.setTitle(PROGRAM + " Setup Options");
        setupFrame.setResizable(false);
        if (!setupOpen) {
            setupOpen = true;
            dConPane.setBackground(PamsColor.DK_GREEN);
            dConPane.add(getCenterPanel(), null);
            setupFrame.setBounds(screenWidth - 400 - 25, screenHeight - 300 - 55, 400, 300);
            setupFrame.setVisible(true);
        } else {
            setupOpen = false;
            setupFrame.dispose();
        }
    }

    /**
     * Lays out the setup controls on a 4-column by 10-row GraphPaperLayout. Each Rectangle is
     * (column, row, width, height) in grid cells; rows 5 and 8 are left empty as spacing. The
     * method ends by calling loadOptions, which needs every control below to exist already.
     */
    private JPanel getCenterPanel() {
        JPanel centerPanel = new JPanel(new GraphPaperLayout(new Dimension(4, 10)));
        centerPanel.setBackground(PamsColor.DK_GREEN);
        centerPanel.setOpaque(false);

        JLabel grYearL = new JLabel("Sch Year:");
        grYearL.setForeground(PamsColor.YELLOW);
        grYearL.setHorizontalAlignment(SwingConstants.LEFT);

        // setEditable is called after getYears has already tried to select the current year; on a
        // non-editable box, setSelectedItem ignores a value that is not in the list.
        setupYearC = getYears();
        setupYearC.setEditable(true);

        JLabel DistrictL = new JLabel("District:");
        DistrictL.setForeground(PamsColor.YELLOW);
        DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);

        setupDistrictC = getDistricts();

        JLabel SchoolL = new JLabel("School(s):");
        SchoolL.setForeground(PamsColor.YELLOW);
        SchoolL.setHorizontalAlignment(SwingConstants.LEFT);

        schoolsTF = new JTextField();
        schoolsTF.setText(SCHOOL);
        // A press lists the schools for the district and year currently chosen in the two combo
        // boxes, and the picker's string replaces the field text entirely.
        schoolsTF.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent me) {
                String selectDistrict = setupDistrictC.getSelectedItem().toString();
                String selectYear =
                        setupYearC.getSelectedItem().toString();
                SetupValue sv = new SetupValue();
                PamsData schools =
                        sv.getSchools(pcldLink,
                        master.userSec,
                        selectYear,
                        selectDistrict);
                UIListPicker lp =
                        new UIListPicker(sbLeapPlacement.this,
                        "School Selection",
                        schools,
                        false);
                schoolsTF.setText(lp.getString());
            }
        });

        JLabel GradeL = new JLabel("Grade:");
        GradeL.setForeground(PamsColor.YELLOW);
        GradeL.setHorizontalAlignment(SwingConstants.LEFT);

        // Only the two grade values offered here can be sent to the logic object or restored from
        // preferences.
        setupGradeC = new JComboBox(new Object[]{"04", "08"});

        JLabel GenderL = new JLabel("Gender:");
        GenderL.setForeground(PamsColor.YELLOW);
        GenderL.setHorizontalAlignment(SwingConstants.LEFT);

        // These exact strings are saved as the gender preference and sent as the gender parameter,
        // so loadOptions can only reselect a saved value that matches one of them.
        setupGenderC = new JComboBox(new Object[]{"Male and Female", "Female Only", "Male Only"});

        JLabel EthnicL = new JLabel("Ethnic:");
        EthnicL.setForeground(PamsColor.YELLOW);
        EthnicL.setHorizontalAlignment(SwingConstants.LEFT);

        ethnicTF = new JTextField();
        // The ethnic list depends only on the selected year, not on the district or schools.
        ethnicTF.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent me) {
                SetupValue sv = new SetupValue();
                String selectYear =
                        setupYearC.getSelectedItem().toString();
                PamsData ethnic = sv.getEthnic(selectYear);
                UIListPicker lp =
                        new UIListPicker(sbLeapPlacement.this,
                        "Ethnic Selection",
                        ethnic,
                        false);
                ethnicTF.setText(lp.getString());
            }
        });

        JLabel asOfL = new JLabel("Omit Inactive Students As Of:");
        asOfL.setForeground(PamsColor.YELLOW);
        asOfL.setHorizontalAlignment(SwingConstants.LEFT);

        // Starts at today's date from getCurrentDate. The field cannot be typed into, so the only
        // way to change it is a click, which runs showDate.
        asOfDateTF = new JTextField(getCurrentDate());
        asOfDateTF.setEditable(false);
        asOfDateTF.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
                showDate(asOfDateTF);
            }
        });

        JLabel spedL = new JLabel("Special Ed:");
        spedL.setForeground(PamsColor.YELLOW);
        spedL.setHorizontalAlignment(SwingConstants.LEFT);

        spedIncludeRB = makeRadioButton("Include");
        spedExcludeRB = makeRadioButton("Exclude");
        spedOnlyRB = makeRadioButton("Only");

        // Grouping the three buttons keeps exactly one selected. Include has no parameter of its
        // own; okayB_actionPerformed sends it as both excludeSped and onlySped set to "false".
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(spedIncludeRB);
        buttonGroup.add(spedExcludeRB);
        buttonGroup.add(spedOnlyRB);
        spedIncludeRB.setSelected(true);

        UIButton okayB = new UIButton(
                "Okay",
                PamsColor.LT_GREEN,
                PamsColor.PINK,
                "");
        okayB.setBackground(PamsColor.DK_PANEL);
        okayB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                okayB_actionPerformed(e);
            }
        });
        UIButton closeB = new UIButton(
                "Close",
                PamsColor.LT_GREEN,
                PamsColor.PINK,
                "");
        closeB.setBackground(PamsColor.DK_PANEL);
        closeB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                closeB_actionPerformed(e);
            }
        });

        centerPanel.add(grYearL, new Rectangle(0, 0, 1, 1));
        centerPanel.add(setupYearC, new Rectangle(1, 0, 1, 1));
        centerPanel.add(DistrictL, new Rectangle(2, 0, 1, 1));
        centerPanel.add(setupDistrictC, new Rectangle(3, 0, 1, 1));

        centerPanel.add(SchoolL, new Rectangle(0, 1, 1, 1));
        centerPanel.add(schoolsTF, new Rectangle(1, 1, 3, 1));

        centerPanel.add(GradeL, new Rectangle(0, 2, 1, 1));
        centerPanel.add(setupGradeC, new Rectangle(1, 2, 3, 1));

        centerPanel.add(GenderL, new Rectangle(0, 3, 1, 1));
        centerPanel.add(setupGenderC, new Rectangle(1, 3, 3, 1));

        centerPanel.add(EthnicL, new Rectangle(0, 4, 1, 1));
        centerPanel.add(ethnicTF, new Rectangle(1, 4, 3, 1));

        centerPanel.add(asOfL, new Rectangle(0, 6, 2, 1));
        centerPanel.add(asOfDateTF, new Rectangle(2, 6, 1, 1));

        centerPanel.add(spedL, new Rectangle(0, 7, 1, 1));
        centerPanel.add(spedIncludeRB, new Rectangle(1, 7, 1, 1));
        centerPanel.add(spedExcludeRB, new Rectangle(2, 7, 1, 1));
        centerPanel.add(spedOnlyRB, new Rectangle(3, 7, 1, 1));

        centerPanel.add(okayB, new Rectangle(1, 9, 1, 1));
        centerPanel.add(closeB, new Rectangle(2, 9, 1, 1));
        // Runs after every control exists, because it sets the text and selection of the controls
        // built above.
        loadOptions();
        return centerPanel;
    }

    private JRadioButton makeRadioButton(String value) {
        JRadioButton rb = new JRadioButton(value);
        rb.setForeground(PamsColor.YELLOW);
        rb.setBackground(PamsColor.DK_GREEN);
        return rb;
    }

    /**
     * The dialog is built once and cached in redBoxD; later clicks just show it again. Its text
     * comes from the manual reader: blank lines are dropped, a "<P>" line is kept without a
     * trailing space, and every other line gets one. For example, the lines "Leap", "", "<P>",
     * "data" give "Leap <P>data ".
     */
    private void showRedBox() {
        if (redBoxD != null) {
            redBoxD.setVisible(true);
            return;
        }
        try {
            StringBuffer helpBuffer = new StringBuffer();
            manualReader mReader = new manualReader();
            Vector helpV = mReader.getVector("infosbLeapPlacement");
            int size = helpV.size();
            for (int i = 0; i < size; i++) {
                String line = (helpV.get(i) != null) ? helpV.get(i).toString().trim() : "";
                if (line != null) {
                    if (!line.equals("")) {
                        helpBuffer.append(line.equals("<P>") ? line : line + " ");
                    }
                }
            }
            // Places the non-modal, always-on-top dialog from the screen size, so it stays visible
            // while the user works in the table.
            redBoxD = new RedBoxDialog(this, helpBuffer.toString(), screenWidth - 440, 400, 0, 12, screenHeight - 460);
            redBoxD.setModal(false);
            redBoxD.setAlwaysOnTop(true);
            redBoxD.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog("Exception Occurred", e.getMessage());
        }
    }

    public void setTitlePanel() {
        titlePanel = new grTitlePanel();
        titlePanel.setTitleB("<html>" + ("<em><b>") + PROGRAM + ("</b></em></html>"));
    }

    /**
     * Called from the constructor and after each Okay. It fetches fresh headers and rows from the
     * logic object and rebuilds the table inside a new infoBox. It then calls setConPane, because
     * loadTable has emptied the frame's content pane.
     */
    private void setTablePanel() {
        if (tablePanel == null) {
            tablePanel = new JPanel();
        }
        infoBox = new Box(BoxLayout.Y_AXIS);
        tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
        headers = leapPlacementLogic.getHeaderVector();
        rows = leapPlacementLogic.getDataVector();
        loadTable();
        tablePanel.add(infoBox);
        tablePanel.setBorder(new TitledBorder(new EtchedBorder(), "", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), PamsColor.YELLOW));
        setConPane();
    }

    /**
     * Rebuilds the table from scratch. It empties the content pane, resets every column to
     * visible, turns the row vector into a rows x headers array, wraps a new model in a
     * grTableSorter and replaces the header with the tooltip header. The bottom panel is rebuilt
     * before setColumnWidth runs. The new button panel and status bar replace the old ones, so
     * code that runs after a rebuild talks to new instances.
     */
    public void loadTable() {
        getContentPane().removeAll();
        tablePanel.removeAll();
        columnsVisible = new boolean[headers.size()];
        for (int i = 0; i < headers.size(); i++) {
            columnsVisible[i] = true;
        }
        Object[][] obj =
                objArray.fixVector(
                rows,
                rows.size(),
                headers.size());
        tableModel = new sbLeapPlacementModel(obj, headers);
        sorter = new grTableSorter(tableModel);
        listTable = new JTable(sorter);
        jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
        // These tooltips cover every column; setColumnWidth replaces them later through
        // updateHeaderTooltips once visibility is known.
        jthtt.setToolTips(
                leapPlacementLogic.getHeaderTooltips());
        listTable.setTableHeader(jthtt);
        JTableHeader tableHeader = listTable.getTableHeader();
        sorter.setTableHeader(tableHeader);
        TableColumnModel tcm = listTable.getColumnModel();
        TableColumn tc = null;
        // Every column header uses the sorter header's default renderer, and setColumnWidth
        // applies the same renderer again after each structure change.
        tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
        int count = tcm.getColumnCount();
        for (int i = 0; i < count; i++) {
            tc = tcm.getColumn(i);
            tc.setHeaderRenderer(tableCellRenderer);
        }
        listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        listTable.addMouseListener(this);
        tableScroll = new JScrollPane(listTable);
        jvp = new JViewport();
        // The row header viewport holds a grRowNumberColumnHeader built on the table.
        jvp.setView(new grRowNumberColumnHeader(listTable));
        tableScroll.setRowHeader(jvp);
        tableScroll.repaint();
        tableScroll.getViewport().setPreferredSize(new Dimension(600, 300));
        setButtonPanel();
        setColumnWidth();
        tableScroll.setBackground(PamsColor.GREEN);
        infoBox.add(tableScroll);
        validate();
        repaint();
        infoBox.repaint();
        addHeaderListener();
    }

    /**
     * The three width arrays have 25 entries and BACKGROUND has 27; all of them are indexed by the
     * number that tableModel.getNumber returns, not by the display position. Index 1 has min, max
     * and preferred widths of 0, so that column takes no width. Per-index renderers set the
     * colours and alignment: 0-3 use the default alignment, 4-7 are centred, 8-12 are
     * right-aligned and 13 and above are centred.
     */
    public void setColumnWidth() {
        int[] minArray = new int[]{
            30, 0, 160, 60, 80,
            30, 30, 30,
            45, 45, 45, 45, 45,
            25, 50, 25, 50,
            25, 50, 25, 50,
            45, 45,
            35,
            175};
        int[] maxArray = new int[]{
            30, 0, 160, 60, 80,
            30, 30, 30,
            45, 45, 45, 45, 45,
            25, 50, 25, 50,
            25, 50, 25, 50,
            45, 45,
            35,
            175
        };
        int[] prefArray = new int[]{
            30, 0, 160, 60, 80,
            30, 30, 30,
            45, 45, 45, 45, 45,
            25, 50, 25, 50,
            25, 50, 25, 50,
            45, 45,
            35,
            175
        };

        Color[] BACKGROUND = new Color[]{
            PamsColor.BUTTON_GRAY,
            PamsColor.BUTTON_GRAY,
            PamsColor.YELLOW,
            PamsColor.YELLOW,
            PamsColor.BUTTON_GRAY,
            PamsColor.BUTTON_GRAY,
            PamsColor.BUTTON_GRAY,
            PamsColor.BUTTON_GRAY,
            PamsColor.PUMPKIN,
            PamsColor.PUMPKIN,
            PamsColor.WHITE,
            PamsColor.WHITE,
            PamsColor.WHITE,
            PamsColor.COL_GREEN,
            PamsColor.COL_GREEN,
            PamsColor.COL_GREEN,
            PamsColor.COL_GREEN,
            PamsColor.PEACH,
            PamsColor.PEACH,
            PamsColor.PEACH,
            PamsColor.PEACH,
            PamsColor.WHITE,
            PamsColor.WHITE,
            PamsColor.WHITE,
            PamsColor.WHITE,
            PamsColor.WHITE,
            PamsColor.WHITE
        };

        int columnCount = headers.size();
        DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[columnCount];
        // One renderer is built per header, so the number of headers must not exceed the number of
        // BACKGROUND entries.
        for (int x = 0; x < columnCount; x++) {
            defaultRenderer[x] = new DefaultTableCellRenderer();
            defaultRenderer[x].setBackground(BACKGROUND[x]);
            if (x >= 4 && x <= 7) {
                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
            } else if (x >= 8 && x <= 12) {
                defaultRenderer[x].setHorizontalAlignment(SwingConstants.RIGHT);
            } else if (x >= 13) {
                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
            }
        }
        // After a column is hidden, the model may report fewer columns than there are headers.
        // Each displayed column j is therefore mapped through getNumber(j) to pick its width and
        // renderer.
        columnCount = tableModel.getColumnCount();
        for (int j = 0; j < columnCount; j++) {
            int col = tableModel.getNumber(j);
            column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[col]);
            column.setMaxWidth(maxArray[col]);
            column.setPreferredWidth(prefArray[col]);
            column.setCellRenderer(defaultRenderer[col]);
            column.setHeaderRenderer(tableCellRenderer);
        }
        // The header tooltips are compacted here to match the columns now visible.
        updateHeaderTooltips();
    }

    /**
     * A press on a header selects the whole column under the pointer. The view position is first
     * passed through convertColumnIndexToModel.
     */
    public void addHeaderListener() {
        listTable.getTableHeader().addMouseListener(
                new MouseAdapter() {

                    public void mousePressed(MouseEvent event) {
                        JTableHeader header = (JTableHeader) event.getSource();
                        int index =
                                header.columnAtPoint(event.getPoint());
                        index =
                                listTable.convertColumnIndexToModel(index);
                        listTable.setColumnSelectionInterval(index, index);
                    }
                }
        );
    }

    /**
     * Copies the tooltips of visible columns, in order, to the front of an array the same length
     * as the full list, and leaves the remaining entries null. For example, tips [a, b, c] with
     * visibility [true, false, true] give [a, c, null]. columnsVisible must be at least as long as
     * the tooltip array.
     */
    private void updateHeaderTooltips() {
        String reload[] = leapPlacementLogic.getHeaderTooltips();
        int nIndex = 0, rCount;
        rCount = reload.length;
        String newHeaderTooltips[] = new String[rCount];
        for (int rIndex = 0; rIndex < rCount; rIndex++) {
            if (columnsVisible[rIndex]) {
                newHeaderTooltips[nIndex] = reload[rIndex];
                nIndex++;
            }
        }
        jthtt.setToolTips(newHeaderTooltips);
    }

    /**
     * Runs on every loadTable, so the south panel, status bar, buttons and column menu are
     * recreated each time the table is rebuilt. Each button gets this frame as a mouse listener
     * for the hover hints and an action listener for its click. The panel's grid is 1 row by 8,
     * with six buttons added.
     */
    public void setButtonPanel() {
        southPanel = new JPanel(new BorderLayout());
        southPanel.setPreferredSize(new Dimension(0, 60));
        statusBar = new grStatusBar();
        buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        southPanel.setBackground(PamsColor.YELLOW);
        buttonPanel.setBackground(PamsColor.YELLOW);
        southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        southPanel.add(statusBar, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.NORTH);

        setupB = new UIButton("Setup", PamsColor.LT_GREEN, PamsColor.PINK, "");
        setupB.setBackground(PamsColor.YELLOW);
        quitB = new UIButton("Quit", PamsColor.LT_GREEN, PamsColor.PINK, "");
        quitB.setBackground(PamsColor.YELLOW);
        infoB = new UIButton("Red Box", PamsColor.LT_GREEN, PamsColor.PINK, "");
        infoB.setBackground(PamsColor.YELLOW);
        helpB = new UIButton("Help", PamsColor.LT_GREEN, PamsColor.PINK, "");
        helpB.setBackground(PamsColor.YELLOW);
        termsB = new UIButton("Terms of Use", PamsColor.LT_GREEN, PamsColor.PINK, "");
        termsB.setBackground(PamsColor.YELLOW);
        printAllB = new UIButton(
                "Print",
                PamsColor.LT_GREEN,
                PamsColor.PINK,
                "");
        printAllB.setBackground(PamsColor.YELLOW);

        setupB.addMouseListener(this);
        quitB.addMouseListener(this);
        infoB.addMouseListener(this);
        helpB.addMouseListener(this);
        termsB.addMouseListener(this);
        printAllB.addMouseListener(this);

        infoB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                infoB_actionPerformed(e);
            }
        });
        helpB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
        });
        termsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });
        setupB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                setupB_actionPerformed(e);
            }
        });
        quitB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                quitB_actionPerformed(e);
            }
        });
        printAllB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                printAllB_actionPerformed(e);
            }
        });
// HIDE COLUMN Menu And Button
        columnsMenu = createMenus(listTable);
        hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
        hideB.setBackground(new Color(139, 229, 184));
        hideB.setForeground(new Color(0, 0, 0));
        hideB.setMargin(new Insets(0, 0, 0, 0));
        hideB.setPreferredSize(new Dimension(62, 27));
        hideB.setBorder(BorderFactory.createRaisedBevelBorder());

        buttonPanel.add(setupB, null);
        buttonPanel.add(quitB, null);
        buttonPanel.add(printAllB, null);
        buttonPanel.add(infoB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
        // On the first call the setup controls do not exist yet; assignToolTip skips null
        // components, and the constructor's later setToolTips call fills them in.
        setToolTips();
    }

    /**
     * Component 0 of the menu is a plain "Hide Columns" item. The checkbox for header i therefore
     * sits at menu component i + 1, which the checkbox listener relies on.
     */
    private JMenu createMenus(JTable myTable) {
        JMenu columnsMenu = new JMenu("Hide Columns");
        columnsMenu.setHorizontalAlignment(SwingConstants.RIGHT);
        columnsMenu.add("Hide Columns");
        for (int i = 0; i < headers.size(); i++) {
            columnsMenu.add(
                    createCheckboxMenuItem(
                    headers.get(i).toString(),
                    i,
                    myTable,
                    columnsMenu));
        }
        columnsMenu.addMouseListener(this);
        return (columnsMenu);
    }

    /**
     * The checkbox starts selected, matching the all-visible state that loadTable sets up.
     */
    private JCheckBox createCheckboxMenuItem(
            String name,
            final int col,
            final JTable myTable,
            final JMenu columnsMenu) {
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        columnsVisible[col] = true;
        // Matches the checkbox text against every header and, for each match, stores that
        // checkbox's state in columnsVisible. It then passes the flags to the table model, fires a
        // structure change on the table's model (the sorter) so the columns are rebuilt, and
        // reapplies widths, renderers and tooltips. Headers with the same name would all be
        // updated on a single click.
        checkboxMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(
                    ActionEvent e) {
                try {
                    String event = e.getActionCommand();
                    for (int c = 0; c < headers.size(); c++) {
                        String colName = headers.get(c).toString();
                        if (event.equals(colName)) {
                            JCheckBox check = ((JCheckBox) columnsMenu.getMenuComponent(c + 1));
                            columnsVisible[c] = check.isSelected();
                            tableModel.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                            setColumnWidth();
                        }
                    }
                } catch (Exception eio) {
                    System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            }
        });
        return (checkboxMenuItem);
    }

    /**
     * Lists the first column of each district row, using a new data link on the master connection,
     * and preselects DISTRICT. If anything fails, the box holds only DISTRICT, so the setup dialog
     * can still be used.
     */
    private JComboBox getDistricts() {
        JComboBox tmpBox = new JComboBox();
        try {
            SetupValue sv = new SetupValue();
            PamsData districts = sv.getDistricts(
                    new PCLDataLink(master.getConnection()),
                    master.userSec);
            Vector districtsV = new Vector();
            districts.beforeFirst();
            while (districts.next()) {
                districtsV.add(districts.getRow().elementAt(0));
            }
            tmpBox = new JComboBox(districtsV);
            tmpBox.setSelectedItem(DISTRICT);
        } catch (Exception e) {
            e.printStackTrace();
            tmpBox.addItem(DISTRICT);
            tmpBox.setSelectedItem(DISTRICT);
        }
        return tmpBox;
    }

    /**
     * Re-adds the title, table and button panels to the emptied content pane; titlePanel and
     * southPanel must already exist.
     */
    public void setConPane() {
        Container conPane = null;
        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(PamsColor.DK_GREEN);
        conPane.add(titlePanel, BorderLayout.NORTH);
        conPane.add(tablePanel, BorderLayout.CENTER);
        conPane.add(southPanel, BorderLayout.SOUTH);
    }

    /**
     * Runs twice, once from setButtonPanel and once from the constructor. infoB and helpB are set
     * directly, so setButtonPanel must have run before either call. The other components go
     * through assignToolTip, which skips any that do not exist yet.
     */
    public void setToolTips() {
        assignToolTip(setupYearC, "genyear");
        assignToolTip(setupB, "gensetup");
        assignToolTip(quitB, "genquit");
        infoB.setToolTipText("Application Information");
        helpB.setToolTipText("Application Help" + "  " + VERSION);
        assignToolTip(termsB, "genterms");
        assignToolTip(schoolsTF, "genschfrom");
        assignToolTip(setupGradeC, "gengradefrom");
        assignToolTip(setupGenderC, "gengender");
        assignToolTip(ethnicTF, "genethnic");
        assignToolTip(printAllB, "genokaybutton");
    }

    /**
     * Reads the tooltip table once and caches it in datatab. Each tip is shown with its key
     * appended: a tip "Pick a year" for "genyear" becomes "Pick a year-genyear". With no code
     * reader, a failed table load or a missing tip, the text is "No tip available-" plus the key.
     */
    public void assignToolTip(JComponent ob, String dbField) {
        if ((ob != null) && (dbField != null) && (this.master != null)) {
            if (this.master.getCodeReader() == null) {
                ob.setToolTipText("No tip available-" + dbField);
                return;
            }
            if (datatab == null) {
                try {
                    this.datatab = this.master.getCodeReader().getDataTabDB();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
                    ob.setToolTipText("No tip available-" + dbField);
                    return;
                }
            }
            String tip = this.datatab.getToolTip(dbField);
            if (tip != null) {
                ob.setToolTipText(tip + "-" + dbField);
            } else {
                ob.setToolTipText("No tip available-" + dbField);
            }
        }
    }

    /**
     * Saves the choices first, so they are kept even if the data load fails. It then closes the
     * dialog, builds the parameter map from the current controls, hands it to the logic object and
     * rebuilds the table. All of this runs on the event thread, so the window waits until the data
     * is back.
     */
    void okayB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        saveOptions();
        setupFrame.dispose();
        statusBar.setIndeterminate(true);
        statusBar.setText("Processing... Please wait while gathering data.");
        HashMap parameters = new HashMap();
        parameters.put("district",
                (String) setupDistrictC.getSelectedItem());
        parameters.put("school",
                schoolsTF.getText());
        parameters.put("year",
                (String) setupYearC.getSelectedItem());
        parameters.put("grade",
                (String) setupGradeC.getSelectedItem());
        parameters.put("gender",
                (String) setupGenderC.getSelectedItem());
        parameters.put("ethnic",
                ethnicTF.getText());
        parameters.put("asofDate",
                asOfDateTF.getText());
        // radio buttons
        parameters.put("excludeSped", spedExcludeRB.isSelected() ? "true" : "false");
        parameters.put("onlySped", spedOnlyRB.isSelected() ? "true" : "false");
        // setParameters must run before setTablePanel, because setTablePanel reads the logic
        // object's header and data vectors.
        leapPlacementLogic.setParameters(master.getConnection(), parameters);
        setTablePanel();
        statusBar.setIndeterminate(false);
        statusBar.setText(null);
        // The titles describe the year that getNextSchoolYear computes from the selected year,
        // together with the selected grade.
        titlePanel.setTitleA("<html><em><b>Leap Data For "
                + leapPlacementLogic.getNextSchoolYear(setupYearC.getSelectedItem().toString())
                + " Placement</b></em></html>");
        titlePanel.setTitleB("<html><em><b>for</b></em></html>");
        titlePanel.setTitleC("<html><em><b>Grade "
                + setupGradeC.getSelectedItem().toString() + "</b></em></html>");
        setCursor(dCURSOR);
    }

    /**
     * Only hides the dialog; the Setup button shows it again with the same values.
     */
    void closeB_actionPerformed(ActionEvent e) {
        setupFrame.setVisible(false);
    }

    /**
     * Saves the current choices, then closes the dialog, the red box and the terms window before
     * disposing the frame.
     */
    void quitB_actionPerformed(ActionEvent e) {
        saveOptions();
        setupFrame.dispose();
        cleanup();
        dispose();
    }

    /**
     * Reopens the same dialog, keeping whatever values were last entered.
     */
    void setupB_actionPerformed(ActionEvent e) {
        setupFrame.setVisible(true);
    }

    void infoB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Info Components...");
        showRedBox();
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    /**
     * Opens the help box for this program with the section key and text file name given here.
     */
    void helpB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Help Components...");
        new miscHelpBox(this, "Leap Data Grade Placement", "[helpsbLeapPlacement]", "sbLeapPlacement.txt", true);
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

    /**
     * Loads the compiled report from the classpath and fills it from the table's own model, so it
     * prints the columns the model reports. The model's headers are swapped to the print headers
     * only while the report is filled. The normal headers are restored after the try block, so the
     * swap is also undone when a JRException occurs. The status bar is hidden at the end.
     */
    void printAllB_actionPerformed(ActionEvent e) {
        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        JasperPrint jasperPrint;
        JasperReport jasperReport;
        try {
            InputStream reportFile = resourceManager.getClass().getResourceAsStream("/jasper/sbLeapPlacement.jasper");
            jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
            String nYear = leapPlacementLogic.getNextSchoolYear(setupYearC.getSelectedItem().toString());
            Map parameters = new HashMap();
            parameters.put("Header.Title", "Leap Data For " + nYear + " Placement");
            parameters.put("Header.SubTitle", "Grade " + setupGradeC.getSelectedItem());
            parameters.put("Header.TopLeft", "District: " + setupDistrictC.getSelectedItem());
            parameters.put("Header.BottomLeft", setupYearC.getSelectedItem());
            parameters.put("Header.MiddleRight", "Ethnic: " + ethnicTF.getText());
            parameters.put("Header.BottomRight", "Gender: " + setupGenderC.getSelectedItem());
            parameters.put("VERSION", getVersion());
            parameters.put("NEXT_YEAR", nYear);
            tableModel.headers = leapPlacementLogic.getPrintHeaderVector();
            JTable jasperTable = listTable;
            jasperPrint = JasperFillManager.fillReport(
                    jasperReport, parameters, new JRTableModelDataSource(jasperTable.getModel()));
            JasperViewer.viewReport(jasperPrint, false);
        } catch (JRException jre) {
            jre.printStackTrace();
        }
        tableModel.headers = leapPlacementLogic.getHeaderVector();
        statusBar.setText(null);
        statusBar.setVisible(false);
    }

    /**
     * Returns the box that manualReader.getBox builds for the code; the empty box created first is
     * replaced.
     */
    private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        return tempBox;
    } // end ComBoLoader

    /**
     * Trims the current text and passes it to GetADate, then formats the returned value with
     * FormatDate and MiscFunctions.makeDate before writing it back to the field. A failed step
     * shows an error dialog and the later steps continue with an empty string.
     */
    public void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        String newDateStr = "";
        try {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        }
        if (newDateStr == null) {
            newDateStr = "";
        }
        String formDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    /**
     * Builds 15 four-digit year pairs, each made of two two-digit years, starting 12 years before
     * the first two digits of the current school year. It wraps past 99 with 100 added or removed.
     * For "2324" it starts at 23 - 12 = 11 and makes "1112" up to "2526". For "1011" it starts at
     * 10 + 100 - 12 = 98 and makes "9899", "9900", "0001" and so on up to "1213".
     */
    private JComboBox getYears() {
        JComboBox tempBox = new JComboBox();
        GetCurrYear getCurrYear = new GetCurrYear();
        String schoolYear = getCurrYear.getDate();

        int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
        if (lastyr < 12) {
            lastyr = lastyr + 100;
        }
        lastyr = lastyr - 12;
        for (int i = 0; i < 15; i++) {
            if (lastyr >= 100) {
                lastyr = lastyr - 100;
            }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for (int pad = yearLen; pad < 2; pad++) {
                stuyear = "0" + stuyear;
            }
            int nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr = nextyr - 100;
            }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int pad = yearLen; pad < 2; pad++) {
                stunyear = "0" + stunyear;
            }

            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr = lastyr + 1;
        }
        JComboBox tempBox2 = new JComboBox();
        int num = tempBox.getItemCount();
        num = num - 1;
        // Copies the list newest first, stopping before index 0, so the oldest pair is left out.
        // For "2324" the box runs from "2526" down to "1213", 14 entries in all.
        for (int i = num; i > 0; i--) {
            tempBox.setSelectedIndex(i);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        // Preselects the current school year; a value not in the list leaves the first entry
        // selected.
        tempBox2.setSelectedItem(schoolYear);
        return tempBox2;
    }

    /**
     * Looks up the site name for DISTRICT, SCHOOL and YEAR; if several rows match, the last one
     * wins. Any error, or no match, gives an empty name. The name is returned upper-cased and
     * trimmed.
     */
    public String getSchoolName() {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String value = "";
        try {
            pstmt = pcldLink.prepareStatement(
                    "SELECT SPNAME FROM SPONSOR WHERE SPDISTRICT = ? AND SPSCHOOL = ? AND SPYEAR = ?", false);
            pstmt.setString(1, DISTRICT);
            pstmt.setString(2, SCHOOL);
            pstmt.setString(3, YEAR);
            rs = pstmt.executeQuery();
            while (rs.next()) {
                value = rs.getString(1);
            }
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (Exception e) {
            // ignore
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
        value = (value != null) ? value.toUpperCase().trim() : "";
        return value;
    }

    /**
     * The first result is cached in currdate, so every later call returns the same string. The
     * date comes from the database's CURRENT_DATE, read by the column label "date" and formatted
     * MM/dd/yyyy. If there is no row or any exception, it falls back to the local clock plus 3
     * seconds, in the same format.
     */
    public String getCurrentDate() {
        if (currdate != null) {
            return currdate;
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Date date = null;
        try {
            pstmt = pcldLink.prepareStatement("SELECT CURRENT_DATE", false);
            rs = pstmt.executeQuery();
            if (rs.last()) {
                date = rs.getDate("date");
                dateform.applyPattern(dateformat);
                currdate = dateform.format(date);
            } else {
                realDate.add(GregorianCalendar.SECOND, 3);
                dateform.applyPattern(dateformat);
                currdate = dateform.format(realDate.getTime());
            }
        } catch (Exception e) {
            realDate.add(GregorianCalendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
        return currdate;
    }

    void mainProgram_windowClosing(WindowEvent we) {
        cleanup();
    }

    /**
     * Minimising the frame disposes the setup dialog; the Setup button can show it again.
     */
    void mainProgram_windowIconified(WindowEvent we) {
        if (setupFrame != null) {
            setupFrame.dispose();
        }
    }

    // Trigger setup screen
    void mainProgram_windowOpened(WindowEvent we) {
        setupFrame.setVisible(true);
    }

    public void mouseClicked(MouseEvent e) {
    }

    /**
     * Shows a one-line hint for each bottom button in the status bar. Hovering over the Hide
     * Columns menu also turns it and its bar pink; mouseExited sets them back to COL_GREEN.
     */
    public void mouseEntered(MouseEvent e) {
        Object obj = e.getSource();
        if (obj == setupB) {
            statusBar.setText("Displays The Application's Setup Options Screen.");
        } else if (obj == quitB) {
            statusBar.setText("Quits And Exits This Application.");
        } else if (obj == columnsMenu) {
            hideB.setBackground(PamsColor.PINK);
            columnsMenu.setBackground(PamsColor.PINK);
            statusBar.setText("Hide Columns Allows You To Hide Selected Columns From Viewing/Printing");
        } else if (obj == printAllB) {
            statusBar.setText("Displays Print Preview Of All Rows In Table");
        } else if (obj == infoB) {
            statusBar.setText("Displays Red Box Information For Application.");
        } else if (obj == helpB) {
            statusBar.setText("Displays Application Specific Help.");
        } else if (obj == termsB) {
            statusBar.setText("Displays Terms Of Use.");
        }
    }

    public void mouseExited(MouseEvent e) {
        Object obj = e.getSource();
        if (obj == columnsMenu) {
            hideB.setBackground(PamsColor.COL_GREEN);
            columnsMenu.setBackground(PamsColor.COL_GREEN);
            statusBar.setText(null);
        } else {
            statusBar.setText(null);
        }
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    /**
     * Starts from built-in defaults: the user's SCHOOL, grade "04", both genders, no ethnic codes
     * and special ed included. It then overrides each default with any stored preference row whose
     * first column matches a key, and ignores unknown keys. Inside a ButtonGroup,
     * setSelected(false) does not clear the selected button. So among the saved flags the last
     * that reads "true" wins, and if none does, Include stays selected.
     */
    private void loadOptions() {
        ResultSet rs = null;
        String schoolsTFS = SCHOOL;
        String gradesTFS = "04";
        String genderCBS = "Male and Female";
        String ethnicTFS = "";
        String spedIncludeRBS = "true";
        String spedExcludeRBS = "false";
        String spedOnlyRBS = "false";
        try {
            rs = Preference.getAllPreference(SOURCE);
            while (rs.next()) {
                String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
                String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
                if (keyCode.equals("schoolsTFS")) {
                    schoolsTFS = keyValue;
                } else if (keyCode.equals("gradesTFS")) {
                    gradesTFS = keyValue;
                } else if (keyCode.equals("genderCBS")) {
                    genderCBS = keyValue;
                } else if (keyCode.equals("ethnicTFS")) {
                    ethnicTFS = keyValue;
                } else if (keyCode.equals("spedIncludeRBS")) {
                    spedIncludeRBS = keyValue;
                } else if (keyCode.equals("spedExcludeRBS")) {
                    spedExcludeRBS = keyValue;
                } else if (keyCode.equals("spedOnlyRBS")) {
                    spedOnlyRBS = keyValue;
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        schoolsTF.setText(schoolsTFS);
        setupGradeC.setSelectedItem(gradesTFS);
        setupGenderC.setSelectedItem(genderCBS);
        ethnicTF.setText(ethnicTFS);
        spedIncludeRB.setSelected(spedIncludeRBS.equals("true"));
        spedExcludeRB.setSelected(spedExcludeRBS.equals("true"));
        spedOnlyRB.setSelected(spedOnlyRBS.equals("true"));
    }

    /**
     * Stores seven keys, which must match the names loadOptions looks for. Year and district are
     * not saved, so they always start from the current year and the user's district.
     */
    private void saveOptions() {
        try {
            // save the parameters
            Preference.setPreference("schoolsTFS",
                    schoolsTF.getText());
            Preference.setPreference("gradesTFS",
                    setupGradeC.getSelectedItem().toString());
            Preference.setPreference("genderCBS",
                    setupGenderC.getSelectedItem().toString());
            Preference.setPreference("ethnicTFS",
                    ethnicTF.getText());
            Preference.setPreference("spedIncludeRBS",
                    spedIncludeRB.isSelected() ? "true" : "false");
            Preference.setPreference("spedExcludeRBS",
                    spedExcludeRB.isSelected() ? "true" : "false");
            Preference.setPreference("spedOnlyRBS",
                    spedOnlyRB.isSelected() ? "true" : "false");
        } catch (Exception e) {
            System.out.println("preferences not set properly");
            e.printStackTrace();
        }
    }

    private void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Disposes the windows this frame may have opened. titlePanel must already exist, which is
     * true once the constructor has passed the permission check.
     */
    public void cleanup() {
        titlePanel.cleanup();
        if (showTerms != null) {
            showTerms.dispose();
        }
        if (setupFrame != null) {
            setupFrame.dispose();
        }
        if (redBoxD != null) {
            redBoxD.dispose();
        }
    }
} // end sbLeapPlacement
