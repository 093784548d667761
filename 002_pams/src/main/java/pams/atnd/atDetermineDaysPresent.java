/*
 * Works out how many school days a student was present in a year: it counts instructional days
 * from the calendar table and subtracts absences read from an attendance report table. Calendar
 * lookups depend on shared instance state. create_queries stores the district, school and year
 * along with generated SQL, and executeCalendarQuery binds those stored values. The student's
 * entry date, leave date and grade fields, filled by getEnrollData or the setters, narrow the
 * count. getDays combines the three-argument getTotalDays with getDaysMissed, so those fields must
 * be set first for a student-specific result, while the four-argument getTotalDays does the whole
 * count in one SQL query.
 */
package pams.atnd;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.misc.DataLink;
import pams.sched.scUtility;

/**
 * An instance keeps the last student's dates and grade between calls. Reusing it for another
 * student carries those values over unless getEnrollData finds a row or the setters supply
 * non-empty values.
 */
public class atDetermineDaysPresent
{
	private Master master;
	private PreparedStatement calPS;
	private SimpleDateFormat sdf;
	private static final long MS_IN_DAY = 86400000;
	/**
	 * Entry date in yyyy-MM-dd form; the empty string means the term's own start is used.
	 */
	private String stuEntryDate = "";
	/**
	 * Leave date in yyyy-MM-dd form; the empty string means the term's own end is used.
	 */
	private String stuLeaveDate = "";
	/**
	 * No suffix selects type 10 rows, _20 selects types 20, 30 and 50, and _60 selects type 60.
	 * Level 1 is school rows with the grade filter, level 2 is school rows without it, and level 3
	 * is district-wide rows.
	 */
	private String query1, query2, query3;
	private String query1_20, query2_20, query3_20;
	/**
	 * Grade code matched by create_queries ("00" to "12" or "-1"); an empty or unknown value adds
	 * no grade filter.
	 */
	private String Grade = "";

	private String query1_60, query2_60, query3_60;
	/**
	 * Bound by executeCalendarQuery in the order year, district, school, which is the placeholder
	 * order in every generated query.
	 */
	private String queryDistrict, querySchool, queryYear;

	private DataLink dlink;

	public atDetermineDaysPresent(Master master) throws Exception
	{
		this.master = master;
		dlink = new DataLink(master);
		init();
		sdf = new SimpleDateFormat("yyyy-MM-dd");
	}

	private void init() throws Exception
	{
		// Four placeholders, in the order district, school, year and type.
		String s = 	"select * from calendar where cldistrict = ? and " +
					"clschool = ? and clyear = ? and cltype = ?";

		calPS = dlink.prepareStatement(s,false);
	}

	private ResultSet executeCalendarQuery(String sql, boolean bySchool) throws Exception
	{
		// A fresh statement is prepared per call because the SQL text varies with the grade and
		// the fallback level.
		PreparedStatement ps = dlink.prepareStatement(sql,false);
		ps.setString(1, queryYear);
		ps.setString(2, queryDistrict);
		// The query3 variants have only two placeholders, so callers pass false for them; binding
		// a third index would raise an SQLException.
		if(bySchool) ps.setString(3, querySchool);
		return ps.executeQuery();
	}

	public void create_queries(String district, String school, String grade, String year)
	{
		String element = "";

		// The grade codes are distinct, so at most one test matches. Example: grade "05" appends "
		// and clgr5 ='Y'", so only calendar rows marked for that grade qualify.
		if(grade.equals("00")) element = " and clgr0 ='Y'";

		if(grade.equals("01")) element = " and clgr1 ='Y'";

		if(grade.equals("02")) element = " and clgr2 ='Y'";

		if(grade.equals("03")) element = " and clgr3 ='Y'";

		if(grade.equals("04")) element = " and clgr4 ='Y'";

		if(grade.equals("05")) element = " and clgr5 ='Y'";

		if(grade.equals("06")) element = " and clgr6 ='Y'";

		if(grade.equals("07")) element = " and clgr7 ='Y'";

		if(grade.equals("08")) element = " and clgr8 ='Y'";

		if(grade.equals("09")) element = " and clgr9 ='Y'";

		if(grade.equals("10")) element = " and clgr10 ='Y'";

		if(grade.equals("11")) element = " and clgr11 ='Y'";

		if(grade.equals("12")) element = " and clgr12 ='Y'";

		// "-1" accepts a row flagged in any of the three clgrpk columns.
		if(grade.equals("-1")) element =" and (clgrpk ='Y' or clgrpkse ='Y' or clgrpkinf ='Y')";

		// These stored values are what executeCalendarQuery binds later, so this method must run
		// before any calendar query.
		queryDistrict = district;
		querySchool = school;
		queryYear = year;

		query1 = "select clstart,clend from calendar where clyear = ?" +
				" and cldistrict = ? and cltype ='10' and clschool = ?"+element;

		query1_20 =	"select clstart,clend from calendar where clyear = ?" +
				" and cldistrict = ? and (cltype ='20' or cltype ='30'" +
				" or cltype ='50') and clschool = ?"+element;

		query1_60 = "select clstart,clend from calendar where clyear = ?" +
				     " and cldistrict = ? and cltype ='60' and clschool = ?"+element;

		query2 = "select clstart,clend from calendar where clyear = ?" +
				    " and cldistrict = ? and cltype ='10' and clschool = ?";

		query2_20 =	"select clstart,clend from calendar where clyear = ?" +
				    " and cldistrict = ? and (cltype ='20' or cltype ='30'" +
				    " or cltype ='50') and clschool = ?";

		query2_60 = "select clstart,clend from calendar where clyear = ?" +
					" and cldistrict = ? and cltype ='60' and clschool = ?";

		// District-wide fallback: rows whose school code starts with 70, is blank after btrim, or
		// is null. It has no grade filter and no school placeholder.
		query3 = "select clstart,clend from calendar where clyear = ?" +
				   " and cldistrict = ? and cltype ='10' and (clschool like" +
				   " '70%' or btrim(clschool) ='' or clschool is null)" ;

		query3_20 = "select clstart,clend from calendar where clyear = ?" +
					  " and cldistrict = ? and (cltype ='20' or cltype ='30'" +
					  " or cltype ='50') and (clschool like" +
					  " '70%' or btrim(clschool) ='' or clschool is null)" ;

		query3_60 = "select clstart,clend from calendar where clyear = ?" +
					  " and cldistrict = ? and cltype ='60' and (clschool like" +
					  " '70%' or btrim(clschool) ='' or clschool is null)" ;
	}

	public int[] getDays(String district, String school, String year, String sidno) throws Exception
	{
		int[] val = new int[3];
		// Both counts come from separate sources, so the present count is their plain difference.
		// Example: 150 total and 7 missed give 143.
		val[0] = getTotalDays(district,school,year);
		val[1] = getDaysMissed(district,school,year,sidno);
		val[2] = val[0] - val[1];
		return val;
	}

	public int getTotalDays(String district, String school, String year) throws Exception
	{
		// Passes the Grade field, so a grade from getEnrollData or set_grade narrows the calendar
		// rows.
		create_queries(district,school,Grade,year);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int val = 0;
		java.sql.ResultSet rs =  null;
		String whoseQuery="";
		long time=0;
		try
		{

			// Tries school rows for the grade, then any school rows, then district-wide rows; the
			// last attempt's result is used even if it is empty.
			rs =  executeCalendarQuery(query1,true);
			whoseQuery="query1";

			if(! rs.first())
			{
				rs = executeCalendarQuery(query2,true);
				whoseQuery="query2";
				if(! rs.first())
				{
					rs = executeCalendarQuery(query3,false);
					whoseQuery="query3";
				}
			}

			// first() moved the cursor, so it is reset before the next() loop. Both calls need a
			// scrollable result set.
			rs.beforeFirst();

			Date dStart = null;
			Date dEnd = null;
			Date dStart_term = null;
			Date dEnd_term = null;
			Date now = new Date();
			Date stuStart = null;
			Date stuEnd = null;

			// Only the first type 10 row defines the term; further rows are ignored.
			if(rs.next())
			{
				String start = rs.getString("clstart");
				String end = rs.getString("clend");

				// The unclamped term bounds stay in dStart_term and dEnd_term for the weekend pass
				// and the early return.
				dStart_term = dStart = sdf.parse(start);
				dEnd_term = dEnd = sdf.parse(end);
				// With no entry or leave date, the term bound is used, so the clamps below leave
				// the term unchanged.
				if(!this.stuEntryDate.equals(""))
				{
					stuStart = sdf.parse(this.stuEntryDate);
				}
				else
				{
					stuStart = sdf.parse(start);
				}

				if(!this.stuLeaveDate.equals(""))
				{
					stuEnd = sdf.parse(this.stuLeaveDate);
				}
				else
				{
					stuEnd = sdf.parse(end);
				}
				// The counting window is the overlap of term and enrollment. A later entry moves
				// the start forward, and an earlier leave moves the end back.
				if(!stuStart.equals("") && stuStart.after(dStart)) dStart = stuStart;
				if(!stuEnd.equals("") && stuEnd.before(dEnd)) dEnd = stuEnd;
				// While the term is still running, counting stops at the current moment instead of
				// the end date.
				if(now.compareTo(dEnd) < 0)
				{
					time = now.getTime()- dStart.getTime();
				}
				else
				{
					time = dEnd.getTime()- dStart.getTime();
				}
				// One day is added so that both ends count. Example: start and end nine days apart
				// give 9 + 1 = 10. When counting to now, the partial current day is cut off by
				// integer division.
				time += MS_IN_DAY;
				// val is only printed; the returned count comes from time, which the passes below
				// adjust.
				val = (int) (time / MS_IN_DAY);
				System.out.println("days in calendar >" + val+"<");
			}

			rs.close();
			// Without a type 10 row there is no term and so no school day.
			if(dStart_term == null) return 0;

			// Same three-level fallback for row types 20, 30 and 50; every matching row is read,
			// not just the first.
			rs =  executeCalendarQuery(query1_20,true);
			if(! rs.first())
			{
				rs = executeCalendarQuery(query2_20,true);
				if(! rs.first()) rs = executeCalendarQuery(query3_20,false);
			}

			rs.beforeFirst();
			String dateString = "";
			// Holds yyyy-MM-dd strings of weekdays already subtracted, so a day shared by two
			// overlapping ranges is removed only once.
			Vector weekdays = new Vector();

			while(rs.next())
			{
				String start = rs.getString("clstart");
				String end = rs.getString("clend");

				dStart = sdf.parse(start);
				dEnd = sdf.parse(end);

				if(!stuStart.equals("") && stuStart.after(dStart)) dStart = stuStart;
				if(!stuEnd.equals("") && stuEnd.before(dEnd)) dEnd = stuEnd;


					// Calculate the number difference in days.

					// A date is a number of milliseconds since midnight, January 1, 1970
					// and dates before that time are negative values.
					// Dates can be converted to a long value using getTime().

					// A millisecond is one thousandth of a second.  There are one thousand
					// milliseconds in a second, 60,000 milliseconds in a minute, 3,600,000 in
					// an hour, 86,400,000 in a day (24 hours), and 604,800,000 in one week
					// (7 days).

					// Retrieve the long values of the dates in milliseconds from 01-01-1970.
					long lStart = dStart.getTime();
					long lEnd = dEnd.getTime();

					// Steps one day at a time across the clamped range, with both ends included.
					for(long l = lStart; l <= lEnd; l += MS_IN_DAY)
					{
						Date dt = new Date(l);
						// A day is removed only if it is a weekday (getDay 1 to 5), not later than
						// now, and after the term start. Weekends are left to the separate pass
						// below, so they are never subtracted twice.
						if(dt.getDay()!=0&&dt.getDay()!=6&&dt.compareTo(now)<=0&&dt.after(dStart_term))
						{
							dateString = sdf.format(dt);

							if(!weekdays.contains(dateString))
							{
							    time -= MS_IN_DAY;
							    weekdays.addElement(dateString);
							}
						}
					}
			}

				// Weekend pass: each Saturday and Sunday in the term, up to now, is subtracted
				// once, whether or not a holiday range covers it.
				Vector weekends = new Vector();
				// Here the term bounds themselves are clamped to enrollment, matching the window
				// of the first count.
				if(!stuStart.equals("") && stuStart.after(dStart_term)) dStart_term = stuStart;
				if(!stuEnd.equals("") && stuEnd.before(dEnd_term)) dEnd_term = stuEnd;

				// Calculate the number difference in days.

				// A date is a number of milliseconds since midnight, January 1, 1970
				// and dates before that time are negative values.
				// Dates can be converted to a long value using getTime().

				// A millisecond is one thousandth of a second.  There are one thousand
				// milliseconds in a second, 60,000 milliseconds in a minute, 3,600,000 in
				// an hour, 86,400,000 in a day (24 hours), and 604,800,000 in one week
				// (7 days).

				// Retrieve the long values of the dates in milliseconds from 01-01-1970.
				long lStart = dStart_term.getTime();
				long lEnd = dEnd_term.getTime();

				for(long l = lStart; l <= lEnd; l += MS_IN_DAY)
				{
					Date dt = new Date(l);
					if((dt.getDay()==0||dt.getDay()==6)&&dt.compareTo(now)<=0)
					{
						dateString = sdf.format(dt);
						if(!weekends.contains(dateString))
						{
						    time -= MS_IN_DAY;
						    weekends.addElement(dateString);
						}
					}
				}


			// Type 60 rows use the same fallback; weekend days inside them are added back after
			// the weekend pass removed them.
			rs =  executeCalendarQuery(query1_60,true);
			if(! rs.first())
			{
				rs = executeCalendarQuery(query2_60,true);
				if(! rs.first()) rs = executeCalendarQuery(query3_60,false);
			}

			rs.beforeFirst();

			while(rs.next())
			{
				String start = rs.getString("clstart");
				String end = rs.getString("clend");

				dStart = sdf.parse(start);
				dEnd = sdf.parse(end);

				if(!stuStart.equals("") && stuStart.after(dStart)) dStart = stuStart;
				if(!stuEnd.equals("") && stuEnd.before(dEnd)) dEnd = stuEnd;


					// Calculate the number difference in days.

					// A date is a number of milliseconds since midnight, January 1, 1970
					// and dates before that time are negative values.
					// Dates can be converted to a long value using getTime().

					// A millisecond is one thousandth of a second.  There are one thousand
					// milliseconds in a second, 60,000 milliseconds in a minute, 3,600,000 in
					// an hour, 86,400,000 in a day (24 hours), and 604,800,000 in one week
					// (7 days).

					// Retrieve the long values of the dates in milliseconds from 01-01-1970.
					long lStart2 = dStart.getTime();
					long lEnd2 = dEnd.getTime();

					for(long l = lStart2; l <= lEnd2; l += MS_IN_DAY)
					{
						Date dt = new Date(l);
						// Unlike the passes above, this loop keeps no seen set and no check
						// against now, so each weekend date in each range adds one day.
						if(dt.getDay()==0 || dt.getDay()==6)
						{
								time += MS_IN_DAY;
						}
					}
			}

	    }
	    catch(SQLException sqle)
	    {
	    	// Only SQL errors are caught, and the count gathered so far is still returned; date
	    	// parse errors reach the caller.
	    	System.out.println("error at getTotalDays " + sqle);
	    }

		// Integer division drops any leftover partial day. Example: a 10-day window with 2 holiday
		// weekdays and 2 weekend days gives 10 - 2 - 2 = 6.
		return ((int) (time / (MS_IN_DAY) ));
	}
	
	/**
	 * Counts the student's instructional days in one query. It generates every date from July 1 of
	 * the start year to June 30 of the end year, or to today if that is earlier. A date is kept
	 * only when the student is enrolled that day, a type 10 row for the student's grade covers it,
	 * it is a weekday, and no type 20, 30 or 50 range contains it. Enrollment and grade come from
	 * stu0001, not from this object's fields.
	 */
	public int getTotalDays(String district, String school, String year, String sidno) throws Exception
	{
		// get last date of school year.
		int startY = 0;
		int endY = 0;
		String endDateS = "";
		Date endDate = null;
		try
		{ // two char for start Y conversion
			// year holds two two-digit years, and the first pair is the start year. Values above
			// 70 get 1900 added and the rest get 2000, so 85 gives 1985 and 05 gives 2005.
			startY = Integer.parseInt(year.substring(0,2));
			if (startY > 70) {startY = startY + 1900;} else {startY = startY + 2000;}
		}
		catch (Exception e) { e.printStackTrace(); }
		try
		{ // two char for end Y conversion
			endY = Integer.parseInt(year.substring(2,4));
			// The Date constructor counts years from 1900, so an end pair of 70 or less gets 100
			// added: 06 becomes 106. On a parse failure the stack trace is printed, and endY and
			// endDateS keep their initial values.
			if (endY <= 70) {endY = endY + 100;}
			endDate = new Date(endY, 5 /* June */, 30);
			// If June 30 has not come yet, today's date is used as the end.
			if (endDate.after(new Date())) {
				endDate = new Date();
			}
			endDateS = sdf.format(endDate);
		}
		catch (Exception e) { e.printStackTrace(); }
		
		// The computed start year and end date are concatenated into the text, while the ids are
		// bound as parameters. s.a is the day offset, so the to_date expression plus s.a is each
		// candidate date. A 'D' value of 1 or 7 is Sunday or Saturday, and distinct collapses
		// dates covered by several calendar rows.
		String sql = 
			"select distinct " +
			"(to_date('07/01/" + startY + "', 'MM/DD/YYYY') + s.a) as dates from " +
			"generate_series(0,(to_date('" + endDateS + "', 'YYYY-MM-DD'))-to_date('07/01/" + startY + "', 'MM/DD/YYYY')) as s(a), " +
			"calendar, stu0001 where styear = ? " +
			"and stdistrict = ? " +
			"and stsidno = ? ";
		// School code 700 matches the student's record in any school of the district.
		if (! school.equals("700")) {
			sql += "and stschool = ? ";
		}
		sql += "and (stedate <= (to_date('07/01/" + startY + "', 'MM/DD/YYYY') + s.a) or stedate is null) " +
			   "and (stldate > (to_date('07/01/" + startY + "', 'MM/DD/YYYY') + s.a) or stldate is null) " +
			   "and clyear = styear and cldistrict = stdistrict and clschool in ('', '700', ?) " +
			   "and (case when (stgrade = '00') then (clgr0 ='Y') " +
			   "when (stgrade = '01') then (clgr1 ='Y') " +
			   "when (stgrade = '02') then (clgr2 ='Y') " +
			   "when (stgrade = '03') then (clgr3 ='Y') " +
			   "when (stgrade = '04') then (clgr4 ='Y') " +
			   "when (stgrade = '05') then (clgr5 ='Y') " +
			   "when (stgrade = '06') then (clgr6 ='Y') " +
			   "when (stgrade = '07') then (clgr7 ='Y') " +
			   "when (stgrade = '08') then (clgr8 ='Y') " +
			   "when (stgrade = '09') then (clgr9 ='Y') " +
			   "when (stgrade = '10') then (clgr10 ='Y') " +
			   "when (stgrade = '11') then (clgr11 ='Y') " +
			   "when (stgrade = '12') then (clgr12 ='Y') " +
			   "when (stgrade = '-1') then (clgrpk ='Y' or clgrpkse ='Y' or clgrpkinf ='Y') else false end) " +
			   "and cltype = '10' and clstart <= (to_date('07/01/" + startY + "', 'MM/DD/YYYY') + s.a) " +
			   "and clend >= (to_date('07/01/" + startY + "', 'MM/DD/YYYY') + s.a) " +
			   "and to_char((to_date('07/01/" + startY + "', 'MM/DD/YYYY') + s.a), 'D') not in ('1', '7') " +
			   "and (to_date('07/01/" + startY + "', 'MM/DD/YYYY') + s.a) not in "+
			   "(select distinct clstart + generate_series(0,(clend-clstart)) from calendar " +
			   "where clyear = ? and cldistrict = ? and clschool in ('', '700', ?) " +
			   "and cltype in ('20', '30', '50')) " +
			   "order by (to_date('07/01/" + startY + "', 'MM/DD/YYYY') + s.a)";
		PreparedStatement ps = dlink.prepareStatement(sql, true);
		// p counts placeholders because the stschool one exists only for schools other than 700.
		// The order must follow the SQL text: year, district, student id, optional school,
		// calendar school, then year, district and school for the holiday subquery.
		int p = 1;
		ps.setString(p++, year);
		ps.setString(p++, district);
		ps.setString(p++, sidno);
		if (! school.equals("700")) {
			ps.setString(p++, school);
		}
		ps.setString(p++, school);
		ps.setString(p++, year);
		ps.setString(p++, district);
		ps.setString(p++, school);
		ResultSet rs = ps.executeQuery();
		// Each row is one distinct date, so the last row's number is the count; no rows gives 0.
		if (rs.last())
		{
			return rs.getRow();
		}
		return 0;
	}

	/**
	 * Builds an AtPopupGrayBox for the student and then reads the static AtPopupGrayBox.atRptTable
	 * right after. Full days and half days are summed with equal weight: 3 full and 4 half give 7.
	 */
	public int getDaysMissed(String district, String school, String year, String sidno)
	{
		new AtPopupGrayBox("Fake", sidno, "Fake", year, false, false, master,district,school);
		int[] abs = getSummary(AtPopupGrayBox.atRptTable);
		return(abs[0] + abs[1]);
	}


	/**
	 * Same source as getDaysMissed, but a half day counts as half: 3 full and 3 half give 3 + 1.5
	 * = 4.5.
	 */
	public float getDaysMissed2(String district, String school, String year, String sidno)
	{
		new AtPopupGrayBox("Fake", sidno, "Fake", year, false, false, master,district,school);
		int[] abs = getSummary(AtPopupGrayBox.atRptTable);
		float fullDays = Float.parseFloat(String.valueOf(abs[0]));
		float halfDays = Float.parseFloat(String.valueOf(abs[1])) / 2;

		return (fullDays + halfDays);
	}

// Calculates the count of actual absences in the year
	public int[] getSummary(JTable atRptTable)
	{
		int[] t = new int[8];
	    // A missing table yields eight zeros.
	    if(atRptTable==null) return(t);

		String reportU = "0";			//	Unexcused Absence
		String reportH = "0";			//	Half Day
		String reportOP = "0";
		String reportND = "0";
		String reportE = "0";
		String reportS = "0";
		String reportO = "0";
		String reportF = "0";			//	Full Day

		// Each row overwrites all eight values, so only the last row's cells reach the result;
		// with no rows every value stays "0".
		for(int i=0;i<atRptTable.getRowCount();i++)
   		{
   			// Columns 2 through 9 map in order to result slots 0 through 7.
   			reportF = atRptTable.getValueAt(i,2).toString().trim();

			// An empty or "0" cell becomes three spaces, and a value of one to three characters is
			// right-aligned to width three. The trim before parsing removes this padding again.
			if(!(reportF.equals("") | reportF.equals(null) | reportF.equals("0")))
			{
				if(reportF.length()==3)
				{
					reportF = atRptTable.getValueAt(i,2).toString().trim();
				}
				else if(reportF.length()==2)
				{
					reportF = " " + atRptTable.getValueAt(i,2).toString().trim();
				}
				else if(reportF.length()==1)
				{
					reportF = "  " + atRptTable.getValueAt(i,2).toString().trim();
				}
				else if(reportF.length()==0)
				{
					reportF = "   ";
				}
			}
			else
			{
					reportF = "   ";
			}

			reportH = atRptTable.getValueAt(i,3).toString().trim();

			if(!(reportH.equals("") | reportH.equals(null) | reportH.equals("0")))
			{
				if(reportH.length()==3)
				{
					reportH = atRptTable.getValueAt(i,3).toString().trim();
				}
				else if(reportH.length()==2)
				{
					reportH = " " + atRptTable.getValueAt(i,3).toString().trim();
				}
				else if(reportH.length()==1)
				{
					reportH = "  " + atRptTable.getValueAt(i,3).toString().trim();
				}
				else if(reportH.length()==0)
				{
					reportH = "   ";
				}
			}
			else
			{
					reportH = "   ";
			}

			reportO = atRptTable.getValueAt(i,4).toString().trim();

			if(!(reportO.equals("") | reportO.equals(null) | reportO.equals("0")))
			{
				if(reportO.length()==3)
				{
					reportO = atRptTable.getValueAt(i,4).toString().trim();
				}
				else if(reportO.length()==2)
				{
					reportO = " " + atRptTable.getValueAt(i,4).toString().trim();
				}
				else if(reportO.length()==1)
				{
					reportO = "  " + atRptTable.getValueAt(i,4).toString().trim();
				}
				else if(reportO.length()==0)
				{
					reportO = "   ";
				}
			}
			else
			{
					reportO = "   ";
			}

			reportU = atRptTable.getValueAt(i,5).toString().trim();

			if(!(reportU.equals("") | reportU.equals(null) | reportU.equals("0")))
			{
				if(reportU.length()==3)
				{
					reportU = atRptTable.getValueAt(i,5).toString().trim();
				}
				else if(reportU.length()==2)
				{
					reportU = " " + atRptTable.getValueAt(i,5).toString().trim();
				}
				else if(reportU.length()==1)
				{
					reportU = "  " + atRptTable.getValueAt(i,5).toString().trim();
				}
				else if(reportU.length()==0)
				{
					reportU = "   ";
				}
			}
			else
			{
					reportU = "   ";
			}

			reportS = atRptTable.getValueAt(i,6).toString().trim();

			if(!(reportS.equals("") | reportS.equals(null) | reportS.equals("0")))
			{
				if(reportS.length()==3)
				{
					reportS = atRptTable.getValueAt(i,6).toString().trim();
				}
				else if(reportS.length()==2)
				{
					reportS = " " + atRptTable.getValueAt(i,6).toString().trim();
				}
				else if(reportS.length()==1)
				{
					reportS = "  " + atRptTable.getValueAt(i,6).toString().trim();
				}
				else if(reportS.length()==0)
				{
					reportS = "   ";
				}
			}
			else
			{
					reportS = "   ";
			}

			reportE = atRptTable.getValueAt(i,7).toString().trim();

			if(!(reportE.equals("") | reportE.equals(null) | reportE.equals("0")))
			{
				if(reportE.length()==3)
				{
					reportE = atRptTable.getValueAt(i,7).toString().trim();
				}
				else if(reportE.length()==2)
				{
					reportE = " " + atRptTable.getValueAt(i,7).toString().trim();
				}
				else if(reportE.length()==1)
				{
					reportE = "  " + atRptTable.getValueAt(i,7).toString().trim();
				}
				else if(reportE.length()==0)
				{
					reportE = "   ";
				}
			}
			else
			{
					reportE = "   ";
			}

			reportND = atRptTable.getValueAt(i,8).toString().trim();

			if(!(reportND.equals("") | reportND.equals(null) | reportND.equals("0")))
			{
				if(reportND.length()==3)
				{
					reportND = atRptTable.getValueAt(i,8).toString().trim();
				}
				else if(reportND.length()==2)
				{
					reportND = " " + atRptTable.getValueAt(i,8).toString().trim();
				}
				else if(reportND.length()==1)
				{
					reportND = "  " + atRptTable.getValueAt(i,8).toString().trim();
				}
				else if(reportND.length()==0)
				{
					reportND = "   ";
				}
			}
			else
			{
					reportND = "   ";
			}

			reportOP = atRptTable.getValueAt(i,9).toString().trim();

			if(!(reportOP.equals("") | reportOP.equals(null) | reportOP.equals("0")))
			{
				if(reportOP.length()==3)
				{
					reportOP = atRptTable.getValueAt(i,9).toString().trim();
				}
				else if(reportOP.length()==2)
				{
					reportOP = " " + atRptTable.getValueAt(i,9).toString().trim();
				}
				else if(reportOP.length()==1)
				{
					reportOP = "  " + atRptTable.getValueAt(i,9).toString().trim();
				}
				else if(reportOP.length()==0)
				{
					reportOP = "   ";
				}
			}
			else
			{
					reportOP = "   ";
			}
	    }

	        int[] temp = new int[8];
			// The padded strings are trimmed back before parsing, so a blank cell reaches
			// scUtility.parseInt as an empty string.
			temp[0] = scUtility.parseInt(reportF.trim());
			temp[1] = scUtility.parseInt(reportH.trim());
			temp[2] = scUtility.parseInt(reportO.trim());			// excused
			temp[3] = scUtility.parseInt(reportU.trim());			// unexcused
			temp[4] = scUtility.parseInt(reportS.trim());			// suspension
			temp[5] = scUtility.parseInt(reportE.trim());			// education
			temp[6] = scUtility.parseInt(reportND.trim());			//Never Dismissed
			temp[7] = scUtility.parseInt(reportOP.trim());			//Off Permanent

		return temp;
	}

	/**
	 * Loads entry date, leave date and grade into the fields used by the three-argument
	 * getTotalDays, skipping rows whose stold is 'Y'. Only the first row is read; with no row the
	 * fields keep their earlier values, and errors are only printed.
	 */
	public void getEnrollData(String district, String school, String year, String sidno)
	{
			String sql =	"select stedate,stldate,stgrade from stu0001 where stdistrict = ?" +
							" and styear = ? and stschool = ?" +
							" and stsidno = ? and (stold <>'Y' or stold is null)";

			try
			{
				 PreparedStatement ps = dlink.prepareStatement(sql,false);
				 ps.setString(1, district);
				 ps.setString(2, year);
				 ps.setString(3, school);
				 ps.setString(4, sidno);
				 ResultSet rs = ps.executeQuery();

				 if(rs.first())
				 {
				 	// String.valueOf turns a SQL null into "null", which is mapped to empty.
				 	// Unlike the setters, this can clear a value set earlier.
				 	String edate  = String.valueOf(rs.getString("stedate")).trim();
				 	if(edate.equals("null")) edate = "";
				 	this.stuEntryDate = edate;

				 	String ldate = String.valueOf(rs.getString("stldate")).trim();
				 	if(ldate.equals("null")) ldate = "";
				 	this.stuLeaveDate = ldate;

				 	String grade = String.valueOf(rs.getString("stgrade")).trim();
				 	if(grade.equals("null")) grade = "";
				 	this.Grade = grade;
				 }

				 rs.close();

			}
			catch(SQLException sqle)
			{
				System.out.println("error at get_enrollmentData " + sqle);
			}
			catch(Exception e)
			{
				System.out.println("error at get_enrollmentData " + e);
			}
	} //getEnrollData()

	public void set_entryDate(String edate)
	{
		// Null or empty input is ignored, so these setters cannot clear a value set before.
		if(edate==null || edate.equals("")) return;
		this.stuEntryDate = edate;
	}

	public void set_leaveDate(String ldate)
	{
		if(ldate==null||ldate.equals("")) return;
		this.stuLeaveDate = ldate;
	}

	public void set_grade(String grade)
	{
		if(grade==null||grade.equals("")) return;
		this.Grade = grade;
	}
}
