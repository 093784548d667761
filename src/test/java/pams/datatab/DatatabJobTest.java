/*
 * Signs in a test user and opens the Code Integrator from the System menu. It then reads the
 * preferred size of the editor's mainPanel on the event thread and expects 777 by 420. Afterwards
 * the user and any options saved under it are deleted and all windows are disposed.
 */
package pams.datatab;

import static org.junit.Assert.assertEquals;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Dimension;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** The Code Integrator (Datatab) lays its field rows out on the editor's own layout, at its set size. */
public class DatatabJobTest {

	private final Connection db;

	public DatatabJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'dtabjob'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'dtabjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void editorHasItsSetSize() throws Exception {
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('dtabjob', 'dtabpass', 'ALL', 'RW', '001', '001')");
		start("dtabjob", "dtabpass").stoppingThread = true;
		open("System", "Code Integrator");
		Datatab d = (Datatab) waitFor(c -> c instanceof Datatab && c.isShowing());
		// A one-element array carries the size out of the lambda, which cannot assign a local
		// variable; invokeAndWait returns only after the lambda has stored it.
		Dimension[] size = new Dimension[1];
		SwingUtilities.invokeAndWait(() -> size[0] = ((JPanel) get(d, "mainPanel")).getPreferredSize());
		assertEquals(new Dimension(777, 420), size[0]);
	}
}
