/*
 * Opens Transcript Printing as a central-office user, picks the second school of district P7,
 * presses PRINT, and looks for the student's course in the report. Only that school has a student
 * and a transcript row, so the text must come from it. The report text is taken from the
 * JasperReports print held by the viewer. All of its text elements are joined, one per line,
 * before the search. removeRows deletes the district's rows and the saved setup file and disposes
 * every window.
 */
package pams.transcript;

import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;
import pams.misc.miscComboBox;

/**
 * Transcript Printing (Transcripts) on its own: the user picks another school of the district and
 * presses PRINT, and the official transcripts of that school's students show.
 */
public class TranscriptPrintingJobTest {

	/**
	 * OTHER is the school holding the student and the transcript row; SCH has only a sponsor row,
	 * so picking OTHER is what matters.
	 */
	private static final String DST = "P7", SCH = "P71", OTHER = "P72", SIDNO = "P7001";
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getDate();
		// a central office user (school 700), whose school list holds every school of the district
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('prtjob', 'prtpass', 'ALL', 'RW', '700', ?)", DST);
		// The sysfile row is for school 700, the user's school, not for either school listed.
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('700', ?, 'Print District', ?, 'LA')", DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'First School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Second School', 'LA', ?)", OTHER, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '12', 'Quill', 'Quinn', ?)", DST, OTHER, year, SIDNO);
		// Grade 11 and course "ENGLISH III"; that course name is the text the report must contain.
		sql(db, "INSERT INTO transcpt (trdistrict, trschool, trsidno, trschyear, trgrade, trcorlocal, trrectype, trrecperiod, trmark) VALUES (?, ?, ?, ?, '11', 'ENGLISH III', 'F', '1', 'A')", DST, OTHER, SIDNO, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM transcpt WHERE trdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'prtjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'prtjob'");
		db.close();
		// the screen's setup, saved when PRINT is pressed
		new File("txt/trPrintingMaster.txt").delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void otherSchoolPrintsItsOfficialTranscripts() throws Exception {
		// The Master is kept because the test needs its ml thread below.
		Master master = start("prtjob", "prtpass");
		master.stoppingThread = true;
		open("Transcripts", "Transcript Printing");
		trPrintingMaster screen = (trPrintingMaster) waitFor(c -> c instanceof trPrintingMaster && c.isShowing());
		// the window shows while its saved setup is still put into its lists
		master.ml.join(30000);
		miscComboBox school = (miscComboBox) get(screen, "schoolComboBox");
		SwingUtilities.invokeAndWait(() -> {
			((miscComboBox) get(screen, "yearComboBox")).setSelectedItem(year);
			// Items read as school code, a space, then the sponsor name, here "P72 Second School".
			school.setSelectedItem(OTHER + " Second School");
		});
		press(button(screen, "PRINT"));
		JRViewer viewer = (JRViewer) waitFor(c -> c instanceof JRViewer && c.isShowing());
		StringBuilder text = new StringBuilder();
		// Every page's text elements are collected; images, lines and other element types are
		// skipped.
		for (JRPrintPage page : (List<JRPrintPage>) ((JasperPrint) get(viewer, "jasperPrint")).getPages())
			for (JRPrintElement e : (List<JRPrintElement>) page.getElements())
				if (e instanceof JRPrintText)
					text.append(((JRPrintText) e).getText()).append('\n');
		// The collected text is the failure message, so a failing run shows what was printed.
		assertTrue(text.toString(), text.indexOf("ENGLISH III") > -1);
	}
}
