/*
 * Prints the rows of a JTable as a paged report of 50 rows per page, each page carrying a date
 * stamp, a page number, a centred title, the school name and a footer line. The constructor counts
 * the rows, works out the page count, registers one inner Printable for all pages in a Book and
 * starts the print job at once, so creating an instance prints. The Printable reads the outer
 * object's rowCount, pageCount, title and school, and uses the page index it is given to pick the
 * block of rows to draw. Column x positions are scaled from the table's current column widths.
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
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.Vector;

import javax.swing.JTable;

public class stPrintLocker {

    /**
     * Set once by the constructor; Document reads it for the "PAGE n of m" text and for its
     * page-exists check.
     */
    int pageCount;
    /**
     * Stays 0 if reading the row count throws, which then gives a page count of 0.
     */
    int rowCount = 0;
    /**
     * Rows per page, and also the step used to find the first row of a page.
     */
    public static final int maxRowCount = 50;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private JTable table;
    String school;
    String title;
    Vector headers;

    public stPrintLocker(JTable table, Vector headers, String school, String title) {

        this.table = table;
        this.headers = headers;
        this.school = school;
        this.title = title;

        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        try {
            rowCount = table.getRowCount();
        } catch (Exception e) {
            System.out.println(e);
        }

        // Ceiling division: 120 rows gives 120 / 50 = 2 with remainder 20, so 3 pages; 100 rows
        // gives exactly 2; 0 rows gives 0.
        pageCount = rowCount / maxRowCount;

        if ((rowCount % maxRowCount) > 0) {
            pageCount++;
        }

        // The same Document serves every page with the printer's default format; the Book asks it
        // for page indexes 0 to pageCount - 1.
        book.append(new Document(table), printJob.defaultPage(), pageCount);
        printJob.setPageable(book);

        try {
            // Exceptions from the job are printed and not passed to the caller.
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }

    }

    /**
     * Renders one page. thisPage is the page index and picks which block of rows to draw.
     */
    private class Document implements Printable {

        int thisPage = -1;
        JTable table;

        Document(JTable table) {
            this.table = table;
        }

        @Override
        public int print(Graphics g, PageFormat pageFormat, int page) {

            // the same page may be rendered more than once; thisPage follows the page index
            thisPage = page;

            Graphics2D g2d = (Graphics2D) g;
            // Moves the origin to the top-left of the imageable area, so all later coordinates are
            // relative to it.
            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

            g2d.setFont(Font6);
            g2d.setPaint(Color.red);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-aligns the date 9 points in from the imageable right edge.
            double dateX = (pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9));

            g2d.drawString(curDate, (int) dateX, 9);

            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            // Centres the text: half the imageable width minus half the string width, with the
            // string width halved by integer division.
            double pageX = (((pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2)));

            g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

            g2d.setFont(Font14);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            double titleX = (((pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(title) / 2)));

            g2d.drawString(title, (int) titleX, 28);

            g2d.setFont(Font10);
            g2d.drawString(school, 10, 9);

            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = title + " Report by Examplesoft - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

            g2d.setFont(Font8);

            fontMetrics = g2d.getFontMetrics();
            int position = 5;
            int columnCount = table.getColumnCount();
            String[] columnName = new String[columnCount];
            int[] columnPosition = new int[columnCount];
            int[] columnWidth = new int[columnCount];
            int colWidth = 0;

            for (int x = 0; x < columnCount; x++) {
                columnName[x] = table.getColumnName(x);
                columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();
                columnPosition[x] = position;
                // Each column advances x by (width / 7) * 5 in integer steps, e.g. a 75-pixel
                // column gives 10 * 5 = 50 points.
                position += ((columnWidth[x] / 7) * 5);

                colWidth = (columnWidth[x] / 7);

                // Headers longer than width / 7 characters are cut to width / 7 - 1. For width 75,
                // a 12-character name becomes 9 characters. Widths under 7 give an empty header.
                if (columnName[x].length() > colWidth) {
                    columnName[x] = columnName[x].substring(0, Math.max(colWidth - 1, 0));
                }
                g2d.drawString(columnName[x], columnPosition[x], 80);

            }

            g2d.setPaint(Color.black);

            // Rows start at y 98 and step by 10, so a full page of 50 rows ends at 588.
            int linePosition = 98;

            int counter = 0;
            int pageBreak = 0;

            // First row of the page is 50 * page, e.g. page index 2 starts at row 100.
            if (thisPage >= 1) {
                counter = maxRowCount * thisPage;
            }

            for (int r = counter; r < rowCount; r++) {
                pageBreak++;

                if (pageBreak > maxRowCount) {
                    break;
                }

                for (int c = 0; c < columnCount; c++) {
                    // Null cells print as empty text.
                    g2d.drawString(Objects.toString(table.getValueAt(r, c), ""), columnPosition[c], linePosition);
                }

                // Every second row (r = 1, 3, ...) gets a light green band filled from its
                // baseline down 10 points, drawn after the row's text.
                if ((r + 1) % 2 == 0) {
                    g2d.setPaint(new Color(230, 255, 232));
                    g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth(), 10);
                    g2d.setPaint(Color.black);
                }

                linePosition += 10;

            }

            // Reached only after drawing; a page index at or beyond pageCount reports no such
            // page.
            if (thisPage >= pageCount) {
                return Printable.NO_SUCH_PAGE;
            }

            return Printable.PAGE_EXISTS;

        }

        /**
         * Returns the date and time three seconds ahead of now as "MM/dd/yyyy" and " hh:mm:ss "
         * joined by a space, on a 12-hour clock with no AM/PM marker.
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
            realDate.add(GregorianCalendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = currdate + " " + currtime;

            return repdate;

        }
    }
}
