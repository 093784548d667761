/*
 * Prints a one-page special education summary for a student straight to the default printer as
 * soon as the object is constructed. The constructor wraps the given vector in a Document, appends
 * it to a Book as a single page and calls print without showing a dialog. Document.print draws a
 * timestamp, a centred title, a footer line and labelled values read from fixed positions in the
 * vector, so the vector must hold at least 25 elements.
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
import java.util.StringTokenizer;
import java.util.Vector;

public class stspedButtonPrint  {

  /** defines the fonts for the printout*/
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font14 = new Font("helvetica", Font.BOLD, 14);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  private Vector table;
  String codeName;
  int type;
  String school;
  /**
   * Page limit used both to size the Book and to stop Document.print; the constructor sets it to
   * 1.
   */
  int pageCount;

  public stspedButtonPrint(Vector table) {

    this.table = table;
    PrinterJob printJob = PrinterJob.getPrinterJob();

    Book book = new Book();
    this.pageCount = 1;
    // Appending with pageCount 1 tells the job there is exactly one page, at index 0, using the
    // printer's default format.
    book.append(new Document(table), printJob.defaultPage(), pageCount);
    printJob.setPageable(book);

    try {
      // Errors are only printed to the console, and the caller gets no signal that printing
      // failed.
      printJob.print();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /** Document simply implements the Printable interface by
   *  overriding the print() method.
   */
  private class Document implements Printable {
    /**
     * thisPage counts the distinct page indices seen. The print system may call print more than
     * once for the same index, so thisPage advances only when the index grows past lastPage.
     */
    int thisPage = -1;
    int lastPage = -1;

    Vector table;

    Document(Vector table) {
      this.table = table;
    }

    public int print(Graphics g, PageFormat pageFormat, int page) {

      if (lastPage < page) {
        thisPage++;
      } // if
      lastPage = page;
      Graphics2D g2d = (Graphics2D)g;
      g2d.translate(pageFormat.getImageableY(), pageFormat.getImageableX());
      g2d.setStroke(new BasicStroke( (1f)));
      double positionY = 4.5 * 12; //starting on a new line

      // string styles for printout
      g2d.setFont(Font8);
      g2d.setPaint(Color.red);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, 10, 9);

      g2d.setFont(Font14);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();
      // The title is centred by taking half the imageable width minus half the title width; a
      // 468-point width and a 180-point title give x = 234 - 90 = 144.
      double titleX1 = (pageFormat.getImageableWidth() / 2.0) -
          (fontMetrics.stringWidth("Special Education History") / 2);
      g2d.drawString("Special Education History", (int) titleX1, 28);

      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();

      String ADD_LINE="   Special Education History by Sampleware - Software that Empowers Educators.";
      
      // The footer sits 5 points above the bottom of the imageable area.
      g2d.drawString(ADD_LINE,  0, (int)pageFormat.getImageableHeight() - 5);  

      // print out student information
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      String info = table.firstElement().toString();
      StringTokenizer stuinfo = new StringTokenizer(info, ",");

      // Values come from fixed indices 0 to 24, with gaps, and are placed in two columns at x 10
      // and 200 on rows 20 points apart; a shorter vector makes get throw.
      g2d.drawString("Report for: " + table.get(0).toString(), 10, 90);
      g2d.drawString("Sidno: " + table.get(1).toString(), 200, 90);      
      g2d.drawString("Referral #: " + table.get(2).toString(), 10, 110);
      g2d.drawString("Date: " + table.get(3).toString(), 200, 110);      
      g2d.drawString("Source of Referral: " + table.get(4).toString(), 10, 130);
      g2d.drawString("Screening Date: " + table.get(8).toString(), 10, 150);
      g2d.drawString("Screening Decision: " + table.get(9).toString(), 200, 170);
      g2d.drawString("Evaluation Date: " + table.get(13).toString(), 10, 190);
      g2d.drawString("Primary Exceptionality: " + table.get(14).toString(), 200, 190);
      g2d.drawString("IEP Date: " + table.get(18).toString(), 10, 210);
      g2d.drawString("IEP Teacher: " + table.get(19).toString(), 200, 210);
      g2d.drawString("Exit Date: " + table.get(23).toString(), 10, 230);
      String temp = table.get(24).toString();

      g2d.drawString("Exit Reason: " + temp, 200, 230);
      // The limit is checked after drawing. With pageCount 1, index 0 leaves thisPage at 0 and
      // returns PAGE_EXISTS, while index 1 raises it to 1 and returns NO_SUCH_PAGE.
      if (thisPage >= pageCount) {
        return Printable.NO_SUCH_PAGE;
      }

      return Printable.PAGE_EXISTS;
    }

    private String currentSystemDate() {
      String repdate = null;
      String reptime = null;

      {
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;
        //Set up realtime variables
        GregorianCalendar realDate = new GregorianCalendar();
        // The stamp is set 3 seconds ahead of the clock, and the hh pattern gives a 12-hour time
        // with no AM/PM marker.
        realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;
        return repdate;
      }
    }
  } // Document
}
