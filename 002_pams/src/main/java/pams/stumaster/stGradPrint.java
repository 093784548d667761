/*
 * Prints the table rows from start up to end as a school graduation or certificate list, with two
 * side-by-side columns of up to 30 rows on each printed page. The constructor stores the header
 * strings and the row range, computes how many pages are needed, registers one Printable in a Book
 * for that many pages and starts printing at once. The inner printer reads the outer fields
 * (start, rowCount, pageCount, school and the header strings) to draw the header, the legend, the
 * column headings and that page's rows. rowCount first holds the number of rows and is then reset
 * to end, so it becomes the exclusive upper row index during printing.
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

/**
FUNCTION:	Prints a graduation list, two columns of students per page.
PARAMETERS:	table - the table you want to print.
	   	start, end - the row range to print.
**/

public class stGradPrint {
 
  	    int pageCount;
		int rowCount = 0;
	    /**
	     * Rows in one printed column; a full page holds twice this many rows.
	     */
	    public static final int maxRowCount = 30;
		
		
     	 private Font Font18 = new Font ("helvetica", Font.BOLD, 18);
    	 private Font Font12 = new Font ("helvetica", Font.BOLD, 12);
	 	 private Font Font10 = new Font ("helvetica", Font.BOLD, 10);
 	 	 private Font Font8b = new Font ("helvetica", Font.BOLD, 8);
 	 	 private Font Font8 = new Font ("helvetica", Font.PLAIN, 8);
 		 private Font Font7 = new Font ("helvetica", Font.PLAIN, 7);
 	 	 private Font Font6 = new Font ("helvetica", Font.BOLD, 6);
	
  		 private JTable table;
		 String month, year, school, district, prin, phone, grad;
	     int start, end;
		 
	
	public stGradPrint(JTable table, String school, String district, int start, int end, String year, String prin, String phone, String grad) {

	this.table = table;
    this.school = school;
    // Only the parameter is trimmed here; the stored field is trimmed later, inside print.
    school = school.trim();
    this.district = district;
	this.grad = grad;
	
	this.start = start;
	this.end = end;
    this.year = year;
    this.prin = prin;
    this.phone = phone;
  
       
    PrinterJob printJob = PrinterJob.getPrinterJob();
	Book book = new Book();	
	 
	try {
	 System.out.println("sTee " + start + " ENee " + end);
	// Number of rows to print; for example, start 0 and end 70 give 70.
	rowCount = end - start;
	System.out.println("rxc " + rowCount);
    	} catch (Exception e) {
		System.out.println(e);
		}
		
	// Each printed page holds two columns of maxRowCount rows
	pageCount = ((rowCount/maxRowCount));
	 if((rowCount % maxRowCount) > 0 ) {
        pageCount += 1;
        }
	 int hold = pageCount;
	 if(pageCount > 1) {
			pageCount = (pageCount /2);
	 }
		
	 if(((hold % 2) > 0) && (hold > 1)) {
		pageCount = pageCount + 1;
	 }
		
		
	 
	// From here on, rowCount is the exclusive end index used by the row loops in print.
	rowCount = end;
		  // The same Document renders every page, using the printer's default page format, for
		  // pageCount pages.
		  book.append(new Document(table), printJob.defaultPage(), pageCount);
	
	printJob.setPageable(book);

    	try {
    		printJob.print();
    		} catch (Exception e)
        		{e.printStackTrace();
        	}

}


private class Document
    		   	implements Printable {
  	
	int thisPage = -1;
	JTable table;
	
	Document (JTable table) {
		this.table = table;
	}
	
	public int print (Graphics g, PageFormat pageFormat, int page) {
		// The print system may call print more than once for the same page index; thisPage
		// follows the index, so repeated calls redraw the same page.
		thisPage = page;
		
	Graphics2D    g2d    = (Graphics2D) g;
	// Limits drawing to a 612 by 762 point area starting at (30, 72).
	g2d.setClip(30,72,612,762);
	g2d.setStroke(new BasicStroke(1f));
	g2d.setFont(Font6);
	g2d.setPaint(Color.red);
    
	// Date stamp
  	String curDate = currentSystemDate();
	FontMetrics fontMetrics = g2d.getFontMetrics();
	// Right-aligns the text so that it ends at x = 590.
	double dateX = 600-(fontMetrics.stringWidth(curDate) + 10);
	g2d.drawString(curDate,(int)dateX, 81);
    
	// Program name
  	String PROGRAM_ID = "stGradPrint";
	dateX = 600-(fontMetrics.stringWidth(PROGRAM_ID) + 10);
	g2d.drawString(PROGRAM_ID,(int)dateX, 91);
    
	g2d.setFont(Font8b);
     
    String ADD_LINE = "School Year: " + year;
	g2d.drawString(ADD_LINE, 44, 80); 
	
	fontMetrics = g2d.getFontMetrics();
	// Centers the text around x = 306 by subtracting half its width.
	double pageX2 = 306-(fontMetrics.stringWidth("District: " + district)/2);
	ADD_LINE = "District: " + district;
	g2d.drawString(ADD_LINE,(int)pageX2, 80); 
	g2d.setFont(Font8);  
	fontMetrics = g2d.getFontMetrics();
	double pageX3 = 306-(fontMetrics.stringWidth("Graduation Date:  " + grad)/2);
	ADD_LINE = "Graduation Date:  " + grad;
	g2d.drawString(ADD_LINE,(int)pageX3, 105); 
	
	final String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
	double pageX = 306-(fontMetrics.stringWidth(PAGE_NUMBER)/2);
	g2d.drawString(PAGE_NUMBER,(int)pageX, 112); 
	g2d.setFont(Font8b);  
	fontMetrics = g2d.getFontMetrics();
    ADD_LINE = stGradPrint.this.phone;
	g2d.drawString(ADD_LINE, 44, 107);
	
	dateX = 600-(fontMetrics.stringWidth(stGradPrint.this.prin) + 10);
	g2d.drawString(stGradPrint.this.prin,(int)dateX, 107);
    g2d.setFont(Font12);
    fontMetrics = g2d.getFontMetrics();
	
    school = school.trim();
	// The title depends on whether the third column is named "CA".
	if (table.getColumnName(2).equals("CA")) {
    	double titleX = 306-(fontMetrics.stringWidth(stGradPrint.this.school +" Certificate of Achievement List")/2);
    	g2d.drawString(stGradPrint.this.school + " Certificate of Achievement List",(int)titleX-0, 95); 
    } else {
		double titleX = 306-(fontMetrics.stringWidth(stGradPrint.this.school +" Prospective Graduation List")/2);
    	g2d.drawString(stGradPrint.this.school + " Prospective Graduation List",(int)titleX-0, 95); 
	}
    
	g2d.setPaint(Color.blue);
	g2d.setFont(Font6);  
	fontMetrics = g2d.getFontMetrics();
	ADD_LINE = "Transaction Journal by Examplesoft - Software that Empowers Educators.  HR = Honor Students.  EG = Early Graduation.  All 12th graders are reported.";
	int position = 35;
	g2d.drawString(ADD_LINE, position, 740);
	
    // Column headers
   	
	g2d.setFont(Font8);
	fontMetrics = g2d.getFontMetrics();
	
	position = 35;
	int columnCount = table.getColumnCount();
	String[] columnName = new String[columnCount];
	int[] columnPosition = new int[columnCount];
	
	// Only the names Num, HR, EG and CA (25 points each) and Student Name (200 points) get a
	// position; any other name is blanked. Each heading is drawn twice, the second copy 290 points
	// to the right for the second column.
	for(int x=0; x<columnCount; x++) {
	columnName[x] = table.getColumnName(x);
	if ((columnName[x].equals("Num")) || (columnName[x].equals("HR")) || (columnName[x].equals("EG")) || (columnName[x].equals("CA"))) {
     	columnPosition[x] = position;
		position = position + 25;
	} else if (columnName[x].equals("Student Name")) {
		columnPosition[x] = position;
		position = position + 200;
	}
	else {
	columnName[x] = "";		
	} 
	
	
	g2d.drawString(columnName[x],columnPosition[x], 122); 
	g2d.drawString(columnName[x],columnPosition[x]+290, 122); 
	}
	
	g2d.setPaint(Color.black);
	int linePosition = 135;
	int counter = start;
	int pageBreak = 0;
	// Each earlier page used two 30-row columns, so page index 1 with start 0 begins at row 60 and
	// page index 2 begins at row 120.
	if (thisPage >= 1) {
		counter =  (maxRowCount*thisPage)+start+ (maxRowCount*thisPage);
	}
	for (int r=counter; r<rowCount; r++) {
			pageBreak++;
		// Stops once the left column holds maxRowCount rows.
		if (pageBreak > maxRowCount) {
			break;
			 }
   	for (int c=0; c<columnCount; c++) {	
    		// Column 0 is not printed in the body rows.
    		if (c != 0) {
		g2d.drawString(table.getValueAt(r, c).toString(),columnPosition[c], linePosition);
		// The right column shows the row 30 below the current one, but only while that row is
		// below rowCount.
		if ((r+30) < rowCount) {
		g2d.drawString(table.getValueAt(r+30, c).toString(),columnPosition[c]+290, linePosition);
		}
		}
    }
	linePosition = linePosition + 20;
	}
	// Page indexes from pageCount upward report that no such page exists.
	return ((thisPage >= pageCount) ? Printable.NO_SUCH_PAGE : Printable.PAGE_EXISTS);
		}
	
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
    	// Formats the current time plus three seconds as a date followed by a 12-hour time padded
    	// with spaces.
    	realDate.add(Calendar.SECOND,3);
    	dateform.applyPattern(dateformat);
    	currdate = dateform.format(realDate.getTime());
    	timeform.applyPattern(timeformat);
    	currtime = timeform.format(realDate.getTime());
    	repdate = currdate+" "+currtime;
    return repdate;
     	}
}

}
