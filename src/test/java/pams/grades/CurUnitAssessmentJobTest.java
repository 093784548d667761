/*
 * Runs the Curriculum Unit Assessment audit for one teacher's section and checks the listed row.
 * The @Before links a curriculum manual to course MTH847 through the file UAM847 and gives section
 * S4701 of that course to Teacher, Tom. The test picks year, area, manual and unit on the screen,
 * presses the setup's Okay, and waits for a one-row table holding the section. The @After removes
 * the course and manual by their own keys, since the manual row has no district.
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

/**
 * A teacher's section of a course taught from a curriculum manual (Grades, Grade Audits,
 * Curriculum Unit Assessment): the setup's Okay lists the section under its teacher.
 */
public class CurUnitAssessmentJobTest {

	private static final String DST = "847", SCH = "848", SECTION = "S4701", COURSE = "MTH847", MANUAL = "Unit Audit Math";
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('cuajob', 'cuapass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Unit District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Unit School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO ccmanual (ccarea, ccname, ccfile, ccunit, ccunitdesc) VALUES ('3', ?, 'UAM847', '01', 'Numbers')", MANUAL);
		// copdf is given the manual's ccfile value, UAM847, the only value the two rows share.
		sql(db, "INSERT INTO courses (cocorlocal, copdf, codistrict) VALUES (?, 'UAM847', ?)", COURSE, DST);
		// The resource row puts the section under the teacher in this school and year.
		sql(db, "INSERT INTO resource (redistrict, reschool, reyear, reteacher, restaffnum, recourse, resection) VALUES (?, ?, ?, 'Teacher, Tom', '4701', ?, ?)", DST, SCH, year, COURSE, SECTION);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM resource WHERE redistrict = ?", DST);
		sql(db, "DELETE FROM courses WHERE cocorlocal = ?", COURSE);
		sql(db, "DELETE FROM ccmanual WHERE ccname = ?", MANUAL);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'cuajob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'cuajob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void sectionIsListed() throws Exception {
		start("cuajob", "cuapass").stoppingThread = true;
		open("Grades", "Grade Audits", "Curriculum Unit Assessment");
		Component okay = button("Okay", "Curriculum Unit Assessment Audit Setup");
		grCurUnitAssessment audit = (grCurUnitAssessment) waitFor(c -> c instanceof grCurUnitAssessment && c.isShowing());
		// The year, area, manual and unit are set on the event thread and all finished before Okay
		// is pressed.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(audit, "setupYearC")).setSelectedItem(year);
			((JComboBox) get(audit, "ContentAreaC")).setSelectedItem("Mathematics");
			((JComboBox) get(audit, "ManualC")).setSelectedItem(MANUAL);
			((JComboBox) get(audit, "UnitC")).setSelectedItem("Unit 01");
		});
		press(okay);

		// The table shown before Okay holds one blank row; the audit's table holds the section's row.
		JTable table = (JTable) waitFor(audit, c -> c == get(audit, "listTable") && c.isShowing() && ((JTable) c).getRowCount() == 1
				&& SECTION.equals(((JTable) c).getValueAt(0, ((JTable) c).getColumnModel().getColumnIndex("SECTION"))), 30);
		// The STUDENT column of this table carries the teacher's name for a section row.
		assertEquals("Teacher, Tom", table.getValueAt(0, table.getColumnModel().getColumnIndex("STUDENT")));
	}
}
