/*
 * Checks that the Grades Editor's Course(local) list offers only the courses of the logged-in
 * user's district. Setup adds a student, one grade row and three course rows. Two of the courses
 * belong to the user's district, and one belongs to a second district with the same school code.
 * The test picks the year in the editor setup and finds the student through Find 1. It then opens
 * the grade row in the single view screen and reads the combo box items. The two assertions show
 * that the list follows the district and not the school alone.
 */
package pams.grades;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.click;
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
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A student's grade row opened in the Grades Editor (Grades): its Course(local) list offers the
 * courses of the user's district, not those of another district.
 */
public class GradesEditorJobTest {

	/**
	 * OTHER shares the school code SCH with DST, so only the district can keep its course out of
	 * the list.
	 */
	private static final String DST = "T6", OTHER = "T7", SCH = "S63", SIDNO = "76000001";
	private Connection db;
	/**
	 * Kept as a field because the test must select the same year in the editor setup that the rows
	 * were inserted with.
	 */
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('gejob', 'gepass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Editor District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Editor School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '10', 'Able', 'Ann', ?)", DST, SCH, year, SIDNO);
		// The grade row is what the editor lists for the student and what the single view edit
		// screen opens.
		sql(db, "INSERT INTO grades (grdistrict, grschool, grschyear, grsidno, grlname, grfname, grcorlocal, grrectype, grrecperiod, grmark, grtotgp, grgrade, grperiod, grgpny)"
				+ " VALUES (?, ?, ?, ?, 'Able', 'Ann', 'ENGLISH I', 'P', '1', 'B', 85, '10', '01', '1')", DST, SCH, year, SIDNO);
		sql(db, "INSERT INTO courses (cocorlocal, codistrict, coschool) VALUES ('ENGLISH I', ?, ?), ('ALGEBRA I T6', ?, ?), ('GEOMETRY T7', ?, ?)",
				DST, SCH, DST, SCH, OTHER, SCH);
	}

	@After
	public void removeRows() throws Exception {
		// Both districts' courses are removed because setup inserted rows under each.
		sql(db, "DELETE FROM courses WHERE codistrict IN (?, ?)", DST, OTHER);
		sql(db, "DELETE FROM grades WHERE grdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		// Setup inserts no weboptions row, so this only removes what the run may store under the
		// login.
		sql(db, "DELETE FROM weboptions WHERE wologin = 'gejob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'gejob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void courseListHoldsTheDistrictsCourses() throws Exception {
		Throwable[] thrown = new Throwable[1];
		// Records any uncaught exception so the wait below can stop on it and the test can rethrow
		// it.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		start("gejob", "gepass").stoppingThread = true;
		open("Grades", "Grades Editor");
		grEditor editor = (grEditor) waitFor(c -> c instanceof grEditor && c.isShowing());
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Grade Editor Setup".equals(((JDialog) c).getTitle()));
		// The editor setup must show the inserted year, or the student's grade rows would not be
		// found.
		SwingUtilities.invokeAndWait(() -> ((JComboBox) get(editor, "setupYearC")).setSelectedItem(year));
		press(button(setup, "Ok"));

		press(button(editor, "Find 1"));
		JDialog box = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Student List".equals(((JDialog) c).getTitle()));
		// The last argument to waitFor is left as it stands; the search is limited to the Student
		// List dialog.
		JList list = (JList) waitFor(box, c -> c instanceof JList, 10);
		SwingUtilities.invokeAndWait(() -> {
			// Selects the entry whose text ends with the student id; with no match nothing is
			// selected.
			for (int i = 0; i < list.getModel().getSize(); i++)
				if (list.getModel().getElementAt(i).toString().endsWith(SIDNO))
					list.setSelectedIndex(i);
			// A single mouse click with button 1 at a point inside the list is dispatched by hand,
			// since the list acts on a click event and not on the selection alone.
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		});
		// Waits until the editor's table is showing, laid out and has the student's id in its
		// first row's Sidno column, so the click below lands on that row.
		JTable table = (JTable) waitFor(c -> c == get(editor, "listTable") && c.isShowing() && c.isValid() && ((JTable) c).getRowCount() > 0
				&& SIDNO.equals(((JTable) c).getValueAt(0, ((JTable) c).getColumnModel().getColumnIndex("Sidno"))));
		click(table, 0, 0);
		// Opening the row shows the Single View Edit Screen; an exception on the way stops the
		// wait instead.
		waitFor(c -> thrown[0] != null || c instanceof JDialog && c.isShowing() && "Single View Edit Screen".equals(((JDialog) c).getTitle()));
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);

		JComboBox courses = (JComboBox) get(editor, "corLocalC");
		List<Object> offered = new ArrayList<>();
		// The combo box items are read on the event thread so they are not read while the screen
		// is still filling them.
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < courses.getItemCount(); i++)
				offered.add(courses.getItemAt(i));
		});
		// The whole list is given as the failure message so a failing run shows what was offered.
		assertTrue(offered.toString(), offered.contains("ALGEBRA I T6"));
		assertFalse(offered.toString(), offered.contains("GEOMETRY T7"));
	}
}
