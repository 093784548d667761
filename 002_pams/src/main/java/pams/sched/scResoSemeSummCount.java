package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.Functions;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.TimeZone;
import javax.swing.border.TitledBorder;
import pams.misc.DisplayMessage;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.awt.Component;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import pams.atnd.AtPopupGrayBox;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import javax.swing.RepaintManager;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

public class scResoSemeSummCount extends javax.swing.JFrame implements Runnable, Printable {

    /**
     * Database link built from master in the constructor; every query in the class goes through
     * it. If building it throws, the stack trace is printed and the field stays null, so each
     * later query fails into that method's own catch.
     */
    DataLink dl = null;
    /**
     * Helper that shows the side help panel next to the setup dialog. getSetup replaces it on each
     * call, and the setup Cancel and close handlers call its closeAll.
     */
    scUtility scu = new scUtility();
    /**
     * Title set by createDetScreenTable, for example "Student Listing For Teacher: X And Semester
     * 1". drawDetailShapes centres it at the top of each detail print page.
     */
    String detprtheaderS = "";
    /**
     * Chooses the print target: false prints the main teacher table through CancellingThread and
     * drawShapes, true prints the student listing through DetailPrintThread and drawDetailShapes.
     * The listing's Print button sets it true; the main Print button and getSetup set it false.
     */
    boolean printdetailBool = false;
    /**
     * Table in the student listing frame. DetailPrintThread reads its cells by header name (NO,
     * SIDNO, NAME, GD, E, G), so the headers built in createDetScreenTable must keep those names.
     */
    JTable mystuTable = null;
    /**
     * Listing frame. Only one is kept at a time, because createDetScreenTable disposes the
     * previous frame before it builds the next.
     */
    JFrame stuframe = null;
    /**
     * Last school and district seen by CancellingThread. The start value "x1" marks that no row
     * has been read yet, so the first row sets the header values without starting a new page.
     */
    String lastschS = "x1";
    String lastdistS = "x1";
    /**
     * District and school shown in the main print header. CancellingThread sets them to the group
     * just finished before each print call, so a page never shows the next group's numbers.
     */
    String prtdistS = "";
    String prtschS = "";
    /**
     * Student records for the district and school that createTeasVector is working on. getsturecs
     * fills it, createTeasVector closes and reloads it when the district or school changes, and
     * getStusForTeacher rescans it from the first row for each schedule row.
     */
    ResultSet stuSelRS = null;
    /**
     * Left and right halves of the setup split pane. They hold the district and school selection
     * tables, which are removed and re-added on each refresh.
     */
    JPanel setupleftP = new JPanel(new GridLayout(1, 1));
    JPanel setuprightP = new JPanel(new GridLayout(1, 1));
    /**
     * SQL lists built by the OK handler from the checked rows, for example "'A' , 'B' ". getTeas
     * places them inside its "in (...)" clauses as text.
     */
    String indistlistS = "";
    String inschlistS = "";
    /**
     * createScreensDistSelTable and createScreensSchSelTable replace these with new JTable
     * instances. The OK handler and getSchools read whichever instance is current.
     */
    JTable distselTable = new JTable();
    JTable schselTable = new JTable();
    JSplitPane splitPane;
    resoSemeSummSchModel schselModel;
    resoSemeSummDistModel distselModel;
    boolean attemptconnBool = true;
    ResultSet staffRS = null;
    /**
     * Selection thread started by startselection. createTeasVector and getStusForTeacher return as
     * soon as they see it null, which is how stopselection and the progress dialog's close box
     * stop a run.
     */
    Thread myThread;
    ResultSet coursesRS = null;
    boolean dateCheck = false;
    ResultSet teasRS = null;
    /**
     * Rows built by run from createTeasVector. The OK handler and both close handlers set it to
     * null.
     */
    Vector tmpV = new Vector(1, 1);
    /**
     * Page number printed in the header. Each print thread increments it before every print call,
     * and CancellingThread resets it to 0 at a district or school break so each group's pages
     * start at 1.
     */
    int PageCount = 0;
    /**
     * Index of the first array row the next page draws; -1 means no page has been printed in this
     * job. Both print buttons reset it before FullPrintJob.
     */
    int lastRowPrintedI = -1;
    /**
     * Rows per printed page. Drawn rows start at y 92 (52, then +10, +15, +5, +10) and step 10, so
     * row 65 lands at 732, below the header and above the footer at 753.
     */
    int maxRowPrintI = 65;
    int maxdetRowPrintI = 65;
    /**
     * Detail print thread. Its loop returns when this field is null, which is what the cancel
     * dialog sets.
     */
    DetailPrintThread detailPrintThread;
    /**
     * Progress dialog parts made by showProcessingMsg and removed by closeprogobjects.
     * createTeasVector updates them per teacher row inside a try, so once they are null the
     * updates throw and are only printed.
     */
    JDialog processDialog = null;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    /**
     * Thread used by start and stop. stop clears it and printerBusy; none of the loops in this
     * class read it.
     */
    Thread t;
    boolean printerBusy = false;
    JDialog PrintingDialog = null;
    JPanel PrintingPanel = null;
    JLabel PrintingLabel = null;
    String TeachersNameS = "";
    String CourseS = "";
    String CurrentGradeS = "";
    String SectionS = "";
    String ClassPeriodS = "";
    String GradingPeriodS = "";
    static final Color fg = Color.black;
    /**
     * Row count of the table being printed, set by each print thread at its start.
     */
    int maxSize = 0;
    String LastSidno = "";
    /**
     * Mirrors activeCB. When true and an as-of date is given, getsturecs and getstusclicked keep
     * only students whose entry and leave dates surround that date.
     */
    boolean activeOnlyB = true;
    String err_1 = "";
    String err_2 = "";

    /**
     * One slot per main table row, filled by CancellingThread and read by drawShapes. Being
     * static, they are shared by every instance of this class, and each print job allocates them
     * again at the table's row count.
     */
    static String[] names;
    static String[] s1;
    static String[] s2;
    static String[] s3;
    static String[] s4;
    static String[] dist;
    static String[] sch;
    static String[] Totals;

    /**
     * One slot per listing row, filled by DetailPrintThread with padded values and read by
     * drawDetailShapes.
     */
    static String[] stuno;
    static String[] stusidno;
    static String[] stuname;
    static String[] stugd;
    static String[] stue;
    static String[] stug;

    String preK = "";
    String preKse = "";
    String preKinf = "";
    String gr0 = "";
    String gr1 = "";
    String gr2 = "";
    String gr3 = "";
    String gr4 = "";
    String gr5 = "";
    String gr6 = "";
    String gr7 = "";
    String gr8 = "";
    String gr9 = "";
    String gr10 = "";
    String gr11 = "";
    String gr12 = "";
    /**
     * Grade range for the student queries. The OK handler replaces both from the combos, and
     * getsturecs and getstusclicked pass them through Integer.parseInt, so they must be numeric
     * text such as "-1" or "09".
     */
    String gradeFrom = "-1";
    String gradeTo = "12";

    /**
     * Modal "please wait" dialog shown by FullPrintJob. The print thread disposes it at the end of
     * its run, which lets FullPrintJob return.
     */
    JDialog cancelDialog = null;
    JButton cancelB;
    boolean gotError = false;
    /**
     * Today's date in MM/dd/yyyy, set by getSetup as the default as-of date. asOfDateS is the
     * value the OK handler reads back from asOfDateT.
     */
    String currDateS = "";
    String asOfDateS = "";
    JTextField asOfDateT = new JTextField();
    boolean enteredGetADate = false;
    JComboBox gradeFromC;
    JComboBox gradeToC;
    /**
     * When checked, getTeas orders by teacher alone and CancellingThread does not break pages on a
     * school change, since schools then interleave. It shares a ButtonGroup with teawschCB.
     */
    JCheckBox teaOrderCB = new JCheckBox("Teacher Order", false);
    resoSemeSummCountModel resoM;

    /**
     * Set when master.pk is "Y". createDistseltable then lists only the login district.
     */
    boolean hasKP = false;

    showDialog myDialog;
    /**
     * Static copy of this frame's content pane, set in the constructor. Being static, it holds the
     * pane of the most recently built instance.
     */
    static Container statthisPane;
    Master master;

    /**
     * Login district and school, taken from master or from secadd. The listing's click handler and
     * drawDetailShapes use these, not the district and school of the clicked row.
     */
    String schoolNumberS = "";
    String schoolYearS = "";
    String schoolDistrictS = "";
    String schoolNameS = "";

    /**
     * Setup dialog and its controls, rebuilt by every getSetup call. yrCombo's selected item is
     * read directly by the query methods, so those must run only after getSetup has created it.
     */
    JDialog setupDial;
    JPanel mainsetupPanel;
    JPanel setupPanel;
    JLabel yearLabel;
    PAMSComboBox yrCombo;

    boolean resetAlreadyBool = false;

    /**
     * Reads the login school and district from master. When master.pk is "Y", secadd supplies the
     * permission and may replace the school and district; "NA" shows a small denial window and
     * returns before any screen is built or shown. The constructor then trims and saves the
     * originals, reads the current year, registers the close handler, loads the district and
     * school lists, builds the main screen and opens the setup dialog.
     */
    public scResoSemeSummCount(Master m) {
        master = m;
        try {
            // A failure is only printed, leaving dl null; the constructor continues.
            dl = new pams.misc.DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
        schoolNumberS = master.getSchool();
        schoolDistrictS = master.getDistrict();

        // Only this branch consults secadd; every other login is given read and write access
        // below.
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Schedule", "Master Sched Summary Counts By Teacher");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // On "NA" createScreen is never reached, so the frame itself stays hidden; only the
            // denial window appears.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        } else {
            Permit = "RW";
        }

        // Null values become empty before trimming, so the equals tests against origDistrictS and
        // origSchoolS later never meet a null.
        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();
        // The login district is kept apart from schoolDistrictS. getDists, getSchools and
        // createDistseltable filter and preselect by it.
        origDistrictS = schoolDistrictS;

        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();
        // The login school is kept for the same reason. getDists and getSchools let school "700"
        // see every district and school and limit all other schools to their own.
        origSchoolS = schoolNumberS;
        pams.misc.GetCurrYear gcy = new pams.misc.GetCurrYear();
        // GetCurrYear supplies the current school year. saveYrS keeps it for getYears and as the
        // fallback year when yrCombo is empty or missing.
        schoolYearS = gcy.getDate();
        gcy = null;

        if (schoolYearS == null) {
            schoolYearS = "";
        }
        schoolYearS = schoolYearS.trim();
        saveYrS = schoolYearS;

        // Close handler. Each result set is closed in its own try, so a null or already closed set
        // only prints a line and does not skip the rest.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                PageCount = 0;
                lastRowPrintedI = -1;

                try {
                    teasRS.close();
                    teasRS = null;
                } catch (Exception closeteasRS) {
                    System.out.println("unable to close resultset 'teasRS'");
                }
                try {
                    coursesRS.close();
                    coursesRS = null;
                } catch (Exception closeteasRS) {
                    System.out.println("unable to close resultset 'coursesRS'");
                }
                try {
                    staffRS.close();
                    staffRS = null;
                } catch (Exception closestaffRS) {
                    System.out.println("unable to close resultset 'staffRS '");
                }
                try {
                    stuSelRS.close();
                    stuSelRS = null;
                } catch (Exception closstuselRS) {
                    System.out.println("unable to close resultset 'stuSelRS '");
                }
                // Setting these fields to null does not stop a running thread by itself; the loops
                // of the selection and print threads read their own field and return when it is
                // null.
                try {
                    System.out.println("killing the thread myThread");
                    myThread = null;
                } catch (Exception killmythreadex) {
                }
                try {
                    System.out.println("killing the thread cancelThread");
                    cancelThread = null;
                } catch (Exception killcancelthreadex) {
                }
                try {
                    System.out.println("killing the thread detailPrintThread");
                    detailPrintThread = null;
                } catch (Exception killdetailthreadex) {
                }

                try {
                    System.out.println("killing the thread t");
                    t = null;
                } catch (Exception killmythreadtex) {
                }
                // Hides and disposes the frame. Unlike the Quit handler, it leaves thisFrame set.
                tmpV = null;
                thisFrame.setVisible(false);
                thisFrame.dispose();
            }
        });
        try {
            thisFrame = this;
            thisPane = getContentPane();
            statthisPane = getContentPane();
            // yrCombo does not exist yet, so getDists' read of it throws inside its own try and
            // the year falls back to saveYrS.
            districtsV = getDists();
            // A single empty entry keeps createDistseltable's loop supplied with one row. It
            // replaces an empty entry with schoolDistrictS, so the login district still appears.
            if (districtsV == null) {
                districtsV = new Vector(1, 1);
                districtsV.addElement("");
            } else {
                if (districtsV.size() < 1) {
                    districtsV = new Vector(1, 1);
                    districtsV.addElement("");
                }
            }
            // distselTable is still empty here, so getSchools finds no checked district and uses
            // origDistrictS.
            schoolsV = getSchools();
            if (schoolsV == null) {
                schoolsV = new Vector(1, 1);
                schoolsV.addElement("");
                schoolsV.addElement("");
            } else {
                if (schoolsV.size() < 1) {
                    schoolsV = new Vector(1, 1);
                    schoolsV.addElement("");
                    schoolsV.addElement("");
                }
            }

            // Screen size sets the frame size and places the setup dialog, its help panel and the
            // progress dialog.
            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            // createScreen fills myTblHeadersV, which createBlankTable and the Setup button need,
            // and shows the frame before the modal setup dialog opens on top of it.
            createScreen();
            getSetup();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    JLabel iplocationL = new JLabel("Location of employee records:");
    JRadioButton coipRB = new JRadioButton("Central Office", true);
    JRadioButton localRB = new JRadioButton("Local", false);
    ButtonGroup ipbuttonG = new ButtonGroup();

    /**
     * schoolsV holds one [number, name] Vector per school from getSchools; districtsV holds plain
     * district strings from getDists.
     */
    Vector schoolsV;
    Vector districtsV;
    /**
     * Active Only checkbox; its listener copies each change into activeOnlyB.
     */
    JCheckBox activeCB = new JCheckBox("Active Only:", true);

    /**
     * Default order. Checked, getTeas orders by district, school and teacher, and the print footer
     * reads "Tea Within School".
     */
    JCheckBox teawschCB = new JCheckBox("Teacher Within School Order", true);

    /**
     * Sorter wrapping resoM. Clicking a header re-sorts the table's view, and the print thread
     * reads rows through the view, so the page order follows the screen.
     */
    TableSorter tableSorter;
    JProgressBar pbar;
    /**
     * Main table headers, filled by createScreen. Their names are the keys used by
     * getColNumByHeadName, setColumnTips and CancellingThread.
     */
    Vector myTblHeadersV;
    Color panelbg = new Color(102, 153, 153);
    Color yellowColor = new Color(250, 251, 206);
    Color greenColor = new Color(204, 255, 204);
    int screenWidth;
    int screenHeight;
    /**
     * Bottom buttons; createScreen adds them and wires their actions.
     */
    miscButton printB = new miscButton("PRINT", "Print rosters");
    miscButton setupB = new miscButton("SETUP", "Change your setup options");
    miscButton helpB = new miscButton("HELP", "Get help for this program");
    miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
    miscButton quitB = new miscButton("QUIT", "Quit the roster printing program");
    /**
     * This frame, used by listeners and the close handlers. The Quit handler sets it to null after
     * disposing.
     */
    JFrame thisFrame;
    Container thisPane;
    JPanel mainPanel = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel topPanel = new JPanel();
    JPanel myTablePanel = new JPanel(new GridLayout(1, 1));
    JPanel botPanel = new JPanel();
    JPanel printButtonPanel = new JPanel();
    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane selSchTblScroll = new JScrollPane();
    JScrollPane selDistTblScroll = new JScrollPane();

    /**
     * Main table. createScreensTable replaces this instance on every rebuild, so other code must
     * read the field each time rather than keep a reference.
     */
    JTable myTable = new JTable();
    /**
     * Login district, school and year, kept unchanged while the setup dialog changes the working
     * values.
     */
    String origDistrictS = "";
    String origSchoolS = "";
    String saveYrS = "";

    /**
     * Access level from secadd, or "RW" without the pk flag. Only "NA" is tested, in the
     * constructor.
     */
    String Permit = "";
    JLabel rosterLabel = new JLabel("MASTER SCHED SUMMARY COUNTS BY TEACHER");

    /**
     * Stops the OK handler from repeating "No teachers were selected" until the Setup button
     * resets it.
     */
    boolean displayedErrorBool = false;

    /**
     * Lays out the frame: title bar row on top, teacher table in the centre, buttons at the
     * bottom. It trims the school number, fills the header list, shows a blank table and wires the
     * five buttons.
     */
    void createScreen() {
        try {
            if (schoolDistrictS == null) {
                schoolDistrictS = "";
            }
            schoolDistrictS = schoolDistrictS.trim();
            schoolNameS = master.getSchoolName();
            if (schoolNameS == null) {
                schoolNameS = "";
            }
            schoolNameS = schoolNameS.trim();

            int spaceLocI = -1;
            // The school number is cut at its first space, so "012 MAIN" becomes "012" in the
            // window title.
            spaceLocI = schoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1) {
                schoolNumberS = schoolNumberS.substring(0, spaceLocI);
            }

            // Header order here is the model's column order, and createTeasVector builds each row
            // in the same order. CancellingThread and the click handler look columns up by these
            // names, so a renamed header must also be renamed there and in drawShapes.
            myTblHeadersV = new Vector(1, 1);
            myTblHeadersV.addElement("TEACHER");
            myTblHeadersV.addElement("TOT");
            myTblHeadersV.addElement("S1");
            myTblHeadersV.addElement("S2");
            myTblHeadersV.addElement("S3");
            myTblHeadersV.addElement("S4");
            myTblHeadersV.addElement("DIST");
            myTblHeadersV.addElement("SCH");

            mainPanel.setLayout(new BorderLayout());
            mainsetupPanel = new JPanel();
            mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel, null);

            rosterLabel.setForeground(Color.red);
            mainsetupPanel.add(rosterLabel);
            mainsetupPanel.add(new JLabel("     "));

            myTablePanel.add(myTblScroll, null);
            myTblScroll.getViewport().add(myTable, null);

            // createBlankTable sizes its empty row from myTblHeadersV, so it must come after the
            // header list is filled.
            createBlankTable();

            printButtonPanel.add(printB, null);
            printButtonPanel.add(setupB, null);
            printButtonPanel.add(helpB, null);
            printButtonPanel.add(termsB, null);
            printButtonPanel.add(quitB, null);
            printButtonPanel.setBackground(panelbg);

            botPanel.add(printButtonPanel, null);

            mainPanel.add(topPanel, java.awt.BorderLayout.NORTH);
            mainPanel.add(myTablePanel, java.awt.BorderLayout.CENTER);
            mainPanel.add(botPanel, java.awt.BorderLayout.SOUTH);

            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);
            myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);

            topPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
            myTablePanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
            botPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));

            this.getContentPane().add(mainPanel);
            getContentPane().setBackground(panelbg);
            // The frame takes the full screen width and 30 pixels less than the screen height.
            this.setSize(screenWidth, screenHeight - 30);
            setVisible(true);
            setTitle("Master Schedule Count Summary By Teacher   Site:  " + schoolNumberS + " " + schoolNameS + "  scResoSemeSummCount.java    " + getVersion());

            // Main Print: chooses the teacher table layout and starts from row 0, page 1.
            printB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    printdetailBool = false;
                    PageCount = 0;
                    lastRowPrintedI = -1;
                    FullPrintJob();
                } // end of actionPerformed
            });

            // Setup: clears the table and print position, then reopens the setup dialog, which can
            // start a new selection.
            setupB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    displayedErrorBool = false;
                    resetAlreadyBool = false;
                    PageCount = 0;
                    lastRowPrintedI = -1;
                    createBlankTable();
                    getSetup();
                } // end of actionPerformed
            });

            // The wait cursor shows while the help screen is being built; the default cursor is
            // restored only on success.
            helpB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new ApplicationHelpScreen("helpscResoSemeSummCount");
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        myDialog = new showDialog(thisPane, "Unable to process the help system", true);
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                        System.out.println("Unable to show the help program");
                    }
                } // end of actionPerformed
            });

            termsB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new miscDoTerms();
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception termsEx) {
                        myDialog = new showDialog(thisPane, "Unable to process the terms", true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                } // end of actionPerformed
            });

            // Quit does the same cleanup as the window close handler, and additionally sets
            // thisFrame to null after disposing.
            quitB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    PageCount = 0;
                    lastRowPrintedI = -1;
                    try {
                        teasRS.close();
                        teasRS = null;
                    } catch (Exception closeteasRS) {
                        System.out.println("unable to close resultset 'teasRS'");
                    }
                    try {
                        coursesRS.close();
                        coursesRS = null;
                    } catch (Exception closeteasRS) {
                        System.out.println("unable to close resultset 'coursesRS'");
                    }
                    try {
                        staffRS.close();
                        staffRS = null;
                    } catch (Exception closestaffRS) {
                        System.out.println("unable to close resultset 'staffRS '");
                    }
                    try {
                        stuSelRS.close();
                        stuSelRS = null;
                    } catch (Exception closstuselRS) {
                        System.out.println("unable to close resultset 'stuSelRS '");
                    }
                    try {
                        System.out.println("killing the thread myThread");
                        myThread = null;
                    } catch (Exception killmythreadex) {
                    }
                    try {
                        System.out.println("killing the thread cancelThread");
                        cancelThread = null;
                    } catch (Exception killcancelthreadex) {
                    }
                    try {
                        System.out.println("killing the thread detailPrintThread");
                        detailPrintThread = null;
                    } catch (Exception killdetailPrintThreadthreadex) {
                    }

                    try {
                        System.out.println("killing the thread t");
                        t = null;
                    } catch (Exception killmythreadtex) {
                    }
                    tmpV = null;
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;
                } // end of actionPerformed
            });
        } catch (Exception initEx) {
            System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
            myDialog = new showDialog(getContentPane(), "Unable to display the initialize the screen", true);
        }
    }

    /**
     * Print thread for the main table, started by FullPrintJob; the cancel dialog sets it to null
     * to stop the loop.
     */
    CancellingThread cancelThread;

  /**
   * Starts the print thread chosen by printdetailBool, then shows the modal cancel dialog.
   * setVisible on a modal dialog blocks the caller until the dialog is disposed, which the print
   * thread does as its last step.
   */
  void FullPrintJob(){
     if (!printdetailBool){
       try{
         try{
           cancelThread=null;
         }catch(Exception stopoldthex){}
         // A new CancellingThread is started for each job; its run reads myTable at that moment.
         cancelThread=new CancellingThread();
         cancelThread.start();
       }catch(Exception exc){
         System.out.println("inside of 'FullPrintJob', exception exc is:  "+exc);
		 System.out.println("was printing main screen");
       }
     }//end of !printdetail
     else{//print detail screen
       try{
         try{
           detailPrintThread=null;
         }catch(Exception stopolddetailthex){}
         // A new DetailPrintThread is started for each detail job; its run reads mystuTable at
         // that moment.
         detailPrintThread=new DetailPrintThread();
         detailPrintThread.start();
       }catch(Exception exc2){
         System.out.println("inside of 'FullPrintJob', exception exc2 is:  "+exc2);
		 System.out.println("was printing detail screen");
       }
     }//end of else
     // Built after the thread starts. The thread reaches cancelDialog.dispose only after every
     // page has been sent to print.
     cancelDialog = new JDialog();
     cancelDialog.setTitle("Currently Processing Printing... Please Wait");
     JLabel waitLabel=new JLabel("Please Wait While Print Job Prints");
     miscButton cancelButton = new miscButton("Cancel Print Job");
     cancelButton.setToolTipText("Click to cancel printing");
     Container tempPane = cancelDialog.getContentPane();

     tempPane.setLayout(new GridLayout(2, 1));
     tempPane.setBackground(panelbg);
     tempPane.add(waitLabel);

     JPanel buttonPnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
     buttonPnl.setBackground(panelbg);
     buttonPnl.add(cancelButton);
     tempPane.add(buttonPnl);


     // Closing the window clears both print thread fields; whichever thread is running sees its
     // own field null at the next row or column and returns.
     cancelDialog.addWindowListener(new WindowAdapter(){
       public void windowClosing(WindowEvent e){
         try{
           cancelThread=null;
           detailPrintThread=null;
         }catch(Exception stopprintex){
 		   System.out.println("exception stopprintex is:  "+stopprintex);
         }
       }// end of windowClosing
     });


     // The cancel button stops printing the same way, by clearing both thread fields.
     cancelButton.addActionListener(
       new ActionListener(){
         public void actionPerformed(ActionEvent ae){
           try{
             cancelThread=null;
             detailPrintThread=null;
           }catch(Exception stopprintex2){
 		     System.out.println("exception stopprintex2 is:  "+stopprintex2);
           }
         }// end of 'cancelDialog->'cancelButton' 'actionPerformed'
       }//end of 'cancelDialog' 'cancelButton' class
     );//end of 'cancelDialog' 'cancelButton' 'addActionListener'


     // Modal, so FullPrintJob waits here until the print thread disposes the dialog.
     cancelDialog.setModal(true);
     cancelDialog.setBounds(1,260,350,100);
     cancelDialog.setVisible(true);
     cancelDialog.toFront();
  }//end of fullprintjob

  /**
   * Copies the main table into the static print arrays, padding each count to a fixed width, and
   * prints one page each time 65 rows are collected or the district, or the school in school
   * order, changes. The row that starts a new group is hidden from the page being closed and
   * becomes the first row of the next page.
   */
  class CancellingThread extends Thread{
    public void run(){
      int currRowToPrintI=0;
      int max=0;
      int z=0;
      int k=-1;
      int size=0;
	  String colName=null;
	  // myTable wraps the TableSorter, so getValueAt returns rows in the order shown on screen.
	  int rowCount=myTable.getRowCount();
	  myTable.getColumnCount();
      int row=0;
      int col=0;
      int resultlen=0;
      maxSize=rowCount;
      // The arrays are reallocated to this table's size for every job, so slots past the rows read
      // so far are still null.
      names=new String[rowCount];
      s1=new String[rowCount];
      s2=new String[rowCount];
      s3=new String[rowCount];
      s4=new String[rowCount];
      Totals=new String[rowCount];
      dist=new String[rowCount];
      sch=new String[rowCount];
      // The last* values keep the current row's cells so the row can be restored after it was
      // hidden for a page break.
      String totS="",cntS="",teaS="",lastteaS="",lasttotS="",lasts1="",lasts2="",lasts3="",lasts4="";
      boolean pgbreakBool=false;
      // Cancel is checked before each row and again before each column.
      for (int part=0; part<rowCount; ++part){
	    if (cancelThread==null){
		  return;
		}
        for (col=0; col< myTable.getColumnCount(); col++){
		  if (cancelThread==null){
		    return;
          }
		  colName=myTable.getColumnName(col);
		  if (colName==null) colName="";
		  colName=colName.trim();
		  // Columns are matched by header name, so the copy works in any column order.
		  if (colName.equals("TEACHER")){
		    if (myTable.getValueAt(part,col)!=null){
              teaS=(String)myTable.getValueAt(part,col);//get the values
			  teaS=teaS.trim();
		    }
			else{
			  teaS="";
			}
			names[part]=teaS;
			lastteaS=teaS;
		  }//end of teacher
          else if (colName.equals("TOT")){
		    if (myTable.getValueAt(part,col)!=null){
              totS=(String)myTable.getValueAt(part,col);//get the values
			  totS=totS.trim();
		    }
			else{
			  totS="";
			}
			// Counts that Functions.atoi reads as below 1 print blank. fixFieldLen with false pads
			// on the left, so "12" becomes "   12" in the 5 wide total column.
			if (Functions.atoi(totS)<1){
			  totS="";
			}
			totS=fixFieldLen(totS,5,false);
			Totals[part]=totS;
			lasttotS=totS;
		  }//end of total
          else if (colName.equals("S1") || colName.equals("S2") || colName.equals("S3") || colName.equals("S4")){
		    if (myTable.getValueAt(part,col)!=null){
              cntS=(String)myTable.getValueAt(part,col);//get the values
			  cntS=cntS.trim();
		    }
			else{
			  cntS="";
			}
			if (Functions.atoi(cntS)<1){
			  cntS="";
			}
			// Period counts are 4 wide and right aligned: "7" becomes "   7".
			cntS=fixFieldLen(cntS,4,false);
			if (colName.equals("S1")){
  		      s1[part]=cntS;
			  lasts1=cntS;
			}
            else if (colName.equals("S2")){
  		      s2[part]=cntS;
			  lasts2=cntS;
			}
            else if (colName.equals("S3")){
  		      s3[part]=cntS;
			  lasts3=cntS;
			}
            else if (colName.equals("S4")){
  		      s4[part]=cntS;
			  lasts4=cntS;
			}
		  }//end of S1-S4 counts
          else if (colName.equals("DIST") || colName.equals("SCH")){
		    String dsS="";
	 		if (myTable.getValueAt(part,col)!=null){
              dsS=(String)myTable.getValueAt(part,col);//get the values
			  dsS=dsS.trim();
		    }
			else{
			  dsS="";
			}
			if (colName.equals("DIST")){
		      // A district change after the first row sets the header to the district just
		      // finished and asks for a break. On the first row the header simply takes the
		      // current district.
		      if (!dsS.trim().equals(lastdistS)){
			    if (!lastdistS.equals("x1")){
				  prtdistS=lastdistS;
				  pgbreakBool=true;
		        }
		        else{
		          prtdistS=dsS;
		        }
		        lastdistS=dsS.trim();
		      }
		      dsS=fixFieldLen(dsS,4,true);
			  dist[part]=dsS;
		    }
			else{
		 	  // School changes count only in school order. With teacher order checked, lastschS
		 	  // and prtschS keep the first school seen.
		 	  if (!dsS.trim().equals(lastschS) && !teaOrderCB.isSelected()){
			    if (!lastschS.equals("x1")){
				  prtschS=lastschS;
				  pgbreakBool=true;
		        }
		        else{
		          prtschS=dsS;
        		}
              	lastschS=dsS.trim();
		      }
              dsS=fixFieldLen(dsS,3,true);
              sch[part]=dsS;
		    }
		  }//end of dist or sch
		}//end of column loop

		// Rows on the current page. Reaching 65 or a pending break closes the page.
		currRowToPrintI++;
        if (currRowToPrintI>maxRowPrintI-1 || pgbreakBool){
		  // The break row belongs to the new group. Renaming it "do not print" makes drawShapes
		  // skip it while it closes the previous group's page.
		  if (pgbreakBool){
		    try{
  			  names[part]="do not print";
			  Totals[part]="";
			  s1[part]="";
			  s2[part]="";
			  s3[part]="";
			  s4[part]="";
				
			  dist[part]="";
			  sch[part]="";
			}catch(Exception removelastex){
			  System.out.println("exception removelastex is:  "+removelastex);
			}
		  }
          currRowToPrintI=0;
          PageCount++;
          // The first page of a job starts at array row 0.
          if (lastRowPrintedI<0){
		    lastRowPrintedI=0;
		  }
          // print draws maxRowPrintI slots from lastRowPrintedI. Example: rows 0 to 2 in district
          // A and row 3 in B; at part 3 the page draws rows 0 to 2, skips row 3, and stops drawing
          // at row 4 because names[4] is still null.
          print();
          // After a full page the next page starts at the row after this one; for a page of rows 0
          // to 64 that is row 65.
          lastRowPrintedI=part+1;
          // After a group break the page count restarts, the hidden row gets its values back from
          // the last* locals, and lastRowPrintedI points at it so it heads the next page, already
          // counted as 1 row.
          if (pgbreakBool){
            PageCount=0;
            pgbreakBool=false;
            currRowToPrintI=1;
			names[part]=lastteaS;
			Totals[part]=lasttotS;
            s1[part]=lasts1;
			s2[part]=lasts2;
			s3[part]=lasts3;
			s4[part]=lasts4;
			dist[part]=lastdistS;
			sch[part]=lastschS;
			lastRowPrintedI=part;
		  }
		}//end of curr>max check
      }//end of 'for part' count

	  // Prints the rows left after the loop, under the last district and school. With an empty
	  // table this is a page with only a header and footer.
	  try{
        PageCount++;
        prtdistS=lastdistS;
        prtschS=lastschS;
        if (lastRowPrintedI<0){
 		  lastRowPrintedI++;
        }
        print();
	  }
      catch(Exception printLastEx){
		System.out.println("exception printLastEx is:  "+printLastEx);
        System.out.println("was unable to print remaining sections");
	  }//end of printLastRow
      // Releases FullPrintJob's modal wait. A cancelled run returns earlier and does not reach
      // this line.
      cancelDialog.dispose();
    }//end of 'run'
  }//end of 'CancellingThread'

  /**
   * Copies the student listing into the static detail arrays, padded to fixed widths, and prints
   * one page per 65 rows followed by a final page for the rest. Unlike CancellingThread it has no
   * group breaks.
   */
  class DetailPrintThread extends Thread{
    public void run(){
      int currRowToPrintI=0;
      int max=0;
      int z=0;
      int k=-1;
      int size=0;
	  String colName=null;
	  // mystuTable wraps its own TableSorter, so the print order follows the listing's current
	  // sort.
	  int rowCount=mystuTable.getRowCount();
	  mystuTable.getColumnCount();
      int row=0;
      int col=0;
      int resultlen=0;
      maxSize=rowCount;
      stuno=new String[rowCount];
      stusidno=new String[rowCount];
 	  stuname=new String[rowCount];
      stugd=new String[rowCount];
	  stue=new String[rowCount];
	  stug=new String[rowCount];
      String noS="",sidnoS="",nameS="",gdS="",eS="",gS="";
      // Cancel is checked before each row and each column, as in CancellingThread.
      for (int part=0; part<rowCount; ++part){
	    if (detailPrintThread==null){
		  return;
		}
        for (col=0; col< mystuTable.getColumnCount(); col++){
		  if (detailPrintThread==null){
		    return;
          }
		  colName=mystuTable.getColumnName(col);
		  if (colName==null) colName="";
		  colName=colName.trim();
		  // Each cell's toString is read inside a try; on an exception the message is printed and
		  // the variable keeps its previous value.
		  if (colName.equals("NO")){
		    try{
  		      noS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getnoex){
	   		  System.out.println("exception getnoex is:  "+getnoex);
			}
			if (noS==null) noS="";
			noS=noS.trim();
			noS=fixFieldLen(noS,4,false);
			stuno[part]=noS;
		  }//end of no
		  else if (colName.equals("SIDNO")){
	        try{
  		      sidnoS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getsidex){
	   		  System.out.println("exception getsidex is:  "+getsidex);
			}
			if (sidnoS==null) sidnoS="";
			sidnoS=sidnoS.trim();
			// Widths: number 4 left padded, id 9 and name 45 right padded, grade and ethnic code 2
			// and gender 1 left padded. "Ann" in NAME becomes "Ann" followed by 42 spaces.
			sidnoS=fixFieldLen(sidnoS,9,true);
  		    stusidno[part]=sidnoS;
		  }//end of sidno

		  else if (colName.equals("NAME")){
	        try{
  		      nameS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getstunameex){
	   		  System.out.println("exception getstunameex is:  "+getstunameex);
			}
			if (nameS==null) nameS="";
			nameS=nameS.trim();
			nameS=fixFieldLen(nameS,45,true);
  		    stuname[part]=nameS;
		  }//end of name

		  else if (colName.equals("GD")){
	        try{
  		      gdS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getgradeex){
	   		  System.out.println("exception getgradeex is:  "+getgradeex);
			}
			if (gdS==null) gdS="";
			gdS=gdS.trim();
			gdS=fixFieldLen(gdS,2,false);
  		    stugd[part]=gdS;
		  }//end of grade_level
		  else if (colName.equals("E")){
	        try{
  		      eS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getethex){
	   		  System.out.println("exception getethex is:  "+getethex);
			}
			if (eS==null) eS="";
			eS=eS.trim();
			eS=fixFieldLen(eS,2,false);
  		    stue[part]=eS;
		  }//end of ethnic_group
		  else if (colName.equals("G")){
	        try{
  		      gS=mystuTable.getValueAt(part,col).toString();
			}catch(Exception getgenderex){
	   		  System.out.println("exception getgenderex is:  "+getgenderex);
			}
			if (gS==null) gS="";
			gS=gS.trim();
			gS=fixFieldLen(gS,1,false);
  		    stug[part]=gS;
		  }//end of gender
		}//end of column loop

		// Only the row count ends a page here; a page holds rows lastRowPrintedI to
		// lastRowPrintedI + 64.
		currRowToPrintI++;
        if (currRowToPrintI>maxdetRowPrintI-1){
          currRowToPrintI=0;
          PageCount++;
          if (lastRowPrintedI<0){
		    lastRowPrintedI=0;
		  }
          print();
          lastRowPrintedI=part+1;
		}//end of curr>max check
      }//end of 'for part' count
      // Prints whatever remains after the last full page.
      try{
        PageCount++;
        if (lastRowPrintedI<0){
 		  lastRowPrintedI++;
        }
        print();
	  }catch(Exception printLastEx){
		System.out.println("in 'scResoGradeSummary.java', printing class 'DetailPrintThread', exception printLastEx is:  "+printLastEx);
        System.out.println("was unable to print remaining students");
	  }//end of printLastRow
      cancelDialog.dispose();
    }//end of 'run'
  }//end of 'detailPrintThread

	/**
	 * Draws one page of the teacher table at fixed coordinates from the left margin x 42: district
	 * and school, centred title, time stamp, page number, program label, column heads, a rule, up
	 * to maxRowPrintI rows from lastRowPrintedI, and a setup footer.
	 */
	public void drawShapes(Graphics2D g2) {
		int x			= 42;
	    int widthI    	= 588;
	    int heightI  	= 754;
	    int y        	= 52;

	    // Uses prtdistS and prtschS, which CancellingThread sets to the group whose rows are on
	    // this page.
	    g2.setFont(new Font("Courier", Font.BOLD, 7));
	    g2.drawString("Dist:  " + prtdistS+ "  Site:  "+prtschS  , x, y );

	    Font h1f =  new Font("Courier", Font.BOLD, 8);
	    FontMetrics h1fm = g2.getFontMetrics(h1f);
	    g2.setFont(h1f);
	    // The title shows the selected year and is centred with getCenter using the 8 point font's
	    // width.
	    String titleS = "PRINT MASTER SCHED SUMMARY COUNTS FOR YEAR: "+schoolYearS;
	    int headwidthI = h1fm.stringWidth(titleS);
	    int pos = this.getCenter(headwidthI, x, widthI);
	    g2.drawString(titleS, pos, y);

	    String repdate 				= null;
	    SimpleDateFormat dateform 	= new SimpleDateFormat();
		SimpleDateFormat timeform 	= new SimpleDateFormat();
    	String dateformat 			= "MM/dd/yyyy";
    	String timeformat   		= " hh:mm ";
    	String currtime 			= null;
    	String currdate 			= null;
    	GregorianCalendar realDate 		= new GregorianCalendar();
    	// The time stamp is taken 3 seconds after the current time.
    	realDate.add(Calendar.SECOND, 3);
    	dateform.applyPattern(dateformat);
    	currdate 	= dateform.format(realDate.getTime());
    	timeform.applyPattern(timeformat);
    	currtime 	= timeform.format(realDate.getTime());
    	if (currdate	== null) currdate = "";
    	currdate 		= currdate.trim();
    	if (currtime 	== null) currtime = "";
    	currtime 		= currtime.trim();
	    repdate = currdate + " " + currtime;
	    Font time1f 		= new Font("Courier", Font.BOLD, 7);
		g2.getFontMetrics(time1f);
		g2.setFont(time1f);
		// The stamp ends at widthI + 10 minus its width, with the width measured in the 8 point
		// metrics although it is drawn in 7 point.
		int timwidthI 	= h1fm.stringWidth(repdate);
	    g2.drawString( repdate, widthI-timwidthI+10, y);
	    y += 10;
	    // END TIME STAMP

	    g2.setFont(new Font("Courier", Font.BOLD, 7));

	    // PageCount was already incremented by the print thread, so the first page reads "Page:
	    // 1".
	    String Page = "Page:  "+PageCount;
	    Color fg3D 	= Color.lightGray;
	    g2.setPaint(Color.black);
	    g2.drawString(Page, x, y);

	    g2.setFont(new Font("Courier", Font.BOLD, 6));
	    String progS = "scResoSemeSummCount " + this.getVersion();
	    // The x position subtracts the label's character count, not its pixel width.
	    g2.drawString(progS, widthI-progS.length()-90, y);

	    String Space 	= " ";
	    String Teacher 	= "TEACHER";
	    String Tot 		= "TOT";
	    String s1S 		= "S1";
	    String s2S 		= "S2";
	    String s3S 		= "S3";
	    String s4S 		= "S4";
	    y += 15;
	    g2.setFont(new Font("Courier", Font.BOLD, 7));

	    // Column heads sit 8 points to the right of their data columns (158 against 150, 188
	    // against 180 and so on), over the right aligned padded counts.
	    try {
		    g2.drawString(Teacher, x,     	y);
		    } catch(ArrayIndexOutOfBoundsException aioobe) {
	    } catch (NullPointerException            	npe) {
	    }
	    try {
		    g2.drawString(Tot , x+158,     	y);
		    } catch(ArrayIndexOutOfBoundsException aioobe) {
	    } catch (NullPointerException            	npe) {
	    }
	    try {
		     g2.drawString(s1S , x+188,     y);
		     } catch(ArrayIndexOutOfBoundsException aioobe) {
		     } catch (NullPointerException       npe) {
		     }
	    try {
	    	 g2.drawString(s2S , x+218,     	y);
	    	 } catch(ArrayIndexOutOfBoundsException aioobe) {
	    	 } catch (NullPointerException            	npe) {
	    	 }
	    try {
		     g2.drawString(s3S , x+248,     y);
		     } catch(ArrayIndexOutOfBoundsException aioobe) {
		     } catch (NullPointerException            	npe) {
		     }
	    try {
		     g2.drawString(s4S , x+278,     	y);
		     } catch(ArrayIndexOutOfBoundsException aioobe) {
		     } catch (NullPointerException            	npe) {
		     }

	    // A rule 5 points below the heads spans from x to widthI + 5.
	    y += 5;
	    g2.drawLine(x, y, widthI+5, y);

		  y += 10;

		  // Shared fill colour from scUtility for the alternate row bands.
		  Color greenboxCol = scUtility.lightGreen2;

		// colcntrI alternates between 0 and 1, so the first, third and every other row get a band
		// 287 wide and 6 high, just above the baseline.
		int colcntrI = 0;
		// Draws slots lastRowPrintedI to lastRowPrintedI + 64. Slots past the array throw
		// ArrayIndexOutOfBoundsException and null slots throw NullPointerException; both are
		// caught and the slot draws nothing, while y still moves down 10.
		for (int currentSectIndexI = lastRowPrintedI;
		     currentSectIndexI < lastRowPrintedI + maxRowPrintI;
		     currentSectIndexI++) {
		     try {
		     if (colcntrI == 0) {
		     	colcntrI++;
		     	// A hidden break row gets no band, though it still uses its turn in the
		     	// alternation.
		     	if (!names[currentSectIndexI].equals("do not print")) {
	     		// shade every other row

	     		g2.setColor(greenboxCol);
	     		g2.fillRect(x, y-5, 287, 6);

	     		}
		     } else {
		     	colcntrI = 0;
		     }
		     g2.setPaint(Color.black);

	     	// Names are drawn at x and counts at x+150 to x+270, 30 points apart.
	     	if (!names[currentSectIndexI].equals("do not print")) {
		     try {
			     g2.drawString(names[currentSectIndexI], x, y);
			     } catch(ArrayIndexOutOfBoundsException aioobe) {
				     } catch (NullPointerException npe) {
				     }
		     try {
		     	g2.drawString(Totals[currentSectIndexI], x+150, y);
		     	} catch(ArrayIndexOutOfBoundsException aioobe) {
		     	} catch (NullPointerException npe) {
		     	}
		     try {
		     	g2.drawString(s1[currentSectIndexI], x+180, y);
		     	} catch(ArrayIndexOutOfBoundsException aioobe) {
		     	} catch (NullPointerException npe) {
		     	}
		     try {
		     	g2.drawString(s2[currentSectIndexI], x+210, y);
		     	} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     try {
		     g2.drawString(s3[currentSectIndexI], x+240, y);
		     	} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     try {
		     g2.drawString(s4[currentSectIndexI], x+270, y);
		     	} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
	     }
	   	} catch(ArrayIndexOutOfBoundsException aioobe) {
	   		} catch (NullPointerException npe) {
	   		}
		     y += 10;
		}	// end FOR lastRowPrintedI

		// The footer shows the setup as it is at print time: order from teawschCB, active flag
		// from activeCB, plus year, grade range and as-of date.
		String selordS	    = "Tea";
		String actS			= "Yes";
		String ssnprtS		= "No";
		if (teawschCB.isSelected()) {
			selordS	= "Tea Within School";
		}
		if (!activeCB.isSelected()) {
			actS	= "No";
		}
		g2.setFont(new Font("Courier", Font.BOLD, 5));

	    String botlnS =
		"Report by Brightdesk - Software that Empowers Educators  Setup:  "+
		"Year: "+schoolYearS+"  "+
		"Grade from: "+gradeFrom+ " To "+
				gradeTo+"  "+
		"Active: "+actS+ " As Of: "+asOfDateS+"  Order:  "+selordS;
  		// The footer is fixed at y 753, inside the clip that print(Graphics, PageFormat, int) sets
  		// from y 36 to 790.
  		g2.drawString(botlnS, x, 753);
	}	// end drawShapes

	/**
	 * Draws one page of the student listing with the same header, time stamp and footer as
	 * drawShapes. The title is detprtheaderS and the district and school are the login values; the
	 * columns are number, id, name, grade, ethnic code and gender.
	 */
	public void drawDetailShapes(Graphics2D g2) {
		int x			= 42;
		int widthI    	= 588;
		int heightI  	= 754;
		int y        	= 52;
		g2.setFont(new Font("Courier", Font.BOLD, 7));
		// The header district and school come from schoolDistrictS and schoolNumberS.
		g2.drawString("Dist:  " + schoolDistrictS+ "  Site:  "+schoolNumberS  , x, y );

		Font h1f =  new Font("Courier", Font.BOLD, 8);
		FontMetrics h1fm = g2.getFontMetrics(h1f);
		g2.setFont(h1f);

		// The listing title is centred with the 8 point metrics, the same way as the main title.
		int headwidthI = h1fm.stringWidth(detprtheaderS);
		int pos = this.getCenter(headwidthI, x, widthI);
		g2.drawString(detprtheaderS, pos, y);

		String repdate 				= null;
		SimpleDateFormat dateform 	= new SimpleDateFormat();
		SimpleDateFormat timeform 	= new SimpleDateFormat();
		String dateformat 			= "MM/dd/yyyy";
		String timeformat   		= " hh:mm ";
		String currtime 			= null;
		String currdate 			= null;
		GregorianCalendar realDate 		= new GregorianCalendar();
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate 	= dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime 	= timeform.format(realDate.getTime());
		if (currdate	== null) currdate = "";
		currdate 		= currdate.trim();
		if (currtime 	== null) currtime = "";
		currtime 		= currtime.trim();
		repdate = currdate + " " + currtime;
		Font time1f 		= new Font("Courier", Font.BOLD, 7);
		g2.getFontMetrics(time1f);
		g2.setFont(time1f);
		int timwidthI 	= h1fm.stringWidth(repdate);
		g2.drawString( repdate, widthI-timwidthI+10, y);
		y += 10;
		// END TIME STAMP

		g2.setFont(new Font("Courier", Font.BOLD, 7));

		String Page = "Page:  "+PageCount;
		Color fg3D 	= Color.lightGray;
		g2.setPaint(Color.black);
		g2.drawString(Page, x, y);

		g2.setFont(new Font("Courier", Font.BOLD, 6));
		// The program label printed here reads "scResoGradeSummary" followed by the version.
		String progS = "scResoGradeSummary " + this.getVersion();
		g2.drawString(progS, widthI-progS.length()-90, y);

		String Space 	= " ";
		String headnoS		= "NO";
		String headsidnoS	= "SIDNO";
		String headnameS	= "STUDENT NAME";
		String headgdS		= "GD";
		String headeS		= "E";
		String headgS		= "G";

		// Detail heads use 6 point type, at x+10, +30, +80, +270, +285 and +295.
		y += 15;
		g2.setFont(new Font("Courier", Font.BOLD, 6));
		try {
			g2.drawString(headnoS, x+10,     	y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException            	npe) {
		}
		// 30
		try {
			g2.drawString(headsidnoS , x+30,     	y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException            	npe) {
		}

		// 80
		try {
			g2.drawString(headnameS , x+80,        y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException       npe) {
		}

		// 270
		try {
			g2.drawString(headgdS , x+270,          y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException            	npe) {
		}

		// 285
		try {
			g2.drawString(headeS , x+285,          	y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException       npe) {
		}

		// 295
		try {
			g2.drawString(headgS , x+295,          	y);
		} catch(ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException            	npe) {
		}

		y += 5;
		g2.setFont(new Font("Courier", Font.BOLD, 7));
		g2.drawLine(x, y, widthI+5, y);

		y += 10;
		g2.setFont(new Font("Courier", Font.BOLD, 7));

  		Color greenboxCol = scUtility.lightGreen2;

		int colcntrI = 0;

		// Same slot loop as drawShapes, over maxdetRowPrintI rows. Any exception within a row
		// skips that row's remaining cells, and y still moves down 10.
		for (int currentSectIndexI = lastRowPrintedI;
		currentSectIndexI < lastRowPrintedI + maxdetRowPrintI; currentSectIndexI++) {
			try {
				if (colcntrI == 0) {
					colcntrI++;
					// A band is drawn only when the row has both a name and an id; its width is
					// 300.
					if (!stuname[currentSectIndexI].equals("") &&
						!stusidno[currentSectIndexI].equals("")) {
		     			// shade every other student row

		     			g2.setColor(greenboxCol);
		     			g2.fillRect(x, y-5, 300, 6);

	     			}
		     	} else {
					colcntrI = 0;
				}
		     	g2.setPaint(Color.black);
		     	try {
		     		g2.drawString(stuno[currentSectIndexI], x, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     	try {
		     		g2.drawString(stusidno[currentSectIndexI], x+30, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     	try {
		     		g2.drawString(stuname[currentSectIndexI], x+80, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     	try {
		     		g2.drawString(stugd[currentSectIndexI], x+270, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     	try {
		     		g2.drawString(stue[currentSectIndexI], x+280, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
		     	try {
		     		g2.drawString(stug[currentSectIndexI], x+295, y);
		     		} catch(ArrayIndexOutOfBoundsException aioobe) {
		     		} catch (NullPointerException npe) {
		     		}
			} catch(Exception detprintex) {
			}
		     	// Data cells go at x, +30, +80, +270, +280 and +295, so the ethnic code sits 5
		     	// points left of its head.
		     	y += 10;
		}	// end FOR lastRowPrintedI

		// Same footer text as the main page.
		String selordS	    = "Tea";
		String actS			= "Yes";
		String ssnprtS		= "No";
		if (teawschCB.isSelected()) {
			selordS	= "Tea Within School";
		}
		if (!activeCB.isSelected()) {
			actS	= "No";
		}
		g2.setFont(new Font("Courier", Font.BOLD, 5));

	    String botlnS =
		"Report by Brightdesk - Software that Empowers Educators  Setup:  "+
		"Year: "+schoolYearS+"  "+
		"Grade from: "+gradeFrom+ " To "+
				gradeTo+"  "+
		"Active: "+actS+ " As Of: "+asOfDateS+"  Order:  "+selordS;
  		g2.drawString(botlnS, x, 753);
	}	// end drawDetailshapes

	/**
	 * Returns (width + lMargin - textWidth) / 2. With width 588, margin 42 and text width 200 it
	 * returns 215.
	 */
	int getCenter(final int textWidth, final int lMargin, final int width) {
		return (width + lMargin - textWidth)/2;
	} // end getCenter

	/**
	 * Clears t through stop, then disposes PrintingDialog.
	 */
	void cancelB_actionPerformed(final java.awt.event.ActionEvent e) {
	    stop();
	    PrintingDialog.dispose();
	}

	/**
	 * Starts this Runnable's run on t, only when t is null.
	 */
	public void start() {
		if (t == null) {
	    	t = new Thread(this);
	    	t.start();
     	}
	}

	/**
	 * Clears t and printerBusy; a running thread is not interrupted.
	 */
	public void stop() {
		if (t != null) {
			t = null;
			printerBusy = false;
		}
	}

	/**
	 * Trims the value and makes it exactly lenI characters. A shorter value is padded with spaces
	 * on the right when rightappendBool is true and on the left otherwise; a longer one is cut to
	 * its first lenI characters. Null is treated as empty. Examples: ("7", 4, false) gives "   7",
	 * ("AB", 4, true) gives "AB  ", ("SMITH", 3, true) gives "SMI".
	 */
	String fixFieldLen(String valS,
  				   final int lenI,
    			   final boolean rightappendBool) {
  	String returnStrS = "";
  	if (valS == null) {
  		valS = "";
  	}
  	valS = valS.trim();

  	try {
  		returnStrS = valS;
	  	// An exact fit is returned as trimmed, which also covers an empty value with lenI 0.
	  	if (returnStrS.length() == lenI) {
	  		return returnStrS;
	  		} else if (returnStrS.length() < lenI) {
	  	      // The do-while loops run only when the value is shorter than lenI, so each adds at
	  	      // least one space and stops at lenI.
	  	      if (rightappendBool) {
	  	        do {
	  		    returnStrS += " ";
		          }
		        while (returnStrS.length() < lenI);
		        } else {
		          do {
		            returnStrS = " "+returnStrS;
		            }
		          while (returnStrS.length() < lenI);
		        }
	      } else {
	    	// On a failed cut the value is replaced by lenI spaces.
	    	try {
	    		returnStrS = returnStrS.substring(0, lenI);
	    		} catch(Exception extValEx) {
	    		  System.out.println("in 'fixFieldLen', exception extValEx is:  "+extValEx);
	    		  System.out.println("valS was:  "+valS+", lenI was:  "+lenI);
	    		  returnStrS = "";
	    		  do {
	    		    returnStrS += " ";
	    		  } while (returnStrS.length() < lenI);
	    		}
	      }
  		} catch(Exception fixLenEx) {
  		  System.out.println("in 'fixFieldLen', exception fixLenEx is:  "+fixLenEx);
		  do {
		    returnStrS += " ";
		  } while (returnStrS.length() < lenI);
  		}

    return returnStrS;

}	// end fixFieldLen

  /**
   * Prints the message to standard output only; nothing is shown on screen.
   */
  public void ErrorBox(final String str) {
    System.out.println(str);
	}

// Builds and shows the modal setup dialog: year, district and school selection,
// student criteria and output order; OK stores the settings and starts the selection.
void getSetup() {
    // Every step is inside one try; any failure while building ends in the "Unable to show the
    // setup dialog" message.
    try {
      try {
         // A fresh helper for each dialog; the red box panel below is drawn through it.
         scu = new scUtility();
      } catch (Exception initscu) {
         System.out.println("in initDialog of getSetup, exception 'initscu' is:  " + initscu.toString());
      }
      // Setup always returns to the main table layout and drops any student records from the last
      // run.
      printdetailBool = false;
      stuSelRS = null;
      rosterLabel.setText("MASTER SCHED SUMMARY COUNTS BY TEACHER");
      // Modal and owned by the frame. It is built fully here and becomes visible only at the end,
      // where setVisible blocks until it closes.
      setupDial = new JDialog(this,
                              "Master Schedule Summary By Teacher Setup",
                              true);
      setupPanel = new JPanel(new BorderLayout());
      setupDial.getContentPane().add(setupPanel);
      setupDial.setSize(new Dimension(580, 500));
      yearLabel = new JLabel("Year:");
      // getYears gives four year codes around saveYrS; the combo is editable, so a year outside
      // that list can be typed.
      yrCombo = new PAMSComboBox(getYears());
      yrCombo.setToolTipText("Select master schedule year to process");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(100, 25));
      // Preselects the entry whose text before the first space matches schoolYearS, or the first
      // entry when none does.
      setComboValue(yrCombo, schoolYearS);
      // A new year reloads the district list and both selection tables. createDistseltable calls
      // getSchools once on its own; the second call here then rebuilds the school table.
      yrCombo.addActionListener(new java.awt.event.ActionListener()
         {
         public void actionPerformed(ActionEvent evt) {
            try {
               districtsV = getDists();
               if (districtsV == null || districtsV.size() < 1) {
                  districtsV = new Vector(1, 1);
                  districtsV.addElement("");
               }
               createDistseltable();
               schoolsV = getSchools();
               if (schoolsV == null || schoolsV.size() < 1) {
                  schoolsV = new Vector(1, 1);
                  schoolsV.addElement("");
                  schoolsV.addElement("");
               }
               createSchseltable();
            } catch (Exception reselcombos) {
               reselcombos.printStackTrace();
            }
         }
      });
      // Top: year, student criteria and output order in three rows. Centre: the district and
      // school split pane. Bottom: OK and Cancel.
      JPanel setuptopP = new JPanel(new GridLayout(3, 1));
      JPanel setupmidP = new JPanel(new GridLayout(1, 1));
      JPanel setupbotP = new JPanel(new GridLayout(1, 1));
      JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel panel3 = new JPanel(new GridLayout(2, 4));
      JPanel panel4 = new JPanel(new GridLayout(1, 2));
      panel3.setBorder(new TitledBorder("Select Student Criteria"));
      panel4.setBorder(new TitledBorder("Select Output Order"));
      JPanel panel2 = new JPanel(new GridLayout(1, 1));
      setuptopP.add(panel1);
      setuptopP.add(panel3);
      setuptopP.add(panel4);
      setupmidP.add(panel2);
      JPanel setbuttonPanel = new JPanel(new GridLayout(1, 2));
      setupbotP.add(setbuttonPanel);
      setupPanel.add(setuptopP, BorderLayout.NORTH);
      setupPanel.add(setupmidP, BorderLayout.CENTER);
      setupPanel.add(setupbotP, BorderLayout.SOUTH);
      setbuttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
      panel1.add(yearLabel);
      panel1.add(yrCombo);
      // Districts go on the left and schools on the right; the divider starts 100 pixels left of
      // the dialog's middle.
      splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, setupleftP, setuprightP);
      splitPane.setDividerLocation(setupDial.getWidth()/2 - 100);
      splitPane.setOneTouchExpandable(false);
      panel2.add(splitPane);
      setupleftP.add(selDistTblScroll, null);
      selDistTblScroll.getViewport().add(distselTable, null);
      setuprightP.add(selSchTblScroll, null);
      selSchTblScroll.getViewport().add(schselTable, null);
      // The district table must be built before the school table, because getSchools reads the
      // first checked district from distselTable.
      createDistseltable();
      createSchseltable();
      // The checkbox starts from the last setting kept in activeOnlyB, so reopening Setup keeps
      // the choice.
      activeCB.setSelected(activeOnlyB);
      activeCB.addActionListener
         (new java.awt.event.ActionListener()
            {
               public void actionPerformed(ActionEvent e) {
                  activeOnlyB = activeCB.isSelected();
               }
            });
      activeCB.setBackground(panelbg);
      activeCB.setToolTipText("Click to place checkmark in box to process active students only");
      teaOrderCB.setToolTipText("Click to place checkmark in box to show output in teacher order");
      teawschCB.setToolTipText("Click to place checkmark in box to show output in teacher within school order");
      // In the ButtonGroup the two order checkboxes behave like radio buttons; only one can be
      // checked.
      ButtonGroup teacorBG = new ButtonGroup();
      teacorBG.add(teaOrderCB);
      teacorBG.add(teawschCB);
      teaOrderCB.setBackground(panelbg);
      teawschCB.setBackground(panelbg);
     JLabel asOfLabelL = new JLabel("   As Of Date:");
     asOfDateT.setPreferredSize(new Dimension(100, 22));
     // The as-of field is reset to today on every Setup in the default time zone, for example
     // "03/05/2009" style MM/dd/yyyy.
     java.util.Calendar cal = java.util.Calendar.getInstance(TimeZone.getDefault());
     SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
       sdf.setTimeZone(TimeZone.getDefault());
     currDateS = sdf.format(cal.getTime());
     currDateS = currDateS.trim();
     try {
        asOfDateT.setText(currDateS);
        asOfDateS = currDateS;
     } catch (Exception setAsOfDateEx) {
        System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
     }
     // Pressing the mouse in the field opens the date picker through showDate, which writes the
     // chosen date back into it.
     asOfDateT.addMouseListener
        (new MouseAdapter()
           {
             public void mousePressed(MouseEvent me) {
                 showDate(asOfDateT);
             }
             }
        );
      JLabel GradeL = new JLabel("Grade From:");
      JLabel GradeToL = new JLabel("   Grade To:");
      // Grades from "-1" to "12" plus "99". The defaults below select "-1" to "99", so every grade
      // is included unless narrowed.
      Vector gradesV = new Vector(1, 1);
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
      gradeFromC = new JComboBox(gradesV);
      gradeFromC.setToolTipText("Select starting STUDENT GRADE to process");
      try {
         gradeFromC.setSelectedItem("-1");
      } catch (Exception setdefgdfrom) {
            //ignore
      }
      gradeToC = new JComboBox(gradesV);
      gradeToC.setToolTipText("Select ending STUDENT GRADE to process");
      try {
         gradeToC.setSelectedItem("99");
      } catch (Exception setdefgdto) {
            //ignore
      }
      panel3.add(GradeL, null);
      panel3.add(gradeFromC, null);
      panel3.add(GradeToL, null);
      panel3.add(gradeToC, null);
      panel3.add(activeCB, null);
      panel3.add(new JLabel(""), null);
      panel3.add(asOfLabelL, null);
      panel3.add(asOfDateT, null);
      panel4.add(teawschCB, null);
      panel4.add(teaOrderCB, null);
      miscButton okButton = new miscButton("Ok", "Save settings and close");
      miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
      setbuttonPanel.add(okButton);
      setbuttonPanel.add(cancelButton);
      // OK: stops any earlier selection, reads the as-of date, year and grade range, builds the
      // district and school lists, requires at least one of each, queries the teachers and starts
      // the selection thread.
      okButton.addActionListener(new java.awt.event.ActionListener()
         {
       public void actionPerformed(ActionEvent e)
            {
               try {
                  // Clearing myThread makes a running createTeasVector or getStusForTeacher return
                  // at its next check.
                  if (myThread != null)
                     myThread = null;
                  // Removes any progress dialog left from an earlier run.
                  closeprogobjects();
                  try {
                     asOfDateS = asOfDateT.getText();
                     if (asOfDateS == null)
                       asOfDateS = "";
                     asOfDateS = asOfDateS.trim();
                  } catch (Exception getAsOfDateEx) {
                     System.out.println("exception getAsOfDateEx is:  " + getAsOfDateEx);
                     System.out.println("unable to get as of date from textfield asOfDateT");
                  }
                  // The year is cut at its first space, so an entry with extra text after the code
                  // keeps only the code.
                  schoolYearS = yrCombo.getSelectedItem().toString();
                  int spaceLocI = -1;
                  spaceLocI = schoolYearS.indexOf(" ", 0);
                  if (spaceLocI > -1)
                     schoolYearS = schoolYearS.substring(0, spaceLocI);
               } catch (Exception storeSetupEx) {
                  System.out.println("exception storeSetupEx is:  " + storeSetupEx);
               }
               // Combo values are trimmed. A null selection becomes empty, and Integer.parseInt
               // later rejects an empty grade inside the query methods' catches.
               gradeFrom = (String) gradeFromC.getSelectedItem();
               if (gradeFrom == null)
                  gradeFrom = "";
               gradeFrom = gradeFrom.trim();
               gradeTo = (String) gradeToC.getSelectedItem();
               if (gradeTo == null)
                  gradeTo = "";
               gradeTo = gradeTo.trim();
               // A reversed range is swapped: from "10" to "03" becomes from "03" to "10".
               if (Functions.atoi(gradeFrom) > Functions.atoi(gradeTo)) {
                  String tmpGdFromS = gradeFrom;
                  if (tmpGdFromS == null)
                     tmpGdFromS = "";
                  tmpGdFromS = tmpGdFromS.trim();
                  gradeFrom = gradeTo;
                  gradeTo = tmpGdFromS;
               }
               if (schoolYearS == null)
                  schoolYearS = "";
               schoolYearS = schoolYearS.trim();
     // Lists are rebuilt from scratch on each OK.
     indistlistS = "";
     inschlistS = "";
     try {
        if (distselTable.getRowCount() > 0) {
           int distcntI = 0;
           String tselS = "";
           String tdistS = "";
           // Column 0 holds the checkbox Boolean and column 1 the district; Boolean.toString gives
           // "true" for checked rows.
           for (int nxtI = 0; nxtI < distselTable.getRowCount(); nxtI++) {
              tselS = distselTable.getValueAt(nxtI, 0).toString();
              if (tselS == null)
                 tselS = "";
              tselS = tselS.trim();
              tdistS = distselTable.getValueAt(nxtI, 1).toString();
              if (tdistS == null)
                 tdistS = "";
              tdistS = tdistS.trim();
              // The first checked district starts the list and each later one adds ", 'X' ". Two
              // checked districts A and B give "'A' , 'B' ".
              if (tselS.equals("true")) {
                 distcntI++;
                 if (distcntI > 1)
                    indistlistS = indistlistS + ", '" + tdistS + "' ";
                 else
                    indistlistS = "'" + tdistS + "' ";
              }
           }
        }
     } catch (Exception validdistsel) {
        System.out.println("Exceptoin validdistsel is:  " + validdistsel);
     }
     // With no district checked, the handler returns before the dialog is hidden, so the user
     // stays in Setup.
     if (indistlistS.equals("")) {
        myDialog = new showDialog(getContentPane(),
                                  "Unable to find any selected districts\n" +
                                  "to process",
                                  true);
        return;
     }
     try {
        if (schselTable.getRowCount() > 0) {
           int schcntI = 0;
           String tselS = "";
           String tschS = "";
           for (int nxtI = 0; nxtI < schselTable.getRowCount(); nxtI++) {
              tselS = schselTable.getValueAt(nxtI, 0).toString();
              if (tselS == null)
                 tselS = "";
              tselS = tselS.trim();
              tschS = schselTable.getValueAt(nxtI, 1).toString();
              if (tschS == null)
                 tschS = "";
              tschS = tschS.trim();
              if (tselS.equals("true")) {
                 schcntI++;
                 if (schcntI > 1)
                    inschlistS = inschlistS + ", '" + tschS + "' ";
                 else
                    inschlistS = "'" + tschS + "' ";
              }
           }
        }
     } catch (Exception validdistsel) {
        System.out.println("Exceptoin validdistsel is:  " + validdistsel);
     }
     // The same rule holds for schools: nothing is queried until at least one is checked.
     if (inschlistS.equals("")) {
        myDialog = new showDialog(getContentPane(),
                                  "Unable to find any selected school\n" +
                                  "to process",
                                  true);
        return;
     }
               // An empty year shows a message and the dialog is then closed below without a
               // query.
               if (schoolYearS.equals(""))
                  myDialog = new showDialog(setupDial.getContentPane(),
                                            "You must enter or select a school\n" +
                                            "year to process", true);
               else {
                     rosterLabel.setText("MASTER SCHED SUMMARY COUNTS BY " +
                                         "TEACHER FOR YEAR:  " + schoolYearS);
                     // teasRS is replaced with the new teacher query; the earlier one is not
                     // closed here.
                     teasRS = null;
                     tmpV = new Vector(1, 1);
                     try {
                        // The message window stays up while getTeas runs and is hidden as soon as
                        // it returns.
                        DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
                        dm.setVisible(true);
                        teasRS = getTeas(true);
                        try {
                           dm.setVisible(false);
                           dm = null;
                        } catch (Exception closedm) {
                              //ignore
                        }
                        if (teasRS == null)
                           myDialog = new showDialog(setupDial.getContentPane(),
                                                     "No teachers were selected from the master schedule",
                                                     true);
                        else {
                           try {
                              // first() returns false when the query found no rows. The "no
                              // teachers" message is shown once until Setup resets
                              // displayedErrorBool.
                              if (!teasRS.first()) {
if (!displayedErrorBool)
   myDialog = new showDialog(setupDial.getContentPane(),
                             "No teachers were selected for your setup",
                             true);
displayedErrorBool = true;
                              } else
                                 startselection();
                           } catch (Exception firstEx) {
                              System.out.println("in ok button action, exception firstEx is:  " + firstEx);
                              myDialog = new showDialog(setupDial.getContentPane(),
                                                        "Unable to go to first teacher",
                                                        true);
                           }
                        }
                     } catch (Exception getTeaRs) {
                        System.out.println("exception getTeaRs is:  " + getTeaRs);
                        System.out.println("unable to populate the table");
                     }
                     tmpV = null;
                      }
                  // The dialog closes after the thread has started; run still reads setupDial's
                  // content pane for createTeasVector's error messages.
                  setupDial.setVisible(false);
                  setupDial.dispose();
               }
            });
      // Cancel closes the help panel and the dialog without changing any setting or the table.
      cancelButton.addActionListener
         (new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e) {
                   try {
                      scu.closeAll();
                      setupDial.dispose();
                   } catch (Exception closeredbox) {
                         //ignore
                   }
                   setupDial.setVisible(false);
                   setupDial.dispose();
                }
            });
      // Closing the dialog's window does the same as Cancel.
      setupDial.addWindowListener
         (new WindowAdapter()
            {
                public void windowClosing(WindowEvent e) {
                   try {
                      scu.closeAll();
                      setupDial.dispose();
                   } catch (Exception closeredbox) {
                         //ignore
                   }
                }
            });
      setupPanel.setBackground(panelbg);
      panel1.setBackground(panelbg);
      panel2.setBackground(panelbg);
      panel3.setBackground(panelbg);
      panel4.setBackground(panelbg);
      setbuttonPanel.setBackground(panelbg);
      setupDial.setBackground(panelbg);
      // The dialog is placed at the bottom right of the screen, 30 pixels above the bottom, and
      // never closer than 2 pixels to the top left.
      int xposI = screenWidth - setupDial.getWidth();
      int yposI = screenHeight - setupDial.getHeight() - 30;
      if (xposI < 2)
         xposI = 2;
      if (yposI < 2)
         yposI = 2;
      setupDial.setLocation(xposI, yposI);
      try {
         // The red box panel shows the help text read under that key and sits to the left of the
         // dialog with the dialog's height.
         String msg = scu.readFile("[helpscResoSemeSummCount]");
         scu.manualsetredBoxBool = true;
         // Its width is 80 percent of the space left of the dialog, cut to an integer at the
         // decimal point. With screen width 1280 and dialog width 580: 700 × 0.80 = 560.0, so
         // "560", and the panel starts 560 pixels left of the dialog.
         double sizeDbl = ((screenWidth -
                      setupDial.getWidth()) * .80);
         String sizeS = Double.toString(sizeDbl);
         if (sizeS == null)
            sizeS = "";
         sizeS = sizeS.trim();
         if (sizeS.equals(""))
            sizeS = "0";
         if (sizeS.indexOf(".", 0) > -1)
            sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
         int redwidthI = Integer.parseInt(sizeS);
         scu.xposI = setupDial.getX() -
                               (redwidthI);
         scu.yposI = setupDial.getY();
         scu.showRedBox(setupDial,
                        msg,
                        "Master Schedule Semester Summary " +
                        " 01/12/2004",
                        redwidthI,
                        setupDial.getHeight(), false, true);
      } catch (Exception showsetupDial) {
         System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
         new showDialog(getContentPane(),
                        "Unable to show the 'red box' help screen.",
                        true);
      }
      // Setting modal again before showing; setVisible blocks here until OK, Cancel or the close
      // box ends the dialog.
      setupDial.setModal(true);
      setupDial.setVisible(true);
    } catch (Exception getSetupAllEx) {
       System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
       System.out.println("unable to show the setup screen");
       myDialog = new showDialog(getContentPane(),
                                 "Unable to show the setup dialog",
                                 true);
    }
}

  /**
   * Returns "ALL" followed by each teacher name from getTeas(false), skipping a name equal to the
   * one before it, so only names that come next to each other in the query's order collapse.
   */
  Vector createteasV(){
      String tteaS = null;
      Vector myteaV = new Vector(1,1);
      myteaV.addElement("ALL");
      try{
        ResultSet tmpteaRS = null;
        tmpteaRS = getTeas(false);
        try{
          if(tmpteaRS != null){
            if(tmpteaRS.first()){
              String lastteaS = "x";
              do{
                tteaS = tmpteaRS.getString("reteacher");
                if(tteaS == null){tteaS = "";}
                tteaS = tteaS.trim();
                // lastteaS starts at "x", so the first teacher is always added.
                if(!tteaS.equals(lastteaS)){
                  myteaV.addElement(tteaS);
                }
                lastteaS = tteaS;
              }while(tmpteaRS.next());
            }
          }
        }catch(Exception createteavex){
          System.out.println("exception createteavex is:  " + createteavex);
        }
      }catch(Exception createteavALL){
        System.out.println("exception createteavALL is:  " + createteavALL);
      }
      return myteaV;
    }

  /**
   * Opens the date picker on the field's text and writes the chosen date back. Six digits such as
   * "031505" become "03/15/05" and eight digits without slashes such as "03152005" become
   * "03/15/2005" before the picker sees them. GetADate, FormatDate and MiscFunctions.makeDate then
   * produce the final text.
   */
  public void showDate(JTextField datetxt){               
    String curDateStr = datetxt.getText();
    // A six character entry is treated as MMDDYY digits.
    if(curDateStr.length() == 6){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr = month + "/" + day + "/" + year;
    }
    else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);
      curDateStr = month + "/" + day + "/" + year;
    }
    
    if(curDateStr != null){curDateStr = curDateStr.trim();}
    // The picker is built from the reformatted text; its UsersInputDate is the date chosen.
    GetADate newDate =  new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if(newDateStr == null){newDateStr = "";}

    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    //NOW GO TO MakeDate and fix the date
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    dateCheck = false; //FALSE to turn off checking that chosen date falls on a weekend
    // The weekend branch runs only when dateCheck is true; since the line above sets it false, the
    // else branch writes the date back.
    if(dateCheck){
      int setMonth = Integer.parseInt(finDateStr.substring(0,2));
      int setDay = Integer.parseInt(finDateStr.substring(3,5));
      int setYear = Integer.parseInt(finDateStr.substring(6,10));

      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      int day = today.get(Calendar.DAY_OF_WEEK);

      if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
        JOptionPane.showMessageDialog(setupDial, "The CHOSEN DAY FALLS ON A WEEKEND.","CHECKING CALENDAR DAY",JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      datetxt.setText( finDateStr );
    }else{
      datetxt.setText( finDateStr );
    }
  }

  /**
   * Queries the distinct teacher, district and school triples for the selected year in the
   * selected districts and schools, ordered by teacher alone or by district, school and teacher.
   * On failure it shows "Unable to access teachers" and returns null. The boolean parameter is not
   * read.
   */
  ResultSet getTeas(boolean procclassperiodsBool){
      ResultSet returnRS = null;
PreparedStatement ps = null;
    // The year is bound as a parameter; the district and school lists are spliced into the text,
    // so they must already be quoted as the OK handler builds them.
    String selectS = "select distinct reteacher, redistrict, reschool from resource where reyear = ? and redistrict in ("+indistlistS+") and reschool in ("+inschlistS+") ";
    boolean teaBool = false;
    // Teacher order lets one teacher's rows from different schools sit together; the default keeps
    // each school's teachers together, which createTeasVector relies on to load students once per
    // school.
    if(teaOrderCB.isSelected()){
      selectS = selectS + "order by reteacher";
    }else{
      selectS = selectS + "order by redistrict,reschool,reteacher";
    }
    
    String selyrS = "";
    // The year comes straight from yrCombo, trimmed, rather than from schoolYearS.
    selyrS = yrCombo.getSelectedItem().toString();
    if(selyrS == null){selyrS = "";}
    selyrS = selyrS.trim();
    try{
        // The meaning of the false flag belongs to DataLink.prepareStatement.
        ps = dl.prepareStatement(selectS,false);
        ps.setString(1,selyrS);
       System.out.println("selectS for selecting master schedule records is:  " + ps.toString());
      returnRS = ps.executeQuery();
    }catch(Exception getTeasEx){
      System.out.println("in 'getTeas()', exception getTeasEx is:  " + getTeasEx);
      myDialog = new showDialog(this.getContentPane(),"Unable to access teachers",true);
      returnRS = null;
    }

    return returnRS;

  }

  /**
   * Counts one teacher's schedule rows in one district and school whose student is among
   * stuSelRS's records. It returns a Vector of five strings [total, S1, S2, S3, S4], or null when
   * the query fails, the selection is stopped or the query returns no rows. The total counts
   * schedule rows: a student scheduled with this teacher in periods 1 and 2 adds 1 to S1, 1 to S2
   * and 2 to the total.
   */
  Vector getStusForTeacher(String teaS, String distNumS, String schNumS){
	  PreparedStatement ps = null;
    Vector cntV = null;
    try{
      if(teaS == null){teaS = "";}
      teaS = teaS.trim();

      if(distNumS == null){distNumS = "";}
      distNumS = distNumS.trim();
      if(schNumS == null){schNumS = "";}
      schNumS = schNumS.trim();
      
      ResultSet schedRS = null;
      // scgrdprd holds the grading period that is compared with "1" to "4" below.
      String selectS = "select scsidno, scgrdprd, sctea, scdistrict, scschool from schedprd where scyear = ? and scdistrict = ? and scschool = ? and sctea = ? ";
      
      String selyrS = yrCombo.getSelectedItem().toString();
      if(selyrS == null){selyrS = "";}
      selyrS = selyrS.trim();
      
      try{
          ps = dl.prepareStatement(selectS,false);
          ps.setString(1,selyrS);
          ps.setString(2,distNumS);
          ps.setString(3,schNumS);
          ps.setString(4,teaS);
        schedRS = ps.executeQuery();
      }catch(Exception getschedEx){
        System.out.println("in 'getStusForTeacher', exception getschedEx is:  " + getschedEx);
        System.out.println("query in 'getStusForTeacher' was:  " + selectS);
        myDialog = new showDialog(this.getContentPane(),"Unable to fetch student schedules for teacher:  " + teaS,true);
        return null;
      }

      // A null result set leaves cntV null, so the caller shows blank counts.
      if(schedRS == null){return cntV;}
      
      // No schedule rows also returns null rather than a Vector of zeros.
      if(schedRS.first()){
        String sidnoS = "";
        String semeS = "";
        String schedteaS = "";
        

        int seme1I = 0;
        int seme2I = 0;
        int seme3I = 0;
        int seme4I = 0;
        // Each bucket counts only matched rows; rows with another period value add to the total
        // but to no period.
        int totStus = 0;
        try{
          boolean schdistFoundbool = false;
          do{
            // A cleared myThread ends counting; createTeasVector then checks the same field and
            // stops.
            if(myThread == null){return null;}
            
            sidnoS = schedRS.getString("scsidno");
            if(sidnoS == null){sidnoS = "";}
            sidnoS = sidnoS.trim();
            semeS = schedRS.getString("scgrdprd");
            if(semeS == null){semeS = "";}
            semeS = semeS.trim();
            schedteaS = schedRS.getString("sctea");
            if(schedteaS == null){schedteaS = "";}
            schedteaS = schedteaS.trim();
            
            String scheddistS = schedRS.getString("scdistrict");
            if(scheddistS == null){scheddistS = "";}
            scheddistS = scheddistS.trim();
            
            String schedschS = schedRS.getString("scschool");
            if(schedschS == null){schedschS = "";}
            schedschS = schedschS.trim();
            
            // The query already filters by teacher, district and school, so after trimming nearly
            // every row matches; once a match is seen, the first non-matching row ends the loop.
            if(teaS.equals(schedteaS) && distNumS.equals(scheddistS) && schNumS.equals(schedschS)){
              schdistFoundbool = true;
              try{
                String stsidnoS = "";
                String stdistS = "";
                String stschS = "";
                boolean countstuBool = false;
                // count the scheduled student only if it is among the selected student records
                if(stuSelRS != null){
                  // stuSelRS is scanned from its first row for each schedule row, so the work
                  // grows with schedule rows times student rows.
                  if(stuSelRS.first()){
                    do{
                      stsidnoS = stuSelRS.getString("stsidno");
                      if(stsidnoS == null){stsidnoS = "";}
                      stsidnoS = stsidnoS.trim();
                      stdistS = stuSelRS.getString("stdistrict");
                      if(stdistS == null){stdistS = "";}
                      stdistS = stdistS.trim();
                      stschS = stuSelRS.getString("stschool");
                      if(stschS == null){stschS = "";}
                      stschS = stschS.trim();
                      // A student counts only with a non-empty id equal to the schedule's and the
                      // same district and school.
                      if( (stsidnoS.equals(sidnoS)) && (!stsidnoS.equals("")) && (stdistS.equals(distNumS)) && (stschS.equals(schNumS))){
                        countstuBool = true;
                      }else{
                        // continue goes back to the loop with the next student row; the break is
                        // reached on a match or after the last row.
                        if(stuSelRS.next()){continue;}
                      }
                      break;
                    }while(true);
                  }
                }
                if(countstuBool){
                  // Only the periods "1" to "4" have buckets.
                  if(semeS.equals("1")){
                    seme1I = seme1I + 1;
                  }else if(semeS.equals("2")){
                    seme2I = seme2I + 1;
                  }else if(semeS.equals("3")){
                    seme3I = seme3I + 1;
                  }else if(semeS.equals("4")){
                    seme4I = seme4I + 1;
                  }
                  // The total grows for every matched row, whatever its period.
                  totStus = totStus + 1;
                }
              }catch(Exception getstuvalsEx){
                System.out.println("in 'getStusForTeacher', exception getstuvalsEx is:  " + getstuvalsEx);
              }
            }else if(schdistFoundbool){
              // Leaves the schedule loop at the first row that no longer matches after a match.
              break;
            }
            if(schedRS.next()){continue;}
            break;
          }while(true);
          try{
            String totS = "";
            String sem1S = "";
            String sem2S = "";
            String sem3S = "";
            String sem4S = "";
            sem1S = sem1S + seme1I;
            sem2S = sem2S + seme2I;
            sem3S = sem3S + seme3I;
            sem4S = sem4S + seme4I;
            totS = totS + totStus;
            // Counts are turned into strings; createTeasVector and CancellingThread later print 0
            // as blank.
            cntV = new Vector(1,1);
            cntV.addElement(totS);
            cntV.addElement(sem1S);
            cntV.addElement(sem2S);
            cntV.addElement(sem3S);
            cntV.addElement(sem4S);
          }catch(Exception upethrcVEx){
            System.out.println("exception upethrcVEx is:  " + upethrcVEx);
          }
        }catch(Exception getStuSchedEx){
          System.out.println("exception getStuSchedEx is:  " + getStuSchedEx);
        }
      }
      try{
        // The schedule result set is closed whether or not rows were counted; a null set only
        // throws into the empty catch.
        schedRS.close();
        schedRS = null;
      }catch(Exception closeschedrs){}
    }catch(Exception getStusInfoEx){
      System.out.println("in 'getStusForTeacher', exception getStusInfoEx is:  " + getStusInfoEx);
      System.out.println("unable to get data for teacher:  " + teaS + ", district:  " + distNumS + ", school:  " + schNumS);
    }
    return cntV;
  }

  /**
   * Loads the students of one district and school for the selected year into stuSelRS, limited to
   * the grade range and, with Active Only and an as-of date, to students whose entry date is empty
   * or on or before that date and whose leave date is empty or after it. On a query failure
   * stuSelRS stays null, so getStusForTeacher counts nobody for that school.
   */
  void getsturecs(String indistS, String inschS){
    try{
      if(indistS == null){indistS = "";}
      indistS = indistS.trim();
      if(inschS == null){inschS = "";}
      inschS = inschS.trim();
      
      PreparedStatement ps2 = null;
  	  // to_number and to_date are database SQL functions; stgrade is compared as a number, so "-1"
  	  // and "09" bind as integers through Integer.parseInt.
  	  String stuSelS = "select stlname,stfname,stmidname, stethnic,stgender, stgrade, stsidno, stdistrict, stschool from stu0001 where styear = ? and stdistrict = ? and stschool = ? and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";
      
      boolean usedateBool = false;
      // Parameters 6 and 7 exist only when the date clauses are added, which is why they are bound
      // only under usedateBool.
      if(activeOnlyB){
  		if(!asOfDateS.equals("")){
  			stuSelS = stuSelS + "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
  			stuSelS = stuSelS + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
  			usedateBool = true;
  		}
      }
      
      String selyrS = "";
  	  selyrS = yrCombo.getSelectedItem().toString();
  	  if(selyrS == null){selyrS = "";}
      
      try{
          ps2 = dl.prepareStatement(stuSelS,false);
          ps2.setString(1,selyrS);
          ps2.setString(2,indistS);
          ps2.setString(3,inschS);
          ps2.setInt(4,Integer.parseInt(gradeFrom));
          ps2.setInt(5,Integer.parseInt(gradeTo));
          if(usedateBool){
        	  ps2.setString(6,asOfDateS);
        	  ps2.setString(7,asOfDateS);
          }
          
          System.out.println("query to get stu info stuSelS is:  " + ps2.toString());
        // stuSelRS must be able to return to its first row, because getStusForTeacher calls first
        // for each schedule row.
        stuSelRS = ps2.executeQuery();
      }catch(Exception getstuEx){
        System.out.println("in 'getStusForTeacher', exception getstuEx is:  " + getstuEx);
        System.out.println("query in 'getStusForTeacher' was:  " + stuSelS);
      }
    }catch(Exception getstursex){
      System.out.println("in method 'getsturecs', exception getstursex is:  " + getstursex);
      new showDialog(this.thisFrame.getContentPane(),"Problem getting student records.\n\nERROR:\n\n" + getstursex,true);
    }
  }

  /**
   * Turns the teacher rows into table rows [teacher, total, S1, S2, S3, S4, district, school],
   * showing a progress dialog as it goes. Students are reloaded only when the district or school
   * changes from the previous row. It returns an empty Vector for a null or empty result, null
   * when stopped or on an exception, and always closes the progress dialog at the end.
   */
  Vector createTeasVector(ResultSet teasRS, Container cont, boolean setSelBool){
      Vector returnV = new Vector(1,1);

      try{
        // An empty Vector makes run show a blank table.
        if(teasRS == null){
          System.out.println("in method 'createTeasVector', returning b/c teasRS is null");
          return returnV;
        }
        if(!teasRS.first()){
          System.out.println("in method 'createTeasVector', returning b/c no first record found in teasRS");
          return returnV;
        }
        
        // Moving to the last row gives the row count used as the progress bar maximum; first is
        // called again before the loop.
        teasRS.last();
        int maxRowsI = teasRS.getRow();
        String teaS = "";
        String tots1S = "";
        String tots2S = "";
        String tots3S = "";
        String tots4S = "";
        String seldistS = "";
        String selschnumS = "";
        String totS = "";
        String lastdistS = "";
        String lastschS = "";

        
        //PROGRESS BAR VARS..
          int currRecI = 0;
          
          // showProcessingMsg starts the bar at maximum 500; it is replaced with the real count
          // right after.
          showProcessingMsg();
		  pbar.setMaximum(maxRowsI);


        teasRS.first();
        // lastdistS and lastschS start empty, so the first row loads its school's students unless
        // its district and school are both empty.
        stuSelRS = null;

        Vector countsV = new Vector(1, 1);
        do{
        	// Cancel from the progress dialog or a new OK clears myThread; stopselection closes
        	// the dialog and null is returned, which run shows as a blank table.
        	if(myThread == null){
          		stopselection();
          		return null;
          	}
          
        	currRecI = currRecI + 1;
        	try{
	            // The label reads, for example, " On record 3 of 40" and the bar value is set to
	            // the same number.
	            processLabel.setText(" On record " + currRecI + " of " + maxRowsI);
	            processPanel2.repaint();
                pbar.setValue(currRecI);
                processPanel.paint(processPanel.getGraphics());
                pbar.setStringPainted (true);
            }catch(Exception upproginfoex){
              System.out.println("exception upproginfoex is:  " + upproginfoex);
              System.out.println("was trying to update the progress bar");
            }
          
          teaS = teasRS.getString("reteacher");

          if(teaS == null){teaS = "";}
          teaS = teaS.trim();

          seldistS = teasRS.getString("redistrict");
          if(seldistS == null){seldistS = "";}
          seldistS = seldistS.trim();
          selschnumS = teasRS.getString("reschool");
          if(selschnumS == null){selschnumS = "";}
          selschnumS = selschnumS.trim();

          // A change of district or school closes the old student set and loads the new one. In
          // teacher order the school can change on most rows, and the set is reloaded each time.
          if((!lastdistS.equals(seldistS)) || (!lastschS.equals(selschnumS))){
        	try{
        		stuSelRS.close();
        		stuSelRS = null;
        	}catch(Exception closestuselrs){}
        	  
        	this.getsturecs(seldistS,selschnumS);
          }
          lastdistS = seldistS;
          lastschS = selschnumS;
          
          countsV = new Vector(1, 1);
          // A null result, from no schedule rows or a stop, gives blank counts below.
          countsV = getStusForTeacher(teaS, seldistS, selschnumS);

          //Vector 0=total stus. 1=sems 1-4
          try{
            // Zero counts become blank strings, so a row with no counted students shows only the
            // teacher, district and school.
            if((countsV != null) && (countsV.size() > 0)){
              totS = (String)countsV.elementAt(0);
              if(totS == null){totS = "";}
              totS = totS.trim();
              if(Functions.atoi(totS) < 1){totS= "";}
              
              tots1S = (String)countsV.elementAt(1);
              if(tots1S == null){tots1S = "";}
              tots1S = tots1S.trim();
              if(Functions.atoi(tots1S) < 1){tots1S= "";}
              
              tots2S = (String)countsV.elementAt(2);
              if(tots2S == null){tots2S = "";}
              tots2S = tots2S.trim();
              if(Functions.atoi(tots2S) < 1){tots2S= "";}
              
              tots3S = (String)countsV.elementAt(3);
              if(tots3S == null){tots3S = "";}
              tots3S = tots3S.trim();
              if(Functions.atoi(tots3S) < 1){tots3S= "";}
              
              tots4S = (String)countsV.elementAt(4);
              if(tots4S == null){tots4S = "";}
              tots4S = tots4S.trim();
              if(Functions.atoi(tots4S) < 1){tots4S= "";}
            }else{
              totS = "";
              tots1S = "";
              tots2S = "";
              tots3S = "";
              tots4S = "";
            }
          }catch(Exception gettotalsEx){
            System.out.println("in 'createTeasVector', exception gettotalsEx is:  " + gettotalsEx);
            System.out.println("was unable to get totals for tea #:  " + teaS);
            totS = "";
            tots1S = "";
            tots2S = "";
            tots3S = "";
            tots4S = "";
          }

          // Element order must match myTblHeadersV, because the model reads rows by column index.
          Vector colsV = new Vector(1, 1);

          colsV.addElement(teaS);
          colsV.addElement(totS);
          colsV.addElement(tots1S);
          colsV.addElement(tots2S);
          colsV.addElement(tots3S);
          colsV.addElement(tots4S);
          colsV.addElement(seldistS);
          colsV.addElement(selschnumS);

          returnV.addElement(colsV);
        }while(teasRS.next());
      }catch(Exception createVectEx){
        System.out.println("in 'createTeasVector', exception createVectEx is:  " + createVectEx);
        System.out.println("unable to create a vector from teasRS");
        myDialog = new showDialog(cont,"Unable to store teachers to place on the screen",true);
        // Any exception here discards the rows built so far.
        returnV = null;
      }
      // Closes the progress dialog on both the normal and the error path.
      closeprogobjects();
      return returnV;
    }

  /**
   * Shows a table with the headers and one row of empty strings, one per header.
   */
  void createBlankTable()
  {
    try
    {
      Vector colsV = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);
      colsV = new Vector(1,1);
      for (int y=0; y<myTblHeadersV.size(); y++)
        colsV.addElement("");
      blankTableV.addElement(colsV);
      createScreensTable(blankTableV);
      resetAlreadyBool=false;
    }
    catch (Exception clearScnEx)
    {
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
    }
  }

  /**
   * Rebuilds the main table from a Vector of row Vectors: it removes the old scroll pane, makes a
   * new model, sorter, JTable and scroll pane, wires the cell click listener, sets widths and
   * tips, and adds the new scroll pane back.
   */
  void createScreensTable(Vector tablesInfoV)
  {
    try
    {
      // The old scroll pane is removed before myTblScroll is replaced, because the field will
      // point to the new one.
      try {myTablePanel.remove(myTblScroll);} catch (Exception scrollRmEx) {}
   myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      // The model is read-only and its row and column counts are fixed here from the Vector sizes.
      resoM = new resoSemeSummCountModel(tablesInfoV, myTblHeadersV, tablesInfoV.size(), myTblHeadersV.size());
      tableSorter = new TableSorter(resoM);
      myTable =  new JTable(tableSorter);
      // Header clicks re-sort through the sorter; column dragging is turned off so column
      // positions stay equal to model indexes.
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      myTable.getTableHeader().setReorderingAllowed(false);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      TableColumnModel cmodel = myTable.getColumnModel();
      ListSelectionModel rmodel = myTable.getSelectionModel();
      ListSelectionModel cellmodel = myTable.getSelectionModel();
      myTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
      myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension (500, 375));
      //Listen for mouse clicks on single cell
      myTable.addMouseListener(new MouseAdapter()
      {
        // A click on a teacher or count cell opens the student listing for that cell. Blank
        // counts, a teacher row without any count, or a missing header show a message instead.
        public void mousePressed(MouseEvent e)
        {
          try
          {
            int selectedRowI = myTable.getSelectedRow(), colClickedI = myTable.getSelectedColumn();
            // Clicks in the DIST or SCH columns, or with no row selected, do nothing.
            if ( (selectedRowI>-1) && ((colClickedI==getColNumByHeadName("TEACHER")) ||
             (colClickedI==getColNumByHeadName("TOT")) ||
              (colClickedI==getColNumByHeadName("S1"))  ||
              (colClickedI==getColNumByHeadName("S2"))  ||
              (colClickedI==getColNumByHeadName("S3"))  ||
              (colClickedI==getColNumByHeadName("S4"))  ) )
            {
              String teacherS="", tdistS="", tschoolS="", tyearS="";
              String cellvalS="";
              String headvalS="";
              try
              {
                teacherS = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("TEACHER"));
                if (teacherS==null) teacherS = "";
                teacherS = teacherS.trim();
                cellvalS = (String)myTable.getModel().getValueAt(selectedRowI, colClickedI);
                if (cellvalS==null) cellvalS = "";
                cellvalS = cellvalS.trim();
                headvalS = myTable.getModel().getColumnName(colClickedI);
                if (headvalS==null) headvalS = "";
                headvalS = headvalS.trim();
                // A blank cell means zero students counted, so no listing is built.
                if (cellvalS.equals(""))
                {
                  myDialog = new showDialog(getContentPane(),
                  "No count exists for the row you selected.", true);
                  return;
                }
                // A teacher cell opens the full listing only when at least one of the five counts
                // is non-empty.
                if (colClickedI==getColNumByHeadName("TEACHER"))
                {
                    String v1S="", v2S="", v3S="", v4S="", v5S="";
                    v1S = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("TOT"));
                    v2S = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("S1"));
                    v3S = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("S2"));
                    v4S = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("S3"));
                    v5S = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("S4"));
                    if (v1S==null) v1S = "";
                    v1S = v1S.trim();
                    if (v2S==null) v2S = "";
                    v2S = v2S.trim();
                    if (v3S==null) v3S = "";
                    v3S = v3S.trim();
                    if (v4S==null) v4S = "";
                    v4S = v4S.trim();
                    if (v5S==null) v5S = "";
                    v5S = v5S.trim();
                    if ( (v1S.equals("")) && (v2S.equals("")) && (v3S.equals("")) && (v4S.equals("")) && (v5S.equals("")) )
                    {
                      myDialog = new showDialog(getContentPane(),
                      "No count exists for the row you selected.", true);
                      return;
                    }
                }
                if (headvalS.equals(""))
                {
                  myDialog = new showDialog(getContentPane(),
                  "Unable to determine which column was clicked.\nThe column has no header.", true);
                  return;
                }
                // District and school come from the clicked row, so a listing in teacher order
                // queries that row's school.
                tdistS = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("DIST"));
                if (tdistS==null) tdistS = "";
                tdistS = tdistS.trim();
                tschoolS = (String)myTable.getModel().getValueAt(selectedRowI, getColNumByHeadName("SCH"));
                if (tschoolS==null) tschoolS = "";
                tschoolS = tschoolS.trim();
                tyearS = yrCombo.getSelectedItem().toString();
                if (tyearS==null) tyearS = "";
                tyearS = tyearS.trim();
                ResultSet cellstuschedRS = null;
                // getstusclicked returns the result set already on its first row, or null.
                cellstuschedRS = getstusclicked(teacherS, tdistS, tschoolS, tyearS, headvalS);
                try
                {
                  // createdetvector closes the set as well; the close here only protects against a
                  // set left open after an error.
                  if ( (cellstuschedRS!=null) && (cellstuschedRS.first()) )
                  {
                            Vector tvectorV = new Vector(1,1);
                    tvectorV = createdetvector(cellstuschedRS);
                    try {cellstuschedRS.close();   cellstuschedRS = null;} catch (Exception closestuschedRS) {}
                            createDetScreenTable(tvectorV, headvalS, teacherS, tschoolS);
                    return;
                  }
                  // A null or empty result at this point is reported as lost records.
                  new showDialog(getContentPane(), "Student records are no longer available.\n\nYou may have lost your connection to the server.\n", true);
                  return;
                }
                catch (Exception chkcellstus)
                {
                  System.out.println("exception chkcellstus is:  "+chkcellstus);
                  new showDialog(getContentPane(), "Problem checking for student for the cell clicked.\n\nERROR:\n\n"+chkcellstus, true);
                return;
                }
            }
            catch (Exception showcellclick)
            {
              System.out.println("exception showcellclick is:  "+showcellclick);
             return;
            }
          }
          }
          catch (Exception valChEx)
          {
            System.out.println("in 'mouseListener' for myTable, Exception valChEx is:  "+valChEx);
          }
        }
      });
  // set column widths and tool tips
      setColumnSizes();
      // Tooltips are set per column after the sizes.
      setColumnTips();
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();
    }
    catch (Exception allEx)
    {
      System.out.println("in 'createScreensTable', exception allEx is: "+allEx);
      myDialog = new showDialog(getContentPane(), "Unable to show the class roster table" , true);
    }
  }

  /**
   * Sets fixed starting widths: TEACHER 150, every other column 50, each with a maximum of 300.
   */
  public void setColumnSizes()
  {
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = myTable.getModel().getColumnCount();
      // The argument is the AUTO_RESIZE_OFF constant, matching the table's resize mode.
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++)
      {
        column = myTable.getColumnModel().getColumn(ii);
        if (column==null) {return;}
        // Columns are matched by model index against the header positions; the DIST branch gives
        // the same width as the default branch.
        if (column.getModelIndex()==getColNumByHeadName("TEACHER"))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(150);
          column.setWidth(150);
        }
        else if (column.getModelIndex()==getColNumByHeadName("DIST"))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(50);
          column.setWidth(50);
        }
        else
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(50);
          column.setWidth(50);
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("In 'setColumnSizes' Exception e is:'"+e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

  /**
   * Gives each main column its own renderer with a tooltip chosen by header name; the count tips
   * say a click shows the student listing.
   */
  public void setColumnTips()
  {
    TableColumn column = null;
    for (int i = 0; i < myTblHeadersV.size(); i++)
    {
      // The loop runs over the header count, so it assumes the column model still has every header
      // column in order.
      column=myTable.getColumnModel().getColumn(i);
      DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
      if (i==getColNumByHeadName("TEACHER"))
      {
        renderer.setToolTipText("Teacher's name - click for student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("TOT"))
      {
        renderer.setToolTipText("Total number of students for all semesters - click for student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("S1"))
      {
        renderer.setToolTipText("Total number of students for semester 1 - click for detail student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("S2"))
      {
        renderer.setToolTipText("Total number of students for semester 2 - click for detail student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("S3"))
      {
        renderer.setToolTipText("Total number of students for semester 3 - click for detail student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("S4"))
      {
        renderer.setToolTipText("Total number of students for semester 4 - click for detail student listing");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("DIST"))
      {
        renderer.setToolTipText("District number");
        column.setCellRenderer(renderer);
      }
      else if (i==getColNumByHeadName("SCH"))
      {
        renderer.setToolTipText("School number");
        column.setCellRenderer(renderer);
      }
      else
      {
        renderer.setToolTipText("Unknown column");
        column.setCellRenderer(renderer);
      }
    }
  }

  /**
   * Turns the clicked cell's result set into listing rows [counter, id, "last, first middle",
   * grade, ethnic, gender], with the counter starting at 1. The result set is closed before
   * returning; an error on a row shows a message and returns the rows built so far.
   */
  Vector createdetvector(ResultSet instusRS)
  {
    Vector newV = new Vector(1, 1);
    try
    {
      // first moves back to row 1, since getstusclicked left the set there after testing it.
      if (instusRS.first())
      {
        String sidnoS="", lnameS="", fnameS="", midnameS="", gradeS="";
              String ethS="", genderS="";
              Vector colsV = new Vector(1, 1);
              int   cntrI=0;

        do
        {
          try
          {
                sidnoS = instusRS.getString("stsidno");
                if (sidnoS==null) sidnoS = "";
                sidnoS = sidnoS.trim();
                lnameS = instusRS.getString("stlname");
                if (lnameS==null) lnameS = "";
                lnameS = lnameS.trim();
                fnameS = instusRS.getString("stfname");
                if (fnameS==null) fnameS = "";
                fnameS = fnameS.trim();
                midnameS = instusRS.getString("stmidname");
                if (midnameS==null) midnameS = "";
                midnameS = midnameS.trim();
                gradeS = instusRS.getString("stgrade");
                if (gradeS==null) gradeS = "";
                gradeS = gradeS.trim();
                ethS = instusRS.getString("stethnic");
                if (ethS==null) ethS = "";
                ethS = ethS.trim();
                genderS = instusRS.getString("stgender");
                if (genderS==null) genderS = "";
                genderS = genderS.trim();
            // A new Vector per row, so each listing row is its own object.
            colsV = new Vector(1, 1);
            cntrI++;
            String cntrS = "";
            // The counter is the row's position in the query's name order; re-sorting the listing
            // does not renumber it.
            cntrS+=cntrI;
                colsV.addElement(cntrS);
                colsV.addElement(sidnoS);
                colsV.addElement(lnameS+", "+fnameS+" "+midnameS);
                colsV.addElement(gradeS);
                colsV.addElement(ethS);
                colsV.addElement(genderS);
            newV.addElement(colsV);
          }
          catch (Exception getstuclickinfo)
          {
            System.out.println("exception getstuclickinfo is:  "+getstuclickinfo);
            myDialog = new showDialog(getContentPane(), "Problem creating the detail screen.\n\nERROR:\n\n"+getstuclickinfo, true);
            // On an error the set is closed and the partial rows are returned at once.
            try {colsV = null;    instusRS.close();   instusRS = null; return newV;} catch (Exception closeinstuRSex1) {return newV;}
          }
        } while (instusRS.next());
        colsV = null;
      }
    }
    catch (Exception createdetvecex)
    {
      System.out.println("exception createdetvecex is:  "+createdetvecex);
      myDialog = new showDialog(getContentPane(), "Unable to store the students to display on the screen.\n\nERROR:\n\n"+createdetvecex, true);
    }
    // Closes the set on the normal path; after a close in the catch above this only throws into
    // the empty catch.
    try {instusRS.close();   instusRS = null;} catch (Exception closeinstuRSex2)
      {
      }
    return newV;
  }

   /**
    * Queries the students behind one clicked cell by joining schedule and student rows on the
    * student id for the teacher, district, school and year, with the same grade range and as-of
    * filters as getsturecs. S1 to S4 add a period filter; TEACHER and TOT list every period, so a
    * student scheduled in two periods appears twice, matching how TOT counts. It returns the set
    * on its first row, or null after a message.
    */
   @SuppressWarnings("unchecked")
	ResultSet getstusclicked(String teacherS, String tdistS, String tschoolS, String tyearS, String colheadS)
   {
      try
      {
         if (teacherS == null) teacherS = "";
         teacherS = teacherS.trim();
         if (tdistS == null) tdistS = "";
         tdistS = tdistS.trim();
         if (tschoolS == null) tschoolS = "";
         tschoolS = tschoolS.trim();
         if (tyearS == null) tyearS = "";
         tyearS = tyearS.trim();
         if (colheadS == null) colheadS = "";
         colheadS = colheadS.trim();
         // Teacher, district, school and year must all be present; a blank one shows the values in
         // a message and returns null.
         if (teacherS.equals("") || tdistS.equals("") || tschoolS.equals("") || tyearS.equals(""))
         {
            String clkmsgS = "Unable to read in students for the cell clicked" +
                  ".\n\nA required value is missing:\n\n"
                  + "Teacher:  " + teacherS + "\n"
                  + "District: " + tdistS + "\n"
                  + "School:   " + tschoolS + "\n"
                  + "Year:     " + tyearS + "\n\n";
            myDialog = new showDialog(getContentPane(),clkmsgS,true);
            return null;
         }
         ResultSet clickRS = null;
         PreparedStatement ps = null;
         // Parameters 1 to 4 filter the schedule and 5 to 7 the student record; 8 and 9 are the
         // grade bounds.
         String selectS = "select scsidno, scgrdprd, stethnic, stgender, stgrade, "
               + "stsidno, stlname, stfname, stmidname "
               + "from schedprd, stu0001 "
               + "where scyear = ? and scdistrict = ? and scschool = ? and sctea = ? "
               + "and styear = ? and stdistrict = ? and stschool = ? and scsidno = stsidno "
               + "and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";
         boolean totclickedBool = false;
         // The header text decides the period filter; any other header adds none.
         if (colheadS.equals("S1"))
            selectS += " and scgrdprd = '1' ";
         else if (colheadS.equals("S2"))
            selectS += " and scgrdprd = '2' ";
         else if (colheadS.equals("S3"))
            selectS += " and scgrdprd = '3' ";
         else if (colheadS.equals("S4"))
            selectS += " and scgrdprd = '4' ";
         boolean usedateBool = false;
         // The date clauses match getsturecs, so the listing and the counts use the same active
         // rule.
         if (activeOnlyB && !asOfDateS.equals(""))
         {
            selectS += " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY'))  "
                  + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
            usedateBool = true;
         }
         selectS += " order by stlname, stfname, stmidname";
         selectS = selectS.trim();
         try
         {
            ps = dl.prepareStatement(selectS,false);
            ps.setString(1,tyearS);
            ps.setString(2,tdistS);
            ps.setString(3,tschoolS);
            ps.setString(4,teacherS);
            ps.setString(5,tyearS);
            ps.setString(6,tdistS);
            ps.setString(7,tschoolS);
            ps.setInt(8,Integer.parseInt(gradeFrom));
            ps.setInt(9,Integer.parseInt(gradeTo));
            // With the date clauses the parameters run to 11: 10 for the leave date test and 11
            // for the entry date test, both the as-of date.
            int nxtnumI = 9;
            if (usedateBool)
            {
               nxtnumI ++;
               ps.setString(nxtnumI,asOfDateS);
               nxtnumI ++;
               ps.setString(nxtnumI,asOfDateS);
            }
            System.out.println("selectS for selecting stu scheds CELL CLICK is:  " + ps.toString());
            clickRS = ps.executeQuery();
         }
         catch (Exception getschedEx)
         {
            System.out.println("in 'getstusclicked', exception getschedEx is:  " + getschedEx);
            System.out.println("query in 'getstusclicked' was:  " + selectS);
            myDialog = new showDialog(getContentPane(),"Unable to fetch student schedules for teacher:  " + teacherS,true);
            try
            {
               ps.close();
               ps = null;
               return null;
            }
            catch (Exception closeps2)
            {
               return null;
            }
         }
         // An empty result returns null, and the click handler then reports the records as
         // unavailable.
         if (!clickRS.first())
            return null;
         return clickRS;
      }
      catch (Exception getstusscheddetinfo)
      {
         System.out.println("exception getstusscheddetinfo in method 'getstusclicked' is:  "
               + getstusscheddetinfo);
         myDialog = new showDialog(getContentPane(),
               "Problem reading in students for the cell you clicked.\n\nERROR:\n\n"
               + getstusscheddetinfo,true);
         return null;
      }
   }

   /**
    * Opens a listing frame for the clicked cell, first disposing any frame already open. Its table
    * uses the headers NO, SIDNO, NAME, GD, E, G. A click on the id or name column opens
    * AtPopupGrayBox for that student, and Print starts the detail print job.
    */
   void createDetScreenTable(Vector myselvectorV, String headernameS, String teaClickedS, String schClickedS)
   {
      try
      {
         if (myselvectorV.size() < 0)
            return;
         if (schClickedS == null)
            schClickedS = "";
         schClickedS = schClickedS.trim();
         prtschS = schClickedS;
         String colinfoS = "";
         // The title states the teacher and the period clicked: TEACHER and TOT read "And All
         // Students", S1 reads "And Semester 1".
         if (headernameS.equals("TEACHER") || headernameS.equals("TOT"))
            colinfoS = "And All Students";
         else if (headernameS.equals("S1"))
            colinfoS = "And Semester 1";
         else if (headernameS.equals("S2"))
            colinfoS = "And Semester 2";
         else if (headernameS.equals("S3"))
            colinfoS = "And Semester 3";
         else if (headernameS.equals("S4"))
            colinfoS = "And Semester 4";
         String titleS = "Student Listing For Teacher:  " + teaClickedS + " "
            + colinfoS;
         titleS = titleS.trim();
         detprtheaderS = titleS;
         // Only one listing frame exists at a time.
         if (stuframe != null)
         {
            try
            {
               stuframe.setVisible(false);
               stuframe.dispose();
               stuframe = null;
            }
            catch (Exception stufrmcloseex)
            {
               System.out.println("exception stufrmcloseex is:  " + stufrmcloseex);
            }
         }
         stuframe = new JFrame(titleS);
         JPanel mainstudispP = new JPanel(new BorderLayout());
         mainstudispP.setBackground(panelbg);
         JPanel tableP = new JPanel();
         tableP.setBackground(panelbg);
         JPanel topP = new JPanel(new BorderLayout());
         topP.setBackground(panelbg);
         topP.setBorder(new BevelBorder(BevelBorder.RAISED));
         JPanel botP = new JPanel();
         botP.setBackground(panelbg);
         botP.setBorder(new BevelBorder(BevelBorder.RAISED));
         Vector seldetheadersV = new Vector(6,1);
         seldetheadersV.addElement("NO");
         seldetheadersV.addElement("SIDNO");
         seldetheadersV.addElement("NAME");
         seldetheadersV.addElement("GD");
         seldetheadersV.addElement("E");
         seldetheadersV.addElement("G");
         // A DefaultTableModel over the row Vectors, wrapped in its own sorter so the listing can
         // be re-sorted by header.
         TableModel model = new DefaultTableModel(myselvectorV,seldetheadersV);
         TableSorter tmpSorter = new TableSorter(model);
         mystuTable = new JTable(tmpSorter);
         tmpSorter.addMouseListenerToHeaderInTable(mystuTable);
         mystuTable.getTableHeader().setReorderingAllowed(false);
         mystuTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         JScrollPane stutableScroll = new JScrollPane(mystuTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         mystuTable.setPreferredScrollableViewportSize(new Dimension(500,375));
         // ADD MouseListener
         MouseAdapter ma = new MouseAdapter()
         {
            public void mousePressed(MouseEvent e)
            {
               try
               {
                  int selectedRowI = mystuTable.getSelectedRow();
                  int colClickedI = mystuTable.getSelectedColumn();
                  if (selectedRowI > -1)
                  {
                     // Only view columns 1 and 2, the id and name, open the student popup;
                     // reordering is off, so these are always the id and name.
                     if (colClickedI == 1 || colClickedI == 2)
                     {
                        try
                        {
                           // The popup gets the year from schoolYearS and the login district and
                           // school, not the values of the clicked row.
                           String useryrS = schoolYearS;
                           if (useryrS == null)
                              useryrS = "";
                           useryrS = useryrS.trim();
                           String tmpschS = schoolNumberS;
                           if (tmpschS == null)
                              tmpschS = "";
                           tmpschS = tmpschS.trim();
                           String tmpdistS = schoolDistrictS;
                           if (tmpdistS == null)
                              tmpdistS = "";
                           tmpdistS = tmpdistS.trim();
                           String mysidS = mystuTable.getValueAt(selectedRowI,1).toString();
                           if (mysidS == null)
                              mysidS = "";
                           mysidS = mysidS.trim();
                           String nameS = mystuTable.getValueAt(selectedRowI,2).toString();
                           if (nameS == null)
                              nameS = "";
                           nameS = nameS.trim();
                           String mygdS = mystuTable.getValueAt(selectedRowI,3).toString();
                           if (mygdS == null)
                              mygdS = "";
                           mygdS = mygdS.trim();
                           if (!nameS.equals(""))
                           {
                              String lnameS = "",fnameS = "", mnameS = "";
                              // The name is split back into parts: "LAST, FIRST MIDDLE" gives
                              // LAST, FIRST and MIDDLE; "LAST, FIRST" gives no middle name; text
                              // without a comma is kept whole as the last name.
                              int commalocI = nameS.indexOf(",",0);
                              if (commalocI >= 0 )
                              {
                                 lnameS = nameS.substring(0,commalocI);
                                 lnameS = lnameS.trim();
                                 String restS = nameS.substring(commalocI + 1,nameS.length());
                                 restS = restS.trim();
                                 int spclocI = restS.indexOf(" ",0);
                                 if (spclocI >= 0 )
                                 {
                                    fnameS = restS.substring(0,spclocI);
                                    fnameS = fnameS.trim();
                                    mnameS = restS.substring(spclocI + 1,restS.length());
                                    mnameS = mnameS.trim();
                                 }
                                 else
                                    fnameS = restS;
                              }
                              else
                                 lnameS = nameS;
                              try
                              {
                                 // The popup receives "last first middle", the id, the grade, the
                                 // year, two false flags, master and the login district and
                                 // school.
                                 new AtPopupGrayBox(lnameS + " " + fnameS + " " + mnameS,
                                       mysidS,mygdS,useryrS,false,false,master,tmpdistS,tmpschS);
                              }
                              catch (Exception showgboxex)
                              {
                                 System.out.println("exception showgboxex is:  " + showgboxex);
                                 myDialog = new showDialog(stuframe.getContentPane(),
                                    "Problem showing the 'gray box'",true);
                              }
                           }
                           else
                           {
                              myDialog = new showDialog(stuframe.getContentPane(),
                                 "No student name found for the row you\nclicked on.",true);
                           }
                        }
                        catch (Exception showboxex)
                        {
                           System.out.println("exception showboxex is:  " + showboxex);
                           System.out.println("inside click action - user " +
                                 "clicked on stu detail table to show 'gray box'");
                           myDialog = new showDialog(stuframe.getContentPane(),
                              "Problem while attempting generate the 'gray box'",true);
                        }
                     }
                  }
               }
               catch (Exception stutableclickex)
               {
                  System.out.println("exception stutableclickex is:  " + stutableclickex);
                  System.out.println("user clicked on stu detail table to show 'gray box'");
                  myDialog = new showDialog(stuframe.getContentPane(),
                     "Problem occurred while attempting to show the 'gray box'",true);
               }
            }
         };
         mystuTable.addMouseListener(ma);
         try
         {
            TableColumn column = null;
            Component comp = null;
            mystuTable.getModel().getColumnCount();
            // 0 is the AUTO_RESIZE_OFF value, the same mode the table already uses.
            mystuTable.sizeColumnsToFit(0);
            for (int ii = 0; ii < mystuTable.getModel().getColumnCount(); ii++)
            {
               // Get the column object
               column = mystuTable.getColumnModel().getColumn(ii);
               if (column == null)
                  return;
               // Create a new table cell renderer
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
               // Widths by model index: counter 20, id 80, name 330, grade 30, ethnic 20, gender
               // 20; any extra column gets 5.
               if (column.getModelIndex() == 0)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(20); // width of column
                  column.setWidth(20); // width of column
                  renderer.setToolTipText("student counter");
                  column.setCellRenderer(renderer);
               }
               else if (column.getModelIndex() == 1)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(80); // width of column
                  column.setWidth(80); // width of column
                  renderer.setToolTipText("student's sidno - click for the 'gray box'");
                  column.setCellRenderer(renderer);
               }
               else if (column.getModelIndex() == 2)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(600);
                  column.setPreferredWidth(330); // width of column
                  column.setWidth(330); // width of column
                  renderer.setToolTipText("student's name - click for the 'gray box'");
                  column.setCellRenderer(renderer);
               }
               else if (column.getModelIndex() == 3)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(30); // width of column
                  column.setWidth(30); // width of column
                  renderer.setToolTipText("student's grade");
                  column.setCellRenderer(renderer);
               }
               else if (column.getModelIndex() == 4)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(20); // width of column
                  column.setWidth(20); // width of column
                  renderer.setToolTipText("student's ethnic code");
                  column.setCellRenderer(renderer);
               }
               else if (column.getModelIndex() == 5)
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(20); // width of column
                  column.setWidth(20); // width of column
                  renderer.setToolTipText("student's gender");
                  column.setCellRenderer(renderer);
               }
               else
               {
                  column.setMinWidth(0);
                  column.setMaxWidth(300);
                  column.setPreferredWidth(5); // width of column
                  column.setWidth(5); // width of column
               }
            }
         }
         catch (Exception e)
         {
            System.out.println("setting column sizes for 'mystuTable' " +
               ", Exception e is: " + e);
         }
         // Ok closes and drops the listing frame.
         miscButton stuokB = new miscButton("Ok");
         stuokB.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               stuframe.setVisible(false);
               stuframe.dispose();
               stuframe = null;
            }
         });
         miscButton stuprintB = new miscButton("Print");
         // Print starts from row 0 and page 1 of the listing and switches print to the detail
         // layout.
         stuprintB.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               PageCount = 0;
               lastRowPrintedI = -1;
               printdetailBool = true;
               FullPrintJob();
            }
         });
         botP.add(stuokB,null);
         botP.add(stuprintB,null);
         topP.add(tableP,BorderLayout.NORTH);
         mainstudispP.add(topP,BorderLayout.NORTH);
         mainstudispP.add(botP,BorderLayout.SOUTH);
         tableP.add(stutableScroll,null);
         tableP.revalidate();
         tableP.repaint();
         stuframe.getContentPane().add(mainstudispP,null);
         stuframe.setSize(new Dimension(550,490));
         stuframe.setLocation(100,25);
         stuframe.setVisible(true);
         return;
      }
      catch (Exception createdetscreenex)
      {
         System.out.println("in method 'createDetScreenTable' " +
            "exception creatdetscreenex is:  " + createdetscreenex);
         myDialog = new showDialog(thisPane,
            "Problem occurred while generating the detail screen",true);
         return;
      }
   }

      // THIS METHOD RETURNS THE COLUMN WITH THE HEADER GIVEN IN
      // 'headerS'.
   int getColNumByHeadName(String headerS)
   {
      // Compares the trimmed header text with each of myTable's columns in view order and returns
      // the first index that matches. An empty name, no columns, no match or any exception gives
      // -1.
      try
      {
         if (headerS == null)
            headerS = "";
         headerS = headerS.trim();
         if (!headerS.equals(""))
         {
            try
            {
               if (myTable.getColumnCount() > 0)
               {
                  for (int nextCol = 0; nextCol < myTable.getColumnCount(); nextCol++)
                  {
                     String nextHeaderS = myTable.getColumnName(nextCol);
                     if (nextHeaderS == null)
                        nextHeaderS = "";
                     nextHeaderS = nextHeaderS.trim();
                     if (nextHeaderS.equals(headerS))
                        return nextCol;
                  }
                  System.out.println("No matching column was found in " +
                     "method 'getColNumByHeadName' of 'scResoSemeSummCount', returning -1:");
                  return -1;
               }
               else
                  return -1;
            }
            catch (Exception ee1)
            {
               System.out.println("Unable to process the HeaderTable in " +
                  "method 'getColNumByHeadName' of 'scResoSemeSummCount', returning -1:" + "\n exception is: \n" + ee1);
               return -1;
            }
         }
         else
            return -1;
      }
      catch (Exception ee)
      {
         System.out.println("Unable to get the column number in " +
            "method 'getColNumByHeadName' of 'scResoSemeSummCount', returning -1:" + "\n exception is: \n" + ee);
         return -1;
      }
   }

	/**
	 * Builds four year codes of two two-digit years each, running from two years before saveYrS to
	 * one after it. With saveYrS "0809": 08 becomes 108, minus 2 is 106, wrapped to 06, giving
	 * "0607", "0708", "0809", "0910". saveYrS needs at least two leading digits; otherwise
	 * substring or parseInt throws out to getSetup's catch.
	 */
	Vector getYears()	{
		
		Vector yrsV = new Vector(1, 1);
		
		boolean useNextYrBool = false;

			// Values below 12 get 100 added, so the two-year step back cannot go negative; "9900"
			// gives 99, 97 and then "9798", "9899", "9900", "0001".
			int lastyr = Integer.parseInt(saveYrS.substring(0, 2));			//the current year
			if (lastyr < 12)						//assume anything greater than '11' is a 1900 year
				lastyr = lastyr + 100;

			// The loop starts two years back and moves one year on per entry.
			lastyr = lastyr - 2;				//just go back 2 years
			for (int yrIdx = 0;yrIdx < 4;yrIdx++)	{
				if (lastyr >= 100)
					lastyr = lastyr - 100;
				String stuyear = Integer.toString(lastyr);	
				int yearLen = stuyear.length();

				// Each half is padded to two digits, so 6 becomes "06".
				for (int padIdx = yearLen;padIdx < 2;padIdx++)	{
					stuyear = "0" + stuyear;		//pad to two digits (2 becomes '02')
				}

				int nextyr = lastyr + 1;          //the following year

				// The following year wraps at 100, so 99 is followed by "00".
				if (nextyr >= 100)
					nextyr = nextyr - 100;
				String stunyear = Integer.toString(nextyr);	

				yearLen = stunyear.length();					

				for (int padIdx = yearLen;padIdx < 2;padIdx++)		{
					stunyear = "0" + stunyear;     	//pad to two digits (2 becomes '02')
				}		

				stuyear = stuyear + stunyear;

				if (stuyear == null)
					stuyear = "";

				stuyear = stuyear.trim();

				yrsV.addElement(stuyear);
				lastyr = lastyr + 1;
			}		
			return yrsV;
	}

	/**
	 * Reads the distinct districts from the sponsor table for the selected year, or for saveYrS
	 * when yrCombo is empty or missing. Login school "700" gets every district; any other school
	 * gets only its own district. On a query failure it shows a message and returns an empty
	 * Vector.
	 */
	Vector getDists()	{
		
		Vector distV = new Vector(1, 1);
		try	{
			
			String tyrS = "";
			String mDistS = "";
						
			// yrCombo is null before the first getSetup; that case falls through to the empty year
			// and the saveYrS fallback.
			try {
				tyrS = yrCombo.getSelectedItem().toString();	
			} catch(Exception getyr)	{
				
			}
			if (tyrS == null)
				tyrS = "";
			tyrS = tyrS.trim();
			if (tyrS.equals(""))	{
				tyrS = saveYrS;
			}
					
			// Single quotes in the year are doubled before it is placed in the SQL text.
			String queryS = "select distinct spdistrict from sponsor where spyear='" + tyrS.replace("'", "''") + "' order by spdistrict";

			ResultSet distRS = null;
			try {
				distRS = dl.executeQuery(queryS, false);	
			} catch(Exception rsEx)					{
				myDialog = new showDialog(thisPane, "Unable to get districts from the sponsor file\n"
					+ "Problem with the query.\nContact your system administrator !!!");
				
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				return distV;	
			}
			
			try {
							
				if ((distRS != null) && (distRS.first()))	{
					do {
						mDistS = distRS.getString("spdistrict");
						if (mDistS == null)
							mDistS = "";
						mDistS = mDistS.trim();
				
						// The test reduces to: school "700", or the district equals origDistrictS.
						if (origSchoolS.equals("700") || (! origSchoolS.equals("700") && (mDistS.equals(origDistrictS))))	{
							distV.addElement(mDistS);
						}	
						
					} while  (distRS.next());
						
				}	else {
					// No rows for the year shows a message and returns an empty Vector; callers
					// then add a placeholder.
					myDialog = new showDialog(getContentPane(), "No districts were found in the sponsor file for year: " + tyrS, true);
				}
				
			} catch(Exception processRSEx)	{
				myDialog = new showDialog(thisPane, "Unable to get districts for selection.\n"
							+ "Contact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
			}
		}	catch(Exception e)	{
				myDialog = new showDialog(thisPane, "Unable to get district numbers.\n"
					+ "Contact your system administrator !!!");
				System.out.println("Exception e is: " + e + " in - getDists");
		}
		return distV;
	}

	/**
	 * Reads the schools for the selected year and the first checked district, or the login
	 * district when none is checked. Each kept school is a Vector [number, name]; login school
	 * "700" keeps all, others keep only their own number, and empty numbers are skipped.
	 */
	Vector getSchools()	{
		
		Vector schoolsV = new Vector(1, 1);
		
		try	{
			
			String userYrS = "";
			String userDistS = "";
						
			try {
				userYrS = yrCombo.getSelectedItem().toString();	
			} catch(Exception getyr)	{
				
			}
			if (userYrS == null)
				userYrS = "";
			userYrS = userYrS.trim();
			if (userYrS.equals(""))	
				userYrS = saveYrS;	
			
			try {
				// Only the first checked district is used, even when more are checked.
				for (int dI = 0;dI < distselTable.getModel().getRowCount();dI++)	{
					String dselS = distselTable.getModel().getValueAt(dI, 0).toString();
					if (dselS == null) 	{
						dselS = "";
					}
					dselS = dselS.trim();
					
					if (dselS.equals("true"))	{
						userDistS = distselTable.getModel().getValueAt(dI, 1).toString();
						break;
					}
				}
			}	catch(Exception getseldist)	{
				
			}
			if (userDistS == null)
				userDistS = "";
			userDistS = userDistS.trim();
			// With no checked district the login district is used, as on the first call from the
			// constructor.
			if (userDistS.equals(""))	{
				userDistS = origDistrictS;
			}
			
			//PULL THE SCHOOL LIST FROM THE SPONSOR TABLE (SCHOOL 700 SEES ALL SCHOOLS)
				
			String queryS = "select distinct spschool,spname,spdistrict from sponsor ";

			// Year and district are added as SQL text with single quotes doubled; the first one
			// added starts the "where".
			if (! userYrS.equals(""))
				queryS = queryS + "where spyear = '" + userYrS.replace("'", "''") + "' ";
			
			if  (! userDistS.equals(""))	{
				if (queryS.indexOf("where", 0) > -1)
					queryS = queryS + "and spdistrict='" + userDistS.replace("'", "''") + "' ";
				else
					queryS = queryS + "where spdistrict='" + userDistS.replace("'", "''") + "' ";
			}
							
			queryS = queryS + " order by spdistrict,spschool";
			
			queryS = queryS.trim();
		
			System.out.println("query to select schools from sponsor:  " + queryS);

			ResultSet resSponsorRdbRS = null;
			try {
				resSponsorRdbRS = dl.executeQuery(queryS, false);	
			} catch(Exception rsEx)					{
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);
				myDialog = new showDialog(getContentPane(), "Unable to get school from sponsor file.\n"
					+ "Problem with the query.\nContact your system administrator !!!");
				return schoolsV;	
			}
			
			// No rows shows the year and district searched and returns an empty Vector.
			if ((resSponsorRdbRS == null) || (! resSponsorRdbRS.first()))	{
			
				myDialog = new showDialog(getContentPane(), "No schools were found in the sponsor file for\n\n"
					+ "YEAR: " + userYrS + "\n"
					+ "DIST:  " + userDistS, true);
				return schoolsV;
			}
			try {
				
				do {
					
					String nextSchNumS = resSponsorRdbRS.getString("spschool");
					if (nextSchNumS == null)
						nextSchNumS = "";
					nextSchNumS = nextSchNumS.trim();
					
					String nextSchNameS = resSponsorRdbRS.getString("spname");
					if (nextSchNameS == null)
						nextSchNameS = "";
					nextSchNameS = nextSchNameS.trim();
					
					if (! nextSchNumS.equals(""))	{
						// The test reduces to: school "700", or the number equals origSchoolS.
						if (origSchoolS.equals("700") || (! origSchoolS.equals("700") && (nextSchNumS.equals(origSchoolS))))	{
							Vector colsV = new Vector(1, 1);
							colsV.addElement(nextSchNumS);
							colsV.addElement(nextSchNameS);
							schoolsV.addElement(colsV);
							colsV = null;
						}
					}
							
				} while  (resSponsorRdbRS.next());
							
		} catch(Exception processRSEx)	{
			myDialog = new showDialog(getContentPane(), "Unable to get schools for selection.\n"
						+ "Contact your system administrator !!!");
			System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
		}
	} catch(Exception e)	{
		myDialog = new showDialog(getContentPane(), "Unable to get school numbers.\n"
			+ "Contact your system administrator !!!");
		System.out.println("Exception e is: " + e + " in - getSchools");
	}

		return schoolsV;
	}

	/**
	 * Selects the first item whose text before the first space equals setValueS; with no match, or
	 * on any exception, the first item is selected. Items "0708" and "0809 x" with "0809" select
	 * index 1.
	 */
	void setComboValue(PAMSComboBox myCombo, String setValueS)	{
		try {
			int nxtNdexI = -1;
			String tmpValS = "";
			boolean matchFoundBool = false;
			do {
				nxtNdexI++;
				// The search stops at the first match or when the index passes the last item.
				if (nxtNdexI < myCombo.getItemCount())	{
					tmpValS = (String) myCombo.getItemAt(nxtNdexI);
					if (tmpValS == null)
						tmpValS = "";
					tmpValS = tmpValS.trim();
						
					int spaceLocI = -1;
					spaceLocI = tmpValS.indexOf(" ", 0);
					if (spaceLocI > -1)
						tmpValS = tmpValS.substring(0, spaceLocI);
					if (tmpValS.equals(setValueS))
						matchFoundBool = true;
				} else {
					// Running past the end also ends the loop, with the index equal to the item
					// count.
					matchFoundBool = true;
				}
		
			} while (! matchFoundBool);
			if (nxtNdexI < 0)
				nxtNdexI = 0;
			// That past-the-end index falls back to 0.
			if (nxtNdexI > (myCombo.getItemCount() - 1))
				nxtNdexI = 0;
			try {
				myCombo.setSelectedIndex(nxtNdexI);
			} catch(Exception setComboEx)		{
				System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
				myCombo.setSelectedIndex(0);
			}
		} catch(Exception setComboEx)	{
			try {
				myCombo.setSelectedIndex(0);
			} catch(Exception vendsetEx)	{
				System.out.println("unable to correctly set the combo in the setup's combo box");
			}
		}
	}

	/**
	 * Version text shown in the window title and printed under the page header.
	 */
	String getVersion()	{
		return "v08.03.11.1 XYZ";
	}

    /**
     * Sends one page to the default printer with no print dialog: a new PrinterJob with this frame
     * as the Printable and a portrait PageFormat. The call waits until the job is handed off, so
     * each print thread issues its pages one after another; errors are printed.
     */
    public void print()	{
	  PrinterJob printJob    = PrinterJob.getPrinterJob();
	  PageFormat myPF = new PageFormat();
	  myPF.setOrientation(PageFormat.PORTRAIT);
	  printJob.setPrintable(this, myPF);
        try {
          printJob.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	/**
	 * Answers only page index 0, so each print() call prints one page. It clips drawing to the
	 * rectangle from (42, 36), 588 wide and 754 high, and picks the layout from printdetailBool.
	 */
	@Override
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException	{
		if (pi >= 1)		{
			return Printable.NO_SUCH_PAGE;
		}
		//draw the frame
		g.setClip(42,36,594 - 6,760 - 6);
		disableDoubleBuffering(this); //we need to disable double buffering before printing and ensure that it is re-enabled after printing
		// The page state set by the print thread decides which rows drawShapes or drawDetailShapes
		// draws.
		if (! printdetailBool)
			drawShapes((Graphics2D)g);
		else
			drawDetailShapes((Graphics2D)g);
		enableDoubleBuffering(this); //re-enable double buffering
		return Printable.PAGE_EXISTS;          
	}

	/**
	 * Turns double buffering off for the RepaintManager of the given component.
	 */
	public static void disableDoubleBuffering(Component c) 	{
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(false);
	}

	/**
	 * Turns it back on for the same RepaintManager.
	 */
	public static void enableDoubleBuffering(Component c) 	{
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	}

	/**
	 * Hides and drops the progress dialog and its parts; each is checked for null first, so it can
	 * be called any number of times.
	 */
	void closeprogobjects()	{
		try {
			if (processDialog != null)	{
					processDialog.setVisible(false);
					processDialog.dispose();
					processDialog = null;	
			}
			if (processPanel != null)	{
					processPanel.setVisible(false);
					processPanel = null;	
			}
			if (processPanel2 != null)	{
					processPanel2.setVisible(false);
					processPanel2 = null;	
			}
			if  (pbar != null)		{	
					pbar.setVisible(false);
					pbar = null;
			}
			if  (processLabel != null)		{	
					processLabel.setVisible(false);
					processLabel = null;
			}
		} catch(Exception closeprog)	{
			System.out.println("exception closeprog is:  " + closeprog);	
		}
	}

	/**
	 * Shows a non-modal progress dialog with a status label and a bar. Closing the dialog calls
	 * stopselection, which ends the run at createTeasVector's next check.
	 */
	void showProcessingMsg()		{
		
		try {

			closeprogobjects();
			
			// Non-modal, so the selection thread keeps running while it shows.
			processDialog = new JDialog(this, "Computing results...please wait", false);
			processDialog.addWindowListener(
				new WindowAdapter()	{
					@Override
					public void windowClosing(WindowEvent e)	{
						System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
						stopselection();		
					}
				}
			);
			
			Container tempCon = processDialog.getContentPane();
			tempCon.setLayout(new BorderLayout());
			JPanel mainPanel = new JPanel(new BorderLayout());
			tempCon.add(mainPanel, BorderLayout.CENTER);
			processPanel = new JPanel(new GridLayout(2, 1));
			processPanel2 = new JPanel(new GridLayout(1, 4));
			pbar = new JProgressBar();
			pbar.setMinimum(0);
			pbar.setMaximum(500);
			processLabel = new JLabel();
			processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			processLabel.setHorizontalAlignment(SwingConstants.CENTER);
			processPanel2.add(processLabel);
			processPanel.add(processPanel2);
			processPanel.add(pbar);
			
			mainPanel.add(processPanel, BorderLayout.CENTER);
			
			processDialog.setResizable(false);
			processDialog.setBounds(screenWidth - 600,screenHeight - 400,400,75);
			// Applies to the main frame, not the dialog. With DO_NOTHING_ON_CLOSE the frame's
			// windowClosing listener still runs and disposes the frame.
			setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			processDialog.setVisible(true);
			processDialog.setVisible(true);
		} catch(Exception showprogress)		{
			System.out.println("in method showProcessingMsg, exception showprogressex is:  " + showprogress);
		}
	}

	/**
	 * Starts run on a new thread after clearing the old reference; an older thread stops only at
	 * its next null check.
	 */
	public void startselection()	{
		
	    try {
			if (myThread != null)		{
				try {
					myThread = null;
				} catch(Exception stopoldthreadex)					{
					
				}
			}
			myThread = new Thread(this);
			myThread.start();
	    } catch(Exception threadStartEx)	{
			System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
	    }
	}

	/**
	 * Closes the progress dialog and clears myThread, the flag the selection loops check.
	 */
	public void stopselection()	{
		try {
			closeprogobjects();	 
			myThread = null;	 
		} catch(Exception threadStopEx)	{
			System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
			System.out.println("possible that the thread is still active");
		}
	}

	/**
	 * Selection thread body: builds the rows from teasRS, shows them or a blank table, and stops
	 * the selection at the end, which also closes the progress dialog.
	 */
	@Override
	public void run()	{

		try {

			// setupDial's content pane is passed only for createTeasVector's error dialog.
			tmpV = createTeasVector(teasRS, setupDial.getContentPane(), false);
			
			if (tmpV != null)	{
				if (tmpV.size() > 0)	{
					createScreensTable(tmpV);
					resetAlreadyBool = false;
				} else {
					//nothing selected, go with a blank table
					createBlankTable();
				}
			} else	{
				createBlankTable();
			}
			
		} catch(Exception selandprocex)	{
			System.out.println("exception selandprocex is:  " + selandprocex);
			new showDialog(thisFrame.getContentPane(), 
				"Problem processing.\n\nERROR:\n\n" + selandprocex, true);
		}
		stopselection();	     
		
		return;
	}

	//**************************************************************************************************************************************************************
	void createDistseltable()	{
		
		// Builds the district selection rows [Boolean, district] from districtsV. An empty entry
		// is replaced by schoolDistrictS, the login district starts checked, and with hasKP only
		// the login district is listed. After the table is shown, schoolsV is reloaded, but the
		// school table is not rebuilt here.
		try {

			Vector tmptableV = new Vector(1, 1);
			
			for (int y = 0;y < districtsV.size();y++)		{
				
				String tdistS = districtsV.elementAt(y).toString();
				
				if (tdistS == null)
					tdistS = "";
				
				tdistS = tdistS.trim();
				// The placeholder entry added when no districts were found becomes the login
				// district.
				if (tdistS.equals(""))
					tdistS = schoolDistrictS;	
				
				if (tdistS == null)
					tdistS = "";
				
				tdistS = tdistS.trim();
				
				if (! tdistS.equals(""))	{
					
					// With hasKP only the login district is listed; otherwise every district is.
					if (! hasKP || tdistS.equals(origDistrictS))	{
						
						Vector inscolsV = new Vector(1, 1);
						boolean selitBool = false;
						
						// Only the login district starts checked, so getSchools first shows its
						// schools.
						if (tdistS.equals(origDistrictS))
							selitBool = true;
						
						inscolsV.addElement(new Boolean(selitBool));
						inscolsV.addElement(tdistS);
						tmptableV.addElement(inscolsV);

					}
				}
			}
			
			// The table must exist before getSchools reads its checked district.
			createScreensDistSelTable(tmptableV);
			
			//GET THE SCHOOLS, IF ANY
			schoolsV = getSchools();
			
		} catch(Exception clearScnEx)	{
			System.out.println("in 'createdistseltable()', Exception clearScnEx is:  " + clearScnEx);
		}
	}

    /**
     * Rebuilds the district table in the left pane: it removes the old scroll pane, builds a new
     * model and JTable, and adds a click handler that checks the clicked district and unchecks the
     * rest before reloading the school table.
     */
    void createScreensDistSelTable(Vector tablesInfoV) {
    try {
      try {
        setupleftP.remove(selDistTblScroll);
      }
      catch (Exception scrollRmEx) {
      }
      distselTable.removeAll();
      setupleftP.revalidate();
      setupleftP.repaint();

      Vector selDistHeadersV = new Vector(1,1);
      selDistHeadersV.addElement("Sel");
      selDistHeadersV.addElement("Dist");
      // The model is read-only to editing; only the click handler changes the checkboxes, through
      // setValueAt.
      distselModel =
         new resoSemeSummDistModel(tablesInfoV,selDistHeadersV,tablesInfoV.size(),selDistHeadersV.size());
      distselTable = new JTable(distselModel);
      distselTable.getTableHeader().setReorderingAllowed(false);
      distselTable.setCellSelectionEnabled(true);
      distselTable.getSelectionModel().setSelectionMode(
           ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      TableColumnModel columnModel = distselTable.getColumnModel();
      ListSelectionModel rowSM = distselTable.getSelectionModel();
      distselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      selDistTblScroll = new JScrollPane(distselTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      selDistTblScroll.setBackground(panelbg);
      distselTable.setPreferredScrollableViewportSize(new Dimension(100, 100));

      // The handler lets one district be checked at a time. Clicking an unchecked district checks
      // it and unchecks all others; clicking the checked one returns the check to the login
      // district; a single row is always checked.
      distselTable.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
          try {
            int selectedRowI    = distselTable.getSelectedRow();
            int selectedColI    = distselTable.getSelectedColumn();
            if (selectedRowI > -1) {
              int numrowsI = distselTable.getModel().getRowCount();
              try {
                distselTable.setRowSelectionInterval(selectedRowI,selectedRowI);
              }
              catch (Exception selrowEx) { }
              String tmpS = distselTable.getValueAt(selectedRowI,0).toString();
              if (tmpS == null) { tmpS = ""; }
              tmpS = tmpS.trim();
              // With one row the click checks it whatever its state, so the only district cannot
              // be unchecked.
              if (tmpS.trim().equals("false") || numrowsI == 1) {
                distselTable.setValueAt(new Boolean(true),selectedRowI,0);
                if (numrowsI > 1) {
                  for (int rI=0;rI<numrowsI;rI++) {
                    if (rI != selectedRowI) {
                      distselTable.setValueAt(new Boolean(false),rI,0);
                    }
                  }
                }
             }
            else {  // clicked on an already selected row - fall back to the original district
                for (int rI=0;rI<numrowsI;rI++) {
                  try {
                    String tdistS = distselTable.getModel().getValueAt(rI,1).toString();
                    if (tdistS == null) { tdistS = ""; }
                    tdistS = tdistS.trim();
                    if (tdistS.equals(origDistrictS)) {
                      distselTable.setValueAt(new Boolean(true),rI,0);
                    }
                    else {
                      distselTable.setValueAt(new Boolean(false),rI,0);
                    }
                  }
                  catch (Exception seldefdist){}
                }
              }
            // Clearing the row selection leaves only the checkbox to show the choice; the school
            // list then follows the first checked district.
            distselTable.getSelectionModel().clearSelection();
            schoolsV       = getSchools();
            if (schoolsV == null || schoolsV.size() < 1) {
              schoolsV = new Vector(1,1);
              schoolsV.addElement("");
              schoolsV.addElement("");
            }
            createSchseltable();
          }
        }
        catch (Exception valChEx) {
          System.out.println("in 'valueChanged' for distselTable, Exception valChEx is:  "+valChEx);
          System.out.println("unable to toggle the tea sel column");
        }
      }
      });

      // Column 0 holds the checkbox and is 20 wide; column 1 holds the district number and is 150
      // wide.
      TableColumn column = distselTable.getColumnModel().getColumn(0);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(20);
      column.setWidth(20);

      column = distselTable.getColumnModel().getColumn(1);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("district number from system file");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(150);
      column.setWidth(150);

      try {
        setupleftP.add(selDistTblScroll);
      }
      catch (Exception addscrollRmEx) {
        System.out.println("in 'createScreensDistSelTable', exception addscrollRmEx is:  "+addscrollRmEx);
      }
      setupleftP.revalidate();
      setupleftP.repaint();
      setupleftP.setVisible(true);
      selDistTblScroll.setVisible(true);
      selDistTblScroll.setBackground(panelbg);
      distselTable.setVisible(true);
    }
    catch (Exception allEx) {
      System.out.println("in 'createScreensDistSelTable', exception allEx is: "+allEx);
      myDialog = new showDialog(getContentPane(),"Unable to show the 'TO' table",true);
    }
  }

  /**
   * Builds the school selection rows [Boolean, number, name] from schoolsV with every school
   * checked; rows with an empty number are left out.
   */
  void createSchseltable() {
    try {
      Vector tmptableV = new Vector(1,1);
      for (int y=0;y<schoolsV.size();y++) {
        Vector colsV = new Vector(1,1);
        String tmpschS = "";
        String tmpnameS = "";
        // Each schoolsV element is cast to a Vector of number and name; an element of another type
        // throws and ends the build inside the catch.
        colsV = (Vector)schoolsV.elementAt(y);
        Object myobj = null;
        myobj = colsV.elementAt(0);
        if (myobj != null) {tmpschS = myobj.toString();}
        else {tmpschS = "";}
        myobj = colsV.elementAt(1);
        if (myobj != null) {tmpnameS = myobj.toString();}
        else {tmpnameS = "";}
        if (!tmpschS.equals("")) {
          Vector inscolsV = new Vector(1,1);
          // Every school starts checked, so the OK handler lists all shown schools unless the user
          // unchecks some.
          inscolsV.addElement(new Boolean(true));
          inscolsV.addElement(tmpschS);
          inscolsV.addElement(tmpnameS);
          tmptableV.addElement(inscolsV);
        }
      }
      createScreensSchSelTable(tmptableV);
    }
    catch (Exception clearScnEx) {
      System.out.println("in 'createseltable()', Exception clearScnEx is:  "+clearScnEx);
    }
  }

  /**
   * Rebuilds the school table in the right pane with columns Sel, Sch and Name and a click handler
   * that toggles the clicked row's checkbox.
   */
  void createScreensSchSelTable(Vector tablesInfoV) {
    try {
      try {
        setuprightP.remove(selSchTblScroll);
      }
      catch (Exception scrollRmEx) {
      }
      schselTable.removeAll();
      setuprightP.revalidate();
      setuprightP.repaint();

      Vector selSchHeadersV = new Vector(1,1);
      selSchHeadersV.addElement("Sel");
      selSchHeadersV.addElement("Sch");
      selSchHeadersV.addElement("Name");
      schselModel =
         new resoSemeSummSchModel(tablesInfoV,selSchHeadersV,tablesInfoV.size(),selSchHeadersV.size());
      schselTable = new JTable(schselModel);
      schselTable.getTableHeader().setReorderingAllowed(false);
      schselTable.setCellSelectionEnabled(true);
      schselTable.getSelectionModel().setSelectionMode(
           ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      TableColumnModel columnModel = schselTable.getColumnModel();
      ListSelectionModel rowSM = schselTable.getSelectionModel();
      schselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      selSchTblScroll = new JScrollPane(schselTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      selSchTblScroll.setBackground(panelbg);
      schselTable.setPreferredScrollableViewportSize(new Dimension(100, 100));

      // Each click flips the row between checked and unchecked; unlike districts, any number of
      // schools can be checked.
      schselTable.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          try {
            int selectedRowI    = schselTable.getSelectedRow();
            int selectedColI    = schselTable.getSelectedColumn();
            if (selectedRowI > -1) {
              try {
                schselTable.setRowSelectionInterval(selectedRowI,selectedRowI);
              }
              catch (Exception selrowEx) { }
              Object tmpObj = null;
              tmpObj = schselTable.getValueAt(selectedRowI,0);
              String tmpS = "";
              if (tmpObj != null) {
                tmpS = tmpObj.toString();
                // The checkbox value is compared as text, so only "false" turns to true and
                // anything else turns to false.
                if (tmpS.trim().equals("false")) {
                  schselTable.setValueAt(new Boolean(true),selectedRowI,0);
                }
                else {schselTable.setValueAt(new Boolean(false),selectedRowI,0);}
                schselTable.getSelectionModel().clearSelection();
              }
              else {
                System.out.println("tmpObj was null when selected in schselTable mouse listener");
              }
            }
          }
          catch (Exception valChEx) {
             System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  "+valChEx);
             System.out.println("unable to toggle the tea sel column");
          }
        }
      });


      TableColumn column = schselTable.getColumnModel().getColumn(0);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(20);
      column.setWidth(20);

      column = schselTable.getColumnModel().getColumn(1);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("school number from sponsor file");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(30);
      column.setWidth(30);

      column = schselTable.getColumnModel().getColumn(2);
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("school name from sponsor file");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(500);
      column.setPreferredWidth(275);
      column.setWidth(275);

      try {
        setuprightP.add(selSchTblScroll);
      }
      catch (Exception addscrollRmEx) {
        System.out.println("in 'createScreensSchSelTable', exception addscrollRmEx is:  "+addscrollRmEx);
      }
      setuprightP.revalidate();
      setuprightP.repaint();
      setuprightP.setVisible(true);
      selSchTblScroll.setVisible(true);
      selSchTblScroll.setBackground(panelbg);
      schselTable.setVisible(true);
    }
    catch (Exception allEx) {
      System.out.println("in 'createScreensSchSelTable', exception allEx is: "+allEx);
      myDialog = new showDialog(getContentPane(),"Unable to show the 'TO' table",true);
    }
  }

 /**
  * Read-only model over a Vector of row Vectors for the main teacher table. Row and column counts
  * are fixed when it is built, so a later change to the Vector's size is not reflected.
  */
 class resoSemeSummCountModel extends AbstractTableModel {

  Vector obj        = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI, numColsI;

  /**
   * Holds the caller's Vectors as they are, without copying.
   */
  public resoSemeSummCountModel(Vector dataSource, Vector headers, int numTableRows,int numTableCols) {
    obj = dataSource;
    h    = headers;
    numRowsI = numTableRows;
    numColsI = numTableCols;
  }

  /**
   * No cell can be edited, so clicks only select and open listings.
   */
  public boolean isCellEditable(int row, int col) {
    boolean myb = false;
    return myb;
  }

  /**
   * The count passed to the constructor, which createScreensTable sets from the row Vector's size.
   */
  public int getRowCount() {
    return numRowsI;
  }

  public int getColumnCount() {
    return numColsI;
  }

  /**
   * Reads column col of row row; an index past a row's length throws from Vector.
   */
  public Object getValueAt(int row, int col) {
    return ((Vector)obj.elementAt(row)).elementAt(col);
  }

  /**
   * Replaces the whole row at myRowI with the value passed in, which must be a Vector. Any other
   * object fails the cast, and the failure is only printed. myColI is not used.
   */
  public void setValueAt(Object myRowVectorV, int myRowI,int myColI) {
    // Any failure, including a value that is not a Vector, is caught and only printed.
    try {
      Vector myRowV = new Vector(1,1);
      myRowV = (Vector)myRowVectorV;
      obj.setElementAt(myRowV,myRowI);

      try { fireTableRowsUpdated(myRowI, myRowI); }

      catch (Exception e) {
          System.out.println(e);
          System.out.println("Exception in 'setValueAt' of 'scResoSemeSummCount'. Unable to change table");
        return;
      }
    }
    catch (Exception setValueEx) {
     System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  "+setValueEx);
    }
  }

  public Class getColumnClass(int col) {
    Class returnClass = String.class;
    return returnClass;
  }

  /**
   * A null or empty header name is returned as "".
   */
  public String getColumnName(int col) {
    String s = (String)h.get(col);
    if (MiscFunctions.isEmptyOrNull(s)) {
      s = "";
    }
    return s;
  }

}

/**
 * Model for the district selection table: column 0 holds a Boolean checkbox, every other column a
 * String. Row and column counts are fixed when built.
 */
class resoSemeSummDistModel extends AbstractTableModel {

  Vector obj        = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI, numColsI;

  public resoSemeSummDistModel(Vector dataSource, Vector headers, int numTableRows,int numTableCols) {
    obj = dataSource;
    h    = headers;
    numRowsI = numTableRows;
    numColsI = numTableCols;
  }

  public boolean isCellEditable(int row, int col) {
    boolean myb = false;
    return myb;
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

  /**
   * Stores a Boolean in column 0 and trimmed text elsewhere, then updates the cell. In column 0
   * only the text "true" gives true: "TRUE", null or "yes" all become false.
   */
  public void setValueAt(Object tblObj, int myRowI,int myColI) {
    try {
      Object tmpObj = null;
      tmpObj = tblObj;
      String tmpS = "";
      if (tmpObj != null ) {
        tmpS = tmpObj.toString();
      }
      else {tmpS = "";}
      if (tmpS == null) {tmpS = "";}
      tmpS = tmpS.trim();
      // Column 0 is normalized to a Boolean so getColumnClass and the OK handler's "true" test
      // agree.
      if (myColI == 0) {
        if (!tmpS.equals("true")) {
            tmpS = "false";
        }
        if (tmpS.equals("false")) {
          tmpObj =  new Boolean(false);
        }
        else {
          tmpObj =  new Boolean(true);
        }
      }
      else {
          tmpObj = tmpS;
      }
      Vector tmpV = new Vector(1,1);
      tmpV = (Vector) obj.elementAt(myRowI);
      tmpV.setElementAt(tmpObj,myColI);
      obj.setElementAt(tmpV,myRowI);
      try { fireTableCellUpdated(myRowI,myColI); }

      catch (Exception e) {
          System.out.println(e);
          System.out.println("TO TABLE:  Exception in 'setValueAt' of 'atMonthlyReport'. Unable to change table");
        return;
      }
    }
    catch (Exception setValueEx) {
     System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);
    }
  }

  /**
   * Boolean for column 0, so the table draws it as a checkbox; String elsewhere.
   */
  public Class getColumnClass(int col) {
    Class returnClass = String.class;
    if (col == 0) {
        returnClass = Boolean.class;
    }
    return returnClass;
  }

  public String getColumnName(int col) {
    return h.elementAt(col).toString();
  }

}

/**
 * Model for the school selection table; it behaves exactly like the district model, with Boolean
 * column 0 and String columns for number and name.
 */
class resoSemeSummSchModel extends AbstractTableModel {

  Vector obj        = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI, numColsI;

  public resoSemeSummSchModel(Vector dataSource, Vector headers, int numTableRows,int numTableCols) {
    obj = dataSource;
    h    = headers;
    numRowsI = numTableRows;
    numColsI = numTableCols;
  }

  public boolean isCellEditable(int row, int col) {
    boolean myb = false;
    return myb;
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

  /**
   * Same rule as the district model: column 0 becomes true only for the text "true", and other
   * columns store the trimmed text.
   */
  public void setValueAt(Object tblObj, int myRowI,int myColI) {
    try {
      Object tmpObj = null;
      tmpObj = tblObj;
      String tmpS = "";
      if (tmpObj != null ) {
        tmpS = tmpObj.toString();
      }
      else {tmpS = "";}
      if (tmpS == null) {tmpS = "";}
      tmpS = tmpS.trim();
      if (myColI == 0) {
        if (!tmpS.equals("true")) {
            tmpS = "false";
        }
        if (tmpS.equals("false")) {
          tmpObj =  new Boolean(false);
        }
        else {
          tmpObj =  new Boolean(true);
        }
      }
      else {
          tmpObj = tmpS;
      }
      Vector tmpV = new Vector(1,1);
      tmpV = (Vector) obj.elementAt(myRowI);
      tmpV.setElementAt(tmpObj,myColI);
      obj.setElementAt(tmpV,myRowI);
      try { fireTableCellUpdated(myRowI,myColI); }

      catch (Exception e) {
          System.out.println(e);
          System.out.println("TO TABLE:  Exception in 'setValueAt' of 'atMonthlyReport'. Unable to change table");
        return;
      }
    }
    catch (Exception setValueEx) {
     System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);
    }
  }

  public Class getColumnClass(int col) {
    Class returnClass = String.class;
    if (col == 0) {
        returnClass = Boolean.class;
    }
    return returnClass;
  }

  public String getColumnName(int col) {
    return h.elementAt(col).toString();
  }

}
}
