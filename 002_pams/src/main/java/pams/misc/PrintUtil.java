/*
 * Builds a printable document in memory and then renders it page by page through java.awt.print.
 * Calls to paintString, paintTable, drawHeaderString, fillRect and drawLine record text entries,
 * rectangles and line segments in vectors. Body y values are laid out on one tall virtual strip,
 * where page n covers n*PAGE_HEIGHT up to (n+1)*PAGE_HEIGHT. The shared cursor field holds the
 * next free body y; body strings and table rows advance it, and page-break checks push it past the
 * next page's top margin. Layout must be finished before print() starts the PrinterJob, which
 * calls print(Graphics, PageFormat, int) once for each page: header entries go at fixed positions
 * on every page, and body entries are shifted up by pageIndex*PAGE_HEIGHT.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.table.TableModel;

import pams.sched.scUtility;

public class PrintUtil implements Pageable, Printable {

  public int tMargin       = 10;          // top margin
  public int lMargin       = 20;          // left margin
  public int bMargin       = 15;          // bottom margin
  public int rMargin       = 20;          // right margin
  public int PAGE_HEIGHT   = 820;   // amount of vertical space per page
  public int PAGE_WIDTH    = 630;   // amount of horizontal space per page

  /**
   * Copied from PAGE_HEIGHT when the field is initialised, so a later change to PAGE_HEIGHT does
   * not carry over; the landscape constructor sets it again. getNumberOfPages divides by this
   * value.
   */
  public int PIXELS_PER_PAGE = PAGE_HEIGHT;   // amount of vertical space per page

  /**
   * Next body y in virtual strip coordinates; with portrait defaults it starts at 10 + 20 = 30,
   * and the header methods can push it lower.
   */
  public int cursor                    = tMargin + 20;      // init cursor below the top margin
  public int headerCursor              = tMargin + 20;
  public int lineSpacing               = 0;
  /**
   * Captured once at field initialisation and used only as the top edge of the optional header
   * border box.
   */
  public int absoluteTop               = headerCursor;

  /**
   * Body Line entries of type TEXT; print reads each entry's param as its Font.
   */
  protected Vector objects             = new Vector();
  /**
   * RECT entries whose param is {width, height}; print draws them only on a page that holds them
   * completely.
   */
  protected Vector rectObjects         = new Vector();
  /**
   * Header Line entries, drawn at the same unshifted position on every page.
   */
  protected Vector headerObjects       = new Vector();
  protected Vector footerObject        = new Vector();
  protected Vector rects               = new Vector();
  /**
   * Each element is an int[5] of x, y, x2, y2 and zero-based page index, as stored by drawLine.
   */
  protected Vector lines               = new Vector();
  protected static String TEXT         = "TEXT";
  protected static String TABLE        = "TABLE";
  protected static String COMP         = "COMP";
  protected static String RECT         = "RECT";
  public    Color currentColor         = Color.black;
  public    boolean drawHeaderBorder   = false;
  /**
   * The first flowing paintString adds one extra line height to cursor and then sets this flag, so
   * the gap is added only once per instance.
   */
  public    boolean firstBodyLineDrawn = false;
  /**
   * Set by the paintTable overloads that take a gridLines argument; the setting persists into
   * later paintTable calls that lack that argument.
   */
  public    boolean drawGridLines      = false;

  /**
   * The date is drawn only when printStandard is also true.
   */
  public boolean printDate               = true;
  /**
   * The date is formatted again when page 1 is printed, so every page shows the job's print time.
   */
  private static SimpleDateFormat s      = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
  /**
   * Static, so every instance shares the same date and format.
   */
  private static Date date               = new Date();
  private static String dateString       = s.format(date);

  public static final int PORTRAIT  = PageFormat.PORTRAIT;
  public static final int LANDSCAPE = PageFormat.LANDSCAPE;
  private int orientation = PageFormat.PORTRAIT; // default is portrait

  // justification of text
  public static final String LEFT   = "LEFT";
  /**
   * print and getXPos compare justification with ==, so callers must pass these constant objects;
   * an equal string built elsewhere is treated as left-aligned.
   */
  public static final String CENTER = "CENTER";
  public static final String RIGHT  = "RIGHT";

  /**
   * Table cells whose text is "true" print as this marker, and cells with "false" print as blank.
   */
  public String TRUE_CHAR = "*";

  // underline style for text printing
  public static final int NO_UNDERLINE   = 0;
  public static final int UNDERLINE_TEXT = 1;  // only underline the text
  public static final int UNDERLINE_ALL  = 2;  // underline the entire line... aka header

  private boolean printStandard          = true;  // print date and page number
  /**
   * Row numbers registered by alterTableFormat; paintTable empties the list when it finishes.
   */
  private Vector alterVec                = new Vector();
  /**
   * Font used for body text that starts with '&'; alterTableFormat sets it and each new call
   * replaces it.
   */
  private Font alterFont;
  /**
   * Font for the page number and date line.
   */
  private Font standardFont              = new Font("Arial", Font.PLAIN , 8);

  /**
   * LANDSCAPE swaps in the wider, shorter page geometry and larger margins; any other value keeps
   * the portrait field defaults but is still stored as the job orientation.
   */
  public PrintUtil(boolean printStandard, int orientation) {
    this.printStandard = printStandard;

    if (orientation == PrintUtil.LANDSCAPE) {

      tMargin = 20;          // top margin
      lMargin = 50;          // left margin
      bMargin = 15;          // bottom margin
      rMargin = 80;          // right margin
      PAGE_HEIGHT = 652;   // amount of vertical space per page
      PAGE_WIDTH  = 800;   // amount of horizontal space per page

      PIXELS_PER_PAGE = PAGE_HEIGHT;   // amount of vertical space per page

      cursor = tMargin + 20;      // init cursor below the top margin
      headerCursor = tMargin + 20;
    }

    this.orientation = orientation;
  }

  /**
   * Clears only body text and rectangles; header entries, line segments and firstBodyLineDrawn are
   * kept. cursor returns to tMargin + 20 even if header strings had pushed it lower, and
   * headerCursor is set to 40 regardless of orientation.
   */
  public void init() {
    objects.clear();
    rectObjects.clear();
    cursor = tMargin + 20;
    headerCursor = 40;
  }

  /**
   * Registers this object with a new PrinterJob under the chosen orientation and starts the job.
   * The job then calls print(Graphics, PageFormat, int) with increasing page indexes until it gets
   * NO_SUCH_PAGE. Any exception is written to standard output and not rethrown.
   */
  public void print() {
    long time1 = System.currentTimeMillis();

    PrinterJob pj = PrinterJob.getPrinterJob();

    PageFormat pf = new PageFormat();
    pf.setOrientation(this.orientation);

    try {
      pj.setPageable(this);

      pj.setPrintable(this, pf);
      pj.print();
    }
    catch (Exception e) {
      System.out.println(e.toString() + ": " + e.getMessage());
    }
    long time2 = System.currentTimeMillis();
  }

  public void paintString(String text, Font font, String justification) {
    paintString(text, font, justification, 0, false);
  }

  public void paintString(String text, Font font, String justification, int underlineStyle) {
    paintString(text, font, justification, underlineStyle, false);
  }

  /**
   * Adds a line at the flowing cursor, breaking to the next page first when asked or when the line
   * would not fit. With portrait defaults (page 820, tMargin 10, bMargin 15), ascent 10 and
   * lineSpacing 0, cursor 815 spans pages 0 and 1 and breaks, and cursor 800 is at or past 820 -
   * 25 = 795 and also breaks. In both cases cursor becomes 830.
   */
  public void paintString(String text, Font font, String justification, int underlineStyle,
      boolean pageBreak) {
    if (pageBreak) {
      pageBreak(font);
    }

    int lineHeight = getFontHeight(font);

    // Only the very first flowing line gets this extra drop, which keeps its text clear of
    // whatever sits directly above.
    if (!firstBodyLineDrawn) {
      firstBodyLineDrawn = true;
      cursor += lineHeight;
    }

    int y   = cursor;
    int height = getFontHeight(font) + lineSpacing;
    int begPage = y / (PAGE_HEIGHT);
    int endPage = (y + height) / (PAGE_HEIGHT);

    if (begPage != endPage) {
      pageBreak(font);
    }
    else if (y >= ((endPage + 1) * (PAGE_HEIGHT) - tMargin - bMargin)) {
      pageBreak(font);
    }

    // The stored y is a baseline one ascent below cursor, because drawString positions text by its
    // baseline.
    Line line   = new Line(TEXT, text, null, font, lMargin, cursor + lineHeight, justification, underlineStyle);

    int lineHeight2 = (int) font.getLineMetrics("TEST", new FontRenderContext(new AffineTransform(), false, false)).getHeight();

    line.color  = this.currentColor;
    Toolkit tk  = Toolkit.getDefaultToolkit();
    int h1      = tk.getFontMetrics(font).getHeight();
    h1          = tk.getFontMetrics(font).getHeight();

    int h2      = getFontHeight(font);

    objects.addElement(line);

    // Advances by ascent plus spacing only; descent and leading are not added.
    cursor      += h2 + lineSpacing;
  }

  Toolkit tk = Toolkit.getDefaultToolkit();
  /**
   * Returns the ascent from the default toolkit's screen metrics, not the full line height; every
   * cursor step and page check in this class uses this value.
   */
  public int getFontHeight(Font f) {
     return tk.getFontMetrics(f).getAscent();
  }

  /**
   * Records a segment for one page only. print reduces each y by PAGE_HEIGHT while it is greater
   * than PAGE_HEIGHT, so y may be absolute or page-relative: for example 1700 on page 2 becomes
   * 880 and then 60.
   */
  public void drawLine(int x, int y, int x2, int y2, int page) {
    int[] line = new int[5];
    line[0]    = x;
    line[1]    = y;
    line[2]    = x2;
    line[3]    = y2;
    line[4]    = page;

    lines.addElement(line);
  }

  public void paintString(String text, Font font, int x, int y, String justification, int underlineStyle) {
    paintString(text, font, x, y, justification, underlineStyle, null);
  }

  /**
   * Places text at an explicit baseline y in strip coordinates. cursor is changed only when the
   * text has to move to the next page, and dim, when set, makes print draw a box behind the text.
   */
  public void paintString(String text, Font font, int x, int y, String justification, int underlineStyle,
      Dimension dim) {

    int height = getFontHeight(font);

    int begPage = y / (PAGE_HEIGHT);
    int endPage = (y + height) / (PAGE_HEIGHT);

    // Next-page start lies one full page past begPage plus top margin and text height, e.g.
    // begPage 0, height 10, tMargin 10 gives 0 + 820 + 1 + 10 + 10 = 841.
    int begNextPagePos = begPage * PAGE_HEIGHT + PAGE_HEIGHT + 1 + tMargin + height;

    // When the text straddles a page boundary, it and the cursor jump to the computed start of the
    // next page.
    if (begPage != endPage) {
      y    = y = begNextPagePos;
      cursor = y;
    }
    else if ( (y - height) >= ((endPage + 1) * (PAGE_HEIGHT) - tMargin - bMargin)) {
      // Text within the bottom margin goes one more text height lower: y 805 with height 10 gives
      // 805 - 10 = 795, which is at least 795, so cursor = 841 + 10 = 851.
      cursor      = begNextPagePos + height;

        y           = cursor;
    }

    Line line       = new Line(TEXT, text, null, font, x, y, justification, underlineStyle);
    int lineHeight = (int) font.getLineMetrics("TEST", new FontRenderContext(new AffineTransform(), false, false)).getHeight();
    line.dim = dim;

    objects.addElement(line);

    line.color = this.currentColor;
  }

  /**
   * Variant used for table cells. When a cell falls into the bottom margin, the column headers are
   * repeated at the top of the next page before the cell is placed.
   */
  public void paintString(String text, Font font, int x, int y, String justification, int underlineStyle,
      Dimension dim, boolean drawGreen, Vector head, Font dataFont, Font headFont, int[] widths, int begIndex, int endIndex) {

    int height = getFontHeight(font);

    int headFontHeight = getFontHeight(headFont);

    int begPage = y / (PAGE_HEIGHT);
    int endPage = (y + height) / (PAGE_HEIGHT);

    // Here the next position is the start of the page after begPage plus the top margin, e.g.
    // begPage 1 with 820 per page and tMargin 10 gives 1650.
    int begNextPagePos = begPage * PAGE_HEIGHT + PAGE_HEIGHT + tMargin;

    // A cell straddling the boundary moves to the next page without repeating the headers; only
    // the bottom-margin case below repeats them.
    if (begPage != endPage) {
      y    = y = begNextPagePos;
      cursor = y;
    }
    else if (y >= ((endPage + 1) * (PAGE_HEIGHT) - tMargin - bMargin)) {

      y    = y = begNextPagePos;
      cursor = y;

      // repeat the table headers on the new page
      int hx = lMargin;

      for (int e = begIndex; e <= endIndex; e++) {

        // Headers are fitted to the column's pixel width before the true/false check, and widths
        // is indexed by absolute column number.
        String htext = truncate(headFont, head.elementAt(e).toString(), widths[e]);
        if (htext.equals("true"))
          htext = this.TRUE_CHAR;
        else if (htext.equals("false"))
          htext = "";

        paintString(htext, headFont, hx, y + headFontHeight, LEFT, UNDERLINE_ALL);

        hx += widths[e];
      }

      if (!drawGridLines) {
      }
      // The extra 2 pixels leave room for the UNDERLINE_ALL rule under the headers.
      cursor += headFontHeight + lineSpacing + 2;

      // The cell is placed one data ascent below the new cursor, which puts it under the repeated
      // headers.
      y = cursor + height;
    }

    Line line       = new Line(TEXT, text, null, font, x, y, justification, underlineStyle);
    int lineHeight = (int) font.getLineMetrics("TEST", new FontRenderContext(new AffineTransform(), false, false)).getHeight();
    line.dim = dim;
    line.drawGreen = drawGreen;

    objects.addElement(line);

    line.color = this.currentColor;
  }

  /**
   * Moves cursor to the start of the page after the one it is on, plus tMargin; for example 500
   * becomes 830. The font argument is not read.
   */
  public void pageBreak(Font f) {
    int y = cursor;
    int begPage = y / (PAGE_HEIGHT);
    cursor = ((begPage + 1) * PAGE_HEIGHT) + tMargin;
  }

  public  int[] paintTable(Vector data, Vector head, Font dataFont, Font headFont, int[] widths, boolean drawGreen) {
    // Prints every column, from 0 to head.size() - 1.
    return paintTable(data, head, dataFont, headFont, widths, 0, head.size() - 1, drawGreen);
  }

  public  int[] paintTable(Vector data, Vector head, Font dataFont, Font headFont, int[] widths) {
    return paintTable(data, head, dataFont, headFont, widths, 0, head.size() - 1, false);
  }

  public  int[] paintTable(TableModel mod, Font dataFont, Font headFont, int[] widths, boolean gridLines) {
    return paintTable(mod, dataFont, headFont, widths, gridLines, false);

  }

  /**
   * Turns the model into a head vector of column names and a data vector of string rows, then lays
   * them out through the main table method. A null cell makes toString throw NullPointerException,
   * which is caught and stored as an empty string.
   */
  public  int[] paintTable(TableModel mod, Font dataFont, Font headFont, int[] widths, boolean gridLines, boolean drawGreen) {
    this.drawGridLines = gridLines;

    Vector head         = new Vector();
    Vector data         = new Vector();

    int size            = mod.getColumnCount();
    for (int i = 0; i < size; i++) {
      head.addElement(mod.getColumnName(i));
    }

    int size2           = mod.getRowCount();

    for (int j = 0; j < size2; j++) {
      Vector row        = new Vector();

      for (int h = 0; h < size; h++) {
        String val;
        try {
          val           = mod.getValueAt(j, h).toString();
        }
        catch (NullPointerException e) {
          val           = "";
        }

        row.addElement(val);
      }

      data.addElement(row);
    }

    return paintTable(data, head, dataFont, headFont, widths, 0, head.size() - 1, drawGreen);

  }

  public  int[] paintTable(Vector data, Vector head, Font dataFont, Font headFont, int[] widths, boolean gridLines, boolean drawGreen) {
    this.drawGridLines = gridLines;
    return paintTable(data, head, dataFont, headFont, widths, 0, head.size() - 1, drawGreen);
  }

  public  int[] paintTable(Vector data, Vector head, Font dataFont, Font headFont,
      int[] widths, int begIndex, int endIndex) {
    return paintTable(data, head, dataFont, headFont, widths, begIndex, endIndex, false);
  }

  /**
   * Lays out columns begIndex to endIndex, inclusive, of each data row, one row per cursor step,
   * and draws the headers before the first row and after each page break. data rows and widths are
   * indexed by absolute column number. Returns {y of the first data row, cursor after the last
   * row}; with empty data no headers are drawn and both values equal the starting cursor.
   */
  public  int[] paintTable(Vector data, Vector head, Font dataFont, Font headFont,
      int[] widths, int begIndex, int endIndex, boolean drawGreen) {

    int[] returnVal = new int[2];
    returnVal[0]    = cursor;

    Vector headings = head;
    String text;

    int size        = headings.size();
    int x = lMargin;
    int y = cursor;

    int headFontHeight = getFontHeight(headFont);

    size = data.size();

    int height = getFontHeight(dataFont);

    for (int i = 0; i < size; i++) {

      y = cursor;
      int begPage = y / (PAGE_HEIGHT);
      int endPage = (y + height) / (PAGE_HEIGHT);

      // print headers on the first row and after every page break
      if (begPage != endPage || i == 0 || y > (begPage * PAGE_HEIGHT + PAGE_HEIGHT) - bMargin) {

        // A row that straddles the page or lies below page end minus bMargin (for example cursor
        // 810 > 820 - 15) breaks to 830 first; on row 0 without a break, the headers go at the
        // current cursor.
        if (begPage != endPage || y > (begPage * PAGE_HEIGHT + PAGE_HEIGHT) - bMargin)
          pageBreak(headFont);

        x = lMargin;
        y = cursor;

        for (int e = begIndex; e <= endIndex; e++) {

          text = truncate(headFont, headings.elementAt(e).toString(), widths[e]);

          if (text.equals("true"))
            text = this.TRUE_CHAR;
          else if (text.equals("false"))
            text = "";

          paintString(text, headFont, x, y + headFontHeight, LEFT, UNDERLINE_ALL);
          x += widths[e];
        }

        if (!drawGridLines) {
        }
        cursor += headFontHeight + lineSpacing + 2;
      }

      Vector row = (Vector) data.elementAt(i);
      y = cursor;
      x = lMargin;

      if (i == 0)
        returnVal[0] = y;

      // The size is read but not used.
      row.size();

      int dataFontHeight = getFontHeight(dataFont);

      for (int e = begIndex; e <= endIndex; e++) {

        String text1 = row.elementAt(e).toString();

        // Data cells are tested for true/false on their raw text; other values are then fitted to
        // the column width in pixels.
        if (text1.equals("true"))
          text1 = this.TRUE_CHAR;
        else if (text1.equals("false"))
          text1 = "";
        else
          text1 = truncate(dataFont, row.elementAt(e).toString(), widths[e]);

        Dimension dim = null;

        // Grid lines box every cell. Striping gives only even rows (0, 2, 4 and so on) a
        // Dimension, which print fills in light green, and striping takes precedence over grid
        // lines.
        if (drawGridLines && !drawGreen) {
          dim = new Dimension(widths[e], dataFontHeight + lineSpacing);
        }
        else if (drawGreen) {
          if (i % 2 == 0)
            dim = new Dimension(widths[e], dataFontHeight + lineSpacing);
        }

        // The cell baseline is one data ascent below the row's top; the cell variant may still
        // move it to a new page and repeat the headers.
        paintString(text1, dataFont, x, y + dataFontHeight, LEFT, NO_UNDERLINE, dim, drawGreen, head, dataFont, headFont, widths, begIndex, endIndex);

        x += widths[e];
      }

      cursor += dataFontHeight + lineSpacing;

    }

    returnVal[1] = cursor;

    this.alterVec.clear();

    return returnVal;
  }

  /**
   * Appends a header line below the previous one. headerCursor grows by ascent + lineSpacing + 30%
   * of the ascent: ascent 10 gives 10 + 0 + 3 = 13. Body cursor and tMargin are then pushed 5
   * pixels below the header. Because tMargin also drives page breaks and page bounds, every page's
   * body starts below the header.
   */
  public void drawHeaderString(String text, Font f, String justification) {
    int height = getFontHeight(f);
    Line line   = new Line(TEXT, text, null, f, lMargin, headerCursor + height, justification, NO_UNDERLINE);

    line.color = this.currentColor;

    int baseline = (int)(height * 0.30);

    headerObjects.addElement(line);
    headerCursor += height + lineSpacing + baseline;

    if (cursor < this.headerCursor)
      cursor = this.headerCursor + 5;

    if (tMargin < this.headerCursor)
      tMargin = this.headerCursor + 5;
  }

  public void drawHeaderString(String text, Font f, int x, int y) {
    drawHeaderString(text, f, x, y, NO_UNDERLINE);
  }

  /**
   * Places a header string with its top at y. headerCursor and tMargin are raised to y + ascent +
   * lineSpacing only if that value is lower on the page, with no 5-pixel gap, and the body cursor
   * is never left above the header.
   */
  public void drawHeaderString(String text, Font f, int x, int y, int underlineStyle) {
    int height = getFontHeight(f);
    Line line   = new Line(TEXT, text, null, f, x, y + height, LEFT, underlineStyle);

    headerObjects.addElement(line);

    line.color = this.currentColor;

    int tempHeaderCursor = y+height+lineSpacing;

    if (this.headerCursor < tempHeaderCursor) {
      headerCursor = tempHeaderCursor;
      tMargin = this.headerCursor;
    }

    if (cursor < this.headerCursor)
      cursor = this.headerCursor;
  }

  /**
   * The width and height are stored as the entry's param. y is in strip coordinates, and a
   * rectangle that crosses a page's margins or boundary is drawn on no page.
   */
  public void fillRect(Color c, int x, int y, int width, int height) {
    rectObjects.addElement(new Line(RECT, c, new int[]{width, height}, x, y));
  }

  /**
   * Linear search of the registered rows.
   */
  public boolean indexInAlter(int n) {
    int size = alterVec.size();

    for (int i = 0; i < size; i++) {
      Integer o = (Integer)alterVec.elementAt(i);

      if (o.intValue() == n)
        return true;

    }

    return false;
  }
  /**
   * Estimates the header height from font point sizes, not metrics: two 10-point entries give 2 *
   * (10 + 3) = 26.
   */
  public int getHeaderHeight() {

    int size    = headerObjects.size();
    int height  = 0;

    for (int i = 0; i < size; i++) {
      Line l = (Line)headerObjects.elementAt(i);
      int fontHeight = ((Font)l.param).getSize();

      height += fontHeight + (int)(fontHeight * 0.30);

    }

    return height;

  }

  /**
   * Every registered row shares one font, because each call replaces the previous one.
   */
  public void alterTableFormat(int row, Font f) {

    alterVec.addElement(new Integer(row));

    this.alterFont = f;
  }

  /**
   * Counts pages from the largest baseline among TEXT and COMP body entries, rounding up: max 900
   * gives 900 / 820 = 1 with remainder 80, so 2 pages. Headers, rectangles and line segments are
   * not counted, so a document with no body entries has 0 pages.
   */
  public int getNumberOfPages() {
    int size = this.objects.size();

    int max = 0;

    for (int i = 0; i < size; i++) {
      Line line = (Line) objects.elementAt(i);

      int height = 0;
      if (line.type.equals(TEXT)) {
        height = ((Font) line.param).getSize();

        int y = line.y;
        int pos = height + y + lineSpacing;

        if (y > max)
          max = y;
      } else if (line.type.equals(COMP)) {
        height = line.object.getHeight();

        int y = line.y;
        int pos = height + y + lineSpacing;
        if (y > max)
          max = y;
      }
    }

    int numberPages = (max / PIXELS_PER_PAGE);

    if (max % PIXELS_PER_PAGE != 0)
      numberPages += 1;

    return numberPages;
  }

  public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException {
    throw new UnsupportedOperationException("Method getPageFormat() not yet implemented.");
  }

  public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException {
    throw new UnsupportedOperationException("Method getPrintable() not yet implemented.");
  }

  /**
   * Renders one page by drawing, in order: page label and date, rectangles, header entries, line
   * segments, shifted body entries, and an optional header border.
   */
  public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
    int numPages = getNumberOfPages();

    // Clip and imageable area are set 500 pixels larger than the logical page in each direction.
    graphics.setClip(0, 0, PAGE_WIDTH + 500, PAGE_HEIGHT + 500);

    Paper p = new Paper();
    p.setImageableArea(0.0, 0.0, PAGE_WIDTH + 500, PAGE_HEIGHT + 500);
    pageFormat.setPaper(p);
    pageFormat.setOrientation(this.orientation);

    if (pageIndex >= numPages)
      return NO_SUCH_PAGE;

    // Strip-coordinate window for this page inside the margins; for example page 1 in portrait
    // covers 830 to 1625.
    int currentPageBeg = pageIndex * PAGE_HEIGHT + tMargin;
    int currentPageEnd = (pageIndex + 1) * PAGE_HEIGHT - bMargin;

    // print page number and date
    if (printStandard) {
      graphics.setColor(Color.blue);
      graphics.setFont(standardFont);

      // Drawn at a fixed y of 50 on each page, with no page offset.
      graphics.drawString("Page: " + (pageIndex + 1) + " of " + numPages, PAGE_WIDTH - rMargin - 45, 50);

      if (pageIndex == 0) dateString = s.format(new Date());

      if (printDate)
        graphics.drawString(dateString, lMargin + 8, 50);
      graphics.setColor(Color.black);
    }

    // filled rectangles that lie entirely on the current page
    int rectSize = this.rectObjects.size();

    for (int i = 0; i < rectSize; i++) {
      Line l1 = (Line) rectObjects.elementAt(i);

      int y = l1.y;
      int x = l1.x;
      int height = ((int[])l1.param)[1];
      int width = ((int[])l1.param)[0];

      int pos = l1.y + height;

      if (pos <= currentPageEnd && y <= currentPageEnd && pos >= currentPageBeg && y >= currentPageBeg) {
        Color c2 = l1.color;
        Color temp = graphics.getColor();
        graphics.setColor(c2);

        // Rectangle y is moved from strip to page coordinates.
        graphics.fillRect(x, y - pageIndex * PAGE_HEIGHT, width, height);
        graphics.setColor(temp);
      }
    }

    // header is repeated on every page
    int sz0 = this.headerObjects.size();

    for (int i = 0; i < sz0; i++) {

      Line line = (Line) this.headerObjects.elementAt(i);

      if (line.type.equals(TEXT)) {
        graphics.setFont((Font)line.param);

        int yPos    = line.y;
        int xPos    = line.x;

        FontMetrics fm = graphics.getFontMetrics((Font)line.param);
        int width = fm.stringWidth(line.text);

        // CENTER centres on the whole page width, ignoring margins: width 100 on 630 gives x 265.
        // RIGHT aligns to the right margin: 630 - 20 - 100 = 510.
        if (line.justification == CENTER) {
          xPos = PAGE_WIDTH / 2 - width / 2;
        }
        else if (line.justification == RIGHT) {
          xPos = PAGE_WIDTH - rMargin - width;
        }

        graphics.setColor(line.color);
        graphics.drawString(line.text, xPos, yPos);

        switch (line.underlineStyle) {
          case UNDERLINE_TEXT:
            graphics.drawLine(xPos, yPos + 2, xPos + width, yPos + 2);
            break;

          case UNDERLINE_ALL:
            // Rules the full width between the margins, one pixel below the baseline.
            graphics.drawLine(lMargin, yPos + 1, PAGE_WIDTH - rMargin, yPos + 1);
            break;

          default:
            break;
        }
      }
    }

    graphics.setColor(Color.black);

    int sz = this.lines.size();

    for (int i = 0; i < sz; i++) {

      int[] lp = (int[])this.lines.elementAt(i);

      int page = lp[4];

      if (page == pageIndex) {
        int lineY = lp[1];

        while (lineY > PAGE_HEIGHT)
          lineY -= PAGE_HEIGHT;

        int lineY2 = lp[3];

        while (lineY2 > PAGE_HEIGHT)
          lineY2 -= PAGE_HEIGHT;

        graphics.drawLine(lp[0], lineY, lp[2], lineY2);
      }
    }

    // shift body content so the current page starts at the top
    int offset = -pageIndex * PAGE_HEIGHT;

    // A shallow copy of the list; the Line entries themselves are shared.
    Vector clone = (Vector)this.objects.clone();

    // print body
    int size1 = clone.size();

    // Every body entry is drawn on every page, shifted by offset, so entries belonging to other
    // pages land at y values outside 0 to PAGE_HEIGHT.
    for (int i = 0; i < size1; i++) {
      Line line = (Line) clone.elementAt(i);

      char c = ' ';

      if (line.text.length() != 0)
        c = line.text.charAt(0);

      if (line.type.equals(TEXT)) {

        graphics.setFont((Font)line.param);

        // A leading '&' switches to alterFont. Width for justification and underlining is still
        // measured with the entry's own font.
        if (line.text.length() != 0 && c == '&')
          graphics.setFont(this.alterFont);

        int yPos    = line.y;
        int xPos    = line.x;

        FontMetrics fm = graphics.getFontMetrics((Font)line.param);
        int width = fm.stringWidth(line.text);

        if (line.justification == CENTER) {
          xPos = PAGE_WIDTH / 2 - width / 2;
        }
        else if (line.justification == RIGHT) {
          xPos = PAGE_WIDTH - rMargin - width;
        }

        if (line.dim != null) {
          if (!line.drawGreen)
            graphics.drawRect(xPos - 1, yPos + offset - ((Font)line.param).getSize(), (int)line.dim.getWidth(), (int)line.dim.getHeight());
          else {
            graphics.setColor(scUtility.lightGreen);
            graphics.fillRect(xPos - 1, yPos + offset - ((Font)line.param).getSize(), (int)line.dim.getWidth(), (int)line.dim.getHeight());
          }
        }

        graphics.setColor(line.color);

        // The first and last characters are dropped: "&abc&" prints "abc". A lone "&" is printed
        // as it is.
        if (c == '&' && line.text.length() > 1)
          graphics.drawString(line.text.substring(1, line.text.length() - 1), xPos, yPos + offset);
        else
          graphics.drawString(line.text, xPos, yPos + offset);

        switch (line.underlineStyle) {
          case UNDERLINE_TEXT:
            graphics.drawLine(xPos, yPos + offset + 2, xPos + width, yPos + offset + 2);
            break;

          case UNDERLINE_ALL:
            graphics.drawLine(lMargin, yPos + offset + 1, PAGE_WIDTH - rMargin, yPos + offset + 1);
            break;

          default:
            break;
        }
      }
    }

    if (this.drawHeaderBorder) {
      graphics.setColor(Color.black);

      int headerHeight = this.getHeaderHeight();

      // The box runs from absoluteTop to 3 pixels below headerCursor, with a separator rule one
      // pixel below the box.
      graphics.drawRect(lMargin, absoluteTop, PAGE_WIDTH - rMargin - lMargin + 10, headerCursor - absoluteTop + 3);
      graphics.drawLine(lMargin, headerCursor + 4, lMargin + PAGE_WIDTH - rMargin - lMargin + 10, headerCursor + 4);
    }

    return PAGE_EXISTS;
  }

  /**
   * Word-wraps text to a pixel width and pads each line by doubling inter-word spaces. On overflow
   * the buffer, minus the last word and its space, is emitted, and that word starts the next line.
   * Padding inserts at most one extra space per existing gap, scanning left to right. For example,
   * "ab cd " at 80 pixels, with width 100 and space width 4, wants 5 extra spaces but gets "ab  cd
   * ", because only two gaps exist, including the trailing one. Empty text gives an empty vector.
   */
  public Vector addEOLs(String text, Font f, int width, boolean sizeToFit) {

    Vector v = new Vector();
    StringBuffer sb = new StringBuffer();

    FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(f);
    StringTokenizer st = new StringTokenizer(text);

    int spaceWidth = fm.charWidth(' ');
    int size = st.countTokens();

    int lastLen = 0;
    for (int i = 0; i < size; i++) {
      String s = st.nextToken();
      lastLen = s.length() + 1;
      sb.append(s + ' ');

      boolean over = fm.stringWidth(sb.toString()) > width;
      if (over || i == size - 1) {
        // On overflow the last word is removed from this line and starts the next; on the final
        // token the whole buffer is kept, or after an overflow the last word becomes its own line.
        String s2 = over ? sb.substring(0, sb.length() - lastLen) : sb.toString();

        sb = new StringBuffer(s2);
        int deficit = width - fm.stringWidth(sb.toString());
        int numSpaces = deficit / spaceWidth;

        // pad the line with extra spaces between words to fill the width
        StringBuffer sb2 = new StringBuffer(s2);

        int lastPos = 0;
        for (int j = 0; j < numSpaces; j++) {
          int pos = sb2.toString().indexOf(" ", lastPos);

          if (pos < 0)
            break;

          sb2.insert(pos, ' ');
          // Skipping two positions steps past the doubled pair, so the same gap is never widened
          // twice in one pass.
          lastPos = pos + 2;
        }

        s2 = sb2.toString();
        sb = new StringBuffer(s + ' ');

        v.addElement(s2);
        // When the overflowing word is also the final token, it is added as its own unpadded line.
        if (over && i == size - 1)
          v.addElement(s);
      }
    }

    return v;
  }

  /**
   * For TEXT, returns the top of the text (baseline minus ascent); for COMP, returns the bottom (y
   * plus component height).
   */
  public int getPos(Line line) {
    int height = 0;
    int pos = 0;

    if (line.type.equals(TEXT)) {
      height = getFontHeight(((Font) line.param));

      int y = line.y;

      pos = -height + y;
    }
    else if (line.type.equals(COMP)) {
      height = line.object.getHeight();

      int y = line.y;

      pos = height + y;
    }

    return pos;
  }

  /**
   * Works out where an entry's text starts horizontally. Non-text entries and LEFT return the
   * stored x, and CENTER matches print. Any other justification is right-aligned to PAGE_WIDTH
   * without subtracting rMargin. Font metrics come from a newly created JFrame.
   */
  public int getXPos(Line line) {

    FontMetrics fm;
    int lineWidth;

    if (line.type != "TEXT") {
      return line.x;
    }

    if (line.justification == LEFT)
      return line.x;

    if (line.justification == CENTER) {

      JFrame jf = new JFrame();

      fm = jf.getFontMetrics((Font) line.param);

      lineWidth = fm.stringWidth(line.text);
      return PAGE_WIDTH / 2 - lineWidth / 2;
    }

    JFrame jf = new JFrame();

    fm = jf.getFontMetrics((Font) line.param);

    lineWidth = fm.stringWidth(line.text);

    return PAGE_WIDTH - lineWidth;
  }

  /**
   * Cuts to len characters or pads with spaces up to len: ("abcdef", 3) gives "abc", and ("ab", 4)
   * gives "ab  ". A negative len returns the string unchanged.
   */
  public static String truncate(String s, int len) {

    if (s.length() > len && len >= 0) {
      return s.substring(0, len);
    }
    else {
      StringBuffer sb = new StringBuffer(s);

      while (sb.length() < len) {
        sb.append(' ');
      }

      return sb.toString();
    }
  }

  /**
   * Space left on the cursor's page between the cursor and the bottom margin, less tMargin as
   * well: cursor 500 gives 820 - 15 - 500 - 10 = 295.
   */
  public  int getFreeSpace() {
    int page = (this.cursor / (PAGE_HEIGHT));
    int endPos = page * PAGE_HEIGHT + PAGE_HEIGHT;

    int freeSpace = endPos - bMargin - cursor - tMargin;

    return freeSpace;
  }

   /**
    * Zero-based page index of the cursor.
    */
   public int getCurrentPage() {
    return this.cursor / (PAGE_HEIGHT);
  }

  /**
   * Fits a string to a pixel width by adding spaces until it is at least len wide, which may
   * overshoot by less than one space, or by removing trailing characters until it is at most len
   * wide.
   */
  public static String truncate(Font f, String s, int len) {

    Toolkit t = Toolkit.getDefaultToolkit();
    FontMetrics fm = t.getFontMetrics(f);

    int width = fm.stringWidth(s);

    StringBuffer sb = new StringBuffer(s);

    if (width < len) {

      // pad with spaces up to the pixel width
      while (width < len) {
        sb.append(' ');
        width = fm.stringWidth(sb.toString());
      }
    }
    else if (width > len) {

      // cut characters until the text fits
      while (width > len) {
        int strLen = sb.length();
        sb.setLength(strLen - 1);

        width = fm.stringWidth(sb.toString());
      }
    }

    return sb.toString();
  }

}
