/*
 * Checks that School Calendar can still save a school year record after its Setup dialog is opened
 * and quit. The test adds a login and the test district, marks the school as offering grade 1 and
 * walks past the opening dialogs. It then opens and quits Setup, fills in the calendar screen and
 * presses Save Calendar. It passes only on a Saved dialog and a single type 10 calendar row with
 * code 101 for district 001; removeRows deletes the district's calendar rows along with the other
 * setup rows.
 */
package pams.sis;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * School Calendar (Student Information): after Setup is opened and left with Quit, a school year
 * record (type 10) whose grades the school offers still saves.
 */
public class CalendarJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('calsetup', 'calpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		// Setting spgr1 to Y matches the grade 1 checkbox ticked before saving, so the record's
		// grade is one the school offers.
		sql(db, "UPDATE sponsor SET spgr1 = 'Y' WHERE spname = 'Test School'");
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'calsetup'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'; DELETE FROM calendar WHERE cldistrict = '001'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** The text field beneath the label of that caption: labels and fields lie in rows of their own. */
	private static JTextField below(Container root, String caption) {
		Component label = Gui.find(root, c -> c instanceof JLabel && caption.equals(((JLabel) c).getText()));
		// A missing caption leaves label null, so this line throws a NullPointerException.
		Container labels = label.getParent(), rows = labels.getParent();
		// The field row is the sibling right after the label row, and the field at the label's
		// index in it is returned, so both rows must keep the same order.
		Container fields = (Container) rows.getComponent(Arrays.asList(rows.getComponents()).indexOf(labels) + 1);
		return (JTextField) fields.getComponent(Arrays.asList(labels.getComponents()).indexOf(label));
	}

	private static void choose(Container root, String caption, int index) throws Exception {
		// afterLabel finds the box by its caption; the index is then set on the event thread.
		JComboBox box = (JComboBox) Gui.afterLabel(root, caption);
		SwingUtilities.invokeAndWait(() -> box.setSelectedIndex(index));
	}

	@Test(timeout = 180000)
	public void savesAfterSetupIsLeftWithQuit() throws Exception {
		start("calsetup", "calpass").stoppingThread = true;
		open("Student Information", "School Calendar");
		press(button("Begin", "JPAMS Calendar Program Setup"));
		press(button("OK", "No Record Found"));
		AbstractButton setup = (AbstractButton) waitFor(c -> c instanceof AbstractButton && "Setup".equals(((AbstractButton) c).getText()) && c.isShowing());
		Thread.sleep(1000);
		press(setup);
		press(button("Quit", "JPAMS Calendar Program Setup"));
		Container screen = (Container) SwingUtilities.getWindowAncestor(setup);
		// Waits up to 50 rounds of 100 ms, about 5 seconds, for every dialog to close before the
		// screen is filled in.
		for (int i = 0; i < 50 && Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()); i++)
			Thread.sleep(100);

		choose(screen, "School", 1);
		choose(screen, "Semesters", 2);
		choose(screen, "Periods", 6);
		// y is 20 followed by the first two characters of the year, so a year beginning with 30
		// makes y 2030, which puts the start in 2030 and the end in 2031.
		String y = "20" + year.substring(0, 2);
		SwingUtilities.invokeAndWait(() -> {
			field(screen, "Start Time").setText("08:00");
			field(screen, "End Time").setText("15:00");
			below(screen, "Calendar Code").setText("101");
			below(screen, "Start Date").setText("08/15/" + y);
			below(screen, "End Date").setText("05/20/" + (Integer.parseInt(y) + 1));
			below(screen, "Minutes").setText("360");
			below(screen, "Description").setText("Test Calendar");
			((JCheckBox) Gui.find(screen, c -> c instanceof JCheckBox && "1".equals(((JCheckBox) c).getText()))).setSelected(true);
		});
		press(Gui.button(screen, "Save Calendar"));
		// Either outcome ends the wait, so a grade error stops it at once and fails on the title
		// check instead of running into the timeout.
		Component answer = waitFor(c -> c instanceof JDialog && c.isShowing()
				&& (((JDialog) c).getTitle().equals("Saved") || ((JDialog) c).getTitle().startsWith("Grade Error")));
		assertEquals("Saved", ((JDialog) answer).getTitle());
		ResultSet rs = db.createStatement().executeQuery("SELECT count(*) FROM calendar WHERE cldistrict = '001' AND clcode = '101' AND cltype = '10'");
		rs.next();
		assertEquals(1, rs.getInt(1));
	}
}
