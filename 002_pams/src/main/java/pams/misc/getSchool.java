/*
 * Looks up the current school year, school and district from the sysfile table, and school or
 * district lists and names from the sponsor table. All queries go through one DataLink built on
 * the frame's shared connection. Most lookups move to the last row and read one column, so with
 * several rows the answer is whichever row the database returns last. On an SQL error each method
 * shows an error dialog, and the lookups return the empty string.
 */
package pams.misc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class getSchool {
	/**
	 * Left null when creating it throws, because the constructor only prints the error.
	 * getSchoolNum, getDistNum and getSchoolName catch the resulting NullPointerException and
	 * return the empty string.
	 */
	DataLink dl = null;
	String schoolNumber;
	/**
	 * Set only by getSchoolInfo, which stores the trimmed number and name it last found.
	 */
	String schoolName;
	
	public getSchool(){
	
	try {
		dl = new DataLink(PAMSFrame.getConnection());
	} catch (Exception getdl){
		getdl.printStackTrace();
		System.out.println("in class getSchool, exception getdl is:  " + getdl.toString());
		
	}
	}
	/**
	 * getCurrYear - Returns the current school year.
	 * The school year corresponding to the highest numeric
	 * value of syyear is considered to be the current year.
	 */
	public String getCurrYear(){
		String schoolYear = "";
		// Ranks years by their leading number and moves values over 50 down by 100, so the earlier
		// century sorts first. A leading 98 becomes -2 while 03 stays 3, so ascending order puts
		// 98 before 03.
		String schyearQuery = "" +
		"SELECT CASE WHEN to_number(substr(btrim(syyear),1,3),'99') > 50 " +
		"THEN to_number(substr(btrim(syyear),1,3),'99') - 100 " +
		"ELSE to_number(substr(btrim(syyear),1,3),'99') " +
		"END AS value, btrim(syyear) AS syyear " +
		"FROM sysfile " +
		"ORDER BY value";
		try {
			ResultSet yearrs = dl.executeQuery(schyearQuery, false);
			// Ascending order leaves the latest year on the last row.
			yearrs.last();
			schoolYear = yearrs.getString("syyear");
			yearrs.close();
		} catch (SQLException e) {
			String message = "Error: " + e.getMessage() + "while finding the current year";
			JOptionPane.showMessageDialog(null, message,
												"Error", JOptionPane.ERROR_MESSAGE);
		}
		
		return schoolYear;
	}
	
	public String getSchoolNum(){
		String schoolnum = "";
		String schnumQuery = "SELECT syschool FROM sysfile";
		try {
			ResultSet numrs = dl.executeQuery(schnumQuery, false);
			if(numrs != null) {
				// With no ORDER BY, the last row is whatever order the database returns. A null
				// syschool makes the check throw NullPointerException, which the catch below turns
				// into the empty string.
				numrs.last();
				if (!numrs.getString("syschool").equals(null)){
					schoolnum = numrs.getString("syschool");
				}
			}
			numrs.close();
		} catch (SQLException e) {
			String message = "Error: " + e.getMessage() + "while finding the current school";
			JOptionPane.showMessageDialog(null, message,
												"Error", JOptionPane.ERROR_MESSAGE);
		} catch (NullPointerException e) {
			return "";
		}
		
		return schoolnum.trim();
	}
	
	
	/**
	 * Fills a combo box with each distinct non-null spschool value, trimmed. Trimming comes after
	 * DISTINCT, so values that differ only by surrounding blanks show up more than once. On an SQL
	 * error the box holds the rows read before it.
	 */
	public JComboBox getSchoolNums() {
		
		Vector schnumV = new Vector(1,1);
		String schnumQuery = "SELECT distinct spschool from sponsor";
		try {
			ResultSet numrs = dl.executeQuery(schnumQuery, false);
			
			while (numrs.next()) {
				
				if (numrs.getString("spschool")!=null){
					schnumV.addElement(numrs.getString("spschool").trim());
				}
			}
			
			
		}catch (SQLException e) {
			String message = "Error: " + e.getMessage() + "while gathering school numbers in getSchool.getSchoolNums()";
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		
		JComboBox tmpBox = new JComboBox(schnumV);
		
		return tmpBox;
	}
	
	/**
	 * Same as getSchoolNums, but over spdistrict.
	 */
	public JComboBox getDistNums() {
		
		Vector schnumV = new Vector(1,1);
		String schnumQuery = "SELECT distinct spdistrict from sponsor";
		try {
			ResultSet numrs = dl.executeQuery(schnumQuery, false);
			
			while (numrs.next()) {
				if (numrs.getString("spdistrict")!=null){
					schnumV.addElement(numrs.getString("spdistrict").trim());
				}
			}
			
		}catch (SQLException e) {
			String message = "Error: " + e.getMessage() + "while gathering school numbers in getSchool.getSchoolNums()";
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		
		JComboBox tmpBox = new JComboBox(schnumV);
		
		return tmpBox;
	}
	
	/**
	 * Mirrors getSchoolNum for sydistrict, returning the empty string when the value is null.
	 */
	public String getDistNum(){
		String disnum = "";
		String disnumQuery = "SELECT sydistrict FROM sysfile";
		try {
			ResultSet numrs = dl.executeQuery(disnumQuery, false);
			if(numrs != null) {
				numrs.last();
				if (!numrs.getString("sydistrict").equals(null)){
					disnum = numrs.getString("sydistrict");
				}
			}
		} catch (SQLException e) {
			String message = "Error: " + e.getMessage() + "while finding the current school";
			JOptionPane.showMessageDialog(null, message,
												"Error", JOptionPane.ERROR_MESSAGE);
		}  catch (NullPointerException e) {
			return "";
		}
		
		return disnum.trim();
	}
	
	/**
	 * Reads the school number from the last sysfile row, then the sponsor rows for it ordered by
	 * spyear, so the latest year's spname wins. For example, syschool ' 042 ' and spname 'North '
	 * give '042 North'.
	 */
	public String getSchoolInfo(){
		String school = "";
		String schnumQuery = "SELECT syschool FROM sysfile";
		String schoolQuery = "SELECT spname, spschool FROM sponsor";
		try {
			ResultSet numrs = dl.executeQuery(schnumQuery, false);
			numrs.last();
			schoolNumber = numrs.getString("syschool");		
			numrs.close();
			// Uses the untrimmed number, so its blanks are part of the compared literal.
			schoolQuery += " where spschool = " + "\'" + schoolNumber + "\'";
			schoolQuery += " order by spyear";
			ResultSet schrs = dl.executeQuery(schoolQuery, false);
			schrs.last(); 
			schoolName = schrs.getString("spname");
			schoolNumber = schoolNumber.trim();
			schoolName = schoolName != null ? schoolName.trim() : "";
			school = schoolNumber + " " + schoolName;
			schrs.close();
		} catch (SQLException e) {
			String message = "Error: " + e.getMessage() + "while finding the current school";
			JOptionPane.showMessageDialog(null, message,
												"Error", JOptionPane.ERROR_MESSAGE);
		} 
		
		return school;
				
	}
	
	
	
	
	/**
	 * Returns the trimmed spname of the last sponsor row matching schNum, or the empty string when
	 * that name is null. String.valueOf turns a null schNum into the text 'null'.
	 */
	public String getSchoolName(String schNum) {
		String theName = "";
		// single quotes doubled so the value stays inside the SQL literal
		String schNameQuery = "SELECT spname FROM sponsor WHERE spschool = '" 
		+ String.valueOf(schNum).replace("'", "''") + "'";
		try {
			ResultSet schNameRS = dl.executeQuery(schNameQuery, false);
			if(schNameRS != null) {
				schNameRS.last();
				theName = schNameRS.getString("spname");
				theName = theName != null ? theName.trim() : "";
			}
			schNameRS.close();
		} catch (SQLException e) {
			String message = "Error: " + e.getMessage() + "while finding the current school";
			JOptionPane.showMessageDialog(null, message,
												"Error", JOptionPane.ERROR_MESSAGE);
		} catch (NullPointerException e) {
			System.out.println("NullPointerException: " + e);
			return "";
		}
		
		return theName;
	}
}
