/*
 * Prints the conduct summary table through a PrinterJob as soon as the object is constructed. The
 * constructor works out the page count at 60 rows per page and adds one Document to a Book for
 * that many pages. Document draws each page: a boxed header, the column titles, that page's rows
 * and a footer line. Document reads rowCount, pageCount and the fonts from the enclosing object,
 * so these must be set before printing starts. Errors from print are caught and their stack traces
 * printed.
 */
package pams.grades;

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

import javax.swing.JTable;

public class grConductSummaryPrint
{
	/**
	 * rowCount stays 0 if reading the table's row count throws.
	 */
	int pageCount, rowCount = 0;
	public static final int maxRowCount = 60;

	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);

	private JTable table;
	private String student, school;

	public grConductSummaryPrint(JTable table, String student, String school)
	{
		this.table = table;
		this.student = student;
		this.school = school;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();

		try
		{
			rowCount = table.getRowCount();
		}
		catch(Exception e)
		{
			System.out.println(e);
		}

		// Rounds up: 125 rows give 2 full pages plus 1 for the 5 left over, so 3 pages.
		pageCount = rowCount / maxRowCount;
		if(rowCount % maxRowCount > 0) pageCount++;
		book.append(new Document(table,student, school), printJob.defaultPage(), pageCount);

		printJob.setPageable(book);

		try
		{
			printJob.print();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Draws every page of the book; the page index passed in decides which rows appear.
	 */
	private class Document implements Printable
	{
		int thisPage = -1;
		JTable table;
		String student, school;

		Document(JTable table, String student, String school)
		{
			this.table = table;
			this.student = student;
			this.school = school;
		}

		@Override
		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
			Graphics2D g2d = (Graphics2D)g;
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			g2d.setStroke(new BasicStroke(1));

			//draw a border around the page header
			double positionY = 54;
			// The header box spans the printable width and is 54 units tall, around the school,
			// date, title and student lines.
			Rectangle2D.Double border = new Rectangle2D.Double(0, 0, pageFormat.getImageableWidth(), positionY);
			g2d.draw(border);

			//school name at upper left, date at upper right
			g2d.setFont(Font6);
			g2d.setPaint(Color.red);
			g2d.drawString(school, 9, 9);

			String curDate = currentSystemDate();

			FontMetrics fontMetrics = g2d.getFontMetrics();

			// Right-aligns the date so that it ends 9 units before the right edge of the printable
			// area.
			double dateX = pageFormat.getImageableWidth() - ((fontMetrics.stringWidth(curDate) + 9));
			g2d.drawString(curDate, (int)dateX, 9);

			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();

			// Page numbers shown are 1-based from the page index.
			String PAGE_NUMBER = "PAGE " + (thisPage + 1)  + " of " + pageCount;
			// Centers the text by subtracting half its width from half the printable width.
			double pageX = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(PAGE_NUMBER) / 2;

			g2d.drawString(PAGE_NUMBER, (int)pageX, 70);

			//centered title
			g2d.setFont(Font18);
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			double titleX = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth("Conduct Grade Summary") / 2;
			g2d.drawString("Conduct Grade Summary", (int)titleX, 28);

			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			titleX = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(this.student) / 2;
			g2d.drawString(this.student, (int)titleX, 42);

			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);

			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE = "Conduct Grade Summary by Acme Schoolware - Software that Empowers Educators.";

			g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5);

			g2d.setFont(Font8);
			fontMetrics = g2d.getFontMetrics();
			// Column x positions start at 5 and grow by a fixed width for each known header name;
			// the dialog's seven headers land at 5, 25, 45, 65, 209, 229 and 355. A column whose
			// name matches none of them keeps position 0 and does not move the next one.
			int position = 5;
			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount]; //this will contain the column names
			int[] columnPosition = new int[columnCount];

			for (int x = 0; x < columnCount; x++)
			{
				columnName[x] = table.getColumnName(x);

				if(columnName[x].equals("+")) {
					columnPosition[x] = position;
					position += 20;
				}
				 else if(columnName[x].equals("-")) {
					columnPosition[x] = position;
					position += 20;
				}
				 else if(columnName[x].equals("TC")) {
					columnPosition[x] = position;
					position += 20;
				}
				 else if(columnName[x].equals("Description")) {
					columnPosition[x] = position;
					position += 144;
				}
				 else if(columnName[x].equals("MP")) {
					columnPosition[x] = position;
					position += 20;
				}
				 else if(columnName[x].equals("Course")) {
					columnPosition[x] = position;
					position += 126;
				}
				 else if(columnName[x].equals("Teacher")) {
					columnPosition[x] = position;
					position += 126;
				}
			
				g2d.drawString(columnName[x], columnPosition[x], 80);
			}

			g2d.setPaint(Color.black);
			int linePosition = 98;
			int counter = 0;
			int pageBreak = 0;
			// Each page starts at row 60 times its index, so page index 1 prints rows 60 to 119.
			// Rows are drawn 9 units apart from y 98, and pageBreak stops the loop after 60.
			if (thisPage >= 1) counter = (maxRowCount *  thisPage);

			for (int r=counter; r < rowCount; r++)
			{
				if (pageBreak++ < maxRowCount)
				{
					for (int c=0; c < columnCount; c++)
					{
						// Values come from the table view, so they follow any sort applied in the
						// dialog.
						g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition);
					}
					linePosition += 9;
				}
				else {
					break;
				}
			}

			if(thisPage >= pageCount) return Printable.NO_SUCH_PAGE;
				else return Printable.PAGE_EXISTS;
		}

		/**
		 * Formats the time three seconds from now as full weekday name, full month name, two-digit
		 * day and four-digit year, in the default locale.
		 */
		public String currentSystemDate()
		{
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "EEEE, MMMM dd, yyyy";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			realDate.add(Calendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			return currdate;
		}// end current system date
	}
}
