/*
 * Seeds district V64 with a login, district and school rows and one employee, and writes a
 * one-line percent-separated file for that employee before the test. The test runs the Vermilion
 * certification conversion on the file and reads the employee's education rows back as one string
 * to check the degree added.
 */
package pams.empsub;

import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.empsub.vermilConversion.esVermilCertEduConversion;

/**
 * Convert Vermilion Certification (Personnel menu): a teacher line for an employee already in
 * Human Resources adds the bachelor's degree of the file to the employee's education.
 */
public class VermilCertEduJobTest {

	private Connection db;
	/**
	 * A relative path, so the file lands in the working directory; removeRows deletes it.
	 */
	private File file = new File("vermiltest.txt");

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Clears rows and the file left by an earlier run before inserting, so the inserts do not
		// meet leftovers.
		removeRows();
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('vcejob', 'vcepass', 'ALL', 'RW', '001', 'V64')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', 'V64', 'Vermil Job', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear, sppamsisite) VALUES ('700', 'V64', 'Central', 'LA', ?, 'localhost')", year);
		// The employee's SSN is the file's 999-00-0064 without dashes.
		sql(db, "INSERT INTO personalinfo (pessn, pedistrict) VALUES ('999000064', 'V64')");
		// 66 fields joined by %, with a trailing % and newline; only the name, SSN and fields 18,
		// 36 and 41 are filled, the rest empty.
		String[] f = new String[66];
		java.util.Arrays.fill(f, "");
		f[0] = "Teacher, Tina";
		f[1] = "999-00-0064";
		f[18] = "Y";
		f[36] = "History";
		f[41] = "95";
		Files.write(file.toPath(), (String.join("%", f) + "%\n").getBytes());
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM peeducation WHERE ref IN (SELECT recnum FROM personalinfo WHERE pedistrict = 'V64')");
		sql(db, "DELETE FROM personalinfo WHERE pedistrict = 'V64'");
		sql(db, "DELETE FROM sponsor WHERE spdistrict = 'V64'");
		sql(db, "DELETE FROM sysfile WHERE sydistrict = 'V64'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'vcejob'");
		file.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void theFilesDegreeIsAddedToTheEmployeesEducation() throws Exception {
		start("vcejob", "vcepass").stoppingThread = true;
		open("Personnel", "Convert Vermilion Certification");
		// The Important Information notice is closed before the conversion screen is looked for.
		press(button("CLOSE", "Important Information"));
		esVermilCertEduConversion screen = (esVermilCertEduConversion) waitFor(c -> c instanceof esVermilCertEduConversion && c.isShowing());
		SwingUtilities.invokeAndWait(() -> ((JTextField) get(screen, "pathT")).setText(file.getAbsolutePath()));
		// OK is looked up in the screen's content pane, not among all windows.
		press(button(screen.getContentPane(), "OK"));
		press(button("OK", "Vermilion Conversion Verification"));
		waitFor(c -> c instanceof JOptionPane && c.isShowing() && String.valueOf(((JOptionPane) c).getMessage()).startsWith("Finished"));

		// string_agg joins every education row of V64 employees with commas, so the expected
		// single entry also means exactly one row was added; the date is compared in its text
		// form.
		ResultSet rs = db.createStatement().executeQuery("SELECT string_agg(degreetype || ' ' || instname || ' ' || degreeconfdate::text, ',')"
				+ " FROM peeducation WHERE ref IN (SELECT recnum FROM personalinfo WHERE pedistrict = 'V64')");
		rs.next();
		// Field 36 shows up as the institution and field 41's 95 as the date 1995-01-01.
		assertEquals("08-19 History 1995-01-01", rs.getString(1));
	}
}
