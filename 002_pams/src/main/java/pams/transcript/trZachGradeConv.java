/*
 * Batch job that loads third-period grades for one school and school year from a fixed-width text
 * file into the grades table of a PostgreSQL database. For each line pull_old_transcripts parses
 * the fields into an 18-slot vector, fills the student slots from stu0001 by SSN, the grade level
 * from courses and the course description from a master schedule file, then load_into_transcpt
 * inserts the row. The master schedule is read into masterV on the first lookup and searched
 * linearly after that. Auto-commit is off; the job commits every 1000 loaded rows and at the end,
 * and each insert runs under its own savepoint.
 */
package pams.transcript;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;

public class trZachGradeConv {

	public static void main(String[] args) {
    	new trZachGradeConv();
    }

    public trZachGradeConv() {
        try {
        	get_Connection();
        	System.out.println("pull grades");
        	pull_old_transcripts();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    
public void pull_old_transcripts() {
	
	// Emptying the cache here makes the first get_corname2 call of the run read the master
	// schedule file.
	masterV = new Vector();
	
	try {
	System.out.println("pulling grades");
		  	  		  	
	captureFile = new StringBuffer();
	
	File defaultFile = new File("c:/rc_det.txt");
	
	if (defaultFile.exists()){
		
		  FileReader fileReader = new FileReader(defaultFile);
		  
		  BufferedReader reader = new BufferedReader(fileReader);
		  
		  int count = 0;
		  int nomatch = 0;
				    
		  // At end of file readLine returns null, appended as the four characters "null", so the
		  // length test stops the loop, as it does for any line of 10 characters or fewer.
		  while(captureFile.append(reader.readLine()).length() > 10){
			  // The first four characters must be digits, or parseInt throws and the constructor's
			  // catch ends the run; e.g. "2005" becomes "0405".
			  String year = String.valueOf(captureFile.substring(0,4));
			  year = format_year(Integer.parseInt(year));
	 			String school    = String.valueOf(captureFile.substring(5,15)).trim();
	 			school = format_school(school);
	 			String ssn   = String.valueOf(captureFile.substring(15,25)).trim();
	 			String corCode   = String.valueOf(captureFile.substring(25,31)).trim();
	 			if (corCode.equals("null"))
	 				corCode = "";
	 			String section    = String.valueOf(captureFile.substring(31,36)).trim();
	 			
	 			// Columns 36-40, between the section and the period, are not read.
	 			String grPeriod    = String.valueOf(captureFile.substring(41,42)).trim();
	 			String grade1   = String.valueOf(captureFile.substring(42,45)).trim();
	 			grade1 = format_grade(grade1);
	 			
	 			String grade2 = String.valueOf(captureFile.substring(46,49)).trim();
	 			grade2= format_grade(grade2);
	 			
	 			String grade3 = String.valueOf(captureFile.substring(50,53)).trim();
	 			grade3 = format_grade(grade3);
	 			
	 			// Only rows for school year 0405, school 030 and period 3 whose third grade is not
	 			// N/A are loaded; the third grade is the mark that gets stored.
	 			if(!grade3.equals("N") && year.equals("0405") && school.equals("030") && grPeriod.equals("3")) {
	 			
	 			  Vector rowV = new Vector();	
	 			  // setSize fills 18 null slots so the setElementAt calls below, which need an
	 			  // index below the size, work for any slot up to 17.
	 			  rowV.setSize(18);
	 			  
	 			 //0-year, 1-school, 2-ssn, 3-corcode, 4-section, 5-grade period, 6..8-grades,
	 			 //9..15-student data, 16-course description, 17-grade level
	 			  
	 			  rowV.setElementAt(year, 0);
	 			  rowV.setElementAt(school, 1);
	 			  rowV.setElementAt(ssn, 2);
	 			  rowV.setElementAt(corCode, 3);
	 			  rowV.setElementAt(section, 4);
	 			  rowV.setElementAt(grPeriod, 5);
	 			  rowV.setElementAt(grade1, 6);
	 			  rowV.setElementAt(grade2, 7);
	 			  rowV.setElementAt(grade3, 8);
	 			  	  			  
	 			 
	 			get_stu_demographics(rowV);
	 			
	 			// Slot 12 holds the student id from stu0001; it is empty when no student has this
	 			// SSN, and such rows are only counted.
	 			if (!rowV.elementAt(12).equals("")) {
	 				get_corname(rowV);
	 				
	 				get_corname2(rowV);
	 				
	 				load_into_transcpt(rowV);
	 				
	 				count++;
	 			
	 			  	if (count%100 == 0)
	 			  		System.out.print(".");
	 			  	if (count%1000==0)
	 			  		System.out.println(count);
	 			  	if (count%1000==0)
	 			  		try {databaseConnection.commit();}
	 			  		catch (Exception e) {e.printStackTrace();}
	 			}
	 			else {
	 				nomatch++;
	 				if (nomatch%100 ==0)
	 					System.out.print("+");
	 			}
	 			}//end if != N
	 			
				
				// Emptied because the loop test appends the next line to this buffer.
				captureFile.delete(0,captureFile.length());
												
		  }				    
		  System.out.println("grades update complete!");
		  System.out.println(count);
		  System.out.println(nomatch);
		  try {databaseConnection.commit();}
	  	  catch (Exception e) {e.printStackTrace();}
		  
		}		
 } 
 catch (FileNotFoundException fnfe) { System.err.println(fnfe);}
 catch (IOException ex)             { System.err.println(ex); }
	
}

/**
 * Same span mapping for the school year: 2005 gives "0405", 1999 gives "9899", 2000 gives "9900".
 */
public static String format_year (int year) {
	
	if (year >= 1900 && year <2000)
		year = year - 1900;
	else {
		if (year == 2000)
			return "9900";
		else
			year = year - 2000;
	}
	
	int firstHalf = year - 1;
	String s1 = "";
	String s2 = "";
	
	if (firstHalf < 10)
		s1 = "0"+firstHalf;
	else
		s1 = ""+ firstHalf;
	
	if (year < 10)
		s2 = "0"+year;
	else
		s2 = ""+year;
	
	
	return s1+s2;
}

public String format_school(String school) {
    
    if(school.length() < 3) {
    for (int i = school.length(); i < 3; i++)
        school = "0"+school;
    }
    return school;
}

/**
 * Maps "N/A" to "N" and otherwise keeps only the last character, e.g. "10B" becomes "B"; empty
 * input is returned empty.
 */
public String format_grade(String grade2) {
	
	if (grade2.equals("N/A"))
		grade2 = "N";
	
	if (grade2.length()>1)
		grade2 = grade2.substring(grade2.length()-1, grade2.length());
	
	return grade2;
}

/**
 * Looks up the student by the SSN in slot 2 and writes last, first and middle name, id, gender,
 * ethnicity and birth date into slots 9-15, each null turned into "" and trimmed; limit 1 takes
 * one row when several share the SSN, and on no match all seven slots become "" so the caller's
 * slot 12 test works.
 */
public void get_stu_demographics(Vector stuV) {
	String sql = "select stlname, stfname, stsidno, stmidname, stgender, stethnic,";
	sql += " stbirthdate from stu0001 where stssn = ?";
	sql += " limit 1";
	
	try (PreparedStatement ps = databaseConnection.prepareStatement(sql)) {
		ps.setString(1, stuV.elementAt(2).toString());
		ResultSet rs = ps.executeQuery();
		
		if (rs.next()) {
			String lname 	= fixData(rs.getString("stlname"));
			String fname 	= fixData(rs.getString("stfname"));
			String midname  = fixData(rs.getString("stmidname"));
			String sidno	= fixData(rs.getString("stsidno"));
			String gender	= fixData(rs.getString("stgender"));
			String ethnic	= fixData(rs.getString("stethnic"));
			String bdate	= fixData(rs.getString("stbirthdate"));
			
			stuV.setElementAt(lname, 9);
			stuV.setElementAt(fname, 10);
			stuV.setElementAt(midname, 11);
			stuV.setElementAt(sidno, 12);
			stuV.setElementAt(gender, 13);
			stuV.setElementAt(ethnic, 14);
			stuV.setElementAt(bdate, 15);
			
		}
		else {
			stuV.setElementAt("", 9);
			stuV.setElementAt("", 10);
			stuV.setElementAt("", 11);
			stuV.setElementAt("", 12);
			stuV.setElementAt("", 13);
			stuV.setElementAt("", 14);
			stuV.setElementAt("", 15);
			
			System.out.println("sql "+sql);
		}
		// The statement is closed by try-with-resources; the result set is closed here.
		rs.close();
	}
	catch (SQLException sqle) {
		System.out.println("error encountered at get_stu_demographics "+sqle);
	}
		
	
}

/**
 * Finds one course whose local number equals the course code in slot 3, skipping rows whose cocomm
 * contains an uppercase O and, by SQL null rules, rows where cocomm is null; its cogdfrom value
 * goes into slot 17, or "" if none matches, and any exception is printed and not rethrown.
 */
public void get_corname(Vector stuVector) {
	String sql = "select cocorlocal, cogdfrom from courses where cocorlocalnum = ?";
	sql += " and cocomm not like '%O%' limit 1";
	
	try (PreparedStatement ps = databaseConnection.prepareStatement(sql)) {
		ps.setString(1, stuVector.elementAt(3).toString());
		ResultSet rs = ps.executeQuery();
		
		if (rs.next()) {
			String corlocal = rs.getString("cocorlocal");
			if (corlocal == null)
				corlocal = "";
			corlocal = corlocal.trim();
			
			String gdfrom = rs.getString("cogdfrom");
			if (gdfrom == null) 
				gdfrom = "";
			gdfrom = gdfrom.trim();
			
			// Slot 17 becomes the grgrade column in load_into_transcpt.
			stuVector.setElementAt(gdfrom, 17);
		}
		else {
			stuVector.setElementAt("", 17);
			System.out.println("no course match found");
			System.out.println("sql "+sql);
		}
	rs.close();
	}
	catch (Exception sqle) {
	        	System.out.println("error encountered at get_corname "+sqle);
	        	sqle.printStackTrace();
	}
}

/**
 * Clearing slot 16 first means it stays empty when no schedule row matches.
 */
public void get_corname2(Vector stuVector) {
	
	stuVector.setElementAt("", 16);
	
	// The file is read only while masterV is empty; if it is missing or yields no rows, the read
	// is tried again on the next call.
	if (masterV.isEmpty()) {
		try {
			System.out.println("pulling pulling xfers");
				  	  		  	
			masterFile = new StringBuffer();
			
			File defaultFile = new File("c:/master_sched.txt");
			
			if (defaultFile.exists()){
				
				  FileReader fileReader = new FileReader(defaultFile);
				  
				  BufferedReader reader = new BufferedReader(fileReader);
				  
				  int count = 0;
				  int nomatch = 0;
						    
				  while(masterFile.append(reader.readLine()).length() > 10){
					
					 	// Master schedule columns: school 0-9, padded to three digits like the
					 	// grade file, course code 10-15, section 16-20, description 26-40.
					 	String school 		= String.valueOf(masterFile.substring(0,10)).trim();
					 	school				= format_school(school);
					 	String code 		= String.valueOf(masterFile.substring(10,16)).trim();					 	
					 	String section 		= String.valueOf(masterFile.substring(16,21)).trim();
		 				String des 			= String.valueOf(masterFile.substring(26,41)).trim();			
		 			
		 			 Vector   rowV           = new Vector();
		 			 
					 rowV.addElement(school);
					 rowV.addElement(code);
					 rowV.addElement(section);
					 rowV.addElement(des);
					 

					 masterV.addElement(rowV);

					 masterFile.delete(0,masterFile.length());
							
				} //end of while loop 
			} //end of if defaultFile exists
			
	 	} //end of try 
	 	catch (FileNotFoundException fnfe) { System.err.println(fnfe);}
	 	catch (IOException ex) {   System.err.println(ex);  }
	} //end of if vector empty
	
	String stuSchool = String.valueOf(stuVector.elementAt(1)).trim();
	String stuCode   = String.valueOf(stuVector.elementAt(3)).trim();
	String stuSection  = String.valueOf(stuVector.elementAt(4)).trim();
	
	for (int i = 0; i < masterV.size(); i++) {
		Vector row = new Vector();
		
		row = (Vector)masterV.get(i);
		String school = String.valueOf(row.elementAt(0)).trim();
		// String.valueOf turns a null element into "null", which is mapped back to empty here.
		if (school.equals("null"))
			school = "";
		
		String code = String.valueOf(row.elementAt(1)).trim();
		if (code.equals("null"))
			code = "";
		
		String section = String.valueOf(row.elementAt(2)).trim();
		if (section.equals("null"))
			section = "";
		
		String cor = String.valueOf(row.elementAt(3)).trim();
		if (cor.equals("null"))
			cor = "";
		
		// The first row with equal school, code and section supplies the description, and the
		// search stops there.
		if (stuSchool.equals(school) && stuCode.equals(code) && stuSection.equals(section)) {
			stuVector.setElementAt(cor,16);
			break;
		}
			
	}	
	
	return;
	
}

/**
 * Copies slots out of the row vector, turning "null" strings into "", renumbers the school code,
 * and inserts one grades row with the fixed district, record type, author and record date.
 */
public void load_into_transcpt(Vector tranV) {
	
	String district = "068";
	
	String school 		= tranV.elementAt(1).toString();
	if (school.equals("null"))
		school = "";
	String rectype 		= "P";
	String recperiod 	= tranV.elementAt(5).toString();
	if (recperiod.equals("null"))
		recperiod = "";
	String sidno 			= tranV.elementAt(12).toString();
	if (sidno.equals("null"))
		sidno = "";
	String lname 			= tranV.elementAt(9).toString();
	if (lname.equals("null"))
		lname = "";
	String fname			= tranV.elementAt(10).toString();
	if (fname.equals("null"))
		fname = "";
	String midname		= tranV.elementAt(11).toString();
	if (midname.equals("null"))
		midname = "";
	String gender			= tranV.elementAt(13).toString();
	if (gender.equals("null"))
		gender = "";
	String ethnic			= tranV.elementAt(14).toString();
	if (ethnic.equals("null"))
		ethnic = "";
	String bdate			= tranV.elementAt(15).toString();
	if (bdate.equals("null"))
		bdate = "";
	String corlocal		= tranV.elementAt(16).toString();
	if (corlocal.equals("null"))
		corlocal = "";
	String corcode		= tranV.elementAt(3).toString();
	if (corcode.equals("null"))
		corcode = "";
	String year			= tranV.elementAt(0).toString();
	if (year.equals("null"))
		year = "";
	String mark			= tranV.elementAt(8).toString();
	if (mark.equals("null"))
		mark = "";
	String grade       = tranV.elementAt(17).toString();
	
	
	String gpny			= "";
	// The gpny column gets the same value as the record period.
	gpny						= recperiod;
	
	// Each test sees the value left by the earlier ones, but no target code is tested again, so at
	// most one remap happens; e.g. "030" becomes "002".
	if (school.equals("025"))
		school = "003";
	if (school.equals("020"))
		school = "001";
	if (school.equals("030"))
		school = "002";
	if (school.equals("035"))
		school = "004";
	if (school.equals("330"))
		school = "005";
	
	String who = "conversion data";
	String recdate = "2005-02-15";
	
	String insert = "insert into transcpt (trdistrict,trschool,trrectype,trrecperiod,trsidno,";
	insert += "trlname,trfname,trmidname,trgender,trethnic,trbirthdate,trcorlocal,trschyear, ";
	insert += "trmark, trgpny,trchar9,trgrade) values ";
	insert += "('"+district+"','"+school+"'";
	insert += ",'"+rectype+"','"+recperiod+"','"+sidno+"'";
	insert += ",'"+lname+"','"+fname+"'";
	insert += ",'"+midname+"','"+gender+"','"+ethnic+"'";
	insert += ",'"+bdate+"','"+corlocal+"'";
	insert += ",'"+year+"','"+mark+"','"+gpny+"'";
	insert += ",'"+corcode+"','"+grade+"')";
	
	String insertG = "insert into grades (grdistrict,grschool,grrectype,grrecperiod,";
	insertG += "grsidno,grlname,grfname,grmidname,grgender,grethnic,grbirthdate,";
	insertG += "grcorlocal,grschyear, ";
	insertG += "grmark,grgpny,grchar9,grgrade,grwho,grrecdate) values ";
	// Nineteen placeholders, bound in order from the values array below.
	insertG += "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		
	try {
		// Only school year 0405 is written, matching the filter in pull_old_transcripts.
		if (year.equals("0405")) {
			//rows without a matched student or without a mark are not inserted
			if (!sidno.equals("") && !mark.equals("")) {
				// A failed insert is rolled back alone, so the open transaction goes on.
				Savepoint sp = databaseConnection.setSavepoint();
				try (PreparedStatement ps = databaseConnection.prepareStatement(insertG)) {
					String[] values = {district, school, rectype, recperiod, sidno,
							lname, fname, midname, gender, ethnic, bdate,
							corlocal, year, mark, gpny, corcode, grade, who, recdate};
					// Parameters are 1-based, so values[i] binds to placeholder i + 1.
					for (int i = 0; i < values.length; i++)
						ps.setString(i + 1, values[i]);
					ps.execute();
					databaseConnection.releaseSavepoint(sp);
				}
				catch (SQLException sqle) {
					// Rolling back to the savepoint undoes only this insert; rethrowing sends the
					// error to the outer catch for logging.
					databaseConnection.rollback(sp);
					throw sqle;
				}
				
			}
		}
		else {
			//other school years are not loaded
			if (!sidno.equals("")) {
			}
				
		}
	}
	catch (SQLException sqle) {
		System.out.println("Error encountered at load_into_transcpt "+sqle);
		sqle.printStackTrace();
	}
		
  
}

   
    
    void get_Connection() {

		try {
			Class.forName("org.postgresql.Driver");
		
			// Connects to gradedb on the host in pams.Master.STATEIP with auto-commit off; on
			// failure the connection stays null and the error is shown in a dialog.
			String sourceURL = "jdbc:postgresql://" + pams.Master.STATEIP + ":5432/gradedb";
			String strUser = "postgres";
			String strPassword = "<password>";
			
			databaseConnection = DriverManager.getConnection(sourceURL, strUser, strPassword);
			stmt = databaseConnection.createStatement();
			databaseConnection.setAutoCommit(false);

		} catch (ClassNotFoundException cnfe) {
			System.err.println(cnfe);
		} catch (SQLException e) {
			String message = "SQL Error:  " + e;
			JOptionPane.showMessageDialog(null, message, "Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}
    
    private String fixData (String data) {

		if (data == null)
			data = "";
		
		data = data.trim();
		
		return data;
	}

	private Statement stmt;

	private StringBuffer captureFile;

	private Connection databaseConnection = null;
	
	private StringBuffer masterFile;
	
	/**
	 * Cached master schedule rows, each a vector of school, course code, section and description.
	 */
	private Vector masterV;

}
