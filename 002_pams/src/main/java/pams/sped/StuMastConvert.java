/*
 * Loads fixed-width student records from a text file into the stu0001 table, keeping only lines
 * whose six-character school field matches the given school number. main checks for three
 * arguments and hands them to proc, which opens the stuConvert.txt log, connects through
 * DBConnection and DataLink, reads the school year, loads race and grade translation tables and
 * formats today's date, then streams the file. Each kept line is copied into the shared record
 * buffer, gets a new student id, is inserted with its names and then filled by one built-up
 * UPDATE; with YES as third argument, matching specialed rows receive the new id.
 */
package pams.sped;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pams.misc.DataLink;
import pams.misc.Translate;

/**
 * This program handles updates to the pams student Master for students or school years
 */
public class StuMastConvert {
	private String fileName;
	/**
	 * Compared as is with the characters at 0-based offsets 61 to 66 of each line, so it must be
	 * exactly six characters to match.
	 */
	private String schoolnum;
	private DBConnection dbCon;
	/**
	 * Today's date as MMddyy, written into stedate of every saved record.
	 */
	private String today;
	public	 Connection con;

	public static void main (String args[]) 
	{
		System.out.println("starting prog");
	    // Fewer than three arguments print usage and stop, so proc always receives all three.
	    if(args.length< 3 || args[0] == null) {
	      System.out.println("Usage: StuMastConvert <filename> <schoolNum> <updatesped?>");
	      return;
	    }
		if(args.length==2 && args[1] != null) {

		} 
	    StuMastConvert stuConvert = new StuMastConvert();
	    System.out.println("Before args");
		stuConvert.proc(args[0], args[1], args[2]);
	}
	
	private void proc(String fname, String snum, String update)
	{
		fileName=fname;
		schoolnum=snum;
		String answer=update;
		answer=answer.trim();

		// Only an exact uppercase YES, after trimming, turns on the specialed id update; any other
		// value leaves it off.
		if(answer.equals("YES")) {
			updateSped = true;
		} 	

	try {
      // Each run recreates the log file in the working directory; later ps.println calls write
      // there.
      FileOutputStream fos = new FileOutputStream("stuConvert.txt");
	  ps= new PrintStream(fos);
    } catch (Exception e) {
		System.out.println("Exception occurred: "+e);
    }
		
		
		dbCon = new DBConnection();
		con=dbCon.openDB();
		
		dlink=new DataLink(con);
		// Order matters: getYear and translateCodes fill year, race and grade, which
		// saveStuMastRec reads for every record.
		getYear();
		translateCodes();
		
		  // Get today's date for rostered field Edate
	    Date day = new Date();
	    SimpleDateFormat landf = new SimpleDateFormat("MMddyy");

	    today = landf.format(day);
		System.out.println("today="+today);

		// Each line is padded or cut to this many characters before fields are taken from it.
		int recordSize=1632;
			
		readLanserFile(recordSize);
	}
	
	/** 
	 * getYear - get the year for school
	 */
	public void getYear()
	{
		  // Java database query to find last update to year
		 String yearquery = "SELECT syyear FROM sysfile ORDER BY sysfile.recnum DESC";
		  // Get the year
		  try
		  {
			rs = dlink.executeQuery(yearquery, false);
			ps.println("In getYear");
			// With no result the method returns and year stays null.
			if(rs == null) {
			System.out.println(
				  "Could not open java table 'sysfile' to get current "+
				  "school year.\nExit program and update field 'syyear' "+
				  "to current year i.e. 9900");
			return;    
			}
			// Rows come newest recnum first, so first() picks the syyear of the most recent
			// sysfile row.
			rs.first();
			year = rs.getString("syyear");
			ps.println("Year is ="+year);

		  } catch (SQLException e) {
			SQLException ex=e;
				// Walks the chained exceptions so each driver message reaches the log.
				while (ex != null)
				{
					ps.println("SQL Exception: "+ ex.getMessage ());
					ex = ex.getNextException ();
				}
		  }	  
	}

	/**
	 * readLanserFile handles loading of lanser file
	 */
	private void readLanserFile(int recordSize)
	{
	   FileReader fr = null;
	   BufferedReader in = null;
	   int lastRead = 0;
	   int numrec = 0;
	   int savedrec=0;
	   int dbcounter=0;
	   try
	   {
		   fr = new FileReader(fileName);
		   in = new BufferedReader(fr,recordSize);
		   // One slot larger than recordSize because slot 0 stays unused; slots 1 to recordSize
		   // hold the line, so getVal can take the 1-based positions of the record layout.
		   record = new char[recordSize+1];
		   while (true)
		   {
			  String sRead = in.readLine();
			  if (sRead==null)
				 break;  
			dbcounter++;
			numrec++;
			// Reopen the database connection every 50 records
			if(dbcounter > 50)
			{
				// The counter is bumped before the check, so the first reconnect comes on the 51st
				// record read and then every 51 records; each one prints a progress dot.
				con.close();
				dbCon = new DBConnection();
					
				con=dbCon.openDB();

				dlink=new DataLink(con);
				System.out.print(".");
				dbcounter=0;
		
			}
			int strlen = sRead.length();
			// Appends recordSize minus strlen spaces, e.g. a 1000-character line gets 632 and
			// reaches 1632; longer lines are not padded and are cut by the copy loop below.
			for(int i=strlen + 1;i < recordSize + 1;i++)
			{
				 sRead = sRead + " ";
			}
			for (int i=0; i< recordSize; i++)
			{
			 record[i+1] = sRead.charAt(i);
			}  
			String test = new String(sRead);
			// 0-based offsets 61 to 66 are record positions 62 to 67, the same field getVal(62, 6)
			// stores as stschool.
			String recordsch=test.substring(61,67);
			if(recordsch.equals(schoolnum)) {
			 saveStuMastRec();
			 savedrec++;
			} 
		  }
		  ps.println("Read "+numrec+" records, saved "+savedrec);
		  System.out.println("Read "+numrec+" records, saved "+savedrec);
	   } catch (Exception e) {
		   ps.println("Error Reading File: " + e);
	   }
	}

	/**
	   *
	   * get bytes from record
	   *
	   **/

	   private String getVal(int start, int len)
	   {
	   String result = "";

	   // Concatenates record[start] through record[start + len - 1]; start is a 1-based position
	   // and start + len - 1 must not exceed recordSize.
	   for(int i = start;i < len + start;i++)
			{
			result = result + record[i];
			}

	return result;
	   }

	/**
	   *
	   * save into database, only if string, at fixed length
	   *
	   **/

	   private String saveStr(String codeValue, String dbfield,String update,int codelen)
	   {
		String s = codeValue.trim();
			// A value blank after trimming writes NULL; otherwise its first codelen characters are
			// kept untrimmed with single quotes doubled for the SQL literal, so a nonblank value
			// needs at least codelen characters.
			if (s!= null && !(s.equals("")))
		 {
			String sub=codeValue.substring(0,codelen).replace("'", "''");
			 // Each fragment begins with a comma, so the UPDATE must already hold a first
			 // assignment before saveStr is called.
			 update=update+", "+dbfield+ " = '" + sub + "'";
			return update;
		}
		 update=update+", "+dbfield+" =NULL ";


		return update;
	   }



	/**
	   *
	   * save into database
	   *
	   **/


	   private String saveDate(String sdate, String dbfield, String update)
	   {
		   if (sdate!= null)
			 {
				 sdate=sdate.trim();
			   if(sdate.equals(""))
				{
					update=update+", "+dbfield+" = NULL";
					return update;
				}
				// sdate is read as MMDDYY: characters 5 and 6 are the year, prefixed with 20 when
				// the first of them is 0 and with 19 otherwise, then rearranged into the
				// yyyy-mm-dd form valueOf expects.
				String year=sdate.substring(4,6);
				if(sdate.substring(4,5).equals("0"))
				{
					year="20"+year;
				}
				else
				{
					year="19"+year;
				}
				String dformat =year+"-"+sdate.substring(0,2)+"-"
					+sdate.substring(2,4);
				// A non-numeric or out-of-range month or day makes valueOf throw
				// IllegalArgumentException, which saveStuMastRec does not catch, so it ends the
				// file read.
				java.sql.Date mydate=java.sql.Date.valueOf(dformat);
				update=update+", "+dbfield+" = '" + mydate + "'";
			return update;
			}
		update=update+", "+dbfield+" = NULL";

			return update;
	   }

	/**
	  *
	  * This loads the translation tables
	  *
	  **/

	  private void translateCodes()
	  {
		String filename = "laManual.txt";

		// Each table is an array of pairs: column 0 the code found in the file, column 1 the pams
		// code it maps to.
		Translate transLoad = new Translate("Manual.txt");
		race = new String[transLoad.getTableSize("RevTransRace")][2];
		race = transLoad.getArray("RevTransRace");

		grade = new String[transLoad.getTableSize("RevTransGrade")][2];
		grade = transLoad.getArray("RevTransGrade");

	  }

	/**
	  *
	  * This translates the code based on the passed array
	  *
	  **/

	  private String transValue(String [][] arrayName, String value)
	  {

		int len = arrayName.length;

		   // Linear scan where the first row whose column 0 equals value wins; no match gives an
		   // empty string, which saveStr stores as NULL.
		   for(int i =0; i < len; i++)
		   {
			if(arrayName[i][0].equals(value))
			{
			 return arrayName[i][1];
			}
		   }
		return "";     
	  }




	  // save student master record
	  private void saveStuMastRec( ) 
	  {
		  
	
		 String update1 = "";
		String idnum = "0";
		String lname = "missing";
		String fname = "missing";
		String wholename = "";
		int namelen = 0;
		boolean missingStu = false;
		boolean found = false;
		try {
			// The fourth character of the school year plus the fixed 99 form the id prefix; the
			// query finds existing ids with that prefix.
			String Y = year.substring(3, 4);
			String SS = "99";
			String query = "SELECT stsidno FROM stu0001 WHERE stsidno like '"+ 		Y + SS + "%" + "' order by stsidno";
	    	rs = dlink.executeQuery(query, false);
		  	rs.last();
		 	 int row = rs.getRow();
			String newSidno = "";
			if (row != 0) 
			{
				String lastSidno = rs.getString("stsidno");
				if (lastSidno != null) 
				{
			 	 lastSidno = lastSidno.trim();
				 // Ids sort as strings, so last() gives the highest; it is parsed and incremented,
				 // e.g. prefix 599 with last id 5990041 yields 5990042.
				 int intsidno =  Integer.parseInt(lastSidno);
				 intsidno++;
				 newSidno = "" + intsidno;    
				} 
				else 
				{
				newSidno = Y + SS + "0001"; 
				}
			} 
			else 
			{
			 	// No id with this prefix exists yet, so numbering starts at 0001 after the prefix.
			 	newSidno = Y + SS + "0001"; 
			}
	
			// XXXXXXXXXXXXXX LastName
			// XXXXXXXXXXXXXX FirstName
			lname = getVal(14, 20);

		  	if (lname != null) 
			{
			  lname = lname.trim();
			}
			fname = getVal(37, 15);
			if (fname != null) 
			{
			  fname = fname.trim();
			}
		  // Add student
		  String addStu = "INSERT INTO stu0001 (stsidno, stlname, stfname) "
			+"VALUES ('"+newSidno+"', '"+lname.replace("'", "''")+"', '"+fname.replace("'", "''")+"')";
		  // The row is created with only id and names; all other columns are filled by the UPDATE
		  // keyed on newSidno.
		  dlink.executeUpdate(addStu, false);
		 // update all student master fields

			update1 = "UPDATE stu0001  SET ";
		
		// XXXXXXXXXXXXXX SStateIDNum
			String ssn=getVal(4, 9);
			// stssn is written first and without saveStr, so it carries no leading comma and is
			// stored even when blank.
			update1=update1+ " stssn = '"+ssn.replace("'", "''") + "' ";
		// XXXXXXXXXXXXXX Year of data
			update1=update1+ ", styear = '"+year + "' ";
		
		// XXXXXXXXXXXXXX SSuffix
		//34,3
			update1 = saveStr(getVal(34, 3), "stsuffix", update1, 3);
		// XXXXXXXXXXXXXX SMiddle
		//52,1
			update1 = saveStr(getVal(52, 1), "stmidname", update1, 1);
		// XXXXXXXXXXXXXX School
		//62,6
			update1 = saveStr(getVal(62, 6), "stschool", update1, 6);
		// XXXXXXXXXXXXXX SBirthDate
		//68,6   
		update1 = saveDate(getVal(68, 6), "stbirthdate", update1);
		// XXXXXXXXXXXXXX Race, ethnic
		//76,1
			String laRace=getVal(76, 1);
			// The file's race code is mapped to the pams code before storing; an untranslated code
			// becomes NULL.
			String pamsRace=transValue(race, laRace);
			update1 = saveStr(pamsRace, "stethnic", update1, 1);



		// XXXXXXXXXXXXXX District
		//77,3
			update1 = saveStr(getVal(77, 3), "stdistrict", update1, 3);



		// XXXXXXXXXXXXXX SAddress1
		//94,25
			update1 = saveStr(getVal(94, 25), "staddress1", update1, 25);
		// XXXXXXXXXXXXXX SCity
		//119,25
			update1 = saveStr(getVal(119, 25), "stcity", update1, 25);
		// XXXXXXXXXXXXXX SState
		//144,2
		  
			update1 = saveStr(getVal(144, 2), "ststate", update1, 2);
		// XXXXXXXXXXXXXX SZip
		//146,5
			update1 = saveStr(getVal(146, 5), "stzip", update1, 5);
		// XXXXXXXXXXXXXX SZip4
		//151,4   
			update1 = saveStr(getVal(151, 4), "stzip4", update1, 4);



		// XXXXXXXXXXXXXX Gender
		//157,1
			update1 = saveStr(getVal(157, 1), "stgender", update1, 1);
		// XXXXXXXXXXXXXX LastName
		//163,20
			update1 = saveStr(getVal(163, 20), "stglname", update1, 20);
		// XXXXXXXXXXXXXX FirstName
		//186,15
			update1 = saveStr(getVal(186, 15), "stgfname", update1, 15);
		// XXXXXXXXXXXXXX SSuffix
		//183,3
			update1 = saveStr(getVal(183, 3), "stgsuffix", update1, 3);
		// XXXXXXXXXXXXXX SMiddle
		//201,1
			update1 = saveStr(getVal(201, 1), "stgmidname", update1, 1);

		// XXXXXXXXXXXXXX GAddress
		//218,25
			update1 = saveStr(getVal(218, 25), "stgaddress1", update1, 25);
		// XXXXXXXXXXXXXX GCity
		//243,25
			update1 = saveStr(getVal(243, 25), "stgcity", update1, 25);
		// XXXXXXXXXXXXXX GState
		//268,2
			update1 = saveStr(getVal(268, 2), "stgstate", update1, 2);
		// XXXXXXXXXXXXXX GZip
		//270,5
			update1 = saveStr(getVal(270, 5), "stgzip", update1, 5);
		// XXXXXXXXXXXXXX GZip4
		//275,4   
			update1 = saveStr(getVal(275, 4), "stgzip4", update1, 4);
	

		// XXXXXXXXXXXXXX saddress1
		//291,25
			update1 = saveStr(getVal(291, 25), "staddress1911", update1, 25);
		// XXXXXXXXXXXXXX SCity
		//316,25
			update1 = saveStr(getVal(316, 25), "stcity911", update1, 25);
		// XXXXXXXXXXXXXX SState
		//341,2
			update1 = saveStr(getVal(341, 2), "ststate911", update1, 2);
		// XXXXXXXXXXXXXX SZip
		//343,5
			update1 = saveStr(getVal(343, 5), "stzip911", update1, 5);
		// XXXXXXXXXXXXXX SZip4
		//348,4   
			update1 = saveStr(getVal(348, 4), "stzip4911", update1, 4);

		// XXXXXXXXXXXXXX GAddress
		//352,25
			update1 = saveStr(getVal(352, 25), "stgaddress1911", update1, 25);
		// XXXXXXXXXXXXXX GCity
		//377,25
			update1 = saveStr(getVal(377, 25), "stgcity911", update1, 25);
		// XXXXXXXXXXXXXX GState
		//402,2
			update1 = saveStr(getVal(402, 2), "stgstate911", update1, 2);
		// XXXXXXXXXXXXXX GZip
		//404,5
			update1 = saveStr(getVal(404, 5), "stgzip911", update1, 5);
		// XXXXXXXXXXXXXX GZip4
		//409,4   
			update1 = saveStr(getVal(409, 4), "stgzip4911", update1, 4);

	
		// XXXXXXXXXXXXXX Grade
		//841,2
			String laGrade=getVal(841, 2);
			// Same translation step for grade, stored at a fixed length of two characters.
			String pamGrade=transValue(grade, laGrade);
			update1 = saveStr(pamGrade, "stgrade", update1, 2);
	


		// XXXXXXXXXXXXXX EthCode

			update1 = saveStr("NR", "stecode", update1, 2);
		// XXXXXXXXXXXXXX Old
			update1 = saveStr("N", "stold", update1, 1);
		// XXXXXXXXXXXXXX EDate

			update1 = saveDate(today, "stedate", update1);
		
	                
			// The WHERE clause goes last, after every SET fragment including the fixed stecode,
			// stold and stedate values, and targets only the row inserted above.
			update1 = update1 + " WHERE stsidno = '" + newSidno + "'";
			 // The id query's result set is closed before the update; rs is shared with getYear.
			 rs.close();
			 dlink.executeUpdate(update1, false);


			// Runs only after the student row is complete, passing the untrimmed nine-character
			// state id from positions 4 to 12.
			if(updateSped)
			{
				
				updateSidno(ssn, newSidno);
			}

		 
		} catch (SQLException ex) {
		  // handle any errors
		  ps.println("SQLException: " + ex.getMessage());
		  
		  
		} 

	}
	/**
	 * updateSidno sets the new student id on matching Special Ed records
	 */
	private void updateSidno(String ssn, String newSidno)
	{
		try
		{
			ps.println("ssn = "+ssn);
			// A null or empty id skips the update; the values are bound as parameters, so they
			// need no quote doubling here.
			if(ssn == null || ssn.equals(""))
			{
				return;
			}
	
			String update = "Update specialed Set sesidno = ? WHERE sestateidnum = ?";
			PreparedStatement updatePS = dlink.prepareStatement(update, false);
			updatePS.setString(1, newSidno);
			updatePS.setString(2, ssn);
			// Every specialed row with this state id gets the new student id; no match changes
			// nothing.
			updatePS.executeUpdate();
			
			
		} catch (SQLException ex) {
		  // handle any errors
		  ps.println("SQLException: " + ex.getMessage());
		  
		  
		} 
	}
	/**
	  *
	  * Vars Used Throughout program
	  *
	  **/

	   
	  DataLink dlink = null;
	  /**
	   * Shared by getYear and saveStuMastRec; each query replaces it.
	   */
	  private ResultSet rs;
	  /**
	   * Holds the current line with slot 0 unused; overwritten per line, so getVal always reads
	   * the line being saved.
	   */
	  private char[] record;
	  /**
	   * Set only by proc from the third argument.
	   */
	  private boolean updateSped = false;
	  private String[][] race;
	  private String[][] grade;
	  /**
	   * Log opened in proc; record counts and SQL errors go here.
	   */
	  private PrintStream ps;
	  /**
	   * syyear of the newest sysfile row, or null if that lookup found nothing.
	   */
	  private String year;
	
	}
