/*
 * Checks that a read-only user of SBLC Codes is shown a message and that the student's stfcode
 * stays P. Setup keeps the current year in a field and adds the RO login, district, school and one
 * student; teardown removes them and disposes every window. The test fills the setup's year,
 * district and school boxes through named fields of the owning stSBLCUpdate screen, waits for the
 * student in myTable, marks it, clicks a code starting with A in codeTable, closes the message and
 * reads stfcode back.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.click;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * SBLC Codes (Student Master, Student Updates): a user with read-only rights who marks a student
 * and clicks a code is told so, and the student's code stays.
 */
public class stSBLCUpdateTest {

	private Connection db;
	/**
	 * Kept from addRows so the test can select the same year in the screen's year box.
	 */
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('sblcro', 'sblcropass', 'ALL', 'RO', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'SBLC Ro District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'SBLC Ro School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stgender, stfcode)"
				+ " VALUES ('SB0001', ?, '001', '001', 'Sblc', 'Alpha', '05', 'F', 'P')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'SB0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'SBLC Ro School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'SBLC Ro District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'sblcro'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void aReadOnlyUserCannotGiveACode() throws Exception {
		start("sblcro", "sblcropass").stoppingThread = true;
		open("Student Master", "Student Updates", "SBLC Codes");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup Box".equals(((JDialog) c).getTitle()));
		// The setup dialog's owner is the screen, whose fields are then reached by name through
		// get.
		stSBLCUpdate screen = (stSBLCUpdate) setup.getOwner();
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(screen, "year")).setSelectedItem(year);
			// The district and both school bounds are set to 001, where the student row was
			// inserted.
			for (String box : new String[] { "distFromC", "scFromC", "scToC" })
				((JComboBox) get(screen, box)).setSelectedItem("001");
		});
		press(button(setup, "Ok"));
		// Only the screen's myTable with SB0001 in its first cell, trimmed, matches.
		JTable students = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && c == get(screen, "myTable")
				&& "SB0001".equals(String.valueOf(((JTable) c).getValueAt(0, 0)).trim()));
		click(students, 0, 3);
		// Polls every 100 ms until row 0, column 3 shows the lower-case mark x.
		while (!"x".equals(students.getValueAt(0, 3)))
			Thread.sleep(100);

		JTable codes = (JTable) get(screen, "codeTable");
		// Stays -1 if no code starts with A; with several, the last such row is used.
		int retained = -1;
		for (int r = 0; r < codes.getRowCount(); r++)
			if (String.valueOf(codes.getValueAt(r, 0)).startsWith("A"))
				retained = r;
		click(codes, retained, 0);
		JOptionPane denied = (JOptionPane) waitFor(c -> c instanceof JOptionPane && c.isShowing());
		press(find(denied, c -> c instanceof AbstractButton));

		// P is the stfcode from addRows; trim allows for a padded column value.
		ResultSet rs = db.createStatement().executeQuery("SELECT stfcode FROM stu0001 WHERE stsidno = 'SB0001'");
		rs.next();
		assertEquals("P", rs.getString(1).trim());
	}
}
