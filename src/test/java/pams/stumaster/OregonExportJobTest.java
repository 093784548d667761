/*
 * Seeds a grade 5 student with ethnic code '7' and an 'ENG5' schedule row, opens the Oregon
 * Export, sets the year and a grade range of -1 through 12 in its setup, and checks that the
 * student is loaded. The year field is shared between addRows and the test so the setup can select
 * the same year the rows carry. The teardown deletes the schedule row before the student.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Oregon Export (Student Master, Student Exports) over all grades loads a student in an
 * English class whose ethnic code lies beyond the export's list.
 */
public class OregonExportJobTest {

	private Connection db;
	/**
	 * Set in addRows and read again when the setup's year combo is filled.
	 */
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('orejob', 'orepass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Ore Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Ore Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stethnic, stgender)"
				+ " VALUES ('OR0001', ?, '001', '001', 'Reader', 'Rae', '05', '7', 'F')", year);
		// The same id 'OR0001' links this schedule row to the student.
		sql(db, "INSERT INTO schedprd (scsidno, scyear, scdistrict, scschool, sccor, sctea) VALUES ('OR0001', ?, '001', '001', 'ENG5', 'Page')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM schedprd WHERE scsidno = 'OR0001'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'OR0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Ore Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Ore Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'orejob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void aStudentOfAnUnlistedEthnicCodeIsLoaded() throws Exception {
		start("orejob", "orepass").stoppingThread = true;
		open("Student Master", "Student Exports", "Oregon Export");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup".equals(((JDialog) c).getTitle()));
		stOregonExport screen = (stOregonExport) setup.getOwner();
		// All three combos are set in one task on the event thread, before OK is pressed; '-1' and
		// '12' span every grade the export offers.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox<?>) get(setup, "yearCombo")).setSelectedItem(year);
			((JComboBox<?>) get(setup, "gdFromCombo")).setSelectedItem("-1");
			((JComboBox<?>) get(setup, "gdThruCombo")).setSelectedItem("12");
		});
		press(button(setup, "OK"));

		// Column 3 holds the student id, and the wait requires exactly one row.
		JTable list = (JTable) waitFor(c -> c == get(screen, "table") && ((JTable) c).getRowCount() == 1
				&& "OR0001".equals(((JTable) c).getValueAt(0, 3)));
		// The Last column is looked up by header; 'Reader' is the last name seeded in addRows.
		assertEquals("Reader", list.getValueAt(0, list.getColumnModel().getColumnIndex("Last")));
	}
}
