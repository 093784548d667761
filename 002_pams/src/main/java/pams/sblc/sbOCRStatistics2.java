/*
 * Builds a full-screen Swing window that gathers school statistics for a Part II report form. It
 * lets the user check and hand-edit the figures per school and on an LEA form, then exports them
 * as fixed-width text lines. Control runs from init through a modal setup dialog, whose Ok button
 * saves the options and calls startProcessing. startProcessing runs the count on a background
 * worker (Upload and ActualTask) and polls the shared sbOCRStatisticsLogic once a second. When the
 * job is done, nextStep turns each row of mainPamsData into a tabData panel, passes the Total
 * bucket to the LEA form and adds one tab per requested school. Typed values are saved to
 * miscPreferences under keys built from the panel's school code, row label and column, and the
 * export reads the tables back to write an LEA file and a matching school file.
 */
package pams.sblc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sblc.sbOCRStatisticsLogic;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.Master;
import pams.grades.grStatusBar;
import pams.grades.grTitlePanel;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIListPicker;
import java.awt.Cursor;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import pams.misc.miscHelpBox;
import com.belbetec.PamsDataTypes.Types.secAdd;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Arrays;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import java.awt.Color;
import java.awt.Component;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;
import pams.grades.grRowNumberColumnHeader;
import pams.grades.grSwingWorker;

public class sbOCRStatistics2 extends JFrame implements MouseListener {

    //<editor-fold defaultstate="collapsed" desc="Variable Declaration">
    private Master master;
    /**
     * Database link built in init from Master's connection. It is handed to the preference store
     * and to the setup lookups, and go() passes it to the background count job, so it must exist
     * before the setup dialog opens.
     */
    private PCLDataLink pcldLink;
    /**
     * Preference store created with district, school, login and getSource(). Every panel loads its
     * saved fields from it while being built and writes to it as fields change, so it has to exist
     * before setTablePanel or any tabData init runs.
     */
    private miscPreferences Preference;
    /**
     * Kept only so cleanup can dispose the terms window if the user opened it with the Terms of
     * Use button.
     */
    private miscDoTerms showTerms;

    // security
    private String _DISTRICT = "";
    private String _SCHOOL = "";
    /**
     * Keeps the value NOLOGIN unless the secadd path supplies a login. Because it goes into the
     * preference store constructor, saved settings made without a login are kept apart from those
     * made with one.
     */
    private String _LOGIN = "NOLOGIN";

    // top
    private grTitlePanel titlePanel;

    // bottom
    private grStatusBar statusBar;
    /**
     * After processing, the tab order is fixed: index 0 is Total, index 1 is LEA Form and index 2
     * onward are schools in the order they were typed. saveOptions, createFile and the tab change
     * listener rely on this order by starting at 2 or testing index 1.
     */
    private JTabbedPane tabPane;
    private JPanel southPanel;
    /**
     * All five buttons share the frame as MouseListener for status hints, and each has its own
     * ActionListener that forwards to a *_actionPerformed method.
     */
    private UIButton setupB;
    private UIButton exportB;
    private UIButton helpB;
    private UIButton termsB;
    private UIButton closeB;

    // setup
    private JDialog setupD = new JDialog(this, true);
    /**
     * Set to true when the dialog has been built. Later calls to setupDialog then reposition and
     * reshow it instead of adding a second set of components.
     */
    private boolean setupOpen = false;
    /**
     * Holds the comma-separated school codes that nextStep splits into tabs. The list picker
     * overwrites it, loadOptions restores it and saveOptions stores it under schoolsTFS.
     */
    private JTextField schoolsTF;
    /**
     * Holds the report as-of date as text. It is only changed through showDate or loadOptions, and
     * it is passed unchanged to the count job and the tab panels.
     */
    private JTextField asOfDateTF;
    private JCheckBox useSisSchool;
    /**
     * All school panels, searched by code in getTabData. nextStep replaces it with a fresh vector
     * on each run, so panels from an earlier run are no longer found.
     */
    private Vector<tabData> tabDataSet = new Vector<tabData>();
    /**
     * The single LEA form panel. It lives across runs, and its school code stays LEA Form.
     * nextStep gives it the Total bucket and rebuilds it.
     */
    private tabLeaData tdLea = new tabLeaData();

    /**
     * Reused for every export. exportB_actionPerformed resets its directory, proposed file, mode
     * and title before each save dialog.
     */
    private JFileChooser chooser = new JFileChooser();
    /**
     * Swing timer that polls the background job every second. It stops itself when the job reports
     * done, and cleanup also stops it.
     */
    private Timer timer;
    private Upload upload;
    /**
     * current and lengthOfTask are the progress pair that the Upload methods update. done()
     * reports finished once current reaches lengthOfTask, and stop() forces that state.
     */
    private int current = 0;
    private int lengthOfTask = 1000;

    // main pams data set
    private PamsData mainPamsData;
    /**
     * Shared between the worker and the timer. ActualTask runs getCounts on this instance while
     * the timer reads its status text, maximum and value, and cleanup asks it to stop processing.
     */
    private sbOCRStatisticsLogic ocrLogic = new sbOCRStatisticsLogic();

    //</editor-fold>
    public sbOCRStatistics2(Master m) {

        // The frame builds and shows itself from the constructor. Because init ends by opening the
        // modal setup dialog, the constructor does not return until the user presses Ok or the
        // dialog is disposed.
        this.master = m;
        this.init();

    }

    /**
     * Appended after the source name in the window title, so it is the version text users see in
     * the title bar.
     */
    public String getVersion() {
        return "12.03.12" + "JM";
    }

    private String getCategory() {
        return "SBLC";
    }

    private String getProgram() {
        return "OCR Statistics";
    }

    /**
     * Passed to the preference store constructor and to getAllPreference in loadOptions, and shown
     * in the title. Changing it makes the window look up its saved settings under a different
     * name.
     */
    private String getSource() {
        return "sbOCRStatistics1112";
    }

    /**
     * checkSecurity must run first because it fills the district, school and login that the
     * preference store and the title use. When it denies access, init returns before any component
     * is built.
     */
    private void init() {
        if (!checkSecurity()) {
            return;
        }
        this.pcldLink = new PCLDataLink(Master.getConnection());
        // Created before any panel because tabLeaData and tabData read saved values through
        // Preference while their components are built.
        this.Preference = new miscPreferences(this._DISTRICT, this._SCHOOL, this._LOGIN, this.getSource(), this.pcldLink);
        // The build steps run in order: title, tabs and buttons first, then setConPane places
        // them. setConPane needs all three panels, so it cannot move earlier.
        this.setTitlePanel();
        this.setTablePanel();
        this.setButtonPanel();
        this.setConPane();
        // Sizing also makes the frame visible, so the frame is on screen before the modal setup
        // dialog opens over it, and the dialog can be placed relative to the frame's real size.
        this.setScreenSize();
        // Last step, and it blocks: the setup dialog is modal. The tabs become real only after the
        // user presses Ok and the background job finishes.
        this.setupDialog();
    }

    private void setScreenSize() {

        Toolkit tk = Toolkit.getDefaultToolkit();
        // The screen size is read from the default toolkit. The frame uses the full width and a
        // slightly reduced height so it leaves room at the bottom of the screen.
        int screenHeight = (int) tk.getScreenSize().getHeight();
        int screenWidth = (int) tk.getScreenSize().getWidth();

        // Trims a twenty-fifth off the height using integer division. On a 1920x1080 screen,
        // 1080/25 is 43, so the frame becomes 1920 by 1037.
        screenHeight = screenHeight - (screenHeight / 25);
        // The title shows the program, the district and site from checkSecurity, the source name
        // with a trailing 2, and the version string.
        this.setTitle("2011-12 " + this.getProgram() + " ( Part II )    District:" + this._DISTRICT + " Site:" + this._SCHOOL + "              " + this.getSource() + "2 " + this.getVersion());
        this.setSize(screenWidth, screenHeight);
        this.setVisible(true);
    }

    protected void setTitlePanel() {

        this.titlePanel = new grTitlePanel();

        // Title A is fixed HTML text. Title B is set by the Ok button with year and date, and
        // title C by nextStep and the tab listener with the current school.
        this.titlePanel.setTitleA("<html><em><b>2011-12 " + this.getProgram() + " ( Part II )</b></em></html>");
        this.titlePanel.setTitleB("");
        this.titlePanel.setTitleC("");

    }

    /**
     * Builds placeholder tabs shown before any data is loaded: an empty Total panel and an LEA
     * form built from an empty bucket. nextStep removes both and builds the real tabs from the job
     * result.
     */
    protected void setTablePanel() {

        this.tabPane = new JTabbedPane();

        // makePane registers this Total panel in tabDataSet. nextStep discards that set later, so
        // this panel is only a placeholder.
        this.tabPane.addTab("Total", null, this.makePane("Total"));

        // The LEA panel's school code is fixed as LEA Form and is not changed later. All of its
        // preference keys start with this text, for example LEA Formjtf1 for the LEA name field.
        this.tdLea.setSchool("LEA Form");
        this.tdLea.setSchoolName("LEA Form");
        // init must follow setSchool because it reads saved field values under keys that begin
        // with the school code.
        this.tdLea.init();
        this.tabPane.addTab("LEA Form", null, this.tdLea);

        this.tabPane.setSelectedIndex(0);
        // Tabs sit at the bottom of the pane. nextStep sets the same placement again after
        // rebuilding the tabs.
        this.tabPane.setTabPlacement(SwingConstants.BOTTOM);
    }

    /**
     * Creates an empty school panel with no bucket counts or job parameters and adds it to
     * tabDataSet, so getTabData can later find it by the same name.
     */
    protected tabData makePane(String value) {

        tabData td = new tabData();
        td.setSchool(value);
        td.setSchoolName(value);
        // An empty grades string makes getValue return false for the grade-dependent tables, so
        // this panel would export blanks for them.
        td.setGradesOffered("");
        td.init();

        tabDataSet.addElement(td);

        return td;
    }

    public void setButtonPanel() {

        // The south panel stacks the button row above the status bar in a BorderLayout, and the
        // fixed preferred height of 60 leaves room for both.
        this.southPanel = new JPanel(new BorderLayout());
        this.southPanel.setPreferredSize(new Dimension(0, 60));
        this.southPanel.setBackground(PamsColor.YELLOW);

        this.statusBar = new grStatusBar();
        // The grid has six slots but five buttons are added, so the last cell stays empty and each
        // button is one sixth of the width.
        JPanel buttonPanel = new JPanel(new GridLayout(1, 6, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        buttonPanel.setBackground(PamsColor.YELLOW);

        this.southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        this.southPanel.add(this.statusBar, BorderLayout.SOUTH);
        this.southPanel.add(buttonPanel, BorderLayout.NORTH);

        this.setupB = new UIButton("Setup");
        this.exportB = new UIButton("Export");
        this.helpB = new UIButton("Help");
        this.termsB = new UIButton("Terms of Use");
        this.closeB = new UIButton("Close");

        // The frame as MouseListener drives the status-bar hints in mouseEntered and mouseExited.
        // The click work is done by the ActionListeners that follow.
        this.setupB.addMouseListener(this);
        this.exportB.addMouseListener(this);
        this.helpB.addMouseListener(this);
        this.termsB.addMouseListener(this);
        this.closeB.addMouseListener(this);

        // Each ActionListener only forwards to the matching *_actionPerformed method, so the
        // button behavior can be changed in one place.
        this.setupB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setupB_actionPerformed(e);
            }
        });

        this.exportB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exportB_actionPerformed(e);
            }
        });

        this.helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
        });

        this.termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });

        this.closeB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeB_actionPerformed(e);
            }
        });

        buttonPanel.add(this.setupB, null);
        buttonPanel.add(this.exportB, null);
        buttonPanel.add(this.helpB, null);
        buttonPanel.add(this.termsB, null);
        buttonPanel.add(this.closeB, null);
    }

    public void setConPane() {

        // The content pane uses a BorderLayout: title at the top, tabs in the centre and the
        // button and status area at the bottom.
        Container conPane = null;
        conPane = this.getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(PamsColor.DK_GREEN);

        conPane.add(this.titlePanel, BorderLayout.NORTH);
        conPane.add(this.tabPane, BorderLayout.CENTER);
        conPane.add(this.southPanel, BorderLayout.SOUTH);
    }

    /**
     * Shows the setup dialog and builds it on the first call. The year and district boxes, school
     * list, as-of date and SIS check box are read by the Ok button, which saves them and starts
     * processing.
     */
    protected void setupDialog() {

        int height = 200;
        int width = 300;
        int spaceX = 5;
        int spaceY = 5;
        Rectangle r;

        // Later calls reuse the built dialog. With a 300x200 dialog on a 1920x1037 frame it lands
        // at x = 1920-300 = 1620 and y = 1037-200-30 = 807.
        if (this.setupOpen) {
            this.setupD.setLocation(this.getSize().width - width, this.getSize().height - height - 30);
            this.setupD.setVisible(true);
            return;
        }

        // GraphPaperLayout places each component by a Rectangle of grid cells (x, y, width,
        // height). The dialog uses four columns and five rows with 5-pixel gaps.
        JPanel centerPanel = new JPanel(new GraphPaperLayout(new Dimension(spaceX, spaceY)));
        centerPanel.setBackground(PamsColor.DK_GREEN);
        centerPanel.setOpaque(false);

        JLabel grYearL = new JLabel("Sch Year:");
        grYearL.setForeground(PamsColor.YELLOW);
        grYearL.setHorizontalAlignment(SwingConstants.LEFT);
        // getYears chooses the initial year while the box is still not editable. Making it
        // editable afterwards lets the user type a year that is not in the list.
        final JComboBox yearCB = getYears();
        yearCB.setEditable(true);

        JLabel DistrictL = new JLabel("District:");
        DistrictL.setForeground(PamsColor.YELLOW);
        DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);
        // Districts come from the user's security record. The box stays non-editable, so only
        // listed districts can be chosen.
        final JComboBox districtCB = getDistricts();

        JLabel SchoolL = new JLabel("School(s):");
        SchoolL.setForeground(PamsColor.YELLOW);
        SchoolL.setHorizontalAlignment(SwingConstants.LEFT);
        this.schoolsTF = new JTextField();
        this.schoolsTF.setText(this._SCHOOL);
        // Each press queries the schools for the year and district currently selected and replaces
        // the whole field text with the picker's result. The user must pick year and district
        // before opening the picker.
        this.schoolsTF.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent me) {
                String selectDistrict = districtCB.getSelectedItem().toString();
                String selectYear = yearCB.getSelectedItem().toString();

                SetupValue sv = new SetupValue();
                // The school lookup uses the same security record as the district lookup, so the
                // picker offers only schools that the SetupValue query returns for this user.
                PamsData schools = sv.getSchools(pcldLink, master.userSec, selectYear, selectDistrict);

                // The picker is created with the frame as parent, and its string result is read
                // right after construction to fill the field.
                UIListPicker lp = new UIListPicker(sbOCRStatistics2.this, "School Selection", schools, false);

                schoolsTF.setText(lp.getString());
            }
        });

        JLabel asOfL = new JLabel("Report As Of Date:");
        asOfL.setForeground(PamsColor.YELLOW);
        asOfL.setHorizontalAlignment(SwingConstants.LEFT);
        // Starts as today's date in MM/dd/yyyy form, and loadOptions may replace it with the saved
        // date. The field is not typed into: a click opens the date picker through showDate.
        asOfDateTF = new JTextField(this.getCurrentDate());
        asOfDateTF.setEditable(false);
        asOfDateTF.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent me) {
                showDate(asOfDateTF);
            }
        });

        // Not read by the dialog itself. ActualTask reads its state when the job starts and passes
        // it to getCounts.
        this.useSisSchool = new JCheckBox("Use SIS School");
        this.useSisSchool.setBackground(PamsColor.DK_GREEN);
        this.useSisSchool.setForeground(PamsColor.YELLOW);

        UIButton setupOkB = new UIButton("Ok");
        setupOkB.setBackground(PamsColor.DK_GREEN);
        // The Ok action saves the options first, so the chosen schools and date are stored even if
        // processing later fails. It sets title B, hides the modal dialog and only then starts the
        // job, so the status bar is visible while it runs.
        setupOkB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                saveOptions();

                // The values are read after saveOptions from the same components, so what was
                // saved and what is processed match.
                String year = yearCB.getSelectedItem().toString();
                String district = districtCB.getSelectedItem().toString();
                String schools = schoolsTF.getText();
                String date = asOfDateTF.getText();

                // Title B records the year and date the tabs were built for. Title C is cleared
                // until nextStep fills in the selected school.
                titlePanel.setTitleB("School Year: " + year + " As Of Date: " + date);
                titlePanel.setTitleC("");

                setupD.setVisible(false);

                // Runs on the event thread inside the Ok action. startProcessing only starts the
                // worker and timer and returns at once, so the interface stays responsive.
                startProcessing(district, schools, year, date);
            }
        });

        // Grid positions: row 0 holds year and district, row 1 the school field across three
        // cells, row 2 the date label across three cells and the date field, row 3 the check box
        // and row 4 the Ok button.
        r = new Rectangle(0, 0, 1, 1);
        centerPanel.add(grYearL, r);

        r = new Rectangle(1, 0, 1, 1);
        centerPanel.add(yearCB, r);

        r = new Rectangle(2, 0, 1, 1);
        centerPanel.add(DistrictL, r);

        r = new Rectangle(3, 0, 1, 1);
        centerPanel.add(districtCB, r);

        r = new Rectangle(0, 1, 1, 1);
        centerPanel.add(SchoolL, r);

        r = new Rectangle(1, 1, 3, 1);
        centerPanel.add(this.schoolsTF, r);

        r = new Rectangle(0, 2, 3, 1);
        centerPanel.add(asOfL, r);

        r = new Rectangle(3, 2, 1, 1);
        centerPanel.add(this.asOfDateTF, r);

        r = new Rectangle(1, 3, 2, 1);
        centerPanel.add(this.useSisSchool, r);

        r = new Rectangle(1, 4, 2, 1);
        centerPanel.add(setupOkB, r);

        // Runs after the fields exist and after schoolsTF received _SCHOOL, so a saved school list
        // overrides the default from security.
        this.loadOptions();

        Container sd = this.setupD.getContentPane();
        sd.setBackground(PamsColor.DK_GREEN);
        sd.add(centerPanel);

        // The window close box does nothing, so Ok is the normal way out of this modal dialog.
        // Close and the permission notice dispose it through cleanup.
        this.setupD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        this.setupOpen = true;

        this.setupD.setTitle(this.getProgram() + " Setup");
        this.setupD.setSize(width, height);
        this.setupD.setLocation(this.getSize().width - width, this.getSize().height - height - 30);
        // Because the dialog is modal, this call blocks until Ok hides it. Code after setupDialog
        // in init runs only then.
        this.setupD.setVisible(true);
    }

    /**
     * Starts the count job plus a one-second Swing timer that mirrors its progress on the status
     * bar. The timer fires on the event thread, so nextStep and the tab rebuild also run there.
     */
    private void startProcessing(final String district, final String schools,
            final String year, final String date) {

        this.statusBar.setMinimum(0);
        // The status bar range and value start from the shared logic object, which may still hold
        // values from a previous run until the worker updates them.
        this.statusBar.setMaximum(this.ocrLogic.getStatusMax());
        this.statusBar.setValue(this.ocrLogic.getStatusValue());
        this.statusBar.setVisible(true);
        this.statusBar.setText(this.ocrLogic.getStatusText());

        // Upload keeps the job parameters. Its go method starts the worker that fills mainPamsData
        // through ActualTask.
        this.upload = new Upload(this.pcldLink, this.master.userSec, district, schools, year, date);
        // Each tick refreshes text, maximum and value from the logic object, then checks whether
        // the job has finished.
        this.timer = new Timer(1000, new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                statusBar.setText(ocrLogic.getStatusText());
                statusBar.setMaximum(ocrLogic.getStatusMax());
                // getCurrent also copies the latest status value into the shared current field,
                // and done() compares that field with the status maximum right after.
                statusBar.setValue(upload.getCurrent());
                if (upload.done()) {
                    ((Timer) evt.getSource()).stop();
                    // Stops the timer from inside its own tick. Calling stop on Upload forces
                    // current to the maximum, so any later done() check also reports finished.
                    upload.stop();
                    // Rebuilds the tabs with the same parameters the job ran with, so school tabs
                    // match the school list that was counted.
                    nextStep(district, schools, year, date);
                }
            }

        });

        // The worker starts before the timer, so the first tick, one second later, already finds a
        // running job.
        this.upload.go();
        this.timer.start();
    }

    /**
     * Rebuilds every tab from mainPamsData once the job is done. Total comes first, then the LEA
     * form, then one tab per school code typed in the setup dialog, in the typed order.
     */
    private void nextStep(String district, String schools, String year, String date) {

        // Clearing the old tabs and the panel set keeps panels from an earlier run out of the new
        // result.
        this.tabPane.removeAll();
        this.tabDataSet = new Vector<tabData>();

        try {

            // Reads result rows from the current cursor position. An exception in any row stops
            // the loop but keeps the panels built so far; the stack trace is printed.
            while (this.mainPamsData.next()) {

                tabData td = new tabData();

                // Each panel gets the job parameters, the seven text columns and the bucket in
                // column 7. Its tables read that data only when init runs.
                td.setParameters(this.pcldLink, this.master.userSec, district, schools, year, date);

                // Column 0 becomes the school code, which is both the tab title and the lookup key
                // in getTabData. The code is trimmed, so the tab titles match trimmed codes.
                td.setSchool(mainPamsData.getRow().elementAt(0).toString());
                td.setSchoolName(mainPamsData.getRow().elementAt(1).toString());
                td.setSchoolAddress(mainPamsData.getRow().elementAt(2).toString());
                td.setSchoolCity(mainPamsData.getRow().elementAt(3).toString());
                td.setSchoolState(mainPamsData.getRow().elementAt(4).toString());
                td.setSchoolZip(mainPamsData.getRow().elementAt(5).toString());
                // Grades offered, searched later with indexOf for values such as 07 or PK to
                // decide whether empty export cells become 0 or blanks.
                td.setGradesOffered(mainPamsData.getRow().elementAt(6).toString());

                // The cast assumes column 7 holds a PamsBucket. Any other object throws, and the
                // catch below then ends the loop.
                td.setBucket((PamsBucket) mainPamsData.getRow().elementAt(7));
                this.tabDataSet.addElement(td);

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        // "Total" has to be among the loaded rows, or getTabData gives an empty panel. Its bucket
        // also feeds the LEA form, so the Total tab must be initialised before tdLea.
        tabData td = this.getTabData("Total");
        // init runs only now, after the bucket and code are set, because every table reads counts
        // and saved values while it is being built.
        td.init();
        this.tabPane.addTab("Total", null, td);

        // The LEA form shares the Total panel's bucket object, so its GED participation counts
        // come from the Total row of the result.
        this.tdLea.setBucket(td.getBucket());
        // Rebuilding the LEA form creates new fields and tables and reloads saved values. Anything
        // typed and not yet saved to preferences is lost here.
        this.tdLea.init();
        this.tabPane.addTab("LEA Form", null, this.tdLea);

        // The school list is split on commas and each code is trimmed, so " 101, 102" gives the
        // tabs "101" and "102". A code with no matching row still gets a tab, holding the empty
        // panel from getTabData.
        StringTokenizer tokenizer = new StringTokenizer(schools, ",");
        // countTokens is taken once, before the loop. StringTokenizer skips empty pieces between
        // commas, so 101,,102 gives two tabs, 101 and 102.
        int len = tokenizer.countTokens();
        for (int ii = 0; ii < len; ii++) {

            String school = tokenizer.nextToken();
            school = (school != null) ? school.trim() : "";

            // A code typed twice gets the same panel back. JTabbedPane removes a component's
            // earlier tab when the component is added again, so one tab remains for that code.
            td = this.getTabData(school);
            td.init();
            // The tab title is the trimmed code, which the change listener, saveOptions and
            // createFile later pass back to getTabData.
            this.tabPane.addTab(school, null, td);

        }

        this.tabPane.setSelectedIndex(0);
        this.tabPane.setTabPlacement(SwingConstants.BOTTOM);
        // Title C is set by hand to Total because the change listener is added only after this
        // selection was made.
        this.titlePanel.setTitleC("<html><em><b>Total</b></em></html>");

        this.tabPane.addChangeListener(new ChangeListener() {
            // This method is called whenever the selected tab changes

            @Override
            public void stateChanged(ChangeEvent evt) {

                JTabbedPane pane = (JTabbedPane) evt.getSource();
                int sel = pane.getSelectedIndex();

                // Index 1 is the LEA Form tab, which is not in tabDataSet. Its tab title is shown
                // directly instead of a code and name.
                if (sel == 1) {

                    String school = pane.getTitleAt(sel);
                    titlePanel.setTitleC("<html><em><b>" + school + "</b></em></html>");

                } else if (sel >= 0) {

                    // Total and school tabs are found by tab title, which equals the panel's code.
                    // Title C then shows the code followed by the school name from the result row.
                    String school = pane.getTitleAt(sel);
                    tabData td = getTabData(school);
                    titlePanel.setTitleC("<html><em><b>" + td.getSchool() + " " + td.getSchoolName() + "</b></em></html>");

                }

            }

        });

        // Clears the progress text and hides the bar once the tabs are ready. startProcessing
        // makes it visible again on the next run.
        this.statusBar.setText(null);
        this.statusBar.setVisible(false);
    }

    /**
     * Linear search by school code. On a match it returns that entry. With no match it returns a
     * new empty tabData for that code, added to the set so later lookups find the same panel.
     */
    private tabData getTabData(String school) {

        tabData td;

        // Returns the first match, so if two panels share a code the later one is not reached.
        for (int index = 0; index < this.tabDataSet.size(); index++) {

            td = this.tabDataSet.elementAt(index);

            // Codes compare exactly and case-sensitively. setSchool trimmed the stored code, so
            // callers pass trimmed codes as nextStep does.
            if (school.equals(td.getSchool())) {

                return td;
            }

        }

        // The new panel has no bucket and no job parameters, so its count tables show blanks. Its
        // init is left to the caller.
        td = new tabData();
        td.setSchool(school);
        td.setSchoolName(school);
        this.tabDataSet.addElement(td);
        return td;
    }

    /**
     * Builds the school year choices from SetupValue with a fresh database link. On any failure
     * the box holds only the current year.
     */
    private JComboBox getYears() {
        JComboBox tmpBox = new JComboBox();

        GetCurrYear getCurrYear = new GetCurrYear();
        // The current school year is the first four characters of GetCurrYear's date string. It is
        // the preferred selection in both the normal and the fallback path.
        String schoolYear = StringUtil.truncate(getCurrYear.getDate(), 4);

        try {

            // **************************************************************************
            // Get Years
            // **************************************************************************
            SetupValue sv = new SetupValue();
            PamsData years = sv.getYears(new PCLDataLink(Master.getConnection()));

            Vector yearV = new Vector();

            // Rewinds the result before reading, so every year row is collected even if the data
            // set was read before.
            years.beforeFirst();
            while (years.next()) {

                yearV.add(years.getRow().elementAt(0));

            }

            // A JComboBox built from a vector starts with the first entry selected.
            // setSelectedItem on a non-editable box ignores a value that is not in the list, so
            // the first year stays selected if the current year is missing.
            tmpBox = new JComboBox(yearV);
            tmpBox.setSelectedItem(schoolYear);

        } catch (Exception e) {
            e.printStackTrace();

            // Fallback when the lookup throws: a single-entry box with the current year, so the
            // dialog can still be used.
            tmpBox.addItem(schoolYear);
            tmpBox.setSelectedItem(schoolYear);

        }

        return tmpBox;
    }

    /**
     * Same pattern as getYears, listing the districts allowed by the user's security record. On
     * failure the box holds only the district from checkSecurity.
     */
    private JComboBox getDistricts() {
        JComboBox tmpBox = new JComboBox();

        try {

            // **************************************************************************
            // Get Districts
            // **************************************************************************
            SetupValue sv = new SetupValue();
            PamsData districts = sv.getDistricts(new PCLDataLink(Master.getConnection()), this.master.userSec);

            Vector districtsV = new Vector();

            districts.beforeFirst();
            while (districts.next()) {

                // Column 0 of each district row is the value shown and later passed to the school
                // lookup and the count job.
                districtsV.add(districts.getRow().elementAt(0));

            }

            tmpBox = new JComboBox(districtsV);
            // A district not in the list leaves the first entry selected, and this box is never
            // made editable.
            tmpBox.setSelectedItem(this._DISTRICT);

        } catch (Exception e) {
            e.printStackTrace();

            tmpBox.addItem(this._DISTRICT);
            tmpBox.setSelectedItem(this._DISTRICT);

        }

        return tmpBox;
    }

    /**
     * Returns the current moment formatted with the pattern MM/dd/yyyy. This is the as-of date
     * shown before loadOptions or the picker replace it.
     */
    private String getCurrentDate() {

        GregorianCalendar realDate = new GregorianCalendar();
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        realDate.add(13, 3);
        dateform.applyPattern(dateformat);
        // applyPattern has already switched the formatter to month, day and four-digit year, each
        // with leading zeros.
        String currdate = dateform.format(realDate.getTime()); //currdate contains the current date as MM/dd/yyyy

        return (currdate);
    }

    /**
     * Lets the user pick a date for the given field and writes it back in the form built by
     * MiscFunctions.makeDate. A failure in either step is shown in an error dialog, and work
     * continues with an empty string.
     */
    public void showDate(JTextField datetxt) {

        String curDateStr = datetxt.getText();
        // Only trims. An empty field is passed to GetADate as an empty string.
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
        // A null picked date becomes empty text so FormatDate receives a string.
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

        // The final text comes from makeDate with fixed arguments. The field is overwritten even
        // when both earlier steps failed and left empty strings.
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    /**
     * Fills _DISTRICT, _SCHOOL and _LOGIN and decides whether the window may build itself. It
     * returns false only on an NA permit.
     */
    private boolean checkSecurity() {
        // With the security flag Y, secadd supplies the permit, school, district and login.
        // Otherwise district and school come straight from Master and the login stays NOLOGIN.
        if (this.master.pk.equalsIgnoreCase("Y")) {
            secadd thisAdd = new secadd(this.master, this.getCategory(), this.getProgram());

            String _PERMIT = thisAdd.passType;
            this._SCHOOL = thisAdd.schoolNumberS;
            this._DISTRICT = thisAdd.schoolDistrictS;
            this._LOGIN = thisAdd.login;

            // A permit of NA shows a small notice window and returns false, so init builds nothing
            // else.
            if (_PERMIT.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(PamsColor.DK_PANEL);

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(PamsColor.YELLOW);
                tempCon.add(WarningMessage);
                // Closing the notice runs the frame's cleanup and disposes the frame, not only the
                // notice.
                messWindow.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent we) {
                        cleanup();
                        dispose();
                    }
                });

                // Fixed position and size for the one-line notice, independent of the screen size.
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return false;
            }

        } else {

            // Without the security flag there is no permission check, and the method returns true
            // below.
            this._DISTRICT = this.master.getDistrict();
            this._SCHOOL = this.master.getSchool();
        }
        return true;
    }

    /**
     * Restores the saved school list and as-of date into the setup fields. A missing school key
     * keeps the school from security, and an empty saved date keeps today's date.
     */
    private void loadOptions() {

        ResultSet rs = null;
        String schoolsTFS = this._SCHOOL;
        String asOfDateTFS = "";
        String useSisSchoolS = "false";

        try {
            // Reads every stored pair for this program's source. Column 1 is the key and column 2
            // the value.
            rs = this.Preference.getAllPreference(this.getSource());

            while (rs.next()) {
                // Null codes and values become empty strings, so a stored null date counts as no
                // date and leaves today's date in place.
                String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
                String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";
                // Only two keys are matched. Rows with any other key are ignored by this loop.
                if (keyCode.equals("schoolsTFS")) {
                    schoolsTFS = keyValue;
                } else if (keyCode.equals("asOfDateTFS")) {
                    asOfDateTFS = keyValue;
                }
            }
        } catch (SQLException sqle) {
            // On a database error the defaults set above are applied and the dialog still opens.
            sqle.printStackTrace();
        } finally {
            // The result set is closed in finally whether or not reading succeeded. An error on
            // close is ignored.
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (SQLException ignore) {
                }
            }
        }
        // The school field always receives a value here: the saved list or the security school.
        this.schoolsTF.setText(schoolsTFS);
        if (!asOfDateTFS.isEmpty()) {
            this.asOfDateTF.setText(asOfDateTFS);
        }
        this.useSisSchool.setSelected(useSisSchoolS.equals("true"));

    }

	//**************//
	///Methods:    ///
	//**************//
	private void saveOptions(){
		// Stores the three setup values, then commits the radio choices of the LEA form and of
		// every school tab. A failure while storing the setup values is printed, and the tab
		// commits still run.
		try {
			Preference.setPreference("schoolsTFS", schoolsTF.getText());
			Preference.setPreference("asOfDateTFS", asOfDateTF.getText());
			Preference.setPreference("useSisSchoolS", (useSisSchool.isSelected() ? "true" : "false"));
		} catch (Exception e){
			//preferences not set properly
			System.out.println("preferences not set properly");
			e.printStackTrace();
		}
		
		int tabCount = tabPane.getTabCount();
		// The LEA form commits its four radio buttons. Its text fields and table cells were
		// already saved as they changed.
		tdLea.commit();
		// Starts at tab 2 to skip Total and LEA Form. On the first Ok only those two tabs exist,
		// so the loop does nothing.
		for (int tabIndex = 2; tabIndex < tabCount; tabIndex++) {
			String school = tabPane.getTitleAt(tabIndex);
			// Looks up the panel by tab title. Since a school tab's title is its code, this finds
			// the panel built in nextStep.
			tabData td = getTabData(school);
			td.commit();
		}
	}

	/**
	 * Writes the two export files. The chosen path gets the single LEA line from tdLea. A second
	 * path, made by replacing the first LEA in the path with SCH, gets one line per school tab;
	 * for example 1234567LEA2v000001.txt pairs with 1234567SCH2v000001.txt.
	 */
	private void createFile() {
		try { 
			String fileName = chooser.getSelectedFile().getPath();
			// FileWriter opens the file for writing and truncates an existing one. createNewFile
			// afterwards finds the file already present, and isFile checks that the path is a
			// regular file.
			FileWriter myFile = new FileWriter (fileName);
			// Create the file       
			File outPut = new File(fileName);
			outPut.createNewFile();          
			// A failed check shows an alert dialog, and writing then continues with the same
			// writer.
			if (!outPut.isFile()) {
				showErrorDialog("Alert", "FILE EXPORT FAILED");
			}  
			PrintWriter pw = new PrintWriter(myFile);
			// The whole LEA form becomes one line, built by tabLeaData.getExportLine.
			pw.println(tdLea.getExportLine());
			pw.flush();
			pw.close();

			// Write school values as well
			fileName = fileName.replaceFirst("LEA", "SCH" );
			myFile = new FileWriter (fileName);
			// Create the file       
			outPut = new File(fileName);
			outPut.createNewFile();          
			if (!outPut.isFile()) {
				showErrorDialog("Alert", "FILE EXPORT FAILED");
			}  
			pw = new PrintWriter(myFile);
			
			int tabCount = tabPane.getTabCount();
			// School lines follow tab order from index 2. Each carries the LEA id from tdLea, so
			// the LEA id field feeds both files.
			for (int tabIndex = 2; tabIndex < tabCount; tabIndex++) {
				String school = tabPane.getTitleAt(tabIndex);
				tabData td = getTabData(school);
				// Each school panel formats its own line from its current tables and fields, so
				// unsaved edits in open cells are included only if the table already committed
				// them.
				pw.println(td.getExportLine(tdLea.getLeaId()));
			}		
			showMessageDialog(fileName + " Created Successfully", "Congratulations");
			pw.flush();
			pw.close();
		} 
		catch (IOException e) {       	
			showErrorDialog("IO Exception", "Exception: " + e);
		}    
	}

	private void showErrorDialog(String title, String msg){
		JOptionPane.showMessageDialog(this, msg, title,JOptionPane.ERROR_MESSAGE);
	}

	private void showMessageDialog(String title, String msg) {
		JOptionPane.showMessageDialog(this, msg, title, JOptionPane.INFORMATION_MESSAGE);		
	}

	/**
	 * Reopens the setup dialog. Since it is modal, this blocks until Ok is pressed, which then
	 * reruns the whole count.
	 */
	void setupB_actionPerformed(ActionEvent e) {
		setupDialog();
	}

	void exportB_actionPerformed(ActionEvent e) {
		//default directory and selection
		chooser.setCurrentDirectory(new File("defaultFile.exp"));
		// Proposes a file name made of the 7-character LEA id and LEA2v000001.txt. The LEA part of
		// this name is what createFile swaps to SCH for the school file.
		chooser.setSelectedFile(new File(tdLea.getLeaId()+"LEA2v000001.txt"));
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);      
		chooser.setDialogTitle("Creates 2 files required for OCR Part II");
		int result = chooser.showSaveDialog(this);
		// Only an approved save writes files; cancel leaves everything unchanged.
		if (result == JFileChooser.APPROVE_OPTION) {
			createFile();
		}
	}

	void helpB_actionPerformed(ActionEvent e) {
		// The wait cursor and the status text wrap the help box construction so the user sees that
		// loading is in progress. Both are reset after the constructor returns.
		setCursor(new Cursor (Cursor.WAIT_CURSOR));
		statusBar.setText("Please Wait, Loading Help Components...");
		// Built with the frame as parent, the program name, a help section key and a help text
		// file name.
		new miscHelpBox(this, getProgram(), "[helpsbOCRStatistics2]", "sbOCRStatistics2.txt",true);
		statusBar.setText(null);
		setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
	}

	void termsB_actionPerformed(ActionEvent e) {
		setCursor(new Cursor (Cursor.WAIT_CURSOR));
		statusBar.setText("Please Wait, Loading Terms Of Use Components...");
		// Stored in showTerms so cleanup can dispose the terms window when the frame closes.
		showTerms = new miscDoTerms();
		statusBar.setText(null);
		setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Saves before cleanup so the radio choices and setup values are stored while the panels still
	 * exist, then stops the job and disposes the frame.
	 */
	void closeB_actionPerformed(ActionEvent e) {
		saveOptions();
		cleanup();
		dispose();
	}

	public void mouseClicked(MouseEvent e) {}

	/**
	 * Shows a one-line hint for the button under the mouse by comparing the event source with each
	 * button field. mouseExited clears it.
	 */
	public void mouseEntered(MouseEvent e) {
		Object obj = e.getSource();
		if (obj == setupB) {
			statusBar.setText("Displays The Application's Setup Options Screen.");
		}
		else if (obj == exportB) {
			statusBar.setText("Exports View To Selected File Destination");
		}
		else if (obj == helpB) {
			statusBar.setText("Displays Application Specific Help.");
		}
		else if (obj == termsB) {
			statusBar.setText("Displays Terms Of Use.");
		}
		else if (obj == closeB) {
			statusBar.setText("Quits And Exits This Application.");
		}
	}

	/**
	 * Clears the hint when the mouse leaves any of the five buttons.
	 */
	public void mouseExited( MouseEvent e) {
		statusBar.setText(null);
	}

	public void mousePressed(MouseEvent e) {}

	public void mouseReleased(MouseEvent e) {}

	/**
	 * Stops the background job, the timer and the upload, and disposes the child windows. It is
	 * called by Close and by the permission notice.
	 */
	public void cleanup(){		
		titlePanel.cleanup();

		if (ocrLogic != null) {
			// The shared logic object is asked to stop first, so the worker can end before the
			// timer and upload are cleared.
			ocrLogic.stopProcessing();
		}

		if (timer != null)
		{
			// Stopping the timer prevents a later tick from calling nextStep after the frame is
			// gone.
			timer.stop();
			timer = null;
		}
		if (upload != null) {
			// stop sets current to the maximum, so a done() check still pending reports finished.
			// The field is then cleared.
			upload.stop();
			upload = null;
		}
		if (showTerms != null) {
			showTerms.dispose();
		}
		// The setup dialog is disposed rather than hidden, so it cannot be reopened after cleanup.
		if (setupD != null) {
			setupD.dispose();
		}
	}

    /**
     * The LEA-level form: six header fields, two yes/no questions, a GED participation table
     * filled from bucket counts, a GED credential table typed by the user, and a comment. Every
     * field writes to preferences as it changes and init reads those values back. getExportLine
     * packs the form into one fixed-width B1 line.
     */
    class tabLeaData extends JScrollPane
            implements TableModelListener, FocusListener {

        private String _school = "";
        private String _name = "";

        /**
         * Ten slots. init fills 0 to 5 with header fields and 9 with the comment; slots 6 to 8
         * stay empty.
         */
        private JTextField jtf[] = new JTextField[10];
        /**
         * Two yes/no pairs: slot 0 Yes and 1 No for whether the certifier is the LEA supervisor,
         * slot 2 Yes and 3 No for the GED program question.
         */
        private JRadioButton jrb[] = new JRadioButton[4];
        /**
         * Slot 0 is the counted GED participation table, slot 1 the typed credential table.
         */
        private JTable table[] = new JTable[2];

        /**
         * Starts empty, so the first init shows blank counts. nextStep puts in the Total bucket
         * before the second init.
         */
        private PamsBucket tbucket = new PamsBucket();
        /**
         * Last selected table, row and column, recorded by process from the selection listeners.
         * -1 means nothing has been recorded yet.
         */
        private int sTab = -1;
        private int sRow = -1;
        private int sCol = -1;

        public tabLeaData() {
        }

        /**
         * Rebuilds the whole form on each call, creating new fields and tables and reloading saved
         * values, so anything typed into the old components must already be saved. The grid is
         * four columns by 24 rows: one form line per row, with each table spanning two.
         */
        public void init() {
            int allCols = 4;
            JPanel mainPanel = new JPanel(new GraphPaperLayout(new Dimension(allCols, 24)));
            mainPanel.setBackground(PamsColor.DK_GREEN);

            //Title
            JLabel line_0 = setLabel("PART II LEA FORM ");

            //Lea_id String
            JPanel line_1 = makePanel("7 Digit LEAID LEA Identification Code:", 0);

            //Lea Name String
            JPanel line_2 = makePanel("LEA Name:", 1);

            //Certifier Name String
            JPanel line_3 = makePanel("Certifier Name:", 2);

            //Certifier Title String
            JPanel line_4 = makePanel("Certifier Title:", 3);

            //Certifier Phone String
            JPanel line_5 = makePanel("Certifier Phone Number (###-###-#### format):", 4);

            //Certifier Email String
            JPanel line_6 = makePanel("Certifier Email:", 5);

            //Certifier is the LEA Supervisor? (Yes or No?) boolean
            JPanel line_7 = makeYesNoPanel("Certifier is the LEA Supervisor", 0);

            //Part 10 Education Development Programs.
            JLabel line_9 = setLabel("LEA-8. Operated General Education Development (GED) Preparation Program");
            // Three fixed label lines split the GED question text so it fits the width of the
            // form.
            JLabel line_10 = setLabel("Did the LEA operate a General Educational Development (GED) preparation program for students");
            JLabel line_11 = setLabel("aged 16 - 19? Answer yes if this LEA contracted with another entity (e.g., a community college)");
            JLabel line_12 = setLabel("to provide services to students aged 16 -19.");
            // Yes/No pair in slots 2 and 3. Its answer decides whether the GED tables export their
            // cells or blanks.
            JPanel line_13 = makeYesNoPanel("Operated General Education Development (GED) Preparation Program", 2);
            //table_15
            JPanel line_15 = new JPanel(new BorderLayout());
            line_15.setBackground(PamsColor.DK_GREEN);

            // Builds table[0] before the next lines read its header and place it.
            makeTableForSection10();
            JLabel label_15 = setLabel("LEA-9. Student Participation in LEA-Operated GED Preparation Program");
            JPanel jp_15 = new JPanel(new BorderLayout());
            jp_15.setBackground(PamsColor.DK_GREEN);
            jp_15.add(label_15, BorderLayout.NORTH);
            jp_15.add(table[0].getTableHeader(), BorderLayout.CENTER);
            line_15.add(jp_15, BorderLayout.NORTH);
            // The table sits in a plain panel, not a scroll pane, so Swing does not show its
            // header on its own. The header was added to jp_15 separately for that reason.
            line_15.add(table[0], BorderLayout.SOUTH);

            //table_18
            JPanel line_18 = new JPanel(new BorderLayout());
            line_18.setBackground(PamsColor.DK_GREEN);
            // Builds table[1], the typed credential table, and registers this panel as its model
            // listener so edits are saved.
            makeTableForSection11();
            JLabel label_18 = setLabel("LEA-10. GED Credentials Earned");
            JPanel jp_18 = new JPanel(new BorderLayout());
            jp_18.setBackground(PamsColor.DK_GREEN);
            jp_18.add(label_18, BorderLayout.NORTH);
            jp_18.add(table[1].getTableHeader(), BorderLayout.CENTER);
            line_18.add(jp_18, BorderLayout.NORTH);
            // Same header-plus-table layout as the participation table above.
            line_18.add(table[1], BorderLayout.SOUTH);

            JLabel line_45 = setLabel("LEA Form Level Comments:");
            // Slot 9 is loaded from the key LEA Formjtf2P9 and saved under the same key by
            // focusLost.
            JPanel line_46 = makePanel("Comment:", 9);
            // Widens the comment field from the 20 columns makePanel gave it to 100.
            jtf[9].setColumns(100);

            // Each line spans all four columns. Rows 8, 14, 17 and 20 are left empty as spacing.
            mainPanel.add(line_0, new Rectangle(0, 0, allCols, 1));
            mainPanel.add(line_1, new Rectangle(0, 1, allCols, 1));
            mainPanel.add(line_2, new Rectangle(0, 2, allCols, 1));
            mainPanel.add(line_3, new Rectangle(0, 3, allCols, 1));
            mainPanel.add(line_4, new Rectangle(0, 4, allCols, 1));
            mainPanel.add(line_5, new Rectangle(0, 5, allCols, 1));
            mainPanel.add(line_6, new Rectangle(0, 6, allCols, 1));
            mainPanel.add(line_7, new Rectangle(0, 7, allCols, 1));

            mainPanel.add(line_9, new Rectangle(0, 9, allCols, 1));
            mainPanel.add(line_10, new Rectangle(0, 10, allCols, 1));
            mainPanel.add(line_11, new Rectangle(0, 11, allCols, 1));
            mainPanel.add(line_12, new Rectangle(0, 12, allCols, 1));
            mainPanel.add(line_13, new Rectangle(0, 13, allCols, 1));
            mainPanel.add(line_15, new Rectangle(0, 15, allCols, 2));
            mainPanel.add(line_18, new Rectangle(0, 18, allCols, 2));

            mainPanel.add(line_45, new Rectangle(0, 21, allCols, 1));
            mainPanel.add(line_46, new Rectangle(0, 22, allCols, 1));

            // The rebuilt panel replaces any earlier content of this scroll pane.
            setViewportView(mainPanel);
        }

        /**
         * Only stores the bucket. Its counts appear in the table after the next init.
         */
        public void setBucket(PamsBucket bucket) {
            tbucket = bucket;
        }

        public void setSchool(String value) {
            // Trimming makes the code safe to use as a preference key prefix and as a lookup
            // value.
            _school = (value != null) ? value.trim() : "";
        }

        public void setSchoolName(String value) {
            _name = (value != null) ? value.trim() : "";
        }

        public String getSchool() {
            return _school;
        }

        public String getSchoolName() {
            return _name;
        }

        /**
         * An empty id field gives 0 before padding, so the id is never blank. It is used in the
         * export file name and in every school line.
         */
        public String getLeaId() {
            return StringUtil.lPad(checkZero(0), 7);
        }

        /**
         * Saves each of the four radio buttons as true or false under school code, jrb and slot,
         * for example LEA Formjrb2. A failure for one button is printed and the next is still
         * saved.
         */
        public void commit() {
            for (int index = 0; index < jrb.length; index++) {
                try {
                    Preference.setPreference((_school + "jrb" + index), (jrb[index].isSelected()) ? "true" : "false");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        /**
         * Builds the B1 record: B1, the 7-character LEA id, a space, the upper-cased LEA name
         * padded to 120, 1 or 0 for the GED question, the two GED tables of 100 characters each,
         * 822 pad characters and the comment padded to 200. With each pad at its exact width that
         * is 1353 characters.
         */
        public String getExportLine() {
            StringBuffer exportLine = new StringBuffer("");
            //Constant
            exportLine.append("B1");
            // Certifier name, title, phone and email from slots 2 to 5 are stored in preferences
            // but are not written into this line.
            exportLine.append(StringUtil.lPad(checkZero(0), 7));
            exportLine.append(" ");
            exportLine.append(StringUtil.rPad(jtf[1].getText().toUpperCase(), 120));
            // jrb[2] is the Yes button of the GED question. Any other state, including No, writes
            // 0.
            exportLine.append((jrb[2].isSelected()) ? "1" : "0");

            // Each table gives 2 rows times 10 cells from column 2 on, times 5 characters, which
            // is 100 characters.
            exportLine.append(getTableData(0));
            exportLine.append(getTableData(1));

            //Empty
            exportLine.append(StringUtil.rPad(" ", 822));

            // The comment text is padded as typed, without the upper-casing used for the name.
            exportLine.append(StringUtil.rPad(jtf[9].getText(), 200));

            return exportLine.toString();
        }

        /**
         * Emits every cell from column 2 on, row by row, each padded to 5 characters, with empty
         * cells written as 0. When the GED answer is No (jrb[3]), every cell becomes blanks
         * instead: a count of 7 gives lPad of 7 to width 5 under Yes and padded spaces under No.
         */
        private String getTableData(int tableIndex) {
            StringBuffer tableBuffer = new StringBuffer("");
            int rows = table[tableIndex].getRowCount();
            int cols = table[tableIndex].getColumnCount();

            // Columns 0 and 1 hold the row label and gender, so they are skipped.
            int column = 2;
            for (int rIndex = 0; rIndex < rows; rIndex++) {
                for (int cIndex = column; cIndex < cols; cIndex++) {
                    // Cells are read through the view, so the column order on screen is the order
                    // exported.
                    String value = table[tableIndex].getValueAt(rIndex, cIndex).toString();
                    // fixZeros stored zero counts as empty strings, so this turns them back into 0
                    // for the file.
                    if (value.isEmpty()) {
                        value = "0";
                    }
                    value = (jrb[3].isSelected()) ? StringUtil.lPad(" ", 5) : StringUtil.lPad(value, 5);
                    tableBuffer.append(value);
                }
            }
            return tableBuffer.toString();
        }

        /**
         * An empty field reads as 0 and anything else is trimmed. A field of only spaces is not
         * empty and trims to an empty string.
         */
        private String checkZero(int index) {
            String value = jtf[index].getText();
            return ((value.isEmpty())) ? "0" : value.trim();
        }

        @Override
        public void focusGained(FocusEvent e) {
        }

        /**
         * Saves the field that lost focus. Slots below 6 use jtf plus the slot, and slot 9 uses
         * jtf2P9, the same keys makePanel reads back.
         */
        @Override
        public void focusLost(FocusEvent e) {
            Object source = e.getSource();
            // Compares identities against all ten slots. Empty slots 6 to 8 never equal the
            // source.
            for (int i = 0; i < jtf.length; i++) {
                if (source == jtf[i]) {
                    try {
                        Preference.setPreference(((i < 6) ? (_school + "jtf" + i) : (_school + "jtf2P" + i)), (jtf[i].getText()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        /**
         * Creates table[index] from the rows and sets the yellow/black renderer, single-cell
         * selection and two listeners that pass each new cell selection to process. Cells are
         * editable only for index 8 or 9, rows 12 and 13, past column 1; this panel uses it for
         * index 0, so all its cells are read-only.
         */
        private void makeTable(final int index, final String title, Vector rows, Vector columnNames) {
            //Tool-tip header for columns 2-8.
            String[] columnToolTips = new String[]{null, null, "Hispanic or Latino", "American Indian/Alaskan Native", "Asian", "Native Hawaiian or Other Pacific Islander", "Black", "White", "Multi-Race", null, null, null, null, null, null};

            table[index] = new JTable(rows, columnNames) {
                @Override
                public boolean isCellEditable(int row, int col) {
                    if (!((index == 8 || index == 9) && (row >= 12 && row <= 13) && (col > 1))) {
                        return false;
                    }
                    return true;
                }

                @Override
                protected JTableHeader createDefaultTableHeader() {
                    return new JTableHeader(columnModel) {
                        @Override
                        public String getToolTipText(MouseEvent e) {
                            String tip = null;
                            Point p = e.getPoint();
                            // Finds the column under the mouse and converts it to the model index,
                            // so a moved column still shows its own tip.
                            int index = columnModel.getColumnIndexAtX(p.x);
                            int realIndex = columnModel.getColumn(index).getModelIndex();
                            return columnToolTips[realIndex];
                        }
                    };
                }
            };

            // One renderer for all Object cells. It recolors only editable cells, or the fixed
            // rows of tables 8 and 9.
            table[index].setDefaultRenderer(Object.class, new ColorColumnRenderer(index, PamsColor.YELLOW, PamsColor.BLACK));
            // Single selection with cell selection enabled means one cell at a time. Row and
            // column changes arrive through two separate models below.
            table[index].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            table[index].setCellSelectionEnabled(true);
            table[index].setColumnSelectionAllowed(true);

            // Row selection listener. It ignores adjusting events, so a drag reports only its
            // final row.
            ListSelectionModel rowSM = table[index].getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        //no rows are selected
                    } else {
                        // With single selection, the minimum index is the selected row. The column
                        // is taken from the table.
                        int selectedRow = lsm.getMinSelectionIndex();
                        // Both sides of & are evaluated, so process runs and records the cell even
                        // when the selected column is 0 or 1.
                        if ((table[index].getSelectedColumn() > 1) & process(index, selectedRow, table[index].getSelectedColumn())) {
                        }
                    }
                }
            });

            // Column selection model listener, the counterpart of the row listener, so a move
            // within one row is also recorded.
            ListSelectionModel colSM = table[index].getColumnModel().getSelectionModel();
            colSM.addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        //no columns are selected
                    } else {
                        int selectedColumn = lsm.getMinSelectionIndex();
                        // The & operators evaluate every part, so process runs on each column
                        // change, even with no row selected (row -1).
                        if ((table[index].getSelectedRow() >= 0) & (selectedColumn > 1) & process(index, table[index].getSelectedRow(), selectedColumn)) {
                        }
                    }
                }
            });
        }

        /**
         * Records table, row and column and returns true when any of them differs from the last
         * recorded cell. Selecting the same cell again returns false and changes nothing.
         */
        private boolean process(int tab, int row, int col) {
            boolean isValid = false;

            if (sTab != tab) {
                isValid = true;
            }
            if (sRow != row) {
                isValid = true;
            }
            if (sCol != col) {
                isValid = true;
            }

            if (isValid) {
                sTab = tab;
                sRow = row;
                sCol = col;
            }

            return isValid;
        }

        /**
         * Turns a zero count into an empty string so the table shows blanks. Any other value,
         * negative included, is kept as its decimal text.
         */
        private String fixZeros(int value) {
            String data = String.valueOf(value);
            if (data.equals("0")) {
                data = "";
            }
            return data;
        }

        private JLabel setLabel(String value) {
            JLabel label = new JLabel(value);
            label.setForeground(PamsColor.YELLOW);
            return label;
        }

        /**
         * Builds a label plus a 20-column field in slot index, preloaded from key jtf plus index
         * (jtf2P plus index from slot 6 up) under this panel's school code. A failed lookup leaves
         * the field empty.
         */
        private JPanel makePanel(String value, int index) {
            JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panel.setBackground(PamsColor.DK_GREEN);
            panel.add(setLabel(value));

            String fieldValue = "";
            try {
                fieldValue = Preference.getPreference(((index < 6) ? (_school + "jtf" + index) : (_school + "jtf2P" + index)));
            } catch (Exception ex) {
            }

            // The new field replaces whatever was in this slot, which is why init can be run again
            // safely for the slots it fills.
            jtf[index] = new JTextField(fieldValue, 20);
            // The panel itself is the focus listener, so leaving the field saves its text in
            // focusLost.
            jtf[index].addFocusListener(this);

            panel.add(jtf[index]);
            return panel;
        }

        /**
         * Builds the Yes (slot index) and No (slot index+1) pair in one ButtonGroup, so exactly
         * one is selected. The saved key is jrb plus index below slot 2 and jrb2P plus index from
         * slot 2; true selects Yes, and anything else, missing included, selects No.
         */
        private JPanel makeYesNoPanel(String value, int index) {
            JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panel.setBackground(PamsColor.DK_GREEN);

            panel.add(setRadioButton("Yes", index));
            panel.add(setRadioButton("No", index + 1));

            // The group makes the two buttons exclusive. Selecting one clears the other without
            // firing its action listener.
            ButtonGroup buttonGroup = new ButtonGroup();
            buttonGroup.add(jrb[index]);
            buttonGroup.add(jrb[index + 1]);

            boolean isSelected = false;
            try {
                isSelected = Preference.getPreference(((index < 2) ? (_school + "jrb" + index) : (_school + "jrb2P" + index))).equals("true");
            } catch (Exception ex) {
            }

            // One of the pair is selected in every case, so the export never sees both buttons
            // off.
            if (isSelected) {
                jrb[index].setSelected(true);
            } else {
                jrb[index + 1].setSelected(true);
            }

            panel.add(setLabel(value));
            return panel;
        }

        /**
         * Each action on the button saves its own state as true or false under school code plus
         * jrb2P and its slot. Only the button the user clicks fires an action.
         */
        private JRadioButton setRadioButton(String value, final int index) {
            jrb[index] = new JRadioButton(value);
            jrb[index].setForeground(PamsColor.YELLOW);
            jrb[index].setBackground(PamsColor.DK_GREEN);
            jrb[index].addActionListener(new java.awt.event.ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    try {
                        Preference.setPreference((_school + "jrb2P" + index), ((jrb[index].isSelected()) ? "true" : "false"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            return jrb[index];
        }

        /**
         * Two rows, male then female, read from bucket counts. The digit in each GEDPREP key picks
         * the column (2 Hispanic, 4 NA/AK, 3 Asian, 5 HA/PI, 1 Black, 0 White, 6 Multi), followed
         * by the total, sped and lep counts. Zero counts show as blanks through fixZeros.
         */
        private void makeTableForSection10() {
            Vector rows = new Vector();
            Vector data = new Vector();

            // Twelve columns. The export skips Category and Gender, leaving the ten count columns
            // per row.
            Vector columnNames = new Vector(Arrays.asList("Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi", "Total", "SE", "LEP"));

            data.add("Student aged 16-19 who participated in LEA-Operated GED Preparation Program Male");
            data.add("M");
            data.add(fixZeros(tbucket.getCount("GEDPREP2M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP4M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP3M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP5M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP1M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP0M")));
            data.add(fixZeros(tbucket.getCount("GEDPREP6M")));
            data.add(fixZeros(tbucket.getCount("GEDPREPM")));
            data.add(fixZeros(tbucket.getCount("GEDPREPMsped")));
            data.add(fixZeros(tbucket.getCount("GEDPREPMlep")));
            rows.add(data);

            data = new Vector();
            // The female row uses the same key order with F in place of M, so both rows line up
            // under the same headers.
            data.add("Student aged 16-19 who participated in LEA-Operated GED Preparation Program Female");
            data.add("F");
            data.add(fixZeros(tbucket.getCount("GEDPREP2F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP4F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP3F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP5F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP1F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP0F")));
            data.add(fixZeros(tbucket.getCount("GEDPREP6F")));
            data.add(fixZeros(tbucket.getCount("GEDPREPF")));
            data.add(fixZeros(tbucket.getCount("GEDPREPFsped")));
            data.add(fixZeros(tbucket.getCount("GEDPREPFlep")));
            rows.add(data);

            // Built through makeTable as table 0, so every cell is read-only and the counts can
            // only change by rerunning the job.
            makeTable(0, "Student Participation in LEA-Operated GED Preparation Program", rows, columnNames);
        }

        /**
         * Saves an edited cell under school code, the row's column 0 label and the column index.
         * For example, the NA/AK cell of the male credential row is saved under LEA FormStudent
         * aged 16-19 who recieved GED credential Male3, the same key makeTableForSection11 reads.
         */
        @Override
        public void tableChanged(TableModelEvent e) {
            int row = e.getFirstRow();
            int col = e.getColumn();
            TableModel model = (TableModel) e.getSource();
            // The row label in column 0 is part of the key, so changing a label text loses access
            // to values saved under the old label.
            String data = model.getValueAt(row, 0).toString();
            String value = model.getValueAt(row, col).toString();
            try {
                Preference.setPreference((_school + data + col), value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * The credential table is typed by the user. Each of the ten cells after Category and
         * Gender is loaded from the key made of school code, row label and column index 2 to 11; a
         * failed lookup leaves the cell empty.
         */
        private void makeTableForSection11() {
            Vector rows = new Vector();
            Vector data = new Vector();

            Vector columnNames = new Vector(Arrays.asList("Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi", "Total", "SE", "LEP"));

            String value = "";

            data.add("Student aged 16-19 who recieved GED credential Male");
            data.add("M");
            // Column indexes 2 to 11 match the model columns, so tableChanged saves each cell
            // under the same key it was loaded from.
            for (int index = 2; index < 12; index++) {
                value = "";
                try {
                    value = Preference.getPreference(_school + "Student aged 16-19 who recieved GED credential Male" + index);
                } catch (Exception ex) {
                }
                data.add(value);
            }
            rows.add(data);
            data = new Vector();
            data.add("Student aged 16-19 who recieved GED credential Female");
            data.add("F");
            for (int index = 2; index < 12; index++) {
                value = "";
                try {
                    value = Preference.getPreference(_school + "Student aged 16-19 who recieved GED credential Female" + index);
                } catch (Exception ex) {
                }
                data.add(value);
            }

            rows.add(data);
            // Columns from 2 on are editable. Finishing an edit fires tableChanged, which stores
            // the value.
            table[1] = new JTable(rows, columnNames) {
                @Override
                public boolean isCellEditable(int row, int col) {
                    return (col > 1);
                }
            };

            // Commits a half-typed cell when focus leaves the table, so the value reaches
            // tableChanged before export or close.
            table[1].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
            table[1].getModel().addTableModelListener(this);
            // Colors the editable columns yellow so they stand out from the counted table above.
            setEditColumnBackground(1, table[1]);
        }

        /**
         * Registers this panel for model changes and puts a yellow/black renderer on each column
         * whose row-0 cell is editable, so typed columns stand out.
         */
        private void setEditColumnBackground(int index, JTable table) {
            table.getModel().addTableModelListener(this);
            int columns = table.getColumnModel().getColumnCount();
            for (int i = 0; i < columns; i++) {
                if (table.isCellEditable(0, i)) {
                    TableColumn tm = table.getColumnModel().getColumn(i);
                    tm.setCellRenderer(new ColorColumnRenderer(index, PamsColor.YELLOW, PamsColor.BLACK));
                }
            }
        }

    }

    /**
     * One school's (or the Total's) Part II school form. It holds 22 table slots built from bucket
     * counts or saved preferences, a yes/no athletics question, a school id, a comment and an
     * average salary field. Typed values go to preferences keyed by the school code, and
     * getExportLine packs everything into one B2 line.
     */
    class tabData extends JScrollPane
            implements TableModelListener, FocusListener {

        /**
         * _dlink, _sa and the district, schools, year and date fields hold the job parameters from
         * setParameters.
         */
        private PCLDataLink _dlink;
        private secAdd _sa;
        private String _district = "";
        private String _schools = "";
        private String _year = "";
        private String _date = "";
        private String _school = "";
        private String _name = "";
        private String _address = "";
        private String _city = "";
        private String _state = "";
        private String _zip = "";
        /**
         * Grades offered from the result row. getValue and getTableData search it with indexOf,
         * for example for 07 or PK, to decide whether an empty cell exports as 0 or blank.
         */
        private String _grades = "";
        /**
         * altComment and AVG_TEACH_SALARY are created once per panel and reused by every init.
         * leaSchoolId is replaced by init each time.
         */
        private JTextField altComment = new JTextField(50);
        private JTextField leaSchoolId = new JTextField(10);
        private JTextField AVG_TEACH_SALARY = new JTextField(10);

        private PamsBucket bucket = new PamsBucket();
        /**
         * Slot 0 is Yes and slot 1 is No for the interscholastic athletics question.
         */
        private JRadioButton jrb[] = new JRadioButton[2];
        /**
         * Twenty-two slots. init builds 0 to 10 and 13 to 21; slots 11 and 12 are not built, and
         * getExportLine does not read them.
         */
        private JTable table[] = new JTable[22];
        private StudentRoster stuRoster;
        private sbOCRStatisticsLogic ocrLogic;

        /**
         * Last selected table, row and column, recorded by process from the selection listeners of
         * makeTable.
         */
        private int sTab = -1;
        private int sRow = -1;
        private int sCol = -1;

        public tabData() {
            ocrLogic = new sbOCRStatisticsLogic();

        }

        /**
         * Only stores the values. Nothing here runs a query or rebuilds the form.
         */
        public void setParameters(PCLDataLink pcldLink, secAdd sa,
                String district, String schools, String year, String date) {
            _dlink = pcldLink;
            _sa = sa;
            _district = district;
            _schools = schools;
            _year = year;
            _date = date;

        }

		/**
		 * Builds the form in a 4-column, 77-row grid. Every table reads counts or saved values
		 * while being built, so setSchool and setBucket must come first, and a later bucket change
		 * needs another init.
		 */
		public void init() {
			Color bg = PamsColor.DK_GREEN;
			JPanel mainPanel;
			JPanel line_0 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel line_2 = new JPanel(new BorderLayout());
			JPanel line_5 = new JPanel(new BorderLayout());
			JPanel line_8 = new JPanel(new BorderLayout());
			JPanel line_13 = new JPanel(new BorderLayout());
			JPanel line_16 = new JPanel(new BorderLayout());
			JPanel line_21 = new JPanel(new BorderLayout());
			JPanel line_26 = new JPanel(new BorderLayout());
			JPanel line_42 = new JPanel(new BorderLayout());
			JPanel line_32 = new JPanel(new BorderLayout());
			JPanel line_45 = new JPanel(new BorderLayout());
			JPanel line_55 = new JPanel(new BorderLayout());
			JPanel line_65 = new JPanel(new BorderLayout());
			JPanel line_68 = new JPanel(new BorderLayout());
			JPanel line_73 = new JPanel(new BorderLayout());
			JPanel line_78 = new JPanel(new BorderLayout());
			JPanel line_83 = new JPanel(new BorderLayout());
			JPanel line_87 = new JPanel(new BorderLayout());
			JPanel line_90 = new JPanel(new BorderLayout());
			JPanel line_93 = new JPanel(new BorderLayout());
			JPanel line_96 = new JPanel(new BorderLayout());
			JPanel line_99;
			JPanel line_100;
			int allCols = 4;
			mainPanel = new JPanel(new GraphPaperLayout(new Dimension(allCols, 77)));
			mainPanel.setBackground(bg);

// header
			line_0.setBackground(bg);
			line_0.add(setLabel("PART II SCHOOL FORM  5-Digit School Id:"));
			String fieldValue = "";
			try {
				// The 5-digit school id is reloaded from school code plus leaSchoolId, the key
				// focusLost saves it under.
				fieldValue = Preference.getPreference(_school + "leaSchoolId");
			} catch (Exception ex) {
			}
			// A fresh field is made on each init, and its focus listener saves the text when the
			// user leaves it.
			leaSchoolId = new JTextField(fieldValue, 10);
			leaSchoolId.addFocusListener(this);
			line_0.add(leaSchoolId);


// Students Who Passed Algebra I in grade 7 or 8

			line_2.setBackground(bg);
			// Each section builder fills a fixed table slot. The slot, not the build order,
			// decides where the table appears in the export line.
			makeTableForSection25();
			JLabel label_2 = setLabel("24. Students Who Passed Algebra I in grade 7 or 8");
			JPanel jp_2 = new JPanel(new BorderLayout());
			jp_2.setBackground(bg);
			jp_2.add(label_2, BorderLayout.NORTH);
			// As in the LEA form, the header is added by hand because the table is not inside a
			// scroll pane.
			jp_2.add(table[0].getTableHeader(), BorderLayout.CENTER);
			line_2.add(jp_2, BorderLayout.NORTH);
			line_2.add(table[0], BorderLayout.CENTER);

// Students Who Passed Algebra I in grade 9 - 10

			line_5.setBackground(bg);
			makeTableForSection26a();
			JLabel label_5 = setLabel("25a. Students Who Passed Algebra I in grade 9 - 10");
			JPanel jp_5 = new JPanel(new BorderLayout());
			jp_5.setBackground(bg);
			jp_5.add(label_5, BorderLayout.NORTH);
			jp_5.add(table[1].getTableHeader(), BorderLayout.CENTER);
			line_5.add(jp_5, BorderLayout.NORTH);
			line_5.add(table[1], BorderLayout.CENTER);

// Students Who Passed Algebra I in grade 11 - 12

			line_8.setBackground(bg);
			makeTableForSection26b();
			JLabel label_8 = setLabel("25b. Students Who Passed Algebra I in grade 11 - 12");
			JPanel jp_8 = new JPanel(new BorderLayout());
			jp_8.setBackground(bg);
			jp_8.add(label_8, BorderLayout.NORTH);
			jp_8.add(table[2].getTableHeader(), BorderLayout.CENTER);
			line_8.add(jp_8, BorderLayout.NORTH);
			line_8.add(table[2], BorderLayout.CENTER);

// SAT and ACT Test Participation

			line_13.setBackground(bg);
			makeTableForSection27b();
			JLabel label_13 = setLabel("26. SAT and ACT Test Participation");
			JPanel jp_13 = new JPanel(new BorderLayout());
			jp_13.setBackground(bg);
			jp_13.add(label_13, BorderLayout.NORTH);
			jp_13.add(table[3].getTableHeader(), BorderLayout.CENTER);
			line_13.add(jp_13, BorderLayout.NORTH);
			line_13.add(table[3], BorderLayout.CENTER);

// Advanced Placement Exam Taking

			line_16.setBackground(bg);
			makeTableForSection28();
			JLabel label_16 = setLabel("27. Advanced Placement (AP) Exam Taking");
			JPanel jp_16 = new JPanel(new BorderLayout());
			jp_16.setBackground(bg);
			jp_16.add(label_16, BorderLayout.NORTH);
			jp_16.add(table[4].getTableHeader(), BorderLayout.CENTER);
			line_16.add(jp_16, BorderLayout.NORTH);
			line_16.add(table[4], BorderLayout.CENTER);

// Advanced Placement Exam Passing

			line_21.setBackground(bg);
			makeTableForSection29();
			JLabel label_21 = setLabel("28. Advanced Placement (AP) Exam Passing");
			JPanel jp_21 = new JPanel(new BorderLayout());
			jp_21.setBackground(bg);
			jp_21.add(label_21, BorderLayout.NORTH);
			jp_21.add(table[5].getTableHeader(), BorderLayout.CENTER);
			line_21.add(jp_21, BorderLayout.NORTH);
			line_21.add(table[5], BorderLayout.CENTER);

// Retention of Students in Grades K-12

			line_26.setBackground(bg);
			makeTableForSection30();
			JLabel label_26 = setLabel("29. Retention of Students in Grades K-12");
			JPanel jp_26 = new JPanel(new BorderLayout());
			jp_26.setBackground(bg);
			jp_26.add(label_26, BorderLayout.NORTH);
			jp_26.add(table[6].getTableHeader(), BorderLayout.CENTER);
			line_26.add(jp_26, BorderLayout.NORTH);
			line_26.add(table[6], BorderLayout.CENTER);

// Interscholastic Athletics

			JLabel line_40 = setLabel("30.  Interscholastic Athletics");
			// Slots 0 (Yes) and 1 (No) of jrb. Yes makes the athletics flag 1 in the export and
			// lets table 7 export its cells.
			JPanel line_41 = makeYesNoPanel("  Does this school have interscholastic athletics?", 0);

// Interscholastic Athletics Sports, Teams, and Participants

			line_42.setBackground(bg);
			// Table 7 is the typed athletics table, placed after the yes/no question it depends
			// on.
			makeTableForSection31();
			JLabel label_42 = setLabel("31. Interscholastic Athletics Sports, Teams, and Participants");
			JPanel jp_42 = new JPanel(new BorderLayout());
			jp_42.setBackground(bg);
			jp_42.add(label_42, BorderLayout.NORTH);
			jp_42.add(table[7].getTableHeader(), BorderLayout.CENTER);
			line_42.add(jp_42, BorderLayout.NORTH);
			line_42.add(table[7], BorderLayout.CENTER);

// Preschool Suspension and Expulsion

			line_32.setBackground(bg);
			// Table 21 is built here, in the screen order, even though it comes last among the
			// tables in the export.
			makeTableForSection32();
			JLabel label_32 = setLabel("32. Preschool Suspension and Expulsion");
			JPanel jp_32 = new JPanel(new BorderLayout());
			jp_32.setBackground(bg);
			jp_32.add(label_32, BorderLayout.NORTH);
			jp_32.add(table[21].getTableHeader(), BorderLayout.CENTER);
			line_32.add(jp_32, BorderLayout.NORTH);
			line_32.add(table[21], BorderLayout.CENTER);

// Discipline of Students Without Disabilities

			line_45.setBackground(bg);
			makeTableForSection33();
			JLabel label_45 = setLabel("33. Discipline of Students Without Disabilities");
			JPanel jp_45 = new JPanel(new BorderLayout());
			jp_45.setBackground(bg);
			jp_45.add(label_45, BorderLayout.NORTH);
			jp_45.add(table[8].getTableHeader(), BorderLayout.CENTER);
			line_45.add(jp_45, BorderLayout.NORTH);
			line_45.add(table[8], BorderLayout.CENTER);

// Discipline of Students With Disabilities

			line_55.setBackground(bg);
			makeTableForSection34();
			JLabel label_55 = setLabel("34. Discipline of Students With Disabilities");
			JPanel jp_55 = new JPanel(new BorderLayout());
			jp_55.setBackground(bg);
			jp_55.add(label_55, BorderLayout.NORTH);
			jp_55.add(table[9].getTableHeader(), BorderLayout.CENTER);
			line_55.add(jp_55, BorderLayout.NORTH);
			line_55.add(table[9], BorderLayout.CENTER);

// Reported Allegations of Harassment or Bullying 

			line_65.setBackground(bg);
			makeTableForSection35();
			JLabel label_65 = setLabel("35. Reported Allegations of Harassment or Bullying");
			JPanel jp_65 = new JPanel(new BorderLayout());
			jp_65.setBackground(bg);
			jp_65.add(label_65, BorderLayout.NORTH);
			jp_65.add(table[10].getTableHeader(), BorderLayout.CENTER);
			line_65.add(jp_65, BorderLayout.NORTH);
			line_65.add(table[10], BorderLayout.CENTER);

// Students Reported to Have Been Harassed or Bullied
			
			line_68.setBackground(bg);
			// Slots 11 and 12 are skipped: the next sections fill slots 13 and 14.
			makeTableForSection38();
			JLabel label_68 = setLabel("37. Students Reported to Have Been Harassed or Bullied");
			JPanel jp_68 = new JPanel(new BorderLayout());
			jp_68.setBackground(bg);
			jp_68.add(label_68, BorderLayout.NORTH);
			jp_68.add(table[13].getTableHeader(), BorderLayout.CENTER);
			line_68.add(jp_68, BorderLayout.NORTH);
			line_68.add(table[13], BorderLayout.CENTER);

// Students Disciplined for Harassment or Bullying
			
			line_73.setBackground(bg);
			makeTableForSection39();
			JLabel label_73 = setLabel("38. Students Disciplined for Harassment or Bullying");
			JPanel jp_73 = new JPanel(new BorderLayout());
			jp_73.setBackground(bg);
			jp_73.add(label_73, BorderLayout.NORTH);
			jp_73.add(table[14].getTableHeader(), BorderLayout.CENTER);
			line_73.add(jp_73, BorderLayout.NORTH);
			line_73.add(table[14], BorderLayout.CENTER);

// Non-IDEA Students Subjected to Restraint or Seclusion

			line_78.setBackground(bg);
			makeTableForSection40();
			JLabel label_78 = setLabel("39. Non-IDEA Students Subjected to Restraint or Seclusion");
			JPanel jp_78 = new JPanel(new BorderLayout());
			jp_78.setBackground(bg);
			jp_78.add(label_78, BorderLayout.NORTH);
			jp_78.add(table[15].getTableHeader(), BorderLayout.CENTER);
			line_78.add(jp_78, BorderLayout.NORTH);
			line_78.add(table[15], BorderLayout.CENTER);

// Students with disabilities (IDEA) Subjected to Restraint or Seclusion

			line_83.setBackground(bg);
			makeTableForSection41();
			JLabel label_83 = setLabel("40. Students with disabilities (IDEA) Subjected to Restraint or Seclusion");
			JPanel jp_83 = new JPanel(new BorderLayout());
			jp_83.setBackground(bg);
			jp_83.add(label_83, BorderLayout.NORTH);
			jp_83.add(table[16].getTableHeader(), BorderLayout.CENTER);
			line_83.add(jp_83, BorderLayout.NORTH);
			line_83.add(table[16], BorderLayout.CENTER);

// Instances of Restraint or Seclusion

			line_87.setBackground(bg);
			makeTableForSection42();
			JLabel label_87 = setLabel("41. Instances of Restraint or Seclusion");
			JPanel jp_87 = new JPanel(new BorderLayout());
			jp_87.setBackground(bg);
			jp_87.add(label_87, BorderLayout.NORTH);
			jp_87.add(table[17].getTableHeader(), BorderLayout.CENTER);
			line_87.add(jp_87, BorderLayout.NORTH);
			line_87.add(table[17], BorderLayout.CENTER);

// Teacher Absenteeism

			line_90.setBackground(bg);
			makeTableForSection43();
			JLabel label_90 = setLabel("42. Teacher Absenteeism");
			JPanel jp_90 = new JPanel(new BorderLayout());
			jp_90.setBackground(bg);
			jp_90.add(label_90, BorderLayout.NORTH);
			jp_90.add(table[18].getTableHeader(), BorderLayout.CENTER);
			line_90.add(jp_90, BorderLayout.NORTH);
			line_90.add(table[18], BorderLayout.CENTER);

// School Finance Data

			line_93.setBackground(bg);
			makeTableForSection44();
			JLabel label_93 = setLabel("43. School Finance Data");
			JPanel jp_93 = new JPanel(new BorderLayout());
			jp_93.setBackground(bg);
			jp_93.add(label_93, BorderLayout.NORTH);
			jp_93.add(table[19].getTableHeader(), BorderLayout.CENTER);
			line_93.add(jp_93, BorderLayout.NORTH);
			line_93.add(table[19], BorderLayout.CENTER);

// School Finance Data - Teacher Only

			line_96.setBackground(bg);
			makeTableForSection45();
			JLabel label_96 = setLabel("44. School Finance Data - Teacher Only");
			JPanel jp_96 = new JPanel(new BorderLayout());
			jp_96.setBackground(bg);
			jp_96.add(label_96, BorderLayout.NORTH);
			jp_96.add(table[20].getTableHeader(), BorderLayout.CENTER);
			line_96.add(jp_96, BorderLayout.NORTH);
			line_96.add(table[20], BorderLayout.CENTER);

			// line_99 holds the average salary field and line_100 the school comment field.
			line_99 = makePanel2();
			line_100 = makePanel();

			// Grid rows are fixed. Spans of 2, 5 or 8 rows give the larger tables room, and the
			// screen order differs from the export order in getExportLine.
			mainPanel.add(line_0, new Rectangle(0, 0, allCols, 1));
			mainPanel.add(line_2, new Rectangle(0, 2, allCols, 1));
			mainPanel.add(line_5, new Rectangle(0, 4, allCols, 1));
			mainPanel.add(line_8, new Rectangle(0, 6, allCols, 1));
			mainPanel.add(line_13, new Rectangle(0, 8, allCols, 1));
			mainPanel.add(line_16, new Rectangle(0, 10, allCols, 2));
			mainPanel.add(line_21, new Rectangle(0, 13, allCols, 2));
			mainPanel.add(line_26, new Rectangle(0, 16, allCols, 8));
			mainPanel.add(line_40, new Rectangle(0, 25, allCols, 1));
			mainPanel.add(line_41, new Rectangle(0, 26, allCols, 1));
			mainPanel.add(line_42, new Rectangle(0, 28, allCols, 2));
			mainPanel.add(line_32, new Rectangle(0, 31, allCols, 2));
			mainPanel.add(line_45, new Rectangle(0, 34, allCols, 5));
			mainPanel.add(line_55, new Rectangle(0, 40, allCols, 5));
			mainPanel.add(line_65, new Rectangle(0, 48, allCols, 2));
			mainPanel.add(line_68, new Rectangle(0, 51, allCols, 2));
			mainPanel.add(line_73, new Rectangle(0, 54, allCols, 2));
			mainPanel.add(line_78, new Rectangle(0, 59, allCols, 2));
			mainPanel.add(line_83, new Rectangle(0, 62, allCols, 2));
			mainPanel.add(line_87, new Rectangle(0, 65, allCols, 2));
			mainPanel.add(line_90, new Rectangle(0, 68, allCols, 1));
			mainPanel.add(line_93, new Rectangle(0, 70, allCols, 2));
			mainPanel.add(line_96, new Rectangle(0, 73, allCols, 1));
			mainPanel.add(line_99, new Rectangle(0, 75, allCols, 1));
			mainPanel.add(line_100, new Rectangle(0, 76, allCols, 1));
			// The new panel replaces the previous view, so a second init shows the rebuilt tables.
			setViewportView(mainPanel);
		}

		/**
		 * Registers this panel for model changes and puts the yellow/black renderer on each column
		 * whose row-0 cell is editable. Tables that are read-only keep their default look.
		 */
		private void setEditColumnBackground(int index, JTable table) {
			table.getModel().addTableModelListener(this);
			Color fg = PamsColor.BLACK;
			Color bg = PamsColor.YELLOW;
			TableColumn tm;
			int columns = table.getColumnModel().getColumnCount();
			for (int i = 0; i < columns; i++) {
				if (table.isCellEditable(0, i)) {
					tm = table.getColumnModel().getColumn(i);
					tm.setCellRenderer(new ColorColumnRenderer(index, bg, fg));
				}
			}
		}

		public void setSchool(String school) {
			// The trimmed code becomes the prefix of every preference key this panel uses, and the
			// value getTabData compares against.
			_school = (school != null ? school.trim() : "");
		}

		public void setSchoolName(String name) {
			_name = (name != null ? name.trim() : "");
		}

		public void setSchoolAddress(String address) {
			_address = (address != null ? address.trim() : "");
		}

		public void setSchoolCity(String city) {
			_city = (city != null ? city.trim() : "");
		}

		public void setSchoolState(String state) {
			_state = (state != null ? state.trim() : "");
		}

		public void setSchoolZip(String zip) {
			_zip = (zip != null ? zip.trim() : "");
		}

		public void setGradesOffered(String grades) {
			_grades = (grades != null ? grades.trim() : "");
		}

		/**
		 * Only stores the bucket. The tables pick it up on the next init.
		 */
		public void setBucket(PamsBucket bucket) {
			this.bucket = bucket;
		}

		/**
		 * nextStep passes the Total panel's bucket to the LEA form through this getter.
		 */
		public PamsBucket getBucket() {
			return bucket;
		}

		public String getSchool() {
			return _school;
		}

		public String getSchoolName() {
			return _name;
		}

		/**
		 * Saves both athletics buttons as true or false under school code, jrb and the slot. A
		 * failure for one is printed and the other is still tried.
		 */
		public void commit() {
			for (int index = 0; index < jrb.length; index++) {
				try {
					Preference.setPreference(_school + "jrb" + index, jrb[index].isSelected() ? "true" : "false");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		/**
		 * Builds the B2 record for one school. It holds B2 and a space, the LEA id padded to 7,
		 * the school id padded to 5, the upper-cased name padded to 120 and 187 pad characters.
		 * Then come the tables 0 to 2, a space, tables 3 to 6, the athletics flag, tables 7 to 10
		 * and 13 to 20, the comment padded to 200, table 21 and the salary padded to 9. With every
		 * pad at its exact width the line is 6360 characters.
		 */
		public String getExportLine(String leaid) {
			StringBuffer exportLine = new StringBuffer("");
			// The first 15 characters identify the LEA and the school. The school id is whatever
			// the user typed in the header field.
			exportLine.append("B2 " + StringUtil.lPad(leaid, 7) + StringUtil.lPad(leaSchoolId.getText(), 5));
			exportLine.append(StringUtil.rPad(_name.toUpperCase(), 120));
			exportLine.append(StringUtil.rPad(" ", 187));
			// Tables 0 to 2 give 100 characters each: 2 rows times 10 cells times 5.
			exportLine.append(getTableData(0));
			exportLine.append(getTableData(1));
			exportLine.append(getTableData(2));
			// A single fixed space separates the algebra tables from the SAT table.
			exportLine.append(" ");
			exportLine.append(getTableData(3));
			exportLine.append(getTableData(4));
			exportLine.append(getTableData(5));
			// Table 6, retention, is the largest block: 26 rows times 11 cells times 5, which is
			// 1430 characters.
			exportLine.append(getTableData(6));
			// Athletics flag: 1 when Yes is chosen; otherwise 0 when the grades include any of 09
			// to 12, else a blank.
			exportLine.append(jrb[0].isSelected() ? "1" : getValue(3) ? "0" : " ");
			exportLine.append(getTableData(7));
			// Table 8 gives 18 rows times 9 cells times 5, which is 810 characters, and table 9
			// gives 18 rows times 10 cells, which is 900.
			exportLine.append(getTableData(8));
			exportLine.append(getTableData(9));
			// Table 10 exports three 5-character cells, 15 in all.
			exportLine.append(getTableData(10));
			exportLine.append(getTableData(13));
			exportLine.append(getTableData(14));
			exportLine.append(getTableData(15));
			exportLine.append(getTableData(16));
			exportLine.append(getTableData(17));
			exportLine.append(getTableData(18));
			exportLine.append(getTableData(19));
			exportLine.append(getTableData(20));
			// The comment is placed between table 20 and table 21 rather than at the end of the
			// line.
			exportLine.append(StringUtil.rPad(altComment.getText(), 200));
			exportLine.append(getTableData(21));
			// The salary text is padded to 9 as typed, with no number formatting.
			exportLine.append(StringUtil.rPad(AVG_TEACH_SALARY.getText(), 9));
			return exportLine.toString();
		}

        /**
         * Packs one table cell by cell, row by row, from a start column. sValue is the filler for
         * an empty cell: 0 means report zero and a space means not applicable. A space filler
         * blanks the whole table, even cells that hold values.
         */
        @SuppressWarnings("unused")
        private String getTableData(int tableIndex)
        {
            StringBuffer tableBuffer = new StringBuffer("");
            // Tables 7, 10 and 17 to 20 start at column 1 and every other table at column 2. For
            // example, table 10 has two columns, so each of its three rows gives one 5-character
            // cell, 15 characters in all.
            int rows = table[tableIndex].getRowCount(),
                cols = table[tableIndex].getColumnCount(),
                column = ((tableIndex == 7 ? 1 : 0) | (tableIndex == 10 ? 1 : 0) | ((tableIndex >= 17) && (tableIndex != 21) ? 1 : 0)) != 0 ? 1 : 2;
            String sValue = "0";
            
            // Tables 0 to 5 depend on grades offered and, for some, on a filled total; see
            // getValue.
            if(tableIndex <= 5)
                sValue = getValue(tableIndex) ? "0" : " ";
            
            // The athletics table is blank unless Yes is chosen. With Yes, it is 0-filled only for
            // schools offering a grade from 09 to 12.
            if((tableIndex == 7) && jrb[0].isSelected())
                sValue = getValue(3) ? "0" : " ";
            
            if((tableIndex == 7) && (jrb[0].isSelected() == false))
                sValue = " ";
            
            // The preschool table is 0-filled only when the grades contain PK; otherwise it
            // exports blanks.
            if(tableIndex == 21)
                sValue = getValue(tableIndex) ? "0" : " ";
            
            for(int rIndex=0;rIndex < rows;rIndex++) {            
                for(int cIndex=column;cIndex < cols;cIndex++) {            
                    String value = table[tableIndex].getValueAt(rIndex, cIndex).toString();
                    // Retention rows come in male/female pairs per grade. Rows 0-1 are
                    // kindergarten (searched as K), rows 2-3 grade 01, and so on up to rows 24-25
                    // for 12. A grade not offered blanks its two rows, and an offered grade writes
                    // empty cells as 0.
                    if (tableIndex == 6)
                    {
                        if (rIndex <= 1)
                        {
                            // sValue is reset for every row pair, so the filler set before the
                            // loop does not apply to table 6.
                            sValue = _grades.indexOf("K") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 3)
                        {
                            sValue = _grades.indexOf("01") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 5)
                        {
                            sValue = _grades.indexOf("02") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 7)
                        {
                            sValue = _grades.indexOf("03") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 9)
                        {
                            sValue = _grades.indexOf("04") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 11)
                        {
                            sValue = _grades.indexOf("05") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 13)
                        {
                            sValue = _grades.indexOf("06") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 15)
                        {
                            sValue = _grades.indexOf("07") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 17)
                        {
                            sValue = _grades.indexOf("08") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 19)
                        {
                            sValue = _grades.indexOf("09") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 21)
                        {
                            sValue = _grades.indexOf("10") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 23)
                        {
                            sValue = _grades.indexOf("11") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                        else if (rIndex <= 25)
                        {
                            sValue = _grades.indexOf("12") > -1 ? "0" : " ";
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                        }
                    }
                    else if((tableIndex > 17) && (tableIndex != 21))
                    {
                        if (tableIndex == 18)
                        {
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 8) : StringUtil.lPad(value, 8);
                        }
                        else if (tableIndex == 19)
                        {
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 9) : StringUtil.lPad(value, 9);
                        }
                        else if (tableIndex == 20)
                        {
                            value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, (cIndex == 1 ? 9 : 8)) : StringUtil.lPad(value, (cIndex == 1 ? 9 : 8));
                        }
                    }
                    else
                    {
                        // Default 5-character cell. In a discipline table, an empty cell becomes
                        // lPad of 0 to width 5 and a count of 12 becomes lPad of 12 to width 5.
                        value = (value.isEmpty() | sValue.equals(" ")) ? StringUtil.lPad(sValue, 5) : StringUtil.lPad(value, 5);
                    }
                    
                    tableBuffer.append(value);
                }
            }
            
            return tableBuffer.toString();
        }

        /**
         * Decides whether table index applies to this school. Tables 0, 1 and 2 need grades 07/08,
         * 09/10 or 11/12 plus text in the Total column (model column 9) of row 0 or row 1. Table 3
         * needs any of 09 to 12. Tables 4 and 5 need one of 09 to 12 plus text in the Total of any
         * of rows 0 to 5. Table 21 needs PK, and any other index gives false.
         */
        private boolean getValue(int index)
        {
            boolean valid = false;
            
            if (index == 0)
            {
                if (_grades.indexOf("07") > -1)
                    valid = true;
                if (_grades.indexOf("08") > -1)
                    valid = true;
                
                // For example, grades 06 07 08 with a blank male Total and a female Total of 3
                // give true: the male cell is empty, so the female cell is read. Since fixZeros
                // blanks a zero total, a count of 0 counts as empty.
                if (valid)
                {
                    String value = table[index].getValueAt(0, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(1, 9).toString();
                    valid = (!value.isEmpty());
                }
            }
            
            if (index == 1)
            {
                if (_grades.indexOf("09") > -1)
                    valid = true;
                if (_grades.indexOf("10") > -1)
                    valid = true;
                
                if (valid)
                {
                    String value = table[index].getValueAt(0, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(1, 9).toString();
                    valid = (!value.isEmpty());
                }
            }
            
            if (index == 2)
            {
                if (_grades.indexOf("11") > -1)
                    valid = true;
                if (_grades.indexOf("12") > -1)
                    valid = true;
                
                if (valid)
                {
                    String value = table[index].getValueAt(0, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(1, 9).toString();
                    valid = (!value.isEmpty());
                }
            }
            
            // The SAT table is typed, so only the grade range matters, not whether any cell is
            // filled.
            if (index == 3)
            {
                if (_grades.indexOf("09") > -1)
                    valid = true;
                if (_grades.indexOf("10") > -1)
                    valid = true;
                if (_grades.indexOf("11") > -1)
                    valid = true;
                if (_grades.indexOf("12") > -1)
                    valid = true;
            }
            
            if (index == 4 | index == 5)
            {
                if (_grades.indexOf("09") > -1)
                    valid = true;
                if (_grades.indexOf("10") > -1)
                    valid = true;
                if (_grades.indexOf("11") > -1)
                    valid = true;
                if (_grades.indexOf("12") > -1)
                    valid = true;
                
                if (valid)
                {
                    // The AP tables have six rows, so the Total cells are tried in turn until one
                    // has text.
                    String value = table[index].getValueAt(0, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(1, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(2, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(3, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(4, 9).toString();
                    if (value.isEmpty())
                        value = table[index].getValueAt(5, 9).toString();
                    
                    valid = (!value.isEmpty());
                }
            }
            
            // Only PK is checked. A school with no prekindergarten exports the preschool table as
            // blanks.
            if (index == 21)
            {
                if (_grades.indexOf("PK") > -1)
                    valid = true;
            }
            
            return valid;
        }

        /**
         * Same selection bookkeeping as in tabLeaData: true when the table, row or column differs
         * from the last recorded one.
         */
        private boolean process(int tab, int row, int col)
        {
            boolean isValid = false;
            
            if (sTab != tab)
                isValid = true;
            if (sRow != row)
                isValid = true;
            if (sCol != col)
                isValid = true;
            
            if ( isValid )
            {
                sTab = tab;
                sRow = row;
                sCol = col;
            }
            
            return isValid;
        }

        private void makeTableForSection25()
        {
        	Vector<Vector<String>> rows = new Vector<Vector<String>>();
            Vector<String> data = new Vector<String>();
            Vector<String>  columnNames = new Vector<String>(
                    Arrays.asList("Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP"));
            
            data.add("Students who Passed Algebra I in grade 7 or 8");
            data.add("M");
            data.add(fixZeros(bucket.getCount("ALGEBRA I072MPASSED") + bucket.getCount("ALGEBRA I082MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I074MPASSED") + bucket.getCount("ALGEBRA I084MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I073MPASSED") + bucket.getCount("ALGEBRA I083MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I075MPASSED") + bucket.getCount("ALGEBRA I085MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I071MPASSED") + bucket.getCount("ALGEBRA I081MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I070MPASSED") + bucket.getCount("ALGEBRA I080MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I076MPASSED") + bucket.getCount("ALGEBRA I086MPASSED")));
            // The Total, sped and lep columns also add the two grades, so the Total column read by
            // getValue(0) covers both grades together.
            data.add(fixZeros(bucket.getCount("ALGEBRA I07MPASSED") + bucket.getCount("ALGEBRA I08MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I07MspedPASSED") + bucket.getCount("ALGEBRA I08MspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I07MlepPASSED") + bucket.getCount("ALGEBRA I08MlepPASSED")));
            rows.add(data);
            
            data = new Vector<String>();
            // Female row with the same sums and F in each key. getValue falls back to this row's
            // Total when the male Total is blank.
            data.add("Students who Passed Algebra I in grade 7 or 8");
            data.add("F");
            data.add(fixZeros(bucket.getCount("ALGEBRA I072FPASSED") + bucket.getCount("ALGEBRA I082FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I074FPASSED") + bucket.getCount("ALGEBRA I084FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I073FPASSED") + bucket.getCount("ALGEBRA I083FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I075FPASSED") + bucket.getCount("ALGEBRA I085FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I071FPASSED") + bucket.getCount("ALGEBRA I081FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I070FPASSED") + bucket.getCount("ALGEBRA I080FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I076FPASSED") + bucket.getCount("ALGEBRA I086FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I07FPASSED") + bucket.getCount("ALGEBRA I08FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I07FspedPASSED") + bucket.getCount("ALGEBRA I08FspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I07FlepPASSED") + bucket.getCount("ALGEBRA I08FlepPASSED")));
            rows.add(data);
            // Built as table 0 through makeTable, so every cell is read-only and drawn with the
            // default colors.
            makeTable(0, "Students who Passed Algebra I in grade 7 or 8", rows, columnNames);
           
        }

        /**
         * Same layout as table 0, summing grades 09 and 10, and built as table 1. Its Total column
         * drives getValue(1).
         */
        private void makeTableForSection26a()
        {
        	Vector<Vector<String>> rows = new Vector<Vector<String>>();
            Vector<String> data = new Vector<String>();
            Vector<String> columnNames = new Vector<String>(
                    Arrays.asList("Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP"));
            
            data.add("Students who Passed Algebra I in grade 9 or 10");
            data.add("M");
            data.add(fixZeros(bucket.getCount("ALGEBRA I092MPASSED") + bucket.getCount("ALGEBRA I102MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I094MPASSED") + bucket.getCount("ALGEBRA I104MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I093MPASSED") + bucket.getCount("ALGEBRA I103MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I095MPASSED") + bucket.getCount("ALGEBRA I105MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I091MPASSED") + bucket.getCount("ALGEBRA I101MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I090MPASSED") + bucket.getCount("ALGEBRA I100MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I096MPASSED") + bucket.getCount("ALGEBRA I106MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09MPASSED") + bucket.getCount("ALGEBRA I10MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09MspedPASSED") + bucket.getCount("ALGEBRA I10MspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09MlepPASSED") + bucket.getCount("ALGEBRA I10MlepPASSED")));
            rows.add(data);
            
            data = new Vector<String>();
            data.add("Students who Passed Algebra I in grade 9 or 10");
            data.add("F");
            data.add(fixZeros(bucket.getCount("ALGEBRA I092FPASSED") + bucket.getCount("ALGEBRA I102FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I094FPASSED") + bucket.getCount("ALGEBRA I104FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I093FPASSED") + bucket.getCount("ALGEBRA I103FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I095FPASSED") + bucket.getCount("ALGEBRA I105FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I091FPASSED") + bucket.getCount("ALGEBRA I101FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I090FPASSED") + bucket.getCount("ALGEBRA I100FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I096FPASSED") + bucket.getCount("ALGEBRA I106FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09FPASSED") + bucket.getCount("ALGEBRA I10FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09FspedPASSED") + bucket.getCount("ALGEBRA I10FspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I09FlepPASSED") + bucket.getCount("ALGEBRA I10FlepPASSED")));
            rows.add(data);
            makeTable(1, "Students who Passed Algebra I in grade 9 or 10", rows, columnNames);
           
        }

        /**
         * Same layout again for grades 11 and 12, built as table 2. The first data vector is
         * replaced before it is used.
         */
        private void makeTableForSection26b()
        {
        	Vector<Vector<String>> rows = new Vector<Vector<String>>();
            Vector<String> data = new Vector<String>();
            Vector<String> columnNames = new Vector<String>(
                    Arrays.asList("Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP"));
            
            data = new Vector<String>();
            data.add("Students who Passed Algebra I in grade 11 or 12");
            data.add("M");
            data.add(fixZeros(bucket.getCount("ALGEBRA I112MPASSED") + bucket.getCount("ALGEBRA I122MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I114MPASSED") + bucket.getCount("ALGEBRA I124MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I113MPASSED") + bucket.getCount("ALGEBRA I123MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I115MPASSED") + bucket.getCount("ALGEBRA I125MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I111MPASSED") + bucket.getCount("ALGEBRA I121MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I110MPASSED") + bucket.getCount("ALGEBRA I120MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I116MPASSED") + bucket.getCount("ALGEBRA I126MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11MPASSED") + bucket.getCount("ALGEBRA I12MPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11MspedPASSED") + bucket.getCount("ALGEBRA I12MspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11MlepPASSED") + bucket.getCount("ALGEBRA I12MlepPASSED")));
            rows.add(data);
            
            data = new Vector<String>();
            data.add("Students who Passed Algebra I in grade 11 or 12");
            data.add("F");
            data.add(fixZeros(bucket.getCount("ALGEBRA I112FPASSED") + bucket.getCount("ALGEBRA I122FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I114FPASSED") + bucket.getCount("ALGEBRA I124FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I113FPASSED") + bucket.getCount("ALGEBRA I123FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I115FPASSED") + bucket.getCount("ALGEBRA I125FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I111FPASSED") + bucket.getCount("ALGEBRA I121FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I110FPASSED") + bucket.getCount("ALGEBRA I120FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I116FPASSED") + bucket.getCount("ALGEBRA I126FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11FPASSED") + bucket.getCount("ALGEBRA I12FPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11FspedPASSED") + bucket.getCount("ALGEBRA I12FspedPASSED")));
            data.add(fixZeros(bucket.getCount("ALGEBRA I11FlepPASSED") + bucket.getCount("ALGEBRA I12FlepPASSED")));
            rows.add(data);
            makeTable(2, "Students who Passed Algebra I in grade 11 or 12", rows, columnNames);
           
        }

		/**
		 * SAT/ACT participation is typed by the user. Ten cells per row are loaded from keys made
		 * of school code, row label and column 2 to 11, and tableChanged saves them under the same
		 * pattern.
		 */
		private void makeTableForSection27b() {
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(new String[] { "Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP" }));
			String value="";
			
			//male total
			data.add("Students who took the SAT or ACT any time during the school year Male");data.add("M");
			// The loop index equals the model column, so the loaded key and the saved key agree.
			for (int i=2;i<12;i++) {
				value=""; try {value=Preference.getPreference(_school+"Students who took the SAT or ACT any time during the school year Male"+i);} catch (Exception ex) {}
				data.add(value);
			} 
			rows.add(data);	
			//female totals
			data=new Vector();
			data.add("Students who took the SAT or ACT any time during the school year Female");data.add("F");
			for (int i=2;i<12;i++) {value="";
				try {value=Preference.getPreference(_school+"Students who took the SAT or ACT any time during the school year Female"+i);} catch (Exception ex) {}
				data.add(value);
			} 
			rows.add(data);		
			// Editable from column 2 on. setEditColumnBackground colors those columns and
			// registers the model listener that saves edits.
			table[3] = new JTable(rows, columnNames) {
				public boolean isCellEditable(int row, int col) {
					if (col<=1) return false;
					return true;
				}
			};
			table[3].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			setEditColumnBackground(3,table[3]);
		}

		/**
		 * AP exam taking: six typed rows in three male/female sections, loaded from preferences
		 * like the SAT table. getValue(4) checks the Total column of these rows.
		 */
		private void makeTableForSection28() {
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(new String[] { "Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP" }));
			String values="";
			//section A
			//male total
			data.add("Students who took AP exams for some AP courses taken Male");data.add("M");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP exams for some AP courses taken Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//female totals
			data=new Vector();data.add("Students who took AP exams for some AP courses taken Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP exams for some AP courses taken Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			 
			//section B
			//Male totals
			data=new Vector();data.add("Students who took AP exams for all AP courses taken Male");data.add("M");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP exams for all AP courses taken Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//female totals
			data=new Vector();data.add("Students who took AP exams for all AP courses taken Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP exams for all AP courses taken Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			 
			//section C 
			//Male totals
			data=new Vector();data.add("Students who took AP courses but did not take any AP exams Male");data.add("M"); 
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP courses but did not take any AP exams Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//female totals
			data=new Vector(); data.add("Students who took AP courses but did not take any AP exams Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who took AP courses but did not take any AP exams Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			// Table 4 is registered here and again inside setEditColumnBackground, and both
			// registrations call tableChanged with the same key and value.
			table[4] = new JTable(rows, columnNames) {
				public boolean isCellEditable(int row, int col) {
					if (col<=1) return false;
					return true;
				}
			};
			table[4].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[4].getModel().addTableModelListener(this);
		 
			setEditColumnBackground(4, table[4]);
			  
		}

		/**
		 * AP exam passing: three typed male/female sections built the same way as table 4, stored
		 * in slot 5 and checked by getValue(5).
		 */
		private void makeTableForSection29() {
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(new String[] { "Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","LEP" }));
			//section A
			//Male totals
			String values="";
			data.add("Students who passed all AP exams taken Male");data.add("M");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed all AP exams taken Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//Female totals
			data=new Vector();data.add("Students who passed all AP exams taken Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed all AP exams taken Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			 
			//section B
			//Male totals
			data=new Vector();data.add("Students who passed some AP exams taken Male");data.add("M");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed some AP exams taken Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//Female totals
			data=new Vector();data.add("Students who passed some AP exams taken Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed some AP exams taken Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			 
			//section C 
			//Male totals
			data=new Vector();data.add("Students who passed no AP exams taken Male");data.add("M"); 
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed no AP exams taken Male"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);
			//female totals
			data=new Vector(); data.add("Students who passed no AP exams taken Female");data.add("F");
			for (int i=2;i<12;i++) {values="";try {values=Preference.getPreference(_school+"Students who passed no AP exams taken Female"+i);} catch (Exception ex) {}data.add(values);} rows.add(data);		
			table[5] = new JTable(rows, columnNames) {
				public boolean isCellEditable(int row, int col) {
					if (col<=1) return false;
					return true;
				}
			};
			table[5].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[5].getModel().addTableModelListener(this);
		 
			setEditColumnBackground(5, table[5]);
			  
		}

		/**
		 * Retention counts from the bucket for kindergarten and grades 01 to 12, a male and a
		 * female row each, 26 rows in all. The 13 columns add a 504 column between SE and LEP.
		 * Keys follow retained, grade, underscore, digit and gender, and the totals leave out the
		 * digit.
		 */
		private void makeTableForSection30() {
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(new String[]{"Category","Gender","Hispanic","NA/AK","Asian","HA/PI","Black","White","Multi","Total","SE","504","LEP"}));

			//Kindergarten
			data.add("Kindergarten");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained00_2M")));
			data.add(fixZeros(bucket.getCount("retained00_4M")));
			data.add(fixZeros(bucket.getCount("retained00_3M")));
			data.add(fixZeros(bucket.getCount("retained00_5M")));
			data.add(fixZeros(bucket.getCount("retained00_1M")));
			data.add(fixZeros(bucket.getCount("retained00_0M")));
			data.add(fixZeros(bucket.getCount("retained00_6M")));
			data.add(fixZeros(bucket.getCount("retained00_M")));
			data.add(fixZeros(bucket.getCount("retainedsped00_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped00_M")));
			data.add(fixZeros(bucket.getCount("retainedlep00_M")));
			rows.add(data);

			data = new Vector();
			data.add("Kindergarten");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained00_2F")));
			data.add(fixZeros(bucket.getCount("retained00_4F")));
			data.add(fixZeros(bucket.getCount("retained00_3F")));
			data.add(fixZeros(bucket.getCount("retained00_5F")));
			data.add(fixZeros(bucket.getCount("retained00_1F")));
			data.add(fixZeros(bucket.getCount("retained00_0F")));
			data.add(fixZeros(bucket.getCount("retained00_6F")));
			data.add(fixZeros(bucket.getCount("retained00_F")));
			data.add(fixZeros(bucket.getCount("retainedsped00_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped00_F")));
			data.add(fixZeros(bucket.getCount("retainedlep00_F")));
			rows.add(data);

			//Grade 1
			data = new Vector();
			// Rows 2 and 3, which getTableData pairs with grade 01 in the offered grades.
			data.add("Grade 1");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained01_2M")));
			data.add(fixZeros(bucket.getCount("retained01_4M")));
			data.add(fixZeros(bucket.getCount("retained01_3M")));
			data.add(fixZeros(bucket.getCount("retained01_5M")));
			data.add(fixZeros(bucket.getCount("retained01_1M")));
			data.add(fixZeros(bucket.getCount("retained01_0M")));
			data.add(fixZeros(bucket.getCount("retained01_6M")));
			data.add(fixZeros(bucket.getCount("retained01_M")));
			data.add(fixZeros(bucket.getCount("retainedsped01_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped01_M")));
			data.add(fixZeros(bucket.getCount("retainedlep01_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 1");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained01_2F")));
			data.add(fixZeros(bucket.getCount("retained01_4F")));
			data.add(fixZeros(bucket.getCount("retained01_3F")));
			data.add(fixZeros(bucket.getCount("retained01_5F")));
			data.add(fixZeros(bucket.getCount("retained01_1F")));
			data.add(fixZeros(bucket.getCount("retained01_0F")));
			data.add(fixZeros(bucket.getCount("retained01_6F")));
			data.add(fixZeros(bucket.getCount("retained01_F")));
			data.add(fixZeros(bucket.getCount("retainedsped01_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped01_F")));
			data.add(fixZeros(bucket.getCount("retainedlep01_F")));
			rows.add(data);

			//Grade 2
			data = new Vector();
			data.add("Grade 2");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained02_2M")));
			data.add(fixZeros(bucket.getCount("retained02_4M")));
			data.add(fixZeros(bucket.getCount("retained02_3M")));
			data.add(fixZeros(bucket.getCount("retained02_5M")));
			data.add(fixZeros(bucket.getCount("retained02_1M")));
			data.add(fixZeros(bucket.getCount("retained02_0M")));
			data.add(fixZeros(bucket.getCount("retained02_6M")));
			data.add(fixZeros(bucket.getCount("retained02_M")));
			data.add(fixZeros(bucket.getCount("retainedsped02_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped02_M")));
			data.add(fixZeros(bucket.getCount("retainedlep02_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 2");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained02_2F")));
			data.add(fixZeros(bucket.getCount("retained02_4F")));
			data.add(fixZeros(bucket.getCount("retained02_3F")));
			data.add(fixZeros(bucket.getCount("retained02_5F")));
			data.add(fixZeros(bucket.getCount("retained02_1F")));
			data.add(fixZeros(bucket.getCount("retained02_0F")));
			data.add(fixZeros(bucket.getCount("retained02_6F")));
			data.add(fixZeros(bucket.getCount("retained02_F")));
			data.add(fixZeros(bucket.getCount("retainedsped02_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped02_F")));
			data.add(fixZeros(bucket.getCount("retainedlep02_F")));
			rows.add(data);


			//Grade 3
			data = new Vector();
			data.add("Grade 3");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained03_2M")));
			data.add(fixZeros(bucket.getCount("retained03_4M")));
			data.add(fixZeros(bucket.getCount("retained03_3M")));
			data.add(fixZeros(bucket.getCount("retained03_5M")));
			data.add(fixZeros(bucket.getCount("retained03_1M")));
			data.add(fixZeros(bucket.getCount("retained03_0M")));
			data.add(fixZeros(bucket.getCount("retained03_6M")));
			data.add(fixZeros(bucket.getCount("retained03_M")));
			data.add(fixZeros(bucket.getCount("retainedsped03_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped03_M")));
			data.add(fixZeros(bucket.getCount("retainedlep03_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 3");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained03_2F")));
			data.add(fixZeros(bucket.getCount("retained03_4F")));
			data.add(fixZeros(bucket.getCount("retained03_3F")));
			data.add(fixZeros(bucket.getCount("retained03_5F")));
			data.add(fixZeros(bucket.getCount("retained03_1F")));
			data.add(fixZeros(bucket.getCount("retained03_0F")));
			data.add(fixZeros(bucket.getCount("retained03_6F")));
			data.add(fixZeros(bucket.getCount("retained03_F")));
			data.add(fixZeros(bucket.getCount("retainedsped03_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped03_F")));
			data.add(fixZeros(bucket.getCount("retainedlep03_F")));
			rows.add(data);

			//Grade 4
			data = new Vector();
			// Rows 8 and 9, which export only when the offered grades contain 04.
			data.add("Grade 4");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained04_2M")));
			data.add(fixZeros(bucket.getCount("retained04_4M")));
			data.add(fixZeros(bucket.getCount("retained04_3M")));
			data.add(fixZeros(bucket.getCount("retained04_5M")));
			data.add(fixZeros(bucket.getCount("retained04_1M")));
			data.add(fixZeros(bucket.getCount("retained04_0M")));
			data.add(fixZeros(bucket.getCount("retained04_6M")));
			data.add(fixZeros(bucket.getCount("retained04_M")));
			data.add(fixZeros(bucket.getCount("retainedsped04_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped04_M")));
			data.add(fixZeros(bucket.getCount("retainedlep04_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 4");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained04_2F")));
			data.add(fixZeros(bucket.getCount("retained04_4F")));
			data.add(fixZeros(bucket.getCount("retained04_3F")));
			data.add(fixZeros(bucket.getCount("retained04_5F")));
			data.add(fixZeros(bucket.getCount("retained04_1F")));
			data.add(fixZeros(bucket.getCount("retained04_0F")));
			data.add(fixZeros(bucket.getCount("retained04_6F")));
			data.add(fixZeros(bucket.getCount("retained04_F")));
			data.add(fixZeros(bucket.getCount("retainedsped04_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped04_F")));
			data.add(fixZeros(bucket.getCount("retainedlep04_F")));
			rows.add(data);

			//Grade 5
			data = new Vector();
			data.add("Grade 5");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained05_2M")));
			data.add(fixZeros(bucket.getCount("retained05_4M")));
			data.add(fixZeros(bucket.getCount("retained05_3M")));
			data.add(fixZeros(bucket.getCount("retained05_5M")));
			data.add(fixZeros(bucket.getCount("retained05_1M")));
			data.add(fixZeros(bucket.getCount("retained05_0M")));
			data.add(fixZeros(bucket.getCount("retained05_6M")));
			data.add(fixZeros(bucket.getCount("retained05_M")));
			data.add(fixZeros(bucket.getCount("retainedsped05_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped05_M")));
			data.add(fixZeros(bucket.getCount("retainedlep05_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 5");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained05_2F")));
			data.add(fixZeros(bucket.getCount("retained05_4F")));
			data.add(fixZeros(bucket.getCount("retained05_3F")));
			data.add(fixZeros(bucket.getCount("retained05_5F")));
			data.add(fixZeros(bucket.getCount("retained05_1F")));
			data.add(fixZeros(bucket.getCount("retained05_0F")));
			data.add(fixZeros(bucket.getCount("retained05_6F")));
			data.add(fixZeros(bucket.getCount("retained05_F")));
			data.add(fixZeros(bucket.getCount("retainedsped05_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped05_F")));
			data.add(fixZeros(bucket.getCount("retainedlep05_F")));
			rows.add(data);

			//Grade 6
			data = new Vector();
			data.add("Grade 6");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained06_2M")));
			data.add(fixZeros(bucket.getCount("retained06_4M")));
			data.add(fixZeros(bucket.getCount("retained06_3M")));
			data.add(fixZeros(bucket.getCount("retained06_5M")));
			data.add(fixZeros(bucket.getCount("retained06_1M")));
			data.add(fixZeros(bucket.getCount("retained06_0M")));
			data.add(fixZeros(bucket.getCount("retained06_6M")));
			data.add(fixZeros(bucket.getCount("retained06_M")));
			data.add(fixZeros(bucket.getCount("retainedsped06_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped06_M")));
			data.add(fixZeros(bucket.getCount("retainedlep06_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 6");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained06_2F")));
			data.add(fixZeros(bucket.getCount("retained06_4F")));
			data.add(fixZeros(bucket.getCount("retained06_3F")));
			data.add(fixZeros(bucket.getCount("retained06_5F")));
			data.add(fixZeros(bucket.getCount("retained06_1F")));
			data.add(fixZeros(bucket.getCount("retained06_0F")));
			data.add(fixZeros(bucket.getCount("retained06_6F")));
			data.add(fixZeros(bucket.getCount("retained06_F")));
			data.add(fixZeros(bucket.getCount("retainedsped06_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped06_F")));
			data.add(fixZeros(bucket.getCount("retainedlep06_F")));
			rows.add(data);

			//Grade 7
			data = new Vector();
			// Rows 14 and 15, tied to grade 07 in the export filler.
			data.add("Grade 7");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained07_2M")));
			data.add(fixZeros(bucket.getCount("retained07_4M")));
			data.add(fixZeros(bucket.getCount("retained07_3M")));
			data.add(fixZeros(bucket.getCount("retained07_5M")));
			data.add(fixZeros(bucket.getCount("retained07_1M")));
			data.add(fixZeros(bucket.getCount("retained07_0M")));
			data.add(fixZeros(bucket.getCount("retained07_6M")));
			data.add(fixZeros(bucket.getCount("retained07_M")));
			data.add(fixZeros(bucket.getCount("retainedsped07_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped07_M")));
			data.add(fixZeros(bucket.getCount("retainedlep07_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 7");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained07_2F")));
			data.add(fixZeros(bucket.getCount("retained07_4F")));
			data.add(fixZeros(bucket.getCount("retained07_3F")));
			data.add(fixZeros(bucket.getCount("retained07_5F")));
			data.add(fixZeros(bucket.getCount("retained07_1F")));
			data.add(fixZeros(bucket.getCount("retained07_0F")));
			data.add(fixZeros(bucket.getCount("retained07_6F")));
			data.add(fixZeros(bucket.getCount("retained07_F")));
			data.add(fixZeros(bucket.getCount("retainedsped07_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped07_F")));
			data.add(fixZeros(bucket.getCount("retainedlep07_F")));
			rows.add(data);

			//Grade 8
			data = new Vector();
			data.add("Grade 8");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained08_2M")));
			data.add(fixZeros(bucket.getCount("retained08_4M")));
			data.add(fixZeros(bucket.getCount("retained08_3M")));
			data.add(fixZeros(bucket.getCount("retained08_5M")));
			data.add(fixZeros(bucket.getCount("retained08_1M")));
			data.add(fixZeros(bucket.getCount("retained08_0M")));
			data.add(fixZeros(bucket.getCount("retained08_6M")));
			data.add(fixZeros(bucket.getCount("retained08_M")));
			data.add(fixZeros(bucket.getCount("retainedsped08_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped08_M")));
			data.add(fixZeros(bucket.getCount("retainedlep08_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 8");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained08_2F")));
			data.add(fixZeros(bucket.getCount("retained08_4F")));
			data.add(fixZeros(bucket.getCount("retained08_3F")));
			data.add(fixZeros(bucket.getCount("retained08_5F")));
			data.add(fixZeros(bucket.getCount("retained08_1F")));
			data.add(fixZeros(bucket.getCount("retained08_0F")));
			data.add(fixZeros(bucket.getCount("retained08_6F")));
			data.add(fixZeros(bucket.getCount("retained08_F")));
			data.add(fixZeros(bucket.getCount("retainedsped08_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped08_F")));
			data.add(fixZeros(bucket.getCount("retainedlep08_F")));
			rows.add(data);

			//Grade 9
			data = new Vector();
			data.add("Grade 9");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained09_2M")));
			data.add(fixZeros(bucket.getCount("retained09_4M")));
			data.add(fixZeros(bucket.getCount("retained09_3M")));
			data.add(fixZeros(bucket.getCount("retained09_5M")));
			data.add(fixZeros(bucket.getCount("retained09_1M")));
			data.add(fixZeros(bucket.getCount("retained09_0M")));
			data.add(fixZeros(bucket.getCount("retained09_6M")));
			data.add(fixZeros(bucket.getCount("retained09_M")));
			data.add(fixZeros(bucket.getCount("retainedsped09_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped09_M")));
			data.add(fixZeros(bucket.getCount("retainedlep09_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 9");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained09_2F")));
			data.add(fixZeros(bucket.getCount("retained09_4F")));
			data.add(fixZeros(bucket.getCount("retained09_3F")));
			data.add(fixZeros(bucket.getCount("retained09_5F")));
			data.add(fixZeros(bucket.getCount("retained09_1F")));
			data.add(fixZeros(bucket.getCount("retained09_0F")));
			data.add(fixZeros(bucket.getCount("retained09_6F")));
			data.add(fixZeros(bucket.getCount("retained09_F")));
			data.add(fixZeros(bucket.getCount("retainedsped09_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped09_F")));
			data.add(fixZeros(bucket.getCount("retainedlep09_F")));
			rows.add(data);

			//Grade 10
			data = new Vector();
			data.add("Grade 10");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained10_2M")));
			data.add(fixZeros(bucket.getCount("retained10_4M")));
			data.add(fixZeros(bucket.getCount("retained10_3M")));
			data.add(fixZeros(bucket.getCount("retained10_5M")));
			data.add(fixZeros(bucket.getCount("retained10_1M")));
			data.add(fixZeros(bucket.getCount("retained10_0M")));
			data.add(fixZeros(bucket.getCount("retained10_6M")));
			data.add(fixZeros(bucket.getCount("retained10_M")));
			data.add(fixZeros(bucket.getCount("retainedsped10_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped10_M")));
			data.add(fixZeros(bucket.getCount("retainedlep10_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 10");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained10_2F")));
			data.add(fixZeros(bucket.getCount("retained10_4F")));
			data.add(fixZeros(bucket.getCount("retained10_3F")));
			data.add(fixZeros(bucket.getCount("retained10_5F")));
			data.add(fixZeros(bucket.getCount("retained10_1F")));
			data.add(fixZeros(bucket.getCount("retained10_0F")));
			data.add(fixZeros(bucket.getCount("retained10_6F")));
			data.add(fixZeros(bucket.getCount("retained10_F")));
			data.add(fixZeros(bucket.getCount("retainedsped10_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped10_F")));
			data.add(fixZeros(bucket.getCount("retainedlep10_F")));
			rows.add(data);

			//Grade 11
			data = new Vector();
			data.add("Grade 11");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained11_2M")));
			data.add(fixZeros(bucket.getCount("retained11_4M")));
			data.add(fixZeros(bucket.getCount("retained11_3M")));
			data.add(fixZeros(bucket.getCount("retained11_5M")));
			data.add(fixZeros(bucket.getCount("retained11_1M")));
			data.add(fixZeros(bucket.getCount("retained11_0M")));
			data.add(fixZeros(bucket.getCount("retained11_6M")));
			data.add(fixZeros(bucket.getCount("retained11_M")));
			data.add(fixZeros(bucket.getCount("retainedsped11_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped11_M")));
			data.add(fixZeros(bucket.getCount("retainedlep11_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 11");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained11_2F")));
			data.add(fixZeros(bucket.getCount("retained11_4F")));
			data.add(fixZeros(bucket.getCount("retained11_3F")));
			data.add(fixZeros(bucket.getCount("retained11_5F")));
			data.add(fixZeros(bucket.getCount("retained11_1F")));
			data.add(fixZeros(bucket.getCount("retained11_0F")));
			data.add(fixZeros(bucket.getCount("retained11_6F")));
			data.add(fixZeros(bucket.getCount("retained11_F")));
			data.add(fixZeros(bucket.getCount("retainedsped11_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped11_F")));
			data.add(fixZeros(bucket.getCount("retainedlep11_F")));
			rows.add(data);

			//Grade 12
			data = new Vector();
			// Rows 24 and 25, the last pair, which getTableData maps to grade 12.
			data.add("Grade 12");
			data.add("M");
			data.add(fixZeros(bucket.getCount("retained12_2M")));
			data.add(fixZeros(bucket.getCount("retained12_4M")));
			data.add(fixZeros(bucket.getCount("retained12_3M")));
			data.add(fixZeros(bucket.getCount("retained12_5M")));
			data.add(fixZeros(bucket.getCount("retained12_1M")));
			data.add(fixZeros(bucket.getCount("retained12_0M")));
			data.add(fixZeros(bucket.getCount("retained12_6M")));
			data.add(fixZeros(bucket.getCount("retained12_M")));
			data.add(fixZeros(bucket.getCount("retainedsped12_M")));
			data.add(fixZeros(bucket.getCount("retained504nonsped12_M")));
			data.add(fixZeros(bucket.getCount("retainedlep12_M")));
			rows.add(data);

			data = new Vector();
			data.add("Grade 12");
			data.add("F");
			data.add(fixZeros(bucket.getCount("retained12_2F")));
			data.add(fixZeros(bucket.getCount("retained12_4F")));
			data.add(fixZeros(bucket.getCount("retained12_3F")));
			data.add(fixZeros(bucket.getCount("retained12_5F")));
			data.add(fixZeros(bucket.getCount("retained12_1F")));
			data.add(fixZeros(bucket.getCount("retained12_0F")));
			data.add(fixZeros(bucket.getCount("retained12_6F")));
			data.add(fixZeros(bucket.getCount("retained12_F")));
			data.add(fixZeros(bucket.getCount("retainedsped12_F")));
			data.add(fixZeros(bucket.getCount("retained504nonsped12_F")));
			data.add(fixZeros(bucket.getCount("retainedlep12_F")));
			rows.add(data);

			// make the table
			makeTable(6, "Retention of Students", rows, columnNames);
		} //eof-makeTableForSection30

		/**
		 * Create a JTable with the needed properties.
		 */
		private void makeTableForSection32() {
			// Preschool discipline counts for three categories, with male and female rows: six
			// rows and 12 columns. The export fills their empty cells with 0 only when the grades
			// include PK.
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(
					new String[] { "Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi", "Total", "SE", "LEP"}));

			// - "A. Prekindergarten students receiving only one out-of-school suspension"
			// -- Male
			
			data.add("A. Prekindergarten students receiving only one out-of-school suspension");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCosspk2M")));
			data.add(fixZeros(bucket.getCount("DISCosspk4M")));			
			data.add(fixZeros(bucket.getCount("DISCosspk3M")));			
			data.add(fixZeros(bucket.getCount("DISCosspk5M")));			
			data.add(fixZeros(bucket.getCount("DISCosspk1M")));			
			data.add(fixZeros(bucket.getCount("DISCosspk0M")));			
			data.add(fixZeros(bucket.getCount("DISCosspk6M")));			
			data.add(fixZeros(bucket.getCount("DISCosspkM")));
			data.add(fixZeros(bucket.getCount("DISCspedosspkM")));
			data.add(fixZeros(bucket.getCount("DISCleposspkM")));
			rows.add(data);
			
			// -- Female
			data = new Vector();			
			data.add("A. Prekindergarten students receiving only one out-of-school suspension");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCosspk2F")));
			data.add(fixZeros(bucket.getCount("DISCosspk4F")));			
			data.add(fixZeros(bucket.getCount("DISCosspk3F")));			
			data.add(fixZeros(bucket.getCount("DISCosspk5F")));			
			data.add(fixZeros(bucket.getCount("DISCosspk1F")));			
			data.add(fixZeros(bucket.getCount("DISCosspk0F")));			
			data.add(fixZeros(bucket.getCount("DISCosspk6F")));	
			data.add(fixZeros(bucket.getCount("DISCosspkF")));
			data.add(fixZeros(bucket.getCount("DISCspedosspkF")));
			data.add(fixZeros(bucket.getCount("DISCleposspkF")));
			rows.add(data);
			
			// - "B. Prekindergarten students receiving more than one out-of-school suspension"
			// -- Male
			data = new Vector();
			// Category B uses the same keys as A with an x added, keeping the column order.
			data.add("B. Prekindergarten students receiving more than one out-of-school suspension");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCosspkx2M")));
			data.add(fixZeros(bucket.getCount("DISCosspkx4M")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx3M")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx5M")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx1M")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx0M")));		
			data.add(fixZeros(bucket.getCount("DISCosspkx6M")));	
			data.add(fixZeros(bucket.getCount("DISCosspkxM")));
			data.add(fixZeros(bucket.getCount("DISCspedosspkxM")));
			data.add(fixZeros(bucket.getCount("DISCleposspkxM")));
			
			rows.add(data);
	
			// -- Female
			data = new Vector();
			data.add("B. Prekindergarten students receiving more than one out-of-school suspension");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCosspkx2F")));
			data.add(fixZeros(bucket.getCount("DISCosspkx4F")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx3F")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx5F")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx1F")));			
			data.add(fixZeros(bucket.getCount("DISCosspkx0F")));	
			data.add(fixZeros(bucket.getCount("DISCosspkx6F")));
			data.add(fixZeros(bucket.getCount("DISCosspkxF")));
			data.add(fixZeros(bucket.getCount("DISCspedosspkxF")));
			data.add(fixZeros(bucket.getCount("DISCleposspkxF")));	
			rows.add(data);
	
			// - "C. Prekindergarten students expelled"
			// -- Male
			data = new Vector();
			// Category C uses the exppk key family in the same column order.
			data.add("C. Prekindergarten students expelled");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCexppk2M")));
			data.add(fixZeros(bucket.getCount("DISCexppk4M")));			
			data.add(fixZeros(bucket.getCount("DISCexppk3M")));			
			data.add(fixZeros(bucket.getCount("DISCexppk5M")));			
			data.add(fixZeros(bucket.getCount("DISCexppk1M")));			
			data.add(fixZeros(bucket.getCount("DISCexppk0M")));	
			data.add(fixZeros(bucket.getCount("DISCexppk6M")));	
			data.add(fixZeros(bucket.getCount("DISCexppkM")));
			data.add(fixZeros(bucket.getCount("DISCspedexppkM")));
			data.add(fixZeros(bucket.getCount("DISClepexppkM")));	
			rows.add(data);
	
			// -- Female			
			data = new Vector();
			data.add("C. Prekindergarten students expelled");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCexppk2F")));
			data.add(fixZeros(bucket.getCount("DISCexppk4F")));			
			data.add(fixZeros(bucket.getCount("DISCexppk3F")));			
			data.add(fixZeros(bucket.getCount("DISCexppk5F")));			
			data.add(fixZeros(bucket.getCount("DISCexppk1F")));			
			data.add(fixZeros(bucket.getCount("DISCexppk0F")));		
			data.add(fixZeros(bucket.getCount("DISCexppk6F")));			
			data.add(fixZeros(bucket.getCount("DISCexppkF")));
			data.add(fixZeros(bucket.getCount("DISCspedexppkF")));
			data.add(fixZeros(bucket.getCount("DISClepexppkF")));
			rows.add(data);
						
			// Slot 21, exported near the end of the line, after the comment.
			makeTable(21, "Preschool Suspension and Expulsion", rows, columnNames);
		}

		/**
		 * Create a JTable with the needed properties.
		 */
		private void makeTableForSection31() {
			// Athletics counts typed per sport, team and participant row, in three editable
			// columns keyed by school code, row label and 1 to 3. For example, 101Teams2 holds the
			// Female Only team count for school 101. Only column 0 is read-only.
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(
				new String[] { "Category", "Male Only", "Female Only", "Total"}));
			
			String preference = "";
			data.add("Sports");
			for (int i = 1; i < 4; i++) {
				 // Key is the school code, the row label and the column index
				 preference="";
				 try {
					 preference=Preference.getPreference(_school + "Sports" + i);
				 }
				 catch (Exception ex) {
				 }
				 data.add(preference);
			}
			rows.add(data);
			
			data= new Vector();
			data.add("Teams");
			for (int i = 1; i < 4; i++) {				
				 preference="";
				 try {
					 preference=Preference.getPreference(_school + "Teams" + i);
				 }
				 catch (Exception ex) {
				 }
				 data.add(preference);
			}
			rows.add(data);

			data= new Vector();
			data.add("Participants on teams");
			for (int i = 1; i < 4; i++) {				
				 preference="";
				 try {
					 preference=Preference.getPreference(_school + "Participants on teams" + i);
				 }
				 catch (Exception ex) {
				 }
				 data.add(preference);
			}
			rows.add(data);		
			
			table[7] = new JTable(rows, columnNames) {
				public boolean isCellEditable(int row, int col) {
					// Every column past Category is editable, which is why the export starts this
					// table at column 1.
					if (col > 0) {
						return true;
					} else {
						return false;
					}
				}
			};
			table[7].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[7].getModel().addTableModelListener(this);
			setEditColumnBackground(7, table[7]);
		}

		/**
		 * Create a JTable with the needed properties.
		 */
		private void makeTableForSection33() {
			// Discipline of students without disabilities: nine categories, A to I, each with a
			// male and a female row, giving 18 rows with 11 columns and no SE column. Rows 12 and
			// 13 (category G) come from saved preferences and are the only editable cells; the
			// rest are bucket counts.
			Vector rows = new Vector();
			Vector data = new Vector();
			Vector columnNames = new Vector(Arrays.asList(
					new String[] { "Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi", "Total", "LEP"}));
			
			data.add("A. Students without disabilities receiving corporal punishment");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCcorp2M")));
			data.add(fixZeros(bucket.getCount("DISCcorp4M")));			
			data.add(fixZeros(bucket.getCount("DISCcorp3M")));			
			data.add(fixZeros(bucket.getCount("DISCcorp5M")));			
			data.add(fixZeros(bucket.getCount("DISCcorp1M")));			
			data.add(fixZeros(bucket.getCount("DISCcorp0M")));	
			data.add(fixZeros(bucket.getCount("DISCcorp6M")));	
			data.add(fixZeros(bucket.getCount("DISCcorpM")));
			data.add(fixZeros(bucket.getCount("DISClepcorpM")));
			rows.add(data);
			data = new Vector();			
			data.add("A. Students without disabilities receiving corporal punishment");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCcorp2F")));
			data.add(fixZeros(bucket.getCount("DISCcorp4F")));			
			data.add(fixZeros(bucket.getCount("DISCcorp3F")));			
			data.add(fixZeros(bucket.getCount("DISCcorp5F")));			
			data.add(fixZeros(bucket.getCount("DISCcorp1F")));			
			data.add(fixZeros(bucket.getCount("DISCcorp0F")));	
			data.add(fixZeros(bucket.getCount("DISCcorp6F")));		
			data.add(fixZeros(bucket.getCount("DISCcorpF")));
			data.add(fixZeros(bucket.getCount("DISClepcorpF")));
			rows.add(data);
			
			// Category B rows 2 and 3, in-school suspension counts, in the same column order as
			// category A.
			data = new Vector();
			data.add("B. Students without disabilities receiving one or more in-school suspensions");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCiss2M")));
			data.add(fixZeros(bucket.getCount("DISCiss4M")));			
			data.add(fixZeros(bucket.getCount("DISCiss3M")));			
			data.add(fixZeros(bucket.getCount("DISCiss5M")));			
			data.add(fixZeros(bucket.getCount("DISCiss1M")));			
			data.add(fixZeros(bucket.getCount("DISCiss0M")));	
			data.add(fixZeros(bucket.getCount("DISCiss6M")));		
			data.add(fixZeros(bucket.getCount("DISCissM")));
			data.add(fixZeros(bucket.getCount("DISClepissM")));
			rows.add(data);		
			data = new Vector();
			data.add("B. Students without disabilities receiving one or more in-school suspensions");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCiss2F")));
			data.add(fixZeros(bucket.getCount("DISCiss4F")));			
			data.add(fixZeros(bucket.getCount("DISCiss3F")));			
			data.add(fixZeros(bucket.getCount("DISCiss5F")));			
			data.add(fixZeros(bucket.getCount("DISCiss1F")));			
			data.add(fixZeros(bucket.getCount("DISCiss0F")));	
			data.add(fixZeros(bucket.getCount("DISCiss6F")));		
			data.add(fixZeros(bucket.getCount("DISCissF")));
			data.add(fixZeros(bucket.getCount("DISClepissF")));
			rows.add(data);	
			
			data = new Vector();
			data.add("C. Students without disabilities receiving only one out-of-school suspension");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCoss2M")));
			data.add(fixZeros(bucket.getCount("DISCoss4M")));			
			data.add(fixZeros(bucket.getCount("DISCoss3M")));			
			data.add(fixZeros(bucket.getCount("DISCoss5M")));			
			data.add(fixZeros(bucket.getCount("DISCoss1M")));			
			data.add(fixZeros(bucket.getCount("DISCoss0M")));
			data.add(fixZeros(bucket.getCount("DISCoss6M")));
			data.add(fixZeros(bucket.getCount("DISCossM")));
			data.add(fixZeros(bucket.getCount("DISClepossM")));
			rows.add(data);		
			data = new Vector();
			data.add("C. Students without disabilities receiving only one out-of-school suspension");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCoss2F")));
			data.add(fixZeros(bucket.getCount("DISCoss4F")));			
			data.add(fixZeros(bucket.getCount("DISCoss3F")));			
			data.add(fixZeros(bucket.getCount("DISCoss5F")));			
			data.add(fixZeros(bucket.getCount("DISCoss1F")));			
			data.add(fixZeros(bucket.getCount("DISCoss0F")));
			data.add(fixZeros(bucket.getCount("DISCoss6F")));
			data.add(fixZeros(bucket.getCount("DISCossF")));
			data.add(fixZeros(bucket.getCount("DISClepossF")));
			rows.add(data);
			
			data = new Vector();
			data.add("D. Students without disabilities receiving more than one out-of-school suspension");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCossx2M")));
			data.add(fixZeros(bucket.getCount("DISCossx4M")));			
			data.add(fixZeros(bucket.getCount("DISCossx3M")));			
			data.add(fixZeros(bucket.getCount("DISCossx5M")));			
			data.add(fixZeros(bucket.getCount("DISCossx1M")));
			data.add(fixZeros(bucket.getCount("DISCossx0M")));	
			data.add(fixZeros(bucket.getCount("DISCossx6M")));	
			data.add(fixZeros(bucket.getCount("DISCossxM")));
			data.add(fixZeros(bucket.getCount("DISClepossxM")));
			rows.add(data);
			data = new Vector();			
			data.add("D. Students without disabilities receiving more than one out-of-school suspension");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCossx2F")));
			data.add(fixZeros(bucket.getCount("DISCossx4F")));			
			data.add(fixZeros(bucket.getCount("DISCossx3F")));			
			data.add(fixZeros(bucket.getCount("DISCossx5F")));			
			data.add(fixZeros(bucket.getCount("DISCossx1F")));
			data.add(fixZeros(bucket.getCount("DISCossx0F")));	
			data.add(fixZeros(bucket.getCount("DISCossx6F")));	
			data.add(fixZeros(bucket.getCount("DISCossxF")));
			data.add(fixZeros(bucket.getCount("DISClepossxF")));
			rows.add(data);
		
			data = new Vector();
			data.add("E. Students without disabilities receiving expulsions with educational services Male");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCexpw2M")));
			data.add(fixZeros(bucket.getCount("DISCexpw4M")));			
			data.add(fixZeros(bucket.getCount("DISCexpw3M")));			
			data.add(fixZeros(bucket.getCount("DISCexpw5M")));			
			data.add(fixZeros(bucket.getCount("DISCexpw1M")));			
			data.add(fixZeros(bucket.getCount("DISCexpw0M")));
			data.add(fixZeros(bucket.getCount("DISCexpw6M")));
			data.add(fixZeros(bucket.getCount("DISCexpwM")));
			data.add(fixZeros(bucket.getCount("DISClepexpwM")));
			rows.add(data);

			data = new Vector();
			data.add("E. Students without disabilities receiving expulsions with educational services Female");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCexpw2F")));
			data.add(fixZeros(bucket.getCount("DISCexpw4F")));			
			data.add(fixZeros(bucket.getCount("DISCexpw3F")));			
			data.add(fixZeros(bucket.getCount("DISCexpw5F")));			
			data.add(fixZeros(bucket.getCount("DISCexpw1F")));			
			data.add(fixZeros(bucket.getCount("DISCexpw0F")));
			data.add(fixZeros(bucket.getCount("DISCexpw6F")));
			data.add(fixZeros(bucket.getCount("DISCexpwF")));
			data.add(fixZeros(bucket.getCount("DISClepexpwF")));
			rows.add(data);
			
			data = new Vector();
			data.add("F. Students without disabilities receiving expulsions without educational services Male");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCexpwo2M")));
			data.add(fixZeros(bucket.getCount("DISCexpwo4M")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo3M")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo5M")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo1M")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo0M")));
			data.add(fixZeros(bucket.getCount("DISCexpwo6M")));
			data.add(fixZeros(bucket.getCount("DISCexpwoM")));
			data.add(fixZeros(bucket.getCount("DISClepexpwoM")));
			rows.add(data);

			data = new Vector();
			data.add("F. Students without disabilities receiving expulsions without educational services Female");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCexpwo2F")));
			data.add(fixZeros(bucket.getCount("DISCexpwo4F")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo3F")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo5F")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo1F")));			
			data.add(fixZeros(bucket.getCount("DISCexpwo0F")));
			data.add(fixZeros(bucket.getCount("DISCexpwo6F")));
			data.add(fixZeros(bucket.getCount("DISCexpwoF")));
			data.add(fixZeros(bucket.getCount("DISClepexpwoF")));
			rows.add(data);
			
			// Category G is typed: nine cells, columns 2 to 10, matching the 11 columns of this
			// table.
			String preference = "";
			data = new Vector();
			data.add("G. Students without disabilities receiving expulsions under zero-tolerance policies Male");
			data.add("M");
			for (int i = 2; i < 11; i++) {
				// Key is the school code, the row label and the column index
				preference="";
				try {
					preference=Preference.getPreference(_school + "G. Students without disabilities receiving expulsions under zero-tolerance policies Male" + i);
				}
				catch (Exception ex) {
				}
				data.add(preference);
			}
			rows.add(data);

			data = new Vector();
			data.add("G. Students without disabilities receiving expulsions under zero-tolerance policies Female");
			data.add("F");
			for (int i = 2; i < 11; i++) {
				preference="";
				try {
					preference=Preference.getPreference(_school + "G. Students without disabilities receiving expulsions under zero-tolerance policies Female" + i);
				}
				catch (Exception ex) {
				}
				data.add(preference);
			}
			rows.add(data);
				
			data = new Vector();
			data.add("H. Students without disabilities referred to law enforcement Male");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCrefferal2M")));
			data.add(fixZeros(bucket.getCount("DISCrefferal4M")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal3M")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal5M")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal1M")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal0M")));	
			data.add(fixZeros(bucket.getCount("DISCrefferal6M")));	
			data.add(fixZeros(bucket.getCount("DISCrefferalM")));
			data.add(fixZeros(bucket.getCount("DISCleprefferalM")));
			rows.add(data);
			
			data = new Vector();
			data.add("H. Students without disabilities referred to law enforcement Female");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCrefferal2F")));
			data.add(fixZeros(bucket.getCount("DISCrefferal4F")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal3F")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal5F")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal1F")));			
			data.add(fixZeros(bucket.getCount("DISCrefferal0F")));	
			data.add(fixZeros(bucket.getCount("DISCrefferal6F")));	
			data.add(fixZeros(bucket.getCount("DISCrefferalF")));
			data.add(fixZeros(bucket.getCount("DISCleprefferalF")));
			rows.add(data);
			
			data = new Vector();
			data.add("I. Students without disabilities with a school-related arrest Male");
			data.add("M");
			data.add(fixZeros(bucket.getCount("DISCarrest2M")));
			data.add(fixZeros(bucket.getCount("DISCarrest4M")));			
			data.add(fixZeros(bucket.getCount("DISCarrest3M")));			
			data.add(fixZeros(bucket.getCount("DISCarrest5M")));			
			data.add(fixZeros(bucket.getCount("DISCarrest1M")));			
			data.add(fixZeros(bucket.getCount("DISCarrest0M")));	
			data.add(fixZeros(bucket.getCount("DISCarrest6M")));	
			data.add(fixZeros(bucket.getCount("DISCarrestM")));
			data.add(fixZeros(bucket.getCount("DISCleparrestM")));
			rows.add(data);
			
			data = new Vector();
			data.add("I. Students without disabilities with a school-related arrest Female");
			data.add("F");
			data.add(fixZeros(bucket.getCount("DISCarrest2F")));
			data.add(fixZeros(bucket.getCount("DISCarrest4F")));			
			data.add(fixZeros(bucket.getCount("DISCarrest3F")));			
			data.add(fixZeros(bucket.getCount("DISCarrest5F")));			
			data.add(fixZeros(bucket.getCount("DISCarrest1F")));			
			data.add(fixZeros(bucket.getCount("DISCarrest0F")));	
			data.add(fixZeros(bucket.getCount("DISCarrest6F")));	
			data.add(fixZeros(bucket.getCount("DISCarrestF")));
			data.add(fixZeros(bucket.getCount("DISCleparrestF")));
			rows.add(data);
			
			// Built as table 8. makeTable makes rows 12 and 13 past column 1 editable, and the
			// renderer colors just those cells yellow.
			makeTable(8, "Discipline of Students Without Diasabilities", rows, columnNames);
			table[8].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			// tableChanged saves edits to the G rows under school code, row label and column, the
			// keys the loops above read.
			table[8].getModel().addTableModelListener(this);
		}

        /**
         * Students with disabilities: the same nine categories with 12 columns, with 504 in place
         * of SE. Its G rows therefore carry ten typed cells, columns 2 to 11.
         */
        private void makeTableForSection34() {
            Vector rows = new Vector();
            Vector data = new Vector();
            Vector columnNames = new Vector(Arrays.asList("Category",
                                                          "Gender",
                                                          "Hispanic",
                                                          "NA/AK",
                                                          "Asian",
                                                          "HA/PI",
                                                          "Black",
                                                          "White",
                                                          "Multi",
                                                          "Total",
                                                          "504",
                                                          "LEP"));

            // Category A rows 0 and 1. Every count key adds sped to the family name, and the 504
            // column uses sped504.
            data.add("A. Students with disabilities receiving corporal punishment");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedcorp2M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp4M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp3M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp5M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp1M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp0M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp6M")));
            data.add(fixZeros(bucket.getCount("DISCspedcorpM")));
            data.add(fixZeros(bucket.getCount("DISCsped504corpM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepcorpM")));

            rows.add(data);
            data = new Vector();
            data.add("A. Students with disabilities receiving corporal punishment");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedcorp2F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp4F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp3F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp5F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp1F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp0F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorp6F")));
            data.add(fixZeros(bucket.getCount("DISCspedcorpF")));
            data.add(fixZeros(bucket.getCount("DISCsped504corpF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepcorpF")));
            rows.add(data);


            data = new Vector();
            data.add(
                    "B. Students with disabilities receiving one or more in-school suspensions");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspediss2M")));
            data.add(fixZeros(bucket.getCount("DISCspediss4M")));
            data.add(fixZeros(bucket.getCount("DISCspediss3M")));
            data.add(fixZeros(bucket.getCount("DISCspediss5M")));
            data.add(fixZeros(bucket.getCount("DISCspediss1M")));
            data.add(fixZeros(bucket.getCount("DISCspediss0M")));
            data.add(fixZeros(bucket.getCount("DISCspediss6M")));
            data.add(fixZeros(bucket.getCount("DISCspedissM")));
            data.add(fixZeros(bucket.getCount("DISCsped504issM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepissM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "B. Students with disabilities receiving one or more in-school suspensions");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspediss2F")));
            data.add(fixZeros(bucket.getCount("DISCspediss4F")));
            data.add(fixZeros(bucket.getCount("DISCspediss3F")));
            data.add(fixZeros(bucket.getCount("DISCspediss5F")));
            data.add(fixZeros(bucket.getCount("DISCspediss1F")));
            data.add(fixZeros(bucket.getCount("DISCspediss0F")));
            data.add(fixZeros(bucket.getCount("DISCspediss6F")));
            data.add(fixZeros(bucket.getCount("DISCspedissF")));
            data.add(fixZeros(bucket.getCount("DISCsped504issF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepissF")));

            rows.add(data);


            data = new Vector();
            data.add(
                    "C. Students with disabilities receiving only one out-of-school suspension");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedoss2M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss4M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss3M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss5M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss1M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss0M")));
            data.add(fixZeros(bucket.getCount("DISCspedoss6M")));
            data.add(fixZeros(bucket.getCount("DISCspedossM")));
            data.add(fixZeros(bucket.getCount("DISCsped504ossM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepossM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "C. Students with disabilities receiving only one out-of-school suspension");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedoss2F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss4F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss3F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss5F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss1F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss0F")));
            data.add(fixZeros(bucket.getCount("DISCspedoss6F")));
            data.add(fixZeros(bucket.getCount("DISCspedossF")));
            data.add(fixZeros(bucket.getCount("DISCsped504ossF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepossF")));

            rows.add(data);


            data = new Vector();
            data.add(
                    "D. Students with disabilities receiving more than one out-of-school suspension");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedossx2M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx4M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx3M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx5M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx1M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx0M")));
            data.add(fixZeros(bucket.getCount("DISCspedossx6M")));
            data.add(fixZeros(bucket.getCount("DISCspedossxM")));
            data.add(fixZeros(bucket.getCount("DISCsped504ossxM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepossxM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "D. Students with disabilities receiving more than one out-of-school suspension");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedossx2F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx4F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx3F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx5F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx1F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx0F")));
            data.add(fixZeros(bucket.getCount("DISCspedossx6F")));
            data.add(fixZeros(bucket.getCount("DISCspedossxF")));
            data.add(fixZeros(bucket.getCount("DISCsped504ossxF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepossxF")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "E. Students with disabilities receiving expulsions with educational services Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedexpw2M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw4M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw3M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw5M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw1M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw0M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw6M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwM")));
            data.add(fixZeros(bucket.getCount("DISCsped504expwM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepexpwM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "E. Students with disabilities receiving expulsions with educational services Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedexpw2F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw4F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw3F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw5F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw1F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw0F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpw6F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwF")));
            data.add(fixZeros(bucket.getCount("DISCsped504expwF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepexpwF")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "F. Students with disabilities receiving expulsions without educational services Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedexpwo2M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo4M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo3M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo5M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo1M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo0M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo6M")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwoM")));
            data.add(fixZeros(bucket.getCount("DISCsped504expwoM")));
            data.add(fixZeros(bucket.getCount("DISCspedlepexpwoM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "F. Students with disabilities receiving expulsions without educational services Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedexpwo2F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo4F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo3F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo5F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo1F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo0F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwo6F")));
            data.add(fixZeros(bucket.getCount("DISCspedexpwoF")));
            data.add(fixZeros(bucket.getCount("DISCsped504expwoF")));
            data.add(fixZeros(bucket.getCount("DISCspedlepexpwoF")));

            rows.add(data);

            // Zero-tolerance rows are filled from stored preferences, not from bucket counts
            String value = "";
            // Zero-tolerance rows 12 and 13, the editable cells of table 9, loaded with the same
            // key pattern tableChanged uses.
            data = new Vector();
            data.add(
                    "G. Students with disabilities receiving expulsions under zero-tolerance policies Male");
            data.add("M");
            for (int i = 2; i < 12; i++) {
                value = "";
                try {
                    value = Preference.getPreference(_school +
                                                 "G. Students with disabilities receiving expulsions under zero-tolerance policies Male" +
                                                 i);
                } catch (Exception ex) {
                }
                data.add(value);
            }
            rows.add(data);

            data = new Vector();
            data.add(
                    "G. Students with disabilities receiving expulsions under zero-tolerance policies Female");
            data.add("F");
            for (int i = 2; i < 12; i++) {
                value = "";
                try {
                    value = Preference.getPreference(_school +
                            "G. Students with disabilities receiving expulsions under zero-tolerance policies Female" + i);
                } catch (Exception ex) {
                }
                data.add(value);
            }
            rows.add(data);


            // Rows 14 to 17 go back to bucket counts for law enforcement referrals and arrests.
            data = new Vector();
            data.add(
                    "H. Students with disabilities referred to law enforcement Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedrefferal2M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal4M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal3M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal5M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal1M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal0M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal6M")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferalM")));
            data.add(fixZeros(bucket.getCount("DISCsped504refferalM")));
            data.add(fixZeros(bucket.getCount("DISCspedleprefferalM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "H. Students with disabilities referred to law enforcement Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedrefferal2F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal4F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal3F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal5F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal1F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal0F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferal6F")));
            data.add(fixZeros(bucket.getCount("DISCspedrefferalF")));
            data.add(fixZeros(bucket.getCount("DISCsped504refferalF")));
            data.add(fixZeros(bucket.getCount("DISCspedleprefferalF")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "I. Students with disabilities with a school-related arrest Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCspedarrest2M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest4M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest3M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest5M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest1M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest0M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest6M")));
            data.add(fixZeros(bucket.getCount("DISCspedarrestM")));
            data.add(fixZeros(bucket.getCount("DISCsped504arrestM")));
            data.add(fixZeros(bucket.getCount("DISCspedleparrestM")));

            rows.add(data);

            data = new Vector();
            data.add(
                    "I. Students with disabilities with a school-related arrest Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCspedarrest2F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest4F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest3F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest5F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest1F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest0F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrest6F")));
            data.add(fixZeros(bucket.getCount("DISCspedarrestF")));
            data.add(fixZeros(bucket.getCount("DISCsped504arrestF")));
            data.add(fixZeros(bucket.getCount("DISCspedleparrestF")));

            rows.add(data);

            // Built as table 9. Only its G rows are editable, and the export writes all 18 rows,
            // 900 characters.
            makeTable(9, "Discipline of Students With Diasabilities", rows, columnNames);
            table[9].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
            table[9].getModel().addTableModelListener(this);
        }

        /**
         * Three rows of incident counts in one column. They export from column 1 as three
         * 5-character cells.
         */
        private void makeTableForSection35() {
            Vector rows = new Vector();
            Vector data = new Vector();
            Vector columnNames = new Vector(Arrays.asList("Category",
                    "Number of Incidents"));

            data.add("Allegations of harassment or bullying on the basis of sex");
            data.add(fixZeros(bucket.getCount("BULLY_SEX_UNIQUE")));

            rows.add(data);
            data = new Vector();
            data.add(
                    "Allegations of harassment or bullying on the basis of race, color or national orgin");
            data.add(fixZeros(bucket.getCount("BULLY_RACE_UNIQUE")));
            rows.add(data);

            data = new Vector();
            data.add("Allegations of harassment or bullying on the basis of disability");
            data.add(fixZeros(bucket.getCount("BULLY_DISABILITY_UNIQUE")));
            rows.add(data);

            makeTable(10, "Reported Allegations of Harassment or Bullying", rows, columnNames);
            table[10].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
            table[10].getModel().addTableModelListener(this);
        }

        /**
         * Students harassed or bullied, on three bases, with male and female rows: 6 rows and 13
         * columns with SE, 504 and LEP. All cells are read-only counts.
         */
        private void makeTableForSection38() {
            Vector rows = new Vector();
            Vector data = null;
            Vector columnNames = (Vector) new Vector(Arrays.
                    asList(new String[] { "Category", "Gender",
                            "Hispanic", "NA/AK", "Asian", "HA/PI",
                            "Black", "White", "Multi", "Total",
                                "SE", "504", "LEP" }));
            String value = "";

            data = new Vector();
            data.add("A. Students reported to have been harassed or bullied on the basis of sex Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCvictimsex2M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex4M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex3M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex5M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex1M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex0M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex6M")));
            data.add(fixZeros(bucket.getCount("DISCvictimsexM")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimsexM")));
            data.add(fixZeros(bucket.getCount("DISC504victimsexM")));
            data.add(fixZeros(bucket.getCount("DISClepvictimsexM")));
            rows.add(data);

            data = new Vector();
            data.add("A. Students reported to have been harassed or bullied on the basis of sex Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCvictimsex2F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex4F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex3F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex5F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex1F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex0F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsex6F")));
            data.add(fixZeros(bucket.getCount("DISCvictimsexF")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimsexF")));
            data.add(fixZeros(bucket.getCount("DISC504victimsexF")));
            data.add(fixZeros(bucket.getCount("DISClepvictimsexF")));

            rows.add(data);

            data = new Vector();
            data.add("B. Students reported to have been harassed or bullied on the basis of race, color or national origin Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCvictimrace2M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace4M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace3M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace5M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace1M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace0M")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace6M")));
            data.add(fixZeros(bucket.getCount("DISCvictimraceM")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimraceM")));
            data.add(fixZeros(bucket.getCount("DISC504victimraceM")));
            data.add(fixZeros(bucket.getCount("DISClepvictimraceM")));
            rows.add(data);

            data = new Vector();
            data.add("B. Students reported to have been harassed or bullied on the basis of race, color or national origin Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCvictimrace2F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace4F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace3F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace5F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace1F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace0F")));
            data.add(fixZeros(bucket.getCount("DISCvictimrace6F")));
            data.add(fixZeros(bucket.getCount("DISCvictimraceF")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimraceF")));
            data.add(fixZeros(bucket.getCount("DISC504victimraceF")));
            data.add(fixZeros(bucket.getCount("DISClepvictimraceF")));
            rows.add(data);

            data = new Vector();
            data.add("C. Students reported to have been harassed or bullied on the basis of disability Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCvictimdisability2M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability4M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability3M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability5M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability1M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability0M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability6M")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisabilityM")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimdisabilityM")));
            data.add(fixZeros(bucket.getCount("DISC504victimdisabilityM")));
            data.add(fixZeros(bucket.getCount("DISClepvictimdisabilityM")));
            rows.add(data);

            data = new Vector();
            data.add("C. Students reported to have been harassed or bullied on the basis of disability Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCvictimdisability2F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability4F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability3F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability5F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability1F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability0F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisability6F")));
            data.add(fixZeros(bucket.getCount("DISCvictimdisabilityF")));
            data.add(fixZeros(bucket.getCount("DISCspedvictimdisabilityF")));
            data.add(fixZeros(bucket.getCount("DISC504victimdisabilityF")));
            data.add(fixZeros(bucket.getCount("DISClepvictimdisabilityF")));
            rows.add(data);

            makeTable(13, "Students Reported to Have Been Harassed or Bullied",
                    rows, columnNames);
            table[13].putClientProperty("terminateEditOnFocusLost",
                    Boolean.TRUE);
            table[13].getModel().addTableModelListener(this);
        }

        /**
         * Students disciplined for harassment or bullying, in the same 6-row, 13-column layout as
         * table 13, using the bully key family.
         */
        private void makeTableForSection39() {
            Vector rows = new Vector();
            Vector data = null;
            Vector columnNames = (Vector) new Vector(Arrays.
                    asList(new String[] { "Category", "Gender",
                            "Hispanic", "NA/AK", "Asian", "HA/PI",
                            "Black", "White", "Multi", "Total",
                                "SE", "504", "LEP" }));
            data = new Vector();
            data.add("A. Students disciplined for engaging in harassment or bullying on the basis of sex Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCbullysex2M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex4M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex3M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex5M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex1M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex0M")));
            data.add(fixZeros(bucket.getCount("DISCbullysex6M")));
            data.add(fixZeros(bucket.getCount("DISCbullysexM")));
            data.add(fixZeros(bucket.getCount("DISCspedbullysexM")));
            data.add(fixZeros(bucket.getCount("DISC504bullysexM")));
            data.add(fixZeros(bucket.getCount("DISClepbullysexM")));
            rows.add(data);

            data = new Vector();
            data.add("A. Students disciplined for engaging in harassment or bullying on the basis of sex Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCbullysex2F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex4F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex3F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex5F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex1F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex0F")));
            data.add(fixZeros(bucket.getCount("DISCbullysex6F")));
            data.add(fixZeros(bucket.getCount("DISCbullysexF")));
            data.add(fixZeros(bucket.getCount("DISCspedbullysexF")));
            data.add(fixZeros(bucket.getCount("DISC504bullysexF")));
            data.add(fixZeros(bucket.getCount("DISClepbullysexF")));
            rows.add(data);

            data = new Vector();
            data.add("B. Students disciplined for engaging in harassment or bullying on the basis of race, color or national origin Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCbullyrace2M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace4M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace3M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace5M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace1M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace0M")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace6M")));
            data.add(fixZeros(bucket.getCount("DISCbullyraceM")));
            data.add(fixZeros(bucket.getCount("DISCspedbullyraceM")));
            data.add(fixZeros(bucket.getCount("DISC504bullyraceM")));
            data.add(fixZeros(bucket.getCount("DISClepbullyraceM")));
            rows.add(data);

            data = new Vector();
            data.add("B. Students disciplined for engaging in harassment or bullying on the basis of race, color or national origin Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCbullyrace2F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace4F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace3F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace5F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace1F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace0F")));
            data.add(fixZeros(bucket.getCount("DISCbullyrace6F")));
            data.add(fixZeros(bucket.getCount("DISCbullyraceF")));
            data.add(fixZeros(bucket.getCount("DISCspedbullyraceF")));
            data.add(fixZeros(bucket.getCount("DISC504bullyraceF")));
            data.add(fixZeros(bucket.getCount("DISClepbullyraceF")));
            rows.add(data);

            data = new Vector();
            data.add("C. Students disciplined for engaging in harassment or bullying on the basis of disability Male");
            data.add("M");
            data.add(fixZeros(bucket.getCount("DISCbullydisability2M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability4M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability3M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability5M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability1M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability0M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability6M")));
            data.add(fixZeros(bucket.getCount("DISCbullydisabilityM")));
            data.add(fixZeros(bucket.getCount("DISCspedbullydisabilityM")));
            data.add(fixZeros(bucket.getCount("DISC504bullydisabilityM")));
            data.add(fixZeros(bucket.getCount("DISClepbullydisabilityM")));
            rows.add(data);

            data = new Vector();
            data.add("C. Students disciplined for engaging in harassment or bullying on the basis of disability Female");
            data.add("F");
            data.add(fixZeros(bucket.getCount("DISCbullydisability2F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability4F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability3F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability5F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability1F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability0F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisability6F")));
            data.add(fixZeros(bucket.getCount("DISCbullydisabilityF")));
            data.add(fixZeros(bucket.getCount("DISCspedbullydisabilityF")));
            data.add(fixZeros(bucket.getCount("DISC504bullydisabilityF")));
            data.add(fixZeros(bucket.getCount("DISClepbullydisabilityF")));
            rows.add(data);

            makeTable(14,
                    "Students Disciplined for Harassment or Bullying",
                    rows, columnNames);
            table[14].putClientProperty("terminateEditOnFocusLost",
                    Boolean.TRUE);
            table[14].getModel().addTableModelListener(this);
        }

		/**
		 * Non-IDEA restraint and seclusion. Each race and total cell adds the plain count and the
		 * 504 count, so 2 plain and 1 under 504 gives 3. The 504 column shows the 504 count alone,
		 * and LEP adds the two LEP counts.
		 */
		private void makeTableForSection40() {
			String[] header = { "Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi",
					"Total", "504", "LEP" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("A. Non-IDEA students subjected to mechanical restraint Male");
			d.add("M");
			d.add(fixZeros(bucket.getCount("DISCmech_restraint2M") + bucket.getCount("DISC504mech_restraint2M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint4M") + bucket.getCount("DISC504mech_restraint4M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint3M") + bucket.getCount("DISC504mech_restraint3M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint5M") + bucket.getCount("DISC504mech_restraint5M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint1M") + bucket.getCount("DISC504mech_restraint1M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint0M") + bucket.getCount("DISC504mech_restraint0M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint6M") + bucket.getCount("DISC504mech_restraint6M")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraintM") + bucket.getCount("DISC504mech_restraintM")));
			d.add(fixZeros(bucket.getCount("DISC504mech_restraintM")));
			d.add(fixZeros(bucket.getCount("DISClepmech_restraintM") + bucket.getCount("DISC504lepmech_restraintM")));
			rows.add(d);
			d = new Vector();
			d.add("A. Non-IDEA students subjected to mechanical restraint Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCmech_restraint2F") + bucket.getCount("DISC504mech_restraint2F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint4F") + bucket.getCount("DISC504mech_restraint4F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint3F") + bucket.getCount("DISC504mech_restraint3F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint5F") + bucket.getCount("DISC504mech_restraint5F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint1F") + bucket.getCount("DISC504mech_restraint1F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint0F") + bucket.getCount("DISC504mech_restraint0F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraint6F") + bucket.getCount("DISC504mech_restraint6F")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraintF") + bucket.getCount("DISC504mech_restraintF")));
			d.add(fixZeros(bucket.getCount("DISC504mech_restraintF")));
			d.add(fixZeros(bucket.getCount("DISClepmech_restraintF") + bucket.getCount("DISC504lepmech_restraintF")));
			rows.add(d);
			d = new Vector();
			d.add("B. Non-IDEA students subjected to physical restraint Male");
			d.add("M");
			d.add(fixZeros(bucket.getCount("DISCphys_restraint2M") + bucket.getCount("DISC504phys_restraint2M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint4M") + bucket.getCount("DISC504phys_restraint4M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint3M") + bucket.getCount("DISC504phys_restraint3M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint5M") + bucket.getCount("DISC504phys_restraint5M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint1M") + bucket.getCount("DISC504phys_restraint1M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint0M") + bucket.getCount("DISC504phys_restraint0M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint6M") + bucket.getCount("DISC504phys_restraint6M")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraintM") + bucket.getCount("DISC504phys_restraintM")));
			d.add(fixZeros(bucket.getCount("DISC504phys_restraintM")));
			d.add(fixZeros(bucket.getCount("DISClepphys_restraintM") + bucket.getCount("DISC504lepphys_restraintM")));
			rows.add(d);
			d = new Vector();
			d.add("B. Non-IDEA students subjected to physical restraint Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCphys_restraint2F") + bucket.getCount("DISC504phys_restraint2F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint4F") + bucket.getCount("DISC504phys_restraint4F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint3F") + bucket.getCount("DISC504phys_restraint3F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint5F") + bucket.getCount("DISC504phys_restraint5F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint1F") + bucket.getCount("DISC504phys_restraint1F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint0F") + bucket.getCount("DISC504phys_restraint0F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraint6F") + bucket.getCount("DISC504phys_restraint6F")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraintF") + bucket.getCount("DISC504phys_restraintF")));
			d.add(fixZeros(bucket.getCount("DISC504phys_restraintF")));
			d.add(fixZeros(bucket.getCount("DISClepphys_restraintF") + bucket.getCount("DISC504lepphys_restraintF")));
			rows.add(d);
			d = new Vector();
			d.add("C. Non-IDEA students subjected to seclusion Male");
			d.add("M");
			d.add(fixZeros(bucket.getCount("DISCseclusion2M") + bucket.getCount("DISC504seclusion2M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion4M") + bucket.getCount("DISC504seclusion4M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion3M") + bucket.getCount("DISC504seclusion3M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion5M") + bucket.getCount("DISC504seclusion5M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion1M") + bucket.getCount("DISC504seclusion1M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion0M") + bucket.getCount("DISC504seclusion0M")));
			d.add(fixZeros(bucket.getCount("DISCseclusion6M") + bucket.getCount("DISC504seclusion6M")));
			d.add(fixZeros(bucket.getCount("DISCseclusionM") + bucket.getCount("DISC504seclusionM")));
			d.add(fixZeros(bucket.getCount("DISC504seclusionM")));
			d.add(fixZeros(bucket.getCount("DISClepseclusionM") + bucket.getCount("DISC504lepseclusionM")));
			rows.add(d);
			d = new Vector();
			d.add("C. Non-IDEA students subjected to seclusion Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCseclusion2F") + bucket.getCount("DISC504seclusion2F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion4F") + bucket.getCount("DISC504seclusion4F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion3F") + bucket.getCount("DISC504seclusion3F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion5F") + bucket.getCount("DISC504seclusion5F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion1F") + bucket.getCount("DISC504seclusion1F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion0F") + bucket.getCount("DISC504seclusion0F")));
			d.add(fixZeros(bucket.getCount("DISCseclusion6F") + bucket.getCount("DISC504seclusion6F")));
			d.add(fixZeros(bucket.getCount("DISCseclusionF") + bucket.getCount("DISC504seclusionF")));
			d.add(fixZeros(bucket.getCount("DISC504seclusionF")));
			d.add(fixZeros(bucket.getCount("DISClepseclusionF") + bucket.getCount("DISC504lepseclusionF")));
			rows.add(d);
			// Built as table 15 with 12 columns, giving 6 rows times 10 cells in the export, 300
			// characters.
			makeTable(15, "Non-IDEA Students Subjected to Restraint or Seclusion", rows, v);
			table[15].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[15].getModel().addTableModelListener(this);
		}

		/**
		 * IDEA students subjected to restraint or seclusion: single sped counts in 11 columns,
		 * with no SE or 504 column.
		 */
		private void makeTableForSection41() {
			String[] header = { "Category", "Gender", "Hispanic", "NA/AK", "Asian", "HA/PI", "Black", "White", "Multi",
					"Total", "LEP" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("A. Students with Disabilities (IDEA) subjected to mechanical restraint Male");
			d.add("M");
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint2M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint4M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint3M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint5M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint1M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint0M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint6M")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraintM")));
			d.add(fixZeros(bucket.getCount("DISCspedlepmech_restraintM")));
			rows.add(d);
			d = new Vector();
			d.add("A. Students with Disabilities (IDEA) subjected to mechanical restraint Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint2F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint4F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint3F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint5F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint1F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint0F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraint6F")));
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraintF")));
			d.add(fixZeros(bucket.getCount("DISCspedlepmech_restraintF")));
			rows.add(d);
			d = new Vector();
			d.add("B. Students with Disabilities (IDEA) subjected to physical restraint Male");
			d.add("M");
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint2M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint4M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint3M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint5M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint1M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint0M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint6M")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraintM")));
			d.add(fixZeros(bucket.getCount("DISCspedlepphys_restraintM")));
			rows.add(d);
			d = new Vector();
			d.add("B. Students with Disabilities (IDEA) subjected to physical restraint Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint2F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint4F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint3F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint5F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint1F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint0F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraint6F")));
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraintF")));
			d.add(fixZeros(bucket.getCount("DISCspedlepphys_restraintF")));
			rows.add(d);
			d = new Vector();
			d.add("C. Students with Disabilities (IDEA) subjected to seclusion Male");
			d.add("M");
			d.add(fixZeros(bucket.getCount("DISCspedseclusion2M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion4M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion3M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion5M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion1M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion0M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion6M")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusionM")));
			d.add(fixZeros(bucket.getCount("DISCspedlepseclusionM")));
			rows.add(d);
			d = new Vector();
			d.add("C. Students with Disabilities (IDEA) subjected to seclusion Female");
			d.add("F");
			d.add(fixZeros(bucket.getCount("DISCspedseclusion2F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion4F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion3F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion5F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion1F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion0F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusion6F")));
			d.add(fixZeros(bucket.getCount("DISCspedseclusionF")));
			d.add(fixZeros(bucket.getCount("DISCspedlepseclusionF")));
			rows.add(d);
			makeTable(16, "Students with Disabilities (IDEA) Subjected to Restraint or Seclusion", rows, v);
			table[16].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[16].getModel().addTableModelListener(this);
		}

		/**
		 * Instances by population: three rows and three count columns. They export from column 1
		 * with 5-character cells.
		 */
		private void makeTableForSection42() {
			String[] header = { "Category", "Students with Disabilities (IDEA)", "Section 504 Only Students",
					"Students Without Disabilities" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("A. Instances - Mechanical restraint");
			d.add(fixZeros(bucket.getCount("DISCspedmech_restraintTotal")));
			d.add(fixZeros(bucket.getCount("DISC504mech_restraintTotal")));
			d.add(fixZeros(bucket.getCount("DISCmech_restraintTotal")));
			rows.add(d);
			d = new Vector();
			d.add("B. Instances - Physical restraint");
			d.add(fixZeros(bucket.getCount("DISCspedphys_restraintTotal")));
			d.add(fixZeros(bucket.getCount("DISC504phys_restraintTotal")));
			d.add(fixZeros(bucket.getCount("DISCphys_restraintTotal")));
			rows.add(d);
			d = new Vector();
			d.add("C. Instances - Seclusion");
			d.add(fixZeros(bucket.getCount("DISCspedseclusionTotal")));
			d.add(fixZeros(bucket.getCount("DISC504seclusionTotal")));
			d.add(fixZeros(bucket.getCount("DISCseclusionTotal")));
			rows.add(d);
			makeTable(17, "Instances of Restraint or Seclusion", rows, v);
			table[17].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[17].getModel().addTableModelListener(this);
		}

		/**
		 * One typed FTE cell keyed by school code, row label and 1. It exports 8 characters wide.
		 */
		private void makeTableForSection43() {
			String[] header = { "Category", "FTE" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("FTE of teachers who were absent more than 10 days of the school year");

			// stored value for the editable column, keyed by school, row label and column
			String value = "";
			try {
				value = Preference.getPreference(
						_school + "FTE of teachers who were absent more than 10 days of the school year" + 1);
			} catch (Exception e) {
			}
			d.add(value);
			rows.add(d);
			table[18] = new JTable(rows, v) {
				public boolean isCellEditable(int row, int col) {
					if (col >= 1) {
						return true;
					} else {
						return false;
					}
				}
			};
			table[18].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[18].getModel().addTableModelListener(this);
			setEditColumnBackground(18, table[18]);
		}

		/**
		 * Three typed amounts, each keyed by school code, row label and 1. They export 9
		 * characters wide.
		 */
		private void makeTableForSection44() {
			String[] header = { "Expenditures", "Amount" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("Personnel salaries at school level - total");

			String value = "";
			try {
				value = Preference.getPreference(
						_school + "Personnel salaries at school level - total" + 1);
			} catch (Exception e) {
			}
			d.add(value);
			rows.add(d);
			d = new Vector();
			d.add("Personnel salaries at school level - instructional staff only");

			value = "";
			try {
				value = Preference.getPreference(
						_school + "Personnel salaries at school level - instructional staff only" + 1);
			} catch (Exception e) {
			}
			d.add(value);
			rows.add(d);
			d = new Vector();
			d.add("Non-personnel expenditures at school level");

			value = "";
			try {
				value = Preference.getPreference(
						_school + "Non-personnel expenditures at school level" + 1);
			} catch (Exception e) {
			}
			d.add(value);
			rows.add(d);
			table[19] = new JTable(rows, v) {
				public boolean isCellEditable(int row, int col) {
					if (col >= 1) {
						return true;
					} else {
						return false;
					}
				}
			};
			table[19].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[19].getModel().addTableModelListener(this);
			setEditColumnBackground(19, table[19]);
		}

		/**
		 * One row with an amount (key suffix 1, exported 9 wide) and a teacher FTE (suffix 2,
		 * exported 8 wide).
		 */
		private void makeTableForSection45() {
			String[] header = { "Category", "Amount", "Teacher FTE" };
			Vector rows = new Vector();
			Vector d = new Vector();
			Vector v = new Vector(Arrays.asList(header));
			d.add("Personnel salaries at school level - teachers only");

			String value = "";
			try {
				value = Preference.getPreference(
						_school + "Personnel salaries at school level - teachers only" + 1);
			} catch (Exception e) {
			}
			d.add(value);
			value = "";
			try {
				value = Preference.getPreference(
						_school + "Personnel salaries at school level - teachers only" + 2);
			} catch (Exception e) {
			}
			d.add(value);
			rows.add(d);
			table[20] = new JTable(rows, v) {
				public boolean isCellEditable(int row, int col) {
					if (col >= 1) {
						return true;
					} else {
						return false;
					}
				}
			};
			table[20].putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
			table[20].getModel().addTableModelListener(this);
			setEditColumnBackground(20, table[20]);
		}

		/**
		 * Saves any edited cell under school code, the row's column 0 text and the column index.
		 * Every typed table loads with the same pattern, so the row labels must stay unchanged for
		 * saved values to be found again.
		 */
		public void tableChanged(TableModelEvent e) {
			final int row = e.getFirstRow();
			final int col = e.getColumn();
			final TableModel model = (TableModel) e.getSource();
			final String data = model.getValueAt(row, 0).toString();
			final String value = model.getValueAt(row, col).toString();
			try {
				Preference.setPreference(_school + data + col, value);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		public void focusGained(FocusEvent e) {
		}

 /**
	* Saves the text of the field that lost focus to the preferences.
	*/
    public void focusLost(FocusEvent e)
    {
        Object source = e.getSource();

        // Keys are Part2Comment, AVG_TEACH_SALARY and leaSchoolId, each prefixed with the school
        // code. makePanel, makePanel2 and init read them back.
        if (source == altComment){
            try{
                Preference.setPreference(_school + "Part2Comment",altComment.getText());
            }
            catch (Exception ex) { ex.printStackTrace(); }
        }

        if (source == AVG_TEACH_SALARY){
            try{
                Preference.setPreference(_school + "AVG_TEACH_SALARY",AVG_TEACH_SALARY.getText());
            }
            catch (Exception ex) { ex.printStackTrace(); }
        }

        if (source == leaSchoolId){
            try{
                Preference.setPreference(_school + "leaSchoolId",leaSchoolId.getText());
            }
            catch (Exception ex) { ex.printStackTrace(); }
        }
    }

  /**
	* Builds the table at the given index and passes selected cells to process().
	*/
    private void makeTable(int index, String title, Vector rows, Vector columnNames)
    {
        // Indexed by model column: columns 2 to 8 show the full race name. The 15 entries cover
        // every table built here.
        String[] columnToolTips = {
                     null,
                     null,
                     "Hispanic or Latino",
                     "American Indian/Alaskan Native",
                     "Asian",
                     "Native Hawaiian or Other Pacific Islander",
                     "Black",
                     "White",
                     "Multi-Race",

                     null,
                     null,
                     null,
                     null,
                     null,
                     null
              };

       table[index] = new JTable(rows,columnNames){

          public boolean isCellEditable(int row, int col){
              // Only tables 8 and 9 get editable cells from this override, rows 12 and 13 past
              // column 1. Tables built with their own JTable subclass keep their own rules.
              boolean isEditable = (     (index == 8 || index == 9) &&
                                         row >= 12 && row <= 13 && col > 1
                                   );
              return isEditable;
          }


          // CATEGORY HEADER TOOLTIPS.
          protected JTableHeader createDefaultTableHeader()
          {
              return new JTableHeader(columnModel)
              {
                   public String getToolTipText(MouseEvent e) 
                   {
                       String tip = null;
                       Point p = e.getPoint();
                       int index = columnModel.getColumnIndexAtX(p.x);
                       int realIndex =
                       columnModel.getColumn(index).getModelIndex();
                       return columnToolTips[realIndex];
                   }
              };
          }

       };

       // Default renderer for all Object cells. It paints editable cells yellow on black and, for
       // tables 8 and 9, the other cells white.
       table[index].setDefaultRenderer(Object.class,new ColorColumnRenderer(    index,
                                                                                PamsColor.YELLOW,
                                                                                PamsColor.BLACK
                                                                           )
                                      );

       table[index].setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
       table[index].setCellSelectionEnabled(true);
       table[index].setColumnSelectionAllowed(true);

       ListSelectionModel rowSM = table[index].getSelectionModel();
       rowSM.addListSelectionListener(new ListSelectionListener()
       {
           public void valueChanged(ListSelectionEvent e)
           {
               if (e.getValueIsAdjusting()) return;

               ListSelectionModel lsm = (ListSelectionModel)e.getSource();
               if (!lsm.isSelectionEmpty()) {
                   int selectedRow = lsm.getMinSelectionIndex();

                   // The & evaluates both sides, so process records every new row, including
                   // selections in columns 0 and 1.
                   if(table[index].getSelectedColumn() > 1 & process(index,selectedRow,table[index].getSelectedColumn())){
                   }
               }
           }
       });

       ListSelectionModel colSM = table[index].getColumnModel().getSelectionModel();
       colSM.addListSelectionListener(new ListSelectionListener()
       {
           public void valueChanged(ListSelectionEvent e)
           {
               if (e.getValueIsAdjusting()) return;

               ListSelectionModel lsm = (ListSelectionModel)e.getSource();
               if (!lsm.isSelectionEmpty()){
                   int selectedColumn = lsm.getMinSelectionIndex();
         
                   // Every part is evaluated, so process runs even when no row is selected and
                   // receives row -1.
                   if(table[index].getSelectedRow() >= 0 & selectedColumn > 1 & process(index,table[index].getSelectedRow(),selectedColumn)){
                   }
               }
           }
       });


   }

    private String fixZeros(int value)
    {
        // Zero becomes an empty cell, so a blank on screen and an empty export cell both stand for
        // a zero count.
        String data = String.valueOf(value);
        if(data.equals("0")){ data = ""; }
        return data;
    }

   /**
	* Generate a yellow label for a panel of the form.
	*/

    private JLabel setLabel(String value)
    {
        JLabel label = new JLabel(value);
        label.setForeground(PamsColor.YELLOW);
        return label;
    }

    /**
     * Saves the button's state under school code, jrbP2 and the slot on each action.
     * makeYesNoPanel reads the same key.
     */
    private JRadioButton setRadioButton(String value,int index)
    {
        jrb[index] = new JRadioButton(value);
        jrb[index].setForeground(PamsColor.YELLOW);
        jrb[index].setBackground(PamsColor.DK_GREEN);
        jrb[index].addActionListener(
                            new ActionListener(){
                                    public void actionPerformed(ActionEvent e){
                                    try{
                                        Preference.setPreference(_school + "jrbP2" + index,(jrb[index].isSelected())?("true"):("false"));
                                    }
                                    catch(Exception ex){ ex.printStackTrace(); }
                               }
                            }
                            );

        return jrb[index];
    }

   /**
	* Builds a Yes/No radio button pair and restores the saved choice.
	*/
    private JPanel makeYesNoPanel(String value, int index)
    {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.setBackground(PamsColor.DK_GREEN);

        panel.add(setRadioButton("Yes",index));

        panel.add(setRadioButton("No",index + 1));

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(jrb[index]);
        buttonGroup.add(jrb[index + 1]);
        boolean isSelected = false;
        try{
            // Only the Yes slot's key is read: true selects Yes, and anything else, missing
            // included, selects No.
            isSelected = Preference.getPreference(_school + "jrbP2" + index).equals("true");
        }
        catch(Exception ex){ }

        if(isSelected){
            jrb[index].setSelected(true);
        }
        else{
            jrb[index + 1].setSelected(true);
        }

        panel.add(setLabel(value));

        return panel;
    }

    private JPanel makePanel()
    {
        // School comment field, restored from the preferences.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.setBackground(PamsColor.DK_GREEN);

        // Widens the shared comment field, created at 50 columns, to 100.
        altComment.setColumns(100);
        // Adds the panel as focus listener each time init runs, because the same field is reused
        // across inits.
        altComment.addFocusListener(this);

        panel.add(setLabel("School Form Comments:"));
        panel.add(altComment);

        try{
            // A null saved value gives an empty field. A lookup failure leaves the field's current
            // text.
            String text = Preference.getPreference(_school + "Part2Comment");
            altComment.setText((text != null)?(text):(""));
        }
        catch(Exception ex){ }

       
        return panel;
    }

    private JPanel makePanel2()
    {
        // Average teacher salary field, restored from the preferences.
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.setBackground(PamsColor.DK_GREEN);

        AVG_TEACH_SALARY.setColumns(10);
        // The yellow background marks the field as user input, like the editable table columns.
        AVG_TEACH_SALARY.setBackground(PamsColor.YELLOW);
        AVG_TEACH_SALARY.addFocusListener(this);

        panel.add(setLabel("45. Average Teacher Salary:"));
        panel.add(AVG_TEACH_SALARY);

        try{
            String text = Preference.getPreference(_school + "AVG_TEACH_SALARY");
            // Restored after the listener is attached. setText does not fire focus events, so the
            // reload is not saved back.
            AVG_TEACH_SALARY.setText((text != null)?(text):(""));
        }
        catch(Exception ex){ }
       
        return panel;
    }
    }

 /**
  * Modal, read-only dialog listing the rows of a PamsData in a table with row numbers at the left.
  * It shows itself from its constructor, so construction blocks until Close.
  */
 class StudentRoster extends JDialog
 {

    private String _TITLE;
    private PamsData _PD;

    private JTable mainTable = null;
    private int _WIDTH  = 790;
    private int _HEIGHT = 550;




    public StudentRoster(JFrame parent,String title,PamsData pd)
    {
        super(parent);
        _TITLE     = title;
        _PD        = pd;

        // init ends with setVisible(true) on a modal dialog, so the constructor returns only after
        // the dialog is closed.
        init();
    }



    private void init()
    {
        this.setTitle(_TITLE);
        this.setPreferredSize(new Dimension(_WIDTH,_HEIGHT));
        this.setSize(new Dimension(_WIDTH,_HEIGHT));
        // The window close box does nothing. The Close button hides and disposes the dialog.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.setModal(true);

        final JPanel mainPanel   = new JPanel();
        final JPanel buttonPanel = new JPanel();


        mainPanel.setLayout(new BorderLayout());
        mainPanel.setBackground(PamsColor.LT_PANEL);

        mainTable = createTable();

        JScrollPane scroll = new JScrollPane(mainTable);
        //****************************
        // Left side numeric counter
        // for the rows in each table.
        //****************************
        JViewport jvp=new JViewport();
        // grRowNumberColumnHeader in the row header viewport adds a row counter that scrolls with
        // mainTable.
        jvp.setView(new grRowNumberColumnHeader(mainTable));
        scroll.setRowHeader(jvp);

        // Both scroll bars always show, so the table keeps the column widths set in createTable
        // instead of squeezing them to fit.
        scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        buttonPanel.setBackground(PamsColor.LT_PANEL);

        UIButton closeB = new UIButton("Close","Close Student Roster.");
        closeB.setBackground(PamsColor.LT_PANEL);
        closeB.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent e)
           {
               setVisible(false);
               dispose();
           }
        });

        buttonPanel.add(closeB);

        mainPanel.add(scroll, BorderLayout.CENTER);

        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        setContentPane(mainPanel);
        setVisible(true);

    }


////////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////

  private JTable createTable()
  {
      // Code to process Pams Data

      Vector header = _PD.get_HEADER();

       // v1 holds one vector of cell values per row of the PamsData.
       Vector v1 = new Vector();

       // Copies the data row by row, calling getCell as (column, row). A cell that throws is
       // printed and left empty, so one bad value does not stop the table.
       for(int i=0; i<_PD.get_ROWS().size();i++)
       {
           Vector row = new Vector();
           for(int x=0;x<_PD.getHeaderCount();x++){
               String dataItem = "";
               try{ dataItem = _PD.getCell(x,i); }
               catch(Exception e) { e.printStackTrace(); }
               row.add(dataItem);
           }
           v1.add(row);
       }

       // Read-only view. Nothing typed here reaches the PamsData.
       JTable myTable = new JTable(v1,header)
                 {
                    public boolean isCellEditable(int row,int col)
                    {
                        return false;
                    }
                 } ;


       //**********************************************
       // Column width adjustment
       //**********************************************
       int[] minArray  = { //0   1    2    3    4
                                 30, 30,  60, 100, 100,
                                //  5   6    7
                                100, 25,  30,
                                // 8    9   10  11  12  13
                                 40,  25, 30, 60, 60, 30};
                                  

       // Each width array has 14 entries, so the data may have at most 14 columns. Column i gets
       // its minimum and preferred width from entry i.
       int[] prefArray = { //0   1    2    3    4
                                 30, 30,  60, 100, 100,
                                //  5   6    7
                                100, 25,  30,
                                // 8    9   10  11  12  13
                                 40,  25, 30, 60, 60, 30
                                  };
       int count = myTable.getColumnCount();
       for(int index=0;index<count;index++){
           myTable.getColumnModel().getColumn(index).setMinWidth(minArray[index]);
           myTable.getColumnModel().getColumn(index).setPreferredWidth(prefArray[index]);
       }
       return myTable;

  }




}

 /**
  * Holds the job parameters and connects the worker to the timer. go starts the count on a
  * grSwingWorker, while getCurrent, done and stop keep the frame's current and lengthOfTask in
  * step with the status of the shared ocrLogic.
  */
 class Upload
 {
    private secAdd sa;
    private String district;
    private String schools;
    private String year;
    private String date;



    /**
     * The link argument is not kept. go passes the frame's own pcldLink field to the task.
     */
    Upload(PCLDataLink pcldLink,secAdd sa,String district,String schools,String year,String date)
    {
        this.sa       = sa;
        this.district = district;
        this.schools  = schools;
        this.year     = year;
        this.date     = date;
    }



    /**
     * Resets current to 0, then starts a worker whose construct step creates ActualTask. The whole
     * count runs inside that constructor on the worker thread.
     */
    void go()
    {
        current = 0;
        grSwingWorker worker = new grSwingWorker(){

                    public Object construct(){
                        return new ActualTask(  pcldLink,
                                                sa,
                                                district,
                                                schools,
                                                year,
                                                date
                                             );
                    }
        };

        worker.start();
    }



    /**
     * Refreshes lengthOfTask from the logic's status maximum before returning it.
     */
    int getLengthOfTask(){
        lengthOfTask = ocrLogic.getStatusMax();
        return lengthOfTask;
    }



    /**
     * Copies the logic's status value into the shared current field. This is the only path besides
     * stop that changes current during a run.
     */
    int getCurrent(){
        current = ocrLogic.getStatusValue();
        return current;
    }



    /**
     * Forces current to the current maximum so done() reports finished from then on.
     */
    void stop(){
        lengthOfTask = ocrLogic.getStatusMax();
        current = lengthOfTask; 
    }



    /**
     * Compares the last stored current with a freshly read maximum. With a maximum of 40, a
     * current of 39 gives false and 40 or more gives true. The timer calls getCurrent first, so
     * the comparison uses the newest status.
     */
    boolean done(){
        lengthOfTask = ocrLogic.getStatusMax();
        if (current >= lengthOfTask){
            return true;
        }
        else{
            return false;
        }

    }

 }

/**
 * Runs the count in its constructor and stores the result in the frame's mainPamsData. It uses the
 * frame's master.userSec and the state of the SIS check box at the moment the worker starts.
 */
class ActualTask
 {

    public ActualTask(PCLDataLink pcldLink,secAdd sa,
                      String district,
                      String schools,
                      String year,
                      String date)
    {

        // Blocks the worker thread until getCounts returns. The timer meanwhile reads progress
        // from the same ocrLogic.
        mainPamsData = ocrLogic.getCounts(pcldLink,master.userSec,district,schools,year,date,useSisSchool.isSelected());

    }


 }

      //*******************************************
      //  Colors the cells of a report table;
      //  rows 12-13 of tables 8 and 9 are the
      //  editable ones.
      //*******************************************
      class ColorColumnRenderer extends DefaultTableCellRenderer
      {
          /**
           * Colors passed in by the table builder. Every call in this form passes yellow
           * background and black text.
           */
          Color bkgndColor, fgndColor;
          /**
           * Slot of the table being drawn, used to pick out tables 8 and 9.
           */
          int tableIndex = 0;

          public ColorColumnRenderer(int index,Color bkgnd, Color foregnd)
          {
              super();
              tableIndex = index;
              bkgndColor = bkgnd;
              fgndColor = foregnd;
          }


        /**
         * Starts from the default rendering, then recolors. For tables 8 and 9, the editable G
         * rows get the given colors and every other cell is white with black text. For other
         * tables, an editable cell gets the given colors and a read-only one keeps the default
         * colors.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, 
                                                       Object value, 
                                                       boolean isSelected, 
                                                       boolean hasFocus, 
                                                       int row, 
                                                       int column) 
        {

            // The default renderer resets colors and text for each cell, so the changes below
            // affect only this cell's drawing.
            Component cell = super.getTableCellRendererComponent(table, 
                                                                 value, 
                                                                 isSelected, 
                                                                 hasFocus, 
                                                                 row, 
                                                                 column
                                                                );

                 boolean isEditable = (     (tableIndex == 8 || tableIndex == 9) &&
                                            row >= 12 && row <= 13 && column > 1
                                      );

                 if(isEditable){

                            cell.setBackground(bkgndColor);
                            cell.setForeground(fgndColor);

                 }
                 else
                 {
                 
                    if( (tableIndex == 8 || tableIndex == 9) &&
                       (row < 12 || row > 13 || column < 2)
                      )
                    {
                        cell.setBackground(Color.WHITE);
                        cell.setForeground(Color.BLACK);

                    }
                    else{

                        // table.isCellEditable uses the table's own override, so the typed columns
                        // of tables such as 3 or 7 turn yellow while count tables keep the
                        // defaults.
                        if (table.isCellEditable(row, column)) {
                             cell.setBackground(bkgndColor);
                             cell.setForeground(fgndColor);
                        }

                    }

                  }

             return cell;
         }
      }
}
