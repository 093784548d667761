/*
 * Prints the rows of a JTable as a paginated report, fifty rows per page, on the default printer.
 * The constructor counts the rows, works out the page count, registers one Document printable for
 * every page in a Book and starts the job. Document then draws each requested page from the table
 * and from the title, subtitle and school text held by the outer object. Document reads rowCount
 * and pageCount from the outer object, so both must be set before printing begins, which the
 * constructor does first.
 */
package pams.sblc;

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
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class daPrintList {

    /**
     * Number of pages in the job: the row count divided by maxRowCount, rounded up. Document uses
     * it in the "PAGE n of m" label and to decide when a page index is past the end.
     */
    int pageCount;
    int rowCount = 0;
    /**
     * Rows printed per page: page k (zero-based) shows table rows 50*k through 50*k+49.
     */
    public static final int maxRowCount = 50;

// Font creation.
private Font Font18 = new Font("helvetica", Font.BOLD, 18);
private Font Font14 = new Font("helvetica", Font.BOLD, 14);
private Font Font12 = new Font("helvetica", Font.PLAIN, 10);
private Font Font10 = new Font("helvetica", Font.BOLD, 10);
private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
private Font Font6 = new Font("helvetica", Font.BOLD, 6);

private JTable table;

String school;
String title;
String subtitle;
Vector headers;

  /**
   * Printing starts inside the constructor itself, using the default page format and no print
   * dialog. Print failures are only logged, so the caller never sees an exception.
   */
  public daPrintList(JTable table, Vector headers, String school, String title, String subtitle)
  {
    this.table = table;
    this.headers = headers;
    this.school = school;
    this.title = title;
    this.subtitle = subtitle;

    PrinterJob pj = PrinterJob.getPrinterJob();

    Book book = new Book();

    //counting the number of rows in the table

      try {
        // If the row count cannot be read, rowCount keeps its initial 0 and pageCount works out to
        // 0.
        rowCount = table.getRowCount();
      } catch (Exception e) {
            System.out.println(e);
      }

    // Ceiling division: 120 rows gives 120/50 = 2 full pages, and the remainder of 20 adds a third
    // page.
    pageCount = rowCount/maxRowCount;

    if ((rowCount%maxRowCount) > 0)
      pageCount++;

    // One Document instance serves every page; the Book hands it the page index, and all pages
    // share the default page format.
    book.append(new Document(table), pj.defaultPage(), pageCount);
    pj.setPageable(book);

    try {
        pj.print();
    } catch (Exception PrintException) {
        PrintException.printStackTrace();
    }
  }

  /**
   * Draws one page of the report per call, reading the table plus the outer title, subtitle,
   * school, rowCount and pageCount fields.
   */
  private class Document implements Printable {
    int thisPage=-1;
    JTable table;

    Document( JTable table) {
      this.table = table;
    }
    public int print(Graphics g, PageFormat pf, int page) {
      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;

      Graphics2D g2d = (Graphics2D)g;
      // Moves the origin to the top left of the printable area, so every coordinate below is
      // relative to it and centering is based on getImageableWidth.
      g2d.translate(pf.getImageableX(), pf.getImageableY());

// Date
      g2d.setFont( Font6 );
      g2d.setPaint( Color.red );
      String curDate = currentSystemDate();

      FontMetrics fm = g2d.getFontMetrics();
      // Right-aligns the timestamp 9 units in from the printable area's right edge. The label
      // drawn beneath it reuses the same x.
      double x_Date = (pf.getImageableWidth() - (fm.stringWidth( curDate ) + 9));
      g2d.drawString(curDate, (int) x_Date, 9);
      double x_so = (pf.getImageableWidth() - (fm.stringWidth( "daPrintList" ) + 9));
      g2d.drawString("daPrintList", (int)x_Date, 19);

// Page x of x
    g2d.setFont(Font10);
    fm = g2d.getFontMetrics();
    String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
    // Centers text by starting it at half the printable width minus half the string width. The
    // title and subtitle below use the same formula with their own fonts.
    double x = (pf.getImageableWidth()/2) - (fm.stringWidth(PAGE_NUMBER)/2);
    g2d.drawString(PAGE_NUMBER, (int) x, 70);

// header's name
      g2d.setFont( Font14 );
      g2d.setPaint( Color.blue );
      fm = g2d.getFontMetrics();

      // Writes the trimmed title back into the outer field, so both the centered heading and the
      // footer line use the trimmed text.
      title = title.trim();
      double x_name= (pf.getImageableWidth()/2) - (fm.stringWidth(title)/2);
      g2d.drawString(title, (int) x_name, 28);

// subtitle
      g2d.setFont( Font12 );
      g2d.setPaint( Color.blue );
      fm = g2d.getFontMetrics();
      double x_stitle= (pf.getImageableWidth()/2) - (fm.stringWidth(subtitle)/2);
      g2d.drawString(subtitle, (int) x_stitle, 48);

      g2d.setFont(Font10);
      // The school label goes at the top left, on the same baseline as the timestamp at the right.
      g2d.drawString("School Range: " + school, 10, 9);

// statement
      g2d.setPaint( Color.blue );
      g2d.setFont( Font6 );
      fm = g2d.getFontMetrics();
      String ADD_LINE = title + " Report by Brightleaf - Software that Empowers Educators.";
      // The footer sits 5 units above the bottom of the printable area and begins with the title.
      g2d.drawString(ADD_LINE, 0, (int) pf.getImageableHeight()-5);

//Header's
      g2d.setFont(Font8);
      fm = g2d.getFontMetrics();
      // Columns are laid out left to right starting 5 units in. Column 0 is never printed, so its
      // slots in these arrays stay empty and the body loop skips it too.
      int position = 5;
      int columnCount = table.getColumnCount();
      String columnName[] = new String[columnCount];
      int columnPosition[] = new int[columnCount];
      int columnWidth[] = new int[columnCount];
      int col = 0;
      for (int j = 1; j < columnCount; j++) {
          columnName[j] = table.getColumnName(j);
          columnWidth[j] = table.getColumnModel().getColumn(j).getWidth();
          columnPosition[j] = position;
          // Each column takes five sevenths of its on-screen width: a 75-pixel column gives 75/7 =
          // 10, times 5 = 50 units. A header longer than width/7 characters is cut to width/7 - 1
          // characters, so here a 12-character name becomes 9.
          position += (columnWidth[j]/7)*5;
          col = columnWidth[j]/7;
          if (columnName[j].length() > col)
            columnName[j] = columnName[j].substring(0,col-1);
          g2d.drawString( columnName[j], columnPosition[j], 82 );
          g2d.drawLine(5,87,764,87);
      }

// Table's Arrays
      g2d.setPaint( Color.black );
      // The first data baseline is 98, just below the header rule drawn at 87.
      int linePosition = 98;

      int first = 0;
      int r = 0;

      // This page's first table row is maxRowCount times the page index, for example row 100 on
      // the third page (index 2).
      if (thisPage >= 1)
          r = maxRowCount * thisPage;
      for(; r < rowCount; r++) {
        // first counts the rows drawn on this page. The loop stops after 50 rows or at the end of
        // the table, whichever comes first.
        if (first++ == maxRowCount)
          break;
        for(int c = 0; c < columnCount; c++)
          if (c!=0 && table.getValueAt(r,c) != null)
            g2d.drawString( table.getValueAt(r,c).toString(), columnPosition[c], linePosition );
// shades every second row
        if( ((r+1)%2)==0) {
            // Rows with an odd table index (the 2nd, 4th and so on) get a band running from their
            // baseline down 10 units, to where the next row's baseline falls. The next row's text
            // is then drawn over that band.
            g2d.setPaint(new Color(230, 255, 232));
            g2d.fillRect( 00, linePosition, (int) pf.getImageableWidth(), 10);
            g2d.setPaint( Color.black );
        }
        // Rows are 10 units apart, so a full page places baselines from 98 to 98 + 49*10 = 588.
        linePosition += 10;
      }

      // Return value depends on thisPage, which follows the page argument.
      if (thisPage >= pageCount)
        return  Printable.NO_SUCH_PAGE;
      else
        return Printable.PAGE_EXISTS;
    }
    /**
     * Builds a timestamp three seconds ahead of the current clock: month/day/year, then the time
     * as 12-hour hh:mm:ss with no AM/PM marker. The pattern's own spaces plus the joining space
     * leave two spaces before the time and one after it.
     */
    private String currentSystemDate() {
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null, currdate=null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(GregorianCalendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format( realDate.getTime() );
        timeform.applyPattern(timeformat);
        currtime = timeform.format( realDate.getTime() );
        repdate = currdate + " " + currtime;
        return repdate;
    }//end currentSystemDate()
  }//end inner class
}//end main class
