/*
 * Runs the AlertNow export end to end: the test seeds a login, district rows and one student for
 * the current year, fills the setup dialog of the export frame, picks an output directory through
 * the notice and file chooser, and presses OK. Listeners added to the frame's main panel and
 * progress bar record whether either changed off the event thread, and the test asserts neither
 * did once the student table shows.
 */
package pams.communications;

import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.listed;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Gui;
import pams.Master;
import pams.misc.GetCurrYear;

/**
 * An AlertNow student export (Communications menu): OK in its setup lists the district's students
 * in the frame's table, and the frame and its wait box are changed only on the event thread.
 */
public class AlertNowExportJobTest {

	private final Connection db;

	public AlertNowExportJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'cmalertnow'; DELETE FROM stu0001 WHERE stsidno = 'AN0001';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'; DELETE FROM sponsor WHERE spname = 'Test School'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void okListsTheStudentsOnTheEventThread() throws Exception {
		// GetCurrYear gives the school year used both for the student row and for the year box, so
		// the two match.
		String year = new GetCurrYear(db).getYear();
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('cmalertnow', 'cmpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		Gui.sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES ('AN0001', ?, '001', '001', 'Doe', 'Jane', '05')", year);

		Master m = start("cmalertnow", "cmpass");
		m.stoppingThread = true;
		open("Communications", "AlertNow Export");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup".equals(((JDialog) c).getTitle()));
		// The setup dialog's owner is the export frame, whose boxes and panels the test reads
		// directly.
		cmAlertNowExport screen = (cmAlertNowExport) setup.getOwner();

		SwingUtilities.invokeAndWait(() -> {
			screen.yearBox.setSelectedItem(year);
			screen.distBox.setSelectedItem("001");
			screen.typeBox.setSelectedItem("Student");
		});
		// the file's directory, picked through the notice and the chooser that a click on the path opens
		Component path = find(setup, c -> c instanceof JTextField);
		// invokeLater, not invokeAndWait, leaves the test thread free to press the notice's OK
		// while the click is still being handled.
		SwingUtilities.invokeLater(() -> path.dispatchEvent(
				new MouseEvent(path, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
		press(button("OK", "Notice"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		File dir = Files.createTempDirectory("alertnow").toFile();
		dir.deleteOnExit();
		SwingUtilities.invokeAndWait(() -> {
			// approveSelection accepts the chooser as if its approve button were clicked, with the
			// temp directory as its file.
			chooser.setSelectedFile(dir);
			chooser.approveSelection();
		});

		// A one-element array lets the listeners below set a flag the test reads afterwards; the
		// |= keeps it true once any change happens off the event thread.
		boolean[] offEventThread = { false };
		screen.mainPanel.addContainerListener(new ContainerAdapter() {
			public void componentAdded(ContainerEvent e) {
				offEventThread[0] |= !SwingUtilities.isEventDispatchThread();
			}
		});
		screen.jProgressBar1.addChangeListener(e -> offEventThread[0] |= !SwingUtilities.isEventDispatchThread());
		press(button("OK", "Setup"));
		// Waits for a table inside the export frame itself, which appears once the export has
		// listed its students.
		JTable table = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && SwingUtilities.getWindowAncestor(c) == screen);
		// listed reads the table on the event thread, like the other checks of the frame.
		SwingUtilities.invokeAndWait(() -> assertTrue(listed(table, "AN0001")));
		assertFalse("the export's frame was changed off the event thread", offEventThread[0]);
	}
}
