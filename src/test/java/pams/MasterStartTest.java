package pams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the main window against the pams database, signs in, sees every icon of the main menu and
 * of the menus it opens whole, and opens a module from a menu.
 */
public class MasterStartTest {

	private static Connection db;

	@BeforeClass
	public static void addUser() throws Exception {
		db = DriverManager.getConnection("jdbc:postgresql://localhost/pams", "postgres", "");
		// The user is shared by both tests; only 'right' signs in.
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('starttest', 'right', 'ALL', 'RW', '001', '001')");
	}

	@AfterClass
	public static void removeUser() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'starttest'");
		db.close();
		// Leftover windows would otherwise be found by later tests' waits.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void signsInAndOpensAModuleThroughTheMenu() throws Exception {
		final Master[] master = new Master[1];
		Thread start = new Thread(() -> master[0] = new Master());
		start.start();

		JDialog signIn = Gui.signInDialog();
		// A wrong password keeps the same dialog open and retitles it "Invalid…"; the wait checks
		// that very dialog.
		Gui.signInAs(signIn, "starttest", "wrong");
		Gui.waitFor(null, c -> c == signIn && signIn.getTitle().startsWith("Invalid"), 30);
		assertTrue(signIn.isShowing());
		Gui.signInAs(signIn, "starttest", "right");
		// The constructor returns only after the right password, so the Master is set once this
		// join ends.
		start.join(30000);

		Master m = master[0];
		assertTrue(m.isShowing());
		assertEquals("starttest", m.getloginID());
		assertEquals("001", m.getSchool());

		// The parent of the System icon is the main menu holding all its icons.
		assertShownWhole(Gui.waitFor(m, c -> c instanceof JLabel && "System".equals(((JLabel) c).getText()), 30).getParent());
		// The inner call returns the Student Master frame, inside which Student Lists is clicked.
		openMenu(m, openMenu(m, m, "Student Master"), "Student Lists");
		JInternalFrame menu = openMenu(m, m, "System");
		Gui.click(Gui.waitFor(menu, c -> c instanceof JLabel && "Audit Report".equals(((JLabel) c).getText()), 30));
		assertNotNull(Gui.waitFor(null, c -> c.getClass().getName().equals("pams.misc.miscAuditReport") && c.isShowing(), 30));
		m.stoppingThread = true;
	}

	/** Clicks the icon of that menu inside from and sees every icon of the menu frame it opens whole. */
	private static JInternalFrame openMenu(Master m, Container from, String name) throws Exception {
		Gui.click(Gui.waitFor(from, c -> c instanceof JLabel && name.equals(((JLabel) c).getText()), 30));
		// The menu opens as an internal frame of the main window titled like its icon.
		JInternalFrame menu = (JInternalFrame) Gui.waitFor(m,
				c -> c instanceof JInternalFrame && c.isShowing() && name.equals(((JInternalFrame) c).getTitle()), 30);
		assertShownWhole(menu.getContentPane());
		return menu;
	}

	/** Each icon shows, and neither the window, the desktop nor its frame cuts any of it off. */
	private static void assertShownWhole(Container menu) {
		// Every component of the menu must be a JLabel; a showing icon whose visible rectangle is
		// its full size is not cut off, and a hidden one gives null and fails with its text.
		for (Component icon : menu.getComponents())
			assertEquals(((JLabel) icon).getText(), new Rectangle(icon.getSize()),
					icon.isShowing() ? ((JComponent) icon).getVisibleRect() : null);
	}

	@Test
	public void threeWrongPasswordsEndTheStart() throws Exception {
		final Master[] master = new Master[1];
		Thread start = new Thread(() -> master[0] = new Master());
		start.start();
		JDialog signIn = Gui.signInDialog();
		// Each try clicks sign-in again in the same dialog.
		for (int i = 0; i < 3; i++)
			Gui.signInAs(signIn, "starttest", "wrong" + i);
		start.join(30000);
		// After three wrong tries the constructor still returns, with the main window not
		// displayable.
		assertFalse(master[0].isDisplayable());
	}
}
