/*
 * Seeds three sections of course MVSENG in period 1: MVS-A, MVS-B and the holder section, each
 * with one scheduled student. The test drives Move Scheduled Students to move MVS-A into MVS-B,
 * storing MVS-B's schedules in the holder, and answers Yes to the holder question. The schedule
 * rows are captured as one string before the run and compared afterwards. sections takes that
 * snapshot, table waits for a named table to list all three sections, and row finds a section by
 * scanning every cell.
 */
package pams.sched;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.click;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Move Scheduled Students (Scheduling Requests): moving section MVS-A into MVS-B, with MVS-B's
 * students to be stored in the holder section that already has a student. Answering YES (to
 * reschedule that student by hand first) leaves every schedule where it was.
 */
public class MoveScheduledStudentsJobTest {

	/**
	 * The holder section number. It is seeded as a section and is also built into the label of the
	 * move option's button, so the two must stay the same.
	 */
	private static final String HOLDER = "999999999999";

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('mvschedjob', 'mvschedpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		// Each entry is section, teacher and student id. Every student gets one schedprd row in
		// that section, so the holder already has student MVS003.
		String[][] rows = { { "MVS-A", "ALPHA", "MVS001" }, { "MVS-B", "BETA", "MVS002" }, { HOLDER, "HOLD", "MVS003" } };
		for (String[] r : rows) {
			sql(db, "INSERT INTO resource (resection, recourse, reperiod, regrade, reteacher, remax, resemester, reyear, redistrict, reschool)"
					+ " VALUES (?, 'MVSENG', '1', '09', ?, 30, 'Y', ?, '001', '001')", r[0], r[1], year);
			sql(db, "INSERT INTO stu0001 (stsidno, stlname, stfname, stgrade, styear, stdistrict, stschool) VALUES (?, 'MVSTUDENT', ?, '09', ?, '001', '001')", r[2], r[2], year);
			sql(db, "INSERT INTO schedprd (scsidno, sclname, scfsname, scsec, sccor, sctea, scclsprd, scgrade, scgrdprd, scyear, scdistrict, scschool)"
					+ " VALUES (?, 'MVSTUDENT', ?, ?, 'MVSENG', ?, '1', '09', '1', ?, '001', '001')", r[2], r[2], r[0], r[1], year);
		}
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM schedprd WHERE sclname = 'MVSTUDENT'");
		// schedulechange is cleared by the MVS0 id prefix, which covers all three seeded students.
		sql(db, "DELETE FROM schedulechange WHERE scsidno LIKE 'MVS0%'");
		sql(db, "DELETE FROM stu0001 WHERE stlname = 'MVSTUDENT'");
		sql(db, "DELETE FROM resource WHERE recourse = 'MVSENG'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'mvschedjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	private String sections() throws Exception {
		ResultSet rs = db.createStatement().executeQuery("SELECT string_agg(scsidno || '/' || scsec, ',' ORDER BY scsidno, scsec) FROM schedprd WHERE sclname = 'MVSTUDENT'");
		rs.next();
		return rs.getString(1);
	}

	/** The screen's shown table of that name, once it lists the three sections. */
	private static JTable table(scMoveScheduledStus screen, String name) throws Exception {
		// Waits until the table looked up by name is showing and has at least three rows, so row
		// does not search a half-filled table.
		waitFor(c -> c == Gui.get(screen, name) && c.isShowing() && ((JTable) c).getRowCount() >= 3);
		return (JTable) Gui.get(screen, name);
	}

	/** The table row showing that section. */
	private static int row(JTable table, String section) {
		// Every column is scanned and each cell is trimmed, so the section is found in whatever
		// column holds it. The first matching row wins.
		for (int r = 0; r < table.getRowCount(); r++)
			for (int c = 0; c < table.getColumnCount(); c++)
				if (section.equals(String.valueOf(table.getValueAt(r, c)).trim()))
					return r;
		throw new AssertionError(section + " not listed");
	}

	@Test(timeout = 180000)
	public void yesToTheHolderQuestionMovesNothing() throws Exception {
		String before = sections();
		start("mvschedjob", "mvschedpass").stoppingThread = true;
		open("Scheduling", "Scheduling Requests", "Move Scheduled Students");
		press(button("    Ok     ", "Move Scheduled Students Setup"));
		scMoveScheduledStus screen = (scMoveScheduledStus) waitFor(c -> c instanceof scMoveScheduledStus && c.isShowing());
		JTable from = table(screen, "fromTable");
		click(from, row(from, "MVS-A"), 0);
		// Each pause gives the click time to be acted on before the next table is read or the next
		// button is pressed.
		Thread.sleep(500);
		JTable to = table(screen, "toTable");
		click(to, row(to, "MVS-B"), 0);
		Thread.sleep(500);
		press(Gui.button(screen, "Move Students"));
		JDialog move = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "MOVE/COPY Process".equals(((JDialog) c).getTitle()));
		// These two choices pick a move that empties FROM and stores MVS-B's schedules in the
		// holder section.
		press(Gui.button(move, "Move - Remove schedules in 'FROM' section"));
		press(Gui.button(move, "Move (store schedules in temp section '" + HOLDER + "')"));
		// TO semester 1 (FROM semester 1 is ticked already)
		press(Gui.find(move, c -> c instanceof AbstractButton && "Sem 1".equals(((AbstractButton) c).getText()) && !((AbstractButton) c).isSelected()));
		Thread.sleep(500);
		press(Gui.button(move, "Ok"));
		// the student pick list, every student ticked
		press(waitFor(c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText()) && c.isShowing()));
		press(button("Yes", "Move schedules from holder record"));
		// Polls up to 50 times with 100 ms sleeps, about 5 s, and stops as soon as any schedule
		// changes. The assert then fails if a schedule moved, and a run that moves nothing passes
		// only after the full wait.
		for (int i = 0; i < 50 && before.equals(sections()); i++)
			Thread.sleep(100);
		assertEquals(before, sections());
	}
}
