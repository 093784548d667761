/*
 * Exercises three print helpers without a printer. miscGraphPrint must draw only the rows of the
 * page it is on, miscJTablePrint must count two pages for a hundred rows, and
 * miscPrintJasperReport must copy the chosen rows in the order asked, or all rows when none are
 * chosen. Only the first test needs the GUI state; the @After method disposes any windows the
 * helpers open.
 */
package pams.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Test;

import pams.Gui;

/** The shared print helpers print every row asked for, once, over as many pages as the rows need. */
public class PrintRowsTest {

	@After
	public void closeWindows() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Builds a two-column table with rows such as "0", "Name 0" and "1", "Name 1", up to rows - 1.
	 */
	private static JTable table(int rows) {
		DefaultTableModel model = new DefaultTableModel(new Object[] { "ID", "NAME" }, 0);
		for (int r = 0; r < rows; r++)
			model.addRow(new Object[] { "" + r, "Name " + r });
		return new JTable(model);
	}

	@Test(timeout = 30000)
	public void aGraphPrintTableGoesOnPageByPage() throws Exception {
		// The test runs only where no print service exists; anywhere else JUnit marks it as
		// skipped.
		assumeTrue(PrinterJob.lookupPrintServices().length == 0);
		final List<Integer> drawn = new ArrayList<Integer>();
		miscGraphPrint gp = new miscGraphPrint();
		for (int r = 0; r < 50; r++) {
			final int n = r;
			Vector row = new Vector();
			// Each cell records its row number when its text is taken, so drawn lists exactly the
			// rows that were rendered.
			row.add(new Object() {
				public String toString() {
					drawn.add(n);
					return "row " + n;
				}
			});
			gp.tableData.add(row);
		}
		// A single ID column is set up, with the width given as "0".
		gp.widths.add("0");
		gp.headersV.add("ID");
		// With no printer the job fails and printing stops instead of retrying forever.
		gp.printNewTable();
		// The second page, as print() draws it after a first page of 45 rows.
		gp.rowcount = 44;
		// Draws into an image in memory. Only rows 45 to 49, the last five of the fifty, should be
		// drawn, and the empty list before this call shows that printNewTable drew none.
		gp.drawShapes(new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB).createGraphics());
		assertEquals(Arrays.asList(45, 46, 47, 48, 49), drawn);
	}

	@Test
	public void aStudentListingOfAHundredRowsHasTwoPages() {
		// A hundred rows with two columns 100 wide should fill exactly two pages.
		miscJTablePrint print = new miscJTablePrint(table(100), "Student Listing", "001", "2627", new int[] { 100, 100 }, 2000);
		assertEquals(2, print.getNumberOfPages());
	}

	@Test
	public void aJasperReportHoldsTheRowsAskedForOrAllWhenNoneAre() throws Exception {
		JTable source = table(3);
		// A null cell, expected to come out as an empty string.
		source.setValueAt(null, 2, 1);
		// The rows {2, 0} are asked for, so the printed table holds row 2 and then row 0, in that
		// order.
		miscPrintJasperReport report = new miscPrintJasperReport(source, 1, "Rows", "", "", "", "", "", "", "", "", "", 7, 7, 999999, new int[] { 2, 0 });
		// The report's table is looked up by the name Table.
		JTable printed = (JTable) Gui.get(report, "Table");
		assertEquals(2, printed.getRowCount());
		assertEquals("2", printed.getValueAt(0, 0));
		assertEquals("", printed.getValueAt(0, 1));
		assertEquals("0", printed.getValueAt(1, 0));

		// An empty row array means that all three rows are printed.
		report = new miscPrintJasperReport(source, 1, "Rows", "", "", "", "", "", "", "", "", "", 7, 7, 999999, new int[0]);
		assertEquals(3, ((JTable) Gui.get(report, "Table")).getRowCount());
	}
}
