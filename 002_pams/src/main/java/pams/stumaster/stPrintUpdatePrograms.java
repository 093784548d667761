/*
 * Prints a JTable as a landscape report as soon as the object is constructed. The constructor
 * turns a default page format to landscape, counts the table's rows, sizes a Book at 32 rows per
 * page and starts the default PrinterJob with the inner Document. For each page index the print
 * system calls Document.print. That call draws the school, date, page number, centred title and
 * footer. It then lays out columns by matching table column names against headers entries 0 to 17,
 * and draws that page's rows. rowCount and pageCount are fixed before printing begins and are
 * shared by every print call.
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
import java.util.Vector;

import javax.swing.JTable;

public class stPrintUpdatePrograms
{
  /**
   * Page total rounded up from rowCount/maxRowCount; printed as "PAGE n of m" and checked against
   * the page index when print returns.
   */
  int pageCount;
  int rowCount = 0;
  /**
   * Rows per landscape page, and the stride to each page's first row: page index 1 starts at row
   * 32.
   */
  public static final int maxRowCount = 32;
  private Font Font18 = new Font ("helvetica", Font.BOLD, 18);
  private Font Font14 = new Font ("helvetica", Font.BOLD, 14);
  private Font Font10 = new Font ("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font ("helvetica", Font.PLAIN, 8);
  private Font Font7 = new Font ("helvetica", Font.PLAIN, 7);
  private Font Font6 = new Font ("helvetica", Font.BOLD, 6);
  private JTable table;
  String school;
  String title;
  /**
   * Column names whose entries 0 to 17 select the printed columns and fix each one's width.
   */
  Vector headers;

  /**
   * Constructing the object prints the report; errors go only to standard output or a stack trace
   * and never reach the caller.
   */
  public stPrintUpdatePrograms(JTable table, Vector headers, String school, String title)
  {
    this.table = table;
    this.headers = headers;
    this.school = school;
    this.title = title;

    PrinterJob printJob = PrinterJob.getPrinterJob();
    // defaultPage gives a new PageFormat, so turning it to landscape affects only this job;
    // getImageableWidth in print then reports the wider landscape width.
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    Book book = new Book();

    try {
	 // If getRowCount throws, rowCount stays 0 and no pages are appended.
	 rowCount = table.getRowCount();
    } catch (Exception e) {
	 System.out.println(e);
    }

    // Ceiling division: 70 rows gives 70/32 = 2 with remainder 6, so 3 pages; 64 rows gives
    // exactly 2; 0 rows gives none.
    pageCount = rowCount/maxRowCount; 
    if (rowCount%maxRowCount > 0)
         pageCount++;
    // The single Document renders all pageCount pages, so print gets indexes 0 to pageCount-1.
    book.append(new Document(table), landscape, pageCount);
    printJob.setPageable(book);

    try {
      printJob.print();
    } catch (Exception PrintException) {
      PrintException.printStackTrace();
    }

  }

  private  class Document implements Printable 
  {
    /**
     * Starts at -1 and is replaced by the page index on each call.
     */
    int thisPage = -1;
    JTable table;

    Document(JTable table) 
    {
       this.table = table;
    }

    /**
     * Each call rebuilds the whole page, so repeated or out-of-order calls for one index draw the
     * same output.
     */
    public int print(Graphics g, PageFormat pageFormat, int page) 
    {
      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;

      Graphics2D g2d = (Graphics2D) g;
      // Shifts the origin into the imageable area so all coordinates below stay inside the
      // printable margins.
      g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      // Right-aligns the date 9 units from the right edge: imageable width minus text width minus
      // 9.
      double fontSize = pageFormat.getImageableWidth() -
              (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int) fontSize, 9);

      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
      // Centres text as half the imageable width minus half its width; width 720 and text width 80
      // give 360 - 40 = 320.
      fontSize = pageFormat.getImageableWidth()/2.0 -
      fontMetrics.stringWidth(PAGE_NUMBER)/2;
      g2d.drawString(PAGE_NUMBER, (int) fontSize, 70);

      g2d.setFont(Font14);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();
      fontSize = pageFormat.getImageableWidth()/2.0 -
      fontMetrics.stringWidth(title)/2;
      g2d.drawString(title, (int) fontSize, 28);

      g2d.setFont(Font10);
      g2d.drawString(school, 10, 9);

      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = title+ " Report by ExampleSoft - Software that Empowers Educators.";
      g2d.drawString(ADD_LINE, 0,
               (int) pageFormat.getImageableHeight() - 5);

      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      int position = 5;
      int columnCount = table.getColumnCount();
      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];

      // x advances in table column order: the first two matched columns take 60 and 180 units and
      // each later match takes 25. With columns in header order they sit at 5, 65, 245, 270, 295
      // and so on, and the last, entry 17, sits at 245 + 15*25 = 620.
      for (int x = 0; x < columnCount; x++) {
	 columnName[x] = table.getColumnName(x);
	 // A name matching no entry is blanked and keeps position 0, where its cells are also drawn;
	 // testing such a name walks through elementAt(17), so headers needs at least 18 entries or
	 // elementAt throws.
	 if (columnName[x].equals(headers.elementAt(0).toString())) {
	     columnPosition[x] = position;
	     position = position + 60; 
	 } else if (columnName[x].equals(headers.elementAt(1).toString())) {
	      columnPosition[x] = position;
	      position = position + 180; 
	 } else if (columnName[x].equals(headers.elementAt(2).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(3).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(4).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(5).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(6).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(7).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(8).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(9).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(10).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(11).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(12).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(13).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(14).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(15).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(16).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else if (columnName[x].equals(headers.elementAt(17).toString())) {
	     columnPosition[x] = position;
	     position = position + 25; 
	 } else
	     columnName[x] = "";
         g2d.drawString(columnName[x], columnPosition[x], 80);
      }

      // Label and line the data, shading every second row green

      g2d.setPaint(Color.black);
      int linePosition = 98;
      int counter = 0;
      int pageBreak = 0;
      // Set scroller for next page data
      if (thisPage >= 1) {
	  // First row of this page, 32 rows per index: index 2 starts at row 64.
	  counter = maxRowCount * thisPage;
      }
      for (int r = counter; r < rowCount; r++) {
          pageBreak++;
          // The 33rd row ends the loop, so baselines run from 98 to 98 + 31*10 = 408.
          if (pageBreak > maxRowCount) break;
	  for (int c = 0; c < columnCount; c++) {
              // toString is called on every cell value, so getValueAt must not return null for any
              // drawn cell.
              g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
          }
          // Odd row indexes get a 10-unit green band from this baseline down, lying under the next
          // row's text; the paint goes back to black so later cells are not drawn green.
          if ((r+1) % 2 == 0) {
	      g2d.setPaint(new Color(230, 255, 232));
	      g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth(), 10);
	      g2d.setPaint(Color.black);
	  }
          linePosition += 10;
      }


      // Reached only after drawing; an index at or past pageCount is reported missing after its
      // page was already drawn.
      if (thisPage >= pageCount)
        return Printable.NO_SUCH_PAGE;
      else
        return Printable.PAGE_EXISTS;
    }

    /**
     * Returns the current time plus 3 seconds as month/day/year followed by a 12-hour time with no
     * AM/PM marker; the spaces in the time pattern put two spaces between the parts and one at the
     * end.
     */
    private String currentSystemDate() {

	String repdate=null;
	String reptime=null;
	SimpleDateFormat dateform = new SimpleDateFormat();
	SimpleDateFormat timeform = new SimpleDateFormat();
	String dateformat = "MM/dd/yyyy";
	String timeformat = " hh:mm:ss ";
	String currtime=null;
	String currdate=null;

        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(realDate.SECOND, 3);

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());

        repdate = currdate +" "+currtime;
        return repdate;
    }
  }
}
