/*
 * Opens the JPAMS Calculator from Post Grades Master, keys 5, +/-, 3, ., 5, +, 2, = through
 * keys(), then reads the display. The sign key turns 5 into -5, the next keys make -53.5, and
 * adding 2 gives -51.5, the expected value. Only a login row is inserted; the @After removes it
 * and its web options and disposes every window.
 */
package pams.grades;

import static org.junit.Assert.assertEquals;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Button;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The JPAMS Calculator of Post Grades Master (Grades): the sign key pressed while a number is being
 * typed changes only its sign, so the digits typed after it still extend that number.
 */
public class CalculatorSignTest {

	private Connection db;
	/**
	 * Set by the test once the calculator shows; keys() searches it for each button.
	 */
	private grCalculator calc;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('calcjob', 'calcpass', 'ALL', 'RW', '001', '001')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM weboptions WHERE wologin = 'calcjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'calcjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Presses the calculator's keys of those labels in turn, as a user clicks them. */
	private void keys(String... labels) throws Exception {
		for (String label : labels)
			SwingUtilities.invokeAndWait(() -> {
				// Each key is found by its AWT Button label and passed straight to
				// actionPerformed, with the label as the action command.
				Button b = (Button) find(calc, c -> c instanceof Button && label.equals(((Button) c).getLabel()));
				calc.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
			});
	}

	@Test(timeout = 120000)
	public void digitsAfterTheSignKeyExtendTheNegativeNumber() throws Exception {
		start("calcjob", "calcpass").stoppingThread = true;
		open("Grades", "Post Grades Master");
		press((JButton) waitFor(c -> c instanceof JButton && c.isShowing()
				&& "JPAMS Calculator".equals(((JButton) c).getActionCommand())));
		calc = (grCalculator) waitFor(c -> c instanceof grCalculator && c.isShowing());
		keys("5", "+/-", "3", ".", "5", "+", "2", "=");
		TextField display = (TextField) find(calc, c -> c instanceof TextField);
		// The display text is parsed as a number, so -51.5 written as -51.50 still passes.
		assertEquals(-51.5, Double.parseDouble(display.getText()), 0.0001);
	}
}
