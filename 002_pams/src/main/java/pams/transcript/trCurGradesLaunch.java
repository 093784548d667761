/*
 * Shows one student's recorded grades for one school year as a table, with one row per course and
 * one column per grading slot, and writes each edited cell back to the GRADES table. Construction
 * runs checkSecurity, getStatement, getConnection and setTablePanel. setTablePanel reads the
 * student, picks the schedule type and pivots GRADES records into rows, then loadTable builds the
 * model and JTable. The flags isSix, isNine and isFour choose the header layout and the mapping
 * between a column and a (record type, period, gpny) triple; setTablePanel, processRecord,
 * getComments, setColumnWidth and isValidColumn must all agree on that mapping. An edit goes from
 * mouseReleased through the keypad to tableChanged and then processRecord, which inserts, updates
 * or deletes one GRADES row.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grPrintCurGrades;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.getSchool;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stFindBox;

/**
 * Top-level grade window, which is its own listener for its buttons, the year combo, table-model
 * changes and mouse releases on the grade table. Most state lives in fields shared between the
 * load path (setTablePanel, loadTable) and the edit path (getComments, tableChanged,
 * processRecord).
 */
public class trCurGradesLaunch extends JFrame implements
        ActionListener, TableModelListener, MouseListener {

    /**
     * TITLE, PROGRAM and VERSION are joined with a run of spaces to form the window title in the
     * constructor.
     */
    private static String TITLE = "Current Recorded Grades";
    private static String PROGRAM = "trCurGrades";
    private static String VERSION = "11.03.02AC";


    /**
     * These labels are also the action commands that actionPerformed compares against, so renaming
     * a button changes which branch handles it.
     */
    private String termsButtonName = "Terms",
            helpButtonName = "Help",
            closeButtonName = "Close",
            printButtonName = "Print",
            findButtonName = "Find";

    /**
     * Each header string is split on commas by createTableHeaders. Token positions are the model
     * column indexes used everywhere else: 0 is the course, 1 the year, and the last is the
     * teacher. The six layout has 14 columns, the nine layout 12 and the four layout 17.
     */
    public String listTableHeaders6 = "COURSE,YEAR,P1,P2,P3,E1,S1,P4,P5,P6,E2,S2,F1,TEACHER";
    /**
     * In this layout the P3 and P4 headers hold records stored with periods 4 and 5; processRecord
     * and getComments both apply that shift.
     */
    public String listTableHeaders9 = "COURSE,YEAR,P1,P2,E1,S1,P3,P4,E2,S2,F1,TEACHER";
    /**
     * In the four layout, S3 and S4 are stored as S1 and S2 with gpny 3 and 4, and F2 is stored as
     * F1 with gpny 3 or 4.
     */
    public String listTableHeaders4 = "COURSE,YEAR,P1,E1,S1,P2,E2,S2,F1,P3,E3,S3,P4,E4,S4,F2,TEACHER";

    /**
     * Background colours. setColumnWidth uses YELLOW, LTGREEN and PINK for the course/year,
     * S-prefixed and F-prefixed columns.
     */
    private static final Color GREEN = new Color(102, 153, 153);
    private static final Color YELLOW = new Color(250, 251, 206);
    private static final Color LTGREEN = new Color(139, 229, 184);
    private static final Color PINK = new Color(254, 82, 212);

    protected static final Color yellowColor = new Color(250, 251, 206);
    protected static final Font font1 = new Font("Courier New", Font.BOLD, 12);

    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    /**
     * The wait cursor is shown only while the help and terms windows are being constructed in
     * actionPerformed.
     */
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR),
            wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    private miscDoTerms showTerms;

    /**
     * Student id of the displayed student, set by setTablePanel from stu0001. tableChanged and
     * getComments use it as the grsidno key. It keeps its previous value when the student query
     * returns no row.
     */
    private String sidno = "";

    /**
     * headers holds the column names of the current layout, and rows holds one Vector per course;
     * loadTable turns both into the table model.
     */
    private Vector headers = new Vector(1, 1),
            rows = new Vector(1, 1),
            columns = new Vector(1, 1);

    /**
     * Scratch row that setTablePanel fills for one course at a time. Slot 0 is the course, 1 the
     * year, then the grade cells and the teacher. Only the first headers.size() slots are copied
     * into a row, and all 18 are reset to "" between courses.
     */
    private String[] gradesArray = new String[18];

    private JScrollPane tableScroll;
    private JTable listTable;
    private TableColumn column;
    /**
     * Shared JDBC statement. getStatement creates one and gives it to the grade assistant;
     * getConnection then assigns a new statement to this field, and that one serves the later
     * queries and updates.
     */
    private Statement stmt;

    /**
     * stu0001 recnum of the displayed student. The constructor replaces 0 with the first student
     * found by getSidno, and loadTable empties the table whenever it is below 1.
     */
    private int Recnum;

    /**
     * The environment values are set in three passes: first by checkSecurity, then district and
     * school from sysfile in getConnection, and finally year, district and school from the student
     * row in setTablePanel. The last pass wins.
     */
    protected String districtNumber;
    protected String schoolNumber;
    protected String schoolName;
    protected String schoolYear;

    /**
     * grade holds the student's grade level (stgrade). It selects the SWITCHES schedule row and is
     * passed to every grade-assistant query.
     */
    private String summaryString, querystrSQL, grade;
    private ResultSet rs;
    private Master master = null;
    private grCurGradesModel tableModel;
    /**
     * Field initialisation runs getYears before the constructor body, and getYears also sets
     * schoolYear. checkSecurity overwrites schoolYear right after.
     */
    private PAMSComboBox schoolYearC = getYears();

    private Container rootPane;
    private JPanel infoPane;
    private Box infoBox;

    /**
     * setTablePanel sets at most one of isSix, isNine and isFour. isEditing makes tableChanged
     * ignore the nested event fired by its own setValueAt. When isCommenting is true, tableChanged
     * skips validation and accepts the value as typed.
     */
    private boolean isSix = false,
            isNine = false,
            isFour = false,
            isEditing = false,
            isCommenting = false,
            isPostAlpha = false;

    /**
     * Policy flags read by index in tableChanged. A "Y" in the slot for a header marks a failing
     * grade in that column with "#".
     */
    private String[] districtPolicy = null;
    private trGradeAssistant gradeAssistant = null;
    /**
     * Five lower bounds, from index 0 for A down to index 4 for F. tableChanged takes the first
     * bound that a numeric grade meets.
     */
    private float[] lowNumeric = null;
    /**
     * Cell value captured by getComments when a cell is selected. tableChanged writes it back when
     * an entry is rejected and replaces it after an accepted one.
     */
    private Object oldValue = "";
    /**
     * The 62-slot GRADES record built by processRecord and read by index in createRecord,
     * updateRecord and deleteRecord.
     */
    private String[] gra = new String[62];
    /**
     * The five comments of the selected cell's record, loaded by getComments. processRecord writes
     * them back, so an edited grade keeps its comments.
     */
    private String headerName, com1, com2, com3, com4, com5;
    private String queryString = "";
    private String _COURSE = "";

    private float[] lowAlpha = new float[5];

    /**
     * Marking-period from and thru dates, refreshed by loadGradeAssistant.
     */
    private String[] fDates = new String[6],
            tDates = new String[6];

    /**
     * Section of each table row, added in the same order as rows. tableChanged indexes it with the
     * model row of the edited cell.
     */
    private Vector secVector = new Vector();

    /**
     * A single modal keypad reused for every cell edit. mouseReleased reads and clears its value
     * after each use.
     */
    private KeypadDialog keyDlg = new KeypadDialog();

    /**
     * When showError is false, showErrorDialog drops every message silently. hasKP and Permit are
     * set by checkSecurity.
     */
    private boolean showError = false,
            hasKP = false;
    private String Permit = "";
    private secadd thisAdd = null;


    /**
     * Opens with no chosen student, so the first student of the school and year is shown, and with
     * error dialogs turned off.
     */
    public trCurGradesLaunch(Master m) {
        this(m, null, 0, false);
    }

    /**
     * Recnum selects the student (0 means pick the first one), and showError turns error dialogs
     * on or off. The parent argument is not stored.
     */
    public trCurGradesLaunch(Master m, JFrame parent, int Recnum, boolean showError) {

        super(TITLE + "                                                   " + PROGRAM + " " + VERSION);


        master = m;
        // When permission is denied the constructor stops here, so the window is never laid out or
        // shown. checkSecurity has already displayed the denial message.
        if (checkSecurity() == false) {
            return;
        } 
        // Must run before anything touches gradeAssistant, because getStatement is where the
        // assistant is created.
        getStatement();
        this.Recnum = Recnum;

        // getSidno relies on the district, school and year that checkSecurity just set.
        if (this.Recnum == 0) {
            this.Recnum = getSidno();
        }

        this.showError = showError;
        this.rootPane = this.getContentPane();

        rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
        rootPane.setBackground(YELLOW);

        infoBox = new Box(BoxLayout.Y_AXIS);

        Box buttonBox = new Box(BoxLayout.X_AXIS);

        // Overrides the district and school with the sysfile values before setTablePanel reads the
        // student row, which overrides them once more.
        getConnection();
        // setTablePanel loads the student and grades, rebuilds the table inside infoBox, and
        // returns the heading used as the panel border title.
        summaryString = setTablePanel(infoBox);

        // The listener is added only after getYears has already selected the current year, so that
        // initial selection never reaches actionPerformed.
        schoolYearC.addActionListener(this);


        miscButton findButton = new miscButton(findButtonName);
        findButton.setMnemonic('f');
        findButton.addActionListener(this);


        miscButton printButton = new miscButton(printButtonName);
        printButton.setMnemonic('p');
        printButton.addActionListener(this);

        miscButton closeButton = new miscButton(closeButtonName);
        closeButton.setMnemonic('c');
        closeButton.addActionListener(this);

        miscButton helpButton = new miscButton(helpButtonName);
        helpButton.setMnemonic('h');
        helpButton.setToolTipText("Application help " + VERSION);
        helpButton.addActionListener(this);

        miscButton termsButton = new miscButton(termsButtonName);
        termsButton.setMnemonic('t');
        termsButton.addActionListener(this);

        buttonBox.add(new PAMSLabel("    "));
        buttonBox.add(schoolYearC);
        buttonBox.add(findButton);
        buttonBox.add(printButton);
        buttonBox.add(closeButton);
        buttonBox.add(helpButton);
        buttonBox.add(termsButton);

        // The same three values are read again by loadGradeAssistant below, after the assistant's
        // environment is set, and those later values are the ones kept.
        isPostAlpha = gradeAssistant.isPostAlpha(grade);
        lowNumeric = gradeAssistant.getLowNumerics(grade);
        districtPolicy = gradeAssistant.getDistrictPolicy(grade);

        infoPane = new JPanel();
        infoPane.setBorder(new TitledBorder(new EtchedBorder(),
                summaryString, TitledBorder.CENTER, TitledBorder.ABOVE_TOP,
                new Font("Dialog", Font.BOLD, 14), Color.yellow));
        infoPane.setBackground(GREEN);
        infoPane.add(infoBox);

        rootPane.add(infoPane);
        rootPane.add(buttonBox);

        // Copies the grade-level settings (letter thresholds, policy, marking-period dates) into
        // fields that tableChanged reads.
        loadGradeAssistant();
        pack();
        setVisible(true);
        // The fixed size is applied after pack and replaces the packed size.
        setSize(795, 450);

    }

    /**
     * setEnvironment has to come first so that the per-grade queries that follow use the current
     * year, district and school. It is called at construction and after Find, but not when the
     * year combo changes.
     */
    private void loadGradeAssistant() {
        gradeAssistant.setEnvironment(schoolYear, districtNumber, schoolNumber);
        gradeAssistant.getCourseValues(grade, _COURSE);
        gradeAssistant.getScheduleType(grade);
        isPostAlpha = gradeAssistant.isPostAlpha(grade);
        lowNumeric = gradeAssistant.getLowNumerics(grade);
        lowAlpha = gradeAssistant.getLowAlphas(grade);
        fDates = gradeAssistant.getMPFromDates(grade);
        tDates = gradeAssistant.getMPThruDates(grade);
        districtPolicy = gradeAssistant.getDistrictPolicy(grade);
    }

    /**
     * Returns the recnum of the first stu0001 row for the district, school and year, ordered by
     * grade and last name. The school filter is left out when the school number is "700", so the
     * parameter index p shifts. For example, with school "700" the district is bound to 1 and the
     * year to 2. On an SQL error the message is printed and 0 is returned.
     */
    protected int getSidno() {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        int recnum = 0;
        String sql = "select  recnum from stu0001 where stdistrict=?";
        if (!schoolNumber.equals("700")) {
            sql += " and stschool=?";
        }
        sql += " and styear=? order by stgrade, stlname";
        try {
            stmt = Master.getConnection().prepareStatement(sql);
            int p = 1;
            stmt.setString(p++, districtNumber);
            if (!schoolNumber.equals("700")) {
                stmt.setString(p++, schoolNumber);
            }
            stmt.setString(p++, schoolYear);
            rs = stmt.executeQuery();
            // Only the first row is read; later rows of the ordered result are ignored.
            rs.first();
            recnum = rs.getInt("recnum");
            stmt.close();
            rs.close();
        } catch (SQLException e) {
            System.out.println("SQL error: " + e.getMessage());
        } catch (NullPointerException e) {
        }
        return recnum;
    }

    /**
     * Turns one edited cell into a GRADES write. It fills gra from the environment, the table row
     * and the column mapping, adds data from the resource and student rows, looks for an existing
     * record with the same key, and then inserts, updates or deletes. The value arrives already
     * normalised by tableChanged, for example "85 B", and an empty value means the cell was
     * cleared.
     */
    public void processRecord(String sidno, String section, int row, int column, String value) {
        // Every slot is reset so nothing from the previous edit leaks into slots this call does
        // not set.
        for (int x = 0; x < 62; x++) {
            gra[x] = "";
        }
        // Slot 0 keeps "0" unless the lookup below finds an existing record, and that "0" is what
        // selects the insert path.
        gra[0] = "0";                                    //recnum
        gra[1] = districtNumber;
        gra[2] = schoolNumber;
        gra[5] = gradeAssistant.getCurrentDate();
        gra[6] = sidno;
        // The course code comes from model column 0 of the edited row and becomes grcorlocal.
        gra[22] = tableModel.getValueAt(row, 0).toString();
        gra[26] = schoolYear;
        gra[33] = com1;
        gra[34] = com2;
        gra[35] = com3;
        gra[36] = com4;
        gra[37] = com5;
        // An empty value leaves the numeric and alpha grade slots empty, and the method later
        // routes the record to deleteRecord.
        if (!value.equals("")) {
            gra[27] = gradeAssistant.getNumericGrade(value);
            gra[30] = gradeAssistant.getAlphaGrade(value);
        }
        gra[38] = gradeAssistant.getUser("(MPGM)");
        // Column-to-record mapping for the six layout: slot 3 is the record type, 4 the record
        // period and 31 the gpny. Exams and semesters take the gpny of the last period before
        // them. For example, column 5 (E1) becomes type E, period 1, gpny 3, and column 10 (E2)
        // becomes E, 2, 6.
        if (isSix) {
            if (column == 2) {
                gra[3] = "P";
                gra[4] = "1";
                gra[31] = "1";
            } else if (column == 3) {
                gra[3] = "P";
                gra[4] = "2";
                gra[31] = "2";
            } else if (column == 4) {
                gra[3] = "P";
                gra[4] = "3";
                gra[31] = "3";
            } else if (column == 5) {
                gra[3] = "E";
                gra[4] = "1";
                gra[31] = "3";
            } else if (column == 6) {
                gra[3] = "S";
                gra[4] = "1";
                gra[31] = "3";
            } else if (column == 7) {
                gra[3] = "P";
                gra[4] = "4";
                gra[31] = "4";
            } else if (column == 8) {
                gra[3] = "P";
                gra[4] = "5";
                gra[31] = "5";
            } else if (column == 9) {
                gra[3] = "P";
                gra[4] = "6";
                gra[31] = "6";
            } else if (column == 10) {
                gra[3] = "E";
                gra[4] = "2";
                gra[31] = "6";
            } else if (column == 11) {
                gra[3] = "S";
                gra[4] = "2";
                gra[31] = "6";
            } else if (column == 12) {
                // The final grade gets gpny 3 only when the course is half credit and the row's P1
                // cell (column 2) is empty; otherwise it gets gpny 6.
                if (gradeAssistant.isHalfCredit() & tableModel.getValueAt(row, 2).equals("")) {
                    gra[3] = "F";
                    gra[4] = "1";
                    gra[31] = "3";
                } else {
                    gra[3] = "F";
                    gra[4] = "1";
                    gra[31] = "6";
                }
            }
        }
        // Nine layout: columns 6 and 7 (headers P3 and P4) are written as periods 4 and 5 with the
        // same gpny. This matches the remapping in getComments and the loading in setTablePanel.
        if (isNine) {
            if (column == 2) {
                gra[3] = "P";
                gra[4] = "1";
                gra[31] = "1";
            } else if (column == 3) {
                gra[3] = "P";
                gra[4] = "2";
                gra[31] = "2";
            } else if (column == 4) {
                gra[3] = "E";
                gra[4] = "1";
                gra[31] = "3";
            } else if (column == 5) {
                gra[3] = "S";
                gra[4] = "1";
                gra[31] = "3";
            } else if (column == 6) {
                gra[3] = "P";
                gra[4] = "4";
                gra[31] = "4";
            } else if (column == 7) {
                gra[3] = "P";
                gra[4] = "5";
                gra[31] = "5";
            } else if (column == 8) {
                gra[3] = "E";
                gra[4] = "2";
                gra[31] = "6";
            } else if (column == 9) {
                gra[3] = "S";
                gra[4] = "2";
                gra[31] = "6";
            } else if (column == 10) {
                if (gradeAssistant.isHalfCredit() & tableModel.getValueAt(row, 2).equals("")) {
                    gra[3] = "F";
                    gra[4] = "1";
                    gra[31] = "3";
                } else {
                    gra[3] = "F";
                    gra[4] = "1";
                    gra[31] = "6";
                }
            }
        }
        // Four layout: gpny follows the quarter from 1 to 4. The third- and fourth-quarter
        // semester columns reuse S1 and S2 with gpny 3 and 4. For example, column 14 (S4) becomes
        // type S, period 2, gpny 4.
        if (isFour) {
            if (column == 2) {
                gra[3] = "P";
                gra[4] = "1";
                gra[31] = "1";
            } else if (column == 3) {
                gra[3] = "E";
                gra[4] = "1";
                gra[31] = "1";
            } else if (column == 4) {
                gra[3] = "S";
                gra[4] = "1";
                gra[31] = "1";
            } else if (column == 5) {
                gra[3] = "P";
                gra[4] = "2";
                gra[31] = "2";
            } else if (column == 6) {
                gra[3] = "E";
                gra[4] = "2";
                gra[31] = "2";
            } else if (column == 7) {
                gra[3] = "S";
                gra[4] = "2";
                gra[31] = "2";
            } else if (column == 8) {
                // F1 is stored with gpny 1 when the row's P1 cell is empty and with gpny 2
                // otherwise. Column 15 (F2) follows the same rule with gpny 3 and 4.
                if (tableModel.getValueAt(row, 2).equals("")) {
                    gra[3] = "F";
                    gra[4] = "1";
                    gra[31] = "1";
                } else {
                    gra[3] = "F";
                    gra[4] = "1";
                    gra[31] = "2";
                }
            } else if (column == 9) {
                gra[3] = "P";
                gra[4] = "3";
                gra[31] = "3";
            } else if (column == 10) {
                gra[3] = "E";
                gra[4] = "3";
                gra[31] = "3";
            } else if (column == 11) {
                gra[3] = "S";
                gra[4] = "1";
                gra[31] = "3";
            } else if (column == 12) {
                gra[3] = "P";
                gra[4] = "4";
                gra[31] = "4";
            } else if (column == 13) {
                gra[3] = "E";
                gra[4] = "4";
                gra[31] = "4";
            } else if (column == 14) {
                gra[3] = "S";
                gra[4] = "2";
                gra[31] = "4";
            } else if (column == 15) {
                if (tableModel.getValueAt(row, 2).equals("")) {
                    gra[3] = "F";
                    gra[4] = "1";
                    gra[31] = "3";
                } else {
                    gra[3] = "F";
                    gra[4] = "1";
                    gra[31] = "4";
                }
            }
        }
        //get data from resource and stu0001
        try {

            // Period, room, teacher and staff number come from the resource row for the row's
            // section. If several rows match, the last one read wins.
            queryString = "SELECT reteacher, recourse, reperiod, reroom, restaffnum FROM " +
                    "RESOURCE WHERE redistrict = ? AND reschool = " +
                    "? AND reyear = ? AND resection = " +
                    "?";

            PreparedStatement ps = stmt.getConnection().prepareStatement(queryString);
            ps.setString(1, districtNumber);
            ps.setString(2, schoolNumber);
            ps.setString(3, schoolYear);
            ps.setString(4, section);
            rs = ps.executeQuery();
            while (rs.next()) {
                gra[18] = rs.getString("reperiod");
                gra[19] = rs.getString("reroom");
                gra[20] = rs.getString("reteacher");
                gra[21] = rs.getString("restaffnum");
            }
            rs.close();
            ps.close();
            rs = null;
            queryString = null;

            // Name, grade, gender, ethnicity, special flags and birth date are copied from the
            // student row into slots 7 to 17 of the grade record.
            queryString = "SELECT stlname, stsuffix, stfname, stmidname, stgrade, " +
                    "stgender, stethnic, stspec0, stspec1, stspec2, stbirthdate " +
                    "FROM STU0001 WHERE stdistrict = ? AND " +
                    "stschool = ? AND styear = ? " +
                    "AND stsidno = ?";

            ps = stmt.getConnection().prepareStatement(queryString);
            ps.setString(1, districtNumber);
            ps.setString(2, schoolNumber);
            ps.setString(3, schoolYear);
            ps.setString(4, sidno);
            rs = ps.executeQuery();
            while (rs.next()) {
                gra[7] = rs.getString("stlname");
                gra[8] = rs.getString("stfname");
                gra[9] = rs.getString("stmidname");
                gra[10] = rs.getString("stsuffix");
                gra[11] = rs.getString("stgrade");
                gra[12] = rs.getString("stgender");
                gra[13] = rs.getString("stethnic");
                gra[14] = rs.getString("stspec0");
                gra[15] = rs.getString("stspec1");
                gra[16] = rs.getString("stspec2");
                gra[17] = rs.getString("stbirthdate");
            }
            rs.close();
            ps.close();
            rs = null;
            queryString = null;

        } catch (SQLException e) {
            // Shown only when showError is on; processing continues with whatever slots were
            // filled.
            showErrorDialog("SQL Exception!", "" + e);
        }

        // values are placed in SQL literals, so single quotes are doubled
        for (int x = 0; x < 62; x++) {
            // Null slots become "", so the string concatenation in the SQL below never produces
            // the text "null".
            if (gra[x] != null) {
                gra[x] = gra[x].trim().replace("'", "''");
            } else {
                gra[x] = "";
            }
        }
        // Finds an existing record with the same district, school, year, student, course, record
        // type and record period; its recnum goes into slot 0.
        queryString = "SELECT recnum FROM GRADES WHERE  grdistrict = '" + gra[1] + "' AND " +
                "grschool = '" + gra[2] + "' AND grschyear = '" + gra[26] + "' AND " +
                "grsidno = '" + gra[6] + "' AND grcorlocal = '" + gra[22] + "' AND " +
                "grrectype = '" + gra[3] + "' AND grrecperiod = '" + gra[4] + "' ";
        // In the four layout the first half (gpny up to 2) and the second half (gpny 3 and above)
        // share record types and periods, so the gpny range keeps a third-quarter S1 from matching
        // a first-quarter S1.
        if (isFour & (gra[31].equals("1") | gra[31].equals("2"))) {
            queryString += "AND grgpny <= '2'";
        }
        if (isFour & (gra[31].equals("3") | gra[31].equals("4"))) {
            queryString += "AND grgpny >= '3'";
        }
        try {
            rs = stmt.executeQuery(queryString);
            // When no row is found, slot 0 keeps "0".
            if (rs.first()) {
                gra[0] = rs.getString(1);
            }
            rs.close();
            rs = null;
            queryString = null;
        } catch (SQLException e) {
            showErrorDialog("SQL Exception!", e + "\n" + queryString);
        }

        // No record and a value means insert. A found record with a value means update. An empty
        // value means delete by the recnum in slot 0, which is "0" when no record was found.
        if (gra[0].equals("0") & !value.equals("")) {
            createRecord(gra);
        } else {
            if (!value.equals("")) {
                updateRecord(gra);
            } else {
                deleteRecord(gra);
            }
        }
        isCommenting = false;

    }

    /**
     * Creates a fresh statement in the shared stmt field, then takes the school and district from
     * the last sysfile row, trimming them and using "" for nulls.
     */
    private void getConnection() {

        try {
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException e) {
            showErrorDialog("Error creating statement!", e.getMessage());
        }

        querystrSQL = "select syyear, syschool, sydistrict from sysfile";

        try {
            rs = stmt.executeQuery(querystrSQL);
            rs.last();
            if (rs.last()) {

                schoolNumber = rs.getString("syschool");
                schoolNumber = (schoolNumber != null) ? schoolNumber.trim() : "";

                districtNumber = rs.getString("sydistrict");
                districtNumber = (districtNumber != null) ? districtNumber.trim() : "";

                rs.close();
            }
        } catch (SQLException ex) {
            showErrorDialog("Error Reading Sysfile!", ex.getMessage());
        }
    }

    /**
     * Loads the student chosen by Recnum, picks the schedule layout for the student's grade level,
     * and pivots the student's GRADES records into one row per course. It then rebuilds the table
     * and returns the heading, formatted as "#sidno lname suffix, fname mname".
     */
    private String setTablePanel(Box infoBox) {
        ResultSet studentRs, gradesRs, schedrs;

        String course = "",
                section = "",
                tmpCourse = "";

        String lname, suffix, fname, mname, type, period, teach, totgp, mark, gpny, room, clsprd;

        String result = "";
        // Reading the student row updates sidno, schoolYear, districtNumber, schoolNumber and
        // grade, which every later query in this method uses.
        String studentSQL = "SELECT stsidno,stlname,stsuffix,stfname,stmidname,"
                + "styear, stdistrict,stschool, stgrade "
                + "FROM STU0001 WHERE recnum = '" + Recnum + "'";

        try {
            studentRs = stmt.executeQuery(studentSQL);

            while (studentRs.next()) {
                sidno = studentRs.getString(1);
                lname = studentRs.getString(2);
                suffix = studentRs.getString(3);
                fname = studentRs.getString(4);
                mname = studentRs.getString(5);
                schoolYear = studentRs.getString(6);
                districtNumber = studentRs.getString(7);
                schoolNumber = studentRs.getString(8);
                grade = studentRs.getString(9);
                // Builds the heading. For example, sidno "123", lname "Doe", no suffix and fname
                // "Ann" give "#123 Doe, Ann". A null sidno is shown as "#0000000".
                result = (sidno != null) ? "#" + sidno.trim() : "#0000000";
                if (lname != null) {
                    result += " " + lname.trim();
                }
                if (suffix != null) {
                    result += " " + suffix.trim() + ", ";
                } else {
                    result += ", ";
                }
                if (fname != null) {
                    result += fname.trim();
                }
                if (mname != null) {
                    result += " " + mname.trim();
                }
            }  //end while
        } catch (SQLException ee) {
        }

        // The flags are cleared first so a layout from an earlier student cannot survive into this
        // one.
        isSix = false;
        isNine = false;
        isFour = false;

        // The schedule type comes from the '03' SWITCHES row whose numeric grade range (from and
        // thru) covers the student's grade. It defaults to "6" when no row, a null or a blank
        // value is found. If several rows match, the last one wins.
        String schedType = "6";
        String schedSQL = "SELECT swgpschedtype FROM SWITCHES "
                + "WHERE swrectype = '03' "
                + "AND swyear = ? "
                + "AND swschool = ? "
                + "AND swdistrict = ? "
                + "AND to_number(swgpgdfrom,'00') <= ? "
                + "AND to_number(swgpgdthru,'00') >= ?";
        try {
            PreparedStatement schedPs = stmt.getConnection().prepareStatement(schedSQL);
            schedPs.setString(1, schoolYear);
            schedPs.setString(2, schoolNumber);
            schedPs.setString(3, districtNumber);
            schedPs.setString(4, grade);
            schedPs.setString(5, grade);
            schedrs = schedPs.executeQuery();
            schedrs.last();
            if (schedrs.last()) {
                schedType = schedrs.getString(1);
            }
            schedrs.close();
            schedPs.close();
            schedrs = null;
        } catch (SQLException e) {
            System.out.println("ScheduleType " + e.getMessage());
        }
        schedSQL = null;

        schedType = (schedType != null) ? schedType.trim() : "6";
        if (schedType.equals("")) {
            schedType = "6";
        }
        // A type other than 6, 9 or 4 sets no flag. Headers then fall back to the six layout, but
        // no grade cells are filled below.
        if (schedType.equals("6")) {
            isSix = true;
        } else if (schedType.equals("9")) {
            isNine = true;
        } else if (schedType.equals("4")) {
            isFour = true;
        }

        // Rows are rebuilt from scratch, and the headers must exist before numCols is taken from
        // them.
        rows = new Vector(1, 1);
        course = "";
        section = "";
        tmpCourse = "";
        createTableHeaders();
        int numCols = headers.size();
        // Ordering by course keeps each course's records together, so a new row can be emitted
        // whenever the course changes.
        String gradeSQL = "SELECT grcorlocal,grrectype,grrecperiod,grteacher,grtotgp,"
                + "grmark,grgpny,grroom,grperiod "
                + "FROM GRADES WHERE grdistrict = ? AND "
                + "grschool = ? AND grschyear = ? "
                + "AND grsidno = ? ORDER BY grcorlocal";
        String gradeDistrict = districtNumber.trim(),
                gradeSchool = schoolNumber.trim(),
                gradeYear = schoolYear.trim();

        try {
            PreparedStatement gradesPs = stmt.getConnection().prepareStatement(gradeSQL);
            gradesPs.setString(1, gradeDistrict);
            gradesPs.setString(2, gradeSchool);
            gradesPs.setString(3, gradeYear);
            gradesPs.setString(4, sidno);
            gradesRs = gradesPs.executeQuery();
            // secVector is cleared in step with rows so that index i in both refers to the same
            // course. osection holds the section of the course being collected.
            secVector.clear();
            String osection = "";
            while (gradesRs.next()) {
                course = gradesRs.getString(1);
                type = gradesRs.getString(2);
                period = gradesRs.getString(3);
                teach = gradesRs.getString(4);
                totgp = gradesRs.getString(5);
                mark = gradesRs.getString(6);
                gpny = gradesRs.getString(7);
                room = gradesRs.getString(8);
                clsprd = gradesRs.getString(9);
                // getSection is called with the raw values and trims them itself; its result is
                // trimmed again below.
                section = getSection(clsprd, teach, room, course);

                course = (course != null) ? course.trim() : "";
                type = (type != null) ? type.trim() : "";
                period = (period != null) ? period.trim() : "";
                teach = (teach != null) ? teach.trim() : "";
                totgp = (totgp != null) ? totgp.trim() : "";
                mark = (mark != null) ? mark.trim() : "";
                gpny = (gpny != null) ? gpny.trim() : "";
                section = (section != null) ? section.trim() : "";
                // The cell text is the grade points and the mark joined by a space, for example
                // "92 A".
                String value = (totgp + " " + mark);
                // The first record starts the first course and clears the scratch row.
                if (tmpCourse.equalsIgnoreCase("")) {
                    for (int x = 0; x < 18; x++) {
                        gradesArray[x] = "";
                    }
                    tmpCourse = course;
                }
                // A change of course flushes the collected row and its section, then starts a
                // fresh row. For example, records ENG1, ENG1, MATH emit the ENG1 row when the MATH
                // record arrives.
                if (!course.equalsIgnoreCase(tmpCourse)) {
                    gradesArray[0] = tmpCourse;
                    gradesArray[1] = schoolYear;
                    rows.addElement(getDataRow(numCols));
                    secVector.addElement(osection);
                    osection = "";
                    for (int x = 0; x < 18; x++) {
                        gradesArray[x] = "";
                    }
                    tmpCourse = course;
                }
                // The row's section is taken from the first record of the course that has one.
                if (!section.equals("") & osection.equals("")) {
                    osection = section;
                }
                // Inverse of processRecord's six-layout mapping. The teacher column takes the
                // teacher of the last record read for the course.
                if (isSix) {
                    if ((type.equals("P")) & (period.equals("1"))) {
                        gradesArray[2] = value;
                    } else if ((type.equals("P")) & (period.equals("2"))) {
                        gradesArray[3] = value;
                    } else if ((type.equals("P")) & (period.equals("3"))) {
                        gradesArray[4] = value;
                    } else if ((type.equals("E")) & (period.equals("1"))) {
                        gradesArray[5] = value;
                    } else if ((type.equals("S")) & (period.equals("1"))) {
                        gradesArray[6] = value;
                    } else if ((type.equals("P")) & (period.equals("4"))) {
                        gradesArray[7] = value;
                    } else if ((type.equals("P")) & (period.equals("5"))) {
                        gradesArray[8] = value;
                    } else if ((type.equals("P")) & (period.equals("6"))) {
                        gradesArray[9] = value;
                    } else if ((type.equals("E")) & (period.equals("2"))) {
                        gradesArray[10] = value;
                    } else if ((type.equals("S")) & (period.equals("2"))) {
                        gradesArray[11] = value;
                    } else if ((type.equals("F")) & (period.equals("1"))) {
                        gradesArray[12] = value;
                    }
                    gradesArray[13] = teach;
                }
                // Nine layout: periods 4 and 5 land in columns 6 and 7, which are headed P3 and
                // P4.
                if (isNine) {
                    if ((type.equals("P")) & (period.equals("1"))) {
                        gradesArray[2] = value;
                    } else if ((type.equals("P")) & (period.equals("2"))) {
                        gradesArray[3] = value;
                    } else if ((type.equals("E")) & (period.equals("1"))) {
                        gradesArray[4] = value;
                    } else if ((type.equals("S")) & (period.equals("1"))) {
                        gradesArray[5] = value;
                    } else if ((type.equals("P")) & (period.equals("4"))) {
                        gradesArray[6] = value;
                    } else if ((type.equals("P")) & (period.equals("5"))) {
                        gradesArray[7] = value;
                    } else if ((type.equals("E")) & (period.equals("2"))) {
                        gradesArray[8] = value;
                    } else if ((type.equals("S")) & (period.equals("2"))) {
                        gradesArray[9] = value;
                    } else if ((type.equals("F")) & (period.equals("1"))) {
                        gradesArray[10] = value;
                    }
                    gradesArray[11] = teach;
                }
                // Four layout: semester and final records are placed by gpny rather than by
                // period. F with gpny 1 or 2 goes to column 8 (F1), and F with gpny 3 or 4 goes to
                // column 15 (F2).
                if (isFour) {
                    if ((type.equals("P")) & (period.equals("1"))) {
                        gradesArray[2] = value;
                    } else if ((type.equals("E")) & (period.equals("1"))) {
                        gradesArray[3] = value;
                    } else if ((type.equals("S")) & (gpny.equals("1"))) {
                        gradesArray[4] = value;
                    } else if ((type.equals("P")) & (period.equals("2"))) {
                        gradesArray[5] = value;
                    } else if ((type.equals("E")) & (period.equals("2"))) {
                        gradesArray[6] = value;
                    } else if ((type.equals("S")) & (gpny.equals("2"))) {
                        gradesArray[7] = value;
                    } else if ((type.equals("F")) & (gpny.equals("1"))) {
                        gradesArray[8] = value;
                    } else if ((type.equals("F")) & (gpny.equals("2"))) {
                        gradesArray[8] = value;
                    } else if ((type.equals("P")) & (period.equals("3"))) {
                        gradesArray[9] = value;
                    } else if ((type.equals("E")) & (period.equals("3"))) {
                        gradesArray[10] = value;
                    } else if ((type.equals("S")) & (gpny.equals("3"))) {
                        gradesArray[11] = value;
                    } else if ((type.equals("P")) & (period.equals("4"))) {
                        gradesArray[12] = value;
                    } else if ((type.equals("E")) & (period.equals("4"))) {
                        gradesArray[13] = value;
                    } else if ((type.equals("S")) & (gpny.equals("4"))) {
                        gradesArray[14] = value;
                    } else if ((type.equals("F")) & (gpny.equals("3"))) {
                        gradesArray[15] = value;
                    } else if ((type.equals("F")) & (gpny.equals("4"))) {
                        gradesArray[15] = value;
                    }
                    gradesArray[16] = teach;
                }
            }  // finished reading grades
            // After the loop the last course is flushed. With no grade records at all, this still
            // adds one row with an empty course cell.
            for (int x = 0; x < 18; x++) {
                if (gradesArray[x] == null) {
                    gradesArray[x] = "";
                }
            }
            gradesArray[0] = course;
            gradesArray[1] = schoolYear;
            rows.addElement(getDataRow(numCols));
            secVector.addElement(osection);
            for (int x = 0; x < 18; x++) {
                gradesArray[x] = "";
            }
            gradesRs.close();
            gradesPs.close();
            gradesRs = null;
            gradeSQL = null;
        } catch (SQLException e) {
            showErrorDialog("SQL Exception!", "" + e + "\n" + gradeSQL);
        }

        // Rebuilds the table from the new headers and rows. The section of the last course is
        // already in secVector.
        this.loadTable();

        return result.trim();
    }

    /**
     * Creates a statement and hands it to a new grade assistant. Every later gradeAssistant call
     * depends on this running once before them.
     */
    public void getStatement() {
        try {
            stmt = PAMSFrame.getConnection().createStatement();
            gradeAssistant = new trGradeAssistant(stmt, false);

        } catch (SQLException e) {
            showErrorDialog("Error!", "Error Creating Statement!\n" + e);
        }
    }

    /**
     * Handles a cell update from the model. The first event does the work and sets isEditing; its
     * own setValueAt then fires a second event, which only resets isEditing and returns. Both the
     * valid and invalid paths call setValueAt exactly once, so the flag always ends false.
     */
    public void tableChanged(TableModelEvent e) {
        if (isEditing == true) {
            isEditing = false;
            return;
        }
        isEditing = true;
        boolean valid = true;
        int tmpGrade = 0;
        int row = e.getFirstRow();
        int column = e.getColumn();

        String sidno = this.sidno;
        String value = (String) tableModel.getValueAt(row, column);
        String header = tableModel.getColumnName(column);
        String violation = "";

        // Marker characters are detected before being stripped. If several are present, the last
        // check wins: '@' over '#' over '*'. For example, "85#" gives violation "#" and value
        // "85", and the marker is re-appended after normalisation.
        if (value.indexOf("*") > -1) {
            violation = "*";
        }
        if (value.indexOf("#") > -1) {
            violation = "#";
        }
        if (value.indexOf("@") > -1) {
            violation = "@";
        }

        value = value.replace('*', ' ').trim();
        value = value.replace('#', ' ').trim();
        value = value.replace('@', ' ').trim();

        // In post-alpha mode a letter becomes "points letter", for example "b" becomes "3 B". Pass
        // and status codes get 0 points, and anything else is rejected.
        if (!isCommenting) {

            if (isPostAlpha) {
                if (value.equalsIgnoreCase("")) {
                    valid = true;
                    value = "";
                } else if (value.equalsIgnoreCase("A")) {
                    valid = true;
                    value = "4 A";
                } else if (value.equalsIgnoreCase("B")) {
                    valid = true;
                    value = "3 B";
                } else if (value.equalsIgnoreCase("C")) {
                    valid = true;
                    value = "2 C";
                } else if (value.equalsIgnoreCase("D")) {
                    valid = true;
                    value = "1 D";
                } else if (value.equalsIgnoreCase("F")) {
                    valid = true;
                    // An F is marked "#" when the policy slot for its column is "Y". P1 to P6 use
                    // slots 5 to 10, E1 uses 11, and E2 is checked against 12 and 13.
                    if ((header.equals("P1")) & (districtPolicy[5].equals("Y"))) {
                        violation = "#";
                    } else if ((header.equals("P2")) & (districtPolicy[6].equals("Y"))) {
                        violation = "#";
                    } else if ((header.equals("P3")) & (districtPolicy[7].equals("Y"))) {
                        violation = "#";
                    } else if ((header.equals("P4")) & (districtPolicy[8].equals("Y"))) {
                        violation = "#";
                    } else if ((header.equals("P5")) & (districtPolicy[9].equals("Y"))) {
                        violation = "#";
                    } else if ((header.equals("P6")) & (districtPolicy[10].equals("Y"))) {
                        violation = "#";
                    } else if ((header.equals("E1")) & (districtPolicy[11].equals("Y"))) {
                        violation = "#";
                    } else if ((header.equals("E2")) & (districtPolicy[12].equals("Y"))) {
                        violation = "#";
                    } else if ((header.equals("E2")) & (districtPolicy[13].equals("Y"))) {
                        violation = "#";
                    }
                    value = "0 F";
                } else if (value.equalsIgnoreCase("S")) {
                    valid = true;
                    value = "2 S";
                } else if (value.equalsIgnoreCase("N")) {
                    valid = true;
                    value = "1 N";
                } else if (value.equalsIgnoreCase("U")) {
                    valid = true;
                    value = "0 U";
                } else if (value.equalsIgnoreCase("R")) {
                    valid = true;
                    value = "0 R";
                } else if (value.equalsIgnoreCase("I")) {
                    valid = true;
                    value = "0 I";
                } else if (value.equalsIgnoreCase("G")) {
                    valid = true;
                    value = "0 G";
                } else if (value.equalsIgnoreCase("O")) {
                    valid = true;
                    value = "0 O";
                } else if (value.equalsIgnoreCase("P")) {
                    valid = true;
                    value = "0 P";
                } else if (value.equalsIgnoreCase("W")) {
                    valid = true;
                    value = "0 W";
                } else if (value.equalsIgnoreCase("ND")) {
                    valid = true;
                    value = "0 ND";
                } else if (value.equalsIgnoreCase("AE")) {
                    valid = true;
                    value = "0 AE";
                } else {
                    valid = false;
                }
            } else {

                // In numeric mode, status letters are accepted as above, and any other text must
                // parse as a whole number from 0 to 100.
                if (value.equalsIgnoreCase("")) {
                    valid = true;
                    value = "";
                } else if (value.equalsIgnoreCase("S")) {
                    valid = true;
                    value = "2 S";
                } else if (value.equalsIgnoreCase("N")) {
                    valid = true;
                    value = "1 N";
                } else if (value.equalsIgnoreCase("U")) {
                    valid = true;
                    value = "0 U";
                } else if (value.equalsIgnoreCase("R")) {
                    valid = true;
                    value = "0 R";
                } else if (value.equalsIgnoreCase("I")) {
                    valid = true;
                    value = "0 I";
                } else if (value.equalsIgnoreCase("G")) {
                    valid = true;
                    value = "0 G";
                } else if (value.equalsIgnoreCase("O")) {
                    valid = true;
                    value = "0 O";
                } else if (value.equalsIgnoreCase("P")) {
                    valid = true;
                    value = "0 P";
                } else if (value.equalsIgnoreCase("W")) {
                    valid = true;
                    value = "0 W";
                } else if (value.equalsIgnoreCase("ND")) {
                    valid = true;
                    value = "0 ND";
                } else if (value.equalsIgnoreCase("AE")) {
                    valid = true;
                    value = "0 AE";
                } else if (!value.equalsIgnoreCase("")) {
                    try {
                        // A non-number or an out-of-range number marks the entry invalid, but the
                        // letter lookup below still runs on tmpGrade.
                        tmpGrade = Integer.parseInt(value);
                        valid = tmpGrade >= 0 && tmpGrade <= 100;
                    } catch (NumberFormatException nfe) {
                        valid = false;
                    }
                    // Takes the first threshold the grade meets. For example, with lowNumeric {90,
                    // 80, 70, 60, 0}, 85 fails 90 and passes 80, giving "85 B". A grade below
                    // every threshold keeps its bare digits.
                    for (int x = 0; x < 5; x++) {
                        if (tmpGrade >= lowNumeric[x]) {
                            if (x == 0) {
                                value = tmpGrade + " A";
                                break;
                            } else if (x == 1) {
                                value = tmpGrade + " B";
                                break;
                            } else if (x == 2) {
                                value = tmpGrade + " C";
                                break;
                            } else if (x == 3) {
                                value = tmpGrade + " D";
                                break;
                            } else if (x == 4) {
                                if ((header.equals("P1")) & (districtPolicy[5].equals("Y"))) {
                                    violation = "#";
                                } else if ((header.equals("P2")) & (districtPolicy[6].equals("Y"))) {
                                    violation = "#";
                                } else if ((header.equals("P3")) & (districtPolicy[7].equals("Y"))) {
                                    violation = "#";
                                } else if ((header.equals("P4")) & (districtPolicy[8].equals("Y"))) {
                                    violation = "#";
                                } else if ((header.equals("P5")) & (districtPolicy[9].equals("Y"))) {
                                    violation = "#";
                                } else if ((header.equals("P6")) & (districtPolicy[10].equals("Y"))) {
                                    violation = "#";
                                } else if ((header.equals("E1")) & (districtPolicy[11].equals("Y"))) {
                                    violation = "#";
                                } else if ((header.equals("E2")) & (districtPolicy[12].equals("Y"))) {
                                    violation = "#";
                                } else if ((header.equals("E2")) & (districtPolicy[13].equals("Y"))) {
                                    violation = "#";
                                }
                                value = tmpGrade + " F";
                                break;
                            }  // end else if
                        }
                    }
                } else {
                    valid = false;
                }
            }
        }

        value += violation;

        // A comment edit bypasses validation entirely.
        if (isCommenting) {
            valid = true;
        }

        // The section comes from the model row of the event, which is the row's index in rows and
        // secVector.
        String section = secVector.elementAt(row).toString();

        // On rejection the user hears a beep and sees the allowed grades, and the cell reverts to
        // the value captured by getComments when it was selected.
        if (!valid) {
            Toolkit.getDefaultToolkit().beep();
            if (isPostAlpha) {
                showErrorDialog("Invalid Grade!", "Available Grades To Post:\n A  B  C  D  F  I  R  S  U  N");
            } else {
                showErrorDialog("Invalid Grade!", "Available Grades To Post:\n 0 - 100, I  R  S  U  N");
            }
            value = oldValue.toString();
            tableModel.setValueAt(value, row, column);
        }
        // The normalised text replaces what was entered and is persisted. It then becomes the
        // value to revert to on the next rejection.
        if (valid) {
            tableModel.setValueAt(value, row, column);
            processRecord(sidno, section, row, column, value);
            oldValue = value;
        }

    }

    /**
     * Rebuilds the model, sorter, table and scroll pane from headers and rows each time. Listeners
     * are attached to the new objects, and the old table is removed from infoBox.
     */
    public void loadTable() {
        infoBox.removeAll();

        // Recnum below 1 means no chosen student, so the table is built empty.
        if (Recnum < 1) {
            rows.removeAllElements();
        }

        Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());
        tableModel = new grCurGradesModel(obj, headers);
        TableSorter sorter = new TableSorter(tableModel);
        listTable = new JTable(sorter);
        listTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tableModel.addTableModelListener(this);
        listTable.addMouseListener(this);

        ListSelectionModel rowSM = listTable.getSelectionModel();
        // Selecting any cell past the course and year columns loads that cell's comments and its
        // oldValue before an edit can happen. Intermediate selection events are skipped.
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) return;

                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (!lsm.isSelectionEmpty()) {
                    int selectedRow = lsm.getMinSelectionIndex(),
                            selectedCol = 1;

                    if (listTable.getSelectedColumn() > 1) {
                        getComments();
                    }
                }
            }
        });
        sorter.addMouseListenerToHeaderInTable(listTable, 1);

        tableScroll = new JScrollPane(listTable);
        tableScroll.repaint();
        listTable.setPreferredScrollableViewportSize(new Dimension(750, 300));
        // With auto-resize off, the fixed widths from setColumnWidth hold and the table scrolls
        // horizontally.
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        setColumnWidth();

        infoBox.add(tableScroll);
        infoBox.repaint();
    }

    /**
     * Splits the header string for the current layout into headers, using the six layout when no
     * flag is set, and trims each name.
     */
    public void createTableHeaders() {

        StringTokenizer tokenizer = null;
        int len;
        headers.removeAllElements();
        if (isSix) {
            tokenizer = new StringTokenizer(listTableHeaders6, ",");
        } else if (isNine) {
            tokenizer = new StringTokenizer(listTableHeaders9, ",");
        } else if (isFour) {
            tokenizer = new StringTokenizer(listTableHeaders4, ",");
        } else {
            tokenizer = new StringTokenizer(listTableHeaders6, ",");
        }
        len = tokenizer.countTokens();
        for (int ii = 0; ii < len; ii++) {
            String s = tokenizer.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            headers.addElement(s);
        }
    }

    /**
     * Maps the selected column's header to the record type (its first letter), the record period
     * (the rest) and a gpny range. It then reads the five comments of the matching GRADES record
     * into com1 to com5, which processRecord writes back. For example, P3 in the nine layout
     * becomes period 4 with gpny 4.
     */
    public void getComments() {
        int r = listTable.getSelectedRow(),
                c = listTable.getSelectedColumn();
        oldValue = listTable.getValueAt(r, c);
        String sid = sidno.trim(),
                lowGPNY = "1",
                highGPNY = "1";

        headerName = listTable.getColumnName(c).trim();

        // Every header is at least two characters, such as "P1" or "F2", so both substrings are
        // valid.
        String rt = headerName.substring(0, 1),
                rp = headerName.substring(1);

        // Comments are cleared first, so a cell without a record passes empty comments to the next
        // write.
        com5 = "";
        com4 = "";
        com3 = "";
        com2 = "";
        com1 = "";

        if (!isFour) {
            if (rt.equals("P")) {
                if (rp.equals("2")) {
                    highGPNY = "2";
                    lowGPNY = "2";
                } else if (rp.equals("3")) {
                    highGPNY = "3";
                    lowGPNY = "3";
                    if (isNine) {
                        highGPNY = "4";
                        lowGPNY = "4";
                        rp = "4";
                    }
                } else if (rp.equals("4")) {
                    highGPNY = "4";
                    lowGPNY = "4";
                    if (isNine) {
                        highGPNY = "5";
                        lowGPNY = "5";
                        rp = "5";
                    }
                } else if (rp.equals("5")) {
                    highGPNY = "5";
                    lowGPNY = "5";
                } else if (rp.equals("6")) {
                    highGPNY = "6";
                    lowGPNY = "6";
                }
            } else if (rt.equals("E")) {
                if (rp.equals("1")) {
                    highGPNY = "3";
                    lowGPNY = "3";
                } else if (rp.equals("2")) {
                    highGPNY = "6";
                    lowGPNY = "6";
                }
            } else if (rt.equals("S")) {
                if (rp.equals("1")) {
                    highGPNY = "3";
                    lowGPNY = "3";
                } else if (rp.equals("2")) {
                    highGPNY = "6";
                    lowGPNY = "6";
                }
            } else if (rt.equals("F")) {
                // Outside the four layout a final may carry gpny 3 or 6, so the range 3 to 6
                // covers both values processRecord writes.
                lowGPNY = "3";
                highGPNY = "6";
            }
        } else {
            // Four layout: F1 spans gpny 1 to 2, and F2 is stored as F1 with gpny 3 to 4. S3 and
            // S4 are stored as S1 and S2 with gpny 3 and 4, and every other column uses its own
            // period as its gpny. For example, E3 becomes period 3, gpny 3.
            if (rt.equals("F")) {
                if (rp.equals("1")) {
                    lowGPNY = "1";
                    highGPNY = "2";
                } else {
                    lowGPNY = "3";
                    highGPNY = "4";
                    rp = "1";
                }
            } else if (rt.equals("S")) {
                if (rp.equals("3")) {
                    lowGPNY = "3";
                    highGPNY = "3";
                    rp = "1";
                } else if (rp.equals("4")) {
                    lowGPNY = "4";
                    highGPNY = "4";
                    rp = "2";
                }
            } else {
                highGPNY = rp;
                lowGPNY = rp;
            }
        }
        //get comments
        queryString = "SELECT grcomm1, grcomm2, grcomm3, grcomm4, grcomm5 FROM GRADES WHERE  " +
                "grdistrict = ? AND grschool = ? " +
                "AND grschyear = ? AND grsidno = ? AND " +
                "grcorlocal = ? AND grrectype = ? AND " +
                "grrecperiod = ? AND grgpny >= ? AND grgpny <= ?";
        try {
            PreparedStatement ps = stmt.getConnection().prepareStatement(queryString);
            ps.setString(1, districtNumber);
            ps.setString(2, schoolNumber);
            ps.setString(3, schoolYear);
            ps.setString(4, sid);
            // The course is read through the JTable, so it comes from the row as displayed.
            ps.setString(5, listTable.getValueAt(r, 0).toString().trim());
            ps.setString(6, rt);
            ps.setString(7, rp);
            ps.setString(8, lowGPNY);
            ps.setString(9, highGPNY);
            rs = ps.executeQuery();
            // If several records match, the last one read supplies the comments.
            while (rs.next()) {
                com1 = rs.getString(1);
                com1 = (com1 != null) ? com1.trim() : "";
                com2 = rs.getString(2);
                com2 = (com2 != null) ? com2.trim() : "";
                com3 = rs.getString(3);
                com3 = (com3 != null) ? com3.trim() : "";
                com4 = rs.getString(4);
                com4 = (com4 != null) ? com4.trim() : "";
                com5 = rs.getString(5);
                com5 = (com5 != null) ? com5.trim() : "";
            }
            rs.close();
            ps.close();
            rs = null;
            queryString = null;
        } catch (SQLException e) {
            showErrorDialog("SQL Exception!", e + "\n" + queryString);
        }
    }

    /**
     * Inserts the record built by processRecord, with columns in the order of the listed gra
     * slots; slots 23 to 25, 28, 29 and 32 are not written. Values go in as quoted literals, with
     * quotes already doubled by processRecord.
     */
    public void createRecord(String[] gra) {

        String insertSql = "INSERT INTO GRADES (grdistrict,grschool,grrectype,grrecperiod,"
                + "grrecdate,grsidno,grlname,grfname,grmidname,grsuffix,"
                + "grgrade,grgender,grethnic,grspec0,grspec1,grspec2,"
                + "grbirthdate,grperiod,grroom,grteacher,grempid,grcorlocal,"
                + "grschyear,grtotgp,grmark,grgpny,grcomm1,grcomm2,grcomm3,"
                + "grcomm4,grcomm5,grwho) "
                + "VALUES ('" + gra[1] + "','" + gra[2] + "','" + gra[3] + "','" + gra[4] + "','" + gra[5] + "',"
                + "'" + gra[6] + "','" + gra[7] + "','" + gra[8] + "','" + gra[9] + "','" + gra[10] + "','" + gra[11] + "',"
                + "'" + gra[12] + "','" + gra[13] + "','" + gra[14] + "','" + gra[15] + "','" + gra[16] + "',"
                + "'" + gra[17] + "','" + gra[18] + "','" + gra[19] + "','" + gra[20] + "','" + gra[21] + "',"
                + "'" + gra[22] + "','" + gra[26] + "','" + gra[27] + "','" + gra[30] + "',"
                + "'" + gra[31] + "','" + gra[33] + "','" + gra[34] + "','" + gra[35] + "',"
                + "'" + gra[36] + "','" + gra[37] + "','" + gra[38] + "')";
        try {
            stmt.executeUpdate(insertSql);
        } catch (SQLException e) {
            showErrorDialog("SQL Exception!", "" + e);
        }
    }

    /**
     * Rewrites every listed column of the record whose recnum is in slot 0, using the same
     * slot-to-column order as createRecord.
     */
    public void updateRecord(String[] gra) {


        String updateSql = "UPDATE GRADES SET grdistrict = '" + gra[1] + "',"
                + "grschool = '" + gra[2] + "',grrectype = '" + gra[3] + "',"
                + "grrecperiod = '" + gra[4] + "',grrecdate = '" + gra[5] + "',"
                + "grsidno = '" + gra[6] + "',grlname = '" + gra[7] + "',"
                + "grfname = '" + gra[8] + "',grmidname = '" + gra[9] + "',"
                + "grsuffix = '" + gra[10] + "',grgrade = '" + gra[11] + "',"
                + "grgender = '" + gra[12] + "',grethnic = '" + gra[13] + "',"
                + "grspec0 = '" + gra[14] + "',grspec1 = '" + gra[15] + "',"
                + "grspec2 = '" + gra[16] + "',grbirthdate = '" + gra[17] + "',"
                + "grperiod = '" + gra[18] + "',grroom = '" + gra[19] + "',"
                + "grteacher = '" + gra[20] + "',grempid = '" + gra[21] + "',"
                + "grcorlocal = '" + gra[22] + "',grschyear = '" + gra[26] + "',"
                + "grtotgp = '" + gra[27] + "',grmark = '" + gra[30] + "',"
                + "grgpny = '" + gra[31] + "',grcomm1 = '" + gra[33] + "',"
                + "grcomm2 = '" + gra[34] + "',grcomm3 = '" + gra[35] + "',"
                + "grcomm4 = '" + gra[36] + "',grcomm5 = '" + gra[37] + "',"
                + "grwho = '" + gra[38] + "' "
                + "WHERE recnum = '" + gra[0] + "'";
        try {
            stmt.executeUpdate(updateSql);
        } catch (SQLException e) {
            showErrorDialog("SQL Exception!", "" + e);
        }
    }

    /**
     * Removes the record whose recnum is in slot 0.
     */
    public void deleteRecord(String[] gra) {
        try {
            String deleteSql = "DELETE FROM GRADES WHERE recnum = '" + gra[0] + "'";
            stmt.executeUpdate(deleteSql);
        } catch (SQLException e) {
            showErrorDialog("SQL Exception!", "" + e);
        }
    }

    /**
     * Returns the resource section for a class period, teacher, room and course in this year,
     * leaving out the school filter when the school number is "700". Only the first row is read. A
     * missing row, a null section or any error leaves the result as "", and errors are only
     * printed.
     */
    public String getSection(String period, String teacher, String room, String corlocal) {
        PreparedStatement stmt = null;
        ResultSet rs = null;

        String sql = "select resection from resource where redistrict=? ";
        boolean bySchool = !schoolNumber.equals("700");
        if (bySchool) {
            sql += " and reschool=?";
        }
        sql += " and reyear=? "
                + " and reperiod=? "
                + " and reteacher=? "
                + " and reroom=? "
                + " and recourse=? ";
        String section = "";
        try {
            stmt = Master.getConnection().prepareStatement(sql);
            int p = 1;
            stmt.setString(p++, districtNumber.trim());
            if (bySchool) {
                stmt.setString(p++, schoolNumber.trim());
            }
            stmt.setString(p++, schoolYear.trim());
            stmt.setString(p++, period.trim());
            stmt.setString(p++, teacher.trim());
            stmt.setString(p++, room.trim());
            stmt.setString(p++, corlocal.trim());
            rs = stmt.executeQuery();
            rs.first();

            try {
                section = rs.getString("resection").trim();
            } catch (NullPointerException e) {
                section = "";
            }
            stmt.close();
            rs.close();
        } catch (SQLException e) {
            System.out.println("SQL error: " + sql + " " + e);
        } catch (NullPointerException e) {
            System.out.println("NullPointer error: " + sql);
        }
        return section;
    }

    /**
     * Sets fixed widths and background renderers on the grade columns. The width arrays are
     * indexed by column and sized for the 17-column four layout.
     */
    public void setColumnWidth() {

        int[] minArray = {150, 50, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 70};
        int[] maxArray = {300, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 70};
        int[] prefArray = {140, 50, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 70};

        DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[4];
        Color[] color = {Color.white, YELLOW, LTGREEN, PINK};

        for (int x = 0; x < 4; x++) {
            renderer[x] = new DefaultTableCellRenderer();
            renderer[x].setBackground(color[x]);
        }

        // times is the last column index the loop sizes: 12 for six, 11 for nine and 16 for four.
        // The column at that index is forced to 80 pixels.
        int times = 12;
        if (isSix) {
            times = 12;
        } else if (isNine) {
            times = 11;
        } else if (isFour) {
            times = 16;
        }


        for (int j = 0; j <= times; j++) {

            column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(0);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);

            if (j == times) {
                column.setMinWidth(80);
                column.setMaxWidth(80);
                column.setPreferredWidth(80);
            }

            // Course and year columns are yellow. Grade columns are coloured by the first letter
            // of the header: F is pink, S is light green and the rest are white.
            if (j >= 0 & j < 2) {
                column.setCellRenderer(renderer[1]);
            } else if (j >= 2 & j <= times) {
                char h = column.getHeaderValue().toString().charAt(0);
                switch (h) {
                    case ('F'):
                        column.setCellRenderer(renderer[3]);
                        break;
                    case ('S'):
                        column.setCellRenderer(renderer[2]);
                        break;
                    default:
                        column.setCellRenderer(renderer[0]);
                        break;
                }
            }
        }
    }

    /**
     * Copies the first cols slots of gradesArray into a new Vector, so resetting the scratch array
     * afterwards leaves stored rows unchanged.
     */
    private Vector getDataRow(int cols) {
        Vector data = new Vector(1, 1);

        for (int i = 0; i < cols; i++) {
            data.addElement(gradesArray[i]);
        }
        return data;
    }  //end private Vector getDataRow()

    /**
     * Buttons are matched by their action command and the year combo by its source.
     */
    public void actionPerformed(ActionEvent e) {

        String event = e.getActionCommand();
        Object source = e.getSource();

        if (event.equals(closeButtonName)) {
            this.setVisible(false);
            this.dispose();
        } else if (source.equals(schoolYearC)) {
            System.out.println("School Year Reset");
            schoolYear = schoolYearC.getSelectedItem().toString();
            Recnum = 0;
            summaryString = setTablePanel(infoBox);
            infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString,
                    TitledBorder.CENTER, TitledBorder.ABOVE_TOP,
                    new Font("Dialog", Font.BOLD, 14), Color.yellow));
            this.pack();
        } else if (event.equals(printButtonName)) {
            // The school name for the printout comes from the last matching sponsor row, and the
            // current table is printed with the heading.
            String schoolName = "",
                    schoolSQL = "SELECT spname from sponsor "
                            + "WHERE spdistrict = ? "
                            + "AND spschool = ? "
                            + "AND spyear = ?";

            ResultSet schoolRS = null;
            try {
                PreparedStatement schoolPs = stmt.getConnection().prepareStatement(schoolSQL);
                schoolPs.setString(1, districtNumber);
                schoolPs.setString(2, schoolNumber);
                schoolPs.setString(3, schoolYear);
                schoolRS = schoolPs.executeQuery();
                schoolRS.last();
                if (schoolRS.last()) {
                    schoolName = schoolRS.getString("spname");
                }
            } catch (SQLException ex) {
            }
            schoolName = (schoolName != null) ? schoolName.trim() : "";
            new grPrintCurGrades(listTable, summaryString, schoolName, true, "");
        } else if (event.equals(findButtonName)) {
            // The find dialog returns the chosen recnum. The table and grade-assistant settings
            // are reloaded for that student, and then the border title is refreshed.
            schoolYear = schoolYearC.getSelectedItem().toString();
            stFindBox findBox = new stFindBox(master, "Student List",
                    schoolYear, schoolNumber, districtNumber);
            trStuFindBox dlg = new trStuFindBox(master, "Student List",
                    schoolYear, schoolNumber, districtNumber, "");
            Recnum = dlg.getList();
            summaryString = setTablePanel(infoBox);
            loadGradeAssistant();
            infoPane.setBorder(new TitledBorder(new EtchedBorder(), summaryString,
                    TitledBorder.CENTER, TitledBorder.ABOVE_TOP,
                    new Font("Dialog", Font.BOLD, 14), Color.yellow));
            this.pack();
        } else if (event.equals(helpButtonName)) {
            this.setCursor(wCURSOR);
            new ApplicationHelpScreen("helpgrCurGrades");
            this.setCursor(dCURSOR);
        } else if (event.equals(termsButtonName)) {
            this.setCursor(wCURSOR);
            showTerms = new miscDoTerms();
            this.setCursor(dCURSOR);
        }
    }

    /**
     * True only for grade columns, which excludes course, year and teacher. The ranges are 2–12
     * for six, 2–10 for nine and 2–15 otherwise.
     */
    private boolean isValidColumn(int col) {
        if (isSix) {
            return (col >= 2 & col <= 12);
        } else if (isNine) {
            return (col >= 2 & col <= 10);
        } else {
            return (col >= 2 & col <= 15);
        }
    }

    /**
     * Thin JOptionPane helpers that are not tied to showError; info is also called by MarkDialog.
     */
    public void error(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Error",
                JOptionPane.ERROR_MESSAGE);
    }

    public void warning(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Warning",
                JOptionPane.WARNING_MESSAGE);
    }

    public int confirm(String msg) {
        int answer = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        return answer;
    }

    public void info(String msg) {

        JOptionPane.showMessageDialog(null, msg, "Information",
                JOptionPane.INFORMATION_MESSAGE);
    }

    public String input(String msg) {
        return JOptionPane.showInputDialog(null, msg, "Input",
                JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Opens the keypad for the grade cell under the pointer. The column comes from the x position
     * and the row from y divided by the row height. A non-empty result, or an explicit clear, is
     * written through the table, which fires the model event that tableChanged handles.
     */
    public void mouseReleased(MouseEvent me) {

        Object o = me.getSource();
        if (o == listTable) {
            int r = listTable.getSelectedRow();
            int c = listTable.getSelectedColumn();
            TableColumnModel tcm = listTable.getColumnModel();
            int truecol = tcm.getColumnIndexAtX(me.getX());
            int truerow = me.getY() / listTable.getRowHeight();
            // The keypad is placed 50 pixels past the click and capped at 500 across and 400 down,
            // and it moves 50 further down when the x cap applies. For example, a computed X of
            // 620 becomes 500 and Y gains 50.
            int X = me.getX() + this.getX() + listTable.getX() + 50;
            int Y = me.getY() + this.getY() + listTable.getY() + 50;
            X = (X > 500) ? 500 : X;
            Y = (Y > 400) ? 400 : Y;
            Y = (X == 500) ? Y + 50 : Y;
            String value = "";
            if (isValidColumn(truecol)) {
                keyDlg.setLocation(X, Y);
                keyDlg.clearDone = false;
                // The keypad is modal, so show() blocks until a key hides it, and value is read
                // only after that. It is cleared afterwards so the next open starts empty.
                keyDlg.show();
                value = keyDlg.value;
                keyDlg.value = "";
                if (!value.equals("") || keyDlg.clearDone) {
                    listTable.setValueAt(value, truerow, truecol);
                }
            }
        }
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    public void mouseClicked(MouseEvent me) {
    }

    /**
     * Builds the year choices as two-digit year pairs, wrapping at 100. The first list starts 12
     * years before the current year and holds 15 entries; for example, current "2425" gives "1213"
     * through "2627". The second list copies them newest first, down to index 1 only, so "1213" is
     * left out. It is made editable and set to the current year.
     */
    private PAMSComboBox getYears() {
        PAMSComboBox tempBox = new PAMSComboBox();
        GetCurrYear getCurrYear = new GetCurrYear();
        schoolYear = getCurrYear.getDate();
        int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
        // Adding 100 before subtracting 12 keeps early-century years positive. For example, "0506"
        // gives 105 - 12 = 93, so the list runs "9394", ..., "9900", "0001" and on to "0708".
        if (lastyr < 12) {
            lastyr += 100;
        }
        lastyr -= 12;
        for (int i = 0; i < 15; i++) {
            if (lastyr >= 100) {
                lastyr -= 100;
            }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for (int pad = yearLen; pad < 2; pad++) {
                stuyear = "0" + stuyear;
            }
            int nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr -= 100;
            }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int pad = yearLen; pad < 2; pad++) {
                stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr += 1;
        }
        PAMSComboBox tempBox2 = new PAMSComboBox();
        tempBox2.setEditable(true);
        int num = tempBox.getItemCount();
        for (int i = --num; i > 0; i--) {
            tempBox.setSelectedIndex(i);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        tempBox2.setSelectedItem(schoolYear);
        return tempBox2;
    }

    /**
     * Every SQL and statement error in the window goes through here, and nothing is shown unless
     * showError was passed as true.
     */
    private void showErrorDialog(String title, String message) {
        if (!showError) {
            return;
        }
        JOptionPane.showMessageDialog(
                this,
                message,
                title,
                JOptionPane.ERROR_MESSAGE);
    }


    /**
     * Modal keypad that builds a grade one key at a time in value, and hides itself once the entry
     * is complete. A letter key replaces value and closes at once. CLR sets clearDone and closes
     * with an empty value.
     */
    class KeypadDialog extends JDialog
            implements MouseListener {

        JScrollPane keyScrollPane = null;
        JTable keyTable = null;
        TableModel keyModel = null;
        String value = "";

        PAMSKeyButton button1 = new PAMSKeyButton("1");
        PAMSKeyButton button2 = new PAMSKeyButton("2");
        PAMSKeyButton button3 = new PAMSKeyButton("3");
        PAMSKeyButton button4 = new PAMSKeyButton("4");
        PAMSKeyButton button5 = new PAMSKeyButton("5");
        PAMSKeyButton button6 = new PAMSKeyButton("6");
        PAMSKeyButton button7 = new PAMSKeyButton("7");
        PAMSKeyButton button8 = new PAMSKeyButton("8");
        PAMSKeyButton button9 = new PAMSKeyButton("9");
        PAMSKeyButton button0 = new PAMSKeyButton("0");
        PAMSButton enterButton = new PAMSButton("ENTER");
        PAMSButton cancelButton = new PAMSButton("CANCEL");
        PAMSButton clearButton = new PAMSButton("CLR", "Clears the cell.");
        PAMSButton buttonDummy = new PAMSButton("");
        PAMSButton buttonA = new PAMSButton("A");
        PAMSButton buttonB = new PAMSButton("B");
        PAMSButton buttonC = new PAMSButton("C");
        PAMSButton buttonD = new PAMSButton("D");
        PAMSButton buttonF = new PAMSButton("F");
        PAMSButton buttonI = new PAMSButton("I");
        PAMSButton buttonS = new PAMSButton("S");
        PAMSButton buttonU = new PAMSButton("U");
        PAMSButton buttonN = new PAMSButton("N");
        JTextField textField = new JTextField("");


        /**
         * Tells mouseReleased in the outer class that an empty value was requested on purpose and
         * should clear the cell.
         */
        boolean clearDone = false;

        /**
         * Digits and CLR use a 4 by 3 grid in the centre, and mark letters use a 5 by 2 grid on
         * the west side.
         */
        JPanel gridPanel = new JPanel(new GridLayout(4, 3));
        JPanel markPanel = new JPanel(new GridLayout(5, 2));

        public KeypadDialog() {

            Container c = getContentPane();

            setTitle("KEYPAD");
            setModal(true);
            addWindowListener(
                    new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent e) {
                            if (value.equals("") & !clearDone) {
                            }
                        }
                    });
            resize(300, 150);

            c.setBackground(yellowColor);
            c.setLayout(new BorderLayout());

            button1.addMouseListener(this);
            button6.addMouseListener(this);
            button2.addMouseListener(this);
            button7.addMouseListener(this);
            button3.addMouseListener(this);
            button8.addMouseListener(this);
            button4.addMouseListener(this);
            button9.addMouseListener(this);
            button5.addMouseListener(this);
            clearButton.addMouseListener(this);
            button0.addMouseListener(this);
            gridPanel.setOpaque(false);
            gridPanel.add(button1);
            gridPanel.add(button2);
            gridPanel.add(button3);
            gridPanel.add(button3);
            gridPanel.add(button4);
            gridPanel.add(button5);
            gridPanel.add(button6);
            gridPanel.add(button7);
            gridPanel.add(button8);
            gridPanel.add(button9);
            gridPanel.add(clearButton);
            gridPanel.add(button0);
            gridPanel.add(buttonDummy);

            markPanel.add(buttonA);
            markPanel.add(buttonS);
            markPanel.add(buttonB);
            markPanel.add(buttonU);
            markPanel.add(buttonC);
            markPanel.add(buttonN);
            markPanel.add(buttonD);
            markPanel.add(buttonI);
            markPanel.add(buttonF);
            PAMSButton fillerB = new PAMSButton("");
            fillerB.setEnabled(false);
            markPanel.add(fillerB);
            buttonA.addMouseListener(this);
            buttonF.addMouseListener(this);
            buttonB.addMouseListener(this);
            buttonS.addMouseListener(this);
            buttonC.addMouseListener(this);
            buttonU.addMouseListener(this);
            buttonD.addMouseListener(this);
            buttonN.addMouseListener(this);
            buttonI.addMouseListener(this);
            markPanel.setPreferredSize(new Dimension(100, 200));

            c.add(gridPanel, "Center");
            c.add(markPanel, "West");
            // Hiding rather than disposing lets the single keypad instance be shown again for the
            // next cell.
            setDefaultCloseOperation(HIDE_ON_CLOSE);
            addMouseListener(this);
        }

        /**
         * Reacts to the button under the released mouse.
         */
        public void mouseReleased(MouseEvent me) {
            Object obj = me.getSource();

            // clearDone is reset on every key, so only a final CLR press leaves it true.
            clearDone = false;

            if (obj.equals(button1)) {
                value += "1";
                // Closes after two digits unless the first digit is '1', and always after three.
                // For example, "8","5" closes at "85", while "1","0","0" waits for the third digit
                // and closes at "100".
                if ((value.length() == 2 && value.charAt(0) != '1') ||
                        (value.length() >= 3)) {
                    hide();
                }
            } else if (obj.equals(button2)) {
                value += "2";
                if ((value.length() == 2 && value.charAt(0) != '1') ||
                        (value.length() >= 3)) {
                    hide();
                }
            } else if (obj.equals(button3)) {
                value += "3";
                if ((value.length() == 2 && value.charAt(0) != '1') ||
                        (value.length() >= 3)) {
                    hide();
                }
            } else if (obj.equals(button4)) {
                value += "4";
                if ((value.length() == 2 && value.charAt(0) != '1') ||
                        (value.length() >= 3)) {
                    hide();
                }
            } else if (obj.equals(button5)) {
                value += "5";
                if ((value.length() == 2 && value.charAt(0) != '1') ||
                        (value.length() >= 3)) {
                    hide();
                }
            } else if (obj.equals(button6)) {
                value += "6";
                if ((value.length() == 2 && value.charAt(0) != '1') ||
                        (value.length() >= 3)) {
                    hide();
                }
            } else if (obj.equals(button7)) {
                value += "7";
                if ((value.length() == 2 && value.charAt(0) != '1') ||
                        (value.length() >= 3)) {
                    hide();
                }
            } else if (obj.equals(button8)) {
                value += "8";
                if ((value.length() == 2 && value.charAt(0) != '1') ||
                        (value.length() >= 3)) {
                    hide();
                }
            } else if (obj.equals(button9)) {
                value += "9";
                if ((value.length() == 2 && value.charAt(0) != '1') ||
                        (value.length() >= 3)) {
                    hide();
                }
            } else if (obj.equals(button0)) {
                value += "0";
                if ((value.length() == 2 && value.charAt(0) != '1') ||
                        (value.length() >= 3)) {
                    hide();
                }
            } else if (obj.equals(buttonS)) {
                value = "S";
                hide();
            } else if (obj.equals(buttonU)) {
                value = "U";
                hide();
            } else if (obj.equals(buttonN)) {
                value = "N";
                hide();
            } else if (obj.equals(buttonI)) {
                value = "I";
                hide();
            } else if (obj.equals(buttonA)) {
                value = "A";
                hide();
            } else if (obj.equals(buttonB)) {
                value = "B";
                hide();
            } else if (obj.equals(buttonC)) {
                value = "c";
                hide();
            } else if (obj.equals(buttonD)) {
                value = "D";
                hide();
            } else if (obj.equals(buttonF)) {
                value = "F";
                hide();
            } else if (obj.equals(clearButton)) {
                clearDone = true;
                value = "";
                hide();
            }

        }

        public void mouseExited(MouseEvent me) {
        }

        public void mouseEntered(MouseEvent me) {
        }

        public void mousePressed(MouseEvent me) {
        }

        public void mouseClicked(MouseEvent me) {
        }
    }  //end class KeypadDialog

    /**
     * Modal single-column list of mark letters. Clicking a row stores that letter in value and
     * hides the dialog; a click with no selected row only reports that the change was not saved.
     */
    class MarkDialog extends JDialog
            implements MouseListener {

        JScrollPane mrkScrollPane = null;
        JTable mrkTable = null;
        TableModel mrkModel = null;
        String[] mrkHead = new String[1];
        String[][] mrkArray = new String[9][1];
        String value = "";

        public MarkDialog() {
            Container c = getContentPane();

            setTitle("MARK");
            setModal(true);
            addWindowListener(
                    new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent e) {
                            mrkTable.clearSelection();
                            if (value.equals("")) {
                                info("Change not saved.");
                            }
                        }
                    });
            resize(50, 170);

            c.setBackground(yellowColor);
            mrkHead[0] = "Mark";
            mrkArray[0][0] = "A";
            mrkArray[1][0] = "B";
            mrkArray[2][0] = "C";
            mrkArray[3][0] = "D";
            mrkArray[4][0] = "F";
            mrkArray[5][0] = "S";
            mrkArray[6][0] = "U";
            mrkArray[7][0] = "N";
            mrkArray[8][0] = "P";

            mrkModel = new DefaultTableModel(mrkArray, mrkHead);

            mrkTable = new JTable(mrkModel);
            mrkTable.setBackground(yellowColor);
            mrkTable.setFont(font1);
            mrkTable.addMouseListener(this);
            mrkScrollPane = new JScrollPane();
            TableColumnModel tcm = mrkTable.getColumnModel();
            TableColumn tc = tcm.getColumn(0);
            tc.setPreferredWidth(100);

            setResizable(false);
            mrkScrollPane.getViewport().setBackground(new Color(102, 153, 153));
            mrkScrollPane.getViewport().add(mrkTable, null);
            c.add(mrkScrollPane);
            repaint();
            setDefaultCloseOperation(HIDE_ON_CLOSE);
        }

        public void mouseClicked(MouseEvent me) {
        }

        public void mouseExited(MouseEvent me) {
        }

        public void mouseEntered(MouseEvent me) {
        }

        public void mousePressed(MouseEvent me) {
        }

        public void mouseReleased(MouseEvent me) {
            Object obj = me.getSource();
            value = "";

            if (obj == mrkTable) {
                int row = mrkTable.getSelectedRow();
                int col = mrkTable.getSelectedColumn();

                if (row >= 0) {
                    value = mrkTable.getValueAt(row, 0).toString();
                    mrkTable.clearSelection();
                    hide();
                } else {
                    info("Change not saved.");
                }
            }
        }
    } //end class MarkDialog


    /**
     * Table model over a plain Object array and header Vector. No cell is editable, so values
     * change only through setValueAt, and each call fires a cell-updated event that tableChanged
     * receives.
     */
    class grCurGradesModel extends AbstractTableModel {

        public grCurGradesModel(Object[][] obj, Vector head) {
            data = obj;
            headers = head;
        }

        @Override
        public int getRowCount() {
            return data.length;
        }

        @Override
        public int getColumnCount() {
            return headers.size();
        }

        @Override
        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

        @Override
        public String getColumnName(int col) {
            String s = (String) headers.get(col);

            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            }

            return s;
        }  //end getColumnName()

        /**
         * Each column's class is taken from the value in row 0.
         */
        @Override
        public Class getColumnClass(int c) {
            return getValueAt(0, c).getClass();
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            return false;
        }

        @Override
        public void setValueAt(Object value, int row, int col) {

            data[row][col] = value;

            fireTableCellUpdated(row, col);

        }

        private Object[][] data = null;

        private Vector headers = null;
    }

    /**
     * Loads the default year, school and district. When master.pk is "Y", the security object
     * supplies the permission and the school and district. A permission of "NA" shows a denial
     * window and returns false; otherwise access is granted, with "RW" used when security is off.
     */
    private boolean checkSecurity() {
        getSchool gs = new getSchool();
        schoolYear = gs.getCurrYear();
        schoolNumber = gs.getSchoolNum();
        districtNumber = gs.getDistNum();
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            thisAdd = new secadd(master, "Grades", "Transcript Workstation");
            Permit = thisAdd.passType;
            schoolNumber = thisAdd.schoolNumberS;
            districtNumber = thisAdd.schoolDistrictS;
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. "
                        + "If You Feel This Is Incorrect, "
                        + "Please Contact Administrator.",
                        "", true, false);
                tempCon.add(WarningMessage);
                // This dispose call resolves to the enclosing frame, so closing the denial window
                // disposes this window as well.
                messWindow.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                });
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return false;
            }
        } else {
            Permit = "RW";
        }
        return true;
    }
}
