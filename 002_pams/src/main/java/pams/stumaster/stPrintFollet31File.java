/*
 * Sends a JTable to the default printer as soon as the object is built, as a portrait report of at
 * most maxRowCount rows per page. The constructor computes pageCount from the table's rows, puts
 * the inner Document painter into a Book of that many pages and starts the job. Document reads the
 * outer fonts, title, school, headers and counts. It places only columns whose names equal header
 * entries 1, 2, 3, 11 or 13, and skips every other column when drawing rows.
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
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

/**
 * stPrintFollet31File prints a table and headers to a
 * sized paper.
 * @see javax.swing.JTable
 * @see java.util.Vector
 */
public class stPrintFollet31File  {

	/**
	 * Number of pages in the Book and the total shown in each page header.
	 */
	int pageCount;
	int rowCount = 0;
	/**
	 * Rows per page, used for both pageCount and the first row drawn on each page.
	 */
	public static final	int maxRowCount = 50;
	private Font Font18 = new Font("helvetica",Font.BOLD,18); 
	private Font Font14 = new Font("helvetica",Font.BOLD,14); 
	private Font Font10 = new Font("helvetica",Font.BOLD,10); 
	private Font Font8 = new Font("helvetica",Font.PLAIN,8); 
	private Font Font7 = new Font("helvetica",Font.PLAIN,7); 	
	private Font Font6 = new Font("helvetica",Font.BOLD,6);
	private JTable table = null;
	String school = null;
	String title = null;
	Vector headers = null;

	public stPrintFollet31File(JTable table, Vector headers, String school, String title)  {
		this.table = table;
		this.headers = headers;
		this.title = title;
		this.school = school;
		
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book 			= new Book();
		try {
		// A failure here is only printed, leaving rowCount and therefore pageCount at 0.
		rowCount  = table.getRowCount();
		} catch (Exception e) {
			System.out.println(e);
		}

		// Rounds up: 101 rows give 2 full pages plus a remainder of 1, so 3 pages.
		pageCount = rowCount / maxRowCount;
		if ((rowCount % maxRowCount) > 0) pageCount++;

		book.append(new Document(table), printJob.defaultPage(), pageCount);
		
		printJob.setPageable(book);
		try {     
             // The job runs inside the constructor; exceptions end as a stack trace and are not
             // rethrown.
             printJob.print();	
    	} catch (Exception PrintException) {
    		PrintException.printStackTrace();
   		}
	
}

private class Document implements Printable {

	/**
	 * thisPage is the page index being drawn.
	 */
	int thisPage = -1;
    JTable table = null;
    
    Document(JTable table) {
    	 this.table = table;
     }
      
     public int print(Graphics g, PageFormat pageFormat, int page) {
     	// The print system may call print more than once for the same page index; thisPage
     	// follows the index, so repeated calls redraw the same page.
     	thisPage = page;
        Graphics2D g2d 		= (Graphics2D)g;
		
		
		// Shifts the origin to the printable area so header and row coordinates are offsets from
		// it.
		g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		g2d.setFont(Font6);
		g2d.setPaint(Color.red);
		String curDate =  currentSystemDate();
		FontMetrics fontMetrics = g2d.getFontMetrics();
		// Right-aligns the date with a 9-unit margin from the printable width.
		double dateX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
		g2d.drawString(curDate, (int)dateX, 9);
		g2d.setFont(Font10);
		fontMetrics = g2d.getFontMetrics();
		String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
		double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
		g2d.drawString(PAGE_NUMBER, (int)pageX, 70);
		g2d.setFont(Font14);
		g2d.setPaint(Color.blue);
		fontMetrics = g2d.getFontMetrics();
		// Centres the title using half its measured width.
		double titleX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(title)/2;
		g2d.drawString(title, (int)titleX, 28);
		g2d.setFont(Font10);
		g2d.drawString(school, 10, 9);
		g2d.setPaint(Color.blue);
		g2d.setFont(Font6);
		fontMetrics = g2d.getFontMetrics();
		String ADD_LINE =  title+" Report by Examplesoft - Software that Empowers Educators.";
		g2d.drawString(ADD_LINE, 0, ((int)pageFormat.getImageableHeight())-5);
		g2d.setFont(Font8);

		fontMetrics = g2d.getFontMetrics();
		int position = 5; 
    	int columnCount = table.getColumnCount();
    	String columnName[] = new String[columnCount];
    	int columnPosition[] = new int[columnCount];
		// Matched columns get x positions from 5 upward in table order, advancing by 60, 80, 105,
		// 105 or 97 for entries 1, 2, 3, 11 and 13. Entry 0 is never read. A name matching none of
		// entries 1, 2, 3 and 11 forces a read of entry 13, so headers then needs 14 elements.
		for(int x=0;x<columnCount;x++) {
				columnName[x] = table.getColumnName(x);
				if(columnName[x].equals(headers.elementAt(1).toString())) {
						columnPosition[x] = position; 
						position += 60;
						} else if(columnName[x].equals(headers.elementAt(2).toString())) {
							columnPosition[x] = position; 
							position += 80;	
							} else if(columnName[x].equals(headers.elementAt(3).toString())) {
							columnPosition[x] = position; 
							position += 105;
							} else if(columnName[x].equals(headers.elementAt(11).toString())) {
							columnPosition[x] = position; 
							position += 105;
							} else if(columnName[x].equals(headers.elementAt(13).toString())) {
							columnPosition[x] = position; 
							position += 97;
							}else {
							columnName[x] = "";
							}	
				// Column names are drawn at baseline 0, the top of the printable area after the
				// translate, while rows start at 98.
				g2d.drawString(columnName[x], columnPosition[x], 0);
		}
           
                    g2d.setPaint(Color.black);
                    int linePosition = 98;
                    int counter = 0;
                    int pageBreak = 0;
                    // Page index 1 starts at row 50; index 0 starts at row 0.
                    if(thisPage >= 1) {
                    counter =  maxRowCount*thisPage;
                    }

                    for(int r = counter;r < rowCount;r++) {
                    	// Stops after maxRowCount rows so each page shows its own slice.
                    	if(++pageBreak > maxRowCount) break;
                    	for(int c=0;c<columnCount;c++) {
							// Matched positions start at 5, so a position of 0 marks an unmatched
							// column, whose cells are not drawn.
							if(columnPosition[c] == 0) continue;
							g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition);
						}
						// Every second row is banded, filling 10 units below its baseline across
						// the printable width.
						if((r+1) % 2 == 0) {
		                g2d.setPaint(new Color(230, 255, 232));
		                g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth(), 10);
		                g2d.setPaint(Color.black);
		                }

						linePosition +=10;
                    }

                    // This check follows the drawing, so the header is drawn even for an index at
                    // or past pageCount.
                    if (thisPage >= pageCount) {
                        return NO_SUCH_PAGE;
                    }

                    return PAGE_EXISTS;
                }
       
    	/**
    	 * Returns the date as MM/dd/yyyy followed by a space-padded 12-hour time, 3 seconds ahead
    	 * of now and without an AM/PM marker.
    	 */
    	private String currentSystemDate() {
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
  		SimpleDateFormat timeform = new SimpleDateFormat();
		// formating the date for display purposes
		String dateformat =  "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(GregorianCalendar.SECOND,3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		repdate = currdate+" "+currtime;
		return repdate;
    }
  }
}
