/*
 * Prints a JTable as landscape pages with a boxed header, shaded rows and a trailing comments
 * section. The constructor stores the table, the optional list of selected rows and the header
 * strings. It splits the comments into lines, works out the page count, then opens the print
 * dialog and prints at once. The inner Document class draws each requested page using fields the
 * constructor filled: rowB, print, rowCount, lineV, lineCount and pageCount. So all of this state
 * must be set before printJob.print() runs.
 */
package pams.health;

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
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;

/**
 * hePrintTableScreen - this application module print from JTable
 *<dl>
 *<dt><b>Options:</b></dt>
 *<dd>1. this area prints from JTable to Paper with appropriate
 *header sequence.</dd>
 *</dl>
 *@see pams.health.heReports
 */

public class hePrintTableScreen {

  /**
   * Total pages, shown in each page's "PAGE n of m" label and used by print() to decide which
   * pages exist.
   */
  int pageCount;
  int rowCount = 0;
  /**
   * Maximum number of printed lines, table rows and comment lines together, on one page.
   */
  public static final int maxRowCount = 42;

  private Font Font16  = new Font("helvetica", Font.BOLD, 16);
  private Font Font10  = new Font("helvetica", Font.BOLD, 10 );
  private Font Font8   = new Font("helvetica", Font.PLAIN, 8 );
  private Font Font7   = new Font("helvetica", Font.PLAIN, 7 );
  private Font Font6   = new Font("helvetica", Font.BOLD, 6 );

  private JTable table;
  /**
   * Indices of the table rows to print; only read when rowB is true.
   */
  private int[] print;
  public boolean rowB = true;
  private String headerS = "";
  private String schoolS = "";
  private String gradeS = "";
  private String programS = "";
  private String subheaderS = "";
  private String commentsS = "";
  /**
   * Comment text split on newlines, one entry per printed line; lineCount holds its size.
   */
  private Vector lineV;
  private int lineCount = 0;
  private int numberRows = 0;

  /**
   * hePrintTableScreen constructor
   */
  public hePrintTableScreen(JTable table, int[] printRow,
    boolean row, String comments, String header,
    String subheader, String school, String grade, String program) {

    System.out.println("am i calling hePrintTableScreen?");
    this.table = table;
    this.print = printRow;
    this.rowB = row;
    headerS = header;
    subheaderS = subheader;
    schoolS = school;
    gradeS = grade;
    programS = program;
    commentsS = comments;

    // Because printing runs inside the constructor, creating this object shows the dialog and
    // prints straight away.
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    Book book = new Book();
    // With rowB only the rows listed in print are counted; otherwise every table row is.
    if(rowB) rowCount = print.length;
    else rowCount = table.getRowCount();

    // split the comments into printable lines
    lineV = new Vector(1, 1);
    StringTokenizer addTk = new StringTokenizer(commentsS,"\n");
    int addSize = addTk.countTokens();
    String temp = "";
    for(int i = 0; i < addSize; i++) {
      temp = addTk.nextToken();
      lineCount++;
      lineV.add(temp);
    }

    // pages needed for rows, comment lines and a few extra lines
    numberRows = lineCount + rowCount + 4;
    pageCount = numberRows / 42;
    if(numberRows % 42 > 0) pageCount++;

    // One Printable object serves every page; the page index it receives chooses which rows to
    // draw.
    book.append(new Document(table), landscape, pageCount);

    printJob.setPageable(book);
    // Nothing prints if the user cancels the dialog. A print failure only prints a stack trace and
    // does not leave the constructor as an exception.
    if(printJob.printDialog()) {
      try { printJob.print(); }
      catch (Exception PrintException) {
        PrintException.printStackTrace();
      }
    }

  } // end hePrintTableScreen()

  private class Document implements Printable {

    int thisPage = -1;
    JTable table;

    Document( JTable table) {
      this.table = table;
    }

    public int print(Graphics g, PageFormat pageFormat, int page) {

      // the same page may be requested more than once
      thisPage = page;

      int position = 0;
      Graphics2D g2d = (Graphics2D)g;
      g2d.setClip(36, 36, 720, 540);

      Paper p = new Paper();
      p.setImageableArea(36.0, 36.0, 720.0, 540.0);
      pageFormat.setPaper(p);
      p = null;


      // draw header ;
      double positionY = 54;
      // Moves the origin to the top-left of the printable area; every coordinate below is relative
      // to it.
      g2d.translate(pageFormat.getImageableY(), 36);
      g2d.setStroke(new BasicStroke(1.0f));
      // Header box 54 points tall across the full printed width; the code treats
      // getImageableHeight as the horizontal extent.
      Rectangle2D.Double border =
      new Rectangle2D.Double(0,0,
        pageFormat.getImageableHeight(), positionY);
      g2d.draw(border);

      g2d.setFont(Font6);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      // Right-aligns the date 9 points in from the box's right edge; the program name below is
      // placed the same way.
      double dateX = pageFormat.getImageableHeight() -
        (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int)dateX, 9);
      g2d.drawString(schoolS, 9, 9);
      g2d.drawString(gradeS, 9, (int)positionY - 5);
      double programX = pageFormat.getImageableHeight() -
        (fontMetrics.stringWidth(programS) + 9);
      g2d.drawString(programS, (int)programX, (int)positionY - 5);

      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
      // Centres the label by subtracting half its measured width from the page midpoint; the title
      // and subtitle use the same method.
      double pageX = (pageFormat.getImageableHeight() / 2.0) -
        (fontMetrics.stringWidth(PAGE_NUMBER) / 2);
      g2d.drawString(PAGE_NUMBER, (int)pageX, 70);

      g2d.setFont(Font16);
      fontMetrics = g2d.getFontMetrics();
      double titleX = (pageFormat.getImageableHeight() / 2.0) -
        (fontMetrics.stringWidth(headerS) / 2);
      g2d.drawString(headerS, (int)titleX, 28);

      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      double subTitleX = (pageFormat.getImageableHeight() / 2.0) -
        (fontMetrics.stringWidth(subheaderS) / 2);
      g2d.drawString(subheaderS, (int)subTitleX, 42);

      // overlap at footer;
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = headerS + " by Brightfield - Software that Empowers Educators.";
      // Footer drawn 5 points above the bottom, using getImageableWidth as the vertical extent.
      g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableWidth() - 5);

      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      position = 0;

      // write table header and position;
      int columnCount = table.getColumnCount();
      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];
      int[] columnWidth = new int[columnCount];
      int colWidth = 0;
      for(int x = 0; x < columnCount; x++) {
        columnName[x] = table.getColumnName(x);
        columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();
        columnPosition[x] = position;
        // Each column advances by its on-screen width divided by 7, times 5. A 140-pixel column
        // allows 20 characters and moves the next column 100 points to the right.
        position += (columnWidth[x] / 7) * 5; // +- spacing
        colWidth = (columnWidth[x] / 7);
        // Headings longer than the character allowance are cut to one character less. Math.max
        // keeps the cut length from going negative when a column is narrower than 7 pixels.
        if(columnName[x].length() > colWidth)
          columnName[x] = columnName[x].substring(0, Math.max(colWidth -1, 0));
        g2d.drawString(columnName[x], columnPosition[x], 90);
      }

      g2d.setPaint(Color.black);
      int linePosition = 108;
      int counter = 0; // crude pagebreak run through
      int pageBreak = 0;

      // starting point by pageNumber - crude;
      if(thisPage >= 1) counter = maxRowCount * thisPage;
      for(int r = counter;r < rowCount;r++) {
        counter++; // pagination starting point;
        pageBreak++;
        // pageBreak counts the lines drawn on this page, so the loop stops after 42 rows.
        if(pageBreak > maxRowCount) break;
        for(int c=0;c < columnCount;c++) {
          // Null cells print as empty text. With rowB, the row index is taken from print rather
          // than used directly.
          String value = java.util.Objects.toString(table.getValueAt(rowB ? print[r] : r, c), "");
          int cWidth = (columnWidth[c] / 7);
          if(value.length() > cWidth) value = value.substring(0, Math.max(cWidth - 1, 0));
          g2d.drawString(value, columnPosition[c], linePosition);
        }
        // Even rows except the last get a light grey band, drawn after the text, starting one
        // point below its baseline and 10 points tall.
        if(r % 2 == 0 && r != rowCount - 1) {
          g2d.setPaint(new Color(221, 221, 221));
          g2d.fillRect(0, linePosition +1, (int)pageFormat.getImageableHeight(), 10);
          g2d.setPaint(Color.black);
        }
        linePosition +=10;
      } // end for()

      System.out.println("counter, lineCount, rowCount= " + counter + ", " + lineCount + ", " + rowCount);
      linePosition +=20;
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      g2d.drawString("COMMENTS", 1, linePosition);
      linePosition +=10;

      if(lineCount > 0) {
        g2d.setFont(Font8);
        fontMetrics = g2d.getFontMetrics();
        // Comment lines keep adding to the same pageBreak count that the rows advanced, so rows
        // and comments share the 42-line limit.
        for(int i = (counter - rowCount);i < lineCount;i++) {
          pageBreak++;
          if(pageBreak > maxRowCount) break;
          g2d.drawString(lineV.get(i).toString(), 1, linePosition);
          linePosition +=10;
        }
      }

      // Any index at or beyond pageCount is reported as NO_SUCH_PAGE.
      if(thisPage >= pageCount) return NO_SUCH_PAGE;
      else return PAGE_EXISTS;

    } // end print()

    /**
     * Builds "MM/dd/yyyy" plus the time, using a 12-hour clock with no AM/PM marker. The clock is
     * moved forward 3 seconds first, and the time pattern carries its own leading and trailing
     * spaces.
     */
    private String currentSystemDate() {
      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null;
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = currdate + " " + currtime;
      return repdate;
    } // end currentSystemDate

  } // end Document()

}
