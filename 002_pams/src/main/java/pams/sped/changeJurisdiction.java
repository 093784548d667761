/*
 * Prepares the records for moving one student's special-education services to a new jurisdiction,
 * working on a caller-supplied connection that the constructor switches to manual commit.
 * closeOpenServices loads the student's open services into activeServRs and builds a termination
 * update for each, dated the day before the new begin date. restartServices then rewinds that same
 * result set and builds one insert per service, carrying the new provider, detail and location
 * codes. buildCloseTransmit reads stuRs, so gatherStuData must run before it. Exceptions are
 * caught and printed, and several handlers set the public error flag.
 */
package pams.sped;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import pams.misc.DataLink;

public class changeJurisdiction {
	
	
	/**
	 * Copies the inputs into fields, cuts the two codes down to their column widths, and wraps the
	 * connection in a DataLink; if turning off autocommit fails, error is set instead of throwing.
	 */
	public changeJurisdiction(String tsidno, String tstateidnum, 
							  String tbeginDate, String tschool, 
							  String tservProv, String tservDet, 
							  String tservLoc, Connection tcon, String trecnum, String tdistrict, String tyear) {
		System.out.println("Starting Change Jurisdiction now...");
		sidno         = tsidno;
		stateidnum    = tstateidnum;
		newBeginDate  = tbeginDate; 
		newSchool     = tschool;
		newServProv   = tservProv;
		newServDet    = tservDet; 
		newServLoc    = tservLoc;
		districtNumber    = tdistrict;
		year          = tyear;
		// Trims the detail code to two characters and the location code to one, so "ABC" becomes
		// "AB" and "XY" becomes "X"; both arguments must be non-null here.
		if ( newServDet.length()>2 ) {
			newServDet = newServDet.substring(0, 2);
		}
		if (newServLoc.length()>1) {
			newServLoc=newServLoc.substring(0,1);
		}
		recnum  = trecnum;
		con = tcon;
		dlink = new DataLink(con);
		try {
			System.out.println("Setting autocommit to false");
			con.setAutoCommit(false);
		} catch (Exception e) { error = true; e.printStackTrace(); }
	}
	
	
	/**
	 * Reads the proxy flag, host and port from the first matching sponsor row; only a trimmed flag
	 * of exactly "Y" turns proxyB on.
	 */
	private void getProxyInfo() {
        // proxy settings for the current year come from the sponsor row of school 700
        try {
        	String proxystmt = "SELECT spproxyflag, spproxyhost, spproxyport FROM sponsor " +
        			"WHERE spyear=? AND spdistrict=? AND spschool='700'";
        	System.out.println("proxystmt: " + proxystmt);
        	PreparedStatement proxyPs = con.prepareStatement(proxystmt,
        			ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        	proxyPs.setString(1, year);
        	proxyPs.setString(2, districtNumber);
        	ResultSet proxyRS = proxyPs.executeQuery();
        	// first() needs the scrollable result set requested above; with no row, the proxy
        	// fields keep their defaults.
        	if ( proxyRS!=null && proxyRS.first() ) {
        		proxyhostS = proxyRS.getString("spproxyhost");
        		proxyportS = proxyRS.getString("spproxyport");
        		if ( makeString(proxyRS.getString("spproxyflag")).trim().equals("Y") ) {
        			proxyB = true;
        		} else {
        			proxyB = false;
        		}
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }

	}
	
	
	/**
	 * Works out the termination date and visits every open service, meaning one with a start date
	 * and no termination date.
	 */
	private void closeOpenServices() {
		
		SimpleDateFormat sdf  = new SimpleDateFormat("MM/dd/yyyy");
		GregorianCalendar gc = new GregorianCalendar();
		try {
			gc.setTime(sdf.parse(newBeginDate));
		} catch (Exception e) { error=true; e.printStackTrace(); }
		// services are terminated the day before the new jurisdiction begins
		gc.add(gc.DATE, -1);
		Date termDate = new Date();
		termDate = gc.getTime();
		String termDateS = sdf.format(termDate);		
		// first retrieve all open services
		String getServSql = "select * from specialedservices where sesidno = ? and seservstartdate is not null and " +
							"seservterminationdate is null";
		try {
			System.out.println(getServSql);
			PreparedStatement servPs = con.prepareStatement(getServSql,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			servPs.setString(1, sidno);
			// Kept in a field and scrollable so that restartServices can rewind and walk the same
			// rows.
			activeServRs = servPs.executeQuery();
			while (activeServRs.next()) {
				// Each open service gets termination code 6 and the computed date, keyed on that
				// row's recnum.
				String updateSql = "update specialedservices set seterminationdate='" + termDateS + "', seterminationcode='6' " +
								   "where recnum = '" + activeServRs.getString("recnum") + "'";
				System.out.println("updateSql = " + updateSql);
				// Builds one history row per closed service; this reads stuRs, so gatherStuData
				// must already have run.
				buildCloseTransmit();
			}			
		} catch (Exception e) { error=true; e.printStackTrace();	}
		return;
	}
	
	/**
	 * Builds the update that sets the new school and jurisdiction begin date on the specialed row
	 * identified by recnum, and prints it.
	 */
	private void createNewJurisdiction() {
		String updateSql = "update specialed set seschool='" + newSchool + "', " + 
						   "sejurisbegindate = '" + newBeginDate + "' " +
						   "where recnum = '" + recnum + "'";
		try {
			System.out.println(updateSql);
		} catch (Exception e) { error=true; e.printStackTrace(); }
		return;
	}	
	
	/**
	 * Builds one insert per service found by closeOpenServices, copying its values but overriding
	 * the start date, provider, detail and location codes and the last-modified date.
	 */
	private void restartServices() {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		String columnName = "";
		String data = "";
		try {
			// Rewinds because closeOpenServices left the cursor at the end; if that method never
			// ran, activeServRs is null and the exception sets error.
			activeServRs.beforeFirst();
			while (activeServRs.next()) {
				String insert = "insert into specialedservices (";
				String values = ") VALUES (";
				// The loop starts at column 2 and stops before the last column, so those two
				// columns are not copied into the insert.
				for (int column=2; column<activeServRs.getMetaData().getColumnCount(); column++) {
					columnName = activeServRs.getMetaData().getColumnName(column);
					data       = activeServRs.getString(column);
					if (columnName==null) { columnName=""; }
					columnName = columnName.trim();
					if (columnName.equals("seservstartdate")) { data = newBeginDate; }
					if (columnName.equals("seservprovnum"))   { data = newServProv; }
					if (columnName.equals("seservdetailcode")){ data = newServDet; }
					if (columnName.equals("seservloccode"))   { data = newServLoc; }
					if (columnName.equals("sedatelastmodified")) { data = sdf.format(new Date()); }
					
					insert = insert + columnName + ",";
					values = values + this.formatString(data) + ",";
				}
				// Drops the trailing comma from both lists, turning "(a,b," into "(a,b" before the
				// closing parenthesis is added.
				insert = insert.substring(0, insert.length()-1);
				values = values.substring(0, values.length()-1);
				String insertSql = insert + values + ")";
				System.out.println(insertSql);
			}		
		} catch (Exception e) { error=true; e.printStackTrace(); }
		return;
	}
	
	/**
	 * Turns a value into an SQL literal: null or blank gives the unquoted word null, and " abc "
	 * gives 'abc'.
	 */
	private String formatString(String str) {
		if (str==null) { str=""; }
		str = str.trim();
		if (str.equals("")) {
			str = "null";
		} else {
			str = "'" + str + "'";
		}
		return str;
	}	
	
	/**
	 * Loads the stu0001 row for recnum into stuRs and leaves the cursor on it; a missing row sets
	 * error, but an exception is only printed.
	 */
	private void gatherStuData() {
		String sql = "select * from stu0001 where recnum = ?";
		try {
			PreparedStatement stuPs = con.prepareStatement(sql,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			stuPs.setString(1, recnum);
			stuRs = stuPs.executeQuery();
			if (stuRs.first()==false) {
				System.out.println("NO STUDENT MATCH FOUND!  The record disappeared?");
				error = true;
			}
		} catch (Exception e) { e.printStackTrace(); }
		return;
	}
	
	/**
	 * Binds a history entry recording the service termination date field: the name and ID columns
	 * come from stuRs, the new value is newBeginDate, the old value is empty, and the action is C.
	 */
	private void buildCloseTransmit() {
		String insertSql =
	    "insert into specialedhistory (selname, sefname, semidname, sesuffix, " +
	    "sestateidnum, sesidno, sefield, senewvalue, seorigvalue," + 
	    "seactionperformed, segroup, seserfield, sepamsgroup, semodifiedby, " +
	    "sesergrouporder, seserfieldorder, seattributevalue) VALUES " +
	    "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		try {
			PreparedStatement pstmt = con.prepareStatement(insertSql);
			pstmt.setString(1, stuRs.getString("selname"));
			pstmt.setString(2, stuRs.getString("sefname"));
			pstmt.setString(3, stuRs.getString("semidname"));
			pstmt.setString(4, stuRs.getString("sesuffix"));
			pstmt.setString(5, stuRs.getString("sestateidnum"));
			pstmt.setString(6, stuRs.getString("sesidno"));
			pstmt.setString(7, "seservtermdate");
			pstmt.setString(8, newBeginDate);
			pstmt.setString(9, "");
			pstmt.setString(10, "C");
			pstmt.setString(11, getSERGroupID("seservtermdate"));
			pstmt.setString(12, getserElement("seservtermdate"));
		} catch (Exception e) { error=true; e.printStackTrace(); }
		
	}
	
	// The SER group ID is the siftable field from the datatab_test table
	private String getSERGroupID(String element) {
		// Returns the siftable value of the first matching row, which may be null if the column is
		// null; it returns "" when no row matches or the query fails.
		String groupid = "";
		try {
			String groupquery = "SELECT siftable FROM datatab_test WHERE element=?" + 
			" and tablename='specialed' and attributeflag is null";
			System.out.println("getGroupID() query = " + groupquery);
			PreparedStatement groupPs = con.prepareStatement(groupquery,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			groupPs.setString(1, element);
			ResultSet groupRS = groupPs.executeQuery();	    	
			if (groupRS.first()) {
				groupid = groupRS.getString("siftable");
			}
			return groupid;
		} catch (Exception e) { 
			e.printStackTrace();
		}
		return "";
	}	
	
	// This returns the sifelement taken from datatab_test for the given field
	private String getserElement( String fieldname ) {
		try {
            // An empty field name gives "Unknown" without querying.
            if (fieldname.equals(""))
                return "Unknown";                  
			String elemquery = "SELECT sifelement FROM datatab_test WHERE element=?" + 
			" and tablename='specialed' and " + 
			"siftable=?";
			System.out.println("getserElement() query = " + elemquery);
			PreparedStatement elemPs = con.prepareStatement(elemquery,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			elemPs.setString(1, fieldname);
			// The group filter comes from a second lookup, so each call runs two queries against
			// datatab_test.
			elemPs.setString(2, getSERGroupID(fieldname));
			ResultSet groupRS = elemPs.executeQuery();
			String groupid = "";			
			if (groupRS.first()) {				
				groupid = groupRS.getString("sifelement");
			}
			// A null or padded sifelement is turned into a trimmed string, so callers never get
			// null from this method.
			if (groupid==null) { groupid = ""; }
			groupid = groupid.trim();
			return groupid;
		} catch (Exception e) { 
			e.printStackTrace();
		}
		return "";
	}	
	
	
	/**
	 * Gives "" for null and the trimmed text otherwise, so equality checks like the proxy flag
	 * test cannot fail on null.
	 */
	private String makeString(String temp ) {
		if (temp == null )
			temp = "";
		else
			temp = temp.trim();
		return temp;
	}	
	
	
	String sidno        = "";
	String stateidnum   = "";
	String newBeginDate = "";
	String newSchool    = "";
	String newServProv  = "";
	String newServDet   = "";
	String newServLoc   = "";
	String recnum 	    = "";
	String year         = "";
	String districtNumber   = "";
	String proxyhostS = "";
	String proxyportS = "";
	/**
	 * Set by many failure paths and never cleared, so callers can check it after a sequence of
	 * steps.
	 */
	public  boolean error=false;

    /**
     * Stays false unless getProxyInfo finds a sponsor row whose flag is Y.
     */
    private boolean proxyB = false;
	
	Connection con     = null;
	DataLink   dlink   = null;
	/**
	 * Shared between closeOpenServices, which fills it, and restartServices, which rereads it.
	 */
	ResultSet  activeServRs = null;
	ResultSet  stuRs    = null;
	
}
