/*
 * Posts a first absence for a staff member who has no transactions yet and checks which staff SSN
 * the new empt0001 row carries. Two staff members are picked one after the other with the StaffB
 * chooser and a substitute with SubstituteB; the test then posts and saves. The posted row must
 * belong only to the staff member picked last. Each pick is done by pick, which waits for its
 * chooser to close, so the three picks never overlap.
 */
package pams.empsub;

import static pams.Gui.click;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Master;

/**
 * A first absence posted in Posted Transactions (Substitutes menu) for a staff member with no
 * transactions yet, picked after another one, and the substitute who covered it.
 */
public class PostTransactionsJobTest {

	private final Connection db;

	public PostTransactionsJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		// Transactions are found by the substitute's SSN, the field the assertion reads.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'espost'; DELETE FROM empt0001 WHERE etsubssn = '999000073';"
				+ " DELETE FROM empsub WHERE esssn IN ('999000071', '999000072', '999000073'); DELETE FROM sysfile WHERE sydistrict = 'T71'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void firstAbsenceIsPostedForTheLastStaffPicked() throws Exception {
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('espost', 'espostpass', 'ALL', 'RW', '001', 'T71')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', 'T71', 'Post Job', ?, 'LA')", year);
		// Ann and Bob have code T and are picked as staff; Sue has code S and is picked as the
		// substitute.
		sql(db, "INSERT INTO empsub (esssn, eslname, esfname, esempcode) VALUES ('999000071', 'Aapost', 'Ann', 'T'), ('999000072', 'Aapost', 'Bob', 'T'), ('999000073', 'Aapost', 'Sue', 'S')");

		Master m = start("espost", "espostpass");
		m.stoppingThread = true;
		open("Substitutes", "Posted Transactions");
		EmpSubPostTransactions screen = (EmpSubPostTransactions) waitFor(c -> c instanceof EmpSubPostTransactions && c.isShowing());
		pick(screen, "StaffB", "999000071");
		// This second staff pick has to replace the first one.
		pick(screen, "StaffB", "999000072");
		pick(screen, "SubstituteB", "999000073");
		// Posting and saving run in one task on the event thread, so Save always follows Post.
		SwingUtilities.invokeAndWait(() -> {
			((javax.swing.AbstractButton) get(screen, "PostStaffSubAttendance")).doClick();
			((javax.swing.AbstractButton) get(screen, "SaveB")).doClick();
		});

		// string_agg gathers every row for that substitute; a row for the first staff pick would
		// add a second SSN to the string.
		ResultSet posted = db.createStatement().executeQuery("SELECT string_agg(etteassn, ',') FROM empt0001 WHERE etsubssn = '999000073'");
		posted.next();
		assertEquals("999000072", posted.getString(1));
	}

	/** Opens the staff or sub chooser by its button and clicks the row of that SSN. */
	private static void pick(EmpSubPostTransactions screen, String chooser, String ssn) throws Exception {
		// chooser names the screen field that holds the button, either StaffB or SubstituteB.
		press((Component) get(screen, chooser));
		// The chooser's table is the showing JTable whose window is a JDialog.
		JTable table = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && SwingUtilities.getWindowAncestor(c) instanceof JDialog);
		SwingUtilities.invokeAndWait(() -> {
			// Column 3 holds the SSN; if no row matches, nothing is selected.
			for (int i = 0; i < table.getRowCount(); i++)
				if (ssn.equals(table.getValueAt(i, 3)))
					table.setRowSelectionInterval(i, i);
		});
		click(table);
		// The test waits until the table is hidden, so the next pick opens a fresh chooser.
		waitFor(c -> c == table && !c.isShowing());
	}
}
