/*
 * Prints the rows of a Swing table as a landscape special-code report, and does all of it inside
 * the constructor. The constructor counts the rows, splits them into pages of 35, and registers a
 * Printable in a Book for that many pages. It then starts the print job. The print system calls
 * Document.print for each page index, and each call redraws the header, lays out the recognised
 * columns left to right and draws that page's slice of rows. pageCount and socialFlag are set by
 * the constructor and read by print through the enclosing instance.
 */
package pams.stumaster;

import java.awt.BasicStroke;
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

import javax.swing.JTable;

public class stPrintSpecCode {

   /**
    * Number of pages given to the Book; it is also the total in each "PAGE n of m" header and the
    * bound for the NO_SUCH_PAGE check.
    */
   int pageCount;
   int rowCount = 0;
   boolean socialFlag = true;
   /**
    * Matches the 35 written literally in the constructor and FORM_LENGTH in print; those copies
    * must stay equal or the page totals and row slices disagree.
    */
   final public static int maxRowCount = 35;
   private Font Font18 = new Font ("helvetica", Font.BOLD, 18);
   private Font Font14 = new Font ("helvetica", Font.BOLD, 14);
   private Font Font10 = new Font ("helvetica", Font.BOLD, 10);
   private Font Font8 = new Font ("helvetica", Font.PLAIN, 8);
   private Font Font7 = new Font ("helvetica", Font.PLAIN, 7);
   private Font Font6 = new Font ("helvetica", Font.BOLD, 6);
   private JTable table;
   String codeName;
   String school;
   int type;

   //============> Begin Constructor
   public stPrintSpecCode(JTable table, boolean socialFlag, String codeName, String school) {

	this.table = table;
	// When true the SSN column is laid out and Phone is blanked; when false it is the reverse.
	this.socialFlag = socialFlag;
	this.codeName = codeName;
	this.school = school;
	PrinterJob printJob = PrinterJob.getPrinterJob();
	PageFormat landscape = printJob.defaultPage();
	landscape.setOrientation(PageFormat.LANDSCAPE);
	Book book = new Book();

	// Find the number of records
	// ===========================
	try {
            // If reading the count throws, the error is printed and rowCount stays 0, which yields
            // zero pages.
            rowCount = table.getRowCount();
        }catch(Exception e) {
            System.out.println(e);
        }

	// calculate the number of pages
	// =============================
	pageCount = (rowCount/35);
	// Rounds up: 71 rows give 71/35 = 2 with remainder 1, so 3 pages; 70 rows give exactly 2; 0
	// rows give 0, and the book then holds no pages.
	if ((rowCount % 35) > 0) pageCount++;

	//Passes the table data to the inner class Document
	//=================================================
	book.append(new Document(table), landscape, pageCount);

	// pass the book to the print job
	// ==============================
	printJob.setPageable(book);

	// Print the data table
	// ====================
	try {
            // Any failure from the job is only printed, and the constructor still returns
            // normally.
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }

   }

   //===========> End Constructor

   private class Document implements Printable {
	/**
	 * thisPage follows the page index, so a repeated call for the same index keeps the same rows.
	 */
	int thisPage = -1;
	/**
	 * Cells are read from this table at print time, while rowCount was fixed once in the
	 * constructor.
	 */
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
	    g2d.translate(pageFormat.getImageableY(), pageFormat.getImageableX());
	    g2d.setStroke(new BasicStroke(1));


	    // build the header on every page
	    double positionY = 54;

	    // insert the date at the upper right hand corner
	    // ===============================================

	    g2d.setFont(Font6);
	    g2d.setPaint(Color.red);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-aligns the timestamp so that its end sits 9 points inside the imageable width.
            double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate,(int) dateX, 9);

	    // Insert the Page Number at Center Top of Page
	    // =============================================
	    g2d.setFont(Font10);
	    fontMetrics = g2d.getFontMetrics();
	    final String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
	    double pageX = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
	    g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

	    // Title and school name
	    // ======================
	    g2d.setFont(Font14);
	    g2d.setPaint(Color.blue);
	    fontMetrics = g2d.getFontMetrics();
	    double titleX = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth("Special Code Report")/2);
	    g2d.drawString("Special Code Report", (int) titleX, 28);
	    codeName.trim();
	    g2d.setFont(Font10);
	    titleX = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(codeName)/2);
	    g2d.drawString(codeName, (int) titleX, 40);
	    g2d.drawString("School:  "+school, 10, 9);

	    // Insert the signature line at the lower left hand corner
	    // =======================================================

	    g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
	    final String ADD_LINE = "   Special Code by Brightline - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

	    //Set the font for the data table
	    // ===================================
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();


	    //Create the data table header
	    // ======================
	    int position = 5;
	    int columnCount = table.getColumnCount();
	    String columnName[] = new String[columnCount];
	    int columnPosition[] = new int[columnCount];

	    // Columns are placed in the table's own order: each recognised name takes the current x
	    // and pushes x right by its width, so Site, Student Name and ID in that order land at 5,
	    // 25 and 155. Unrecognised names keep x 0.
	    for (int x=0; x < columnCount; x++) {
	    	columnName[x] = table.getColumnName(x);
		if (columnName[x].equals("Site")) {
			columnPosition[x] = position;
			position += 20;
		} else if (columnName[x].equals("Student Name")) {
			columnPosition[x] = position;
			position += 130;
		} else if (columnName[x].equals("ID")) {
			columnPosition[x] = position;
			position += 40;
		} else if (columnName[x].equals("GR")) {
			columnPosition[x] = position;
			position += 20;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("HmRm Teach")) {
			columnPosition[x] = position;
			position += 60;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("Eth")) {
			columnPosition[x] = position;
			position += 20;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("GD")) {
			columnPosition[x] = position;
			position += 20;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("ECD")) {
			columnPosition[x] = position;
			position += 25;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("EDate")) {
			columnPosition[x] = position;
			position += 50;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("LCD")) {
			columnPosition[x] = position;
			position += 25;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("LDate")) {
			columnPosition[x] = position;
			position += 50;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("LuCd")) {
			columnPosition[x] = position;
			position += 25;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("Phone") && !socialFlag) {
			columnPosition[x] = position;
			position += 55;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("SSN") && socialFlag) {
			columnPosition[x] = position;
			position += 55;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("State Id")) {
			columnPosition[x] = position;
			position += 55;
			columnName[x] = columnName[x];
		} else if (columnName[x].equals("Sp Cd")) {
			columnPosition[x] = position;
			position += 60;
			columnName[x] = columnName[x];
		} else {
			// A blanked name draws as an empty header, and the data loop also skips this column.
			columnName[x] = "";
		}
	    g2d.drawString(columnName[x], columnPosition[x], 80);
	    } //end for x


	    //Print the data table
	    // =========================
	    g2d.setPaint(Color.black);
	    // Header names sit at y 80 and the first data row at 98, so the 35th row's baseline is 98
	    // + 34*10 = 438.
	    final int  FORM_LENGTH = 35;
	    final int  LINE_HEIGHT = 10;
	    int linePosition = 98;
	    int counter = 0;
	    int pageBreak = 0;

	    // Page index p starts at row 35p; index 2 begins at row 70 and, limited by pageBreak,
	    // draws rows 70 to 104 at most, stopping early at rowCount.
	    if (thisPage >= 1) counter = FORM_LENGTH * thisPage;
	    for(int r=counter;r < rowCount; r++) {
		pageBreak++;
		if(pageBreak <= FORM_LENGTH) {
		    for (int c=0; c < columnCount; c++) {
			// Column 0 is never drawn, even when its header is recognised.
			if (c != 0 && !columnName[c].equals("")) {
		            // Column index 5 is cut to 9 characters once it reaches 10: a 10-character
		            // value keeps its first 9, and a 9-character value is unchanged.
		            if(c == 5) {
		            	String t = table.getValueAt(r,c).toString();
		            	if(t.length() >= 10) {
		    			t = t.substring(0,9);
		    		}
		        g2d.drawString(t, columnPosition[c], linePosition);
		        } else {
			g2d.drawString(table.getValueAt(r,c).toString(), columnPosition[c], linePosition);
			}
			}
		    }
		   // =======================================
	   	   // Print a shaded background every 2 lines
		   // =======================================
		   if((r+1)%2 == 0) {
			// Rows with odd index r are shaded; because pages start at multiples of 35, the first
			// row is unshaded on page 1 and shaded on page 2. The band is filled after the text,
			// from the baseline down one line height.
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
		// The check runs after drawing, so an out-of-range index still has the header painted
		// before it is reported as absent.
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
            // The timestamp is taken 3 seconds ahead of the current clock.
            realDate.add(Calendar.SECOND, 3);

            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            // The time pattern carries its own leading and trailing space, so the result has two
            // spaces between date and time and ends in a space; hh is a 12-hour field with no
            // AM/PM marker.
            repdate = currdate +" "+currtime;
            return repdate;
	}

    }
}
