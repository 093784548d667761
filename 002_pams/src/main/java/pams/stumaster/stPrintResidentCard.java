/*
 * Prints one portrait page per student row of a JTable, drawing that row's cells as a labelled
 * card with student, mother, father, guardian, emergency, additional-info and comment sections.
 * The outer class's constructor does all the work: it picks either the rows listed in a given
 * index array or every table row, appends one Printable covering that many pages to a Book, shows
 * the print dialog and prints if the user accepts. The inner Printable draws a page from its page
 * index alone, using the index either as a position in the index array or as the table row itself,
 * and reads cells by fixed view column index up to 56. Two running baselines track the left and
 * right halves of the page, so each section's rows line up across the vertical divider.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Point2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * Constructing an instance starts printing at once: the constructor shows the dialog and runs the
 * job, so there is no separate method to call afterwards.
 */
public class stPrintResidentCard {

  /**
   * Number of pages handed to the Book; it is set equal to rowCount, so there is one card per
   * selected row.
   */
  int pageCount;
  /**
   * Rows to print: the length of the index array when rowB is true, otherwise the table's full row
   * count at construction time.
   */
  int rowCount = 0;

  /**
   * Fonts used by drawString: Font16 for the title, Font11 for section headings and Font6 for the
   * date and footer. Field text is drawn through TextLayout, which takes its fonts from its own
   * attributes instead.
   */
  private Font Font16 = new Font("arial", Font.BOLD, 16);
  private Font Font11 = new Font("arial", Font.BOLD, 11);
  private Font Font8 = new Font("arial", Font.PLAIN, 8);
  private Font Font7 = new Font("arial", Font.PLAIN, 7);
  private Font Font6 = new Font("arial", Font.BOLD, 6);
  private JTable table;
  /**
   * View row indices to print, one per page in page order; it is consulted only when rowB is true.
   */
  private int [] print;
  /**
   * Chooses how a page index becomes a table row: true maps it through print, false uses the page
   * index as the row itself.
   */
  public boolean rowB = true;
  int type;

  /**
   * Stores the table and selection, then builds and runs the print job before returning. printRow
   * must be non-null when row is true, because its length is read here. If the dialog is cancelled
   * nothing is printed, and a failure while printing is only written out as a stack trace, so the
   * caller gets no result either way.
   */
  public stPrintResidentCard(JTable table, int [] printRow, boolean row) {
      // priming all the variables first
      System.out.println("am i calling stPrintResidentCard?");
      // The table is kept because Document reads its cells lazily, page by page, while the job
      // runs.
      this.table = table;
      print = printRow;
      rowB = row;

      PrinterJob printJob = PrinterJob.getPrinterJob();
      PageFormat portrait = printJob.defaultPage();
      // The default page is forced to portrait; Document.print relies on this, since it reads the
      // imageable box back without any rotation.
      portrait.setOrientation(PageFormat.PORTRAIT);
      Book book = new Book(); // new Book class (navigator)

      // Example: with rowB true and print = {4, 9}, two pages are printed, showing view rows 4 and
      // 9; with rowB false and a 30-row table, 30 pages are printed.
      if (rowB)
        rowCount = print.length;
      else
        rowCount = table.getRowCount();

      pageCount = rowCount;
      // One Printable covers every page. The print system passes page indices 0 to pageCount - 1
      // to Document.print, and that index is the only way a page finds its row.
      book.append(new Document(table), portrait, pageCount);
      // Making the Book the job's Pageable fixes the page count before the dialog opens, so the
      // dialog can offer the full page range.
      printJob.setPageable(book);

      // printDialog returns false when the user cancels, and then print is never called.
      if (printJob.printDialog()) {
        try {
          // print blocks until the job has been spooled, calling Document.print for each page it
          // renders.
          printJob.print();
        }
        catch (Exception PrintException) {
          PrintException.printStackTrace();
        }
      }
  }


  /**
   * Renders one card per page. Its counters persist across calls, because the print system may
   * call print more than once for the same page index.
   */
  private class Document implements Printable {
    /**
     * lastPage ends up equal to the most recent page index, which print then uses as the card
     * number; thisPage advances only when a higher page index arrives, so repeated calls for one
     * page leave it unchanged.
     */
    int thisPage = -1, lastPage = -1;
    JTable table;

    Document(JTable table) {
      this.table = table;
    }

    /**
     * Draws the whole card for one page index and returns 0 without checking the index, since the
     * Book already bounds the page count. No field is skipped, so each cell it reads must be
     * non-null or its toString call throws NullPointerException.
     */
    @Override
    public int print(Graphics g, PageFormat pageFormat, int page) {

      System.out.println("thisPage, lastPage = "+thisPage+lastPage);

      // Example: calls with page 0, 0, then 1 take thisPage from -1 to 0, leave it at 0, then move
      // it to 1.
      if (lastPage < page)
          thisPage++;     // new page on same 'printable' object

      // Recording the index before any drawing lets r below be read from lastPage.
      lastPage = page;

      System.out.println("thisPage, lastPage = "+thisPage+lastPage);

      // Drawing constants in points, 72 to the inch: OFFSET is a half-inch margin and LEFT is the
      // x of the left column's text.
      final int OFFSET = 36;
      final int LEFT = 5;
      // Running baselines for the right and left columns. Each field adds its row spacing before
      // it draws, so the first left field lands at 35 + 20 = 55.
      int positionR = 35;
      int positionL = 35;

      Graphics2D g2d = (Graphics2D)g;

      // The clip is set before the translate, so it sits at 36,36 in page coordinates: a 540 by
      // 720 box, which on a 612 by 792 sheet leaves 36 points on every side.
      g2d.setClip(OFFSET, OFFSET, 540, 720);

      // master paper defined for page without clip
      Paper p = new Paper();
      // Replacing the paper makes the imageable values read below come from these fixed numbers
      // rather than from the job's default page.
      p.setImageableArea(OFFSET, OFFSET, 540.0, 720.0);
      pageFormat.setPaper(p);

      p = null;

      // Get user space page size from pageFormat.
      int PX = (int)(pageFormat.getImageableX());
      // With portrait orientation these read back as PX = 36, PY = 36, WIDTH = 540 and HEIGHT =
      // 720, and every later position is relative to this box.
      int PY = (int)(pageFormat.getImageableY());
      int WIDTH = (int)(pageFormat.getImageableWidth());
      int HEIGHT = (int)(pageFormat.getImageableHeight());

      pageFormat = null;

      // Shift origin of the drawing to the impageable origin.
      g2d.translate(PX,PY);

      FontMetrics fontMetrics;

      // A 3-point rounded border runs from y 20 to 705 (20 + 720 - 35), leaving a band above it
      // for the title and one below it for the date and footer.
      g2d.setStroke(new BasicStroke(3f));
      RoundRectangle2D.Double border = new RoundRectangle2D.Double(0, 20, WIDTH, HEIGHT-35, 10, 10);
      g2d.draw(border);

      g2d.setFont(Font6);
      String curDate = this.currentSystemDate();
      fontMetrics = g2d.getFontMetrics();

      // The date is right-aligned with a 9-point margin: a 60-point-wide string starts at 540 - 69
      // = 471, on baseline 718, the same baseline as the footer.
      double dateX = WIDTH - (fontMetrics.stringWidth(curDate) + 9);
      // draw date on page margin
      g2d.drawString(curDate, (int)dateX, HEIGHT - 2);

      g2d.setFont(Font16);
      fontMetrics = g2d.getFontMetrics();

      String titleS = "PUPIL RESIDENT CARD";
      // Title baseline 16 keeps the title above the border's top edge at 20.
      g2d.drawString(titleS, 0, 16);

      // The page index becomes the card number: an index into print when rowB is true, otherwise
      // the table row directly.
      int r = lastPage;

      // Light gray band from y 25 to 40, spanning the border's inner width, behind the first
      // heading whose baseline is 36.
      g2d.setPaint(new Color(221, 221, 221));
      g2d.fillRect(LEFT, 25, WIDTH - 10, 15);

      g2d.setPaint(Color.black);
      g2d.setFont(Font11);
      fontMetrics = g2d.getFontMetrics();
      String studentS = "STUDENT'S INFORMATION";
      g2d.drawString(studentS, 5, 36);

      // The Graphics font set before each field only affects drawString; TextLayout draws with the
      // fonts stored in the AttributedString.
      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();

      // getValueAt takes view row and column indices, so the card follows the table's current
      // sorting and column order; column 0 supplies the name.
      if (rowB)
        studentS = "Name:  " + table.getValueAt(print[r], 0).toString();
      else
        studentS = "Name:  " + table.getValueAt(r, 0).toString();

      positionL = positionL + 20;

      // The whole string is first given plain 8-point, then the range [0,5) is overridden with
      // bold 9-point, bolding exactly the label Name:. Each later field repeats this, with an end
      // index matching its own label.
      AttributedString bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 5);

      // The FontRenderContext uses an identity transform with antialiasing and fractional metrics,
      // so text is measured without regard to the page's translate.
      TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      // Left column rows are 15 points apart: Address at 70, District at 85, and so on down to SSN
      // at 190.
      if (rowB)
        studentS = "Address:  " + table.getValueAt(print[r], 1).toString();
      else
        studentS = "Address:  " + table.getValueAt(r, 1).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      // End 8 covers the label Address:; each label is placed before the cell text, so each bold
      // range ends inside its string.
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "District:  " + table.getValueAt(print[r], 2).toString();
      else
        studentS = "District:  " + table.getValueAt(r, 2).toString();

      positionL = positionL + 15;
      // positionR copies the District baseline, 85, as the anchor for the right column.
      positionR = positionL;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      // End 10 spans District: and the space after it.
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 10);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Home Phone#:  " + table.getValueAt(print[r], 3).toString();
      else
        studentS = "Home Phone#:  " + table.getValueAt(r, 3).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      // End 12 covers the label Home Phone#:, the same length used for every phone line on the
      // card.
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "SID#:  " + table.getValueAt(print[r], 4).toString();
      else
        studentS = "SID#:  " + table.getValueAt(r, 4).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 5);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "DOB:  " + table.getValueAt(print[r], 5).toString();
      else
        studentS = "DOB:  " + table.getValueAt(r, 5).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 4);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Race:  " + table.getValueAt(print[r], 6).toString();
      else
        studentS = "Race:  " + table.getValueAt(r, 6).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 5);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Sex:  " + table.getValueAt(print[r], 7).toString();
      else
        studentS = "Sex:  " + table.getValueAt(r, 7).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 4);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      // Grade comes from column 12 although it is drawn between Sex (column 7) and SSN (column 8);
      // cells map to card positions only through these literals, so a column change means editing
      // every matching pair of branches.
      if (rowB)
        studentS = "Grade:  " + table.getValueAt(print[r], 12).toString();
      else
        studentS = "Grade:  " + table.getValueAt(r, 12).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 6);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "SSN:  " + table.getValueAt(print[r], 8).toString();
      else
        studentS = "SSN:  " + table.getValueAt(r, 8).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 4);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      // State ID and Transport Code start the right column, whose x is WIDTH / 2 + 5 = 275.
      if (rowB)
        studentS = "State ID:  " + table.getValueAt(print[r], 15).toString();
      else
        studentS = "State ID:  " + table.getValueAt(r, 15).toString();

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 9);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      // State ID is drawn at positionR - 30 = 55, level with the left column's Name line; the
      // right column then resumes at 85.
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR - 30);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Transport Code:  " + table.getValueAt(print[r], 16).toString();
      else
        studentS = "Transport Code:  " + table.getValueAt(r, 16).toString();

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 15);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      // Transport Code sits at 85, beside District.
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      // Each bus line joins two cells, route then stop, on one row.
      String student1S = "";
      int stoplen = 0;
      if (rowB) {
        studentS = "Morning Bus:  " + table.getValueAt(print[r], 17).toString();
        student1S = studentS + "  Stop:  " + table.getValueAt(print[r], 18).toString();
      }
      else {
        studentS = "Morning Bus:  " + table.getValueAt(r, 17).toString();
        student1S = studentS + "  Stop:  " + table.getValueAt(r, 18).toString();
      }

      positionR = positionR + 15;
      // stoplen points at the S of Stop: in the joined string, because studentS ends where the two
      // separating spaces begin. Example: studentS = Morning Bus:  7 has length 15, so stoplen =
      // 17 and the range [17,22) bolds Stop:.
      stoplen = (studentS.length()) + 2;

      bold = new AttributedString(student1S);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
			// Two bold ranges: [0,12) for the Morning Bus: label and the one for Stop:. They do
			// not overlap, since the route text sits between them.
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (stoplen), (stoplen + 5));

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB) {
        studentS = "Evening Bus:  " + table.getValueAt(print[r], 19).toString();
        student1S = studentS + "  Stop:  " + table.getValueAt(print[r], 20).toString();
      }
      else {
        studentS = "Evening Bus:  " + table.getValueAt(r, 19).toString();
        student1S = studentS + "  Stop:  " + table.getValueAt(r, 20).toString();
      }

      positionR = positionR + 15;
      // Same arithmetic as the morning line; the length of the evening route text moves the second
      // bold range.
      stoplen = (studentS.length()) + 2;

      bold = new AttributedString(student1S);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (stoplen), (stoplen + 5));

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Custody:  " + table.getValueAt(print[r], 9).toString();
      else
        studentS = "Custody:  " + table.getValueAt(r, 9).toString();

      // The right column continues 15 apart: Custody 130, PO/SDE 145, Dept 160, Dorm 175,
      // Dormitory 190, so both columns finish on baseline 190.
      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "PO/SDE:  " + table.getValueAt(print[r], 10).toString();
      else
        studentS = "PO/SDE:  " + table.getValueAt(r, 10).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 7);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Dept:  " + table.getValueAt(print[r], 11).toString();
      else
        studentS = "Dept:  " + table.getValueAt(r, 11).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 5);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Dorm:  " + table.getValueAt(print[r], 13).toString();
      else
        studentS = "Dorm:  " + table.getValueAt(r, 13).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 5);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Dormitory:  " + table.getValueAt(print[r], 14).toString();
      else
        studentS = "Dormitory:  " + table.getValueAt(r, 14).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 10);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      // Section rule 10 points under the last row, at 200; lineV1 keeps this y as the top of the
      // vertical divider drawn later.
      positionL += 10;

      g2d.setStroke(new BasicStroke(1f));
      g2d.drawLine(0, positionL, WIDTH, positionL);

      int lineV1 = positionL;

      positionL += 5;

      g2d.setPaint(new Color(221, 221, 221));
      // Gray band for the next heading, y 205 to 220, covering the left half only: 260 wide (WIDTH
      // / 2 - 10) from x 5.
      g2d.fillRect(5, positionL, (WIDTH / 2) - 10, 15);

      g2d.setPaint(Color.black);
      g2d.setFont(Font11);
      fontMetrics = g2d.getFontMetrics();
      String momS = "MOTHER/STEPMOTHER'S INFORMATION";
      positionL += 10;
      // Heading baseline 216 (215 + 1), inside the band.
      g2d.drawString(momS, 5, positionL + 1);

      g2d.setFont(Font8);
      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Name:  " + table.getValueAt(print[r], 21).toString();
      else
        studentS = "Name:  " + table.getValueAt(r, 21).toString();

      // Name rows sit 20 below the heading baseline, as in the student section; here at 235.
      positionL = positionL + 20;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 5);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Address:  " + table.getValueAt(print[r], 22).toString();
      else
        studentS = "Address:  " + table.getValueAt(r, 22).toString();

      // middle is the character count above which an address is split over two lines; the count
      // includes the label.
      int addSize = studentS.length();
      int middle = 45;

      System.out.println("addsize, middle = "+addSize+", "+middle);

      // long addresses are split at the last space before 'middle'
      if (addSize > middle) {
        int spCount = 0;
        spCount = studentS.length();

        System.out.println("spCount = "+spCount);

        // The scan starts on the two spaces after Address:, so count1 = 8 and next = 9. Example:
        // with further spaces at 20, 30 and 47, count1 steps 9, 20, 30 and stops there because 47
        // is not below 45; add1 is characters 0 to 29 and add2 starts with the space at 30.
        int count1 = studentS.indexOf(' ', 0);
        int next = studentS.indexOf(' ', count1+1);

        System.out.println("count1, next = "+count1+", "+next);

        // The loop stops when no further space exists (next is -1) or the next one reaches middle,
        // leaving count1 on the last space before 45. If the value has no space before index 45,
        // count1 stays 9 and the first line holds only the label.
        while ((count1 < spCount) && (next < middle) && (next != -1)) {
          count1 = next;
          next = studentS.indexOf(' ', count1+1);

          System.out.println("count1, next = "+count1+", "+next);

        }

        String add1 = studentS.substring(0, count1);
        // The 15 leading spaces indent the continuation under the value; add2 holds no label, so
        // it gets only the plain font.
        String add2 = "               " + studentS.substring(count1);

        positionL = positionL + 15;

        bold = new AttributedString(add1);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
        bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, LEFT, positionL);

        positionL = positionL + 15;

        bold = new AttributedString(add2);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, LEFT, positionL);
      }
      else {
        positionL = positionL + 15;

        bold = new AttributedString(studentS);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
        bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, LEFT, positionL);
        // The short branch advances twice as well, once before and once after drawing, so both
        // branches use 30 points and the rows below stay fixed: Home Phone# lands at 280 either
        // way.
        positionL = positionL + 15;
      }

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Home Phone#:  " + table.getValueAt(print[r], 23).toString();
      else
        studentS = "Home Phone#:  " + table.getValueAt(r, 23).toString();

      // Remaining left rows: home 280, work 295, cell 310, beeper 325, email 340.
      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));

      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Work Phone#:  " + table.getValueAt(print[r], 24).toString();
      else
        studentS = "Work Phone#:  " + table.getValueAt(r, 24).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Cell Phone#:  " + table.getValueAt(print[r], 25).toString();
      else
        studentS = "Cell Phone#:  " + table.getValueAt(r, 25).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Beeper#:  " + table.getValueAt(print[r], 26).toString();
      else
        studentS = "Beeper#:  " + table.getValueAt(r, 26).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      // Emails come from columns 54 to 56, past the contact columns 21 to 44; the table needs more
      // than 56 view columns for the reads on this card.
      if (rowB)
        studentS = "Email:  " + table.getValueAt(print[r], 54).toString();
      else
        studentS = "Email:  " + table.getValueAt(r, 54).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));

      printLayout.draw(g2d, LEFT, positionL);

      // The father section starts in the right column at 205, the same y as the mother band,
      // because the right column last stood at 190.
      positionR = positionR + 15;

      g2d.setPaint(new Color(221, 221, 221));
      // Right-half bands start at x 275 (WIDTH / 2 + 5) and are 260 wide, ending at 535.
      g2d.fillRect((WIDTH / 2) + 5, positionR, (WIDTH / 2) - 10, 15);

      g2d.setPaint(Color.black);
      g2d.setFont(Font11);
      fontMetrics = g2d.getFontMetrics();
      String dadS = "FATHER/STEPFATHER'S INFORMATION";
      positionR += 10;
      g2d.drawString(dadS, (WIDTH / 2) + 5, positionR + 1);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Name:  " + table.getValueAt(print[r], 27).toString();
      else
        studentS = "Name:  " + table.getValueAt(r, 27).toString();

      // Name at 235, level with the mother's name.
      positionR = positionR + 20;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 5);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Address:  " + table.getValueAt(print[r], 28).toString();
      else
        studentS = "Address:  " + table.getValueAt(r, 28).toString();

      // Same split as the mother's address, with the same middle of 45 and the same 30-point
      // advance in both branches.
      addSize = studentS.length();

      if (addSize > middle) {
        int spCount = 0;
        spCount = studentS.length();

        System.out.println("spCount = "+spCount);

        int count1 = studentS.indexOf(' ', 0);
        int next = studentS.indexOf(' ', count1+1);

        System.out.println("Before while loop: count1, next = "+count1+", "+next);

        while ((count1 < spCount) && (next < middle) && (next != -1)) {
          count1 = next;
          next = studentS.indexOf(' ', count1+1);

          System.out.println("count1, next = "+count1+", "+next);
        }

        String add1 = studentS.substring(0, count1);
        String add2 = "               " + studentS.substring(count1);

        positionR = positionR + 15;

        bold = new AttributedString(add1);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
        bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

        positionR = positionR + 15;

        bold = new AttributedString(add2);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);
      }
      else {
        positionR = positionR + 15;

        bold = new AttributedString(studentS);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
        bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);
        positionR = positionR + 15;
      }

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Home Phone#:  " + table.getValueAt(print[r], 29).toString();
      else
        studentS = "Home Phone#:  " + table.getValueAt(r, 29).toString();

      // Right rows mirror the left: phones at 280, 295 and 310, beeper 325, email 340.
      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Work Phone#:  " + table.getValueAt(print[r], 30).toString();
      else
        studentS = "Work Phone#:  " + table.getValueAt(r, 30).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Cell Phone#:  " + table.getValueAt(print[r], 31).toString();
      else
        studentS = "Cell Phone#:  " + table.getValueAt(r, 31).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Beeper#:  " + table.getValueAt(print[r], 32).toString();
      else
        studentS = "Beeper#:  " + table.getValueAt(r, 32).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Email:  " + table.getValueAt(print[r], 55).toString();
      else
        studentS = "Email:  " + table.getValueAt(r, 55).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      // Second rule at 350 (340 + 10), again across the full width.
      positionL += 10;

      g2d.setStroke(new BasicStroke(1f));
      g2d.drawLine(0, positionL, WIDTH, positionL);

      positionL += 5;

      g2d.setPaint(new Color(221, 221, 221));
      g2d.fillRect(5, positionL, (WIDTH / 2) - 10, 15);

      g2d.setPaint(Color.black);
      g2d.setFont(Font11);
      fontMetrics = g2d.getFontMetrics();
      String guardS = "GUARDIAN'S INFORMATION";
      positionL += 10;
      // Guardian heading baseline 366; the name follows at 385.
      g2d.drawString(guardS, 5, positionL + 1);


      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Name:  " + table.getValueAt(print[r], 33).toString();
      else
        studentS = "Name:  " + table.getValueAt(r, 33).toString();

      positionL = positionL + 20;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 5);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));

      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Address:  " + table.getValueAt(print[r], 34).toString();
      else
        studentS = "Address:  " + table.getValueAt(r, 34).toString();

      // Same address split again; middle still holds 45 from the mother's address.
      addSize = studentS.length();

      if (addSize > middle) {
        int spCount = 0;
        spCount = studentS.length();

        System.out.println("spCount = "+spCount);

        int count1 = studentS.indexOf(' ', 0);
        int next = studentS.indexOf(' ', count1+1);

        System.out.println("count1, next = "+count1+", "+next);

        while ((count1 < spCount) && (next < middle) && (next != -1)) {
          count1 = next;
          next = studentS.indexOf(' ', count1+1);

          System.out.println("count1, next = "+count1+", "+next);

        }

        String add1 = studentS.substring(0, count1);
        String add2 = "               " + studentS.substring(count1);

        positionL = positionL + 15;

        bold = new AttributedString(add1);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
        bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, LEFT, positionL);

        positionL = positionL + 15;

        bold = new AttributedString(add2);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, LEFT, positionL);
      }
      else {
        positionL = positionL + 15;

        bold = new AttributedString(studentS);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
        bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, LEFT, positionL);
        positionL = positionL + 15;
      }

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Home Phone#:  " + table.getValueAt(print[r], 35).toString();
      else
        studentS = "Home Phone#:  " + table.getValueAt(r, 35).toString();

      // Guardian rows: home 430, work 445, cell 460, beeper 475, email 490.
      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Work Phone#:  " + table.getValueAt(print[r], 36).toString();
      else
        studentS = "Work Phone#:  " + table.getValueAt(r, 36).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Cell Phone#:  " + table.getValueAt(print[r], 37).toString();
      else
        studentS = "Cell Phone#:  " + table.getValueAt(r, 37).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Beeper#:  " + table.getValueAt(print[r], 38).toString();
      else
        studentS = "Beeper#:  " + table.getValueAt(r, 38).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Email:  " + table.getValueAt(print[r], 56).toString();
      else
        studentS = "Email:  " + table.getValueAt(r, 56).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, LEFT, positionL);

      // Emergency band at 355 on the right, level with the guardian band on the left.
      positionR = positionR + 15;

      g2d.setPaint(new Color(221, 221, 221));
      g2d.fillRect((WIDTH / 2) + 5, positionR, (WIDTH / 2) - 10, 15);

      g2d.setPaint(Color.black);
      g2d.setFont(Font11);
      fontMetrics = g2d.getFontMetrics();
      String emergencyS = "EMERGENCY INFORMATION";
      positionR += 10;
      g2d.drawString(emergencyS, (WIDTH / 2) + 5, positionR + 1);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Name:  " + table.getValueAt(print[r], 39).toString();
      else
        studentS = "Name:  " + table.getValueAt(r, 39).toString();

      // Emergency name at 385, level with the guardian name.
      positionR = positionR + 20;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 5);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Address:  " + table.getValueAt(print[r], 40).toString();
      else
        studentS = "Address:  " + table.getValueAt(r, 40).toString();

      addSize = studentS.length();

      // As with the other addresses, whichever branch runs, the next row lands 45 points below the
      // name.
      if (addSize > middle) {
        int spCount = 0;
        spCount = studentS.length();

        System.out.println("spCount = "+spCount);

        int count1 = studentS.indexOf(' ', 0);
        int next = studentS.indexOf(' ', count1+1);

        System.out.println("count1, next = "+count1+", "+next);

        while ((count1 < spCount) && (next < middle) && (next != -1)) {
          count1 = next;
          next = studentS.indexOf(' ', count1+1);

          System.out.println("count1, next = "+count1+", "+next);

        }

        String add1 = studentS.substring(0, count1);
        String add2 = "               " + studentS.substring(count1);

        positionR = positionR + 15;

        bold = new AttributedString(add1);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
        bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

        positionR = positionR + 15;

        bold = new AttributedString(add2);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);
      }
      else {
        positionR = positionR + 15;

        bold = new AttributedString(studentS);
			  bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
        bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

        printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
        printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);
        positionR = positionR + 15;
      }

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Home Phone#:  " + table.getValueAt(print[r], 41).toString();
      else
        studentS = "Home Phone#:  " + table.getValueAt(r, 41).toString();

      // Emergency rows: home 430, work 445, cell 460, beeper 475.
      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Work Phone#:  " + table.getValueAt(print[r], 42).toString();
      else
        studentS = "Work Phone#:  " + table.getValueAt(r, 42).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Cell Phone#:  " + table.getValueAt(print[r], 43).toString();
      else
        studentS = "Cell Phone#:  " + table.getValueAt(r, 43).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 12);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Beeper#:  " + table.getValueAt(print[r], 44).toString();
      else
        studentS = "Beeper#:  " + table.getValueAt(r, 44).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
      printLayout.draw(g2d, (WIDTH / 2) + 5, positionR);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "Email:  " + table.getValueAt(print[r], 44).toString();
      else
        studentS = "Email:  " + table.getValueAt(r, 44).toString();

      positionR = positionR + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));

      // Third rule at 500 (490 + 10).
      positionL += 10;

      g2d.setStroke(new BasicStroke(1f));
      g2d.drawLine(0, positionL, WIDTH, positionL);

      // Vertical divider at x 270 from the first rule (200) down to 705, the bottom edge of the
      // border, so it separates every section below the student block.
      g2d.drawLine((WIDTH / 2), lineV1, (WIDTH / 2), (HEIGHT - 15));

      positionR = positionL - 15;
      positionL += 5;

      g2d.setPaint(new Color(221, 221, 221));
      // ADDITIONAL INFO band from 505 to 520, with its heading baseline at 516.
      g2d.fillRect(5, positionL, (WIDTH / 2) - 10, 15);

      g2d.setPaint(Color.black);
      g2d.setFont(Font11);
      fontMetrics = g2d.getFontMetrics();
      String addS = "ADDITIONAL INFO:";
      positionL += 10;
      g2d.drawString(addS, 5, positionL + 1);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "PHOTOGRAPH/VIDEOTAPE:  " + table.getValueAt(print[r], 51).toString();
      else
        studentS = "PHOTOGRAPH/VIDEOTAPE:  " + table.getValueAt(r, 51).toString();

      positionL = positionL + 20;

      // The first additional field sits at 535; positionR is set to 527 here and pulled back to
      // 505 before the comments heading, so that band lines up with the left one.
      positionR = positionL - 8;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      // End 22 bolds PHOTOGRAPH/VIDEOTAPE: and the space after it.
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 22);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));

      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "PERM FOR INTERNET:  " + table.getValueAt(print[r], 46).toString();
      else
        studentS = "PERM FOR INTERNET:  " + table.getValueAt(r, 46).toString();

      // Left rows continue 15 apart: internet 550, insurance 565, policy 580, Medicaid 595, leave
      // campus 610.
      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 18);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));

      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "PARENT INS:  " + table.getValueAt(print[r], 47).toString();
      else
        studentS = "PARENT INS:  " + table.getValueAt(r, 47).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 11);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));

      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "POLICY#:  " + table.getValueAt(print[r], 48).toString();
      else
        studentS = "POLICY#:  " + table.getValueAt(r, 48).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 8);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));

      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "MEDICAID#:  " + table.getValueAt(print[r], 49).toString();
      else
        studentS = "MEDICAID#:  " + table.getValueAt(r, 49).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 10);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));

      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "LEAVE CAMPUS W/AUTH PERSON:  " + table.getValueAt(print[r], 50).toString();
      else
        studentS = "LEAVE CAMPUS W/AUTH PERSON:  " + table.getValueAt(r, 50).toString();

      positionL = positionL + 15;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 27);

      printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));

      printLayout.draw(g2d, LEFT, positionL);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "TAKE OFF CAMPUS:  " + table.getValueAt(print[r], 45).toString();
      else
        studentS = "TAKE OFF CAMPUS:  " + table.getValueAt(r, 45).toString();

      // Only 7 is added because the wrapping loop below adds each line's ascent before drawing, so
      // the first baseline falls at 617 plus that ascent.
      positionL = positionL + 7;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 16);

      // pen holds the top of the next line; width 260 keeps wrapped text inside the left half.
      Point2D.Double pen = new Point2D.Double(5, positionL);
      double width = (WIDTH / 2) - 10;

      // LineBreakMeasurer breaks the attributed text into lines that fit the width, keeping the
      // bold label range on the first line.
      LineBreakMeasurer lineBreaker = new LineBreakMeasurer(bold.getIterator(), new FontRenderContext(null, true, true));

      TextLayout layout;
      int lineCount = 0;

      // wrap the text to the column width, at most 5 lines
      while ((layout= lineBreaker.nextLayout((float) width)) != null && (lineCount < 5)) {
        // Each line moves pen.y down by its ascent before drawing and by descent plus leading
        // after; text past the fifth line is not drawn.
        lineCount++;
        pen.y += layout.getAscent();
        layout.draw(g2d, (float) pen.x, (float) pen.y);
        pen.y += layout.getDescent() + layout.getLeading();
      }

      // positionR was 527; minus 22 gives 505, the y of the left ADDITIONAL INFO band.
      positionR -= 22;

      g2d.setPaint(new Color(221, 221, 221));
      g2d.fillRect((WIDTH / 2) + 5, positionR, (WIDTH / 2) - 10, 15);

      g2d.setPaint(Color.black);
      g2d.setFont(Font11);
      fontMetrics = g2d.getFontMetrics();
      String commentS = "COMMENTS:";
      positionR += 10;
      // Heading baseline 516; the comment text then starts at 527.
      g2d.drawString(commentS, (WIDTH / 2) + 5, positionR + 1);

      g2d.setFont(Font8);

      fontMetrics = g2d.getFontMetrics();

      if (rowB)
        studentS = "COMMENTS:  " + table.getValueAt(print[r], 52).toString();
      else
        studentS = "COMMENTS:  " + table.getValueAt(r, 52).toString();

      positionR += 12;

      // Same wrapping width as the left block, starting at x 275 in the right half.
      pen = new Point2D.Double((WIDTH / 2) + 5, positionR);
      width = (WIDTH / 2) - 10;

      bold = new AttributedString(studentS);
			bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
      bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), (0), 9);

      lineBreaker = new LineBreakMeasurer(bold.getIterator(), new FontRenderContext(null, true, true));

      // This loop has no line limit; lines that run past the clip at the bottom of the page are
      // cut off by it.
      while ((layout = lineBreaker.nextLayout((float) width)) != null) {
        pen.y += layout.getAscent();
        layout.draw(g2d, (float) pen.x, (float) pen.y);
        pen.y += layout.getDescent() + layout.getLeading();
      }

      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();

      String ADD_LINE = "PUPIL RESIDENT CARD by Examplesoft - Software that Empowers Educators.";

      // Footer at the left edge on baseline 718, opposite the right-aligned date.
      g2d.drawString(ADD_LINE, 0, HEIGHT - 2);

      // 0 is Printable.PAGE_EXISTS; the Book's page count, not this method, decides how many pages
      // are requested.
      return 0;
    }

    /**
     * Returns the time three seconds from now as MM/dd/yyyy followed by a 12-hour hh:mm:ss with no
     * AM/PM marker. The time pattern carries its own spaces, so with the joining space the result
     * reads date, two spaces, time and a trailing space.
     */
    private String currentSystemDate() {
      String repdate = null;
      String reptime = null;

      // set up our date formatters to get our date in proper format
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";

      String currtime = null;
      String currdate = null;

      // get current system time according to current timezone
      GregorianCalendar realDate = new GregorianCalendar();

      // move the clock forward 3 seconds
      realDate.add(Calendar.SECOND, 3);

      // time stamp the report
      dateform.applyPattern(dateformat);
      // Both formatters read the same Calendar, so date and time come from one instant.
      currdate = dateform.format(realDate.getTime());

      timeform.applyPattern(timeformat);
      // hh is the 12-hour field, 01 to 12, so morning and evening times print alike.
      currtime = timeform.format(realDate.getTime());

      repdate = currdate + " " + currtime; // return str of current date & time
      return repdate;
    }
  }
}
