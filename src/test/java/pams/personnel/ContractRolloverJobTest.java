package pams.personnel;

import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * A substitute's contract made for a school year in Create Sub Contracts, rolled over to the next
 * year in Contract Rollover, then listed there for the new year. The employee row is inserted: the
 * employee editor is not in the build. The district has no state, so the lists come from Manual.txt.
 */
public class ContractRolloverJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('rolljob', 'rollpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'Rollover Job District', ?)", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Rollover Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO personalinfo (pessn, pesid, pelastname, pefirstname, pedistrict, pejobclass) VALUES ('999000031', 'RJ0031', 'Rollover', 'Rita', '001', 'S')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM pesitpos WHERE schoolyr IN ('2091', '2092')");
		sql(db, "DELETE FROM personalinfo WHERE pessn = '999000031'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'rolljob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Rollover Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Rollover Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'rolljob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void contractIsRolledOverAndListedForTheNewYear() throws Exception {
		Master master = start("rolljob", "rollpass");

		// the contract: year, site and dates typed in Create Sub Contracts, object 123 as it offers, a function chosen
		new Thread(() -> new peCreateContractForSubs(master)).start();
		Container subs = (Container) waitFor(c -> c instanceof peCreateContractForSubs && c.isShowing());
		SwingUtilities.invokeAndWait(() -> {
			List<JTextField> fields = new ArrayList<>();
			find(subs, c -> c instanceof JTextField && fields.add((JTextField) c) && false);
			fields.get(0).setText("2091");
			fields.get(2).setText("07/01/2091");
			fields.get(3).setText("06/30/2092");
			List<JComboBox> lists = new ArrayList<>();
			find(subs, c -> c instanceof JComboBox && lists.add((JComboBox) c) && false);
			lists.get(1).setSelectedItem("1000 Regular Instruction");
		});
		press(waitFor(subs, c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText())
				&& SwingUtilities.getWindowAncestor(c) == subs, 10));
		close("RECORDS WERE CREATED");

		// rolled over from 2091 to 2092
		new Thread(() -> new peContractRollover(master)).start();
		setup("2091", "2092");
		JTable list = table("Rollover, Rita", "2092");
		// the buttons are laid out after the table, so PROCESS is waited for too
		press(waitFor(SwingUtilities.getWindowAncestor(list), c -> c instanceof AbstractButton && "PROCESS".equals(((AbstractButton) c).getText()), 10));
		close("Processing Complete!");

		// listed again from the new year
		press(find(SwingUtilities.getWindowAncestor(list), c -> c instanceof AbstractButton && "SETUP".equals(((AbstractButton) c).getText())));
		setup("2092", "2093");
		list = table("Rollover, Rita", "2093");
		ResultSet made = db.createStatement().executeQuery("SELECT pesitpos.recnum, ref, begindate, enddate FROM pesitpos, personalinfo "
				+ "WHERE schoolyr = '2092' AND ref = personalinfo.recnum AND pessn = '999000031'");
		made.next();
		String row = "";
		for (int i = 1; i < 11; i++)
			row += list.getValueAt(0, i) + "|";
		assertEquals("Rollover, Rita|RJ0031|001001|2093|2093-07-01|2094-06-30|123|1000|" + made.getString(2) + "|" + made.getString(1) + "|", row);
		assertEquals("2092-07-01 2093-06-30", made.getString(3) + " " + made.getString(4));
	}

	/** The rollover's setup dialog: years chosen, then OK. */
	private void setup(String from, String to) throws Exception {
		peContractRolloverSetup setup = (peContractRolloverSetup) waitFor(c -> c instanceof peContractRolloverSetup && c.isShowing());
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(setup, "yearCmboF")).setSelectedItem(from);
			((JComboBox) get(setup, "yearCmboT")).setSelectedItem(to);
		});
		press((Component) get(setup, "okButton"));
	}

	/** The rollover's list once its first row is of that name and year to. */
	private static JTable table(String name, String year) throws InterruptedException {
		return (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() > 0
				&& ((JTable) c).getColumnCount() > 4 && name.equals(((JTable) c).getValueAt(0, 1))
				&& year.equals(((JTable) c).getValueAt(0, 4)));
	}

	/** Closes the shown message holding that text. */
	private static void close(String text) throws Exception {
		JOptionPane pane = (JOptionPane) waitFor(c -> c instanceof JOptionPane && c.isShowing() && String.valueOf(((JOptionPane) c).getMessage()).contains(text));
		press(find(pane, c -> c instanceof AbstractButton));
	}
}
