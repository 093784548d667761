/*
 * Builds a special education exceptionality statistics report for one district, database and as-of
 * date, and shows it as eight tabbed tables. A constructor runs one specialed query into the
 * shared cursor rs, measures it, and starts a background worker that walks the rows. For each row
 * the worker looks up the student master record in force on the as-of date, applies school, sex,
 * grade and race filters, and checks that a service is active. It then counts the student into
 * exceptionality-by-race, by-placement and by-age grids, split by sex, and keeps a space-separated
 * sidno list behind every cell. The first constructor takes range filters and follows mfpquery,
 * startProcess, startSwingWorker and tableExceptStats; the second takes list filters and follows
 * the SER-suffixed twins. Both paths end in buildSPEDTable, where clicking a count cell calls
 * tableRepInfo, which matches that cell's sidno list against the mfp array filled during counting.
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

import javax.swing.AbstractListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.table.DefaultTableCellRenderer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;

public class seExceptionalityStats extends JDialog
{
    /**
     * Scrollable cursor over the specialed query. execQuery sets it, the counting loop advances
     * it, and fixedLenRptStr reads name columns from whatever row it currently sits on, so its
     * position matters to every caller.
     */
    private ResultSet rs;
    /**
     * May be null if the connection did not open; execQuery checks for that before preparing a
     * statement, and the counting loops also use it to prepare the student master lookup.
     */
    private Connection con;
    private DBConnection dbCon;
    /**
     * Wraps the same connection; only the single-argument execQuery runs SQL through it.
     */
    DataLink dlink = null;
    
    // Initialize Colors
    private Color green = new Color(102,153,153);
    /**
     * white, lgtyellow, aqua and lgtgreen fill the per-column color arrays handed to
     * miscTable.setColumns, and lgtyellow also colors the report panels.
     */
    private Color white = new Color(255,255,255);
    private Color lgtyellow = new Color (250,251,206);
    private Color aqua = new Color (204,255,255);
    private Color lgtgreen = new Color (204,255,204);
    
    //Create form elements
    private JFrame selectFrame;
    /**
     * School year, bound as styear in the student master lookup and passed to seMisc; it also
     * appears in the not-counted reason text.
     */
    private String year;
    /**
     * Bound as sedistrict and stdistrict. The value "009" also switches on the CaddoSchool lookup
     * of school display values.
     */
    private String districtS; 
    /**
     * String form of the as-of date. When empty, the student master lookup drops its three date
     * placeholders and returns every row for the student and year.
     */
    private String ASOFDATE = "";
    private String optQuery;
    /**
     * Spliced as raw text into the specialed query, just before ORDER BY and after a closing
     * parenthesis. It must therefore be empty or begin with a connector such as AND.
     */
    private String optSpedQuery = "";
    /**
     * Range path only. The counting loop trims the race bounds, keeps their first character and
     * parses them as integers; an empty bound means no limit.
     */
    private String optRaceF = "";
    private String optRaceT = "";
    /**
     * Range path only. A student passes the sex test when their gender code equals this value
     * after trimming, or when it is empty.
     */
    private String optSex = "";
    /**
     * Range path only. Trimmed and cut to two characters, then parsed as integers. The value "-1"
     * takes a special branch instead of being parsed as the lower bound.
     */
    private String optGradeF = "";
    private String optGradeT = "";
    /**
     * Range path only. School code bounds; a bound starting with "I" sets the homeF or homeT flag
     * in place of a numeric limit.
     */
    private String weekrptSchF = "";
    private String weekrptSchT = "";
    /**
     * List-path filters. Each holds the accepted values for one field; an empty vector means no
     * filter on that field.
     */
    private Vector optGradeV;
    private Vector optRaceV;
    private Vector optSexV;
    private Vector optSchV;
    /**
     * Bound as sedatabase in the specialed query.
     */
    private String presentDatabaseS = "CURRENT";
    /**
     * The as-of date. Service activity, age, and the exit and release date strings in the query
     * are all measured against it.
     */
    private Date asofdateD;
    /**
     * "PUBLIC" drops students whose school code is longer than three characters, and "PRIVATE"
     * drops those shorter than five. Any other value keeps everyone.
     */
    private String allSchools = "";
    
    /**
     * Printed as header lines on the report and on the graph printout.
     */
    private String rptTitleS;
    private String distTitleS;
    
    //Create Objects
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Set to the as-of date by both constructors; the query and counting methods build their own
     * local calendars from asofdateD instead of reading this one.
     */
    private Calendar todayC = new GregorianCalendar();
    /**
     * Loaded by translateCodes. race maps a code in column 0 to its text in column 1 via
     * transValue. In race2, rows 1 to 5 are matched on column 1 against the student's ethnic code,
     * and column 0 gives the one-digit raceVal.
     */
    private String[][] race;
    private String[][] race2;
    private HashMap schInit;
    
    //Create Table Renderers
    private DefaultTableCellRenderer renderGreenColor;
    private DefaultTableCellRenderer renderBlueColor;
    private DefaultTableCellRenderer renderYellowColor;
    
    //Create Special Ed Objects
    private seMfpCount[] mfp;
    private String[][] mfpS = new String[32][12];
    private int[][] mfpcounter = new int[32][12];
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * Built from the employee arguments, district and year. It supplies teacher names, ages,
     * school initials, table headers, history lookups and the student list window.
     */
    private seMisc spedMisc;
    
    /**
     * Owner frame for the student list window and for the stopped message shown after a cancel.
     */
    JFrame parent;
    
     //Create seGraphChart class variables
    private seGraphButton graph;
    /**
     * Chart rows from the most recent GRAPH click. The print handler turns them into a
     * three-column table when the GRAPH tab is selected.
     */
    private Vector GdataV;
    private JTable chartTable;
    /**
     * Title and axis labels of the most recent graph, kept so that printing the GRAPH tab repeats
     * them.
     */
    private String graphTitle = "";
    private String Xlable = "";
    private String Ylable = "";
    
    /**
     * Progress dialog created by startProcess. The counting loop updates its label and bar, and
     * the worker's finished step stops and closes it.
     */
    private progressBarTest pbt; //Create variable for progress bar.
    /**
     * Number of rows in rs, measured in startProcess. It sizes the mfp array and is the maximum of
     * the progress bar.
     */
    private int rowCount = 0;
    
    /**
     * Set only by the constructors: false for the range path, and the passed value for the list
     * path.
     */
    private boolean serSystem = false;
    
    /**
     * Replaced by the constructor argument. It maps the first three characters of a school code to
     * the value shown in the School column when the district is "009".
     */
    private HashMap CaddoSchool = new HashMap();

    
    /**
     * Range-filter entry point. It opens a connection, stores the filters and titles, then loads
     * the race tables, runs the query and starts the count. translateCodes must come before the
     * worker because the counting loop reads race and race2. mfpquery must fill rs before
     * startProcess tests it. All the work starts here; nothing else needs to be called.
     */
    public seExceptionalityStats(JFrame parent,String y, String district, String options, String rptTitle, String distTitle, String optSpedQuery, String optGradeF, String optGradeT, String optRaceF, String optRaceT, String optSex,String weekrptSchF,String weekrptSchT, String ASOFDATE, String presentDatabaseS, Date asofdateD, String query, String allSchools, String[] emp, boolean empsub, int numemps, HashMap CaddoSch)
    {
        // Open database
        dbCon = new DBConnection();
        // If this yields null, execQuery shows a lost-connection message and leaves rs null, so
        // startProcess does nothing.
        con = dbCon.openDB();
        dlink = new DataLink( con );
        serSystem = false;
        
        //ASSIGN passed arguments to their local variables
        year = y;
        districtS = district;
        this.parent = parent;
        optQuery = options;
        
        // seMisc is built before any query, because the counting loop asks it for teacher names
        // and ages.
        spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
        
        this.optSpedQuery = optSpedQuery;
        this.optGradeF = optGradeF;
        this.optGradeT = optGradeT;
        this.optSex = optSex;
        this.optRaceF = optRaceF;
        this.optRaceT = optRaceT;
        this.weekrptSchF = weekrptSchF;
        this.weekrptSchT = weekrptSchT;
        this.ASOFDATE = ASOFDATE;
        this.presentDatabaseS = presentDatabaseS;
        this.asofdateD = asofdateD;
        this.allSchools = allSchools;
        
        rptTitleS = rptTitle;
        distTitleS = distTitle;
        
        // Replaces the empty map created at the field, so a null argument would leave the lookup
        // null for district "009".
        CaddoSchool = CaddoSch;
        // FILL todayC with the as-of date
        todayC.setTime(asofdateD);
        
        translateCodes();
        
        mfpquery();
        startProcess();
        
    }
    
    /**
     * List-filter entry point. It mirrors the first constructor, but stores vectors of accepted
     * schools, grades, races and sexes. It then runs mfpquerySER and startProcessSER, whose
     * counting takes exceptionality, IEP and evaluation values from spedMisc history lookups.
     */
    public seExceptionalityStats(JFrame parent,String y, String district, String options, String rptTitle, String distTitle, String optSpedQuery, Vector optGradeV, Vector optRaceV, Vector optSexV , Vector optSchV, String ASOFDATE, String presentDatabaseS, Date asofdateD, String query, String allSchools, String[] emp, boolean empsub, int numemps, boolean serSystem, HashMap CaddoSch)
    {
        // Open database
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink( con );
        this.serSystem = serSystem;
        
        //ASSIGN passed arguments to their local variables
        year = y;
        districtS = district;
        this.parent = parent;
        optQuery = options;
        
        // Same helper setup as the range path; the list path also relies on its getIepHistoryInfo,
        // getEvalHistoryInfo and getSerExcept methods.
        spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
        
        this.optSpedQuery = optSpedQuery;
        this.optGradeV = optGradeV;
        this.optSexV = optSexV;
        this.optRaceV = optRaceV;
        this.optSchV = optSchV;
        this.ASOFDATE = ASOFDATE;
        this.presentDatabaseS = presentDatabaseS;
        this.asofdateD = asofdateD;
        this.allSchools = allSchools;
        
        rptTitleS = rptTitle;
        distTitleS = distTitle;
        
        CaddoSchool = CaddoSch;
        // FILL todayC with the as-of date
        todayC.setTime(asofdateD);
        
        translateCodes();
        
        mfpquerySER();
        startProcessSER();
        
    }
    
    /**
     * Starts the background count only when rs exists and rs.next() succeeds. It measures the row
     * count by jumping to the last row and reading its number, then returns to the first row. That
     * leaves the first row current, ready for the do-while in tableExceptStats to process before
     * it calls next. If rs.next() fails, no progress dialog or report frame appears. Exceptions
     * are printed and swallowed.
     */
    private void startProcess()
    {
        try
        { 
            if(rs!= null && rs.next())
            {
                pbt = new progressBarTest();
            
                // The cursor is scroll-insensitive, so last, getRow and first work. With three
                // rows, last lands on row 3, getRow gives 3, and first returns to row 1.
                rs.last();
                rowCount = rs.getRow();
                rs.first();
                System.out.println("rowCount = " + rowCount);
                // The progress dialog must exist before the worker starts, because the counting
                // loop writes to pbt.processLabel and pbt.jackBar on every row.
                pbt.showProcessingMsg(rowCount);
                pbt.startTimer();
                
                startSwingWorker();
            }
        }
        catch(Exception e)
        {
            System.out.println("Exception in startProcess().");
        }
    }
    
    /**
     * Same measuring and start-up as startProcess, but it hands off to the list-path worker.
     */
    private void startProcessSER()
    {
        try
        { 
            if(rs!= null && rs.next())
            {
                pbt = new progressBarTest();
            
                rs.last();
                rowCount = rs.getRow();
                rs.first();
                System.out.println("rowCount = " + rowCount);
                pbt.showProcessingMsg(rowCount);
                pbt.startTimer();
                
                startSwingWorkerSER();
            }
        }
        catch(Exception e)
        {
            System.out.println("Exception in startProcess().");
        }
    }
    
    /**
     * Wraps tableExceptStats in a pams.misc SwingWorker. construct does the counting and builds
     * the frame. finished stops the progress timer and closes its dialog, and if pbt.proceedB is
     * false it disposes the report frame and shows the stopped message over the parent.
     */
    private void startSwingWorker()
    {
        try
        {
            SwingWorker worker = new SwingWorker()
            {
                public Object construct()
                {
                    tableExceptStats();
                    return selectFrame;
                }

                public void finished()
                {
                    System.out.println("DONE");
                    // The timer is stopped and the dialog disposed whether or not the count
                    // finished normally, since the counting method catches its own exceptions.
                    pbt.timer.stop();
                    pbt.processDialog.dispose();
                    
                    if(!pbt.proceedB)
                    {
                        //cancel has been pressed
                        selectFrame.dispose();
                        pbt.programStoppedMsg(parent);
                    }
                }
            };

            worker.start();
        }
        catch(Exception e)
        {
            System.out.println("Exception in startSwingWorker().");
        }
    }
    
    /**
     * Same wrapper as startSwingWorker, but construct runs tableExceptStatsSER.
     */
    private void startSwingWorkerSER()
    {
        try
        {
            SwingWorker worker = new SwingWorker()
            {
                public Object construct()
                {
                    tableExceptStatsSER();
                    return selectFrame;
                }

                public void finished()
                {
                    System.out.println("DONE");
                    pbt.timer.stop();
                    pbt.processDialog.dispose();
                    
                    if(!pbt.proceedB)
                    {
                        //cancel has been pressed
                        selectFrame.dispose();
                        pbt.programStoppedMsg(parent);
                    }
                }
            };

            worker.start();
        }
        catch(Exception e)
        {
            System.out.println("Exception in startSwingWorker().");
        }
    }
    
    /**
     * Formats a calendar as an eight-digit YYYYMMDD string. Calendar months are zero-based, so the
     * month is incremented, and month and day are zero-padded. For example, month index 2 and day
     * 7 become "03" and "07". The fixed width makes string order match date order, which the query
     * relies on when it compares this text with to_char output and setransmitdate.
     */
    private String dateString(Calendar cal)
    {
        String str = "";
        
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        month++;
        int day = cal.get(Calendar.DATE);
        
        String strMon = "";
        String strDay = "";
        
        if(month<10)
        {
            strMon = "0" + month;
        }
        else
        {
            strMon = "" + month;
        }
        
        if(day<10)
        {
            strDay = "0" + day;
        }
        else
        {
            strDay = "" + day;
        }
        str =  "" + year + strMon + strDay;
        
        return str;
    }
    
    private void mfpquery()
    {
        System.out.println(" *** mfpquery()");
        
        String query = "";
        
        // CREATE the as-of date string
        Calendar todayC = new GregorianCalendar();
        todayC.setTime(asofdateD);
        // The as-of date becomes YYYYMMDD text and is spliced directly into the query; only
        // district and database go in as bound parameters.
        String todayStr = dateString(todayC);
        
        // MODIFY query to do the following:
        //
        // 1.  Filter out records where seextendedprimeexcept = 99 or 24
        // 2.  Filter out release criteria.
        
        query = "SELECT selname, sefname, semidname, sesuffix, " +
                "seprimexceptcode, sespecteachiepnum, " +
                "sesecexceptcode1, sesecexceptcode2, " +
                "sesecexceptcode3, sesecexceptcode4, " +
                "sesecexceptcode5, sesecexceptcode6, " +
                "sesidno, seschool, seservplandate, " +
                "secomprptdisspvdate, separsignplcdate, " +
                "seservtermdate, seservstartdate, " +
                
                " sesupservtermdate1, sesupservstartdate1, " +
                " sesupservtermdate2, sesupservstartdate2, " +
                " sesupservtermdate3, sesupservstartdate3, " +
                " sesupservtermdate4, sesupservstartdate4, " +
                " sesupservtermdate5, sesupservstartdate5, " +
                " sesupservtermdate6, sesupservstartdate6, " +
                				" separdeciepplccode, separsignplcdate, " +
				"seieptypecode, seplacesrvdetermcode, seservplanplace, seservtypecode " +
                "FROM specialed " +
                "WHERE ( (seprogexitdate is null) " +
                "OR (seprogexitdate is not null AND (to_char(seprogexitdate, 'YYYYMMDD') >= '"+todayStr+"'))) " +
                "AND (seextendedprimeexcept != '24' AND seextendedprimeexcept != '99' and " +
                "(seextendedprimeexcept != '0' OR (seextendedprimeexcept = '0' and seieptypecode = '1')) " +
                "AND (seextendedprimeexcept is not null OR (seextendedprimeexcept is null and seieptypecode = '1')) ) " +
                "AND " +
                "sedistrict = ? AND " +
                "sedatabase = ? " +
                "AND " +
                "(sereleased is null OR (sereleased = 'Y' AND setransmitdate >= '"+todayStr+"')) " +
                optSpedQuery +
                " ORDER BY selname, sefname";

        // The query keeps rows whose exit date is empty or on or after the as-of date, and drops
        // extended exceptionality 24 and 99. It keeps 0 or null only when seieptypecode is '1',
        // and keeps released rows only if setransmitdate is on or after the as-of string. Columns
        // 1 to 4 must stay last, first, middle and suffix name, because the counting loop reads
        // column 1 and fixedLenRptStr reads columns 2 to 4 by position.
        System.out.println(query);
        
        // Parameters are bound in order: the district fills sedistrict and the database fills
        // sedatabase.
        execQuery(query, new String[] {districtS, presentDatabaseS});
    }
    
    private void mfpquerySER()
    {
        System.out.println(" *** mfpquerySER()");
        
        String query = "";
        
        // CREATE the as-of date string
        Calendar todayC = new GregorianCalendar();
        todayC.setTime(asofdateD);
        // The date filtering and bound parameters are the same as in mfpquery.
        String todayStr = dateString(todayC);
        
        // MODIFY query to do the following:
        //
        // 1.  Filter out records where seextendedprimeexcept = 99 or 24
        // 2.  Filter out release criteria.
        
        query = "SELECT selname, sefname, semidname, sesuffix, " +
                "seextendedprimeexcept, sespecteachiepnum, " +
                "seextendedsecexcept, " +
                "sesidno, seschool, seservplandate, " +
                "secomprptdisspvdate, separsignplcdate, " +
                "seservtermdate, seservstartdate, " +
                
                " sesupservtermdate1, sesupservstartdate1, " +
                " sesupservtermdate2, sesupservstartdate2, " +
                " sesupservtermdate3, sesupservstartdate3, " +
                " sesupservtermdate4, sesupservstartdate4, " +
                " sesupservtermdate5, sesupservstartdate5, " +
                " sesupservtermdate6, sesupservstartdate6, " +
                				" separdeciepplccode, separsignplcdate, " +
				"seieptypecode, seplacesrvdetermcode, seservplanplace, seservtypecode " +
                "FROM specialed " +
                "WHERE ( (seprogexitdate is null) " +
                "OR (seprogexitdate is not null AND (to_char(seprogexitdate, 'YYYYMMDD') >= '"+todayStr+"'))) " +
                "AND (seextendedprimeexcept != '24' AND seextendedprimeexcept != '99' and " +
                "(seextendedprimeexcept != '0' OR (seextendedprimeexcept = '0' and seieptypecode = '1')) " +
                "AND (seextendedprimeexcept is not null OR (seextendedprimeexcept is null and seieptypecode = '1')) ) " +
                "AND " +
                "sedistrict = ? AND " +
                "sedatabase = ? " +
                "AND " +
                "(sereleased is null OR (sereleased = 'Y' AND setransmitdate >= '"+todayStr+"')) " +
                optSpedQuery +
                " ORDER BY selname, sefname";

        // Differs from mfpquery only in the exceptionality columns, which are
        // seextendedprimeexcept and seextendedsecexcept here. The list-path counting never reads
        // those columns from rs and takes exceptionalities from the evaluation history instead.
        // The name columns keep positions 1 to 4 for fixedLenRptStr.
        System.out.println(query);
        
        execQuery(query, new String[] {districtS, presentDatabaseS});
    }

    /**
     * Runs a parameterized query into rs. Each array entry is bound as a string at the next
     * 1-based position, so the array order must match the order of the placeholders. On a null
     * connection it shows a message and returns, leaving rs as it was.
     */
    private void execQuery(String query, String[] params)
    {
        try
        {
            if (con == null)
            {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null, message);
                return;
            }

            System.out.println("query about to run");

            // Scroll-insensitive, read-only results are needed because startProcess jumps to the
            // last row and back.
            PreparedStatement ps = con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            for (int i = 0; i < params.length; i++)
            {
                ps.setString(i + 1, params[i]);
            }
            rs = ps.executeQuery();

            System.out.println("query ran");

            // Leaves the cursor on the first row; startProcess continues from this position.
            boolean first = rs.first();
            System.out.println("first result set: " + first);
        }
        catch(SQLException e)
        {
            SQLException ex = e;
            String message;

            // Walks the whole SQLException chain, showing and printing each linked exception. rs
            // is left unchanged.
            while(ex != null)
            {
                message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ex.printStackTrace();
                ex = ex.getNextException();
            }
        }
    }

    /**
     * Variant that runs an unbound query through dlink; the second argument to executeQuery is
     * passed as false. Like the parameterized version, it leaves the cursor on the first row and
     * reports each chained SQLException.
     */
    private void execQuery(String query) 
    {
        try 
        {        
            if (con == null) 
                {
                    String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                    JOptionPane.showMessageDialog(null, message);
                }

            System.out.println("query about to run");              

            rs= dlink.executeQuery(query,false);
            
            if(rs == null)
            {
                System.out.println("Table not found.");
            }

            System.out.println("query ran");

            boolean first = rs.first();
            System.out.println("first result set: " + first);

        }
        catch(SQLException e) 
        {
            SQLException ex = e;
            String message;
            
            while(ex != null)
            {
                message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ex.printStackTrace();
                ex = ex.getNextException();
            }
        }
    }

    // True when the service started on or before the as-of date and
    // has no end date or ends after it.

    private boolean isCurrentSped(Date start, Date term)
    {
        if(start == null)
            return false;

        // The start counts when it falls on the as-of date itself, but the end does not, because
        // after is strict. With the as-of date D, a service starting on D with no end is current,
        // and one ending on D is not.
        if (start.before(asofdateD) || start.equals(asofdateD))
        {
            if (term == null)
                return true;
            else
                return term.after(asofdateD);
        }
        else
            return false;
    }

    /*
     * Result of tableExceptStats gets passed into this method.
     * This method will take the data and write it to the screen.
     */

    private void buildSPEDTable(Vector passedDataRMV, Vector passedDataRFV, Vector passedDataRBV, Vector passedDataPBV, Vector passedDataPMV, Vector passedDataPFV, Vector passedDataAV, String[][] exceptRBSid, String[][] exceptPBSid, String[][] exceptRMSid, String[][] exceptRFSid, String[][] exceptPMSid, String[][] exceptPFSid, String[][] exceptASid, int numStu, Vector headerRV, Vector tipsRV, int[] widthR, Color[] colorsR, Vector headerPV, Vector tipsPV, int[] widthP, Color[] colorsP, Vector headerAV, Vector tipsAV, int[] widthA, Color[] colorsA, Vector passedDataNCV, Vector headerNCV, Vector tipsNCV, int[] widthNC, Color[] colorsNC)
    {
        // Builds the report frame from the prepared rows and the per-cell sidno lists. Only the
        // outer vectors are cloned, so row vectors are still shared with the caller. It sets up
        // eight table models, sorters and scroll panes, attaches click listeners that open student
        // lists, and wires the print, close, help, terms and graph buttons. Any earlier frame held
        // by this object is disposed first.
        Vector dataRMV = (Vector) passedDataRMV.clone();
        Vector dataRFV = (Vector) passedDataRFV.clone();
        Vector dataRBV = (Vector) passedDataRBV.clone();
        Vector dataPBV = (Vector) passedDataPBV.clone();
        Vector dataPMV = (Vector) passedDataPMV.clone();
        Vector dataPFV = (Vector) passedDataPFV.clone();
        Vector dataAV = (Vector) passedDataAV.clone();
        Vector dataNCV = (Vector) passedDataNCV.clone();
        
        // Row numbers shown beside each table are the strings "1" to n, where n is the table's row
        // count.
        int rowRTotal = dataRMV.size();
        Vector rowHeadRV = new Vector(1,1);
        String head = "";

        for(int k = 0; k < rowRTotal; k++)
        {
                int rowNumber = k + 1;
                head = "" + rowNumber;
                rowHeadRV.addElement(head);
        }        

        final Vector rowFinalRV = rowHeadRV;

        // lmR numbers the three race tabs, which share a row count because all three come from the
        // same loop.
        ListModel lmR = new AbstractListModel()
        {
            public int getSize() {return rowRTotal;}
            public Object getElementAt(int index) {return rowFinalRV.get(index);}
        };
        
        int rowPTotal = dataPMV.size();
        Vector rowHeadPV = new Vector(1,1);

        for(int k = 0; k < rowPTotal; k++)
        {
                int rowNumber = k + 1;
                head = "" + rowNumber;
                rowHeadPV.addElement(head);
        }        

        final Vector rowFinalPV = rowHeadPV;

        // lmP numbers the three placement tabs, whose row vectors also come from the same loop.
        ListModel lmP = new AbstractListModel()
        {
            public int getSize() {return rowPTotal;}
            public Object getElementAt(int index) {return rowFinalPV.get(index);}
        };
        
        int rowATotal = dataAV.size();
        Vector rowHeadAV = new Vector(1,1);

        for(int k = 0; k < rowATotal; k++)
        {
                int rowNumber = k + 1;
                head = "" + rowNumber;
                rowHeadAV.addElement(head);
        }        

        final Vector rowFinalAV = rowHeadPV;

        ListModel lmA = new AbstractListModel()
        {
            public int getSize() {return rowATotal;}
            public Object getElementAt(int index) {return rowFinalAV.get(index);}
        };
        
        int rowNCTotal = dataNCV.size();
        Vector rowHeadNCV = new Vector(1,1);

        for(int k = 0; k < rowNCTotal; k++)
        {
                int rowNumber = k + 1;
                head = "" + rowNumber;
                rowHeadNCV.addElement(head);
        }        

        final Vector rowFinalNCV = rowHeadNCV;

        // lmNC numbers the not-counted list, one row per excluded student.
        ListModel lmNC = new AbstractListModel()
        {
            public int getSize() {return rowNCTotal;}
            public Object getElementAt(int index) {return rowFinalNCV.get(index);}
        };

        // Each miscTable applies the tooltips, widths and colors for one JTable in the setColumns
        // calls below.
        miscTable table1 = new miscTable();
        miscTable table2 = new miscTable();
        miscTable table3 = new miscTable();
        miscTable table4 = new miscTable();
        miscTable table5 = new miscTable();
        miscTable table6 = new miscTable();
        miscTable table7 = new miscTable();
        miscTable table8 = new miscTable();

        //Fill width array with supplied widths
        int[] widthsR = widthR;
        int sizeR = widthR.length;
        for(int i=0; i < sizeR; i++)
        {
                widthsR[i] = widthR[i];
        }
        
        //Fill width array with supplied widths
        int[] widthsP = widthP;
        int sizeP = widthP.length;
        for(int i=0; i < sizeP; i++)
        {
                widthsP[i] = widthP[i];
        }
        
        int[] widthsA = widthA;
        int sizeA = widthA.length;
        for(int i=0; i < sizeA; i++)
        {
                widthsA[i] = widthA[i];
        }
        
        int[] widthsNC = widthNC;
        int sizeNC = widthNC.length;
        for(int i=0; i < sizeNC; i++)
        {
                widthsNC[i] = widthNC[i];
        }

        //Dispose of any previous report frame
        if ( selectFrame != null )
            {
                selectFrame.dispose();
                selectFrame = null;
            }

        selectFrame = new JFrame();
        selectFrame.setTitle("Exceptionality Statistics Report" + "      Version: 3.02.09");
        // Closing the window disposes only the report frame; the connection and the dialog object
        // are untouched.
        selectFrame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                selectFrame.dispose();
            }
        });

        // The content pane uses BorderLayout: the tabs go in the center, the footer field and
        // buttons in the south, and plain colored panels on the other sides.
        Container tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());

        //create panels
        JPanel northPanel = new JPanel (new FlowLayout(FlowLayout.LEFT));
        JPanel center1Panel = new JPanel(new GridLayout(1,1));
        JPanel center2Panel = new JPanel(new GridLayout(1,1));
        JPanel center3Panel = new JPanel(new GridLayout(1,1));
        JPanel center4Panel = new JPanel(new GridLayout(1,1));
        JPanel center5Panel = new JPanel(new GridLayout(1,1));
        JPanel center6Panel = new JPanel(new GridLayout(1,1));
        JPanel center7Panel = new JPanel(new GridLayout(1,1));
        JPanel center8Panel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel southPanel1 = new JPanel(new BorderLayout());
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));


        //define models, sorters and scrollpanes
        defTableModel model1 = null;
        defTableModel model2 = null;
        defTableModel model3 = null;
        defTableModel model4 = null;
        defTableModel model5 = null;
        defTableModel model6 = null;
        defTableModel model7 = null;
        defTableModel model8 = null;
        TableSorter sorter1 = null;
        TableSorter sorter2 = null;
        TableSorter sorter3 = null;
        TableSorter sorter4 = null;
        TableSorter sorter5 = null;
        TableSorter sorter6 = null;
        TableSorter sorter7 = null;
        TableSorter sorter8 = null;
        JScrollPane tScrol1 = null;
        JScrollPane tScrol2 = null;
        JScrollPane tScrol3 = null;   
        JScrollPane tScrol4 = null;
        JScrollPane tScrol5 = null;
        JScrollPane tScrol6 = null;
        JScrollPane tScrol7 = null;
        JScrollPane tScrol8 = null;
        
        // Converts each row vector into an Object array. The row count is the vector's size and
        // the column count comes from the header, so a row's length must match its header.
        Object obj1[][] = objArray.fixVector(dataRMV, dataRMV.size(), headerRV.size());
        Object obj2[][] = objArray.fixVector(dataRFV, dataRFV.size(), headerRV.size());
        Object obj3[][] = objArray.fixVector(dataPMV, dataPMV.size(), headerPV.size());
        Object obj4[][] = objArray.fixVector(dataPFV, dataPFV.size(), headerPV.size());
        Object obj5[][] = objArray.fixVector(dataAV, dataAV.size(), headerAV.size());
        Object obj6[][] = objArray.fixVector(dataNCV, dataNCV.size(), headerNCV.size());
        Object obj7[][] = objArray.fixVector(dataRBV, dataRBV.size(), headerRV.size());
        Object obj8[][] = objArray.fixVector(dataPBV, dataPBV.size(), headerPV.size());

        // Race tables use headerRV, placement tables headerPV, the age table headerAV and the
        // not-counted table headerNCV.
        model1 = new defTableModel(obj1, headerRV);
        model2 = new defTableModel(obj2, headerRV);
        model3 = new defTableModel(obj3, headerPV);
        model4 = new defTableModel(obj4, headerPV);
        model5 = new defTableModel(obj5, headerAV);
        model6 = new defTableModel(obj6, headerNCV);
        model7 = new defTableModel(obj7, headerRV);
        model8 = new defTableModel(obj8, headerPV);
        

        // Every JTable views its model through a TableSorter rather than directly.
        sorter1 = new TableSorter(model1);
        sorter2 = new TableSorter(model2);
        sorter3 = new TableSorter(model3);
        sorter4 = new TableSorter(model4);
        sorter5 = new TableSorter(model5);
        sorter6 = new TableSorter(model6);
        sorter7 = new TableSorter(model7);
        sorter8 = new TableSorter(model8);


        JTable masterTable1 = new JTable(sorter1);
        JTable masterTable2 = new JTable(sorter2);
        JTable masterTable3 = new JTable(sorter3);
        JTable masterTable4 = new JTable(sorter4);
        JTable masterTable5 = new JTable(sorter5);
        JTable masterTable6 = new JTable(sorter6);
        JTable masterTable7 = new JTable(sorter7);
        JTable masterTable8 = new JTable(sorter8);
        
        // An ExcelAdapter is attached to each table; the objects are not kept.
        new ExcelAdapter(masterTable1);
        new ExcelAdapter(masterTable2);
        new ExcelAdapter(masterTable3);
        new ExcelAdapter(masterTable4);
        new ExcelAdapter(masterTable5);
        new ExcelAdapter(masterTable6);
        new ExcelAdapter(masterTable7);
        new ExcelAdapter(masterTable8);

        // Users may drag columns to reorder them in every table.
        masterTable1.getTableHeader().setReorderingAllowed(true);
        masterTable2.getTableHeader().setReorderingAllowed(true);
        masterTable3.getTableHeader().setReorderingAllowed(true);
        masterTable4.getTableHeader().setReorderingAllowed(true);
        masterTable5.getTableHeader().setReorderingAllowed(true);
        masterTable6.getTableHeader().setReorderingAllowed(true);
        masterTable7.getTableHeader().setReorderingAllowed(true);
        masterTable8.getTableHeader().setReorderingAllowed(true);
        
        
        // Auto-resize is off so that the fixed widths from setColumns hold; wide tables scroll
        // sideways instead of squeezing.
        masterTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        masterTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        masterTable3.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        masterTable4.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        masterTable5.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        masterTable6.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        masterTable7.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        masterTable8.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        // Only the not-counted table gets header-click sorting. The count tables get no such
        // listener, so their rows stay in the order of the sidno arrays that mfpTableListen
        // indexes by the selected row.
        sorter6.addMouseListenerToHeaderInTable(masterTable6);
        
        // Both scroll bars are always visible, which gives every tab the same frame and room for
        // the row header.
        tScrol1 = new JScrollPane(masterTable1, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        tScrol2 = new JScrollPane(masterTable2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        tScrol3 = new JScrollPane(masterTable3, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        tScrol4 = new JScrollPane(masterTable4, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        tScrol5 = new JScrollPane(masterTable5, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        tScrol6 = new JScrollPane(masterTable6, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        tScrol7 = new JScrollPane(masterTable7, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        tScrol8 = new JScrollPane(masterTable8, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        //set renderers for columns in table
        table1.setColumns(masterTable1, tipsRV, widthsR, colorsR);
        // Tables built from the same header share the same tooltip, width and color arrays.
        table2.setColumns(masterTable2, tipsRV, widthsR, colorsR);
        table3.setColumns(masterTable3, tipsPV, widthsP, colorsP);
        table4.setColumns(masterTable4, tipsPV, widthsP, colorsP);
        table5.setColumns(masterTable5, tipsAV, widthsA, colorsA);
        table6.setColumns(masterTable6, tipsNCV, widthsNC, colorsNC);
        table7.setColumns(masterTable7, tipsRV, widthsR, colorsR);
        table8.setColumns(masterTable8, tipsPV, widthsP, colorsP);

        //set listener for cells in the table
        mfpTableListen(masterTable1, numStu, exceptRMSid, true);
        // Every count table passes true, because column 0 holds the exceptionality label, so view
        // column c maps to sidno array column c minus 1. The not-counted table gets no listener,
        // since its rows are students rather than counts.
        mfpTableListen(masterTable2, numStu, exceptRFSid, true);
        mfpTableListen(masterTable3, numStu, exceptPMSid, true);
        mfpTableListen(masterTable4, numStu, exceptPFSid, true);
        mfpTableListen(masterTable5, numStu, exceptASid, true);
        mfpTableListen(masterTable7, numStu, exceptRBSid, true);
        mfpTableListen(masterTable8, numStu, exceptPBSid, true);

        // The row header list is fixed at 50 pixels wide and takes its row height from the table,
        // so each number lines up with its row.
        JList rowHeader1 = new JList(lmR);
        rowHeader1.setFixedCellWidth(50);
        rowHeader1.setFixedCellHeight(masterTable1.getRowHeight());
        rowHeader1.setCellRenderer(new seRowHeader(masterTable1));
        rowHeader1.setBackground(new Color(204,204,204));
        tScrol1.setRowHeaderView(rowHeader1);
        
        JList rowHeader2 = new JList(lmR);
        rowHeader2.setFixedCellWidth(50);
        rowHeader2.setFixedCellHeight(masterTable2.getRowHeight());
        rowHeader2.setCellRenderer(new seRowHeader(masterTable2));
        rowHeader2.setBackground(new Color(204,204,204));
        tScrol2.setRowHeaderView(rowHeader2);
        
        JList rowHeader3 = new JList(lmP);
        rowHeader3.setFixedCellWidth(50);
        rowHeader3.setFixedCellHeight(masterTable3.getRowHeight());
        rowHeader3.setCellRenderer(new seRowHeader(masterTable3));
        rowHeader3.setBackground(new Color(204,204,204));
        tScrol3.setRowHeaderView(rowHeader3);
        
        JList rowHeader4 = new JList(lmP);
        rowHeader4.setFixedCellWidth(50);
        rowHeader4.setFixedCellHeight(masterTable4.getRowHeight());
        rowHeader4.setCellRenderer(new seRowHeader(masterTable4));
        rowHeader4.setBackground(new Color(204,204,204));
        tScrol4.setRowHeaderView(rowHeader4);
        
        JList rowHeader5 = new JList(lmA);
        rowHeader5.setFixedCellWidth(50);
        rowHeader5.setFixedCellHeight(masterTable5.getRowHeight());
        rowHeader5.setCellRenderer(new seRowHeader(masterTable5));
        rowHeader5.setBackground(new Color(204,204,204));
        tScrol5.setRowHeaderView(rowHeader5);
        
        JList rowHeader6 = new JList(lmNC);
        rowHeader6.setFixedCellWidth(50);
        rowHeader6.setFixedCellHeight(masterTable6.getRowHeight());
        rowHeader6.setCellRenderer(new seRowHeader(masterTable6));
        rowHeader6.setBackground(new Color(204,204,204));
        tScrol6.setRowHeaderView(rowHeader6);
        
        JList rowHeader7 = new JList(lmR);
        rowHeader7.setFixedCellWidth(50);
        rowHeader7.setFixedCellHeight(masterTable7.getRowHeight());
        rowHeader7.setCellRenderer(new seRowHeader(masterTable7));
        rowHeader7.setBackground(new Color(204,204,204));
        tScrol7.setRowHeaderView(rowHeader7);
        
        JList rowHeader8 = new JList(lmP);
        rowHeader8.setFixedCellWidth(50);
        rowHeader8.setFixedCellHeight(masterTable8.getRowHeight());
        rowHeader8.setCellRenderer(new seRowHeader(masterTable8));
        rowHeader8.setBackground(new Color(204,204,204));
        tScrol8.setRowHeaderView(rowHeader8);

        // Each scroll pane fills a 1-by-1 grid panel, which becomes one tab.
        center1Panel.add(tScrol1);
        center2Panel.add(tScrol2);
        center3Panel.add(tScrol3);
        center4Panel.add(tScrol4);
        center5Panel.add(tScrol5);
        center6Panel.add(tScrol6);
        center7Panel.add(tScrol7);
        center8Panel.add(tScrol8);

        //Create Buttons
        stButton jbtnPrintTable = new stButton("PRINT", "Print the Screen");
        // All five buttons are stButtons with a label and tooltip, and each is set to 130 by 20
        // pixels.
        stButton jbtnCloseTable = new stButton("CLOSE", "Close the Screen");
        stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
        stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");
        stButton jbtnGraphTable = new stButton ("GRAPH", "Create GRAPH from data in table");

        //Set button sizes
        jbtnPrintTable.setPreferredSize(new Dimension (130,20));
        jbtnCloseTable.setPreferredSize(new Dimension (130,20));
        jbtnHelpTable.setPreferredSize(new Dimension (130,20));
        jbtnTermsTable.setPreferredSize(new Dimension (130,20));
        jbtnGraphTable.setPreferredSize(new Dimension(130, 20));

        //Set and Change Panel colors
        Color yellow = new Color(250,251,206);
        // The south panels all share this yellow.
        southPanel.setBackground(yellow);
        southPanel1.setBackground(yellow);
        southPanel2.setBackground(yellow);
        southPanelL.setBackground(yellow);
        southPanelR.setBackground(yellow);
        southPanelN.setBackground(yellow);

        // Footer text typed here is printed with the report. The print handler reads it when
        // clicked, not when the frame is built.
        JTextField foot = new JTextField();
        foot.setToolTipText("Enter Footer to Print on Report");
        southPanel1.add(foot, BorderLayout.CENTER);
        southPanel1.add(southPanelR, BorderLayout.EAST);
        southPanel1.add(southPanelL, BorderLayout.WEST);
        southPanel1.add(southPanelN, BorderLayout.NORTH);

        // Only the first six center panels get the light yellow background.
        center1Panel.setBackground(lgtyellow);
        center2Panel.setBackground(lgtyellow);
        center3Panel.setBackground(lgtyellow);
        center4Panel.setBackground(lgtyellow);
        center5Panel.setBackground(lgtyellow);
        center6Panel.setBackground(lgtyellow);

        // Tab indexes 0 to 7 are RACE-MALE, RACE-FEMALE, RACE-BOTH, PLACE-MALE, PLACE-FEMALE,
        // PLACEMENT-BOTH, AGE and NOT COUNTED, holding masterTable1, 2, 7, 3, 4, 8, 5 and 6 in
        // that order. A GRAPH tab, once added, is index 8. The print and graph handlers depend on
        // this mapping.
        JTabbedPane jtp = new JTabbedPane();
        jtp.addTab("RACE - MALE", center1Panel);
        jtp.addTab("RACE - FEMALE", center2Panel);
        jtp.addTab("RACE - BOTH", center7Panel);
        jtp.addTab("PLACE - MALE", center3Panel);
        jtp.addTab("PLACE - FEMALE", center4Panel);
        jtp.addTab("PLACEMENT - BOTH", center8Panel);
        jtp.addTab("AGE", center5Panel);
        jtp.addTab("NOT COUNTED", center6Panel);

        // create listeners
        jbtnTermsTable.addActionListener(new ActionListener(){
            public void actionPerformed (ActionEvent e)
            {
                try
                {
                    // The wait cursor is set on this dialog object, not on the report frame, and
                    // is reset once miscDoTerms returns.
                    seExceptionalityStats.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new miscDoTerms();
                    seExceptionalityStats.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception termsEx)
                {
                    // Any failure to run miscDoTerms shows a dialog over the report's content pane
                    // and is printed; the report stays open.
                    new showDialog(tempCon, "Unable to process the terms", true);
                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }

        });

        // Prints the table on the selected tab through miscPrintJasperReport. The header and
        // left-hand strings carry the report and district titles, and the footer comes from the
        // text field. Tabs 0 to 7 print a table with print type 1. Tab 8 prints the last graph's
        // data with print type 4.
        jbtnPrintTable.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae)
            {
                String footer = foot.getText().toString();
                if (footer == null) footer = "";
                else footer = footer.trim();
                
                String headerS = "";
                String subheaderS = "";
                String left1S = "";
                String left2S = "";
                String left3S = "";
                String right1S = "";
                String right2S = "";
                String footleft1S = "";
                String footleft2S = "";
                String footright1S = "";
                
                // Unused header slots are passed as empty strings, because miscPrintJasperReport
                // takes every slot by position.
                headerS = "SPECIAL ED EXCEPTIONALITY STATISTICS";
                left1S = distTitleS;
                left2S = rptTitleS;
                right2S = "seExceptionalityStats";
                footleft2S = footer;
                
                // The selected tab index picks the table, following the mapping set when the tabs
                // were added.
                int count = jtp.getSelectedIndex();

                if (count == 0)  
                { 
                    int[] rowPrint = masterTable1.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable1.getSelectedRowCount();
                    if (rowPrint.length == 0)
                        {
                            for (int i=0; i < lastCount; i++)
                            {
                                rowPrint[i] = i;
                            }
                            row = false;
                        }
                    subheaderS = "EXCEPTIONALITY BY RACE MALE"; 
                    // The whole JTable is passed for printing, together with the subheader for
                    // this tab.
                    new miscPrintJasperReport(masterTable1, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
                }
                else if (count == 1) 
                { 
                    int[] rowPrint = masterTable2.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable2.getSelectedRowCount();
                    if (rowPrint.length == 0)
                    {
                        for (int i=0; i < lastCount; i++)
                        {
                            rowPrint[i] = i;
                        }
                        row = false;
                    }
                    subheaderS = "EXCEPTIONALITY BY RACE FEMALE";
                    new miscPrintJasperReport(masterTable2, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
                }
                else if (count == 2) 
                { 
                    int[] rowPrint = masterTable7.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable7.getSelectedRowCount();
                    if (rowPrint.length == 0)
                        {
                            for (int i=0; i < lastCount; i++)
                            {
                                rowPrint[i] = i;
                            }
                            row = false;
                        }
                    subheaderS = "EXCEPTIONALITY BY RACE"; 
                    new miscPrintJasperReport(masterTable7, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
                }
                else if (count == 3) 
                { 
                    int[] rowPrint = masterTable3.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable3.getSelectedRowCount();
                    if (rowPrint.length == 0)
                        {
                            for (int i=0; i < lastCount; i++)
                            {
                                rowPrint[i] = i;
                            }
                            row = false;
                        }
                    subheaderS = "EXCEPTIONALITY BY PLACEMENT MALE"; 
                    new miscPrintJasperReport(masterTable3, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
                }
                else if (count == 4) 
                { 
                    int[] rowPrint = masterTable4.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable4.getSelectedRowCount();
                    if (rowPrint.length == 0)
                        {
                            for (int i=0; i < lastCount; i++)
                            {
                                rowPrint[i] = i;
                            }
                            row = false;
                        }
                    subheaderS = "EXCEPTIONALITY BY PLACEMENT FEMALE"; 
                    new miscPrintJasperReport(masterTable4, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
                }
                else if (count == 5) 
                { 
                    int[] rowPrint = masterTable8.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable8.getSelectedRowCount();
                    if (rowPrint.length == 0)
                        {
                            for (int i=0; i < lastCount; i++)
                            {
                                rowPrint[i] = i;
                            }
                            row = false;
                        }
                    subheaderS = "EXCEPTIONALITY BY PLACEMENT"; 
                    new miscPrintJasperReport(masterTable8, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
                }
                else if (count == 6) 
                { 
                    int[] rowPrint = masterTable5.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable5.getSelectedRowCount();
                    if (rowPrint.length == 0)
                        {
                            for (int i=0; i < lastCount; i++)
                            {
                                rowPrint[i] = i;
                            }
                            row = false;
                        }
                    subheaderS = "EXCEPTIONALITY BY AGE"; 
                    new miscPrintJasperReport(masterTable5, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
                }
                else if (count == 7) 
                { 
                    int[] rowPrint = masterTable6.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable6.getSelectedRowCount();
                    if (rowPrint.length == 0)
                        {
                            for (int i=0; i < lastCount; i++)
                            {
                                rowPrint[i] = i;
                            }
                            row = false;
                        }
                    subheaderS = "NOT COUNTED"; 
                    new miscPrintJasperReport(masterTable6, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
                } 
                else if (count == 8)
                {
                    // The GRAPH tab has no JTable of counts. A three-column table is built from
                    // GdataV, the chart rows saved by the last GRAPH click, under fixed column
                    // names.
                    Vector header = new Vector();
                    header.addElement("Chart_Value");
                    header.addElement("Chart_Label");
                    header.addElement("Chart_Tag");

                    chartTable = new JTable(GdataV, header);

                    // Print type 4 is used for the chart data. The saved graph title and axis
                    // labels fill the header and the bottom-left lines, and the footer goes bottom
                    // right.
                    int printType = 4;
                    String Title = graphTitle;
                    String subheader = " ";
                    String topleft1 = rptTitleS;
                    String topleft2 = distTitleS;
                    String topleft3 = "";
                    String topright2 = "";
                    String topright3 = "seExceptionalityStats";
                    String bottomleft1 = "X axis: "+Xlable;
                    String bottomleft2 = "Y axis: "+Ylable;
                    String bottomright1 = footer;
                    
                    new miscPrintJasperReport(chartTable, printType, Title,
                                              subheader,
                                              topleft1,
                                              topleft2,
                                              topleft3,
                                              topright2, 
                                              topright3,
                                              bottomleft1,
                                              bottomleft2,
                                              bottomright1,
                                              7,
                                              7);
                }
            }
        });

        // Builds a graph from the table on the selected tab and shows it as the GRAPH tab. Each
        // branch picks titles and axis labels by index from the getGraph methods, saves them with
        // the chart data for printing, and selects the new tab. Tabs 7 and 8 fall through every
        // branch, so clicking there only replaces GdataV with an empty vector.
        jbtnGraphTable.addActionListener(new ActionListener()
                {
                    public void actionPerformed (ActionEvent ae)
                    {
                        int count = jtp.getSelectedIndex();
                        int num = jtp.getTabCount();
                        System.out.println("num = " + num);
                        // GdataV is reset before any branch runs, so printing the GRAPH tab after
                        // a click on an unmatched tab prints no rows.
                        GdataV = new Vector();
            
                        if (count == 0)
                        {
                            // With nine tabs, the old GRAPH tab sits at index 8 and is removed
                            // first, so at most one GRAPH tab exists; the new one is added back at
                            // index 8.
                            if (num == 9) jtp.remove(8);
                            // Tab 0 is the male race table, so it takes title 1 ("for Males") and
                            // Y label 1 (male students). The female tabs take title 0 or 3 and Y
                            // label 2.
                            graph = new seGraphButton(seExceptionalityStats.this, masterTable1, getGraphTitle(1), getGraphXLabel(0), getGraphYLabel(1), true);
                            GdataV = graph.chartV;
                            graphTitle = getGraphTitle(1);
                            Xlable = getGraphXLabel(0);
                            Ylable = getGraphYLabel(1);
                               
                            // The new tab shows the panel built by seGraphButton, and index 8 then
                            // selects it.
                            jtp.addTab("GRAPH", graph.panelP);
                            jtp.setSelectedIndex(8);
                        } 
                        else if (count == 1)
                        {
                            if (num == 9) jtp.remove(8);
                            graph = new seGraphButton(seExceptionalityStats.this, masterTable2, getGraphTitle(0), getGraphXLabel(0), getGraphYLabel(2), true);
                            GdataV = graph.chartV;
                            graphTitle = getGraphTitle(0);
                            Xlable = getGraphXLabel(0);
                            Ylable = getGraphYLabel(2);
                                
                            jtp.addTab("GRAPH", graph.panelP);
                            jtp.setSelectedIndex(8);
                        } 
                        else if (count == 2)
                        {
                            if (num == 9) jtp.remove(8);
                            graph = new seGraphButton(seExceptionalityStats.this, masterTable7, getGraphTitle(2), getGraphXLabel(0), getGraphYLabel(0), true);
                            GdataV = graph.chartV;
                            graphTitle = getGraphTitle(2);
                            Xlable = getGraphXLabel(0);
                            Ylable = getGraphYLabel(0);
                                
                            jtp.addTab("GRAPH", graph.panelP);
                            jtp.setSelectedIndex(8);
                        } 
                        else if (count == 3)
                        {
                            if (num == 9) jtp.remove(8);
                            graph = new seGraphButton(seExceptionalityStats.this, masterTable3, getGraphTitle(4), getGraphXLabel(1), getGraphYLabel(1), true);
                            GdataV = graph.chartV;
                            graphTitle = getGraphTitle(4);
                            Xlable = getGraphXLabel(1);
                            Ylable = getGraphYLabel(1);
                                
                            jtp.addTab("GRAPH", graph.panelP);
                            jtp.setSelectedIndex(8);
                        } 
                        else if (count == 4)
                        {
                            if (num == 9) jtp.remove(8);
                            graph = new seGraphButton(seExceptionalityStats.this, masterTable4, getGraphTitle(3), getGraphXLabel(1), getGraphYLabel(2), true);
                            GdataV = graph.chartV;
                            graphTitle = getGraphTitle(3);
                            Xlable = getGraphXLabel(1);
                            Ylable = getGraphYLabel(2);
                                
                            jtp.addTab("GRAPH", graph.panelP);  
                            jtp.setSelectedIndex(8);
                        } 
                        else if (count == 5)
                        {
                            if (num == 9) jtp.remove(8);
                            seGraphButton graph = new seGraphButton(seExceptionalityStats.this, masterTable8, getGraphTitle(5), getGraphXLabel(1), getGraphYLabel(0), true);
                            GdataV = graph.chartV;
                            graphTitle = getGraphTitle(5);
                            Xlable = getGraphXLabel(1);
                            Ylable = getGraphYLabel(0);
                                
                            jtp.addTab("GRAPH", graph.panelP);
                            jtp.setSelectedIndex(8);
                        } 
                        else if(count == 6)
                        {
                            if (num == 9) jtp.remove(8);
                            graph = new seGraphButton(seExceptionalityStats.this, masterTable5, getGraphTitle(6), getGraphXLabel(2), getGraphYLabel(0), true);
                            GdataV = graph.chartV;
                            graphTitle = getGraphTitle(6);
                            Xlable = getGraphXLabel(2);
                            Ylable = getGraphYLabel(0);
                                
                            jtp.addTab("GRAPH", graph.panelP);
                            jtp.setSelectedIndex(8);
                        }
                    }
                });

        jbtnCloseTable.addActionListener(new ActionListener(){
            public void actionPerformed (ActionEvent ae)
            {
                // Disposes only the report frame. Student list windows opened from cell clicks are
                // separate frames and stay open.
                selectFrame.dispose();
            }
        });

        jbtnHelpTable.addActionListener(new ActionListener()
                                            { public void actionPerformed(ActionEvent ae)
                                              { seExceptionalityStats.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                                // Opens the help screen under the key
                                                // "helpspedreports" while this dialog shows a wait
                                                // cursor.
                                                new ApplicationHelpScreen("helpspedreports");
                                                seExceptionalityStats.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); } });

        southPanel2.add(jbtnPrintTable);
        southPanel2.add(jbtnCloseTable);
        southPanel2.add(jbtnHelpTable);
        southPanel2.add(jbtnTermsTable);
        southPanel2.add(jbtnGraphTable);

        // The footer row sits above the button row in the south panel.
        southPanel.add(southPanel1, BorderLayout.CENTER);
        southPanel.add(southPanel2, BorderLayout.SOUTH);

        //create other panels
        JPanel rightPanel = new JPanel();
        // Plain panels pad the east and west sides and the top around the tabs.
        rightPanel.setBackground(lgtyellow);
        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);

        //add panels to frame
        tempCon.add(rightPanel, BorderLayout.EAST);
        tempCon.add(leftPanel, BorderLayout.WEST);
        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(jtp, BorderLayout.CENTER);
        tempCon.add(southPanel, BorderLayout.SOUTH);


        //set frame bounds
        selectFrame.setBounds(1,50,800,525);
        // Shows the frame at a fixed position and size of 800 by 525 pixels.
        selectFrame.show();

    }

    /**
     * Returns the graph title at the given index. The race titles are 0 for females, 1 for males
     * and 2 for both; placement titles are 3 to 5 in the same order; 6 is the age title. An index
     * outside 0 to 6 throws.
     */
    private String getGraphTitle(int place)
    {
        String[] titleGraphS = {"Exceptionality by Race for Females", 
                                "Exceptionality by Race for Males", 
                                "Exceptionality by Race",
                                "Exceptionality by Placement for Females",
                                "Exceptionality by Placement for Males", 
                                "Exceptionality by Placement",
                                "Race by Age"};

        return titleGraphS[place];
    }

    /**
     * X-axis label by index: 0 for race tables, 1 for placement tables, 2 for the age table.
     */
    private String getGraphXLabel(int place)
    {
        String[] titleX = {"Exceptionality by Race",
                           "Exceptionality by Placement",
                           "Race by Age"};
        return titleX[place];
    }

    /**
     * Y-axis label by index: 0 for all students, 1 for males, 2 for females.
     */
    private String getGraphYLabel(int place)
    {
        String[] titleY = {"Number of Students",
                           "Number of Male Students",
                           "Number of Female Students"};
        return titleY[place];
    }

    /**
     * Adds a mouse listener that opens a student list for the clicked count cell. Clicks in column
     * 0, the label column, are ignored. When columnPos is true, the column is shifted left by one,
     * because the sidno arrays have no label column. For example, a click on view column 2 of a
     * race table reads sidno column 1, the second race. The selected row is used as the array row
     * directly.
     */
    private void mfpTableListen(JTable tempTable, int numStu, String[][] mfp, boolean columnPos)
    {
        // The parameters are copied into final locals so the anonymous listener can read them
        // after this method returns.
        final JTable tTable = tempTable;
        final int numStudent = numStu;
        final String[][] mfpS = mfp;
        final boolean position = columnPos;
            
        tempTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    // The listener reads the table's selection rather than the mouse point, so it
                    // acts on the cell that the press has just selected.
                    int col = tTable.getSelectedColumn();
                    int row = tTable.getSelectedRow();

                    if (col > 0)
                    {
                        seExceptionalityStats.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        // tableRepInfo runs on this listener's thread while the dialog shows a
                        // wait cursor, and the cursor is reset after it returns.
                        if (position) 
                        {
                            tableRepInfo(row, col-1, numStudent, mfpS);
                        }
                        else 
                        {
                            tableRepInfo(row, col, numStudent, mfpS);
                        }
                        seExceptionalityStats.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                }
            });
    }

    /*
     * Counts the students by exceptionality, race, placement and age
     * and passes the totals on to buildSPEDTable.
     */

    private void tableExceptStats()
    {

        // A local calendar at the as-of date is the reference point for every age calculation
        // below.
        Calendar todayC = new GregorianCalendar();
        todayC.setTime(asofdateD);

        int counter = 0;
        // Collects one row per student who is left out, with the reason, for the NOT COUNTED tab.
        Vector dataNotCountedV = new Vector(1,1);

        // Load the exceptionality, race and placement code tables
        String filename = "spedManual.txt";
        // Loads the exceptionality, race and placement code tables from spedManual.txt. Each array
        // is pre-sized and then replaced by what getArray returns, so its real length comes from
        // the file. Rows hold a code in column 0 and a name in column 1.
        Translate transLoad = new Translate(filename);
        String[][] exceptNames = new String[transLoad.getTableSize("exception")][2];
        exceptNames = transLoad.getArray("exception");
        String[][] raceNames = new String[transLoad.getTableSize("jcmbbxRace")][2];
        raceNames = transLoad.getArray("jcmbbxRace");
        String[][] placeNames = new String[transLoad.getTableSize("placement")][2];
        placeNames = transLoad.getArray("placement");

        // sizeE is the number of exceptionality rows, and index sizeE is the totals row. sizeP is
        // the number of placements plus one extra OTHER column; index sizeP is the placement
        // total. With 13 placement codes, columns 0 to 12 are placements, 13 is OTHER and 14 is
        // TOTAL, which gives the 16-column placement header including its label.
        int sizeE = exceptNames.length;
        int sizeP = placeNames.length + 1;
        int sizeR = raceNames.length;
        // Ages 0 to 22 take columns 0 to 22, any older age goes to 23, and 24 holds the total.
        // Together with the label column, that matches the 26 age headers.
        int sizeA = 24;

        // Counters and sidno lists; the extra row and column hold the totals
        int[][] exceptRM = new int[sizeE + 1][sizeP + 1];
        // Int grids hold counts. The String grids beside them hold, for each cell, the
        // space-separated sidnos behind that count, which tableRepInfo splits when a cell is
        // clicked.
        int[][] exceptRF = new int[sizeE + 1][sizeP + 1];
        int[][] exceptRB = new int[sizeE + 1][sizeP + 1];
        int[][] exceptPB = new int[sizeE + 1][sizeP + 1];
        int[][] exceptPM = new int[sizeE + 1][sizeP + 1];
        int[][] exceptPF = new int[sizeE + 1][sizeP + 1];
        int[][] exceptA = new int[sizeE + 1][sizeA + 1];
        // The race total sits at column sizeR, so the six count columns of the race header line up
        // only when the race table has five entries.
        String[][] exceptRMSid = new String[sizeE + 1][sizeR + 1];
        String[][] exceptRFSid = new String[sizeE + 1][sizeR + 1];
        String[][] exceptRBSid = new String[sizeE + 1][sizeR + 1];
        String[][] exceptPBSid = new String[sizeE + 1][sizeP + 1];
        String[][] exceptPMSid = new String[sizeE + 1][sizeP + 1];
        String[][] exceptPFSid = new String[sizeE + 1][sizeP + 1];
        String[][] exceptASid = new String[sizeE + 1][sizeA + 1];

        // The int fills repeat Java's zero defaults. The String fills are what matter, because
        // appending to a null cell would put the text null in front of the first sidno.
        for(int i = 0; i < sizeP + 1; i++)
        {
            for(int j = 0; j < sizeE + 1; j++)
            {
                exceptPM[j][i] = 0;
                exceptPF[j][i] = 0;
                exceptPB[j][i] = 0;
                exceptPMSid[j][i] = "";
                exceptPFSid[j][i] = "";
                exceptPBSid[j][i] = "";
            }
        }
        for(int i = 0; i < sizeA + 1; i++)
        {
            for(int j = 0; j < sizeE + 1; j++)
            {
                exceptA[j][i] = 0;
                exceptASid[j][i] = "";
            }
        }
        for(int i = 0; i < sizeR + 1; i++)
        {
            for(int j = 0; j < sizeE + 1; j++)
            {
                exceptRM[j][i] = 0;
                exceptRF[j][i] = 0;
                exceptRB[j][i] = 0;
                exceptRMSid[j][i] = "";
                exceptRFSid[j][i] = "";
                exceptRBSid[j][i] = "";
            }
        }

        //Bind the totals
        int aindex = 0;
        // The indexes are reused across rows and are set again before each count.
        int pindex = 0;
        int eindex = 0;
        int rindex = 0;

        int age = -1;
        int ageIndex = 0;

        // The defaults 0 and 999999 mean that no school range was given. The school test compares
        // against exactly these values to decide whether non-numeric codes pass.
        int schoolI = 0;
        int fromSchool = 0;  //User selected begin school
        int toSchool = 999999;  //User selected ending school
        
        // Null bounds become empty strings so the character checks and parsing below never see
        // null.
        if(weekrptSchF == null) weekrptSchF = "";
        else weekrptSchF = weekrptSchF.trim();
        if(weekrptSchT == null) weekrptSchT = "";
        else weekrptSchT = weekrptSchT.trim();
        
        // homeF and homeT are set when the matching bound starts with "I". Either flag switches
        // the school test to accept only codes starting with "I".
        boolean homeF = false;
        boolean homeT = false;

        // A bound that neither starts with "I" nor parses as an integer throws
        // NumberFormatException. The outer catch reports it, and no report is built.
        if (!weekrptSchF.equals(""))
            {
                String icheckF = weekrptSchF.substring(0,1);
                
                if (icheckF.equals("I"))
                {
                    homeF = true;
                }
                else
                {
                    fromSchool = Integer.parseInt(weekrptSchF);
                }
            }
        if (!weekrptSchT.equals(""))
            {
                String icheckT = weekrptSchT.substring(0,1);
                
                if (icheckT.equals("I"))
                {
                    homeT = true;
                }
                else
                {
                    toSchool = Integer.parseInt(weekrptSchT);
                }
            }
        
        System.out.print("fromSchool, toSchool, homeF, homeT" + " = ");
        System.out.println(""+fromSchool+", "+toSchool+", "+homeF+", "+homeT);

        int gradeI = 0;
        // The defaults 0 and 12 apply when a bound is empty or "-1". A "-1" lower bound has its
        // own branch in the grade test.
        int fromGrade = 0;  //User selected begin grade
        int toGrade = 12;  //User selected ending grade
        
        if(optGradeF == null) optGradeF = "";
        else optGradeF = optGradeF.trim();
        if(optGradeT == null) optGradeT = "";
        else optGradeT = optGradeT.trim();
        
        // Keep only the first two characters of the grades
        if ( optGradeF.length() > 2 ) optGradeF = optGradeF.substring(0,2);
        // Bounds are cut to two characters before parsing, so "05X" would parse as 5.
        if ( optGradeT.length() > 2 ) optGradeT = optGradeT.substring(0,2);
        
        if (!optGradeF.equals("") && !optGradeF.equals("-1"))
            {
                fromGrade = Integer.parseInt(optGradeF);
            }
        if (!optGradeT.equals("") && !optGradeT.equals("-1"))
            {
                toGrade = Integer.parseInt(optGradeT);
            }
        System.out.println("optGradeF, optGradeT = "+optGradeF+", "+optGradeT);

        // The defaults 0 and 99 mean an unlimited race range. Only the first character of each
        // bound is kept, so the codes are single digits.
        int fromRace = 0;  //User selected begin race
        int toRace = 99;  //User selected ending race
        
        if(optRaceF == null) optRaceF = "";
        else optRaceF = optRaceF.trim();
        if(optRaceT == null) optRaceT = "";
        else optRaceT = optRaceT.trim();
        
        // Keep only the first character of the races
        if ( optRaceF.length() > 1 ) optRaceF = optRaceF.substring(0,1);
        if ( optRaceT.length() > 1 ) optRaceT = optRaceT.substring(0,1);
        
        if (!optRaceF.equals("")) {fromRace = Integer.parseInt(optRaceF);}
        if (!optRaceT.equals("")) {toRace = Integer.parseInt(optRaceT);}
        System.out.println("optRaceF, optRaceT = "+optRaceF+", "+optRaceT);

        // An empty value lets every gender pass the sex test.
        if(optSex == null) optSex = "";
        else optSex = optSex.trim();
        System.out.println("optSex = " + optSex);

        String stQuery = "";
        
        String sidno = "";
        // The previous student counted; it lets a repeated row for the same student be skipped.
        String oldsidno = "";
        
        ResultSet asofRs = null;
        PreparedStatement asofPs = null;
        // When an as-of string is given, the student master lookup adds three date placeholders. A
        // master row qualifies when its stedate is empty or on or before the date and its stldate
        // is either empty or on or after the date. Both sides compare with the ASOFDATE string.
        String asofdateOption = "";
        if(!ASOFDATE.equals(""))
        {
            asofdateOption = " AND ( ((stedate is null OR stedate<=?) "+
                "AND stldate is null) OR ((stedate is null OR "+
                "stedate<=?) and (stldate >= ?)) ) ";
        }
        // The district is always the third bound parameter of the master lookup.
        String stdistOption = " AND stdistrict = ? ";

        try
        {
            // Initialize variables
            mfp = new seMfpCount[rowCount];
            // mfp gets one slot per query row, so counter, which grows at most once per row, can
            // never run past its end.
            oldsidno = "";
        
            int processingI = 0;
            // A do-while is used because startProcess left the first row current; moving with next
            // first would skip it.
            do
            {
                ++processingI;
                // The label changes on every row, but the bar moves only every tenth row and on
                // the last one. With 25 rows, the bar is set at 10, 20 and 25.
                pbt.processLabel.setText(" Processing record "+processingI+" of "+rowCount+" records.");

                if (processingI%10==0 || processingI==rowCount)
                {
                	pbt.jackBar.setValue(processingI);
                    pbt.jackBar.setStringPainted(true);
                }
                
                // collects a "Y" for every criterion the record passes
                String printRecord = "";
                // printRecord gets a "Y" for each test passed: school, sex, grade and race. Only
                // exactly "YYYY" is counted. A test that passes twice, or an "N" for an unknown
                // exceptionality placed in front (for example "NYYYY"), keeps the row from being
                // counted.
                boolean noStuMaster = false;
                boolean outOfRange = false;
                
                // getInt turns a null code into 0. Each listed code is parsed as an integer, so a
                // non-numeric code in the table throws and ends the run through the outer catch.
                int exVal = rs.getInt("seprimexceptcode");
                boolean exFound = false;
                for(int j = 0; j < sizeE; j++)
                {
                    if(exVal == Integer.parseInt(exceptNames[j][0])) exFound = true;
                }
                // The "N" goes in first, so an unknown primary code can never produce "YYYY". This
                // also guarantees the eindex search below finds a match for every counted row.
                if(!exFound) printRecord = printRecord + "N";
                int exSec1 = rs.getInt("sesecexceptcode1");  //MAY BE NULL BUT NULLS ARE CONVERTED TO 0s
                // A null placement code reads as 0, which later sends the student to the OTHER
                // placement column.
                int plcVal = rs.getInt("seplacesrvdetermcode");
                
                sidno = makeString(rs.getString("sesidno"));
                // Rows arrive sorted by name, not by sidno. Repeated rows for a student are
                // skipped only when they come right after a counted row for that same student,
                // because oldsidno changes only when a student is counted.
                oldsidno = makeString(oldsidno);
    
                if(sidno.equals(oldsidno))
                    System.out.println("same student " + sidno);
                else
                {
                    // These start empty for every student. When no master row is found they stay
                    // empty; an empty school marks the student as having no master record.
                    String nameS = "";
                    String schoolS = "";
                    int schoolLen = 0;
                    String raceS = "";
                    String raceVal = "";
                    String ethnic = "";
                    String sexS = "";
                    String gradeS = "";
                    String ageS = "";
                    String dobS= "";  //date of birth

                    String allExceptionsS = "";
                    // Holds the six secondary exceptionality codes after padding.
                    String secExceptS[] = new String[6];

                    String except1S = makeString(rs.getString("seprimexceptcode"));
                    // The teacher is looked up by the IEP teacher number through spedMisc.
                    String teacherS = makeString(spedMisc.empName(rs.getString("sespecteachiepnum")));
                    // The IEP date comes from separsignplcdate. Schools with codes longer than
                    // three characters replace it with seservplandate further down.
                    String iepS = makeString(rs.getString("separsignplcdate"));
                    String evalS = makeString(rs.getString("secomprptdisspvdate"));
                    String plcValS = makeString(rs.getString("separdeciepplccode"));
                    String iepTypeS = makeString(rs.getString("seieptypecode"));
    
                    String last;
                    String restOfName;
    
                    // Builds the display name as the last name and a comma, followed by first,
                    // middle and suffix padded to fill 25 characters. A five-letter last name plus
                    // ", " takes 7 characters, so fixedLenRptStr fixes the rest at 18 characters.
                    last = makeString(rs.getString(1));
                    
                    if(!last.equals("")) last = last + ", ";
    
                    int leng = last.length();
                    restOfName = fixedLenRptStr(2,4,25-leng) + "  ";
                    nameS = makeString(last + restOfName);
                    
                    // put in front of any codes 1-9 a zero
                    if ( !except1S.equals("") )
                    {
                        // The code is trimmed before padding, so " 7" becomes "07".
                        except1S = except1S.trim();
                        
                        int lenE = except1S.length();
                        if ( lenE < 2 )
                        {
                            except1S = "0" + except1S;
                        }
                    }
                    
                    
                    // The list starts with the primary code, and non-zero secondary codes are
                    // appended after it, each preceded by ", ".
                    allExceptionsS = except1S;

                	// Search all the secondary exceptions for values other than 0, set to blank
					// if the secondary exception is null.
                    // Make sure all codes are 2 digits long by adding a zero 
                    // if there is only 1.
                	int exNum = 0;
                    // With primary "07" and secondaries "3", "0" and null, the list becomes "07,
                    // 03": "0" pads to "00" and is skipped, and null becomes blank.
                    for(int i=0; i < 6; i++)
                    {
                    	exNum = i+1;
                        secExceptS[i] = rs.getString("sesecexceptcode"+exNum);
						if(secExceptS[i]==null)
						{
							secExceptS[i] = "";
						}
						else
						{
							// put in front of any codes 1-9 a zero
                            int len = secExceptS[i].length();
							// Padding happens before trimming, so a value that is one digit plus
							// spaces is not padded.
							if(len < 2)
							{
								secExceptS[i] = "0" + secExceptS[i];
							}
							
							secExceptS[i] = secExceptS[i].trim();
							if(!secExceptS[i].equals("00") && !secExceptS[i].equals(""))
							{
								allExceptionsS = allExceptionsS + ", " + secExceptS[i];
							}
						}
                    }
    
                    // Look up the student master record that is
                    // valid on the as-of date.
                    stQuery = "SELECT stsidno, stedate, stldate, stschool, " +
                        "stethnic, stgender, stgrade, stbirthdate " +
                        "FROM stu0001 WHERE " +
                        "stsidno = ? AND styear = ? " +
                        stdistOption + asofdateOption + " ORDER BY stldate";
    
                    if(asofPs == null)
                        asofPs = con.prepareStatement(stQuery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    asofPs.setString(1, sidno);
                    asofPs.setString(2, year);
                    asofPs.setString(3, districtS);
                    if(!ASOFDATE.equals(""))
                    {
                        asofPs.setString(4, ASOFDATE);
                        asofPs.setString(5, ASOFDATE);
                        asofPs.setString(6, ASOFDATE);
                    }
                    asofRs = asofPs.executeQuery();
                    // With several matching master rows, the last one in stldate order is used.
                    // With none, all student fields stay empty.
                    if(asofRs.last())
                    {
                        dobS = makeString(asofRs.getString("stbirthdate"));
                        
                        Date bdate = asofRs.getDate("stbirthdate");
                        // Age is computed from the birth date to the as-of calendar and
                        // zero-padded to two digits, so 7 shows as "07".
                        age = spedMisc.calcAge(bdate, todayC);
                        ageS = "" + age;
                        ageS = makeString(ageS);
                        if (age < 10) ageS = "0"+age;
                        else ageS = ""+age;
                        
                        // Letters K become 9 so that such codes can take part in the numeric range
                        // test below; the converted value is used only for that test and its
                        // length.
                        schoolS = changeAlphaToNum(makeString(asofRs.getString("stschool")));
                        schoolLen = schoolS.length();

                        // Without "I" bounds, codes starting with "I" pass only when no range was
                        // given. Numeric codes pass when they fall inside the range. An empty
                        // code, or a from-school of 700, passes any range.
                        if (!homeF && !homeT)
                        {
                            String icheck = schoolS.length() > 0 ? schoolS.substring(0,1) : "";
                            
                            if (icheck.equals("I"))
                            {
                                if (fromSchool == 0 && toSchool == 999999)
                                {
                                    printRecord = printRecord + "Y";
                                }
                            }
                            else
                            {
                                try
                                {
                                    // A code that is not a number falls back to the from-school
                                    // when no range was given, and so passes. Otherwise it is set
                                    // just below the range, and so fails.
                                    schoolI = Integer.parseInt(schoolS);
                                }
                                catch(NumberFormatException nfe)
                                {
                                    // An empty code passes below. A code that is not a number passes,
                                    // like a home school code, only when no school range was given.
                                    if(fromSchool == 0 && toSchool == 999999)
                                        schoolI = fromSchool;
                                    else
                                        schoolI = fromSchool - 1;
                                }
                        
                                if (schoolI >= (fromSchool) && schoolI <= (toSchool) || schoolS.equals("") || fromSchool == 700)
                                {
                                    printRecord = printRecord + "Y";
                                }
                            }
                        }
                        else
                        {
                            // With either bound starting with "I", only codes starting with "I"
                            // pass, whatever the other bound is.
                            String icheck = schoolS.length() > 0 ? schoolS.substring(0,1) : "";
                            
                            if (icheck.equals("I"))
                            {
                                printRecord = printRecord + "Y";
                            }
                        }
                        

                        // schools with codes longer than three characters
                        // take their values from the service plan
                        schoolS = spedMisc.schoolInits(asofRs.getString("stschool"));
                        // schoolLen was measured on the converted code, before the conversion to
                        // initials, so the length rule looks at the raw code's length.
                        if(schoolLen > 3)
                        {
                            iepS = makeString(rs.getString("seservplandate"));
                            plcVal = rs.getInt("seservplanplace");
                            iepTypeS = makeString(rs.getString("seservtypecode"));
                        }
    
                        // The sex test compares the trimmed gender code exactly; an empty filter
                        // passes everyone.
                        sexS = makeString(asofRs.getString("stgender"));
                        
                        if (sexS.equals(optSex) || optSex.equals("")) printRecord = printRecord + "Y";
    
                        gradeS = makeString(asofRs.getString("stgrade"));
            
                        // With a lower bound of "-1", a student whose grade is "-1" passes only in
                        // the first branch. If the student's grade is something else and the upper
                        // bound is neither "-1" nor empty, the range runs from 0 to the upper
                        // bound. A grade that cannot be parsed as an integer throws and ends the
                        // run.
                        if(optGradeF.equals("-1"))
                        {
                            if (gradeS.equals("-1") || optGradeT.equals("-1") || optGradeT.equals(""))
                            {
                                if (gradeS.equals("-1")) printRecord = printRecord + "Y"; 
                            }
                            else
                            {
                                gradeI = Integer.parseInt(gradeS);
                                
                                if(gradeI >= (fromGrade) && gradeI <= (toGrade))
                                    printRecord = printRecord + "Y";
                            }
                        }
                        else
                        {
                            // With no grade bounds, every student passes without parsing, so
                            // non-numeric grades cause no error here.
                            if (optGradeF.equals("") && optGradeT.equals("")) printRecord = printRecord + "Y";
    
                            else
                            {
                                gradeI = Integer.parseInt(gradeS);
                                
                                if(gradeI >= (fromGrade) && gradeI <= (toGrade))
                                    printRecord = printRecord + "Y";        
                            }
                        }
                        
                        // Translate the race code
                        raceS = makeString(asofRs.getString("stethnic"));
                        
                        // With no race bounds, the student passes and raceVal is looked up in
                        // race2 rows 1 to 5. With bounds F and T, rows F to T are checked, and
                        // only a row matching the student's code adds the "Y". With only an upper
                        // bound, F is 0, so the loop also checks row 0.
                        if (optRaceF.equals("") && optRaceT.equals("")) 
                        {
                            printRecord = printRecord + "Y";
                        
                            for(int i = 0; i<5; i++)
                            {
                                String racet = race2[i+1][1];
        
                                if(racet.equals(raceS)) raceVal = race2[i+1][0];
                            }
                        }
                        else
                        {
                            for(int i = fromRace-1; i<toRace && i+1<race2.length; i++)
                            {
                                String racet = race2[i+1][1];
        
                                if(racet.equals(raceS))
                                {
                                    printRecord = printRecord + "Y";
                                    raceVal = race2[i+1][0];
                                }
                            }
                        }
                        
                        // raceS becomes the race text from race, or empty when the code is not
                        // listed. That text goes into the student list; the one-digit raceVal goes
                        // into the race columns and the not-counted rows.
                        ethnic = transValue(race,raceS);
                        raceS = ethnic;
                    }
                    
                    
                    // check to see if the record has passed any test. Look to see if any service dates
                    // line up with the as-of date
                    if (isCurrentSped(rs.getDate("seservstartdate"),rs.getDate("seservtermdate")) || 
                        isCurrentSped(rs.getDate("sesupservstartdate1"),rs.getDate("sesupservtermdate1")) ||
                        isCurrentSped(rs.getDate("sesupservstartdate2"),rs.getDate("sesupservtermdate2")) ||
                        isCurrentSped(rs.getDate("sesupservstartdate3"),rs.getDate("sesupservtermdate3")) ||
                        isCurrentSped(rs.getDate("sesupservstartdate4"),rs.getDate("sesupservtermdate4")) ||
                        isCurrentSped(rs.getDate("sesupservstartdate5"),rs.getDate("sesupservtermdate5")) ||
                        isCurrentSped(rs.getDate("sesupservstartdate6"),rs.getDate("sesupservtermdate6")))
                    {
                        // A student counts as in range if the main service or any of the six
                        // supplementary services is active on the as-of date, as decided by
                        // isCurrentSped.
                        outOfRange = false;
                    }
                    else
                    {
                        outOfRange = true;
                    }
                    
                    
                    boolean countStudent = true;
                    // check for public / private contained in the allSchools string
                    if(allSchools.equals("PUBLIC"))
                    {
                        // The two rules overlap: a four-character code fails both "PUBLIC" and
                        // "PRIVATE", and a student with no master row (length 0) fails "PRIVATE".
                        if(schoolLen > 3) countStudent = false;
                    }
                    else if(allSchools.equals("PRIVATE"))
                    {
                        if(schoolLen < 5) countStudent = false;
                    }                    
                    // The school is empty when no master row was found, or when schoolInits
                    // returned nothing for the code.
                    if(schoolS.equals("")) noStuMaster = true;

                    String temp = "";

                    // For district "009", the first three characters of the school are replaced by
                    // their CaddoSchool value when the map has them. Otherwise those three
                    // characters are shown. Shorter codes, and all other districts, show schoolS
                    // as it is.
                    if(districtS.equals("009"))
                    {
                        if(schoolS.length()>=3)
                        {
                            temp = schoolS.substring(0,3).trim();

                            try
                            {
                                if(!temp.equals("") && temp!=null)
                                {
                                    if(CaddoSchool.containsKey(temp))
                                    {
                                        temp = CaddoSchool.get(temp).toString().trim();
                                    }
                                    else System.out.println("doesn't contain school");
                                }
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else temp = schoolS;
                    }
                    else temp = schoolS;

                    // Each not-counted row has twelve cells that follow the NOT COUNTED header. A
                    // missing master record takes priority, so a student gets at most one reason.
                    if(noStuMaster)
                    {
                        Vector rowV2 = new Vector(1,1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No " + year + " Student Master matching SIDNO.");
                        
                        dataNotCountedV.add(rowV2);
                        
                        // Clearing countStudent keeps excluded students out of every grid and out
                        // of mfp.
                        countStudent = false;
                    }
                    else if(outOfRange)
                    {
                        Vector rowV2 = new Vector(1,1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date.");
                        
                        dataNotCountedV.add(rowV2);
                        
                        countStudent = false;
                    }
                    
                    // print the record if it qualifies
                    if(countStudent && printRecord.equals("YYYY") && !outOfRange)
                    {
                        // Locate the exception values
                        for(int j = 0; j < sizeE; j++)
                        {
                            // Because the "N" marker rules out unknown codes, this search always
                            // finds the counted student's row.
                            int val = Integer.parseInt(exceptNames[j][0]);
                            if(exVal==val)
                            {
                                eindex = j;
                                break;
                            }
                        }
        
                        // Locate the place values
                        if (plcVal > 0)
                        {
                            // Placement codes are 1-based, so code 3 goes to column 2. A code of 0
                            // or less goes to the OTHER column at sizeP minus 1.
                            pindex = plcVal-1;
                        }
                        else
                        {
                            pindex = sizeP-1;
                        }
        
                        // Locate the ages
                        if(age > 22)
                            aindex = 23;
                        else
                            aindex = age;
        
                        // Locate the race; a race without a column is counted in the totals only
                        rindex = -1;
                        // raceVal "1" to "5" maps to race columns 0 to 4.
                        if(raceVal.equals("1"))
                            rindex = 0;
                        else if(raceVal.equals("2"))
                            rindex = 1;
                        else if(raceVal.equals("3"))
                            rindex = 2;
                        else if(raceVal.equals("4"))
                            rindex = 3;
                        else if(raceVal.equals("5"))
                            rindex = 4;
            
                        // Increment counters for boys and girls
                        exceptA[eindex][aindex]++;
                        // Each count updates four cells: the student's cell, its row total, its
                        // column total and the grand total. With eindex 2 and aindex 7, the cells
                        // are [2][7], [2][24], [sizeE][7] and [sizeE][24]. Each sidno is appended
                        // with a leading space.
                        exceptA[eindex][sizeA]++;
                        exceptA[sizeE][aindex]++;
                        exceptA[sizeE][sizeA]++;
                        exceptASid[eindex][aindex] = exceptASid[eindex][aindex] + " " + sidno;
                        exceptASid[eindex][sizeA] = exceptASid[eindex][sizeA] + " " + sidno;
                        exceptASid[sizeE][aindex] = exceptASid[sizeE][aindex] + " " + sidno;
                        exceptASid[sizeE][sizeA] = exceptASid[sizeE][sizeA] + " " + sidno;
        
                        if(rindex >= 0) exceptRB[eindex][rindex]++;
                        // Totals are updated even when rindex is -1, so a race total can exceed
                        // the sum of its race columns.
                        exceptRB[eindex][sizeR]++;
                        if(rindex >= 0) exceptRB[sizeE][rindex]++;
                        exceptRB[sizeE][sizeR]++;
                        if(rindex >= 0) exceptRBSid[eindex][rindex] = exceptRBSid[eindex][rindex] + " " + sidno;
                        exceptRBSid[eindex][sizeR] = exceptRBSid[eindex][sizeR] + " " + sidno;
                        if(rindex >= 0) exceptRBSid[sizeE][rindex] = exceptRBSid[sizeE][rindex] + " " + sidno;
                        exceptRBSid[sizeE][sizeR] = exceptRBSid[sizeE][sizeR] + " " + sidno;
        
                        exceptPB[eindex][pindex]++;
                        exceptPB[eindex][sizeP]++;
                        exceptPB[sizeE][pindex]++;
                        exceptPB[sizeE][sizeP]++;
                        exceptPBSid[eindex][pindex] = exceptPBSid[eindex][pindex] + " " + sidno;
                        exceptPBSid[eindex][sizeP] = exceptPBSid[eindex][sizeP] + " " + sidno;
                        exceptPBSid[sizeE][pindex] = exceptPBSid[sizeE][pindex] + " " + sidno;
                        exceptPBSid[sizeE][sizeP] = exceptPBSid[sizeE][sizeP] + " " + sidno;
        
                        // Assign the information to the mfp array
                        mfp[counter] = new seMfpCount(sidno, nameS, schoolS, raceS, sexS, gradeS,
                                ageS, dobS, allExceptionsS, teacherS, iepS, evalS);
                        // counter becomes numStu in buildSPEDTable; tableRepInfo scans mfp from 0
                        // up to this count.
                        counter++;
                        
                        // Any gender other than "M" or "F" is counted only in the BOTH and AGE
                        // grids.
                        if(sexS.equals("M"))
                        {
                            if(rindex >= 0) exceptRM[eindex][rindex]++;
                            exceptRM[eindex][sizeR]++;
                            if(rindex >= 0) exceptRM[sizeE][rindex]++;
                            exceptRM[sizeE][sizeR]++;
                            if(rindex >= 0) exceptRMSid[eindex][rindex] = exceptRMSid[eindex][rindex] + " " + sidno;
                            exceptRMSid[eindex][sizeR] = exceptRMSid[eindex][sizeR] + " " + sidno;
                            if(rindex >= 0) exceptRMSid[sizeE][rindex] = exceptRMSid[sizeE][rindex] + " " + sidno;
                            exceptRMSid[sizeE][sizeR] = exceptRMSid[sizeE][sizeR] + " " + sidno;
        
                            exceptPM[eindex][pindex]++;
                            exceptPM[eindex][sizeP]++;
                            exceptPM[sizeE][pindex]++;
                            exceptPM[sizeE][sizeP]++;
                            exceptPMSid[eindex][pindex] = exceptPMSid[eindex][pindex] + " " + sidno;
                            exceptPMSid[eindex][sizeP] = exceptPMSid[eindex][sizeP] + " " + sidno;
                            exceptPMSid[sizeE][pindex] = exceptPMSid[sizeE][pindex] + " " + sidno;
                            exceptPMSid[sizeE][sizeP] = exceptPMSid[sizeE][sizeP] + " " + sidno;
                        }
                        else if(sexS.equals("F"))
                        {
                            if(rindex >= 0) exceptRF[eindex][rindex]++;
                            exceptRF[eindex][sizeR]++;
                            if(rindex >= 0) exceptRF[sizeE][rindex]++;
                            exceptRF[sizeE][sizeR]++;
                            if(rindex >= 0) exceptRFSid[eindex][rindex] = exceptRFSid[eindex][rindex] + " " + sidno;
                            exceptRFSid[eindex][sizeR] = exceptRFSid[eindex][sizeR] + " " + sidno;
                            if(rindex >= 0) exceptRFSid[sizeE][rindex] = exceptRFSid[sizeE][rindex] + " " + sidno;
                            exceptRFSid[sizeE][sizeR] = exceptRFSid[sizeE][sizeR] + " " + sidno;
        
                            exceptPF[eindex][pindex]++;
                            exceptPF[eindex][sizeP]++;
                            exceptPF[sizeE][pindex]++;
                            exceptPF[sizeE][sizeP]++;
                            exceptPFSid[eindex][pindex] = exceptPFSid[eindex][pindex] + " " + sidno;
                            exceptPFSid[eindex][sizeP] = exceptPFSid[eindex][sizeP] + " " + sidno;
                            exceptPFSid[sizeE][pindex] = exceptPFSid[sizeE][pindex] + " " + sidno;
                            exceptPFSid[sizeE][sizeP] = exceptPFSid[sizeE][sizeP] + " " + sidno;
                        }
        
                        // Set only for counted students; this is the value the next row is
                        // compared against.
                        oldsidno = sidno;
                        
                    }
    
                }  // end of else for checking if sidno are the same
            }
            while (rs.next());

            // Free database resources
            rs.close();
    
            
            // Table rows for males, females and both
            Vector dataRMV = new Vector(1,1);
            // Each grid becomes one vector of row vectors. Every row starts with its label column,
            // followed by the counts as strings.
            Vector dataRFV = new Vector(1,1);
            Vector dataRBV = new Vector(1,1);
            Vector dataPBV = new Vector(1,1);  // vectors for both males and females
            Vector dataPMV = new Vector(1,1);
            Vector dataPFV = new Vector(1,1);
            Vector dataAV = new Vector(1,1);
            
            // The master lookup statement is closed once after all rows, since it was prepared
            // once and reused.
            if(asofPs != null) asofPs.close();
            // The table has 30 exceptionality rows plus a TOTAL row. The TOTAL row reads index 30,
            // which is where the totals sit only when the exceptionality table has exactly thirty
            // entries.
            for(int r = 0; r < 31; r++)
            {
                Vector rowRMV = new Vector(1,1);
                Vector rowRFV = new Vector(1,1);
                Vector rowRBV = new Vector(1,1);
                Vector rowPBV = new Vector(1,1);
                Vector rowPMV = new Vector(1,1);
                Vector rowPFV = new Vector(1,1);
                Vector rowAV = new Vector(1,1);
    
                if (r < 30)
                {
                    // The label joins the code and the name from the exceptionality table,
                    // separated by a space.
                    String disability = exceptNames[r][0] + " " + exceptNames[r][1];
    
                    rowRMV.addElement(disability);
                    rowRFV.addElement(disability);
                    rowRBV.addElement(disability);
                    rowPBV.addElement(disability);
                    rowPMV.addElement(disability);
                    rowPFV.addElement(disability);
                    rowAV.addElement(disability);
                }
                else if (r == 30)
                {
                    rowRMV.addElement("TOTAL");
                    rowRFV.addElement("TOTAL");
                    rowRBV.addElement("TOTAL");
                    rowPBV.addElement("TOTAL");
                    rowPMV.addElement("TOTAL");
                    rowPFV.addElement("TOTAL");
                    rowAV.addElement("TOTAL");
                }
    
                // The loops use <= so that each row also gets the total column at index sizeR,
                // sizeP or sizeA.
                for(int c = 0; c <= sizeR; c++)
                {
                    String tempRM = "" + exceptRM[r][c];
                    String tempRF = "" + exceptRF[r][c];
                    String tempRB = "" + exceptRB[r][c];
                    
                    rowRMV.addElement(tempRM);
                    rowRFV.addElement(tempRF);
                    rowRBV.addElement(tempRB);
                }
    
                for(int c = 0; c <= sizeP; c++)
                {
                    String tempPM = "" + exceptPM[r][c];
                    String tempPF = "" + exceptPF[r][c];
                    String tempPB = "" + exceptPB[r][c];
                    
                    rowPMV.addElement(tempPM);
                    rowPFV.addElement(tempPF);
                    rowPBV.addElement(tempPB);
                }
                
                for(int c = 0; c <= sizeA; c++)
                {
                    String tempA = "" + exceptA[r][c];
                    
                    rowAV.addElement(tempA);
                }
    
                dataRMV.addElement(rowRMV);
                dataRFV.addElement(rowRFV);
                dataRBV.addElement(rowRBV);
                dataPBV.addElement(rowPBV);
                dataPMV.addElement(rowPMV);
                dataPFV.addElement(rowPFV);
                dataAV.addElement(rowAV);
            }
            
            // Create table headers for placement
            String stHeadersP = "EXCEPTIONALITY, RC6+, RS6+, SC6+, SS6+, HH6+, H3-5, EC3-5, SE3-5, SS3-5, RF3-5, OH3-5, RM3-5, PT3-5, OTHER, TOTAL";
            // Headers and tooltips are written as comma-separated strings and passed to
            // spedMisc.createTableHeaders. Each tooltip list must have as many entries as its
            // header.
            String stTooltipP = "EXCEPTIONALITY, REGULAR CLASS AGE6+, RESOURCE WITH REG. CLASSES AGE6+, SELF-CONTAINED AGE6+, "+
                                "SPECIAL SCHOOLS AGE6+, HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, EARLY CHILDHOOD AGE3-5, EARLY "+
                                "CHILDHOOD SPECIALED AGE3-5, SEPARATE SCHOOL AGE3-5, RESIDENTIAL FACILITY AGE3-5, ITIN. SERV. "+
                                "OUTSIDE HOME AGE3-5, REVERSE MAINSTREAM AGE3-5, PART TIME - EARLY CHILDHOOD SPECIALED AGE3-5, "+
                                "OTHER, TOTAL";
            Vector headerPV = new Vector(1,1);
            // Each width and color array needs exactly one entry per header column, including the
            // label column, because the tables index them by column.
            headerPV = spedMisc.createTableHeaders(stHeadersP,headerPV);
            Vector tipsPV = new Vector(1,1);
            tipsPV = spedMisc.createTableHeaders(stTooltipP,tipsPV);
            int[] widthsP={147,42,42,42,42,42,42,42,42,42,42,42,42,42,42,42};
            //Define columns colors
            Color[] colorsP = {aqua,white,lgtyellow,white,lgtyellow,
                               white,lgtyellow,white,lgtyellow,white,
                               lgtyellow,white, lgtyellow, white, 
                               lgtyellow, lgtgreen}; 
            
            // Create table headers for age
            String stHeadersA = "EXCEPTIONALITY, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 22+, TOTAL";
            String stTooltipA = "EXCEPTIONALITY, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 22+, TOTAL";
            Vector headerAV = new Vector(1,1);
            headerAV = spedMisc.createTableHeaders(stHeadersA,headerAV);
            Vector tipsAV = new Vector(1,1);
            tipsAV = spedMisc.createTableHeaders(stTooltipA,tipsAV);
            int[] widthsA={182,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,42};
            Color[] colorsA = {aqua,white,lgtyellow,white,lgtyellow,
                               white,lgtyellow,white,lgtyellow,white,
                               lgtyellow,white, lgtyellow, white,
                               lgtyellow, white, lgtyellow, white,
                               lgtyellow, white, lgtyellow, white,
                               lgtyellow, white, lgtyellow, lgtgreen};
            
            // Create table headers for race
            String stHeadersR = "EXCEPTIONALITY, AM. INDIAN, ASIAN, BLACK, HISPANIC, WHITE, TOTAL";
            String stTooltipR = "EXCEPTIONALITY, AMERICAN INDIAN/ALASKAN NATIVE, ASIAN OR PACIFIC ISLANDER, BLACK(NONHISPANIC), HISPANIC, WHITE(NONHISPANIC), TOTAL";
            Vector headerRV = new Vector(1,1);
            headerRV = spedMisc.createTableHeaders(stHeadersR,headerRV);
            Vector tipsRV = new Vector(1,1);
            tipsRV = spedMisc.createTableHeaders(stTooltipR,tipsRV);
            int[] widthsR={182,84,84,84,84,84,42};
            Color[] colorsR = {aqua,white,lgtyellow,white,lgtyellow,
                               white,lgtgreen};
            
            // Create the table headers for students not counted
            String stHeadersNC = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, DOB, AGE, EXCEPT, EVAL, IEP, ERROR REASON";
            String stTooltipNC = "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, DOB, AGE, EXCEPTIONALITIES, EVALUATION DATE, IEP DATE, ERROR REASON";
            Vector headerNCV = new Vector(1,1);
            headerNCV = spedMisc.createTableHeaders(stHeadersNC,headerNCV);
            Vector tipsNCV = new Vector(1,1);
            tipsNCV = spedMisc.createTableHeaders(stTooltipNC,tipsNCV);
            int[] widthsNC={182,63,63,21,21,28,70,35,56,70,70,450};
            Color[] colorsNC = {lgtyellow,white,lgtgreen,lgtgreen,lgtgreen,lgtgreen,lgtgreen,lgtgreen,aqua,aqua,aqua,lgtyellow};

            // The frame is built here, inside the worker's construct step, after the loop has
            // closed rs.
            buildSPEDTable(dataRMV, dataRFV, dataRBV, dataPBV, dataPMV, dataPFV, dataAV, exceptRBSid, exceptPBSid, exceptRMSid, exceptRFSid, exceptPMSid, exceptPFSid, exceptASid, counter, headerRV, tipsRV, widthsR, colorsR, headerPV, tipsPV, widthsP, colorsP, headerAV, tipsAV, widthsA, colorsA, dataNotCountedV, headerNCV, tipsNCV, widthsNC, colorsNC);
        }
        catch(SQLException se)
        {
            // Any failure during counting shows a single error dialog. No frame is built, and the
            // worker's finished step still closes the progress dialog.
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            se.printStackTrace();
        }
        catch(Exception ex)
        {
            String message = "Exception: " + ex.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();
        }
    }

    /**
     * Counting for the list path. The result grids and the not-counted rows are the same as in
     * tableExceptStats. The differences: per-row history lookups supply the IEP, evaluation and
     * placement values; exact-match vectors replace the range filters; and the tables have 22
     * exceptionality rows. A student passes a filter when their value is listed in the vector or
     * the vector is empty.
     */
    private void tableExceptStatsSER()
    {

        Calendar todayC = new GregorianCalendar();
        todayC.setTime(asofdateD);
        // Formats the as-of date as yyyy-MM-dd for the history lookups, which receive both the
        // date and this text.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        int counter = 0;
        Vector dataNotCountedV = new Vector(1,1);

        // Load the exceptionality, race and placement code tables
        String filename = "spedManual.txt";
        // Loads the same code tables and sizes the same grids as the range path, with the same
        // meaning for each index.
        Translate transLoad = new Translate(filename);
        String[][] exceptNames = new String[transLoad.getTableSize("exception")][2];
        exceptNames = transLoad.getArray("exception");
        String[][] raceNames = new String[transLoad.getTableSize("jcmbbxRace")][2];
        raceNames = transLoad.getArray("jcmbbxRace");
        String[][] placeNames = new String[transLoad.getTableSize("placement")][2];
        placeNames = transLoad.getArray("placement");

        int sizeE = exceptNames.length;
        int sizeP = placeNames.length + 1;
        int sizeR = raceNames.length;
        int sizeA = 24;

        // Counters and sidno lists; the extra row and column hold the totals
        int[][] exceptRM = new int[sizeE + 1][sizeP + 1];
        int[][] exceptRF = new int[sizeE + 1][sizeP + 1];
        int[][] exceptRB = new int[sizeE + 1][sizeP + 1];
        int[][] exceptPB = new int[sizeE + 1][sizeP + 1];
        int[][] exceptPM = new int[sizeE + 1][sizeP + 1];
        int[][] exceptPF = new int[sizeE + 1][sizeP + 1];
        int[][] exceptA = new int[sizeE + 1][sizeA + 1];
        String[][] exceptRMSid = new String[sizeE + 1][sizeR + 1];
        String[][] exceptRFSid = new String[sizeE + 1][sizeR + 1];
        String[][] exceptRBSid = new String[sizeE + 1][sizeR + 1];
        String[][] exceptPBSid = new String[sizeE + 1][sizeP + 1];
        String[][] exceptPMSid = new String[sizeE + 1][sizeP + 1];
        String[][] exceptPFSid = new String[sizeE + 1][sizeP + 1];
        String[][] exceptASid = new String[sizeE + 1][sizeA + 1];

        for(int i = 0; i < sizeP + 1; i++)
        {
            for(int j = 0; j < sizeE + 1; j++)
            {
                exceptPM[j][i] = 0;
                exceptPF[j][i] = 0;
                exceptPB[j][i] = 0;
                exceptPMSid[j][i] = "";
                exceptPFSid[j][i] = "";
                exceptPBSid[j][i] = "";
            }
        }
        for(int i = 0; i < sizeA + 1; i++)
        {
            for(int j = 0; j < sizeE + 1; j++)
            {
                exceptA[j][i] = 0;
                exceptASid[j][i] = "";
            }
        }
        for(int i = 0; i < sizeR + 1; i++)
        {
            for(int j = 0; j < sizeE + 1; j++)
            {
                exceptRM[j][i] = 0;
                exceptRF[j][i] = 0;
                exceptRB[j][i] = 0;
                exceptRMSid[j][i] = "";
                exceptRFSid[j][i] = "";
                exceptRBSid[j][i] = "";
            }
        }

        //Bind the totals
        int aindex = 0;
        int pindex = 0;
        int eindex = 0;
        int rindex = 0;

        int age = -1;
        int ageIndex = 0;

        
        // An empty vector turns off its filter; a filled one requires an exact match after
        // trimming.
        Vector schV = optSchV;
        Vector gradeV = optGradeV;
        Vector raceV = optRaceV;
        Vector sexV = optSexV;
        
        String stQuery = "";
        
        String sidno = "";
        String oldsidno = "";
        
        ResultSet asofRs = null;
        PreparedStatement asofPs = null;
        String asofdateOption = "";
        if(!ASOFDATE.equals(""))
        {
            asofdateOption = " AND ( ((stedate is null OR stedate<=?) "+
                "AND stldate is null) OR ((stedate is null OR "+
                "stedate<=?) and (stldate >= ?)) ) ";
        }
        String stdistOption = " AND stdistrict = ? ";

        // Passed to the evaluation history lookup. For each sidno it returns evaluations with a
        // disability date, latest first.
        String query = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC";
        
        try
        {
            // Initialize variables
            mfp = new seMfpCount[rowCount];
            // As in the range path, the cursor's first row is current when the loop starts, and
            // mfp has one slot per query row.
            oldsidno = "";
        
            int processingI = 0;
            do
            {
                ++processingI;
                pbt.processLabel.setText(" Processing record "+processingI+" of "+rowCount+" records.");

                if (processingI%10==0 || processingI==rowCount)
                {
                	pbt.jackBar.setValue(processingI);
                    pbt.jackBar.setStringPainted(true);
                }
                
                // collects a "Y" for every criterion the record passes
                String printRecord = "";
                boolean noStuMaster = false;
                boolean outOfRange = false;
                
                // The history lookups run for every row, including repeated rows for the same
                // student. The code reads iepV positions 0 to 3 as IEP date, type, placement text
                // and placement number, and evalV positions 0 to 2 as evaluation date, primary and
                // secondary exceptionality.
                Vector iepV = spedMisc.getIepHistoryInfo(rs.getString("sesidno"),asofdateD, df.format(asofdateD), con);
                Vector evalV = spedMisc.getEvalHistoryInfo(rs.getString("sesidno"), query, asofdateD, df.format(asofdateD), con);
                spedMisc.getServiceHistoryInfo(rs.getString("sesidno"), asofdateD, con);

                int plcVal = 0;
                
                // An empty placement leaves plcVal at 0, which sends the student to OTHER. A
                // non-numeric value throws and ends the run.
                if (!makeString(iepV.get(3).toString()).equals("")) plcVal = Integer.parseInt(makeString(iepV.get(3).toString()));

                sidno = makeString(rs.getString("sesidno"));
                oldsidno = makeString(oldsidno);
    
                // Same repeat-row rule as the range path: a row is skipped only when it follows a
                // counted row for the same sidno.
                if(sidno.equals(oldsidno))
                    System.out.println("same student " + sidno);
                else
                {
                    String nameS = "";
                    String schoolS = "";
                    int schoolLen = 0;
                    String raceS = "";
                    String raceVal = "";
                    String ethnic = "";
                    String sexS = "";
                    String gradeS = "";
                    String ageS = "";
                    String dobS= "";  //date of birth

                    String allExceptionsS = "";
                    String secExceptS[] = new String[6];
                    String except1S = "";
                    
                    String teacherS = makeString(spedMisc.empName(rs.getString("sespecteachiepnum")));
                    // IEP date and type, placement text and evaluation date come from the history
                    // vectors, not from the specialed row.
                    String iepS = makeString(iepV.get(0).toString());
                    String evalS = makeString(evalV.get(0).toString());
                    String plcValS = makeString(iepV.get(2).toString());
                    String iepTypeS = makeString(iepV.get(1).toString());

                    String last;
                    String restOfName;
    
                    // The name is built from columns 1 to 4, just as in the range path.
                    last = makeString(rs.getString(1));
                    
                    if(!last.equals("")) last = last + ", ";
    
                    int leng = last.length();
                    restOfName = fixedLenRptStr(2,4,25-leng) + "  ";
                    nameS = makeString(last + restOfName);
                    
                    // The primary exceptionality text comes from spedMisc.getSerExcept applied to
                    // the evaluation's raw primary value.
                    except1S = spedMisc.getSerExcept(makeString(evalV.get(1).toString()));
                    
                    int exVal = 0;
                    // exVal is the first two characters of the raw primary value, parsed as an
                    // integer, so "0512" gives 5. A value of two characters or fewer leaves exVal
                    // at 0. No "N" marker is added here.
                    if(makeString(evalV.get(1).toString()).length()>2)
                    {
                        exVal = Integer.parseInt((makeString(evalV.get(1).toString())).substring(0,2));
                    }
                    String except2S = spedMisc.getSerExcept(makeString(evalV.get(2).toString()));
                    
                    // The secondary text loses its detail through removeExceptDetail before being
                    // joined to the primary with ", ".
                    allExceptionsS = except1S + ", " + removeExceptDetail(except2S);

                    // Look up the student master record that is
                    // valid on the as-of date.
                    stQuery = "SELECT stsidno, stedate, stldate, stschool, " +
                        "stethnic, stgender, stgrade, stbirthdate " +
                        "FROM stu0001 WHERE " +
                        "stsidno = ? AND styear = ? " +
                        stdistOption + asofdateOption + " ORDER BY stldate";
    
                    if(asofPs == null)
                        asofPs = con.prepareStatement(stQuery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    asofPs.setString(1, sidno);
                    asofPs.setString(2, year);
                    asofPs.setString(3, districtS);
                    if(!ASOFDATE.equals(""))
                    {
                        asofPs.setString(4, ASOFDATE);
                        asofPs.setString(5, ASOFDATE);
                        asofPs.setString(6, ASOFDATE);
                    }
                    asofRs = asofPs.executeQuery();
                    // The master lookup and age handling are the same as in the range path, but
                    // the school code is not converted from K to 9.
                    if(asofRs.last())
                    {
                        dobS = makeString(asofRs.getString("stbirthdate"));
                        
                        Date bdate = asofRs.getDate("stbirthdate");
                        age = spedMisc.calcAge(bdate, todayC);
                        ageS = "" + age;
                        ageS = makeString(ageS);
                        if (age < 10) ageS = "0"+age;
                        else ageS = ""+age;
                        
                        schoolS = makeString(asofRs.getString("stschool"));
                        schoolLen = schoolS.length();

                        
                        // A student with an empty school never passes the school test. With a
                        // school list, the code must equal one listed entry; with no list, any
                        // non-empty school passes.
                        if(schoolS.length() > 0) // CHECK THE SCHOOL AGAINST THE SELECTED ONES
                        {
                            if(schV.size() >= 1) // filled data
                            {
                                // CHECK FOR THAT ONE SCHOOL
                                for(int i=0; i<schV.size(); i++)
                                {
                                    if(makeString(schV.get(i).toString()).equals(schoolS))
                                    {
                                        printRecord = printRecord + "Y";
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                printRecord = printRecord + "Y";
                            }
                        }

                        // schools with codes longer than three characters
                        // take their values from the IEP history
                        schoolS = spedMisc.schoolInits(schoolS);
                        // As in the range path, the length rule uses the raw code's length. The
                        // values it re-reads come from the same IEP history vector already used
                        // above.
                        if(schoolLen > 3)
                        {
                            iepS = makeString(iepV.get(0).toString());
                            if (!makeString(iepV.get(3).toString()).equals("")) plcVal = Integer.parseInt(makeString(iepV.get(3).toString()));
                            iepTypeS = makeString(iepV.get(1).toString());
                        }
    
                        sexS = makeString(asofRs.getString("stgender"));
                        
                        // The first matching entry adds one "Y" and stops, so duplicate entries in
                        // the sex list do no harm.
                        if(sexV.size() >= 1)
                        {
                            for(int i=0; i<sexV.size(); i++)
                            {
                                if(makeString(sexV.get(i).toString()).equals(sexS))
                                {
                                   printRecord = printRecord + "Y"; 
                                   break;
                                }
                            }
                        }
                        else
                        {
                            printRecord = printRecord + "Y"; 
                        }
    
                        gradeS = makeString(asofRs.getString("stgrade"));
            
                        // Grades are compared as trimmed strings, so "5" and "05" do not match.
                        if(gradeV.size() >= 1)
                        {
                            for(int i=0; i<gradeV.size(); i++)
                            {
                                if(makeString(gradeV.get(i).toString()).equals(gradeS))
                                {
                                   printRecord = printRecord + "Y";                                    
                                   break;
                                }
                            }
                        }
                        else
                        {
                            printRecord = printRecord + "Y"; 
                        }
                        
                        // Translate the race code
                        raceS = makeString(asofRs.getString("stethnic"));
                        
                        // With no race list, the student passes and raceVal comes from the first
                        // race2 row among 1 to 5 that matches. With a list, every listed value
                        // that equals the student's code adds a "Y", so the same code listed twice
                        // gives two and fails the "YYYY" test.
                        if ( raceV.size() < 1 ) 
                        {
                            printRecord = printRecord + "Y";
                        
                            for(int i = 0; i<5; i++)
                            {
                                String racet = race2[i+1][1];
        
                                if(racet.equals(raceS)) 
                                {
                                    raceVal = race2[i+1][0];
                                    break;
                                }
                            }
                        }
                        else
                        {
                            for(int j=0; j<raceV.size(); j++)
                            {
                                for(int i = 0; i<5; i++)
                                {
                                    String racet = race2[i+1][1];
            
                                    if(racet.equals(raceS) && racet.equals(makeString(raceV.get(j).toString())))
                                    {
                                        printRecord = printRecord + "Y";
                                        raceVal = race2[i+1][0];
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    
                    
                    // check to see if the record has passed any test. Look to see if any service dates
                    // line up with the as-of date
                    if (isCurrentSped(rs.getDate("seservstartdate"),rs.getDate("seservtermdate")) || 
                        isCurrentSped(rs.getDate("sesupservstartdate1"),rs.getDate("sesupservtermdate1")) ||
                        isCurrentSped(rs.getDate("sesupservstartdate2"),rs.getDate("sesupservtermdate2")) ||
                        isCurrentSped(rs.getDate("sesupservstartdate3"),rs.getDate("sesupservtermdate3")) ||
                        isCurrentSped(rs.getDate("sesupservstartdate4"),rs.getDate("sesupservtermdate4")) ||
                        isCurrentSped(rs.getDate("sesupservstartdate5"),rs.getDate("sesupservtermdate5")) ||
                        isCurrentSped(rs.getDate("sesupservstartdate6"),rs.getDate("sesupservtermdate6")))
                    {
                        // The service-date check reads the specialed row's own service columns,
                        // just as in the range path.
                        outOfRange = false;
                    }
                    else
                    {
                        outOfRange = true;
                    }
                    
                    
                    // The public/private, missing master and not-counted rules match the range
                    // path exactly.
                    boolean countStudent = true;
                    // check for public / private contained in the allSchools string
                    if(allSchools.equals("PUBLIC"))
                    {
                        if(schoolLen > 3) countStudent = false;
                    }
                    else if(allSchools.equals("PRIVATE"))
                    {
                        if(schoolLen < 5) countStudent = false;
                    }                    
                    if(schoolS.equals("")) noStuMaster = true;

                    String temp = "";

                    if(districtS.equals("009"))
                    {
                        if(schoolS.length()>=3)
                        {
                            temp = schoolS.substring(0,3).trim();

                            try
                            {
                                if(!temp.equals("") && temp!=null)
                                {
                                    if(CaddoSchool.containsKey(temp))
                                    {
                                        temp = CaddoSchool.get(temp).toString().trim();
                                    }
                                    else System.out.println("doesn't contain school");
                                }
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else temp = schoolS;
                    }
                    else temp = schoolS;

                    if(noStuMaster)
                    {
                        Vector rowV2 = new Vector(1,1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No " + year + " Student Master matching SIDNO.");
                        
                        dataNotCountedV.add(rowV2);
                        
                        countStudent = false;
                    }
                    else if(outOfRange)
                    {
                        Vector rowV2 = new Vector(1,1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date.");
                        
                        dataNotCountedV.add(rowV2);
                        
                        countStudent = false;
                    }
                    
                    // print the record if it qualifies
                    if(countStudent && printRecord.equals("YYYY") && !outOfRange)
                    {
                        // Locate the exception values
                        for(int j = 0; j < sizeE; j++)
                        {
                            // exVal is compared with each exceptionality code in turn; the first
                            // equal code gives the row index.
                            int val = Integer.parseInt(exceptNames[j][0]);
                            if(exVal==val)
                            {
                                eindex = j;
                                break;
                            }
                        }
        
                        // Locate the place values
                        if (plcVal > 0)
                        {
                            // Placement columns work as in the range path: code n goes to column n
                            // minus 1, and 0 goes to OTHER.
                            pindex = plcVal-1;
                        }
                        else
                        {
                            pindex = sizeP-1;
                        }
        
                        // Locate the ages
                        if(age > 22)
                            aindex = 23;
                        else
                            aindex = age;
        
                        // Locate the race; a race without a column is counted in the totals only
                        rindex = -1;
                        if(raceVal.equals("1"))
                            rindex = 0;
                        else if(raceVal.equals("2"))
                            rindex = 1;
                        else if(raceVal.equals("3"))
                            rindex = 2;
                        else if(raceVal.equals("4"))
                            rindex = 3;
                        else if(raceVal.equals("5"))
                            rindex = 4;
            
                        // Increment counters for boys and girls
                        exceptA[eindex][aindex]++;
                        // Count and sidno updates follow the same four-cell pattern as the range
                        // path.
                        exceptA[eindex][sizeA]++;
                        exceptA[sizeE][aindex]++;
                        exceptA[sizeE][sizeA]++;
                        exceptASid[eindex][aindex] = exceptASid[eindex][aindex] + " " + sidno;
                        exceptASid[eindex][sizeA] = exceptASid[eindex][sizeA] + " " + sidno;
                        exceptASid[sizeE][aindex] = exceptASid[sizeE][aindex] + " " + sidno;
                        exceptASid[sizeE][sizeA] = exceptASid[sizeE][sizeA] + " " + sidno;
        
                        if(rindex >= 0) exceptRB[eindex][rindex]++;
                        exceptRB[eindex][sizeR]++;
                        if(rindex >= 0) exceptRB[sizeE][rindex]++;
                        exceptRB[sizeE][sizeR]++;
                        if(rindex >= 0) exceptRBSid[eindex][rindex] = exceptRBSid[eindex][rindex] + " " + sidno;
                        exceptRBSid[eindex][sizeR] = exceptRBSid[eindex][sizeR] + " " + sidno;
                        if(rindex >= 0) exceptRBSid[sizeE][rindex] = exceptRBSid[sizeE][rindex] + " " + sidno;
                        exceptRBSid[sizeE][sizeR] = exceptRBSid[sizeE][sizeR] + " " + sidno;
        
                        exceptPB[eindex][pindex]++;
                        exceptPB[eindex][sizeP]++;
                        exceptPB[sizeE][pindex]++;
                        exceptPB[sizeE][sizeP]++;
                        exceptPBSid[eindex][pindex] = exceptPBSid[eindex][pindex] + " " + sidno;
                        exceptPBSid[eindex][sizeP] = exceptPBSid[eindex][sizeP] + " " + sidno;
                        exceptPBSid[sizeE][pindex] = exceptPBSid[sizeE][pindex] + " " + sidno;
                        exceptPBSid[sizeE][sizeP] = exceptPBSid[sizeE][sizeP] + " " + sidno;
        
                        // Assign the information to the mfp array
                        mfp[counter] = new seMfpCount(sidno, nameS, schoolS, raceS, sexS, gradeS,
                                ageS, dobS, allExceptionsS, teacherS, iepS, evalS);
                        // counter again ends up as numStu for the student list.
                        counter++;
                        
                        if(sexS.equals("M"))
                        {
                            if(rindex >= 0) exceptRM[eindex][rindex]++;
                            exceptRM[eindex][sizeR]++;
                            if(rindex >= 0) exceptRM[sizeE][rindex]++;
                            exceptRM[sizeE][sizeR]++;
                            if(rindex >= 0) exceptRMSid[eindex][rindex] = exceptRMSid[eindex][rindex] + " " + sidno;
                            exceptRMSid[eindex][sizeR] = exceptRMSid[eindex][sizeR] + " " + sidno;
                            if(rindex >= 0) exceptRMSid[sizeE][rindex] = exceptRMSid[sizeE][rindex] + " " + sidno;
                            exceptRMSid[sizeE][sizeR] = exceptRMSid[sizeE][sizeR] + " " + sidno;
        
                            exceptPM[eindex][pindex]++;
                            exceptPM[eindex][sizeP]++;
                            exceptPM[sizeE][pindex]++;
                            exceptPM[sizeE][sizeP]++;
                            exceptPMSid[eindex][pindex] = exceptPMSid[eindex][pindex] + " " + sidno;
                            exceptPMSid[eindex][sizeP] = exceptPMSid[eindex][sizeP] + " " + sidno;
                            exceptPMSid[sizeE][pindex] = exceptPMSid[sizeE][pindex] + " " + sidno;
                            exceptPMSid[sizeE][sizeP] = exceptPMSid[sizeE][sizeP] + " " + sidno;
                        }
                        else if(sexS.equals("F"))
                        {
                            if(rindex >= 0) exceptRF[eindex][rindex]++;
                            exceptRF[eindex][sizeR]++;
                            if(rindex >= 0) exceptRF[sizeE][rindex]++;
                            exceptRF[sizeE][sizeR]++;
                            if(rindex >= 0) exceptRFSid[eindex][rindex] = exceptRFSid[eindex][rindex] + " " + sidno;
                            exceptRFSid[eindex][sizeR] = exceptRFSid[eindex][sizeR] + " " + sidno;
                            if(rindex >= 0) exceptRFSid[sizeE][rindex] = exceptRFSid[sizeE][rindex] + " " + sidno;
                            exceptRFSid[sizeE][sizeR] = exceptRFSid[sizeE][sizeR] + " " + sidno;
        
                            exceptPF[eindex][pindex]++;
                            exceptPF[eindex][sizeP]++;
                            exceptPF[sizeE][pindex]++;
                            exceptPF[sizeE][sizeP]++;
                            exceptPFSid[eindex][pindex] = exceptPFSid[eindex][pindex] + " " + sidno;
                            exceptPFSid[eindex][sizeP] = exceptPFSid[eindex][sizeP] + " " + sidno;
                            exceptPFSid[sizeE][pindex] = exceptPFSid[sizeE][pindex] + " " + sidno;
                            exceptPFSid[sizeE][sizeP] = exceptPFSid[sizeE][sizeP] + " " + sidno;
                        }
        
                        oldsidno = sidno;
                        
                    }
    
                }  // end of else for checking if sidno are the same
            }
            while (rs.next());

            // Free database resources
            rs.close();
    
            
            // Table rows for males, females and both
            Vector dataRMV = new Vector(1,1);
            Vector dataRFV = new Vector(1,1);
            Vector dataRBV = new Vector(1,1);
            Vector dataPBV = new Vector(1,1);  // vectors for both males and females
            Vector dataPMV = new Vector(1,1);
            Vector dataPFV = new Vector(1,1);
            Vector dataAV = new Vector(1,1);
            
            if(asofPs != null) asofPs.close();
            // This table has 22 exceptionality rows plus TOTAL. The TOTAL row reads index 22,
            // which holds the totals only when the exceptionality table has exactly 22 entries.
            for(int r = 0; r < 23; r++)
            {
                Vector rowRMV = new Vector(1,1);
                Vector rowRFV = new Vector(1,1);
                Vector rowRBV = new Vector(1,1);
                Vector rowPBV = new Vector(1,1);
                Vector rowPMV = new Vector(1,1);
                Vector rowPFV = new Vector(1,1);
                Vector rowAV = new Vector(1,1);
    
                if (r < 22)
                {
                    String disability = exceptNames[r][0] + " " + exceptNames[r][1];
    
                    rowRMV.addElement(disability);
                    rowRFV.addElement(disability);
                    rowRBV.addElement(disability);
                    rowPBV.addElement(disability);
                    rowPMV.addElement(disability);
                    rowPFV.addElement(disability);
                    rowAV.addElement(disability);
                }
                else if (r == 22)
                {
                    rowRMV.addElement("TOTAL");
                    rowRFV.addElement("TOTAL");
                    rowRBV.addElement("TOTAL");
                    rowPBV.addElement("TOTAL");
                    rowPMV.addElement("TOTAL");
                    rowPFV.addElement("TOTAL");
                    rowAV.addElement("TOTAL");
                }
    
                for(int c = 0; c <= sizeR; c++)
                {
                    String tempRM = "" + exceptRM[r][c];
                    String tempRF = "" + exceptRF[r][c];
                    String tempRB = "" + exceptRB[r][c];
                    
                    rowRMV.addElement(tempRM);
                    rowRFV.addElement(tempRF);
                    rowRBV.addElement(tempRB);
                }
    
                for(int c = 0; c <= sizeP; c++)
                {
                    String tempPM = "" + exceptPM[r][c];
                    String tempPF = "" + exceptPF[r][c];
                    String tempPB = "" + exceptPB[r][c];
                    
                    rowPMV.addElement(tempPM);
                    rowPFV.addElement(tempPF);
                    rowPBV.addElement(tempPB);
                }
                
                for(int c = 0; c <= sizeA; c++)
                {
                    String tempA = "" + exceptA[r][c];
                    
                    rowAV.addElement(tempA);
                }
    
                dataRMV.addElement(rowRMV);
                dataRFV.addElement(rowRFV);
                dataRBV.addElement(rowRBV);
                dataPBV.addElement(rowPBV);
                dataPMV.addElement(rowPMV);
                dataPFV.addElement(rowPFV);
                dataAV.addElement(rowAV);
            }
            
            // Create table headers for placement
            String stHeadersP = "EXCEPTIONALITY, RC6+, RS6+, SC6+, SS6+, HH6+, H3-5, EC3-5, SE3-5, SS3-5, RF3-5, OH3-5, RM3-5, PT3-5, OTHER, TOTAL";
            String stTooltipP = "EXCEPTIONALITY, REGULAR CLASS AGE6+, RESOURCE WITH REG. CLASSES AGE6+, SELF-CONTAINED AGE6+, "+
                                "SPECIAL SCHOOLS AGE6+, HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, EARLY CHILDHOOD AGE3-5, EARLY "+
                                "CHILDHOOD SPECIALED AGE3-5, SEPARATE SCHOOL AGE3-5, RESIDENTIAL FACILITY AGE3-5, ITIN. SERV. "+
                                "OUTSIDE HOME AGE3-5, REVERSE MAINSTREAM AGE3-5, PART TIME - EARLY CHILDHOOD SPECIALED AGE3-5, "+
                                "OTHER, TOTAL";
            Vector headerPV = new Vector(1,1);
            headerPV = spedMisc.createTableHeaders(stHeadersP,headerPV);
            Vector tipsPV = new Vector(1,1);
            tipsPV = spedMisc.createTableHeaders(stTooltipP,tipsPV);
            int[] widthsP={147,42,42,42,42,42,42,42,42,42,42,42,42,42,42,42};
            //Define columns colors
            Color[] colorsP = {aqua,white,lgtyellow,white,lgtyellow,
                               white,lgtyellow,white,lgtyellow,white,
                               lgtyellow,white, lgtyellow, white, 
                               lgtyellow, lgtgreen}; 
            
            // Create table headers for age
            String stHeadersA = "EXCEPTIONALITY, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 22+, TOTAL";
            String stTooltipA = "EXCEPTIONALITY, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 22+, TOTAL";
            Vector headerAV = new Vector(1,1);
            headerAV = spedMisc.createTableHeaders(stHeadersA,headerAV);
            Vector tipsAV = new Vector(1,1);
            tipsAV = spedMisc.createTableHeaders(stTooltipA,tipsAV);
            int[] widthsA={182,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,28,42};
            Color[] colorsA = {aqua,white,lgtyellow,white,lgtyellow,
                               white,lgtyellow,white,lgtyellow,white,
                               lgtyellow,white, lgtyellow, white,
                               lgtyellow, white, lgtyellow, white,
                               lgtyellow, white, lgtyellow, white,
                               lgtyellow, white, lgtyellow, lgtgreen};
            
            // Create table headers for race
            String stHeadersR = "EXCEPTIONALITY, AM. INDIAN, ASIAN, BLACK, HISPANIC, WHITE, TOTAL";
            String stTooltipR = "EXCEPTIONALITY, AMERICAN INDIAN/ALASKAN NATIVE, ASIAN OR PACIFIC ISLANDER, BLACK(NONHISPANIC), HISPANIC, WHITE(NONHISPANIC), TOTAL";
            Vector headerRV = new Vector(1,1);
            headerRV = spedMisc.createTableHeaders(stHeadersR,headerRV);
            Vector tipsRV = new Vector(1,1);
            tipsRV = spedMisc.createTableHeaders(stTooltipR,tipsRV);
            int[] widthsR={182,84,84,84,84,84,42};
            Color[] colorsR = {aqua,white,lgtyellow,white,lgtyellow,
                               white,lgtgreen};
            
            // Create the table headers for students not counted
            String stHeadersNC = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, DOB, AGE, EXCEPT, EVAL, IEP, ERROR REASON";
            String stTooltipNC = "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, DOB, AGE, EXCEPTIONALITIES, EVALUATION DATE, IEP DATE, ERROR REASON";
            Vector headerNCV = new Vector(1,1);
            headerNCV = spedMisc.createTableHeaders(stHeadersNC,headerNCV);
            Vector tipsNCV = new Vector(1,1);
            tipsNCV = spedMisc.createTableHeaders(stTooltipNC,tipsNCV);
            int[] widthsNC={182,63,63,21,21,28,70,35,56,70,70,450};
            Color[] colorsNC = {lgtyellow,white,lgtgreen,lgtgreen,lgtgreen,lgtgreen,lgtgreen,lgtgreen,aqua,aqua,aqua,lgtyellow};

            // The same headers, widths and colors as the range path are passed to buildSPEDTable.
            buildSPEDTable(dataRMV, dataRFV, dataRBV, dataPBV, dataPMV, dataPFV, dataAV, exceptRBSid, exceptPBSid, exceptRMSid, exceptRFSid, exceptPMSid, exceptPFSid, exceptASid, counter, headerRV, tipsRV, widthsR, colorsR, headerPV, tipsPV, widthsP, colorsP, headerAV, tipsAV, widthsA, colorsA, dataNotCountedV, headerNCV, tipsNCV, widthsNC, colorsNC);
        }
        catch(SQLException se)
        {
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            se.printStackTrace();
        }
        catch(Exception ex)
        {
            String message = "Exception: " + ex.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();
        }
    }
    
    /**
     * Removes detail from an exceptionality text. First it cuts every parenthesized part; then it
     * replaces each colon and the text after it, up to the next semicolon, with a comma; finally
     * it drops one trailing semicolon. "A(x); B:y;C" becomes "A; B:y;C" and then "A; B,C". A colon
     * with no semicolon after it cuts the text there, so "A:z" becomes "A".
     */
    private String removeExceptDetail(String exceptS)
    {
        while(exceptS.indexOf("(")>-1)
        {
            // Cuts from the first "(" to the first ")" after it; with no ")" after it, to the end.
            int closeI = exceptS.indexOf(")", exceptS.indexOf("("));
            // Cutting the parenthesized part removes the "(" the loop is searching for, so every
            // pass shortens the text and the loop ends.
            exceptS = exceptS.substring(0,exceptS.indexOf("(")) + 
                      (closeI > -1 ? exceptS.substring(closeI+1) : "");
        }
        
        while(exceptS.indexOf(":")>-1) 
        {
            if(exceptS.indexOf(";", exceptS.indexOf(":"))>-1)
            {
                exceptS = exceptS.substring(0,exceptS.indexOf(":")) + 
                            "," + exceptS.substring(exceptS.indexOf(";", exceptS.indexOf(":"))+1); 
            }
            else
            {
                // With no semicolon after it, the first colon and everything after it go. That
                // ends the loop, because no colon is left.
                exceptS = exceptS.substring(0,exceptS.indexOf(":")); 
            }
        }
        
        // The length check keeps a lone ";" as it is.
        if((exceptS.length() > 1) && exceptS.substring(exceptS.length()-1).equals(";"))
        {
            exceptS = exceptS.substring(0,exceptS.length()-1);
        }
        
        return exceptS;
    }
    
    /**
     * Turns null into an empty string and trims everything else. Nearly every database and vector
     * value passes through it, so comparisons never meet null or padding.
     */
    private String makeString(String temp)
    {
        if ( temp == null )
        {
            temp = "";
        }
        else
        {
            temp = temp.trim();
        }

        return temp;
    }


    /**
     * Opens a window listing the counted students behind one cell. It splits the cell's
     * space-separated sidno list, then scans mfp entries 0 to numStu minus 1 and adds a row for
     * each student whose trimmed sidno matches a token. The last column is a running number.
     */
    private void tableRepInfo(int rows, int cols, int numStu, String[][] mfpS)
    {
        final int row = rows;
        final int col = cols;

        // The header, tooltip, width and color arrays all have thirteen entries, one per cell in
        // each row added below.
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, AGE, DOB, EXCEPT, EVAL, IEP, IEP TEACHER, TOTAL";
        String stTooltip = "STUDENT NAME, STUDENT ID, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, EXCEPTIONALITIES, "+
                                "EVAL DATE, IEP DATE, IEP TEACHER, TOTAL";
        Vector headerV = new Vector(1,1);
        headerV = spedMisc.createTableHeaders(stHeaders,headerV);
        Vector tipsV = new Vector(1,1);
        tipsV = spedMisc.createTableHeaders(stTooltip,tipsV);
        int[] widths={203,56,63,42,28,28,35,70,56,70,70,91,56};
        Color[] colors = {aqua,white,white,lgtyellow,lgtyellow,
                          white,lgtgreen,lgtgreen,aqua,lgtyellow,
                          lgtyellow, aqua, white}; 

        Vector dataV = new Vector(1,1);
        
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
        String teacherS = "";
        String iepS = "";
        String evalS = "";
        
        int count = 0;
        char separator = ' ';
        int index = 0;
        
        // Counts the sidnos in the cell. Each sidno was appended with a leading space, so the
        // first space is at position 0; the search starts at position 1, and each further space
        // adds one. For " 123 456", the spaces at 0 and 4 give a count of 2, matching the two
        // tokens.
        do
        {
            count++;
            index++;
            index = mfpS[row][col].indexOf(separator, index);
        }
        while(index != -1);
        
        String[] subStr = new String[count];
        // StringTokenizer skips the leading space, so the tokens are just the sidnos and their
        // number equals count.
        StringTokenizer mfpSidno = new StringTokenizer(mfpS[row][col], " ");
        
        for(int i = 0; i < count; i++)
        {
            subStr[i] = mfpSidno.nextToken();
        }
        
        // Get array of sidno
        int subCount = subStr.length;
        
        String totalS = "";
        int totalCounter = 0;
        
        // The list follows mfp order, which is the order students were counted, not the order of
        // sidnos in the cell.
        for(int j = 0; j < numStu; j++)
        {
            nameS = mfp[j].name;
            sID = mfp[j].sidno;
            schoolS = mfp[j].school;
            raceS = mfp[j].race;
            sexS = mfp[j].sex;
            gradeS = mfp[j].grade;
            ageS = mfp[j].age;
            dobS = mfp[j].birth;
            exceptS = mfp[j].except;
            teacherS = mfp[j].teacher;
            iepS = mfp[j].iep;
            evalS = mfp[j].eval;
            
            for(int i = 0; i < subCount; i++)
            {
                if(subStr[i] == null)
                {
                    subStr[i] = "";
                }
                else
                {
                    subStr[i] = subStr[i].trim();
                }
                
                if(sID == null)
                {
                    sID = "";
                }
                else
                {
                    sID = sID.trim();
                }
                
                // The running total goes up once per matching student, so the last row's number
                // equals the cell's count.
                if(sID.equals(subStr[i]))
                {
                    totalCounter++; 
                    totalS = "" + totalCounter;   
                    
                    String temp = "";
						
                    // The School column is resolved the same way as in the counting loop: for
                    // district "009" the first three characters go through the CaddoSchool map.
                    if(districtS.equals("009"))
                    {
                        if(schoolS.length()>=3)
                        {
                            temp = schoolS.substring(0,3).trim();
                            
                            try
                            {
                                if(!temp.equals("") && temp!=null)
                                {
                                    if(CaddoSchool.containsKey(temp))
                                    {
                                        temp = CaddoSchool.get(temp).toString().trim();
                                    }
                                    else System.out.println("doesn't contain school");
                                }
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else temp = schoolS;
                    }
                    else temp = schoolS;
                    

                    Vector rowV = new Vector(1,1);
                    
                    rowV.addElement(nameS);
                    rowV.addElement(sID);
                    rowV.addElement(temp);
                    rowV.addElement(raceS);
                    rowV.addElement(sexS);
                    rowV.addElement(gradeS);
                    rowV.addElement(ageS);
                    rowV.addElement(dobS);
                    rowV.addElement(exceptS);
                    rowV.addElement(evalS);
                    rowV.addElement(iepS);
                    rowV.addElement(teacherS);
                    rowV.addElement(totalS);
                    
                    dataV.addElement(rowV);
                }
            }
        }
        
        // Closing the window disposes only this list window; each click opens a new one.
        final JFrame subFrame = new JFrame();
        subFrame.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent we)
                {
                    subFrame.dispose();
                }
            });
            String districtYear = "District: " + districtS + "  Year: " + year;
            // spedMisc builds and shows the list window, using the district and year as the
            // subtitle and the parent frame as owner.
            spedMisc.buildSPEDTable(subFrame, "SPECIAL ED EXCEPTIONALITY STATISTICS", "seExceptionalityStats",districtYear,parent, dataV, headerV, tipsV, widths, colors, "STUDENT INFORMATION", "", false, false);
    }

    /**
     * Joins columns start to end of the current rs row, each trimmed and followed by a space, with
     * null columns left out. The result is then cut or padded to exactly len characters. With len
     * 18, the text "AAA BB " (7 characters) gets 11 spaces added; with len 5, "AAAAAAA " is cut to
     * "AAAAA". A negative len leaves the text unchanged.
     */
    private String fixedLenRptStr(int start, int end, int len)
    {
        String stfixed = "";
        String st;

        try
        {
            // rs is read at whatever row the counting loop is on, so this must be called before
            // the cursor moves.
            for(int i = start; i <= end; i++)
            {
                st = rs.getString(i);
    
                if (st!=null) st = st.trim() + " ";
                else st = "";
                
                stfixed = stfixed + st;
            }
    
            int stfixedLen = stfixed.length();
            if(stfixedLen == len)
                return stfixed;
            else
            {
                if(stfixedLen>len && len >= 0)
                    stfixed = stfixed.substring(0,len);
                else
                {
                    // The loop runs len minus the current length times, so the result ends exactly
                    // at len.
                    for(int i = 0; i <= len-(stfixedLen+1); i++)
                    {
                        stfixed = stfixed + " ";
                    }
                }
            }
        }
        catch(SQLException se)
        {
            // On a SQL error it shows a dialog and returns whatever was built so far.
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            se.printStackTrace();
        }
        
        return stfixed;
    }

    /**
     * Linear lookup of value in column 0, returning column 1 of the first match, or an empty
     * string when none matches.
     */
    private String transValue(String[][] arrayName,String value)
    {
        int len = arrayName.length;

        for(int i = 0; i < len; i++)
        {
            if(arrayName[i][0].equals(value))
                return arrayName[i][1];
        }

        return "";
    }

    /**
     * Loads the TransRace and RevTransRace tables through the two-file Translate constructor,
     * using Manual.txt for both. Each pre-sized array is replaced by what getArray returns.
     */
    private void translateCodes()
    {
        String masterfile = "Manual.txt";
        String stateMan = "Manual.txt";
        Translate transLoad = new Translate(masterfile, stateMan);

        race = new String[transLoad.getTableSize( "TransRace" )][2];
        race = transLoad.getArray( "TransRace" );
        
        race2 = new String[transLoad.getTableSize( "RevTransRace" )][2];
        race2 = transLoad.getArray( "RevTransRace" );
    }
    
    /**
     * Replaces every K with 9, for example "K05" becomes "905", so that codes of that form can
     * take part in a numeric range test. The length stays the same.
     */
    private String changeAlphaToNum(String school)
    {
        String schoolNumber = school;
        
        schoolNumber = school.replace('K','9');
        
        return schoolNumber;
    }
    
    
}
