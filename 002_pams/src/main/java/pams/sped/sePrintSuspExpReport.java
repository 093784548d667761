/*
 * Prints a JTable as a landscape report, showing either every table row in order or only the table
 * rows listed in an index array. The constructor works out the row count and a page count of 34
 * rows per page, rounded up. It registers an inner Printable for that many pages, then shows the
 * print dialog and prints if the user accepts. For each requested page the Printable draws a boxed
 * header with date, title and subtitle, then the page number, a footer and column headings placed
 * at fixed offsets chosen by column name. It then draws that page's slice of rows with alternating
 * shading. The constructor must set rowB, print, rowCount and pageCount before printing starts,
 * because the Printable reads these outer fields.
 */
package pams.sped;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.JTable;

public class sePrintSuspExpReport {

	/**
	 * Number of pages, rowCount divided by maxRowCount and rounded up; also shown as the total in
	 * "PAGE n of m".
	 */
	int pageCount;

	/**
	 * Number of rows to print: the length of print when rowB is true, otherwise the table's row
	 * count.
	 */
	int rowCount = 0;

	/**
	 * Rows per page; at 10 units per row from baseline 98, a full page ends at baseline 438.
	 */
	public static final int maxRowCount = 34;

	private Font Font18 = new Font("helvetica", Font.BOLD, 18);

	private Font Font10 = new Font("helvetica", Font.BOLD, 10);

	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);

	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);

	private Font Font6 = new Font("helvetica", Font.BOLD, 6);

	private JTable table;

	/**
	 * Table row indexes in print order, read only when rowB is true; entry r names the table row
	 * drawn as the r-th printed row.
	 */
	private int[] print;

	public boolean rowB = true;

	private String headerS = "";

	/**
	 * Constructing the object runs the whole print flow, so the fields must be assigned before the
	 * Book is built.
	 */
	public sePrintSuspExpReport(JTable table, int[] print, boolean row, String headerS) {
		
		System.out.println("am i calling sePrintSuspExpReport?");
		
		this.table = table;
		this.print = print;
		this.rowB = row;
		this.headerS = headerS;

		// get the printer job
		PrinterJob printJob = PrinterJob.getPrinterJob();

		// get default PageFormat object
		PageFormat landscape = printJob.defaultPage();

		// set page orientation
		landscape.setOrientation(PageFormat.LANDSCAPE);

		// Associate document with PrinterJob
		Book book = new Book();

		if (rowB) {
			rowCount = print.length;
		} else {
			rowCount = table.getRowCount();
		}

		// determine page count
		pageCount = rowCount / maxRowCount;
		// Rounds up, for example 70 rows gives 70 / 34 = 2 with remainder 2, so 3 pages; 68 rows
		// gives exactly 2; no rows gives 0 pages.
		if ((rowCount % maxRowCount) > 0) {
			pageCount++;
		}

		// The Book holds pageCount pages that share one Printable and the landscape format; the
		// page index passed to print selects the slice of rows.
		book.append(new Document(table), landscape, pageCount);
		printJob.setPageable(book);

		// A cancelled dialog prints nothing; print errors are caught and only their stack trace is
		// written.
		if (printJob.printDialog()) {
			try {
				printJob.print();
			} catch (Exception PrintException) {
				PrintException.printStackTrace();
			}
		}

	}

	/**
	 * Draws one page per call, using the outer class's fonts, flags, row data and page count.
	 */
	private class Document implements Printable {
		int thisPage = -1;


		JTable table;

		Document(JTable table) {
			this.table = table;
		}

		@Override
		public int print(Graphics g, PageFormat pageFormat, int page) {

			// The print system may ask for the same page more than once; thisPage follows the
			// requested page index, so repeat calls redraw the same rows.
			thisPage = page;


			// Moves the origin to the corner of the imageable area, so every coordinate below is
			// relative to the printable region.
			Graphics2D g2d = (Graphics2D) g;
			g2d.translate(pageFormat.getImageableX(), pageFormat
					.getImageableY());

			g2d.setStroke(new BasicStroke(1f));

			double positionY = 54;
			Rectangle2D.Double border = new Rectangle2D.Double(0, 0,
					pageFormat.getImageableWidth(), positionY);

			g2d.draw(border);

			g2d.setFont(Font6);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the date with a 9-unit margin inside the header box.
			double dateX = pageFormat.getImageableWidth()
					- (fontMetrics.stringWidth(curDate) + 9);

			g2d.drawString(curDate, (int) dateX, 9);

			// now print the page number
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			final String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of "
					+ pageCount;
			// Centers text by taking half the page width minus half the text width; the same
			// formula centers the title and subtitle.
			double pageX = (pageFormat.getImageableWidth() / 2.0)
					- (fontMetrics.stringWidth(PAGE_NUMBER) / 2);

			g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

			// draw title
			g2d.setFont(Font18);
			fontMetrics = g2d.getFontMetrics();
			double titleX = (pageFormat.getImageableWidth() / 2.0)
					- (fontMetrics
							.stringWidth("SUSPENSION / EXPULSION REPORT") / 2);

			g2d.drawString("SUSPENSION / EXPULSION REPORT", (int) titleX, 28);

			// draw header
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			double subTitleX = (pageFormat.getImageableWidth() / 2.0)
					- (fontMetrics.stringWidth(headerS) / 2);

			g2d.drawString(headerS, (int) subTitleX, 40);

			// draw bottom line
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			final String ADD_LINE = "SUSPENSION / EXPULSION REPORT by Classwise - Software that Empowers Educators.";

			g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

			// draw Column headings
			g2d.setFont(Font8);
			fontMetrics = g2d.getFontMetrics();
			// Running x offset: each recognized column takes the current value and then advances
			// it by that column's fixed width, for example SIDNO, STUDENT NAME and GR land at 0,
			// 45 and 195.
			int position = 0;

			int columnCount = table.getColumnCount();
			String columnName[] = new String[columnCount];
			int columnPosition[] = new int[columnCount];

			for (int x = 0; x < columnCount; x++) {

				columnName[x] = table.getColumnName(x);
				if (columnName[x].equals("EXCEPT")) {
					columnPosition[x] = position;
					position += 150;
				} else if (columnName[x].equals("STUDENT NAME")) {
					columnPosition[x] = position;
					position += 150;
				} else if (columnName[x].equals("COUNT DW")) {
					columnPosition[x] = position;
					position += 65;
				} else if (columnName[x].equals("DRUGS")) {
					columnPosition[x] = position;
					position += 40;
				} else if (columnName[x].equals("WEAPONS")) {
					columnPosition[x] = position;
					position += 50;
				} else if (columnName[x].equals("INJURY")) {
					columnPosition[x] = position;
					position += 50;
				} else if (columnName[x].equals("COUNT S/E")) {
					columnPosition[x] = position;
					position += 65;
				} else if (columnName[x].equals("SNG > 10")) {
					columnPosition[x] = position;
					position += 50;
				} else if (columnName[x].equals("CHILD MULT > 10")) {
					columnPosition[x] = position;
					position += 60;
				} else if (columnName[x].equals("RACE")) {
					columnPosition[x] = position;
					position += 150;
				} else if (columnName[x].equals("SIDNO")) {
					columnPosition[x] = position;
					position += 45;
				} else if (columnName[x].equals("SCHOOL")) {
					columnPosition[x] = position;
					position += 45;
				} else if (columnName[x].equals("R")) {
					columnPosition[x] = position;
					position += 20;
				} else if (columnName[x].equals("S")) {
					columnPosition[x] = position;
					position += 20;
				} else if (columnName[x].equals("GR")) {
					columnPosition[x] = position;
					position += 20;
				} else if (columnName[x].equals("EXC")) {
					columnPosition[x] = position;
					position += 25;
				} else if (columnName[x].equals("SUSP > 10")) {
					columnPosition[x] = position;
					position += 50;
				} else if (columnName[x].equals("DAYS SUSP")) {
					columnPosition[x] = position;
					position += 55;
				} else if (columnName[x].equals("TOTAL")) {
					columnPosition[x] = position;
					position += 50;
				} else {
					// An unrecognized column gets an empty heading, keeps the array default x of 0
					// and does not advance position.
					columnName[x] ="";
				}

				g2d.drawString(columnName[x], columnPosition[x], 80);

			}

			g2d.setPaint(Color.black);

			// line position
			int linePosition = 98;

			// first row of this page
			int counter = 0;

			// page break test counter
			int pageBreak = 0;

			// reset counter
			if (thisPage >= 1) {
				// Index of the first row on this page, for example page index 2 starts at row 68;
				// page 0 keeps 0.
				counter = maxRowCount * thisPage;
			}

			// start printing
			for (int r = counter; r < rowCount; r++) {

				// pageBreak counts rows drawn on this page; once it passes maxRowCount, the
				// remaining iterations draw nothing.
				if (++pageBreak <= maxRowCount) {

					for (int c = 0; c < columnCount; c++) {

						// With rowB, r is a position in print and print[r] is the table row read;
						// each cell is drawn through toString, so a null cell value throws a
						// NullPointerException.
						if (rowB) {
							g2d.drawString(table
									.getValueAt(print[r], c)
									.toString(), columnPosition[c], linePosition);
						} else {
							g2d.drawString(table.getValueAt(r, c)
									.toString(), columnPosition[c], linePosition);
						}
					}

					// shade every other row
					if (r % 2 == 0) {
						// The band runs from just below this row's baseline to the next row's
						// baseline and is painted before the next row's text. The last row gets no
						// band.
						if (r != (rowCount - 1)) {
							g2d.setPaint(new Color(221, 221, 221));
							g2d.fillRect(0, linePosition + 1, (int) pageFormat
									.getImageableWidth(), 10);
							g2d.setPaint(Color.black);
						}
					}

					linePosition += 10;
				}
			}

			// A page index at or past pageCount reports NO_SUCH_PAGE; every other index reports
			// PAGE_EXISTS.
			if (thisPage >= pageCount) {
				return NO_SUCH_PAGE;
			}

			return PAGE_EXISTS;
		}

		/**
		 * Formats the time three seconds ahead of the clock as MM/dd/yyyy and a 12-hour hh:mm:ss
		 * with no AM/PM marker. Because the time pattern carries its own spaces, the result has
		 * two spaces between date and time and a trailing space.
		 */
		private String currentSystemDate() {

			String repdate = null, reptime = null;

			SimpleDateFormat dateform = new SimpleDateFormat();

			SimpleDateFormat timeform = new SimpleDateFormat();

			String dateformat = "MM/dd/yyyy";

			String timeformat = " hh:mm:ss ";

			String currtime = null, currdate = null;

			GregorianCalendar realDate = new GregorianCalendar();
			realDate.add(GregorianCalendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());
			repdate = currdate + " " + currtime;

			return repdate;
		}
	}
}
