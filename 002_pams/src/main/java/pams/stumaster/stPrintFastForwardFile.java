/*
 * Sends a JTable to the default printer as soon as the object is built, as a portrait report of at
 * most maxRowCount rows per page. The constructor fixes rowCount and pageCount, wraps an inner
 * Document painter in a Book of pageCount pages and starts the job. The print system then calls
 * Document.print for each page index. Document reads the outer fields (fonts, title, school,
 * headers, rowCount, pageCount) and draws a header band, the names of columns whose text equals
 * one of the first eight header entries, and that page's slice of rows.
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
import java.util.Objects;
import java.util.Vector;

import javax.swing.JTable;

/**
 * stPrintFastForwardFile prints a table and headers to a
 * sized paper.
 * @see javax.swing.JTable
 * @see java.util.Vector
 */
public class stPrintFastForwardFile  {

	/**
	 * Number of pages handed to the Book, also shown as the "of N" total in each page header.
	 */
	int pageCount;
	int rowCount = 0;
	/**
	 * Rows drawn per page; both the page count and each page's first row index derive from it.
	 */
	public static final	int maxRowCount = 50;
	private Font Font18 = new Font("helvetica",Font.BOLD,18); 
	private Font Font14 = new Font("helvetica",Font.BOLD,14); 
	private Font Font10 = new Font("helvetica",Font.BOLD,10); 
	private Font Font8 = new Font("helvetica",Font.PLAIN,8); 
	private Font Font7 = new Font("helvetica",Font.PLAIN,7); 	
	private Font Font6 = new Font("helvetica",Font.BOLD,6);
	private JTable table = null;
	String school;
	String title;
	Vector headers = null;

	public stPrintFastForwardFile(JTable table, Vector headers, String school, String title)  {
		this.table = table;
		this.headers = headers;
		this.title = title;
		this.school = school;
		
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book 			= new Book();
		try {
		// If reading the row count throws, rowCount stays 0, so pageCount below is 0 as well.
		rowCount  = table.getRowCount();
		} catch (Exception e) {
			System.out.println(e);
		}

		// Ceiling division: 120 rows give 120/50 = 2 with remainder 20, so pageCount becomes 3.
		pageCount = rowCount / maxRowCount;
		if ((rowCount % maxRowCount) > 0) pageCount++;

		// Every page uses the same painter and the printer's default page format; the painter
		// tells pages apart only by the index passed to print.
		book.append(new Document(table), printJob.defaultPage(), pageCount);
		
		printJob.setPageable(book);
		try {     
             // Printing starts from the constructor, so creating the object is enough to print;
             // failures are only reported as a stack trace.
             printJob.print();	
    	} catch (Exception PrintException) {
    		PrintException.printStackTrace();
   		}
	
}

private class Document implements Printable {

	/**
	 * thisPage is the zero-based page actually being drawn.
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
		
		
		// Moves the origin to the printable area's corner, so all coordinates below are relative
		// to it.
		g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		g2d.setFont(Font6);
		g2d.setPaint(Color.red);
		String curDate =  currentSystemDate();
		FontMetrics fontMetrics = g2d.getFontMetrics();
		// Right-aligns the date so it ends 9 units short of the printable width.
		double dateX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
		g2d.drawString(curDate, (int)dateX, 9);
		g2d.setFont(Font10);
		fontMetrics = g2d.getFontMetrics();
		String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
		// Centres the text by subtracting half its measured width, halved with integer division,
		// from half the printable width.
		double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
		g2d.drawString(PAGE_NUMBER, (int)pageX, 70);
		g2d.setFont(Font14);
		g2d.setPaint(Color.blue);
		fontMetrics = g2d.getFontMetrics();
		double titleX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(title)/2;
		g2d.drawString(title, (int)titleX, 28);
		g2d.setFont(Font10);
		g2d.drawString(school, 10, 9);
		g2d.setPaint(Color.blue);
		g2d.setFont(Font6);
		fontMetrics = g2d.getFontMetrics();
		String ADD_LINE =  title+" Report by Examplesoft - Software that Empowers Educators.";
		// Footer baseline sits 5 units above the bottom of the printable area.
		g2d.drawString(ADD_LINE, 0, ((int)pageFormat.getImageableHeight())-5);
		g2d.setFont(Font8);

		fontMetrics = g2d.getFontMetrics();
		int position = 5; 
    	int columnCount = table.getColumnCount();
    	String columnName[] = new String[columnCount];
    	int columnPosition[] = new int[columnCount];
		// Lays out columns left to right in table order, not header order: a name equal to header
		// entry 0..7 takes the next x position and advances it by that entry's fixed width, so a
		// first match on entry 0 sits at 5 and the next match at 105. A name matching none is
		// blanked and keeps position 0. Entry 7 is read whenever a name matches none of entries
		// 0..6, so headers then needs at least eight elements.
		for(int x=0;x<columnCount;x++) {
				columnName[x] = table.getColumnName(x);
				if(columnName[x].equals(headers.elementAt(0).toString())) {
						columnPosition[x] = position; 
						position += 100;
						} else if(columnName[x].equals(headers.elementAt(1).toString())) {
							columnPosition[x] = position; 
							position += 100;	
							} else if(columnName[x].equals(headers.elementAt(2).toString())) {
							columnPosition[x] = position; 
							position += 30;
							} else if(columnName[x].equals(headers.elementAt(3).toString())) {
							columnPosition[x] = position; 
							position += 70;
							} else if(columnName[x].equals(headers.elementAt(4).toString())) {
							columnPosition[x] = position; 
							position += 70;
							} else if(columnName[x].equals(headers.elementAt(5).toString())) {
							columnPosition[x] = position; 
							position += 30;
							} else if(columnName[x].equals(headers.elementAt(6).toString())) {
							columnPosition[x] = position; 
							position += 30;
							} else if(columnName[x].equals(headers.elementAt(7).toString())) {
							columnPosition[x] = position; 
							position += 30;
							}else {
							columnName[x] = "";
							}	
				g2d.drawString(columnName[x], columnPosition[x], 80);
		}
           
                    g2d.setPaint(Color.black);
                    int linePosition = 98;
                    int counter = 0;
                    int pageBreak = 0;
                    // First row of this page: page index 2 starts at row 100 and draws rows
                    // 100..149, or up to rowCount if that comes first.
                    if(thisPage >= 1) {
                    counter =  maxRowCount*thisPage;
                    }

                    for(int r = counter;r < rowCount;r++) {
                    	// pageBreak counts the rows drawn on this page and ends the loop after
                    	// maxRowCount of them.
                    	if(++pageBreak > maxRowCount) break;
                    	for(int c=0;c<columnCount;c++) {
							// Null cells print as an empty string.
							g2d.drawString(Objects.toString(table.getValueAt(r,c), ""), columnPosition[c], linePosition);
						}
						// Shades each row with an odd zero-based index. The band runs 10 units
						// down from this row's baseline, which is the space the next row's text is
						// drawn into afterwards.
						if((r+1) % 2 == 0) {
		                g2d.setPaint(new Color(230, 255, 232));
		                g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth(), 10);
		                g2d.setPaint(Color.black);
		                }

						linePosition +=10;
                    }

                    // The range check runs only after drawing, so an out-of-range index is still
                    // drawn on before NO_SUCH_PAGE is returned.
                    if (thisPage >= pageCount) {
                        return NO_SUCH_PAGE;
                    }

                    return PAGE_EXISTS;
                }
       
    	/**
    	 * Builds the stamp from an MM/dd/yyyy date, a space, and a 12-hour hh:mm:ss time padded
    	 * with spaces on both sides. The time is taken 3 seconds ahead of the clock and has no
    	 * AM/PM marker.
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
