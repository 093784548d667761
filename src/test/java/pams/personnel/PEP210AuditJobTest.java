/*
 * Seeds a sign-in, district, school and two people, then writes a two-record PEP210 file and a CUR
 * file to temporary files. It fills in the auditor's setup dialog through the Swing helpers and
 * reads the SSN and error columns of the result table. The @Before rows are what the audit matches
 * records against. @After deletes them by the same keys, plus any weboptions rows for the test
 * login, so each run starts from the same database state. The session year read in setup feeds
 * both the seeded rows and each record's year field.
 */
package pams.personnel;

import static pams.Gui.afterLabel;
import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * A PEP210 file audited in the PEP210 Auditor (PEP file and CUR file typed in its setup) reports
 * each record's own errors only: a site code that fails 007 is still matched to its site position
 * (no 286), and a twelve-hour "Y" record that fails 286 still finds its certificate (no 296).
 */
public class PEP210AuditJobTest {

	private Connection db;
	private String session;

	@Before
	public void addRows() throws Exception {
		// The database URL can be overridden with the pams.test.url system property and defaults
		// to a local PostgreSQL database.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// session is the current year string from GetCurrYear; "20" plus its first two characters
		// forms the four-digit year, so a session starting "23" gives 2023 in pesitpos and in each
		// record.
		session = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('p210job', 'p210pass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'PEP210 Job District', ?)", session);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'PEP210 Job School', 'LA', ?)", session);
		// Ann has an empty certificate number and Bob has C52; only Ann gets a site position
		// below.
		sql(db, "INSERT INTO personalinfo (pessn, pesid, pelastname, pefirstname, pedistrict, peleave, pecertno) VALUES ('999000051', 'PJ0051', 'Audit', 'Ann', '001', 'N', '')");
		sql(db, "INSERT INTO personalinfo (pessn, pesid, pelastname, pefirstname, pedistrict, peleave, pecertno) VALUES ('999000052', 'PJ0052', 'Audit', 'Bob', '001', 'N', 'C52')");
		// The position is tied to Ann through her recnum and carries site 001999, object 111 and
		// function 1111, the same values her record carries.
		sql(db, "INSERT INTO pesitpos (ref, schoolyr, site, obj, func) SELECT recnum, ?, '001999', '111', '1111' FROM personalinfo WHERE pessn = '999000051'", "20" + session.substring(0, 2));
	}

	@After
	public void removeRows() throws Exception {
		// Site positions go first because their ref is matched through personalinfo recnums;
		// deleting the people first would leave the subquery nothing to match.
		sql(db, "DELETE FROM pesitpos WHERE ref IN (SELECT recnum FROM personalinfo WHERE pessn IN ('999000051', '999000052'))");
		sql(db, "DELETE FROM personalinfo WHERE pessn IN ('999000051', '999000052')");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'p210job'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'PEP210 Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'PEP210 Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'p210job'");
		db.close();
		// Disposes every window the application opened so the next test starts with no leftover
		// frames or dialogs.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** One 160-character PEP210 record. */
	private String record(String site, String ssn, String twelveHour) {
		// Fields are 6+4+3+6+9+8+3+4+17+3+1 = 64 characters: type, year, district 001, site, SSN,
		// date, object, function, class code padded to 17, three spaces and the twelve-hour flag.
		String line = "PEP210" + "20" + session.substring(0, 2) + "001" + site + ssn + "08012026" + "111" + "1111"
				+ String.format("%-17s", "CLS1") + "   " + twelveHour;
		// %-160s left-justifies and pads the 64 characters with 96 spaces to the full record
		// width.
		return String.format("%-160s", line);
	}

	@Test
	public void eachRecordGetsOnlyItsOwnErrors() throws Exception {
		Master master = start("p210job", "p210pass");
		File pep = File.createTempFile("pep210", ".txt");
		File cur = File.createTempFile("cur10", ".txt");
		pep.deleteOnExit();
		cur.deleteOnExit();
		// site 001999 is no school of the district (007) but has its site position; 999000052 has
		// no site position (286) and a certificate for its twelve-hour "Y"
		Files.write(pep.toPath(), Arrays.asList(record("001999", "999000051", "N"), record("001001", "999000052", "Y")));
		// The CUR line is 18 blanks followed by CLS1 padded to 20, giving the class code the
		// records carry.
		Files.write(cur.toPath(), Arrays.asList(String.format("%-18s%-20s", "", "CLS1")));

		// The auditor is built off the test thread so the test can keep driving the GUI while its
		// constructor runs.
		new Thread(() -> new PEP210Auditor(master)).start();
		Component cont = button("Continue", "PEP210 Auditor Setup");
		Container setup = (Container) SwingUtilities.getWindowAncestor(cont);
		// Combo box and field changes run on the event dispatch thread, as Swing requires.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) afterLabel(setup, "District")).setSelectedItem("001");
			((JComboBox) afterLabel(setup, "Session Year")).setSelectedItem(session);
			field(setup, "PEP File").setText(pep.getPath());
			field(setup, "CUR File").setText(cur.getPath());
		});
		press(cont);

		// A showing two-row table whose first cell is PEP singles out this audit's result from any
		// other table on screen.
		JTable table = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 2
				&& "PEP".equals(((JTable) c).getValueAt(0, 0)));
		Map<String, String> errors = new TreeMap<>();
		SwingUtilities.invokeAndWait(() -> {
			for (int r = 0; r < table.getRowCount(); r++)
				errors.put(String.valueOf(table.getValueAt(r, 5)).replace("*", ""), String.valueOf(table.getValueAt(r, table.getColumnCount() - 1)));
		});
		// Ann gets only 007 and Bob only 286; a 286 for Ann or a 296 for Bob would change this
		// string.
		assertEquals("{999000051=007, 999000052=286}", errors.toString());
	}
}
