/*
 * Sends a JTable to the default printer as a landscape report with one block of ROWMAX (36) rows
 * per page. The constructor stores the header list, titles and school range, derives the page
 * count from the table's row count, hands the inner Document painter to a Book and prints at once
 * without a dialog. Document.print draws headings relative to the imageable area, then a header
 * line of abbreviated column names, then the page's slice of rows. It reads the outer fields,
 * which are all set before printing starts.
 */
package pams.disc;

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

public class diPrintGrid
{
	int pageCount;
	int rowCount = 0;
	/**
	 * Page arithmetic below uses ROWMAX, which the constructor sets to the same 36.
	 */
	public static final int maxRowCount = 36;
	private Font Font18 = new Font("helvetica", Font.BOLD,18);
	private Font Font14 = new Font("helvetica", Font.BOLD,14);
	private Font Font12 = new Font("helvetica", Font.PLAIN,12);
	private Font Font10 = new Font("helvetica", Font.BOLD,10);
	private Font Font8B = new Font("helvetica", Font.BOLD,9);
	private Font Font8 = new Font("helvetica", Font.PLAIN,8);
	private Font Font7 = new Font("helvetica", Font.PLAIN,7);
	private Font Font6 = new Font("helvetica", Font.BOLD,6);
	private JTable table;
	/**
	 * Rows per page; it is set before the page count is derived from it and is read again by print
	 * to find each page's first row.
	 */
	private int ROWMAX = 0;
	String title;
	String school;
	String subtitle;
	Vector headers;
	
	public diPrintGrid(JTable table, Vector headers, String title, String subtitle, String school)
	{
		this.table = table;
		this.headers = headers;
		this.title = title;
		this.school = school;
		this.subtitle = subtitle;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat landscape = printJob.defaultPage();
		landscape.setOrientation(PageFormat.LANDSCAPE);
	
		// Rows per page
		ROWMAX = 36;

		Book book = new Book();
	
		// Get row count
		try
		{
			rowCount = table.getRowCount();
		}
		catch (Exception e)
		{
			System.out.println(e);
		}

		// Ceiling division: 80 rows give 2 full pages plus 8 rows, so 3 pages.
		pageCount = rowCount / ROWMAX;
	
		if (rowCount % ROWMAX > 0)
			pageCount++;

		System.out.println(headers.size());
		book.append(new Document(table), landscape, pageCount);
		printJob.setPageable(book);
		try
		{
			printJob.print();
		}
		catch (Exception PrintException)
		{
			PrintException.printStackTrace();
		}
	
	}

	private class Document implements Printable
	{
		int thisPage = -1;
		JTable table;
	
		Document(JTable table)
		{
			this.table = table;
		}

		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
			Graphics2D g2d = (Graphics2D) g;

			// Shifts the origin to the imageable area's corner, so every later coordinate is
			// relative to it and widths come from getImageableWidth.
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			
			g2d.setFont(Font6); g2d.setPaint(Color.red);
			String curDate = currentSystemDate();
	
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the timestamp with a 9-unit margin from the imageable width.
			double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int) dateX, 9);
			double menuX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth("diMaster") +9);
			g2d.drawString("diMaster", (int) dateX, 19);
	
			g2d.setFont(Font10); fontMetrics = g2d.getFontMetrics();
			final String PAGE_NUMBER = "PAGE "+ (thisPage + 1) + " of " + pageCount;
			double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
			g2d.drawString(PAGE_NUMBER, (int) pageX, 70);
			
			// Center float
			g2d.setFont(Font14); g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			double titleX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(title)/2;
			g2d.drawString(title, (int) titleX, 28);
	
			g2d.setFont(Font8B);
			fontMetrics = g2d.getFontMetrics();
			double titleXP = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(subtitle)/2;
			g2d.drawString(subtitle, (int) titleXP, 48);
			g2d.setFont(Font10);
			// Drawn at the top left in the blue paint still set for the title.
			g2d.drawString("School Range: "+school, 10, 9);

			// footer note
			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE;
			
			ADD_LINE = title+" Report by Classwise - Software that Empowers Educators.";
			
			// The footer sits at x 0, 5 units above the imageable bottom.
			g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);
	
			g2d.setFont(Font8); fontMetrics = g2d.getFontMetrics();
			// Header positions accumulate from 5, with 20 units per kept column.
			int position = 5; // header start position

			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount];
			int[] columnPosition = new int[columnCount];

			for ( int x = 0; x < columnCount; x++)
			{
				columnName[x] = table.getColumnName(x);

					// headers.elementAt(x) is read for every column, so headers needs at least
					// columnCount entries. A kept name is cut to its first 3 characters, and a
					// shorter name throws inside the try and prints whole. Skipped columns keep
					// position 0 and print as a bare | at the left edge.
					if (columnName[x].equals(headers.elementAt(x).toString()))
						if (!columnName[x].equals("DISTRICT") && !columnName[x].equals("Dist"))
						{
							try{ columnName[x] = columnName[x].substring(0,3).trim(); }catch(Exception io){}
							columnPosition[x] = position; position =position+ 20;
						}
						else
							columnName[x] = "";
					else
						columnName[x] = "";
				

				g2d.drawString("|"+columnName[x], columnPosition[x], 80);
			}

			g2d.setPaint(Color.black);
			int linePosition = 98;
			int counter = 0;
			int pageBreak = 0;
			// Page p starts at row 36*p: in an 80-row table, page index 2 starts at row 72 and
			// prints rows 72-79.
			if (thisPage >= 1)
				counter = ROWMAX*thisPage; // adjust new page!!
		
			for ( int r = counter; r < rowCount; r++)
			{
				// Caps each page at ROWMAX rows; the last page ends at rowCount instead.
				pageBreak++; if (pageBreak > ROWMAX) break;
				for( int c = 0; c < columnCount; c++)
				{
					// Skip first column
					if (c == 0)
					{
						
					}
					else
					{
						// Abbreviated column: truncate to three characters
						if ( ((c == 2) && (table.getColumnName(1).equals("T"))) ||
							  ((c == 1) && (!table.getColumnName(1).equals("T"))) )
						{
							// The cut column is column 2 when column 1 is named T and column 1
							// otherwise; a value ABCDEF prints as |ABC, and values of 3 or fewer
							// characters print whole.
							String hold = table.getValueAt(r, c).toString();
	
							if (hold.length() > 3) hold = hold.substring(0,3).trim();
							
							g2d.drawString("|"+hold, columnPosition[c], linePosition);
						}						
						// Normal
						else
							g2d.drawString("|"+table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
					}
				}
				// For odd r a light green band is filled from this baseline down 10 units, before
				// the next row's text is drawn, so it lies under that next row.
				if ((r+1)%2 == 0)
				{
					g2d.setPaint(new Color(230,255,232));
					g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth(), 10);
					g2d.setPaint(Color.black);
				}
				linePosition += 10;

			} // end row loop


		if (thisPage >= pageCount)
			return Printable.NO_SUCH_PAGE;

		return Printable.PAGE_EXISTS;
	}

	/**
	 * Timestamp from the clock plus 3 seconds: MM/dd/yyyy, a space, then the 12-hour hh:mm:ss time
	 * with no AM/PM marker.
	 */
	private String currentSystemDate()
	{
		String repdate =null, reptime =null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();

		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate= dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		repdate = currdate+ " " + currtime;
		return repdate;
	}

	}

}
