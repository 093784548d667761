/*
 * Looks up the start and end dates for a district, school and year from the calendar table and
 * returns them as a two-element array, start first. A single prepared statement is created lazily
 * on the first call and reused by every later call.
 */
package pams.sis;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.Master;

public class CalendarHelper {
	
	/**
	 * Shared by all callers and prepared only once, on the first call to getStartEndDates, using
	 * the connection from Master.getConnection().
	 */
	static PreparedStatement getStartEndPS = null;
	
static String sqlStartEndDate = "select clstart, clend from calendar where cltype = '10' and  cldistrict = ? " + 
	"and clschool = ? and clyear = ? and  ? = 'Y' " ;
public static String[] getStartEndDates(Master master, String district, String school, String year, String grade) {
	
	String start = null;
	String end = null;
	try {
	    if(getStartEndPS == null) {
	    		getStartEndPS = Master.getConnection().prepareStatement(sqlStartEndDate);
	    }
	    
	    getStartEndPS.setString(1, district);
	    getStartEndPS.setString(2, school);
	    getStartEndPS.setString(3, year);
	    String gdStr = "clgr9";
	    getStartEndPS.setString( 4, gdStr);
	    
	    ResultSet rs = getStartEndPS.executeQuery();
	    rs.beforeFirst();
	    // When a row is found, its two date strings are used. When no row is found, both values
	    // are empty strings. After an SQLException both stay null, because the finally block
	    // returns the array whatever happened.
	    if ( rs.next() ) {
	    		start = rs.getString("clstart");
	    		end = rs.getString("clend");
	    } else {
	      start = "";
	      end = start;
	    }
    }
    catch (SQLException e){
    		e.printStackTrace();
    }
	finally {
		return (new String[] {start, end});
	}
}
	
	
}
