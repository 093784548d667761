/*
 * Seeds one student id twice in the same year, once with stecode H4 and once with E1, under
 * district DST. It then opens Disaster Entry Audit, dismisses the note on default codes and the
 * help box, accepts the setup unchanged, and expects DE0001 in the SIDNO column of the first row.
 * Every seeded row carries DST, so removeRows clears them by district.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Lists, Disaster Entry Audit: a student entered with a disaster code (H4) and again with
 * a plain code is listed once Ok is pressed in the setup.
 */
public class DisasterEntryAuditJobTest {

	/**
	 * District and school codes for every seeded row; removeRows deletes by this district alone.
	 */
	private static final String DST = "77", SCH = "D77";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('disjob', 'dispass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Disaster District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Disaster School', 'LA', ?)", SCH, DST, year);
		// The two rows share the id and year and differ only in stecode.
		for (String code : new String[] { "H4", "E1" })
			sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, stecode) VALUES (?, ?, ?, '05', 'Storm', 'Sam', 'DE0001', ?)", DST, SCH, year, code);
	}

	@After
	public void removeRows() throws Exception {
		// Each string pairs a table with its district column, so appending " = ?" completes each
		// delete.
		for (String table : new String[] { "stu0001 WHERE stdistrict", "sponsor WHERE spdistrict", "sysfile WHERE sydistrict" })
			sql(db, "DELETE FROM " + table + " = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'disjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'disjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * The JUnit timeout is in milliseconds, so the whole run is bounded at three minutes.
	 */
	@Test(timeout = 180000)
	public void studentIsListed() throws Exception {
		start("disjob", "dispass").stoppingThread = true;
		open("Student Master", "Student Lists", "Disaster Entry Audit");
		// the note on the default disaster codes, the help box, then the setup as it stands
		JOptionPane note = (JOptionPane) waitFor(c -> c instanceof JOptionPane && c.isShowing()
				&& String.valueOf(((JOptionPane) c).getMessage()).contains("default list of disaster codes"));
		// The note is closed with its first button; the help box and then the setup follow in that
		// order before the screen opens.
		press(find(note, c -> c instanceof AbstractButton));
		press(button("CLOSE", "Important Information"));
		press(button("Ok", "Disaster Entry Info Audit Setup"));
		// The screen instance is kept so the table can be matched against its stusTbl field.
		stDisasterEntryInfoAudit screen = (stDisasterEntryInfoAudit) waitFor(c -> c instanceof stDisasterEntryInfoAudit);
		// the SIDNO column of the student's rows; a failed read leaves one blank row
		JTable table = (JTable) waitFor(null, c -> c == get(screen, "stusTbl") && ((JTable) c).getRowCount() > 0
				&& !"".equals(String.valueOf(((JTable) c).getValueAt(0, 2)).trim()), 60);
		// Column 2 holds the SIDNO, compared after trimming.
		assertEquals("DE0001", String.valueOf(table.getValueAt(0, 2)).trim());
	}
}
