/*
 * Prints a one-page referral sheet as soon as the object is built, with no print dialog. The
 * constructor keeps the referral values and the two text areas, wraps them in the inner Printable,
 * and appends that to a Book as a single page on the default page format before starting the job.
 * The Printable draws a timestamp and a title with the person's name, a footer, and eleven
 * labelled values read from the vector by position. Below those it paints the two text areas.
 */
package pams.sblc;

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

import javax.swing.JTextArea;

public class sbPrintReferal {

   /**
    * Fonts for the drawing code: 6, 8 and 10 point are used on the page, and the 14 point plain
    * font is put back on the text areas after they print.
    */
   private Font Font18 =
      new Font("helvetica", Font.BOLD, 18);
   private Font Font14 =
      new Font("helvetica", Font.BOLD, 14);
   private Font Font14a =
      new Font("helvetica", Font.PLAIN, 14);
   private Font Font10 =
      new Font("helvetica", Font.BOLD, 10);
   private Font Font8 =
      new Font("helvetica", Font.PLAIN, 8);
   private Font Font7 =
      new Font("helvetica", Font.PLAIN, 7);
   private Font Font6 =
      new Font("helvetica", Font.BOLD, 6);

   /**
    * Values for the sheet, read by position 0 to 10 in print; the vector must hold at least eleven
    * elements or elementAt throws.
    */
   private java.util.Vector table;
   String codeName;
   String school;
   String name;
   int type;
   int pageCount;

   /**
    * Text areas from the calling screen; print borrows them to render their text, changing their
    * font and, for finalResults, its bounds.
    */
   JTextArea finalResults;
   JTextArea referral;

   public sbPrintReferal(
      java.util.Vector table,
      JTextArea referral,
      JTextArea finalResults,
      String name) {
         this.table = table;
         this.finalResults = finalResults;
         this.referral = referral;
         this.name = name;

         PrinterJob printJob = PrinterJob.getPrinterJob();

         //portrait or landscape
         PageFormat landscape = printJob.defaultPage();
         landscape.setOrientation(PageFormat.LANDSCAPE);

         Book book = new Book();

         // One page only, so the Book offers the Printable just page index 0, on the default
         // portrait format.
         pageCount = 1;
         book.append(new Document(table, referral, finalResults), printJob.defaultPage(), pageCount);

         printJob.setPageable(book);
   
         // A printing failure is only logged as a stack trace, so the constructor returns normally
         // either way.
         try {
            printJob.print();                                  
         }

         catch (Exception PrintException) {
            PrintException.printStackTrace();
         }
      }

   private class Document implements Printable {

      int thisPage = -1;
      int lastPage = -1;
      java.util.Vector table;
      JTextArea finalResults;
      JTextArea referral;

      Document(
         java.util.Vector table, 
         JTextArea referral,
         JTextArea finalResults) {
            this.table = table; 
            this.referral = referral;
            this.finalResults = finalResults;

         }

      /**
       * The print system may ask for the same page more than once; thisPage advances only when the
       * index grows, so the first call for index 0 moves it from -1 to 0 and repeat calls leave it
       * there.
       */
      public int print(Graphics g, PageFormat pageFormat, int page) {

         if (lastPage < page) {
            thisPage++;
         } // end if

         lastPage = page;
         Graphics2D g2d = (Graphics2D) g;  // Graphics 2D
         g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

         // Set line thickness
         g2d.setStroke(new BasicStroke(1.0f));
 
         // Base offset for the sheet: the date sits at y 9, the title at 28, and the labels at
         // 20-unit steps from y 80 to 220, in a left column at x 10 and a right one at x 200.
         double positionY = 54.0;

         // PRINT THE DATE
         g2d.setFont(Font8);
         g2d.setPaint(Color.red);
         String curDate = currentSystemDate();
         FontMetrics fontMetrics = g2d.getFontMetrics();
         double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
         g2d.drawString(curDate, 10, (int) positionY - 45);

         // Show report title
         g2d.setFont(Font10);
         g2d.setPaint(Color.black);
         fontMetrics = g2d.getFontMetrics();

         double titleX = pageFormat.getImageableWidth() /2.0 - (fontMetrics.stringWidth("Referral for ") / 2); 
         g2d.drawString("Referral for   " + name, 10, (int) positionY - 26);

         // Show footer line
         g2d.setPaint(Color.blue);
         g2d.setFont(Font6);
         fontMetrics = g2d.getFontMetrics();
         String ADD_LINE =
            "   Referral History by Acme - Software that Empowers Educators.";

         g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

         // Show data header labels
         g2d.setPaint(Color.black);
         g2d.setFont(Font8);
         fontMetrics = g2d.getFontMetrics();

         g2d.drawString(
            "MEETING LIST: " + table.elementAt(0), 10, 
            (int) positionY + 26);

         g2d.drawString(
            "REFERRED BY: " + table.elementAt(1), 10, 
            (int) positionY + 46);

         g2d.drawString(
            "REFERRED NAME: " + table.elementAt(2), 200, 
            (int) positionY + 46);

         g2d.drawString(
            "REASON(S): " + table.elementAt(3), 10, 
            (int) positionY + 66);

         // Elements 4 and 5 carry more reasons on two lines, padded with spaces to sit under the
         // REASON(S) text.
         g2d.drawString(
            "                       " + table.elementAt(4), 10, 
            (int) positionY + 86);

         g2d.drawString(
            "                       " + table.elementAt(5), 10, 
            (int) positionY + 106);

         g2d.drawString(
            "PARENT CONTACT DATE: " + table.elementAt(6), 10, 
            (int) positionY + 126);

         g2d.drawString(
            "PARENT CONTACT METHOD: " + table.elementAt(7), 200, 
            (int) positionY + 126);

         g2d.drawString(
            "NEXT MEETING DATE: " + table.elementAt(8), 10, 
            (int) positionY + 146);

         g2d.drawString(
            "DECISION: " + table.elementAt(9), 10, 
            (int) positionY + 166);

         g2d.drawString(
            "DECISION DATE: " + table.elementAt(10), 200, 
            (int) positionY + 166);

         // Moves the origin below the label block, so the next text area paints 10 right and 250
         // down from the imageable corner.
         g2d.translate(10, 196 + 54); 

         // The referral area is printed with a combined text of both comments; its own text is
         // saved first and put back afterward, so the screen keeps it.
         String hold = referral.getText();
         referral.setText("REFERRAL COMMENTS:\n " + referral.getText() + 
            "\n\n\n FINAL RESULTS:\n " + finalResults.getText());
         referral.setFont(Font8);
         referral.print(g2d);
         referral.setFont(Font14a);
         referral.setText(hold);


         // Translations add up, so finalResults paints 20 right and 670 down from the imageable
         // corner, in a 432 by 144 box.
         finalResults.setBounds(0, 0, 432, 144);
         finalResults.setFont(Font8); 
         g2d.translate(10, 420);
         finalResults.print(g2d);
         finalResults.setFont(Font14a);

            //  return a value to indicate that the page exists
         if (thisPage >= pageCount) {
            // With pageCount 1, index 0 leaves thisPage at 0 and gives PAGE_EXISTS; a later index
            // raises it to 1 or more and ends up here.
            return Printable.NO_SUCH_PAGE;
         }

         return Printable.PAGE_EXISTS;
      }

      /**
       * Builds the timestamp from the clock plus three seconds: MM/dd/yyyy, a joining space, then
       * the time pattern, which starts and ends with a space. That leaves two spaces between date
       * and time and one at the end; hh is the 12-hour clock with no AM/PM marker.
       */
      private String currentSystemDate() {

         String repdate = null;
         String reptime = null;
         SimpleDateFormat dateform = new SimpleDateFormat();
         SimpleDateFormat timeform = new SimpleDateFormat();

         String dateformat = "MM/dd/yyyy";  //m= minute, M = Month
         String timeformat = " hh:mm:ss "; 

         String currtime = null;
         String currdate = null;
      

         GregorianCalendar realDate = new GregorianCalendar(); 
         realDate.add(Calendar.SECOND, 3);

         //get current date
         dateform.applyPattern(dateformat); 
         currdate = dateform.format(realDate.getTime()); 

         //get current time
         timeform.applyPattern(timeformat); 
         currtime = timeform.format(realDate.getTime()); 

         repdate = currdate + " " + currtime;
         return repdate;
      }
 
   }
}
