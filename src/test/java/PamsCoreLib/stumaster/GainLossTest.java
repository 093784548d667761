/*
 * Exercises stGainLoss on in-memory PamsData with no database. calcGainLoss counts school 001's
 * entries and leaves between two dates, and getDetailList returns one vector per listed student.
 * The static gainColumn and lossColumn map an entry or leave code to its count column.
 */
package PamsCoreLib.stumaster;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

import com.belbetec.PamsDataTypes.Types.PamsData;

/** Gains and losses between two dates: which column an entry or leave counts in, and who is listed. */
public class GainLossTest {

	/**
	 * These names must stay in the same order as the values row builds, because each value is
	 * matched to its header by position.
	 */
	private static final String[] COLUMNS = {"stgrade", "stschool", "stsidno", "stssn", "stlname", "stfname", "stmidname",
			"stgender", "stethnic", "stedate", "stecode", "stldate", "stlcode", "sttransfrom", "sttransto"};

	private static Vector row(String sidno, String edate, String ecode, String ldate, String lcode) {
		// Every row is grade 05 at school 001, and the SSN and first name are built from the id,
		// so listed rows are told apart by cell 2.
		Vector r = new Vector();
		for (String v : new String[] {"05", "001", sidno, "999" + sidno, "Doe", sidno, "", "F", "1", edate, ecode, ldate, lcode,
				"", ""}) {
			r.add(v);
		}
		return r;
	}

	private static Vector detail(boolean firstDay, Vector codes, Vector... rows) {
		Vector header = new Vector();
		for (String c : COLUMNS) header.add(c);
		Vector data = new Vector();
		for (Vector r : rows) data.add(r);
		stGainLoss gl = new stGainLoss(new PamsData(header, data), null);
		// The window dates are MM-dd-yyyy while row dates are yyyy-MM-dd; the final false flag is
		// the same in every test.
		gl.calcGainLoss("001", "08-12-2024", "10-31-2024", firstDay, false, codes);
		return gl.getDetailList();
	}

	private static Vector codes(String... c) {
		Vector v = new Vector();
		// Every code list begins with an empty entry, followed by the chosen entry codes.
		v.add("");
		for (String s : c) v.add(s);
		return v;
	}

	@Test
	public void entryAndLeaveCodesCountInTheirColumns() {
		// E1 and E3 share column 2, E4 and E5 share column 1, E6 goes to 0 and E2 to 3. Among
		// leave codes T1 goes to 2, T4 to 1, T5 to 0 and T0 to 3.
		assertEquals(2, stGainLoss.gainColumn("E1"));
		assertEquals(2, stGainLoss.gainColumn("E3"));
		assertEquals(1, stGainLoss.gainColumn("E4"));
		assertEquals(1, stGainLoss.gainColumn("E5"));
		assertEquals(0, stGainLoss.gainColumn("E6"));
		assertEquals(3, stGainLoss.gainColumn("E2"));
		assertEquals(2, stGainLoss.lossColumn("T1"));
		assertEquals(1, stGainLoss.lossColumn("T4"));
		assertEquals(0, stGainLoss.lossColumn("T5"));
		assertEquals(3, stGainLoss.lossColumn("T0"));
	}

	@Test
	public void aLateEntryThatLeftIsAGainAndALoss() {
		Vector d = detail(false, codes("E1", "E4"), row("1", "2024-09-03", "E4", "2024-10-01", "T3"));
		assertEquals(1, d.size());
		Vector r = (Vector) d.get(0);
		// The E4 entry and the T3 leave set cells 9, 12, 14 and 17 to 1 and leave 18 empty. Cells
		// 19 and 20 show each date as MM-dd-yyyy followed by its code.
		assertEquals("1", r.get(9));
		assertEquals("1", r.get(12));
		assertEquals("1", r.get(14));
		assertEquals("1", r.get(17));
		assertEquals("", r.get(18));
		assertEquals("09-03-2024/E4", r.get(19));
		assertEquals("10-01-2024/T3", r.get(20));
	}

	@Test
	public void anEntryOnTheBeginDateIsMarkedAsAFirstDayChange() {
		Vector r = (Vector) detail(false, codes("E1"), row("2", "2024-08-12", "E1", "", "")).get(0);
		// An entry on the begin date sets cell 6, not cell 7, the cell used for enrollments before
		// the window.
		assertEquals("1", r.get(6));
		assertEquals("", r.get(7));
		assertEquals("", r.get(12));
	}

	@Test
	public void studentsEnrolledBeforeTheBeginDateAreListedOnlyWhenFirstDayIsAskedFor() {
		Vector before = row("3", "2024-08-01", "E1", "", "");
		// Without firstDay an enrollment that started before the window is left out; with it the
		// student is listed with cell 7 set.
		assertEquals(0, detail(false, codes("E1"), before).size());
		Vector shown = (Vector) detail(true, codes("E1"), before).get(0);
		assertEquals("", shown.get(6));
		assertEquals("1", shown.get(7));
	}

	@Test
	public void onlyTheChosenEntryCodesAreListed() {
		Vector d = detail(false, codes("E1"), row("4", "2024-09-03", "E4", "", ""), row("5", "2024-09-04", "E1", "", ""));
		assertEquals(1, d.size());
		assertEquals("5", ((Vector) d.get(0)).get(2));
	}

	@Test
	public void entriesAfterTheEndDateDoNotCount() {
		// The entry date falls after the 10-31-2024 end date, so nobody is listed.
		assertEquals(0, detail(false, codes("E1"), row("6", "2024-11-04", "E1", "", "")).size());
	}
}
