/*
 * Seeds two referrals dated today for incident code 02 and a saved dateFROM of today for the test
 * user. The test picks the second year in the setup, adds both students for that year with only
 * SJ0001 marked SE, chooses SPED and runs. It checks that the chart has one series per code, then
 * opens the detail of code 02 and checks that it lists only SJ0001. Cleanup removes the referrals,
 * students, district, school, options and user.
 */
package pams.disc;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.click;
import static pams.Gui.district;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * SIS Incident Frequency (Discipline) run for SPED students: the bar chart has a bar for every
 * incident code, and the referral detail list of a code holds the SPED student only, not the
 * other student referred for it.
 */
public class SISIncidentJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		district(db, new pams.misc.GetCurrYear(db).getYear());
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('sisjob', 'sispass', 'ALL', 'RW', '001', '001')");
		// to_char writes today as MM/DD/YYYY, so the referrals, dated CURRENT_DATE, fall on the
		// first day of the saved range.
		sql(db, "INSERT INTO weboptions (woapplication, wodistrict, woschool, wologin, woparameter, wovalue)"
				+ " VALUES ('diSISIncident', '001', '001', 'sisjob', 'dateFROM', to_char(CURRENT_DATE, 'MM/DD/YYYY'))");
		// Each pair holds an id and the stspec0 value used later, SE for SJ0001 and none for
		// SJ0002; only the id is bound here.
		for (String[] s : new String[][] { { "SJ0001", "SE" }, { "SJ0002", "" } })
			sql(db, "INSERT INTO discipline (didistrict, dischool, disidno, direfno, dirdate, digrade, disisincident)"
					+ " VALUES ('001', '001', ?, 1, CURRENT_DATE, '05', '02')", s[0]);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM discipline WHERE disidno LIKE 'SJ000%'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno LIKE 'SJ000%'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'sisjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'sisjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void everyCodeChartedAndSpedDetailListHoldsSpedStudentOnly() throws Exception {
		start("sisjob", "sispass").stoppingThread = true;
		open("Discipline", "SIS Incident Frequency");
		Component ok = button("Ok", "Setup Box");
		Window setup = SwingUtilities.getWindowAncestor(ok);
		// The year Choice is the one with more than one item, and select(1) takes its second
		// entry; the students are inserted only after this, so their styear matches the chosen
		// year.
		Choice years = (Choice) find(setup, c -> c instanceof Choice && ((Choice) c).getItemCount() > 1);
		SwingUtilities.invokeAndWait(() -> years.select(1));
		String year = years.getSelectedItem();
		for (String[] s : new String[][] { { "SJ0001", "SE" }, { "SJ0002", "" } })
			sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stspec0)"
					+ " VALUES (?, ?, '001', '001', 'Referred', ?, '05', ?)", s[0], year, s[0], s[1]);
		SwingUtilities.invokeAndWait(() -> ((JRadioButton) find(setup, c -> c instanceof JRadioButton
				&& "SPED  ".equals(((JRadioButton) c).getText()))).setSelected(true));
		press(ok);

		JTable report = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() > 2);
		ChartPanel bars = (ChartPanel) waitFor(c -> c instanceof ChartPanel && c.isShowing());
		// The report holds one row per code plus one extra row, so its row count minus one must
		// equal the dataset's row count.
		assertEquals("a bar for every incident code", report.getRowCount() - 1, bars.getChart().getCategoryPlot().getDataset().getRowCount());
		int row = 0;
		// Code 02 must appear in column 0 of some row; the loop stops at that row.
		while (!"02".equals(report.getValueAt(row, 0)))
			row++;
		// Clicking column 2 of the code's row opens the Detail Report dialog.
		click(report, row, 2);
		JTable detail = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && SwingUtilities.getWindowAncestor(c) instanceof JDialog
				&& "Detail Report".equals(((JDialog) SwingUtilities.getWindowAncestor(c)).getTitle()));
		// Three rows means SJ0002, referred for the same code but not SE, was left out.
		assertEquals("the SPED student, a blank row and the total", 3, detail.getRowCount());
		assertEquals("SJ0001", detail.getValueAt(0, 1));
	}
}
