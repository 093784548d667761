/*
 * Answers special-education status questions for students as of a fixed date, either by passing
 * them to an isSped instance from PamsCoreLib or by building a per-student map from the specialed
 * tables. The map is built by createResultSet. It first runs three loaders that group evaluation,
 * IEP and service rows by sidno into their own maps. It then hands each student's rows to seMisc
 * to pick what applies on the as-of date, stores an active flag, exceptionality and grade, and
 * empties the loader maps. All queries share the as-of date string and, when MFPcall is set, a
 * session-year join and an optional school filter. Helper methods turn exceptionality strings into
 * short initials or strip their detail parts.
 */
package pams.sped;

import PamsCoreLib.sped.isSped;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.Master;
import pams.misc.DataLink;

public class miscIsJsped {

	private boolean debug = false;

	/**
	 * The as-of date as yyyy-MM-dd text; it is compared as a string in every SQL filter, and its
	 * first four characters are reused for year arithmetic.
	 */
	private String ASOFDATE="";
	private	Date		asofdateD;

	private Connection		con;
	private ResultSet		rs;
	/**
	 * Filled by createResultSet and null until then; each student's three-element Vector (active
	 * flag "true"/"false", exceptionality, grade) is stored under both the state id and the sidno.
	 */
	private HashMap		spedHashMap;
	/**
	 * The loader maps, keyed by sidno, are filled just before the student loop in createResultSet
	 * and cleared at its end.
	 */
	private HashMap 		evalHashMap = new HashMap();
	private HashMap 		iepHashMap = new HashMap();
	private HashMap 		servHashMap = new HashMap();
	/**
	 * Set by createResultSet: true only when the student map was built and holds at least one key.
	 */
	private boolean		spedOK = false;

	private seMisc spedMisc;
	private String sessionYr = "";
	private String selSchS = "";

	/**
	 * When true, every query joins stu0001 for sessionYr and may filter by selSchS; otherwise the
	 * specialed tables are read without those limits.
	 */
	private boolean MFPcall = false;
	
	/**
	 * Shared by createResultSet and the three loaders; each one overwrites it, so a loader's error
	 * output prints the statement that loader built.
	 */
	private String query = "";
	private String sidno = "";
	
	private Vector 		evalV = new Vector();
	private Vector 		iepV = new Vector();
	private Vector 		servV = new Vector();
	private Vector 		tmpV = new Vector();
	
	private DataLink dlink = null;

	/**
	 * Created in each constructor with the constructor's date, so every method that passes a call
	 * to it answers for that fixed date.
	 */
	isSped isSped = null;
	
	/**
	 * Leaves sessionYr and selSchS empty and MFPcall false, so the queries built here read the
	 * specialed tables with no year or school limit.
	 */
	public miscIsJsped(Date asofdateD,Connection con)
	{
		isSped = new isSped(asofdateD,con,false);

		this.asofdateD = asofdateD;
		SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
		ASOFDATE = pgf.format(asofdateD);
		
		this.con = con;
		dlink = new DataLink(con);
		
		spedMisc = new seMisc();
		
	}
	
	/**
	 * selectedSchoolsS is pasted inside "in (...)" and schSessionYear is pasted unquoted, so both
	 * must already be valid SQL text; "" or "All" turns off the school filter.
	 */
	public miscIsJsped(Date asofdateD, Connection con, String schSessionYear, String selectedSchoolsS, boolean MFPcall) {

		isSped = new isSped(asofdateD,con,false);

		this.asofdateD = asofdateD;
		SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
		ASOFDATE = pgf.format(asofdateD);
		
		this.con = con;
		dlink = new DataLink(con);
		
		sessionYr = schSessionYear;
		selSchS = selectedSchoolsS;
		this.MFPcall = MFPcall;
		
		spedMisc = new seMisc();
		
	}

	// This Constructor does NOT pass a Connection object, so it is ASSUMED that
	// 		the table being tested is in the Co database.
	public miscIsJsped(String schSessionYear, String selectedSchoolsS) {

		// Uses the current time as the as-of date, and MFPcall keeps its default of false.
		asofdateD = new Date();
		java.text.SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
		ASOFDATE = pgf.format(asofdateD);
		
		con = Master.getCOConnection();	
		isSped = new isSped(asofdateD,con,false);
		
		dlink = new DataLink(con);
		
		sessionYr = schSessionYear;
		selSchS = selectedSchoolsS;
		
		spedMisc = new seMisc();
		
	}
	//----------------------------------
	// Only the student number is used; the other arguments are ignored
	public boolean wasSpedStudent(String studentNumber, String edate, String ldate,
			String school, String district, String grade, String year, String asOfDate) 
	{
		// The answer comes from the isSped built in the constructor, so it reflects the
		// constructor's as-of date, not the asOfDate argument.
		boolean sped = false;

		sped = isSped.isSpedStudent(studentNumber);

		return sped;
	}

	// Determines if the student WAS a Sped student on a previous date
	public boolean wasSpedStudent(String studentNumber, String asOfDate) {
		boolean sped = false;
		
		// Stays at the current time if neither date pattern below can parse the argument; the
		// failure is only printed.
		java.util.Date asOfDateD = new java.util.Date();
		
		try {
			java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");		
			asOfDateD = sdf.parse(asOfDate);
		}catch (Exception e) {
			try {
				java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
				asOfDateD = sdf.parse(asOfDate);
			}catch (Exception eSQL) {
				System.out.println("Could not parse Date in wasSpedStudent method in PamsCoreLib.sped.isSped");
				eSQL.printStackTrace();
			}
		}
		
		// A separate isSped is built for this one date and student, so the shared isSped field and
		// its as-of date are not changed.
		isSped testSped = new isSped(asOfDateD,con,studentNumber);
		sped = testSped.isSpedStudent(studentNumber);
					
		return sped;
	}

///////////////////////////////////////////////////////////////////////////////

	// Determine if Student is a Sped Student based on the as-of date
	public boolean isSpedStudent(String studentNumber) {

		// Uses the as-of date fixed at construction; to ask about another date, use the
		// two-argument wasSpedStudent.
		return isSped.isSpedStudent(studentNumber);
	}
	// Determines if the StateIDNO is in the JSped table
	public boolean isRecordInJSped(String studentNumber) {
		
		boolean isRecordInJSped = false;
		
		isRecordInJSped =  isSped.isRecordInJSped(studentNumber);

		return isRecordInJSped;
	}
	//----------------------------------
	public String getSpedStudentGrade(String studentNumber) {

		return isSped.getSpedStudentGrade(studentNumber);
	}
	//----------------------------------
	public String getSpedStudentExcept(String studentNumber) {

		return isSped.getSpedStudentExcept(studentNumber);
	}
	//----------------------------------
	// With a Primary Exceptionality number, return the written SE facil details
	private String getSerDetails (int exNum, String dNum) {
		String initialS = "";
		
		// An empty detail gives ""; a detail that is not an integer makes parseInt throw
		// NumberFormatException.
		if (!dNum.equals("")) {
			int detNum = Integer.parseInt(dNum);
			// Each known detail code adds a short tag followed by a comma, which getSerInitials
			// trims later; an unlisted exceptionality or detail code adds nothing.
			switch (exNum) {
				case 8:					// HI
					if (detNum == 1)			initialS = initialS + "PHL,";
					if (detNum == 2)			initialS = initialS + "FHL,";
					if (detNum == 3)			initialS = initialS + "UHL,";
	
					break;
				case 11:					// LD
					if (detNum == 1)			initialS = initialS + "BRS,";
					if (detNum == 2)			initialS = initialS + "RC,";
					if (detNum == 3)			initialS = initialS + "MC,";
					if (detNum == 4)			initialS = initialS + "MR,";
					if (detNum == 5)			initialS = initialS + "ORAL,";
					if (detNum == 6)			initialS = initialS + "LC,";
					if (detNum == 7)			initialS = initialS + "WE,";
	
					break;
				case 16:				//	Multiple Disability
					if (detNum == 1)			initialS = initialS + "AUT,";
					if (detNum == 2)			initialS = initialS + "BLND,";
					if (detNum == 3)			initialS = initialS + "DEAF,";
					if (detNum == 4)			initialS = initialS + "EBD,";
					if (detNum == 5)			initialS = initialS + "MoMD,";
					if (detNum == 6)			initialS = initialS + "SerMD,";
					if (detNum == 7)			initialS = initialS + "ProvMD,";
					if (detNum == 8)			initialS = initialS + "OR-IMP,";
					if (detNum == 9)			initialS = initialS + "OHI,";
					if (detNum == 10)			initialS = initialS + "TBI,";
	
					break;
				case 28:		// Severely Intellectually Impaired NC
					if (detNum == 1)				initialS = initialS + "A,";
					if (detNum == 2)				initialS = initialS + "F,";
					if (detNum == 3)				initialS = initialS + "L,";
					if (detNum == 4)				initialS = initialS + "V";
					
					break;
				case 32:	//	Talent Development
					if (detNum == 1)				initialS = initialS + "M,";
					if (detNum == 2)				initialS = initialS + "T,";
					if (detNum == 3)				initialS = initialS + "VA,";
					
					break;
			}

		}
		return initialS;
	}
	//---------------------------
	// Function to return Sped Initials for a student

	private String getSerInitials(String exceptsS) {
		// Turns a code such as "11(2,5)" into "11(2,5): LD(RC,ORAL)": the leading two digits pick
		// the main tag and each comma-separated number in the parentheses picks a detail tag.
		String exc = "";
		String initialS = "";
		if (!exceptsS.equals("")) {
			// The string must start with two digits; a shorter or non-numeric start throws.
			int exNum = Integer.parseInt(exceptsS.substring(0,2));
			int index = exceptsS.indexOf("(");
			String details = "";
			String detInit = "";
			// Parentheses are read only when "(" is past the first character, and the text up to
			// the final character is taken as the details, so ")" must end the string.
			if (index > 0) {			// Determine details in the parens
				details = exceptsS.substring(index + 1,(exceptsS.length() - 1));

				// Now that we have details, let's translate them
				//	- some may have more than one detail (delimited by commas)
				StringTokenizer stk = new StringTokenizer(details,",");
				int len = stk.countTokens();
				for (int ii = 0; ii < len; ii++) {
					// For "11(2,5)" the tokens "2" and "5" give "RC," and "ORAL,", so detInit
					// becomes "RC,ORAL," before the trailing comma is dropped.
					String s = getSerDetails (exNum,makeString(stk.nextToken()));
					detInit = detInit + s;
				}

				// If no detail code matched, detInit stays "" and the parentheses below are added
				// empty, giving "()".
				if (detInit.lastIndexOf(",") > 0)
					detInit = detInit.substring(0,detInit.lastIndexOf(","));
				
				detInit= "(" +  detInit + ")";
				
			}
			// An unlisted code leaves initialS empty, so the result is just the input followed by
			// ":" and any details.
			switch (exNum) {
				case 0:
					initialS = "";		// skip with blank
					break;
				case 1:					// AUT
					initialS = " AUT";
					break;
				case 2:					// BLND
					initialS = " BLND";
					break;
				case 3:					// DEAF
					initialS = " DEAF";
					break;
				case 4:					// DFBL
					initialS = " DFBL";
					break;
				case 5:					// EBD
					initialS = " EBD";
					break;
				case 7:					// DD
					initialS = " DD";
					break;
				case 8:					// HI
					initialS = " HI";
					break;
				case 10:				//	INF
					initialS = " INF";
					break;
				case 11:					// LD
					initialS = " LD";
					break;
				case 12:					// mimd
					initialS = " MiMD";
					break;
				case 13:					// momd
					initialS = " MoMD";
					break;
				case 14:					// sermd
					initialS = " SerMD";
					break;
				case 15:					// prov
					initialS = " ProvMD";
					break;
				case 16:				//	Multiple Disability
					initialS = " Mult-D";
					break;
				case 17:				//	Non Categorical
					initialS = " NonCAT";
					break;
				case 18:				//	Orthopedic Impairment
					initialS = " OR-IMP";
					break;
				case 19:				//	OHI
					initialS = " OHI";
					break;
				case 20:				//	Part-S
					initialS = " Part-S";
					break;
				case 21:				// Severe Language
					initialS = " SvrLANG";
					break;
				case 24:				// No Exceptionality
					initialS = " NO EXC";
					break;
				case 25:				//	TBI
					initialS = " TBI";
					break;
				case 27:				//	Gifted and Talented
					initialS = " GIFT";
					break;
				case 28:		// Severely Intellectually Impaired NC
					initialS = " SI";
					break;
				case 32:	//	Talent Development
					initialS = " TAL";
					break;
				case 99:				// Incomplete
					initialS = " InCOMP";
					break;
			}

			// Combine 
			exc = exceptsS + ":" + initialS + detInit;
			
		} else {
			exc = exceptsS;	// nothing to change
		}
		return exc;
	}
	//----------------------------------
	public String getExceptInit(String studentNumber) {


		return isSped.getExceptInit(studentNumber);
		
	}
	//----------------------------------
	//----------------------------------
	// Function to remove the detail info from the exceptionality string
	private String removeExceptDetail(String exceptS) {
		

		// A blank input is returned unchanged, which also keeps the last-character check below
		// from running on an empty string.
		if (exceptS.trim().equals(""))	return exceptS;		// Nothing to do!  Vector value was empty
		
		// Anything in Parens?
		while (exceptS.indexOf("(") > -1) {
			// Cuts each "(...)" group, including its parentheses, and repeats until no "("
			// remains.
			exceptS = exceptS.substring(0,exceptS.indexOf("(")) + exceptS.substring(exceptS.indexOf(")") + 1);
		}
		// For each ":" the text from it up to the next ";" is replaced by ","; the last ":" cuts
		// off the rest. Example: "11(2): LD;08(1): HI" becomes "11: LD;08: HI" after the paren
		// step, then "11,08: HI", then "11,08".
		while (exceptS.indexOf(":") > -1) {
			if (exceptS.indexOf(";", exceptS.indexOf(":")) > -1) {		// more than one setting
				exceptS = exceptS.substring(0,exceptS.indexOf(":")) + "," + exceptS.substring(exceptS.indexOf(";", exceptS.indexOf(":")) + 1);
			} else {
				exceptS = exceptS.substring(0,exceptS.indexOf(":"));
			}
		}
		// Remove any comma or semi-colon at the end of the string
		
		if (exceptS.substring(exceptS.length() - 1).equals(";") || exceptS.substring(exceptS.length() - 1).equals(","))
			exceptS = exceptS.substring(0,exceptS.length() - 1);

		return exceptS;
	}
	//----------------------------------
	//----------------------------------
	public boolean isGiftedTalented(String studentNumber) {
		
		return isSped.isGiftedTalented(studentNumber);
	}

	//----------------------------------
	public boolean isDisabled(String studentNumber) {
		
		return isSped.isDisabled(studentNumber);
	}
	//----------------------------------
	private void createResultSet()
	{
		ResultSet		rsSped = null;
		String			grade = "";
		// Reads one row per distinct state id, sidno and exit date; these rows drive the loop that
		// fills spedHashMap.
		query = "select distinct sestateidnum, sesidno, seprogexitdate ";
		// With MFPcall, only students enrolled in stu0001 for sessionYr, and in the selected
		// schools when given, are included.
		if (MFPcall) {
			query = query + 
			"from stu0001, specialed where styear = " + sessionYr + " and stsidno = sesidno and ";
			if (!selSchS.equals("") && !selSchS.equalsIgnoreCase("All"))
				query = query + "  stschool in (" + selSchS + ") and ";
		} else {
			query = query + "from specialed where ";
		}
		// Only rows marked CURRENT are read; the ordering puts a student's rows together, sorted
		// by exit date.
		query = query + "sedatabase = 'CURRENT' order by sestateidnum, sesidno, seprogexitdate";

		try
		{
			if (debug) System.out.print("query in miscIsJsped = " + query + "...");

			rsSped = dlink.executeQuery(query,false);

			if (debug) System.out.println("done");


			// Count the rows to size the map
			rsSped.last();
			// last(), getRow() and beforeFirst() count the rows and then rewind; on a result set
			// that cannot scroll, JDBC throws SQLException and the catch below runs.
			int rowCount = rsSped.getRow();
			if (debug) System.out.println("spedHashMap rowCount: " + rowCount);
			spedHashMap = new HashMap(rowCount,0.75f);
			rsSped.beforeFirst();
			if (debug) System.out.print("processing...");
			// Because so many calls require getting the latter date eval, iep, or service
			//		do one query to get the most evals/ieps/services and store in a HashMap
			//		later get the most current one for the applicable date
			getAllEvalDataIntoHmp();
			// Each loader catches its own exceptions and only prints them, so a failed loader
			// leaves its map partly filled or empty and processing goes on.
			getAllIEPDataIntoHmp();
			getAllServDataIntoHmp();
			String activeS = "";
			//-----------------------
			while (rsSped.next()) {
				Vector spedVector = new Vector(1,1);
				activeS = "";
				String exceptS = "";
				String curGradeS = "";
				String sidnoS = makeString(rsSped.getString("sesidno"));
				//
				// Determine if the student has services at the time of this query
				// If the student has ANY services in effect as of the date of this query,
				//		consider them here.
				// If there are NO services in effect, consider the exceptionality field
				//		by looking for a closest earlier evaluation date. 
				//
				java.sql.Date exitD =  rsSped.getDate("seprogexitdate");
				// EVAL VECTOR
				Vector evalTestV = new Vector(1,1);
				// A student missing from a loader map gets an empty vector, so seMisc always
				// receives a non-null list.
				if (evalHashMap.containsKey(sidnoS)) 
					evalTestV = (Vector) evalHashMap.get(sidnoS);
				
				// seMisc picks the entries that apply on asofdateD from the student's loaded rows;
				// the loop below reads only the first entries of its results.
				evalV = spedMisc.getEvalHistoryInfo(sidnoS,asofdateD,ASOFDATE,evalTestV);	// Get any eval that occured in effect as of this report date
				// IEP  VECTOR
				Vector iepTestV = new Vector(1,1);
				if (iepHashMap.containsKey(sidnoS)) 
					iepTestV = (Vector) iepHashMap.get(sidnoS);
				
				iepV = spedMisc.getIepHistoryInfo(sidnoS,asofdateD,ASOFDATE,iepTestV);
				// SERVICE VECTOR
				Vector serviceTestV = new Vector(1,1);
				if (servHashMap.containsKey(sidnoS))
					serviceTestV = (Vector) servHashMap.get(sidnoS);
				
				servV = spedMisc.getServiceHistoryInfo(sidnoS,asofdateD,serviceTestV);		// Get any service active on this report date
				
					// Determine if the EXCEPTIONALITY is to be used
					if (evalV.size() == 0) {
						exceptS = "";
					} else {
						// Index 1 of the eval result is stored as the exceptionality, and index 8
						// of the IEP result (read below) as the grade, each only when seMisc
						// returned something.
						exceptS = evalV.get(1).toString();
					}
					
					// Determine if the student has an active service on this report date
					if (servV.size() == 0)
						activeS = "true";	// no service rows: out of range
					else
						activeS = servV.get(0).toString();
					// Invert the out-of-range flag taken from the service history
					if (activeS.equals("false"))	activeS = "true";
					else							activeS = "false";
					
					// Determine the Current Grade according to work on this report date
					if (iepV.size() == 0)
						curGradeS = "";
					else
						curGradeS = iepV.get(8).toString();

					//
					// If there is an Exit date, then the student is only considered active on or before
					//		that Exit Date
					//
					if (exitD != null) {
						// At this point activeS is "true" only when the first service-history
						// element was "false"; no service rows end as "false". An exit date
						// strictly before the as-of date forces "false", while an exit on the
						// as-of date itself keeps the service-based flag.
						if (exitD.before(asofdateD))
							activeS = "false";
					}

					spedVector.addElement(activeS);	// Add the Active Flag
					spedVector.addElement(exceptS);		// Add the Exceptionality
					spedVector.addElement(curGradeS); 	// Add the Grade
					// The same Vector goes under both keys. A later row for the same student
					// replaces an earlier one, so with the ascending exit-date order the last row
					// read wins.
					spedHashMap.put(makeString(rsSped.getString("sestateidnum")),spedVector);
					spedHashMap.put(makeString(rsSped.getString("sesidno")),spedVector);



			}
			if (debug) System.out.println("done");

			// The loader maps are cleared only after this point, so they must be filled before the
			// loop and not reused afterward.
			rsSped.close();
			
		}
		catch (SQLException x){  //there was a problem with the db
			// On a database error the user is told the JSPED table could not be opened; if the map
			// was never created, the null check below also runs.
			System.out.println("Error creating spedHashMap:\n" + x);

			JOptionPane.showMessageDialog(null,
	"ERROR - Cannot open JSPED table.\nEither verify JSPED is installed or unselect \"JSPED is installed\" and try again.\n",
	"ERROR: JSPED table is not present.",
					JOptionPane.ERROR_MESSAGE); 

			spedOK = false;
			x.printStackTrace();			
		}


		// spedHashMap is null when the query or row count failed before the map was created.
		if (spedHashMap == null)  {
			spedOK = false;
			System.out.println("No Sped Students...");
		}else {
			// A successful query that produced no keys sets spedOK false and shows a warning
			// naming the as-of date.
			spedOK = !spedHashMap.isEmpty();			// if empty table had a successful query
			
			if (!spedOK)	{
				JOptionPane.showMessageDialog(null,
		"The Special Education table is present but did not return\n" +
		"any students for as-of-date " + ASOFDATE + " .\n" +
		"Please determine whether this is correct.",
		"WARNING: No students returned from JSPED table.",
						JOptionPane.ERROR_MESSAGE); 
			}
		}
		// done with these to save space
		evalHashMap.clear();
		// Emptying the loader maps makes every later createResultSet call reload them.
		iepHashMap.clear();
		servHashMap.clear();


	}

	//-----------------------------------------
	//	takes a return of a JDBC call and checks whether it was a null
	//	if null, then change the value to be empty, otherwise trim it
	private String makeString(String temp) {

		// Turns null database values into "" and trims all others, so callers can compare with
		// equals("") without null checks.
		if (temp == null) {
			temp = "";
		} else
			temp = temp.trim();

	return temp;
	}	
	private void getAllEvalDataIntoHmp() {
		java.text.SimpleDateFormat sdf = 
			new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Set a date which is 3 years earlier than the "as of date"
			String tempY = ASOFDATE.substring(0,4);
			// The window starts three years back with the same month and day: year Y gives Y-3
			// followed by ASOFDATE's "-MM-dd" part.
			int y3 = Integer.parseInt(tempY);
			y3 = y3 - 3;
			String asof3Ago = y3 + "-" + ASOFDATE.substring(5,10);

			// Selects each student's evaluation dates, exceptionalities, type and coordinator
			// codes, extension reasons and participant codes for evaluations dated inside the
			// window.
			query = 
			"SELECT distinct sesidno, "  
			+ "       secomprptdisspvdate, seextendedprimeexcept, "
			+ "       seextendedsecexcept, seevaltypecode, "
			+ "       seevalcoornum, sereqpermiedate, "
			+ "       seextenreasoncode1, seextenreasoncode2, "
			+ "       seextenreasoncode3, seextenreasoncode4, "
			+ "       seindevalpartcode1, seindevalpartcode2, "
			+ "       seindevalpartcode3, seindevalpartcode4, "
			+ "       seindevalpartcode5, seindevalpartcode6, "
			+ "       seindevalpartcode7, seindevalpartcode8, "
			+ "       seindevalpartcode9 ";

			if (MFPcall) {
				query = query + "from stu0001, specialedeval where styear = " + sessionYr + " "
				+ "  and stsidno = sesidno and ";
				if (!selSchS.equals("") && !selSchS.equalsIgnoreCase("All"))
					query = query + "  stschool in (" + selSchS + ") and ";
			} else {
				query = query + "from specialedeval where ";
			}
			query = query +
			  "      secomprptdisspvdate is not null  " +
			" and secomprptdisspvdate <= '" + ASOFDATE + "' " +
			"  and secomprptdisspvdate >= '" + asof3Ago + "' " +
			"ORDER BY sesidno, secomprptdisspvdate ASC";

			if (debug) System.out.print("eval select = " + query + "...");

			rs = dlink.executeQuery(query,false);

			if (debug) System.out.println("done");

			while (rs.next()) {
				// Each row becomes a vector of 19 strings in the fixed order below; seMisc reads
				// them by position.
				Vector rowV = new Vector();				
				
				rowV.add(makeString(rs.getString("secomprptdisspvdate")));	// index 0
				rowV.add(makeString(rs.getString("seextendedprimeexcept")));// index 1
				rowV.add(makeString(rs.getString("seextendedsecexcept")));	// index 2
				rowV.add(makeString(rs.getString("seevaltypecode")));		// index 3
				rowV.add(makeString(rs.getString("seevalcoornum")));		// index 4
				rowV.add(makeString(rs.getString("sereqpermiedate")));		// index 5
				rowV.add(makeString(rs.getString("seextenreasoncode1")));
				rowV.add(makeString(rs.getString("seextenreasoncode2")));
				rowV.add(makeString(rs.getString("seextenreasoncode3")));
				rowV.add(makeString(rs.getString("seextenreasoncode4")));
				rowV.add(makeString(rs.getString("seindevalpartcode1")));	// index 10
				rowV.add(makeString(rs.getString("seindevalpartcode2")));
				rowV.add(makeString(rs.getString("seindevalpartcode3")));
				rowV.add(makeString(rs.getString("seindevalpartcode4")));
				rowV.add(makeString(rs.getString("seindevalpartcode5")));
				rowV.add(makeString(rs.getString("seindevalpartcode6")));	// index 15
				rowV.add(makeString(rs.getString("seindevalpartcode7")));	
				rowV.add(makeString(rs.getString("seindevalpartcode8")));
				rowV.add(makeString(rs.getString("seindevalpartcode9")));	// index 18
				
				sidno = makeString(rs.getString("sesidno"));
				
				// put replaces any earlier row for the student, and rows come in ascending date
				// order, so only the latest evaluation in the window is kept per sidno.
				evalHashMap.put(sidno,rowV);

			}	
		}catch (Exception pse) {
			System.out.println("eval select statement: " + query);
			System.out.println("error: " + pse);
			pse.printStackTrace();
		}



	}
	
	private void getAllIEPDataIntoHmp() {
		try {
			// Set a date which is one year earlier than the "as of date"
			String tempY = ASOFDATE.substring(0,4);
			// The IEP window reaches back exactly one year: year Y gives Y-1 with the same month
			// and day.
			int y = Integer.parseInt(tempY);
			y = y - 1;		// get IEPs for one prior year
			String asofyearago = y + "-" + ASOFDATE.substring(5,10);
			// The UNION joins IEP meeting rows and service-plan rows into one set of columns, so
			// columns 2 to 4 hold either the meeting date, type and placement or the plan date,
			// type and place.
			query = 		
			  "SELECT sesidno, seiepplccommeetdate, cast(seieptypecode as text),"	// 1,2,3
 		    + "       cast(seplacesrvdetermcode as text), separdeciepplccode, " 	// 4,5
		    + "       seassesscode, separsignplcdate, seiepteacher, securgrade, " 	// 6,7,8,9
		    + "       seassessgradem, seassessgrader "; 								// 10,11
					
			if (MFPcall) {
				query = query + "from stu0001, specialediep where styear = " + sessionYr + " "
				+ "  and stsidno = sesidno and ";
				if (!selSchS.equals("") && !selSchS.equalsIgnoreCase("All"))
					query = query + "  stschool in (" + selSchS + ") and ";
			} else {
				query = query + "from specialediep where ";
			}
			// The first branch takes rows with a meeting date and no plan date, and the second
			// takes the reverse, so each row is in exactly one branch.
			query = query +
			  "      seiepplccommeetdate is not null and seservplandate is null " +
			"      and seiepplccommeetdate <= '" + ASOFDATE + "' " +
			"       and seiepplccommeetdate >= '" + asofyearago + "' " +
			"UNION " +
			"SELECT sesidno, seservplandate, cast(seservplantype as text), " +
			"       cast(seservplanplace as text), separdeciepplccode, " +
			"       seassesscode, seiepplccommeetdate, seiepteacher, securgrade, " +
			"       seassessgradem, seassessgrader ";

			if (MFPcall) {
				query = query + "from stu0001, specialediep where styear = " + sessionYr + " "
				+ "  and stsidno = sesidno and ";
				if (!selSchS.equals("") && !selSchS.equalsIgnoreCase("All"))
					query = query + "  stschool in (" + selSchS + ") and ";
			} else {
				query = query + "from specialediep where ";
			}
			// After a UNION, ORDER BY uses the first SELECT's output names, so this sorts on
			// column 2: the meeting date or the plan date.
			query = query +
			  "      seservplandate is not null and seiepplccommeetdate is null " +
			"      and seservplandate <= '" + ASOFDATE + "' " +
			"       and seservplandate >= '" + asofyearago + "' " +
			"ORDER BY sesidno, seiepplccommeetdate DESC";

			if (debug) System.out.println("iep query = " + query + "...");
			
			rs = dlink.executeQuery(query,false);

			if (debug) System.out.println("done");

			while (rs.next()) {
				Vector rowV = new Vector(1,1);	
				// Columns 2 to 4 are read by position because their names differ between the two
				// UNION branches.
				rowV.add(makeString(rs.getString(2)));	//ieppDate - index 0
				rowV.add(makeString(rs.getString(3)));	// ieptype - index 1
				rowV.add(makeString(rs.getString(4)));	//servplancode - index 2
				rowV.add(makeString(rs.getString("separdeciepplccode")));	//plcode - index 3
				rowV.add(makeString(rs.getString("seassesscode")));	//assesscode - index 4
				rowV.add(makeString(rs.getString("seiepplccommeetdate")));	//iepplc - index 5
				rowV.add(makeString(rs.getString("seiepteacher")));	//teacher - index 6
				rowV.add(makeString(rs.getString("securgrade")));	//grade - index 7
				rowV.add(makeString(rs.getString("seassessgradem")));	//moptill - index 8
				rowV.add(makeString(rs.getString("seassessgrader")));	//rtill - index 9
				// put replaces earlier rows, and dates come in descending order, so the row kept
				// for each student is the one with the earliest date in the window.
				iepHashMap.put(makeString(rs.getString("sesidno")), rowV);
			}	
		}catch (Exception pse) {
			System.out.println("iep select statement: " + query);
			System.out.println("error: " + pse);
			pse.printStackTrace();
		}

	}
	
	
	private void getAllServDataIntoHmp() {
		// This local sidno hides the field of the same name and tracks the student whose services
		// are being grouped.
		String sidno = "";
		String nextsidno = "";
		try {
			// Keeps services that started on or before the as-of date and are not ended before it
			// (no termination date, or one on or after it), newest start first for each student.
			query =  		
			  "SELECT sesidno, seservicecode, seservprovnum, " 
		       + "       seservfreqm, seservfreqd, seservstartdate, " 
		       + "       seservterminationdate ";
			
			if (MFPcall) {
				query = query + "from stu0001, specialedservices where styear = " + sessionYr + " "
				+ "  and stsidno = sesidno and ";
				if (!selSchS.equals("") && !selSchS.equalsIgnoreCase("All"))
					query = query + "  stschool in (" + selSchS + ") and ";
			} else {
				query = query + "from specialedservices where ";
			}
			// Rows must be grouped by student for the loop below
			query = query +
			"    (seservterminationdate is null OR " + 
			  "     seservterminationdate >='" + ASOFDATE + "') " +
			"AND seservstartdate <= '" + ASOFDATE + "' " + 
			"ORDER BY sesidno, seservstartdate DESC";
					

			if (debug) System.out.print("serv query = " + query + "...");
			
			rs = dlink.executeQuery(query,false);

			if (debug) System.out.println("done");
			
			// Holds one student's services as a list of six-string vectors; it is stored and
			// replaced whenever the sidno changes.
			Vector rowV = new Vector(1,1);		// the outer vector
			
			while (rs.next()) {
				
				nextsidno = makeString(rs.getString("sesidno"));
				// Grouping depends on the ORDER BY sesidno: rows for one student must be
				// consecutive, or a later group would replace the earlier one in the map.
				if (!nextsidno.equals(sidno)) {
					
					if (!sidno.equals("")) { 
						// we have gotten all the services for a student
						//	- now store them in the outer holding vector
						servHashMap.put(sidno,rowV);
						
						rowV = new Vector(1,1);		// initialize the outer vector for the next sidno

					}
					
					sidno = makeString(rs.getString("sesidno"));		// set the next sidNo (different than at last)
				}
				
				// The six strings of a service are stored in this order: service code, provider,
				// monthly and daily frequency, start date and termination date.
				Vector colV = new Vector(1,1);
				
				colV.add(makeString(rs.getString("seservicecode")));	//service - index 0
				colV.add(makeString(rs.getString("seservprovnum")));	//provider - index 1
				colV.add(makeString(rs.getString("seservfreqm")));		//monthfreq - index 2 
				colV.add(makeString(rs.getString("seservfreqd")));		//dayfreq - index 3
				colV.add(makeString(rs.getString("seservstartdate")));	//startdate - index 4
				colV.add(makeString(rs.getString("seservterminationdate")));	//enddate - index 5
				
				rowV.add(colV);		// add this vector to the vector of a student
			}
			// The loop stores a group only when the next student starts, so the last student's
			// services are stored here; an empty result stores nothing.
			if (rowV.size() > 0)
				servHashMap.put(sidno,rowV);		// store the last student here
		}catch (Exception pse) {
			System.out.println("serv select statement: " + query);
			System.out.println("error: " + pse);
			pse.printStackTrace();
		}

	}
}
