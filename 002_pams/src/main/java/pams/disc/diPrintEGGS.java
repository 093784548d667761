/*
 * Sends a JTable to the default printer as a landscape report in which each page holds two
 * side-by-side blocks of rows. The constructor does all the work: it stores the titles, header
 * list, date range and flag, derives the page count from the row count and maxRowCount, wraps the
 * inner Document painter in a Book and prints at once without a dialog. The print system then
 * calls Document.print for each page index. That call reads the outer fields and rowCount, so they
 * are all set before printJob.print() runs. Each page covers a contiguous run of maxRowCount table
 * rows.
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

/**
 * Prints the table in landscape; each printed page shows two side-by-side row blocks, the right
 * one read half a page (maxRowCount/2 rows) below the left.
 */
public class diPrintEGGS
{
	int pageCount;
	int rowCount = 0;
	/**
	 * Table rows covered by one page, split evenly between the left and right blocks: with 96,
	 * each block prints 48 rows. It is public, static and not final, so a change made before
	 * construction alters both the page count and the per-page row offset.
	 */
	public static int maxRowCount = 96;
	private Font Font18 = new Font("helvetica", Font.BOLD,18);
	private Font Font14 = new Font("helvetica", Font.BOLD,14);
	private Font Font10 = new Font("helvetica", Font.BOLD,10);
	private Font Font8 = new Font("helvetica", Font.PLAIN,8);
	private Font Font7 = new Font("helvetica", Font.PLAIN,7);
	private Font Font6 = new Font("helvetica", Font.BOLD,6);
	private JTable table;

	String title;
	String subtitle;
	Vector headers;
	String dateTO;
	String dateFROM;
	boolean bAllFlag;
	int type;
	
	public diPrintEGGS(JTable table, Vector headers, String title, String subtitle, String dateTO, String dateFROM, boolean bAllFlag)
	{
		this.table = table;
		this.headers = headers;
		this.title = title;
		this.dateTO = dateTO;
		this.dateFROM = dateFROM;
		this.subtitle = subtitle;
		this.bAllFlag = bAllFlag;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat landscape = printJob.defaultPage();
		landscape.setOrientation(PageFormat.LANDSCAPE);
	
		Book book = new Book();
	
		// Get row count
		try
		{
			// If getRowCount throws, the error is only printed, rowCount keeps 0 and the page
			// count below comes out as 0.
			rowCount = table.getRowCount();
		}
		catch (Exception e)
		{
			System.out.println(e);
		}

		// Ceiling division: 200 rows give 200/96 = 2 with remainder 8, so 3 pages.
		pageCount = rowCount / maxRowCount;
	
		if (rowCount % maxRowCount > 0)
			pageCount++;

		// One Printable serves every page; the Book hands it page indexes 0 to pageCount-1 with
		// the landscape format.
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
		/**
		 * The print system may call print more than once for the same page index; thisPage
		 * follows the index, so a repeat renders the same page again.
		 */
		int thisPage = -1;
		JTable table;
	
		Document(JTable table)
		{
			this.table = table;
		}

		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			thisPage = page;

			Graphics2D g2d = (Graphics2D) g;

			// Coordinates here are fixed landscape numbers: the clip spans x 30 to 792 and y 30 to
			// 642, and 381, half of 762, is the x the headings centre on.
			g2d.setClip(30,30,762,612);      //landscape

			g2d.setFont(Font6); g2d.setPaint(Color.red);
			String curDate = currentSystemDate();

			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the timestamp by taking its measured width plus a 9-unit margin from
			// 762.
			double dateX = 762 -(fontMetrics.stringWidth(curDate)+9);
			g2d.drawString(curDate, (int) dateX, 35);

			g2d.setFont(Font10); fontMetrics = g2d.getFontMetrics();
			final String PAGE_NUMBER = "PAGE "+ (thisPage + 1) + " of " + pageCount;
			// Centres by subtracting half the measured width, so a 100-unit string starts at 331.
			double pageX = 381 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
			g2d.drawString(PAGE_NUMBER, (int) pageX, 92);

			g2d.setFont(Font14); g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			double titleX = 381 - fontMetrics.stringWidth(title)/2;
			g2d.drawString(title, (int) titleX, 50);

			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();
			double titleXP = 381 - fontMetrics.stringWidth(subtitle)/2;
			g2d.drawString(subtitle, (int) titleXP, 65);
			
			double titleXP2 = 381- fontMetrics.stringWidth(dateFROM+" thru "+dateTO)/2;
			g2d.drawString(dateFROM+" thru "+dateTO, (int) titleXP2, 75);

			g2d.setFont(Font8); fontMetrics = g2d.getFontMetrics();
			// Header x positions accumulate from 35; each recognised column records its start in
			// columnPosition and advances the cursor by its slot width.
			int position = 35; // header start position

			int columnCount = table.getColumnCount();
			String[] columnName = new String[columnCount];
			// Twice the column count so the right-hand block can use indexes x+columnCount.
			int[] columnPosition = new int[columnCount * 2];

			for ( int x = 0; x < columnCount; x++)
			{
				columnName[x] = table.getColumnName(x);

				// The first two headers entries get 30 and 20 units and a column named TM gets 80;
				// a column matching none of these nor its own headers entry keeps position 0 and
				// prints an empty name. headers needs at least two entries, and elementAt(x) is
				// read for any column that falls through the first three tests.
				if (columnName[x].equals(headers.elementAt(0).toString()))
				{
					columnPosition[x] = position; position =position+ 30;
				}
				else if (columnName[x].equals(headers.elementAt(1).toString()))
				{
					columnPosition[x] = position; position =position+ 20;
				}
				else if (columnName[x].equals("TM"))
				{
					columnPosition[x] = position; position =position+ 80;
				}
				else if (columnName[x].equals(headers.elementAt(x).toString())) // Others
				{
					columnPosition[x] = position; position =position+ 20;
				}
				else
					columnName[x] = "";

				g2d.drawString(columnName[x], columnPosition[x], 102);
			}

			// Second set of headers, offset by columnCount in the position table
			for ( int x = 0; x < columnCount; x++)
			{
				columnName[x] = table.getColumnName(x);

				if (columnName[x].equals(headers.elementAt(0).toString()))
				{
					columnPosition[x+columnCount] = position; position =position+ 30;
				}
				else if (columnName[x].equals(headers.elementAt(1).toString()))
				{
					columnPosition[x+columnCount] = position; position =position+ 20;
				}
				else if (columnName[x].equals("TM"))
				{
					// The cursor carries on from where the left block ended; TM gets 60 units here
					// instead of 80, which only shifts the right block's later columns.
					columnPosition[x+columnCount] = position; position =position+ 60;
				}
				else if (columnName[x].equals(headers.elementAt(x).toString())) // Others
				{
					columnPosition[x+columnCount] = position; position =position+ 20;
				}
				else
					columnName[x] = "";

				g2d.drawString(columnName[x], columnPosition[x+columnCount], 102);
			}

			g2d.setPaint(Color.black);
			int linePosition = 120;
			int counter = 0;
			int pageBreak = 0;
			// A page advances maxRowCount rows because it holds two blocks of maxRowCount/2: page
			// 1 starts at row 96, with rows 96-143 on the left and 144-191 on the right.
			if (thisPage >= 1)
				counter = maxRowCount*thisPage; // adjust new page!!
		
			for ( int r = counter; r < rowCount; r++)
			{
				// pageBreak grows by 2 per printed line, counting the left row and its right-hand
				// partner, so the loop stops after 48 lines.
				pageBreak=pageBreak+2; if (pageBreak > maxRowCount) break;
				for( int c = 0; c < columnCount; c++)
				{					
					// Both blocks share linePosition, so row r and row r+48 sit on the same
					// printed line.
					g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
					// Right-hand block shows the row half a page below; past the last row the lookup
					// throws and the cell is left empty.
					try{ g2d.drawString(table.getValueAt(r+maxRowCount/2, c).toString(), columnPosition[c+columnCount], linePosition); }catch(Exception noLines){}
				}
				// For odd r a light green band is filled from this baseline down 10 units; it is
				// painted after this row's text and before the next row's, so it lies under the
				// next row.
				if ((r+1)%2 == 0)
				{
					g2d.setPaint(new Color(230,255,232));
					g2d.fillRect(0, linePosition, 762, 10);
					g2d.setPaint(Color.black);
				}
				linePosition += 10;

			} // end row loop



		// footer note
		g2d.setPaint(Color.blue);
		g2d.setFont(Font6);
		fontMetrics = g2d.getFontMetrics();
		String ADD_LINE;
		String sWhich;			
		if (bAllFlag == false)
			sWhich = "STUDENT COUNT";
		else
			sWhich = "INCIDENT COUNT";

		ADD_LINE = sWhich + " Report by Classwise - Software that Empowers Educators.";

		// Right alignment is approximated at 4 units per character rather than measured, so a
		// 60-character line starts at x 522.
		g2d.drawString(ADD_LINE, 762-(ADD_LINE.length()*4) , 592);

		// The test runs only after the page has been drawn.
		if (thisPage >= pageCount)
			return Printable.NO_SUCH_PAGE;

		return Printable.PAGE_EXISTS;
	}

	/**
	 * Builds the timestamp from the clock plus 3 seconds: the date as MM/dd/yyyy, then a space and
	 * the 12-hour time from the hh:mm:ss pattern, which has no AM/PM marker and carries the
	 * pattern's own leading and trailing spaces.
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
