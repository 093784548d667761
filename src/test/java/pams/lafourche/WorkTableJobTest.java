/*
 * Drives the LaFourche Work Table conversion through the GUI on a comma-delimited schedule file
 * and checks the rows stored in schedlafouch. The constructor notes whether that table existed
 * beforehand. That flag decides both the extra dialog the test must dismiss and whether cleanup
 * drops the table or only deletes the test's two students. The private message helper waits for an
 * option pane by the start of its text.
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
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * LaFourche Work Table (System, Conversions) fills the work table schedlafouch from a comma
 * delimited schedule file: every line that carries all its fields is stored whole, past a blank
 * line.
 */
public class WorkTableJobTest {

	private final Connection db;
	/** Whether the work table was missing before, so that the test's run made it. */
	private final boolean made;

	public WorkTableJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// to_regclass gives NULL when no relation has that name, so the result is true exactly
		// when the table is missing. The constructor runs before the test, so this records the
		// state from before the job.
		ResultSet rs = db.createStatement().executeQuery("SELECT to_regclass('schedlafouch') IS NULL");
		rs.next();
		made = rs.getBoolean(1);
	}

	@After
	public void removeRows() throws Exception {
		// A table created by this run is dropped whole, which leaves the database as it was found.
		// An existing table loses only the two test student numbers, so its other rows survive.
		if (made)
			sql(db, "DROP TABLE IF EXISTS schedlafouch");
		else
			sql(db, "DELETE FROM schedlafouch WHERE lafstudnum IN ('940000001', '940000002')");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'workjob'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'workjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void fullLinesAreStoredPastABlankLine() throws Exception {
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('workjob', 'workpass', 'ALL', 'RW', '001', '001')");
		File file = File.createTempFile("schedule", ".csv");
		file.deleteOnExit();
		// Each full line has 14 fields. Field 2 is stored as the student number, 5 as the class
		// period, 6 as the course, 13 as the name and 14 as the grade; for example, 940000001, 03,
		// 123456, DOE JANE and 05. The empty middle line sits between the two full lines.
		Files.write(file.toPath(), Arrays.asList("001,940000001,1,1,03,123456,01,A,REG,A,S,1.0,DOE JANE,05", "",
				"001,940000002,1,1,04,123457,02,B,REG,B,S,1.0,ROE JOHN,06"));

		start("workjob", "workpass").stoppingThread = true;
		open("System", "Conversions", "LaFourche Work Table");
		scConvertLAFOUCH_TMP_Sched_Dbase screen = (scConvertLAFOUCH_TMP_Sched_Dbase) waitFor(c -> c instanceof scConvertLAFOUCH_TMP_Sched_Dbase && c.isShowing());
		Component ok = waitFor(screen, c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText()), 30);
		SwingUtilities.invokeAndWait(() -> ((JTextField) get(screen, "schedulepathT")).setText(file.getPath()));
		// The Comma Delimited choice is looked up in the screen's content pane and set before OK,
		// so the file is read as comma-separated fields.
		press(button(screen.getContentPane(), "Comma Delimited"));
		press(ok);
		press(button("OK", "LAFOUCH STUDENT SCHEDULE DBASE CREATION"));
		// This notice appears only when the table was missing, and it must be dismissed before the
		// job continues.
		if (made)
			press(button(message("The database named 'schedlafouch' did NOT exist"), "OK"));
		// the rows are committed before the indexes are built, so either message comes after them
		message("Problem indexing", "Finished creating/populating");

		ResultSet rs = db.createStatement().executeQuery("SELECT lafstudnum, lafconvclsprd, lafcourse, lafstudname, lafstudgrade FROM schedlafouch ORDER BY lafstudnum");
		String rows = "";
		while (rs.next())
			rows += rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3).trim() + " " + rs.getString(4).trim() + " " + rs.getString(5) + "; ";
		// Finding the second student as well shows that the blank line did not end the import.
		assertEquals("940000001 03 123456 DOE JANE 05; 940000002 04 123457 ROE JOHN 06; ", rows);
	}

	/** The shown message whose text starts with one of those. */
	private static JOptionPane message(String... starts) throws InterruptedException {
		// The 60 is the wait limit passed to waitFor, and the null first argument means no root
		// component is given. String.valueOf turns a message that is not a String into text before
		// the prefixes are tried, and any one of the prefixes is enough to match.
		return (JOptionPane) waitFor(null, c -> c instanceof JOptionPane && c.isShowing()
				&& Arrays.stream(starts).anyMatch(String.valueOf(((JOptionPane) c).getMessage())::startsWith), 60);
	}
}
