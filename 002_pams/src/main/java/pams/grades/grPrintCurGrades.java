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
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/* code for printing using java printerJob and Book classes
*/

public class grPrintCurGrades {
  //Variable for the actual page count
  int pageCount;
    
  //Variable for the number of table rows to print
  int rowCount = 0;
  /**
   * Rows printed per page; the page count and the starting row of each page are both derived from
   * it, so 65 rows give 3 pages of 30, 30 and 5.
   */
  public static final int maxRowCount = 30;
 
	private Font Font18 = new Font("helvetica", Font.BOLD, 18);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);  
	
  private JTable table;
  private String title;
  private String school;
  private String gpaLine;
    
  /**
   * Builds one landscape Book covering all rows and prints it straight away, showing the print
   * dialog first only when display is true; a cancelled dialog prints nothing.
   */
  public grPrintCurGrades(JTable t, String title, String school, boolean display, String gpaL) {
		table = t;
    this.title = title;
    this.school = school;
    gpaLine = gpaL;
   
    // prepare and format
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();
		
    //figure out how many rows we have to print
    try
		{
      // If the row count cannot be read it stays 0, which makes pageCount 0, so the Book gets no
      // pages.
      rowCount = t.getRowCount();
    }
    catch(Exception e)
	  {
      System.out.println(e);
    }
  
    //now we calculate our actual pages
    pageCount = rowCount / maxRowCount;
    // Rounds up so a partial last page still counts, e.g. 61 rows give 2 full pages plus 1.
    if((rowCount % maxRowCount) > 0) {
      pageCount += 1;
    }
    
    //create a page format
    PageFormat docPageFormat = new PageFormat();
    docPageFormat.setOrientation(PageFormat.LANDSCAPE);

    //create a Document and add it to the Book
    //with page content inside and pageformat
    book.append(new Document(t, title, school, gpaL), docPageFormat, pageCount);
		
    //add the book to the printerJob
    printJob.setPageable(book);
    
 		if (display) {
	    //display the printing dialog
  	  if (printJob.printDialog()) {
    	  try {
      		printJob.print();
    	  }
    	  catch (Exception ex) {
				  ex.printStackTrace();
    	 }
	   }
	  }
    else {
    	try {
      	printJob.print();
    	}
    	catch (Exception ex) {
			  ex.printStackTrace();
    	}
    }
  }
  
  /*
   * ----------------Our Document class ------------------------
   * this class implements our java Printable and  prints each page
   */
  private class Document implements Printable {
    /**
     * thisPage holds the page index of the current call.
     */
    int thisPage = -1;
		JTable table;
    String title;
    String school;
		String gpaLine;
    
		Document(JTable t, String title, String school, String gpaLine) {
			table = t;
      this.title = title;
      this.school = school;
 			this.gpaLine = gpaLine;
  	}
		
    //this will be called by the java printerjob
    public int print(Graphics g, PageFormat pageFormat, int page) {
      
      //the page drawn follows the page index
      thisPage = page;
			
      //get the graphics to print on
			Graphics2D g2d = (Graphics2D) g;
      
      //clip to the printable area
      g2d.setClip(36, 36, 720, 540);
			
      // Replaces the paper with a 720 by 540 area at a 36 point margin so the layout below uses
      // fixed numbers.
      Paper p = new Paper();
      p.setImageableArea(36, 36, 720, 540);
			pageFormat.setPaper(p);
      p = null;
      //Move the imageable area left over
      int positionX = (int)pageFormat.getImageableY();
      int positionY = 36;
      
      // imageable width and height are used swapped
      int height = (int)pageFormat.getImageableWidth();
      // In landscape the imageable width and height come back as portrait values, so they are
      // swapped here to get the wide width used for centring.
      int width = (int)pageFormat.getImageableHeight();
      pageFormat = null;
      
      // All later coordinates are relative to this origin, so the header box starts at 0.
      g2d.translate(positionX, positionY);
      
      //set thickness of the lines
      g2d.setStroke(new BasicStroke(1.0f));
      double posY = 54;
      double posX = 0;     
      
      // draw a box around the header
      Rectangle2D.Double border = new Rectangle2D.Double(posX, 0, width, posY);
      g2d.draw(border);
			
      //print the school stuff
      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      g2d.drawString(school, 9, 9);
			
      //print the system date
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      // Right-aligns the date with a 9 point gap from the right edge of the header box.
      double dateX = width - (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int)dateX, 9);
 			
      //print the page number
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
      // Centres the text: half the width minus half the string width, e.g. 540 wide and 100 wide
      // text gives x 220.
      posX = (width / 2) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2);
      g2d.drawString(PAGE_NUMBER, (int)posX, 70);
			
      //print the heading centered at the top of the page
      g2d.setFont(Font18);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();
      posX = (width / 2) - (fontMetrics.stringWidth("Current Grades") / 2);
      g2d.drawString("Current Grades", (int)posX, 28);
 			
       //print the title
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      posX = (width / 2) - (fontMetrics.stringWidth(title) / 2);
      g2d.drawString(title, (int)posX, 42);
			
			// footer line with the legend
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();

      String ADD_LINE = "Current Grades by Northbrook - Software that Empowers Educators.   LEGEND: #" 
				+ " = District Policy Violation   * = Attendance Violation   @ = Exam Violation";
      g2d.drawString(ADD_LINE, 0, height - 5);

      // print the labels for the table
			g2d.setFont(Font8);
 			fontMetrics = g2d.getFontMetrics();
      // define positions & length for each label
      int position = 5;
      
      // Column offsets are computed again for every page from the table's column names, so
      // headings and data stay aligned.
      int columnCount = table.getColumnCount();
      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];

      for (int x = 0; x < columnCount; x++) {
        columnName[x] = table.getColumnName(x);
				// Known columns get fixed widths in points; any other column, such as a grade
				// column, gets 32.
				if (columnName[x].equals("YEAR")) {
	        columnPosition[x] = position;
          position += 30;
				}	          
        else if (columnName[x].equals("PD")) {
	        columnPosition[x] = position;
          position += 15;
        }
        else if (columnName[x].equals("COURSE")) {
	        columnPosition[x] = position;
          position += 100;
        }
        else if (columnName[x].equals("STUDENT")) {
	        columnPosition[x] = position;
          position += 126;
        }
        else if (columnName[x].equals("SIDNO")) {
	        columnPosition[x] = position;
          position += 40;
        }
        else if (columnName[x].equals("TEACHER")) {
	        columnPosition[x] = position;
          position += 100;
        }
        else {
          columnPosition[x] = position;
          position += 32;
        }
				// The first two columns are printed flush; later headings get two leading spaces
				// to line up with the padded values below.
				if (x < 2)
          g2d.drawString(columnName[x], columnPosition[x], 80);
				else 
          g2d.drawString("  " + columnName[x], columnPosition[x], 80);
      }

      g2d.setPaint(Color.black);
			
      // print table data & second column for the exam override
      int linePosition = 98;
      int counter = 0;
			int pageBreak = 0;
			String value = "";
			
      //skip the rows printed on earlier pages
			if(thisPage >= 1) {
    	  // Skips the rows already printed, e.g. page index 2 starts at row 60.
    	  counter = maxRowCount * thisPage;
			}
      
      //print at most maxRowCount rows on this page
			for(int r = counter; r < rowCount; r++) {
				pageBreak++;
				// Stops after maxRowCount rows so the next page starts where this one ended.
				if (pageBreak > maxRowCount)
					break;

        // write a columns value
        for(int c = 0; c < columnCount; c++) {
          // Every cell must be non-null, because toString is called on each value.
          value = table.getValueAt(r, c).toString().trim();
					// right justify non-string data to make it line up correctly
					if (c > 1)
						while (value.length() < 5)
							value = "  " + value;

          g2d.drawString(value, columnPosition[c], linePosition);
					// put a column for the overrides
					if (c > 1 & !columnName[c].equals("TEACHER")) {
		        g2d.drawString("_____", columnPosition[c], linePosition);
					}
        }
				
        // Rows are 12 points apart, so 30 rows span 360 points below the headings.
        linePosition += 12;
      }
 			
      // print the gpa line
      linePosition += 12;
    	g2d.drawString(gpaLine, 5, linePosition);
	
      //tell it if this was the last page!
      if(thisPage >= pageCount)
        return Printable.NO_SUCH_PAGE;
			
      // Pages past the last one report NO_SUCH_PAGE so printing stops.
      return Printable.PAGE_EXISTS;
    }
   
    public String currentSystemDate() {
			SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "EEEE, MMMM dd, yyyy";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      // Adds three seconds to the current time before formatting.
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      return currdate;
    }
  }
}
