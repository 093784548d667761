/*
 * Static helpers for the tests: inserting rows through parameterized statements, starting the main
 * window and signing in, and finding components by a predicate. The search covers the component
 * tree and owned windows. The class also sends clicks, key releases and item changes on the Swing
 * event thread. waitFor repeats find every 100 ms until something passes or time runs out, while
 * button, field and afterLabel search once without waiting. Helpers whose action may open a modal
 * dialog post with invokeLater, so the test thread stays free to wait for that dialog.
 */
package pams;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Finds, waits for and clicks components of the running program in the tests. */
public class Gui {

	/** The test district's own setup (district and school 001): its settings row and its school of the year. */
	public static void district(Connection c, String year) throws Exception {
		sql(c, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Test District', ?, 'LA')", year);
		sql(c, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Test School', 'LA', ?)", year);
	}

	/** Starts the main window on its own thread and signs in; returns the shown window. */
	public static Master start(String user, String password) throws Exception {
		// A one-element array lets the lambda hand the instance created on the other thread back
		// to this method.
		final Master[] master = new Master[1];
		// The window is built off the test thread, so this thread can find and fill in the sign-in
		// dialog while construction is still under way.
		Thread start = new Thread(() -> master[0] = new Master());
		start.start();
		JDialog signIn = signInDialog();
		signInAs(signIn, user, password);
		// join waits at most 30 seconds; if construction has not finished by then, master[0] is
		// still unset and null is returned.
		start.join(30000);
		return master[0];
	}

	/** The sign-in dialog of a starting main window. */
	public static JDialog signInDialog() throws InterruptedException {
		return (JDialog) waitFor(null, c -> c instanceof JDialog && c.isShowing()
				&& ((JDialog) c).getTitle().equals("Please Sign In"), 30);
	}

	public static void signInAs(JDialog d, String name, String password) throws Exception {
		// All three steps run in one event-thread task, so both fields hold their text before the
		// click. The first plain text field, the first password field and the first button found
		// depth-first are used.
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) find(d, c -> c instanceof JTextField && !(c instanceof JPasswordField))).setText(name);
			((JPasswordField) find(d, c -> c instanceof JPasswordField)).setText(password);
			((AbstractButton) find(d, c -> c instanceof AbstractButton)).doClick();
		});
	}

	public static void click(Component c) throws Exception {
		// A single MOUSE_CLICKED at (1,1) with no modifiers is sent; invokeAndWait returns only
		// after the component's listeners have run.
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(
				new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
	}

	/** Clicks the shown icons of those labels in turn, as a user opens a menu and then a screen of it. */
	public static void open(String... icons) throws Exception {
		// Each label is waited for up to 30 seconds, so a later label may appear only after the
		// click on the previous one opens its menu.
		for (String icon : icons)
			click(waitFor(c -> c instanceof JLabel && c.isShowing() && icon.equals(((JLabel) c).getText())));
	}

	/** Presses and releases the mouse on a table's cell, as a user clicks it, on the event thread without waiting: what it does may show a modal dialog. */
	public static void click(JTable table, int row, int column) {
		SwingUtilities.invokeLater(() -> {
			Rectangle cell = table.getCellRect(row, column, true);
			// The cell's centre; for a cell at x 100 and width 50, x is 100 + 25 = 125.
			int x = cell.x + cell.width / 2, y = cell.y + cell.height / 2;
			// Only a press with button 1 down and a release are sent, with no MOUSE_CLICKED, so
			// only press or release listeners react.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
		});
	}

	/** Presses the grade keypad's key of that text; the keypad acts on the mouse's release. */
	public static void key(JDialog keypad, String text) throws Exception {
		// The search stays inside the keypad and gives up after 10 seconds. Only a release event
		// is sent, matching the keypad's release handling.
		Component b = waitFor(keypad, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()), 10);
		SwingUtilities.invokeAndWait(() -> b.dispatchEvent(
				new MouseEvent(b, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
	}

	/** Picks the item in the list as a user does, which tells the list's listeners. */
	public static void pick(Choice list, String item) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Choice.select alone does not notify item listeners, so each listener is then called
			// directly with a SELECTED event for the item.
			list.select(item);
			for (ItemListener l : list.getItemListeners())
				l.itemStateChanged(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
		});
	}

	/** Presses a button on the event thread without waiting for it: what it does may show a modal dialog. */
	public static void press(Component button) {
		// This returns before doClick runs; the caller waits for any resulting dialog separately.
		SwingUtilities.invokeLater(() -> ((AbstractButton) button).doClick());
	}

	/** The button of that text inside root. */
	public static AbstractButton button(Container root, String text) {
		// The first matching button in depth-first order is returned, or null if none has that
		// exact text.
		return (AbstractButton) find(root, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
	}

	/** Waits for a button of that text in a shown dialog whose title starts so. */
	public static Component button(String text, String title) throws InterruptedException {
		// Every window is searched for up to 30 seconds, and the button's dialog must be showing
		// with a title that begins with the given text.
		return waitFor(c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())
				&& SwingUtilities.getWindowAncestor(c) instanceof JDialog && SwingUtilities.getWindowAncestor(c).isShowing()
				&& ((JDialog) SwingUtilities.getWindowAncestor(c)).getTitle().startsWith(title));
	}

	/** The text field placed right after the label of that caption, in the label's panel. */
	public static JTextField field(Container root, String caption) {
		return (JTextField) afterLabel(root, caption);
	}

	/** The component placed right after the label of that caption, in the label's panel. */
	public static Component afterLabel(Container root, String caption) {
		// If no label has the caption this gives null and the next line throws.
		Component label = find(root, c -> c instanceof JLabel && caption.equals(((JLabel) c).getText()));
		Container p = label.getParent();
		// The sibling that follows the label in its panel's order; for a label at index 2 this is
		// component 3, and a label that is last has no such sibling.
		return p.getComponent(Arrays.asList(p.getComponents()).indexOf(label) + 1);
	}

	/** Runs one statement of the test's own rows, its values as parameters. */
	public static void sql(Connection db, String statement, String... values) throws Exception {
		// Parameters are numbered from 1 and each is bound as a string. The update count from
		// executeUpdate is ignored.
		PreparedStatement ps = db.prepareStatement(statement);
		for (int i = 0; i < values.length; i++)
			ps.setString(i + 1, values[i]);
		ps.executeUpdate();
	}

	/** Whether some cell of the table shows that text, trimmed. */
	public static boolean listed(JTable table, String text) {
		// String.valueOf turns a null cell into "null", so a null cell only matches the text
		// "null".
		for (int r = 0; r < table.getRowCount(); r++)
			for (int c = 0; c < table.getColumnCount(); c++)
				if (text.equals(String.valueOf(table.getValueAt(r, c)).trim()))
					return true;
		return false;
	}

	/** Waits up to 30 seconds for a component of any window that passes the test. */
	public static Component waitFor(Predicate<Component> test) throws InterruptedException {
		return waitFor(null, test, 30);
	}

	/** The named field of a screen, which names few of its components otherwise. */
	public static Object get(Object owner, String name) {
		try {
			// getDeclaredField looks only in the owner's own class, not its superclasses;
			// setAccessible lets private fields be read.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			// A missing field becomes an AssertionError, so the test fails rather than errors.
			throw new AssertionError(e);
		}
	}

	/** Waits up to the given seconds for a component inside root (or any window) that passes the test. */
	public static Component waitFor(Container root, Predicate<Component> test, int seconds) throws InterruptedException {
		// The loop makes seconds times ten passes of about 100 ms each; 30 seconds gives 300
		// passes, plus the time each search takes.
		for (int i = 0; i < seconds * 10; i++) {
			// The window list is read again on every pass, so windows opened while waiting are
			// found.
			Container[] roots = (root == null) ? Window.getWindows() : new Container[] { root };
			for (Container r : roots) {
				Component c = find(r, test);
				if (c != null)
					return c;
			}
			Thread.sleep(100);
		}
		// An AssertionError makes the timeout show as a test failure.
		throw new AssertionError("nothing showed up");
	}

	public static Component find(Component c, Predicate<Component> test) {
		// The search is depth-first, checking a component before its children and then its owned
		// windows, so a dialog owned by a searched window is found from that window.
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
