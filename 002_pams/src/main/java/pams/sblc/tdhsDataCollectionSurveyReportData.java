/*
 * Gathers the values for one numbered section of a data collection survey report and returns them
 * in a map keyed by report variable name. Each getData call first turns the school-year code into
 * last year's code. It then resolves both years' two semester start dates, trying the switches
 * table, then the calendar table, then fixed defaults. A switch on the section number then counts
 * students, grade rows or attendance rows per grade, or formats text and check marks read from the
 * view's form fields. Statements opened through executeQuery are tracked in openStatements and all
 * closed just before the map is returned, so every result set must be read before that point.
 */
package pams.sblc;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pams.misc.PAMSFrame;
import pams.misc.attendance.AttendanceDataBuilder;

/**
 * <p>Builds the report variables for the data collection survey sub-reports.</p>
 */
public class tdhsDataCollectionSurveyReportData
{
    /**
     * Creates one plain Statement on the shared PAMSFrame connection, used later for the queries
     * that take no parameters (sysfile and courses). If creation fails the error is printed and
     * stmt stays null. This statement is never added to openStatements, so closeOpenStatements
     * does not close it.
     */
    public tdhsDataCollectionSurveyReportData()
    {
        try
        {
       		stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException ex) {
        	System.out.println("[tdhsDataCollectionSurveyReportData:(constructor)]: Error connection to database:" + ex.getMessage());
			ex.printStackTrace();
        }
    }

    /**
     * Works in two phases: a shared prelude sets YEAR and LAST_YEAR and computes four semester
     * start dates, then the switch fills reportVariableMap for the chosen section only. The same
     * map object is returned on every call and is never cleared, so keys written by earlier calls
     * on this instance stay in it. A number outside 1 to 19 runs no case and returns the map as it
     * stands. Only cases 7, 12 and 15 to 19 read view.
     */
    public HashMap getData(int subReportNumber, String year, String school, String district, tdhsDataCollectionSurvey view)
	{
		// year must start with two digits and hold more after them. substring(0, 2) throws on a
		// shorter string and parseInt throws NumberFormatException on non-digits; neither is
		// caught in this method.
		YEAR = year;

		/* given "0607", we need to find when the first and second semesters started. */

		String fall = YEAR.substring(0, 2);
		// Everything after the first two characters is the second half; for a four-character code
		// these are the last two digits.
		String spring = YEAR.substring(2);

		// get last year
		if ( fall.equals("00") )
			fall = "99";
		else
			fall = String.valueOf( Integer.parseInt(fall) - 1 );

		// Each half steps back by one on its own, wrapping 00 to 99. For example "0001" gives fall
		// "99" and spring "0", which is padded below to "00", so LAST_YEAR becomes "9900".
		if ( spring.equals("00") )
			spring = "99";
		else
			spring = String.valueOf( Integer.parseInt(spring) - 1 );

		// parseInt drops the leading zero, so "10" minus one prints as "9" and must be padded back
		// to two digits. With "1011" this yields fall "09" and spring "10", giving LAST_YEAR
		// "0910".
		if (fall.length() == 1)
			fall = "0" + fall;

		if (spring.length() == 1)
			spring = "0" + spring;

		// LAST_YEAR feeds the last-year semester lookup below and the per-student checks in cases
		// 1, 4, 6 and 8.
		LAST_YEAR = fall + spring;

		/* Calculate the dates of the first day of the first semester and the second semester.
		 * Query the switches table for the value of swgpschedtype.
		 * IF schedule type = 4, then we only want the first and third marking period start dates.
		 * IF schedule type = 6, then we only want the first and fourth marking period start dates.
		 */

		Date firstSemesterStartDate = null;
		// Both start dates stay null unless a source below supplies them. The null checks after
		// each source decide whether the next fallback runs.
		Date secondSemesterStartDate = null;
		// LIMIT 1 has no ORDER BY, so if several switches rows match, the database chooses which
		// one is read.
		String qry = "SELECT swgpschedtype, swgp1fromdate, swgp2fromdate, swgp3fromdate, "
				+ "swgp4fromdate, swgp5fromdate, swgp6fromdate "
				+ "FROM switches WHERE swyear = ? AND "
				+ "swrectype = '03' AND "
				+ "swdistrict = ? AND "
				+ "swschool  = ? "
				+ "LIMIT 1";

		// Only 4 and 6 choose a second-semester column. Any other value leaves the second date
		// null and sends the code into the calendar fallback.
		int schedType;

		try {
			// executeQuery binds the three values to the placeholders in order: swyear,
			// swdistrict, swschool.
			ResultSet rs = executeQuery(qry, new String[] { YEAR, district, school });
			if (rs.first()) {
				rs.first();
				// A SQL NULL or blank in swgp1fromdate or swgpschedtype is treated as missing
				// parameters, so the calendar fallback below is used instead.
				String gp1FromDate = rs.getString("swgp1fromdate");
				String schedTypeText = rs.getString("swgpschedtype");
				// Both the first period date and the schedule type must be non-blank before either
				// is used. parseInt on a non-numeric schedule type throws NumberFormatException,
				// which the SQLException catch does not handle, so it leaves getData.
				if (gp1FromDate != null && !gp1FromDate.trim().equals("") && schedTypeText != null && !schedTypeText.trim().equals("")) { // this indicates we have the parameters
					schedType = Integer.parseInt(schedTypeText.trim());
					firstSemesterStartDate = rs.getDate("swgp1fromdate");
					// With type 4 the second semester begins at period three's start, with type 6
					// at period four's. getDate returns null for a SQL NULL column, so a missing
					// period date here also leads to the fallback.
					if (schedType == 4) {
						secondSemesterStartDate = rs.getDate("swgp3fromdate");
					} else if (schedType == 6) {
						secondSemesterStartDate = rs.getDate("swgp4fromdate");
					}
				}
			}
		} catch (SQLException ex)
		{
			// A database error is only printed; the dates keep whatever they held and the
			// fallbacks below take over.
			System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
			ex.printStackTrace();
		}

		/* if the above is unsuccessful, try to find the first semester start in the "calendar" table */
		if (firstSemesterStartDate == null || secondSemesterStartDate == null)
		{
			// Runs when either date is missing, and only supplies the first date. If no calendar
			// row matches, the first date keeps any value read from switches. Example: schedule
			// type 5 with a first period date leaves the second date null, so this branch runs,
			// replaces the first date with clstart if a row matches, and sets the second to
			// SEMESTER2_DEFAULT.
			qry = "SELECT clstart FROM calendar WHERE clyear = ? AND cldistrict = ? AND "
					+ "clschool = ? AND cltype = '10' "
					+ "LIMIT 1";

			try {
				ResultSet rs = executeQuery(qry, new String[] { YEAR, district, school });
				if (rs.first()) {
					rs.first();
					firstSemesterStartDate = rs.getDate("clstart");
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			// default secondSemesterStartDate
			secondSemesterStartDate = Date.valueOf(SEMESTER2_DEFAULT);
		}

		// if none of these work, hardcode
		if ( firstSemesterStartDate == null || secondSemesterStartDate == null )
		{
			// Reached only when the first date is still null, because the calendar branch always
			// sets the second. Both are then parsed from the default strings; Date.valueOf throws
			// IllegalArgumentException if a string is not in yyyy-[m]m-[d]d form.
			firstSemesterStartDate = Date.valueOf(SEMESTER1_DEFAULT);
			secondSemesterStartDate = Date.valueOf(SEMESTER2_DEFAULT);
		}

		/* Repeat the process to obtain the first semester and second semester dates of last year */
		Date firstSemesterStartDateLastYear = null;
		// Same three-step resolution as above, keyed by LAST_YEAR. The results are read by cases 4
		// and 6, which report on last year's semesters.
		Date secondSemesterStartDateLastYear = null;
		qry = "SELECT swgpschedtype, swgp1fromdate, swgp2fromdate, swgp3fromdate, "
				+ "swgp4fromdate, swgp5fromdate, swgp6fromdate "
				+ "FROM switches WHERE swyear = ? AND "
				+ "swrectype = '03' AND "
				+ "swdistrict = ? AND "
				+ "swschool  = ? "
				+ "LIMIT 1";

		try {
			// Bound with LAST_YEAR in place of YEAR; district and school are the same as for the
			// current year.
			ResultSet rs = executeQuery(qry, new String[] { LAST_YEAR, district, school });
			if (rs.first()) {
				rs.first();
				String gp1FromDate = rs.getString("swgp1fromdate");
				String schedTypeText = rs.getString("swgpschedtype");
				if (gp1FromDate != null && !gp1FromDate.trim().equals("") && schedTypeText != null && !schedTypeText.trim().equals("")) { // this indicates we have the parameters
					schedType = Integer.parseInt(schedTypeText.trim());
					firstSemesterStartDateLastYear = rs.getDate("swgp1fromdate");
					if ( schedType == 4 ) {
						secondSemesterStartDateLastYear = rs.getDate("swgp3fromdate");
					} else if ( schedType == 6 ) {
						secondSemesterStartDateLastYear = rs.getDate("swgp4fromdate");
					}
				}
			}
		} catch (SQLException ex)
		{
			System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
			ex.printStackTrace();
		}

		// search calendar
		if (firstSemesterStartDateLastYear == null || secondSemesterStartDateLastYear == null)
		{
			// The calendar lookup for last year. As above, it fills only the first date, and the
			// second always takes SEMESTER2_DEFAULT, the same default used for the current year.
			qry = "SELECT clstart FROM calendar WHERE clyear = ? AND cldistrict = ? AND "
					+ "clschool = ? AND cltype = '10' "
					+ "LIMIT 1";

			try {
				ResultSet rs = executeQuery(qry, new String[] { LAST_YEAR, district, school });
				if (rs.first()) {
					rs.first();
					firstSemesterStartDateLastYear = rs.getDate("clstart");
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			// default secondSemesterStartDate
			secondSemesterStartDateLastYear = Date.valueOf(SEMESTER2_DEFAULT);
		}

		// if none of these work, hardcode
		if ( firstSemesterStartDateLastYear == null || secondSemesterStartDateLastYear == null )
		{
			// The last resort for last year uses the same two default strings as the current year.
			firstSemesterStartDateLastYear = Date.valueOf(SEMESTER1_DEFAULT);
			secondSemesterStartDateLastYear = Date.valueOf(SEMESTER2_DEFAULT);
		}

		// run sub-report query
		switch ( subReportNumber )
		{
			// Section 1 counts students in grades 9 to 12 who were enrolled at the first semester
			// start and at the second semester start. It also counts how many 9th graders in each
			// of those counts had no grade 09 record at this school last year.
			case 1:
				String schoolName = "";
				String districtName = "";

				// get school name
				qry = "SELECT spname FROM sponsor WHERE spyear = ? AND spdistrict = ? AND "
						+ "spschool = ? LIMIT 1";

				try {
					// schoolName stays empty when no sponsor row matches this year, district and
					// school.
					ResultSet rs = executeQuery(qry, new String[] { YEAR, district, school });
					if (rs.first()) {
						rs.first();
						schoolName = rs.getString("spname").trim();
					}
				} catch (SQLException ex)
				{
					System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
					ex.printStackTrace();
				}

				// get district name
				qry = "SELECT sydistrictname FROM sysfile "
						+ "WHERE TRIM(BOTH ' ' FROM sydistrictname) != '' "
						+ "AND sydistrictname IS NOT NULL LIMIT 1";

				// The district name comes from the first sysfile row with a non-blank name, and
				// the query has no district filter. If nothing is found, the district code passed
				// in is shown instead.
				try {
					ResultSet rs = stmt.executeQuery(qry);
					if (rs.first()) {
						rs.first();
						districtName = rs.getString("sydistrictname").trim();
					}

					if (districtName.equals("")) {
						districtName = district;
					}
				} catch (SQLException ex)
				{
					System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
					ex.printStackTrace();
				}

				// Example: school name "North" and district name "Central" give "North - District:
				// Central".
				reportVariableMap.put("schoolAndDistrict", (schoolName + " - District: " + districtName));

				/* get the data -
				 * 1st sem - StartY, EndY, FulltimeY
				 * 2nd sem - StartY, EndY
				 */

				reportVariableMap.put("start9th", new Integer(0));
				reportVariableMap.put("end9th", new Integer(0));
				// Every counter starts at 0 so the increments below can unbox without a null
				// check. The FT counters exist only for grade 9.
				reportVariableMap.put("startFT9th", new Integer(0));
				reportVariableMap.put("endFT9th", new Integer(0));

				reportVariableMap.put("start10th", new Integer(0));
				reportVariableMap.put("end10th", new Integer(0));


				reportVariableMap.put("start11th", new Integer(0));
				reportVariableMap.put("end11th", new Integer(0));


				reportVariableMap.put("start12th", new Integer(0));
				reportVariableMap.put("end12th", new Integer(0));


				reportVariableMap.put("startUG", new Integer(0));
				reportVariableMap.put("endUG", new Integer(0));

				// all students for report year
				qry = "SELECT DISTINCT stsidno, stldate, stedate, CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) AS grade FROM stu0001 "
						+ "WHERE stdistrict = ? AND "
						+ "stschool = ? AND "
						+ "styear = ? AND "
						+ "CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) "
						+ "BETWEEN 9 AND 12";

				// The grade column casts stgrade to an integer after stripping leading zeros. '00'
				// is mapped to '0' first because stripping zeros from it would leave an empty
				// string, which cannot be cast. Since only 9 to 12 pass the filter, the keys built
				// from grade below run from start9th to start12th and end9th to end12th.
				try {
					ResultSet rs = executeQuery(qry, new String[] { district, school, YEAR });
					if (rs.first()) {
						// rs.first() is only a test for any row; beforeFirst rewinds so that the
						// while loop also visits the first row.
						rs.beforeFirst();
						while (rs.next()) {
							Date enterDate = rs.getDate("stedate");
							Date leaveDate = rs.getDate("stldate");

							// no enterDate, null, or before first semester start
							if (enterDate == null || enterDate.equals("") || enterDate.before(firstSemesterStartDate)) {
								// The map holds Integer values, so each increment reads the value,
								// unboxes it, adds one and stores a new Integer under the same
								// key.
								int startVal = ( (Integer)reportVariableMap.get("start"+rs.getString("grade").trim()+"th") ).intValue();
								reportVariableMap.put("start"+rs.getString("grade").trim() + "th", new Integer( ++startVal ));

								// For 9th graders only, a per-student query looks for any grade 09
								// row with the same id, district and school in LAST_YEAR. A count
								// of zero adds one to startFT9th. The inner statement is closed at
								// once; closeOpenStatements closes it again later, which JDBC
								// treats as having no effect.
								if (rs.getString("grade").trim().equals("9")) {
									// check if in 9th grade last year
									qry = "SELECT COUNT(stsidno) AS COUNT FROM stu0001 WHERE stsidno = ? AND "
											+ "stdistrict = ? AND "
											+ "stschool = ? AND "
											+ "styear = ? AND stgrade = '09'";

									try {
										// Each inner query runs on its own PreparedStatement, so
										// the outer result set rs stays open while it runs.
										ResultSet rs2 = executeQuery(qry, new String[] { rs.getString("stsidno"), district, school, LAST_YEAR });
										if (rs2.first()) {
											rs2.first();
											if (rs2.getInt("COUNT") == 0) {
												int startFTVal = ( (Integer)reportVariableMap.get("startFT9th") ).intValue();
												reportVariableMap.put("startFT9th", new Integer( ++startFTVal ));
											}
										}
										rs2.getStatement().close();
									} catch (SQLException ex)
									{
										System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
										ex.printStackTrace();
									}
								}
							}

							// entered before second semester start (or no enterDate) and not left by it
							if (!((enterDate != null && !enterDate.equals("") && !enterDate.before(secondSemesterStartDate)) ||
								(leaveDate != null && !leaveDate.equals("") && !leaveDate.after(secondSemesterStartDate))))
							{
								// Reached when the student entered before the second start date,
								// or has no enter date, and has either no leave date or left after
								// it. Example: leaving on the second start date itself fails
								// leaveDate.after, so that student is not counted; leaving the
								// next day is counted.
								int endVal = ( (Integer)reportVariableMap.get("end"+rs.getString("grade").trim()+"th") ).intValue();
								reportVariableMap.put("end"+rs.getString("grade").trim() + "th", new Integer( ++endVal ));

								// Same last-year check as for the start count, this time feeding
								// endFT9th. A 9th grader counted in both places runs the query
								// twice.
								if (rs.getString("grade").trim().equals("9")) {
									// check if in 9th grade last year
									qry = "SELECT COUNT(stsidno) AS COUNT FROM stu0001 WHERE stsidno = ? AND "
											+ "stdistrict = ? AND "
											+ "stschool = ? AND "
											+ "styear = ? AND stgrade = '09'";

									try {
										ResultSet rs2 = executeQuery(qry, new String[] { rs.getString("stsidno"), district, school, LAST_YEAR });
										if (rs2.first()) {
											rs2.first();
											if (rs2.getInt("COUNT") == 0) {
												int endFTVal = ( (Integer)reportVariableMap.get("endFT9th") ).intValue();
												reportVariableMap.put("endFT9th", new Integer( ++endFTVal ));
											}
										}
										rs2.getStatement().close();
									} catch (SQLException ex)
									{
										System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
										ex.printStackTrace();
									}
								}
							}
						}
					}
				} catch (SQLException ex) {
					System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
					ex.printStackTrace();
				}

				System.out.println("thread 1 done");
				break;

        // subreport 2
    	case 2:
			// Section 2 groups the year's students by non-blank stteam. In one pass it counts, per
			// team, grades 10, 11 and 12 plus any stgrade that sorts after '12' as text, each for
			// both semesters. It uses the same date rules as section 1. The start dates go into
			// the SQL as literals through Date.toString, which writes yyyy-mm-dd.
			qry = "SELECT DISTINCT stteam, "
			        + "SUM(CASE WHEN stgrade = '10' AND (stedate < '" + firstSemesterStartDate + "' OR stedate IS NULL) "
			            + "THEN 1 END) AS tenthsem1, "
			        + "SUM(CASE "
					+ "WHEN stgrade = '10' AND (stedate < '" + secondSemesterStartDate + "' OR stedate IS NULL) AND "
					+ "(stldate IS NULL OR stldate > '" + secondSemesterStartDate + "') "
					+ "THEN 1 END) AS tenthsem2, "
			        + "SUM(CASE "
					+ "WHEN stgrade = '11' AND (stedate < '" + firstSemesterStartDate + "' OR stedate IS NULL) "
					+ "THEN 1 END) AS eleventhsem1, "
			        + "SUM(CASE "
					+ "WHEN stgrade = '11' AND (stedate < '" + secondSemesterStartDate + "' OR stedate IS NULL) AND "
					+ "(stldate IS NULL OR stldate > '" + secondSemesterStartDate + "') "
					+ "THEN 1 END) AS eleventhsem2, "
			        + "SUM(CASE "
					+ "WHEN stgrade = '12' AND (stedate < '" + firstSemesterStartDate + "' OR stedate IS NULL) "
					+ "THEN 1 END) AS twelvethsem1, "
			        + "SUM(CASE "
					+ "WHEN stgrade = '12' AND (stedate < '" + secondSemesterStartDate + "' OR stedate IS NULL) AND "
					+ "(stldate IS NULL OR stldate > '" + secondSemesterStartDate + "') "
					+ "THEN 1 END) AS twelvethsem2, "
			        + "SUM(CASE "
					+ "WHEN stgrade > '12' AND (stedate < '" + firstSemesterStartDate + "' OR stedate IS NULL) "
					+ "THEN 1 END) AS ugsem1, "
			        + "SUM(CASE "
					+ "WHEN stgrade > '12' AND (stedate < '" + secondSemesterStartDate + "' OR stedate IS NULL) AND "
					+ "(stldate IS NULL OR stldate > '" + secondSemesterStartDate + "') "
					+ "THEN 1 END) AS ugsem2 "
			        + "FROM stu0001 "
			        + "WHERE styear = ? AND stdistrict = ? AND "
			        + "stschool = ? AND stteam != '' "
			        + "GROUP BY stteam ORDER BY stteam";

			try {
				ResultSet rs = executeQuery(qry, new String[] { YEAR, district, school });
				if ( rs.first() ) {
					rs.last();
					// last() followed by getRow() gives the number of team rows. ORDER BY stteam
					// makes team numbering follow the order of the team codes.
					int teams = rs.getRow();

					// default
					for (int i = 1; i <= teams; i++) {
						// Every academy key for each returned team is first set to "0".
						reportVariableMap.put("academy" + i, "0");
						for (int i2 = 1; i2 <= 8; i2++) {
							reportVariableMap.put("academy" + i + "_" + i2, "0");
						}
					}

					rs.beforeFirst();
					// Teams are numbered from 1 in result order. Suffixes 1 to 4 hold the
					// first-semester counts for 10th, 11th, 12th and above-12 rows, and suffixes 5
					// to 8 hold the same grades for the second semester. For example, academy2_6
					// is the second team's 11th grade count for semester two.
					int row = 1;

					while (rs.next()) {
						reportVariableMap.put("academy" + row, rs.getString("stteam").trim());
						reportVariableMap.put("academy" + row + "_1", rs.getString("tenthsem1"));
						reportVariableMap.put("academy" + row + "_2", rs.getString("eleventhsem1"));
						reportVariableMap.put("academy" + row + "_3", rs.getString("twelvethsem1"));
						reportVariableMap.put("academy" + row + "_4", rs.getString("ugsem1"));

						reportVariableMap.put("academy" + row + "_5", rs.getString("tenthsem2"));
						reportVariableMap.put("academy" + row + "_6", rs.getString("eleventhsem2"));
						reportVariableMap.put("academy" + row + "_7", rs.getString("twelvethsem2"));
						reportVariableMap.put("academy" + row + "_8", rs.getString("ugsem2"));
						row++;
					}
				}
			} catch (SQLException ex) {
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			System.out.println("thread 2 done");
			break;

		// subreport 3 - average attendance
		case 3:
			// Section 3 averages each student's attendance percentage between this year's two
			// start dates, first per grade and then across the four grade figures. gradeTotals is
			// replaced with a fresh map, so sums from an earlier call do not carry over.
			reportVariableMap.put("avgAll", new Float(0));
			reportVariableMap.put("avg9", new Float(0));
			reportVariableMap.put("avg10", new Float(0));
			reportVariableMap.put("avg11", new Float(0));
			reportVariableMap.put("avg12", new Float(0));

			gradeTotals = new HashMap();
			// The running sum is keyed by grade number plus "th" and the student count by grade
			// number plus "thCount". Counts are kept as Float so both can share one map.
			gradeTotals.put("9th", new Float(0));
			gradeTotals.put("10th", new Float(0));
			gradeTotals.put("11th", new Float(0));
			gradeTotals.put("12th", new Float(0));
			gradeTotals.put("9thCount", new Float(0));
			gradeTotals.put("10thCount", new Float(0));
			gradeTotals.put("11thCount", new Float(0));
			gradeTotals.put("12thCount", new Float(0));

			attendData = new AttendanceDataBuilder();
			qry = "SELECT DISTINCT stsidno, CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) as grade FROM stu0001 "
					+ "WHERE stdistrict = ? AND "
					+ "stschool = ? AND "
					+ "styear = ? AND "
					+ "CAST(("
					+ "CASE WHEN stgrade = '00' "
					+ "THEN '0' "
					+ "ELSE TRIM(LEADING '0' FROM stgrade) "
					+ "END) "
					+ "AS INT4) "
					+ "BETWEEN 9 AND 12";

			try {
				ResultSet rs = executeQuery(qry, new String[] { district, school, YEAR });
				if (rs.first()) {
					rs.last();
					rs.getRow();
					rs.beforeFirst();

					while (rs.next()) {
						// rs.getString on the integer grade column gives "9" to "12" with no
						// leading zero, which matches the "9th" style keys set above.
						float tmpValue = ((Float)gradeTotals.get(rs.getString("grade") + "th")).floatValue();
						System.out.println("stsidno = " + rs.getString("stsidno"));
						// AttendanceDataBuilder supplies one student's percentage over the given
						// date range. Each student adds one to the grade's count whatever value is
						// returned.
						tmpValue += attendData.getStudentAttendancePercentage(rs.getString("stsidno"), district, school, YEAR, firstSemesterStartDate, secondSemesterStartDate);
						gradeTotals.put(rs.getString("grade") + "th", new Float(tmpValue));
						float tmpCount = ((Float)gradeTotals.get(rs.getString("grade") + "thCount")).floatValue();
						tmpCount++;
						gradeTotals.put(rs.getString("grade") + "thCount", new Float(tmpCount));
					}
				}
			} catch (SQLException ex) {
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			float allGradeTotals = 0;

			// sum them together and get the average attendance
			for (int grade = 9; grade <= 12; grade++) {
				float gradeTotal = ((Float)gradeTotals.get(grade + "th")).floatValue();
				float gradeCount = ((Float)gradeTotals.get(grade + "thCount")).floatValue();

				// Each grade average is sum over count. Example: three 9th graders at 90, 80 and
				// 100 give 270 / 3 = 90.
				float gradePercentage = gradeTotal / gradeCount;
				reportVariableMap.put("avg" + grade, new Float(gradePercentage));
				allGradeTotals += gradePercentage;
			}

			// avgAll is the plain mean of the four grade averages and is not weighted by grade
			// size. Averages of 90, 80, 70 and 100 give 340 / 4 = 85, even if one grade has far
			// more students.
			float allTotals = allGradeTotals / (float)4;
			reportVariableMap.put("avgAll", new Float(allTotals));

			System.out.println("thread 3 done");
			break;

		// subreport 4 - last year's attendance percentage per semester
		case 4:
			// Section 4 repeats the attendance averaging for LAST_YEAR's students, separately for
			// each semester. The f keys hold semester one, the s keys semester two, and the e keys
			// the mean of the two.
			reportVariableMap.put("fAll", new Float(0));
			reportVariableMap.put("sAll", new Float(0));
			reportVariableMap.put("eAll", new Float(0));

			reportVariableMap.put("f9", new Float(0));
			reportVariableMap.put("s9", new Float(0));
			reportVariableMap.put("e9", new Float(0));

			reportVariableMap.put("f10", new Float(0));
			reportVariableMap.put("s10", new Float(0));
			reportVariableMap.put("e10", new Float(0));

			reportVariableMap.put("f11", new Float(0));
			reportVariableMap.put("s11", new Float(0));
			reportVariableMap.put("e11", new Float(0));

			reportVariableMap.put("f12", new Float(0));
			reportVariableMap.put("s12", new Float(0));
			reportVariableMap.put("e12", new Float(0));

			gradeTotals = new HashMap();

			gradeTotals.put("9thS1", new Float(0));
			gradeTotals.put("10thS1", new Float(0));
			gradeTotals.put("11thS1", new Float(0));
			gradeTotals.put("12thS1", new Float(0));

			gradeTotals.put("9thS2", new Float(0));
			gradeTotals.put("10thS2", new Float(0));
			gradeTotals.put("11thS2", new Float(0));
			gradeTotals.put("12thS2", new Float(0));

			gradeTotals.put("9thCountS1", new Float(0));
			gradeTotals.put("10thCountS1", new Float(0));
			gradeTotals.put("11thCountS1", new Float(0));
			gradeTotals.put("12thCountS1", new Float(0));

			gradeTotals.put("9thCountS2", new Float(0));
			gradeTotals.put("10thCountS2", new Float(0));
			gradeTotals.put("11thCountS2", new Float(0));
			gradeTotals.put("12thCountS2", new Float(0));

			attendData = new AttendanceDataBuilder();

			// Last year's second semester runs from its second start date to this last school day,
			// as reported by AttendanceDataBuilder.
			Date lastDayOfSchoolForLastYear = attendData.getLastDayOfSchool(district, school, LAST_YEAR);

			qry = "SELECT DISTINCT stsidno, CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) as grade FROM stu0001 "
					+ "WHERE stdistrict = ? AND "
					+ "stschool = ? AND "
					+ "styear = ? AND "
					+ "CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) "
					+ "BETWEEN 9 AND 12";

			try {
				ResultSet rs = executeQuery(qry, new String[] { district, school, LAST_YEAR });
				if (rs.first()) {
					rs.last();
					rs.getRow();
					rs.beforeFirst();

					while (rs.next()) {
						float tmpValueS1 = ((Float)gradeTotals.get(rs.getString("grade") + "thS1")).floatValue();
						// Semester one uses last year's first and second start dates as its range.
						// Every student adds to both semesters' counts, so the S1 and S2 counts
						// for a grade are equal.
						tmpValueS1 += attendData.getStudentAttendancePercentage(rs.getString("stsidno"), district, school, LAST_YEAR, firstSemesterStartDateLastYear, secondSemesterStartDateLastYear);
						gradeTotals.put(rs.getString("grade") + "thS1", new Float(tmpValueS1));
						float tmpCountS1 = ((Float)gradeTotals.get(rs.getString("grade") + "thCountS1")).floatValue();
						tmpCountS1++;
						gradeTotals.put(rs.getString("grade") + "thCountS1", new Float(tmpCountS1));

						float tmpValueS2 = ((Float)gradeTotals.get(rs.getString("grade") + "thS2")).floatValue();
						tmpValueS2 += attendData.getStudentAttendancePercentage(rs.getString("stsidno"), district, school, LAST_YEAR, secondSemesterStartDateLastYear, lastDayOfSchoolForLastYear);
						gradeTotals.put(rs.getString("grade") + "thS2", new Float(tmpValueS2));
						float tmpCountS2 = ((Float)gradeTotals.get(rs.getString("grade") + "thCountS2")).floatValue();
						tmpCountS2++;
						gradeTotals.put(rs.getString("grade") + "thCountS2", new Float(tmpCountS2));
					}
				}
			} catch (SQLException ex) {
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			float allGradeTotalsS1 = 0;
			float allGradeTotalsS2 = 0;

			// sum them together and get the average attendance
			for (int grade = 9; grade <= 12; grade++) {
				float gradeTotalS1 = ((Float)gradeTotals.get(grade + "thS1")).floatValue();
				float gradeCountS1 = ((Float)gradeTotals.get(grade + "thCountS1")).floatValue();
				float gradePercentageS1 = gradeTotalS1 / gradeCountS1;
				reportVariableMap.put("f" + grade, new Float(gradePercentageS1));
				allGradeTotalsS1 += gradePercentageS1;

				// s2
				float gradeTotalS2 = ((Float)gradeTotals.get(grade + "thS2")).floatValue();
				float gradeCountS2 = ((Float)gradeTotals.get(grade + "thCountS2")).floatValue();
				float gradePercentageS2 = gradeTotalS2 / gradeCountS2;
				reportVariableMap.put("s" + grade, new Float(gradePercentageS2));
				allGradeTotalsS2 += gradePercentageS2;
			}

			float allTotalsS1 = allGradeTotalsS1 / (float)4;
			reportVariableMap.put("fAll", new Float(allTotalsS1));

			float allTotalsS2 = allGradeTotalsS2 / (float)4;
			reportVariableMap.put("sAll", new Float(allTotalsS2));

			// average
			for (int grade = 9; grade <= 12; grade++) {
				float sem1avg = ((Float)reportVariableMap.get("f" + grade)).floatValue();
				float sem2avg = ((Float)reportVariableMap.get("s" + grade)).floatValue();

				// The e values are read back from f and s after the loop above has stored every
				// one of them. Example: f9 = 92 and s9 = 88 give e9 = 90.
				reportVariableMap.put("e" + grade, new Float( ( (sem1avg + sem2avg) / 2 ) ));
			}

			float sem1avg = ((Float)reportVariableMap.get("fAll")).floatValue();
			float sem2avg = ((Float)reportVariableMap.get("sAll")).floatValue();

			// eAll averages fAll and sAll, and each of those is already a mean of four grade
			// averages.
			reportVariableMap.put("eAll", new Float( ( (sem1avg + sem2avg) / 2 ) ));

			System.out.println("thread 4 done");
			break;

		// subreport 5 - chronically absent
		case 5:
			// Section 5 counts, per grade, this year's students with at least 10 missed days
			// between the two start dates. absAll is then the sum of the four grades.
			reportVariableMap.put("absAll", new Integer(0));
			reportVariableMap.put("abs9", new Integer(0));
			reportVariableMap.put("abs10", new Integer(0));
			reportVariableMap.put("abs11", new Integer(0));
			reportVariableMap.put("abs12", new Integer(0));

			attendData = new AttendanceDataBuilder();
			qry = "SELECT DISTINCT stsidno, CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) as grade FROM stu0001 "
					+ "WHERE stdistrict = ? AND "
					+ "stschool = ? AND "
					+ "styear = ? AND "
					+ "CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) "
					+ "BETWEEN 9 AND 12";

			try {
				ResultSet rs = executeQuery(qry, new String[] { district, school, YEAR });
				if (rs.first()) {
					rs.last();
					rs.getRow();
					rs.beforeFirst();

					while (rs.next()) {
						int tmpValue = ((Integer)reportVariableMap.get("abs" + rs.getString("grade"))).intValue();
						// The missed-day count is a float and the test is inclusive: 10 counts and
						// 9.5 does not.
						float daysMissed = attendData.getNumberOfStudentsMissedDays(rs.getString("stsidno"), district, school, YEAR, firstSemesterStartDate, secondSemesterStartDate);
						if (daysMissed >= 10) {
							reportVariableMap.put("abs" + rs.getString("grade"), new Integer( ++tmpValue ));
						}
					}
				}
			} catch (SQLException ex) {
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			// total for all grades
			int totalStudentsForAllGrades = 0;

			for (int grade = 9; grade <= 12; grade++) {
				totalStudentsForAllGrades += ((Integer)reportVariableMap.get("abs" + grade)).intValue();
			}

			reportVariableMap.put("absAll", new Integer(totalStudentsForAllGrades));
			System.out.println("thread 5 done");
			break;
		// Section 6 does the same for LAST_YEAR with three ranges. The f keys cover semester one
		// and the s keys semester two, each at 10 or more missed days; the e keys cover the whole
		// year at 20 or more. These keys share names with section 4 but hold Integer counts here.
		case 6:

			reportVariableMap.put("fAll", new Integer(0));
			reportVariableMap.put("sAll", new Integer(0));
			reportVariableMap.put("eAll", new Integer(0));

			reportVariableMap.put("f9", new Integer(0));
			reportVariableMap.put("s9", new Integer(0));
			reportVariableMap.put("e9", new Integer(0));

			reportVariableMap.put("f10", new Integer(0));
			reportVariableMap.put("s10", new Integer(0));
			reportVariableMap.put("e10", new Integer(0));

			reportVariableMap.put("f11", new Integer(0));
			reportVariableMap.put("s11", new Integer(0));
			reportVariableMap.put("e11", new Integer(0));

			reportVariableMap.put("f12", new Integer(0));
			reportVariableMap.put("s12", new Integer(0));
			reportVariableMap.put("e12", new Integer(0));

			attendData = new AttendanceDataBuilder();
			qry = "SELECT DISTINCT stsidno, CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) as grade FROM stu0001 "
					+ "WHERE stdistrict = ? AND "
					+ "stschool = ? AND "
					+ "styear = ? AND "
					+ "CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) "
					+ "BETWEEN 9 AND 12";

			try {
				ResultSet rs = executeQuery(qry, new String[] { district, school, LAST_YEAR });
				if (rs.first()) {
					rs.last();
					rs.getRow();

					// Fetched once before the loop because every student uses the same end date.
					Date lastDayOfSchoolLastYear = attendData.getLastDayOfSchool(district, school, LAST_YEAR);

					rs.beforeFirst();

					while (rs.next()) {
						int tmpValueS1 = ((Integer)reportVariableMap.get("f" + rs.getString("grade"))).intValue();
						float daysMissedS1 = attendData.getNumberOfStudentsMissedDays(rs.getString("stsidno"), district, school, LAST_YEAR, firstSemesterStartDateLastYear, secondSemesterStartDateLastYear);
						if (daysMissedS1 >= 10) {
							reportVariableMap.put("f" + rs.getString("grade"), new Integer( ++tmpValueS1 ));
						}

						int tmpValueS2 = ((Integer)reportVariableMap.get("s" + rs.getString("grade"))).intValue();
						float daysMissedS2 = attendData.getNumberOfStudentsMissedDays(rs.getString("stsidno"), district, school, LAST_YEAR, secondSemesterStartDateLastYear, lastDayOfSchoolLastYear);
						if (daysMissedS2 >= 10) {
							reportVariableMap.put("s" + rs.getString("grade"), new Integer( ++tmpValueS2 ));
						}

						int tmpValue = ((Integer)reportVariableMap.get("e" + rs.getString("grade"))).intValue();
						// The whole-year figure comes from its own AttendanceDataBuilder call from
						// the first start date to the last day, not from adding the two semester
						// results. Example: 12 and 9 missed days count in f only, and count in e
						// only if this call returns at least 20.
						float daysMissed = attendData.getNumberOfStudentsMissedDays(rs.getString("stsidno"), district, school, LAST_YEAR, firstSemesterStartDateLastYear, lastDayOfSchoolLastYear);
						if (daysMissed >= 20) {
							reportVariableMap.put("e" + rs.getString("grade"), new Integer( ++tmpValue ));
						}
					}
				}
			} catch (SQLException ex) {
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			// total for all grades
			int totalStudentsForAllGradesS1 = 0;
			int totalStudentsForAllGradesS2 = 0;
			int totalStudentsForAllGradesEnd = 0;

			for (int grade = 9; grade <= 12; grade++) {

				totalStudentsForAllGradesS1 += ((Integer)reportVariableMap.get("f" + grade)).intValue();
				totalStudentsForAllGradesS2 += ((Integer)reportVariableMap.get("s" + grade)).intValue();
				totalStudentsForAllGradesEnd += ((Integer)reportVariableMap.get("e" + grade)).intValue();
			}

			// Each All key is the plain sum of the four grade counts.
			reportVariableMap.put("fAll", new Integer(totalStudentsForAllGradesS1));
			reportVariableMap.put("sAll", new Integer(totalStudentsForAllGradesS2));
			reportVariableMap.put("eAll", new Integer(totalStudentsForAllGradesEnd));

			System.out.println("thread 6 done");
			break;

		// Section 7 works on four courses picked in the view's combo boxes. For each course it
		// counts this year's final grade rows at the school and how many of those are not an F.
		case 7:
			reportVariableMap.put("srt", new Integer(0)); // strategic reading total
			reportVariableMap.put("srp", new Integer(0)); // strategic reading passed
			reportVariableMap.put("tat", new Integer(0)); // transition to advanced math total
			reportVariableMap.put("tap", new Integer(0)); // transition to advanced math passed
			reportVariableMap.put("rwt", new Integer(0)); // reading and writing total
			reportVariableMap.put("rwp", new Integer(0)); // reading and writing passed
			reportVariableMap.put("gft", new Integer(0)); // geometry foundation total
			reportVariableMap.put("gfp", new Integer(0)); // geometry foundation passed

			// get the comboboxes chosen
			String strategicReadingCourse = String.valueOf( view.sReadingComboBox.getSelectedItem() );
			// Each selection goes through String.valueOf, which turns a null selection into the
			// text "null"; that text is then bound as the course code.
			String transition2AdvMath = String.valueOf( view.tAdvancedMathComboBox.getSelectedItem() );
			String rAndwInYourCareer = String.valueOf( view.rwCareerComboBox.getSelectedItem() );
			String geometryFoundation = String.valueOf( view.geometryComboBox.getSelectedItem() );

			// strategic reading
			qry = "SELECT grsidno, UPPER(grades.grmark) as grmark FROM grades WHERE grschool = ? AND "
					+ "grcorlocal = ? AND "
					+ "grschyear = ? AND UPPER(grrectype) = 'F'";
			// Rows are matched on school, local course code and school year, with record type F in
			// any letter case. There is no DISTINCT, so a student with two such rows counts twice.
			try {
				ResultSet rs = executeQuery(qry, new String[] { school, strategicReadingCourse, YEAR });
				if (rs.first()) {
					rs.beforeFirst();
					while (rs.next()) {
						int thisTVal = ((Integer)reportVariableMap.get("srt")).intValue();
						int thisPVal = ((Integer)reportVariableMap.get("srp")).intValue();

						reportVariableMap.put("srt", new Integer( ++thisTVal ));

						// grmark is upper-cased in SQL and trimmed here, so "f " counts as F. Any
						// other mark, including a blank one, counts as passed.
						if (!rs.getString("grmark").trim().equals("F"))
							reportVariableMap.put("srp", new Integer( ++thisPVal ));
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			// transition to advanced math
			qry = "SELECT grsidno, UPPER(grades.grmark) as grmark FROM grades WHERE grschool = ? AND "
					+ "grcorlocal = ? AND "
					+ "grschyear = ? AND UPPER(grrectype) = 'F'";
			try {
				ResultSet rs = executeQuery(qry, new String[] { school, transition2AdvMath, YEAR });
				if (rs.first()) {
					rs.beforeFirst();
					while (rs.next()) {
						int thisTVal = ((Integer)reportVariableMap.get("tat")).intValue();
						int thisPVal = ((Integer)reportVariableMap.get("tap")).intValue();

						reportVariableMap.put("tat", new Integer( ++thisTVal ));

						if (!rs.getString("grmark").trim().equals("F"))
							reportVariableMap.put("tap", new Integer( ++thisPVal ));
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			// reading and writing in your career
			qry = "SELECT grsidno, UPPER(grades.grmark) as grmark FROM grades WHERE grschool = ? AND "
					+ "grcorlocal = ? AND "
					+ "grschyear = ? AND UPPER(grrectype) = 'F'";
			try {
				ResultSet rs = executeQuery(qry, new String[] { school, rAndwInYourCareer, YEAR });
				if (rs.first()) {
					rs.beforeFirst();
					while (rs.next()) {
						int thisTVal = ((Integer)reportVariableMap.get("rwt")).intValue();
						int thisPVal = ((Integer)reportVariableMap.get("rwp")).intValue();

						reportVariableMap.put("rwt", new Integer( ++thisTVal ));

						if (!rs.getString("grmark").trim().equals("F"))
							reportVariableMap.put("rwp", new Integer( ++thisPVal ));
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			// geometry foundation
			qry = "SELECT grsidno, UPPER(grades.grmark) as grmark FROM grades WHERE grschool = ? AND "
					+ "grcorlocal = ? AND "
					+ "grschyear = ? AND UPPER(grrectype) = 'F'";
			try {
				ResultSet rs = executeQuery(qry, new String[] { school, geometryFoundation, YEAR });
				if (rs.first()) {
					rs.beforeFirst();
					while (rs.next()) {
						int thisTVal = ((Integer)reportVariableMap.get("gft")).intValue();
						int thisPVal = ((Integer)reportVariableMap.get("gfp")).intValue();

						reportVariableMap.put("gft", new Integer( ++thisTVal ));

						if (!rs.getString("grmark").trim().equals("F"))
							reportVariableMap.put("gfp", new Integer( ++thisPVal ));
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}
			System.out.println("thread 7 done");
			break;

		// Section 8 first collects the local course codes for each of four state course families.
		// For each family it then counts this year's final marks and passes. It also counts the
		// remediation subset: students who had a schedule row in the same family last year.
		case 8: // end of course
			reportVariableMap.put("e1at", new Integer(0)); // english I total
			reportVariableMap.put("e1ap", new Integer(0)); // english I passed
			reportVariableMap.put("e1rt", new Integer(0)); // english I remediation total
			reportVariableMap.put("e1rp", new Integer(0)); // english I remediation passed
			reportVariableMap.put("a1at", new Integer(0)); // algebra I total
			reportVariableMap.put("a1ap", new Integer(0)); // algebra I passed
			reportVariableMap.put("a1rt", new Integer(0)); // algebra I remediation total
			reportVariableMap.put("a1rp", new Integer(0)); // algebra I remediation passed
			reportVariableMap.put("e2at", new Integer(0)); // english II total
			reportVariableMap.put("e2ap", new Integer(0)); // english II passed
			reportVariableMap.put("e2rt", new Integer(0)); // english II remediation total
			reportVariableMap.put("e2rp", new Integer(0)); // english II remediation passed
			reportVariableMap.put("gat", new Integer(0)); // geometry total
			reportVariableMap.put("gap", new Integer(0)); // geometry passed
			reportVariableMap.put("grt", new Integer(0)); // geometry remediation total
			reportVariableMap.put("grp", new Integer(0)); // geometry remediation passed

			// need to get list of local course names for each course, then find how many passed/failed
			String englishIinStr = "";
			String englishIIinStr = "";
			String algebraIinStr = "";
			String geometryinStr = "";
			List englishICourses = new ArrayList();
			List englishIICourses = new ArrayList();
			List algebraICourses = new ArrayList();
			List geometryCourses = new ArrayList();

			// The space before % matters: 'ENGLISH I %' does not match "ENGLISH II ..." because
			// the tenth character there is I, not a space.
			qry = "SELECT cocorlocal FROM courses WHERE cocorstate LIKE 'ENGLISH I %'";

			try {
				ResultSet rs = stmt.executeQuery(qry);
				if (rs.first()) {
					rs.last();
					// The row count from last() lets the loop put a comma after every placeholder
					// but the last; three codes give "?,?,?".
					int numberOfCourses = rs.getRow();
					rs.beforeFirst();
					while (rs.next()) {
						englishIinStr += "?";
						englishICourses.add(rs.getString("cocorlocal"));

						if (rs.getRow() != numberOfCourses)
							englishIinStr += ",";
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			qry = "SELECT cocorlocal FROM courses WHERE cocorstate LIKE 'ENGLISH II %'";

			try {
				ResultSet rs = stmt.executeQuery(qry);
				if (rs.first()) {
					rs.last();
					int numberOfCourses = rs.getRow();
					rs.beforeFirst();
					while (rs.next()) {
						englishIIinStr += "?";
						englishIICourses.add(rs.getString("cocorlocal"));

						if (rs.getRow() != numberOfCourses)
							englishIIinStr += ",";
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			qry = "SELECT cocorlocal FROM courses WHERE cocorstate LIKE 'ALGEBRA I %'";

			try {
				ResultSet rs = stmt.executeQuery(qry);
				if (rs.first()) {
					rs.last();
					int numberOfCourses = rs.getRow();
					rs.beforeFirst();
					while (rs.next()) {
						algebraIinStr += "?";
						algebraICourses.add(rs.getString("cocorlocal"));

						if (rs.getRow() != numberOfCourses)
							algebraIinStr += ",";
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			qry = "SELECT cocorlocal FROM courses WHERE cocorstate LIKE 'GEOMETRY %'";

			try {
				ResultSet rs = stmt.executeQuery(qry);
				if (rs.first()) {
					rs.last();
					int numberOfCourses = rs.getRow();
					rs.beforeFirst();
					while (rs.next()) {
						geometryinStr += "?";
						geometryCourses.add(rs.getString("cocorlocal"));

						if (rs.getRow() != numberOfCourses)
							geometryinStr += ",";
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			// get the end of course scores
			qry = "SELECT DISTINCT grsidno, UPPER(grades.grmark) as grmark FROM grades WHERE grschool = ? AND "
					+ "grcorlocal IN (" + englishIinStr + ") AND "
					+ "grschyear = ? AND UPPER(grrectype) = 'F'";
			// DISTINCT applies to id and mark together, so a student with two different marks in
			// the family appears once per mark.
			try {
				// courseParams lays out the values to match the placeholders from left to right:
				// school, then each course code, then YEAR.
				ResultSet rs = executeQuery(qry, courseParams(new String[] { school }, englishICourses, new String[] { YEAR }));
				if (rs.first()) {
					rs.beforeFirst();
					while (rs.next()) {
						int thisTVal = ((Integer)reportVariableMap.get("e1at")).intValue();
						int thisPVal = ((Integer)reportVariableMap.get("e1ap")).intValue();

						reportVariableMap.put("e1at", new Integer( ++thisTVal ));

						if (!rs.getString("grmark").trim().equals("F"))
							reportVariableMap.put("e1ap", new Integer( ++thisPVal ));

						// remediation - check if in English I last year
						qry = "SELECT COUNT(scsidno) AS COUNT FROM schedprd WHERE scschool = ? AND "
								+ "scyear = ? AND "
								+ "sccor IN (" + englishIinStr + ") AND "
								+ "scsidno = ?";

						// A nonzero count of schedprd rows for this student, in any code of the
						// family, at this school in LAST_YEAR adds one to the remediation total.
						// It also adds one to the remediation passed count when the current mark
						// is not F.
						ResultSet rs2 = executeQuery(qry, courseParams(new String[] { school, LAST_YEAR }, englishICourses, new String[] { rs.getString("grsidno") }));
						if (rs2.first()) {
							rs2.first();
							if (rs2.getInt("COUNT") > 0) {
								int thisTRVal = ((Integer)reportVariableMap.get("e1rt")).intValue();
								int thisPRVal = ((Integer)reportVariableMap.get("e1rp")).intValue();
								reportVariableMap.put("e1rt", new Integer( ++thisTRVal ));

								if (!rs.getString("grmark").trim().equals("F"))
									reportVariableMap.put("e1rp", new Integer( ++thisPRVal ));
							}
						}
						rs2.getStatement().close();
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			qry = "SELECT DISTINCT grsidno, UPPER(grades.grmark) as grmark FROM grades WHERE grschool = ? AND "
					+ "grcorlocal IN (" + algebraIinStr + ") AND "
					+ "grschyear = ? AND UPPER(grrectype) = 'F'";
			try {
				ResultSet rs = executeQuery(qry, courseParams(new String[] { school }, algebraICourses, new String[] { YEAR }));
				if (rs.first()) {
					rs.beforeFirst();
					while (rs.next()) {
						int thisTVal = ((Integer)reportVariableMap.get("a1at")).intValue();
						int thisPVal = ((Integer)reportVariableMap.get("a1ap")).intValue();

						reportVariableMap.put("a1at", new Integer( ++thisTVal ));

						if (!rs.getString("grmark").trim().equals("F"))
							reportVariableMap.put("a1ap", new Integer( ++thisPVal ));

						// remediation - check if in Algebra I last year
						qry = "SELECT COUNT(scsidno) AS COUNT FROM schedprd WHERE scschool = ? AND "
								+ "scyear = ? AND "
								+ "sccor IN (" + algebraIinStr + ") AND "
								+ "scsidno = ?";

						ResultSet rs2 = executeQuery(qry, courseParams(new String[] { school, LAST_YEAR }, algebraICourses, new String[] { rs.getString("grsidno") }));
						if (rs2.first()) {
							rs2.first();
							if (rs2.getInt("COUNT") > 0) {
								int thisTRVal = ((Integer)reportVariableMap.get("a1rt")).intValue();
								int thisPRVal = ((Integer)reportVariableMap.get("a1rp")).intValue();
								reportVariableMap.put("a1rt", new Integer( ++thisTRVal ));

								if (!rs.getString("grmark").trim().equals("F"))
									reportVariableMap.put("a1rp", new Integer( ++thisPRVal ));
							}
						}
						rs2.getStatement().close();
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			qry = "SELECT DISTINCT grsidno, UPPER(grades.grmark) as grmark FROM grades WHERE grschool = ? AND "
					+ "grcorlocal IN (" + englishIIinStr + ") AND "
					+ "grschyear = ? AND UPPER(grrectype) = 'F'";
			try {
				ResultSet rs = executeQuery(qry, courseParams(new String[] { school }, englishIICourses, new String[] { YEAR }));
				if (rs.first()) {
					rs.beforeFirst();
					while (rs.next()) {
						int thisTVal = ((Integer)reportVariableMap.get("e2at")).intValue();
						int thisPVal = ((Integer)reportVariableMap.get("e2ap")).intValue();

						reportVariableMap.put("e2at", new Integer( ++thisTVal ));

						if (!rs.getString("grmark").trim().equals("F"))
							reportVariableMap.put("e2ap", new Integer( ++thisPVal ));

						// remediation - check if in English II last year
						qry = "SELECT COUNT(scsidno) AS COUNT FROM schedprd WHERE scschool = ? AND "
								+ "scyear = ? AND "
								+ "sccor IN (" + englishIIinStr + ") AND "
								+ "scsidno = ?";

						ResultSet rs2 = executeQuery(qry, courseParams(new String[] { school, LAST_YEAR }, englishIICourses, new String[] { rs.getString("grsidno") }));
						if (rs2.first()) {
							rs2.first();
							if (rs2.getInt("COUNT") > 0) {
								int thisTRVal = ((Integer)reportVariableMap.get("e2rt")).intValue();
								int thisPRVal = ((Integer)reportVariableMap.get("e2rp")).intValue();
								reportVariableMap.put("e2rt", new Integer( ++thisTRVal ));

								if (!rs.getString("grmark").trim().equals("F"))
									reportVariableMap.put("e2rp", new Integer( ++thisPRVal ));
							}
						}
						rs2.getStatement().close();
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			qry = "SELECT DISTINCT grsidno, UPPER(grades.grmark) as grmark FROM grades WHERE grschool = ? AND "
					+ "grcorlocal IN (" + geometryinStr + ") AND "
					+ "grschyear = ? AND UPPER(grrectype) = 'F'";
			try {
				ResultSet rs = executeQuery(qry, courseParams(new String[] { school }, geometryCourses, new String[] { YEAR }));
				if (rs.first()) {
					rs.beforeFirst();
					while (rs.next()) {
						int thisTVal = ((Integer)reportVariableMap.get("gat")).intValue();
						int thisPVal = ((Integer)reportVariableMap.get("gap")).intValue();

						reportVariableMap.put("gat", new Integer( ++thisTVal ));

						if (!rs.getString("grmark").trim().equals("F"))
							reportVariableMap.put("gap", new Integer( ++thisPVal ));

						// remediation - check if in Geometry last year
						qry = "SELECT COUNT(scsidno) AS COUNT FROM schedprd WHERE scschool = ? AND "
								+ "scyear = ? AND "
								+ "sccor IN (" + geometryinStr + ") AND "
								+ "scsidno = ?";

						ResultSet rs2 = executeQuery(qry, courseParams(new String[] { school, LAST_YEAR }, geometryCourses, new String[] { rs.getString("grsidno") }));
						if (rs2.first()) {
							rs2.first();
							if (rs2.getInt("COUNT") > 0) {
								int thisTRVal = ((Integer)reportVariableMap.get("grt")).intValue();
								int thisPRVal = ((Integer)reportVariableMap.get("grp")).intValue();
								reportVariableMap.put("grt", new Integer( ++thisTRVal ));

								if (!rs.getString("grmark").trim().equals("F"))
									reportVariableMap.put("grp", new Integer( ++thisPRVal ));
							}
						}
						rs2.getStatement().close();
					}
				}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}

			System.out.println("thread 8 done");
			break;

		// on time to graduate
		case 9:
        	// Section 9 counts, per grade, students on this year's roster by the second start date
        	// who failed more than half of their final grade rows dated between the two start
        	// dates.
        	reportVariableMap.put("countAll", new Integer(0));
        	reportVariableMap.put("count9", new Integer(0));
        	reportVariableMap.put("count10", new Integer(0));
        	reportVariableMap.put("count11", new Integer(0));
        	reportVariableMap.put("count12", new Integer(0));

			// get all the students on roster as of second semester
        	qry = "SELECT DISTINCT stsidno,  CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) as grade FROM stu0001 WHERE "
			     	+ "stdistrict = ? AND "
			        + "stschool = ? AND "
			        + "styear = ? AND "
				    + "(stedate < '" + secondSemesterStartDate + "' OR stedate IS NULL) AND "
				    + "CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) "
					+ "BETWEEN 9 AND 12";

	        try {
	            ResultSet rs = executeQuery(qry, new String[] { district, school, YEAR });
	            if (rs.first())
	            {
	                rs.beforeFirst();
	                while (rs.next())
	                {
						int thisVal;

						// determine how many classes failed
						qry = "SELECT UPPER(grmark) as grmark FROM grades WHERE grdistrict = ? AND "
							+ "grschool = ? AND grsidno = ? AND "
							+ "UPPER(grrectype) = 'F' AND "
							+ "grrecdate BETWEEN '" + firstSemesterStartDate + "' AND '" + secondSemesterStartDate + "'";

						// The grades lookup is filtered by district, school, student and the
						// inclusive date range, but not by school year.
						ResultSet rs2 = executeQuery(qry, new String[] { district, school, rs.getString("stsidno") });
						if (rs2.first()) {
							rs2.last();

							// totalClasses is the number of final grade rows. A student with no
							// rows skips the test and is not counted.
							int totalClasses = rs2.getRow();
							int failed = 0;
							double percentFailed = 0;

							rs2.beforeFirst();

							// Marks are upper-cased in SQL and trimmed here, so only a bare F
							// counts as failed.
							while (rs2.next()) {
								if (rs2.getString("grmark").trim().equals("F")) {
									failed++;
								}
							}

							if (failed > 0) {
								percentFailed = (double)failed / (double)totalClasses;
							}

							// if the percentage of classes failed is > 50%, count the student
							if (percentFailed > .5) {
								// The threshold is strict: 3 failed of 5 is 0.6 and counts, while
								// 2 of 4 is exactly 0.5 and does not.
								thisVal = ((Integer)reportVariableMap.get("count" + rs.getString("grade"))).intValue();
								reportVariableMap.put("count" + rs.getString("grade"), new Integer(++thisVal));
							}
						}
						rs2.getStatement().close();
	                }
	            }

	            /* add up the total students */
	            int totalOnTrack = 0;

				// countAll sums the four grades. It is computed inside the try, so a database
				// error before this point leaves countAll at 0.
				for (int grade = 9; grade <= 12; grade++) {
					totalOnTrack += ((Integer)reportVariableMap.get("count" + grade)).intValue();
				}

	            reportVariableMap.put("countAll", new Integer(totalOnTrack));

	        } catch (SQLException ex)
	        {
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
	        }

			System.out.println("thread 9 done");
			break;

	        // subreport 10
			case 10:
				// Section 10 counts attendance rows, not distinct students. It takes rows dated
				// between the two start dates (inclusive) with the fixed code pair in the query
				// and adds each to its student's grade. A student with three matching rows adds
				// three to that grade.
				reportVariableMap.put("count9", new Integer(0));
				reportVariableMap.put("count10", new Integer(0));
				reportVariableMap.put("count11", new Integer(0));
				reportVariableMap.put("count12", new Integer(0));

				// Here stgrade is also trimmed of surrounding spaces before leading zeros are
				// stripped, so a padded grade value still casts.
				qry = "SELECT attendance.atsidno, "
					+ "CAST((CASE WHEN stu0001.stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM TRIM(BOTH ' ' FROM stu0001.stgrade)) END) AS INT4) AS grade "
					+ "FROM attendance,stu0001 WHERE "
				    + "attendance.atschool = ? AND "
				    + "attendance.atdistrict = ? AND "
				    + "attendance.atrecdate BETWEEN '" + firstSemesterStartDate + "' AND '" + secondSemesterStartDate + "' AND "
				    + "attendance.atcocd = '03' AND attendance.atcoe = 'P' AND "
				    + "attendance.atsidno = stu0001.stsidno AND "
				    + "stu0001.styear = ? AND "
				    + "CAST((CASE "
					+ "WHEN stu0001.stgrade = '00' "
					+ "THEN '0' "
					+ "ELSE TRIM(LEADING '0' FROM TRIM(BOTH ' ' FROM stu0001.stgrade)) END) "
					+ "AS INT4) "
					+ "BETWEEN "
					+ "9 AND 12";

		        try {
	                ResultSet rs = executeQuery(qry, new String[] { school, district, YEAR });
	                if (rs.first())
	                {
	                	rs.beforeFirst();
	                	while (rs.next())
	                	{
							// Each attendance row is joined to every stu0001 row with that student
							// id and this year, and each joined row adds one.
							int thisVal = ((Integer)reportVariableMap.get("count"+rs.getString("grade").trim())).intValue();
							reportVariableMap.put("count"+rs.getString("grade").trim(), new Integer(++thisVal));
                		}
                	}
                } catch (SQLException ex)
                {
					System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
					ex.printStackTrace();
               	}
               	System.out.println("thread 10 done");
				break;

			// subreport 11
			case 11:
				// Section 11 is section 10 with a different fixed code pair on the attendance
				// rows; the counting and key names are the same.
				reportVariableMap.put("count9", new Integer(0));
				reportVariableMap.put("count10", new Integer(0));
				reportVariableMap.put("count11", new Integer(0));
				reportVariableMap.put("count12", new Integer(0));

				qry = "SELECT attendance.atsidno, "
					+ "CAST((CASE WHEN stu0001.stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM TRIM(BOTH ' ' FROM stu0001.stgrade)) END) AS INT4) AS grade "
					+ "FROM attendance,stu0001 WHERE "
				    + "attendance.atschool = ? AND "
				    + "attendance.atdistrict = ? AND "
				    + "attendance.atrecdate BETWEEN '" + firstSemesterStartDate + "' AND '" + secondSemesterStartDate + "' AND "
				    + "attendance.atcocd = '09' AND attendance.atcoe = 'S' AND "
				    + "attendance.atsidno = stu0001.stsidno AND "
				    + "stu0001.styear = ? AND "
				    + "CAST("
				            + "(CASE "
				    	        + "WHEN stu0001.stgrade = '00' "
				    	    	+ "THEN '0' "
				    	    	+ "ELSE TRIM(LEADING '0' FROM TRIM(BOTH ' ' FROM stu0001.stgrade)) "
				    	    	+ "END) "
				    		+ "AS INT4) "
					+ "BETWEEN "
				    	+ "9 AND 12";

		        try {
	                ResultSet rs = executeQuery(qry, new String[] { school, district, YEAR });
	                if (rs.first())
	                {
	                	rs.beforeFirst();
	                	while (rs.next())
	                	{
							int thisVal = ((Integer)reportVariableMap.get("count"+rs.getString("grade").trim())).intValue();
							reportVariableMap.put("count"+rs.getString("grade").trim(), new Integer(++thisVal));
                		}
                	}
                } catch (SQLException ex)
                {
					System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
					ex.printStackTrace();
               	}
				System.out.println("thread 11 done");
				break;

			// subreport 12
			// comment
			case 12:
   				// Section 12 word-wraps the view's free text into exactly six lines, each padded
   				// with spaces to MAX_LINE_CHARS.
   				String responseText = view.report12Text.getText();
				String formattedText = "";
				// Splitting on single spaces leaves empty tokens wherever spaces repeat. Those
				// tokens are skipped below, so a run of spaces collapses to one.
				String[] textArray = responseText.split(" ");
				int thisLineSize = 0;
				int thisLineNum = 1;

				for (int word = 0; word < textArray.length; word++)
				{
					if ( !textArray[word].trim().equals("") )
					{
						// Each word costs its length plus one for the leading space, and the line
						// must stay strictly under MAX_LINE_CHARS. With 112, a line at 100 takes a
						// 10-letter word (reaching 111) but not an 11-letter one (112), which
						// wraps.
						if ( (thisLineSize + (textArray[word].length() + 1)) < MAX_LINE_CHARS )
						{
							// add to current line
							formattedText += (" " + textArray[word]);
							thisLineSize += (textArray[word].length() + 1);
						} else {
							// start new line
							remainingPadSpace = MAX_LINE_CHARS - thisLineSize;
							// The full line is padded with spaces up to MAX_LINE_CHARS before the
							// newline. A line already longer than that, from a single word over
							// 111 characters, gets no padding.
							if (remainingPadSpace > 0)
							{
								for (int i = 1; i <= remainingPadSpace; i++)
								{
									formattedText += " ";
								}
							}
							formattedText += "\n";
							thisLineSize = 0;
							thisLineNum++;

							// carry the word over to the new line
							if ( thisLineNum <= 6 )
							{
								// Once the line count passes six, the wrapped word is not added
								// and the check below ends the loop, so any text beyond six lines
								// is cut off.
								formattedText += (" " + textArray[word]);
								thisLineSize += (textArray[word].length() + 1);
							}
						}

						// limits lines of text
						if ( thisLineNum > 6 )
							break;
					}
				}

				// Pads the last partly filled line and then adds blank padded lines until six
				// exist, with a newline between lines. Empty input gives six lines of 112 spaces
				// each.
				for (int line = thisLineNum; line <= 6; line++)
				{
					remainingPadSpace = MAX_LINE_CHARS - thisLineSize;
					if (remainingPadSpace > 0)
					{
						for (int i = 1; i <= remainingPadSpace; i++)
						{
							formattedText += " ";
						}
					}

					if (line != 6)
					{
						formattedText += "\n";
						thisLineSize = 0;
					}
				}

				reportVariableMap.put("responseText", formattedText);

				System.out.println("thread 12 done");
				break;
			// subreport 13
			case 13:
			// Section 13 counts, per grade, students who entered between the two start dates with
			// one of the listed entry codes (t keys). It also counts students who left in the same
			// range with any leave code (w keys). Both ranges are inclusive BETWEEN comparisons
			// against the dates written in as literals.
			reportVariableMap.put("t9", new Integer(0));
			reportVariableMap.put("t10", new Integer(0));
			reportVariableMap.put("t11", new Integer(0));
			reportVariableMap.put("t12", new Integer(0));


			reportVariableMap.put("w9", new Integer(0));
			reportVariableMap.put("w10", new Integer(0));
			reportVariableMap.put("w11", new Integer(0));
			reportVariableMap.put("w12", new Integer(0));

			// transferred
			qry = "SELECT DISTINCT stsidno, CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) as grade FROM stu0001 "
					+ "WHERE stdistrict = ? AND "
					+ "stschool = ? AND "
					+ "styear = ? AND "
					+ "CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) "
					+ "BETWEEN 9 AND 12 AND "
					+ "stedate BETWEEN '" + firstSemesterStartDate + "' AND '" + secondSemesterStartDate + "' AND "
					+ "stecode IN ('E1','E2','E3','E4','E5','E6','E7','E8','E9')";
		    try {
              	ResultSet rs = executeQuery(qry, new String[] { district, school, YEAR });
               	if (rs.first())
               	{
                	rs.beforeFirst();
                	while (rs.next())
                	{
                    	int thisVal = ((Integer)reportVariableMap.get("t"+rs.getString("grade").trim())).intValue();
						reportVariableMap.put("t"+rs.getString("grade").trim(), new Integer(++thisVal));
               		}
               	}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
           	}

               	// withdrawal
			qry = "SELECT DISTINCT stsidno, CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) as grade FROM stu0001 "
					+ "WHERE stdistrict = ? AND "
					+ "stschool = ? AND "
					+ "styear = ? AND "
					+ "CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) "
					+ "BETWEEN 9 AND 12 AND "
					+ "stldate BETWEEN '" + firstSemesterStartDate + "' AND '" + secondSemesterStartDate + "'";
		    	try {
               		ResultSet rs = executeQuery(qry, new String[] { district, school, YEAR });
               		if (rs.first())
               		{
                		rs.beforeFirst();
                		while (rs.next())
                		{
                    		int thisVal = ((Integer)reportVariableMap.get("w"+rs.getString("grade").trim())).intValue();
							reportVariableMap.put("w"+rs.getString("grade").trim(), new Integer(++thisVal));
               			}
               		}
				} catch (SQLException ex)
				{
					System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
					ex.printStackTrace();
           		}
           		System.out.println("thread 13 done");
				break;

			// subreport 14
			// dropped out
			case 14:
            // Section 14 counts, per grade, students who left between the two start dates with one
            // of the three listed leave codes. For the same inputs this is a subset of section
            // 13's w count.
            reportVariableMap.put("do9", new Integer(0));
            reportVariableMap.put("do10", new Integer(0));
            reportVariableMap.put("do11", new Integer(0));
            reportVariableMap.put("do12", new Integer(0));

		    qry = "SELECT DISTINCT stsidno, CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) as grade FROM stu0001 "
		    	+ "WHERE stdistrict = ? AND "
		    	+ "stschool = ? AND "
		    	+ "styear = ? AND "
		    	+ "CAST((CASE WHEN stgrade = '00' THEN '0' ELSE TRIM(LEADING '0' FROM stgrade) END) AS INT4) "
		    	+ "BETWEEN 9 AND 12 AND "
		    	+ "stldate BETWEEN '" + firstSemesterStartDate + "' AND '" + secondSemesterStartDate + "' AND "
		    	+ "stlcode IN ('L2','L3','L4')";

				try {
               	ResultSet rs = executeQuery(qry, new String[] { district, school, YEAR });
               	if (rs.first()) {
	                rs.beforeFirst();

	                while (rs.next()) {
	                    int thisVal= ((Integer)reportVariableMap.get("do"+ rs.getString("grade").trim())).intValue();
						reportVariableMap.put("do" + rs.getString("grade").trim(), new Integer(++thisVal));
               		}
               	}
			} catch (SQLException ex)
			{
				System.out.println("[tdhsDataCollectionSurveyReportData:getData()]: SQL Error:" + ex.getMessage());
				ex.printStackTrace();
			}
           	System.out.println("thread 14 done");
			break;

			// subreport 15 - yes or no check box
			case 15:
				// Only one of yesChk and noChk is written. The other keeps whatever this
				// instance's map already held for it, or is absent.
				if (view.dataYes.isSelected()) {
					reportVariableMap.put("yesChk", "X");
				} else {
					reportVariableMap.put("noChk", "X");
				}

  				System.out.println("thread 15 done");
				break;

			// subreport 16 - yes or no check box for scores
			case 16:
				// Same as section 15 but reading the scoresYes control; it writes the same two
				// keys.
				if (view.scoresYes.isSelected()) {
					reportVariableMap.put("yesChk", "X");
				} else {
					reportVariableMap.put("noChk", "X");
				}

  				System.out.println("thread 16 done");
				break;

    		// subreport 17 - comment padded to the line width
    		case 17:
				// The text is padded with spaces up to MAX_LINE_CHARS. Text at or over that length
				// is stored unchanged, not cut.
				String responseText17 = view.tf15.getText();

				remainingPadSpace = MAX_LINE_CHARS - responseText17.length();

				if (remainingPadSpace > 0)
				{
					for (int i = 1; i <= remainingPadSpace; i++)
					{
						responseText17 += " ";
					}
				}

				reportVariableMap.put("responseText", responseText17);

				System.out.println("thread 17 done");
				break;

    		// subreport 18 - comment padded to the line width
    		case 18:
				// Same padding as section 17, taking the text from tf16.
				String responseText18 = view.tf16.getText();

				remainingPadSpace = MAX_LINE_CHARS - responseText18.length();

				if (remainingPadSpace > 0)
				{
					for (int i = 1; i <= remainingPadSpace; i++)
					{
						responseText18 += " ";
					}
				}

				reportVariableMap.put("responseText", responseText18);

				System.out.println("thread 18 done");
				break;

    		// subreport 19 - comment padded to the line width
    		case 19:
				// Same padding as section 17, taking the text from tf17.
				String responseText19 = view.tf17.getText();

				remainingPadSpace = MAX_LINE_CHARS - responseText19.length();

				if (remainingPadSpace > 0)
				{
					for (int i = 1; i <= remainingPadSpace; i++)
					{
						responseText19 += " ";
					}
				}

				reportVariableMap.put("responseText", responseText19);

				System.out.println("thread 19 done");
				break;
		}

		// Closes every prepared statement opened during this call, which also closes their result
		// sets, so all reading has to finish before this point.
		closeOpenStatements();
		// Returns the instance's map itself, so the caller's reference also reflects any later
		// getData call on this object.
		return reportVariableMap;
	}

    /**
     * Prepares sql on the shared PAMSFrame connection and binds params as strings to placeholders
     * 1 through params.length, in array order. The statement is added to openStatements before
     * binding, so closeOpenStatements closes it even if setString or executeQuery throws. The
     * caller must read the returned ResultSet before closeOpenStatements runs.
     */
    private ResultSet executeQuery(String sql, String[] params) throws SQLException
    {
        PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql);
        openStatements.add(ps);
        for (int i = 0; i < params.length; i++)
            ps.setString(i + 1, params[i]);
        return ps.executeQuery();
    }

    /**
     * Closes each tracked statement, printing and skipping any that fail so the rest still close.
     * It then empties the list so the next getData call starts with none.
     */
    private void closeOpenStatements()
    {
        for (int i = 0; i < openStatements.size(); i++) {
            try {
                ((Statement) openStatements.get(i)).close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        openStatements.clear();
    }

    /**
     * Builds one bind array for a query whose placeholders are the before values, then one per
     * course code, then the after values. Example: {school}, [A, B], {YEAR} gives {school, A, B,
     * YEAR}. toArray with a String[] requires every course element to be a String.
     */
    private String[] courseParams(String[] before, List courses, String[] after)
    {
        List all = new ArrayList(Arrays.asList(before));
        all.addAll(courses);
        all.addAll(Arrays.asList(after));
        return (String[]) all.toArray(new String[all.size()]);
    }

    // private data
    private HashMap reportVariableMap = new HashMap();
    /**
     * Scratch sums and counts for sections 3 and 4, replaced with a new map each time those cases
     * run.
     */
    private HashMap gradeTotals = null;
    /**
     * Created anew in each of sections 3 to 6.
     */
    private AttendanceDataBuilder attendData;
	/**
	 * Set by the constructor and used only for the sysfile and courses queries, which take no
	 * parameters.
	 */
	private Statement stmt = null;
	/**
	 * Holds every PreparedStatement created by executeQuery until closeOpenStatements runs.
	 */
	private List openStatements = new ArrayList();

    /**
     * Target width for the padded text in sections 12 and 17 to 19. Wrapping in section 12 keeps a
     * line's words below this width.
     */
    private int MAX_LINE_CHARS = 112;
    /**
     * Shared scratch value for the padding loops; it only has meaning inside the case that has
     * just set it.
     */
    private int remainingPadSpace = 0;

    /**
     * Both are overwritten at the start of every getData call, YEAR from the argument and
     * LAST_YEAR derived from it.
     */
    private String YEAR = "0607";
	private String LAST_YEAR = "0506";
	/**
	 * Fallback start dates in the form Date.valueOf expects. They are used when neither switches
	 * nor calendar supplies a date, and SEMESTER2_DEFAULT is used whenever the calendar branch
	 * runs.
	 */
	private String SEMESTER1_DEFAULT = "2006-08-10";
	private String SEMESTER2_DEFAULT = "2007-01-04";
}
