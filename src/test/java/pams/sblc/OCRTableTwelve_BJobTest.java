/*
 * Runs the OCR Table 12 B report end to end against a live database whose URL comes from the
 * pams.test.url property, with a local PostgreSQL database as the default. The setup inserts a
 * login, a district and school, one grade 10 male student and his test row with B in every GEE
 * column. The test then logs in as that user, answers the report's notice and Setup dialog, and
 * reads the table model of the resulting screen. removeRows runs before the inserts as well as
 * after the test, and it disposes every window so the next GUI test starts with none.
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
 * OCR Table 12B (Assessment, OCR Reports, OCR Table 12 B) run for the district from its setup: a
 * grade 10 student who passed every GEE subject counts under "A. Tested and Passed".
 */
public class OCRTableTwelve_BJobTest {

	/**
	 * District and school codes used in three places: the inserts, the district pick in the setup,
	 * and the school filter in count.
	 */
	private static final String DST = "01", SCH = "T12";
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Clears first, so rows left by an interrupted run cannot clash with the inserts below or
		// add to the count.
		removeRows();
		// The same year goes into every row and into the year combo, so the report reads exactly
		// these rows.
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('ocr12job', 'ocr12pass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'OCR 12 Job District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'OCR 12 Job School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stgender, stethnic)"
				+ " VALUES ('T1201', ?, ?, ?, 'Tested', 'Tom', '10', 'M', '0')", year, DST, SCH);
		sql(db, "INSERT INTO test (tssidno, tsyear, tsdistrict, tsschool, tsgeemla, tsgeema, tsgeess, tsgeesc, tsgeewc)"
				+ " VALUES ('T1201', ?, ?, ?, 'B', 'B', 'B', 'B', 'B')", year, DST, SCH);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM test WHERE tssidno = 'T1201'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'T1201'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'OCR 12 Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'OCR 12 Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'ocr12job'");
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void passedStudentIsCounted() throws Exception {
		start("ocr12job", "ocr12pass").stoppingThread = true;
		open("Assessment", "OCR Reports", "OCR Table 12 B");
		press(button("CLOSE", "Important Information"));
		// The Setup dialog's owner is taken as the report screen, where the result appears once OK
		// is pressed.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup".equals(((JDialog) c).getTitle()));
		OCRTableTwelve_B screen = (OCRTableTwelve_B) setup.getOwner();
		// Combo boxes are changed on the event thread. A district item matches when its text
		// before the first space equals DST, as in an item that begins with "01 ". The year item
		// must equal the year string exactly.
		SwingUtilities.invokeAndWait(() -> {
			JComboBox district = (JComboBox) get(setup, "districtComboBox");
			for (int i = 0; i < district.getItemCount(); i++)
				if (String.valueOf(district.getItemAt(i)).split(" ")[0].equals(DST))
					district.setSelectedIndex(i);
			((JComboBox) get(setup, "yearComboBox")).setSelectedItem(year);
		});
		press(button(setup, "OK"));
		// Polls until f is set on the screen, so the next line does not read model through a null.
		waitFor(c -> get(screen, "f") != null);
		TableModel m = (TableModel) get(get(screen, "f"), "model");
		assertEquals("1", count(m, OCRTableTwelve_B.PASSED, "M"));
	}

	/** The TOTAL (column "6") of the school's row of that label and sex. */
	private static String count(TableModel m, String label, String sex) {
		int col = -1;
		for (int c = 0; c < m.getColumnCount(); c++)
			if ("6".equals(m.getColumnName(c)))
				col = c;
		// Columns 7, 8 and 9 are matched against label, school and sex, and the first row that
		// matches all three gives the cell. "no row" makes a missing row fail the assert with a
		// readable value instead of null.
		for (int r = 0; r < m.getRowCount(); r++)
			if (label.equals(m.getValueAt(r, 7)) && SCH.equals(m.getValueAt(r, 8)) && sex.equals(m.getValueAt(r, 9)))
				return String.valueOf(m.getValueAt(r, col));
		return "no row";
	}
}
