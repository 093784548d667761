/*
 * Three Substitutes-menu screens run against shared rows that addRows seeds: two employees who
 * share one SSN, and a sign-in user for district 001. The audit test looks for that SSN in the
 * audit table, and the call-list test looks for the shared last name. The conversion test writes a
 * one-record import file, types its path in, and waits for a 'NO SUB' row with a recnum above the
 * maximum recorded before the test. removeRows undoes the seeded rows, the weboptions row when
 * ipAsked is set, and the call-list options file when it was saved.
 */
package pams.empsub;

import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Staff screens of the Substitutes menu: the duplicate SSN audit lists two employees sharing an
 * SSN, the staff call list shows a current employee who has no end date, and the SS employee
 * conversion imports the file whose path is typed in, adding its 'NO SUB' record.
 */
public class StaffAuditListsJobTest {

	private Connection db;
	private boolean ipAsked;
	/**
	 * The highest recnum before the test (0 for an empty table); rows added by the import are the
	 * ones above it.
	 */
	private int recnum;
	/**
	 * Read only by the call-list test; when it is null, removeRows leaves txt/StaffCallOptions.txt
	 * alone.
	 */
	private byte[] options;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('stfaud', 'stfpass', 'ALL', 'RW', '001', '001')");
		// The same SSN is used twice with different first names; neither row sets an end date.
		sql(db, "INSERT INTO empsub (esssn, eslname, esfname, esschool, esdistct, esempcode) VALUES ('999000061', 'Twinrow', 'Ann', '001', '001', 'T')");
		sql(db, "INSERT INTO empsub (esssn, eslname, esfname, esschool, esdistct, esempcode) VALUES ('999000061', 'Twinrow', 'Bob', '001', '001', 'T')");
		ResultSet max = db.createStatement().executeQuery("SELECT coalesce(max(recnum), 0) FROM empsub");
		max.next();
		recnum = max.getInt(1);
		ipAsked = !db.createStatement().executeQuery("SELECT 1 FROM weboptions WHERE woapplication = 'esgetJStaffIPLocation'").next();
	}

	@After
	public void removeRows() throws Exception {
		if (ipAsked)
			sql(db, "DELETE FROM weboptions WHERE woapplication = 'esgetJStaffIPLocation'");
		// This also removes any imported row, because the import file uses the same SSN.
		sql(db, "DELETE FROM empsub WHERE esssn = '999000061'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'stfaud'");
		if (options != null)
			Files.write(new File("txt/StaffCallOptions.txt").toPath(), options);
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * The timeout fails the test, rather than letting it hang, if a screen never appears.
	 */
	@Test(timeout = 120000)
	public void duplicateSsnsAreListed() throws Exception {
		start("stfaud", "stfpass");
		open("Substitutes", "Duplicate SSN Audit");
		press(button((esDupSsnAudit) waitFor(c -> c instanceof esDupSsnAudit && c.isShowing()), "OK"));
		// Passes once the audit window's table shows the shared SSN in column 3.
		waitFor(c -> c instanceof JTable && SwingUtilities.getWindowAncestor(c) instanceof esDupSsnAudit && hasRow((JTable) c, 3, "999000061"));
	}

	@Test(timeout = 120000)
	public void staffWithoutEndDateAreOnTheCallList() throws Exception {
		// Saved before the call list opens, because removeRows writes these bytes back.
		options = Files.readAllBytes(new File("txt/StaffCallOptions.txt").toPath());
		start("stfaud", "stfpass");
		open("Substitutes", "Call List");
		if (ipAsked) // the records location asked once, the default (central office) taken
			press(button("OK", "JStaff Records IP"));
		// Ok is found by its window title, and the district and school fields are filled in before
		// Ok is pressed.
		Component ok = button("Ok", "Staff Call List Options");
		esStaffCallList list = (esStaffCallList) waitFor(c -> c instanceof esStaffCallList);
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) get(list, "distT")).setText("001");
			((JTextField) get(list, "schoolT")).setText("001");
		});
		press(ok);
		waitFor(c -> c instanceof JTable && SwingUtilities.getWindowAncestor(c) instanceof esStaffCallList && hasRow((JTable) c, 0, "Twinrow"));
	}

	@Test(timeout = 180000)
	public void typedImportFileIsImportedWithItsNoSubRecord() throws Exception {
		// one record of 58 fields
		File dir = Files.createTempDirectory("stfaud").toFile(), file = new File(dir, "teacher.txt");
		// One name field, then a '%', then the SSN, then 56 more '%' before the last field: 57
		// separators give 58 fields.
		Files.write(file.toPath(), ("Importrow, Ivy%999000061" + "%".repeat(56) + "1110100").getBytes());
		File setup = new File("txt/sservemplconvsetup.txt");
		// Null means the setup file did not exist, so the finally block deletes it instead of
		// restoring it.
		byte[] kept = setup.exists() ? Files.readAllBytes(setup.toPath()) : null;
		try {
			start("stfaud", "stfpass");
			open("Substitutes", "SS Employee Conversion");
			// the dialogs it opens first (records location, missing setup file, help box) each closed
			esSServEmpsubConversion screen = null;
			// The loop polls up to 300 × 200 ms = 60 s; the sleep sits in the update clause. Each
			// pass presses OK or CLOSE on any showing dialog until the conversion screen itself
			// shows.
			for (int i = 0; i < 300 && screen == null; i++, Thread.sleep(200))
				for (Window w : Window.getWindows())
					if (w instanceof esSServEmpsubConversion && w.isShowing())
						screen = (esSServEmpsubConversion) w;
					else if (w instanceof JDialog && w.isShowing() && find(w, StaffAuditListsJobTest::closer) != null)
						press(find(w, StaffAuditListsJobTest::closer));
			// An effectively final copy that the event-thread lambda can capture.
			esSServEmpsubConversion shown = screen;
			SwingUtilities.invokeAndWait(() -> ((JTextField) get(shown, "pathT")).setText(file.getPath()));
			press(button(shown, "OK"));
			press(button((esSServEmployeeImporter) waitFor(c -> c instanceof esSServEmployeeImporter && c.isShowing()), "OK"));
			String added = "SELECT 1 FROM empsub WHERE eslname = 'NO SUB' AND recnum > " + recnum;
			// Polls up to 30 s for the import's 'NO SUB' row, because the import finishes after OK
			// returns.
			for (int i = 0; i < 300 && !db.createStatement().executeQuery(added).next(); i++)
				Thread.sleep(100);
			assertTrue("the import added no 'NO SUB' record", db.createStatement().executeQuery(added).next());
		} finally {
			// recnum is passed as text and cast to int so the comparison is numeric; only rows
			// added during this test are removed.
			sql(db, "DELETE FROM empsub WHERE eslname IN ('Importrow', 'NO SUB') AND recnum > ?::int", String.valueOf(recnum));
			if (kept == null)
				setup.delete();
			else
				Files.write(setup.toPath(), kept);
			file.delete();
			dir.delete();
		}
	}

	private static boolean closer(Component c) {
		// Matches only showing buttons whose text is exactly OK or CLOSE.
		return c instanceof AbstractButton && c.isShowing() && ("OK".equals(((AbstractButton) c).getText()) || "CLOSE".equals(((AbstractButton) c).getText()));
	}

	private static boolean hasRow(JTable table, int column, String text) {
		for (int row = 0; row < table.getRowCount(); row++)
			if (String.valueOf(table.getValueAt(row, column)).contains(text))
				return true;
		return false;
	}
}
