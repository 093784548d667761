/*
 * Builds a grade's course-request form on screen and prints it per student. Course master rows for
 * the report grade fill a sortable left table; clicking a course there and then a cell of the
 * right table puts its "NAME [GD]" text into the required, alternate or elective column, while
 * mouse listeners keep per-column and total credit boxes in step. The right table and credits can
 * be saved to a char file marked with '|', '*' and '!' and read back by FillNewYearTable.
 * Listeners share state through fields (pass, trueInsert, CreditCountObj, the column counters and
 * the removed/existed/same-course flags), so Swing's press, release, click order matters.
 */
package pams.sched;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scPrintNewYearsProgLogic;
import PamsCoreLib.sped.isSped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.KeyWatcher;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Implements Runnable so run can call BuildHeader, KeyListener for the Ctrl shortcuts handled in
 * keyReleased (the constructor registers this object on the frame), and WindowListener, whose
 * windowClosing stops the clock and saves the parent comment.
 */
public class scPrintNewYears extends JFrame implements Runnable, WindowListener, KeyListener {

    /**
     * Maps course name plus its two-digit grade, joined without a separator, to the course's
     * credit text. FillCourseSelectTable and RefillCourseSelectTable add entries; the right
     * table's press and release listeners rebuild the key from a "NAME [GD]" cell. Example: name
     * "ENGLISH I" with grade "9" is stored under "ENGLISH I09", and the cell "ENGLISH I [09]"
     * splits at '[' back into "ENGLISH I" and "09". Entries are never removed, so a later load
     * with the same key overwrites the credit.
     */
    HashMap courseCreditsHM = new HashMap();


    /**
     * Query and text helper used for every database read and for parsing grades, numbers and
     * characters; built in the constructor from the master's connection, and left null if that
     * construction throws.
     */
    scPrintNewYearsProgLogic nlogic = null;
    miscPreferences mp = null;
    /**
     * Login name copied from secadd in checkSecurity when master.pk is "Y"; otherwise it stays
     * empty. It is handed to miscPreferences and to the setup frame.
     */
    String lognameS = "";
    /**
     * Result set shared by getValue6, the three load methods, the two course-fill methods and
     * BuildHeader; getValue6 always reads the current row of whichever query assigned it last, so
     * these callers must not interleave.
     */
    private ResultSet myRS6;
    /**
     * Parallel to socialsV: index 0 of both holds a five-space placeholder, then each student
     * added by getStudents appears at the same index in both vectors, the name here and the ID
     * there. Both go to scPrintRequests when a report is printed.
     */
    Vector stuV = new Vector(1, 1);
    Vector socialsV = new Vector(1, 1);
    private scPrintRequests scReqPrint = null;
    private KeyWatcher kw = new KeyWatcher();
    private ResultSet myRSLoad = null;
    private DavTimer Timer;
    private Thread t;
    public static String buttonType = "";
    private DialogHandler dh;
    // GUI Elements
    private Container pane = null;
    private Dimension screen = null;
    private JPanel JPanel1 = new JPanel();   // Everything except Buttons & Titles.
    /**
     * South strip holding the button row; setButtonPanel fills it and createScreen docks it, so
     * setButtonPanel runs first in the constructor.
     */
    private JPanel southPanel = new JPanel(new BorderLayout());
    private JPanel titlePanel;
    PAMSLabel titleLabelL;
    private JLabel DateLabelL;   // Date Label,
    private JLabel TimeLabelL;   // Time Label
    private PAMSButton helpB;
    private PAMSButton ClearB;
    private PAMSButton SaveB;
    private PAMSButton PrtRptB;
    private JTextField CourseNameT = new JTextField();
    private JTextField RecNumT = new JTextField();
    private JTextField PriorityT = new JTextField();
    private PAMSLabel RecNumL = new PAMSLabel("    RECORD #: ", "strecnum", true, true);
    /**
     * Column order matches the rows FillCourseSelectTable adds: "NAME :CODE", credit, coprereq1,
     * two-digit grade from cogdfrom, and cogroup. The left table's release listener reads columns
     * 0, 1 and 3 by these positions.
     */
    private String[] headersArray = {"COURSE MASTER", "CRED", "PC", "GD", "TR"};  // Headers for the main table
    private DefaultTableModel model = new DefaultTableModel(headersArray, 0);
    /**
     * The left table shows the sorter rather than model, so header clicks can reorder rows; the
     * release listener reads through CourseSelectTable.getModel(), which is this sorter, so it
     * gets values in the order shown.
     */
    private TableSorter sorter = new TableSorter(model);   // Sorter.
    private String[] secondArray = {"<REQUIRED SELECTIONS>", "<ALTERNATE SELECTIONS>", "<ELECTIVE SELECTIONS>"};
    private JTable CourseSelectTable = new JTable(sorter);  // Main table for selection.
    /**
     * Right-table model with required, alternate and elective columns. Rows are only ever added
     * blank, one per course row loaded, so its row count equals the course count and cells start
     * as "" rather than null; the column counters track how many leading cells are filled.
     */
    private DefaultTableModel model2 = new DefaultTableModel(secondArray, 0);  // Headers for special table
    private JTable CourseDisplayTable = new JTable(model2);   // Table for organized data.
    private JScrollPane TableScroll = new JScrollPane(CourseSelectTable);  // Scroll pane for main table.
    private JScrollPane TableScroll2 = new JScrollPane(CourseDisplayTable); // Scroll pane for special table.
    private DefaultListModel ListModel = new DefaultListModel();
    private JList Selection = new JList(ListModel);
    /**
     * Row last selected in the right table, kept by its selection listener; the mouse listeners
     * declare locals of the same name and read those instead.
     */
    private int selectedRow = -1;
    /**
     * True until the first ChooseFormat finishes. SetTable, SetTable2 and SetComment create scroll
     * panes and attach listeners only while it is true, so calling them again just repositions
     * components instead of stacking duplicate listeners.
     */
    private boolean justStarted = true;
    /**
     * Set by the right table's mousePressed when a filled cell is pressed and blanked.
     * mouseReleased then takes its removal branches, and mouseClicked negates the credit it
     * applies and clears the flag when it has a credit value.
     */
    private boolean removedCourseBool = false;
    /**
     * Set when mouseReleased finds the pending course already in some column, or when a release
     * with no pending course follows a press that removed nothing; mouseClicked skips all credit
     * changes while it is true. mousePressed and clearNYTable reset it.
     */
    boolean courseExistedBool = false;
    /**
     * True when the pressed right-table cell holds exactly the pending trueInsert text; together
     * with removedCourseBool it makes mouseReleased blank the copy it just wrote, so the course
     * ends up removed rather than put straight back.
     */
    boolean sameCourseClickedBool = false;
    private PAMSButton CallOptionsButton = new PAMSButton("Options");
    /**
     * Created here so the constructor can attach its listeners before passing both buttons into
     * NewYearSetupFrame, which places them on its own window.
     */
    private PAMSButton SetupOKButton = new PAMSButton("  OK  ");
    private PAMSButton SetupQuitButton = new PAMSButton(" Quit ");
    private Color screenColor, panelbg = new Color(102, 153, 153);
    /**
     * Static, so the same yellow is shared; it colours the button strip, the keyboard strip and
     * most table renderers.
     */
    public static Color yellowColor = new Color(250, 251, 206);
    public Color lightGreenColor = new Color(204, 255, 204);
    public Color lightBlueColor = new Color(204, 255, 255);
    private String Command = "";  // CTRL commands
    /**
     * Default parent message printed under each form and shown in the comment box. It is static,
     * so the constructor's assignment of the stored preference, made through this, replaces the
     * value for every instance; the constructor restores this text if reading the preference
     * throws.
     */
    private static String CommentLineOne = "      PARENTS PLEASE REVIEW THE DEMOGRAPHIC DATA ABOVE, MAKE CORRECTIONS AND RETURN THIS FORM TO OUR SCHOOL.  ALSO, CHECK ANY ELECTIVE CHOICES FOR NEXT SCHOOL YEAR.";
    private JTextArea Comment = new JTextArea();
    String schoolYearS = "";
    String schoolNumberS = "";
    String schoolNameS = "";
    String schoolDistrictS = "";
    NewYearSetupFrame SetupFrame;
    /**
     * Guard for printB_actionPerformed: while it is true a second Print request does not open
     * another progress dialog; stop clears it.
     */
    private boolean printerBusy = false;
    private JDialog PrintingDialog = null;
    private JPanel PrintingPanel = new JPanel();
    private JLabel PrintingLabel = new JLabel();
    private int Begin = 0;
    private PAMSLabel YearL = new PAMSLabel("Year", "", false, false);
    JCheckBox SpecialEdYes = new JCheckBox("YES");
    /**
     * Starts checked; its state is passed to nlogic.getStudents by getStudents and BuildHeader,
     * and the same box is handed to the setup frame so the choice made there is read here.
     */
    JCheckBox activeCB = new JCheckBox("Active Only", true);
    private char TrueLetter;
    private boolean justCleared = false;
    private int MultipleCount;  // The amounts of characters input to search for multiples.
    private JTextField TypeSort = new JTextField();  // What the user types in to search.
    private String CurrentText = "";  // What to show the user
    private String FormerCheck = "";  // What will be the search.
    private int StartLine = 0;  // The starting line of the table scroller.
    private int maxRow = 0;   // How many rows are on the table?
    private int elementSort = 0;  // What column are we sorting?
    private int lastelementSort = -1;  // What column were we sorting before?
    private char TargetLetter;     // What character the user can actually see - the letter.
    /**
     * Report grade chooses which course master, must-take, mandatory and elective rows load;
     * select grade chooses which students are listed and printed. Either may hold text after the
     * grade, so callers keep only the part before the first space, such as "09" from "09 NINTH".
     * YearT is only displayed and read when printing.
     */
    JTextField ReportGradeT = new JTextField();
    JTextField SelectGradeT = new JTextField();
    JTextField YearT = new JTextField();
    private JTextField GradeT = new JTextField();
    private JTextField CreditT = new JTextField();
    private JTextField GroupCodeT = new JTextField();
    private String CurrentGradeS = "";
    private String CourseS = "";
    /**
     * True until a row is selected in the right table; HandleMultiples then sends typed-ahead
     * searches to DoBottomTwo on the right table instead of DoBottom on the left.
     */
    private boolean ModelOneSelected = true;
    /**
     * Filled-cell counts for the required, alternate and elective columns. mouseReleased writes a
     * new course at row ColumnX and increments it, mousePressed decrements it but not below 0, the
     * load methods and FillNewYearTable recount it, and the header sort uses it as its array size.
     */
    int ColumnZero = 0;
    int ColumnOne = 0;
    int ColumnTwo = 0;
    private JTextField RequiredCreditsT = new JTextField();
    private JTextField AlternateRequiredT = new JTextField();
    private JTextField ElectiveCreditsT = new JTextField();
    private JTextField TotalCreditsT = new JTextField();
    /**
     * When false, BuildHeader skips students that isSped reports as special-education students;
     * when true every student returned by the query is printed.
     */
    public boolean IncludeSpecial = true;
    public boolean firstCall = true;
    private boolean doubleSpace = false;
    private String CommentText = "";
    private String addedString = "";
    /**
     * Set by the left table's release listener once trueInsert holds a course; the right table's
     * mouseReleased consumes it, clearing it after a placement or when the course is already
     * present.
     */
    private boolean pass = false;
    boolean mustTakeB = false;
    boolean mandB = false;
    boolean electB = false;
    private boolean hasKP = false;
    /**
     * Pending course text in the form "NAME [GD]", built from the left table's selection; compared
     * against right-table cells to detect duplicates and presses on the same course.
     */
    String trueInsert = "";
    private String FinalMessage = "";
    /**
     * Credit text applied by the right table's mouseClicked: the left-table credit of the last
     * chosen course, or, after pressing a filled right-table cell, the credit found in
     * courseCreditsHM for that cell's course.
     */
    private Object CreditCountObj = null;
    /**
     * Access level from secadd; "NA" stops the constructor, and it is set to "RW" when master.pk
     * is not "Y".
     */
    private String Permit = "";


    // Constructor

    public scPrintNewYears(Master m) {

        // Allow for global use of master object.
        this.master = m;

        // Created first because every later lookup (school name, tool tips, queries) goes through
        // it; a failure here is only printed.
        try {

            this.nlogic = new scPrintNewYearsProgLogic(master.getConnection());

        } catch (Exception setlog) {

            setlog.printStackTrace();

        }

        // District, school number and school name come from the master and any of them may be
        // null, so the blocks below turn null into "" and trim, since later code concatenates and
        // compares these strings without null checks.
        try {

            this.schoolDistrictS = this.master.getDistrict();

            this.schoolNumberS = this.master.getSchool();

            this.schoolNameS = this.master.getSchoolName();


        } catch (Exception getSchInfoEx) {

            new showDialog(this.getContentPane(), "Unable to extract your school's information\n\nfrom the master.", true);

        }

        if (this.schoolNumberS == null) {

            this.schoolNumberS = "";

        }

        this.schoolNumberS = this.schoolNumberS.trim();

        if (this.schoolDistrictS == null) {

            this.schoolDistrictS = "";

        }

        this.schoolDistrictS = this.schoolDistrictS.trim();

        if (this.schoolNameS == null) {

            this.schoolNameS = "";

        }

        this.schoolNameS = this.schoolNameS.trim();

        // Get security right to see if this user can use the program.

        if (!this.checkSecurity()) {

            // When checkSecurity refuses access, construction ends here: no preferences, screen or
            // setup frame are built and the frame is never made visible.
            return;

        }


        // Created only after checkSecurity, because lognameS is filled there.
        this.mp = new miscPreferences(this.schoolDistrictS, this.schoolNumberS, this.lognameS, master.getConnection());

        this.mp.checkTable();

        addKeyListener(this); // Allow for keyboard commands.

        try {

            // The stored parent comment replaces the default; a null result becomes empty text,
            // while an exception puts the default text back.
            this.CommentLineOne = this.mp.getPreference("scPrintNewYears", "commstoparents");

            if (this.CommentLineOne == null) {
                this.CommentLineOne = "";
            }


        } catch (Exception readcomms) {

            if (this.mp == null) {

                readcomms.printStackTrace();

            }

            this.CommentLineOne = "      PARENTS PLEASE REVIEW THE DEMOGRAPHIC DATA ABOVE, MAKE CORRECTIONS AND RETURN THIS FORM TO OUR SCHOOL.  ALSO, CHECK ANY ELECTIVE CHOICES FOR NEXT SCHOOL YEAR.";

        }


        // Second permission check when master.pk is "Y", this time for the "New Year Student
        // Request Forms" function, so a user must pass both this and checkSecurity's "Print
        // Student Request Forms" check. It also overwrites the school number and district with
        // those from secadd.
        if (this.master.pk.equalsIgnoreCase("Y")) {

            hasKP = true;

            secadd thisAdd = new secadd(master, "Schedule", "New Year Student Request Forms");

            Permit = thisAdd.passType;

            this.schoolNumberS = thisAdd.schoolNumberS;

            this.schoolDistrictS = thisAdd.schoolDistrictS;

            if (Permit.equals("NA")) {

                JDialog messWindow = new JDialog();

                Container tempCon = messWindow.getContentPane();

                tempCon.setLayout(new GridLayout(1, 1));

                tempCon.setBackground(panelbg);

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);

                tempCon.add(WarningMessage);

                // The listener object receives this frame; the dialog is shown and the constructor
                // returns without building the screen.
                messWindow.addWindowListener(new ScPrintNewYearsMessWindowListener(this));

                messWindow.setBounds(150, 250, 500, 50);

                messWindow.setVisible(true);

                return;

            }

        } else {

            // Without master.pk set to "Y" every user gets full read-write access.
            Permit = "RW";

        }

        this.sysData = new SysFile(m);

        // Current school year text from GetCurrYear; null becomes "" and it is trimmed because it
        // goes into queries, file names and titles.
        GetCurrYear gc = new GetCurrYear();

        this.schoolYearS = gc.getDate();

        gc = null;

        if (this.schoolYearS == null) {

            this.schoolYearS = "";

        }

        this.schoolYearS = this.schoolYearS.trim();

        try {

            // Replaces the master's school name with the one nlogic reads for this year, district
            // and school; if that read throws, the master's name is kept.
            this.schoolNameS = nlogic.getSchName(master.getConnection(), this.schoolYearS, this.schoolDistrictS, this.schoolNumberS, "spname");

        } catch (Exception getschname) {

            getschname.printStackTrace();

        }

        if (this.schoolNameS == null) {

            this.schoolNameS = "";

        }

        this.schoolNameS = this.schoolNameS.trim();

        setTitle("JPAMS: Print New Year Requests  " + this.schoolNumberS + "  " + this.schoolNameS + "   scPrintNewYears  " + getVersion());

        try {

            // Order matters: setButtonPanel fills southPanel before createScreen docks it,
            // ChooseFormat lays out tables, comment and credits in JPanel1 and shows the frame,
            // and AlphaLookGeneral adds the keyboard strip above the tables last.
            setButtonPanel();

            createScreen();

            ChooseFormat();

            AlphaLookGeneral();

            SetupOKButton.addActionListener(new ScPrintNewYearsSetupOKListener(this));

            SetupQuitButton.addActionListener(new ScPrintNewYearsSetupQuitListener(this));

            // The setup frame gets the shared OK and Quit buttons, the special-ed and active-only
            // boxes and the school identifiers, so choices made there are read here through those
            // same components.
            SetupFrame = new NewYearSetupFrame(m, this, "Course Selection Options    NewYearSetupFrame " + getVersion(), false, dh, dh, SetupOKButton, SetupQuitButton, SpecialEdYes, this.schoolYearS, this.schoolNumberS, this.schoolDistrictS, activeCB, this.lognameS);

            SetupFrame.setVisible(true);


        } catch (Exception e) {

            e.printStackTrace();

        }


    } // end constructor

    /**
     * Rebuilds stuV and socialsV for the grade typed in SelectGradeT, ordered by last, first and
     * middle name and ID. A row with the same ID as the row just before it is skipped, so only
     * consecutive duplicates collapse: IDs A, A, B give entries placeholder, A, B. If the query
     * throws, the previous myRSLoad is read again and the error is printed.
     */
    final void getStudents() {

        this.stuV = new Vector(1, 1);

        this.socialsV = new Vector(1, 1);

        // Index 0 of both vectors is a placeholder, so real students start at index 1 in both
        // lists and the two stay aligned.
        this.stuV.addElement("     ");

        this.socialsV.addElement("     ");

        String studentGrade = SelectGradeT.getText();

        if (studentGrade == null) {

            studentGrade = "";

        }

        studentGrade = studentGrade.trim();

        try {

            myRSLoad = nlogic.getStudents(this.schoolYearS, this.schoolDistrictS, this.schoolNumberS, activeCB.isSelected(), studentGrade, "stlname,stfname,stmidname,stsidno");

        } catch (Exception getstusrs) {

            getstusrs.printStackTrace();

        }

        String CompareSidnos = "";

        String lastSidno = "";

        try {

            if (myRSLoad.first()) {
                do {
                    CompareSidnos = nlogic.getRSValue("stsidno", myRSLoad);

                    if (!lastSidno.equals(CompareSidnos)) {
                        lastSidno = CompareSidnos;

                        // The display name is last, first and middle joined by single spaces; its
                        // ID goes into socialsV at the same index.
                        this.stuV.addElement(nlogic.getRSValue("stlname", myRSLoad) + " " + nlogic.getRSValue("stfname", myRSLoad) + " " + nlogic.getRSValue("stmidname", myRSLoad));

                        this.socialsV.addElement(CompareSidnos);
                    }

                } while (myRSLoad.next());
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Sizes the frame to the whole screen minus 25 pixels of height and docks the title, centre
     * and button panels; JPanel1 uses no layout manager, so every child added later needs explicit
     * bounds.
     */
    private void createScreen() {

        Toolkit tk = Toolkit.getDefaultToolkit();

        screen = tk.getScreenSize();

        setSize(screen.width, screen.height - 25);

        pane = getContentPane();

        pane.setLayout(new BorderLayout());

        pane.setBackground(panelbg);

        setResizable(true);

        setTitlePanel();

        JPanel1.setLayout(null);

        // Add the components.
        pane.add(JPanel1, "Center");
        pane.add(titlePanel, "North");
        pane.add(southPanel, "South");

    }

    /**
     * Resets the on-screen form: blanks every right-table cell while keeping its rows, removes
     * every left-table row, zeroes the credit boxes and the three counters, and clears the pending
     * course and flags. Exceptions are swallowed, and courseCreditsHM is left as it is.
     */
    private void clearNYTable() {

        try {

            Object Blank = "";

            this.trueInsert = "";

            courseExistedBool = false;

            sameCourseClickedBool = false;

            try {

                this.titleLabelL.setText("Course Name: ");

            } catch (Exception resetlbl) {

            }

            // Blanking with "" instead of removing rows keeps the right table's row count, which
            // the placement and compaction code index into.
            for (int a = 0; a < CourseDisplayTable.getColumnCount(); a++) {
                for (int b = 0; b < CourseDisplayTable.getRowCount(); b++) {

                    model2.setValueAt(Blank, b, a);

                }
            }

            // Rows are removed from the last index down so earlier indexes stay valid while the
            // model shrinks.
            for (int a = model.getRowCount(); a > 0; a--) {

                model.removeRow(a - 1);

            }

            RequiredCreditsT.setText("0");
            AlternateRequiredT.setText("0");
            ElectiveCreditsT.setText("0");
            TotalCreditsT.setText("0");

            ColumnZero = 0;
            ColumnOne = 0;
            ColumnTwo = 0;

        } catch (Exception npe) {

        }

    }

    /**
     * Builds the button strip and wires its listeners. Because the GridLayout row count is
     * non-zero, its column count of 7 is ignored and the strip is split into four equal cells, one
     * per button added.
     */
    public void setButtonPanel() {

        Color popupColor = yellowColor;

        southPanel.setPreferredSize(new Dimension(0, 50));

        JPanel space1Panel = new JPanel();

        JPanel space2Panel = new JPanel();

        JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));

        buttonPanel.setPreferredSize(new Dimension(0, 45));

        // Style Panels.
        space1Panel.setBackground(popupColor);
        buttonPanel.setBackground(popupColor);
        space2Panel.setBackground(popupColor);

        southPanel.add(space1Panel, "North");
        southPanel.add(space2Panel, "South");
        southPanel.add(buttonPanel, "Center");

        JLabel space1L, space2L;

        space1L = new JLabel();

        space2L = new JLabel();

        helpB = new PAMSButton("Help");

        SaveB = new PAMSButton("Save Form"); // Save Form

        PrtRptB = new PAMSButton("Print Report"); // Print Report

        CallOptionsButton = new PAMSButton("Options");

        // Options first clears the form so the setup frame's choices start from an empty course
        // list and right table.
        CallOptionsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

                clearNYTable();

                SetupFrame.setVisible(true);

            }
        });


        ////////////////////////////////////////////////////////////////////////////////////
        // Save Request Form
        ////////////////////////////////////////////////////////////////////////////////////
        SaveB.addActionListener(new ActionListener() {
            // Writes the right table and credits with DataOutputStream.writeChar, two bytes per
            // character, high byte first. Each cell's characters are written without any '*', '|'
            // or '!', followed by '|'; each row ends with '*'; then '!' and each of the four
            // credit boxes followed by '!'. Example: a row "ENG I [09]", "", "ART [09]" becomes
            // "ENG I [09]||ART [09]|*", and credits 3.0, 1.0, 2.0, 6.0 end the file as
            // "!3.0!1.0!2.0!6.0!". Errors are printed to the console only.
            public void actionPerformed(ActionEvent e) {
                try {

                    String grade = ReportGradeT.getText();

                    int indexSpace = grade.indexOf(' ', 0);

                    // Keeps only the text before the first space; a leading space (index 0) leaves
                    // the grade text whole.
                    if (indexSpace > 0) {

                        grade = grade.substring(0, indexSpace);

                    }

                    // Suggested file name is the grade string from nlogic, then school number,
                    // then school year, with no separators.
                    String FileName = nlogic.getGradeString(grade) + schoolNumberS + schoolYearS;

                    JFileChooser chooser = new JFileChooser();

                    chooser.setDialogTitle("Export File");

                    chooser.setSelectedFile(new File(FileName));

                    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                    // Cancelling or closing the chooser writes nothing.
                    if (!(chooser.showSaveDialog(scPrintNewYears.this) == JFileChooser.APPROVE_OPTION)) {

                        return;

                    }

                    String fileName = chooser.getSelectedFile().getPath();

                    if (fileName == null) {

                        fileName = "";

                    }

                    System.out.println("Saving to file:  " + fileName);

                    FileOutputStream outFile = new FileOutputStream(fileName);

                    DataOutputStream outStream = new DataOutputStream(outFile);

                    for (int i = 0; i < model2.getRowCount(); i++) {

                        for (int b = 0; b < model2.getColumnCount(); b++) {

                            Object temp = model2.getValueAt(i, b);

                            if (temp != null) {

                                String tempS = temp.toString(); // Get the string.

                                for (int j = 0; j < tempS.length(); j++) {

                                    // These three characters are the file's own separators, so
                                    // they are dropped from cell text to keep FillNewYearTable's
                                    // column, row and credit parsing aligned.
                                    if (tempS.charAt(j) != '*' && tempS.charAt(j) != '|' && tempS.charAt(j) != '!') {

                                        outStream.writeChar(tempS.charAt(j));   // Write the course name to the file.

                                    }

                                } // end out going loop through string characters.

                            } // end if not null

                            outStream.writeChar('|');

                        } // end inner for loop to go through columns

                        outStream.writeChar('*');

                    } // end outer for loop to go through rows

                    // The first '!' marks the end of the table; each credit value after it is
                    // terminated by '!', in the order required, alternate, elective, total.
                    outStream.writeChar('!');

                    String creditA = RequiredCreditsT.getText();

                    for (int k = 0; k < creditA.length(); k++) {

                        outStream.writeChar(creditA.charAt(k));

                    }

                    outStream.writeChar('!');

                    creditA = AlternateRequiredT.getText();

                    for (int k = 0; k < creditA.length(); k++) {

                        outStream.writeChar(creditA.charAt(k));

                    }

                    outStream.writeChar('!');

                    creditA = ElectiveCreditsT.getText();

                    for (int k = 0; k < creditA.length(); k++) {

                        outStream.writeChar(creditA.charAt(k));

                    }

                    outStream.writeChar('!');

                    creditA = TotalCreditsT.getText();

                    for (int k = 0; k < creditA.length(); k++) {

                        outStream.writeChar(creditA.charAt(k));

                    }

                    outStream.writeChar('!');

                    outStream.close();

                    // Notify that the record was saved.

                    JOptionPane.showMessageDialog(scPrintNewYears.this, "Your Course Selection Report has been saved to:\n\n" + fileName, "Saved Record", JOptionPane.INFORMATION_MESSAGE);

                } catch (Exception ex) {

                    String message3 = "Saving Data (Action Listener Line: 9317): " + ex.getMessage();

                    System.out.println(message3);

                } // end try catch.
            } // end action performed
        }); // end Action Listener for Request Form Save Button

        helpB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        doHelpDialog();
                    } // end action performed
                }); // end help button action listener


        PrtRptB.addActionListener(
                new ActionListener() {
                    // Builds the print header and hands the student lists, comment box and right
                    // table to scPrintRequests. YearT text longer than two characters becomes "20"
                    // plus its first two characters, so "NN-MM" becomes "20NN". stuV and socialsV
                    // are passed as getStudents last filled them.
                    public void actionPerformed(ActionEvent e) {

                        String year = YearT.getText();

                        if (year.length() > 2) {

                            year = "20" + year.substring(0, 2);

                        }

                        String GradeS = SelectGradeT.getText();

                        int indexSpace = GradeS.indexOf(' ', 0);

                        if (indexSpace > 0) {

                            GradeS = GradeS.substring(0, indexSpace);

                        }

                        String ldate = "";

                        try {

                            ldate = nlogic.getLDate();

                        } catch (Exception getldate) {

                            getldate.printStackTrace();

                        }

                        String Header = scPrintNewYears.this.getPrintTitle(GradeS, year, ldate);

                        scPrintNewYears.this.getTableMessage();

                        if (schoolDistrictS == null) {

                            schoolDistrictS = "";

                        }

                        schoolDistrictS = schoolDistrictS.trim();

                        // The select grade text is passed whole here, while the header used only
                        // the part before the first space.
                        scReqPrint = new scPrintRequests(scPrintNewYears.this, "Student Data", false, schoolNumberS, schoolYearS, SelectGradeT.getText(), Header, Comment, schoolDistrictS, stuV, socialsV, CourseDisplayTable);

                    } //end action performed class
                }); //end print report button action listener


        //////////////////////////////////////////////////////////////////////
        // Add the components to the menu screen.
        //////////////////////////////////////////////////////////////////////

        buttonPanel.add(CallOptionsButton);

        buttonPanel.add(helpB);

        buttonPanel.add(SaveB);

        buttonPanel.add(PrtRptB);

        try {

            // Tool tips come from assignToolTip, which already falls back to a message on lookup
            // failure; anything else thrown here is ignored so the buttons still appear.
            helpB.setToolTipText(this.assignToolTip("miscHelp"));

            SaveB.setToolTipText(this.assignToolTip("miscSave"));

            PrtRptB.setToolTipText(this.assignToolTip("miscRunReport"));

            CallOptionsButton.setToolTipText(assignToolTip("miscCallOptions"));

        } catch (Exception exc) {

        }

    }

    /**
     * The wait cursor covers only the construction of the help screen, then the normal cursor
     * returns.
     */
    private void doHelpDialog() {

        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        ApplicationHelpScreen ahs = new ApplicationHelpScreen("helpscPrintNewYears");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Lays out the tables, comment box and credit boxes in JPanel1 and shows the frame. The check
     * box is created unselected, so the height is 350 from top 30: both tables get height 325,
     * BottomHeight is 30 + 350 + 10 = 390, and the comment and credit boxes start at 390 - 25 =
     * 365. The left table spans x 3 to 276 and the right table x 279 to 790.
     */
    void ChooseFormat() {

        JPanel1.setBackground(panelbg);

        int TableHeight = 350;

        int TableStart = 30;

        JCheckBox StudentForm = new JCheckBox();

        if (StudentForm.isSelected()) {

            TableHeight = 150;

            TableStart = 212;

        }

        if (justStarted) {

            // All-columns auto resize makes the columns share the table width in proportion to the
            // preferred widths set in setColumns, 140 for the course and 15 for each of the
            // others.
            CourseSelectTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        }

        System.out.println("Got here");
        // Set table(s).
        SetTable(3, TableStart, 273, TableHeight - 25);

        SetTable2(279, TableStart, 511, TableHeight - 25);

        int BottomHeight = TableStart + TableHeight + 10;

        // Set comment box.
        SetComment(5, BottomHeight - 25, 460, 70);

        // Set Credit text boxes.
        SetCredits(BottomHeight - 25);

        this.setColumns();

        this.setColumns2();

        //////////////////////////////////////////////////////////////
        // Show the screen.
        //////////////////////////////////////////////////////////////
        setVisible(true);

        setVisible(true);

        // Cleared only after the first full layout, so later calls skip the one-time listener
        // setup.
        justStarted = false; // No longer just starting, already made first screen.

    }

    /**
     * Places four read-only credit boxes with labels at x 660 and 750, 20 pixels apart starting at
     * BottomHeight (365, 385, 405, 425 for the first layout), and resets each box to "0". Being
     * disabled, the boxes change only through the mouse listeners, FillNewYearTable and
     * clearNYTable.
     */
    private void SetCredits(int BottomHeight) {

        PAMSLabel RequiredCreditsL = new PAMSLabel("Required Cred:", "", false, false);

        PAMSLabel AlternateRequiredCreditsL = new PAMSLabel("Alternate Cred:", "", false, false);

        PAMSLabel ElectiveCreditsL = new PAMSLabel("Elective Cred:", "", false, false);

        PAMSLabel TotalCreditsL = new PAMSLabel("Total Credits:", "", false, false);

        RequiredCreditsL.setBounds(660, BottomHeight, 90, 17);

        AlternateRequiredCreditsL.setBounds(660, BottomHeight + 20, 90, 17);

        ElectiveCreditsL.setBounds(660, BottomHeight + 40, 90, 17);

        TotalCreditsL.setBounds(660, BottomHeight + 60, 90, 17);

        RequiredCreditsT.setEnabled(false);

        AlternateRequiredT.setEnabled(false);

        ElectiveCreditsT.setEnabled(false);

        TotalCreditsT.setEnabled(false);

        RequiredCreditsT.setBounds(750, BottomHeight, 40, 17);

        AlternateRequiredT.setBounds(750, BottomHeight + 20, 40, 17);

        ElectiveCreditsT.setBounds(750, BottomHeight + 40, 40, 17);

        TotalCreditsT.setBounds(750, BottomHeight + 60, 40, 17);

        JPanel1.add(RequiredCreditsL);

        JPanel1.add(AlternateRequiredCreditsL);

        JPanel1.add(ElectiveCreditsL);

        JPanel1.add(TotalCreditsL);

        JPanel1.add(RequiredCreditsT);

        JPanel1.add(AlternateRequiredT);

        JPanel1.add(ElectiveCreditsT);

        JPanel1.add(TotalCreditsT);

        RequiredCreditsT.setText("0");

        AlternateRequiredT.setText("0");

        ElectiveCreditsT.setText("0");

        TotalCreditsT.setText("0");

    }

    //////////////////////////////////////////////////////////////
    // Set all tables for the main screen.
    //////////////////////////////////////////////////////////////
    void SetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {

        //////////////////////////////////////////////////////////////
        // First one being the available courses for selection
        //////////////////////////////////////////////////////////////

        sorter.addMouseListenerToHeaderInTable(CourseSelectTable);

        // The scroll pane is replaced only on the first call; later calls reuse it and just set
        // its bounds.
        if (justStarted) {

            TableScroll = new JScrollPane(CourseSelectTable);

        }

        // Set position and size of the screen as a whole.
        TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);

        // Set position and size of the table.
        CourseSelectTable.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);

        if (justStarted) {

            CourseSelectTable.setAutoscrolls(true);

            CourseSelectTable.setBorder(BorderFactory.createLoweredBevelBorder());

            // Mouse listener for the main table.
            CourseSelectTable.addMouseListener(new MouseAdapter() {
                // On the first click of a row this gathers the pending course for the right table:
                // the course cell "NAME :CODE", its credit into CreditCountObj, and its grade from
                // column 3 padded to two digits. trueInsert drops everything from the space before
                // the colon and appends the grade: "ENGLISH I :1001" with grade "9" gives "ENGLISH
                // I [09]". The second click of a double click has count 2 and is ignored.
                public void mouseReleased(MouseEvent me) {

                    if (me.getClickCount() < 2) {

                        int selectedRow = CourseSelectTable.getSelectedRow();

                        Object courseName = CourseSelectTable.getModel().getValueAt(selectedRow, 0);

                        CreditCountObj = CourseSelectTable.getModel().getValueAt(selectedRow, 1);

                        if (courseName != null) {

                            Object crsObj = CourseSelectTable.getModel().getValueAt(selectedRow, 0);

                            if (crsObj != null) {

                                CourseS = crsObj.toString();

                                if (CourseS == null) {

                                    CourseS = "";

                                }

                                CourseS = CourseS.trim();

                                titleLabelL.setText("Course Name: " + CourseS);

                            }

                            String Insert = courseName.toString();

                            int indexColon = Insert.indexOf(':', 0);

                            // Get the grade value for this course.

                            String gdS = CourseSelectTable.getModel().getValueAt(selectedRow, 3).toString();

                            if (gdS == null) {

                                gdS = "";

                            }

                            gdS = gdS.trim();

                            if (!gdS.equals("")) {

                                if (gdS.length() < 2) {

                                    gdS = "0" + gdS;

                                }

                            }

                            // indexColon - 1 cuts off the space that FillCourseSelectTable puts
                            // before the colon, so the cell must contain " :" as that method
                            // builds it.
                            trueInsert = Insert.substring(0, indexColon - 1) + " [" + gdS + "]";

                            // Tells the right table's mouseReleased that trueInsert is ready to be
                            // placed.
                            pass = true;

                        } // end if not null

                    } // end if not double click.

                } // end mouse released method.
            }); // end mouse listener for main table.

            TableScroll.setDebugGraphicsOptions(DebugGraphics.BUFFERED_OPTION);

            CourseSelectTable.setCellSelectionEnabled(true);

        } // end if justStarted

        // Add the components to the main panel.
        JPanel1.add(TableScroll);

    } // end set table one method.

    //////////////////////////////////////////////////////////////
    // Second one being the organized course selections.
    //////////////////////////////////////////////////////////////
    void SetTable2(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {

        // Same once-only pattern as SetTable: the pane, listeners and borders are set up on the
        // first call, later calls only move components.
        if (justStarted) {

            TableScroll2 = new JScrollPane(CourseDisplayTable);

        }

        // Set position and size of the screen as a whole.
        TableScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);

        // Set position and size of the table.
        CourseDisplayTable.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);

        if (justStarted) {

            CourseDisplayTable.setAutoscrolls(true);

            CourseDisplayTable.setBorder(BorderFactory.createLoweredBevelBorder());

            JTableHeader aHeader = CourseDisplayTable.getTableHeader();

            aHeader.addMouseListener(
                    new MouseAdapter() {
                        // Clicking a header sorts the leading filled cells of that column
                        // alphabetically in place. The array is sized by the column counter, cells
                        // are read from row 0 until the first blank or null, then written back.
                        // Sorting succeeds only when the counter equals the number of leading
                        // filled cells; if slots stay null, Arrays.sort throws on them, the
                        // exception is ignored and the cells go back in their old order. Example:
                        // counter 3 with "ZOO", "ART", "MATH" gives "ART", "MATH", "ZOO".
                        public void mousePressed(MouseEvent me) {

                            int count = 0;

                            boolean doPass = true;

                            TableColumnModel columnModel = CourseDisplayTable.getColumnModel();

                            int viewColumn = columnModel.getColumnIndexAtX(me.getX());

                            String tempString = "";

                            int size = 0;

                            // The header position is converted to the model's column index so the
                            // counter and model2 used belong to the column under the pointer, even
                            // if columns were moved.
                            int column = CourseDisplayTable.convertColumnIndexToModel(viewColumn);

                            if (column == 0) {
                                size = ColumnZero;
                            } else if (column == 1) {
                                size = ColumnOne;
                            } else if (column == 2) {
                                size = ColumnTwo;
                            }

                            // Set up an array to hold the values.
                            String[] array = new String[size];

                            // The read stops at the first null or blank cell, so filled cells
                            // below a gap are left out of the sort.
                            do {
                                Object tempObj = model2.getValueAt(count, column);

                                if (tempObj != null) {
                                    tempString = tempObj.toString();

                                    if (tempString.trim().equals("")) // Are they just empty strings?  Don't bother.
                                    {
                                        doPass = false;
                                    } else {
                                        array[count] = tempString.trim();

                                        count++;
                                    }
                                }

                                if (tempObj == null) {

                                    doPass = false;
                                }

                            }
                            while (doPass);

                            // sort the strings.
                            try {
                                Arrays.sort(array);
                            } catch (Exception exc) {
                            }

                            // put the strings back into the column
                            for (int i = 0; i < count; i++) {
                                // Only the count cells read are written back; cells below them
                                // keep their values.
                                model2.setValueAt(array[i], i, column);
                            }
                        } // end mouse pressed
                    }
            ); // end mouse listener in header


            ListSelectionModel rowSM2 = CourseDisplayTable.getSelectionModel();
            rowSM2.addListSelectionListener(new ListSelectionListener() {
                // Records the selected row and marks the right table as the target for typed-ahead
                // search in HandleMultiples.
                public void valueChanged(ListSelectionEvent e) {

                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                    ModelOneSelected = false;

                    selectedRow = lsm.getMinSelectionIndex();

                    if (lsm.isSelectionEmpty()) {
                    } else {
                        int selectedColumn = CourseDisplayTable.getSelectedColumn();
                    }
                }
            }); // end row selection action listener


            // Mouse listener for the organized data on screen.
            CourseDisplayTable.addMouseListener(new MouseAdapter() {
                // Runs after mousePressed and mouseReleased for the same click. It applies
                // CreditCountObj to the credit box of the clicked column and to the total: added
                // normally, subtracted after mousePressed removed a course, skipped when
                // courseExistedBool is set. Example: required "3.0" with credit "1.0" gives "4.0"
                // and the total gains 1.0; a removal turns the credit into "-1.0", so "3.0" drops
                // to "2.0". Clicks with a count above 1 change nothing but the title label.
                public void mouseClicked(MouseEvent me) {

                    if (me.getClickCount() <= 1) {

                        int selectedColumn = CourseDisplayTable.getSelectedColumn();

                        int selectedRow = CourseDisplayTable.getSelectedRow();

                        int credCol = selectedColumn;

                        String a = "";

                        if (CreditCountObj != null) {

                            a = CreditCountObj.toString();

                        } else {

                            a = null;

                        }

                        if (a != null) {

                            a = a.trim();

                            // A blank credit counts as 0 so Float.valueOf does not throw.
                            if (a.equals("")) {

                                a = "0";

                            }

                            if (removedCourseBool) {

                                a = "-" + a;

                            }

                            // Cleared after its sign has been used, so the next click starts as an
                            // addition.
                            removedCourseBool = false;

                            if (credCol == 0) {

                                if (!courseExistedBool) {

                                    String alphaCredit = RequiredCreditsT.getText();

                                    if (alphaCredit == null) {

                                        alphaCredit = "";

                                    }

                                    alphaCredit = alphaCredit.trim();

                                    try {

                                        if (alphaCredit.equals("")) {

                                            alphaCredit = "0";

                                        }

                                        // Both values are parsed as floats; a parse failure is
                                        // printed and leaves the box and total unchanged.
                                        float newCredF = Float.valueOf(a);

                                        float oldCredF = Float.valueOf(alphaCredit);

                                        float ttlCredF = oldCredF + newCredF;

                                        // Clamped at 0, so subtracting more than was added cannot
                                        // give a negative box value.
                                        if (ttlCredF < 0) {

                                            ttlCredF = 0;

                                        }

                                        RequiredCreditsT.setText(String.valueOf(ttlCredF));

                                        updateTotalCreditsFloat(a);

                                    } catch (Exception upcred) {

                                        upcred.printStackTrace();

                                    }

                                }

                            } else if (credCol == 1) {

                                if (!courseExistedBool) {

                                    String alphaCredit = AlternateRequiredT.getText();

                                    if (alphaCredit == null) {

                                        alphaCredit = "";

                                    }

                                    alphaCredit = alphaCredit.trim();

                                    try {

                                        if (alphaCredit.equals("")) {

                                            alphaCredit = "0";

                                        }

                                        float newCredF = Float.valueOf(a);

                                        float oldCredF = Float.valueOf(alphaCredit);

                                        float ttlCredF = oldCredF + newCredF;

                                        if (ttlCredF < 0) {

                                            ttlCredF = 0;

                                        }

                                        AlternateRequiredT.setText(String.valueOf(ttlCredF));

                                        updateTotalCreditsFloat(a);

                                    } catch (Exception upcred) {

                                        upcred.printStackTrace();

                                    }

                                }

                            } else if (credCol == 2) {

                                if (!courseExistedBool) {

                                    String alphaCredit = ElectiveCreditsT.getText();

                                    if (alphaCredit == null) {

                                        alphaCredit = "";

                                    }

                                    alphaCredit = alphaCredit.trim();

                                    try {

                                        if (alphaCredit.equals("")) {

                                            alphaCredit = "0";

                                        }

                                        float newCredF = Float.valueOf(a);

                                        float oldCredF = Float.valueOf(alphaCredit);

                                        float ttlCredF = oldCredF + newCredF;

                                        if (ttlCredF < 0) {

                                            ttlCredF = 0;

                                        }

                                        ElectiveCreditsT.setText(String.valueOf(ttlCredF));

                                        updateTotalCreditsFloat(a);

                                    } catch (Exception upcred) {

                                        upcred.printStackTrace();

                                    }

                                }

                            }

                        } else { // Something's not right.

                            // Without a credit value no box changes; the walk below still runs.
                            credCol = -1;

                        }

                        // Walks down the column from the clicked row, writing each cell back onto
                        // itself until a null cell or the last row; DefaultTableModel.setValueAt
                        // fires a cell-updated event for each write, so the column repaints. With
                        // no selection the walk starts at row 0.
                        do {

                            selectedRow++;

                            Object tempObj = model2.getValueAt(selectedRow, selectedColumn);

                            if (tempObj != null) {

                                model2.setValueAt(tempObj, selectedRow, selectedColumn);

                            } else {

                                selectedRow = CourseDisplayTable.getRowCount();

                            }

                        } while (selectedRow < CourseDisplayTable.getRowCount() - 1);

                    }

                    try {

                        titleLabelL.setText("Course Name: ");

                    } catch (Exception resetlbl) {

                    }


                } // end mouse clicked method

                // If a course is pending, every column is first searched for exactly the
                // trueInsert text; a match clears pass and sets courseExistedBool so nothing is
                // added twice and mouseClicked adds no credit. Otherwise the course goes into the
                // column under the pointer at row ColumnX, and that counter is incremented.
                public void mouseReleased(MouseEvent me) {

                    if (pass) {

                        String tempS = "";

                        TableColumnModel columnModel = CourseDisplayTable.getColumnModel();

                        int viewColumn = columnModel.getColumnIndexAtX(me.getX());

                        int column = CourseDisplayTable.convertColumnIndexToModel(viewColumn);

                        int trueRow = 0;

                        int rowCount = 0;

                        int rowSize = CourseDisplayTable.getRowCount();

                        for (int col = 0; col < 3; col++) {

                            do {

                                Object tempObj = model2.getValueAt(rowCount, col);

                                if (tempObj == null) {

                                    // A null cell ends the scan of this column by jumping rowCount
                                    // to the row count.
                                    rowCount = rowSize;

                                } else {

                                    String compare = tempObj.toString().trim();

                                    rowCount++;

                                    if (compare.equals(trueInsert)) {

                                        pass = false;

                                        courseExistedBool = true;

                                        rowCount = rowSize;

                                    }

                                }

                            } while (rowCount < rowSize);

                            rowCount = 0;

                        } // end for loop

                        // Still true only if no column already holds trueInsert.
                        if (pass) {
                            if (column == 0) {
                                trueRow = ColumnZero;
                                ColumnZero++;
                            } else if (column == 1) {
                                trueRow = ColumnOne;
                                ColumnOne++;
                            } else if (column == 2) {
                                trueRow = ColumnTwo;
                                ColumnTwo++;
                            } // end if else


                            model2.setValueAt(trueInsert, trueRow, column);

                            // Three outcomes follow: with no removal the column is compacted and
                            // mouseClicked later adds the course's credit from CreditCountObj;
                            // when the pressed cell held this same course, the new copy is blanked
                            // again and the column compacted; when a different course was removed,
                            // the new course's own credit is added here from courseCreditsHM while
                            // mouseClicked subtracts the removed one's.
                            if (!removedCourseBool || (sameCourseClickedBool)) {

                                if (removedCourseBool && sameCourseClickedBool) {

                                    CourseDisplayTable.getModel().setValueAt("", trueRow, column);

                                    int stopRow = trueRow;

                                    // Finds the first blank cell in the column; that is where the
                                    // cells below move up to.
                                    for (int rI = 0; rI < CourseDisplayTable.getRowCount(); rI++) {

                                        String tvalS = CourseDisplayTable.getModel().getValueAt(rI, column).toString();

                                        if (tvalS == null) {

                                            tvalS = "";

                                        }

                                        tvalS = tvalS.trim();

                                        if (tvalS.equals("")) {

                                            stopRow = rI;

                                            break;
                                        } // end if

                                    } // end for row search for right empty row.


                                    // Shifts every cell below stopRow up by one, starting from the
                                    // bottom, so the blank at stopRow is filled and the last row
                                    // keeps its value. Example with five rows A, "", B, "", "":
                                    // stopRow is 1 and the column becomes A, B, "", "", "".
                                    int tmpselectedRow = CourseDisplayTable.getRowCount() - 1;

                                    Object shuffle = CourseDisplayTable.getModel().getValueAt(tmpselectedRow, column);

                                    while (tmpselectedRow > stopRow) {

                                        Object shuffle2 = CourseDisplayTable.getModel().getValueAt(tmpselectedRow - 1, column);

                                        CourseDisplayTable.getModel().setValueAt(shuffle, tmpselectedRow - 1, column);

                                        tmpselectedRow--;

                                        shuffle = shuffle2;

                                    }

                                } else {

                                    // Find row not occupied.

                                    int stopRow = trueRow;

                                    // Same search for the first blank cell; in this branch it
                                    // closes any gap so the filled cells stay at the top of the
                                    // column.
                                    for (int rI = 0; rI < CourseDisplayTable.getRowCount(); rI++) {

                                        String tvalS = CourseDisplayTable.getModel().getValueAt(rI, column).toString();

                                        if (tvalS == null) {

                                            tvalS = "";

                                        }

                                        tvalS = tvalS.trim();

                                        if (tvalS.equals("")) {

                                            stopRow = rI;

                                            break;
                                        } // end if

                                    } // end for row search for right empty row.


                                    // Same upward shift as above, from the last row up to stopRow.
                                    int tmpselectedRow = CourseDisplayTable.getRowCount() - 1;

                                    Object shuffle = CourseDisplayTable.getModel().getValueAt(tmpselectedRow, column);

                                    while (tmpselectedRow > stopRow) {

                                        Object shuffle2 = CourseDisplayTable.getModel().getValueAt(tmpselectedRow - 1, column);

                                        CourseDisplayTable.getModel().setValueAt(shuffle, tmpselectedRow - 1, column);

                                        tmpselectedRow--;

                                        shuffle = shuffle2;

                                    }

                                } // end if else

                            } else {

                                // The new course's credit is looked up by splitting "NAME [GD]" at
                                // '[' into the trimmed name and the grade without brackets:
                                // "ENGLISH I [09]" gives the key "ENGLISH I09". Text without '['
                                // or a key not in the map throws, which is printed and leaves the
                                // credits unchanged.
                                try {

                                    String crsnamegdS = trueInsert.toString().trim();

                                    try {

                                        int gdlocI = crsnamegdS.indexOf("[");

                                        String crsnameS = crsnamegdS.substring(0, gdlocI);

                                        String crsgdS = crsnamegdS.substring(gdlocI);

                                        crsnameS = crsnameS.trim();

                                        crsgdS = crsgdS.trim();

                                        crsgdS = crsgdS.replaceAll("]", "");

                                        if (crsgdS.startsWith("[")) {

                                            crsgdS = crsgdS.substring(1);

                                        }

                                        String credvalS = courseCreditsHM.get(crsnameS + crsgdS).toString();

                                        if (credvalS == null) {

                                            credvalS = "";

                                        }

                                        credvalS = credvalS.trim();

                                        if (credvalS.equals("")) {

                                            credvalS = "0";

                                        }

                                        // The target column's current box is read as in
                                        // mouseClicked, with blank treated as 0, and the sum is
                                        // clamped at 0.
                                        String existCrS = "0";

                                        if (column == 0) {

                                            existCrS = RequiredCreditsT.getText();

                                        } else if (column == 1) {

                                            existCrS = AlternateRequiredT.getText();

                                        } else if (column == 2) {

                                            existCrS = ElectiveCreditsT.getText();

                                        }


                                        if (existCrS == null) {

                                            existCrS = "";

                                        }

                                        existCrS = existCrS.trim();

                                        if (existCrS.equals("")) {

                                            existCrS = "0";

                                        }

                                        float enewCredF = Float.valueOf(credvalS);

                                        float eoldCredF = Float.valueOf(existCrS);

                                        float ettlCredF = eoldCredF + enewCredF;

                                        if (column == 0) {

                                            if (ettlCredF < 0) {

                                                ettlCredF = 0;

                                            }

                                            RequiredCreditsT.setText(String.valueOf(ettlCredF));

                                        } else if (column == 1) {

                                            if (ettlCredF < 0) {

                                                ettlCredF = 0;

                                            }

                                            AlternateRequiredT.setText(String.valueOf(ettlCredF));

                                        } else if (column == 2) {

                                            if (ettlCredF < 0) {

                                                ettlCredF = 0;

                                            }

                                            ElectiveCreditsT.setText(String.valueOf(ettlCredF));

                                        }

                                        // The total receives the same amount that was added to the
                                        // column box.
                                        updateTotalCreditsFloat(credvalS);

                                    } catch (Exception getcredobj) {

                                        getcredobj.printStackTrace();

                                    }


                                } catch (Exception upcr) {

                                    upcr.printStackTrace();

                                }

                            } // end if else removed

                            // Clearing pass means a later release without a new left-table
                            // selection places nothing.
                            pass = false;

                        } // End if passed test for same course already existing.

                    } else {

                        // With no pending course and no removal, the press is marked as an
                        // existing course so mouseClicked leaves the credits alone.
                        if (!removedCourseBool) {

                            courseExistedBool = true;

                        }

                    } // End if else passed test for same course already existing.

                } // end mouse released method


                // Runs first for every press on the right table. It resets the three flags and, if
                // the pressed cell holds a course, removes it: the cell is blanked with a single
                // space, which counts as empty because cells are trimmed before comparing; its
                // column counter goes down by one but not below 0; its credit is looked up into
                // CreditCountObj for mouseClicked to subtract; and the cells below move up to
                // close the gap.
                public void mousePressed(MouseEvent me) {

                    removedCourseBool = false;

                    courseExistedBool = false;

                    sameCourseClickedBool = false;

                    Object Blank = " ";

                    int selectedColumn = CourseDisplayTable.getSelectedColumn();

                    int selectedRow = CourseDisplayTable.getSelectedRow();

                    if (selectedRow > -1) {

                        Object check = CourseDisplayTable.getModel().getValueAt(selectedRow, selectedColumn);

                        if (check != null) {

                            if (!check.toString().trim().equals("")) {

                                removedCourseBool = true;

                                String crsnamegdS = check.toString().trim();

                                // A press on the course that is pending lets mouseReleased blank
                                // its fresh copy, so the course is not put straight back.
                                if (crsnamegdS.equals(trueInsert)) {

                                    sameCourseClickedBool = true;

                                }

                                try {

                                    int gdlocI = crsnamegdS.indexOf("[");

                                    String crsnameS = crsnamegdS.substring(0, gdlocI);

                                    String crsgdS = crsnamegdS.substring(gdlocI);

                                    crsnameS = crsnameS.trim();

                                    crsgdS = crsgdS.trim();

                                    crsgdS = crsgdS.replaceAll("]", "");

                                    if (crsgdS.startsWith("[")) {

                                        crsgdS = crsgdS.substring(1);

                                    }

                                    // A missing key makes get return null so toString throws; the
                                    // exception is printed and CreditCountObj keeps its earlier
                                    // value.
                                    String credvalS = courseCreditsHM.get(crsnameS + crsgdS).toString();

                                    if (credvalS == null) {

                                        credvalS = "";

                                    }

                                    credvalS = credvalS.trim();

                                    CreditCountObj = credvalS;

                                } catch (Exception getcredobj) {

                                    getcredobj.printStackTrace();

                                }

                                int ColumnSize = 0;

                                switch (selectedColumn) {
                                    case 0:
                                        ColumnSize = ColumnZero;
                                        if (ColumnZero > 0) {
                                            ColumnZero--;
                                        }
                                        break;
                                    case 1:
                                        ColumnSize = ColumnOne;
                                        if (ColumnOne > 0) {
                                            ColumnOne--;
                                        }
                                        break;
                                    case 2:
                                        ColumnSize = ColumnTwo;
                                        if (ColumnTwo > 0) {
                                            ColumnTwo--;
                                        }
                                        break;
                                    default:
                                        break;
                                } // end switch

                                CourseDisplayTable.getModel().setValueAt(Blank, selectedRow, selectedColumn);

                                int stopRow = selectedRow;

                                // First blank cell in the column; since the pressed cell was just
                                // blanked, this is that row unless an earlier gap exists.
                                for (int rI = 0; rI < CourseDisplayTable.getRowCount(); rI++) {

                                    String tvalS = CourseDisplayTable.getModel().getValueAt(rI, selectedColumn).toString();

                                    if (tvalS == null) {

                                        tvalS = "";

                                    }

                                    tvalS = tvalS.trim();

                                    if (tvalS.equals("")) {

                                        stopRow = rI;

                                        break;
                                    } // end if

                                } // end for row search for right empty row.

                                // The shift reuses selectedRow as its cursor, walking from the
                                // last row up to stopRow exactly as the release-side compaction
                                // does.
                                selectedRow = CourseDisplayTable.getRowCount() - 1;

                                Object shuffle = CourseDisplayTable.getModel().getValueAt(selectedRow, selectedColumn);

                                while (selectedRow > stopRow) {

                                    Object shuffle2 = CourseDisplayTable.getModel().getValueAt(selectedRow - 1, selectedColumn);

                                    CourseDisplayTable.getModel().setValueAt(shuffle, selectedRow - 1, selectedColumn);

                                    selectedRow--;

                                    shuffle = shuffle2;

                                } // end while

                            } // end if not blank

                        } // end if not null


                    } // end if greater or equal to zero.


                } // end mouse pressed.

            }); // end mouse listener for organized info.

            TableScroll2.setDebugGraphicsOptions(DebugGraphics.BUFFERED_OPTION);

            // Cell selection lets getSelectedColumn name the single cell pressed, which the press
            // and click listeners use as the target column.
            CourseDisplayTable.setCellSelectionEnabled(true);

        } // end if just starting.


        // Add the components
        JPanel1.add(TableScroll2);


    } // end second table method

    /**
     * Loads a file written by the Save Form button into the right table and credit boxes. The
     * whole file is read into bytes and turned into a String with the platform charset;
     * nlogic.isChar and getAddedString decide, character by character, what text is added. '|'
     * moves to the next column, '*' to the next row and column 0, and other text is appended to
     * the current cell. model2 must already have enough rows; any exception, including a missing
     * file, prints one message and stops loading.
     */
    final void FillNewYearTable(String FileName) {

        try {

            // An empty name returns at once without touching the table.
            if (FileName.length() < 1) {

                return;

            }

            FileInputStream inFile = new FileInputStream(FileName);

            int inBytes = inFile.available();

            byte[] inBuf = new byte[inBytes];

            inFile.read(inBuf, 0, inBytes);

            String formattedText = new String(inBuf);

            String insertValue = "";  // Keep value inputing.

            int col = 0;

            int row = 0;

            for (int i = 0; i < formattedText.length(); i++) {

                if (nlogic.isChar(formattedText.charAt(i))) // look for a character.
                {
                    addedString = nlogic.getAddedString(formattedText.charAt(i));

                    if (addedString == null) {
                        addedString = "";
                    }

                    if (!addedString.equals("")) {
                        doubleSpace = false;
                    }

                    if (addedString.equals("|")) {

                        col++;

                        insertValue = "";

                    } else if (addedString.equals("*")) {

                        row++;

                        col = 0;

                        insertValue = "";

                    } else if (addedString.equals("!")) {

                        String a = "";

                        int inserted = 0;

                        int start = 0;

                        try {

                            for (int j = i + 1; j < formattedText.length(); j++) {

                                i++;

                                if (nlogic.isChar(formattedText.charAt(j))) // look for a character.
                                {
                                    addedString = nlogic.getAddedString(formattedText.charAt(j));

                                    if (addedString == null) {
                                        addedString = "";
                                    }

                                    if (!addedString.equals("")) {
                                        doubleSpace = false;
                                    }

                                    if (!addedString.equals("!")) {

                                        a = a + addedString;

                                    } else {

                                        if (inserted == 0) {

                                            RequiredCreditsT.setText(a);

                                            updateTotalCreditsFloat(a);

                                        }

                                        if (inserted == 1) {

                                            AlternateRequiredT.setText(a);

                                            updateTotalCreditsFloat(a);

                                        }

                                        if (inserted == 2) {

                                            ElectiveCreditsT.setText(a);

                                            updateTotalCreditsFloat(a);

                                        }

                                        a = "";

                                        inserted++;

                                    }

                                } // if character

                            } // End for.

                        } catch (Exception exc) {

                            System.out.println("Failed setting credit values.");

                        }

                    } else { // All else adds to the display.


                        // The cell is rewritten after every character, so it always holds the text
                        // gathered so far for this cell.
                        insertValue = insertValue + addedString;

                        model2.setValueAt(insertValue, row, col);

                    } // end if else


                } // end if char

            } // end for

            inFile.close();

            // Recounts each column counter as the index of the first blank cell from row 0: cells
            // A, B, "" give ColumnZero 2. A column with no blank or null-free cell before the
            // model's end makes getValueAt throw, ending the method through the outer catch.
            Object tempObj = null;  // Check for the first null and set the course list to that as a value.

            row = 0;

            do {
                tempObj = CourseDisplayTable.getModel().getValueAt(row, 0);

                ColumnZero = row;

                row++;

                if (tempObj.toString().trim().equals("")) {

                    tempObj = null;

                }

            } while (tempObj != null);

            row = 0;

            do {
                tempObj = CourseDisplayTable.getModel().getValueAt(row, 1);

                ColumnOne = row;

                row++;

                if (tempObj.toString().trim().equals("")) {

                    tempObj = null;

                }

            } while (tempObj != null);

            row = 0;

            do {
                tempObj = CourseDisplayTable.getModel().getValueAt(row, 2);

                ColumnTwo = row;

                row++;

                if (tempObj.toString().trim().equals("")) {

                    tempObj = null;

                }

            } while (tempObj != null);

        } catch (Exception exc) {

            System.out.println("file doesn't exist yet.");

        }

    }

    /**
     * Fills the required column from row 0 with the cocorlocal values nlogic.selectMustTakes
     * returns for the report grade, then sets ColumnZero to the number written. The grade is cut
     * at its first space and one leading '0' is dropped, so "09" is queried as "9"; charAt(0)
     * needs non-empty text. Cells get the raw cocorlocal text, not the "NAME [GD]" form the mouse
     * listeners build, and the rows must already exist.
     */
    final void loadMustTakes() {

        String reportGrade = ReportGradeT.getText();

        int indexSpace = reportGrade.indexOf(' ', 0);

        if (indexSpace > 0) {

            reportGrade = reportGrade.substring(0, indexSpace);

        }

        if (reportGrade.charAt(0) == '0') {

            reportGrade = reportGrade.substring(1, reportGrade.length());

        }

        try {

            myRS6 = nlogic.selectMustTakes(reportGrade, schoolDistrictS, schoolNumberS);

        } catch (Exception getmtakes) {

            getmtakes.printStackTrace();

        }

        int row = 0;

        try {

            // With no rows the counter is left as it was.
            if (!myRS6.first()) {

                System.out.println("No values encountered");

                return;

            }

            do {
                try {

                    CourseDisplayTable.getModel().setValueAt(nlogic.getRSValue("cocorlocal", myRS6), row, 0);

                } catch (Exception rcor) {

                    rcor.printStackTrace();

                }

                row++;

            } while (myRS6.next());

            ColumnZero = row;

            // Closing the shared set here means getValue6 cannot read it again until another query
            // assigns myRS6.
            myRS6.close();

        } catch (SQLException sqle) {
        }

    }

    /**
     * Same as loadMustTakes but through nlogic.selectMandatories, writing the alternate column and
     * setting ColumnOne; its errors are printed rather than ignored.
     */
    final void loadMandatories() {

        String reportGrade = ReportGradeT.getText();

        int indexSpace = reportGrade.indexOf(' ', 0);

        if (indexSpace > 0) {

            reportGrade = reportGrade.substring(0, indexSpace);

        }

        if (reportGrade.charAt(0) == '0') {

            reportGrade = reportGrade.substring(1, reportGrade.length());

        }

        try {

            myRS6 = nlogic.selectMandatories(reportGrade, schoolDistrictS, schoolNumberS);

        } catch (Exception getmands) {

            getmands.printStackTrace();

        }

        int row = 0;

        try {

            if (!myRS6.first()) {

                System.out.println("No values encountered");

                return;

            }

            do {
                try {

                    CourseDisplayTable.getModel().setValueAt(nlogic.getRSValue("cocorlocal", myRS6), row, 1);

                } catch (Exception rcor) {

                    rcor.printStackTrace();

                }

                row++;

            } while (myRS6.next());

            ColumnOne = row;

            myRS6.close();

        } catch (Exception sqle) {

            sqle.printStackTrace();

        }


    }

    /**
     * Same as loadMandatories through nlogic.selectElectives, writing the elective column and
     * setting ColumnTwo.
     */
    final void loadElectives() {

        String reportGrade = ReportGradeT.getText();

        int indexSpace = reportGrade.indexOf(' ', 0);

        if (indexSpace > 0) {

            reportGrade = reportGrade.substring(0, indexSpace);

        }

        if (reportGrade.charAt(0) == '0') {

            reportGrade = reportGrade.substring(1, reportGrade.length());

        }

        try {

            myRS6 = nlogic.selectElectives(reportGrade, schoolDistrictS, schoolNumberS);

        } catch (Exception getelecs) {

            getelecs.printStackTrace();

        }

        int row = 0;

        try {

            if (!myRS6.first()) {

                System.out.println("No values encountered");

                return;

            }

            do {
                try {

                    CourseDisplayTable.getModel().setValueAt(nlogic.getRSValue("cocorlocal", myRS6), row, 2);

                } catch (Exception rcor) {

                    rcor.printStackTrace();

                }

                row++;

            } while (myRS6.next());

            ColumnTwo = row;

            myRS6.close();

        } catch (Exception sqle) {

            sqle.printStackTrace();

        }


    }

    /**
     * Integer form of the total update: both texts go through nlogic.TurnInt, are added, and a
     * negative sum becomes 0. A failed conversion is printed and that value counts as 0.
     */
    private void updateTotalCredits(String CurrentAmount) {

        int newCredOne = 0;

        if (CurrentAmount == null) {

            CurrentAmount = "";

        }

        CurrentAmount = CurrentAmount.trim();

        try {

            newCredOne = nlogic.TurnInt(CurrentAmount);

        } catch (Exception getcone) {

            getcone.printStackTrace();

        }

        String oldCredits = TotalCreditsT.getText();

        if (oldCredits == null) {

            oldCredits = "";

        }

        oldCredits = oldCredits.trim();

        int oldTotal = 0;

        try {

            oldTotal = nlogic.TurnInt(oldCredits);

        } catch (Exception getottl) {

            getottl.printStackTrace();

        }

        int newTotal = oldTotal + newCredOne;

        Integer newInt = new Integer(newTotal);

        if (newInt.intValue() < 0) {
            newInt = 0;
        }

        TotalCreditsT.setText(newInt.toString());

    }

    /**
     * Adds CurrentAmount to the total box as floats and clamps at 0; null or blank texts count as
     * 0. Example: total "3.0" plus "-4.5" gives "0.0"; total "" plus "1" gives "1.0". A value
     * Float.valueOf cannot parse is printed and leaves the total unchanged.
     */
    private void updateTotalCreditsFloat(String CurrentAmount) {

        try {

            if (CurrentAmount == null) {

                CurrentAmount = "";

            }

            CurrentAmount = CurrentAmount.trim();

            if (CurrentAmount.equals("")) {

                CurrentAmount = "0";

            }

            float newCredFlt = Float.valueOf(CurrentAmount);

            String oldCredits = TotalCreditsT.getText();

            if (oldCredits == null) {

                oldCredits = "";

            }

            oldCredits = oldCredits.trim();

            if (oldCredits.equals("")) {

                oldCredits = "0";

            }

            float oldttlFlt = Float.valueOf(oldCredits);

            float newttlFlt = oldttlFlt + newCredFlt;

            if (newttlFlt < 0) {

                newttlFlt = 0;

            }

            TotalCreditsT.setText(String.valueOf(newttlFlt));


        } catch (Exception upttl) {

            upttl.printStackTrace();

        }

    }

    // Helper functions to reduce repetitive code writing.
    private String getValue6(String Field) {
        // Reads a column from the current row of myRS6; a failed read is printed and, like a null,
        // yields "", so callers can call trim and length without null checks.
        String value = "";

        try {
            value = nlogic.getRSValue(Field, myRS6);
        } catch (Exception sqle) {
            sqle.printStackTrace();
        }

        if (value == null) {
            value = "";
        }

        return value;
    }


    /**
     * Loads the course master for the report grade into the left table and adds one blank
     * right-table row per course, recording each course's credit in courseCreditsHM. Empty report
     * grade text returns true with nothing loaded. With no rows it shows a message and returns
     * false; with rows, or after a printed exception, it returns true. Left-table rows already
     * present are kept.
     */
    final boolean FillCourseSelectTable() {

        String reportGrade = ReportGradeT.getText();

        if (reportGrade == null || reportGrade.length() <= 0) {

            return true;

        }

        int indexSpace = reportGrade.indexOf(' ', 0);

        if (indexSpace > 0) {

            reportGrade = reportGrade.substring(0, indexSpace);

        }

        if (reportGrade.charAt(0) == '0') {

            reportGrade = reportGrade.substring(1, reportGrade.length());

        }

        // Stays -2 if TurnInt throws, which still passes the below-9 test in the empty-result
        // message.
        int intCheck = -2;

        try {

            intCheck = nlogic.TurnInt(reportGrade);

        } catch (Exception intchk) {

            intchk.printStackTrace();

        }


        try {
            myRS6 = nlogic.selectCoursesForTableInfo(intCheck, schoolDistrictS, schoolNumberS);
        } catch (Exception gettblinfo) {
            gettblinfo.printStackTrace();
        }


        try {

            if (myRS6.first()) {

                String RequiredCourseS = "";  // Course$
                String CourseNumberS = "";    // cocorcode
                String CreditS = "";           // cocredit

                Object[] blank2 = {"", "", ""};

                Object[] rowData = {"", "", "", ""};

                int rowCount = 0;

                do {

                    RequiredCourseS = getValue6("cocorlocal");

                    if (!RequiredCourseS.equals("")) {


                        // Only the first colon of the course name is removed, whether at its start
                        // or inside it, since the cell text built below puts " :" before the
                        // course code and the selection listener cuts at the first ':'. Example:
                        // "ART:DRAWING" becomes "ARTDRAWING".
                        int indexColon = RequiredCourseS.indexOf(':', 0);

                        int len = RequiredCourseS.length();

                        if (indexColon == 0) {

                            RequiredCourseS = RequiredCourseS.substring(1, len);

                        } else if (indexColon > 0 && indexColon < len) {

                            RequiredCourseS = RequiredCourseS.substring(0, indexColon) + RequiredCourseS.substring(indexColon + 1, len);

                        } else if (indexColon > 0) {

                            RequiredCourseS = RequiredCourseS.substring(0, indexColon);

                        }

                        CourseNumberS = getValue6("cocorcode");

                        // A missing course code becomes "000000" and a missing credit "0", so
                        // every cell gets a value.
                        if (CourseNumberS.length() < 1) {

                            CourseNumberS = "000000";

                        }

                        CreditS = getValue6("cocredit");

                        if (CreditS.length() < 1) {

                            CreditS = "0";

                        }

                        String gdS = getValue6("cogdfrom");

                        if (gdS == null) {

                            gdS = "";

                        }

                        gdS = gdS.trim();

                        if (!gdS.equals("")) {

                            // Grades are padded to two digits, "9" to "09", so the map key matches
                            // what the right-table listeners rebuild from a "[GD]" cell.
                            if (gdS.length() < 2) {

                                gdS = "0" + gdS;

                            }

                        }

                        rowData = new Object[]{RequiredCourseS + " :" + CourseNumberS, CreditS, getValue6("coprereq1"), gdS, getValue6("cogroup")};

                        // Key is the colon-stripped name plus the padded grade; a later course
                        // with the same name and grade replaces the credit.
                        courseCreditsHM.put(RequiredCourseS + gdS, CreditS);

                        model.addRow(rowData);

                        // One blank row per course keeps the right table's row count equal to the
                        // course count, which bounds how many entries any column can take.
                        model2.addRow(blank2);

                        rowCount++;
                    }

                } while (myRS6.next());

                return true;

            } else { // Empty course master.

                String tmsgS = "No course master records were found";

                // The grade line is added only for values below 9, which includes -2 when
                // conversion failed.
                if (intCheck < 9) {

                    tmsgS += ("\nfor grade:  " + reportGrade);

                }

                tmsgS += "\n\n";

                showDialog sd = new showDialog(this.getContentPane(), tmsgS, true);

                System.out.println("returned empty table");

                return false;

            }

        } catch (Exception exc) {

            exc.printStackTrace();

        }

        return true;

    } // End method.

    /**
     * Same load as FillCourseSelectTable, but first removes every right-table row, even when the
     * report grade is empty. Left-table rows are not removed here; clearNYTable removes those. A
     * null result set leads to the no-records message and false.
     */
    final boolean RefillCourseSelectTable() {

        String reportGrade = ReportGradeT.getText();

        try {

            int rowcntI = model2.getRowCount();

            // Removing index 0 rowcntI times empties the model whatever its length.
            for (int rI = 0; rI < rowcntI; rI++) {

                model2.removeRow(0);

            }

        } catch (Exception resetmod2) {

            resetmod2.printStackTrace();

        }


        if (reportGrade == null || reportGrade.length() <= 0) {

            return true;

        }

        int indexSpace = reportGrade.indexOf(' ', 0);

        if (indexSpace > 0) {

            reportGrade = reportGrade.substring(0, indexSpace);

        }

        if (reportGrade.charAt(0) == '0') {

            reportGrade = reportGrade.substring(1, reportGrade.length());

        }

        int intCheck = -2;

        try {

            intCheck = nlogic.TurnInt(reportGrade);

        } catch (Exception getichk) {

            getichk.printStackTrace();

        }


        try {
            myRS6 = nlogic.selectCoursesForTableInfo(intCheck, schoolDistrictS, schoolNumberS);
        } catch (Exception getrefill) {
            getrefill.printStackTrace();
        }


        try {

            if (myRS6 != null && myRS6.first()) {

                String RequiredCourseS = "";  // Course$
                String CourseNumberS = "";    // cocorcode
                String CreditS = "";           // cocredit

                Object[] blank2 = {"", "", ""};

                Object[] rowData = {"", "", "", ""};

                int rowCount = 0;

                do {

                    RequiredCourseS = getValue6("cocorlocal");

                    if (!RequiredCourseS.equals("")) {


                        int indexColon = RequiredCourseS.indexOf(':', 0);

                        int len = RequiredCourseS.length();

                        if (indexColon == 0) {

                            RequiredCourseS = RequiredCourseS.substring(1, len);

                        } else if (indexColon > 0 && indexColon < len) {

                            RequiredCourseS = RequiredCourseS.substring(0, indexColon) + RequiredCourseS.substring(indexColon + 1, len);

                        } else if (indexColon > 0) {

                            RequiredCourseS = RequiredCourseS.substring(0, indexColon);

                        }

                        CourseNumberS = getValue6("cocorcode");

                        if (CourseNumberS.length() < 1) {

                            CourseNumberS = "000000";

                        }

                        CreditS = getValue6("cocredit");

                        if (CreditS.length() < 1) {

                            CreditS = "0";

                        }

                        String gdS = getValue6("cogdfrom");

                        if (gdS == null) {

                            gdS = "";

                        }

                        gdS = gdS.trim();

                        if (!gdS.equals("")) {

                            if (gdS.length() < 2) {

                                gdS = "0" + gdS;

                            }

                        }

                        rowData = new Object[]{RequiredCourseS + " :" + CourseNumberS, CreditS, getValue6("coprereq1"), gdS, getValue6("cogroup")};

                        courseCreditsHM.put(RequiredCourseS + gdS, CreditS);

                        model.addRow(rowData);

                        model2.addRow(blank2);

                        rowCount++;
                    }

                } while (myRS6.next());

                return true;

            } else { // Empty course master.

                String tmsgS = "No course master records were found";

                if (intCheck < 9) {

                    tmsgS += ("\nfor grade:  " + reportGrade);

                }

                tmsgS += "\n\n";

                showDialog sd = new showDialog(this.getContentPane(), tmsgS, true);

                return false;

            }

        } catch (Exception exc) {

            exc.printStackTrace();

        }

        return true;

    } // End method.

    /**
     * Places the parent comment box. On the first call only, it sets the font and word wrapping,
     * fills it with CommentLineOne and adds a focus listener that stores the text under the
     * "commstoparents" preference when focus leaves, but only if the text differs from what it
     * held when focus arrived.
     */
    void SetComment(int StartLeft, int StartTop, int CommentWidth, int CommentHeight) {

        Comment.setBounds(StartLeft, StartTop, CommentWidth, CommentHeight);

        JPanel1.add(Comment);

        Comment.setToolTipText("Please Enter Message to Parents");

        if (justStarted) {

            Comment.setForeground(Color.black);

            Comment.setFont(new Font("Times", Font.BOLD, 10));

            Comment.setLineWrap(true);

            Comment.setWrapStyleWord(true);

            Comment.setText(CommentLineOne);

            // Save the comment as a preference when it was changed.

            Comment.addFocusListener(
                    new FocusListener() {
                        public void focusGained(FocusEvent fe) {

                            // Snapshot on focus gain, compared on focus loss so unchanged text is
                            // not written back.
                            CommentText = Comment.getText();

                        }

                        public void focusLost(FocusEvent fe) {

                            String updateCommentText = "";

                            updateCommentText = Comment.getText();

                            if (!CommentText.equals(updateCommentText)) {

                                try {

                                    if (updateCommentText == null) {

                                        updateCommentText = "";

                                    }

                                    // Write errors are printed only when mp is null; other
                                    // failures are silent.
                                    mp.setPreference("scPrintNewYears", "commstoparents", updateCommentText);

                                } catch (Exception savecomms) {

                                    if (mp == null) {

                                        savecomms.printStackTrace();

                                    }

                                }

                            }

                        }
                    }
            );

        }

    }

    private void setToolTips() {

        try {

            CourseNameT.setToolTipText(assignToolTip("cocor"));

        } catch (Exception exc) {

            JOptionPane.showMessageDialog(this, "Failed setting tool tips.");

        }

    }

    /**
     * Looks up help text for a database field name through nlogic with the master's connection; an
     * exception gives "No tip currently available.", null gives "", and the result is trimmed.
     */
    public String assignToolTip(String dbField) {
        String tip = "";

        try {
            tip = nlogic.assignToolTip(dbField, master.getConnection());
        } catch (Exception exc) {
            tip = "No tip currently available.";
        }

        if (tip == null) {
            tip = "";
        }
        tip = tip.trim();

        return tip;
    }

    /**
     * Sets width, editor, renderer and tool tip for each of the five left-table columns. Column 0
     * is wide with a disabled text field as its editor, so course cells cannot be typed over; the
     * other four are narrow. Every column ends up with a yellow renderer.
     */
    void setColumns() {

        TableColumn column = null;

        DefaultTableCellRenderer renderer = null;

        // This section should manage the coloring and editor of columns.
        for (int i = 0; i < 5; i++) {

            column = CourseSelectTable.getColumnModel().getColumn(i);

            if (i == 0) {
                column.setPreferredWidth(140);

                CourseNameT.setEnabled(false); // Read only.

                CourseNameT.addMouseListener(new MouseListener() {

                    public void mousePressed(MouseEvent me) {

                    }

                    public void mouseReleased(MouseEvent me) {

                    }

                    public void mouseClicked(MouseEvent me) {

                    }

                    public void mouseEntered(MouseEvent me) {

                    }

                    public void mouseExited(MouseEvent me) {

                    }
                });

                kw.addKeyCheck(CourseNameT, 3);

                column.setCellEditor(new DefaultCellEditor(CourseNameT));

                renderer = new DefaultTableCellRenderer();

                try {

                    renderer.setToolTipText(assignToolTip("cocorlocal"));

                } catch (Exception exc) {

                    System.out.println("Failed tool tip look up for cogdfrom");

                }

                renderer.setBackground(yellowColor);

                column.setCellRenderer(renderer);

                // The shared header renderer gets one tool tip for all headers, since clicking a
                // header sorts through the sorter.
                TableCellRenderer headerRenderer = CourseSelectTable.getTableHeader().getDefaultRenderer();

                if (headerRenderer instanceof DefaultTableCellRenderer) {

                    ((DefaultTableCellRenderer) headerRenderer).setToolTipText("Click to sort by column.");

                }


            } else if (i < 5) {
                // With AUTO_RESIZE_ALL_COLUMNS these widths act as proportions: 140 against 15
                // gives the course column most of the table width.
                column.setPreferredWidth(15);

                renderer = new DefaultTableCellRenderer();

                if (i == 1) {

                    try {

                        renderer.setToolTipText(assignToolTip("cocredit"));

                    } catch (Exception exc) {

                        System.out.println("Failed tool tip look up for cocorlocal");

                    }

                    column.setCellEditor(new DefaultCellEditor(CreditT));

                    PriorityT.addFocusListener(new FocusListener() {
                        public void focusGained(FocusEvent fe) {
                        }

                        public void focusLost(FocusEvent fe) {
                        }
                    });
                }

                if (i == 2) {

                    try {

                        renderer.setToolTipText(assignToolTip("coprereq1"));

                    } catch (Exception exc) {

                        System.out.println("Failed tool tip look up for cocorlocal");

                    }

                    column.setCellEditor(new DefaultCellEditor(PriorityT));

                    PriorityT.addFocusListener(new FocusListener() {
                        public void focusGained(FocusEvent fe) {
                        }

                        public void focusLost(FocusEvent fe) {
                        }
                    });
                }

                if (i == 3) {

                    try {

                        renderer.setToolTipText(assignToolTip("cogdfrom"));

                    } catch (Exception exc) {

                        System.out.println("Failed tool tip look up for cocorlocal");

                    }

                    column.setCellEditor(new DefaultCellEditor(GradeT));

                    GradeT.addFocusListener(new FocusListener() {
                        public void focusGained(FocusEvent fe) {

                            CurrentGradeS = GradeT.getText();

                            int indexPeriod = CurrentGradeS.indexOf('.', 0);

                            if (indexPeriod < 0) {

                                CurrentGradeS = CurrentGradeS.substring(indexPeriod + 1, CurrentGradeS.length());

                            }

                        }

                        public void focusLost(FocusEvent fe) {
                        }
                    });
                }

                if (i == 4) {

                    try {

                        renderer.setToolTipText(assignToolTip("cogroup"));

                    } catch (Exception exc) {

                        System.out.println("Failed tool tip look up for cocorlocal");

                    }
                    renderer.setBackground(yellowColor);

                    GroupCodeT.addFocusListener(new FocusListener() {
                        public void focusGained(FocusEvent fe) {
                        }

                        public void focusLost(FocusEvent fe) {
                        }
                    });
                    column.setCellEditor(new DefaultCellEditor(GroupCodeT));


                }

                renderer.setBackground(yellowColor);

                column.setCellRenderer(renderer);

            } else {

                column.setPreferredWidth(140);

                column.setCellEditor(new DefaultCellEditor(CourseNameT));

                renderer = new DefaultTableCellRenderer();

                renderer.setBackground(lightGreenColor);

                column.setCellRenderer(renderer);

            }

        }

    }

    /**
     * Gives the three right-table columns equal preferred width and the same disabled editor; the
     * elective column is yellow and the required and alternate columns light green, each with its
     * own tool tip.
     */
    void setColumns2() {

        TableColumn column = null;

        DefaultTableCellRenderer renderer = null;

        // This section should manage the coloring and editor of columns.
        for (int i = 0; i < 3; i++) {

            column = CourseDisplayTable.getColumnModel().getColumn(i);

            if (i == 2) {
                column.setPreferredWidth(140);

                column.setCellEditor(new DefaultCellEditor(CourseNameT));

                renderer = new DefaultTableCellRenderer();

                renderer.setBackground(yellowColor);


                try {

                    renderer.setToolTipText("Elective Course Selections for Report Grade");

                } catch (Exception exc) {

                    System.out.println("Failed tool tip look up for cocorlocal");

                }

                column.setCellRenderer(renderer);

            } else {

                column.setPreferredWidth(140);

                column.setCellEditor(new DefaultCellEditor(CourseNameT));

                renderer = new DefaultTableCellRenderer();

                renderer.setBackground(lightGreenColor); // Before cell renderer.

                if (i == 0) {

                    try {

                        renderer.setToolTipText("Required Course Selections for Report Grade");

                    } catch (Exception exc) {

                        System.out.println("Failed tool tip look up for cocorlocal");

                    }

                } else {

                    try {

                        renderer.setToolTipText("Alternate Course Selections for Report Grade");

                    } catch (Exception exc) {

                        System.out.println("Failed tool tip look up for cocorlocal");

                    }
                }

                column.setCellRenderer(renderer);

            } // end if elective column.

        } // end for.


    } // end set columns two.

    /**
     * Builds the 2 by 2 title grid: the course-name label and the date and time labels in the top
     * row, year and select grade below on the left, report grade with a hidden record number on
     * the right. The DavTimer receives both date and time labels and is started last, after they
     * are placed.
     */
    public void setTitlePanel() {

        titlePanel = new JPanel(new GridLayout(2, 2));

        titleLabelL = new PAMSLabel("Course Name:  ", "", false, false);

        JPanel tradeMarkPanel = new JPanel(new FlowLayout());    // Panel for the trade mark label.

        JPanel dateTimePanel = new JPanel(new FlowLayout());      // Panel for the date and time display.

        titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 14));  // Bold the text of the label.

        titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER); // Align graphic and label to the center.

        tradeMarkPanel.add(titleLabelL);

        DateLabelL = new JLabel();   // Create the label for date display.

        DateLabelL.setForeground(Color.black);    // Set the color of the date label.

        TimeLabelL = new JLabel();   // Create the label for time display.

        TimeLabelL.setForeground(Color.black);    // Set the color of the time label.

        Timer = new DavTimer(DateLabelL, TimeLabelL);      // Display the date and time.

        dateTimePanel.add(DateLabelL);   // Add the date label.

        dateTimePanel.add(TimeLabelL);   // Add the time label.

        dateTimePanel.setBackground(screenColor);

        tradeMarkPanel.setBackground(screenColor);

        titlePanel.setBackground(screenColor);

        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));  // Set a lowered beveled border.

        titlePanel.add(tradeMarkPanel);  // Add the tradeMarkPanel to the larger panel.

        titlePanel.add(dateTimePanel);   // Add the Date and Time panel to the larger panel.

        JPanel ComponentPanel = new JPanel();

        JPanel ComponentPanel2 = new JPanel();

        ComponentPanel.setLayout(null);  // No layout for this panel.

        ComponentPanel2.setLayout(null);

        ComponentPanel.setBackground(panelbg);

        ComponentPanel2.setBackground(panelbg);  // Label color.

        PAMSLabel SGradeLabel = new PAMSLabel("Select Grade: ", "", false, false);  // label for grade text box.

        PAMSLabel RGradeLabel = new PAMSLabel("Report Grade: ", "", false, false);

        YearL.setBounds(10, 3, 40, 17);

        YearT.setBounds(50, 3, 75, 17);

        // Shown but not editable; its text is read when printing.
        YearT.setEnabled(false);

        ComponentPanel.add(YearL);

        ComponentPanel.add(YearT);


        SGradeLabel.setBounds(160, 3, 90, 17);

        SelectGradeT.setBounds(250, 3, 120, 17);

        ComponentPanel.add(SGradeLabel);

        ComponentPanel.add(SelectGradeT);


        RGradeLabel.setBounds(0, 3, 90, 17);

        ReportGradeT.setBounds(90, 3, 120, 17);

        ComponentPanel2.add(RGradeLabel);

        ComponentPanel2.add(ReportGradeT);

        // Record number label and field are added but hidden and disabled.
        RecNumL.setVisible(false);

        RecNumT.setVisible(false);

        RecNumT.setEnabled(false);

        RecNumT.setToolTipText(assignToolTip("recnum"));

        RecNumL.setBounds(225, 3, 90, 17);

        RecNumT.setBounds(315, 3, 80, 17);

        ComponentPanel2.add(RecNumL);  // Not visible at this time.

        ComponentPanel2.add(RecNumT);  // Not visible at this time.

        titlePanel.add(ComponentPanel);

        titlePanel.add(ComponentPanel2);

        Timer.start();  // Start constantly updating the date and time.

    }

    //////////////////////////////////////////////////////////////////////////
    // Cancel button method.
    //////////////////////////////////////////////////////////////////////////

    void cancelB_actionPerformed(ActionEvent e) {

        stop();

    }

    ////////////////////////////////////////////////
    // Print RUN method.

    public void run() {

        System.out.println("printing is running.");

        BuildHeader();


    }

    ////////////////////////////////////////////////
    // Create a start method.
    ////////////////////////////////////////////////

    public void start() {

        if (t == null) {

            t = new Thread();   // Create the thread.

            t.start();          // Start thread.

        }

    }

    ////////////////////////////////////////////////
    // Need a way to stop the thread.
    ////////////////////////////////////////////////

    public void stop() {
        if (t != null) {

            t = null;

            printerBusy = false;

        }

    }

    /**
     * Opens a small non-modal progress dialog with a Cancel button, then calls start; printerBusy
     * blocks a second dialog until stop clears it. The dialog is centred from the screen size
     * saved by createScreen: on a 1024 by 768 screen it sits at x 362, y 346.
     */
    void printB_actionPerformed(ActionEvent e) {

        if (!printerBusy) {

            printerBusy = true;

            PrintingDialog = new JDialog(this, "Preparing to Print", false);

            PrintingPanel = new JPanel(new BorderLayout());

            PrintingLabel = new JLabel("Preparing to print, please wait...");

            JPanel cancelPanel = new JPanel(new GridLayout());

            JLabel space1L = new JLabel();

            JLabel space2L = new JLabel();

            cancelB = new PAMSButton(" Cancel ");

            cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));

            cancelB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cancelB_actionPerformed(e);
                }
            });  // end cancel button action listener.

            // Panel for the cancel panel.
            cancelPanel.add(space1L);
            cancelPanel.add(cancelB);
            cancelPanel.add(space2L);

            // Add things to the progress printing dialog screen.
            PrintingDialog.getContentPane().add(PrintingPanel);

            PrintingPanel.add(PrintingLabel, "Center");

            PrintingPanel.add(cancelPanel, "South");

            PrintingDialog.setResizable(false);

            PrintingDialog.setBounds((screen.width - 300) / 2, (screen.height - 75) / 2, 300, 75);

            PrintingDialog.setVisible(true);

            start();

        }

    }  // End print button action performed class

    private PAMSButton cancelB;    // The cancel button on the dialog.

    // These methods relate to the faster table search for the select from list table.
    private void HandleMultiples(char TargetLetter) {

        // One type-ahead step for one key. The key becomes text through nlogic.TurnString; a '0'
        // while MultipleCount is 0 only sets the search box to "0". Otherwise an accepted key is
        // appended to the search text and the active table is searched, and any other key clears
        // the search state.
        String Letter = "";

        try {

            Letter = nlogic.TurnString(TargetLetter);

        } catch (Exception glet) {

            glet.printStackTrace();

        }

        TrueLetter = TargetLetter;

        // Instead, since they have entered a 0 for the first character, just search by 0.
        if (MultipleCount == 0 && TargetLetter == '0') {  // Here we need to catch the single zero.

            TypeSort.setText("0");

            MultipleCount++;

            return;

        } // end if zero

        try {


            // && binds tighter than ||, so a key IsNumber accepts always passes, while a letter or
            // space passes only when IsLetterColumn accepts the current sort column.
            if (nlogic.IsNumber(TargetLetter) || (nlogic.IsLetter(TargetLetter) || TargetLetter == ' ') && nlogic.IsLetterColumn(elementSort)) {

                String FullString = TypeSort.getText();

                CurrentText += Letter;

                if (FullString != null) {

                    TypeSort.setText(FullString + Letter);

                }

                System.out.println("Current: " + CurrentText);

                if (ModelOneSelected) {

                    DoBottom();

                } else {

                    DoBottomTwo();

                }

            } else {

                // Reset for a rejected key: position, character index and both texts go back to
                // their start values, so the next accepted key starts a fresh search.
                StartLine = 0;
                MultipleCount = 0;

                CurrentText = "";  // Also need to clear the text box here.

                TypeSort.setText("");  // Clear that text field.


            } // End if else number.

        } catch (Exception testvals) {

            testvals.printStackTrace();

        }


        if (CourseSelectTable.getRowCount() > StartLine + 1) {

            String newTitleCourse = CourseSelectTable.getModel().getValueAt(StartLine + 2, 0).toString();

            titleLabelL.setText(" Course Name: " + newTitleCourse);

        }


    } // End handle multiples method

    /**
     * Scrolls the left table to the first course, from row 1 on, whose first character is at or
     * after the typed letter, comparing column 0 only. The resets below leave MultipleCount at 0
     * on every call, so only the first character is compared. Example: with sorted rows "ALGEBRA",
     * "BIOLOGY", "MATH" followed by more courses and the key 'M', the scan passes the first two
     * and scrolls "MATH" to the top. Reaching the last row returns without comparing or scrolling.
     */
    public void DoBottom() {

        elementSort = 0;

        System.out.println("Entered sorter for Column: " + elementSort);

        MultipleCount = -1;

        StartLine = 1;

        MultipleCount = 0;

        justCleared = true;

        String Letter = "";

        if (TargetLetter == ' ') {

            Letter = " ";

        } else {

            try {

                Letter = nlogic.TurnString(TargetLetter);

            } catch (Exception glet) {

                glet.printStackTrace();

            }

        }

        char Compared = ' ';
        Object CompareObj = null;  // Pulled from table.
        String Compare = "";

        boolean found = false;

        if (justCleared) {

            MultipleCount = 0;

            justCleared = false;

        } else if (elementSort != lastelementSort) {

            MultipleCount = 0;

        }

        lastelementSort = elementSort;

        // Is scrolling down through the course select table.
        maxRow = CourseSelectTable.getRowCount();

        int i = StartLine - 1;

        if (i < 0) {
            i = 0;
        }

        while (i < maxRow && !found) {

            // Skips blank and null cells; the row index advances before each read, so row
            // StartLine - 1 itself is never compared.
            while (Compare.trim().equals("")) {
                i++;

                while (CompareObj == null) {
                    CompareObj = model.getValueAt(i, elementSort);

                    if (CompareObj == null) {
                        i++;
                    }

                    if (i == CourseSelectTable.getRowCount() - 1) {

                        return;

                    }

                }

                Compare = CompareObj.toString();

                CompareObj = null;

            }


            // Leading zeros are stripped, except for the text "0", so numeric entries compare by
            // their first significant digit: "0042" compares '4'.
            while (Compare.charAt(0) == '0' && !Compare.equals("0")) {  // A special case - need to account for it.

                Compare = Compare.substring(1, Compare.length());

            }

            Compared = Compare.charAt(MultipleCount);

            // At-or-after matching means that in a column sorted ascending the scan stops at the
            // first entry not before the typed letter, even without an exact match.
            if (Compared >= TrueLetter) {

                if (StartLine > 0) {

                    scrollRowToTop(CourseSelectTable, i);

                    FormerCheck += Letter;

                    StartLine = i;

                    found = true;

                } else {

                    scrollRowToTop(CourseSelectTable, i);

                    FormerCheck = Letter;

                    StartLine = i;

                    found = true;

                }

            } else {

                Compare = "";
            }

        }

        MultipleCount++;

    }

    /**
     * Same search on the right table, but in the sorter's current sort column and requiring the
     * first character to equal the typed letter. The end-of-table check uses the left table's row
     * count, which equals the right table's when both were filled by the course loads.
     */
    public void DoBottomTwo() {

        elementSort = sorter.getSortColNum(); // Use this for both tables.

        System.out.println("Entered sorter for Column: " + elementSort);


        MultipleCount = -1;

        StartLine = 1;

        MultipleCount = 0;

        justCleared = true;

        String Letter = "";

        if (TargetLetter == ' ') {

            Letter = " ";

        } else {

            try {

                Letter = nlogic.TurnString(TargetLetter);

            } catch (Exception glet) {

                glet.printStackTrace();

            }

        }

        char Compared = ' ';
        Object CompareObj = null;  // Pulled from table.
        String Compare = "";

        boolean found = false;

        if (justCleared) {

            MultipleCount = 0;

            justCleared = false;

        } else if (elementSort != lastelementSort) {

            MultipleCount = 0;

        }

        lastelementSort = elementSort;

        // Is scrolling down through the course display table.
        maxRow = CourseDisplayTable.getRowCount();

        int i = StartLine - 1;

        if (i < 0) {
            i = 0;
        }

        while (i < maxRow && !found) {

            while (Compare.trim().equals("")) {
                i++;

                while (CompareObj == null) {
                    CompareObj = CourseDisplayTable.getModel().getValueAt(i, elementSort);

                    if (CompareObj == null) {
                        i++;
                    }

                    if (i == CourseSelectTable.getRowCount() - 1) {

                        return;

                    }

                }

                Compare = CompareObj.toString();

                System.out.println(Compare);

                CompareObj = null;

            }


            while (Compare.charAt(0) == '0' && !Compare.equals("0")) {  // A special case - need to account for it.

                Compare = Compare.substring(1, Compare.length());

            }


            System.out.println(MultipleCount);

            Compared = Compare.charAt(MultipleCount);

            System.out.println(Compared);

            System.out.println(TrueLetter);

            // Exact match here, unlike DoBottom's at-or-after test.
            if (Compared == TrueLetter) {

                if (StartLine > 0) {

                    scrollRowToTop(CourseDisplayTable, i);

                    FormerCheck += Letter;

                    StartLine = i;

                    found = true;

                } else {

                    scrollRowToTop(CourseDisplayTable, i);

                    FormerCheck = Letter;

                    StartLine = i;

                    found = true;

                }

            } else {

                Compare = "";
            }

        }

        MultipleCount++;

    }

    /**
     * Puts row at the top of the visible area by scrolling to a row below it first and then back
     * up to it; scrollRectToVisible moves the least distance, so coming from below leaves the
     * target at the top edge. The offset added is the viewport height in pixels, capped at the
     * last row: row 10 of a 50-row table in a 300-pixel viewport scrolls to row 49, then to row
     * 10. The table's parent must be a JViewport, as it is inside both scroll panes.
     */
    private void scrollRowToTop(JTable table, int row) {

        int rowsInTable = table.getRowCount();

        int r = row;

        JViewport vp = (JViewport) table.getParent();

        int visRows = vp.getHeight();

        if (row + (visRows - 1) > rowsInTable) {

            r = rowsInTable - 1;

        } else {

            r = row + (visRows - 1);

        }

        try {
            // Each scroll is tried separately so a failure on the lower row does not prevent the
            // scroll to the target.
            makeRowVisible(table, r);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 1");
        }

        try {
            makeRowVisible(table, row);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 2");
        }

    }

    private void makeRowVisible(JTable table, int row) {

        // Uses column 0 with spacing included; only the vertical position matters for scrolling.
        Rectangle cellRect = table.getCellRect(row, 0, true);

        if (cellRect != null) {

            table.scrollRectToVisible(cellRect);

        }

    }

    /**
     * Adds a 790 by 30 yellow strip at the top of JPanel1, just above the tables at y 30, holding
     * the scKeyboard component bound to the left table and its sorter.
     */
    private void AlphaLookGeneral() {

        JPanel AlphaClick1 = new JPanel();

        AlphaClick1.setBounds(5, 0, 790, 30);

        AlphaClick1.setBackground(yellowColor);

        pams.misc.scKeyboard SubAlpha = new pams.misc.scKeyboard(AlphaClick1, CourseSelectTable, sorter, true, true, true);

        JPanel1.add(AlphaClick1);

    }

    // This method builds the header for each student and writes it to the console.
    public String BuildHeader() {

        // Builds one text form per student of the select grade and prints each to the console,
        // reusing one table text from getTableMessage for all students. Each pass reads the
        // current myRS6 row through getValue6, so nothing else may reassign myRS6 while the loop
        // runs. Always returns "".
        String TableString = getTableMessage();  // This needs to build the table too.

        try {

            String ldate = nlogic.getSLDate();

            String grade = SelectGradeT.getText();

            int indexSpace = grade.indexOf(' ', 0);

            if (indexSpace > 0) {

                grade = grade.substring(0, indexSpace);

            }

            try {

                myRS6 = nlogic.getStudents(schoolYearS, schoolDistrictS, schoolNumberS, activeCB.isSelected(), grade, "*");

            } catch (Exception getstusrs) {

                getstusrs.printStackTrace();

            }

            int printCount = 0;

            try {

                myRS6.first(); // Go to the first record in the result set.

            } catch (SQLException sqle) {
            }


            grade = ReportGradeT.getText();

            indexSpace = grade.indexOf(' ', 0);

            if (indexSpace > 0) {

                grade = grade.substring(0, indexSpace);

            }

            String year = YearT.getText();

            if (year.length() > 2) {

                year = "20" + year.substring(0, 2);

            }

            String GradeS = SelectGradeT.getText();

            indexSpace = GradeS.indexOf(' ', 0);

            if (indexSpace > 0) {

                GradeS = GradeS.substring(0, indexSpace);

            }

            String CommentS = "";

            CommentS = Comment.getText();

            getPrintTitle(GradeS, year, ldate);

            String Message = "";

            String repdate = "";

            boolean pass4 = true;

            try {

                Date date = new Date();

                // Built once for this year and school, and asked about each student only when
                // IncludeSpecial is false.
                isSped isSpedstu = new isSped(date, master.getConnection(), schoolYearS, schoolNumberS, false);

                do {

                    // pass4 starts true for every student and turns false only for a
                    // special-education student while IncludeSpecial is false.
                    pass4 = true;

                    if (pass4) {

                        if (!IncludeSpecial) {

                            try {

                                if (isSpedstu != null) {

                                    if (isSpedstu.isSpedStudent(StringUtil.scrub(myRS6.getString("stsidno")))) {

                                        pass4 = false;

                                    }

                                }

                            } catch (Exception e) {

                                e.printStackTrace();

                            }

                        } else {

                            pass4 = true;

                        }

                    } // end if pass

                    if (pass4) {

                        String social = getValue6("stssn");
                        String last = getValue6("stlname");
                        String first = getValue6("stfname");
                        String middle = getValue6("stmidname");
                        String address = getValue6("staddress1");
                        String birthdate = getValue6("stbirthdate");
                        String city = getValue6("stcity");
                        String zip = getValue6("stcity");
                        String state = getValue6("ststate");
                        String MEmp = getValue6("stmemp");
                        String FEmp = getValue6("stfemp");

                        String ffirst = getValue6("stffname");
                        String flast = getValue6("stflname");
                        String fmiddle = getValue6("stfmidname");

                        String mfirst = getValue6("stmfname");
                        String mlast = getValue6("stmlname");
                        String mmiddle = getValue6("stmmidname");

                        String gfirst = getValue6("stgfname");
                        String glast = getValue6("stglname");
                        String gmiddle = getValue6("stgmidname");

                        String efirst = getValue6("stefname");
                        String elast = getValue6("stelname");
                        String emiddle = getValue6("stemidname");

                        // Ethnic codes 0 to 4 and 9 are turned into words; any other code is
                        // printed as stored, and an empty one becomes an underscore line below.
                        String ethnic = getValue6("stethnic");
                        if (ethnic.equals("0")) {

                            ethnic = "WHITE";

                        } else if (ethnic.equals("1")) {

                            ethnic = "BLACK";

                        } else if (ethnic.equals("2")) {

                            ethnic = "HISPANIC";

                        } else if (ethnic.equals("3")) {

                            ethnic = "ASIAN";

                        } else if (ethnic.equals("4")) {

                            ethnic = "NATIVE AMERICAN";

                        } else if (ethnic.equals("9")) {

                            ethnic = "UNKKNOWN";

                        }


                        String gender = getValue6("stgender");

                        String ID = getValue6("stsidno");

                        String homephone = getValue6("sthphone1");

                        // Numbers longer than five characters get a dash after the first three;
                        // the area code from the matching field is wrapped as "(xxx) " in front
                        // and the extension appended, so "123" and "4567890" with no extension
                        // give "(123) 456-7890". The father, mother, guardian and emergency work
                        // numbers below follow the same steps.
                        if (homephone.length() > 5) // break into three parts.
                        {
                            homephone = homephone.substring(0, 3) + "-" + homephone.substring(3, homephone.length());
                        }

                        String tempArea = getValue6("sthphone");

                        if (tempArea != null) {

                            tempArea = "(" + tempArea + ")" + " ";

                        } else {

                            tempArea = "     ";

                            tempArea = "(" + tempArea + ")" + " ";

                        }

                        homephone = tempArea + homephone;

                        String tempExt = getValue6("sthphoneext");

                        if (tempExt != null) {

                            tempExt = tempExt.trim();

                        } else {

                            tempExt = "";

                        }

                        homephone = homephone + tempExt;

                        String fworkph = getValue6("stfworkph1");

                        if (fworkph.length() > 5) // break into three parts.
                        {
                            fworkph = fworkph.substring(0, 3) + "-" + fworkph.substring(3, fworkph.length());
                        }

                        tempArea = getValue6("stfworkph");

                        if (tempArea != null) {

                            tempArea = "(" + tempArea + ")" + " ";

                        } else {

                            tempArea = "     ";

                            tempArea = "(" + tempArea + ")" + " ";

                        }

                        fworkph = tempArea + fworkph;

                        tempExt = getValue6("stfworkphext");

                        if (tempExt != null) {

                            tempExt = tempExt.trim();

                        } else {

                            tempExt = "";

                        }

                        fworkph += tempExt;

                        String mworkph = getValue6("stmworkph1");

                        if (mworkph.length() > 5) // break into three parts.
                        {
                            mworkph = mworkph.substring(0, 3) + "-" + mworkph.substring(3, mworkph.length());
                        }

                        tempArea = getValue6("stmworkph");

                        if (tempArea != null) {

                            tempArea = "(" + tempArea + ")" + " ";

                        } else {

                            tempArea = "     ";

                            tempArea = "(" + tempArea + ")" + " ";

                        }

                        mworkph = tempArea + mworkph;

                        tempExt = getValue6("stmworkphext");

                        if (tempExt != null) {

                            tempExt = tempExt.trim();

                        } else {

                            tempExt = "";

                        }

                        mworkph += tempExt;

                        String gworkph = getValue6("stgworkph1");

                        if (gworkph.length() > 5) // break into three parts.
                        {
                            gworkph = gworkph.substring(0, 3) + "-" + gworkph.substring(3, gworkph.length());
                        }

                        tempArea = getValue6("stgworkph");  // Use guardian area code.

                        if (tempArea != null) {

                            tempArea = "(" + tempArea + ")" + " ";

                        } else {

                            tempArea = "     ";

                            tempArea = "(" + tempArea + ")" + " ";

                        }

                        gworkph = tempArea + gworkph;

                        tempExt = getValue6("stgworkphext");

                        if (tempExt != null) {

                            tempExt = tempExt.trim();

                        } else {

                            tempExt = "";

                        }

                        gworkph += tempExt;

                        String eworkph = getValue6("steworkph1");

                        if (eworkph.length() > 5) // break into three parts.
                        {
                            eworkph = eworkph.substring(0, 3) + "-" + eworkph.substring(3, eworkph.length());
                        }

                        tempArea = getValue6("steworkph"); // emergency code.

                        if (tempArea != null) {

                            tempArea = "(" + tempArea + ")" + " ";

                        } else {

                            tempArea = "     ";

                            tempArea = "(" + tempArea + ")" + " ";

                        }

                        eworkph = tempArea + eworkph;

                        tempExt = getValue6("steworkphext");

                        if (tempExt != null) {

                            tempExt = tempExt.trim();

                        } else {

                            tempExt = "";

                        }

                        eworkph += tempExt;

                        // Empty fields become underscore lines so the printed form leaves room to
                        // write the value by hand.
                        if (social.trim().equals("")) {

                            social = "______-_____-________"; // Exactly this many.

                        }


                        if (ID.trim().equals("")) {

                            ID = "__________";

                        }

                        if (gender.trim().equals("")) {

                            gender = "___";

                        }


                        if (ethnic.trim().equals("")) {

                            ethnic = "__________";

                        }

                        if (birthdate.trim().equals("")) {

                            birthdate = "______/_____/_____";

                        }

                        if (MEmp.trim().equals("")) {

                            MEmp = "____________________";

                        }

                        if (FEmp.trim().equals("")) {

                            FEmp = "______________________________";

                        }

                        if (address.trim().equals("")) {

                            address = "_________________________";

                        }

                        if (city.trim().equals("")) {

                            city = "__________";

                        }

                        if (state.trim().equals("")) {

                            state = "____";

                        }

                        if (zip.trim().equals("")) {

                            zip = "______";

                        }

                        if (flast.trim().equals("")) {

                            flast = "______________________________";

                        }

                        if (fworkph.trim().equals("")) {

                            fworkph = "(____)__________";

                        }

                        if (mlast.trim().equals("")) {

                            mlast = "______________________________";

                        }

                        if (mworkph.trim().equals("")) {

                            mworkph = "(____)__________";

                        }

                        if (glast.trim().equals("")) {

                            glast = "______________________________";

                        }

                        if (gworkph.trim().equals("")) {

                            gworkph = "(____)__________";

                        }

                        if (elast.trim().equals("")) {

                            elast = "_______________________";

                        }

                        if (eworkph.trim().equals("")) {

                            eworkph = "(____)__________";

                        }


                        printCount++;


                        // The name line is left-padded until it is 182 characters long including
                        // its newline, pushing the name to the right of the printout.
                        String Line = last + " " + first + " " + middle + "\n";

                        while (Line.length() < 182) {

                            Line = " " + Line;

                        }


                        Message += Line;

                        Line = " \n \nADDRESS: " + address;

                        // Left-hand entries are padded to 50 characters, counting their leading
                        // newlines, so the right-hand labels line up in a second column; longer
                        // entries push their label right.
                        while (Line.length() < 50) {

                            Line = Line + " ";

                        }

                        Line = Line + "   STUDENT ID: " + ID + "\n";

                        Message += Line;

                        Line = "\nCITY: " + city + " STATE: " + state + " ZIP: " + zip;

                        while (Line.length() < 50) {

                            Line = Line + " ";

                        }

                        Line = Line + "STUDENT SSN: " + social + "\n";

                        Message += Line;


                        Line = "\nFATHER: " + flast + " " + ffirst + " " + fmiddle;

                        while (Line.length() < 50) {

                            Line = Line + " ";

                        }


                        Line = Line + "HOME PHONE:" + homephone + "\n";

                        Message += Line;


                        Line = "\nMOTHER: " + mlast + " " + mfirst + " " + mmiddle;

                        while (Line.length() < 50) {

                            Line = Line + " ";

                        }

                        Line = Line + "F/WK PHONE:" + fworkph + "\n";

                        Message += Line;


                        Line = "\nGUARDIAN: " + glast + gfirst + " " + gmiddle;

                        while (Line.length() < 50) {

                            Line = Line + " ";

                        }


                        Line = Line + "M/WK PHONE:" + mworkph + "\n";

                        Message += Line;


                        Line = "\nEMERGENCY: " + elast + efirst + " " + emiddle;

                        while (Line.length() < 50) {

                            Line = Line + " ";

                        }

                        Line = Line + "EMER PHONE:" + eworkph + "\n";

                        Message += Line;


                        Line = "\nMOTHERS EMP: " + MEmp;

                        while (Line.length() < 50) {

                            Line = Line + " ";

                        }

                        Line = Line + "BIRTH DATE: " + birthdate + "\n";

                        Message += Line;

                        Line = "\nFATHERS EMP: " + FEmp;

                        while (Line.length() < 50) {

                            Line = Line + " ";

                        }

                        Line = Line + "GENDER: " + gender + "  ETHNIC: " + ethnic + "\n";

                        Message += Line;

                        // Column titles and a rule precede the shared table text, so every
                        // student's form lists the same course choices.
                        Message += "\n     REQUIRED              ALTERNATIVE                    ELECTIVES  \n";

                        Message += "============================================================================\n";

                        Message += TableString;

                        Message += "\n \n     ";

                        int CommentSize = CommentS.length();

                        FinalMessage = Message;

                        // nlogic.cutString fits the comment box text into the message, with its
                        // length passed as CommentSize.
                        FinalMessage = nlogic.cutString(CommentS, CommentSize, FinalMessage);

                        Message = FinalMessage;

                        Message += "\n \n";

                        Message += "______________________________         ______________________________ \n";

                        Message += "STUDENT'S SIGNATURE                    PARENT'S SIGNATURE \n";

                        Message += "\n";

                        Message += "=========================FOR OFFICE USE ONLY=========================";

                        Message += "\n";

                        Message += "CHAP ONE: (SAT SCORES___) \n";

                        Message += "MATH:    ________                    SPECIAL ED SELF CONTAINED: __________\n";

                        Message += "LANGUAGE:________                    RESOURCE: \n";

                        Message += "READING: ________                    TEAM A: _______    TEAM B: _______ \n";

                        try {

                            String layout = "p";

                            // The finished form goes to standard output and Message is reset, so
                            // the next student starts a new text.
                            System.out.println(Message);

                            Message = "";

                        } catch (Exception se) {

                            String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();

                            System.out.println(message3);

                        }

                    } // End if select special education

                } while (myRS6.next());

            } catch (SQLException sqle) {
            }

        } catch (Exception exc) {

        }

        return "";

    } // End build Header method

    /**
     * Turns the right table into lines of "|_|" boxes and course names. Each line starts with
     * "|_|", then required[row] and alternate[row] padded to 19 characters plus "|_| ", then
     * elective rows 2*row and 2*row+1, since countRows is always row + 1; row 0 shows electives 0
     * and 1, row 1 electives 2 and 3. Lines stop after the first row with no required, alternate
     * or first-elective entry, that row included. An exception, such as reading past the last row,
     * ends the loop and returns the text so far.
     */
    private String getTableMessage() {

        String message = "";

        String lastmessage = "";

        boolean keepOnColumn = true;

        try {

            int row = 0;

            int countRows = 0;

            do {

                message += "|_|";

                int values = 0;

                countRows++;

                for (int col = 0; col < 3; col++) {

                    Object temp = model2.getValueAt(row, col);

                    if (col == 2) {

                        temp = model2.getValueAt(row + countRows - 1, col);

                    }

                    if (temp == null) {

                        message += "                   |_| ";

                    } else {

                        if (temp.toString().trim().equals("")) {

                            message += "                   |_| ";

                        } else {

                            String tempS = temp.toString().trim();

                            // Names are padded to 12; a longer name is padded and cut to exactly
                            // 19, while a 12-character result gets 7 more spaces, so each cell
                            // before "|_| " is 19 characters either way and names over 19 are cut.
                            while (tempS.length() < 12) {

                                tempS += (" ");

                            }

                            System.out.println(tempS + " length: " + tempS.length());

                            if (tempS.length() > 12) {

                                tempS += "                 ";

                                tempS = tempS.substring(0, 19);

                                tempS = tempS + "|_| ";

                                message += tempS;

                            } else {

                                message += (tempS + "       |_| ");

                            }

                            values++;

                            // The line's second elective gets no box after it; it is padded to at
                            // least 13 so it always takes the cut-to-19 path.
                            if (col == 2) {

                                temp = model2.getValueAt(row + countRows, col);

                                if (temp != null) {

                                    if (temp.toString().length() >= 1) {

                                        tempS = temp.toString().trim();

                                        while (tempS.length() < 13) {

                                            tempS += (" ");

                                        }

                                        if (tempS.length() > 12) {

                                            tempS += "            ";

                                            tempS = tempS.substring(0, 19);

                                            message += (tempS);

                                        } else {

                                            message += (tempS);

                                        }

                                    } else {

                                        message += "                   "; // 19 spaces.

                                    }

                                } else {

                                    message += "                   ";

                                }

                            }

                        } // end if "" else

                    } // end if null temp.

                } // end for col


                // If the last nine characters contain '_' after their first position, the line
                // ends with a box and just gets a newline; otherwise it ended with second-elective
                // text or its 19-space filler, and three trailing characters are dropped before
                // the newline.
                lastmessage = message.substring(message.length() - 9, message.length());

                int indexMark = lastmessage.indexOf('_', 0);

                if (indexMark > 0) {

                    message += "\n";

                } else {

                    message = message.substring(0, message.length() - 3) + "\n";

                }

                // Counts only the required, alternate and first elective cells, so a line holding
                // just a second elective ends the loop.
                if (values == 0) {

                    keepOnColumn = false;

                }

                row++;

            } while (keepOnColumn);

        } catch (Exception exc) {

        }

        return message;

    }

    /**
     * Creates the frame without a master, logic object or screen; fields keep only their
     * initializers.
     */
    scPrintNewYears() {
    }

    // Check if they have the permission to use this system.
    private boolean checkSecurity() {

        // When master.pk is "Y", secadd supplies the access level for "Print Student Request
        // Forms" plus the school number, district and login, which replace the master's values;
        // "NA" shows a denial window and returns false. Otherwise every user gets "RW" and the
        // login stays empty.
        if (master.pk.equalsIgnoreCase("Y")) {

            hasKP = true;

            secadd thisAdd = new secadd(master, "Schedule", "Print Student Request Forms");

            Permit = thisAdd.passType;

            this.schoolNumberS = thisAdd.schoolNumberS;

            this.schoolDistrictS = thisAdd.schoolDistrictS;

            this.lognameS = thisAdd.login;

            if (this.lognameS == null) {

                this.lognameS = "";

            }

            this.lognameS = this.lognameS.trim();

            if (Permit.equals("NA")) {

                JDialog messWindow = new JDialog();

                Container tempCon = messWindow.getContentPane();

                tempCon.setLayout(new GridLayout(1, 1));

                tempCon.setBackground(panelbg);

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);

                tempCon.add(WarningMessage);

                // WindowAdapter has no dispose, so this call resolves to the enclosing frame:
                // closing the denial window disposes this frame.
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                });

                messWindow.setBounds(150, 250, 500, 50);

                messWindow.setVisible(true);

                return false;

            }

        } else {

            Permit = "RW";

        }

        return true;

    }


    /**
     * Returns a title of blank lines, a centred "DEMOGRAPHICS REVIEW" line, then the school name
     * right-aligned to 50 characters followed by six spaces and ldate. Example: a 20-character
     * school name gets 30 leading spaces.
     */
    private String getPrintTitle(String grade, String year, String ldate) {

        String titleS = "";

        // Builds the school year range from the selected year.

        if (year == null) {

            year = "";

        }

        year = year.trim();

        int nextYear = 0;

        try {

            nextYear = nlogic.TurnInt(year);

        } catch (Exception getnyr) {

            getnyr.printStackTrace();

        }

        // The year text converted by TurnInt plus one, used for a range written as the year, a
        // dash and the next year.
        nextYear++;

        Integer nextYInt = new Integer(nextYear);

        String nextYearS = nextYInt.toString();

        if (nextYearS != null) {

            nextYearS = year + "-" + nextYearS;

        }

        try {

            grade = nlogic.getGradeString(grade);

        } catch (Exception getgd) {

            getgd.printStackTrace();

        }

        if (grade == null) {

            grade = "";

        }

        grade = grade.trim();

        int len = grade.length();

        // Left-pads the grade text to 46 characters; text already that long is left as it is.
        for (int d = 1; d <= (46 - len); d++) {

            grade = " " + grade;

        }

        titleS += (grade + " " + nextYearS + "     " + ldate + "\n");

        String schoolS = schoolNameS;

        len = schoolS.length();

        System.out.println("school: " + schoolS + " length: " + len);

        for (int d = 1; d <= (50 - len); d++) {

            schoolS = " " + schoolS;

        }

        titleS = "\n\n                               DEMOGRAPHICS REVIEW                                       \n" + schoolS + "      " + ldate + "\n";

        return titleS;

    }

    /**
     * Upper-cases header and appends 43 spaces: "abc" returns "ABC" followed by 43 spaces. As a
     * side effect Begin becomes (Begin - 1) * 2, so from 0 it turns -2 and on the next call -6.
     */
    public String BuildMessage(String header) {
        String colName = null;
        String ValueS = "";
        int rowCount = 20;
        int colCount = 4;
        int row = 0;
        int col = 0;
        int len = 0;

        float CurrentCost = 0;

        header = header.toUpperCase();

        String result = "";

        result = header;

        String Amount = "0.0";

        String QueryS = "";
        String DSPROJECT = "";
        String DSDISTRICT = "";
        float Totals = 0;

        Begin = (Begin - 1) * 2;
        int End = Begin + 2;

        // Pad the header with spaces.
        for (int spaces = 0; spaces < 43; spaces++) {

            result = result + " ";

        }

        return result;

    } // end build message method.


    public void actionPerformed(ActionEvent e) {
    }

    private void changedData() {
    }

    public void windowDeactivated(WindowEvent we) {
    }

    public void windowActivated(WindowEvent we) {
    }

    /**
     * Stops the clock and stores the comment box text as the parent-comment preference, changed or
     * not, so the constructor reads the last text on the next opening.
     */
    public void windowClosing(WindowEvent we) {

        try {
            Timer.stoprun();
        } catch (Exception exc) {
        }

        String updateCommentText = "";
        updateCommentText = Comment.getText();

        try {

            if (updateCommentText == null) {
                updateCommentText = "";
            }

            mp.setPreference("scPrintNewYears", "commstoparents", updateCommentText);

        } catch (Exception savecomms) {

            if (mp == null) {

                savecomms.printStackTrace();

            }

        }
    }

    public void windowDeiconified(WindowEvent we) {
    }

    public void windowIconified(WindowEvent we) {
    }

    public void windowClosed(WindowEvent we) {
    }

    public void windowOpened(WindowEvent we) {

    }

    private void doDeleter() {
    }

    private void doNexter() {

    }

    private void doSaver() {

    }

    private void doPrinter() {

    }

    private void doPreviouser() {

    }

    private void doClearer() {

    }

    // KeyWatcher
    public void keyReleased(KeyEvent ke) {

        // Shortcuts act on key release: releasing Ctrl itself clears Command, and other keys act
        // only while Command holds "Control Command". A opens the setup frame; 6, N, P, Z, G and C
        // go to the delete, next, print, save, previous and clear handlers.
        int key = ke.getKeyCode();   // Get key.

        if (key == KeyEvent.VK_CONTROL) {

            Command = "";

        } else if (Command.equals("Control Command")) {

            // Options
            if (key == KeyEvent.VK_A) {

                SetupFrame.setVisible(true);

            } else if (key == KeyEvent.VK_6) {

                doDeleter();   // Delete record

            } // COMMANDS

            if (key == KeyEvent.VK_N) // Next record.
            {

                doNexter();

            } else if (key == KeyEvent.VK_P) {

                doPrinter();

            } else if (key == KeyEvent.VK_Z) {

                doSaver();  // Save record Control Z

            } else if (key == KeyEvent.VK_G) // Go to previous record
            {

                doPreviouser();

            } else if (key == KeyEvent.VK_C) // Clear record
            {

                doClearer();

            }


        }


    }

    public void keyPressed(KeyEvent ke) {
    }

    public void keyTyped(KeyEvent ke) {
    }

    /**
     * Closing a window or firing an action both show this frame again and dispose the setup frame;
     * as an inner class, its setVisible and SetupFrame refer to the enclosing frame.
     */
    class DialogHandler extends WindowAdapter implements ActionListener {

        public void windowClosing(WindowEvent e) {

            setVisible(true);

            SetupFrame.dispose();

        }

        public void actionPerformed(ActionEvent e) {

            setVisible(true);

            SetupFrame.dispose();

        }

    }


    /**
     * Set first in the constructor; connections, school values and security checks are all read
     * through it.
     */
    private Master master;


    private SysFile sysData;

    /**
     * Version tag appended to this frame's title and to the setup frame's title.
     */
    public String getVersion() {
        return "v07.27.13.1 XQZ";
    }

}  // end class
