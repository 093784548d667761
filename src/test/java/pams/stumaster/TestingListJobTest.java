/*
 * Seeds a login, district and school with two students, one in homeroom H1 and one with no
 * homeroom. It then opens the Testing List and, in one batch on the event thread, sets the order,
 * toggles the phone option and empties the as-of date. Once the list table fills, ids collects the
 * Sidno column and the test checks that both students appear. removeRows also deletes any options
 * the run stored under this application and district.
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
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Testing List (Student Master, Student Lists) run by a user of school 001 in homeroom order
 * from the first homeroom, with phone numbers and the as-of date left blank: every student of the
 * school, also the one with no homeroom.
 */
public class TestingListJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('tstjob', 'tstpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Testing Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Testing Job School', 'LA', ?)", year);
		// The second student's homeroom is a SQL NULL, so it is the student that a homeroom-based
		// selection could drop.
		for (String[] s : new String[][] { { "TL0001", "H1" }, { "TL0002", null } })
			sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, sthomeroom)"
					+ " VALUES (?, ?, '001', '001', 'Tester', 'Tia', '05', ?)", s[0], year, s[1]);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('TL0001', 'TL0002')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Testing Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Testing Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'tstjob'");
		// This removes options the run may have saved, so a later run does not open with them.
		sql(db, "DELETE FROM weboptions WHERE woapplication = 'Testing List' AND wodistrict = '001'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void listsEveryStudentWithoutAnAsOfDate() throws Exception {
		start("tstjob", "tstpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Testing List");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Testing List Setup Options".equals(((JDialog) c).getTitle()));
		// The setup dialog's owner is the screen itself; it is cast so the screen's named fields
		// can be reached.
		stTestingList screen = (stTestingList) setup.getOwner();
		SwingUtilities.invokeLater(() -> {
			((JComboBox<?>) get(screen, "orderC")).setSelectedItem("Homeroom Order");
			// doClick toggles the option from the state the setup opened in.
			button(setup, "Include Phone Number").doClick();
			// the date is erased and the field left
			JTextField asOf = (JTextField) get(screen, "asOfDateT");
			asOf.setText("");
			// Calling focusLost runs whatever the screen does when the date field is left, now
			// with an empty value.
			for (FocusListener l : asOf.getFocusListeners())
				l.focusLost(new FocusEvent(asOf, FocusEvent.FOCUS_LOST));
		});
		press(button(setup, "OK"));

		// The wait needs at least one non-blank id, because the table can show before its rows are
		// filled.
		JTable list = (JTable) waitFor(c -> c == get(screen, "listTable") && !ids((JTable) c).isEmpty());
		// A TreeSet prints in sorted order, so the expected string holds whatever the row order
		// is.
		assertEquals("[TL0001, TL0002]", ids(list).toString());
	}

	/** The student ids the list shows. */
	private static TreeSet<String> ids(JTable list) {
		TreeSet<String> ids = new TreeSet<>();
		// Every column headed Sidno is read. Each cell is turned into a string and trimmed.
		for (int c = 0; c < list.getColumnCount(); c++)
			if ("Sidno".equals(list.getColumnName(c)))
				for (int r = 0; r < list.getRowCount(); r++)
					ids.add(String.valueOf(list.getValueAt(r, c)).trim());
		// Blank cells are dropped so that an empty row does not make the set look filled.
		ids.remove("");
		return ids;
	}
}
