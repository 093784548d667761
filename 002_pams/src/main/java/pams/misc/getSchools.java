/*
 * Collects, at construction, the distinct sponsor school numbers for one year and that year's
 * school from sysfile, using a Statement on the frame's shared connection. Nothing is thrown to
 * the caller. Failures set error and returnE, which callers read through getError and
 * getException.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

public class getSchools {
	
	Connection con = null;
	Statement stmt = null;
	boolean error = false;
	Exception returnE = null;
	Vector schoolV = new Vector(1,1);
	String curSchool = "";
	
	
	public getSchools(String year){
		getConnection();
		buildSchools(year);
	}
	
	public Exception getException(){
		return returnE;
	}
	public boolean getError(){
		return error;
	}
	
	private void getConnection(){
		
		try{
			con = PAMSFrame.getConnection();
			stmt = con.createStatement();
		}
		catch(Exception e){
			error = true;
			returnE =e;
		}
		
	}
	
	
	private void buildSchools(String year){
		
		// single quotes doubled so the value stays inside the SQL literal
		String safeYear = String.valueOf(year).replace("'", "''");
		String sql = "select distinct spschool from sponsor where spyear = '" + safeYear + "'";
		String curSchoolSql = "select syschool from sysfile where syyear = '" + safeYear + "'";

		
		ResultSet rs = null;
		
		try{
			
			rs = stmt.executeQuery(sql);
			
			while (rs.next()){
				schoolV.addElement(rs.getString("spschool"));
			}
			
			// Reusing stmt closes the first result set, which has already been fully read by this
			// point.
			rs = stmt.executeQuery(curSchoolSql);
			
			// With several rows, the last one's trimmed syschool is kept, and a null becomes the
			// empty string.
			while (rs.next()){
				curSchool = rs.getString("syschool");
				if(curSchool == null){
					curSchool ="";
				}
				curSchool = curSchool.trim();
			}
			
		}
		catch(Exception e){
			error = true;
			returnE = e;
		}
		
	}
	
	public Vector getSchools(){
		return schoolV;
	}
	public String getCurSchool(){
		return curSchool;
	}
	
}
