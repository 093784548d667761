/*
 * Seeds one login tied to school 001 and two students in the same district, one in school 001 and
 * one in school 002, then runs the export into a temporary file. The destination is set the way a
 * user would set it: focusing the field opens a file chooser, and the temporary file is approved
 * in it. The test waits for the field to show that path before pressing OK. It then waits for the
 * count message and checks that the file holds only the school-001 student.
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Target Teach export (Student Master, Student Lists) made by a user of school 001 with its
 * setup left as it opens: the file holds the students of that school only.
 */
public class TargetTeachJobTest {

	private Connection db;
	private File out;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		// A fresh temporary file for each run; removeRows deletes it.
		out = File.createTempFile("targetteach", ".txt");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('ttjob', 'ttpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Target Job District', ?, 'LA')", year);
		// Each school gets a sponsor row and a student whose id, last name and SSN end in the
		// school code; for example, school 002 yields TT0002, Targeted002 and 987660002.
		for (String school : new String[] { "001", "002" }) {
			sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, '001', 'Target Job School', 'LA', ?)", school, year);
			sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stssn)"
					+ " VALUES (?, ?, '001', ?, ?, 'Tad', '05', ?)", "TT0" + school, year, school, "Targeted" + school, "987660" + school);
		}
	}

	@After
	public void removeRows() throws Exception {
		out.delete();
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('TT0001', 'TT0002')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Target Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Target Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'ttjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void theFileHoldsTheUsersSchoolOnly() throws Exception {
		start("ttjob", "ttpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Target Teach");
		stTargetTeach screen = (stTargetTeach) waitFor(c -> c instanceof stTargetTeach && c.isShowing());
		// entering the destination field opens the file chooser
		JTextField dest = (JTextField) get(screen, "destT");
		// The focus listeners are called directly on the event thread. invokeLater, not
		// invokeAndWait, lets the test thread go on to find the chooser while the listener may
		// still be waiting for it to close.
		SwingUtilities.invokeLater(() -> {
			for (FocusListener l : dest.getFocusListeners())
				l.focusGained(new FocusEvent(dest, FocusEvent.FOCUS_GAINED));
		});
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		// Selecting and approving on the event thread closes the chooser with out as the chosen
		// file.
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(out);
			chooser.approveSelection();
		});
		// This waits until the screen has copied the path into the field, so OK runs with that
		// destination.
		waitFor(c -> c == dest && out.toString().equals(dest.getText()));
		press(button(screen, "OK"));

		waitFor(c -> c instanceof JOptionPane && c.isShowing() && String.valueOf(((JOptionPane) c).getMessage()).contains("records written"));
		List<String> lines = Files.readAllLines(out.toPath());
		// A single line means the school-002 student was left out.
		assertEquals(1, lines.size());
		// The first 20 characters are the 9-digit SSN followed by the 11-character last name:
		// 987660001 plus Targeted001 gives 9 + 11 = 20.
		assertEquals("987660001Targeted001", lines.get(0).substring(0, 20));
	}
}
