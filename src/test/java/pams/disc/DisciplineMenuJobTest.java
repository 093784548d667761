/*
 * Opens Discipline Referrals, cancels its setup box and searches every menu of the owning
 * diDiscipline frame's menu bar. It presses each item titled Suspension/Explusion Report, and the
 * test passes once a diISSList component appears. Afterwards the test user's rows are removed and
 * every window is disposed.
 */
package pams.disc;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JMenuBar;

import org.junit.After;
import org.junit.Test;

/**
 * The Reports menu of Discipline Referrals (diDiscipline): its Suspension/Explusion Report item
 * opens the suspension list (diISSList).
 */
public class DisciplineMenuJobTest {

	private final Connection db;

	public DisciplineMenuJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'discmenu'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'discmenu'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void suspensionReportItemOpensTheSuspensionList() throws Exception {
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('discmenu', 'discpass', 'ALL', 'RW', '001', '001')");
		start("discmenu", "discpass").stoppingThread = true;
		open("Discipline", "Discipline Referrals");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup Box for Discipline".equals(((JDialog) c).getTitle()));
		// The menu bar is read from the setup's owner frame after the setup is cancelled.
		press(button(setup, "Cancel"));
		JMenuBar bar = ((diDiscipline) setup.getOwner()).getJMenuBar();
		// All menus and items are searched instead of a fixed position; if no item matches,
		// nothing is pressed and the wait below runs into the two-minute timeout.
		for (int i = 0; i < bar.getMenuCount(); i++)
			for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
				if ("Suspension/Explusion Report".equals(bar.getMenu(i).getItem(j).getText()))
					press(bar.getMenu(i).getItem(j));
		waitFor(c -> c instanceof diISSList);
	}
}
