/*
 * Prints the rows of a JTable as a paginated report as soon as the outer object is constructed.
 * The constructor reads the table's row count and derives the page count at sixty rows per page.
 * It registers one inner Printable for every page in a Book and starts the print job on the
 * default page format. The printer then calls that Printable once or more per page index. Each
 * call draws the header, the column titles and that index's slice of rows, reading the row and
 * page counts from the enclosing instance.
 */
package pams.sched;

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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

import javax.swing.JTable;

public class scBlockSchedPrint {

	int pageCount;
	/**
	 * Stays 0 if reading the row count fails, which yields zero pages.
	 */
	int rowCount = 0;
	/**
	 * Rows per page; print also uses it to find each page's first row.
	 */
	public static final int maxRowCount = 60;

	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);

	private JTable table;
	private String teacher;
	private String school;

	public scBlockSchedPrint(JTable table, String teacher, String school) {

		this.table = table;
		this.teacher = teacher;
		this.school = school;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();

		try {
			rowCount = table.getRowCount();
		} catch (Exception e) {
			System.out.println(e);
		}

		// truncated as integer therefore 195/60 = 3; 200/60 = 3; 65/60 = 1;
		// 60/60 = 1
		pageCount = rowCount / maxRowCount;
		// A remainder adds a partial last page, so 61 rows give 2 pages, while 0 rows give 0
		// pages.
		if (rowCount % maxRowCount > 0)
			pageCount++;

		// A single Printable covers every page index, and all indexes share the same default page
		// format.
		book.append(new Document(table, teacher, school), printJob
				.defaultPage(), pageCount);
		printJob.setPageable(book);

		try {
			// Printing starts directly from the constructor with no print dialog shown; any
			// failure is only logged.
			printJob.print();
		} catch (Exception PrintException) {
			PrintException.printStackTrace();
		}

	}

	/**
	 * Renders one page per call. The printer may request the same page more than once; thisPage
	 * follows the index, so a repeat redraws that page.
	 */
	private class Document implements Printable {
		int thisPage = -1; // not the first page as we are zero based
		JTable table;
		String teacher;
		String school;

		Document(JTable table, String teacher, String school) {
			this.table = table;
			this.teacher = teacher;
			this.school = school;
		}

		@Override
		public int print(Graphics g, PageFormat pageFormat, int page) {

			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;

			Graphics2D g2d = (Graphics2D) g;
			// Moves the origin to the imageable corner, so every coordinate below is relative to
			// the printable area.
			g2d.translate(pageFormat.getImageableX(), pageFormat
					.getImageableY());

			// header section
			g2d.setStroke(new BasicStroke(1f));
			// Height of the header box; the page bar at y 70 and the column titles at y 80 sit
			// below it.
			double positionY = 54;
			Rectangle2D.Double border = new Rectangle2D.Double(0, 0,
					pageFormat.getImageableWidth(), positionY);
			g2d.draw(border);

			g2d.setFont(Font6);
			g2d.setPaint(Color.red);
			g2d.drawString(school, 9, 9);

			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the date with a 9-point margin, matching the school name's 9-point left
			// inset.
			double dateX = pageFormat.getImageableWidth()
					- (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int) dateX, 9);

			// page bar centered
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of "
					+ pageCount;
			// Centers the text by subtracting half its width from half the page width.
			double pageX = pageFormat.getImageableWidth() / 2
					- fontMetrics.stringWidth(PAGE_NUMBER) / 2;
			g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

			// first heading on page centered
			g2d.setFont(Font18);
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			double titleX = pageFormat.getImageableWidth() / 2
					- fontMetrics.stringWidth("Capability Student List") / 2;
			g2d.drawString("Capability Student List", (int) titleX, 28);

			// second heading on page
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			titleX = pageFormat.getImageableWidth() / 2
					- fontMetrics.stringWidth(teacher) / 2;
			g2d.drawString(teacher, (int) titleX, 42);

			// footer line
			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE = "Capability Student List by Acme Schoolware - Software that Empowers Educators.";
			g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

			// start of columns
			g2d.setFont(Font8);
			fontMetrics = g2d.getFontMetrics();
			int position = 5;
			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount];
			int[] columnPosition = new int[columnCount];

			// Each known column name claims a fixed width and advances the x offset. With the
			// columns in the order tested, they start at 5, 155, 195, 215, 341, 401 and 421. An
			// unrecognized name keeps position 0 and does not advance the offset, so its titles
			// and values overlap the first column.
			for (int x = 0; x < columnCount; x++) {
				columnName[x] = table.getColumnName(x);
				if (columnName[x].equals("STUDENTS NAME")) {
					columnPosition[x] = position;
					position += 150;
				} else if (columnName[x].equals("SIDNO")) {
					columnPosition[x] = position;
					position += 40;
				} else if (columnName[x].equals("GD")) {
					columnPosition[x] = position;
					position += 20;
				} else if (columnName[x].equals("HMRM TEA")) {
					columnPosition[x] = position;
					position += 126;
				} else if (columnName[x].equals("CAP")) {
					columnPosition[x] = position;
					position += 60;
				} else if (columnName[x].equals("ETH")) {
					columnPosition[x] = position;
					position += 20;
				} else if (columnName[x].equals("GEN")) {
					columnPosition[x] = position;
					position += 20;
				}
				g2d.drawString(columnName[x], columnPosition[x], 80);
			}

			// loop thru rows of values
			g2d.setPaint(Color.black);
			int linePosition = 98;
			int counter = 0;
			int pageBreak = 0;

			// Page index 1 starts at row 60 and index 2 at row 120; index 0 starts at row 0.
			if (thisPage >= 1) {
				counter = maxRowCount * thisPage;
			}

			// print 60 rows per page below header
			for (int r = counter; r < rowCount; r++) {
				// Stops after 60 rows, so the last row of a full page lands at y 98 + 59 × 9 =
				// 629.
				if (++pageBreak > maxRowCount) {
					break;
				}
				// loop thru columns
				for (int c = 0; c < columnCount; c++) {
					// A null cell prints as an empty string.
					g2d.drawString(Objects.toString(table.getValueAt(r, c), ""),
							columnPosition[c], linePosition);
				}
				linePosition += 9; // next line offset
			}

			// Indexes 0 through pageCount - 1 report PAGE_EXISTS, and any higher index reports
			// NO_SUCH_PAGE.
			if (thisPage >= pageCount) {
				return Printable.NO_SUCH_PAGE;
			} else {
				return Printable.PAGE_EXISTS;
			}

		}

		/**
		 * Formats the current time plus three seconds as the full weekday name, full month name,
		 * two-digit day and four-digit year, using the default locale's names.
		 */
		public String currentSystemDate() {
			// this uses GregorianCalendar
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "EEEE, MMMM dd, yyyy";
			String currdate = null;

			GregorianCalendar realDate = new GregorianCalendar();

			// add 3 seconds to the current time
			realDate.add(Calendar.SECOND, 3);

			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			return currdate;
		}
	}
}
