/*
 * Builds a full-screen report window that counts students for a site report card: absences and
 * tardies, four kinds of discipline action, and four placement settings, each split into a broad
 * group and narrower special-education groups shown in numbered text boxes. The constructor checks
 * access, jbInit lays out the frame, and instruction opens a FAQ box followed by the modal setup
 * dialog. The setup OK handler copies every choice into shared fields, saves them to lasig.doc,
 * and runs issList, attendList and settings or settings2 in turn. Those methods build SQL from the
 * shared fields, fetch rows through getStus or dlink, and hand them to studentList, studentList2
 * or studentList3, which fill the count boxes and the row vectors that showStudents lists when a
 * box is clicked. The Print button loads school contact details with sysFile and passes every
 * box's text to stPrintLaSig.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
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
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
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

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscSpedDet;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Acts as its own listener for table column, table model, mouse and key events, but every one of
 * those handlers is empty except the two key handlers; the real work is done by the anonymous
 * listeners created in setButtons, setup, settings, settings2 and the two table builders.
 */
public class stLaSig extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, KeyListener {

    //class variables
    private Toolkit tk; //resolution
    /**
     * Row vectors behind the eight placement boxes; the m variants hold only rows whose ethnic
     * code is not "0". studentList3 appends one makeRow row per matching student and then a blank
     * row and a "Total:" row, and the OK handler replaces every vector with a new empty one before
     * each run.
     */
    private Vector rcsVector;
    private Vector rcsmVector;
    private Vector rsVector;
    private Vector rsmVector;
    private Vector scVector;
    private Vector scmVector;
    private Vector hhVector;
    private Vector hhmVector;
    /**
     * Row vectors behind the six attendance boxes: ge for rows the special-education test does not
     * flag, se for flagged rows, sp for every row. Abs vectors are filled by attendList(1) and Tar
     * vectors by attendList(2).
     */
    private Vector spAbsVector;
    private Vector seAbsVector;
    private Vector geAbsVector;
    private Vector spTarVector;
    private Vector seTarVector;
    private Vector geTarVector;
    //variables
    private Vector allIssVector;
    private Vector seIssVector;
    private Vector msIssVector;
    private Vector allOssVector;
    private Vector seOssVector;
    private Vector msOssVector;
    private Vector allIseVector;
    private Vector seIseVector;
    private Vector msIseVector;
    private Vector allOseVector;
    private Vector seOseVector;
    private Vector msOseVector;
    /**
     * Guards that make the OK handler and the placement methods attach the click listeners only on
     * the first run. Later runs only replace the vectors; because the listeners read the vector
     * fields at click time, a click always shows the latest results instead of the lists from the
     * first run.
     */
    private int countStart = 0;
    private int countStartAttend = 0;
    private int countStartDisc = 0;

    JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    Master master;
    Frame thisFrame;
    Container thisPane;
    Vector myTblHeadersV = new Vector(1, 1);
    /**
     * Supplies the school-year list and the absence-code list that setup reads each time it opens.
     */
    private manualReader manualLoader = new manualReader();
    int screenHeight;
    int screenWidth;
    Choice year;
    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color(254, 82, 212);
    Color blueColor = new Color(204, 255, 255);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);
    Color brightGreen = new Color(0, 204, 51);
    /**
     * Holds the to-date field created in setup; the from-date field there is a local variable
     * captured by its own listeners, so only the to field is reachable from other methods.
     */
    JTextField dateToC;
    JTextField dateFromC;
    /**
     * School contact details filled by createSysList when printing and passed on to stPrintLaSig;
     * district receives the sponsor name column spname.
     */
    String prin = "";
    String phone = "";
    String district = "";
    String fax = "";
    String email = "";
    private boolean dateCheck = false;
    /**
     * Set from the setup check box; it chooses settings over settings2 for placement, and a
     * miscSpedDet lookup over the compareSpec test when the counting loops decide whether a row is
     * special education.
     */
    private boolean install;

    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    JPanel myButtonPanel = new JPanel();
    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane myMessScroll = new JScrollPane();
    JScrollPane codeScroll = new JScrollPane();
    JTable myTable = new JTable();
    JTable codeTable = new JTable();
    /**
     * Code picked in the absence-code dialog; the selection listener in createSkipTable writes it
     * and the setup field's mouse handler reads it after the modal dialog closes.
     */
    String SkipCodeNo;
    /**
     * Day start time and day length in minutes, defaulted here, replaced by schoolInfo from the
     * calendar and finally by the setup fields; attendList turns them into the late cut-off.
     */
    String schoolStart = "8:00";
    String schoolMins = "360";
    /**
     * Absence codes from manualLoader, each wrapped in its own one-element Vector so that it forms
     * one row of the code picker table.
     */
    Vector code;
    private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    TableSorter tableSorter;
    TableModel model;
    /**
     * Filled by District and Site every time setup opens; setup copies their entries into the
     * district and school choice lists.
     */
    Vector districtVectorV;
    Vector siteVectorV;
    stSpecialTableModel myTblModel;
    /**
     * Range bounds chosen in setup and embedded in every query; they start empty, so getSite sees
     * equal bounds before the first OK.
     */
    String scFROM = "";
    String scTO = "";
    String DistTO = "";
    String DistFROM = "";
    /**
     * Date range strings compared against date columns in SQL; getStart sets them from the
     * calendar, showDate sets one when its field is clicked, and OK takes the final field text.
     */
    String dateTO;
    String dateFROM;
    String dateOut;
    /**
     * Chosen school year; getStart falls back to the year Choice while it is still null or empty.
     */
    String schoolYear;
    /**
     * Progress pieces that showProcessingMsg recreates for each counting pass and that the loops
     * in studentList, studentList2 and studentList3 update row by row.
     */
    JLabel processLabel;
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    Connection JSPEDcon = null;
    /**
     * Modal setup dialog; getStus also places its error dialogs on this dialog's content pane.
     */
    JDialog setupDial;
    /**
     * Non-modal FAQ box created by instruction; the OK and Cancel handlers dispose it together
     * with the setup dialog.
     */
    JDialog setupDial2;
    JPanel processPanel;
    JPanel processPanel2;
    showDialog myDialog;
    /**
     * Heading for the student list print; set by the discipline and attendance click listeners and
     * by the counting loops, so a placement list prints with whichever subtitle was set last.
     */
    String subtitle;
    /**
     * Column titles of the table most recently built by createTable, read by the list dialog's
     * Print button.
     */
    Vector codesHeadersV = new Vector(1, 1);

    PAMSButton setupB;
    PAMSButton quitB;
    PAMSButton helpB;
    PAMSButton termsB;
    PAMSButton printB;

    /**
     * True when the TRANSACTIONS radio button is chosen for referrals (stuTra) or attendance
     * (absTra); the queries then select a record number and date so each record is a row,
     * otherwise DISTINCT collapses rows per student and no date is shown.
     */
    boolean stuTra;
    boolean absTra;
    boolean showNames = false;
    boolean allSFlag = true;
    boolean seSFlag = false;
    boolean msSFlag = false;

    /**
     * Panel reused by both the student list and the code picker; each opening clears it and builds
     * a fresh table inside it.
     */
    JPanel codePanel2 = new JPanel();
    /**
     * Shared by showStudents and skipCodes, each of which replaces it with a new modal dialog;
     * created here so the OK and Cancel handlers can dispose it even when no list was opened.
     */
    JDialog setupDial1 = new JDialog();

    boolean femaleFlag = false;
    boolean allFlag = true;
    boolean maleFlag = false;
    /**
     * Set when the master's pk is Y; setup then narrows the district and school choices to the
     * user's own unless the school number is 700.
     */
    private boolean hasKP = false;
    private boolean scsSFlag;
    private boolean rcsFlag;
    private boolean rsFlag;
    private boolean hhFlag;
    /**
     * Come from secadd when hasKP is set; getStart sets the school number to 700 while it is still
     * empty, and both values select calendar rows.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * Access level from secadd, or RW without pk; the constructor stops when it is NA.
     */
    String Permit = "";
    String messageT;

    /**
     * Grade bounds as two-character strings from the setup list; a lower bound of -1 switches
     * every query to a special grade condition.
     */
    String gradeTO;
    String gradeFROM;
    /**
     * Up to five absence codes from setup, trimmed; attendList adds codes only until it meets the
     * first blank one.
     */
    String oneS;
    String twoS;
    String threeS;
    String fourS;
    String fiveS;
    /**
     * Late threshold as a percentage of the day, as typed in setup; attendList parses it as a
     * double.
     */
    String precS;

    /**
     * Attendance count boxes placed by createScreen; once the first OK has attached their
     * listeners, clicking one shows its row vector.
     */
    JTextField geAbs = new JTextField(4);
    JTextField geTar = new JTextField(4);
    JTextField seAbs = new JTextField(4);
    JTextField seTar = new JTextField(4);
    JTextField spAbs = new JTextField(4);
    JTextField spTar = new JTextField(4);

    /**
     * Discipline count boxes for all students, special education and minority special education,
     * for ISS, OSS, ISE and OSE.
     */
    JTextField allIss = new JTextField(4);
    JTextField seIss = new JTextField(4);
    JTextField msIss = new JTextField(4);

    JTextField allOss = new JTextField(4);
    JTextField seOss = new JTextField(4);
    JTextField msOss = new JTextField(4);

    JTextField allIse = new JTextField(4);
    JTextField seIse = new JTextField(4);
    JTextField msIse = new JTextField(4);

    JTextField allOse = new JTextField(4);
    JTextField seOse = new JTextField(4);
    JTextField msOse = new JTextField(4);

    /**
     * Placement count boxes; each M box counts the subset of its neighbour whose ethnic code is
     * not "0".
     */
    JTextField RCS = new JTextField(4);
    JTextField RCSM = new JTextField(4);
    JTextField RS = new JTextField(4);
    JTextField RSM = new JTextField(4);
    JTextField SCS = new JTextField(4);
    JTextField SCSM = new JTextField(4);
    JTextField HH = new JTextField(4);
    JTextField HHM = new JTextField(4);

    /**
     * Query link created in the constructor from the master connection; getStus, getSite,
     * settings, District and Site all query through it.
     */
    private PCLDataLink dlink = null;
    //Constructor
    public stLaSig(Master m) {
        // The link is created before the access check because secadd and everything after the
        // check rely on the master and its connection.
        thisFrame = this;
        thisPane = getContentPane();
        master = m;
        dlink = new PCLDataLink(Master.getConnection());
        // With pk Y, secadd decides the access level and supplies the user's school and district;
        // NA opens a message window and returns before jbInit, so the frame is never sized, filled
        // or shown.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Stu Overview", "School Report Card");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                // The message window's listener gets this frame, which lets it act on the frame
                // when the message closes.
                messWindow.addWindowListener(new StLaSigMessWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        } else {
            // Without pk the level is fixed at RW and no school or district is preset, which
            // leaves every setup choice open.
            Permit = "RW";
        }
        // Any failure while laying out or during the first setup is only printed, leaving whatever
        // part of the window was already built.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // The frame covers the whole screen; screenWidth must be set before setButtons, which
        // sizes the button panel from it.
        this.screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        this.screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        this.setSize(screenWidth, screenHeight);// x,y

        getContentPane().setBackground(panelbg);
        getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        getContentPane().add(myTablePanel, BorderLayout.CENTER);
        getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
        // Buttons are created and wired before the table panel is laid out, so they exist when the
        // first setup runs.
        setButtons();

        // A null layout lets createScreen place every label and box at fixed pixel positions with
        // setBounds.
        myTablePanel.setLayout(null);
        myTablePanel.setBackground(panelbg);
        myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));


        JLabel nameL = new JLabel("School Site Report Card", JLabel.LEADING);
        nameL.setForeground(Color.red);
        myProgNamePanel.add(nameL);
        myProgNamePanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        String dateOut = getLDate();
        String currentName = "TESTING";
        // Title shows today's date from getLDate in month-day-year form and the version text.
        this.setTitle("School Site Report Card" + "               Site: " + currentName + "                " + "Date: " + dateOut + "                " + "Version:" + version() + "   KLS");
        myTablePanel.setBackground(panelbg);
        myTblScroll.getViewport().add(myTable, null);
        // The frame is shown before createScreen and instruction so the FAQ and setup dialogs open
        // over it; instruction then blocks inside the modal setup dialog until OK or Cancel.
        setVisible(true);
        createScreen();
        instruction();
        // Closing disposes the window; this listener still works after showProcessingMsg switches
        // the frame's default close operation to do nothing.
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    } // End of jbinit()

    public void setButtons() {
        // Five bottom buttons, each one fifth of the screen width less a margin: on a 1024-pixel
        // screen (1024 - 70) / 5 = 190 pixels.
        printB = new PAMSButton("Print", "Print the table");
        setupB = new PAMSButton("Setup", "Change setup options");
        quitB = new PAMSButton("Quit", "Quit this program");
        helpB = new PAMSButton("Help", "Get help for this program");
        termsB = new PAMSButton("Terms", "Display terms of use");

        myButtonPanel.add(printB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);

        tk = Toolkit.getDefaultToolkit();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();
        int buttonSize = (ScreenWidth - 70) / 5;

        printB.setPreferredSize(new Dimension(buttonSize, 30));
        setupB.setPreferredSize(new Dimension(buttonSize, 30));
        quitB.setPreferredSize(new Dimension(buttonSize, 30));
        helpB.setPreferredSize(new Dimension(buttonSize, 30));
        termsB.setPreferredSize(new Dimension(buttonSize, 30));
        // The frame is added as mouse listener, but its mouse methods are empty; the action
        // listeners do the work.
        setupB.addMouseListener(this);
        setupB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    setup();
                } catch (Exception ei) {
                    System.out.println("setup box failed to open : " + ei);
                }
            }
        });
        quitB.addMouseListener(this);
        quitB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                thisFrame.setVisible(false);
                thisFrame.dispose();
            }
        });
        printB.addMouseListener(this);
        printB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    // The grade range text is built from the values saved by the last OK, or null
                    // if setup was never confirmed.
                    String grade = gradeFROM + " - " + gradeTO;
                    // sysFile must run first: it fills prin, district, phone, fax and email, which
                    // are passed on together with the text of all 26 count boxes and the chosen
                    // range.
                    sysFile();
                    new stPrintLaSig(getSite(), geAbs.getText(), geTar.getText(), seAbs.getText(), seTar.getText(), spAbs.getText(), spTar.getText(), allIss.getText(), seIss.getText(), msIss.getText(), allOss.getText(), seOss.getText(), msOss.getText(), allIse.getText(), seIse.getText(), msIse.getText(), allOse.getText(), seOse.getText(), msOse.getText(), RCS.getText(), RCSM.getText(), RS.getText(), RSM.getText(), SCS.getText(), SCSM.getText(), HH.getText(), HHM.getText(), prin, district, phone, grade, schoolYear, dateFROM, dateTO, fax, email);
                } catch (Exception io) {
                    System.out.println("PRINTING ERROR : " + io);
                }
            }
        });
        helpB.addMouseListener(this);
        helpB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    // Wait cursor while the help screen opens; it is reset only after the help
                    // screen returns.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new ApplicationHelpScreen("helpstLaSig");
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception helpEx) {
                    myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
                    System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                    System.out.println("Unable to show the help program");
                }
            }
        });
        termsB.addMouseListener(this);
        termsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    // Terms screen is shown the same way, with a message dialog if it cannot be
                    // loaded.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
                    System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
        });
        this.myButtonPanel.setBackground(yellowColor);
        this.myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
    }

    private void instruction() throws IOException {
        try {
            // Non-modal FAQ box at the upper left, so it stays visible beside the setup dialog
            // that opens next.
            setupDial2 = new JDialog(this, "FAQ Box", false);
            setupDial2.setBackground(Color.red);
            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(Color.red);

            setupDial2.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(Color.red);
            panel9.setLayout(new GridLayout(1, 1));

            JTextArea instTA = new JTextArea();
            StringBuffer instructions = new StringBuffer();
            instructions.append("FAQ \n\n" + "THIS PROGRAM CREATES THE SCHOOL SITE QUARTERLY REPORT CARD.  ");
            instructions.append("IT WILL CALCULATE YOUR TOTALS NEEDED FOR THE REPORT CARD BASED ON THE ");
            instructions.append("DATE RANGE THAT YOU SUPPLY IT WITH. " + "\n\nIF YOU USE JSPED, PLACEMENT PATTERN ");
            instructions.append("TOTALS WILL BE RETRIEVED FROM JSPED, ELSE PLACEMENT PATTERN TOTALS WILL ONLY ");
            instructions.append("BE TAKEN FROM SPEC CODES ON THE STUDENT MASTER.  ");
            instructions.append("YOU MAY VIEW THE STUDENTS IN THE TOTALS BY SIMPLY CLICKING ON THE TOTAL BOX.");
            instTA.setText(instructions.toString());

            instTA.setWrapStyleWord(true);
            instTA.setLineWrap(true);
            instTA.setBackground(Color.red);
            instTA.setForeground(yellowColor);
            instTA.setFont(new Font("Times New Roman", Font.BOLD, 14));
            panel9.add(instTA);

            tempCon.add(panel9, BorderLayout.CENTER);
            tempCon.setBackground(Color.red);
            setupDial2.setBounds(50, 100, 290, 320);
            setupDial2.setVisible(true);
            // setup opens a modal dialog, so this call returns only after OK or Cancel; any
            // failure here shows a message dialog instead of the instructions.
            setup();
        } catch (Exception setupEx) {              //Problem showing setup
            System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx, true);
        }
    }
    //Display pop up

    private void setup() throws IOException {
        // Builds and shows the modal setup dialog: year, district and school ranges, grades,
        // dates, referral and attendance modes, five absence codes, day start, late percent, day
        // length and the special-education check box. Saved values from lasig.doc are restored
        // first, and OK recomputes every count on the main screen.
        try {
            setupDial = new JDialog(this, "Setup Box", true);
            setupDial.setBackground(panelbg);
            JLabel blankLabel = new JLabel("          ");
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            setupDial.setBackground(panelbg);
            // Both gender flags are reset on each opening.
            maleFlag = false;
            femaleFlag = false;
            // District and Site reload their lists on every opening, so the choices follow the
            // current master settings.
            District();
            Site();
            getLDate();
            JPanel panel1 = new JPanel(); //referral
            panel1.setBackground(panelbg);
            JPanel panel2 = new JPanel(); //grades
            panel2.setBackground(panelbg);
            JPanel panel3 = new JPanel(); //district
            panel3.setBackground(panelbg);
            JPanel panel4 = new JPanel(); //schools
            panel4.setBackground(panelbg);
            JPanel panel5 = new JPanel(); //dates
            panel5.setBackground(panelbg);
            JPanel panel6 = new JPanel();
            panel6.setBackground(panelbg);
            JPanel panel7 = new JPanel();
            panel7.setBackground(panelbg);
            JPanel panel8 = new JPanel();
            panel8.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            JPanel panel10 = new JPanel();
            panel10.setBackground(panelbg);
            JPanel panel11 = new JPanel();
            panel11.setBackground(panelbg);
            // A new Choice each time; the OK and year listeners refer to this field, so they
            // always see the list of the open dialog.
            year = new Choice();

            // Each year value is wrapped in a one-element Vector, whose toString puts it in square
            // brackets; the loop below strips them again, so ABC becomes [ABC] and then ABC.
            Vector ye = manualLoader.getVector("schoolyear");

            Vector reasons = new Vector(1, 1);
            for (int i = 0; i < ye.size(); i++) {
                Vector holding = new Vector(1, 1);
                holding.add(ye.elementAt(i).toString());
                reasons.add(holding);
            }
            for (int i = 0; i <= reasons.size() - 1; i++) {
                String d = reasons.elementAt(i).toString();
                StringTokenizer tokens = new StringTokenizer(d, "[");
                int len = tokens.countTokens();
                // Splitting on [ and then ] removes the brackets; when the text splits into two
                // [-separated pieces only the text before the first [ is kept, and other piece
                // counts leave the text as it is.
                if (len == 1 || len == 2) {
                    d = tokens.nextToken();
                    StringTokenizer tokens2 = new StringTokenizer(d, "]");
                    if (len == 1) {
                        d = tokens2.nextToken();
                    }
                }
                year.add(d);
            }

            // Preselects a fixed entry when the list contains it; the saved file or the year
            // listener may change the selection afterwards.
            year.select("0304");
            year.setBackground(yellowColor);
            Choice distFromC = new Choice();
            distFromC.setBackground(yellowColor);
            Choice distToC = new Choice();
            distToC.setBackground(yellowColor);

            // lenght is the last index to read: size 1 gives 0 and size 0 gives -1, so the loop
            // adds every district exactly once to both lists and nothing when there are none.
            int lenght;
            if (districtVectorV.size() == 1) {
                lenght = 0;
            } else {
                lenght = (districtVectorV.size() - 1);
            }
            for (int i = 0; i <= lenght; i++) {
                String d = districtVectorV.elementAt(i).toString();
                StringTokenizer tokens = new StringTokenizer(d, "[");
                int len = tokens.countTokens();
                if (len == 1 || len == 2) {
                    d = tokens.nextToken();
                    StringTokenizer tokens2 = new StringTokenizer(d, "]");
                    if (len == 1) {
                        d = tokens2.nextToken();
                    }
                }
                distToC.add(d);
                distFromC.add(d);
            }
            Choice scFromC = new Choice();
            scFromC.setBackground(yellowColor);
            Choice scToC = new Choice();
            scToC.setBackground(yellowColor);
            // Only the from-school list starts with a blank entry, so the to list opens on the
            // first real school.
            scFromC.add(" ");
            for (int j = 0; j < siteVectorV.size(); j++) {
                String p = siteVectorV.elementAt(j).toString();
                StringTokenizer tokens3 = new StringTokenizer(p, "[");
                int len = tokens3.countTokens();
                // Only entries that split into a single [-piece are stripped of their brackets;
                // any other entry is added unchanged.
                if (len == 1) {
                    p = tokens3.nextToken();
                    StringTokenizer tokens4 = new StringTokenizer(p, "]");
                    if (len == 1) {
                        p = tokens4.nextToken();
                    }
                }
                scToC.add(p);
                scFromC.add(p);
            }

            // A user with a preset school other than 700 gets one-entry lists holding only their
            // own district and school, already selected.
            if (hasKP && !schoolNumberS.equals("700")) {
                distToC.removeAll();
                distFromC.removeAll();
                scToC.removeAll();
                scFromC.removeAll();
                distToC.add(schoolDistrictS);
                distToC.select(schoolDistrictS);
                distFromC.add(schoolDistrictS);
                distFromC.select(schoolDistrictS);
                scToC.add(schoolNumberS);
                scToC.select(schoolNumberS);
                scFromC.add(schoolNumberS);
                scFromC.select(schoolNumberS);
            }
            // These keep the range fields in step while the dialog is open; the OK handler reads
            // every selection again anyway.
            scFromC.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    scFROM = e.getItem().toString();
                }
            });
            scToC.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    scTO = e.getItem().toString();
                }
            });
            distFromC.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    DistFROM = e.getItem().toString();
                }
            });
            distToC.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    DistTO = e.getItem().toString();
                }
            });
            JLabel dis = new JLabel("DISTRICT FROM:          ");
            dis.setForeground(yellowColor);
            panel3.add(dis);
            panel3.add(distFromC);
            JLabel to = new JLabel("     TO:     ");
            to.setForeground(yellowColor);
            panel3.add(to);
            panel3.add(distToC);
            panel3.add(new JLabel("      "));
            JLabel school = new JLabel("SCHOOL FROM:           ");
            school.setForeground(yellowColor);
            panel4.add(school);
            panel4.add(scFromC);
            JLabel to2 = new JLabel("     TO:     ");
            to2.setForeground(yellowColor);
            panel4.add(to2);
            panel4.add(scToC);
            panel4.add(new JLabel("      "));
            JLabel grad = new JLabel("INCLUDE GRADES:        ");
            grad.setForeground(yellowColor);
            panel2.add(grad);
            // Grade entries run from blank and -1 through 12 as zero-padded strings; the queries
            // compare them with the converted grade columns.
            String[] trans = {"", "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
            JComboBox gradeFrom = new JComboBox();
            gradeFrom.setBackground(yellowColor);
            for (int s = 0; s < trans.length; s++) {
                gradeFrom.addItem(trans[s]);
            }
            gradeFrom.setSelectedItem("-1");
            JComboBox gradeTo = new JComboBox();
            for (int s = 0; s < trans.length; s++) {
                gradeTo.addItem(trans[s]);
            }
            gradeTo.setSelectedItem("12");
            gradeTo.setBackground(yellowColor);
            panel2.add(gradeFrom);
            JLabel to7 = new JLabel("     TO:       ");
            to7.setForeground(yellowColor);
            panel2.add(to7);
            panel2.add(gradeTo);
            panel2.add(new Label("   "));
            // getStart reads the calendar into dateFROM and dateTO before the date fields are
            // created with those values.
            getStart();
            JLabel date = new JLabel("DATE FROM:     ");
            date.setForeground(yellowColor);
            JLabel todate = new JLabel("  TO:   ");
            todate.setForeground(yellowColor);
            panel5.add(date);
            dateToC = new JTextField(dateTO);
            dateToC.setBackground(yellowColor);

            // Pressing a date field runs showDate, which rewrites the typed text as year-month-day
            // and stores it in dateTO (1) or dateFROM (2).
            dateToC.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    showDate(dateToC, 1);
                }
            });
            // Local from-date field; its value reaches dateFROM through showDate or the OK
            // handler.
            JTextField dateFromC = new JTextField(dateFROM);
            dateFromC.setBackground(yellowColor);

            dateFromC.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    showDate(dateFromC, 2);
                }
            });
            panel5.add(dateFromC);
            panel5.add(todate);
            panel5.add(dateToC);
            panel5.add(new JLabel("          "));
            // Changing the year reloads the calendar range for it and refreshes both date fields.
            year.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    schoolYear = e.getItem().toString();
                    getStart();
                    dateFromC.setText(dateFROM);
                    dateToC.setText(dateTO);

                }
            });
            JLabel yeare = new JLabel("SCHOOL YEAR:            ");
            yeare.setForeground(yellowColor);
            panel8.add(yeare);
            panel8.add(year);
            panel8.add(new Label("                                   "));

            // Five absence-code fields; only the first starts filled, with U.
            final JTextField one1 = new JTextField(2);
            final JTextField two = new JTextField(2);
            final JTextField three = new JTextField(2);
            final JTextField four = new JTextField(2);
            final JTextField five = new JTextField(2);
            // The code list is rebuilt on each opening, each code wrapped as a one-column row for
            // the picker table.
            Vector codeV = manualLoader.getVector("stuabsensecodes");
            this.code = null;
            this.code = new Vector(1, 1);
            for (int i = 0; i < codeV.size(); i++) {
                Vector holding = new Vector(1, 1);
                holding.add(codeV.elementAt(i).toString());
                this.code.add(holding);
            }
            JPanel panel77 = new JPanel();
            panel77.setBackground(panelbg);
            JLabel skip = new JLabel("INCLUDE ATTD CODE:         ");
            skip.setForeground(yellowColor);

            panel77.add(skip);
            one1.setBackground(yellowColor);
            one1.setText("U");

            // A press opens the modal code picker; after it closes the field takes SkipCodeNo,
            // which still holds the previous pick if the picker was closed without choosing.
            one1.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code);
                        one1.setText(SkipCodeNo);
                    } catch (Exception ex) {
                        System.out.println("search box failure");
                    }
                }
            });
            two.setBackground(yellowColor);

            two.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code);
                        two.setText(SkipCodeNo);
                    } catch (Exception ex) {
                        System.out.println("search box failure");
                    }
                    System.out.println("bomb 44");
                }
            });
            three.setBackground(yellowColor);

            three.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code);
                        three.setText(SkipCodeNo);
                    } catch (Exception ex) {
                        System.out.println("search box failure");
                    }
                }
            });
            four.setBackground(yellowColor);

            four.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code);
                        four.setText(SkipCodeNo);
                    } catch (Exception ex) {
                        System.out.println("search box failure");
                    }
                }
            });
            five.setBackground(yellowColor);

            five.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code);
                        five.setText(SkipCodeNo);
                    } catch (Exception ex) {
                        System.out.println("search box failure");
                    }
                }
            });
            panel77.add(one1);
            panel77.add(two);
            panel77.add(three);
            panel77.add(four);
            panel77.add(five);
            System.out.println("BOMB 10");
            // Ticked means placement and special-education status come from the special-education
            // tables rather than the spec codes on the student rows.
            final JCheckBox special = new JCheckBox("IS JSPED INSTALLED                                                    ");
            special.setForeground(yellowColor);
            special.setBackground(panelbg);
            panel6.add(special);
            // This check box is shown, but the OK handler does not read it.
            final JCheckBox active2 = new JCheckBox("INCLUDE ACTIVE STUDENTS ONLY                            ");
            active2.setForeground(yellowColor);
            active2.setBackground(panelbg);
            JPanel panel67 = new JPanel();
            panel67.setBackground(panelbg);
            panel67.add(active2);


            // schoolInfo loads day start and minutes for the selected year so the time fields
            // below open with them.
            schoolInfo();
            JLabel start = new JLabel("SCHOOL START TIME       ");
            start.setForeground(yellowColor);
            start.setBackground(panelbg);
            JTextField time = new JTextField(schoolStart);
            time.setBackground(yellowColor);
            JPanel panel22 = new JPanel();
            panel22.setBackground(panelbg);

            panel22.add(start);
            panel22.add(time);
            panel22.add(new PAMSLabel("                                        ", "", false, false, yellowColor, yellowColor));
            JLabel late = new JLabel("LATE TO SCHOOL % OF DAY        ");
            late.setForeground(yellowColor);
            late.setBackground(panelbg);
            // Default late threshold of 25 percent of the day, replaced by the saved value when
            // lasig.doc is read.
            JTextField prec = new JTextField("25");
            prec.setBackground(yellowColor);
            JPanel panel23 = new JPanel();
            panel23.setBackground(panelbg);
            panel23.add(late);
            panel23.add(prec);
            panel23.add(new PAMSLabel("                               ", "", false, false, yellowColor, yellowColor));
            JLabel day = new JLabel("TOTAL MINUTES OF THE DAY       ");
            day.setForeground(yellowColor);
            day.setBackground(panelbg);
            JTextField minT = new JTextField(schoolMins);
            minT.setBackground(yellowColor);
            JPanel panel24 = new JPanel();
            panel24.setBackground(panelbg);

            panel24.add(day);
            panel24.add(minT);
            panel24.add(new JLabel("                              "));
            JLabel ref = new JLabel("REFERRAL USE:  ");
            ref.setForeground(yellowColor);
            // The two button groups make each mode a single choice, with TRANSACTIONS preselected
            // in both.
            JRadioButton stu = new JRadioButton("STUDENT");
            JRadioButton tran = new JRadioButton("TRANSACTIONS", true);
            stu.setBackground(panelbg);
            stu.setForeground(yellowColor);
            tran.setForeground(yellowColor);
            tran.setBackground(panelbg);
            ButtonGroup group1 = new ButtonGroup();
            group1.add(stu);
            group1.add(tran);
            panel1.add(ref);
            panel1.add(stu);
            panel1.add(tran);
            JLabel att = new JLabel("ATTND USE:     ");
            att.setForeground(yellowColor);
            JRadioButton stu2 = new JRadioButton("STUDENT   ");
            JRadioButton tran2 = new JRadioButton("TRANSACTIONS ", true);
            stu2.setBackground(panelbg);
            stu2.setForeground(yellowColor);
            tran2.setBackground(panelbg);
            tran2.setForeground(yellowColor);
            ButtonGroup group2 = new ButtonGroup();
            group2.add(stu2);
            group2.add(tran2);
            JPanel panel1a = new JPanel();
            panel1a.setBackground(panelbg);
            panel1a.add(att);
            panel1a.add(stu2);
            panel1a.add(tran2);

            System.out.println("BOMB 11");

            // Restores the last saved choices from lasig.doc in the order the OK handler writes
            // them: district to, district from, school to, school from, year, T or F for the check
            // box, minutes, start time, percent. A missing or short file ends in the catch,
            // keeping whatever was set up to that point.
            try {
                BufferedReader in = new BufferedReader(
                        new FileReader("lasig.doc"));

                DistTO = in.readLine();
                distToC.select(DistTO);
                DistFROM = in.readLine();
                distFromC.select(DistFROM);
                // Grade bounds come from the combo defaults here; grades are not stored in the
                // file.
                gradeFROM = gradeFrom.getSelectedItem().toString();
                gradeTO = gradeTo.getSelectedItem().toString();
                scTO = in.readLine();
                scToC.select(scTO);
                scFROM = in.readLine();
                scFromC.select(scFROM);
                year.select(in.readLine());
                // The year field is set from the restored selection so getStart uses it instead of
                // an older value.
                schoolYear = year.getSelectedItem().toString().trim();

                // Reloads the calendar dates for the restored year and puts them in the date
                // fields; dates themselves are not stored in the file.
                getStart();
                dateToC.setText(dateTO);
                dateFromC.setText(dateFROM);
                // A line other than T leaves the check box clear; a missing line makes equals fail
                // and skips the remaining fields.
                String test = in.readLine();
                System.out.println("test " + test);
                if (test.equals("T")) {
                    special.setSelected(true);
                }
                minT.setText(in.readLine());

                time.setText(in.readLine());
                prec.setText(in.readLine());

                in.close();
            } catch (Exception ie) {
                System.out.println("File did not convert date right");
            }

            PAMSButton okay = new PAMSButton("Ok");
            PAMSButton cancel = new PAMSButton("Cancel");

            // OK copies every setting into the shared fields, saves them, closes the dialogs and
            // recomputes all counts: four discipline kinds, then absences and tardies, then
            // placement. All of this runs on the event thread, which is why the counting loops
            // paint their progress dialogs by hand.
            okay.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    schoolYear = year.getSelectedItem().toString();
                    DistFROM = distFromC.getSelectedItem();
                    DistTO = distToC.getSelectedItem();
                    scTO = scToC.getSelectedItem();
                    scFROM = scFromC.getSelectedItem();
                    dateFROM = dateFromC.getText();
                    dateTO = dateToC.getText();
                    oneS = one1.getText().trim();
                    twoS = two.getText().trim();
                    threeS = three.getText().trim();
                    fourS = four.getText().trim();
                    fiveS = five.getText().trim();
                    schoolMins = minT.getText();
                    schoolStart = time.getText().trim();
                    precS = prec.getText();
                    gradeTO = gradeTo.getSelectedItem().toString();
                    gradeFROM = gradeFrom.getSelectedItem().toString();

                    // TRANSACTIONS in the attendance group sets absTra and in the referral group
                    // sets stuTra; STUDENT clears them.
                    if (tran2.isSelected()) {
                        absTra = true;
                    } else {
                        absTra = false;
                    }
                    if (tran.isSelected()) {
                        stuTra = true;
                    } else {
                        stuTra = false;
                    }

                    if (special.isSelected()) {
                        install = true;
                    } else {
                        install = false;
                    }
                    // Writes the file in the same order setup reads it; grades and absence codes
                    // are not saved. A write failure is only printed and the counts still run.
                    try {
                        DataOutputStream out = new DataOutputStream(
                                new FileOutputStream("lasig.doc"));
                        out.writeBytes(DistTO + "\n" + DistFROM + "\n");
                        out.writeBytes(scTO + "\n" + scFROM + "\n" + schoolYear + "\n");
                        if (install) {
                            out.writeBytes("T" + "\n");
                        } else {
                            out.writeBytes("F" + "\n");
                        }
                        out.writeBytes(schoolMins + "\n" + schoolStart + "\n" + precS + "\n");


                        out.close();
                    } catch (Exception ie) {
                        System.out.println("referral file not created");
                    }
                    // Also disposes the FAQ box and any list or code dialog left from earlier.
                    setupDial.dispose();
                    setupDial1.dispose();
                    setupDial2.dispose();

                    // The header line is replaced with the chosen school name, date range and
                    // grade range.
                    JLabel nameL = new JLabel("School: " + getSite() + " Date Range: " + dateFROM + " - " + dateTO + " Grades: " + gradeFROM + " - " + gradeTO, JLabel.LEADING);
                    nameL.setForeground(Color.red);
                    myProgNamePanel.removeAll();
                    myProgNamePanel.add(nameL);
                    // Fresh vectors before each run, so a second OK does not append to the
                    // previous lists.
                    allIssVector = new Vector(1, 1);
                    seIssVector = new Vector(1, 1);
                    msIssVector = new Vector(1, 1);
                    allOssVector = new Vector(1, 1);
                    seOssVector = new Vector(1, 1);
                    msOssVector = new Vector(1, 1);
                    allIseVector = new Vector(1, 1);
                    seIseVector = new Vector(1, 1);
                    msIseVector = new Vector(1, 1);
                    allOseVector = new Vector(1, 1);
                    seOseVector = new Vector(1, 1);
                    msOseVector = new Vector(1, 1);
                    // issList 1 to 4 count ISS, OSS, OSE and ISE in that order; studentList writes
                    // kind 3 to the Ose boxes and kind 4 to the Ise boxes.
                    issList(1);
                    issList(2);
                    issList(3);
                    issList(4);
                    // Listeners are attached only on the first OK; they read the vector fields
                    // when clicked, so later runs need only new vectors.
                    if (countStartDisc == 0) {
                        allIss.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "ISS students ";
                                    showStudents(allIssVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        seIss.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "ISS students ";
                                    showStudents(seIssVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        msIss.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "ISS students ";
                                    showStudents(msIssVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        allOss.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "OSS students ";
                                    showStudents(allOssVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        seOss.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "OSS students ";
                                    showStudents(seOssVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        msOss.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "OSS students ";
                                    showStudents(msOssVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        allOse.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "Out School Expulsions ";
                                    showStudents(allOseVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        seOse.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "Out School Expulsions ";
                                    showStudents(seOseVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        msOse.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "Out School Expulsions ";
                                    showStudents(msOseVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        allIse.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "In-School Expulsions ";
                                    showStudents(allIseVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        seIse.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "In-School Expulsions ";
                                    showStudents(seIseVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        msIse.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "In-School Expulsions ";
                                    showStudents(msIseVector, 1);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        countStartDisc++;
                    }
                    seAbsVector = new Vector(1, 1);
                    spAbsVector = new Vector(1, 1);
                    geAbsVector = new Vector(1, 1);
                    seTarVector = new Vector(1, 1);
                    spTarVector = new Vector(1, 1);
                    geTarVector = new Vector(1, 1);
                    // attendList(1) counts absences and attendList(2) tardies, both with the
                    // cut-off worked out from the day settings.
                    attendList(1);
                    attendList(2);
                    if (countStartAttend == 0) {
                        geAbs.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "Absent students ";
                                    showStudents(geAbsVector, 2);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        seAbs.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "Absent students ";
                                    showStudents(seAbsVector, 2);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        spAbs.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "Absent students ";
                                    showStudents(spAbsVector, 2);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        geTar.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "Tardy students ";
                                    showStudents(geTarVector, 2);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        seTar.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "Tardy students ";
                                    showStudents(seTarVector, 2);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        spTar.addMouseListener(new MouseAdapter() {

                            @Override
                            public void mousePressed(MouseEvent e) {
                                try {
                                    subtitle = "Tardy students ";
                                    showStudents(spTarVector, 2);
                                } catch (Exception er) {
                                    System.out.println("Name table not able to create :" + er);
                                }
                            }
                        });
                        countStartAttend++;
                    }

                    // Placement vectors are renewed before studentList3 appends to them.
                    rcsVector = new Vector(1, 1);
                    rcsmVector = new Vector(1, 1);
                    rsVector = new Vector(1, 1);
                    rsmVector = new Vector(1, 1);
                    scVector = new Vector(1, 1);
                    scmVector = new Vector(1, 1);
                    hhVector = new Vector(1, 1);
                    hhmVector = new Vector(1, 1);
                    // With the check box ticked, placement comes from the specialed table;
                    // otherwise from the spec codes on the student rows.
                    if (install) {
                        settings();
                    } else {
                        settings2();
                    }

                }
            });
            // Cancel changes no settings beyond what the item listeners, the year listener and
            // date-field presses have already stored.
            cancel.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    setupDial.dispose();
                    setupDial1.dispose();
                    setupDial2.dispose();
                }
            });
            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);
            southPanel.add(okay);
            southPanel.add(cancel);

            // Twelve rows top to bottom: year, districts, schools, grades, dates, referral mode,
            // attendance mode, codes, start time, late percent, day minutes and the check box.
            JPanel hold4 = new JPanel();
            hold4.setLayout(new GridLayout(12, 1));
            hold4.setBackground(panelbg);
            hold4.add(panel8);
            hold4.add(panel3);
            hold4.add(panel4);
            hold4.add(panel2);
            hold4.add(panel5);
            hold4.add(panel1);
            hold4.add(panel1a);
            hold4.add(panel77);
            hold4.add(panel22);
            hold4.add(panel23);
            hold4.add(panel24);
            hold4.add(panel6);
            tempCon.add(hold4, BorderLayout.CENTER);
            tempCon.add(southPanel, BorderLayout.SOUTH);
            tempCon.setBackground(panelbg);
            // setVisible blocks here because the dialog is modal, so callers continue only after
            // OK or Cancel.
            setupDial.setBounds(420, 70, 330, 400);
            setupDial.setVisible(true);
        } catch (Exception setupEx) {              //Problem showing setup
            System.out.println("in 'SetupDialog', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the setup screen. \n 23Error: " + setupEx, true);
        }

    }

    private void issList(int x) {
        // Builds the discipline query for kind x and hands the rows to studentList; every kind
        // shares the year, range, grade, enrollment and school filters, and only the date columns
        // and action filter differ. Transactions mode selects the record number and dirdate so
        // each record is a separate row, while student mode leaves them out so DISTINCT merges
        // repeated records of one student.
        String query = "Select distinct (discipline.recnum), dirdate,  dischool, stsidno, stlname, stfname, stmidname,";
        if (!stuTra) {
            query = "Select distinct stsidno, dischool, stlname, stfname, stmidname,";
        }
        query += "digrade, stgender, stethnic, didistrict, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5";
        query += ", stspec6, stspec7, stspec8, stspec9 ";
        // Student and discipline rows are joined on the student ID, limited to the chosen year and
        // to the district and school ranges compared as strings.
        query += " from stu0001, discipline where styear ='";
        query += sqlText(schoolYear) + "'";
        query += " and (stdistrict >= '" + sqlText(DistFROM) + "' and stdistrict <='";
        query += sqlText(DistTO) + "' ) and (stschool >= '" + sqlText(scFROM) + "' and stschool <='" + sqlText(scTO) + "')";
        query += "and disidno = stsidno ";
        if (x == 1) {
            // A record counts when its period overlaps the range: it starts inside it, ends on or
            // after the from date and before the to date, or starts before the from date and ends
            // on or after the to date. For a range from day 10 to day 20, a record from day 5 to
            // day 25 passes only the third test.
            query += " and ((difromdate >= '" + sqlText(dateFROM) + "' and difromdate<= '" + sqlText(dateTO) + "')";
            query += " or(ditodate >='" + sqlText(dateFROM) + "' and ditodate < '" + sqlText(dateTO) + "' ) or ";
            query += " (difromdate < '" + sqlText(dateFROM) + "' and ditodate >= '" + sqlText(dateTO) + "'))";
            // Kind 1 needs one of the four action columns to be 10 or 11; kind 2 below needs 09.
            query += " and (diadact1 in ('10','11') or diadact2 in ('10','11') or ";
            query += "  diadact3 in ('10','11') or diadact4 in ('10','11') )";
        } else if (x == 2) {
            query += " and ((diofromdate >= '" + sqlText(dateFROM) + "' and diofromdate<= '" + sqlText(dateTO) + "')";
            query += " or(diotodate >='" + sqlText(dateFROM) + "' and diotodate < '" + sqlText(dateTO) + "' ) or ";
            query += " (diofromdate < '" + sqlText(dateFROM) + "' and diotodate >= '" + sqlText(dateTO) + "'))";
            query += " and (diadact1 in ('09') or diadact2 in ('09') or ";
            query += "  diadact3 in ('09') or diadact4 in ('09') )";
        } else {
            // Kinds 3 and 4 use the diexphdate and diexprdate pair and look in trimmed disisaction
            // for a 3 (kind 3) or 5 (kind 4) as its first character, or as the character at
            // position 2, since substr from position 2 must start with that digit.
            query += " and ((diexphdate >= '" + sqlText(dateFROM) + "' and diexphdate<= '" + sqlText(dateTO) + "')";
            query += " or(diexprdate >='" + sqlText(dateFROM) + "' and diexprdate < '" + sqlText(dateTO) + "' ) or ";
            query += " (diexphdate < '" + sqlText(dateFROM) + "' and diexprdate >= '" + sqlText(dateTO) + "')) ";
            if (x == 4) {
                query += " and (substr(btrim(disisaction),1,1) like '5%' or substr(btrim(disisaction),2,2) like '5%')";
            } else {
                query += " and (substr(btrim(disisaction),1,1) like '3%' or substr(btrim(disisaction),2,2) like '3%')";
            }
        }
        // When only the lower bound is -1, grade -1 is accepted together with any grade from 00 up
        // to the upper bound; otherwise a plain range is used, so 03 to 05 keeps grades 3, 4 and
        // 5.
        if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {               //if -1 selected
            query += "and (to_number(digrade,99) = '" + sqlText(gradeFROM) + "' or to_number(digrade,99) >='00' and to_number(digrade,99) <= '" + sqlText(gradeTO) + "')";
        } else {
            query += "and to_number(digrade,'99') >='" + sqlText(gradeFROM) + "' and to_number(digrade,'99') <= '" + sqlText(gradeTO) + "' ";
        }
        // Keeps the student only when the record date lies between stedate and stldate, with
        // stedate allowed to be empty, or when stldate is empty.
        query += " and ((stldate >= dirdate  and (stedate <= dirdate or stedate is null)) or stldate is null)";
        // The discipline school must match the student's school, so a record written at another
        // school is not counted.
        query += " and dischool = stschool ";
        // Name order here is also the order of rows in every list dialog until the user sorts by a
        // header.
        query += " order by stlname, stfname, stmidname, stsidno ";
        // getStus returns null when nothing matches; studentList then still shows 0 and writes the
        // total rows.
        ResultSet tmpRS = getStus(query);
        studentList(tmpRS, x);
    }

    private void settings() {
        // Placement query for the special-education tables: students of the year and ranges linked
        // to a CURRENT specialed row whose placement code is 01, 02, 03 or 05. studentList3 sorts
        // the rows into the four settings, and the first run attaches click listeners to the
        // placement boxes.
        String query = "Select distinct (specialed.recnum),  stschool, stsidno, stlname, stfname, stmidname,";
        query += "stgrade, stgender, stethnic, stdistrict, seplacesrvdetermcode ";
        query += " from stu0001, specialed where sedatabase = 'CURRENT'  and styear ='";
        query += sqlText(schoolYear) + "'";
        query += " and (stdistrict >= '" + sqlText(DistFROM) + "' and stdistrict <='";
        query += sqlText(DistTO) + "' ) and (stschool >= '" + sqlText(scFROM) + "' and stschool <='" + sqlText(scTO) + "')";
        query += "and sesidno = stsidno ";
        query += "and (seplacesrvdetermcode = '01' or seplacesrvdetermcode = '02' or seplacesrvdetermcode = '03'";
        query += " or seplacesrvdetermcode = '05' )";
        if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {               //if -1 selected
            query += "and (to_number(stgrade,99) = '" + sqlText(gradeFROM) + "' or to_number(stgrade,99) >='00' and to_number(stgrade,99) <= '" + sqlText(gradeTO) + "')";
        } else {
            query += "and to_number(stgrade,'99') >='" + sqlText(gradeFROM) + "' and to_number(stgrade,'99') <= '" + sqlText(gradeTO) + "' ";
        }
        // Enrollment is tested on the to date: stldate on or after it or empty, and stedate on or
        // before it or empty.
        query += " and ((stldate >= '" + sqlText(dateTO) + "' or stldate is null)  and (stedate <= '" + sqlText(dateTO) + "' or stedate is null)) ";
        query += " order by stlname, stfname, stmidname, stsidno ";
        ResultSet tmpRS = null;
        try {
            // Runs through dlink directly rather than getStus, so the result set reaches
            // studentList3 even when it holds no rows.
            tmpRS = dlink.executeQuery(query, true);
            studentList3(tmpRS, 1);
            // countStart is shared with settings2, so whichever runs first attaches the listeners,
            // with x 3 here and 4 there; both give the Pattern Code column, so the list looks the
            // same either way.
            if (countStart == 0) {
                RCS.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mousePressed(MouseEvent e) {
                        try {
                            showStudents(rcsVector, 3);
                        } catch (Exception er) {
                            System.out.println("Name table not able to create :" + er);
                        }
                    }
                });
                RCSM.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mousePressed(MouseEvent e) {
                        try {
                            showStudents(rcsmVector, 3);
                        } catch (Exception er) {
                            System.out.println("Name table not able to create :" + er);
                        }
                    }
                });
                RS.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mousePressed(MouseEvent e) {
                        try {
                            showStudents(rsVector, 3);
                        } catch (Exception er) {
                            System.out.println("Name table not able to create :" + er);
                        }
                    }
                });
                RSM.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mousePressed(MouseEvent e) {
                        try {
                            showStudents(rsmVector, 3);
                        } catch (Exception er) {
                            System.out.println("Name table not able to create :" + er);
                        }
                    }
                });
                SCS.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mousePressed(MouseEvent e) {
                        try {
                            showStudents(scVector, 3);
                        } catch (Exception er) {
                            System.out.println("Name table not able to create :" + er);
                        }
                    }
                });
                SCSM.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mousePressed(MouseEvent e) {
                        try {
                            showStudents(scmVector, 3);
                        } catch (Exception er) {
                            System.out.println("Name table not able to create :" + er);
                        }
                    }
                });
                HH.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mousePressed(MouseEvent e) {
                        try {
                            showStudents(hhVector, 3);
                        } catch (Exception er) {
                            System.out.println("Name table not able to create :" + er);
                        }
                    }
                });
                HHM.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mousePressed(MouseEvent e) {
                        try {
                            showStudents(hhmVector, 3);
                        } catch (Exception er) {
                            System.out.println("Name table not able to create :" + er);
                        }
                    }
                });

                countStart++;
            }
        } catch (Exception ioo) {
            System.out.println("Error in placement: " + ioo);
            System.out.println(query);
        }
    }

    private void settings2() {

        // Placement from the spec codes on student rows: a student appears once for each distinct
        // setting code found in stspec0 to stspec9. The grade and range conditions are built once
        // and repeated in each of the ten SELECTs.
        String gradeQuery = "";
        if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {               //if -1 selected
            gradeQuery = " and (to_number(stgrade,99) = '" + sqlText(gradeFROM) + "' or to_number(stgrade,99) >='00' and to_number(stgrade,99) <= '" + sqlText(gradeTO) + "') ";
        } else {
            gradeQuery += " and to_number(stgrade,'99') >='" + sqlText(gradeFROM) + "' and to_number(stgrade,'99') <= '" + sqlText(gradeTO) + "' ";
        }
        String districtQuery = "";
        // When either school bound is 700, no district or school range is added and every school
        // of the year is read.
        if (!this.scFROM.equals("700") && !this.scTO.equals("700")) {
            districtQuery = " and (stdistrict >= '" + sqlText(DistFROM) + "' and stdistrict <='";
            districtQuery += sqlText(DistTO) + "' ) and (stschool >= '" + sqlText(scFROM) + "' and stschool <='" + sqlText(scTO) + "') ";
        }
        // One SELECT per spec column, each keeping rows where that column holds RI, RC, RE, RS or
        // HB. UNION takes column names from the first SELECT, so the matching value from any
        // column is read back as stspec0. UNION also drops duplicate rows: RI in two columns gives
        // one row, but RI in one and RC in another gives two, one per setting.
        String query = "Select distinct stschool, stsidno, stlname, stfname, stmidname, stgrade, stgender, stethnic, stdistrict, stspec0 FROM stu0001 where styear = '" + sqlText(schoolYear) + "' "
                + districtQuery
                + gradeQuery + " and "
                + "(stspec0 = 'RI' or stspec0 = 'RC' or "
                + "stspec0 = 'RE' or stspec0 = 'RS' or stspec0 = 'HB') "
                + "UNION "
                + "Select distinct stschool, stsidno, stlname, "
                + "stfname, stmidname, stgrade, stgender, stethnic, stdistrict, "
                + "stspec1 FROM stu0001 where styear = '" + sqlText(schoolYear) + "' "
                + districtQuery
                + gradeQuery + " and "
                + "(stspec1 = 'RI' or stspec1 = 'RC' or "
                + "stspec1 = 'RE' or stspec1 = 'RS' or stspec1 = 'HB') "
                + "UNION "
                + "Select distinct stschool, stsidno, stlname, "
                + "stfname, stmidname, stgrade, stgender, stethnic, stdistrict, "
                + "stspec2 FROM stu0001 where styear = '" + sqlText(schoolYear) + "' "
                + districtQuery
                + gradeQuery + " and "
                + "(stspec2 = 'RI' or stspec2 = 'RC' or "
                + "stspec2 = 'RE' or stspec2 = 'RS' or stspec2 = 'HB') "
                + "UNION "
                + "Select distinct stschool, stsidno, stlname, "
                + "stfname, stmidname, stgrade, stgender, stethnic, stdistrict, "
                + "stspec3 FROM stu0001 where styear = '" + sqlText(schoolYear) + "' "
                + districtQuery
                + gradeQuery + " and "
                + "(stspec3 = 'RI' or stspec3 = 'RC' or "
                + "stspec3 = 'RE' or stspec3 = 'RS' or stspec3 = 'HB') "
                + "UNION "
                + "Select distinct stschool, stsidno, stlname, "
                + "stfname, stmidname, stgrade, stgender, stethnic, stdistrict, "
                + "stspec4 FROM stu0001 where styear = '" + sqlText(schoolYear) + "' "
                + districtQuery
                + gradeQuery + " and "
                + "(stspec4 = 'RI' or stspec4 = 'RC' or "
                + "stspec4 = 'RE' or stspec4 = 'RS' or stspec4 = 'HB') "
                + "UNION "
                + "Select distinct stschool, stsidno, stlname, "
                + "stfname, stmidname, stgrade, stgender, stethnic, stdistrict, "
                + "stspec5 FROM stu0001 where styear = '" + sqlText(schoolYear) + "' "
                + districtQuery
                + gradeQuery + " and "
                + "(stspec5 = 'RI' or stspec5 = 'RC' or "
                + "stspec5 = 'RE' or stspec5 = 'RS' or stspec5 = 'HB') "
                + "UNION "
                + "Select distinct stschool, stsidno, stlname, "
                + "stfname, stmidname, stgrade, stgender, stethnic, stdistrict, "
                + "stspec6 FROM stu0001 where styear = '" + sqlText(schoolYear) + "' "
                + districtQuery
                + gradeQuery + " and "
                + "(stspec6 = 'RI' or stspec6 = 'RC' or "
                + "stspec6 = 'RE' or stspec6 = 'RS' or stspec6 = 'HB') "
                + "UNION "
                + "Select distinct stschool, stsidno, stlname, "
                + "stfname, stmidname, stgrade, stgender, stethnic, stdistrict, "
                + "stspec7 FROM stu0001 where styear = '" + sqlText(schoolYear) + "' "
                + districtQuery
                + gradeQuery + " and "
                + "(stspec7 = 'RI' or stspec7 = 'RC' or "
                + "stspec7 = 'RE' or stspec7 = 'RS' or stspec7 = 'HB') "
                + "UNION "
                + "Select distinct stschool, stsidno, stlname, "
                + "stfname, stmidname, stgrade, stgender, stethnic, stdistrict, "
                + "stspec8 FROM stu0001 where styear = '" + sqlText(schoolYear) + "' "
                + districtQuery
                + gradeQuery + " and "
                + "(stspec8 = 'RI' or stspec8 = 'RC' or "
                + "stspec8 = 'RE' or stspec8 = 'RS' or stspec8 = 'HB') "
                + "UNION "
                + "Select distinct stschool, stsidno, stlname, "
                + "stfname, stmidname, stgrade, stgender, stethnic, stdistrict, "
                + "stspec9 FROM stu0001 where styear = '" + sqlText(schoolYear) + "' "
                + districtQuery
                + gradeQuery + " and "
                + "(stspec9 = 'RI' or stspec9 = 'RC' or "
                + "stspec9 = 'RE' or stspec9 = 'RS' or stspec9 = 'HB') ";
        // The ORDER BY applies to the whole union result.
        query += " order by stlname, stfname, stmidname, stsidno ";
        System.out.println("settings : " + query);
        // A null result from getStus still lets studentList3 show zeros and write total rows.
        ResultSet tmpRS = getStus(query);
        studentList3(tmpRS, 2);
        // Listeners from here pass 4, which studentList3 and createTable treat like 3.
        if (countStart == 0) {
            RCS.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        showStudents(rcsVector, 4);
                    } catch (Exception er) {
                        System.out.println("Name table not able to create :" + er);
                    }
                }
            });
            RCSM.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        showStudents(rcsmVector, 4);
                    } catch (Exception er) {
                        System.out.println("Name table not able to create :" + er);
                    }
                }
            });
            RS.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        showStudents(rsVector, 4);
                    } catch (Exception er) {
                        System.out.println("Name table not able to create :" + er);
                    }
                }
            });
            RSM.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        showStudents(rsmVector, 4);
                    } catch (Exception er) {
                        System.out.println("Name table not able to create :" + er);
                    }
                }
            });
            SCS.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        showStudents(scVector, 4);
                    } catch (Exception er) {
                        System.out.println("Name table not able to create :" + er);
                    }
                }
            });
            SCSM.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        showStudents(scmVector, 4);
                    } catch (Exception er) {
                        System.out.println("Name table not able to create :" + er);
                    }
                }
            });
            HH.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        showStudents(hhVector, 4);
                    } catch (Exception er) {
                        System.out.println("Name table not able to create :" + er);
                    }
                }
            });
            HHM.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        showStudents(hhmVector, 4);
                    } catch (Exception er) {
                        System.out.println("Name table not able to create :" + er);
                    }
                }
            });

            countStart++;
        }
    }

    public void setColumnSizes(int x) {
        try {

            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);


            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column == null) {
                    return;
                }
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];

                Color[] color = {yellowColor, blueColor, blueColor, greenColor, greenColor, yellowColor, yellowColor};

                String[] toolTip = {"Student Id Number", "Student Last Name",
                    "Student First Name", "Student Home Phone", "Student Alternative Phone", "Grade", "Gender"};
                for (int x1 = 0; x1 < 5; x1++) {
                    render[x1] = new DefaultTableCellRenderer();
                    render[x1].setBackground(color[x1]);
                    render[x1].setToolTipText(toolTip[x1]);
                }
                int[] minArray = {10, 10, 20, 25, 20};
                int[] maxArray = {100, 200, 200, 200, 200};
                int[] preArray = {80, 120, 160, 40, 50};

                for (int j = 0; j < 5; j++) {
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
     * Counts the discipline rows of kind x into the all, special-education and minority boxes and
     * their row vectors; kind 3 fills the Ose boxes and kind 4 the Ise boxes. Any exception while
     * reading rows is printed and stops the pass at that row.
     */
    private void studentList(ResultSet stusRS, int x) {
        int issT = 0;
        int issS = 0;
        int issM = 0;
        // Boxes are set to 0 first so an empty result still shows 0.
        if (x == 1) {
            allIss.setText(String.valueOf(issT));
            seIss.setText(String.valueOf(issS));
            msIss.setText(String.valueOf(issM));
        } else if (x == 2) {
            allOss.setText(String.valueOf(issT));
            seOss.setText(String.valueOf(issS));
            msOss.setText(String.valueOf(issM));
        } else if (x == 4) {
            allIse.setText(String.valueOf(issT));
            seIse.setText(String.valueOf(issS));
            msIse.setText(String.valueOf(issM));
        } else if (x == 3) {
            allOse.setText(String.valueOf(issT));
            seOse.setText(String.valueOf(issS));
            msOse.setText(String.valueOf(issM));
        }
        try {
            // A non-null result from getStus always has at least one row and sits on it, so the
            // do-while can read before calling next.
            if (stusRS != null) {
                String date = "";
                boolean spedF = false;
                boolean ADD = false;
                showProcessingMsg();
                // last and getRow give the row count for the progress bar, and first moves back to
                // the first row.
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                int procCounter = 1;
                stusRS.first();

                int totalI = 0;
                {
                    if (x == 1) {
                        subtitle = "ISS students ";
                    } else if (x == 2) {
                        subtitle = "OSS students ";
                    } else if (x == 3) {
                        subtitle = "OSE students ";
                    } else if (x == 4) {
                        subtitle = "ISE students ";
                    }

                    // Each row updates a label such as Counting ISS students 3 of 40; paint is
                    // called directly because this loop runs on the event thread and ordinary
                    // repaint requests would wait until it finished.
                    do {
                        processLabel.setText(
                                "Counting " + subtitle + procCounter + " of " + rows);
                        processPanel2.repaint();
                        pbar.setValue(procCounter);
                        processPanel.paint(processPanel.getGraphics());
                        pbar.setStringPainted(true);
                        procCounter++;
                        spedF = false;

                        ADD = false;

                        //Sets all the variable for student display.
                        String sidno = makeString(stusRS.getString("stsidno"));
                        String site = makeString(stusRS.getString("dischool"));
                        String last = makeString(stusRS.getString("stlname"));
                        String first = makeString(stusRS.getString("stfname"));
                        String mid = makeString(stusRS.getString("stmidname"));
                        // Long middle names shrink to an initial and a period, so Marie becomes
                        // M.; a one-letter name stays as it is.
                        if (mid.length() > 1) {
                            mid = mid.substring(0, 1) + ".";
                        }
                        String name = last + " " + first + " " + mid;
                        String district = makeString(stusRS.getString("didistrict"));
                        String gender = makeString(stusRS.getString("stgender"));
                        String ethnic = makeString(stusRS.getString("stethnic"));
                        String grade = makeString(stusRS.getString("digrade"));
                        date = "";
                        // Only transaction mode selects dirdate, so the date column stays empty in
                        // student mode.
                        if (stuTra) {
                            date = makeString(stusRS.getString("dirdate"));
                        }
                        // With the check box ticked, every row costs one miscSpedDet lookup on the
                        // CO connection using ID, school and district. Otherwise the ten spec
                        // columns are tested in order with compareSpec and the first match sets
                        // the flag.
                        if (install) {
                            //If JSPED is installed in the user's district.  Get the additional data from its tables.
                            miscSpedDet msd = new miscSpedDet(sidno, site, district, Master.getCOConnection());
                            if (msd.sped) {
                                spedF = true;
                            }
                        } else if (!install) {
                            //Check the spec codes for special education.
                            String spec = makeString(stusRS.getString("stspec0"));
                            //Check to see if student meets request
                            if (compareSpec(spec)) {
                                spedF = true;
                            } else {  //If it didn't compare, check the next
                                spec = makeString(stusRS.getString("stspec1"));
                                if (compareSpec(spec)) {
                                    spedF = true;
                                } else {
                                    spec = makeString(stusRS.getString("stspec2"));
                                    if (compareSpec(spec)) {
                                        spedF = true;
                                    } else {
                                        spec = makeString(stusRS.getString("stspec3"));
                                        if (compareSpec(spec)) {
                                            spedF = true;
                                        } else {
                                            spec = makeString(stusRS.getString("stspec4"));
                                            if (compareSpec(spec)) {
                                                spedF = true;
                                            } else {
                                                spec = makeString(stusRS.getString("stspec5"));
                                                if (compareSpec(spec)) {
                                                    spedF = true;
                                                } else {
                                                    spec = makeString(stusRS.getString("stspec6"));
                                                    if (compareSpec(spec)) {
                                                        spedF = true;
                                                    } else {
                                                        spec = makeString(stusRS.getString("stspec7"));
                                                        if (compareSpec(spec)) {
                                                            spedF = true;
                                                        } else {
                                                            spec = makeString(stusRS.getString("stspec8"));
                                                            if (compareSpec(spec)) {
                                                                spedF = true;
                                                            } else {
                                                                spec = makeString(stusRS.getString("stspec9"));
                                                                if (compareSpec(spec)) {
                                                                    spedF = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Every row adds to the all list; flagged rows also to the
                        // special-education list, and flagged rows whose ethnic code is not 0 also
                        // to the minority list, so minority <= special <= all. Rows (flagged, 0),
                        // (flagged, 2) and (not flagged, 2) give 3, 2 and 1.
                        if (x == 1) {
                            if (spedF && !ethnic.equals("0")) {
                                issM++;
                                msIssVector = makeRow(msIssVector, site, name, sidno, gender, ethnic, grade, date);
                            }
                            if (spedF) {
                                issS++;
                                seIssVector = makeRow(seIssVector, site, name, sidno, gender, ethnic, grade, date);
                            }

                            issT++;
                            allIssVector = makeRow(allIssVector, site, name, sidno, gender, ethnic, grade, date);
                        } else if (x == 2) {
                            if (spedF && !ethnic.equals("0")) {
                                issM++;
                                msOssVector = makeRow(msOssVector, site, name, sidno, gender, ethnic, grade, date);
                            }
                            if (spedF) {
                                issS++;
                                seOssVector = makeRow(seOssVector, site, name, sidno, gender, ethnic, grade, date);
                            }
                            issT++;
                            allOssVector = makeRow(allOssVector, site, name, sidno, gender, ethnic, grade, date);
                        } else if (x == 3) {
                            if (spedF && !ethnic.equals("0")) {
                                issM++;
                                msOseVector = makeRow(msOseVector, site, name, sidno, gender, ethnic, grade, date);
                            }
                            if (spedF) {
                                issS++;
                                seOseVector = makeRow(seOseVector, site, name, sidno, gender, ethnic, grade, date);
                            }
                            issT++;
                            allOseVector = makeRow(allOseVector, site, name, sidno, gender, ethnic, grade, date);
                        } else if (x == 4) {
                            if (spedF && !ethnic.equals("0")) {
                                issM++;
                                msIseVector = makeRow(msIseVector, site, name, sidno, gender, ethnic, grade, date);
                            }
                            if (spedF) {
                                issS++;
                                seIseVector = makeRow(seIseVector, site, name, sidno, gender, ethnic, grade, date);
                            }
                            issT++;
                            allIseVector = makeRow(allIseVector, site, name, sidno, gender, ethnic, grade, date);
                        }

                    } while (stusRS.next());
                }
                // Closes the progress dialog and writes the final counts into the boxes of the
                // same kind that were zeroed at the start.
                processDialog.dispose();
                if (x == 1) {
                    allIss.setText(String.valueOf(issT));
                    seIss.setText(String.valueOf(issS));
                    msIss.setText(String.valueOf(issM));
                } else if (x == 2) {
                    allOss.setText(String.valueOf(issT));
                    seOss.setText(String.valueOf(issS));
                    msOss.setText(String.valueOf(issM));
                } else if (x == 4) {
                    allIse.setText(String.valueOf(issT));
                    seIse.setText(String.valueOf(issS));
                    msIse.setText(String.valueOf(issM));
                } else if (x == 3) {
                    allOse.setText(String.valueOf(issT));
                    seOse.setText(String.valueOf(issS));
                    msOse.setText(String.valueOf(issM));
                }
                myTablePanel.repaint();

            } //if stusRS != null
            // Runs even when no rows came back: each list ends with a blank row and a Total: row
            // carrying the count in the Sidno column. The post-increment happens after the value
            // is taken, so three rows print Total: 3.
            if (x == 1) {
                allIssVector = makeRow(allIssVector, "", "", "", "", "", "", "");
                allIssVector = makeRow(allIssVector, "", "Total: ", String.valueOf(issT++), "", "", "", "");
                seIssVector = makeRow(seIssVector, "", "", "", "", "", "", "");
                seIssVector = makeRow(seIssVector, "", "Total: ", String.valueOf(issS++), "", "", "", "");
                msIssVector = makeRow(msIssVector, "", "", "", "", "", "", "");
                msIssVector = makeRow(msIssVector, "", "Total: ", String.valueOf(issM++), "", "", "", "");
            } else if (x == 2) {
                allOssVector = makeRow(allOssVector, "", "", "", "", "", "", "");
                allOssVector = makeRow(allOssVector, "", "Total: ", String.valueOf(issT++), "", "", "", "");
                seOssVector = makeRow(seOssVector, "", "", "", "", "", "", "");
                seOssVector = makeRow(seOssVector, "", "Total: ", String.valueOf(issS++), "", "", "", "");
                msOssVector = makeRow(msOssVector, "", "", "", "", "", "", "");
                msOssVector = makeRow(msOssVector, "", "Total: ", String.valueOf(issM++), "", "", "", "");
            } else if (x == 4) {
                allIseVector = makeRow(allIseVector, "", "", "", "", "", "", "");
                allIseVector = makeRow(allIseVector, "", "Total: ", String.valueOf(issT++), "", "", "", "");
                seIseVector = makeRow(seIseVector, "", "", "", "", "", "", "");
                seIseVector = makeRow(seIseVector, "", "Total: ", String.valueOf(issS++), "", "", "", "");
                msIseVector = makeRow(msIseVector, "", "", "", "", "", "", "");
                msIseVector = makeRow(msIseVector, "", "Total: ", String.valueOf(issM++), "", "", "", "");
            } else if (x == 3) {
                allOseVector = makeRow(allOseVector, "", "", "", "", "", "", "");
                allOseVector = makeRow(allOseVector, "", "Total: ", String.valueOf(issT++), "", "", "", "");
                seOseVector = makeRow(seOseVector, "", "", "", "", "", "", "");
                seOseVector = makeRow(seOseVector, "", "Total: ", String.valueOf(issS++), "", "", "", "");
                msOseVector = makeRow(msOseVector, "", "", "", "", "", "", "");
                msOseVector = makeRow(msOseVector, "", "Total: ", String.valueOf(issM++), "", "", "", "");
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
        }

    }

    private void attendList(int x) {

        // Converts the day settings into a late cut-off in minutes after midnight, then builds the
        // attendance query for x 1 (absent) or 2 (tardy) and passes its rows to studentList2.
        System.out.println("schoolMins: " + schoolMins + "  prec " + precS);
        // Minutes past the start that still count as late: 360 minutes at 25 percent gives 90, and
        // the cast drops any fraction, so 350 at 25 gives 87. A non-numeric value throws and ends
        // the whole OK run.
        int lateTime = (int) (Double.parseDouble(schoolMins) * (Double.parseDouble(precS) / 100));
        // A one-digit hour is padded, so 8:00 becomes 08:00 and the substrings below line up.
        if (schoolStart.length() < 5) {
            schoolStart = "0" + schoolStart;
        }
        System.out.println("Late Time: " + lateTime);
        // Hour is the first two characters and minutes everything after the colon, so the start
        // time must be H:MM or HH:MM; 08:00 gives 08 and 00.
        String hour = schoolStart.substring(0, 2);
        String min = schoolStart.substring(3);
        System.out.println("hour: " + hour + " " + min + ".");
        // Splits the late minutes into hours and minutes: 90 gives 1 and 30.
        int hourP = lateTime / 60;
        int minP = lateTime % 60;

        System.out.println("plus " + hourP + " " + minP);
        if (min.charAt(0) == '0') {
            min = min.substring(1);
        }
        if (hour.charAt(0) == '0') {
            hour = hour.substring(1);
        }
        // With start 08:00 and 90 late minutes, hourP becomes 9 and minP 30, so the cut-off below
        // is 9 * 60 + 30 = 570. minP may pass 59, as 08:45 plus 30 gives 8 and 75, which still
        // yields the right 555 since only hourP * 60 + minP is used.
        hourP = hourP + (Integer.parseInt(hour));
        minP = minP + (Integer.parseInt(min));     //Adding the late time with the student start time.

        // Transactions mode keeps the record number and atrecdate so each attendance record is a
        // row; student mode merges a student's records through DISTINCT.
        String query = "Select distinct (attendance.recnum),atrecdate,  atschool, stsidno, stlname, stfname, stmidname,";
        if (!absTra) {
            query = "Select  distinct stsidno, atschool, stlname, stfname, stmidname,";
        }
        query += "stgrade, stgender, stethnic, atdistrict, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5";
        query += ", stspec6, stspec7, stspec8, stspec9 ";
        query += " from stu0001, attendance where styear ='";
        query += sqlText(schoolYear) + "'";
        query += " and (stdistrict >= '" + sqlText(DistFROM) + "' and stdistrict <='";
        query += sqlText(DistTO) + "' ) and (stschool >= '" + sqlText(scFROM) + "' and stschool <='" + sqlText(scTO) + "')";
        query += "and atsidno = stsidno ";
        // Codes are joined with OR only up to the first blank field, so U, blank, X tests atcoe
        // against U alone; a blank first field adds no code filter at all.
        if (!oneS.equals("")) {                                 //Checks to see if any of the selected codes are blank.
            query += " and ( atcoe = '" + sqlText(oneS) + "' ";
            if (!twoS.equals("")) {
                query += " or atcoe = '" + sqlText(twoS) + "' ";
                if (!threeS.equals("")) {
                    query += " or atcoe = '" + sqlText(threeS) + "' ";
                    if (!fourS.equals("")) {
                        query += " or atcoe = '" + sqlText(fourS) + "' ";
                        if (!fiveS.equals("")) {
                            query += " or atcoe = '" + sqlText(fiveS) + "' ";
                        }
                    }
                }
            }
            query += ") ";
        }
        // Only records with atcie and atdrexcuse empty or U are counted.
        query += " and (atcie is null or atcie = 'U') and (atdrexcuse is null or atdrexcuse = 'U') ";
        // Absent keeps records whose check-in time is after the cut-off or whose check-in hour is
        // missing; tardy keeps those with a check-in time before it. With a 570 cut-off, 10:00
        // (600) is absent and 08:20 (500) is tardy.
        if (x == 1) {
            query += "and ((to_number(atcihr,'99') * 60 + to_number(atcimin,'99')";
            query += " > " + (hourP * 60 + minP) + ") or atcihr is null or atcihr = '')";
        }
        if (x == 2) {
            query += " and (to_number(atcihr,'99') * 60 + to_number(atcimin,'99')";
            query += " < " + (hourP * 60 + minP) + ") ";
        }
        if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {               //if -1 selected
            query += "and (to_number(stgrade,99) = '" + sqlText(gradeFROM) + "' or to_number(stgrade,99) >='00' and to_number(stgrade,99) <= '" + sqlText(gradeTO) + "')";
        } else {
            query += "and to_number(stgrade,'99') >='" + sqlText(gradeFROM) + "' and to_number(stgrade,'99') <= '" + sqlText(gradeTO) + "' ";
        }
        // Both ends of the date range are inclusive, compared as strings.
        query += " and atrecdate>='" + sqlText(dateFROM) + "' and atrecdate <= '" + sqlText(dateTO) + "' ";
        // Same enrollment test as the discipline query, using the attendance record date, and the
        // attendance school must match the student's school.
        query += " and ((stldate >= atrecdate  and (stedate <= atrecdate or stedate is null)) or stldate is null)";
        query += " and atschool = stschool ";
        query += " order by stlname, stfname, stmidname, stsidno ";

        ResultSet tmpRS = getStus(query);
        studentList2(tmpRS, x);
    }

    private void studentList2(ResultSet stusRS, int x) {
        // Counts attendance rows of kind x into the general, special-education and all boxes and
        // their row vectors, using the same per-row flag test as studentList.
        int abT = 0;
        int abS = 0;
        int abG = 0;
        if (x == 1) {
            spAbs.setText(String.valueOf(abT));
            seAbs.setText(String.valueOf(abS));
            geAbs.setText(String.valueOf(abG));
        } else if (x == 2) {
            spTar.setText(String.valueOf(abT));
            seTar.setText(String.valueOf(abS));
            geTar.setText(String.valueOf(abG));
        }
        try {
            // As in studentList, a non-null result from getStus already sits on its first row.
            if (stusRS != null) {
                String date = "";
                boolean spedF = false;
                boolean ADD = false;
                showProcessingMsg();
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                int procCounter = 1;
                stusRS.first();

                int totalI = 0;
                {
                    if (x == 1) {
                        subtitle = "Absent students ";
                    } else {
                        subtitle = "Tardy students ";
                    }

                    do {
                        processLabel.setText(
                                "Counting " + subtitle + procCounter + " of " + rows);
                        processPanel2.repaint();
                        pbar.setValue(procCounter);
                        processPanel.paint(processPanel.getGraphics());
                        pbar.setStringPainted(true);
                        procCounter++;
                        spedF = false;

                        ADD = false;

                        //Sets all the variable for student display.
                        String site = makeString(stusRS.getString("atschool"));
                        String sidno = makeString(stusRS.getString("stsidno"));
                        String last = makeString(stusRS.getString("stlname"));
                        String first = makeString(stusRS.getString("stfname"));
                        String mid = makeString(stusRS.getString("stmidname"));
                        // Middle names shorten to an initial and a period, as in the discipline
                        // lists.
                        if (mid.length() > 1) {
                            mid = mid.substring(0, 1) + ".";
                        }
                        String name = last + " " + first + " " + mid;
                        String district = makeString(stusRS.getString("atdistrict"));
                        String gender = makeString(stusRS.getString("stgender"));
                        String ethnic = makeString(stusRS.getString("stethnic"));
                        String grade = makeString(stusRS.getString("stgrade"));
                        date = "";
                        // atrecdate is selected only in transaction mode, so the Abs Date column
                        // stays empty otherwise.
                        if (absTra) {
                            date = makeString(stusRS.getString("atrecdate"));
                        }
                        // Same choice as in studentList: one miscSpedDet lookup per row when the
                        // check box is ticked, otherwise the first spec column that compareSpec
                        // accepts sets the flag.
                        if (install) {
                            //If JSPED is installed in the user's district.  Get the additional data from its tables.
                            miscSpedDet msd = new miscSpedDet(sidno, site, district, Master.getCOConnection());
                            if (msd.sped) {
                                spedF = true;
                            }
                        } else if (!install) {
                            //Check the spec codes for special education.
                            String spec = makeString(stusRS.getString("stspec0"));
                            //Check to see if student meets request
                            if (compareSpec(spec)) {
                                spedF = true;
                            } else {  //If it didn't compare, check the next
                                spec = makeString(stusRS.getString("stspec1"));
                                if (compareSpec(spec)) {
                                    spedF = true;
                                } else {
                                    spec = makeString(stusRS.getString("stspec2"));
                                    if (compareSpec(spec)) {
                                        spedF = true;
                                    } else {
                                        spec = makeString(stusRS.getString("stspec3"));
                                        if (compareSpec(spec)) {
                                            spedF = true;
                                        } else {
                                            spec = makeString(stusRS.getString("stspec4"));
                                            if (compareSpec(spec)) {
                                                spedF = true;
                                            } else {
                                                spec = makeString(stusRS.getString("stspec5"));
                                                if (compareSpec(spec)) {
                                                    spedF = true;
                                                } else {
                                                    spec = makeString(stusRS.getString("stspec6"));
                                                    if (compareSpec(spec)) {
                                                        spedF = true;
                                                    } else {
                                                        spec = makeString(stusRS.getString("stspec7"));
                                                        if (compareSpec(spec)) {
                                                            spedF = true;
                                                        } else {
                                                            spec = makeString(stusRS.getString("stspec8"));
                                                            if (compareSpec(spec)) {
                                                                spedF = true;
                                                            } else {
                                                                spec = makeString(stusRS.getString("stspec9"));
                                                                if (compareSpec(spec)) {
                                                                    spedF = true;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Each row goes to exactly one of ge or se by the flag and always to sp,
                        // so ge + se = sp: five rows with two flagged give 3, 2 and 5.
                        if (x == 2) {
                            if (spedF) {
                                abS++;
                                seTarVector = makeRow(seTarVector, site, name, sidno, gender, ethnic, grade, date);
                            } else {
                                abG++;
                                geTarVector = makeRow(geTarVector, site, name, sidno, gender, ethnic, grade, date);
                            }
                            abT++;
                            spTarVector = makeRow(spTarVector, site, name, sidno, gender, ethnic, grade, date);
                        } else if (x == 1) {
                            if (spedF) {
                                abS++;
                                seAbsVector = makeRow(seAbsVector, site, name, sidno, gender, ethnic, grade, date);
                            } else {
                                abG++;
                                geAbsVector = makeRow(geAbsVector, site, name, sidno, gender, ethnic, grade, date);
                            }
                            abT++;
                            spAbsVector = makeRow(spAbsVector, site, name, sidno, gender, ethnic, grade, date);
                        }

                    } while (stusRS.next());
                }
                // Final counts are written only after the loop, into the same boxes that were
                // zeroed at the start.
                processDialog.dispose();
                if (x == 1) {
                    geAbs.setText(String.valueOf(abG));
                    seAbs.setText(String.valueOf(abS));
                    spAbs.setText(String.valueOf(abT));
                } else if (x == 2) {
                    geTar.setText(String.valueOf(abG));
                    seTar.setText(String.valueOf(abS));
                    spTar.setText(String.valueOf(abT));
                }
                myTablePanel.repaint();

            } //if stusRS != null
            // Blank and Total: rows are appended even when nothing was found, with the count taken
            // before the post-increment.
            if (x == 1) {
                seAbsVector = makeRow(seAbsVector, "", "", "", "", "", "", "");
                seAbsVector = makeRow(seAbsVector, "", "Total: ", String.valueOf(abS++), "", "", "", "");
                geAbsVector = makeRow(geAbsVector, "", "", "", "", "", "", "");
                geAbsVector = makeRow(geAbsVector, "", "Total: ", String.valueOf(abG++), "", "", "", "");
                spAbsVector = makeRow(spAbsVector, "", "", "", "", "", "", "");
                spAbsVector = makeRow(spAbsVector, "", "Total: ", String.valueOf(abT++), "", "", "", "");
            } else if (x == 2) {
                seTarVector = makeRow(seTarVector, "", "", "", "", "", "", "");
                seTarVector = makeRow(seTarVector, "", "Total: ", String.valueOf(abS++), "", "", "", "");
                geTarVector = makeRow(geTarVector, "", "", "", "", "", "", "");
                geTarVector = makeRow(geTarVector, "", "Total: ", String.valueOf(abG++), "", "", "", "");
                spTarVector = makeRow(spTarVector, "", "", "", "", "", "", "");
                spTarVector = makeRow(spTarVector, "", "Total: ", String.valueOf(abT++), "", "", "", "");
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 49: in 'specialList2', exception convertRSEx is:  " + convertRSEx);
        }

    }

    /**
     * Doubles every single quote so a value such as it's becomes it''s inside a quoted SQL
     * literal; null is returned unchanged.
     */
    private String sqlText(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * Turns null into an empty string and trims everything else, so later equals and length checks
     * never see null.
     */
    private String makeString(String string) {
        if (string == null) {
            string = "";
        } else {
            string = string.trim();
        }
        return string;
    }

    /**
     * Counts placement rows from settings (x 1, code in seplacesrvdetermcode) or settings2 (x 2,
     * code read as stspec0) into four settings and their minority subsets. A code matching none of
     * the tests below is read but counted nowhere.
     */
    private void studentList3(ResultSet stusRS, int x) {
        int rsc = 0;
        int rs = 0;
        int scs = 0;
        int hh = 0;
        int mrsc = 0;
        int mrs = 0;
        int mscs = 0;
        int mhh = 0;
        // All eight boxes show 0 before counting, so an empty result leaves zeros on screen.
        RCS.setText(String.valueOf(rsc));
        RS.setText(String.valueOf(rs));
        SCS.setText(String.valueOf(scs));
        HH.setText(String.valueOf(hh));
        RCSM.setText(String.valueOf(mrsc));
        RSM.setText(String.valueOf(mrs));
        SCSM.setText(String.valueOf(mscs));
        HHM.setText(String.valueOf(mhh));
        try {
            // settings passes its result set even when empty; first() is then false but the
            // do-while still reads a row, and the error is only printed.
            if (stusRS != null) {
                String pattern = "";
                boolean spedF = false;
                boolean ADD = false;
                subtitle = "Placement Patterns ";
                showProcessingMsg();

                // last and getRow give the row count for the progress bar, and first returns to
                // the first row.
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                int procCounter = 1;
                stusRS.first();
                int totalI = 0;
                do {
                    processLabel.setText("Counting " + subtitle + procCounter + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;
                    new Vector(1, 1);
                    spedF = false;
                    ADD = false;
                    makeString(stusRS.getString("stdistrict"));
                    String gender = makeString(stusRS.getString("stgender"));
                    String grade = makeString(stusRS.getString("stgrade"));
                    String ethnic = makeString(stusRS.getString("stethnic"));
                    String sidno = makeString(stusRS.getString("stsidno"));
                    String site = makeString(stusRS.getString("stschool"));
                    String last = makeString(stusRS.getString("stlname"));
                    String first = makeString(stusRS.getString("stfname"));
                    String mid = makeString(stusRS.getString("stmidname"));
                    if (mid.length() > 1) {
                        mid = mid.substring(0, 1) + ".";
                    }
                    String name = last + " " + first + " " + mid;
                    pattern = "";
                    if (x == 1) {
                        pattern = makeString(stusRS.getString("seplacesrvdetermcode"));

                    } else {
                        pattern = makeString(stusRS.getString("stspec0"));
                    }

                    // Regular class setting: codes 01, 1, RI, RS or GT; the minority list also
                    // gets the row when the ethnic code is not 0.
                    if (pattern.equals("01") || pattern.equals("1") || pattern.equals("RI") || pattern.equals("RS") || pattern.equals("GT")) {
                        rsc++;
                        rcsVector = makeRow(rcsVector, site, name, sidno, gender,
                                ethnic, grade, pattern);
                        if (!ethnic.equals("0")) {
                            mrsc++;
                            rcsmVector = makeRow(rcsmVector, site, name, sidno, gender,
                                    ethnic, grade, pattern);
                        }

                    }
                    // Resource setting: codes 02, 2 or RE.
                    if (pattern.equals("02") || pattern.equals("2") || pattern.equals("RE")) {
                        rs++;
                        rsVector = makeRow(rsVector, site, name, sidno, gender,
                                ethnic, grade, pattern);
                        if (!ethnic.equals("0")) {
                            mrs++;
                            rsmVector = makeRow(rsmVector, site, name, sidno, gender,
                                    ethnic, grade, pattern);
                        }
                    }
                    // Self-contained setting: codes 03, 3 or RC.
                    if (pattern.equals("03") || pattern.equals("3") || pattern.equals("RC")) {
                        scs++;

                        scVector = makeRow(scVector, site, name, sidno, gender,
                                ethnic, grade, pattern);
                        if (!ethnic.equals("0")) {
                            mscs++;

                            scmVector = makeRow(scmVector, site, name, sidno, gender,
                                    ethnic, grade, pattern);
                        }
                    }
                    // Hospital/homebound: codes 05, 5 or HB.
                    if (pattern.equals("05") || pattern.equals("5") || pattern.equals("HB")) {
                        hh++;
                        hhVector = makeRow(hhVector, site, name, sidno, gender,
                                ethnic, grade, pattern);
                        if (!ethnic.equals("0")) {
                            mhh++;

                            hhmVector = makeRow(hhmVector, site, name, sidno, gender,
                                    ethnic, grade, pattern);
                        }
                    }
                } while (stusRS.next());
                // Final counts replace the zeros after the loop, and the panel is repainted to
                // show them.
                processDialog.dispose();
                RCS.setText(String.valueOf(rsc));
                RS.setText(String.valueOf(rs));
                SCS.setText(String.valueOf(scs));
                HH.setText(String.valueOf(hh));
                RCSM.setText(String.valueOf(mrsc));
                RSM.setText(String.valueOf(mrs));
                SCSM.setText(String.valueOf(mscs));
                HHM.setText(String.valueOf(mhh));
                myTablePanel.repaint();
            } //if stusRS != null
            // Blank and Total: rows are appended to all eight lists even when no rows came back,
            // with each count taken before its post-increment.
            rcsVector = makeRow(rcsVector, "", "", "", "", "", "", "");
            rcsVector = makeRow(rcsVector, "", "Total: ", String.valueOf(rsc++), "", "", "", "");
            rcsmVector = makeRow(rcsmVector, "", "", "", "", "", "", "");
            rcsmVector = makeRow(rcsmVector, "", "Total: ", String.valueOf(mrsc++), "", "", "", "");
            rsVector = makeRow(rsVector, "", "", "", "", "", "", "");
            rsVector = makeRow(rsVector, "", "Total: ", String.valueOf(rs++), "", "", "", "");
            rsmVector = makeRow(rsmVector, "", "", "", "", "", "", "");
            rsmVector = makeRow(rsmVector, "", "Total: ", String.valueOf(mrs++), "", "", "", "");
            scVector = makeRow(scVector, "", "", "", "", "", "", "");
            scVector = makeRow(scVector, "", "Total: ", String.valueOf(scs++), "", "", "", "");
            scmVector = makeRow(scmVector, "", "", "", "", "", "", "");
            scmVector = makeRow(scmVector, "", "Total: ", String.valueOf(mscs++), "", "", "", "");
            hhVector = makeRow(hhVector, "", "", "", "", "", "", "");
            hhVector = makeRow(hhVector, "", "Total: ", String.valueOf(hh++), "", "", "", "");
            hhmVector = makeRow(hhmVector, "", "", "", "", "", "", "");
            hhmVector = makeRow(hhmVector, "", "Total: ", String.valueOf(mhh++), "", "", "", "");
        } catch (Exception convertRSEx) {
            System.out.println("Error 59: in 'specialList3', exception convertRSEx is:  " + convertRSEx);
        }

    }

    /**
     * Appends one seven-column row in the order Site, Student Name, Sidno, GD, ET, GR and a last
     * column that holds the record date or the placement code. Returns the same vector, which
     * callers assign back to their field.
     */
    private Vector makeRow(Vector returnV, String site, String name, String sidno,
            String gender, String ethnic, String grade, String pattern) {

        Vector colsV = new Vector(1, 1);
        colsV.addElement(site);
        colsV.addElement(name);
        colsV.addElement(sidno);
        colsV.addElement(gender);
        colsV.addElement(ethnic);
        colsV.addElement(grade);
        colsV.addElement(pattern);

        returnV.addElement(colsV);
        return returnV;
    } // end of makeRow

    /**
     * Styles the single column of the code picker: green background, tooltip, width between 20 and
     * 380 with 350 preferred. The outer loop repeats this once per model column, which is once for
     * the one-column model.
     */
    public void setColumnSizes2() {
        try {

            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = codeTable.getModel().getColumnCount();
            codeTable.sizeColumnsToFit(0);


            for (int ii = 0; ii < numCols; ii++) {
                column = codeTable.getColumnModel().getColumn(ii);
                if (column == null) {
                    return;
                }
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];

                Color[] color = {greenColor};

                String[] toolTip = {"Incident Code"};
                for (int x1 = 0; x1 < 1; x1++) {
                    render[x1] = new DefaultTableCellRenderer();
                    render[x1].setBackground(color[x1]);
                    render[x1].setToolTipText(toolTip[x1]);
                }
                int[] minArray = {20};
                int[] maxArray = {380};
                int[] preArray = {350};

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

    /**
     * Styles the seven list columns with colours, tooltips and widths. The last tooltip follows
     * the same rule as the header in createTable: Pattern Code for 3 and 4, Absentee Date for 2,
     * Incident Date otherwise. A model with fewer than seven columns makes getColumn throw, and
     * that is only printed.
     */
    public void setColumnSizes3(int x) {
        try {

            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = codeTable.getModel().getColumnCount();
            codeTable.sizeColumnsToFit(0);


            for (int ii = 0; ii < numCols; ii++) {
                column = codeTable.getColumnModel().getColumn(ii);
                if (column == null) {
                    return;
                }
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];

                Color[] color = {greenColor, yellowColor, yellowColor, blueColor, blueColor, greenColor, greenColor};

                String[] toolTip = {"School Number", "Student Name",
                    "Student Sidno", "Gender", "Ethnic", "Grade", "Incident Date"};
                if (x == 4 || x == 3) {
                    toolTip[6] = "Pattern Code";
                }
                if (x == 2) {
                    toolTip[6] = "Absentee Date";
                }
                for (int x1 = 0; x1 < 7; x1++) {
                    render[x1] = new DefaultTableCellRenderer();
                    render[x1].setBackground(color[x1]);
                    render[x1].setToolTipText(toolTip[x1]);
                }
                int[] minArray = {20, 20, 20, 20, 20, 20, 20};
                int[] maxArray = {100, 300, 100, 100, 100, 100, 100};
                int[] preArray = {40, 150, 70, 30, 30, 30, 80};

                for (int j = 0; j < 7; j++) {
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

    /**
     * Shows one row vector in a modal, sortable table with Close and Print buttons; x picks the
     * last column's title (1 incident date, 2 absence date, 3 or 4 pattern code).
     */
    private void showStudents(Vector codes, int x) throws IOException {
        try {
            setupDial1 = new JDialog(this, "Student List", true);
            setupDial1.setBackground(panelbg);
            JLabel blankLabel = new JLabel("          ");
            Container tempCon = setupDial1.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());
            setupDial1.setBackground(panelbg);
            // The shared panel is cleared first so the new table replaces the last one instead of
            // stacking below it.
            codePanel2.removeAll();
            createTable(codes, x, codePanel2);
            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);
            PAMSButton close = new PAMSButton("Close", "Close Box", greenColor, pinkColor);
            close.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent ae) {
                    setupDial1.dispose();
                }
            });
            PAMSButton print = new PAMSButton("Print", "Print Current Page", greenColor, pinkColor);
            // Prints the table as currently shown, with the shared column titles, the site name
            // from getSite and the current subtitle.
            print.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    try {
                        new stPrintLaSig2(codeTable, codesHeadersV, getSite(), "School Site Quarterly Report Card", subtitle);
                    } catch (Exception io) {
                        System.out.println("Printing error : " + io);
                    }
                }
            });

            southPanel.add(close);
            southPanel.add(print);
            tempCon.add(codePanel2, BorderLayout.CENTER);
            tempCon.add(southPanel, BorderLayout.SOUTH);
            JLabel blankLabel2 = new JLabel("     ");
            blankLabel2.setBackground(panelbg);
            tempCon.setBackground(panelbg);
            setupDial1.setBounds(100, 100, 550, 480);
            setupDial1.setVisible(true);
        } catch (Exception setupEx) {              //Problem showing setup
            System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the skip code dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the special code screen. \n 23Error: " + setupEx, true);
        }
    }

    /**
     * Shows the absence codes in a modal one-column table; picking a cell stores its code in
     * SkipCodeNo and closes the dialog, which returns control to the field that opened it.
     */
    private void skipCodes(Vector codes) throws IOException {
        try {
            System.out.println("A");
            setupDial1 = new JDialog(this, "Absentee Codes", true);
            setupDial1.setBackground(panelbg);
            JLabel blankLabel = new JLabel("          ");
            Container tempCon = setupDial1.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());
            setupDial1.setBackground(panelbg);

            System.out.println(codes);
            codePanel2.removeAll();
            // x 2 is what makes the selection listeners in createSkipTable store the pick and
            // close the dialog.
            createSkipTable(codes,2,codePanel2);
            System.out.println("B");
            JPanel southPanel = new JPanel();
            tempCon.add(codePanel2, BorderLayout.CENTER);
            JLabel blankLabel2 = new JLabel("     ");
            blankLabel2.setBackground(panelbg);
            tempCon.setBackground(panelbg);
            setupDial1.setBounds(300, 200, 350, 280);
            setupDial1.setVisible(true);
        } catch (Exception setupEx) { //Problem showing setup
            System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the skip code dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the special code screen. \n 23Error: " + setupEx, true);
        }
    }

    /**
     * Reads the school year's start and end dates from the calendar into dateFROM and dateTO,
     * falling back to today for both.
     */
    public void getStart() {
        // An empty school number becomes 700, so calendar lookups fall back to rows for 700 or
        // with no school.
        if (schoolNumberS.equals("")) {
            schoolNumberS = "700";
        }
        if (schoolYear == null || schoolYear.equals("")) {
            schoolYear = year.getSelectedItem().toString().trim();
        }

        // Calendar rows of type 10 for the year and district whose school is the user's, 700 or
        // empty; the first row after ORDER BY clschool supplies both dates, formatted yyyy-mm-dd
        // by to_char.
        String calquery = "Select (to_char(clstart, 'yyyy-mm-dd')) as start, (to_char(clend, 'yyyy-mm-dd')) as end from calendar where cltype like '10' and clyear like '" + sqlText(schoolYear) + "' and "
                + "( clschool = " + schoolNumberS + " or clschool = '700' or "
                + " clschool = '' or clschool is null) and cldistrict = '" + sqlText(schoolDistrictS) + "' "
                + "and clstart is not null and clend is not null order by clschool";

        ResultSet tmp = getStus(calquery);
        try {
            // getStus returns null when no row matches, so first() then throws and the catch sets
            // both dates to today; the else branch covers only a result without a first row.
            if (tmp.first()) {
                dateTO = tmp.getString("end");
                dateTO = dateTO.trim();
                System.out.println("\nDATETO\n: " + dateTO);

                dateFROM = tmp.getString("start");
                dateFROM = dateFROM.trim();

            } else { // set the date if no start and end date.
                dateTO = getLDate();
                dateFROM = getLDate();
            }
        } catch (Exception io) {
            dateTO = getLDate();
            dateFROM = getLDate();
            System.out.println("PROBLEMS OCCUR IN GETTING YEAR START\n" + calquery);

            io.printStackTrace();
        }
    }

    /**
     * Returns the sponsor name for a single chosen school, the school number itself when no name
     * is found or the lookup fails, and 700 whenever a range of schools is chosen.
     */
    public String getSite() {
        ResultSet tmpRS = null;
        String name = "";
        if (scFROM.equals(scTO)) {
            // Name is looked up by school and the lower district bound.
            String query = "Select spname from sponsor where spschool = '" + sqlText(scFROM) + "' and spdistrict = '" + sqlText(DistFROM) + "'";
            try {
                tmpRS = dlink.executeQuery(query, false);

            } catch (Exception io) {
                System.out.println(query);
                System.out.println("Error at : " + io);
            }
            String sitename = "p";

            try {
                if (tmpRS.first()) {
                    sitename = tmpRS.getString("spname");
                    sitename = sitename.trim();
                } else {
                    sitename = scFROM;
                }
            } catch (Exception ei) {
                System.out.println("site name");
                sitename = scFROM;
            }
            name = sitename;
        } else {
            name = "700";
        }

        return name;
    }

    private String getLDate() {
        // Today's date as a two-digit month, two-digit day and four-digit year joined by hyphens.
        String repdate = null;
        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
        String dateformat = "MM-dd-yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

    /**
     * Loads the day start time and length in minutes from the calendar, with 08:00 and 360 as
     * defaults; a null result from getStus leaves both fields unchanged.
     */
    public void schoolInfo() {
        String queryS = "select distinct cldaybeginstime, clminutes, clschool from calendar where clschool is not null ";
        queryS += " and (clschool = '700' or clschool = '' or clschool = '" + sqlText(schoolNumberS) + "') and cltype = '10' and cldistrict = '" + sqlText(schoolDistrictS) + "' ";
        // clyear comes from the year Choice rather than schoolYear, so it follows the current
        // selection before OK.
        queryS += " and clyear = '" + sqlText(year.getSelectedItem()) + "' order by clschool DESC";
        ResultSet stusRS;

        stusRS = getStus(queryS);

        try {
            if (stusRS == null) {
                return;
            }
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createTimeList', exception convertFirstEx is:  " + convertFirstEx);
                schoolStart = "08:00";
                schoolMins = "360";
                return;
            }
            // The descending clschool order decides which matching row supplies the values; only
            // the first row after sorting is read.
            if (stusRS.first()) {
                schoolStart = stusRS.getString("cldaybeginstime");

                // A missing, empty or HH:MM value becomes 08:00.
                if (schoolStart == null || schoolStart.equals("") || schoolStart.equals("HH:MM")) {
                    schoolStart = "08:00";
                }
                schoolStart = schoolStart.trim();
                // A one-digit hour is padded, so 7:45 becomes 07:45 for attendList.
                if (schoolStart.length() < 5) {
                    schoolStart = "0" + schoolStart;
                }
                schoolMins = stusRS.getString("clminutes");

                // Missing minutes become 360, then trimmed.
                if (schoolMins == null || schoolMins.equals("")) {
                    schoolMins = "360";
                }
                schoolMins = schoolMins.trim();
                return;
            } else {
                schoolStart = "08:00";
                schoolMins = "360";
                return;
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
            return;

        }
    }

    /**
     * Version text shown in the frame title.
     */
    private String version() {

        String ver = " 11.21.08";
        return ver;
    }

    public String showDate(String testDate) {

        //DATE METHODS SECTION
        String curDateStr = testDate;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        if (curDateStr.equals("")) {
            curDateStr = (sdf.format(new Date()));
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
        String finDateStr = "";

        finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        dateCheck = false;
        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new java.util.GregorianCalendar(setYear,
                    setMonth,
                    setDay);
            int wD = (today.get(Calendar.DAY_OF_WEEK));
            if (wD == 7 || wD == 1) {
                return finDateStr;
            }
            return finDateStr;
        } else {
            return finDateStr;
        }
    } //end of showDate()

    /**
     * Required by MouseListener; the frame is registered on the five buttons but does nothing on
     * these events.
     */
    @Override
    public void mouseClicked(MouseEvent me) {
    }

    @Override
    public void mouseReleased(MouseEvent me) {
    }

    @Override
    public void mousePressed(MouseEvent me) {
    }

    @Override
    public void mouseExited(MouseEvent me) {
    }

    @Override
    public void mouseEntered(MouseEvent me) {
    }

    /**
     * Normalises the text of a date field to year-month-day, writes it back and stores it as the
     * to date (ss 1) or from date (ss 2); it runs on each press of a setup date field.
     */
    public void showDate(JTextField datetxt, int ss) {
        //DATE METHODS SECTION
        String curDateStr = datetxt.getText();
        // Six digits in month-day-year order become yy-MM-dd, and eight digits without a slash in
        // month-day-year order become yyyy-MM-dd, before the date helpers parse them.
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

        // GetADate, FormatDate and makeDate turn the text into a slash-separated date; a null from
        // GetADate is passed on as an empty string.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = "";

        finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        // The slash-separated result is split into three parts and rejoined with hyphens in the
        // same order, which the queries compare against the date columns.
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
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
            Calendar today = new java.util.GregorianCalendar(setYear,
                    setMonth,
                    setDay);
            int wD = (today.get(Calendar.DAY_OF_WEEK));
            if (wD == 7 || wD == 1) {
                datetxt.setText(finDateStr);
            } else {
                datetxt.setText(finDateStr);
            }
        } else {
            datetxt.setText(finDateStr);
        }
        // Any other ss value only updates the field.
        if (ss == 1) {
            dateTO = finDateStr;
        } else if (ss == 2) {
            dateFROM = finDateStr;
        }

    } //end of showDate

    private void createBlankTable(int x) {
        try {
            //Create a vector for the table
            Vector colsV = new Vector(1, 1);
            Vector cols2V = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);       //table vector
            colsV = new Vector(1, 1);
            if (x == 0) {
                for (int y = 0; y < myTblHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }
            blankTableV.addElement(colsV);
            blankTableV.addElement(cols2V);
        } catch (Exception clearScnEx) {
            System.out.println(
                    "Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
        }

    }

    /**
     * Builds the one-column, sortable code picker inside panelP; with x 2, selecting a cell stores
     * its code in SkipCodeNo and closes the picker.
     */
    private void createSkipTable(Vector tablesInfoV, int x, JPanel panelP) {

        try {
            // Removes the previous scroll pane, if any, so only one table is shown in the reused
            // panel.
            try {
                panelP.remove(codeScroll);

            } catch (Exception scroll) {
                System.out.println("Code error: " + scroll);
            }

            Vector codesHeadersV = new Vector(1, 1);
            String[] headers = {"Absentee Codes"};
            for (int i = 0; i < headers.length; i++) {
                codesHeadersV.addElement(headers[i]);
            }

            // The sorter wraps the model, and header clicks re-sort the rows through it.
            stSpecialTableModel codeModel = new stSpecialTableModel(tablesInfoV, codesHeadersV);
            tableSorter = new TableSorter(codeModel);
            codeTable = new JTable(tableSorter);
            codeTable.getTableHeader().setReorderingAllowed(true);
            codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(codeTable);
            codeTable.getColumnModel();
            codeTable.getSelectionModel();
            // Automatic resizing is off so the widths set in setColumnSizes2 are kept.
            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            codeTable.setPreferredScrollableViewportSize(new Dimension(300, 200));
            setColumnSizes2();

            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            if (ALLOW_ROW_SELECTION) { // true by default
                model = codeTable.getModel();
                model.addTableModelListener(this);

                ListSelectionModel rowSM = codeTable.getSelectionModel();
                rowSM.addListSelectionListener(
                        new ListSelectionListener() {

                            // When a cell in column 0 is selected and x is 2, the fourth character
                            // of the cell text becomes SkipCodeNo and the picker closes, so a cell
                            // reading abcW yields W. The row and column listeners do the same, so
                            // either selection change can trigger it.
                            public void valueChanged(ListSelectionEvent e) {
                                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                                if (lsm.isSelectionEmpty()) {
                                    System.out.println("No row selected");
                                } else {
                                    lsm.getMinSelectionIndex();
                                    int acolu = codeTable.getSelectedColumn();
                                    int arow = codeTable.getSelectedRow();
                                    if (acolu == 0 && arow >= 0 && x == 2) {
                                        SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                        SkipCodeNo = SkipCodeNo.substring(3, 4);
                                        setupDial1.dispose();
                                        setupDial1.dispose();
                                    }
                                }
                            }
                        });
            }
            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {
                }
                ListSelectionModel colSM
                        = codeTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(
                        new ListSelectionListener() {
                            public void valueChanged(ListSelectionEvent e) {
                                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                                if (lsm.isSelectionEmpty()) {
                                    System.out.println("No row selected");
                                } else {
                                    lsm.getMinSelectionIndex();
                                    int acolu = codeTable.getSelectedColumn();
                                    int arow = codeTable.getSelectedRow();
                                    if (acolu == 0 && arow >= 0 && x == 2) {
                                        SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                        SkipCodeNo = SkipCodeNo.substring(3, 4);
                                        setupDial1.dispose();
                                        setupDial1.dispose();
                                    }
                                }
                            }
                        });
            }
            // The new scroll pane replaces the old one in the reused panel and is shown after the
            // repaint.
            panelP.add(codeScroll, null);
            panelP.setBackground(panelbg);
            panelP.repaint();
        } catch (Exception e) {
            System.out.println("VendorTable Error" + e);
        }

    }

    /**
     * Builds the sortable student table for a row vector inside panelP, titling the last column by
     * x, sizing columns through setColumnSizes3, and replacing the earlier scroll pane.
     */
    private void createTable(Vector tablesInfoV, int x, JPanel panelP) {

        try {
            try {
                panelP.remove(codeScroll);

            } catch (Exception scroll) {
                System.out.println("Code error: " + scroll);
            }

            // The shared titles are rebuilt on each call so the list's Print button gets the
            // headers of the table now shown.
            codesHeadersV = null;
            codesHeadersV = new Vector(1, 1);
            // The last title matches what the rows carry: incident date for discipline, absence
            // date for attendance, pattern code for placement.
            String[] headers = {"Site", "Student Name", "Sidno", "GD", "ET", "GR", "Inc Date"};
            if (x == 3 || x == 4) {
                headers[6] = "Pattern Code";
            }
            if (x == 2) {
                headers[6] = "Abs Date";
            }
            for (int i = 0; i < headers.length; i++) {
                codesHeadersV.addElement(headers[i]);
            }

            stSpecialTableModel codeModel = new stSpecialTableModel(tablesInfoV, codesHeadersV);
            tableSorter = new TableSorter(codeModel);
            codeTable = new JTable(tableSorter);
            codeTable.getTableHeader().setReorderingAllowed(true);
            codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(codeTable);
            codeTable.getColumnModel();
            codeTable.getSelectionModel();
            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            codeTable.setPreferredScrollableViewportSize(new Dimension(430, 350));
            setColumnSizes3(x);

            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            if (ALLOW_ROW_SELECTION) { // true by default
                // The frame is registered as model listener, but its tableChanged is empty, and
                // the selection listeners below only read the selection without acting on it.
                model = codeTable.getModel();
                model.addTableModelListener(this);

                ListSelectionModel rowSM = codeTable.getSelectionModel();
                rowSM.addListSelectionListener(
                        new ListSelectionListener() {

                            public void valueChanged(ListSelectionEvent e) {
                                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                                if (lsm.isSelectionEmpty()) {
                                    System.out.println("No row selected");
                                } else {
                                    lsm.getMinSelectionIndex();
                                    codeTable.getSelectedColumn();
                                    codeTable.getSelectedRow();
                                }
                            }
                        });
            }
            if (ALLOW_COLUMN_SELECTION) {
                if (ALLOW_ROW_SELECTION) {
                }
                ListSelectionModel colSM
                        = codeTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(
                        new ListSelectionListener() {
                            public void valueChanged(ListSelectionEvent e) {
                                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                                if (lsm.isSelectionEmpty()) {
                                    System.out.println("No row selected");
                                } else {
                                    lsm.getMinSelectionIndex();
                                    codeTable.getSelectedColumn();
                                    codeTable.getSelectedRow();
                                }
                            }
                        });
            }

            // Adds the new table to the reused panel and repaints it.
            panelP.add(codeScroll, null);
            panelP.setBackground(panelbg);
            panelP.repaint();

        } catch (Exception e) {
            System.out.println("Total Table Error" + e);
        }

    } // private void createTable(Vector tablesInfoV)

    /**
     * Places every heading, count box and caption on the null-layout table panel at fixed pixel
     * positions: attendance at the top, then the four discipline blocks, then placement.
     */
    private void createScreen() {
        try {
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();
            PAMSLabel attend = new PAMSLabel("ATTENDANCE RATE", 12, "", false, false, Color.black, Color.orange);
            PAMSLabel behav = new PAMSLabel("BEHAVIOR REFERRAL RATES", 12, "", false, false, Color.black, Color.orange);
            PAMSLabel place = new PAMSLabel("PLACEMENT PATTERNS", 12, "", false, false, Color.black, Color.orange);
            PAMSLabel iss = new PAMSLabel("In-School Suspensions", 11, "", false, false, Color.black, Color.orange);
            PAMSLabel oss = new PAMSLabel("Out of School Suspension ", 11, "", false, false, Color.black, Color.orange);
            PAMSLabel ise = new PAMSLabel("In-School Expulsion", 11, "", false, false, Color.black, Color.orange);
            PAMSLabel ose = new PAMSLabel("Out of School Expulstion", 11, "", false, false, Color.black, Color.orange);
            PAMSLabel ge = new PAMSLabel("General Education", 11, "", false, false, Color.black, Color.orange);
            PAMSLabel se = new PAMSLabel("Special Education", 11, "", false, false, Color.black, Color.orange);
            PAMSLabel sp = new PAMSLabel("Total Student Population", 11, "", false, false, Color.black, Color.orange);
            PAMSLabel absGE = new PAMSLabel("Absent", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel absSE = new PAMSLabel("Absent", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel absSP = new PAMSLabel("Absent", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel tarGE = new PAMSLabel("Tardy", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel tarSE = new PAMSLabel("Tardy", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel tarSP = new PAMSLabel("Tardy", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel issALL = new PAMSLabel("All Students", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel issSE = new PAMSLabel("Special Education", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel issMS = new PAMSLabel("Minority Special Education Students", 10, "", false, false, Color.black, Color.orange);

            PAMSLabel ossALL = new PAMSLabel("All Students", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel ossSE = new PAMSLabel("Special Education", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel ossMS = new PAMSLabel("Minority Special Education Students", 10, "", false, false, Color.black, Color.orange);

            PAMSLabel iseALL = new PAMSLabel("All Students", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel iseSE = new PAMSLabel("Special Education", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel iseMS = new PAMSLabel("Minority Special Education Students", 10, "", false, false, Color.black, Color.orange);

            PAMSLabel oseALL = new PAMSLabel("All Students", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel oseSE = new PAMSLabel("Special Education", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel oseMS = new PAMSLabel("Minority Special Education Students", 10, "", false, false, Color.black, Color.orange);


            PAMSLabel rcsL = new PAMSLabel("Regular Class Setting", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel scsL = new PAMSLabel("Self-Contained Setting", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel rsL = new PAMSLabel("Resource Setting", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel hhL = new PAMSLabel("Hospital/Homebound", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel rcsM = new PAMSLabel("Minority", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel rsM = new PAMSLabel("Minority", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel scsM = new PAMSLabel("Minority", 10, "", false, false, Color.black, Color.orange);
            PAMSLabel hhM = new PAMSLabel("Minority", 10, "", false, false, Color.black, Color.orange);
            // Three columns at x 10, 250 and 500; each count box is 60 wide with its caption 65
            // pixels to its right, and rows step down by 30 pixels from y 20 to 530.
            int left = 10;
            int word = 180;
            int mid = 250;
            int text = 60;
            int right = 500;
            attend.setBounds(left, 20, word, 20);
            ge.setBounds(left, 50, word, 20);
            se.setBounds(mid, 50, word, 20);
            sp.setBounds(right, 50, word, 20);
            myTablePanel.add(attend);
            myTablePanel.add(ge);
            myTablePanel.add(se);
            myTablePanel.add(sp);
            geAbs.setBounds(left, 80, text, 20);
            myTablePanel.add(geAbs);
            absGE.setBounds(left + 65, 80, word, 20);
            myTablePanel.add(absGE);
            seAbs.setBounds(mid, 80, text, 20);
            myTablePanel.add(seAbs);
            absSE.setBounds(mid + 65, 80, word, 20);
            myTablePanel.add(absSE);
            spAbs.setBounds(right, 80, text, 20);
            myTablePanel.add(spAbs);
            absSP.setBounds(right + 65, 80, word, 20);
            myTablePanel.add(absSP);
            geTar.setBounds(left, 110, text, 20);
            myTablePanel.add(geTar);
            tarGE.setBounds(left + 65, 110, word, 20);
            myTablePanel.add(tarGE);
            seTar.setBounds(mid, 110, text, 20);
            myTablePanel.add(seTar);
            tarSE.setBounds(mid + 65, 110, word, 20);
            myTablePanel.add(tarSE);
            spTar.setBounds(right, 110, text, 20);
            myTablePanel.add(spTar);
            tarSP.setBounds(right + 65, 110, word, 20);
            myTablePanel.add(tarSP);
            behav.setBounds(left, 140, word, 20);
            myTablePanel.add(behav);
            iss.setBounds(left, 170, word, 20);
            myTablePanel.add(iss);
            allIss.setBounds(left, 200, text, 20);
            myTablePanel.add(allIss);
            issALL.setBounds(left + 65, 200, word, 20);
            myTablePanel.add(issALL);
            seIss.setBounds(mid, 200, text, 20);
            myTablePanel.add(seIss);
            issSE.setBounds(mid + 65, 200, word, 20);
            myTablePanel.add(issSE);
            msIss.setBounds(right, 200, text, 20);
            myTablePanel.add(msIss);
            issMS.setBounds(right + 65, 200, word, 20);
            myTablePanel.add(issMS);
            oss.setBounds(left, 230, word, 15);
            myTablePanel.add(oss);
            allOss.setBounds(left, 260, text, 20);
            myTablePanel.add(allOss);
            ossALL.setBounds(left + 65, 260, word, 20);
            myTablePanel.add(ossALL);
            seOss.setBounds(mid, 260, text, 20);
            myTablePanel.add(seOss);
            ossSE.setBounds(mid + 65, 260, word, 20);
            myTablePanel.add(ossSE);
            msOss.setBounds(right, 260, text, 20);
            myTablePanel.add(msOss);
            ossMS.setBounds(right + 65, 260, word, 20);
            myTablePanel.add(ossMS);
            ise.setBounds(left, 290, word, 20);
            myTablePanel.add(ise);
            allIse.setBounds(left, 320, text, 20);
            myTablePanel.add(allIse);
            iseALL.setBounds(left + 65, 320, word, 20);
            myTablePanel.add(iseALL);
            seIse.setBounds(mid, 320, text, 20);
            myTablePanel.add(seIse);
            iseSE.setBounds(mid + 65, 320, word, 20);
            myTablePanel.add(iseSE);
            msIse.setBounds(right, 320, text, 20);
            myTablePanel.add(msIse);
            iseMS.setBounds(right + 65, 320, word, 20);
            myTablePanel.add(iseMS);
            ose.setBounds(left, 350, 150, 20);
            myTablePanel.add(ose);
            allOse.setBounds(left, 380, text, 20);
            myTablePanel.add(allOse);
            oseALL.setBounds(left + 65, 380, word, 20);
            myTablePanel.add(oseALL);
            seOse.setBounds(mid, 380, text, 20);
            myTablePanel.add(seOse);
            oseSE.setBounds(mid + 65, 380, word, 20);
            myTablePanel.add(oseSE);
            msOse.setBounds(right, 380, text, 20);
            myTablePanel.add(msOse);
            oseMS.setBounds(right + 65, 380, word, 20);
            myTablePanel.add(oseMS);
            place.setBounds(left, 410, word, 20);
            myTablePanel.add(place);
            RCS.setBounds(left, 440, text, 20);
            myTablePanel.add(RCS);
            rcsL.setBounds(left + 65, 440, word, 20);
            myTablePanel.add(rcsL);
            RCSM.setBounds(mid, 440, text, 20);
            myTablePanel.add(RCSM);
            rcsM.setBounds(mid + 65, 440, word, 20);
            myTablePanel.add(rcsM);
            RS.setBounds(left, 470, text, 20);
            myTablePanel.add(RS);
            rsL.setBounds(left + 65, 470, word, 20);
            myTablePanel.add(rsL);
            RSM.setBounds(mid, 470, text, 20);
            myTablePanel.add(RSM);
            rsM.setBounds(mid + 65, 470, word, 20);
            myTablePanel.add(rsM);
            SCS.setBounds(left, 500, text, 20);
            myTablePanel.add(SCS);
            scsL.setBounds(left + 65, 500, word, 20);
            myTablePanel.add(scsL);
            SCSM.setBounds(mid, 500, text, 20);
            myTablePanel.add(SCSM);
            scsM.setBounds(mid + 65, 500, word, 20);
            myTablePanel.add(scsM);
            HH.setBounds(left, 530, text, 20);
            myTablePanel.add(HH);
            hhL.setBounds(left + 65, 530, word, 20);
            myTablePanel.add(hhL);
            HHM.setBounds(mid, 530, text, 20);
            myTablePanel.add(HHM);
            hhM.setBounds(mid + 65, 530, word, 20);
            myTablePanel.add(hhM);
            myTablePanel.revalidate();
            myTablePanel.repaint();

        } catch (Exception allEx) {
            System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
        }

    }

    /**
     * Opens a non-modal progress dialog and replaces the shared label, panels and bar that the
     * counting loops update; each loop disposes it when done.
     */
    private void showProcessingMsg() {
        processDialog = new JDialog(this, "Records", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100);
        Dimension frmSize = getSize();
        // The centred location is overwritten by setBounds below, so the dialog opens at a fixed
        // spot.
        processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);
        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));
        // The bar starts at 0 to 500; the counting loops set its maximum to their row count.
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
        processDialog.setBounds(200, 300, 400, 100);
        // This sets the main frame's close operation, not the dialog's, so later window closes
        // depend on the disposing window listener added in jbInit.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.setVisible(true);
    }

    /**
     * Fetches sponsor rows for the year, lower district bound and either the lower school bound or
     * 700, ordered by school, and hands them to createSysList to fill the print details.
     */
    public void sysFile() {

        String queryS = "select distinct spschool, spphone2, spphone1, spfax,  spprincemail, spprinclname, spprincfname, spschool";
        queryS += ", spdistrict, spname from sponsor where spyear = '" + sqlText(schoolYear) + "' and spdistrict = '" + sqlText(DistFROM) + "' ";
        queryS += " and (spschool = '" + sqlText(scFROM) + "' or spschool = '700') order by spschool";
        ResultSet stusRS;

        stusRS = getStus(queryS);

        createSysList(stusRS);

    }

    /**
     * Fills districtVectorV with every district returned for the master's settings; errors are
     * printed and leave the list as far as it got.
     */
    public void District() {
        districtVectorV = new Vector();
        PamsData pd = new PamsData();
        pd = SetupValue.getDistricts(dlink, master.getSA());
        try {
            // first tests for any row and beforeFirst rewinds, so the while loop reads every row
            // including the first.
            if (pd.first()) {
                pd.beforeFirst();
                while (pd.next()) {
                    districtVectorV.add(pd.getString("district"));
                }
            }
        } catch (Exception e) {
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Fills siteVectorV with the schools of the current year and district from the master's
     * settings, reading every row the same way as District.
     */
    public void Site() {
        siteVectorV = new Vector();
        PamsData pd = new PamsData();
        pd = SetupValue.getSchools(dlink, master.getSA(), master.getSA().getCurrentYear(), master.getSA().getDistrict());
        try {
            if (pd.first()) {
                pd.beforeFirst();
                while (pd.next()) {
                    siteVectorV.add(pd.getString("schools"));
                }
            }
        } catch (Exception e) {
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }
    }

    private Vector createDistrictList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) {
                return returnV;
            }
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first()) {
                do {
                    Vector colsV = new Vector(1, 1);
                    String dist = stusRS.getString("spdistrict");
                    if (dist == null) {
                        dist = "";
                    }
                    dist = dist.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(dist);
                    returnV.addElement(colsV);
                } while (stusRS.next());
                return returnV;
            } else {

                return returnV;
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
            return returnV;

        }

    }   // private Vector createDistrictList(ResultSet stusRS)

    /**
     * Sets district from spname on every row, so the last row wins, and takes contact details from
     * the first row and from any row whose school equals the lower school bound. With rows 700 and
     * 800 and bound 800, the 700 row fills them first and the 800 row then replaces them.
     */
    public void createSysList(ResultSet stusRS) {
        try {
            // A null result leaves the earlier contact details in place.
            if (stusRS == null) {
                return;
            }
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                return;
            }
            if (stusRS.first()) {
                int count = 0;
                do {
                    String site = stusRS.getString("spschool");
                    if (site == null) {
                        site = "";
                    }
                    site = site.trim();
                    district = stusRS.getString("spname");
                    if (district == null) {
                        district = "";
                    }
                    district = district.trim();
                    if (count == 0 || site.equals(scFROM)) {
                        phone = stusRS.getString("spphone1");
                        if (phone == null) {
                            phone = "";
                        }
                        phone = phone.trim();
                        String phone1 = stusRS.getString("spphone2");
                        if (phone1 == null) {
                            phone1 = "";
                        }
                        phone1 = phone1.trim();
                        // Phone is spphone1 and spphone2 joined by a hyphen, each trimmed and
                        // empty when missing.
                        phone = phone + "-" + phone1;
                        fax = stusRS.getString("spfax");
                        if (fax == null) {
                            fax = "";
                        }
                        fax = fax.trim();
                        email = stusRS.getString("spprincemail");
                        if (email == null) {
                            email = "";
                        }
                        email = email.trim();
                        prin = stusRS.getString("spprinclname");
                        if (prin == null) {
                            prin = "";
                        }
                        prin = prin.trim();
                        String prin1 = stusRS.getString("spprincfname");
                        if (prin1 == null) {
                            prin1 = "";
                        }
                        prin1 = prin1.trim();
                        // Principal is the last name, a space and the first name.
                        prin = prin + " " + prin1;
                    }
                    count++;
                } // end do
                while (stusRS.next());
                return;
            } else {
                return;
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
            return;

        }

    }

    private Vector createSiteList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) {
                return returnV;
            }
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first()) {
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("spschool");
                    if (site == null) {
                        site = "";
                    }
                    site = site.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while (stusRS.next());
                return returnV;
            } else {
                return returnV;
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
            return returnV;

        }

    } // private Vector createSiteList(ResultSet stusRS)

    /**
     * Returns the result set only when it has a first row, left sitting on it; no rows, a failed
     * query or a failed first() all give null.
     */
    private ResultSet getStus(String query) {
        ResultSet myRS = null;
        try {
            String newQuery = query;
            try {
                // Any failure running the query is printed and gives null without a message
                // dialog.
                myRS = dlink.executeQuery(newQuery, false);
                System.out.println("queryS is: " + newQuery);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                return null;
            }
            try {
                if (myRS.first()) {
                    return myRS;
                }
            } catch (Exception processRSEx) { //Problem processing results
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
                String msg = "ERROR - No records were found for:\n\n";
                // A failure while moving to the first row opens a message dialog on the setup
                // dialog's content pane.
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;
            } // catch processRSEx
        } catch (Exception RSEx) {
            RSEx.printStackTrace();
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
            return myRS;
        }
        String msg = "No records were found for:\n\n";

        // Reached when the result has no rows, so callers see null both for errors and for empty
        // results.
        return null;

    }

    private boolean compareSpec(String md) {
        // Flags a code as special education when, after trimming, it is SE, GT, HB, RA, RC, RE, RI
        // or RS; null counts as empty and never matches.
        boolean compare = false;
        if (md == null) {
            md = "";
        }
        md = md.trim();
        if (md.equals("SE") || md.equals("GT") || md.equals("HB") || md.equals("RA")
                || md.equals("RC") || md.equals("RC") || md.equals("RE")
                || md.equals("RI") || md.equals("RS")) {
            compare = true;
        } else {
            compare = false;
        }
        return compare;
    }   //compareSpec

    private JComboBox ComboLoader(String field) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(field);
        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");
        return tempBox;
    } // private JComboBox ComboLoader(String colName)

    /** Handle the key-typed event from the text field. */
    public void keyTyped(KeyEvent e) {
        e.getKeyCode();
    }

    /** Handle the key-pressed event from the text field. */
    public void keyPressed(KeyEvent e)
    {
        // Turns Enter into Tab; the quote key gets a warning dialog and is consumed with its code
        // changed to Backspace. keyReleased repeats the same handling for the release event.
        System.out.println("BOMB " + e.getKeyCode() + " -o- " + myTable.getEditingColumn());
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            e.setKeyCode(KeyEvent.VK_TAB);
        } else if (e.getKeyCode() == KeyEvent.VK_QUOTE) {
            JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
            e.consume();
            e.setKeyCode(KeyEvent.VK_BACK_SPACE);
        }

    }

    /** Handle the key-released event from the text field. */
    public void keyReleased(KeyEvent e) {
        e.getKeyCode();

        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            e.setKeyCode(KeyEvent.VK_TAB);

        } else if (e.getKeyCode() == KeyEvent.VK_QUOTE) {
            JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
            e.consume();
            e.setKeyCode(KeyEvent.VK_BACK_SPACE);
        }
    }

    /**
     * Empty methods required by the implemented listener interfaces; createTable and
     * createSkipTable register the frame as table-model listener, so tableChanged receives events
     * and ignores them.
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
