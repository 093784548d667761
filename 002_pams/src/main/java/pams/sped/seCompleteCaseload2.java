/*
 * Builds a special-education caseload report grouped by service provider and shows it as a
 * sortable table window that can be printed, exported and have columns hidden. Each constructor
 * stores the options, opens a database connection, loads the race table, runs one large query into
 * the shared result set rs and, if rows came back, starts a progress dialog and a SwingWorker that
 * walks rs. The walk looks up each student's enrollment, applies the school, race, sex, grade and
 * provider checks, appends matching students to dataV through makeRowV, and closes each provider's
 * group with a summary row holding its age span and counts. The finished rows go to
 * buildSPEDTable, whose print action copies them into a separate report. One constructor drives
 * the range-option path over specialed; the SER constructor drives a value-list path over
 * specialedservices.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.grades.grTableSorter;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTable;
import pams.misc.miscTableHide;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 * The report is shown in the separate selectFrame JFrame; nothing in this class makes the dialog
 * itself visible.
 */
public class seCompleteCaseload2 extends JDialog 
{
    //Resources
    private Translate translate;
    /**
     * Shared cursor over the main report query, set by execQuery. startProcess puts it on the
     * first row, the walk advances it, and fixedLenRptStr reads name columns from whatever row it
     * is on, so nothing may move it between those steps.
     */
    private ResultSet rs;

    /**
     * Opened once per report in the constructor; the SER walk also hands it to the spedMisc
     * history lookups.
     */
    private Connection con;
    private DBConnection dbCon;
	
    //colors
    private Color green = new Color(102,153,153);
    /**
     * Background colours used in the per-column colors arrays; lgtyellow also paints the window's
     * side, top and bottom panels.
     */
    private Color white = new Color(255,255,255);
    private Color lgtyellow = new Color(250,251,206);
    private Color aqua = new Color(204,255,255);
    private Color lgtgreen = new Color(204,255,204);

    //The Frame
    private JFrame selectFrame;

    //Options and Variables
    private String year;
    /**
     * District code placed in both main queries and in the enrollment lookup; makeRowV also
     * compares it with "009" to decide whether school prefixes go through CaddoSchool.
     */
    private String districtS;
    private String optquery;
    /**
     * When true, only rows whose provider number equals provNumberS are kept by the walk. It is
     * cleared once the table has been built.
     */
    private boolean providerB = false;
    private String provNumberS;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Set to the as-of date by the constructors, so every age is measured on that date rather than
     * on the day the report runs.
     */
    private Calendar todayC = new GregorianCalendar();
    /**
     * Race translation rows loaded by translateCodes. The walks read rows from index 1 upward,
     * comparing column 1 with the student's stored code and showing column 0.
     */
    private String[][] race;
    private boolean testingAccomB = false;
    private boolean userFieldsB = false;
    private String rptTitleS = "";
    private String distTitleS = "";
    /**
     * Text date used in the enrollment-date clause of each student lookup; when empty, that clause
     * is left out.
     */
    private String ASOFDATE = "";
    private String optQuery;
    /**
     * Extra SQL appended verbatim after the provider clause of the SER query and before ORDER BY,
     * so it must be empty or begin with its own connector such as AND.
     */
    private String optSpedQuery = "";
    /**
     * Range filters for the non-SER walk. Each is trimmed and cut to its leading characters (one
     * for race, two for grade) before being parsed as an integer; empty means unbounded.
     */
    private String optRaceF = "";
    private String optRaceT = "";
    private String optSex = "";
    private String optGradeF = "";
    private String optGradeT = "";
    private String weekrptSchF = "";
    private String weekrptSchT = "";
    /**
     * Allowed-value lists for the SER walk. An empty vector lets every value through; the vectors
     * must not be null because the walk calls size() on them.
     */
    private Vector optGradeV;
    private Vector optRaceV;
    private Vector optSexV;
    private Vector optSchV;
    /**
     * When set, the print action adds a spacer row after rows that carry a provider name.
     */
    private boolean doubleSpace = false;
    /**
     * When set, the print action first prints the exception-code legend built by ExceptPrint.
     */
    private boolean legendP = false;
    /**
     * When set, exception descriptions are replaced by the initials spedMisc returns, keeping only
     * the text after the colon.
     */
    private boolean initialP = false;
    /**
     * Drops records whose primary code is 24, 99 or null, both in the non-SER main query and in
     * the per-student testing and user-field lookups.
     */
    private boolean excludeB = false;
    
    /**
     * Helper built from the employee list; it supplies provider names, school initials, header
     * vectors, exception text, date differences and the export file.
     */
    private seMisc spedMisc;
    JFrame parent;
    
    private String[] teachListS;
    private String presentDatabaseS = "";

    /**
     * As-of date concatenated into every date comparison of the main queries and of the
     * per-student lookups.
     */
    private Date asofdateD;

    /**
     * Rows of the finished table, one Vector per row, in the order the walk adds them. Every row
     * must have exactly as many elements as the header list of the current layout.
     */
    private Vector dataV;
    /**
     * Filled after the walk with start and end dataV indexes for each age span, derived from
     * FirstV.
     */
    private int[] firstAgeRow;//represents first student record that is different from last
    private int[] lastAgeRow;
    /**
     * Number of provider summary rows added; it is one more than the number of provider changes
     * among the counted rows.
     */
    private int AgeSpanCount = 0;
    /**
     * FirstV holds the dataV index of each summary row and LastV that of each detail row, as
     * decimal strings; both are cleared at the start of a walk.
     */
    private Vector FirstV = new Vector(1,1);
    private Vector LastV = new Vector(1,1);

    /**
     * Progress dialog shared by the walk and the worker's finished step; its proceedB flag turning
     * false is how the user stops the walk.
     */
    private progressBarTest pbt;
    /**
     * Number of rows in rs, found by jumping to the last row; shown in the progress label and used
     * to update the bar on the final row.
     */
    private int rowCount = 0;
    /**
     * One visibility flag per header, indexed by global column position. buildSPEDTable allocates
     * it before the menu is made, and every hide-column checkbox writes into it.
     */
    private boolean []columnsVisible;

    private boolean serSystem = false;
    
    /**
     * Per-column sort flags chosen together with the header layout in the walk and passed to the
     * sorter's header listener; its length must equal the header count.
     */
    private int[] nSort;

    // table headers
    private String stHeaders = "";
    private Vector headerV = new Vector(1,1);

    //debug trace output flag
    public boolean Debug = false;
    public String astMarkS = ""; //'*' if the latest plan record is an SP record

        /**
         * If this field is already set when buildSPEDTable runs, its contents are removed; the
         * panel actually put on screen is a new local one.
         */
        public javax.swing.JPanel hideP = null;
        /**
         * Shown in the window title and in the printed report title.
         */
        private String version = "2010.05.06.1";
	/**
	 * Runs every query against con and returns the result set.
	 */
	DataLink dlink = null;
	/**
	 * Read only by makeRowV for district 009, keyed by the first three characters of the displayed
	 * school.
	 */
	private HashMap CaddoSchool; //caddo school number linking table
    /**
     * Passed to buildSPEDTable as the program name.
     */
    public String progN = "seCompleteCaseload2";
    private String progNL = "seCompleteCaseload2 / Line="; //for debugging purposes

    /**
     * Range-option constructor. It records every option, opens the database, loads the race table,
     * runs completequery into rs and hands rs to startProcess, so the whole report is started from
     * here. Every field must be assigned before those last two calls because the walk reads them.
     */
    public seCompleteCaseload2(JFrame parent, String y, String district, String options, 
        boolean provider, String provNumber, boolean testingB, String rptTitle, String distTitle,
        String optSpedQuery, String optGradeF, String optGradeT, 
		String optRaceF, String optRaceT, String optSex, String weekrptSchF, String weekrptSchT, String ASOFDATE, 
        String database, Date asofdate, String emp[], boolean empsub, int numemps, 
        boolean space, boolean legend, boolean initial, boolean exclude, boolean userB, HashMap CaddoSch)
    {
        //Open DB
	dbCon = new DBConnection();
        // If this yields no connection, execQuery shows the lost-connection message.
        con = dbCon.openDB();
	//create data link object for resultsets.
	dlink = new DataLink(con);
        // With serSystem false the non-SER walk reads the plain exception-code columns rather than
        // the extended ones.
        serSystem = false; //from sped this box is always false
        excludeB = exclude; //boolean to exclude exception cases 24 and 99
        presentDatabaseS = database;
        asofdateD = asofdate;
        year = y;
        districtS = district;
        this.parent = parent;
        // Created before the walk so empName can turn provider numbers into names from the
        // employee list.
        spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
        optquery = options;
        providerB = provider;
        provNumberS = provNumber;
        testingAccomB = testingB;
        userFieldsB = userB;
        doubleSpace = space;
	legendP = legend;
	initialP = initial;
        this.optSpedQuery = optSpedQuery;
        this.optGradeF = optGradeF;
        this.optGradeT = optGradeT;
        this.optSex = optSex;
        this.optRaceF = optRaceF;
        this.optRaceT = optRaceT;
        this.weekrptSchF = weekrptSchF;
        this.weekrptSchT = weekrptSchT;
        this.ASOFDATE = ASOFDATE;
        this.rptTitleS = rptTitle;
        this.distTitleS = distTitle;
		CaddoSchool = CaddoSch;
        // Has to precede the walk because calcAge measures every student against todayC.
        todayC.setTime(asofdateD);
	// Must run before the walk: the race checks index into race, and a missing table would fail at
	// the first student.
	translateCodes(); //translate the codes to values
			
        // Order matters: completequery fills rs and startProcess reads it; if the query failed, rs
        // stays null and no window appears.
        completequery();
        startProcess();
    }

    //SER version
	public seCompleteCaseload2(JFrame parent, String y, String district, String options, 
		boolean provider, String provNumber, boolean testingB, String rptTitle, String distTitle,
		String optSpedQuery, Vector optGradeV, 
		Vector optRaceV, Vector optSexV, Vector optSchV,String ASOFDATE, String database,
		Date asofdate, String emp[], boolean empsub, int numemps, 
		boolean space, boolean legend, boolean initial, boolean exclude, boolean userB,
		 boolean serSystem, HashMap CaddoSch) {

        // SER constructor. The setup matches the range-option constructor, except that the filters
        // arrive as value vectors, serSystem comes from the caller, and the report is built by
        // completequerySER and startProcessSer.
        if (Debug) {System.out.println("seCompleteCaseload2 Message 171 test " + provider);} 

		//Open DB
	dbCon = new DBConnection();
        con = dbCon.openDB();
		//create data link object for resultsets.
	dlink = new DataLink(con);		
        this.serSystem = serSystem;
        excludeB = exclude; //boolean to exclude exception cases 24 and 99
        presentDatabaseS = database;
        asofdateD = asofdate;
        year = y;
        districtS = district;
        this.parent = parent;
        // Same employee-backed helper as in the other constructor; the SER walk also uses it for
        // evaluation and plan history.
        spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
        optquery = options;
        providerB = provider;
        provNumberS = provNumber;
        testingAccomB = testingB;
        userFieldsB = userB;
        doubleSpace = space;
	legendP = legend;
	initialP = initial;
        this.optSpedQuery = optSpedQuery;
        // Each of these vectors is read with size() in the SER walk, so callers pass empty vectors
        // rather than null to mean no filter.
        this.optGradeV = optGradeV;
        this.optSexV = optSexV;
        this.optRaceV = optRaceV;
        this.optSchV = optSchV;
        this.ASOFDATE = ASOFDATE;
        this.rptTitleS = rptTitle;
        this.distTitleS = distTitle;
		CaddoSchool = CaddoSch;
        // Ages in the SER walk are measured from this date as well.
        todayC.setTime(asofdateD);
	translateCodes(); //translate the codes to values
			
        // completequerySER fills rs, then startProcessSer counts the rows and starts the SER walk.
        completequerySER();
        startProcessSer();
	}

	//SER query
	private void completequerySER() {
            // Builds and runs the SER main query over specialedservices, which yields one row per
            // student service.
            if (Debug) {System.out.println("seCompleteCaseload2 Message 211 test ");}
		// A provider-number match is added only in provider mode with a non-empty number;
		// otherwise every provider is included.
		String provQuery = "";
		
		if (providerB && provNumberS != null && !provNumberS.equals("")) {
			provQuery = "AND specialedservices.seservprovnum = '" + provNumberS + "' ";
		}
        
        // Joins services to specialed and specialedeval on sesidno and keeps the district, the
        // CURRENT database, records with no exit or jurisdiction end, and services started by the
        // as-of date and not ended before it. The column order matters: column 1 is the last name
        // and columns 2 to 4 are read by fixedLenRptStr. Sorting by provider number and then name
        // keeps each provider's students together, which the age-span grouping depends on.
        String query = "SELECT distinct specialedservices.selname as selname, "
				+ "specialedservices.sefname as sefname, "
				+ "specialedservices.semidname as semidname, "
				+ "specialedservices.sesuffix as sesuffix, "
				+ "specialedservices.sesidno as sesidno, "
				+ "specialedservices.seservfreqm, "
				+ "specialedservices.seservfreqd, "
				+ "specialedservices.seservprovnum as seservprovnum, "
				+ "specialedservices.seservicecode as seservicecode, "		
				+ "specialed.sestateidnum as sestateidnum "				
                + "FROM specialedservices, specialed ,specialedeval ev "
				+ "WHERE seprogexitdate is null and sejurisenddate is null "
				+ "AND specialed.sesidno = ev.sesidno AND specialed.sesidno = specialedservices.sesidno and specialed.sedistrict = '"
				+ districtS + "' and " +
                 "sedatabase = '" + "CURRENT" + "' and (specialedservices.seservterminationdate is null " +
                 "OR specialedservices.seservterminationdate >='" + 
                 asofdateD + "') " +
                 "AND specialedservices.seservstartdate <= '" + 
                 asofdateD + "' " + 
                 provQuery + optSpedQuery + "ORDER BY seservprovnum, selname, sefname";
	
	// Adds setest1 to setest11 because the SER walk reads testing accommodations straight from rs
	// rather than through a second query.
	if (testingAccomB)
            {
		String testingFields = ", setest1, setest2, setest3, setest4, setest5, setest6, setest7, setest8, setest9, setest10, setest11";
            query = "SELECT distinct specialedservices.selname as selname, "
				+ "specialedservices.sefname as sefname, "
				+ "specialedservices.semidname as semidname, "
				+ "specialedservices.sesuffix as sesuffix, "
				+ "specialedservices.sesidno as sesidno, "
				+ "specialedservices.seservfreqm, "
				+ "specialedservices.seservfreqd, "
				+ "specialedservices.seservprovnum as seservprovnum, "
				+ "specialedservices.seservicecode as seservicecode, "		
				+ "specialed.sestateidnum as sestateidnum"
                + testingFields + " FROM specialedservices, specialed ,specialedeval ev "
				+ "WHERE seprogexitdate is null and sejurisenddate is null and "
				+ "specialed.sesidno = specialedservices.sesidno and "
				+ "specialed.sesidno = ev.sesidno and specialed.sedistrict = '"
				+ districtS + "' and " +
                 "sedatabase = '" + "CURRENT" + "' and (specialedservices.seservterminationdate is null " +
                 "OR specialedservices.seservterminationdate >='" + 
                 asofdateD + "') " +
                 "AND specialedservices.seservstartdate <= '" + 
                 asofdateD + "' " + 
                 provQuery + optSpedQuery + "ORDER BY seservprovnum, selname, sefname";
            }
	
	// The twenty user fields are likewise read directly from rs by the SER walk.
	String userFields = "";
		
	if (userFieldsB)
	userFields = ", seuserfield1, seuserfield2, seuserfield3, seuserfield4, seuserfield5, seuserfield6, seuserfield7, seuserfield8, seuserfield9, seuserfield10, seuserfield11, seuserfield12, seuserfield13, seuserfield14, seuserfield15, seuserfield16, seuserfield17, seuserfield18, seuserfield19, seuserfield20";

	// Checked after the testing branch, so when both options are on this query replaces the
	// testing one.
	if (userFieldsB)
            {
            query = "SELECT distinct specialedservices.selname as selname, "
            + "specialedservices.sefname as sefname, "
            + "specialedservices.semidname as semidname, "
            + "specialedservices.sesuffix as sesuffix, "
            + "specialedservices.sesidno as sesidno, "
            + "specialedservices.seservfreqm, "
            + "specialedservices.seservfreqd, "
            + "specialedservices.seservprovnum as seservprovnum, "
            + "specialedservices.seservicecode as seservicecode, "		
            + "specialed.sestateidnum as sestateidnum"

            + userFields + " FROM specialedservices, specialed ,specialedeval ev "
            + "WHERE seprogexitdate is null and sejurisenddate is null and "
            + "specialed.sesidno = ev.sesidno and "
            + "specialed.sesidno = specialedservices.sesidno and specialed.sedistrict = '"
            + districtS + "' and " +
             "sedatabase = '" + "CURRENT" + "' and (specialedservices.seservterminationdate is null " +
              "OR specialedservices.seservterminationdate >='" + 
              asofdateD + "') " +
             "AND specialedservices.seservstartdate <= '" + 
             asofdateD + "' " + 
             provQuery + optSpedQuery + "ORDER BY seservprovnum, selname, sefname";
            }
		
	// Leaves the result in rs for startProcessSer.
	execQuery(query);
	}
    
    /**
     * Builds the non-SER query, which turns each student's provider slots into separate rows.
     * Fourteen selects over specialed are joined with UNION: six supplementary-service slots with
     * their own service code and frequency, seven teacher slots tagged with service code 888, and
     * one IEP-teacher slot tagged 999. Each slot is kept only when its dates cover the as-of date
     * and the program has not ended before it. UNION removes identical rows and takes its column
     * names from the first select, so the walk reads every row through the slot-1 names.
     */
    private void completequery()
    {
		// Applied to the outer select, so it filters the rows of every slot at once.
		String excludeS = "";
		if (excludeB) {
			excludeS = " AND seprimexceptcode != '24' AND seprimexceptcode != '99' AND seprimexceptcode is not null ";
		}
    // The outer SELECT * with WHERE 1=1 lets excludeS, which starts with AND, be appended. Only
    // the final select also requires sespecservmodelcode not equal to 6 and the IEP teacher to
    // differ from supplementary provider 1. Rows are sorted by provider number and then name, so
    // each provider's students arrive together for the grouping in the walk. Provider-mode
    // filtering for this path happens in tableCompleteSPEDLst, not here.
    String query = "SELECT * FROM (SELECT distinct selname,sefname,semidname,sesuffix, "+
            "sesupservprovnum1,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,sesupspservcode1, "+
            "sesupservfreqm1,sesupservfreqd1,sesidno"+
            " FROM specialed WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') " + 
            "AND sesupservstartdate1 <= '" +
            asofdateD + "' AND " +
            "(sesupservtermdate1 is null OR sesupservtermdate1 >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sesupservprovnum2,sestateidnum,seprimexceptcode,"+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,sesupspservcode2, "+
            "sesupservfreqm2,sesupservfreqd2,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') " + 
            "AND sesupservstartdate2 <= '" +
            asofdateD + "' AND " +
            "(sesupservtermdate2 is null OR sesupservtermdate2 >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sesupservprovnum3,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,sesupspservcode3, "+
            "sesupservfreqm3,sesupservfreqd3,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') " + 
            "AND sesupservstartdate3 <= '" +
            asofdateD + "' AND " +
            "(sesupservtermdate3 is null OR sesupservtermdate3 >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sesupservprovnum4,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,sesupspservcode4, "+
            "sesupservfreqm4,sesupservfreqd4,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') AND " + 
            "sesupservstartdate4 <= '" +
            asofdateD + "' AND " +
            "(sesupservtermdate4 is null OR sesupservtermdate4 >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sesupservprovnum5,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,sesupspservcode5, "+
            "sesupservfreqm5,sesupservfreqd5,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') AND " + 
            "sesupservstartdate5 <= '" +
            asofdateD + "' AND " +
            "(sesupservtermdate5 is null OR sesupservtermdate5 >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sesupservprovnum6,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,sesupspservcode6, "+
            "sesupservfreqm6,sesupservfreqd6,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') AND " + 
            "sesupservstartdate6 <= '" +
            asofdateD + "' AND " +
            "(sesupservtermdate6 is null OR sesupservtermdate6 >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sespecteachnum1,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,888, "+
            "seiepfreqm,seiepfreqd,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') AND " + 
            "seservstartdate <= '" +
            asofdateD + "' AND " +
            "(seservtermdate is null OR seservtermdate >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sespecteachnum2,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,888, "+
            "seiepfreqm,seiepfreqd,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') AND " + 
            "seservstartdate <= '" +
            asofdateD + "' AND " +
            "(seservtermdate is null OR seservtermdate >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sespecteachnum3,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,888, "+
            "seiepfreqm,seiepfreqd,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') AND " + 
            "seservstartdate <= '" +
            asofdateD + "' AND " +
            "(seservtermdate is null OR seservtermdate >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sespecteachnum4,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,888, "+
            "seiepfreqm,seiepfreqd,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') AND " + 
            "seservstartdate <= '" +
            asofdateD + "' AND " +
            "(seservtermdate is null OR seservtermdate >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sespecteachnum5,sestateidnum, seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,888, "+
            "seiepfreqm,seiepfreqd,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') AND " + 
            "seservstartdate <= '" +
            asofdateD + "' AND " +
            "(seservtermdate is null OR seservtermdate >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sespecteachnum6,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,888, "+
            "seiepfreqm,seiepfreqd,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') AND " + 
            "seservstartdate <= '" +
            asofdateD + "' AND " +
            "(seservtermdate is null OR seservtermdate >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sespecteachnum7,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,888, "+
            "seiepfreqm,seiepfreqd,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') AND " + 
            "seservstartdate <= '" +
            asofdateD + "' AND " +
            "(seservtermdate is null OR seservtermdate >= '" +
            asofdateD + "')) " +
            "UNION SELECT distinct selname,sefname,semidname,sesuffix, " +
            "sespecteachiepnum,sestateidnum,seprimexceptcode, "+
            "sesecexceptcode1,secomprptdisspvdate,separsignplcdate, "+
            "seplacesrvdetermcode,seassesscode,seassessgrader, "+
            "seassessgradem,seservplandate,999, "+
            "seiepfreqm,seiepfreqd,sesidno"+
            " FROM specialed " +
            "WHERE (sedatabase = '" +
            presentDatabaseS + "' AND " +
            "(seprogexitdate is null OR seprogexitdate >= '" +
            asofdateD + "') AND " + 
            "seservstartdate <= '" +
            asofdateD + "' AND " +
            "(seservtermdate is null OR seservtermdate >= '" +
            asofdateD + "')) " +
            "AND sespecservmodelcode != '6' AND " +
            "sespecteachiepnum != sesupservprovnum1) AS cc WHERE 1=1 "+excludeS+"ORDER BY sesupservprovnum1, selname, sefname";
   
    // Leaves the result in rs for startProcess.
    execQuery(query);
    }
    
    /**
     * Fills the selectFrame field, created by the walk just before this call, with the report: a
     * sortable table in the centre, a footer field and a button row at the bottom, and a
     * hide-columns menu. dataV and headerV must agree in width because the rows become a fixed
     * array of that many columns. The button actions close over masterTable and foot, so printing
     * and export always act on this window's table.
     */
    public void buildSPEDTable(JFrame selectDialog, String reportName, 
        String programName, String districtYear, JFrame parent, 
        Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, 
        String title, String rptOptions, boolean doubleSpace, boolean legend)
    {
        if (Debug) {System.out.println("seCompleteCaseload2 Message 465 = "+ this);}
        miscTable table = new miscTable();
        String reportNameS = reportName;
        String programNameS = programName;
        String rptOptionsS = rptOptions;
        String districtYearS = districtYear;
        String titleS = title;
        boolean doubleSpaceB = doubleSpace;
        boolean legendP = legend;

        int[] widths = width;
        int size = width.length;
        for (int i=0; i<size; i++)
        {
            widths[i] = width[i];
        }
        // The title joins the report name with the passed title, which both walks pass as empty.
        selectFrame.setTitle(reportNameS+" "+title);
        Container tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel southPanel1 = new JPanel(new BorderLayout());
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));

        TableSorter sorter1=null;
        JScrollPane tScroll=null;

        if (Debug) {System.out.println("seCompleteCaseload2 Message 496 sorter1 = "+dataV.size()+ " -- "+headerV.size());}
        //load the table with the data
        VOV2MDObjectArray objArray = this.objArray;
        // The header count is given as the column count, which is why every row from makeRowV and
        // every summary row has exactly headerV.size() elements.
        Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
        miscTableHide model1 = new miscTableHide(obj, headerV);

        // The JTable's model is the sorter, so getModel() in the listeners returns the sorter
        // rather than model1.
        sorter1=new TableSorter(model1);
        final JTable masterTable= new JTable(sorter1); //'final' so the listeners can use it
        ExcelAdapter myAd = new ExcelAdapter(masterTable);
        // Header clicks are wired to the sorter together with the per-column nSort flags chosen by
        // the walk.
        sorter1.addMouseListenerToHeaderInTable(masterTable, nSort);

        if (Debug) {System.out.println("seCompleteCaseload2 Message 505 sorter1 = "+sorter1);}
        if (Debug) {System.out.println("seCompleteCaseload2 Message 506 model1 = "+model1);}
        //get scroll pane ready with table in it
        tScroll=new JScrollPane(masterTable, 
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
            JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
        // With auto-resize off, the fixed widths from setColumns hold and wide layouts scroll
        // sideways instead of being squeezed.
        masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        // Applies per-column tooltips, widths and background colours; all three arrays follow
        // header order.
        table.setColumns(masterTable, tipsV, widths, colors);
        
        centerPanel.add(tScroll);
        
        // Allocated before createMenus because each checkbox it creates marks its own column
        // visible in this array.
        columnsVisible = new boolean[headerV.size()];
        
        // Empties any panel left in the field; the hide-columns control below goes into a new
        // local panel.
        if (hideP != null)
        {
            hideP.removeAll();
        }

        //create hide panel
        JPanel hideP = new JPanel(); //hold the combobox
        // The checkboxes share model1, columnsVisible and the width and colour arrays, so a click
        // can rebuild the columns with their settings.
        JMenu columnsMenu = createMenus(masterTable, model1, table, headerV, tipsV, widths, colors);
        ComboMenuBar hideB = new ComboMenuBar(columnsMenu, new Color(139,229,184));
        hideB.setBorder(new BevelBorder(BevelBorder.RAISED));
        hideP.add(hideB);
        
        hideP.setBackground(lgtyellow);
        if (Debug) {System.out.println("seCompleteCaseload2 Message 528 "+hideP+" -- "+hideB);}

        //buttons
        stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
        stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
        stButton jbtnExportTable = new stButton("EXPORT", "Save File");
        stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
        stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");

        jbtnPrintTable.setPreferredSize(new Dimension(100, 25));
        jbtnCloseTable.setPreferredSize(new Dimension(100, 25));
        jbtnExportTable.setPreferredSize(new Dimension(100, 25));
        jbtnHelpTable.setPreferredSize(new Dimension(100, 25));
        jbtnTermsTable.setPreferredSize(new Dimension(100, 25));

        Color yellow = new Color(250,251,206);

        southPanel.setBackground(yellow);
        southPanel1.setBackground(yellow);
        southPanel2.setBackground(yellow);
        southPanelR.setBackground(yellow);
        southPanelL.setBackground(yellow);
        southPanelN.setBackground(yellow);

        // Footer text for the printout; in testing mode it is prefilled with the
        // accommodation-code key.
        final JTextField foot = new JTextField();
        foot.setToolTipText("Enter Footer to Print on Report");
        if (testingAccomB)
            {
            foot.setText("Test Accom.: 02 Test Read Aloud, 03 Answers Recorded, 04 Lrg Print, 05 Braille, " +
			 "06 Small Group, 07 Trans. Answers, 08 Ext. Time, 09 Comm. Assist., 10 Repeated Dir., 11 Other");
            }
        southPanel1.add(foot, BorderLayout.CENTER);
        southPanel1.add(southPanelR, BorderLayout.EAST);
        southPanel1.add(southPanelL, BorderLayout.WEST);
        southPanel1.add(southPanelN, BorderLayout.NORTH);

        if (Debug) {System.out.println("seCompleteCaseload2 Message 556");}
        // Printing copies the table into a fresh model rather than printing masterTable. Each row
        // is copied cell by cell; empty PROVIDER cells are filled in, and in double-space mode a
        // spacer row carrying the provider is queued after the row. The copy is narrowed with
        // PrintSpacing, optionally preceded by the legend, and sent to the report printer, after
        // which the on-screen widths are reapplied.
        ActionListener printActLis = new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                String footer = makeString(foot.getText().toString());
                String name = "";
                int[] selectedRows = masterTable.getSelectedRows();
                Vector table = new Vector(1,1);
                Vector space = new Vector(1,1);
                Vector row = new Vector(1,1);
                Object element = null;
                if (Debug) {System.out.println("seCompleteCaseload2 Message 561");}
                if (Debug) {System.out.println("seCompleteCaseload2 Message 550 ieprpt GOTO sePrintReport");}
                String LastElement = "";
                String here = "";
                // Found by header name; it stays 0 when there is no PROVIDER column.
                int stop = 0; //column of the provider
                int ageStop = 0;
                int c=masterTable.getColumnCount();
                for (int a=0; a<c; a++)
                {
                    String i = masterTable.getColumnName(a);
                    i = i.trim();
                    if (i.equalsIgnoreCase("PROVIDER"))
                    {
                        stop = a;
                    }
                }
                c=masterTable.getColumnCount();
                // Same search for the AGE SPAN column, whose content tells summary rows, which
                // carry a span, from detail rows, which leave it blank.
                for (int a=0; a<c; a++)
                {
                    String i = masterTable.getColumnName(a);
                    i = i.trim();
                    if (i.equalsIgnoreCase("AGE SPAN"))
                    {
                        ageStop = a;
                    }
                }
                int r=masterTable.getRowCount();
                for (int r1 = 0; r1<r; r1++)
                {
                    int t = masterTable.getColumnCount();
                    for (int t1 = 0; t1<t; t1++)
                    {
                        // Values are fetched through masterTable.getModel(), which is the sorter.
                        element = masterTable.getModel().getValueAt(r1, t1);
                        name = masterTable.getColumnName(t1);
                        name = name.trim();
                        // A blank provider cell is never printed blank. If its row has no age span
                        // it becomes No Provider; otherwise it takes the provider from the row
                        // above, but any span text longer than one character forces No Provider
                        // again. Example: a summary row whose span reads the null-date message and
                        // whose provider is blank prints as No Provider.
                        if (name.equalsIgnoreCase("PROVIDER") && r1 >= 0 && element.equals(""))
                        {
                            //does this row have an age span?
                            here = masterTable.getModel().getValueAt(r1, ageStop).toString();
                            here = here.trim();
                            if (here.equals(""))
                            {
                                LastElement = "No Provider";
                            }
                            else
                            {
                                if (LastElement.equalsIgnoreCase("No Provider")) {
                                    LastElement = "No Provider";
                                } else
                                {
                                    //take the above one
                                    LastElement = (String) masterTable.getModel().getValueAt(r1-1, t1);
                                }
                            }
                            if(here.length() > 1)
                            {
                                LastElement = "No Provider";
                            }
                            row.addElement(LastElement);
                        }
                        else {
                            row.addElement(element);
                            LastElement = element.toString();
                            // Writes the row index to standard output for each cell copied as-is.
                            System.out.println("this row: " + r1);
                        }
                        // The spacer row holds the provider text in the provider column and a
                        // single space everywhere else.
                        if (doubleSpaceB) {
                            if (name.equalsIgnoreCase("PROVIDER") && 
                                !LastElement.equalsIgnoreCase("No Provider")) {
                                space.addElement(element);
                            }
                            else if (LastElement.equalsIgnoreCase("No Provider") && 
                                    name.equalsIgnoreCase("PROVIDER")) {
                                space.addElement(LastElement);
                            } else {
                                space.addElement(" ");
                            }
                        }
                    }
                    table.addElement(row);
                    // A spacer follows a row only if its provider cell is non-empty or resolved to
                    // No Provider; stop is 0 when no PROVIDER column exists, and then no spacer is
                    // added.
                    if (doubleSpaceB)
                        {
                        name = masterTable.getColumnName(stop);
                        name = name.trim();
                        if (name.equalsIgnoreCase("PROVIDER"))
                        {
                            element = masterTable.getModel().getValueAt(r1, stop);
                            String e = element.toString().trim();
                            if (!e.equals("") || LastElement.equalsIgnoreCase("No Provider"))
                            {
                                table.addElement(space);
                            }
                        }
                        // A new spacer vector per row, because the previous one is now part of
                        // table.
                        space = new Vector(1,1);
                    }
                    row = new Vector(1,1);
                }
                // The spacer vector is reused to hold the column names of the print model.
                space = new Vector(1,1);
                c=masterTable.getColumnCount();
                for (int i=0; i<c; i++)
                {
                    element = masterTable.getModel().getColumnName(i);
                    space.addElement(element);
                }

                // A separate model and sorter, so the spacer rows and filled-in providers never
                // touch the on-screen data.
                miscTableHide model2 = new miscTableHide(table, space);
                grTableSorter sorterG = new grTableSorter(model2);
                JTable thatTable = new JTable(sorterG);
                // The narrower print widths are set on the copy only.
                PrintSpacing(thatTable);
                String titleH = "";
                if (testingAccomB)
                    titleH = "Testing";
                if (userFieldsB)
                    titleH = "Users Fields";
                String title = "Complete Caseload         Version " + version + "  " + titleH;
                String subheader = "Sorted by Teacher/Provider";
                String topleft1 = " District: "+districtS;
                String topleft2 = " School: "+optSchV;
                String topleft3 = " Year: "+year;
                String topright2 = "seCompleteCaseload2";
                String topright301 = "";
                String topright302 = "";
                if (testingAccomB)
                    topright301 = " / Testing Accomodations";
                if (userFieldsB)
                    topright302 = " / User Fields";
                String topright3 = topright301 + topright302;
                String bottomleft1 = "";
                String bottomleft2 = "";
                String bottomright1 = "";

                // Exact-case search for PROVIDER in the print copy. When it lies past column 0 its
                // index is passed as the last argument to the report printer; otherwise the
                // shorter constructor is used.
                int col17 = 0;
                String colName = "";
                int colwidth = thatTable.getColumnCount();
                for (int a=0; a<colwidth; a++) {
                	colName = thatTable.getColumnName(a);
                	if (colName.equals("PROVIDER")) {
                		col17 = a;
                		break;
                	}
                }

                // The legend is printed before the caseload itself.
                if(legendP)
                {
                	ExceptPrint();
                }
                
				System.out.println("seCompleteCaseload2 Message 598 col17 = " + col17);
				
				String sTemp = "";
				System.out.println("seCompleteCaseload2 Message 594 " +sTemp);
                if  (col17 > 0) {                	
                miscPrintJasperReport printxy = 
                    new miscPrintJasperReport(thatTable, 1,
                    title, subheader, topleft1, topleft2, topleft3, 
                    topright2, topright3, 
                    bottomleft1, bottomleft2, bottomright1, 7, 7, col17);
                        }
                else {
                	miscPrintJasperReport printxy = 
                    new miscPrintJasperReport(thatTable, 1,
                    title, subheader, topleft1, topleft2, topleft3, 
                    topright2, topright3, 
                    bottomleft1, bottomleft2, bottomright1, 7, 7);
                }
                // Reapplies the on-screen widths to masterTable by header name once printing has
                // started.
                MasterSpacing(masterTable);
                }
            };
        jbtnPrintTable.addActionListener(printActLis);
        ActionListener closeActLis = new ActionListener()
            {
            public void actionPerformed(ActionEvent ae)
                {
                // Disposes only the report window.
                selectFrame.dispose();
                }
            };
        jbtnCloseTable.addActionListener(closeActLis);
        ActionListener exportActLis = new ActionListener()
            {
            public void actionPerformed(ActionEvent ae)
                {
                // Export runs only if the seRedExport dialog reports proceedB as true.
                seRedExport redBox = new seRedExport(selectFrame);
                if (redBox.proceedB) {
                    spedMisc.createExportFile(masterTable, selectFrame, parent);
                }
            }
        };
        jbtnExportTable.addActionListener(exportActLis);
        ActionListener helpLis = new ActionListener()
        {
            public void actionPerformed(ActionEvent ae) 
            {
                ApplicationHelpScreen util = new ApplicationHelpScreen("helpspedreports");
            }
        };
        jbtnHelpTable.addActionListener(helpLis);
        ActionListener listener = new ActionListener()
	{ 	public void actionPerformed(ActionEvent e)
		{ 	try{
				// Any exception while showing the terms is reported in a dialog over this window's
				// content pane.
				new miscDoTerms();
		   } catch (Exception omc) {
                    new showDialog(tempCon, "Unable to process the terms" , true);
		   }	
	      }
	};
        jbtnTermsTable.addActionListener(listener);
        southPanel2.add(jbtnPrintTable);
        southPanel2.add(jbtnCloseTable);
        southPanel2.add(jbtnExportTable);
        southPanel2.add(jbtnHelpTable);
        southPanel2.add(jbtnTermsTable);
	southPanel2.add(hideP);
        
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
        
        // Fixed size and position before the window is shown.
        selectFrame.setBounds(1, 50, 800, 525);
        selectFrame.show();
    }

	/**
	 * Builds the Hide Columns menu. Every menu starts with a plain text label, so checkbox k of a
	 * menu is component k+1. Headers 0-19 go straight in; each later block of 20 gets its own
	 * Continued submenu carrying that block's headers and a block number. The 20-39 submenu hangs
	 * on the main menu, and each later submenu nests inside the one before it. Example with 42
	 * headers: 0-19 in the main menu, 20-39 attached when column 39 is reached, 40-41 nested in
	 * that submenu after the loop.
	 */
	private JMenu createMenus(JTable myTable, miscTableHide model1, miscTable table, 
                Vector headerV, Vector tipsV, int[] widths, Color[] colors) {
		JMenu columnsMenu = new JMenu("Hide Columns");
		//add instructions as first combobox item
		columnsMenu.add("Hide Columns");
		int place = headerV.size();
		int subMenuCount = place / 20;
		if (place % 20 != 0 && subMenuCount > 0) subMenuCount++;
		JMenu subMenu = new JMenu("Continued");
		JMenu oldSubMenu = new JMenu("Continued More");
		int counter = 0;
		// Holds only the current block's headers, so a checkbox's listener searches its own block.
		Vector tempHeaderV = new Vector(1,1);
		int headerNumber = 0;
		for (int c=0; c<place; c++) { //loops thru the headerV
			if (c < 20) {
				columnsMenu.add(createCheckboxMenuItem(headerV.get(c).toString(),
					c, myTable, columnsMenu, model1, table, headerV, tipsV, widths, colors, headerNumber));
			} else {
				//doing a new submenu
				if (c%20 == 0 ) {
					//start a new menu
					int max = 0;
					// Columns 20, 40, 60 and so on open a new block; headerNumber counts blocks so
					// a listener can map its local index back to the global column.
					subMenu = new JMenu("Continued");
					subMenu.add("Continued");
					tempHeaderV = new Vector(1,1);
					headerNumber++;
					// The last block is clipped to the header count, so 42 headers give a final
					// block of 40-41.
					max = c+20;
					if (max > place) max = place;
					for (int h=c; h<max; h++) {
						tempHeaderV.add(headerV.get(h));
					}
				}
				subMenu.add(createCheckboxMenuItem(headerV.get(c).toString(),
					c, myTable, subMenu, model1, table, tempHeaderV, tipsV, widths, colors, headerNumber));
				// A block is attached when its twentieth checkbox is added: the 20-39 block on the
				// main menu, each later full block inside the previous submenu.
				int number = (c+1)%20;
				if (number == 0) {
					if (c == 39) {
						columnsMenu.add(subMenu);
						oldSubMenu = subMenu;
					} else {
						oldSubMenu.add(subMenu);
						oldSubMenu = subMenu;
					}
				}
			}
			counter++;
		}
		// A second block that never fills (21 to 39 headers) has not been attached yet, so it goes
		// on the main menu here; exactly 40 headers are handled inside the loop.
		if (counter > 20 && counter < 40) columnsMenu.add(subMenu);
		// With more than 40 columns a short last block never fills, so it is chained here under
		// the submenu before it.
		if (counter > 40 && (counter % 20) != 0) oldSubMenu.add(subMenu);
		return columnsMenu;
	}

	/**
	 * Creates one hide-column checkbox, initially checked, and marks its column visible. Its
	 * listener finds the header whose text matches the action command within headerV, which is
	 * this block's header list, reads that checkbox at menu index c+1 to skip the label, and
	 * converts to a global column with c + headerNumber*20. Example: the fourth header of block 1
	 * is local 3, menu component 4, global column 23. With duplicate names in a block, the first
	 * match is toggled.
	 */
	private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable,
                final JMenu columnsMenu, 
                final miscTableHide model1, final miscTable table, final Vector headerV,
                final Vector tipsV, final int[] widths, final Color[] colors, final int headerNumber) {
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		checkboxMenuItem.setSelected(true);
		columnsVisible[col] = true;
		ActionListener checkBoxLis = new ActionListener()
		{
			public void actionPerformed(ActionEvent e) {
                        try {
			String event = e.getActionCommand();
			String colName = "";
			int num = headerV.size();
		        for (int c=0; c<num; c++)
		        {
		        	colName = headerV.get(c).toString();
				if (event.equals(colName)) {
					JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
					if (headerNumber > 0) {
						int pos = c + headerNumber*20;
						columnsVisible[pos] = check.isSelected();
					} else {
						columnsVisible[c] = check.isSelected();
					}
					// After model1 receives the flags, the structure event makes the JTable
					// rebuild its columns, which drops their widths and colours, so setColumns
					// reapplies them with the visibility flags.
					model1.updateColumnsVisible(columnsVisible);
					((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
					table.setColumns(myTable, tipsV, widths, colors, columnsVisible);
					break;
				}
		        }
                        }catch(Exception eio){ eio.printStackTrace();}
			}
		};
		checkboxMenuItem.addActionListener(checkBoxLis);
		return checkboxMenuItem;
	}

	/**
	 * Runs a query and leaves its result in rs. On an SQLException every chained exception is
	 * shown in its own error dialog and rs keeps its previous value, which is null on the first
	 * call, so the report then stops quietly in startProcess.
	 */
	private void execQuery(String query){
	    String message = "";
	    try {
	        // Only warns; the query is still attempted.
	        if (con == null){
	            message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
	            JOptionPane.showMessageDialog(null, message);
	        }

		rs = dlink.executeQuery(query, false);
		if (rs == null) ;

	    } catch(SQLException e) {
	        SQLException ex = e;
	        while (ex != null){
	            message = "SQL Exception: " + ex.getMessage();
	            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	            ex = ex.getNextException();
	        }
	    }
	}

	/**
	 * Starts the non-SER walk when rs has rows. next() both tests for emptiness and moves onto the
	 * first row; last() and getRow() then give the row count, and first() moves back so the walk's
	 * do/while begins at row one. With an empty or null rs nothing is shown at all. Any exception
	 * prints one line and stops.
	 */
	private void startProcess() {
            try {
            if (rs != null && rs.next()) {
                pbt = new progressBarTest();
                rs.last();
                rowCount = rs.getRow();
                rs.first();
                pbt.showProcessingMsg(rowCount);
                pbt.startTimer();
                startSwingWorker();
                }
            } catch (Exception e) {System.out.println("seCompleteCaseload2 Message 790 = Exception in startProcess().");}
	}
	/**
	 * SER counterpart of startProcess with the same counting and repositioning; its worker runs
	 * tableCompleteSPEDLstSer.
	 */
	private void startProcessSer() {
            try {
                if (rs != null && rs.next()) {	
                		pbt = new progressBarTest();
                        rs.last();
                        rowCount = rs.getRow();
                        rs.first();
                        pbt.showProcessingMsg(rowCount);
                        pbt.startTimer();
                        startSwingWorkerSer();
                }
            } catch (Exception e) {System.out.println("seCompleteCaseload2 Message 805 = Exception in startProcessSer().");} 	
	}
	/**
	 * Runs the SER walk in a SwingWorker. When it finishes, the progress timer and dialog are
	 * closed; if the user stopped the walk, the partly built report window is disposed and a
	 * stopped message is shown over parent.
	 */
	private void startSwingWorkerSer() {
            try {
                    final SwingWorker worker = new SwingWorker() {
                        public Object construct() {
                            tableCompleteSPEDLstSer();
                            return selectFrame;
                        }

                        //Runs on the event-dispatching thread.
                        public void finished() {
                            pbt.timer.stop();
                            pbt.processDialog.dispose();
                            if (!pbt.proceedB) {
                                selectFrame.dispose();
                                pbt.programStoppedMsg(parent);
                            }
                        }
                    };
                    worker.start();
            } catch (Exception e) {System.out.println("seCompleteCaseload2 Message 826 = Exception in startProcess().");} 			
	}
	/**
	 * Same worker arrangement for the non-SER walk: the walk runs in construct, and finished
	 * closes the progress display and discards the window if the user stopped.
	 */
	private void startSwingWorker() {
            try {
                    final SwingWorker worker = new SwingWorker() {
                        public Object construct() {
                        	tableCompleteSPEDLst();
                            return selectFrame;
                        }

                        //Runs on the event-dispatching thread.
                        public void finished() {
                            pbt.timer.stop();
                            pbt.processDialog.dispose();
                            if (!pbt.proceedB) {
                                selectFrame.dispose();
                                pbt.programStoppedMsg(parent);
                            }
                        }
                    };
                    worker.start();
            } catch (Exception e) {System.out.println("seCompleteCaseload2 Message 847 = Exception in startProcess().");} 
	}

	/**
	 * Builds the non-SER report from rs. For every row it formats the name, exception codes and
	 * service fields, optionally fetches testing accommodations or user fields, then looks up the
	 * student's enrollment for the year and applies the school, race, sex, grade and
	 * provider/service checks, each adding a Y to printRecord. Only rows scoring YYYYY are shown.
	 * Before the first shown row of each new provider a summary row for the previous provider is
	 * added, and one more follows the loop. Finally it builds the age-span index arrays and the
	 * report window.
	 */
	private void tableCompleteSPEDLst() {
            if (Debug) {System.out.println("seCompleteCaseload2 Message 853 = name7  24");}
		String measured = "";
		String str = "";
		int counter = 0; //to count first records per provider/teacher
    		// Never reset inside the walk, so it numbers every row added to dataV, summary rows
    		// included, and fills the COUNT column.
    		int counterT = 0; //to count all records per provider/teacher
		// Default layout of 25 columns; this order must match makeRowV and the summary-row
		// builders.
		stHeaders = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, EVAL, IEP DT, SP*, SRV, PROVIDER, L/A, RE, MA, AGE SPAN, TOTAL, COUNT";
		String stTooltip = "STUDENT NAME, Local ID, SSN, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, " +
				"PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, " +
				"Service Plan, SERVICE, PROVIDER NAME, LEAP OR ALTERNATE ASSESSMENT, READING GRADE, MATH GRADE, " +
				"AGE SPAN, TOTAL, Student Count";
		
		Vector headerV = new Vector(1,1);
		Vector tipsV = new Vector(1,1);
		// Widths, colours and sort flags are indexed by column and must have one entry per header
		// in the chosen layout.
		int[] widths = {203, 60, 50, 60, 30, 30, 30, 30, 90, 200, 100, 30, 50, 30,
						 90, 90, 30, 30, 150, 40, 40, 40, 300, 60, 60};
		Color[] colors = {lgtyellow, lgtgreen, white, white, 
                    white, lgtgreen, white, aqua, white, lgtgreen, lgtgreen, 
                    white, white, white, aqua, aqua, lgtyellow, 
                    lgtgreen, lgtyellow, lgtyellow, lgtyellow, white, white, aqua, white};
		// The flagged columns are 1, 4, 6, 7, 23 and 24, that is LocID, R, GR, AGE, TOTAL and
		// COUNT.
		nSort = new int[]{0,1,0,0,1,0,
			1,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,1};
                    // Fresh row list for each run, since summary and detail rows are appended
                    // throughout the walk.
                    dataV = new Vector(1,1);
                    Date birthdate = new Date();
                    // Advanced once for every row added to dataV, so it always equals the index of
                    // the next row.
                    int counteverything = 0; //to keep count of first records
                    AgeSpanCount = 0; //count of new age spans
                    // Cleared so a second walk on this object starts with empty index lists.
                    FirstV.removeAllElements();
                    LastV.removeAllElements();
                    //set header values with or without Testing Accom.
			if (testingAccomB) {
                            if (Debug) {System.out.println("seCompleteCaseload2 Message 878 = name8  25");}
				// Testing layout: a TEST column before AGE SPAN, 26 columns in all.
				stHeaders = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, " +
				"EVAL, IEP DT, SP*, SRV, PROVIDER, L/A, RE, MA, TEST, AGE SPAN, TOTAL, COUNT";
				stTooltip = "STUDENT NAME, Local ID, SSN, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, " +
				"PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, " +
				"Service Plan, SERVICE, PROVIDER NAME, LEAP OR ALTERNATE ASSESSMENT, READING GRADE, MATH GRADE, " +
				"TESTING ACCOMODATIONS, AGE SPAN, TOTAL, Student Count";
				widths = new int[]{203, 60, 50, 60, 30, 30, 30, 30, 90, 200, 100, 30, 50, 30,
							 90, 90, 30, 30, 150, 40, 40, 40, 300, 300, 60, 60};
				colors = new Color[]{lgtyellow, lgtgreen, white, white, 
                                        white, lgtgreen, white, aqua, white, lgtgreen, lgtgreen, 
                                        white, white, white, aqua, aqua, lgtyellow, 
                                        lgtgreen, lgtyellow, lgtyellow, lgtyellow, aqua, white, white, aqua, white};
				nSort = new int[]{0,1,0,0,1,0,
					1,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,1};
				}
			// User-field layout: U1-U20 replace L/A, RE and MA, giving 42 columns. Tested after
			// the testing block, so with both options these arrays are the ones used.
			if (userFieldsB) {
                            if (Debug) {System.out.println("seCompleteCaseload2 Message 893 = name9  42");}
				stHeaders = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, " +
				"EVAL, IEP DT, SP*, SRV, PROVIDER, U1, U2, U3, U4, U5, U6, U7, U8, U9, U10, U11, U12, U13, U14, " +
				"U15, U16, U17, U18, U19, U20, AGE SPAN, TOTAL, COUNT";
				stTooltip = "STUDENT NAME, Local ID, SSN, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, " +
				"PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, " +
				"Service Plan, SERVICE, PROVIDER NAME, U1, U2, U3, U4, U5, U6, U7, U8, U9, U10, U11, U12, U13, U14, " +
				"U15, U16, U17, U18, U19, U20, AGE SPAN, TOTAL, Student Count";
				widths = new int[]{203, 60, 50, 60, 30, 30, 30, 30, 90, 200, 100, 30, 50, 30,
							 90, 90, 30, 30, 150, 
							 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 
							 300, 60, 60};
				colors = new Color[]{lgtyellow, lgtgreen, white, white, 
                                        white, lgtgreen, white, aqua, white, lgtgreen, lgtgreen, 
                                        white, white, white, aqua, aqua, lgtyellow, 
                                        lgtgreen, white, 
                                        white, white, white, white, white, white, white, white, 
                                		white, white, white, white, white, white, white, white, 
                                		white, white, white, lgtyellow, white, aqua, white};
				nSort = new int[]{0,1,0,0,1,0,
					1,1,0,0,0,0,0,0,0,0,0,0,
					0,0,0,0,0,0,0,0,
					0,0,0,0,0,0,0,0,
					0,0,0,0,0,0,1,1};
				}
                        // Turns the comma-separated lists into the header and tooltip vectors.
                        headerV = spedMisc.createTableHeaders(stHeaders, headerV);
                        tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);

            //build the table
			try {
                	String sidnoS ="";
                        String nameS = "";
                        String schoolS = "";
                        String schoolPrivS = "";
                        int schoolLen = 0;
                        String raceS = "";
                        String raceVal = "";
                        String sexS = "";
                        String gradeS = "";
                        String ageS = "";
                        int ageI = 0;
                        int a=0;
                        String DOBS = "";
                        String except1S = "";
                        String except2S = "";
                        String placementS = "";
                        String minS = "";
                        String daysS = "";
                        String srvS = "";
                        String provS = "";
                        String prov2S = "";
                        String provNameLast = "";
                        String provNameS = "";
                        String provName2S = "";
                        int srvI = 0;
                        String evalS = "";
                        String servPrivS = "";
                        String iepS = "";
                        String astMarkS = ""; //'*' if the latest plan record is an SP record
                        String lacodeS = "";
                        String readS = "";
                        String mathS = "";
                        String testingS = "";
                        String totalS = "";
                        int totalST = 0;
                        String[] userS = new String[20];
                        for (int k=0;k<20;k++) {
                            userS[k] = "";
                        }
                        Date bdate = null;
                        Date bdate1 = null;
                        Date bdate2 = null;
                        String oldProvS = "";
                        String ageSpanS = "";
                        boolean testDateB = false;
                        int firstRec = 0;
                        //school 'from' and 'to' range
                        int schoolI = 0;
                        // The defaults 0 and 999999 leave the school range open.
                        int fromSchool = 0;
                        int toSchool = 999999;
                        weekrptSchF = makeString(weekrptSchF);
                        weekrptSchT = makeString(weekrptSchT);
                        boolean homeF = false;
                        boolean homeT = false;
                        if (!weekrptSchF.equals("")) {
                            //check for 'I' while converting
                            String icheckF = weekrptSchF.substring(0,1);
                            if (icheckF.equals("I")) {
                                homeF = true;
                            } else {
                                //convert to number
                                fromSchool = Integer.parseInt(weekrptSchF);
                            }
                            }
                        if (!weekrptSchT.equals("")) {
                            //check for 'I' while converting
                            String icheckT = weekrptSchT.substring(0,1);
                            if (icheckT.equals("I")) {
                                homeT = true;
                            } else {
                                //convert to number
                                toSchool = Integer.parseInt(weekrptSchT);
                            }
                            }

                        int gradeI = 0;
                        int fromGrade = 0;
                        // The defaults 0 and 12 apply to whichever grade bound is empty.
                        int toGrade = 12;
                        optGradeF = makeString(optGradeF);
                        optGradeT = makeString(optGradeT);
                        // Only the first two characters are parsed, so a bound such as "10x"
                        // becomes 10.
                        if (optGradeF.length() > 2) {
                            optGradeF = optGradeF.substring(0,2);
                        }
                        if (optGradeT.length() > 2) {
                            optGradeT = optGradeT.substring(0,2);
                        }
                        // -1 is never parsed as a bound; it is handled as its own case in the
                        // grade check.
                        if (!optGradeF.equals("") && !optGradeF.equals("-1"))
                            {
                            fromGrade = Integer.parseInt(optGradeF);
                            }
                        if (!optGradeT.equals("") && !optGradeT.equals("-1"))
                            {
                            toGrade = Integer.parseInt(optGradeT);
                            }
                        int fromRace = 0;
                        int toRace = 99;
                        optRaceF = makeString(optRaceF);
                        optRaceT = makeString(optRaceT);
                        // Only the first character of a race bound is used, as a row number into
                        // race.
                        if (optRaceF.length() > 1) {
                            optRaceF = optRaceF.substring(0,1);
                        }
                        if (optRaceT.length() > 1) {
                            optRaceT = optRaceT.substring(0,1);
                        }
                        if (!optRaceF.equals(""))
                        {
                            fromRace = Integer.parseInt(optRaceF);
                        }
                        if (!optRaceT.equals(""))
                        {
                            toRace = Integer.parseInt(optRaceT);
                        }
                        String stdistOption = "";
                        String asofdateOption = "";
                        
                        optSex = makeString(optSex);
                        //build ASOFDATE query option
                        if (!ASOFDATE.equals("")) {
                            // Date clause for the enrollment lookup. Since its second branch
                            // accepts any non-null leave date, a row passes whenever its entry
                            // date is null or on or before ASOFDATE.
                            asofdateOption = " AND ( ((stedate is null OR stedate<='"+ASOFDATE+"') "+
                            "AND stldate is null) OR ((stedate is null OR "+
                            "stedate<='"+ASOFDATE+"') and (stldate <= '"+ASOFDATE+"' OR " +
                            "stldate is not null)) ) ";
                        }
                        stdistOption = " AND stdistrict = '"+districtS+"' ";
				
                        int processingI = 0; //counter usually for labels
                        // Local copy of serSystem; it chooses which exception columns are read.
                        boolean serSystemB = serSystem;
                        provNameLast = provNameS;
                        if (Debug) {System.out.println("seCompleteCaseload2 Message 1044 provNameS = " + provNameS + " provNameLast = " + provNameLast);}
                        // A do/while because startProcess has already placed rs on the first row.
                        do {
                            if (Debug) {System.out.println("seCompleteCaseload2 Message 1046 provNameS = " + provNameS + " provNameLast = " + provNameLast);}
                        // The label changes on every row; the bar only every tenth row and on the
                        // last one.
                        processingI ++;
                        //place each move in progress bar
                        pbt.processLabel.setText(" Processing record " +processingI +" of " +
                            rowCount + " records.");
                                //this next if clause spreads out the operations
                        if (processingI%10 == 0 || processingI == rowCount)
                            {
                            pbt.jackBar.setValue(processingI); 
                            pbt.jackBar.setStringPainted(true);
                            // At those ticks in provider mode provNameLast takes provNameS, which
                            // at this point still holds the previous row's provider name.
                            if (providerB) {
					provNameLast = provNameS;
				}
			  if (Debug) {System.out.println("seCompleteCaseload2 Message 1054 provNameS = " + provNameS + " provNameLast = " + provNameLast + providerB);}	
				}
                 	// A user stop leaves the loop; the closing summary and the window are still
                 	// built afterwards.
                 	if (!pbt.proceedB) {
                            break;
                        }
                            // The five checks are school, race, sex, grade and the
                            // provider/service test.
                            String printRecord = "";//to know if 'Y' appears 5 x's to print
                            for (int k=0;k<20;k++) {
                                userS[k] = "";
                            }
				// Column 1 is the last name; a comma and a space follow it when it is present.
				str = makeString(rs.getString(1));
				if (!str.equals("")) {
					str += ", ";
				}
                            int len = str.length();
                            // fixedLenRptStr joins columns 2-4 (first, middle, suffix) and fits
                            // them to 25 minus the last-name part; makeString then trims the
                            // padding away, so only truncation has an effect. Example: last name
                            // "Lee" gives str "Lee, " of length 5, first name "Ann" with no middle
                            // or suffix is padded to 20, and nameS ends as "Lee, Ann".
                            measured = fixedLenRptStr(2, 4, 25-len)+ "  ";
                            nameS = makeString(str + measured);
                            // Extended-code path: the description before the first colon is kept
                            // when the colon is not at position 0.
                            if (serSystemB) {
                                String prime = makeString(rs.getString("seextendedprimeexcept"));
                                except1S = spedMisc.getSerExcept(prime);
                                a = except1S.indexOf(":");
                                if (a >= 1) {
                                    except1S = except1S.substring(0,a);
                                }
                                // Initials replace the description; the text after ": " is kept,
                                // skipping the colon and the space after it.
                                if (initialP) {
                                    except1S = spedMisc.getSerInitials(except1S);
                                    a = except1S.indexOf(":");
                                    if (a >= 1) {
                                        except1S = except1S.substring(a+2, except1S.length());
                                    }
                                }
                                // The secondary extended code is translated and, with initials on,
                                // shortened the same way; otherwise it is not cut at its colon.
                                except2S = spedMisc.getSerExcept(makeString(rs.getString("seextendedsecexcept")));
                                if (initialP) {
                                    except2S = spedMisc.getSerInitials(except2S);
                                    a = except2S.indexOf(":");
                                    if (a >= 1) {
                                        except2S = except2S.substring(a+2, except2S.length());
                                    }
                                }
                            } else {
                            // Codes are left-padded to two digits, so "7" becomes "07"; empty
                            // stays empty.
                            except1S = makeString(rs.getString("seprimexceptcode"));
                            if (!except1S.equals("")) {
                                    len = except1S.length();
                                    if (len < 2) {
                                            except1S = "0"+except1S;
                                    }
                            }
                            except2S = makeString(rs.getString("sesecexceptcode1"));
                            if (!except2S.equals("")) {
                                    len = except2S.length();
                                    if (len < 2) {
                                            except2S = "0"+except2S;
                                    }
                            }
                            }
                            // These columns carry the slot-1 names because the UNION takes its
                            // names from the first select; on teacher-slot rows they hold that
                            // slot's values.
                            placementS = makeString(rs.getString("seplacesrvdetermcode"));
                            minS = makeString(rs.getString("sesupservfreqm1"));
                            daysS = makeString(rs.getString("sesupservfreqd1"));
                            evalS = makeString(rs.getString("secomprptdisspvdate"));
                            iepS = makeString(rs.getString("separsignplcdate"));
                            servPrivS = makeString(rs.getString("seservplandate"));
                            sidnoS = makeString(rs.getString("sesidno"));
                            //get Testing Accommodation only if this option is required
                            String result = ""; //return from testing function
					
                            // Testing accommodations come from a second query on specialed, using
                            // the last row returned. Values are trimmed and joined with ", ",
                            // nulls skipped, and the eleventh gets no separator. Example: only
                            // setest1 "02" and setest8 "08" set gives "02, 08, ".
                            if (testingAccomB) {
                                String excludeS = "";
                                if (excludeB) {
                                    excludeS = "AND seprimexceptcode != '24' AND " +
                                               "seprimexceptcode != '99' AND " +
                                               "seprimexceptcode is not null ";
                                }
                                String testQuery = "SELECT sesidno, setest1, setest2, setest3, "
                                            + "setest4, setest5, setest6, setest7, setest8, setest9, "
                                            + "setest10, setest11 FROM specialed WHERE sesidno = '" +
                                            sidnoS + "' "+excludeS+"AND sedatabase = '" +
                                            presentDatabaseS + "' AND (seprogexitdate is null OR " +
                                            "seprogexitdate >= '" +
                                            asofdateD + "')";
                                ResultSet testRs = dlink.executeQuery(testQuery, false);
                                if (testRs.last()) {
                                    for (int i=0;i<11;i++)	
                                        {
                                        int num = i+1;
					testingS = testRs.getString("setest"+num); 
                                        if (testingS == null) {
                                            testingS = "";
                                        } else if (i == 10) {
                                            testingS = testingS.trim();
                                        } else {
                                            testingS = testingS.trim() + ", ";
                                        }
                                        result = result + testingS;
                                        }
                                    }
                                testRs.close();
                            }
                            // Service code as text; in the UNION query 888 marks a teacher slot
                            // and 999 the IEP-teacher slot.
                            srvS = makeString(rs.getString("sesupspservcode1"));
                            srvI = rs.getInt("sesupspservcode1");
                            // Provider number for this slot; it is the grouping key for the age
                            // spans.
                            provS = makeString(rs.getString("sesupservprovnum1"));
                            provNameS = spedMisc.empName(provS);
					
                            lacodeS = makeString(rs.getString("seassesscode"));
                            readS = makeString(rs.getString("seassessgrader"));
                            mathS = makeString(rs.getString("seassessgradem"));
				
                            // User fields come from a separate specialed query, last row used; all
                            // 20 are reset for every row so none carry over from the previous
                            // student.
                            if (userFieldsB) {
                                String excludeS = "";
                                if (excludeB) {
                                    excludeS = "AND seprimexceptcode != '24' AND " +
                                               "seprimexceptcode != '99' AND " +
                                               "seprimexceptcode is not null ";
                                }
                                String testQuery = "SELECT sesidno, seuserfield1," +
                                "seuserfield2, seuserfield3, seuserfield4, seuserfield5, " +
                                "seuserfield6, seuserfield7, seuserfield8, seuserfield9, " +
                                "seuserfield10, seuserfield11, seuserfield12, seuserfield13, " +
                                "seuserfield14, seuserfield15, seuserfield16, seuserfield17, " +
                                "seuserfield18, seuserfield19, seuserfield20 FROM specialed " +
                                "WHERE sesidno = '" +
                                sidnoS + "' "+excludeS+"AND sedatabase = '" +
                                presentDatabaseS + "' AND (seprogexitdate is null OR " +
                                "seprogexitdate >= '" +
                                asofdateD + "')";
                                ResultSet testRs = dlink.executeQuery(testQuery, false);
                                if (testRs.last()) {
                                    for (int u=0;u<20;u++) {
                                    int pos = u+1;
                                    String fieldS = "seuserfield"+pos;
                                    userS[u] = makeString(testRs.getString(fieldS));
                                    }
                                }
                                testRs.close();
                                }
                            //student query for the year: school, race, etc.
                            raceVal = "";
                            // Cleared so a student with no enrollment row does not inherit the
                            // previous student's values.
                            schoolS = "";
                            sexS = "";
                            ageS = "";
                            DOBS = "";
                            bdate = null;
                            gradeS = "";
                            // Enrollment record for this student, year and district, ordered by
                            // leave date so last() picks the latest; under PostgreSQL's default
                            // ordering a null leave date sorts after all dates.
                            String stQuery = "SELECT stsidno, stedate, stldate, stschool, " +
                            "stethnic, stgender, stgrade, stbirthdate FROM stu0001 " +
                            "WHERE stsidno = '" + sidnoS + "' " +
                            "AND styear = '" + year + "' "+stdistOption+
                            asofdateOption +
                            " ORDER BY stldate";
                            ResultSet asofRs = dlink.executeQuery(stQuery, false);
                            // Without an enrollment row none of the school, race, sex or grade
                            // checks run, so the row can score at most one Y and is never shown.
                            if (asofRs.last())
                                {
                                bdate = asofRs.getDate("stbirthdate");
                                // Age on the as-of date, padded to two digits; the value finally
                                // shown is recomputed after the grade check without padding.
                                ageI = seMisc.calcAge(bdate, todayC);
                                ageS = ""+ageI;
                                if (ageS == null) {
                                    ageS = "";
                                } else {
                                    ageS = ageS.trim();
                                }
						
                                if (ageI < 10) {
                                    ageS = "0"+ageI;
                                } else { ageS = ""+ageI; }
                                schoolS = changeAlphaToNum(makeString(asofRs.getString("stschool")));
                                schoolLen = schoolS.length();
                                schoolPrivS = makeString(rs.getString(5));
                                //begin of school case process
                                if (!homeF && !homeT) {
                                    String icheck = schoolS.length() > 0 ? schoolS.substring(0,1) : "";
                                    if (icheck.equals("I")) {
                                        if (fromSchool == 0 && toSchool == 999999) {
                                            printRecord += "Y";
                                        }
                                    } else {
                                        schoolI = schoolS.equals("") ? 0 : Integer.parseInt(schoolS);
                                        if (schoolI>=fromSchool && schoolI<=toSchool || schoolS.equals("") || fromSchool == 700)
                                        {	 
                                            printRecord+="Y";
                                        }
                                    }
                                } else {
                                    String icheck = schoolS.length() > 0 ? schoolS.substring(0,1) : "";
                                    if (icheck.equals("I")) {
                                        printRecord += "Y";
                                    }
                                }
							//end of school case process
                                schoolS = spedMisc.schoolInits(asofRs.getString("stschool"));
									// For school values longer than three characters the IEP DT
									// column shows seservplandate instead of separsignplcdate.
									if (schoolLen > 3) {
										iepS = makeString(rs.getString("seservplandate"));
									}
											
		//begin of race case process
                                raceS = asofRs.getString("stethnic");
                                if (raceS != null) {
                                    raceS = raceS.trim();
                                }
                                // No race bounds: the check always passes, and the display value
                                // comes from the matching row among rows 1-5.
                                if ((optRaceF.equals("")) && (optRaceT.equals("")))
                                {
										printRecord += "Y";
                                        for (int i=0;i<5;i++) {
                                            String racet = race[i+1][1];
                                            if (racet.equals(raceS))
                                            {
                                                raceVal = race[i+1][0];
                                            }
                                        }
                                } else {
                                    // The bounds select race rows fromRace through toRace,
                                    // stopping at the table's end; an empty lower bound starts at
                                    // row 0. Example: bounds 2 and 3 check rows 2 and 3. A null
                                    // race code never matches.
                                    for (int i=fromRace-1;i<toRace && i+1<race.length;i++) {
											String racet = race[i+1][1];
                                        if (racet.equals(raceS))
										{	 printRecord += "Y";
                                            raceVal = race[i+1][0];
                                        }
                                    }
								}
                        //end of race case process
                                sexS = makeString(asofRs.getString("stgender"));
								
                        //gender case process
                                if (sexS.equals(optSex) || optSex.equals("")) {
									printRecord += "Y";
								}
									// Grade rules: a -1 lower bound passes grade -1 students, and
									// others only when an upper bound is given and their grade is
									// from 0 to it; no bounds always passes; otherwise the numeric
									// range applies, so a grade of -1 falls below the default
									// lower bound 0. A grade that does not parse as a number
									// throws.
									gradeS = makeString(asofRs.getString("stgrade"));
							
						//grade case process
                                if (optGradeF.equals("-1")) {
                                    if (!gradeS.equals("-1") && !optGradeT.equals("-1") && !optGradeT.equals(""))
                                    {
                                        gradeI = Integer.parseInt(gradeS);
                                        if ((gradeI >= fromGrade && gradeI <= toGrade))
                                        {
										printRecord += "Y";
                                        }
                                    } else if (gradeS.equals("-1")) {
                                        printRecord += "Y";
                                    }
								} else if (optGradeF.equals("")&&optGradeT.equals("")) {
									printRecord += "Y";
								} else {
									gradeI = Integer.parseInt(gradeS);
									if ((gradeI >= fromGrade && gradeI <= toGrade))
                                        {
										printRecord += "Y";
                                        }
                                }
									//end of grade case process.
									DOBS = makeString(asofRs.getString("stbirthdate"));
									// Column 8 of the enrollment query is stbirthdate; this age is
									// the unpadded one that is displayed.
									ageI = seMisc.calcAge(asofRs.getDate(8), todayC);
									ageS = ""+ageI;
						}
                        // Provider mode: provName2S becomes "no" when this row's provider differs
                        // from provNumberS, otherwise it becomes the provider's name.
                        if (providerB) {
                            if (provNumberS != null && !provNumberS.equals("")) {
                                    provNumberS = provNumberS.trim();
                                    if (!provNumberS.equals(provS)) {
                                            provName2S = "no";//no - don't print
                                    } else {
                                            provName2S = provNameS;//print the name and send on
                                    }
								}
							} else { 
								provName2S = provNameS;
                            }
							
		// A missing primary code shows as 00.
		if (except1S.equals("")) {
			except1S = "00";
			}
		    // A provider name of exactly nine zeros is shown blank.
		    if (provName2S.equals("000000000")) {
			provName2S = "";
		    }
            /* check 999s and 888s; 888 and 999 service codes are blanked */
                        if (!providerB){
                            // Non-provider mode: the IEP-teacher row (999) always passes with its
                            // code blanked; other rows pass only with a non-empty provider name,
                            // and teacher rows (888) also lose their code. Provider mode adds the
                            // requirement that provName2S is not "no".
                            if (srvS.equals("999")) {
                                srvS = "";
                                printRecord += "Y";
                            } else if (!provName2S.equals("")) {
                                if(srvS.equals("888")) {
                                        srvS = "";
                                }
						printRecord += "Y";
                            }
                        } else if(providerB){
                            if (srvS.equals("999") && !provName2S.equals("no")) {
                                srvS = "";
                                printRecord += "Y";
                            } else if (!provNameS.equals("") && !provName2S.equals("no")) {
                                if(srvS.equals("888")) {
                                    srvS = "";
                                    }
                                printRecord += "Y";
                            }
                        }
                        /* end of '999's & 888's */
					
            /* this block written for Age Spans */
			ageSpanS = "";
			// Only fully matching rows are counted, grouped and shown.
			if (printRecord.equals("YYYYY")) {
                            // A new provider after at least one counted row closes the previous
                            // group: its birthdate spread becomes the age span and a summary row
                            // is added before this row's own detail row, so each summary sits
                            // under the rows it counts.
                            if (!provS.equals(oldProvS) && firstRec != 0) {
                            //calc from bdate1 to bdate2
                            if (bdate1 != null && bdate2 != null) {
				// testDateB records that some birthdate in the closing group was null.
				if (testDateB) {
                                    ageSpanS = "*****Unable to compute due to null date!";
                                    testDateB = false;
				} else {
                                    GregorianCalendar earlyC = new GregorianCalendar();
                                    earlyC.setTime(bdate1);
                                    GregorianCalendar lateC = new GregorianCalendar();
                                    lateC.setTime(bdate2);
                                    // The first two characters of calDiff's text are read as whole
                                    // years; a spread of more than 2 years is flagged with five
                                    // asterisks.
                                    String span = spedMisc.calDiff(earlyC, lateC);
                                    String syears = span.substring(0,2);
                                    syears = syears.trim();
                                    int ys = Integer.parseInt(syears);
                                    if (ys > 2) {
                                        span = "***** "+span;
                                    }
                                    ageSpanS = span;
                                }
                            } else {
				ageSpanS = "*****Unable to compute due to null date!";
                            }
                            // Grouping restarts from this row: its provider and birthdate become
                            // the new key and bounds.
                            oldProvS = provS;
                            bdate1 = bdate;
                            bdate2 = bdate;
                            //ageSpanS into dataV
                            if (Debug) {System.out.println("seCompleteCaseload2 Message 1431 - provNameS = " + provNameS + "provNameLast = " + provNameLast);}
                                Vector rowV = new Vector(1,1);
                                ageSpanS = makeString(ageSpanS); //remove any nulls
                                
                    		// The summary row takes a COUNT number as well.
                    		counterT++;
                    		totalST = counterT; //Student Total, total caseload for individual
                            // Summary row for the default layout: 18 blanks put provNameLast in
                            // the PROVIDER column, three more cover L/A, RE and MA, then come AGE
                            // SPAN, the group's TOTAL and the running COUNT.
                            if (!userFieldsB && !testingAccomB) {
                                            if (Debug) {System.out.println("seCompleteCaseload2 Message 1438 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
                                            for (int i=0;i<18;i++) {
                                                rowV.addElement("");
                                            }
                                // provNameLast still names the group just closed.
                                rowV.addElement(provNameLast);

                                for (int i=0;i<3;i++) {
                                    rowV.addElement("");
                                }
                                rowV.addElement(ageSpanS);
                                rowV.addElement(totalS);
                                rowV.addElement(Integer.toString(totalST)); //CASES Count
                                dataV.addElement(rowV);
                                provNameLast = provNameS;
                            }
                            // Testing layout: four blanks cover L/A, RE, MA and TEST.
                            if (testingAccomB) {
                                        if (Debug) {System.out.println("seCompleteCaseload2 Message 1453 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
                                        for (int i=0;i<18;i++) {
                                            rowV.addElement("");
                                            }
                                rowV.addElement(provNameLast);
                                for (int i=0;i<4;i++) {
                                        rowV.addElement("");
                                        }
                                rowV.addElement(ageSpanS);
                                rowV.addElement(totalS);
                                rowV.addElement(Integer.toString(totalST)); //CASES Count
                                dataV.addElement(rowV);
                                provNameLast = provNameS;
							}
                            // User layout: twenty blanks cover U1-U20.
                            if (userFieldsB) {
                                        if (Debug) {System.out.println("seCompleteCaseload2 Message 1468 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
                                        for (int i=0;i<18;i++) {
                                                rowV.addElement("");
                                                }
                                rowV.addElement(provNameLast);
                                for (int i=0;i<20;i++) {
                                        rowV.addElement("");
                                        }
                                rowV.addElement(ageSpanS);
                                rowV.addElement(totalS);
                                rowV.addElement(Integer.toString(totalST)); //CASES Count
                                dataV.addElement(rowV);
                                provNameLast = provNameS;
							}
                            ageSpanS = "";
                            // The group counter restarts; it becomes 1 when this row is counted
                            // below.
                            counter = 0;
                            firstRec = 1; //found new teacher first record occurence
                            //capture the elements of the spans for the detailed
                            //report
                            AgeSpanCount++;
                            // Each summary records its dataV index in FirstV.
                            String countevery = ""+counteverything;
                            FirstV.addElement(countevery);
                            counteverything++;
                            } else {
                            // First counted row of the whole report: it seeds the birthdate bounds
                            // and the provider key instead of closing a group.
                            if (firstRec == 0) {
                                    bdate1 = bdate;
                                    bdate2 = bdate;
                                    oldProvS = provS;
                                    }
                            firstRec++;
                            // Keeps the current group's name for the summary that will later close
                            // it.
                            provNameLast = provNameS;
                            // Widens the group's earliest and latest birthdates.
                            if (bdate != null && bdate1 != null) {
                                        if (bdate.before(bdate1)) {
                                                bdate1 = bdate;
                                                }
                                        }
                            if (bdate != null && bdate2 != null) {
                                        if (bdate.after(bdate2)) {
                                                bdate2 = bdate;
                                                }
                                        }
                            // Any null birthdate marks the group so its span is reported as not
                            // computable.
                            if (bdate == null || bdate2 == null || bdate1 == null) {
                                        testDateB = true;
                                        }
                            }
            /* end of block written for Age Spans */
						counter ++;
						// counter is this row's place in its group, shown in TOTAL. Example: two
						// rows for provider A then one for B give detail rows with TOTAL 1 and 2
						// (COUNT 1 and 2), a summary for A with TOTAL 2 (COUNT 3), B's row with
						// TOTAL 1 (COUNT 4) and a closing summary for B with TOTAL 1 (COUNT 5).
						totalS = ""+counter;
						counterT ++;
						totalST = counterT;
						String countevery = ""+counteverything;
                                    // LastV records this detail row's dataV index.
                                    LastV.addElement(countevery);
                                    counteverything++;
                                        
                                    /*convert the school to a number */
                                    schoolI = 0; //to get the school number into I
                                    int schoolT = 100;
                                    String schoolCheck = "";
                                    schoolCheck = changeAlphaToNum(schoolS);
                                    String schoolnum = schoolCheck;
                                    schoolnum = schoolnum.trim();
                                    len = schoolnum.length();
                                    if (len == 6) {
                                        schoolnum = schoolnum.substring(0,3);
                                    }
                                    try {
                                        schoolI = Integer.parseInt(schoolnum);
                                    } catch (NumberFormatException e) {
                                        schoolI = 0;
                                    }
                                    String asofdateiepOption = "";
                                    String testCode = "";
                                    asofdateiepOption = " and seservplandate is not null ";
                                    
                                    // Above 100 the lookup searches for SP plan records with a
                                    // plan date; at or below 100, including unparsable schools,
                                    // for IEP records without one.
                                    if (schoolI > schoolT) {
                                        testCode = " AND serecordtype='SP' "+asofdateiepOption+" "; 
                                    }
                                    if (schoolI <= schoolT) {
                                        testCode = " AND serecordtype='IEP' AND seservplandate is null ";
                                    }
                                    //'distinct on' keeps one record per student
                                    String astQuery = "SELECT distinct on (sesidno) " +
                                            "sesidno,serecordtype,seservplandate " +
                                            "FROM specialediep WHERE " +
                                            "sesidno = '"+sidnoS+"' "+
                                            testCode+" " +
                                            "ORDER BY sesidno,seservplandate desc ";
                                    // Ordered by plan date descending, so for SP records the row
                                    // kept per student is the newest plan.
                                    ResultSet astRs = dlink.executeQuery(astQuery, false);
                                    astMarkS = ""; //clear for regular and ECP records
                                    String astMark = ""; //record type from the plan table
                                    String servDate = "";
                                    DProg(1528, sidnoS, schoolnum, "","", "","");
                                    // Only the SP lookup can return an SP record, so the star
                                    // appears only for schools above 100 that have a dated SP
                                    // plan.
                                    if(astRs.last()){
					
					String srvSN = "";
						astMark = makeString(astRs.getString("serecordtype"));
				
				srvSN = makeString(rs.getString("seservicecode"));
				servDate = makeString(astRs.getString("seservplandate"));
                                    
                            DProg(1535, sidnoS, astMark, schoolnum, "", "", "");
                                    if (astMark.equalsIgnoreCase("SP"))
                                    {
						astMarkS = "  *";
				    }
                                    }
				    astRs.close();
				    // The detail row goes in after any summary row for the previous group.
				    makeRowV(nameS, sidnoS, "", schoolS, raceVal, sexS, gradeS, ageS, DOBS, 
					except1S, except2S, placementS, minS, daysS, evalS, iepS, astMarkS, 
					srvS, provNameS, lacodeS, readS, mathS, result, totalS, totalST, userS); //this sets the vector
				}
        	    } while (rs.next());

            //calc from bdate1 to bdate2 for the last one.
			if (bdate1 != null && bdate2 != null) {
				// The last group is closed after the loop with the same span calculation.
				if (testDateB) {
					ageSpanS = "*****Unable to compute due to null date!";
					testDateB = false;
				} else {
					GregorianCalendar earlyC = new GregorianCalendar();
					earlyC.setTime(bdate1);
					GregorianCalendar lateC = new GregorianCalendar();
					lateC.setTime(bdate2);
					String span = spedMisc.calDiff(earlyC, lateC);
					String syears = span.substring(0,2);
					syears = syears.trim();
					int ys = Integer.parseInt(syears);
					if (ys > 2) {
						span = "***** "+span;
					}
					ageSpanS = span;
				}
 			} else {
				ageSpanS = "*****Unable to compute due to null date!";
			}

 			//ageSpanS into dataV
            Vector rowV = new Vector(1,1);
            ageSpanS = makeString(ageSpanS); //remove any nulls
            if (Debug) {System.out.println("seCompleteCaseload2 Message 1499 - provNameS = " + provNameS + "provNameLast = " + provNameLast);}
	    // This closing summary is always added; when no row passed the checks, bdate1 is still
	    // null, so it carries the null-date message and is the only row in the report.
	    counterT++;
    	    totalST = counterT; //Student Total, total caseload for individual
            if (!userFieldsB && !testingAccomB) {
		if (Debug) {System.out.println("seCompleteCaseload2 Message 1502 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
		for (int i=0;i<18;i++) {
                    rowV.addElement("");
                }
                rowV.addElement(provNameLast);

                for (int i=0;i<3;i++) {
                    rowV.addElement("");
                }
                rowV.addElement(ageSpanS);
                rowV.addElement(totalS);
                rowV.addElement(Integer.toString(totalST)); //CASES Count
                dataV.addElement(rowV);
                provNameLast = provNameS;
            }
            if (testingAccomB) {
                if (Debug) {System.out.println("seCompleteCaseload2 Message 1516 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
                for (int i=0;i<18;i++) {
                    rowV.addElement("");
                    }
                rowV.addElement(provNameLast);
                for (int i=0;i<4;i++) {
                    rowV.addElement("");
                    }
                rowV.addElement(ageSpanS);
                rowV.addElement(totalS);
                rowV.addElement(Integer.toString(totalST)); //CASES Count
                dataV.addElement(rowV);
                provNameLast = provNameS;
                }
            if (userFieldsB) {
                if (Debug) {System.out.println("seCompleteCaseload2 Message 1530 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
                for (int i=0;i<18;i++) {
                    rowV.addElement("");
                    }
                rowV.addElement(provNameLast);
                for (int i=0;i<20;i++) {
                    rowV.addElement("");
                    }
                rowV.addElement(ageSpanS);
                rowV.addElement(totalS);
                rowV.addElement(Integer.toString(totalST)); //CASES Count
                dataV.addElement(rowV);
                provNameLast = provNameS;
                }
            // The closing summary is the last entry of FirstV.
            AgeSpanCount++;
            String countevery = ""+counteverything;
            FirstV.addElement(countevery);
            counteverything++;

            //first and last row index of each age span
            int[] tempCountF = new int[AgeSpanCount];
            // Turns FirstV into start and end row indexes per span. With one span the range runs
            // from 0 to its summary index. With several, span i runs from one past the previous
            // summary to its own summary, and the last one from one past the second-to-last
            // summary to the last. Example: FirstV entries 2 and 4 give 1-2 and 3-4, the first
            // start coming from the "0" default plus one.
            int[] tempCountL = new int[AgeSpanCount];
            String tempf = "";
            String tempN = "";
            String tempP = "";
            String tempL = "";
            for (int i = 0;i<AgeSpanCount;i++) {
                if (AgeSpanCount == 1) {
                    tempL = FirstV.get(i).toString();
                    int tempLast = Integer.parseInt(tempL);
                    tempCountF[i] = 0;
                    tempCountL[i] = tempLast;
                } else if (AgeSpanCount > 0 && AgeSpanCount != 1) {
                    tempf = "0";
                    if((i-1) >= 0) {
                        tempf = FirstV.get(i-1).toString();
                    }
                    int tempFirst = Integer.parseInt(tempf);
                    tempL = FirstV.get(AgeSpanCount-1).toString();
                    int tempLast = Integer.parseInt(tempL);
                    int tempNext = tempLast;
                    if ((i+1) != AgeSpanCount)
                    { tempN = FirstV.get(i).toString();
                      tempNext = Integer.parseInt(tempN);
                    }
                    if (i < 0) {
                        tempCountF[i] = 0;
                        tempCountL[i] = tempNext;
                    } else if ((tempNext != tempLast)) {
                        tempCountF[i] = tempFirst+1;
                        tempCountL[i] = tempNext;
                    } else {
                        tempP = FirstV.get(AgeSpanCount-2).toString();
                        int tempPrev = Integer.parseInt(tempP);
                        tempCountF[i] = tempPrev+1;
                        tempCountL[i] = tempLast;
                    }
                } else {
                    tempCountF[i] = 0;
                    tempCountL[i] = 0;
                }
            }

            firstAgeRow = tempCountF;
            lastAgeRow = tempCountL;

            //setup table window
            providerB = false; //done with set to false
            // Any earlier report window from this object is disposed before a new one is made.
            if (selectFrame != null) {
			selectFrame.dispose();
			selectFrame = null;
			}
            selectFrame = new JFrame();
            // Closing the window disposes it.
            selectFrame.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent we){selectFrame.dispose();}});
            if (Debug) {System.out.println("seCompleteCaseload2 Message 1664");}
            String districtYear = "District: "+districtS+"  Year: "+year;
            String titleH = "";
            if (testingAccomB)
                titleH = "Testing";
            if (userFieldsB)
                titleH = "Users Fields";
            // Hands the finished rows, headers and column arrays to buildSPEDTable, which fills
            // selectFrame.
            buildSPEDTable(selectFrame, "COMPLETE CASELOAD"+"          Version " + version + " " + titleH + " ",
                progN, districtYear, parent, 
                dataV, headerV, tipsV, widths, colors, "", rptTitleS, doubleSpace, legendP);
            if (Debug) {System.out.println("seCompleteCaseload2 Message 1614");}	
            rs.close();
			
	} catch (SQLException se) {
		// Only SQL errors are caught here; they end the walk with an error dialog and no window.
		String message = "SQL Exception: "+ se.getMessage();
		JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);	
	}
    }

	/**
	 * SER version of the walk over rs, one row per student service. Exception codes and the
	 * evaluation date come from spedMisc's evaluation history, placement, plan date and assessment
	 * codes from the plan history, testing and user fields directly from rs, and SSN from
	 * sestateidnum. Filters are value lists and there is no provider check in the walk, so a row
	 * needs four Ys. Groups are keyed on seservprovnum; summaries, counts and age spans work as in
	 * tableCompleteSPEDLst.
	 */
	private void tableCompleteSPEDLstSer() {
            if (Debug) {System.out.println("seCompleteCaseload2 Message 1628 = name10  25");}
		String measured = "";
		String str = "";
		int counter = 0; //to count first records per provider/teacher
		int counterT = 0; //to count all records per provider/teacher
		// Same three layouts and arrays as the non-SER walk; the orders must match makeRowV.
		stHeaders = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, EVAL, IEP DT, SP*, SRV, PROVIDER, L/A, RE, MA, AGE SPAN, TOTAL, COUNT";
		String stTooltip = "STUDENT NAME, Local ID, SSN, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, " +
				"PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, " +
				"Service Plan, SERVICE, PROVIDER NAME, LEAP OR ALTERNATE ASSESSMENT, READING GRADE, MATH GRADE, " +
				"AGE SPAN, TOTAL, Student Count";
		
		Vector headerV = new Vector(1,1);
		Vector tipsV = new Vector(1,1);
		int[] widths = {203, 60, 50, 60, 30, 30, 30, 30, 90, 200, 100, 30, 50, 30,
						 90, 90, 30, 30, 150, 40, 40, 40, 300, 60, 60};
		Color[] colors = {lgtyellow, lgtgreen, white, white, 
                    white, lgtgreen, white, aqua, white, lgtgreen, lgtgreen, 
                    white, white, white, aqua, aqua, lgtyellow, 
                    lgtgreen, lgtyellow, lgtyellow, lgtyellow, white, white, aqua, white};
		nSort = new int[]{0,1,0,0,1,0,
			1,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,1};
			dataV = new Vector(1,1);
			Date birthdate = new Date();
			int counteverything = 0; //to keep count of first records
			AgeSpanCount = 0; //count of new age spans
			// Cleared so a second walk on this object starts fresh.
			FirstV.removeAllElements();
			LastV.removeAllElements();
                    //set header values with or without Testing Accom.
				if (testingAccomB) {
                    if (Debug) {System.out.println("seCompleteCaseload2 Message 1650 = name11  25");}
					stHeaders = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, " +
					"EVAL, IEP DT, SP*, SRV, PROVIDER, L/A, RE, MA, TEST, AGE SPAN, TOTAL, COUNT";
					stTooltip = "STUDENT NAME, Local ID, SSN, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, " +
					"PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, " +
					"Service Plan, SERVICE, PROVIDER NAME, LEAP OR ALTERNATE ASSESSMENT, READING GRADE, MATH GRADE, " +
					"TESTING ACCOMODATIONS, AGE SPAN, TOTAL, Student Count";
					widths = new int[]{203, 60, 50, 60, 30, 30, 30, 30, 90, 200, 100, 30, 50, 30,
								 90, 90, 30, 30, 150, 40, 40, 40, 300, 300, 60, 60};
					colors = new Color[]{lgtyellow, lgtgreen, white, white, 
                                        white, lgtgreen, white, aqua, white, lgtgreen, lgtgreen, 
                                        white, white, white, aqua, aqua, lgtyellow, 
                                        lgtgreen, lgtyellow, lgtyellow, lgtyellow, aqua, white, white, aqua, white};
					nSort = new int[]{0,1,0,0,1,0,
						1,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,1};
					}
				if (userFieldsB) {
                    if (Debug) {System.out.println("seCompleteCaseload2 Message 1665 = name12  42");}
					stHeaders = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, " +
					"EVAL, IEP DT, SP*, SRV, PROVIDER, U1, U2, U3, U4, U5, U6, U7, U8, U9, U10, U11, U12, U13, U14, " +
					"U15, U16, U17, U18, U19, U20, AGE SPAN, TOTAL, COUNT";
					stTooltip = "STUDENT NAME, Local ID, SSN, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, " +
					"PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, " +
					"Service Plan, SERVICE, PROVIDER NAME, U1, U2, U3, U4, U5, U6, U7, U8, U9, U10, U11, U12, U13, U14, " +
					"U15, U16, U17, U18, U19, U20, AGE SPAN, TOTAL, Student Count";
					widths = new int[]{203, 60, 50, 60, 30, 30, 30, 30, 90, 200, 100, 30, 50, 30,
								 90, 90, 30, 30, 150, 
								 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 
								 300, 60, 60};
					colors = new Color[]{lgtyellow, lgtgreen, white, white, 
                                        white, lgtgreen, white, aqua, white, lgtgreen, lgtgreen, 
                                        white, white, white, aqua, aqua, lgtyellow, 
                                        lgtgreen, white, 
                                        white, white, white, white, white, white, white, white, 
                                		white, white, white, white, white, white, white, white, 
                                		white, white, white, lgtyellow, white, aqua, white};
					nSort = new int[]{0,1,0,0,1,0,
						1,1,0,0,0,0,0,0,0,0,0,0,
						0,0,0,0,0,0,0,0,
						0,0,0,0,0,0,0,0,
						0,0,0,0,0,0,1,1};
					}
                headerV = spedMisc.createTableHeaders(stHeaders, headerV);
                tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);

            //build the table
			try {
                	String sidnoS ="";
                        String nameS = "";
                        String schoolS = "";
                        String schoolPrivS = "";
                        int schoolLen = 0;
                        String raceS = "";
                        String raceVal = "";
                        String sexS = "";
                        String gradeS = "";
                        String ageS = "";
                        int ageI = 0;
                        int a=0;
                        String DOBS = "";
                        String except1S = "";
                        String except2S = "";
                        String placementS = "";
                        String minS = "";
                        String daysS = "";
                        String srvS = "";
                        String provS = "";
                        String prov2S = "";
                        String provNameS = "";
                        String provNameLast = "";
                        String provName2S = "";
                        int srvI = 0;
                        String evalS = "";
                        String servPrivS = "";
                        String iepS = "";
                        String astMarkS = ""; //'*' if the latest plan record is an SP record
                        String lacodeS = "";
                        String readS = "";
                        String mathS = "";
                        String testingS = "";
                        String ssnS = "";
                        String totalS = "";
                        int totalST = 0;
                        String[] userS = new String[20];
                        for (int k=0;k<20;k++) {
                            userS[k] = "";
                        }
                        Date bdate = null;
                        Date bdate1 = null;
                        Date bdate2 = null;
                        String oldProvS = "";
                        String ageSpanS = "";
                        boolean testDateB = false;
                        int firstRec = 0;

                //SER option lists
                Vector schV = optSchV;
                // Local aliases of the SER option vectors; an empty vector means no filter.
                Vector gradeV = optGradeV;
                Vector raceV = optRaceV;
                Vector sexV = optSexV;
                String asofdateOption = "";
		// Same enrollment-date clause as the non-SER walk.
		if (!ASOFDATE.equals("")) {
                    asofdateOption = " AND ( ((stedate is null OR stedate<='"+ASOFDATE+"') "+
                        "AND stldate is null) OR ((stedate is null OR "+
			"stedate<='"+ASOFDATE+"') and (stldate <= '"+ASOFDATE+"' OR " +
			"stldate is not null)) ) ";
		}
			String stdistOption = " AND stdistrict = '"+districtS+"' ";
                
                int processingI = 0; //counter usually for labels
                // provNameS is still empty here, so provNameLast starts empty.
                provNameLast = provNameS;
                if (Debug) {System.out.println("seCompleteCaseload2 Message 1764 provNameS = " + provNameS + " provNameLast = " + provNameLast);}
                        do {
                            if (Debug) {System.out.println("seCompleteCaseload2 Message 1766 provNameS = " + provNameS + " provNameLast = " + provNameLast);}
                processingI ++;
                //place each move in progress bar
                pbt.processLabel.setText(" Processing record " +processingI +" of " +
                                         rowCount + " records.");
                //this next if clause spreads out the operations
                if (processingI%10 == 0 || processingI == rowCount) {
				pbt.jackBar.setValue(processingI); 
				pbt.jackBar.setStringPainted(true);
			  if (providerB) {
				provNameLast = provNameS;
			  }
			  if (Debug) {System.out.println("seCompleteCaseload2 Message 1775 provNameS = " + provNameS + " provNameLast = " + provNameLast + " " + providerB);}				  
				}
			
                 	// A user stop leaves the loop; the report is still built from the rows read so
                 	// far.
                 	if (!pbt.proceedB) {
                            break;
                        }
				String printRecord = "";//to know if 'Y' appears 4 x's to print
                                for (int k=0;k<20;k++) {
                                    userS[k] = "";
                                    }
				// Columns 1-4 are the name parts, as in completequerySER's select list.
				str = makeString(rs.getString(1));
				if (!str.equals("")) {
					str += ", ";
				}
				int len = str.length();
				measured = fixedLenRptStr(2, 4, 25-len)+ "  ";
				nameS = makeString(str + measured);
				// This walk fills the SSN column from sestateidnum; the non-SER walk passes an
				// empty string.
				ssnS = makeString(rs.getString("sestateidnum"));
                                // Handed to the evaluation helper with a ? for the student id,
                                // ordered newest secomprptdisspvdate first.
                                String query = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC";
                                // History lookups for the as-of date. In the evaluation vector, 0
                                // is the evaluation date, 1 the primary and 2 the secondary code;
                                // in the plan vector, 0 is the plan date, 3 placement, 5 L/A, 9
                                // math and 10 reading.
                                Vector iepV = spedMisc.getIepHistoryInfo(rs.getString("sesidno"), asofdateD, ASOFDATE, con);
                                Vector evalV = spedMisc.getEvalHistoryInfo(rs.getString("sesidno"), query, asofdateD, ASOFDATE, con);
                                
                                // The primary code becomes its description, cut at the first colon
                                // unless the text starts with one.
                                except1S = makeString(evalV.get(1).toString());
                                except1S = spedMisc.getSerExcept(except1S);
                                a = except1S.indexOf(":");
                                if (a >=1) {
                                    except1S = except1S.substring(0,a);
                                }
                                if (initialP) {
                                    except1S = spedMisc.getSerInitials(except1S);
                                    a = except1S.indexOf(":");
                                    if (a >= 1) {
                                        except1S = except1S.substring(a+2, except1S.length());
                                    }
                                }
                                except2S = makeString(evalV.get(2).toString());
                                except2S  = spedMisc.getSerExcept(except2S);
                                // The secondary description keeps only its headings, with
                                // parenthesized text and details removed.
                                except2S = removeExceptDetail(except2S);
                                if (initialP) {
                                    except2S = spedMisc.getSerInitials(except2S);
                                    a = except2S.indexOf(":");
                                    if (a >= 1) {
                                        except2S = except2S.substring(a+2, except2S.length());
                                    }
                                }
                                evalS = makeString(evalV.get(0).toString());
                                // Frequency, service code and provider come from the service row
                                // itself.
                                minS = makeString(rs.getString("seservfreqm"));
                                daysS = makeString(rs.getString("seservfreqd"));
                                srvS = makeString(rs.getString("seservicecode"));
                                // Resolved name for the PROVIDER column; grouping uses the raw
                                // provider number.
                                provNameS = spedMisc.empName(makeString(rs.getString("seservprovnum")));
                                placementS = makeString(iepV.get(3).toString());
                                // The plan date fills the IEP DT column.
                                iepS = makeString(iepV.get(0).toString());
                                servPrivS = makeString(iepV.get(0).toString());
                                sidnoS = makeString(rs.getString("sesidno"));
                                
						
        			String result = ""; //return from testing function
					
			// Testing fields are in rs here because completequerySER added them; they are joined
			// the same way as in the non-SER walk.
			if (testingAccomB)
                            {
                            for (int i=0;i<11;i++)	
                                 {
				int num = i+1;
					testingS = rs.getString("setest"+num);
                                if (testingS == null) {
                                    testingS = "";
                                } else if (i == 10) {
                                    testingS = testingS.trim();
                                } else {
                                    testingS = testingS.trim() + ", ";
                                }
                                result = result + testingS;
                                 }
                            }
				
                        // User fields are in rs here when the user-field query was the one run.
                        if (userFieldsB)
                            {
                            for (int i=0;i<20;i++) {
                                int num = i+1;
                                userS[i] = makeString(rs.getString("seuserfield"+num));
                                }
                            }
                        lacodeS = makeString(iepV.get(5).toString());
                        readS = makeString(iepV.get(10).toString());
                        mathS = makeString(iepV.get(9).toString());
                        //student query for the year: school, race, etc.
                        raceVal = "";
                        schoolS = "";
                        sexS = "";
                        ageS = "";
                        DOBS = "";
                        bdate = null;
                        gradeS = "";
                        String stQuery = "SELECT stsidno, stedate, stldate, stschool, " +
                        "stethnic, stgender, stgrade, stbirthdate FROM stu0001 " +
                        "WHERE stsidno = '" + sidnoS + "' " +
                        "AND styear = '" + year + "' "+stdistOption+
                        asofdateOption +
                        " ORDER BY stldate";
                        ResultSet asofRs = dlink.executeQuery(stQuery, false);
                        // Without an enrollment row no filter adds a Y and the row is skipped.
                        if (asofRs.last())
                            {
				bdate = asofRs.getDate("stbirthdate");
				ageI = seMisc.calcAge(bdate, todayC);
				ageS = ""+ageI;
				if (ageS == null) {
					ageS = "";
					} else {
					ageS = ageS.trim();
					}
						
			    if (ageI < 10) {
					ageS = "0"+ageI;
			    } else { ageS = ""+ageI; }
			    schoolS = makeString(asofRs.getString("stschool"));
			    schoolLen = schoolS.length();
			    schoolPrivS = makeString(rs.getString(5));
                            // The school check runs only when the student has a last name; without
                            // one the row cannot reach four Ys.
                            if (str.length() > 0) {
				// Exact string match of the raw school against each listed value.
				if (schV.size() >= 1) {
                                    for (int i=0;i<schV.size();i++) {
					if (makeString(schV.get(i).toString()).equals(schoolS)) {
                                            printRecord  += "Y";
                                            break;
					}
                                    }
				} else { printRecord  += "Y"; }
					}
			    // Initials for display; the raw value was only needed for the filter.
			    schoolS = spedMisc.schoolInits(schoolS);
					
				raceS = makeString(asofRs.getString("stethnic"));
				// No race filter: the check passes, and the display value comes from the first
				// matching row among race rows 1-5.
				if (raceV.size() < 1) {
					printRecord += "Y";
                                    for (int i=0;i<5;i++) {
                                        String racet = race[i+1][1];
                                        if (racet.equals(raceS))
					{ 
                                            raceVal = race[i+1][0];
                                            break;
					}
                                    }
				} else {
                                    // Each listed code that matches both a race row and the
                                    // student's code adds its own Y, so raceV must not list the
                                    // same code twice.
                                    for (int j=0;j<raceV.size(); j++) {
										for (int i=0;i<5;i++) {
                                        String racet = race[i+1][1];
                                        if (racet.equals(raceS) && racet.equals(makeString(raceV.get(j).toString())))
					{
                                                printRecord += "Y";
			raceVal = race[i+1][0];
			break;
                                            }
                                        }
                                    }
				}
					
				sexS = makeString(asofRs.getString("stgender"));
					// Exact match against the listed gender codes; an empty list passes.
					if (sexV.size() >= 1) {
			    for (int i=0;i<sexV.size(); i++) {
			    	if (makeString(sexV.get(i).toString()).equals(sexS)) {
			    		printRecord  += "Y";
			    		break;
			    		}
			    	}
				} else { printRecord  += "Y"; }
			
				gradeS = makeString(asofRs.getString("stgrade"));
					// Exact text match of the trimmed grade, so "05" and "5" are different values.
					if (gradeV.size() >= 1){
			    for (int i=0;i<gradeV.size();i++) {
			    	if (makeString(gradeV.get(i).toString()).equals(gradeS)) {
			    		printRecord += "Y";
			    		break;
			    		}
                                }
                            } else { printRecord  += "Y"; }
                            DOBS = makeString(asofRs.getString("stbirthdate"));
                            // Final age, unpadded, from column 8 (stbirthdate).
                            ageI = seMisc.calcAge(asofRs.getDate(8), todayC);
                            ageS = ""+ageI;
			}
                        if (except1S.equals("")) {
                            except1S = "00";
			}
                        ageSpanS = "";
			// Four checks here: school, race, sex and grade.
			if (printRecord.equals("YYYY")) {
                            // The group key is the raw seservprovnum, not the resolved name.
                            if (!makeString(rs.getString("seservprovnum")).equals(oldProvS) && firstRec != 0) {
				//calc from bdate1 to bdate2
				if (bdate1 != null && bdate2 != null) {
                                    if (testDateB) {
					ageSpanS = "*****Unable to compute due to null date!";
					testDateB = false;
                                    } else {
                                        GregorianCalendar earlyC = new GregorianCalendar();
					earlyC.setTime(bdate1);
					GregorianCalendar lateC = new GregorianCalendar();
					lateC.setTime(bdate2);
					String span = spedMisc.calDiff(earlyC, lateC);
					String syears = span.substring(0,2);
					syears = syears.trim();
					int ys = Integer.parseInt(syears);
					if (ys > 2) {
                                            span = "***** "+span;
                                        }
					ageSpanS = span;
                                        }
                                } else {
                                    ageSpanS = "*****Unable to compute due to null date!";
                                }
				oldProvS = makeString(rs.getString("seservprovnum"));
				bdate1 = bdate;
				bdate2 = bdate;
                                //ageSpanS into dataV
                                if (Debug) {System.out.println("seCompleteCaseload2 Message 2015 - provNameS = " + provNameS + "provNameLast = " + provNameLast);}
                                Vector rowV = new Vector(1,1);
                                ageSpanS = makeString(ageSpanS); //remove any nulls
                                
                    		// Summary rows use the same three layouts as the non-SER walk.
                    		counterT++;
                    		totalST = counterT; //Student Total, total caseload for individual
                                    if (!userFieldsB && !testingAccomB) {
                                        if (Debug) {System.out.println("seCompleteCaseload2 Message 2020 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
                                        for (int i=0;i<18;i++) {
                                            rowV.addElement("");
                                                }
                                        rowV.addElement(provNameLast);

                                        for (int i=0;i<3;i++) {
                                                rowV.addElement("");
                                                }
                                        rowV.addElement(ageSpanS);
                            rowV.addElement(totalS);
                            rowV.addElement(Integer.toString(totalST)); //CASES Count
                            dataV.addElement(rowV);
                            provNameLast = provNameS;
                        }
                        if (testingAccomB) {
                            if (Debug) {System.out.println("seCompleteCaseload2 Message 2034 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
                            for (int i=0;i<18;i++) {
                                rowV.addElement("");
                                }
                            rowV.addElement(provNameLast);
                            for (int i=0;i<4;i++) {
                                rowV.addElement("");
                                }
                            rowV.addElement(ageSpanS);
                            rowV.addElement(totalS);
                            rowV.addElement(Integer.toString(totalST)); //CASES Count
                            dataV.addElement(rowV);
                            provNameLast = provNameS;
                        }
                        if (userFieldsB) {
                            if (Debug) {System.out.println("seCompleteCaseload2 Message 2048 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
                            for (int i=0;i<18;i++) {
                                rowV.addElement("");
                                }
                            rowV.addElement(provNameLast);
                            for (int i=0;i<20;i++) {
                                rowV.addElement("");
                            }
                            rowV.addElement(ageSpanS);
                            rowV.addElement(totalS);
                            rowV.addElement(Integer.toString(totalST)); //CASES Count
                            dataV.addElement(rowV);
                            provNameLast = provNameS;
                            }
                            ageSpanS = "";
                            counter = 0;
                            firstRec = 1; //found new teacher first record occurence
                            //capture the elements of the spans for the detailed
                            //report
                            AgeSpanCount++;
                            String countevery = ""+counteverything;
                            FirstV.addElement(countevery);
                            counteverything++;
                            } else {
				// The first counted row seeds the provider key and the birthdate bounds.
				if (firstRec == 0) {
                                    bdate1 = bdate;
                                    bdate2 = bdate;
                                    oldProvS = makeString(rs.getString("seservprovnum"));
				}
                                    firstRec++;
				if (bdate != null && bdate1 != null) {
                                        if (bdate.before(bdate1)) {
                                                bdate1 = bdate;
                                                }
                                        }
				if (bdate != null && bdate2 != null) {
                                        if (bdate.after(bdate2)) {
                                                bdate2 = bdate;
                                                }
                                        }
				if (bdate == null || bdate2 == null || bdate1 == null) {
                                        testDateB = true;
                                        }
				}
                            // Same TOTAL and COUNT numbering as the non-SER walk.
                            counter ++;
                            totalS = ""+counter;
                            counterT ++;
                            totalST = counterT;
                            String countevery = ""+counteverything;
                            LastV.addElement(countevery);
                            counteverything++;
                                /*convert the school to a number */
                                int schoolI = 0;
                                // Same school-number rule for choosing the SP or IEP lookup.
                                int schoolT = 100;
                                String schoolCheck = "";
				schoolCheck = changeAlphaToNum(schoolS);
				String schoolnum = schoolCheck;
				schoolnum = schoolnum.trim();
				len = schoolnum.length();
				if (len == 6) {
                                    schoolnum = schoolnum.substring(0,3);
				}
                                try {
                                    schoolI = Integer.parseInt(schoolnum);
                                } catch (NumberFormatException e) {
                                schoolI = 0;
                                }
				String asofdateiepOption = "";
                                String testCode = "";
                                asofdateiepOption = " and seservplandate is not null ";
				if (schoolI > schoolT) {
					testCode = " AND serecordtype='SP' "+asofdateiepOption+" "; 
					}
				if (schoolI <= schoolT) {
					testCode = " AND serecordtype='IEP' AND seservplandate is null ";
					}
                                //'distinct on' keeps one record per student
                                String astQuery = "SELECT distinct on (sesidno) " +
                                            "sesidno,serecordtype,seservplandate " +
				"FROM specialediep WHERE " +
				"sesidno = '"+sidnoS+"' "+
				testCode+" " +
				"ORDER BY sesidno,seservplandate desc ";
                                ResultSet astRs = dlink.executeQuery(astQuery, false);
                                astMarkS = ""; //clear for regular and ECP records
                                String astMark = ""; //record type from the plan table
                                String servDate = "";
                                if (Debug) {System.out.println(progN + " Line 1602  schoolnum- " + schoolnum + " schoolI- " + schoolI
                                        + " schoolT- " + schoolT + " testCode- " + testCode);}
                                // The star is set only when the kept plan record is SP.
                                if(astRs.last()){
                    String srvSN = "";
					astMark = makeString(astRs.getString("serecordtype"));
                    srvSN = makeString(rs.getString("seservicecode"));
					servDate = makeString(astRs.getString("seservplandate"));
                    if (Debug) {System.out.println(progN + " Line 1609 astMark- " + astMark + " schoolnum- " + schoolnum
                            + " srvSN- " + srvSN + " schoolI- " + schoolI + " schoolT- " + schoolT
                            + " testCode- " + testCode + " date-" + servDate);}
					if (astMark.equalsIgnoreCase("SP"))
					{
					astMarkS = "  *";
				    	}
				}
				astRs.close();
                                // Detail row with the SSN column filled in.
                                makeRowV(nameS, sidnoS, ssnS, schoolS, raceVal, sexS, gradeS, ageS, DOBS, 
					except1S, except2S, placementS, minS, daysS, evalS, iepS, astMarkS, 
					srvS, provNameS, lacodeS, readS, mathS, result, totalS, totalST, userS); //this sets the vector
					
                    }
                    } while (rs.next());
	//Last Agespan
	if (bdate1 != null && bdate2 != null) {
	// Closing summary for the last provider, added even when no rows were counted.
	if (testDateB) {
		ageSpanS = "*****Unable to compute due to null date!";
		testDateB = false;
	} else {
		GregorianCalendar earlyC = new GregorianCalendar();
		earlyC.setTime(bdate1);
		GregorianCalendar lateC = new GregorianCalendar();
		lateC.setTime(bdate2);
		String span = spedMisc.calDiff(earlyC, lateC);
		String syears = span.substring(0,2);
		syears = syears.trim();
		int ys = Integer.parseInt(syears);
		if (ys > 2) {
			span = "***** "+span;
		}
		ageSpanS = span;
	}
	} else {
		ageSpanS = "*****Unable to compute due to null date!";
	}
	
		//ageSpanS into dataV
	if (Debug) {System.out.println("seCompleteCaseload2 Message 2112 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
	Vector rowV = new Vector(1,1);
            ageSpanS = makeString(ageSpanS); //remove any nulls
            
	    counterT++;
    	    totalST = counterT; //Student Total, total caseload for individual
            if (!userFieldsB && !testingAccomB) {
		if (Debug) {System.out.println("seCompleteCaseload2 Message 2117 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
		for (int i=0;i<18;i++) {
                    rowV.addElement("");
                }
                rowV.addElement(provNameLast);

                for (int i=0;i<3;i++) {
                    rowV.addElement("");
                }
                rowV.addElement(ageSpanS);
                rowV.addElement(totalS);
                rowV.addElement(Integer.toString(totalST)); //CASES Count
                dataV.addElement(rowV);
                provNameLast = provNameS;
            }
            if (testingAccomB) {
                if (Debug) {System.out.println("seCompleteCaseload2 Message 2132 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
                for (int i=0;i<18;i++) {
                    rowV.addElement("");
                    }
                rowV.addElement(provNameLast);
                for (int i=0;i<4;i++) {
                    rowV.addElement("");
                }
                rowV.addElement(ageSpanS);
                rowV.addElement(totalS);
                rowV.addElement(Integer.toString(totalST)); //CASES Count
                dataV.addElement(rowV);
                provNameLast = provNameS;
            }
            if (userFieldsB) {
                if (Debug) {System.out.println("seCompleteCaseload2 Message 2146 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
                for (int i=0;i<18;i++) {
                    rowV.addElement("");
                    }
                rowV.addElement(provNameLast);
                for (int i=0;i<20;i++) {
                    rowV.addElement("");
                    }
                rowV.addElement(ageSpanS);
                rowV.addElement(totalS);
                rowV.addElement(Integer.toString(totalST)); //CASES Count
                dataV.addElement(rowV);
                provNameLast = provNameS;
                }
            AgeSpanCount++;
            String countevery = ""+counteverything;
            FirstV.addElement(countevery);
            counteverything++;
		
                    //first and last row index of each age span
                    int[] tempCountF = new int[AgeSpanCount];
                    // Same span index calculation as the non-SER walk.
                    int[] tempCountL = new int[AgeSpanCount];
                    String tempf = "";
                    String tempN = "";
                    String tempP = "";
                    String tempL = "";
                    for (int i = 0; i<AgeSpanCount;i++) {
			if (AgeSpanCount == 1) {
				tempL = FirstV.get(i).toString();
                    int tempLast = Integer.parseInt(tempL);
                    tempCountF[i] = 0;
                    tempCountL[i] = tempLast;
                } else if (AgeSpanCount > 0 && AgeSpanCount != 1) {
                    tempf = "0";
                    if ((i-1) >= 0) {
			tempf = FirstV.get(i-1).toString();
                    }
                    int tempFirst = Integer.parseInt(tempf);
                    tempL = FirstV.get(AgeSpanCount-1).toString();
                    int tempLast = Integer.parseInt(tempL);
                    int tempNext = tempLast;
                    if ((i+1) != AgeSpanCount)
                        { tempN = FirstV.get(i).toString();
                        tempNext = Integer.parseInt(tempN);
                        }
                    if (i < 0) {
                        tempCountF[i] = 0;
                        tempCountL[i] = tempNext;
                    } else if ((tempNext != tempLast)) {
                        tempCountF[i] = tempFirst+1;
                        tempCountL[i] = tempNext;
                    } else {
                        tempP = FirstV.get(AgeSpanCount-2).toString();
                        int tempPrev = Integer.parseInt(tempP);
                        tempCountF[i] = tempPrev+1;
			tempCountL[i] = tempLast;
                    }
                } else {
                    tempCountF[i] = 0;
                    tempCountL[i] = 0;
                }
            }
            if (Debug) {System.out.println("seCompleteCaseload2 Message 2210 - provNameS " + provNameS + " provNameLast = " + provNameLast);}
            firstAgeRow = tempCountF;
            lastAgeRow = tempCountL;

            //setup table window
            providerB = false; //done with set to false
            if (selectFrame != null) {
                selectFrame.dispose();
                selectFrame = null;
            }
            selectFrame = new JFrame();
            selectFrame.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent we){selectFrame.dispose();}});
            String districtYear = "District: "+districtS+"  Year: "+year;
        	String titleH = "";
                    if (testingAccomB)
                        titleH = "Testing";
                    if (userFieldsB)
                        titleH = "Users Fields";
        	// Same window setup as the non-SER walk.
        	buildSPEDTable(selectFrame, "COMPLETE CASELOAD"+"          Version " + version + " " + titleH + " ",
                progN, districtYear, parent, 
                dataV, headerV, tipsV, widths, colors, "", rptTitleS, doubleSpace, legendP);
            rs.close();
			
	} catch (SQLException se) {
            if (Debug) {System.out.println("seCompleteCaseload2 Message 2233");} 	
            // SQL errors end the SER walk with a dialog and no window.
            String message = "SQL Exception: "+ se.getMessage();
            JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);	
	}
            if (Debug) {System.out.println("seCompleteCaseload2 Message 2237");} 
    }//end of tableCompleteSPEDLstSer(...)
	
        /**
         * Shortens a list of exception descriptions to their headings. Parenthesized text is
         * removed first; then each colon and the text after it up to the next semicolon becomes a
         * comma, or the rest of the string is dropped when no semicolon follows; a final semicolon
         * is removed. Example: "A (x): detail; B: more" becomes "A : detail; B: more", then "A ,
         * B: more", then "A , B".
         */
        private String removeExceptDetail(String exceptS) {
            //remove parenthesized text
            while (exceptS.indexOf("(") > -1)
            {
                // A "(" with no ")" after it cuts to the end of the string.
                int closeI = exceptS.indexOf(")", exceptS.indexOf("("));
                exceptS = exceptS.substring(0,exceptS.indexOf("(")) + 
                        (closeI > -1 ? exceptS.substring(closeI+1) : "");
            }
            //remove except detail
            while (exceptS.indexOf(":") > -1) {
                if (exceptS.indexOf(";", exceptS.indexOf(":")) > -1) {
                    exceptS = exceptS.substring(0,exceptS.indexOf(":"))+","+exceptS.substring(exceptS.indexOf(";", exceptS.indexOf(":"))+1);
                } else
                    exceptS = exceptS.substring(0,exceptS.indexOf(":"));
            }
            // Only checked when at least two characters remain.
            if (exceptS.length() > 1) {
                if (exceptS.substring(exceptS.length()-1).equals(";")) {
                    exceptS = exceptS.substring(0,exceptS.length()-1);
                }
            }
            return exceptS;
        }
        /**
         * Appends one detail row to dataV in header order. The user-field layout has the twenty
         * user values where the other layouts have L/A, RE and MA; the testing layout adds the
         * accommodation text after them. The AGE SPAN cell is always blank for detail rows. Any
         * exception skips the row after printing its stack trace.
         */
        private void makeRowV(String nameS, String sidnoS, String ssnS, String schoolS,
                                                String raceVal, String sexS, String gradeS, 
                                                String ageS, String DOBS, String except1S,
                                                String except2S, String placementS, String minS,
                                                String daysS, String evalS, String iepS, String astMarkS,
                                                String srvS, String provNameS, String lacodeS,
                                                String readS, String mathS, String result, String totalS,
						int totalST, String[] userS)
        {
            try {
            	
            	String temp = "";
            	
                // Only for district 009: the first three characters of the displayed school are
                // replaced by their CaddoSchool value when the map has that key; otherwise the
                // prefix itself is shown. Example: "101 ABC" with no entry for "101" shows "101".
                // Shorter values are shown whole.
                if (districtS.equals("009")) {
                	if (schoolS.length() >= 3) {
                        temp = schoolS.substring(0, 3).trim(); //remove any blanks
                        
                        try {
                        	if (!temp.equals("") && temp != null) {
	                            if (CaddoSchool.containsKey(temp)) {
	                            	temp = CaddoSchool.get(temp).toString().trim();
	                            }
	                            else {System.out.println("doesn't contain school");}
                        	}
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                	} else {
                	temp = schoolS;
                	}
                	
                } else {
                	temp = schoolS;
                }
            // User layout, 42 cells.
            if (userFieldsB) {
                Vector rowV = new Vector(1,1);
                rowV.addElement(nameS);
                rowV.addElement(sidnoS);
                rowV.addElement(ssnS);
				rowV.addElement(temp);
                rowV.addElement(raceVal);
                rowV.addElement(sexS);
                rowV.addElement(gradeS);
                rowV.addElement(ageS);
                rowV.addElement(DOBS);
                rowV.addElement(except1S);
                rowV.addElement(except2S);
                rowV.addElement(placementS);
                rowV.addElement(minS);
                rowV.addElement(daysS);
                rowV.addElement(evalS);
                rowV.addElement(iepS);
                rowV.addElement(astMarkS);
                rowV.addElement(srvS);
                rowV.addElement(provNameS);
                for (int k=0;k<20;k++) {
                    rowV.addElement(userS[k]);
                }
                rowV.addElement("");
                rowV.addElement(totalS);
                rowV.addElement(Integer.toString(totalST)); //CASES Count
                dataV.addElement(rowV);
            } else {
                // Default layout of 25 cells, or 26 with the testing result.
                Vector rowV = new Vector(1,1);
                rowV.addElement(nameS);
                rowV.addElement(sidnoS);
                rowV.addElement(ssnS);
                rowV.addElement(temp);
                rowV.addElement(raceVal);
                rowV.addElement(sexS);
                rowV.addElement(gradeS);
                rowV.addElement(ageS);
                rowV.addElement(DOBS);
                rowV.addElement(except1S);
                rowV.addElement(except2S);
                rowV.addElement(placementS);
                rowV.addElement(minS);
                rowV.addElement(daysS);
                rowV.addElement(evalS);
                rowV.addElement(iepS);
                rowV.addElement(astMarkS);
                rowV.addElement(srvS);
                rowV.addElement(provNameS);
                rowV.addElement(lacodeS);
                rowV.addElement(readS);
                rowV.addElement(mathS);
                if (testingAccomB) {
                    rowV.addElement(result);
                }
                rowV.addElement("");
                rowV.addElement(totalS);
                rowV.addElement(Integer.toString(totalST)); //CASES Count
                dataV.addElement(rowV);
            }
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
         
        /**
         * Joins columns start to end of the current rs row, each trimmed and followed by a space,
         * nulls skipped, then fits the result to len: cut to len when longer, padded with spaces
         * up to len when shorter. A negative len leaves the text unchanged. Example: "Ann " with
         * len 20 gains 16 spaces.
         */
        private String fixedLenRptStr(int start, int end, int len) {
            String stfixed = "";
            try {
            for (int i=start; i<=end; i++) {
                String st = rs.getString(i);
                if (st != null) {
                    st = st.trim()+" ";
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
                for (int i=0; i<=(len - (stfixedLen+1)); i++) {
                    stfixed = stfixed + " ";
                }
            }
            } catch (SQLException se) {
		// An SQL error shows a dialog and returns whatever was joined so far.
		String message = "SQL Exception: "+ se.getMessage();
		JOptionPane.showMessageDialog(null, message,"Error", JOptionPane.ERROR_MESSAGE);	
            }
            return stfixed;
    }

	/**
	 * null becomes "" and anything else is trimmed, so later checks against "" cover both missing
	 * and blank values.
	 */
	private String makeString(String temp) {
                if (temp == null) {
			temp = "";
                } else {
			temp = temp.trim();
		}
		return temp;
		}

        //used as a generic look up table
	private String transValue(String[][] arrayName, String value) {
		// Returns column 1 of the first row whose column 0 equals value, or "" when no row
		// matches.
		int len = arrayName.length;
                for (int i=0;i<len;i++) {
                    if (arrayName[i][0].equals(value)) {
                        return arrayName[i][1];
                    }
                }
		return "";
	}

	//loads the race translation table
	private void translateCodes()	{
                // Loads the RevTransRace table from Manual.txt into race; the getArray result
                // replaces the array allocated just before it.
                String masterfile = "Manual.txt";
		String stateMan = "Manual.txt";
		Translate transLoad = new Translate(masterfile, stateMan);
		race = new String[transLoad.getTableSize("RevTransRace")][2];
            race = transLoad.getArray("RevTransRace");
	}

	/*a leading K or k in the school number becomes 9,
		a leading I or i becomes 6*/
	private String changeAlphaToNum(String school) {
		// Only the first character decides the rewrite, but replace changes every matching letter,
		// so "K1K" becomes "919". Other letters are left as they are, and null or empty input
		// gives "".
		String schoolNumber = school;
		String schoolNumberK = "";
		if (schoolNumber == null || schoolNumber.equals("")) {
			return "";
		}
		schoolNumberK = schoolNumber.substring(0,1);
		DProg(2551, schoolNumber, schoolNumberK,"","","","");
		if(schoolNumberK.equals("K"))
			{
			schoolNumber = school.replace('K', '9');
		}
		DProg(2553, schoolNumber, schoolNumberK,"","","","");
		if(schoolNumberK.equals("k"))
			{
			schoolNumber = school.replace('k', '9');
			}
		DProg(2555, schoolNumber, schoolNumberK,"","","","");
		if(schoolNumberK.equals("I"))
			{
			schoolNumber = school.replace('I', '6');
			}
		DProg(2558, schoolNumber, schoolNumberK,"","","","");
		if (schoolNumberK.equals("i"))
			{
		schoolNumber = school.replace('i', '6');
			}
                DProg(2560, schoolNumber, schoolNumberK,"","","","");
		return schoolNumber;
	}
        
private String lineB = "";
private String info1 = "";
private String info2 = "";
private String info3 = "";
private String info4 = "";
private String info5 = "";
private String info6 = "";
/**
 * Trace helper: prints its arguments after the progNL prefix when Debug is on; the number is only
 * a label.
 */
private void DProg(int lineB, String info1, String info2, String info3, String info4, String info5, String info6)
    {
    if (Debug) {System.out.println("***"+progNL+lineB+"**"+info1+"**"+info2+
			"**"+info3+"**"+info4+"**"+info5+"**"+info6);
    }
    }


            /**
             * Sets on-screen column widths by header name, matching the widths arrays used when
             * the table was built. Columns not named here, such as TEST and U1-U20, keep their
             * widths. Each column is set separately, and a failure is only printed.
             */
            private void MasterSpacing(JTable masterTable) {
                String name = "";
                            for (int A = 0; A<masterTable.getColumnCount(); A++)
                            {
                                name = masterTable.getColumnName(A);
                                name = name.trim();
                            if (name.equalsIgnoreCase("STUDENT NAME"))
                            {
                            try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                tc.setMaxWidth(210);
                                tc.setPreferredWidth(203);
                                tc.setWidth(203);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }
                            }
                        if (name.equalsIgnoreCase("LocID"))
                        {
                            try {
                                TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                tc.setMinWidth(10);
                                tc.setMaxWidth(170);
                                tc.setPreferredWidth(60);
                                tc.setWidth(60);
                            } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                        }
                        if (name.equalsIgnoreCase("SSN"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(50);
                                    tc.setWidth(50);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("SCH"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(60);
                                    tc.setWidth(60);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }

                        if (name.equalsIgnoreCase("R"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(30);
                                    tc.setWidth(30);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }

                        if (name.equalsIgnoreCase("S"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(30);
                                    tc.setWidth(30);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("GR"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(30);
                                    tc.setWidth(30);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("AGE"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(30);
                                    tc.setWidth(30);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("DOB"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(90);
                                    tc.setWidth(90);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("E1"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(210);
                                    tc.setPreferredWidth(200);
                                    tc.setWidth(200);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("E2"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(100);
                                    tc.setWidth(100);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("IS"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(30);
                                    tc.setWidth(30);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("MIN"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(50);
                                    tc.setWidth(50);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("D"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(30);
                                    tc.setWidth(30);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("EVAL"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(90);
                                    tc.setWidth(90);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("IEP DT"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(90);
                                    tc.setWidth(90);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("SP*"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(30);
                                    tc.setWidth(30);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("SRV"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(30);
                                    tc.setWidth(30);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("PROVIDER"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(150);
                                    tc.setWidth(150);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
        				if (name.equalsIgnoreCase("L/A"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(40);
                                    tc.setWidth(40);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
        				if (name.equalsIgnoreCase("RE"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(40);
                                    tc.setWidth(40);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
        				if (name.equalsIgnoreCase("MA"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(40);
                                    tc.setWidth(40);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("AGE SPAN"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(301);
                                    tc.setPreferredWidth(300);
                                    tc.setWidth(300);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("TOTAL"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(60);
                                    tc.setWidth(60);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        if (name.equalsIgnoreCase("COUNT"))
                            {
                                try {
                                    TableColumn tc = masterTable.getColumnModel().getColumn(A);
                                    tc.setMinWidth(10);
                                    tc.setMaxWidth(170);
                                    tc.setPreferredWidth(60);
                                    tc.setWidth(60);
                                } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                            }
                        }
                }
        /**
         * Print-copy widths by header name, narrower than on screen; the 25 default columns add up
         * to 1392. TEST and the user columns are left as they are.
         */
        private void PrintSpacing(JTable Printing) {
            String name = "";
                    for (int A = 0; A<Printing.getColumnCount(); A++)
                    {
                        name = Printing.getColumnName(A);
                        name = name.trim();
                    if (name.equalsIgnoreCase("STUDENT NAME"))
                    {
                    try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                        tc.setMaxWidth(170);
                        tc.setPreferredWidth(165);
                        tc.setWidth(165);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }
                    }
                if (name.equalsIgnoreCase("LocID"))
                {
                    try {
                        TableColumn tc = Printing.getColumnModel().getColumn(A);
                        tc.setMinWidth(10);
                        tc.setMaxWidth(170);
                        tc.setPreferredWidth(50);
                        tc.setWidth(50);
                    } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                }
                if (name.equalsIgnoreCase("SSN"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(60);
                            tc.setWidth(60);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("SCH"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(50);
                            tc.setWidth(50);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }

                if (name.equalsIgnoreCase("R"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(17);
                            tc.setWidth(17);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }

                if (name.equalsIgnoreCase("S"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(17);
                            tc.setWidth(17);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("GR"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(20);
                            tc.setWidth(20);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("AGE"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(25);
                            tc.setWidth(25);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("DOB"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(70);
                            tc.setWidth(70);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("E1"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(115);
                            tc.setWidth(115);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("E2"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(50);
                            tc.setWidth(50);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("IS"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(20);
                            tc.setWidth(20);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("MIN"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(30);
                            tc.setWidth(30);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("D"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(20);
                            tc.setWidth(20);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("EVAL"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(70);
                            tc.setWidth(70);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("IEP DT"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(70);
                            tc.setWidth(70);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("SP*"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(20);
                            tc.setWidth(20);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("SRV"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(23);
                            tc.setWidth(23);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("PROVIDER"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(145);
                            tc.setWidth(145);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
				if (name.equalsIgnoreCase("L/A"))
					{
						try {
							TableColumn tc = Printing.getColumnModel().getColumn(A);
							tc.setMinWidth(10);
							tc.setMaxWidth(170);
							tc.setPreferredWidth(25);
							tc.setWidth(25);
						} catch (Exception setcolsize) { setcolsize.printStackTrace(); }

					}
				if (name.equalsIgnoreCase("RE"))
					{
						try {
							TableColumn tc = Printing.getColumnModel().getColumn(A);
							tc.setMinWidth(10);
							tc.setMaxWidth(170);
							tc.setPreferredWidth(25);
							tc.setWidth(25);
						} catch (Exception setcolsize) { setcolsize.printStackTrace(); }

					}
				if (name.equalsIgnoreCase("MA"))
					{
						try {
							TableColumn tc = Printing.getColumnModel().getColumn(A);
							tc.setMinWidth(10);
							tc.setMaxWidth(170);
							tc.setPreferredWidth(25);
							tc.setWidth(25);
						} catch (Exception setcolsize) { setcolsize.printStackTrace(); }

					}
                if (name.equalsIgnoreCase("AGE SPAN"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(301);
                            tc.setPreferredWidth(200);
                            tc.setWidth(200);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("TOTAL"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(40);
                            tc.setWidth(40);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                if (name.equalsIgnoreCase("COUNT"))
                    {
                        try {
                            TableColumn tc = Printing.getColumnModel().getColumn(A);
                            tc.setMinWidth(10);
                            tc.setMaxWidth(170);
                            tc.setPreferredWidth(40);
                            tc.setWidth(40);
                        } catch (Exception setcolsize) { setcolsize.printStackTrace(); }

                    }
                    
                }  
        }
		/**
		 * Prints the exception-code legend as its own report. Rows come from the exception and
		 * exception_detail tables in spedManual.txt, up to 100 each; reading past a table's end
		 * throws and ends that list, and a blank row separates the two lists. Any other failure
		 * prints a message and nothing is printed.
		 */
		private void ExceptPrint()
		{
			Vector EXV = new Vector(1,1);
			Vector eRow = new Vector(1,1);
			Vector head = new Vector(1,1);
			int A = 0;				
			head.add("Number");
			head.add("Description");	
            try 
			{
				// Also stored in the translate field.
				translate = new Translate("spedManual.txt");
				String[][] exceptions = translate.getArray("exception");
			try
				{
				// A row is added only after both cells were read; a partial row left by a failed
				// read is discarded by the reset below.
				for (A = 0; A < 100; A++){
				eRow.add(exceptions[A][0]);
				eRow.add(exceptions[A][1]);
				EXV.addElement(eRow);
				eRow = new Vector(1,1);
				}
				} catch (Exception excep) {System.out.println("end of the first array");}
				eRow = new Vector(1,1);
				// Empty separator row between the two lists.
				EXV.addElement(eRow);
				eRow = new Vector(1,1);
				String[][] Morexcep = translate.getArray("exception_detail");
			try
				{
				for (A = 0; A < 100; A++){
				eRow.add(Morexcep[A][0]);
				eRow.add(Morexcep[A][1]);
				EXV.addElement(eRow);
				eRow = new Vector(1,1);
				}
				} catch (Exception excep) {System.out.println("end of the second array");}
				// Sorter-backed two-column table, the number column 50 wide and the description
				// 350 wide.
				DefaultTableModel myTableModel = 
                new DefaultTableModel(EXV, head);
				TableSorter myTableSort = new TableSorter(myTableModel);
				JTable jTable1 = new JTable(myTableSort);		
				try 
				{
				TableColumn tc = jTable1.getColumnModel().getColumn(0);
				tc.setMinWidth(10);
				tc.setMaxWidth(170);
				tc.setPreferredWidth(50);
				tc.setWidth(50);
				} catch (Exception setcolsize) { setcolsize.printStackTrace(); }

				try 
				{
				TableColumn tc = jTable1.getColumnModel().getColumn(1);
				tc.setMinWidth(10);
				tc.setMaxWidth(400);
				tc.setPreferredWidth(350);
				tc.setWidth(350);
				} catch (Exception setcolsize) { setcolsize.printStackTrace(); }
				String headerS = "Exception code Legend";
				String subheaderS = "";
				String left1S = "";
				String left2S = "";
				String left3S = "";
				String right1S = "";
				String right2S = "seCompleteCaseload2";
				String footleft1S = "";
				String footleft2S = "";
				String footright1S = "";
				miscPrintJasperReport printxy = 
				new miscPrintJasperReport(jTable1, 2, headerS, subheaderS, 
				left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, 
				footright1S, 8, 8);
			}catch(Exception geteths){ geteths.printStackTrace(); System.out.println("exception 'get exceptions' is:  " +geteths.getMessage());}
		}

}
