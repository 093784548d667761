/*
 * Writes a two-vendor file and runs fiVendorLoad's main as the program would start. It then
 * presses OK and waits for the progress label to leave its Importing text. The check reads the
 * vendor table for both vendor numbers and the label for its success message. The vendor rows and
 * any existing vendors.txt are saved in the @Before and put back in the @After.
 */
package pams.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * fiVendorLoad (README, Programs with a main) loads a vendor file of two vendors whose last line
 * has no line end: both vendors are in the vendor table and the screen says they were loaded.
 */
public class VendorLoadJobTest {

	/** The file the screen reads, vendors.txt in the folder the program was started from. */
	private static final Path FILE = Paths.get("vendors.txt");
	private Connection db;
	private byte[] shipped;

	@Before
	public void vendorFile() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// the load replaces every vendor; the rows there before are put back afterwards
		sql(db, "CREATE TEMP TABLE vendor_kept AS SELECT * FROM vendor");
		shipped = Files.exists(FILE) ? Files.readAllBytes(FILE) : null;
		// Files.write truncates an existing file, so only these two lines are read.
		Files.write(FILE, ("9101%Pencil Company%10 Main Street%%Baton Rouge%LA%70801%%N30%500%0%SUP%%%225%5550101%%%%S9101%%%\n"
				+ "9102%Paper Company%20 Oak Avenue%%Baton Rouge%LA%70802%%N30%700%0%SUP%%%225%5550102%%%%S9102%%%").getBytes());
	}

	@After
	public void restore() throws Exception {
		for (Window w : Window.getWindows())
			w.dispose();
		// Runs on the connection that made vendor_kept. A PostgreSQL temporary table is seen only
		// by its own session and is dropped when db closes below.
		sql(db, "DELETE FROM vendor");
		sql(db, "INSERT INTO vendor SELECT * FROM vendor_kept");
		db.close();
		if (shipped != null)
			Files.write(FILE, shipped);
		else
			Files.delete(FILE);
	}

	@Test(timeout = 120000)
	public void loadsEveryVendorOfTheFile() throws Exception {
		// main runs on the event thread, where Swing screens are built.
		SwingUtilities.invokeAndWait(() -> fiVendorLoad.main(new String[0]));
		fiVendorLoad load = (fiVendorLoad) waitFor(c -> c instanceof fiVendorLoad && c.isShowing());
		JLabel progress = (JLabel) get(load, "progressLabel");
		press(button(load.getContentPane(), "OK"));
		waitFor(load, c -> c == progress && !progress.getText().isEmpty() && !progress.getText().startsWith("Importing"), 60);

		ResultSet rs = db.createStatement().executeQuery("SELECT count(*) FROM vendor WHERE vevenno IN ('9101', '9102')");
		rs.next();
		assertEquals(2, rs.getInt(1));
		// The label text is the failure message, so a failed load shows what the screen reported.
		assertTrue(progress.getText(), progress.getText().startsWith("Vendors successfully loaded"));
	}
}
