/*
 * Exercises the daily medication report, the administration log report and the schedule loader on
 * one student with one prescription and one logged dose in district TM. Before each test, the code
 * opens a new connection, clears district TM and inserts the rows again. Because of this, a test
 * that deletes the dose or sets the prescription to PRN does not affect the next test. The mar
 * helper fixes the year, district, school and location type, and varies only the date and the
 * not-given filter.
 */
package PamsCoreLib.health;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The medication administration record: which doses are due on a day (the prescription's
 * weekdays and times), what was given and what is left on hand, the log of a date range, and
 * the schedule of a prescription.
 */
public class MedicationLogTest {

	/**
	 * The system property pams.url picks the database; the connection uses user postgres with an
	 * empty password.
	 */
	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");
	private Connection db;

	@Before
	public void connect() throws Exception {
		db = DriverManager.getConnection(URL, "postgres", "");
		// Removes rows an interrupted run may have left, so the inserts below start from a known
		// state.
		cleanUp();
		// sthomeroom holds the value the report later shows as Teacher when the location type is
		// the homeroom teacher.
		db.createStatement().execute("INSERT INTO stu0001 (styear, stdistrict, stschool, stsidno, stlname, stfname, stgrade, sthomeroom) "
				+ "VALUES ('2425', 'TM', '001', 'TM001', 'Doe', 'John', '04', 'Smith')");
		// 30 tablets, one at a time, on Mondays and Wednesdays at 08:00 and 12:00, from September.
		db.createStatement().execute("INSERT INTO prescription (prdistrict, prschool, prsidno, prprescriptionid, prscriptuuid, prname, "
				+ "prdosage, prdosagetype, prdosageqty, prqtyreceived, prtimes, prfrequency, prmonday, prwednesday, prstatus, prbegindate) "
				+ "VALUES ('TM', '001', 'TM001', '1', 'u-1', 'Ritalin', 10, 'mg', '1', 30, '08:00|12:00', '', 'Y', 'Y', 'Active', '2024-09-01')");
		// Given on Monday 09/02/2024 at 08:00.
		db.createStatement().execute("INSERT INTO prescriptionlog (pldistrict, plschool, plsidno, plprescriptionid, plscriptuuid, "
				+ "pladministered, pladministeredtime, plscheduledtime, pladministeredby, pldosage, plstatus, pltype) "
				+ "VALUES ('TM', '001', 'TM001', '1', 'u-1', '2024-09-02', '08:05', '08:00', 'Nurse One', 1, 'A', '0')");
	}

	@After
	public void close() throws Exception {
		cleanUp();
		db.close();
	}

	/**
	 * Deletes log rows first, then prescriptions, then students, which is the reverse of the
	 * insert order.
	 */
	private void cleanUp() throws Exception {
		db.createStatement().execute("DELETE FROM prescriptionlog WHERE pldistrict = 'TM'");
		db.createStatement().execute("DELETE FROM prescription WHERE prdistrict = 'TM'");
		db.createStatement().execute("DELETE FROM stu0001 WHERE stdistrict = 'TM'");
	}

	/**
	 * The Date parameter is month/day/year; ShowNonA set to Y limits the report to doses not
	 * given, and an empty value lists every scheduled dose.
	 */
	private PamsData mar(String date, String notGivenOnly) {
		HashMap p = new HashMap();
		p.put("year", "2425");
		p.put("district", "TM");
		p.put("school", "001");
		p.put("Date", date);
		p.put("LocationType", "Homeroom Teacher");
		p.put("ShowNonA", notGivenOnly);
		// The report is a static call, and its third argument is passed as null.
		return heDailyMarReportLogic.heDailyMarReportLogic(db, p, null);
	}

	@Test
	public void theMarListsEachTimeOfTheDayWithWhatWasGivenAndWhatIsLeft() throws Exception {
		PamsData monday = mar("09/02/2024", "");
		// Monday is a prescription day with two times, so the report has two rows, and the 08:00
		// row comes first.
		assertEquals(2, monday.getRowCount());
		monday.first();
		assertEquals("08:00", monday.getString("Scheduled Time"));
		assertEquals("Doe, John", monday.getString("Student Name"));
		assertEquals("08:05", monday.getString("Admin. Time"));
		assertEquals("Nurse One", monday.getString("Admin. Nurse"));
		// Qty is what remains on hand: 30 received less the 1 given gives 29. Any trailing .0 is
		// stripped in case the value comes back as a decimal.
		assertEquals("29", monday.getString("Qty").replaceAll("\\.0+$", ""));
		assertEquals("Smith", monday.getString("Teacher"));
		monday.next();
		assertEquals("12:00", monday.getString("Scheduled Time"));
		// The noon dose has no log row, so its administration time is empty.
		assertEquals("", monday.getString("Admin. Time"));
	}

	@Test
	public void onlyTheDosesNotGivenAndOnlyTheDaysOfThePrescriptionAreListed() throws Exception {
		PamsData notGiven = mar("09/02/2024", "Y");
		assertEquals(1, notGiven.getRowCount());
		// Cell 0 of a row is the scheduled time.
		assertEquals("12:00", notGiven.getCell(0, 0));
		// Tuesday is not one of the prescription's weekdays, so nothing is listed. Wednesday lists
		// both times even though nothing was given. The Monday before the begin date lists
		// nothing.
		assertEquals(0, mar("09/03/2024", "").getRowCount());
		assertEquals(2, mar("09/04/2024", "").getRowCount());
		assertEquals(0, mar("08/26/2024", "").getRowCount());
	}

	@Test
	public void theLogListsTheDosesOfTheDatesAndADoseCanBeDeleted() throws Exception {
		HashMap p = new HashMap();
		// BuildTableData selects the listing; the same entry point deletes a row when
		// DeleteFromLog is passed instead.
		p.put("BuildTableData", "BuildTableData");
		p.put("year", "2425");
		p.put("district", "TM");
		p.put("school", "001");
		p.put("StartDate", "09/01/2024");
		p.put("EndDate", "09/30/2024");
		PamsData log = heAdminLogReportLogic.heAdminLogReportLogic(db, p, null);
		assertEquals(1, log.getRowCount());
		// A log row has 15 cells: cell 4 is the drug, cell 5 the date given, and cell 14 the
		// record number that the delete needs.
		assertEquals(15, log.getRow(0).size());
		assertEquals("Ritalin", log.getCell(4, 0));
		assertEquals("09/02/2024", log.getCell(5, 0));

		HashMap d = new HashMap();
		d.put("DeleteFromLog", "DeleteFromLog");
		d.put("recnum", log.getCell(14, 0));
		PamsData done = heAdminLogReportLogic.heAdminLogReportLogic(db, d, null);
		done.first();
		// An empty result string means the delete went through.
		assertEquals("", done.getString("result"));
		assertEquals(0, heAdminLogReportLogic.heAdminLogReportLogic(db, p, null).getRowCount());
		// With the dose deleted, both Monday times now count as not given.
		assertEquals(2, mar("09/02/2024", "Y").getRowCount());
	}

	@Test
	public void theScheduleHasALineForEachTimeOrAsNeeded() throws Exception {
		// These parameter names are capitalized, unlike those of the two report calls.
		HashMap p = new HashMap();
		p.put("District", "TM");
		p.put("StudentSidno", "TM001");
		p.put("PrescriptionID", "1");
		p.put("CurrentScriptUUID", "u-1");
		PamsData result = heMedicationSystemLogic.LoadAdministrationSchedule(db, p, null);
		result.first();
		// The schedule comes back as a nested PamsData in the ScheduleTable cell of the first
		// result row.
		PamsData schedule = (PamsData) result.getObject("ScheduleTable");
		assertEquals(2, schedule.getRowCount());
		// Cell 0 is the begin date and cell 2 the time; the two rows match the two bar-separated
		// times in prtimes.
		assertEquals("09/01/2024", schedule.getCell(0, 0));
		assertEquals("12:00", schedule.getCell(2, 1));
		// With a PRN frequency, the per-time rows give way to a single As Needed row.
		db.createStatement().execute("UPDATE prescription SET prfrequency = 'PRN' WHERE prdistrict = 'TM'");
		result = heMedicationSystemLogic.LoadAdministrationSchedule(db, p, null);
		result.first();
		schedule = (PamsData) result.getObject("ScheduleTable");
		assertEquals(1, schedule.getRowCount());
		assertEquals("As Needed", schedule.getCell(2, 0));
	}
}
