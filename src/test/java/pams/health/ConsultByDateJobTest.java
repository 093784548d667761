/*
 * Seeds a school with one consultation dated today, presses OK in the Date Change setup of
 * Consultations By Date, and waits for a showing table that lists the student. Before OK, a
 * RepaintManager is installed that records the name of any thread other than the event thread
 * asking to repaint a component inside the report window. The test fails and names that thread if
 * one was recorded.
 */
package pams.health;

import static org.junit.Assert.assertNull;
import static pams.Gui.button;
import static pams.Gui.listed;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Consultations By Date (Health): OK in the setup lists today's consultation of the user's school,
 * and the report's window changes only on the event thread while it loads.
 */
public class ConsultByDateJobTest {

	private static final String DST = "C73", SCH = "C31", SIDNO = "C73001";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('cbjob', 'cbpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Consult District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Consult School', 'LA', ?)", SCH, DST, year);
		// current_date dates the row today, the date whose consultations the test expects the
		// report to list.
		sql(db, "INSERT INTO consultation (codistrict, coschool, cosidno, coscreendate, coreason, cotime) VALUES (?, ?, ?, current_date, 'HEADACHE', '09:00')", DST, SCH, SIDNO);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM consultation WHERE codistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'cbjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'cbjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void okListsTodaysConsultationFromTheEventThread() throws Exception {
		start("cbjob", "cbpass").stoppingThread = true;
		open("Health", "Consultations By Date");
		Component ok = button("OK", "Date Change");
		// from the setup on, a repaint of the report's window asked from another thread is noted
		String[] offThread = new String[1];
		// The manager is replaced on the event thread; from then on every repaint request passes
		// through addDirtyRegion.
		SwingUtilities.invokeAndWait(() -> RepaintManager.setCurrentManager(new RepaintManager() {
			@Override
			public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
				// Only components whose window is the report count, so repaints of other windows
				// requested from other threads are ignored.
				if (!SwingUtilities.isEventDispatchThread() && SwingUtilities.getWindowAncestor(c) instanceof heConsultByDateRangeReport)
					offThread[0] = Thread.currentThread().getName();
				// Passing each request on keeps painting working while it is watched.
				super.addDirtyRegion(c, x, y, w, h);
			}
		}));
		press(ok);
		waitFor(c -> c instanceof JTable && c.isShowing() && listed((JTable) c, SIDNO));
		// Returns only after the events queued before it have run, so the flag is read once the
		// report has settled.
		SwingUtilities.invokeAndWait(() -> { });
		// offThread stays null unless a repaint came from another thread.
		assertNull("the report was changed from the thread " + offThread[0], offThread[0]);
	}
}
