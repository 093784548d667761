/*
 * Abstract base for audit tests: a subclass passes its own district, school, login, menu icon,
 * screen class and setup title to the constructor, and JUnit runs the inherited setup, test and
 * teardown with them. The test opens the screen from the gradebook menu, confirms its setup, waits
 * for a table whose first column has a name, presses Print and waits for the viewer's no-pages
 * label. Only login, sysfile and sponsor rows are inserted, so no gradebook data exists for the
 * school, and any uncaught exception on another thread fails the test.
 */
package pams.grades;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A JGradebook audit (Grades, JGradebook) of a school with no gradebook sections yet: Print fills
 * the empty report, and the report's viewer says that it has no pages. Each audit's test names its
 * own district, school, user, menu icon, screen and setup title.
 */
public abstract class EmptyAuditPrintJob {

	/**
	 * Set once by the subclass's constructor and read by the setup, the test and the teardown;
	 * distinct values per subclass keep their rows apart.
	 */
	private final String dst, sch, user, password, icon, setupTitle;
	private final Class<?> screen;
	private Connection db;

	protected EmptyAuditPrintJob(String dst, String sch, String user, String password, String icon, Class<?> screen, String setupTitle) {
		this.dst = dst;
		this.sch = sch;
		this.user = user;
		this.password = password;
		this.icon = icon;
		this.screen = screen;
		this.setupTitle = setupTitle;
	}

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES (?, ?, 'ALL', 'RW', ?, ?)", user, password, sch, dst);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Audit District', ?, 'LA')", sch, dst, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Audit School', 'LA', ?)", sch, dst, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", dst);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", dst);
		sql(db, "DELETE FROM weboptions WHERE wologin = ?", user);
		sql(db, "DELETE FROM adminpass WHERE aduser = ?", user);
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void emptyAuditPrints() throws Exception {
		Throwable[] thrown = new Throwable[1];
		// Exceptions from any thread are kept in thrown; the handler is global and stays installed
		// after the test.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		start(user, password).stoppingThread = true;
		open("Grades", "JGradebook", icon);
		// the screen shows itself and then its setup; its first start in a new program can be slow
		Container audit = (Container) waitFor(null, c -> screen.isInstance(c) && c.isShowing(), 60);
		press(button("Ok", setupTitle));
		// The search is limited to the audit screen and needs a first column with a non-empty
		// name, not just any showing table.
		waitFor(audit, c -> c instanceof JTable && c.isShowing() && !((JTable) c).getColumnName(0).isEmpty(), 30);
		// An empty invokeAndWait lets events already queued finish before Print is pressed.
		SwingUtilities.invokeAndWait(() -> { });
		press(button(audit, "Print"));
		// the report library's viewer tells of a report with no pages in a message of its own
		waitFor(c -> thrown[0] != null || c instanceof JLabel && c.isShowing() && "The document has no pages.".equals(((JLabel) c).getText()));
		// The exception is checked after the wait, since either it or the label can end the wait.
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);
	}
}
