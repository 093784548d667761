package pams.sis.utilities;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

/**
 *
 * The JPamsCalendar class is used to get various Calendar data such as Annual
 * Instructional Minutes or various date information.
 *
 * This class requires a database connection.
 *
 */
public class JPamsCalendar  {
	
	private Master master = null;

	private Statement stmt = null;
	private ResultSet rs = null;
	
	private boolean debug = false;
	
	// Calendar Codes
	private HashMap codes_hmp;
	// key: districtNumber,schoolNumber,gradeNumber -- value: Object array of calendar data
	private HashMap locate_hmp;
	private Vector codes_vtr = new Vector(15, 5);
	
	private String theYear = "";
	private String theDistrict = "";
	
	// Locate Hashmap Array Index Values
	private final int SCHOOL_START_DATE 			= 1;
	private final int SCHOOL_END_DATE				= 2;
	private final int DAILY_INSTRUCTIONAL_MINUTES	= 3;
	private final int CLASS_PERIODS					= 5;
	private final int DAY_BEGINS					= 7;
	private final int DAY_ENDS						= 8;
	
	
	/**
	 * Constructor for JPamsCalendar.  A Master value is required, if it is null the class will
	 * not initialize.  A year is also required, if this value is null the class will
	 * not initialize.  This year value will be enforced throughout the life of the class, if a
	 * different year is required, create another JPamsCalendar object.  Similarly, a districtNumber
	 * is required and the same rules apply.
	 * 
	 * @param Master m
	 * 				-- Master value; this is a required parameter and this value must not be null
	 * @param String year
	 * 				-- year value for the Calendar codes that will be used; this is a required
	 * 					parameter and this value must not be null
	 * @param String districtNumber
	 * 				-- district number for the Calendar codes that will be used; this is a required
	 * 					parameter and this value must not be null
	 */
	public JPamsCalendar(Master m, String year, String districtNumber) {
		// With a null Master, stmt, rs and both maps stay null, so the lookup methods would throw.
		// main() takes this path and builds nothing.
		if (m == null)
			return;
		else
			master = m;
		
		try {
			DataLink dlink = new DataLink(PAMSFrame.getConnection());
			stmt = dlink.createStatement();
		} catch (SQLException e) {System.err.println("Failed to get statement: "+e);}

		// An empty year or district returns before select(), so locate_hmp stays null and later
		// lookups throw NullPointerException.
		if ((year == null) || year.trim().equals(""))
			return;
		else
			theYear = year;
		
		if ((districtNumber == null) || districtNumber.trim().equals(""))
			return;
		else
			theDistrict = districtNumber;

		// The order matters: select() fills codes_vtr and leaves rs open, and buildMinutes()
		// rereads rs through every CalendarDays. Closing rs or stmt before this would leave every
		// code empty.
		select();
		buildMinutes();
		try { rs.close(); } catch (SQLException s) {}
		try { stmt.close(); } catch (SQLException s) {}
	}
	
	/**
	 * Return the total number of minutes students study in this Calendar.  This number should 
	 * represent the total 'seat time' for the Calendar instance.
	 * 
	 * @param String districtNumber
	 * 				-- the district number; if it is different than the district number that was passed for
	 * 					the constructor (ie. this method call would be invalid for the given Calendar instance),
	 * 					then a message will be printed and a value of '0' will be returned
	 * @return int
	 * 				-- the total amount of minutes for all Calendar Days in this calendar instance; returns
	 * 					0 if the district number is invalid
	 */
	public int getAnnualInstructionalMinutes(String districtNumber, String sc, String gr) {
		int theAnswer = 0;
		if (theDistrict.equals(districtNumber))
			theAnswer = getAnnualInstructionalMinutes(sc, gr);
		else System.out.println("The district, "+ districtNumber +
					", submitted for getAnnualInstructionalMinutes() is invalid for this Calendar set.\n" +
					"This Calendar data is prepared for district "+ theDistrict);
		
		return theAnswer;
	}
	
	/**
	 * This method should be used by other objects in which the value of the school and grade are
	 * known but the calendar code is not known.  This object and its data is used to locate the
	 * calendar code based on school number and grade level and the total instructional minutes is
	 * returned for this calendar code instance.
	 * @param String sc
	 * 				-- School number
	 * @param String gr
	 * 				-- Grade level
	 * @return int
	 * 				-- Total instructional minutes for in a year for students of the given grade level and
	 * 					school
	 */
	public int getAnnualInstructionalMinutes(String sc, String gr) {
		int theAnswer = 0;

		String theCalendarCode = "";
		try {
			// A missing key makes get() return null and the cast array access throws, which is
			// caught here. The empty code then triggers the default search below.
			theCalendarCode = ((Object[])locate_hmp.get(theDistrict +","+ sc +","+ gr))[0].toString().trim();
		}
		catch (NullPointerException n) {
			theCalendarCode = "";			
			System.out.println("null locate_hmp");
		}

		if (theCalendarCode.trim().equals("")) {
			String key = "";
			Object[] tmp;
			Iterator it = locate_hmp.keySet().iterator();
			while (it.hasNext()) {
				key = it.next().toString().trim();
				// The test is > 0, not >= 0, because "def" always follows the district and its
				// comma in the key, so it is never at position 0.
				if (key.indexOf("def") > 0) // found the default calendar !!
					// but, is it the same grade ?
					if (key.substring(key.lastIndexOf(",")+1, key.length()).equals(gr)) {
						tmp = (Object[])locate_hmp.get(key);
						theCalendarCode = tmp[0].toString().trim();
						break;
					}
			}
		}

		// just get whatever default you can get of any grade ...
		if (theCalendarCode.trim().equals("")) {
			String key = "";
			Object[] tmp;
			Iterator it = locate_hmp.keySet().iterator();
			while (it.hasNext()) {
				key = it.next().toString().trim();
				if (key.indexOf("def") > 0) { // found the default calendar !!
					tmp = (Object[])locate_hmp.get(key);
					theCalendarCode = tmp[0].toString().trim();
					break;
				}
			}
		}
		System.out.println("theCalendarCode: "+ theCalendarCode);
		// An unknown or empty code gives -1 from the lookup below.
		theAnswer = getAnnualInstructionalMinutes(theCalendarCode);
		
		return theAnswer;
	}
	
	/**
	 * Return the total number of minutes students study across all of the Calendar Days that 
	 * are represented by the given Calendar Code.  In other words, this method call will return
	 * the same value for every called (assuming the Calendar data for the given Calendar Code does
	 * not change).
	 * 
	 * 
	 * @param String theCalendarCode
	 * 				-- String value for a CalendarDays object that represents a code within a particular
	 * 					calendar setting
	 * @return int
	 * 				-- integer value representing the total number of minutes for all Calendar Days within
	 * 					the given Calendar Code; -1 if the code is unknown
	 */
	public int getAnnualInstructionalMinutes(String theCalendarCode) {
		int theAnswer = 0;
		try {
			// An unknown code makes get() return null, and the resulting NullPointerException is
			// turned into -1.
			theAnswer = ((CalendarDays) codes_hmp.get(theCalendarCode)).getAnnualInstructionalMinutes();
		} catch (NullPointerException n) {
			theAnswer = -1;
		}

		return theAnswer;
	}
	
	
	public static void main(String[] args) {
		new JPamsCalendar(null, "0304", "002");
	}
	
	
	/**
	 * buildMinutes() method initializes a data structure to hold information about
	 * all of the calendar codes.
	 */
	private void buildMinutes() {
		if (codes_vtr.size() > 0) {
			if (codes_hmp == null) {
				codes_hmp = new HashMap(codes_vtr.size(), 0.7f);
				
			} else
				codes_hmp.clear();
			
			for (int i=0; i < codes_vtr.size(); i++) {

				// Codes were already deduplicated in select(), so this check only guards the map.
				if (!codes_hmp.containsKey(codes_vtr.get(i).toString().trim()))
					codes_hmp.put(codes_vtr.get(i).toString().trim(),
						new CalendarDays(codes_vtr.get(i).toString().trim()));
			}
		}
	}

	
	/**
	 * Calendar select() method selects data from the calendar table database.
	 * Schools that are missing or not listed in the sponsor table for the year
	 * are mapped to a default ("def") calendar entry.
	 */
	private void select() {
		codes_vtr.clear();
		// quotes are doubled so the values stay inside the SQL literals
		String year = theYear.replace("'", "''");
		String district = theDistrict.replace("'", "''");
		try {
			// Schools with no value, or not listed in sponsor for the year (ignoring those
			// starting with 700), become "def" followed by the code, so their keys read
			// district,defCODE,grade.
			rs = stmt.executeQuery(
						 "select distinct on (clcode,cltype,clstart,clend) btrim(cldistrict) as district, case when clstart is null then text('') else " +
						   "to_char( clstart, 'mm/dd/yyyy' ) end as start, case when clend is null then text('') else to_char( clend, 'mm/dd/yyyy' ) end " +
						   "as end, case when clschool is null or btrim(clschool) = '' then text('def') || btrim(clcode) when btrim(clschool) not in ( " +
						   "select distinct btrim(spschool) from sponsor where spyear = '"+ year +"' and spschool is not null and btrim(spschool) " +
						   "!= '' and spschool not like '700%' ) then text('def') || btrim(clcode) else btrim(clschool) end as school, clcode, " +
						   "case when clminutes is null or btrim(clminutes) = '' then text('0') else btrim(clminutes) end as clminutes, clstart, clend, cltype, " +
						   "case when clsemesters is null or btrim(clsemesters) = '' then text('2') else btrim(clsemesters) end as clsemesters, " +
						   "case when cldaybeginstime is null then text('HH:MM') else btrim(cldaybeginstime) end as daybegins, case when cldayendstime " +
						   "is null then text('HH:MM') else btrim(cldayendstime) end as dayends, case when clperiods is null or btrim(clperiods) = '' " +
						   "then text('6') else btrim(clperiods) end as clperiods, btrim(cldescr) as cldescr, case when clgrpkinf = 'Y' then text('15') " +
						   "else text('') end || ',' || case when clgrpkse = 'Y' then text('20') else text('') end || ',' || case when clgrpk = 'Y' " +
						   "then text('24') else text('') end || ',' || case when clgr0 = 'Y' then text('25') else text('') end || ',' || case when " +
						   "clgr1 = 'Y' then text('01') else text('') end || ',' || case when clgr2 = 'Y' then text('02') else text('') end || ',' || " +
						   "case when clgr3 = 'Y' then text('03') else text('') end || ',' || case when clgr4 = 'Y' then text('04') else text('') end " +
						   "|| ',' || case when clgr5 = 'Y' then text('05') else text('') end || ',' || case when clgr6 = 'Y' then text('06') else " +
						   "text('') end || ',' || case when clgr7 = 'Y' then text('07') else text('') end || ',' || case when clgr8 = 'Y' then " +
						   "text('08') else text('') end || ',' || case when clgr9 = 'Y' then text('09') else text('') end || ',' || case when clgr10 " +
						   "= 'Y' then text('10') else text('') end || ',' || case when clgr11 = 'Y' then text('11') else text('') end || ',' || case " +
						   "when clgr12 = 'Y' then text('12') else text('') end || ',' || case when clgrse = 'Y' then text('35') else text('') end || " +
						   "',' || case when clgr13 = 'Y' then text('40') else text('') end as grades from calendar where clyear = '"+ year +"' and " +
						   "cldistrict like '"+ district +"%' and cltype is not null and btrim(cltype) != '' " +
						   "order by clcode, cltype ");
			
		} catch(SQLException ex) {System.out.println("Error getting resultset for calendar: "+ ex);}

		try {
			// The result set must be scrollable: last() sizes the map from the row count, and
			// beforeFirst() rewinds so the same rows can be read again here and once more by each
			// CalendarDays.
			if (rs.last()) {
				if (locate_hmp == null)
					locate_hmp = new HashMap(rs.getRow(), 0.7f);
				else
					locate_hmp.clear();
			}
			rs.beforeFirst();
			while(rs.next()) {
				// Only type "10" rows feed the lookup map and the code list; other types only
				// adjust days inside CalendarDays.
				if (rs.getString("cltype").trim().equals("10")) {
					// The grades column always holds commas, even for unset grades, and
					// StringTokenizer skips the empty tokens, so only flagged grades become keys.
					// For example ",,,,01,02,,,,,,,,,,," yields keys ending in 01 and 02.
					StringTokenizer tk = new StringTokenizer(rs.getString("grades"), ",");
					
					while (tk.hasMoreTokens()) {
						// The key is district,school,grade. A later row for the same key replaces
						// an earlier one, and the rows are ordered by clcode.
						locate_hmp.put(rs.getString("district") +","+ rs.getString("school") +","+ tk.nextToken(),
							new Object[]{rs.getString("clcode"), rs.getString("start"),
							rs.getString("end"), rs.getString("clminutes"), rs.getString("clsemesters"),
							rs.getString("clperiods"), rs.getString("cldescr"), rs.getString("daybegins"),
							rs.getString("dayends")});
					}
					
					if (!codes_vtr.contains(rs.getString("clcode").trim()))
						codes_vtr.add(rs.getString("clcode").trim());
				}
			}
		} catch(SQLException ex) {System.out.println("Error building locate_hmp: "+ ex);}
		
		if (debug) {
			Object[] array;
			String token;
			
			Iterator it = locate_hmp.keySet().iterator();
			while (it.hasNext()) {
				token = it.next().toString().trim();
					array = (Object[])locate_hmp.get(token);
					System.out.println(token +" - code:"+ ((String) array[0]) +", start:"+ array[1]
									   +", end:"+ array[2]+ ", minutes:"+ ((String) array[3])
										+", semesters:"+ array[4] +", periods:"+ array[5]
										+", descr:"+ array[6] +", daybegins:"+ array[7] +", dayends:"+ array[8]);
			}
		}
	}

	
	
	
	
	
	/**
	 * Private, inner class to hold data about the various calendar days
	 * for the representing calendar code.
	 */
	private class CalendarDays extends HashMap {
		
		/**
		 * Constructor for CalendarDays, and calendar code value is required.
		 * 
		 * @param String code
		 * 				-- String representing the calendar day code
		 */
		public CalendarDays(String code) {
			// The initial capacity of 365 covers one entry per date, keyed as YYYYMMDD.
			super(365, 0.7f);
			processCode(code);
		}

		
		/**
		 * Process the CalendarDays instance data in a scheme that will allow the
		 * year and code combination to stay constant.
		 * 
		 * @param String theCode
		 * 				-- calendar day code determines the data for the entire year
		 */
		private void processCode(String theCode) {

			try {
				// This walks the shared outer rs again from the start, so it depends on rs staying
				// open and scrollable.
				rs.beforeFirst();
				Calendar begin = new GregorianCalendar();
				Calendar end = new GregorianCalendar();
				String clcode;
				
				while(rs.next()) {
					// String.valueOf turns a null code into "null", which is then mapped to a
					// blank so it cannot match a real code.
					clcode = (String.valueOf(rs.getString("clcode"))).trim();
					if (clcode.equals("null"))
						clcode = " ";
					
					if (clcode.equals(theCode)) {
						// clstart and clend are the raw date columns, not the formatted start and
						// end strings. A null date here would throw.
						begin.setTime(rs.getDate("clstart"));
						end.setTime(rs.getDate("clend"));
						
						if (rs.getString("cltype").trim().equals("10")) {
							// Both ends of the range are inclusive. The rows come ordered by
							// cltype within a code, so type 10 days are added before types 20, 30
							// and 50 remove days and types 40 and 60 add them.
							while (begin.before(end) || begin.equals(end)) {
								if (containsKey(stringDate(begin)))
									System.out.println("Overlapping error: "+ stringDate(begin));
								else {
									// Only type 10 skips weekends. Types 40 and 60 add any day,
									// including Saturday and Sunday.
									if ((begin.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY)
										&& (begin.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY))
										put(stringDate(begin), rs.getString("clminutes"));
								}
								// Setting DAY_OF_YEAR past the year's end relies on lenient
								// rollover into the next year, for example day 366 of a 365-day
								// year becomes January 1.
								begin.set(Calendar.DAY_OF_YEAR, (begin.get(Calendar.DAY_OF_YEAR)+1));
							}
							continue; //skip to next iteration
						}
						if (rs.getString("cltype").trim().equals("20")) {
							while (begin.before(end) || begin.equals(end)) {
								if (containsKey(stringDate(begin)))
									remove(stringDate(begin));
								begin.set(Calendar.DAY_OF_YEAR, (begin.get(Calendar.DAY_OF_YEAR)+1));
							}
							continue; //skip to next iteration
						}
						if (rs.getString("cltype").trim().equals("30")) {
							while (begin.before(end) || begin.equals(end)) {
								if (containsKey(stringDate(begin)))
									remove(stringDate(begin));
								begin.set(Calendar.DAY_OF_YEAR, (begin.get(Calendar.DAY_OF_YEAR)+1));
							}
							continue; //skip to next iteration
						}
						
						if (rs.getString("cltype").trim().equals("40")) {
							while (begin.before(end) || begin.equals(end)) {
								// Type 40 overwrites any existing minutes for the day without
								// reporting an overlap.
								put(stringDate(begin), rs.getString("clminutes"));
								begin.set(Calendar.DAY_OF_YEAR, (begin.get(Calendar.DAY_OF_YEAR)+1));
							}
							continue; //skip to next iteration
						}
						if (rs.getString("cltype").trim().equals("50")) {
							while (begin.before(end) || begin.equals(end)) {
								if (containsKey(stringDate(begin)))
									remove(stringDate(begin));
								begin.set(Calendar.DAY_OF_YEAR, (begin.get(Calendar.DAY_OF_YEAR)+1));
							}
							continue; //skip to next iteration
						}
						if (rs.getString("cltype").trim().equals("60")) {
							while (begin.before(end) || begin.equals(end)) {
								if (containsKey(stringDate(begin)))
									System.out.println("Overlapping error: "+ stringDate(begin));
								else
									put(stringDate(begin), rs.getString("clminutes"));
								begin.set(Calendar.DAY_OF_YEAR, (begin.get(Calendar.DAY_OF_YEAR)+1));
							}
							continue;
						}
					}
				}
			} catch(SQLException ex) {System.out.println("Error processing code data: "+ ex);}
			
			if (debug) {
				String date;
				Iterator it = keySet().iterator();
				while (it.hasNext()) {
					date = (String) it.next();
					System.out.println(date +", minutes: "+ get(date).toString());
				}
			}
		}

		/**
		 * The getAnnualInstructionalMinutes() method returns the total number of minutes students
		 * are in instruction for this code's year.
		 * 
		 * @return int
		 * 				-- integer value representing the total number of minutes for all Calendar Days within
		 * 					the given Calendar Code
		 */
		private int getAnnualInstructionalMinutes() {
			int answer = 0;
			int first = 0;
			
			Iterator it = keySet().iterator();
			while (it.hasNext()) {
				try {
					// A blank or non-numeric minutes value counts as 0 for that day rather than
					// stopping the total.
					first = Integer.parseInt((String) get(it.next()));
				} catch(Exception e) {
					first = 0;
					System.out.println("Parse Exception:"+ e);
				}
				answer += first;
			}
			
			return answer;
		}

		
		/**
		 * Convert the calendar's date to a String value representation that is
		 * formatted properly for database use (ie. YYYYMMDD).
		 * 
		 * @param Calendar date
		 * 				-- Calendar object for a particular date object
		 * @return String
		 * 				-- String representation of the Calendar date in a database format
		 */
		private String stringDate(Calendar date) {
			// For example, March 5, 2004 gives "20040305"; MONTH is zero-based, hence the +1.
			return String.valueOf(date.get(Calendar.YEAR)) +
						pad(String.valueOf((date.get(Calendar.MONTH)) + 1)) +
						pad(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
		}

	}
	
	
	private String stringDate(String date, boolean withSlashes) {
		String answer = "";
		// Dates come from the query as mm/dd/yyyy, so a slash at index 0 is not expected. Without
		// slashes, "09/01/2003" becomes "09012003".
		if (withSlashes && date.indexOf("/") > 0)
			answer = date;
		else if (withSlashes && date.indexOf("/") < 1) {
			// Fixed offsets assume an mmXddXyyyy layout. A shorter string, including the empty
			// result from getData, throws StringIndexOutOfBoundsException.
			String month = date.substring(0, 2);
			String day = date.substring(3, 5);
			String year = date.substring(6, date.length());
			
			answer = (month + "/" + day + "/" + year);
		}
		else if (!withSlashes && date.indexOf("/") > 0) {
			String month = date.substring(0, date.indexOf("/"));
			String day = date.substring((date.indexOf("/") + 1), date.lastIndexOf("/"));
			String year = date.substring(date.lastIndexOf("/") + 1, date.length());
			
			answer = (month + day + year);
		}
		else
			answer = date;
		
		return answer;
	}
	
	
	/**
	 * Pads leading zeros to the represented date value.
	 * 
	 * @param String value
	 * 				-- String value that represents a date element (ie. January's value of '1'
	 * 					would turn into '01')
	 * @return String
	 * 				-- String value representing a date element
	 */
	private String pad(String value) {
		while (value.length() < 2)
			value = "0" + value;
		
		return value;
	}
	
	
	/**
	 * Convenience method to get the default time the school day begins for a given grade
	 * and district/school involvement.
	 * 
	 * @param String districtNumber
	 * 				-- districtNumber value represents the district in question
	 * @param String schoolNumber
	 * 				-- schoolNumber value represents the school in question
	 * @param String grade
	 * 				-- grade value represents the grade in question
	 * @return String
	 * 				-- String representing the time the school day begins at the
	 * 					school and district in question.
	 */
	public String getDayBeginsMinutes(String districtNumber, String schoolNumber, String grade) {
		return getData(districtNumber, schoolNumber, grade, DAY_BEGINS);
	}
	
	/**
	 * Convenience method to get the default time the school day ends for a given grade
	 * and district/school involvement.
	 * 
	 * @param String districtNumber
	 * 				-- districtNumber value represents the district in question
	 * @param String schoolNumber
	 * 				-- schoolNumber value represents the school in question
	 * @param String grade
	 * 				-- grade value represents the grade in question
	 * @return String
	 * 				-- String representing the time the school day ends at the
	 * 					school and district in question.
	 */
	public String getDayEndsMinutes(String districtNumber, String schoolNumber, String grade) {
		return getData(districtNumber, schoolNumber, grade, DAY_ENDS);
	}
	
	
	/**
	 * Convenience method to get calendar data from the locate_hmp object.  If the calendar data
	 * does not exist based on the district/school information a non-specific (ie. "defxxx") data
	 * Object array will be used.
	 * 
	 * @param String districtNumber
	 * 				-- districtNumber value represents the district in question
	 * @param String schoolNumber
	 * 				-- schoolNumber value represents the school in question
	 * @param String grade
	 * 				-- grade value represents the grade in question
	 * @param int arrayPosition
	 * 				-- int value represents the array position within the object array
	 * @return String
	 * 				-- String value represents the requested data submitted; empty if nothing was found
	 */
	private String getData(String districtNumber, String schoolNumber, String grade, int arrayPosition) {
		String answer = "";

		// An exact district,school,grade key wins. Otherwise a default of the same grade is used,
		// then any default.
		if (!locate_hmp.containsKey(districtNumber +","+ schoolNumber +","+ grade)) {
			String key = "";
			Object[] tmp;
			Iterator it = locate_hmp.keySet().iterator();
			while (it.hasNext()) {
				key = it.next().toString().trim();
				// found a default calendar, but is it the same grade ?
				if ((key.indexOf("def") > 0) && key.substring(key.lastIndexOf(",")+1, key.length()).equals(grade)) {
					tmp = (Object[])locate_hmp.get(key);
					answer = tmp[arrayPosition].toString().trim();
					break;
				}
			}
		} else {
			Object[] tmp = (Object[])locate_hmp.get(districtNumber +","+ schoolNumber +","+ grade);
			answer = tmp[arrayPosition].toString().trim();
		}
		
		// An exact or same-grade match whose field is blank also falls through to the first
		// default of any grade.
		if (answer.trim().equals("")) {
			String key = "";
			Object[] tmp;
			Iterator it = locate_hmp.keySet().iterator();
			while (it.hasNext()) {
				key = it.next().toString().trim();
				if (key.indexOf("def") > 0) { // found a default calendar
					tmp = (Object[])locate_hmp.get(key);
					answer = tmp[arrayPosition].toString().trim();
					break;
				}
			}
		}

		return answer;
	}
	
	
	/**
	 * Convenience method to get the default daily instructional minutes for a given
	 * grade and district/school involvement.
	 * 
	 * @param String districtNumber
	 * 				-- districtNumber value represents the district in question
	 * @param String schoolNumber
	 * 				-- schoolNumber value represents the school in question
	 * @param String grade
	 * 				-- grade value represents the grade in question
	 * @return String
	 * 				-- String representing the default number of minutes per day (instructional
	 * 					minutes)
	 */
	public String getDailyInstructionalMinutes(String districtNumber, String schoolNumber, String grade) {
		return getData(districtNumber, schoolNumber, grade, DAILY_INSTRUCTIONAL_MINUTES);
	}
		
	
	/**
	 * Convenience method to get the default start date for a given grade and district/school
	 * involvement.
	 * 
	 * @param String districtNumber
	 * 				-- districtNumber value represents the district in question
	 * @param String schoolNumber
	 * 				-- schoolNumber value represents the school in question
	 * @param String grade
	 * 				-- grade value represents the grade in question
	 * @param boolean withSlashes
	 * 				-- boolean switch to indicate the format for the returned date; if value is 'true'
	 * 					then the return date will be formatted 'mm/dd/yyyy', if set to 'false' then the
	 * 					return date will be formatted 'mmddyyyy'
	 * @return String
	 * 				-- String representing the first day of calendar days used at the
	 * 					school and district in question.
	 */
	public String getStartDate(String districtNumber, String schoolNumber,
															String grade, boolean withSlashes) {
		return stringDate(getData(districtNumber, schoolNumber, grade, SCHOOL_START_DATE), withSlashes);
	}
		
		
	/**
	 * Convenience method to get the default end date for a given grade and district/school
	 * involvement.
	 * 
	 * @param String districtNumber
	 * 				-- districtNumber value represents the district in question
	 * @param String schoolNumber
	 * 				-- schoolNumber value represents the school in question
	 * @param String grade
	 * 				-- grade value represents the grade in question
	 * @param boolean withSlashes
	 * 				-- boolean switch to indicate the format for the returned date; if value is 'true'
	 * 					then the return date will be formatted 'mm/dd/yyyy', if set to 'false' then the
	 * 					return date will be formatted 'mmddyyyy'
	 * @return String
	 * 				-- String representing the last day of calendar days used at the
	 * 					school and district in question.
	 */
	public String getEndDate(String districtNumber, String schoolNumber, String grade, boolean withSlashes) {
		return stringDate(getData(districtNumber, schoolNumber, grade, SCHOOL_END_DATE), withSlashes);
	}
		

	/**
	 * Convenience method to get the default number of class periods for a given grade and district/school
	 * involvement.
	 * 
	 * @param String districtNumber
	 * 				-- districtNumber value represents the district in question
	 * @param String schoolNumber
	 * 				-- schoolNumber value represents the school in question
	 * @param String grade
	 * 				-- grade value represents the grade in question
	 * @return String
	 * 				-- String representing the default number of class periods for the
	 * 					school and district in question.
	 */
	public String getClassPeriods(String districtNumber, String schoolNumber, String grade) {
		return getData(districtNumber, schoolNumber, grade, CLASS_PERIODS);
	}
	
	
	/**
	 * Set the Connection based on the database name and host ip.  Without a Connection,
	 * this class will not function as intended.
	 * 
	 * @param String dataBaseName
	 * 				-- database name for the server
	 * @param String ip
	 * 				-- IP value representing the server in question
	 */
	private void setConnection(String dataBaseName, String ip) {
		// Create the driver instance
		try {
			Class.forName("org.postgresql.Driver");
		} catch(ClassNotFoundException e ) {System.out.println("Driver Class not found for JPamsCalendar class: "+ e);}
	
		String url = "";
		String typename = "";
		String pwd = "";
		// Attempt to get a database connection
		try {
			url = "jdbc:postgresql://"+ ip +"/"+ dataBaseName;
			typename = "postgres";
			// The credentials are fixed here, and only stmt is kept from this connection. The
			// constructor uses the PAMSFrame connection instead.
			pwd = "<password>";

			Connection con = DriverManager.getConnection(url, typename, pwd);
			
			stmt = con.createStatement();
		
			if( stmt == null )
				System.out.println("You did not get a connection for JPamsCalendar class.");

		} catch (Exception e) {System.out.println("Error making connection!\n"+e);}
	}
}
