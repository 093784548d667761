/*
 * Produces a special-education count report. Students are taken from the specialed table, checked
 * against the as-of date and the yearly student master (stu0001), and then either tallied by
 * primary exceptionality and age band or listed with the reason they were not counted. A
 * constructor builds and runs one of three SQL queries into the shared ResultSet rs. A
 * startProcess method then sizes rs and shows a progress dialog, and a SwingWorker runs the
 * matching table method over every row. Tallies live in mfpcounter and the ids behind them in
 * mfpS; buildSPEDTable shows both tabs, and a click on a count cell lists its students.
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
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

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

import resource.ResourceManager;

/**
 * Although it is a JDialog, it adds no components to itself. The report appears in a separate
 * JFrame (selectFrame), and the dialog is used only for setCursor calls and to hold the state of
 * one report run. Each constructor does all the work, so creating an instance starts the query and
 * the background build at once.
 */
public class seMFP extends JDialog{
	
	/**
	 * Appended to the report frame title only.
	 */
	public String version = " v.05.07.10.1551 TCB";
    public String sidnoS = "";

	/**
	 * The single cursor shared by the query methods, the startProcess methods, the table builders
	 * and fixedLenRptStr. It must be scrollable because startProcess calls last() and
	 * beforeFirst() on it. The builders then read it forward to the end and close it.
	 */
	private ResultSet	rs;
	/**
	 * Opened in the constructor and passed to DataLink and to the spedMisc history lookups;
	 * nothing in this class closes it.
	 */
	private Connection con;
    private DBConnection dbCon;
    DataLink dlink = null;
    
	private ResourceManager rm = new ResourceManager();
	private Color green = new Color(102, 153, 153);
	private Color white = new Color(255, 255, 255);
	private Color lgtyellow = new Color(250, 251, 206);
	private Color aqua = new Color(204, 255, 255);
	private Color lgtgreen = new Color(204, 255, 204);
	
	private JFrame selectFrame;

	/**
	 * School year matched against stu0001.styear in the per-student lookup, and shown in the
	 * no-student-master reason and in the student detail heading.
	 */
	private String year;
	private String districtS;
	/**
	 * As-of date as text. The builders take substring(0,4) and substring(5,10) of it, so it must
	 * have the yyyy-MM-dd form, and SQL compares it as a string with stedate and stldate.
	 */
	private String ASOFDATE = "";
	
	/**
	 * Extra WHERE text pasted into the main query exactly as given. It must be empty, or complete
	 * SQL ending in a space, because the next literal starts with AND.
	 */
	private String optQuery;
	private String optSpedQuery = "";
	private String optRaceF = "";
	private String optRaceT = "";
	private String optSex = "";
	private String optGradeF = "";
	private String optGradeT = "";

	private String weekrptSchF = "";
	private String weekrptSchT = "";

	/**
	 * Filter lists for the second constructor. An empty Vector means no filter; otherwise the
	 * student's value must equal one of the entries.
	 */
	private Vector optGradeV;
	private Vector optRaceV;
	private Vector optSexV;
	private Vector optSchV;
	private String optTeacherName;
	/**
	 * Matched against specialed.sedatabase in every query.
	 */
	private String presentDatabaseS = "CURRENT";
	/**
	 * As-of date as a Date. isCurrentSped and the IEP and evaluation window checks compare against
	 * it, and todayC is set from it for age calculation.
	 */
	private Date asofdateD;
	private String rptTitleS;
	private String distTitleS;
    
	private VOV2MDObjectArray  objArray = new VOV2MDObjectArray();
	
	/**
	 * Set to asofdateD in the constructor, so calcAge measures ages at the as-of date rather than
	 * at the current date.
	 */
	private Calendar todayC = new GregorianCalendar();	
	private boolean empSub = false;
	private int numEmps = 0;
	private String[] empSSN;
	/**
	 * Race table loaded by translateCodes. The builders read rows 1 to 5: column 1 is matched
	 * against stu0001.stethnic, and column 0 is kept as the race value shown in the report.
	 */
	private String[][] race;	
	private DefaultTableCellRenderer renderGreenColor, renderBlueColor, renderYellowColor;

	/**
	 * One entry per counted student, filled in order and indexed by the local counter, then read
	 * by tableRepInfo. It is sized to rowCount, and at most one student is added per row, so it
	 * cannot overflow.
	 */
	private seMfpCount[] mfp;
	/**
	 * The student ids behind each tally, kept as a space-separated string that starts with a
	 * space, e.g. " 1234 5678". Row and column match the count table, so a clicked table cell
	 * [r][c] maps straight to mfpS[r][c].
	 */
	private String[][] mfpS = new String[32][12];
	/**
	 * Tally per exceptionality row and column. Columns 1/2 are ages 3-5, 3/4 ages 6-11, 5/6 ages
	 * 12-17, 7/8 ages 18 and up, 9/10 all ages from 3, and 11 the total. Odd columns take school
	 * codes of three characters or fewer (PUBLIC heading), even ones take longer codes
	 * (NON-PUBLIC). Column 0 is never counted because the label takes its place in the table.
	 */
	private int[][] mfpcounter = new int[32][12];
	private Toolkit tk = Toolkit.getDefaultToolkit();
	
	/**
	 * Helper built from the employee arguments, district and year. It supplies the history
	 * lookups, age calculation, school initials, employee names, header building and the detail
	 * table.
	 */
	private seMisc spedMisc;
	JFrame parent;
	
	/**
	 * Progress dialog created in startProcess. The builders update its label and bar, and
	 * finished() stops its timer and disposes of its dialog.
	 */
	private progressBarTest pbt;
	/**
	 * Number of rows in rs, found with last()/getRow(). It sizes mfp, scales the progress bar and
	 * marks the final row, at which point the count table rows are built.
	 */
	private int rowCount = 0;
	
	private boolean serSystem = false;
	private boolean DEBUG = true;

	/**
	 * Maps the first three characters of a school value to the school value shown. It is applied
	 * only when districtS is 009, and a key not in the map leaves the value unchanged.
	 */
	private HashMap CaddoSchool = new HashMap();
	
	/**
	 * Range-filter constructor. It takes grade, race, school and sex bounds as strings and always
	 * runs the current-record path: mfpquery, then startProcess, then tableAsOfMFP.
	 */
	public seMFP(JFrame parent, String y, String district, String options,
                 String rptTitle, String distTitle, String optSpedQuery, String optGradeF,
                 String optGradeT, String optRaceF, String optRaceT, String optSex,
                 String weekrptSchF, String weekrptSchT, String ASOFDATE,
                 String presentDatabaseS, Date asofdateD, String[] emp, boolean empsub,
                 int numemps, HashMap CaddoSch) {

        // The connection stays open for the life of the report, because the worker runs
        // per-student stu0001 queries and the spedMisc lookups through it.
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);
        
        serSystem = false;
		year = y;
		districtS = district;
		this.parent = parent;
		spedMisc = new seMisc(emp, empsub, numemps, districtS, year);		
		optQuery = options;
    
		if(DEBUG) {
		    System.out.println("************************************************************");
		    System.out.println("From the MFP Program... the optQuery is " + optQuery);
		    System.out.println("************************************************************");		    
		}
		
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
		
		CaddoSchool = CaddoSch;			
		
		this.rptTitleS = rptTitle;
		this.distTitleS = distTitle;

		// Must happen before the build starts, because tableAsOfMFP reads todayC for every age.
		todayC.setTime(asofdateD);
		// race must be loaded before the worker starts, since the builders index into it without
		// null checks.
		translateCodes();
		mfpquery();
		
		// Does nothing visible if the query failed or returned no rows.
		startProcess();
		
	}	
	
	/**
	 * List-filter constructor. It takes Vectors of allowed grades, races, sexes and schools plus a
	 * teacher id. It chooses the current or history path by comparing the as-of date with the
	 * current date.
	 */
	public seMFP(JFrame parent, String y, String district, String options, String rptTitle, String distTitle, 
			          String optSpedQuery,Vector optGradeV, Vector optRaceV, Vector optSexV, Vector optSchV,
			          String ASOFDATE, String presentDatabaseS, Date asofdateD,String[] emp, boolean empsub, 
			          int numemps, boolean serSystem, String optTeacher, HashMap CaddoSch) {

        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);
        this.serSystem = serSystem;
        year = y;
        districtS = district;
        this.parent = parent;
        spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
        optQuery = options;

        if(DEBUG) {
            System.out.println("************************************************************");
            System.out.println("from the MFP Program... the optQuery is " + optQuery);
            System.out.println("************************************************************");
        }
        
        this.optSpedQuery = optSpedQuery;
        this.optGradeV = optGradeV;
        this.optSexV = optSexV;
        this.optRaceV = optRaceV;
        this.optSchV = optSchV;
        this.ASOFDATE = ASOFDATE;	
        this.presentDatabaseS = presentDatabaseS;
        this.asofdateD = asofdateD;
        // An empty string means no teacher filter. Only the history builder compares this value,
        // against the service teacher id.
        this.optTeacherName = optTeacher;
        this.rptTitleS = rptTitle;
        this.distTitleS = distTitle;
        CaddoSchool = CaddoSch;
        
        todayC.setTime(asofdateD);		
        
        Date todayD = new Date();
        translateCodes();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        String dateTodayS = sdf.format(todayD);
        String asofdS = sdf.format(asofdateD);

        // Both dates are formatted as MM/dd/yyyy, so the time of day is ignored. An as-of date
        // equal to the current date reads the current specialed fields. Any other date rebuilds
        // each student's state from the evaluation, service and IEP history.
        if (dateTodayS.equals(asofdS)){
            mfpquerySer();
            startProcessSer();		
        }else {			
            mfpquerySerHistory();
            startProcessSerHistory();
        }
	}
	
	/**
	 * Starts the current-record build only when the query returned at least one row. An empty or
	 * failed query shows nothing and creates no progress dialog.
	 */
	private void startProcess() {

		try {
            
            // rs.next() serves only as a non-empty test. The cursor is moved to the end to read
            // the row count, then put back before the first row so that the builder's
            // while(rs.next()) sees every row, including the first.
            if ((rs != null) && (rs.next())){
                              
            pbt = new progressBarTest();
            rs.last();    // moves cursor to the last row
            rowCount = rs.getRow();    	 
            rs.beforeFirst();
              
       	    // The dialog is sized by rowCount, so the builder's jackBar.setValue(processingI)
       	    // reaches the end of the bar on the last row.
       	    pbt.showProcessingMsg(rowCount);			  
       	    pbt.startTimer();
       	    startSwingWorker();
            }

		} catch (Exception e) {
			System.out.println("Exception in startProcess().");
		} //end catch
	} // end startProcess().
	
	/**
	 * Same as startProcess, but hands rs to the current-service path (tableAsOfMFPSer).
	 */
	private void startProcessSer() {

		try {
			
			if ((rs != null) && (rs.next())){
			          
			  pbt = new progressBarTest();
			  rs.last();    // moves cursor to the last row
			  rowCount = rs.getRow();    	 
			  rs.beforeFirst();
			      	  
			  pbt.showProcessingMsg(rowCount);			  
			  pbt.startTimer();
			  startSwingWorkerSer();
			}

		} catch (Exception e) {
			System.out.println("Exception in startProcess().");
		} //end catch
	} // end startProcessSer().
	
	/**
	 * Same as startProcess, but hands rs to the history path (tableAsOfMFPSerHistory).
	 */
	private void startProcessSerHistory() {

		try {
			
			if ((rs != null) && (rs.next())){
			          
			  pbt = new progressBarTest();
			  rs.last();    // moves cursor to the last row
			  rowCount = rs.getRow();    	 
			  rs.beforeFirst();
			      	  
			  pbt.showProcessingMsg(rowCount);			  
			  pbt.startTimer();
			  startSwingWorkerSerHistory();
			}

		} catch (Exception e) {
			System.out.println("Exception in startProcess().");
		} //end catch
	} // end startProcessSerHistory().
	
	/**
	 * Runs tableAsOfMFP inside construct(), so the whole pass over rs and the building of
	 * selectFrame are done before finished() is called.
	 */
	private void startSwingWorker(){
		try { 
            SwingWorker worker = new SwingWorker() {
               public Object construct() {
            	   tableAsOfMFP();               	 
            	   // return the *result* to be used in finished()
            	   return selectFrame;
               }
     
               //Runs on the event-dispatching thread.
               public void finished() {
                       System.out.println("DONE");
                       // The progress dialog is closed whether or not the build ran to the end.
                       pbt.timer.stop();
                       pbt.processDialog.dispose();
                       
                       // proceedB false means the run was stopped from the progress dialog. The
                       // frame that was built is thrown away and the parent gets a stopped
                       // message.
                       if (!pbt.proceedB) {
                    	   selectFrame.dispose();
                    	   pbt.programStoppedMsg(parent);
                       }
               }
            };
            worker.start();
        } catch (Exception e) {	    	   	
        	System.out.println("Exception in startSwingWorker().");		 
        }    	    
	} // end startSwingWorker. 
	
	/**
	 * Same worker as startSwingWorker, running tableAsOfMFPSer.
	 */
	private void startSwingWorkerSer(){
		try { 
            SwingWorker worker = new SwingWorker() {
               public Object construct() {
            	   tableAsOfMFPSer();               	 
            	   // return the *result* to be used in finished()
            	   return selectFrame;
               }
     
               //Runs on the event-dispatching thread.
               public void finished() {
                       System.out.println("DONE");
                       pbt.timer.stop();
                       pbt.processDialog.dispose();
                       
                       if (!pbt.proceedB) {
                    	   selectFrame.dispose();
                    	   pbt.programStoppedMsg(parent);
                       }
               }
            };
            worker.start();
        } catch (Exception e) {	    	   	
        	System.out.println("Exception in startSwingWorker().");		 
        }    	    
	} // end startSwingWorkerSer. 
	
	/**
	 * Same worker as startSwingWorker, running tableAsOfMFPSerHistory.
	 */
	private void startSwingWorkerSerHistory(){
		try { 
            SwingWorker worker = new SwingWorker() {
               public Object construct() {
            	   tableAsOfMFPSerHistory();               	 
            	   // return the *result* to be used in finished()
            	   return selectFrame;
               }
     
               //Runs on the event-dispatching thread.
               public void finished() {
                       System.out.println("DONE");
                       pbt.timer.stop();
                       pbt.processDialog.dispose();
                       
                       if (!pbt.proceedB) {
                    	   selectFrame.dispose();
                    	   pbt.programStoppedMsg(parent);
                       }
               }
            };
            worker.start();
        } catch (Exception e) {	    	   	
        	System.out.println("Exception in startSwingWorker().");		 
        }    	    
	} // end startSwingWorkerSerHistory. 
	
	/**
	 * Builds a yyyyMMdd string from a Calendar for string comparison in SQL. MONTH is zero-based,
	 * hence the increment, and month and day are zero-padded, so month index 2 and day 9 give the
	 * year followed by 0309.
	 */
	private String dateString(Calendar cal){
		String str = "";

		int year = cal.get(cal.YEAR);
		int month = cal.get(cal.MONTH);
		month++;
		
		int day = cal.get(cal.DATE);
		String strMon = "";
		String strDay = "";
		
		if (month < 10) {
			strMon = "0" + month;
		} else {
			strMon = "" + month;
		}
		
		if (day < 10) {
			strDay = "0" + day;
		} else {
			strDay = "" + day;
		}

		str = "" + year + strMon + strDay;
		
		return str;
	} // end dateString.

	/**
	 * Builds the query for the range-filter path. It reads the primary and six secondary codes and
	 * all service dates straight from specialed, then runs the query into rs.
	 */
	private void mfpquery() {

		String query = "";
		
		// This local shadows the field but holds the same as-of date.
		Calendar todayC = new GregorianCalendar();
		todayC.setTime(asofdateD);
		String todayStr = dateString(todayC);

		// The first four columns must stay selname, sefname, semidname, sesuffix in this order.
		// Every builder reads column 1 as the last name, and fixedLenRptStr reads columns 2 to 4
		// by index.
		query = "SELECT selname, sefname, semidname, sesuffix, "
                + "seextendedprimeexceptcode, seprimexceptcode, seiepplccommeetdate, sespecteachiepnum, ";

		query = query
                + "sesecexceptcode1, sesecexceptcode2, sesecexceptcode3, "
                + "sesecexceptcode4, sesecexceptcode5, sesecexceptcode6, ";

		query = query
                +"sesidno, seschool, seservplandate, secomprptdisspvdate, separsignplcdate, "
                + "seservtermdate, seservstartdate, "
                + " sesupservtermdate1, sesupservstartdate1,  "
                + "sesupservtermdate2, sesupservstartdate2,  "
                + "sesupservtermdate3, sesupservstartdate3,  "
                + "sesupservtermdate4, sesupservstartdate4,  "
                + "sesupservtermdate5, sesupservstartdate5,  "
                + "sesupservtermdate6, sesupservstartdate6,  "
                + "separdeciepplccode, separsignplcdate, seieptypecode, seplacesrvdetermcode, "
                + "seservplanplace, seservtypecode ";

		// Keeps students with no exit date or one on or after the as-of date. It drops extended
		// codes starting with 24 or 99, and allows a code of 0 or empty only for IEP type 1. The
		// yyyyMMdd strings compare in date order because both sides are fixed-width digits.
		query = query 
                + "FROM specialed "
                + "WHERE ( (seprogexitdate is null) OR " 
                + "(seprogexitdate is not null AND "
                + "(to_char(seprogexitdate, 'YYYYMMDD') >= '"
                + todayStr + "'))) "
                + "AND (seextendedprimeexceptcode NOT LIKE '24%' AND "
                + "seextendedprimeexceptcode NOT LIKE '99%' and "
                + "(seextendedprimeexceptcode != '0' OR (seextendedprimeexceptcode = '0' and seieptypecode = '1')) "
                + "AND (seextendedprimeexceptcode != '' OR (seextendedprimeexceptcode = '' and seieptypecode = '1')) "
                + optQuery
                + "AND sedistrict = '" + districtS + "' " 
                + "AND sedatabase = '" + presentDatabaseS + "' "
                + "AND (sereleased is null OR (sereleased = 'Y' AND "
		        + "setransmitdate >= '" + todayStr + "')) "
		        + optSpedQuery
		        + " ORDER BY selname, sefname";

		// Results land in rs. A SQLException leaves rs null, so startProcess then shows nothing.
		execQuery(query);
		
	} // end mfpquery.
	
	//Will run the database as of date
	private void mfpquerySer() {

		// Query for the current-service path. It reads the extended primary and secondary fields,
		// the IEP and services plan fields, and the seven service date pairs. The builder takes
		// the codes it counts from the evaluation history, not from these columns.
		String query = "";
		
		Calendar todayC = new GregorianCalendar();
		todayC.setTime(asofdateD);
		String todayStr = dateString(todayC);

		query = "SELECT selname, sefname, semidname, sesuffix, "
                + "seextendedprimeexcept, sespecteachiepnum, ";

		query = query
                + "seextendedsecexcept, sesidno, seschool, "
                + "seservplandate, secomprptdisspvdate, separsignplcdate, seiepplccommeetdate, ";

		query = query
                + "seservtermdate, seservstartdate, "
                + " sesupservtermdate1, sesupservstartdate1,  "
                + "sesupservtermdate2, sesupservstartdate2,  "
                + "sesupservtermdate3, sesupservstartdate3,  "
                + "sesupservtermdate4, sesupservstartdate4,  "
                + "sesupservtermdate5, sesupservstartdate5,  "
                + "sesupservtermdate6, sesupservstartdate6,  "
                + "separdeciepplccode, separsignplcdate, seieptypecode, seplacesrvdetermcode, "
                + "seservplanplace, seservtypecode ";
		
		// Keeps rows with no exit date or one on or after the as-of date. The extended-code test
		// then keeps rows that have a code, or that have none only for IEP type 1.
		query = query
                + "FROM specialed "
                + "WHERE ( (seprogexitdate is null) OR "
                + "(seprogexitdate is not null AND "
                + "(to_char(seprogexitdate, 'YYYYMMDD') >= '" + todayStr + "') " 
                + "OR (sejurisenddate is null " 
                +  "AND (to_char(sejurisenddate, 'YYYYMMDD') >= '" + todayStr + "'))))"
                + optQuery 
		        + "AND ( (seextendedprimeexcept is not null AND seextendedprimeexcept != '') OR ((seextendedprimeexcept is null OR seextendedprimeexcept = '') AND " 
		        + "seieptypecode = '1')) " 
		        + "AND sedistrict = '" + districtS + "' "
		        + "AND sedatabase = '" + presentDatabaseS + "' "
		        + optSpedQuery + " "
		        + "ORDER BY selname, sefname";
		
		execQuery(query);

	} // end mfpquerySer.
	
	//Will run the history database
	private void mfpquerySerHistory() {

		// History path query. It returns only distinct name and sidno rows, because
		// tableAsOfMFPSerHistory fetches everything else per student from the history tables.
		// optQuery and optSpedQuery are not applied here, so all filtering happens in the builder.
		String query = "";
		
		Calendar todayC = new GregorianCalendar();
		todayC.setTime(asofdateD);
		String todayStr = dateString(todayC);

		query = "SELECT distinct selname, sefname, semidname, sesuffix, sesidno "
				+ "FROM specialed WHERE ( (seprogexitdate is null) OR "
                + "(seprogexitdate is not null AND "
                + "(to_char(seprogexitdate, 'YYYYMMDD') >= '" + todayStr + "') "
                + "AND (sejurisenddate is null "
                + "OR (to_char(sejurisenddate, 'YYYYMMDD') >= '" + todayStr + "'))))"
                + "AND sedatabase = '" + presentDatabaseS + "' AND sedistrict = '" + districtS + "' "		        
                + "ORDER BY selname, sefname";

		execQuery(query);

	} // end mfpquerySerHistory.
	
	/**
	 * Runs a query through DataLink into the shared rs. Errors are shown in dialogs and not
	 * thrown, so callers must check rs themselves.
	 */
	private void execQuery(String query){
        
		try {

			// Only warns the user that the connection is gone and suggests restarting.
			if (con == null) {
                String message = "The connection to the database has been lost, "
                        + "restart application. Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null,message);
            }

			rs = dlink.executeQuery(query, false);
			
			if (rs == null) {
				System.out.println("Table not found.");
			}
			
			
		} catch (SQLException e) {
			/*
			* Loop through the SQL exceptions
			*/
			SQLException ex = e;
			ex.printStackTrace();
			// Walks the chain of SQLExceptions and shows one error dialog per link.
			while (ex != null) {
				String message = "SQL Exception: " + ex.getMessage ();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
				ex = ex.getNextException ();
			} //end while.
			
		} //end catch.
	
	} // end execQuery.


	/**
	 * Adds one student id to the tallies of one exceptionality row: one age-band cell, the TOTAL
	 * column 11 and the all-ages cell (9 or 10), each chosen by school code length. Each cell's id
	 * string is scanned first, so a student reaching the same row twice is counted once per cell.
	 * Example: age 7 with a three-character school adds to columns 3, 11 and 9; age 19 with a
	 * six-character school adds to 8, 11 and 10. Ages below 3 add nothing.
	 */
	private void makeRowMFP(int rowNumber, int ageI, int schoolLen, String sidnoS) {

		// The band bounds are inclusive and together cover every age from 3 up, so each id lands
		// in exactly one band cell.
		if (ageI >= 3 && ageI <= 5) {
			// A school code longer than three characters goes to the even (NON-PUBLIC) column;
			// otherwise it goes to the odd (PUBLIC) one.
			if (schoolLen > 3) {
				// Tokens are whole ids, so 123 does not match inside 1234. The id is appended with
				// a leading space to keep that format.
				StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][2], " ");
				int tokens = checkTK.countTokens();
				boolean sidsSame = false;
				while (checkTK.hasMoreTokens()) {
					String temp = checkTK.nextToken();
					if (temp.equals(sidnoS)) {
						sidsSame = true;
						break;						
					}
				} // while.
				if (!sidsSame) {
					mfpcounter[rowNumber][2] = mfpcounter[rowNumber][2] + 1;
					mfpS[rowNumber][2] = mfpS[rowNumber][2] + " " + sidnoS;
				}else{
					System.out.println("same sidno for " + sidnoS);
				}
			} else {
				StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][1], " ");
				int tokens = checkTK.countTokens();
				boolean sidsSame = false;
				while (checkTK.hasMoreTokens()) {
					String temp = checkTK.nextToken();
					if (temp.equals(sidnoS)) {
						sidsSame = true;
						break;						
					}
				} // while.
				if (!sidsSame) {
					mfpcounter[rowNumber][1] = mfpcounter[rowNumber][1] + 1;
					mfpS[rowNumber][1] = mfpS[rowNumber][1] + " " + sidnoS;				
				}else{
					System.out.println("same sidno for " + sidnoS);
				}	
			} // end if & else.

			// Column 11 is checked separately from the band column, with its own duplicate test.
			StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][11], " ");
			int tokens = checkTK.countTokens();
			boolean sidsSame = false;
			while (checkTK.hasMoreTokens()) {
				String temp = checkTK.nextToken();
				if (temp.equals(sidnoS)) {
					sidsSame = true;
					break;						
				}
			} // while.
			if (!sidsSame) {
				mfpcounter[rowNumber][11] = mfpcounter[rowNumber][11] + 1;
				mfpS[rowNumber][11] = mfpS[rowNumber][11] + " " + sidnoS;				
			}else{
                System.out.println("same sidno for " + sidnoS);
			}
		} // end if.
		
		if (ageI >= 6 && ageI <= 11) {
			if (schoolLen > 3) {
				StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][4], " ");
				int tokens = checkTK.countTokens();
				boolean sidsSame = false;
				while (checkTK.hasMoreTokens()) {
					String temp = checkTK.nextToken();
					if (temp.equals(sidnoS)) {
						sidsSame = true;
						break;						
					}
				} // while.
				if (!sidsSame) {
					mfpcounter[rowNumber][4] = mfpcounter[rowNumber][4] + 1;
					mfpS[rowNumber][4] = mfpS[rowNumber][4] + " " + sidnoS;
				}else{
					System.out.println("same sidno for " + sidnoS);
				}
			} else {
				StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][3], " ");
				int tokens = checkTK.countTokens();
				boolean sidsSame = false;
				while (checkTK.hasMoreTokens()) {
					String temp = checkTK.nextToken();
					if (temp.equals(sidnoS)) {
						sidsSame = true;
						break;						
					}
				} // while.
				if (!sidsSame) {
					mfpcounter[rowNumber][3] = mfpcounter[rowNumber][3] + 1;
					mfpS[rowNumber][3] = mfpS[rowNumber][3] + " " + sidnoS;				
				}else{
					System.out.println("same sidno for " + sidnoS);
				}	
			} // end if & else.
			
			StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][11], " ");
			int tokens = checkTK.countTokens();
			boolean sidsSame = false;
			while (checkTK.hasMoreTokens()) {
				String temp = checkTK.nextToken();
				if (temp.equals(sidnoS)) {
					sidsSame = true;
					break;						
				}
			} // while.
			if (!sidsSame) {
				mfpcounter[rowNumber][11] = mfpcounter[rowNumber][11] + 1;
				mfpS[rowNumber][11] = mfpS[rowNumber][11] + " " + sidnoS;				
			}else{
                System.out.println("same sidno for " + sidnoS);
			}
		} // end if.
		
		if (ageI >= 12 && ageI <= 17) {
			if (schoolLen > 3) {
				StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][6], " ");
				int tokens = checkTK.countTokens();
				boolean sidsSame = false;
				while (checkTK.hasMoreTokens()) {
					String temp = checkTK.nextToken();
					if (temp.equals(sidnoS)) {
						sidsSame = true;
						break;						
					}
				} // while.
				if (!sidsSame) {
					mfpcounter[rowNumber][6] = mfpcounter[rowNumber][6] + 1;
					mfpS[rowNumber][6] = mfpS[rowNumber][6] + " " + sidnoS;
				}else{
					System.out.println("same sidno for " + sidnoS);
				}
			} else {
				StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][5], " ");
				int tokens = checkTK.countTokens();
				boolean sidsSame = false;
				while (checkTK.hasMoreTokens()) {
					String temp = checkTK.nextToken();
					if (temp.equals(sidnoS)) {
						sidsSame = true;
						break;						
					}
				} // while.
				if (!sidsSame) {
					mfpcounter[rowNumber][5] = mfpcounter[rowNumber][5] + 1;
					mfpS[rowNumber][5] = mfpS[rowNumber][5] + " " + sidnoS;				
				}else{
					System.out.println("same sidno for " + sidnoS);
				}	
			} // end if & else.
			
			StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][11], " ");
			int tokens = checkTK.countTokens();
			boolean sidsSame = false;
			while (checkTK.hasMoreTokens()) {
				String temp = checkTK.nextToken();
				if (temp.equals(sidnoS)) {
					sidsSame = true;
					break;						
				}
			} // while.
			if (!sidsSame) {
				mfpcounter[rowNumber][11] = mfpcounter[rowNumber][11] + 1;
				mfpS[rowNumber][11] = mfpS[rowNumber][11] + " " + sidnoS;				
			}else{
                System.out.println("same sidno for " + sidnoS);
			}
		} // end if.
		
		// No upper bound, so every age of 18 and above falls in the last band.
		if (ageI >= 18) {
			if (schoolLen > 3) {
				StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][8], " ");
				int tokens = checkTK.countTokens();
				boolean sidsSame = false;
				while (checkTK.hasMoreTokens()) {
					String temp = checkTK.nextToken();
					if (temp.equals(sidnoS)) {
						sidsSame = true;
						break;						
					}
				} // while.
				if (!sidsSame) {
					mfpcounter[rowNumber][8] = mfpcounter[rowNumber][8] + 1;
					mfpS[rowNumber][8] = mfpS[rowNumber][8] + " " + sidnoS;
				}else{
					System.out.println("same sidno for " + sidnoS);
				}
			} else {
				StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][7], " ");
				int tokens = checkTK.countTokens();
				boolean sidsSame = false;
				while (checkTK.hasMoreTokens()) {
					String temp = checkTK.nextToken();
					if (temp.equals(sidnoS)) {
						sidsSame = true;
						break;						
					}
				} // while.
				if (!sidsSame) {
					mfpcounter[rowNumber][7] = mfpcounter[rowNumber][7] + 1;
					mfpS[rowNumber][7] = mfpS[rowNumber][7] + " " + sidnoS;
				}else{
					System.out.println("same sidno for " + sidnoS);
				}	
			} // end if & else.
			
			StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][11], " ");
			int tokens = checkTK.countTokens();
			boolean sidsSame = false;
			while (checkTK.hasMoreTokens()) {
				String temp = checkTK.nextToken();
				if (temp.equals(sidnoS)) {
					sidsSame = true;
					break;						
				}
			} // while.
			if (!sidsSame) {
				mfpcounter[rowNumber][11] = mfpcounter[rowNumber][11] + 1;
				mfpS[rowNumber][11] = mfpS[rowNumber][11] + " " + sidnoS;				
			}else{
				System.out.println("same sidno for " + sidnoS);
			}
		} // end if.

		// Columns 9 and 10 count all ages from 3 up, split between public and non-public the same
		// way as the bands.
		if (ageI >= 3) {
			if (schoolLen > 3) {
				StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][10], " ");
				int tokens = checkTK.countTokens();
				boolean sidsSame = false;
				while (checkTK.hasMoreTokens()) {
					String temp = checkTK.nextToken();
					if (temp.equals(sidnoS)) {
						sidsSame = true;
						break;						
					}
				} // while.
				if (!sidsSame) {
					mfpcounter[rowNumber][10] = mfpcounter[rowNumber][10] + 1;
					mfpS[rowNumber][10] = mfpS[rowNumber][10] + " " + sidnoS;
				}else{
					System.out.println("same sidno for " + sidnoS);
				}
			} else {
				StringTokenizer checkTK = new StringTokenizer(mfpS[rowNumber][9], " ");
				int tokens = checkTK.countTokens();
				boolean sidsSame = false;
				while (checkTK.hasMoreTokens()) {
					String temp = checkTK.nextToken();
					if (temp.equals(sidnoS)) {
						sidsSame = true;
						break;						
					}
				} // while.
				if (!sidsSame) {
					mfpcounter[rowNumber][9] = mfpcounter[rowNumber][9] + 1;
					mfpS[rowNumber][9] = mfpS[rowNumber][9] + " " + sidnoS;
				}else{
					System.out.println("same sidno for " + sidnoS);
				}	
			} // end if & else.
		} // end if ageI.
		
	} // end makeRowMFP.
	
	/**
	 * True when a service period covers the as-of date: start on or before it, and either no end
	 * or an end strictly after it. A null start means no service. Example: a start before the
	 * as-of date with a term date equal to it returns false.
	 */
	private boolean isCurrentSped (Date start, Date term) {
		
		if (start == null) {
			return false;
		}
		
		if (start.before(asofdateD) || start.equals(asofdateD)) {
			if (term == null) {
				return true;	
			} else {
				return term.after(asofdateD);
			}
		} else {
			return false;
		}

	} // end isCurrentSped.
	
	
	// Builds the count tables as of a past date from the evaluation, service and IEP history.
	private void tableAsOfMFPSerHistory() {
		
		// Unlike the other builders, this one applies all five filters: school, race, sex, grade
		// and teacher. It gets evaluation, service and IEP details per student from spedMisc, and
		// counts unknown primary codes under OTHER. The count table has 24 rows: 22 named rows,
		// then OTHER and TOTAL.
		String measured = "";
		String str = "";				
		int counter = 0;
		
		// The exception table in spedManual.txt supplies the row labels. It must have at least 22
		// entries for the 22 named rows.
		String filename = "spedManual.txt";
		Translate transLoad = new Translate(filename);		
		String[][] exceptNames = new String[transLoad.getTableSize("exception")][2];
		exceptNames = transLoad.getArray("exception");		

		Vector dataV = new Vector(1, 1);
		Vector dataV2 = new Vector(1, 1);
		Vector rowV;
		
		Date today = new Date();

		try {
		int rowNow = 0;
		// Sized to the number of query rows, which is the most students that can be counted.
		mfp = new seMfpCount[rowCount];

		String ageS = "";
		int ageI = 0;

		String except1S = "";
		String totalS = "";

		String schoolS = "";
		String nameS = "";
		String raceS = "";
		String raceVal = "";
		String sexS = "";
		String gradeS = "";
		String dobS = "";
		String sidnoS = "";
		String teacherS = "";
		String evalS = "";
		String iepS = "";
		String teacherOpt = "";


		String[] secExceptS = new String[6];
		String allExceptionsS = "";
		int schoolLen = 0;

		String parentdecS = "";
		String iepTypeS = ""; 
		
		String prime = "";				
		

		// Reset all counter variables to zero.
		for (int r = 0; r < 32; r++){
			// Cleared before each build, because the arrays are fields and makeRowMFP only appends
			// to them.
			for (int c = 0; c < 12; c++) {
				mfpcounter[r][c] = 0;
				mfpS[r][c] = "";
			} // end for c.
		} // end for r.

		// An empty Vector in any of these means that filter passes every student.
		Vector schV = optSchV;
  		Vector gradeV = optGradeV;
  		Vector raceV = optRaceV;
  		Vector sexV = optSexV;		 
  		
		
		// Limits stu0001 rows to enrolments active on the as-of date: an entry date on or before
		// it (or none) and a leave date on or after it (or none). With an empty ASOFDATE, every
		// enrolment in the year and district matches.
		String asofdateOption = "";
		String stdistOption = "";
		if (!ASOFDATE.equals("")) {
			asofdateOption =  " AND ( ((stedate is null OR stedate<='" + ASOFDATE + "') " +
	                                   "AND stldate is null) OR ((stedate is null OR " +					   
			                           "stedate<='" + ASOFDATE + "') and (stldate >= '" + ASOFDATE +
			                           "')) ) " ;
		}
		stdistOption = " AND stdistrict = '" + districtS + "' ";

		int processingI = 0;
		
		// One pass per student row. All per-student values are reset at the top so nothing carries
		// over from the previous student.
		while (rs.next()) {
			processingI++;
			
			// print rowCount status.
			pbt.processLabel.setText(" Processing record " + processingI + " of " + rowCount + " records.");
			// The label updates on every row, but the bar only on every tenth row and on the last
			// one; with rowCount 25 the bar moves at 10, 20 and 25.
			if (((processingI % 10) == 0) || processingI == rowCount) {
				pbt.jackBar.setValue(processingI);
				pbt.jackBar.setStringPainted(true);
			}

			ageS = "";
			ageI = 0;
			gradeS = "";
			schoolS = "";
			raceS = "";
	        raceVal = "";
			sexS = "";
			gradeS = "";
			dobS = "";
			schoolLen = 0;

			String printRecord = "";
			boolean noStuMaster = false;
			boolean outOfRange = false;
			
			//*******Sped Info**************************************
			str = makeString(rs.getString(1));

			// Builds the display name as last name and comma, then the other name parts padded to
			// a fixed width so names line up. A five-letter last name gives 7 characters here, so
			// the rest is fitted to 18 and two spaces are added.
			if (!(str.equals(""))) {
				str = str + ", ";
			}

			int len = str.length();
			
			measured = fixedLenRptStr(2, 4, (25 - len)) + "  ";			

			// Test for nulls.
			nameS = makeString(str + measured);

			// The sidno keys every history lookup and the stu0001 query below.
			sidnoS = makeString(rs.getString("sesidno"));
			//Get the Evaluation History Information
			String evalSelectS = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ";
			// Only evaluations dated on or before the as-of date count, newest first, and codes
			// containing 24 or 99 are excluded.
			if(ASOFDATE != null){
				evalSelectS = evalSelectS + " and secomprptdisspvdate <='" + ASOFDATE + "'";
			}
			evalSelectS = evalSelectS + " and seextendedprimeexcept NOT LIKE '%24%' and seextendedprimeexcept NOT LIKE '%99%' ";
			evalSelectS = evalSelectS + " ORDER BY secomprptdisspvdate desc";
			
			// The result is read by position: 0 is the evaluation date, 1 the primary code, 2 the
			// secondary codes, and 3 the text true when the evaluation is out of date.
			Vector evalV = spedMisc.getEvalHistoryInfo(sidnoS,evalSelectS,asofdateD,ASOFDATE,con);

			String tempPrime = evalV.get(1).toString();
			except1S = spedMisc.getSerExcept(tempPrime);			

			prime = makeString(tempPrime);
			// Normalises the primary code to two characters for the row mapping. A one-character 7
			// becomes 07, a longer value keeps its first two characters, and an empty code stays
			// empty.
			if (tempPrime.length() > 2) {
				prime = tempPrime.substring(0,2);
			} else if (tempPrime.length() == 1) {
				prime = "0" + tempPrime.substring(0,1);
			}
			String except2S = spedMisc.getSerExcept(evalV.get(2).toString());

			allExceptionsS = except1S + " " + except2S;
			allExceptionsS = allExceptionsS.trim();
			
			evalS = evalV.get(0).toString();
			boolean outOfDateEval = false;
			
			// A stale latest evaluation is excused when the one before it, fetched with OFFSET 1,
			// is not out of date. Only that earlier evaluation's flag at position 3 is used.
			String checkEval = evalV.get(3).toString();
			if(checkEval.equals("true")){
			    outOfDateEval = true;
			    String prevevalSelectS = "SELECT * FROM specialedeval WHERE sesidno = ? AND (secomprptdisspvdate IS NOT null AND seextendedprimeexcept NOT LIKE '%24%' OR secomprptdisspvdate IS NOT null AND seextendedprimeexcept NOT LIKE '%99%') ORDER BY secomprptdisspvdate DESC LIMIT ALL OFFSET 1"; 			    	
			    Vector prevevalV = spedMisc.getEvalHistoryInfo(sidnoS,prevevalSelectS,asofdateD,ASOFDATE,con);
			    PreparedStatement pstmt = con.prepareStatement(prevevalSelectS);			    
				pstmt.setString(1,sidnoS);
				String prevcheckEval = prevevalV.get(3).toString();			    
			    if(prevcheckEval.equals("false")){
			            outOfDateEval = false;
				}			    
			}

			// Position 0 is true when no service was active on the as-of date. Position 1 is the
			// teacher id, used both for the displayed name and for the teacher filter.
			Vector servV = spedMisc.getServiceHistoryInfo(sidnoS,asofdateD,con); 					
			teacherS = spedMisc.empName(servV.get(1).toString());
							
			//filtering by iep teacher		
			if (optTeacherName.equals("")) {
				printRecord = printRecord + "Y";				
			} else {
				// When a teacher is chosen, only students whose service teacher id equals it get
				// this filter's Y.
				if (servV.get(1).toString().equals(optTeacherName)) {
					printRecord = printRecord + "Y";
				}
			}			
		    
			// The text flag becomes outOfRange, which blocks counting and selects the
			// no-active-service reasons.
			String range = servV.get(0).toString();
			if(range.equals("true")){
				outOfRange = true;
		    }else{
		    	outOfRange = false;
		    }
			
			// Read by position: 0 is the IEP date, 1 the IEP type, 2 the parent decision code, 3
			// the placement code, and 4 true when the IEP is out of date.
			Vector iepV =spedMisc.getIepHistoryInfo(sidnoS,asofdateD,ASOFDATE,con);
			
			iepS = iepV.get(0).toString();
			iepTypeS = iepV.get(1).toString();
			parentdecS = iepV.get(2).toString();
			
			// An empty placement code is treated as 0, which later produces the No Placement Code
			// reason.
			int plcVal = 0;			
			if (!iepV.get(3).toString().equals("")) {
				plcVal = Integer.parseInt(iepV.get(3).toString());
			}
			
			boolean outOfDateIEP = false;
			String checkIEP = iepV.get(4).toString();
			if(checkIEP.equals("true")){
				outOfDateIEP = true;
			}		    					
			// Looks up the student's enrolment for the report year and district. If several rows
			// match, the one sorted last by leave date is used. No match leaves school empty,
			// which later marks the student as having no student master record.
			String stQuery = "SELECT stsidno, stedate, stldate, stschool, stethnic, stgender, stgrade, stbirthdate "
					+ "FROM stu0001 WHERE stsidno = '" + sidnoS + "' AND styear = '" +year + "' "
					+ stdistOption + asofdateOption + " ORDER BY stldate";
			ResultSet asofRs = dlink.executeQuery(stQuery, false);

			// last() moves to the final row of the ordered enrolments. It returns false when none
			// matched, leaving age 0, school empty and no filter marks.
			if (asofRs.last()) {
				Date bdate = asofRs.getDate("stbirthdate");
				// Age at the as-of date, because todayC holds asofdateD. ageS is zero-padded to
				// two digits, so 7 shows as 07 and sorts correctly as text next to 12.
				ageI = spedMisc.calcAge(bdate, todayC);

				ageS = "" + ageI;
				if (ageS == null) {
					ageS = "";	
				} else {
					ageS = ageS.trim();
				}

				if (ageI < 10) {
					ageS = "0" + ageI;
				} else {
					ageS = "" + ageI;
				}								
                          
				schoolS = makeString(asofRs.getString("stschool"));
				schoolLen = schoolS.length();				
				
				// The school filter can only add its Y when the student has a school. With a
				// school list, the code must equal an entry after trimming.
				if ( schoolS.length() > 0) {
					//School
					if (schV.size() >= 1) {
						for (int i = 0; i < schV.size(); i++) {
							String schtemp = makeString(schV.get(i).toString()).trim();		                    
							if (schtemp.equals(schoolS)) {
								printRecord = printRecord + "Y";
								break;
							}
						} // end for.
					} else {
			            printRecord = printRecord + "Y";
					}
				}
				// schoolS becomes the schoolInits value for display, but schoolLen keeps the raw
				// code's length. That length decides PUBLIC versus NON-PUBLIC and the
				// parent-refusal check.
				schoolS = spedMisc.schoolInits(schoolS);
				//Race 
				raceS = makeString(asofRs.getString("stethnic"));
				// With no race filter, the student passes and the race code is only translated for
				// display. With a list, the code must equal both a race table code and a listed
				// value.
				if (raceV.size() < 1) {
					printRecord = printRecord + "Y";

					for (int i = 0; i < 5; i++) {
						String racet = race[i + 1][1];
						if (racet.equals(raceS)) {
		                    raceVal = race[i + 1][0];
							break;
						}
					}
				} else {
					for (int j = 0; j < raceV.size(); j++) {
						for (int i = 0; i < 5; i++) {
							String racet = race[i + 1][1];
							if (racet.equals(raceS) && racet.equals(makeString(raceV.get(j).toString()))) {
								printRecord = printRecord + "Y";
		                        raceVal = race[i + 1][0];
								break;
							}
						}
					}
				}
		
				//Sex
				sexS = makeString(asofRs.getString("stgender"));
				// The sex and grade filters follow the same rule: an empty list passes, otherwise
				// an exact match after trimming is needed.
				if (sexV.size() >= 1) {
					for (int i = 0; i < sexV.size(); i++) {
						if (makeString(sexV.get(i).toString()).equals(sexS)) {
							printRecord = printRecord + "Y";
							break;
						}
					} // end for.
				} else {
		            printRecord = printRecord + "Y";
				}
		        	
				//Grade
				gradeS = makeString(asofRs.getString("stgrade"));
				if (gradeV.size() >= 1) {
					for (int i = 0; i < gradeV.size(); i++) {
						if (makeString(gradeV.get(i).toString()).equals(gradeS)) {
		                    printRecord = printRecord + "Y";
							break;
						}
					} // end for.
				} else {
		            printRecord = printRecord + "Y";
				}

				dobS = makeString(asofRs.getString("stbirthdate"));

			} // if last.

			
			// An empty school means no usable stu0001 row was found.
			if (schoolS.equals("")) {
				noStuMaster = true;
			}

			// A student with neither primary nor secondary exception text is never counted. In
			// this method only, such a student is not listed among the not-counted either, because
			// the checks below are skipped.
			boolean countStudent = true;			
			//Error checking
			if (allExceptionsS.equals("")) {
				countStudent = false;
			}
	
			if (!allExceptionsS.equals("")) {		
				// For district 009 the school code is translated through the CaddoSchool map.
				
				String temp = "";
				// For district 009, the school shown is the CaddoSchool value mapped from the
				// first three characters.
				if(districtS.equals("009")) {
					if(schoolS.length() >= 3){
						temp = schoolS.substring(0, 3).trim();
						try{							
						if((temp != null) && (!temp.equals(""))){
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
				
				schoolS = temp;
				//Error checking
				if (noStuMaster) {	
					// The checks run in a fixed order and only the first one that fails is
					// reported: no student master, under 3, code 10 over 5, code 07 at 9 or older,
					// parental refusal without a services plan, no IEP, no placement code, IEP
					// type 1 or 4, no active service, stale IEP, no evaluation, stale evaluation.
					// Each adds a not-counted row with twelve values in header order.
					Vector rowV2 = new Vector(1, 1);
					rowV2.add(nameS);
					rowV2.add(sidnoS);
					rowV2.add(schoolS);
					rowV2.add(raceVal);
					rowV2.add(sexS);
					rowV2.add(gradeS);
					rowV2.add(dobS);
					rowV2.add(ageS);
					rowV2.add(allExceptionsS);
					rowV2.add(evalS);
					rowV2.add(iepS);
					rowV2.add("No " + year + " Student Master matching SIDNO.");
					
					dataV2.add(rowV2);	
					countStudent = false;
				} else if (outOfRange == false && ageI < 3) {
					// The age checks apply only when a service is active. A student with no active
					// service skips them and is reported under the service reasons further down.
					Vector rowV2 = new Vector(1, 1);
					rowV2.add(nameS);
					rowV2.add(sidnoS);
					rowV2.add(schoolS);
					rowV2.add(raceVal);
					rowV2.add(sexS);
					rowV2.add(gradeS);
					rowV2.add(dobS);
					rowV2.add(ageS);
					rowV2.add(allExceptionsS);
					rowV2.add(evalS);
					rowV2.add(iepS);
					rowV2.add("Age less than 3 years");
					
					dataV2.add(rowV2);	
					countStudent = false;
				} else if (outOfRange == false && ageI > 5 && prime.equals("10")){
					Vector rowV2 = new Vector(1, 1);
					rowV2.add(nameS);
					rowV2.add(sidnoS);
					rowV2.add(schoolS);
					rowV2.add(raceVal);
					rowV2.add(sexS);
					rowV2.add(gradeS);
					rowV2.add(dobS);
					rowV2.add(ageS);
					rowV2.add(allExceptionsS);
					rowV2.add(evalS);
					rowV2.add(iepS);
					rowV2.add("Primary Exceptionality is HIN; Age Exceeds Range.");
					
					dataV2.add(rowV2);	
					countStudent = false;
				} else if (outOfRange == false && ageI >= 9 && prime.equals("07")){
					Vector rowV2 = new Vector(1, 1);
					rowV2.add(nameS);
					rowV2.add(sidnoS);
					rowV2.add(schoolS);
					rowV2.add(raceVal);
					rowV2.add(sexS);
					rowV2.add(gradeS);
					rowV2.add(dobS);
					rowV2.add(ageS);
					rowV2.add(allExceptionsS);
					rowV2.add(evalS);
					rowV2.add(iepS);
					rowV2.add("Primary Exceptionality is DD; Age Exceeds Range.");
					
					dataV2.add(rowV2);	
					countStudent = false;
				} else if (parentdecS.equals("R") && schoolLen == 3) {
					// A schoolLen of 3 is the PUBLIC case; longer school codes are never rejected
					// for refusal here.
					Vector rowV2 = new Vector(1, 1);
					rowV2.add(nameS);
					rowV2.add(sidnoS);
					rowV2.add(schoolS);
					rowV2.add(raceVal);
					rowV2.add(sexS);
					rowV2.add(gradeS);
					rowV2.add(dobS);
					rowV2.add(ageS);
					rowV2.add(allExceptionsS);
					rowV2.add(evalS);
					rowV2.add(iepS);
					rowV2.add("Parental Decision Code on IEP/Placement = R(Refused) and no Services Plan");
					
					dataV2.add(rowV2);
					countStudent = false;
				} else if (iepS.equals("")) {
					// Empty IEP text from the history lookup means no IEP or services plan was
					// found for the as-of date.
					Vector rowV2 = new Vector(1, 1);
					rowV2.add(nameS);
					rowV2.add(sidnoS);
					rowV2.add(schoolS);
					rowV2.add(raceVal);
					rowV2.add(sexS);
					rowV2.add(gradeS);
					rowV2.add(dobS);
					rowV2.add(ageS);
					rowV2.add(allExceptionsS);
					rowV2.add(evalS);
					rowV2.add(iepS);
					rowV2.add("No IEP/Placement Information and/or Services Plan Found.");
					
					dataV2.add(rowV2);
					countStudent = false;
				} else if (plcVal < 1) {
					// Reached with a placement of 0 or less, including the empty code turned into
					// 0 above.
					Vector rowV2 = new Vector(1, 1);
					rowV2.add(nameS);
					rowV2.add(sidnoS);
					rowV2.add(schoolS);
					rowV2.add(raceVal);
					rowV2.add(sexS);
					rowV2.add(gradeS);
					rowV2.add(dobS);
					rowV2.add(ageS);
					rowV2.add(allExceptionsS);
					rowV2.add(evalS);
					rowV2.add(iepS);
					rowV2.add("No Placement Code.");
					
					dataV2.add(rowV2);
					countStudent = false;
		    	} else if (iepTypeS.equals("1")) {		//Interim Format
		    		Vector rowV2 = new Vector(1, 1);
		    		rowV2.add(nameS);
		    		rowV2.add(sidnoS);
		    		rowV2.add(schoolS);
		    		rowV2.add(raceVal);
		    		rowV2.add(sexS);
		    		rowV2.add(gradeS);
		    		rowV2.add(dobS);
		    		rowV2.add(ageS);
		    		rowV2.add(allExceptionsS);
		    		rowV2.add(evalS);
		    		rowV2.add(iepS);
		    		rowV2.add("IEP Type equals 1 (Interim).");

		    		dataV2.add(rowV2);
		    		countStudent = false;
				} else if (iepTypeS.equals("4")) {		//Declassification
					Vector rowV2 = new Vector(1, 1);
					rowV2.add(nameS);
					rowV2.add(sidnoS);
					rowV2.add(schoolS);
					rowV2.add(raceVal);
					rowV2.add(sexS);
					rowV2.add(gradeS);
					rowV2.add(dobS);
					rowV2.add(ageS);
					rowV2.add(allExceptionsS);
					rowV2.add(evalS);
					rowV2.add(iepS);
					rowV2.add("IEP Type equals 4 (Declassification).");
					
					dataV2.add(rowV2);
					countStudent = false;
				} else if (outOfRange && !outOfDateIEP) {
					// outOfRange comes from the service history; the IEP flag only picks the
					// wording of the reason.
					Vector rowV2 = new Vector(1, 1);
					rowV2.add(nameS);
					rowV2.add(sidnoS);
					rowV2.add(schoolS);
					rowV2.add(raceVal);
					rowV2.add(sexS);
					rowV2.add(gradeS);
					rowV2.add(dobS);
					rowV2.add(ageS);
					rowV2.add(allExceptionsS);
					rowV2.add(evalS);
					rowV2.add(iepS);
					rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date. In Date IEP.");
					
					dataV2.add(rowV2);
					countStudent = false;
				}else if (outOfRange && outOfDateIEP){
		            Vector rowV2 = new Vector(1, 1);
		            rowV2.add(nameS);
		            rowV2.add(sidnoS);
		            rowV2.add(schoolS);
		            rowV2.add(raceVal);
		            rowV2.add(sexS);
		            rowV2.add(gradeS);
		            rowV2.add(dobS);
		            rowV2.add(ageS);
		            rowV2.add(allExceptionsS);
		            rowV2.add(evalS);
		            rowV2.add(iepS);
		            rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date. Out of Date IEP.");
		            
		            dataV2.add(rowV2);
		            countStudent = false;
		    	} else if (outOfDateIEP) {
		    		Vector rowV2 = new Vector(1, 1);
		    		rowV2.add(nameS);
		    		rowV2.add(sidnoS);
		    		rowV2.add(schoolS);
		    		rowV2.add(raceVal);
		    		rowV2.add(sexS);
		    		rowV2.add(gradeS);
		    		rowV2.add(dobS);
		    		rowV2.add(ageS);
		    		rowV2.add(allExceptionsS);
		    		rowV2.add(evalS);
		    		rowV2.add(iepS);
		    		rowV2.add("Out of Date IEP/Placement and/or Services Plan.");
		    		
		    		dataV2.add(rowV2);
		    		countStudent = false;
				} else if (evalS.equals("")) {
					Vector rowV2 = new Vector(1, 1);
					rowV2.add(nameS);
					rowV2.add(sidnoS);
					rowV2.add(schoolS);
					rowV2.add(raceVal);
					rowV2.add(sexS);
					rowV2.add(gradeS);
					rowV2.add(dobS);
					rowV2.add(ageS);
					rowV2.add(allExceptionsS);
					rowV2.add(evalS);
					rowV2.add(iepS);
					rowV2.add("No Evaluation Information.");
					
					dataV2.add(rowV2);
					countStudent = false;
				}else if (outOfDateEval){
                    Vector rowV2 = new Vector(1, 1);
                    rowV2.add(nameS);
                    rowV2.add(sidnoS);
                    rowV2.add(schoolS);
                    rowV2.add(raceVal);
                    rowV2.add(sexS);
                    rowV2.add(gradeS);
                    rowV2.add(dobS);
                    rowV2.add(ageS);
                    rowV2.add(allExceptionsS);
                    rowV2.add(evalS);
                    rowV2.add(iepS);
                    rowV2.add("Out of Date Evaluation.");
                    
                    dataV2.add(rowV2);
                    countStudent = false;
                }
				
			} // end if except.
			
			// A student is counted only with all five filter marks, an active service and no
			// error. The exact string test means each filter must add exactly one Y.
			if ((printRecord).equals("YYYYY") && (outOfRange == false) && countStudent) {
								
			    mfp[counter] = new seMfpCount(sidnoS, nameS, schoolS, raceVal, sexS, gradeS, ageS, dobS, allExceptionsS, teacherS, iepS, evalS);																							
				counter++;
				
				// Maps the two-character primary code to a fixed table row. Several codes share a
				// row (28 to 31 go to row 19, 32 to 34 to row 20), and any code not listed goes to
				// row 22, OTHER.
				if (prime.equals("01")){
					makeRowMFP(0, ageI, schoolLen, sidnoS);
				} else if (prime.equals("02")) {
					makeRowMFP(1, ageI, schoolLen, sidnoS);
				} else if (prime.equals("03")) {
					makeRowMFP(2, ageI, schoolLen, sidnoS);
				} else if (prime.equals("04")) {
					makeRowMFP(3, ageI, schoolLen, sidnoS);
				} else if (prime.equals("05")) {
					makeRowMFP(4, ageI, schoolLen, sidnoS);
				} else if (prime.equals("07")) {
					makeRowMFP(5, ageI, schoolLen, sidnoS);
				} else if (prime.equals("08")) {
					makeRowMFP(6, ageI, schoolLen, sidnoS);
				} else if (prime.equals("11")) {
					makeRowMFP(7, ageI, schoolLen, sidnoS);
				} else if (prime.equals("12")) {
					makeRowMFP(8, ageI, schoolLen, sidnoS);
				} else if (prime.equals("13")) {
					makeRowMFP(9, ageI, schoolLen, sidnoS);
				} else if (prime.equals("14")) {
					makeRowMFP(10, ageI, schoolLen, sidnoS);
				} else if (prime.equals("15")) {
					makeRowMFP(11, ageI, schoolLen, sidnoS);
				} else if (prime.equals("16")) {
					makeRowMFP(12, ageI, schoolLen, sidnoS);
				} else if (prime.equals("18")) {
					makeRowMFP(13, ageI, schoolLen, sidnoS);
				} else if (prime.equals("19")) {
					makeRowMFP(14, ageI, schoolLen, sidnoS);
				} else if (prime.equals("20")) {
					makeRowMFP(15, ageI, schoolLen, sidnoS);
				} else if (prime.equals("24")) {
					makeRowMFP(16, ageI, schoolLen, sidnoS);
				} else if (prime.equals("25")) {
					makeRowMFP(17, ageI, schoolLen, sidnoS);
				} else if (prime.equals("27")) {
					makeRowMFP(18, ageI, schoolLen, sidnoS);
				} else if (prime.equals("28")) {
					makeRowMFP(19, ageI, schoolLen, sidnoS);
				} else if (prime.equals("29")) {
					makeRowMFP(19, ageI, schoolLen, sidnoS);
				}
				else if (prime.equals("30")) {
					makeRowMFP(19, ageI, schoolLen, sidnoS);
				}
				else if (prime.equals("31")) {
					makeRowMFP(19, ageI, schoolLen, sidnoS);
				}
				else if (prime.equals("32")) {
					makeRowMFP(20, ageI, schoolLen, sidnoS);
				}
				else if (prime.equals("33")) {
					makeRowMFP(20, ageI, schoolLen, sidnoS);
				}
				else if (prime.equals("34")) {
					makeRowMFP(20, ageI, schoolLen, sidnoS);
				}				
				else if (prime.equals("99")) {
					makeRowMFP(21, ageI, schoolLen, sidnoS);
				} else if ( prime.equals("") || prime.equals("00")) {
					makeRowMFP(22, ageI, schoolLen, sidnoS);
				} else {
					makeRowMFP(22, ageI, schoolLen, sidnoS);
				}
						
				// Row 23 is TOTAL and receives every counted student whatever the code.
				makeRowMFP(23, ageI, schoolLen, sidnoS);
			} // end if printRecord & !outOfRange.			
					
			// The count table rows are built inside the loop once the cursor reaches the last row.
			// If rowCount did not match the real number of rows, the COUNTED tab would be empty.
			rowNow = rs.getRow();

            if (rowCount == rowNow) {
            	for (int r = 0; r < 24; r++) {
					rowV = new Vector(1, 1);
					
					// Rows 0 to 21 take their label from the exception table's two columns joined
					// by a space. The counts for columns 1 to 11 follow as text.
					if (r < 22) {
						String disability = exceptNames[r][0] + " " + exceptNames[r][1];
						rowV.addElement(disability);
					} 
					if (r == 22) {
						rowV.addElement("OTHER");
					}
					if (r == 23) {
						rowV.addElement("TOTAL");
					}
				
					for (int c = 1; c < 12; c++){
						String temp = "" + mfpcounter[r][c];
						rowV.addElement(temp);
					} // end for c.
                    dataV.addElement(rowV);
				} // end for r.
			} // end if rowNow.
            		
		} // end while.
	
		// Header and tooltip text are comma-separated strings that createTableHeaders turns into
		// Vectors. Both must keep twelve entries to match rowV2, widths2 and colors2.
		String stHeaders2 = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, DOB, AGE, " +
		                    "EXCEPT, EVAL, IEP, ERROR REASON";

		String stTooltip2 = "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, DOB, AGE, " + 
		                    "EXCEPTIONALITIES, EVALUATION DATE, IEP DATE, ERROR REASON";
		
		Vector headerV2 = new Vector(1, 1);
		headerV2 = spedMisc.createTableHeaders(stHeaders2, headerV2);
		
		Vector tipsV2 = new Vector( 1, 1 );
		tipsV2 = spedMisc.createTableHeaders( stTooltip2, tipsV2 );
		
		// Pixel widths and background colours for each not-counted column, in header order.
		int[] widths2 = { 182,63,63,21,21,28,70,35,56,70,70,450 };
		Color[] colors2 = { lgtyellow, white, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, aqua, aqua, aqua, lgtyellow };
				
		// Passes counter, the number of counted students, so tableRepInfo reads only the filled
		// entries of mfp.
		buildSPEDTable(dataV, mfpS, counter, dataV2, headerV2, tipsV2, widths2, colors2); 

		// Closed only after a full pass; on a SQLException the catch below runs instead.
		rs.close();
		
		} catch (SQLException se) {
			se.printStackTrace();
			String message = "SQL Exception: " + se.getMessage ();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		} //end catch.

	} //end tableAsOfMFPSerHistory
	
	
	// Builds the count tables for the current database, taking exceptionalities from the evaluation history.
	private void tableAsOfMFPSer() {
		
		// Placement, IEP date, IEP type, teacher and service dates come from the current specialed
		// row. For school codes longer than three characters they switch to the services plan
		// fields. Only four filter marks are needed here, and primary codes not listed below reach
		// only the TOTAL row. The count table has 24 rows.
		String measured = "";
		String str = "";				
		int counter = 0;
		
		String filename = "spedManual.txt";
		Translate transLoad = new Translate(filename);		
		String[][] exceptNames = new String[transLoad.getTableSize("exception")][2];
		exceptNames = transLoad.getArray("exception");		

		Vector dataV = new Vector(1, 1);
		Vector dataV2 = new Vector(1, 1);
		Vector rowV;
		
		Date today = new Date();

		try {
		int rowNow = 0;
		mfp = new seMfpCount[rowCount];

		String ageS = "";
		int ageI = 0;

		String except1S = "";
		String totalS = "";

		String schoolS = "";
		String nameS = "";
		String raceS = "";
		String raceVal = "";
		String sexS = "";
		String gradeS = "";
		String dobS = "";
		String sidnoS = "";
		String teacherS = "";
		String evalS = "";
		String iepS = "";

		String[] secExceptS = new String[6];
		String allExceptionsS = "";
		int schoolLen = 0;

		String parentdecS = "";
		String iepTypeS = ""; 
		
		String prime = "";				
		
		
		// Reset all counter variables to zero.
		for (int r = 0; r < 32; r++){
			// Same reset as in the other builders, because mfpS and mfpcounter are shared fields.
			for (int c = 0; c < 12; c++) {
				mfpcounter[r][c] = 0;
				mfpS[r][c] = "";
			} // end for c.
		} // end for r.

		Vector schV = optSchV;
  		Vector gradeV = optGradeV;
  		Vector raceV = optRaceV;
  		Vector sexV = optSexV;		 
  		
		
		// Same enrolment window as in the history builder.
		String asofdateOption = "";
		String stdistOption = "";
		if (!ASOFDATE.equals("")) {
			asofdateOption =  " AND ( ((stedate is null OR stedate<='" + ASOFDATE + "') " +
	                                   "AND stldate is null) OR ((stedate is null OR " +					   
			                           "stedate<='" + ASOFDATE + "') and (stldate >= '" + ASOFDATE +
			                           "')) ) " ;
		}
		stdistOption = " AND stdistrict = '" + districtS + "' ";

		int processingI = 0;
		
		while (rs.next()) {
			processingI++;
			
			// print rowCount status.
			pbt.processLabel.setText(" Processing record " + processingI + " of " + rowCount + " records.");
			if (((processingI % 10) == 0) || processingI == rowCount) {
				pbt.jackBar.setValue(processingI);
				pbt.jackBar.setStringPainted(true);
			}

			ageS = "";
			ageI = 0;
			gradeS = "";
			schoolS = "";
			raceS = "";
	        raceVal = "";
			sexS = "";
			gradeS = "";
			dobS = "";
			schoolLen = 0;

			String printRecord = "";
			boolean noStuMaster = false;
			boolean outOfRange = false;
			
			//*******Sped Info**************************************
			str = makeString(rs.getString(1));

			if (!(str.equals(""))) {
				str = str + ", ";
			}

			int len = str.length();
			
			measured = fixedLenRptStr(2, 4, (25 - len)) + "  ";			

			// Test for nulls.
			nameS = makeString(str + measured);
			
			// Placement code from the IEP fields; for longer school codes it is replaced below by
			// the services plan placement.
			int plcVal = rs.getInt("seplacesrvdetermcode");	

			sidnoS = makeString(rs.getString("sesidno"));
			//Get the Evaluation History Information
			String evalSelectS = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC";
			// Unlike the history builder, this SQL has no as-of or code condition. ASOFDATE and
			// asofdateD are passed on to getEvalHistoryInfo together with the query.
			Vector evalV = spedMisc.getEvalHistoryInfo(sidnoS,evalSelectS,asofdateD,ASOFDATE,con);

			String tempPrime = evalV.get(1).toString();
			except1S = spedMisc.getSerExcept(tempPrime);			

			// Same two-character normalisation as the history builder. The exceptions text is the
			// translated primary and secondary values joined by a space.
			prime = makeString(tempPrime);
			if (tempPrime.length() > 2) {
				prime = tempPrime.substring(0,2);
			} else if (tempPrime.length() == 1) {
				prime = "0" + tempPrime.substring(0,1);
			}

			String except2S = spedMisc.getSerExcept(evalV.get(2).toString());

			allExceptionsS = except1S + " " + except2S;
			
			evalS = evalV.get(0).toString();
			boolean outOfDateEval = false;
			
			String checkEval = evalV.get(3).toString();
			if(checkEval.equals("true")){
			    outOfDateEval = true;
			}

			// The teacher name comes from the current IEP teacher field and is only displayed,
			// never filtered.
			teacherS = spedMisc.empName(makeString(rs.getString("sespecteachiepnum")));
											
			parentdecS = makeString(rs.getString("separdeciepplccode"));
			iepTypeS = makeString(rs.getString("seieptypecode"));
			iepS = makeString(rs.getString("seiepplccommeetdate"));
			
			String stQuery = "SELECT stsidno, stedate, stldate, stschool, stethnic, stgender, stgrade, stbirthdate "
					+ "FROM stu0001 WHERE stsidno = '" + sidnoS + "' AND styear = '" +year + "' "
					+ stdistOption + asofdateOption + " ORDER BY stldate";
			ResultSet asofRs = dlink.executeQuery(stQuery, false);

			// Same enrolment lookup and filters as the history builder, without the teacher
			// filter.
			if (asofRs.last()) {
				Date bdate = asofRs.getDate("stbirthdate");
				ageI = spedMisc.calcAge(bdate, todayC);

				ageS = "" + ageI;
				if (ageS == null) {
					ageS = "";	
				} else {
					ageS = ageS.trim();
				}

				if (ageI < 10) {
					ageS = "0" + ageI;
				} else {
					ageS = "" + ageI;
				}
				schoolS = makeString(asofRs.getString("stschool"));
				schoolLen = schoolS.length();				
				
				if ( schoolS.length() > 0) {
					//School
					if (schV.size() >= 1) {
						for (int i = 0; i < schV.size(); i++) {
							String schtemp = makeString(schV.get(i).toString()).trim();		                    
							if (schtemp.equals(schoolS)) {
								printRecord = printRecord + "Y";
								break;
							}
						} // end for.
					} else {
			            printRecord = printRecord + "Y";
					}
				}
				schoolS = spedMisc.schoolInits(schoolS);
				
				// School codes longer than three characters take IEP date, placement and type from
				// the services plan fields, so the IEP checks below test the services plan for
				// those students.
				if(schoolLen > 3){
					iepS = makeString(rs.getString("seservplandate"));
					plcVal = rs.getInt("seservplanplace");	
					iepTypeS = makeString(rs.getString("seservtypecode"));
				}
			
		
				raceS = makeString(asofRs.getString("stethnic"));
				if (raceV.size() < 1) {
					printRecord = printRecord + "Y";

					for (int i = 0; i < 5; i++) {
						String racet = race[i + 1][1];
						if (racet.equals(raceS)) {
		                    raceVal = race[i + 1][0];
							break;
						}
					}
				} else {
					for (int j = 0; j < raceV.size(); j++) {
						for (int i = 0; i < 5; i++) {
							String racet = race[i + 1][1];
							if (racet.equals(raceS) && racet.equals(makeString(raceV.get(j).toString()))) {
								printRecord = printRecord + "Y";
		                        raceVal = race[i + 1][0];
								break;
							}
						}
					}
				}
		
				//Sex
				sexS = makeString(asofRs.getString("stgender"));
				if (sexV.size() >= 1) {
					for (int i = 0; i < sexV.size(); i++) {
						if (makeString(sexV.get(i).toString()).equals(sexS)) {
							printRecord = printRecord + "Y";
							break;
						}
					} // end for.
				} else {
		            printRecord = printRecord + "Y";
				}
		        	
				//Grade
				gradeS = makeString(asofRs.getString("stgrade"));
				if (gradeV.size() >= 1) {
					for (int i = 0; i < gradeV.size(); i++) {
						if (makeString(gradeV.get(i).toString()).equals(gradeS)) {
		                    printRecord = printRecord + "Y";
							break;
						}
					} // end for.
				} else {
		            printRecord = printRecord + "Y";
				}

				dobS = makeString(asofRs.getString("stbirthdate"));

			} // if last.

			// A student is in range when any one of the seven service periods (main service or
			// supplementary 1 to 6) covers the as-of date. The chain stops at the first period
			// that does.
			boolean outOfRange2 = true;
			outOfRange2 = isCurrentSped(rs.getDate(   "seservstartdate"), rs.getDate("seservtermdate"));
			
			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate1"), rs.getDate("sesupservtermdate1"));
			}
			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate2"), rs.getDate("sesupservtermdate2"));
			}

			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate3"), rs.getDate("sesupservtermdate3"));
			}
			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate4"), rs.getDate("sesupservtermdate4"));
			}
			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate5"), rs.getDate("sesupservtermdate5"));
			}
			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate6"), rs.getDate("sesupservtermdate6"));
			}
			
			if(! outOfRange2) {
				outOfRange = true;
			} else {
				outOfRange = false;
			}
	
			
			// The IEP date must lie within one year back from the as-of date, both ends included,
			// or the student is marked out of date.
			boolean outOfDateIEP = false;
			
			try{
				SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
				Date iepDate = pgf.parse(iepS);
	
				// If either date is empty or not in yyyy-MM-dd form, the parse throws, the rest of
				// the block is skipped and outOfDateIEP stays false.
				Date evalDate = pgf.parse(evalS);
							
				String tempY = ASOFDATE.substring(0, 4);
				int y = Integer.parseInt(tempY) - 1;  // 1-year rule.
				int y3 = Integer.parseInt(tempY) - 3;  // 3-year rule.
			
				// Builds the date one year back by lowering the year and keeping the MM-dd part of
				// ASOFDATE.
				String asof = "" + y + "-" + ASOFDATE.substring(5, 10);
				String asof3 = "" + y3 + "-" + ASOFDATE.substring(5, 10);
				
				Date asofYearAgoD = pgf.parse(asof);
				Date asof3AgoD = pgf.parse(asof3);
				System.out.println("iepDate = " + iepDate);
				System.out.println("asofdateD = " + asofdateD);
				System.out.println("asofYearAgoD = " + asofYearAgoD);
					
				// Out of date when the IEP is after the as-of date or strictly before the date one
				// year earlier. A date exactly one year back still passes.
				if((!iepDate.before(asofdateD) && !(iepDate.compareTo(asofdateD)==0)) || (!iepDate.after(asofYearAgoD) && !(iepDate.compareTo(asofYearAgoD)==0))){
				    outOfDateIEP = true;
				}
			} catch(Exception ed) {
				String message = ed.getMessage();
				System.out.println(message);
			}
							
			// An empty school here also covers a schoolInits result that came back empty.
			if (schoolS.equals("")) {
				noStuMaster = true;
			}
			
			boolean countStudent = true;
			
			// For district 009 the school code is translated through the CaddoSchool map.
			
			String temp2 = "";
			// Unlike the history builder, the district 009 mapping runs for every student here,
			// before the error checks.
			if(districtS.equals("009")){
				if(schoolS.length() >= 3){
					temp2 = schoolS.substring(0, 3).trim();
					try{
					if((!(temp2.equals(""))) && (temp2 != null)){
						if(CaddoSchool.containsKey(temp2)){
							temp2 = CaddoSchool.get(temp2).toString().trim();							
						}else{
							System.out.println("doesn't contain school");
						}								
					}
					}catch(Exception e){
						e.printStackTrace();
					}						
				}else{
					temp2 = schoolS;
				}
			}else{
				temp2 = schoolS;
			}								
						
			schoolS = temp2;	
			
			//Error checking
			if (noStuMaster) {	
				// Same first-match error chain as the history builder. outOfDateEval comes from
				// the evaluation history flag.
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("No " + year + " Student Master matching SIDNO.");
				
				dataV2.add(rowV2);	
				countStudent = false;
			} else if (outOfRange == false && ageI < 3) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("Age less than 3 years");
				
				dataV2.add(rowV2);	
				countStudent = false;
			} else if (outOfRange == false && ageI > 5 && prime.equals("10")){
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("Primary Exceptionality is HIN; Age Exceeds Range.");
				
				dataV2.add(rowV2);	
				countStudent = false;
			} else if (outOfRange == false && ageI >= 9 && prime.equals("07")){
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("Primary Exceptionality is DD; Age Exceeds Range.");
				
				dataV2.add(rowV2);	
				countStudent = false;
			} else if (parentdecS.equals("R") && schoolLen == 3) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("Parental Decision Code on IEP/Placement = R(Refused) and no Services Plan");
				
				dataV2.add(rowV2);
				countStudent = false;
			} else if (iepS.equals("")) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("No IEP/Placement Information and/or Services Plan Found.");
				
				dataV2.add(rowV2);
				countStudent = false;
			} else if (plcVal < 1) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("No Placement Code.");
				
				dataV2.add(rowV2);
				countStudent = false;
	    	} else if (iepTypeS.equals("1")) {		//Interim Format
	    		Vector rowV2 = new Vector(1, 1);
	    		rowV2.add(nameS);
	    		rowV2.add(sidnoS);
	    		rowV2.add(schoolS);
	    		rowV2.add(raceVal);
	    		rowV2.add(sexS);
	    		rowV2.add(gradeS);
	    		rowV2.add(dobS);
	    		rowV2.add(ageS);
	    		rowV2.add(allExceptionsS);
	    		rowV2.add(evalS);
	    		rowV2.add(iepS);
	    		rowV2.add("IEP Type equals 1 (Interim).");

	    		dataV2.add(rowV2);
	    		countStudent = false;
			} else if (iepTypeS.equals("4")) {		//Declassification
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("IEP Type equals 4 (Declassification).");
				
				dataV2.add(rowV2);
				countStudent = false;
			} else if (outOfRange && !outOfDateIEP) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date. In Date IEP.");
				
				dataV2.add(rowV2);
				countStudent = false;
			}else if (outOfRange && outOfDateIEP){
	            Vector rowV2 = new Vector(1, 1);
	            rowV2.add(nameS);
	            rowV2.add(sidnoS);
	            rowV2.add(schoolS);
	            rowV2.add(raceVal);
	            rowV2.add(sexS);
	            rowV2.add(gradeS);
	            rowV2.add(dobS);
	            rowV2.add(ageS);
	            rowV2.add(allExceptionsS);
	            rowV2.add(evalS);
	            rowV2.add(iepS);
	            rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date. Out of Date IEP.");
	            
	            dataV2.add(rowV2);
	            countStudent = false;
	    	} else if (outOfDateIEP) {
	    		Vector rowV2 = new Vector(1, 1);
	    		rowV2.add(nameS);
	    		rowV2.add(sidnoS);
	    		rowV2.add(schoolS);
	    		rowV2.add(raceVal);
	    		rowV2.add(sexS);
	    		rowV2.add(gradeS);
	    		rowV2.add(dobS);
	    		rowV2.add(ageS);
	    		rowV2.add(allExceptionsS);
	    		rowV2.add(evalS);
	    		rowV2.add(iepS);
	    		rowV2.add("Out of Date IEP/Placement and/or Services Plan.");
	    		
	    		dataV2.add(rowV2);
	    		countStudent = false;
			} else if (evalS.equals("")) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("No Evaluation Information.");
				
				dataV2.add(rowV2);
				countStudent = false;
			}else if (outOfDateEval){
                Vector rowV2 = new Vector(1, 1);
                rowV2.add(nameS);
                rowV2.add(sidnoS);
                rowV2.add(schoolS);
                rowV2.add(raceVal);
                rowV2.add(sexS);
                rowV2.add(gradeS);
                rowV2.add(dobS);
                rowV2.add(ageS);
                rowV2.add(allExceptionsS);
                rowV2.add(evalS);
                rowV2.add(iepS);
                rowV2.add("Out of Date Evaluation.");
                
                dataV2.add(rowV2);
                countStudent = false;
            }
			
			
			// Four filter marks are required here (school, race, sex, grade) because this path has
			// no teacher filter.
			if ((printRecord).equals("YYYY") && (outOfRange == false) && countStudent) {
								
			    mfp[counter] = new seMfpCount(sidnoS, nameS, schoolS, raceVal, sexS, gradeS, ageS, dobS, allExceptionsS, teacherS, iepS, evalS);																							
				counter++;
				
				String tempExcept = "";
				// This loop sends codes 01 to 06 to rows 0 to 5. The if statements below are
				// independent of each other, so a code reaches every row whose test it matches.
				for(int i = 0; i < 6; i++){
					tempExcept = "0"+(i+1);
					if(prime.equals(tempExcept)){					
						makeRowMFP(i, ageI, schoolLen, sidnoS);
					}
				}
				
				if (prime.equals("07")) {
					makeRowMFP(5, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("08")) {
					makeRowMFP(6, ageI, schoolLen, sidnoS);
				}			
				if (prime.equals("11")) {
					makeRowMFP(7, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("12")) {
					makeRowMFP(8, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("13")) {
					makeRowMFP(9, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("14")) {
					makeRowMFP(10, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("15")) {
					makeRowMFP(11, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("16")) {
					makeRowMFP(12, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("18")) {
					makeRowMFP(13, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("19")) {
					makeRowMFP(14, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("20")) {
					makeRowMFP(15, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("24")) {
					makeRowMFP(16, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("25")) {
					makeRowMFP(17, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("27")) {
					makeRowMFP(18, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("28")) {
					makeRowMFP(19, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("32")) {
					makeRowMFP(20, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("99")) {
					makeRowMFP(21, ageI, schoolLen, sidnoS);
				}
				// Empty or 00 primary codes go to row 22, labelled OTHER. Codes not tested
				// anywhere here reach only row 23.
				if ( prime.equals("") || prime.equals("00")) {
					makeRowMFP(22, ageI, schoolLen, sidnoS);
				}
						
				makeRowMFP(23, ageI, schoolLen, sidnoS);
			} // end if printRecord & !outOfRange.			
					
			rowNow = rs.getRow();

            if (rowCount == rowNow) {
            	// 24 rows, as in the history builder: 22 labelled from the exception table, then
            	// OTHER and TOTAL.
            	for (int r = 0; r < 24; r++) {
					rowV = new Vector(1, 1);
					
					if (r < 22) {
						String disability = exceptNames[r][0] + " " + exceptNames[r][1];
						rowV.addElement(disability);
					} 
					if (r == 22) {
						rowV.addElement("OTHER");
					}
					if (r == 23) {
						rowV.addElement("TOTAL");
					}
				
					for (int c = 1; c < 12; c++){
						String temp = "" + mfpcounter[r][c];
						rowV.addElement(temp);
					} // end for c.
                    dataV.addElement(rowV);
				} // end for r.
			} // end if rowNow.
            		
		} // end while.
	
		String stHeaders2 = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, DOB, AGE, " +
		                    "EXCEPT, EVAL, IEP, ERROR REASON";

		String stTooltip2 = "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, DOB, AGE, " + 
		                    "EXCEPTIONALITIES, EVALUATION DATE, IEP DATE, ERROR REASON";
		
		Vector headerV2 = new Vector(1, 1);
		headerV2 = spedMisc.createTableHeaders(stHeaders2, headerV2);
		
		Vector tipsV2 = new Vector( 1, 1 );
		tipsV2 = spedMisc.createTableHeaders( stTooltip2, tipsV2 );
		
		int[] widths2 = { 182,63,63,21,21,28,70,35,56,70,70,450 };
		Color[] colors2 = { lgtyellow, white, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, aqua, aqua, aqua, lgtyellow };
				
		buildSPEDTable(dataV, mfpS, counter, dataV2, headerV2, tipsV2, widths2, colors2); 

		rs.close();
		
		} catch (SQLException se) {
			se.printStackTrace();
			String message = "SQL Exception: " + se.getMessage ();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		} //end catch.

	} //end tableAsOfMFPSer
	
	// The main methods to display the 1st table.
	private void tableAsOfMFP() {
		
		// Range-filter builder. School, grade and race bounds arrive as strings and are checked as
		// numeric ranges. Exception codes come from seprimexceptcode and sesecexceptcode1 to 6,
		// and both the one-year IEP window and the three-year evaluation window are computed here.
		// The count table has 31 rows: 29 from the exception table, then OTHER and TOTAL.
		String measured = "";
		String str = "";				
		int counter = 0;
		
		String filename = "spedManual.txt";
		Translate transLoad = new Translate(filename);		
		String[][] exceptNames = new String[transLoad.getTableSize("exception")][2];
		exceptNames = transLoad.getArray("exception");		

		Vector dataV = new Vector(1, 1);
		Vector dataV2 = new Vector(1, 1);
		Vector rowV;
		
		Date today = new Date();

		try {
		int rowNow = 0;
		mfp = new seMfpCount[rowCount];

		String ageS = "";
		int ageI = 0;

		String except1S = "";
		String totalS = "";

		String schoolS = "";
		String nameS = "";
		String raceS = "";
		String raceVal = "";
		String sexS = "";
		String gradeS = "";
		String dobS = "";
		String sidnoS = "";
		String teacherS = "";
		String evalS = "";
		String iepS = "";

		String[] secExceptS = new String[6];
		String allExceptionsS = "";
		int schoolLen = 0;

		String parentdecS = "";
		String iepTypeS = ""; 
		
		String prime = "";				
		
		
		// Reset all counter variables to zero.
		for (int r = 0; r < 32; r++){
			for (int c = 0; c < 12; c++) {
				mfpcounter[r][c] = 0;
				mfpS[r][c] = "";
			} // end for c.
		} // end for r.

		//*** optSchD, optSchT, homeF, homeT ******************************	

		int schoolI = 0;
		// The defaults 0 and 999999 mean no school range. They are also compared literally below
		// to tell whether a range was given.
		int fromSchool = 0;
		int toSchool = 999999;
		
		if (weekrptSchF == null) {
			weekrptSchF = "";
		} else {
			weekrptSchF = weekrptSchF.trim();
		}
		
		if (weekrptSchT == null) {
			weekrptSchT = "";
		} else {
			weekrptSchT = weekrptSchT.trim();
		}
		boolean homeF = false;
		boolean homeT = false;
		
		if (!weekrptSchF.equals("")) {
			String icheckF = weekrptSchF.substring(0, 1);
			
			if (icheckF.equals("I")) {
				homeF = true;
			} else {
				fromSchool = Integer.parseInt(weekrptSchF);
			}
		}
		
		if (!weekrptSchT.equals("")) {
			String icheckT = weekrptSchT.substring(0, 1);
			if (icheckT.equals("I")) {
				homeT = true;
			} else {
				toSchool = Integer.parseInt(weekrptSchT);
			}
		}
		System.out.print("fromSchool, toSchool, homeF, homeT = ");
		System.out.println(fromSchool  + ", " + toSchool + ", " +homeF + ", " + homeT);
		//*****************************************************************

		//** optGradeF, optGradeT **************************************
		int gradeI = 0;
		// An empty bound leaves the defaults 0 and 12. A bound of -1 is never parsed, so fromGrade
		// stays 0 when the lower bound is -1.
		int fromGrade = 0;
		int toGrade = 12;


		if (optGradeF == null) {
			optGradeF = "";
		} else {
			optGradeF = optGradeF.trim();
		}
		
		if (optGradeT == null) {
			optGradeT = "";
		} else {
			optGradeT = optGradeT.trim();
		}

		// Grade bounds are cut to two characters before parsing.
		if (optGradeF.length() > 2) {
			optGradeF = optGradeF.substring(0, 2);
		}

		if (optGradeT.length() > 2) {
			optGradeT = optGradeT.substring(0, 2);
		}

		if (!optGradeF.equals("") && !optGradeF.equals("-1")) {
			fromGrade = Integer.parseInt(optGradeF);
		}
		
		if (!optGradeT.equals("") && !optGradeT.equals("-1")) {
			toGrade = Integer.parseInt(optGradeT);
		}
		
		System.out.println("optGradeF, optGradeT = " + optGradeF + ", " + optGradeT);
		//*****************************************************************

		//** optRaceF, optRaceT **************************************

		int fromRace = 0;
		int toRace = 99;

		if (optRaceF == null) {
			optRaceF = "";
		} else {
			optRaceF = optRaceF.trim();
		}
		if (optRaceT == null) {
			optRaceT = "";
		} else {
			optRaceT = optRaceT.trim();
		}

		// Race bounds keep only their first character and become positions in the race table, e.g.
		// 2 to 3.
		if (optRaceF.length() > 1) {
			optRaceF = optRaceF.substring(0, 1);
		}

		if (optRaceT.length() > 1) {
			optRaceT = optRaceT.substring(0, 1);
		}

		if (!optRaceF.equals("")) {
			fromRace = Integer.parseInt(optRaceF);
		}
		
		if (!optRaceT.equals("")) {
			toRace = Integer.parseInt(optRaceT);
		}
		System.out.println("optRaceF, optRaceT = " + optRaceF + ", " + optRaceT);
		//*****************************************************************

		// **** optSex **********************************************
		if (optSex == null) {
			optSex = "";
		} else {
			optSex = optSex.trim();
		}
		System.out.println("optSex = " + optSex);
		//*****************************************************************

		String asofdateOption = "";
		String stdistOption = "";
		if (!ASOFDATE.equals("")) {
			asofdateOption = " AND ( ((stedate is null OR stedate<='" + ASOFDATE + "') " +
	                                                            "AND stldate is null) OR ((stedate is null OR " +					   
			                           "stedate<='" + ASOFDATE + "') and (stldate >= '" + ASOFDATE +
			                           "')) ) " ;
		}

		stdistOption = " AND stdistrict = '" + districtS + "' ";

		int processingI = 0;
		
		while (rs.next()) {
			processingI++;
			
			// print rowCount status.
			pbt.processLabel.setText(" Processing record " + processingI + " of " + rowCount + " records.");
			if (((processingI % 10) == 0) || processingI == rowCount) {
				pbt.jackBar.setValue(processingI);
				pbt.jackBar.setStringPainted(true);
			}

			ageS = "";
			ageI = 0;
			gradeS = "";
			schoolS = "";
			raceS = "";
	        raceVal = "";
			sexS = "";
			gradeS = "";
			dobS = "";
			schoolLen = 0;

			String printRecord = "";
			boolean noStuMaster = false;
			boolean outOfRange = false;
			
			//*******Sped Info**************************************
			str = makeString(rs.getString(1));

			if (!(str.equals(""))) {
				str = str + ", ";
			}

			int len = str.length();
			
			measured = fixedLenRptStr(2, 4, (25 - len)) + "  ";			

			// Test for nulls.
			nameS = makeString(str + measured);
			
			// Placement from the IEP fields; replaced below for school codes longer than three
			// characters.
			int plcVal = rs.getInt("seplacesrvdetermcode");	

			prime = "";
			// The primary code is padded to two digits, so 5 becomes 05, and becomes prime for the
			// row mapping.
			except1S = rs.getString("seprimexceptcode");			
			if (except1S != null) {
				except1S = except1S.trim();
				len = except1S.length();
				if (len < 2) {
					except1S = "0" + except1S;
				}
			} else {
				except1S = "";
			}
			prime = except1S;
			allExceptionsS = except1S;
			int exNum = 0;
			// Secondary codes are padded the same way and appended after a comma unless they are
			// 00 or empty. Primary 5 with secondaries 12 and 0 gives "05, 12".
			for (int i = 0; i < 6; i++) {
				exNum = i+1;
				secExceptS[i] = rs.getString("sesecexceptcode" + exNum);
				if (secExceptS[i] == null) {
					secExceptS[i] = "";	
				} else {
					len = secExceptS[i].length();
					
					if (len < 2) {
						secExceptS[i] = "0" + secExceptS[i];
					}
					
					secExceptS[i] = secExceptS[i].trim();
		
					if (!secExceptS[i].equals("00") && !secExceptS[i].equals("")) {
						allExceptionsS = allExceptionsS + ", " + secExceptS[i];
					}
				}
			} // end for.

			sidnoS = makeString(rs.getString("sesidno"));
			teacherS = spedMisc.empName(makeString(rs.getString("sespecteachiepnum")));
			parentdecS = makeString(rs.getString("separdeciepplccode"));
			iepTypeS = makeString(rs.getString("seieptypecode"));
			iepS = makeString(rs.getString("seiepplccommeetdate"));
		
			// On this path the evaluation date comes from the specialed row, not from history.
			evalS = makeString(rs.getString("secomprptdisspvdate"));
			
			String stQuery = "SELECT stsidno, stedate, stldate, stschool, stethnic, stgender, stgrade, stbirthdate "
					+ "FROM stu0001 WHERE stsidno = '" + sidnoS + "' AND styear = '" +year + "' "
					+ stdistOption + asofdateOption + " ORDER BY stldate";
			ResultSet asofRs = dlink.executeQuery(stQuery, false);

			// Same enrolment lookup as the other builders; age comes from the as-of date.
			if (asofRs.last()) {
				Date bdate = asofRs.getDate("stbirthdate");
				ageI = spedMisc.calcAge(bdate, todayC);

				ageS = "" + ageI;
				if (ageS == null) {
					ageS = "";	
				} else {
					ageS = ageS.trim();
				}

				if (ageI < 10) {
					ageS = "0" + ageI;
				} else {
					ageS = "" + ageI;
				}
				// Every K becomes 9 so that codes containing K can be parsed as numbers in the
				// range test. schoolLen is taken from this converted code.
				schoolS = changeAlphaToNum(makeString(asofRs.getString("stschool")));
				schoolLen = schoolS.length();				
				if (!homeF && !homeT) {
					String icheck = schoolS.length() > 0 ? schoolS.substring(0, 1) : "";
					//Home School
					if (icheck.equals("I")) {
						if (fromSchool == 0 && toSchool == 999999) {
							printRecord = printRecord + "Y";	
						}
					} else {
						schoolI = schoolS.equals("") ? 0 : Integer.parseInt(schoolS);
						if ((schoolI >= fromSchool && schoolI <= toSchool) || schoolS.equals("") || fromSchool == 700) {
							printRecord = printRecord + "Y";
						}
					}
				} else {
					String icheck = schoolS.length() > 0 ? schoolS.substring(0, 1) : "";
					//Home School
					if (icheck.equals("I")) {
						printRecord = printRecord + "Y";
					}
				}
				// The display value comes from schoolInits on the raw code, not on the K-converted
				// one.
				schoolS = spedMisc.schoolInits(asofRs.getString("stschool"));
				if(schoolLen > 3){
					iepS = makeString(rs.getString("seservplandate"));
					plcVal = rs.getInt("seservplanplace");	
					iepTypeS = makeString(rs.getString("seservtypecode"));
				}
				
		
				raceS = asofRs.getString("stethnic");
				if (raceS != null) {
					raceS = raceS.trim();
				}

				// With no race bounds, every student passes and rows 1 to 5 are scanned only to
				// find the display value.
				if (optRaceF.equals("") && optRaceT.equals("")) {
					printRecord = printRecord + "Y";

					for (int i = 0; i < 5; i++) {
						String racet = race[i + 1][1];
						if (racet.equals(raceS)) {
		                    raceVal = race[i + 1][0];
						}
					}
				} else {
					// Scans the race rows from fromRace to toRace. With bounds 2 and 3, i runs
					// over 1 and 2, so rows 2 and 3 are compared. The i + 1 test stops at the end
					// of the table, which matters because toRace defaults to 99 when only a lower
					// bound is given.
					for (int i = fromRace - 1; i < toRace && i + 1 < race.length; i++) {
						String racet = race[i + 1][1];
						if (racet.equals(raceS)) {
							printRecord = printRecord + "Y";
		                    raceVal = race[i + 1][0];

						}
					}
				}
		
				//sex.
				sexS = makeString(asofRs.getString("stgender"));
				// An empty optSex passes everyone; otherwise the gender must match exactly.
				if (sexS.equals(optSex) || optSex.equals("")) {
					printRecord = printRecord + "Y";
				}
		
				
				//grade.
				gradeS = makeString(asofRs.getString("stgrade"));
				// Lower bound -1: if the upper bound is empty or -1, or the student's grade is -1,
				// only grade -1 passes. Otherwise the grade must parse as an integer and lie
				// between fromGrade, which is 0 here, and toGrade.
				if (optGradeF.equals("-1")) {
					if (gradeS.equals("-1") || optGradeT.equals("-1") || optGradeT.equals("")) { 
						if (gradeS.equals("-1")) {
		                    printRecord = printRecord + "Y";
						}
					} else {
						gradeI = Integer.parseInt(gradeS);
						if (gradeI >= fromGrade && gradeI <= toGrade) {
		                    printRecord = printRecord + "Y";
						}
					}
				} else {
					// With both grade bounds empty, everyone passes. Otherwise gradeS must be
					// numeric and lie within the bounds, both ends included.
					if (optGradeF.equals("") && optGradeT.equals("")) {
		                printRecord = printRecord + "Y";
					} else {
						gradeI = Integer.parseInt(gradeS);
						if (gradeI >= fromGrade && gradeI <= toGrade) {
		                    printRecord = printRecord + "Y";
						}
					}
				}

				dobS = makeString(asofRs.getString("stbirthdate"));

			} // if last.
			
			boolean outOfRange2 = true;
			// Same seven-period service test as in tableAsOfMFPSer.
			outOfRange2 = isCurrentSped(rs.getDate(   "seservstartdate"), rs.getDate("seservtermdate"));
			
			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate1"), rs.getDate("sesupservtermdate1"));
			}

			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate2"), rs.getDate("sesupservtermdate2"));
			}

			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate3"), rs.getDate("sesupservtermdate3"));
			}

			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate4"), rs.getDate("sesupservtermdate4"));
			}

			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate5"), rs.getDate("sesupservtermdate5"));
			}

			if(! outOfRange2) {
				outOfRange2 = isCurrentSped(rs.getDate("sesupservstartdate6"), rs.getDate("sesupservtermdate6"));
			}

            
			if(! outOfRange2) {
				outOfRange = true;
			} else {
				outOfRange = false;
			}

			boolean outOfDateIEP = false;
			boolean outOfDateEval = false;
			
			try{
				SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
				Date iepDate = pgf.parse(iepS);
				Date evalDate = pgf.parse(evalS);
							
				// One parse failure, such as an empty IEP or evaluation date, leaves both flags
				// false. The empty-date cases are reported by their own checks in the error chain.
				String tempY = ASOFDATE.substring(0, 4);  
				int y = Integer.parseInt(tempY) - 1;  // 1 yr rule
				int y3 = Integer.parseInt(tempY) - 3;  // 3 yr rule

				// asof is one year and asof3 three years before ASOFDATE, keeping its month and
				// day.
				String asof = "" + y + "-" + ASOFDATE.substring(5, 10);
				String asof3 = "" + y3 + "-" + ASOFDATE.substring(5, 10);
				
				Date asofYearAgoD = pgf.parse(asof);
				Date asof3AgoD = pgf.parse(asof3);
				System.out.println("iepDate = " + iepDate);
				System.out.println("asofdateD = " + asofdateD);
				System.out.println("asofYearAgoD = " + asofYearAgoD);
					
				if((!iepDate.before(asofdateD) && !(iepDate.compareTo(asofdateD)==0)) || (!iepDate.after(asofYearAgoD) && !(iepDate.compareTo(asofYearAgoD)==0))){
				    outOfDateIEP = true;
				}

				// The evaluation window runs from three years back up to the as-of date, both ends
				// included.
				if((!evalDate.before(asofdateD) && !(evalDate.compareTo(asofdateD)==0)) || (!evalDate.after(asof3AgoD) && !(evalDate.compareTo(asof3AgoD)==0))){
				    outOfDateEval = true;			
				}
			} catch(Exception ed) {
				String message = ed.getMessage();
				System.out.println(message);
			}
							
			if (schoolS.equals("")) {
				noStuMaster = true;
			}
			
			boolean countStudent = true;
			
			// For district 009 the school code is translated through the CaddoSchool map.
			
			String temp2 = "";
			if(districtS.equals("009")){
				if(schoolS.length() >= 3){
					temp2 = schoolS.substring(0, 3).trim();
					try{
					if((!(temp2.equals(""))) && (temp2 != null)){
						if(CaddoSchool.containsKey(temp2)){
							temp2 = CaddoSchool.get(temp2).toString().trim();							
						}else{
							System.out.println("doesn't contain school");
						}								
					}
					}catch(Exception e){
						e.printStackTrace();
					}						
				}else{
					temp2 = schoolS;
				}
			}else{
				temp2 = schoolS;
			}								
						
			schoolS = temp2;	
			
			//Error checking
			if (noStuMaster) {	
				// Same first-match error chain as the other builders. Here outOfDateEval comes
				// from the three-year window computed above.
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("No " + year + " Student Master matching SIDNO.");
				
				dataV2.add(rowV2);	
				countStudent = false;
			} else if (outOfRange == false && ageI < 3) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("Age less than 3 years");
				
				dataV2.add(rowV2);	
				countStudent = false;
			} else if (outOfRange == false && ageI > 5 && prime.equals("10")){
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("Primary Exceptionality is HIN; Age Exceeds Range.");
				
				dataV2.add(rowV2);	
				countStudent = false;
			} else if (outOfRange == false && ageI >= 9 && prime.equals("07")){
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("Primary Exceptionality is DD; Age Exceeds Range.");
				
				dataV2.add(rowV2);	
				countStudent = false;
			} else if (parentdecS.equals("R") && schoolLen == 3) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("Parental Decision Code on IEP/Placement = R(Refused) and no Services Plan");
				
				dataV2.add(rowV2);
				countStudent = false;
			} else if (iepS.equals("")) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("No IEP/Placement Information and/or Services Plan Found.");
				
				dataV2.add(rowV2);
				countStudent = false;
			} else if (plcVal < 1) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("No Placement Code.");
				
				dataV2.add(rowV2);
				countStudent = false;
	    	} else if (iepTypeS.equals("1")) {		//Interim Format
	    		Vector rowV2 = new Vector(1, 1);
	    		rowV2.add(nameS);
	    		rowV2.add(sidnoS);
	    		rowV2.add(schoolS);
	    		rowV2.add(raceVal);
	    		rowV2.add(sexS);
	    		rowV2.add(gradeS);
	    		rowV2.add(dobS);
	    		rowV2.add(ageS);
	    		rowV2.add(allExceptionsS);
	    		rowV2.add(evalS);
	    		rowV2.add(iepS);
	    		rowV2.add("IEP Type equals 1 (Interim).");

	    		dataV2.add(rowV2);
	    		countStudent = false;
			} else if (iepTypeS.equals("4")) {		//Declassification
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("IEP Type equals 4 (Declassification).");
				
				dataV2.add(rowV2);
				countStudent = false;
			} else if (outOfRange && !outOfDateIEP) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date. In Date IEP.");
				
				dataV2.add(rowV2);
				countStudent = false;
			} else if (outOfRange && outOfDateIEP){
	            Vector rowV2 = new Vector(1, 1);
	            rowV2.add(nameS);
	            rowV2.add(sidnoS);
	            rowV2.add(schoolS);
	            rowV2.add(raceVal);
	            rowV2.add(sexS);
	            rowV2.add(gradeS);
	            rowV2.add(dobS);
	            rowV2.add(ageS);
	            rowV2.add(allExceptionsS);
	            rowV2.add(evalS);
	            rowV2.add(iepS);
	            rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date. Out of Date IEP.");
	            
	            dataV2.add(rowV2);
	            countStudent = false;
	    	} else if (outOfDateIEP) {
	    		Vector rowV2 = new Vector(1, 1);
	    		rowV2.add(nameS);
	    		rowV2.add(sidnoS);
	    		rowV2.add(schoolS);
	    		rowV2.add(raceVal);
	    		rowV2.add(sexS);
	    		rowV2.add(gradeS);
	    		rowV2.add(dobS);
	    		rowV2.add(ageS);
	    		rowV2.add(allExceptionsS);
	    		rowV2.add(evalS);
	    		rowV2.add(iepS);
	    		rowV2.add("Out of Date IEP/Placement and/or Services Plan.");
	    		
	    		dataV2.add(rowV2);
	    		countStudent = false;
			} else if (evalS.equals("")) {
				Vector rowV2 = new Vector(1, 1);
				rowV2.add(nameS);
				rowV2.add(sidnoS);
				rowV2.add(schoolS);
				rowV2.add(raceVal);
				rowV2.add(sexS);
				rowV2.add(gradeS);
				rowV2.add(dobS);
				rowV2.add(ageS);
				rowV2.add(allExceptionsS);
				rowV2.add(evalS);
				rowV2.add(iepS);
				rowV2.add("No Evaluation Information.");
				
				dataV2.add(rowV2);
				countStudent = false;
			}else if (outOfDateEval){
                Vector rowV2 = new Vector(1, 1);
                rowV2.add(nameS);
                rowV2.add(sidnoS);
                rowV2.add(schoolS);
                rowV2.add(raceVal);
                rowV2.add(sexS);
                rowV2.add(gradeS);
                rowV2.add(dobS);
                rowV2.add(ageS);
                rowV2.add(allExceptionsS);
                rowV2.add(evalS);
                rowV2.add(iepS);
                rowV2.add("Out of Date Evaluation.");
                
                dataV2.add(rowV2);
                countStudent = false;
            }
			
			
			// Four filter marks are needed; the teacher name is only displayed.
			if ((printRecord).equals("YYYY") && (outOfRange == false) && countStudent) {
								
			    mfp[counter] = new seMfpCount(sidnoS, nameS, schoolS, raceVal, sexS, gradeS, ageS, dobS, allExceptionsS, teacherS, iepS, evalS);																							
				counter++;
				
				String tempExcept = "";
				// Codes 01 to 06 go to rows 0 to 5, and each later listed code takes its own row
				// up to 34 in row 27. Code 99 goes to row 28, empty or 00 to row 29 (OTHER), and
				// row 30 is TOTAL. A code not listed, such as 09, reaches only TOTAL.
				for(int i = 0; i < 6; i++){
					tempExcept = "0"+(i+1);
					if(prime.equals(tempExcept)){					
						makeRowMFP(i, ageI, schoolLen, sidnoS);
					}
				}
				
				if (prime.equals("07")) {
					makeRowMFP(5, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("08")) {
					makeRowMFP(6, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("10")) {
					makeRowMFP(7, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("11")) {
					makeRowMFP(8, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("12")) {
					makeRowMFP(9, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("13")) {
					makeRowMFP(10, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("14")) {
					makeRowMFP(11, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("15")) {
					makeRowMFP(12, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("16")) {
					makeRowMFP(13, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("17")) {
					makeRowMFP(14, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("18")) {
					makeRowMFP(15, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("19")) {
					makeRowMFP(16, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("20")) {
					makeRowMFP(17, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("24")) {
					makeRowMFP(18, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("25")) {
					makeRowMFP(19, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("27")) {
					makeRowMFP(20, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("28")) {
					makeRowMFP(21, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("29")) {
					makeRowMFP(22, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("30")) {
					makeRowMFP(23, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("31")) {
					makeRowMFP(24, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("32")) {
					makeRowMFP(25, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("33")) {
					makeRowMFP(26, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("34")) {
					makeRowMFP(27, ageI, schoolLen, sidnoS);
				}
				if (prime.equals("99")) {
					makeRowMFP(28, ageI, schoolLen, sidnoS);
				}
				if ( prime.equals("") || prime.equals("00")) {
					makeRowMFP(29, ageI, schoolLen, sidnoS);
				}
						
				makeRowMFP(30, ageI, schoolLen, sidnoS);
			} // end if printRecord & !outOfRange.			
					
			rowNow = rs.getRow();

            if (rowCount == rowNow) {
            	// 31 rows here: 29 from the exception table, which must hold at least 29 entries,
            	// then OTHER and TOTAL.
            	for (int r = 0; r < 31; r++) {
					rowV = new Vector(1, 1);
					
					if (r < 29) {
						String disability = exceptNames[r][0] + " " + exceptNames[r][1];
						rowV.addElement(disability);
					} 
					if (r == 29) {
						rowV.addElement("OTHER");
					}
					if (r == 30) {
						rowV.addElement("TOTAL");
					}
				
					for (int c = 1; c < 12; c++){
						String temp = "" + mfpcounter[r][c];
						rowV.addElement(temp);
					} // end for c.
                    dataV.addElement(rowV);
				} // end for r.
			} // end if rowNow.
            		
		} // end while.
	
		String stHeaders2 = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, DOB, AGE, " +
		                    "EXCEPT, EVAL, IEP, ERROR REASON";

		String stTooltip2 = "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, DOB, AGE, " + 
		                    "EXCEPTIONALITIES, EVALUATION DATE, IEP DATE, ERROR REASON";
		
		Vector headerV2 = new Vector(1, 1);
		headerV2 = spedMisc.createTableHeaders(stHeaders2, headerV2);
		
		Vector tipsV2 = new Vector( 1, 1 );
		tipsV2 = spedMisc.createTableHeaders( stTooltip2, tipsV2 );
		
		int[] widths2 = { 182,63,63,21,21,28,70,35,56,70,70,450 };
		Color[] colors2 = { lgtyellow, white, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, aqua, aqua, aqua, lgtyellow };
				
		buildSPEDTable(dataV, mfpS, counter, dataV2, headerV2, tipsV2, widths2, colors2); 

		rs.close();
		
		} catch (SQLException se) {
			se.printStackTrace();
			String message = "SQL Exception: " + se.getMessage ();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		} //end catch.
	} // end tableAsOfMFP


	/**
	 * Builds and shows the report frame. It has a COUNTED tab with the grouped count table and a
	 * NOT COUNTED tab with the error rows, both with numbered row headers, plus print, close,
	 * export, help and terms buttons. A frame from an earlier build is disposed first. numStu and
	 * mfpS are handed to the click handler so a count cell can list its students.
	 */
	private void buildSPEDTable(Vector passedDataV, String[][] mfpS, int numStu, Vector dataV2, 
			                        Vector headerV2, Vector tipsV2, int[] width2, Color[] colors2 ){

		// Works on a copy, so the row-number list below is sized from the same rows the table
		// shows.
		Vector dataV = (Vector)passedDataV.clone();

		
		int rowTotal = dataV.size();
		Vector rowHeadV = new Vector(1, 1);		
		String head = "";
	
		// Row numbers 1 to n feed a JList used as the row header. Its model reports rowTotal,
		// which must equal the table's row count for the numbers to line up.
		for (int k=0; k<rowTotal; k++) {
			int rowNumber = k + 1;
			head = "" + rowNumber;
			rowHeadV.addElement(head);
		}

		final Vector rowFinalV = rowHeadV;
		
		ListModel lm = new AbstractListModel() {
			public int getSize() {
				return rowTotal;
			}
			public Object getElementAt(int index) {
				return rowFinalV.get(index);
			}
		};
				
//*************************************************************************

		int rowNCTotal = dataV2.size();   //get non count table vector
		
		Vector rowHeadNCV = new Vector(1, 1);		    		
		// Same row-number list for the NOT COUNTED table, sized from the error rows.
		for (int k=0; k<rowNCTotal; k++) {
			int rowNumber = k + 1;
			head = "" + rowNumber;			
			rowHeadNCV.addElement(head);
		}
		
		final Vector rowFinalNCV = rowHeadNCV;
		
		ListModel lmNC = new AbstractListModel() {			
			public int getSize() {
				return rowNCTotal;
			}
			public Object getElementAt(int index) {				
				return rowFinalNCV.get(index);
			}
		};

//*************************************************************************
		
		miscTable table2 = new miscTable();
						    		
		String title2S = " BY RACE";
		int[] widths2 = width2;
		int size2 = width2.length;
		for (int i = 0; i < size2; i++) {
			widths2[i] = width2[i];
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
		
		selectFrame.setTitle("MFP Report                " + version);          	
		Container tempCon = selectFrame.getContentPane();			   
	    tempCon.setLayout(new BorderLayout());
	    
	    JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	    JPanel center1Panel = new JPanel(new GridLayout(1,1));
	    JPanel center2Panel = new JPanel(new GridLayout(1,1));
	    JPanel southPanel = new JPanel(new BorderLayout());
	    JPanel southPanel1 = new JPanel(new BorderLayout());
	    JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
	    JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
	    JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
	    JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));
	    	    	    
	    
        //Create JTable used by report
		final defTableModel model2;
		final TableSorter sorter2;	
		JTable masterTable2;
		JScrollPane tScrol2 = null;
		Object[][] obj2;
							
		// objArray turns the row Vectors into an Object array sized rows by header columns. The
		// TableSorter wraps the model so a header click sorts the not-counted rows.
		obj2 = objArray.fixVector(dataV2, dataV2.size(), headerV2.size());
		model2 = new defTableModel(obj2,headerV2);
		sorter2 = new TableSorter(model2);
		masterTable2 = new JTable(sorter2);
		ExcelAdapter myAd = new ExcelAdapter(masterTable2);

		masterTable2.getTableHeader().setReorderingAllowed(true);
		masterTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		sorter2.addMouseListenerToHeaderInTable(masterTable2);
		//Create scroll bars for jtable
		tScrol2 = new JScrollPane(masterTable2,
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
	
		// sets the column widths, tool tips and colors
		table2.setColumns(masterTable2, tipsV2, widths2, colors2);	     
	      
//********************************************************		
		
		
		final DefaultTableModel dataModel;
		JTable masterTable;
				
		dataModel = new DefaultTableModel();
		ArrayList al = new ArrayList();
		// Twelve column names: the label, then a PUBLIC/NON-PUBLIC pair for each age band and the
		// all-ages group, ending with TOTAL. They must stay in step with the twelve values per row
		// built from mfpcounter.
		String[] str = {"DISABILITY",  "PUBLIC", "NON-PUBLIC",      "PUBLIC",      
				        "NON-PUBLIC", "PUBLIC",      "NON-PUBLIC",  "PUBLIC",      
				        "NON-PUBLIC",      "PUBLIC",      "NON-PUBLIC",  "TOTAL"};
		
		al.addAll(Arrays.asList(str));

		dataModel.setDataVector(dataV, new Vector(al));
		// createDefaultTableHeader is overridden to produce a GroupableTableHeader, which the cast
		// below relies on.
		masterTable = new JTable(dataModel) {
			protected JTableHeader createDefaultTableHeader() {
				return new GroupableTableHeader(columnModel);
			}
		};
		ExcelAdapter myAd2 = new ExcelAdapter(masterTable);
		
	
		TableColumnModel cm = masterTable.getColumnModel();
		int totalcolumns = masterTable.getColumnCount();

		// The renderers are fields, so each build replaces them.
		renderGreenColor = new DefaultTableCellRenderer();
		renderBlueColor = new DefaultTableCellRenderer();
		renderYellowColor = new DefaultTableCellRenderer();	
		
		
		renderGreenColor.setBackground(lgtgreen);
		renderBlueColor.setBackground(aqua);
		renderYellowColor.setBackground(lgtyellow);
		
		// Colours and widths are set by column index; columns 3, 4, 7 and 8 keep the default
		// renderer.
		cm.getColumn(0).setCellRenderer(renderYellowColor);
		cm.getColumn(1).setCellRenderer(renderGreenColor);
		cm.getColumn(2).setCellRenderer(renderGreenColor);
		cm.getColumn(5).setCellRenderer(renderGreenColor);
		cm.getColumn(6).setCellRenderer(renderGreenColor);
		cm.getColumn(9).setCellRenderer(renderBlueColor);
		cm.getColumn(10).setCellRenderer(renderBlueColor);
		cm.getColumn(11).setCellRenderer(renderBlueColor);
		
		//set the column widths
		cm.getColumn(0).setPreferredWidth(203);
		cm.getColumn(1).setPreferredWidth(56);
		cm.getColumn(2).setPreferredWidth(84);		
		cm.getColumn(3).setPreferredWidth(56);
		cm.getColumn(4).setPreferredWidth(84);
		cm.getColumn(5).setPreferredWidth(56);
		cm.getColumn(6).setPreferredWidth(84);
		cm.getColumn(7).setPreferredWidth(56);
		cm.getColumn(8).setPreferredWidth(84);
		cm.getColumn(9).setPreferredWidth(56);
		cm.getColumn(10).setPreferredWidth(84);
		cm.getColumn(11).setPreferredWidth(56);

		GroupableTableHeader header = (GroupableTableHeader)masterTable.getTableHeader();

		// Six group headings over the twelve columns: the label column, four age bands of two
		// columns each, and the all-ages group of three columns including TOTAL. The switch below
		// assigns columns 0 to 11 in that order.
		String[] mainHeadings = {"", "AGES 3-5", "AGES 6-11", "AGES 12-17", "AGES 18-21+", "AGES 3-21+"};
		
		int numHeadings = mainHeadings.length;
		int j = 0;
		
		for (int i = 0; i < numHeadings; i++) {			
			ColumnGroup tmpColGrp = new ColumnGroup(mainHeadings[i]);
		// assign the subcolumns of each main heading
			switch(i) {
			case 0:
				tmpColGrp.add(cm.getColumn(0));
				break; 
			case 1:
				tmpColGrp.add(cm.getColumn(1));
				tmpColGrp.add(cm.getColumn(2));
				break;
			case 2:
				tmpColGrp.add(cm.getColumn(3));
				tmpColGrp.add(cm.getColumn(4));
				break;
			case 3:
				tmpColGrp.add(cm.getColumn(5));
				tmpColGrp.add(cm.getColumn(6));
				break;
			case 4:
				tmpColGrp.add(cm.getColumn(7));
				tmpColGrp.add(cm.getColumn(8));
				break;
			case 5:
				tmpColGrp.add(cm.getColumn(9));
				tmpColGrp.add(cm.getColumn(10));
				tmpColGrp.add(cm.getColumn(11));
				break;
			}
			header.addColumnGroup(tmpColGrp);
		}
		
		JScrollPane scroll = new JScrollPane();
        scroll.getViewport().add(masterTable);

        // listen for mouse press and pass masterTable
		masterTable.getTableHeader().setReorderingAllowed(false);
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The click handler maps view column indexes straight to mfpS columns, which holds because
        // header reordering was switched off just above.
        mfpTableListen(masterTable, numStu, mfpS);

		JList rowHeader1 = new JList(lm);
	    rowHeader1.setFixedCellWidth(50);
	    // Row header cells use the table's row height so the numbers line up with the rows.
	    rowHeader1.setFixedCellHeight(masterTable.getRowHeight());
	    rowHeader1.setCellRenderer(new seRowHeader(masterTable));
	    rowHeader1.setBackground(new Color(0xcccccc));
	    scroll.setRowHeaderView(rowHeader1);
				
//**********************************************
		JList rowHeader2 = new JList(lmNC);
	    rowHeader2.setFixedCellWidth(50);
	    rowHeader2.setFixedCellHeight(masterTable2.getRowHeight());
	    rowHeader2.setCellRenderer(new seRowHeader(masterTable2));
	    rowHeader2.setBackground(new Color(0xcccccc));
	    tScrol2.setRowHeaderView(rowHeader2);
//**********************************************

	    center1Panel.add(scroll);		    
	    center2Panel.add(tScrol2);		    
		    	    
		stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
		stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
		stButton jbtnExportTable = new stButton("EXPORT", "Save File");
		stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
		stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");

		jbtnPrintTable.setPreferredSize(new Dimension(130,20));
		jbtnCloseTable.setPreferredSize(new Dimension(130,20));
		jbtnExportTable.setPreferredSize(new Dimension(130,20));
		jbtnHelpTable.setPreferredSize(new Dimension(130,20));
		jbtnTermsTable.setPreferredSize(new Dimension(130,20));
		
		Color yellow = new Color(250, 251, 206);
		southPanel.setBackground(yellow);
		southPanel1.setBackground(yellow);
		southPanel2.setBackground(yellow);
		southPanelL.setBackground(yellow);
		southPanelR.setBackground(yellow);
		southPanelN.setBackground(yellow);

		// The footer text typed here is read when PRINT is pressed.
		JTextField foot = new JTextField();
		foot.setToolTipText("Enter Footer to Print on Report");
		southPanel1.add(foot,BorderLayout.CENTER);

		southPanel1.add(southPanelR, BorderLayout.EAST);
		southPanel1.add(southPanelL, BorderLayout.WEST);
		southPanel1.add(southPanelN, BorderLayout.NORTH);
		
		center1Panel.setBackground(lgtyellow);
		center2Panel.setBackground(lgtyellow);
		
		// Create the tabbed pane
    	JTabbedPane jtp = new JTabbedPane();
	    // Tab index 0 is COUNTED and 1 is NOT COUNTED; the print and export handlers pick the
	    // table by this index.
	    jtp.addTab("COUNTED", center1Panel);
	    jtp.addTab("NOT COUNTED", center2Panel);

	    // ActionListener for jbtnPrintTable.
		jbtnPrintTable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
					
					String footer = foot.getText().toString();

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

					if (footer == null) {
						footer = "";
					} else {
						footer = footer.trim();
					}

					footleft1S = footer;

					int count = jtp.getSelectedIndex();					
					
					// For the COUNTED tab, every row of the model is copied into a new model for
					// the report, whatever rows are selected.
					if (count == 0) {

						int[] rowPrint = masterTable.getSelectedRows();
						boolean row = true;	
						Vector Row = new Vector(1,1);
						Vector data = new Vector( 1, 1);
						Object element = null;
		
						int lastCount = masterTable.getSelectedRowCount();
						if (rowPrint.length == 0){
							for(int i = 0; i<lastCount; i++ ){
								rowPrint[i] = i;
							}
							row = false;
						}
						for (int r = 0; r < masterTable.getRowCount(); r++ ) {
							for ( int t = 0; t < masterTable.getColumnCount(); t++ ){
								element = masterTable.getModel().getValueAt(r, t);
								Row.addElement(element);
							}						
							data.addElement(Row);
							Row = new Vector(1,1);
						}
														
							final DefaultTableModel dataModel;
							
							dataModel = new DefaultTableModel();
							ArrayList al = new ArrayList();
							// Each column gets its own name so that JRTableModelDataSource exposes
							// it as a separate report field. The names must match the field names
							// in the compiled report.
							String[] str = {"DISABILITY",  "PUBLIC3", "NON-PUBLIC3",      "PUBLIC6",      
									        "NON-PUBLIC6", "PUBLIC12",      "NON-PUBLIC12",  "PUBLIC18",      
									        "NON-PUBLIC18",   "PUBLICt",      "NON-PUBLICt",  "TOTAL"};
							
							al.addAll(Arrays.asList(str));

							dataModel.setDataVector(data, new Vector(al));
					        
							// The report parameters rptTitleS and distTitleS carry the titles
							// given to the constructor.
							HashMap hmap = new HashMap();
							hmap.put("rptTitleS",rptTitleS);
							hmap.put("distTitleS",distTitleS);
							
							// The compiled report is loaded from the classpath through
							// ResourceManager's class.
							InputStream reportFile = rm.getClass().getResourceAsStream(
			            			"/jasper/seMFPReport.jasper");
			        		try{
				        		// viewReport is called with exitOnClose false, so closing the
				        		// viewer does not end the application.
				        		JasperPrint print = JasperFillManager.fillReport(reportFile, hmap, 
				        				new JRTableModelDataSource(dataModel));
				        		JasperViewer.viewReport(print, false);
			        		}catch(JRException jrex){
			        			jrex.printStackTrace();
			        			System.out.println("in print action exception jrex is:  " + jrex.toString());
			        			new showDialog(tempCon, "Problem printing the report." 
			        	                +"\n\nERROR:\n\n" + jrex.toString(), true);	        			
			        		}
					} else {

	  			    	// The NOT COUNTED tab is printed from the on-screen table with header
	  			    	// text, both titles and the footer.
	  			    	headerS = "SPECIAL ED MFP";
	  			    	subheaderS = "NOT COUNTED";
	     			    left1S = rptTitleS;
	     			    left3S = distTitleS;
	     			    right2S = "seMFP";
	  	    		    footleft2S = footer;
	  	    		    
	  	    		    miscPrintJasperReport jrep = new miscPrintJasperReport(masterTable2, 1, headerS, subheaderS, left1S, 
			    			                left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
					}
										
			} // end actionPerformed.
		}); // end jbtnPrintTable.
		
		
		// ActionListener for jbtnCloseTable.
		jbtnCloseTable.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent ae) {
				selectFrame.dispose();
			} // end of actionPerformed.
		}); // end of jbtnCloseTable.
		
		
		// ActionListener for jbtnHelpTable.
		jbtnHelpTable.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent ae) {
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				ApplicationHelpScreen ash = new ApplicationHelpScreen("helpspedreports");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			} // end of actionPerformed.
		}); // end of jbtnHelpTable.
			
		
		// ActionListener for jbtnExportTable.
		jbtnExportTable.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
								
				// seRedExport is shown first. The export runs only when it returns with proceedB
				// true, and uses the table on the selected tab.
				seRedExport redBox = new seRedExport(selectFrame);

				if (redBox.proceedB) {
	   	    			int count = jtp.getSelectedIndex();	   	    			
	   	    			if (count == 0) {
	   	    				spedMisc.createExportFile(masterTable, selectFrame, parent);
	   	    			} else {
	   	    				spedMisc.createExportFile(masterTable2, selectFrame, parent);
	   	    			}
  	    		   	 }
			} // end of actionPerformed.
		}); // end of jbtnExportTable.
	
		jbtnTermsTable.addActionListener( new ActionListener() {
	        public void actionPerformed( ActionEvent e ) {
	            try {
		            setCursor(new Cursor(Cursor.WAIT_CURSOR));
	                new miscDoTerms();
		            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	            }catch(Exception termsEx) {
	                new showDialog(tempCon, "Unable to process the terms", true);	                	             
	                System.out.println("in \'termsB_actionPerformed\', Exception termsEx is:  " + termsEx);
	                System.out.println("Unable to run program \'miscDoTerms\'");
                }
	        }
		}); //ActionListener for jbtnTermsTable.
	
		
		//Add all Buttons to their panels.
		southPanel2.add(jbtnPrintTable);
		southPanel2.add(jbtnCloseTable);
		southPanel2.add(jbtnExportTable);
		southPanel2.add(jbtnHelpTable);
		southPanel2.add(jbtnTermsTable);			
		
		//Add below panels to southPanel
		southPanel.add(southPanel1, BorderLayout.CENTER);
		southPanel.add(southPanel2, BorderLayout.SOUTH);
		
		// Blank Panel
		JPanel rightPanel = new JPanel();
		rightPanel.setBackground(lgtyellow);

		JPanel leftPanel = new JPanel();
		leftPanel.setBackground(lgtyellow);
		
		northPanel.setBackground(lgtyellow);
		
		// Add Panels to frame.
		tempCon.add(rightPanel, BorderLayout.EAST);
		tempCon.add(leftPanel, BorderLayout.WEST);
	    tempCon.add(northPanel, BorderLayout.NORTH);
	    tempCon.add(jtp, BorderLayout.CENTER);
	    tempCon.add(southPanel, BorderLayout.SOUTH);

	    // Fixed position and size; the frame is shown as soon as it is built.
	    selectFrame.setBounds(1, 50, 800, 525);
	    selectFrame.show();
		
	} // end buildSPEDTable.
	
       

	/**
	 * Attaches a click handler to the count table. The table, student count and id array are
	 * copied into finals for the anonymous listener.
	 */
	private void mfpTableListen(JTable tempTable, int numStu, String[][] mfp) {
		
		final JTable tTable;
		final int numStudent;
		final String[][] mfpS;		
		
		tTable = tempTable;
		numStudent = numStu;
		mfpS = mfp;
		
		tempTable.addMouseListener(new MouseAdapter() {
		
			public void mousePressed(MouseEvent me) {
			
				// Uses the selection at the moment of the press. Column 0 holds the labels, so
				// clicking it opens nothing.
				int col = tTable.getSelectedColumn();
				int row = tTable.getSelectedRow();
			
				if (col > 0) {
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					tableRepInfo(row, col, numStudent, mfpS);
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
			} // end mouse pressed.
		
		}); // end mouse listener.
		
	} // end mfpTableListen.

	/**
	 * Lists the students behind one count cell. It splits the cell's id string, scans the counted
	 * students in mfp for each id, and shows the matches with a running number in a separate frame
	 * built by spedMisc.buildSPEDTable.
	 */
	private void tableRepInfo(int rows, int cols, int numStu, String[][] mfpS){
		
		int row = rows;
		int col = cols;		
		
		String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, AGE, DOB, " +
                            "EXCEPT, EVAL, IEP, IEP TEACHER, TOTAL";
		String stTooltip = "STUDENT NAME, STUDENT ID, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, EXCEPTIONALITIES, EVAL DATE, IEP DATE, IEP TEACHER, TOTAL";
		Vector headerV = new Vector(1, 1);
		headerV = spedMisc.createTableHeaders(stHeaders, headerV);

		Vector tipsV = new Vector( 1, 1 );
		tipsV = spedMisc.createTableHeaders( stTooltip, tipsV );

		int[] widths = { 203,56,63,42,28,28,35,70,56,70,70, 91, 56 };
		Color[] colors = {  aqua, white, white, lgtyellow, lgtyellow, white, lgtgreen, 
				            lgtgreen,  aqua, lgtyellow, lgtyellow, aqua, white };
		
		Vector dataV = new Vector(1, 1);
		int counter = 0;
		String nameS = ""; // name
		String sID = ""; //id		
		String schoolS = ""; //school
		String raceS = ""; //race
		String sexS = ""; //sex
		String gradeS = ""; //grade
		String ageS = ""; //age
		String dobS = ""; //date of birth
		String exceptS = ""; //except		
		String teacherS = "";    //teacher name 		
		String iepS = "";        //iep date
		String evalS = "";       //eval date
		int count = 0;
		char separator = ' ';
		int index = 0;
		
		// count the sidnos stored in the selected cell
	    do
		  {
		    // Counts ids by counting spaces, since each stored id follows exactly one space. For "
		    // 12 34" the search starts after the first space, finds the one at 3, then none,
		    // giving 2. An empty cell gives 1 with a null slot, which the loop below turns into an
		    // empty string.
		    count++;
		    index++;
		    index = mfpS[row][col].indexOf(separator, index);
		  } while (index != -1);

		String[] subStr = new String[count];
		
        StringTokenizer mfpSidno = new StringTokenizer(mfpS[row][col], " ");
        for (int i = 0; i < count && mfpSidno.hasMoreTokens(); i++){
        	subStr[i] = mfpSidno.nextToken();
        }
        
        int subCount = subStr.length;
//********************************************************************
                                
		String totalS = "";
		int totalCounter = 0;
		
		// Only the first numStu entries of mfp are filled. Ids within a cell are unique because
		// makeRowMFP skips duplicates.
		for (int j = 0; j < numStu; j++) {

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
			
			// For district 009 the school code is translated through the CaddoSchool map.
			
			String temp = "";
			// The school shown in the list gets the district 009 mapping applied again, to the
			// value already stored in mfp.
			if(districtS.equals("009")){
				if(schoolS.length() >= 3){
					temp = schoolS.substring(0, 3).trim();
					try{
					if((!(temp.equals(""))) && (temp != null)){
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
						
			schoolS = temp;			
            
            for (int i = 0; i < subCount; i++){

            	if (subStr[i] == null) {	
		   			subStr[i] = "";	
		   		} else {
		   			subStr[i] = subStr[i].trim();
		   		}
            	
		   		if (sID == null) {	
		   			sID = "";	
		   		} else {
		   			sID = sID.trim();
		   		}
            	
            	// An empty slot left by an empty cell can only match a student whose sidno is
            	// empty.
            	if (sID.equals(subStr[i])){            		

					totalCounter++;
					// totalS numbers the listed students 1, 2, 3 in scan order.
					totalS = "" + totalCounter;				

					Vector rowV = new Vector(1, 1);
					rowV.addElement(nameS);
					rowV.addElement(sID);
					rowV.addElement(schoolS);	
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
			
				} // end if sid.
			} // end for i.
			
		} // end for j.
				
		String rptTitle = "MFP Report: Student Information";
		JFrame subFrame = new JFrame();
		subFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                subFrame.dispose();				
            }
        });
		
		String districtYear = "District: " + districtS + "  Year: " + year;
		// The detail frame gets its own title and a district and year line.
		spedMisc.buildSPEDTable(subFrame, "SPECIAL ED MFP", "seMFP", districtYear, parent, dataV, headerV, tipsV, 
				                widths, colors, "STUDENT INFORMATION", "", false, false);
			
	} // end tableRepInfo.
	

	/**
	 * Joins columns start to end of the current rs row, each trimmed and followed by a space (a
	 * null column adds nothing), then fits the result to len. Longer text is cut to len and
	 * shorter text is padded with spaces. Parts totalling 10 characters with len 15 get five
	 * spaces. A negative len returns the joined text unchanged.
	 */
	private String fixedLenRptStr(int start, int end, int len) {
		String stfixed = "";
		
		try {
			for (int i = start; i <= end; i++) {
				// Reads by column index, so it depends on the column order of whichever query
				// filled rs.
				String st = rs.getString(i);
				
				if (st != null) {
					st = st.trim() + " ";
				} else {
					st = "";
				}

				stfixed = stfixed + st;
			} // end for i.

	
			int stfixedLen = stfixed.length();
			if (stfixedLen == len) {
				return stfixed;
			} else if (stfixedLen > len && len >= 0) {
				stfixed = stfixed.substring(0, len);
			} else {
				// Runs len - stfixedLen times, adding one space each time.
				for (int i = 0; i <= len - (stfixedLen + 1); i++) {
					stfixed = stfixed + " ";
				}
			}
	
		} catch(SQLException se) {
			se.printStackTrace();
			String message = "SQL Exception: " + se.getMessage ();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		} //end catch.
		
		return stfixed;
		
	}	// end fixedLenRptStr.
	
	/**
	 * Returns column 1 of the first row whose column 0 equals value, or an empty string when no
	 * row matches.
	 */
	private String transValue(String[][] arrayName, String value) {
			
		int len = arrayName.length;
			
		for (int i = 0; i < len; i++) {
			if (arrayName[i][0].equals(value)) {
				return arrayName[i][1];
			} // end if.
		} // end for loop.
			
		return "";
			
	} // end transValue.
	
	//Load the translate arrays
	private void translateCodes() {
		
		// Loads the RevTransRace table from Manual.txt into race. The builders read rows 1 to 5,
		// so the table needs at least six rows.
		String masterfile = "Manual.txt";
		String stateMan = "Manual.txt";
	  
		Translate transLoad = new Translate(masterfile, stateMan);
	  
		// This first allocation is replaced by the array getArray returns.
		race = new String[transLoad.getTableSize("RevTransRace")][2];	    			    	  
	    race = transLoad.getArray("RevTransRace");
	    
	}

	/**
	 * Null becomes empty and anything else is trimmed, so callers can use equals without null
	 * checks.
	 */
	private String makeString(String temp) {
		
		
		if (temp == null) {	
			temp = "";	
		} else {
			temp = temp.trim();
		}

		return temp;
	} // end makeString.
	
 	/**
 	 * Replaces every K with 9, so K12 becomes 912 and such school codes pass Integer.parseInt in
 	 * the range test.
 	 */
 	private String changeAlphaToNum(String school) {
		String schoolNumber = school;
		schoolNumber = school.replace('K', '9'); 	
		return schoolNumber;
	} // end of changeAlphaToNum.
}
