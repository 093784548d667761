/*
 * Batch job that copies course equivalence codes from a fixed-width text file into the courses
 * table of a PostgreSQL database. The constructor opens the connection with auto-commit off and
 * then runs pull_courses, which reads the file line by line, cuts out the code, local course
 * number and school, and hands each row to update_courses. Each update runs under its own
 * savepoint, and the transaction is committed every 1000 rows and once at the end.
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
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;

public class trZachCorConv {

	public static void main(String[] args) {
    	new trZachCorConv();
    }

    public trZachCorConv() {
        try {
        	get_Connection();
        	System.out.println("checking course file");
        	pull_courses();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    
public void pull_courses() {
	try {
	System.out.println("pulling pulling courses");
		  	  		  	
	captureFile = new StringBuffer();
	
	File defaultFile = new File("c:/la_crs_equiv.txt");
	
	if (defaultFile.exists()){
		
		  FileReader fileReader = new FileReader(defaultFile);
		  
		  BufferedReader reader = new BufferedReader(fileReader);
		  
		  int count = 0;
		  int nomatch = 0;
				    
		  // At end of file readLine returns null, which StringBuffer.append writes as the four
		  // characters "null", so the length test stops the loop; any line of 10 characters or
		  // fewer also ends reading.
		  while(captureFile.append(reader.readLine()).length() > 10){
			  // Fixed columns: code in 0-5, school in 6-15, local number in 42-47; a line shorter
			  // than 48 characters throws, which the constructor catches and prints, ending the
			  // run.
			  String asrCode = String.valueOf(captureFile.substring(0,6)).trim();
	 			String localNum   = String.valueOf(captureFile.substring(42,48)).trim();
	 			String school    = String.valueOf(captureFile.substring(6,16)).trim();
	 			
	 			school = format_school(school);
	 			
				
	 			
	 			if (!asrCode.equals("null")) {			  															  			  
	 			
	 			  Vector rowV = new Vector();	
	 			  rowV.addElement(asrCode);
	 			  rowV.addElement(localNum);
	 			  rowV.addElement(school);
	 			
	 			  update_courses(rowV);
	 			   	  			  
	 			  count++;
	 			  
	 			  		
	 			
	 			  	if (count%100 == 0)
	 			  		System.out.print(".");
	 			  	if (count%1000==0)
	 			  		System.out.println(count);
	 			  	if (count%1000==0)
	 			  		try {databaseConnection.commit();}
	 			  		catch (Exception e) {e.printStackTrace();}
	 			
				}
				
				// The loop test appends each new line to this buffer, so it must be emptied before
				// the next read.
				captureFile.delete(0,captureFile.length());
												
		  }				    
		  System.out.println("course update complete!");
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
 * Turns a four-digit ending year into a two-year span: 2005 becomes 5 and yields "0405", 1999
 * becomes 99 and yields "9899", and 2000 is special-cased to "9900".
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

/**
 * Left-pads with zeros to three characters, e.g. "30" becomes "030"; longer strings are unchanged.
 */
public String format_school(String school) {
    
    if(school.length() < 3) {
    for (int i = school.length(); i < 3; i++)
        school = "0"+school;
    }
    return school;
}

    /**
     * Sets the code from slot 0 on every course whose local number equals slot 1 and whose code is
     * null, empty or NOTSET, so codes already present are kept.
     */
    public void update_courses(Vector corV) {
    	
        String update = "update courses set cocorcode = ?";
        update += " where cocorlocalnum = ? and";
        update += " (cocorcode is null or cocorcode ='' or cocorcode ='NOTSET')";
    	    	
    	Savepoint sp = null;
    	try (PreparedStatement ps = databaseConnection.prepareStatement(update)) {
    	
    	// The savepoint lets a failed update be rolled back alone, leaving the rest of the open
    	// transaction usable.
    	sp = databaseConnection.setSavepoint();
    	ps.setString(1, corV.elementAt(0).toString());
    	ps.setString(2, corV.elementAt(1).toString());
    	ps.execute();
    	databaseConnection.releaseSavepoint(sp);
    	
    	}
    	catch (SQLException sqle) {
    		// An update that matches no rows raises no exception, so this branch runs only on SQL
    		// errors.
    		System.out.println("no macthing records found for localnum "+corV.elementAt(0).toString()+".");
    		if (sp != null)
    			try {databaseConnection.rollback(sp);}
    			catch (SQLException e) {e.printStackTrace();}
    	}
    }
    
    void get_Connection() {

		try {
			Class.forName("org.postgresql.Driver");
		
			String sourceURL = "jdbc:postgresql://" + pams.Master.STATEIP + ":5432/coursedb";
			String strUser = "postgres";
			String strPassword = "<password>";
			
			databaseConnection = DriverManager.getConnection(sourceURL, strUser, strPassword);
			stmt = databaseConnection.createStatement();
			// With auto-commit off, updates persist only at the explicit commit calls in
			// pull_courses.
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

}
