/*
 * Prints a landscape roll-call report of a JTable, followed by teacher memos, as soon as the
 * object is constructed. The constructor works out a page count from the table rows plus three
 * slots per memo, wraps the inner Printable in a Book for that many pages and sends it to the
 * printer. For each requested page index, the Printable draws a header, column titles scaled from
 * on-screen widths, and up to 47 rows starting at 47 times the index. It then adds a total line
 * after the last row and memos while space remains. The counters memoC and z live across calls, so
 * which memos appear depends on how often, and in what order, pages are requested.
 */
package pams.atnd;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;
import java.util.Calendar;

public class atRollCallVerifyPrint {
    /**
     * Number of pages given to the Book, also shown as the "of" figure in each page header.
     */
    int pageCount;
    /**
     * Number of table rows to print; stays 0 if reading the count throws.
     */
    int rowCount = 0;
    /**
     * Rows per page; the paging arithmetic below writes the same figure 47 directly.
     */
    public static final int maxRowCount = 47;
    public static final int maxRowCount2 = 47;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font8a = new Font("helvetica", Font.BOLD, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private JTable table;
    /**
     * Counts print calls, starting at -1. After any call where it exceeds the page index it is
     * pulled back to that index, and memos are drawn only while it is ahead of the index.
     */
    private int memoC;
    String school;
    String title;
    String pgmname;
    String setupinfo;
    String totalhandcnt;
    Vector headers;
    /**
     * Each element is a Vector read as teacher at index 0, course at 1 and memo text at 2.
     */
    Vector memoVec;

    public atRollCallVerifyPrint(JTable table, Vector headers, Vector memoVec, String school, String title, String pgmname, String setupinfo, String TotalHandCnt) {
        this.memoC = -1;
        this.table = table;
        this.headers = headers;
        this.memoVec = memoVec;
        this.school = school;
        this.title = title;
        this.pgmname = pgmname;
        this.setupinfo = setupinfo;
        this.totalhandcnt = TotalHandCnt;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        try {
            this.rowCount = table.getRowCount();
        } catch (Exception e) {
            System.out.println(e);
        }

        // Each memo is reserved three row slots. Example: 100 rows and 2 memos give (100 + 6) / 47
        // = 2, and the leftover 100 % 47 = 6 adds a third page.
        this.pageCount = (this.rowCount + memoVec.size() * 3) / 47;
        // Any memo adds a page even when the division is exact: 94 rows and 1 memo give 97 / 47 =
        // 2, plus 1 = 3.
        if (this.rowCount % 47 > 0 || memoVec.size() > 0) {
            ++this.pageCount;
        }

        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        // One painter serves every page. Book.append registers it with the landscape format for
        // pageCount pages, and print() sends them without showing a dialog.
        Document internal = new Document(table);
        book.append(internal, landscape, this.pageCount);
        printJob.setPageable(book);

        try {
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }

    }

    /**
     * Print may be called more than once for the same page index; thisPage follows the index.
     */
    private class Document implements Printable {
        int thisPage = -1;
        /**
         * Index of the next memo to draw. It only grows, so a memo drawn in one call is not drawn
         * again in a later one.
         */
        int z = 0;
        JTable table;

        Document(JTable table) {
            this.table = table;
        }

        public int print(Graphics g, PageFormat pageFormat, int page) {
            // thisPage follows the page index, so a repeated call redraws the same rows.
            this.thisPage = page;

            // Trace: if page 0 is requested twice, memoC goes from -1 to 0 (not above 0, so no
            // memos) and then to 1 (above 0, so memos are drawn). The clamp at the end then sets
            // it back to 0, and a first request for page 1 makes it 1, again not above the index.
            ++atRollCallVerifyPrint.this.memoC;
            Graphics2D g2d = (Graphics2D)g;
            // Drawing is limited to this rectangle in page coordinates, which also trims the zebra
            // bands that start at x 0.
            g2d.setClip(36, 42, 754, 588);
            g2d.setFont(atRollCallVerifyPrint.this.Font7);
            String curDate = this.currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-aligns the date against the imageable width less 9 points; the drawn position
            // adds a fixed 106-point offset.
            double dateX = pageFormat.getImageableWidth() - (double)(fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate, (int)dateX + 106, 51);
            g2d.setFont(atRollCallVerifyPrint.this.Font7);
            fontMetrics = g2d.getFontMetrics();
            String PAGE_NUMBER = "PAGE " + (this.thisPage + 1) + " of " + atRollCallVerifyPrint.this.pageCount;
            double pageX = pageFormat.getImageableWidth() / 2.0 - (double)(fontMetrics.stringWidth(PAGE_NUMBER) / 2);
            g2d.drawString(PAGE_NUMBER, 36, 61);
            g2d.drawString(atRollCallVerifyPrint.this.pgmname, (int)dateX + 106 - 10, 61);
            g2d.setFont(atRollCallVerifyPrint.this.Font10);
            fontMetrics = g2d.getFontMetrics();
            // Centres the title on the imageable width, then shifts it 70 points right; the
            // half-width uses integer division.
            double titleX = pageFormat.getImageableWidth() / 2.0 - (double)(fontMetrics.stringWidth(atRollCallVerifyPrint.this.title) / 2);
            g2d.drawString(atRollCallVerifyPrint.this.title, (int)titleX + 36 + 34, 61);
            g2d.setFont(atRollCallVerifyPrint.this.Font7);
            g2d.drawString(atRollCallVerifyPrint.this.school, 36, 51);
            g2d.setFont(atRollCallVerifyPrint.this.Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = atRollCallVerifyPrint.this.title + " Report by Examplesoft - Software that Empowers Educators.        ";
            ADD_LINE = ADD_LINE + "Setup: " + atRollCallVerifyPrint.this.setupinfo;
            g2d.drawString(ADD_LINE, 36, 578);
            g2d.setFont(atRollCallVerifyPrint.this.Font8a);
            fontMetrics = g2d.getFontMetrics();
            int position = 36;
            int columnCount = this.table.getColumnCount();
            String[] columnName = new String[columnCount];
            int[] columnPosition = new int[columnCount];
            int[] columnWidth = new int[columnCount];
            int colWidth = 0;

            // Each column starts where the previous one ended and takes five-sevenths of its
            // on-screen width, rounded down per seventh. A title longer than width/7 characters is
            // cut to one less. Example: width 75 gives 75 / 7 = 10 and a 50-point step, and
            // "ActiveCount" (11 characters) becomes "ActiveCou".
            for(int x = 0; x < columnCount; ++x) {
                columnName[x] = this.table.getColumnName(x);
                columnWidth[x] = this.table.getColumnModel().getColumn(x).getWidth();
                columnPosition[x] = position;
                position += columnWidth[x] / 7 * 5;
                colWidth = columnWidth[x] / 7;
                if (columnName[x].length() > colWidth) {
                    // For widths below 7, colWidth is 0 and the end index would be -1; Math.max
                    // raises it to 0, which blanks the title.
                    columnName[x] = columnName[x].substring(0, Math.max(colWidth - 1, 0));
                }

                g2d.drawString(columnName[x], columnPosition[x], 82);
                g2d.drawLine(36, 87, 764, 87);
            }

            g2d.setFont(atRollCallVerifyPrint.this.Font8);
            g2d.setPaint(Color.black);
            int linePosition = 100;
            int counter = 0;
            int pageBreak = 0;
            // Page n starts at row 47 * n, so page 2 starts at row 94.
            if (this.thisPage >= 1) {
                counter += 47 * this.thisPage;
            }

            // pageBreak counts rows drawn. Because && short-circuits, it equals the row count when
            // the rows run out, but reaches 48 when a full page of 47 ends the loop, which then
            // keeps memos off that page.
            for(int r = counter; r < atRollCallVerifyPrint.this.rowCount && ++pageBreak <= 47; ++r) {
                for(int c = 0; c < columnCount; ++c) {
                    // Objects.toString prints null cells as empty text.
                    g2d.drawString(java.util.Objects.toString(this.table.getValueAt(r, c), ""), columnPosition[c], linePosition);
                }

                // Every second table row (odd r) gets a pale green band from its baseline down 10
                // points. It is painted after this row's text and before the next row's, so it
                // lies mostly behind the following line.
                if ((r + 1) % 2 == 0) {
                    g2d.setPaint(new Color(230, 255, 232));
                    g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth() + 106, 10);
                    g2d.setPaint(Color.black);
                }

                linePosition += 10;
                // The total line follows the last table row only when the table has at least 10
                // columns. It sits between two rules 20 points apart and does not advance
                // linePosition, and the memo block's 30-point gap clears it.
                if (r == atRollCallVerifyPrint.this.rowCount - 1 && columnCount >= 10) {
                    String TotalLine = atRollCallVerifyPrint.this.totalhandcnt;
                    g2d.setFont(atRollCallVerifyPrint.this.Font10);
                    fontMetrics = g2d.getFontMetrics();
                    g2d.drawLine(30, linePosition, 774, linePosition);
                    g2d.drawString(TotalLine, 36, linePosition + 13);
                    g2d.drawLine(30, linePosition + 20, 774, linePosition + 20);
                }
            }

            // Memos need three things: a call where memoC is ahead of the page index, memos left
            // over from earlier calls, and a page that is not full.
            if (atRollCallVerifyPrint.this.memoC > page && atRollCallVerifyPrint.this.memoVec.size() > 0 && this.z < atRollCallVerifyPrint.this.memoVec.size() && pageBreak < 47) {
                Vector tempMemVec = new Vector(1, 1);
                // The first memo heading lands 50 points below the last row, under the "MEMOS:"
                // label drawn at 30.
                int yRet = linePosition + 40;
                linePosition += 30;
                g2d.setFont(atRollCallVerifyPrint.this.Font8a);
                g2d.drawString("MEMOS: ", 36, linePosition);
                // The label takes four slots and each memo three; a memo that would push the count
                // past 47 is left for a later call. Example: 40 rows give 40, the label makes 44,
                // the first memo 47, and the second would reach 50, so drawing stops there.
                pageBreak += 4;
                System.out.println("thisPage = " + this.thisPage);

                // z persists across calls so memos continue on the next page
                while (this.z < atRollCallVerifyPrint.this.memoVec.size()) {
                    System.out.println("z = " + this.z);
                    g2d.setFont(atRollCallVerifyPrint.this.Font8);
                    g2d.setPaint(Color.black);
                    pageBreak += 3;
                    if (pageBreak > 47) {
                        break;
                    }

                    tempMemVec = (Vector)atRollCallVerifyPrint.this.memoVec.elementAt(this.z);
                    linePosition = yRet + 10;
                    g2d.drawString("Teacher: " + tempMemVec.elementAt(0).toString() + "  Course: " + tempMemVec.elementAt(1).toString(), 36, linePosition);
                    linePosition += 10;
                    // Memo text wraps at 648 points from x 45. The returned y sets where the next
                    // memo's heading goes, 10 points below it.
                    yRet = this.parseParagraph(g2d, tempMemVec.elementAt(2).toString(), 45, linePosition, 648);
                    this.z++;
                }
            }

            // With memoC pulled back to the page index, the next call for a new index only brings
            // it level with that index, and that call draws no memos.
            if (atRollCallVerifyPrint.this.memoC > page) {
                atRollCallVerifyPrint.this.memoC = page;
            }

            // Returns Printable.NO_SUCH_PAGE (1) once the index reaches pageCount, otherwise
            // PAGE_EXISTS (0).
            return this.thisPage >= atRollCallVerifyPrint.this.pageCount ? 1 : 0;
        }

        /**
         * Draws text wrapped to width and returns the y reached; null or empty text just advances
         * 12 points. Each line moves down by its ascent to the baseline, is drawn, then moves down
         * by descent plus leading, truncating to int at each step.
         */
        private int parseParagraph(Graphics2D g2d, String text, int xPos, int yPos, int width) {
            int yRet = yPos;
            int xRet = xPos;
            if (text != null && !text.equals("")) {
                AttributedString paragraphText = new AttributedString(text);
                paragraphText.addAttribute(TextAttribute.FONT, g2d.getFont());
                // Line breaks are measured in an identity-transform, antialiased,
                // fractional-metrics context, not the printer graphics' own context.
                LineBreakMeasurer lineBreaker = new LineBreakMeasurer(paragraphText.getIterator(), new FontRenderContext(null, true, true));

                TextLayout layout;
                while ((layout = lineBreaker.nextLayout(width)) != null) {
                    yRet = (int)((float)yRet + layout.getAscent());
                    layout.draw(g2d, (float)xRet, (float)yRet);
                    yRet = (int)((float)yRet + (layout.getDescent() + layout.getLeading()));
                }
            } else {
                yRet += 12;
            }

            return yRet;
        }

        /**
         * Returns the clock 3 seconds ahead, formatted as MM/dd/yyyy, then two spaces, then
         * 12-hour hh:mm:ss with a trailing space and no AM/PM marker.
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
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = currdate + " " + currtime;
            return repdate;
        }
    }
}
