/*
 * Seeds a login, opens Ethnic Gender Grade Analysis, picks the last school year and a March 2024
 * range, and inserts a grade 05 female student with ethnic code 0 plus one referral in that month.
 * After OK it finds the grade 05 row of the result table, clicks its column 1 count and checks the
 * Detail Report dialog lists the student's ID.
 */
package pams.disc;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.click;
import static pams.Gui.field;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Ethnic Gender Grade Analysis (Discipline): a click on the count of a grade's white females
 * shows the detail list of the referred student.
 */
public class EthnicGenderGradeJobTest {

	private final Connection db;

	public EthnicGenderGradeJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM discipline WHERE didistrict = '956'");
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = '956'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'discegg'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'discegg'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void clickOnACountShowsItsStudents() throws Exception {
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('discegg', 'eggpass', 'ALL', 'RW', '561', '956')");
		start("discegg", "eggpass").stoppingThread = true;
		open("Discipline", "Ethnic Gender Grade Analysis");
		Component ok = button("Ok", "Setup Box");
		Window setup = SwingUtilities.getWindowAncestor(ok);
		// a school year of the list, whose first entry is blank
		Choice years = (Choice) find(setup, c -> c instanceof Choice && ((Choice) c).getItemCount() > 1);
		SwingUtilities.invokeAndWait(() -> {
			years.select(years.getItemCount() - 1);
			// This setup takes dates as yyyy-MM-dd, unlike the Employee Trend setup.
			field(setup, "DATE FROM:     ").setText("2024-03-01");
			field(setup, "  TO:  ").setText("2024-03-31");
		});
		// The year is read after the event-thread task has selected it, and the student row uses
		// it.
		String year = years.getSelectedItem();
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stethnic, stgender)"
				+ " VALUES ('956000002', ?, '956', '561', 'Grade', 'Gina', '05', '0', 'F')", year);
		sql(db, "INSERT INTO discipline (didistrict, dischool, disidno, direfno, dirdate, digrade, dibus)"
				+ " VALUES ('956', '561', '956000002', '1', '2024-03-05', '05', 'N')");
		press(ok);
		// The analysis screen is the setup dialog's owner.
		diEthGenGra screen = (diEthGenGra) setup.getOwner();
		int row = -1;
		// Scans the table every 100 ms, up to 300 times, for a row whose first column trimmed
		// reads 05; if several match, the last one is kept.
		for (int i = 0; i < 300 && row < 0; i++, Thread.sleep(100))
			for (int r = 0; r < screen.myTable.getRowCount(); r++)
				if ("05".equals(String.valueOf(screen.myTable.getValueAt(r, 0)).trim()))
					row = r;
		click(screen.myTable, row, 1);
		// The detail table is the one shown inside a dialog titled Detail Report.
		JTable detail = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && SwingUtilities.getWindowAncestor(c) instanceof JDialog
				&& "Detail Report".equals(((JDialog) SwingUtilities.getWindowAncestor(c)).getTitle()));
		// Column 1 of the first detail row holds the student ID, trimmed before comparing.
		assertEquals("956000002", String.valueOf(detail.getValueAt(0, 1)).trim());
	}
}
