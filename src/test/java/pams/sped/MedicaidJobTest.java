package pams.sped;

import static pams.Gui.click;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.*;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.*;

import org.junit.Test;

import pams.Master;

/**
 * The Medicaid Claims job: a student of the student master is picked through File-New, her
 * Medicaid number entered and the patient saved; picking her again reads the saved record back
 * into the form and into the View All Claims list of her billing group. Two service lines of one
 * claim entered on the Claim Information tab show their sum as the claim's total charges. A therapy
 * line, which a billing group of screenings refuses, goes to another group chosen in Edit-Setup;
 * its Diagnosis Code 1, required for any service but a screening, is picked from the ICD-10 lookup
 * its field opens for a date of service after 10/01/2015, and the line saves.
 */
public class MedicaidJobTest {

	@Test(timeout = 120000)
	public void aPatientSavedThroughTheClaimScreenIsReadBack() throws Exception {
		// The connection URL can be overridden with the pams.test.url system property; otherwise a
		// local postgres database is used.
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		// All rows go in through one multi-statement execute; the student and sponsor rows carry
		// the current year so the setup combos can select it.
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('medjob', 'medpass', 'ALL', 'RW', '001', '001');"
				+ " INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Medicaid Job School', 'LA', '" + year + "');"
				+ " INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'Medicaid Job', '" + year + "');"
				+ " INSERT INTO stu0001 (stsidno, stlname, stfname, stssn, stbirthdate, stgender, stgrade, stschool, stdistrict, styear, stold)"
				+ " VALUES ('MJ000001', 'AAMEDJOB', 'MARY', '999881111', '2012-03-04', 'F', '05', '001', '001', '" + year + "', 'N');"
				+ " INSERT INTO medicaid (mcsidno, mcbillno, mcpatlname, mcdistrict) VALUES ('MJ000002', 1, 'AAOTHER', '001'), ('MJ000002', 2, 'AAOTHER', '001')"); // two open billing groups
		// The employee list in claim() is searched for this last name.
		sql(db, "INSERT INTO personalinfo (pessn, pelastname, pefirstname, pedistrict) VALUES (?, ?, ?, ?)", "999882222", "AAPROVIDER", "PAT", "001");
		try {
			Master master = start("medjob", "medpass");
			// This one-element array lets the opener thread hand back the screen; it is read only
			// after the join.
			seInputMedicaid[] screen = new seInputMedicaid[1];
			// The constructor runs off the test thread because it opens the setup dialog, which
			// this thread has to drive.
			Thread open = new Thread(() -> screen[0] = new seInputMedicaid(master)); // as the menu's moduleLoader does
			open.start();
			seInputMedicaidSetup setup = (seInputMedicaidSetup) waitFor(c -> c instanceof seInputMedicaidSetup && c.isShowing());
			setUp(setup, year, null, true); // the billing group it offers, the last: 2; the Kidmed number
			// The join waits at most 60 s; if the constructor has not finished by then, med is
			// null and the next step fails.
			open.join(60000);
			seInputMedicaid med = screen[0];

			pick(med); // File-New, her name in the list
			SwingUtilities.invokeAndWait(() -> {
				assertEquals("AAMEDJOB", ((JTextField) get(med, "sub1Field")).getText().trim());
				((JTextField) get(med, "sub5Field")).setText("1234567890123");
			});
			// invokeLater, not invokeAndWait: the save opens modal dialogs, which would hold the
			// event thread until they are answered.
			SwingUtilities.invokeLater(() -> ((AbstractButton) get(med, "patientSaveButton")).doClick());
			answer("Warning"); // the address and the responsible party are left blank: saved as entered
			answer("Saved!");

			pick(med); // again: she already has a record in this transmit file
			answer("Select Record"); // use it
			// A fixed pause lets the record and the View All list load, since there is no event to
			// wait on.
			Thread.sleep(1000);
			SwingUtilities.invokeAndWait(() -> {
				assertEquals("1234567890123", ((JTextField) get(med, "sub5Field")).getText().trim());
				// In the View All table, column 4 holds the student id and column 6 the Medicaid
				// number.
				JTable all = (JTable) find((Container) get(med, "ViewAllTablePanel"), c -> c instanceof JTable);
				boolean listed = false;
				for (int r = 0; r < all.getRowCount(); r++)
					listed |= "MJ000001".equals(all.getValueAt(r, 4)) && "1234567890123".equals(all.getValueAt(r, 6));
				assertTrue(listed);
			});

			claim(med); // the service a hearing screening, as the setup bills under the Kidmed number
			// The same total field is read after each save of the claim.
			JTextField total = (JTextField) get(med, "claim2Field");
			press((Component) get(med, "serviceSaveButton"));
			SwingUtilities.invokeAndWait(() -> {
				// The one line claim() entered is 12.50.
				assertEquals("12.50", total.getText());
				((JTextField) get(med, "service4Field")).setText("20.00"); // a second line of the same claim
			});
			press((Component) get(med, "serviceSaveButton"));
			// The total is 12.50 + 20.00 = 32.50 for the two lines of the claim.
			SwingUtilities.invokeAndWait(() -> assertEquals("32.50", total.getText()));

			// a speech therapy line: Edit-Setup, billing group 1 and the Medicaid number; her record there, then the claim
			SwingUtilities.invokeLater(() -> ((AbstractButton) get(med, "jmenuSetup")).doClick());
			// Group 1 with Kidmed off bills under the Medicaid number.
			setUp((seInputMedicaidSetup) waitFor(c -> c instanceof seInputMedicaidSetup && c.isShowing()), year, "1", false);
			pick(med); // new in this group, her Medicaid number taken from her other record
			SwingUtilities.invokeLater(() -> ((AbstractButton) get(med, "patientSaveButton")).doClick());
			answer("Warning");
			answer("Saved!");
			claim(med);
			SwingUtilities.invokeAndWait(() -> {
				((JComboBox<?>) get(med, "service3Combo")).setSelectedIndex(2); // 92507 Speech therapy
				((JTextField) get(med, "service4Field")).setText("40.00");
				((JComboBox<?>) get(med, "service3aCombo")).setSelectedItem("1"); // the line's diagnosis: Diagnosis Code 1
			});
			JTextField dx1 = (JTextField) get(med, "claim16Text");
			// clickLater, because the lookup is modal and would block an invokeAndWait.
			clickLater(dx1, 1); // the lookup of the codes in use on the date of service
			JDialog dx = (JDialog) waitFor(c -> c instanceof seNumericAlphaFind && c.isShowing());
			JList<?> codes = (JList<?>) find(dx, c -> c instanceof JList);
			// The code is selected by its prefix before the click at 110 accepts it.
			SwingUtilities.invokeLater(() -> {
				for (int i = 0; i < codes.getModel().getSize(); i++)
					if (codes.getModel().getElementAt(i).toString().startsWith("H9190"))
						codes.setSelectedIndex(i);
			});
			clickLater(codes, 1);
			// Poll until the lookup closes, so its choice has reached the field.
			while (dx.isShowing())
				Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> assertEquals("H9190 Unspecified hearing loss", dx1.getText()));
			press((Component) get(med, "serviceSaveButton"));
			// Only the therapy line is on this group's claim, so the total is 40.00, not including
			// the 32.50 of group 2.
			SwingUtilities.invokeAndWait(() -> assertEquals("40.00", total.getText()));
			master.stoppingThread = true;
		} finally {
			// Cleanup deletes by the fixed keys used above, including any weboptions row under the
			// test login.
			db.createStatement().execute("DELETE FROM medicaidservice WHERE mcservsidno = 'MJ000001'; DELETE FROM personalinfo WHERE pessn = '999882222';"
					+ " DELETE FROM medicaid WHERE mcsidno IN ('MJ000001', 'MJ000002'); DELETE FROM stu0001 WHERE stsidno = 'MJ000001';"
					+ " DELETE FROM sponsor WHERE spname = 'Medicaid Job School'; DELETE FROM sysfile WHERE sydistrictname = 'Medicaid Job';"
					+ " DELETE FROM adminpass WHERE aduser = 'medjob'; DELETE FROM weboptions WHERE wologin = 'medjob'");
			db.close();
			// Every window is disposed so that no frame or dialog carries over into the next test.
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}

	/** Setup: year, district and school, the billing group if one is given, the Kidmed number or not. */
	private static void setUp(seInputMedicaidSetup setup, String year, String bill, boolean kidmed) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox<?>) get(setup, "yearCmbo")).setSelectedItem(year);
			((JComboBox<?>) get(setup, "districtCmbo")).setSelectedItem("001");
			((JComboBox<?>) get(setup, "schoolCmbo")).setSelectedItem("001 Medicaid Job School");
			// When bill is null, the group the dialog offers is kept.
			if (bill != null)
				((JComboBox<?>) get(setup, "billCmbo")).setSelectedItem(bill);
			AbstractButton kidmedNumber = (AbstractButton) get(setup, "jrbKidmed");
			// The button is clicked only when its state differs, so this works whichever way the
			// dialog opens.
			if (kidmedNumber.isSelected() != kidmed)
				kidmedNumber.doClick();
			((AbstractButton) get(setup, "okButton")).doClick();
		});
	}

	/** Claim Information: the provider picked from the employee list opens her claim; a date of service, the first code of each list, 12.50 for one unit. */
	private static void claim(seInputMedicaid med) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JTabbedPane tabs = (JTabbedPane) get(med, "jTabbedPane1");
			tabs.setSelectedIndex(tabs.indexOfTab("Claim Information"));
		});
		// A double click opens the employee list.
		clickLater((Component) get(med, "provider2Field"), 2);
		JDialog ssn = (JDialog) waitFor(c -> c instanceof seSSNList && c.isShowing());
		JList<?> emps = (JList<?>) find(ssn, c -> c instanceof JList);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < emps.getModel().getSize(); i++)
				if (emps.getModel().getElementAt(i).toString().startsWith("AAPROVIDER"))
					emps.setSelectedIndex(i);
		});
		click(emps);
		JTextField claim = (JTextField) get(med, "claim1Field");
		// A filled claim number shows the provider pick has opened her claim.
		waitFor(c -> c == claim && !claim.getText().isEmpty());
		// the date of service: a day of the calendar
		clickLater((Component) get(med, "service1Field"), 2);
		// The calendar is recognised by its title starting with "Date".
		JDialog cal = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && ((JDialog) c).getTitle().startsWith("Date"));
		SwingUtilities.invokeAndWait(() -> {
			JTable days = (JTable) find(cal, c -> c instanceof JTable);
			for (int r = 0; r < days.getRowCount(); r++)
				for (int k = 0; k < days.getColumnCount(); k++)
					if ("15".equals(days.getValueAt(r, k).toString().trim())) {
						Rectangle cell = days.getCellRect(r, k, false);
						// A press, not a click, at 2 px inside the cell of day 15.
						days.dispatchEvent(new MouseEvent(days, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false));
					}
		});
		SwingUtilities.invokeAndWait(() -> {
			// Index 0 of each combo is its first code.
			for (String box : new String[] { "provider3Combo", "claim3Combo", "claim4Combo", "claim4aCombo", "claim5Combo", "claim6Combo", "claim14Combo",
					"claim15Combo", "service2Combo", "service3Combo", "service5Combo" })
				((JComboBox<?>) get(med, box)).setSelectedIndex(0); // the first code of each list
			((JTextField) get(med, "service4Field")).setText("12.50");
			((JTextField) get(med, "service6Field")).setText("1");
		});
	}

	/** File-New, then a click on her line of the student list. */
	private static void pick(seInputMedicaid med) throws Exception {
		// File-New opens the modal find box, so it is queued rather than waited on.
		SwingUtilities.invokeLater(() -> ((AbstractButton) get(med, "jmenuNew")).doClick());
		pams.misc.stFindBox find = (pams.misc.stFindBox) waitFor(c -> c instanceof pams.misc.stFindBox && c.isShowing());
		JList<?> list = (JList<?>) get(find, "list");
		SwingUtilities.invokeLater(() -> {
			for (int i = 0; i < list.getModel().getSize(); i++)
				if (list.getModel().getElementAt(i).toString().endsWith("MJ000001"))
					list.setSelectedIndex(i);
		});
		clickLater(list, 1);
		while (find.isShowing())
			Thread.sleep(100);
	}

	/** A click of that many clicks, without waiting: what it opens may be a modal dialog. */
	private static void clickLater(Component c, int clicks) {
		// A MOUSE_CLICKED at (1,1) carries the click count, so a count of 2 arrives as a double
		// click.
		SwingUtilities.invokeLater(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, clicks, false)));
	}

	/** Clicks OK in the next dialog of that title. */
	private static void answer(String title) throws Exception {
		// The title has to match exactly, so "Warning" and "Saved!" are answered in the order they
		// appear.
		JDialog d = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && title.equals(((JDialog) c).getTitle()));
		SwingUtilities.invokeLater(() -> ((AbstractButton) find(d, b -> b instanceof AbstractButton && "OK".equals(((AbstractButton) b).getText()))).doClick());
		while (d.isShowing())
			Thread.sleep(100);
	}

}
