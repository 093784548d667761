/*
 * Checks that LEAP scores typed into the Test Scores Editor reach LEAP Placement's results for one
 * seeded fourth grader. The @Before method clears the fixture, then seeds a login, a district, a
 * school and a student over JDBC. The @After method deletes those rows and any test scores, and
 * disposes every open window. The test builds each screen on a separate thread and fills its setup
 * controls on the event thread, fetching fields by name with get. It then reads the placement
 * logic's data vector and checks the student's single row, with the edit helper writing a table
 * cell by matching its column header.
 */
package pams.sblc;

import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.sql;
import static pams.Gui.start;
import static org.junit.Assert.assertEquals;

import java.awt.*;
import java.sql.*;
import java.util.Vector;
import javax.swing.*;
import javax.swing.table.TableModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import pams.Master;
import pams.misc.miscLeapGeeEditor;

/**
 * A student's LEAP scores entered in the Test Scores Editor (miscLeapGeeEditor: its setup picks the
 * district, school, year, grade and LEAP, and cells of the student's row are typed in), then read back
 * by LEAP Placement (sbLeapPlacement), run from its setup dialog: Basic ELA and Approaching Basic
 * math promote the student.
 */
public class ScoresJobTest {

	/**
	 * District, school and student id used by every seeded row and by every cleanup DELETE, so
	 * changing one value moves the whole fixture.
	 */
	private static final String DST = "77", SCH = "S71", SIDNO = "70701";
	private Connection db;
	private String year;

	@Before
	public void district() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Runs the cleanup first so rows left by a run that stopped before @After cannot collide
		// with the inserts below or add a second student to the placement.
		after();
		// The current school year, used both in the seeded rows and as the year chosen in both
		// screens' setup combos.
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('sbljob', 'sblpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Score District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Score School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, stgender, stethnic) VALUES (?, ?, ?, '04', 'Scorer', 'Sam', ?, 'M', '3')", DST, SCH, year, SIDNO);
	}

	@After
	public void after() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'sbljob'");
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM test WHERE tsdistrict = ?", DST);
		for (Window w : Window.getWindows()) w.dispose();
	}

	@Test(timeout = 180000)
	public void scoresEnteredAndPlaced() throws Exception {
		Master master = start("sbljob", "sblpass");
		miscLeapGeeEditor[] ed = new miscLeapGeeEditor[1];
		Thread open = new Thread(() -> ed[0] = new miscLeapGeeEditor(master)); // as the menu's module loader does
		// Waits at most 60 seconds for the constructor to return before the setup dialog's fields
		// are read.
		open.start(); open.join(60000);
		JDialog pick = (JDialog) get(ed[0], "setupFrame");
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(ed[0], "districtC")).setSelectedItem(DST);
			((JComboBox) get(ed[0], "setupYearC")).setSelectedItem(year);
			((JTextField) get(ed[0], "mySchoolsTextField")).setText(SCH);
			((JComboBox) get(ed[0], "gradeFromC")).setSelectedItem("04");
			((JComboBox) get(ed[0], "gradeToC")).setSelectedItem("04");
			((JComboBox) get(ed[0], "testTypeC")).setSelectedIndex(2); // LEAP
			((AbstractButton) find(pick, c -> c instanceof AbstractButton && "Okay".equals(((AbstractButton) c).getText()))).doClick();
		});
		TableModel scores = (TableModel) get(ed[0], "tableModel");
		SwingUtilities.invokeAndWait(() -> {
			// The headers contain a space and a newline, and edit compares them with the model's
			// column names exactly.
			edit(scores, "ELA \nScore", "320");
			edit(scores, "ELA \nStatus", "B");
			edit(scores, "MATH \nScore", "300");
			edit(scores, "MATH \nStatus", "AB");
		});
		sbLeapPlacement[] placement = new sbLeapPlacement[1];
		open = new Thread(() -> placement[0] = new sbLeapPlacement(master)); // as the menu's module loader does
		open.start(); open.join(60000);
		sbLeapPlacement leap = placement[0];
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(leap, "setupDistrictC")).setSelectedItem(DST);
			((JComboBox) get(leap, "setupYearC")).setSelectedItem(year);
			((JComboBox) get(leap, "setupGradeC")).setSelectedItem("04");
			((JTextField) get(leap, "schoolsTF")).setText(SCH);
			// Calls the Okay handler directly with a null event inside invokeAndWait, so the
			// placement has run before its data vector is read.
			leap.okayB_actionPerformed(null);
		});
		Vector rows = ((PamsCoreLib.sblc.sbLeapPlacementLogic) get(leap, "leapPlacementLogic")).getDataVector();
		assertEquals(1, rows.size());
		Vector row = (Vector) rows.get(0);
		// Column 8 must read 620, which equals the ELA 320 plus the math 300 entered above.
		assertEquals("620", row.get(8).toString());
		assertEquals("B", row.get(13).toString().trim());
		assertEquals("AB", row.get(15).toString().trim());
		// Basic ELA with Approaching Basic math must place this fourth grader as Promote to 05.
		assertEquals("Promote to 05", row.get(24).toString());
	}

	/** Types a value into the student's cell under the header (row 1: row 0 is the district's), as the table's editor does. */
	private static void edit(TableModel m, String header, String value) {
		for (int c = 0; c < m.getColumnCount(); c++)
			if (header.equals(m.getColumnName(c)) && m.isCellEditable(1, c)) {
				m.setValueAt(value, 1, c);
				return;
			}
		// Reached only when no editable column carries the header, so a renamed column fails the
		// test instead of silently skipping a score.
		throw new AssertionError("no column " + header);
	}
}
