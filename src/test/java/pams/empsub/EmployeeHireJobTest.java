/*
 * Runs the application against PostgreSQL. It opens the employee editor, hires an employee by
 * filling and saving its demographics, then changes the first name and saves again. It then clears
 * the screen, finds the employee by last name with Find 2, and checks both the screen and the
 * empsub row. Prompts the editor may raise while opening are answered only when the database state
 * shows they will appear. Every seeded row, and Options.txt, is put back afterwards.
 */
package pams.empsub;

import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * An employee hired in the employee editor (demographics filled in, saved), edited (first name
 * changed, saved again) and found again by last name with the editor's Find 2.
 */
public class EmployeeHireJobTest {

	private Connection db;
	/**
	 * This is set only when this run caused the JStaff IP prompt, so removeRows deletes only the
	 * weboptions row that the prompt's answer created.
	 */
	private boolean ipAsked;
	/**
	 * This holds the bytes of Options.txt from before the run, so they can be written back
	 * afterwards.
	 */
	private byte[] options;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The system file and school rows use the current year from GetCurrYear, so the editor
		// finds them as this year's.
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('empjob', 'emppass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Hire Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Hire Job School', 'LA', ?)", year);
		// Options.txt in the working directory is read here and restored in removeRows, so
		// anything the run writes to it is undone.
		options = Files.readAllBytes(new File("Options.txt").toPath());
	}

	@After
	public void removeRows() throws Exception {
		// The nine-digit SSN entered as the new employee's key is what the cleanup finds it by.
		sql(db, "DELETE FROM empsub WHERE esssn = '999000021'");
		if (ipAsked)
			sql(db, "DELETE FROM weboptions WHERE woapplication = 'esgetJStaffIPLocation'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Hire Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Hire Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'empjob'");
		db.close();
		Files.write(new File("Options.txt").toPath(), options);
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void employeeIsHiredEditedAndFound() throws Exception {
		Master master = start("empjob", "emppass");
		// Both checks run before the editor opens, because opening it changes what they look at.
		// With no IP location row the editor asks for one, and with an empty empsub table it
		// reports that there are no records.
		boolean asked = !db.createStatement().executeQuery("SELECT 1 FROM weboptions WHERE woapplication = 'esgetJStaffIPLocation'").next();
		boolean empty = !db.createStatement().executeQuery("SELECT 1 FROM empsub LIMIT 1").next();
		// The editor is shown on its own thread, so this thread stays free to answer the prompts
		// it raises while opening.
		new Thread(() -> new EmpSub(master).show()).start();
		if (asked) {
			ipAsked = true;
			press(button("OK", "JStaff Records IP"));
		}
		if (empty)
			ok("There are NO records in the employee file");
		EmpSub frame = (EmpSub) waitFor(c -> c instanceof EmpSub && c.isShowing());
		// hired: the demographics filled in and saved
		SwingUtilities.invokeAndWait(() -> {
			text(frame, "SSNT").setText("999000021");
			text(frame, "LNameT").setText("Zzhirejob");
			text(frame, "FNameT").setText("Hanna");
			text(frame, "StaffIDT").setText("HJ0021");
			text(frame, "EmpStartDateT").setText("08/01/2015");
			text(frame, "SchoolT").setText("001");
			// Codes carry a trailing space, so "5 " selects an item such as "5 ..." but not one
			// starting "51".
			pick(frame, "EthnicC", "5 ");
			pick(frame, "SexC", "F ");
			pick(frame, "EmpCodeC", "T ");
			pick(frame, "personalEmpClassC", "01 ");
			pick(frame, "personalEmpObjFunctClassC", "1111000 ");
			frame.pobjfunctC_focusLost(); // the user leaves the combo, which copies its code for saving
		});
		// The save button has no text to find it by, so it is found by its tooltip; the same
		// button is pressed again for the edit.
		AbstractButton save = (AbstractButton) find(frame, c -> c instanceof AbstractButton && "Save new employee record".equals(((AbstractButton) c).getToolTipText()));
		press(save);
		// Each save is confirmed by this message pane, which must be dismissed before the next
		// step.
		ok("Your record has been saved");

		// edited: the first name changed and saved again
		SwingUtilities.invokeAndWait(() -> text(frame, "FNameT").setText("Hannah"));
		// The second save must update the record. The final count of 1 for this SSN shows that no
		// second row was inserted.
		press(save);
		ok("Your record has been saved");

		// found: the screen cleared, the last name typed and found
		SwingUtilities.invokeAndWait(() -> {
			button(frame, "Clear").doClick();
			text(frame, "LNameT").setText("Zzhirejob");
			button(frame, "Find 2").doClick();
		});
		// Screen fields are trimmed because they may come back padded, apart from the SSN, which
		// is compared as typed.
		assertEquals("999000021|Hannah|HJ0021|001", text(frame, "SSNT").getText() + "|" + text(frame, "FNameT").getText().trim()
				+ "|" + text(frame, "StaffIDT").getText().trim() + "|" + text(frame, "SchoolT").getText().trim());
		ResultSet rs = db.createStatement().executeQuery("SELECT count(*), max(esfname), max(essex), max(esempcode) FROM empsub WHERE esssn = '999000021'");
		rs.next();
		// The sex and employee code stored are the codes chosen in the combos, F and T, trimmed of
		// padding.
		assertEquals("1 Hannah F T", rs.getInt(1) + " " + rs.getString(2).trim() + " " + rs.getString(3).trim() + " " + rs.getString(4).trim());
	}

	/**
	 * The field is fetched from the editor by its field name through Gui.get.
	 */
	private static JTextField text(EmpSub frame, String name) { return (JTextField) get(frame, name); }

	/** Selects the item of that combo starting with the code. */
	private static void pick(EmpSub frame, String name, String code) {
		JComboBox box = (JComboBox) get(frame, name);
		for (int i = 0; i < box.getItemCount(); i++)
			if (String.valueOf(box.getItemAt(i)).startsWith(code))
				box.setSelectedIndex(i);
	}

	/** Waits for the message pane saying that and clicks its OK. */
	private static void ok(String message) throws Exception {
		// The pane must carry exactly this message; a different message keeps the wait going.
		Component pane = waitFor(c -> c instanceof JOptionPane && c.isShowing() && message.equals(((JOptionPane) c).getMessage()));
		press(find(pane, c -> c instanceof AbstractButton));
	}
}
