/*
 * Checks special education status and the two reports built on it, using rows for district T9 and
 * year 9091 that insertRows writes once for the whole class. insertRows first calls removeRows to
 * clear what an aborted run may have left, and removeRows runs again after the last test. The
 * fixed dates in the rows are chosen around the test dates 2021-12-01, 2022-11-01 and 2023-01-15:
 * an exit, a service end, and an earlier evaluation and IEP each fall on a known side of them.
 * Tests only read these rows, apart from the caseload test, which adds and removes two students of
 * its own.
 */
package PamsCoreLib.sped;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Who is a special education student on a date (isSped), the entry/leave list and the Part C
 * transition caseload, on special education records this test inserts (district 'T9', students
 * T9S001-T9S004, year '9091'): one with an open service and an alternate-assessment IEP, one who
 * exited, one whose service ended, one gifted; the caseload's teacher totals add T9S005-T9S006 for their own check.
 */
public class SpedStatusTest {

	private static Connection db;
	private static final SimpleDateFormat YMD = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Parses yyyy-MM-dd test dates; the assertions depend on these exact days, such as the
	 * 2022-10-01 service end.
	 */
	private static Date d(String s) throws Exception {
		return YMD.parse(s);
	}

	@BeforeClass
	public static void insertRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The connection must already be open here, because removeRows uses db.
		removeRows();
		// T9S001 has no exit and carries the IEP fields. T9S002 exited on 2022-12-01. T9S003 has
		// no exit, but its service ends below. T9S004 has exceptionality 27 and the same teacher
		// number as T9S001.
		db.createStatement().execute("INSERT INTO specialed (sesidno, sestateidnum, sedatabase, sedistrict, seprogexitdate, "
				+ "sejurisbegindate, seextendedprimeexcept, selname, sefname, semidname, sespecteachiepnum, seiepfreqm, seiepfreqd, "
				+ "secomprptdisspvdate, separsignplcdate, seassesscode) VALUES "
				+ "('T9S001','T9ST001','CURRENT','T9',NULL,'2022-08-15','11(2,3)','DOE','JOHN','A','T9100',300,'5','2022-01-10','2022-09-01','01'),"
				+ "('T9S002','T9ST002','CURRENT','T9','2022-12-01','2021-08-16','05','ROE','JANE','',NULL,NULL,NULL,NULL,NULL,NULL),"
				+ "('T9S003','T9ST003','CURRENT','T9',NULL,'2021-08-16','19','POE','EDGAR','',NULL,NULL,NULL,NULL,NULL,NULL),"
				+ "('T9S004','T9ST004','CURRENT','T9',NULL,'2021-08-16','27','LOE','ANN','','T9100',NULL,NULL,NULL,NULL,NULL)");
		// T9S001 has two open services, 21 and 01, which the caseload later lists as "01, 21".
		// Only T9S003's service has a termination date.
		db.createStatement().execute("INSERT INTO specialedservices (sesidno, seservicecode, seservstartdate, seservterminationdate) VALUES "
				+ "('T9S001','21','2022-08-15',NULL),('T9S001','01','2022-08-15',NULL),('T9S002','21','2021-08-16',NULL),"
				+ "('T9S003','21','2021-08-16','2022-10-01'),('T9S004','27','2021-08-16',NULL)");
		// T9S001 has an evaluation from 2019 (05) and one from 2022 (11(2,3)), so the as-of date
		// decides which exceptionality applies.
		db.createStatement().execute("INSERT INTO specialedeval (sesidno, secomprptdisspvdate, seextendedprimeexcept) VALUES "
				+ "('T9S001','2019-01-10','05'),('T9S001','2022-01-10','11(2,3)'),('T9S004','2021-08-01','27')");
		// T9S001's IEPs differ in grade and assessment code: 04 and 02 from 2021, then 05 and 01
		// from 2022.
		db.createStatement().execute("INSERT INTO specialediep (sesidno, separsignplcdate, securgrade, seassesscode) VALUES "
				+ "('T9S001','2021-09-01','04','02'),('T9S001','2022-09-01','05','01')");
		// Only T9S001 gets an IFSP row, so the transition caseload first lists just that student.
		db.createStatement().execute("INSERT INTO specialedifsp (sesidno) VALUES ('T9S001')");
		// Only T9S001 and T9S002 are enrolled in school 001, which is why the entry list has two
		// rows.
		db.createStatement().execute("INSERT INTO stu0001 (styear, stdistrict, stschool, stsidno, stlname, stfname, stgrade, "
				+ "stbirthdate, stethnic, stgender) VALUES "
				+ "('9091','T9','001','T9S001','DOE','JOHN','05','2012-03-15','1','M'),"
				+ "('9091','T9','001','T9S002','ROE','JANE','06','2011-05-01','2','F')");
	}

	@AfterClass
	public static void removeRows() throws Exception {
		// The LIKE pattern also matches T9S005 and T9S006 from the caseload test.
		String[] tables = { "specialed", "specialedservices", "specialedeval", "specialediep", "specialedifsp" };
		for (int i = 0; i < tables.length; i++) {
			db.createStatement().execute("DELETE FROM " + tables[i] + " WHERE sesidno LIKE 'T9S%'");
		}
		db.createStatement().execute("DELETE FROM stu0001 WHERE styear = '9091' AND stdistrict = 'T9'");
	}

	@Test
	public void aStudentIsSpedWhileNotExitedAndServed() throws Exception {
		// On 2023-01-15, T9S002 has exited and T9S003's service has ended, but T9S001 and T9S004
		// still qualify.
		isSped sped = new isSped(d("2023-01-15"), db);
		assertTrue(sped.isSpedStudent("T9S001"));
		assertTrue(sped.isSpedStudent("T9ST001")); // by state id
		assertFalse(sped.isSpedStudent("T9S002")); // exited 2022-12-01
		assertFalse(sped.isSpedStudent("T9S003")); // service ended 2022-10-01
		assertTrue(sped.isSpedStudent("T9S004"));
		// T9S003 is no longer sped, but its record still exists; an unknown id has none.
		assertTrue(sped.isRecordInJSped("T9S003"));
		assertFalse(sped.isRecordInJSped("T9NONE"));
		// Both MM/dd/yyyy and yyyy-MM-dd dates are expected to be accepted. 11/01/2022 is before
		// T9S002's 2022-12-01 exit.
		assertTrue(sped.wasSpedStudent("T9S002", "11/01/2022"));
		assertTrue(sped.wasSpedStudent("T9S003", "2022-09-30"));
		// 2022-09-30 is before the 2022-10-01 service end and 2022-10-02 is after it, so the end
		// date is the dividing line.
		assertFalse(sped.wasSpedStudent("T9S003", "2022-10-02"));

		// over a period: sped at some time in it
		assertTrue(new isSped(d("2022-09-01"), d("2023-01-15"), db).isSpedStudent("T9S003"));
		// a list of students
		assertEquals(1, new isSped(d("2023-01-15"), db, "T9S001,T9S002,T9S003").getSpedSize());
	}

	@Test
	public void exceptionalityGradeAndAssessmentComeFromTheLatestRecords() throws Exception {
		isSped sped = new isSped(d("2023-01-15"), db);
		assertEquals("11(2,3)", sped.getSpedStudentExcept("T9S001"));
		// The exceptionality code is expected to be followed by ": " and its label.
		assertEquals("11(2,3): LD(RC,MC)", sped.getExceptInit("T9S001"));
		assertEquals("05", sped.getSpedStudentGrade("T9S001"));
		assertTrue(sped.isActiveDisabled("T9S001"));
		// The latest IEP on this date has assessment code 01; the earlier IEP's 02 gives false
		// below.
		assertTrue(sped.is100percent("T9S001")); // alternate assessment
		// T9S004's code 27 counts as gifted but not as disabled.
		assertTrue(sped.isGiftedTalented("T9S004"));
		assertFalse(sped.isDisabled("T9S004"));
		assertFalse(sped.isActiveDisabled("T9S004"));

		// on an earlier date the earlier evaluation and IEP count
		isSped before = new isSped(d("2021-12-01"), db, "T9S001");
		// On 2021-12-01 the 2022 evaluation and IEP do not exist yet, so the 2019 evaluation (05)
		// and the 2021 IEP (grade 04) apply.
		assertEquals("05", before.getSpedStudentExcept("T9S001"));
		assertEquals("04", before.getSpedStudentGrade("T9S001"));
		assertFalse(before.is100percent("T9S001"));
	}

	@Test
	public void anIepIsCurrentForAYear() throws Exception {
		isSped sped = new isSped(d("2023-01-15"), db);
		// Keys are the student id, '_' and the date as yyyy-MM-dd. T9S004 has no IEP row, so it
		// has no key.
		HashMap current = sped.isIEPCurrent("T9S001,T9S004", d("2023-01-15"));
		assertTrue(current.containsKey("T9S001_2023-01-15"));
		assertFalse(current.containsKey("T9S004_2023-01-15"));
		// 2023-09-05 is more than a year after the 2022-09-01 IEP, so nothing is current.
		assertTrue(sped.isIEPCurrent("T9S001", d("2023-09-05")).isEmpty());
	}

	@Test
	public void entryLeaveListShowsTheSchoolsSpedStudentsWithTheirDates() throws Exception {
		HashMap p = new HashMap();
		p.put("Year", "9091");
		p.put("District", "T9");
		p.put("School", "001");
		p.put("Date", d("2023-01-15"));
		// Rows come in name order, DOE before ROE. Cell 0 is "LAST, FIRST" and may be padded,
		// hence the trim below.
		Vector rows = new PCLseSpedEntryList().PCLseSpedEntryList(db, p);
		assertEquals(2, rows.size());
		Vector doe = (Vector) rows.get(0);
		assertEquals("DOE, JOHN", doe.get(0).toString().trim());
		// Cell 3 is the entry date from sejurisbegindate, and cell 4 is the exit date, empty for a
		// student who has not exited.
		assertEquals("08/15/2022", doe.get(3));
		assertEquals("", doe.get(4));
		assertEquals("11(2,3)", doe.get(5));
		assertEquals("12/01/2022", ((Vector) rows.get(1)).get(4));
		// before the exit, no exit date yet
		p.put("Date", d("2022-11-01"));
		// On 2022-11-01, ROE's 2022-12-01 exit is still in the future, so no exit date is shown.
		assertEquals("", ((Vector) new PCLseSpedEntryList().PCLseSpedEntryList(db, p).get(1)).get(4));
	}

	@Test
	public void transitionCaseloadListsIfspStudentsWithTheirGroupTotals() throws Exception {
		HashMap m = new HashMap();
		m.put("Year", "9091");
		m.put("district", "T9");
		m.put("asOf", "01/15/2023");
		m.put("Database", "CURRENT");
		m.put("Provider", "");
		Vector empty = new Vector();
		// No flag is set and every filter Vector is empty, so only the IFSP row limits the list to
		// DOE.
		Vector rows = new PCLseTransitionC(db).Work(m, new boolean[6], empty, empty, empty, empty, empty, empty, db);
		assertEquals(1, rows.size());
		Vector r = (Vector) rows.get(0);
		// DOE was born on 2012-03-15, so on 2023-01-15 he is 10.
		assertEquals("10", r.get(5)); // age on the date
		// The 300 from seiepfreqm may come back with decimals; stripping ".00" or ".0" keeps the
		// check independent of that format.
		assertEquals("300", r.get(10).toString().replace(".00", "").replace(".0", ""));
		assertEquals("01, 21", r.get(16)); // services in effect
		assertEquals("0 yr 0 mo", r.get(17));
		assertEquals("1", r.get(18));
		Vector women = new Vector();
		women.add("F");
		// Putting "F" in the sixth Vector drops DOE, who is 'M', and leaves no rows.
		assertEquals(0, new PCLseTransitionC(db).Work(m, new boolean[6], empty, empty, empty, women, empty, empty, db).size());

		// by name, MOE (teacher T9200) comes between DOE and ZOE (both T9100): T9100's total is on ZOE's row
		db.createStatement().execute("INSERT INTO specialed (sesidno, sedatabase, sedistrict, selname, sefname, sespecteachiepnum) VALUES "
				+ "('T9S005','CURRENT','T9','MOE','AL','T9200'),('T9S006','CURRENT','T9','ZOE','BEA','T9100')");
		db.createStatement().execute("INSERT INTO specialedifsp (sesidno) VALUES ('T9S005'),('T9S006')");
		db.createStatement().execute("INSERT INTO stu0001 (styear, stdistrict, stschool, stsidno, stlname, stfname, stgrade, stbirthdate) "
				+ "VALUES ('9091','T9','001','T9S005','MOE','AL','05','2012-01-01'),('9091','T9','001','T9S006','ZOE','BEA','05','2011-03-15')");
		// The extra students are deleted in finally, so that even a failed assertion leaves them
		// out of the class's other tests, whose counts assume four students.
		try {
			rows = new PCLseTransitionC(db).Work(m, new boolean[6], empty, empty, empty, empty, empty, empty, db);
			assertEquals(3, rows.size());
			// Within a teacher's group the total is expected only on the group's last row by name:
			// DOE's cell is empty, MOE closes T9200 with 1, and ZOE closes T9100 with 2.
			assertEquals("", ((Vector) rows.get(0)).get(18));
			assertEquals("1", ((Vector) rows.get(1)).get(18));
			assertEquals("1 yr 0 mo", ((Vector) rows.get(2)).get(17));
			assertEquals("2", ((Vector) rows.get(2)).get(18));
		} finally {
			db.createStatement().execute("DELETE FROM specialed WHERE sesidno IN ('T9S005','T9S006')");
			db.createStatement().execute("DELETE FROM specialedifsp WHERE sesidno IN ('T9S005','T9S006')");
			db.createStatement().execute("DELETE FROM stu0001 WHERE styear = '9091' AND stsidno IN ('T9S005','T9S006')");
		}
	}
}
