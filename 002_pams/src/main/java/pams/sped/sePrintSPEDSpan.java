/*
 * Prints a table as a landscape report of one or more pages, each with a boxed title header, a
 * page number, column headings, a footer and a tag line. A constructor copies the table, the row
 * selection and the heading strings into fields. It then works out how many pages the rows need
 * and hands a PrinterJob a Book holding one Document page painter. The print system calls
 * Document.print once or more per page index, and print reads the shared fields to find and draw
 * the rows that belong to that page. Rows whose text starts with COORDINATOR:, SCHOOL SITE: or
 * TEACHER: print as bold blue group headings, and other rows get grey bands.
 */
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

import pams.misc.MultiSpanCellTable;

public class sePrintSPEDSpan {
  /**
   * Number of pages given to the Book; print compares page indexes against it and shows it in the
   * "PAGE n of m" line.
   */
  int pageCount;
  /**
   * Number of printed lines rather than table rows: when double spacing is on it is twice the row
   * count.
   */
  int rowCount = 0;
  /**
   * Lines that fit on one page; a double-spaced row uses two of them, so such pages hold 21 rows.
   */
  public static final int maxRowCount = 42;
  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font8B = new Font("helvetica", Font.BOLD, 8);
  private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  private MultiSpanCellTable table;
  /**
   * Table row indexes to print, in print order; read only when rowB is true.
   */
  private int print[];
  /**
   * When true, only the rows listed in print are printed and no dialog is shown; when false, every
   * table row is printed once the user confirms the print dialog.
   */
  public boolean rowB = true;
  private String headerS = "";
  private String headerSubS = "";
  private String schoolS = "";
  private String gradeS = "";
  private String programS = "";
  private String mainHeadingsS[];
  private boolean head = false;
  private String footerS = "";
  /**
   * When set, every row is followed by a blank line and every row gets a grey band.
   */
  private boolean doubleSpace = false;
  /**
   * Chooses which column is hidden from both headings and cells: the one named SCHOOL when true,
   * COORD when false.
   */
  private boolean orderChangeB = false;
  public sePrintSPEDSpan(
    MultiSpanCellTable table, int printRow[], boolean row, String header, String headerSub, String school, String grade, String program, String footer,
    boolean space) {
    System.out.println("am i calling sePrintSPEDSpan?");
    this.table = table;
    this.print = printRow;
    this.rowB = row;
    this.headerS = header;
    this.headerSubS = headerSub;
    this.schoolS = school;
    this.gradeS = grade;
    this.programS = program;
    this.footerS = footer;
    this.doubleSpace = space;
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    Book book = new Book();
    if (this.rowB)
      this.rowCount = print.length;
    else
      this.rowCount = table.getRowCount();
    if (doubleSpace)
      this.rowCount = this.rowCount * 2;
    // Rounds up: 100 rows give 100 / 42 = 2 with remainder 16, so 3 pages; double-spaced, 200
    // lines give 4 with remainder 32, so 5 pages of at most 21 rows.
    this.pageCount = this.rowCount / maxRowCount;
    if (this.rowCount % maxRowCount > 0)
      ++this.pageCount;
    book.append(new Document(table), landscape, this.pageCount);
    printJob.setPageable(book);
    // A selection prints straight away; a full-table print shows the dialog first and prints
    // nothing if the user cancels.
    if (rowB)
      try {
      printJob.print();
    }
    catch (Exception PrintException) {
      PrintException.printStackTrace();
    }
    else if (printJob.printDialog()) {
      try {
        printJob.print();
      }
      catch (Exception PrintException) {
        PrintException.printStackTrace();
      }
    }
  }
  /**
   * Same as the first constructor except that it also sets orderChangeB; the first leaves it
   * false, which hides the COORD column.
   */
  public sePrintSPEDSpan(
    MultiSpanCellTable table, int printRow[], boolean row, String header, String headerSub, String school, String grade, String program, String footer,
    boolean space, boolean orderChange) {
    System.out.println("am i calling sePrintSPEDSpan?");
    this.table = table;
    this.print = printRow;
    this.rowB = row;
    this.headerS = header;
    this.headerSubS = headerSub;
    this.schoolS = school;
    this.gradeS = grade;
    this.programS = program;
    this.footerS = footer;
    this.doubleSpace = space;
    this.orderChangeB = orderChange;
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    Book book = new Book();
    if (this.rowB)
      this.rowCount = print.length;
    else
      this.rowCount = table.getRowCount();
    if (doubleSpace)
      this.rowCount = this.rowCount * 2;
    this.pageCount = this.rowCount / maxRowCount;
    if (this.rowCount % maxRowCount > 0)
      ++this.pageCount;
    book.append(new Document(table), landscape, this.pageCount);
    printJob.setPageable(book);
    if (rowB)
      try {
      printJob.print();
    }
    catch (Exception PrintException) {
      PrintException.printStackTrace();
    }
    else if (printJob.printDialog()) {
      try {
        printJob.print();
      }
      catch (Exception PrintException) {
        PrintException.printStackTrace();
      }
    }
  }
  /**
   * One instance paints every page, so each call derives the page's rows from the page index and
   * the outer fields.
   */
  private class Document implements Printable {
    int thisPage = -1;
    MultiSpanCellTable table;
    Document(MultiSpanCellTable table) {
      this.table = table;
    }
    @Override
    public int print(Graphics g, PageFormat pageFormat, int page) {
      // The print system may call print more than once for the same page index. thisPage follows
      // the index, so repeated calls keep the same page number and row offset.
      thisPage = page;
      Graphics2D g2d = (Graphics2D) g;
      // The clip and imageable area are forced to 720 by 540 points at a 36-point margin, whatever
      // format is passed in. setPaper has to run before the getImageable calls below so that they
      // read this area.
      g2d.setClip(36, 36, 720, 540);
      Paper p = new Paper();
      p.setImageableArea(36, 36, 720, 540);
      pageFormat.setPaper(p);
      p = null;
        // Height of the header box; the school and program text sit 5 points above its lower edge.
        double positionY = 54;
      System.out.println("h=" + pageFormat.getImageableHeight());
        System.out.println("w=" + pageFormat.getImageableWidth());
      // From here on, getImageableHeight serves as the horizontal extent of the landscape page and
      // getImageableWidth as the vertical one.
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
// Right-aligns the date 9 points in from the right edge; the measured width includes the trailing
// space from the time pattern.
double dateX = pageFormat.getImageableHeight() -
                            (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int) dateX, 9);
      g2d.drawString(schoolS, 9, (int) positionY-5);
      g2d.drawString(gradeS, 9, 9);
      double programX = pageFormat.getImageableHeight() -
                                (fontMetrics.stringWidth(programS) + 9);
g2d.drawString(programS, (int) programX, (int) positionY - 5);
        g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
// Centers the text at half the usable width minus half its own width: with 720 points and a
// 100-point string, x is 360 - 50 = 310.
double subTitleX = 
        ( pageFormat.getImageableHeight()/2 ) -
        ( fontMetrics.stringWidth(headerSubS)/ 2);
int subTitleY = 40;
      g2d.drawString(headerSubS, (int) subTitleX, subTitleY);
        g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      // thisPage is zero-based, so page index 0 shows as PAGE 1.
      String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
double pageX = 
        ( pageFormat.getImageableHeight()/2 ) -
        ( fontMetrics.stringWidth(PAGE_NUMBER) / 2);
int pageY = 70;
      g2d.drawString(PAGE_NUMBER, (int) pageX, pageY);
            //draw centered bold header
      g2d.setFont(Font18);
      fontMetrics = g2d.getFontMetrics();
double titleX = 
        ( pageFormat.getImageableHeight()/2 ) -
        ( fontMetrics.stringWidth(headerS) / 2);
int titleY = 28;
      g2d.drawString(headerS, (int) titleX, titleY);
      //draw footer
      g2d.setFont(Font8B);
      fontMetrics = g2d.getFontMetrics();
int footerX = 
        0;
// The footer and tag line sit 18 and 5 points above the bottom edge of the area.
double footerY = 
  pageFormat.getImageableWidth() - 18;
      g2d.drawString(footerS, footerX, (int) footerY);
      //draw tag line
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = headerS +
                              " by Classwise - Software that Empowers Educators.";
int lineX = 
        0;
double lineY = 
  pageFormat.getImageableWidth() - 5;
      g2d.drawString(ADD_LINE, lineX, (int) lineY);
      //draw column headings
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      int position = 0;
        int columnCount = table.getColumnCount();
      String columnName[] = new String[columnCount];
      int columnPosition[] = new int[columnCount];
      int columnWidth[] = new int[columnCount];
      int colWidth = 0;
      int len = 0;
      // Stays -1 when no column has the hidden name, so nothing is skipped; if several columns
      // match, only the last one is skipped.
      int coorCol = -1;
      // Starts true on each call, so the first data row on every page is shaded.
      boolean grey = true;
      for (int x = 0; x < columnCount; x++) {
        columnName[x] = table.getColumnName(x);
columnWidth[x] = table.getColumnModel().
getColumn(x).getWidth();
columnPosition[x] = position;
        // Columns take five sevenths of their on-screen width, using integer division: a 70-pixel
        // column advances the position by 70 / 7 * 5 = 50 points.
        position += columnWidth[x] / 7 * 5;
colWidth = columnWidth[x] / 7;
        // A heading allows width/7 characters, and a longer one keeps colWidth - 1 of them: a
        // 70-pixel column cuts "STUDENT NAME" to "STUDENT N". A column narrower than 7 pixels
        // leaves the name empty.
        if (columnName[x].length() > colWidth)
          columnName[x] = columnName[x].substring(0, Math.max(colWidth - 1, 0));
System.out.println(orderChangeB+","+columnName[x]+"!");
if (orderChangeB){
if (!columnName[x].equals("SCHOOL")) {
          g2d.drawString(columnName[x], columnPosition[x], 80);
} else {
coorCol=x;
}
}
else {
if (!columnName[x].equals("COORD")) {
          g2d.drawString(columnName[x], columnPosition[x], 80);
} else {
coorCol=x;
}
}
      }
      g2d.setPaint(Color.black);
      // Baseline of the first row, just below the headings drawn at 80.
      int linePosition = 98;
      int counter = 0;
      int pageBreak = 0;
      // First row for this page: the page index times 42, or times 21 when double-spaced, matching
      // the line limit the loop below enforces.
      if (thisPage >= 1){
        if (doubleSpace)
          counter = maxRowCount/2 * thisPage;
       else
          counter = maxRowCount * thisPage;}
      int tempRowCount = 0;
      tempRowCount = rowCount;
      // rowCount was doubled for paging, so it is halved back to the table row count before
      // iterating.
      if (doubleSpace)
        tempRowCount = rowCount / 2;
      for (int r = counter; r < tempRowCount; r++) {
        // pageBreak counts the lines used, and a double-spaced row costs two, so a page stops at
        // 42 lines either way. A heading row counts as one line even though it also drops an extra
        // 10 points.
        if (doubleSpace)
          pageBreak++;
        pageBreak++;
        if (pageBreak > maxRowCount)
          break;
      	String value = "";
      	boolean coordB = false;
        for (int c = 0; c < columnCount; c++) {
if (c != coorCol){
	  if (rowB) {
            try {
              // print maps each printed position to its table row.
              value = (table.getValueAt(print[r], c)).toString();
              int cWidth = columnWidth[c] / 7;
              // A cell beginning with one of these prefixes turns the whole row into a heading. It
              // drops 10 points and prints bold blue, and setting c to columnCount ends the column
              // loop so the row's later cells are not drawn.
              if (value.startsWith("COORDINATOR:")) {
System.out.println("coordinator found");
coordB=true;
linePosition += 10;
                g2d.setFont(Font8B);
                g2d.setPaint(Color.blue);
                g2d.drawString(value, columnPosition[c], linePosition);
                g2d.setFont(Font8);
                g2d.setPaint(Color.black);
c=columnCount;
              }
              else if (value.startsWith("SCHOOL SITE:")) {
System.out.println("school found");
coordB=true;
linePosition += 10;
                g2d.setFont(Font8B);
                g2d.setPaint(Color.blue);
                g2d.drawString(value, columnPosition[c], linePosition);
                g2d.setFont(Font8);
                g2d.setPaint(Color.black);
c=columnCount;
              }
              else if (value.startsWith("TEACHER:")) {
System.out.println("teacher found");
coordB=true;
linePosition += 10;
                g2d.setFont(Font8B);
                g2d.setPaint(Color.blue);
                g2d.drawString(value, columnPosition[c], linePosition);
                g2d.setFont(Font8);
                g2d.setPaint(Color.black);
c=columnCount;
              }
              else {
                // Red marks a value with an asterisk after its first character; a value whose
                // asterisk is at index 0 stays black.
                int star = value.indexOf("*");
                if (star > 0)
                  g2d.setPaint(Color.red);
                else
                  g2d.setPaint(Color.black);
                // Uses the same width/7 truncation as the headings.
                if (value.length() > cWidth)
                  value = value.substring(0, Math.max(cWidth - 1, 0));
                g2d.drawString(value, columnPosition[c], linePosition);
              }
            }
            catch (Exception exc) {
              value = "";
            }
          }
          else {
            try {
              // Without a selection, r is the table row itself.
              value = (table.getValueAt(r, c)).toString();
              int cWidth = columnWidth[c] / 7;
              if (value.startsWith("COORDINATOR:")) {
coordB=true;
linePosition += 10;
                g2d.setFont(Font8B);
                g2d.setPaint(Color.blue);
                g2d.drawString(value, columnPosition[c], linePosition);
                g2d.setFont(Font8);
                g2d.setPaint(Color.black);
c=columnCount;
              }
              else if (value.startsWith("SCHOOL SITE:")) {
System.out.println("school found");
coordB=true;
linePosition += 10;
                g2d.setFont(Font8B);
                g2d.setPaint(Color.blue);
                g2d.drawString(value, columnPosition[c], linePosition);
                g2d.setFont(Font8);
                g2d.setPaint(Color.black);
c=columnCount;
              }
              else if (value.startsWith("TEACHER:")) {
coordB=true;
linePosition += 10;
                g2d.setFont(Font8B);
                g2d.setPaint(Color.blue);
                g2d.drawString(value, columnPosition[c], linePosition);
                g2d.setFont(Font8);
                g2d.setPaint(Color.black);
c=columnCount;
              }
              else {
                int star = value.indexOf("*");
                if (star > 0)
                  g2d.setPaint(Color.red);
                else
                  g2d.setPaint(Color.black);
                if (value.length() > cWidth)
                  value = value.substring(0, Math.max(cWidth - 1, 0));
                g2d.drawString(value, columnPosition[c], linePosition);
                g2d.setFont(Font8);
              }
            }
            catch (Exception exc) {
              value = "";
            }
          }
}
        }
        // Heading rows move down 10 points before drawing and one more line after it, and they
        // reset the grey banding so the next data row starts shaded.
        if (!coordB) {
          // Double spacing shades every row and advances 20 points, leaving the second line blank.
          if (doubleSpace) {
            g2d.setPaint(new Color(221, 221, 221));
            g2d.fillRect(0, linePosition + 1, (int) pageFormat.getImageableHeight(),
                         10);
            g2d.setPaint(Color.black);
            linePosition += 20;
          }
          else {
            if (grey) {
	      // Peeks at column 0 of the next row only. If that row begins with COORDINATOR: or
	      // TEACHER:, this row stays unshaded, so the row after the heading starts shaded again.
	      // SCHOOL SITE: is not checked here.
	      if ((r + 1) < rowCount) {
                if (rowB) {
                  try {
                    value = (table.getValueAt(print[r + 1], 0)).toString();
                    if (value.startsWith("COORDINATOR:")) {
                      grey=false;
                    }
                    else if (value.startsWith("TEACHER:")) {
                      grey=false;
                    }
                  }
                  catch (Exception exc) {
                    value = "";
                  }
                }
                else {
                  try {
                    value = (table.getValueAt(r + 1, 0)).toString();
                    if (value.startsWith("COORDINATOR:")) {
                      grey=false;
                    }
                    else if (value.startsWith("TEACHER:")) {
                      grey=false;
                    }
                  }
                  catch (Exception exc) {
                    value = "";
                  }
                }
              }
            }
            // Shaded and unshaded rows alternate; the band fills the 10 points under the baseline
            // just drawn.
            if (grey) {
              g2d.setPaint(new Color(221, 221, 221));
              g2d.fillRect(0, linePosition + 1,
                           (int) pageFormat.getImageableHeight(), 10);
              g2d.setPaint(Color.black);
              grey=false;
            }
            else
              grey=true;
            linePosition += 10;
          }
        }
	else{
grey=true;
linePosition += 10;
	}
      }
      // thisPage is the page index, so pages 0 to pageCount - 1 report PAGE_EXISTS.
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
      // A 12-hour pattern with no AM/PM marker, so 14:05:09 formats as " 02:05:09 ".
      String timeformat = " hh:mm:ss ";

      //The two variables that will hold the final versions.
      String currtime = null;
      String currdate = null;


      //Creates a standard GregorianCalendar which holds the current system
      //date and time, adjusted forward by 3 seconds.
      GregorianCalendar realDate = new GregorianCalendar();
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

      // The joining space adds to the pattern's own leading space, giving the layout "MM/dd/yyyy
      // hh:mm:ss " with two spaces and a trailing one.
      repdate = currdate + " " + currtime;

      return repdate;
    } // end currentSystemDate()

  }
}
