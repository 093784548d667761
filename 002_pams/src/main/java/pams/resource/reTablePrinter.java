/*
 * Prints a JTable as fixed-width text lines under three centred headings, using the java.awt.print
 * API. A caller builds the printer with column widths, given either as an int array or as a Vector
 * of width strings, and then calls print(). That method builds the column-heading line once, sets
 * the page orientation and hands this object to a PrinterJob. The job calls print(Graphics,
 * PageFormat, int) for each page index; that method captures font metrics, sets the paper, asks
 * getNumberOfPages (which also sets rowsPerPage) whether the index exists, and draws the headings,
 * timestamp, page counter and that page's slice of rows. Each cell is cut or space-padded to its
 * column's character count and zero-width columns are dropped, so headings and cells line up in
 * the monospaced body font.
 */
package pams.resource;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;

import pams.sched.scUtility;

public class reTablePrinter implements Printable, Pageable {

    /**
     * Use like so: reTablePrinter printer = new reTablePrinter(JTable, new int[]
     * {2, 4, 32, 80} , "Title", "Subtitle", "Address"); printer.print();
     *
     *
     * (column numbers start at zero and headings are centered)
     */
    // distance of the page counter from the right edge of the page
    int pagestartdiffI = 125;
    /**
     * Column widths in characters, read only when usewidthVectorBool is true; each element's
     * toString() is parsed as an integer, indexed by column number.
     */
    Vector widthsV = new Vector(1, 1);
    boolean usewidthVectorBool = false;

    private JTable table;
    private String heading1, heading2, heading3;
    private String columnHeadings;
    private String fontType = "Times New Roman";
    private Font h1Font = new Font(fontType, Font.BOLD, 15);
    private Font h2Font = new Font(fontType, Font.BOLD, 11);
    private Font h3Font = new Font(fontType, Font.BOLD, 9);
    private Font h4Font = new Font("Courier", Font.BOLD, 8);
    private Font bFont = new Font("Courier", Font.BOLD, 8);
    private FontMetrics h1FontMetrics;
    private FontMetrics h2FontMetrics;
    private FontMetrics h3FontMetrics;
    private FontMetrics h4FontMetrics;
    private FontMetrics bFontMetrics;
    private PageFormat pageFormat;
    private boolean portrait = false;
    /**
     * When true, rows with an even absolute index (0, 2, 4, …) are drawn over a shaded band,
     * counted across pages rather than restarting on each page.
     */
    public boolean drawGreen = false;
    public int lineSpacing = 15;
    private int pixelsPerPage = 600;
    /**
     * Defaults used for portrait; pageWidth and pageHeight are recomputed from the paper size each
     * time a page is drawn.
     */
    private int leftMargin = 50, rightMargin = 60, topMargin =
            50, pageWidth = 500, pageHeight = 600;
    /**
     * Set only by getNumberOfPages and read by the row loop in print(Graphics, PageFormat, int),
     * so it must be computed before rows are drawn.
     */
    private int rowsPerPage;
    /**
     * Only columns from MIN_COL up to, but excluding, MAX_COL are printed, in both the heading
     * line and the rows.
     */
    public int MAX_COL = 9999;
    public int MIN_COL = 0;
    /**
     * Orientation codes compared against the constructor argument; they are not the PageFormat
     * constants, which are mapped to it in print().
     */
    public static int PORTRAIT = 1;
    public static int LANDSCAPE = 0;
    public int orientation = PORTRAIT;
    /**
     * Column widths in characters, indexed by table column number; used when usewidthVectorBool is
     * false.
     */
    private int[] widths;
    private String underline = repeat('_', pageWidth / 5);
    /**
     * Captured once at construction, so every page shows the same timestamp.
     */
    private Date date = new Date();

    public reTablePrinter(JTable table, int[] widths, String heading1,
            String heading2, String heading3) {
        this(table, widths, heading1, heading2, heading3, PORTRAIT);
    }

    public reTablePrinter(JTable table, int[] widths, String heading1,
            String heading2,
            String heading3, int orientation) {
        this.table = table;
        this.heading1 = heading1;
        this.heading2 = heading2;
        this.heading3 = heading3;
        this.orientation = orientation;
        this.widths = widths;
        // Landscape widens the page to 890 and narrows the right margin to 10 so more columns fit
        // on a line.
        if (orientation == LANDSCAPE) {
            this.pixelsPerPage = 600;
            this.lineSpacing = 15;
            this.leftMargin = 50;
            this.rightMargin = 10;
            this.topMargin = 50;
            this.pageWidth = 890;
            this.pageHeight = 520;
        }
    }

    public reTablePrinter(JTable table, Vector inwidthsV, String heading1, String heading2,
            String heading3, int orientation, boolean inusevectorwidthsBool) {
        this.table = table;
        this.heading1 = heading1;
        this.heading2 = heading2;
        this.heading3 = heading3;
        this.orientation = orientation;
        this.widthsV = inwidthsV;
        this.usewidthVectorBool = inusevectorwidthsBool;
        if (orientation == LANDSCAPE) {
            this.pixelsPerPage = 600;
            this.lineSpacing = 15;
            this.leftMargin = 50;
            this.rightMargin = 10;
            this.topMargin = 50;
            this.pageWidth = 890;
            this.pageHeight = 520;
        }
    }

    public reTablePrinter(JTable table, Vector inwidthsV, String heading1, String heading2,
            String heading3, int orientation, boolean inusevectorwidthsBool,
            boolean dummyBool) {
        this.table = table;
        this.heading1 = heading1;
        this.heading2 = heading2;
        this.heading3 = heading3;
        this.orientation = orientation;
        this.widthsV = inwidthsV;
        this.usewidthVectorBool = inusevectorwidthsBool;
        // These Vector-width constructors keep the portrait margins for either orientation and
        // only pull the page counter closer to the right edge in portrait.
        if (orientation == PORTRAIT) {
            this.pagestartdiffI = 75;
        }
    }

    public reTablePrinter(JTable table, Vector inwidthsV, String heading1, String heading2,
            String heading3, int orientation, boolean inusevectorwidthsBool,
            Font infontF) {
        // The supplied font replaces both the body font and the column-heading font, keeping the
        // heading line aligned with the rows.
        bFont = infontF;
        h4Font = infontF;
        this.table = table;
        this.heading1 = heading1;
        this.heading2 = heading2;
        this.heading3 = heading3;
        this.orientation = orientation;
        this.widthsV = inwidthsV;
        this.usewidthVectorBool = inusevectorwidthsBool;
        if (orientation == PORTRAIT) {
            this.pagestartdiffI = 75;
        }
    }

    public void print() {
        this.widths = widths;

        int size = table.getColumnCount();
        StringBuffer sb = new StringBuffer();
        // Builds the heading line from the model's column names, padded to the same widths later
        // applied to cells, so headings sit above their columns.
        for (int i = MIN_COL; (i < MAX_COL) && (i < size); i++) {
            String heading = table.getModel().getColumnName(i);
            String temp = "";
            int colwidthI = 0;
            if (!usewidthVectorBool) {
                colwidthI = widths[i];
            } else {
                try {
                    String colwS = widthsV.elementAt(i).toString();
                    colwS = colwS == null ? "" : colwS;
                    colwS = colwS.trim();
                    // A blank width string counts as 0; if parsing throws, colwidthI stays 0 and
                    // the column is left out.
                    colwS = colwS.equals("") ? "0" : colwS;
                    colwidthI = Integer.parseInt(colwS);
                } catch (Exception truntempvector) {
                    System.out.println("in method 'print()', exception truntempvector is:  " + truntempvector.toString());
                } // end try trying to derive column width for current column
            }

            // A negative width is treated as 0; for example, a width of -3 drops the column, as
            // does 0.
            colwidthI = colwidthI < 0 ? 0 : colwidthI;

            temp = truncate(heading, colwidthI);
            temp = temp == null ? "" : temp;
            /**
             * Don't add empty columns
             */
            if (colwidthI > 0) {
                sb.append(temp);
            }
        }
        this.columnHeadings = sb.toString();

        PrinterJob pj = PrinterJob.getPrinterJob();

        this.pageFormat = new PageFormat();
        if (orientation == LANDSCAPE) {
            this.pageFormat.setOrientation(PageFormat.LANDSCAPE);
        } else {
            this.pageFormat.setOrientation(PageFormat.PORTRAIT);
        }


        pj.setPrintable(this, this.pageFormat);

        try {
            // The job calls back into print(Graphics, PageFormat, int) for each page; any failure
            // is only written to standard output.
            pj.print();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    public int print(Graphics g2, PageFormat pageFormat, int pageIndex) {
        int line = topMargin;

        Graphics2D g = (Graphics2D) g2;

        this.h1FontMetrics = g.getFontMetrics(h1Font);
        this.h2FontMetrics = g.getFontMetrics(h2Font);
        this.h3FontMetrics = g.getFontMetrics(h3Font);
        this.h4FontMetrics = g.getFontMetrics(h4Font);
        this.bFontMetrics = g.getFontMetrics(bFont);

        Paper p = new Paper();
        // 612 by 792 points is 8.5 by 11 inches at 72 points per inch, and the clip areas below
        // keep a 36-point (half-inch) border.
        p.setSize(612, 792);
        p.setImageableArea(0, 0, 1000, 1000);

        pageFormat.setPaper(p);

        if (orientation == PORTRAIT) {
            pageWidth = (int) p.getWidth() - rightMargin;
            pageHeight = (int) p.getHeight() - topMargin;
            g.setClip(36, 36, 540, 720);
        } else {
            // In landscape the paper's width and height swap roles: pageHeight becomes 612 −
            // topMargin and pageWidth 792 − rightMargin, e.g. 782 with a right margin of 10.
            pageHeight = (int) p.getWidth() - topMargin;
            pageWidth = (int) p.getHeight() - rightMargin;
            g.setClip(36, 36, 720, 540);
        }

        // Must come after the font metrics above are set, because getNumberOfPages reads them to
        // size the header.
        int maxPage = this.getNumberOfPages();
        if (pageIndex >= maxPage) {
            return Printable.NO_SUCH_PAGE;
        }

        pageFormat.setPaper(p);

        this.underline = repeat('_', (int) (pageWidth / 5.7));
        g.setFont(h1Font);
        int width = h1FontMetrics.stringWidth(heading1);
        int pos = getCenter(width, leftMargin, pageWidth);
        g.drawString(heading1, pos, line);
        line += lineSpacing;
        g.setFont(h2Font);
        width = h2FontMetrics.stringWidth(heading2);
        pos = getCenter(width, leftMargin, pageWidth);
        // Each heading is drawn on its own line, lineSpacing below the previous one; getCenter
        // places it between leftMargin and pageWidth.
        g.drawString(heading2, pos + 5, line);
        line += lineSpacing;
        g.setColor(scUtility.darkBlue);
        g.drawString("BelbeTec - Software That Empowers Educators.", leftMargin, pageHeight + 31);
        g.setColor(Color.black);

        g.setFont(h3Font);
        width = h3FontMetrics.stringWidth(heading3);
        pos = getCenter(width, leftMargin, pageWidth);
        g.drawString(heading3, pos, line);
        line += lineSpacing;
        g.setFont(h4Font);
        width = h4FontMetrics.stringWidth(columnHeadings);
        g.setColor(scUtility.darkBlue);
        g.drawString(columnHeadings, leftMargin, line);
        g.setColor(Color.black);
        // The rule sits a third of a line (5 points at a spacing of 15) below the column headings,
        // and the first data row follows one full line later.
        line += lineSpacing / 3;
        width = h4FontMetrics.stringWidth(underline);
        g.drawLine(leftMargin, line, pageWidth - leftMargin + 35, line);
        line += lineSpacing;
        String page = "Page: " + (pageIndex + 1) + " of " + maxPage;
        g.setColor(Color.red);
        // The page counter and the date share the topMargin baseline, at the right and left of the
        // page.
        g.drawString(page, pageWidth - pagestartdiffI, topMargin);
        SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        g.drawString(s.format(date), leftMargin, topMargin);
        g.setColor(Color.black);
        g.setFont(bFont);
        int rows = table.getRowCount();

        int colSize = table.getColumnCount();
        colSize = MAX_COL < colSize ? MAX_COL : colSize;
        int start = MIN_COL;

        // Prints rows pageIndex × rowsPerPage up to the next page's first row; e.g. with 43 rows
        // per page, page index 1 prints rows 43 to 85.
        for (int i = pageIndex * rowsPerPage;
                i < (pageIndex + 1) * rowsPerPage && i < rows;
                i++) {
            StringBuffer sb = new StringBuffer();
            for (int j = start; j < colSize; j++) {
                Object o = table.getModel().getValueAt(i, j);

                String text = "";
                // Only String and Boolean cells produce text; a true Boolean prints as "Y", and
                // any other value or null prints as blanks padded to the column width.
                if (o instanceof String) {
                    text = table.getModel().getValueAt(i, j).toString();
                } else if (o instanceof Boolean) {
                    if ((Boolean) o) {
                        text = "Y";
                    } else {
                        text = "";
                    }
                }

                int colwidthI = 0;

                if (!usewidthVectorBool) {
                    colwidthI = widths[j];
                } else {
                    try {
                        String colwS = widthsV.elementAt(j).toString();
                        colwS = colwS == null ? "" : colwS;
                        colwS = colwS.trim();
                        colwS = colwS.equals("") ? "0" : colwS;
                        colwidthI = Integer.parseInt(colwS);
                    } catch (Exception truntempvector) {
                        System.out.println("in method 'print()', exception truntempvector is:  " + truntempvector.toString());
                    } // end try trying to derive column width for current column
                }

                colwidthI = colwidthI < 0 ? 0 : colwidthI;

                if (colwidthI > 0) {
                    sb.append(truncate(text, colwidthI));
                }
            }  // end for each column

            if (drawGreen && (i % 2 == 0)) {
                g.setColor(scUtility.lightGreen2);
                // The band starts a third of a line below the current baseline and covers most of
                // a line spacing, between the left margin and a matching gap on the right.
                g.fillRect(leftMargin, line + (lineSpacing / 3), pageWidth - 2 * leftMargin, lineSpacing - (lineSpacing / 6));
            }

            g.setColor(Color.black);
            g.drawString(sb.toString(), leftMargin, line);
            line += lineSpacing;
        } // end for each row

        return Printable.PAGE_EXISTS;
    }

    /**
     * Calculates the number of pages from the row count and the header height.
     */
    public int getNumberOfPages() {
        // Reads the font metrics captured in print(Graphics, PageFormat, int), so it can only run
        // after that method has begun.
        int rowCount = table.getRowCount();
        int fontHeight = bFontMetrics.getHeight();
        int headerHeight =
                h1FontMetrics.getHeight()
                + h2FontMetrics.getHeight()
                + (lineSpacing * 3)
                + (int) (lineSpacing * .33);

        int height = (rowCount * lineSpacing) + headerHeight;

        // E.g. portrait pageHeight 742 with headerHeight 80 and spacing 15 gives 662 / 15 = 44,
        // minus one spare line, for 43 rows per page.
        rowsPerPage = (pageHeight - headerHeight) / lineSpacing - 1;
        int numPages = (rowCount / rowsPerPage);
        double mod = rowCount % rowsPerPage;


        // With 43 rows per page, 100 rows gives 100 / 43 = 2 full pages and a remainder of 14, so
        // 3 pages are returned; 43 rows or fewer always gives 1.
        if (rowCount <= rowsPerPage) {
            return 1;
        } else {
            if (mod == 0) {
                return numPages;
            } else {
                return numPages + 1;
            }
        }
    }

    public PageFormat getPageFormat(int pageIndex) {
        // The same format serves every page; it is null until print() has built it.
        return this.pageFormat;
    }

    public Printable getPrintable(int pageIndex) {
        return this;

    }

    private int getCenter(int textWidth, int lMargin, int width) {
        // E.g. a 100-point heading with margin 50 and width 562 starts at (562 + 50 − 100) / 2 =
        // 256.
        return (((width + lMargin) - textWidth) / 2);
    }

    private String truncate(String text, int length) {

        StringBuffer sb = new StringBuffer(text);

        // Makes every cell exactly length characters: "Address" at 4 becomes "Addr", and "Name" at
        // 6 becomes "Name" followed by two spaces.
        if (sb.length() > length) {
            sb = new StringBuffer(sb.substring(0, length));

        } else {
            while (sb.length() < length) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

    private String repeat(char c, int length) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            sb.append(c);
        }

        return sb.toString();
    }
}
