/*
 * Prints a JTable as a landscape report split into pages of up to 34 rows. The constructor reads
 * the row count, computes the page count by rounding up, registers one inner Printable for that
 * many pages in a Book, and starts the print job at once. For each page index the Printable draws
 * a header block (timestamp, page number, title, subtitle, school, footer line), lays out column
 * headings against the supplied headers vector, and then draws that page's slice of rows with
 * shaded bands. The outer fields rowCount, pageCount, the fonts and the text strings are shared
 * with the Printable.
 */
package pams.stumaster;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class stBreakPrint {

	/**
	 * Set in the constructor before printing starts; used both in the "PAGE n of m" text and in
	 * the check that ends the job.
	 */
	int pageCount;
	/**
	 * Stays 0 if reading the row count fails, which gives zero pages.
	 */
	int rowCount = 0;
	public static final int maxRowCount = 34; //How many rows to a page

	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font14 = new Font("helvetica", Font.BOLD, 14);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private JTable table;
	String school;
	String title;
	String subtitle;
	Vector headers;

	/**
	 * Constructor; prints the table right away.
	 * 
	 * @param jtable
	 *            JTable The table to print
	 * @param headers
	 *            Vector Column headers to lay out
	 * @param school
	 *            String School name
	 * @param title
	 *            String Report title
	 * @param subtitle
	 *            String Report subtitle
	 */
	public stBreakPrint(JTable jtable, Vector headers, String school, String title, String subtitle) {

		table = jtable;
		this.headers = headers;
		this.school = school;
		this.title = title;
		this.subtitle = subtitle;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat landscape = printJob.defaultPage();
		landscape.setOrientation(PageFormat.LANDSCAPE);

		Book book = new Book();
		try {
			rowCount = table.getRowCount();
		} catch (Exception e) {
			System.out.println(e);
		}

		// Rounds up: 70 rows gives 70 / 34 = 2 with remainder 2, so 3 pages, while 68 rows gives
		// exactly 2.
		pageCount = rowCount / maxRowCount;

		// If page breaks didn't come out even then add one more!
		if (rowCount % maxRowCount > 0)
			pageCount++;

		// One Document instance serves every page; the page index passed to its print method
		// selects which rows are drawn.
		book.append(new Document(table), landscape, pageCount);
		printJob.setPageable(book);

		try {
			// No print dialog is shown, and failures are only logged, so the constructor still
			// returns normally.
			printJob.print();
		} catch (Exception PrintException) {
			PrintException.printStackTrace();
		}
	}

	private class Document implements Printable {

		int thisPage = -1;
		JTable table;

		Document(JTable table) {

			this.table = table;
		}

		/**
		 * The printing system may call this more than once for the same page; thisPage follows the
		 * page index.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page) {

			// thisPage follows the page index.
			thisPage = page;

			Graphics2D g2d = (Graphics2D) g;
			// Coordinates below are absolute in landscape page space, with x=381 used as the
			// horizontal centre of the 762-point-wide clip.
			g2d.setClip(30, 72, 762, 612);

			g2d.setFont(Font6);
			g2d.setPaint(Color.red);

			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the timestamp so it ends 9 points left of x=762.
			double dateX = 762 - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int) dateX, 81);

			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();

			final String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
			// Centres the text on x=381; for example, a 60-point-wide string starts at x=351.
			double pageX = 381 - (fontMetrics.stringWidth(PAGE_NUMBER) / 2);
			g2d.drawString(PAGE_NUMBER, (int) pageX, 122);

			g2d.setFont(Font14);
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			double titleX = 381 - (fontMetrics.stringWidth(title) / 2);
			g2d.drawString(title, (int) titleX, 90);

			g2d.setFont(Font10);
			double titleX2 = 381 - (fontMetrics.stringWidth(subtitle) / 2);
			g2d.drawString(subtitle, (int) titleX2, 107);
			g2d.drawString(school, 44, 80);

			// Add program signature.
			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();

			final String ADD_LINE = title + " Report by Acmeware - Software that Empowers Educators.";
			g2d.drawString(ADD_LINE, 35, 600);

			g2d.setFont(Font8);
			fontMetrics = g2d.getFontMetrics();

			int position = 35;
			int columnCount = table.getColumnCount();

			String columnName[] = new String[columnCount];
			int columnPosition[] = new int[columnCount];

			// A column named like headers[0] gets a 30-point slot and one named like headers[1]
			// gets 160, but only when headers[1] is not "0F". Any other column whose name matches
			// the header at its own index gets 40. Columns that match nothing are blanked and keep
			// position 0.
			for (int x = 0; x < columnCount; x++) {
				columnName[x] = table.getColumnName(x);

				if (columnName[x].equals(headers.elementAt(0).toString()) && !headers.elementAt(1).equals("0F")) {
					columnPosition[x] = position;
					position += 30;
				}
				else if (columnName[x].equals(headers.elementAt(1).toString()) && !headers.elementAt(1).equals("0F")) {
					columnPosition[x] = position;
					position += 160;
				}
				else if (columnName[x].equals(headers.elementAt(x).toString())) {
					columnPosition[x] = position;
					position += 40;
				} else columnName[x] = "";

				// draw column names on screen
				g2d.drawString(columnName[x], columnPosition[x], 132);
			}

			g2d.setPaint(Color.black);
			int linePosition = 150;
			int counter = 0;
			int pageBreak = 0;

			if (thisPage >= 1)
				counter = maxRowCount * thisPage;  //Starting row for 2nd page and beyond

			// pageBreak is incremented before the comparison, so at most 34 rows are drawn per
			// page, and the loop also stops after the last table row.
			for (int r = counter; r < rowCount && ++pageBreak <= maxRowCount; r++) {

				for (int c = 0; c < columnCount; c++) {
					if (c == 1) {
						String test = table.getValueAt(r, c).toString();
						// Column 1 text longer than 28 characters is cut to its first 27.
						if (test.length() > 28) {
							test = test.substring(0, 27);
						}
						g2d.drawString(test, columnPosition[c], linePosition);
					}
					else
						g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
				}

				// Shades rows with r = 1, 5, 9 and so on, plus the second row on each page. The
				// 20-point light green rectangle starts at this row's baseline, and the rows drawn
				// after it land on top of it.
				if ((r + 1) % 4 == 2 || (r == (counter + 1))) {
					g2d.setPaint(new Color(230, 255, 232));
					g2d.fillRect(0, linePosition, 762, 20);
					g2d.setPaint(Color.black);
				}
				linePosition += 10;
			}

			// Indexes at or past pageCount report NO_SUCH_PAGE so the printing system stops asking
			// for pages.
			if (thisPage >= pageCount)
				return Printable.NO_SUCH_PAGE;

			return Printable.PAGE_EXISTS;
		}

		private String currentSystemDate() {

			String repdate = null;
			String reptime = null;

			SimpleDateFormat dateform = new SimpleDateFormat();
			SimpleDateFormat timeform = new SimpleDateFormat();

			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm:ss ";

			String currtime = null;
			String currdate = null;

			GregorianCalendar realDate = new GregorianCalendar();
			// The timestamp is three seconds ahead of the clock, and "hh" is a 12-hour hour with
			// no AM/PM marker, so 14:05:00 prints as 02:05:03.
			realDate.add(Calendar.SECOND, 3);

			// Set up the date and time format
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());

			// The time pattern has its own leading space, so there are two spaces between the date
			// and the time.
			repdate = currdate + " " + currtime;

			return repdate;
		}
	}
}
