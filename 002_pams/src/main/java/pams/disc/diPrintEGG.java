/*
 * Prints a JTable as a paginated report as soon as the constructor runs, with page orientation and
 * rows per page chosen by the type argument. The constructor trims the text inputs, sizes one Book
 * section by ceiling division of the row count and starts the job. The inner Printable then draws
 * each page on demand: a header block, a date range line, column headings placed by column name
 * and type, and that page's slice of rows, with every second row banded green.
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
public class diPrintEGG
{ int pageCount;
  int rowCount = 0;
  /**
   * Rows per page; it is an instance field because the constructor raises it for type 2 before
   * computing pageCount, and the painter reuses it to pick each page's rows.
   */
  public int maxRowCount = 34;
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font14 = new Font("helvetica", Font.BOLD, 14);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  private JTable table;
  String school;
  String title;
  String subtitle;
  Vector headers;
  String dateTO;
  String dateFROM;
  int type;

  public diPrintEGG( JTable table, Vector headers, String school, String title, String subtitle, String dateTO, String dateFROM, int type ) {
    this.table = table;
    this.headers = headers;
    // Null text inputs become empty strings, so the centring and drawing code below never receives
    // null for these fields.
    this.school = (school != null)? school.trim():"";

    this.title = (title != null)? title.trim():"";
    this.subtitle = (subtitle != null)? subtitle.trim():"";
    this.dateTO = (dateTO != null)? dateTO.trim():"";
    this.dateFROM = (dateFROM != null)? dateFROM.trim():"";
    this.type = type;
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape  = printJob.defaultPage();
    landscape.setOrientation(landscape.LANDSCAPE);
    // Type 2 prints 50 rows per page; other types keep 34.
    if ( type == 2 ) maxRowCount = 50;
    Book book = new Book();
    try {
      rowCount = table.getRowCount();
    }
    catch (Exception e) { System.out.println(e); }
    // With type 2 and 120 rows, 120/50 = 2 full pages plus a remainder of 20, so pageCount becomes
    // 3.
    pageCount = rowCount/maxRowCount; // number of full pages
    if ( (rowCount % maxRowCount) > 0 ) // partial page following?
      pageCount++;
    // Type 1 prints in landscape; every other type uses the printer's default page format.
    if ( type == 1 )
      book.append( new Document(table), landscape, pageCount );
    else
      book.append( new Document(table), printJob.defaultPage(), pageCount );
    printJob.setPageable(book);
    // Printing starts here without a dialog, so creating the object sends the report; a failure is
    // only reported as a stack trace.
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
      g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      double dateX = pageFormat.getImageableWidth()-(fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int)dateX, 9);
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
      double pageX = ( (pageFormat.getImageableWidth() / 2.0) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2) );
      g2d.drawString(PAGE_NUMBER, (int)pageX, 75);
      g2d.setFont(Font14);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();
      double titleX = ( (pageFormat.getImageableWidth() / 2.0) - (fontMetrics.stringWidth(title) / 2) );
      g2d.drawString(title, (int)titleX, 28);
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      double titleX2 = ( (pageFormat.getImageableWidth() / 2.0) - (fontMetrics.stringWidth(subtitle) / 2) );
      g2d.drawString(subtitle, (int)titleX2, 45);
      // The date range line reuses the Font10 metrics measured for the subtitle, so it is centred
      // in that font.
      double titleX3 = ( (pageFormat.getImageableWidth () / 2.0) - (fontMetrics.stringWidth(dateFROM + " thru " + dateTO) / 2) );
      g2d.drawString(dateFROM + " thru " + dateTO, (int)titleX3, 60);
      g2d.drawString(school, 10, 9);
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE =  title + " Report by Example Co - Software that Empowers Educators.";
      // The credit line sits at a fixed y of 600 rather than at a point measured from the page
      // height.
      g2d.drawString(ADD_LINE, 35, 600 );
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      // Columns are placed left to right from x 35; each matched column takes the running position
      // and then advances it by its width.
      int position = 35;
      int columnCount = table.getColumnCount();
      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];
      for ( int x=0;x < columnCount;x++ ) {
        columnName[x] = table.getColumnName(x);
        // Widths for the columns named by headers elements 0 and 1 depend on type: type 1 gives 30
        // and 160 unless element 1 equals "0F", and type 2 gives 40 and 60 and also widens the
        // element 2 column to 160.
        if ( columnName[x].equals( headers.elementAt(0).toString() ) && type == 1 && !headers.elementAt(1).equals("0F") ) {
          columnPosition[x] = position;
          position = position+30;
        }
        else if ( columnName[x].equals( headers.elementAt(0).toString() ) && type == 2 ) {
          columnPosition[x] = position;
          position = position+40;
        }
        else if ( columnName[x].equals( headers.elementAt(1).toString() ) && type == 1 && !headers.elementAt(1).equals("0F") ) {
          columnPosition[x] = position;
          position = position+160;
        }
        else if ( columnName[x].equals( headers.elementAt(1).toString() ) && type == 2 ) {
          columnPosition[x] = position;
          position = position+60;
        }
        else if ( columnName[x].equals( headers.elementAt(2).toString() ) && type == 2 ) {
          columnPosition[x] = position;
          position = position + 160;
        }
        else if ( columnName[x].equals( headers.elementAt(x).toString() ) ) {
          columnPosition[x] = position;
          position = position + 40;
        }
        else {
          // Unmatched columns get a blank heading and keep position 0, so their cells are drawn at
          // the left edge.
          columnName[x] = "";
        }
        g2d.drawString( columnName[x], columnPosition[x], 85);
      }
      g2d.setPaint(Color.black);
      int linePosition = 102;
      int counter = 0;
      int pageBreak = 0;

      // A page's first row is maxRowCount times its index; with type 2, page index 1 starts at row
      // 50.
      if ( thisPage >= 1 ) {
        counter = maxRowCount * thisPage;
      }
      for (int r = counter; r < rowCount; r++) {
        pageBreak++;
        if ((pageBreak) > maxRowCount)
          break;
        for ( int c = 0; c < (columnCount); c++ ) {
          // Column 1 text longer than 28 characters is cut to its first 27: a 30-character value
          // prints 27 characters, while one of exactly 28 prints whole.
          if ( c == 1 ) {
            String test = table.getValueAt(r, c).toString();
            if ( test.length() > 28 )
              test = test.substring(0,27);
            g2d.drawString( test, columnPosition[c], linePosition);
          }
          else
            g2d.drawString( table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
        }
        // Every second row gets a 10-point band from its baseline down, which the next row's text
        // is then drawn over.
        if ((r+1)%2 == 0) {
          g2d.setPaint(new Color( 230,255,232 ));  //Green
          g2d.fillRect(0,linePosition, (int)pageFormat.getImageableWidth(), 10);
          g2d.setPaint(Color.black);
        }
        linePosition = linePosition + 10; // line height
      }
      // NO_SUCH_PAGE is returned only when thisPage reaches pageCount.
      if (thisPage >=  pageCount)
        return NO_SUCH_PAGE;
      return PAGE_EXISTS;
    }

    private String currentSystemDate()
    {
      // Returns the current time plus 3 seconds as month/day/year and a 12-hour time without an
      // AM/PM marker; the time pattern adds its own spaces.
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
