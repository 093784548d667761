/*
 * Checks the SIS 091 and SIS 099 row builders and the curriculum lookup against a PostgreSQL
 * database seeded with district TS data: students, referrals, one staff member, one victim and two
 * schedule tables. getData builds the rows for a district and year through a PCLDataLink. getClean
 * and getErrors then split that same PamsData, so each test calls getData first and passes its
 * result on. siCurUtil reads the connection directly, using either the working schedule table or
 * its October copy. Seeding runs before every test and cleanup after it, each deleting only TS
 * rows.
 */
package PamsCoreLib.sis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The rows of the state transmissions built from the data: the corporal punishment (SIS 091) and
 * bullying (SIS 099) records from the year's referrals with the student as enrolled on the date,
 * split into clean rows and rows missing what the file needs; and the CUR 10 class setting and
 * starting semester from the master schedule.
 */
public class StateTransmissionTest {

	/**
	 * The pams.url system property overrides this URL; without it a local PostgreSQL database is
	 * used.
	 */
	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");
	private Connection db;

	@Before
	public void connect() throws Exception {
		db = DriverManager.getConnection(URL, "postgres", "");
		// Clearing first removes rows left by an interrupted run, which would otherwise raise the
		// row counts asserted below.
		clean();
		// TS1 is enrolled twice: at T01 until 2024-12-20 and at T02 from 2025-01-06, so the school
		// a referral reports depends on its date. TS2 has no SSN, which later makes its punishment
		// row an error.
		db.createStatement().execute("INSERT INTO stu0001 (styear, stdistrict, stschool, stsidno, stssn, stlname, stfname, "
				+ "stmidname, stsuffix, stbirthdate, stgender, stethnic, stsethnic, stgrade, stedate, stldate) VALUES "
				+ "('2425', 'TS', 'T01', 'TS1', '111223333', 'Doe', 'Ann', 'B', '', '2010-03-14', 'F', '2', '1', '08', '2024-08-12', '2024-12-20'), "
				+ "('2425', 'TS', 'T02', 'TS1', '111223333', 'Doe', 'Ann', 'B', '', '2010-03-14', 'F', '2', '1', '08', '2025-01-06', NULL), "
				+ "('2425', 'TS', 'T01', 'TS2', '', 'Roe', 'Bob', '', 'Jr', '2011-06-01', 'M', '0', '', '07', '2024-08-12', NULL), "
				+ "('2425', 'TS', 'T01', 'TS3', '444556666', 'Poe', 'Cy', '', '', '2011-01-20', 'M', '4', '', '07', '2024-08-12', NULL)");
		// E77 is the dicpstaffid of the punishment referrals, so its first and last names fill
		// columns 20 and 21 of those rows.
		db.createStatement().execute("INSERT INTO personalinfo (pedistrict, pesid, pefirstname, pelastname) VALUES "
				+ "('TS', 'E77', 'Pat', 'Principal')");
		// The test expects three SIS 091 rows, 9101 to 9103. 9104 has neither a punishment date
		// nor staff, and 9107 has a referral date before the 2425 year. 9105 and 9106 are the
		// referrals with a dibully_incident list.
		db.createStatement().execute("INSERT INTO discipline (didistrict, dischool, disidno, direfno, dieventid, dirdate, "
				+ "dicpdate, dicpstaffid, dicptitle, disisincident, diicode1, dibully_incident, diact1date, disisaction, diadact1, "
				+ "dilocate, diwitnesslist, dievidence, dimotives, ditcontype) VALUES "
				+ "('TS', 'T01', 'TS1', '9101', 990001, '2024-10-02', '2024-10-03', 'E77', '02', '', '1201', '', NULL, '', '', '', '', '', '', ''), "
				+ "('TS', 'T02', 'TS1', '9102', 990002, '2025-02-10', NULL, 'E77', '02', '07', '0700', '', NULL, '', '', '', '', '', '', ''), "
				+ "('TS', 'T01', 'TS2', '9103', 990003, '2024-11-05', '2024-11-05', 'E77', '', '12', '1200', '', NULL, '', '', '', '', '', '', ''), "
				+ "('TS', 'T01', 'TS3', '9104', 990004, '2024-09-16', NULL, '', '', '', '1500', '', NULL, '', '', '', '', '', '', ''), "
				+ "('TS', 'T01', 'TS3', '9105', 990005, '2025-03-03', NULL, '', '', '36', '3600', '150,310', '2025-03-04', '2', '06', "
				+ "'12 Hall', 'Amy,Ben', '03,05', 'x', 'P'), "
				+ "('TS', 'T01', 'TS2', '9106', 990006, '2025-03-10', NULL, '', '', '', '3500', '210', NULL, '', '98', 'GYM', '', '', "
				+ "'11', ''), "
				+ "('TS', 'T01', 'TS2', '9107', 990007, '2023-03-10', '2023-03-10', 'E77', '02', '', '1200', '', NULL, '', '', '', '', '', '', '')");
		// The victim row joins to referral 9105 through event id 990005; 9106 gets no victim.
		db.createStatement().execute("INSERT INTO victim (viyear, vidistrict, vieventid, visidno, viparent_contact_date) VALUES "
				+ "('2425', 'TS', 990005, 'TS1', '2025-03-05')");
		// S100 at T01 has N then Y in its first two semester flags. S200 is taught at vocational
		// site T03 with no setting and no semester marked.
		db.createStatement().execute("INSERT INTO resource (reyear, redistrict, reschool, revocschool, resection, reseplacesetting, "
				+ "resemester, resemester2, resemester3, resemester4) VALUES "
				+ "('2425', 'TS', 'T01', '', 'S100', '05', 'N', 'Y', 'Y', 'N'), "
				+ "('2425', 'TS', 'T01', 'T03', 'S200', '', 'N', 'N', 'N', 'N')");
		// The October table gives S100 a different setting and first semester, so the two
		// siCurUtil modes can be told apart.
		db.createStatement().execute("INSERT INTO resourceoct (reyear, redistrict, reschool, revocschool, resection, reseplacesetting, "
				+ "resemester, resemester2, resemester3, resemester4) VALUES "
				+ "('2425', 'TS', 'T01', '', 'S100', '08', 'Y', 'Y', 'N', 'N')");
	}

	@After
	public void close() throws Exception {
		clean();
		db.close();
	}

	private void clean() throws Exception {
		db.createStatement().execute("DELETE FROM stu0001 WHERE stdistrict = 'TS'");
		db.createStatement().execute("DELETE FROM discipline WHERE didistrict = 'TS'");
		db.createStatement().execute("DELETE FROM personalinfo WHERE pedistrict = 'TS'");
		db.createStatement().execute("DELETE FROM victim WHERE vidistrict = 'TS'");
		db.createStatement().execute("DELETE FROM resource WHERE redistrict = 'TS'");
		db.createStatement().execute("DELETE FROM resourceoct WHERE redistrict = 'TS'");
	}

	/**
	 * Finds a row by its first cell, the referral number. It returns null when there is no match,
	 * so the next get in a test fails with a NullPointerException.
	 */
	private static Vector row(PamsData pd, String ref) {
		for (int i = 0; i < pd.getRowCount(); i++) {
			Vector r = (Vector) pd.get_ROWS().get(i);
			if (r.get(0).equals(ref)) return r;
		}
		return null;
	}

	@Test
	public void corporalPunishmentRowsComeFromTheYearsReferralsWithTheStudentAsEnrolledThen() {
		siSIS91Logic logic = new siSIS91Logic();
		PamsData pd = logic.getData(new PCLDataLink(db), "TS", "2425");
		// The rows hold only the TS1, TS2 referrals 9101, 9102 and 9103 described above.
		assertEquals(3, pd.getRowCount());
		Vector r1 = row(pd, "9101");
		assertEquals("TS1", r1.get(1));
		assertEquals("2010-03-14", r1.get(7));
		// Hispanic (2) and Black (1): the flags are Hispanic, Am. Indian, Asian, Black, Pacific, White
		assertEquals("YNNYNN", "" + r1.get(9) + r1.get(10) + r1.get(11) + r1.get(12) + r1.get(13) + r1.get(14));
		assertEquals("T01", r1.get(15));
		assertEquals("2024-10-02", r1.get(17));
		assertEquals("2024-10-03", r1.get(18));
		// Column 19 is 12 for the referral with incident code 1201, and 07 below for the one with
		// 0700.
		assertEquals("12", r1.get(19));
		assertEquals("Pat", r1.get(20));
		assertEquals("Principal", r1.get(21));
		assertEquals("02", r1.get(22));
		// after moving to T02 the student is reported there; no date of punishment: the referral's
		Vector r2 = row(pd, "9102");
		assertEquals("T02", r2.get(15));
		assertEquals("2025-02-10", r2.get(18));
		assertEquals("07", r2.get(19));
	}

	@Test
	public void rowsMissingWhatTheFileNeedsAreErrorsAndTheRestAreClean() {
		siSIS91Logic logic = new siSIS91Logic();
		PamsData pd = logic.getData(new PCLDataLink(db), "TS", "2425");
		// getClean keeps 9101 and 9102, the two rows with nothing missing.
		PamsData clean = logic.getClean(pd);
		PamsData err = logic.getErrors(pd, false);
		assertEquals(2, clean.getRowCount());
		// R3: no SSN and no staff title
		assertEquals(2, err.getRowCount());
		// An error row has 9 cells: the student id in cell 1, the referral number in cell 6 and
		// the name of the one missing item in cell 7. The false flag gives one row per missing
		// item.
		Vector e = (Vector) err.get_ROWS().get(0);
		assertEquals(9, e.size());
		assertEquals("TS2", e.get(1));
		assertEquals("9103", e.get(6));
		assertEquals("SSN", e.get(7));
		assertEquals("Admin Title", ((Vector) err.get_ROWS().get(1)).get(7));
		// With true, the two items of 9103 collapse into one row whose last cell joins them and
		// appends "missing".
		PamsData all = logic.getErrors(pd, true);
		assertEquals(1, all.getRowCount());
		Vector a = (Vector) all.get_ROWS().get(0);
		assertEquals("SSN, Admin Title missing", a.get(a.size() - 1));
	}

	@Test
	public void bullyingRowsCarryTheKindsTheIncidentAndTheVictim() {
		siSIS99Logic logic = new siSIS99Logic();
		PamsData pd = logic.getData(new PCLDataLink(db), "TS", "2425");
		assertEquals(2, pd.getRowCount());
		Vector r5 = row(pd, "9105");
		// Each SIS 099 row has 37 cells, indices 0 to 36.
		assertEquals(37, r5.size());
		assertEquals("2025-03-04", r5.get(18));
		assertEquals("36", r5.get(19));
		// cyber (reason 36), physical (310), verbal (150)
		assertEquals("YNYY", "" + r5.get(20) + r5.get(21) + r5.get(22) + r5.get(23));
		// The location "12 Hall" gives 12, while "GYM" on 9106 gives 99.
		assertEquals("12", r5.get(24));
		assertEquals("Y", r5.get(25));
		assertEquals("03", r5.get(26));
		// 9105's motive x comes out as 98, while 9106's motive 11 comes out as it is stored.
		assertEquals("98", r5.get(27));
		assertEquals("2", r5.get(28));
		assertEquals("06", r5.get(29));
		assertEquals("Y", r5.get(30));
		assertEquals("N", r5.get(31));
		// Cells 32 to 35 describe the victim TS1. 14 matches her age on the 2025-03-03 referral
		// date, given her 2010-03-14 birth date, and 08 and F are her grade and gender.
		assertEquals("14", r5.get(32));
		assertEquals("08", r5.get(33));
		assertEquals("F", r5.get(35));
		assertEquals("Y", r5.get(36));
		Vector r6 = row(pd, "9106");
		assertEquals("NYNN", "" + r6.get(20) + r6.get(21) + r6.get(22) + r6.get(23));
		assertEquals("99", r6.get(24));
		assertEquals("11", r6.get(27));
		assertEquals("Y", r6.get(31));
		// no victim and no disciplinary action: not clean
		assertEquals(1, logic.getClean(pd).getRowCount());
		// The assertion is a lower bound, so the exact number of items found missing on 9106 is
		// not fixed here.
		assertTrue(logic.getErrors(pd, false).getRowCount() >= 3);
	}

	@Test
	public void raceFlagsAndBullyingKindsAreReadFromTheCodes() {
		// Primary 0 with no secondary sets only the sixth flag. 4 with secondary 35 sets the
		// second, third and fifth flags, and no codes set none.
		assertEquals("NNNNNY", siSIS91Logic.raceFlags("0", ""));
		assertEquals("NYYNYN", siSIS91Logic.raceFlags("4", "35"));
		assertEquals("NNNNNN", siSIS91Logic.raceFlags("", ""));
		// A reason of 35 sets no kind. The list is still read when spaces follow its commas, and
		// an entry such as x adds nothing.
		assertEquals("NNNN", siSIS99Logic.bullyingKinds("35", ""));
		assertEquals("YYNN", siSIS99Logic.bullyingKinds("35", "420, 299, x"));
	}

	@Test
	public void theCurriculumSettingAndStartingSemesterComeFromTheChosenSchedule() {
		// false reads the resource table and true reads resourceoct. Keys join district, school
		// and section, as in TST01S100.
		siCurUtil working = new siCurUtil("2425", "TS", db, false);
		assertEquals("05", working.getMagic("TST01S100"));
		// The answer is 2 because resemester is N and resemester2 is Y, so it is the first marked
		// semester counted from 1. The October row marks its first flag, which gives 1.
		assertEquals("2", working.getSem("TST01S100"));
		// a class taught at a vocational site is found under that site too; no semester marked
		assertEquals("", working.getSem("TST03S200"));
		assertEquals("", working.getMagic("TST03S200"));
		// A section absent from the table gives empty strings, not null.
		assertEquals("", working.getMagic("TST01S999"));
		siCurUtil october = new siCurUtil("2425", "TS", db, true);
		assertEquals("08", october.getMagic("TST01S100"));
		assertEquals("1", october.getSem("TST01S100"));
	}
}
