/*
 * Prints mailing labels from a Vector of comma-separated strings, thirty to a page in three
 * columns. The constructor counts the labels, works out the page count and hands an inner
 * Printable to a Book, which the default PrinterJob prints at once. The printer then calls
 * Document.print for each page index. That method reads the outer rowCount, pageCount and type
 * fields, so they are set before print is called.
 */
package pams.stumaster;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

public class stOregonLabelsPrint {

  int pageCount;
  int rowCount = 0;
  public static final int maxRowCount = 30;

  private Font Font18 = new Font("helvetica",Font.BOLD,18);
  private Font Font10 = new Font("helvetica",Font.BOLD,10);
  private Font Font8 = new Font("helvetica",Font.BOLD,8);
  private Font Font7 = new Font("helvetica",Font.PLAIN,7);
  private Font Font6 = new Font("helvetica",Font.BOLD,6);

  private Vector labels;
  int type;

  public stOregonLabelsPrint(Vector lbls, int tp) {

    labels = lbls;
    type = tp;

    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

    //count the labels to print
    try {
      // If labels is null, the exception is caught and rowCount stays 0, so pageCount is also 0.
      rowCount = labels.size();
    } catch (Exception e) { System.out.println(e); }

    // Rounds up: 61 labels give 2 full pages plus a remainder of 1, so pageCount is 3.
    pageCount = rowCount/30;
    if (rowCount%30 > 0) {
      pageCount++;
    }

    System.out.println(rowCount + " pd " + pageCount);

    book.append(new Document(labels),printJob.defaultPage(),pageCount);

    printJob.setPageable(book);

    try { printJob.print(); } catch (Exception ex) { ex.printStackTrace(); }

  }


  private class Document implements Printable {

    int thisPage = -1;
    int lastPage = -1;
    Vector labels;

    Document(Vector lbls)
    {
      labels = lbls;
    }

    public int print(Graphics g, PageFormat pageFormat, int page) {
      System.out.println(lastPage + " pgg " + page);
      thisPage = page;

      lastPage = page;

      Graphics2D g2d = (Graphics2D)g;
      // Drawing is limited to a 762 by 712 rectangle at 20,40.
      g2d.setClip(20,40,762,712);

      g2d.setFont(Font8);
      g2d.setPaint(Color.black);

      int linePosition = 42;
      int counter = 0;
      int pageBreak = 0;
      String value = "";
      int xvalue = 30;
      boolean one = true, two = false, three = false;

      if (thisPage >= 1) {
        // Each page starts at label 30 times its index, so page 2 begins at label 60. The
        // pageBreak counter stops the loop after 30 labels.
        counter = 30 * thisPage;
      }

      for (int r=counter;r<rowCount;r++) {
        System.out.println("R: " + r);
        pageBreak++;
        if (pageBreak > 30)
          break;

        // The one, two and three flags cycle the labels left to right across columns at x 30, 230
        // and 430.
        if (one)
          xvalue = 30;
        else if (two)
          xvalue = 230;
        else if (three)
          xvalue = 430;


        boolean extra = false;

        String element = labels.elementAt(r).toString();
        System.out.println(element);

        // Each label needs at least seven comma-separated fields, or nextToken throws
        // NoSuchElementException.
        StringTokenizer tokenizer = new StringTokenizer(element,",");

        String hold;

        if (type == 1)
          g2d.drawString("TO THE PARENTS/GUARDIANS OF: " ,xvalue, linePosition);
        else
          g2d.drawString(" " ,xvalue, linePosition);

        linePosition+=20;

        hold = tokenizer.nextToken();
        //get rid of leading quote
        hold = hold.substring(1,hold.length());
        hold = hold + ", " + tokenizer.nextToken();
        // Names longer than 28 characters are cut to their first 27.
        if (hold.length() > 28)
          hold = hold.substring(0,27);
        //drop on page
        g2d.drawString(hold,xvalue,linePosition);

        linePosition+=10;

        hold = tokenizer.nextToken();
        g2d.drawString(hold,xvalue,linePosition);

        linePosition+=10;

        hold = tokenizer.nextToken();
        hold = hold.trim();

        // The fourth field is drawn only when it is not blank. When it is drawn, extra is set so
        // the later offsets account for its 10 points.
        if (!hold.equals("")) {
          g2d.drawString(hold,xvalue,linePosition);
          linePosition+=10;
          extra = true;
        }

        hold = tokenizer.nextToken();

        hold = hold + ", " + tokenizer.nextToken() + " " + tokenizer.nextToken();
        // Drops the last character, the closing quote that pairs with the one removed from the
        // first field.
        hold = hold.substring(0,hold.length()-1);
        g2d.drawString(hold,xvalue,linePosition);

        linePosition+=32;

        if (extra)
          linePosition+=10;

        if (one) {
          one = false;
          two = true;
          three = false;
          //reset line position
          linePosition-=82;
          //if there was an extra line
          if (extra)
            linePosition-=10;
        } else if (two) {
          one = false;
          two = false;
          three = true;
          //reset line position
          linePosition-=82;
          //if there was an extra line
          if (extra)
            linePosition-=10;
        } else if (three) {
          // After the third column the cursor moves down to the next row: a label started at 42
          // with no extra line ends at 114, and subtracting 20 gives 94.
          one = true;
          two = false;
          three = false;
          //reset line position
          linePosition-=20;
        }

      }

      // Page indexes start at zero, so an index of pageCount or higher reports NO_SUCH_PAGE.
      if (thisPage >= pageCount)
        return NO_SUCH_PAGE;
      else return PAGE_EXISTS;
    }

    public String currentSystemDate() {

      // Formats the current time plus three seconds as weekday, month name, day and year.
      SimpleDateFormat dateform = new SimpleDateFormat() ;
      String dateformat = "EEEE, MMMM dd, yyyy";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime()) ;
      return currdate;

    }

  }


}
