/*
 * Builds a full-screen roster of scheduled students, filtered by transcript group, that can be
 * exported as a comma-separated file or printed. The constructor checks permission, loads saved
 * preferences, builds the frame and opens a modal setup dialog. The dialog's Ok button copies the
 * chosen year, district, school, semester, period, grade range and special-code filters into
 * fields, then starts a background thread whose run() calls getStusResults. That method queries
 * schedules school by school, drops duplicate and filtered rows, and passes the row vectors to
 * createScreensTable. Export and print read the table that results, and a column with zero width
 * counts as hidden.
 */
package pams.sched;

import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.reMastEditorLogic;
import PamsCoreLib.sped.isSped;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.seRedExport;

public class scCreateRosterByTGroup extends JFrame implements ActionListener, MouseListener, Runnable {

    /**
     * Shared date pattern. getSetup formats today's date with it for the as-of field, and
     * getStusResults parses asOfDateS with it. The as-of text must therefore stay as two-digit
     * month, two-digit day and four-digit year, which also matches the 'MM/DD/YYYY' mask bound
     * into the SQL date conditions.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

    /**
     * Static, so it keeps the class-period data last loaded by buildClassPeriods across every
     * instance of this frame rather than per window.
     */
    static PamsData cpPD = null;
    /**
     * Per-login preference store keyed by district, school and login name. readTextFile and
     * writeToSetupTextFile read and write this program's saved transcript group and excluded
     * special codes through it.
     */
    miscPreferences mp = null;
    /**
     * Source of every PreparedStatement in this class. If its creation throws in the constructor
     * it stays null, and each later query falls into the catch block of the method that issued it.
     */
    DataLink dlink = null;
    /**
     * Replaced with a fresh instance on every getSetup call, where it reads the help text that is
     * shown in the red box next to the setup dialog.
     */
    scUtility scu = new scUtility();

    /**
     * Recreated by each getSetup call after the previous one is disposed. It is modal, so
     * setVisible(true) blocks the caller until Ok, Cancel or the close button ends the dialog.
     */
    JDialog setupDial;
    /**
     * Modal picker for the special codes to exclude. spedtable disposes this instance and builds a
     * new one each time the code box is pressed.
     */
    JDialog spedDialog = new JDialog(this, "SELECT SPED CODES TO EXCLUDE", true);
    /**
     * Raised by the year combo's listener while it reloads the district and school lists.
     * removeAllItems and addItem fire action events during that reload, and the district and
     * school listeners return at once while this flag is set.
     */
    boolean settingYrBool = false;
    /**
     * Raised by the district listener while it reloads the school list, so the school listener
     * ignores the events fired during the refill.
     */
    boolean settingDistBool = false;
    /**
     * Cleared before each school's record loop. getStusResults checks it once per record and
     * abandons the whole run, leaving a blank table, as soon as it is true.
     */
    boolean pbarclosedBool = false;
    /**
     * Exactly one of these three flags is true after actionPerformed or the Ok button copies the
     * radio state. getStusResults looks up special status only when spedonlyBool or nonspedBool is
     * set; with spedallBool no lookup is made.
     */
    boolean spedallBool = true;
    boolean spedonlyBool = false;
    boolean nonspedBool = false;
    /**
     * Transcript group code bound into the course subquery. "ALL" switches that subquery to any
     * course whose group is not null instead of a single group; the Ok button turns a blank choice
     * into "ALL".
     */
    String useTGroupS = "ALL";
    /**
     * Group code stored under the "transcriptgroup" preference. getSetup uses it to preselect the
     * group combo by comparing first words.
     */
    String fulluseTGroupS = "ALL";
    String classpdprocS = "";
    /**
     * Semester filter. "ALL" leaves scgrdprd unfiltered and adds it to the sort order; any other
     * value adds one bound scgrdprd condition.
     */
    String semesterprocS = "ALL";
    String currDateS = "";
    /**
     * As-of date text in MM/dd/yyyy form. While it is blank, getSetup fills in today's date; when
     * active-only is on it is bound twice, once into the entry-date check and once into the
     * leave-date check.
     */
    String asOfDateS = "";
    String schoolNumberS = "";
    String schoolYearS = "";
    String schoolDistrictS = "";
    String schoolNameS = "";
    /**
     * Copy of the starting school year. getYears reads its first two characters as the base for
     * the four-year list, even after schoolYearS has changed with the combo.
     */
    String saveYrS = "";
    /**
     * School and district of the login, kept unchanged while schoolNumberS and schoolDistrictS
     * follow the combos. They limit which districts and schools are listed, except when the school
     * is "700", the case the constructor labels CENTRAL OFFICE.
     */
    String origSchoolS = "";
    String origDistrictS = "";
    String Permit = "";
    String rostertextS = "ROSTER FILE BY TRANSCRIPT GROUP";
    /**
     * Comma-separated special codes to exclude, for example "SE,HB". readTextFile loads it, the
     * picker's OK button rebuilds it, spedbox shows it, and writeToSetupTextFile saves it.
     */
    String tempCode = "";
    String defexcludetextS = "Spec Codes To Exclude:";

    static File file;
    boolean schedreadBool = false;
    /**
     * Optional-column toggles that belong to no ButtonGroup, so each turns on and off on its own.
     * They decide which optional columns get a nonzero width, which columns the export writes, and
     * whether course and section join the duplicate key in getStusResults.
     */
    JRadioButton savecourseRB = new JRadioButton("Course", true);
    JRadioButton savecpRB = new JRadioButton("Period", true);
    JRadioButton savesemRB = new JRadioButton("Semester", true);
    JRadioButton saveteanameRB = new JRadioButton("Homeroom Tea", false);
    JRadioButton savesectionRB = new JRadioButton("Section", false);
    /**
     * getSetup puts these three into spedBG on every call, so only one of them can be selected at
     * a time.
     */
    JRadioButton spedAllRB = new JRadioButton("All", spedallBool);
    JRadioButton spedOnlyRB = new JRadioButton("Sped Only", spedonlyBool);
    JRadioButton nonspedRB = new JRadioButton("Non Sped", nonspedBool);
    ButtonGroup spedBG = new ButtonGroup();
    PAMSComboBox gdfromCB = null;
    PAMSComboBox gdtoCB = null;
    PAMSComboBox yrCombo = null;
    PAMSComboBox distCombo = null;
    PAMSComboBox schoolCombo = null;
    PAMSComboBox classpdCombo = null;
    PAMSComboBox semeCombo = null;
    PAMSComboBox tgrpCombo = null;
    JFileChooser chooser = new JFileChooser();
    JFrame stuframe = null;
    Color ltBlueC = new Color(200, 250, 250);
    Thread myThread;
    /**
     * Starts checked. Its listener copies the state into activeOnlyB, which getStusResults reads
     * to decide whether to add the as-of date conditions.
     */
    JCheckBox activeCB = new JCheckBox("Active Only:", true);
    /**
     * Wraps the current table model and is rebuilt with every new table, so header clicks act on
     * the data now shown.
     */
    scTableSorter tableSorter;
    boolean dateCheck = false;
    boolean activeOnlyB = true;
    /**
     * printResults also reads this field directly for the printed header, so the page shows the
     * date last entered here.
     */
    JTextField asOfDateT = new JTextField();
    JTextField spedbox = new JTextField();
    boolean enteredGetADate = false;
    scCommDelRosterByTGrpModel tgrptblM = null;
    /**
     * True only when the constructor ran the permission check. getDists then lists only the
     * login's own district, and getSchools leaves out "ALL" unless the login school is "700".
     */
    boolean hasKP = false;
    /**
     * Seventeen column headers in a fixed order. The row vectors built in getStusResults and the
     * fixed indexes read in exportTable depend on this order, so a new column has to be added in
     * all three places.
     */
    Vector myTblHeadersV = null;
    /**
     * The picker's OK button fills this with each checked code, in table order.
     */
    Vector spedcodeselV = new Vector<>(1, 1);
    /**
     * Scratch list for the transcript group combo. getSetup fills it, builds the combo from it and
     * then sets it to null.
     */
    Vector grpsV = new Vector<>(1, 1);

    Color panelbg = new Color(102, 153, 153);   // panel background color
    Color yellowColor = new Color(250, 251, 206); // bottom button panel
    Color greenColor = new Color(204, 255, 204);  // table panel

    /**
     * createScreen reads these from the default Toolkit. The frame, the table viewport, the setup
     * dialog and the help box positions are all computed from them.
     */
    int screenWidth = 0;
    int screenHeight = 0;

    /**
     * The six bottom buttons; createScreen attaches their listeners once.
     */
    miscButton setupB = new miscButton("SETUP", "Change your setup options");
    miscButton helpB = new miscButton("HELP", "Get help for this program");
    miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
    miscButton quitB = new miscButton("QUIT", "Quit the roster program");
    miscButton exportB = new miscButton("EXPORT", "Create export file");
    miscButton printB = new miscButton("PRINT", "Print the results");

    showDialog myDialog;
    /**
     * Points to this frame so anonymous listeners can reach it. The QUIT handler sets it to null
     * after dispose.
     */
    JFrame thisFrame;
    Container thisPane;
    Master master;
    /**
     * createScreensTable replaces both of these each time a table is shown, so a reference held
     * from earlier points to a table that is no longer on screen.
     */
    JScrollPane myTblScroll = new JScrollPane();
    JTable myTable = new JTable();
    /**
     * The Ok button replaces its text with a summary of the chosen selection.
     */
    JLabel rosterLabel = new JLabel(rostertextS);
    JPanel mainPanel = new JPanel();
    JPanel topPanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    JPanel botPanel = new JPanel();
    JPanel mainButtonPanel = new JPanel();
    JPanel mainsetupPanel = new JPanel();
    JPanel spedSelP = new JPanel();
    JPanel spedCodesTblP = new JPanel(new GridLayout(1, 1));
    JPanel spedCodesButtonP = new JPanel();
    /**
     * Recreated by each getSetup call.
     */
    JLabel yearLabel, distLabel, schoolLabel;
    JLabel spedLabel = new JLabel();

    /**
     * MAIN CONSTRUCTOR
     *
     * @param m - Master Object
     */
    public scCreateRosterByTGroup(Master m) {

        // Site values start from the master object. When the permission check runs, it overwrites
        // them.
        master = m;
        schoolNumberS = master.getSchool();
        schoolDistrictS = master.getDistrict();
        String lognameS = "";
        // When master.pk is "Y", a secadd lookup decides access and supplies the school, district
        // and login. Otherwise full "RW" access is assumed, with the master's own school and
        // district.
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Schedule", "Create Comma Del Roster By Transcript Group");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            lognameS = thisAdd.login;
            // "NA" shows a small Permission Denied window and returns before DataLink, the
            // preferences or any screen are created, so this frame is never built or shown.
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
        // A failed DataLink is only printed. Construction continues, and later queries report
        // their own errors.
        try {
            dlink = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
        // District and school are made null-safe and trimmed. The trimmed values become
        // origDistrictS and origSchoolS, which later restrict the district and school lists.
        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();
        origDistrictS = schoolDistrictS;
        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();
        origSchoolS = schoolNumberS;
        if (lognameS == null) {
            lognameS = "";
        }
        lognameS = lognameS.trim();
        // A blank login falls back to a label: "CENTRAL OFFICE" for school "700", otherwise "LOCAL
        // SCHOOL LOGIN".
        if (lognameS.equals("")) {
            if (schoolNumberS.equals("700")) {
                lognameS = "CENTRAL OFFICE";
            } else {
                lognameS = "LOCAL SCHOOL LOGIN";
            }
        }
        try {
            // The login name is cut to its first 25 characters before it keys the preference
            // store; a shorter name is kept as it is.
            if (lognameS.length() > 25) {
                lognameS = lognameS.substring(0, 25);
            }
        } catch (Exception trunclog) {
        }
        // The preference store has to exist before createScreen, because createScreen calls
        // readTextFile, which reads the saved group and codes through mp. checkTable is called on
        // the store first.
        mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, master.getConnection());
        mp.checkTable();
        this.addWindowListener(new ScCreateRosterByTGroupWindowListener(this));
        try {
            thisFrame = this;
            thisPane = this.getContentPane();
            // createScreen builds and shows the main frame with a blank table, and getSetup then
            // opens the modal setup dialog on top of it.
            createScreen();
            getSetup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the main frame. It loads the saved preferences, reads the current school year,
     * defines the column headers, lays out the title label, table area and button bar, shows a
     * blank table and wires the six bottom buttons. It has to run before getSetup, which needs
     * saveYrS and the preferences loaded here.
     */
    void createScreen() {
        try {
            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

            // Runs first so that fulluseTGroupS and tempCode are set before getSetup builds its
            // group combo and code box.
            readTextFile();

            GetCurrYear gcy = new GetCurrYear();
            // saveYrS keeps this starting year for getYears, even after schoolYearS follows the
            // year combo.
            schoolYearS = gcy.getDate();
            gcy = null;
            if (schoolYearS == null) {
                schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();
            saveYrS = schoolYearS;

            if (schoolDistrictS == null) {
                schoolDistrictS = "";
            }
            schoolDistrictS = schoolDistrictS.trim();

            schoolNameS = master.getSchoolName();
            if (schoolNameS == null) {
                schoolNameS = "";
            }
            schoolNameS = schoolNameS.trim();
            // Keeps only the first word of the school value; for example "12 ABC" becomes "12".
            int spaceLocI = -1;
            spaceLocI = schoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1) {
                schoolNumberS = schoolNumberS.substring(0, spaceLocI);
            }

            // Header order fixes the column index used by every row vector in getStusResults and
            // by the getValueAt calls in exportTable. Index 15 (SPEC CD) holds comma lists and is
            // shown on screen but never exported.
            myTblHeadersV = new Vector<>(1, 1);
            myTblHeadersV.addElement("SIDNO");           // column 0
            myTblHeadersV.addElement("LAST NAME");       // column 1
            myTblHeadersV.addElement("FIRST NAME");      // column 2
            myTblHeadersV.addElement("MID NAME");        // column 3
            myTblHeadersV.addElement("G");               // column 4
            myTblHeadersV.addElement("DOB");             // column 5
            myTblHeadersV.addElement("TEACHER");         // column 6
            myTblHeadersV.addElement("SCH NAME");        // column 7
            myTblHeadersV.addElement("COURSE");          // column 8
            myTblHeadersV.addElement("CP");              // column 9
            myTblHeadersV.addElement("S");               // column 10
            myTblHeadersV.addElement("GD");              // column 11
            myTblHeadersV.addElement("HOMEROOM");        // column 12
            myTblHeadersV.addElement("ETH");             // column 13
            myTblHeadersV.addElement("SECTION");         // column 14
            myTblHeadersV.addElement("SPEC CD");         // column 15
            myTblHeadersV.addElement("PARENT EMAIL");       // column 16

            // set the sizes and the panels for the interface and the different parts/objects of the interface                        
            mainPanel.setLayout(new BorderLayout());            // main panel
            mainsetupPanel = new JPanel();
            mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel, null);
            mainsetupPanel.add(rosterLabel);
            mainsetupPanel.add(new JLabel("     "));
            myTablePanel.add(myTblScroll, null);   // put the table's JScrollPane in the panel with the table
            myTblScroll.getViewport().add(myTable, null);
            mainButtonPanel.add(exportB, null);
            mainButtonPanel.add(printB, null);
            mainButtonPanel.add(setupB, null);
            mainButtonPanel.add(helpB, null);
            mainButtonPanel.add(termsB, null);
            mainButtonPanel.add(quitB, null);
            mainButtonPanel.setBackground(panelbg);
            botPanel.add(mainButtonPanel, null);

            mainPanel.add(topPanel, BorderLayout.NORTH);
            mainPanel.add(myTablePanel, BorderLayout.CENTER);
            mainPanel.add(botPanel, BorderLayout.SOUTH);

            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);
            myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);

            topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            this.getContentPane().add(mainPanel);
            this.getContentPane().setBackground(panelbg);
            // The frame fills the screen except for 30 pixels of height. setVisible comes before
            // createBlankTable, so the frame first appears with empty panels.
            setSize(screenWidth, screenHeight - 30);
            setVisible(true);
            setTitle("Create Comma Del Roster By TGrp   Site:  " + schoolNumberS + " " + schoolNameS + "  scCreateRosterByTGroup.java    " + getVersion());

            // Shows one row of empty cells, so the table area has its header before any data
            // exists.
            createBlankTable();

            // ADD THE LISTENERS
            printB.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Printing works from whatever table is on screen, including the blank one.
                    printResults();
                }
            });

            exportB.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    try {
                        // seRedExport asks for confirmation first, and nothing is written when
                        // proceedB is false. An exception from it is only logged, and the file
                        // chooser still opens.
                        seRedExport rb = new seRedExport(thisFrame);
                        if (rb.proceedB == false) {
                            return;   // return - user didnt want to create the file
                        }
                        rb = null;
                    } catch (Exception showexportredbox) {
                        System.out.println("in program 'scCreateRosterByTGroup.java, exception showexportredbox is:  " + showexportredbox.toString());
                        showexportredbox.printStackTrace();
                    }

                    chooser.setDialogTitle("Export File");
                    // Suggests roster.csv as the file name. Only an approved save dialog reaches
                    // exportTable, which reads the chosen file from this same chooser.
                    chooser.setSelectedFile(new File("roster.csv"));
                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY); // select only files, not directories
                    if (chooser.showSaveDialog(scCreateRosterByTGroup.this) == JFileChooser.APPROVE_OPTION) {
                        exportTable();
                    }
                }
            });

            setupB.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // SETUP clears the table before it reopens the dialog, so the old roster is
                    // gone even if the user then cancels.
                    createBlankTable();
                    getSetup();
                }
            });

            helpB.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The wait cursor covers the time the help screen takes to build; an
                        // exception shows a dialog instead.
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new ApplicationHelpScreen("helpscCreateRosterByTGroup");
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        myDialog = new showDialog(thisPane, "Unable to process the help system", true);
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                        System.out.println("Unable to show the help program");
                    }
                }
            });  // end helpB

            termsB.addActionListener(new ActionListener() {
                @Override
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
                }
            });  // end termsB

            quitB.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // QUIT nulls most fields through closeall and then hides and disposes the
                    // frame, so the frame cannot be used again afterwards.
                    closeall();
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;
                }
            });  // end quitB

        } catch (Exception initEx) {
            System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
            myDialog = new showDialog(this.getContentPane(), "Unable to display the initialize the screen", true);
        }
    }

    /**
     * method exportTable() - used to export the information in the table
     *
     */
    void exportTable() {
        // A table with zero rows only shows a message. The blank table from createBlankTable has
        // one row of empty cells, so exporting it writes the header and one row built from those
        // empty cells.
        try {
            if (myTable.getRowCount() < 1) {
                new showDialog(this.getContentPane(), "No records exists to export !!!", true);
                return;
            }
            // The path comes from the chooser approved in the EXPORT listener. FileWriter opens
            // the file for writing before the check below runs.
            String fileName = chooser.getSelectedFile().getPath();
            FileWriter myFile = new FileWriter(fileName);
            File outPut = new File(fileName);
            outPut.createNewFile();
            // If the path is not a regular file after creation, for example because it names a
            // directory, the export stops with an alert.
            if (outPut.isFile() == false) {
                JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\nUnable to create export out file.", "Alert", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            PrintWriter pw;
            String sidnoS;
            String lnameS;
            String fnameS;
            String mnameS;
            String genderS;
            String dobS;
            String teanameS;
            String schnameS;
            String courseS;
            String cpS;
            String semS;
            String gradeS;
            String hroomS;
            String ethnicS;
            String sectionS;
            String emailS;
            try {
                pw = new PrintWriter(myFile);
                // These strings start empty, and each pass of the loop below overwrites them.
                sidnoS = "";
                lnameS = "";
                fnameS = "";
                mnameS = "";
                genderS = "";
                dobS = "";
                teanameS = "";
                schnameS = "";
                courseS = "";
                cpS = "";
                semS = "";
                gradeS = "";
                hroomS = "";
                ethnicS = "";
                sectionS = "";
                emailS = "";
            } catch (Exception printWREx) {
                JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\nUnable to write to file created.", "Alert", JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // build and print the header of the file
            try {
                // The header grows in the same order and under the same radio checks as each data
                // line below, so the columns stay aligned. With all five options on there are 16
                // columns, with none 11, and with the default toggles (course, period and semester
                // on) 14.
                String headerS = "Student id,Last name, First name, Middle name, Gender, Date of birth,Teacher,School";
                if (savecourseRB.isSelected() == true) {
                    headerS = headerS + ",Class";
                }
                if (savecpRB.isSelected() == true) {
                    headerS = headerS + ",Period";
                }
                if (savesemRB.isSelected() == true) {
                    headerS = headerS + ",Semester";
                }
                headerS = headerS + ",Grade";
                if (saveteanameRB.isSelected() == true) {
                    headerS = headerS + ",Home Room";
                }
                headerS = headerS + ",Ethnic";
                if (savesectionRB.isSelected() == true) {
                    headerS = headerS + ",Section";
                }
                headerS = headerS + ",Parent Email";
                pw.print(headerS + "\n");
            } catch (Exception addheadtoexport) {
                System.out.println("in exportTable of scCreateRosterByTGroup, exception 'addheadtoexport' is:  " + addheadtoexport.toString());
            }

            // Values are read by model index, so the fixed positions from myTblHeadersV decide the
            // fields, and column 15 is skipped. getStusResults already stripped commas from these
            // values, which keeps each line's field count equal to the header's.
            for (int i = 0; i < myTable.getRowCount(); i++) {
                sidnoS = StringUtil.scrub(myTable.getModel().getValueAt(i, 0).toString());
                lnameS = StringUtil.scrub(myTable.getModel().getValueAt(i, 1).toString());
                fnameS = StringUtil.scrub(myTable.getModel().getValueAt(i, 2).toString());
                mnameS = StringUtil.scrub(myTable.getModel().getValueAt(i, 3).toString());
                genderS = StringUtil.scrub(myTable.getModel().getValueAt(i, 4).toString());
                dobS = StringUtil.scrub(myTable.getModel().getValueAt(i, 5).toString());
                teanameS = StringUtil.scrub(myTable.getModel().getValueAt(i, 6).toString());
                schnameS = StringUtil.scrub(myTable.getModel().getValueAt(i, 7).toString());
                courseS = StringUtil.scrub(myTable.getModel().getValueAt(i, 8).toString());
                cpS = StringUtil.scrub(myTable.getModel().getValueAt(i, 9).toString());
                semS = StringUtil.scrub(myTable.getModel().getValueAt(i, 10).toString());
                gradeS = StringUtil.scrub(myTable.getModel().getValueAt(i, 11).toString());
                hroomS = StringUtil.scrub(myTable.getModel().getValueAt(i, 12).toString());
                ethnicS = StringUtil.scrub(myTable.getModel().getValueAt(i, 13).toString());
                sectionS = StringUtil.scrub(myTable.getModel().getValueAt(i, 14).toString());
                emailS = StringUtil.scrub(myTable.getModel().getValueAt(i, 16).toString());
                String outS = sidnoS + "," + lnameS + "," + fnameS + "," + mnameS + "," + genderS + "," + dobS + "," + teanameS + "," + schnameS;
                if (savecourseRB.isSelected() == true) {
                    outS = outS + "," + courseS;
                }
                if (savecpRB.isSelected() == true) {
                    outS = outS + "," + cpS;
                }
                if (savesemRB.isSelected() == true) {
                    outS = outS + "," + semS;
                }
                outS = outS + "," + gradeS;
                if (saveteanameRB.isSelected() == true) {
                    outS = outS + "," + hroomS;
                }
                outS = outS + "," + ethnicS;
                if (savesectionRB.isSelected() == true) {
                    outS = outS + "," + sectionS;
                }
                // Parent email is always the last field, and each line ends with a newline
                // character.
                outS = outS + "," + emailS;
                outS = outS + "\n";
                pw.print(outS);
            }

            JOptionPane.showMessageDialog(this, fileName + " Created Successfully", "File successfully created", JOptionPane.INFORMATION_MESSAGE);
            pw.flush();
            // Closing the PrintWriter also closes the FileWriter it wraps.
            pw.close();
        } catch (Exception allEx) {
            // Any exception while writing ends with the generic message that no export file was
            // created.
            System.out.println("in 'exportTable()', exception allEx is:  " + allEx);
            System.out.println("unable to create the export file");
            new showDialog(this.getContentPane(), "No export file was created", true);
        }
    }   // end exportTable()

    /**
     * method: getSetup() - used to show the setup dialog and store the
     * selected options
     *
     */
    void getSetup() {

        // Builds a new modal setup dialog on every call. It holds the year, district and school
        // combos, class period and semester, active-only and as-of date, grade range, special
        // filters, transcript group and the optional-column toggles. Its Ok button copies every
        // choice into fields, saves preferences and starts the background search; Cancel or the
        // close button only dispose it.
        try {
            try {
                scu = new scUtility();
            } catch (Exception initscu) {
                System.out.println("in getSetup of getSetup, exception 'initscu' is:  " + initscu.toString());
            }

            JPanel setupPanel = new JPanel(new BorderLayout());

            rosterLabel.setText(rostertextS);

            // Disposes the previous dialog. On the first call setupDial is still null, and the
            // empty catch absorbs the resulting exception.
            try {
                setupDial.setVisible(false);
                setupDial.dispose();
                setupDial = null;
            } catch (Exception remoldsetup) {
            }

            // set up the dial
            setupDial = new JDialog(this, "Create Comma Del Roster Setup", true);
            try {
                setupDial.getContentPane().removeAll();
            } catch (Exception removesetuppanelsEx) {
                removesetuppanelsEx.printStackTrace();
            }
            setupDial.getContentPane().add(setupPanel);
            // The size is fixed at 600 by 460, and the code below uses it to place the dialog at
            // the lower-right corner of the screen.
            setupDial.setSize(new Dimension(600, 460));

            // CREATE THE OBJECTS
            yearLabel = new JLabel("Year:");
            yearLabel.setForeground(Color.white);
            // Years come from getYears. The combo is editable, so a year missing from the list can
            // be typed. setComboValue selects the entry whose first word equals schoolYearS, or
            // the first entry when none does.
            yrCombo = new PAMSComboBox(getYears());
            yrCombo.setToolTipText("Select year to process");
            yrCombo.setEditable(true);
            yrCombo.setPreferredSize(new Dimension(100, 25));
            setComboValue(yrCombo, schoolYearS);

            distLabel = new JLabel("Dist:");
            distLabel.setForeground(Color.white);
            // getDists reads yrCombo, so the year combo has to be built before this one. When
            // hasKP is true, only the login's district is listed.
            distCombo = new PAMSComboBox(getDists());
            distCombo.setToolTipText("Select district to process");
            distCombo.setEditable(false);
            distCombo.setPreferredSize(new Dimension(100, 25));
            setComboValue(distCombo, schoolDistrictS);
            if (origSchoolS.equals("700") == false) {
                String testselS = distCombo.getSelectedItem().toString();
                if (testselS == null) {
                    testselS = "";
                }
                testselS = testselS.trim();
                if (testselS.equals("") == false) {
                }
            }

            schoolLabel = new JLabel("School:");
            schoolLabel.setForeground(Color.white);
            // getSchools reads both yrCombo and distCombo, which is why the school combo is built
            // third.
            schoolCombo = new PAMSComboBox(getSchools());
            schoolCombo.setToolTipText("Select school number to process");
            try {
                schoolCombo.setSelectedItem(schoolNumberS);
            } catch (Exception setsch) {
                System.out.println("exception setsch is:  " + setsch);
            }
            schoolCombo.setEditable(false);
            schoolCombo.setPreferredSize(new Dimension(200, 25));
            setComboValue(schoolCombo, schoolNumberS);
            if (origSchoolS.equals("700") == false) {
                String testselS = schoolCombo.getSelectedItem().toString();
                if (testselS == null) {
                    testselS = "";
                }
                testselS = testselS.trim();
                if (testselS.equals("") == false) {
                }
            }

            // ADD THE LISTENERS
            yrCombo.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // A blank year shows a message and leaves the lists as they are. Otherwise the
                    // district and school lists are rebuilt for the new year with settingYrBool
                    // raised, so the events fired during the rebuild are ignored by the other two
                    // listeners.
                    try {

                        schoolYearS = yrCombo.getSelectedItem().toString();
                        if (schoolYearS == null) {
                            schoolYearS = "";
                        }
                        schoolYearS = schoolYearS.trim();
                        if (schoolYearS.equals("") == true) {
                            new showDialog(thisFrame.getContentPane(), "You MUST select a valid year", true);
                            return;
                        }
                        settingYrBool = true;
                        refreshdistcombos();
                        refreshschcombos();
                        settingYrBool = false;

                    } catch (Exception getnewyrex) {
                        System.out.println("exception getnewyrex is:  " + getnewyrex);
                    }

                }
            });
            distCombo.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    try {

                        if (settingYrBool) {
                            return;   // return, DO NOTHING - the setting of the year will cause this to call and RE-call under certain circumstances
                        }
                        // A new district reloads only the school list, and settingDistBool keeps
                        // the school listener from reacting to the refill.
                        schoolDistrictS = distCombo.getSelectedItem().toString();
                        if (schoolDistrictS == null) {
                            schoolDistrictS = "";
                        }
                        schoolDistrictS = schoolDistrictS.trim();
                        if (schoolDistrictS.equals("") == true) {
                            new showDialog(thisFrame.getContentPane(), "You MUST select a valid district number", true);
                            return;
                        }
                        settingDistBool = true;
                        refreshschcombos();
                        settingDistBool = false;

                    } catch (Exception getnewyrex) {
                        System.out.println("exception getnewyrex is:  " + getnewyrex);
                    }

                }
            });
            schoolCombo.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    try {

                        if (settingYrBool) {
                            return;   // return, DO NOTHING - the setting of the year will cause this to call and RE-call under certain circumstances
                        }
                        if (settingDistBool) {
                            return;   // return, DO NOTHING - the setting of the dist will cause this to call and RE-call under certain circumstances
                        }
                        // Keeps only the school number before the first space; for example "12
                        // ABC" gives "12". A blank result shows a message.
                        schoolNumberS = schoolCombo.getSelectedItem().toString();
                        if (schoolNumberS == null) {
                            schoolNumberS = "";
                        }
                        schoolNumberS = schoolNumberS.trim();
                        int spclocI = -1;
                        spclocI = schoolNumberS.indexOf(" ", 0);
                        if (spclocI > -1) {
                            schoolNumberS = schoolNumberS.substring(0, spclocI);
                        }
                        if (schoolNumberS.equals("") == true) {
                            new showDialog(thisFrame.getContentPane(), "You MUST select a valid school number", true);
                            return;
                        }
                    } catch (Exception getnewyrex) {
                        System.out.println("exception getnewyrex is:  " + getnewyrex);
                    }
                }
            });

            JLabel cpL = new JLabel("   Class Period:");
            cpL.setForeground(Color.white);
            // Class periods come from buildClassPeriods. "ALL" is always put first, even when the
            // lookup returns nothing, and it is preselected.
            Vector cpV = buildClassPeriods();
            if (cpV == null) {
                cpV = new Vector<>(1, 1);
            }
            if (cpV.size() > 0) {
                cpV.insertElementAt("ALL", 0);
            } else {
                cpV.addElement("ALL");
            }
            classpdCombo = new PAMSComboBox(cpV);
            try {
                classpdCombo.setSelectedItem("ALL");
            } catch (Exception setcpallerr) {
                System.out.println("exception setcpallerr is:  " + setcpallerr);
            }
            classpdCombo.setToolTipText("Select ALL or a single class period to process");

            // Grade choices run from "-1" to "12" as two-character strings. Both combos are
            // editable, so typed values reach getStusResults, which converts them with
            // Functions.atoi. The defaults span the whole list.
            Vector gdsV = new Vector<>(1, 1);
            gdsV.addElement("-1");
            gdsV.addElement("00");
            gdsV.addElement("01");
            gdsV.addElement("02");
            gdsV.addElement("03");
            gdsV.addElement("04");
            gdsV.addElement("05");
            gdsV.addElement("06");
            gdsV.addElement("07");
            gdsV.addElement("08");
            gdsV.addElement("09");
            gdsV.addElement("10");
            gdsV.addElement("11");
            gdsV.addElement("12");
            gdfromCB = new PAMSComboBox(gdsV);
            gdtoCB = new PAMSComboBox(gdsV);
            gdsV = null;
            gdfromCB.setEditable(true);
            gdtoCB.setEditable(true);

            try {
                gdfromCB.setSelectedItem("-1");
            } catch (Exception setgdferr) {
                System.out.println("exception setgdferr is:  " + setgdferr);
            }
            try {
                gdtoCB.setSelectedItem("12");
            } catch (Exception setgdterr) {
                System.out.println("exception setgdterr is:  " + setgdterr);
            }
            // Removing the buttons before adding them keeps the ButtonGroup from collecting
            // duplicate entries over repeated getSetup calls. The empty catch covers any failure.
            try {
                spedBG.remove(spedAllRB);
                spedBG.remove(spedOnlyRB);
                spedBG.remove(nonspedRB);
            } catch (Exception rold) {
            }
            spedBG.add(spedAllRB);
            spedBG.add(spedOnlyRB);
            spedBG.add(nonspedRB);
            spedAllRB.setBackground(panelbg);
            spedOnlyRB.setBackground(panelbg);
            nonspedRB.setBackground(panelbg);
            spedAllRB.setToolTipText("Select to show all students");
            spedOnlyRB.setToolTipText("Select to show only special education students");
            nonspedRB.setToolTipText("Select to show only non-special education students");
            // Read-only box that shows tempCode. Pressing it opens the code picker through
            // mousePressed, which then rewrites the box.
            spedbox.setPreferredSize(new Dimension(300, 25));
            spedbox.setText(tempCode);
            spedbox.setEditable(false);
            spedbox.setToolTipText(getTipsForSpedBox());
            // The listeners on these long-lived fields are removed before they are added again, so
            // one click fires one callback even after getSetup has run several times.
            spedAllRB.removeActionListener(this);
            spedOnlyRB.removeActionListener(this);
            nonspedRB.removeActionListener(this);
            spedAllRB.addActionListener(this);
            spedOnlyRB.addActionListener(this);
            nonspedRB.addActionListener(this);
            spedbox.removeMouseListener(this);
            spedbox.addMouseListener(this);

            // add the objects to their panels and put the panels together
            JPanel setuptopPanel = new JPanel(new BorderLayout());
            JPanel setupmidPanel = new JPanel(new BorderLayout());
            JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            JPanel yeardistschPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel resoPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel savePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel stucritPanel = new JPanel(new BorderLayout());
            JPanel stuactivePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel gdrangePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel coursesPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel spedPanel = new JPanel(new BorderLayout());
            JPanel spedTopPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel spedBotPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            resoPanel.setBorder(new TitledBorder(null, "Select Master Schedule Criteria", TitledBorder.DEFAULT_JUSTIFICATION,
                    TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
            stucritPanel.setBorder(new TitledBorder(null, "Select Student Criteria", TitledBorder.DEFAULT_JUSTIFICATION,
                    TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
            coursesPanel.setBorder(new TitledBorder(null, "Select Courses Criteria", TitledBorder.DEFAULT_JUSTIFICATION,
                    TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
            savePanel.setBorder(new TitledBorder(null, "Optional Fields To Show - Select Fields To Show", TitledBorder.DEFAULT_JUSTIFICATION,
                    TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));

            setupPanel.add(setuptopPanel, BorderLayout.NORTH);
            setupPanel.add(setupmidPanel, BorderLayout.CENTER);
            setupPanel.add(setbuttonPanel, BorderLayout.SOUTH);
            setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            savecourseRB.setBackground(panelbg);
            savecourseRB.setForeground(Color.white);
            savecourseRB.setToolTipText("Select to use/display/store course name");
            savecpRB.setBackground(panelbg);
            savecpRB.setForeground(Color.white);
            savecpRB.setToolTipText("Select to use/display/store the class period");
            classpdCombo.setToolTipText("Select 'ALL' or a single class period");
            savesemRB.setBackground(panelbg);
            savesemRB.setForeground(Color.white);
            savesemRB.setToolTipText("Select to use/display/store the semester");
            saveteanameRB.setBackground(panelbg);
            saveteanameRB.setForeground(Color.white);
            saveteanameRB.setToolTipText("Select to use/display/store the homeroom teacher");
            savesectionRB.setBackground(panelbg);
            savesectionRB.setForeground(Color.white);
            savesectionRB.setToolTipText("Select to use/display/store the schedule record's section number");

            try {
                // Restores the last active-only choice from activeOnlyB.
                activeCB.setSelected(activeOnlyB);
            } catch (Exception setactivecberr) {
                System.out.println("exception setactivecberr is:  " + setactivecberr);
            }
            activeCB.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    activeOnlyB = activeCB.isSelected();
                }
            });
            activeCB.setBackground(panelbg);
            activeCB.setForeground(Color.white);
            activeCB.setToolTipText("Click to place checkmark in box to process active students only");

            // get the groups from the manual
            grpsV = new Vector<>(1, 1);
            try {
                manualReader mr = new manualReader();
                grpsV = mr.getVector("groupcode");
                mr = null;
            } catch (Exception readgroups) {
                System.out.println("in getSetup, exception 'readgroups' is:  " + readgroups.toString());
            }
            if (grpsV == null || grpsV.size() < 1) {
                grpsV = new Vector<>(1, 1);
                grpsV.addElement("1");
                grpsV.addElement("2");
                grpsV.addElement("3");
                grpsV.addElement("4");
                grpsV.addElement("5");
                grpsV.addElement("6");
                grpsV.addElement("7");
                grpsV.addElement("8");
                grpsV.addElement("9");
            } else {
                // Works on a clone because grpsV is emptied and then refilled with the trimmed,
                // non-blank values.
                Vector tmpV = (Vector) grpsV.clone();
                grpsV.removeAllElements();
                for (int vI = 0; vI < tmpV.size(); vI++) {
                    String valS = tmpV.elementAt(vI).toString();
                    if (valS == null) {
                        valS = "";
                    }
                    valS = valS.trim();
                    if (valS.equals("") == false) {
                        grpsV.addElement(valS);
                    }
                }
                tmpV = null;
            }
            grpsV.insertElementAt("ALL", 0);
            tgrpCombo = new PAMSComboBox(grpsV);
            tgrpCombo.setToolTipText("Select a transcript group to report, or 'ALL'");
            grpsV = null;

            // Preselects the saved group by comparing first words, so a saved "3" matches an entry
            // "3 SOME TEXT". If nothing matches, the combo's selection is left as it was.
            if (fulluseTGroupS.equals("") == false) {
                try {
                    String fullcdS = fulluseTGroupS;
                    if (fullcdS.indexOf(" ", 0) > -1) {
                        fullcdS = fullcdS.substring(0, fullcdS.indexOf(" ", 0));
                    }
                    for (int i = 0; i < tgrpCombo.getItemCount(); i++) {
                        String grpS = tgrpCombo.getModel().getElementAt(i).toString();
                        if (grpS == null) {
                            grpS = "";
                        }
                        grpS = grpS.trim();
                        if (grpS.indexOf(" ", 0) > -1) {
                            grpS = grpS.substring(0, grpS.indexOf(" ", 0));
                        }
                        if (grpS.equals(fullcdS)) {
                            tgrpCombo.setSelectedIndex(i);
                            break;
                        }
                    }
                } catch (Exception setgrps) {
                    System.out.println("in getSetup, exception 'setgrps' is:  " + setgrps.toString());
                }
            }

            JLabel grpoupL = new JLabel("Select transcript group:");
            grpoupL.setForeground(Color.white);
            grpoupL.setBackground(panelbg);
            JLabel asOfLabelL = new JLabel("   As Of Date:");
            asOfLabelL.setForeground(Color.white);
            asOfDateT.setPreferredSize(new Dimension(100, 22));
            asOfDateT.setToolTipText("Select an active 'as of' date for active students");
            asOfDateT.setBackground(PamsColor.RED);
            // Today's date in the default time zone fills the as-of field only while asOfDateS is
            // blank, so a date chosen earlier is kept when setup reopens.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            currDateS = sdf.format(cal.getTime());
            currDateS = currDateS.trim();
            try {
                if (asOfDateS.equals("")) {
                    asOfDateS = currDateS;
                }
                asOfDateT.setText(asOfDateS);
            } catch (Exception setAsOfDateEx) {
                System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
                System.out.println("unable to set as of date text field with today's date");
            }
            // Pressing the field opens the date picker through mousePressed.
            asOfDateT.removeMouseListener(this);
            asOfDateT.addMouseListener(this);

            // build the required panels
            stuactivePanel.add(activeCB, null);
            stuactivePanel.add(new JLabel(""), null);
            stuactivePanel.add(asOfLabelL, null);
            stuactivePanel.add(asOfDateT, null);
            gdrangePanel.add(new JLabel("StuGD FROM"));
            gdrangePanel.add(gdfromCB);
            gdrangePanel.add(new JLabel("StuGD TO"));
            gdrangePanel.add(gdtoCB);
            spedTopPanel.add(new JLabel("Show"));
            spedTopPanel.add(spedAllRB);
            spedTopPanel.add(spedOnlyRB);
            spedTopPanel.add(nonspedRB);
            spedLabel.setText(defexcludetextS);
            spedLabel.setPreferredSize(new Dimension(175, 25));
            spedBotPanel.add(spedLabel);
            spedBotPanel.add(spedbox);
            spedPanel.add(spedTopPanel, BorderLayout.NORTH);
            spedPanel.add(spedBotPanel, BorderLayout.SOUTH);

            stucritPanel.add(stuactivePanel, BorderLayout.NORTH);
            stucritPanel.add(gdrangePanel, BorderLayout.CENTER);
            stucritPanel.add(spedPanel, BorderLayout.SOUTH);
            coursesPanel.add(grpoupL);
            coursesPanel.add(tgrpCombo);

            // Semesters are "ALL" and 1 through 4. The last value chosen is restored from
            // semesterprocS.
            Vector semestersV = new Vector<>(1, 1);
            semestersV.addElement("ALL");
            semestersV.addElement("1");
            semestersV.addElement("2");
            semestersV.addElement("3");
            semestersV.addElement("4");
            semeCombo = new PAMSComboBox(semestersV);
            semeCombo.setToolTipText("Select a semester for the roster");
            semestersV = null;
            try {
                if (semesterprocS.equals("") == false) {
                    semeCombo.setSelectedItem(semesterprocS);
                } else {
                    semeCombo.setSelectedItem("ALL");
                }
            } catch (Exception setsemeerr) {
                System.out.println("exception setsemeerr is:  " + setsemeerr);
            }
            JLabel semeL = new JLabel("   Semester:");
            semeL.setForeground(Color.white);
            semeL.setBackground(panelbg);
            yeardistschPanel.add(yearLabel);
            yeardistschPanel.add(yrCombo);
            yeardistschPanel.add(distLabel);
            yeardistschPanel.add(distCombo);
            yeardistschPanel.add(schoolLabel);
            yeardistschPanel.add(schoolCombo);

            setuptopPanel.add(yeardistschPanel, BorderLayout.NORTH);
            setuptopPanel.add(resoPanel, BorderLayout.SOUTH);
            setupmidPanel.add(stucritPanel, BorderLayout.NORTH);
            setupmidPanel.add(coursesPanel, BorderLayout.CENTER);
            setupmidPanel.add(savePanel, BorderLayout.SOUTH);
            resoPanel.add(cpL);
            resoPanel.add(classpdCombo);
            resoPanel.add(semeL);
            resoPanel.add(semeCombo);
            savePanel.add(savecourseRB);
            savePanel.add(savecpRB);
            savePanel.add(savesemRB);
            savePanel.add(saveteanameRB);
            savePanel.add(savesectionRB);
            // make and add the buttons
            miscButton okButton = new miscButton("Ok", "Save settings and close");
            miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
            setbuttonPanel.add(okButton);
            setbuttonPanel.add(cancelButton);

            okButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {

                    // close the red box help screen and drop any running thread
                    try {
                        try {
                            // The help box and dialog are closed first and schedreadBool is
                            // cleared. Setting myThread to null only drops the reference.
                            scUtility.closeAll();
                            setupDial.dispose();
                        } catch (Exception closeredbox) {
                        }
                        schedreadBool = false;
                        if (myThread != null) {
                            myThread = null;
                        }

                        // store the setup objects that the user chose
                        try {
                            // The as-of text is stored trimmed; getStusResults later parses it and
                            // binds it into the date conditions.
                            asOfDateS = asOfDateT.getText();
                            if (asOfDateS == null) {
                                asOfDateS = "";
                            }
                            asOfDateS = asOfDateS.trim();
                        } catch (Exception getAsOfDateEx) {
                            System.out.println("exception getAsOfDateEx is:  " + getAsOfDateEx);
                            System.out.println("unable to get as of date from textfield asOfDateT");
                        }

                        // store the setup objects that the user chose
                        schoolYearS = "";
                        try {
                            schoolYearS = yrCombo.getSelectedItem().toString();
                        } catch (Exception getschyrerr) {
                            System.out.println("exception getschyrerr is:  " + getschyrerr);
                        }
                        // Only the first word is kept, so an entry such as "2324 X" gives "2324".
                        // The same is done for district and school below.
                        int spaceLocI = -1;
                        spaceLocI = schoolYearS.indexOf(" ", 0);
                        if (spaceLocI > -1) {
                            schoolYearS = schoolYearS.substring(0, spaceLocI);
                        }
                        schoolDistrictS = "";
                        try {
                            schoolDistrictS = distCombo.getSelectedItem().toString();
                        } catch (Exception getdisterr) {
                            System.out.println("exception getdisterr is:  " + getdisterr);
                        }
                        spaceLocI = -1;
                        spaceLocI = schoolDistrictS.indexOf(" ", 0);
                        if (spaceLocI > -1) {
                            schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);
                        }
                        schoolNumberS = "";
                        try {
                            schoolNumberS = schoolCombo.getSelectedItem().toString();
                        } catch (Exception getschnumerr) {
                            System.out.println("exception getschnumerr is:  " + getschnumerr);
                        }
                        spaceLocI = -1;
                        spaceLocI = schoolNumberS.indexOf(" ", 0);
                        if (spaceLocI > -1) {
                            schoolNumberS = schoolNumberS.substring(0, spaceLocI);
                        }

                    } catch (Exception storeSetupEx) {
                        System.out.println("exception storeSetupEx is:  " + storeSetupEx);
                    }

                    if (schoolYearS == null) {
                        schoolYearS = "";
                    }
                    schoolYearS = schoolYearS.trim();
                    if (schoolDistrictS == null) {
                        schoolDistrictS = "";
                    }
                    schoolDistrictS = schoolDistrictS.trim();
                    if (schoolNumberS == null) {
                        schoolNumberS = "";
                    }
                    schoolNumberS = schoolNumberS.trim();

                    // The selected group is cut to its first word, so "3 SCIENCE" gives "3", and a
                    // blank becomes "ALL". getStusResults binds any value other than "ALL" with
                    // Integer.parseInt, so the code has to be numeric.
                    useTGroupS = "";
                    try {
                        useTGroupS = tgrpCombo.getSelectedItem().toString();
                    } catch (Exception getgrperr) {
                        System.out.println("exception getgrperr is:  " + getgrperr.toString());
                    }
                    if (useTGroupS == null) {
                        useTGroupS = "";
                    }
                    useTGroupS = useTGroupS.trim();
                    if (useTGroupS.equals("")) {
                        useTGroupS = "ALL";
                    }
                    try {
                        int spclocI = useTGroupS.indexOf(" ", 0);
                        if (spclocI > -1) {
                            useTGroupS = useTGroupS.substring(0, spclocI);
                        }
                    } catch (Exception parsegrp) {
                    }
                    if (useTGroupS == null) {
                        useTGroupS = "";
                    }
                    useTGroupS = useTGroupS.trim();
                    if (useTGroupS.equals("")) {
                        useTGroupS = "ALL";
                    }
                    // Stored as the first word as well, so the preference and the next
                    // preselection both use the bare code.
                    fulluseTGroupS = useTGroupS;

                    semesterprocS = "ALL";
                    try {
                        semesterprocS = semeCombo.getSelectedItem().toString();
                    } catch (Exception selsemeerr) {
                        System.out.println("exception selsemeerr is:  " + selsemeerr);
                    }
                    if (semesterprocS == null) {
                        semesterprocS = "";
                    }
                    semesterprocS = semesterprocS.trim();
                    if (semesterprocS.equals("")) {
                        semesterprocS = "ALL";
                    }

                    // tcpS only feeds the header label; getStusResults reads the class period
                    // combo directly.
                    String tcpS = "";
                    try {
                        tcpS = classpdCombo.getSelectedItem().toString();
                    } catch (Exception selcperr5) {
                        System.out.println("exception selcperr5 is:  " + selcperr5);
                    }
                    if (tcpS == null) {
                        tcpS = "";
                    }
                    tcpS = tcpS.trim();

                    // make sure the user selected something to use for the header above the roster table
                    if (schoolYearS.equals("") || schoolDistrictS.equals("") || schoolNumberS.equals("")) {
                        myDialog = new showDialog(setupDial.getContentPane(), "You must select non-blank values for all setup", true);
                        return;
                    }

                    try {
                        // The radio state is copied here as well as in actionPerformed, so the
                        // three flags match what is on screen.
                        spedallBool = spedAllRB.isSelected();
                        spedonlyBool = spedOnlyRB.isSelected();
                        nonspedBool = nonspedRB.isSelected();
                    } catch (Exception gsped) {
                        gsped.printStackTrace();
                    }

                    // make the label for the table's top panel
                    String lmsgS = rostertextS + " FOR YEAR:  " + schoolYearS + "     SCHOOL: " + schoolNumberS;
                    if (savecpRB.isSelected()) {
                        lmsgS += "  CP = " + tcpS;
                    }
                    lmsgS += "  SEME:  " + semesterprocS + "  TGRP:  " + useTGroupS;
                    if (spedonlyBool) {
                        lmsgS += " (SPED ONLY)";
                    } else if (nonspedBool) {
                        lmsgS += " (NON SPED)";
                    } else {
                        lmsgS += " (ALL SPED)";
                    }
                    rosterLabel.setText(lmsgS);

                    // populate the table
                    try {
                        try {
                            // store the current selections so the next time the user comes here
                            // they will see the values they last selected
                            writeToSetupTextFile();

                            setupDial.setVisible(false);
                            setupDial.dispose();

                            // startselection runs getStusResults on a new thread, so this handler
                            // returns as soon as the dialog closes.
                            startselection();
                        } catch (Exception startEx) {
                            System.out.println("in ok button action, exception startEx is:  " + startEx.toString());
                        }
                    } catch (Exception getTeaRs) {
                        System.out.println("exception getTeaRs is:  " + getTeaRs);
                        System.out.println("unable to populate the table");
                    }

                }
            });  // end okButton.addActionListener

            // Closing the window with its close button shuts the help box and disposes the dialog
            // without storing anything.
            setupDial.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    try {
                        scUtility.closeAll();
                        setupDial.dispose();
                    } catch (Exception closeredbox) {
                    }
                }
            });
            cancelButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Cancel leaves every field as it was. It only closes the help box and the
                    // dialog.
                    try {
                        scUtility.closeAll();
                        setupDial.dispose();
                    } catch (Exception closeredbox) {
                    }
                    try {
                        setupDial.setVisible(false);
                        setupDial.dispose();
                    } catch (Exception closesetdial) {
                        closesetdial.printStackTrace();
                    }
                }
            });  // end cancelButton
            setupPanel.setBackground(panelbg);
            setuptopPanel.setBackground(panelbg);
            yeardistschPanel.setBackground(panelbg);
            resoPanel.setBackground(panelbg);
            savePanel.setBackground(panelbg);
            stucritPanel.setBackground(panelbg);
            stuactivePanel.setBackground(panelbg);
            gdrangePanel.setBackground(panelbg);
            spedPanel.setBackground(panelbg);
            spedTopPanel.setBackground(panelbg);
            spedBotPanel.setBackground(panelbg);
            coursesPanel.setBackground(panelbg);
            setupmidPanel.setBackground(panelbg);
            setbuttonPanel.setBackground(panelbg);
            setupDial.setBackground(panelbg);
            // Lower-right placement: on a 1920 by 1080 screen, the 600 by 460 dialog goes to x
            // 1320 and y 590 (1080 - 460 - 30). Values under 2 are raised to 2.
            int xposI = screenWidth - setupDial.getWidth();
            int yposI = screenHeight - setupDial.getHeight() - 30;
            if (xposI < 2) {
                xposI = 2;
            }
            if (yposI < 2) {
                yposI = 2;
            }
            setupDial.setLocation(xposI, yposI);

            // show help for this screen
            try {
                // The help text is looked up by its bracketed key, and the red box is centred for
                // a 550 by 400 size. On a 1920 by 1080 screen it starts at x 685 and y 340.
                String msg = scu.readFile("[helpscCreateRosterByTGroup]");
                scUtility.manualsetredBoxBool = true;
                int redwidthI = 550;
                int redheightI = 400;
                scUtility.xposI = (screenWidth / 2) - (redwidthI / 2);
                scUtility.yposI = (screenHeight / 2) - (redheightI / 2);
                scUtility.showRedBox(setupDial, msg, "CREATE ROSTER FILE BY TRANSCRIPT GROUP", redwidthI, redheightI, true, true);
            } catch (Exception showsetupDial) {
                System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
            }

            // show the setup dialog
            setupDial.setVisible(true);

        } catch (Exception getSetupAllEx) {
            getSetupAllEx.printStackTrace();
            System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
            System.out.println("unable to show the setup screen");
            myDialog = new showDialog(this.getContentPane(), "Unable to show the setup dialog", true);
        }
    } // end getSetup()

    // get a date depending on what was passed in
    public void showDate(JTextField datetxt, JDialog ownerDial) {
        // Normalises the field text before the date lookup. Six digits in MMDDYY order gain
        // slashes as MM/DD/YY, eight digits with no slash become MM/DD/YYYY, and other text is
        // passed on unchanged. The value GetADate returns in UsersInputDate is reshaped by
        // FormatDate and MiscFunctions.makeDate and then replaces the field text.
        String curDateStr = datetxt.getText();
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
        dateCheck = false;
        if (dateCheck == true) {
            int setMonth = (Integer.parseInt(finDateStr.substring(0, 2)));
            int setDay = (Integer.parseInt(finDateStr.substring(3, 5)));
            int setYear = (Integer.parseInt(finDateStr.substring(6, 10)));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            int day = today.get(Calendar.DAY_OF_WEEK);
            if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                JOptionPane.showMessageDialog(ownerDial, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            datetxt.setText(finDateStr);
        } else {
            datetxt.setText(finDateStr);
        }
    }

    /**
     * method: getStusResults()
     *
     * selects the student schedules that meet the setup criteria and builds
     * the roster table from them
     */
    void getStusResults() {

        // Runs on the background thread. It forces a garbage collection and logs free memory
        // before and after; it does the same after more than 2000 records and after each school.
        try {  // FIRST INVOCATION OF GC
            System.out.println("--------------------------");
            System.out.println("0 - INVOKING THE GC...IN METHOD 'getStusResults'");
            long freeMemory = Runtime.getRuntime().freeMemory();
            System.out.println("freeMemory B4 GC is:  " + freeMemory);
            Runtime.getRuntime().gc();
            long freeMemory2 = Runtime.getRuntime().freeMemory();
            System.out.println("0 - freeMemory2 AFTER GC is:  " + freeMemory2);
            System.out.println("GC is FINISHED...");
            System.out.println("--------------------------");
        } catch (Exception invgc) {
            invgc.printStackTrace();
        }

        ResultSet schedRS = null;  // holds the results of the student scheds that meet the where clause
        PreparedStatement ps = null;

        // Collects one 17-element row vector for each kept record across all schools. Most
        // failures return early with a blank table instead of showing these rows.
        Vector reportV = new Vector<>(1, 1);

        String selyrS = "";
        String seldistS = "";
        String selschnumS = "";
        String selcpS = "";
        String snameS = "";
        try {

            // The school combo holds "number name" entries. For a single school the name after the
            // first space is kept, and "ALL" expands into every listed school.
            selschnumS = schoolCombo.getSelectedItem().toString();
            if (selschnumS == null) {
                selschnumS = "";
            }
            selschnumS = selschnumS.trim();
            int spclocI = -1;
            spclocI = selschnumS.indexOf(" ", 0);
            if (spclocI > -1) {
                try {
                    // get the school name
                    snameS = selschnumS.substring(spclocI + 1);
                } catch (Exception getname) {
                }
                selschnumS = selschnumS.substring(0, spclocI);
            }

            // Each entry is a two-element vector holding a school number and a school name.
            Vector procschoolsV = new Vector<>(1, 1);
            if (selschnumS.equals("ALL")) {
                for (int sI = 0; sI < schoolCombo.getItemCount(); sI++) {
                    String tschS = schoolCombo.getItemAt(sI).toString();
                    snameS = "";
                    if (tschS == null) {
                        tschS = "";
                    }
                    tschS = tschS.trim();
                    // Blank and "ALL" entries are skipped, so only real schools are processed.
                    if (tschS.equals("") == false && tschS.equals("ALL") == false) {
                        spclocI = -1;
                        spclocI = tschS.indexOf(" ", 0);
                        if (spclocI > -1) {
                            try {
                                // get the school name
                                snameS = tschS.substring(spclocI + 1);
                                snameS = snameS.trim();
                            } catch (Exception getname) {
                            }
                            tschS = tschS.substring(0, spclocI);
                        }
                        tschS = tschS.trim();
                        if (procschoolsV.contains(tschS) == false) {
                            Vector tV = new Vector<>(1, 1);
                            tV.addElement(tschS);
                            tV.addElement(snameS);
                            procschoolsV.addElement((Vector) tV.clone());
                            tV = null;
                        }
                    }
                }

            } else {
                Vector tV = new Vector<>(1, 1);
                tV.addElement(selschnumS);
                tV.addElement(snameS);
                procschoolsV.addElement((Vector) tV.clone());
                tV = null;
            }

            // If there is no school to process, for example because the school combo is empty, the
            // run ends with a message and a blank table.
            if (procschoolsV.size() < 1) {
                myDialog = new showDialog(this.getContentPane(), "Unable to build the school list for processing", true);
                createBlankTable();
                return;
            }

            String gdfromS = "";  // grade range from
            String gdtoS = "";

            // Populate the variables from the JComboBoxes
            gdfromS = gdfromCB.getSelectedItem().toString();
            if (gdfromS == null) {
                gdfromS = "";
            }
            gdfromS = gdfromS.trim();
            gdtoS = gdtoCB.getSelectedItem().toString();
            if (gdtoS == null) {
                gdtoS = "";
            }
            gdtoS = gdtoS.trim();

            try {
                selcpS = classpdCombo.getSelectedItem().toString();
            } catch (Exception getcpsel) {
                System.out.println("exception getcpsel is:  " + getcpsel);
            }
            if (selcpS == null) {
                selcpS = "ALL";
            }
            selcpS = selcpS.trim();

            if (semesterprocS == null) {
                semesterprocS = "ALL";
            }
            semesterprocS = semesterprocS.trim();

            String schoolnameS = "";
            selyrS = yrCombo.getSelectedItem().toString();
            if (selyrS == null) {
                selyrS = "";
            }
            selyrS = selyrS.trim();
            seldistS = distCombo.getSelectedItem().toString();
            seldistS = seldistS.trim();

            // The SELECT joins schedule, student and resource rows for one year, district and
            // school, and skips schedule rows with a blank section. The CASE returns the first
            // non-blank of stgemail, stmemail and stfemail as email, or null when all three are
            // blank. Optional clauses are appended in a fixed order, and the setString and setInt
            // calls below follow that same placeholder order.
            String selectS = "select distinct stsidno,stlname,stfname,stmidname,sthomeroom,stbirthdate,stgender,"
                    + "scsidno,sccor,scgrdprd,sctea,scclsprd,stgrade,stethnic,scschool,scsec,"
                    + "case when (stgemail is not null and stgemail <> '') then stgemail "
                    + "when (stmemail is not null and stmemail <> '') then stmemail "
                    + "when (stfemail is not null and stfemail <> '') then stfemail end as email "
                    + "from schedprd,stu0001,resource "
                    + "where scyear=? and scdistrict=? and scschool = ? and (scsec is not null and scsec <> '') ";
            // Placeholders so far are 1 year, 2 district and 3 school. Semester and class period
            // each add one more only when they are not "ALL" or blank.
            if (semesterprocS.equals("ALL") == false && semesterprocS.equals("") == false) {
                selectS += "and scgrdprd=? ";
            }
            if (selcpS.equals("ALL") == false && selcpS.equals("") == false) {
                selectS += "and scclsprd=? ";
            }

            // Courses qualify through the courses table: one group when a code was chosen, or any
            // non-null group for "ALL". Both forms also filter by district, by cocomm not
            // containing O, and by a school that matches, is "700", is blank or null, or equals
            // revocschool.
            if (useTGroupS.equals("") == false && useTGroupS.equals("ALL") == false) {
                selectS += " and sccor in (select distinct cocorlocal from courses where cogroup=? ";
            } else {
                selectS += " and sccor in (select distinct cocorlocal from courses where cogroup is not null ";
            }
            selectS += "and (codistrict=? or codistrict is null or codistrict='') "
                    + "and (cocomm not like '%O%' or cocomm is null) "
                    + "and (coschool=? or coschool='700' or coschool is null or coschool='' or coschool=revocschool) ) ";
            // Student rows must match year, district and school and join on student id. Resource
            // rows join on year, district, school and section.
            selectS += "and styear=? and stdistrict=? ";
            selectS += "and stschool=? ";
            selectS += "and stsidno=scsidno ";
            selectS += "and reyear=scyear and redistrict=scdistrict and reschool=scschool and resection=scsec ";

            boolean usedateBool = false;
            // Active-only adds two date placeholders: the entry date must be on or before the
            // as-of date, and a leave date, if there is one, must come after it. Both are left out
            // when active-only is off or the date is blank.
            if (activeOnlyB && asOfDateS.equals("") == false) {
                selectS += "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
                selectS += "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
                usedateBool = true;
            }

            String tgdfromS = gdfromS;
            String tgdtoS = gdtoS;
            // The SQL compares with strict > and <, so each bound is widened by one. If atoi reads
            // "03" as 3 and "09" as 9, the bounds become 2 and 10 and grades 3 through 9 are kept.
            // The defaults "-1" and "12" become -2 and 13.
            if (gdfromS.equals("") == false && gdtoS.equals("") == false) {
                selectS += "and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
                int gdfromI = -2;
                int gdtoI = -2;
                gdfromI = Functions.atoi(gdfromS);
                gdtoI = Functions.atoi(gdtoS);
                gdfromI--;
                gdtoI++;
                tgdfromS = "";
                tgdfromS += gdfromI;
                tgdtoS = "";
                tgdtoS += gdtoI;
            }

            // The exclusion check runs only when at least one code is listed.
            boolean specFilterBool = tempCode.equals("") == false;

            if (semesterprocS.equals("ALL") == false) {
                // Ordering by student id keeps each student's rows together in the roster.
                selectS += " order by scsidno,scclsprd";  // use this if there is only one semester to process
            } else {
                selectS += " order by scsidno,scgrdprd,scclsprd"; // user this if the user requested ALL semesters
            }
            selectS = selectS.trim();

            // Holds the duplicate keys seen for the current school; it is reset before each
            // school's loop.
            Vector usedV = new Vector<>(1, 1);

            // displays the progress bar - set the progress bar components
            progress pBar = new progress(thisFrame, "Processing schedule records for school " + selschnumS + ", please wait...", 0, "0");
            pBar.setSize(400, 80);
            pBar.setLocation(50, 250);
            int reccntrI = 0;

            // get the sped code info
            isInCodeStore inSpec = null;
            isInCodeStore inSpec2 = null;
            Date asofD = null;
            try {
                asofD = sdf.parse(asOfDateS);
            } catch (Exception cdate) {
                cdate.printStackTrace();
            }
            // inSpec supplies each student's special codes for the SPEC column and the exclusion
            // filter. inSpec2 is the same lookup limited to the fixed code list; together with
            // isSped it feeds the special-only and non-special filters.
            inSpec = new isInCodeStore(asofD, master.getConnection(), seldistS, "SPEC", "");
            String specList2 = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
            inSpec2 = new isInCodeStore(asofD, master.getConnection(), seldistS, "SPEC", specList2);
            isSped issped = new isSped(asofD, master.getConnection());
            // One query runs for each school, and every kept row goes into the same reportV.
            for (int sI = 0; sI < procschoolsV.size(); sI++) {
                Vector tV = (Vector) procschoolsV.elementAt(sI);
                if (tV != null) {
                    // Element 0 is the school number and element 1 the school name, as built
                    // above.
                    selschnumS = tV.elementAt(0).toString();
                    schoolnameS = tV.elementAt(1).toString();
                    tV = null;
                    if (selschnumS == null) {
                        selschnumS = "";
                    }
                    selschnumS = selschnumS.trim();
                    if (selschnumS.equals("") == false) {
                        if (schoolnameS == null) {
                            schoolnameS = "";
                        }
                        schoolnameS = schoolnameS.trim();
                        if (schoolnameS.equals("") == false) {
                            // The school name is made comma-free like the other fields, so it
                            // cannot split a field in the export.
                            schoolnameS = removecommas(schoolnameS);
                        }

                        try {
                            // Binding follows the order in which clauses were appended: year,
                            // district, school, optional semester, optional period, optional group
                            // as an int, course district and school, student year, district and
                            // school, two optional as-of dates, and two optional grade bounds.
                            // With every option on there are 15 placeholders; with none, 8.
                            ps = dlink.prepareStatement(selectS, false);
                            ps.setString(1, selyrS);
                            ps.setString(2, seldistS);
                            int nxtdxI = 3;
                            ps.setString(nxtdxI, selschnumS);
                            nxtdxI++;
                            if (semesterprocS.equals("ALL") == false && semesterprocS.equals("") == false) {
                                ps.setString(nxtdxI, semesterprocS);
                                nxtdxI++;
                            }
                            if (selcpS.equals("ALL") == false && selcpS.equals("") == false) {
                                ps.setString(nxtdxI, selcpS);
                                nxtdxI++;
                            }
                            if (useTGroupS.equals("") == false && useTGroupS.equals("ALL") == false) {
                                // A non-numeric group code throws here and lands in the catch
                                // below, which reports the fetch failure.
                                ps.setInt(nxtdxI, Integer.parseInt(useTGroupS));
                                nxtdxI++;
                            }
                            ps.setString(nxtdxI, seldistS);
                            nxtdxI++;
                            ps.setString(nxtdxI, selschnumS);
                            nxtdxI++;

                            ps.setString(nxtdxI, selyrS);
                            nxtdxI++;
                            ps.setString(nxtdxI, seldistS);
                            nxtdxI++;

                            ps.setString(nxtdxI, selschnumS);
                            nxtdxI++;

                            if (usedateBool) {
                                ps.setString(nxtdxI, asOfDateS);
                                nxtdxI++;
                                ps.setString(nxtdxI, asOfDateS);
                                nxtdxI++;
                            }
                            if (gdfromS.equals("") == false && gdtoS.equals("") == false) {
                                ps.setInt(nxtdxI, Integer.parseInt(tgdfromS));
                                nxtdxI++;
                                ps.setInt(nxtdxI, Integer.parseInt(tgdtoS));
                                nxtdxI++;
                            }
                            System.out.println("selectS for selecting stu scheds is:  " + ps.toString());

                            schedRS = ps.executeQuery();
                        } // end try

                        catch (Exception getschedEx) {
                            System.out.println("in 'getStusResults', exception getschedEx is:  " + getschedEx);
                            System.out.println("query in 'getStusResults' was:  " + selectS);
                            String tmsgS = "Unable to fetch student schedules for:\n\n" + "Year:  " + selyrS + "\n"
                                    + "District:  " + seldistS + "\n" + "School:  " + selschnumS + "\n" + "Semester:  " + semesterprocS + "\n";
                            if (selcpS.equals("ALL") == false && selcpS.equals("") == false) {
                                tmsgS += "Class Period:  " + selcpS + "\n";
                            }
                            myDialog = new showDialog(this.getContentPane(), tmsgS, true);
                            createBlankTable();
                            return;
                        }

                        if (schedRS != null) {
                            // first(), last() and getRow() count the rows for the progress bar;
                            // JDBC allows these moves only on a scrollable result set. getRow on
                            // the last row gives the total, so 350 rows set a maximum of 350. An
                            // empty result skips straight to closing.
                            if (schedRS.first()) {

                                // count the records to process so the progress bar can show the total
                                schedRS.last();
                                int ttlrecsI = schedRS.getRow();
                                schedRS.first();

                                // set title, size, loc, label, length, and value, show
                                pBar.setTitle("Processing schedule records for school " + selschnumS + ", please wait...");
                                pBar.setSize(400, 80);
                                pBar.setLocation(50, 250);
                                pBar.label.setText("Wait...");
                                pBar.bar.setVisible(true);
                                pBar.setVisible(true);
                                pBar.repaint();

                                pBar.bar.setMinimum(0);
                                pBar.bar.setMaximum(ttlrecsI);
                                // Reset before each school's loop; the loop checks it on every
                                // record.
                                pbarclosedBool = false;
                                pBar.addWindowListener(new ScCreateRosterByTGroupPBarWindowListener(this));

                                int cntrI = 0;
                                usedV = new Vector<>(1, 1);
                                String fnameS = "";
                                String lnameS = "";
                                String mnameS = "";
                                String semS = "";
                                String gradeS = "";
                                String cpdS = "";
                                String teaS = "";
                                String sidnoS = "";
                                String schnumS = "";
                                String genderS = "";
                                String dobS = "";
                                String courseS = "";
                                String hroomS = "";
                                String ethS = "";
                                String sectionS = "";
                                String speccodesS = "";
                                String emailS = "";

                                Vector colsV = new Vector<>(1, 1);
                                reccntrI = 0;
                                boolean isSpedBool = false;
                                boolean isSped2Bool = false;
                                // A do-while loop is used because first() has already placed the
                                // cursor on row one; next() then advances until the rows run out.
                                do {
                                    reccntrI++;
                                    // stop if the user closed the progress window
                                    if (pbarclosedBool == true) {
                                        new showDialog(this.getContentPane(), "Program was prematurely stopped by the user...");
                                        reportV = new Vector<>(1, 1);
                                        myThread = null;
                                        createBlankTable();
                                        return;
                                    }
                                    cntrI++;
                                    try  // try to update the progress bar
                                    {
                                        pBar.bar.setValue(cntrI);
                                        pBar.label.setText(cntrI + " of " + ttlrecsI);
                                        pBar.repaint();
                                    } // end try to update the progress bar
                                    catch (Exception refbar) {
                                    }

                                    fnameS = "";
                                    lnameS = "";
                                    mnameS = "";
                                    semS = "";
                                    gradeS = "";
                                    cpdS = "";
                                    teaS = "";
                                    sidnoS = "";
                                    schnumS = "";
                                    genderS = "";
                                    dobS = "";
                                    courseS = "";
                                    hroomS = "";
                                    ethS = "";
                                    sectionS = "";
                                    speccodesS = "";
                                    emailS = "";

                                    // A failure to read any column closes the progress dialog and
                                    // ends the run with the error message and a blank table.
                                    try {
                                        schnumS = StringUtil.scrub(schedRS.getString("scschool"));
                                        sidnoS = StringUtil.scrub(schedRS.getString("scsidno"));
                                        fnameS = StringUtil.scrub(schedRS.getString("stfname"));
                                        lnameS = StringUtil.scrub(schedRS.getString("stlname"));
                                        mnameS = StringUtil.scrub(schedRS.getString("stmidname"));
                                        genderS = StringUtil.scrub(schedRS.getString("stgender"));
                                        dobS = StringUtil.scrub(schedRS.getString("stbirthdate"));
                                        teaS = StringUtil.scrub(schedRS.getString("sctea"));
                                        courseS = StringUtil.scrub(schedRS.getString("sccor"));
                                        cpdS = StringUtil.scrub(schedRS.getString("scclsprd"));
                                        semS = StringUtil.scrub(schedRS.getString("scgrdprd"));
                                        gradeS = StringUtil.scrub(schedRS.getString("stgrade"));
                                        hroomS = StringUtil.scrub(schedRS.getString("sthomeroom"));
                                        ethS = StringUtil.scrub(schedRS.getString("stethnic"));
                                        sectionS = StringUtil.scrub(schedRS.getString("scsec"));
                                        emailS = StringUtil.scrub(schedRS.getString("email"));
                                    } catch (Exception getstuinfoex) {
                                        try {
                                            pBar.dispose();
                                            pBar = null;
                                        } catch (Exception closepbar) {
                                        }
                                        System.out.println("in method 'getStusResults', exception getstuinfoex is:  " + getstuinfoex);
                                        myDialog = new showDialog(this.getContentPane(), "Unable to get process the records.\n\nERROR:\n\n" + getstuinfoex, true);
                                        schedRS = null;
                                        reportV = new Vector<>(1, 1);
                                        createBlankTable();
                                        return;
                                    }

                                    // Commas are removed from every field, so the comma-separated
                                    // export keeps one field per column. The on-screen values are
                                    // comma-free as well.
                                    sidnoS = removecommas(sidnoS);
                                    fnameS = removecommas(fnameS);
                                    lnameS = removecommas(lnameS);
                                    mnameS = removecommas(mnameS);
                                    semS = removecommas(semS);
                                    cpdS = removecommas(cpdS);
                                    dobS = removecommas(dobS);
                                    gradeS = removecommas(gradeS);
                                    ethS = removecommas(ethS);
                                    sectionS = removecommas(sectionS);
                                    emailS = removecommas(emailS);
                                    courseS = removecommas(courseS);
                                    genderS = removecommas(genderS);
                                    teaS = removecommas(teaS);
                                    hroomS = removecommas(hroomS);

                                    // see if the student meets the criteria
                                    boolean addstuBool = true;
                                    try {
                                        // Special codes come back as a comma list, and a lookup
                                        // failure counts as having no codes.
                                        speccodesS = inSpec.getCodes(sidnoS);
                                    } catch (Exception e) {
                                        speccodesS = "";
                                    }
                                    // A student is excluded when any one of their SPEC codes
                                    // appears in the exclusion list. Each code is compared whole
                                    // against each selected code.
                                    if (specFilterBool && speccodesS.equals("") == false) {
                                        // For example, tempCode "SE,HB" with codes "GT,HB"
                                        // excludes the student, while codes "SE1" do not, because
                                        // "SE1" is not equal to "SE".
                                        StringTokenizer stok = new StringTokenizer(speccodesS, ",");
                                        do {
                                            String tempS = stok.nextToken();
                                            if (tempS == null) {
                                                tempS = "";
                                            }
                                            tempS = tempS.trim();
                                            if (tempS.equals("") == false) {
                                                if (isCodeInList(tempCode, tempS)) {
                                                    addstuBool = false;
                                                }
                                            }
                                        } while (stok.hasMoreTokens());
                                    }

                                    // The duplicate key is student id, semester, grade and period,
                                    // plus course and section when those toggles are on. With
                                    // section off, a student in two sections of the same period
                                    // and semester keeps only the first row. The key is recorded
                                    // even when the code filter has already excluded the row.
                                    String testS = sidnoS + " " + semS + " " + gradeS + " " + cpdS;
                                    if (savecourseRB.isSelected() == true) {
                                        testS += " " + courseS;
                                    }
                                    if (savesectionRB.isSelected() == true) {
                                        testS += " " + sectionS;
                                    }
                                    if (usedV.size() > 0) {
                                        if (usedV.contains(testS) == true) {
                                            addstuBool = false;
                                        } else {
                                            usedV.addElement(testS);
                                        }
                                    } else {
                                        usedV.addElement(testS);
                                    }
                                    // Special status is looked up only for rows still kept under
                                    // the special-only or non-special filter. A failed lookup
                                    // leaves its flag false.
                                    if (addstuBool && (spedonlyBool || nonspedBool)) {
                                        isSpedBool = false;
                                        isSped2Bool = false;
                                        try {
                                            isSpedBool = issped.wasSpedStudent(sidnoS, asOfDateS);
                                        } catch (Exception gsped) {
                                            gsped.printStackTrace();
                                        }
                                        try {
                                            if (inSpec2.isInCodeStore(sidnoS)) {
                                                isSped2Bool = true;
                                            }
                                        } catch (Exception tsped) {
                                            tsped.printStackTrace();
                                        }

                                        // retract the GT from sped
                                        if (isSpedBool && issped.isGiftedTalented(sidnoS)) {
                                            isSpedBool = false;
                                            isSped2Bool = false;

                                            if (speccodesS.contains("GT") == false) {
                                                if (speccodesS.equals("") == false) {
                                                    speccodesS = speccodesS + ",";
                                                }
                                                speccodesS = speccodesS + "#GT";
                                            }
                                        }

                                        // Non-special drops a student flagged by either check, and
                                        // special-only drops a student flagged by neither.
                                        if (nonspedBool && (isSpedBool || isSped2Bool)) {
                                            addstuBool = false;
                                        } else if (spedonlyBool == true && isSpedBool == false && isSped2Bool == false) {
                                            addstuBool = false;
                                        }
                                    }

                                    if (addstuBool) {
                                        try {
                                            // The birth date is reformatted only for kept rows; if
                                            // that fails, the raw value stays.
                                            FormatDate fd = new FormatDate(dobS);
                                            String formDateStr = fd.returnFormattedDate;
                                            dobS = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
                                            fd = null;
                                            formDateStr = null;
                                        } catch (Exception formdob) {
                                            System.out.println("in method getStusResults, exception 'formdob' is:  " + formdob.toString());
                                        }

                                        // reccntrI counts every row read. Once it is past 2000 and
                                        // a row is kept, it resets and another logged garbage
                                        // collection runs.
                                        if (reccntrI > 2000) {
                                            reccntrI = 0;
                                            try {

                                                System.out.println("--------------------------");
                                                System.out.println("1 - INVOKING THE GC...IN METHOD 'getStusResults'");
                                                long freeMemory = Runtime.getRuntime().freeMemory();
                                                System.out.println("freeMemory B4 GC is:  " + freeMemory);
                                                Runtime.getRuntime().gc();
                                                long freeMemory2 = Runtime.getRuntime().freeMemory();
                                                System.out.println("1 - freeMemory2 AFTER GC is:  " + freeMemory2);
                                                System.out.println("GC is FINISHED...");
                                                System.out.println("--------------------------");
                                            } catch (Exception invgc) {
                                                invgc.printStackTrace();
                                            }
                                        }

                                        try {
                                            // Cell order must match myTblHeadersV: index 7 is the
                                            // school name from the school list, 15 the special
                                            // codes and 16 the email.
                                            colsV = new Vector<>(1, 1);
                                            colsV.addElement(sidnoS);
                                            colsV.addElement(lnameS);
                                            colsV.addElement(fnameS);
                                            colsV.addElement(mnameS);
                                            colsV.addElement(genderS);
                                            colsV.addElement(dobS);
                                            colsV.addElement(teaS);
                                            colsV.addElement(schoolnameS);
                                            colsV.addElement(courseS);
                                            colsV.addElement(cpdS);
                                            colsV.addElement(semS);
                                            colsV.addElement(gradeS);
                                            colsV.addElement(hroomS);
                                            colsV.addElement(ethS);
                                            colsV.addElement(sectionS);
                                            colsV.addElement(speccodesS);
                                            colsV.addElement(emailS);
                                            reportV.addElement((Vector) colsV.clone());

                                            colsV = null;
                                        } // end try
                                        catch (OutOfMemoryError memerr2) {
                                            // Running out of memory while building a row only
                                            // skips that row; the loop goes on.
                                            memerr2.printStackTrace();
                                            System.err.println("*** MEMORY PROBLEM IN getStusResults (table build process (VECTOR)): exception OutOfMemoryError - memerr2 is:  " + memerr2.getMessage());
                                        } catch (Exception getStuSchedEx) {
                                            getStuSchedEx.printStackTrace();
                                            System.out.println("exception getStuSchedEx is:  " + getStuSchedEx);
                                        }
                                    }

                                    fnameS = null;
                                    lnameS = null;
                                    mnameS = null;
                                    semS = null;
                                    gradeS = null;
                                    cpdS = null;
                                    teaS = null;
                                    sidnoS = null;
                                    schnumS = null;
                                    genderS = null;
                                    dobS = null;
                                    courseS = null;
                                    hroomS = null;
                                    ethS = null;
                                    sectionS = null;
                                    emailS = null;

                                } while (schedRS.next());
                                colsV = null;
                            }
                        }  // if in getting the schedule info
                        // The result set and statement are closed after each school, before the
                        // next query.
                        usedV = null;

                        try {
                            schedRS.close();
                            schedRS = null;
                        } catch (Exception closers) {
                        }
                        try {
                            ps.close();
                            ps = null;
                        } catch (Exception closeps) {
                        }

                        try {  // SECOND INVOKATION OF GC
                            System.out.println("--------------------------");
                            System.out.println("INVOKING THE GC...IN METHOD 'getStusResults'");
                            long freeMemory = Runtime.getRuntime().freeMemory();
                            System.out.println("freeMemory B4 GC is:  " + freeMemory);
                            Runtime.getRuntime().gc();
                            long freeMemory2 = Runtime.getRuntime().freeMemory();
                            System.out.println("freeMemory2 AFTER GC is:  " + freeMemory2);
                            System.out.println("GC is FINISHED...");
                            System.out.println("--------------------------");
                        } catch (Exception invgc) {
                            invgc.printStackTrace();
                        }

                    }  // end if in not in processing values for loop thru schoolsV
                }  // end if in not in processing schoolsV
            }  // end in looping thru the schools
            issped = null;
            // The progress dialog is disposed once, after the last school.
            try {
                pBar.dispose();
                pBar = null;
            } catch (Exception closepbar) {
            }

        } // end try
        catch (OutOfMemoryError memerr) {
            // Errors outside the per-school handlers are reported with the selection. The method
            // then continues to the table step below with whatever rows were gathered.
            memerr.printStackTrace();
            System.err.println("*** MEMORY PROBLEM IN getStusResults (table build process): exception OutOfMemoryError - memerr is:  " + memerr.getMessage());
        } catch (Exception getStusInfoEx) {
            getStusInfoEx.printStackTrace();
            System.out.println("in 'getStusResults', exception getStusInfoEx is:  " + getStusInfoEx.toString());
            String procerrS = "Problem found during processing:\n\n" + "Year:  " + selyrS + "\n" + "District:  " + seldistS + "\n" + "School:  " + selschnumS + "\n" + "Semester:  " + semesterprocS + "\n";
            if (selcpS.equals("ALL") == false && selcpS.equals("") == false) {
                procerrS += "Class Period:  " + selcpS + "\n";
            }
            procerrS += "\nERROR:\n\n" + getStusInfoEx.toString();
            myDialog = new showDialog(this.getContentPane(), procerrS, true);
        }

        schedRS = null;
        if (reportV == null) {
            reportV = new Vector<>(1, 1);
        }
        // Any gathered rows replace the table; with none, a message shows and the table is left
        // blank.
        if (reportV.size() > 0) {
            createScreensTable(reportV);
        } else {
            new showDialog(thisFrame.getContentPane(), "No records were found to report.\n\nPlease check your setup options", true);
            createBlankTable();
        }

    }   // end getStusResults()

    /**
     * method: removecommas(String invalS)
     *
     */
    String removecommas(String invalS) {
        // Returns the trimmed value with every comma removed, and null becomes "". For example, "
        // A,B,,C " becomes "ABC". A leading comma is cut by the else branch, because index 0 fails
        // the > 0 test.
        String retS = invalS;
        try {
            if (invalS == null) {
                invalS = "";
            }
            invalS = invalS.trim();
            if (!invalS.equals("")) {
                if (invalS.indexOf(",", 0) > -1) {
                    do {
                        int commandxI = invalS.indexOf(",", 0);
                        if (commandxI > 0) {
                            String fS = invalS.substring(0, commandxI);
                            String sS = invalS.substring(commandxI + 1, invalS.length());
                            invalS = fS + sS;
                        } else {
                            invalS = invalS.substring(1, invalS.length());
                        }
                    } while (invalS.indexOf(",", 0) > -1);
                    retS = invalS;
                }
            }

        } catch (Exception removcommas) {
            System.out.println("in method 'removecommas', exception 'removecommas' is:  " + removcommas.toString());
        }

        if (retS == null) {
            retS = "";
        }
        retS = retS.trim();
        return retS;
    }

    /**
     * Whole-token match of codeS against a comma list, with each token trimmed. The list "SE, HB"
     * contains "HB" but not "H", and an empty list matches nothing. codeS itself is not trimmed,
     * so callers pass trimmed codes.
     */
    private boolean isCodeInList(String listS, String codeS) {
        StringTokenizer ltok = new StringTokenizer(listS, ",");
        while (ltok.hasMoreTokens()) {
            if (ltok.nextToken().trim().equals(codeS)) {
                return true;
            }
        }
        return false;
    }

    /**
     * method: createBlankTable()
     *
     */
    void createBlankTable() {
        // Builds one row of empty strings, one for each header, so the header stays visible.
        // Export and print both see that single empty row.
        try {
            Vector colsV = new Vector<>(1, 1);
            Vector blankTableV = new Vector<>(1, 1);
            colsV = new Vector<>(1, 1);
            for (int y = 0; y < myTblHeadersV.size(); y++) {
                colsV.addElement("");
            }
            blankTableV.addElement(colsV);
            createScreensTable(blankTableV);
        } // end try
        catch (Exception clearScnEx) {
            System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx.toString());
        }

    }  // end createBlankTable()

    /**
     * method: createScreensTable(Vector tablesInfoV)
     *
     * used to create the screen table for the page
     *
     */
    void createScreensTable(Vector tablesInfoV) {
        // Replaces the table entirely. The old scroll pane is removed, then a new model, sorter,
        // JTable and scroll pane are built around the given rows.
        try {
            try {
                myTablePanel.remove(myTblScroll);
            } catch (Exception scrollRmEx) {
            }
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();

            // The row and column counts are fixed here from the sizes of the two vectors.
            tgrptblM = new scCommDelRosterByTGrpModel(tablesInfoV, myTblHeadersV, tablesInfoV.size(), myTblHeadersV.size());
            tableSorter = new scTableSorter(tgrptblM);
            myTable = new JTable(tableSorter);
            tableSorter.setTableHeader(myTable.getTableHeader());

            JTableHeader rostertblHeader = tableSorter.getTableHeader();
            // Releasing the mouse on header column 0 calls setSortingStatus(0, 0), with the
            // sorter's editing flag raised around the call.
            rostertblHeader.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseReleased(MouseEvent me) {
                    try {
                        Point curpoint = me.getPoint();
                        int rosterselcolselI = tableSorter.getTableHeader().columnAtPoint(curpoint);
                        if (rosterselcolselI == 0) {
                            tableSorter.editing = true;
                            tableSorter.setSortingStatus(0, 0);
                            tableSorter.editing = false;
                        }
                    } catch (Exception rostselheadclickerr) {
                        System.out.println("exception rostselheadclickerr is:  " + rostselheadclickerr.toString());
                        rostselheadclickerr.printStackTrace();
                    }
                }
            });

            // attach the cut, copy, paste support to the table
            try {
                // ExcelAdapter is attached to the new table. If that fails a dialog shows, but the
                // table is still built.
                ExcelAdapter myAd = new ExcelAdapter(myTable);
            } catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(this.getContentPane(), "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }
            // Column reordering is off, so view column indexes equal model indexes;
            // setColumnSizesTips and printResults rely on this.
            myTable.getTableHeader().setReorderingAllowed(false);
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            TableColumnModel colModel = myTable.getColumnModel();
            ListSelectionModel rowSelectionModel = myTable.getSelectionModel();
            ListSelectionModel colSelectionModel = myTable.getSelectionModel();
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);  // when user resizes, the other columns will not be affected

            myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Sizing runs after the new JTable has been assigned to myTable, because
            // setColumnSizesTips reads myTable.
            setColumnSizesTips();   // used to size the columns

            // adjust the viewable area of the JScrollPane to fit the screen
            myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth - 30, screenHeight - topPanel.getHeight() - botPanel.getHeight() - 100));

            // add the scrollpane to the table panel
            myTablePanel.add(myTblScroll);
            myTablePanel.revalidate();   // repaints so will see the effect of the new table created
            myTablePanel.repaint();
        } // end try
        catch (Exception allEx) {
            System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
            myDialog = new showDialog(this.getContentPane(), "Unable to show the class roster table", true);
        }
    } // end createScreensTable()

    /**
     * method: void setColumnSizesTips
     *
     */
    void setColumnSizesTips() {
        // Gives every column a preferred width and a tooltip by matching header names. Each of the
        // five optional columns gets width 0 when its toggle is off, and printResults treats a
        // width under 1 as hidden. Every column is capped at 300 pixels.
        try {
            TableColumn column = null;
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column != null) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    renderer = new DefaultTableCellRenderer();
                    // Each column's model index is compared with the view index found for its
                    // name, so widths follow the header names.
                    if (column.getModelIndex() == getColNumByHeadName("SIDNO")) {
                        column.setPreferredWidth(55);
                        column.setWidth(55);
                        renderer.setToolTipText("Student`s identification number");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("LAST NAME")) {
                        column.setPreferredWidth(100);
                        column.setWidth(100);
                        renderer.setToolTipText("Student`s last name");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("FIRST NAME")) {
                        column.setPreferredWidth(100);
                        column.setWidth(100);
                        renderer.setToolTipText("Student`s first name");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("MID NAME")) {
                        column.setPreferredWidth(75);
                        column.setWidth(75);
                        renderer.setToolTipText("Student`s middle name");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("G")) {
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Student`s gender");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("DOB")) {
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                        renderer.setToolTipText("Student`s date of birth");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("TEACHER")) {
                        column.setPreferredWidth(145);
                        column.setWidth(145);
                        renderer.setToolTipText("Teacher name student is scheduled to");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("SCH NAME")) {
                        column.setPreferredWidth(110);
                        column.setWidth(110);
                        renderer.setToolTipText("School name");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("COURSE")) {
                        if (savecourseRB.isSelected() == true) {
                            column.setPreferredWidth(125);
                            column.setWidth(125);
                        } else {
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                        }
                        renderer.setToolTipText("Name of course student is scheduled to");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("CP")) {
                        if (savecpRB.isSelected() == true) {
                            column.setPreferredWidth(25);
                            column.setWidth(25);
                        } else {
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                        }
                        renderer.setToolTipText("Class period");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("S")) {
                        if (savesemRB.isSelected() == true) {
                            column.setPreferredWidth(20);
                            column.setWidth(20);
                        } else {
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                        }
                        renderer.setToolTipText("Semester student is scheduled to");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("GD")) {
                        column.setPreferredWidth(25);
                        column.setWidth(25);
                        renderer.setToolTipText("Grade level");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("HOMEROOM")) {
                        if (saveteanameRB.isSelected() == true) {
                            column.setPreferredWidth(115);
                            column.setWidth(115);
                        } else {
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                        }
                        renderer.setToolTipText("Student`s homeroom teacher");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("ETH")) {
                        column.setPreferredWidth(25);
                        column.setWidth(25);
                        renderer.setToolTipText("Ethnic code");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("SECTION")) {
                        if (savesectionRB.isSelected() == true) {
                            column.setPreferredWidth(60);
                            column.setWidth(60);
                        } else {
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                        }
                        renderer.setToolTipText("Section number student is scheduled to");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("SPEC CD")) {
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Special code from the student master");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getColNumByHeadName("PARENT EMAIL")) {
                        column.setPreferredWidth(100);
                        column.setWidth(100);
                        renderer.setToolTipText("Parent's email address");
                        column.setCellRenderer(renderer);
                    }
                }
            }
        } // end try
        catch (Exception e) {
            System.out.println("In 'setColumnSizes' Exception e is:'" + e);
            System.out.println("Table's columns will NOT be sized");
        }
    } // end setColumnSizesTips

    /**
     * method: getColNumByHeadName(String headerS)
     *
     */
    int getColNumByHeadName(String headerS) {

        // Returns the view index of the first column whose trimmed header equals the trimmed name.
        // It returns -1 for a blank name, no match, a table without columns, or any exception.
        // With the default headers, "DOB" gives 5.
        try {

            if (headerS == null) {
                headerS = "";
            }
            headerS = headerS.trim();
            if (headerS.equals("")) {
                return -1;
            }
            try  // check if column is in the table
            {
                if (myTable.getColumnCount() > 0) {
                    for (int nextCol = 0; nextCol < myTable.getColumnCount(); nextCol++) {
                        String nextHeaderS = myTable.getColumnName(nextCol);
                        if (nextHeaderS == null) {
                            nextHeaderS = "";
                        }
                        nextHeaderS = nextHeaderS.trim();
                        if (nextHeaderS.equals(headerS)) {
                            return nextCol;
                        }
                    }

                    System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:");
                    return -1;
                }  // end if table has more than zero columns
                else {
                    return -1;
                }
            }   // end try
            catch (Exception ee1) {
                System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:"
                        + "\n exception is: \n" + ee1);
            }   // end catch
            return -1;
        } // end try to find the column
        catch (Exception ee) {
            System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:"
                    + "\n exception is: \n" + ee);
        }

        return -1;

    }  // end getColNumByHeadName

    /**
     * method: getYears()
     *
     */
    Vector getYears() {
        Vector yrsV = new Vector<>(1, 1);
        boolean useNextYrBool = false;
        String stuyear;
        String stunyear;
        int nextyr;
        // Reads the first two characters of saveYrS as a number and builds four school years,
        // starting two years back: "2324" gives "2122", "2223", "2324" and "2425". Adding 100 to
        // values under 12 keeps the start from going negative: "0102" gives 101 and then 99, so
        // the list is "9900", "0001", "0102", "0203".
        int lastyr = Integer.parseInt((saveYrS.substring(0, 2)));
        if (lastyr < 12) {
            lastyr = lastyr + 100;
        }
        lastyr = (lastyr - 2);
        // load the years into the school year combobox
        for (int padI = 0; padI < 4; padI++) {
            // first two digits of the school year
            if (lastyr >= 100) {
                lastyr = (lastyr - 100);
            }
            stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            // Pads each half to two digits, so 3 becomes "03".
            for (int padJ = yearLen; padJ < 2; padJ++) {
                stuyear = "0" + stuyear;
            }

            // last two digits of the school year
            nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr = (nextyr - 100);
            }

            stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int padJ = yearLen; padJ < 2; padJ++) {
                stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            if (stuyear == null) {
                stuyear = "";
            }
            stuyear = stuyear.trim();
            yrsV.addElement(stuyear);
            lastyr++;
        }
        return yrsV;
    } // end getYears()

    /**
     * method: getDists
     *
     */
    Vector getDists() {
        // Lists the distinct districts in the sponsor table, for the selected year when one is
        // chosen, in sorted order. When hasKP is true only origDistrictS is kept. A query failure
        // shows a message and returns what was gathered, which may be nothing.
        Vector distV = new Vector<>(1, 1);
        try {
            String myyrS = "";
            try {
                myyrS = yrCombo.getSelectedItem().toString();
            } catch (Exception getselyr) {
                getselyr.printStackTrace();
            }
            if (myyrS == null) {
                myyrS = "";
            }
            myyrS = myyrS.trim();
            String queryS = "select distinct spdistrict from sponsor";
            if (myyrS.equals("") == false) {
                queryS += " where spyear=? ";
            }
            queryS += " order by spdistrict";

            ResultSet resSysfileRS = null;
            try {
                PreparedStatement distps = dlink.prepareStatement(queryS, false);
                if (myyrS.equals("") == false) {
                    distps.setString(1, myyrS);
                }
                resSysfileRS = distps.executeQuery();
            } catch (Exception rsEx) {
                myDialog = new showDialog(thisPane, "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                System.out.println("queryS is: " + queryS);
                return distV;
            }
            try {
                if (resSysfileRS != null && resSysfileRS.first()) {
                    String mDistS;
                    do {
                        mDistS = "";
                        mDistS = resSysfileRS.getString("spdistrict");
                        if (mDistS == null) {
                            mDistS = "";
                        }
                        mDistS = mDistS.trim();
                        if (hasKP == true) {
                            if (mDistS.equals(origDistrictS)) {
                                distV.addElement(mDistS);
                            }
                        } else {
                            distV.addElement(mDistS);
                        }
                    } while (resSysfileRS.next());
                }
            } catch (Exception processRSEx) {
                myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
            }
        } // end try
        catch (Exception e) {
            myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
    } // end getDists()

    /**
     * method: getSchools()
     *
     */
    Vector getSchools() {
        // Builds "number name" entries from the sponsor table for the selected year and district.
        // "ALL" comes first unless hasKP is true and the login school is not "700". Outside school
        // "700", only the entry whose number and district equal the login's own is kept. Rows with
        // a blank number or name are skipped.
        Vector schoolsV = new Vector<>(1, 1);
        try {
            if (hasKP == false || origSchoolS.equals("700")) {
                schoolsV.addElement("ALL");    // the first value to display in the combo will always be this : ALL - for selecting all schools
            }
            String queryS;
            ResultSet resSponsorRdbRS = null;
            String nextSchNumS = "";
            String nextSchNameS = "";
            String ndistS = "";
            String yrS = "";
            String distfS = "";
            try {
                yrS = yrCombo.getSelectedItem().toString();
            } catch (Exception getselyr) {
                getselyr.printStackTrace();
            }
            try {
                distfS = distCombo.getSelectedItem().toString();
            } catch (Exception getselfdist) {
                getselfdist.printStackTrace();
            }
            if (yrS == null) {
                yrS = "";
            }
            yrS = yrS.trim();
            if (distfS == null) {
                distfS = "";
            }
            distfS = distfS.trim();
            // The WHERE clause is built from whichever filters are non-blank, and parmI binds them
            // in the same order: year first, then district.
            queryS = "select distinct spdistrict,spschool,spname from sponsor ";
            if (yrS.equals("") == false) {
                queryS += "where spyear = ? ";
            }
            if (distfS.equals("") == false) {
                if (queryS.contains("where")) {
                    queryS += "and ";
                } else {
                    queryS += "where ";
                }
                queryS += "spdistrict = ? ";
            }
            queryS += " order by spschool";
            try {
                PreparedStatement schps = dlink.prepareStatement(queryS, false);
                int parmI = 1;
                if (yrS.equals("") == false) {
                    schps.setString(parmI, yrS);
                    parmI++;
                }
                if (distfS.equals("") == false) {
                    schps.setString(parmI, distfS);
                }
                resSponsorRdbRS = schps.executeQuery();
            } catch (Exception rsEx) {
                myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;
            }
            try {
                if (resSponsorRdbRS != null && resSponsorRdbRS.first()) {

                    do {
                        ndistS = resSponsorRdbRS.getString("spdistrict");
                        if (ndistS == null) {
                            ndistS = "";
                        }
                        ndistS = ndistS.trim();
                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if (nextSchNumS == null) {
                            nextSchNumS = "";
                        }
                        nextSchNumS = nextSchNumS.trim();
                        nextSchNameS = resSponsorRdbRS.getString("spname");
                        if (nextSchNameS == null) {
                            nextSchNameS = "";
                        }
                        nextSchNameS = nextSchNameS.trim();
                        if (nextSchNumS.equals("") == false && nextSchNameS.equals("") == false) {
                            if (origSchoolS.equals("700") == false) {
                                if (nextSchNumS.equals(origSchoolS) && ndistS.equals(origDistrictS)) {
                                    schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
                                }
                            } else {
                                schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
                            }
                        } // end if in not neither nextSchNumS nor nextSchName is blank

                    } while (resSponsorRdbRS.next());
                }
            } catch (Exception processRSEx) {
                myDialog = new showDialog(setupDial.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }
        } // end try
        catch (Exception e) {
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
        }
        return schoolsV;
    } // end getSchools()

    /**
     * method: refreshdistcombos()
     *
     */
    void refreshdistcombos() {
        // Refills distCombo from getDists, keeping only the login's district unless the login
        // school is "700". It then selects origDistrictS, or the first item when that is blank,
        // and copies the selection into schoolDistrictS.
        try {
            Vector distsV = getDists();
            if (distsV == null) {
                distsV = new Vector<>(1, 1);
            }
            if (distCombo != null) {
                try {
                    distCombo.removeAllItems();  // clear out the old list
                } catch (Exception clearoldboxlist) {
                    System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
            }
            for (int tI = 0; tI < distsV.size(); tI++) {
                String distnoS = distsV.elementAt(tI).toString();
                if (distnoS == null) {
                    distnoS = "";
                }
                distnoS = distnoS.trim();
                if (distnoS.equals("") == false) {
                    if (origSchoolS.equals("700") == true || distnoS.equals(origDistrictS)) {
                        distCombo.addItem(distnoS);
                    }
                }
            }
            try {
                if (origDistrictS.equals("") == false) {
                    distCombo.setSelectedItem(origDistrictS);
                } else {
                    distCombo.setSelectedIndex(0);
                }
            } catch (Exception seldefnew) {
                System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
            }
            schoolDistrictS = distCombo.getSelectedItem().toString();
            if (schoolDistrictS == null) {
                schoolDistrictS = "";
            }
            schoolDistrictS = schoolDistrictS.trim();
            distCombo.repaint();
        } // end try
        catch (Exception refredstbox) {
            System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
        }

    }  // end refreshdistcombos

    /**
     * method: refreshschcombos()
     *
     */
    void refreshschcombos() {
        // Refills schoolCombo from getSchools; an empty result becomes one blank entry, which the
        // loop then skips. For school "700" every entry is added and the "700" entry is
        // preselected when present, otherwise the first one. Other logins get only their own
        // school, which is selected. schoolNumberS is then set to the first word of the selection.
        try {

            Vector tschsV = new Vector<>(1, 1);
            tschsV = getSchools();
            if (tschsV == null) {
                tschsV = new Vector<>(1, 1);
            }
            if (tschsV.size() < 1) {
                tschsV.addElement("");
            }

            if (schoolCombo != null) {
                try {
                    schoolCombo.removeAllItems();  // clear out the old list
                } catch (Exception clearoldboxlist) {
                    System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
            }
            String schnonameS;
            String schnoS;
            int spaceLocI;
            String selschnonameS = "";

            for (int tI = 0; tI < tschsV.size(); tI++) {
                schnonameS = tschsV.elementAt(tI).toString();
                if (schnonameS == null) {
                    schnonameS = "";
                }
                schnonameS = schnonameS.trim();
                schnoS = schnonameS;
                spaceLocI = schnonameS.indexOf(" ", 0);
                if (spaceLocI > -1) {
                    schnoS = schnoS.substring(0, spaceLocI);
                }
                if (schnoS.equals("") == false) {
                    if (origSchoolS.equals("700") == true || schnoS.equals(origSchoolS)) {
                        schoolCombo.addItem(schnonameS);
                        if (origSchoolS.equals("700") == true && schnoS.equals("700")) {
                            selschnonameS = schnonameS;
                        } else if (origSchoolS.equals("700") == false) {
                            selschnonameS = schnonameS;
                        }
                    }
                }
            }

            try {
                if (selschnonameS.equals("") == false) {
                    setComboValue(schoolCombo, selschnonameS);
                } else {
                    schoolCombo.setSelectedIndex(0);
                }
                schoolNumberS = schoolCombo.getSelectedItem().toString();
                if (schoolNumberS == null) {
                    schoolNumberS = "";
                }
                schoolNumberS = schoolNumberS.trim();
                int spclocI = -1;
                spclocI = schoolNumberS.indexOf(" ", 0);
                if (spclocI > -1) {
                    schoolNumberS = schoolNumberS.substring(0, spclocI);
                }

            } catch (Exception seldefnew) {
                System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
            }

            schoolCombo.repaint();
        } // end try
        catch (Exception refreschbox) {
            System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
            System.out.println("was trying to fresh the school box since the user");
            System.out.println("changed the year or district");
        }

    }  // end refreshschcombos

    /**
     * method: setComboValue(PAMSComboBox myCombo,String setValueS)
     *
     * this method should be used EVERY time the combobox values are changed
     * since it grabs the first word on the left side of the combobox entry and
     * compares that to the new value sent in
     *
     */
    void setComboValue(PAMSComboBox myCombo, String setValueS) {
        // Scans the items in order and stops at the first whose first word equals setValueS. If
        // none does, the index runs past the end and is reset to 0. With items "ALL" and "12 ABC",
        // the value "12" selects index 1 and "99" selects index 0. On an empty combo every
        // setSelectedIndex(0) throws, and the method ends with the printed message.
        try {
            int nxtNdexI = -1;
            String tmpValS = "";
            boolean matchFoundBool = false;
            do {
                nxtNdexI++;
                if (nxtNdexI < myCombo.getItemCount()) {
                    tmpValS = (String) myCombo.getItemAt(nxtNdexI);
                    if (tmpValS == null) {
                        tmpValS = "";
                    }
                    tmpValS = tmpValS.trim();
                    int spaceLocI = -1;
                    spaceLocI = tmpValS.indexOf(" ", 0);
                    if (spaceLocI > -1) {
                        tmpValS = tmpValS.substring(0, spaceLocI);
                    }
                    if (tmpValS.equals(setValueS)) {
                        matchFoundBool = true;
                    }
                } else {
                    matchFoundBool = true;
                }
            } while (matchFoundBool == false);
            if (nxtNdexI < 0) {
                nxtNdexI = 0;
            }
            if (nxtNdexI > myCombo.getItemCount() - 1) {
                nxtNdexI = 0;
            }
            try {
                myCombo.setSelectedIndex(nxtNdexI);
            } catch (Exception setComboEx) {
                System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
                myCombo.setSelectedIndex(0);
            }
        } // end try
        catch (Exception setComboEx) {
            try {
                // if there is an exception - set the combobox to the first element in the combobox
                myCombo.setSelectedIndex(0);
            } // end try
            catch (Exception vendsetEx) {
                System.out.println("unable to correctly set the combo in the setup's combo box");
            }
        }

    }

    /**
     * method: getVersion - this method used to return the version of the program
     *
     */
    String getVersion() {
        return "v08.19.14.1 ABC";
    }

    // begin implementation of thread - start and stop
    public void startselection() {
        // Starts a new thread that runs this object's run(), so getStusResults works off the event
        // thread. Setting myThread to null only drops the reference; a thread already running
        // carries on until its run() returns.
        try {

            if (myThread != null) {
                try {
                    myThread = null;
                } catch (Exception stopoldthreadex) {
                }
            }
            myThread = new Thread((Runnable) this);

            myThread.start();
        } catch (Exception threadStartEx) {
            System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
        }
    }  // end of startselection()

    public void stopselection() {
        try {
            // Clears the reference only; run() calls this once getStusResults has returned.
            myThread = null;
        } catch (Exception threadStopEx) {
            System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
            System.out.println("possible that the thread is still active");
        }
    } // end of stopselection()

    @Override
    public void run() {
        // Thread body: it runs getStusResults, shows any exception in a dialog, and then clears
        // the thread reference.
        try {
            getStusResults();
        } // end try
        catch (Exception selandprocex) {
            System.out.println("exception selandprocex is:  " + selandprocex);
            new showDialog(thisFrame.getContentPane(), "Problem processing.\n\nERROR:\n\n" + selandprocex, true);
        }
        // stops the process
        stopselection();
    }

    /**
     * method: printResults()
     *
     */
    void printResults() {

        // Copies the on-screen table into a new JTable without the hidden columns and sends it,
        // with a header built from the setup values, to miscPrintJasperReport. A please-wait
        // message stays up while this runs and is closed at the end, after an error as well.
        DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");

        try {
            myTable.getSelectionModel().clearSelection();
            int rowPrint[] = myTable.getSelectedRows();
            boolean row = true;
            int lastCount = myTable.getSelectedRowCount();
            if ((rowPrint.length == 0)) {
                for (int i = 0; i < lastCount; i++) {
                    rowPrint[i] = i;
                }
                row = false;
            }

            // get the setup and table values - use those and the table to build a header for the table
            String seldistS = "";
            String prtschS = "";
            String selcpS = "";

            // The school number is the first word of the combo entry, left-padded with zeros to
            // three characters, so "45" prints as "045".
            prtschS = schoolCombo.getSelectedItem().toString();
            if (prtschS == null) {
                prtschS = "";
            }
            prtschS = prtschS.trim();
            int spclocI = -1;
            spclocI = prtschS.indexOf(" ", 0);
            if (spclocI > -1) {
                prtschS = prtschS.substring(0, spclocI);
            }

            if (prtschS.equals("") == false && prtschS.length() < 3) {
                do {
                    prtschS = "0" + prtschS;
                } while (prtschS.length() < 3);
            }
            String gdfromS = "";
            String gdtoS = "";
            // Populate the variables from the JComboBoxes
            gdfromS = gdfromCB.getSelectedItem().toString();
            if (gdfromS == null) {
                gdfromS = "";
            }
            gdfromS = gdfromS.trim();
            gdtoS = gdtoCB.getSelectedItem().toString();
            if (gdtoS == null) {
                gdtoS = "";
            }
            gdtoS = gdtoS.trim();

            try {
                selcpS = classpdCombo.getSelectedItem().toString();
            } catch (Exception getcpsel) {
                System.out.println("exception getcpsel is:  " + getcpsel);
            }
            if (selcpS == null) {
                selcpS = "ALL";
            }
            selcpS = selcpS.trim();

            if (semesterprocS == null) {
                semesterprocS = "";
            }
            semesterprocS = semesterprocS.trim();
            if (semesterprocS.equals("")) {
                semesterprocS = "ALL";
            }

            // The header lines show year, district, school, semester, period, group and grade
            // range. "N/A" replaces the as-of date when active-only is off.
            String headerS = "STUDENT ROSTER BY TRANSCRIPT GROUP";
            String subheaderS = "";
            String programS = "scCreateRosterByTGroup";
            String left1S = "Year: " + schoolYearS + "  Dist: " + schoolDistrictS + "  Sch: " + prtschS;
            String left2S = "Seme:  " + semesterprocS + "  Cp:  " + selcpS + "  TGrp:  " + useTGroupS;
            String left3S = "";
            String right1S = "Active Only: ";
            String right2S = "As Of Date: ";
            String right3S = "Grades From: " + gdfromS + " To: " + gdtoS;

            if (activeCB.isSelected()) {
                right1S += "YES";
                String tasofdateS = asOfDateT.getText();
                if (tasofdateS == null) {
                    tasofdateS = "";
                }
                tasofdateS = tasofdateS.trim();
                right2S += tasofdateS;
            } else {
                right1S += "NO";
                right2S += "N/A";
            }
            String foottopleftS = "";
            String footbotleftS = "";
            String foottoprightS = programS + " " + getVersion();

            JTable prtTable = new JTable();
            try {

                // copy the table, leaving out the columns that are hidden (zero width)
                Vector zerocolsV = new Vector<>(1, 1);
                Vector rowsV = new Vector<>(1, 1);
                Vector pheadsV = new Vector<>(1, 1);
                Vector widthsV = new Vector<>(1, 1);
                // A column counts as hidden when its on-screen width is under 1, which
                // setColumnSizesTips sets for optional columns that are toggled off. Headers and
                // widths are kept for the rest, so with Homeroom and Section off, 15 of the 17
                // columns print.
                for (int hI = 0; hI < myTable.getModel().getColumnCount(); hI++) {
                    int colwI = myTable.getColumnModel().getColumn(hI).getWidth();
                    if (colwI < 1) {
                        zerocolsV.addElement(hI);
                    } else {
                        pheadsV.addElement(myTable.getColumnModel().getColumn(hI).getHeaderValue().toString());
                        widthsV.addElement(myTable.getColumnModel().getColumn(hI).getWidth());
                    }
                }

                // get the table's contents
                for (int rI = 0; rI < myTable.getModel().getRowCount(); rI++) {
                    Vector cV = new Vector<>(1, 1);
                    for (int hI = 0; hI < myTable.getModel().getColumnCount(); hI++) {
                        if (zerocolsV.contains(hI) == false) {
                            cV.addElement(myTable.getModel().getValueAt(rI, hI).toString());
                        }
                    }
                    rowsV.addElement(cV);
                    cV = null;
                }
                // Rows hold the cell values as strings, and widths are copied in the same order as
                // the kept headers.
                prtTable = new JTable(rowsV, pheadsV);
                for (int pI = 0; pI < prtTable.getColumnModel().getColumnCount(); pI++) {
                    prtTable.getColumnModel().getColumn(pI).setWidth(Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));
                }
            } // end setprttbl
            catch (Exception setprttbl) {
                setprttbl.printStackTrace();
            }

            try {
                new miscPrintJasperReport(prtTable, 1, headerS, subheaderS, left1S, left2S, left3S,
                        right2S, right3S, foottopleftS, footbotleftS, foottoprightS, 7, 7);
            } catch (Exception prtmainrpterr) {
                try {
                    dm.setVisible(false);
                    dm.dispose();
                    dm = null;
                } catch (Exception closedm) {
                }
                System.out.println("in method 'printResults()', exception prtmainrpterr is:  " + prtmainrpterr.toString());
                prtmainrpterr.printStackTrace();
                myDialog = new showDialog(this.getContentPane(), "Problem with the printer driver in JPAMS.\n\nERROR:\n\n" + prtmainrpterr.toString(), true);
            }
        } // end try
        catch (Exception printactionerr) {
            try {
                dm.setVisible(false);
                dm.dispose();
                dm = null;
            } catch (Exception closedm) {
            }
            System.out.println("in method 'printResults()', exception printactionerr is:  " + printactionerr.toString());
            printactionerr.printStackTrace();
            myDialog = new showDialog(this.getContentPane(), "Problem printing the results.\n\nERROR:\n\n" + printactionerr.toString(), true);
        }

        try {
            dm.setVisible(false);
            dm.dispose();
            dm = null;
        } catch (Exception closedm) {
        }

    }  // end printResults()

    /**
     * method: void writeToSetupTextFile()
     *
     */
    private void writeToSetupTextFile() {
        // Saves three values under this program's name: "usecrsnum" as "false", the transcript
        // group code, and the excluded code list. If the first two fail, the third is skipped.
        try {
            try {
                mp.setPreference("scCreateRosterByTGroup", "usecrsnum", String.valueOf(false));
                mp.setPreference("scCreateRosterByTGroup", "transcriptgroup", fulluseTGroupS);
            } catch (Exception e) {
                if (mp == null) {
                    e.printStackTrace();
                }
                return;
            }
            try {
                mp.setPreference("scCreateRosterByTGroup", "spedcodes", tempCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception fileEx) {
            fileEx.printStackTrace();
            JOptionPane.showMessageDialog(null, "Problem storing values in the options database");
        }
    }	// end writeToSetupTextFile

    /**
     * method: readTextFile()
     *
     */
    void readTextFile() {
        // Loads the saved transcript group and excluded codes. A blank group becomes "ALL";
        // otherwise it is cut at the first space and then at the first comma, so "3 SCIENCE" and
        // "3,4" both give "3". A missing code list becomes "".
        try {

            String tgrpS = "";
            try {
                tgrpS = mp.getPreference("scCreateRosterByTGroup", "transcriptgroup");
            } catch (Exception getpref) {
                if (mp == null) {
                    getpref.printStackTrace();
                }
            }
            if (tgrpS == null) {
                tgrpS = "";
            }
            tgrpS = tgrpS.trim();
            if (tgrpS.equals("")) {
                tgrpS = "ALL";
            }
            fulluseTGroupS = tgrpS;

            if (fulluseTGroupS.indexOf(" ", 0) > -1) {
                fulluseTGroupS = fulluseTGroupS.substring(0, fulluseTGroupS.indexOf(" ", 0));
            }

            if (fulluseTGroupS.contains(",")) {
                try {
                    fulluseTGroupS = fulluseTGroupS.substring(0, fulluseTGroupS.indexOf(","));
                } catch (Exception pgrp) {
                    pgrp.printStackTrace();
                }
            }
            try {
                tempCode = mp.getPreference("scCreateRosterByTGroup", "spedcodes");
            } catch (Exception e) {
                if (mp == null) {
                    e.printStackTrace();
                }
            }
            if (tempCode == null) {
                tempCode = "";
            }
            tempCode = tempCode.trim();

        } catch (Exception readfileEx) {
            System.out.println("in 'readTextFile()', exception readfileEx is:  " + readfileEx);
            JOptionPane.showMessageDialog(null, "Problem reading values from the options database");
        }
    }  // end readTextFile()

    /**
     * method: void closeall()
     *
     */
    void closeall() {
        // Drops the references to the worker thread, widgets, text settings and table, so the QUIT
        // handler can dispose the frame. Any use of these fields afterwards meets null.
        try {
            try {
                System.out.println("killing the thread myThread");
                myThread = null;
            } catch (Exception killmythreadex) {
            }
            savecourseRB = null;
            savecpRB = null;
            savesemRB = null;
            saveteanameRB = null;
            savesectionRB = null;
            chooser = null;
            stuframe = null;
            activeCB = null;
            semesterprocS = null;
            classpdprocS = null;
            tableSorter = null;
            currDateS = null;
            asOfDateS = null;
            asOfDateT = null;
            tgrptblM = null;
            myTblHeadersV = null;
            panelbg = null;
            yellowColor = null;
            greenColor = null;
            setupB = null;
            helpB = null;
            termsB = null;
            quitB = null;
            exportB = null;
            myDialog = null;
            myTblScroll = null;
            myTable = null;
            schoolNumberS = null;
            schoolYearS = null;
            schoolDistrictS = null;
            schoolNameS = null;
            saveYrS = null;
            Permit = null;
            origSchoolS = null;
            origDistrictS = null;
            rosterLabel = null;
            mainPanel = null;
            topPanel = null;
            myTablePanel = null;
            botPanel = null;
            mainButtonPanel = null;
            mainsetupPanel = null;
            tgrpCombo = null;
            yrCombo = null;
            distCombo = null;
            schoolCombo = null;
            classpdCombo = null;
            semeCombo = null;
            yearLabel = null;
            distLabel = null;
            schoolLabel = null;

        } catch (Exception closeallobjectserr) {
            System.out.println("exception closeallobjectserr is:  " + closeallobjectserr);
        }
    }  // end closeall()

    /**
     * class scCommDelRosterByTGrpModel - table model for the roster table
     *
     */
    class scCommDelRosterByTGrpModel extends AbstractTableModel {

        /**
         * method: scCommDelRosterByTGrpModel constructor
         *
         */
        public scCommDelRosterByTGrpModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            // Keeps the caller's vectors rather than copies and fixes the row and column counts
            // passed in by createScreensTable.
            dataV = dataSource;
            headersV = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        /**
         * method: isCellEditable(int row, int col)
         *
         */
        @Override
        public boolean isCellEditable(int row, int col) {
            return false;  // made the table uneditable
        }

        /**
         * method: getRowCount()
         *
         */
        @Override
        public int getRowCount() {
            return numRowsI;
        }

        /**
         * method: getColumnCount()
         *
         */
        @Override
        public int getColumnCount() {
            return numColsI;
        }

        /**
         * method: getValueAt(int row, int col)
         *
         */
        @Override
        public Object getValueAt(int row, int col) {
            // Each row is a Vector of cells, and cell (row, col) is element col of row vector row.
            return ((Vector) dataV.elementAt(row)).elementAt(col);
        }

        /**
         * method: setValueAt(Object myRowVectorV, int myRowI, int myColI)
         *
         */
        @Override
        public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
            // Takes a whole row vector as the value, so the column argument is ignored and the
            // entire row is replaced. Listeners are then told that this one row changed.
            try {
                Vector myRowV = new Vector<>(1, 1);
                myRowV = (Vector) myRowVectorV;
                dataV.setElementAt(myRowV, myRowI);
                try {
                    fireTableRowsUpdated(myRowI, myRowI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("Exception in 'setValueAt' of 'scCreateRosterByTGroup'. Unable to change table");
                }
            } catch (Exception setValueEx) {
                System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
            }
        }

        /**
         * method: getColumnClass(int col)
         *
         */
        @Override
        public Class getColumnClass(int col) {
            // Every column reports String, matching the string cells that getStusResults builds.
            Class returnClass = String.class;
            return returnClass;
        }

        /**
         * method: getColumnName(int col)
         *
         */
        @Override
        public String getColumnName(int col) {
            // A null or empty header shows as "".
            String s = (String) headersV.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            }
            return s;
        }

        Vector dataV = new Vector<>(1, 1);
        Vector headersV = new Vector<>(1, 1);
        int numRowsI;
        int numColsI;
    } // end scCommDelRosterByTGrpModel AbstractTableModel

    /**
     * class: progress represents a Dialog with a label and a progressbar
     *
     */
    class progress extends JDialog {

        /**
         * Public so that getStusResults can set the bar's range and value and the label's count
         * text directly.
         */
        public JProgressBar bar;
        public Label label;
        Frame parentFr;

        /**
         * Builds a non-modal dialog with the count label above the bar, both stretched
         * horizontally. It is sized 100 pixels wider and 20 taller than its packed size, centred
         * on the parent and shown at once. size sets the bar's maximum and begining the label's
         * first text.
         */
        public progress(Frame parent, String head, int size, String begining) {
            // call the parent constructor and set the title
            super(parent, head, false);
            try {

                parentFr = parent;
                // set the background of this dialog
                this.setBackground(Color.lightGray);

                // basic setup - weighth, gridx, gridy, fill, anchor
                GridBagLayout gb_lay = new GridBagLayout();
                GridBagConstraints gb_con = new GridBagConstraints();
                gb_con.weightx = 1.0;
                gb_con.weighty = 1.0;
                gb_con.gridx = 0;
                gb_con.fill = GridBagConstraints.HORIZONTAL;
                gb_con.anchor = GridBagConstraints.CENTER;

                // basic layout
                this.getContentPane().setLayout(gb_lay);

                // create the Label that shows the progress count
                label = new Label(begining);
                label.setFont(new Font("Helvetica", Font.BOLD, 18));

                // create the bar, setMin, setMax, setVal, setOrientation
                bar = new JProgressBar();
                bar.setMinimum(0);
                bar.setMaximum(size);
                bar.setValue(0);
                bar.setOrientation(JProgressBar.HORIZONTAL);

                // add the label/status bar
                gb_lay.setConstraints(label, gb_con);
                this.getContentPane().add(label);

                // set the gb_constraint for the bar
                gb_con.gridy = 1;

                // add the bar
                gb_lay.setConstraints(bar, gb_con);
                this.getContentPane().add(bar);

                // pack, resize, and move to the center of the parent
                this.pack();
                this.setSize(this.getPreferredSize().width + 100, this.getPreferredSize().height + 20);
                // Centring example: a 1920 by 1050 parent at 0,0 with a 400 by 80 dialog gives x
                // 760 and y 485. getStusResults later moves the dialog to 50,250.
                int x = parent.getLocation().x + (parent.getSize().width / 2 - this.getSize().width / 2);
                int y = parent.getLocation().y + (parent.getSize().height / 2 - this.getSize().height / 2);
                this.setLocation(x, y);
                this.setVisible(true);
            } // end try
            catch (Exception genprogressex) {
                System.out.println("in progress class, exception genprogressex is:  " + genprogressex);
            }
        }
    }  // end class progress

    /**
     * Returns the class periods from reMastEditorLogic.getClass99Periods as strings, one for each
     * row of the returned data, and keeps that data in the static cpPD. Any failure prints the
     * trace and returns the periods gathered so far, possibly none, in which case getSetup shows
     * only "ALL".
     */
    Vector buildClassPeriods() {
        Vector cpV = new Vector<>(1, 1);
        try {
            reMastEditorLogic ml = new reMastEditorLogic(master.getConnection());
            cpPD = ml.getClass99Periods();

            Vector cV = cpPD.get_ROWS();
            if (cV == null) {
                cV = new Vector<>(1, 1);
            }
            for (int cI = 0; cI < cV.size(); cI++) {
                cpV.addElement(cpPD.get_ROWS().elementAt(cI).toString());
            }
        } // end try
        catch (Exception buildcps) {
            buildcps.printStackTrace();
        }
        return cpV;
    }

    /**
     * method: spedtable()
     *
     */
    public void spedtable() {
        // Rebuilds the modal code picker on each call. The old dialog is disposed, the code list
        // is read, each row is pre-checked when its code is in tempCode, and SELECT, UNSELECT, OK
        // and CANCEL are wired. It only builds the dialog; mousePressed shows it right afterwards.
        try {
            try {
                if (spedDialog != null) {
                    spedDialog.setVisible(false);
                    spedDialog.dispose();
                    spedDialog = null;
                }
            } catch (Exception rold) {
                rold.printStackTrace();
            }
            spedDialog = new JDialog(this, "SELECT SPED CODES TO EXCLUDE", true);
            spedDialog.setBounds(300, 200, 400, 380);
            spedSelP = new JPanel(new BorderLayout());
            spedCodesTblP = new JPanel(new GridLayout(1, 1));
            spedCodesButtonP = new JPanel();

            Vector spedCodesHeadersV = new Vector<>(1, 1);
            // Each entry from getspedcodesVector is a pair of code and description.
            Vector spedSelCodesV = getspedcodesVector(setupDial.getContentPane());

            spedCodesHeadersV.addElement("Sel");
            spedCodesHeadersV.addElement("Code");
            spedCodesHeadersV.addElement("Description");

            Vector jcodesV = new Vector<>(1, 1);
            for (int cI = 0; cI < spedSelCodesV.size(); cI++) {
                Vector lnV = (Vector) spedSelCodesV.elementAt(cI);
                String typecdS = lnV.elementAt(0).toString();
                String descS = lnV.elementAt(1).toString();
                lnV = null;
                if (typecdS == null) {
                    typecdS = "";
                }
                typecdS = typecdS.trim();
                if (descS == null) {
                    descS = "";
                }
                descS = descS.trim();
                Vector colsV = new Vector<>(1, 1);
                // Rows are pre-checked when their code is one of the codes in tempCode.
                if (isCodeInList(tempCode, typecdS)) {
                    colsV.addElement(new Boolean(true));
                } else {
                    colsV.addElement(new Boolean(false));
                }
                colsV.addElement(typecdS);
                colsV.addElement(descS);
                jcodesV.addElement(colsV);
                colsV = null;
            }

            // Column 0 holds the selection flags as Booleans, and columns 1 and 2 hold strings.
            scRostgrpSelModel spedSelModel = new scRostgrpSelModel(jcodesV, spedCodesHeadersV, jcodesV.size(), spedCodesHeadersV.size());
            scTableSorter spedTblSorter = new scTableSorter(spedSelModel);
            JTable spedCodesSelTbl = new JTable(spedTblSorter);
            spedTblSorter.setTableHeader(spedCodesSelTbl.getTableHeader());
            spedCodesSelTbl.getTableHeader().setReorderingAllowed(false);
            JTableHeader spedcdsTblHeader = spedTblSorter.getTableHeader();
            // Releasing on header column 0 calls setSortingStatus(0, 0) with the sorter's editing
            // flag raised, as the roster table does.
            spedcdsTblHeader.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseReleased(MouseEvent me) {
                    Point curpoint = me.getPoint();
                    int rosterselcolselI = spedTblSorter.getTableHeader().columnAtPoint(curpoint);
                    if (rosterselcolselI == 0) {
                        spedTblSorter.editing = true;
                        spedTblSorter.setSortingStatus(0, 0);
                        spedTblSorter.editing = false;
                    }
                }
            });
            JScrollPane spedcodesSP = new JScrollPane(spedCodesSelTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            spedCodesTblP.add(spedcodesSP, null);
            spedcodesSP.getViewport().add(spedCodesSelTbl, null);
            // The model marks no cell as editable, so flags change only through the mouse listener
            // and the two buttons below.
            spedCodesSelTbl.setCellSelectionEnabled(true);
            spedCodesSelTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            spedCodesSelTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            spedcodesSP.setBackground(panelbg);

            spedCodesSelTbl.setPreferredScrollableViewportSize(new Dimension(350, 250));
            try {

                for (int i = 0; i < spedCodesHeadersV.size(); i++) {
                    TableColumn column = spedCodesSelTbl.getColumnModel().getColumn(i);
                    if (column != null) {
                        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                        // Sets fixed widths for the flag, code and description columns; each
                        // column can then be resized between 5 and 600 pixels.
                        switch (i) {
                            case 0:
                                column.setPreferredWidth(45);
                                column.setWidth(35);
                                break;
                            case 1:
                                column.setPreferredWidth(60);
                                column.setWidth(40);
                                renderer.setToolTipText("sped code");
                                column.setCellRenderer(renderer);
                                break;
                            case 2:
                                column.setPreferredWidth(275);
                                column.setWidth(275);
                                renderer.setToolTipText("sped code description");
                                column.setCellRenderer(renderer);
                                break;
                        }
                        column.setMinWidth(5);
                        column.setMaxWidth(600);
                    }
                }
            } // end setseltblcols
            catch (Exception setseltblcols) {
            }

            spedCodesSelTbl.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    try {
                        // Reads the currently selected row and flips its column 0 flag through the
                        // model's setValueAt. Nothing happens when no row or column is selected.
                        int selRowI = spedCodesSelTbl.getSelectedRow();
                        int selColI = spedCodesSelTbl.getSelectedColumn();
                        if (selRowI > -1 && selColI > -1) {
                            String tmpS = spedCodesSelTbl.getModel().getValueAt(selRowI, 0).toString();
                            if (tmpS == null) {
                                tmpS = "";
                            }
                            tmpS = tmpS.trim();
                            if (tmpS.trim().equals("false")) {
                                spedCodesSelTbl.getModel().setValueAt(new Boolean(true), selRowI, 0);
                            } else {
                                spedCodesSelTbl.getModel().setValueAt(new Boolean(false), selRowI, 0);
                            }
                        }
                    } catch (Exception valChEx) {
                        valChEx.printStackTrace();
                    }
                }
            });

            JButton selB = new JButton("SELECT");
            selB.setToolTipText("click to select all sped codes");
            JButton unselB = new JButton("UNSELECT");
            unselB.setToolTipText("click to unselect all sped codes");
            JButton ok1B = new JButton("OK");
            ok1B.setToolTipText("");
            JButton cancelB = new JButton("CANCEL");
            cancelB.setToolTipText("");
            spedCodesButtonP.add(selB);
            spedCodesButtonP.add(unselB);
            spedCodesButtonP.add(ok1B);
            spedCodesButtonP.add(cancelB);

            // SELECT and UNSELECT set every row's flag, and an empty table is left alone.
            selB.addActionListener(
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent ae) {
                            if (spedCodesSelTbl.getModel().getRowCount() > 0) {
                                for (int mrowI = 0; mrowI < spedCodesSelTbl.getModel().getRowCount(); mrowI++) {
                                    spedCodesSelTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
                                }
                                spedCodesSelTbl.repaint();
                                spedCodesSelTbl.revalidate();
                            }
                        }
                    });

            unselB.addActionListener(
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent ae) {
                            if (spedCodesSelTbl.getModel().getRowCount() > 0) {
                                for (int mrowI = 0; mrowI < spedCodesSelTbl.getModel().getRowCount(); mrowI++) {
                                    spedCodesSelTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);
                                }
                                spedCodesSelTbl.repaint();
                                spedCodesSelTbl.revalidate();
                            }
                        }
                    });
            // CANCEL hides the dialog without touching tempCode or the code box.
            cancelB.addActionListener(
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            spedDialog.setVisible(false);
                            spedDialog.dispose();
                        }
                    });
            ok1B.addActionListener(
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // OK rebuilds tempCode from the checked rows in row order, joined with
                            // commas, so checked "HB" and "SE" give "HB,SE" and no checks give "".
                            // spedcodeselV receives the same codes, read through the table view.
                            tempCode = "";
                            try {
                                if (spedCodesSelTbl != null && spedCodesSelTbl.getRowCount() > 0) {
                                    for (int tI = 0; tI < spedCodesSelTbl.getModel().getRowCount(); tI++) {
                                        String selS = spedCodesSelTbl.getModel().getValueAt(tI, 0).toString();
                                        if (selS == null) {
                                            selS = "";
                                        }
                                        selS = selS.trim();
                                        if (selS.equals("true")) {
                                            String codeS = spedCodesSelTbl.getModel().getValueAt(tI, 1).toString();
                                            if (codeS == null) {
                                                codeS = "";
                                            }
                                            codeS = codeS.trim();
                                            if (codeS.equals("") == false) {
                                                if (tempCode.equals("") == false) {
                                                    tempCode += ",";
                                                }
                                                tempCode += codeS;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ae) {
                                ae.printStackTrace();
                            }
                            spedcodeselV = new Vector<>(1, 1);
                            for (int si = 0; si < spedCodesSelTbl.getRowCount(); si++) {
                                String sels = spedCodesSelTbl.getValueAt(si, 0).toString();
                                if (sels == null) {
                                    sels = "";
                                }
                                sels = sels.trim();
                                if (sels.equals("true")) {
                                    String code = spedCodesSelTbl.getValueAt(si, 1).toString();
                                    if (code == null) {
                                        sels = "";
                                    }
                                    code = code.trim();
                                    if (code.equals("") == false) {
                                        spedcodeselV.addElement(code);
                                    }
                                }
                            }
                            if (tempCode == null) {
                                tempCode = "";
                            }
                            tempCode = tempCode.trim();
                            // The box text and its tooltip are refreshed. The choice reaches the
                            // preferences only when the setup Ok button runs writeToSetupTextFile.
                            spedbox.setText(tempCode);
                            spedbox.setToolTipText(getTipsForSpedBox());
                            spedDialog.setVisible(false);

                        }
                    });

            spedSelP.add(spedCodesTblP, BorderLayout.NORTH);
            spedSelP.add(spedCodesButtonP, BorderLayout.SOUTH);
            spedSelP.setBackground(panelbg);
            spedCodesTblP.setBackground(panelbg);
            spedCodesButtonP.setBackground(panelbg);
            spedDialog.getContentPane().add(spedSelP);
        } // end try
        catch (Exception showsped) {
            showsped.printStackTrace();
            new showDialog(this.getContentPane(), "Problem showing the special ed code selection table.\n\nERROR:\n\n" + showsped.toString());
        }
    }

    /**
     * Builds an HTML tooltip from the code box. Up to ten codes are shown as typed. With more than
     * ten, a <br> break starts a new line each time the counter passes ten, so twelve codes show
     * the first ten, a break, then the eleventh and twelfth joined by a comma. An empty box gives
     * "".
     */
    String getTipsForSpedBox() {
        String tipS = "";
        try {
            String boxvalS = spedbox.getText();
            if (boxvalS == null) {
                boxvalS = "";
            }
            boxvalS = boxvalS.trim();
            if (boxvalS.equals("") == false) {
                // see if we have more than 10 codes in the string
                StringTokenizer stok = new StringTokenizer(boxvalS, ",");
                if (stok.countTokens() > 10) {
                    String valS;
                    int tcntrI = 0;
                    while (stok.hasMoreTokens()) {
                        tcntrI++;
                        valS = stok.nextToken();
                        if (valS == null) {
                            valS = "";
                        }
                        valS = valS.trim();
                        if (valS.equals("") == false) {
                            if (tcntrI > 10) {
                                tcntrI = 0;
                                tipS += "<br>";
                            }
                            if (tipS.equals("") == false && tcntrI > 0) {
                                tipS += ",";
                            }
                            tipS += valS;
                        }
                    }
                } else {
                    tipS = boxvalS;
                }
                stok = null;
            }
        } catch (Exception settip) {
            settip.printStackTrace();
        }

        if (tipS == null) {
            tipS = "";
        }
        tipS = tipS.trim();
        if (tipS.equals("") == false) {
            tipS = "<html><body>" + tipS + "</body></html>";
        }
        return tipS;
    }

    /**
     * method: getspedcodesVector(Container pane)
     *
     */
    Vector getspedcodesVector(Container pane) {
        // Reads the manual's "sped1" entries. The first three characters of each trimmed entry are
        // the code and the rest is the description, both trimmed, so "AB Text" gives "AB" and
        // "Text". Blank entries are skipped, and no entries at all give one row of three empty
        // strings, so the picker still shows a row.
        Vector returnV = new Vector<>();

        manualReader mr = new manualReader();
        Vector spedcdsV = mr.getVector("sped1");

        mr = null;
        if (spedcdsV != null && spedcdsV.size() > 0) {
            boolean errshownBool = false;
            for (int v = 0; v < spedcdsV.size(); v++) {
                String tCode = spedcdsV.elementAt(v).toString();
                if (tCode == null) {
                    tCode = "";
                }
                tCode = tCode.trim();
                if (tCode.equals("") == false) {
                    // the first three characters are the code, the rest is the description
                    String typeS = tCode.substring(0, 3);
                    String descS = tCode.substring(3, tCode.length());
                    typeS = typeS.trim();
                    descS = descS.trim();
                    Vector cV = new Vector<>(1, 1);
                    cV.addElement(typeS);
                    cV.addElement(descS);
                    returnV.addElement(cV);
                    cV = null;
                }
            }
        }

        if (returnV == null || returnV.size() < 1) {
            returnV = new Vector<>(1, 1);
            Vector cV = new Vector<>(1, 1);
            cV.addElement("");
            cV.addElement("");
            cV.addElement("");
            returnV.addElement(cV);
            cV = null;
        }
        return returnV;
    }

    /**
     * class scRostgrpSelModel - table model for the sped code selection table
     *
     */
    class scRostgrpSelModel extends AbstractTableModel {

        /**
         * Same shape as the roster model, but column 0 holds the selection flag. The data vector
         * belongs to the caller and is changed in place by setValueAt.
         */
        public scRostgrpSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            dataV = dataSource;
            headersV = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        /**
         * method: isCellEditable(int row, int col)
         *
         */
        @Override
        public boolean isCellEditable(int row, int col) {
            return false;  // made the table uneditable
        }

        /**
         * method: getRowCount()
         *
         */
        @Override
        public int getRowCount() {
            return numRowsI;
        }

        /**
         * method: getColumnCount()
         *
         */
        @Override
        public int getColumnCount() {
            return numColsI;
        }

        /**
         * method: getValueAt(int row, int col)
         *
         */
        @Override
        public Object getValueAt(int row, int col) {
            // Column 0 is rebuilt as a Boolean from its text, so "true" in any letter case gives
            // true and anything else gives false. Other columns are returned as stored.
            if (col > 0) {
                return ((Vector) dataV.elementAt(row)).elementAt(col);
            }
            String value = ((Vector) dataV.elementAt(row)).elementAt(col).toString();
            return new Boolean(value);
        }

        /**
         * method: setValueAt(Object tblObj, int myRowI, int myColI)
         *
         */
        @Override
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            // Column 0 values are turned into a Boolean, and anything other than the text "true",
            // null included, becomes false. Other columns store the object as given. Only that one
            // cell changes, and listeners are told about it.
            try {

                Object tmpObj = null;
                tmpObj = tblObj;

                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                } else {
                    tmpS = "";
                }
                if (tmpS == null) {
                    tmpS = "";
                }
                tmpS = tmpS.trim();
                if (myColI == 0) {
                    if (tmpS.equals("true") == false) {
                        tmpS = "false";
                    }
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                }

                Vector tmpV = new Vector<>(1, 1);
                tmpV = (Vector) dataV.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                dataV.setElementAt(tmpV, myRowI);
                try {
                    fireTableCellUpdated(myRowI, myColI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("  " + e.toString());
                    e.printStackTrace();
                }
            } catch (Exception setValueEx) {
                System.out.println("  " + setValueEx.toString());
                setValueEx.printStackTrace();
            }
        }

        /**
         * method: getColumnClass(int col)
         *
         */
        @Override
        public Class getColumnClass(int col) {
            // Reporting Boolean for column 0 makes JTable draw a checkbox there.
            Class returnClass;
            if (col > 0) {
                returnClass = String.class;
            } else {
                returnClass = Boolean.class;
            }
            return returnClass;
        }

        /**
         * method: getColumnName(int col)
         *
         */
        @Override
        public String getColumnName(int col) {
            return headersV.elementAt(col).toString();
        }

        Vector dataV = new Vector<>(1, 1);
        Vector headersV = new Vector<>(1, 1);
        int numRowsI;
        int numColsI;
    } // end scRostgrpSelModel

    /**
     * Receives the three special-filter radio buttons, which getSetup registers with this frame.
     * The clicked button's flag is set when it is selected, and the other two are cleared; events
     * from any other source change nothing.
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            Object obj = ae.getSource();
            if (obj == spedAllRB) {
                spedallBool = false;
                spedonlyBool = false;
                nonspedBool = false;
                if (spedAllRB.isSelected()) {
                    spedallBool = true;
                }
            } else if (obj == spedOnlyRB) {
                spedallBool = false;
                spedonlyBool = false;
                nonspedBool = false;
                if (spedOnlyRB.isSelected()) {
                    spedonlyBool = true;
                }
            } else if (obj == nonspedRB) {
                spedallBool = false;
                spedonlyBool = false;
                nonspedBool = false;
                if (nonspedRB.isSelected()) {
                    nonspedBool = true;
                }
            }
        } catch (Exception ap) {
            ap.printStackTrace();
        }
    }

    /**
     * method: mouseExited(MouseEvent e)
     *
     */
    @Override
    public void mouseExited(MouseEvent e) {
    }

    /**
     * method: mouseEntered(MouseEvent e)
     *
     */
    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    /**
     * Pressing the code box opens the picker: spedtable builds it, and setVisible then blocks
     * because the picker is modal. Pressing the as-of field runs showDate with the setup dialog as
     * owner.
     */
    @Override
    public void mousePressed(MouseEvent e) {
        try {
            if (e.getSource() == spedbox) {
                spedtable();
                spedDialog.setVisible(true);
            } else if (e.getSource() == asOfDateT) {
                showDate(asOfDateT, setupDial);
            }
        } catch (Exception mpres) {
            mpres.printStackTrace();
        }
    }

} // end of the program scCreateRosterByTGroup.java
