/*
 * Copies rank, rank_of, rank_gpa, att and earned values from four per-year conversion tables into
 * stugpa for district 005. The constructor opens the error report, connects through getConnection,
 * then calls startConv once for each year from 0607 to 0910, and finally closes the report.
 * startConv joins each conversion table with stu0001 and keeps the newest row per student. For
 * each such row it asks hasRecord whether a stugpa row exists, then calls update or insert. Both
 * of those build parameterised SQL and run it through runUpdate, which binds the values in order
 * through bind.
 */
package pams.conv;

import PamsCoreLib.misc.PCLConvUtils;
import PamsCoreLib.misc.PCLDataLink;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * STI Conversion for GPA that pulls GPA, Cumulative Credits, and Rank from conversion tables.
 */

public class AvoyellesGpaConv {

	private final boolean DEBUG = false;
	private static final String  PROGRAM      	= "STI GPA/Rank Conversion";
	private static final String  SOURCE        = "STICONV";
	private static final String  VERSION 		   = "03.28.14JM";
	private static final String  DISTRICT      = "005";
	private Connection       con          = null; // Database connection
	private PCLDataLink        dlink        = null; // PCL DataLink Helper

	private PrintWriter        errReport;  // Used to report errors as found

	private static final String ERRORFILENAME = "/home/Conversion/avoyelles/gpa_errors";
	private static final String DBURL            = "jdbc:postgresql://192.168.1.252/rmavoyelles";
	private static final String  DRIVER         = "org.postgresql.Driver"; // PostgreSQL JDBC Driver String 
	
	private String             Machine      = "N/A";
	private String             Address      = "N/A";
	private String             CurDate; // Current date variable
	private PCLConvUtils       cu           = new PCLConvUtils(); 

	/**
	 * Constructor. Starts the lookups and imports from the existing
	 * data, then handles any cleanup that is needed. 
	 */
	public AvoyellesGpaConv(){
		SimpleDateFormat       sdf     = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

		try{
			// The writer is opened with autoflush, so each println reaches the file at once; an
			// existing report file is overwritten.
			errReport = new PrintWriter(new FileWriter(ERRORFILENAME), true);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		System.out.println(SOURCE+" - Starting: "+sdf.format(new Date()));
		errReport.println(SOURCE+" - Starting: "+sdf.format(new Date()));

		//get connection to database
		getConnection();

		// The four years run in order on the same connection, each from its own table. This must
		// follow getConnection, which sets con and the CurDate that inserts record.
		startConv("convavo0607gpa", "0607");
		System.out.println("");
		startConv("convavo0708gpa", "0708");
		System.out.println("");
		startConv("convavo0809gpa", "0809");
		System.out.println("");
		startConv("convavo0910gpa", "0910");

		errReport.println(SOURCE+" - Completed: "+sdf.format(new Date()));
		System.out.println(SOURCE+" - Completed: "+sdf.format(new Date()));
		try{errReport.close();}catch(Exception ignore){}
	}//end constructor

	
	/**
	 * Pull records from a conversion table and insert/update
	 * the records using the values from the conversion table.
	 */
	private void startConv(String table, String year){
		ResultSet              rs      = null;
		String                 sql     = "";


		try{

			// A fresh PCLDataLink is built over the shared connection for each table.
			dlink       = new PCLDataLink(con);

			System.out.print("Gathering "+table+" records for "+year+"...");

			// DISTINCT ON together with ORDER BY cng_date DESC keeps only the newest conversion
			// row per student name and snum. For example, two rows for one student leave just the
			// one with the later cng_date. The table name and year are placed directly into the
			// SQL text.
			sql         = "select distinct on(student, snum) btrim(stlname)||', '||btrim(stfname) as student"+
			", stschool, stgrade, " + table + ".* from " + table + ", stu0001 " + 
			"where stdistrict = '" + DISTRICT + "' and snum = stchar4 and styear = '" + year + "' and sn = stschool " + 
			"order by student, snum, cng_date DESC";
			
			rs          = dlink.executeQuery(sql);  
			
			System.out.println(sql);
			System.out.println("done");
			int count = 0;
			int saved = 0;
			while(rs.next()){

				count++;

				// Prints a dot every 100 rows and the running count every 1000, so 1000 rows show
				// ten dots followed by 1000.
				if(count % 100 == 0) System.out.print(".");
				if(count % 1000 == 0) System.out.println(count);



				String snum = cu.scrub(rs.getString("snum"));
				String school = cu.scrub(rs.getString("stschool"));
				String grade = cu.scrub(rs.getString("stgrade"));
				String rank = cu.scrub(rs.getString("rank"));
				String rank_of = cu.scrub(rs.getString("rank_of"));
				String rank_gpa = cu.scrub(rs.getString("rank_gpa"));
				String cup = cu.scrub(rs.getString("att"));
				String cue = cu.scrub(rs.getString("earned"));
				String rank_date = cu.scrub(rs.getString("cng_date"));
				
				// This keeps the first 10 characters of cng_date as the rank date. A missing or
				// shorter value is reported and only that row is skipped.
				try{
					rank_date = rank_date.substring(0,10);
				}catch(Exception e){
					errReport.println("Invalid cng_date for "+snum+" year "+year+": "+rank_date);
					continue;
				}
				
				// The match covers district, school, year and snum, so each year's figures go to
				// their own stugpa row.
				if(hasRecord(DISTRICT, school, year, snum))
					update(DISTRICT, school, year, snum, grade, rank, rank_of, rank_gpa, cup, cue, rank_date);
				else
					insert(DISTRICT, school, year, snum, grade, rank, rank_of, rank_gpa, cup, cue, rank_date);


			}//end while
			

		}catch(Exception e){
			// An exception stops the remaining rows of this table only; the constructor then moves
			// on to the next year.
			e.printStackTrace();
		}finally{
			try{if (rs != null) {rs.close(); rs = null;}} catch (SQLException ignore) {}
		}
	}

	/**
	 * The scroll-insensitive result lets last() jump to the final row, so getRow() gives the
	 * number of matches and any match returns true. An SQL error is printed and returns false,
	 * which sends the caller to insert.
	 */
	private boolean hasRecord(String district, String school, String year, String sidno){
		boolean   val   = false;  //default value false
		ResultSet rs    = null;
		PreparedStatement ps = null;
		String    sql   = "select gpsidno from stugpa where gpsidno=?"+
		          " and gpdistrict = ? and gpyear =? "+
		          "and gpschool  = ? ";

		try{	
            ps = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            bind(ps, sidno.trim(), district, year, school);
            rs = ps.executeQuery();
			if(rs.last()){
				int max = rs.getRow();
				if(max > 0) val = true;
			}

		}catch(SQLException e){
			System.out.println("SQL error: "+sql+"\n"+e);
			e.printStackTrace();

		}finally{
			try{if (rs != null) {rs.close(); rs = null;}} catch (SQLException ignore) {}
			try{if (ps != null) {ps.close(); ps = null;}} catch (SQLException ignore) {}
		}
		return val;
	}

	/**
	 * Binds values to placeholders 1 to n in the order given, so callers must list them in
	 * placeholder order. Types.OTHER leaves the server to convert each string to its column's
	 * type.
	 */
	private void bind(PreparedStatement ps, String... values) throws SQLException {
		for (int i = 0; i < values.length; i++) {
			ps.setObject(i + 1, values[i], Types.OTHER);
		}
	}

	/**
	 * Runs one statement and always closes it; SQL errors pass to the caller, which prints them.
	 */
	private void runUpdate(String sql, String... values) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			bind(ps, values);
			ps.executeUpdate();
		} finally {
			try { ps.close(); } catch (SQLException ignore) {}
		}
	}

	private void update(String district, String school, String year, String sidno, String grade, String rank, String rank_of, String rank_gpa, String cup, String cue, String rank_date){

		// The same rank_gpa value fills all four gpcumgpa columns, and SOURCE is written as a
		// literal into gpprogram and gpcumwho. The ten SET values are followed by the four WHERE
		// keys.
		String  sql         = "UPDATE stugpa set gpprogram = '"+SOURCE+"', gpgrade = ?, "+
			"gprankinclass =?, "+
			"gpnuminclass =?, "+
			"gpcumgpaalpui = ?, "+
			"gpcumgpaalpur = ?, "+
			"gpcumgpaalpli = ?, "+
			"gpcumgpaalplr =?, "+
			"gpcarnunitsp = ?, "+
			"gpcarnunitse = ?, "+
			"gpcumwho = '"+SOURCE+"', "+
			"gprankdate = ? "+
			"where gpsidno = ? and gpyear=? and gpdistrict = ? and gpschool  = ?";
		
		try{runUpdate(sql, grade, rank, rank_of, rank_gpa, rank_gpa, rank_gpa, rank_gpa, cup, cue, rank_date, sidno.trim(), year, district, school);} catch(SQLException e){System.out.println("SQL error:1 "+sql+"\n"+e);e.printStackTrace();}
	}

	private void insert(String district, String school, String year, String sidno, String grade, String rank, String rank_of, String rank_gpa, String cup, String cue, String rank_date){
		// The fifteen placeholders take the four key fields, grade, rank, rank_of, rank_gpa four
		// times, cup, cue, CurDate as gpcumrecdate, and rank_date.
		String sql         = "INSERT into stugpa (gpprogram, gpdistrict, gpschool, gpyear, gpsidno, gpgrade,"+
			" gprankinclass, gpnuminclass, gpcumgpaalpui, gpcumgpaalpur, gpcumgpaalpli, gpcumgpaalplr,"+
			"gpcarnunitsp, gpcarnunitse, gpcumwho, gpcumrecdate, gprankdate)"+
			" values ('"+SOURCE+"',?,?,?,?,?,?,?,?,?,?,?,?,?,'"+SOURCE+"',?,?)";
		try{runUpdate(sql, district, school, year, sidno, grade, rank, rank_of, rank_gpa, rank_gpa, rank_gpa, rank_gpa, cup, cue, CurDate, rank_date);} catch(SQLException e){System.out.println("SQL error:2 "+sql+"\n"+e);e.printStackTrace();}
	}

	/**
	 * Create the connection
	 */	
	private void getConnection(){
		try{

			// Loads the PostgreSQL driver class before the connection is requested.
			Class.forName(DRIVER);
			con = pams.Master.getDRIVERCOConnection();  // Connect to database
			dlink = new PCLDataLink(con);           // Create PCL DataLink for queries
		
		}catch(Exception e){e.printStackTrace();}

		// CurDate is a yyyy-MM-dd string stored on each inserted row.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		CurDate        = sdf.format(new Date());
		Machine        = System.getProperty("user.name");

		try{
			// If the local host cannot be resolved, Address keeps "N/A".
			Address    = InetAddress.getLocalHost().toString();
		}catch(Exception e){}
	}




	/**
	 * Run it
	 */
	public static void main(String[] args) {
		// Constructing the object runs the whole conversion.
		new AvoyellesGpaConv();
		
	}

}
