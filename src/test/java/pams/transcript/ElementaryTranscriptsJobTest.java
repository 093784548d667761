/*
 * Checks Print on the Elementary Transcripts screen, once for All students and once for a grade
 * range of all students. addRows seeds two students of one site and YEAR, one in grade 02 and one
 * in grade 03. load sets the setup's three year lists to YEAR, accepts the setup and joins the
 * student thread. Each test sets its options on the event thread, presses Print, and compares the
 * sidVector that the print built with both student ids in order. removeRows deletes the seeded
 * rows and disposes the windows.
 */
package pams.transcript;

import static org.junit.Assert.assertEquals;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Elementary Transcripts (Transcripts, Transcript Reports): Print for All students, and Print for
 * a grade range of all students, take every student of the site and year, or of the grades.
 */
public class ElementaryTranscriptsJobTest {

	// a year of the setup's year list
	private static final String DST = "97", SCH = "T97", YEAR = "2011-2012";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('elemtran', 'tranpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Elem District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Elem School', 'LA', ?)", SCH, DST, year);
		// The two students are in different grades, so a range from 02 to 03 must take both of
		// them.
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '02', 'Early', 'Eve', '97001')", DST, SCH, YEAR);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '03', 'Later', 'Lou', '97002')", DST, SCH, YEAR);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'elemtran'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'elemtran'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Opens the screen, picks the year and the year span in the setup and waits for the first student. */
	private static trElementaryTranscripts load() throws Exception {
		start("elemtran", "tranpass").stoppingThread = true;
		open("Transcripts", "Transcript Reports", "Elementary Transcripts");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Elementary Transcripts setup".equals(((JDialog) c).getTitle()));
		trElementaryTranscripts screen = (trElementaryTranscripts) setup.getOwner();
		// The year and both ends of the year span are set to YEAR on the event thread, and
		// invokeAndWait makes sure they are set before OK is pressed.
		SwingUtilities.invokeAndWait(() -> {
			for (String year : new String[] { "jComboYear", "jComboYearFrom2", "jComboYearTo2" })
				((JComboBox) get(screen, year)).setSelectedItem(YEAR);
		});
		press((AbstractButton) get(screen, "cmdOk"));
		// As in the other screens, the thread is waited for until it exists and then joined, so
		// the student list is loaded.
		waitFor(c -> get(screen, "sidThread") != null);
		((Thread) get(screen, "sidThread")).join();
		return screen;
	}

	/** Presses Print and waits until the press has been handled; returns the students it took. */
	private static Object print(trElementaryTranscripts screen) throws Exception {
		press((AbstractButton) get(screen, "cmdPrint"));
		// The empty task returns only after every event queued before it has run, including the
		// handling of the press, so sidVector is read after Print has filled it.
		SwingUtilities.invokeAndWait(() -> {});
		// The result is compared with a List, so equality needs the same ids in the same order.
		return get(screen, "sidVector");
	}

	@Test(timeout = 180000)
	public void printAllTakesEveryStudent() throws Exception {
		trElementaryTranscripts screen = load();
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) get(screen, "chkAllRecords")).doClick());
		assertEquals(Arrays.asList("97001", "97002"), print(screen));
	}

	@Test(timeout = 180000)
	public void printGradeRangeOfAllStudentsTakesEachGrade() throws Exception {
		trElementaryTranscripts screen = load();
		// chkAll and chkGrade are ticked first, then the grade span is set from 02 to 03, which
		// covers both seeded grades.
		SwingUtilities.invokeAndWait(() -> {
			((AbstractButton) get(screen, "chkAll")).doClick();
			((AbstractButton) get(screen, "chkGrade")).doClick();
			((JComboBox) get(screen, "jComboGradeFrom")).setSelectedItem("02");
			((JComboBox) get(screen, "jComboGradeTo")).setSelectedItem("03");
		});
		assertEquals(Arrays.asList("97001", "97002"), print(screen));
	}
}
