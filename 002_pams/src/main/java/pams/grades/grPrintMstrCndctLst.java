/*
 * Prints a multi-line text message as a paginated list of 64 lines per page, under a header box
 * with a centred title, the print date and a page number. The constructor counts
 * newline-terminated lines with a line BreakIterator to size the Book, then starts the job. The
 * inner Document's print walks the same message again on every call and skips the lines that
 * belong to earlier pages. The rowCount field is shared: the constructor uses it for the line
 * total and resets it, and print reuses it as the count of lines drawn on the current page.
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
import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class grPrintMstrCndctLst
{
	int					pageCount;
	int					rowCount = 0;
	public static final int		maxRowCount	= 64;
	private Font			Font16		= new Font( "helvetica", Font.BOLD, 16 );
	private Font			Font10		= new Font( "courier", Font.PLAIN, 10 );
	private Font			Font6		= new Font( "helvetica", Font.BOLD, 6 );
	private String		     	message;
	

	public grPrintMstrCndctLst( String message)
	{
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();
		
		try
		{
			Locale currentLocale = new Locale("en", "US");
			BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
			boundary.setText(message);
			int start = boundary.first();
			int end = boundary.next();
			while (end != BreakIterator.DONE)
			{
				String word = message.substring(start,end);
				// Only break segments containing a newline are counted, so the total is the number
				// of \n-terminated lines.
				if (word.indexOf("\n") != -1)
					{rowCount++;}
				start = end;
				end = boundary.next();
			}
		}
		catch (Exception ge)
		{
			System.out.println (ge);
		}
		
		// Rounds up: 130 lines give 130/64 = 2 with remainder 2, so 3 pages.
		pageCount = rowCount / maxRowCount;
		if (rowCount % maxRowCount > 0) pageCount +=1;
		System.out.println("pageCount " +pageCount+" rowCount "+rowCount+" maxRowCount "+maxRowCount);
		rowCount = 0;
		book.append( new Document(message), printJob.defaultPage(), pageCount );

		printJob.setPageable( book );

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
		String message;

		Document(String txt)
		{
			message = txt;
		}
		 
		public int print( Graphics g, PageFormat pageFormat, int page )
		{
			// The print system may call print more than once for the same page index; thisPage
			// follows the index, so repeated calls redraw the same page.
			thisPage = page;
			int gr = 35;
			Graphics2D g2d = (Graphics2D) g;

			int ix = (int) pageFormat.getImageableX();
			int iy = (int) pageFormat.getImageableY();
			int iw = (int) pageFormat.getImageableWidth();
			int ih = (int) pageFormat.getImageableHeight();

			// Everything below is positioned relative to the top-left corner of the imageable
			// area.
			g2d.translate( ix, iy );
			g2d.setPaint( Color.black );

			g2d.setStroke( new BasicStroke( 1.0f ) );
			double y = 54.0;
			Rectangle2D.Double border = new Rectangle2D.Double(0.0,0.0,pageFormat.getImageableWidth(),y );
			g2d.draw( border );
			g2d.setFont( Font16 );
			FontMetrics fontMetrics = g2d.getFontMetrics();
			String TITLE = "Master Conduct List";
			double x = iw/2 - fontMetrics.stringWidth( TITLE )/2;
			g2d.drawString( TITLE, (int) x, 30 );

			g2d.setFont( Font6 );
			g2d.setPaint( Color.red );
			String curDate = currentSystemDate();
			fontMetrics = g2d.getFontMetrics();
			x = pageFormat.getImageableWidth() - ( fontMetrics.stringWidth( curDate ) + 9 );
			g2d.drawString( curDate, (int) x, 9 );
			
			g2d.setFont( Font10 );
			g2d.setPaint( Color.black );
			fontMetrics = g2d.getFontMetrics();
			// thisPage is zero-based, so the first page of a three-page list reads "Page 1 of 3".
			String pageNumber = "*** Page " +(thisPage+1)+" of "+pageCount+" ***";
			x = iw/2-fontMetrics.stringWidth( pageNumber )/2;
			g2d.drawString(pageNumber, (int) x, 50);

			try
			{
				g2d.setFont( Font10 );
				Locale currentLocale = new Locale("en", "US");
				String word = "";
				String newWord = "";
				// Each call walks the message from the start. lineCount and breakCount are set
				// from the page index and decide where this page begins.
				rowCount = 0;
				int lineCount = 0;
				int breakCount = page * maxRowCount;
				// Body lines start at 62 and step down 9 points each, so the first is drawn at 71
				// and the 64th at 638.
				gr = gr + 27;
				
				//-------------------------------------------------------------
				//Find text in message and paginate
				BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
				fontMetrics = g2d.getFontMetrics();
				boundary.setText(message);
				int start = boundary.first();
				int end = boundary.next();
				while (end != BreakIterator.DONE)
				{
					word = message.substring(start,end);
					// Segments without a newline build up in newWord; the segment that ends a line
					// has its newline turned into a space and completes the text that is drawn.
					if (word.indexOf("\n") != -1)
					{
						word = word.replace('\n',' ');
						newWord = newWord +word;

							if (lineCount >= breakCount)
							{
								gr = gr + 9;
								g2d.drawString(newWord,0,gr);
								rowCount++;
							}
						word="";
						newWord="";
						lineCount++;
						// After 64 drawn lines the walk for this page stops; the next page
						// computes its own starting line from its page index.
						if (rowCount == maxRowCount)
						{
				  			break;
						}
					}
					newWord = newWord + word;
					start = end;
					end = boundary.next();
				}
			}
			catch (Exception ge)
			{
				System.out.println (ge);
				
			}
			g2d.setPaint( Color.blue );
			g2d.setFont( Font6 );
			fontMetrics = g2d.getFontMetrics();
			String ADD_LINE = "Master Conduct List by Exampleware - Software that Empowers Educators.";
			x = pageFormat.getImageableWidth() - ( fontMetrics.stringWidth( ADD_LINE ) + 9 );
			// The footer sits on the bottom edge of the imageable area, right-aligned with a
			// 9-point margin like the date.
			g2d.drawString( ADD_LINE, (int) x, (int) pageFormat.getImageableHeight() );
			if (thisPage >= pageCount) return Printable.NO_SUCH_PAGE;
			return Printable.PAGE_EXISTS;
		}
		public String currentSystemDate()
		{
			SimpleDateFormat  dateform = new SimpleDateFormat();
			// Short numeric date for the red stamp at the top right of the header.
			String dateformat = "MM/dd/yyyy";
			String currdate = (String)null;
			GregorianCalendar realDate = new GregorianCalendar();
			
		    // ADD EXTRA 3 SECONDS
		    realDate.add(Calendar.SECOND, 3);

			dateform.applyPattern(dateformat); 
		
			// Using GregorianCalendar Object retrieve current date
			currdate = dateform.format(realDate.getTime());
		
			return currdate;
		}
	}
}
