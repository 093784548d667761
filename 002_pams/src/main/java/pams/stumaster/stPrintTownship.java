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

/**
 * Prints a JTable in the default portrait format, 50 rows per page. The first five entries of
 * headers choose which columns are laid out and set their widths.
 */
public class stPrintTownship {

   int pageCount;
   int rowCount = 0;
   final public static int maxRowCount = 50;
   private Font Font18 = new Font ("helvetica", Font.BOLD, 18);
   private Font Font14 = new Font ("helvetica", Font.BOLD, 14);
   private Font Font10 = new Font ("helvetica", Font.BOLD, 10);
   private Font Font8 = new Font ("helvetica", Font.PLAIN, 8);
   private Font Font7 = new Font ("helvetica", Font.PLAIN, 7);
   private Font Font6 = new Font ("helvetica", Font.BOLD, 6);
   private JTable table;
   String school;
   String title;
   Vector headers;

   public stPrintTownship(JTable table, Vector headers, String school, String title) {

	this.table = table;
	this.headers = headers;
	this.school = school;
	this.title = title;
	PrinterJob printJob = PrinterJob.getPrinterJob();
	Book book = new Book();

	// Find the number of records
	// ===========================
	try {
            rowCount = table.getRowCount();
        }catch(Exception e) {
            System.out.println(e);
        }

	pageCount = (rowCount/50);
	// Rounds up, so 101 rows give 3 pages. The divisor must equal FORM_LENGTH.
	if ((rowCount % 50) > 0) pageCount++;

	//Passes the table data to the inner class Document
	//=================================================
	book.append(new Document(table), printJob.defaultPage(), pageCount);

	// pass the book to the print job
	// ==============================
	printJob.setPageable(book);

	// Print the data table
	// ====================
	try {
            // Printing blocks the calling thread, and failures are only logged.
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }

   }
   //===========> End Constructor

   private class Document implements Printable {
	/**
	 * The page being drawn; it follows the requested index.
	 */
	int thisPage = -1;
	JTable table;

   	Document (JTable table){
	this.table = table;
	}

	// Here is the print section
	//==========================
	public int print(Graphics g, PageFormat pageFormat, int page){

	    // The print system may call print more than once for the same page index; thisPage
	    // follows the index, so repeated calls redraw the same page.
	    thisPage = page;

	    Graphics2D g2d = (Graphics2D)g;
	    g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());


	    // insert the date at the upper right hand corner
	    // ===============================================

	    g2d.setFont(Font6);
	    g2d.setPaint(Color.red);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate,(int) dateX, 9);

	    // Insert the Page Number at Center Top of Page
	    // =============================================
	    g2d.setFont(Font10);
	    fontMetrics = g2d.getFontMetrics();
	    final String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;

	    double pageX = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
	    g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

	    // Process the Title of the page
	    // =============================
	    g2d.setFont(Font14);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            // A null title throws here when it is measured.
            double titleX = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(title)/2);
            g2d.drawString(title, (int) titleX, 28);

	    // Insert school name in the upper left hand corner
	    // ==============================
	    g2d.setFont(Font10);
	    g2d.drawString(school, 10, 9);

	    //draw the footer of the pages
	    // ============================
            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
	    // The footer is built from the title, so it says "<title> Report ...".
	    final String ADD_LINE = title+" Report by Brightline - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

	    // draw the table
	    // =========================
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();

	    //Create the data table header
	    // ======================
	    int position = 5;
	    int columnCount = table.getColumnCount();
	    String columnName[] = new String[columnCount];
	    int columnPosition[] = new int[columnCount];

	    for (int x=0; x < columnCount; x++) {
	    	columnName[x] = table.getColumnName(x);
		// headers must hold at least five elements, or elementAt throws. Unmatched columns are
		// blanked and placed at x = 0.
		if (columnName[x].equals(headers.elementAt(0).toString())) {
			columnPosition[x] = position;
			position += 150;
		} else if (columnName[x].equals(headers.elementAt(1).toString())) {
			columnPosition[x] = position;
			position += 25;
		} else if (columnName[x].equals(headers.elementAt(2).toString())) {
			columnPosition[x] = position;
			position += 160;
		} else if (columnName[x].equals(headers.elementAt(3).toString())) {
			columnPosition[x] = position;
			position += 90;
		} else if (columnName[x].equals(headers.elementAt(4).toString())) {
			columnPosition[x] = position;
			position += 50;
		} else {
			columnName[x] = "";
		}
	    g2d.drawString(columnName[x], columnPosition[x], 80);
	    }
	    //End of create headers.


	    //Print the data table
	    // =========================
	    g2d.setPaint(Color.black);
	    final int  FORM_LENGTH = 50;
	    final int  LINE_HEIGHT = 10;
	    int linePosition = 98;
	    int counter = 0;
	    int pageBreak = 0;

	    // Page index n begins at row 50n.
	    if (thisPage >= 1) counter = FORM_LENGTH * thisPage;
	    for(int r=counter;r < rowCount; r++) {
		pageBreak++;
		if(pageBreak <= FORM_LENGTH) {
		    for (int c=0; c < columnCount; c++) {
			// Columns with blanked headers are not drawn, and null cells are left empty.
			if (columnPosition[c] == 0) continue;
			Object value = table.getValueAt(r,c);
			if (value != null) g2d.drawString(value.toString(), columnPosition[c], linePosition);
		    }
		   // =======================================
	   	   // Print a shaded background every 2 lines
		   // =======================================
		   if((r+1)%2 == 0) {
			g2d.setPaint(new Color(230,255,232));
			g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth(), LINE_HEIGHT);
			g2d.setPaint(Color.black);
			}
		    linePosition += LINE_HEIGHT;
		    //===== end pageBreak <= FORM_LENGTH
		} else break;
	    } //end for
	    //===== end of print method
	    if (thisPage >= pageCount) {
		return Printable.NO_SUCH_PAGE;
	    } else{
	   	   return Printable.PAGE_EXISTS;
		}
	}

   //========> Start Utility Method section


	// Utility method returns current system date
	// and time in MM/dd/yyyy hh:mm:ss format.
	// ===========================================
	private String currentSystemDate() {
            String repdate = null;
            String reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            String timeformat = " hh:mm:ss ";

            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            // The time is read 3 seconds ahead, in the 12-hour format with no AM/PM marker.
            realDate.add(Calendar.SECOND, 3);

            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = currdate +" "+currtime;
            return repdate;
	}

    }
}
