/*
 * Prints a newline-separated report in landscape, 36 lines per page, once the user accepts the
 * print dialog. The constructor does all the work: it counts the lines, works out pageCount,
 * registers an inner Document painter for that many pages in a Book, and starts the job. Document
 * draws, for each page index, a header band with a timestamp, a page label and the title, a footer
 * line, and that page's slice of the report lines.
 */
package pams.personnel;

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
import java.util.StringTokenizer;

public class printAudit {
  /**
   * Shared with the inner Document, which uses them for the page label and for the row limit.
   */
  private int pageCount, rowCount=0; 
  public static final int maxRowCount=36;
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.BOLD, 8);
  private Font Font7 = new Font("helvetica", Font.BOLD, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  private String report="";
  private String title="";
  public printAudit(String myTitle, String myReport) {
  report = myReport;
  title = myTitle;
  System.out.println(title);
  System.out.println(report);
  PrinterJob printJob = PrinterJob.getPrinterJob();
  PageFormat landscape = printJob.defaultPage();
  landscape.setOrientation(PageFormat.LANDSCAPE);
  Book book = new Book();
  
  // StringTokenizer drops empty tokens, so blank lines are not counted. Document splits the report
  // the same way, so the counts agree.
  StringTokenizer tk = new StringTokenizer(report, "\n");
  
    rowCount = tk.countTokens();
    System.out.println("***rowCount: " + rowCount);
    // Rounds up. For example, 80 lines give 80/36 = 2 with remainder 8, so 3 pages.
    pageCount = rowCount/maxRowCount;
    if (rowCount%maxRowCount > 0) pageCount++;
    // A single Book entry covers every page, and each page uses the same painter and landscape
    // format.
    book.append(new Document(title,report),landscape,pageCount);
    
  printJob.setPageable(book);
  
  // printDialog returns false when the user cancels, and then nothing is printed.
  if (printJob.printDialog()) {
    try{
        printJob.print();
        System.out.println("printing here"); 
       }
    catch(Exception ex)
    {  ex.printStackTrace();
       
    }
 }
 
 
}

   
   private class Document implements Printable {
   int thisPage=-1;
   String title="";
   String [] report;
   
   Document(String docTitle, String content)
   {
   	title=docTitle;
   	StringTokenizer st = new StringTokenizer(content,"\n");
   	int count = st.countTokens();
   	report = new String[count];
   	for (int i=0;i<count;i++)
   	{
   		report[i] = new String(st.nextToken());
   	}
   }
   	
   public int print(Graphics g, PageFormat pageFormat, int page) {
   		// The print system may call print more than once for the same page index; thisPage
   		// follows the index, so repeated calls redraw the same page.
   		thisPage = page;
        // Height of the header box and the baseline below which the page label and rows are drawn.
        double positionY = 54.;
        Graphics2D g2d = (Graphics2D)g;
        g2d.translate( pageFormat.getImageableX(), pageFormat.getImageableY());
        g2d.setStroke(new BasicStroke(1));
        Rectangle2D.Double border = new Rectangle2D.Double(
                                0,
                                0,
                                pageFormat.getImageableWidth(),
                                positionY);
        g2d.draw(border);
    
        g2d.setFont(Font6);
        String curDate= currentSystemDate();
        
        String temp;
        FontMetrics fontMetrics = g2d.getFontMetrics();
        temp = curDate;
        // Right-aligns the timestamp, 9 units in from the right edge of the printable area.
        int pageX= (int)(pageFormat.getImageableWidth()-(fontMetrics.stringWidth(temp)+9) );
        g2d.drawString(temp,pageX,9);
        
        g2d.setFont(Font10);
      	fontMetrics = g2d.getFontMetrics();
        // The page index is zero-based, so page 0 is labelled "PAGE 1 of N".
        String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + (pageCount);
        temp = PAGE_NUMBER;
        pageX = (int)(pageFormat.getImageableWidth()/2.  - (fontMetrics.stringWidth(temp))/2);
        g2d.drawString(temp,pageX,70);
		g2d.setFont(Font18);
		fontMetrics = g2d.getFontMetrics();
        temp =  title + " Auditing Report" ; 
	    pageX = (int)(pageFormat.getImageableWidth()/2. -(fontMetrics.stringWidth(temp))/2); 
	    g2d.drawString(temp, pageX, 28);
	    g2d.setFont(Font6);
		fontMetrics = g2d.getFontMetrics();
        int position=0;
        String adv =  title + " Auditing Report by Acmeware - Software that Empowers Educators"; 
	    g2d.drawString(adv, position, (int)pageFormat.getImageableHeight() - 5);
        g2d.setPaint(Color.black);
        g2d.setFont(Font10);
        // Rows start at y 98 and advance 14 units each.
        int linePosition = 98;
        int pageBreak =0;
        int counter = 0;
        int r;
        if (thisPage>=1)
        	counter=maxRowCount*thisPage;
        // Stops after 36 lines or at the end of the report, whichever comes first.
        for (r=counter;r<rowCount&&(++pageBreak<=maxRowCount);r++) {
           // Lines starting with "Total" get a grey band and an extra 14-unit advance. They still
           // count as one of the page's 36 lines, so each one pushes the lines below it further
           // down the page.
           if (report[r].startsWith("Total"))
           {
	       g2d.setPaint(Color.lightGray);
	      g2d.fillRect(position,linePosition+1,(int)pageFormat.getImageableWidth(),14);
	      linePosition+=14;
	      g2d.setPaint(Color.black);
           }
	        g2d.drawString(report[r], position, linePosition);
	        linePosition +=14;
        }
      
	   
	    // Page indexes from pageCount upward report NO_SUCH_PAGE, which ends the job.
	    if( thisPage >=pageCount) return Printable.NO_SUCH_PAGE;
      else
	       return Printable.PAGE_EXISTS;
	}
	
	
		/**
		 * Formats the current time plus 3 seconds as MM/dd/yyyy, followed by 12-hour hh:mm:ss with
		 * no AM/PM marker.
		 */
		private String currentSystemDate()
	{
		String repdate = null, reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null, currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add (Calendar.SECOND,3);
		dateform.applyPattern( dateformat );
		currdate = dateform.format( realDate.getTime() );
		timeform.applyPattern( timeformat );
		currtime = timeform.format( realDate.getTime() );
		repdate=currdate +" " + currtime;
		
		return repdate;
	}

  	
  }
}
