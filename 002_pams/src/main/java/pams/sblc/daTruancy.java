/*
 * Builds a screen-sized Swing window that lists students with many full-day absences for a chosen
 * district, site, grade range and pair of date ranges, and turns checked rows into letters.
 * Construction checks access through secadd and then calls jbInit, which lays out the frame and a
 * blank table and reaches setup through instruction. The setup dialog's Ok runs generateReport,
 * which saves the choices to files, sets flag from the district, and runs attendance or
 * attendanceSilent. Those send one UNION query through getStus, attendList buckets each student's
 * full-day count into one of six columns, and createEditableTable shows the rows. printLetters
 * later walks the checked rows, loads each student into studInfo and has getStudentInfo construct
 * the letter classes, while run repeats the whole job unattended at runTime.
 */
package pams.sblc;

import PamsCoreLib.misc.miscJPAMSUtils;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.text.SimpleAttributeSet;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.grades.MultiEditor;
import pams.grades.MultiRenderer;

/**
 * The frame is its own listener. The TableColumnModelListener and TableModelListener methods at
 * the end do nothing, MouseListener only recolors buttons on hover, and Runnable supplies run for
 * the scheduled job, which nothing in this class starts.
 */
public class daTruancy extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, Runnable {

    JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    Master master;
    Frame thisFrame;
    Container thisPane;
    /**
     * Column names for the main table, in model order. createBlankTable sizes its rows from this
     * list, and attendance or attendanceSilent rebuild it before each new table. It must keep
     * twelve entries to match the rows attendList builds and the twelve columns setColumnSizes
     * configures.
     */
    Vector myTblHeadersV = new Vector(1, 1);
    private manualReader manualLoader = new manualReader();
    int screenHeight, screenWidth;
    JDialog setupDial2, setupDial3;
    /**
     * Absence code lines from the manual, each wrapped in a one-element Vector so that it becomes
     * one row of the skip-code table; refilled each time setup runs.
     */
    Vector code = new Vector(1, 1);
    /**
     * The five include-code fields. generateReport trims them, saves them and hands them to the
     * query builders, where codes after the first blank one are not used.
     */
    JTextField one1, two, three, four, five;
    /**
     * Parsed from the letter-line field in generateReport, falling back to 5 when the text is not
     * a number; printLetters builds a string of that many newlines from it.
     */
    int spaceNum = 0;
    Color greenColor = new Color(204, 255, 204),
            yellowColor = new Color(250, 251, 206), panelbg = new Color(102,
            153, 153), pinkColor = new Color(254, 82, 212), blueColor = new Color(
            204, 255, 255), white = new Color(255, 255, 255), black = new Color(
            0, 0, 0), brightGreen = new Color(0, 204, 51);
    /**
     * Student record that the letter being built reads from. printLetters sets it before each
     * getStudentInfo call, and getCurrentValue turns a null here into empty strings.
     */
    ResultSet studInfo;
    /**
     * SkipCodeNo holds the code last picked in the skip-code table. gradeFROM and gradeTO are the
     * grade range as text, and truancyName is the director name merged into letters.
     */
    String SkipCodeNo, gradeFROM, gradeTO, truancyName;
    /**
     * Setup-dialog fields for the activity and incident ranges. They are created in setup, so
     * setup must have run before generateReport or the Ok handler in LetterPaths reads them.
     */
    JTextField dateToC, dateFromC, incToC, incFromC;
    JDialog jd;
    JPanel myProgNamePanel = new JPanel(), myTablePanel = new JPanel(),
            myButtonPanel = new JPanel(), codePanel = new JPanel();
    JScrollPane myTblScroll = new JScrollPane(), codeScroll = new JScrollPane();
    JTable myTable = new JTable(), codeTable = new JTable();
    String startHR, startMIN, endHR, endMIN, lunchMIN, nonMIN;
    /**
     * Default letter templates. generateReport and LetterPaths replace them from daPathFile.doc in
     * this order: fourfiveDays, sixsevenDays, eightDays, sevenDays, eightplusDays. printLetters
     * and getStudentInfo pick a letter by comparing paths with equals, so if two of these are set
     * to the same file, the earlier branch in those methods wins.
     */
    String fourfiveDays = "C:/Program Files/jpams/commtxt/da4days.dat", sixsevenDays = "C:/Program Files/jpams/commtxt/da5days.dat",
            eightDays = "C:/Program Files/jpams/commtxt/da7days.dat", sevenDays = "C:/Program Files/jpams/commtxt/da8days.dat",
            eightplusDays = "C:/Program Files/jpams/commtxt/da8plusdays.dat";
    /**
     * Referral letter templates. printLetters swaps them for alternate defaults when flag is
     * false, and the swap stays in these fields for later calls.
     */
    String oneReferral = "C:/Program Files/jpams/commtxt/da1referral",
            twoReferral = "C:/Program Files/jpams/commtxt/da2referral",
            threeReferral = "C:/Program Files/jpams/commtxt/da3referral";
    private boolean DEBUG = true; // for debugging to catch errors
    /**
     * Both are true, so createSkipTable and createEditableTable attach their row and column
     * selection listeners.
     */
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    boolean dateCheck = false;
    TableSorter tableSorter;
    TableModel model;
    Vector districtVectorV, siteVectorV;
    daTruancyTableModel myTblModel;
    /**
     * scFROM is the site filter; the value "700" makes the queries drop the school condition.
     * DistFROM is the district filter and also decides flag. DistTO and scTO are filled from the
     * dialog but do not enter the queries. dateFROM and dateTO hold the activity range, and
     * incFROM and incTO the incident range.
     */
    String scFROM = "", scTO = "", DistTO = "", DistFROM = "", dateTO,
            dateFROM, incTO, incFROM, schoolYear;
    JLabel processLabel;
    /**
     * showProcessingMsg replaces this bar before each list build, so attendList sets the maximum
     * on the new bar.
     */
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog, setupDial;
    JPanel processPanel, processPanel2;
    int pColu = 0, pRow = 0, pastColu = 0, pastRow = 0;
    showDialog myDialog;
// pamsButtons
    PAMSButton setupB, quitB, helpB, termsB, printB, letterB, policyB, pathB,
            selectB, unselectB;

    JTextArea jta;
    JDialog setupDial1 = new JDialog();
    /**
     * Set when the master's pk flag is "Y". That is the path on which secadd supplies the user's
     * school and permission.
     */
    private boolean hasKP = false;
    /**
     * Permission from secadd. "NA" stops the constructor before jbInit, and without pk the
     * permission is set to "RW". schoolNumberS seeds both scFROM and scTO.
     */
    String schoolNumberS = "", schoolDistrictS = "", Permit = "";
    /**
     * flag is false when generateReport finds district "060" and true for any other district. It
     * switches the headers, the count buckets, the letter choice, the referral defaults and the
     * path labels. runsilent keeps dialogs hidden and selects attendanceSilent.
     */
    boolean flag = false, runsilent = false;
    private DataLink dlink = null;
    /**
     * District and site pickers. The FROM pickers update DistFROM and scFROM as soon as a new item
     * is chosen, while the TO pickers are read only in the Ok handlers.
     */
    Choice distFromC = new Choice(), distToC = new Choice(), scFromC = new Choice(),
            scToC = new Choice();
    /**
     * Grade range choices, from "" and "-1" through "12". generateReport reads them as text for
     * the to_number comparisons in attendance.
     */
    JComboBox gradeFrom = new JComboBox(), gradeTo = new JComboBox();
    /**
     * Day timing fields. Their values only go into txt/mainAttendSetup.txt, through
     * createSetupFile or checkSetupFile.
     */
    JTextField hourS = new JTextField(2), minS = new JTextField(2),
            hourE = new JTextField(2), minE = new JTextField(2),
            minL = new JTextField(2), minI = new JTextField(2);
    /**
     * School year picker. Its selection becomes schoolYear through the argument passed to
     * generateReport.
     */
    Choice year = new Choice();
    /**
     * name is the truancy director field; space is the letter-line count that is parsed into
     * spaceNum.
     */
    JTextField name = new JTextField(15), space = new JTextField(2);
    /**
     * Time of day for the scheduled run, written as hour and minute separated by ':'.
     */
    String runTime = "";
    /**
     * Date windows for the qualifying-count subqueries. attendance uses the el pair in the first
     * half of its UNION and the hs pair in the second. attendanceSilent uses el for grades up to 8
     * and hs for grades 9 to 12. setup's Ok overwrites all four with the activity range.
     */
    String hsDateFROM = "", hsDateTO = "", elDateFROM = "", elDateTO = "";

    /**
     * Constructor for scheduled use. It stores the run time and the four date windows before
     * anything else, because run and attendanceSilent read them later.
     */
    public daTruancy(Master m, boolean silent, String time, String elFromDate,
            String elToDate, String hsFromDate, String hsToDate) {
        dlink = new DataLink(m);
        runsilent = silent;
        runTime = time;
        elDateFROM = elFromDate;
        elDateTO = elToDate;
        hsDateFROM = hsFromDate;
        hsDateTO = hsToDate;
        // When silent is false, a separate interactive window is built with the one-argument
        // constructor, and this instance does not build a window of its own.
        if (!runsilent) {
            new daTruancy(m);
        } else {
            thisFrame = this;
            thisPane = this.getContentPane();
            master = m;
            // With pk set, secadd resolves the user's permission, school and district for the
            // "SBLC" module, and the user's school becomes both ends of the site range.
            if (m.pk.equalsIgnoreCase("Y")) {
                // everything is ready to be used
                hasKP = true;
                secadd thisAdd = new secadd(m, "SBLC", "DA Truancy");
                Permit = thisAdd.passType;
                schoolNumberS = thisAdd.schoolNumberS;
                schoolDistrictS = thisAdd.schoolDistrictS;
                scFROM = schoolNumberS;
                scTO = schoolNumberS;
                // A denied user gets a message window, and the return skips jbInit, so no report
                // screen is built.
                if (Permit.equals("NA")) {
                    // Send an error message
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(panelbg);
                    PAMSLabel WarningMessage = new PAMSLabel(
                            "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                            "", true, false);
                    tempCon.add(WarningMessage);
                    // dispose here resolves to the enclosing frame, so closing the message also
                    // releases this daTruancy.
                    messWindow.addWindowListener(new WindowAdapter() {

                        @Override
                        public void windowClosing(WindowEvent we) {
                            studInfo = null;
                            dispose();
                        }
                    });
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.setVisible(true);
                    return;
                }
            } else {
                // everything is ready to be used
                Permit = "RW";
            }
            // Errors from building the screen are only printed, which can leave a partly built
            // frame.
            try {
                jbInit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Interactive constructor. It builds the full screen, which through instruction opens the
     * modal setup dialog before the constructor returns.
     */
    public daTruancy(Master m) {
        dlink = new DataLink(m);
        thisFrame = this;
        thisPane = this.getContentPane();
        master = m;
        // Same access check as the silent constructor: pk "Y" asks secadd for permission and
        // school; otherwise the user gets "RW" and an empty site.
        if (m.pk.equalsIgnoreCase("Y")) {
            // everything is ready to be used
            hasKP = true;
            secadd thisAdd = new secadd(m, "SBLC", "DA Truancy");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            scFROM = schoolNumberS;
            scTO = schoolNumberS;
            if (Permit.equals("NA")) {
                // Send an error message
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel(
                        "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                        "", true, false);
                tempCon.add(WarningMessage);
                // As in the silent constructor, closing this message disposes the enclosing frame,
                // not only the message window.
                messWindow.addWindowListener(new WindowAdapter() {

                    @Override
                    public void windowClosing(WindowEvent we) {
                        studInfo = null;
                        dispose();
                    }
                });
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        } else {
            // everything is ready to be used
            Permit = "RW";
        }
        // Exceptions from jbInit are printed, and the constructor returns normally.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the district for the scheduled run. run passes it to getSchoolStart, and generateReport
     * uses it for the queries and for flag. setup's Ok or the district picker replace it later.
     */
    public void setDistrict(String district) {
        DistFROM = district;
    }

    /**
     * Loops without end. Each pass compares the current hour and minute with runTime and, on a
     * match, runs the whole job; it then sleeps sixty seconds. Because the sleep follows the work,
     * the next check comes after the matching minute has passed, so normal clock flow gives one
     * run per match.
     */
    @SuppressWarnings({"empty-statement", "CallToThreadDumpStack", "SleepWhileInLoop"})
    public void run() {
        boolean execute = true;
        while (execute) {
            // The hour is read on the 24-hour clock, so a runTime of "14:05" matches at five past
            // two in the afternoon.
            GregorianCalendar now = new GregorianCalendar();
            int hour = now.get(GregorianCalendar.HOUR_OF_DAY);
            int min = now.get(GregorianCalendar.MINUTE);
            // runTime must contain ':'. The part before it is the hour and the rest is the minute,
            // so "7:05" gives hour 7 and minute 5. Without a ':', substring throws and run ends.
            String hourS = runTime.substring(0, runTime.indexOf(":"));
            String minS = runTime.substring(runTime.indexOf(":") + 1,
                    runTime.length());
            System.out.println("hourS = " + hourS);
            System.out.println("minS  = " + minS);
            int runHour = 0;
            int runMin = 0;
            // A non-numeric hour falls back to 12 and a non-numeric minute to 0, so a runTime that
            // cannot be parsed runs at 12:00.
            try {
                runHour = Integer.parseInt(hourS);
            } catch (Exception e) {
                runHour = 12;
                e.printStackTrace();
            }
            try {
                runMin = Integer.parseInt(minS);
            } catch (Exception e) {
                runMin = 0;
                e.printStackTrace();
            }
            // Everything below needs one1 and the other setup fields, which the silent constructor
            // creates through jbInit and setup.
            if (hour == runHour && min == runMin) {
                //Run app
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                GetCurrYear gcy = new GetCurrYear();
                String year = gcy.getDate();

                // The scheduled run covers the whole district by using site "700", and it sets the
                // first include code to "U". The other four code fields keep what setup restored
                // from daTruancyFile.doc.
                scFROM = "700";
                one1.setText("U");
                Master master = this.master;
                // The activity range starts at the district's school start date and ends today.
                miscJPAMSUtils mju = new miscJPAMSUtils(Master.getConnection());
                Date startDate = mju.getSchoolStart(scFROM, DistFROM, "", year);
                Date endDate = new Date();
                // Without a start date, the start is the string "08/01/20" followed by the first
                // two characters of year, so a year value beginning "03" yields year 2003.
                if (startDate == null) {
                    System.out.println(mju.getLastException());
                    String startDateS = "08/01/20" + year.substring(0, 2);
                    startDate = new Date();
                    try {
                        startDate = sdf.parse(startDateS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (endDate == null) {
                    System.out.println(mju.getLastException());
                    endDate = new Date();
                }
                // These dates are MM/dd/yyyy here, unlike the yyyy-MM-dd form the setup dialog
                // produces. They go to the list title, getTardy and the letters, while the silent
                // queries use the el and hs windows from the constructor.
                dateFROM = sdf.format(startDate);
                dateTO = sdf.format(endDate);

                // The incident range is set to today here, but generateReport reads incFROM and
                // incTO again from incFromC and incToC, which setup filled with the date the
                // screen was built.
                Date todayDate = new Date();
                incFROM = sdf.format(todayDate);
                incTO = sdf.format(todayDate);
                System.out.println("scFROM   = " + scFROM);
                System.out.println("one1     = " + one1.getText());
                System.out.println("dateFROM = " + dateFROM);
                System.out.println("dateTO   = " + dateTO);
                System.out.println("incFROM  = " + incFROM);
                System.out.println("incTO    = " + incTO);
                System.out.println("Generating report");
                // Builds the list table with the school year from GetCurrYear.
                generateReport(year);
                System.out.println("Printing Report");
                // The daPrintList constructor starts the print job using the table just built.
                daPrintList da = new daPrintList(myTable, myTblHeadersV,
                        getSite(), "DA Truancy List", dateFROM + " thru "
                        + dateTO);
                System.out.println("Printing Letters");
                // Letters go out for the checked rows, and attendList checks each student row it
                // adds.
                printLetters();
            }
            try {
                // One-minute pause; an interruption is printed and the loop goes on.
                Thread.sleep(1000 * 60);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lays out the frame before any data is loaded. The order matters: the header list must be
     * filled before createBlankTable sizes its blank rows, and instruction runs last because it
     * opens the modal setup dialog.
     */
    private void jbInit() throws Exception {
        screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        this.setSize(screenWidth, screenHeight);
        this.getContentPane().setBackground(panelbg);
        this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
        this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
        // Placeholder headers; attendance or attendanceSilent replace them with the set for the
        // current flag before the first real table.
        String[] headers = {"C", "Site", "Last Name", "First Name", "Sidno",
            "Grd", "4", "5", "6", "7", "8", "8+"};
        for (int i = 0; i < headers.length; i++) {
            myTblHeadersV.addElement(headers[i]);
        }
        setButtons();
        myTablePanel.setBackground(panelbg);
        myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        JLabel nameL = new JLabel("DA Truancy", JLabel.LEADING);
        nameL.setForeground(Color.red);
        myProgNamePanel.add(nameL);
        myProgNamePanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        // The title uses getSite, which looks up scFROM, so it shows the user's school name or,
        // when there is no match, the raw site number.
        String dateOut = getLDate();
        String currentName = getSite();
        this.setTitle("DA Truancy     Site: " + currentName + "  Date: "
                + dateOut + "   Version:" + version() + "   KLS");
        // The argument 0 means build two blank rows with one cell per header.
        createBlankTable(0); //Builds a blank table
        if (!runsilent) {
            this.setVisible(true);
        }
        // In interactive mode, this call blocks inside setup's modal dialog until the dialog is
        // closed.
        instruction();


        // Closing the frame disposes it. showProcessingMsg later sets DO_NOTHING_ON_CLOSE, but
        // this listener still disposes the frame.
        this.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    } //end of jbInit()

    /**
     * Creates the buttons
     */
    public void setButtons() {
        // Every button also gets this frame as its mouse listener, so mouseEntered and mouseExited
        // recolor it. The action listeners call into setup, LetterPaths, printLetters and the
        // print, policy, help and terms screens.
        printB = new PAMSButton("     Print  Table    ",
                "Print the table");
        letterB = new PAMSButton("    Print  Letters   ",
                "Print letters to students");
        setupB = new PAMSButton("   Setup    ",
                "Change setup options");
        quitB = new PAMSButton("     Quit    ",
                "Quit this program");
        helpB = new PAMSButton("     Help     ",
                "Get help for this program");
        termsB = new PAMSButton("     Terms     ",
                "Display terms of use");
        policyB = new PAMSButton("    Policy    ", "Display Truancy Policy");
        pathB = new PAMSButton("   Letter Names     ", "Close letter for print out");
        selectB = new PAMSButton("  Select All  ", "Select All Names");
        unselectB = new PAMSButton("   Unselect All  ",
                "Unselect All Names");
        myButtonPanel.add(selectB);
        myButtonPanel.add(unselectB);
        myButtonPanel.add(printB);
        myButtonPanel.add(letterB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);
        myButtonPanel.add(policyB);
        myButtonPanel.add(pathB);
        // Reopens the setup dialog, whose Ok reruns the report.
        setupB.addMouseListener(this);
        setupB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    setup();
                } catch (Exception i) {
                    i.printStackTrace();
                    System.out.println("CreateBlank Setup Error: " + i);
                }
            }
        });
        selectB.addMouseListener(this);
        // Marks column 0 of every row as checked, including the blank first row and the TOTAL row.
        // printLetters skips those two because their site cell is empty.
        selectB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                int rowC = myTable.getRowCount();
                for (int i = 0; i < rowC; i++) {
                    myTable.setValueAt(new Boolean(true), i, 0);
                }
            }
        });
        unselectB.addMouseListener(this);
        // Clears column 0 on every row, so printLetters prints nothing until rows are checked
        // again.
        unselectB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                int rowC = myTable.getRowCount();
                for (int i = 0; i < rowC; i++) {
                    myTable.setValueAt(new Boolean(false), i, 0);
                }
            }
        });
        pathB.addMouseListener(this);
        // Opens the letter path dialog, whose Ok saves the five paths to daPathFile.doc.
        pathB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    LetterPaths();
                } catch (Exception i) {
                    i.printStackTrace();
                    System.out.println("CreateBlank Setup Error: " + i);
                }
            }
        });
        quitB.addMouseListener(this);
        // Hides and releases the frame.
        quitB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                thisFrame.setVisible(false);
                thisFrame.dispose();
            }
        });
        letterB.addMouseListener(this);
        // Prints letters for the checked rows of the current table.
        letterB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                printLetters();
            }
        });
        printB.addMouseListener(this);
        // Prints the current table, with the site name and the activity range as the subtitle.
        printB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    daPrintList da = new daPrintList(myTable, myTblHeadersV,
                            getSite(), "DA Truancy List", dateFROM + " thru "
                            + dateTO);
                } catch (Exception io) {
                    io.printStackTrace();
                    System.out.println("Print DA List");
                }
            }
        });
        policyB.addMouseListener(this);
        policyB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    policy();
                } catch (Exception io) {
                    io.printStackTrace();
                    System.out.println("Could not display policy. Error " + io);
                }
            }
        });
        helpB.addMouseListener(this);
        // A wait cursor shows while the help screen loads; a failure is reported in a dialog.
        helpB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    ApplicationHelpScreen help = new ApplicationHelpScreen(
                            "helpDATruancy");
                    thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception helpEx) {
                    helpEx.printStackTrace();
                    myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n" + " 24Error: " + helpEx, true);
                    System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                    System.out.println("Unable to show the help program");
                }
            }
        });
        termsB.addMouseListener(this);
        // Same pattern as Help, for the terms screen.
        termsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    miscDoTerms terms = new miscDoTerms();
                    thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    termsEx.printStackTrace();
                    myDialog = new showDialog(thisPane,
                            "Unable to load term contract. \n" + " 25Error: "
                            + termsEx, true);
                    System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
        });


        // Fixes the button bar at 50 pixels high across the full screen width.
        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
    }

    /**
     * prints letters to students in the table selectd
     */
    private void printLetters() {
        // Walks the table rows. For each checked student row, it loads the student's record into
        // studInfo and calls getStudentInfo once for a count letter and again for a referral
        // letter. The path chosen depends on which bucket column, 6 to 11, holds the count, and on
        // flag. When flag is false, the referral templates first switch to their alternate
        // defaults.
        if (!flag) {
            oneReferral = "C:/Program Files/jpams/commtxt/webda1referral";
            twoReferral = "C:/Program Files/jpams/commtxt/webda2referral";
            threeReferral = "C:/Program Files/jpams/commtxt/webda3referral";
        }
        System.out.println("In printLetters()");
        // Holds spaceNum newline characters; with the default letter line of 8, that is eight
        // newlines.
        String returns = "";
        for (int i = spaceNum; i > 0; i--) {
            returns = returns + "\n";
        }
        int ROW = 0;
        // Column 0 holds the check value, column 1 the site, columns 2 and 3 the names, 4 the
        // student id, 5 the grade and 6 to 11 the buckets, as laid out by attendList.
        for (int i = 0; i < myTable.getRowCount(); i++) {
            String test = myTable.getValueAt(i, 0).toString();
            String site = StringUtil.scrub((String) myTable.getValueAt(i, 1));
            ROW = i;
            String messageText = "";
            // The blank first row and the TOTAL row have an empty site, so only checked student
            // rows get letters.
            if (test.equals("true") && !site.equals("")) {
                String sidno = myTable.getValueAt(ROW, 4).toString();
                // Looks up the full student record for the school year. With site "700", the
                // lookup uses only the district and the id.
                String query = "Select * from stu0001 where styear = '"
                        + schoolYear + "' and ";
                if (scFROM.equals("700")) {
                    query = query + " stdistrict = '" + DistFROM
                            + "' and stsidno = '" + sidno + "' limit 1";
                } else {
                    query = query + " stschool = '" + scFROM
                            + "' and stdistrict = '" + DistFROM
                            + "' and stsidno = '" + sidno + "' limit 1";
                }
                studInfo = null;
                // getStus returns the result positioned on its first row, or null when nothing
                // matched. With null, every getCurrentValue call for this student returns "".
                studInfo = getStus(query);
                // Schedule type for the student's site and grade; get_schd_type returns "6" when
                // no switch row is found.
                String schedType = get_schd_type(schoolYear, myTable.getValueAt(
                        ROW, 1).toString(), myTable.getValueAt(ROW, 5).toString());
                // Starts at the four/five-day letter. With flag true, this default is printed for
                // a count in column 6 or 7. With flag false, it matches no branch below, so no
                // count letter is printed for column 6 or 8.
                String absolutePath = fourfiveDays;
                // With flag true, the first non-empty count column decides: 6 or 7 keep
                // fourfiveDays, 8 or 9 select sixsevenDays, 10 selects eightDays and 11 selects
                // eightplusDays. attendList fills at most one of these columns per row.
                if (flag) {
                    if (!myTable.getValueAt(ROW, 6).toString().trim().equals("")) {
                        absolutePath = fourfiveDays;
                    } else if (!myTable.getValueAt(ROW, 7).toString().trim().equals("")) {
                        absolutePath = fourfiveDays;
                    } else if (!myTable.getValueAt(ROW, 8).toString().trim().equals("")) {
                        absolutePath = sixsevenDays;
                    } else if (!myTable.getValueAt(ROW, 9).toString().trim().equals("")) {
                        absolutePath = sixsevenDays;
                    } else if (!myTable.getValueAt(ROW, 10).toString().trim().equals("")) {
                        absolutePath = eightDays;
                    } else if (!myTable.getValueAt(ROW, 11).toString().trim().equals("")) {
                        absolutePath = eightplusDays;
                    }
                }
                // With flag false, column 7 selects sixsevenDays, 9 selects eightDays, 10 selects
                // sevenDays and 11 selects eightplusDays.
                if (!flag) {
                    if (!myTable.getValueAt(ROW, 7).toString().trim().equals("")) {
                        absolutePath = sixsevenDays;
                    } else if (!myTable.getValueAt(ROW, 9).toString().trim().equals("")) {
                        absolutePath = eightDays;
                    } else if (!myTable.getValueAt(ROW, 10).toString().trim().equals("")) {
                        absolutePath = sevenDays;
                    } else {
                        if (!myTable.getValueAt(ROW, 11).toString().trim().equals("")) {
                            absolutePath = eightplusDays;
                        }
                    }
                }
                // Sends the chosen path to getStudentInfo, which maps it to a letter class. For
                // example, with flag true and a count of 8 in column 8, the path is sixsevenDays,
                // which gives daCourtAppear, and the referral step below adds daSecondLetter.
                if (!flag) {
                    if (absolutePath.equals(eightplusDays)) {
                        getStudentInfo(eightplusDays, ROW, sidno, schedType);
                    } else if (absolutePath.equals(sevenDays)) {
                        getStudentInfo(sevenDays, ROW, sidno, schedType);
                    } else if (absolutePath.equals(eightDays)) {
                        getStudentInfo(eightDays, ROW, sidno, schedType);
                    } else if (absolutePath.equals(sixsevenDays)) {
                        getStudentInfo(sixsevenDays, ROW, sidno, schedType);
                    }
                } else if (absolutePath.equals(eightDays)) {
                    getStudentInfo(eightDays, ROW, sidno, schedType);
                } else if (flag && absolutePath.equals(sixsevenDays)) {
                    getStudentInfo(sixsevenDays, ROW, sidno, schedType);
                } else if (flag && absolutePath.equals(fourfiveDays)) {
                    getStudentInfo(fourfiveDays, ROW, sidno, schedType);
                } else if (absolutePath.equals(eightplusDays)) {
                    getStudentInfo(eightplusDays, ROW, sidno, schedType);
                }
                // Checking Refferal Letters
                if (flag) {
                    // Referral letters are sent in addition to the count letter. With flag true,
                    // columns 6 or 7 give the first referral, 8 or 9 the second, and 10 or 11 the
                    // third.
                    if (!myTable.getValueAt(ROW, 6).toString().trim().equals("")) {
                        getStudentInfo(oneReferral, ROW, sidno, schedType);
                    } else if (!myTable.getValueAt(ROW, 7).toString().trim().equals("")) {
                        getStudentInfo(oneReferral, ROW, sidno, schedType);
                    } else if (!myTable.getValueAt(ROW, 8).toString().trim().equals("")) {
                        getStudentInfo(twoReferral, ROW, sidno, schedType);
                    } else if (!myTable.getValueAt(ROW, 9).toString().trim().equals("")) {
                        getStudentInfo(twoReferral, ROW, sidno, schedType);
                    } else if (!myTable.getValueAt(ROW, 10).toString().trim().equals("")) {
                        getStudentInfo(threeReferral, ROW, sidno, schedType);
                    } else if (!myTable.getValueAt(ROW, 11).toString().trim().equals("")) {
                        getStudentInfo(threeReferral, ROW, sidno, schedType);
                    }
                }
                // With flag false, these checks are independent ifs, but because one column is
                // filled per row, at most one referral results: column 7 gives the first, 9 the
                // second, and 10 or 11 the third. Columns 6 and 8 send no referral.
                if (!flag) {
                    if (!myTable.getValueAt(ROW, 7).toString().trim().equals("")) {
                        getStudentInfo(oneReferral, ROW, sidno, schedType);
                    }
                    if (!myTable.getValueAt(ROW, 9).toString().trim().equals("")) {
                        getStudentInfo(twoReferral, ROW, sidno, schedType);
                    }
                    if (!myTable.getValueAt(ROW, 10).toString().trim().equals("")) {
                        getStudentInfo(threeReferral, ROW, sidno, schedType);
                    }
                    if (!myTable.getValueAt(ROW, 11).toString().trim().equals("")) {
                        getStudentInfo(threeReferral, ROW, sidno, schedType);
                    }
                }
            }
        }
    }

    /* Will insert a code and make sure it is read properly */
    /* As long as this method is used to insert a code then it is assumed */
    /* the letter reader will be fine. */
    public String insertCode(String Text, int ROW) {
        // Replaces <<code>> markers in one line of letter text with values from ReplaceInfo.
        // StringTokenizer treats '<' and '>' as single-character delimiters. So "Dear <<name>>,
        // hi" splits into "Dear " and "name>>, hi", then into "name" and ", hi", giving "Dear " +
        // value + ", hi". A line that yields a single token comes back unchanged.
        if (Text.startsWith("<<")) {
            // A line that starts with a marker gets a "." in front, so the first token is the text
            // before the first marker; the "." is dropped again below.
            Text = "." + Text;
        } // This insures <<code in the same style as a regular code
        StringTokenizer str = new StringTokenizer(Text, "<<");
        int count = str.countTokens();
        if (count == 1) {
            return Text;
        }
        // From here on, Text is reused as the output buffer.
        Text = "";
        String partOne = str.nextToken();
        String partTwo = str.nextToken();
        StringTokenizer str2 = new StringTokenizer(partTwo, ">>");
        String code = str2.nextToken();
        try {
            partTwo = str2.nextToken();
        } catch (Exception io) {
            partTwo = "";
        }
        // An unknown code comes back from ReplaceInfo as given, without its angle brackets.
        code = ReplaceInfo(code, ROW); /* Replaces the code <<code>> with the code */
        /* value */
        if (partOne.equals(".")) {
            Text = Text + code + partTwo;
        } else {
            Text = Text + partOne + code + partTwo;
        }
        // Later markers are handled one token at a time. The loop ends when nextToken runs out and
        // throws, which returns the text built so far; with count 2 the loop body is skipped.
        for (int i = 2; i < count; i = i++) {
            try { // try since i dont know if there is more tokens
                partTwo = str.nextToken();
            } catch (Exception done) {
                System.out.println("NO MORE TOKENS");
                return Text;
            }
            StringTokenizer str3 = new StringTokenizer(partTwo, ">>");
            code = str3.nextToken();
            try {
                partTwo = str3.nextToken();
            } catch (Exception io) {
                partTwo = "";
            }
            code = ReplaceInfo(code, ROW); /* Replaces the code <<code>> with the code */
            /* value */
            Text = Text + code + partTwo;
        }
        return Text;
    } // insertCode

    /* This will replace the taking and replacing with the actual value */
    public String ReplaceInfo(String code, int ROW) {
        // Looks code up in daTruancyClass's parallel name and element arrays. On a match at index
        // i, it returns getReplace of element[i]; an unmatched code is returned as given.
        daTruancyClass sdc = new daTruancyClass();
        Vector name = new Vector(1, 1);
        // The copy stops one short of the array length, so the last entry of each array is left
        // out of the lookup.
        String cola[] = sdc.name;
        for (int i = 0; i < cola.length - 1; i++) {
            name.addElement(cola[i]);
        }
        Vector element = new Vector(1, 1);
        String cola2[] = sdc.element;
        for (int i = 0; i < cola2.length - 1; i++) {
            element.addElement(cola2[i]);
        }
        // If names repeat, the first matching name wins.
        for (int i = 0; i < name.size(); i++) {
            String hold = name.elementAt(i).toString();
            if (hold.equals(code)) {
                String temp = element.elementAt(i).toString();
                code = getReplace(temp, ROW);
                break;
            }
        }
        return code;
    }

    /* returns a field's value from the current student record */
    private String getCurrentValue(String Field) {
        // Reads one column of the current student row, trimmed. A null studInfo or a null column
        // value ends in NullPointerException and returns "". An unknown column name ends in
        // SQLException and also returns "".
        String value = "";
        try {
            try {
                value = studInfo.getString(Field).trim();
            } catch (NullPointerException npe) {
                System.out.println("ERROR ONE " + npe);
                return "";
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            System.out.println("ERROR TWO " + sqle);
            return "";
        }
        return value;
    }

    public String getReplace(String temp, int ROW) {
        // Expands one replacement tag. A tag without a leading '*' is taken as a column name of
        // the student record; a tag with '*' is a computed value, and some of those read the table
        // row. temp must not be empty, since charAt(0) is read first.
        String sidno = myTable.getValueAt(ROW, 4).toString().trim();
        if (temp.charAt(0) != '*') {
            temp = getCurrentValue(temp);
        } // try to get current value of the database
        else if (temp.equals("*cdate")) {
            // Today's date in yyyy-MM-dd form.
            temp = getLDate();
        } // check for predefined replace codes
        else if (temp.startsWith("*atscho")) {
            // Site name for scFROM, not for the row's own site.
            temp = getSite().trim();
        } // get the site's name
        else if (temp.startsWith("*studentName")) {
            // First name, then last name, from the table; column 3 already holds the first and
            // middle names.
            temp = myTable.getValueAt(ROW, 3).toString().trim() + " "
                    + myTable.getValueAt(ROW, 2).toString().trim();
        } else if (temp.equals("*abs")) {
            // Takes the count from column 6 only, which is empty when the student's count sits in
            // another bucket column.
            temp = myTable.getValueAt(ROW, 6).toString().trim();
        } else if (temp.equals("*tar")) {
            // Number of attendance rows with code '14' for this student in the activity range.
            temp = getTardy(sidno);
        } else if (temp.equals("*dateFROM")) {
            // The activity range as typed, joined by " THRU ".
            temp = dateFROM + " THRU " + dateTO;
        } else if (temp.equals("*age")) {
            // Age in whole years from the stored birthdate, or "" when there is none.
            temp = age(getCurrentValue("stbirthdate"));
        } else if (temp.equals("*truDir")) {
            // Director name taken from the setup field when generateReport ran.
            temp = truancyName;
        } else if (temp.startsWith("*date")) {
            // Start of the activity range, rewritten by getDate. Tags starting "*date" other than
            // "*dateFROM" land here, because that exact match is tested first.
            temp = getDate(dateFROM);
        } else if (temp.equals("*staddress") || temp.equals("*stcity")
                || temp.equals("*stzip") || temp.equals("*ststate")) { // this will
            // pull in the
            // correct
            // address
            String temp2 = getCurrentValue("staddress1").trim();
            /* check for the student's address */
            if (temp2.equals("")) { // student's address is empty
                // Picks one source for the whole address: the student's own line first, then the
                // father's, then the mother's. City, state and zip come from the same source as
                // the street line, so parts are not mixed. For example, an empty staddress1 and a
                // filled stfaddress1 make "*stzip" return stfzip.
                temp2 = getCurrentValue("stfaddress1").trim(); // maybe dad's will
                if (temp2.equals("")) { // so maybe mom's
                    temp2 = getCurrentValue("stmaddress1").trim();
                    /*
                     * We did not get a valid address so we will pull
                     * everything from the same place
                     */
                    if (temp.equals("*stcity")) {
                        // Reached when the father's line is empty too. The mother's fields are
                        // used even if they are empty.
                        temp = getCurrentValue("stmcity");
                    } else if (temp.equals("*stzip")) {
                        temp = getCurrentValue("stmzip");
                    } else if (temp.equals("*ststate")) {
                        temp = getCurrentValue("stmstate");
                    } else {
                        temp = temp2;
                    }
                } // Mom's it is
                else {
                    if (temp.equals("*stcity")) {
                        temp = getCurrentValue("stfcity");
                    } else if (temp.equals("*stzip")) {
                        temp = getCurrentValue("stfzip");
                    } else if (temp.equals("*ststate")) {
                        temp = getCurrentValue("stfstate");
                    } else {
                        temp = temp2;
                    }
                }
            } else {
                if (temp.equals("*stcity")) {
                    temp = getCurrentValue("stcity");
                } else if (temp.equals("*stzip")) {
                    temp = getCurrentValue("stzip");
                } else if (temp.equals("*ststate")) {
                    temp = getCurrentValue("ststate");
                } else {
                    temp = temp2;
                }
            }
        } // *staddress will stop there
        else if (temp.equals("*sthphone")) { // get the phone number
            // Home phone as the prefix field, a space, then the number, without reformatting.
            temp = getCurrentValue("sthphone") + " "
                    + getCurrentValue("sthphone1");
        } // for *sthphone
        else if (temp.startsWith("*stfl") || temp.startsWith("*stfw")) {
            // Contact name or work phone: the guardian if stglname is set, else the father if
            // stflname is set, else the mother. "*stfl" gives title, first name and last name;
            // "*stfw" gives the work phone prefix and number.
            String temp2 = getCurrentValue("stglname").trim();
            if (temp2.equals("")) {
                temp2 = getCurrentValue("stflname").trim();
                if (temp2.equals("")) { // no dad
                    temp2 = getCurrentValue("stmlname").trim(); // no dad maybe mom
                    if (temp.startsWith("*stfl")) {
                        temp = getCurrentValue("stmtitle") + " "
                                + getCurrentValue("stmfname") + " " + temp2;
                    } else {
                        temp = getCurrentValue("stmworkph") + " "
                                + getCurrentValue("stmworkph1");
                    }
                } else { // use Dad
                    if (temp.startsWith("*stfl")) {
                        temp = getCurrentValue("stftitle") + " "
                                + getCurrentValue("stffname") + " " + temp2;
                    } else { // it is a work phone number
                        temp = getCurrentValue("stfworkph") + " "
                                + getCurrentValue("stfworkph1");
                    }
                }
            } // use the guardian
            else {
                if (temp.startsWith("*stfl")) {
                    temp = getCurrentValue("stgtitle") + " "
                            + getCurrentValue("stgfname") + " " + temp2;
                } else { // it is a work phone number
                    temp = getCurrentValue("stgworkph") + " "
                            + getCurrentValue("stgworkph1");
                }
            }
        } else if (temp.startsWith("*stglname") || temp.equals("*stghomeph")) { // check for guardian's
            // info
            String temp2 = getCurrentValue("stelname").trim();
            // Home contact: checks stelname first, then the mother, then the father. "*stgl" tags
            // give the title and name, and "*stghomeph" gives the home phone of the same person.
            if (temp2.equals("")) {
                temp2 = getCurrentValue("stmlname").trim(); // maybe mom
                if (temp2.equals("")) {
                    temp2 = getCurrentValue("stflname").trim(); // maybe dad
                    if (temp.startsWith("*stgl")) {
                        temp = getCurrentValue("stftitle") + " "
                                + getCurrentValue("stffname") + " " + temp2;
                    } else {
                        temp = getCurrentValue("stfhomeph") + " "
                                + getCurrentValue("stfhomeph1");
                    }
                } else {
                    if (temp.startsWith("*stgl")) {
                        temp = getCurrentValue("stmtitle") + " "
                                + getCurrentValue("stmfname") + " " + temp2;
                    } else {
                        temp = getCurrentValue("stmhomeph") + " "
                                + getCurrentValue("stmhomeph1");
                    }
                }
            } else {
                if (temp.startsWith("*stgl")) {
                    temp = getCurrentValue("stetitle") + " "
                            + getCurrentValue("stefname") + " " + temp2;
                } else {
                    temp = getCurrentValue("stehomeph") + " "
                            + getCurrentValue("stehomeph1");
                }
            }
        }
        return temp;
    }

    /* will get the student's info for the letter */
    public void getStudentInfo(String letterType, int ROW, String sidno, String sched) {
        // Collects the values a letter needs from the table row and from studInfo, then constructs
        // the letter class that matches letterType. flag chooses between two mapping tables. With
        // flag false, the student must also be under 18.
        String date = getLDate();
        String site = myTable.getValueAt(ROW, 1).toString();
        site = site.trim();
        // Site name for the row's site. When the sponsor table has no row for that site,
        // getSite(String) returns scFROM instead.
        String school = getSite(site);
        String name = myTable.getValueAt(ROW, 3).toString().trim() + " "
                + myTable.getValueAt(ROW, 2).toString().trim();
        // First non-empty bucket among columns 6 to 11. Because attendList fills at most one
        // bucket per row, this is the student's full-day count.
        String absents = myTable.getValueAt(ROW, 6).toString().trim();
        if (absents.equals("")) {
            absents = myTable.getValueAt(ROW, 7).toString().trim();
        }
        if (absents.equals("")) {
            absents = myTable.getValueAt(ROW, 8).toString().trim();
        }
        if (absents.equals("")) {
            absents = myTable.getValueAt(ROW, 9).toString().trim();
        }
        if (absents.equals("")) {
            absents = myTable.getValueAt(ROW, 10).toString().trim();
        }
        if (absents.equals("")) {
            absents = myTable.getValueAt(ROW, 11).toString().trim();
        }
        // The activity range as typed, joined by " THRU ".
        String dates = dateFROM + " THRU " + dateTO;
        // age runs before the checks below. A birthdate that is not made of three '-'-separated
        // parts makes it throw out of this method and out of printLetters.
        String age = age(getCurrentValue("stbirthdate"));
        String dob = getCurrentValue("stbirthdate");
        String grade = getCurrentValue("stgrade");
        String race = getCurrentValue("stethnic");
        // stethnic values "0" to "4" become the single letters shown; any other value passes
        // through unchanged.
        if (race.equals("0")) {
            race = "W";
        } else if (race.equals("1")) {
            race = "B";
        } else if (race.equals("2")) {
            race = "H";
        } else if (race.equals("3")) {
            race = "A";
        } else if (race.equals("4")) {
            race = "N";
        }
        String sex = getCurrentValue("stgender");
        String city = "";
        String state = "";
        String zip = "";
        // Uses the same order as getReplace: student, then father, then mother. City, state and
        // zip follow the source of the street line.
        String address = getCurrentValue("staddress1").trim();
        if (address.equals("")) {
            address = getCurrentValue("stfaddress1").trim();
            if (address.equals("")) {
                address = getCurrentValue("stmaddress1").trim();
                city = getCurrentValue("stmcity");
                zip = getCurrentValue("stmzip");
                state = getCurrentValue("stmstate");
            } else {
                city = getCurrentValue("stfcity");
                zip = getCurrentValue("stfzip");
                state = getCurrentValue("stfstate");
            }
        } else {
            city = getCurrentValue("stcity");
            zip = getCurrentValue("stzip");
            state = getCurrentValue("ststate");
        }
        // Second address line in the form "city, state zip".
        String address2 = city + ", " + state + " " + zip;
        // A number longer than four characters gets a dash after its third character, so "1234567"
        // becomes "123-4567". The prefix from sthphone is then put in front with a space.
        String phone = getCurrentValue("sthphone1");
        if (phone.length() > 4) {
            phone = phone.substring(0, 3) + "-" + phone.substring(3);
        }
        phone = getCurrentValue("sthphone") + " " + phone;
        // get parent's name
        String parent = getCurrentValue("stglname").trim();
        // The parent and work phone come from the guardian if stglname is set, else from the
        // father if stflname is set, else from the mother, whose fields are used even if her name
        // is empty. Each work phone is dashed the same way as the home phone.
        String workPhone = "";
        if (parent.equals("")) {
            parent = getCurrentValue("stflname").trim();
            if (parent.equals("")) { // no dad
                parent = getCurrentValue("stmlname").trim(); // no dad maybe mom
                // will work
                parent = getCurrentValue("stmtitle") + " "
                        + getCurrentValue("stmfname") + " " + parent;
                workPhone = getCurrentValue("stmworkph1");
                if (workPhone.length() > 4) {
                    workPhone = workPhone.substring(0, 3) + "-"
                            + workPhone.substring(3);
                }
                workPhone = getCurrentValue("stmworkph") + " " + workPhone;
            } else { // use Dad
                parent = getCurrentValue("stftitle") + " "
                        + getCurrentValue("stffname") + " " + parent;
                workPhone = getCurrentValue("stfworkph1");
                if (workPhone.length() > 4) {
                    workPhone = workPhone.substring(0, 3) + "-"
                            + workPhone.substring(3);
                }
                workPhone = getCurrentValue("stfworkph") + " " + workPhone;
            }
        } // use the guardian
        else {
            parent = getCurrentValue("stgtitle") + " "
                    + getCurrentValue("stgfname") + " " + parent;
            workPhone = getCurrentValue("stgworkph1");
            if (workPhone.length() > 4) {
                workPhone = workPhone.substring(0, 3) + "-"
                        + workPhone.substring(3);
            }
            workPhone = getCurrentValue("stgworkph") + " " + workPhone;
        }
        // Count of code '14' attendance rows from getTardy, passed to daCourtAppear.
        String truancy = getTardy(sidno);
        // With flag true: eightDays gives daTeenCourt, sevenDays or eightplusDays gives
        // daPetition, sixsevenDays gives daCourtAppear, fourfiveDays gives daMainLetter, and the
        // three referral paths give the first, second and third letters. Paths are compared with
        // equals in this order, so a path that equals two fields takes the earlier branch.
        if (flag) {
            if (letterType.equals(eightDays)) {
                new daTeenCourt(date, school, name, absents, grade, age, dob,
                        race, sex, address, address2, phone, workPhone, parent);
            } else if (letterType.equals(sevenDays)| letterType.equals(eightplusDays)) {
                // The '|' operator evaluates both comparisons, with the same result '||' would
                // give here.
                new daPetition(date, name, absents, address, address2, parent,
                        dates, grade, dob, sex, race, age);
            } else if (letterType.equals(oneReferral)) {
                new daFirstLetter(date, name, absents, address, address2,
                        parent, school, flag, sched);
            } else if (letterType.equals(twoReferral)) {
                new daSecondLetter(date, name, absents, address, address2,
                        parent, school, phone, workPhone, grade, dob, sex,
                        race, flag, age, sched);
            } else if (letterType.equals(threeReferral)) {
                new daThirdLetter(date, name, absents, school, flag, sched,
                        parent, address, address2);
            } else if (letterType.equals(sixsevenDays)) {
                new daCourtAppear(date, school, name, absents, grade, age, dob,
                        race, sex, address, address2, phone, workPhone, parent,
                        truancyName, truancy);
            } else if (letterType.equals(fourfiveDays)) {
                new daMainLetter(date, school, name, absents, truancyName,
                        parent, address, address2);
            }
        } else if (!flag) {
            // With flag false, no letter is made unless the age parses and is under 18. An empty
            // age, from a missing birthdate, throws here and is caught, so that student gets no
            // letter.
            try {
                if (Integer.valueOf(age).intValue() < 18) { // this will check if the
                    // student is 18 or not
                    int gradei = -1;
                    try {
                        // A grade that does not parse stays -1, which keeps the student out of the
                        // letters that require a grade above 5.
                        gradei = Integer.parseInt(grade);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Grades 6 and up can get the court, teen court, petition, second and third
                    // letters. Here eightDays maps to daCourtAppear, sevenDays to daTeenCourt and
                    // eightplusDays to daPetition, which differs from the flag-true mapping. For
                    // example, age 15, grade 07 and eightDays give daCourtAppear.
                    if (gradei > 5) {
                        if (letterType.equals(eightDays)) {
                            new daCourtAppear(date, school, name, absents,
                                    grade, age, dob, race, sex, address,
                                    address2, phone, workPhone, parent,
                                    truancyName, truancy);
                        }
                        if (letterType.equals(sevenDays)) {
                            new daTeenCourt(date, school, name, absents, grade,
                                    age, dob, race, sex, address, address2,
                                    phone, workPhone, parent);
                        }
                        if (letterType.equals(eightplusDays)) {
                            new daPetition(date, name, absents, address,
                                    address2, parent, dates, grade, dob, sex,
                                    race, age);
                        }
                        if (letterType.equals(twoReferral)) {
                            new daSecondLetter(date, name, absents, address,
                                    address2, parent, school, phone, workPhone,
                                    grade, dob, sex, race, flag, age, sched);
                        }
                        if (letterType.equals(threeReferral)) {
                            new daThirdLetter(date, name, absents, school,
                                    flag, sched, parent, address, address2);
                        }
                    }
                    // These two letters depend only on age under 18, not on grade; with flag
                    // false, sixsevenDays gives daMainLetter here.
                    if (letterType.equals(sixsevenDays)) {
                        new daMainLetter(date, school, name, absents,
                                truancyName, parent, address, address2);
                    }
                    if (letterType.equals(oneReferral)) {
                        new daFirstLetter(date, name, absents, address,
                                address2, parent, school, flag, sched);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    } // getStudentInfo

    /* gets the total times of tardiness */
    public String getTardy(String sidno) {
        // Counts the student's attendance rows with atcocd '14' in the activity range. The main
        // report queries leave code '14' out of their qualifying counts.
        String query = "Select count(recnum) from attendance where atcocd ='14' and ";
        // With site "700", the count spans the district; any other site limits the count to that
        // school.
        if (scFROM.equals("700")) {
            query = query + " atdistrict = '" + DistFROM + "' and atsidno = '";
        } else {
            query = query + " atschool = '" + scFROM + "' and atdistrict = '"
                    + DistFROM + "' and atsidno = '";
        }

        query = query + sidno + "' and  atrecdate >= '" + dateFROM
                + "' and atrecdate <= '" + dateTO + "'";
        // A count query returns one row, so getStus hands back a result positioned on it. A null
        // from a failed query turns into "0" through the NullPointerException below.
        ResultSet tmp = getStus(query);
        String value = "";
        try {
            try {
                // The driver must label the count column "count". Any other label makes getString
                // throw, and "0" is returned.
                value = tmp.getString("count").trim();
            } catch (NullPointerException npe) {
                System.out.println("ERROR ONE " + npe);
                return "0";
            }
        } catch (Exception sqle) {
            sqle.printStackTrace();
            System.out.println("ERROR TWO " + sqle);
            return "0";
        }
        return value;
    }

    // get the age
    public String age(String birth) {
        // YYYY-MM-DD
        if (birth.equals("")) return ""; // no row or no birthdate
        // Works out the age from today's date and birth, both in yyyy-MM-dd form: the difference
        // in years, minus one when the birthday has not yet come this year. With today at month 3
        // day 10, a birth month of 5 subtracts one, while a birth at month 3 day 10 does not.
        StringTokenizer str = new StringTokenizer(getLDate(), "-");
        String year = str.nextToken();
        String mon = str.nextToken();
        String day = str.nextToken();
        System.out.println(year + ". + ." + mon + ". + ." + day);
        // birth needs three '-'-separated numeric parts. Fewer parts throw NoSuchElementException
        // and non-numbers throw NumberFormatException, both passed to the caller.
        StringTokenizer str2 = new StringTokenizer(birth, "-");
        String byear = str2.nextToken();
        String bmon = str2.nextToken();
        String bday = str2.nextToken();
        System.out.println(year + ". + ." + byear);
        System.out.println(byear + ". + ." + bmon + ". + ." + bday);
        int age;
        // Months and days are compared as integers, so "05" and "5" are equal.
        if (Integer.parseInt(bmon) > Integer.parseInt(mon)) { // if the birth month is
            // later of the current
            // month
            age = Integer.parseInt(year) - Integer.parseInt(byear) - 1;
        } else if (Integer.parseInt(bmon) == Integer.parseInt(mon)) {
            if (Integer.parseInt(bday) > Integer.parseInt(day)) {
                age = Integer.parseInt(year) - Integer.parseInt(byear) - 1;
            } else {
                age = Integer.parseInt(year) - Integer.parseInt(byear);
            }
        } else {
            age = Integer.parseInt(year) - Integer.parseInt(byear);
        }
        String ageS = String.valueOf(age);
        return ageS;
    }

    /**
     * sets up the attendance screen
     *
     */
    void setup() throws IOException {
        // Builds the modal setup dialog. It loads the district, site, school year and absence code
        // lists, lays out the pickers with defaults, then overwrites them from daTruancyFile.doc.
        // In silent mode the dialog is built but not shown, so the restored values are what the
        // scheduled run uses. Ok runs generateReport; Cancel closes this dialog and setupDial2.
        try {
            // The dialog is modal, so in interactive mode setVisible below blocks the caller until
            // the dialog is disposed.
            setupDial = new JDialog(this, "Setup Box", true);
            setupDial.setBackground(panelbg);
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            // Sixteen rows, one for each panel added at the end.
            tempCon.setLayout(new GridLayout(16, 1));
            setupDial.setBackground(panelbg);
            /* Get the vectors of districts and sites for the users choice */
            District();
            // District and Site fill districtVectorV and siteVectorV with one-element Vectors from
            // the sponsor table.
            Site();
            /* get the date for the setup */
            getLDate();
            JPanel panel = new JPanel();
            panel.setBackground(panelbg);
            panel.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel2 = new JPanel();
            panel2.setBackground(panelbg);
            panel2.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel3 = new JPanel();
            panel3.setBackground(panelbg);
            panel3.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel3b = new JPanel();
            panel3b.setBackground(panelbg);
            panel3b.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel4 = new JPanel(); // school Choice
            panel4.setBackground(panelbg);
            panel4.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel5 = new JPanel(); // include codes
            panel5.setBackground(panelbg);
            panel5.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel6 = new JPanel();
            panel6.setBackground(panelbg);
            panel6.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel7 = new JPanel();
            panel7.setBackground(panelbg);
            panel7.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel8 = new JPanel();
            panel8.setBackground(panelbg);
            panel8.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            panel9.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel9a = new JPanel();
            panel9a.setBackground(panelbg);
            panel9a.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel99 = new JPanel();
            panel99.setBackground(panelbg);
            panel99.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel11 = new JPanel(); // starting letter line
            panel11.setBackground(panelbg);
            panel11.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the
            // left
            JPanel panelarea = new JPanel();
            panelarea.setBackground(panelbg);
            panelarea.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the
            // left
            /* panel77 truancy director */
            JPanel panel77 = new JPanel();
            panel77.setBackground(panelbg);
            panel77.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the
            // left
            JLabel one = new JLabel(
                    " THIS REPORT LIST STUDENTS REPORTED ABSENT AT  ");
            JLabel two2 = new JLabel(
                    "   THE SELECTED TIME ON THE DATE INDICATED.     ");
            one.setForeground(yellowColor);
            one.setPreferredSize(new Dimension(400, 15)); // width then height
            panel.add(one);
            two2.setForeground(yellowColor);
            two2.setPreferredSize(new Dimension(400, 15)); // width then height
            panel2.add(two2);
            distFromC.setBackground(yellowColor);
            distToC.setBackground(yellowColor);
            /* Vars for the schoolyearchoice */
            Vector ye = manualLoader.getVector("schoolyear");
            // Each school year is wrapped in a one-element Vector, so its toString gives "[x]",
            // and the loop below strips the brackets back off.
            Vector reasons = new Vector(1, 1);
            for (int i = 0; i < ye.size(); i++) {
                Vector holding = new Vector(1, 1);
                holding.add(ye.elementAt(i).toString());
                reasons.add(holding);
            }
            for (int i = 0; i <= reasons.size() - 1; i++) {
                String d = reasons.elementAt(i).toString();
                StringTokenizer str = new StringTokenizer(d, "[");
                int len = str.countTokens();
                // For "[0304]", splitting on '[' gives one token, "0304]", and splitting that on
                // ']' gives "0304". With two tokens, the first is kept without stripping ']'; with
                // more, the bracketed text is added unchanged.
                if (len == 1 || len == 2) { // strip the vector brackets
                    d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d, "]");
                    if (len == 1) { // should catch first one only
                        d = str2.nextToken();
                    }
                }
                year.add(d); // add the school year
            }
            // Default year selection; the saved file read below replaces it.
            year.select("0304"); // DONT HARD CODE THIS
            year.setBackground(yellowColor);
            year.setBounds(100, 10, 100, 15); // x,y, width, height
            JLabel yearL = new JLabel("SCHOOL YEAR");
            yearL.setForeground(yellowColor);
            yearL.setPreferredSize(new Dimension(100, 15)); // width then height
            panelarea.add(yearL);
            panelarea.add(year);
            // A blank first entry, which the district picker shows first unless the saved file
            // names a district.
            distFromC.add(" ");
            int lenght = 0;
            // Every element of districtVectorV is added, whatever the size: one element gives
            // index 0, more give indexes 0 through size-1, and none gives no pass.
            if (districtVectorV.size() == 1) { // proper fix if there is only one
                lenght = 0; // switch to if only one / or zero
            } else {
                lenght = districtVectorV.size() - 1;
            }
            for (int i = 0; i <= lenght; i++) {
                String d = districtVectorV.elementAt(i).toString();
                StringTokenizer str = new StringTokenizer(d, "[");
                int len = str.countTokens();
                if (len == 1 || len == 2) { // strip the vector brackets
                    d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d, "]");
                    if (len == 1) { // should catch first one only
                        d = str2.nextToken();
                    }
                }
                distToC.add(d);
                distFromC.add(d);
            }
            // "999" is added only to the TO pickers and selected there as their default.
            distToC.add("999");
            distToC.select("999"); // show all sites
            scFromC.setBackground(yellowColor);
            scToC.setBackground(yellowColor);
            scFromC.add(" ");
            // Sites use the same bracket stripping, but only single-token values are stripped.
            for (int j = 0; j < siteVectorV.size(); j++) {
                String p = siteVectorV.elementAt(j).toString();
                StringTokenizer str3 = new StringTokenizer(p, "[");
                int len = str3.countTokens();
                if (len == 1) { // strip the vector brackets
                    p = str3.nextToken();
                    StringTokenizer str4 = new StringTokenizer(p, "]");
                    if (len == 1) { // should catch first one only
                        p = str4.nextToken();
                    }
                }
                scToC.add(p);
                scFromC.add(p);
            }
            // "700" is added last to the FROM site picker and selected; the queries treat it as no
            // school filter.
            scFromC.add("700");
            scFromC.select("700"); // show all sites
            scToC.add("999");
            scToC.select("999"); // show all sites
            // The FROM pickers write through to scFROM and DistFROM on every change, so these
            // fields change even if the dialog is later cancelled.
            scFromC.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    scFROM = e.getItem().toString();
                }
            });
            distFromC.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    DistFROM = e.getItem().toString();
                }
            });
            JLabel dis = new JLabel("DISTRICT : ");
            dis.setForeground(yellowColor);
            dis.setPreferredSize(new Dimension(100, 15)); // width then height
            distFromC.setBounds(100, 10, 100, 15); // x,y, width, height
            panel3.add(dis);
            panel3.add(distFromC);
            JLabel school = new JLabel("SCHOOL : ");
            school.setForeground(yellowColor);
            school.setPreferredSize(new Dimension(100, 15)); // width then height
            scFromC.setBounds(100, 10, 100, 15); // x,y, width, height
            panel4.add(school);
            panel4.add(scFromC);
            JLabel skip = new JLabel("INCLUDE CODES: ");
            skip.setForeground(yellowColor);
            skip.setPreferredSize(new Dimension(100, 15)); // width then height
            panel5.add(skip);
            // Absence codes for the skip-code table. The field is replaced with a new Vector each
            // time setup runs.
            Vector codes = manualLoader.getVector("stuabsensecodes");
            code = null;
            code = new Vector(1, 1);
            for (int i = 0; i < codes.size(); i++) {
                Vector holding = new Vector(1, 1);
                holding.add(codes.elementAt(i).toString());
                code.add(holding);
            }
            // Each code field opens the modal skip-code table on mouse press and takes SkipCodeNo
            // once the dialog closes. Closing the dialog without a pick copies whatever SkipCodeNo
            // held before.
            one1 = new JTextField(3);
            one1.setBackground(yellowColor);
            one1.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code); // create the search box
                        one1.setText(SkipCodeNo);
                    } // create the tabled
                    catch (Exception ex) { // if something goes wrong with the search
                        // box
                        System.out.println("search box failure");
                    }
                }
            });
            two = new JTextField(3);
            two.setBackground(yellowColor);
            two.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code); // create the search box
                        two.setText(SkipCodeNo);
                    } // create the tabled
                    catch (Exception ex) { // if something goes wrong with the search
                        // box
                        System.out.println("search box failure");
                    }
                }
            });
            three = new JTextField(3);
            three.setBackground(yellowColor);
            three.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code); // create the search box
                        three.setText(SkipCodeNo);
                    } // create the tabled
                    catch (Exception ex) { // if something goes wrong with the search
                        // box
                        System.out.println("search box failure");
                    }
                }
            });
            four = new JTextField(3);
            four.setBackground(yellowColor);
            four.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code); // create the search box
                        four.setText(SkipCodeNo);
                    } // create the tabled
                    catch (Exception ex) { // if something goes wrong with the search
                        // box
                        System.out.println("search box failure");
                    }
                }
            });
            five = new JTextField(3);
            five.setBackground(yellowColor);
            five.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code); // create the search box
                        five.setText(SkipCodeNo);
                    } // create the tabled
                    catch (Exception ex) { // if something goes wrong with the search
                        // box
                        System.out.println("search box failure");
                    }
                }
            });
            // These fields sit in a FlowLayout panel, so the layout overrides these bounds.
            one1.setBounds(60, 15, 60, 5); // x,y, width, height
            two.setBounds(60, 10, 60, 5); // x,y, width, height
            three.setBounds(60, 10, 60, 5); // x,y, width, height
            four.setBounds(60, 10, 60, 5); // x,y, width, height
            five.setBounds(60, 10, 60, 5); // x,y, width, height
            panel5.add(one1);
            panel5.add(two);
            panel5.add(three);
            panel5.add(four);
            panel5.add(five); // USER CHOICE - works
            // Both ends of the activity range start at today, in yyyy-MM-dd form.
            dateTO = getLDate();
            dateFROM = dateTO;

            JLabel date = new JLabel("ACTIVITY RANGE:");
            date.setForeground(yellowColor);
            date.setPreferredSize(new Dimension(100, 15)); // width then height
            panel8.add(date);
            dateFromC = new JTextField(dateFROM);
            dateFromC.setBackground(yellowColor);
            dateToC = new JTextField(dateTO);
            dateToC.setBackground(yellowColor);
            // showDate's second argument picks the field it also writes: 2 sets dateFROM and 1
            // sets dateTO.
            dateFromC.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    showDate(dateFromC, 2);
                }
            });
            dateToC.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    showDate(dateToC, 1);
                }
            });
            dateFromC.setBounds(100, 15, 100, 10); // x,y, width, height
            panel8.add(dateFromC);
            JLabel to6 = new JLabel("  TO:  ");
            to6.setForeground(yellowColor);
            to6.setPreferredSize(new Dimension(40, 15)); // width then height
            dateToC.setBounds(100, 15, 100, 10); // x,y, width, height
            panel8.add(to6);
            panel8.add(dateToC);
            /* date for incident to be processed */
            incTO = getLDate();
            // Both ends of the incident range start at today.
            incFROM = dateTO;
            JLabel date2 = new JLabel("INCIDENT RANGE:");
            date2.setForeground(yellowColor);
            date2.setPreferredSize(new Dimension(100, 15)); // width then height
            panel9.add(date2);
            incFromC = new JTextField(incFROM);
            incFromC.setBackground(yellowColor);
            incToC = new JTextField(dateTO);
            incToC.setBackground(yellowColor);
            // These clicks also go through showDate with 2 and 1, so they change dateFROM and
            // dateTO as well. Ok later reads dateFROM and dateTO back from the activity fields,
            // which undoes that.
            incFromC.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    showDate(incFromC, 2);
                }
            });
            incToC.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    showDate(incToC, 1);
                }
            });
            incFromC.setBounds(100, 15, 100, 10); // x,y, width, height
            panel9.add(incFromC);
            JLabel to7 = new JLabel("  TO:  ");
            to7.setForeground(yellowColor);
            to7.setPreferredSize(new Dimension(40, 15)); // width then height
            dateToC.setBounds(100, 15, 100, 10); // x,y, width, height
            panel9.add(to7);
            panel9.add(incToC);
            JLabel start = new JLabel("START  TIME  ");
            start.setForeground(yellowColor);
            start.setPreferredSize(new Dimension(100, 15)); // width then height
            JLabel hour = new JLabel("hour");
            hour.setForeground(yellowColor);
            hour.setPreferredSize(new Dimension(40, 15)); // width then height
            JLabel min = new JLabel("    min");
            min.setForeground(yellowColor);
            min.setPreferredSize(new Dimension(40, 15)); // width then height
            hourS.setBackground(yellowColor);
            minS.setBackground(yellowColor);
            // Default school-day times are 08:00 to 14:30, with 30 lunch minutes and 30
            // non-instructional minutes; they only feed the mainAttendSetup file.
            hourS.setText("08");
            minS.setText("00");
            panel6.add(start);
            panel6.add(hour);
            panel6.add(hourS);
            panel6.add(min);
            panel6.add(minS);
            JLabel end = new JLabel("END  TIME ");
            end.setForeground(yellowColor);
            end.setPreferredSize(new Dimension(100, 15)); // width then height
            JLabel hour2 = new JLabel("hour");
            hour2.setForeground(yellowColor);
            hour2.setPreferredSize(new Dimension(40, 15)); // width then height
            JLabel min2 = new JLabel("   min");
            min2.setForeground(yellowColor);
            min2.setPreferredSize(new Dimension(40, 15)); // width then height
            hourE.setBackground(yellowColor);
            minE.setBackground(yellowColor);
            hourE.setText("14");
            minE.setText("30");
            panel7.add(end);
            panel7.add(hour2);
            panel7.add(hourE);
            panel7.add(min2);
            panel7.add(minE);
            JLabel lunch = new JLabel("LUNCH ");
            lunch.setForeground(yellowColor);
            lunch.setPreferredSize(new Dimension(100, 15)); // width then height
            JLabel min3 = new JLabel("min");
            min3.setForeground(yellowColor);
            min3.setPreferredSize(new Dimension(40, 15)); // width then height
            minL.setBackground(yellowColor);
            minL.setText("30");
            panel9a.add(lunch);
            panel9a.add(min3);
            panel9a.add(minL);
            JLabel letter = new JLabel("STARTING LETTER LINE ");
            letter.setForeground(yellowColor);
            letter.setPreferredSize(new Dimension(142, 15)); // width then height
            space.setBackground(yellowColor);
            // The default letter line is 8; generateReport parses it into spaceNum.
            space.setText("8");
            panel11.add(letter);
            panel11.add(space);
            /* Truancy director */
            JLabel tru = new JLabel("TRUANCY DIRECTOR ");
            tru.setForeground(yellowColor);
            tru.setPreferredSize(new Dimension(140, 15)); // width then height
            name.setBackground(yellowColor);
            name.setText("");
            panel77.add(tru);
            panel77.add(name);

            /* non instruction */
            JLabel instruction = new JLabel("NON-INSTRUCT ");
            instruction.setForeground(yellowColor);
            instruction.setPreferredSize(new Dimension(100, 15)); // width then
            // height
            JLabel min4 = new JLabel("min");
            min4.setForeground(yellowColor);
            min4.setPreferredSize(new Dimension(40, 15)); // width then height
            minI.setBackground(yellowColor);
            panel99.add(instruction);
            minI.setText("30");
            panel99.add(min4);
            panel99.add(minI);
            /* adding the grade choice */
            String trans[] = {"", "-1", "00", "01", "02", "03", "04", "05", "06",
                "07", "08", "09", "10", "11", "12"};
            // "" and "-1" come before "00" to "12", and the range defaults to -1 through 12.
            gradeFrom.setBackground(yellowColor);
            for (int s = 0; s < trans.length; s++) {
                gradeFrom.addItem(trans[s]);
            }
            gradeFrom.setSelectedItem("-1");
            for (int s = 0; s < trans.length; s++) {
                gradeTo.addItem(trans[s]);
            }
            gradeTo.setSelectedItem("12");
            gradeTo.setBackground(yellowColor);
            JLabel grades = new JLabel("GRADE RANGE:");
            grades.setForeground(yellowColor);
            grades.setPreferredSize(new Dimension(100, 15)); // width then height
            panel3b.add(grades);
            gradeFrom.setBounds(100, 15, 100, 10); // x,y, width, height
            gradeTo.setBounds(100, 15, 100, 10); // x,y, width, height
            panel3b.add(gradeFrom);
            JLabel to3 = new JLabel("           TO:  ");
            to3.setPreferredSize(new Dimension(65, 15));
            to3.setForeground(yellowColor);
            panel3b.add(to3);
            panel3b.add(gradeTo);
            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);
            /** *************************************************************************** */
            try {
                // Read the saved setup back in
                BufferedReader in = new BufferedReader(new FileReader(
                        "daTruancyFile.doc"));
                // Lines are read as: district, site, grade TO then grade FROM, activity from and
                // to, start hour and minute, end hour and minute, lunch, non-instructional, the
                // five codes, school year, letter line and director name. With a missing file, the
                // defaults above stay; any exception stops the restore where it happened.
                String test = "";
                /*
                 * The read order must match the order the setup file is written
                 * in generateReport
                 */

                DistFROM = in.readLine();
                distFromC.select(DistFROM);
                scFROM = in.readLine();
                scFromC.select(scFROM);
                String grade = in.readLine();
                gradeTo.setSelectedItem(grade);
                grade = in.readLine();
                gradeFrom.setSelectedItem(grade);
                test = in.readLine();
                dateFromC.setText(test);
                test = in.readLine();
                dateToC.setText(test);
                test = in.readLine();
                hourS.setText(test);
                test = in.readLine();
                minS.setText(test);
                test = in.readLine();
                hourE.setText(test);
                test = in.readLine();
                minE.setText(test);
                test = in.readLine();
                minL.setText(test);
                test = in.readLine();
                minI.setText(test);
                String skipcode1 = in.readLine();
                one1.setText(skipcode1);
                String skipcode2 = in.readLine();
                two.setText(skipcode2);

                String skipcode3 = in.readLine();
                three.setText(skipcode3);
                String skipcode4 = in.readLine();
                four.setText(skipcode4);
                String skipcode5 = in.readLine();
                five.setText(skipcode5);
                test = in.readLine();
                year.select(test);
                test = in.readLine();
                space.setText(test);
                test = in.readLine();
                name.setText(test);
                in.close();
            } catch (Exception ie) {
                // Only a message is printed; the dialog still opens with whatever was restored.
                System.out.println("File did not convert date right");
            }
            /** *************************************************************************** */
            PAMSButton okay = new PAMSButton("Ok");
            // Ok copies the pickers into the filter fields, sets all four date windows to the
            // activity range, and runs generateReport with the selected year. generateReport
            // closes this dialog at its end.
            PAMSButton cancel = new PAMSButton("Cancel");
            okay.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    DistFROM = distFromC.getSelectedItem();
                    DistTO = distToC.getSelectedItem();
                    scTO = scToC.getSelectedItem();
                    scFROM = scFromC.getSelectedItem();
                    dateFROM = dateFromC.getText();
                    dateTO = dateToC.getText();
                    elDateFROM = dateFROM;
                    elDateTO = dateTO;
                    hsDateFROM = dateFROM;
                    hsDateTO = dateTO;
                    System.out.println("DateFROM = " + dateFROM + " DateTO = "
                            + dateTO);
                    // generateReport reads the grade range, times, codes and incident range from
                    // the dialog itself.
                    generateReport(year.getSelectedItem());
                }
            });
            // Also closes setupDial2, which after policy has run is the policy window.
            cancel.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    setupDial2.dispose();
                    setupDial.dispose();
                }
            });
            southPanel.add(okay);
            southPanel.add(cancel);
            // Panels in display order; the 16-row grid gives each one row.
            tempCon.add(panel);
            tempCon.add(panel2);
            tempCon.add(panelarea);
            tempCon.add(panel3);
            tempCon.add(panel4);
            tempCon.add(panel5);
            tempCon.add(panel3b);
            tempCon.add(panel8);
            tempCon.add(panel6);
            tempCon.add(panel7);
            tempCon.add(panel9a);
            tempCon.add(panel99);
            tempCon.add(panel9);
            tempCon.add(panel11);
            tempCon.add(panel77);
            tempCon.add(southPanel);
            tempCon.setBackground(panelbg);
            // Screen position and size, in pixels.
            setupDial.setBounds(430, 100, 340, 420);
            if (!runsilent) {
                setupDial.setVisible(true);
            }
        } catch (Exception setupEx) {
            setupEx.printStackTrace();
            System.out.println("in SetupDialog', exception setupEx is:  "
                    + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(),
                    "Unable to show the setup screen. \n" + " 23Error: "
                    + setupEx, true);
        }
    }

    /* Will start genertaing the report this method will start the whole process */
    private void generateReport(String year) {
        // Reads the dialog into fields, loads the letter paths, saves the setup, keeps
        // txt/mainAttendSetup.txt in step, sets flag from the district and builds the table. flag
        // must be set before the attendance call, because the headers and count buckets depend on
        // it. setup must already have created its fields and the two dialogs.
        gradeFROM = gradeFrom.getSelectedItem().toString();
        gradeTO = gradeTo.getSelectedItem().toString();
        startHR = hourS.getText();
        startMIN = minS.getText();
        endHR = hourE.getText();
        endMIN = minE.getText();
        lunchMIN = minL.getText();
        nonMIN = minI.getText();
        // The incident range comes from the dialog fields here, replacing any value a caller set
        // before.
        incFROM = incFromC.getText();
        incTO = incToC.getText();
        // This year string is the school year used in every student query.
        schoolYear = year;
        truancyName = name.getText();
        String spaceS = space.getText().toString(); /* letter space */
        try {
            spaceNum = Integer.parseInt(spaceS);
        } catch (Exception num) {
            // A letter line that does not parse falls back to 5.
            spaceNum = 5;
        }
        gradeFrom.getSelectedItem().toString().trim();
        gradeTo.getSelectedItem().toString().trim();
        // Codes are trimmed. An empty code ends the list the queries use, so codes after a blank
        // are ignored.
        String Skip1 = one1.getText();
        if (!Skip1.equals("")) {
            Skip1 = Skip1.trim();
        }
        String Skip2 = two.getText();
        if (!Skip2.equals("")) {
            Skip2 = Skip2.trim();
        }
        String Skip3 = three.getText();
        if (!Skip3.equals("")) {
            Skip3 = Skip3.trim();
        }
        String Skip4 = four.getText();
        if (!Skip4.equals("")) {
            Skip4 = Skip4.trim();
        }
        String Skip5 = five.getText();
        if (!Skip5.equals("")) {
            Skip5 = Skip5.trim();
        }
        // Loads the five letter paths; without daPathFile.doc, the current paths stay.
        try {
            BufferedReader in = new BufferedReader(new FileReader(
                    "daPathFile.doc"));
            fourfiveDays = in.readLine();
            sixsevenDays = in.readLine();
            eightDays = in.readLine();
            sevenDays = in.readLine();
            eightplusDays = in.readLine();
            in.close();
        } catch (Exception ie) {
            System.out.println("USING DEFAULT LETTERS");
        }

        // Saves the choices one per line, in the order setup reads them back; writeBytes keeps
        // only the low byte of each char.
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(
                    "daTruancyFile.doc"));
            out.writeBytes(DistFROM + "\n");
            out.writeBytes(scFROM + "\n");
            out.writeBytes(gradeTO + "\n" + gradeFROM + "\n");
            out.writeBytes(dateFROM + "\n" + dateTO + "\n");
            out.writeBytes(startHR + "\n" + startMIN + "\n");
            out.writeBytes(endHR + "\n" + endMIN + "\n");
            out.writeBytes(lunchMIN + "\n" + nonMIN + "\n");
            out.writeBytes(one1.getText().trim() + "\n");
            out.writeBytes(two.getText().trim() + "\n" + three.getText().trim()
                    + "\n");
            out.writeBytes(four.getText().trim() + "\n" + five.getText().trim()
                    + "\n");
            out.writeBytes(schoolYear + "\n" + spaceNum + "\n" + truancyName
                    + "\n");
            out.close();
        } catch (Exception ie) {
            System.out.println("setup da file not created");
        }
        /* for checking their setup file */
        File f;
        // With no mainAttendSetup.txt, a new one is made from fixed values; otherwise
        // checkSetupFile rewrites it, keeping some of its stored fields. Both this file and the
        // .doc files are relative to the working directory.
        try {
            f = new File("txt/mainAttendSetup.txt");
        } catch (Exception fileEx) {
            f = null;
        }
        if (!f.exists()) {
            createSetupFile();
        } else {
            checkSetupFile();
        }
        // District "060" turns flag off; any other district, including an empty one, turns it on.
        if (DistFROM.equals("060") ) {
            flag = false;
        } else {
            flag = true;
        }
        // Silent mode splits the query by grade using the el and hs windows; interactive mode uses
        // the same windows without the grade split.
        if (runsilent) {
            attendanceSilent(Skip1, Skip2, Skip3, Skip4, Skip5);
        } else {
            attendance(Skip1, Skip2, Skip3, Skip4, Skip5);
        }
        // Closes the instruction or policy dialog and the setup dialog once the table is built.
        setupDial2.dispose();
        setupDial.dispose();
    }

    /**
     * letter path information
     *
     */
    void LetterPaths() throws IOException {
        // Builds the modal dialog for the five letter template paths. Each field opens a file
        // chooser and takes the chosen absolute path. Ok copies the fields into the path fields,
        // copies the setup pickers into the filter fields, and writes daPathFile.doc in the order
        // generateReport reads it.
        try {
            setupDial3 = new JDialog(this, "Letter Paths", true);
            setupDial3.setBackground(panelbg);
            Container tempCon = setupDial3.getContentPane();
            tempCon.setBackground(panelbg);
            // Seven rows: a heading, five path rows and the button row.
            tempCon.setLayout(new GridLayout(7, 1));
            setupDial3.setBackground(panelbg);
            /* Get the vectors of districts and sites for the users choice */
            District();
            Site();
            /* get the date for the setup */
            getLDate();
            JPanel panel = new JPanel();
            panel.setBackground(panelbg);
            panel.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel2 = new JPanel();
            panel2.setBackground(panelbg);
            panel2.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel3 = new JPanel();
            panel3.setBackground(panelbg);
            panel3.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel4 = new JPanel();
            panel4.setBackground(panelbg);
            panel4.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel5 = new JPanel();
            panel5.setBackground(panelbg);
            panel5.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel6 = new JPanel();
            panel6.setBackground(panelbg);
            panel6.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JPanel panel7 = new JPanel();
            panel7.setBackground(panelbg);
            panel7.setLayout(new FlowLayout(FlowLayout.LEFT)); // align to the left
            JLabel one = new JLabel(
                    " Please select path for letters based on absence totals. ");
            one.setForeground(yellowColor);
            one.setPreferredSize(new Dimension(400, 15)); // width then height
            panel.add(one);
            // One chooser is shared, so it reopens in the last folder used.
            final JFileChooser fc = new JFileChooser();
            JLabel four = new JLabel("Four  ");
            four.setForeground(yellowColor);
            four.setPreferredSize(new Dimension(60, 15)); // width then height
            // fourT edits fourfiveDays, fiveT edits sixsevenDays, sixT edits eightDays, sevenT
            // edits sevenDays and eightT edits eightplusDays.
            final JTextField fourT = new JTextField(25);
            fourT.setBackground(yellowColor);
            fourT.setText(fourfiveDays);
            fourT.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    int returnVal = fc.showSaveDialog(daTruancy.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fc.getSelectedFile();
                        System.out.println(file.getName() + "file name"
                                + file.getAbsolutePath());
                        fourT.setText(file.getAbsolutePath());
                    }
                }
            });
            panel2.add(four);
            panel2.add(fourT);
            JLabel five = new JLabel("Five  ");
            five.setForeground(yellowColor);
            five.setPreferredSize(new Dimension(60, 15)); // width then height
            final JTextField fiveT = new JTextField(25);
            fiveT.setBackground(yellowColor);
            fiveT.setText(sixsevenDays);
            fiveT.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    int returnVal = fc.showSaveDialog(daTruancy.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fc.getSelectedFile();
                        System.out.println(file.getName() + "file name"
                                + file.getAbsolutePath());
                        fiveT.setText(file.getAbsolutePath());
                    }

                }
            });
            panel3.add(five);
            panel3.add(fiveT);
            JLabel six = new JLabel("Six  ");

            // With flag false, the labels for the third to fifth paths read Eight, Eleven and
            // Twelve+. flag starts false, so before the first report these labels show that text.
            if (!flag) {
                six = new JLabel("Eight  ");
            }
            six.setForeground(yellowColor);
            six.setPreferredSize(new Dimension(60, 15)); // width then height
            final JTextField sixT = new JTextField(25);
            sixT.setBackground(yellowColor);
            sixT.setText(eightDays);
            sixT.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    int returnVal = fc.showSaveDialog(daTruancy.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fc.getSelectedFile();
                        System.out.println(file.getName() + "file name"
                                + file.getAbsolutePath());
                        sixT.setText(file.getAbsolutePath());
                    }
                }
            });
            panel4.add(six);
            panel4.add(sixT);
            JLabel seven = new JLabel("Seven  ");
            if (!flag) {
                seven = new JLabel("Eleven  ");
            }
            seven.setForeground(yellowColor);
            seven.setPreferredSize(new Dimension(60, 15)); // width then height
            final JTextField sevenT = new JTextField(25);
            sevenT.setBackground(yellowColor);
            sevenT.setText(sevenDays);
            sevenT.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    int returnVal = fc.showSaveDialog(daTruancy.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fc.getSelectedFile();
                        System.out.println(file.getName() + "file name"
                                + file.getAbsolutePath());
                        sevenT.setText(file.getAbsolutePath());
                    }
                }
            });
            panel5.add(seven);
            panel5.add(sevenT);
            JLabel eight = new JLabel("Eight +  ");
            if (!flag) {
                eight = new JLabel("Twelve+  ");
            }
            eight.setForeground(yellowColor);
            eight.setPreferredSize(new Dimension(60, 15)); // width then height
            final JTextField eightT = new JTextField(25);
            eightT.setBackground(yellowColor);
            eightT.setText(eightplusDays);
            eightT.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    int returnVal = fc.showSaveDialog(daTruancy.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fc.getSelectedFile();
                        System.out.println(file.getName() + "file name"
                                + file.getAbsolutePath());
                        eightT.setText(file.getAbsolutePath());
                    }
                }
            });
            panel6.add(eight);
            panel6.add(eightT);
            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);
            /** *************************************************************************** */
            try {
                // Read the saved letter paths back in
                BufferedReader in = new BufferedReader(new FileReader(
                        "daPathFile.doc"));
                // Reloading from daPathFile.doc replaces the defaults shown in the fields. The
                // file's line order is fixed: fourfive, sixseven, eight, seven, eightplus.
                fourfiveDays = in.readLine();
                fourT.setText(fourfiveDays);
                sixsevenDays = in.readLine();
                fiveT.setText(sixsevenDays);
                eightDays = in.readLine();
                sixT.setText(eightDays);
                sevenDays = in.readLine();
                sevenT.setText(sevenDays);
                eightplusDays = in.readLine();
                eightT.setText(eightplusDays);
                in.close();
            } catch (Exception ie) {
                System.out.println("File did not convert date right");
            }
            /** *************************************************************************** */
            PAMSButton okay = new PAMSButton("Ok");
            PAMSButton cancel = new PAMSButton("Cancel");
            okay.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // Paths are taken as they appear in the fields.
                    fourfiveDays = fourT.getText();
                    sixsevenDays = fiveT.getText();
                    eightDays = sixT.getText();
                    sevenDays = sevenT.getText();
                    eightplusDays = eightT.getText();
                    // Also refreshes the filter fields from the setup dialog, whose date fields
                    // jbInit creates through setup.
                    DistFROM = distFromC.getSelectedItem();
                    DistTO = distToC.getSelectedItem();
                    scTO = scToC.getSelectedItem();
                    scFROM = scFromC.getSelectedItem();
                    dateFROM = dateFromC.getText();
                    dateTO = dateToC.getText();
                    System.out.println("DateFROM = " + dateFROM + " DateTO = "
                            + dateTO);
                    // The file is written before the dialog closes, so generateReport picks up the
                    // same paths on its next run.
                    try {
                        DataOutputStream out = new DataOutputStream(
                                new FileOutputStream("daPathFile.doc"));
                        out.writeBytes(fourfiveDays + "\n");
                        out.writeBytes(sixsevenDays + "\n");
                        out.writeBytes(eightDays + "\n" + sevenDays + "\n");
                        out.writeBytes(eightplusDays + "\n");
                        out.close();
                    } catch (Exception ie) {
                        System.out.println("setup da file not created");
                    }
                    setupDial3.dispose();
                }
            });
            southPanel.add(okay);
            tempCon.add(panel);
            tempCon.add(panel2);
            tempCon.add(panel3);
            tempCon.add(panel4);
            tempCon.add(panel5);
            tempCon.add(panel6);
            tempCon.add(southPanel);
            tempCon.setBackground(panelbg);
            // The dialog has no Cancel button; closing it from the window frame skips the save.
            setupDial3.setBounds(230, 100, 370, 320);
            if (!runsilent) {
                setupDial3.setVisible(true);
            }
        } catch (Exception setupEx) {
            setupEx.printStackTrace();
            System.out.println("in SetupDialog', exception setupEx is:  "
                    + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(),
                    "Unable to show the setup screen. \n" + " 23Error: "
                    + setupEx, true);
        }
    }

    /* # METHODS THAT WORK WITH THE SETUP FILE # */
    /* will create the file for you if you dont have it */
    void createSetupFile() {
        // Writes one comma-separated line: district, site, fixed and timing values, then the
        // incident end date twice with fixed text between them. checkSetupFile later reads this
        // line back by position.
        try {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(
                    "txt/mainAttendSetup.txt"));
            // The space after "Y," puts a space before the school year; checkSetupFile trims each
            // field.
            out.writeBytes(DistFROM + "," + scFROM + ",Y, ");
            out.writeBytes(schoolYear + ",1,05," + startHR + ",");
            out.writeBytes(startMIN + "," + lunchMIN + "," + nonMIN + ",");
            out.writeBytes(endHR + "," + endMIN + ",.51,.26,Y,");
            out.writeBytes(incTO + ",02," + incTO + ",School Business/Ed Trip,08,00,,,");
            out.close();
        } catch (Exception ie) {
            System.out.println("setup main file not created");
        }
    } // createSetupFile

    /**
     * rewrites the setup file with the current values, keeping the stored
     * values that are not set here
     */
    void checkSetupFile() {
        // Defaults for the fields this method keeps from the existing file; they are written when
        // the file cannot be read.
        String one = "Y";
        String two = "1";
        String three = "05";
        String four = ".51";
        String five = ".26";
        String six = "Y";
        String twelve = "";
        String seven = "School Business/Ed Trip";
        String eight = "08";
        String nine = "00";
        String ten = "";
        String eleven = "";
        // Reads the first line and keeps fields 3, 5, 6, 13 to 15, 17 and 19 to 23 by position.
        // The other fields are replaced with current values when the line is rewritten.
        try {
            BufferedReader br = new BufferedReader(new FileReader(
                    "txt/mainAttendSetup.txt"));
            String line = br.readLine();
            // StringTokenizer skips empty fields between commas, so a line with ",," has fewer
            // tokens than positions. When the tokens run out, nextToken throws; the values read so
            // far are kept, and the rest stay at their defaults.
            StringTokenizer st = new StringTokenizer(line, ",");
            String holdKnown = st.nextToken().trim();
            holdKnown = st.nextToken().trim();
            one = st.nextToken().trim();
            holdKnown = st.nextToken().trim();
            two = st.nextToken().trim();
            three = st.nextToken().trim();
            holdKnown = st.nextToken().trim();
            holdKnown = st.nextToken().trim();
            holdKnown = st.nextToken().trim();
            holdKnown = st.nextToken().trim();
            holdKnown = st.nextToken().trim();
            holdKnown = st.nextToken().trim();
            four = st.nextToken().trim();
            five = st.nextToken().trim();
            six = st.nextToken().trim();
            holdKnown = st.nextToken().trim();
            seven = st.nextToken().trim();
            holdKnown = st.nextToken().trim();
            eight = st.nextToken().trim();
            nine = st.nextToken().trim();
            ten = st.nextToken().trim();
            eleven = st.nextToken().trim();
            twelve = st.nextToken().trim();
            br.close();
        } catch (Exception fnfe) {
            // Any read failure, not only a missing file, prints this message and falls through to
            // the rewrite.
            System.out.println(fnfe);
            System.out
                    .println("The file, \"mainAttendSetup.txt,\" cannot be found");
        }
        /* builds the file */
        try {
            // Rewrites the whole line, with the current district, site, year, times and incident
            // end date in their positions and the kept values in theirs.
            DataOutputStream out = new DataOutputStream(new FileOutputStream(
                    "txt/mainAttendSetup.txt"));
            out.writeBytes(DistFROM + "," + scFROM + "," + one + ",");
            out.writeBytes(schoolYear + "," + two + "," + three
                    + "," + startHR + ",");
            out.writeBytes(startMIN + "," + lunchMIN + "," + nonMIN + ",");
            out.writeBytes(endHR + "," + endMIN + "," + four
                    + "," + five + "," + six + ",");
            out.writeBytes(incTO + "," + seven + "," + incTO + ","
                    + eight + "," + nine + ",");
            out.writeBytes(ten + "," + eleven + "," + twelve + ",");
            out.close();
        } catch (Exception ie) {
            System.out.println("setup main file not created");
        }
    } // checkSetupFile
    /* # END THE WORK WITH THE SETUP FILE # */

    /* below gets a date from the database to BE FORMATED */
    public String getDate(String date) {
        // A date written a-b-c becomes b/c/a, so yyyy-MM-dd turns into MM/dd/yyyy. Input with
        // fewer than two '-' throws NoSuchElementException.
        StringTokenizer str = new StringTokenizer(date, "-");
        String year = str.nextToken();
        String mon = str.nextToken();
        String day = str.nextToken();
        date = mon + "/" + day + "/" + year;
        return date;
    }

    /**
     * Runs the query and finds out the information needed
     *
     */
    void attendance(String one, String two, String three, String four,
            String five) {
        // Builds the interactive list. It resets the headers for flag, works out which excuse
        // codes still count, builds one UNION query, fills in the code parameters and turns the
        // result into table rows.
        myTblHeadersV = null;
        myTblHeadersV = new Vector(1, 1);
        // Headers name the count in each bucket column. flag false uses 3, 4, 5, 6, 8 and 10+,
        // matching the false-branch buckets in attendList; flag true uses 6 to 10 and 10+.
        if (!flag) {
            String[] headers = {"C", "Site", "Last Name", "First Name", "Sidno",
                "Grd", "3", "4", "5", "6", "8", "10+"};
            for (int i = 0; i < headers.length; i++) {
                myTblHeadersV.addElement(headers[i]);
            }
        } else {
            String[] headers = {"C", "Site", "Last Name", "First Name", "Sidno",
                "Grd", "6", "7", "8", "9", "10", "10+"};
            for (int i = 0; i < headers.length; i++) {
                myTblHeadersV.addElement(headers[i]);
            }
        }
        /* checking for excused code if in the Choices does not display those */
        Vector atnd = new Vector(1, 1);
        // Starting set of six codes. Any code the user included is removed, and the rest are
        // passed with each student to AtPopupGrayBox.
        atnd.addElement("E");
        atnd.addElement("D");
        atnd.addElement("P");
        atnd.addElement("U");
        atnd.addElement("N");
        atnd.addElement("S");
        // Walks backwards, so removing an element does not shift an index still to be visited.
        for (int i = atnd.size() - 1; i >= 0; i--) {
            String test = atnd.get(i).toString();
            test = test.trim();
            if (test.equals(one) | test.equals(two) | test.equals(three)
                    | test.equals(four) | test.equals(five)) {
                atnd.removeElement(test);
            }
        }
        System.out.println("ATND: " + atnd);
        // Outer query: distinct students whose school matches their attendance rows and who appear
        // in the subquery.
        String query = "Select distinct stlname, stfname, stmidname, stsidno, stschool, stgrade ";
        query = query + " from stu0001, attendance where atsidno = stsidno and ";
        query = query + " stschool = atschool and atsidno in (select  ";
        // Subquery: students with more than 3 qualifying rows, so at least 4, from elDateFROM to
        // elDateTO, leaving out code '14' rows.
        query = query + " atsidno from attendance where  atrecdate >='"
                + elDateFROM + "' and atcocd != '14' ";
        // Each code filter adds one '?' per code up to the first blank. With one = "U" and two =
        // "E", this clause reads "( atcoe = ? or atcoe = ? )". With no codes, the atcoe clause is
        // left out.
        if (!one.equals("")) {
            query = query + " and ( atcoe = ? ";
            if (!two.equals("")) {
                query = query + " or atcoe = ? ";
                if (!three.equals("")) {
                    query = query + " or atcoe = ? ";
                    if (!four.equals("")) {
                        query = query + " or atcoe = ? ";
                        if (!five.equals("")) {
                            query = query + " or atcoe = ? ";
                        }
                    }
                }
            }
            query = query + ") ";
        }
        // A row passes when atcie is null or equals one of the codes; with no codes, only null
        // passes. The atdrexcuse clause below works the same way.
        query = query + " and (atcie is null ";
        if (!one.equals("")) {
            query = query + " or atcie = ? ";
            if (!two.equals("")) {
                query = query + " or atcie = ? ";
                if (!three.equals("")) {
                    query = query + " or atcie = ? ";
                    if (!four.equals("")) {
                        query = query + " or atcie = ? ";
                        if (!five.equals("")) {
                            query = query + " or atcie = ? ";
                        }
                    }
                }
            }
        }
        query = query + ") and (atdrexcuse is null ";
        if (!one.equals("")) {
            query = query + " or atdrexcuse = ?";
            if (!two.equals("")) {
                query = query + " or atdrexcuse = ?";
                if (!three.equals("")) {
                    query = query + " or atdrexcuse = ?";
                    if (!four.equals("")) {
                        query = query + " or atdrexcuse = ?";
                        if (!five.equals("")) {
                            query = query + " or atdrexcuse = ?";
                        }
                    }
                }
            }
        }
        query = query + ")";
        // Site "700" leaves out the school condition; any other site limits the counted rows to
        // that site.
        if (scFROM.equals("700")) {
            query = query + " and atrecdate <='" + elDateTO + "' group  by";
        } else {
            query = query + " and atrecdate <='" + elDateTO + "' and atschool = '"
                    + scFROM + "' group  by";
        }
        query = query
                + " atsidno having count(atrecdate)>3) and stschool = atschool ";
        // District, grade range and school year limit the students, and one of their qualifying
        // rows must fall inside the incident range.
        query = query + " and stdistrict = '" + DistFROM + "' and to_number(stgrade,'99')>='";
        query = query + gradeFROM + "' and to_number(stgrade,'99')<='" + gradeTO
                + "' and styear";
        query = query + " = '" + schoolYear + "' and atrecdate >= '" + incFROM
                + "' and atrecdate <='";
        query = query + incTO + "' ";
        // The code filters repeat on the outer rows, so the row inside the incident range must
        // match the same codes.
        if (!one.equals("")) {
            query = query + " and ( atcoe = ? ";
            if (!two.equals("")) {
                query = query + " or atcoe = ? ";
                if (!three.equals("")) {
                    query = query + " or atcoe = ? ";
                    if (!four.equals("")) {
                        query = query + " or atcoe = ? ";
                        if (!five.equals("")) {
                            query = query + " or atcoe = ? ";
                        }
                    }
                }
            }
            query = query + ") ";
        }
        query = query + " and (atcie is null ";
        if (!one.equals("")) {
            query = query + " or atcie = ? ";
            if (!two.equals("")) {
                query = query + " or atcie = ? ";
                if (!three.equals("")) {
                    query = query + " or atcie = ? ";
                    if (!four.equals("")) {
                        query = query + " or atcie = ? ";
                        if (!five.equals("")) {
                            query = query + " or atcie = ? ";
                        }
                    }
                }
            }
        }
        query = query + ") and (atdrexcuse is null ";
        if (!one.equals("")) {
            query = query + " or atdrexcuse = ?";
            if (!two.equals("")) {
                query = query + " or atdrexcuse = ?";
                if (!three.equals("")) {
                    query = query + " or atdrexcuse = ?";
                    if (!four.equals("")) {
                        query = query + " or atdrexcuse = ?";
                        if (!five.equals("")) {
                            query = query + " or atdrexcuse = ?";
                        }
                    }
                }
            }
        }
        query = query + ")";
        // Second half: the same query with the hs window. UNION removes students returned by both
        // halves.
        String query2 = "UNION Select distinct stlname, stfname, stmidname, stsidno, stschool, stgrade ";
        query2 = query2
                + " from stu0001, attendance where atsidno = stsidno and ";
        query2 = query2 + " stschool = atschool and atsidno in (select  ";
        query2 = query2 + " atsidno from attendance where atrecdate >='"
                + hsDateFROM + "' and atcocd != '14' ";
        if (!one.equals("")) {
            query2 = query2 + " and ( atcoe = ? ";
            if (!two.equals("")) {
                query2 = query2 + " or atcoe = ? ";
                if (!three.equals("")) {
                    query2 = query2 + " or atcoe = ? ";
                    if (!four.equals("")) {
                        query2 = query2 + " or atcoe = ? ";
                        if (!five.equals("")) {
                            query2 = query2 + " or atcoe = ? ";
                        }
                    }
                }
            }
            query2 = query2 + ") ";
        }
        query2 = query2 + " and (atcie is null ";
        if (!one.equals("")) {
            query2 = query2 + " or atcie = ? ";
            if (!two.equals("")) {
                query2 = query2 + " or atcie = ? ";
                if (!three.equals("")) {
                    query2 = query2 + " or atcie = ? ";
                    if (!four.equals("")) {
                        query2 = query2 + " or atcie = ? ";
                        if (!five.equals("")) {
                            query2 = query2 + " or atcie = ? ";
                        }
                    }
                }
            }
        }
        query2 = query2 + ") and (atdrexcuse is null ";
        if (!one.equals("")) {
            query2 = query2 + " or atdrexcuse = ?";
            if (!two.equals("")) {
                query2 = query2 + " or atdrexcuse = ?";
                if (!three.equals("")) {
                    query2 = query2 + " or atdrexcuse = ?";
                    if (!four.equals("")) {
                        query2 = query2 + " or atdrexcuse = ?";
                        if (!five.equals("")) {
                            query2 = query2 + " or atdrexcuse = ?";
                        }
                    }
                }
            }
        }
        query2 = query2 + ")";
        if (scFROM.equals("700")) {
            query2 = query2 + " and atrecdate <='" + hsDateTO + "' group  by";
        } else {
            query2 = query2 + " and atrecdate <='" + hsDateTO + "' and atschool = '"
                    + scFROM + "' group  by";

        }
        query2 = query2
                + " atsidno having count(atrecdate)>3) and stschool = atschool ";
        query2 = query2 + " and stdistrict = '" + DistFROM + "' and to_number(stgrade,'99')>='";
        query2 = query2 + gradeFROM + "' and to_number(stgrade,'99')<='" + gradeTO
                + "' and styear";
        query2 = query2 + " = '" + schoolYear + "' and atrecdate >= '" + incFROM
                + "' and atrecdate <='";
        query2 = query2 + incTO + "' ";
        if (!one.equals("")) {
            query2 = query2 + " and ( atcoe = ? ";
            if (!two.equals("")) {
                query2 = query2 + " or atcoe = ? ";
                if (!three.equals("")) {
                    query2 = query2 + " or atcoe = ? ";
                    if (!four.equals("")) {
                        query2 = query2 + " or atcoe = ? ";
                        if (!five.equals("")) {
                            query2 = query2 + " or atcoe = ? ";
                        }
                    }
                }
            }
            query2 = query2 + ") ";
        }
        query2 = query2 + " and (atcie is null ";
        if (!one.equals("")) {
            query2 = query2 + " or atcie = ? ";
            if (!two.equals("")) {
                query2 = query2 + " or atcie = ? ";
                if (!three.equals("")) {
                    query2 = query2 + " or atcie = ? ";
                    if (!four.equals("")) {
                        query2 = query2 + " or atcie = ? ";
                        if (!five.equals("")) {
                            query2 = query2 + " or atcie = ? ";
                        }
                    }
                }
            }
        }
        query2 = query2 + ") and (atdrexcuse is null ";
        if (!one.equals("")) {
            query2 = query2 + " or atdrexcuse = ?";
            if (!two.equals("")) {
                query2 = query2 + " or atdrexcuse = ?";
                if (!three.equals("")) {
                    query2 = query2 + " or atdrexcuse = ?";
                    if (!four.equals("")) {
                        query2 = query2 + " or atdrexcuse = ?";
                        if (!five.equals("")) {
                            query2 = query2 + " or atdrexcuse = ?";
                        }
                    }
                }
            }
        }
        query2 = query2 + ")";
        // This ORDER BY sorts the combined result by last, first and middle name.
        query2 = query2 + " order by stlname, stfname, stmidname";
        // Six code groups per half make twelve in all, matching the twelve copies that codeParams
        // builds; the placeholders are filled in order.
        String dataQuery = query + query2;
        System.out.println("dataQuery = " + dataQuery);
        // null when the query fails or returns no rows; attendList then returns only the blank
        // row.
        ResultSet tmp = getStus(dataQuery, codeParams(one, two, three, four, five));
        Vector attend = attendList(tmp, atnd);
        System.out.println("I made the list");
        createEditableTable(attend, atnd);
    }

    /**
     * Same as attendance, but splits the query by grade: elementary dates for
     * grades up to 8 and high school dates for grades 9 to 12.
     */
    void attendanceSilent(String one, String two, String three, String four,
            String five) {
        // Scheduled variant. The first half covers grades up to 8 with the el window, the second
        // covers grades 9 to 12 with the hs window, and the grade range fields are not used.
        myTblHeadersV = null;
        myTblHeadersV = new Vector(1, 1);
        // With flag false, the headers here are 3, 4, 5, 8, 11 and 12+, while attendList fills the
        // buckets the same way it does for attendance.
        if (!flag) {
            String[] headers = {"C", "Site", "Last Name", "First Name", "Sidno",
                "Grd", "3", "4", "5", "8", "11", "12+"};
            for (int i = 0; i < headers.length; i++) {
                myTblHeadersV.addElement(headers[i]);
            }
        } else {
            String[] headers = {"C", "Site", "Last Name", "First Name", "Sidno",
                "Grd", "6", "7", "8", "9", "10", "10+"};
            for (int i = 0; i < headers.length; i++) {
                myTblHeadersV.addElement(headers[i]);
            }
        }
        /* checking for excused code if in the Choices does not display those */
        Vector atnd = new Vector(1, 1);
        atnd.addElement("E");
        atnd.addElement("D");
        atnd.addElement("P");
        atnd.addElement("U");
        atnd.addElement("N");
        atnd.addElement("S");
        for (int i = atnd.size() - 1; i >= 0; i--) {
            String test = atnd.get(i).toString();
            test = test.trim();
            if (test.equals(one) | test.equals(two) | test.equals(three)
                    | test.equals(four) | test.equals(five)) {
                atnd.removeElement(test);
            }
        }
        System.out.println("ATND: " + atnd);
        String query = "Select distinct stlname, stfname, stmidname, stsidno, stschool, stgrade ";
        query = query + " from stu0001, attendance where atsidno = stsidno and ";
        // The condition to_number(stgrade,'99') <= 8 appears both in this join and in the district
        // clause below.
        query = query + " stschool = atschool and to_number(stgrade,'99') <= 8 and atsidno in (select  ";
        query = query + " atsidno from attendance where  atrecdate >='"
                + elDateFROM + "' and atcocd != '14' ";
        if (!one.equals("")) {
            query = query + " and ( atcoe = ? ";
            if (!two.equals("")) {
                query = query + " or atcoe = ? ";
                if (!three.equals("")) {
                    query = query + " or atcoe = ? ";
                    if (!four.equals("")) {
                        query = query + " or atcoe = ? ";
                        if (!five.equals("")) {
                            query = query + " or atcoe = ? ";
                        }
                    }
                }
            }
            query = query + ") ";
        }
        query = query + " and (atcie is null ";
        if (!one.equals("")) {
            query = query + " or atcie = ? ";
            if (!two.equals("")) {
                query = query + " or atcie = ? ";
                if (!three.equals("")) {
                    query = query + " or atcie = ? ";
                    if (!four.equals("")) {
                        query = query + " or atcie = ? ";
                        if (!five.equals("")) {
                            query = query + " or atcie = ? ";
                        }
                    }
                }
            }
        }
        query = query + ") and (atdrexcuse is null ";
        if (!one.equals("")) {
            query = query + " or atdrexcuse = ?";
            if (!two.equals("")) {
                query = query + " or atdrexcuse = ?";
                if (!three.equals("")) {
                    query = query + " or atdrexcuse = ?";
                    if (!four.equals("")) {
                        query = query + " or atdrexcuse = ?";
                        if (!five.equals("")) {
                            query = query + " or atdrexcuse = ?";
                        }
                    }
                }
            }
        }
        query = query + ")";
        if (scFROM.equals("700")) {
            query = query + " and atrecdate <='" + elDateTO + "' group  by";
        } else {

            query = query + " and atrecdate <='" + elDateTO + "' and atschool = '"
                    + scFROM + "' group  by";
        }
        query = query
                + " atsidno having count(atrecdate)>3) and stschool = atschool ";
        query = query + " and stdistrict = '" + DistFROM + "' and to_number(stgrade,'99') <=8 and styear";
        query = query + " = '" + schoolYear + "' and atrecdate >= '" + incFROM
                + "' and atrecdate <='";
        query = query + incTO + "' ";
        if (!one.equals("")) {
            query = query + " and ( atcoe = ? ";
            if (!two.equals("")) {
                query = query + " or atcoe = ? ";
                if (!three.equals("")) {
                    query = query + " or atcoe = ? ";
                    if (!four.equals("")) {
                        query = query + " or atcoe = ? ";
                        if (!five.equals("")) {
                            query = query + " or atcoe = ? ";
                        }
                    }
                }
            }
            query = query + ") ";
        }
        query = query + " and (atcie is null ";
        if (!one.equals("")) {
            query = query + " or atcie = ? ";
            if (!two.equals("")) {
                query = query + " or atcie = ? ";
                if (!three.equals("")) {
                    query = query + " or atcie = ? ";
                    if (!four.equals("")) {
                        query = query + " or atcie = ? ";
                        if (!five.equals("")) {
                            query = query + " or atcie = ? ";
                        }
                    }
                }
            }
        }
        query = query + ") and (atdrexcuse is null ";
        if (!one.equals("")) {
            query = query + " or atdrexcuse = ?";
            if (!two.equals("")) {
                query = query + " or atdrexcuse = ?";
                if (!three.equals("")) {
                    query = query + " or atdrexcuse = ?";
                    if (!four.equals("")) {
                        query = query + " or atdrexcuse = ?";
                        if (!five.equals("")) {
                            query = query + " or atdrexcuse = ?";
                        }
                    }
                }
            }
        }
        query = query + ")";
        String query2 = "UNION Select distinct stlname, stfname, stmidname, stsidno, stschool, stgrade ";
        // The high school half limits grades to 9 through 12.
        query2 = query2
                + " from stu0001, attendance where to_number(stgrade,'99') >= 9 and to_number(stgrade,'99') <= 12 and atsidno = stsidno and ";
        query2 = query2 + " stschool = atschool and atsidno in (select  ";
        query2 = query2 + " atsidno from attendance where atrecdate >='"
                + hsDateFROM + "' and atcocd != '14' ";
        if (!one.equals("")) {
            query2 = query2 + " and ( atcoe = ? ";
            if (!two.equals("")) {
                query2 = query2 + " or atcoe = ? ";
                if (!three.equals("")) {
                    query2 = query2 + " or atcoe = ? ";
                    if (!four.equals("")) {
                        query2 = query2 + " or atcoe = ? ";
                        if (!five.equals("")) {
                            query2 = query2 + " or atcoe = ? ";
                        }
                    }
                }
            }
            query2 = query2 + ") ";
        }
        query2 = query2 + " and (atcie is null ";
        if (!one.equals("")) {
            query2 = query2 + " or atcie = ? ";
            if (!two.equals("")) {
                query2 = query2 + " or atcie = ? ";
                if (!three.equals("")) {
                    query2 = query2 + " or atcie = ? ";
                    if (!four.equals("")) {
                        query2 = query2 + " or atcie = ? ";
                        if (!five.equals("")) {
                            query2 = query2 + " or atcie = ? ";
                        }
                    }
                }
            }
        }
        query2 = query2 + ") and (atdrexcuse is null ";
        if (!one.equals("")) {
            query2 = query2 + " or atdrexcuse = ?";
            if (!two.equals("")) {
                query2 = query2 + " or atdrexcuse = ?";
                if (!three.equals("")) {
                    query2 = query2 + " or atdrexcuse = ?";
                    if (!four.equals("")) {
                        query2 = query2 + " or atdrexcuse = ?";
                        if (!five.equals("")) {
                            query2 = query2 + " or atdrexcuse = ?";
                        }
                    }
                }
            }
        }
        query2 = query2 + ")";
        if (scFROM.equals("700")) {
            query2 = query2 + " and atrecdate <='" + hsDateTO + "' group  by";
        } else {
            query2 = query2 + " and atrecdate <='" + hsDateTO + "' and atschool = '"
                    + scFROM + "' group  by";
        }
        query2 = query2
                + " atsidno having count(atrecdate)>3) and stschool = atschool ";
        query2 = query2 + " and stdistrict = '" + DistFROM + "' and to_number(stgrade,'99') >=9 " + " and styear";
        query2 = query2 + " = '" + schoolYear + "' and atrecdate >= '" + incFROM
                + "' and atrecdate <='";
        query2 = query2 + incTO + "' ";
        if (!one.equals("")) {
            query2 = query2 + " and ( atcoe = ? ";
            if (!two.equals("")) {
                query2 = query2 + " or atcoe = ? ";
                if (!three.equals("")) {
                    query2 = query2 + " or atcoe = ? ";
                    if (!four.equals("")) {
                        query2 = query2 + " or atcoe = ? ";
                        if (!five.equals("")) {
                            query2 = query2 + " or atcoe = ? ";
                        }
                    }
                }
            }
            query2 = query2 + ") ";
        }
        query2 = query2 + " and (atcie is null ";
        if (!one.equals("")) {
            query2 = query2 + " or atcie = ? ";
            if (!two.equals("")) {
                query2 = query2 + " or atcie = ? ";
                if (!three.equals("")) {
                    query2 = query2 + " or atcie = ? ";
                    if (!four.equals("")) {
                        query2 = query2 + " or atcie = ? ";
                        if (!five.equals("")) {
                            query2 = query2 + " or atcie = ? ";
                        }
                    }
                }
            }
        }
        query2 = query2 + ") and (atdrexcuse is null ";
        if (!one.equals("")) {
            query2 = query2 + " or atdrexcuse = ?";
            if (!two.equals("")) {
                query2 = query2 + " or atdrexcuse = ?";
                if (!three.equals("")) {
                    query2 = query2 + " or atdrexcuse = ?";
                    if (!four.equals("")) {
                        query2 = query2 + " or atdrexcuse = ?";
                        if (!five.equals("")) {
                            query2 = query2 + " or atdrexcuse = ?";
                        }
                    }
                }
            }
        }
        query2 = query2 + ")";
        query2 = query2 + " order by stlname, stfname, stmidname";
        String dataQuery = query + query2;
        System.out.println("dataQuery = " + dataQuery);
        // Same parameter layout as attendance: twelve groups, each with one '?' per given code.
        ResultSet tmp = getStus(dataQuery, codeParams(one, two, three, four, five));
        Vector attend = attendList(tmp, atnd);
        System.out.println("I made the list");
        createEditableTable(attend, atnd);
    }

    /* Make the List of students that is needed */
    Vector attendList(ResultSet stusRS, Vector atnd) {
        // Turns the query result into table rows: a blank first row, one row per student whose
        // full-day count lands in a bucket, and a TOTAL row. For each student it builds an
        // AtPopupGrayBox and reads the counts that box leaves in the static atRptRowDataV.
        String four, five, six, seven, eight, eightplus, pastSidno, twelveplus, eleven;
        String col1, col2, col3, col4, col5, col6;
        int totcol1, totcol2, totcol3, totcol4, totcol5, totcol6;
        Vector colsV;
        Vector returnV = new Vector(1, 1);
        // The blank first row has twelve cells matching the headers, with false in the check
        // column.
        Vector colsV2 = new Vector(1, 1);// blank Row
        colsV2.addElement(new Boolean(false));
        colsV2.addElement("");
        colsV2.addElement("");
        colsV2.addElement("");
        colsV2.addElement("");
        colsV2.addElement("");
        colsV2.addElement("");
        colsV2.addElement("");
        colsV2.addElement("");
        colsV2.addElement("");
        colsV2.addElement("");
        colsV2.addElement("");
        returnV.add(colsV2);
        try {
            // With no result, the table gets only the blank row.
            if (stusRS == null) {
                return returnV;
            }
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'attendList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            // getStus already positioned the result on the first row; first() is called again so
            // the do-while starts there.
            if (stusRS.first()) {
                four = "";
                five = "";
                six = "";
                seven = "";
                eight = "";
                eightplus = "";
                pastSidno = "";
                twelveplus = "";
                eleven = "";
                col1 = "";
                col2 = "";
                col3 = "";
                col4 = "";
                col5 = "";
                col6 = "";
                totcol1 = totcol2 = totcol3 = totcol4 = totcol5 = totcol6 = 0;
                /* show processing message - get total number of records */
                showProcessingMsg();
                // Moves to the last row to learn the row count for the progress bar, then back to
                // the first.
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows); // set max number of records
                int procCounter = 1;
                stusRS.first();
                boolean setFlag = false;

                do {
                    processLabel.setText(" Processing record " + procCounter
                            + " of " + rows); // show record number
                    processPanel2.repaint(); // label repaint
                    pbar.setValue(procCounter); // increment the counter
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;

                    colsV = new Vector(1, 1);
                    // Null columns become "", and each value is trimmed before use.
                    String site = stusRS.getString("stschool");
                    if (site == null) {
                        site = "";
                    }
                    site = site.trim();
                    String last1 = stusRS.getString("stlname");
                    if (last1 == null || last1 == "") {
                        last1 = "";
                    }
                    last1 = last1.trim();
                    String first1 = stusRS.getString("stfname");
                    if (first1 == null || first1 == "") {
                        first1 = "";
                    }
                    first1 = first1.trim();
                    String mid = stusRS.getString("stmidname");
                    if (mid == null || mid == "") {
                        mid = "";
                    }
                    mid = mid.trim();
                    String sidno = stusRS.getString("stsidno");
                    if (sidno == null || sidno == "") {
                        sidno = "";
                    }
                    sidno = sidno.trim();
                    String grade = stusRS.getString("stgrade");
                    if (grade == null || grade == "") {
                        grade = "";
                    }
                    grade = grade.trim();
                    // A grade that is not numeric throws here and ends the loop through the outer
                    // catch.
                    int testGrade = 0;
                    if (!grade.equals("")) {
                        testGrade = Integer.parseInt(grade);
                    }
                    AtPopupGrayBox apgb = null;
                    // The box counts over a date window: in silent mode, the hs window for grades
                    // 9 and up and the el window for the rest; in interactive mode, the activity
                    // range.
                    if (runsilent) {
                        if (testGrade >= 9) {
                            apgb = new AtPopupGrayBox(last1, sidno, grade,
                                schoolYear, hsDateFROM, hsDateTO, atnd, false, true, master, DistFROM, site);
                        } else {
                            apgb = new AtPopupGrayBox(last1, sidno, grade,
                                schoolYear, elDateFROM, elDateTO, atnd, false, true, master, DistFROM, site);
                        }
                    } else {
                        apgb = new AtPopupGrayBox(last1, sidno, grade,
                                schoolYear, dateFROM, dateTO, atnd, false, true, master, DistFROM, site);
                    }

                    /* getAttend info from the Vector and Count them */
                    Vector attendanceV = new Vector(1, 1);
                    String fullCount = "0";
                    String halfCount = "0";
                    String otherCount = "0";
                    String unexcusedCount = "0";
                    String suspensionCount = "0";
                    String excusedCount = "0";
                    String extenuatingCount = "0";
                    String presentCount = "0";
                    try {
                        AtPopupGrayBox box = apgb;
                        // The counts come from the static row list that the box just filled, so
                        // they must be read after the box is constructed and before the next one.
                        // Index 2 is the full-day count used below.
                        attendanceV = (Vector) AtPopupGrayBox.atRptRowDataV.get(0);
                        fullCount = attendanceV.get(2).toString();
                        halfCount = attendanceV.get(3).toString();
                        otherCount = attendanceV.get(4).toString();
                        unexcusedCount = attendanceV.get(5).toString();
                        suspensionCount = attendanceV.get(6).toString();
                        excusedCount = attendanceV.get(7).toString();
                        extenuatingCount = attendanceV.get(8).toString();
                        presentCount = attendanceV.get(9).toString();
                    } catch (Exception io) { /* in the case of an error */

                        // On failure, the counts fall back to "0", which puts the student in no
                        // bucket.
                        fullCount = "0";
                        halfCount = "0";
                        otherCount = "0";
                        presentCount = "0";
                        unexcusedCount = "0";
                        suspensionCount = "0";
                        extenuatingCount = "0";
                    }
                    // Buckets for flag false: more than 9 goes to col6, 8 to col5, 6 to col4, 5 to
                    // col3, 4 to col2 and 3 to col1. Counts of 7 and 9 set setFlag but match no
                    // column, so such a student is listed with every bucket empty.
                    int fullI = Integer.parseInt(fullCount);
                    if (fullI >= 3 && !flag) {
                        setFlag = true;
                        if (fullI > 9) {
                            col6 = fullCount;
                        } else if (fullI == 8) {
                            col5 = fullCount;
                        } else if (fullI == 6) {
                            col4 = fullCount;
                        } else if (fullI == 5) {
                            col3 = fullCount;
                        } else if (fullI == 4) {
                            col2 = fullCount;
                        } else if (fullI == 3) {
                            col1 = fullCount;
                        }
                    } else if (fullI > 4 && flag) {
                        // Buckets for flag true: more than 11 goes to col6, 10 to col5, 9 to col4,
                        // 8 to col3, 7 to col2 and 6 to col1. Counts of 5 and 11 match no column
                        // and are listed with empty buckets.
                        setFlag = true;
                        if (fullI > 11) {
                            col6 = fullCount;
                        } else if (fullI == 10) {
                            col5 = fullCount;
                        } else if (fullI == 9) {
                            col4 = fullCount;
                        } else if (fullI == 8) {
                            col3 = fullCount;
                        } else if (fullI == 7) {
                            col2 = fullCount;
                        } else if (fullI == 6) {
                            col1 = fullCount;
                        }
                    }

                    // Rows added here are checked, so printLetters includes them unless the user
                    // clears them.
                    if (setFlag) {
                        colsV = new Vector(1, 1);
                        colsV.addElement(new Boolean(true));
                        colsV.addElement(site);
                        colsV.addElement(last1);
                        colsV.addElement(first1 + " " + mid);
                        colsV.addElement(sidno);
                        colsV.addElement(grade);
                        colsV.addElement(col1);
                        colsV.addElement(col2);
                        colsV.addElement(col3);
                        colsV.addElement(col4);
                        colsV.addElement(col5);
                        colsV.addElement(col6);
                        returnV.addElement(colsV);
                        // Empty buckets add 0 through parseInt; a student with 8 in col3 adds 8 to
                        // totcol3.
                        totcol1 += parseInt(col1);
                        totcol2 += parseInt(col2);
                        totcol3 += parseInt(col3);
                        totcol4 += parseInt(col4);
                        totcol5 += parseInt(col5);
                        totcol6 += parseInt(col6);
                    }
                    // The bucket strings are reset for the next student.
                    setFlag = false;
                    four = "";
                    five = "";
                    six = "";
                    seven = "";
                    eight = "";
                    eightplus = "";
                    col1 = "";
                    col2 = "";
                    col3 = "";
                    col4 = "";
                    col5 = "";
                    col6 = "";

                } while (stusRS.next());
                /* creating the totals for the list */
                colsV = new Vector(1, 1);
                // TOTAL row: it is unchecked and has an empty site, so printLetters skips it.
                colsV.addElement(new Boolean(false));
                colsV.addElement("");
                colsV.addElement("TOTAL:");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("");
                colsV.addElement("" + totcol1);
                colsV.addElement("" + totcol2);
                colsV.addElement("" + totcol3);
                colsV.addElement("" + totcol4);
                colsV.addElement("" + totcol5);
                colsV.addElement("" + totcol6);
                returnV.addElement(colsV);
                // The progress dialog is closed here, after the last record.
                processDialog.dispose();
                return returnV;
            } else {
                return returnV;
            }
        } catch (Exception convertRSEx) {
            // Any error returns the rows built so far, without a TOTAL row.
            convertRSEx.printStackTrace();
            System.out.println("Error 39: in 'attendList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(), "Unable to convert funds information. 3Error: " + convertRSEx, true);
            return returnV;
        }
    }

    /**
     * Converts text to an int, with 0 for empty or non-numeric text, so blank buckets add nothing
     * to the totals.
     */
    private int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return 0;
        }
    }

    /**
     * <br>Purpose: Sets the columns widths
     * <br>Table create by: createEditableTable(Vector tablesInfoV, Vector atnd)
     */
    public void setColumnSizes(int i) {
        // Set Column Sizes
        try {
            // Applies fixed colors, tooltips and widths to the first twelve columns of the main
            // table; the outer loop repeats the same work once per column. With fewer than twelve
            // columns, getColumn throws and the catch prints the error.
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();
            System.out.println("numcols " + numCols);
            myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column == null) {
                    return;
                }
                // Twelve renderers, one per column; indexes 0 to 11 of the color and width arrays
                // are used.
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[12];
                Color[] color = {Color.white, yellowColor, blueColor,
                    blueColor, greenColor, greenColor, yellowColor, yellowColor,
                    yellowColor, yellowColor, yellowColor, yellowColor,
                    yellowColor};
                String[] toolTip = {"Print Letter", "School Number", "Student Last Name",
                    "Student First Name", "Student Sidno", "Grade Level", "3",
                    "4", "5", "8", "11", "12+"};
                for (int x = 0; x < 12; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }
                // Widths in pixels: the minimum, maximum and preferred width for each column
                // index.
                int[] minArray = {10, 10, 10, 20, 25, 20, 10, 10, 10, 10, 10, 10,
                    10}; /* SET MINIMUM FOR EACH COLUMN */
                int[] maxArray = {40, 100, 200, 200, 200, 200, 100, 100, 100, 100,
                    100, 100, 100}; /* SET MAXIMUM FOR EACH COLUMN */
                int[] preArray = {20, 60, 150, 150, 70, 40, 40, 40, 40, 40, 40,
                    40, 40}; /* SET PREFERRED SIZE FOR EACH COLUMN */
                for (int j = 0; j < 12; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }
            }
        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
        }
    }

    /**
     * Same sizing for the one-column skip-code table.
     */
    public void setColumnSizes2() {
        // Set Column Sizes
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = codeTable.getModel().getColumnCount();
            codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            for (int ii = 0; ii < numCols; ii++) {
                column = codeTable.getColumnModel().getColumn(ii);
                if (column == null) {
                    return;
                }
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[1];
                Color[] color = {blueColor};
                String[] toolTip = {"Skip Code"};
                for (int x = 0; x < 1; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }
                int[] minArray = {20}; /* SET MINIMUM FOR EACH COLUMN */
                int[] maxArray = {220}; /* SET MAXIMUM FOR EACH COLUMN */
                int[] preArray = {195}; /* SET PREFERRED SIZE FOR EACH COLUMN */
                for (int j = 0; j < 1; j++) {
                    column = codeTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }
            }
        } catch (Exception e) {
            System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
        }
    }

    /* building the instruction dialog, then opening the setup dialog */
    void instruction() throws IOException {
        // Builds the non-modal instruction dialog in setupDial2, leaves it hidden, then opens
        // setup; this is how jbInit reaches the setup dialog.
        try {
            setupDial2 = new JDialog(this, "FAQ Box", false);
            setupDial2.setBackground(Color.red);
            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(Color.red);
            setupDial2.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(Color.red);
            String messageT = "This program creates a list of students that have had 4 or morefull day "
                    + "unexcused absences with in a particular activity date range, with the last unexcused absences "
                    + "falling with in a particular incident range.  This will then not allow a student to appear "
                    + "twice for the same number of unexcused absences. \n\n"
                    + " For Example if a student receives 4 unexcused absences between August 1st and "
                    + "September 30th, with the last absence falling on September 30th, the student WILL show up if the "
                    + "incident date range includes September 30th.  If the incident date range shows October 1st to "
                    + "October 15th the student WILL NOT show up as having 4 unexcused absences";
            JTextArea instruction = new JTextArea("", 10, 250);
            instruction.setText(messageT);
            instruction.setBackground(Color.red);
            instruction.setForeground(yellowColor);
            instruction.setFont(new Font("ARIAL", Font.BOLD, 14));
            JScrollPane myMessScroll = new JScrollPane(instruction,
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            instruction.setWrapStyleWord(true);
            instruction.setLineWrap(true);
            instruction.setText(messageT);
            instruction.setColumns(25);
            instruction.setRows(15);
            tempCon.add(myMessScroll, BorderLayout.CENTER);
            tempCon.setBackground(Color.red);
            setupDial2.setBounds(10, 100, 410, 350);
            // The dialog is set invisible rather than shown; generateReport and the Cancel button
            // dispose it later.
            if (!runsilent) {
                setupDial2.setVisible(false);
            }

            // setup runs even in silent mode, which creates the fields the scheduled run reads.
            setup();
        } catch (Exception setupEx) {
            setupEx.printStackTrace();
            System.out.println("in 'instructionDialog', exception setupEx is:  "
                    + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(),
                    "Unable to show the instructions screen. \n" + " 23Error: "
                    + setupEx, true);
        }

    }

    /**
     * Shows the policy text from the manual entry "helpTruancy" in a non-modal window. It reuses
     * setupDial2, so a later Ok or Cancel in setup also closes this window.
     */
    void policy()
            throws IOException {
        try {
            setupDial2 = new JDialog(this, "Truancy Policy", false);
            setupDial2.setBackground(Color.red);
            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(Color.red);
            setupDial2.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(Color.red);
            String messageT = "";
            JTextArea instruction = new JTextArea("", 10, 250);
            instruction.setText(messageT);
            instruction.setBackground(Color.red);
            instruction.setForeground(yellowColor);
            JScrollPane myMessScroll = new JScrollPane(instruction,
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            instruction.setWrapStyleWord(true);
            instruction.setLineWrap(true);
            instruction.setText(messageT);
            instruction.setColumns(30);
            instruction.setRows(20);
            // getIntro replaces the empty text with the manual lines and scrolls to the top.
            getIntro("helpTruancy", instruction);
            tempCon.add(myMessScroll, BorderLayout.CENTER);
            tempCon.setBackground(Color.red);
            setupDial2.setBounds(200, 100, 420, 400);
            if (!runsilent) {
                setupDial2.setVisible(true);
            }

        } catch (Exception setupEx) {
            setupEx.printStackTrace();
            System.out.println("in 'instructionDialog', exception setupEx is:  "
                    + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(),
                    "Unable to show the instructions screen. \n" + " 23Error: "
                    + setupEx, true);
        }

    }

    /* will get the site's name; falls back to the site number */
    public String getSite() {
        // Looks up the sponsor name for scFROM, limited to one row. Any failure, a missing row or
        // a null name falls back to the site number in scFROM.
        ResultSet tmpRS = null;
        String query = "Select spname from sponsor where spschool = '" + scFROM
                + "' limit 1";
        try {
            tmpRS = dlink.executeQuery(query, false);
        } catch (Exception io) {
            System.out.println(query);
            System.out.println("Error at : " + io);
        }
        String siteName;
        try {
            if (tmpRS.first()) {
                siteName = tmpRS.getString("spname");
                siteName.trim();
            } else {
                // With no matching row, the number itself is used, so site "700" shows as "700".
                siteName = scFROM;
            }
        } catch (Exception ei) {
            System.out.println("site name");
            siteName = scFROM;
        }
        return siteName;
    }

    /**
     * Same lookup for the given site, but the fallback is scFROM rather than the argument; the
     * result is trimmed.
     */
    public String getSite(String site) {
        ResultSet tmpRS = null;
        String query = "Select spname from sponsor where spschool = '" + site
                + "' limit 1";
        try {
            tmpRS = dlink.executeQuery(query, false);
        } catch (Exception io) {
            System.out.println(query);
            System.out.println("Error at : " + io);
        }
        String siteName;
        try {
            if (tmpRS.first()) {
                siteName = tmpRS.getString("spname");
                siteName.trim();
            } else {
                siteName = scFROM;
            }
        } catch (Exception ei) {
            System.out.println("site name");
            siteName = scFROM;
        }
        if (siteName == null) {
            siteName = "";
        }
        siteName = siteName.trim();
        return siteName;
    }

    /**
     * Today's date in the default time zone, as yyyy-MM-dd; this is the form used in the setup
     * date fields and by age.
     */
    private String getLDate() {
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "yyyy-MM-dd";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

    /* obtain the version of this program */
    private String version() {
        // Version text shown in the window title.
        String ver = " 09.17.11.10";
        return ver;
    }

    /* Used to check DateFields for proper format. */
    public String showDate(String aDate) {

        // Normalizes a typed date to slash form and passes it through GetADate, FormatDate and
        // MiscFunctions.makeDate. Six digits are read as MMDDYY and eight digits without '/' as
        // MMDDYYYY, so "123456" becomes "12/34/56" before validation. Empty input is given a fixed
        // default before the same steps.
        String curDateStr = aDate;
        if (curDateStr.equals("")) {
            // allow this.  but pass it through GetADate and FormatDate? Yes.
            curDateStr = "01/01/2002";
        }

        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }

        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        // dateCheck is cleared just before the test, so the value from makeDate is returned as is.
        dateCheck = false;

        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            int dofw = today.get(Calendar.DAY_OF_WEEK);
            return finDateStr;
        } else {
            return finDateStr;
        }
    } // end of showDate

    /**
     * Click, release and press need no action; only hovering changes button colors.
     */
    public void mouseClicked(MouseEvent me) {
    }

    public void mouseReleased(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    /**
     * Leaving a button sets its background back to green.
     */
    public void mouseExited(MouseEvent me) {
        Object obj = me.getSource();
        if (obj == helpB) {
            helpB.setBackground(greenColor);
        } else if (obj == printB) {
            printB.setBackground(greenColor);
        } else if (obj == setupB) {
            setupB.setBackground(greenColor);
        } else if (obj == quitB) {
            quitB.setBackground(greenColor);
        } else if (obj == termsB) {
            termsB.setBackground(greenColor);
        } else if (obj == letterB) {
            letterB.setBackground(greenColor);
        } else if (obj == pathB) {
            pathB.setBackground(greenColor);
        } else if (obj == selectB) {
            selectB.setBackground(greenColor);
        } else if (obj == unselectB) {
            unselectB.setBackground(greenColor);
        }
    }

    /**
     * Entering a button turns its background pink.
     */
    public void mouseEntered(MouseEvent me) {
        Object obj = me.getSource();
        if (obj == helpB) {
            helpB.setBackground(pinkColor);
        } else if (obj == printB) {
            printB.setBackground(pinkColor);
        } else if (obj == setupB) {
            setupB.setBackground(pinkColor);
        } else if (obj == quitB) {
            quitB.setBackground(pinkColor);
        } else if (obj == termsB) {
            termsB.setBackground(pinkColor);
        } else if (obj == letterB) {
            letterB.setBackground(pinkColor);
        } else if (obj == pathB) {
            pathB.setBackground(pinkColor);
        } else if (obj == selectB) {
            selectB.setBackground(pinkColor);
        } else if (obj == unselectB) {
            unselectB.setBackground(pinkColor);
        }
    }

    /**
     * Reformats the date in a field, writes it back, and stores it in dateTO when ss is 1 or in
     * dateFROM when ss is 2; any other ss only updates the field.
     */
    public void showDate(JTextField datetxt, int ss) {
        String curDateStr = datetxt.getText();
        // Six digits become yy-MM-dd and eight digits without '/' become yyyy-MM-dd, so "12345678"
        // becomes "5678-12-34" before validation.
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = year + "-" + month + "-" + day;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = year + "-" + month + "-" + day;
        }

        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        // GetADate takes the user's input; a null result becomes "" before formatting.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;

        String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        //create a new string with the dashes around it
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
        // makeDate's result is split on '/' and rejoined with '-', so it must have three
        // '/'-separated parts, or nextToken throws out of the mouse handler.
        String year = datefix.nextToken();
        String month = datefix.nextToken();
        String day = datefix.nextToken();
        String dates = year + "-" + month + "-" + day;
        finDateStr = dates;
        dateCheck = false;

        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            int dofw = today.get(Calendar.DAY_OF_WEEK);
            datetxt.setText(finDateStr);
        } else {
            datetxt.setText(finDateStr);
        }
        // The caller chooses which end of the range this field feeds. The incident fields pass the
        // same values, so they also change dateFROM and dateTO.
        if (ss == 1) {
            dateTO = finDateStr;
        } else if (ss == 2) {
            dateFROM = finDateStr;
        }
    } //showDate

    /*======================== createBlankTable() ==================================================
     | <br>Purpose: Creates a blank table to be repainted as needed.
     | <br>Parameters: (int i) make 0 to have headers ** 1 to not have headers
     | <br>Table returned: Table will show up with blanks
     ================================================================================================
     */
    void createBlankTable(int i) {
        // With i == 0, builds two rows of empty strings, one cell per header, and shows them
        // through createEditableTable; any other value of i shows nothing.
        try {
            Vector colsV = new Vector(1, 1);
            Vector cols2V = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);
            colsV = new Vector(1, 1);
            if (i == 0) {
                for (int y = 0; y < myTblHeadersV.size(); y++) {
                    System.out.println("headers size is " + myTblHeadersV.size());
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }
            // A one-element placeholder for the atnd argument of createEditableTable.
            Vector vt = new Vector(1, 1);
            vt.addElement("EMPTY VECTOR");
            blankTableV.addElement(colsV);
            blankTableV.addElement(cols2V);
            if (i == 0) {
                createEditableTable(blankTableV, vt);
            }
        } catch (Exception clearScnEx) {
            System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
        }
    }

    /**
     * Opens the modal skip-code table. createSkipTable runs first because it replaces the table
     * inside codePanel. In interactive mode, the dialog blocks until a pick disposes it.
     */
    void skipCodes(Vector code) throws IOException {
        try {
            setupDial1 = new JDialog(this, "Skip Codes", true);
            setupDial1.setBackground(panelbg);
            JLabel blankLabel = new JLabel("          ");
            Container tempCon = setupDial1.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());
            setupDial1.setBackground(panelbg);
            createSkipTable(code);
            JPanel panel4 = new JPanel();
            tempCon.add(codePanel, BorderLayout.CENTER); // the skip code table
            JLabel blankLabel2 = new JLabel("     ");
            blankLabel2.setBackground(panelbg);
            tempCon.setBackground(panelbg);
            setupDial1.setBounds(200, 190, 220, 300);
            if (!runsilent) {
                setupDial1.setVisible(true);
            }
        } catch (Exception setupEx) {
            setupEx.printStackTrace();
            System.out.println("in 'SkipCode', exception setupEx is:  "
                    + setupEx);
            System.out.println("Unable to show the skip code dialog screen");
            myDialog = new showDialog(getContentPane(),
                    "Unable to show the skip code screen. \n" + " 23Error: "
                    + setupEx, true);
        }
    }

    /**
     * <br>Purpose: creates the skip code table and fills it in
     * <br>Table returned: to fill the jPanel codePanel
     * <br>Methods called inside:setColumnSizes2()
     */
    void createSkipTable(Vector tablesInfoV) {
        // Rebuilds the skip-code table from tablesInfoV inside codePanel. Picking a cell in column
        // 0 stores the fourth character of its text, trimmed, in SkipCodeNo and closes the dialog;
        // a value whose fourth character is U yields "U".
        try {
            try {
                // The old scroll pane is removed first, so codePanel holds only one table.
                codePanel.remove(codeScroll);
            } // need this to reorient table each time it changes
            catch (Exception scroll) {
                System.out.println("Code error: " + scroll);
            }
            /* CREATING THE TABLE THROUGH TABLE SORTER */
            Vector codesHeadersV = new Vector(1, 1);
            String[] headers = {"Skip Codes"};
            for (int i = 0; i < headers.length; i++) {
                codesHeadersV.addElement(headers[i]);
            }
            daTruancyTableModel codeModel = new daTruancyTableModel(tablesInfoV, codesHeadersV);
            tableSorter = new TableSorter(codeModel);
            codeTable = new JTable(tableSorter);
            codeTable.getTableHeader().setReorderingAllowed(true);
            // Single selection, so one pick yields one code.
            codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(codeTable);
            codeTable.getColumnModel();
            codeTable.getSelectionModel();
            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            codeScroll = new JScrollPane(codeTable,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); // table scroll pane
            codeTable.setPreferredScrollableViewportSize(new Dimension(195, 230));
            setColumnSizes2();
            /* Set up the SELECTION */
            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            if (ALLOW_ROW_SELECTION) {
                model = codeTable.getModel();
                model.addTableModelListener(this);
                ListSelectionModel rowSM = codeTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {

                    public void valueChanged(ListSelectionEvent e) {
                        ListSelectionModel lsm =
                                (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();
                            // The '&' operator evaluates both sides; a row of -1 means no row is
                            // selected.
                            if (acolu == 0 & arow >= 0) {
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                // Text shorter than four characters throws
                                // StringIndexOutOfBoundsException inside the listener, and the
                                // dialog stays open.
                                SkipCodeNo = SkipCodeNo.substring(3, 4).trim();
                                System.out.println("SCO" + SkipCodeNo);
                                setupDial1.dispose();
                                setupDial1.dispose();
                            }
                        }
                    }
                });
            }
            // The column listener repeats the row logic, so a pick that only changes the column
            // also sets the code.
            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {
                }
                ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {

                    public void valueChanged(ListSelectionEvent e) {
                        ListSelectionModel lsm =
                                (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();
                            if (acolu == 0 & arow >= 0) {
                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                SkipCodeNo = SkipCodeNo.substring(3, 4).trim();
                                System.out.println("SCO" + SkipCodeNo);
                                setupDial1.dispose();
                                setupDial1.dispose();
                            }
                        }
                    }
                });
            }
            codePanel.add(codeScroll, null);
            codePanel.setBackground(panelbg);
            codePanel.repaint();
        } catch (Exception e) {
            System.out.println("VendorTable Error" + e);
        }
    } //createSkipTable

    /**
     * creates a table which represents the main part of this program.
     */
    void createEditableTable(final Vector tablesInfoV, Vector atnd) {
        // Replaces the main table with one built from tablesInfoV and the current headers, sized
        // by setColumnSizes and wrapped in a TableSorter. A click on a cell outside column 0 opens
        // an AtPopupGrayBox for that row's student. printLetters and the select buttons read the
        // new myTable afterwards.
        try {
            try {
                // Removes the old scroll pane, so the panel holds only the new table.
                myTablePanel.remove(myTblScroll);
            } // need this to reorient table each time it changes
            catch (Exception scrollRmEx) {
            }
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();
            /* CREATING THE TABLE THROUGH TABLE SORTER */
            myTblModel = new daTruancyTableModel(tablesInfoV, myTblHeadersV);
            // The sorter sits between the model and the view, and its header listener sorts by the
            // clicked column.
            tableSorter = new TableSorter(myTblModel);
            myTable = new JTable(tableSorter);
            myTable.getTableHeader().setReorderingAllowed(true);
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myTable);
            myTable.getColumnModel();
            myTable.getSelectionModel();
            setColumnSizes(0); /* column C is the row select column 0 */
            // Column "C" must exist in the headers; otherwise getColumn throws, and the outer
            // catch leaves the panel without a table.
            myTable.getColumn("C").setCellRenderer(new MultiRenderer());
            myTable.getColumn("C").setCellEditor(new MultiEditor());
            String currentName = getSite();
            System.out.println(currentName);
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            myTblScroll = new JScrollPane(myTable,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // table scroll pane
            myTable.setPreferredScrollableViewportSize(new Dimension(730, 400));
            /* Set up the SELECTION */
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // The frame is added as a model listener, but its tableChanged does nothing.
            if (ALLOW_ROW_SELECTION) {
                model = myTable.getModel();
                model.addTableModelListener(this);
                ListSelectionModel rowSM = myTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {

                    public void valueChanged(ListSelectionEvent e) {
                        // Skips intermediate events while a selection is still changing, so one
                        // click opens at most one detail box per listener.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        ListSelectionModel lsm =
                                (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No rows are selected.");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int colu = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();
                            // Column 4 is the student id, 3 the first name and 5 the grade; a
                            // click in the check column only toggles the check.
                            if (colu != 0) { /* 0 is the select column */
                                String sidno = myTable.getValueAt(row, 4).toString();
                                sidno = sidno.trim();
                                String name = myTable.getValueAt(row, 3).toString();
                                String grade = myTable.getValueAt(row, 5).toString();
                                try {
                                    new AtPopupGrayBox(name, sidno, grade,
                                            schoolYear, false, false, master, DistFROM, scFROM);
                                } catch (Exception io) {
                                    System.out.println("Fail to open GrayBox");
                                }
                            }
                        }
                    }
                });
            }
            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {
                }
                ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {

                    public void valueChanged(ListSelectionEvent e) {
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        ListSelectionModel lsm =
                                (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No rows are selected.");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int colu = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();
                            if (colu != 0) { /* 0 is the select column */
                                String sidno = myTable.getValueAt(row, 4).toString();
                                sidno = sidno.trim();
                                String name = myTable.getValueAt(row, 3).toString();
                                String grade = myTable.getValueAt(row, 5).toString();
                                try {
                                    new AtPopupGrayBox(name, sidno, grade,
                                            schoolYear, false, false, master, DistFROM, scFROM);
                                } catch (Exception io) {
                                    System.out.println("Fail to open GrayBox");
                                }
                            }
                        }

                    }
                });
            }
            if (DEBUG) {
                myTable.addMouseListener(new MouseAdapter() {

                    public void mouseClicked(MouseEvent e) {
                    }
                });
            }
            // Adds the new table and refreshes the panel's layout.
            myTablePanel.add(myTblScroll);
            myTablePanel.revalidate();
            myTablePanel.repaint();
            System.out.println("BOMB5 ");
        } catch (Exception allEx) {
            System.out.println("in 'createScreensTable354', exception allEx is: "
                    + allEx);
        }
    } // createEditableTable

    /**
     * <br>Purpose: show processing message - get total number of records
     * <br>Parameters:none needed
     * <br>Table returned: none
     */
    private void showProcessingMsg() {

        // Non-modal progress dialog that attendList updates for each record and closes when the
        // list is done.
        processDialog = new JDialog(this, "Records", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100); // width & height
        Dimension frmSize = getSize();
        processDialog.setLocation((frmSize.width - 300) / 2,
                (frmSize.height - 100) / 2);
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);
        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));
        // A new bar is made each time, and attendList sets its maximum to the record count.
        pbar = new JProgressBar();
        pbar.setMinimum(0);
        pbar.setMaximum(500);
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(JLabel.CENTER);
        processLabel.setHorizontalAlignment(JLabel.CENTER);
        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel, BorderLayout.CENTER);
        processDialog.setResizable(false);
        // setBounds overrides the size and the centered location set above.
        processDialog.setBounds(200, 300, 400, 100);
        // From now on the frame ignores the default close action; the windowClosing listener from
        // jbInit still disposes it.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
    }

    /* get district */
    public void District() {
        // Fills districtVectorV with each distinct sponsor district, or with an empty Vector on
        // failure.
        String queryS = "select distinct spdistrict from sponsor";
        ResultSet tmpRS = this.getStus(queryS);
        districtVectorV = this.createDistrictList(tmpRS);
    }

    /* get Sites */
    public void Site() {
        // Fills siteVectorV the same way, from the distinct sponsor schools.
        String queryS = "select distinct spschool from sponsor";
        ResultSet tmpRS = this.getStus(queryS);
        siteVectorV = this.createSiteList(tmpRS);
    }

    /**
     * Creates a vector of the districts
     */
    Vector createDistrictList(ResultSet stusRS) {
        // Wraps each district value, trimmed and with null turned into "", in a one-element
        // Vector; setup later strips the brackets from their toString.
        Vector colsV, returnV = new Vector(1, 1);
        try {
            if (stusRS == null) {
                return returnV;
            } /* no records returned */
            try {
                stusRS.first();
            } // get first record to see if there are any
            catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first()) { // records returned - build the list vector
                String dist;
                do {
                    colsV = new Vector(1, 1);
                    dist = stusRS.getString("spdistrict");
                    if (dist == null) {
                        dist = "";
                    }
                    dist = dist.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(dist);
                    returnV.addElement(colsV);
                } while (stusRS.next()); // convert all recs into list elements
                return returnV;
            } // record returned
            else {
                return returnV;
            } // no records returned
        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
            return returnV;
        }
    } // createDistrictList

    /* Build the intialization notice using text file help manual */
    public void getIntro(String code, JTextArea infoTxtArea) {
        // retrieve list of codes from help file
        StringBuffer info = new StringBuffer("");
        // Appends each manual line for code followed by a newline, then shows the text from its
        // start.
        manualReader mReader = new manualReader();
        Vector vec = mReader.getVector(code, 1);
        Enumeration enumE = vec.elements();
        // traverse through elements
        while (enumE.hasMoreElements()) {
            info.append(enumE.nextElement().toString() + "\n");
        }
        infoTxtArea.setText(info.toString());
        infoTxtArea.setCaretPosition(0);
    } // end of getIntro

    /**
     * list of sites in the district vector
     */
    Vector createSiteList(ResultSet stusRS) {
        // Same conversion as createDistrictList, for the spschool column.
        Vector colsV, returnV = new Vector(1, 1);
        try {
            if (stusRS == null) {
                return returnV;
            } /* no records returned */
            try {
                stusRS.first();
            }  // get first record to see if there are any
            catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first()) { // records returned - build the list vector
                String site;
                do {
                    colsV = new Vector(1, 1);
                    site = stusRS.getString("spschool");
                    if (site == null) {
                        site = "";
                    }
                    site = site.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while (stusRS.next()); // convert all recs into list elements
                return returnV;
            } // record returned
            else {
                return returnV;
            } // no records returned
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
            return returnV;
        }
    } // createSiteList

    /* builds a dialog for editing a letter */
    public JDialog doEdit(String letter) {
        // Builds a modal 540 by 450 editor dialog that holds letter in an editable, word-wrapped
        // text area, and returns it without showing it; the text area is kept in jta.
        FileReader fr = null;
        BufferedReader br = null;
        String title = "";
        SimpleAttributeSet attr = new SimpleAttributeSet();
        jd = new JDialog(this, "", true);
        Container jp = jd.getContentPane();
        jp.setLayout(new BorderLayout(5, 5));

        JScrollPane scrollPane = new JScrollPane();

        jta = new JTextArea();
        scrollPane.getViewport().add(jta, null);
        jta.setColumns(65);
        jta.setRows(25);
        jta.setFont(new Font("Courier", Font.PLAIN, 12));

        jp.add(scrollPane);
        jta.setEditable(true);
        jta.setLineWrap(true);
        jta.setWrapStyleWord(true);
        jta.setText(letter);

        jta.setSize(480, 640);
        jp.add(scrollPane);

        JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        jp.add(bp, BorderLayout.SOUTH);
        jd.setLocation(30, 70);
        jd.setResizable(false);
        jd.setSize(540, 450);

        return jd;
    }

    /** The given codes, from the first up to the first blank, once for each of the twelve code groups. */
    private static String[] codeParams(String... skip) {
        // For example, ("U","E","","X","") gives a count of 2 and 24 values: U, E, U, E and so on.
        // With a blank first code the array is empty, and the modulo is never reached, so there is
        // no division by zero.
        int given = 0;
        while (given < skip.length && !skip[given].equals("")) given++;
        String[] codes = new String[12 * given];
        for (int i = 0; i < codes.length; i++) codes[i] = skip[i % given];
        return codes;
    }

    /**
     * Prepares the query, binds codes to placeholders 1 to n in order, runs it and returns the
     * result positioned on its first row. It returns null when the query fails or no row comes
     * back. Its error dialogs use setupDial, so setup must already have created that dialog.
     */
    ResultSet getStus(String query, String... codes) {
        //local variables
        ResultSet myRS = null;
        try {
            String newQuery = query;
            try {
                PreparedStatement pstmt = dlink.prepareStatement(newQuery, false);
                // JDBC placeholder indexes start at 1.
                for (int i = 0; i < codes.length; i++) pstmt.setString(i + 1, codes[i]);
                myRS = pstmt.executeQuery();
                System.out.println("queryS is: " + newQuery);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);

                return null;
            } // try, catch myRS

            // An empty result makes first() false, so control falls past this block to the null
            // return.
            try {
                if (myRS.first()) {
                    return myRS;
                }// at least 1 record is returned
            } catch (Exception processRSEx) {
                processRSEx.printStackTrace();
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;
            }

        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n" + " 27Error: " + RSEx, true);
            return myRS;
        } // try, catch the query
        String msg = "No records were found for:\n\n";
        return null;
    } // end of getRecord

    /* checks for schools schedual but if the school schedual is null it is 6 day */
    public String get_schd_type(String myYear, String mySchool,
            String myGrade) {
        // Finds the schedule type for a school year, school and grade from the switches row of
        // type '03' whose grade range holds the grade. No row, or a null value, gives "6"; an
        // SQLException gives "".
        String schedType = "";
        String sql = "select swgpschedtype from switches where swyear ='"
                + myYear + "'";
        sql = sql + " and swschool ='" + mySchool + "' and to_number(swgpgdfrom,'00') <='";
        sql = sql + myGrade + "' and to_number(swgpgdthru,'00') >='"
                + myGrade + "'";
        sql = sql + " and swrectype ='03'";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                schedType = String.valueOf(rs.getString("swgpschedtype")).trim();
                // String.valueOf turns a null column into "null", which is mapped to "6".
                if (schedType.equals("null")) {
                    schedType = "6";
                }
            } else {
                schedType = "6";
            }
            rs.close();
        } catch (SQLException sqle) {
            System.out.println("error encountered at get_schd_type " + sqle);
        }
        System.out.println("schedType = " + schedType);
        return schedType;
    } // get_schd_type

    /**
     * Loads a combo box from the manual, moves the blank item to position 0 and selects it.
     */
    private JComboBox ComboLoader(String code) {
        // load Combobox with appropriate codes from Demographics
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        tempBox.removeItem(""); // remove the first (blank) item
        tempBox.insertItemAt("", 0); //re-insert blank item at 0
        tempBox.setSelectedItem(""); // set to blank, by default
        return tempBox;
    } // end of ComboLoader

    /**
     * These listener methods do nothing, so table and column events have no effect.
     */
    public void valueChanged(ListSelectionEvent e) {
    }

    public void columnSelectionChanged(ListSelectionEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnRemoved(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnAdded(TableColumnModelEvent e) {
    }

    public void tableChanged(TableModelEvent e) {
    }
}
