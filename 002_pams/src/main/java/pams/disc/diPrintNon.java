/*
 * Prints every row of a JTable as a paged report, 53 rows to a page. The constructor reads the row
 * count, works out the page count by rounding up, appends one Document for that many pages in the
 * default page format, and prints at once. For each page index, print draws the header block
 * (date, report label, page number, title, school range) and the footer. It then lays out the
 * column headings by matching them against five names in headers and draws that page's slice of
 * rows with shaded bands.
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
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class diPrintNon{
  int pageCount;
  int rowCount = 0;

  /**
   * The constructor and the start-row offset in print use the literal 53 rather than this
   * constant, so all three must change together.
   */
  public static final int maxRowCount = 53;

  private Font Font18 = new Font("helvetica",Font.BOLD,18);
  private Font Font14 = new Font("helvetica",Font.BOLD,14);
  private Font Font12 = new Font("helvetica",Font.PLAIN,12);
  private Font Font10 = new Font("helvetica",Font.BOLD,10);
  private Font Font8 = new Font("helvetica",Font.PLAIN,8);
  private Font Font7 = new Font("helvetica",Font.PLAIN,7);
  private Font Font6 = new Font("helvetica",Font.BOLD,6);

  private JTable table;

  String school;
  String title;
  Vector headers;

  public diPrintNon(JTable table, Vector headers,String school, String title){
    this.table = table;
    this.headers = headers;
    this.school =school;
    this.title = title;
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

    try {
      // If reading the row count fails, rowCount stays 0, which gives a page count of 0.
      rowCount = table.getRowCount();

    } catch(Exception e) {
      System.out.println(e);
    }

    // Ceiling division of rows by page size. For example, 120 rows gives 2 full pages with 14 rows
    // left over, so 3 pages.
    pageCount = rowCount/ 53;
    if ((rowCount % 53) >0) pageCount++;

    book.append(new Document(table),printJob.defaultPage(),pageCount);

    printJob.setPageable(book);

    try {
      printJob.print();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private class Document implements Printable{
    int thisPage = -1;
    JTable table;

    Document(JTable table){
      this.table = table;
    }

    @Override
    public int print(Graphics g, PageFormat pageFormat, int page) {
      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;


      Graphics2D g2d = (Graphics2D)g;
      g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());

      // report date
      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      // Right-aligns the date 9 points in from the right edge of the imageable area.
      double dateX = (pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate) + 9));
      g2d.drawString(curDate,(int)dateX,9);

      //menu name
      double menuX = (pageFormat.getImageableWidth()-(fontMetrics.stringWidth("diNonReferral") + 9));
      g2d.drawString("diNonReferral",(int)menuX,19);

      // PAGE NUMBER
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      // Page indices from the print system start at 0, so one is added for display.
      String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
      double pageX = (pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2);
      g2d.drawString(PAGE_NUMBER,(int)pageX,70);

      // print title
      g2d.setFont(Font14);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();
      double titleX = ((pageFormat.getImageableWidth()/2) - ( fontMetrics.stringWidth(title)/2 ));
      g2d.drawString(title,(int)titleX,28);

      // school name
      g2d.setFont(Font10);
      g2d.drawString("School Range: "+school,10,9);

      //project heading
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = title+" Report by Brightdesk - Software that Empowers Educators.";
      g2d.drawString( ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);


      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      // Column x positions start at 5 and advance by a fixed width chosen by which header the
      // column name equals: 45, 150, 150, 45 and 50 for headers 0 to 4. The first match wins, so
      // duplicate header names take the earlier width.
      int position = 5;
      int columnCount = table.getColumnCount();

      String columnName[] = new String[columnCount];
      int columnPosition[] = new int [columnCount];

      for(int x=0; x< columnCount; x++){
        columnName[x] = table.getColumnName(x);

        if (columnName[x].equals(headers.elementAt(0).toString())){
          columnPosition[x] = position;
          position += 45;
        }
        else if (columnName[x].equals(headers.elementAt(1).toString())){
          columnPosition[x] = position;
          position += 150;
        }
        else if (columnName[x].equals(headers.elementAt(2).toString())){
          columnPosition[x] = position;
          position +=150;
        }
        else if (columnName[x].equals(headers.elementAt(3).toString())){
          columnPosition[x] = position;
          position +=45;
        }
        else if (columnName[x].equals(headers.elementAt(4).toString())){
          columnPosition[x] = position;
          position +=50;
        }
        else{
          // A column matching no header gets a blank heading and keeps position 0, so its cell
          // values are drawn at the left edge. Reaching this branch reads headers index 4, so
          // headers needs at least five entries.
          columnName[x] = "";
        }
        g2d.drawString(columnName[x],columnPosition[x],80);
      }
      g2d.setPaint(Color.black);

      int linePosition = 98;

      // The first row for this page is 53 times the page index. For example, page index 2 starts
      // at row 106.
      int counter = 0;
      int pageBreak = 0;
      if(thisPage>=1)
        counter = 53 * thisPage;

      for(int r =counter; r<rowCount; r++){
        // pageBreak counts rows drawn on this page, and the loop stops at the 54th.
        if((++pageBreak)>maxRowCount)
          break;

        for(int c=0; c<columnCount; c++)
          g2d.drawString(table.getValueAt(r,c).toString(),columnPosition[c],linePosition);

        // For each row with an odd index, fills the 10-point band below this row's baseline, so
        // the next row's text is drawn over the shading.
        if(((r+1)%2)==0){
          g2d.setPaint(new Color(230,255,232));
          g2d.fillRect( 0, linePosition, (int)pageFormat.getImageableWidth(), 10 );
          g2d.setPaint(Color.black);
        }

        linePosition +=10;
      }

      // Page indices at or beyond pageCount report NO_SUCH_PAGE to the print system.
      if(thisPage>=pageCount)
        return Printable.NO_SUCH_PAGE;

      return Printable.PAGE_EXISTS;
    }

    /**
     * Joins the date, formatted as two-digit month, day and four-digit year, with the 12-hour
     * clock time. Both are taken from the current time plus three seconds.
     */
    private String currentSystemDate(){
      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();

      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null;
      String currdate = null;

      GregorianCalendar realDate = new GregorianCalendar();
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
