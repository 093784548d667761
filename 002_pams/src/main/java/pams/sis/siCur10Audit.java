/*
 * Audits the course records that feed a CUR 10 report by checking master-schedule sections in the
 * resource table against the course catalog and the state course code list, then shows each
 * problem in a sortable table that can be printed as a report. Either the caller passes year,
 * district, as-of date, schools and two flags, or a setup dialog collects them, saves them to a
 * setup file and notifies this frame through the Observer interface. Each long step (query, setup,
 * print) goes through a small progress dialog. That dialog stores the step name in the shared
 * action field and starts a worker thread, and the thread's run method branches on that field. The
 * query step fills a catalog map and lookup vectors first, then walks the schedule rows, adding
 * one row to errors_vtr per problem and recording each error code met so that clicking the table
 * can list matching solutions.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.LongTask;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDateTextField;
import pams.misc.miscSetUpObject;
import pams.misc.schoolPanel;

import resource.ResourceManager;

public class siCur10Audit extends JFrame implements Runnable, Observer, ActionListener, MouseListener {

    /**
     * Database access wrapper used for every query in the frame and the setup dialog; it stays
     * null if building it throws, and the exception is only printed.
     */
    DataLink dlink = null;
    private boolean debug = false;
    private Master master = null;
    private String year = "";
    private String district = "";
    private String asOfDate = "";
    private String inschlistS = "";
    /**
     * When true, schedule rows only match catalog rows for the same school, the office school
     * "700", or a blank or null catalog school.
     */
    private boolean useSchool = false;
    /**
     * When true, a schedule row counts only if one of regp1 to regp4 is above zero, except for
     * state codes listed in noStuCourseCodes.
     */
    private boolean includeOnlyIfStu = false;
    /**
     * True until initTable has run once; the first call builds a placeholder table and later calls
     * rebuild it from errors_vtr.
     */
    private boolean opening = true;
    /**
     * Set by run, stop, the progress timer and the setup Cancel action; the setup dialog's
     * runAgain reports it.
     */
    private boolean run = true;
    private boolean packFrame = false;
    /**
     * Raised while district items are being added to the combo box so that the comboBoxChanged
     * events fired by addItem don't redraw the school panel.
     */
    private boolean buildingDistrict = false;
    private boolean buildingYear = false;
    private Color lightGreenColor = new Color(204, 255, 204);
    private Color greenColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private Color darkRedColor = new Color(204, 0, 51);
    private setupDialog setupDLG;
    private Thread thread = null;
    private Thread pt = null;
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    /**
     * Path of the setup file that stores the last dialog choices as ^key~value pairs.
     */
    private String SET_UP_PATH = "jpams/siCur10Audit.txt";
    private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
    /**
     * Nine column titles; each error row is built in this same order, and setTable holds exactly
     * nine preferred widths for them.
     */
    private String[] columnHeadingS = {"State Code", "Section #", "Local Description", "M.S. Site", "Course Site", "M.S. Grade", "Course Grade", "M.S. SpEd Code", "Error Message"};
    private Vector errorsHeadings = new Vector(new ArrayList(Arrays.asList(columnHeadingS)));
    /**
     * Rows of the error table, one Vector of nine Strings per problem found; it is cleared at the
     * start of each query.
     */
    private Vector errors_vtr = new Vector(300, 1);
    private Vector errorDescHeadings = new Vector(new ArrayList(Arrays.asList(new String[]{"Error", "Possible Solution"})));
    /**
     * Two-digit error codes ("01" to "09") met during the last query, each kept once, so
     * buildErrorDescV only lists solutions for errors that occurred.
     */
    private Vector errorcode_vtr = new Vector(1, 1);
    private Vector errorcols_vtr = new Vector(1, 1);
    /**
     * Rows for the error-description window, rebuilt from errorcode_vtr each time the table is
     * clicked.
     */
    private Vector errordesc_vtr = new Vector(1, 1);
    private JTable table = null;
    private DefaultTableModel model = null;
    private JScrollPane scrollPane = null;
    private TableSorter sorter;
    private JPanel northPanel = new JPanel(new GridLayout(2, 1));
    private JPanel northTopPanel = new JPanel(new FlowLayout());
    private JPanel northBtmPanel = new JPanel(new GridLayout(1, 3));
    private JPanel centerPanel = new JPanel(new BorderLayout());
    private JPanel southPanel = new JPanel(new FlowLayout());
    private String[] buttonNames = {"Setup", "Print", "Exit"};
    private JButton[] buttonsArray = new JButton[buttonNames.length];
    private JLabel headerLabel = new JLabel("CUR 10 RECORD AUDIT");
    private JLabel sessionYrLabel = new JLabel();
    private JLabel districtLabel = new JLabel();
    private JLabel asOfLBL = new JLabel();
    private JLabel numberReadLBL = new JLabel();
    /**
     * Course catalog lookup keyed by status letter plus local course, site and grade; each value
     * is {grade, state code, site, comment}.
     */
    private HashMap courses_hmp = new HashMap(250, (float) .7);
    /**
     * Error-row tally per site code, each value an int array of length one; printCUR10 turns it
     * into a page count.
     */
    private HashMap siteRows = new HashMap(250, (float) .7);
    private manualReader mr = new manualReader();
    private ResultSet rs = null;
    private ResultSet stateRS = null;
    /**
     * Local course names from the catalog, used to tell whether a course exists at any site at
     * all.
     */
    private Vector courseV = new Vector(1, 1);
    /**
     * Local course name joined with its catalog site, used to tell a grade mismatch from a wrong
     * school.
     */
    private Vector courseSiteV = new Vector(1, 1);
    /**
     * Section plus site plus normalised grade for every schedule row already seen, used to flag
     * duplicate schedule entries.
     */
    private Vector sectionSiteGradeV = new Vector(1, 1);
    /**
     * Every state course code from the coursestate table; a catalog code not in this list is
     * reported as invalid.
     */
    private Vector stateCourseCodeV = new Vector(1, 1);
    private Vector stateCourseCodeErrV = new Vector(1, 1);
    /**
     * State codes whose category is SPCE or SPED; a schedule row with one of these codes needs a
     * placement setting.
     */
    private Vector stateCourseCategoryV = new Vector(1, 1);
    /**
     * Key currently used against courses_hmp; buildCourseHmpWithSch and checkForErrorsWithSch both
     * overwrite it while they loop.
     */
    private String courses_hmp_key = "";
    /**
     * Step for the worker thread: "query", "continue" or "print". The myProgressBar constructor
     * sets it before start, and run reads it.
     */
    private String action = "";
    private String scGrade = "";
    private String scSEPSC = "";
    private String coGrade = "";
    private String coCorCode = "";
    private String coSite = "";
    private String coComm = "";
    /**
     * Array stored in siteRows the first time a site is seen.
     */
    private int[] oneRow = {1};
    /**
     * Error rows that fit on one printed page; printCUR10 divides each site's tally by it.
     */
    private int MAX_ROW_COUNT = 42;
    /**
     * Quoted, comma-separated state codes that don't need scheduled students, ready to go inside
     * an SQL "in (...)". It is empty when none are configured.
     */
    private String noStuCourseCodes = "";
    private String EMPTY_STRING = "";
    /**
     * Width the version title is left-padded to so that it sits at the right of the window title.
     */
    private int VERSIONPADDING = 110;

    /**
     * No-arg constructor
     */
    public siCur10Audit() {
        // Empty arguments leave the district blank, which makes init open the setup dialog instead
        // of running the query at once.
        this("", "", "", "", false, false);
    }//end constructor()

    /**
     * The passed arguments:
     * @param year_ resource.reyear
     * @param district_ district code
     * @param asOf_ as-of date
     * @param inschlistS_ resource.reschool (comma-separated list of selected schools)
     * @param useSchool_ whether to match courses to resource including the
     * school
     * @param includeOnlyIfStu_ whether to only edit/use courses if scheduled by
     * at least one student
     */
    public siCur10Audit(String year_,
            String district_,
            String asOf_,
            String inschlistS_,
            boolean useSchool_,
            boolean includeOnlyIfStu_) {
        try {
            // Wraps the shared connection from PAMSFrame; failure is only printed, so later
            // queries would fail on a null dlink.
            dlink = new DataLink(PAMSFrame.getConnection());
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

        if (debug) {
            //Arguments from master.
            System.out.println("year = " + year_);
            System.out.println("district_ = " + district_);
            System.out.println("asOf = " + asOf_);
            System.out.println("inschlistS = " + inschlistS_);
            if (useSchool_) {
                System.out.println("useSchool = true");
            } else {
                System.out.println("useSchool = false");
            }
        }

        //Assign all data.
        year = year_;
        // The fields are set before the calls that follow because init can start the query thread
        // straight away. getNoStudentsCourseCodes runs before init so the no-student code list is
        // ready for that query.
        district = district_;
        asOfDate = asOf_;
        inschlistS = inschlistS_;
        useSchool = useSchool_;
        includeOnlyIfStu = includeOnlyIfStu_;

        //Get Courses which don't require students to be scheduled.
        getNoStudentsCourseCodes();
        //Now that all initialization is complete, let's show the initial table.
        init();
        //Now fill the Vector of State Course Codes which require Placement Setting.
        getStateCategory();
        //Now fill the Vector of All possible State Course Codes.
        getStateCourseCodes();
        if (debug) {
            System.out.println("after getSpedCourseCodes() and getStateCourseCodes()");
        }
    }//end constructor

    /**
     * Lays out the frame with a header, four status labels, the table and the button row, centres
     * it and shows it. It then either asks for setup or starts the query, depending on whether a
     * district was passed.
     */
    public void init() {
        Container contentPane = this.getContentPane();

        //Size the frame.
        this.setSize(new Dimension(800, 550));
        // The padded version string pushes the program name and version well to the right of the
        // title text.
        this.setTitle("CUR 10 ERROR RECORD VIEWER/WRITER" + getVersion(VERSIONPADDING));
        contentPane.setBackground(lightGreenColor);
        northPanel.setBorder(BorderFactory.createEtchedBorder());
        southPanel.setBackground(greenColor);
        northTopPanel.setBackground(greenColor);
        northBtmPanel.setBackground(greenColor);
        headerLabel.setForeground(darkRedColor);

        //Construct the Panels to display.
        setButtonPanel();//This is for the SOUTH panel
        headerLabel.setFont(new Font("Arial", Font.BOLD, 20));
        northTopPanel.add(headerLabel, 0);
        sessionYrLabel.setHorizontalAlignment(SwingConstants.CENTER);
        districtLabel.setHorizontalAlignment(SwingConstants.CENTER);
        asOfLBL.setHorizontalAlignment(SwingConstants.CENTER);
        sessionYrLabel.setForeground(yellowColor);
        districtLabel.setForeground(yellowColor);
        asOfLBL.setForeground(yellowColor);
        numberReadLBL.setForeground(yellowColor);
        numberReadLBL.setFont(new Font("Arial", Font.BOLD, 14));
        sessionYrLabel.setFont(new Font("Arial", Font.BOLD, 14));
        districtLabel.setFont(new Font("Arial", Font.BOLD, 14));
        asOfLBL.setFont(new Font("Arial", Font.BOLD, 14));
        // Labels show SETUP until a query runs; initTable and the setup dialog's Continue action
        // replace the text with the real values.
        sessionYrLabel.setText("Session Year: " + "SETUP");
        districtLabel.setText("District Code: " + "SETUP");
        asOfLBL.setText("As-Of-Date: " + "SETUP");
        numberReadLBL.setText("Records Read:");
        northBtmPanel.add(sessionYrLabel);
        northBtmPanel.add(districtLabel);
        northBtmPanel.add(numberReadLBL);
        northBtmPanel.add(asOfLBL);
        northPanel.add(northTopPanel);
        northPanel.add(northBtmPanel);
        contentPane.add(northPanel, BorderLayout.NORTH);
        contentPane.add(centerPanel, BorderLayout.CENTER);
        contentPane.add(southPanel, BorderLayout.SOUTH);
        //Setup table--> Empty as initial.
        initTable();
        //Perform layout operations on container.
        doLayout();
        //Validate frame sizes
        if (packFrame) {
            // packFrame is false, so the fixed 800x550 size is kept and only validated.
            this.pack();
        } else {
            this.validate();
        }
        //Center frame.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The frame size is clamped to the screen before centring so the computed offsets can't go
        // negative.
        Dimension frameSize = this.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        // For example, a 1280x1024 screen and an 800x550 frame give a location of (240, 237).
        this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        this.setVisible(true);

        // A blank district means no run values were passed in, so the setup dialog is needed
        // before any query can run.
        if (district.equals("")) {
            //Show the setup box while the progress bar runs.
            new myProgressBar("continue", this);
            //Initialize setup dialog.
            setupDLG = new setupDialog(new JFrame());
            //Get seperated for clarity.
            useSchool = setupDLG.useSchool_cbx.isSelected();
            // Reads the check boxes of the dialog built just above, which the saved setup file may
            // already have ticked.
            includeOnlyIfStu = setupDLG.includeOnlyIfStu_cbx.isSelected();
        } else {
            //Get data from within the program.
            new myProgressBar("query", this);
        }
    }//end init()

    /**
     * Returns the fixed program-and-version title left-padded with spaces to at least i
     * characters; a negative width is treated as zero and a longer title is never cut.
     */
    private String getVersion(int i) {
        if (i < 0) {
            i = 0;
        }
        String title = "siCur10Audit 09.29.14";
        //Pad with space.
        while (title.length() < i) {
            title = " " + title;
        }
        return title;
    }//end getVersion(int)

    /**
     * Returns the value as a quoted SQL string literal.
     */
    private String sqlLiteral(String value) {
        // Doubles each single quote and wraps the value in quotes, so "a'b" becomes 'a''b'; null
        // gives the empty literal ''.
        return "'" + (value == null ? "" : value.replace("'", "''")) + "'";
    }//end sqlLiteral(String)

    /**
     * Returns a comma-separated list of values (quoted or not) as a list of
     * quoted SQL string literals.
     */
    private String sqlLiteralList(String list) {
        // Splits on commas, trims each item and requotes it. For example, "'001', 002" becomes
        // "'001', '002'". An empty input yields a single '' item, so callers check for blank
        // first.
        StringBuilder sb = new StringBuilder();
        for (String item : list.split(",")) {
            String s = item.trim();
            // Strips one pair of surrounding quotes and undoes doubled quotes, so that sqlLiteral
            // does not quote an already quoted item twice.
            if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
                s = s.substring(1, s.length() - 1).replace("''", "'");
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(sqlLiteral(s));
        }
        return sb.toString();
    }//end sqlLiteralList(String)

    /**
     * MouseListener interface.
     */
    @Override
    public void mouseEntered(MouseEvent e) {
        // Highlights a button in yellow while the pointer is over it; mouseExited puts back the
        // light green.
        if (e.getComponent() instanceof JButton) {
            ((JButton) e.getComponent()).setBackground(yellowColor);
        }
    }//end mouseEntered(MouseEvent)

    @Override
    public void mouseExited(MouseEvent e) {
        if (e.getComponent() instanceof JButton) {
            ((JButton) e.getComponent()).setBackground(lightGreenColor);
        }
    }//end mouseExited(MouseEvent)

    @Override
    public void mouseReleased(MouseEvent e) {
    }//end mouseReleased(MouseEvent)

    @Override
    public void mousePressed(MouseEvent e) {
        // Any press on the error table opens a window listing the errors found in the last run and
        // their possible fixes.
        if (e.getSource() instanceof JTable && !(e.getSource() instanceof JTableHeader)) {
            String theErrorHeader = "CUR10 CREATION ERROR DESCRIPTIONS";
            buildErrorDescV();
            // The description rows come from buildErrorDescV, so the window only lists codes
            // recorded in errorcode_vtr.
            UtilityDisplay errorIndexFrame = new UtilityDisplay(errorDescHeadings, errordesc_vtr, theErrorHeader, new Vector(1, 1), new Vector(1, 1), theErrorHeader);
            errorIndexFrame.setVisible(true);
        }
    }//end mousePressed(MouseEvent)

    @Override
    public void mouseClicked(MouseEvent e) {
    }//end mouseClicked(MouseEvent)

    /**
     * ActionListener interfaces.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();

        // Each command equals a button's label, because setButtonPanel uses the label as the
        // action command.
        if (command.equals("Setup")) {
            setupBTN_actionPerformed(e);
        } else if (command.equals("Exit")) {
            exitBTN_actionPerformed(e);
        } else if (command.equals("Print")) {
            printBTN_actionPerformed(e);
        }
    }//end actionPerformed(ActionEvent)

    protected void setupBTN_actionPerformed(ActionEvent e) {
        showSetup();
    }//end setupBTN_actionPerformed(ActionEvent)

    protected void exitBTN_actionPerformed(ActionEvent e) {
        // Disposes the setup dialog and closes the last result set before disposing the frame; a
        // failed close is only printed.
        if (setupDLG != null) {
            setupDLG.dispose();
        }
        setVisible(false);
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException ep) {
                System.out.println("ResultSet didn't close: " + ep);
            }
        }
        dispose();
    }//end exitBTN_actionPerformed(ActionEvent)

    private void printBTN_actionPerformed(ActionEvent e) {
        // Printing runs on the worker thread behind a progress dialog; the dialog sets action to
        // "print" before starting the thread.
        new myProgressBar("print", this);
    }//end printBTN_actionPerformed(ActionEvent)

    private void showSetup() {
        if (debug) {
            System.out.println("in showSetup");
        }
        // The dialog is built once and registered as observed by this frame, so its Continue and
        // Cancel actions come back through update.
        if (setupDLG == null) {
            setupDLG = new setupDialog(this);
            setupDLG.addObserver(this);
        }
        setupDLG.setVisible(true);
    }//end showSetup()

    /**
     * Copies the table rows into a new model and fills the compiled Jasper report from it, then
     * opens the report in a viewer. The page count worked out along the way only goes to the
     * console.
     */
    private void printCUR10() {

        Vector data = new Vector();

        //Get column names
        Vector newColumns = new Vector(errorsHeadings.size(), 1);
        // A fresh copy of the headings becomes the column names of the report model; the report's
        // field names presumably follow these headings.
        for (int i = 0; i < errorsHeadings.size(); i++) {
            newColumns.add(errorsHeadings.get(i));
        }
        //If no rows selected, print all records.
        sorter.sortByColumn(3);
        DefaultTableModel tmp_dft;
        // The rows are read through the sorted table view after sorting on column index 3 (M.S.
        // Site), so the report comes out grouped by site. A selection limits the report to the
        // selected rows.
        if (table.getSelectedRows().length > 0) {
            int[] selectedRows = table.getSelectedRows();
            Vector rows_vtr = new Vector();
            for (int i = 0; i < selectedRows.length; i++) {
                for (int j = 0; j < table.getColumnCount(); j++) {
                    rows_vtr.add(table.getValueAt(selectedRows[i], j));
                }
                // The row vector is cloned before it is cleared for the next row; without the
                // clone every stored row would be the same emptied vector.
                data.add(rows_vtr.clone());
                rows_vtr.clear();
            }
            tmp_dft = new DefaultTableModel(data, newColumns);
        } else {
            //Build table model.
            Vector rows_vtr = new Vector();
            for (int i = 0; i < table.getRowCount(); i++) {
                for (int j = 0; j < table.getColumnCount(); j++) {
                    rows_vtr.add(table.getValueAt(i, j));
                }
                data.add(rows_vtr.clone());
                rows_vtr.clear();
            }
            tmp_dft = new DefaultTableModel(data, newColumns);
        }

        if (debug) {
            System.out.println("Here: " + tmp_dft.getRowCount());
        }

        //Get the page count.
        int pageCount = 0;
        // Adds up the pages per site: each site needs its row count divided by MAX_ROW_COUNT,
        // rounded up, and at least one page.
        Set keys0 = siteRows.keySet();
        Iterator it0 = keys0.iterator();
        String hmpKey = "";
        int numRows = 0;
        while (it0.hasNext()) {
            hmpKey = it0.next().toString();//School used as key.
            numRows = ((int[]) siteRows.get(hmpKey))[0];
            if (numRows > MAX_ROW_COUNT) {
                // For example, 100 rows give 100 / 42 = 2 with remainder 16, so 3 pages. Exactly
                // 42 rows take the else branch and count as 1 page.
                int tempPageCount = numRows / MAX_ROW_COUNT;
                if (numRows % MAX_ROW_COUNT > 0) {
                    tempPageCount++;
                }
                pageCount += tempPageCount;
            } else {
                //Per site.
                pageCount++;
            }
        }
        if (pt == null || !pt.isAlive()) {
            System.out.println("pageCount: " + pageCount);
        }

        try {
            ResourceManager rm = new ResourceManager();
            // Loads the compiled report template as a classpath resource, found through the
            // ResourceManager class.
            JasperReport jasperReport = (JasperReport) JRLoader.loadObject(rm.getClass().getResourceAsStream("/jasper/siCur10AuditPrint.jasper"));
            rm = null;
            
            // These parameters fill the report header; getVersion(0) gives the version title with
            // no padding.
            Map parameters = new HashMap();
            parameters.put("asOfDate", asOfDate);
            parameters.put("schoolYear", year);
            parameters.put("district", district);
            parameters.put("totalRecords", String.valueOf(tmp_dft.getRowCount()) + " Total Records");
            parameters.put("program", getVersion(0));
            
            // JRTableModelDataSource walks the copied model row by row as the report's data.
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters,
                    new JRTableModelDataSource(tmp_dft));
            
            // Passing false means closing the viewer window does not exit the application.
            JasperViewer.viewReport(jasperPrint, false);
            
        } catch (JRException ed) {
            ed.printStackTrace();
        }
    }//end printCUR10()

    /**
     * Observer interface.
     * @param observable for setting inputs.
     * @param arg is set here.
     */
    @Override
    public void update(Observable observable, Object arg) {
        // Receives "query" or "cancel" from the setup dialog. Notifications from any other kind of
        // Observable are ignored.
        String doThis = arg.toString().trim();

        if (debug) {
            System.out.println("observable: " + observable);
        }
        if (debug) {
            System.out.println("observable arg: " + doThis);
        }

        // Compares classes rather than instances, so any setupDialog instance that this frame
        // observes is accepted.
        if (observable.getClass().equals(setupDLG.getClass())) {
            if (debug) {
                System.out.println("observable = setupDLG");
            }
            if (doThis.equals("query")) {
                setupDLG.setVisible(false);
                //Run the query while the progress bar runs.
                new myProgressBar("query", this);
            } else if (doThis.equals("cancel")) {
                closeAction();
            }
        }
    }//end update(Observable, Object)

    /**
     * Runnable interfaces.
     */
    public void start() {
        // A new worker is only started when thread is null. The progress timer sets it back to
        // null after the worker ends, which lets the next progress dialog start another.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }//start()

    @Override
    public void run() {
        // Shows the wait cursor while the chosen step runs on this worker thread, then restores
        // the default cursor.
        run = true;
        //Set cursor.
        setCursor(wCURSOR);

        // A query rebuilds errors_vtr and then rebuilds the table from it; "continue" only opens
        // the setup dialog.
        if (action.equals("query")) {
            buildErrorVector();
            initTable();
        } else if (action.equals("continue")) {
            showSetup();
        } else if (action.equals("print")) {
            printCUR10();
        }
        //Reset cursor.
        setCursor(dCURSOR);
        run = false;
    }//end run()

    /**
     * The progress timer polls this to tell when the worker has finished.
     */
    public boolean isRunning() {
        if (thread == null) {
            return false;
        } else {
            return thread.isAlive();
        }
    }//end isRunning()

    /**
     * Only clears the run flag; the worker thread itself is not interrupted.
     */
    public void stop() {
        run = false;
    }//end stop()

    /**
     * Used when setup is cancelled: closes the last result set quietly, then disposes the dialog
     * and this frame.
     */
    private void closeAction() {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException ep) {
            }
        }
        if (setupDLG != null) {
            setupDLG.setVisible(false);
            setupDLG.dispose();
        }
        this.setVisible(false);
        this.dispose();
    }//end closeAction()

    private void setButtonPanel() {
        // Builds one button per name with this frame as action and mouse listener; initTable calls
        // it again after clearing the south panel.
        for (int i = 0; i < buttonNames.length; i++) {
            buttonsArray[i] = new JButton(buttonNames[i]);
            buttonsArray[i].setActionCommand(buttonNames[i]);
            buttonsArray[i].setFocusPainted(false);
            buttonsArray[i].setBackground(lightGreenColor);
            buttonsArray[i].setPreferredSize(new Dimension(115, 25));
            buttonsArray[i].addActionListener(this);
            buttonsArray[i].addMouseListener(this);
            southPanel.add(buttonsArray[i]);
        }
    }//end setButtonPanel()

    /**
     * Builds a new non-editable model, sorter and JTable and puts them in the centre panel. The
     * first call shows a single blank row; later calls show errors_vtr and refresh the header
     * labels and buttons.
     */
    private void initTable() {
        if (opening) {
            // A single row of empty strings gives the sorter values it can compare, since null
            // cells don't sort (see the note below).
            Vector data1 = new Vector();
            for (int j = 0; j < errorsHeadings.size(); j++) {
                String filler = new String("");
                data1.add(filler);
            }
            Vector data2 = new Vector();
            data2.add(data1);

            // Cells are read-only so the audit results can't be edited in place; copying still
            // works through ExcelAdapter.
            model = new DefaultTableModel(data2, errorsHeadings) {
                @Override
                public boolean isCellEditable(int row, int column) {
                    //Return false no matter what.
                    return false;
                }
            };
            //Null values dont seem to sort so pass data and headings.
            sorter = new TableSorter(model);
        } else {
            //Data already has headings.
            model = new DefaultTableModel(errors_vtr, errorsHeadings) {
                @Override
                public boolean isCellEditable(int row, int column) {
                    //Return false no matter what.
                    return false;
                }
            };

            // The record count shown is the number of error rows in the model, not the number of
            // schedule rows read.
            numberReadLBL.setText("Records Read: " + String.valueOf(model.getRowCount()));
            sessionYrLabel.setText("Session Year: " + year);
            districtLabel.setText("District Code: " + district);
            asOfLBL.setText("As-Of-Date: " + asOfDate);
            //Null values dont seem to sort so pass data and headings.
            sorter = new TableSorter(model);
            // Old table and buttons are removed before rebuilding; otherwise a second table and a
            // second button set would be added to the panels.
            centerPanel.removeAll();
            centerPanel.invalidate();
            southPanel.removeAll();
            southPanel.invalidate();
            setButtonPanel();
        }

        // The table shows the sorter rather than the model directly, so view row indexes follow
        // the current sort order.
        table = new JTable(sorter);
        table.getTableHeader().setBackground(lightGreenColor);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.addMouseListener(this);
        // Attaches spreadsheet-style copy and paste to the table.
        new ExcelAdapter(table);
        // Clicking a column header sorts the table by that column.
        sorter.addMouseListenerToHeaderInTable(table);
        scrollPane = new JScrollPane(table);
        scrollPane.getViewport().setBackground(greenColor);
        centerPanel.add(scrollPane, BorderLayout.CENTER);
        setTable(table);
        // On rebuilds the panels are revalidated and repainted so the new table appears; the first
        // build is laid out by init instead.
        if (!opening) {
            centerPanel.revalidate();
            southPanel.revalidate();
            centerPanel.repaint();
            southPanel.repaint();
        } else {
            opening = false;
        }
    }//end initTable()

    /**
     * Sets preferred width of table columns.
     * @param aTable corresponds to this object.
     */
    private void setTable(JTable aTable) {
        // Gives every column the same light-green renderer and its preferred width from prefArray.
        TableColumn column = null;
        // One width per heading in columnHeadingS; more columns than entries would go past the end
        // of this array.
        int[] prefArray = {80, 80, 140, 75, 75, 75, 90, 110, 400};
        int columns = aTable.getColumnCount();
        // One renderer instance is shared by all columns, since they all use the same background.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

        for (int i = 0; i < columns; i++) {
            column = aTable.getColumnModel().getColumn(i);

            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            column.setPreferredWidth(prefArray[i]);
        }
    }//end setTable(JTable)

    /**
     * WindowLister event action.
     */
    @Override
    protected void processWindowEvent(WindowEvent e) {
        // On window close, the setup dialog is disposed along with the frame so it doesn't stay
        // open by itself.
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            if (setupDLG != null) {
                setupDLG.dispose();
            }
            this.dispose();
        }
    }//processWindowEvent(WindowEvent)

    /**
     * Runs the audit in three passes. First it loads the course catalog into courses_hmp and the
     * lookup vectors. If the catalog has rows, it then checks every schedule row that matches a
     * catalog course by grade, and finally reports sections that have no catalog match at all.
     * Each pass appends rows to errors_vtr and codes to errorcode_vtr.
     */
    private void buildErrorVector() {

        //Make sure everything is clear.
        errors_vtr.removeAllElements();
        errorcode_vtr.removeAllElements();//Flag occurence of these error codes.

        //Whether to use school from course if it exisits.
        //but should be from resource if we are talking about Errors report.
        String schoolsPart = "";

        String resourceSchoolsSelected = "";
        String coursesSchoolsSelected = "";

        String sql = "";

        // A blank school list means all schools, so neither school filter is added.
        if (!inschlistS.trim().isEmpty()) {
            String schoolList = sqlLiteralList(inschlistS.trim());
            resourceSchoolsSelected = " and reschool in ( " + schoolList + " ) ";
            // Catalog rows for the office school "700" or with no school are always kept, because
            // a schedule row can fall back to them.
            coursesSchoolsSelected = " and (coschool in ( " + schoolList + ") or coschool='700' or coschool = '' or coschool is null) ";
        }

        //District-specific site code overrides.
        String specialForClaiborne = "";
        String specialForCaldwell = "";
        // For these two districts, schedule schools starting with the given three characters get a
        // fixed school part in the site code, ahead of the usual rules.
        if (district.equals("014")) {
            specialForClaiborne = " when substr(reschool,1,3) like '005%' then '004' ";
        }
        if (district.equals("011")) {
            specialForCaldwell = " when substr(reschool,1,3) like '007%' then '001' ";
        }

        //Get courses--careful to pick one for both trad and office sites if both exist.
        sql = "select  "
                + "CASE WHEN cocorcode is null or btrim(cocorcode) = '' THEN 'No Courses Code' else btrim(cocorcode) end as corcode, "
                + "CASE WHEN cogdfrom is null THEN 'No Courses Grade' else lpad(cogdfrom::text,2,'0') end as grade, "
                + "CASE WHEN codistrict is null or btrim(codistrict) = '' THEN text(" + sqlLiteral(district) + ") "
                + "     ELSE btrim(codistrict) END "
                + "  || "
                + "CASE WHEN coschool is null or btrim(coschool) = '' THEN 'No Courses School'  "
                + "     ELSE ( "
                + "              " + "  CASE WHEN position( ' ' IN btrim(coschool) ) > 1  "
                + "  THEN btrim(substr( btrim(coschool), 1, position( ' ' IN btrim(coschool) ) ) )  "
                + "  ELSE btrim(coschool) END "
                + "                                    ) END AS site, "
                + "CASE WHEN coschool is null or btrim(coschool) = '' THEN 'No Courses School' else btrim(coschool) END AS school, "
                + "btrim(cocorlocal) AS local, CASE WHEN cocomm is null THEN '' ELSE btrim(cocomm) end as cocomm "
                + "from courses where cocorlocal is not null and btrim(cocorlocal) != '' ";

        // The catalog query returns the state code, a two-digit grade, the site as district plus
        // the first word of the school, and the local course name. For example, district 123 and
        // school "456 MAIN" give site "123456", and grade 9 becomes "09".
        if (useSchool) {
            sql = sql + coursesSchoolsSelected;
        }

        // Ordering by local course makes a later catalog row with the same map key replace an
        // earlier one in buildCourseHmpWithSch.
        sql = sql + "order by cocorlocal";

        try {
            // The map and course list are cleared before loading so that rows from a previous run
            // can't satisfy lookups.
            courses_hmp.clear();
            courseV.removeAllElements();
            // The result set is kept in the rs field, which the close and exit handlers close
            // later.
            rs = dlink.executeQuery(sql, false);
            buildCourseHmpWithSch(rs);
            if (debug) {
                System.out.println(sql);
            }
        } catch (SQLException e) {
            System.out.println("buildErrorVector()(1) failed: " + e);
            System.out.println("query: " + sql);
            javax.swing.JOptionPane.showMessageDialog(null,
                    "Course Catalog query failed. error: " + e,
                    "SQL ERROR",
                    JOptionPane.ERROR_MESSAGE);
        }

        if (debug) {
            System.out.println("after buildCourseHmpWithSch()");
        }

        // Without catalog rows every schedule row would look unmatched, so the audit stops and
        // only a warning is shown.
        if (courses_hmp != null && courses_hmp.size() != 0) {

            // Joins schedule rows to catalog rows for the same local course. Grades below 9 must
            // equal the catalog grade; higher grades match any catalog grade above 8. For example,
            // regrade "07" only matches cogdfrom 7, while "11" matches 9, 10, 11 or 12. The course
            // must also have at least one catalog row whose code isn't 999999, and distinct on
            // keeps one row per course, section, site and grade.
            sql = "select distinct on (course, section, site, grade) "
                    + "redistrict, reschool, revocdistrict, revocschool, "
                    + "CASE WHEN recourse is null THEN '' ELSE btrim(recourse) END AS course,"
                    + "CASE WHEN resection is null THEN '' ELSE btrim(resection) END AS section,"
                    + "CASE WHEN regrade is null or btrim(regrade) = '' THEN 'No Schedule Grade' else lpad(btrim(regrade),2,'0') end AS grade,"
                    + "CASE WHEN btrim(revocdistrict) != btrim(redistrict) then "
                    + "( CASE WHEN position( ' ' IN btrim(revocdistrict) ) > 1  "
                    + "THEN btrim(substr( btrim(revocdistrict), 1, position( ' ' IN btrim(revocdistrict) ) ) )  "
                    + "WHEN revocdistrict is null or btrim(revocdistrict) = '' THEN text(" + sqlLiteral(district) + ") "
                    + "else btrim(revocdistrict) end ) "
                    + "else ( CASE WHEN position( ' ' IN btrim(redistrict) ) > 1  "
                    + "THEN btrim(substr( btrim(redistrict), 1, position( ' ' IN btrim(redistrict) ) ) ) "
                    + "WHEN redistrict is null or btrim(redistrict) = '' THEN text(" + sqlLiteral(district) + ") "
                    + "else btrim(redistrict) end ) "
                    + "end || "
                    + "case "
                    + specialForClaiborne
                    + specialForCaldwell
                    + " when btrim(revocschool) != btrim(reschool) then "
                    + "( "
                    + "   case when position( ' ' IN btrim(revocschool) ) > 1 "
                    + "    then btrim(substr( btrim(revocschool), 1, position( ' ' IN btrim(revocschool) ) ) ) "
                    + "       else btrim(revocschool) end "
                    + ") "
                    + "else "
                    + "( "
                    + "   case when position( ' ' IN btrim(reschool) ) > 1 "
                    + "       then btrim(substr( btrim(reschool), 1, position( ' ' IN btrim(reschool) ) ) ) "
                    + "        else btrim(reschool) end "
                    + ")  end AS site,"
                    + "CASE WHEN reseplacesetting is null THEN '' else btrim(reseplacesetting) END AS spedplacesetting,"
                    + "CASE WHEN cocorcode is null THEN '' ELSE btrim(cocorcode) end AS corcode, "
                    + "redistrict, reschool, "
                    + "CASE WHEN cocomm is null THEN '' ELSE btrim(cocomm) end as cocomm "
                    + "from resource, courses where reyear = " + sqlLiteral(year) + " "
                    + "and recourse = cocorlocal "
                    + " and ( case when to_number(regrade,'99')<9 then "
                    + "( btrim(regrade) = lpad(cogdfrom::text,2,'0') ) "
                    + "when cogdfrom is not null "
                    + "then ( to_number(lpad(cogdfrom::text,2,'0'),'99') > 8 ) "
                    + "else false end ) "
                    + "and btrim(recourse) in ("
                    + "    select distinct btrim(cocorlocal) from courses "
                    + "    where ( cocorcode is null or cocorcode != '999999' ) ) "
                    + resourceSchoolsSelected;

            // Same school rule as the catalog filter, applied here to the joined rows.
            if (useSchool) {
                sql = sql + " and (reschool = coschool or coschool = '700' or coschool = '' or coschool is null) ";
            }

            // When noStuCourseCodes is empty only the student check is added, since an empty
            // list would give "not in ()", which is invalid SQL.
            if (includeOnlyIfStu && noStuCourseCodes.equals("")) {
                // With no exempt codes configured, every row needs at least one student in a
                // period; the comment above explains why the list is left out.
                sql += " and ( regp1 > 0 or regp2 > 0 or regp3 > 0 or regp4 > 0 ) ";
            } else if (includeOnlyIfStu) {
                // Otherwise courses with an exempt state code stay in whether or not students are
                // scheduled.
                sql += "and ( ( cocorcode not in (" + noStuCourseCodes + ") and "
                        + "                         ( regp1 > 0 or regp2 > 0 or "
                        + "                             regp3 > 0 or regp4 > 0     )  ) or"
                        + "          cocorcode in (" + noStuCourseCodes + ")              )";
            }

            // The order matches the distinct on columns, which is required for distinct on to
            // work.
            sql = sql + " order by course, section, site, grade";

            if (debug) {
                System.out.println("query : " + sql);
            }
            // The site tallies restart here, so the print page count only reflects this run.
            siteRows.clear();
            try {
                // Cleared before the schedule pass so a section seen in an earlier run isn't taken
                // as a duplicate.
                sectionSiteGradeV.removeAllElements();//Used to detect duplicate schedule entries.
                rs = dlink.executeQuery(sql, false);
                checkForErrorsWithSch(rs);
            } catch (SQLException ex) {
                System.out.println("buildErrorVector()(2) failed: " + ex);
                System.out.println("query: " + sql);
                javax.swing.JOptionPane.showMessageDialog(null,
                        "Master Schedule query failed. error: " + ex,
                        "SQL ERROR",
                        JOptionPane.ERROR_MESSAGE);
            }

            if (debug) {
                System.out.println("after checkForErrorsWithSch");
            }

            // The third pass lists schedule sections whose section number never appears among
            // schedule rows that match a catalog course under the same grade rule. Each one
            // becomes error 09 with placeholder texts in the catalog columns.
            sql = "select distinct on (recourse, resection, site, regrade) CASE WHEN recourse is null THEN '' ELSE btrim(recourse) END AS recourse,"
                    + "CASE WHEN resection is null THEN '' ELSE btrim(resection) END AS resection,"
                    + "CASE WHEN btrim(revocdistrict) != btrim(redistrict) then "
                    + "( CASE WHEN position( ' ' IN btrim(revocdistrict) ) > 1  "
                    + "THEN btrim(substr( btrim(revocdistrict), 1, position( ' ' IN btrim(revocdistrict) ) ) )  "
                    + "WHEN revocdistrict is null or btrim(revocdistrict) = '' THEN text(" + sqlLiteral(district) + ") "
                    + "else btrim(revocdistrict) end ) "
                    + "else ( CASE WHEN position( ' ' IN btrim(redistrict) ) > 1  "
                    + "THEN btrim(substr( btrim(redistrict), 1, position( ' ' IN btrim(redistrict) ) ) ) "
                    + "WHEN redistrict is null or btrim(redistrict) = '' THEN text(" + sqlLiteral(district) + ") "
                    + "else btrim(redistrict) end ) "
                    + "end || "
                    + "case "
                    + specialForClaiborne
                    + specialForCaldwell
                    + " when btrim(revocschool) != btrim(reschool) then "
                    + "( "
                    + "   case when position( ' ' IN btrim(revocschool) ) > 1 "
                    + "    then btrim(substr( btrim(revocschool), 1, position( ' ' IN btrim(revocschool) ) ) ) "
                    + "       else btrim(revocschool) end "
                    + ") "
                    + "else "
                    + "( "
                    + "   case when position( ' ' IN btrim(reschool) ) > 1 "
                    + "       then btrim(substr( btrim(reschool), 1, position( ' ' IN btrim(reschool) ) ) ) "
                    + "        else btrim(reschool) end "
                    + ")  end AS site,"
                    + "CASE WHEN regrade is null or btrim(regrade) = '' THEN 'No Schedule Grade' else lpad(btrim(regrade),2,'0') end AS regrade "
                    + "from resource where reyear = " + sqlLiteral(year) + " "
                    + resourceSchoolsSelected;
            // When only scheduled courses count, sections with no students are left out of this
            // pass as well.
            if (includeOnlyIfStu) {
                sql = sql + " and (regp1 > 0 or regp2 > 0 or                 regp3 > 0 or regp4 > 0) ";
            }
            // The subquery uses the same course, grade and school rules as the second pass, so a
            // section is reported only when no matching catalog row exists anywhere.
            sql += "    and resection not in     (select resection from courses, resource where reyear = " + sqlLiteral(year) + " and "
                    + "     recourse = cocorlocal ";

            sql = sql + " and ( case when to_number(regrade,'99')<9 then "
                    + "( btrim(regrade) = lpad(btrim(cogdfrom::text),2,'0') ) "
                    + "when cogdfrom is not null  "
                    + "then ( to_number(lpad(btrim(cogdfrom::text),2,'0'),'99') > 8 ) "
                    + "else false end ) ";

            if (useSchool) {
                sql = sql + " and (reschool = coschool or coschool = '700' or coschool = '' or coschool is null) ";
            }
            // Closes the subquery before the ordering is appended.
            sql = sql + " ) order by recourse, resection, site, regrade";

            try {
                rs = dlink.executeQuery(sql, false);
                // Each unmatched section adds one error row and counts against its site.
                while (rs.next()) {
                    // SECTION HAS NO COURSE CATALOG MATCH
                    errors_vtr.add(new Vector(new ArrayList(Arrays.asList(
                            new String[]{"No Course Code",
                                rs.getString("resection"),
                                rs.getString("recourse"),
                                rs.getString("site"),
                                "No Course Site Code",
                                rs.getString("regrade"),
                                "No Course Grade",
                                "",
                                "No Course Catalog match for section number."}))));

                    // Adds one to the count stored under this site, or stores the oneRow array the
                    // first time the site appears.
                    if (siteRows.containsKey(rs.getString("site").trim())) {
                        int[] tempRow = new int[1];
                        tempRow[0] = ((int[]) siteRows.get(rs.getString("site").trim()))[0]++;
                    } else {
                        siteRows.put(rs.getString("site").trim(), oneRow);
                    }

                    // Code 09 is recorded once, however many sections fail.
                    if (!errorcode_vtr.contains("09")) {
                        errorcode_vtr.add("09");
                    }
                }
            } catch (SQLException ex) {
                System.out.println("buildErrorVector()(2) failed: " + ex);
                javax.swing.JOptionPane.showMessageDialog(null,
                        "Master Schedule/Course Catalog query failed. error: " + ex,
                        "SQL ERROR",
                        JOptionPane.ERROR_MESSAGE);
            }
            try {
                // Closes the last schedule result; failures are ignored because the rows are
                // already read.
                rs.close();
            } catch (Exception ex) {
            }
        } else {
            // Reached when the catalog query returned no rows or failed before any were loaded.
            System.out.println("There were no course catalog records. Errors report aborted.");

            javax.swing.JOptionPane.showMessageDialog(null,
                    "There were no course catalog records. Errors report aborted.",
                    "Warning",
                    JOptionPane.ERROR_MESSAGE);
        }

    }//end buildErrorVector()

    /**
     * Loads each catalog row into courses_hmp under a key of status letter, local course, site and
     * grade, and records each course and course-plus-site for later checks.
     */
    private void buildCourseHmpWithSch(ResultSet rs) {
        courseV.removeAllElements();
        courseSiteV.removeAllElements();

        try {
            while (rs.next()) {
                //Prefix the key with 'A' (active) or 'I' (inactive, cocomm contains 'O')
                //so active courses can take precedence.
                String actinactvalS = "A";
                // A catalog comment containing the letter O, upper or lower case, marks the row
                // inactive ('I'); any other comment, or none, gives active ('A').
                try {
                    String honorS = rs.getString("cocomm");
                    if (honorS == null) {
                        honorS = "";
                    }
                    honorS = honorS.trim();
                    if (honorS.contains("O") || honorS.contains("o")) {
                        actinactvalS = "I";
                    }
                } catch (Exception testobs) {
                    testobs.printStackTrace();
                }

                //High-school grades (09-12) share one key.
                if (rs.getString("grade").equals("09")
                        || rs.getString("grade").equals("10")
                        || rs.getString("grade").equals("11")
                        || rs.getString("grade").equals("12")) {
                    // Grades 09 to 12 share the key suffix "09", matching how
                    // checkForErrorsWithSch folds schedule grades.
                    courses_hmp_key = rs.getString("local") + rs.getString("site") + "09";
                } else {
                    courses_hmp_key = rs.getString("local") + rs.getString("site") + rs.getString("grade");

                }
                // For example, local "ENG1", site "123456", grade "11" and an empty comment give
                // the key "AENG112345609".
                courses_hmp_key = actinactvalS + courses_hmp_key;
                // The stored array keeps the real grade, so a folded key still shows the catalog's
                // own grade in the error row.
                courses_hmp.put(courses_hmp_key, new String[]{rs.getString("grade").trim(),
                            rs.getString("corcode").trim(),
                            rs.getString("site").trim(),
                            rs.getString("cocomm").trim()});
                //Used to check for two different school numbers for same course.
                courseV.add(rs.getString("local"));
                //Used to check that the course/site exists
                courseSiteV.add(rs.getString("local") + rs.getString("site"));
            }//end while()
        } catch (Exception e) {
            System.out.println("There was a problem processing the courses: " + e);
            javax.swing.JOptionPane.showMessageDialog(null,
                    "There was a problem processing the courses: " + e,
                    "ERROR",
                    JOptionPane.ERROR_MESSAGE);
        }
    }//end buildCourseHmpWithSch(ResultSet)

    /**
     * Returns the first non-999999 state code in the catalog for the course at this grade. It
     * tries active rows first and then all rows, and returns an empty string when nothing is
     * found.
     */
    public String getCocorcode(String Grade, String Course, String School) {
        ResultSet rs = null;
        String cocorcode = EMPTY_STRING;
        int gd;

        // Grade must be numeric; a value such as "No Schedule Grade" gives an empty code.
        try {
            // Parsing first keeps text grades out of the SQL and lets a non-numeric grade return
            // an empty code at once.
            gd = Integer.parseInt(Grade);
        } catch (NumberFormatException nfe) {
            return cocorcode;
        }
        try {
            String sql = "select cocorcode from courses where ";
            sql += " cocorlocal = '" + Course.replace("'", "''") + "' ";
            // The first try skips catalog rows whose comment contains O, so an active row's code
            // wins when one exists.
            sql += " and ( cocomm is null or cocomm not like '%O%')";
            // Below grade 9 the catalog grade must match exactly; 9 and above any high-school
            // grade matches, as in the schedule query.
            if (gd < 9) {
                sql += " and to_number(cogdfrom::text,'00') = '" + gd + "' ";
            }
            if (gd >= 9) {
                sql += " and cogdfrom in (9, 10, 11, 12) ";
            }
            // Code 999999 is left out here; get999999corcode looks for it separately.
            sql += " and cocorcode is not null and btrim(cocorcode) != '' and cocorcode not in ('999999')";
            // With school matching on, only this school's catalog rows, the office school "700",
            // or school-less rows qualify.
            if (useSchool) {
                sql = sql + " and (coschool = '" + School.replace("'", "''") + "' " + "or coschool = '700' or coschool = '' or coschool is null) ";
            }
            rs = dlink.executeQuery(sql, false);
            // Only the first row is used when the catalog has several codes for the course.
            if (rs.first()) {
                try {
                    // String.valueOf turns a null column into the text "null", which is then
                    // mapped back to empty.
                    String corcode = String.valueOf(rs.getString("cocorcode")).trim();
                    if (corcode.equals("null")) {
                        corcode = EMPTY_STRING;
                    }
                    cocorcode = corcode;
                } catch (NullPointerException e) {
                    cocorcode = EMPTY_STRING;
                }
            }

            // Second try with the same filters but without excluding inactive rows.
            if (cocorcode.equals(EMPTY_STRING)) {
                try {
                    String sql1 = "select cocorcode from courses where ";
                    sql1 += " cocorlocal = '" + Course.replace("'", "''") + "' ";
                    if (gd < 9) {
                        sql1 += " and to_number(cogdfrom::text,'00') = '" + gd + "' ";
                    }
                    if (gd >= 9) {
                        sql1 += " and cogdfrom in (9, 10, 11, 12) ";
                    }
                    sql1 += " and cocorcode is not null and btrim(cocorcode) != '' and cocorcode not in ('999999')";

                    if (useSchool) {
                        sql1 = sql1 + " and (coschool = '" + School.replace("'", "''") + "' " + "or coschool = '700' or coschool = '' or coschool is null) ";
                    }
                    rs = dlink.executeQuery(sql1, false);
                    if (rs.first()) {
                        try {
                            String corcode = String.valueOf(rs.getString("cocorcode")).trim();
                            if (corcode.equals("null")) {
                                corcode = EMPTY_STRING;
                            }
                            cocorcode = corcode;
                        } catch (NullPointerException e) {
                            System.out.println(e + " " + e.getMessage());
                            cocorcode = EMPTY_STRING;
                        }
                    }
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            // Closes whichever result set the last query returned.
            rs.close();
            rs = null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cocorcode;
    }//end getCocorcode(String, String, String)

    //Return code '999999'
    public String get999999corcode(String Grade, String Course, String School) {
        // Same lookup as getCocorcode, but it only accepts the code 999999, so a course carrying
        // only that code isn't reported as having a blank code.
        ResultSet rs = null;
        String cocorcode = EMPTY_STRING;
        int gd;

        // Unlike getCocorcode, a non-numeric grade here throws NumberFormatException to the
        // caller.
        gd = Integer.parseInt(Grade);
        try {
            String sql = "select cocorcode from courses where ";
            sql += " cocorlocal = '" + Course.replace("'", "''") + "' ";
            sql += " and ( cocomm is null or cocomm not like '%O%')";
            if (gd < 9) {
                sql += " and to_number(cogdfrom::text,'00') = '" + gd + "' ";
            }
            if (gd >= 9) {
                sql += " and cogdfrom in (9, 10, 11, 12) ";
            }
            // Matches only rows whose state code is exactly 999999.
            sql += " and cocorcode is not null and btrim(cocorcode) != '' and cocorcode in ('999999')";
            if (useSchool) {
                sql = sql + " and (coschool = '" + School.replace("'", "''") + "' " + "or coschool = '700' or coschool = '' or coschool is null) ";
            }
            rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                try {
                    String corcode = String.valueOf(rs.getString("cocorcode")).trim();
                    if (corcode.equals("null")) {
                        corcode = EMPTY_STRING;
                    }
                    cocorcode = corcode;
                } catch (NullPointerException e) {
                    cocorcode = EMPTY_STRING;
                }
            }

            // Falls back to inactive rows when no active row carries 999999.
            if (cocorcode.equals(EMPTY_STRING)) {
                try {
                    String sql1 = "select cocorcode from courses where ";
                    sql1 += " cocorlocal = '" + Course.replace("'", "''") + "' ";
                    if (gd < 9) {
                        sql1 += " and to_number(cogdfrom::text,'00') = '" + gd + "' ";
                    }
                    if (gd >= 9) {
                        sql1 += " and cogdfrom in (9, 10, 11, 12) ";
                    }
                    sql1 += " and cocorcode is not null and btrim(cocorcode) != '' and cocorcode in ('999999')";

                    if (useSchool) {
                        sql1 = sql1 + " and (coschool = '" + School.replace("'", "''") + "' " + "or coschool = '700' or coschool = '' or coschool is null) ";
                    }
                    rs = dlink.executeQuery(sql1, false);
                    if (rs.first()) {
                        try {
                            String corcode = String.valueOf(rs.getString("cocorcode")).trim();
                            if (corcode.equals("null")) {
                                corcode = EMPTY_STRING;
                            }
                            cocorcode = corcode;
                        } catch (NullPointerException e) {
                            System.out.println(e + " " + e.getMessage());
                            cocorcode = EMPTY_STRING;
                        }
                    }
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            rs.close();
            rs = null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cocorcode;
    }//end get999999corcode(String, String, String)

    /**
     * Checks each joined schedule row. It finds the row's catalog entry by key and records errors
     * 01 to 06 for state codes, duplicates, blank sections and site or grade mismatches. It then
     * applies the placement-setting checks 07 and 08 to every row. Any exception ends the loop and
     * shows a message.
     */
    private void checkForErrorsWithSch(ResultSet rs) {
        //  VALIDATION SECTION  //

        try {

            // Cleared each run; it collects courses whose state code is blank or invalid.
            stateCourseCodeErrV.removeAllElements();//Clear vector.
            while (rs.next()) {

                // Null columns become empty strings so the lookups and keys below don't fail on
                // them.
                String grade = rs.getString("grade");
                grade = (grade != null) ? grade.trim() : "";
                String school = rs.getString("reschool");
                school = (school != null) ? school.trim() : "";
                String course = rs.getString("course");
                course = (course != null) ? course.trim() : "";

                if (debug) {
                    System.out.println("getCocorcode: " + getCocorcode(grade, course, school).toString().trim());
                }
                if (debug) {
                    System.out.println("old corcode: " + (((String[]) courses_hmp.get(courses_hmp_key)))[1]);
                }

                // The state code comes from a fresh catalog query for each row rather than from
                // courses_hmp, so it follows getCocorcode's active-first rule.
                String Corcode = getCocorcode(grade, course, school).toString().trim();

                //Should be inuseschool..but this is the audit
                scGrade = rs.getString("grade").trim();

                // Folds high-school grades to "09" to match the catalog keys; a grade such as "07"
                // is left as it is.
                if (scGrade.equals("09")
                        || scGrade.equals("10")
                        || scGrade.equals("11")
                        || scGrade.equals("12")) {
                    scGrade = "09";
                }

                //Flag for school key to check against.
                String redistrict = (rs.getString("redistrict") == null) ? "" : rs.getString("redistrict").trim();
                String vocdistrict = (rs.getString("revocdistrict") == null) ? "" : rs.getString("revocdistrict").trim();
                String reschool = (rs.getString("reschool") == null) ? "" : rs.getString("reschool").trim();
                String vocschool = (rs.getString("revocschool") == null) ? "" : rs.getString("revocschool").trim();

                String keyOffice = "";
                String keyBlank = "";

                // Because && binds tighter than ||, this branch runs when a vocational district is
                // set and differs, or a vocational school is set and differs. Then the home
                // district and school build the key instead of the site column.
                if (!vocdistrict.equals("") && !redistrict.equals(vocdistrict)
                        || !vocschool.equals("") && !reschool.equals(vocschool)) {
                    //Check Office Keys...if it exists...that one takes precedence
                    //over traditional site check.
                    //Check for : Catalog has no matching (School Grade key)
                    //            (site) error?
                    //            catalog school is blank
                    courses_hmp_key = course + redistrict + reschool + scGrade;
                    // Fallback keys point at the district's office school "700" or at a catalog
                    // row with no school, under the same course and grade.
                    keyOffice = course + redistrict + "700" + scGrade;
                    keyBlank = course + redistrict + "No Courses School" + scGrade;
                } else {
                    // For example, course "ENG1", site "123456" and grade "09" give
                    // "ENG112345609", with fallbacks "ENG1123700" + "09" and "ENG1123No Courses
                    // School09"; the first three site characters are taken as the district part.
                    courses_hmp_key = course + rs.getString("site") + scGrade;
                    keyOffice = course + rs.getString("site").trim().substring(0, 3) + "700" + scGrade;
                    keyBlank = course + rs.getString("site").trim().substring(0, 3) + "No Courses School" + scGrade;
                }

                // The same three keys with the active ('A') and inactive ('I') prefixes used in
                // buildCourseHmpWithSch.
                String acoursesmpkeyS = "A" + courses_hmp_key;
                String aofficempkeyS = "A" + keyOffice;
                String ablankmpkeyS = "A" + keyBlank;

                String icoursesmpkeyS = "I" + courses_hmp_key;
                String iofficempkeyS = "I" + keyOffice;
                String iblankmpkeyS = "I" + keyBlank;

                String keytouseS = "";

                // Lookup order gives active ('A') catalog entries precedence over inactive ('I')
                // ones, and within each the exact site key before the office ("700") and
                // "No Courses School" keys.
                try {
                    if (courses_hmp.containsKey(acoursesmpkeyS)) {
                        keytouseS = acoursesmpkeyS;
                    } else if (courses_hmp.containsKey(aofficempkeyS)) {
                        keytouseS = aofficempkeyS;
                    } else if (courses_hmp.containsKey(ablankmpkeyS)) {
                        keytouseS = ablankmpkeyS;
                    } else if (courses_hmp.containsKey(icoursesmpkeyS)) {
                        keytouseS = icoursesmpkeyS;
                    } else if (courses_hmp.containsKey(iofficempkeyS)) {
                        keytouseS = iofficempkeyS;
                    } else if (courses_hmp.containsKey(iblankmpkeyS)) {
                        keytouseS = iblankmpkeyS;
                    }
                } catch (Exception genkey) {
                    genkey.printStackTrace();
                }

                // Catalog site, grade and comment are reset for each row so that values from the
                // previous row can't leak into the error columns.
                coCorCode = Corcode;
                coSite = "";
                coGrade = "";
                coComm = "";
                // Placement setting from the schedule row; blank means none was entered.
                scSEPSC = rs.getString("spedplacesetting").trim();

                // A catalog entry was found: check the state code, duplicates and blank sections.
                // Without one, the row is a grade mismatch if the course exists at this site, a
                // school error if the course exists elsewhere, and otherwise only logged to the
                // console.
                if (!keytouseS.equals("")) {

                    courses_hmp_key = keytouseS;

                    // Catalog grade, site and comment fill the "Course" columns of any error rows
                    // for this schedule row.
                    coGrade = ((String[]) courses_hmp.get(courses_hmp_key))[0];
                    coSite = ((String[]) courses_hmp.get(courses_hmp_key))[2];
                    coComm = ((String[]) courses_hmp.get(courses_hmp_key))[3];

                    // SEE IF THERE IS A STATE COURSE CODE
                    if (coCorCode.equals("")) {
                        coCorCode = get999999corcode(grade, course, school);
                    }
                    // Still blank after the 999999 lookup: error 01. A code found but missing from
                    // the state list, other than 999999, is error 02.
                    if (coCorCode.equals("")) {
                        stateCourseCodeErrV.add(rs.getString("course").trim());
                        errors_vtr.add(new Vector(new ArrayList(Arrays.asList(
                                new String[]{coCorCode,
                                    rs.getString("section").trim(),
                                    course,
                                    rs.getString("site").trim(),
                                    coSite,
                                    grade,
                                    coGrade,
                                    scSEPSC,
                                    "State Course Code is blank."}))));

                        // Every error type below does the same site tally and records its code
                        // once in errorcode_vtr.
                        if (siteRows.containsKey(rs.getString("site").trim())) {
                            int[] tempRow = new int[1];
                            tempRow[0] = ((int[]) siteRows.get(rs.getString("site").trim()))[0]++;
                        } else {
                            siteRows.put(rs.getString("site").trim(), oneRow);
                        }

                        // Only the first occurrence adds the code; buildErrorDescV just needs to
                        // know that it occurred.
                        if (!errorcode_vtr.contains("01")) {
                            errorcode_vtr.add("01");
                        }
                    } else if (!stateCourseCodeV.contains(coCorCode)
                            && !coCorCode.equals("999999")) {
                        stateCourseCodeErrV.add(course);
                        errors_vtr.add(new Vector(new ArrayList(Arrays.asList(
                                new String[]{coCorCode,
                                    rs.getString("section").trim(),
                                    course,
                                    rs.getString("site").trim(),
                                    coSite,
                                    grade,
                                    coGrade,
                                    scSEPSC,
                                    "State Course Code is invalid."}))));

                        if (siteRows.containsKey(rs.getString("site").trim())) {
                            int[] tempRow = new int[1];
                            tempRow[0] = ((int[]) siteRows.get(rs.getString("site").trim()))[0]++;
                        } else {
                            siteRows.put(rs.getString("site").trim(), oneRow);
                        }

                        if (!errorcode_vtr.contains("02")) {
                            errorcode_vtr.add("02");
                        }
                    }

                    // SEE IF THERE IS A DUPLICATE SCHEDULE RECORD
                    if (sectionSiteGradeV.contains(rs.getString("section") + rs.getString("site") + scGrade)) {
                        // The untrimmed section and site plus the folded grade form the duplicate
                        // key, so grades 10 and 11 in the same section and site count as a
                        // duplicate.
                        errors_vtr.add(new Vector(new ArrayList(Arrays.asList(
                                new String[]{coCorCode,
                                    rs.getString("section"),
                                    course,
                                    rs.getString("site").trim(),
                                    coSite,
                                    grade,
                                    coGrade,
                                    scSEPSC,
                                    "Duplicate Schedule entry."}))));

                        if (siteRows.containsKey(rs.getString("site").trim())) {
                            int[] tempRow = new int[1];
                            tempRow[0] = ((int[]) siteRows.get(rs.getString("site").trim()))[0]++;
                        } else {
                            siteRows.put(rs.getString("site").trim(), oneRow);
                        }

                        if (!errorcode_vtr.contains("03")) {
                            errorcode_vtr.add("03");
                        }
                    } else {
                        // The key added here is built from the schedule site and scGrade, the same
                        // way as the duplicate test above.
                        sectionSiteGradeV.add(rs.getString("section") + rs.getString("site") + scGrade);
                    }

                    // SEE IF THERE IS A BLANK SECTION NUMBER
                    if (rs.getString("section").trim().equals("")) {
                        // A blank section is shown as "blank Class Code" so the row stays visible
                        // after sorting.
                        errors_vtr.add(new Vector(new ArrayList(Arrays.asList(
                                new String[]{coCorCode,
                                    "blank Class Code",
                                    course,
                                    rs.getString("site").trim(),
                                    coSite,
                                    grade,
                                    coGrade,
                                    scSEPSC,
                                    "Class Code (Section #) is blank."}))));

                        if (siteRows.containsKey(rs.getString("site").trim())) {
                            int[] tempRow = new int[1];
                            tempRow[0] = ((int[]) siteRows.get(rs.getString("site").trim()))[0]++;
                        } else {
                            siteRows.put(rs.getString("site").trim(), oneRow);
                        }

                        if (!errorcode_vtr.contains("04")) {
                            errorcode_vtr.add("04");
                        }
                    }
                } else if (courseSiteV.contains(course + rs.getString("site").trim())) {

                    // SEE IF THERE IS A GRADE MISMATCH ON THE COURSE CATALOG
                    errors_vtr.add(new Vector(new ArrayList(Arrays.asList(
                            new String[]{coCorCode,
                                rs.getString("section").trim(),
                                course,
                                rs.getString("site").trim(),
                                coSite,
                                grade,
                                coGrade,
                                scSEPSC,
                                "Master Sched/Course Catalog grade match error."}))));

                    // Error 05: the course exists at this site in the catalog, but no catalog
                    // entry has a matching grade key.
                    if (siteRows.containsKey(rs.getString("site").trim())) {
                        int[] tempRow = new int[1];
                        tempRow[0] = ((int[]) siteRows.get(rs.getString("site").trim()))[0]++;
                    } else {
                        siteRows.put(rs.getString("site").trim(), oneRow);
                    }

                    if (!errorcode_vtr.contains("05")) {
                        errorcode_vtr.add("05");
                    }
                } else {
                    // SEE IF THERE IS A MASTER SCHD/COURSE CATALOG SCHOOL ERROR
                    System.out.println("COURSE " + course + " DOES NOT EXIST AT SITE : " + rs.getString("site").trim());
                    // Error 06 only when the course exists somewhere in the catalog; its site
                    // column shows the home district and school rather than the computed site.
                    if (courseV.contains(course)) {
                        errors_vtr.add(new Vector(new ArrayList(Arrays.asList(
                                new String[]{coCorCode,
                                    rs.getString("section").trim(),
                                    course,
                                    rs.getString("redistrict").trim() + rs.getString("reschool").trim(),
                                    coSite,
                                    grade,
                                    coGrade,
                                    scSEPSC,
                                    "Master Sched/Course Catalog School Num error."}))));

                        if (siteRows.containsKey(rs.getString("site").trim())) {
                            int[] tempRow = new int[1];
                            tempRow[0] = ((int[]) siteRows.get(rs.getString("site").trim()))[0]++;
                        } else {
                            siteRows.put(rs.getString("site").trim(), oneRow);
                        }

                        if (!errorcode_vtr.contains("06")) {
                            errorcode_vtr.add("06");
                        }
                    }
                }

                // SHOW THERE IS A PLACEMENT SETTING REQUIRED BUT NONE ENTERED ON THE MASTER SCHEDULE RECORD
                if ((scSEPSC.equals("") && coComm.indexOf("1") > -1)
                        || (stateCourseCategoryV.contains(coCorCode) && scSEPSC.equals(""))) {
                    // Error 07 applies when no placement setting was entered and either the
                    // catalog comment contains "1" or the state code is in the SPED/SPCE category
                    // list. Without a catalog match coComm is empty, so only the category test can
                    // trigger it.
                    if (debug) {
                        System.out.println("Spec Codes 1 Required'" + scSEPSC + "' corcode '" + coCorCode + "' Cocomm '" + coComm.indexOf("1") + "'");
                    }
                    // The "(W)" prefix marks this as a warning in the error message column.
                    errors_vtr.add(new Vector(new ArrayList(Arrays.asList(
                            new String[]{coCorCode,
                                rs.getString("section").trim(),
                                course,
                                rs.getString("site").trim(),
                                coSite,
                                grade,
                                coGrade,
                                scSEPSC,
                                "(W) SpEd Placement Setting Code required."}))));

                    if (siteRows.containsKey(rs.getString("site").trim())) {
                        int[] tempRow = new int[1];
                        tempRow[0] = ((int[]) siteRows.get(rs.getString("site").trim()))[0]++;
                    } else {
                        siteRows.put(rs.getString("site").trim(), oneRow);
                    }

                    if (!errorcode_vtr.contains("07")) {
                        errorcode_vtr.add("07");
                    }
                }

                // SHOW THERE IS A PLACEMENT SETTING ENTERED BUT NOT REQUIRED ON THE MASTER SCHEDULE RECORD
                if (!scSEPSC.equals("") && !stateCourseCategoryV.contains(coCorCode)
                        && coComm.indexOf("1") == -1) {

                    // Error 08 is the reverse of 07: a placement setting was entered although
                    // neither the catalog comment nor the state category calls for one.
                    errors_vtr.add(new Vector(new ArrayList(Arrays.asList(
                            new String[]{coCorCode,
                                rs.getString("section").trim(),
                                course,
                                rs.getString("site").trim(),
                                coSite,
                                grade,
                                coGrade,
                                scSEPSC,
                                "(W) Verify Master Sched 'SpEd Placement Setting'."}))));

                    if (siteRows.containsKey(rs.getString("site").trim())) {
                        int[] tempRow = new int[1];
                        tempRow[0] = ((int[]) siteRows.get(rs.getString("site").trim()))[0]++;
                    } else {
                        siteRows.put(rs.getString("site").trim(), oneRow);
                    }

                    if (!errorcode_vtr.contains("08")) {
                        errorcode_vtr.add("08");
                    }
                }

            }//end while()
            /////////////////////////////////
            // END VALIDATION SECTION
            //////////////////////////////
        } catch (Exception e) {
            // A failure on one row stops the checks for all remaining rows; any errors already
            // collected are kept.
            System.out.println("Error while processing master schedule records: " + e);
            e.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(null,
                    "Error while processing master schedule records: " + e,
                    "ERROR",
                    JOptionPane.ERROR_MESSAGE);
        }
    }//end checkForErrorsWithSch(ResultSet)

    /**
     * Loads the SPCE and SPED state codes into stateCourseCategoryV. It runs from the constructor
     * only and appends without clearing.
     */
    private void getStateCategory() {
        String courseStateYear = "";
        //Two-digit year prefix above 80 is taken as 19xx, otherwise 20xx.
        if (year.length() < 2) {
            courseStateYear = "";
        } else if (Integer.parseInt(year.substring(0, 2)) > 80) {
            courseStateYear = "19" + year.substring(0, 2);
        } else {
            courseStateYear = "20" + year.substring(0, 2);
        }

        // Only the category filter matters here; the year prefix worked out above is not part of
        // the query.
        String sql = "select cocode, cocat from coursestate where cocat like 'SPCE' or cocat like 'SPED' order by cocode";
        try {
            stateRS = dlink.executeQuery(sql, false);
            // first() checks that there is at least one row, and beforeFirst() then rewinds so the
            // loop's first next() reads that row.
            if (stateRS.first()) {
                stateRS.beforeFirst();
                while (stateRS.next()) {
                    stateCourseCategoryV.addElement(stateRS.getString("cocode").trim());
                }
                if (debug) {
                    System.out.println("stateCourseCategoryV: " + stateCourseCategoryV);
                }
            }
        } catch (Exception e) {
            System.out.println("Error while reading state course codes: " + e);
            javax.swing.JOptionPane.showMessageDialog(null,
                    "Error while reading state course codes: " + e,
                    "ERROR",
                    JOptionPane.ERROR_MESSAGE);
        }
    }//end getStateCategory()

    /**
     * Loads every state course code into stateCourseCodeV for the validity check in
     * checkForErrorsWithSch.
     */
    private void getStateCourseCodes() {
        String courseStateYear = "";
        //Two-digit year prefix above 80 is taken as 19xx, otherwise 20xx.
        if (year.length() < 2) {
            courseStateYear = "";
        } else if (Integer.parseInt(year.substring(0, 2)) > 80) {
            courseStateYear = "19" + year.substring(0, 2);
        } else {
            courseStateYear = "20" + year.substring(0, 2);
        }
        try {
            // Reuses the rs field, so this result set is the one closed later by the exit or close
            // handlers if no query replaces it.
            String sql = "select cocode from coursestate order by cocode";
            rs = dlink.executeQuery(sql, false);
            rs.beforeFirst();
            while (rs.next()) {
                stateCourseCodeV.add(rs.getString("cocode").trim());
            }
            if (debug) {
                System.out.println("stateCourseCodeV: '" + stateCourseCodeV);
            }
        } catch (Exception e) {
            System.out.println("Error while reading state course codes: " + e);
            javax.swing.JOptionPane.showMessageDialog(null,
                    "Error while reading state course codes: " + e,
                    "ERROR",
                    JOptionPane.ERROR_MESSAGE);
        }
    }//end getStateCourseCodes()

    /**
     * Builds a quoted, comma-separated SQL list from the first six characters of each entry;
     * entries of five or fewer characters are skipped. An empty result makes buildErrorVector
     * apply only the student check.
     */
    private void getNoStudentsCourseCodes() {
        // Entries come from the manualReader under the key no_students_reqd_course_codes.
        Vector courseCodesVTR = new Vector(1, 1);
        courseCodesVTR = mr.getVector("no_students_reqd_course_codes");
        int len = courseCodesVTR.size();

        noStuCourseCodes = "";
        for (int i = 0; i < len; i++) {
            String tmp = courseCodesVTR.get(i).toString();
            // For example, "ABCDEFG" adds 'ABCDEF' while "ABCDE" is skipped; the list is rebuilt
            // from empty on each call.
            if (tmp.length() > 5) {
                if (noStuCourseCodes.equals("")) {
                    noStuCourseCodes = sqlLiteral(tmp.substring(0, 6));
                } else {
                    noStuCourseCodes += ", " + sqlLiteral(tmp.substring(0, 6));
                }
            }
        }
    }//end getNoStudentsCourseCodes()

    /**
     * Rebuilds the error-and-solution rows for every code recorded in the last run; a code can add
     * several rows, one per possible fix.
     */
    public void buildErrorDescV() {
        errordesc_vtr.removeAllElements();

        if (errorcode_vtr.contains("01")) {
            // A new vector for each row, because errordesc_vtr keeps a reference to every vector
            // added to it.
            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("State Course Code is blank.");
            errorcols_vtr.add("Add State Course Code to Master Schedule record.");
            errordesc_vtr.add(errorcols_vtr);
        }

        if (errorcode_vtr.contains("02")) {
            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("State Course Code is invalid.");
            errorcols_vtr.add("Update State Course Code on Master Schedule record.");
            errordesc_vtr.add(errorcols_vtr);
        }

        if (errorcode_vtr.contains("03")) {
            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("Duplicate Schedule entry.");
            errorcols_vtr.add("Change the Class Code, Site Code, or Grade on one of the Master Schedule entries.");
            errordesc_vtr.add(errorcols_vtr);

            // A duplicate entry gets two suggested fixes, change a key field or delete one entry,
            // so it appears twice.
            errorcols_vtr = new Vector(1, 1);
            errorcols_vtr.add("Duplicate Schedule entry.");
            errorcols_vtr.add("Delete one of the entries from the Master Schedule.");
            errordesc_vtr.add(errorcols_vtr);
        }

        if (errorcode_vtr.contains("04")) {
            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("Class Code (Section #) is blank.");
            errorcols_vtr.add("Add Class Code (Section #) to Master Schedule record.");
            errordesc_vtr.add(errorcols_vtr);
        }

        // A grade mismatch offers three fixes: align the grades, add a catalog record for the
        // grade, or delete the schedule record.
        if (errorcode_vtr.contains("05")) {
            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("Master Sched/Course Catalog grade match error.");
            errorcols_vtr.add("Change Grade on either Master Schedule or Course Catalog so that they match.");
            errordesc_vtr.add(errorcols_vtr);

            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("Master Sched/Course Catalog grade match error.");
            errorcols_vtr.add("Add a new Course Catalog record for the grade.");
            errordesc_vtr.add(errorcols_vtr);

            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("Master Sched/Course Catalog grade match error.");
            errorcols_vtr.add("Delete the Master Schedule record.");
            errordesc_vtr.add(errorcols_vtr);
        }

        if (errorcode_vtr.contains("06")) {
            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("Master Sched/Course Catalog School Num error.");
            errorcols_vtr.add("Add a new Course Catalog record for the course at the school.");
            errordesc_vtr.add(errorcols_vtr);

            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("Master Sched/Course Catalog School Num error.");
            errorcols_vtr.add("Change the Course Name on either the Master Schedule or the Course Catalog so that they match.");
            errordesc_vtr.add(errorcols_vtr);

            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("Master Sched/Course Catalog School Num error.");
            errorcols_vtr.add("Delete the Master Schedule record for the course at the school.");
            errordesc_vtr.add(errorcols_vtr);
        }

        if (errorcode_vtr.contains("07")) {
            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("(W) Placement Setting required for SpEd Course.");
            errorcols_vtr.add("Assign Placement Setting Code on Master Schedule record.");
            errordesc_vtr.add(errorcols_vtr);
        }

        if (errorcode_vtr.contains("08")) {
            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("(W) Verify Master Sched 'SE PSC' or Update Course Catalog 'Honr' Code.");
            errorcols_vtr.add("Remove Placement Setting Code from Master Schedule record or update 'Honr' code on Course Catalog.");
            errordesc_vtr.add(errorcols_vtr);
        }

        if (errorcode_vtr.contains("09")) {
            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("No Course Catalog match for section number.");
            errorcols_vtr.add("Change the Course Name on either the Course Catalog or the Master Schedule so that they match.");
            errordesc_vtr.add(errorcols_vtr);

            errorcols_vtr = new Vector(2, 1);
            errorcols_vtr.add("No Course Catalog match for section number.");
            errorcols_vtr.add("Delete the Master Schedule record for the course at the school.");
            errordesc_vtr.add(errorcols_vtr);
        }

    }//end buildErrorDescV()

    //********************************
    //IMPLEMENTS PROGRESSBAR LOGIC    *
    //********************************
    public class myProgressBar extends JDialog {

        /**
         * Declared but not used by the timer, which is created with a 100 ms interval directly.
         */
        public static final int ONE_SECOND = 100;
        private JProgressBar progressBar;
        private JButton startButton;
        private LongTask task;
        private String taskType;
        private JLabel lbl = new JLabel();
        private JFrame O;
        private String scroller;
        private int increment = 0;
        private Timer atimer;
        private myProgressBar me;

        /**
         * Modeless progress dialog that scrolls a text message while the worker thread runs the
         * chosen step, and closes itself once the worker has finished.
         */
        public myProgressBar(String theTask, JFrame owner) {
            super(owner);

            // The task name chooses the title and the scrolling text; any other name leaves both
            // unset.
            taskType = theTask;
            if (taskType.equals("query")) {
                setTitle("Processing CUR10 Errors Report...");
                scroller = "...............Processing CUR10 Errors Table...Please Wait..................";
            } else if (taskType.equals("continue")) {
                setTitle("Preparing CUR10 Audit Setup Box...");
                scroller = "...............Preparing CUR10 Audit Setup Box...Please Wait..................";
            } else if (taskType.equals("print")) {
                setTitle("Preparing to print CUR10 errors...");
                scroller = "...............Preparing to print CUR10 errors...Please Wait..................";
            }

            lbl.setText(this.getTitle());
            O = owner;
            // The dialog can't be closed by hand; only the timer closes it, after the worker
            // thread ends.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setSize(250, 70);
            setResizable(false);

            Container contentPane = getContentPane();
            contentPane.setBackground(greenColor);
            contentPane.setLayout(new BorderLayout(25, 40));

            JPanel jp = new JPanel(new FlowLayout());
            jp.setBackground(greenColor);
            progressBar = null;
            progressBar = new JProgressBar();
            progressBar.setBackground(yellowColor);
            progressBar.setPreferredSize(new Dimension(200, 25));
            progressBar.setStringPainted(true);

            jp.add(progressBar);
            contentPane.add(jp, BorderLayout.CENTER);

            increment = 0;
            // The outer action field must be set before start() so that run picks the right step.
            action = taskType;
            // Every 100 ms the timer advances the scrolling text and checks whether the worker is
            // done.
            atimer = new Timer(100, new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent evt) {

                    // Shows a 15-character window of the message and moves it one character each
                    // tick. With a message of length L the start index runs from 0 to L - 15 and
                    // then goes back to 0.
                    progressBar.setString(scroller.substring(increment, increment + 15));
                    if (++increment > (scroller.length() - 15)) {
                        increment = 0;
                    }
                    // Once the worker has ended, the timer beeps, stops itself, clears thread so a
                    // later start can run again, and closes this dialog.
                    if (!isRunning()) {
                        //Task finished; close the progress dialog.
                        Toolkit.getDefaultToolkit().beep();
                        atimer.stop();
                        run = false;
                        thread = null;
                        me.dispose();
                        me = null;
                    }
                }//end actionPerformed(evt)
            });

            contentPane.doLayout();
            this.setLocationRelativeTo(O);
            // Stored so that the anonymous timer listener can dispose this dialog.
            me = this;
            this.setVisible(true);
            //Launch loader and waiting.
            start();
            // The timer starts after the worker, so its first check sees a live thread unless the
            // step has already finished.
            atimer.start();

        }//end constructor
    }//end myProgressBar

    /**
     * Setup window for district, year, as-of date, schools and the two option boxes. It wraps a
     * JDialog and extends Observable so that Continue and Cancel reach the frame through update.
     * Its Continue action writes the chosen values straight into the frame's fields.
     */
    private class setupDialog extends Observable implements ActionListener, MouseListener {

        //Creates an action box to set all visual elements.
        //Returns them back to the starting screen.
        private JDialog myself;
        /**
         * Reused for the district query and the year query while the combo boxes are filled.
         */
        private ResultSet resultset = null;
        private JPanel panel_5;
        private JPanel dialogCNT = new JPanel();
        private JPanel topPanel = new JPanel();
        private String[] bottombuttons = {"Continue", "Cancel"};
        private JButton[] bottombutton_array = new JButton[bottombuttons.length];
        private Dimension dim = new Dimension(110, 27);
        private Dimension dim2 = new Dimension(85, 27);
        private JFrame owner;
        private String setUpData = "";
        private String setUpDistrict = "";
        private String setUpYear = "";
        private String setUpAsOfDate = "";
        //Contains the selected schools...this allows us to manipulate them
        Vector schools = new Vector(1, 1);
        /**
         * Saved and restored as "useschools" y/n; the frame copies its state into useSchool.
         */
        private JCheckBox useSchool_cbx = new JCheckBox("Match Courses Including School Numbers");
        private JCheckBox includeOnlyIfStu_cbx = new JCheckBox("Include CUR10 Only if Students Scheduled");
        private ButtonGroup group = new ButtonGroup();
        private String setUpSchools = "";
        private schoolPanel SchoolPanel = new schoolPanel();
        private JPanel SchoolJPanel = new JPanel();
        private JTextField asOfDateTXT = new JTextField();
        private JComboBox yearCBX = new JComboBox();
        private JComboBox districtCBX = new JComboBox();

        /**
         * Reads the saved setup, sets the check boxes and remembers the saved district, year, date
         * and schools, then builds the components and packs the modeless dialog next to the owner.
         */
        public setupDialog(JFrame frame) {
            myself = new JDialog(frame, "CUR10 Audit Setup");
            owner = frame;
            Image icon = Toolkit.getDefaultToolkit().getImage("images/quads.gif");
            frame.setIconImage(icon);
            //first, read Set Up Data, if any, and set visual elements accordingly.
            String setUpData = setup_obj.getSetUpData(SET_UP_PATH);//elements separated by ^, key and value by ~
            //next, get tokens for various components, process check boxes, and isolate and then parse out schools.
            if (setUpData != null && !setUpData.trim().equals("")) {

                // For example, "^district~123^useschools~y" yields the tokens "district~123" and
                // "useschools~y", and the value is everything after the first "~".
                StringTokenizer tk = new StringTokenizer(setUpData, "^");
                while (tk.hasMoreTokens()) {
                    String token = tk.nextToken();
                    // The district test stands apart from the else-if chain below; a "useschools"
                    // token doesn't start with "schools", so the two keys don't clash.
                    if (token.startsWith("district")) {
                        setUpDistrict = token.substring(token.indexOf("~") + 1, token.length());
                    }
                    if (token.startsWith("year")) {
                        setUpYear = token.substring(token.indexOf("~") + 1, token.length());
                    } else if (token.startsWith("asof")) {
                        setUpAsOfDate = token.substring(token.indexOf("~") + 1, token.length());
                    } else if (token.startsWith("schools")) {
                        setUpSchools = token.substring(token.indexOf("~") + 1, token.length());
                        //Contains pieced out schools...contains all schools but property is not set
                        StringTokenizer tkcommma = new StringTokenizer(setUpSchools, ",");
                        //Will contain all Selected Schools
                        schools = new Vector(1, 1);
                        //Piece out schools
                        while (tkcommma.hasMoreTokens()) {
                            String tokenComma = tkcommma.nextToken();
                            schools.add(tokenComma);
                        }
                    } else if (token.startsWith("useschools")) {
                        if (token.substring(token.indexOf("~") + 1, token.length()).equalsIgnoreCase("y")) {
                            useSchool_cbx.setSelected(true);
                        } else {
                            useSchool_cbx.setSelected(false);
                        }
                    } else if (token.startsWith("includeOnlyIfStu")) {
                        if (token.substring(token.indexOf("~") + 1, token.length()).equalsIgnoreCase("y")) {
                            includeOnlyIfStu_cbx.setSelected(true);
                        } else {
                            includeOnlyIfStu_cbx.setSelected(false);
                        }
                    }
                }
            }

            // Window closing is ignored so the user must choose Continue or Cancel.
            myself.setDefaultCloseOperation(myself.DO_NOTHING_ON_CLOSE);
            myself.setResizable(false);
            //Initialize interfaces for all available components.
            init();
            myself.getContentPane().setLayout(new GridLayout(1, 1));
            myself.getContentPane().add(dialogCNT);
            myself.pack();
            myself.setModal(false);
            myself.setLocationRelativeTo(owner);
        }//end constructor(JFrame)

        /**
         * Builds the labels, inputs and buttons, fills the district and year lists from the
         * sponsor table, applies the saved values and builds the school panel.
         */
        private void init() {
            dialogCNT.setLayout(new BorderLayout());
            dialogCNT.setBackground(lightGreenColor);
            dialogCNT.setBorder(BorderFactory.createEmptyBorder(10, 15, 10, 15));
            topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
            topPanel.setBackground(lightGreenColor);
            SchoolJPanel.setLayout(new java.awt.BorderLayout());
            SchoolJPanel.setBackground(lightGreenColor);

            useSchool_cbx.setBackground(lightGreenColor);
            includeOnlyIfStu_cbx.setBackground(lightGreenColor);

            // CREATE ALL COMPONENTS
            // LABELS
            JLabel districtLBL = new JLabel("District");
            districtLBL.setForeground(Color.black);
            JLabel yearLBL = new JLabel("Year");
            yearLBL.setForeground(Color.black);
            JLabel asOfLabel = new JLabel("As-Of-Date");
            asOfLabel.setForeground(Color.black);

            // Replaces the plain text field declared above with the project's date field.
            asOfDateTXT = new miscDateTextField();
            asOfDateTXT.setPreferredSize(dim2);

            districtCBX = new JComboBox();
            districtCBX.setBackground(Color.white);
            districtCBX.setPreferredSize(dim2);
            // Only the district box gets this listener, so only district changes trigger the
            // comboBoxChanged redraw.
            districtCBX.addActionListener(this);

            yearCBX = new JComboBox();
            yearCBX.setBackground(Color.white);
            yearCBX.setPreferredSize(dim2);

            JPanel panel_1 = new JPanel(new FlowLayout(FlowLayout.CENTER, 15, 1));
            panel_1.setBackground(lightGreenColor);
            JPanel panel_2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 11));
            panel_2.setBackground(lightGreenColor);
            JPanel panel_3 = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 1));
            panel_3.setBackground(lightGreenColor);
            panel_5 = new JPanel(new FlowLayout());
            panel_5.setBackground(lightGreenColor);

            // Each button's name, action command and label are the same text, which
            // actionPerformed compares against.
            for (int i = 0; i < bottombutton_array.length; i++) {
                bottombutton_array[i] = new JButton(bottombuttons[i]);
                bottombutton_array[i].setBackground(greenColor);
                bottombutton_array[i].setActionCommand(bottombuttons[i]);
                bottombutton_array[i].setName(bottombuttons[i]);
                bottombutton_array[i].addActionListener(this);
                bottombutton_array[i].addMouseListener(this);
                bottombutton_array[i].setFocusPainted(false);
                bottombutton_array[i].setPreferredSize(dim);
                panel_5.add(bottombutton_array[i]);
            }

            panel_1.add(districtLBL);
            panel_1.add(districtCBX);
            panel_1.add(yearLBL);
            panel_1.add(yearCBX);

            panel_2.add(asOfLabel);
            panel_2.add(asOfDateTXT);

            panel_3.add(useSchool_cbx);
            panel_3.add(includeOnlyIfStu_cbx);
            topPanel.add(panel_1);
            topPanel.add(panel_2);
            topPanel.add(panel_3);

            //BUILD DROPDOWN LISTS

            try {
                // Lists the distinct sponsor districts for the district box.
                resultset = dlink.executeQuery("select distinct (spdistrict) from sponsor where btrim(spdistrict) != '' or spdistrict is not null order by spdistrict", false);
                // The flag stops addItem's comboBoxChanged events from redrawing the school panel
                // while the list fills.
                buildingDistrict = true;
                resultset.beforeFirst();
                while (resultset.next()) {
                    districtCBX.addItem(resultset.getString("spdistrict").trim());
                }
                buildingDistrict = false;

                // Orders years newest first by expanding each code's two-digit prefix: above 80
                // gives 19xx, otherwise 20xx, with one entry per expanded year.
                try {
                    //get year from sponsor table
                    //order table by first two char 
                    resultset = dlink.executeQuery("select distinct on (year) spyear, case when to_number(substr( spyear,1,2 ), '99' )>80 then '19' || substr( spyear,1,2 ) else '20' || substr( spyear,1,2 ) end as year from sponsor where  btrim(spyear) != '' and spyear is not null order by year DESC", false);
                    resultset.beforeFirst();
                    while (resultset.next()) {
                        yearCBX.addItem(resultset.getString("spyear").trim());
                    }
                } catch (SQLException ex) {
                    System.out.println("SQL error in first getSponsorTableYears() try: " + ex);
                    // If that query fails, years are listed by plain descending text order
                    // instead.
                    try {
                        //get year from sponsor table
                        resultset = dlink.executeQuery("select distinct spyear from sponsor where  btrim(spyear) != '' and spyear is not null order by spyear DESC", false);
                        buildingYear = true;
                        resultset.beforeFirst();
                        while (resultset.next()) {
                            yearCBX.addItem(resultset.getString("spyear").trim());
                        }
                        buildingYear = false;
                    } catch (SQLException e) {
                        System.out.println("SQL error in second try of getSponsorTableYears():" + e);
                    }
                }
                // Closes whichever sponsor result set was read last.
                resultset.close();
            } catch (SQLException ex) {
                System.out.println("Setup SQL Error: " + ex);
            }

            // Without a saved date, the as-of field defaults to today's date as MM/dd/yyyy.
            if (setUpAsOfDate.equals("")) {
                SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
                Date date = new Date();
                asOfDateTXT.setText(displayf.format(date));
            } else {
                asOfDateTXT.setText(setUpAsOfDate);
            }

            // Selecting the saved year also copies the selection into the frame's year; if the
            // saved value isn't in the list, the previous selection stays.
            if (!setUpYear.equals("")) {
                yearCBX.setSelectedItem(setUpYear);
                year = yearCBX.getSelectedItem().toString();
            }

            if (!setUpDistrict.equals("")) {
                districtCBX.setSelectedItem(setUpDistrict);
                district = districtCBX.getSelectedItem().toString();
            }

            //GET AND VIEW SCHOOLS
            //CleanUp then reconstruct     
            dialogCNT.remove(SchoolJPanel);
            //SchoolPanel provides selected schools as a comma delimited String.
            SchoolJPanel = SchoolPanel.schoolPanel(district, year, lightGreenColor, greenColor, yellowColor, dim);
            // Re-ticks the schools saved in the setup file once the panel exists for the chosen
            // district and year.
            if (!setUpSchools.trim().equals("")) {
                SchoolPanel.selectSetUpSchools(setUpSchools);
            }

            // Year, date and option boxes at the top, schools in the centre and the buttons at the
            // bottom.
            dialogCNT.add(topPanel, BorderLayout.NORTH);
            dialogCNT.add(SchoolJPanel, BorderLayout.CENTER);
            dialogCNT.add(panel_5, BorderLayout.SOUTH);
        }//end init()

        /**
         * ActionListener interfaces.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // Continue copies the choices into the frame, saves them and asks the frame to run the
            // query. Cancel asks the frame to close. Return only hides the dialog. A district
            // change redraws the school list.
            String command = e.getActionCommand();
            if (command.equals("Continue")) {
                myself.setVisible(false);
                inschlistS = "";
                //GET SELECTED SCHOOLS AND SEND TO RUN TIME
                inschlistS = schoolPanel.getSelectedSchools();
                // "All" is turned into an empty list, which buildErrorVector reads as "no school
                // filter".
                if (inschlistS.equals("All")) {
                    inschlistS = "";
                }
                if (debug) {
                    System.out.println("inschlistS = " + inschlistS);
                }
                //Change Cancel to Return
                bottombutton_array[1].setText("Return");
                // After the first run the second button hides the dialog instead of cancelling, so
                // reopening setup can't close the frame.
                bottombutton_array[1].setActionCommand("Return");
                bottombutton_array[0].setBackground(greenColor);
                // The frame's fields and header labels are set here, before the "query"
                // notification starts the worker thread that reads them.
                year = yearCBX.getSelectedItem().toString();
                district = districtCBX.getSelectedItem().toString();
                asOfDate = asOfDateTXT.getText();
                useSchool = useSchool_cbx.isSelected();
                includeOnlyIfStu = includeOnlyIfStu_cbx.isSelected();
                sessionYrLabel.setText("Session Year: " + year);
                districtLabel.setText("District Code: " + district);
                asOfLBL.setText("As-Of-Date: " + asOfDate);
                setUpSchools = SchoolPanel.saveSetUpSchools();

                // Saved as ^key~value pairs in the format the constructor parses, so the next
                // session starts with these choices.
                setup_obj.saveSetUpData(SET_UP_PATH, "^district~" + district
                        + "^year~" + year
                        + "^asof~" + asOfDate
                        + "^schools~" + setUpSchools
                        + "^useschools~" + (useSchool_cbx.isSelected() ? "y" : "n")
                        + "^includeOnlyIfStu~" + (includeOnlyIfStu_cbx.isSelected() ? "y" : "n"));

                // setChanged must come first; without it notifyObservers does not call update.
                setChanged();
                notifyObservers("query");
            } else if (command.equals("Cancel")) {
                // The frame's update closes everything when it receives "cancel".
                run = false;
                setChanged();
                notifyObservers("cancel");
            } else if (command.equals("Return")) {
                //Needs to just hide...The audit is still running.
                myself.setVisible(false);
            } else if (command.equals("comboBoxChanged") && !buildingDistrict && !buildingYear) {
                //Redraw schools panel.
                year = yearCBX.getSelectedItem().toString();
                // Rebuilds the school panel for the newly chosen district and year.
                district = districtCBX.getSelectedItem().toString();
                SchoolJPanel = SchoolPanel.schoolPanel(district, year, lightGreenColor, greenColor, yellowColor, dim);
            }
        }//end actionPerformed(ActionEvent)

        /**
         * MouseListener interfaces.
         */
        @Override
        public void mouseClicked(MouseEvent e) {
        }//end mouseClicked(MouseEvent)

        @Override
        public void mousePressed(MouseEvent e) {
        }//end mousePressed(MouseEvent)

        @Override
        public void mouseReleased(MouseEvent e) {
        }//end mouseReleased(MouseEvent)

        @Override
        public void mouseEntered(MouseEvent e) {
            // Hover colouring for the two bottom buttons, matching the frame's buttons.
            if (e.getComponent() instanceof JButton) {
                e.getComponent().setBackground(yellowColor);
            }
        }//end mouseEntered(MouseEvent)

        @Override
        public void mouseExited(MouseEvent e) {
            if (e.getComponent() instanceof JButton) {
                e.getComponent().setBackground(greenColor);
            }
        }//end mouseExited(MouseEvent)

        /**
         * Forwards to the wrapped dialog, since this class is an Observable and not a window
         * itself.
         */
        public void setVisible(boolean value) {
            myself.setVisible(value);
        }//end setVisible(boolean)

        /**
         * Clears the reference after disposing, so any later call that uses the dialog here would
         * fail.
         */
        public void dispose() {
            myself.dispose();
            myself = null;
        }//end dispose()

        /**
         * Reads the check box directly rather than the frame's useSchool field.
         */
        public boolean areSchoolsUsed() {
            return useSchool_cbx.isSelected();
        }//end areSchoolsUsed()

        /**
         * Reports the frame's shared run flag.
         */
        public boolean runAgain() {
            return run;
        }//end runAgain()

        public String getAsOfDate() {
            return asOfDateTXT.getText();
        }//end getAsOfDate()

        /**
         * Reads the current combo selection, which may differ from the district last used for a
         * query.
         */
        public String getDistrict() {
            return districtCBX.getSelectedItem().toString();
        }//end getDistrict()

        public String getYear() {
            return yearCBX.getSelectedItem().toString();
        }//end getYear()
    }//end setupDialog Class

}//end class
