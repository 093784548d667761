/*
 * Checks the Family Numbers import. addRows inserts a login, a district, a school and one student
 * with ssn 900000001. It also writes a temp file whose single comma-separated line holds that ssn
 * and a parent ssn, both with dashes. The test closes the information notice, picks the file
 * through the chooser that a press on the path field opens, sets the year and presses Update. It
 * then reads stfamilyssn back from the database. The expected value has no dashes, so the parent
 * ssn is checked in its plain nine-digit form.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.find;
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Updates, Family Numbers: an import line of four plain fields (unused, student ssn, parent
 * ssn, unused) sets the parent ssn as the student's family number.
 */
public class FamilyNumberJobTest {

	private Connection db;
	private String year;
	/**
	 * Holds the one import line. It is written in addRows and deleted in removeRows.
	 */
	private File file;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('famjob', 'fampass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Family Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Family Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, stssn, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES ('FJ0001', '900000001', ?, '001', '001', 'Family', 'Fran', '05')", year);
		file = File.createTempFile("parentssn", ".txt");
		// The second field, 900-00-0001, matches the student's stssn 900000001 once its dashes are
		// gone. The first and fourth fields carry filler values.
		Files.write(file.toPath(), "A,900-00-0001,900-00-0002,B\n".getBytes());
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'FJ0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Family Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Family Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'famjob'");
		db.close();
		file.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void aLineOfFourPlainFieldsSetsTheFamilyNumber() throws Exception {
		start("famjob", "fampass").stoppingThread = true;
		open("Student Master", "Student Updates", "Family Numbers");
		// An Important Information notice opens first and is closed with its CLOSE button before
		// the screen is used.
		press(button("CLOSE", "Important Information"));
		stFamilyNumberInstall screen = (stFamilyNumberInstall) waitFor(c -> c instanceof stFamilyNumberInstall && c.isShowing());

		// the file location field opens the file chooser; the file name is typed and saved
		JTextField path = (JTextField) get(screen, "pathT");
		// The chooser opens on a mouse press on pathT, so a MOUSE_PRESSED event is dispatched. It
		// is queued with invokeLater so the dialog it opens can be waited for here, not from
		// inside the event.
		SwingUtilities.invokeLater(() -> path.dispatchEvent(new MouseEvent(path, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1)));
		JDialog chooser = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Import File".equals(((JDialog) c).getTitle()));
		// The path is typed into the text field of the JFileChooser inside the dialog titled
		// Import File.
		SwingUtilities.invokeAndWait(() -> ((JTextField) find(find(chooser, c -> c instanceof JFileChooser), c -> c instanceof JTextField)).setText(file.getPath()));
		press(button(chooser, "Save"));
		// pathT showing the chosen path means the chooser has closed and the screen holds the
		// file.
		waitFor(c -> c == path && file.getPath().equals(path.getText()));

		// The year is set through the combo box's editor, so it goes in as typed text, not as a
		// selected list item.
		SwingUtilities.invokeAndWait(() -> ((JComboBox) get(screen, "yrCombo")).getEditor().setItem(year));
		press(button(screen, "Update"));
		// The Update complete message marks the end of the import, so the database can be read
		// after it.
		waitFor(c -> c instanceof JOptionPane && c.isShowing() && "Update complete".equals(((JOptionPane) c).getMessage()));

		PreparedStatement ps = db.prepareStatement("SELECT stfamilyssn FROM stu0001 WHERE stsidno = 'FJ0001'");
		ResultSet rs = ps.executeQuery();
		// The student row exists from addRows, so next() lands on it.
		rs.next();
		assertEquals("900000002", rs.getString(1));
	}
}
