/*
 * Prints a free-text health log as a landscape report of at most 42 lines per page, under a boxed
 * header that shows district, school, the current date and time, a page number, a title and a
 * subtitle. The constructor splits the log into lines and puts a blank line before each one that
 * starts with "Record#". It then works out the page count and, if the user accepts the print
 * dialog, runs the job. For each page index it is asked for, the inner Document draws the header
 * and that page's slice of the shared line list.
 */
package pams.health;

import java.awt.BasicStroke;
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
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The constructor fills the header strings and the line list before the job starts, and the
 * Document reads them while printing.
 */
public class hePrintLog  {
  int pageCount;
  /**
   * The page count and each page's first line index both derive from this lines-per-page limit.
   */
  public final static int maxRowCount = 42;
  private Font Font16 = new Font ("helvetica", Font.BOLD, 16);
  private Font Font10 = new Font ("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font ("helvetica", Font.PLAIN, 8);
  private Font Font6 = new Font ("helvetica", Font.BOLD, 6);
  private String headSubS = "";
  private String logS = "";
  private String districtS = "";
  private String schoolS = "";
  private Vector lineV;
  private int lineCount=0;// Total # of lines to print from the log.

  public hePrintLog (String headSub, String log, String district, String school) {
      System.out.println("am i calling hePrintLog?");
    headSubS = headSub;
    logS = log;
    districtS = district;
    schoolS = school;
    PrinterJob printJob = PrinterJob.getPrinterJob ();
    PageFormat landscape = printJob.defaultPage ();
    landscape.setOrientation (PageFormat.LANDSCAPE);
    Book book = new Book ();
    lineV = new Vector(1,1);
    // StringTokenizer drops empty tokens, so blank lines in the log are not kept; only the
    // inserted blanks separate records.
    StringTokenizer addTk = new StringTokenizer(logS,"\n");
    int addSize = addTk.countTokens();
    String temp = "";
    // Fill the vector from the String; a blank line precedes each record.
        for (int i=0; i <addSize; i++){
           temp = addTk.nextToken();
           int tempSize = temp.length();
           // A line must be longer than seven characters to be checked, so a line that is exactly
           // Record# gets no blank before it.
           if (tempSize > 7){
             String record = temp.substring(0,7);
           if (record.equals("Record#")){
             lineCount ++;
             lineV.add("");
           }
          }
           lineCount ++;
           lineV.add(temp);
          }
      // The page count rounds up: 85 lines give 85 / 42 = 2 full pages plus a remainder of 1, so 3
      // pages.
      pageCount = lineCount/maxRowCount;
      if (lineCount%maxRowCount > 0)
      pageCount ++;
    book.append (new Document (), landscape, pageCount);
    printJob.setPageable (book);

      // Nothing prints if the user cancels the dialog.
      if (printJob.printDialog ()) {
        try {
          printJob.print ();
        }
        catch (Exception ex) {
          ex.printStackTrace ();
        }
      }
  }

 //==========================================================================================
  private class Document implements Printable {
    int thisPage = -1;

    Document () {
    }

  public int print (Graphics g, PageFormat pageFormat, int page) {

      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;

      int pageBreak = 0;  //Count of lines printed on this page.
      int counter = 0;

      // Used to track the multi-page printing

      if (thisPage >= 1){
         counter = maxRowCount*thisPage;
      }

      System.out.println("counter= " + counter);

      Graphics2D g2d = (Graphics2D) g;

      g2d.setClip (36,36,720,540);
       // The replacement Paper has a 720 by 540 imageable area at 36, 36. In landscape the format
       // then reports 720 as imageable height and 540 as imageable width, and the header code uses
       // these as the line width and the footer position.
       Paper p = new Paper ();
       // 72 per inch.

      p.setImageableArea (36, 36, 720, 540);

      pageFormat.setPaper (p);
      p = null;

double positionY = 54.0;

g2d.translate(pageFormat.getImageableY(), 36.0);

//Draw Header

g2d.setStroke(new BasicStroke(1.0f));
// The header box is 54 points tall and as wide as the imageable height value.
Rectangle2D.Double border = new Rectangle2D.Double(0.0, 0.0,
pageFormat.getImageableHeight(), positionY);
g2d.draw(border);

g2d.setFont(Font6);
String curDate = currentSystemDate();
FontMetrics fontMetrics = g2d.getFontMetrics();
// Right-aligns the date 9 points in from the box edge by subtracting the string's width.
double dateX = (pageFormat.getImageableHeight() -
(fontMetrics.stringWidth(curDate) + 9));
g2d.drawString(curDate, (int)dateX, 9);
g2d.drawString(districtS, 9, 9);
g2d.drawString(schoolS, 9, (int)positionY-5);

double programX = (pageFormat.getImageableHeight() -
(fontMetrics.stringWidth("hePrintLog") + 9));
g2d.drawString("hePrintLog", (int)programX, (int)positionY-5);

g2d.setFont(Font10);
fontMetrics = g2d.getFontMetrics();
String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
// Centres the text by subtracting half its width from half the box width; the title and subtitle
// are centred the same way.
double pageX = (pageFormat.getImageableHeight()/2.0 -
fontMetrics.stringWidth(PAGE_NUMBER)/2);
g2d.drawString(PAGE_NUMBER, (int)pageX, 70);

g2d.setFont(Font16);
fontMetrics = g2d.getFontMetrics();
double titleX = (pageFormat.getImageableHeight()/2.0 -
fontMetrics.stringWidth("HEALTH NURSE LOG INFORMATION ")/2);
g2d.drawString("HEALTH NURSE LOG INFORMATION ", (int)titleX, 28);

g2d.setFont(Font10);
fontMetrics = g2d.getFontMetrics();
double subTitleX = (pageFormat.getImageableHeight()/2.0 -
fontMetrics.stringWidth(headSubS)/2);
g2d.drawString(headSubS, (int)subTitleX, 42);

g2d.setFont(Font6);
fontMetrics = g2d.getFontMetrics();
String ADD_LINE ="HEALTH NURSE LOG INFORMATION by Acme Schoolware - Software that Empowers Educators.";
// The footer baseline is 5 points above the imageable width value, which is 535 with this paper.
g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableWidth() - 5);

      g2d.setFont (Font8);
      fontMetrics = g2d.getFontMetrics ();

      // Records start at y = 84 and step 10 points, so a full page's 42nd line sits at 494.
      positionY += 30.0; //start of the Y position for the records.

      for (int i=counter; i < lineCount; i++){
           pageBreak ++;
           if (pageBreak > maxRowCount) break;
           g2d.drawString(lineV.get(i).toString(),1,(int)positionY);
           positionY += 10.0;
         }
      // The index is compared with pageCount only after the page has been drawn.
      if (thisPage >= pageCount)
        return Printable.NO_SUCH_PAGE;
      else
        return Printable.PAGE_EXISTS;
  }



  /**
   * Builds the header timestamp from the clock moved 3 seconds ahead. It is MM/dd/yyyy, a space,
   * then the 12-hour hh:mm:ss pattern with its own leading and trailing spaces, and it has no
   * AM/PM marker.
   */
  private String currentSystemDate()
	{

		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat ();
		SimpleDateFormat timeform = new SimpleDateFormat ();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;


      	// Get the Current Date and Time in the System, and convert it to a String:
		GregorianCalendar realDate = new GregorianCalendar();

		realDate.add(Calendar.SECOND, 3);


		// format the date portion of the String.
      	dateform.applyPattern (dateformat);
      	currdate = dateform.format(realDate.getTime());

		// format the time portion of the String.
		timeform.applyPattern (timeformat);
		currtime = timeform.format(realDate.getTime());

		// Dates and Times are ready for printing
		repdate = currdate + " " + currtime;

		return repdate;

	} // currentSystemDate
}
}
