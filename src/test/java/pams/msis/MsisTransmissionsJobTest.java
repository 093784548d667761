/*
 * Three tests each seed a login and an msxmlspecs row, open MSIS Transmissions, and wait for the
 * transaction-sequence field of the SisMS screen. Each cleans up in a finally block, so rows,
 * windows and files are removed even when an assertion fails. One test checks the shown
 * specifications. One runs Assign IMT over a scratch student table and reads the state IDs back.
 * One runs Build DSD over two daily rows and checks the record count shown.
 */
package pams.msis;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.SwingUtilities;

import org.junit.Test;

import pams.Master;

/**
 * MSIS Transmissions, opened from the MSIS menu, shows the stored transmission specifications:
 * the envelope version and the zero-padded transaction sequence.
 */
public class MsisTransmissionsJobTest {

	/**
	 * Setup and cleanup sit inside each test rather than in Before and After methods, so each test
	 * keeps its own login and school code.
	 */
	@Test(timeout = 120000)
	public void theStoredSpecificationsAreShown() throws Exception {
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('msjob', 'mspass', 'ALL', 'RW', '001', '001')");
		// Envelope version 3 is expected to show as 3.0, and sequence 7 as 00007, padded to five
		// digits.
		sql(db, "INSERT INTO msxmlspecs (msxmlschool, xmenvver, xmislver, xmmdtver, xmdsdver, xmmsdver, xmmshver, xmssdver, xmxmlver, xmtrseq)"
				+ " VALUES ('T9M', '3', '1', '1', '1', '1', '1', '1', '1', '7')");
		try {
			Master master = start("msjob", "mspass");
			master.stoppingThread = true;
			open("MSIS", "MSIS Transmissions");
			waitFor(c -> c instanceof SisMS && c.isShowing());
			// The fields are read only once the sequence field is showing.
			waitFor(c -> c == mainPanel.tr_seqT && c.isShowing());
			assertEquals("3.0", mainPanel.env_verT.getText());
			assertEquals("00007", mainPanel.tr_seqT.getText());
		} finally {
			// The PostgreSQL driver runs the semicolon-separated statements of one string in turn.
			db.createStatement().execute("DELETE FROM msxmlspecs WHERE msxmlschool = 'T9M';"
					+ " DELETE FROM adminpass WHERE aduser = 'msjob'; DELETE FROM weboptions WHERE wologin = 'msjob'");
			db.close();
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}

	/** Assign IMT writes the state ID of every student of the year's table in the school range, not of the first only. */
	@Test(timeout = 120000)
	public void assignImtGivesEveryStudentHisStateId() throws Exception {
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('msimt', 'msimtpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO msxmlspecs (msxmlschool, xmenvver, xmislver, xmmdtver, xmdsdver, xmmsdver, xmmshver, xmssdver, xmxmlver, xmtrseq)"
				+ " VALUES ('T9I', '3', '1', '1', '1', '1', '1', '1', '1', '7')");
		// stut9 stands as the student table for year T9, the year typed at 683; each state ID
		// starts empty.
		sql(db, "CREATE TABLE stut9 (stsidno varchar, ststateid varchar DEFAULT '', stschool varchar, stlname varchar)");
		sql(db, "INSERT INTO stut9 (stsidno, stschool, stlname) VALUES ('T91', '001', 'Able'), ('T92', '001', 'Baker')");
		// msidno may already exist, so it is created only if missing, and cleanup deletes only the
		// test's rows from it.
		sql(db, "CREATE TABLE IF NOT EXISTS msidno (imsidno varchar, immsidno varchar)");
		sql(db, "INSERT INTO msidno (imsidno, immsidno) VALUES ('T91', 'MS91'), ('T92', 'MS92')");
		try {
			start("msimt", "msimtpass").stoppingThread = true;
			open("MSIS", "MSIS Transmissions");
			SisMS screen = (SisMS) waitFor(c -> c instanceof SisMS && c.isShowing());
			waitFor(c -> c == mainPanel.tr_seqT && c.isShowing());
			// The school range and the year are typed on the event thread before Assign IMT is
			// pressed.
			SwingUtilities.invokeAndWait(() -> {
				mainPanel.sch_fromT.setText("001");
				mainPanel.sch_thruT.setText("001");
				mainPanel.sch_yearT.setText("T9");
			});
			press(button(screen, "Assign IMT"));
			// The table is read only after the screen reports that the assignment has finished.
			waitFor(c -> c == mainPanel.imtlabelT && "Finished Running State ID Assignment".equals(mainPanel.imtlabelT.getText()));
			// string_agg in student-number order gives MS91,MS92 when both rows are written; if
			// only the first were written it would give MS91 followed by a comma and nothing.
			ResultSet rs = db.createStatement().executeQuery("SELECT string_agg(ststateid, ',' ORDER BY stsidno) FROM stut9");
			rs.next();
			assertEquals("MS91,MS92", rs.getString(1));
		} finally {
			db.createStatement().execute("DROP TABLE stut9; DELETE FROM msidno WHERE imsidno IN ('T91', 'T92');"
					+ " DELETE FROM msxmlspecs WHERE msxmlschool = 'T9I'; DELETE FROM adminpass WHERE aduser = 'msimt'; DELETE FROM weboptions WHERE wologin = 'msimt'");
			db.close();
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}

	/** Build DSD writes every daily row of the school range into the school's file, not the first only. */
	@Test(timeout = 120000)
	public void buildDsdWritesEveryDailyRow() throws Exception {
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('msdsd', 'msdsdpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO msxmlspecs (msxmlschool, xmenvver, xmislver, xmmdtver, xmdsdver, xmmsdver, xmmshver, xmssdver, xmxmlver, xmtrseq)"
				+ " VALUES ('T9D', '3', '1', '1', '1', '1', '1', '1', '1', '7')");
		// A scratch stut9 holding only the number, school and stold columns; the daily rows below
		// are the data the build reads.
		sql(db, "CREATE TABLE stut9 (stsidno varchar, stschool varchar, stold varchar)");
		// Two daily rows for school T9D, the range typed at 714, so two records are expected.
		sql(db, "INSERT INTO studaily (sdschool, sdsidno, sdfname, sdlname, sddob) VALUES ('T9D', 'T91', 'Ann', 'Able', '2010-01-02'), ('T9D', 'T92', 'Bob', 'Baker', '2010-03-04')");
		try {
			start("msdsd", "msdsdpass").stoppingThread = true;
			open("MSIS", "MSIS Transmissions");
			SisMS screen = (SisMS) waitFor(c -> c instanceof SisMS && c.isShowing());
			waitFor(c -> c == mainPanel.tr_seqT && c.isShowing());
			SwingUtilities.invokeAndWait(() -> {
				mainPanel.sch_fromT.setText("T9D");
				mainPanel.sch_thruT.setText("T9D");
				mainPanel.sch_yearT.setText("T9");
			});
			press(button(screen, "Build DSD"));
			// The wait ends on either Finished or Error, so a failed build shows its message in
			// the assertion rather than as a timeout.
			waitFor(c -> c == mainPanel.sdailyT && (mainPanel.sdailyT.getText().startsWith("Finished") || mainPanel.sdailyT.getText().startsWith("Error")));
			assertEquals("Finished Building Student Daily File", mainPanel.sdailyT.getText());
			// dsdrecsT shows the count of records written.
			assertEquals("2", mainPanel.dsdrecsT.getText());
		} finally {
			db.createStatement().execute("DROP TABLE stut9; DELETE FROM studaily WHERE sdschool = 'T9D';"
					+ " DELETE FROM msxmlspecs WHERE msxmlschool = 'T9D'; DELETE FROM adminpass WHERE aduser = 'msdsd'; DELETE FROM weboptions WHERE wologin = 'msdsd'");
			db.close();
			// The build's files in the working directory are found by _T9D_ in their names and
			// deleted.
			for (File f : new File(".").listFiles((d, n) -> n.contains("_T9D_")))
				f.delete();
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}
}
