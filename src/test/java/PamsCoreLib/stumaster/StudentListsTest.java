/*
 * Runs several student master classes against PostgreSQL, seeded with two district T6 students.
 * T6101 has phones and a fee; T6102 is in grade -1 and has neither. The 504 logic is driven by
 * HashMaps of keys. The fee, contact list and homeless classes read the seeded rows, and the
 * late-entry count is pure date arithmetic. T6 rows are deleted from four tables before and after
 * each test, and only the after step closes the connection.
 */
package PamsCoreLib.stumaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The student master's lists on data entered for them: 504 plans saved, listed, copied and
 * deleted; a student's fee slots; the phone contact list and its phone search; homeless counts by
 * grade; the school days of a late entry.
 */
public class StudentListsTest {

	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");
	private Connection db;

	@Before
	public void connect() throws Exception {
		db = DriverManager.getConnection(URL, "postgres", "");
		// Passing false keeps the connection open for the inserts that follow.
		cleanUp(false);
		// T6101's home, mother's home and mother's cell phones are each split into area code and
		// number. Fee slot 0 is Lab, 50, with 20 paid.
		db.createStatement().execute("INSERT INTO stu0001 (styear, stdistrict, stschool, stsidno, stlname, stfname, stmidname, "
				+ "stgrade, stgender, stethnic, stedate, stecode, sthphone, sthphone1, stmfname, stmlname, stmhomeph, stmhomeph1, "
				+ "stmcellph, stmcellph1, stfee0, stfeeamount0, stfeetotalpayment0) VALUES "
				+ "('2425', 'T6', '001', 'T6101', 'Able', 'Ann', 'Marie', '03', 'F', '1', '2024-08-12', 'E1', '318', '5551234', "
				+ "'Jo', 'Able', '318', '5559876', '318', '5550000', 'Lab', 50, 20), "
				+ "('2425', 'T6', '001', 'T6102', 'Baker', 'Bo', '', '-1', 'M', '0', '2024-08-12', 'E1', '', '', '', '', '', '', "
				+ "'', '', '', 0, 0)");
	}

	/**
	 * JUnit runs this after each test; it delegates to the private overload and also closes the
	 * connection.
	 */
	@After
	public void cleanUp() throws Exception {
		cleanUp(true);
	}

	private void cleanUp(boolean close) throws Exception {
		db.createStatement().execute("DELETE FROM stu0001 WHERE stdistrict = 'T6'");
		db.createStatement().execute("DELETE FROM st504 WHERE sfdistrict = 'T6'");
		db.createStatement().execute("DELETE FROM codestore WHERE csdistrict = 'T6'");
		db.createStatement().execute("DELETE FROM programs WHERE prdistrict = 'T6'");
		if (close) db.close();
	}

	private static HashMap student() {
		HashMap m = new HashMap();
		m.put("sidno", "T6101");
		m.put("district", "T6");
		m.put("school", "001");
		m.put("year", "2425");
		m.put("user", "tester");
		m.put("ip", "127.0.0.1");
		return m;
	}

	/**
	 * Adds a ref number, the initial evaluation as a parsed Date, and the disability and
	 * accommodation codes to the student keys. newRecord true makes saveData insert.
	 */
	private static HashMap plan(int ref, String disability) throws Exception {
		HashMap m = student();
		m.put("newRecord", Boolean.TRUE);
		m.put("refnum", Integer.toString(ref));
		m.put("initEval", new SimpleDateFormat("MM/dd/yyyy").parse("09/01/2024"));
		m.put("exitCode", "");
		m.put("disabilities", disability);
		m.put("accomodations", "EXT");
		return m;
	}

	@Test
	public void aStudents504PlansAreSavedListedNewestFirstCopiedAndDeleted() throws Exception {
		st504Logic.saveData(db, plan(1, "ADHD"), null);
		st504Logic.saveData(db, plan(2, "ASTH"), null);

		PamsData list = st504Logic.getData(db, student(), null);
		assertEquals(2, list.getRowCount());
		// Cell 0 of every listed row is the Delete action, and the first row is ref 2, the plan
		// saved last.
		assertEquals("Delete", list.getCell(0, 0));
		assertEquals("2", ((Vector) list.get_ROWS().get(0)).get(list.getColumnIndex("Ref")).toString());

		PamsData last = st504Logic.getLast504Record(db, student(), null);
		assertTrue(last.first());
		assertEquals("ASTH", last.getString("sfdisabilities"));
		assertEquals("09/01/2024", last.getString("sfinitevaldate"));

		// newRecord false with the existing ref 2 updates that plan instead of adding a third,
		// which getLast504Record then shows.
		HashMap update = plan(2, "ASTH,DIAB");
		update.put("newRecord", Boolean.FALSE);
		st504Logic.saveData(db, update, null);
		PamsData updated = st504Logic.getLast504Record(db, student(), null);
		assertTrue(updated.first());
		assertEquals("ASTH,DIAB", updated.getString("sfdisabilities"));

		HashMap delete = student();
		delete.put("ref", "1");
		delete.put("recnum", "");
		// Deletes plan ref 1 with an empty recnum, leaving one plan.
		st504Logic.deleteRecord(db, delete, null);
		assertEquals(1, st504Logic.getData(db, student(), null).getRowCount());
	}

	@Test
	public void theFeeSlotsOfAStudentAreReadAndClearedByRecnum() throws Exception {
		// setStudent takes the stu0001 recnum as text, so it is queried first.
		ResultSet rs = db.createStatement().executeQuery("SELECT recnum FROM stu0001 WHERE stsidno = 'T6101'");
		rs.next();
		stFeeLogic fees = new stFeeLogic(db);
		fees.setStudent(rs.getString(1));
		assertEquals("Lab", fees.feeType[0]);
		assertEquals(50.0, Double.parseDouble(fees.feeAmount[0]), 0.001);
		assertEquals(20.0, Double.parseDouble(fees.feeTotalPayment[0]), 0.001);
		// Index 19 exists, so there are at least twenty slots, and unused ones read as empty
		// strings.
		assertEquals("", fees.feeType[19]);
		// A recnum that is not a number clears the slots instead of throwing.
		fees.setStudent("not a number");
		assertEquals("", fees.feeType[0]);
	}

	@Test
	public void theContactListFormatsPhonesAndFindsAStudentByPhone() {
		PCLstuContactList contacts = new PCLstuContactList(db);
		// The default school is 700, the run is year 2425 at T6's school 001 with no search or
		// club and sport filter, and grades -1 to 12 admit T6102.
		contacts.SetDefaultData("2425", "T6", "700");
		contacts.SetRunData("2425", "T6", "001", "");
		contacts.SetSearchData(false, false, "");
		contacts.SetClubSportData("", "", false, false);
		contacts.SetGradeData("-1", "12");
		Vector all = contacts.Work();
		assertEquals(2, all.size());
		Vector ann = (Vector) all.get(0);
		assertEquals("T6101", ann.get(0));
		// Names come out as "Last, First M." and the mother's as first and last name joined by two
		// spaces. Phones come out as area code, hyphen, number.
		assertEquals("Able, Ann M.", ann.get(1));
		assertEquals("Jo  Able", ann.get(2));
		assertEquals("318-5559876", ann.get(3));
		assertEquals("318-5550000", ann.get(4));
		assertEquals("318-5551234", ann.get(ann.size() - 2));

		// The ten searched digits match the mother's cell phone of T6101; seven unknown digits
		// match nobody.
		contacts.SetSearchData(true, false, "3185550000");
		Vector found = contacts.Work();
		assertEquals(1, found.size());
		assertEquals("T6101", ((Vector) found.get(0)).get(0));
		contacts.SetSearchData(true, false, "9999999");
		assertEquals(0, contacts.Work().size());
	}

	@Test
	public void homelessStudentsAreCountedByGradeWithATotalRow() throws Exception {
		// Only T6102 gets a programs row and a codestore PROGRAMS entry, and the count below finds
		// one student.
		db.createStatement().execute("INSERT INTO programs (pryear, prsidno, prdistrict) VALUES ('2425', 'T6102', 'T6')");
		db.createStatement().execute("INSERT INTO codestore (csdistrict, cstype, cscode, cssidno, csbegindate) "
				+ "VALUES ('T6', 'PROGRAMS', '49', 'T6102', '2024-08-12')");
		Object[][] rows = new Homeless().getHomelessCount(db, "2425", "T6", "700");
		assertEquals(2, rows.length);
		// The school row holds 1 in cell 2 and in cell 17, and the TOTAL row repeats the 1 in cell
		// 17.
		assertEquals("1", rows[0][2]);
		assertEquals("1", rows[0][17]);
		assertEquals("TOTAL", rows[1][0]);
		assertEquals("1", rows[1][17]);
		// column maps grade codes to cell offsets: -2 to 0, K to 2, 12 to 14 and UN to 15.
		assertEquals(0, Homeless.column("-2"));
		assertEquals(2, Homeless.column("K"));
		assertEquals(14, Homeless.column("12"));
		assertEquals(15, Homeless.column("UN"));
	}

	@Test
	public void aLateEntryCountsTheWeekdaysAfterTheFirstDay() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
		// The three cases match a count of weekdays from the first date up to but not including
		// the second. Monday to Tuesday gives 1, Monday to the next Monday gives 5, and Friday to
		// Saturday gives 1.
		assertEquals(1, stEnrollmentLateArrivalsLogic.schoolDays(f.parse("08/12/2024"), f.parse("08/13/2024")));
		assertEquals(5, stEnrollmentLateArrivalsLogic.schoolDays(f.parse("08/12/2024"), f.parse("08/19/2024")));
		assertEquals(1, stEnrollmentLateArrivalsLogic.schoolDays(f.parse("08/16/2024"), f.parse("08/17/2024")));
	}
}
