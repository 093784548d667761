/*
 * Seeds a student with stecode H1, an entry date ten days back and a CURRENT specialed row with
 * code 05. It then opens Disaster Report Output, fills the setup's district, school, year and
 * grade range, turns on the missing-homeless option and presses OK. The student's row must show an
 * empty homeless cell and 05 for special education. Combo items are chosen by prefix and rows are
 * found by student id, so neither item order nor row order matters.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Disaster Report Output (Student Master, Student Lists): an evacuee of the school without the
 * homeless program code is listed under "Only show missing homeless code", with the special
 * education code of her current record.
 */
public class DisasterReportJobTest {

	private Connection db;
	/**
	 * The current year, kept so the test can pick it in yearCombo.
	 */
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('disasterjob', 'disasterpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Disaster Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Disaster Job School', 'LA', ?)", year);
		// The database computes stedate as ten days before its current date.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stecode, stedate)"
				+ " VALUES ('DJ0001', ?, '001', '001', 'Evacuee', 'Eva', '05', 'H1', current_date - 10)", year);
		// The specialed row whose code 05 the report is expected to show.
		sql(db, "INSERT INTO specialed (sesidno, serefernum, sedistrict, seschool, sedatabase, seextendedprimeexcept)"
				+ " VALUES ('DJ0001', 1, '001', '001', 'CURRENT', '05')");
	}

	@After
	public void removeRows() throws Exception {
		// specialed is cleared before the student row.
		sql(db, "DELETE FROM specialed WHERE sesidno = 'DJ0001'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'DJ0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Disaster Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Disaster Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'disasterjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void aStudentMissingTheHomelessCodeIsListedWithHerSpedCode() throws Exception {
		start("disasterjob", "disasterpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Disaster Report Output");
		stDisasterReport_output screen = (stDisasterReport_output) waitFor(c -> c instanceof stDisasterReport_output && c.isShowing());
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup".equals(((JDialog) c).getTitle()));
		// All the combo picks and the option click run together on the event thread, so they are
		// done before OK is pressed.
		SwingUtilities.invokeAndWait(() -> {
			pick((JComboBox) get(setup, "districtCombo"), "001");
			pick((JComboBox) get(setup, "schoolCombo"), "001");
			pick((JComboBox) get(setup, "yearCombo"), year);
			// The student's grade 05 lies within the range picked here.
			pick((JComboBox) get(setup, "gdFromCombo"), "-1");
			pick((JComboBox) get(setup, "gdThruCombo"), "12");
			// doClick toggles the option, so it must start off for the filter to be on.
			button(setup, "Only show missing homeless code").doClick();
		});
		press(button(setup, "OK"));

		// The table field is read once, and the wait compares against that same object.
		JTable table = (JTable) get(screen, "table");
		waitFor(c -> c == table && row(table) >= 0);
		int r = row(table);
		assertEquals("", table.getValueAt(r, 7)); // homeless
		assertEquals("05", table.getValueAt(r, 8)); // special education
	}

	/**
	 * Selects the first item whose trimmed text starts with start, so "001" also matches a longer
	 * label that begins with it; no match throws AssertionError naming the value.
	 */
	private static void pick(JComboBox combo, String start) {
		for (int i = 0; i < combo.getItemCount(); i++)
			if (combo.getItemAt(i).toString().trim().startsWith(start)) {
				combo.setSelectedIndex(i);
				return;
			}
		throw new AssertionError(start + " not offered");
	}

	/**
	 * Column 3 holds the student id; returns -1 when DJ0001 is absent, which the wait treats as
	 * not ready.
	 */
	private static int row(JTable t) {
		for (int i = 0; i < t.getRowCount(); i++)
			if ("DJ0001".equals(String.valueOf(t.getValueAt(i, 3)).trim()))
				return i;
		return -1;
	}

	/**
	 * Looks up a button by its trimmed text under root and fails with the label in the message if
	 * none is found.
	 */
	private static AbstractButton button(Container root, String text) {
		AbstractButton b = (AbstractButton) find(root, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText().trim()));
		assertTrue(text + " button", b != null);
		return b;
	}
}
