package PamsCoreLib.sped;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The special education timelines of seDueDateUtility (the compliance work register's due
 * dates): evaluation, re-evaluation, age limits and annual IEP dates in working days, the
 * end-of-school-year extension, the report's window and options, and a vacation of the special
 * education calendar (school 999) inserted into the database.
 */
public class DueDateRulesTest {

	/**
	 * SimpleDateFormat keeps state, so this shared instance needs the tests to run one at a time.
	 */
	private static final SimpleDateFormat YMD = new SimpleDateFormat("yyyy-MM-dd");

	private static Date d(String s) throws Exception {
		return YMD.parse(s);
	}

	/** a student's parameters as the work register passes them, listing ten years ahead */
	private static HashMap params(String prime) throws Exception {
		HashMap p = new HashMap();
		p.put("asofdateD", d("2020-01-06"));
		p.put("numWeeks", Integer.valueOf(520));
		p.put("Prime", prime);
		p.put("privateSchoolS", "001");
		p.put("readOpsB", "false");
		p.put("ieptype", "1");
		p.put("extR", "");
		p.put("extR2", "");
		p.put("extR3", "");
		p.put("extR4", "");
		return p;
	}

	/** action -> due date of the rows */
	private static HashMap dues(PamsData data) throws Exception {
		HashMap m = new HashMap();
		if (data.first()) {
			do {
				m.put(data.getString("action"), data.getString("due"));
			} while (data.next());
		}
		return m;
	}

	@Test
	public void initialEvaluationIsDue59WorkingDaysAfterTheDecisionPlusExtensions() throws Exception {
		HashMap p = params("");
		p.put("sedecisioniecode", "Y");
		p.put("DecisionDateInitialEval", d("2023-01-09"));
		// With no connection there are no calendar vacations, only weekends. Counting starts the
		// day after the decision: Monday 2023-01-09 + 59 working days = Friday 2023-03-31.
		assertEquals("2023/03/31", dues(new seDueDateUtility().ReturnDates(null, p)).get("IE Due"));

		p.put("extR", "4"); // 60 more working days
		// Friday 2023-03-31 + 60 working days = 12 weeks, so Friday 2023-06-23.
		assertEquals("2023/06/23 *4", dues(new seDueDateUtility().ReturnDates(null, p)).get("IE Due"));

		// no decision yet, or already reported: nothing due
		p.put("sedecisioniecode", "N");
		assertFalse(dues(new seDueDateUtility().ReturnDates(null, p)).containsKey("IE Due"));
	}

	@Test
	public void endOfSchoolYearExtensionCarriesTheCountToSeptember() throws Exception {
		HashMap p = params("");
		p.put("sedecisioniecode", "Y");
		p.put("extR", "2");
		// within 30 working days of May 31: 59 working days from September 1
		p.put("DecisionDateInitialEval", d("2023-05-15"));
		// Counting restarts the day after September 1: Monday 2023-09-04 is day 1, and day 59 is
		// Thursday 2023-11-23.
		assertEquals("2023/11/23 *2", dues(new seDueDateUtility().ReturnDates(null, p)).get("IE Due"));
		// 37 working days done before May 31: the other 21 from September 1
		p.put("DecisionDateInitialEval", d("2023-04-10"));
		assertEquals("2023/10/02 *2", dues(new seDueDateUtility().ReturnDates(null, p)).get("IE Due"));
		// a decision after the summer counts as usual
		p.put("DecisionDateInitialEval", d("2023-09-11"));
		// Monday 2023-09-11: 4 days that week plus 11 weeks lands on Friday 2023-12-01.
		assertEquals("2023/12/01 *2", dues(new seDueDateUtility().ReturnDates(null, p)).get("IE Due"));
	}

	@Test
	public void reEvaluationIsDueEveryThreeYearsWithItsNotice59WorkingDaysBefore() throws Exception {
		HashMap p = params("11");
		p.put("DateReporttoSupervisor", d("2020-03-02"));
		p.put("birthD", d("2010-01-01"));
		p.put("iepDate", d("2022-10-01")); // a Saturday
		HashMap m = dues(new seDueDateUtility().ReturnDates(null, p));
		// The re-evaluation is due three years after 2020-03-02. The notice is due 59 working days
		// earlier, on Friday 2022-12-09.
		assertEquals("2023/03/02", m.get("RE Due"));
		assertEquals("2022/12/09", m.get("RE Note"));
		// the annual IEP a year later, moved back from the weekend
		assertEquals("2023/09/29", m.get("IEP Due"));
		assertFalse(m.containsKey("DD Due"));
	}

	@Test
	public void developmentalDelayAndNonCategoricalEndAtTheirAgeLimits() throws Exception {
		HashMap p = params("07");
		p.put("DateReporttoSupervisor", d("2021-09-01"));
		p.put("birthD", d("2014-06-10")); // 9 on a Saturday
		HashMap m = dues(new seDueDateUtility().ReturnDates(null, p));
		// The ninth birthday, 2023-06-10, is a Saturday, so the date moves back to Friday 06/09;
		// this age limit comes before the three-year re-evaluation. The DD notice is 59 working
		// days before that Friday, on Monday 2023-03-20.
		assertEquals("2023/06/09", m.get("RE Due"));
		assertEquals("2023/03/20", m.get("DD Due"));

		p.put("Prime", "17");
		p.put("birthD", d("2017-06-10")); // 6 on a Saturday
		m = dues(new seDueDateUtility().ReturnDates(null, p));
		assertEquals("2023/06/09", m.get("RE Due"));
		assertEquals("2023/03/20", m.get("NOCAT"));
	}

	@Test
	public void firstIepAndNoExceptionality() throws Exception {
		HashMap p = params("05");
		p.put("DateReporttoSupervisor", d("2023-01-09"));
		// The first IEP is due 30 working days after Monday 2023-01-09, which is Monday
		// 2023-02-20. IEP type 4 gets no first-IEP date.
		assertEquals("2023/02/20", dues(new seDueDateUtility().ReturnDates(null, p)).get("1st IEP"));
		p.put("ieptype", "4");
		assertFalse(dues(new seDueDateUtility().ReturnDates(null, p)).containsKey("1st IEP"));

		// 24 (no exceptionality): no re-evaluation or IEP dates
		p = params("24");
		p.put("DateReporttoSupervisor", d("2023-01-09"));
		assertTrue(dues(new seDueDateUtility().ReturnDates(null, p)).isEmpty());

		// a referral: notice to the parent 9 working days after the request
		p = params("");
		p.put("sescreendeccode", "3");
		p.put("serecreqpaservdate", d("2023-01-09"));
		assertEquals("2023/01/20", dues(new seDueDateUtility().ReturnDates(null, p)).get("ParNote"));
	}

	@Test
	public void theReportListsTheWindowPlotsTheFirstWeeksAndKeepsTheChosenActions() throws Exception {
		HashMap p = params("11");
		p.put("asofdateD", d("2023-03-27")); // a Monday
		p.put("numWeeks", Integer.valueOf(12));
		p.put("DateReporttoSupervisor", d("2020-03-29")); // RE due 2023-03-29, Wednesday
		p.put("iepDate", d("2022-03-20")); // IEP due 2023-03-20: late
		PamsData data = new seDueDateUtility().ReturnDates(null, p);
		HashMap week = new HashMap();
		HashMap seven = new HashMap();
		data.first();
		do {
			week.put(data.getString("action"), data.getString("week").trim());
			seven.put(data.getString("action"), data.getString("seven"));
		} while (data.next());
		// The as-of date is a Monday, so the re-evaluation due on Wednesday 2023-03-29 falls in
		// the first plotted week. Past dates are marked "Y".
		assertEquals("W", week.get("RE Due"));
		assertEquals("Y", week.get("IEP Due"));
		assertEquals("Y", week.get("RE Note")); // due in 2022: late
		assertEquals(3, data.getRowCount());

		// only the chosen actions
		p.put("readOpsB", "true");
		// When readOpsB is true, an action is chosen by putting its name in the map as its own
		// key.
		p.put("IEP Due", "IEP Due");
		data = new seDueDateUtility().ReturnDates(null, p);
		assertEquals(1, data.getRowCount());
		data.first();
		assertEquals("IEP Due", data.getString("action"));

		// a due date after the window is left out; one in weeks 7+ is counted, not plotted
		p = params("11");
		p.put("asofdateD", d("2022-10-10"));
		p.put("numWeeks", Integer.valueOf(10));
		// The window runs ten weeks from Monday 2022-10-10. Friday 2022-12-09 falls in the week of
		// 2022-12-05, which is week 9, so "seven" holds 9 and "week" is empty.
		p.put("DateReporttoSupervisor", d("2020-03-02")); // RE Note 2022-12-09, RE Due 2023-03-02
		data = new seDueDateUtility().ReturnDates(null, p);
		HashMap rows = new HashMap();
		data.first();
		do {
			rows.put(data.getString("action"), data.getString("week").trim() + "|" + data.getString("seven"));
		} while (data.next());
		assertFalse(rows.containsKey("RE Due"));
		assertEquals("|9", rows.get("RE Note"));
		assertEquals("Y|", rows.get("1st IEP"));
	}

	@Test
	public void vacationsOfTheSpecialEducationCalendarAreNotWorkingDays() throws Exception {
		// This uses pams.test.url, not pams.url. The expected date assumes no other school 999
		// calendar entry falls between 2023-01-09 and 2023-04-07.
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		try {
			// Deleting first removes a break left by a failed run; a second copy would not change
			// the date but would remain afterwards.
			db.createStatement().execute("DELETE FROM calendar WHERE clschool = '999' AND cldescr = 'T9 TEST BREAK'");
			db.createStatement().execute("INSERT INTO calendar (clyear, cltype, clschool, clstart, clend, cldescr) "
					+ "VALUES ('2223', '30', '999', '2023-02-20', '2023-02-24', 'T9 TEST BREAK')");
			HashMap p = params("");
			p.put("sedecisioniecode", "Y");
			p.put("DecisionDateInitialEval", d("2023-01-09"));
			// The five weekdays of the break push Friday 2023-03-31 to Friday 2023-04-07.
			assertEquals("2023/04/07", dues(new seDueDateUtility().ReturnDates(db, p)).get("IE Due"));
		} finally {
			db.createStatement().execute("DELETE FROM calendar WHERE clschool = '999' AND cldescr = 'T9 TEST BREAK'");
			db.close();
		}
	}
}
