/*
 * Prints mailing labels from a Vector of comma-separated entries, thirty to a sheet in three
 * columns of ten rows. The constructor counts the entries, works out the page count, wraps an
 * inner Printable in a Book of that many default-format pages and starts the print job at once.
 * The Printable reads rowCount, pageCount and type from its outer object and draws each page from
 * its page index alone, so a page can be drawn again or out of order.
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

public class stSprtClubMailLabelsPrint {
   int pageCount;
   int rowCount = 0;
   public static final int maxRowCount = 30;
   private Font Font18 = new Font("helvetica", Font.BOLD, 18);
       private Font Font10 = new Font("helvetica", Font.BOLD, 10);
   private Font Font8 = new Font("helvetica", Font.BOLD, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);

    private Vector labels;
    int type;

    public stSprtClubMailLabelsPrint( Vector labels, int type ) {

      this.labels = labels;
      this.type = type;

        // Get a PrinterJob
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        try{
          // If the size lookup throws, the error is printed and rowCount stays 0, so pageCount
          // also becomes 0.
          rowCount = labels.size();
        }catch(Exception e){
            System.out.println( e );
        }

        // Ceiling division: 61 labels give 2 full pages plus a remainder of 1, so 3 pages.
        pageCount = rowCount / maxRowCount;
        if( (rowCount % maxRowCount) > 0 )
           pageCount++;

      System.out.println( rowCount+" pd "+pageCount );


       // The Book reports pageCount pages, so the job asks Document.print for page indexes 0 to
       // pageCount-1.
       book.append(new Document(labels), printJob.defaultPage(), pageCount );
       printJob.setPageable( book );  //pass Book to printJob

        try {
            printJob.print();         // print it
        } catch ( Exception PrintException ) {
            PrintException.printStackTrace();

        }
    }

    private class Document implements Printable {

      int thisPage = -1;

    Vector labels;
        int  lastPage = -1;

    Document( Vector labels ){
        this.labels = labels;
        }

       /**
        * The printer may ask for the same page more than once; thisPage follows the page index.
        */
       public int print( Graphics g, PageFormat pageFormat, int page ) {

        System.out.println( lastPage+" pgg "+page );
        thisPage = page;

        lastPage = page;
            Graphics2D g2d = (Graphics2D)g;
            // The clip spans y 40 to 752, which fits ten rows that start at y 52 and sit 72 units
            // apart, the last at 700.
            g2d.setClip(20,40,762,712);
            g2d.setFont( Font8 );
            g2d.setPaint( Color.black );

        int linePosition = 52;
        int x = 0;
        int printed = 0;
        String  hold = ""
                ;
        int xvalue = 30;
        boolean one = true;
        boolean two = false;
        boolean three =false;

      // Start at the first label of the current page

        if( thisPage >= 1 ) x = maxRowCount * thisPage;

            // Page 2 starts at entry 60; printed counts the labels drawn, so the loop stops after
            // 30 or at the end of the Vector.
            for( int r = x; r < rowCount; r++ ) {
        System.out.println( "R: "+r );
        printed++;
      // Break after max number of labels on page
      if( printed > maxRowCount ) {
            break;
      }

            // Labels are laid out in three columns

            if( one )
        xvalue = 30;
            else if( two )
        xvalue = 230;
            else if( three )
        xvalue = 430;
            boolean extra = false;

      String element = labels.elementAt( r ).toString();
      System.out.println( element );
            // StringTokenizer skips empty fields, so an empty field between two commas becomes a
            // space token and later fields keep their position.
            StringTokenizer str = new StringTokenizer( element.replace( ",,", ", ," ) , "," );
      if( type == 1 )
      g2d.drawString( "TO THE PARENTS/GUARDIANS OF: ", xvalue, linePosition );
      else
          g2d.drawString( " ", xvalue, linePosition );

      linePosition += 20;

      //	Student Name  Parents Name  Address1  Address2

      hold = str.nextToken();
      // Drops the first character of the first field, then appends the second field; a result
      // longer than 28 characters is cut to its first 27.
      hold = hold.substring( 1, hold.length() );
      hold = hold + ", " + str.nextToken();
      if( hold.length() > 28 ) hold = hold.substring( 0, 27 );

      g2d.drawString( hold, xvalue, linePosition );
      linePosition += 10;

      hold = str.nextToken(); // parent

      g2d.drawString( hold, xvalue, linePosition );
      linePosition += 10;

      // Address #1 (optional)
      hold = str.nextToken().trim();
      // Address #1 is drawn only when it is not blank; extra records the 10 units it used.
      if( !hold.equals(" ") && !hold.equals("") ) {

                 g2d.drawString( hold, xvalue, linePosition );
          linePosition += 10;
          extra = true;
      }

      // Address #2

      hold = str.nextToken()+", "+str.nextToken()+" "+str.nextToken();
      // The three fields are joined as "a, b c", then the last character is removed.
      hold = hold.substring( 0, hold.length()-1 ); // remove last char

      g2d.drawString( hold, xvalue, linePosition );

      // Each label takes 72 units in all: 20+10+10+32 without address #1, or 20+10+10+10+32-10
      // with it.
      linePosition += 32;

      if( extra )
          linePosition -= 10;

      // After columns one and two the 72 units are taken back, so the next label sits on the same
      // row; after column three they stay, which starts the next row.
      if( one ) {
          one = false;
          two = true;
          three =false;
          linePosition -= (72);
      }
      else if( two ) {
          one = false;
          two = false;
          three =true;
          linePosition -= (72);
      }

      else if( three ) {
          one = true;
          two = false;
          three =false;

      }
      }
        // Only a page index at or past pageCount is reported as missing.
        if (thisPage >= pageCount) {
                return Printable.NO_SUCH_PAGE;
            }
            // returns a constant indicating that the printing happened (or not)
            return Printable.PAGE_EXISTS;

        }

        /**
         * Formats the current time plus three seconds with the pattern for the full weekday, full
         * month name, two-digit day and four-digit year.
         */
        public String currentSystemDate() {
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "EEEE, MMMM dd, yyyy";
      String currdate = null;

      // Create a Gregorian-based calendar object, three seconds ahead
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);

      // Create a SimpleDateFormat object, and extract the date
      // using the specified format (above).
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      return currdate;
    }


    }
}
