/*
 * Holds two editor tests that share one pattern. Each seeds a login, a sponsor, calendars, a
 * student master row and an earlier referral for the current year, starts the program, fills the
 * editor's setup dialog, then presses New and picks the student. The first answers the follow-up
 * dialogs, enters a plan date and a service, saves, clears and reads the record back with First,
 * expecting referral number 2 after the seeded number 1. The second closes the existing-referral
 * question instead and checks that no New or Transfer question follows and that number 2 never
 * shows. Each cleanup deletes exactly the seeded rows and disposes all windows.
 */
package pams.sped;

import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.awt.*;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.*;

import org.junit.Test;

import pams.Master;

/**
 * The SPED Editor's job: a student of the student master gets a new referral through New, its
 * plan (IEP meeting) and a supplemental service are entered and saved, and First reads it back.
 */
public class SpedJobTest {

	@Test(timeout = 120000)
	public void aReferralWithItsPlanAndServiceIsSavedAndReadBack() throws Exception {
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		// A separate user, school, calendar description and student id per test keep the two
		// tests' rows apart, so one test's cleanup can't delete the other's.
		String[] setup = { "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('spedjob', 'spedpass', 'ALL', 'RW', '001', '001')",
				"INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Sped Job School', 'LA', '" + year + "')",
				// the school year, and the special education calendar (school 999) with a holiday
				"INSERT INTO calendar (cltype, clyear, clschool, clstart, clend, cldescr) VALUES ('10', '" + year + "', '', '2023-08-10', '2024-05-24', 'Sped Job'),"
						+ " ('10', '" + year + "', '999', '2023-08-10', '2024-05-24', 'Sped Job'), ('30', '" + year + "', '999', '2023-11-22', '2023-11-24', 'Sped Job')",
				"INSERT INTO stu0001 (stsidno, stlname, stfname, stmidname, stssn, stbirthdate, stgrade, stschool, stdistrict, styear, stold, stgtitle, stresideswithtitle, stgdistrict)"
						+ " VALUES ('SJ0001', 'AAJOBTEST', 'ANNA', 'B', '999887777', '2012-03-04', '05', '001', '001', '" + year + "', 'N', 'MRS', 'MRS', '001')",
				// her earlier, closed referral in the editor's CURRENT database
				"INSERT INTO specialed (sesidno, serefernum, selname, sefname, semidname, sestateidnum, seschool, sedistrict, sedatabase)"
						+ " VALUES ('SJ0001', 1, 'AAJOBTEST', 'ANNA', 'B', '999887777', '001', '001', 'CURRENT')" };
		// All setup statements run as one semicolon-joined execute, so the rows exist before the
		// program logs in.
		db.createStatement().execute(String.join("; ", setup));
		try {
			// start logs in as the seeded user and returns the program's Master, which is handed
			// straight to seEditorStart.
			Master master = start("spedjob", "spedpass");
			new Thread(() -> new seEditorStart(master)).start(); // as the menu's moduleLoader does
			studentf ed = (studentf) waitFor(c -> c instanceof studentf && c.isShowing());
			SwingUtilities.invokeAndWait(() -> { // the Editor Setup dialog: year, district, school, database
				// Each pair is a name passed to Gui.get on the editor and the item to select in
				// that combo box.
				String[][] picks = { { "jcmbbxSchoolYear", year }, { "jcmbbxSchoolDist", "001" }, { "jcmbbxSchoolNumber", "001" }, { "jcmbbxDatabase", "CURRENT" } };
				for (String[] pick : picks)
					((JComboBox<?>) get(ed, pick[0])).setSelectedItem(pick[1]);
				button((JDialog) get(ed, "SetupDialog"), "OK").doClick();
			});
			Thread.sleep(2000); // the school and employee lists load on their own thread
			// invokeLater, so that if the click opens a modal dialog the test thread is not held
			// until that dialog closes.
			SwingUtilities.invokeLater(() -> ((AbstractButton) get(ed, "jbtnStudentNew")).doClick());
			newStu pick = (newStu) waitFor(c -> c instanceof newStu && c.isShowing());
			SwingUtilities.invokeLater(() -> {
				JList<?> list = (JList<?>) get(pick, "jlstNewStu");
				list.setSelectedIndex(0);
				// The test takes entry 0 to be the seeded student; the click is dispatched
				// straight to the list rather than through the system event queue.
				list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
			});
			answer("Yes"); // she already has a referral: add another
			answer("New"); // new to the district, not a transfer
			// answer only waits for its own dialog to close; this loop also waits for the student
			// picker before the form is filled.
			while (pick.isShowing())
				Thread.sleep(100);
			// The field edits finish on the event thread before Save is posted.
			SwingUtilities.invokeAndWait(() -> {
				((JTextField) get(ed, "jtxtfldIEPMeetDate")).setText("09/15/2023");
				((JTextField) get(ed, "jtxtfldSupServStartDate1")).setText("09/18/2023");
				((JComboBox<?>) get(ed, "jcmbbxSupServicesProvided1")).setSelectedIndex(1);
			});
			// Posted with invokeLater for the same reason as New: Save's confirmation must be left
			// for answer to find.
			SwingUtilities.invokeLater(() -> ((AbstractButton) get(ed, "jbtnStudentSave")).doClick());
			answer("OK"); // New record created!

			// read back: clear the form, then First shows her newest referral from the database
			SwingUtilities.invokeLater(() -> ((AbstractButton) get(ed, "jbtnStudentClear")).doClick());
			// Clear asks a question, which is answered with its Clear Find button.
			answer("Clear Find");
			SwingUtilities.invokeAndWait(() -> {
				// Confirms the form was really emptied, so the values checked after First come
				// from the database and not from what is still on screen.
				assertEquals("", ((JTextField) get(ed, "jtxtfldIEPMeetDate")).getText());
				((AbstractButton) get(ed, "jbtnFirst")).doClick();
				// The seeded referral has number 1, so a 2 here shows the new referral was stored
				// with the next number.
				assertEquals("2", ((JLabel) get(ed, "jlblRefNum")).getText().trim());
				assertEquals("AAJOBTEST", ((JTextField) get(ed, "jtxtfldLastName")).getText().trim());
				assertEquals("09/15/2023", ((JTextField) get(ed, "jtxtfldIEPMeetDate")).getText().trim());
				assertEquals("09/18/2023", ((JTextField) get(ed, "jtxtfldSupServStartDate1")).getText().trim());
				assertEquals(1, ((JComboBox<?>) get(ed, "jcmbbxSupServicesProvided1")).getSelectedIndex());
			});
			master.stoppingThread = true;
		} finally {
			// Deleting by student id also removes the referral saved during the test, since it was
			// stored under the same id.
			db.createStatement().execute("DELETE FROM specialed WHERE sesidno = 'SJ0001'; DELETE FROM stu0001 WHERE stsidno = 'SJ0001';"
					+ " DELETE FROM calendar WHERE cldescr = 'Sped Job'; DELETE FROM sponsor WHERE spname = 'Sped Job School'; DELETE FROM adminpass WHERE aduser = 'spedjob'");
			db.close();
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}

	/**
	 * Same setup with other marker values and no holiday row; here the user closes the
	 * existing-referral question with the window's close control.
	 */
	@Test(timeout = 120000)
	public void closingTheNewReferralQuestionStartsNoReferral() throws Exception {
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		String[] setup = { "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('spedjob2', 'spedpass', 'ALL', 'RW', '001', '001')",
				"INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Sped Job School 2', 'LA', '" + year + "')",
				"INSERT INTO calendar (cltype, clyear, clschool, clstart, clend, cldescr) VALUES ('10', '" + year + "', '', '2023-08-10', '2024-05-24', 'Sped Job 2'),"
						+ " ('10', '" + year + "', '999', '2023-08-10', '2024-05-24', 'Sped Job 2')",
				"INSERT INTO stu0001 (stsidno, stlname, stfname, stmidname, stssn, stbirthdate, stgrade, stschool, stdistrict, styear, stold, stgtitle, stresideswithtitle, stgdistrict)"
						+ " VALUES ('SJ0002', 'AAJOBTESTB', 'BETH', 'C', '999887766', '2012-03-04', '05', '001', '001', '" + year + "', 'N', 'MRS', 'MRS', '001')",
				"INSERT INTO specialed (sesidno, serefernum, selname, sefname, semidname, sestateidnum, seschool, sedistrict, sedatabase)"
						+ " VALUES ('SJ0002', 1, 'AAJOBTESTB', 'BETH', 'C', '999887766', '001', '001', 'CURRENT')" };
		db.createStatement().execute(String.join("; ", setup));
		try {
			Master master = start("spedjob2", "spedpass");
			new Thread(() -> new seEditorStart(master)).start(); // as the menu's moduleLoader does
			studentf ed = (studentf) waitFor(c -> c instanceof studentf && c.isShowing());
			SwingUtilities.invokeAndWait(() -> {
				String[][] picks = { { "jcmbbxSchoolYear", year }, { "jcmbbxSchoolDist", "001" }, { "jcmbbxSchoolNumber", "001" }, { "jcmbbxDatabase", "CURRENT" } };
				for (String[] pick : picks)
					((JComboBox<?>) get(ed, pick[0])).setSelectedItem(pick[1]);
				button((JDialog) get(ed, "SetupDialog"), "OK").doClick();
			});
			Thread.sleep(2000);
			SwingUtilities.invokeLater(() -> ((AbstractButton) get(ed, "jbtnStudentNew")).doClick());
			newStu pick = (newStu) waitFor(c -> c instanceof newStu && c.isShowing());
			SwingUtilities.invokeLater(() -> {
				JList<?> list = (JList<?>) get(pick, "jlstNewStu");
				list.setSelectedIndex(0);
				list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
			});
			// she already has a referral: the user closes the question instead of answering it
			JDialog ask = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "New Referral?".equals(((JDialog) c).getTitle()));
			// WINDOW_CLOSING imitates the title-bar close rather than pressing any of the dialog's
			// buttons.
			SwingUtilities.invokeLater(() -> ask.dispatchEvent(new java.awt.event.WindowEvent(ask, java.awt.event.WindowEvent.WINDOW_CLOSING)));
			boolean asked = false;
			// Polls up to 150 times at 100 ms, about 15 seconds, while the picker stays open; a
			// dialog with a Transfer button means the program went on as if the question had been
			// answered yes.
			for (int i = 0; i < 150 && pick.isShowing(); i++) {
				for (Window w : Window.getWindows())
					if (w.isShowing() && w instanceof JDialog && button((JDialog) w, "Transfer") != null)
						asked = true; // the referral goes on: New or Transfer?
				// If that question did appear it is answered with New so the picker can close and
				// the assertion below reports the failure instead of the test running into its
				// timeout.
				if (asked)
					answer("New");
				Thread.sleep(100);
			}
			assertFalse("closing the question went on with a new referral", asked);
			// The label must not show 2, the number a new referral would have taken after the
			// seeded one.
			SwingUtilities.invokeAndWait(() -> assertNotEquals("2", ((JLabel) get(ed, "jlblRefNum")).getText().trim()));
			master.stoppingThread = true;
		} finally {
			db.createStatement().execute("DELETE FROM specialed WHERE sesidno = 'SJ0002'; DELETE FROM stu0001 WHERE stsidno = 'SJ0002';"
					+ " DELETE FROM calendar WHERE cldescr = 'Sped Job 2'; DELETE FROM sponsor WHERE spname = 'Sped Job School 2'; DELETE FROM adminpass WHERE aduser = 'spedjob2'");
			db.close();
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}

	/** Clicks the button of that text in the next dialog that shows one. */
	private static void answer(String text) throws Exception {
		// Any showing JDialog with a button of that text qualifies, so the caller must see that
		// only the intended dialog carries it.
		JDialog d = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && button((JDialog) c, text) != null);
		// The click is posted rather than awaited, so a dialog opened by the click can't hold the
		// test thread.
		SwingUtilities.invokeLater(() -> button(d, text).doClick());
		// Returns only after the dialog has gone, so the next answer call can't match this same
		// dialog again.
		while (d.isShowing())
			Thread.sleep(100);
	}
}
