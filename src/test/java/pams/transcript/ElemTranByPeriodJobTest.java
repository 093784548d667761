/*
 * Runs the Elementary Transcripts By Period screen end to end against a live database. addRows
 * seeds a login, a district and school, one third-grade student of YEAR and one period grade. load
 * logs in, accepts the setup dialog unchanged and joins the screen's student thread, and each test
 * then checks the grid or the print output. removeRows deletes every seeded row by district or
 * login and disposes all windows, so each test starts with a fresh login and no dialog is left
 * over for the next one.
 */
package pams.transcript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Elementary Transcripts By Period (Transcripts, Transcript Reports) for a site with no schedule
 * type set in its switches: the standard grid, and Print for All students.
 */
public class ElemTranByPeriodJobTest {

	// the screen lists the years of the district's students
	private static final String DST = "96", SCH = "P96", SIDNO = "96001", YEAR = "0506";
	/**
	 * Opened in addRows and closed in removeRows, so cleanup uses the same connection as the
	 * seeding.
	 */
	private Connection db;

	@Before
	public void addRows() throws Exception {
		// The pams.test.url system property can point the tests at another database; without it
		// the local pams PostgreSQL database is used.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The program's current year is used for the site's sysfile and sponsor rows, while the
		// student and grade sit in the fixed YEAR.
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('elemper', 'perpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Period District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Period School', 'LA', ?)", SCH, DST, year);
		// A second sponsor row gives the school a row in the student's year as well as the current
		// one.
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Period School', 'LA', ?)", SCH, DST, YEAR);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '03', 'Period', 'Pat', ?)", DST, SCH, YEAR, SIDNO);
		sql(db, "INSERT INTO grades (grdistrict, grschool, grrectype, grrecperiod, grsidno, grgrade, grteacher, grcorlocal, grschyear, grmark, grtotgp)"
				+ " VALUES (?, ?, 'P', '1', ?, '03', 'Teach', 'READ3', ?, 'A', 95)", DST, SCH, SIDNO, YEAR);
	}

	@After
	public void removeRows() throws Exception {
		// Rows are deleted by the seeded district; weboptions rows the program may save for the
		// login are cleared before the login itself.
		sql(db, "DELETE FROM grades WHERE grdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'elemper'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'elemper'");
		db.close();
		// Disposing every window also closes dialogs left open after a failed assertion.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Opens the screen, takes the setup as it stands and waits for the first student. */
	private static trElemTranByPeriod load() throws Exception {
		start("elemper", "perpass").stoppingThread = true;
		open("Transcripts", "Transcript Reports", "Elementary Transcripts By Period");
		// The setup dialog is found by its title, and its owner is the screen itself.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Elementary Transcripts Setup".equals(((JDialog) c).getTitle()));
		trElemTranByPeriod screen = (trElemTranByPeriod) setup.getOwner();
		press((AbstractButton) get(screen, "cmdOk"));
		// sidThread is first waited for until the screen has created it, then joined so the grid
		// is filled before any assertion; joining at once could find the field still null.
		waitFor(c -> get(screen, "sidThread") != null);
		((Thread) get(screen, "sidThread")).join();
		return screen;
	}

	@Test(timeout = 180000)
	public void noScheduleTypeShowsTheStandardGrid() throws Exception {
		trElemTranByPeriod screen = load();
		JTable grid = (JTable) get(screen, "jTable1");
		// No switches row is seeded, so the site has no schedule type and the grid has the
		// standard 29 columns.
		assertEquals(29, grid.getColumnCount());
		assertEquals("READ3", grid.getValueAt(0, 1).toString().trim());
	}

	@Test(timeout = 180000)
	public void printAllPrintsEachStudentWithItsRows() throws Exception {
		trElemTranByPeriod screen = load();
		((AbstractButton) get(screen, "chkAllRecords")).doClick();
		press((AbstractButton) get(screen, "cmdPrint"));
		// The print action sets myET; waiting for it means the printable exists before it is
		// drawn.
		waitFor(c -> get(screen, "myET") != null);
		// the page as a print system draws it, in one pass
		BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		// The white fill makes any dark pixel found later one that the printable drew.
		g.setColor(Color.white);
		g.fillRect(0, 0, 612, 792);
		assertEquals(Printable.PAGE_EXISTS, ((Printable) get(screen, "myET")).print(g, new PageFormat(), 0));
		// The box from (105, 146) to (165, 156) is where the first row's course is expected on
		// page 0.
		assertTrue("the course of the first row is drawn", inked(page, 105, 146, 165, 156));
	}

	/** Whether anything dark is drawn in that box of the page. */
	static boolean inked(BufferedImage page, int x1, int y1, int x2, int y2) {
		// Scans the half-open box, so x2 and y2 are excluded, and returns at the first dark pixel;
		// only the low byte (blue) is tested, so black gives 0 and counts, and white gives 255 and
		// does not. An empty box returns false.
		for (int x = x1; x < x2; x++)
			for (int y = y1; y < y2; y++)
				if ((page.getRGB(x, y) & 0xff) < 128)
					return true;
		return false;
	}
}
