/*
 * Loads fixed-width state records from a text file into the specialed table, one SQL UPDATE per
 * line. main chooses a proc overload by argument count. Each overload opens convert.txt as a log,
 * opens a database connection wrapped in a DataLink, and sets the school year either from sysfile
 * or from the command line. readLanserFile then copies each line into the shared 1-based record
 * buffer and calls saveLanserRec for type S or saveESYPRec for type E. Those cut fields with
 * getVal and chain saveStr, saveInt and saveDate into one statement, so record must be filled
 * before either save method runs.
 */
package pams.sped;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.misc.DataLink;

/**
 * Uploads data from Lanser record files into the specialed table.
 *
 * Records are matched to students by the state id number in each record.
 */

public class rConvert {

	/**
	 * Path of the input file opened by readLanserFile; every proc overload sets it before reading.
	 */
	private String fileName;

	/**
	 * Record type, "S" or "E". It is compared with equals, so "s" or any other value opens the log
	 * and database but reads no records.
	 */
	private String dataType;

	/**
	 * Replaced with a fresh instance each time readLanserFile reconnects.
	 */
	private DBConnection dbCon;

	/**
	 * Example: "rConvert data.txt S 5000" has three arguments, so it goes to the three-argument
	 * proc, and unmatched students are numbered from 5000.
	 */
	public static void main( String args[] ) {
		System.out.println( "starting prog" );

		// Fewer than two arguments only prints the usage line; nothing is opened.
		if ( args.length < 2 || args [ 0 ] == null ) {
			System.out
			                .println( "Usage: rConvert <filename> <type S or E> <preferred starting sidno>" );
		}
		else {
			rConvert rc = new rConvert();

			// Four arguments supply the school year as well, so sysfile is not queried.
			if ( args.length == 4 && args [ 1 ] != null ) {
				rc.proc( args [ 0 ], args [ 1 ], args [ 2 ], args [ 3 ] );
			}
			else if ( args.length == 3 && args [ 1 ] != null ) {
				rc.proc( args [ 0 ], args [ 1 ], args [ 2 ] );
			}
			else {
				System.out.println( "Before args" );
				// Reached with exactly two arguments, and also with five or more, where only the
				// first two are used.
				rc.proc( args [ 0 ], args [ 1 ] );
			}
        }
    }

	/**
	 * Reassigned on every reconnect; dlink is rebuilt from it each time, because queries go
	 * through dlink and not through con directly.
	 */
	public Connection con;

	/**
	 * Two-argument form: the year comes from sysfile, and tempnum keeps its default of 100.
	 */
	private void proc( String fname, String ftype ) {
		fileName = fname;
		dataType = ftype;
		// The log is created in the working directory and replaced on each run; ps must be set
		// before getYear, which writes to it.
		try {
			// Open output file.
			FileOutputStream fos = new FileOutputStream( "convert.txt" );

			ps = new PrintStream( fos );
		}
		catch ( Exception e ) {
			System.out.println( "Exception occurred 31: " + e );
		}

		// Open database file connection.

		dbCon = new DBConnection();
		con = dbCon.openDB();

		// getYear and both save methods query through dlink, so it must exist before getYear runs.
		dlink = new DataLink( con );
		/** ************getYear() - get the current school year*************************** */
		getYear();

		// Line width per type: 300 characters for E records and 1632 for S records. readLanserFile
		// pads or cuts each line to this width.
		int recordSize = 0;

		if ( dataType.equals( "E" ) ) {
			recordSize = 300;
			readLanserFile( recordSize, dataType );
		}
		// A separate if rather than else-if; one string cannot equal both "E" and "S", so at most
		// one read happens.
		if ( dataType.equals( "S" ) ) {
			recordSize = 1632;
			readLanserFile( recordSize, dataType );
		}

	}

	/**
	 * Same as the two-argument form, but first sets the starting number for temporary student ids.
	 */
	private void proc( String fname, String ftype, String startsidno ) {
		fileName = fname;
		dataType = ftype;
		String stemp = startsidno;

		if ( stemp != null ) {
			stemp = stemp.trim();
			// Example: " 5000 " trims to 5000. A non-numeric value throws NumberFormatException,
			// which nothing here catches, so the program stops before the log or database is
			// opened.
			tempnum = Integer.parseInt( stemp );
			System.out.println( "tempnum=" + tempnum );
		}

		try {
			// Open output file.
			FileOutputStream fos = new FileOutputStream( "convert.txt" );

			ps = new PrintStream( fos );
		}
		catch ( Exception e ) {
			System.out.println( "Exception occurred 31: " + e );
		}

		// Open database file connection.

		dbCon = new DBConnection();
		con = dbCon.openDB();

		dlink = new DataLink( con );
		/** ************getYear() - get the current school year*************************** */
		getYear();

		int recordSize = 0;

		if ( dataType.equals( "E" ) ) {
			recordSize = 300;
			readLanserFile( recordSize, dataType );
		}
		if ( dataType.equals( "S" ) ) {
			recordSize = 1632;
			readLanserFile( recordSize, dataType );
		}

	}

	/**
	 * Same as the three-argument form, except that year is taken from the last argument and
	 * getYear is not called.
	 */
	private void proc( String fname, String ftype, String startsidno,
	                String yearS ) {
		fileName = fname;
		dataType = ftype;
		String stemp = startsidno;

		if ( stemp != null ) {
			stemp = stemp.trim();
			tempnum = Integer.parseInt( stemp );
			System.out.println( "tempnum=" + tempnum );
		}

		try {
			// Open output file.
			FileOutputStream fos = new FileOutputStream( "convert.txt" );

			ps = new PrintStream( fos );
		}
		catch ( Exception e ) {
			System.out.println( "Exception occurred 31: " + e );
		}

		// Open database file connection.

		dbCon = new DBConnection();
		con = dbCon.openDB();

		dlink = new DataLink( con );
		// the school year is given on the command line
		year = yearS;

		// The record size chosen below is the one readLanserFile uses for padding, copying and
		// buffer sizing.
		int recordSize = 0;

		if ( dataType.equals( "E" ) ) {
			recordSize = 300;
			readLanserFile( recordSize, dataType );
		}
		if ( dataType.equals( "S" ) ) {
			recordSize = 1632;
			readLanserFile( recordSize, dataType );
		}

	}

	/*************************************************************************************************
	 * readLanserFile(int recordSize) record size 1632 or 300 currently
	 *************************************************************************************************/
	private void readLanserFile( int recordSize, String f ) {
		// Reads the file one line at a time until end of file. Each line is fitted to recordSize
		// characters, copied into record at positions 1..recordSize, and passed to the save method
		// chosen by f. Any exception leaves the loop, so the lines after a failing line are not
		// loaded.
		FileReader fr = null;

		BufferedReader in = null;

		int lastRead = 0;
		// Counts every line read, including lines later skipped for a blank state id.
		int numrec = 0;
		int dbcounter = 0;

		try {
			fr = new FileReader( fileName );
			in = new BufferedReader( fr, recordSize );
			// One extra slot so field positions can be used as indexes directly; record[0] is
			// never read.
			record = new char [ recordSize + 1 ];

			while ( true ) {

				String sRead = in.readLine();
				if ( sRead == null ) {
				                break;
				}
				dbcounter++;
				numrec++;
				// reopen the database connection every 50 records
				if ( dbcounter > 50 ) {
					// The old connection is closed before the new one opens. dlink is rebuilt
					// because it was constructed around the closed connection.
					con.close();
					dbCon = new DBConnection();
					con = dbCon.openDB();
					dlink = new DataLink( con );
					System.out.print( "." );
					dbcounter = 0;
				}
				int strlen = sRead.length();

				// Only overlong lines are trimmed. If a line is still longer than recordSize, the
				// copy loop keeps just its first recordSize characters.
				if ( strlen > recordSize ) {
					sRead = sRead.trim();
					strlen = sRead.length();
				}
				// pad the line to the full record size
				for ( int i = strlen + 1; i < recordSize + 1; i++ ) {
					// Appends recordSize - strlen spaces. Example: a 280-character line with
					// recordSize 300 gains 20 spaces and ends at exactly 300, so trailing blank
					// fields read as spaces.
					sRead = sRead + " ";
				}

				// record positions are 1-based
				for ( int i = 0; i < recordSize; i++ ) {
					// Shifts by one: line character 0 goes to record[1]. So getVal(4, 9) returns
					// line characters 3 through 11.
					record [ i + 1 ] = sRead.charAt( i );
				}

				new String( sRead );

				// Dispatches on the f parameter; proc passes dataType here.
				if ( f.equals( "S" ) ) {
					saveLanserRec();
				}
				if ( f.equals( "E" ) ) {
					saveESYPRec();
				}

			}
			// The count is written only when the loop ends normally; after an exception the catch
			// below runs instead.
			ps.println( "Converted " + numrec + "records" );
			System.out.println( "Converted " + numrec + "records" );

		}
		catch ( Exception e ) {
			// update1 here is the field, which only saveESYPRec assigns; saveLanserRec builds its
			// statement in a local variable. Non-SQL exceptions from the save methods land here,
			// such as NumberFormatException, IllegalArgumentException from Date.valueOf, and index
			// errors.
			System.out.println( e + " " + update1 );
			ps.println( "Error Reading File: " + e );
		}

	}

	/*********************************************************************************
	 * escapeQuotes - doubles single quotes for use inside an SQL string literal
	 ****************************************************************************** */
	private static String escapeQuotes( String value ) {
		// Example: O'Brien becomes O''Brien, so a quote inside the value cannot close the SQL
		// string literal it is placed in.
		if ( value == null ) {
			return null;
		}
		return value.replace( "'", "''" );
	}

	/*********************************************************************************
	 * saveStr - used to save string values
	 ****************************************************************************** */
	private String saveStr( String str, String dbfield, String update, int codelen ) {

		// Appends ", dbfield = 'value'", or ", dbfield =NULL " when the field is all blank. Every
		// piece starts with a comma, so the caller's statement must already hold one assignment.
		// The trimmed copy is used only for the blank test.
		String s = str.trim();
		if ( ( s == null ) || ( s.equals( "" ) ) ) {
			update = update + ", " + dbfield + " =NULL ";
			return update;
		}

		// Cuts from the untrimmed input, so leading spaces are kept. Example: the 20-character
		// slice at position 34 with codelen 3 stores only positions 34-36. A codelen longer than
		// str throws StringIndexOutOfBoundsException.
		String sub = escapeQuotes( str.substring( 0, codelen ) );

		update = update + ", " + dbfield + " = '" + sub + "'";
		return update;
	}

	/*****************************************************************************
	 * saveInt - used to save integer values
	 ******************************************************************************/
	private String saveInt( String str, String dbfield, String update, int codelen ) {

		// Same blank rule as saveStr: a field of spaces becomes NULL instead of failing to parse.
		String s = str.trim();
		if ( ( s == null ) || ( s.equals( "" ) ) ) {
			update = update + ", " + dbfield + " =NULL ";
			return update;
		}

		// Example: " 7" with codelen 2 parses to 7. A non-digit such as "A" throws
		// NumberFormatException, which ends the whole file loop.
		String sub = str.substring( 0, codelen );
		int val = Integer.parseInt( sub.trim() );
		// The number is appended without quotes.
		update = update + ", " + dbfield + " = " + val;

		return update;
	}

	/**********************************************************************************
	 * saveDate - used to save MMDDYY dates
	 **************************************************************************/
	private String saveDate( String sdate, String dbfield, String update ) {

		// Appends ", dbfield = 'yyyy-mm-dd'", or NULL when the field is blank or short. A six-character
		// date that is not valid makes Date.valueOf throw, which also ends the file loop.
		if ( sdate == null ) {
			update = update + ", " + dbfield + " = NULL";
			return update;
		}

		sdate = sdate.trim();
		// blank or short date fields are stored as NULL
		if(sdate.length() < 6){
		    update = update + ", " + dbfield + " = NULL";
	            return update;
		}

		// Two-digit year pivot: a year starting with 0 maps to 2000-2009, and any other year maps
		// to the 1900s. Example: "05" becomes 2005, "95" becomes 1995, and "15" becomes 1915.
		String year = sdate.substring( 4, 6 );
		if ( sdate.substring( 4, 5 ).equals( "0" ) ) {
			year = "20" + year;
		}
		else {
			year = "19" + year;
		}

		// Example: "031505" (MMDDYY) becomes "2005-03-15".
		String dformat = year + "-" + sdate.substring( 0, 2 ) + "-"
		                + sdate.substring( 2, 4 );

		Date mydate = Date.valueOf( dformat );

		// Date's string form is yyyy-mm-dd, which goes into the statement in quotes.
		update = update + ", " + dbfield + " = '" + mydate + "'";

		return update;
	}

	/**********************************************************************************
	 * getDate - used to convert a MMDDYY date string from the state file
	 * to a date
	 **************************************************************************/
	private Date getDate( String sdate ) {

		// Has no blank or length guard: an input shorter than six characters after trimming throws
		// StringIndexOutOfBoundsException. The caller checks the length first.
		sdate = sdate.trim();
		String year = sdate.substring( 4, 6 );

		if ( sdate.substring( 4, 5 ).equals( "0" ) ) {
			year = "20" + year;
		}
		else {
			year = "19" + year;
		}

		String dformat = year + "-" + sdate.substring( 0, 2 ) + "-"
		                + sdate.substring( 2, 4 );

		Date mydate = Date.valueOf( dformat );

		return mydate;
	}

	/**********************************************************************************
	 * getVal - used to return a subsection of a record
	 **************************************************************************/
	private String getVal( int start, int len ) {
		// Positions are 1-based record indexes. Example: getVal(14, 20) joins record[14] through
		// record[33]. start+len-1 must not exceed recordSize; the highest position read is 1614
		// for S records and 246 for E records.
		String result = "";
		for ( int i = start; i < ( len + start ); i++ ) {
			result = result + record [ i ];
		}

		return result;
	}

	/************************************************************************************
	 *
	 * saveLanserRec - insert and update a specialed record from a state record
	 *
	 **********************************************************************************/
	private void saveLanserRec() {

		// This local hides the update1 field, so readLanserFile's error message never shows this
		// statement.
		String update1 = "";
		String idnum = "0";
		// Names are read only when the state id finds no stu0001 row. A student matched by state
		// id is therefore inserted with "missing" names, and the UPDATE below then overwrites
		// them.
		String lname = "missing";
		String fname = "missing";
		String wholename = "";
		int namelen = 0;
		boolean missingStu = false;
		boolean found = false;

		try {
			// The state id sits at positions 4-12 of an S record.
			String ssn = getVal( 4, 9 );
			ssn = ssn.trim();
			ps.print( "ssn = " + ssn );
			// A blank id logs the name fields (positions 14-33, 37-51 and 52) and skips the line,
			// with nothing written to specialed.
			if ( ( ssn == null ) || ( ssn.equals( "" ) ) ) {
				ps
				                .println( "State record missing LSDE Stud Ident Num for "
				                                + getVal( 14, 20 ) + getVal( 37, 15 )
				                                + getVal( 52, 1 ) );
				return;
			}

			// Looks the state id up against the stssn column of stu0001.
			String query = "SELECT stsidno FROM stu0001 WHERE stssn = '" + escapeQuotes( ssn ) + "'";

			rs = dlink.executeQuery( query, false );
			if ( rs.next() ) {
				found = true;
			}

			if ( found == false ) {
				// look the student up by name and birth date, otherwise
				// assign a temporary sidno
				ps.println( " idnum not found" );
				// Blank or short birth dates leave bdate null, so the name lookup is skipped. Other
				// malformed birth dates throw here, before any insert is attempted.
				String bstr = getVal( 68, 6 ).trim();
				Date bdate = bstr.length() < 6 ? null : getDate( bstr );
				lname = getVal( 14, 20 );
				if ( lname != null ) {
					lname = lname.trim();
				}
				fname = getVal( 37, 15 );
				if ( fname != null ) {
					fname = fname.trim();
				}

				// LIKE with % on both sides matches partial names: "Ann" also matches "Joanne".
				// The first matching row is used. The text is built even with a null bdate, but
				// the query runs only when bdate is set.
				query = "SELECT stsidno FROM stu0001 WHERE stlname like '%"
				                + escapeQuotes( lname ) + "%' " + "AND stfname like '%" + escapeQuotes( fname )
				                + "%' AND stbirthdate = '" + bdate + "'";
				if ( bdate != null ) {
					rs = dlink.executeQuery( query, false );
					if ( rs.next() ) {
						found = true;
					}
				}
				// rs is still on the row that next() reached in the name query, so its stsidno is
				// read directly. This id is not trimmed.
				if ( found ) { // re-use the matching sidno
					idnum = rs.getString( "stsidno" );
					ps.println( " Student id num =" + idnum );
				}
				else {
					// Example: starting at 100, the first unmatched student gets "100" and the
					// next "101". The counter runs for the whole file and is not reset on
					// reconnect.
					idnum = tempnum + "";
					tempnum++;
					ps.println( " stsidno =" + idnum );
					missingStu = true;
					// namelen is the full length, so saveStr keeps the whole "last first" string
					// in secname.
					wholename = lname + " " + fname;
					namelen = wholename.length();
				}
			}
			else { // found record use sidno to update specialed record
				// Goes back to the first row that next() already reached before reading stsidno.
				rs.first();
				idnum = rs.getString( "stsidno" );
				ps.println( " stsidno =" + idnum );
				idnum = idnum.trim();
			}

			// Creates the specialed row keyed by idnum with serefernum 1, so that the UPDATE below
			// has a row for a newly seen student.
			String addStu = "INSERT INTO specialed "
			                + "(sesidno, serefernum, selname, sefname) VALUES ('"
			                + escapeQuotes( idnum ) + "', 1, '" + escapeQuotes( lname ) + "', '" + escapeQuotes( fname ) + "')";

			dlink.executeUpdate( addStu, false );

			update1 = "UPDATE specialed  SET ";

			// The only assignment without a leading comma; it must come first so the ", field =
			// ..." pieces that follow form valid SQL. The nine characters at 873 are stored with a
			// space added inside the quotes.
			update1 = update1 + " sespecteachiepnum = '" + escapeQuotes( getVal( 873, 9 ) ) + " ' ";

			// secname is set only for students given a temporary id.
			if ( missingStu == true ) {
				update1 = saveStr( wholename, "secname", update1, namelen );
				missingStu = false;
			}

			update1 = saveStr( getVal( 14, 20 ), "selname", update1, 20 );
			// Reads a 20-wide slice starting at 34 but keeps only its first three characters.
			update1 = saveStr( getVal( 34, 20 ), "sesuffix", update1, 3 );
			update1 = saveStr( getVal( 37, 15 ), "sefname", update1, 15 );
			update1 = saveStr( getVal( 52, 1 ), "semidname", update1, 1 );
			// The birth date is stored through saveDate, so a blank date becomes NULL here.
			update1 = saveDate( getVal( 68, 6 ), "secbdate", update1 );
			update1 = saveStr( getVal( 1, 3 ), "sedistrict", update1, 3 );

			// State/Federal Data
			/** ************************************************************************ */

			update1 = saveInt( getVal( 13, 1 ), "setransactcode", update1, 1 );
			// The state id is stored untrimmed alongside the matched student id.
			update1 = saveStr( getVal( 4, 9 ), "sestateidnum", update1, 9 );
			update1 = saveStr( getVal( 281, 9 ), "selocalidnum", update1, 9 );
			update1 = saveDate( getVal( 556, 6 ), "serecreqpaservdate", update1 );
			// The codes at 544-553 are two digits each, read back to back.
			update1 = saveInt( getVal( 544, 2 ), "segradeplacereqcode", update1, 2 );
			update1 = saveInt( getVal( 546, 2 ), "sereasonreqcode1", update1, 2 );
			update1 = saveInt( getVal( 548, 2 ), "sereasonreqcode2", update1, 2 );
			update1 = saveInt( getVal( 550, 2 ), "sereasonreqcode3", update1, 2 );
			update1 = saveInt( getVal( 552, 2 ), "sereasonreqcode4", update1, 2 );
			update1 = saveStr( getVal( 554, 2 ), "sechildlangcode", update1, 2 );
			update1 = saveInt( getVal( 562, 2 ), "sesourcereqcode", update1, 2 );
			update1 = saveDate( getVal( 571, 6 ), "sesupservreqdate", update1 );
			update1 = saveDate( getVal( 580, 6 ), "sescreenheardate", update1 );
			update1 = saveStr( getVal( 586, 1 ), "sescreenhearrescode", update1, 1 );
			update1 = saveDate( getVal( 587, 6 ), "sescreenvisdate", update1 );
			update1 = saveStr( getVal( 593, 1 ), "sescreenvisrescode", update1, 1 );
			update1 = saveDate( getVal( 594, 6 ), "sescreensplangdate", update1 );
			update1 = saveStr( getVal( 600, 1 ), "sescreensplangrescode", update1, 1 );
			update1 = saveDate( getVal( 601, 6 ), "sescreenmotordate", update1 );
			update1 = saveStr( getVal( 607, 1 ), "sescreenmotorrescode", update1, 1 );
			// Pieces are not in record order (health at 615 comes before the decision at 608). SQL
			// assigns each named column independently, so the order does not matter.
			update1 = saveDate( getVal( 615, 6 ), "sescreenhealthdate", update1 );
			update1 = saveStr( getVal( 621, 1 ), "sescreenhealthrescode", update1, 1 );
			update1 = saveDate( getVal( 609, 6 ), "sescreendecdate", update1 );
			update1 = saveStr( getVal( 608, 1 ), "sescreendeccode", update1, 1 );
			update1 = saveDate( getVal( 622, 6 ), "sescreenassttechdate", update1 );
			update1 = saveStr( getVal( 628, 1 ), "sescreenassttechrescode", update1, 1 );
			update1 = saveDate( getVal( 629, 6 ), "sereqpermiedate", update1 );
			update1 = saveDate( getVal( 642, 6 ), "sedecisioniedate", update1 );
			update1 = saveStr( getVal( 641, 1 ), "sedecisioniecode", update1, 1 );
			update1 = saveStr( getVal( 648, 9 ), "seevalcoornum", update1, 9 );

			// A blank one-character code in any of these saveInt calls becomes NULL rather than
			// throwing.
			update1 = saveDate( getVal( 635, 6 ), "senoticesentredate", update1 );
			update1 = saveInt( getVal( 657, 1 ), "sereevalreasoncode", update1, 1 );
			update1 = saveInt( getVal( 658, 2 ), "seentitlementcode1", update1, 2 );
			update1 = saveInt( getVal( 660, 2 ), "seentitlementcode2", update1, 2 );
			update1 = saveInt( getVal( 662, 2 ), "seentitlementcode3", update1, 2 );
			update1 = saveInt( getVal( 664, 2 ), "seentitlementcode4", update1, 2 );
			update1 = saveInt( getVal( 666, 2 ), "seentitlementcode5", update1, 2 );
			update1 = saveInt( getVal( 696, 1 ), "seextenreasoncode1", update1, 1 );
			update1 = saveInt( getVal( 697, 1 ), "seextenreasoncode2", update1, 1 );
			update1 = saveInt( getVal( 698, 1 ), "seextenreasoncode3", update1, 1 );
			update1 = saveInt( getVal( 699, 1 ), "seextenreasoncode4", update1, 1 );
			update1 = saveInt( getVal( 700, 1 ), "seevaltypecode", update1, 1 );

			update1 = saveDate( getVal( 701, 6 ), "secomprptdisspvdate", update1 );
			update1 = saveDate( getVal( 755, 6 ), "seinterparentdate", update1 );
			update1 = saveDate( getVal( 761, 6 ), "seinterteachdate", update1 );
			update1 = saveInt( getVal( 767, 1 ), "setransstudflag", update1, 1 );
			update1 = saveStr( getVal( 768, 1 ), "sequaldeafblindflag", update1, 1 );

			// ISD Data
			/** ************************************************************************ */
			update1 = saveInt( getVal( 707, 2 ), "seprimexceptcode", update1, 2 );
			// The secondary exception codes take six consecutive two-character slots, 709-720.
			update1 = saveInt( getVal( 709, 2 ), "sesecexceptcode1", update1, 2 );
			update1 = saveInt( getVal( 711, 2 ), "sesecexceptcode2", update1, 2 );
			update1 = saveInt( getVal( 713, 2 ), "sesecexceptcode3", update1, 2 );
			update1 = saveInt( getVal( 715, 2 ), "sesecexceptcode4", update1, 2 );
			update1 = saveInt( getVal( 717, 2 ), "sesecexceptcode5", update1, 2 );
			update1 = saveInt( getVal( 719, 2 ), "sesecexceptcode6", update1, 2 );
			// The medical impairment codes take five consecutive two-character slots, 721-730.
			update1 = saveInt( getVal( 721, 2 ), "semedimpaircode1", update1, 2 );
			update1 = saveInt( getVal( 723, 2 ), "semedimpaircode2", update1, 2 );
			update1 = saveInt( getVal( 725, 2 ), "semedimpaircode3", update1, 2 );
			update1 = saveInt( getVal( 727, 2 ), "semedimpaircode4", update1, 2 );
			update1 = saveInt( getVal( 729, 2 ), "semedimpaircode5", update1, 2 );
			update1 = saveInt( getVal( 731, 2 ), "seindevalpartcode1", update1, 2 );

			// Independent evaluation participant codes continue the two-character run from 731 up
			// to 748.
			update1 = saveInt( getVal( 733, 2 ), "seindevalpartcode2", update1, 2 );
			update1 = saveInt( getVal( 735, 2 ), "seindevalpartcode3", update1, 2 );
			update1 = saveInt( getVal( 737, 2 ), "seindevalpartcode4", update1, 2 );
			update1 = saveInt( getVal( 739, 2 ), "seindevalpartcode5", update1, 2 );
			update1 = saveInt( getVal( 741, 2 ), "seindevalpartcode6", update1, 2 );
			update1 = saveInt( getVal( 743, 2 ), "seindevalpartcode7", update1, 2 );
			update1 = saveInt( getVal( 745, 2 ), "seindevalpartcode8", update1, 2 );
			update1 = saveInt( getVal( 747, 2 ), "seindevalpartcode9", update1, 2 );
			// Placement committee dates and codes sit in the 787-849 range, read in an order
			// different from their positions.
			update1 = saveInt( getVal( 787, 1 ), "seieptypecode", update1, 1 );
			update1 = saveDate( getVal( 788, 6 ), "seiepplccommeetdate", update1 );
			update1 = saveStr( getVal( 841, 2 ), "securgrade", update1, 2 );
			update1 = saveStr( getVal( 808, 6 ), "seotherschattcode", update1, 6 );
			update1 = saveInt( getVal( 801, 1 ), "seenrollstatcode", update1, 1 );
			update1 = saveInt( getVal( 814, 2 ), "seplacesrvdetermcode", update1, 2 );
			update1 = saveStr( getVal( 843, 1 ), "secombasedsrv", update1, 1 );
			update1 = saveStr( getVal( 816, 1 ), "separdeciepplccode", update1, 1 );
			update1 = saveDate( getVal( 817, 6 ), "separsignplcdate", update1 );
			update1 = saveInt( getVal( 828, 2 ), "seieptypeservcode1", update1, 2 );
			update1 = saveInt( getVal( 830, 2 ), "seieptypeservcode2", update1, 2 );
			update1 = saveInt( getVal( 832, 2 ), "seieptypeservcode3", update1, 2 );
			update1 = saveInt( getVal( 834, 2 ), "seieptypeservcode4", update1, 2 );
			update1 = saveInt( getVal( 836, 2 ), "seieptypeservcode5", update1, 2 );
			update1 = saveInt( getVal( 838, 2 ), "seieptypeservcode6", update1, 2 );
			// The committee participant codes take six single characters, 794-799.
			update1 = saveInt( getVal( 794, 1 ), "seiepplccompartcode1", update1, 1 );
			update1 = saveInt( getVal( 795, 1 ), "seiepplccompartcode2", update1, 1 );
			update1 = saveInt( getVal( 796, 1 ), "seiepplccompartcode3", update1, 1 );
			update1 = saveInt( getVal( 797, 1 ), "seiepplccompartcode4", update1, 1 );
			update1 = saveInt( getVal( 798, 1 ), "seiepplccompartcode5", update1, 1 );
			update1 = saveInt( getVal( 799, 1 ), "seiepplccompartcode6", update1, 1 );
			update1 = saveStr( getVal( 844, 2 ), "seassesscode", update1, 2 );
			update1 = saveStr( getVal( 846, 2 ), "seassessgrader", update1, 2 );
			update1 = saveStr( getVal( 848, 2 ), "seassessgradem", update1, 2 );
			// Service start and end dates are read through saveDate; a six-character value that is
			// not a valid date ends the whole file.
			update1 = saveDate( getVal( 945, 6 ), "seservstartdate", update1 );
			update1 = saveInt( getVal( 870, 1 ), "sespecservmodelcode", update1, 1 );
			update1 = saveInt( getVal( 871, 2 ), "seservagencycode", update1, 2 );
			update1 = saveDate( getVal( 955, 6 ), "seservtermdate", update1 );

			update1 = saveInt( getVal( 961, 1 ), "seservtermcode", update1, 1 );
			// Teacher numbers take seven nine-character slots, 882-944, directly after the
			// nine-character slot at 873.
			update1 = saveStr( getVal( 882, 9 ), "sespecteachnum1", update1, 9 );
			update1 = saveStr( getVal( 891, 9 ), "sespecteachnum2", update1, 9 );
			update1 = saveStr( getVal( 900, 9 ), "sespecteachnum3", update1, 9 );
			update1 = saveStr( getVal( 909, 9 ), "sespecteachnum4", update1, 9 );
			update1 = saveStr( getVal( 918, 9 ), "sespecteachnum5", update1, 9 );
			update1 = saveStr( getVal( 927, 9 ), "sespecteachnum6", update1, 9 );
			update1 = saveStr( getVal( 936, 9 ), "sespecteachnum7", update1, 9 );

			// The exit fields lie at 1601-1614, near the end of the 1632-character record.
			update1 = saveDate( getVal( 1601, 6 ), "seprogexitdate", update1 );

			update1 = saveInt( getVal( 1607, 2 ), "sespprogexitcode", update1, 2 );
			update1 = saveStr( getVal( 1609, 2 ), "seexitstatuscode1", update1, 2 );
			update1 = saveStr( getVal( 1611, 2 ), "seexitstatuscode2", update1, 2 );
			update1 = saveStr( getVal( 1613, 2 ), "seexitstatuscode3", update1, 2 );

			// supplemental services 1-6
			update1 = saveInt( getVal( 964, 2 ), "sesupspservcode1", update1, 2 );
			// The supplemental service blocks repeat every 43 characters. Block n's service code
			// is at 964 + 43(n-1), so block 6's is at 1179; its category code is one position
			// earlier and its provider number two positions later.
			update1 = saveStr( getVal( 968, 9 ), "sesupservprovnum1", update1, 9 );
			update1 = saveInt( getVal( 994, 2 ), "sesupservprovcode1", update1, 2 );

			update1 = saveInt( getVal( 963, 1 ), "seservcatcode1", update1, 1 );
			update1 = saveStr( getVal( 996, 1 ), "sesupservdelvopt1", update1, 1 );
			update1 = saveInt( getVal( 966, 2 ), "sesupservagencycode1", update1, 2 );
			update1 = saveDate( getVal( 977, 6 ), "sesupservstartdate1", update1 );
			update1 = saveDate( getVal( 987, 6 ), "sesupservtermdate1", update1 );
			update1 = saveInt( getVal( 993, 1 ), "sesupservtermcode1", update1, 1 );

			update1 = saveInt( getVal( 1007, 2 ), "sesupspservcode2", update1, 2 );
			update1 = saveStr( getVal( 1011, 9 ), "sesupservprovnum2", update1, 9 );
			update1 = saveInt( getVal( 1037, 2 ), "sesupservprovcode2", update1, 2 );

			update1 = saveInt( getVal( 1006, 1 ), "seservcatcode2", update1, 1 );
			update1 = saveStr( getVal( 1039, 1 ), "sesupservdelvopt2", update1, 1 );
			update1 = saveInt( getVal( 1009, 2 ), "sesupservagencycode2", update1, 2 );
			update1 = saveDate( getVal( 1020, 6 ), "sesupservstartdate2", update1 );
			update1 = saveDate( getVal( 1030, 6 ), "sesupservtermdate2", update1 );
			update1 = saveInt( getVal( 1036, 1 ), "sesupservtermcode2", update1, 1 );

			update1 = saveInt( getVal( 1050, 2 ), "sesupspservcode3", update1, 2 );
			update1 = saveStr( getVal( 1054, 9 ), "sesupservprovnum3", update1, 9 );
			update1 = saveInt( getVal( 1080, 2 ), "sesupservprovcode3", update1, 2 );
			update1 = saveInt( getVal( 1049, 1 ), "seservcatcode3", update1, 1 );

			update1 = saveStr( getVal( 1082, 1 ), "sesupservdelvopt3", update1, 1 );
			update1 = saveInt( getVal( 1052, 2 ), "sesupservagencycode3", update1, 2 );
			update1 = saveDate( getVal( 1063, 6 ), "sesupservstartdate3", update1 );
			update1 = saveDate( getVal( 1073, 6 ), "sesupservtermdate3", update1 );
			update1 = saveInt( getVal( 1079, 1 ), "sesupservtermcode3", update1, 1 );

			update1 = saveInt( getVal( 1093, 2 ), "sesupspservcode4", update1, 2 );
			update1 = saveStr( getVal( 1097, 9 ), "sesupservprovnum4", update1, 9 );
			update1 = saveInt( getVal( 1123, 2 ), "sesupservprovcode4", update1, 2 );

			update1 = saveInt( getVal( 1092, 1 ), "seservcatcode4", update1, 1 );
			update1 = saveStr( getVal( 1125, 1 ), "sesupservdelvopt4", update1, 1 );
			update1 = saveInt( getVal( 1095, 2 ), "sesupservagencycode4", update1, 2 );
			update1 = saveDate( getVal( 1106, 6 ), "sesupservstartdate4", update1 );
			update1 = saveDate( getVal( 1116, 6 ), "sesupservtermdate4", update1 );
			update1 = saveInt( getVal( 1122, 1 ), "sesupservtermcode4", update1, 1 );

			update1 = saveInt( getVal( 1136, 2 ), "sesupspservcode5", update1, 2 );
			update1 = saveStr( getVal( 1140, 9 ), "sesupservprovnum5", update1, 9 );
			update1 = saveInt( getVal( 1166, 2 ), "sesupservprovcode5", update1, 2 );

			update1 = saveInt( getVal( 1135, 1 ), "seservcatcode5", update1, 1 );
			update1 = saveStr( getVal( 1168, 1 ), "sesupservdelvopt5", update1, 1 );
			update1 = saveInt( getVal( 1138, 2 ), "sesupservagencycode5", update1, 2 );
			update1 = saveDate( getVal( 1149, 6 ), "sesupservstartdate5", update1 );
			update1 = saveDate( getVal( 1159, 6 ), "sesupservtermdate5", update1 );
			update1 = saveInt( getVal( 1165, 1 ), "sesupservtermcode5", update1, 1 );

			update1 = saveInt( getVal( 1179, 2 ), "sesupspservcode6", update1, 2 );
			update1 = saveStr( getVal( 1183, 9 ), "sesupservprovnum6", update1, 9 );
			update1 = saveInt( getVal( 1209, 2 ), "sesupservprovcode6", update1, 2 );

			update1 = saveInt( getVal( 1178, 1 ), "seservcatcode6", update1, 1 );
			update1 = saveStr( getVal( 1211, 1 ), "sesupservdelvopt6", update1, 1 );
			update1 = saveInt( getVal( 1181, 2 ), "sesupservagencycode6", update1, 2 );
			update1 = saveDate( getVal( 1192, 6 ), "sesupservstartdate6", update1 );
			update1 = saveDate( getVal( 1202, 6 ), "sesupservtermdate6", update1 );
			update1 = saveInt( getVal( 1208, 1 ), "sesupservtermcode6", update1, 1 );

			// The service plan fields follow the sixth supplemental block.
			update1 = saveDate( getVal( 1221, 6 ), "seservplandate", update1 );
			update1 = saveInt( getVal( 1227, 2 ), "seservplanplace", update1, 2 );
			update1 = saveInt( getVal( 1229, 1 ), "seservtypecode", update1, 1 );

			// The row is chosen by the matched or temporary sidno; an id from the name match keeps
			// any padding the database returned.
			update1 = update1 + " WHERE sesidno = '" + escapeQuotes( idnum ) + "'";

			// rs holds the last query's result; it is closed before the update runs.
			rs.close();
			dlink.executeUpdate( update1, false );

		} catch ( SQLException ex ){
			// Prints the statement as far as it was built when the database reported an error.
			System.out.println( update1 );
			ps.println( "SQLException 440: " + ex.getMessage() );
		}
    }

    /**
     * Loads one E record into an existing specialed row; unlike saveLanserRec, it inserts nothing.
     * The student is found by state id in stu0001, or failing that by sestateidnum in specialed.
     */
    private void saveESYPRec() {
		// Uses the field rather than a local, so readLanserFile's catch can print this statement
		// if a parse fails.
		update1 = "";
		String idnum = "";
		boolean found = false;

		try {

			// E records put the state id at 7-15 and the name fields at 17, 40 and 55, three
			// positions later than in S records.
			String ssn = getVal( 7, 9 );
			ssn = ssn.trim();
			ps.println( "ssn = " + ssn );
			if ( ( ssn == null ) || ( ssn.equals( "" ) ) ) {
				ps
				                .println( "State record missing LSDE Stud Ident Num for "
				                                + getVal( 17, 20 ) + getVal( 40, 15 )
				                                + getVal( 55, 1 ) );
				return;
			}

			String query = "SELECT stsidno FROM stu0001 WHERE stssn = '" + escapeQuotes( ssn )
			                + "'";

			rs = dlink.executeQuery( query, false );
			if ( rs.next() ) {
				found = true;
			}

			// repair for bad ssn in student record see if we can find by
			// matching the state idnum
			if ( found == false ) {
				// Compares the untrimmed nine characters against the sestateidnum values that S
				// records store untrimmed.
				String stateID = getVal( 7, 9 );
				query = "SELECT sesidno FROM specialed WHERE sestateidnum = '"
				                + escapeQuotes( stateID ) + "'";

				rs = dlink.executeQuery( query, false );
				if ( rs.next() ) {
					found = true;
				}

				if ( found == false ) {
					// Logs the id, the name fields and the birth date at 62-67. idnum stays empty.
					ps.println( "Did not find " + ssn + getVal( 17, 20 )
					                + getVal( 40, 15 ) + getVal( 55, 1 ) + getVal( 62, 6 ) );

				}
				else {
					// The id read here is not trimmed.
					idnum = rs.getString( "sesidno" );
				}

			}
			else { // found record use sidno to update specialed record
				rs.first();
				idnum = rs.getString( "stsidno" );
				ps.println( "stsidno =" + idnum );
				idnum = idnum.trim();
			}

			// found can already be true from a lookup above, and nothing here resets it. So the
			// message below appears only when both lookups failed and no row has this sesidno.
			query = "SELECT sesidno FROM specialed WHERE sesidno = '"
			                + escapeQuotes( idnum ) + "'";

			rs = dlink.executeQuery( query, false );
			if ( rs.next() ) {
				found = true;
			}

			// Only logs the problem; the UPDATE below still runs with whatever idnum holds.
			if ( found == false ) {
				ps.println( "record not created or bad student id number" );
				ps.println( "Did not find " + getVal( 17, 20 )
				                + getVal( 40, 15 ) + getVal( 55, 1 ) + getVal( 62, 6 ) );
			}

			update1 = "UPDATE specialed  SET ";

			/** ********************TRANSACTION/ STATE=FEDERAL DATA/ SPECIAL FIELDS************** */
			String transact = getVal( 16, 1 ).trim();
			// The first assignment, with no leading comma. A blank code becomes NULL; otherwise it
			// is parsed, so "1" gives 1 and a letter throws NumberFormatException.
			update1 = update1 + " setransactcode = "
			                + ( transact.equals( "" ) ? "NULL" : String.valueOf( Integer.parseInt( transact ) ) ) + "  ";

			// The exit reason code at 245-246 is the last field read from a 300-character record.
			update1 = saveDate( getVal( 77, 6 ), "seesypscreendecdate", update1 );
			update1 = saveStr( getVal( 83, 1 ), "seesypieprefercode", update1, 1 );
			update1 = saveDate( getVal( 84, 6 ), "seesypiepmeetdate", update1 );
			update1 = saveStr( getVal( 90, 1 ), "seesypiepdeccode", update1, 1 );
			update1 = saveStr( getVal( 91, 1 ), "seesypeligcritcode1", update1, 1 );
			update1 = saveStr( getVal( 92, 1 ), "seesypeligcritcode2", update1, 1 );
			update1 = saveStr( getVal( 93, 1 ), "seesypeligcritcode3", update1, 1 );
			update1 = saveStr( getVal( 94, 1 ), "seesypeligcritcode4", update1, 1 );
			update1 = saveStr( getVal( 95, 1 ), "seesypeligcritcode5", update1, 1 );
			update1 = saveStr( getVal( 96, 1 ), "seesyptranscode", update1, 1 );
			update1 = saveStr( getVal( 245, 2 ), "seesypprcompexitreascode", update1, 2 );

			/** ********************* ESY PROGRAM/ SPECIAL FIELDS************** */
			update1 = saveStr( getVal( 122, 2 ), "seesypsettingcode1", update1, 2 );
			// Settings take three two-character slots, 122-127, followed by six-character begin
			// and end dates.
			update1 = saveStr( getVal( 124, 2 ), "seesypsettingcode2", update1, 2 );
			update1 = saveStr( getVal( 126, 2 ), "seesypsettingcode3", update1, 2 );
			update1 = saveDate( getVal( 128, 6 ), "seesypservbegdate", update1 );
			update1 = saveDate( getVal( 134, 6 ), "seesypservenddate", update1 );
			// The count fields are parsed as integers; a blank pair becomes NULL.
			update1 = saveInt( getVal( 218, 2 ), "seesypregresrecspeccnt", update1, 2 );
			update1 = saveInt( getVal( 220, 2 ), "seesypregresrecmetcnt", update1, 2 );
			update1 = saveStr( getVal( 222, 1 ), "seesypcritptoneflag", update1, 1 );
			update1 = saveInt( getVal( 223, 2 ), "seesypcritptthreespeccnt", update1, 2 );
			update1 = saveInt( getVal( 225, 2 ), "seesypcritptthreemetcnt", update1, 2 );
			update1 = saveStr( getVal( 227, 1 ), "seesypselfinjbehavflag", update1, 1 );
			update1 = saveStr( getVal( 228, 1 ), "seesyppaidemployflag", update1, 1 );
			update1 = saveInt( getVal( 229, 2 ), "seesyptransspeccnt", update1, 2 );
			update1 = saveInt( getVal( 231, 2 ), "seesyptransmetcnt", update1, 2 );
			update1 = saveInt( getVal( 233, 2 ), "seesypexcessabsspeccnt", update1, 2 );
			update1 = saveInt( getVal( 235, 2 ), "seesypexcessabsmetcnt", update1, 2 );
			update1 = saveInt( getVal( 237, 2 ), "seesyplateentryspeccnt", update1, 2 );
			update1 = saveInt( getVal( 239, 2 ), "seesyplateentrymetcnt", update1, 2 );
			update1 = saveInt( getVal( 241, 2 ), "seesypextencircspeccnt", update1, 2 );
			update1 = saveInt( getVal( 243, 2 ), "seesypextencircmetcnt", update1, 2 );
			// The provider blocks repeat every 13 characters: a 2-character code, another
			// 2-character code and a 9-character number. Block n starts at 140 + 13(n-1), so block
			// 6 starts at 205.
			update1 = saveStr( getVal( 140, 2 ), "seesypservprovdcode1", update1, 2 );
			update1 = saveStr( getVal( 142, 2 ), "seesypservprovrcode1", update1, 2 );
			update1 = saveStr( getVal( 144, 9 ), "seesypservprovrssn1", update1, 9 );
			update1 = saveStr( getVal( 153, 2 ), "seesypservprovdcode2", update1, 2 );
			update1 = saveStr( getVal( 155, 2 ), "seesypservprovrcode2", update1, 2 );
			update1 = saveStr( getVal( 157, 9 ), "seesypservprovrssn2", update1, 9 );
			update1 = saveStr( getVal( 166, 2 ), "seesypservprovdcode3", update1, 2 );
			update1 = saveStr( getVal( 168, 2 ), "seesypservprovrcode3", update1, 2 );
			update1 = saveStr( getVal( 170, 9 ), "seesypservprovrssn3", update1, 9 );
			update1 = saveStr( getVal( 179, 2 ), "seesypservprovdcode4", update1, 2 );
			update1 = saveStr( getVal( 181, 2 ), "seesypservprovrcode4", update1, 2 );
			update1 = saveStr( getVal( 183, 9 ), "seesypservprovrssn4", update1, 9 );
			update1 = saveStr( getVal( 192, 2 ), "seesypservprovdcode5", update1, 2 );
			update1 = saveStr( getVal( 194, 2 ), "seesypservprovrcode5", update1, 2 );
			update1 = saveStr( getVal( 196, 9 ), "seesypservprovrssn5", update1, 9 );
			update1 = saveStr( getVal( 205, 2 ), "seesypservprovdcode6", update1, 2 );
			update1 = saveStr( getVal( 207, 2 ), "seesypservprovrcode6", update1, 2 );
			update1 = saveStr( getVal( 209, 9 ), "seesypservprovrssn6", update1, 9 );
			// The update targets the sidno found by one of the lookups above.
			update1 = update1 + " WHERE sesidno = '" + escapeQuotes( idnum ) + "'";

			// rs holds the existence check's result and is closed before the update.
			rs.close();
			dlink.executeUpdate( update1, false );
		} catch ( SQLException ex ){
			// Only database errors are logged and absorbed here. Parse errors propagate and end
			// the read loop.
			ps.println( "SQLException: " + ex.getMessage() );
		}
	}

	/**
	 * Rebuilt on every reconnect; all queries in this class go through it.
	 */
	DataLink dlink = null;
	/**
	 * Shared between saveESYPRec, which builds it, and readLanserFile's error message.
	 */
	private String update1;

	/**
	 * Each query overwrites this, so a reader must finish with a result set before the next query
	 * runs.
	 */
	private ResultSet rs;
	/**
	 * Overwritten for every line and sized by readLanserFile; index 0 is unused.
	 */
	private char [] record;

	/**
	 * Log stream for convert.txt; every proc overload opens it before any record is read.
	 */
	private PrintStream ps;
	/**
	 * Next temporary sidno for students with no match; the default is 100 unless a start value is
	 * given.
	 */
	int tempnum = 100;

	/**
	 * Set by getYear or by the four-argument proc.
	 */
	private String year;

	/** ******************* getYear *********************************** */
	public void getYear(){

		// The descending sort puts the row with the highest recnum first, which rs.first() then
		// reads.
		String yearquery = "SELECT syyear FROM sysfile ORDER BY sysfile.recnum DESC";

		try {
			// Cleared first so the null check below reflects only this query.
			rs = null;
			rs = dlink.executeQuery( yearquery, false );

			ps.println( "In getYear" );
			ps.println( "rs= " + rs );
			// A null result only prints a console message; the year stays unset and loading
			// continues.
			if ( rs == null ) {
				System.out
				                .println( "Could not open java table 'sysfile' to get current school year.\nExit program and update field 'syyear' to current year i.e. 9900" );
			}
			else {
				rs.first();
				year = rs.getString( "syyear" ); // select last entry for 'syyear'

				ps.println( "Year is =" + year );
			}
		} catch ( SQLException e ) {
			SQLException ex = e;

			// The message of each chained exception is written to the log.
			while ( ex != null ) {
				ps.println( "SQL Exception: " + ex.getMessage() );

				ex = ex.getNextException(); // walk chained exceptions
			}
		}
	}
}
