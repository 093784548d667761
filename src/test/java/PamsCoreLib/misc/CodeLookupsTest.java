/*
 * Checks the manual reader, reached through a data link, and the code store lookup on codes
 * inserted for district T9 before each test and deleted after it. A lookup takes a date, or a date
 * range with a school, a code type, and an optional SQL-quoted list of codes. A student passes
 * only if a code of that type is open on the date or within the range.
 */
package PamsCoreLib.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.belbetec.PamsDataTypes.Types.PamsData;

/** Code lookups: the manual's code lists, and the codes students hold in the code store on a date. */
public class CodeLookupsTest {

	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");
	private Connection db;
	/**
	 * SimpleDateFormat is not thread-safe, so each test instance keeps its own formatter.
	 */
	private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");

	@Before
	public void addCodes() throws Exception {
		db = DriverManager.getConnection(URL, "postgres", "");
		// S1 holds SE1 for one school year and holds 504 from January with no end. S2 gets SE1
		// only after S1's SE1 has ended. S3 holds only a LUNCH code, which SPEC lookups ignore.
		db.createStatement().execute("INSERT INTO codestore (csdistrict, csschool, cssidno, cstype, cscode, csbegindate, csenddate) VALUES "
				+ "('T9', '901', 'S1', 'SPEC', 'SE1', '2020-08-01', '2021-05-31'), "
				+ "('T9', '901', 'S1', 'SPEC', '504', '2021-01-10', NULL), "
				+ "('T9', '902', 'S2', 'SPEC', 'SE1', '2021-06-01', NULL), "
				+ "('T9', '901', 'S3', 'LUNCH', 'F', '2020-08-01', NULL)");
	}

	@After
	public void removeCodes() throws Exception {
		db.createStatement().execute("DELETE FROM codestore WHERE csdistrict = 'T9'");
		db.close();
	}

	@Test
	public void manualListsGiveCodesAndDescriptions() {
		manReader mr = new manReader(new PCLDataLink(db));
		assertEquals("Kindergarten", mr.getDescription("coursegrades", "K"));
		// A code not in the list gives an empty description rather than null.
		assertEquals("", mr.getDescription("coursegrades", "13"));
		PamsData grades = mr.getPamsData("coursegrades");
		assertEquals(14, grades.getRowCount());
		assertEquals("Louisiana", mr.getHashMap("states").get("LA"));
	}

	@Test
	public void aStateWithoutListsOfItsOwnReadsTheCommonManual() throws Exception {
		db.createStatement().execute("INSERT INTO sysfile (syschool, sydistrict, syyear, systate) VALUES ('901', 'T9', '2425', 'LA')");
		try {
			// The finally block removes the sysfile row, so a failed assertion does not leave T9
			// tied to a state for later tests.
			assertEquals("Grade 12", new manReader(new PCLDataLink(db)).getDescription("coursegrades", "12"));
		} finally {
			db.createStatement().execute("DELETE FROM sysfile WHERE sydistrict = 'T9'");
		}
	}

	@Test
	public void aCodeCountsOnlyWhileItIsOpen() throws Exception {
		// The empty last argument applies no code filter.
		isInCodeStore winter = new isInCodeStore(day.parse("2021-02-01"), db, "T9", "SPEC", "");
		assertTrue(winter.isInCodeStore("S1"));
		// getCodes joins the student's open codes with commas in no fixed order, so they are
		// sorted before the comparison.
		assertEquals("504,SE1", sorted(winter.getCodes("S1")));
		assertFalse(winter.isInCodeStore("S2"));
		assertFalse(winter.isInCodeStore("S3"));

		// By July, S1's SE1 has ended and its 504 is not in the list, so S1 drops out.
		isInCodeStore summer = new isInCodeStore(day.parse("2021-07-01"), db, "T9", "SPEC", "'SE1'");
		assertFalse(summer.isInCodeStore("S1"));
		assertTrue(summer.isInCodeStore("S2"));

		// With the trailing true, getCode returns a single code, 504, which is the one S1 began
		// most recently.
		isInCodeStore latest = new isInCodeStore(day.parse("2021-02-01"), db, "T9", "SPEC", "", true);
		assertEquals("504", latest.getCode("S1"));

		// Any code open at some time in the range at school 901 counts; S2's code is at school
		// 902.
		isInCodeStore year = new isInCodeStore(day.parse("2020-08-01"), day.parse("2021-07-31"), db, "T9", "SPEC", "901", "");
		assertTrue(year.isInCodeStore("S1"));
		assertFalse(year.isInCodeStore("S2"));
	}

	private static String sorted(String codes) {
		String[] c = codes.split(",");
		java.util.Arrays.sort(c);
		return String.join(",", c);
	}
}
