/*
 * Seeds district 01 and school P81 with two grade 10 male students: one whose GEE test row has
 * level B in every subject, and one with blank levels. It then runs OCR Page 8 of 13 for that
 * district and year from its setup. It reads the report's table model through the screen's f field
 * and checks that the school's male ONCE row totals 1, so only the first student counts. @Before
 * calls removeRows first to clear leftovers.
 */
package pams.sblc;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * OCR Table 13B (Assessment, OCR Reports, OCR Page 8 of 13) run for the district from its setup:
 * a grade 10 student who passed every GEE subject counts under "A. Retook Once Passed", and a
 * student whose test row has blank scores does not.
 */
public class OCRPage8of13JobTest {

	private static final String DST = "01", SCH = "P81";
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Clearing first keeps rows left by an earlier run from doubling the count.
		removeRows();
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('ocr8job', 'ocr8pass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'OCR Job District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'OCR Job School', 'LA', ?)", SCH, DST, year);
		// P8101 gets B in every subject and P8102 empty strings; both ids match the LIKE pattern
		// removeRows deletes by.
		student("P8101", "B");
		student("P8102", "");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM test WHERE tssidno LIKE 'P810_'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno LIKE 'P810_'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'OCR Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'OCR Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'ocr8job'");
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void passedStudentIsCounted() throws Exception {
		start("ocr8job", "ocr8pass").stoppingThread = true;
		open("Assessment", "OCR Reports", "OCR Page 8 of 13");
		// The information notice must be closed before the Setup dialog appears.
		press(button("CLOSE", "Important Information"));
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup".equals(((JDialog) c).getTitle()));
		// The setup's owner is the report screen, which holds the f field read below.
		OCRPage8of13 screen = (OCRPage8of13) setup.getOwner();
		SwingUtilities.invokeAndWait(() -> {
			JComboBox district = (JComboBox) get(setup, "districtComboBox");
			for (int i = 0; i < district.getItemCount(); i++)
				if (String.valueOf(district.getItemAt(i)).split(" ")[0].equals(DST))
					district.setSelectedIndex(i);
			((JComboBox) get(setup, "yearComboBox")).setSelectedItem(year);
		});
		press(button(setup, "OK"));
		// The model is read only after the screen's f field exists.
		waitFor(c -> get(screen, "f") != null);
		TableModel m = (TableModel) get(get(screen, "f"), "model");
		// A total of 2 would mean P8102's blank levels were counted as passing.
		assertEquals("1", count(m, OCRPage8of13.ONCE, "M"));
	}

	/** A grade 10 boy of the school with a GEE test row: each subject's achievement level is score. */
	private void student(String sidno, String score) throws Exception {
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stgender, stethnic)"
				+ " VALUES (?, ?, ?, ?, 'Tested', 'Tom', '10', 'M', '0')", sidno, year, DST, SCH);
		sql(db, "INSERT INTO test (tssidno, tsyear, tsdistrict, tsschool, tsgeemla, tsgeema, tsgeess, tsgeesc, tsgeewc)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", sidno, year, DST, SCH, score, score, score, score, score);
	}

	/** The TOTAL (column "6") of the school's row of that label and sex. */
	private static String count(TableModel m, String label, String sex) {
		int col = -1;
		// The loop keeps the last column named 6, and col stays -1 when there is none.
		for (int c = 0; c < m.getColumnCount(); c++)
			if ("6".equals(m.getColumnName(c)))
				col = c;
		for (int r = 0; r < m.getRowCount(); r++)
			if (label.equals(m.getValueAt(r, 7)) && SCH.equals(m.getValueAt(r, 8)) && sex.equals(m.getValueAt(r, 9)))
				return String.valueOf(m.getValueAt(r, col));
		// Returning "no row" makes the assertion fail with a readable value rather than an
		// exception.
		return "no row";
	}
}
