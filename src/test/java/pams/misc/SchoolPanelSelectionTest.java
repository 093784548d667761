/*
 * Builds the schoolPanel picker in a frame for a district with two schools and sorts its list by
 * name, descending. Ticking a school and then All Schools must leave only All ticked and report
 * "All" from both getSelectedSchools and saveSetUpSchools. Applying the saved All setting must
 * tick All Schools again. The table is reached through the static schoolPanel.schTable.
 */
package pams.misc;

import static org.junit.Assert.assertEquals;
import static pams.Gui.click;
import static pams.Gui.sql;
import static pams.Gui.start;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The school picker of the multi-school jobs (VED Cluster Export, calendar duplication): with the
 * list sorted by name descending, so that " All Schools" is not the first row, ticking All Schools
 * still selects all schools, and a saved All setting ticks All Schools.
 */
public class SchoolPanelSelectionTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		// District SPJ has two schools, Alpha at 701 and Beta at 702.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('schpjob', 'schppass', 'ALL', 'RW', '701', 'SPJ')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('701', 'SPJ', 'School Panel District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('701', 'SPJ', 'Alpha School', 'LA', ?), ('702', 'SPJ', 'Beta School', 'LA', ?)", year, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'schpjob'");
		sql(db, "DELETE FROM sponsor WHERE spdistrict = 'SPJ'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'School Panel District'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Clicks the first column of the row, then waits until the event queue has handled that click,
	 * so the next check sees its result.
	 */
	private static void clickAndWait(JTable table, int row) throws Exception {
		click(table, row, 0);
		SwingUtilities.invokeAndWait(() -> { });
	}

	@Test(timeout = 120000)
	public void allSchoolsIsFoundByItsNameInASortedList() throws Exception {
		start("schpjob", "schppass").stoppingThread = true;
		final String year = new GetCurrYear(db).getYear();
		final schoolPanel picker = new schoolPanel();
		// The panel is built, shown and sorted on the event thread. Column 2 holds the school
		// name, and false sorts it descending.
		SwingUtilities.invokeAndWait(() -> {
			JFrame f = new JFrame();
			f.getContentPane().add(picker.schoolPanel("SPJ", year, Color.white, Color.white, Color.white, new Dimension(100, 20)));
			f.pack();
			f.setVisible(true);
			((TableSorter) schoolPanel.schTable.getModel()).sortByColumn(2, false);
		});
		JTable table = schoolPanel.schTable;
		// Sorted by name descending, the rows are Beta School, Alpha School and " All Schools";
		// the leading space puts All Schools last.
		assertEquals("Beta School", table.getValueAt(0, 2));
		assertEquals(" All Schools", table.getValueAt(2, 2));

		// Ticking Beta and then All Schools must untick Beta and leave All Schools ticked, even
		// though All Schools is not in the first row.
		clickAndWait(table, 0);
		clickAndWait(table, 2);
		assertEquals(Boolean.FALSE, table.getValueAt(0, 0));
		assertEquals(Boolean.TRUE, table.getValueAt(2, 0));
		assertEquals("All", schoolPanel.getSelectedSchools());
		assertEquals("All", picker.saveSetUpSchools());

		SwingUtilities.invokeAndWait(() -> {
			// rightbutton_array[1] is clicked before the saved setting "All" is applied.
			picker.rightbutton_array[1].doClick();
			picker.selectSetUpSchools("All");
		});
		// After the saved "All" is applied, All Schools is ticked again in the third row and Beta
		// is not.
		assertEquals(Boolean.FALSE, table.getValueAt(0, 0));
		assertEquals(Boolean.TRUE, table.getValueAt(2, 0));
	}
}
