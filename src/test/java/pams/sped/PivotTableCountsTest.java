/*
 * Builds a three-row in-memory table, hands it to sePivotTable on a worker thread, fills the
 * pivot's setup dialog through its combo boxes and reads the resulting pivot table. The expected
 * numbers follow from the rows: all three are in school 001, one in grade 05 and two with a blank
 * grade, so the blank column holds 2 and the total 3.
 */
package pams.sped;

import static pams.Gui.button;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import pams.misc.PAMSComboBox;

/**
 * The pivot table of a report, as the discipline report's button opens it: students counted by
 * school and grade, where a blank grade gets a column of its own.
 */
public class PivotTableCountsTest {

	@Test(timeout = 60000)
	public void blankValuesAreCountedInTheirColumnAndTheTotal() throws Exception {
		Vector<String> header = new Vector<>(List.of("SCHOOL", "GRADE"));
		Object[][] rows = { { "001", "05" }, { "001", "" }, { "001", "" } };
		JTable master = new JTable(rows, header.toArray());
		try {
			// The dialog is built off the test thread so the test can go on to find and fill it
			// while it shows.
			new Thread(() -> new sePivotTable(new JFrame(), "PIVOT TEST", master, header, header, null, new int[] { 50, 50 }, true)).start();
			JDialog setup = (JDialog) waitFor(c -> c instanceof sePivotTable && c.isShowing());
			SwingUtilities.invokeAndWait(() -> {
				List<JComboBox<?>> boxes = new ArrayList<>();
				// The test relies on depth-first component order yielding the Count Of, By and
				// column boxes as the first three PAMSComboBoxes.
				collect(setup.getContentPane(), boxes);
				boxes.get(0).setSelectedItem("SCHOOL"); // Count Of
				boxes.get(1).setSelectedItem("SCHOOL"); // By
				boxes.get(2).setSelectedItem("GRADE");
				button(setup, "OK").doClick();
			});
			// The pivot is the first showing JTable other than the source table.
			JTable pivot = (JTable) waitFor(c -> c instanceof JTable && c != master && c.isShowing());
			SwingUtilities.invokeAndWait(() -> {
				// the columns: the school, each grade as first met (the blank one headed 0), TOTAL
				assertEquals("001", pivot.getValueAt(0, 0));
				// Grade 05 comes first in the rows, so it takes column 1 and the blank grade takes
				// column 2; trim allows for padded headers.
				assertEquals("0", pivot.getColumnName(2).trim());
				assertEquals("2", pivot.getValueAt(0, 2).toString().trim());
				// Column 3 is TOTAL: 1 + 2 = 3, so blank grades are counted in the total as well.
				assertEquals("3", pivot.getValueAt(0, 3).toString().trim());
			});
		} finally {
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}

	/**
	 * Only PAMSComboBox instances are gathered; every other container is searched recursively but
	 * not added.
	 */
	private static void collect(Container c, List<JComboBox<?>> boxes) {
		for (Component child : c.getComponents()) {
			if (child instanceof PAMSComboBox)
				boxes.add((JComboBox<?>) child);
			else if (child instanceof Container)
				collect((Container) child, boxes);
		}
	}
}
