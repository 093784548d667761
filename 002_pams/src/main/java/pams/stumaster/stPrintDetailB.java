/*
 * Prints the rows of a JTable as a paginated portrait report through the Java print API. The
 * constructor stores the captions and headers, derives pageCount from the table's row count,
 * registers the inner Document printable in a Book for that many pages and starts the print job at
 * once. The print job then calls Document.print once per page index; each call draws the header
 * band, lays out the column names by matching them against the headers vector, and draws up to
 * maxRowCount rows for that page. pageCount, rowCount, the fonts and the caption fields are shared
 * by the outer object and Document.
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class stPrintDetailB {
  
  /**
   * Ceiling of rowCount / maxRowCount, set in the constructor before printing and read by Document
   * for the "PAGE n of m" caption and its return value.
   */
  int pageCount;
  int rowCount = 0;
  /**
   * Rows drawn per page; also the stride used to find a page's first row (page index times 50).
   */
  public static final int maxRowCount = 50;
  private Font
    Font18 = new Font("helvetica", Font.BOLD,  18),
    Font14 = new Font("helvetica", Font.BOLD,  14),
    Font10 = new Font("helvetica", Font.BOLD,  10),
    Font8  = new Font("helvetica", Font.PLAIN,  8),
    Font7  = new Font("helvetica", Font.PLAIN,  7),
    Font6  = new Font("helvetica", Font.BOLD,   6);
  private JTable table;
  String school, title, subtitle;
  Vector headers;

  /**
   * headers needs at least three elements, because the layout branches read elementAt(1) and
   * elementAt(2) for every column. elementAt(3), elementAt(4) and elementAt(5) are read only
   * when present.
   */
  public stPrintDetailB(JTable table, Vector headers, String school, String title, String subtitle) {
    this.table = table;
    this.headers = headers;
    this.school = school;
    this.title = title;
    this.subtitle = subtitle;
    // The fields above are assigned before the job starts because printJob.print() runs
    // Document.print from inside this constructor and reads them.
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();
    try { 
       rowCount = table.getRowCount();
    } catch ( Exception e ) { System.out.println(e); }          
    // Rounds up to whole pages: 120 rows gives 120 / 50 = 2, and 120 % 50 = 20 adds a third page
    // for rows 100 to 119.
    pageCount = (rowCount / maxRowCount );
    if (rowCount % maxRowCount > 0 ) { pageCount=pageCount + 1; }
    // The same Document is registered for every page in the default format; only the page index
    // passed to print tells pages apart.
    book.append(new Document(table),printJob.defaultPage(),pageCount);
    printJob.setPageable(book);
    try {
      printJob.print();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private class Document implements Printable {
    int thisPage = -1;
    JTable table;
    Document(JTable table) {
      this.table = table;
    }
    public int print(Graphics g, PageFormat pageFormat, int page) {
      // thisPage follows the page index. Repeated calls for the same page redraw it instead of
      // skipping ahead.
      thisPage = page; // a page may be requested more than once
      Graphics2D g2d = (Graphics2D)g;
      // Moves the origin to the printable area, so every coordinate below is measured from the
      // page margins.
      g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
      String ADD_LINE;
      String PAGE_NUMBER;
      g2d.setFont(Font6);
      g2d.setPaint(Color.red);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      // Right-aligns the timestamp 9 points in from the right edge of the printable area.
      double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int) dateX, 9);
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
      // Centres the caption by subtracting half its width from half the page width, both halves
      // using integer division on the string width.
      double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
      g2d.drawString(PAGE_NUMBER, (int) pageX, 70);
      // styled title
      g2d.setFont(Font14);
      g2d.setPaint(Color.blue);
      fontMetrics = g2d.getFontMetrics();
      double titleX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(title)/2;
      g2d.drawString(title, (int) titleX, 28);
      // subtitles
      fontMetrics = g2d.getFontMetrics();
      g2d.setFont(Font10);
      double titleX2 = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(subtitle)/2;
      g2d.drawString(subtitle, (int) titleX2, 45);
      g2d.drawString(school, 10, 9);
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      ADD_LINE = title + " Report by Brightdesk - Software that Empowers Educators.";
      // Footer baseline sits 5 points above the bottom of the printable area.
      g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);
      //Print the Column Names
      int LEN=headers.size();
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      int position = 5;
      int columnCount = table.getColumnCount();
      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];
      // Each column takes the first branch that matches, which fixes its x position and advances
      // position by that column's width. Example with headers {"Name","Section","Date"}: column
      // Name matches headers[0] and is placed at 5 (next 55), Section matches headers[1] and is
      // not "Sidno", so it is placed at 55 (next 235), and Date is placed at 235.
      for(int x=0;x<columnCount;x++){
         columnName[x]= table.getColumnName(x);
         if (columnName[x].equals(headers.elementAt(0).toString())
            && (!headers.elementAt(0).equals("Incident"))
            && (!headers.elementAt(0).equals("Action")) ) {
            columnPosition[x] = position;
            position = position+50;
         } else if ((headers.elementAt(0).equals("Incident")||headers.elementAt(0).equals("Action"))&&(x < 1)) {
               columnPosition[x] = position;
               position = position+200;
         } else if (headers.elementAt(1).equals("W")||headers.elementAt(1).equals("B")||headers.elementAt(1).equals("O")) {
               columnPosition[x] = position;
               position = position+40;
         } else if (headers.elementAt(2).equals("W")||headers.elementAt(2).equals("B")||headers.elementAt(2).equals("O")) {
               columnPosition[x] = position;
               position = position+40;
         } else if (LEN >3 && (headers.elementAt(3).equals("W")||headers.elementAt(3).equals("B")||headers.elementAt(3).equals("O")) ) {
				columnPosition[x] = position;
				position = position+40;
         } else if ( columnName[x].equals("Date")){
               columnPosition[x] = position;
              position = position+60;
         } else if ( columnName[x].equals("G")) { //grade
              columnPosition[x] = position;
              position = position+40;
         } else if ( columnName[x].equals(headers.elementAt(1).toString()) 
		&& !headers.elementAt(1).equals("Sidno")) { // Section
               columnPosition[x] = position;
              position = position+180;
         } else if ( columnName[x].equals(headers.elementAt(1).toString())) {
              columnPosition[x] = position;
              position = position+60;
         } else if ( columnName[x].equals(headers.elementAt(2).toString()) 
		&& !headers.elementAt(2).equals("Student Name")) {
              columnPosition[x] = position;
              position = position+30;
         } else if ( columnName[x].equals(headers.elementAt(2).toString())) {
              columnPosition[x] = position;
              position = position+180;
         } else if (LEN>3 && columnName[x].equals(headers.elementAt(3).toString())) {
              columnPosition[x] = position;
              position = position+30;
         } else if (LEN>4 && columnName[x].equals(headers.elementAt(4).toString())) {
              columnPosition[x] = position;
              position = position+60;
         } else if (LEN>5 && columnName[x].equals(headers.elementAt(5).toString())) {
              columnPosition[x] = position;
              position = position+30;

         } else {
              // A column matching no branch gets a blank name and keeps position 0; the row loop
              // uses the blank name to skip it.
              columnName[x]="";
         }
          g2d.drawString(columnName[x], columnPosition[x], 80);
      }
      //Print the rest
      g2d.setPaint(Color.black);

     int linePosition = 98;
     int counter=0;
     int pageBreak=0;
     // Page 0 starts at row 0; page n starts at row 50 * n.
     if (thisPage >= 1) {
		counter = maxRowCount * thisPage;
     }
     for (int r = counter; r < rowCount; r++) {
	++pageBreak;
	// pageBreak counts the rows drawn on this page and stops once 50 rows have been drawn.
	if (pageBreak > maxRowCount) break;
		for (int c = 0; c < columnCount; c++) {
			if (columnName[c].length() == 0) continue; // untitled column has no position
			Object cellValue = table.getValueAt(r,c);
			String cellText = (cellValue == null) ? "" : cellValue.toString();
			if ( c == 0) {  //First column
				String ttemp = cellText;
				// Text longer than 45 characters is cut to its first 44; text of exactly 45
				// characters is kept whole.
				if (ttemp.length() > 45) {
					ttemp = ttemp.substring(0,44);
				}
         		g2d.drawString(ttemp, columnPosition[c], linePosition);
			}
			else {
         		g2d.drawString(cellText, columnPosition[c], linePosition);
			}
		}
         // shade alternate lines 
         if ( (r + 1) % 2 == 0) {
            g2d.setPaint(new Color(230,255,232));
            g2d.fillRect(0,linePosition,(int) pageFormat.getImageableWidth(),10);
            g2d.setPaint(Color.black);
         }
         linePosition = linePosition + 10;
        } // end for
     // Reports the page as present whenever its index is below pageCount.
     if (thisPage >= pageCount) {
         return Printable.NO_SUCH_PAGE;
      } else {
         return Printable.PAGE_EXISTS;
      }
   }
       /**
        * Returns the time three seconds from now as "MM/dd/yyyy" plus a 12-hour " hh:mm:ss " with
        * no AM/PM marker. The separator space and the pattern's leading space give two spaces
        * before the time and leave a trailing space.
        */
       private String currentSystemDate() {
         String repdate = null;
         String reptime = null;
         java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
         java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
         String dateformat = new String("MM/dd/yyyy");
         String timeformat = new String(" hh:mm:ss ");
         String currtime = null;
         String currdate = null;

         GregorianCalendar realDate = new GregorianCalendar();
         realDate.add(Calendar.SECOND, 3);
         dateform.applyPattern(dateformat);
         currdate = dateform.format(realDate.getTime());
         timeform.applyPattern(timeformat);
         currtime = timeform.format(realDate.getTime());

         repdate = currdate + " " + currtime;

         return(repdate);
      }
  }
}
