/*
 * Builds a pupil appraisal work summary for one district and date range, with per-student
 * drill-down. The constructor opens a connection and runs one three-part UNION query into rs.
 * tableWorkSummary then walks each row, looks up the student's enrollment record as of the action
 * date, sorts the row into action types and tallies them per coordinator or teacher. The tallies
 * go into teacherActionI and teacherActionS, whose extra last row holds the totals, and each
 * counted action is also kept as an seMfpCount in classV. buildSPEDTable shows the summary grid,
 * and a click on a count cell runs tableRepInfo, which filters classV into a student detail table.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;

public class seWorkSummary2 extends JDialog {

    /**
     * Main query result, shared by execQuery, tableWorkSummary and fixedLenRptStr; the code calls
     * last() and first() on it, so it needs a cursor that can move backward.
     */
    private ResultSet rs;
    /**
     * Opened in the constructor and closed there once the summary table is built; dlink prepares
     * every statement on it.
     */
    private Connection con;
    private DBConnection dbCon;
    DataLink dlink = null;
    private Color green = new Color(102, 153, 153);
    private Color white = new Color(255, 255, 255);
    /**
     * Used for the first summary column and for the side and north panels of the summary frame.
     */
    private Color lgtyellow = new Color(250, 251, 206);
    private Color aqua = new Color(204, 255, 255);
    private Color lgtgreen = new Color(204, 255, 204);
    /**
     * Window holding the summary grid; tableWorkSummary disposes any earlier one before creating a
     * new one, and buildSPEDTable fills it.
     */
    private JFrame selectFrame;
    private String year;
    private String districtS;
    /**
     * The main UNION query; its placeholders are bound from queryParams in order, so the two must
     * change together.
     */
    private String queryS;
    private String[] queryParams;
    private String headerS;
    /**
     * Turns row Vectors into an Object[][] sized rows by header count for the table models.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Calendar todayC = new GregorianCalendar();
    /**
     * Two-column code table loaded by translateCodes: column 0 is the stored code, column 1 is the
     * text shown in the R column.
     */
    private String[][] race;
    /**
     * Each of these six flags switches one action category on or off in tableWorkSummary;
     * getTeacherCount also uses them to choose which id query parts to run.
     */
    private boolean iepOnlyB = true;
    private boolean evalOnly1B = true;
    private boolean evalOnly2B = true;
    private boolean permOnlyB = true;
    private boolean revOnlyB = true;
    private boolean procOnlyB = true;
    /**
     * Date strings bound straight into the SQL, so the database does the date comparison.
     */
    private String startS = "";
    private String endS = "";
    private String databaseS = "CURRENT";
    /**
     * Sized [teacherCount + 1][7] by getTeacherCount. Columns 0 to 6 are PERMISSION, NOTICE, IN
     * PROCESS, INIT EVAL, RE-EVAL, IEP and TOTAL, and the row at index teacherCount holds the
     * totals.
     */
    private int[][] teacherActionI;
    /**
     * Same shape as teacherActionI; each cell is a list of student ids, each one preceded by a
     * comma, such as ",123,456". tableRepInfo splits it on commas.
     */
    private String[][] teacherActionS;
    /**
     * Distinct coordinator or teacher ids in query order; index i here is row i of the two action
     * arrays and of the summary grid.
     */
    private String[] teachListS;
    private Vector teachListV = new Vector(1, 1);
    private seMisc spedMisc;
    JFrame parent;  // need for Export dialog screen
    private seMfpCount[] mfp;
    /**
     * seMfpCount entries, one for each counted action, in the order they were added; tableRepInfo
     * scans the first counter1 of them.
     */
    private Vector classV = new Vector(1, 1);
    /**
     * Progress dialog and its widgets, built by showProcessingMsg and updated once per record in
     * tableWorkSummary.
     */
    private JDialog processDialog = null;
    private JPanel processPanel;
    private JLabel processLabel;
    private JPanel processPanel2;
    private JProgressBar pbar;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * School filter: when empty, every school is shown; otherwise schoolInits of the student's
     * school must equal one entry.
     */
    private Vector schV = new Vector(1, 1);
    private boolean serSystem = false;
    private String ASOFDATE = "";
    /**
     * Maps the first three characters of a school value to a display name; tableRepInfo reads it
     * only when districtS is "009".
     */
    private HashMap CaddoSchool = new HashMap();
    private String progNL = "seWorkSummary2 / Line-";
    /**
     * When true, prints diagnostic traces to the console.
     */
    private boolean Debug20080110 = false;
    /**
     * Printed at the bottom left of the report next to the program name.
     */
    private String verN = "ver. 2010.05.08.1142";

    /**
     * Runs the whole report on the calling thread: it opens the database, copies the options,
     * builds the query and its parameters, loads the race codes, runs the query, builds the
     * summary table, then closes the connection. bC and eC bound the date range for the Java-side
     * checks; start and end are the same range as strings for the SQL.
     */
    public seWorkSummary2(JFrame parent, String y, String district, Vector schV,
            String header, String[] emp, boolean empsub, int numemps,
            boolean iepOnly, boolean evalOnly1, boolean evalOnly2, boolean permOnly,
            boolean revOnly, boolean procOnly, Calendar bC, Calendar eC, String start, String end, String database, HashMap CaddoSch) {

        // execQuery shows a message if this connection comes back null.
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);

        this.serSystem = serSystem;
        this.parent = parent;
        this.schV = schV;
        this.ASOFDATE = ASOFDATE;
        this.iepOnlyB = iepOnly;
        this.evalOnly1B = evalOnly1;
        this.evalOnly2B = evalOnly2;
        this.permOnlyB = permOnly;
        this.revOnlyB = revOnly;
        this.procOnlyB = procOnly;
        this.year = y;
        this.districtS = district;
        this.databaseS = database;
        this.headerS = header;
        this.startS = start;
        this.endS = end;
        if (Debug20080110) {
            System.out.println(progNL + "116 startS = " + this.startS);
        }
        if (Debug20080110) {
            System.out.println(progNL + "117 endS = " + this.endS);
        }
        this.CaddoSchool = CaddoSch;
        // Sets the todayC field to now; the row loop uses its own local todayC for ages.
        Date today = new Date();
        todayC.setTime(today);

        System.out.println("Inside seWorkSummary2.");
        // Three SELECTs joined by UNION, each giving 13 columns: name parts, sesidno, primary and
        // secondary exception, eval type, three dates, the coordinator or teacher id and a literal
        // branch tag 1, 2 or 3. Branch 1 is completed evaluations with a decision, notice or
        // completion date in range. Branch 2 is IEPs, with 888 in the exception and type columns.
        // Branch 3 is CURRENT specialed rows with no completion date. Result column names come
        // from the first SELECT, so IEP rows are read through the evaluation column names.
        queryS = "SELECT distinct specialedeval.selname, "
                + "specialedeval.sefname, specialedeval.semidname, specialedeval.sesuffix, "
                + "specialedeval.sesidno, "
                + "cast(specialedeval.seextendedprimeexcept as text) as seextendedprimeexcept, "
                + "cast(specialedeval.seextendedsecexcept as text) as seextendedsecexcept, "
                + "cast(specialedeval.seevaltypecode as text) as seevaltypecode, "
                + "specialedeval.secomprptdisspvdate, "
                + "specialedeval.senoticesentredate, "
                + "specialedeval.sedecisioniedate, "
                + "specialedeval.seevalcoornum, cast(1 as text) "
                + "FROM specialedeval, specialed "
                + "WHERE specialedeval.secomprptdisspvdate is not null "
                + "AND (("
                + "specialedeval.sedecisioniedate >= ? AND "
                + "specialedeval.sedecisioniedate <= ? ) "
                + " OR "
                + "(specialedeval.senoticesentredate >= ? AND "
                + "specialedeval.senoticesentredate <= ?) OR "
                + "(specialedeval.secomprptdisspvdate >= ? AND "
                + "specialedeval.secomprptdisspvdate <= ?) ) "
                + "AND specialed.sedistrict = ? "
                + "AND specialed.sesidno = specialedeval.sesidno "
                + "UNION "
                + "SELECT distinct specialediep.selname, specialediep.sefname, "
                + "specialediep.semidname, specialediep.sesuffix, specialediep.sesidno, "
                + "cast(888 as text), cast(888 as text), cast(888 as text), "
                + "case when specialediep.separsignplcdate is not null then specialediep.separsignplcdate else specialediep.seiepplccommeetdate end as separsignplcdate, "
                + "case when specialediep.separsignplcdate is not null then specialediep.separsignplcdate else specialediep.seiepplccommeetdate end as separsignplcdate, "
                + "specialediep.seservplandate, specialediep.seiepteacher,cast(2 as text) "
                + "FROM specialediep, specialed "
                + "WHERE ((specialediep.separsignplcdate >= ? AND "
                + "specialediep.separsignplcdate <= ?) OR "
                + "(specialediep.seiepplccommeetdate >= ? AND "
                + "specialediep.seiepplccommeetdate <= ?)) "
                + "AND specialed.sedistrict = ? "
                + "AND specialed.sesidno = specialediep.sesidno "
                + "UNION "
                + "SELECT distinct selname, sefname, "
                + "semidname, specialed.sesuffix, specialed.sesidno, "
                + "cast(seextendedprimeexcept as text) as seextendedprimeexcept, "
                + "cast(seextendedsecexcept as text) as seextendedsecexcept, "
                + "cast(seevaltypecode as text) as seevaltypecode, "
                + "secomprptdisspvdate, specialed.senoticesentredate, "
                + "sedecisioniedate, specialed.seevalcoornum, cast(3 as text) "
                + "FROM specialed "
                + "WHERE sedatabase = 'CURRENT' AND secomprptdisspvdate is null "
                + "AND ((specialed.sedecisioniedate >= ? AND "
                + "specialed.sedecisioniedate <= ? ) "
                + " OR (senoticesentredate >= ? AND "
                + "senoticesentredate <= ?)) "
                + "AND sedistrict = ? "
                + "ORDER BY selname, sefname";
        // Seventeen values in placeholder order: branch 1 has six dates and the district, and
        // branches 2 and 3 each have four dates and the district.
        queryParams = new String[]{
            startS, endS, startS, endS, startS, endS, districtS,
            startS, endS, startS, endS, districtS,
            startS, endS, startS, endS, districtS};

        System.out.println(queryS);

        // seMisc supplies employee names, school initials, exception text, ages, header splitting
        // and export for this report.
        spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
        // Must run before tableWorkSummary, because transValue reads race for every student.
        this.translateCodes();

        if (Debug20080110) {
            System.out.println(progNL + "161 Pupil Appraisal Management selected");
        }
        if (Debug20080110) {
            System.out.println(progNL + "162 Line 159 queryS= " + queryS);
        }
        // rs must be loaded before tableWorkSummary reads it.
        execQuery(queryS);
        tableWorkSummary(bC, eC);
        // Closed only after the summary is built; the drill-down in tableRepInfo works from classV
        // and teacherActionS already in memory.
        if (con != null) {
            try {
                con.close();
            } catch (SQLException closeEx) {
                closeEx.printStackTrace();
            }
        }
    }

    /**
     * Runs query with queryParams and stores the cursor in rs. On SQLException rs keeps its
     * earlier value, which is null on the first run, and tableWorkSummary checks for null before
     * reading.
     */
    private void execQuery(String query) {
        try {

            if (con == null) {

                String message = "The connection to the database has been lost, restart application. "
                        + "Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null, message);
            }
            rs = executeBound(query, queryParams);
            if (rs == null) {
                if (Debug20080110) {
                    System.out.println("Table not found.");
                }
            }
        } catch (SQLException e) {
            // Walks the chained exceptions so that each driver error gets its own stack trace and
            // dialog.
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                ex.printStackTrace();
                String message = "Main Query SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error",
                        JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Finds teacherSSNS in teachListS by a linear scan. For each match it adds 1 to the action's
     * column and to TOTAL (column 6), both for that teacher and for the totals row at index
     * teacherCount, and appends ",sidno" to the matching id lists. For example, with ids {"A","B"}
     * and the call ("B","IEP","77",2), cells [1][5], [2][5], [1][6] and [2][6] each rise by 1 and
     * gain ",77". An id not in the list changes nothing; an unknown action changes only TOTAL.
     */
    private void getActionCount(String teacherSSNS, String actionS,
            String sidnoS, int teacherCount) {
        for (int i = 0; i < teacherCount; i++) {
            String tch = teachListS[i];
            if (tch.equals(teacherSSNS)) {
                if (actionS.equals("PERMISSION")) {
                    teacherActionI[i][0] = teacherActionI[i][0] + 1;
                    teacherActionS[i][0] = teacherActionS[i][0] + "," + sidnoS;
                    teacherActionI[teacherCount][0] = teacherActionI[teacherCount][0] + 1;
                    teacherActionS[teacherCount][0] = teacherActionS[teacherCount][0] + "," + sidnoS;
                } else if (actionS.equals("NOTICE")) {
                    teacherActionI[i][1] = teacherActionI[i][1] + 1;
                    teacherActionS[i][1] = teacherActionS[i][1] + "," + sidnoS;
                    teacherActionI[teacherCount][1] = teacherActionI[teacherCount][1] + 1;
                    teacherActionS[teacherCount][1] = teacherActionS[teacherCount][1] + "," + sidnoS;
                } else if (actionS.equals("IN PROCESS")) {
                    teacherActionI[i][2] = teacherActionI[i][2] + 1;
                    teacherActionS[i][2] = teacherActionS[i][2] + "," + sidnoS;
                    teacherActionI[teacherCount][2] = teacherActionI[teacherCount][2] + 1;
                    teacherActionS[teacherCount][2] = teacherActionS[teacherCount][2] + "," + sidnoS;
                } else if (actionS.equals("INIT EVAL")) {
                    teacherActionI[i][3] = teacherActionI[i][3] + 1;
                    teacherActionS[i][3] = teacherActionS[i][3] + "," + sidnoS;
                    teacherActionI[teacherCount][3] = teacherActionI[teacherCount][3] + 1;
                    teacherActionS[teacherCount][3] = teacherActionS[teacherCount][3] + "," + sidnoS;
                } else if (actionS.equals("RE-EVAL")) {
                    teacherActionI[i][4] = teacherActionI[i][4] + 1;
                    teacherActionS[i][4] = teacherActionS[i][4] + "," + sidnoS;
                    teacherActionI[teacherCount][4] = teacherActionI[teacherCount][4] + 1;
                    teacherActionS[teacherCount][4] = teacherActionS[teacherCount][4] + "," + sidnoS;
                } else if (actionS.equals("IEP")) {
                    teacherActionI[i][5] = teacherActionI[i][5] + 1;
                    teacherActionS[i][5] = teacherActionS[i][5] + "," + sidnoS;
                    teacherActionI[teacherCount][5] = teacherActionI[teacherCount][5] + 1;
                    teacherActionS[teacherCount][5] = teacherActionS[teacherCount][5] + "," + sidnoS;
                }
                teacherActionI[i][6] = teacherActionI[i][6] + 1;
                teacherActionS[i][6] = teacherActionS[i][6] + "," + sidnoS;
                teacherActionI[teacherCount][6] = teacherActionI[teacherCount][6] + 1;
                teacherActionS[teacherCount][6] = teacherActionS[teacherCount][6] + "," + sidnoS;
            }
        }
    }

    /**
     * Builds the list of ids that form the summary rows and sizes the tally arrays, so it must run
     * before any getActionCount. It asks for distinct evaluation coordinators when any
     * evaluation-related flag is on, and distinct IEP teachers when iepOnlyB is on, joined by
     * UNION. otherParams grows in placeholder order, with six evaluation dates then four IEP
     * dates.
     */
    private int getTeacherCount() {
        int teacherCount = 0;
        try {
            String otherQuery = "";
            Vector otherParams = new Vector(1, 1);
            if (evalOnly1B || evalOnly2B || permOnlyB || revOnlyB || procOnlyB) {
                otherQuery = "SELECT distinct specialedeval.seevalcoornum from specialedeval "
                        + "WHERE ( "
                        + "(specialedeval.secomprptdisspvdate >= ? AND "
                        + "specialedeval.secomprptdisspvdate <= ?) OR "
                        + "(specialedeval.senoticesentredate >= ? AND "
                        + "specialedeval.senoticesentredate <= ?) OR "
                        + "(specialedeval.sedecisioniedate >= ? AND "
                        + "specialedeval.sedecisioniedate <= ?)) ";
                for (int p = 0; p < 3; p++) {
                    otherParams.addElement(startS);
                    otherParams.addElement(endS);
                }

            }
            if (iepOnlyB) {
                // Adds UNION only when an evaluation part already exists, so the IEP part can also
                // stand alone.
                if (!otherQuery.equals("")) {
                    otherQuery = otherQuery + " UNION ";
                }

                otherQuery = otherQuery + "SELECT distinct specialediep.seiepteacher from specialediep "
                        + "WHERE (specialediep.separsignplcdate >= ? AND "
                        + "specialediep.separsignplcdate <= ?) OR "
                        + "(specialediep.seiepplccommeetdate >= ? AND "
                        + "specialediep.seiepplccommeetdate <= ?)";
                // Two start/end pairs for the two IEP date ranges.
                for (int p = 0; p < 2; p++) {
                    otherParams.addElement(startS);
                    otherParams.addElement(endS);
                }

            }
            if (Debug20080110) {
                System.out.println(progNL + "175 Teacher Query = " + otherQuery);
            }
            ResultSet teachRs = null;
            teachRs = executeBound(otherQuery, (String[]) otherParams.toArray(new String[0]));
            // Moving to the last row makes getRow return the row count, which is 0 when there are
            // no rows.
            teachRs.last();

            teacherCount = teachRs.getRow();
            if (Debug20080110) {
                System.out.println(progNL + "281 teacherCount = " + teacherCount);
            }
            // Rewinds so the while loop below reads from the first row.
            teachRs.beforeFirst();
            teachListS = new String[teacherCount];
            int counterT = 0;
            while (teachRs.next()) {
                if (teacherCount > 0) {
                    teachListS[counterT] = makeString(teachRs.getString(1));
                    counterT++;
                }
            }
            teachRs.getStatement().close();
            // One extra row at index teacherCount holds the totals; every cell starts at 0 and ""
            // so the "," joins build lists from empty strings.
            teacherActionI = new int[teacherCount + 1][7];
            teacherActionS = new String[teacherCount + 1][7];
            for (int i = 0; i <= teacherCount; i++) {
                for (int j = 0; j < 7; j++) {
                    teacherActionI[i][j] = 0;
                    teacherActionS[i][j] = "";
                }
            }
        } catch (SQLException se) {
            // The error is shown in a dialog and the count found so far is returned.
            String message = "Teacher Count SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return teacherCount;
    }

    /**
     * Turns rs into the per-teacher summary grid and the classV detail list, then opens the
     * summary frame. It does nothing visible when rs is null or empty.
     */
    private void tableWorkSummary(Calendar startD, Calendar eD) {
        String measured, str = "";
        int counter = 0;
        // Eight columns: column 0 holds the teacher label, and columns 1 to 7 show teacherActionI
        // columns 0 to 6. tableRepInfo looks up columns by these names.
        String stHeaders = "COOR/TEACHER, PERMISSION, NOTICE, IN PROCESS, INIT EVAL, RE-EVAL, IEP, TOTAL";
        String stTooltip = "COORDINATOR/IEP TEACHER, PERMISSION FOR INTIAL EVAL, RE-EVAL NOTICES SENT OUT/STARTED, "
                + "INITIAL EVAL / RE-EVAL IN PROCESS, INITIAL EVALS COMPLETED, RE-EVALS COMPLETED, IEPS COMPLETED, TOTAL";
        Vector headerV = new Vector(1, 1);
        headerV = spedMisc.createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);

        // One width and one color for each of the eight header columns.
        int[] widths = {245, 84, 63, 84, 77, 70, 42, 49};
        Color[] colors = {lgtyellow, white, aqua, white, aqua, white, aqua,
            white};
        Vector dataV = new Vector(1, 1);

        Date today = new Date();
        SimpleDateFormat dateF = new SimpleDateFormat("yyyy-MM-dd");
        try {

            // next() checks that there is at least one row. last() then gives the count and
            // first() steps back, because the do-while below processes the current row before
            // advancing.
            if (rs != null && rs.next()) {
                rs.last();
                int rowCount = rs.getRow();
                rs.first();
                String nameS = "", sidnoS = "", schoolS = "", raceS = "", sexS = "",
                        gradeS = "", DOBS = "", ageS = "", except1S = "", evalS = "",
                        iepS = "", permS = "", revS = "", teacherSSNS = "", coorNameS = "",
                        teacherNameS = "", allExceptionsS = "", evaltypeS = "";
                int counter1 = 0;
                Date paD, iepD, permD, revD;
                // Copies only year, month and day, so the time of day in the passed calendars is
                // dropped.
                Calendar stC = new GregorianCalendar(startD.get(Calendar.YEAR),
                        startD.get(Calendar.MONTH),
                        startD.get(Calendar.DATE));

                Calendar endC = new GregorianCalendar(eD.get(Calendar.YEAR),
                        eD.get(Calendar.MONTH),
                        eD.get(Calendar.DATE));

                Calendar paC = new GregorianCalendar();
                Calendar revC = new GregorianCalendar();
                Calendar iepC = new GregorianCalendar();
                Calendar permC = new GregorianCalendar();

                // Widens the range by one day on each side because before() and after() are
                // strict. For a 1 January to 31 January range the bounds become 31 December and 1
                // February, so actions dated 1 or 31 January pass.
                stC.add(Calendar.DATE, -1);
                endC.add(Calendar.DATE, 1);
                boolean serSystemB = serSystem;
                // Sizes the tally arrays before the loop calls getActionCount.
                int teacherCount = getTeacherCount();
                PreparedStatement pstmt = null;
                // Must pass record count into method
                showProcessingMsg(rowCount);
                int processingI = 0;
                try {
                    if (Debug20080110) {
                        System.out.println(progNL + "369 year= " + year);
                    }
                    // All three placeholders here are bound to the row's action date dateS.
                    String asofdateOption = " AND ( "
                            + "((stedate is null OR stedate<=?) AND stldate is null) OR "
                            + "((stedate is null OR stedate<=?) and (stldate >= ? OR stldate is not null)) "
                            + ") ";

                    // Six placeholders in order: sidno, year, three action dates and district.
                    // tableRS.last() below takes the final row of this leave-date order.
                    String stQuery = "SELECT distinct stsidno, stedate, stldate, stschool, stethnic, "
                            + "stgender, stgrade, stbirthdate, styear FROM "
                            + "stu0001 WHERE stsidno = ? and styear=? " + asofdateOption
                            + " AND stdistrict = ?"
                            + " ORDER BY stldate";

                    if (Debug20080110) {
                        System.out.println(progNL + "387 stQuery= " + stQuery);
                    }


                    // Prepared once and reused for every row; if preparing fails, pstmt stays
                    // null, each lookup falls into the general catch, and the demographic fields
                    // stay blank.
                    pstmt = dlink.prepareStatement(stQuery, false);
                } catch (Exception pse) {
                    System.out.println(progNL + "391 error in stumaster select statement");
                }
                do {
                    processingI++;
                    // Shows progress and paints the panel at once, so the count updates while this
                    // loop keeps the thread busy.
                    processLabel.setText(" Processing record " + processingI + " of " + rowCount + " records.");
                    pbar.setValue(processingI);
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);

                    paD = new Date();
                    iepD = new Date();
                    String dateS = "";
                    // Local calendar used for age: it is set to the IEP date on IEP rows and stays
                    // at now for evaluation rows.
                    Calendar todayC = new GregorianCalendar();
                    // Holds the coordinator on evaluation rows and the IEP teacher on IEP rows,
                    // because the UNION puts both in the same column.
                    teacherSSNS = makeString(rs.getString("seevalcoornum"));
                    except1S = makeString(rs.getString("seextendedprimeexcept"));

                    // Only the IEP branch of the query puts 888 in this column, so this marks IEP
                    // rows; their first date column holds the signed placement date, or the
                    // meeting date when that is null.
                    if (except1S.equals("888")) {
                        iepD = rs.getDate("secomprptdisspvdate");
                        iepS = makeString(rs.getString("secomprptdisspvdate"));
                        teacherNameS = spedMisc.empName(teacherSSNS);
                        paD = null;
                        evalS = "";
                        coorNameS = "";
                        evaltypeS = "";
                        allExceptionsS = "";
                        permD = null;
                        revD = null;
                        permS = "";
                        revS = "";
                        dateS = iepS;
                        todayC.setTime(iepD);
                    } else {
                        iepD = null;
                        iepS = "";
                        teacherNameS = "";
                        paD = rs.getDate("secomprptdisspvdate");
                        evalS = makeString(rs.getString("secomprptdisspvdate"));
                        coorNameS = spedMisc.empName(teacherSSNS);
                        evaltypeS = makeString(rs.getString("seevaltypecode"));
                        // Translates both exception codes to text, joined as "primary, secondary".
                        except1S = spedMisc.getSerExcept(except1S);
                        String except2S = spedMisc.getSerExcept(makeString(rs.getString("seextendedsecexcept")));
                        allExceptionsS = except1S + ", " + except2S;
                        permD = rs.getDate("sedecisioniedate");
                        revD = rs.getDate("senoticesentredate");
                        permS = makeString(rs.getString("sedecisioniedate"));
                        revS = makeString(rs.getString("senoticesentredate"));

                        //get date sent where there is no par signed date
                        dateS = evalS;
                        if (evalS.equals("")) {
                            if (evaltypeS.equals("1")) {
                                dateS = permS;
                            } else {
                                dateS = revS;
                            }
                            if (dateS.equals("")) {
                                if (!permS.equals("")) {
                                    dateS = permS;
                                }
                            }
                        }
                    }
                    // Each Calendar is set only when its Date exists and otherwise keeps the
                    // previous row's value, so every test below checks the Date for null before
                    // the Calendar.
                    if (paD != null) {
                        paC.setTime(paD);
                    }
                    if (iepD != null) {
                        iepC.setTime(iepD);
                    }
                    if (permD != null) {
                        permC.setTime(permD);
                    }
                    if (revD != null) {
                        revC.setTime(revD);
                    }

                    // Column 1 is the last name; ", " is added only when it is non-empty.
                    str = makeString(rs.getString(1));

                    if (!str.equals("")) {
                        str = str + ", ";
                    }
                    int len = str.length();
                    // Columns 2 to 4 are first name, middle name and suffix, cut or padded to fill
                    // 25 characters after the last name. makeString then trims the padding away,
                    // so in effect the name is only cut to length. For "SMITH, " (7 characters)
                    // the rest is limited to 18.
                    measured = fixedLenRptStr(2, 4, 25 - len) + "  ";
                    nameS = makeString(str + measured);
                    sidnoS = makeString(rs.getString("sesidno"));
                    if (Debug20080110) {
                        System.out.println(progNL + "473 look for dup - sidnoS= " + sidnoS);
                    }
                    // Cleared before the lookup so a failed or empty lookup leaves blanks rather
                    // than the previous student's values.
                    String raceVal = "";
                    DOBS = "";
                    gradeS = "";
                    raceS = "";
                    sexS = "";
                    ageS = "";
                    schoolS = "";
                    // The action date selects the student record that was active at that time
                    try {
                        if (Debug20080110) {
                            System.out.println(progNL + "484 sidnoS= " + sidnoS + " dateS= " + dateS);
                        }
                        pstmt.setString(1, sidnoS);
                        pstmt.setString(2, year);
                        pstmt.setString(3, dateS);
                        pstmt.setString(4, dateS);
                        pstmt.setString(5, dateS);
                        pstmt.setString(6, districtS);
                        ResultSet tableRS = pstmt.executeQuery();
                        if (Debug20080110) {
                            System.out.println(progNL + "490 tableRS.last= " + tableRS.last());
                        }
                        // last() is false when no enrollment row matches, and the fields then stay
                        // blank.
                        if (tableRS.last()) {
                            DOBS = makeString(tableRS.getString("stbirthdate"));
                            gradeS = makeString(tableRS.getString("stgrade"));
                            if (Debug20080110) {
                                System.out.println(progNL + "494 sidnoS= " + sidnoS + " school= " + makeString(tableRS.getString("stschool")));
                            }
                            // Initials are used both for the schV filter and for display.
                            schoolS = spedMisc.schoolInits(makeString(tableRS.getString("stschool")));
                            raceS = makeString(tableRS.getString("stethnic"));
                            raceVal = transValue(race, raceS);
                            sexS = makeString(tableRS.getString("stgender"));
                            // Age is taken at todayC, which is the IEP date for IEP rows and now
                            // for evaluation rows.
                            int ageI = spedMisc.calcAge(tableRS.getDate("stbirthdate"), todayC);
                            ageS = "" + ageI;
                        }
                    } catch (SQLException sqe) {
                        System.out.println(progNL + "506 sidnoS= " + sidnoS + " SQL Exception: " + sqe);
                        System.out.println(progNL + "507 sidnoS= " + sidnoS + " gradeS= " + gradeS + " sexS= " + sexS + " raceS= " + raceS);
                    } catch (Exception e) {
                        System.out.println(progNL + "508 Exception: " + e);
                    }

                    // Rows from schools outside schV are skipped entirely: they add nothing to
                    // classV or the tallies.
                    boolean display = false;
                    if (schV.size() < 1) {
                        display = true;
                    } else {
                        for (int i = 0; i < schV.size(); i++) {
                            if (makeString(schV.get(i).toString()).equals(schoolS)) {
                                display = true;
                            }
                        }
                    }
                    if (display) {
                        // The checks below are independent, so one row can give several actions. A
                        // type "1" row with completion, decision and notice dates all in range
                        // adds INIT EVAL, PERMISSION and NOTICE, so TOTAL counts actions, not
                        // students.
                        if (evaltypeS.equals("1") && paD != null && paC.before(endC) && paC.after(stC) && evalOnly1B) {
                            classV.addElement(new seMfpCount(sidnoS, nameS, schoolS,
                                    raceVal, sexS, gradeS, ageS, DOBS, allExceptionsS,
                                    coorNameS, teacherSSNS, "INIT EVAL", evalS));
                            counter1++;
                            getActionCount(teacherSSNS, "INIT EVAL", sidnoS, teacherCount);
                        }

                        if (evaltypeS.equals("2") && paD != null && paC.before(endC) && paC.after(stC) && evalOnly2B) {
                            classV.addElement(new seMfpCount(sidnoS, nameS, schoolS,
                                    raceVal, sexS, gradeS, ageS, DOBS, allExceptionsS,
                                    coorNameS, teacherSSNS, "RE-EVAL", evalS));
                            counter1++;
                            getActionCount(teacherSSNS, "RE-EVAL", sidnoS, teacherCount);
                        }

                        // iepD is non-null only on IEP rows.
                        if (iepD != null && iepC.before(endC) && iepC.after(stC) && iepOnlyB) {
                            classV.addElement(new seMfpCount(sidnoS, nameS, schoolS,
                                    raceVal, sexS, gradeS, ageS, DOBS, allExceptionsS,
                                    teacherNameS, teacherSSNS, "IEP", iepS));
                            counter1++;
                            getActionCount(teacherSSNS, "IEP", sidnoS, teacherCount);
                        }

                        // PERMISSION uses the decision date and NOTICE uses the notice date, each
                        // with its own range check.
                        if (permD != null && permC.before(endC) && permC.after(stC) && permOnlyB) {
                            classV.addElement(new seMfpCount(sidnoS, nameS, schoolS,
                                    raceVal, sexS, gradeS, ageS, DOBS, allExceptionsS,
                                    coorNameS, teacherSSNS, "PERMISSION", permS));
                            counter1++;
                            getActionCount(teacherSSNS, "PERMISSION", sidnoS, teacherCount);
                        }

                        if (revD != null && revC.before(endC) && revC.after(stC) && revOnlyB) {
                            classV.addElement(new seMfpCount(sidnoS, nameS, schoolS,
                                    raceVal, sexS, gradeS, ageS, DOBS, allExceptionsS,
                                    coorNameS, teacherSSNS, "NOTICE", revS));
                            counter1++;
                            getActionCount(teacherSSNS, "NOTICE", sidnoS, teacherCount);
                        }

                        // IN PROCESS means no completion date. It applies when there is a decision
                        // date with type "0", "" or "1", or else when there is a notice date. The
                        // else-if adds at most one IN PROCESS per row, and it has no range check
                        // of its own because the SQL already limited the dates.
                        if (((evaltypeS.equals("0") || evaltypeS.equals("")) && (permD != null && paD == null)
                                || (evaltypeS.equals("1") && permD != null && paD == null))
                                && procOnlyB) {
                            if (Debug20080110) {
                                System.out.println(progNL + "572 sidnoS= " + sidnoS + " revD= " + revD + " paD= " + paD + " school= " + schoolS);
                            }
                            classV.addElement(new seMfpCount(sidnoS, nameS, schoolS,
                                    raceVal, sexS, gradeS, ageS, DOBS, allExceptionsS,
                                    coorNameS, teacherSSNS, "IN PROCESS", permS));
                            counter1++;
                            getActionCount(teacherSSNS, "IN PROCESS", sidnoS, teacherCount);
                        } else if (revD != null && paD == null && procOnlyB) {
                            if (Debug20080110) {
                                System.out.println(progNL + "593 sidnoS= " + sidnoS + " revD= " + revD + " paD= " + paD + " school= " + schoolS);
                            }
                            classV.addElement(new seMfpCount(sidnoS, nameS, schoolS,
                                    raceVal, sexS, gradeS, ageS, DOBS, allExceptionsS,
                                    coorNameS, teacherSSNS, "IN PROCESS", revS));
                            counter1++;
                            getActionCount(teacherSSNS, "IN PROCESS", sidnoS, teacherCount);
                        }
                    }
                } while (rs.next());
                // The lookup statement is closed only after all rows are processed.
                if (pstmt != null) {
                    pstmt.close();
                }
                // records processed clear Progress Gauge
                processDialog.dispose();
                // The label is "name  id" with two spaces; tableRepInfo builds the same string
                // from each seMfpCount to match a clicked row, so both formats must stay in step.
                for (int i = 0; i < teacherCount; i++) {
                    Vector rowV = new Vector(1, 1);
                    String tnameS = spedMisc.empName(teachListS[i]) + "  " + teachListS[i];
                    rowV.addElement(tnameS);
                    for (int j = 0; j < 7; j++) {
                        String tempVar = "" + teacherActionI[i][j];
                        // Zero counts show as blank cells.
                        if (teacherActionI[i][j] == 0) {
                            tempVar = "";
                        }
                        rowV.addElement(tempVar);
                    }
                    dataV.add(rowV);
                }
                // The totals row is labelled "TOTAL", and tableRepInfo treats that label as
                // matching every teacher.
                Vector rowV = new Vector(1, 1);
                rowV.addElement("TOTAL");
                for (int j = 0; j < 7; j++) {
                    String tempVar = "" + teacherActionI[teacherCount][j];
                    if (teacherActionI[teacherCount][j] == 0) {
                        tempVar = "";
                    }
                    rowV.addElement(tempVar);
                }

                dataV.add(rowV);
                if (Debug20080110) {
                    System.out.println(progNL + "627 about to build table");
                }

                if (selectFrame != null) {
                    selectFrame.dispose();
                    selectFrame = null;
                }
                selectFrame = new JFrame();
                selectFrame.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent we) {
                        selectFrame.dispose();
                    }
                });

                String districtYear = "District: " + districtS + "  Year: " + year;

                // Passes teacherActionS and counter1, the number of entries added to classV, so
                // the drill-down can reach them.
                buildSPEDTable(teacherActionS, counter1, "PUPIL APPRAISAL MANAGEMENT REPORT", "seWorkSummary2", districtYear, dataV, headerV,
                        tipsV, widths, colors, "", headerS, false, true);
            }
            rs.getStatement().close();
        } catch (SQLException se) {
            String message = "Table SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
                    JOptionPane.ERROR_MESSAGE);
            se.printStackTrace();
        } catch (Exception ex) {
            String message = "Table Exception: " + ex.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
                    JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();
        }
    }

    /**
     * Simplifies exception text: it removes each "(...)" part, replaces each ":" and the text up
     * to the next ";" with ",", drops ":..." to the end when no ";" follows, then removes one
     * trailing ";". For example, "A(x):1;B" becomes "A:1;B" and then "A,B".
     */
    private String removeExceptDetail(String exceptS) {
        while (exceptS.indexOf("(") > -1) {
            // A "(" with no ")" after it cuts to the end of the string.
            int closeI = exceptS.indexOf(")", exceptS.indexOf("("));
            exceptS = exceptS.substring(0, exceptS.indexOf("(")) + (closeI > -1 ? exceptS.substring(closeI + 1) : "");
        }
        // Each pass removes the first ":", so the loop ends once none remain.
        while (exceptS.indexOf(":") > -1) {
            if (exceptS.indexOf(";", exceptS.indexOf(":")) > -1) {
                exceptS = exceptS.substring(0, exceptS.indexOf(":")) + "," + exceptS.substring(exceptS.indexOf(";", exceptS.indexOf(":")) + 1);
            } else {
                exceptS = exceptS.substring(0, exceptS.indexOf(":"));
            }
        }
        if (exceptS.length() > 1) {
            if (exceptS.substring(exceptS.length() - 1).equals(";")) {
                exceptS = exceptS.substring(0, exceptS.length() - 1);
            }
        }
        return exceptS;
    }

    /**
     * Opens a non-modal progress window with a bar running from 0 to recs. Non-modal is needed
     * because setVisible on a modal dialog would block until it closed, and the record loop would
     * stall.
     */
    private void showProcessingMsg(int recs) {

        processDialog = new JDialog(this, "Processing", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100);
        Dimension dSize = this.getSize();
        int ScreenHeight = (int) tk.getScreenSize().getHeight();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();
        // Centered for a 300 by 100 size; setBounds below keeps that corner and widens the window
        // to 400.
        processDialog.setLocation((ScreenWidth - 300) / 2, (ScreenHeight - 100) / 2);
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);
        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));
        pbar = new JProgressBar();
        pbar.setMinimum(0);
        pbar.setMaximum(recs);
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(JLabel.CENTER);
        processLabel.setHorizontalAlignment(JLabel.CENTER);
        processLabel.setText(" Processing record " + 0 + " of " + recs + " records.");
        processPanel2.add(processLabel);

        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel, BorderLayout.CENTER);


        processDialog.setResizable(false);
        processDialog.setBounds((ScreenWidth - 300) / 2, (ScreenHeight - 100) / 2, 400, 100);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();
    }

    /**
     * Fills selectFrame, which must already exist, with the sortable summary table, a footer field
     * and the Print, Close, Export, Help and Terms buttons. It also copies the table into
     * doubleTable, with a blank row after each row when doubleSpace is true, for printing.
     */
    public void buildSPEDTable(String[][] mfpS, int numStu, String reportName,
            String programName, String districtYear, Vector dataV, Vector headerV,
            Vector tipsV, int[] width, Color[] colors, String title, String rptOptions,
            boolean doubleSpace, boolean portrait) {

        miscTable table = new miscTable();
        final String reportNameS = reportName;
        final String programNameS = programName;
        final String rptOptionsS = rptOptions;
        final String districtYearS = districtYear;
        final String titleS = title;
        final boolean doubleSpaceB = doubleSpace;
        final boolean portraitB = portrait;

        int[] widths = width;
        int size = width.length;
        for (int i = 0; i < size; i++) {
            widths[i] = width[i];
        }

        selectFrame.setTitle(reportNameS + " " + title);

        Container tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1, 1));
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel southPanel1 = new JPanel(new BorderLayout());
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));

        defTableModel model1 = null;
        TableSorter sorter1 = null;
        JScrollPane tScroll = null;
        // Converts the row Vectors to an array padded or cut to the header count.
        Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());
        model1 = new defTableModel(obj, headerV);
        sorter1 = new TableSorter(model1);
        final JTable masterTable = new JTable(sorter1);
        ExcelAdapter myExcelAdapter = new ExcelAdapter(masterTable);
        Vector tableV = new Vector(1, 1);
        Vector space = new Vector(1, 1);
        Vector row = new Vector(1, 1);

        Object element = null;
        boolean doubler = true;
        // Copies the rows through the sorter before any user sort, so doubleTable keeps the build
        // order however the screen table is later sorted.
        for (int r = 0; r < masterTable.getRowCount(); r++) {
            for (int t = 0; t < masterTable.getColumnCount(); t++) {
                element = masterTable.getModel().getValueAt(r, t);
                row.addElement(element);
                if (doubleSpaceB) {
                    space.addElement(" ");
                }
            }

            tableV.addElement(row);
            if (doubleSpaceB) {
                tableV.addElement(space);
            }
            // New Vectors for the next row, since tableV now holds the previous ones.
            row = new Vector(1, 1);
            space = new Vector(1, 1);
        }

        Object[][] obj2 = objArray.fixVector(tableV, tableV.size(), headerV.size());
        defTableModel model2 = new defTableModel(obj2, headerV);
        TableSorter sorter2 = new TableSorter(model2);
        final JTable doubleTable = new JTable(sorter2);

        tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);


        // Auto-resize is off so the fixed column widths hold and the horizontal scrollbar is used.
        masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        masterTable.getTableHeader().setReorderingAllowed(false);
        // Adds the click handler that opens the per-student detail for a count cell.
        this.mfpTableListen(masterTable, numStu, mfpS);
        // Applies the tooltips, widths and background colors column by column.
        table.setColumns(masterTable, tipsV, widths, colors);
        centerPanel.add(tScroll);
        final stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
        final stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
        final stButton jbtnExportTable = new stButton("EXPORT", "Save File");
        final stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
        final stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");

        jbtnPrintTable.setPreferredSize(new Dimension(130, 20));
        jbtnCloseTable.setPreferredSize(new Dimension(130, 20));
        jbtnExportTable.setPreferredSize(new Dimension(130, 20));
        jbtnHelpTable.setPreferredSize(new Dimension(130, 20));
        jbtnTermsTable.setPreferredSize(new Dimension(130, 20));
        Color yellow = new Color(250, 251, 206);

        southPanel.setBackground(yellow);
        southPanel1.setBackground(yellow);
        southPanel2.setBackground(yellow);
        southPanelR.setBackground(yellow);
        southPanelL.setBackground(yellow);
        southPanelN.setBackground(yellow);
        // Whatever the user types here is printed at the bottom left of the report.
        final JTextField foot = new JTextField();
        foot.setToolTipText("Enter Footer to Print on Report");
        southPanel1.add(foot, BorderLayout.CENTER);

        southPanel1.add(southPanelR, BorderLayout.EAST);
        southPanel1.add(southPanelL, BorderLayout.WEST);
        southPanel1.add(southPanelN, BorderLayout.NORTH);

        jbtnPrintTable.addActionListener(new java.awt.event.ActionListener() {
            // print the table

            public void actionPerformed(ActionEvent ae) {
                String footer = makeString(foot.getText().toString());
                // The row that was selected by user on Report table.
                int rowPrint[] = masterTable.getSelectedRows();
                boolean row = true;
                int lastCount = masterTable.getSelectedRowCount();
                if (rowPrint.length == 0) {
                    // set all rows, none selected by user
                    for (int i = 0; i < lastCount; i++) {
                        rowPrint[i] = i;
                    }
                    row = false;
                }

                // Sets the text for the printed report's header, corner and footer slots.
                String header = reportNameS;
                String subheader = titleS;
                String topleft1 = districtYearS;
                String topleft2 = "";
                String topleft3 = "";
                String topright2 = programNameS;
                String topright3 = "";
                String bottomleft1 = footer;
                String bottomleft2 = programNameS + "  " + verN;
                String bottomright1 = "";

                // Prints doubleTable, the copy taken at build time; portraitB only chooses the
                // second argument, 2 or 1.
                if (portraitB) {

                    new miscPrintJasperReport(doubleTable, 2, header,
                            subheader, topleft1, topleft2, topleft3, topright2, topright3,
                            bottomleft1, bottomleft2, bottomright1, 7, 7);


                } else {
                    new miscPrintJasperReport(doubleTable, 1, header,
                            subheader, topleft1, topleft2, topleft3, topright2, topright3,
                            bottomleft1, bottomleft2, bottomright1, 7, 7);
                }
            }
        });

        jbtnCloseTable.addActionListener(new java.awt.event.ActionListener() {
            // close the table frame

            public void actionPerformed(ActionEvent ae) {
                selectFrame.dispose();
            }
        });

        jbtnExportTable.addActionListener(new java.awt.event.ActionListener() {
            // create export file

            public void actionPerformed(ActionEvent ae) {
                // The export runs only when the seRedExport dialog leaves proceedB true.
                seRedExport redBox = new seRedExport(selectFrame);
                if (redBox.proceedB) {
                    spedMisc.createExportFile(masterTable, selectFrame, parent);
                }
            }
        });

        jbtnHelpTable.addActionListener(new java.awt.event.ActionListener() {
            // show the online help

            public void actionPerformed(ActionEvent ae) {
                // Building the help screen with the topic key is enough to show it.
                ApplicationHelpScreen appHelpScreen = new ApplicationHelpScreen("helpspedreports");
            }
        });

        jbtnTermsTable.addActionListener(new ActionListener() {
            // show terms of use

            public void actionPerformed(ActionEvent e) {
                try {
                    // Building miscDoTerms shows the terms; any failure is reported in a dialog
                    // over this frame and logged.
                    miscDoTerms onlineTerms = new miscDoTerms();
                } catch (Exception termsEx) {
                    showDialog termsDlg = new showDialog(tempCon, "Unable to process the terms", true);
                    System.out.println(progNL + "in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println(progNL + "Unable to run program 'miscDoTerms'");
                } // end of try

            } // end of actionPerformed()
        });

        southPanel2.add(jbtnPrintTable);
        southPanel2.add(jbtnCloseTable);
        southPanel2.add(jbtnExportTable);
        southPanel2.add(jbtnHelpTable);
        southPanel2.add(jbtnTermsTable);

        southPanel.add(southPanel1, BorderLayout.CENTER);
        southPanel.add(southPanel2, BorderLayout.SOUTH);


        JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);
        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);
        tempCon.add(rightPanel, BorderLayout.EAST);
        tempCon.add(leftPanel, BorderLayout.WEST);
        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(centerPanel, BorderLayout.CENTER);
        tempCon.add(southPanel, BorderLayout.SOUTH);
        // Fixed position and size near the top left of the screen.
        selectFrame.setBounds(1, 50, 800, 525);
        selectFrame.show();
    }

    /**
     * Lists the students behind one summary cell. rows and cols are the clicked grid cell; after
     * the name column is allowed for, col indexes teacherActionS. It keeps the classV entries
     * whose action matches the column name, or any action for TOTAL, and whose "name  id" label
     * matches the row, or any teacher for TOTAL. It then emits one numbered row for each of those
     * whose id is in the cell's id list.
     */
    private void tableRepInfo(int rows, int cols, int numStu, String[][] mfpS, JTable tempTable) {
        int row = rows;
        int col = cols;
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, AGE, DOB, EXCEPTS, ACTION, DATE, COOR/TEACHER, TOTAL";
        String stTooltip = "STUDENT NAME, STUDENT ID, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, EXCEPTIONALITIES, ACTION, DATE, COOR/TEACHER, TOTAL";
        Vector headerV = new Vector(1, 1);
        headerV = spedMisc.createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);

        int[] widths = {203, 66, 63, 42, 28, 28, 35, 90, 112, 112, 90, 150, 56};
        Color[] colors = {aqua, white, white, lgtyellow, lgtyellow, white,
            lgtgreen, lgtgreen, aqua, lgtyellow, lgtyellow, aqua, white};
        Vector dataV = new Vector(1, 1);

        int counter = 0;
        String nameS = "";
        String sID = "";
        String schoolS = "";
        String raceS = "";
        String sexS = "";
        String gradeS = "";
        String ageS = "";
        String dobS = "";
        String exceptS = "";
        String actionS = "";
        String actionDateS = "";
        String teacherS = "";
        String teacherSSNS = "";
        int count = 0;
        // Grid column 0 holds the teacher labels, so grid column c maps to teacherActionS column c
        // - 1.
        col = col - 1;   // subtract rownames column

        char separator = ',';
        int index = 0;
        // Counts the ids in the list; the search starts one past the last comma, so the leading
        // comma is skipped. For ",12,34" the count is 2; for "" it is 1, but the tokenizer then
        // has no tokens.
        do {
            count++;
            index++;
            index = teacherActionS[row][col].indexOf(separator, index);
        } while (index != -1);
        Vector subStrV = new Vector(1, 1);
        StringTokenizer mfpSidno = new StringTokenizer(teacherActionS[row][col], ",");
        if (Debug20080110) {
            System.out.println(progNL + "962 count, row, col = " + count + ", " + row + ", " + col);
        }
        if (Debug20080110) {
            System.out.println(teacherActionS[row][col]);
        }
        for (int i = 0; i < count && mfpSidno.hasMoreTokens(); i++) {
            // add token to vector only if not duplicated
            String testString = makeString(mfpSidno.nextToken());

            if (!subStrV.contains(testString)) {
                subStrV.addElement(testString);
            }
        }
        int subCount = subStrV.size();
        String totalS = "";
        int totalCounter = 0;
        if (Debug20080110) {
            System.out.println(progNL + "975 col = " + col);
        }
        // Adds 1 back to get the grid header name, such as "IEP" or "TOTAL", which is compared
        // with each entry's action.
        String colName = tempTable.getColumnName(col + 1);
        int teacherCol = 0;

        // Finds the label column by its header name, so the label lookup does not depend on column
        // order.
        for (int k = 0; k < tempTable.getColumnCount(); k++) {
            String rowName = tempTable.getColumnName(k);
            if (rowName.equals("COOR/TEACHER")) {
                teacherCol = k;
                break;
            }
        }
        String rowTeachName = tempTable.getValueAt(row, teacherCol).toString();

        if (Debug20080110) {
            System.out.println(progNL + "986 colName = " + colName + ", numStu = " + numStu);
        }
        // For example, a click on the IEP cell of row "LAST, FIRST  123" whose list is ",77,88"
        // keeps the IEP entries labelled "LAST, FIRST  123" for ids 77 and 88, numbered 1 and 2.
        for (int j = 0; j < numStu; j++) {
            seMfpCount m = ((seMfpCount) classV.elementAt(j));
            nameS = m.name;
            sID = m.sidno;
            schoolS = m.school;
            raceS = m.race;
            sexS = m.sex;
            gradeS = m.grade;
            ageS = m.age;
            dobS = m.birth;
            exceptS = m.except;
            actionS = m.action;
            actionDateS = m.actionDate;
            teacherS = m.teacher;
            teacherSSNS = m.teacherSSN;
            String tempName = teacherS + "  " + teacherSSNS;
            if ((actionS.equals(colName) || colName.equals("TOTAL"))
                    && (tempName.equals(rowTeachName) || rowTeachName.equals("TOTAL"))) {

                // subStrV holds each id once, so an entry matches it at most once.
                for (int i = 0; i < subCount; i++) {
                    if (sID.equals(subStrV.get(i))) {
                        totalCounter++;
                        totalS = "" + totalCounter;
                        String temp = "";
                        // Only for district "009": the first three characters of the school are
                        // replaced from CaddoSchool. An unknown key keeps those three characters
                        // and is logged, and values shorter than three characters are shown as
                        // they are.
                        if (districtS.equals("009")) {
                            // Only Caddo set school using hashmap
                            if (schoolS.length() >= 3) {
                                temp = schoolS.substring(0, 3).trim();
                                try {
                                    if (!temp.equals("") && temp != null) {
                                        if (CaddoSchool.containsKey(temp)) {
                                            temp = CaddoSchool.get(temp).toString().trim();
                                        } else {
                                            System.out.println("doesn't contain school");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                temp = schoolS;
                            }
                        } else {
                            temp = schoolS;
                        }


                        // Thirteen values in the same order as stHeaders.
                        Vector rowV = new Vector(1, 1);
                        rowV.addElement(nameS);
                        rowV.addElement(sID);
                        rowV.addElement(temp);
                        rowV.addElement(raceS);
                        rowV.addElement(sexS);
                        rowV.addElement(gradeS);
                        rowV.addElement(ageS);
                        rowV.addElement(dobS);
                        rowV.addElement(exceptS);
                        rowV.addElement(actionS);
                        rowV.addElement(actionDateS);
                        rowV.addElement(teacherS);
                        rowV.addElement(totalS);

                        dataV.addElement(rowV);
                    }
                }
            }
        }

        // Each click opens its own detail window.
        JFrame subFrame = new JFrame();
        subFrame.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                subFrame.dispose();
            }
        });

        String districtYear = "District: " + districtS + "  Year: " + year;

        spedMisc.buildSPEDTable(subFrame, "PUPIL APPRAISAL MANAGEMENT REPORT", headerS, districtYear, parent,
                dataV, headerV, tipsV, widths, colors, "STUDENT INFORMATION", "seWorkSummary2", false, false);
    }

    /**
     * On a mouse press, reads the selected cell and opens its detail synchronously, with a wait
     * cursor on this dialog meanwhile. Column 0 holds the labels and is ignored.
     */
    private void mfpTableListen(JTable tempTable, int numStu, String[][] mfp) {
        final JTable tTable = tempTable;
        final int numStudent = numStu;
        final String[][] mfpS = mfp;
        tempTable.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent me) {
                int col = tTable.getSelectedColumn();
                int row = tTable.getSelectedRow();
                if (col > 0) {      // don't go to subtabe if rownames selected
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    tableRepInfo(row, col, numStudent, mfpS, tTable);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });
    }

    /**
     * Joins columns start to end of the current rs row, each trimmed and followed by a space, then
     * cuts the result to len or pads it with spaces to len. For columns "JOHN" and "A" with an
     * empty suffix and len 18, "JOHN A " (7 characters) gets 11 spaces. A negative len leaves the
     * text unchanged.
     */
    private String fixedLenRptStr(int start, int end, int len) {
        String stfixed = "";
        try {
            for (int i = start; i <= end; i++) {
                String st = rs.getString(i);
                if (st != null) {
                    st = st.trim() + " ";
                } else {
                    st = "";
                }
                stfixed = stfixed + st;
            }
            int stfixedLen = stfixed.length();
            if (stfixedLen == len) {
                return stfixed;
            } else if (stfixedLen > len && len >= 0) {
                stfixed = stfixed.substring(0, len);
            } else {
                // Runs len - stfixedLen times, which brings the length exactly to len.
                for (int i = 0; i <= len - (stfixedLen + 1); i++) {
                    stfixed = stfixed + " ";
                }
            }
        } catch (SQLException se) {
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
        return stfixed;
    }

    /**
     * Binds each parameter as a string in order, so the database converts the date strings itself.
     * The statement is left open; callers close it with getStatement().close() when they are done.
     */
    private ResultSet executeBound(String query, String[] params) throws SQLException {
        PreparedStatement ps = dlink.prepareStatement(query, false);
        for (int i = 0; i < params.length; i++) {
            ps.setString(i + 1, params[i]);
        }
        return ps.executeQuery();
    }

    /**
     * Maps null to "" and trims everything else, so callers can compare with equals("") without
     * null checks.
     */
    private String makeString(String temp) {
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        return temp;
    }

    /**
     * Linear search on column 0; returns column 1 of the first match, or "" when none matches.
     */
    private String transValue(String[][] arrayName, String value) {
        // pass in the translation array and the value we want
        int len = arrayName.length;
        for (int i = 0; i < len; i++) {
            if (arrayName[i][0].equals(value)) {
                return arrayName[i][1];
            }
        }
        return "";
    }

    /**
     * Loads the "TransRace" table from Manual.txt into race for transValue.
     */
    private void translateCodes() {
        String masterfile, stateMan;
        masterfile = "Manual.txt";
        stateMan = "Manual.txt";
        Translate transLoad = new Translate(masterfile, stateMan);
        race = new String[transLoad.getTableSize("TransRace")][2];
        race = transLoad.getArray("TransRace");
    }
}
