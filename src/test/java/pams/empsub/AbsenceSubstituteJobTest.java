package pams.empsub;

import static pams.Gui.find;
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
import java.sql.PreparedStatement;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;
import pams.emptran.EmpTran;

/**
 * A teacher's absence and the substitute who covered it, entered and saved in the transaction
 * editor, then read back in the absentee form's history of that teacher.
 */
public class AbsenceSubstituteJobTest {

	private Connection db;
	private byte[] options;
	private boolean ipAsked;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('absjob', 'abspass', 'ALL', 'RW', '001', '001')");
		sql("INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Absence Job District', ?, 'LA')", year);
		sql("INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Absence Job School', 'LA', ?)", year);
		sql("INSERT INTO empsub (esssn, eslname, esfname, esschool, esempclass, esempcode) VALUES ('999000011', 'Absent', 'Anna', '001', '01', 'T')");
		sql("INSERT INTO empsub (esssn, eslname, esfname, esschool, esempclass, esempcode) VALUES ('999000012', 'Standin', 'Sam', '001', '04', 'S')");
		options = Files.readAllBytes(new File("Options.txt").toPath());
	}

	@After
	public void removeRows() throws Exception {
		sql("DELETE FROM empt0001 WHERE etteassn = '999000011'");
		if (ipAsked)
			sql("DELETE FROM weboptions WHERE woapplication = 'esgetJStaffIPLocation'");
		sql("DELETE FROM empsub WHERE esssn IN ('999000011', '999000012')");
		sql("DELETE FROM sponsor WHERE spname = 'Absence Job School'");
		sql("DELETE FROM sysfile WHERE sydistrictname = 'Absence Job District'");
		sql("DELETE FROM adminpass WHERE aduser = 'absjob'");
		db.close();
		Files.write(new File("Options.txt").toPath(), options);
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void absenceAndSubstituteAreSavedAndShownInTheAbsenteeForm() throws Exception {
		Master master = start("absjob", "abspass");

		// the transaction editor opens; asked once where the employee records are, the default
		// (central office) is taken, then today's range in its setup dialog
		boolean asked = !db.createStatement().executeQuery("SELECT 1 FROM weboptions WHERE woapplication = 'esgetJStaffIPLocation'").next();
		new Thread(() -> new EmpTran(master)).start();
		if (asked) {
			click(button("OK", "JStaff Records IP"));
			ipAsked = true;
		}
		click(button("OK", "Transaction Editor Setup"));
		Container frame = (Container) waitFor(c -> c instanceof EmpTran && c.isShowing());
		SwingUtilities.invokeAndWait(() -> {
			field(frame, "Teacher SSN").setText("999000011");
			field(frame, "Substitute SSN").setText("999000012");
			field(frame, "Start Date").setText("03/02/2015");
			field(frame, "End Date").setText("03/03/2015");
			field(frame, "Teacher Reason Code").setText("SL");
			field(frame, "Days Teacher Absent").setText("2");
			field(frame, "Hours Absent").setText("14");
			field(frame, "School").setText("001");
		});
		click(find(frame, c -> c instanceof AbstractButton && "Save".equals(((AbstractButton) c).getText())));
		click(button("OK", ""));

		// the absentee form: the teacher chosen in its options, then the forms made
		final EmpSubAbsenteeForm[] form = new EmpSubAbsenteeForm[1];
		SwingUtilities.invokeAndWait(() -> form[0] = new EmpSubAbsenteeForm(master));
		AbstractButton ok = (AbstractButton) button("Ok", "Report Options");
		SwingUtilities.invokeAndWait(() -> {
			JComboBox names = (JComboBox) find(ok.getTopLevelAncestor(), c -> c instanceof JComboBox);
			for (Object key : form[0].ssnHM.keySet())
				if ("999000011".equals(form[0].ssnHM.get(key)))
					names.setSelectedIndex((Integer) key + 1);
			ok.doClick();
			((AbstractButton) find(form[0], c -> c instanceof AbstractButton && "Make Forms".equals(((AbstractButton) c).getText()))).doClick();
		});
		JTable history = (JTable) find(form[0], c -> c instanceof JTable);
		String row = "";
		for (int i = 0; i < 7; i++)
			row += history.getValueAt(0, i) + "|";
		assertEquals("03/02/2015|03/03/2015|2.0|14.0|SL Sick Leave|999000012|Standin Sam|", row);
	}

	private void sql(String s, String... values) throws Exception {
		PreparedStatement ps = db.prepareStatement(s);
		for (int i = 0; i < values.length; i++)
			ps.setString(i + 1, values[i]);
		ps.executeUpdate();
	}

	/** The text field placed right after the label of that caption. */
	private static JTextField field(Container frame, String caption) {
		Component label = find(frame, c -> c instanceof JLabel && caption.equals(((JLabel) c).getText()));
		Container p = label.getParent();
		return (JTextField) p.getComponent(Arrays.asList(p.getComponents()).indexOf(label) + 1);
	}

	/** A button of that text in a shown dialog whose title starts so. */
	private static Component button(String text, String title) throws InterruptedException {
		return waitFor(c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())
				&& SwingUtilities.getWindowAncestor(c) instanceof JDialog && SwingUtilities.getWindowAncestor(c).isShowing()
				&& ((JDialog) SwingUtilities.getWindowAncestor(c)).getTitle().startsWith(title));
	}

	private static void click(Component c) {
		SwingUtilities.invokeLater(() -> ((AbstractButton) c).doClick());
	}

}
