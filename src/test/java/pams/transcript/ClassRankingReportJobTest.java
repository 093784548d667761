/*
 * Seeds a login, district and school, plus a grade-12 student with a stored GPA row that ranks the
 * student 1 of 1 for the current year. ranksOf fills the setup for a grade, asks for stored ranks
 * and presses OK. The test first waits for grade 12 to show that one student, then reopens the
 * same setup with SETUP, asks for grade 11 and polls until the table empties. removeRows clears
 * everything by district code and login.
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
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Class Ranking Report (Transcripts): the stored ranks of a grade, then of a grade with no ranked
 * student, which shows no student.
 */
public class ClassRankingReportJobTest {

	private static final String DST = "K2", SCH = "K21", SIDNO = "K2001";
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		// With the PostgreSQL driver's stringtype=unspecified, string parameters are sent untyped,
		// so the server casts them to numeric or date columns.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams")
				+ "?stringtype=unspecified", "postgres", "");
		year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('rankjob', 'rankpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Rank District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Rank School', 'LA', ?)", SCH, DST, year);
		// a senior ranked first of one
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '12', 'Ranker', 'Rita', ?)", DST, SCH, year, SIDNO);
		// 4 and 4 units, a 3.5 GPA and rank 1 of 1 class make a complete stored rank for grade 12.
		sql(db, "INSERT INTO stugpa (gpdistrict, gpschool, gpyear, gpgrade, gpsidno, gpcarnunitsp, gpcarnunitse, gpcumgpaalpui, gprankinclass, gpnuminclass)"
				+ " VALUES (?, ?, ?, '12', ?, 4, 4, 3.5, 1, 1)", DST, SCH, year, SIDNO);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stugpa WHERE gpdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		// Options may be saved per login or per district, so both are removed.
		sql(db, "DELETE FROM weboptions WHERE wologin = 'rankjob' OR wodistrict = ?", DST);
		sql(db, "DELETE FROM adminpass WHERE aduser = 'rankjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void gradeWithNoRankedStudentShowsNone() throws Exception {
		start("rankjob", "rankpass").stoppingThread = true;
		open("Transcripts", "Class Ranking Report");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup".equals(((JDialog) c).getTitle()));
		trRankReport screen = (trRankReport) setup.getOwner();
		ranksOf(setup, "12");
		JTable table = (JTable) get(screen, "mainTable");
		// Waiting for exactly one row with the seeded id proves the grade-12 ranks loaded before
		// the second run.
		waitFor(c -> c == table && table.getRowCount() == 1 && SIDNO.equals(table.getValueAt(0, 0)));
		press(button(screen, "SETUP"));
		// The wait checks that SETUP showed the same dialog instance again, so the earlier field
		// names still apply.
		ranksOf((JDialog) waitFor(c -> c == setup && c.isShowing()), "11");
		// This polls up to 100 times at 100 ms each, about 10 seconds. If rows remain after that,
		// the assertion fails.
		for (int i = 0; i < 100 && table.getRowCount() > 0; i++)
			Thread.sleep(100);
		assertEquals(0, table.getRowCount());
	}

	/** Shows the stored ranks of the school's grade, without ranking anew. */
	private void ranksOf(JDialog setup, String grade) throws Exception {
		// The year combo is given the same string the rows were seeded with, so it is selected
		// only if the combo lists it exactly.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(setup, "yearCombo")).setSelectedItem(year);
			((JComboBox) get(setup, "grade1Combo")).setSelectedItem(grade);
			((JCheckBox) get(setup, "chkNoRank")).setSelected(true);
		});
		press(button(setup, "OK"));
	}
}
