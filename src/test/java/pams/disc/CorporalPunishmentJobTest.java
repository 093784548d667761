/*
 * Seeds district 956 with a login, district and school rows, a calendar around today and one
 * student, then walks Discipline Posting: setup OK, a new referral with incident code 01, Save,
 * Print, the Corporal Punishment Checklist and a chosen staff member. The test then reads every
 * text element of the JasperReports print shown in the viewer and asserts the chosen name appears.
 */
package pams.disc;

import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

import org.junit.After;
import org.junit.Test;

/**
 * Discipline Posting: a referral printed as the Corporal Punishment Checklist names the staff
 * member chosen as the one who administered it.
 */
public class CorporalPunishmentJobTest {

	private final Connection db;

	public CorporalPunishmentJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		// Each table is cleared by district 956 or by the login, weboptions included though the
		// test inserts no row there.
		sql(db, "DELETE FROM discipline WHERE didistrict = '956'");
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = '956'");
		sql(db, "DELETE FROM calendar WHERE cldistrict = '956'");
		sql(db, "DELETE FROM sponsor WHERE spdistrict = '956'");
		sql(db, "DELETE FROM sysfile WHERE sydistrict = '956'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'disccorp'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'disccorp'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * getPages and getElements are cast from raw lists, so the unchecked warning is suppressed.
	 */
	@SuppressWarnings("unchecked")
	@Test(timeout = 180000)
	public void checklistNamesTheChosenStaffMember() throws Exception {
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('disccorp', 'corppass', 'ALL', 'RW', '561', '956')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('561', '956', 'Posting District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('561', '956', 'Posting School', 'LA', ?)", year);
		// The calendar runs from 30 days before to 30 days after the current date, so it covers
		// whatever day the test is run.
		sql(db, "INSERT INTO calendar (clyear, cldistrict, clschool, cltype, clstart, clend) VALUES (?, '956', '561', '10', CURRENT_DATE - 30, CURRENT_DATE + 30)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade) VALUES ('956000003', ?, '956', '561', 'Paddle', 'Pat', '05')", year);
		start("disccorp", "corppass").stoppingThread = true;
		open("Discipline", "Discipline Posting");
		Component ok = button("OK", "Discipline Posting Setup");
		// The setup dialog holding OK is owned by the posting screen, which is taken from it
		// before OK is pressed.
		discReports screen = (discReports) SwingUtilities.getWindowAncestor(ok).getOwner();
		press(ok);
		waitFor(c -> c == screen && c.isShowing());
		// the student's new referral with an incident code typed in, saved (and then shown as saved)
		SwingUtilities.invokeAndWait(() -> field(screen, "Student ID").setText("956000003"));
		press(button(screen, "New"));
		// The incident grid is reached by its member name slotTable1.
		JTable incidents = (JTable) get(screen, "slotTable1");
		SwingUtilities.invokeAndWait(() -> {
			incidents.editCellAt(0, 0);
			((JTextField) incidents.getEditorComponent()).setText("01");
			// stopCellEditing commits the typed 01 into the table's model; without it the code
			// would stay in the editor and not reach the saved referral.
			incidents.getCellEditor().stopCellEditing();
		});
		press(button(screen, "Save"));
		// The Saved message is closed with its OK before Print is pressed.
		press(button("OK", "Saved"));
		press(button(screen, "Print"));
		press(button("Corporal Punishment Checklist", "Print"));
		// The staff chooser is found through its OK button, whose window is titled Corporal
		// Punishment Administered By.
		JDialog chooser = (JDialog) SwingUtilities.getWindowAncestor(button("OK", "Corporal Punishment Administered By"));
		SwingUtilities.invokeAndWait(() -> ((JComboBox) find(chooser, c -> c instanceof JComboBox)).setSelectedItem("Coach Carter"));
		press(button(chooser, "OK"));
		JRViewer viewer = (JRViewer) waitFor(c -> c instanceof JRViewer && c.isShowing());
		StringBuilder text = new StringBuilder();
		// Text of all elements on all pages is joined with newlines, so the failure message shows
		// the whole printed checklist.
		for (JRPrintPage page : (List<JRPrintPage>) ((JasperPrint) get(viewer, "jasperPrint")).getPages())
			for (JRPrintElement e : (List<JRPrintElement>) page.getElements())
				if (e instanceof JRPrintText)
					text.append(((JRPrintText) e).getText()).append('\n');
		assertTrue(text.toString(), text.indexOf("Coach Carter") > -1);
	}
}
