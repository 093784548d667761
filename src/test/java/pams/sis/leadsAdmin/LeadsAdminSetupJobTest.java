/*
 * Opens Administrative Leads' setup with a saved year and district, picks another district and
 * reads the School list. The test seeds a login at school 700, the rows of Gui.district, an Other
 * School in district 002 and a staff contract for the fiscal year. It also seeds the weboptions
 * values under the setup's name. removeRows deletes all of these by their names, with the contract
 * going before the personalinfo row it points to.
 */
package pams.sis.leadsAdmin;

import static org.junit.Assert.assertEquals;
import static pams.Gui.open;
import static pams.Gui.start;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Administrative Leads' setup: a district picked in the District list gives the School list of
 * that district's schools.
 */
public class LeadsAdminSetupJobTest {

	private final Connection db;

	public LeadsAdminSetupJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'leadsadm'; DELETE FROM sponsor WHERE spname IN ('Test School', 'Other School');"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'; DELETE FROM weboptions WHERE woapplication = 'siLeadsAdminSetupDialog';"
				+ " DELETE FROM pesitpos WHERE ref IN (SELECT recnum FROM personalinfo WHERE pelastname = 'Leadsadm');"
				+ " DELETE FROM personalinfo WHERE pelastname = 'Leadsadm'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void schoolListFollowsThePickedDistrict() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('leadsadm', 'leadspass', 'ALL', 'RW', '700', '001')");
		String year = new GetCurrYear(db).getYear();
		Gui.district(db, year);
		Gui.sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('005', '002', 'Other School', 'LA', ?)", year);
		// a contract of the year, which gives the setup its Year list
		String fiscal = "20" + year.substring(0, 2);
		db.createStatement().execute("INSERT INTO personalinfo (pedistrict, pelastname, pefirstname) VALUES ('001', 'Leadsadm', 'Staff')");
		// pesitpos.ref takes the recnum the database gave the personalinfo row, found by its last
		// name.
		Gui.sql(db, "INSERT INTO pesitpos (ref, schoolyr, site, obj, func) SELECT recnum, ?, '001001', '113', '1000'"
				+ " FROM personalinfo WHERE pelastname = 'Leadsadm'", fiscal);
		// the year and district the setup saved in an earlier session
		for (String[] p : new String[][] { { "MyYear", fiscal }, { "Dist", "001" }, { "SchName", "ALL" } })
			Gui.sql(db, "INSERT INTO weboptions (wodistrict, woschool, wologin, woapplication, woparameter, wovalue)"
					+ " VALUES ('001', '700', ?, 'siLeadsAdminSetupDialog', ?, ?)", System.getProperty("user.home"), p[0], p[1]);

		start("leadsadm", "leadspass").stoppingThread = true;
		open("Student Information", "Administrative Leads");
		JLabel district = (JLabel) Gui.waitFor(c -> c instanceof JLabel && c.isShowing() && "  District:".equals(((JLabel) c).getText()));
		// The District combo is taken as the combo of the label's container that has exactly two
		// items.
		JComboBox districts = (JComboBox) Gui.find(district.getParent(), c -> c instanceof JComboBox && ((JComboBox) c).getItemCount() == 2);
		SwingUtilities.invokeAndWait(() -> districts.setSelectedItem("002"));
		List<String> schools = new ArrayList<String>();
		// The list is read on the event thread after the selection made there, so it reflects the
		// new district.
		SwingUtilities.invokeAndWait(() -> {
			JLabel school = (JLabel) Gui.find(district.getParent(), c -> c instanceof JLabel && "  School:".equals(((JLabel) c).getText()));
			// The School combo is the other combo there whose first item is ALL.
			JComboBox list = (JComboBox) Gui.find(school.getParent(), c -> c instanceof JComboBox && c != districts
					&& ((JComboBox) c).getItemCount() > 0 && "ALL".equals(((JComboBox) c).getItemAt(0)));
			for (int i = 0; i < list.getItemCount(); i++)
				schools.add(String.valueOf(list.getItemAt(i)));
		});
		// Only district 002's school may follow ALL, and Test School must not appear.
		assertEquals("[ALL, 005 Other School]", schools.toString());
	}
}
