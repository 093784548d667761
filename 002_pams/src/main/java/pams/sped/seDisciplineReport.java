package pams.sped;

import PamsCoreLib.sped.isSped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

/**
 * Extends JDialog, yet the report is shown in the separate JFrame selectFrame; the dialog itself
 * is only packed after the worker starts, owns the processing dialog from showProcessingMsg and
 * receives the wait-cursor changes made by the HELP and TERMS buttons.
 */
public class seDisciplineReport extends JDialog {

    /**
     * Version tag appended to the window title handed to buildSPEDTableStatus and used by
     * buildSPEDTable.
     */
    public String verN = "2011.06.22";
    
    /**
     * Starts as true, so every method prints progNL plus a marker number to standard output on
     * entry; the marker numbers only identify the trace point.
     */
    public boolean Debug = true;
    /**
     * Prefix for the debug traces, so each printed line names this class.
     */
    public String progNL = "seDisciplineReport Line= ";

    /**
     * Roster cursor filled by execSpedQuery and walked by the worker thread; it is
     * scroll-insensitive so the worker can jump to last() to count rows and back to first() to
     * process them. It stays null if the roster query fails, which sends the worker into its "No
     * records found" branch.
     */
    private ResultSet rs;
    /**
     * Opened once in either constructor and shared by dlink, isSped, runQuery and the history
     * lookups handed to spedMisc.
     */
    private Connection con;
    private DBConnection dbCon;

    /**
     * Column background colours; the colour arrays in tableDisciplineCount pair them with columns
     * by index.
     */
    private Color green = new Color(102,153,153);
    private Color white = new Color(255,255,255);
    private Color lgtyellow = new Color(250,251,206);
    private Color aqua = new Color(204,255,255);
    private Color lgtgreen = new Color(204,255,204);
    
    /**
     * Window that hosts the tabbed tables; tableDisciplineCount and buildSPEDTable each dispose an
     * existing instance before creating a new one, so only one report window per instance is live.
     */
    private JFrame selectFrame;
    
    /**
     * Bound as text into the roster, sponsor and per-student queries; yearS also goes to
     * gid.checkDay and into the printed header lines.
     */
    private String yearS;
    private String districtS;
    /**
     * Report range bounds in yyyy-MM-dd form: the SQL casts them to date and pgf parses them in
     * AdjustBackwards and in the expulsion end-date clamping, so another format makes those parses
     * throw.
     */
    private String firstDayS;
    private String lastDayS;
    
    /**
     * fixVector turns a data Vector into an Object[][] of the given row and column count for the
     * table models.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Set to the current date inside the worker and passed to spedMisc.calcAge, so the AGE column
     * reflects the run date rather than any date in the report range.
     */
    private Calendar todayC = new GregorianCalendar();
    /**
     * SQL fragment pasted verbatim into the per-student query between "stdistrict = didistrict"
     * and "AND stdistrict = ?", so it must be empty or a complete clause that begins with a
     * conjunction such as AND.
     */
    private String rptOptionsS = "";
    /**
     * Always empty when the detail table is built; detail rows reach the table later through
     * modelLegend[1].insertRow.
     */
    private Vector data2V = new Vector(1,1);    

    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * pgf is the format every date parse in this class uses, so date strings read from the result
     * sets are expected in this yyyy-MM-dd layout.
     */
    public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    
    /**
     * Instructional-day lookup used only by AdjustBackwards, which treats a checkDay result
     * greater than zero as a day to step over.
     */
    private GetInstructionalDay gid = new GetInstructionalDay();

    /**
     * Progress dialog parts created only by showProcessingMsg; the worker reports its progress
     * through statusPanel instead.
     */
    private JDialog processDialog = null;
    private JPanel processPanel;
    private JLabel processLabel;
    private JPanel processPanel2;
    private JProgressBar pbar;
    /**
     * Supplies the screen size when centring the processing dialog.
     */
    private Toolkit tk = Toolkit.getDefaultToolkit();

    /**
     * Report option flags read by index: 0 referral rows, 1 out-of-school suspension rows, 2
     * out-of-school expulsion rows, 3 in-school suspension rows, 4 in-school expulsion rows, 5 bus
     * suspension rows, 6 all-students mode with an extra SPED column, 7 buffer detail rows and
     * release them only for students reaching four suspension days. The array needs at least eight
     * entries.
     */
    private boolean[] rptCheckB;
    /**
     * Suspension counts per school (rows in schoolListS order) and grade (14 columns): column 0 is
     * grade "-1", column 1 is "00", and grade NN lands at NN + 2, so "12" is column 13, matching
     * the 14 grade headers of the site/grade table.
     */
    private int[][] schGradeI;
    /**
     * Rows of {code, label} from the TransRace table; transValue searches column 0 and returns
     * column 1.
     */
    private String[][] race;
    
    /**
     * Helper bound to the district and year that builds the JTables, computes ages and fetches
     * evaluation and IEP history; each constructor creates it before tableDisciplineCount needs
     * it.
     */
    private seMisc spedMisc;

    // Table and progress bar state
    private JPanel[] tablePanel;
    /**
     * Parallel arrays indexed by tab: 0 summary, 1 details, 2 incident codes, 3 suspensions by
     * site and grade; the tab order in tableDisciplineCount follows the same indexes, and the
     * print and pivot handlers rely on that.
     */
    private JScrollPane[] tScroll;
    private JTable[] masterTableArray;
    /**
     * Second JTable over the detail model modelLegend[1]; it gets its own column widths but is not
     * placed on any tab.
     */
    private JTable PrintingTable;
    /**
     * Models the worker inserts into: [0] receives one summary row per student and [1] the detail
     * rows; [2] is filled with incident codes up front, and [3] starts empty because the worker
     * later replaces table 3 with a fresh DefaultTableModel.
     */
    private myTableHide[] modelLegend;
    /**
     * Completion flags, one per table; the worker sets them true as it finishes, fails or finds no
     * rows, and the CLOSE button and window-close handler set them all true.
     */
    private boolean[] endTableArray;
    /**
     * Created in tableDisciplineCount and updated from the worker thread with progress text and
     * bar values; the close handlers set it to null.
     */
    private StatusBar statusPanel;
    /**
     * The worker declares a local pbarMax that shadows this field, so the field itself is only
     * reset to 0 before the worker starts.
     */
    private int pbarMax = 0;
    private int pbarValue = 0;
    /**
     * Filled from the sponsor table; each schoolListS entry is "spschool spname", and addRow
     * compares its first three characters with a record's school code.
     */
    private int schoolCount = 0;
    private String[] schoolListS;
    /**
     * Copied into a local by tableDisciplineCount; the first constructor always sets it false.
     */
    private boolean serSystem = false;

    /**
     * Single pivot window; each PIVOT click disposes the previous one before opening another.
     */
    private JFrame pivotFrame;

    /**
     * Filter lists chosen by the caller; an empty Vector means no filtering on that attribute. The
     * first constructor leaves them all empty.
     */
    private Vector optSchV;
    private Vector optGradeV;
    private Vector optRaceV;
    private Vector optSexV;
    private Vector optExceptV;
    
    /**
     * Built on con in both constructors.
     */
    private DataLink dlink = null;
    
    /**
     * Only used to locate the gear images on the classpath through its class.
     */
    private ResourceManager rm = new ResourceManager();

    /**
     * Map from a three-character school code to the text shown in the SCH column, consulted only
     * when districtS is "009"; the constructor argument replaces this initial map.
     */
    private HashMap CaddoSchool = new HashMap();
    /**
     * Built from the parsed last day of the range and the shared connection; it decides the SPED
     * column value in all-students mode.
     */
    private isSped isSped;
    /**
    *
    *@param y year
    *@param district district
    */
    public seDisciplineReport(String y, String district, String rptOption, boolean[] rptCheck, String firstDay, String lastDay,HashMap CaddoSch) {
        // Runs the report with no demographic or exceptionality filters: the roster keeps
        // special-education students still in program and jurisdiction on firstDay, and the worker
        // thread started by tableDisciplineCount fills the tables after this constructor returns.
        if (Debug) {
            System.out.println(progNL + "103");
        }
        // The connection has to exist first, because dlink, isSped and every query below use it.
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);        
        serSystem = false;
        yearS = y;
        districtS = district;
        rptOptionsS = rptOption;
        firstDayS = firstDay;
        lastDayS = lastDay;
        rptCheckB = rptCheck;
        optSchV = new Vector();
        optGradeV = new Vector();
        optRaceV = new Vector();
        optSexV = new Vector();
        // Created before any query so table building and the worker can use it.
        spedMisc = new seMisc(districtS, yearS);
        CaddoSchool = CaddoSch;
        // With this list empty the worker's Except check is always true for this constructor.
        optExceptV = new Vector();	// no exceptionality options for this report
        System.out.println("discipline report selected : Suspension/Expulsion");
        // MakeDate falls back to the current time when lastDay does not parse, so isSped then
        // judges status as of the run time.
        isSped = new isSped(MakeDate(lastDay),con);
        // Placeholders in order: two date casts, then the district. A student is kept when program
        // exit and jurisdiction end are both null or on or after the supplied date, and
        // exceptionality codes starting with 24 or 99, null and "0" are excluded.
        String spedQuery = "SELECT distinct sesidno, sestateidnum, seextendedprimeexcept, seplacesrvdetermcode,selname,sefname " +
                    "FROM specialed " +
                    "WHERE (seprogexitdate is null or seprogexitdate >= CAST(? AS date)) " +
                    "AND (sejurisenddate is null or sejurisenddate >= CAST(? AS date)) " +
					// skip records with a missing exceptionality or codes 24/99
					"and (seextendedprimeexcept not like '24%' and seextendedprimeexcept not like '99%' and " +
					"     seextendedprimeexcept is not null and seextendedprimeexcept != '0') " +
                    "AND sedistrict = ? AND sedatabase = 'CURRENT' " +
                    "ORDER by selname,sefname,sesidno";
        if (Debug) {
            System.out.println(progNL + "125 spedQuery=" + spedQuery);
        }
        String exQuery = "";
        // All-students mode: the roster becomes every student in stu0001 for the year and district
        // who has a discipline row and no leave date, one row per name, id and ssn, and the worker
        // reads stsidno and stssn instead of sesidno and sestateidnum.
        if(rptCheckB[6]){
            exQuery = exQuery + "select distinct on (stlname,stfname,stsidno,stssn) stsidno,stssn,stlname,stfname,disidno from discipline,stu0001 where " +
                "stsidno = disidno " +
                "and (stldate is null) and ";
            exQuery = exQuery + "styear = ? " +
                "and stdistrict = ? " +
                "order by stlname,stfname,stsidno";
            // Binds styear then stdistrict, matching the placeholder order.
            execSpedQuery(exQuery, yearS, districtS);
            translateCodes();
        }else{
            // firstDayS fills both date placeholders, so a student whose exit or jurisdiction end
            // falls on or after the range start is kept even when it ends inside the range.
            execSpedQuery(spedQuery, firstDayS, firstDayS, districtS);
            translateCodes();
        }
        // Must come last: it needs rs from execSpedQuery and race from translateCodes before its
        // worker starts.
        tableDisciplineCount();
    }

    /**
     * Same flow as the first constructor but with caller-supplied filters for school, grade, race,
     * sex and exceptionality; its special-education roster keeps only students whose program exit
     * and jurisdiction end dates are both null, and binds nothing but the district.
     */
    public seDisciplineReport(String y, String district, String rptOption, boolean[] rptCheck, String firstDay, String lastDay, boolean serSystem, Vector optSch, Vector optGrade, Vector optRace, Vector optSex, Vector optExcept,HashMap CaddoSch) {
        if (Debug) {
            System.out.println(progNL + "131");
        }
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);        
        // this. is needed because the parameter has the same name as the field.
        this.serSystem = serSystem; 
        yearS = y;
        districtS = district;
        rptOptionsS = rptOption;
        firstDayS = firstDay;
        lastDayS = lastDay;
        rptCheckB = rptCheck;
        optSchV = optSch;
        optGradeV = optGrade;
        optRaceV = optRace;
        optSexV = optSex;
        optExceptV = optExcept;
        spedMisc = new seMisc(districtS, yearS);
        CaddoSchool = CaddoSch;
        // As in the first constructor, isSped is fixed to the last day of the range.
        isSped = new isSped(MakeDate(lastDay),con);
        System.out.println("discipline report selected : Suspensions");
        // No date parameters: only students with no program exit and no jurisdiction end at all
        // are kept, one row per name, id and state id.
        String spedQuery = "SELECT distinct on (selname,sefname,sesidno,sestateidnum) sesidno, sestateidnum, seextendedprimeexcept, seplacesrvdetermcode,selname,sefname " +
                "FROM specialed " +
                "WHERE (seprogexitdate is null) " +
                "AND (sejurisenddate is null) " +
                "AND sedistrict = ? AND sedatabase = 'CURRENT' " +
                "ORDER by selname,sefname,sesidno";
        String exQuery = "";
        if(rptCheckB[6]){
            exQuery = exQuery + "select distinct on (stlname,stfname,stsidno,stssn) stsidno,stssn,stlname,stfname,disidno from discipline,stu0001 where " +
                "stsidno = disidno " +
                "and (stldate is null) and ";
            exQuery = exQuery + "styear = ? " +
                "and stdistrict = ? " +
                "order by stlname,stfname,stsidno";
            execSpedQuery(exQuery, yearS, districtS);
            translateCodes();
        }else{
            // The only placeholder in this roster query is sedistrict.
            execSpedQuery(spedQuery, districtS);
            translateCodes();
        }
        tableDisciplineCount();
    }

    /**
     * Runs a query with no bind parameters.
     */
    private void execSpedQuery(String query){
        execSpedQuery(query, new String[0]);
    }

    /**
     * Prepares a scrollable, read-only statement, binds each param as a string at positions 1..n
     * in array order, and returns its result set. The statement stays open for the caller; the
     * worker closes each per-student one through getStatement().
     */
    private ResultSet runQuery(String sql, String... params) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int i = 0; i < params.length; i++) {
            ps.setString(i + 1, params[i]);
        }
        return ps.executeQuery();
    }

    /**
     * Runs the roster query and stores the result in rs for the worker thread. On SQLException
     * every exception in the getNextException chain gets its own error dialog, and rs keeps
     * whatever it held before, which is null for a fresh instance.
     */
    private void execSpedQuery(String query, String... params){
        System.out.println(progNL + "164 query= " + query);
        try {
            // Only warns the user; the call below still runs.
            if (con == null) {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null, message);
            }
            rs = runQuery(query, params);
            if (rs == null) {
                System.out.println("Table not found.");
            }
        }
        catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Splits a comma-separated list into the given Vector, trimming each piece, and returns that
     * same Vector. For example "SCHOOL, -1, 00" appends "SCHOOL", "-1" and "00". StringTokenizer
     * skips empty tokens, so ",," produces no blank header and the column count equals the number
     * of non-empty pieces.
     */
    public Vector createTableHeaders(String stHeaders, Vector headers) {
        if (Debug) {
            System.out.println(progNL + "187");
        }
        StringTokenizer tokenizer = new StringTokenizer(stHeaders, ",");
        // Counting first fixes the loop bound before any token is consumed.
        int len = tokenizer.countTokens();
        for (int ii=0; ii < len; ii++) {
            String s = tokenizer.nextToken();
            // Pieces MiscFunctions reports as empty become an empty header text; all others are
            // trimmed.
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            headers.addElement(s);
        }
        return headers;
    }
    
    /**
     * Inserts one detail row into modelLegend[1] at index counter and, when suspensionB is true,
     * adds one to the school/grade count in schGradeI. Column order must match the detail headers:
     * name, mapped school, SPED (all-students mode only), grade, race, sex, DOB, age,
     * exceptionality, placement, incident codes, type, on date, start, end, days.
     */
    public void addRow(String nameS, String sidno, String schoolS, String gradeS, String icS, String typeS, String diondate, String sdateS, String edateS, String daysS, String[] schoolListS, int schoolCount, boolean suspensionB,String raceS,String genderS,String bdateS,String ageS,String except1S,String placementS,int counter) {
        if (Debug) {
            System.out.println(progNL + "204");
        }
        String temp = "";
        // For district "009" the first three characters of schoolS are looked up in CaddoSchool; a
        // missing key leaves temp as those three characters, and school strings shorter than three
        // characters pass through unchanged. Every other district shows schoolS as it is.
        if(districtS.equals("009")){
            if(schoolS.length()>= 3){
                temp = schoolS.substring(0,3).trim();
                try{
                    if(!temp.equals("") && temp != null){
                        if(CaddoSchool.containsKey(temp)){
                            temp = CaddoSchool.get(temp).toString().trim();
                        }else{
                            System.out.println("doesn't contain school");
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }else{
                temp = schoolS;
            }
        }else{
            temp = schoolS;
        }
        
        Vector rowV = new Vector(1, 1);
        rowV.addElement(nameS);
        rowV.addElement(temp);
        // The SPED column exists only in all-students mode; "Y" when isSped reports the student,
        // otherwise blank.
        if(rptCheckB[6]){
            if(isSped.isSpedStudent(sidno)){
                rowV.addElement("Y");
            }else{
                rowV.addElement("");
            }
        }
        rowV.addElement(gradeS);
        rowV.addElement(raceS);
        rowV.addElement(genderS);
        rowV.addElement(bdateS);
        rowV.addElement(ageS);
        rowV.addElement(except1S);
        rowV.addElement(placementS);
        rowV.addElement(icS);
        rowV.addElement(typeS);
        rowV.addElement(diondate);
        rowV.addElement(sdateS);
        rowV.addElement(edateS);
        rowV.addElement(daysS);
    
        // Callers pass counter[1], which the worker never changes, so every detail row is inserted
        // at index 0 and the table lists the most recently added row first.
        modelLegend[1].insertRow(counter,rowV);
        counter++;
        // Callers pass true only for in-school and out-of-school (non-bus) suspensions, so
        // expulsions, bus suspensions and referrals never reach the site/grade counts.
        if (suspensionB) {
                // count the suspension in the school/grade table
                for (int i=0;i<schoolCount;i++) {
                    // Matches on the raw three-character school code, not the CaddoSchool text: an
                    // entry "012 name" and schoolS "012" match. A school absent from the sponsor
                    // list adds nothing.
                    String sch = schoolListS[i].substring(0,3);
                    if (sch.equals(schoolS)) {
                        // Grade text picks the column: "-1" goes to 0, "00" to 1, "05" to 6, "12"
                        // to 13; any other grade string is not counted.
                        if (gradeS.equals("-1")) {
                            schGradeI[i][0]= schGradeI[i][0] + 1;
                        }else if (gradeS.equals("00")) {
                            schGradeI[i][1]= schGradeI[i][1] + 1;
                        }else if (gradeS.equals("01")) {
                            schGradeI[i][2]= schGradeI[i][2] + 1;
                        }else if (gradeS.equals("02")) {
                            schGradeI[i][3]= schGradeI[i][3] + 1;
                        }else if (gradeS.equals("03")) {
                            schGradeI[i][4]= schGradeI[i][4] + 1;
                        }else if (gradeS.equals("04")) {
                            schGradeI[i][5]= schGradeI[i][5] + 1;
                        }else if (gradeS.equals("05")) {
                            schGradeI[i][6]= schGradeI[i][6] + 1;
                        }else if (gradeS.equals("06")) {
                            schGradeI[i][7]= schGradeI[i][7] + 1;
                        }else if (gradeS.equals("07")) {
                            schGradeI[i][8]= schGradeI[i][8] + 1;
                        }else if (gradeS.equals("08")) {
                            schGradeI[i][9]= schGradeI[i][9] + 1;
                        }else if (gradeS.equals("09")) {
                            schGradeI[i][10]= schGradeI[i][10] + 1;
                        }else if (gradeS.equals("10")) {
                            schGradeI[i][11]= schGradeI[i][11] + 1;
                        }else if (gradeS.equals("11")) {
                            schGradeI[i][12]= schGradeI[i][12] + 1;
                        }else if (gradeS.equals("12")) {
                            schGradeI[i][13]= schGradeI[i][13] + 1;
                        }
                    }
                }
            }
        
    }
    
    // Stores a detail row so it can be added later, once the student's totals are known
    public Vector StoreRow(Vector data, String nameS, String sidno, String schoolS, String gradeS, String icS, String typeS, String diondate, String sdateS, String edateS, String daysS, boolean suspensionB,String raceS,String genderS,String bdateS,String ageS,String except1S,String placementS) {
        // Buffers a detail row for later replay by AddRowData. The layout differs from addRow:
        // sidno sits at index 2 and the suspension flag is stored as "Y" or "N" at index 16, and
        // AddRowData reads these exact positions.
        Vector rowV = new Vector(1, 1);
        rowV.addElement(nameS);
        rowV.addElement(schoolS);
        rowV.addElement(sidno);
        rowV.addElement(gradeS);
        rowV.addElement(raceS);
        rowV.addElement(genderS);
        rowV.addElement(bdateS);
        rowV.addElement(ageS);
        rowV.addElement(except1S);
        rowV.addElement(placementS);
        rowV.addElement(icS);
        rowV.addElement(typeS);
        rowV.addElement(diondate);
        rowV.addElement(sdateS);
        rowV.addElement(edateS);
        rowV.addElement(daysS);
            if(suspensionB)
                rowV.addElement("Y");
            else
                rowV.addElement("N");
            // Appends to the caller's Vector and returns that same Vector.
            data.addElement(rowV);
        return data;
    }
    
    // Adds the stored detail rows of a student to the details table
    public void AddRowData(Vector data, int schoolCount, int counter, String[] schoolListS){
        // Replays each buffered row through addRow in buffer order, unpacking the 17 positions
        // StoreRow wrote, so the school/grade counts are applied only when the rows are released.
        // Any exception, such as a row shorter than 17 elements, is printed and stops the rest of
        // the buffer.
        Vector rowV = new Vector();
        boolean suspensionB = false;
        String placementS="";
        try{
            for(int rowIndex=0;rowIndex<data.size();rowIndex++){
                rowV=(Vector)data.elementAt(rowIndex);
                String nameS = trimString(rowV.elementAt(0).toString());
                String schoolS = trimString(rowV.elementAt(1).toString());
                String sidno = trimString(rowV.elementAt(2).toString());
                String gradeS = trimString(rowV.elementAt(3).toString());
                String raceS = trimString(rowV.elementAt(4).toString());
                String genderS = trimString(rowV.elementAt(5).toString());
                String bdateS = trimString(rowV.elementAt(6).toString());
                String ageS = trimString(rowV.elementAt(7).toString());
                String except1S = trimString(rowV.elementAt(8).toString());
                placementS = trimString(rowV.elementAt(9).toString());
                String icS = trimString(rowV.elementAt(10).toString());
                String typeS = trimString(rowV.elementAt(11).toString());
                String diondate = trimString(rowV.elementAt(12).toString());
                String sdateS = trimString(rowV.elementAt(13).toString());
                String edateS = trimString(rowV.elementAt(14).toString());
                String daysS = trimString(rowV.elementAt(15).toString());
                // Index 16 is the flag StoreRow wrote; only "Y" counts as a suspension.
                String temp = trimString(rowV.elementAt(16).toString());
                if(temp.equals("Y"))
                    suspensionB = true;
                else
                    suspensionB = false;
                // Uses the caller's counter and school list, so released rows land in the same
                // schGradeI rows as directly added ones.
                addRow(nameS,sidno,schoolS,gradeS,icS,typeS,diondate,sdateS,edateS,daysS,schoolListS,schoolCount,suspensionB,raceS,genderS,bdateS,ageS,except1S,placementS,counter);
                nameS = "";
                sidno = "";
                schoolS = "";
                gradeS = "";
                icS = "";
                typeS = "";
                diondate = "";
                sdateS = "";
                edateS = "";
                daysS = "";
                raceS = "";
                genderS = "";
                bdateS = "";
                ageS = "";
                except1S = "";
                placementS = "";
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Maps a numeric exceptionality code to an "NN label" string, for example 11 gives "11 LD" and
     * 0 gives "00"; a code with no case, such as 6, returns an empty string.
     */
    private String getExceptInitials(int exc) {
        if (Debug) {
            System.out.println(progNL + "281");
        }
        String except = "" + exc;

        try {
            switch (exc) {
                case 0:
                    except = "00";
                    break;
                case 1:
                    except = "01 AUT";
                    break;
                case 2:
                    except = "02 BLND";
                    break;
                case 3:
                    except = "03 DEAF";
                    break;
                case 4:
                    except = "04 DFBL";
                    break;
                case 5:
                    except = "05 EBD";
                    break;
                case 7:
                    except = "07 DD";
                    break;
                case 8:
                    except = "08 HI";
                    break;
                case 10:
                    except = "10 INF";
                    break;
                case 11:
                    except = "11 LD";
                    break;
                case 12:
                    except = "12 MiMD";
                    break;
                case 13:
                    except = "13 MoMD";
                    break;
                case 14:
                    except = "14 SerMD";
                    break;
                case 15:
                    except = "15 ProvMD";
                    break;
                case 16:
                    except = "16 Mult-D";
                    break;
                case 17:
                    except = "17 NonCAT";
                    break;
                case 18:
                    except = "18 OR-IMP";
                    break;
                case 19:
                    except = "19 OHI";
                    break;
                case 20:
                    except = "20 Part-S";
                    break;
                case 21:
                    except = "21 SvrLANG";
                    break;
                case 24:
                    except = "24 NO EXC";
                    break;
                case 25:
                    except = "25 TBI";
                    break;
                case 27:
                    except = "27 GIFT";
                    break;
                case 28:
                    except = "28 SI-A";
                    break;
                case 29:
                    except = "29 SI-F";
                    break;
                case 30:
                    except = "30 SI-L";
                    break;
                case 31:
                    except = "31 SI-V";
                    break;
                case 32:
                    except = "32 TAL-M";
                    break;
                case 33:
                    except = "33 TAL-T";
                    break;
                case 34:
                    except = "34 TAL-VA";
                    break;
                case 99:
                    except = "99 InCOMP";
                    break;
                default:
                    except = "";
                    break;
            }
        } catch (Exception ex) {
            System.out.println("in 'getExceptInitials', exception getExceptInitials is:  " + ex);
        }
        return except;

    }

    /**
     * Linear search of a {code, label} table: returns column 1 of the first row whose column 0
     * equals value, or an empty string when no row matches, for example when value is blank. Every
     * row needs a non-null column 0.
     */
    private String transValue(String[][] arrayName,String value) {
        if (Debug) {
            System.out.println(progNL + "326");
        }
        int len = arrayName.length;
        for(int i=0;i<len;i++){
            if(arrayName[i][0].equals(value)){
                return arrayName[i][1];
            }
        }
        return "";
    }
    
    /**
     * Loads the TransRace table from Manual.txt into race; it has to run before the worker calls
     * transValue(race, ...), which is why both constructors call it before tableDisciplineCount.
     */
    private void translateCodes(){
        if (Debug) {
            System.out.println(progNL + "335");
        }
        String masterfile = "Manual.txt";
        String stateMan = "Manual.txt";
        Translate transLoad = new Translate(masterfile, stateMan);
        // load the race translations from the manual
        race = new String[transLoad.getTableSize("TransRace")][2];
        // getArray's result replaces the array allocated on the line above.
        race =  transLoad.getArray("TransRace");
    }

    /**
     * Builds the four tables, the window and its buttons, then starts a worker thread that fills
     * the summary and detail tables from rs and finally rebuilds the site/grade table from
     * schGradeI. Everything the worker touches (schoolListS, schGradeI, modelLegend,
     * masterTableArray, tScroll, tablePanel, statusPanel) is created here before the thread
     * starts.
     */
    private void tableDisciplineCount() {
        if (Debug) {
            System.out.println(progNL + "344");
        }
        // The border and colours only style the status bar created next.
        Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0, 0, 1, 1, Color.white), new MatteBorder(1, 1, 0, 0, Color.darkGray));
        statusPanel = new StatusBar(new Color(215, 220, 223), new Color(0, 51, 102), STATUS_BORDER);
        try {
            // Lists the schools for the year and district; the placeholders are spyear then
            // spdistrict.
            String query="SELECT distinct spschool, spname from sponsor where spyear = ? and spdistrict = ?";
            System.out.println(query);
            ResultSet schRs=null;
            schRs = runQuery(query, yearS, districtS);
            // last() plus getRow() gives the row count, e.g. 3 schools leave the cursor on row 3
            // and schoolCount at 3; beforeFirst() then rewinds so the loop reads every row.
            schRs.last();
            schoolCount = schRs.getRow();
            System.out.println("schoolCount = " + schoolCount);
            schRs.beforeFirst();
            // Sized from the counted rows, so schoolListS[i] and schGradeI[i] refer to the same
            // school.
            schoolListS = new String[schoolCount];
            int counterSch = 0;
            while (schRs.next()) {
                if(schoolCount > 0){
                    schoolListS[counterSch] = trimString(schRs.getString("spschool"));
                    schoolListS[counterSch] = schoolListS[counterSch] + " " + trimString(schRs.getString("spname"));
                    counterSch++;
                }
            }
            // One row per school and 14 grade columns, zeroed explicitly; addRow indexes it by the
            // school's position in schoolListS.
            schGradeI = new int[schoolCount][14];
            for (int i=0;i<schoolCount;i++) {
                for (int j=0;j<14;j++) {
                    schGradeI[i][j] = 0;
                }
            }
        } catch (SQLException se) {
            // If the sponsor query fails, schoolCount stays 0 and every later loop over the
            // schools runs zero times.
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String stHeaders = "";
        String stTooltip = "";
        int[] widths;
        Color[] colors;
        // Header, tooltip, width and colour lists are paired by index, so each branch keeps them
        // the same length: 17 entries with the SPED column, 16 without. The summary row the worker
        // builds follows this same column order.
        if(rptCheckB[6]){
            stHeaders = "STUDENT NAME, SCH, SPED, #ISS, #OSS, #ISE, #OSE, D-ISS, D-OSS, D-ISE, D-OSE, #SUSP, D-SUSP, #EXP, D-EXP, #BUS, D-BUS";
            stTooltip = "STUDENT NAME, SCHOOL, IS SPED, IN SCHOOL SUSPENSION, OUT OF SCHOOL SUSPENSION, IN SCHOOL EXPULSION, OUT OF SCHOOL EXPULSION, TOTAL NUMBER OF DAYS IN- IN SCHOOL SUSPENSION, TOTAL NUMBER OF DAYS IN- OUT OF SCHOOL SUSPENSION, TOTAL NUMBER OF DAYS IN- IN SCHOOL EXPULSION, TOTAL NUMBER OF DAYS IN- OUT OF SCHOOL EXPULSION, TOTAL NUMBER OF SUSPENSIONS, TOTAL SUSPENSION DAYS, TOTAL NUMBER OF EXPULSIONS, TOTAL NUMBER OF EXPULSION DAYS, TOTAL BUS SUSPENSIONS, TOTAL DAYS SUSPENDED FROM THE BUS";
            widths = new int[]{203, 45, 42, 42, 42, 42, 70, 56, 56, 56, 70, 56, 70, 42, 70, 42, 49};
            colors = new Color[]{lgtyellow, lgtyellow, lgtyellow, white, white, white, white, aqua, aqua, aqua, aqua, lgtyellow, lgtyellow, lgtgreen, lgtgreen, white, white};
        }else{
            stHeaders = "STUDENT NAME, SCH, #ISS, #OSS, #ISE, #OSE, D-ISS, D-OSS, D-ISE, D-OSE, #SUSP, D-SUSP, #EXP, D-EXP, #BUS, D-BUS";
            stTooltip = "STUDENT NAME, SCHOOL, IN SCHOOL SUSPENSION, OUT OF SCHOOL SUSPENSION, IN SCHOOL EXPULSION, OUT OF SCHOOL EXPULSION, TOTAL NUMBER OF DAYS IN- IN SCHOOL SUSPENSION, TOTAL NUMBER OF DAYS IN- OUT OF SCHOOL SUSPENSION, TOTAL NUMBER OF DAYS IN- IN SCHOOL EXPULSION, TOTAL NUMBER OF DAYS IN- OUT OF SCHOOL EXPULSION, TOTAL NUMBER OF SUSPENSIONS, TOTAL SUSPENSION DAYS, TOTAL NUMBER OF EXPULSIONS, TOTAL NUMBER OF EXPULSION DAYS, TOTAL BUS SUSPENSIONS, TOTAL DAYS SUSPENDED FROM THE BUS";
            widths = new int[]{203, 45, 42, 42, 42, 70, 56, 56, 56, 70, 56, 70, 42, 70, 42, 49};
            colors = new Color[]{lgtyellow, lgtyellow, white, white, white, white, aqua, aqua, aqua, aqua, lgtyellow, lgtyellow, lgtgreen, lgtgreen, white, white};
        }
        Vector headerTempV = new Vector(1, 1);
        Vector tipsTempV = new Vector(1, 1);
        Vector dataV = new Vector(1, 1);
        // Headers and tooltips are parsed from parallel lists with the same number of entries.
        Vector headerV = createTableHeaders(stHeaders, headerTempV);
        Vector tipsV = createTableHeaders(stTooltip, tipsTempV);

        String stHeaders2 = "";
        String stTooltip2 = "";
        int[] widths2;
        Color[] colors2;
        // Detail columns: 16 with SPED, 15 without; addRow fills them in this order, so a header
        // change here needs the matching change there.
        if(rptCheckB[6]){
            stHeaders2 = "STUDENT NAME, SCH, SPED, GR, R, S, DOB, AGE, E1, IS, IC, TYPE, ON DATE, START, END, DAYS";
            stTooltip2 = "STUDENT NAME, SCHOOL, IS SPED, GRADE, RACE, SEX, DATE OF BIRTH, AGE, PRIMARY EXCEPTIONALITY, PLACEMENT, INCIDENT CODE, ACTION TYPE, ON DATE, START DATE, END DATE, NUMBER OF DAYS";
            widths2 = new int[]{161, 45, 40, 27, 21, 21, 70, 35, 161, 25, 70, 161, 70, 70, 70, 56};
            colors2 = new Color[]{lgtyellow, white, white, lgtyellow, lgtyellow, lgtyellow, white, white, white, white, aqua, aqua, lgtyellow, white, white, lgtgreen};
        }else{
            stHeaders2 = "STUDENT NAME, SCH, GR, R, S, DOB, AGE, E1, IS, IC, TYPE, ON DATE, START, END, DAYS";
            stTooltip2 = "STUDENT NAME, SCHOOL, GRADE, RACE, SEX, DATE OF BIRTH, AGE, PRIMARY EXCEPTIONALITY, PLACEMENT, INCIDENT CODE, ACTION TYPE, ON DATE, START DATE, END DATE, NUMBER OF DAYS";
            widths2 = new int[]{161, 45, 27, 21, 21, 70, 35, 161, 25, 70, 161, 70, 70, 70, 56};
            colors2 = new Color[]{lgtyellow, white, lgtyellow, lgtyellow, lgtyellow, white, white, white, white, aqua, aqua, lgtyellow, white, white, lgtgreen};
        }
        Vector header2TempV = new Vector(1, 1);
        Vector tips2TempV = new Vector(1, 1);
        Vector header2V = createTableHeaders(stHeaders2, header2TempV);
        Vector tips2V = createTableHeaders(stTooltip2, tips2TempV);

        Vector data3V = new Vector(1, 1);
        String filename = "Manual.txt";
        
        // Incident-code table loaded from Manual.txt; each row becomes a single cell holding "code
        // description".
        Translate transLoad = new Translate(filename);
        String[][] incidentCodes = new String[transLoad.getTableSize("incident_code")][2];
        incidentCodes = transLoad.getArray("incident_code");
        
        
        int sizeI = incidentCodes.length;     
        for(int i = 0;i<sizeI;i++){
            String codeS = "";
            codeS = incidentCodes[i][0] + " " + incidentCodes[i][1];
            Vector row3V = new Vector(1, 1);
            row3V.addElement(codeS);
            data3V.add(row3V);
        }
        String stHeaders3= "INCIDENT CODES";
        String stTooltip3= "INCIDENT CODES";
        Vector header3TempV = new Vector(1, 1);
        Vector tips3TempV = new Vector(1, 1);
        int[] widths3 = {750};
        Color[] colors3 = {lgtgreen};

        Vector header3V = createTableHeaders(stHeaders3, header3TempV);
        Vector tips3V = createTableHeaders(stTooltip3, tips3TempV);

        // School column plus 14 grade columns in the same order as schGradeI; stTooltip4A repeats
        // the list as an array so each column can get its own tooltip by index.
        String stHeaders4= "SCHOOL, -1, 00, 01, 02, 03, 04, 05, 06, 07, 08, 09, 10, 11, 12";
        String stTooltip4= "SCHOOL, -1, 00, 01, 02, 03, 04, 05, 06, 07, 08, 09, 10, 11, 12";
        String stTooltip4A[] =  { "SCHOOL", "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };

        Vector header4TempV = new Vector(1, 1);
        Vector tips4TempV = new Vector(1, 1);
        int[] widths4 = {245, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35};
        Color[] colors4 = {lgtyellow, white, aqua, white, aqua, white, aqua, white, aqua, white, aqua, white, aqua, white, aqua};

        Vector header4V = createTableHeaders(stHeaders4, header4TempV);
        Vector tips4V = createTableHeaders(stTooltip4, tips4TempV);
        Vector data4V = new Vector(1, 1);

        // Each model is sized from its data Vector's current row count, so only the incident-code
        // model starts with rows.
        tablePanel = new JPanel[4];
        tScroll = new JScrollPane[4];
        modelLegend = new myTableHide[4];
        Object[][] obj1 = this.objArray.fixVector(dataV, dataV.size(), headerV.size());
        modelLegend[0] = new myTableHide(obj1, headerV);
        Object[][] obj2 = this.objArray.fixVector(data2V, data2V.size(), header2V.size());
        modelLegend[1] = new myTableHide(obj2, header2V);
        Object[][] obj3 = this.objArray.fixVector(data3V, data3V.size(), header3V.size());
        modelLegend[2] = new myTableHide(obj3, header3V);
        Object[][] obj4 = this.objArray.fixVector(data4V, data4V.size(), header4V.size());
        modelLegend[3] = new myTableHide(obj4, header4V);

   
        masterTableArray = new JTable[4];
        masterTableArray[0] = spedMisc.makeTable(dataV, headerV, tipsV, widths, colors, modelLegend[0]);
        masterTableArray[1] = spedMisc.makeTable(data2V,header2V,tips2V,widths2,colors2, modelLegend[1]);
        // PrintingTable and masterTableArray[1] share modelLegend[1], so rows the worker inserts
        // appear in both.
        PrintingTable = spedMisc.makeTable(data2V, header2V, tips2V, widths2, colors2, modelLegend[1]);
        masterTableArray[2] = spedMisc.makeTable(data3V, header3V, tips3V, widths3,colors3,  modelLegend[2]);

        // Placeholder site/grade table built on the empty data4V; the worker replaces
        // masterTableArray[3] once the counts are complete.
        DefaultTableModel mod = new DefaultTableModel(data4V, header4V);
        TableSorter sorterG = new TableSorter(mod);
        masterTableArray[3] = new JTable(sorterG);
        // Each column gets its own renderer so background and tooltip differ per column, and equal
        // min, max and preferred widths fix each column's size; the worker repeats this for the
        // replacement table.
        for (int j = 0; j < masterTableArray[3].getColumnCount(); j++) {
            TableColumn column = masterTableArray[3].getColumnModel().getColumn(j);

            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            column.setCellRenderer(renderer);
            renderer.setBackground(colors4[j]);
            renderer.setToolTipText(stTooltip4A[j]);

            column.setMinWidth(widths4[j]);
            column.setMaxWidth(widths4[j]);
            column.setPreferredWidth(widths4[j]);
        }
        // Only the first 11 columns of PrintingTable get custom sizes; any later columns keep what
        // makeTable set.
        try{
            
            for (int a=0; a<PrintingTable.getColumnModel().getColumnCount(); a++){
                TableColumn tc = PrintingTable.getColumnModel().getColumn(a);
                switch(a){
                    case  0:tc.setMinWidth(10);tc.setMaxWidth(300);tc.setPreferredWidth(175);tc.setWidth(175);break;    
                    case  1:tc.setMinWidth(10);tc.setMaxWidth(170);tc.setPreferredWidth(50);tc.setWidth(50);break;
                    case  2:tc.setMinWidth(10);tc.setMaxWidth(170);tc.setPreferredWidth(20);tc.setWidth(20);break;    
                    case  3:tc.setMinWidth(10);tc.setMaxWidth(170);tc.setPreferredWidth(10);tc.setWidth(10);break; 
                    case  4:tc.setMinWidth(10);tc.setMaxWidth(170);tc.setPreferredWidth(10);tc.setWidth(10);break;   
                    case  5:tc.setMinWidth(10);tc.setMaxWidth(170);tc.setPreferredWidth(70);tc.setWidth(70);break;  
                    case  6:tc.setMinWidth(10);tc.setMaxWidth(170);tc.setPreferredWidth(25);tc.setWidth(25);break;     
                    case  7:tc.setMinWidth(10);tc.setMaxWidth(300);tc.setPreferredWidth(215);tc.setWidth(215);break; 
                    case  8:tc.setMinWidth(10);tc.setMaxWidth(170);tc.setPreferredWidth(18);tc.setWidth(18);break;
                    case  9:tc.setMinWidth(10);tc.setMaxWidth(150);tc.setPreferredWidth(90);tc.setWidth(90);break;    
                    case  10:tc.setMinWidth(10);tc.setMaxWidth(170);tc.setPreferredWidth(147);tc.setWidth(147);break;
                }
            }
        }catch(Exception setcolsize){
            setcolsize.printStackTrace();
        }
        // Each tab holds a one-cell GridLayout panel so the scroll pane fills it; the worker later
        // swaps the contents of tablePanel[3].
        for(int i = 0; i < 4; i++) {
            tablePanel[i] = new JPanel(new GridLayout(1, 1));
            tScroll[i] = new JScrollPane(masterTableArray[i],ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            tablePanel[i].add(tScroll[i]);
        }
        // Tab order here defines the index the print and pivot handlers use to pick a table.
        JTabbedPane jtp = new JTabbedPane();
        jtp.addTab("SUSP/EXP SUMMARY", tablePanel[0]);
        jtp.addTab("SUSP/EXP DETAILS", tablePanel[1]);
        jtp.addTab("INCIDENT CODES", tablePanel[2]);
        jtp.addTab("SUSP BY SITE AND GRADE", tablePanel[3]);

        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.add(jtp, "Center");

        // All four tables start as not finished.
        endTableArray = new boolean[4];
        for (int i=0; i<4; i++) {
            endTableArray[i] = false;
        }
        // Five buttons in fixed order: PRINT, CLOSE, HELP, TERMS, PIVOT; the listeners below are
        // attached by the same indexes.
        stButton[] tableButton = new stButton[5];
        tableButton[0] = new stButton("PRINT", "Print the table");
        tableButton[1] = new stButton("CLOSE", "Close the table");
        tableButton[2] = new stButton("HELP", "Review Help From Online Manual");
        tableButton[3] = new stButton("TERMS", "Display terms of use");
        tableButton[4] = new stButton("PIVOT", "Display summary data from details in a table");
        for (int i=0; i < 5; i++) {
            tableButton[i].setPreferredSize(new Dimension(100, 20));
        }
        // Footer text typed by the user; the print handler reads it at click time.
        final JTextField foot = new JTextField();
        
        // Prints the table on the selected tab through miscPrintJasperReport, with year, district
        // and range in the header lines; the footer text goes to footleft2S for the summary tab
        // and to right2S for the details tab, and the other two tabs do not use it.
        tableButton[0].addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                String footer = foot.getText().toString();
                if (footer == null) {
                    footer = "";
                } else {
                    footer = footer.trim();
                }
                // The tab index doubles as the masterTableArray index, which is why the tab order
                // must match the array order.
                int count = jtp.getSelectedIndex();
                System.out.println("tab count = " + count);
                if (count == 0) {
                    System.out.println("printing tab 1");
                    int[] rowPrint = masterTableArray[0].getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTableArray[0].getSelectedRowCount();
                    if (rowPrint.length == 0) {
                        for (int i = 0; i < lastCount; i++) {
                            rowPrint[i] = i;
                        }
                        row = false;
                    }
                
                    String header = "SPECIALED DISCIPLINE REPORT"; 
                    String headerS = header;
                    String subheaderS = "SUSPENSION/EXPULSION SUMMARY";
                    String program = "seDisciplineReport";
                    String right1S = program;
                    String yearDist = "Year: " + yearS + "  District: " + districtS;
                    String dateRange = "First Day = " + firstDayS + "  AND Last Day = " + lastDayS;
                    String left1S = yearDist;
                    String left2S = "First Day = " + firstDayS; 
                    String left3S = "Last Day = " + lastDayS; 
                    String footleft1S = " ";
                    String footleft2S = footer;
                    String footright1S = " ";
                    String right2S = " ";
                    
                    miscPrintJasperReport report = new miscPrintJasperReport(masterTableArray[0],1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,7,7);
                    
                } else if (count == 1) {
                    System.out.println("printing tab 2");
                    int[] rowPrint = masterTableArray[1].getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTableArray[1].getSelectedRowCount();
                    if (rowPrint.length == 0) {
                        for (int i = 0; i < lastCount; i++) {
                            rowPrint[i] = i;
                        }
                        row = false;
                    }
                
                    String header = "SPECIALED DISCIPLINE REPORT"; 
                    String program = "seDisciplineReport";
                    String yearDist = "Year: " + yearS + "  District: " + districtS;
                    String dateRange = "First Day = " + firstDayS + "  AND Last Day = " + lastDayS;
                    String headerS = header;
                    String subheaderS = "SUSPENSION/EXPULSION DETAILS";
                    String right1S = program;
                    String left1S = yearDist;
                    String left2S = "First Day = " + firstDayS; 
                    String left3S = "Last Day = " + lastDayS; 
                    String footleft1S = " ";
                    String footleft2S = " ";
                    String footright1S = " ";
                    String right2S = footer;
                    
                    miscPrintJasperReport report = new miscPrintJasperReport(masterTableArray[1],1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,7,7);
                } else if (count == 2) {
                    System.out.println("printing tab 3");
                    int[] rowPrint = masterTableArray[2].getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTableArray[2].getSelectedRowCount();
                    if (rowPrint.length == 0) {
                        for (int i = 0; i < lastCount; i++) {
                            rowPrint[i] = i;
                    }
                        row = false;
                    }
                
                    String header = "SPECIALED DISCIPLINE REPORT"; 
                    String program = "seDisciplineReport";
                    String headerS = header;
                    String subheaderS = "INCIDENT CODES";
                    String right1S = program;
                    String left1S = "";
                    String left2S = ""; 
                    String left3S = ""; 
                    String footleft1S = " ";
                    String footleft2S = " ";
                    String footright1S = " ";
                    String right2S = " ";
                    miscPrintJasperReport report = new miscPrintJasperReport(masterTableArray[2],2,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);
                } else if(count == 3){
                    System.out.println("printing tab 3");
                    int[] rowPrint = masterTableArray[3].getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTableArray[3].getSelectedRowCount();
                    if (rowPrint.length == 0) {
                        for (int i = 0; i < lastCount; i++) {
                            rowPrint[i] = i;
                    }
                        row = false;
                    }
                
                    String header = "SPECIALED DISCIPLINE REPORT"; 
                    String program = "seDisciplineReport";
                    String yearDist = "Year: " + yearS + "  District: " + districtS;
                    String dateRange = "First Day = " + firstDayS + "  AND Last Day = " + lastDayS;
                    String headerS = header;
                    String subheaderS = "SUSPENSIONS BY SITE AND GRADE";
                    String right1S = program;
                    String left1S = yearDist;
                    String left2S = "First Day = " + firstDayS; 
                    String left3S = "Last Day = " + lastDayS; 
                    String footleft1S = " ";
                    String footleft2S = " ";
                    String footright1S = " ";
                    String right2S = " ";
                    
                    miscPrintJasperReport report = new miscPrintJasperReport(masterTableArray[3],1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);
                    
                }
            }
        });
        
        // CLOSE marks every table finished, disposes the report window and drops the statusPanel
        // reference.
        tableButton[1].addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                for(int i = 0; i < 4; i++)
                    endTableArray[i] = true;
                selectFrame.dispose();
                statusPanel = null;
            }
        });

        tableButton[2].addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                ApplicationHelpScreen tHelp = new ApplicationHelpScreen("helpspedreports");
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        tableButton[3].addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    miscDoTerms tT = new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }

            }
        });
        
        // PIVOT opens sePivotTable on the selected tab's table with its headers, tooltips, colours
        // and widths, disposing any earlier pivot window first so only one is open.
        tableButton[4].addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                int count = jtp.getSelectedIndex();
                System.out.println("tab count = " + count);
                if (count == 0) {
                    System.out.println("pivot tab 1");
                    if(pivotFrame != null){
                        pivotFrame.dispose();
                        pivotFrame = null;
                    }
                    pivotFrame = new JFrame();
                    pivotFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            pivotFrame.dispose();
                        }
                    });
                    sePivotTable jG = new sePivotTable(pivotFrame, "SUSPENSION/EXPULSION SUMMARY", masterTableArray[0], tipsV, headerV, colors, widths, true);
                } else if (count == 1) {
                    System.out.println("pivot tab 2");
                    if(pivotFrame != null){
                        pivotFrame.dispose();
                        pivotFrame = null;
                    }
                    pivotFrame = new JFrame();
                    pivotFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            pivotFrame.dispose();
                        }
                    });
                    sePivotTable jG = new sePivotTable(pivotFrame, "SUSPENSION/EXPULSION DETAILS", masterTableArray[1], tips2V, header2V, colors2, widths2, true);
                } else if(count==2){
                    System.out.println("pivot tab 3");
                    if(pivotFrame != null){
                        pivotFrame.dispose();
                        pivotFrame = null;
                    }
                    pivotFrame = new JFrame();
                    pivotFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            pivotFrame.dispose();
                        }
                    });
                    sePivotTable jG = new sePivotTable(pivotFrame, "INCIDENT CODES", masterTableArray[2], tips3V, header3V, colors3, widths3, true);
                } else if(count == 3){
                    System.out.println("pivot tab 4");
                    if(pivotFrame != null){
                        pivotFrame.dispose();
                        pivotFrame = null;
                    }
                    pivotFrame = new JFrame();
                    pivotFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            pivotFrame.dispose();
                        }
                    });
                    sePivotTable jG = new sePivotTable(pivotFrame, "SUSPENSIONS BY SITE AND GRADE", masterTableArray[3], tips4V, header4V, colors4, widths4, true);
                }
                    
            }
        });
        // Disposes any earlier report window from this instance before building the new one.
        if(selectFrame != null){
            selectFrame.dispose();
            selectFrame = null;
        }
        selectFrame = new JFrame();
        // Closing the window has the same effect as the CLOSE button.
        selectFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                selectFrame.dispose();
                for (int i=0; i<4; i++) {
                    endTableArray[i] = true;
                }
                statusPanel = null;
            }
        });

        // Hands the tab pane, buttons, footer field, title and statusPanel to spedMisc, which
        // assembles selectFrame.
        spedMisc.buildSPEDTableStatus(selectFrame, centerPanel, tableButton, foot, "SUSPENSION/EXPULSION REPORT " + verN, statusPanel);

        // A height of -1 in getScaledInstance keeps the aspect ratio at a width of 20 pixels;
        // gears is shown while the worker runs and gearsDone when it ends.
        ImageIcon gears = new ImageIcon( Toolkit.getDefaultToolkit().getImage( 
                  rm.getClass().getResource("/images/gears.gif") ).getScaledInstance( 20, -1, Image.SCALE_REPLICATE ));
        ImageIcon gearsDone = new ImageIcon( Toolkit.getDefaultToolkit().getImage(
                  rm.getClass().getResource("/images/gears_f09.gif") ).getScaledInstance( 20, -1, Image.SCALE_REPLICATE ));                                       
        
        String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
            pbarMax = 0;
            pbarValue = 0;
            // Painting through getGraphics makes the status bar draw right away, before the worker
            // thread starts.
            statusPanel.setText(gears);
            statusPanel.paint(statusPanel.getGraphics());
            statusPanel.revalidate();

        boolean serSystemB = serSystem;
        endTableArray[0] = false;
        endTableArray[1] = false;
        endTableArray[2] = false;
        endTableArray[3] = false;
        // Does the record processing off the calling thread; it inserts rows into the table models
        // and updates statusPanel directly from this thread.
        Thread startTable = new Thread() {

            public void run() {
                try {
                    // rs.next() tests for at least one row; last() and getRow() then give the
                    // count for the progress bar, and first() returns to row 1 so the do/while
                    // starts on the first roster row.
                    if (rs!= null && rs.next()) {
                        rs.last();
                        int pbarMax = rs.getRow();
                        statusPanel.setMaximum(pbarMax);
                        statusPanel.setStringPainted(true);
                        int processingI = 0;

                        // Insertion indexes: counter[0] advances with each summary row, keeping
                        // summaries in roster order; counter[1] is passed to addRow and never
                        // changes here.
                        int[] counter = new int[4];
                        for (int i=0; i<4; i++) {
                            counter[i] = 0;
                        }
                        rs.first();

                        // An empty filter Vector switches the corresponding filter off.
                        Vector schV = optSchV;
                        Vector gradeV = optGradeV;
                        Vector raceV = optRaceV;
                        Vector sexV = optSexV;
                        
                        String nameS = "";
                        String issS = "";
                        String ossS = "";
                        String iseS = "";
                        String oseS = "";
                        String daysIssS = "";
                        String daysOssS = "";
                        String daysIseS = "";
                        String daysOseS = "";
                        String totalsuspS = "";
                        String totalexpS = "";
                        String totaldaysSuspS = "";
                        String totaldaysExpS = "";
                        String totalbusS = "";
                        String totaldaysBusS = "";
                        String schoolS = "";
                        String schoolD = "";
                        String gradeS = "";
                        String icS = "";
                        String typeS = "";
                        String sdateS = "";
                        String edateS = "";
                        String daysS = "";
                        String lastdateS = "";
                        String diofromdate = "";
                        String diotodate = "";
                        String diexphdate = "";
                        String diexprdate = "";
                        String diexpel = "";
                        String diondate = "";
                        String difromdate = "";
                        String ditodate = "";
                        String dibus = "";
                        String dirdate = "";
                        String disisaction = "";
                        String didays = "";
                        String diadact[] =  new String[4];
                        String diicode[] =  new String[4];
                        boolean Except = false;
                        String spedsidnoS = "";
                        String spedssnS = "";
                        
                        String raceS="";
                        String bdateS="";
                        String ageS="";
                        String genderS="";
                        String except1S="";
                        String placementS ="";
                        
                        String measured = "";
                        String nameWithComma = "";

                        // todayC is set once per run, so every age is computed against the same
                        // date.
                        Date today = new Date();
                        todayC.setTime(today);

                        if (Debug) {
                            System.out.println(progNL + "861 yearS= " + yearS + " firstDayS=" + firstDayS + " lastDayS= " + lastDayS);
                        }
                        do {
                            // Column names differ between the two roster queries; in
                            // special-education mode the state id number plays the part of stssn
                            // in the per-student query.
                            if(rptCheckB[6]){           // all students: ids come from the stu0001 record
                                spedsidnoS = trimString(rs.getString("stsidno"));
                                spedssnS = trimString(rs.getString("stssn"));
                            }else{
                                spedsidnoS = trimString(rs.getString("sesidno"));
                                spedssnS = trimString(rs.getString("sestateidnum"));
                            }
                            if(spedsidnoS.equals("8349791")){
                                System.out.println("Found sped Student Robin :: "+firstDayS);
                            }
                            // Fetches one student's discipline rows for the year: the student
                            // matches on stsidno or stssn, and a row qualifies when dirdate is
                            // null, or dirdate falls in the range, or an in-school or
                            // out-of-school suspension starts in the range and has an end date.
                            // dirdate must also lie between the enrollment date and the leave date
                            // (lastDayS when there is none), the school must equal the discipline
                            // school, and rptOptionsS is inserted before the final district test.
                            String countQuery = "SELECT distinct stlname, stfname, stmidname, stsuffix, stsidno, stschool, stgrade, dischool, diadact1, diadact2, diadact3, diadact4, dibus, difromdate, ditodate, dirdate, diofromdate, diotodate, " +
                                        "diicode1, diicode2, diicode3, diicode4, diondate, didays, diexpel, diexphdate, disisaction, diexprdate, stgender, stethnic, stbirthdate, stldate, stedate,stu0001.recnum " +
                                "FROM stu0001, discipline " +
                                "WHERE stsidno = disidno " +
                                "AND styear = ? " +
                                "  AND (stsidno = ? OR stssn = ?) " + 
                            "  AND ( dirdate is null OR " +
                                    "    (dirdate >= CAST(? AS date) AND dirdate <= CAST(? AS date)) OR " +
                                    "    (difromdate >= CAST(? AS date) AND difromdate <= CAST(? AS date) AND " + // in-school suspension range
                                    "    ditodate is not null) OR " +
                                    "    (diofromdate >= CAST(? AS date) AND diofromdate <= CAST(? AS date) AND " + // out-of-school suspension range
                                    "    diotodate is not null) ) " +
                                // incident must fall within the student's enrollment dates
                            " and ((dirdate >= stedate or stedate is null) and dirdate <= case when stldate is null then CAST(? AS date) else stldate end) " +
                                " and stschool=dischool and stdistrict = didistrict " + rptOptionsS + " AND stdistrict = ?" + " ORDER BY stlname,stfname,stmidname,stsuffix";
                            if(Debug)
                                System.out.println(progNL + "892 spedsidnoS=" + spedsidnoS + " countQuery=" + countQuery)          ;  
                            if(spedsidnoS.equals("7009982"))
                            System.out.println(countQuery);
                            ResultSet countRs = null;
                            
                            // Eleven parameters in placeholder order: year, sidno, ssn, then three
                            // first/last pairs for dirdate, difromdate and diofromdate, then
                            // lastDayS for the open leave date, then the district.
                            countRs = runQuery(countQuery, yearS, spedsidnoS, spedssnS,
                                    firstDayS, lastDayS, firstDayS, lastDayS, firstDayS, lastDayS,
                                    lastDayS, districtS);
                            
                            
                            // Per-student totals, reset for each roster row; the # columns count
                            // records and the D- columns add days.
                            int countISS = 0;
                            int countOSS = 0;
                            int countISE = 0;
                            int countOSE = 0;
                            int countSusp = 0;
                            int countExp = 0;
                            int countdaysISS = 0;
                            int countdaysOSS = 0;
                            int countdaysISE = 0;
                            int countdaysOSE = 0;
                            int countdaysSusp = 0;
                            int countdaysExp = 0;
                            int daysI = 0;
                            int countBUS = 0;
                            int countdaysBus = 0;
                            int countRecords = 0;
                            // Set when any counted action yields zero days; the summary name then
                            // gets a "* " prefix.
                            boolean dayError = false;

                            // countRecords counts rows before any filter, so a student whose rows
                            // are all skipped still reaches the summary step, where the all-blank
                            // check hides the row.
                            countRs.last();
                            countRecords = countRs.getRow();
                            // skipRecordB is only printed in the debug trace.
                            boolean skipRecordB = false;
                            processingI++;
                            countRs.beforeFirst();
                            // Holds this student's detail rows when rptCheckB[7] is set, until the
                            // four-day test decides whether to release them.
                            Vector tempStoreV = new Vector();
                            while (countRs.next()) {
                                // Both flags are per record and are set from the four action codes
                                // below.
                                boolean busSusp = false;
                                boolean outSusp = false;
                                Except = false;
                                for(int i = 0; i < 4;i++){
                                    diadact[i]="";
                                    diicode[i]="";
                                }
                                // Builds "LAST, first middle suffix" with the given names padded
                                // so the whole fits 25 characters: for last name "ABC" the prefix
                                // "ABC, " is 5 characters, so the rest is padded to 20, and
                                // trimString then drops the trailing padding.
                                nameWithComma = rptStrComma(countRs.getString("stlname"));
                                int len = nameWithComma.length();
                                measured = fixedLenRptStr(countRs.getString("stfname"),countRs.getString("stmidname"),countRs.getString("stsuffix"), 25 - len) + "  ";
                                nameS = trimString(nameWithComma + measured);
                                statusPanel.setText(" Processing ..." + nameS);
                                statusPanel.setStringPainted(true);
                                schoolS = trimString(countRs.getString("stschool"));
                                String spedSchS = schoolS;
                                if(spedSchS.length() == 3)
                                    spedSchS = districtS +spedSchS;
                                // filter by the selected schools
                                if(schV.size() > 0){
                                    // The school filter compares district-prefixed codes: with
                                    // district "001" a record school "012" becomes "001012", and a
                                    // three-character option "012" is prefixed the same way, so
                                    // short and full codes in schV both match.
                                    boolean printSchB = false;
                                    for (int i=0; i < schV.size(); i++) {
                                        String tempSchS = trimString(schV.get(i).toString());
                                        if(tempSchS.length() == 3)
                                            tempSchS = districtS + tempSchS;
                                        if (tempSchS.equals(spedSchS)) {    
                                            printSchB = true;
                                            break;
                                        }
                                    }
                                    if (!printSchB) {
                                        // continue drops the record entirely: nothing is counted
                                        // and no detail row is added.
                                        skipRecordB = true;
                                        continue;
                                    }
                                }
                                // Grade and sex filters need an exact match after trimming, so "5"
                                // in gradeV does not match grade "05".
                                gradeS = trimString(countRs.getString("stgrade"));
                                if (gradeV.size() > 0) {
                                    boolean printGrdB = false;
                                    for (int i = 0; i < gradeV.size(); i++) {
                                        if (trimString(gradeV.get(i).toString()).equals(gradeS)) {
                                            printGrdB = true;
                                            break;
                                        }
                                    }
                                    if (!printGrdB) {
                                        skipRecordB = true;
                                        continue;
                                    }
                                }
                                
                                
                                
                                genderS = trimString(countRs.getString("stgender"));
                                if (sexV.size() > 0) {
                                    boolean printSexB = false;
                                    for (int i=0; i<sexV.size(); i++) {
                                        if (trimString(sexV.get(i).toString()).equals(genderS)) {
                                            printSexB = true;
                                            break;
                                        }
                                    }
                                    if (!printSexB) {
                                        skipRecordB = true;
                                        continue;
                                        }
                                }
                                
                                bdateS = trimString(countRs.getString("stbirthdate"));
                                // Age as of the run date; single digits get a leading zero, e.g. 7
                                // becomes "07".
                                int age = spedMisc.calcAge(countRs.getDate("stbirthdate"),todayC);
                                ageS = "" + age;
                                ageS = trimString(ageS);
                                if(age <10)
                                    ageS = "0" +  age;
                                else
                                    ageS = "" + age;
                                // raceS holds the translated label for display, but the race
                                // filter below compares the raw stethnic code with raceV.
                                raceS = transValue(race,trimString(countRs.getString("stethnic")));
                                
                                if (raceV.size() > 0) {
                                    boolean printRaceB = false;
                                    for (int j=0; j<raceV.size(); j++) {
                                        String tempRaceS = trimString(countRs.getString("stethnic"));
                                      System.out.println(tempRaceS +", "+ trimString(raceV.get(j).toString()));
                                        if (tempRaceS.equals(trimString(raceV.get(j).toString()))) {    
                                            printRaceB = true;
                                            break;
                                        }
                                    }
                                    if (!printRaceB) {
                                        skipRecordB = true;
                                        continue;
                                        }
                                }
                                
                                
                                
                                // Look up the primary exceptionality from the evaluation history as of the incident date
                                String evalSelectS = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC";
                                // The discipline dirdate is shown as the ON DATE and also serves
                                // as the as-of date for the evaluation history lookup.
                                diondate = trimString(countRs.getString("dirdate"));
                                String tempPrime = "";
                                except1S = "";
                                try {
                                    // A blank or malformed dirdate makes this parse throw; the
                                    // catch below only prints, tempPrime stays empty and except1S
                                    // blank, and the record goes on with no exceptionality
                                    // exclusion.
                                    Date firstD = pgf.parse(diondate);
                                    Vector evalV = spedMisc.getEvalHistoryInfo(spedsidnoS, evalSelectS, firstD, diondate, con);
                                    
                                    // index 1 holds the primary exceptionality
                                    tempPrime = evalV.get(1).toString();    
                                        // except1S is the label text from getSerExcept, taken
                                        // before tempPrime is trimmed and shortened.
                                        except1S = spedMisc.getSerExcept(tempPrime);
                                    if(tempPrime == null)
                                        tempPrime = "";
                                    else
                                        tempPrime = tempPrime.trim();
                                    // Normalises the code to two characters: "115" becomes "11",
                                    // "5" becomes "05".
                                    if(tempPrime.length() > 2)
                                        tempPrime = tempPrime.substring(0,2);
                                    else{
                                        if(tempPrime.length() == 1)
                                            tempPrime = "0" + tempPrime.substring(0,1);
                                    }
                                    // Skips records whose exceptionality on the incident date
                                    // starts with 24 or 99 or is "00"; an empty code is skipped
                                    // only when rptCheckB[6] is false.
                                    if(tempPrime.startsWith("24") || tempPrime.startsWith("99") || tempPrime.equals("00") || ((tempPrime.equals("") && !rptCheckB[6]))){
                                        System.out.println("    continue: " + tempPrime);
                                        continue;
                                    }
                                } catch (Exception ex) {
                                    System.out.println("Error parsing date " + firstDayS);
                                }
                                // compare the exceptionality with the exceptionalities selected by the user
                                if(optExceptV.size() < 1){
                                    // Except is true when no exceptionality filter is set or the
                                    // code is empty; otherwise FindExceptionOpt decides. It gates
                                    // every detail row for this record.
                                    Except = true;
                                }else{
                                    if(!tempPrime.equals("")){
                                        Except = FindExceptionOpt(tempPrime);
                                    }else{
                                        Except = true;
                                    }
                                }    
                                
                                
                                Vector iepV = spedMisc.getIepHistoryInfo(spedsidnoS, null, "", con);
                                // index 3 holds the placement
                                placementS = iepV.get(3).toString();

                                difromdate = trimString(countRs.getString("difromdate")); 
                                ditodate = trimString(countRs.getString("ditodate")); 
                                diofromdate = trimString(countRs.getString("diofromdate"));
                                diotodate = trimString(countRs.getString("diotodate"));
                                diexpel = trimString(countRs.getString("diexpel"));
                                diexphdate = trimString(countRs.getString("diexphdate"));
                                diexprdate = trimString(countRs.getString("diexprdate"));
                                dibus = trimString(countRs.getString("dibus"));
                                disisaction = trimString(countRs.getString("disisaction"));
                                didays = trimString(countRs.getString("didays"));
                                // Stays true unless an expulsion or suspension branch below claims
                                // the record; only then is no REFERRAL row produced.
                                boolean referral = true;
                                icS = "";
                                    // Reads the four incident/action code pairs: action "4" sets
                                    // busSusp, action "8" sets outSusp, and non-blank incident
                                    // codes are joined with ",  ", e.g. "A" and "B" give "A,  B".
                                    for (int k=0; k<4; k++) {
                                        int number = k + 1;
                                        diicode[k] = trimString(countRs.getString("diicode" + number));
                                        diadact[k] = trimString(countRs.getString("diadact" + number));
                                        if(diadact[k].equals("4")){
                                            busSusp = true;
                                        }
                                        if(diadact[k].equals("8")){
                                            outSusp = true;
                                        }
                                        if (!diicode[k].equals("")) {
                                            if (icS.equals("")) {
                                                icS = diicode[k];
                                            } else {
                                                icS = icS + ",  " + diicode[k];
                                            }
                                        }
                                    }
                                    
                                    if(spedsidnoS.equals("8349791")){
                                        System.out.println("Found discipline Student Robin");
                                        System.out.println("disisaction: " + disisaction+" "+ diicode.toString());
                                        System.out.println("disisaction: " + disisaction+" "+ diadact.toString());
                                    }
                                    // Action "3" is handled as an out-of-school expulsion. A blank
                                    // end date becomes lastDayS and one later than lastDayS is
                                    // clamped to it, so days are never counted past the range.
                                    if (disisaction.equalsIgnoreCase("3")) {
                          if (diexprdate == null)
                              diexprdate = "";
                          else
                              diexprdate = diexprdate.trim();

                          if (diexprdate.equals("")){
                              diexprdate = lastDayS;
                          }
                         // clamp the end date to the last day of the range
                          else{
                              try{
                                 java.util.Date expD = pgf.parse(diexprdate);
                                 java.util.Date endD = pgf.parse(lastDayS);
                                 if(expD.after(endD)){
                                     diexprdate = lastDayS;
                                 }
                              }catch (Exception ex ) {
                                  String message = "Exception: " + ex.getMessage();
                                  JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                                  System.out.println(message);
                                  ex.printStackTrace();
                              }
                          }
                          
                                        // Days come from AdjustBackwards, which counts
                                        // instructional days only when both dates lie inside the
                                        // range; zero days marks dayError.
                                        daysI = AdjustBackwards(diexphdate,diexprdate,schoolS);
                                        countOSE++;
                                        countExp++;
                                        countdaysOSE += daysI;
                                        countdaysExp += daysI;
                                        sdateS = diexphdate;
                                        edateS = diexprdate;
                                        typeS = "OUT OF SCHOOL EXPULSION" ;
                                        referral = false;
                                        daysS = "" + daysI;
                                        if (daysI == 0){
                                            dayError = true;
                                        }
                                         // rptCheckB[2] decides whether the expulsion gets a
                                         // detail row; it is counted in the summary either way.
                                         // With rptCheckB[7] the row is buffered instead of added.
                                         if (rptCheckB[2] && Except) {
                                             if(!rptCheckB[7]){
                                                addRow(nameS, spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, schoolListS, schoolCount, false,raceS,genderS,bdateS,ageS,except1S,placementS, counter[1]);
                                             }else{
                                            tempStoreV = StoreRow(tempStoreV, nameS, spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, false,raceS,genderS,bdateS,ageS,except1S,placementS);
                                             }
                                        }
                                    } else if (disisaction.equalsIgnoreCase("5") && (!diexphdate.equals("") || !diexprdate.equals(""))) {
                          // Action "5" with a start or end date is handled as an in-school
                          // expulsion, with the same end-date defaulting and clamping as action
                          // "3".
                          if (diexprdate == null)
                              diexprdate = "";
                          else
                              diexprdate = diexprdate.trim();

                          if (diexprdate.equals(""))
                              diexprdate = lastDayS;
                          else {
                              try{
                                 java.util.Date expD = pgf.parse(diexprdate);
                                 java.util.Date endD = pgf.parse(lastDayS);
                                 if(expD.after(endD)){
                                     diexprdate = lastDayS;
                                 }
                              }catch (Exception ex ) {
                                  String message = "Exception: " + ex.getMessage();
                                  JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                                  System.out.println(message);
                                  ex.printStackTrace();
                              }
                          }    
                                        // In-school expulsion days also come from AdjustBackwards,
                                        // and zero marks dayError.
                                        daysI = AdjustBackwards(diexphdate,diexprdate,schoolS);
                                        countISE++;
                                        countExp++;
                                        countdaysISE += daysI;
                                        countdaysExp += daysI;
                                        sdateS = diexphdate;
                                        edateS = diexprdate;
                                        typeS = "IN SCHOOL EXPULSION";
                                        referral = false;
                                        daysS = "" + daysI;
                                        if (daysI == 0){
                                            dayError = true;
                                        }
                                        // rptCheckB[4] gates in-school expulsion detail rows.
                                        if (rptCheckB[4] && Except) {
                                            if(!rptCheckB[7]){
                                                addRow(nameS, spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, schoolListS, schoolCount, false,raceS,genderS,bdateS,ageS,except1S,placementS, counter[1]);
                                            }else{
                                                tempStoreV = StoreRow(tempStoreV, nameS, spedsidnoS,schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, false,raceS,genderS,bdateS,ageS,except1S,placementS);
                                            }
                                    
                                        }
                                    }
                            // end of expulsion
                                if (!difromdate.equals("") || !ditodate.equals("")) { //in school suspension
                                    // In-school suspension is detected from its own date pair,
                                    // independently of the expulsion branches, so one record can
                                    // be counted as both. The day count comes from didays rather
                                    // than the dates; blank or non-numeric text gives 0 and sets
                                    // dayError.
                                    try {
                                        daysI = Integer.parseInt(didays);
                                    } catch (Exception e) {
                                        daysI = 0;
                                    }
                                    countISS++;
                                    countSusp++;
                                    countdaysISS += daysI;
                                    countdaysSusp += daysI;
                                    sdateS = difromdate;
                                    edateS = ditodate;
                                    typeS = "IN SCHOOL SUSPENSION";
                                    referral = false;
                                    daysS = "" + daysI;
                                    if (daysI == 0) {
                                        dayError = true;
                                    }
                                    // Passes true for suspensionB, so this row also adds to the
                                    // site/grade count when it is added.
                                    if (rptCheckB[3] && Except) {
                                        if(!rptCheckB[7]){
                                            addRow(nameS, spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, schoolListS, schoolCount, true,raceS,genderS,bdateS,ageS,except1S,placementS, counter[1]);
                                        }else{
                                            tempStoreV = StoreRow(tempStoreV, nameS, spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, true,raceS,genderS,bdateS,ageS,except1S,placementS);
                                        }
                                    }
                                }
                                // An out-of-school date pair makes the record a suspension, or a
                                // bus suspension in the case below, using the same didays value as
                                // any in-school suspension on the record.
                                if (!diofromdate.equals("") || !diotodate.equals("")) {
                                    try {
                                        daysI = Integer.parseInt(didays);
                                    } catch (Exception e) {
                                        daysI = 0;
                                    }
                                
                                    sdateS = diofromdate;
                                    edateS = diotodate;
                                    referral = false;
                                    if (daysI == 0) {
                                        dayError = true;
                                    }
                                    daysS = "" + daysI;
                                    if (dibus.equals("Y")) {
                                
                                        // A bus suspension needs dibus "Y" and action "4" without
                                        // action "8"; otherwise the record is counted as an
                                        // out-of-school suspension.
                                        if(busSusp && !outSusp){ // bus suspension only when action code 8 is not also present
                                            typeS = "BUS SUSPENSION";
                                            countBUS++;
                                            countdaysBus += daysI;
                                            if (rptCheckB[5] && Except) {
                                                if(!rptCheckB[7]){
                                                    addRow(nameS, spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, schoolListS, schoolCount, false,raceS,genderS,bdateS,ageS,except1S,placementS, counter[1]);
                                                }else{
                                                    tempStoreV = StoreRow(tempStoreV, nameS,spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, false,raceS,genderS,bdateS,ageS,except1S,placementS);
                                                }
                                            }
                                        } else {
                                            // dibus "Y" without that action pattern adds to the
                                            // out-of-school suspension totals.
                                            countOSS++;
                                            countSusp++;
                                            countdaysOSS += daysI;
                                            countdaysSusp += daysI;
                                            if (rptCheckB[1] && Except) {
                                                if(!rptCheckB[7]){
                                                    addRow(nameS, spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, schoolListS, schoolCount, true,raceS,genderS,bdateS,ageS,except1S,placementS, counter[1]);
                                                }else{
                                                    tempStoreV = StoreRow(tempStoreV, nameS,spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, true,raceS,genderS,bdateS,ageS,except1S,placementS);
                                                }
                                            }
                                        }
                                    }else{
                                        // Without the bus flag the record is always an
                                        // out-of-school suspension.
                                        typeS = "OUT OF SCHOOL SUSPENSION";    
                                            countOSS++;
                                            countSusp++;
                                            countdaysOSS += daysI;
                                            countdaysSusp += daysI;
                                            if (rptCheckB[1] && Except) {
                                                if(!rptCheckB[7]){
                                                    addRow(nameS, spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, schoolListS, schoolCount, true,raceS,genderS,bdateS,ageS,except1S,placementS, counter[1]);
                                                }else{            
                                                    tempStoreV = StoreRow(tempStoreV, nameS,spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, true,raceS,genderS,bdateS,ageS,except1S,placementS);
                                                }
                                            }
                                    }
                                }
                                //end of away suspension
                            // start of referral
                                if (referral) {
                                    // Referral rows carry no dates or days and never add to the
                                    // summary totals.
                                    sdateS = "";
                                    edateS = "";
                                    typeS = "REFERRAL";
                                    daysS = "";
                                    // rptCheckB[0] gates referral detail rows.
                                    if (rptCheckB[0] && Except) {
                                        if(!rptCheckB[7]){
                                            addRow(nameS, spedsidnoS, schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, schoolListS, schoolCount, false,raceS,genderS,bdateS,ageS,except1S,placementS, counter[1]);
                                        }else{
                                            tempStoreV = StoreRow(tempStoreV,nameS, spedsidnoS,schoolS, gradeS, icS, typeS, diondate, sdateS, edateS, daysS, false,raceS,genderS,bdateS,ageS,except1S,placementS);
                                        }
                                    }
                            }
                        }
                        // Closes the per-student statement before the next roster row, since
                        // runQuery leaves each one open.
                        countRs.getStatement().close();
                        if(Debug)
                            System.out.println(progNL + "1287 spedsidnoS= " + spedsidnoS + " skipRecordB= " + skipRecordB);
                        // A summary row is considered only when the student query returned rows.
                        if(countRecords > 0){
                            boolean noSuspentions = false;
                      
                            // With option 7 the stored detail rows are only added for 4 or more suspension days
                            if(rptCheckB[7]){
                                // With rptCheckB[7] the buffered rows are released, and the
                                // summary kept, only when a 4-day threshold is met: OSS days when
                                // only option 1 is on, ISS days when only option 3 is on,
                                // otherwise any of ISS days, OSS days or total suspension days.
                                // For example 2 ISS days plus 2 OSS days give a total of 4, which
                                // passes in the last two cases but not in the first two.
                                if(rptCheckB[1] && !rptCheckB[3]){
                                     if(countdaysOSS >= 4){
                                         AddRowData(tempStoreV,schoolCount,counter[1],schoolListS);
                                         noSuspentions = false;
                                     }else
                                         noSuspentions = true;
                                }else if(!rptCheckB[1] && rptCheckB[3]){
                                    if(countdaysISS >= 4){
                                        AddRowData(tempStoreV,schoolCount,counter[1],schoolListS);
                                        noSuspentions = false;
                                    }else
                                        noSuspentions = true;
                                }else if(!rptCheckB[1] && !rptCheckB[3]){
                                    // !(x < 4) reads as x >= 4.
                                    if(!(countdaysISS < 4) || !(countdaysOSS < 4) || !(countdaysSusp < 4)){
                                        
                                        AddRowData(tempStoreV,schoolCount,counter[1],schoolListS);
                                        noSuspentions = false;
                                    }else
                                        noSuspentions = true;
                                }else if(rptCheckB[1] && rptCheckB[3]){
                                     if(!(countdaysISS < 4) || !(countdaysOSS < 4) || !(countdaysSusp < 4)){
                                        AddRowData(tempStoreV,schoolCount,counter[1],schoolListS);
                                        noSuspentions = false;
                                    }else
                                        noSuspentions = true;
                                }
                            }
                            
                            
                            // Counts become strings so zeros can be blanked below.
                            issS = "" + countISS;
                            ossS = "" + countOSS;
                            iseS = "" + countISE;
                            oseS = "" + countOSE;
                            daysIssS = "" + countdaysISS;
                            daysOssS = "" + countdaysOSS;
                            daysIseS = "" + countdaysISE;
                            daysOseS = "" + countdaysOSE;
                            totalsuspS = "" + countSusp;
                            totalexpS = "" + countExp;
                            totaldaysSuspS = "" + countdaysSusp;
                            totaldaysExpS = "" + countdaysExp;
                            totalbusS = "" + countBUS;
                            totaldaysBusS = "" + countdaysBus;

                            // Marks a student with any zero-day action, e.g. "ABC, JO" becomes "*
                            // ABC, JO".
                            if(dayError)
                                nameS = "* " + nameS;
                            // Zero totals show as blank cells.
                            if(issS.equals("0"))
                                issS = "";
                            if(ossS.equals("0"))
                                ossS = "";
                            if(iseS.equals("0"))
                                iseS = "";
                            if(oseS.equals("0"))
                                oseS = "";
                            if(daysIssS.equals("0"))
                                daysIssS = "";
                            if(daysOssS.equals("0"))
                                daysOssS = "";
                            if(daysIseS.equals("0"))
                                daysIseS = "";
                            if(daysOseS.equals("0"))
                                daysOseS = "";
                            if(totalsuspS.equals("0"))
                                totalsuspS = "";
                            if(totaldaysSuspS.equals("0"))
                                totaldaysSuspS = "";
                            if(totalexpS.equals("0"))
                                totalexpS = "";
                            if(totaldaysExpS.equals("0"))
                                totaldaysExpS = "";
                            if(totalbusS.equals("0"))
                                totalbusS = "";
                            if(totaldaysBusS.equals("0"))
                                totaldaysBusS = "";
                            
                            // drop summary rows with nothing to report
                            if(totaldaysBusS.equals("")&&totalbusS.equals("")&&totaldaysExpS.equals("")&&totalexpS.equals("")&&totaldaysSuspS.equals("")&&totalsuspS.equals("")&&
                                daysOseS.equals("")&&daysIseS.equals("")&&daysOssS.equals("")&&daysIssS.equals("")&&oseS.equals("")&&iseS.equals("")&&ossS.equals("")&&issS.equals(""))
                                noSuspentions = true;
                            
                            // Same CaddoSchool mapping as addRow, for the summary SCH column.
                            String temp = "";
                            
                            if(districtS.equals("009")){
                                if(schoolS.length()>= 3){
                                    temp = schoolS.substring(0,3).trim();
                                    try{
                                        if(!temp.equals("") && temp != null){
                                            if(CaddoSchool.containsKey(temp)){
                                                temp = CaddoSchool.get(temp).toString().trim();
                                            }else{
                                                System.out.println("doesn't contain school");
                                            }
                                        }
                                    }catch(Exception e){
                                        e.printStackTrace();
                                    }
                                }else{
                                    temp = schoolS;
                                }
                            }else{
                                temp = schoolS;
                            }
                            
                            // Column order must match the summary headers chosen in
                            // tableDisciplineCount.
                            Vector rowV = new Vector(1, 1);
                            rowV.addElement(nameS);
                            rowV.addElement(temp);
                            if(rptCheckB[6]){
                                if(isSped.isSpedStudent(spedsidnoS))
                                    rowV.addElement("Y");
                                else
                                    rowV.addElement("");
                            }
                            rowV.addElement(issS);
                            rowV.addElement(ossS);
                            rowV.addElement(iseS);
                            rowV.addElement(oseS);
                            rowV.addElement(daysIssS);
                            rowV.addElement(daysOssS);
                            rowV.addElement(daysIseS);
                            rowV.addElement(daysOseS);
                            rowV.addElement(totalsuspS);
                            rowV.addElement(totaldaysSuspS);
                            rowV.addElement(totalexpS);
                            rowV.addElement(totaldaysExpS);
                            rowV.addElement(totalbusS);
                            rowV.addElement(totaldaysBusS);

                            // Except here is the value left by the student's final record in the
                            // loop.
                            if(!noSuspentions && Except){
                                modelLegend[0].insertRow(counter[0], rowV);
                                counter[0]++;
                            }
                        }

                        // Progress advances once per roster row.
                        statusPanel.setText(" Processing record " + processingI + " of " + pbarMax + " records.");
                        statusPanel.setValue(processingI);
                        statusPanel.setStringPainted(true);

                        } while (rs.next());
                        // Repaint and revalidate so the tables show the inserted rows.
                        masterTableArray[0].repaint();
                        masterTableArray[0].revalidate();
                        masterTableArray[1].repaint();
                        masterTableArray[1].revalidate();
                        masterTableArray[2].repaint();
                        masterTableArray[2].revalidate();

                        // The progress bar is reused for the school pass, now counting schools.
                        statusPanel.setValue(0);
                        pbarMax = schoolCount;
                        statusPanel.setMaximum(pbarMax);
                        statusPanel.getProgressBar().setString("");
                        statusPanel.setText("");

                        statusPanel.setStringPainted(true);
                        // Tables 0 to 2 are complete here; table 3 follows once the site/grade
                        // rows are built.
                        endTableArray[0] = true;
                        endTableArray[1] = true;
                        endTableArray[2] = true;
                        Vector data4V = new Vector(1, 1);
                    //create table of student suspensions by school and grade
                        try{
                            // One row per sponsor school: its schoolListS entry followed by the 14
                            // grade counts, with zeros shown blank.
                            for(int i=0; i < schoolCount; i++){
                                Vector row4V = new Vector();
                                row4V.addElement(schoolListS[i]);
                                for(int j=0; j < 14; j++){
                                    String tempVar = "" + schGradeI[i][j];
                                    if(schGradeI[i][j] == 0)
                                        tempVar = "";
                                    row4V.addElement(tempVar);
                                }
                                data4V.add(row4V);
                                statusPanel.setValue(i + 1);
                                statusPanel.setStringPainted(true);
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            // Replaces table 3 with a new sorter-backed JTable over the finished
                            // counts and swaps its scroll pane into tablePanel[3]; the print and
                            // pivot handlers read masterTableArray[3] at click time, so they use
                            // this new table.
                            DefaultTableModel mod = new DefaultTableModel(data4V, header4V);
                            TableSorter sorterG = new TableSorter(mod);
                            masterTableArray[3] = new JTable(sorterG);
                            for(int j=0; j < masterTableArray[3].getColumnCount(); j++) {
                                TableColumn column = masterTableArray[3].getColumnModel().getColumn(j);

                                DefaultTableCellRenderer renderer =new DefaultTableCellRenderer();
                                column.setCellRenderer(renderer);
                                renderer.setBackground(colors4[j]);
                                renderer.setToolTipText(stTooltip4A[j]);

                                column.setMinWidth(widths4[j]);
                                column.setMaxWidth(widths4[j]);
                                column.setPreferredWidth(widths4[j]);
                            }
                            tScroll[3].removeAll();
                            tablePanel[3].removeAll();
                            tScroll[3] = new JScrollPane(masterTableArray[3],ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
                            tablePanel[3].add(tScroll[3]);
                        }catch(Exception e){e.printStackTrace();}

                        masterTableArray[3].repaint();
                        masterTableArray[3].revalidate();
                        statusPanel.setValue(0);
                        statusPanel.getProgressBar().setString("");
                        statusPanel.setText("<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>");
                        statusPanel.setText(gearsDone);
                        statusPanel.setStringPainted(true);
                        endTableArray[3] = true;
                    } else {
                        // The roster was null or empty: all tables are marked finished with no
                        // rows.
                        statusPanel.setValue(0);
                        statusPanel.getProgressBar().setString("");
                        statusPanel.setText("No records found");
                        statusPanel.setText(gearsDone);
                        statusPanel.setStringPainted(true);
                        endTableArray[0] = true;
                        endTableArray[1] = true;
                        endTableArray[2] = true;
                        endTableArray[3] = true;
                    }
                } catch (SQLException se) {
                    // Any SQLException inside the loop ends processing for every remaining
                    // student, reports it and marks all tables finished.
                    String message = "SQL Exception: " + se.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    endTableArray[0] = true;
                    endTableArray[1] = true;
                    endTableArray[2] = true;
                    endTableArray[3] = true;
                    statusPanel.setValue(0);
                    statusPanel.getProgressBar().setString("");
                    statusPanel.setText("SQL Exception occurred");
                    statusPanel.setText(gearsDone);
                    statusPanel.setStringPainted(true);
                }
            }
        };
        // The worker runs concurrently with pack(), so the flags tested below may still be false
        // at this point.
        startTable.start();
        pack();
        if (endTableArray[0] && endTableArray[1] && endTableArray[2] && endTableArray[3]){
            startTable = null;
            
        }
    }

    /**
     * Counts instructional days between startDate and endDate for school, and returns 0 unless
     * both dates lie within firstDayS..lastDayS inclusive. Equal strings give 1. Otherwise it
     * steps back from the end date a day at a time, stepping over days gid.checkDay rejects, and
     * counts each landing until it reaches the start: from Monday to Friday of a full school week
     * it lands on Thursday, Wednesday, Tuesday and Monday, giving 4; with Wednesday rejected it
     * gives 3. An end date before the start also gives 0.
     */
    private int AdjustBackwards(String startDate, String endDate, String school) {
        if (Debug) {
            System.out.println(progNL + "1434");
        }
        int days = 0;
        if (endDate == null) {
            endDate = "";
        } else {
            endDate = endDate.trim();
        }
        if (startDate == null) {
            startDate = "";
        } else {
            startDate = startDate.trim();
        }

        // Blank or null dates give 0 without touching the calendar.
        if (endDate.equals("") || startDate.equals("")) {
            return days;
        }


        try {
            Date sdate = pgf.parse(startDate);
            Date edate = pgf.parse(endDate);
            
            Date firstD = pgf.parse(firstDayS);
            Date endD = pgf.parse(lastDayS);
            
                boolean startB = false;
                boolean endB = false;
                // before/after plus equals make both range tests inclusive of firstDayS and
                // lastDayS.
                if((sdate.after(firstD) || sdate.equals(firstD)) && (sdate.before(endD) || sdate.equals(endD))){
                    startB = true;
                }
                if((edate.after(firstD) || edate.equals(firstD)) && (edate.before(endD) || edate.equals(endD))){
                    endB = true;
                }
                // only count days when both dates fall within the report range
                if(startB && endB){
                    // Equal date strings count as a single day.
                    if(startDate.equals(endDate)){
                        days = 1;
                    }else if(edate.after(sdate)){
                        long stime = sdate.getTime();
                        long etime = edate.getTime();
                        // One day in milliseconds; each step is a fixed 24-hour subtraction from
                        // the end date's time.
                        int oneday = 86400000;
                        long testtime = etime;
                        // walk back from the end date one instructional day at a time
                        while(testtime > stime){
                            int check = 1;
                            // The inner loop keeps stepping back while checkDay returns a positive
                            // value, so rejected days are passed over without being counted.
                            while(check > 0){
                                testtime = testtime - oneday;
                                Date tdate = new Date(testtime);
                                check = gid.checkDay(tdate,school,districtS,yearS);
                            }
                            // One counted day per landing; the end date itself is never counted,
                            // the start date is.
                            days++;
                        }
                    }
                }
            

        } catch (Exception ex) {
            // A parse failure shows an error dialog and returns the count reached so far, normally
            // 0.
            String message = "Exception: " + ex.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println(message);
            ex.printStackTrace();
        }
        return days;
    }
    
    /**
     * Builds and shows a non-modal "Processing" dialog with a progress bar whose maximum is recs,
     * centred on the screen.
     */
    private void showProcessingMsg(int recs) {
        if (Debug) {
            System.out.println(progNL + "1507");
        }
        // Owned by this dialog and non-modal, so the caller keeps running while it shows.
        processDialog = new JDialog(this, "Processing", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100);
        Dimension screenSize = this.getSize();

        int ScreenHeight = (int) tk.getScreenSize().getHeight();
        int ScreenWidth = (int) tk.getScreenSize().getWidth();

        // Centres a 300 by 100 box using the screen size.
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
        processLabel.setText(" Processing ... ");
        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel, BorderLayout.CENTER);

        processDialog.setResizable(false);
        // setBounds replaces the earlier size with 400 by 100, keeping the position computed from
        // a 300-pixel width.
        processDialog.setBounds((ScreenWidth - 300) / 2, (ScreenHeight - 100) / 2, 400, 100);
        // This call applies to the report dialog itself, not to processDialog.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();
    }

    /**
     * Builds a standalone report window from four prepared data sets, each with a defTableModel
     * wrapped in a TableSorter, header-click sorting, reorderable columns, fixed widths and an
     * ExcelAdapter; the four tabs mirror tableDisciplineCount's. Each set of data, header,
     * tooltip, width and colour arguments must agree in column count.
     */
    private void buildSPEDTable(Vector dataV1, Vector headerV1, Vector tipsV1, int[] width1, Color[] colors1,
                                Vector dataV2, Vector headerV2, Vector tipsV2, int[] width2, Color[] colors2,
                                Vector dataV3, Vector headerV3, Vector tipsV3, int[] width3, Color[] colors3,
                                Vector dataV4, Vector headerV4, Vector tipsV4, int[] width4, Color[] colors4) {
        if (Debug) {
            System.out.println(progNL + "1548");
        }
        String titleS = "SUSPENSION/EXPULSION REPORT " + verN;
        miscTable table1 = new miscTable();
        int[] widths1 = width1;
        int size1 = width1.length;
        for(int i = 0; i < size1; i++)
            widths1[i] = width1[i];
        miscTable table2 = new miscTable();
        int[] widths2 = width2;
        int size2 = width2.length;
        for(int i = 0; i < size2; i++)
            widths2[i] = width2[i];
        miscTable table3 = new miscTable();
        int[] widths3 = width3;
        int size3 = width3.length;
        for(int i = 0; i < size3; i++)
            widths3[i] = width3[i];
        miscTable table4 = new miscTable();
        int[] widths4 = width4;
        int size4 = width4.length;
        for(int i = 0; i < size4; i++)
            widths4[i] = width4[i];

        // Disposes an earlier report window so only one from this instance is open.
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

        selectFrame.setTitle("SPECIALED DISCIPLINE REPORT");
        Container tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel center1Panel = new JPanel(new GridLayout(1, 1));
        JPanel center2Panel = new JPanel(new GridLayout(1, 1));
        JPanel center3Panel = new JPanel(new GridLayout(1, 1));
        JPanel center4Panel = new JPanel(new GridLayout(1, 1));
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel southPanel1 = new JPanel(new BorderLayout());
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));

        defTableModel model1 = null;
        defTableModel model2 = null;
        defTableModel model3 = null;
        defTableModel model4 = null;
        TableSorter sorter1 = null;
        TableSorter sorter2 = null;
        TableSorter sorter3 = null;
        TableSorter sorter4 = null;
        JScrollPane tScroll = null;
        JScrollPane tScrol2 = null;
        JScrollPane tScrol3 = null;
        JScrollPane tScrol4 = null;
        // fixVector sizes each model from the data Vector's row count and the header count.
        Object[][] obj1 = this.objArray.fixVector(dataV1, dataV1.size(), headerV1.size());
        Object[][] obj2 = this.objArray.fixVector(dataV2, dataV2.size(), headerV2.size());
        Object[][] obj3 = this.objArray.fixVector(dataV3, dataV3.size(), headerV3.size());
        Object[][] obj4 = this.objArray.fixVector(dataV4, dataV4.size(), headerV4.size());

        model1 = new defTableModel(obj1, headerV1);
        model2 = new defTableModel(obj2, headerV2);
        model3 = new defTableModel(obj3, headerV3);
        model4 = new defTableModel(obj4, headerV4);

        sorter1 = new TableSorter(model1);
        sorter2 = new TableSorter(model2);
        sorter3 = new TableSorter(model3);
        sorter4 = new TableSorter(model4);

        JTable masterTable1 = new JTable(sorter1);
        JTable masterTable2 = new JTable(sorter2);
        JTable masterTable3 = new JTable(sorter3);
        JTable masterTable4 = new JTable(sorter4);

        ExcelAdapter myAd1 = new ExcelAdapter(masterTable1);
        ExcelAdapter myAd2 = new ExcelAdapter(masterTable2);
        ExcelAdapter myAd3 = new ExcelAdapter(masterTable3);
        ExcelAdapter myAd4 = new ExcelAdapter(masterTable4);

        masterTable1.getTableHeader().setReorderingAllowed(true);
        masterTable2.getTableHeader().setReorderingAllowed(true);
        masterTable3.getTableHeader().setReorderingAllowed(true);
        masterTable4.getTableHeader().setReorderingAllowed(true);

        // With auto-resize off the configured column widths stay as set and the horizontal scroll
        // bar handles overflow.
        masterTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        masterTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        masterTable3.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        masterTable4.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Header clicks sort through the TableSorter wrapped around each model.
        sorter1.addMouseListenerToHeaderInTable(masterTable1);
        sorter2.addMouseListenerToHeaderInTable(masterTable2);
        sorter3.addMouseListenerToHeaderInTable(masterTable3);
        sorter4.addMouseListenerToHeaderInTable(masterTable4);

        tScroll = new JScrollPane(masterTable1,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        tScrol2 = new JScrollPane(masterTable2,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        tScrol3 = new JScrollPane(masterTable3,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        tScrol4 = new JScrollPane(masterTable4,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

        // miscTable applies the tooltips, widths and colours to each table's columns.
        table1.setColumns(masterTable1,tipsV1,widths1,colors1);
        table2.setColumns(masterTable2,tipsV2,widths2,colors2);
        table3.setColumns(masterTable3,tipsV3,widths3,colors3);
        table4.setColumns(masterTable4,tipsV4,widths4,colors4);

        center1Panel.add(tScroll);
        center2Panel.add(tScrol2);
        center3Panel.add(tScrol3);
        center4Panel.add(tScrol4);
        JTabbedPane jtp = new JTabbedPane();
        jtp.addTab("SUSP/EXP SUMMARY", center1Panel);
        jtp.addTab("SUSP/EXP DETAILS", center2Panel);
        jtp.addTab("INCIDENT CODES", center3Panel);
        jtp.addTab("SUSP BY SITE AND GRADE", center4Panel);

        stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
        stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
        stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
        stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");
        stButton jbtnPivotTable = new stButton("PIVOT", "Display summary data from details in a table");                

        jbtnPrintTable.setPreferredSize(new Dimension(100, 20));
        jbtnCloseTable.setPreferredSize(new Dimension(100, 20));
        jbtnHelpTable.setPreferredSize(new Dimension(100, 20));
        jbtnTermsTable.setPreferredSize(new Dimension(100, 20));
        jbtnPivotTable.setPreferredSize(new Dimension(100, 20));
        Color yellow = new Color(250, 251, 206);
        southPanel.setBackground(yellow);
        southPanel1.setBackground(yellow);
        southPanel2.setBackground(yellow);
        southPanelL.setBackground(yellow);
        southPanelR.setBackground(yellow);
        southPanelN.setBackground(yellow);
        // Footer field read at print time.
        final JTextField foot = new JTextField();
        foot.setToolTipText("Enter Footer to Print on Report");

        southPanel1.add(foot, BorderLayout.CENTER);
        southPanel1.add(southPanelR, BorderLayout.EAST);
        southPanel1.add(southPanelL, BorderLayout.WEST);
        southPanel1.add(southPanelN, BorderLayout.NORTH);

        // Print handler for this window; the subheader follows the selected tab and the footer
        // text goes to right2S.
        jbtnPrintTable.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                String footer = foot.getText().toString();
                if (footer == null) {
                    footer = "";
                } else {
                    footer = footer.trim();
                }
                int count = jtp.getSelectedIndex();
                System.out.println("tab count = " + count);
                if (count == 0) {
                    System.out.println("printing tab 1");
                    int[] rowPrint = masterTable1.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable1.getSelectedRowCount();
                    if (rowPrint.length == 0) {
                        for (int i = 0; i < lastCount; i++) {
                            rowPrint[i] = i;
                        }
                        row = false;
                    }            
                    String header = "SPECIALED DISCIPLINE REPORT"; 
                    String program = "seDisciplineReport";
                    String yearDist = "Year: " + yearS + "  District: " + districtS;
                    String dateRange = "First Day = " + firstDayS + "  AND Last Day = " + lastDayS;
                    String headerS = header;
                    String subheaderS = "SUSPENSION/EXPULSION SUMMARY";
                    String right1S = program;
                    String left1S = yearDist;
                    String left2S = "First Day = " + firstDayS; 
                    String left3S = "Last Day = " + lastDayS; 
                    String footleft1S = " ";
                    String footleft2S = " ";
                    String footright1S = " ";
                    String right2S = footer;
                    
                    miscPrintJasperReport report = new miscPrintJasperReport(masterTableArray[0],1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);
                    
                } else if (count == 1) {
                    System.out.println("printing tab 2");
                    int[] rowPrint = masterTable2.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable2.getSelectedRowCount();
                    if (rowPrint.length == 0) {
                        for (int i = 0; i < lastCount; i++) {
                            rowPrint[i] = i;
                    }
                        row = false;
                    }
                    String header = "SPECIALED DISCIPLINE REPORT"; 
                    String program = "seDisciplineReport";
                    String yearDist = "Year: " + yearS + "  District: " + districtS;
                    String dateRange = "First Day = " + firstDayS + "  AND Last Day = " + lastDayS;
                    String headerS = header;
                    String subheaderS = "SUSPENSION/EXPULSION DETAILS";
                    String right1S = program;
                    String left1S = yearDist;
                    String left2S = "First Day = " + firstDayS; 
                    String left3S = "Last Day = " + lastDayS; 
                    String footleft1S = " ";
                    String footleft2S = " ";
                    String footright1S = " ";
                    String right2S = footer;
                    
                    miscPrintJasperReport report = new miscPrintJasperReport(masterTableArray[0],1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);
               } else if (count == 2){
                    System.out.println("printing tab 3");
                    int[] rowPrint = masterTable3.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable3.getSelectedRowCount();
                    if (rowPrint.length == 0) {
                        for (int i = 0; i < lastCount; i++) {
                            rowPrint[i] = i;
                    }
                        row = false;
                    }
                    String header = "SPECIALED DISCIPLINE REPORT"; 
                    String program = "seDisciplineReport";
                    String headerS = header;
                    String subheaderS = "INCIDENT CODES";
                    String right1S = program;
                    String left1S = " ";
                    String left2S = " "; 
                    String left3S = " "; 
                    String footleft1S = " ";
                    String footleft2S = " ";
                    String footright1S = " ";
                    String right2S = footer;
                    
                    miscPrintJasperReport report = new miscPrintJasperReport(masterTableArray[0],1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);
                }else if(count == 3){
                    System.out.println("printing tab 3");
                    int[] rowPrint = masterTable4.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable4.getSelectedRowCount();
                    if (rowPrint.length == 0) {
                        for (int i = 0; i < lastCount; i++) {
                            rowPrint[i] = i;
                    }
                        row = false;
                    }
                    String header = "SPECIALED DISCIPLINE REPORT"; 
                    String program = "seDisciplineReport";
                    String yearDist = "Year: " + yearS + "  District: " + districtS;
                    String dateRange = "First Day = " + firstDayS + "  AND Last Day = " + lastDayS;
                    String headerS = header;
                    String subheaderS = "SUSPENSIONS BY SITE AND GRADE";
                    String right1S = program;
                    String left1S = yearDist;
                    String left2S = "First Day = " + firstDayS; 
                    String left3S = "Last Day = " + lastDayS; 
                    String footleft1S = " ";
                    String footleft2S = " ";
                    String footright1S = " ";
                    String right2S = footer;
                    
                    miscPrintJasperReport report = new miscPrintJasperReport(masterTableArray[0],1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);
                    
                }
            }
        });

        // CLOSE only disposes this window.
        jbtnCloseTable.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                selectFrame.dispose();

            }
        });

        jbtnHelpTable.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                ApplicationHelpScreen tHelp = new ApplicationHelpScreen("helpspedreports");
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        jbtnTermsTable.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    miscDoTerms tT = new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    // Unlike the TERMS button in tableDisciplineCount, a failure here also shows a
                    // dialog on the frame's content pane.
                    showDialog n = new showDialog(tempCon, "Unable to process the terms", true);
                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
        });
        
        // PIVOT uses this window's own tables and column settings, reopening a single pivot frame
        // each time.
        jbtnPivotTable.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                int count = jtp.getSelectedIndex();
                System.out.println("tab count = " + count);
                if (count == 0) {
                    System.out.println("pivot tab 1");
                    if(pivotFrame != null){
                        pivotFrame.dispose();
                        pivotFrame = null;
                    }
                    pivotFrame = new JFrame();
                    pivotFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            pivotFrame.dispose();
                        }
                    });
                    sePivotTable jG = new sePivotTable(pivotFrame, "SUSPENSION/EXPULSION SUMMARY", masterTable1, tipsV1, headerV1, colors1, widths1, true);
                } else if (count == 1) {
                    System.out.println("pivot tab 2");
                    if(pivotFrame != null){
                        pivotFrame.dispose();
                        pivotFrame = null;
                    }
                    pivotFrame = new JFrame();
                    pivotFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            pivotFrame.dispose();
                        }
                    });
                    sePivotTable jG = new sePivotTable(pivotFrame, "SUSPENSION/EXPULSION DETAILS", masterTable2, tipsV2, headerV2, colors2, widths2, true);
                } else if(count==2){
                    System.out.println("pivot tab 3");
                    if(pivotFrame != null){
                        pivotFrame.dispose();
                        pivotFrame = null;
                    }
                    pivotFrame = new JFrame();
                    pivotFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            pivotFrame.dispose();
                        }
                    });
                    sePivotTable jG = new sePivotTable(pivotFrame, "INCIDENT CODES", masterTable3, tipsV3, headerV3, colors3, widths3, true);
                } else if(count == 3){
                    System.out.println("pivot tab 4");
                    if(pivotFrame != null){
                        pivotFrame.dispose();
                        pivotFrame = null;
                    }
                    pivotFrame = new JFrame();
                    pivotFrame.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            pivotFrame.dispose();
                        }
                    });
                    sePivotTable jG = new sePivotTable(pivotFrame, "SUSPENSIONS BY SITE AND GRADE", masterTable4, tipsV4, headerV4, colors4, widths4, true);
                }
                    
            }
        });

        southPanel2.add(jbtnPrintTable);
        southPanel2.add(jbtnCloseTable);
        southPanel2.add(jbtnHelpTable);
        southPanel2.add(jbtnTermsTable);
        southPanel2.add(jbtnPivotTable);

        southPanel.add(southPanel1, BorderLayout.CENTER);
        southPanel.add(southPanel2, BorderLayout.SOUTH);

        JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);
        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);

        // jtp goes to BorderLayout's default centre region; the plain panels fill the sides.
        tempCon.add(jtp);
        tempCon.add(rightPanel, BorderLayout.EAST);
        tempCon.add(leftPanel, BorderLayout.WEST);
        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(southPanel, BorderLayout.SOUTH);

        // Fixed at 800 by 525 near the top-left corner of the screen.
        selectFrame.setBounds(1, 50, 800, 525);
        selectFrame.show();
    }

    /**
     * Treats null as empty and trims otherwise, so callers can use equals without null checks.
     */
    public String trimString(String info) {
        if (info == null) {
            info = "";
        } else {
            info = info.trim();
        }
        return info;
    }

    // Returns the trimmed value followed by ", ", or an empty string for null
    private String rptStrComma(String start) {
        if (start != null) {
            start = start.trim() + ", ";
        } else {
            start = "";
        }
        return start;
    }
        
    /**
     * Parses a yyyy-MM-dd string; on any failure, including null, it prints the trace and returns
     * the current date and time.
     */
    private Date MakeDate(String date){
        Date newDate = new Date();
        try{
            newDate = pgf.parse(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return newDate;
    }
    
    /**
     * Matches an exceptionality against optExceptV either on the full trimmed text or on the first
     * two characters of each side: prime "05" matches an option "05 label" because both reduce to
     * "05". It prints traces and returns false when nothing matches.
     */
    private boolean FindExceptionOpt(String prime){
        boolean found = false;
        prime = trimString(prime);
        System.out.println("prime: " + prime);
        String tprime = "";
        if(prime.length() > 2)
            tprime = prime.substring(0,2);
        else
            tprime = prime;
        for(int i=0;i<optExceptV.size();i++){
            String temp = trimString(optExceptV.elementAt(i).toString());
            System.out.println("temp: " + temp);           
            String sec = "";
            if(temp.length() > 2)
                sec = temp.substring(0,2);
            else
                sec = temp;
            // Both tests run for every option; either match is enough, and the loop does not stop
            // at the first hit.
            if(prime.equals(temp)){
                found = true;
                System.out.println("found first ");
            }
            if(tprime.equals(sec)){
                found = true;
                System.out.println("found second ");
            }
        }
        if(!found)
            System.out.println("    not found");
        return found;
    }

    // FIXED LEN RPT STRING returns a fixed formatted field of max length len
    private String fixedLenRptStr(String first, String middle, String suffix, int len) {
        // Each non-null part is trimmed and followed by one space, null parts are dropped, and the
        // result is cut to len or padded with spaces to exactly len. For first "JO" and len 6 the
        // text "JO " is 3 long and gets 3 spaces. A negative len leaves the text unchanged, since
        // neither truncation nor padding runs.
        int stfixedLen = 0;
        String stfixed = "";
        String part = first;
        if (part != null) {
            part = part.trim() + " ";
        } else {
            part = "";
        }
        stfixed = stfixed + part;
        part = middle;
        if (part != null) {
            part = part.trim() + " ";
        } else {
            part = "";
        }
        stfixed = stfixed + part;
        part = suffix;
        if (part != null) {
            part = part.trim() + " ";
        } else {
            part = "";
        }
        stfixed = stfixed + part;
        stfixedLen = stfixed.length();
        if (stfixedLen == len) {
            return stfixed;
        } else {
            if (stfixedLen > len && len >= 0) {
                stfixed = stfixed.substring(0, len);
            } else {
                // Runs len - stfixedLen times, bringing the length up to exactly len.
                for (int i = 0; i <= len - (stfixedLen + 1); i++) {
                    stfixed = stfixed + " ";
                }
            }
            return stfixed;
        }
    }
}
