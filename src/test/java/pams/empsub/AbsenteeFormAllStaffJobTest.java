/*
 * Tests drive the absentee form through its screens against a live database and check both what
 * the form shows and what its Policy editor leaves in the documents table. Every test seeds rows
 * under district T61 and its own SSNs and document names, signs in through openForm or
 * openPolicyEditor, and then acts on the form that openForm stored in the form field. After each
 * test, removeRows deletes those rows and writes back the Options.txt bytes the constructor saved.
 * It also deletes the records-location weboptions row, but only when asked shows that the row was
 * absent before sign-in.
 */
package pams.empsub;

import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Master;

/**
 * The absentee form (Substitutes menu) made for all staff/subs: its total days sum every absence,
 * and an absence whose reason code is not in the reason table is still listed. Its Policy button's
 * document editor saves a listed document in place and deletes one only when the user says yes.
 */
public class AbsenteeFormAllStaffJobTest {

	/**
	 * JUnit builds a new instance for each test method, so each test opens its own connection
	 * here, and removeRows closes it.
	 */
	private final Connection db;
	/**
	 * Options.txt as it was before the test ran, written back in removeRows so any change made
	 * during the test does not carry into the next test.
	 */
	private final byte[] options;
	/**
	 * Stays false unless openForm found no esgetJStaffIPLocation row; that case is the only one
	 * where a records-location prompt is answered and the row is deleted afterwards.
	 */
	private boolean asked;
	/**
	 * Set by openForm; null in a test that never opened the form.
	 */
	private EmpSubAbsenteeForm form;

	public AbsenteeFormAllStaffJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		options = Files.readAllBytes(new File("Options.txt").toPath());
	}

	@After
	public void removeRows() throws Exception {
		// A single execute carries several statements, deleting the sign-in user, both seeded
		// SSNs' absences and employee rows, and the district record.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'esabsall'; DELETE FROM empt0001 WHERE etteassn IN ('999000061', '999000062');"
				+ " DELETE FROM empsub WHERE esssn IN ('999000061', '999000062'); DELETE FROM sysfile WHERE sydistrict = 'T61'");
		if (asked)
			sql(db, "DELETE FROM weboptions WHERE woapplication = 'esgetJStaffIPLocation'");
		// The 'T61 ' prefix catches the seeded document and also any document the editor saved
		// under a typed name, such as 'T61 Sick Policy'.
		sql(db, "DELETE FROM documents WHERE dodoc LIKE 'T61 %'");
		db.close();
		Files.write(new File("Options.txt").toPath(), options);
		// Every window is disposed, so the next test signs in to a fresh session.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Signs in and opens the absentee form, kept in form; returns the Ok button of its report options. */
	private AbstractButton openForm() throws Exception {
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('esabsall', 'esabspass', 'ALL', 'RW', '001', 'T61')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', 'T61', 'Absent All', ?, 'LA')", year);
		// Checked before sign-in, because the prompt it predicts appears when the form opens.
		asked = !db.createStatement().executeQuery("SELECT 1 FROM weboptions WHERE woapplication = 'esgetJStaffIPLocation'").next();
		Master m = start("esabsall", "esabspass");
		m.stoppingThread = true;
		open("Substitutes", "Absentee Form");
		if (asked)
			press(button("OK", "JStaff Records IP"));
		// The Ok button is looked up by its window title before the form itself is waited for.
		AbstractButton ok = (AbstractButton) button("Ok", "Report Options");
		form = (EmpSubAbsenteeForm) waitFor(c -> c instanceof EmpSubAbsenteeForm);
		return ok;
	}

	@Test
	public void allStaffTotalsSumEveryAbsence() throws Exception {
		sql(db, "INSERT INTO empsub (esssn, eslname, esfname, esschool, esempclass, esempcode) VALUES ('999000061', 'Away', 'Al', '001', '01', 'T')");
		sql(db, "INSERT INTO empsub (esssn, eslname, esfname, esschool, esempclass, esempcode) VALUES ('999000062', 'Gone', 'Gil', '001', '01', 'T')");
		// The two absences come to 2 and 3 days; the second uses reason code ZZ, which the table
		// check below looks for.
		sql(db, "INSERT INTO empt0001 (etteassn, etsdate, etedate, etdays, ethrs, etrcode) VALUES ('999000061', '2015-03-02', '2015-03-03', 2, 14, 'SL')");
		sql(db, "INSERT INTO empt0001 (etteassn, etsdate, etedate, etdays, ethrs, etrcode) VALUES ('999000062', '2015-03-04', '2015-03-06', 3, 21, 'ZZ')");
		// The sum covers all of empt0001, not just the seeded rows, because an all-staff total
		// counts every absence. With no other rows it is 2 + 3 = 5, and getFloat turns that into
		// the expected label "Total Days:   5.0".
		ResultSet sum = db.createStatement().executeQuery("SELECT sum(etdays) FROM empt0001");
		sum.next();

		AbstractButton ok = openForm();
		// The combo choice, Ok and Make Forms all run in one task on the event thread, so they
		// happen in that order and finish before the label is read.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) find(ok.getTopLevelAncestor(), c -> c instanceof JComboBox)).setSelectedIndex(0);
			ok.doClick();
			((AbstractButton) find(form, c -> c instanceof AbstractButton && "Make Forms".equals(((AbstractButton) c).getText()))).doClick();
		});
		assertEquals("Total Days:   " + sum.getFloat(1), ((JLabel) get(form, "TotalDaysL")).getText());
		JTable history = (JTable) find(form, c -> c instanceof JTable);
		// Each reason cell is wrapped in '|' (for example "|SL|ZZ|"), so "|ZZ|" matches only a
		// whole cell. The failure message shows every code listed.
		String reasons = "|";
		for (int i = 0; i < history.getRowCount(); i++)
			reasons += history.getValueAt(i, 4) + "|";
		assertTrue(reasons, reasons.contains("|ZZ|"));
	}

	/** Signs in, opens the absentee form and presses its Policy button; returns the document editor. */
	private Window openPolicyEditor() throws Exception {
		AbstractButton ok = openForm();
		// Ok is clicked with the combo left at its default entry.
		SwingUtilities.invokeAndWait(() -> ok.doClick());
		press(button(form, "Policy"));
		// The editor is the showing JDialog whose title starts with "Document Editor".
		return (Window) waitFor(c -> c instanceof JDialog && c.isShowing() && ((JDialog) c).getTitle().startsWith("Document Editor"));
	}

	@Test
	public void thePolicyEditorSavesAListedDocumentInPlaceAfterAnUnlistedName() throws Exception {
		sql(db, "INSERT INTO documents (dodoc, dotext) VALUES ('T61 Leave Policy', 'Two days notice.')");
		Window editor = openPolicyEditor();
		JComboBox names = (JComboBox) find(editor, c -> c instanceof JComboBox);
		// An unlisted name is typed and confirmed as if Enter were pressed; then the listed name
		// is picked and its text changed. Saving must update the listed document, not one under
		// the typed name.
		SwingUtilities.invokeAndWait(() -> {
			JTextField typed = (JTextField) names.getEditor().getEditorComponent();
			typed.setText("T61 Sick Policy");
			typed.postActionEvent();
			names.setSelectedItem("T61 Leave Policy");
			((JTextArea) find(editor, c -> c instanceof JTextArea)).setText("Three days notice.");
		});
		press(button((Container) editor, "Save"));
		press(button("Yes", "Update Confirm"));
		press(button("OK", "Save Complete"));
		// The text must match, and assertFalse(rs.next()) proves that no second row with the same
		// name was inserted.
		ResultSet rs = db.createStatement().executeQuery("SELECT dotext FROM documents WHERE dodoc = 'T61 Leave Policy'");
		assertTrue(rs.next());
		assertEquals("Three days notice.", rs.getString(1));
		assertFalse(rs.next());
	}

	@Test
	public void closingThePolicyDeleteQuestionKeepsTheDocument() throws Exception {
		sql(db, "INSERT INTO documents (dodoc, dotext) VALUES ('T61 Leave Policy', 'Two days notice.')");
		Window editor = openPolicyEditor();
		JComboBox names = (JComboBox) find(editor, c -> c instanceof JComboBox);
		SwingUtilities.invokeAndWait(() -> names.setSelectedItem("T61 Leave Policy"));
		press(button((Container) editor, "Delete"));
		// The question window is the one that holds the Yes button of the "Delete Confirm" dialog.
		Window question = SwingUtilities.getWindowAncestor(button("Yes", "Delete Confirm"));
		// WINDOW_CLOSING closes the question the way the title bar would, with neither Yes nor No
		// pressed.
		SwingUtilities.invokeAndWait(() -> question.dispatchEvent(new WindowEvent(question, WindowEvent.WINDOW_CLOSING)));
		// An empty task on the event thread lets events queued by the close finish before the
		// database is checked.
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(db.createStatement().executeQuery("SELECT 1 FROM documents WHERE dodoc = 'T61 Leave Policy'").next());
	}
}
