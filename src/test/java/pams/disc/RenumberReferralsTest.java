package pams.disc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Renumbering a student's referrals (after one is deleted): the referrals of the date range are
 * numbered 1, 2, ... in the order of their posting date; the suspension posted on a referral
 * comes first among its actions (in-school 10, out-of-school 09); referrals after June 2011
 * without an event get the district's next event number. Rows are entered for a district of
 * their own and removed afterwards.
 */
public class RenumberReferralsTest {

	private static final String DISTRICT = "T13";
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
		// Each test's rows are removed by their own district, T13.
		db.createStatement().execute("DELETE FROM discipline WHERE didistrict = '" + DISTRICT + "'");
	}

	/**
	 * An "I" fills the in-school start date and an "O" the out-of-school one; any other value
	 * leaves both NULL. eventid is SQL text, so "NULL" means no event.
	 */
	private void referral(int refno, String date, String posted, String issoss, String action, String eventid) throws Exception {
		db.createStatement().execute("INSERT INTO discipline (didistrict, dischool, disidno, direfno, dirdate, diondate, diissoss, "
			+ "difromdate, diofromdate, diadact1, dieventid) VALUES ('" + DISTRICT + "', '101', 'T13000001', " + refno + ", '" + date
			+ "', '" + posted + "', '" + issoss + "', " + (issoss.equals("I") ? "'" + date + "'" : "NULL") + ", "
			+ (issoss.equals("O") ? "'" + date + "'" : "NULL") + ", '" + action + "', " + eventid + ")");
	}

	@Test
	public void referralsNumberedByPostingDateWithSuspensionFirst() throws Exception {
		// The rows are entered out of date order, numbered 7, 3 and 9, so the renumbering must
		// sort by date: January gets 1, February 2 and March 3.
		referral(7, "2024-03-20", "2024-03-20", "O", "01", "5");
		referral(3, "2024-01-10", "2024-01-10", "I", "02", "NULL");
		referral(9, "2024-02-05", "2024-02-05", "", "03", "NULL");
		// The range covers all three referrals.
		diRenumberRefs renumber = new diRenumberRefs("2023-08-01", "2024-07-31", DISTRICT, "101", "T13000001");
		// Three referrals were numbered, so the next number is 4.
		assertEquals("one more than the last number given", 4, renumber.countS);

		ResultSet rs = db.createStatement().executeQuery("SELECT direfno, diadact1, diadact2, dieventid FROM discipline "
			+ "WHERE didistrict = '" + DISTRICT + "' ORDER BY dirdate");
		rs.next();
		assertEquals(1, rs.getInt(1));
		// The suspension's 10 takes the first action slot, and the referral's own 02 moves to the
		// second.
		assertEquals("in-school suspension first", "10", rs.getString(2));
		assertEquals("02", rs.getString(3));
		long first = rs.getLong(4);
		rs.next();
		assertEquals(2, rs.getInt(1));
		assertEquals("03", rs.getString(2));
		long second = rs.getLong(4);
		rs.next();
		assertEquals(3, rs.getInt(1));
		assertEquals("out-of-school suspension first", "09", rs.getString(2));
		assertEquals("an event number is kept", 5, rs.getLong(4));
		// The two referrals without an event get distinct numbers above 5, the district's highest.
		assertTrue("new event numbers follow the district's highest", first > 5 && second > 5 && first != second);
	}
}
