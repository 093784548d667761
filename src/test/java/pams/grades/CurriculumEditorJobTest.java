/*
 * Drives the running program through its menus to the Curriculum Manual Editor, finds the inserted
 * manual row by its name in the table model, moves the first view column to the end, then clicks
 * that row and checks that the editor's record number, file and name fields match the database
 * row. Each test starts with a fresh login and one ccmanual row. The teardown deletes those rows,
 * any weboptions rows the program left for the login, and every open window, so each run starts
 * from an empty screen state.
 */
package pams.grades;

import static org.junit.Assert.assertEquals;
import static pams.Gui.get;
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A curriculum manual row picked in the Curriculum Manual Editor (Grades, Grades Command Center,
 * Utilities) after the user has dragged the Manual column to the end of the table.
 */
public class CurriculumEditorJobTest {

	/**
	 * The ccname used to insert, find and delete the row, so it must not match any other manual in
	 * the shared database.
	 */
	private static final String NAME = "Drag Manual 847";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		// The pams.test.url system property overrides the default local PostgreSQL URL.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('cedjob', 'cedpass', 'ALL', 'RW', '001', '001')");
		// sql takes the statement's parameters after it; NAME fills the one placeholder, and the
		// other columns are literals.
		sql(db, "INSERT INTO ccmanual (ccfile, ccname, ccgrade, ccarea, ccunit, ccunitdesc, ccactivity, ccgle) VALUES ('8470', ?, '04', '3', '01', 'Numbers', '01', '01')", NAME);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM ccmanual WHERE ccname = ?", NAME);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'cedjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'cedjob'");
		db.close();
		// Disposing every window keeps the next test's waitFor from finding this test's screens.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void pickedRowFillsItsOwnFields() throws Exception {
		start("cedjob", "cedpass").stoppingThread = true;
		open("Grades", "Grades Command Center");
		// waitFor polls components until the predicate holds, so this returns only once the
		// command center's UTILITIES menu is showing.
		JMenu utilities = (JMenu) waitFor(c -> c instanceof JMenu && c.isShowing() && "UTILITIES".equals(((JMenu) c).getText()));
		// Every item with that text is pressed; the loop does not stop after the first match.
		for (Component item : utilities.getMenuComponents())
			if (item instanceof JMenuItem && "Curriculum Manual Editor".equals(((JMenuItem) item).getText()))
				press(item);
		grCurriculumEditor editor = (grCurriculumEditor) waitFor(c -> c instanceof grCurriculumEditor && c.isShowing());
		JTable table = (JTable) get(editor, "curriculumTable");
		// A one-element array lets the event-thread lambda hand back the index; it stays -1 if no
		// model row holds NAME.
		int[] row = { -1 };
		SwingUtilities.invokeAndWait(() -> {
			// The search reads the model, and moving a view column never changes model column
			// order, so column 1 here is always the name.
			for (int r = 0; r < table.getRowCount(); r++)
				if (NAME.equals(String.valueOf(table.getModel().getValueAt(r, 1)).trim()))
					row[0] = r;
			// The user drags the Manual column to the end of the table.
			table.moveColumn(0, table.getColumnCount() - 1);
		});

		pams.Gui.click(table, row[0], 1);
		// A MOUSE_CLICKED event with click count 1 and button 1 is also sent straight to the table
		// at the middle of the same cell.
		SwingUtilities.invokeAndWait(() -> {
			// getCellRect takes view indexes; true includes the intercell spacing in the
			// rectangle.
			Rectangle cell = table.getCellRect(row[0], 1, true);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
		});

		// The expected recnum is read back from the database, since the insert left it to the
		// table.
		PreparedStatement ps = db.prepareStatement("SELECT recnum FROM ccmanual WHERE ccname = ?");
		ps.setString(1, NAME);
		ResultSet rs = ps.executeQuery();
		rs.next();
		assertEquals(rs.getString(1), ((JTextField) get(editor, "recnumTextField")).getText().trim());
		assertEquals("8470", ((JTextField) get(editor, "ccfileTextField")).getText().trim());
		assertEquals(NAME, ((JTextField) get(editor, "ccnameTextField")).getText().trim());
	}
}
