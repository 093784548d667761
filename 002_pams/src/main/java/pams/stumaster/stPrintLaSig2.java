/*
 * Prints a JTable as a paged listing of up to 50 rows per page. The constructor counts the rows,
 * derives pageCount, appends one Document painter for that many pages and prints at once.
 * Document.print draws a timestamp, a page stamp, a centered title and subtitle, and a footer. It
 * then lays out only the columns whose names match the first seven headers, giving each a fixed
 * width, and fills in the rows for the requested page index. rowCount is captured once in the
 * constructor, while cell values are read from the table on every call.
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

public class stPrintLaSig2 
{
        /**
         * Pages needed at 50 rows each; this is also the "of" total in the page stamp.
         */
        int pageCount;
		int rowCount = 0 ;
		/**
		 * The constructor and the row offset in print use the literal 50 instead of this constant,
		 * so all three must change together.
		 */
		public static final int maxRowCount = 50;
		private Font 		Font18 = new Font("helvetica", Font.BOLD, 18 );
		private Font 		Font14 = new Font("helvetica", Font.BOLD, 14 );
		/**
		 * Despite its name, Font12 is a plain 10-point font; it is used for the subtitle.
		 */
		private Font 		Font12 = new Font("helvetica", Font.PLAIN, 10 );
		private Font 		Font10 = new Font("helvetica", Font.BOLD, 10 );
		private Font 		Font8 = new Font("helvetica", Font.PLAIN, 8 );
		private Font 		Font7 = new Font("helvetica", Font.PLAIN, 7 );
		private Font 		Font6 = new Font("helvetica", Font.BOLD, 6 );
		private JTable table;
		String school;
        String title;
        String subtitle;
        /**
         * Entries 0 to 6 are read with elementAt. The vector needs at least seven elements, or
         * print throws ArrayIndexOutOfBoundsException.
         */
        Vector headers;
            
		
		public stPrintLaSig2( JTable table, Vector headers, String school, String title, String subtitle ) 
		{
			this.table = table;
			this.headers = headers;
			this.school = school;
			this.title = title;
			this.subtitle = subtitle;
			PrinterJob printJob = PrinterJob.getPrinterJob();
			Book book = new Book();
			try
			{
			   	rowCount = table.getRowCount();
			} 
			catch ( Exception e )
			{
				System.out.println(e);
			}
			//* Calculate page count
			pageCount = rowCount/50;
			// Ceiling division: 120 rows give 120/50 = 2, plus 1 for the remainder of 20, so 3
			// pages. 100 rows give exactly 2, and 0 rows give 0.
			if ( ( rowCount%50 > 0 ) ) pageCount++;
			  
			//* Append Document
			book.append( new Document(table), printJob.defaultPage(), pageCount );
			printJob.setPageable( book );
			
			//* Print Page
			try
			{
			    printJob.print();
			} 
			catch ( Exception PrintException )
			{
				// Failures are only logged; the constructor returns normally either way.
				PrintException.printStackTrace();
			}			
	    } 	
		
		//*****************************************************************************************************	
	    // Document class
		//*****************************************************************************************************
	    private class Document implements Printable 
		{
			int thisPage = -1;
			JTable table;
			
			Document( JTable table ) 
			{
				this.table = table;
			}

		    /**
		     * The print system may call this more than once per page index. thisPage follows the
		     * index, so repeated calls render the same slice of rows.
		     */
		    public int print ( Graphics g, PageFormat pageFormat, int page ) 
			{
				// track the page being printed
				thisPage = page;
				 
				//*************************************************************
			    // all required to draw
				//*************************************************************
				Graphics2D g2d = (Graphics2D)g;
			    // Shifts the origin into the imageable area, so all fixed coordinates respect the
			    // printer margins.
			    g2d.translate( pageFormat.getImageableX(), pageFormat.getImageableY() );
				
				//***********************************************
			    // start writing data
				//***********************************************
		    	g2d.setFont( Font6 );
			    g2d.setPaint( Color.red );
			    String curDate = currentSystemDate();
				FontMetrics fontMetrics = g2d.getFontMetrics();
				// Right-aligns the timestamp 9 points in from the imageable width, measured with
				// the 6-point font.
				double dateX = pageFormat.getImageableWidth()-( fontMetrics.stringWidth( curDate )+9 );
				g2d.drawString( curDate, (int)dateX, 9 );

                //***********************************************
		    	// stamp program name on the upper right
			    //***********************************************
				double menuX = pageFormat.getImageableWidth()-( fontMetrics.stringWidth( "stPrintLaSig2" )+9 );
				g2d.drawString( "stPrintLaSig2", (int)dateX, 19 );

				//***********************************************
		    	// stamp pages on the top center of the page
			    //***********************************************
				g2d.setFont( Font10 );
				fontMetrics = g2d.getFontMetrics();
				// Pages are shown 1-based: index 0 of a 120-row table prints "PAGE 1 of 3".
				String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
				double pageX = pageFormat.getImageableWidth()/2.0 - ( fontMetrics.stringWidth( PAGE_NUMBER )/2 );
				g2d.drawString( PAGE_NUMBER, (int)pageX, 70 );

			    //************************************************
		    	// Print titles across the center of the page
			    //************************************************
		    	g2d.setFont( Font14 );
			    g2d.setPaint( Color.blue );
			    fontMetrics = g2d.getFontMetrics();
			    // trim writes back to the shared field, so the footer built below uses the trimmed
			    // title too. A null title would throw here.
			    title = title.trim();
				double titleX = pageFormat.getImageableWidth()/2.0 - ( fontMetrics.stringWidth( title )/2 );
				g2d.drawString( title, (int)titleX, 28 );
		    	g2d.setFont( Font12 );
			    g2d.setPaint( Color.blue );
				fontMetrics = g2d.getFontMetrics();
				double stitleX = pageFormat.getImageableWidth()/2.0 - ( fontMetrics.stringWidth( subtitle )/2 );
		    	g2d.drawString( subtitle, (int)stitleX, 48 );
			    g2d.setFont( Font10 );
		    	// Drawn at the top left on the same 9-point baseline as the timestamp.
		    	g2d.drawString( "School Range: " + school, 10, 9 );
 			    g2d.setPaint( Color.blue );
			    g2d.setFont( Font6 );
			    fontMetrics = g2d.getFontMetrics();
			    String ADD_LINE = title + " Report by Lumora - Software that Empowers Educators.";
			    g2d.drawString( ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5 );
			    
			    g2d.setFont( Font8 );
			    fontMetrics = g2d.getFontMetrics();
			    //***********************************************
			    //  Fill table/column
			    //***********************************************
			    int position = 5;
			    int columnCount = table.getColumnCount();
			    String[] columnName = new String[ columnCount ];
			    int[] columnPosition = new int[ columnCount ];
		    	
			    // columns matching the first seven headers get a position; any other column gets a blank name
			    for( int x=0 ; x<columnCount ; x++)
				{
					// Positions follow the table's column order. Each matched column takes the
					// current x and advances it by that header's width: 50, 200, 60, 30, 30, 30
					// and 60 for headers 0 to 6. With columns in header order, x runs 5, 55, 255,
					// 315, 345, 375, 405. A name equal to several headers takes the first match.
					columnName[ x ] = table.getColumnName( x );
					if ( columnName[x].equals(headers.elementAt(0).toString()) )  
						{
						columnPosition[x] = position;
						position += 50;
						}
					else if ( columnName[x].equals(headers.elementAt(1).toString()) )
			    		{
						columnPosition[x] = position;
						position += 200;
					    }
					else if ( columnName[x].equals(headers.elementAt(2).toString()) )  
			    		{
						columnPosition[x] = position;
						position += 60;
						}
					else if ( columnName[x].equals(headers.elementAt(3).toString()) )  
			    		{
						columnPosition[x] = position;
						position += 30;
						}
					else if ( columnName[x].equals(headers.elementAt(4).toString()) )  
			    		{
						columnPosition[x] = position;
						position += 30;
						}
					else if ( columnName[x].equals(headers.elementAt(5).toString()) )  
			    		{
						columnPosition[x] = position;
						position += 30;
						}
					else if ( columnName[x].equals(headers.elementAt(6).toString()) )  
			    		{
						columnPosition[x] = position;
						position += 60;
						}
					else 
						{
						// An unmatched column keeps the default position 0 and a blank heading, so
						// nothing visible is drawn for it here.
						columnName[x] = "";
						}
					g2d.drawString( columnName[x], columnPosition[x], 80 );
				}
			    //****************************************************************************************************
		    	    // * Fill data
			    //****************************************************************************************************
				g2d.setPaint( Color.black );
			    int linePosition = 98;
			    int counter = 0;
		    	    int pageBreak = 0;

			    // Row offset for the requested page; for example, index 2 starts at row 100.
			    if ( thisPage >= 1 ) counter = 50*(thisPage);
			    
			    for( int r=counter ; r<rowCount ; r++)
				{
					// pageBreak counts the rows drawn on this page, and the 51st stops the loop.
					// Each page therefore shows rows counter to counter+49, on baselines 98
					// through 588.
					if (++pageBreak > maxRowCount) break;
				
					for( int c=0 ; c<columnCount ; c++ )
					{
						// Every cell goes through toString, so a null cell value throws
						// NullPointerException and aborts the page.
						g2d.drawString( table.getValueAt( r, c ).toString(), columnPosition[c], linePosition );
				    }
					
					//* alternate color
					if ( ( (r+1)%2 ) == 0 )
					{
					    // Rows with odd index r (the table's 2nd, 4th, and so on) get a light
					    // green band 10 points high. The band starts at the row baseline and spans
					    // the imageable width, and the paint is reset to black for the next row's
					    // text.
					    g2d.setPaint( new Color( 230, 255, 232 ) );
						g2d.fillRect( 0, linePosition, (int)pageFormat.getImageableWidth(), 10 );
					    g2d.setPaint( Color.black );
					}

					linePosition += 10;					
					
				}

			    // The Book already limits indices to pageCount, so this check only rejects an
			    // index at or beyond it.
			    if ( thisPage >= pageCount ) return Printable.NO_SUCH_PAGE;
			    else return Printable.PAGE_EXISTS;
				
		}

			//****************************************************************************************************************
			private String currentSystemDate( ) 
			{
			    // Joins a MM/dd/yyyy date and a " hh:mm:ss " 12-hour time with a space. The result
			    // has two spaces between the parts, a trailing space, and no AM/PM marker.
			    String repdate = null;
			    String reptime = null;
			    
			    SimpleDateFormat dateform = new SimpleDateFormat();
			    SimpleDateFormat timeform = new SimpleDateFormat();
				
			    String dateformat = "MM/dd/yyyy";
			    String timeformat = " hh:mm:ss ";
				
			    String currtime = null;
			    String currdate = null;
				
			    GregorianCalendar realDate = new GregorianCalendar();
							
				
			    // add 3 seconds to system time
			    realDate.add(Calendar.SECOND, 3);
				
			    // Because of the add above, the stamp runs 3 seconds ahead of the system clock,
			    // and both parts format the same instant.
			    dateform.applyPattern(dateformat);
			    currdate= dateform.format(realDate.getTime());
				
			    timeform.applyPattern(timeformat);
			    currtime = timeform.format(realDate.getTime());
				
			    repdate = currdate + " " + currtime;
				
			    return repdate;
			}
	    }

}
