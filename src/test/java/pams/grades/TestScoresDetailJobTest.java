/*
 * Inserts a login, district, school, one fourth-grade student and two of the student's test score
 * rows, then drives the Swing screens: Student Test Analysis is opened with its setup, Next moves
 * to the school's first student, and Detail opens the Test Scores Editor. The test passes once the
 * editor's table shows both score rows with the student's SIDNO. Every inserted row is keyed by
 * the district or the login, so the teardown deletes only this test's rows and then disposes every
 * open window.
 */
package pams.grades;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.misc.miscLeapGeeEditor;

/**
 * A student's test scores opened in Student Test Analysis (Grades, Grade Reports): Next shows the
 * school's first student, and Detail opens the student's rows in the Test Scores Editor.
 */
public class TestScoresDetailJobTest {

	/**
	 * Codes used only by this test, so the deletes in removeRows match no other data.
	 */
	private static final String DST = "78", SCH = "S72", SIDNO = "70801";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The rows take the current year from GetCurrYear, the same year the screens read.
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('stajob', 'stapass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Analysis District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Analysis School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, stgender, stethnic) VALUES (?, ?, ?, '04', 'Tester', 'Tina', ?, 'F', '3')", DST, SCH, year, SIDNO);
		// Two score rows that differ only in month; the wait below expects exactly these two rows
		// in the editor.
		for (String month : new String[] { "03", "04" })
			sql(db, "INSERT INTO test (tsdistrict, tssidno, tstesttype, tstestmonth, tstestyear, tstestgrade, tselascalescore) VALUES (?, ?, '02', ?, '2010', '04', '320')", DST, SIDNO, month);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM test WHERE tsdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'stajob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'stajob'");
		db.close();
		// Closing every window keeps a later test's waitFor from finding this run's screens.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void studentScoresShowInEditor() throws Exception {
		// An exception thrown on another thread, such as the event thread, is kept here so the
		// wait can stop and fail with it rather than run until the timeout.
		Throwable[] thrown = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		start("stajob", "stapass").stoppingThread = true;
		open("Grades", "Grade Reports", "Student Test Analysis");
		Component ok = button("Ok", "Student Test Analysis Setup");
		grStudentTestAnalysis analysis = (grStudentTestAnalysis) waitFor(c -> c instanceof grStudentTestAnalysis && c.isShowing());
		SwingUtilities.invokeAndWait(() -> ((JComboBox) get(analysis, "setupgdthruC")).setSelectedItem("12"));
		press(ok);
		// The notice shown after Ok must be dismissed before the analysis buttons can be used.
		press(button("OK", "Important Notice"));
		press(button(analysis, "Next"));
		press(button(analysis, "Detail"));

		// Returns either as soon as an error is recorded or when a table inside the editor window
		// shows two rows.
		Component shown = waitFor(c -> thrown[0] != null || c instanceof JTable && c.isShowing()
				&& SwingUtilities.getWindowAncestor(c) instanceof miscLeapGeeEditor && ((JTable) c).getRowCount() == 2);
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);
		JTable scores = (JTable) shown;
		assertEquals(SIDNO, scores.getValueAt(0, scores.getColumnModel().getColumnIndex("SIDNO")));
	}
}
