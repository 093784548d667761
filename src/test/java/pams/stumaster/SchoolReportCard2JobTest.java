/*
 * Runs School Report Card 2 for school 001 with its setup left as it opens and waits for the
 * general education population field to read 1. The setup adds a login, its district and school
 * rows, and one grade-05 student with an ethnicity and gender code. The teardown deletes those
 * rows and disposes every window.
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

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * School Report Card 2 (Student Master, Student Lists) with its setup left as it opens counts an
 * enrolled student in the general education population.
 */
public class SchoolReportCard2JobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('sigjob', 'sigpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Sig Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Sig Job School', 'LA', ?)", year);
		// The only student added to school 001, so a count of 1 is this student. Ethnicity and
		// gender are filled in as well.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stethnic, stgender)"
				+ " VALUES ('SG0001', ?, '001', '001', 'Counted', 'Cal', '05', '1', 'M')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'SG0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Sig Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Sig Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'sigjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void anEnrolledStudentIsCountedInGeneralEducation() throws Exception {
		start("sigjob", "sigpass").stoppingThread = true;
		open("Student Master", "Student Lists", "School Report Card 2");
		// The setup dialog is matched by its exact title "Setup Box", and its owner is the report
		// screen.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup Box".equals(((JDialog) c).getTitle()));
		stLaSig2 screen = (stLaSig2) setup.getOwner();
		press(button(setup, "Ok"));

		// The wait itself is the check. It ends only when jtxtfldStuPopGE shows "1", and the
		// assert that follows reads the same field again.
		JTextField generalEd = (JTextField) waitFor(c -> c == get(screen, "jtxtfldStuPopGE") && "1".equals(((JTextField) c).getText()));
		assertEquals("1", generalEd.getText());
	}
}
