/*
 * Posts a fee through the Update Fees screen by driving its Swing components, then checks that a
 * reload shows it. The @Before inserts a login, district, school and one grade 05 student. The
 * test builds the screen and fills its setup dialog through setup(). It then marks the student's
 * Activity cell, enters 12.5, presses Setup and loads again, and the final asserts read the
 * reloaded tables. after() also runs first, which clears leftovers of an aborted run.
 */
package pams.finance;

import static pams.Gui.get;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.*;
import java.awt.event.*;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * A student's fee posted through Update Fees (fiUpdateFees) as a user does it: the setup picks the
 * district, school, year, grades and date, a fee cell of the student is marked and a new amount
 * entered; the fee goes to the ledger, and a second setup reloads the student list from it.
 */
public class FinanceJobTest {

	private static final String DST = "F9", SCH = "F91", SIDNO = "90901";
	private Connection db;
	private String year;

	@Before
	public void district() throws Exception {
		// The URL can be set with the pams.test.url system property; the default points to a local
		// PostgreSQL database.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		after();
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('finjob', 'finpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Fee District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Fee School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, sthomeroom) VALUES (?, ?, ?, '05', 'Feeley', 'Frank', ?, '12')", DST, SCH, year, SIDNO);
	}

	@After
	public void after() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'finjob'");
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM gledger WHERE gldistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'finjob'");
		for (Window w : Window.getWindows()) w.dispose();
	}

	@Test(timeout = 180000)
	public void feePostedAndListed() throws Exception {
		Master master = start("finjob", "finpass");
		// The screen is built off the test thread, which leaves this thread free for setup() below
		// to find and fill the setup dialog.
		new Thread(() -> new fiUpdateFees(master)).start(); // as the menu's module loader does
		fiUpdateFees fees = setup(DST, SCH, year);
		JTable students = (JTable) get(fees, "studentTable");
		// getColumnIndex throws IllegalArgumentException when no column has that header, so a
		// renamed column fails here.
		int col = students.getColumnModel().getColumnIndex("Activity");
		// The press lands 2 pixels inside the cell at row 0, which marks it. The text and button
		// steps run in the same event-thread task, so they always follow the mark.
		SwingUtilities.invokeLater(() -> {
			Rectangle r = students.getCellRect(0, col, true);
			students.dispatchEvent(new MouseEvent(students, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					InputEvent.BUTTON1_DOWN_MASK, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
			((JTextField) get(fees, "newFeeText")).setText("12.5");
			((AbstractButton) get(fees, "newFeeButton")).doClick();
		});
		// This task is queued after the one above, so the event thread posts the fee before Setup
		// is clicked; setup() then handles the dialog that opens.
		SwingUtilities.invokeLater(() -> ((AbstractButton) get(fees, "setupButton")).doClick());
		setup(DST, SCH, year);
		// 12.5 as typed must come back with two decimals.
		assertEquals("12.50", students.getValueAt(0, col));
		assertEquals("12.50", students.getValueAt(0, students.getColumnModel().getColumnIndex("Total Due")));
		assertEquals("12.50", ((JTable) get(fees, "feeTable")).getValueAt(1, 0));
	}

	/** Fills the setup dialog with that district, school and year and clicks OK, which loads the students. */
	static fiUpdateFees setup(String DST, String SCH, String year) throws Exception {
		// Matches a showing dialog of a nested class named Setup, whatever its outer class.
		JDialog d = (JDialog) waitFor(w -> w instanceof JDialog && w.isShowing() && w.getClass().getName().endsWith("$Setup"));
		SwingUtilities.invokeAndWait(() -> {
			pick(d, "districtCombo", DST);
			pick(d, "schoolCombo", SCH);
			pick(d, "yearCombo", year);
			pick(d, "gdFromCombo", "-1");
			pick(d, "gdThruCombo", "12");
			((JTextField) get(d, "asOfText")).setText(new SimpleDateFormat("MM-dd-yyyy").format(new Date()));
			((AbstractButton) get(d, "okButton")).doClick();
		});
		// The dialog's owner is the screen whose tables the caller then reads.
		return (fiUpdateFees) d.getOwner();
	}

	/**
	 * Selects the item whose text equals the code or starts with the code and a space. For code
	 * F9, "F9 Fee District" matches but "F91 Fee School" does not. With several matches the last
	 * wins, and with none the selection stays as it was.
	 */
	private static void pick(Object owner, String combo, String code) {
		JComboBox box = (JComboBox) get(owner, combo);
		for (int i = 0; i < box.getItemCount(); i++)
			if ((box.getItemAt(i) + " ").startsWith(code + " "))
				box.setSelectedIndex(i);
	}
}
