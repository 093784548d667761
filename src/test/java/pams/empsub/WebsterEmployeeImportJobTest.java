/*
 * Runs the Webster importer on a file whose only line opens a quote that never closes. The test
 * checks that the load ends, the importer hides, and its master window shows again. As with other
 * importers, construction runs on its own thread while the sign-in is answered on the test thread.
 * Windows are disposed later on the event thread, so cleanup never blocks behind an import that is
 * still running.
 */
package pams.empsub;

import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.press;
import static pams.Gui.signInAs;
import static pams.Gui.signInDialog;
import static pams.Gui.sql;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * A Webster teacher file whose name field opens a quote it never closes: the importer's load
 * finishes and closes its screen, and the main window it hid while it was open shows again.
 */
public class WebsterEmployeeImportJobTest {

	private Connection db;
	private File file = new File("webstertest.txt");
	/**
	 * Employee rows above this recnum are deleted after the test, whether or not the load added
	 * one.
	 */
	private int lastRec;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('webjob', 'webpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Webster Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Webster Job School', 'LA', ?)", year);
		ResultSet rs = db.createStatement().executeQuery("SELECT coalesce(max(recnum), 0) FROM empsub");
		rs.next();
		lastRec = rs.getInt(1);
		// The single line starts with '"' and never closes it before the newline.
		Files.write(file.toPath(), "\"Openquote, Olga,999-00-0061,W061\n".getBytes());
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM empsub WHERE recnum > " + lastRec);
		sql(db, "DELETE FROM sponsor WHERE spname = 'Webster Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Webster Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'webjob'");
		db.close();
		file.delete();
		// not waited for: an import that never ends holds the event thread
		SwingUtilities.invokeLater(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	@Test
	public void anUnclosedQuoteEndsTheLoadAndTheMainWindowShowsAgain() throws Exception {
		final esWebsterEmpImporter[] importer = new esWebsterEmpImporter[1];
		// The constructor runs on its own thread, and importer[0] is set only when it returns.
		new Thread(() -> importer[0] = new esWebsterEmpImporter(file.getPath(), "001", "Webster Job School", "001")).start();
		signInAs(signInDialog(), "webjob", "webpass");
		for (int i = 0; i < 300 && importer[0] == null; i++)
			Thread.sleep(100);
		press(button(importer[0].getContentPane(), "OK"));
		// Polls up to 30 s for the importer to hide; the assertion below then fails if it is still
		// showing.
		for (int i = 0; i < 300 && importer[0].isShowing(); i++)
			Thread.sleep(100);
		assertFalse(importer[0].isShowing());
		// The importer's master field must be showing once the load has closed the importer.
		assertTrue(((Master) get(importer[0], "master")).isShowing());
	}
}
