/*
 * Checks that the Elementary Transcript Converter copies a semester grade whose middle name and
 * total are NULL into transcpt with a blank middle name and a NULL total. addRows seeds a login,
 * district, school, a calendar for YEAR and the one grade. The test presses Update, confirms the
 * dialog and reads the copied row back. removeRows deletes all rows of the district, including the
 * transcpt rows the converter wrote.
 */
package pams.transcript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Elementary Transcript Converter (Transcripts, Transcript Utilities) copies a semester grade
 * without a middle name or a total into the transcripts as blank and NULL, not as the text "null".
 */
public class ElemTrpConverterJobTest {

	// "0203" is the screen's first and default year in both year lists
	private static final String DST = "95", SCH = "E95", SIDNO = "95001", YEAR = "0203";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('elemconv', 'convpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Conv District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Conv School', 'LA', ?)", SCH, DST, year);
		// The calendar's start and end enclose the grade's record date, so the grade falls inside
		// the seeded year.
		sql(db, "INSERT INTO calendar (clyear, cldistrict, clschool, cltype, clstart, clend) VALUES (?, ?, ?, '10', '2002-08-15', '2003-05-30')", YEAR, DST, SCH);
		// grmidname and grtotgp are NULL on purpose, since the test checks how these two columns
		// are copied.
		sql(db, "INSERT INTO grades (grdistrict, grschool, grrectype, grrecperiod, grrecdate, grsidno, grlname, grfname, grmidname, grgrade, grcorlocal, grschyear, grmark, grtotgp)"
				+ " VALUES (?, ?, 'S', '1', '2003-01-10', ?, 'Convert', 'Carl', NULL, '03', 'MATH3', ?, 'A', NULL)", DST, SCH, SIDNO, YEAR);
	}

	@After
	public void removeRows() throws Exception {
		// transcpt rows are written by the converter, not by addRows, and are deleted here with
		// the seeded rows.
		sql(db, "DELETE FROM transcpt WHERE trdistrict = ?", DST);
		sql(db, "DELETE FROM grades WHERE grdistrict = ?", DST);
		sql(db, "DELETE FROM calendar WHERE cldistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'elemconv'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'elemconv'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void missingMiddleNameAndTotalAreCopiedBlank() throws Exception {
		start("elemconv", "convpass").stoppingThread = true;
		open("Transcripts", "Transcript Utilities", "Elementary Transcript Converter");
		// The screen is found by its type once it is showing.
		trElemTrpConverter screen = (trElemTrpConverter) waitFor(c -> c instanceof trElemTrpConverter && c.isShowing());
		press(screen.cmdUpdate);
		// The converter asks for confirmation in a dialog titled "Transcpt Update", and its OK
		// starts the copy.
		press(button("OK", "Transcpt Update"));
		// The copied row is found by the student id alone, so exactly one row is expected.
		try (ResultSet rs = db.createStatement().executeQuery("SELECT trmidname, trtotgp, trmark FROM transcpt WHERE trsidno = '" + SIDNO + "'")) {
			assertTrue("the grade is copied", rs.next());
			// A NULL middle name must arrive as an empty string, while the NULL total stays NULL;
			// the mark shows that the right grade was copied.
			assertEquals("", rs.getString(1));
			assertNull(rs.getString(2));
			assertEquals("A", rs.getString(3));
			// A second row would mean the grade was copied twice.
			assertFalse(rs.next());
		}
	}
}
