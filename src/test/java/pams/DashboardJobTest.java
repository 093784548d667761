package pams;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.function.Predicate;

import javax.swing.JDesktopPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The standard dashboards: a category's module list shows in the main window, a click on a module's name opens it,
 * and the next dashboard takes the place of the one before.
 */
public class DashboardJobTest {

	private Connection db;

	@Before
	public void addUser() throws Exception {
		// The pams.test.url property overrides the local database.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('dashjob', 'dashpass', 'ALL', 'RW', '001', '001')");
	}

	@After
	public void removeUser() throws Exception {
		// Rows stored under this login are removed with the user, so the next run starts without
		// them.
		sql(db, "DELETE FROM weboptions WHERE wologin = 'dashjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'dashjob'");
		db.close();
		// Leftover windows would otherwise be searched by later waits through Window.getWindows.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** A shown module list inside the main window's desktop whose names hold that module. */
	private static Predicate<Component> listWith(Master master, String module) {
		// Only a list in this main window's desktop matches, not one in a dialog or another
		// window; module names are in column 3.
		return c -> c instanceof JTable && c.isShowing() && SwingUtilities.getWindowAncestor(c) == master
				&& SwingUtilities.getAncestorOfClass(JDesktopPane.class, c) != null && row((JTable) c, module) >= 0;
	}

	/**
	 * Returns -1 when no row's name in column 3 equals the module.
	 */
	private static int row(JTable table, String module) {
		for (int r = 0; r < table.getRowCount(); r++)
			if (module.equals(String.valueOf(table.getValueAt(r, 3))))
				return r;
		return -1;
	}

	@Test(timeout = 180000)
	public void moduleListOpensItsModules() throws Exception {
		Master master = start("dashjob", "dashpass");
		open("Utilities", "Transcript Chooser");
		press(button("Transcripts 9-12 Dashboard", "Transcript Command Center Chooser"));
		JTable transcripts = (JTable) waitFor(listWith(master, "Transcript Editor"));
		// the list lies beneath the Utilities menu, which the user closes; its rows and its scroll bar lie in view
		JDesktopPane desktop = (JDesktopPane) SwingUtilities.getAncestorOfClass(JDesktopPane.class, transcripts);
		// The frame at index 0 is taken to be the Utilities menu covering the list.
		SwingUtilities.invokeAndWait(() -> desktop.getAllFrames()[0].doDefaultCloseAction());
		// Two levels up from the table, the component that holds its rows and scroll bar.
		Component list = transcripts.getParent().getParent();
		// Its bounds in desktop coordinates, so they can be checked against the desktop's own
		// size.
		Rectangle shown = SwingUtilities.convertRectangle(list.getParent(), list.getBounds(), desktop);
		assertTrue(shown.toString(), new Rectangle(desktop.getSize()).contains(shown));

		Rectangle name = transcripts.getCellRect(row(transcripts, "Transcript Editor"), 3, true);
		SwingUtilities.invokeAndWait(() -> {
			// Press and release are sent 5 pixels inside the name cell; the module opens on these
			// without a separate click event.
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
				transcripts.dispatchEvent(new MouseEvent(transcripts, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
						name.x + 5, name.y + 5, 1, false, MouseEvent.BUTTON1));
		});
		waitFor(c -> c instanceof pams.transcript.trEditor && c.isShowing());

		// The next dashboard must take the place of the transcripts list, which then no longer
		// shows.
		open("Scheduling", "Scheduling Start");
		press(button("No", "Please Confirm"));
		waitFor(listWith(master, "Course Catalog"));
		assertFalse(transcripts.isShowing());
	}
}
