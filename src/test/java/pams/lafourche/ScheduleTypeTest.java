package pams.lafourche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import PamsCoreLib.misc.PCLDataLink;

/**
 * Which grades of a school run a 4x4 block: the grade-range switches rows (type '03') of the
 * school and year decide, the first range naming a grade wins, and a grade no range names is not
 * 4x4.
 */
public class ScheduleTypeTest {

	private static Connection db;

	@BeforeClass
	public static void insertSwitches() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Leftover 'T9' rows from a run that stopped early are removed first, so the counts below
		// see only these four rows.
		removeSwitches();
		// Grade 10 is in two type-'03' ranges of T901, the '4' one listed first. The 07-08 '4'
		// ranges are of type '02' in T901 and of year T902, so T901 grade 08 is not 4x4.
		db.createStatement().execute("INSERT INTO switches (swyear, swdistrict, swschool, swrectype, swgpgdfrom, swgpgdthru, "
				+ "swgpschedtype) VALUES ('T901','T9','004','03','09','10','4'), ('T901','T9','004','03','10','12','1'), "
				+ "('T901','T9','004','02','07','08','4'), ('T902','T9','004','03','07','08','4')");
	}

	@AfterClass
	public static void removeSwitches() throws Exception {
		// Only these test rows use district 'T9'.
		db.createStatement().execute("DELETE FROM switches WHERE swdistrict = 'T9'");
	}

	@Test
	public void gradesOfA4x4RangeAreBlockScheduled() throws Exception {
		scConvertLaFouchMasterSchedule msched = new scConvertLaFouchMasterSchedule();
		HashMap types = msched.getSchoolSchedTypes(new PCLDataLink(db), "T901", "T9", "004", "", null);
		// Four entries, grades 09 to 12 of the two type-'03' ranges, with grade 10 counted once.
		assertEquals(4, types.size());
		assertTrue(msched.is4x4school("T901", "T9", "004", "09", types));
		// Grade 10 is 4x4 because the first range naming it says '4', although the later '1' range
		// names it too.
		assertTrue(msched.is4x4school("T901", "T9", "004", "10", types));
		assertFalse(msched.is4x4school("T901", "T9", "004", "11", types));
		// grades 07-08 run 4x4 only in another year or in a switches row of another type
		assertFalse(msched.is4x4school("T901", "T9", "004", "08", types));
		// Only the T902 row matches this year and school.
		HashMap one = msched.getSchoolSchedTypes(new PCLDataLink(db), "T902", "T9", "004", "7", null);
		assertEquals(1, one.size());
		assertTrue(msched.is4x4school("T902", "T9", "004", "07", one));
	}
}
