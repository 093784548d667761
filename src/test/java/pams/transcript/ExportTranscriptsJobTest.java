/*
 * Checks the Export Transcripts list in two cases: each course row shows the credits of its own
 * course, and a student with no grade is still listed when chosen by student span. addRows seeds a
 * switches row, a tenth-grade student, and two courses, each with its credit and one final
 * transcript row. list logs in, opens the screen, optionally picks Student Span in the setup,
 * presses OK and waits for a new table. credits reads that table into a map keyed by course.
 */
package pams.transcript;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Export Transcripts (Transcripts, Transcript Utilities) lists each course of a student with the
 * credits of that course, and lists a student who has no grade, picked by the student span.
 */
public class ExportTranscriptsJobTest {

	/**
	 * There is no YEAR constant here, because every row uses the program's current year.
	 */
	private static final String DST = "87", SCH = "A87", SIDNO = "87001";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('exportjob', 'exportpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Export District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Export School', 'LA', ?)", SCH, DST, year);
		// The switches row sets the range from grade 09 through grade 12, and the student's grade
		// 10 lies inside it.
		sql(db, "INSERT INTO switches (swdistrict, swschool, swyear, swrcgdfrom, swrcgdthru, swrcpartialcredit, swrcdispfin) VALUES (?, ?, ?, '09', '12', 'N', 'Y')", DST, SCH, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '10', 'Exported', 'Eve', ?)", DST, SCH, year, SIDNO);
		for (String[] course : new String[][] { { "ENGLISH I", "1.0", "A" }, { "ART I", "0.5", "B" } }) {
			// The credit is spliced into the SQL as a numeric literal (1.0 or 0.5), while the
			// course name is bound.
			sql(db, "INSERT INTO courses (codistrict, coschool, cocorlocal, cocredit, cogdfrom) VALUES (?, ?, ?, " + course[1] + ", 9)", DST, SCH, course[0]);
			// Each course gets one transcript row of type F, period 1, with its own mark, so the
			// student has two course rows.
			sql(db, "INSERT INTO transcpt (trdistrict, trschool, trsidno, trlname, trfname, trgrade, trschyear, trcorlocal, trrectype, trrecperiod, trmark) VALUES (?, ?, ?, 'Exported', 'Eve', '10', ?, ?, 'F', '1', ?)", DST, SCH, SIDNO, year, course[0], course[2]);
		}
	}

	@After
	public void removeRows() throws Exception {
		// Rows are removed by district, and the login's rows by name.
		sql(db, "DELETE FROM transcpt WHERE trdistrict = ?", DST);
		sql(db, "DELETE FROM courses WHERE codistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM switches WHERE swdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'exportjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'exportjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void eachCourseHasItsOwnCredits() throws Exception {
		Map<String, String> credits = credits(list(false));
		assertEquals("1.0 1.0", credits.get("ENGLISH I"));
		assertEquals("0.5 0.5", credits.get("ART I"));
	}

	@Test(timeout = 180000)
	public void studentWithoutGradeIsListed() throws Exception {
		// Once the student's grade is NULL, choosing by student span must still list both course
		// rows, giving a map of size 2.
		sql(db, "UPDATE stu0001 SET stgrade = NULL WHERE stsidno = ?", SIDNO);
		assertEquals(2, credits(list(true)).size());
	}

	/** Opens the screen, picks the student span when asked, presses OK and waits for the list. */
	private JTable list(boolean byStudent) throws Exception {
		start("exportjob", "exportpass").stoppingThread = true;
		open("Transcripts", "Transcript Utilities", "Export Transcripts");
		// The OK button of the dialog titled "Export File Setup" is found first, and the dialog
		// and the screen are then reached through its window and that window's owner.
		Component ok = button("OK", "Export File Setup");
		JDialog setup = (JDialog) SwingUtilities.getWindowAncestor(ok);
		trExportTranscpt screen = (trExportTranscpt) setup.getOwner();
		// The table reference from before OK is kept, so the wait can tell when the screen has put
		// a new table in place.
		Object blank = get(screen, "jTable1");
		if (byStudent)
			press(button(setup, "Student Span"));
		press(ok);
		// The list is taken as finished when jTable1 is a different object and the progress box is
		// no longer showing.
		waitFor(c -> get(screen, "jTable1") != blank && !((JDialog) get(screen, "progressBox")).isShowing());
		return (JTable) get(screen, "jTable1");
	}

	/** Credits pursued and earned of each course row, as "pursued earned". */
	private static Map<String, String> credits(JTable table) throws Exception {
		Map<String, String> credits = new HashMap<String, String>();
		SwingUtilities.invokeAndWait(() -> {
			// Reads the table on the event thread. Column 4, trimmed, is the course key, and
			// columns 15 and 16 are joined with a space. A repeated course name would overwrite
			// the earlier entry, so the map's size counts distinct courses.
			for (int r = 0; r < table.getRowCount(); r++)
				credits.put(String.valueOf(table.getValueAt(r, 4)).trim(), table.getValueAt(r, 15) + " " + table.getValueAt(r, 16));
		});
		return credits;
	}
}
