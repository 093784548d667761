/*
 * Prints a JTable as a landscape report, choosing fixed column labels from a type code. The
 * constructor turns the code into a header list, derives pageCount from the row count, registers
 * the inner Document printable in a Book with a landscape format and starts printing immediately.
 * Each Document.print call draws absolute-positioned captions inside a fixed clip, then the labels
 * scaled to the table's column widths, then up to maxRowCount rows for that page index. pageCount,
 * rowCount, headers and the caption fields are shared between the outer object and Document.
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
import java.util.Objects;
import java.util.Vector;

import javax.swing.JTable;

public class stPrintEdlineFile {

  int pageCount;
  int rowCount = 0;
  /**
   * Rows per page, and the stride from one page's first row to the next (page n starts at row 46 *
   * n).
   */
  public static final int maxRowCount = 46;
  private Font
    Font18 = new Font("helvetica", Font.PLAIN, 18),
    Font8a = new Font("helvetica", Font.BOLD,   8),
    Font14 = new Font("helvetica", Font.BOLD,  14),
    Font10 = new Font("helvetica", Font.BOLD,  10),
    Font8  = new Font("helvetica", Font.PLAIN,  8),
    Font7  = new Font("helvetica", Font.PLAIN,  7),
    Font6  = new Font("helvetica", Font.BOLD,   6);
  private JTable table;
  String school, title, setupinfo, type;

  Vector headers = new Vector();

  public stPrintEdlineFile(JTable table, String school, String title, String setupinfo, String type) {
    this.table = table;
    this.title = title;
    this.school= school;
    this.setupinfo = setupinfo;
    this.type = type;
    // The type code picks the label set; a code other than ST, TE, CL or SC leaves a single empty
    // label.
    String[] headersA = { "" };
    String[] headersST = { "Student ID", "Last Name", "First Name", "Grade", "Type", "School" };
    String[] headersTE = { "ID", "Last name", "First name", "Grade", "Type", "School" };
    String[] headersCL = { "Section", "Course", "Teacher ID", "School" };
    String[] headersSC = { "Class ID", "Student ID", "School" };
    if  (type.equals("ST") ) { headersA = headersST; title="Student"; }
    if  (type.equals("TE") ) { headersA = headersTE; title="Teacher"; }
    if  (type.equals("CL") ) { headersA = headersCL; title="Class"; }
    if  (type.equals("SC") ) { headersA = headersSC; title="Schedule"; }
    for ( int i = 0; i < headersA.length; i++) {
        headers.addElement(headersA[i]);
    }
    title = title.concat(" Report");
    System.out.println("title:" + title);

    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();
    try { 
       rowCount = table.getRowCount();
    } catch ( Exception e ) { System.out.println(e); }          
    pageCount = (rowCount / maxRowCount );
    // Rounds up to whole pages: 100 rows gives 100 / 46 = 2 with remainder 8, so 3 pages.
    if (rowCount % maxRowCount > 0 ) { pageCount=pageCount + 1; }
    // Every page uses this landscape format, whose geometry the fixed clip and coordinates in
    // print are laid out against.
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    book.append(new Document(table), landscape,pageCount);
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
      // A page index may be requested more than once; thisPage follows the index.
      thisPage = page; // a page may be requested more than once
      Graphics2D g2d = (Graphics2D)g;
      // There is no translate here, so all coordinates are absolute page points, and anything
      // outside this 754 x 588 rectangle at (36, 42) is not drawn.
      g2d.setClip( 36, 42, 754, 588); // if landscape
      g2d.setFont(Font7);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int) dateX + 106, 51);

      g2d.setFont(Font7);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
      double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
      g2d.drawString(PAGE_NUMBER, 36, 61);
      g2d.drawString("stEdline", (int) dateX + 106, 61);
      // styled title
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      double titleX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(title)/2;
      g2d.drawString(title, (int) titleX + 70, 61);
      g2d.setFont(Font7);
      g2d.drawString(school, 36, 51);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
       String ADD_LINE = " Report by Brightdesk - Software that Empowers Educators.        ";
      ADD_LINE += "Setup: " + setupinfo;
      g2d.drawString(ADD_LINE, 36, 578);
      //Print the Column Names
      g2d.setFont(Font8a);
      fontMetrics = g2d.getFontMetrics();
      int position = 36;
     int columnCount = table.getColumnCount();
     // get rid of stEdLine marks
     if (columnCount > 8) --columnCount;
      String[] columnName = new String[columnCount];
      int[] columnPosition =  new int[columnCount];
      int[] columnWidth =  new int[columnCount];
      int colWidth = 0;
      for(int x=0;x<columnCount;x++){
         // Column headers
         columnName[x]= headers.get(x).toString();
         columnWidth[x]= table.getColumnModel().getColumn(x).getWidth();
         columnPosition[x] = position;
         // Screen width is scaled by 5/7 with integer steps. A 60-pixel column advances 60 / 7 * 5
         // = 40 points and allows 8 characters, so "Student ID" (10) is cut to "Student"; a
         // 75-pixel column allows 10 characters and keeps it.
         position = position+(columnWidth[x]/7)*5;
         // make sure the column names will fit
         colWidth = columnWidth[x]/7;
         if ( columnName[x].length() > colWidth ) {
            // A column narrower than 7 pixels gives colWidth 0, and its name is left blank.
            columnName[x] = columnName[x].substring(0,Math.max(colWidth-1, 0));
         }
          g2d.drawString(columnName[x], columnPosition[x], 82);
          g2d.drawLine(30, 87, 774, 87);

      }
      //Print the rest
      g2d.setFont(Font8);
      g2d.setPaint(Color.black);

     // Rows run from baseline 100 in 10-point steps, so the 46th row lands at 550, above the
     // footer at 578.
     int linePosition = 100;
     int counter=0;
     int pageBreak=0;
     if (thisPage >= 1) {
		counter = maxRowCount * thisPage;
     }

     for (int r = counter; r < rowCount; r++) {
          ++pageBreak;
          if (pageBreak > maxRowCount) break;
			for (int c = 0; c < columnCount; c++) {
         		// A null cell prints as an empty string.
         		g2d.drawString(Objects.toString(table.getValueAt(r,c), ""), columnPosition[c], linePosition);
		     }
         	// shade alternate lines
         	if ( (r + 1) % 2 == 0) {
            		g2d.setPaint(new Color(230,255,232));
            		g2d.fillRect(0,linePosition,(int) pageFormat.getImageableWidth(),10);
            		g2d.setPaint(Color.black);
         	}
         	linePosition = linePosition + 10;
      } // end for r
     // Reports the page as present whenever its index is below pageCount.
     if (thisPage >= pageCount) {
         return Printable.NO_SUCH_PAGE;
     } else {
         return Printable.PAGE_EXISTS;
     }
  }
       /**
        * Produces the same timestamp as the portrait report: three seconds ahead, "MM/dd/yyyy",
        * then two spaces and a 12-hour time with a trailing space.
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
