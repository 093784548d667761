/*
 * Runs the TOPS Report from the menus for a school with one TOPS-coded and one plain grade-12
 * student, and expects only the TOPS student in the table. addRows connects and inserts the user,
 * system, sponsor and student rows under district T2 and school T21. removeRows deletes them,
 * deletes the setup file the dialog saved, and disposes every window. The test goes through a
 * first setup whose school list is empty. It then opens SETUP again, picks the school, year and
 * grade range, and reads the table.
 */
package pams.transcript;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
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
 * TOPS Report (Transcripts, Transcript Reports): a school chosen in SETUP lists its TOPS students.
 */
public class TopsReportJobTest {

	private static final String DST = "T2", SCH = "T21";
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		// The stringtype=unspecified option makes the PostgreSQL driver send string parameters
		// untyped, so the server gives them the column's type. The option is appended with "?", so
		// pams.test.url must not already carry a query string.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams")
				+ "?stringtype=unspecified", "postgres", "");
		year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('topsjob', 'topspass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Tops District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Tops School', 'LA', ?)", SCH, DST, year);
		// a TOPS student of grade 12 and one who is not TOPS-coded
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, stspec0) VALUES (?, ?, ?, '12', 'Able', 'Ann', 'T2001', 'Top')", DST, SCH, year);
		// Bob's stspec0 is empty, so the report must leave him out.
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, stspec0) VALUES (?, ?, ?, '12', 'Baker', 'Bob', 'T2002', '')", DST, SCH, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'topsjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'topsjob'");
		db.close();
		// the setup the dialog saved
		new File("txt/trTopsReport" + DST + SCH + ".txt").delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void setupListsTheSchoolsTopsStudents() throws Exception {
		start("topsjob", "topspass").stoppingThread = true;
		open("Transcripts", "Transcript Reports", "TOPS Report");
		// The first setup lists the schools of no district yet: the district is confirmed there
		// (which asks for the school and keeps the dialog open) and the dialog closed.
		JDialog first = setup();
		SwingUtilities.invokeAndWait(() -> ((JComboBox) get(first, "districtCombo")).setSelectedItem(DST));
		press(button(first, "OK"));
		// Confirms the dialog titled "Error" that pressing OK on the district raised.
		press(button("OK", "Error"));
		press(button(first, "Cancel"));
		// The report screen is reached as the owner of the setup dialog.
		trTopsReport screen = (trTopsReport) first.getOwner();
		// Waits until the first dialog is gone, so setup() below cannot find it again instead of
		// the new one.
		waitFor(c -> !first.isShowing());
		press(button(screen, "SETUP"));
		JDialog setup = setup();
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(setup, "schoolCombo")).setSelectedItem(SCH + " Tops School");
			((JComboBox) get(setup, "yearCombo")).setSelectedItem(year);
			((JComboBox) get(setup, "gradeFromCombo")).setSelectedItem("12");
			((JComboBox) get(setup, "gradeToCombo")).setSelectedItem("12");
		});
		press(button(setup, "OK"));
		JTable table = (JTable) get(screen, "mainTable");
		// One row means Bob was left out; a second row would keep the wait going until the
		// timeout.
		waitFor(c -> c == table && table.getRowCount() == 1);
		// Column 0 holds the sidno and column 2 the grade, so Ann shows as "T2001 12".
		assertEquals("T2001 12", table.getValueAt(0, 0) + " " + table.getValueAt(0, 2));
	}

	/**
	 * Finds any showing dialog titled "Setup"; the callers make sure only one such dialog is open
	 * at a time.
	 */
	private static JDialog setup() throws InterruptedException {
		return (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup".equals(((JDialog) c).getTitle()));
	}
}
