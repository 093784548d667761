/*
 * Copies student rows from the specialed table into four target tables: evaluation rows into
 * specialedeval, IEP rows and service-plan rows into specialediep, and service rows into
 * specialedservices. main stores the command-line flags in static fields, builds an instance,
 * which opens the connection, and calls proc. proc prepares every statement once, then runs up to
 * four passes over the shared rs cursor, each calling one make method per row. Before each pass
 * after the first, a clearRS method replaces rs with a new query holding the columns that pass
 * reads. The make methods read only the current row of rs and bind it into the matching prepared
 * statement.
 */
package pams.sped;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import pams.misc.DataLink;

public class serConvertHistory {
    // PROPERTIES


    private static String EVAL = "";

    /**
     * Stage switch set from args[2]; it enables both the IEP pass and the service-plan pass, under
     * the same ""-or-"Y" rule as EVAL.
     */
    private static String IEP = "";

    /**
     * Stage switch for the services pass, set from args[3], under the same ""-or-"Y" rule as EVAL.
     */
    private static String SERV = "";

    private static String YEAR = "";

    /**
     * Current sedatabase value from the outer loop in proc; every clearRS query concatenates it
     * into its WHERE clause, so it must be set before any of them runs.
     */
    private String DATABASE = "";
    /**
     * Shared cursor that every make method and executeServiceUpdate read by column name; it is
     * replaced between passes, so a method called against the wrong query fails on a missing
     * column.
     */
    private ResultSet rs;
    private ResultSet evalRS = null;
    private ResultSet iepRS = null;
    private ResultSet servicesRS = null;
    private PrintStream ps;
    private long recordcount = 0;
    private long totaltime = 0;
    private DBConnection dbCon = new DBConnection();
    /**
     * Opened as soon as an instance is constructed, before proc runs, and handed to DataLink in
     * proc.
     */
    public Connection con = dbCon.openDB();
    /**
     * Created only in proc; every method that issues SQL depends on proc having run first.
     */
    DataLink dlink = null;

	private PreparedStatement pstmteval = null;
    private PreparedStatement pstmt = null;
    private PreparedStatement pstmtiep = null;
    /**
     * Captured once at construction, so every row written in one run gets the same entry and
     * last-modified date.
     */
    private Date todayD = new Date(new java.util.Date().getTime());
    private PreparedStatement pstmtservices = null;
    private PreparedStatement pstmtservplan = null;
    private PreparedStatement pstmtevaldel = null;
    private PreparedStatement pstmtservdel = null;

    public void serConvertHistory() {
    }

    /**
     * Drives the whole conversion. If any step outside a make method throws, the catch at the end
     * stops every remaining pass and prints the stack trace. Errors inside a make method only skip
     * that row.
     */
    private void proc() {
        System.out.println("serConvertHistory v03.06.06.07");
        dlink=new DataLink(con);

		try
        {
				// The 39 placeholders bind in column order; makeEvalRecords sets them by position
				// 1 through 39, so any column added here must be added there at the same index.
				pstmteval = dlink.prepareStatement(
                "INSERT into specialedeval(selname, sefname, semidname, sesuffix, sestateidnum, sesidno, sedateofentry, sedatelastmodified, seuserlogin, sereqpermiedate, secomprptdisspvdate, seeligdetermdate, secoordtitlecode, seevalcoornum, sedecisioniedate, sedecisioniecode, seextendedprimeexcept, seextendedsecexcept, seindevalpartcode1, seindevalpartcode2, seindevalpartcode3, seindevalpartcode4, seindevalpartcode5, seindevalpartcode6, seindevalpartcode7, seindevalpartcode8, seindevalpartcode9, semedimpaircode1, semedimpaircode2, semedimpaircode3, semedimpaircode4, semedimpaircode5, seextenreasoncode1, seextenreasoncode2, seextenreasoncode3, seextenreasoncode4, senoticesentredate, sereevalreasoncode, seevaltypecode) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",false);
            		
				// 36 placeholders. Position 35 holds the record type, which makeIepRecords sets to
				// "IEP" so these rows can be told apart from the "SRV" rows that pstmtservplan
				// writes into the same table.
				pstmtiep = dlink.prepareStatement(
				"INSERT into specialediep(selname, sefname, semidname, sesuffix, sestateidnum, sesidno, sedateofentry, sedatelastmodified, seuserlogin, seiepplccommeetdate, secombasedsrv, securgrade, seenrollstatcode, seieptypecode, seassesscode, seassessgradem, seassessgrader, seotherschattcode, separsignplcdate, separdeciepplccode, seplacesrvdetermcode, seiepplccompartcode1, seiepplccompartcode2, seiepplccompartcode3, seiepplccompartcode4, seiepplccompartcode5, seiepplccompartcode6, seieptypeservcode1, seieptypeservcode2, seieptypeservcode3, seieptypeservcode4, seieptypeservcode5, seieptypeservcode6, securhomebasesch,serecordtype,seiepteacher) VALUES"+
				"(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",false);
	            				
				
				// Writes into the same specialediep table as pstmtiep, but fills only the identity
				// columns, the service-plan columns, serecordtype and seiepteacher.
				pstmtservplan = dlink.prepareStatement(
				"INSERT INTO specialediep(selname, sefname, semidname, sesuffix, sestateidnum, sesidno, sedateofentry, sedatelastmodified, seuserlogin, "+
				"seservplanplace, seservplantype,serecordtype,seservplandate,seiepteacher) VALUES "+
				"(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",false);
	    
          		pstmt = dlink.prepareStatement(
				    "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate = ?",false);
                    
				pstmtservices = dlink.prepareStatement("INSERT into specialedservices(selname, sefname, semidname, sesuffix, sestateidnum, sesidno, sedateofentry, "+
				"sedatelastmodified, seuserlogin, seservplcmntdtrmcode,seservicecode, seservstartdate, seservterminationdate, seservterminationcode, seservprovnum, "+
				"seservdetailcode, seservloccode, seservagency, seservfreqm, seservfreqd, seservcatcode, seservprovcatcode, seservdelvopt) "+
				"VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",false);

				// Used by makeEvalRecords to remove earlier evaluation rows with no completion
				// date for a state id, before inserting a new one.
				pstmtevaldel = dlink.prepareStatement(
				"delete from specialedeval where sestateidnum = ? and secomprptdisspvdate is null",false);

				// Keyed on state id, provider number, start date and service code.
				// makeServiceRecords runs it before each insert, so a rerun replaces a service row
				// instead of duplicating it.
				pstmtservdel = dlink.prepareStatement(
				"DELETE FROM specialedservices WHERE sestateidnum=? and  seservprovnum=? and seservstartdate=? and seservicecode=?",false);
				
		
			// The filter matches only 'CURRENT', and DISTINCT collapses duplicates, so the loop
			// below runs at most once. If no row has that value, nothing is converted.
			String selectDbS = "SELECT distinct sedatabase FROM specialed where sedatabase='CURRENT'";

			ResultSet databaseRS = dlink.executeQuery(selectDbS,false);
			databaseRS.beforeFirst();

			long time = System.currentTimeMillis();
			while (databaseRS.next())
            {
              
				DATABASE = databaseRS.getString(1);
									  
				System.out.println("processing " + DATABASE + " database...");
				

                // Wide query feeding only the evaluation pass. The later passes re-query with
                // their own column lists, so a column needed by makeEvalRecords must be present
                // here.
                String selectS = "SELECT selname, sefname, semidname, sesuffix, sesidno,sestateidnum,seiepplccommeetdate,sereqpermiedate,secomprptdisspvdate,seeligdetermdate,seevalcoornum, " + 
				"secoordtitlecode,sedecisioniedate,sedecisioniecode,seextendedprimeexcept,seextendedsecexcept,seindevalpartcode1,seindevalpartcode2,seindevalpartcode3," +
				"seprimexceptcode, sesecexceptcode1, sesecexceptcode2, sesecexceptcode3, sesecexceptcode4, sesecexceptcode5, sesecexceptcode6," +
				"seindevalpartcode4,seindevalpartcode5,seindevalpartcode6,seindevalpartcode7,seindevalpartcode8,seindevalpartcode9," +
				"semedimpaircode1,semedimpaircode2,semedimpaircode3,semedimpaircode4,semedimpaircode5,semedimpaircode4,semedimpaircode5,"+
				"seextenreasoncode1,seextenreasoncode2,seextenreasoncode3,seextenreasoncode4,senoticesentredate,sereevalreasoncode,seevaltypecode,seiepplccommeetdate," +
				"seiepplccommeetdate,secombasedsrv,securgrade,seenrollstatcode,seieptypecode,seassesscode,seassessgradem,seassessgrader,seotherschattcode " +
				",separsignplcdate,separdeciepplccode,seplacesrvdetermcode,seiepplccompartcode1,seiepplccompartcode2,seiepplccompartcode3,seiepplccompartcode4," +
				"seiepplccompartcode5,seiepplccompartcode6,seieptypeservcode1,seieptypeservcode2,seieptypeservcode3,seieptypeservcode4,seieptypeservcode5,seieptypeservcode6,securhomebasesch,"+
				"seservplandate,seservplcmntdtrmcode,seservtypecode,seservicecode,seservstartdate,seservterminationcode,seservprovnum,seservdetailcode," +
				"seservloccode,seservstartdate,seservstartdate,seservstartdate,seservstartdate,seservstartdate,seservstartdate,seservstartdate,seservstartdate," +
				"sesupservstartdate1,sesupservstartdate2,sesupservstartdate3,sesupservstartdate4,sesupservstartdate5,sesupservstartdate6," +
				"sespecteachiepnum,sespecteachnum1, " +
				"sespecteachnum2,sespecteachnum3, " +
				"sespecteachnum4, " +
				"sespecteachnum5,sespecteachnum6, " +
				"sesupservprovnum1, " +
				"sesupservprovnum2," +
				"sesupservprovnum3," +
				"sesupservprovnum4, " +
				"sesupservprovnum5," +
				"sesupservprovnum6," +
				"sesupservprovcode1," +
				"sesupservprovcode2," +
				"sesupservprovcode3, " +
				"sesupservprovcode4," +
				"sesupservprovcode5," +
				"sesupservprovcode6 " +
				"FROM specialed WHERE sedatabase = '" + DATABASE + "'";
				System.out.println("---selectS: " + selectS);
                rs = dlink.executeQuery(selectS,false);
				rs.beforeFirst();
                				
				// First pass over the freshly opened rs. It leaves the cursor exhausted, which is
				// why every later pass calls a clearRS method first.
				if(  EVAL.equals("") || EVAL.equals("Y") )
				{			
					while (rs.next())
					{
						makeEvalRecords();
					}
				}
					
				if(	IEP.equals("") || IEP.equals("Y") )
				{
					// Replaces rs with only those rows that have an IEP meeting date. If the query
					// throws, rs stays null and the rs.next() below throws, which ends proc
					// through its outer catch.
					clearRSforIEPTable();
					while (rs.next())
					{
						makeIepRecords();
					}
				}
				if(	SERV.equals("") || SERV.equals("Y") )
				{
					// Swaps in the query that carries the service, supplemental-service and
					// teacher columns read by makeServiceRecords and executeServiceUpdate.
					clearRSforServicesTable();
					while (rs.next())
					{
						makeServiceRecords();
					}
				}				
				
				// The service-plan pass runs under the IEP flag, not its own; setting IEP to "N"
				// skips both IEP rows and SRV rows.
				if(	IEP.equals("") || IEP.equals("Y") )
				{
					// Re-queries only rows with a non-null seservplandate, which
					// makeServicePlanRecords relies on when it binds that date directly.
					clearRSforServicePlan();
					while (rs.next())
					{
						makeServicePlanRecords();
					}
				}										
									
            }
					
			// Integer division truncates to whole minutes. For example, 150000 ms / 1000 = 150 s,
			// and 150 / 60 = 2, so a run under one minute prints 0.
			System.out.println("Execution took: " + ( System.currentTimeMillis()-time )/1000/60 + " minutes");		   
       }
            catch ( Exception e )
            {
                e.printStackTrace();
            }
	}
	
	
	
    /**
     * Re-points rs at the rows that have a service plan date. The cursor is rewound so the
     * caller's rs.next() starts at the first row.
     */
    private void clearRSforServicePlan()
    {
        try
        {
            rs = null;
                          
            String selectS = "SELECT selname, sefname, semidname, sesuffix, sesidno ,sestateidnum,seuserlogin,seservplandate,seservplanplace, seservtypecode, seservtermdate, sespecteachiepnum, sesupservprovnum1 FROM specialed WHERE sedatabase = '" + DATABASE + "' and seservplandate is not null";
			System.out.println("selectS: " + selectS);
            rs = dlink.executeQuery(selectS,false);

			rs.beforeFirst();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}		
	
    /**
     * Builds the service-pass query, including the six numbered groups of supplemental columns
     * (category, provider code, delivery, agency, frequency, start, term, code, provider number).
     * makeServiceRecords reads these by appending 1 to 6 to each base name.
     */
    private void clearRSforServicesTable()
    {
        try
        {
            rs = null;
            // The column list must contain every name that makeServiceRecords and
            // executeServiceUpdate pass to rs.getString or rs.getDate; a missing name throws
            // there, and the outer catch in makeServiceRecords then skips the rest of that row.
            String selectS = "SELECT selname, sefname, semidname, sesuffix, sesidno ,sestateidnum,seiepplccommeetdate,"+
			"seuserlogin,seiepplccommeetdate,sespecteachiepnum, sesupservprovnum1, seiepplccommeetdate,seservagencycode,seiepfreqm,seiepfreqd,"+
			"secombasedsrv,securgrade,seenrollstatcode,seieptypecode,seassesscode,seassessgradem,seassessgrader,seotherschattcode " +
				",separsignplcdate,separdeciepplccode,seplacesrvdetermcode,seiepplccompartcode1,seiepplccompartcode2,seiepplccompartcode3,seiepplccompartcode4," +
				"seiepplccompartcode5,seiepplccompartcode6,seieptypeservcode1,seieptypeservcode2,seieptypeservcode3,seieptypeservcode4,seieptypeservcode5,seieptypeservcode6,securhomebasesch,"+
				"seservplandate,seservplcmntdtrmcode,seservtypecode,seservicecode,seservstartdate,seservterminationcode,seservprovnum,seservdetailcode," +
				"seservloccode,seservstartdate,seservtermdate,seservtermcode," +
                "sesupservstartdate1," +
				"sesupservstartdate2," +
				"sesupservstartdate3," +
				"seservcatcode1," +
				"seservcatcode2," +
				"seservcatcode3," +
				"seservcatcode4," +
				"seservcatcode5," +
				"seservcatcode6," +
				"sesupservprovcode1," +
				"sesupservprovcode2," +
				"sesupservprovcode3," +
				"sesupservprovcode4," +
				"sesupservprovcode5," +
				"sesupservprovcode6," +
				"sesupservdelvopt1," +
				"sesupservdelvopt2," +
				"sesupservdelvopt3," +
				"sesupservdelvopt4," +
				"sesupservdelvopt5," +
				"sesupservdelvopt6," +
				"sesupservagencycode1," +
				"sesupservagencycode2," +
				"sesupservagencycode3," +
				"sesupservagencycode4," +
				"sesupservagencycode5," +
				"sesupservagencycode6," +
				"sesupservfreqm1," +
				"sesupservfreqm2," +
				"sesupservfreqm3," +
				"sesupservfreqm4," +
				"sesupservfreqm5," +
				"sesupservfreqm6," +
				"sesupservfreqd1," +
				"sesupservfreqd2," +
				"sesupservfreqd3," +
				"sesupservfreqd4," +
				"sesupservfreqd5," +
				"sesupservfreqd6," +
				"sesupservstartdate4," +
				"sesupservstartdate5," +
				"sesupservstartdate6," +
				"sespecteachiepnum," +
				"sespecteachnum1, " +
				"sespecteachnum2," +
				"sespecteachnum3, " +
				"sespecteachnum4, " +
				"sespecteachnum5," +
				"sespecteachnum6, " +
				"sesupservprovnum1, " +
				"sesupservprovnum2," +
				"sesupservprovnum3," +
				"sesupservprovnum4, " +
				"sesupservprovnum5," +
				"sesupservprovnum6," +
				"sesupspservcode1," +
				"sesupspservcode2," +
				"sesupspservcode3, " +
				"sesupspservcode4," +
				"sesupspservcode5," +
				"sesupspservcode6 " +
				",sesupservtermdate1, " +
				"sesupservtermdate2," +
				"sesupservtermdate3,"+
				"sesupservtermdate4 "+
				",sesupservtermdate5, "+
				"sesupservtermdate6, " +
				"sesupservtermcode1, " +
				"sesupservtermcode2,"+
				"sesupservtermcode3,"+
				"sesupservtermcode4 "+        
				",sesupservtermcode5, "+
				"sesupservtermcode6 "+				
				""+
				"FROM specialed WHERE sedatabase = '" + DATABASE + "'";			
			System.out.println("--selectS: " + selectS);
            rs = dlink.executeQuery(selectS,false);
            rs.beforeFirst();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Re-points rs at rows that have an IEP meeting date, with the columns makeIepRecords reads,
     * including seservtermdate and sesupservprovnum1 for choosing the teacher.
     */
    private void clearRSforIEPTable()
    {
        try
        {
            rs = null;
            String selectS = "SELECT selname, sefname, semidname, sesuffix, sesidno ,sestateidnum,seiepplccommeetdate,"+
			"seuserlogin,seiepplccommeetdate,sespecteachiepnum, sesupservprovnum1," +
			"seiepplccommeetdate,secombasedsrv,securgrade,seenrollstatcode,seieptypecode,seassesscode,seassessgradem,seassessgrader,seotherschattcode " +
				",separsignplcdate,separdeciepplccode,seplacesrvdetermcode,seiepplccompartcode1,seiepplccompartcode2,seiepplccompartcode3,seiepplccompartcode4," +
				"seiepplccompartcode5,seiepplccompartcode6,seieptypeservcode1,seieptypeservcode2,seieptypeservcode3,seieptypeservcode4,seieptypeservcode5,seieptypeservcode6,securhomebasesch,"+
				"seservplandate,seservplcmntdtrmcode,seservtypecode,seservicecode,seservstartdate,seservterminationcode,seservprovnum,seservdetailcode," +
				"seservloccode,seservstartdate,seservtermdate,seservtermcode,senoticesentredate "+
				",seservplanplace, seservtypecode " +
				"FROM specialed WHERE sedatabase = '" + DATABASE + "' and seiepplccommeetdate is not null";	
			System.out.println("---selectS: " + selectS);
            rs = dlink.executeQuery(selectS,false);
			rs.beforeFirst();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
	}


    /**
     * Builds one evaluation insert from the current rs row. A failing insert prints only the SQL
     * message, and the pass continues with the next row.
     */
    private void makeEvalRecords()
    {
        try
        {
                Date evalD = rs.getDate("secomprptdisspvdate");
				
                String sidno = rs.getString("sesidno") ;
				
				// With no completion date, earlier null-dated evaluations for the same state id
				// are deleted first. The insert below then leaves a single null-dated evaluation
				// per student instead of piling up copies on repeated runs.
				if (evalD == null )
				{
					String stateid =rs.getString("sestateidnum");
					pstmtevaldel.setString(1, stateid);
					pstmtevaldel.executeUpdate();
				}	            	
            					
				pstmteval.setString(1, insertString(rs.getString("selname")));
				pstmteval.setString(2, insertString(rs.getString("sefname")));
				pstmteval.setString(3, insertString(rs.getString("semidname")));
				pstmteval.setString(4, insertString(rs.getString("sesuffix")));
				pstmteval.setString(5, insertString(rs.getString("sestateidnum")));
				pstmteval.setString(6, insertString(rs.getString("sesidno")));
				pstmteval.setDate(7, insertDate(todayD));
				pstmteval.setDate(8, insertDate(todayD));
				pstmteval.setString(9, insertString("System"));
				
				// Date columns get an explicit SQL NULL of type DATE when the source is null,
				// rather than a null passed to setDate.
				if(insertDate(rs.getDate("sereqpermiedate")) == null)
					pstmteval.setNull(10,Types.DATE);
  				else
  					pstmteval.setDate(10, insertDate(rs.getDate("sereqpermiedate")));	
					
				if(insertDate(evalD) == null)
						pstmteval.setNull(11, Types.DATE);
  				else
					pstmteval.setDate(11, insertDate(evalD));
				
				if(insertDate(rs.getDate("seeligdetermdate")) == null)
						pstmteval.setNull(12, Types.DATE);
  				else
					pstmteval.setDate(12, insertDate(rs.getDate("seeligdetermdate")));

				
				pstmteval.setString(13, insertString(rs.getString("secoordtitlecode")));
				pstmteval.setString(14, insertString(rs.getString("seevalcoornum")));
	
				if(insertDate(rs.getDate("sedecisioniedate")) == null)
						pstmteval.setNull(15, Types.DATE);
  				else
				pstmteval.setDate(15, insertDate(rs.getDate("sedecisioniedate")));
				
				pstmteval.setString(16, insertString(rs.getString("sedecisioniecode")));

				String primeexcept = makeString(rs.getString("seextendedprimeexcept"));
				String secexcept = makeString(rs.getString("seextendedsecexcept"));
				
				// A blank or "0" primary exception is written as SQL NULL. For example, "0" gives
				// NULL and "12" is stored as "12". The secondary exception at 18 has no such rule
				// and is stored as an empty string when absent.
				if (primeexcept.equals("") || primeexcept.equals("0"))
				{
					pstmteval.setNull(17, Types.CHAR);
				}	
				else
				{
					pstmteval.setString(17, insertString(primeexcept));
				}
				
				pstmteval.setString(18, insertString(secexcept));
				pstmteval.setString(19, insertString(rs.getString("seindevalpartcode1")));
				pstmteval.setString(20, insertString(rs.getString("seindevalpartcode2")));
				pstmteval.setString(21, insertString(rs.getString("seindevalpartcode3")));
				pstmteval.setString(22, insertString(rs.getString("seindevalpartcode4")));
				pstmteval.setString(23, insertString(rs.getString("seindevalpartcode5")));
				pstmteval.setString(24, insertString(rs.getString("seindevalpartcode6")));
				pstmteval.setString(25, insertString(rs.getString("seindevalpartcode7")));
				pstmteval.setString(26, insertString(rs.getString("seindevalpartcode8")));
				pstmteval.setString(27, insertString(rs.getString("seindevalpartcode9")));
				pstmteval.setString(28, insertString(rs.getString("semedimpaircode1")));
				pstmteval.setString(29, insertString(rs.getString("semedimpaircode2")));
				pstmteval.setString(30, insertString(rs.getString("semedimpaircode3")));
				pstmteval.setString(31, insertString(rs.getString("semedimpaircode4")));
				pstmteval.setString(32, insertString(rs.getString("semedimpaircode5")));
				pstmteval.setString(33, insertString(rs.getString("seextenreasoncode1")));
				pstmteval.setString(34, insertString(rs.getString("seextenreasoncode2")));
				pstmteval.setString(35, insertString(rs.getString("seextenreasoncode3")));
				pstmteval.setString(36, insertString(rs.getString("seextenreasoncode4")));

				if(insertDate(rs.getDate("senoticesentredate")) == null)
						pstmteval.setNull(37, Types.DATE);
  				else
						pstmteval.setDate(37, insertDate(rs.getDate("senoticesentredate")));
				
				pstmteval.setString(38, insertString(rs.getString("sereevalreasoncode")));
				pstmteval.setString(39, insertString(rs.getString("seevaltypecode")));  			
				
				// Inserts with no duplicate check. Rows that have a completion date are inserted
				// again on every run.
				pstmteval.executeUpdate();
				
        }
        catch (SQLException e)
        {
			String errorcode = e.getMessage();
           	System.out.println("Error while creating eval records.  " + errorcode + "\n");
		}
	}

    /**
     * Writes one "SRV" row into specialediep from the current service-plan row, using the same
     * teacher-choice rule as makeIepRecords.
     */
    private void makeServicePlanRecords()
    {
		try
        {
                Date servD = rs.getDate("seservplandate");
                String sidno = rs.getString("sesidno") ;

				pstmtservplan.setString(1, insertString(rs.getString("selname")));
				pstmtservplan.setString(2, insertString(rs.getString("sefname")));
				pstmtservplan.setString(3, insertString(rs.getString("semidname")));
				pstmtservplan.setString(4, insertString(rs.getString("sesuffix")));
				pstmtservplan.setString(5, insertString(rs.getString("sestateidnum")));
				pstmtservplan.setString(6, insertString(sidno));
				pstmtservplan.setDate(7, insertDate(todayD));
				pstmtservplan.setDate(8, insertDate(todayD));
				pstmtservplan.setString(9, insertString("System"));
				pstmtservplan.setString(10, insertString(rs.getString("seservplanplace")));
				pstmtservplan.setString(11, insertString(rs.getString("seservtypecode")));
	
				// Record type marker that separates these rows from the "IEP" rows written into
				// the same table.
				pstmtservplan.setString(12, "SRV");	

				// Bound without the null check used elsewhere; the query in clearRSforServicePlan
				// already limits rows to non-null seservplandate.
				pstmtservplan.setDate(13, servD);	

                String specteachnum = makeString(rs.getString("sespecteachiepnum"));
                String servTermS = makeString(rs.getString("seservtermdate"));
                String supserv1num = makeString(rs.getString("sesupservprovnum1"));
				
				// Chooses the teacher number. With no special-ed teacher, or with a teacher whose
				// service has a term date, the first supplemental provider is used; otherwise the
				// teacher is used. For example, teacher "123" with a blank term date gives "123",
				// and with any term date gives sesupservprovnum1.
				if (specteachnum.equals(""))
				{
				   pstmtservplan.setString(14, insertString(supserv1num));
				 }
				 else if(!specteachnum.equals("") && !servTermS.equals(""))
				 {
				   pstmtservplan.setString(14, insertString(supserv1num));
				 }
				 else
				 {
				   pstmtservplan.setString(14, insertString(specteachnum));
				 }

				pstmtservplan.executeUpdate();
				System.out.println("SERVICE PLAN ADDED");
		}
        catch (SQLException e)
        {
			String errorcode = e.getMessage();
           	System.out.println("Error while creating Service Plan records.  " + errorcode + "\n");
		}
	}	
		


    /**
     * Builds one IEP insert from the current row of the clearRSforIEPTable query. SQL errors are
     * printed and the row is skipped.
     */
    private void makeIepRecords()
    {
		try
        {
                Date iepD = rs.getDate("seiepplccommeetdate");
				
                String sidno = rs.getString("sesidno") ;

				pstmtiep.setString(1, insertString(rs.getString("selname")));
				pstmtiep.setString(2, insertString(rs.getString("sefname")));
				pstmtiep.setString(3, insertString(rs.getString("semidname")));
				pstmtiep.setString(4, insertString(rs.getString("sesuffix")));
				pstmtiep.setString(5, insertString(rs.getString("sestateidnum")));
				pstmtiep.setString(6, insertString(sidno));
				pstmtiep.setDate(7, insertDate(todayD));
				pstmtiep.setDate(8, insertDate(todayD));
				pstmtiep.setString(9, insertString("System"));

				if (insertDate(iepD) == null)
					pstmtiep.setNull(10,Types.DATE);
  				else
  					pstmtiep.setDate(10, insertDate(iepD));	

				pstmtiep.setString(11, insertString(rs.getString("secombasedsrv")));
				pstmtiep.setString(12, insertString(rs.getString("securgrade")));
				pstmtiep.setString(13, insertString(rs.getString("seenrollstatcode")));
				pstmtiep.setString(14, insertString(rs.getString("seieptypecode")));
				pstmtiep.setString(15, insertString(rs.getString("seassesscode")));
				pstmtiep.setString(16, insertString(rs.getString("seassessgradem")));
				pstmtiep.setString(17, insertString(rs.getString("seassessgrader")));
				pstmtiep.setString(18, insertString(rs.getString("seotherschattcode")));
				
				
				if(insertDate(rs.getDate("separsignplcdate")) == null)
						pstmtiep.setNull(19, Types.DATE);
  				else
						pstmtiep.setDate(19, insertDate(rs.getDate("separsignplcdate")));
				
				pstmtiep.setString(20, insertString(rs.getString("separdeciepplccode")));
				pstmtiep.setString(21, insertString(rs.getString("seplacesrvdetermcode")));
				pstmtiep.setString(22, insertString(rs.getString("seiepplccompartcode1")));
				pstmtiep.setString(23, insertString(rs.getString("seiepplccompartcode2")));
				pstmtiep.setString(24, insertString(rs.getString("seiepplccompartcode3")));
				pstmtiep.setString(25, insertString(rs.getString("seiepplccompartcode4")));
				pstmtiep.setString(26, insertString(rs.getString("seiepplccompartcode5")));
				pstmtiep.setString(27, insertString(rs.getString("seiepplccompartcode6")));
				pstmtiep.setString(28, insertString(rs.getString("seieptypeservcode1")));
				pstmtiep.setString(29, insertString(rs.getString("seieptypeservcode2")));
				pstmtiep.setString(30, insertString(rs.getString("seieptypeservcode3")));
				pstmtiep.setString(31, insertString(rs.getString("seieptypeservcode4")));
				pstmtiep.setString(32, insertString(rs.getString("seieptypeservcode5")));
				pstmtiep.setString(33, insertString(rs.getString("seieptypeservcode6")));
				pstmtiep.setString(34, insertString(rs.getString("securhomebasesch")));

               	// Marks the row as an IEP record, in contrast to the "SRV" rows written by
               	// makeServicePlanRecords into the same table.
               	pstmtiep.setString(35, insertString("IEP"));		

                String specteachnum = makeString(rs.getString("sespecteachiepnum"));
                String servTermS = makeString(rs.getString("seservtermdate"));
                String supserv1num = makeString(rs.getString("sesupservprovnum1"));
				
				// Same teacher-choice rule as in makeServicePlanRecords: blank teacher, or teacher
				// plus a term date, falls back to the first supplemental provider.
				if (specteachnum.equals(""))
				{
				   pstmtiep.setString(36, insertString(supserv1num));
				 }
				 else if(!specteachnum.equals("") && !servTermS.equals(""))
				 {
				   pstmtiep.setString(36, insertString(supserv1num));
				 }
				 else
				 {
				   pstmtiep.setString(36, insertString(specteachnum));
				 }
				
				pstmtiep.executeUpdate();
				
        }
        catch (SQLException e)
        {
			String errorcode = e.getMessage();
           	System.out.println("--Error while creating IEP records.  " + errorcode + "\n");
		}
    }


    /**
     * Inserts one specialedservices row. Service-specific values come from the parameters, and the
     * name, ids, placement, detail and location columns come from the current rs row. It therefore
     * has to be called while rs is positioned on the row the caller is converting.
     */
    private void executeServiceUpdate(String serviceAgency,String serviceFreqM, String serviceFreqD,String serviceCategory, String serviceProvCat, String serviceDelivery, String serviceCode,  Date serviceStartD, String provSSN, Date serviceTermD, String serviceTermCode)
    {

        try
        {

			pstmtservices.setString(1, insertString(rs.getString("selname")));
			pstmtservices.setString(2, insertString(rs.getString("sefname")));
			pstmtservices.setString(3, insertString(rs.getString("semidname")));
			pstmtservices.setString(4, insertString(rs.getString("sesuffix")));
			pstmtservices.setString(5, insertString(rs.getString("sestateidnum")));
			pstmtservices.setString(6, insertString(rs.getString("sesidno")));
			pstmtservices.setDate(7, insertDate(todayD));
			pstmtservices.setDate(8, insertDate(todayD));
			pstmtservices.setString(9, insertString("System"));
			pstmtservices.setString(10, insertString(rs.getString("seservplcmntdtrmcode")));
			
			// Bound without insertString. Every caller has already rejected a null code, so this
			// is never null here.
			pstmtservices.setString(11, serviceCode); 
			
			if(serviceStartD == null)
						pstmtservices.setNull(12, Types.DATE);
  			else
  				pstmtservices.setDate(12, insertDate(serviceStartD));
			
			if(serviceTermD == null)
						pstmtservices.setNull(13, Types.DATE);
  			else
  				pstmtservices.setDate(13, insertDate(serviceTermD));
				
			// The term code and every string below go through insertString, so a missing value is
			// stored as an empty string, not NULL.
			pstmtservices.setString(14, insertString(serviceTermCode));
			pstmtservices.setString(15, insertString(provSSN));
			pstmtservices.setString(16, insertString(rs.getString("seservdetailcode")));
			pstmtservices.setString(17, insertString(rs.getString("seservloccode")));
			pstmtservices.setString(18, insertString(serviceAgency));
			pstmtservices.setString(19, insertString(serviceFreqM));
			pstmtservices.setString(20, insertString(serviceFreqD));
			pstmtservices.setString(21, insertString(serviceCategory));
			pstmtservices.setString(22, insertString(serviceProvCat));
			pstmtservices.setString(23, insertString(serviceDelivery));

				
			System.out.println("INSERT = " + pstmtservices.toString());

			pstmtservices.executeUpdate();

        }
        catch (SQLException e)
        {
			String errorcode = e.getMessage();
           	System.out.println("Error while creating service records.  " + errorcode + "\n");
		}
	}



	/**
	 * Expands one student row into up to 13 service rows: one for the IEP teacher, six for
	 * sespecteachnum1 to 6, and six for the supplemental services. Each is deleted by key and then
	 * inserted. Any exception, not only SQL, abandons the rest of this student's services.
	 */
	private void makeServiceRecords()
	{
		int i = 0;
		String serviceCode = "";
		Date serviceStartD = null;
		String provSSN = "";
		Date serviceTerminateDate = null;
		String serviceTerminateCode="";
		String serviceCategory = "";
		String serviceProvCat = "";
		String serviceDelivery = "";
		String serviceAgency = "";
		String serviceFreqM = "";
		String serviceFreqD = "";

	   try
	   {

			String sidno = rs.getString("sesidno");
			String sestateidnum = rs.getString("sestateidnum");
		
		 
		 	serviceAgency = rs.getString("seservagencycode");
			serviceFreqM = rs.getString("seiepfreqm");
			serviceFreqD = rs.getString("seiepfreqd");   
			   		
					serviceStartD = rs.getDate("seservstartdate");
					provSSN = rs.getString("sespecteachiepnum");
					// The IEP teacher row and the six teacher rows all use service code "21" and
					// the row's seservstartdate, seservtermdate and agency/frequency values.
					serviceCode = "21";
					
					serviceTerminateDate = rs.getDate("seservtermdate");
					serviceTerminateCode = rs.getString("seservtermcode");
					
					// A provider is skipped when its number is null, blank, "000-00-0000" or
					// "000000000", or when no start date exists. For example, " " trims to "" and
					// is skipped.
					if (!(serviceStartD == null)
					&&  !(serviceCode == null) 
					&& !(provSSN == null)
					&& !(provSSN.equals("000-00-0000"))
					&& !(provSSN.equals("000000000"))
					&& !(provSSN.trim().equals("")))
					{	
			   
						pstmtservdel.setString(1, sestateidnum);
						pstmtservdel.setString(2, provSSN);
						pstmtservdel.setDate(3, serviceStartD);
						pstmtservdel.setString(4, serviceCode);
                    	pstmtservdel.executeUpdate();
					
						executeServiceUpdate(serviceAgency,serviceFreqM, serviceFreqD, "", "", "", serviceCode, serviceStartD, provSSN, serviceTerminateDate, serviceTerminateCode);	
					}  		      
                   

		  	// Six teacher slots, from i = 1 to 6, read sespecteachnum1 through sespecteachnum6.
		  	// The same shared start date and code mean two slots with the same provider produce
		  	// the same key, so the second delete removes the first insert before reinserting it.
		  	for(i=1;i<7;i++)
			{
			
                serviceAgency = rs.getString("seservagencycode");
	            serviceFreqM = rs.getString("seiepfreqm");
    	        serviceFreqD = rs.getString("seiepfreqd");   
			  	serviceStartD = rs.getDate("seservstartdate");
       		  	provSSN = rs.getString("sespecteachnum"+i);	
			  	serviceCode = "21";	
                
				serviceTerminateDate = rs.getDate("seservtermdate");
				serviceTerminateCode = rs.getString("seservtermcode");

				if(!(provSSN == null)
				&& !(serviceStartD == null)
				&& !(provSSN.equals("000-00-0000"))
				&& !(provSSN.equals("000000000"))
				&& !(provSSN.trim().equals("")))
				{
					pstmtservdel.setString(1, sestateidnum);
					pstmtservdel.setString(2, provSSN);
					pstmtservdel.setDate(3, serviceStartD);
					pstmtservdel.setString(4, serviceCode);
               		pstmtservdel.executeUpdate();
            
					executeServiceUpdate(serviceAgency,serviceFreqM, serviceFreqD, "", "", "", serviceCode, serviceStartD, provSSN, serviceTerminateDate, serviceTerminateCode);
                         	
				}
			}

			// Six supplemental slots, each with its own start, term, code, agency, frequency,
			// category, provider code and delivery option, read by suffixing i onto each column
			// name.
			for (i = 1; i<7; i++)
            {

                serviceCategory = rs.getString("seservcatcode"+i);
				serviceProvCat = rs.getString("sesupservprovcode"+i);
				serviceDelivery = rs.getString("sesupservdelvopt"+i);
				serviceAgency = rs.getString("sesupservagencycode"+i);
				serviceFreqM = rs.getString("sesupservfreqm"+i);
				serviceFreqD = rs.getString("sesupservfreqd"+i);

				serviceStartD = rs.getDate("sesupservstartdate"+i);
				provSSN = rs.getString("sesupservprovnum"+i);
				serviceCode = rs.getString("sesupspservcode"+i);
				
				serviceTerminateDate = rs.getDate("sesupservtermdate"+i);
				serviceTerminateCode = rs.getString("sesupservtermcode"+i);

					// Besides the provider checks, a supplemental slot with a null code or code
					// "0" is skipped.
					if (!(serviceStartD == null)
					&&  !(serviceCode == null)
					&&  !(serviceCode.equals("0"))
					&& !(provSSN == null)
					&& !(provSSN.equals("000-00-0000"))
					&& !(provSSN.equals("000000000"))
					&& !(provSSN.trim().equals("")))
					{
						// This string is only printed for logging; the delete itself runs through
						// pstmtservdel with bound parameters.
						String delServ = "DELETE FROM specialedservices WHERE sestateidnum='" + sestateidnum + "' and  seservprovnum='" + provSSN + "' and seservstartdate='" + serviceStartD +"' and seservicecode='" + serviceCode +"'";
						System.out.println("delServ = " + delServ);
						pstmtservdel.setString(1, sestateidnum);
						pstmtservdel.setString(2, provSSN);
						pstmtservdel.setDate(3, serviceStartD);
						pstmtservdel.setString(4, serviceCode);
                    		pstmtservdel.executeUpdate();
					
						executeServiceUpdate(serviceAgency,serviceFreqM, serviceFreqD, serviceCategory, serviceProvCat, serviceDelivery, serviceCode, serviceStartD, provSSN, serviceTerminateDate, serviceTerminateCode);
					}   
			}
	   }
	   catch (Exception e)
	   {
			e.printStackTrace();
	   }
  }

    /**
     * Returns the given date, or null when it is null; callers test the result to choose between
     * setNull and setDate.
     */
    private Date insertDate(Date fieldDate)
    {
        Date returnD = null;

        if(fieldDate == null || fieldDate.equals("NULL"))
        {
        }
        else
            returnD = fieldDate;
		
            return returnD;
        }


    /**
     * Normalizes a text value before binding. Null and the literal text "null" both become "", and
     * anything else is trimmed. For example, "  Smith " becomes "Smith". A missing source value is
     * therefore stored as an empty string rather than SQL NULL.
     */
    private String insertString(String fieldString)
    {
        String returnS = "";

        if(fieldString == null)
            returnS = "";
         else
         {
             if(fieldString.equals("null"))
             {
                returnS = "";
             }
             else
             {
                 fieldString = fieldString.trim() ;
                 returnS = "" + fieldString + "" ;
             }
        }
        return returnS ;
    }


    /**
     * Runs a raw SQL update through dlink and prints the stack trace instead of rethrowing on
     * failure.
     */
    private void updateTable(String update)
    {
        try
        {
            dlink.executeUpdate(update,false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
	}


    /**
     * Entry point. Exactly one argument runs every pass, since the static flags stay "". Exactly
     * four arguments set the flags explicitly. Any other count above zero matches neither branch,
     * and the program exits without doing anything.
     */
    public static void main(String args[]) {

		// args[0] = YEAR
		// args[1] = EVAL Y/N
		// args[2] = IEP  Y/N
		// args[3] = SERV Y/N
     	
      	if(args.length == 0 || args[0] == null) {
            System.out.println("Usage: serConvertHistory <YEAR>");
            System.out.println("Usage: serConvertHistory <YEAR> <EVAL Y/N> <IEP Y/N> <SERV Y/N>");
        } 
		else 
		{
            
			serConvertHistory serCH;
			
			// YEAR is stored for both argument counts; proc and the make methods never read it.
			if (args.length == 1)	
			{
				YEAR = args[0];
				serCH = new serConvertHistory();
	        	serCH.proc();
			}
			else if (args.length == 4)	
			{
				YEAR = args[0];
				EVAL = args[1];
				IEP = args[2];
				SERV = args[3];
				serCH = new serConvertHistory();
	        	serCH.proc();
			}
		}
	}

    /**
     * Returns the current date, shifted three seconds ahead, as MM/dd/yyyy. Because of the shift,
     * a call at 23:59:58 returns the next day's date.
     */
    private String currentSystemDate() {
        String date=null;
        String reptime=null;
        SimpleDateFormat dateform=new SimpleDateFormat();
        SimpleDateFormat timeform=new SimpleDateFormat();
        String dateformat="MM/dd/yyyy";
        String timeformat=" hh:mm:ss ";
        String currtime=null;
        String currdate=null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        date=currdate;
        return date;
        }

        /**
         * Turns null into "" and trims anything else. Unlike insertString, it keeps the literal
         * text "null" as it is, and the make methods use it for values they compare against "".
         */
        private String makeString(String temp)
		{
			if (temp==null)
			{
				temp="";
			}
			else
			{
				temp=temp.trim();
			}
			return temp;
		}


}
