/*
 * Prints a JTable as a paged report using the print job's default page format, with 50 rows per
 * page. The constructor counts the table rows and works out the number of pages. It adds that many
 * pages, all drawn by the inner Document, to a Book and starts the job, so printing happens while
 * the object is being built. Document.print draws the page's header, the column headings and the
 * rows for the page index it is asked for. Only columns whose names match the first four entries
 * of headers are drawn.
 */
package pams.transcript;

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

public class trPrintCareer {
   int pageCount;
   int rowCount=0;
   /**
    * Number of table rows per page; it sets both the page count and the first row of each page.
    */
   public static final int maxRowCount = 50;
   private Font   Font18 = new Font("helvetica", Font.BOLD, 18),
					  Font14 = new Font("helvetica", Font.BOLD, 14),
					  Font12 = new Font("helvetica",Font.PLAIN, 12),
					  Font10 = new Font("helvetica",Font.BOLD, 10),
					  Font8  = new Font("helvetica",Font.PLAIN, 8),
					  Font7  = new Font("helvetica",Font.PLAIN, 7),
					  Font6 =  new Font("helvetica",Font.BOLD, 6);
   private JTable table;
   String school;
   String title;
   String subtitle;
   Vector headers;

   /**
    * The title and subtitle are drawn on every page, and school follows the "School Range:" label.
    * headers must hold at least four entries.
    */
   public trPrintCareer(JTable table, Vector headers, String school, String title, String subtitle){
		this.table = table;
		this.headers = headers;
		this.school = school;
		this.title = title ;
		this.subtitle = subtitle;
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();

			try {
				// If the table cannot be read, rowCount stays 0 and so does pageCount.
				rowCount = table.getRowCount();
			} catch (Exception e)	{
				System.out.println( e );
			}
			// The result is rounded up. For example, 120 rows give 120 / 50 = 2 with 20 left over,
			// so there are 3 pages.
			pageCount=rowCount/maxRowCount;
			if( (rowCount%maxRowCount)>0)
				pageCount++;

   		// Every page in the Book shares this one Document and the default page format.
   		book.append(new Document( table ) , printJob.defaultPage(), pageCount ) ;
			printJob.setPageable( book ) ;
			try
			{
				printJob.print() ;
			}
			catch(Exception PrintException)
			{
				PrintException.printStackTrace() ;
			}
  }//constructor

   /**
    * thisPage is the page index of the current call, so repeated print calls for the same index
    * reuse the same page number and row window.
    */
   private class Document implements Printable {
   		int thisPage = -1;
   		JTable table;

   		Document(JTable table)
   		{
   			this.table = table;
   		}

   		/**
   		 * Draws everything for the page index page and only then checks it against pageCount.
   		 */
   		public int print( Graphics g, PageFormat pageFormat, int page ){

   			// The print system may call print more than once for the same page index; thisPage
   			// follows the index, so repeated calls redraw the same page.
   			thisPage = page;
   				Graphics2D g2d = (Graphics2D) g;
   				g2d.translate( pageFormat.getImageableX(), pageFormat.getImageableY() ); // set origin at top left
				g2d.setFont(Font6);
				g2d.setPaint( Color.red);
				
				String curDate = currentSystemDate();
				FontMetrics fontMetrics =g2d.getFontMetrics(); 
				// The date is right-aligned, ending 9 points inside the right edge of the
				// imageable area; the subtitle below it is aligned the same way.
				double dateX =pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
				g2d.drawString(curDate,(int)dateX,9);	
				
				double menuX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth(subtitle)+9);							
				g2d.drawString(subtitle, (int)menuX, 19);	
										
				g2d.setFont(Font10);
				fontMetrics =g2d.getFontMetrics(); 
				
				
				// The page number is centred: its x is half the imageable width minus half the
				// string's width.
				String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
				double pageX =(pageFormat.getImageableWidth()/2)-((fontMetrics.stringWidth(PAGE_NUMBER))/2);
				g2d.drawString( PAGE_NUMBER, (int)pageX, 70);
											
				g2d.setFont(Font14);
				g2d.setPaint( Color.blue);
				 fontMetrics =g2d.getFontMetrics();
				double titleX =((pageFormat.getImageableWidth()/2)-(fontMetrics.stringWidth(title)/2));
				g2d.drawString( title, (int)titleX, 28);
				
				g2d.setFont(Font10);
				g2d.drawString( "School Range: "+school, 10, 9);
	
	
				g2d.setPaint( Color.blue);
				g2d.setFont(Font6 );
				 fontMetrics =g2d.getFontMetrics();
				String ADD_LINE = title+" Report by Brightlane - Software that Empowers Educators.";   
				// A footer line built from the title, drawn 5 points above the bottom of the
				// imageable area.
				g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);
				g2d.setFont(Font8);
				 fontMetrics =g2d.getFontMetrics();


				// Running x position for the headings. With the four matched columns in order,
				// they start at 5, 75, 275 and 310.
				int position = 5;
				int columnCount = table.getColumnCount();
				String[] columnName = new String[columnCount];
				int[] columnPosition = new int[columnCount];
				int x;
				for(x=0;x<columnCount;x++)
				{
					columnName[x] = table.getColumnName(x);
					// Only columns whose names match the first four headers get an x position, and
					// each one moves the next position along by its own width. Other columns get
					// an empty name and keep position 0. Their cell values are skipped in the row
					// loop.
					if(columnName[x].equals(headers.elementAt(0).toString()))
					{
						columnPosition[x] = position;
						position +=70;
					}
					else if(columnName[x].equals(headers.elementAt(1).toString()))
					{
						columnPosition[x] = position;
						position +=200;
					}
					else if(columnName[x].equals(headers.elementAt(2).toString()))
					{
						columnPosition[x] = position;
						position +=35;
					}
					else if(columnName[x].equals(headers.elementAt(3).toString()))
					{
						columnPosition[x] = position;
						// The heading of the fourth matched column is cut to its first two
						// characters; the cells below it are not cut.
						columnName[x] = columnName[x].substring(0,2);
						position +=50;
					}
					else
						columnName[x] = ""; // filter out unwanted columns
					// Unmatched columns have an empty name at x 0, so this draws nothing for them.
					g2d.drawString(columnName[x], columnPosition[x], 80);
				}
				g2d.setPaint(Color.black);
				int r;
				int linePosition= 98;
				int counter = 0, pageBreak = 0;
				

				// The first row of the page is the page index times 50. For example, page 2 starts
				// at table row 100.
				if (thisPage >= 1) counter = maxRowCount * thisPage;

				for(r=counter ; r < rowCount; r++)
				{
					// Check for end of page
					if( ++pageBreak > maxRowCount)
						break;
					for(x=0;x<columnCount;x++)
						if(columnName[x].length() > 0)
							g2d.drawString(table.getValueAt(r, x).toString(),columnPosition[x], linePosition);
					// shade alternate rows
					if ( (r+1)%2==0 )
					{
						g2d.setPaint( new Color(230, 255, 232) );
						g2d.fillRect( 0, linePosition, (int)pageFormat.getImageableWidth(), 10 );
						g2d.setPaint( Color.black );
					}
					linePosition+=10;
				}
				if (thisPage >= pageCount)
					return Printable.NO_SUCH_PAGE;
				else
					return Printable.PAGE_EXISTS;
		}
		/**
		 * Returns the current time plus three seconds, as the date pattern and the time pattern
		 * joined by a space. Because the time pattern has its own spaces, the result has two
		 * spaces in the middle and one at the end. The hh field gives 12-hour time with no AM or
		 * PM marker.
		 */
		private String currentSystemDate()
	 {
		String repdate = null;
		String reptime = null;
		SimpleDateFormat  dateform = new SimpleDateFormat();
    	SimpleDateFormat  timeform = new SimpleDateFormat();
	    String dateformat = "MM/dd/yyyy";
	    String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;

		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND,3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		repdate = currdate +" "+ currtime;

		return(repdate);
	}
   }

}
