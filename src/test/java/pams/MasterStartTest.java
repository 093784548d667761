package pams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Starts the main window against the pams database, signs in and opens a module from a menu. */
public class MasterStartTest {

	private static Connection db;

	@BeforeClass
	public static void addUser() throws Exception {
		db = DriverManager.getConnection("jdbc:postgresql://localhost/pams", "postgres", "");
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('starttest', 'right', 'ALL', 'RW', '001', '01')");
	}

	@AfterClass
	public static void removeUser() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'starttest'");
		db.close();
	}

	@Test
	public void signsInAndOpensAModuleThroughTheMenu() throws Exception {
		final Master[] master = new Master[1];
		Thread start = new Thread(() -> master[0] = new Master());
		start.start();

		JDialog signIn = (JDialog) waitFor(null, c -> c instanceof JDialog && ((JDialog) c).isShowing());
		signInAs(signIn, "starttest", "wrong");
		waitFor(null, c -> c == signIn && signIn.getTitle().startsWith("Invalid"));
		assertTrue(signIn.isShowing());
		signInAs(signIn, "starttest", "right");
		start.join(30000);

		Master m = master[0];
		assertTrue(m.isShowing());
		assertEquals("starttest", m.getloginID());
		assertEquals("001", m.getSchool());

		click(waitFor(m, c -> c instanceof JLabel && "System".equals(((JLabel) c).getText())));
		JInternalFrame menu = (JInternalFrame) waitFor(m, c -> c instanceof JInternalFrame && "System".equals(((JInternalFrame) c).getTitle()));
		click(waitFor(menu, c -> c instanceof JLabel && "Audit Report".equals(((JLabel) c).getText())));
		assertNotNull(waitFor(null, c -> c.getClass().getName().equals("pams.misc.miscAuditReport") && c.isShowing()));
		m.stoppingThread = true;
		for (Window w : Window.getWindows())
			w.dispose();
	}

	private static void signInAs(JDialog d, String name, String password) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) find(d, c -> c instanceof JTextField && !(c instanceof JPasswordField))).setText(name);
			((JPasswordField) find(d, c -> c instanceof JPasswordField)).setText(password);
			((AbstractButton) find(d, c -> c instanceof AbstractButton)).doClick();
		});
	}

	private static void click(Component c) throws Exception {
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(
				new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
	}

	/** Waits up to 30 seconds for a component inside root (or in any window) that passes the test. */
	private static Component waitFor(Container root, Predicate<Component> test) throws InterruptedException {
		for (int i = 0; i < 300; i++) {
			Container[] roots = (root == null) ? Window.getWindows() : new Container[] { root };
			for (Container r : roots) {
				Component c = find(r, test);
				if (c != null)
					return c;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("nothing showed up");
	}

	private static Component find(Component c, Predicate<Component> test) {
		if (test.test(c))
			return c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				Component f = find(child, test);
				if (f != null)
					return f;
			}
		if (c instanceof Window)
			for (Window w : ((Window) c).getOwnedWindows()) {
				Component f = find(w, test);
				if (f != null)
					return f;
			}
		return null;
	}
}
