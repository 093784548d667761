/*
 * Prints the rows of a Swing JTable as a landscape, multi-page list whose header shows the school,
 * the current date, a page number and the filter values passed in. The constructor counts the
 * table's rows, derives the page total at 39 rows per page, appends one Document to a Book for
 * that many pages and prints only if the user accepts the print dialog. Document.print draws the
 * header on every page, places column titles by name with fixed widths, then draws the slice of
 * rows for the requested page index, reading rowCount and pageCount from the outer object.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
* Prints the discipline grid student list.
*
*/
class diMasterStuPrint
{

	/**
	 * Number of pages given to the Book, set in the constructor as rowCount divided by
	 * maxRowCount, rounded up.
	 */
	int pageCount;
	int rowCount = 0;
	/**
	 * Rows per page; with 9-point row spacing from baseline 107, the 39th row's baseline is 107 +
	 * 38 * 9 = 449.
	 */
	public static final int maxRowCount = 39;
	private Font Font18 = new Font("helvectica", Font.BOLD, 18);
	private Font Font10 = new Font("helvectica", Font.BOLD, 10);
	private Font Font8 = new Font("helvectica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvectica", Font.PLAIN, 7);
	private Font Font6 = new Font("helvectica", Font.BOLD, 6);

	private JTable table;
	private String student;
	private String school;
	private String dateFrom;
	private String dateTo;
	private String gradeFrom;
	private String gradeTo;
	private String gender;
	private String ethnic;
	private String sped;

	public diMasterStuPrint(JTable table, String school, String dateFrom, String dateTo, String gradeFrom, String gradeTo, String gender, String ethnic, String sped)
	{
		this.table = table;
		this.school = school;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.gradeFrom = gradeFrom;
		this.gradeTo = gradeTo;
		this.gender = gender;
		this.ethnic = ethnic;
		this.sped = sped;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();
		// If getRowCount throws, for instance on a null table, the exception is printed and
		// rowCount stays 0, which makes pageCount 0.
		try{rowCount = table.getRowCount();}catch(Exception e){System.out.println(e);}
		// Ceiling division: 80 rows gives 80 / 39 = 2 plus 1 for the remainder of 2, so 3 pages;
		// 78 rows gives exactly 2.
		pageCount = (rowCount / maxRowCount);
		if((rowCount % maxRowCount) > 0) pageCount++;

		// Create the Page Format
		PageFormat docPageFormat = new PageFormat();
		// A new PageFormat is used rather than the printer's default; its imageable width and
		// height drive every horizontal and vertical position in Document.print.
		docPageFormat.setOrientation(PageFormat.LANDSCAPE);	//PORTRAIT OR LANDSCAPE

		book.append(new Document(table, school, dateFrom, dateTo, gradeFrom, gradeTo, gender, ethnic, sped), docPageFormat, pageCount);
		printJob.setPageable(book);

		try
		{
			// printDialog returns false when the user cancels, and then nothing is printed.
			boolean doprint = printJob.printDialog();
			if(doprint) printJob.print();
		}
		catch(Exception PrintException)
		{
			PrintException.printStackTrace();
		}
	}

	/**
	* Page layout of the student list.
	*/

	private class Document implements Printable
	{
		int thisPage = -1;
		JTable table;
		String school;
		String dateFrom;
		String dateTo;
		String gradeFrom;
		String gradeTo;
		String gender;
		String ethnic;
		String sped;

		Document(JTable table, String school, String dateFrom, String dateTo, String gradeFrom, String gradeTo, String gender, String ethnic, String sped)
		{
			this.table = table;
			this.school = school;
			this.dateFrom = dateFrom;
			this.dateTo = dateTo;
			this.gradeFrom = gradeFrom;
			this.gradeTo = gradeTo;
			this.gender = gender;
			this.ethnic = ethnic;
			this.sped = sped;
		}

		/**
		* Draws the header, column titles and this page's table rows.
		*/

		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			thisPage = page;
			Graphics2D g2d = (Graphics2D)g;
			// Moves the origin to the imageable area's top-left, so all following coordinates are
			// relative to the printable region.
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			g2d.setStroke(new BasicStroke(1.0f));
			double positionY = 54.0;
			// Header box spans the full imageable width and is 54 points tall, with corner arcs of
			// 20.
			RoundRectangle2D.Double border = new RoundRectangle2D.Double(0, 0, pageFormat.getImageableWidth(), positionY, 20, 20);
			g2d.draw(border);
			g2d.setFont(Font6);
			g2d.setPaint(Color.red);
			g2d.drawString(school, 9, 9);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the date 9 points inside the imageable width.
			double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);

			g2d.drawString(curDate, (int) dateX, 9);
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			// Page numbers come from thisPage, the page argument, so they stay right when the
			// job asks for the same page twice.
			String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
			double pageX = ((pageFormat.getImageableWidth()/2) - fontMetrics.stringWidth(PAGE_NUMBER)/2);
			g2d.drawString(PAGE_NUMBER, (int) pageX, 70);
			g2d.setFont(Font8);
			fontMetrics = g2d.getFontMetrics();
			// String concatenation turns any null filter value into the text null on the printed
			// line.
			String critLine = "Date From: " + dateFrom + "   Date To: " + dateTo + "   Grade From: " + gradeFrom + "   To: " + gradeTo + "   Gender: " + gender + "   Ethnic: " + ethnic + "   Sped: " + sped;
			g2d.drawString(critLine, 5, 79);

			g2d.setFont(Font18);
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			double titleX = (pageFormat.getImageableWidth()/2) - fontMetrics.stringWidth("Discipline Grid Student List")/2;
			g2d.drawString("Discipline Grid Student List", (int) titleX, 28);
			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE = "  Detention List by Brightdesk - Software that Empowers Educators.";

			g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);
			g2d.setFont(Font8);
			fontMetrics = g2d.getFontMetrics();
			int position = 5;

			// Each column starts where the previous one ended; its width is chosen by exact title
			// match, and any other title gets 30. For titles Name, Sidno, Gd the x positions are
			// 5, 131 and 171, and the next column starts at 186.
			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount];
			int[] columnPosition = new int[columnCount];

			for(int x=0; x<columnCount; x++)
			{
				columnName[x] = table.getColumnName(x);

				if(columnName[x].equals("Name"))
				{
					columnPosition[x] = position;
					position += 126;
				}else if(columnName[x].equals("Sidno"))
				{
					columnPosition[x] = position;
					position += 40;
				}else if(columnName[x].equals("Gd"))
				{
					columnPosition[x] = position;
					position += 15;
				}else if(columnName[x].equals("Sex"))
				{
					columnPosition[x] = position;
					position += 15;
				}else if(columnName[x].equals("Eth"))
				{
					columnPosition[x] = position;
					position += 15;
				}else if(columnName[x].equals("Ref"))
				{
					columnPosition[x] = position;
					position += 15;
				}else if(columnName[x].equals("P Inc"))
				{
					columnPosition[x] = position;
					position += 25;
				}else if(columnName[x].equals("Ref Date"))
				{
					columnPosition[x] = position;
					position += 50;
				}else if(columnName[x].equals("From Date"))
				{
					columnPosition[x] = position;
					position += 50;
				}else if(columnName[x].equals("To Date"))
				{
					columnPosition[x] = position;
					position += 50;
				}else if(columnName[x].equals("IO Flag"))
				{
					columnPosition[x] = position;
					position += 30;
				}else if(columnName[x].equals("SIS Action"))
				{
					columnPosition[x] = position;
					position += 40;
				}else
				{
					columnPosition[x] = position;
					position += 30;
				}

				g2d.drawString(columnName[x], columnPosition[x], 89);
			}

			g2d.setPaint(Color.black);

			// A page's first row index is maxRowCount times the page index, e.g. page index 2
			// starts at row 78; rows are drawn from baseline 107 down.
			int linePosition = 107;
			int counter = 0;
			int pageBreak = 0;
			if(thisPage >= 1) counter = maxRowCount * thisPage;

			// The loop runs to the table's last row, but pageBreak stops drawing after maxRowCount
			// rows, so later rows are stepped over without output.
			for(int r=counter; r<rowCount; r++)
			{
				if(++pageBreak <= maxRowCount)
				{
					for(int c=0; c<columnCount; c++)
					{
						String data = "";
						// Null cells print as empty text; other values use their toString.
						if(table.getValueAt(r, c) == null) data = "";
						else data = table.getValueAt(r, c).toString();
                                                boolean namef = false;
                                                boolean fromf = false;
                                                boolean tof = false;

                                                // Applies to column 0 whatever its title: characters
                                                // are removed from the end until the text is at most
                                                // 115 points wide, then an ellipsis is appended,
                                                // which fits the 126-point Name width when Name is
                                                // the first column.
                                                if(c == 0)
                                                {
                                                    int dataX = fontMetrics.stringWidth(data);

                                                    while(dataX > 115)
                                                    {
                                                        data = data.substring(0, data.length()-1);
                                                        dataX = fontMetrics.stringWidth(data);
                                                        namef = true;
                                                    }

                                                    if(namef) data = data + "...";
                                                }

						g2d.drawString(data, columnPosition[c], linePosition);
					}

					// Even table rows get a light green band from this row's baseline 10 points
					// down; the next row's text is drawn afterwards, so it sits on top of the
					// band.
					if(r % 2 == 0)
					{
						g2d.setPaint(new Color(230, 255, 232));
						g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth(), 10);
						g2d.setPaint(Color.black);
					}

					linePosition+=9;
				}
			}

			// Returns Printable.NO_SUCH_PAGE (1) once the page index reaches pageCount, otherwise
			// PAGE_EXISTS (0).
			if(thisPage >= pageCount) return 1;
			else return 0;
		}

		/**
		 * Same formatting as the notice's date: local time three seconds ahead, full day and month
		 * names, two-digit day, default locale.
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
		}

	}

}
