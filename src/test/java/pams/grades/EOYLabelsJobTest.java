/*
 * Seeds one district and school with twenty grade-05 students, then runs EOY Labels with OK, Setup
 * and OK pressed in one event-thread task, and waits for the student list to be rebuilt. Listeners
 * on the table's viewport and on the progress label set a flag if either changes off the event
 * thread. A default uncaught-exception handler records a failure on any thread. The test then
 * checks that the progress dialog is closed, that the flag stayed clear, and that each student
 * appears once, in student-number order.
 */
package pams.grades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * EOY Labels (Grades, Grade Reports): the student list is shown and its progress told on the event
 * thread, and OK pressed again through Setup while the first list still loads leaves one row for
 * each student of the grade span.
 */
public class EOYLabelsJobTest {

	/**
	 * District and school codes put on every seeded row, so teardown can delete by them.
	 */
	private static final String DST = "86", SCH = "S86";
	private static final int STUDENTS = 20;
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('eoylab', 'eoylpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Label District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Label School', 'LA', ?)", SCH, DST, year);
		// Student i gets the last name Labeler plus a letter from A to T and the number 86001 + i,
		// so name order and number order agree; i = 19 gives LabelerT and 86020.
		for (int i = 0; i < STUDENTS; i++)
			sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, sthomeroom) VALUES (?, ?, ?, '05', ?, 'Lee', ?, 'H1')",
					DST, SCH, year, "Labeler" + (char) ('A' + i), String.valueOf(86001 + i));
	}

	@After
	public void removeRows() throws Exception {
		// Rows are deleted by district or login, so rows left by an earlier aborted run go as
		// well.
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'eoylab'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'eoylab'");
		db.close();
		// Disposing every window keeps this test's frames from lingering into the next test.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void secondOkWhileLoadingListsEachStudentOnce() throws Exception {
		// One-element arrays let the lambdas, which may only capture effectively final locals,
		// store a result.
		Throwable[] thrown = new Throwable[1];
		// The handler receives exceptions from any thread that has no handler of its own, such as
		// the event thread or the list's loading thread; the wait below ends early once one
		// arrives.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		start("eoylab", "eoylpass").stoppingThread = true;
		open("Grades", "Grade Reports", "EOY Labels");
		AbstractButton ok = (AbstractButton) button("OK", "EOY Labels Setup");
		grEOYLabels5264 labels = (grEOYLabels5264) waitFor(c -> c instanceof grEOYLabels5264 && c.isShowing());
		// The first table object is kept so the wait can tell, by identity, when the list has put
		// a new table in its place.
		Object before = get(labels, "jTable1");
		boolean[] offEventThread = new boolean[1];
		((JScrollPane) get(labels, "jScrollPane1")).getViewport().addContainerListener(new ContainerAdapter() {
			public void componentAdded(ContainerEvent e) {
				offEventThread[0] |= !SwingUtilities.isEventDispatchThread();
			}
		});
		((JLabel) get(labels, "jLabel29")).addPropertyChangeListener("text", e -> offEventThread[0] |= !SwingUtilities.isEventDispatchThread());
		// Both grade boxes are set to 05 on the event thread, so the span holds exactly the seeded
		// grade.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(labels, "jComboGradeFrom")).setSelectedItem("05");
			((JComboBox) get(labels, "jComboGradeTo")).setSelectedItem("05");
		});
		// OK, then Setup and OK again at once, before the first list is built.
		SwingUtilities.invokeLater(() -> {
			// No other queued event runs between these three clicks, so any work the first OK
			// hands back to the event thread can only run after the second OK.
			ok.doClick();
			((AbstractButton) get(labels, "cmdSetup")).doClick();
			ok.doClick();
		});

		// Waits until an exception is recorded, or until a new table is in place and the thread
		// held in sidThread has ended, so no loading run is left to change the table.
		waitFor(c -> thrown[0] != null || (get(labels, "jTable1") != before && !((Thread) get(labels, "sidThread")).isAlive()));
		// The empty task returns only after the events queued before it, such as the dialog
		// closing, have been handled.
		SwingUtilities.invokeAndWait(() -> { });
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);
		assertFalse("progress dialog still open", ((JDialog) get(labels, "progressDialog")).isShowing());
		assertFalse("table or progress label changed off the event thread", offEventThread[0]);
		JTable table = (JTable) get(labels, "jTable1");
		// Twenty rows are expected; a list filled by both runs would show each student twice,
		// giving 40.
		assertEquals(STUDENTS, table.getRowCount());
		for (int r = 0; r < STUDENTS; r++)
			assertEquals(String.valueOf(86001 + r), table.getValueAt(r, 3));
	}
}
