/*
 * Prints the rows of a Swing JTable as a landscape report of 42 rows per page. The constructor
 * decides which rows to print: either every table row, or only the row indices in printRow when
 * row is true. It then sizes a Book and runs the print dialog. Document.print draws a heading band
 * on each page, then column headings spaced in proportion to the table's column widths, then that
 * page's slice of rows with alternate shading. rowCount, pageCount, print and rowB are set in the
 * constructor and read by print as shared state.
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
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

public class hePrintHealth {
  int pageCount;
  /**
   * Number of rows to print: the length of the index list when rowB is set, otherwise the table's
   * full row count.
   */
  int rowCount = 0;
  public static final int maxRowCount = 42;

  private Font Font18 = new Font("helvetica", Font.BOLD, 18);
  private Font Font10 = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);

  private JTable table;
  /**
   * Table row indices in print order; only read when rowB is true.
   */
  private int[] print;
  public boolean rowB = true;

  private String headerS="", schoolS="",gradeS="", programS="", headSubS="";
  int type;
  /**
   * Blocks on the print dialog; cancelling it prints nothing, and a print failure is only logged.
   */
  public hePrintHealth(JTable table,int[] printRow,boolean row, String header, String school,String grade, String program, String headSub) {
    System.out.println("am i calling hePrintHealth?");
    this.table = table;
    print=printRow;
    rowB=row;
    headerS=header;
    schoolS=school;
    gradeS=grade;
    programS=program;
    headSubS=headSub;
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat landscape = printJob.defaultPage();
    landscape.setOrientation(PageFormat.LANDSCAPE);
    Book book = new Book();

    if (rowB) {
      rowCount=print.length;
    }else{
      rowCount = table.getRowCount();
    }
    // Rounds up to whole pages: 85 rows give 85/42 = 2 plus 1 for the 1-row remainder, so 3 pages;
    // zero rows give zero pages.
    pageCount=rowCount / maxRowCount;
    if (rowCount%maxRowCount > 0) pageCount++;

    // One Document serves every page; print chooses the rows from the page index alone.
    book.append(new Document(table), landscape, pageCount);
    printJob.setPageable(book);
    if (printJob.printDialog())
      try {
        printJob.print();
      } catch(Exception PrintException) {
        PrintException.printStackTrace();
      }
  }

  private class Document implements Printable {
    int thisPage=-1;
    JTable table;

    Document(JTable table) {
      this.table = table;
    }

    /**
     * Lays out the same 720 × 540 area and heading band as the demographic printout, with the
     * school, grade and program in the corners and a caller-supplied title.
     */
    public int print(Graphics g, PageFormat pageFormat, int page) {
      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;
      Graphics2D g2d = (Graphics2D) g;
      g2d.setClip(36, 36, 720, 540);
      //set imageable area
      Paper p = new Paper();
      p.setImageableArea(36, 36, 720, 540);
      pageFormat.setPaper(p);
      p=null;
      double positionY = 54;
      g2d.translate(pageFormat.getImageableY(), 36);
      //draw border
      g2d.setStroke(new BasicStroke(1));
      Rectangle2D.Double border
      = new Rectangle2D.Double(0, 0,
                               pageFormat.getImageableHeight(),
                               positionY);
      g2d.draw(border);
      //print school,grade,program,report date
      g2d.setFont(Font6);
      String curDate = currentSystemDate();
      FontMetrics fontMetrics = g2d.getFontMetrics();
      double dateX = pageFormat.getImageableHeight() -
          (fontMetrics.stringWidth(curDate) + 9);
      g2d.drawString(curDate, (int) dateX, 9);
      g2d.drawString(schoolS, 9, 9);
      g2d.drawString(gradeS, 9, (int) positionY - 5);
      double programX = pageFormat.getImageableHeight() -
          (fontMetrics.stringWidth(programS) + 9);
      g2d.drawString(programS, (int) programX,
                     (int) positionY - 5);
     //print page number
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of "+pageCount;
      double pageX = pageFormat.getImageableHeight() / 2 -
          (fontMetrics.stringWidth(PAGE_NUMBER)) / 2;
      g2d.drawString(PAGE_NUMBER, (int) pageX, 70);
      //print header lines
      g2d.setFont(Font18);
      fontMetrics = g2d.getFontMetrics();
      double titleX = pageFormat.getImageableHeight() / 2 -
          fontMetrics.stringWidth("HEALTH "+headerS) / 2;
      g2d.drawString("HEALTH "+headerS, (int) titleX,
                   28);
      g2d.setFont(Font10);
      fontMetrics = g2d.getFontMetrics();
      double subTitleX = pageFormat.getImageableHeight() / 2 -
          (fontMetrics.stringWidth(headSubS)) / 2;
      g2d.drawString(headSubS, (int) subTitleX, 42);
      //print footer line
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE =
          "HEALTH "+headerS+" by Lumaris - Software that Empowers Educators.";
      g2d.drawString(ADD_LINE, 0,
                   (int) pageFormat.getImageableWidth() - 5);

      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();
      int position = 0;
      // get the report columns
      int columnCount = table.getColumnCount();
      String[] columnName = new String[columnCount];
      int[] columnPosition = new int[columnCount];
      int[] columnWidth = new int[columnCount];
      int colWidth=0;
      // Each column's printed span is its on-screen width scaled by 5/7 using integer division,
      // and about one character is allowed per 7 pixels. For example, a 75-pixel column gets 10 ×
      // 5 = 50 points and 10 characters.
      for (int x = 0; x < columnCount; x++) {
        columnName[x] = table.getColumnName(x);
        columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();
        columnPosition[x] = position;
        position =position+ ((columnWidth[x]/7)*5);
        colWidth=columnWidth[x]/7;
        // A name longer than the allowance is cut to one character less than the allowance;
        // Math.max keeps the end index at 0 for columns narrower than 7 pixels.
        if(columnName[x].length() > colWidth)
         columnName[x]=columnName[x].substring(0,Math.max(colWidth-1, 0));
        g2d.drawString(columnName[x], columnPosition[x], 80);
      }
      //paint the item
      g2d.setPaint(Color.black);
      int linePosition = 98;
      int counter = 0;
      int pageBreak = 0;
      // Page n starts at row 42 × n; on the last page the loop ends at rowCount before pageBreak
      // reaches the limit.
      if (thisPage >= 1) counter = (maxRowCount * thisPage);//start from this line
      for (int r = counter; r < rowCount; r++) { //rows
        if (++pageBreak > maxRowCount)
          break;
        for (int c = 0; c < columnCount; c++) { //columns
          //display the string representation of each item
          // With rowB, print[r] maps the print position to the table row; null cells print as
          // blank.
          Object cell = table.getValueAt(rowB ? print[r] : r, c);
          String value = cell != null ? cell.toString() : "";
          // truncate value if too wide for cell
          int cWidth=columnWidth[c]/7;
          if (value.length() > cWidth)
            value = value.substring(0, Math.max(cWidth - 1, 0));
          g2d.drawString(value, columnPosition[c], linePosition);
        }
        // The grey band runs from one point below this row's baseline to 10 points further down,
        // so it lies behind the next row. That row is drawn afterwards over the band. For example,
        // row 0 has its baseline at 98 and the band covers 99–109, behind row 1 at 108. The last
        // row is skipped because no row follows it. Parity uses the absolute row index, and 42 is
        // even, so the pattern continues across page breaks.
        if (r % 2==0 && r != rowCount-1) {
          g2d.setPaint(new Color(221, 221, 221)); //shading for alternate rows
          g2d.fillRect(0, linePosition+1,
                       (int)pageFormat.getImageableHeight(), 10);
          g2d.setPaint(Color.black);
        }
        // Rows are 10 points apart; a full page ends with its 42nd baseline at 98 + 41 × 10 = 508.
        linePosition += 10;
      }
      // thisPage follows the page index, so every page below pageCount is reported as existing.
      if(thisPage < pageCount){
        return PAGE_EXISTS;
      }else{
        return NO_SUCH_PAGE;
      }
    }
    //getting current system date & time
    private String currentSystemDate(){
      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat=" hh:mm:ss ";
      String currtime = null;
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      // Same timestamp as the demographic printout: three seconds ahead of now, in a 12-hour clock
      // with no AM/PM marker.
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate=dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime=timeform.format(realDate.getTime());
      repdate= currdate +" "+ currtime;
      return repdate;
    }
  }
}
