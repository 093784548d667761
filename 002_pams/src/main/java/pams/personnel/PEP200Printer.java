/*
 * Prints PEP200 audit rows as a landscape report. The constructor reshapes the caller's JTable
 * into a print table with a fixed 25-name header, carrying either the SSN or a substituted SID.
 * construct() then prints either every row or, through getRows, only the rows whose last column
 * holds error text. Worker builds a Book of ceil(rows / 33) pages that all share one Document
 * printable, shows the print dialog and runs the job. Document.print draws the header, the column
 * titles and a 33-row slice for each page index, reading district, year and the row list from the
 * enclosing objects.
 */
package pams.personnel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import pams.misc.MiscFunctions;
import pams.misc.SwingWorker;

/**
 * <b>This class formats and prints PEP200 data to a printer.</b>
 */

public class PEP200Printer extends SwingWorker {
	/**
	 * When true, construct prints every row; when false, it prints only the rows that getRows
	 * flags.
	 */
	private boolean printAll = true;
	private String district = "";
	private String year = "";
	private JTable table;
	
	public PEP200Printer(JTable table, String district, String year, int response, boolean printAll) {
			// A response of 0 keeps the SSN column, and any other value puts the SID in that slot
			// via makePrintTable1. The reshaped copy, not the caller's table, is what gets printed
			// and scanned for errors.
			if (response == 0) {
				this.table = makePrintTable(table);
			} else {
				this.table = makePrintTable1(table);
			}
			this.district = district;
			this.year = year;
			this.printAll = printAll;
		
	} // public PEP200Printer(JTable table, String district, String year, int response, boolean printAll)

	private Worker worker;

	/**
	 * Printing happens entirely inside the Worker constructor, so each call shows the dialog and
	 * prints. The returned string only reports which path was taken, with "Exiting" when no row
	 * has error text.
	 */
	public Object construct() {
		if (printAll) {
			new Worker(table, null, false);
		} else {
			// printRow holds print-table row indices in ascending order, and Worker uses it to map
			// printed lines back to table rows.
			int[] printRow = getRows(table);
			if (printRow == null) {
				JOptionPane.showMessageDialog(null, "No errors were found! Cancelling print request!", "Error",
						JOptionPane.INFORMATION_MESSAGE);
				return "Exiting";
			}
			new Worker(table, printRow, true);
		}
		return "Printing PEP200 Audit Results";
	} // public Object construct()

	// Get rows for printing based on the last column.
	public int[] getRows(JTable tb) {
		int col = tb.getColumnCount();
		int row = tb.getRowCount();
		String error = "";
		int i = 0;
		// Indices are collected as strings and parsed back afterwards, so the array keeps
		// ascending row order. For example, error text in rows 2 and 7 of ten rows gives {2, 7}.
		Vector v = new Vector(1, 1);
		System.out.println("Expecting size to be zero, actual size: " + v.size());
		for (i = 0; i < row; i++) {
			error = table.getValueAt(i, col - 1).toString();
			// A row counts when its last column's text passes MiscFunctions.isEmptyOrNull as not
			// empty.
			if (!MiscFunctions.isEmptyOrNull(error)) {
				v.addElement("" + i);
			}
		}
		// Null, not an empty array, signals that nothing needs printing, and construct tests for
		// exactly that.
		if (v.size() == 0) {
			return null;
		}
		int[] printRow = new int[v.size()];
		for (i = 0; i < v.size(); i++) {
			printRow[i] = Integer.parseInt(v.get(i).toString());
		}
		return printRow;
	}

	public void finished() {
	} // public void finished()

	// Reformat the table to fit the print table, showing the SID in place of the SSN.
	public JTable makePrintTable1(JTable tb) {
		String[] headerS = { "Site", "SID", "EmpBegin", "OBJ", "FCT", "EmpEnd", "AnMin", "SAL1", "F1", "T1", "SAL2",
				"F2", "T2", "SAL3", "F3", "T3", "SAL4", "F4", "T4", "SAL5", "F5", "T5", "H", "Name", "Error" };

		int col = tb.getColumnCount();
		int myCol = headerS.length;
		int row = tb.getRowCount();
		int i = 0;
		int j = 0;

		Vector dataV = new Vector(1, 1);
		Vector headerV = new Vector(1, 1);

		for (i = 0; i < myCol; i++) {
			headerV.add(headerS[i]);
		}
		System.out.println("headerV: " + headerV);

		// Source columns 0 to 3 are dropped, and First Name and SID are dropped as separate
		// columns, so each row keeps the remaining columns in source order.
		for (i = 0; i < row; i++) {
			Vector rowV = new Vector(1, 1);
			for (j = 0; j < col; j++) {
				if (j >= 4) {
					if (!tb.getColumnName(j).equals("First Name")) {
						if (!tb.getColumnName(j).equals("SID")) {
							if (tb.getColumnName(j).equals("Last Name")) {
								// Reads column j+1 as the first name and keeps its first
								// character, so "Last Name" must be directly followed by
								// "First Name"; an empty first name gives no initial.
								rowV.add(tb.getValueAt(i, j).toString().trim() + ", "
										+ (tb.getValueAt(i, j + 1).toString().trim() + " ").substring(0, 1).trim());
							} else if (tb.getColumnName(j).equals("SSN")) {
								// The SSN cell is replaced by the value in the second-to-last
								// source column, so that value lands in the slot the header calls
								// SID.
								rowV.add(tb.getValueAt(i, col - 2).toString().trim());
							} else {
								rowV.add(tb.getValueAt(i, j).toString().trim());
							}
						}
					}
				}
			}
			dataV.add(rowV);
		}
		return new JTable(dataV, headerV);
	}

	// Reformat the table to fit the print table.
	public JTable makePrintTable(JTable tb) {
		String[] headerS = { "Site", "SSN", "EmpBegin", "OBJ", "FCT", "EmpEnd", "AnMin", "SAL1", "F1", "T1", "SAL2",
				"F2", "T2", "SAL3", "F3", "T3", "SAL4", "F4", "T4", "SAL5", "F5", "T5", "H", "Name", "Error" };

		int col = tb.getColumnCount();
		int myCol = headerS.length;
		int row = tb.getRowCount();
		int i = 0;
		int j = 0;

		Vector dataV = new Vector(1, 1);
		Vector headerV = new Vector(1, 1);

		for (i = 0; i < myCol; i++) {
			headerV.add(headerS[i]);
		}
		System.out.println("headerV: " + headerV);

		for (i = 0; i < row; i++) {
			Vector rowV = new Vector(1, 1);
			for (j = 0; j < col; j++) {
				// The reshaping is the same as in makePrintTable1, except that the SSN column is
				// printed as it is.
				if (j >= 4) {
					// Last Name "Smith " followed by "jo" becomes "Smith, j", a single combined
					// Name cell.
					if (!tb.getColumnName(j).equals("First Name")) {
						if (!tb.getColumnName(j).equals("SID")) {
							if (tb.getColumnName(j).equals("Last Name")) {
								// Uses the first character of the column after "Last Name"; an
								// empty value gives no initial.
								rowV.add(tb.getValueAt(i, j).toString().trim() + ", "
										+ (tb.getValueAt(i, j + 1).toString().trim() + " ").substring(0, 1).trim());
							} else {
								rowV.add(tb.getValueAt(i, j).toString().trim());
							}
						}
					}
				}
			}
			dataV.add(rowV);
		}
		return new JTable(dataV, headerV);
	}

	/**
	 * One Worker is created per print request. Its constructor computes the page count, builds the
	 * Book and runs the print job.
	 */
	private class Worker {
		// Class Level Declarations:
		int pageCount;
		int rowCount = 0;
		int type;
		public boolean rowB = true;
		public boolean stop = false;
		/**
		 * This is the number of rows per page. Document.print slices rows with a literal 33, so
		 * the two values must stay equal.
		 */
		public static final int maxRowCount = 33;
		private Font Font6 = new Font("helvetica", Font.BOLD, 6);
		private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
		private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
		private Font Font10 = new Font("helvetica", Font.BOLD, 10);
		private Font Font18 = new Font("helvetica", Font.BOLD, 18);
		private int[] print;
		private JTable table;

		public Worker(JTable table, int[] printRow, boolean row) {
			this.table = table;
			this.print = printRow;
			rowB = row;
			PrinterJob printJob = PrinterJob.getPrinterJob();// get the default
																// printer
			PageFormat landscape = printJob.defaultPage();
			landscape.setOrientation(PageFormat.LANDSCAPE);
			Book book = new Book();
			// In selected-rows mode only the flagged rows count toward paging; otherwise every
			// print-table row does.
			if (rowB) {
				rowCount = print.length;
			} else {
				rowCount = table.getRowCount();
			}
			// This is ceiling division: 70 rows give 70 / 33 = 2 with remainder 4, so there are 3
			// pages.
			pageCount = rowCount / maxRowCount;

			if (rowCount % maxRowCount > 0) {
				pageCount++;
			}

			// Every page uses the same Document printable; it works out which rows to draw from
			// the page index.
			book.append(new Document(table), landscape, pageCount); // append
																	// printable
																	// class
																	// Document
																	// to the
																	// book
			printJob.setPageable(book);

			// Printing starts only if the user confirms the dialog. stop is set both after success
			// and after an exception, so print is attempted once and a failure is only written as
			// a stack trace.
			if (printJob.printDialog()) {
				while (!stop) {
					try {
						printJob.print();
						stop = true;
					} catch (Exception e) {
						e.printStackTrace();
						stop = true;
					}
				}
			} // if(printJob.printDialog())
		} // public Worker(JTable table, int[] printRow, boolean row)

		private class Document implements Printable {
			int thisPage = -1;
			JTable table;

			Document(JTable table) {
				this.table = table;
			} // Document

			public int print(Graphics g, PageFormat pageFormat, int page) {

				// The print system may call print more than once for the same page index; thisPage
				// follows the index, so repeated calls redraw the same page.
				thisPage = page;
				Graphics2D g2d = (Graphics2D) g;

				// The clip and the replacement Paper both use a 30-point margin and a 720 by 540
				// box.
				g2d.setClip(30, 30, 720, 540);

				Paper p = new Paper();
				p.setImageableArea(30, 30, 720, 540);
				pageFormat.setPaper(p);
				p = null;

				g2d.translate(pageFormat.getImageableY(), 30);
				g2d.setStroke(new BasicStroke(1f));
				double positionY = 54;
				// With a landscape format, getImageableHeight reports the paper's imageable width,
				// 720 here. That is why it serves as the horizontal span of the header box and the
				// row bands; the box is 54 points tall.
				Rectangle2D.Double border = new Rectangle2D.Double(0, 0, pageFormat.getImageableHeight(), positionY);
				g2d.draw(border);

				g2d.setFont(Font6);
				String temp = "District: " + district + " Year: " + year;
				double X = 9;
				g2d.drawString(temp, (int) X, 9);

				g2d.setFont(Font6);
				String curDate = currentSystemDate();
				FontMetrics fontMetrics = g2d.getFontMetrics();
				// Right-aligns the timestamp with a 9-point margin from the box's right edge.
				double dateX = pageFormat.getImageableHeight() - (fontMetrics.stringWidth(curDate) + 9);
				g2d.drawString(curDate, (int) dateX, 9);

				g2d.setFont(Font6);
				fontMetrics = g2d.getFontMetrics();
				X = pageFormat.getImageableHeight() - fontMetrics.stringWidth("PEP Station-Auditor-PEP200Auditor") - 9;
				g2d.drawString("PEP Station-Auditor-PEP200Auditor", (int) X, 44);

				g2d.setFont(Font10);
				fontMetrics = g2d.getFontMetrics();
				String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
				// Centres the text on the 720-point span by subtracting half the string width. It
				// sits at y 70, just below the 54-point box.
				double pageX = pageFormat.getImageableHeight() / 2 - fontMetrics.stringWidth(PAGE_NUMBER) / 2;
				g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

				g2d.setFont(Font18);
				fontMetrics = g2d.getFontMetrics();
				double titleX = pageFormat.getImageableHeight() / 2 - fontMetrics.stringWidth("PEP200 Audit Report")
						/ 2;
				g2d.drawString("PEP200 Audit Report", (int) titleX, 28);

				g2d.setFont(Font6);
				fontMetrics = g2d.getFontMetrics();
				String ADD_LINE = "PEP200 Audit Report by Brightlane - Software that Empowers Educators.";
				// In landscape, getImageableWidth gives 540, so the footer line is drawn at y 535,
				// near the bottom of the page.
				g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableWidth() - 5);

				g2d.setFont(new Font("Serif", Font.BOLD, 8));
				fontMetrics = g2d.getFontMetrics();

				int position = 0;
				int columnCount = table.getColumnCount();
				System.out.println("columnCount in print table: " + columnCount);
				String[] ColumnName = new String[columnCount];
				int[] myColPosition = new int[columnCount];

				for (int x = 0; x < columnCount; x++) {
					try {
						ColumnName[x] = table.getColumnName(x);
						System.out.println("***ColumnName[x]: " + ColumnName[x]);
					} catch (Exception e) {
						System.out.println("Shall I interrupt here: kill thread? ");
					}
					// Each index gets a fixed x offset, and the cursor then advances by that
					// column's width. Site starts at 0, SSN or SID at 35 and EmpBegin at 85, up to
					// Name at 575. Every index from 24 on is placed at 650 and headed Error.
					if (x == 0) {
						myColPosition[x] = position;
						position += 35;
					} else if (x == 1) {
						myColPosition[x] = position;
						position += 50;
					} else if (x == 2) {
						myColPosition[x] = position;
						position += 50;
					} else if (x == 3) {
						myColPosition[x] = position;
						position += 20;
					} else if (x == 4) {
						myColPosition[x] = position;
						position += 25;
					} else if (x == 5) {
						myColPosition[x] = position;
						position += 50;
					} else if (x == 6) {
						myColPosition[x] = position;
						position += 30;
					} else if (x == 7) {
						myColPosition[x] = position;
						position += 30;
					} else if (x == 8) {
						myColPosition[x] = position;
						position += 15;
					} else if (x == 9) {
						myColPosition[x] = position;
						position += 15;
					} else if (x == 10) {
						myColPosition[x] = position;
						position += 30;
					} else if (x == 11) {
						myColPosition[x] = position;
						position += 15;
					} else if (x == 12) {
						myColPosition[x] = position;
						position += 15;
					} else if (x == 13) {
						myColPosition[x] = position;
						position += 30;
					} else if (x == 14) {
						myColPosition[x] = position;
						position += 15;
					} else if (x == 15) {
						myColPosition[x] = position;
						position += 15;
					} else if (x == 16) {
						myColPosition[x] = position;
						position += 30;
					} else if (x == 17) {
						myColPosition[x] = position;
						position += 15;
					} else if (x == 18) {
						myColPosition[x] = position;
						position += 15;
					} else if (x == 19) {
						myColPosition[x] = position;
						position += 30;
					} else if (x == 20) {
						myColPosition[x] = position;
						position += 15;
					} else if (x == 21) {
						myColPosition[x] = position;
						position += 15;
					} else if (x == 22) {
						myColPosition[x] = position;
						position += 15;
					} else if (x == 23) {
						myColPosition[x] = position;
						position += 75;
					} else {
						myColPosition[x] = position;
						ColumnName[x] = new String("Error");
					}
					g2d.drawString(ColumnName[x], myColPosition[x], 95);
				}
				g2d.setPaint(Color.black);
				g2d.setFont(Font8);

				int linePosition = 113;
				int counter = 0;
				int pageBreak = 0;
				int r = 0;
				int c = 0;
				// Rows are sliced by their overall index, so page index 1 starts at row 33 and
				// index 2 at row 66. At most 33 rows are drawn, each 12 points below the previous
				// one, starting at y 113.
				if (thisPage >= 1) {
					counter = 33 * thisPage;
				}
				for (r = counter; r < rowCount; r++) {
					pageBreak++;
					if (pageBreak > 33) {
						break;
					}
					for (c = 0; c < columnCount; c++) {
						// In selected-rows mode, r indexes the print array, which gives the table
						// row to draw.
						if (rowB) {
							g2d.drawString(table.getValueAt(print[r], c).toString(), myColPosition[c], linePosition);
						} else {
							g2d.drawString(table.getValueAt(r, c).toString(), myColPosition[c], linePosition);
						}
					}

					// Shading uses the overall row index, so the stripe pattern continues across
					// pages, and the final row is never shaded. Each band is 10 points tall and
					// starts just below this row's baseline.
					if (r % 2 == 0) {
						if (r != (rowCount - 1)) {
							g2d.setPaint(new Color(230, 255, 232));
							g2d.fillRect(0, linePosition + 1, (int) pageFormat.getImageableHeight(), 10);
							g2d.setPaint(Color.black);
						}
					}
					linePosition += 12;
				}
				// Page indexes at or past pageCount report NO_SUCH_PAGE, which ends the job.
				if (thisPage >= (pageCount)) {
					return NO_SUCH_PAGE;
				} else {
					return PAGE_EXISTS;
				}
			} // public int print(Graphics g, PageFormat
				// pageFormat, int page)

			/**
			 * Return's system date &amp; time.
			 */
			private String currentSystemDate() {
				// The time is moved three seconds ahead before formatting. hh is a 12-hour field
				// and the pattern has no AM/PM marker.
				GregorianCalendar realDate = new GregorianCalendar();
				SimpleDateFormat dateform = new SimpleDateFormat();
				SimpleDateFormat timeform = new SimpleDateFormat();

				realDate.add(Calendar.SECOND, 3);
				dateform.applyPattern("MM/dd/yyyy");
				timeform.applyPattern("hh:mm:ss");

				return dateform.format(realDate.getTime()) + " " + timeform.format(realDate.getTime());
			} // private String currentSystemDate()
		} /* End of inner class Document. */
	} /* End of inner class Worker. */
}
