package pams.stumaster;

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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * Prints a special education JTable in landscape, 35 rows per page. Column widths are keyed by
 * header names, and a fixed set of column indexes is skipped.
 */
public class stPrintSpedReport {

   int pageCount;
   int rowCount = 0;
   final public static int maxRowCount = 35;
   private Font Font18 = new Font ("helvetica", Font.BOLD, 18);
   private Font Font10 = new Font ("helvetica", Font.BOLD, 10);
   private Font Font8 = new Font ("helvetica", Font.PLAIN, 8);
   private Font Font7 = new Font ("helvetica", Font.PLAIN, 7);
   private Font Font6 = new Font ("helvetica", Font.BOLD, 6);
   private JTable table;
   int type;
   String school;

   // --------
   // Constructor
   // --------
   public stPrintSpedReport(JTable table, String school) {

	this.table = table;
	this.school = school;

	//Get the printer job
        // --------------------------------------------------------
	PrinterJob printJob = PrinterJob.getPrinterJob();

	//set the landscape option
	//---------------------------
	PageFormat landscape = printJob.defaultPage();
	landscape.setOrientation(PageFormat.LANDSCAPE);

	//Create a book object
        // --------------------------------------------------------
	Book book = new Book();

	// Find the number of records
	// ---------------------------------
	try {
            rowCount = table.getRowCount();
        } catch(Exception e) {
            System.out.println(e);
        }

	// calculate the number of pages
	// -----------------------------------
	pageCount = (rowCount/35);
	// Rounds up, so 36 rows give 2 pages. The divisor must equal FORM_LENGTH in print.
	if ((rowCount % 35) > 0) pageCount++;

	//Passes the table data to the inner class
	// -------------------------------
	book.append(new Document(table), landscape, pageCount);

	// pass the book to the print job
	// --------------------------------
	printJob.setPageable(book);

	// Print the data table
	// -----------------------------------
	try {
            // Blocks until the job finishes. Exceptions are printed and not passed on.
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }

   }

   //-------------------------
   // Inner Class Document
   //-------------------------
   private class Document implements Printable {
	/**
	 * thisPage follows the requested page index, so a repeated render of one page draws the same
	 * rows.
	 */
	int thisPage = -1;
	JTable table;

   	Document (JTable table) {
	this.table = table;
	}

	// Here is the print section
	// ----------------------------------------
	public int print(Graphics g, PageFormat pageFormat, int page){

	    // The print system may call print more than once for the same page index; thisPage
	    // follows the index, so repeated calls redraw the same page.
	    thisPage = page;

	    Graphics2D g2d = (Graphics2D)g;
	    g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
	    g2d.setStroke(new BasicStroke(1));


	    // Draw border around header
	    // ----------------------------------------
	    double positionY = 54;
	    // Outlines the header band, which runs 54 units down from the imageable origin.
	    Rectangle2D.Double border = new Rectangle2D.Double(
		0.0, 0.0, pageFormat.getImageableWidth(), positionY);
	    g2d.draw(border);

	    // insert the date at the upper right hand corner
	    // ----------------------------------------
	    g2d.setFont(Font6);
	    g2d.setPaint(Color.red);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate,(int) dateX, 9);

	    // Insert the Page Number at Center Top of Page
	    // ----------------------------------------
	    g2d.setFont(Font10);
	    fontMetrics = g2d.getFontMetrics();
	    // Shows a 1-based page number out of the pageCount computed in the constructor.
	    final String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
	    double pageX = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
	    g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

	    // Add the report title
	    // ----------------------------------------
            g2d.setFont(Font18);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            double titleX = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth("Special Education List Report")/2);
            g2d.drawString("Special Education List Report", (int) titleX, 28);

	    // Insert the school name in the upper left hand corner
	    // ----------------------------------------
	    g2d.setFont(Font8);
	    g2d.drawString(school, 10, 9);

	    g2d.drawString("Data from special education",10, 50);


	    // Insert the signature line at the lower left hand corner
	    // ----------------------------------------
	    g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
	    final String ADD_LINE = "Special Education List Report by Brightline - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

	    // Begin printing the data table
	    //
	    // ---------------------------------
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();

	    //Create the data table header
	    // ---------------------------------
	    int position = 5;
	    int columnCount = table.getColumnCount();
	    String columnName[] = new String[columnCount];
	    int columnPosition[] = new int[columnCount];

	    // Recognised headers are placed left to right with fixed widths. Any other header is
	    // blanked and left at x = 0.
	    for (int x=0; x < columnCount; x++) {
	    	columnName[x] = table.getColumnName(x);
		if (columnName[x].equals("Student Name")) {
			columnPosition[x] = position;
			position += 110;
		} else if (columnName[x].equals("GR")) {
			columnPosition[x] = position;
			position += 18;
		} else if (columnName[x].equals("IEP Date")) {
			columnPosition[x] = position;
			position += 43;
		} else if (columnName[x].equals("Entry Date")) {
			columnPosition[x] = position;
			position += 45;
		} else if (columnName[x].equals("Exit Date")) {
			columnPosition[x] = position;
			position += 43;
		} else if (columnName[x].equals("SV1")) {
			columnPosition[x] = position;
			position += 23;
		} else if (columnName[x].equals("Exit1")) {
			columnPosition[x] = position;
			position += 42;
		} else if (columnName[x].equals("SV2")) {
			columnPosition[x] = position;
			position += 23;
		} else if (columnName[x].equals("Exit2")) {
			columnPosition[x] = position;
			position += 42;
		} else if (columnName[x].equals("SV3")) {
			columnPosition[x] = position;
			position += 23;
		} else if (columnName[x].equals("Exit3")) {
			columnPosition[x] = position;
			position += 42;
		} else if (columnName[x].equals("SV4")) {
			columnPosition[x] = position;
			position += 23;
		} else if (columnName[x].equals("Exit4")) {
			columnPosition[x] = position;
			position += 42;
		} else if (columnName[x].equals("SV5")) {
			columnPosition[x] = position;
			position += 23;
		} else if (columnName[x].equals("Exit5")) {
			columnPosition[x] = position;
			position += 42;
		} else if (columnName[x].equals("SV6")) {
			columnPosition[x] = position;
			position += 23;
		} else if (columnName[x].equals("Exit6")) {
			columnPosition[x] = position;
			position += 42;
		} else {
			columnName[x] = "";
		}
	    g2d.drawString(columnName[x], columnPosition[x], 80);
	    } //-----> end for x


	    //Print the data table
	    // ---------------------------------
	    g2d.setPaint(Color.black);
	    final int  FORM_LENGTH = 35;
	    final int  LINE_HEIGHT = 10;
	    int linePosition = 98;
	    int counter = 0;
	    int pageBreak = 0;

	    // Page index n starts at row 35n, so index 1 starts at row 35.
	    if (thisPage >= 1) counter = FORM_LENGTH * thisPage;
	    for(int r=counter;r < rowCount; r++) {
		pageBreak++;
		if(pageBreak <= FORM_LENGTH) {
		    for (int c=0; c < columnCount; c++) {
			if (c==0) {
				// The first column is trimmed, and text longer than 20 characters keeps only 19,
				// so 25 characters print as 19.
				String t = table.getValueAt(r,c).toString().trim();
				if(t.length() > 20) t = t.substring(0,19);
				g2d.drawString(t, columnPosition[c], linePosition);
			}else if (
				(c==1) ||
				(c==7) ||
				(c==10) ||
				(c==13) ||
				(c==16) ||
				(c==19) ||
				(c==22)){
			   // These columns never get a cell drawn. Their headers still print if their names
			   // are recognised.
			   continue;
			} else {
				// A null cell throws a NullPointerException here.
				g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition);
		        } // else

		    }//---> end for c
		   // -------------------------------------------------
	   	   // Print a shaded background every 2 lines
		   // -------------------------------------------------
		   if((r+1)%2 == 0) {
			g2d.setPaint(new Color(230,255,232));
			g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth(), LINE_HEIGHT);
			g2d.setPaint(Color.black);
			}
		    linePosition += LINE_HEIGHT;
		}//--> end if
		else break;
	    } //--- end for
	    //--- end of print method
	    if (thisPage >= pageCount) {
		return Printable.NO_SUCH_PAGE;
	    } else{
	   	   return Printable.PAGE_EXISTS;
		}
	}

	// Utility method returns current system date
	// and time in MM/dd/yyyy hh:mm:ss format.
	// ----------------------------------------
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
            // The printed time is 3 seconds ahead of the clock. hh is the 12-hour format and
            // carries no AM/PM marker.
            realDate.add(Calendar.SECOND, 3);

            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = currdate +" "+currtime;
            return repdate;
        }//===> end currentSystemDate

    }//===========> end Document
}
