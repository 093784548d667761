/*
 * Sends a JTable to the default printer as a landscape report of 34 rows per page, with headings,
 * a code legend in the footer and abbreviated column headers. The constructor stores the header
 * list and titles, derives the page count, hands the inner Document painter to a Book and prints
 * at once without a dialog. Document.print draws everything at fixed coordinates inside a clip,
 * skips the first column and prints each page's slice of rows. It reads the outer fields, which
 * are all set before printing starts.
 */
package pams.disc;

import java.awt.BasicStroke;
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

public class diPrintGrid2
{
	int pageCount;
	int rowCount = 0;
	/**
	 * The page count and row offsets below use the literal 34; this constant holds the same value.
	 */
	public static final int maxRowCount = 34;
	private Font Font18 = new Font("helvetica", Font.BOLD,18);
	private Font Font14 = new Font("helvetica", Font.BOLD,14);
	private Font Font12 = new Font("helvetica", Font.PLAIN,12);
	private Font Font10 = new Font("helvetica", Font.BOLD,10);
	private Font Font8B = new Font("helvetica", Font.BOLD,9);
	private Font Font8 = new Font("helvetica", Font.PLAIN,8);
	private Font Font7 = new Font("helvetica", Font.PLAIN,7);
	private Font Font6 = new Font("helvetica", Font.BOLD,6);
	private JTable table;
	String title;
	String year;
	String subtitle;
	Vector headers;
	
	public diPrintGrid2(JTable table, Vector headers, String title, String subtitle, String year)
	{
		this.table = table;
		this.headers = headers;
		this.title = title;
		this.year = year;
		this.subtitle = subtitle;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat landscape = printJob.defaultPage();
		landscape.setOrientation(PageFormat.LANDSCAPE);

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

		// Ceiling division: 70 rows give 2 full pages plus 2 rows, so 3 pages.
		pageCount = rowCount / 34;
	
		if (rowCount % 34 > 0)
			pageCount++;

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
			
			// The clip spans x 30 to 792 and y 72 to 684; 381, half of 762, is the x the headings
			// centre on.
			g2d.setClip(30,72,762,612);      //landscape 
			g2d.setStroke(new BasicStroke(1));
			
			double positionY = 54;
	
			g2d.setFont(Font6); g2d.setPaint(Color.red);
			String curDate = currentSystemDate();
	
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the timestamp by taking its measured width plus a 9-unit margin from
			// 762.
			double dateX = 762 - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int) dateX, 81);
	
			g2d.setFont(Font10); fontMetrics = g2d.getFontMetrics();
			final String PAGE_NUMBER = "PAGE "+ (thisPage + 1) + " of " + pageCount;
			double pageX = 381 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
			g2d.drawString(PAGE_NUMBER, (int) pageX, 142);
	
			// Center float
			g2d.setFont(Font18);
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			double titleX = 381 - fontMetrics.stringWidth(title)/2;
			g2d.drawString(title, (int) titleX, 90);
			
			g2d.setFont(Font8B);
			fontMetrics = g2d.getFontMetrics();
			double titleXP = 381 - fontMetrics.stringWidth(subtitle)/2;
			g2d.drawString(subtitle, (int) titleXP, 110);

			// footer note
			g2d.setPaint(Color.blue);
			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE;
			
			// The footer joins the title, padding spaces and a legend for the P and A codes, and
			// is drawn at x 35, y 607, inside the clip.
			ADD_LINE = title+" by Classwise - Software that Empowers Educators         ";
			String instruct = "                       P = Primary Codes Only     A = All Codes";
			
			g2d.drawString(ADD_LINE+instruct, 35, 607);
	
			g2d.setFont(Font8); fontMetrics = g2d.getFontMetrics();
			// Header positions accumulate from 35.
			int position = 35; // header start position
	
			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount];
			int[] columnPosition = new int[columnCount];
			for ( int x = 0; x < columnCount; x++)
			{
				columnName[x] = table.getColumnName(x);

					// A column is kept with an 18-unit slot when its name equals its own headers
					// entry and is none of DISTRICT, SCHOOL or Dist. Its name is cut to 3
					// characters, and a shorter name throws inside the try and prints whole.
					// Columns matching neither branch keep position 0, left of the clip.
					if (columnName[x].equals(headers.elementAt(x).toString())
							&& !columnName[x].equals("DISTRICT") && !columnName[x].equals("SCHOOL") && !columnName[x].equals("Dist"))
					{
						try{ columnName[x] = columnName[x].substring(0,3).trim(); }catch(Exception io){}
						columnPosition[x] = position; position =position+ 18;
					}
					else if (columnName[x].equals("SCHOOL")) // School column gets a wider slot
					{
						// SCHOOL is kept whether or not it matches headers and prints as SCH; six
						// characters always allow the cut, so no try is needed.
						columnName[x] = columnName[x].substring(0,3).trim();
						columnPosition[x] = position; position =position+ 20;
					}
					else
						columnName[x] = "";
				

				g2d.drawString(columnName[x], columnPosition[x], 152);
			}

			g2d.setPaint(Color.black);
			int linePosition = 170;
			int counter = 0;
			int pageBreak = 0;
			// Page p starts at row 34*p: in a 70-row table, page index 2 starts at row 68 and
			// prints rows 68-69.
			if (thisPage >= 1)
				counter = 34*thisPage; // adjust new page!!
		
			for ( int r = counter; r < rowCount; r++)
			{
				// Caps each page at 34 rows; the last page ends at rowCount instead.
				pageBreak++; if (pageBreak > 34) break;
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
							// otherwise; ABCDEF prints as |ABC.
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
				// the next row is drawn, so it lies under that row; the clip trims it to start at
				// x 30.
				if ((r+1)%2 == 0)
				{
					g2d.setPaint(new Color(230,255,232));
					g2d.fillRect(0, linePosition, 762, 10);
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
