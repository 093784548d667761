/*
 * Prints a single page that lists incident codes and administrative actions side by side. The
 * constructor stores the two Vectors and starts a PrinterJob with a one-page Book that wraps the
 * inner Printable. That Printable draws the headings, a footer line and each entry of the two
 * lists, one entry per line.
 */
package pams.disc;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Vector;

public class diPrintLegend {

    /**
     * The Book always holds exactly one page.
     */
    int pageCount = 1;
    int rowCount = 0;
    public static final int maxRowCount = 50;

    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);

    private int ROWMAX = 0;

    Vector code;
    Vector action; 

    public diPrintLegend(Vector code,Vector action) {
       this.code = code;
       this.action = action;

       PrinterJob printJob  = PrinterJob.getPrinterJob();
       PageFormat A4 = printJob.defaultPage();


       int ROWMAX = 50;

       Book book = new Book();

       // The default page format is used, so the orientation is the printer's default.
       book.append(new Document(), A4, pageCount);
       printJob.setPageable(book);

       try {
             printJob.print();
       } catch (Exception PrintException) {
         PrintException.printStackTrace();
       }


    }

    private class Document implements Printable {

       int thisPage = -1;
       int lastPage = -1;


       public int print(Graphics g, PageFormat pageFormat, int page) {
        // thisPage goes up only when the job asks for a higher page index, so repeated calls for
        // page 0 keep it at 0 and report that the page exists.
        if (lastPage < page) thisPage++; lastPage = page;

        Graphics2D g2d = (Graphics2D)g;
        // Moves the origin to the printable area, so every later coordinate is relative to the
        // margins.
        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        FontMetrics fontMetrics = g2d.getFontMetrics();

        g2d.setFont( Font12 );
        g2d.setPaint(Color.blue);
        fontMetrics = g2d.getFontMetrics();
        g2d.drawString("Incident Description",10, 28);
        g2d.drawString("Administration Action",300,28);

        g2d.setPaint(Color.blue);
        g2d.setFont( Font6 );
        fontMetrics = g2d.getFontMetrics();

        String ADD_LINE = " Report by Brightmill - Software that Empowers Educators.";

        // The footer sits 5 points above the bottom of the printable area.
        g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableHeight()-5);

        g2d.setFont( Font8 );
        fontMetrics = g2d.getFontMetrics();
        int position=50;

        // Each element's first and last characters are stripped before drawing
        int columnCount = code.size();
        // Codes go down the left column from y 50 at 10-point steps; each element needs at least
        // two characters for the substring call.
        for (int x=0;x<columnCount;x++) {
		  String element = code.elementAt(x).toString();
          g2d.drawString(element.substring(1,element.length()-1), 10, position);
          position += 10;
		}

        // The action list restarts at y 50 so that it lines up row for row with the codes at x
        // 270.
        position = 50;
        columnCount = action.size();
        for (int x=0;x<columnCount;x++) {
		  String element =  action.elementAt(x).toString();
          g2d.drawString(element.substring(1,element.length()-1), 270, position);
          position += 10;
		}

        // Once thisPage reaches 1, the job is told there are no more pages.
        return (thisPage >= pageCount)? Printable.NO_SUCH_PAGE : Printable.PAGE_EXISTS;
    }

    }

}
