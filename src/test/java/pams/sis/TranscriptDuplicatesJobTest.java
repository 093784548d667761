/*
 * Checks that Transcript Duplicates still matches students to transcripts after meeting one
 * student kept under two last names. Setup adds a login, the test district, three Student Master
 * rows for two IDs and one transcript per ID. The test picks year and district in the setup,
 * selects all schools and grades, presses Continue, and reads the results table once the search
 * ends. The second student's transcript name, GREEN, must be listed. removeRows deletes all the
 * rows by ID.
 */
package pams.sis;

import static org.junit.Assert.assertTrue;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Transcript Duplicates (Student Information): an active student with two Student Master last
 * names comes first in the transcripts; the students after it are still matched to their
 * transcripts.
 */
public class TranscriptDuplicatesJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('trdups', 'trpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		// an active student kept under two last names, and another active student
		sql(db, "INSERT INTO stu0001 (stsidno, stlname, stfname, styear, stdistrict, stschool, stgrade) VALUES ('000000001', 'SMITH', 'JOHN', ?, '001', '001', '05')", year);
		// This row has the same ID as the one above under another last name, which makes this
		// student the one with two names.
		sql(db, "INSERT INTO stu0001 (stsidno, stlname, stfname, styear, stdistrict, stschool, stgrade) VALUES ('000000001', 'JONES', 'JOHN', ?, '001', '001', '05')", year);
		sql(db, "INSERT INTO stu0001 (stsidno, stlname, stfname, styear, stdistrict, stschool, stgrade) VALUES ('000000002', 'BROWN', 'AMY', ?, '001', '001', '05')", year);
		// their transcripts: the second student's under another last name
		sql(db, "INSERT INTO transcpt (trsidno, trlname, trfname, trschyear, trdistrict, trschool, trgrade) VALUES ('000000001', 'SMITH', 'JOHN', ?, '001', '001', '05')", year);
		// This last name differs from the master's BROWN, and the test needs GREEN to appear in
		// the results.
		sql(db, "INSERT INTO transcpt (trsidno, trlname, trfname, trschyear, trdistrict, trschool, trgrade) VALUES ('000000002', 'GREEN', 'AMY', ?, '001', '001', '05')", year);
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'trdups'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'; DELETE FROM stu0001 WHERE stsidno IN ('000000001', '000000002');"
				+ " DELETE FROM transcpt WHERE trsidno IN ('000000001', '000000002')");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void matchesTheStudentsAfterOneWithTwoNames() throws Exception {
		start("trdups", "trpass").stoppingThread = true;
		open("Student Information", "Transcript Duplicates");
		Container setup = SwingUtilities.getWindowAncestor(waitFor(c -> c instanceof AbstractButton
				&& "Select All Schools".equals(((AbstractButton) c).getText()) && c.isShowing()));
		Thread.sleep(1000);
		SwingUtilities.invokeAndWait(() -> {
			for (Object o : new Object[] { year, "001" }) {
				// Each value is chosen in the first combo, in find's order, whose model holds it;
				// the cast needs every searched combo that has items to use a
				// DefaultComboBoxModel.
				JComboBox box = (JComboBox) Gui.find(setup, c -> c instanceof JComboBox && ((JComboBox) c).getItemCount() > 0
						&& ((javax.swing.DefaultComboBoxModel) ((JComboBox) c).getModel()).getIndexOf(o) >= 0);
				box.setSelectedItem(o);
			}
		});
		press(Gui.button(setup, "Select All Schools"));
		press(Gui.button(setup, "Select All Grades"));
		Thread.sleep(500);
		press(Gui.button(setup, "Continue"));

		// The results table is told apart by its window, whose class name ends with
		// siFindTranscriptDups.
		JTable table = (JTable) waitFor(c -> c instanceof JTable && c.isShowing()
				&& SwingUtilities.getWindowAncestor(c) != null && SwingUtilities.getWindowAncestor(c).getClass().getName().endsWith("siFindTranscriptDups"));
		Container screen = SwingUtilities.getWindowAncestor(table);
		// the search is done when its Stop button turns back into Close
		Thread.sleep(1000);
		waitFor(screen, c -> c instanceof AbstractButton && "Close".equals(((AbstractButton) c).getText()), 60);
		// The table checked is the one Gui.get finds under the name table in the screen, looked up
		// afresh after the search ends.
		JTable shown = (JTable) Gui.get(screen, "table");
		assertTrue("the second student's transcript name is listed", Gui.listed(shown, "GREEN"));
	}
}
