/*
 * Writes a two-line PEP file for one employee, runs PEP To HR Salary on it through its setup
 * screen, and checks the salaries written to that employee's pesitpos contracts. The steps follow
 * a user's: log in, open the menu item, fill in the PEP file path, clear the multiple-contracts
 * checkbox, press Begin, then wait for the result table's final message. pep200 builds each
 * fixed-width line. removeRows clears the contracts, the peptopameoy rows and the setup rows.
 */
package pams.personnel;

import static pams.Gui.afterLabel;
import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.listed;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * PEP To HR Salary puts each employee's PEP salary on his HR contracts; salary type 3 (fund 20)
 * goes to the contracts of function 1301 to 1399 only.
 */
public class PEPToHRSalaryJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict, adprofile) VALUES ('p2hsal', 'p2hsalpass', 'ALL', 'RW', '001', '001', 'AD')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'PEP Salary Job District', ?)", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'PEP Salary Job School', 'LA', ?)", year);
		// No pesitpos rows are inserted for this employee here, so the contracts checked at the
		// end come from the run.
		sql(db, "INSERT INTO personalinfo (pessn, pesid, pelastname, pefirstname, pedistrict) VALUES ('888000093', 'PE0093', 'Sal', 'Cal', '001')");
	}

	@After
	public void removeRows() throws Exception {
		// Contracts are found through the employee's recnum, so they are deleted before the
		// personalinfo row.
		sql(db, "DELETE FROM pesitpos WHERE ref IN (SELECT recnum FROM personalinfo WHERE pessn = '888000093')");
		sql(db, "DELETE FROM personalinfo WHERE pessn = '888000093'");
		sql(db, "DELETE FROM peptopameoy WHERE pepssn = '888000093'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'p2hsal'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'PEP Salary Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'PEP Salary Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'p2hsal'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** A PEP200 line of obj 111 at site 001001: fund 10 salary type 1, then fund 20 salary type 3 (blank for none). */
	private static String pep200(String ssn, String func, String fund10, String fund20) {
		// %6s right-aligns each amount in six characters. When fund20 is empty, nine blanks take
		// the place of its amount and the three characters after it, so both kinds of line have
		// the same length.
		return "PEP200" + "2024" + "001" + "001001" + ssn + "08012023" + "111" + func + "05312024" + "000100"
				+ String.format("%6s", fund10) + "101" + (fund20.isEmpty() ? "         " : String.format("%6s", fund20) + "203")
				+ "                           " + "N";
	}

	/**
	 * The test fails if the run takes longer than two minutes.
	 */
	@Test(timeout = 120000)
	public void salaryType3GoesToThe1300Contracts() throws Exception {
		new File("C:/PEP").mkdirs();
		File pep = File.createTempFile("pepsal", ".txt");
		pep.deleteOnExit();
		// The 1210 line has only a fund 10 amount of 300; the 1310 line has 300 in fund 10 and 500
		// in fund 20.
		Files.write(pep.toPath(), Arrays.asList(pep200("888000093", "1210", "300", ""), pep200("888000093", "1310", "300", "500")));

		start("p2hsal", "p2hsalpass").stoppingThread = true;
		open("Personnel", "PEP To HR Salary");
		Component begin = button("Begin", "JPAMS Audit HR System to Payroll File - Salary Only -- pepToPamSalaryOnly.java     v 07.30.11 QRS");
		// The setup window is the one holding Begin; the path field and the checkbox are looked up
		// inside it.
		Container setup = (Container) SwingUtilities.getWindowAncestor(begin);
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) afterLabel(setup, "PEP File: ")).setText(pep.getPath());
			((JCheckBox) find(setup, c -> c instanceof JCheckBox && "Payroll has multiple contracts".equals(((JCheckBox) c).getText()))).setSelected(false);
		});
		press(begin);
		// The run counts as complete when a showing table lists this message.
		waitFor(c -> c instanceof JTable && c.isShowing() && listed((JTable) c, "All employee contracts updated in HR"));

		ResultSet rs = db.createStatement().executeQuery("SELECT string_agg(func || '=' || salary1 || '/' || salary2, ' ' ORDER BY func)"
				+ " FROM pesitpos JOIN personalinfo ON pesitpos.ref = personalinfo.recnum WHERE pessn = '888000093'");
		rs.next();
		// Ordered by func, 1210 gets its 300 and no fund 20 amount, because 1210 is outside 1301
		// to 1399. 1310 gets 300 plus the 500 of fund 20. Each contract keeps the amounts of its
		// own line.
		assertEquals("1210=300/0 1310=300/500", rs.getString(1));
	}
}
