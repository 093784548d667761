/*
 * Runs the VED Export from the Student Information menu and watches which dialogs appear. Each
 * test adds a login and calls Gui.district for the current year. It then fills the setup dialog's
 * Year and File on the event thread, selects everything and presses Begin. Both tests then poll
 * every window. They answer any SQL ERROR dialog so the export can go on, and they look for a File
 * Created dialog. removeRows deletes the seeded rows and disposes every window after each test.
 */
package pams.sis;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Gui;
import pams.Master;
import pams.misc.GetCurrYear;

/**
 * VED Export (Student Information): an output file that cannot be opened is reported and the
 * export is not announced as created; the setup stays open for another file. After an export, the
 * Setup button brings the setup back for another one.
 */
public class VEDExportJobTest {

	private final Connection db;

	public VEDExportJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'vedexp'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void fileThatCannotBeOpenedIsNotAnnouncedAsCreated() throws Exception {
		Gui.sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('vedexp', 'vedpass', 'ALL', 'RW', '001', '001')");
		String year = new GetCurrYear(db).getYear();
		Gui.district(db, year);

		start("vedexp", "vedpass").stoppingThread = true;
		open("Student Information", "VED Export");
		// The setup is taken as the dialog that owns the Begin button, so later lookups search
		// only inside it.
		JDialog setup = (JDialog) SwingUtilities.getWindowAncestor(button("Begin", ""));
		// Both values are set inside invokeAndWait on the event thread, and the test goes on only
		// after both are in place.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) Gui.afterLabel(setup, "Year: ")).setSelectedItem(year);
			// A path under a folder that does not exist, so the output file cannot be opened.
			field(setup, "File: ").setText("/no-such-folder/ved.txt");
		});
		press(Gui.button(setup, "Select All"));
		press(Gui.button(setup, "Begin"));
		press(button("OK", "FILE ERROR"));
		// the as-of date is left as the setup shows it (blank), which the data query reports as an SQL error
		boolean announced = false;
		// The loop polls for about five seconds (50 × 100 ms). The sleep sits in the update part,
		// so it runs after each pass over the windows, and the loop stops early once File Created
		// shows.
		for (int i = 0; i < 50 && !announced; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && "SQL ERROR".equals(((JDialog) w).getTitle()))
					press(Gui.button((JDialog) w, "OK"));
				else
					announced |= w instanceof JDialog && w.isShowing() && "File Created".equals(((JDialog) w).getTitle());
		assertFalse(announced);
		// The setup still showing means the failed open left the user in it.
		assertTrue(setup.isShowing());
	}

	@Test(timeout = 180000)
	public void setupOpensAgainAfterAnExport() throws Exception {
		Gui.sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('vedexp', 'vedpass', 'ALL', 'RW', '001', '001')");
		String year = new GetCurrYear(db).getYear();
		Gui.district(db, year);
		// A real temp file, so the export can open it for writing.
		File out = File.createTempFile("ved", ".txt");
		out.deleteOnExit();

		start("vedexp", "vedpass").stoppingThread = true;
		open("Student Information", "VED Export");
		JDialog setup = (JDialog) SwingUtilities.getWindowAncestor(button("Begin", ""));
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) Gui.afterLabel(setup, "Year: ")).setSelectedItem(year);
			field(setup, "File: ").setText(out.getPath());
		});
		press(Gui.button(setup, "Select All"));
		press(Gui.button(setup, "Begin"));
		// the blank as-of date makes the data query report an SQL error; the file is created all the same
		boolean created = false;
		// The loop waits up to 30 seconds (300 × 100 ms). File Created is answered with OK before
		// the loop ends, so no dialog is left open.
		for (int i = 0; i < 300 && !created; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && "SQL ERROR".equals(((JDialog) w).getTitle()))
					press(Gui.button((JDialog) w, "OK"));
				else if (w instanceof JDialog && w.isShowing() && "File Created".equals(((JDialog) w).getTitle())) {
					press(Gui.button((JDialog) w, "OK"));
					created = true;
				}
		assertTrue(created);
		// The setup is given up to five seconds to close after the export.
		for (int i = 0; i < 50 && setup.isShowing(); i++)
			Thread.sleep(100);
		assertFalse(setup.isShowing());

		// the export window offers its Setup button, which brings the setup back for another export
		Component again = waitFor(c -> c instanceof AbstractButton && "Setup".equals(((AbstractButton) c).getText()) && c.isShowing()
				&& !(SwingUtilities.getWindowAncestor(c) instanceof Master) && SwingUtilities.getWindowAncestor(c) != setup);
		press(again);
		// The setup is given up to five seconds to show again after Setup is pressed.
		for (int i = 0; i < 50 && !setup.isShowing(); i++)
			Thread.sleep(100);
		assertTrue(setup.isShowing());
	}
}
