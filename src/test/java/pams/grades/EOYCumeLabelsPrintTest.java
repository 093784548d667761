/*
 * Checks that grPrintEOY5163Cume2, given a one-student table model, draws the same sheet each time
 * page 0 is asked for after the first call. The first call draws onto an image that is thrown
 * away; the second and third draw onto their own white letter-size images, whose pixels must
 * match, and the second must differ from a blank page. The setup inserts the login, school and
 * student rows for the current year, the program is started so the sheet has a Master, and the
 * teardown deletes the rows and disposes the windows.
 */
package pams.grades;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static pams.Gui.sql;
import static pams.Gui.start;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.print.PageFormat;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * The 5163 sheet of EOY Cume Labels (grPrintEOY5163Cume2): Java printing may ask for page 0
 * more than twice, and every call that draws puts the same students on the sheet. No printer is
 * at hand, so the sheet is drawn here as the printing system asks for it.
 */
public class EOYCumeLabelsPrintTest {

	private static final String DST = "85", SCH = "S85", SIDNO = "85001";
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('eoyprint', 'eoyppass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Print District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Print School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, sthomeroom, stgender, stethnic) VALUES (?, ?, ?, '05', 'Tester', 'Tina', ?, 'H1', 'F', '3')", DST, SCH, year, SIDNO);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'eoyprint'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'eoyprint'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void pageAskedAgainDrawsSameStudents() throws Exception {
		Master master = start("eoyprint", "eoyppass");
		master.stoppingThread = true;
		DefaultTableModel rows = new DefaultTableModel(new Object[] { "Prt", "Grade", "Student Name", "Stu ID",
				"Hm Teacher", "Entry Date", "District", "School", "Year" }, 0);
		// One row whose values line up with the nine column names; district, school, id and year
		// match the inserted rows.
		rows.addRow(new Object[] { "X", "05", "Tester, Tina", SIDNO, "H1", "", DST, SCH, year });
		grPrintEOY5163Cume2 sheet = new grPrintEOY5163Cume2(new JTable(rows), 0, master, false, "Numeric", false, null);

		// A default PageFormat is portrait letter, 612 by 792 points, the same size as the images
		// from page().
		PageFormat letter = new PageFormat();
		// This first call's drawing goes to an image kept nowhere; only the later calls are
		// compared.
		sheet.print(page().createGraphics(), letter, 0);
		BufferedImage second = page(), third = page();
		sheet.print(second.createGraphics(), letter, 0);
		sheet.print(third.createGraphics(), letter, 0);
		// A fresh blank page must differ from the second image, which proves the second call drew
		// something rather than nothing.
		assertFalse(java.util.Arrays.equals(((DataBufferInt) page().getRaster().getDataBuffer()).getData(), ((DataBufferInt) second.getRaster().getDataBuffer()).getData()));
		// The second and third calls must give identical pixels.
		assertArrayEquals(((DataBufferInt) second.getRaster().getDataBuffer()).getData(),
				((DataBufferInt) third.getRaster().getDataBuffer()).getData());
	}

	/**
	 * Returns a new 612 by 792 RGB image filled white, so every drawing starts from the same
	 * background.
	 */
	private static BufferedImage page() {
		BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(java.awt.Color.white);
		g.fillRect(0, 0, 612, 792);
		return page;
	}
}
