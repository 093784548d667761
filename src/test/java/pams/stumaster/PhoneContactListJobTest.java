/*
 * Seeds a student with home phone '318' and '5551111', runs the Phone Contact List with today as
 * its as-of date, clicks the student's row to open the address window, saves a new number there,
 * and polls the list until the row shows it. The list must already show the student before the
 * click, and the polling is bounded so a row that never refreshes fails the assertion instead of
 * hanging.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Phone Contact List (Student Master, Student Lists) set up with an as-of date shows a
 * student's new home phone once it is saved from the student's row.
 */
public class PhoneContactListJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('pcljob', 'pclpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'PCL Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'PCL Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stssn, stbirthdate, sthphone, sthphone1)"
				+ " VALUES ('PC0001', ?, '001', '001', 'Caller', 'Cal', '05', '123456789', '2015-03-04', '318', '5551111')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'PC0001'");
		// The screen may store options under this login in weboptions, so those rows are removed
		// with the rest.
		sql(db, "DELETE FROM weboptions WHERE wologin = 'pcljob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'PCL Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'PCL Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'pcljob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void savedPhoneShowsInTheRow() throws Exception {
		start("pcljob", "pclpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Phone Contact List");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Phone Contact List Setup".equals(((JDialog) c).getTitle()));
		stuPhoneContactList screen = (stuPhoneContactList) setup.getOwner();
		// The date is written as month/day/four-digit year, from the clock when the test runs.
		SwingUtilities.invokeAndWait(() -> field(setup, "As Of Date: ").setText(new SimpleDateFormat("MM/dd/yyyy").format(new Date())));
		press(button(setup, "OK"));

		JTable list = (JTable) waitFor(c -> c instanceof JTable && c == get(screen, "MyTable") && "PC0001".equals(((JTable) c).getValueAt(0, 0)));
		// The row is selected before the click event is sent, so the click's handler sees row 0
		// selected.
		SwingUtilities.invokeLater(() -> {
			list.setRowSelectionInterval(0, 0);
			// A single click (count 1) at (5, 5) inside the table, with no modifier keys.
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
		});
		JDialog student = (JDialog) waitFor(c -> c instanceof stAddressVerification && c.isShowing());
		// Index 5 of txtMailAddy is the field the test writes the new number into.
		SwingUtilities.invokeAndWait(() -> ((JTextField[]) get(student, "txtMailAddy"))[5].setText("5552222"));
		press(button(student, "Save"));

		int phone = list.getColumnModel().getColumnIndex("Student Home Ph");
		// the row is refreshed once the student's window has closed; the table is read on the event
		// thread, where its sorter is rebuilt
		String[] shown = new String[1];
		// At most 50 tries 100 ms apart, about five seconds, before the assertion fails with the
		// last value read.
		for (int i = 0; i < 50; i++) {
			SwingUtilities.invokeAndWait(() -> shown[0] = list.getValueAt(0, phone).toString().trim());
			if ("318-5552222".equals(shown[0]))
				break;
			Thread.sleep(100);
		}
		// Expected value is the '318' part, a hyphen and the saved '5552222'.
		assertEquals("318-5552222", shown[0]);
	}
}
