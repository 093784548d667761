/*
 * Prints a Swing table as a paged report as soon as the constructor runs. The constructor counts
 * the rows, splits them into pages of fifty, registers one inner Printable for every page in a
 * Book and starts the printer job. For each page index, the printable draws a header (date, page
 * number, title, school), a row of column names and that page's slice of rows. It reads the shared
 * fields pageCount, rowCount, title, school and headers, which the constructor sets before
 * printing starts.
 */
package pams.stumaster;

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
import java.util.Objects;
import java.util.Vector;

import javax.swing.JTable;

public class stSblcPrint {
  
  int pageCount;
  int rowCount = 0;
  /**
   * Rows per page, and the stride between pages: page p starts at row 50 * p.
   */
  public static final int maxRowCount = 50;
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font14 = new Font("helvetica", Font.BOLD, 14);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  private JTable table;
  String school;
  String title;
  Vector headers;

  public stSblcPrint(JTable table, Vector headers, String school, String title) {
    this.table = table;
    this.headers = headers;
    this.school = school;
    this.title = title;
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

    try {
      // If reading the count throws, rowCount stays 0, so pageCount is also 0.
      rowCount = table.getRowCount();
    } catch ( Exception e )  {
       System.out.println(e);
    }

    // Ceiling division, so 120 rows give 2 full pages plus 20 left over, which makes 3 pages.
    pageCount = rowCount / maxRowCount;
    if(rowCount % maxRowCount > 0)
      pageCount++;
    // A single Document serves every page, and the Book passes in the page index.
    book.append(new Document(table), printJob.defaultPage(), pageCount);
    printJob.setPageable(book);
    try {
      // Printing runs inside the constructor, and any failure is printed to the console rather
      // than thrown.
      printJob.print();
    }
    catch (Exception PrintException) {
      PrintException.printStackTrace();
    }
  }

  private class Document implements Printable{
    int thisPage = -1;
    JTable table;
    Document(final JTable table) {
      this.table = table;
    }
    public int print(Graphics g, PageFormat pageFormat, int page){
      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;
      Graphics2D g2d = (Graphics2D)g;
      // Moves the origin to the corner of the printable area, so all later coordinates are
      // relative to it.
      g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      final String curDate = currentSystemDate();

        final String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
        FontMetrics fontMetrics = g2d.getFontMetrics();
        // Right-aligns the date 9 points from the right edge, with its baseline at y = 9.
        double dateX =  pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
        g2d.drawString(curDate, (int)dateX, 9);

        g2d.setFont(Font10);
        fontMetrics = g2d.getFontMetrics();
        // Centers the text by subtracting half its width from half the page width.
        double pageX = ( pageFormat.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth(PAGE_NUMBER) / 2 );
        g2d.drawString(PAGE_NUMBER, (int)pageX, 70);

        g2d.setFont(Font14);
       g2d.setPaint(Color.blue);
       fontMetrics = g2d.getFontMetrics();
       double titleX = ( pageFormat.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth(title) / 2 );
       g2d.drawString(title, (int)titleX, 28);

       g2d.setFont(Font10);
       g2d.drawString(school, 10, 9);

       g2d.setPaint(Color.blue);

       g2d.setFont(Font6);
       fontMetrics = g2d.getFontMetrics();

        final String ADD_LINE = title + " Report by Examplesoft - Software that Empowers Educators.";
        g2d.drawString(ADD_LINE , 0 ,(int)pageFormat.getImageableHeight() - 5);

        g2d.setFont(Font8);
        fontMetrics = g2d.getFontMetrics();

      int position = 5;  //x screen location
      int columnCount = table.getColumnCount(); //Number of columns in table
      String [] columnName = new String [columnCount];
      int [] columnPosition = new int [columnCount];

      // position adds up fixed widths of 50, 165, 30, 30, 30 and 35 points. With columns matching
      // headers 0 to 5 in order, their x positions are 5, 55, 220, 250, 280 and 310.
      for (int x = 0; x < columnCount; x++){     //Adjust x screen location according from column name
         columnName[x] = table.getColumnName(x);

         // The checks run in order and stop at the first match. A column that matches none of them
         // reads all six entries, so headers must then hold at least six elements.
         if (columnName[x].equals(headers.elementAt(0).toString())) {
           columnPosition[x] = position;
           position = position + 50;
         } else
           if (columnName[x].equals(headers.elementAt(1).toString())) {
             columnPosition[x] = position;
             position = position + 165;
        } else
           if (columnName[x].equals(headers.elementAt(2).toString())) {
             columnPosition[x] = position;
             position = position + 30;
          } else
           if (columnName[x].equals(headers.elementAt(3).toString())) {
             columnPosition[x] = position;
             position = position + 30;
           } else
           if (columnName[x].equals(headers.elementAt(4).toString())) {
             columnPosition[x] = position;
             position = position + 30;
           } else
           if (columnName[x].equals(headers.elementAt(5).toString())) {
             columnPosition[x] = position;
             position = position + 35;
           } else  {
             // The heading is blanked, and columnPosition stays 0, so this column's cell values
             // are drawn at x = 0.
             columnName[x] = "";
           }
              g2d.drawString(columnName[x], columnPosition[x], 80);

      }
      g2d.setPaint(Color.black);

      // Rows start at baseline 98 and step down 10 points each, so a full page of 50 rows reaches
      // 598.
      int linePosition = 98, counter = 0, pageBreak = 0;//linePosition is y screen location

      if (thisPage >= 1 ){
         // The first row for this page, for example row 100 for page index 2.
         counter = maxRowCount * thisPage;
      }

      for (int r = counter; r < rowCount ; r++){
          // pageBreak counts the rows drawn on this page and stops the loop after 50.
          if( ++pageBreak > maxRowCount){
            break;
          }

          for ( int c = 0; c < columnCount; c++){
            g2d.drawString(
                Objects.toString(table.getValueAt(r, c), ""),
                columnPosition[c], linePosition); //draw the data
          }

          // On every even-numbered row, a band is filled from this row's baseline 10 points down.
          // The next row's text is then drawn on top of it.
          if ( ( r+1 ) % 2 == 0){
            g2d.setPaint(new Color(230,255,232));
            g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth(), 10);
            g2d.setPaint(Color.black);
          }
          linePosition = linePosition + 10; //increase y screen location
      }
      if(thisPage >= pageCount)
        return Printable.NO_SUCH_PAGE;
      return Printable.PAGE_EXISTS;
    }

    /**
     * Returns the date as MM/dd/yyyy, a space, and then the time on a 12-hour clock. The time
     * pattern adds spaces before and after it.
     */
    private String currentSystemDate()
   {
     String repdate = null;
     String reptime = null;


     SimpleDateFormat dateform = new SimpleDateFormat();
     SimpleDateFormat timeform = new SimpleDateFormat();
     String dateformat = "MM/dd/yyyy";
     String timeformat = " hh:mm:ss ";
     String currtime = null;
     String currdate = null;

     GregorianCalendar realDate = new GregorianCalendar();
     // Moves the time three seconds ahead of now before formatting.
     realDate.add(GregorianCalendar.SECOND, 3);

     dateform.applyPattern(dateformat);
     currdate = dateform.format(realDate.getTime());
     timeform.applyPattern(timeformat);
     currtime = timeform.format(realDate.getTime());
     repdate = currdate + " " + currtime;

     return repdate;

}
  }
}
