/*
 * Runs the Transcript Error Audit from the menus for one grade-10 student of school A86. The first
 * Setup dialog is cancelled, and SETUP on the audit screen opens the dialog again. District,
 * school, year and grades 09 to 12 are set, then Execute is pressed. addRows and removeRows add
 * and delete the rows of district 86 and login 'auditjob'. removeRows also deletes the saved setup
 * file and disposes every window.
 */
package pams.transcript;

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
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Transcript Error Audit (Transcripts, Transcript Reports): after its first setup is cancelled,
 * SETUP runs the audit of the chosen school and grades to its end.
 */
public class TranscriptErrorAuditJobTest {

	private static final String DST = "86", SCH = "A86";
	// the setup the dialog saves
	private static final File SAVED = new File("txt/trErrorAudit.txt");
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('auditjob', 'auditpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Audit District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Audit School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '10', 'Audited', 'Ann', '86001')", DST, SCH, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'auditjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'auditjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
		SAVED.delete();
	}

	@Test(timeout = 180000)
	public void setupAfterCancelledOpenRunsTheAudit() throws Exception {
		start("auditjob", "auditpass").stoppingThread = true;
		open("Transcripts", "Transcript Reports", "Transcript Error Audit");
		// The cancelled setup must still leave the audit screen to show, which the next wait
		// checks.
		press(button("Cancel", "Setup"));
		trErrorAudit audit = (trErrorAudit) waitFor(c -> c instanceof trErrorAudit && c.isShowing());
		press(button(audit, "SETUP"));
		// Looked up before the combos change, on the dialog titled "Setup" that SETUP opened.
		Component execute = button("Execute", "Setup");
		// The same dialog, reached through the screen's setupDlg field, whose combos are set
		// below.
		JDialog setup = (JDialog) get(audit, "setupDlg");
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(setup, "districtCombo")).setSelectedItem(DST);
			((JComboBox) get(setup, "schoolCombo")).setSelectedItem(SCH + " Audit School");
			((JComboBox) get(setup, "yearCombo")).setSelectedItem(year);
			((JComboBox) get(setup, "grade1Combo")).setSelectedItem("09");
			((JComboBox) get(setup, "grade2Combo")).setSelectedItem("12");
		});
		press(execute);
		// The test has no assertion: it passes only when this exact message shows within the
		// 180000 ms timeout.
		waitFor(c -> c instanceof JOptionPane && c.isShowing()
				&& "Audit Complete (0) errors/warnings".equals(((JOptionPane) c).getMessage()));
	}
}
