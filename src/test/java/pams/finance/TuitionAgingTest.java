package pams.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * How the tuition balance report (fiTuitionStanding) ages what an account still owes: by its
 * payment plan code and the days from the fiscal year's start to the report date, the remaining
 * balance is current, 30 or 60 days past due. Plan A owes everything after 30 days; plan D owes
 * half the budget after 30 days and the rest after 60. The screen's constructor builds its window,
 * so the rule runs on an instance made without it.
 */
public class TuitionAgingTest {

	private fiTuitionStanding report;

	@Before
	public void report() throws Exception {
		report = (fiTuitionStanding) LedgerRulesTest.unsafe().allocateInstance(fiTuitionStanding.class);
		// Days count from here to dateTO, so 2024-07-31 is 30 days.
		report.fiscalStart = "2024-07-01";
	}

	private boolean age(String code, String endDate, String budget, String remain) {
		report.dateTO = endDate;
		return report.calculatePastDue(code, budget, remain);
	}

	@Test
	public void planAOwesTheWholeBalanceAfterThirtyDays() {
		// Exactly 30 days is not yet past due.
		assertFalse(age("A", "2024-07-31", "1000", "400"));    // 30 days
		assertEquals("400", report.currentOwe);
		assertTrue(age("A", "2024-08-15", "1000", "400"));     // 45 days
		assertEquals("400", report.past30);
		assertEquals("0", report.currentOwe);
		// Each call rewrites the buckets, so past30 falls back to "0".
		assertTrue(age("A", "2024-10-15", "1000", "400"));     // 106 days
		assertEquals("400", report.past60);
		assertEquals("0", report.past30);
	}

	@Test
	public void planDOwesHalfAfterThirtyDaysAndTheRestAfterSixty() {
		// Half of the 1000 budget is 500; of the 800 remaining, 300 lies above it.
		assertFalse(age("D", "2024-07-20", "1000", "800"));    // 19 days: the part above half is current
		assertEquals("300.0", report.currentOwe);
		assertTrue(age("D", "2024-08-15", "1000", "800"));     // 45 days: half is due, the rest is 30 days late
		assertEquals("500.0", report.currentOwe);
		assertEquals("300.0", report.past30);
		// With 700 remaining, 500 is 30 days late and the 200 above half is 60 days late.
		assertTrue(age("D", "2024-10-01", "1000", "700"));     // 92 days: above half is 60 days late
		assertEquals("200.0", report.past60);
		assertEquals("500.0", report.past30);
	}
}
