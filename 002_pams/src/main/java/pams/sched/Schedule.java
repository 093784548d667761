/*
 * Loads one student's class schedule, as of a given date, from the schedprd and schedulechange
 * tables, or loads only the distinct course codes from them. Each constructor takes the student's
 * keys from a Stu0001Record and calls init, which prepares the queries and empties the four
 * grading-period lists. It then runs one loader and closes and nulls the statements, so a loader
 * only works between init and closeStatements. Loaded rows are sorted into lists by grading period
 * 1 to 4, which getRecord and getAllRecords read afterwards.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JFrame;

import pams.misc.Stu0001Record;

public class Schedule
{
	/**
	 * Built on the connection in init and used only to prepare the statements.
	 */
	PCLDataLink dlink = null;
	private Stu0001Record stuRec;
	/**
	 * Records whose grdprd is "1"; the next three fields hold periods "2" to "4", and rows with
	 * any other grdprd are dropped.
	 */
	private Vector gp1SchedRecs;
	private Vector gp2SchedRecs;
	private Vector gp3SchedRecs;
	private Vector gp4SchedRecs;
	/**
	 * Each statement is prepared in init only while null and is set back to null by
	 * closeStatements, so a later init prepares fresh ones.
	 */
	private PreparedStatement getNormalSchedPS;
	private PreparedStatement getSchedChangePS;
	private PreparedStatement loadCodePS;
	private PreparedStatement loadCodeChangePS;
	private Connection con;
	private String district;
	private String school;
	private String year; 
	private String sidno;
	private Date asOf;
	
	/**
	 * Leaves every field unset; no query runs and stuRec stays null.
	 */
	public Schedule()
	{
	}
	
	public Schedule(Connection con, String district, String school, String year, String sidno, Date asOf)
	{
		// The student record is read first because init copies district, school, year and sidno
		// from it, not from these arguments.
		stuRec = new Stu0001Record(con, district, school, year, sidno);
		
		this.asOf = asOf;
		this.con = con;
		init();
		loadSchedule();	
		closeStatements();
	}
	
	public Schedule(Connection con, Stu0001Record stuRec, Date asOf, boolean codesOnly)
	{
		// codes is created only in this constructor, before loadCodes fills it; the TreeSet keeps
		// codes sorted and drops duplicates.
		codes = new TreeSet();
		this.con = con;
		this.asOf = asOf;
		this.stuRec = stuRec;
		init();
		if ( !codesOnly )
			loadSchedule();
		else
			loadCodes();
		closeStatements();
	}
	
	public Schedule(Connection con, Stu0001Record stuRec, Date asOf)
	{
		this.con = con;
		this.asOf = asOf;
		this.stuRec = stuRec;
		init();
		loadSchedule();	
		closeStatements();
	}
	
	public void init()
	{
		// Copying the keys here gives both loaders the same four bind values.
		this.district = stuRec.district;
		this.school = stuRec.school;
		this.year = stuRec.year; 
		this.sidno = stuRec.sidno;
		
		dlink = new PCLDataLink(con);
		try
		{
			// New lists, so a repeated init starts from an empty schedule.
			gp1SchedRecs = new Vector();
			gp2SchedRecs = new Vector();
			gp3SchedRecs = new Vector();
			gp4SchedRecs = new Vector();
			
			if ( getNormalSchedPS == null )
			{
				// Current rows have a start date on or before asOf or none, and a drop date after
				// asOf or none; a drop date equal to asOf excludes the row.
				String sql = "select * from schedprd " +
							 "where scdistrict = ? " +
							 "and scschool   = ? " +
							 "and scyear     = ? " +
							 "and scsidno    = ? " +
							 "and ( scchangestartdate <= to_date(?,'MM-dd-yyyy') or scchangestartdate is null ) " +
							 "and ( scchangedropdate > to_date(?,'MM-dd-yyyy') or scchangedropdate is null ) ";
				getNormalSchedPS = dlink.prepareStatement(sql, false);
			}
			if ( getSchedChangePS == null )
			{
				// Unlike the schedprd query, a change row needs a start date, because a null
				// scchangestartdate makes the comparison unknown in SQL and the row is left out.
				String sql = "select * from schedulechange " +
							 "where scdistrict = ? " +
						 	 "and scschool   = ? " +
						 	 "and scyear     = ? " +
						 	 "and scsidno    = ? " +
						 	 "and ( scchangestartdate <= to_date(?,'MM-dd-yyyy') ) " +
						 	 "and ( scchangedropdate > to_date(?,'MM-dd-yyyy') or scchangedropdate is null ) "; 
				getSchedChangePS = dlink.prepareStatement(sql, false);
			}
			if ( loadCodePS == null )
			{
				String sql = "select sccorcode from schedprd " +
				             " where scdistrict = ? " +
							 "and scschool   = ? " +
							 "and scyear     = ? " +
							 "and scsidno    = ? " +
							 "and ( scchangestartdate <= to_date(?,'MM-dd-yyyy') ) " +
							 "and ( scchangedropdate > to_date(?,'MM-dd-yyyy') or scchangedropdate is null ) ";
				loadCodePS = dlink.prepareStatement(sql, false);
			}
			if ( loadCodeChangePS == null )
			{
				String sql = "select sccorcode from schedulechange " +
				             " where scdistrict = ? " +
							 "and scschool   = ? " +
							 "and scyear     = ? " +
							 "and scsidno    = ? " +
							 "and ( scchangestartdate <= to_date(?,'MM-dd-yyyy') or scchangestartdate is null ) " +
							 "and ( scchangedropdate > to_date(?,'MM-dd-yyyy') or scchangedropdate is null ) ";
				loadCodeChangePS = dlink.prepareStatement(sql, false);
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	private void closeStatements()
	{
		// Each close is tried on its own, so one failure does not stop the others from closing.
		PreparedStatement[] all = { getNormalSchedPS, getSchedChangePS, loadCodePS, loadCodeChangePS };
		for ( int i = 0; i < all.length; i++ )
		{
			try
			{
				if ( all[i] != null )
					all[i].close();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}
		// Nulling lets the null checks in init prepare new statements next time.
		getNormalSchedPS = null;
		getSchedChangePS = null;
		loadCodePS = null;
		loadCodeChangePS = null;
	}
	
	/**
	 * Only the codesOnly constructor creates codes.
	 */
	public Iterator getCodes()
	{
		return codes.iterator();
	}
	
	private void loadCodes()
	{
		try
		{
			 // The pattern of format matches to_date's 'MM-dd-yyyy', and the same string is bound
			 // to both the start and drop placeholders.
			 String asOf2 = format.format(asOf);
			 
			 getNormalSchedPS.setString(1, district);
			 getNormalSchedPS.setString(2, school);
			 getNormalSchedPS.setString(3, year);
			 getNormalSchedPS.setString(4, sidno);
			 getNormalSchedPS.setString(5, asOf2);
			 getNormalSchedPS.setString(6, asOf2);
			 
			 // Runs the full-row schedule query and keeps only sccorcode from each row.
			 ResultSet rs = getNormalSchedPS.executeQuery();
			 if ( rs != null )
			 {
			 	rs.beforeFirst();
			 	while ( rs.next() )
			 	{
			 		String code = rs.getString("sccorcode");	
			 		// Null codes become an empty string and the rest are trimmed, so "MATH " and
			 		// "MATH" become one set entry.
			 		code = ( code == null ) ? "" : code.trim();
			 		codes.add(code);	
			 	}
			 }
	
			 // Change rows add to the same set, so a code found in both tables appears once.
			 getSchedChangePS.setString(1, district);
			 getSchedChangePS.setString(2, school);
			 getSchedChangePS.setString(3, year);
			 getSchedChangePS.setString(4, sidno);
			 getSchedChangePS.setString(5, asOf2);
			 getSchedChangePS.setString(6, asOf2); 	 
			 rs = getSchedChangePS.executeQuery();
			 if ( rs != null )
			 {
			 	rs.beforeFirst();
			 	while ( rs.next() )
			 	{
			 		String code = rs.getString("sccorcode");
			 		code = ( code == null ) ? "" : code.trim();
			 		codes.add(code);	
			 	}
			 }
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	private void loadSchedule()
	{
		SchedprdRecord rec = null;
		try
		{
			 String asOf2 = format.format(asOf);
			 
			 getNormalSchedPS.setString(1, district);
			 getNormalSchedPS.setString(2, school);
			 getNormalSchedPS.setString(3, year);
			 getNormalSchedPS.setString(4, sidno);
			 getNormalSchedPS.setString(5, asOf2);
			 getNormalSchedPS.setString(6, asOf2);
			 
			 ResultSet rs = getNormalSchedPS.executeQuery();
			 if ( rs != null )
			 {
			 	rs.beforeFirst();
			 	while ( rs.next() )
			 	{
			 		// SchedprdRecord reads the current row, whichever table it came from.
			 		rec = new SchedprdRecord(rs);
			 		// A row with grdprd "3" goes to gp3SchedRecs, while "5" matches no branch and
			 		// is discarded; grdprd must not be null here.
			 		if ( rec.grdprd.equals("1") )
			 			gp1SchedRecs.add(rec);
			 		else if ( rec.grdprd.equals("2") )
			 			gp2SchedRecs.add(rec);
			 		else if ( rec.grdprd.equals("3") )
			 			gp3SchedRecs.add(rec);
			 		else if ( rec.grdprd.equals("4") )
			 			gp4SchedRecs.add(rec);	
			 	}
			 }
	
			 getSchedChangePS.setString(1, district);
			 getSchedChangePS.setString(2, school);
			 getSchedChangePS.setString(3, year);
			 getSchedChangePS.setString(4, sidno);
			 getSchedChangePS.setString(5, asOf2);
			 getSchedChangePS.setString(6, asOf2); 	 
			 // Change rows go into the same lists after the normal rows, so within each period the
			 // normal rows come first.
			 rs = getSchedChangePS.executeQuery();
			 if ( rs != null )
			 {
			 	rs.beforeFirst();
			 	while ( rs.next() )
			 	{
			 		rec = new SchedprdRecord(rs);
			 		if ( rec.grdprd.equals("1") )
			 			gp1SchedRecs.add(rec);
			 		else if ( rec.grdprd.equals("2") )
			 			gp2SchedRecs.add(rec);
			 		else if ( rec.grdprd.equals("3") )
			 			gp3SchedRecs.add(rec);
			 		else if ( rec.grdprd.equals("4") )
			 			gp4SchedRecs.add(rec);	
			 	}
			 }
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		// Only the student record and a dashed line go into the returned text; the period records
		// are printed to standard output as the loops run.
		sb.append(stuRec.toString()+"\n---------------------------------------");
	
		String gp;
		String pd;
		for ( int i = 1; i <= 4; i++ )
		{
			gp = ""+i;
			System.out.println("GP: "+i);
			for ( int j = 1; j <= 8; j++ )
			{
				// Class periods are looked up as two-digit strings "01" through "08", so records
				// with any other clsprd value are not shown.
				pd = "0"+j;
				Vector v = getRecord(gp,pd);
				if ( v != null )
				{
					int size = v.size();
					for ( int k = 0; k < size; k++ )
					{
						SchedprdRecord rec = (SchedprdRecord)v.get(k);
						System.out.println(rec.toString());	
					}
				}
			}
		}
		
		return sb.toString();
	}
	
	
//--------------------------------------------------------------------------------------------//
//                           PUBLIC QUERY FETCH METHODS                                   	  //
//-------------------------------------------------------------------------------------------//	
	
		public Vector getRecord(String grdprd, String clsprd)
		{
			// Collects the records of grading period grdprd whose clsprd equals clsprd exactly;
			// getRecord("2","03") scans only gp2SchedRecs.
			Vector vec = new Vector();
			SchedprdRecord rec;
			if ( grdprd.equals("1") )
			{
				int size = gp1SchedRecs.size();
				for ( int i = 0; i < size; i++ )
				{
					rec = (SchedprdRecord)gp1SchedRecs.get(i);
					if ( rec.clsprd.equals(clsprd) )
						vec.add(rec);
				}
			}
			else if ( grdprd.equals("2") )
			{
				int size = gp2SchedRecs.size();
				for ( int i = 0; i < size; i++ )
				{
					rec = (SchedprdRecord)gp2SchedRecs.get(i);
					if ( rec.clsprd.equals(clsprd) )
						vec.add(rec);
				}
			}
			else if ( grdprd.equals("3") )
			{
				int size = gp3SchedRecs.size();
				for ( int i = 0; i < size; i++ )
				{
					rec = (SchedprdRecord)gp3SchedRecs.get(i);
					if ( rec.clsprd.equals(clsprd) )
						vec.add(rec);
				}
			}
			else if ( grdprd.equals("4") )
			{
				int size = gp4SchedRecs.size();
				for ( int i = 0; i < size; i++ )
				{
					rec = (SchedprdRecord)gp4SchedRecs.get(i);
					if ( rec.clsprd.equals(clsprd) )
						vec.add(rec);
				}
			}
			// Returns null rather than an empty Vector when nothing matches, including for a
			// grdprd outside "1" to "4".
			if ( vec.size() > 0 )
				return vec;
			else
				return null; 
		}
		
	public Vector getAllRecords()
	{
		// Order is period 1 through 4, each in load order; the Vector is new but holds the same
		// record objects.
		Vector v = new Vector();
		v.addAll(gp1SchedRecs);
		v.addAll(gp2SchedRecs);
		v.addAll(gp3SchedRecs);
		v.addAll(gp4SchedRecs);
		return v; 
	}
	
	
	/**
	 * Prints the schedules of a school's students: args district school year (e.g. 057 001 0405),
	 * against the database of driver.info.
	 */
	public static void main(String[] args)
	{
		if (args.length < 3)
		{
			System.out.println("usage: pams.sched.Schedule <district> <school> <year>");
			return;
		}
		Connection con = pams.Master.getConnection();

		// The current moment serves as asOf both for the student list and for every schedule.
		Date asOf = new Date();
		Vector v = scUtilities.getStudentList(con,
											  args[0],
					 					 	  args[1],
					 					 	  args[2],
					 					      "A",
					 					      "ZZ",
					 					      "-1",
					 					      "12",
					 					      asOf,
					 					      "order by stlname",
					 					      new JFrame());
		int size = v.size();
		for ( int i= 0; i < size; i++ )
		{
			Stu0001Record rec = (Stu0001Record)v.get(i);
			// Each student gets its own Schedule, which prepares and closes its statements inside
			// the constructor.
			Schedule schedule = new Schedule(con, rec, asOf);
			System.out.println("----------------------------");
			System.out.println(schedule);
		}
	}
	
	/**
	 * Shared by all instances to format asOf for the queries' to_date calls.
	 */
	public final static SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
	private TreeSet codes;
}
