/*
 * Builds the PEP 100 staff demographic extract for one district and school year, and lets a user
 * view, save and delete single staff records behind it. There are two entry points. The
 * interactive one builds an editor form and a modal setup dialog; the pepFileMaker one skips the
 * form and goes straight to building records. Either way, createRec100 queries personalinfo,
 * pesitpos and pestaff into dataV as one 49-value row per SSN, shows the rows in a table and
 * audits them. writePEP100 then turns each table row into a fixed-width line. The run fields
 * currentDistrict, currentSchool, schoolYr, beginOrEnd and asOfDate must be set before
 * createRec100 runs.
 */
package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.personnel.PCLPersonnelFunctions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDateTextField;
import pams.misc.miscSetUpObject;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 * The frame is both the editor window and the MouseListener registered on SSNT and HQT; only
 * mouseClicked reacts. Most state lives in instance fields that the query, the table and the file
 * writer all share, so one instance handles one district and year run at a time. A new Create run
 * replaces dataV and the table.
 */
public class PEP100 extends JFrame implements MouseListener {
    private boolean debug = false;//used to control if lines are printed to console out during create process
    /**
     * Set by displayTable when the ALL audit reports errors. writePEP100 reads it to ask whether
     * rows with errors go into the file, then clears it, and sets it again if any row is skipped.
     */
    private boolean errorFound = false;
    private boolean opening = true; //used to know which button was pressed in setup
    /**
     * Opened either by writePEP100 in append mode (pepFileMaker path) or by setupChooser in
     * overwrite mode. writePEP100 writes one line per row to it and closes it at the end of a
     * successful write.
     */
    private BufferedWriter outPutFile;
    private Color blueColor = new Color(149, 181, 234); //used for mouse over buttons
    private Color DataC = new Color(232, 240, 235);
    private Color DataFieldC = new Color(255, 255, 240);
    private Color GoldC = new Color(250, 251, 206);
    private Color LabelC = new Color(208, 225, 215);
    private Color lightGreenColor = new Color(204, 255, 204); //used for mouse over button
    private Color SectionC = new Color(133, 177, 152); //Colors
    private PCLDataLink dlink = null;
    /**
     * Filled by getCertConversion with the description text as key and the code as value.
     * createTableVector replaces a stored cert type with its code only when the stored text
     * matches a key exactly; otherwise the stored value is written as is.
     */
    private HashMap certTypeHMP = new HashMap();
    private JDialog PEP100Dialog;
    private JDialog QueryProcessD; // used when processing records
    private JFileChooser chooser = new JFileChooser();
    private JMenuBar MenuBar;
    private JProgressBar QBar;
    private JTextField CertNumberT;
    private JTextField CertSuffixT;
    private JTextField CertTypeT;
    private JTextField ContractDayT;
    private JTextField ExpForSalaryT;
    private JTextField FirstNameT;
    private JTextField LastNameT;
    private JTextField MiddleNameT;
    private JTextField MinuteT;
    private JTextField pipT;
    private JTextField SchoolYrT;
    private JTextField SponsorT;
    private JTextField SSNT;
    private JTextField SysIndicatorT;
    private JTextField TotalSalaryT;
    private JTextField TransCodeT;
    private JTextField HQT;
    private Master master;
    private PAMSLabel QLabel;
    private pepFileMaker owner;
    private PEP100Auditor auditor;
    private ProgressBar ProgBar;
    private setupDialog setup;
    private SteppedComboBox CertExceptC;
    private SteppedComboBox EduLevelC;
    private SteppedComboBox EmployeeStatusCodeC;
    private SteppedComboBox EmpTypeC;
    private SteppedComboBox EthnicC;
    private SteppedComboBox RetireC;
    private SteppedComboBox RetireeC;
    private SteppedComboBox SabbaticalC;
    private SteppedComboBox SalaryReductC;
    private SteppedComboBox SexC;
    private SteppedComboBox SSNC;
    private SteppedComboBox SuffixC;
    /**
     * Run parameters, set either by the setupDialog OK button or by the pepFileMaker constructor.
     * createTableVector binds asOfDate and schoolYr into its query as text, and beginOrEnd equal
     * to B picks the stricter date filter. closeAction sets all of these to null.
     */
    private String asOfDate = "";
    private String beginOrEnd = "";
    /**
     * Set from the Include Vacant button on OK and never saved to the setup file. When false, the
     * query drops job class S, sub object codes and salary code 5 rows, and any remaining vacant
     * row is skipped.
     */
    private boolean buildVacants = false;
    private String currentDistrict = "";
    private String name = "";
    private String currentSchool = "";
    private String schoolYr = "";
    private String ssn = "";
    /**
     * One entry per column of a built row. createTableVector adds exactly 49 values per row in
     * this order, and tooltips, sizes and numericCols use the same column index, so all four must
     * change together. For example, inserting a column before PIP Amt shifts the numeric indexes
     * 20, 21, 24 and 25.
     */
    private String[] headers = {"Sys Ind", "Trans Cd", "Begin Sch Session", "Sponsor", "SSN", "Last Name", "Name Suffix", "First Name", "Middle Name", "Gender",
      "Ethnic", "Cert Type", "Cert Num", "Cert Suffix", "Cert Except", "Educ Lvl", "Yrs Allowed - Sal Lvl", "Retirement Sys", "Retiree Rtn to Wk", "Sabbatical",
      "PIP Amt", "Tot Sal Amt", "Sal Reduction", "Emp Type", "Contract Day Cnt", "Workday Min Cnt", "Emp Status", "EL", "EFL", "ME", "MM", "MSC", "MSS", "MFL", "HE",
      "HM", "HSC", "HSS", "HFL", "HA", "PAR", "LADOE Eth", "H Date", "T Status", "T Start", "T End", "T Reason", "Demand S", "Performance S"};
    private String[] tooltips = {"System Indicator", "Transaction Code", "Beginning School Session (yyyy)", "Sponsor Code", "SSN", "Last Name", "Suffix", "First Name", "Middle Name", "Gender",
      "Ethnic Code", "Certificate Type", "Certificate Number", "Certificate Suffix", "Teaching Certificate Exception Code", "Education Level Code",
      "Years allowed for Salary Level", "Retirement System Code", "Retiree Return to Work Code", "Sabbatical Status Code", "PIP Amount", "Total Salary Amount",
      "Salary Reduction Code", "Employee Type Code", "Contract Day Count", "Workday Minute Count", "Employee Status Code", "Elementary General",
      "Elementary Foreign Language", "Middle School English", "Middle School Math", "Middle School Science", "Middle School Social Studies",
      "Middle School Foreign Language", "High School English", "High School Math", "High School Science", "High School Social Studies", "High School Foreign Language",
      "High School Art", "Para-Professional", "LADOE Ethnic", "Employee Hire Date", "Tenure Status Code", "Tenure Start Date", "Tenure Lost Date",
      "Tenure Reason Code", "Demand Salary", "Performance Salary"};
    /**
     * Column names for the DefaultTableModel built in createTable, in the same order as each row
     * vector.
     */
    private Vector headerV = new Vector(new ArrayList(Arrays.asList(headers)));
    /**
     * Rows built by createTableVector, each a Vector of 49 Strings. It is empty when nothing
     * matched, when the year check failed on the first kept row, or when the query itself failed.
     */
    private Vector dataV;
    /**
     * setupDialog reads its last choices from this file at start and saves new ones on OK as
     * ^key*value pairs.
     */
    private String SET_UP_PATH = "jpams/PEP100.txt";//setup file path and name
    private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);//miscellaneous object to set the setup data
    /**
     * Column indexes 16, 20, 21, 24 and 25 (Yrs Allowed, PIP Amt, Tot Sal Amt, Contract Day Cnt,
     * Workday Min Cnt). writePEP100 pads these with 0 for non-vacant rows. They are kept as
     * Strings so that contains(Integer.toString(j)) matches.
     */
    private String[] numericcolsArray = {"16", "20", "21", "24", "25"};
    private Vector numericCols = new Vector(new ArrayList(Arrays.asList(numericcolsArray)));
    //sizes for output file
    public int[] sizes = {3, 3, 4, 3, 9, 20, 3, 15, 15, 1, 1, 4, 6, 1, 1, 2, 2, 2, 1, 1, 6, 6, 2, 1, 5, 3, 2, //27
      1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 6, 8, 2, 8, 8, 2, 6, 6}; //22
    /**
     * Built by createTable and read by ProgressBar and writePEP100. savePEP100Record sets it to
     * null, and the dialog's Start button still refers to the table built for it.
     */
    public JTable PEP100Table = null;
    public String[] printheaders = {"SSN", "LName", "Suf", "FName", "MName", "Sex", "Eth", "CertT", "CertNo", "CSuf", "CEx", "EdLv", "Exp", "RSys", "Rtn", "Sab", "PIP", "TotSal", "SalRd", "EmpTyp", "Days", "Mins", "EmpSt", "EL", "EFL", "ME", "MM", "MSC", "MSS", "MFL", "HE", "HM", "HSC", "HSS", "HFL", "HA", "PAR", "DEth"};
    //need to be able to determine if we have a KP user that is acting as a school level
    private boolean hasKP = false;
    private String login = "";
    /**
     * Filled from secadd only when master.pk is Y, otherwise empty. When set, the security
     * district replaces any chosen district, and the security school replaces the chosen school
     * unless it is 700, both in the constructors and in setupDialog.
     */
    private String secSchoolS = "";
    private String secDistrictS = "";
    /**
     * Any value other than RW returned by secadd denies the screen.
     */
    private String Permit = "RW";//Read/Write to start
    private boolean accessDenied = false; // set when the user may not use this screen
    private boolean useOct1 = false;	// true if we report the OCT 1 Master Schedule
    /**
     * Eight spaces, the width of the hire and tenure date columns, used whenever a date is missing
     * or blanked.
     */
    private final String BLANK_DATE = "        ";	// blank date

    /**
     * Interactive entry. It checks access, makes sure the pevacantid column exists, builds the
     * form and menus, loads the cert mapping, then opens setupDialog, which blocks here until OK
     * or Cancel.
     */
    public PEP100(Master m) {
        //not used for the parser   
        master = m;

        //create connection
        dlink = new PCLDataLink(m.getConnection());
        //Get District
        currentDistrict = master.getDistrict();
        //Security Check
        checkSecurityAndSalaryAccess();
        // A denied user never gets a visible frame; the only window shown is the permission
        // dialog, if the check showed one.
        if (accessDenied) {
            return;
        }
        // getDistrict may return null. It is mapped to empty so the trim below and later string
        // comparisons do not throw.
        if (currentDistrict == null) {
            currentDistrict = "";
        }
        currentDistrict = currentDistrict.trim();
        // createTableVector clears and writes pevacantid on every run, so the column must exist
        // before any Create.
        checkElement("pevacantid", "personalinfo", "char (3)");
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setSize(screenSize.width, screenSize.height - 30);
        setTitle(getTitleHeading());
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        createMenuBar();
        setJMenuBar(MenuBar);
        getContentPane().add(createStaffDemographicPanel(), BorderLayout.CENTER);
        setVisible(true);
        // Must run before createRec100, because every built row looks its cert type up in
        // certTypeHMP.
        getCertConversion();
        //create setup dialog
        try {
            // setupDialog is modal and shows itself inside its own constructor, so this call does
            // not return until the dialog is hidden. setup is assigned only afterwards. If
            // creation throws, setup stays null and the Setup menu item does nothing.
            setup = new setupDialog(this, dlink.createStatement());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * pepFileMaker entry. No form is built, so the text fields and combo boxes stay null; only the
     * build, display and write path is usable from this instance. Progress from writePEP100 goes
     * to owner.
     */
    public PEP100(Master m, pepFileMaker owner, String districtS, String schoolS, String year, String beginOrEndS, String asOfDateS) {
        //used for the parser
        master = m;
        this.owner = owner;

        //create connection
        dlink = new PCLDataLink(m.getConnection());
        checkSecurityAndSalaryAccess();
        if (accessDenied) {
            return;
        }
        checkElement("pevacantid", "personalinfo", "char (3)");
        //set nonNull variables
        if (!secDistrictS.equals("")) {
            currentDistrict = secDistrictS;
        } else {
            currentDistrict = districtS;
        }
        if (!secSchoolS.equals("") && !secSchoolS.equals("700")) {
            currentSchool = secSchoolS;
        } else {
            currentSchool = schoolS;
        }
        schoolYr = year;
        beginOrEnd = beginOrEndS;
        asOfDate = asOfDateS;
        // Marks setup as done, the same flag the setup OK button clears.
        opening = false;

        // Loads the cert mapping before the direct createRec100 call below, which reads it per
        // row.
        getCertConversion();
        System.out.println("Creating PEP 100 (Staff Demographic) File, in PEP100() in PEP100!");
        createRec100();
    }

    /**
     * Sets accessDenied in three cases: master.pk is Y and secadd's passType is not RW,
     * hasSalaryAccess returns false, or the check throws. Both constructors return right after
     * when accessDenied is set. When master.pk is not Y, login and secDistrictS stay empty and are
     * passed to the salary check that way.
     */
    private void checkSecurityAndSalaryAccess() {
        System.out.println("I\'m running in PEP100.java!");
        //Check is made from PEP Station
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(master, "Staff", "PEP Station");
            Permit = thisAdd.passType;
            login = thisAdd.login;
            secSchoolS = thisAdd.schoolNumberS;
            secDistrictS = thisAdd.schoolDistrictS;
            // currentDistrict gets the security district here, before the constructors make their
            // own choice.
            currentDistrict = secDistrictS;

            System.out.println("Security Mode Activated, Login Type: " + login + ", Permissions: " + Permit + ", District: " + secDistrictS + " and Security School: " + secSchoolS + ", in checkSecurityAndSalaryAccess() in PEP100!");
            // The permission dialog is not modal, so the method returns at once with accessDenied
            // set, and the salary check below is skipped for this user.
            if (!Permit.equals("RW")) {//No Access
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.getContentPane().setLayout(new GridLayout(1, 1));
                messWindow.getContentPane().setBackground(new Color(102, 153, 153));
                messWindow.setBounds(150, 250, 500, 50);
                accessDenied = true;
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                messWindow.getContentPane().add(WarningMessage);
                messWindow.setVisible(true);
                return;
            }

        }

        try {
            // Runs for every user who got past the first check, with or without security mode. Its
            // own Statement comes from dlink.
            if (peCheckSalaryAccess.hasSalaryAccess(login, secDistrictS, dlink.createStatement())) {
                return;
            } else {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.getContentPane().setLayout(new GridLayout(1, 1));
                messWindow.getContentPane().setBackground(new Color(102, 153, 153));
                messWindow.setBounds(150, 250, 500, 50);
                accessDenied = true;
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! You do not have access to salary data. Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                messWindow.getContentPane().add(WarningMessage);
                messWindow.setVisible(true);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            accessDenied = true;
        }
    }

    /**
     * Probes for a column with a one-row select. When the failure message contains the column
     * name, it adds the column with an alter table using the given type; other failures are only
     * printed. Example: a missing pevacantid on personalinfo leads to "alter table personalinfo
     * add pevacantid char (3)". A successful probe changes nothing.
     */
    private void checkElement(String element, String table, String type) {
        ResultSet rs = null;
        try {
            String testSQL = "select " + element + " from " + table + " limit 1";
            rs = dlink.executeQuery(testSQL, true);
            rs.close();
            rs = null;
        } catch (Exception e) {
            // The decision rests only on message text. Any failure whose message names the column
            // triggers the alter, and a failure that does not name it is treated as a different
            // problem.
            if (e.getMessage().indexOf(element) >= 0) {
                // Need to add the element into the table
                try {
                    dlink.execute("alter table " + table + " add " + element + " " + type, true);
                } catch (java.sql.SQLException sqle) {
                    sqle.printStackTrace();
                    javax.swing.JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add "
                      + element + " into " + table + "", "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
                }
            } else {
                // We have an error - though this wasn't looking for an existance error
                System.out.println(e.getMessage());
            }
        }

    }

    private String getTitleHeading() {
        return "PEP 100 (Staff Demographic) Record Editor      " + getVersion();
    }

    public String getVersion() {
        return "     v10.09.17 QRT  PEP100.java";
    }

    /**
     * Each menu item forwards to one method. Find loads a record after the staff finder closes,
     * and Delete clears the form whatever the delete outcome.
     */
    public void createMenuBar() {
        MenuBar = new JMenuBar();
        MenuBar.setBackground(SectionC);
        //"File" menu
        JMenu jMnuFileMenu = new JMenu("File");
        jMnuFileMenu.setBackground(SectionC);
        //Setup option
        JMenuItem jMnuFileMenuItem1 = new JMenuItem("1. Setup");
        jMnuFileMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // setup is null only if building the setup dialog threw; Setup then does nothing.
                if (setup != null) {
                    setup.setVisible(true);
                }
            }
        });
        jMnuFileMenu.add(jMnuFileMenuItem1);
        //Exit option
        JMenuItem jMnuFileMenuItem2 = new JMenuItem("2. Exit");
        jMnuFileMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Exiting PEP100 Program, in createMenuBar() in PEP100!");
                // closeAction nulls the form fields and run values, so the frame must be hidden
                // and disposed right after, as done here, and never reused.
                closeAction();
                setVisible(false);
                dispose();
            }
        });
        jMnuFileMenu.add(jMnuFileMenuItem2);

        MenuBar.add(jMnuFileMenu);

        //"Find" menu 
        JMenu jMnuFindMenu = new JMenu("Find");
        jMnuFindMenu.setBackground(SectionC);
        JMenuItem jMnuFindMenuItem1 = new JMenuItem("1. Find PEP 100 (Staff Demographic) Record by Name");
        jMnuFindMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Find reads the year from the form because peFindBox lists staff for that year.
                // The chosen ssn and name then drive repaintPEP100 and the title.
                schoolYr = SchoolYrT.getText().trim();
                peFindBox myFindBox = new peFindBox(master, "Staff List", currentSchool, currentDistrict, schoolYr, false);
                myFindBox.getList();
                ssn = myFindBox.ssn;
                name = myFindBox.lastName + ", " + myFindBox.firstName;
                System.out.println("Retrieving Data for: " + name + ", in createMenuBar() in PEP100!");
                repaintPEP100();
            }
        });
        jMnuFindMenu.add(jMnuFindMenuItem1);
        MenuBar.add(jMnuFindMenu);

        //"Save" menu
        JMenu jMnuSaveMenu = new JMenu("Save");
        jMnuSaveMenu.setBackground(SectionC);
        JMenuItem jMnuSaveMenuItem1 = new JMenuItem("1. Save Current PEP 100 (Staff Demographic) Record");
        jMnuSaveMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Saving PEP 100 (Staff Demographic) Record, in createMenuBar() in PEP100!");
                savePEP100Record();
            }
        });
        jMnuSaveMenu.add(jMnuSaveMenuItem1);
        MenuBar.add(jMnuSaveMenu);
        //"Clear" menu
        JMenu jMnuClearMenu = new JMenu("Clear");
        jMnuClearMenu.setBackground(SectionC);
        JMenuItem jMnuClearMenuItem1 = new JMenuItem("1. Clear");
        jMnuClearMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Clearing PEP 100 (Staff Demographic) Record Data Fields, in createMenuBar() in PEP100!");
                clearStaffDemographicPanel();
            }
        });
        jMnuClearMenu.add(jMnuClearMenuItem1);
        MenuBar.add(jMnuClearMenu);
        //"Delete" menu
        JMenu jMnuDeleteMenu = new JMenu("Delete");
        jMnuDeleteMenu.setBackground(SectionC);
        JMenuItem jMnuDeleteMenuItem1 = new JMenuItem("1. Delete Current PEP 100 (Staff Demographic) Record");
        jMnuDeleteMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Deleting PEP 100 (Staff Demographic) Record, in createMenuBar() in PEP100!");
                // The form is cleared afterwards whether the user confirmed, declined, or no
                // matching record existed.
                deletePEP100Record();
                clearStaffDemographicPanel();
            }
        });
        jMnuDeleteMenu.add(jMnuDeleteMenuItem1);
        MenuBar.add(jMnuDeleteMenu);
        //"Create" menu
        JMenu jMnuCreateMenu = new JMenu("Create");
        jMnuCreateMenu.setBackground(SectionC);
        JMenuItem jMnuCreateMenuItem1 = new JMenuItem("1. Create PEP 100 (Staff Demographic) File");
        jMnuCreateMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Creating PEP 100 (Staff Demographic) File, in createMenuBar() in PEP100!");
                // Uses the current setup values. Running Create again rebuilds dataV, rewrites
                // vacant ids and opens a new table dialog.
                createRec100();
            }
        });
        jMnuCreateMenu.add(jMnuCreateMenuItem1);
        MenuBar.add(jMnuCreateMenu);
    }

    /**
     * Each manual line of the form "code - text" maps text to code; lines without " - " are
     * skipped, and a repeated text keeps the last code read. Example: the line "AB - Something"
     * stores key "Something" with value "AB".
     */
    private void getCertConversion() {
        // Reads the manual vector and loads it into certTypeHMP
        Vector certConvVTR = new manualReader().getVector("per_certType");

        for (int i = 0; i < certConvVTR.size(); i++) {
            String tmp = certConvVTR.get(i).toString();
            //If tmp is not blank then we break out the line
            //	and add it to the hash map
            if (tmp.length() > 0 && tmp.indexOf(" - ") > -1) {

                // Only the first " - " splits the line, so a description that itself contains " -
                // " stays whole as the key.
                certTypeHMP.put(tmp.substring(tmp.indexOf(" - ") + 3), tmp.substring(0, tmp.indexOf(" - ")));
            }
        }
    }

    /**
     * Lays fields on a 30 by 24 GraphPaperLayout grid: labels fill cells 0 to 9 of a row and
     * values fill cells 10 to 29. The name and certificate blocks span all 30 cells and two rows.
     * The rows used run 0 to 23, exactly totalRow, so adding a field means raising totalRow, or
     * jpl[row] and jpr[row] run past the array end.
     */
    public JScrollPane createStaffDemographicPanel() {
        JPanel StaffDemographicPanel;
        JPanel[] jpl; //variable for left halve of panel
        JPanel[] jpr; //variable for right halve of panel
        Dimension size = new Dimension(155, 21); //size of drop down modifier
        int row = 0; //what is the next row number
        int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(); //Calculated Screen width
        int totalRow = 24; //Total Number of rows
        StaffDemographicPanel = pePersonnelFunctions.createJPanel(new GraphPaperLayout(new Dimension(30, totalRow)), SectionC, new Dimension(screenWidth - 50, 1000));
        jpl = new JPanel[totalRow];
        jpr = new JPanel[totalRow];
        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("System Indicator"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        // System indicator and transaction code are fixed at PEP and 100, the same values
        // createTableVector puts in the first two columns of every row.
        SysIndicatorT = pePersonnelFunctions.createJTextField(size, GoldC, "PEP", false);
        jpr[row].add(SysIndicatorT);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Transaction Code"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        TransCodeT = pePersonnelFunctions.createJTextField(size, GoldC, "100", false);
        jpr[row].add(TransCodeT);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Beginning School Session Year (YYYY)"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        // On the interactive path schoolYr is still empty here; the setup OK button fills
        // SchoolYrT later.
        SchoolYrT = pePersonnelFunctions.createJTextField(size, GoldC, schoolYr, false);
        jpr[row].add(SchoolYrT);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("LEA/Sponsor Code"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        // Shows the district at build time. The setup OK button rewrites it, and savePEP100Record
        // and deletePEP100Record read the district back from this field.
        SponsorT = pePersonnelFunctions.createJTextField(size, GoldC, currentDistrict, false);
        jpr[row].add(SponsorT);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Staff Social Security Number"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        // Created with this frame as listener, so a double click here reaches mouseClicked and
        // opens the staff finder.
        SSNT = pePersonnelFunctions.createJTextField(size, GoldC, "", false, this);
        jpr[row].add(SSNT);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        // The titled block reuses jpl[row] as a scratch slot for each of its four cells and is
        // added once as jpr[row], spanning two grid rows. That is why row is stepped again after
        // the block.
        jpr[row] = pePersonnelFunctions.createJPanel(new GridLayout(2, 2), LabelC, new TitledBorder(new EtchedBorder(), "Employee Name", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Sans-Serif", Font.BOLD, 14), SectionC));
        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT, 7, 7), LabelC);
        jpl[row].add(new PAMSLabel("Last"));
        LastNameT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
        jpl[row].add(LastNameT);
        jpr[row].add(jpl[row]);

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT, 7, 7), LabelC);
        jpl[row].add(new PAMSLabel("Suffix"));
        SuffixC = pePersonnelFunctions.createSteppedComboBox("suffix", size, DataFieldC);
        jpl[row].add(SuffixC);
        jpr[row].add(jpl[row]);

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT, 7, 7), LabelC);
        jpl[row].add(new PAMSLabel("First"));
        FirstNameT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
        jpl[row].add(FirstNameT);
        jpr[row].add(jpl[row]);

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT, 7, 7), LabelC);
        jpl[row].add(new PAMSLabel("Middle"));
        MiddleNameT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
        jpl[row].add(MiddleNameT);
        jpr[row].add(jpl[row]);
        StaffDemographicPanel.add(jpr[row], new Rectangle(0, row++, 30, 2));
        row++;
        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Sex Code"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        SexC = pePersonnelFunctions.createSteppedComboBox("per_gender", size, DataFieldC);
        jpr[row].add(SexC);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Ethnic Code"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        // The popup width scales with the screen so long code descriptions fit while the closed
        // box keeps the common size.
        EthnicC = pePersonnelFunctions.createSteppedComboBox("per_race", size, DataFieldC, screenWidth / 3);
        jpr[row].add(EthnicC);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        // Same two-row block layout as the name block, holding the four certificate fields.
        jpr[row] = pePersonnelFunctions.createJPanel(new GridLayout(2, 2), LabelC, new TitledBorder(new EtchedBorder(), "Teaching Certificate", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Sans-Serif", Font.BOLD, 14), SectionC));
        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT, 7, 7), LabelC);
        jpl[row].add(new PAMSLabel("Cert Type  "));
        CertTypeT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
        jpl[row].add(CertTypeT);
        jpr[row].add(jpl[row]);

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT, 7, 7), LabelC);
        jpl[row].add(new PAMSLabel("Cert Number         "));
        CertNumberT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
        jpl[row].add(CertNumberT);
        jpr[row].add(jpl[row]);

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT, 7, 7), LabelC);
        jpl[row].add(new PAMSLabel("Cert Suffix"));
        CertSuffixT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
        jpl[row].add(CertSuffixT);
        jpr[row].add(jpl[row]);

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT, 7, 7), LabelC);
        jpl[row].add(new PAMSLabel("Cert Except Code"));
        CertExceptC = pePersonnelFunctions.createSteppedComboBox("teachingCertExcept", size, DataFieldC, screenWidth / 4);
        CertExceptC.setPopupWidth(screenWidth / 3);
        jpl[row].add(CertExceptC);
        jpr[row].add(jpl[row]);
        StaffDemographicPanel.add(jpr[row], new Rectangle(0, row++, 30, 2));
        row++;
        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Education Level Code"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        EduLevelC = pePersonnelFunctions.createSteppedComboBox("per_highestedu", size, DataFieldC, screenWidth * 2 / 3);
        jpr[row].add(EduLevelC);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Years Allowed for Salary Level"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        ExpForSalaryT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
        jpr[row].add(ExpForSalaryT);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Retirement System Code"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        RetireC = pePersonnelFunctions.createSteppedComboBox("retirement", size, DataFieldC, screenWidth / 4);
        RetireC.setPopupWidth(screenWidth / 2);
        jpr[row].add(RetireC);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Retiree Return to Work Code"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        RetireeC = pePersonnelFunctions.createSteppedComboBox("retiree", size, DataFieldC, screenWidth / 4);
        RetireeC.setPopupWidth(screenWidth / 2);
        jpr[row].add(RetireeC);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Sabbatical Status Code"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        SabbaticalC = pePersonnelFunctions.createSteppedComboBox("sabbatical", size, DataFieldC);
        SabbaticalC.setPopupWidth(300);
        jpr[row].add(SabbaticalC);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("PIP Salary Amount"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        pipT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
        jpr[row].add(pipT);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Total Salary Amount"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        TotalSalaryT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
        jpr[row].add(TotalSalaryT);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Salary Reduction Code"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        SalaryReductC = pePersonnelFunctions.createSteppedComboBox("salaryReduct", size, DataFieldC);
        jpr[row].add(SalaryReductC);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Employee Type Code"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        EmpTypeC = pePersonnelFunctions.createSteppedComboBox("empType", size, DataFieldC);
        jpr[row].add(EmpTypeC);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Contract Day Count"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        // Contract days start at 00000, the same value clearStaffDemographicPanel restores and
        // savePEP100Record stores for a blank count.
        ContractDayT = pePersonnelFunctions.createJTextField(size, DataFieldC, "00000", true);
        jpr[row].add(ContractDayT);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Workday Minute Count"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        MinuteT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
        jpr[row].add(MinuteT);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Employee Status Code"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        EmployeeStatusCodeC = pePersonnelFunctions.createSteppedComboBox("per_employee_status_code", size, DataFieldC, screenWidth / 4);
        jpr[row].add(EmployeeStatusCodeC);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

        jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(Color.black));
        jpl[row].add(new PAMSLabel("Highly Qualified Flags"));
        StaffDemographicPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
        jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(Color.black));
        // Shows the comma-joined HQ areas set by populateScreen. Its listener makes any click open
        // the HQ flag editor through mouseClicked.
        HQT = pePersonnelFunctions.createJTextField(size, GoldC, "", false, this);
        jpr[row].add(HQT);
        StaffDemographicPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));
        // The panel is 1000 pixels tall inside a scroll pane, so on shorter screens the form
        // scrolls.
        return new JScrollPane(StaffDemographicPanel);
    }

    /**
     * Runs one query for staff active as of asOfDate in the year and district, walks it under a
     * progress dialog, and turns each person into a 49-value row in dataV. Vacant positions get a
     * synthetic SSN and fixed values. Real staff combine personalinfo fields with their pestaff
     * row for the year. As a side effect it rewrites pevacantid for the whole district.
     */
    private void createTableVector() {
        // Replaces any rows from an earlier run. A run that stops early leaves only the rows built
        // so far.
        dataV = new Vector(1, 1);
        // Not modal, so the loop below keeps running while it shows progress.
        QueryProcessD = new JDialog(this, "Proccessing PEP 100 (Staff Demographic) Records", false);
        QueryProcessD.getContentPane().setLayout(new GridLayout(2, 1));
        QueryProcessD.setBackground(GoldC);
        QueryProcessD.setResizable(false);
        QueryProcessD.setBounds(200, 300, 450, 100);
        QueryProcessD.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        QLabel = new PAMSLabel("Starting to process records, please wait!");
        QLabel.setHorizontalAlignment(SwingConstants.CENTER);
        QLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        QueryProcessD.getContentPane().add(QLabel);
        QBar = new JProgressBar();
        QueryProcessD.getContentPane().add(QBar);
        QueryProcessD.setVisible(true);
        String empstatuscode = "";
        String HQS = "";
        // Columns from personalinfo and pesitpos are read by name. distinct on pessn keeps one row
        // per SSN, and since ordering is only by pessn, obj and pesid come from whichever matching
        // position row comes first.
        String SQL = "select distinct on (pessn) personalinfo.recnum, pedistrict, pessn, pelastname, pegensuffix, pefirstname, " +
          "pemiddlename, pesex, perace1, perace2,perace3,perace4,perace5,to_char(pehiredate,'MMDDYYYY') as pehiredate," +
          "pecerttype, pecertno, pecertsuffix, pecertexcept, pehighestedu, peretire, peretiree, peemployeestatuscode, " +
          "pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, pehqarea7, pehqarea8, pehqarea9, pehqarea10, " +
          "pehqarea11, pehqarea12, pehqarea13, pehqarea14, pejobclass, pesid,obj from personalinfo, pesitpos " +
          "where ";
        //get list of sub object codes
        Vector subobjcodesV = new Vector(1, 1);
        String subcodesListS = "";
        try {
            // Sub object codes come back in two forms: a Vector used to test each row's obj, and a
            // ready-made list pasted into the SQL text.
            PCLPersonnelFunctions plogic = new PCLPersonnelFunctions(dlink.getConnection());
            subobjcodesV = plogic.getSubObjectCodes(dlink);
            subcodesListS = plogic.getsubobjectCodesList(dlink);
            plogic = null;
        } catch (Exception bsubs) {
            bsubs.printStackTrace();
        }

        Vector certTypeV = new Vector(1, 1);
        //a missing list is treated as empty
        if (subobjcodesV == null) {
            subobjcodesV = new Vector(1, 1);
        }
        // sqlParams holds bind values in the same order the question marks are appended below,
        // because prepare binds them by position.
        ArrayList sqlParams = new ArrayList();
        SQL += "pedistrict = ? ";
        sqlParams.add(currentDistrict);
        // if buildVacants is true, don't omit job class 'S'
        if (!buildVacants) {
            SQL += "and (pejobclass is null or btrim(pejobclass) != 'S') ";
        }
        // For B, the leave date, hire date and position dates are all tested against asOfDate,
        // which is bound four times; otherwise only hire date and position begin date are, bound
        // twice. Example: a person hired after asOfDate is dropped either way, while a position
        // ending before asOfDate is dropped only for B.
        if (beginOrEnd.equals("B")) {
            SQL += "and (peleavedate is null or peleavedate > ?) " +
              "and (peleavedate is null or peleavedate > begindate) " +
              "and (pehiredate is null or pehiredate <= ?) " +
              "and begindate <= ? " +
              "and enddate > ? ";
            sqlParams.add(asOfDate);
            sqlParams.add(asOfDate);
            sqlParams.add(asOfDate);
            sqlParams.add(asOfDate);
        } else {
            SQL += "and (peleavedate is null or peleavedate > begindate) and (pehiredate is null or pehiredate <= ?) " +
              "and begindate <= ? ";
            sqlParams.add(asOfDate);
            sqlParams.add(asOfDate);
        }
        // The parenthesis opened before schoolyr closes at the end of the query, wrapping the
        // optional site filter and the exclusion filters that follow.
        SQL += "and personalinfo.recnum = pesitpos.ref and (schoolyr = ? ";
        sqlParams.add(schoolYr);
        //If the security school is set we filter by it, else filter by the school number set up in
        //	the setup; for 700 we want everyone--but in that case we'll have already set
        //  currentSchool to what was in the set up.
        if (!secSchoolS.equals("700") && !secSchoolS.equals("")) {
            SQL += "and site = ? ";
            sqlParams.add(secDistrictS + secSchoolS);
        } else if ((secSchoolS.equals("700") || secSchoolS.equals("")) && !currentSchool.toUpperCase().equals("ALL")) {
            SQL += "and site = ? ";
            sqlParams.add(currentDistrict + currentSchool);
        }
        if (!buildVacants) {
            // The sub object list is inserted as text rather than bound. The salary code tests
            // drop any row whose position carries a code of 5 in any of its five slots.
            SQL += "and obj not in (" + subcodesListS + ") " +
              "and (salarycode1 is null or salarycode1 != '5') " +
              "and (salarycode2 is null or salarycode2 != '5') " +
              "and (salarycode3 is null or salarycode3 != '5') " +
              "and (salarycode4 is null or salarycode4 != '5') " +
              "and (salarycode5 is null or salarycode5 != '5') ";
        }
        SQL += ") order by pessn";
        System.out.println("In createTableVector() in PEP100, SQL Query: " + SQL);
        ResultSet rs = null;
        try {
            // If the query fails, rs stays null. The next try then falls into its catch, so the
            // user sees the error and dataV stays empty.
            rs = prepare(SQL, sqlParams).executeQuery();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ResultSet staffRS = null;
        try {
            // clear out the vacant ids of this district, they are handed out again below
            prepare("update personalinfo set pevacantid = null where pedistrict = ? ",
              Arrays.asList(new String[]{currentDistrict})).executeUpdate();
            // last and beforeFirst need the scrollable result set that prepare creates. The row
            // count becomes the progress bar maximum, and skipped rows still advance the bar.
            if (rs.last()) {
                int rows = rs.getRow();
                QBar.setMaximum(rows);
                int procCounter = 0;
                int vacantCounter = 0;
                rs.beforeFirst();
                while (rs.next()) {
                    procCounter++;
                    QLabel.setText("Processing record " + procCounter + " of " + rows);
                    QBar.setValue(procCounter);
                    QBar.setStringPainted(true);
                    // The loop holds the calling thread, so the dialog is painted directly instead
                    // of waiting for a queued repaint.
                    QueryProcessD.getContentPane().repaint();
                    QueryProcessD.getContentPane().paint(QueryProcessD.getContentPane().getGraphics());
                    // String.valueOf turns a null obj into the text "null", which is then mapped
                    // back to empty so it never matches a sub object code.
                    String obj = String.valueOf(rs.getString("obj")).trim();
                    if (obj.equals("null")) {
                        obj = "";
                    }
                    String ssn = StringUtil.scrub(rs.getString("pessn"));
                    // vacant if the object code is a sub object code or the ssn starts with 999
                    boolean isVacant = subobjcodesV.contains(obj) || (ssn.length() > 3 && ssn.substring(0, 3).equals("999"));
                    // vacants are only reported when requested and when found on the master schedule
                    if ((!buildVacants && isVacant) || (isVacant && !vacant_in_msched(schoolYr, StringUtil.scrub(rs.getString("pesid")), useOct1))) {
                        continue;
                    }
                    Vector rowV = new Vector(1, 1);
                    rowV.add(new String("PEP"));
                    rowV.add(new String("100"));
                    // The year check sits inside the loop, but schoolYr does not change between
                    // rows, so it fails on the first kept row if at all. dataV is then empty and
                    // createRec100 reports an empty table.
                    if (!pePersonnelFunctions.isValidYear(schoolYr)) {
                        JOptionPane.showMessageDialog(this, "An error occurred, the year is not numerical, in createTableVector() in PEP100! Year = '" + schoolYr + "'", "Invalid Year",
                          JOptionPane.ERROR_MESSAGE);
                        JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    rowV.add(schoolYr);
                    rowV.add(pePersonnelFunctions.getValue(rs, "pedistrict"));
                    String mySSN = StringUtil.scrub(pePersonnelFunctions.getValue(rs, "pessn"));
                    // An SSN already starting with 999 is kept. Otherwise the row gets 999, the
                    // district and a three-digit counter, and the counter is saved as pevacantid
                    // on that personalinfo row. Example: district 123 and the seventh such vacant
                    // give 999123007 and pevacantid 007.
                    if (isVacant) {
                        if (mySSN.startsWith("999")) {
                            rowV.add(mySSN);
                        } else {
                            // give the vacant a unique 3 digit id
                            vacantCounter++;
                            String ctr = String.valueOf(vacantCounter);
                            // Only counts below 100 are padded. Counts of 1000 and more go through
                            // as they are, giving a longer id.
                            if (ctr.length() < 3) {
                                for (int i = ctr.length(); i < 3; i++) {
                                    ctr = "0" + ctr;
                                }
                            }
                            String newId = ctr;
                            prepare("update personalinfo set pevacantid = ? where recnum = ?",
                              Arrays.asList(new String[]{newId, pePersonnelFunctions.getValue(rs, "recnum")})).executeUpdate();
                            rowV.add("999" + pePersonnelFunctions.getValue(rs, "pedistrict") + ctr);
                        }
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(rs, "pessn"));
                    }
                    if (isVacant) {
                        rowV.add(""); //Last Name
                    } else {
                        // Backticks in names become apostrophes, the reverse of the swap
                        // savePEP100Record makes before storing.
                        rowV.add(pePersonnelFunctions.getValue(rs, "pelastname").replace('`', '\''));
                    }
                    if (isVacant) {
                        rowV.add(""); // Name Suffix
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(rs, "pegensuffix").replace('`', '\''));
                    }
                    if (isVacant) {
                        rowV.add(""); // First Name
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(rs, "pefirstname").replace('`', '\''));
                    }
                    if (isVacant) {
                        rowV.add(""); // Middle Name
                    } else {
                        String temp = pePersonnelFunctions.getValue(rs, "pemiddlename").replace('`', '\'');
                        // Periods are removed from middle names, so an initial stored as "J." is
                        // written as "J".
                        temp = temp.replace(".", "");
                        rowV.add(temp);
                    }
                    if (isVacant) {
                        rowV.add(""); // Gender
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(rs, "pesex"));
                    }
                    // Only perace1 feeds the Ethnic column. Text up to the first dash is kept, so
                    // "3-x" becomes "3"; a value without a dash is used whole. All five race
                    // fields feed the LADOE column further down.
                    if (isVacant) {
                        rowV.add(""); // Race
                    } else if (!pePersonnelFunctions.getValue(rs, "perace1").equals("") &&
                      pePersonnelFunctions.getValue(rs, "perace1").indexOf("-") != -1) {
                        rowV.add(pePersonnelFunctions.getValue(rs, "perace1").substring(0, pePersonnelFunctions.getValue(rs, "perace1").indexOf("-")));
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(rs, "perace1"));
                    }
                    if (isVacant) {
                        rowV.add(""); // Cert Type
                    } else if (certTypeHMP.containsKey(pePersonnelFunctions.getValue(rs, "pecerttype"))) {
                        rowV.add(certTypeHMP.get(pePersonnelFunctions.getValue(rs, "pecerttype")));
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(rs, "pecerttype"));
                    }
                    if (isVacant) {
                        rowV.add(""); // Cert Num
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(rs, "pecertno"));
                    }
                    if (isVacant) {
                        rowV.add(""); // Cert Suffix
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(rs, "pecertsuffix"));
                    }
                    if (isVacant) {
                        rowV.add(""); // Cert Except
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(rs, "pecertexcept"));
                    }
                    if (isVacant) {
                        rowV.add(""); // Education Level
                    } else if (pePersonnelFunctions.getValue(rs, "pehighestedu").equals("")) {
                        rowV.add("");
                    } else if (pePersonnelFunctions.getValue(rs, "pehighestedu").indexOf("-") == -1) {
                        rowV.add(pePersonnelFunctions.getValue(rs, "pehighestedu"));
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(rs, "pehighestedu").substring(0, pePersonnelFunctions.getValue(rs, "pehighestedu").indexOf("-")));
                    }
                    // The pestaff row for this person and year supplies experience, salary, tenure
                    // and contract data. first() is called on it several times below, which the
                    // scrollable type from prepare allows.
                    SQL = "select * from pestaff where personalRec = ? and schoolyr = ?";
                    staffRS = prepare(SQL, Arrays.asList(new String[]{pePersonnelFunctions.getValue(rs, "recnum"), schoolYr})).executeQuery();
                    if (isVacant) {
                        rowV.add(""); //exp allowed for salary level
                    } else if (!staffRS.first()) {
                        rowV.add("00");
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(staffRS, "expyr"));
                    }
                    if (isVacant) {
                        rowV.add(""); // Retirement Sys
                        rowV.add(""); // Retiree Return to Work Code
                    } else {
                        empstatuscode = pePersonnelFunctions.getValue(rs, "peemployeestatuscode");
                        // Only employee status 01, 05 or 06 carries retirement codes; other
                        // statuses get blanks. empstatuscode keeps its value for the later checks
                        // in this row. Vacant rows do not update it.
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                            rowV.add("");
                            rowV.add("");
                        } else {
                            rowV.add(pePersonnelFunctions.getValue(rs, "peretire"));
                            rowV.add(pePersonnelFunctions.getValue(rs, "peretiree"));
                        }
                    }
                    // The seven values appear in header order: Sabbatical, PIP Amt, Tot Sal Amt,
                    // Sal Reduction, Emp Type, Contract Day Cnt, Workday Min Cnt. Vacants get
                    // fixed values and staff without pestaff get zero fills. Statuses other than
                    // 01, 05 and 06 keep only the employee type. The rest copy pestaff, with a PIP
                    // of 0 written as 000000.
                    if (isVacant) {
                        rowV.add("");
                        rowV.add("000000");
                        rowV.add("035000");
                        rowV.add("");
                        rowV.add("F");
                        rowV.add("18200");
                        rowV.add("450");
                    } else if (!staffRS.first()) {
                        rowV.add("");
                        rowV.add("000000");
                        rowV.add("000000");
                        rowV.add("");
                        rowV.add("");
                        rowV.add("00000");
                        rowV.add("000");
                    } else if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                        rowV.add("");
                        if (pePersonnelFunctions.getValue(staffRS, "PIP").equals("0")) {
                            rowV.add("000000");
                        } else {
                            rowV.add("000000");
                        }
                        rowV.add("000000");
                        rowV.add("");
                        rowV.add(pePersonnelFunctions.getValue(staffRS, "empType"));
                        rowV.add("00000");
                        rowV.add("000");
                    } else {
                        rowV.add(pePersonnelFunctions.getValue(staffRS, "sabbatical"));
                        if (pePersonnelFunctions.getValue(staffRS, "PIP").equals("0")) {
                            rowV.add("000000");
                        } else {
                            rowV.add(pePersonnelFunctions.getValue(staffRS, "PIP"));
                        }
                        rowV.add(pePersonnelFunctions.getValue(staffRS, "totalSalary"));
                        rowV.add(pePersonnelFunctions.getValue(staffRS, "salaryReductCode"));
                        rowV.add(pePersonnelFunctions.getValue(staffRS, "empType"));
                        rowV.add(pePersonnelFunctions.getValue(staffRS, "contractDay"));
                        rowV.add(pePersonnelFunctions.getValue(staffRS, "minute"));
                    }
                    if (isVacant) {
                        rowV.add("01"); //Employee Status Code
                    } else {
                        rowV.add(empstatuscode);
                    }
                    //highly qualified fields
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    rowV.add(" ");
                    //end HQ
                    if (isVacant) {
                        rowV.add("NNNNNN"); //LADOE Eth
                    } else {
                        //LADOE Ethnic is a combination of all the races
                        String doeRace = "NNNNNN";
                        String his = "N";
                        String ind = "N";
                        String asi = "N";
                        String bla = "N";
                        String haw = "N";
                        String whi = "N";
                        int race = 99;
                        // Each race field contributes one Y to the six flags, joined below as his,
                        // ind, asi, bla, haw, whi. Example: perace1 "3-x" and perace2 "5" give
                        // NNNYNY. The text before a dash must be bare digits, because parseInt
                        // rejects spaces; anything unparsable becomes 99 and sets no flag.
                        for (int i = 1; i < 6; i++) {
                            String temp = "";
                            if (!pePersonnelFunctions.getValue(rs, "perace" + i).equals("") &&
                              pePersonnelFunctions.getValue(rs, "perace" + i).indexOf("-") != -1) {
                                temp = pePersonnelFunctions.getValue(rs, "perace" + i).substring(0, pePersonnelFunctions.getValue(rs, "perace" + i).indexOf("-"));
                            } else {
                                temp = pePersonnelFunctions.getValue(rs, "perace" + i);
                            }
                            //races are hispanic 4, American Indian 1, Asian 2, Black 3, Hawaiian 6, and White 5
                            try {
                                race = Integer.parseInt(temp);
                            } catch (Exception e) {
                                race = 99;
                            }
                            switch (race) {
                                case 1:
                                    ind = "Y";
                                    break;
                                case 2:
                                    asi = "Y";
                                    break;
                                case 3:
                                    bla = "Y";
                                    break;
                                case 4:
                                    his = "Y";
                                    break;
                                case 5:
                                    whi = "Y";
                                    break;
                                case 6:
                                    haw = "Y";
                                    break;
                                default:
                                    break;
                            }
                        }
                        doeRace = his + ind + asi + bla + haw + whi;
                        rowV.add(doeRace);
                    }
                    // The query already formats pehiredate as MMDDYYYY. The date is blanked for
                    // vacants, for missing dates and for statuses other than 01, 05 and 06.
                    String hireD = StringUtil.scrub(rs.getString("pehiredate"));
                    if (isVacant || hireD == null || hireD.equals("") ||
                      (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06"))) {
                        hireD = BLANK_DATE;
                    }
                    rowV.add(hireD); //pehiredate
                    // Tenure status and reason are right-padded to two characters. A blank status
                    // becomes 02 for statuses 01, 05 and 06. Tenure dates are formatted MMddyyyy
                    // to fit their 8-wide columns, and missing dates stay as BLANK_DATE.
                    if (!isVacant && staffRS.first()) {
                        String tenureS = StringUtil.rPad(StringUtil.scrub(staffRS.getString("pstenurestatus")), 2);
                        String tenureR = StringUtil.rPad(StringUtil.scrub(staffRS.getString("pstenurereason")), 2);
                        Date tempDA = staffRS.getDate("pstenureda");
                        Date tempDL = staffRS.getDate("pstenuredl");
                        if (tenureS.equals("  ") && (empstatuscode.equals("01") || empstatuscode.equals("05") ||
                          empstatuscode.equals("06"))) {
                            tenureS = "02";
                        }
                        String tenureDA = BLANK_DATE;
                        String tenureDL = BLANK_DATE;
                        SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy");
                        if (tempDA != null) {
                            tenureDA = sdf.format(new java.util.Date(tempDA.getTime()));
                        }
                        if (tempDL != null) {
                            tenureDL = sdf.format(new java.util.Date(tempDL.getTime()));
                        }
                        rowV.add(tenureS); //tenure status
                        rowV.add(tenureDA); //tenure start
                        rowV.add(tenureDL); //tenure lost
                        rowV.add(tenureR); //tenure reason
                        // Demand and performance amounts are left-padded to six with 0. Statuses
                        // 02, 03 and 04 always report 000000 for both.
                        String dsa = StringUtil.lPad(StringUtil.scrub(staffRS.getString("psdemandsa")), 6, '0');
                        String psa = StringUtil.lPad(StringUtil.scrub(staffRS.getString("psperformancesa")), 6, '0');
                        if (!empstatuscode.equals("02") && !empstatuscode.equals("03") && !empstatuscode.equals("04")) {
                            rowV.add(dsa); //demand salary
                            rowV.add(psa); //performance salary
                        } else {
                            rowV.add("000000");
                            rowV.add("000000");
                        }
                    } else {
                        rowV.add("  ");
                        rowV.add(BLANK_DATE);
                        rowV.add(BLANK_DATE);
                        rowV.add("  ");
                        rowV.add("000000");
                        rowV.add("000000");
                    }
                    dataV.add(rowV); //add vector to table
                }
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while creating the PEP 100 (Staff Demographic) Table Vector, in createTableVector() in PEP100!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while creating the PEP 100 (Staff Demographic) Table Vector, in createTableVector() in PEP100!");
            JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!",
              "Error", JOptionPane.ERROR_MESSAGE);
        }
        QueryProcessD.dispose(); //close record procession dialog
        //cleanup resultsets
        pePersonnelFunctions.closeResultSet(rs);
        pePersonnelFunctions.closeResultSet(staffRS);
    }

    private void createTable() {
        // The sorter wraps the model so clicking a header sorts rows. writePEP100 reads cells
        // through the table, so it sees rows as the sorter presents them.
        TableSorter sorter = new TableSorter(new DefaultTableModel(dataV, headerV));
        PEP100Table = new JTable(sorter);
        // With auto resize off, the preferred widths set below are kept, and the wide table
        // scrolls sideways.
        PEP100Table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        sorter.addMouseListenerToHeaderInTable(PEP100Table); //ADD LISTENER
        new ExcelAdapter(PEP100Table); //ADD EXCEL FUNCTIONALITY
        setColumnWidths();
    }

    /**
     * Each column gets its own renderer, carrying the tooltip with the same index and a background
     * that alternates gold for even columns and white for odd ones. Widths are chosen by header
     * text, so renaming a header loses its width. Columns not listed, such as H Date or Demand S,
     * keep the default width.
     */
    private void setColumnWidths() {
        DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[PEP100Table.getColumnCount()];
        TableColumn column = null;
        for (int i = 0; i < PEP100Table.getColumnCount(); i++) {
            renderer[i] = new DefaultTableCellRenderer();
            // tooltips must have at least as many entries as the table has columns, or this index
            // runs past its end.
            renderer[i].setToolTipText(tooltips[i]);
            if (i % 2 == 0) {
                renderer[i].setBackground(GoldC);
            } else {
                renderer[i].setBackground(Color.white);
            }
            column = PEP100Table.getColumnModel().getColumn(i);
            column.setCellRenderer(renderer[i]);
            if (column.getHeaderValue().equals("EL") || column.getHeaderValue().equals("EFL") || column.getHeaderValue().equals("ME") ||
              column.getHeaderValue().equals("MM") || column.getHeaderValue().equals("MSC") || column.getHeaderValue().equals("MSS") ||
              column.getHeaderValue().equals("MFL") || column.getHeaderValue().equals("HE") || column.getHeaderValue().equals("HM") ||
              column.getHeaderValue().equals("HSC") || column.getHeaderValue().equals("HSS") || column.getHeaderValue().equals("HFL") ||
              column.getHeaderValue().equals("HA") || column.getHeaderValue().equals("PAR")) {
                column.setPreferredWidth(30);
            } else if (column.getHeaderValue().equals("Ethnic")) {
                column.setPreferredWidth(40);
            } else if (column.getHeaderValue().equals("Gender")) {
                column.setPreferredWidth(45);
            } else if (column.getHeaderValue().equals("Sys Ind")) {
                column.setPreferredWidth(50);
            } else if (column.getHeaderValue().equals("Sponsor") || column.getHeaderValue().equals("Educ Lvl") ||
              column.getHeaderValue().equals("PIP Amt")) {
                column.setPreferredWidth(55);
            } else if (column.getHeaderValue().equals("Trans Cd") || column.getHeaderValue().equals("Cert Type") ||
              column.getHeaderValue().equals("Cert Num") || column.getHeaderValue().equals("Cert Suffix")) {
                column.setPreferredWidth(60);
            } else if (column.getHeaderValue().equals("Sabbatical") || column.getHeaderValue().equals("Emp Type")) {
                column.setPreferredWidth(65);
            } else if (column.getHeaderValue().equals("Cert Except") || column.getHeaderValue().equals("Tot Sal Amt") ||
              column.getHeaderValue().equals("Emp Status")) {
                column.setPreferredWidth(70);
            } else if (column.getHeaderValue().equals("SSN") || column.getHeaderValue().equals("Name Suffix") ||
              column.getHeaderValue().equals("Sal Reduction")) {
                column.setPreferredWidth(80);
            } else if (column.getHeaderValue().equals("Retirement Sys")) {
                column.setPreferredWidth(90);
            } else if (column.getHeaderValue().equals("Retiree Rtn to Wk") || column.getHeaderValue().equals("Contract Day Cnt") ||
              column.getHeaderValue().equals("Workday Min Cnt")) {
                column.setPreferredWidth(100);
            } else if (column.getHeaderValue().equals("Begin Sch Session")) {
                column.setPreferredWidth(110);
            } else if (column.getHeaderValue().equals("Yrs Allowed - Sal Lvl")) {
                column.setPreferredWidth(120);
            } else if (column.getHeaderValue().equals("Last Name") || column.getHeaderValue().equals("First Name") ||
              column.getHeaderValue().equals("Middle Name")) {
                column.setPreferredWidth(150);
            }
        }
    }

    /**
     * An empty dataV produces no table and no file. Otherwise the table dialog opens, and the file
     * is written only when the user presses Start.
     */
    private void createRec100() {
        createTableVector();
        if (dataV.size() == 0) {
            JOptionPane.showMessageDialog(null, "The PEP 100 (Staff Demographic) Table is empty! Please run the " + "Audit PEP 100 program, correct any errors and try again.", "Empty Table", JOptionPane.INFORMATION_MESSAGE);
        } else {
            displayTable();
            JOptionPane.showMessageDialog(null, "Please click the \"OK\" button and review the table, then " +
              "press \"Start\" to create the PEP 100 (Staff Demographic) file!", "Instructions", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Shows the rows in a non-modal dialog with Audit, Start and Close buttons. It then runs an
     * ALL audit whose errorDuringCreate sets errorFound for writePEP100. ProgBar is built from the
     * new table here, so its length is the row count at display time.
     */
    private void displayTable() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        PEP100Dialog = new JDialog(this, "PEP 100 Records", false);
        PEP100Dialog.setBounds(0, 0, screenSize.width, screenSize.height - 30);
        PEP100Dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        createTable();
        JPanel pnl = new JPanel(new BorderLayout());
        pnl.add(new JScrollPane(PEP100Table), BorderLayout.CENTER);
        JPanel buttonPnl = new JPanel();
        buttonPnl.setBackground(GoldC);
        //buttons
        final JButton auditBtn = new JButton("Audit PEP 100");
        auditBtn.setFocusPainted(false);
        auditBtn.setBackground(lightGreenColor);
        auditBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Each press builds a new PEP100Auditor for the run parameters and keeps the
                // latest one in auditor.
                auditor = new PEP100Auditor(master, currentDistrict, currentSchool, schoolYr, asOfDate, beginOrEnd);
            }
        });
        auditBtn.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                auditBtn.setBackground(blueColor);
            }

            public void mouseExited(MouseEvent e) {
                auditBtn.setBackground(lightGreenColor);
            }
        });
        buttonPnl.add(auditBtn);
        final JButton startButton = new JButton("  Start  ");
        startButton.setFocusPainted(false);
        startButton.setBackground(lightGreenColor);
        startButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                //Can only press button once and wait until its completed
                startButton.setEnabled(false);
                startButton.setText("Working");
                // go runs the write inside a SwingWorker, and the timer copies the task's progress
                // into the bar once a second.
                ProgBar.task.go();
                ProgBar.timer.start();
            }
        });
        startButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                startButton.setBackground(blueColor);
            }

            public void mouseExited(MouseEvent e) {
                startButton.setBackground(lightGreenColor);
            }
        });
        buttonPnl.add(startButton);
        // ProgBar must exist before Start is pressed, because the Start listener reads it when
        // clicked.
        ProgBar = new ProgressBar(PEP100Table);
        buttonPnl.add(ProgBar.Bar);
        final JButton closeButton = new JButton("Close");
        closeButton.setFocusPainted(false);
        closeButton.setBackground(lightGreenColor);
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PEP100Dialog.dispose();
            }
        });
        closeButton.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                closeButton.setBackground(blueColor);
            }

            public void mouseExited(MouseEvent e) {
                closeButton.setBackground(lightGreenColor);
            }
        });
        buttonPnl.add(closeButton);
        pnl.add(buttonPnl, BorderLayout.SOUTH);
        PEP100Dialog.getContentPane().add(pnl);
        PEP100Dialog.setVisible(true);
        // Cleared before each audit, so only the latest display's audit decides whether
        // writePEP100 asks about errors.
        errorFound = false;
        auditor = new PEP100Auditor(master, currentDistrict, currentSchool, schoolYr, asOfDate, "ALL", beginOrEnd);
        if (auditor.errorDuringCreate) {
            JOptionPane.showMessageDialog(this, "Errors were found in your PEP data.\n" + " The PEP 100 File will be incomplete due to the \n"
              + "error(s) encountered.  Please run the audit and \n" + " correct the errors before proceeding.",
              "Error", JOptionPane.ERROR_MESSAGE);
            errorFound = true;
        }
    }

    /**
     * Finds the record by the SSN and sponsor shown in the form, not by the last finder selection,
     * asks for confirmation, then deletes that personalinfo row. An empty SSN or a missing record
     * only shows a message.
     */
    private void deletePEP100Record() {
        //make sure social has been entered
        if (!SSNT.getText().toString().trim().equals("")) {
            // Stays -1 when there is no match or the lookup fails, which leads to the not-saved
            // message below.
            int recnum = -1;
            String SQL = "select recnum from personalinfo where pessn = ? and pedistrict = ?";
            ResultSet rs = null;
            try {
                rs = prepare(SQL, Arrays.asList(new String[]{SSNT.getText().trim(), SponsorT.getText().trim()})).executeQuery();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (rs.first()) {
                    recnum = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "recnum"));
                }
            } catch (Exception ex) {
                System.out.println("An error occurred while checking to see if record " +
                  "exists in personalinfo, in deletePEP100Record() in PEP100!");
                ex.printStackTrace();
            }
            if (recnum != -1) {
                int response = JOptionPane.showConfirmDialog(this, "Are you sure you want to delete the current record and all its " +
                  "corresponding data in the Human Resource System Database? \nThis will PERMANENTLY DELETE ALL DATA, " +
                  "including CLU data and may lead to cascading deletion.", "Confirm Deletion", JOptionPane.YES_NO_OPTION);
                // JOptionPane.OK_OPTION and YES_OPTION share the same value, so Yes proceeds and
                // No does nothing.
                if (response == JOptionPane.OK_OPTION) {
                    SQL = "delete from personalinfo where recnum = ?";
                    System.out.println("Deleting current PEP 100 (Staff Demographic) Record, in deletePEP100Record() in PEP100, SQL Query: " + SQL);
                    try {
                        prepare(SQL, Arrays.asList(new String[]{String.valueOf(recnum)})).executeUpdate();
                        JOptionPane.showMessageDialog(this, "The current PEP 100 (Staff Demographic) Record has been deleted successfully!", "Successful Record Deletion", JOptionPane.INFORMATION_MESSAGE);
                    } catch (Exception ex) {
                        System.out.println("An error occurred while deleting current PEP 100 (Staff Demographic) Record, " +
                          "record WAS NOT deleted, in deletePEP100Record() in PEP100!");
                        ex.printStackTrace();
                        JOptionPane.showMessageDialog(this, "An error occurred while deleting current " +
                          "PEP 100 (Staff Demographic) Record, record WAS NOT deleted!", "PEP 100 (Staff Demographic) Record was NOT Deleted", JOptionPane.ERROR_MESSAGE);
                    }
                } //else, do nothing.

            } else {
                System.out.println("Can not delete the current PEP 100 (Staff Demographic) Record due to the fact " +
                  "that the record is not saved in the database, in deletePEP100Record() in PEP100!");
                JOptionPane.showMessageDialog(this, "Can not delete the current PEP 100 (Staff Demographic) Record " +
                  "due to the fact that the record is not saved in the database!", "WARNING", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            System.out.println("Can not delete the current PEP 100 (Staff Demographic) Record due to the fact " +
              "that there is no SSN, in deletePEP100Record() in PEP100!");
            JOptionPane.showMessageDialog(this, "Can not delete the current PEP 100 (Staff Demographic) Record " +
              "due to the fact that there is no SSN!", "No SSN Found", JOptionPane.ERROR_MESSAGE);
        }
    }

    //clears the PEP 100 (Staff Demographic) data fields
    public void clearStaffDemographicPanel() {
        //no need to clear system indicator or transaction code
        SchoolYrT.setText("");
        // Every combo goes back to index 0 and contract days to 00000. SponsorT is left alone, so
        // the district stays. Runs on Clear, after Delete, before loading a record and on setup
        // OK, and also resets the title.
        SSNT.setText("");
        LastNameT.setText("");
        FirstNameT.setText("");
        MiddleNameT.setText("");
        SuffixC.setSelectedIndex(0);
        SexC.setSelectedIndex(0);
        EthnicC.setSelectedIndex(0);
        CertTypeT.setText("");
        CertNumberT.setText("");
        CertSuffixT.setText("");
        CertExceptC.setSelectedIndex(0);
        EduLevelC.setSelectedIndex(0);
        RetireC.setSelectedIndex(0);
        RetireeC.setSelectedIndex(0);
        SabbaticalC.setSelectedIndex(0);
        ExpForSalaryT.setText("");
        pipT.setText("");
        TotalSalaryT.setText("");
        ContractDayT.setText("00000");//default
        MinuteT.setText("");
        SalaryReductC.setSelectedIndex(0);
        EmpTypeC.setSelectedIndex(0);
        EmployeeStatusCodeC.setSelectedIndex(0);
        HQT.setText("");
        setTitle(getTitleHeading());
        getContentPane().repaint();
    }

    /**
     * Validates the form into fieldValues in fieldNames order, then updates or inserts the
     * personalinfo and pestaff rows keyed by district and SSN. The first failed check shows a
     * message and returns before anything is written. personalinfo gets the demographic fields and
     * status; pestaff gets experience and the salary fields for the year.
     */
    public void savePEP100Record() {
        PEP100Table = null; //set to null so the original data is loaded again
        int i = 0; //loop iteration variable
        // fieldLengths runs parallel to fieldNames, and i walks both as each form value is read. A
        // new field needs the same position in both arrays and in the index ranges used to build
        // the SQL below.
        int[] fieldLengths = {4, 3, 9, 20, 3, 15, 15, 1, 1, 4, 6, 1, 1, 2, 2, 2, 1, 1, 6, 6, 2, 1, 5, 3, 2};
        String[] fieldNames = {"schoolyr", "pedistrict", "pessn", "pelastname", "pegensuffix", "pefirstname",
          "pemiddlename", "pesex", "perace1", "pecerttype", "pecertno", "pecertsuffix", "pecertexcept",
          "pehighestedu", "expyr", "peretire", "peretiree", "sabbatical", "pip", "totalsalary",
          "salaryreductcode", "emptype", "contractday", "minute", "peemployeestatuscode"};
        String[] fieldValues = new String[fieldNames.length];
        ssn = SSNT.getText() == null ? "" : SSNT.getText().trim();
        // Only the length is checked: nine characters, digits or not.
        if (ssn.length() != 9) {
            JOptionPane.showMessageDialog(null, "Social Security Number must be 9 digits!", "Invalid Social Security Number", JOptionPane.ERROR_MESSAGE);
            return;
        }
        schoolYr = SchoolYrT.getText() == null ? "" : SchoolYrT.getText().trim();
        if (schoolYr.length() != fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "School Year must be 4 digits in YYYY format!", "Invalid School Year", JOptionPane.ERROR_MESSAGE);
            return;
        }
        fieldValues[i++] = schoolYr;
        currentDistrict = SponsorT.getText() == null ? "" : SponsorT.getText().trim();
        // The sponsor code must be exactly three characters long, per fieldLengths.
        if (currentDistrict.length() != fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "Sponsor code must have a length of " + fieldLengths[i], "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        fieldValues[i++] = currentDistrict;
        fieldValues[i++] = ssn;
        // Apostrophes are stored as backticks; createTableVector turns them back when building
        // rows.
        fieldValues[i] = LastNameT.getText().replace('\'', '`');
        if (fieldValues[i].length() > fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "Last Name can not be longer than " + fieldLengths[i], "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (fieldValues[i].equals("")) {
            JOptionPane.showMessageDialog(null, "Last Name can not be blank", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        i++;
        fieldValues[i] = pePersonnelFunctions.getCode(SuffixC.getSelectedItem().toString());
        if (fieldValues[i].length() > fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "Suffix, Name can not be longer than " + fieldLengths[i], "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        i++;
        fieldValues[i] = FirstNameT.getText().replace('\'', '`');
        if (fieldValues[i].length() > fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "First Name can not be longer than " + fieldLengths[i], "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (fieldValues[i].equals("")) {
            JOptionPane.showMessageDialog(null, "First Name can not be blank", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        i++;
        fieldValues[i] = MiddleNameT.getText().replace('\'', '`');
        if (fieldValues[i].length() > fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "Middle Name can not be longer than " + fieldLengths[i], "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        i++;
        fieldValues[i] = pePersonnelFunctions.getCode(SexC.getSelectedItem().toString());
        if (fieldValues[i].equals("")) {
            JOptionPane.showMessageDialog(null, "Gender can not be blank!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        i++;
        fieldValues[i] = pePersonnelFunctions.getCode(EthnicC.getSelectedItem().toString());
        if (fieldValues[i].equals("")) {
            JOptionPane.showMessageDialog(null, "Ethnic Code can not be blank!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        i++;
        fieldValues[i] = CertTypeT.getText().trim();
        if (fieldValues[i].length() > fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "Certification Type can not have a length longer than " + fieldLengths[i], "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        i++;
        fieldValues[i] = CertNumberT.getText().trim();
        if (fieldValues[i].length() > fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "Certification Number can not have a length longer than " + fieldLengths[i], "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        i++;
        fieldValues[i] = CertSuffixT.getText().trim();
        // Only blank or N are accepted here; the field length is not checked separately.
        if (!fieldValues[i].equals("") && !fieldValues[i].equals("N")) {
            JOptionPane.showMessageDialog(null, "Certification Suffix must be either blank or \"N\" !", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        i++;
        fieldValues[i] = pePersonnelFunctions.getCode(CertExceptC.getSelectedItem().toString());
        //value can be blank
        i++;
        fieldValues[i] = pePersonnelFunctions.getCode(EduLevelC.getSelectedItem().toString());
        if (fieldValues[i].equals("")) {
            JOptionPane.showMessageDialog(null, "Education Level can not be blank!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        i++;
        fieldValues[i] = ExpForSalaryT.getText().trim();
        if (fieldValues[i].length() > fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "Experience allowed can not have a length longer than " + fieldLengths[i], "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // A blank experience is stored as 0. PIP, total salary and minutes follow the same rule
        // below.
        if (fieldValues[i].equals("")) {
            fieldValues[i] = "0";
        }
        i++;
        fieldValues[i] = pePersonnelFunctions.getCode(RetireC.getSelectedItem().toString());
        //value can be blank
        i++;
        fieldValues[i] = pePersonnelFunctions.getCode(RetireeC.getSelectedItem().toString());
        //value can be blank
        i++;
        fieldValues[i] = pePersonnelFunctions.getCode(SabbaticalC.getSelectedItem().toString());
        //value can be blank
        i++;
        fieldValues[i] = pipT.getText().trim();
        if (fieldValues[i].length() > fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "PIP can not have a length longer than " + fieldLengths[i], "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (fieldValues[i].equals("")) {
            fieldValues[i] = "0";
        }
        i++;
        fieldValues[i] = TotalSalaryT.getText().trim();
        if (fieldValues[i].length() > fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "Total Salary can not have a length longer than " + fieldLengths[i], "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (fieldValues[i].equals("")) {
            fieldValues[i] = "0";
        }
        i++;
        fieldValues[i] = pePersonnelFunctions.getCode(SalaryReductC.getSelectedItem().toString());
        //value can be blank
        i++;
        fieldValues[i] = pePersonnelFunctions.getCode(EmpTypeC.getSelectedItem().toString());
        if (fieldValues[i].equals("")) {
            JOptionPane.showMessageDialog(null, "Employment Type can not be blank!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        i++;
        // Blank becomes 00000 and five characters are kept as is. Three characters get 00
        // appended, so 180 becomes 18000. Any other length, such as 1800, is refused.
        fieldValues[i] = ContractDayT.getText().trim();
        if (fieldValues[i].equals("")) {
            fieldValues[i] = "00000";
        } else if (fieldValues[i].length() != fieldLengths[i]) {
            if (fieldValues[i].length() != 3) {
                JOptionPane.showMessageDialog(null, "Contract Day Count must have a length of " + fieldLengths[i] + ", i.e. 180 Days would be entered as 18000!", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            fieldValues[i] = ContractDayT.getText().trim() + "00";
        }
        i++;
        fieldValues[i] = MinuteT.getText().trim();
        if (fieldValues[i].length() > fieldLengths[i]) {
            JOptionPane.showMessageDialog(null, "Workday Minute Count can not have a length longer than " + fieldLengths[i], "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (fieldValues[i].equals("")) {
            fieldValues[i] = "0";
        }
        i++;
        fieldValues[i] = pePersonnelFunctions.getCode(EmployeeStatusCodeC.getSelectedItem().toString());
        if (fieldValues[i].equals("")) {
            JOptionPane.showMessageDialog(null, "Employee Status Code can not be blank!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String SQL = "select recnum from personalinfo where pedistrict = ? and pessn = ?";
        ResultSet rs = null;
        try {
            rs = prepare(SQL, Arrays.asList(new String[]{currentDistrict, ssn})).executeQuery();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ResultSet rsPestaff = null;
        try {
            if (rs.first()) { //updates
                ArrayList updateParams = new ArrayList();
                SQL = "update personalinfo set ";
                // Covers indexes 3 to 16 except 14: names, sex, race, cert and education fields
                // and the two retire codes. Index 14, experience, belongs to pestaff, so its slot
                // sets peleave to N instead. District and SSN are the lookup key and are not
                // rewritten.
                for (i = 3; i <= 16; i++) { //goes through and all fields for demographic data
                    if (i != 14) {
                        SQL += fieldNames[i] + " = ?, ";
                        updateParams.add(fieldValues[i]);
                    } else {
                        SQL += "peleave = 'N', ";
                    }
                }
                // Status at index 24 goes last among the set clauses, followed by the recnum bind
                // for the where clause.
                SQL += fieldNames[24] + " = ? where recnum = ?";
                updateParams.add(fieldValues[24]);
                updateParams.add(pePersonnelFunctions.getValue(rs, "recnum"));
                System.out.println("Updating Employee Demographic Record, in savePEP100Record() in PEP100, SQL Query: " + SQL);
                prepare(SQL, updateParams).executeUpdate();
                //pestaff
                SQL = "select recnum from pestaff where personalrec = ? and schoolyr = ?";
                System.out.println("In savePEP100Record() in PEP100, Select SQL Query: " + SQL);
                // The year's pestaff row is found by the personalinfo recnum and the year just
                // validated.
                rsPestaff = prepare(SQL, Arrays.asList(new String[]{pePersonnelFunctions.getValue(rs, "recnum"), fieldValues[0]})).executeQuery();
                if (rsPestaff.first()) {
                    ArrayList staffParams = new ArrayList();
                    SQL = "update pestaff set " + fieldNames[14] + " = ?, ";
                    staffParams.add(fieldValues[14]);
                    // Indexes 17 to 23 cover sabbatical through minute. The last of them,
                    // fieldNames.length - 2, takes no trailing comma. Status at index 24 is left
                    // out because it lives on personalinfo.
                    for (i = 17; i < fieldNames.length - 1; i++) {
                        if (i != fieldNames.length - 2) {
                            SQL += fieldNames[i] + " = ?, ";
                        } else {
                            SQL += fieldNames[i] + " = ? ";
                        }
                        staffParams.add(fieldValues[i]);
                    }
                    SQL += "where recnum = ?";
                    staffParams.add(pePersonnelFunctions.getValue(rsPestaff, "recnum"));
                    System.out.println("Updating Confidential peStaff Record, in savePEP100Record() in PEP100, SQL Query: " + SQL);
                    prepare(SQL, staffParams).executeUpdate();
                } else {
                    ArrayList staffParams = new ArrayList();
                    // Lists personalrec, schoolyr and expyr first, then indexes 17 to 23. The
                    // placeholders and bound values below follow that same order.
                    SQL = "insert into pestaff (personalrec, schoolyr, " + fieldNames[14] + ", ";
                    for (i = 17; i < fieldNames.length - 1; i++) {
                        if (i != fieldNames.length - 2) {
                            SQL += fieldNames[i] + ", ";
                        } else {
                            SQL += fieldNames[i];
                        }
                    }
                    SQL += ") values (?, ?, ?, ";
                    staffParams.add(pePersonnelFunctions.getValue(rs, "recnum"));
                    staffParams.add(schoolYr);
                    staffParams.add(fieldValues[14]);
                    for (i = 17; i < fieldNames.length - 1; i++) {
                        if (i != fieldNames.length - 2) {
                            SQL += "?, ";
                        } else {
                            SQL += "?";
                        }
                        staffParams.add(fieldValues[i]);
                    }
                    SQL += ")";
                    System.out.println("Inserting Confidential peStaff Record, in savePEP100Record() in PEP100, SQL Query: " + SQL);
                    prepare(SQL, staffParams).executeUpdate();
                }
                JOptionPane.showMessageDialog(null, "The Staff Demographic and peStaff Records have " + "been updated!", "Update Complete", JOptionPane.INFORMATION_MESSAGE);
            } else { //inserts
                SQL = "insert into personalinfo (";
                // A new personalinfo row gets indexes 1 to 16, with slot 14 turned into peleave N
                // plus a new pesid from generateNextStaffID. The school year at index 0 is kept
                // for pestaff only.
                for (i = 1; i <= 16; i++) { //goes through and inserts only demographic data
                    if (i == 14) {
                        SQL += "peleave, pesid, ";
                    } else {
                        SQL += fieldNames[i] + ", ";
                    }
                }
                ArrayList insertParams = new ArrayList();
                SQL += fieldNames[24] + ") values (";
                for (i = 1; i <= 16; i++) {
                    if (i == 14) {
                        SQL += "'N', ?, ";
                        insertParams.add(pePersonnelFunctions.generateNextStaffID(dlink.createStatement(), currentDistrict));
                    } else {
                        SQL += "?, ";
                        insertParams.add(fieldValues[i]);
                    }
                }
                SQL += "?)";
                insertParams.add(fieldValues[24]);
                System.out.println("Inserting Employee Demographic Record, in savePEP100Record() in PEP100, SQL Query: " + SQL);
                prepare(SQL, insertParams).executeUpdate();
                //pestaff
                rs = prepare("select recnum from personalinfo where pessn = ? and pedistrict = ?",
                  Arrays.asList(new String[]{ssn, currentDistrict})).executeQuery();
                if (rs.first()) {
                    ArrayList staffParams = new ArrayList();
                    SQL = "insert into pestaff (";
                    for (i = 17; i < fieldNames.length - 1; i++) {
                        SQL += fieldNames[i] + ", ";
                    }
                    // Here schoolyr, expyr and personalrec come after the salary fields, in the
                    // same order the values are added just below.
                    SQL += fieldNames[0] + ", " + fieldNames[14] + ", personalrec) values (";
                    for (i = 17; i < fieldNames.length - 1; i++) {
                        SQL += "?, ";
                        staffParams.add(fieldValues[i]);
                    }
                    SQL += "?, ?, ?)";
                    staffParams.add(fieldValues[0]);
                    staffParams.add(fieldValues[14]);
                    staffParams.add(pePersonnelFunctions.getValue(rs, "recnum"));
                    System.out.println("Inserting Confidential peStaff Record, in savePEP100Record() in PEP100, SQL Query: " + SQL);
                    prepare(SQL, staffParams).executeUpdate();
                    JOptionPane.showMessageDialog(null, "New Confidential Staff Record has been saved!", "Insert Complete", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    System.out.println("An error occurred while inserting new PEP 100 (Staff Demographic) Record in personalinfo, " +
                      "record was NOT inserted, in savePEP100Record() in PEP100!");
                    JOptionPane.showMessageDialog(this, "An error occurred while inserting new PEP 100 (Staff " +
                      "Demographic) Record, record was NOT inserted!", "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while saving / updating Staff Demographic and " +
              "peStaff Records, record was NOT saved, in savePEP100Record() in PEP100!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while saving / updating " +
              "Staff Demographic and peStaff Records, record was NOT saved!");
        }
        pePersonnelFunctions.closeResultSet(rs);
        pePersonnelFunctions.closeResultSet(rsPestaff);
    }

    /**
     * Loads the record for the current ssn in currentDistrict. When there is no match, the form is
     * cleared as a new record that keeps only the SSN. An empty or null ssn, such as when the
     * finder returns nothing, does nothing.
     */
    public void repaintPEP100() {
        ssn = ssn == null ? "" : ssn.trim();
        if (!ssn.equals("")) {
            String SQL = "select pelastname, pegensuffix, pefirstname, pemiddlename, pesex, perace1, " +
              "pecerttype, pecertno, pecertsuffix, pecertexcept, pehighestedu, peretire, peretiree, peemployeestatuscode, " +
              //begin HQ
              "pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, pehqarea7, pehqarea8, " +
              "pehqarea9, pehqarea10, pehqarea11, pehqarea12, pehqarea13, pehqarea14, " +
              //end HQ
              "recnum from personalinfo " +
              "where pedistrict = ? and pessn = ?";
            System.out.println("Retrieving Staff Demographic Information, in repaintPEP100() in PEP100, SQL Query: " + SQL);
            ResultSet rs = null;
            try {
                rs = prepare(SQL, Arrays.asList(new String[]{currentDistrict, ssn})).executeQuery();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!rs.first()) { //new record
                    JOptionPane.showMessageDialog(null, "New Record", "New Record", JOptionPane.INFORMATION_MESSAGE);
                    clearStaffDemographicPanel();
                    // The SSN is written back because clearStaffDemographicPanel blanks SSNT.
                    SSNT.setText(ssn);
                    SSNT.revalidate();
                    SSNT.repaint();
                } else { //populate data
                    populateScreen(rs);
                    SSNT.setText(ssn);
                    SSNT.revalidate();
                    SSNT.repaint();
                }
            } catch (Exception ex) {
                System.out.println("An error occurred while repainting the PEP 100 " + "(Staff Demographic) Screen, in repaintPEP100() in PEP100!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while repainting the " +
                  "PEP 100 (Staff Demographic) Screen!", "Error", JOptionPane.ERROR_MESSAGE);
                clearStaffDemographicPanel();
            }
            pePersonnelFunctions.closeResultSet(rs);
        }
    }

    /**
     * Clears the form and fills it from rs. It then reuses rs for a pestaff query on the year in
     * SchoolYrT; when no such row exists, resetStaffInfo blanks the salary fields. The year shown
     * is the run's schoolYr, not a value from the record.
     */
    private void populateScreen(ResultSet rs) {
        String HQS = "";
        clearStaffDemographicPanel();
        SchoolYrT.setText(schoolYr);
        LastNameT.setText(pePersonnelFunctions.getValue(rs, "pelastname"));
        SuffixC.setSelectedItem(pePersonnelFunctions.getValue(rs, "pegensuffix", SuffixC));
        FirstNameT.setText(pePersonnelFunctions.getValue(rs, "pefirstname"));
        MiddleNameT.setText(pePersonnelFunctions.getValue(rs, "pemiddlename"));
        SexC.setSelectedItem(pePersonnelFunctions.getValue(rs, "pesex", SexC));
        EthnicC.setSelectedItem(pePersonnelFunctions.getValue(rs, "perace1", EthnicC));
        CertTypeT.setText(pePersonnelFunctions.getValue(rs, "pecerttype"));
        CertNumberT.setText(pePersonnelFunctions.getValue(rs, "pecertno"));
        CertSuffixT.setText(pePersonnelFunctions.getValue(rs, "pecertsuffix"));
        CertExceptC.setSelectedItem(pePersonnelFunctions.getValue(rs, "pecertexcept", CertExceptC));
        EduLevelC.setSelectedItem(pePersonnelFunctions.getValue(rs, "pehighestedu", EduLevelC));
        RetireC.setSelectedItem(pePersonnelFunctions.getValue(rs, "peretire", RetireC));
        RetireeC.setSelectedItem(pePersonnelFunctions.getValue(rs, "peretiree", RetireeC));
        EmployeeStatusCodeC.setSelectedItem(pePersonnelFunctions.getValue(rs, "peemployeestatuscode", EmployeeStatusCodeC));
        //begin HQ adding the HQAreas to the review screen
        for (int j = 1; j < 15; j++) {
            if (!pePersonnelFunctions.getValue(rs, "pehqarea" + j).equals("")) {
                if (HQS.equals("")) {
                    HQS = pePersonnelFunctions.getValue(rs, "pehqarea" + j);
                } else {
                    HQS = HQS + "," + pePersonnelFunctions.getValue(rs, "pehqarea" + j);
                }
            }
        }
        HQT.setText(HQS);
        //end HQ
        String SQL = "select * from pestaff where personalrec = ? and schoolyr = ?";
        String[] staffKeys = {pePersonnelFunctions.getValue(rs, "recnum"), SchoolYrT.getText().trim()};
        System.out.println("Retrieving Confidential Staff Information, in populateScreen() in PEP100, SQL Query: " + SQL);
        try {
            rs = prepare(SQL, Arrays.asList(staffKeys)).executeQuery();
            if (!rs.first()) {
                resetStaffInfo();
            } else {
                ExpForSalaryT.setText(pePersonnelFunctions.getValue(rs, "expyr"));
                SabbaticalC.setSelectedItem(pePersonnelFunctions.getValue(rs, "sabbatical", SabbaticalC));
                pipT.setText(pePersonnelFunctions.getValue(rs, "pip"));
                TotalSalaryT.setText(pePersonnelFunctions.getValue(rs, "totalsalary"));
                SalaryReductC.setSelectedItem(pePersonnelFunctions.getValue(rs, "salaryreductcode", SalaryReductC));
                EmpTypeC.setSelectedItem(pePersonnelFunctions.getValue(rs, "emptype", EmpTypeC));
                ContractDayT.setText(pePersonnelFunctions.getValue(rs, "contractday"));
                MinuteT.setText(pePersonnelFunctions.getValue(rs, "minute"));
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while repainting Confidential Staff Information on the PEP 100 (Staff Demographic) Screen, in populateScreen() in PEP100!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while repainting Confidential Staff Information on the PEP 100 (Staff Demographic) Screen!");
            resetStaffInfo();
        }
        // The title uses the name from the last finder selection, so a record loaded after an HQ
        // edit shows the name built in mouseClicked.
        setTitle("PEP 100 (Staff Demographic) Record for: " + name + getVersion());
        getContentPane().repaint();
        repaint();
    }

    /**
     * Unlike clearStaffDemographicPanel, this leaves ContractDayT empty rather than 00000. Saving
     * turns a blank count into 00000 either way.
     */
    private void resetStaffInfo() {
        ExpForSalaryT.setText("");
        SabbaticalC.setSelectedIndex(0);
        pipT.setText("");
        TotalSalaryT.setText("");
        SalaryReductC.setSelectedIndex(0);
        EmpTypeC.setSelectedIndex(0);
        ContractDayT.setText("");
        MinuteT.setText("");
    }

    /**
     * A double click on SSNT opens the staff finder for the form's year. A click of any count on
     * HQT opens the HQ flag editor for the person shown, then reloads the record. Events from
     * other components are ignored.
     */
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2 && e.getSource() == SSNT) {
            schoolYr = SchoolYrT.getText().trim();
            peFindBox myFindBox = new peFindBox(master, "Staff List", currentSchool, currentDistrict, schoolYr, false);
            myFindBox.getList();
            ssn = myFindBox.ssn;
            name = myFindBox.lastName + ", " + myFindBox.firstName;
            System.out.println("Retrieving Data for: " + name + " whose SSN is: " + ssn + " in mouseClicked() in PEP100!");
            repaintPEP100();
        } else if (e.getSource() == HQT) { // begin HQ
            ssn = SSNT.getText().trim();
            name = FirstNameT.getText().trim() + " " + MiddleNameT.getText().trim() + " " +
              LastNameT.getText().trim();
            new showSaveHQFlags(master, name, ssn, currentDistrict, 0, 0);
            System.out.println("Retrieving HQ Data for: " + name + " whose SSN is: " + ssn + " in mouseClicked() in PEP100!");
            repaintPEP100();
        } //end HQ	  
    }

    public void mouseEntered(java.awt.event.MouseEvent event) {
    }

    public void mouseExited(java.awt.event.MouseEvent event) {
    }

    public void mouseReleased(java.awt.event.MouseEvent event) {
    }

    public void mousePressed(java.awt.event.MouseEvent event) {
    }

    public void mouseDragged(java.awt.event.MouseEvent event) {
    }

    /**
     * Writes one fixed-width line per table row. With pepFileMakerCall it appends to pepfile and
     * reports progress to owner; otherwise it asks for a file through setupChooser and reports to
     * ProgBar.task. Returns false when there is no table or a line cannot be written, and true
     * after writing every row it kept and closing outPutFile.
     */
    public boolean writePEP100(JTable table, String pepfile, boolean pepFileMakerCall) {
        if (table == null) {
            JOptionPane.showMessageDialog(this, "An error occurred, " +
              "there is no PEP 100 (Staff Demographic) Records! " +
              "Please go to the PEP 100 Editor, " +
              "create, edit and save PEP 100 (Staff Demographic) Records first!", "Error", JOptionPane.ERROR_MESSAGE);
            JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        if (pepFileMakerCall) {
            try {
                // Append mode adds these lines after whatever pepFileMaker has already put in the
                // file.
                outPutFile = new BufferedWriter(new FileWriter(pepfile, true));
            } catch (Exception ex) {
                System.out.println("An error occurred while opening the PEP " +
                  "file for the PEP 100 (Staff Demographic) Records, in writePEP100() in PEP100!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "An error occurred while opening the " +
                  "PEP file for the PEP 100 (Staff Demographic) Records!", "Unable to open File", JOptionPane.ERROR_MESSAGE);
                // If the shared file cannot be opened, the user picks an output file through the
                // chooser instead.
                setupChooser();
            }
        } else {
            setupChooser();
        }

        boolean writeErrors = true; //added for error display
        // Asks only when the display audit found errors. Answering No re-audits each row by its
        // SSN and leaves out the rows that fail.
        if (errorFound) {
            int response = JOptionPane.showConfirmDialog(null, "Errors were found while creating PEP 100 file.  " +
              "Do you wish to include these records in the file?", "Errors found", JOptionPane.YES_NO_OPTION);
            if (response == JOptionPane.YES_OPTION) {
                writeErrors = true;
            } else {
                writeErrors = false;
            }
        }
        errorFound = false;
        System.out.println("Total Number of PEP 100 Columns: '" + table.getColumnCount() + "' And " +
          "Rows: '" + table.getRowCount() + "', in writePEP100() in PEP100!");
        // A None-mode auditor is reused for every single-SSN check in the loop below.
        auditor = new PEP100Auditor(master, currentDistrict, currentSchool, schoolYr, asOfDate, "None", beginOrEnd);
        for (int i = 0; i < table.getRowCount(); i++) {
            //skip records with errors when they are not wanted
            if (!writeErrors) {
                // Column 4 holds the SSN, or the synthetic 999 id for vacants.
                auditor.ssnToCheck = table.getValueAt(i, 4).toString();
                auditor.createTableVector();
                if (auditor.errorDuringCreate) {
                    errorFound = true;
                    continue;
                }
            }
            StringBuffer lineBuffer = new StringBuffer("");
            for (int j = 0; j < table.getColumnCount(); j++) {
                String val = table.getValueAt(i, j).toString();
                val = val == null ? "" : val.trim();
                // The SSN column gets six characters from truncateString of an empty string, then
                // the SSN at width 9 with pad 0. Columns in numericCols use pad 0 only when the
                // row's SSN does not start with 999. Every other column uses a space as pad
                // character.
                if (j == 4) { //ssn
                    lineBuffer.append(pePersonnelFunctions.truncateString("", 6, " ", false, false) + pePersonnelFunctions.truncateString(val, sizes[j], "0", true, true));
                } else if (numericCols.contains(Integer.toString(j)) && !table.getValueAt(i, 4).toString().startsWith("999")) {//Vacants are left justified
                    lineBuffer.append(pePersonnelFunctions.truncateString(val, sizes[j], "0", true, true));
                } else {
                    lineBuffer.append(pePersonnelFunctions.truncateString(val, sizes[j], " ", false, false));
                }
            }
            lineBuffer.append("\n");
            if (debug) {
                System.out.print(lineBuffer.toString());
            }
            try {
                outPutFile.write(lineBuffer.toString());
            } catch (Exception ex) {
                System.out.println("An error occurred while writing the " +
                  "following line: '" + lineBuffer.toString() + "', in writePEP100() in PEP100!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "An error occurred while writing to the output file!", "Error", JOptionPane.ERROR_MESSAGE);
                JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error(s) were encountered while creating the file!", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            if (pepFileMakerCall) {
                //now update pbar
                owner.processLabel.setText("Processing PEP 100 record " + Integer.toString(i + 1) + " of " +
                  table.getRowCount());
                owner.processPanel2.repaint();
                // The bar value runs two ahead of the row index: the first row sets 2.
                owner.pbar.setValue(i + 2);
                owner.processPanel.paint(owner.processPanel.getGraphics());
                owner.pbar.setStringPainted(true);
            } else {
                // The ProgressBar timer polls this value once a second.
                ProgBar.task.setCurrent(i + 1);
            }

        }
        pePersonnelFunctions.closeBufferedWriter(outPutFile);
        return true;
    }

    /**
     * Picks the starting folder from the saved path, or C:/PEP when nothing is saved. Suggests a
     * name built from the form's year and whether beginOrEnd is B, then opens outPutFile on the
     * chosen file, replacing its contents. Returns true only when the file was opened; Cancel
     * returns false and leaves outPutFile as it was.
     */
    private boolean setupChooser() {
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setDialogTitle("Choose where to save the PEP 100 (Staff Demographic) file...");
        String SET_UP_FILE_PATH = "jpams/PEP100File - 2.txt";
        miscSetUpObject setupfile_obj = new miscSetUpObject(SET_UP_FILE_PATH);
        String setUp_string = setupfile_obj.getSetUpData(SET_UP_FILE_PATH);
        setUp_string = setUp_string == null ? "" : setUp_string.trim();
        if (setUp_string.equals("")) { //if there is no set up
            chooser.setCurrentDirectory(new File("C:/PEP"));
        } else {
            // Saved text looks like ^path*dir^file*name. It is split on ^, then on *, and only the
            // path entry is used.
            StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");
            while (tk1.hasMoreTokens()) {
                StringTokenizer tk2 = new StringTokenizer(tk1.nextToken().toString(), "*");
                if (tk2.nextToken().toString().equals("path")) {
                    chooser.setCurrentDirectory(new File(tk2.nextToken().toString()));
                }
            }
        }
        // Reads SchoolYrT, so this needs the editor form built by the interactive constructor.
        schoolYr = SchoolYrT.getText().trim();
        if (beginOrEnd.equals("B")) {
            chooser.setSelectedFile(new File("PEP100 " + schoolYr + " 0CT"));
        } else {
            chooser.setSelectedFile(new File("PEP100 " + schoolYr + " EOY"));
        }

        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                String fileName = chooser.getSelectedFile().getPath();
                File outPut = new File(fileName);
                // createNewFile makes the file if it is absent. isFile then confirms a regular
                // file before its folder and name are saved for next time.
                outPut.createNewFile();
                if (outPut.isFile()) {
                    setupfile_obj.saveSetUpData(SET_UP_FILE_PATH, "^path*" + chooser.getSelectedFile().getParent() +
                      "^file*" + chooser.getSelectedFile().getName());
                } else {
                    System.out.println("An error occurred while creating the Output File, " +
                      "FILE EXPORT FAILED, in setupChooser() in PEP100!");
                    return false;
                }
                // Opened without append, so an existing file chosen here is overwritten.
                outPutFile = new BufferedWriter(new FileWriter(fileName));
                return true;
            } catch (Exception ex) {
                System.out.println("An error occurred while creating the Output File, " +
                  "FILE EXPORT FAILED, in setupChooser() in PEP100!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "An error occurred while creating the " +
                  "Output File, FILE EXPORT FAILED! " +
                  "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        return false;
    }

    /**
     * Drops references to dialogs, fields and run values. Afterwards any method that reads a form
     * field or run string would throw NullPointerException, so the frame must be disposed right
     * after, as both callers do.
     */
    private void closeAction() {
        if (QueryProcessD != null) {
            QueryProcessD.removeAll();
        }
        if (PEP100Dialog != null) {
            PEP100Dialog.removeAll();
        }
        if (PEP100Table != null) {
            PEP100Table.removeAll();
        }
        setup_obj = null;
        chooser = null;
        CertNumberT = null;
        CertSuffixT = null;
        CertTypeT = null;
        ContractDayT = null;
        ExpForSalaryT = null;
        FirstNameT = null;
        LastNameT = null;
        MiddleNameT = null;
        MinuteT = null;
        pipT = null;
        SchoolYrT = null;
        SponsorT = null;
        SSNT = null;
        SysIndicatorT = null;
        TotalSalaryT = null;
        TransCodeT = null;
        HQT = null;
        CertExceptC = null;
        EduLevelC = null;
        EmployeeStatusCodeC = null;
        EmpTypeC = null;
        EthnicC = null;
        RetireC = null;
        RetireeC = null;
        SabbaticalC = null;
        SalaryReductC = null;
        SexC = null;
        SSNC = null;
        SuffixC = null;
        asOfDate = null;
        beginOrEnd = null;
        currentDistrict = null;
        name = null;
        currentSchool = null;
        schoolYr = null;
        ssn = null;
        SET_UP_PATH = null;
        QueryProcessD = null;
        PEP100Dialog = null;
        PEP100Table = null;
        ProgBar = null;
        QLabel = null;
        QBar = null;
    }

    //checks whether the staff id is on the (OCT 1) master schedule for the year
    private boolean vacant_in_msched(String year, String id, boolean oct1) {
        // Returns true when any row exists in resourceoct (when oct1) or resource for the
        // formatted year, currentDistrict and staff number. An SQL error counts as not found, so
        // that vacant is left out of the file.
        String sql = "select recourse from ";
        // The trailing space after resource and the leading space of the next piece keep the table
        // name and the where clause apart in both cases.
        sql += (oct1 ? "resourceoct" : "resource ");
        sql += " where reyear = ? and redistrict = ? and restaffnum = ?";
        try {
            ArrayList params = new ArrayList();
            params.add(pePersonnelFunctions.formatSchoolYear(year));
            params.add(currentDistrict);
            params.add(id);
            ResultSet rs = prepare(sql, params).executeQuery();
            if (!rs.first()) {
                return false;
            }
            return true;
        } catch (SQLException sqle) {
            System.out.println("error at vacant_msched " + sqle);
            return false;
        }
    }

    //prepares a scrollable statement with the given values bound in order
    private PreparedStatement prepare(String sql, List values) throws SQLException {
        // Scroll-insensitive results let callers use first, last and beforeFirst. Each value is
        // bound as its toString form with Types.OTHER rather than a typed setter, so dates,
        // numbers and codes all go in as text; a null value binds SQL null.
        PreparedStatement ps = master.getConnection().prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int k = 0; k < values.size(); k++) {
            Object value = values.get(k);
            ps.setObject(k + 1, value == null ? null : value.toString(), Types.OTHER);
        }
        return ps;
    }

    //inner class for setup
    private class setupDialog extends JDialog {
        private ButtonGroup beginOrEndGrp;
        private JComboBox districtCBX;
        private JComboBox yearCBX;
        private JRadioButton beginRBtn;
        private JRadioButton endRBtn;
        private JRadioButton btnVacant;
        private JRadioButton btnOCT1;
        private miscDateTextField asOfDateTXT;
        private stButton cancelBTN;
        private stButton okButton;
        private SteppedComboBox stpdCbxSchool;

        /**
         * Modal and ignores the window close button, so the user must press OK or Cancel. The
         * constructor loads the saved choices, then shows itself, blocking the caller until it is
         * hidden.
         */
        public setupDialog(JFrame owner, Statement coStmt) {
            super(owner, "PEP 100 (Staff Demographic) Record Setup");
            setLocation(300, 300);
            setSize(new Dimension(360, 230));
            setModal(true);
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            setResizable(false);
            JPanel dialog_pnl = new JPanel();
            dialog_pnl.setLayout(new BorderLayout());
            dialog_pnl.setBackground(PamsColors.panelbg);

            JPanel panel = new JPanel(new GridLayout(7, 2, 15, 5));
            panel.setBackground(PamsColors.panelbg);
            panel.setBorder(new EmptyBorder(10, 15, 10, 15));

            JLabel yrLBL = new JLabel("Session Year");
            yrLBL.setBackground(PamsColors.panelbg);
            panel.add(yrLBL);
            yearCBX = pePersonnelFunctions.initializeJComboYearFromContracts(coStmt);
            yearCBX.setBackground(PamsColors.butter);
            // Removing ALL means a single year is always chosen.
            yearCBX.removeItem("ALL");
            panel.add(yearCBX);

            JLabel dstrctLBL = new JLabel("District");
            dstrctLBL.setBackground(PamsColors.panelbg);
            panel.add(dstrctLBL);
            // With a security district, the list holds only that district.
            if (!secDistrictS.equals("")) {
                Vector districtV = new Vector(1, 1);
                districtV.add(secDistrictS);
                districtCBX = new JComboBox(districtV);
            } else {
                districtCBX = pePersonnelFunctions.initializeJComboDistrict(coStmt);
            }
            districtCBX.setBackground(PamsColors.butter);
            panel.add(districtCBX);

            JLabel schoolLBL = new JLabel("School");
            schoolLBL.setBackground(PamsColors.panelbg);
            panel.add(schoolLBL);
            // The school list is built for the year selected at this moment; picking another year
            // later does not rebuild it.
            stpdCbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(secDistrictS, secSchoolS,
              pePersonnelFunctions.formatSchoolYear(yearCBX.getSelectedItem().toString()), coStmt);
            stpdCbxSchool.setBackground(PamsColors.butter);
            stpdCbxSchool.setPopupWidth(255);
            panel.add(stpdCbxSchool);

            //'as of' date selection
            JLabel asofLBL = new JLabel("As Of Date");
            asofLBL.setBackground(PamsColors.panelbg);
            panel.add(asofLBL);
            asOfDateTXT = new miscDateTextField(10);
            asOfDateTXT.setBackground(PamsColors.butter);
            asOfDateTXT.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    pePersonnelFunctions.showCalendar(asOfDateTXT, "As Of Date", 0, 0, null);
                }
            });
            panel.add(asOfDateTXT);
            beginOrEndGrp = new ButtonGroup();
            beginRBtn = new JRadioButton("Beginning of Year");
            beginRBtn.setBackground(PamsColors.panelbg);
            beginOrEndGrp.add(beginRBtn);
            panel.add(beginRBtn);
            endRBtn = new JRadioButton("End of Year");
            endRBtn.setBackground(PamsColors.panelbg);
            beginOrEndGrp.add(endRBtn);
            panel.add(endRBtn);

            // inclusion of vacants into file processing
            btnVacant = new JRadioButton("Include Vacant pos.");
            btnVacant.setBackground(PamsColors.panelbg);
            panel.add(btnVacant);
            // The empty label fills the cell beside the vacant button so OCT1 starts the next grid
            // row.
            panel.add(new JLabel(""));
            btnOCT1 = new JRadioButton("OCT1 MS");//Use OCT1 MS
            btnOCT1.setBackground(PamsColors.panelbg);
            btnOCT1.setToolTipText("Select to use the OCT 1 Master Schedule");
            panel.add(btnOCT1);
            dialog_pnl.add(panel, BorderLayout.CENTER);

            JPanel buttonPnl = new JPanel(new java.awt.FlowLayout());
            buttonPnl.setBackground(PamsColors.butter);
            okButton = new stButton("OK");
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent theEvent) {
                    // An empty as-of date keeps the dialog open with a message. Otherwise the
                    // dialog hides and sets year, district, school and beginOrEnd, saves them to
                    // SET_UP_PATH, and sets the vacant and OCT1 flags, which are not saved.
                    String tmpadateS = asOfDateTXT.getText();
                    if (tmpadateS == null) {
                        tmpadateS = "";
                    }
                    tmpadateS = tmpadateS.trim();
                    if (tmpadateS.equals("")) {
                        new showDialog(setupDialog.this.getContentPane(),
                          "You must select an 'as of' date", true);
                        return;
                    }
                    asOfDate = tmpadateS;
                    clearStaffDemographicPanel();
                    setupDialog.this.setVisible(false);
                    opening = false;

                    schoolYr = yearCBX.getSelectedItem().toString();
                    // SchoolYrT is filled after clearStaffDemographicPanel above has blanked it,
                    // so the form shows the chosen year.
                    SchoolYrT.setText(schoolYr);
                    // for security
                    if (!secDistrictS.equals("")) {
                        currentDistrict = secDistrictS;
                    } else {
                        currentDistrict = districtCBX.getSelectedItem().toString();
                    }
                    SponsorT.setText(currentDistrict);
                    // A school taken from the combo is cut to its code: the text before the first
                    // space, or the first three characters when there is no space. ALL and values
                    // of two characters or fewer pass unchanged. Example: "123 Name" gives 123.
                    if (!secSchoolS.equals("") && !secSchoolS.equals("700")) {
                        currentSchool = secSchoolS;
                    } else {
                        currentSchool = pePersonnelFunctions.getComboBoxSelection(stpdCbxSchool);
                        if (!currentSchool.toUpperCase().equals("ALL") && currentSchool.length() > 2) {
                            if (currentSchool.indexOf(" ") != -1) {
                                currentSchool = currentSchool.substring(0, currentSchool.indexOf(" "));
                            } else {
                                currentSchool = currentSchool.substring(0, 3);
                            }
                        }
                    }
                    // Neither button selected counts as E.
                    if (beginRBtn.isSelected()) {
                        beginOrEnd = "B";
                    } else {
                        beginOrEnd = "E";
                    }
                    //asOfDate done at top
                    setup_obj.saveSetUpData(SET_UP_PATH, "^district*" + currentDistrict + "^school*" +
                      currentSchool + "^year*" + schoolYr + "^beginorend*" + beginOrEnd + "^asof*" + asOfDate);
                    buildVacants = btnVacant.isSelected();	// vacant checkbox	
                    useOct1 = btnOCT1.isSelected();
                }
            });
            buttonPnl.add(okButton);
            cancelBTN = new stButton("Cancel");
            cancelBTN.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent anEvent) {
                    setupDialog.this.setVisible(false);
                    // Cancel on the first showing closes the whole editor; later it only hides the
                    // dialog.
                    if (opening) {
                        closeAction();
                        PEP100.this.dispose();
                    }
                }
            });
            buttonPnl.add(cancelBTN);
            dialog_pnl.add(buttonPnl, BorderLayout.SOUTH);
            // Restores saved values by key prefix from the ^key*value entries. A blank year falls
            // back to GetCurrYear. A saved value missing from a non-editable combo leaves that
            // selection unchanged.
            String setup_data = setup_obj.getSetUpData();
            StringTokenizer tk = new StringTokenizer(setup_data, "^");
            while (tk.hasMoreTokens()) {
                String token = tk.nextToken();
                if (token.startsWith("year")) {
                    if (!token.substring(token.indexOf("*") + 1, token.length()).equals("")) {
                        yearCBX.setSelectedItem(token.substring(token.indexOf("*") + 1, token.length()));
                    } else {
                        schoolYr = new GetCurrYear().getDate();
                        yearCBX.setSelectedItem(schoolYr);
                    }
                } else if (token.startsWith("district")) {
                    if (!token.substring(token.indexOf("*") + 1, token.length()).equals("")) {
                        districtCBX.setSelectedItem(token.substring(token.indexOf("*") + 1, token.length()));
                    }
                } else if (token.startsWith("school")) {
                    if (!token.substring(token.indexOf("*") + 1, token.length()).equals("")) {
                        stpdCbxSchool.setSelectedItem(token.substring(token.indexOf("*") + 1, token.length()));
                    }
                } else if (token.startsWith("asof")) {
                    if (!token.substring(token.indexOf("*") + 1, token.length()).equals("")) {
                        asOfDateTXT.setText(token.substring(token.indexOf("*") + 1, token.length()));
                    }
                } else if (token.startsWith("beginorend")) {
                    String temp = token.substring(token.indexOf("*") + 1, token.length());
                    if (!temp.equals("")) {
                        // Any saved value other than B selects End of Year.
                        if (temp.equals("B")) {
                            beginRBtn.setSelected(true);
                            endRBtn.setSelected(false);
                        } else {
                            beginRBtn.setSelected(false);
                            endRBtn.setSelected(true);
                        }
                    }
                }
            }
            setContentPane(dialog_pnl);
            // Blocks here until OK or Cancel hides the dialog.
            setVisible(true);
        }
    }

    /**
     * Holds the row-count bar placed in the table dialog; this JFrame itself is never shown. After
     * Start, the timer copies task.getCurrent into Bar every second, and once the task is done it
     * beeps, stops itself and disposes this frame.
     */
    public class ProgressBar extends JFrame {
        public static final int ONE_SECOND = 1000;
        private Timer timer;
        private JProgressBar Bar;
        private LongTask task;

        public ProgressBar(JTable Table) {
            task = new LongTask(Table);
            // The range is 0 to the table's row count, fixed when the table dialog is built.
            Bar = new JProgressBar(0, task.getLengthOfTask());
            Bar.setStringPainted(true);
            timer = new Timer(ONE_SECOND, new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    Bar.setValue(task.getCurrent());
                    if (task.done()) {
                        Toolkit.getDefaultToolkit().beep();
                        timer.stop();
                        dispose();
                    }
                }
            });

        }
    }

    /**
     * Tracks rows written. writePEP100 moves current forward after each row, and ActualTask sets
     * it to lengthOfTask at the end, so done becomes true even when rows were skipped or the write
     * failed.
     */
    public class LongTask {
        private boolean debug = true; // used for TESTING task
        private int current = 0; //rows written so far
        private int lengthOfTask; //table.getRowCount();
        private JTable table; //PEP100Table

        public LongTask(JTable Table) {
            table = Table;
            lengthOfTask = Table.getRowCount();
        }

        public void go() {
            // Resets progress before the worker starts, so the timer never sees a count left from
            // a previous run.
            current = 0;
            final SwingWorker worker = new SwingWorker() {
                public Object construct() {
                    return new ActualTask(table);
                }
            };
            // The worker only runs construct, and with it the write, once start is called.
            worker.start(); //required for SwingWorker 3
        }

        public int getLengthOfTask() {
            return lengthOfTask;
        }

        public int getCurrent() {
            return current;
        }

        /**
         * Called by writePEP100 with the count of rows handled so far.
         */
        public int setCurrent(int val) {
            current = val;
            return val;
        }

        public void stop() {
            current = lengthOfTask;
        }

        public boolean done() {
            return (current >= lengthOfTask);
        }

        public class ActualTask {
            /**
             * All the work happens in this constructor: it writes the table through writePEP100 in
             * chooser mode and reports success or failure in a message.
             */
            public ActualTask(JTable table) { //run()
                if (writePEP100(table, "", false)) {
                    JOptionPane.showMessageDialog(null, "<html>PEP 100 (Staff Demographic) File has been created " + "successfully!</html>", "FILE CREATED SUCCESSFULLY", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(null, "<html>PEP 100 (Staff Demographic) File WAS NOT " + "been created successfully!</html>", "FAILED TO CREATE PEP 100 (Staff Demographic) FILE", JOptionPane.INFORMATION_MESSAGE);
                }
                // Marks the task complete so the polling timer stops.
                current = lengthOfTask;
            }
        }
    }
}
