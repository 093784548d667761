/*
 * Imports the consortium fixture file through Import Consortium Data. The GUI sequence is: choose
 * district 001 in the setup dialog, pick the file in the chooser, wait for the table to show the
 * file's first SSN, then press Import. The first test then opens Contract Rollover for the current
 * calendar year and compares one list row with the stored person's id and job class. The second
 * test inserts a district 002 person and uses Delete & Replace, then checks that person's staff
 * row is still there. Cleanup removes both SSNs' rows, children before parents.
 */
package pams.personnel;

import static pams.Gui.button;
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
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * A substitute imported from a consortium file (pams/personnel/consortium.txt, in the fixed layout
 * that Import Consortium Data reads) is found afterwards in Contract Rollover's list. The list
 * shows the import year's contract at the district's 700 site; the job class is stored as the type
 * code, eight spaces, then the file's job class.
 */
public class ConsortiumImportJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		// The login is at site 700 in district 001, the site the contract list is expected to
		// show.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('impjob', 'imppass', 'ALL', 'RW', '700', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('700', '001', 'Import Job District', ?)", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('700', '001', 'Import Job Office', 'LA', ?)", year);
	}

	@After
	public void removeRows() throws Exception {
		// pestaff and pesitpos rows are found through personalinfo's recnum, so they are deleted
		// before the personalinfo rows they point to.
		sql(db, "DELETE FROM pestaff WHERE personalrec IN (SELECT recnum FROM personalinfo WHERE pessn = '999000042')");
		sql(db, "DELETE FROM personalinfo WHERE pessn = '999000042'");
		sql(db, "DELETE FROM pesitpos WHERE ref IN (SELECT recnum FROM personalinfo WHERE pessn = '999000041')");
		sql(db, "DELETE FROM pestaff WHERE personalrec IN (SELECT recnum FROM personalinfo WHERE pessn = '999000041')");
		sql(db, "DELETE FROM personalinfo WHERE pessn = '999000041'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'impjob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Import Job Office'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Import Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'impjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void importedSubstituteIsFoundInTheContractList() throws Exception {
		Master master = start("impjob", "imppass");
		// Turns the classpath resource into a File, which needs the resource to be an ordinary
		// file on disk.
		File file = new File(getClass().getResource("/pams/personnel/consortium.txt").toURI());

		// the import: district chosen in its setup, the file picked, then Import
		new Thread(() -> new peImportConData(master)).start();
		// The setup's Ok button is found by its text and by the title of the showing dialog that
		// holds it.
		AbstractButton ok = (AbstractButton) waitFor(c -> c instanceof AbstractButton && "Ok".equals(((AbstractButton) c).getText())
				&& SwingUtilities.getWindowAncestor(c) instanceof JDialog && SwingUtilities.getWindowAncestor(c).isShowing()
				&& "Import Consortia Data Setup".equals(((JDialog) SwingUtilities.getWindowAncestor(c)).getTitle()));
		// Selects district 001 in the first combo box of the dialog, on the event thread.
		SwingUtilities.invokeAndWait(() -> ((JComboBox) find(ok.getTopLevelAncestor(), c -> c instanceof JComboBox)).setSelectedItem("001"));
		press(ok);
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		// Setting the file and approving it on the event thread closes the chooser as if the user
		// had picked the file.
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		// The first cell of mainTable holding 999000041 shows that the file has been read into the
		// screen.
		peImportConData screen = (peImportConData) waitFor(c -> c instanceof peImportConData && "999000041".equals(((JTable) get(c, "mainTable")).getValueAt(0, 0)));
		press((Component) get(screen, "importB"));
		// An empty task run and waited for, so everything the press queued on the event thread has
		// been handled before continuing.
		SwingUtilities.invokeAndWait(() -> { });

		// found in the contract list of the import year
		String year = String.valueOf(java.time.LocalDate.now().getYear());
		new Thread(() -> new peContractRollover(master)).start();
		peContractRolloverSetup setup = (peContractRolloverSetup) waitFor(c -> c instanceof peContractRolloverSetup && c.isShowing());
		SwingUtilities.invokeAndWait(() -> ((JComboBox) get(setup, "yearCmboF")).setSelectedItem(year));
		press((Component) get(setup, "okButton"));
		// The list is ready once its first row, column 1, reads "Importer, Ivy".
		JTable list = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() > 0
				&& ((JTable) c).getColumnCount() > 1 && "Importer, Ivy".equals(((JTable) c).getValueAt(0, 1)));
		java.sql.ResultSet made = db.createStatement().executeQuery("SELECT pesid, pejobclass FROM personalinfo WHERE pessn = '999000041'");
		made.next();
		String row = "";
		// Gathers columns 1, 2, 3, 7 and 8 of the first row, each followed by "|", skipping
		// columns 4 to 6.
		for (int i = 1; i < 9; i++)
			if (i < 4 || i > 6)
				row += list.getValueAt(0, i) + "|";
		// The expected row is the name, the stored pesid, 001700 (district 001 then site 700),
		// then 123 and 0000. The stored job class follows: type code S, eight spaces, then the
		// file's job class S.
		assertEquals("Importer, Ivy|" + made.getString(1) + "|001700|123|0000|S        S", row + made.getString(2));
	}

	/** Delete & Replace clears the chosen district only: another district's staff record stays. */
	@Test
	public void deleteAndReplaceKeepsOtherDistrictsStaffRecords() throws Exception {
		// A person in district 002 with one pestaff row, which Delete & Replace for district 001
		// must leave in place.
		sql(db, "INSERT INTO personalinfo (pessn, pedistrict, pelastname) VALUES ('999000042', '002', 'Other')");
		sql(db, "INSERT INTO pestaff (personalrec) SELECT recnum FROM personalinfo WHERE pessn = '999000042'");
		Master master = start("impjob", "imppass");
		File file = new File(getClass().getResource("/pams/personnel/consortium.txt").toURI());

		new Thread(() -> new peImportConData(master)).start();
		AbstractButton ok = (AbstractButton) waitFor(c -> c instanceof AbstractButton && "Ok".equals(((AbstractButton) c).getText())
				&& SwingUtilities.getWindowAncestor(c) instanceof JDialog && SwingUtilities.getWindowAncestor(c).isShowing()
				&& "Import Consortia Data Setup".equals(((JDialog) SwingUtilities.getWindowAncestor(c)).getTitle()));
		SwingUtilities.invokeAndWait(() -> ((JComboBox) find(ok.getTopLevelAncestor(), c -> c instanceof JComboBox)).setSelectedItem("001"));
		press(button((Container) ok.getTopLevelAncestor(), "Delete & Replace"));
		// The Delete & Replace warning is confirmed with Yes before Ok, so the import runs in
		// replace mode.
		press(button("Yes", "Warning!"));
		press(ok);
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		peImportConData screen = (peImportConData) waitFor(c -> c instanceof peImportConData && c.isShowing() && "999000041".equals(((JTable) get(c, "mainTable")).getValueAt(0, 0)));
		press((Component) get(screen, "importB"));
		SwingUtilities.invokeAndWait(() -> { });

		// Counts the district 002 person's staff rows after the import; exactly one must remain.
		java.sql.ResultSet kept = db.createStatement().executeQuery(
				"SELECT count(*) FROM pestaff WHERE personalrec IN (SELECT recnum FROM personalinfo WHERE pessn = '999000042')");
		kept.next();
		assertEquals(1, kept.getInt(1));
	}
}
