/*
 * Sends a JTable to the default printer in landscape as soon as the object is built, at most 46
 * rows per page, with a footer that carries setupinfo. The constructor sets rowCount and
 * pageCount, then places the inner Document painter in a Book with a landscape format and prints.
 * Document draws in page coordinates inside a fixed clip rectangle. Column positions and header
 * lengths come from each table column's current width, and when the table has more than eight
 * columns the last ones are left out.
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
 * stPrintLaGearupFile prints a table and headers to a
 * sized paper.
 * @see javax.swing.JTable
 * @see java.util.Vector
 */
public class stPrintLaGearupFile  {

	int pageCount;
	int rowCount = 0;
	/**
	 * Rows per page: 100 rows give 100/46 = 2 with remainder 8, so 3 pages.
	 */
	public static final	int maxRowCount = 46;
	private Font Font18 = new Font("helvetica",Font.PLAIN,18); 
	private Font Font8a = new Font("helvetica",Font.BOLD,8); 
	private Font Font14 = new Font("helvetica",Font.BOLD,14); 
	private Font Font10 = new Font("helvetica",Font.BOLD,10); 
	private Font Font8 = new Font("helvetica",Font.PLAIN,8); 
	private Font Font7 = new Font("helvetica",Font.PLAIN,7); 	
	private Font Font6 = new Font("helvetica",Font.BOLD,6);
	private JTable table = null;
	String school = null;
	String title = null;
	String setupinfo = null;
	Vector headers = null;

	public stPrintLaGearupFile(JTable table, Vector headers, String school, String title, String setupinfo)  {
		this.table = table;
		this.headers = headers;
		this.title = title;
		this.school = school;
		this.setupinfo = setupinfo;
		
		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book 			= new Book();
		try {
		// If this throws, rowCount stays 0 and so does pageCount.
		rowCount  = table.getRowCount();
		} catch (Exception e) {
			System.out.println(e);
		}

		pageCount = rowCount / maxRowCount;
		if ((rowCount % maxRowCount) > 0) pageCount++;

		
		// The default format is switched to landscape and shared by every page of the Book.
		PageFormat landscape = printJob.defaultPage();
		landscape.setOrientation(PageFormat.LANDSCAPE);
 
		book.append(new Document(table), landscape, pageCount);
		
		printJob.setPageable(book);

		try {     
             // Printing is started here, and errors are only reported as a stack trace.
             printJob.print();	
    	} catch (Exception PrintException) {
    		PrintException.printStackTrace();
   		}
	
}

private class Document implements Printable {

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
		// Limits drawing to a rectangle with corner (36,42), 754 wide and 588 high. No translate
		// is applied, so the coordinates below are page coordinates.
		g2d.setClip(36,42,754,588);
		
		g2d.setFont(Font7);
		String curDate =  currentSystemDate();
		FontMetrics fontMetrics = g2d.getFontMetrics();
		// The right-aligned position is shifted 106 units right when drawn, and the same x is
		// reused for the report tag one line lower.
		double dateX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate)+9);
		g2d.drawString(curDate, (int)dateX+106, 51);
		g2d.setFont(Font7);
		fontMetrics = g2d.getFontMetrics();
		String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
		double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
		g2d.drawString(PAGE_NUMBER, 36, 61);
		g2d.drawString("stLaGearup", (int)dateX+106, 61);
		g2d.setFont(Font10);
		fontMetrics = g2d.getFontMetrics();
		double titleX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(title)/2;
		g2d.drawString(title, (int)titleX+70, 61);
		g2d.setFont(Font7);
		g2d.drawString(school, 36, 51);
		g2d.setFont(Font6);
		fontMetrics = g2d.getFontMetrics();
		String ADD_LINE =   " Report by Examplesoft - Software that Empowers Educators.        ";
		ADD_LINE +=  "Setup: "+setupinfo;
		g2d.drawString(ADD_LINE, 36, 578);
		g2d.setFont(Font8a);

		fontMetrics = g2d.getFontMetrics();
		int position = 36; 
    	int columnCount = table.getColumnCount();
    	// Drops trailing columns: 9 become 8, and 14 become 13 and then 10. 13 become 12 and stay
    	// there, since the second test sees 12.
    	if(columnCount>8) columnCount--;
    	if(columnCount>12) columnCount-=3;
    	String columnName[] = new String[columnCount];
    	int columnPosition[] = new int[columnCount];
    	int columnWidth[] = new int[columnCount];
    	int colWidth=0;
		for(int x=0;x<columnCount;x++) {
				columnName[x] = table.getColumnName(x);
				columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();	
				columnPosition[x] = position; 
				// The advance is the column's on-screen width divided by 7 with integer division,
				// then times 5: a 75-wide column gives 10 × 5 = 50 units.
				position += columnWidth[x] / 7 * 5;
				// colWidth is the number of header characters allowed: 75/7 = 10, so a
				// 12-character name is cut to its first 9.
				colWidth = (columnWidth[x] / 7);
				// shorten headers that are wider than their column
				if(columnName[x].length() > colWidth) {
					// Math.max keeps the end index at 0 for columns narrower than 7, yielding an
					// empty header rather than a negative index.
					columnName[x] = columnName[x].substring(0,Math.max(colWidth-1, 0));
					}
				g2d.drawString(columnName[x], columnPosition[x], 82);
				// The rule under the headers is drawn again at the same coordinates on each pass.
				g2d.drawLine(30, 87, 774, 87);
		}
           
                    g2d.setFont(Font8);
                    g2d.setPaint(Color.black);
                    int linePosition = 100;
                    int counter = 0;
                    int pageBreak = 0;
                    // First row of the page: index 1 starts at row 46, index 2 at row 92.
                    if(thisPage >= 1) {
                    counter =  maxRowCount*thisPage;
                    }

                    for(int r = counter;r < rowCount;r++) {
                    	if(++pageBreak > maxRowCount) break;
                    	for(int c=0;c<columnCount;c++) {
							// Null cells print as an empty string.
							g2d.drawString(java.util.Objects.toString(table.getValueAt(r,c), ""), columnPosition[c], linePosition);
						}
						// Bands every second row; the fill starts at x 0 and is cut to the clip
						// rectangle set above.
						if((r+1) % 2 == 0) {
		                g2d.setPaint(new Color(230, 255, 232));
		                g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth(), 10);
		                g2d.setPaint(Color.black);
		                }

						linePosition +=10;
                    }

                    // Checked only after drawing, so an out-of-range index still gets a header
                    // before NO_SUCH_PAGE.
                    if (thisPage >= pageCount) {
                        return NO_SUCH_PAGE;
                    }

                    return PAGE_EXISTS;
                }
       
    	/**
    	 * Formats the current time plus 3 seconds as an MM/dd/yyyy date and a 12-hour time with no
    	 * AM/PM marker, joined with spaces.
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
