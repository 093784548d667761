package pams.sped;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * Prints a JTable as landscape record cards. Each table row becomes a vertical block of "column:
 * value" lines, with up to four blocks side by side on each page.
 */
public class sePrintStudentRecord {
  int pageCount;
  int rowCount = 0;
  /**
   * Four records per page. Each block is 185 points wide, so four of them take 740 points.
   */
  public static final int maxRowCount = 4;
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  private JTable table;
  private String headerS = "";
  private String headerSubS = "";
  private String programS = "";
  private String upperLeftS = "";
  private String lowerLeftS = "";
  public sePrintStudentRecord(JTable table, String header, String headerSub, String upperLeft, String lowerLeft, String program) {
    System.out.println("am i calling sePrintStudentRecord?");
    this.table = table;
    this.headerS = header;
    this.headerSubS = headerSub;
    this.programS = program;
    this.upperLeftS = upperLeft;
    this.lowerLeftS = lowerLeft;
    // When the dialog is cancelled, nothing prints.
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    Book book = new Book();
    this.rowCount = table.getRowCount();
    // For example, 10 rows give 10/4 = 2 with a remainder, so 3 pages.
    this.pageCount = rowCount / maxRowCount;
    if (rowCount % maxRowCount > 0)
      ++pageCount;
    book.append(new Document(table), landscape, pageCount);
    printJob.setPageable(book);
    if (printJob.printDialog()) {
      try {
        printJob.print();
      }
      catch (Exception PrintException) {
        PrintException.printStackTrace();
      }
    }
  }
  private class Document implements Printable {
    int thisPage = -1;
    JTable table;
    Document(JTable table) {
      this.table = table;
    }
    @Override
    public int print(Graphics g, PageFormat pageFormat, int page) {
      // thisPage follows the requested page index, so a repeated call for the same page draws the
      // same records again.
      thisPage = page;
      Graphics2D g2d = (Graphics2D) g;
      g2d.setClip(36, 36, 720, 540);
      Paper p = new Paper();
      p.setImageableArea(36, 36, 720, 540);
      pageFormat.setPaper(p);
      p = null;
double positionY = 54;
      // The Paper is portrait, so getImageableHeight (720) works as the landscape width below.
      g2d.translate(pageFormat.getImageableY(), 36);
      g2d.setStroke(new BasicStroke(1));
      //draw box
      Rectangle2D.Double border = new Rectangle2D.Double(0, 0,
        pageFormat.getImageableHeight(), positionY);
      g2d.draw(border);
      // draw date in upper right hand corner
      g2d.setFont(Font6);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      double dateX = pageFormat.getImageableHeight() -
                            (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int) dateX, 9);
      double programX = pageFormat.getImageableHeight() -
                                (fontMetrics.stringWidth(programS) + 9);
      g2d.drawString(programS, (int) programX, (int) positionY - 5);
      g2d.drawString(lowerLeftS, 9, (int) positionY - 5);
      g2d.drawString(upperLeftS, 9, 9);
      //draw centered header
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      double subTitleX = ( pageFormat.getImageableHeight()/2 ) -
                              ( fontMetrics.stringWidth(headerSubS)/ 2);
      int subTitleY = 40;
      g2d.drawString(headerSubS, (int) subTitleX, subTitleY);
        g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
      double pageX = ( pageFormat.getImageableHeight()/2 ) -
                        ( fontMetrics.stringWidth(PAGE_NUMBER) / 2);
      int pageY = 70;
      g2d.drawString(PAGE_NUMBER, (int) pageX, pageY);
            //draw centered bold header
      g2d.setFont(Font18);
      fontMetrics = g2d.getFontMetrics();
      double titleX = ( pageFormat.getImageableHeight()/2 ) -
                              ( fontMetrics.stringWidth(headerS) / 2);
      int titleY = 28;
      g2d.drawString(headerS, (int) titleX, titleY);
      //draw tag line
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = headerS +
                             " by Classwise - Software that Empowers Educators.";
      int lineX = 0;
      double lineY =  pageFormat.getImageableWidth() - 5;
      g2d.drawString(ADD_LINE, lineX, (int) lineY);
      //draw records
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      int position = 0;
        int columnCount = table.getColumnCount();
      String columnName = "";
      int columnPosition = 0;
      int columnWidth = 0;
      int colWidth = 0;
          int counter = 0;
          int pageBreak = 0;
          if (thisPage >= 1)
                counter = maxRowCount * thisPage;
	// draw alternating color fill boxes
      int grayPosition = 98;
      // Grey bands mark every other field line, the same for all records on the page. The last
      // field line is never shaded.
      for (int c = 0; c<columnCount; c++){
	if ( ( c%2 == 0) && ( c != columnCount - 1) ){
	  g2d.setPaint(new Color(221, 221, 221));
	  g2d.fillRect(0, grayPosition+1,
	               (int)pageFormat.getImageableHeight(), 10);
	}
	grayPosition+=10;
      }
      int rowPosition=0;
      g2d.setPaint(Color.black);
      for (int r = counter; r < rowCount; r++) {
        pageBreak++;
        if (pageBreak > maxRowCount)
          break;
        int linePosition = 98;
        for (int c = 0; c < columnCount; c++) {
	  columnName = table.getColumnName(c);
          columnWidth =  table.getColumnModel().getColumn(c).getWidth();
          // A field allows width/7 characters. A column narrower than 7 pixels makes colWidth 0,
          // and the field is then left blank.
          colWidth = columnWidth/7;
          if (columnName.length() > colWidth )
            columnName = columnName.substring(0, Math.max(colWidth-1, 0));
          // A null cell value prints as an empty field.
          String value = table.getValueAt(r,c) == null ? "" : (table.getValueAt(r,c)).toString();
          int cWidth = columnWidth/7;
          if (value.length() > cWidth )
            value = value.substring(0, Math.max(cWidth-1, 0));
          // Each record's fields run down from y = 98, 10 points apart, in its own column at
          // rowPosition.
          g2d.drawString(columnName + ":  " +value, rowPosition, linePosition);
          linePosition += 10;
        }
	rowPosition += 185;
      	}
      if (thisPage >= pageCount)
        // End of report
        return NO_SUCH_PAGE;
      else
        // Valid page
        return PAGE_EXISTS;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Function Name: currentSystemDate
    // Description:   This function creates the date and time value using
    //                SimpleDateFormat to get the day, month, year, hour,
    //                minutes, seconds, etc.  It assembles the date in the
    //                format MM/dd/yyyy followed by the time.
    // Assumptions: None
    //
    // Parameters: None
    //
    // Returns: repdate -- report date created by this function
    // Preconditions: None
    // Postconditions: None
    ////////////////////////////////////////////////////////////////////////////
    private String currentSystemDate() {
      //Variables for the date into a string.
      String repdate = null;
      String reptime = null;

      //Variables for the various formats.
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";

      //The two variables that will hold the final versions.
      String currtime = null;
      String currdate = null;


      //Creates a standard GregorianCalendar which holds the current system
      //date and time, adjusted forward by 3 seconds.
      GregorianCalendar realDate = new GregorianCalendar();
      // The printed time is 3 seconds ahead of the clock at render time.
      realDate.add(Calendar.SECOND, 3);

      //Sets the format of the date/time to be used.
      dateform.applyPattern(dateformat);

      //Takes the date as of 3 seconds into the future and uses that for
      //the report date/time.
      currdate = dateform.format(realDate.getTime());

      //Sets the format of the date/time to be used.
      timeform.applyPattern(timeformat);

      //Takes the time as of 3 seconds into the future and uses that for
      //the report time.
      currtime = timeform.format(realDate.getTime());

      repdate = currdate + " " + currtime;

      return repdate;
    } // end currentSystemDate()

  }
}
