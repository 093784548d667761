/*
 * Tests the lunch tracker's category summary, its per-person detail and its list of serving lines,
 * and prints the summary through a compiled Jasper report. Before each test, the code reconnects
 * and reinserts six meal rows for district TL, and the teardown deletes them. The params helper
 * always limits dates to September, so the October lunch is outside every count below.
 */
package PamsCoreLib.lunch;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The lunch counts: meals counted by meal and by free (LU1), reduced (LU2) and paid (other)
 * code, adult meals and milks apart, per category or per person, within the dates and grades.
 */
public class LunchTrackerTest {

	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");
	private Connection db;

	@Before
	public void connect() throws Exception {
		db = DriverManager.getConnection(URL, "postgres", "");
		db.createStatement().execute("DELETE FROM lunchtracker WHERE ltdistrict = 'TL'");
		// The column list is shared by every row of the single insert that follows.
		String cols = "INSERT INTO lunchtracker (ltdistrict, ltschool, ltyear, ltdate, ltline, ltmeal, ltcat, ltsidno, ltname, ltgrade, "
				+ "ltcode, ltadult, ltmilk) VALUES ";
		// The rows are a free-code student with a lunch with milk and a breakfast, a reduced-code
		// student with milk, a student with another code on line B, an adult staff lunch, and an
		// October lunch.
		db.createStatement().execute(cols
				+ "('TL', '001', '2425', '2024-09-03', 'A', 'LUN', 'STUDENT', 'TL1', 'Doe, Ann', '03', 'LU1', false, true), "
				+ "('TL', '001', '2425', '2024-09-03', 'A', 'BRK', 'STUDENT', 'TL1', 'Doe, Ann', '03', 'LU1', false, false), "
				+ "('TL', '001', '2425', '2024-09-04', 'A', 'LUN', 'STUDENT', 'TL2', 'Roe, Bob', '05', 'LU2', false, true), "
				+ "('TL', '001', '2425', '2024-09-04', 'B', 'LUN', 'STUDENT', 'TL3', 'Poe, Cy', '11', 'LU4', false, false), "
				+ "('TL', '001', '2425', '2024-09-04', 'B', 'LUN', 'STAFF', 'E1', 'Teacher, T', '', 'LU3', true, false), "
				+ "('TL', '001', '2425', '2024-10-01', 'A', 'LUN', 'STUDENT', 'TL1', 'Doe, Ann', '03', 'LU1', false, false)");
	}

	@After
	public void close() throws Exception {
		db.createStatement().execute("DELETE FROM lunchtracker WHERE ltdistrict = 'TL'");
		db.close();
	}

	/**
	 * ALL for line or meal takes every line or meal, and empty grade bounds apply no grade filter.
	 */
	private HashMap params(String line, String meal, String gradeFrom, String gradeTo) {
		HashMap p = new HashMap();
		p.put("district", "TL");
		p.put("school", "001");
		p.put("year", "2425");
		p.put("line", line);
		p.put("meal", meal);
		p.put("gradeFrom", gradeFrom);
		p.put("gradeTo", gradeTo);
		p.put("dateFrom", "09/01/2024");
		p.put("dateTo", "09/30/2024");
		return p;
	}

	@Test
	public void theSummaryCountsFreeReducedAndPaidMealsPerCategoryWithAdultsApart() throws Exception {
		// There is one row per category, and STAFF comes before STUDENT.
		Vector rows = new lunchTrackerLogic(db).getSummaryList(params("ALL", "ALL", "", ""));
		assertEquals(2, rows.size());
		// category, breakfast F/S/P, lunch F/S/P, supper F/S/P, snack F/S/P, student meals, adult meals, milk
		assertEquals(Arrays.asList("STAFF", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "1", "0"), rows.get(0));
		// Worked count for STUDENT: 1 free breakfast, then 1 free, 1 reduced and 1 paid lunch,
		// which makes 4 student meals, plus 2 milks.
		assertEquals(Arrays.asList("STUDENT", "1", "0", "0", "1", "1", "1", "0", "0", "0", "0", "0", "0", "4", "0", "2"), rows.get(1));
	}

	@Test
	public void theSummaryPrintsThroughTheLunchSummaryReport() throws Exception {
		Vector rows = new lunchTrackerLogic(db).getSummaryList(params("ALL", "ALL", "", ""));
		// JRTableModelDataSource hands the report its fields by these column names, given in the
		// order of the summary row's sixteen cells.
		Vector head = new Vector(Arrays.asList("cat", "bFree", "bSub", "bPaid", "lFree", "lSub", "lPaid", "sFree", "sSub", "sPaid",
				"snFree", "snSub", "snPaid", "stuMeal", "adultMeal", "milk"));
		HashMap p = new HashMap();
		p.put("Header.Title", "Category Summary Report");
		p.put("Header.Date", new java.util.Date());
		// The report is filled from the compiled file on the classpath, using the title and date
		// parameters.
		net.sf.jasperreports.engine.JasperPrint print = net.sf.jasperreports.engine.JasperFillManager.fillReport(
				getClass().getResourceAsStream("/jasper/LunchSummary.jasper"), p,
				new net.sf.jasperreports.engine.data.JRTableModelDataSource(new javax.swing.table.DefaultTableModel(rows, head)));
		assertEquals(1, print.getPages().size());
		String text = "";
		// Gathers the text of every text element on the only page, so the check below can look for
		// both category names.
		for (Object e : ((net.sf.jasperreports.engine.JRPrintPage) print.getPages().get(0)).getElements()) {
			if (e instanceof net.sf.jasperreports.engine.JRPrintText) {
				text += ((net.sf.jasperreports.engine.JRPrintText) e).getText() + " ";
			}
		}
		assertEquals(true, text.contains("STUDENT") && text.contains("STAFF"));
	}

	@Test
	public void theDetailIsPerPersonAndKeepsToTheLineMealAndGrades() throws Exception {
		lunchTrackerLogic l = new lunchTrackerLogic(db);
		// Only line A lunches in September are included: the free student's and the reduced
		// student's.
		Vector rows = l.getDetailList(params("A", "LUN", "", ""));
		assertEquals(2, rows.size());
		// Only the first eleven cells are compared: category, line, grade, student number, name
		// and six counts.
		assertEquals(Arrays.asList("STUDENT", "A", "03", "TL1", "Doe, Ann", "0", "0", "0", "1", "0", "0"), ((Vector) rows.get(0)).subList(0, 11));
		// grades 04 to 06: Bob (05), and the adult, who has no grade
		assertEquals(2, l.getDetailList(params("ALL", "ALL", "04", "06")).size());
		Vector lines = new Vector();
		// getLunchLines is called again on each pass; cell 0 of each row is the line code.
		for (int i = 0; i < l.getLunchLines().getRowCount(); i++) {
			lines.add(l.getLunchLines().getCell(0, i));
		}
		// containsAll allows lines beyond A and B to exist in the database.
		assertEquals(true, lines.containsAll(Arrays.asList("A", "B")));
	}
}
