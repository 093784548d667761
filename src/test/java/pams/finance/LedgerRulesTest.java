package pams.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.misc.DataLink;

/**
 * Rules of the finance ledger screen (fiFinance) on ledger rows entered for a school of their own:
 * a fund's balance is its opening balance plus every amount posted from July 1 of the fiscal year
 * through the report's end date; a month whose close out is recorded can no longer be edited; and
 * amounts show with two decimals. The screen's constructor builds its window, so the rules run on
 * an instance made without it, given the settings the setup would give.
 */
public class LedgerRulesTest {

	private static final String DISTRICT = "T9";
	private static final String SCHOOL = "T91";
	private Connection db;
	private fiFinance finance;

	@Before
	public void ledger() throws Exception {
		// stringtype=unspecified lets the server type string parameters by their columns.
		db = DriverManager.getConnection(System.getProperty("pams.url", "jdbc:postgresql://localhost/pams")
				+ "?stringtype=unspecified", "postgres", "");
		removeRows();
		// No constructor runs, so every field the rules read starts null or zero and is set below.
		finance = (fiFinance) unsafe().allocateInstance(fiFinance.class);
		finance.dlink = new DataLink(db);
		finance.dateFROM = "2024-09-01";
		finance.dateTO = "2024-09-30";
		finance.SchoolFrom = SCHOOL;
		finance.SchoolTo = SCHOOL;
		finance.DistrictFrom = DISTRICT;
		set("DistrictTo", DISTRICT);
		finance.scTO = SCHOOL;
		finance.fiscalStart = "2024-07-01";
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM gledger WHERE gldistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM closeout WHERE ctdistrict = '" + DISTRICT + "'");
	}

	private void post(int fund, String type, double amount, double opening, String paid) throws Exception {
		PreparedStatement ps = db.prepareStatement("INSERT INTO gledger (gldistrict, glschool, glfundno, glttype, "
				+ "glentamt, glfundbal, glpaydate, glpostdate) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		ps.setString(1, DISTRICT);
		ps.setString(2, SCHOOL);
		ps.setInt(3, fund);
		ps.setString(4, type);
		ps.setDouble(5, amount);
		ps.setDouble(6, opening);
		ps.setDate(7, java.sql.Date.valueOf(paid));
		ps.setDate(8, java.sql.Date.valueOf(paid));
		ps.executeUpdate();
	}

	@Test
	public void fundBalanceAddsTheFiscalYearsEntriesToTheOpeningBalance() throws Exception {
		post(41, "00", 0, 1000, "2024-07-01");   // opening balance of the fiscal year
		post(41, "01", 250.50, 0, "2024-08-15"); // receipt
		post(41, "02", -100.25, 0, "2024-09-10"); // payment
		post(41, "01", 999, 0, "2024-06-30");    // last fiscal year: not counted
		post(41, "01", 999, 0, "2024-10-01");    // after the end date: not counted
		post(42, "01", 77, 0, "2024-08-01");     // another fund
		// 1000 + 250.50 - 100.25 = 1150.25. The balance comes without padding ("77"), and a fund
		// with no rows gives "0".
		assertEquals("1150.25", call("getBalance", "41"));
		assertEquals("77", call("getBalance", "42"));
		assertEquals("0", call("getBalance", "43"));
	}

	@Test
	public void fiscalYearStartsOnJulyFirst() throws Exception {
		post(41, "01", 10, 0, "2024-01-15");
		post(41, "01", 5, 0, "2023-07-01");
		post(41, "01", 1, 0, "2023-06-30");
		finance.dateFROM = "02/01/2024";        // a date in the spring belongs to the year begun last July
		finance.dateTO = "2024-02-01";
		// 10 + 5 = 15: the year runs from 2023-07-01 although fiscalStart still says 2024-07-01,
		// so the year follows dateFROM; the June 30 row is left out.
		assertEquals("15", call("getBalance", "41"));
	}

	@Test
	public void aClosedMonthCanNoLongerBeEdited() throws Exception {
		// True means the month is still open for editing.
		assertTrue((Boolean) call("CheckMonthForClosure", "09-15-2024"));
		PreparedStatement ps = db.prepareStatement("INSERT INTO closeout (ctdistrict, ctschool, ctfiscal, ctmonth) "
				+ "VALUES (?, ?, ?, ?)");
		ps.setString(1, DISTRICT);
		ps.setString(2, SCHOOL);
		ps.setDate(3, java.sql.Date.valueOf("2024-07-01"));
		// ctmonth has no leading zero, and ctfiscal is the fiscal year's first day.
		ps.setString(4, "9");
		ps.executeUpdate();
		assertFalse((Boolean) call("CheckMonthForClosure", "09-15-2024"));
		// Dates with dashes and with slashes are both read month first.
		assertFalse((Boolean) call("CheckMonthForClosure", "09/01/2024"));
		assertTrue((Boolean) call("CheckMonthForClosure", "10-01-2024"));
	}

	@Test
	public void amountsShowWithTwoDecimals() {
		// Amounts are rounded to two places (1234.567 gives 1234.57), and a negative keeps its
		// sign.
		assertEquals("12.50", finance.getChop(12.5));
		assertEquals("1234.57", finance.getChop(1234.567));
		assertEquals("-3.00", finance.getChop(-3));
	}

	/**
	 * Reaches private one-String methods of fiFinance.
	 */
	private Object call(String name, String arg) throws Exception {
		Method m = fiFinance.class.getDeclaredMethod(name, String.class);
		m.setAccessible(true);
		return m.invoke(finance, arg);
	}

	private void set(String name, Object value) throws Exception {
		Field f = fiFinance.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(finance, value);
	}

	/**
	 * Also used by TuitionAgingTest to skip its report's constructor.
	 */
	static sun.misc.Unsafe unsafe() throws Exception {
		Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		return (sun.misc.Unsafe) f.get(null);
	}
}
