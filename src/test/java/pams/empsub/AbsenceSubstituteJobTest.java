/*
 * Seeds a district and school and two employees, a teacher and a substitute, and keeps the bytes
 * of Options.txt to restore afterwards. The first test saves an absence for the teacher, covered
 * by the substitute, in EmpTran. It then builds the absentee form for that teacher and checks the
 * first history row field by field. The second test saves a one-day absence, opens and closes the
 * Ctrl+L find box from the hours field and types a 6. It then checks that exactly one saved
 * transaction remains.
 */
package pams.empsub;

import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.find;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;
import pams.emptran.EmpTran;

/**
 * A teacher's absence and the substitute who covered it, entered and saved in the transaction
 * editor, then read back in the absentee form's history of that teacher; and a saved absence kept
 * when a key is typed in the editor after its Ctrl+L find box.
 */
public class AbsenceSubstituteJobTest {

	private Connection db;
	/**
	 * These are the bytes of Options.txt before the test, written back in removeRows.
	 */
	private byte[] options;
	/**
	 * This is set only when the IP location question was answered during this test, so only then
	 * is its weboptions row deleted; a row that was there before the test is kept.
	 */
	private boolean ipAsked;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('absjob', 'abspass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Absence Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Absence Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO empsub (esssn, eslname, esfname, esschool, esempclass, esempcode) VALUES ('999000011', 'Absent', 'Anna', '001', '01', 'T')");
		sql(db, "INSERT INTO empsub (esssn, eslname, esfname, esschool, esempclass, esempcode) VALUES ('999000012', 'Standin', 'Sam', '001', '04', 'S')");
		// The file is read after the inserts; if it is missing, the test fails here, before
		// anything is started.
		options = Files.readAllBytes(new File("Options.txt").toPath());
	}

	@After
	public void removeRows() throws Exception {
		// Transactions are found by the teacher's SSN, which covers the rows both tests save.
		sql(db, "DELETE FROM empt0001 WHERE etteassn = '999000011'");
		if (ipAsked)
			sql(db, "DELETE FROM weboptions WHERE woapplication = 'esgetJStaffIPLocation'");
		sql(db, "DELETE FROM empsub WHERE esssn IN ('999000011', '999000012')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Absence Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Absence Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'absjob'");
		db.close();
		Files.write(new File("Options.txt").toPath(), options);
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void absenceAndSubstituteAreSavedAndShownInTheAbsenteeForm() throws Exception {
		Master master = start("absjob", "abspass");

		// the transaction editor opens; asked once where the employee records are, the default
		// (central office) is taken, then today's range in its setup dialog
		boolean asked = !db.createStatement().executeQuery("SELECT 1 FROM weboptions WHERE woapplication = 'esgetJStaffIPLocation'").next();
		// EmpTran is built on a thread of its own, so the test can press the dialogs that appear
		// during its construction.
		new Thread(() -> new EmpTran(master)).start();
		if (asked) {
			press(button("OK", "JStaff Records IP"));
			ipAsked = true;
		}
		press(button("OK", "Transaction Editor Setup"));
		Container frame = (Container) waitFor(c -> c instanceof EmpTran && c.isShowing());
		SwingUtilities.invokeAndWait(() -> {
			field(frame, "Teacher SSN").setText("999000011");
			field(frame, "Substitute SSN").setText("999000012");
			field(frame, "Start Date").setText("03/02/2015");
			field(frame, "End Date").setText("03/03/2015");
			field(frame, "Teacher Reason Code").setText("SL");
			field(frame, "Days Teacher Absent").setText("2");
			field(frame, "Hours Absent").setText("14");
			field(frame, "School").setText("001");
		});
		press(find(frame, c -> c instanceof AbstractButton && "Save".equals(((AbstractButton) c).getText())));
		// The OK that follows the save must be pressed before the absentee form is made.
		press(button("OK", ""));

		// the absentee form: the teacher chosen in its options, then the forms made
		final EmpSubAbsenteeForm[] form = new EmpSubAbsenteeForm[1];
		SwingUtilities.invokeAndWait(() -> form[0] = new EmpSubAbsenteeForm(master));
		AbstractButton ok = (AbstractButton) button("Ok", "Report Options");
		SwingUtilities.invokeAndWait(() -> {
			JComboBox names = (JComboBox) find(ok.getTopLevelAncestor(), c -> c instanceof JComboBox);
			// ssnHM maps a key to an SSN; the combo index is taken as the key plus one, so key 0
			// selects the second entry.
			for (Object key : form[0].ssnHM.keySet())
				if ("999000011".equals(form[0].ssnHM.get(key)))
					names.setSelectedIndex((Integer) key + 1);
			// Ok and Make Forms run in the same event-thread task, so the history table is looked
			// for only after both have run.
			ok.doClick();
			((AbstractButton) find(form[0], c -> c instanceof AbstractButton && "Make Forms".equals(((AbstractButton) c).getText()))).doClick();
		});
		JTable history = (JTable) find(form[0], c -> c instanceof JTable);
		String row = "";
		// Joins the first seven columns of row 0 with a bar after each; days and hours come back
		// as 2.0 and 14.0, and the reason as SL with its description.
		for (int i = 0; i < 7; i++)
			row += history.getValueAt(0, i) + "|";
		assertEquals("03/02/2015|03/03/2015|2.0|14.0|SL Sick Leave|999000012|Standin Sam|", row);
	}

	@Test
	public void typingInAFieldAfterTheFindBoxKeepsTheSavedAbsence() throws Exception {
		Master master = start("absjob", "abspass");
		boolean asked = !db.createStatement().executeQuery("SELECT 1 FROM weboptions WHERE woapplication = 'esgetJStaffIPLocation'").next();
		new Thread(() -> new EmpTran(master)).start();
		if (asked) {
			press(button("OK", "JStaff Records IP"));
			ipAsked = true;
		}
		press(button("OK", "Transaction Editor Setup"));
		Container frame = (Container) waitFor(c -> c instanceof EmpTran && c.isShowing());
		// Today's date in MM/dd/yyyy fills both the start and end dates, making a one-day absence.
		String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
		SwingUtilities.invokeAndWait(() -> {
			field(frame, "Teacher SSN").setText("999000011");
			field(frame, "Start Date").setText(today);
			field(frame, "End Date").setText(today);
			field(frame, "School").setText("001");
			field(frame, "District").setText("001");
		});
		press(find(frame, c -> c instanceof AbstractButton && "Save".equals(((AbstractButton) c).getText())));
		press(button("OK", ""));

		// Ctrl+L in the hours field opens the find box, which is closed (Control let go there); a
		// 6 then typed in the field is no shortcut
		JTextField hours = field(frame, "Hours Absent");
		// The Control press is waited for; the L release goes through invokeLater, and the find
		// box it opens is waited for below instead.
		SwingUtilities.invokeAndWait(() -> hours.dispatchEvent(key(hours, KeyEvent.KEY_PRESSED, KeyEvent.VK_CONTROL, InputEvent.CTRL_DOWN_MASK)));
		SwingUtilities.invokeLater(() -> hours.dispatchEvent(key(hours, KeyEvent.KEY_RELEASED, KeyEvent.VK_L, InputEvent.CTRL_DOWN_MASK)));
		Window box = (Window) waitFor(c -> c instanceof JDialog && c.isShowing() && ((JDialog) c).getTitle().endsWith("FindBox"));
		SwingUtilities.invokeAndWait(() -> box.dispatchEvent(new WindowEvent(box, WindowEvent.WINDOW_CLOSING)));
		SwingUtilities.invokeAndWait(() -> {
			// The press and release of 6 go in one task, so both reach the field in order.
			hours.dispatchEvent(key(hours, KeyEvent.KEY_PRESSED, KeyEvent.VK_6, 0));
			hours.dispatchEvent(key(hours, KeyEvent.KEY_RELEASED, KeyEvent.VK_6, 0));
		});
		// A count of exactly one means the saved absence still exists and no second row was added.
		ResultSet saved = db.createStatement().executeQuery("SELECT count(*) FROM empt0001 WHERE etteassn = '999000011'");
		saved.next();
		assertEquals(1, saved.getInt(1));
	}

	/**
	 * Builds a key event of the given type, key code and modifier mask for the field; the key char
	 * is CHAR_UNDEFINED, which fits pressed and released events.
	 */
	private static KeyEvent key(JTextField field, int id, int code, int modifiers) {
		return new KeyEvent(field, id, System.currentTimeMillis(), modifiers, code, KeyEvent.CHAR_UNDEFINED);
	}
}
