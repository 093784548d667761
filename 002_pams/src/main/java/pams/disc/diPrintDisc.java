/*
 * Prints a JTable as a paginated report as soon as the constructor runs. The constructor counts
 * the rows, sizes one landscape Book section at 35 rows per page and starts the print job. The
 * inner Printable then draws each page on demand: a header block (timestamp, label, page number,
 * title, subtitle, school range), a legend footer, column headings placed by column name, and that
 * page's slice of rows with a green band on every second row. The constructor sets the title
 * strings, headers, pageCount and ROWMAX before printing, and the page painter reads them.
 */
package pams.disc;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

//-----------------------------------------------------------------------
public class diPrintDisc
{ int pageCount;
  int rowCount = 0;
  /**
   * Rows per page; it is copied into ROWMAX, which both the page count and each page's row slice
   * use, so the two always agree.
   */
  public static final int maxRowCount = 35;
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font14 = new Font("helvetica", Font.BOLD, 14);
  private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8B = new Font("helvetica", Font.BOLD, 9);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  private JTable table;
  private int ROWMAX = 0;
  String school;
  String title;
  String subtitle;
  String year;
  /**
   * Header labels are matched against column names at indices 1 to 7; a column whose name misses
   * every literal name reaches these lookups, so headers then needs at least eight entries.
   */
  Vector headers;

  public diPrintDisc( JTable table, Vector headers, String school, String title, String subtitle, String year ) {
    this.table = table;
    this.headers = headers;
    this.school = school;
    this.title = title;
    this.subtitle = subtitle;
    this.year = year;
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape  = printJob.defaultPage();
    landscape.setOrientation(landscape.LANDSCAPE);
    ROWMAX = maxRowCount;
    Book book = new Book();
    try {
      // If reading the row count throws, rowCount stays 0, pageCount becomes 0 and the book is
      // appended with no pages.
      rowCount = table.getRowCount();
    }
    catch (Exception e) { System.out.println(e); }
    // Ceiling division: 80 rows gives 80/35 = 2 full pages with a remainder of 10, so pageCount
    // becomes 3.
    pageCount = rowCount/ROWMAX; // number of full pages
    if ( (rowCount % ROWMAX) > 0 ) // partial page following?
      pageCount++;
    System.out.println( headers.size() );
    // All pages share one Document and the landscape format; the job calls Document.print for each
    // page index from 0 to pageCount-1.
    book.append( new Document(table), landscape, pageCount );
    printJob.setPageable(book);
    // Printing starts here with no dialog, so constructing the object is what sends the report; a
    // failure is only reported as a stack trace.
    try{printJob.print();}
      catch(Exception PrintException){PrintException.printStackTrace();}
  }

  private class Document implements Printable {
    int thisPage = -1;
    JTable table;
    
    Document(JTable table) {
      this.table = table;
    }
    
    public int print(java.awt.Graphics g, java.awt.print.PageFormat pageFormat,
                      int page) {
      // the same page may be requested more than once; thisPage follows the index
      thisPage = page;
      Graphics2D g2d = (Graphics2D)g;
      // Shifting the origin to the imageable area makes every coordinate below relative to the
      // printable margins.
      g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      // Right-aligns the timestamp 9 points in from the right edge of the printable width.
      double dateX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int)dateX, 9);
      double menuX  = pageFormat.getImageableWidth()-(fontMetrics.stringWidth("diDiscAtnGpa") + 9);
      g2d.drawString("diDiscAtnGpa", (int)menuX, 19);
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
      // Centres the text as half the printable width minus half the string width in the current
      // font, which is why the metrics are fetched again after each font change.
      double pageX = ( (pageFormat.getImageableWidth() / 2.0) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2) );
      g2d.drawString(PAGE_NUMBER, (int)pageX, 70);
      g2d.setFont(Font14);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();
      double titleX = ( (pageFormat.getImageableWidth() / 2.0) - (fontMetrics.stringWidth(title) / 2) );
      g2d.drawString(title, (int)titleX, 28);
      g2d.setFont(Font8B);
      fontMetrics = g2d.getFontMetrics();
      double titleXP = ( (pageFormat.getImageableWidth() / 2.0) - (fontMetrics.stringWidth(subtitle) / 2) );
      g2d.drawString(subtitle, (int)titleXP, 48);
      g2d.setFont(Font10);
      g2d.drawString("School Range: " + school, 10, 9);
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LEGEND = "TA = Total Absences   U = Unexcused Absences  S = Suspension Absences  #Act = Action Taken Total   #Ref = Referral Total   #Inc = Incident Count";
      String ADD_LINE =  title + " Report by Example Co - Software that Empowers Educators.";
      // The footer lines sit 5 and 12 points above the bottom of the imageable area, so they
      // follow the page height.
      g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5 );
      g2d.drawString(ADD_LEGEND, 0, (int)pageFormat.getImageableHeight()-12 );
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      // Columns are laid out left to right: a recognised column takes the running position, which
      // then advances by that column's width, e.g. Dist at 5 moves the next column to 45.
      int position = 5;
      int columnCount = table.getColumnCount();
      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];
      // Branch order matters: the literal names are tested before the headers entries, and the
      // first match fixes a column's width.
      for ( int x=0;x < columnCount;x++ ) {
        columnName[x] = table.getColumnName(x);
        System.out.println("COL: " + columnName[x]);
        if ( columnName[x].equals("Dist") ) {
          columnPosition[x] = position;
          position = position+40;
        }
        else if ( columnName[x].equals("#Act") ) {
          columnPosition[x] = position;
          position = position+40;
        }
        else if ( columnName[x].equals("#Inc") ) {
          columnPosition[x] = position;
          position = position+30;
        }
        else if (columnName[x].equals("TA") ) {
          columnPosition[x] = position;
          position = position+40;
        }
        else if (columnName[x].equals("OP") ) {
          columnPosition[x] = position;
          position = position+40;
        }
        else if ( columnName[x].equals(headers.elementAt(1).toString()) ) {
          columnPosition[x] = position;
          position = position+40;
        }
        else if ( columnName[x].equals(headers.elementAt(2).toString()) ) {
          columnPosition[x] = position;
          position = position + 190;
        }        
        else if ( columnName[x].equals(headers.elementAt(3).toString()) ) {
          columnPosition[x] = position;
          position = position + 60;
        }
        else if ( columnName[x].equals(headers.elementAt(4).toString()) ) {
          columnPosition[x] = position;
          position = position+30;
        }
        else if ( columnName[x].equals(headers.elementAt(5).toString()) ) {
          columnPosition[x] = position;
          position = position + 30;
        }
        else if ( columnName[x].equals(headers.elementAt(6).toString()) ) {
          columnPosition[x] = position;
          position = position+20;
        }
        else if ( columnName[x].equals(headers.elementAt(7).toString()) ) {
          columnPosition[x] = position;
          position = position+30;
        }
        else if ( columnName[x].equals("Act") ) {
          columnPosition[x] = position;
          position = position+30;
        }
        else if ( columnName[x].equals("GPA") ) {
          columnPosition[x] = position;
          position = position+70;
        } 
        else if ( columnName[x].equals("TA") ) {
          columnPosition[x] = position;
          position = position+30;
        }        
        else if ( columnName[x].equals("U") ) {
          columnPosition[x] = position;
          position = position+30;
        }
        else if ( columnName[x].equals("S") ) {
          columnPosition[x] = position;
          position = position+30;
        }
        else if ( columnName[x].equals("OP") ) {
          columnPosition[x] = position;
          position = position+30;
        }
        else {
          // An unrecognised column gets a blank heading and keeps the array default position 0, so
          // its cell values are drawn at the left edge.
          columnName[x] = "";
        }
        g2d.drawString( columnName[x], columnPosition[x], 80);
      }
      g2d.setPaint(Color.black);
      int linePosition = 98;
      int counter = 0;
      int pageBreak = 0;

      // Each page starts at ROWMAX times its index; with 80 rows, page index 2 starts at row 70
      // and draws rows 70 to 79.
      if ( thisPage >= 1 ) {
        counter = ROWMAX * thisPage;
      }
      for (int r = counter; r < rowCount; r++) {
        pageBreak++;
        // pageBreak counts the rows drawn on this page and ends the loop after ROWMAX rows.
        if ((pageBreak) > ROWMAX)
          break;
        for ( int c = 0; c < (columnCount); c++ ) {
          // Each cell is drawn through toString, so a null cell value throws here.
          g2d.drawString( table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
        }
        // Rows with an odd zero-based index (the second, fourth and so on) get a band from this
        // row's baseline down 10 points; the next row's text is drawn over it afterwards.
        if ((r+1)%2 == 0) {
          g2d.setPaint(new Color( 230,255,232 ));  //Green
          g2d.fillRect(0,linePosition, (int)pageFormat.getImageableWidth(), 10);
          g2d.setPaint(Color.black);
        }
        linePosition = linePosition + 10; // line height
      }
      
      // The page is treated as missing once thisPage reaches pageCount.
      if (thisPage >=  pageCount)
        return NO_SUCH_PAGE;
      return PAGE_EXISTS;
  }

  private String currentSystemDate()
  {
    // Builds the timestamp from the current time plus 3 seconds, as month/day/year followed by a
    // 12-hour time with no AM/PM marker; the time pattern adds its own surrounding spaces.
    String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat= " hh:mm:ss ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND,3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = currdate + " " + currtime;
    return repdate;
  }
}
}
