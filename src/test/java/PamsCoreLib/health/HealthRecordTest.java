/*
 * Runs the health record's save and load entry points against a live PostgreSQL database and
 * checks the rows they leave behind. Every row written belongs to district 'TH'. cleanUp deletes
 * those rows before and after each test, so every test starts from the same empty state whatever
 * an earlier run left. Each test builds its request HashMap (often through student()), wraps
 * screen tables with table(), calls the logic, and then reads results back with one() or through
 * the returned PamsData.
 */
package PamsCoreLib.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The health record's saves and reads: screenings kept as the codes the screens translate their
 * words into, immunization dates and flags, weight screenings read back newest first, IHP care
 * plans by plan type, home medications, and the consultations of a date range.
 */
public class HealthRecordTest {

	/**
	 * The JDBC URL can be overridden with -Dpams.url; otherwise it points at a local database
	 * named pams.
	 */
	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");
	private static final String[] TABLES = {"vision", "immunizations", "weight", "healthplan", "hehomemed", "consultation"};
	private static final String[] PREFIX = {"vi", "im", "we", "hp", "hm", "co"};
	private Connection db;

	@Before
	public void connect() throws Exception {
		// A new connection is opened for every test and closed by cleanUp(true) in close().
		db = DriverManager.getConnection(URL, "postgres", "");
		// Rows left by an aborted earlier run would break the row counts asserted below, so they
		// are deleted before each test as well as after it.
		cleanUp(false);
	}

	@After
	public void close() throws Exception {
		cleanUp(true);
	}

	private void cleanUp(boolean close) throws Exception {
		for (int i = 0; i < TABLES.length; i++) {
			// TABLES and PREFIX are parallel arrays of equal length; each table's district column
			// is its prefix plus "district", for example vision gives vidistrict.
			db.createStatement().execute("DELETE FROM " + TABLES[i] + " WHERE " + PREFIX[i] + "district = 'TH'");
		}
		db.createStatement().execute("DELETE FROM stu0001 WHERE stdistrict = 'TH'");
		// heihptype has no district column, so the test plan type is removed by its name instead.
		db.createStatement().execute("DELETE FROM heihptype WHERE hename = 'Test Plan'");
		if (close) {
			db.close();
		}
	}

	/**
	 * Holds the identity and permission fields that the save calls read; "RW" is the permission
	 * the saving tests need.
	 */
	private static HashMap student() {
		HashMap p = new HashMap();
		p.put("district", "TH");
		p.put("sidno", "TH001");
		p.put("lname", "Doe");
		p.put("fname", "Jane");
		p.put("permissions", "RW");
		p.put("school", "001");
		return p;
	}

	/**
	 * Builds a PamsData from raw Vectors: the header becomes the column names, and each String[]
	 * becomes one row in the given order.
	 */
	private static PamsData table(String[] header, String[]... rows) {
		Vector h = new Vector(Arrays.asList(header));
		Vector r = new Vector();
		for (String[] row : rows) {
			r.add(new Vector(Arrays.asList(row)));
		}
		return new PamsData(h, r);
	}

	/**
	 * Returns the first column of the first row, trimmed, or null when there are no rows. A SQL
	 * NULL comes back as the text "null", because String.valueOf is given a null.
	 */
	private String one(String sql) throws Exception {
		ResultSet rs = db.createStatement().executeQuery(sql);
		return rs.next() ? String.valueOf(rs.getString(1)).trim() : null;
	}

	private static final String[] VISION = {"vigrade", "viscreendate", "vikm", "suspcond", "viacr", "viacl", "vimf", "vimb", "vicv",
			"vinearright", "vinearleft", "viprescrip", "viglasses", "viscntool", "vipl", "viright", "vileft", "vicomments", "vinurse",
			"virf", "vifollowdate1", "vifollowdate2", "recnum"};

	@Test
	public void visionWordsAreKeptAsCodesAndASecondSaveChangesTheSameRow() throws Exception {
		HashMap p = student();
		// The cells follow VISION by position. The empty last cell is recnum, so this first save
		// creates a new row.
		p.put("VisionTableData", table(VISION, new String[] {"03", "09/03/2024", "*", "A", "Fail - 25", "Pass - 20", "Pass",
				"Near Pass / Far Fail", "Attempted", "Fail - 200", "Not Tested", "Yes", "Not Tested", "", "Fail", "", "", "glasses lost",
				"Nurse One", "Yes", "10/01/2024", "", ""}));
		PamsData result = webHealthSystemLogic.SaveVisionTable(db, p, null);
		assertTrue(result.first());
		assertEquals("", result.getString("Error"));
		// In PostgreSQL, || with a NULL yields NULL, so this one string also proves that every
		// listed column was filled. The same word maps differently per column: "Not Tested" is N
		// in vinearleft but * in viglasses, and the header's suspcond value lands in visuspcond.
		// Dates typed as MM/dd/yyyy are stored as ISO, so 09/03/2024 becomes 2024-09-03.
		assertEquals("2024-09-03|*|A|F0025|P2020|P|3|A|F2200|N|Y|*|F|Y|2024-10-01|TH001|Doe",
				one("SELECT viscreendate::text || '|' || vikm || '|' || visuspcond || '|' || viacr || '|' || viacl || '|' || vimf || '|' || vimb "
						+ "|| '|' || vicv || '|' || vinearright || '|' || vinearleft || '|' || viprescrip || '|' || viglasses || '|' || vipl "
						+ "|| '|' || virf || '|' || vifollowdate1::text || '|' || visidno || '|' || vilname FROM vision WHERE vidistrict = 'TH'"));

		// This recnum is put in the last cell of the second save, so that save is expected to
		// change the same row rather than add one.
		String recnum = one("SELECT recnum FROM vision WHERE vidistrict = 'TH'");
		String[] again = {"03", "09/03/2024", "", "A", "Pass", "Pass", "Fail", "Pass", "Pass", "Pass", "Pass", "No", "No", "", "Pass", "",
				"", "", "Nurse One", "No", "", "", recnum};
		p.put("VisionTableData", table(VISION, again));
		webHealthSystemLogic.SaveVisionTable(db, p, null);
		assertEquals("1", one("SELECT count(*) FROM vision WHERE vidistrict = 'TH'"));
		// On the update, vimf's "Fail" becomes F but vimb's "Pass" becomes 1, so vimb uses its own
		// codes.
		assertEquals("F|1|N|N", one("SELECT vimf || '|' || vimb || '|' || viprescrip || '|' || virf FROM vision WHERE vidistrict = 'TH'"));
	}

	@Test
	public void aRowThatCannotBeSavedIsReportedAndTheOthersAreSaved() throws Exception {
		HashMap p = student();
		String[] header = {"imvaccinetype", "imexempt", "imdate1", "imdatedue", "imcomplete", "recnum"};
		// The second row's recnum, "not a number", is what makes that row fail.
		p.put("ImmuneTableData", table(header, new String[] {"MMR", "false", "08/15/2019", "09/01/2025", "true", ""},
				new String[] {"POLIO", "true", "", "", "false", "not a number"}));
		PamsData result = webHealthSystemLogic.SaveImmunizationTable(db, p, null);
		// The result holds one row per input row, and Error is empty for a row that was saved.
		assertEquals(2, result.getRowCount());
		result.first();
		assertEquals("", result.getString("Error"));
		result.next();
		// Rows are counted from 1 in the message, so the second input row is "row 2".
		assertTrue(result.getString("Error").startsWith("immunizations row 2"));
		// The first row was still stored even though the second failed: "false" becomes N, "true"
		// becomes Y, and both dates are stored as ISO.
		assertEquals("MMR|N|Y|2019-08-15|2025-09-01",
				one("SELECT imvaccinetype || '|' || imexempt || '|' || imcomplete || '|' || imdate1::text || '|' || imdatedue::text "
						+ "FROM immunizations WHERE imdistrict = 'TH'"));
	}

	@Test
	public void weightScreeningsAreReadBackNewestFirstWithTheirDatesAsTyped() throws Exception {
		// heStudent below loads by the stu0001 recnum, so the student row is inserted directly and
		// its generated recnum is read back.
		db.createStatement().execute("INSERT INTO stu0001 (styear, stdistrict, stschool, stsidno, stlname, stfname, stgrade) "
				+ "VALUES ('2425', 'TH', '001', 'TH001', 'Doe', 'Jane', '03')");
		int recnum = Integer.parseInt(one("SELECT recnum FROM stu0001 WHERE stdistrict = 'TH'"));
		HashMap p = student();
		String[] header = {"wegrade", "wescreendate", "weage", "weheight", "weweight", "webmi", "wepercentile", "wecomments", "recnum"};
		// The 2023 screening is listed before the 2024 one, so the order checked below comes from
		// the read, not from the insert order.
		p.put("WeightTableData", table(header, new String[] {"02", "09/01/2023", "7", "48", "50", "15.3", "40", "", ""},
				new String[] {"03", "09/04/2024", "8", "50", "60", "16.9", "55", "", ""}));
		webHealthSystemLogic.SaveHeightWeightTable(db, p, null);
		Boolean t = Boolean.TRUE, f = Boolean.FALSE;
		// Only the eighth Boolean flag is TRUE; with these flags the test expects WeightScreenings
		// to be filled.
		heStudent s = new heStudent(db, recnum, null, "stu0001", f, f, f, f, f, f, f, t, f, f, f, f, f, f, f, f, f, f);
		assertEquals("03", s.get("stgrade"));
		assertEquals(2, s.WeightScreenings.size());
		// Index 0 is the 09/04/2024 screening, the newest, even though it was saved second.
		heWeight last = (heWeight) s.WeightScreenings.get(0);
		assertEquals("09/04/2024", last.get("wescreendate"));
		// The weight may come back as "60.0" or "60.00"; the regex strips only zeros after a
		// trailing point, so "60.5" would stay unchanged.
		assertEquals("60", last.get("weweight").replaceAll("\\.0+$", ""));
		assertEquals("09/01/2023", ((heWeight) s.WeightScreenings.get(1)).get("wescreendate"));
	}

	@Test
	public void aCarePlanTakesItsNameFromItsPlanTypeAndIsSavedWithTheStudent() throws Exception {
		db.createStatement().execute("INSERT INTO heihptype (hetypecode, hename, heassessment) VALUES (99, 'Test Plan', 'assess')");
		heHealthPlan unknown = new heHealthPlan(db, null);
		// A plan type that matches no heihptype row leaves Name empty rather than failing.
		unknown.set("hpplantype", "No Such Plan");
		assertEquals("", unknown.Name);

		heStudent s = new heStudent(db, "TH", "2425", "001", "TH001", null);
		heHealthPlan plan = new heHealthPlan(db, null);
		// Setting the type code 99 fills Name from heihptype and copies the code into
		// hpplantypecode.
		plan.set("hpplantype", "99");
		assertEquals("Test Plan", plan.Name);
		assertEquals("99", plan.get("hpplantypecode"));
		plan.set("hpplantype", plan.Name);
		plan.set("recnum", "0");
		plan.set("hpstartdate", "08/01/2024");
		plan.set("hpenddate", "05/31/2025");
		s.HealthPlans.add(plan);
		// The plan is added to the student's HealthPlans list and stored by Save, which returns
		// true.
		assertTrue(s.Save());

		heStudent again = new heStudent(db, "TH", "2425", "001", "TH001", null);
		assertEquals(1, again.HealthPlans.size());
		// A fresh load finds the one plan, and UniqueName joins the name with the start and end
		// dates using " - ".
		assertEquals("Test Plan - 08/01/2024 - 05/31/2025", ((heHealthPlan) again.HealthPlans.get(0)).UniqueName);
		HashMap m = new HashMap();
		m.put("sidno", "TH001");
		m.put("district", "TH");
		PamsData ihp = webHealthSystemLogic.LoadIHPData(db, m, null);
		assertTrue(ihp.first());
		PamsData plans = (PamsData) ihp.getObject("plan");
		// getCell takes the column first: column 1 of the only row is the plan name, and column 2
		// is its start date in MM/dd/yyyy.
		assertEquals("Test Plan", plans.getCell(1, 0));
		assertEquals("08/01/2024", plans.getCell(2, 0));
	}

	/**
	 * Sends one record as element/item pairs. Wednesday and Thursday are absent and Tuesday is
	 * "false", so only Monday and Friday are on.
	 */
	private static PamsData homeMed(String medication, String begin) {
		String[][] e = {{"hmsidno", "TH001"}, {"hmdistrict", "TH"}, {"hmschool", "001"}, {"hmmedication", medication},
				{"hmbegindate", begin}, {"hmenddate", "12/20/2024"}, {"hmmedadminister", "1"}, {"hmdosage", "5"},
				{"hmdosagetype", "mg"}, {"hmmonday", "true"}, {"hmfriday", "true"}, {"hmtuesday", "false"}, {"hmcomments", "with food"}};
		return table(new String[] {"element", "item"}, e);
	}

	@Test
	public void homeMedicationsAreSavedOnlyWithPermissionAndReadBackForTheTable() throws Exception {
		HashMap p = new HashMap();
		// "NA" is expected to refuse the save before the data is used.
		p.put("permissions", "NA");
		p.put("HomeMedData", homeMed("Amoxicillin", "09/01/2024"));
		PamsData denied = webHealthSystemLogic.SaveHomeMed(db, p, null);
		denied.first();
		assertEquals("failed", denied.getString("result"));

		p.put("permissions", "RW");
		// A record without a medication name is refused even with "RW".
		p.put("HomeMedData", homeMed("", "09/01/2024"));
		PamsData noName = webHealthSystemLogic.SaveHomeMed(db, p, null);
		noName.first();
		assertEquals("failed", noName.getString("result"));

		p.put("HomeMedData", homeMed("Amoxicillin", "09/01/2024"));
		PamsData saved = webHealthSystemLogic.SaveHomeMed(db, p, null);
		saved.first();
		assertEquals("success", saved.getString("result"));

		HashMap q = new HashMap();
		q.put("sidno", "TH001");
		q.put("district", "TH");
		PamsData rows = webHealthSystemLogic.LoadHomeMedTable(db, q, null);
		assertEquals(1, rows.getRowCount());
		Vector row = rows.getRow(0);
		// The table row is expected to join dosage and type as "5 mg" and list only the true days,
		// as "Monday Friday". Cell 8, read next, is the record number used for the delete.
		assertEquals(Arrays.asList("", "Amoxicillin", "09/01/2024", "12/20/2024", "1", "5 mg", "Monday Friday", "with food"),
				row.subList(0, 8));

		HashMap d = new HashMap();
		d.put("permissions", "RW");
		// The delete is keyed only by the record number taken from the loaded row.
		d.put("homemedrecnum", row.get(8));
		PamsData deleted = webHealthSystemLogic.DeleteHomeMedRecord(db, d, null);
		deleted.first();
		assertEquals("success", deleted.getString("result"));
		assertEquals(0, webHealthSystemLogic.LoadHomeMedTable(db, q, null).getRowCount());
	}

	@Test
	public void theConsultationReportListsTheVisitsOfTheDateRangeOnly() throws Exception {
		// One visit falls inside September 2024 and one falls outside, so the single row below
		// proves the range filter.
		db.createStatement().execute("INSERT INTO consultation (codistrict, coschool, cosidno, coscreendate, cotime, codxcode, coreason) VALUES "
				+ "('TH', '001', 'TH001', '2024-09-03', '09:00', '7840', 'headache'), "
				+ "('TH', '001', 'TH001', '2024-10-15', '10:00', '7806', 'fever')");
		HashMap p = new HashMap();
		p.put("year", "2425");
		p.put("district", "TH");
		p.put("school", "001");
		p.put("startDate", "09/01/2024");
		p.put("endDate", "09/30/2024");
		PamsData rows = heConsultByDateRangeReportLogic.heConsultByDateRangeReportLogic(db, p, null);
		assertEquals(1, rows.getRowCount());
		assertEquals("headache", rows.getCell(5, 0));
		// Column 8 holds the visit date, turned back from ISO into MM/dd/yyyy.
		assertEquals("09/03/2024", rows.getCell(8, 0));
		// The second visit's reason must appear nowhere in the rows, not just in the cells checked
		// above.
		assertFalse(rows.get_ROWS().toString().contains("fever"));
	}
}
