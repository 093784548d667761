/*
 * Checks the GEE/ACT List with the high-scores-only option and an ACT composite range starting at
 * 20: of two seniors with composites of 25 and 15, only the senior at 25 is listed. addRows seeds
 * both seniors through senior. The test sets the year, the range start and chkAlt in the setup on
 * the event thread, presses OK and waits for the list to fill. removeRows deletes the rows by
 * district and login.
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

import java.awt.Component;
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
 * The GEE/ACT List (Transcripts, Transcript Reports) of a school's seniors with its high scores
 * only, for an ACT composite range: a senior whose best composite is below the range is left out.
 */
public class GeeActListJobTest {

	private static final String DST = "86", SCH = "G86";
	private Connection db;
	/**
	 * The current year is kept in a field because the test also selects it in the setup's year
	 * list.
	 */
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('gajob', 'gapass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'List District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'List School', 'LA', ?)", SCH, DST, year);
		// 25 is above the range start of 20 and 15 is below it, so one senior is expected in the
		// list and one left out.
		senior("86001", "Able", "25");
		senior("86002", "Baker", "15");
	}

	/** A senior of the year and the ACT composite of one test. */
	private void senior(String sidno, String last, String composite) throws Exception {
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '12', ?, 'Sam', ?)", DST, SCH, year, last, sidno);
		// Each senior has a single test, so that test's composite is also the senior's best one.
		sql(db, "INSERT INTO test (tsdistrict, tsschool, tsyear, tssidno, tsactcomp) VALUES (?, ?, ?, ?, ?)", DST, SCH, year, sidno, composite);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM test WHERE tsdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'gajob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'gajob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void highScoresOnlyKeepsTheActRange() throws Exception {
		start("gajob", "gapass").stoppingThread = true;
		open("Transcripts", "Transcript Reports", "GEE/ACT List");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "GEE/ACT Setup Box".equals(((JDialog) c).getTitle()));
		Component screen = setup.getOwner();
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(screen, "jComboYear")).setSelectedItem(year);
			((JComboBox) get(screen, "jComboActFrom")).setSelectedItem("20");
			((JCheckBox) get(screen, "chkAlt")).setSelected(true);
		});
		press(button(setup, "OK"));
		// The list is taken as filled once jTable1 is showing with a non-empty first cell, not
		// just showing blank.
		JTable list = (JTable) waitFor(c -> c == get(screen, "jTable1") && c.isShowing() && !"".equals(((JTable) c).getValueAt(0, 0)));
		assertEquals(1, list.getRowCount());
		// Column 0 holds the student id and column 12 the composite, which gives "86001 25" for
		// the only row.
		assertEquals("86001 25", list.getValueAt(0, 0) + " " + list.getValueAt(0, 12));
	}
}
