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
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/* code for printing using java printerJob and Book classes
*/

public class grPrintGPAErrRpt {
  //Variable for the actual page count
  int pageCount;
    
  //Variable for the number of lines to print
  int rowCount = 0;
	/**
	 * Lines per page; 130 lines give 3 pages.
	 */
	public static final int maxRowCount = 64;
 
  private Font Font16 = new Font("helvetica", Font.BOLD, 16);
	private Font Font10 = new Font("courier", Font.PLAIN, 10);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	
  private String message;
    
  /**
   * Counts the message's lines to size the Book and prints at once, with no dialog.
   */
  public grPrintGPAErrRpt(String message) {

    // prepare and format
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();
		
    //figure out how many rows we have to print
    try {
      
      Locale currentLocale = new Locale("en", "US");
      BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
      boundary.setText(message);
      int start = boundary.first(); 
      int end;
      String word;
      for (end = boundary.next(); end != BreakIterator.DONE; 
        	 start = end, end = boundary.next()) {
			  // Each line-break segment that holds a newline ends a line.
			  if ((word = message.substring(start, end)).indexOf("\n") != -1) {
          rowCount++;
				}
      }
      // text after the last newline is one more line
      if (message.length() > 0 && !message.endsWith("\n")) {
        rowCount++;
      }

    }
    catch(Exception ge)
	  {
      System.out.println(ge);
    }
 
    //now we calculate our actual pages
    pageCount = rowCount / maxRowCount;
    if((rowCount % maxRowCount) > 0) {
      pageCount += 1;
    }

	  System.out.println("pageCount " + pageCount + " rowCount " + rowCount + " maxRowCount " + maxRowCount);
    
    // resetting the number of rows 
		rowCount = 0;
		
	  //create a Document and add it to the Book
    //with page content inside and pageformat
    book.append(new Document(message), printJob.defaultPage(), pageCount);
		
    //add the book to the printerJob
    printJob.setPageable(book);
    
   	try {
     	printJob.print();
   	}
   	catch (Exception ex) {
		  ex.printStackTrace();
  	}
  }
  
  /*
   * ----------------Our Document class ------------------------
   * this class implements our java Printable and  prints each page
   */
  private class Document implements Printable {
    int thisPage = -1;
		String message;
			
    Document(String message) {
    	this.message = message;
    }
    
		//this will be called by the java printerjob
    public int print(Graphics g, PageFormat pageFormat, int page) {
      
      //the page drawn follows the page index
      thisPage = page;

			int gradeLine = 35;
      //get the graphics to print on
			Graphics2D g2d = (Graphics2D) g;
      
      //Move the imageable area left over
      int positionX = (int)pageFormat.getImageableX();
      int positionY = (int)pageFormat.getImageableY();
      
      int width = (int)pageFormat.getImageableWidth();
      int height = (int)pageFormat.getImageableHeight();
      
			g2d.translate(positionX, positionY);
      
      //print the header border
      g2d.setPaint(Color.black);

			g2d.setStroke(new BasicStroke(1.0f));
      double posY = 54;
      double posX = 0;     
      
      // adding a box around the header
      Rectangle2D.Double border = new Rectangle2D.Double(posX, 0, pageFormat.getImageableWidth(), posY);
      g2d.draw(border);
			
		  //print the title
      g2d.setFont(Font16);
			FontMetrics fontMetrics = g2d.getFontMetrics();
      String TITLE = "GPA Error Report";
      posX = (width / 2) - (fontMetrics.stringWidth(TITLE) / 2);
      g2d.drawString(TITLE, (int)posX, 30);
			
			//print the system date
      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      String curDate = currentSystemDate();
      fontMetrics = g2d.getFontMetrics();
      double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int)dateX, 9);
			
      //print the page number in the header
      g2d.setFont(Font10);
      g2d.setPaint(Color.black);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "*** Page " + (thisPage + 1) + " of " + pageCount + " ***";
      posX = (width / 2) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2);
      g2d.drawString(PAGE_NUMBER, (int)posX, 50);
			
			// print each line from the string
			try {
       	g2d.setFont(Font10);
        Locale currentLocale = new Locale("en", "US");
        String newLines = "";
				rowCount = 0;
				int lineCount = 0;
				int breakCount = page * maxRowCount;
				
				//position the cursor to be printed
				gradeLine += (9 + 18);
	
        BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
        fontMetrics = g2d.getFontMetrics();
        boundary.setText(message);  
				int start = boundary.first(); 
        int end;
        String word;
        for (end = boundary.next(); end != BreakIterator.DONE; 
             start = end, end = boundary.next()) {
					word = message.substring(start, end);  
        	if (word.indexOf("\n") != -1) {
					  // Newlines become spaces so the segment draws as plain text on one line.
					  word = word.replace('\n', ' ');
						newLines += word;
						
							// resume after the lines printed on earlier pages
							if ((lineCount >= breakCount)) {
							  gradeLine += 9;
          			g2d.drawString(newLines, 0, gradeLine);
								// increment the row counter
								rowCount = rowCount + 1;	
              }
            word = "";
						newLines = "";
						//increment the total rows
						lineCount++;
						// take care of the rows per page
						if (rowCount == maxRowCount) {
            	break;
            }
          }
          newLines += word;
        } 
				
        //position the cursor to be printed
				gradeLine += 9;
        // Draws any text after the last newline, or the part left over when a full page breaks
        // off.
        g2d.drawString(newLines, 0, gradeLine);
      }
      catch(Exception ge) {
		    System.out.println(ge);
      }
			
      // footer line
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = "GPA Error Report by Northbrook - Software that Empowers Educators.";
      dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(ADD_LINE) + 9);
      // The footer baseline is the bottom edge of the imageable area, right-aligned with a 9 point
      // margin.
      g2d.drawString(ADD_LINE, (int)dateX, (int)pageFormat.getImageableHeight());

      
			//tell it if this was the last page!
      if(thisPage >= pageCount)
        return Printable.NO_SUCH_PAGE;
			
      return Printable.PAGE_EXISTS;
    }
   
    public String currentSystemDate() {
			SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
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
