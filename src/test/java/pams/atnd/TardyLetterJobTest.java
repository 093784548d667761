/*
 * Runs the application against PostgreSQL. It seeds a login, a student and a school for district
 * T9, enters one tardy on Attendance Records, then sets up Tardy Letters for year 0809 and a
 * September span. It waits until the counts table shows a total for school 001, opens that cell's
 * student list, and prints all letters; the assertions read the letter text that was built.
 * Screens are driven on the event thread, and every window is awaited before use. Afterwards the
 * T9 rows of the touched tables are deleted and all windows are disposed.
 */
package pams.atnd;

import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Master;
import pams.misc.PrintPrep2;

/**
 * A tardy (check-out code 14) entered in Attendance Records, then Tardy Letters run for that school
 * and date span: the school's TOTAL cell lists the student, and Print All Letters builds a letter
 * naming the student with the tardy count.
 */
public class TardyLetterJobTest {

	private final Connection db;

	public TardyLetterJobTest() throws Exception {
		// The URL can be overridden with the pams.test.url system property.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		// The weboptions rows are cleared along with the seeded tables, so settings saved during
		// the run don't outlast it.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'tardyjob'; DELETE FROM attendance WHERE atdistrict = 'T9';"
				+ " DELETE FROM stu0001 WHERE stdistrict = 'T9'; DELETE FROM sponsor WHERE spdistrict = 'T9';"
				+ " DELETE FROM weboptions WHERE wodistrict = 'T9'");
		db.close();
		// Disposing every window keeps later GUI tests from finding this run's screens.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void tardyLetterNamesStudentAndCount() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('tardyjob', 'tardypass', 'ALL', 'RW', '001', 'T9')");
		db.createStatement().execute("INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES ('TL0001', '0809', 'T9', '001', 'Roe', 'Rick', '05')");
		// the school of the letters' year, and of this year, which the setup's school list shows
		java.sql.PreparedStatement school = db.prepareStatement("INSERT INTO sponsor (spyear, spdistrict, spschool, spname) VALUES (?, 'T9', '001', 'Tardy School')");
		// The school is entered for 0809, the letters' year, and for the current year from
		// GetCurrYear, which is the year the setup's school list is built from.
		for (String year : new String[] { "0809", new pams.misc.GetCurrYear(db).getDate() }) {
			school.setString(1, year);
			school.executeUpdate();
		}

		Master m = start("tardyjob", "tardypass");
		m.stoppingThread = true;

		// the tardy, entered as AbsenceJobTest enters an absence
		open("Attendance", "Attendance Records");
		// The same entry steps as the absence test: focus on Student Name opens the lookup dialog,
		// then the record is filled and saved.
		Container screen = (Container) waitFor(c -> c instanceof Atnd && c.isShowing());
		SwingUtilities.invokeAndWait(() -> {
			Component name = field(screen, "Student Name");
			name.dispatchEvent(new FocusEvent(name, FocusEvent.FOCUS_GAINED));
		});
		Container names = (Container) waitFor(c -> c instanceof JDialog && c.isShowing() && "Student Name".equals(((JDialog) c).getTitle()));
		SwingUtilities.invokeAndWait(() -> {
			field(names, "Last Name").setText("Roe");
			field(names, "First Name").setText("Rick");
			field(screen, "Record Date").setText("09/03/2008");
			field(screen, "Student ID").setText("TL0001");
			// Check-out code 14 records the entry as a tardy; no reason is entered.
			field(screen, "Check-Out Code").setText("14");
			field(screen, "Check-Out Excuse").setText("U");
			button(screen, "Save").doClick();
		});

		// Tardy Letters: its setup dialog opens with the screen
		open("Tardy Letters");
		// The setup panel is found through its " PTD SPAN" label, leading space included, and the
		// dialog is that panel's JDialog ancestor.
		Container setup = ((Component) waitFor(c -> c instanceof JLabel && c.isShowing() && " PTD SPAN".equals(((JLabel) c).getText()))).getParent();
		Container dialog = SwingUtilities.getAncestorOfClass(JDialog.class, setup);
		SwingUtilities.invokeAndWait(() -> {
			field(dialog, " YEAR").setText("0809");
			field(dialog, " PTD SPAN").setText("09/01/2008");
			field(dialog, "          TO").setText("09/12/2008");
			// The end of the grade span has no label. It is the other text field in the panel of
			// the " GRADE SPAN" label, found by excluding the start field.
			field(dialog, " GRADE SPAN").setText("01");
			((JTextField) find(((Component) find(dialog, c -> c instanceof JLabel && " GRADE SPAN".equals(((JLabel) c).getText()))).getParent(),
					c -> c instanceof JTextField && c != field(dialog, " GRADE SPAN"))).setText("12");
			// The same letter name is given for all three grade bands, so grade 05 gets it
			// whatever band it falls in.
			field(dialog, " 1-3 Letter: ").setText("tardyLetter");
			field(dialog, " 4-8 Letter: ").setText("tardyLetter");
			field(dialog, " 9-12 Letter: ").setText("tardyLetter");
			Container tardies = ((Component) find(dialog, c -> c instanceof JLabel && " Tardies".equals(((JLabel) c).getText()))).getParent();
			for (int i = 1; i <= 6; i++)
				((JTextField) tardies.getComponent(i)).setText(String.valueOf(i));
			button(dialog, "OK").doClick();
		});

		// the school's TOTAL cell, once counted, opens the student list
		JTable report = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getColumnCount() == 13
				&& "TOTAL".equals(((JTable) c).getColumnName(11)) && "001".equals(((JTable) c).getValueAt(0, 0))
				&& !"".equals(((JTable) c).getValueAt(0, 11)));
		SwingUtilities.invokeAndWait(() -> {
			// The cell is selected before the press, so the selection holds row 0, column 11 when
			// the table handles the mouse event at (5, 5).
			report.changeSelection(0, 11, false, false);
			report.dispatchEvent(new MouseEvent(report, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false));
		});
		AbstractButton printAll = (AbstractButton) waitFor(c -> c instanceof AbstractButton && c.isShowing()
				&& "Print All Letters".equals(((AbstractButton) c).getText()));
		// invokeLater keeps the test thread from waiting for the click's handler to return, so it
		// can go on and wait for the letter.
		SwingUtilities.invokeLater(printAll::doClick);

		PrintPrep2 letter = (PrintPrep2) waitFor(c -> c instanceof PrintPrep2);
		// The letter's built text is read from its message field.
		String text = (String) get(letter, "message");
		// The whole letter is passed as the failure message, so a failed check shows what was
		// built.
		assertTrue(text, text.contains("RE:  Roe"));
		assertTrue(text, text.contains("TL0001"));
		// One tardy, lying inside both the year and the 09/01 to 09/12 span, makes the
		// year-to-date and period counts both 1.
		assertTrue(text, text.contains("NUMBER OF TARDIES:  YTD:  1  PTD:  1"));
	}
}
