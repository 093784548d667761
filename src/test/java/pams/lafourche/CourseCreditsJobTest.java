/*
 * Runs the LaFourche Course Credits conversion through the running GUI against a real database,
 * then checks each course's stored credit. It seeds a login and two courses at credit 0, writes a
 * three-line credit file, and drives the screen from the menu to its finished label. Cleanup
 * removes every seeded row by its fixed marker, so each run starts from the same data.
 */
package pams.lafourche;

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
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * LaFourche Course Credits sets each course's credit from the fixed-length credit file (local
 * number in columns 13-25, credit from column 53); a line that ends before the credit column
 * leaves its course as it is.
 */
public class CourseCreditsJobTest {

	private final Connection db;

	public CourseCreditsJobTest() throws Exception {
		// The database URL comes from the pams.test.url system property and defaults to the local
		// PostgreSQL database pams, opened as postgres with an empty password.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	/**
	 * This runs even when the test fails, so the seeded rows and any open windows never leak into
	 * the next test.
	 */
	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM courses WHERE cocorlocal = 'CREDITJOB'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'credjob'");
		// Also removes any weboptions row kept under the test login.
		sql(db, "DELETE FROM weboptions WHERE wologin = 'credjob'");
		db.close();
		// Disposing every window keeps later waits from matching a screen that this test left
		// open.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void creditIsSetPastALineWithoutCredit() throws Exception {
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('credjob', 'credpass', 'ALL', 'RW', '001', '001')");
		// Both courses start at 0, so only a credit written by the job can change either of them.
		sql(db, "INSERT INTO courses (cocorlocal, cocorlocalnum, coschool, cocredit) VALUES ('CREDITJOB', '000941', '001', 0), ('CREDITJOB', '000942', '001', 0)");
		File file = File.createTempFile("credits", ".prn");
		file.deleteOnExit();
		// The data line of 000941 is 31 characters long and ends well before the credit column, so
		// its course must keep 0. The line of 000942 reaches the credit column and carries 1.5.
		Files.write(file.toPath(), Arrays.asList("COURSE NAME  LOCAL NUMBER                         CREDIT",
				"ENGLISH I    000941           ",
				"ALGEBRA I    000942                                   1.5"));

		// The user and password are those of the adminpass row inserted above.
		start("credjob", "credpass").stoppingThread = true;
		open("System", "Conversions", "LaFourche Course Credits");
		scConvertLaFouchUpdateCrsCredits screen = (scConvertLaFouchUpdateCrsCredits) waitFor(c -> c instanceof scConvertLaFouchUpdateCrsCredits && c.isShowing());
		Component ok = waitFor(screen, c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText()), 30);
		// The path is set on the event thread, and invokeAndWait returns only after it is in the
		// field, so OK never reads an empty path.
		SwingUtilities.invokeAndWait(() -> ((JTextField) get(screen, "creditspathT")).setText(file.getPath()));
		press(ok);
		// The job waits for this confirmation dialog, found by its title, before it reads the
		// file.
		press(button("OK", "LAFOUCH COURSE MASTER CREDIT VALUE UPDATE"));
		// The database is read only after the finished label shows, so the job has stopped writing
		// by then.
		waitFor(c -> c instanceof JLabel && c.isShowing() && "Finished with this process.".equals(((JLabel) c).getText()));

		ResultSet rs = db.createStatement().executeQuery("SELECT cocorlocalnum, cocredit FROM courses WHERE cocorlocal = 'CREDITJOB' ORDER BY cocorlocalnum");
		String credits = "";
		// stripTrailingZeros makes the text independent of the column's scale: a stored 0.00 gives
		// "0" and 1.50 gives "1.5".
		while (rs.next())
			credits += rs.getString(1) + "=" + rs.getBigDecimal(2).stripTrailingZeros().toPlainString() + " ";
		// 000941 still being 0 and 000942 being 1.5 shows that the short line was passed over and
		// that the line after it was still read.
		assertEquals("000941=0 000942=1.5 ", credits);
	}
}
