/*
 * Checks the day-by-day attendance classing and totals against a live PostgreSQL database under
 * district T9. schoolYear writes a calendar with a 420-minute day. record writes one attendance
 * row, splitting its times and codes into the stored hour, minute, code and excuse columns. byDay
 * builds an AttendanceByDay over the whole school year. Each test then reads the detail rows
 * (newest first, one per record) or the eight summary counts, and removeRows clears the four
 * tables touched after each test.
 */
package PamsCoreLib.atnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.PCLDataLink;

/**
 * The daily attendance rules: a day's absence is full, half or "other" by the share of the
 * instructional day the student was present (.51 and .26 by default), its kind comes from the
 * doctor's, check-in or check-out code, skip codes are not counted, and days present are the
 * school days enrolled less the days absent. Rows are entered for a district of their own and
 * removed afterwards.
 */
public class AttendanceRulesTest {

	private static final String DISTRICT = "T9";
	private static final String SCHOOL = "001";
	private static final String YEAR = "0809";
	private static Connection db;

	@BeforeClass
	public static void connect() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@AfterClass
	public static void close() throws Exception {
		db.close();
	}

	@After
	public void removeRows() throws Exception {
		// Clears, after each test, every row of the test district from the four tables the tests
		// write.
		db.createStatement().execute("DELETE FROM attendance WHERE atdistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM calendar WHERE cldistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM stu0001 WHERE stdistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM schedprd WHERE scdistrict = '" + DISTRICT + "'");
	}

	/** A school day from 08:00 to 15:00 (420 minutes). */
	private void schoolYear(String start, String end) throws Exception {
		// Type '10' with a day from 08:00 to 15:00; these times give the 420 minutes the present
		// share is measured against.
		PreparedStatement ps = db.prepareStatement("INSERT INTO calendar (clyear, cldistrict, clschool, cltype, clstart, clend, "
			+ "cldaybeginstime, cldayendstime) VALUES (?, ?, ?, '10', ?::date, ?::date, '08:00', '15:00')");
		ps.setString(1, YEAR);
		ps.setString(2, DISTRICT);
		ps.setString(3, SCHOOL);
		ps.setString(4, start);
		ps.setString(5, end);
		ps.executeUpdate();
	}

	/**
	 * Times are 'HH:MM' or empty. Codes are a code, a space and an excuse letter, or empty. Empty
	 * input stores empty columns.
	 */
	private void record(String sidno, String date, String outTime, String outCode, String inTime, String inCode, String drCode)
			throws Exception {
		PreparedStatement ps = db.prepareStatement("INSERT INTO attendance (atsidno, atdistrict, atschool, atrecdate, atcohr, "
			+ "atcomin, atcocd, atcoe, atcihr, atcimin, atcicd, atcie, atdrexcd, atdrexcuse) VALUES (?, ?, ?, ?::date, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		ps.setString(1, sidno);
		ps.setString(2, DISTRICT);
		ps.setString(3, SCHOOL);
		ps.setString(4, date);
		// substring(0, 2) takes the hour and substring(3) the minutes after the colon, so '09:00'
		// stores '09' and '00'.
		ps.setString(5, outTime.equals("") ? "" : outTime.substring(0, 2));
		ps.setString(6, outTime.equals("") ? "" : outTime.substring(3));
		ps.setString(7, code(outCode));
		ps.setString(8, excuse(outCode));
		ps.setString(9, inTime.equals("") ? "" : inTime.substring(0, 2));
		ps.setString(10, inTime.equals("") ? "" : inTime.substring(3));
		ps.setString(11, code(inCode));
		ps.setString(12, excuse(inCode));
		ps.setString(13, code(drCode));
		ps.setString(14, excuse(drCode));
		ps.executeUpdate();
	}

	private static String code(String c) {
		// The part before the first space, or the whole text when there is none: '01 U' gives
		// '01', and '02' gives '02'.
		return c.indexOf(' ') < 0 ? c : c.substring(0, c.indexOf(' '));
	}

	private static String excuse(String c) {
		// The part after the first space, or empty when there is none: '01 U' gives 'U', while
		// '02' and '' give ''.
		return c.indexOf(' ') < 0 ? "" : c.substring(c.indexOf(' ') + 1);
	}

	private AttendanceByDay byDay(String sidno, Vector skip) {
		// The range covers the whole school year; a null skip vector skips no codes.
		HashMap param = new HashMap();
		param.put("district", DISTRICT);
		param.put("school", SCHOOL);
		param.put("year", YEAR);
		param.put("sidno", sidno);
		param.put("dateFrom", "08/01/2008");
		param.put("dateTo", "07/31/2009");
		param.put("skipVec", skip);
		return new AttendanceByDay(db, param);
	}

	/** The summary counts F, H, O, U, S, E, ND, OP. */
	private static String counts(AttendanceByDay abd) {
		// Summary columns 2 through 9, since subList excludes its end index 10.
		return abd.getSummaryDataRows().subList(2, 10).toString();
	}

	/** The F/H/O mark and the kind columns of a detail row, e.g. "F U". */
	private static String marks(Vector row) {
		// Columns 7, 8 and 9 hold '*' for F, H or O and are checked in that order; a row with none
		// gives '-'.
		String mark = "*".equals(row.get(7)) ? "F" : "*".equals(row.get(8)) ? "H" : "*".equals(row.get(9)) ? "O" : "-";
		String kind = "";
		String[] kinds = { "U", "S", "E", "ND", "OP" };
		// Columns 10 to 14 map to the kinds in order. When several are filled the last one wins,
		// written with its value, so column 10 holding 'F' gives 'U=F'.
		for (int c = 10; c <= 14; c++) {
			if (!row.get(c).toString().equals("")) {
				kind = kinds[c - 10] + "=" + row.get(c);
			}
		}
		// trim drops the trailing space when no kind is set, so an unmarked row gives just '-'.
		return (mark + " " + kind).trim();
	}

	@Test
	public void dayIsFullHalfOrOtherByTheShareOfTheDayPresent() throws Exception {
		schoolYear("2008-08-15", "2009-05-20");
		// absent all day: present 0
		record("S1", "2008-09-01", "", "01 U", "", "", "");
		// checked out at 09:00: present 60 of 420 minutes (.14)
		record("S1", "2008-09-02", "09:00", "02 U", "", "", "");
		// checked out at 10:00: present 120 of 420 (.29)
		record("S1", "2008-09-03", "10:00", "02 E", "", "", "");
		// arrived at 10:00: present 300 of 420 (.71)
		record("S1", "2008-09-04", "", "", "10:00", "03 E", "");
		// With the defaults, a present share under .26 is F, from .26 to under .51 is H, and from
		// .51 up is O. So 0 and .14 are F, .29 is H and .71 is O.
		AttendanceByDay abd = byDay("S1", null);
		Vector rows = abd.getDetailDataRows();
		assertEquals(4, rows.size());
		// newest first
		assertEquals("09/04/2008", ((Vector) rows.get(0)).get(0));
		// The kind column takes the day's mark as its value, so the O day's E column reads 'O'.
		assertEquals("O E=O", marks((Vector) rows.get(0)));
		assertEquals("H E=H", marks((Vector) rows.get(1)));
		assertEquals("F U=F", marks((Vector) rows.get(2)));
		assertEquals("F U=F", marks((Vector) rows.get(3)));
		assertEquals("10:00", ((Vector) rows.get(0)).get(3));
		assertEquals("03 E", ((Vector) rows.get(0)).get(4));
		// Column 20 holds the day's weight: '.5' for the half day and '1' for a full day.
		assertEquals(Arrays.asList(".5", "1"), Arrays.asList(((Vector) rows.get(1)).get(20), ((Vector) rows.get(2)).get(20)));
		// F H O U S E ND OP: one half excused day does not make an excused day
		assertEquals("[2, 1, 1, 2, 0, 0, 0, 0]", counts(abd));
		// Summary columns 10 to 12 hold the student id, an empty cell and the school.
		assertEquals(Arrays.asList("S1", "", SCHOOL), abd.getSummaryDataRows().subList(10, 13));
	}

	@Test
	public void recordsOfOneDayAddTheirAbsencesAndMarkTheLastRecord() throws Exception {
		schoolYear("2008-08-15", "2009-05-20");
		// late until 10:00 (120 minutes) and gone from 13:00 (120 minutes): present 180 of 420 (.43)
		record("S2", "2008-10-06", "", "", "10:00", "03 U", "");
		record("S2", "2008-10-06", "13:00", "02 U", "", "", "");
		AttendanceByDay abd = byDay("S2", null);
		Vector rows = abd.getDetailDataRows();
		assertEquals(2, rows.size());
		// The mark and kind go on only one record of the day, the one listed second; the other
		// shows '-'.
		assertEquals("-", marks((Vector) rows.get(0)));
		assertEquals("H U=H", marks((Vector) rows.get(1)));
		// A single U half day gives a U count of 0, because two half days are needed to make one
		// day.
		assertEquals("[0, 1, 0, 0, 0, 0, 0, 0]", counts(abd));
	}

	@Test
	public void doctorsCodeDecidesTheKindAndHalfDaysCountHalf() throws Exception {
		schoolYear("2008-08-15", "2009-05-20");
		// The doctor's code outranks the check-out code: '05 D' moves this full day from U to ND,
		// and '06 S' moves the next one to S.
		record("S3", "2008-09-01", "", "01 U", "", "", "05 D");
		record("S3", "2008-09-02", "", "01 U", "", "", "06 S");
		// Out at 10:00 is .29, a half day under 'P'. The test counts it as the OP half day, which
		// alone adds nothing to OP.
		record("S3", "2008-09-03", "10:00", "02 P", "", "", "");
		record("S3", "2008-09-04", "10:00", "02 E", "", "", "");
		record("S3", "2008-09-05", "10:00", "02 E", "", "", "");
		AttendanceByDay abd = byDay("S3", null);
		// F H O U S E ND OP: two excused half days make one excused day, one OP half day none
		assertEquals("[2, 3, 0, 0, 1, 1, 1, 0]", counts(abd));
		// kindColumn reads the letter after the space: 'D' gives column 13, 'O' gives column 14,
		// and a code with no letter gives -1.
		assertEquals(13, AttendanceByDay.kindColumn("05 D"));
		assertEquals(14, AttendanceByDay.kindColumn("02 O"));
		assertEquals(-1, AttendanceByDay.kindColumn("02"));
	}

	@Test
	public void skippedCodesAndDaysOutsideTheRangeAreNotCounted() throws Exception {
		schoolYear("2008-08-15", "2009-05-20");
		record("S4", "2008-09-01", "", "01 U", "", "", "");
		// Code '07' is in the skip list, so the record still shows as a detail row but is not
		// counted.
		record("S4", "2008-09-02", "", "07 E", "", "", "");
		// The skipped doctor's code drops this day from the counts even though its check-out code
		// '01' is not skipped.
		record("S4", "2008-09-03", "", "01 U", "", "", "07 E");
		// This date is after dateTo, so it is neither shown nor counted; the four records give
		// three detail rows.
		record("S4", "2009-08-03", "", "01 U", "", "", "");
		Vector skip = new Vector(Arrays.asList(new String[] { "07" }));
		AttendanceByDay abd = byDay("S4", skip);
		assertEquals(3, abd.getDetailDataRows().size());
		assertEquals("[1, 0, 0, 1, 0, 0, 0, 0]", counts(abd));
		// without the dates the school year of the calendar is taken
		AttendanceByDay year = new AttendanceByDay(db, DISTRICT, SCHOOL, YEAR, "S4", null, null, null);
		assertEquals("[3, 0, 0, 1, 0, 2, 0, 0]", counts(year));
	}

	@Test
	public void thresholdsComeFromTheAttendanceOptions() throws Exception {
		schoolYear("2008-08-15", "2009-05-20");
		// checked out at 11:00 with a 30 minute lunch: present 180 of 390 minutes (.46)
		record("S5", "2008-09-01", "11:00", "02 E", "", "", "");
		// These options replace the calendar's day: 08:00 to 15:00 less 30 minutes of lunch is 390
		// minutes.
		HashMap prefs = new HashMap();
		prefs.put("userSchoolStartHour", "08");
		prefs.put("userSchoolStartMin", "00");
		prefs.put("userSchoolEndHour", "15");
		prefs.put("userSchoolEndMin", "00");
		prefs.put("userLunchMin", "30");
		prefs.put("userInstructionMin", "0");
		prefs.put("fullPercentString", ".45");
		prefs.put("halfPercentString", ".20");
		HashMap param = new HashMap();
		param.put("district", DISTRICT);
		param.put("year", YEAR);
		param.put("sidno", "S5");
		param.put("atndPrefs", prefs);
		// 180 / 390 = .46 is at least the .45 threshold, so the day is O.
		assertEquals("[0, 0, 1, 0, 0, 0, 0, 0]", counts(new AttendanceByDay(db, param)));
		// At .51 the share .46 falls between .20 and .51, giving an H. The new object reads the
		// same prefs map again.
		prefs.put("fullPercentString", ".51");
		assertEquals("[0, 1, 0, 0, 0, 0, 0, 0]", counts(new AttendanceByDay(db, param)));
		assertEquals(.46f, AttendanceByDay.presentShare(180, 390), .001f);
	}

	@Test
	public void daysPresentAreSchoolDaysEnrolledLessDaysAbsent() throws Exception {
		// Monday 09/01/2008 to Friday 09/12/2008: ten weekdays, with a holiday on 09/05
		schoolYear("2008-09-01", "2008-09-12");
		// A type '20' row on one weekday, counted below as no school day: ten weekdays less this
		// one give nine, and entry on the second day leaves eight.
		db.createStatement().execute("INSERT INTO calendar (clyear, cldistrict, clschool, cltype, clstart, clend) VALUES ('"
			+ YEAR + "', '" + DISTRICT + "', '" + SCHOOL + "', '20', '2008-09-05', '2008-09-05')");
		// entered on Tuesday 09/02: eight school days
		db.createStatement().execute("INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stedate) VALUES ('S6', '"
			+ YEAR + "', '" + DISTRICT + "', '" + SCHOOL + "', '2008-09-02')");
		record("S6", "2008-09-03", "", "01 U", "", "", "");
		record("S6", "2008-09-04", "10:00", "02 E", "", "", "");
		record("S6", "2008-09-08", "", "07 E", "", "", "");
		HashMap params = new HashMap();
		params.put("district", DISTRICT);
		params.put("year", YEAR);
		// Built with no school or student; processStudent supplies them along with the skip code.
		atDaysPresent present = new atDaysPresent(db, params, null);
		// The last argument is the code to skip; '07' drops the third absence from the total.
		present.processStudent(db, YEAR, DISTRICT, SCHOOL, "S6", "07");
		// 8 - (1 + 1/2)
		assertEquals(6.5, present.getDaysPresent(), .001);
		present.processStudent(db, YEAR, DISTRICT, SCHOOL, "S6", "");
		// With no skip code the '07' day counts too, so the total is 8 - 2.5 = 5.5.
		assertEquals(5.5, present.getDaysPresent(), .001);
	}

	@Test
	public void deletedRecordsAreKeptForTheNotice() throws Exception {
		// No calendar is needed, because the deletion works on the attendance rows alone.
		record("S7", "2008-09-01", "", "01 U", "", "", "");
		record("S7", "2008-09-02", "", "01 U", "", "", "");
		record("S7", "2008-09-03", "", "01 U", "", "", "");
		ResultSet rs = db.createStatement().executeQuery("SELECT recnum FROM attendance WHERE atdistrict = '" + DISTRICT
			+ "' ORDER BY atrecdate");
		rs.next();
		String first = rs.getString(1);
		PCLDataLink dLink = new PCLDataLink(db);
		// Deletes one record by its recnum. With no PamsData passed in, it returns one that holds
		// the deleted row.
		PamsData deleted = atndUtil.deleteAtndRecPD(dLink, null, first, null);
		// Passing the earlier result makes the rows this statement removes join it, so both
		// deleted rows are kept in the order they were deleted.
		deleted = atndUtil.deleteAtndPD(dLink, deleted, "DELETE FROM attendance WHERE atdistrict = '" + DISTRICT
			+ "' AND atrecdate = '2008-09-03'", null);
		assertEquals(2, deleted.getRowCount());
		assertEquals("recnum", deleted.get_HEADER().get(0));
		assertEquals(first, ((Vector) deleted.getRow(0)).get(0));
		assertTrue(deleted.getRow(1).toString(), deleted.getRow(1).toString().indexOf("2008-09-03") > -1);
		rs = db.createStatement().executeQuery("SELECT count(*) FROM attendance WHERE atdistrict = '" + DISTRICT + "'");
		rs.next();
		// Only the middle record is left.
		assertEquals(1, rs.getInt(1));
		// a notice with nothing deleted sends nothing
		HashMap param = new HashMap();
		param.put("resultPD", new PamsData());
		// With an empty result the call must return without sending anything; the test passes if
		// nothing is thrown.
		atndUtil.sendDeleteEmail(db, param, null);
	}

	@Test
	public void rollBookShowsEachWeekOfTheSectionsStudents() throws Exception {
		schoolYear("2008-08-15", "2009-05-20");
		db.createStatement().execute("INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname) VALUES ('S8', '"
			+ YEAR + "', '" + DISTRICT + "', '" + SCHOOL + "', 'Doe', 'Ann')");
		db.createStatement().execute("INSERT INTO schedprd (scsidno, scyear, scdistrict, scschool, sctea, scclsprd, scsec) VALUES "
			+ "('S8', '" + YEAR + "', '" + DISTRICT + "', '" + SCHOOL + "', 'SMITH', '2', '0201')");
		// Wednesday absent all day, the next Monday out from 10:00
		record("S8", "2008-09-03", "", "01 U", "", "", "");
		record("S8", "2008-09-08", "10:00", "02 E", "", "", "");
		// The roster rows take the teacher, period and section from this vector.
		Vector section = new Vector(Arrays.asList(new String[] { "SMITH", "05", "2", "MATH", "0201" }));
		Vector sections = new Vector();
		sections.add(section);
		AttendanceRollBook book = new AttendanceRollBook();
		// from a Tuesday to the next Tuesday: two weeks, starting on their Mondays
		Vector rows = book.getPrintRoster(db, DISTRICT, SCHOOL, YEAR, "09/02/2008", "09/09/2008", sections);
		assertEquals(2, rows.size());
		// The first week's row carries the name, then the Monday date and the day cells;
		// Wednesday's full absence shows F in the third cell.
		assertEquals("[SMITH, 0201, 2, S8, Doe, Ann, 09/01/2008, , , F, , , ]", rows.get(0).toString());
		// The next week's row has one empty cell where the name was. Its Monday shows H, since
		// leaving at 10:00 means .29 of the day present.
		assertEquals("[SMITH, 0201, 2, S8, , 09/08/2008, H, , , , , ]", rows.get(1).toString());
		assertEquals(1, book.getCurrent());
		// getRoster builds rows of another shape than the print roster; its first row has 9 cells.
		assertEquals(9, ((Vector) book.getRoster(db, DISTRICT, SCHOOL, YEAR, "09/02/2008", "09/09/2008", sections).get(0)).size());
	}
}
