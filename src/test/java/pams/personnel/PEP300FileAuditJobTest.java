/*
 * Seeds a sign-in, district and one person with two 2023 site positions: a fall one ending
 * 2023-12-20 and a spring one starting 2024-01-03. It then writes a one-record PEP300 file and
 * runs the file audit on it. A clean audit may show either a No errors dialog or a result table.
 * The test accepts both and fails only if the table lists an error for the person. @After removes
 * the rows by the same keys, deleting site positions before the person they reference.
 */
package pams.personnel;

import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * A PEP file audited in the PEP 300 File Audit (file typed in its setup) compares a non-attendance
 * event with the earliest and latest dates of the person's site positions: a September event of a
 * person with a fall position and a spring position is within them, so no 311 is reported.
 */
public class PEP300FileAuditJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// session only stamps the district and school rows; the positions and the record use the
		// fixed year 2023.
		String session = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('p300job', 'p300pass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'PEP300 Job District', ?)", session);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'PEP300 Job School', 'LA', ?)", session);
		sql(db, "INSERT INTO personalinfo (pessn, pesid, pelastname, pefirstname, pemiddlename, pedistrict, peleave, peemployeestatuscode) VALUES ('999000061', 'PJ0061', 'Audit', 'Ann', '', '001', 'N', '01')");
		// Together the two positions run from 2023-08-14 to 2024-05-24, and the event date
		// 09-12-2023 lies between those bounds.
		sql(db, "INSERT INTO pesitpos (ref, schoolyr, site, obj, func, begindate, enddate) SELECT recnum, '2023', '001001', '111', '1111', '2023-08-14', '2023-12-20' FROM personalinfo WHERE pessn = '999000061'");
		sql(db, "INSERT INTO pesitpos (ref, schoolyr, site, obj, func, begindate, enddate) SELECT recnum, '2023', '001001', '111', '1111', '2024-01-03', '2024-05-24' FROM personalinfo WHERE pessn = '999000061'");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM pesitpos WHERE ref IN (SELECT recnum FROM personalinfo WHERE pessn = '999000061')");
		sql(db, "DELETE FROM personalinfo WHERE pessn = '999000061'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'p300job'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'PEP300 Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'PEP300 Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'p300job'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void eventWithinFallAndSpringPositionsHasNo311() throws Exception {
		Master master = start("p300job", "p300pass");
		File pep = File.createTempFile("pep300", ".txt");
		pep.deleteOnExit();
		// sick leave (01) on Tuesday 09-12-2023, one day
		Files.write(pep.toPath(), Arrays.asList("PEP300" + "2023" + "001" + "      " + "999000061" + "09122023" + "01" + "09122023" + "0010"));

		// Built on its own thread so the test thread is free to find and press Begin.
		new Thread(() -> new PEP300FileAuditor(master)).start();
		Component begin = button("Begin", "Audit of PEP 300 Records");
		// The first JTextField in the setup window is taken as the file path field.
		SwingUtilities.invokeAndWait(() -> ((JTextField) find(SwingUtilities.getWindowAncestor(begin), c -> c instanceof JTextField)).setText(pep.getPath()));
		press(begin);

		// either the audit finds nothing, or the table lists the record with its errors
		Component shown = waitFor(c -> (c instanceof JDialog && c.isShowing() && "No errors".equals(((JDialog) c).getTitle()))
				|| (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() > 0 && "999000061".equals(((JTable) c).getValueAt(0, 3))));
		// With a table, column 9 of the first row must read no errors; a dialog makes the
		// comparison pass as is.
		assertEquals("no errors", shown instanceof JTable ? String.valueOf(((JTable) shown).getValueAt(0, 9)) : "no errors");
	}
}
