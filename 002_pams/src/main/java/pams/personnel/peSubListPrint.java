/*
 * Prints a JTable as landscape pages of 47 rows each, and printing starts as soon as the object is
 * built. The constructor sizes the job from the table's row count and hands a Book to the
 * PrinterJob. The print system then calls back into the inner Document once per page index.
 * Document draws a header block, the column titles and that page's slice of rows. Both classes
 * share pageCount, rowCount, the fonts and the header strings held by the outer object.
 */
package pams.personnel;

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

public class peSubListPrint
{
	/**
	 * Number of pages handed to the Book; the page header uses it for its "of N" text, and
	 * Document.print uses it to decide when to stop.
	 */
	int pageCount;
	int rowCount = 0;

	public static final int maxRowCount =50;
	/**
	 * Rows printed per page: 50 - 3 = 47.
	 */
	public static final int maxRowCount2 = maxRowCount-3;
	private Font Font18	  = new Font("helvetica",Font.BOLD,18);
	private Font Font14	  = new Font("helvetica",Font.BOLD,14);
	private Font Font10	  = new Font("helvetica",Font.BOLD,10);
	private Font Font12	  = new Font("helvetica",Font.BOLD,12);
	private Font Font8    = new Font("helvetica",Font.PLAIN,8);
	private Font Font8a   = new Font("helvetica",Font.BOLD,8);
	private Font Font7    = new Font("helvetica",Font.BOLD,7);
	private Font Font6    = new Font("helvetica",Font.BOLD,6);
	private JTable table;
	String school;
	String title;
	Vector headers;
	private String programName;
	private String setupBox;
	
	public peSubListPrint(JTable thisTable, Vector thisHeaders, String th_school, String th_title, String th_program, String th_setup)
	{
		table = thisTable;
		headers = thisHeaders;
		school = th_school;
		title = th_title;
		programName = th_program;
		setupBox = th_setup;

		PrinterJob printJob = PrinterJob.getPrinterJob();

		Book book = new Book();
		try {
			// If the table cannot report its rows, rowCount stays 0 and the job gets zero pages.
			rowCount = table.getRowCount();
		} catch (Exception e) {
			System.out.println(e);
		}
		
		// Ceiling division. For example, 100 rows gives 100/47 = 2 with remainder 6, so 3 pages.
		pageCount = rowCount/maxRowCount2;
		if ((rowCount % maxRowCount2) > 0) { pageCount++; }

		PageFormat landscape=printJob.defaultPage();
		landscape.setOrientation(PageFormat.LANDSCAPE);

		// One Document serves every page; the print system tells it which page to draw through the
		// page argument.
		book.append(new Document(table),landscape,pageCount);

		printJob.setPageable(book);
		try {
			// print blocks until the job is spooled. Failures are only traced, so the caller sees
			// no exception.
			printJob.print();
		} catch (Exception PrintException) {
			PrintException.printStackTrace();
		}
	}

	private class Document implements Printable
	{
		/**
		 * thisPage is the page index being drawn; the print system may call print more than once
		 * for the same index.
		 */
		int thisPage = -1;
		JTable table;

		Document(JTable tbl)
		{
			table = tbl;
		}

		public int print(Graphics g,PageFormat pageFormat,int page)
		{
			String curDate;
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
			Graphics2D g2d = (Graphics2D)g;
			// Drawing is confined to a fixed 754 x 588 box starting 36 points in and 42 points
			// down, whatever the PageFormat reports.
			g2d.setClip(36,42,754,588);
			int swsLine = 42;

			g2d.setFont(Font7);
			curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the date to the imageable width. The fixed +106 offset below then
			// pushes it further right.
			double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate)+9);
			g2d.drawString(curDate,((int)dateX)+106,9+swsLine);

			g2d.setFont(Font7);
			fontMetrics = g2d.getFontMetrics();
			String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+(pageCount);
			double pageX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
			g2d.drawString(PAGE_NUMBER,36,19+swsLine);
			g2d.drawString(programName,((int)dateX)+66,19+swsLine);
		
			g2d.setFont(Font12);
			fontMetrics = g2d.getFontMetrics();
			double titleX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(title)/2);
			g2d.drawString(title,((int)titleX)+70,9+swsLine);

			g2d.setFont(Font7);
			g2d.drawString(school,36,9+swsLine);

			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE = "Report by Examplesoft - Software that Empowers Educators.        ";
			ADD_LINE += "Setup: "+setupBox;
			g2d.drawString(ADD_LINE,36,578);

			g2d.setFont(Font8a);
			fontMetrics = g2d.getFontMetrics();
			// Columns are laid out left to right from x = 36, and each one advances by five
			// sevenths of its on-screen pixel width. For example, a 75-pixel column gives (75/7)*5
			// = 50 points, and its text is capped near 75/7 = 10 characters.
			int position = 36;
			int columnCount = table.getColumnCount();
			String columnName[] = new String[columnCount];
			int columnPosition[] = new int[columnCount];
			int columnWidth[] = new int[columnCount];
			int colWidth = 0;
			for ( int x = 0; x < columnCount; x++)
			{
				columnName[x] = table.getColumnName(x);
				columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();
				columnPosition[x] = position;
				position+=((columnWidth[x]/7)*5);
				colWidth = columnWidth[x]/7;
				// A header longer than width/7 characters is cut to width/7 - 1 characters. A
				// width below 7 gives colWidth 0, and the header is then left blank.
				if (columnName[x].length() > colWidth)
				{
					columnName[x] = columnName[x].substring(0,Math.max(colWidth-1, 0));
				}
								
				g2d.drawString(columnName[x],columnPosition[x],40+swsLine);
				g2d.drawLine(36,45+swsLine,754,45+swsLine);
			}

			g2d.setFont(Font8);
			g2d.setPaint(Color.black);
			int linePosition = 58+swsLine;
			int counter = 0;
			int pageBreak  = 0;
			// Page n begins at row 47*n, so page 2 (index 1) starts at row 47.
			if (thisPage >= 1) { counter = (maxRowCount2*thisPage);}
			for (int r = counter;(r < rowCount);r++)
			{
				pageBreak++;
				if (pageBreak <= maxRowCount2)
				{
					for (int c = 0;(c < columnCount);c++)
					{
						String value = String.valueOf(table.getValueAt(r,c)).trim();
						// String.valueOf turns a null cell into "null", so that text is printed as
						// blank.
						if (value.equals("null"))
						{
							value = "";
						}
						colWidth = columnWidth[c]/7;
						if (value.length() > colWidth)
						{
							value = value.substring(0,Math.max(colWidth-1, 0));
						}

						g2d.drawString(value,columnPosition[c],linePosition);
					}
					// Every second row (r = 1, 3, 5...) gets a light green band from its baseline
					// down 10 points. The band is filled before the next row's text is drawn, so
					// that text lands on top of it.
					if ((r+1) % 2 == 0)
					{
						g2d.setPaint(new Color(230, 255, 232));
						g2d.fillRect(0,linePosition,(int)pageFormat.getImageableWidth()+106,10);
						g2d.setPaint(Color.black);
					}
					linePosition = linePosition + 10;
				}
				else
				{
					// Once 47 rows are drawn, r jumps to rowCount, which ends the loop.
					r = rowCount;
				}
			}
			// The whole page is drawn before this check, so an index past the last page is
			// rendered and then reported as absent.
			if (thisPage >= pageCount)
			{
				return(Printable.NO_SUCH_PAGE);
			}
			else
			{
				return (Printable.PAGE_EXISTS);
			}
		}

		/**
		 * Builds the stamp from the clock moved 3 seconds ahead: a "MM/dd/yyyy" date, a space,
		 * then a 12-hour time padded with spaces.
		 */
		private String currentSystemDate()
		{
			String repdate      = null;
			String reptime      = null;
			SimpleDateFormat dateform     = new SimpleDateFormat();
			SimpleDateFormat timeform     = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm:ss "; 
			String currtime      = null;
			String currdate      = null; 
			GregorianCalendar realDate   = new GregorianCalendar();
			realDate.add(Calendar.SECOND,3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());  	
			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());  	
			repdate = currdate +" "+ currtime;  
			return repdate;
		}
	}
}
