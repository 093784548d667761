/*
 * Exercises two parts of Immunization Import. The first test picks a year in which the user's
 * district had no school, opens the school list by clicking the school field, closes it with OK
 * and expects the field to stay empty. The second test writes an import file whose only record is
 * followed by a blank line and picks the district. It then feeds the file through the file chooser
 * and checks that the record was stored for the matching student. Teardown also deletes the
 * import's two report files, which are named after the district.
 */
package pams.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Immunization Import (Health): the school list of a year in which the district had no school
 * can be closed with OK and leaves the school empty, and a file whose last line is blank is
 * imported.
 */
public class ImmunizationImportJobTest {

	// OLD is a year of the year list in which district DST had no school
	private static final String DST = "94", SCH = "A94", OTHER = "95", OLD = "1516";
	/**
	 * Shared by both tests; each test opens its own screen, and setup inserts no student.
	 */
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('immjob', 'immpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Imm District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Imm School', 'LA', ?)", SCH, DST, year);
		// A school of another district in OLD puts that year into the year list while DST itself
		// has no school there.
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('A95', ?, 'Other School', 'LA', ?)", OTHER, OLD);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM immunizations WHERE imdistrict = ?", DST);
		sql(db, "DELETE FROM health WHERE hedistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		// Both districts' school rows are removed because setup inserted one for each.
		sql(db, "DELETE FROM sponsor WHERE spdistrict IN (?, ?)", DST, OTHER);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'immjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'immjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
		// the import's reports
		new File("commtxt/REJECTED_" + DST + ".txt").delete();
		new File("commtxt/LINKS_" + DST + "_OUTPUT.txt").delete();
	}

	@Test(timeout = 180000)
	public void emptySchoolListClosesWithOk() throws Exception {
		start("immjob", "immpass").stoppingThread = true;
		open("Health", "Immunization Import");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing()
				&& ((JDialog) c).getTitle().startsWith("heSTCReader"));
		heSTCReader screen = (heSTCReader) setup.getOwner();
		JTextField school = (JTextField) get(screen, "schText");
		// Selecting OLD makes the school list the click below opens one with no schools for DST.
		SwingUtilities.invokeAndWait(() -> ((JComboBox) get(screen, "yearCombo")).setSelectedItem(OLD));
		// the school list is modal, so the click is not waited for
		SwingUtilities.invokeLater(() -> school.dispatchEvent(
				new MouseEvent(school, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
		// Blocks in the helper until the School Select dialog with its OK button is up, since the
		// click above was only queued.
		JDialog picker = (JDialog) SwingUtilities.getWindowAncestor(button("OK", "School Select"));
		press(button(picker, "OK"));
		waitFor(c -> !picker.isShowing());
		// OK on an empty list must leave the school field blank.
		assertEquals("", school.getText());
	}

	@Test(timeout = 180000)
	public void aFileEndingInABlankLineIsImported() throws Exception {
		String year = new pams.misc.GetCurrYear(db).getDate();
		// The student's stssn equals the first field of the file's record, which is what the
		// import has to match.
		sql(db, "INSERT INTO stu0001 (stsidno, stdistrict, styear, stschool, stssn, stlname, stfname) VALUES ('94001', ?, ?, ?, '940000001', 'SHOTWELL', 'ANN')", DST, year, SCH);
		File file = File.createTempFile("stc", ".txt");
		file.deleteOnExit();
		// The record line ends with two newlines, so the file's last line is blank; the import
		// must not stop on it before the record is stored.
		Files.write(file.toPath(), "940000001,SHOTWELL,ANN,2015-03-01,90705,05,2016-09-01\n\n".getBytes());
		start("immjob", "immpass").stoppingThread = true;
		open("Health", "Immunization Import");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing()
				&& ((JDialog) c).getTitle().startsWith("heSTCReader"));
		heSTCReader screen = (heSTCReader) setup.getOwner();
		// The district must be picked in DistCom before OK, or the import would run for another
		// district than the student's.
		SwingUtilities.invokeAndWait(() -> ((JComboBox) get(screen, "DistCom")).setSelectedItem(DST));
		press(button(setup, "OK"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		// The chooser's file name field is the first showing text field inside it; typing the full
		// path there and pressing Open selects the file.
		JTextField name = (JTextField) waitFor(chooser, c -> c instanceof JTextField && c.isShowing(), 10);
		SwingUtilities.invokeAndWait(() -> name.setText(file.getAbsolutePath()));
		press(button(chooser, "Open"));
		// The setup dialog closes when the import finishes, so the database is read only after
		// that.
		waitFor(c -> !setup.isShowing());
		ResultSet rs = db.createStatement().executeQuery("SELECT imvaccinetype FROM immunizations WHERE imsidno = '94001'");
		assertTrue("no immunization imported", rs.next());
		// The stored vaccine type may be padded, so it is trimmed before comparing.
		assertEquals("MEASLES", rs.getString(1).trim());
	}
}
