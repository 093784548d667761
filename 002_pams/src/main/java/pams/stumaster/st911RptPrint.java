/*
 * Prints a JTable of student names and addresses through the Java print API, one report of several
 * pages. The constructor works out the page count from the table's row count, puts a single
 * Printable into a Book and starts the print job right away. The inner Document class draws each
 * page on request: a header block, seven fixed-width column headings, then one slice of table
 * rows. The two classes share the outer fields pageCount, rowCount, fonts and header strings, so
 * these must be set before print() runs.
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
import java.util.Calendar;

public class st911RptPrint
{
    /**
     * Number of pages handed to the Book and shown as "PAGE n of pageCount"; the constructor sets
     * it before printing begins.
     */
    int pageCount;
    int rowCount;
    /**
     * Rows per page when the first column is not "Student Name"; maxRowCount2 is the count when it
     * is. The code below repeats 50 and 47 as literals instead of using these names.
     */
    public static final int maxRowCount = 50;
    public static final int maxRowCount2 = 47;
    private Font Font18;
    private Font Font14;
    private Font Font10;
    private Font Font8;
    private Font Font8a;
    private Font Font7;
    private Font Font6;
    private JTable table;
    String school;
    String title;
    Vector headers;
    private String programName;
    private String setupBox;
    
    /**
     * Building the object prints the report, so each instance is one print job. The call to
     * print() blocks until the printer API has asked for every page.
     */
    public st911RptPrint(final JTable table, final Vector headers, final String school, final String title, final String program, final String setupInfo) {
        this.rowCount = 0;
        this.Font18 = new Font("courier", Font.BOLD, 18);
        this.Font14 = new Font("courier", Font.BOLD, 14);
        this.Font10 = new Font("courier", Font.BOLD, 10);
        this.Font8 = new Font("courier", Font.PLAIN, 8);
        this.Font8a = new Font("courier", Font.BOLD, 8);
        this.Font7 = new Font("courier", Font.BOLD, 7);
        this.Font6 = new Font("courier", Font.BOLD, 6);
        this.table = table;
        this.headers = headers;
        this.school = school;
        this.title = title;
        this.programName = program;
        this.setupBox = setupInfo;
        final PrinterJob printJob = PrinterJob.getPrinterJob();
        final Book book = new Book();
        try {
            // If getRowCount throws, rowCount stays 0 and pageCount comes out 0, so the Book gets
            // no pages.
            this.rowCount = table.getRowCount();
        }
        catch (Exception e) {
            System.out.println(e);
        }
        // Pages are rounded up. For example, 95 rows with "Student Name" first gives 95/47 = 2
        // with remainder 1, so 3 pages; other tables give 95/50 = 1 with remainder 45, so 2 pages.
        if (table.getColumnName(0).equals("Student Name")) {
            this.pageCount = this.rowCount / 47;
            if (this.rowCount % 47 > 0) {
                ++this.pageCount;
            }
        }
        else {
            this.pageCount = this.rowCount / 50;
            if (this.rowCount % 50 > 0) {
                ++this.pageCount;
            }
        }
        final PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        // Only tables that start with "Student Name" print in landscape. Others use the default
        // page format unchanged.
        if (table.getColumnName(0).equals("Student Name")) {
            book.append(new Document(table), landscape, this.pageCount);
        }
        else {
            book.append(new Document(table), printJob.defaultPage(), this.pageCount);
        }
        printJob.setPageable(book);
        try {
            printJob.print();
        }
        catch (Exception PrintException) {
            PrintException.printStackTrace();
        }
    }
    
    /**
     * Printable that the Book calls once per page index. It keeps no running state between calls,
     * so it can draw any page in any order.
     */
    private class Document implements Printable
    {
        int thisPage;
        JTable table;
        
        Document(final JTable table) {
            this.thisPage = -1;
            this.table = table;
        }
        
        /**
         * Draws page `page`, counted from 0, and returns 0 (PAGE_EXISTS) or 1 (NO_SUCH_PAGE).
         */
        @Override
        public int print(final Graphics g, final PageFormat pageFormat, final int page) {
            this.thisPage = page;
            final Graphics2D g2d = (Graphics2D)g;
            // Limits drawing to a fixed rectangle starting at (36, 42). Anything drawn past that
            // area, such as the wide row shading, is cut off.
            g2d.setClip(36, 42, 754, 588);
            int swsLine = 42;
            g2d.setFont(st911RptPrint.this.Font7);
            final String curDate = this.currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // The date and program name are set from the imageable width minus the date's width
            // and 9. The +106 and +96 offsets below move them further right than that edge.
            double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate, (int)dateX + 106, 9 + swsLine);
            g2d.setFont(st911RptPrint.this.Font7);
            fontMetrics = g2d.getFontMetrics();
            // The page number shown counts from 1, so page index 0 prints "PAGE 1 of N".
            final String PAGE_NUMBER = "PAGE " + (this.thisPage + 1) + " of " + st911RptPrint.this.pageCount;
            double pageX = pageFormat.getImageableWidth() / 2.0 - fontMetrics.stringWidth(PAGE_NUMBER) / 2;
            g2d.drawString(PAGE_NUMBER, 36, 19 + swsLine);
            g2d.drawString(st911RptPrint.this.programName, (int)dateX + 96, 19 + swsLine);
            g2d.setFont(st911RptPrint.this.Font10);
            fontMetrics = g2d.getFontMetrics();
            double titleX = pageFormat.getImageableWidth() / 2.0 - fontMetrics.stringWidth(st911RptPrint.this.title) / 2;
            g2d.drawString(st911RptPrint.this.title, (int)titleX + 70, 9 + swsLine);
            g2d.setFont(st911RptPrint.this.Font7);
            g2d.drawString(st911RptPrint.this.school, 36, 9 + swsLine);
            g2d.setFont(st911RptPrint.this.Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = "Report by Sampleware - Software that Empowers Educators.        ";
            // Footer line, with the caller's setup text added after the fixed wording.
            ADD_LINE = String.valueOf(String.valueOf(ADD_LINE)) + "Setup: " + st911RptPrint.this.setupBox;
            g2d.drawString(ADD_LINE, 36, 578);
            g2d.setFont(st911RptPrint.this.Font8a);
            fontMetrics = g2d.getFontMetrics();
            int position = 36;
            final int columnCount = this.table.getColumnCount();
            final String[] columnName = new String[columnCount];
            final int[] columnPosition = new int[columnCount];
            // Always reads exactly seven columns. Each known heading gets the current x and moves
            // it on by that column's width, so the standard order lands at 36, 216, 256, 406, 556,
            // 676 and 716. An unknown heading is blanked and its position stays 0.
            for (int x = 0; x < 7; ++x) {
                columnName[x] = this.table.getColumnName(x);
                if (columnName[x].equals("Student Name")) {
                    columnPosition[x] = position;
                    position += 180;
                }
                else if (columnName[x].equals("Sidno")) {
                    columnPosition[x] = position;
                    position += 40;
                }
                else if (columnName[x].equals("Address Line 1")) {
                    columnPosition[x] = position;
                    position += 150;
                }
                else if (columnName[x].equals("Address Line 2")) {
                    columnPosition[x] = position;
                    position += 150;
                }
                else if (columnName[x].equals("City")) {
                    columnPosition[x] = position;
                    position += 120;
                }
                else if (columnName[x].equals("State")) {
                    columnPosition[x] = position;
                    position += 40;
                }
                else if (columnName[x].equals("Zip Code")) {
                    columnPosition[x] = position;
                    position += 60;
                }
                else {
                    columnName[x] = "";
                }
                g2d.drawString(columnName[x], columnPosition[x], 40 + swsLine);
                g2d.drawLine(36, 45 + swsLine, 754, 45 + swsLine);
            }
            g2d.setFont(st911RptPrint.this.Font8);
            g2d.setPaint(Color.black);
            int linePosition = 58 + swsLine;
            int counter = 0;
            int pageBreak = 0;
            // First row index for this page. For example, page index 2 of a "Student Name" table
            // starts at row 94.
            if (this.thisPage >= 1) {
                if (this.table.getColumnName(0).equals("Student Name")) {
                    counter = 47 * this.thisPage;
                }
                else {
                    counter = 50 * this.thisPage;
                }
            }
            int r = counter;
            // pageBreak counts the rows drawn on this page, so the loop stops at the end of the
            // table or after 47 or 50 rows.
            while (r < st911RptPrint.this.rowCount) {
                ++pageBreak;
                if (this.table.getColumnName(0).equals("Student Name")) {
                    if (pageBreak > 47) {
                        break;
                    }
                }
                else if (pageBreak > 50) {
                    break;
                }
                // Name and first address line are cut to 24 characters, second address line to 12
                // and city to 10, so each value stays inside its column. A null cell prints here
                // as "null", because String.valueOf is used instead of Objects.toString.
                String stuName = String.valueOf(this.table.getValueAt(r, 0)).trim();
                if (stuName.length() > 24) {
                    stuName = stuName.substring(0, 24);
                }
                g2d.drawString(stuName, columnPosition[0], linePosition);
                g2d.drawString(Objects.toString(this.table.getValueAt(r, 1), ""), columnPosition[1], linePosition);
                String address1 = String.valueOf(this.table.getValueAt(r, 2)).trim();
                if (address1.length() > 24) {
                    address1 = address1.substring(0, 24);
                }
                g2d.drawString(address1, columnPosition[2], linePosition);
                String address2 = String.valueOf(this.table.getValueAt(r, 3)).trim();
                if (address2.length() > 12) {
                    address2 = address2.substring(0, 12);
                }
                g2d.drawString(address2, columnPosition[3], linePosition);
                String city = String.valueOf(this.table.getValueAt(r, 4)).trim();
                if (city.length() > 10) {
                    city = city.substring(0, 10);
                }
                g2d.drawString(city, columnPosition[4], linePosition);
                g2d.drawString(Objects.toString(this.table.getValueAt(r, 5), ""), columnPosition[5], linePosition);
                g2d.drawString(Objects.toString(this.table.getValueAt(r, 6), ""), columnPosition[6], linePosition);
                // Shades every second row, those with odd r, in light green. It fills a 10-point
                // band starting at the row's baseline after the text is drawn, then resets the
                // paint to black for the next row.
                if ((r + 1) % 2 == 0) {
                    g2d.setPaint(new Color(230, 255, 232));
                    g2d.fillRect(0, linePosition, (int)pageFormat.getImageableWidth() + 106, 10);
                    g2d.setPaint(Color.black);
                }
                linePosition += 10;
                ++r;
            }
            // Index thisPage runs from 0 to pageCount - 1, so this returns 1 only when asked for a
            // page past the last one.
            if (this.thisPage >= st911RptPrint.this.pageCount) {
                return 1;
            }
            return 0;
        }
        
        /**
         * Builds a timestamp such as "MM/dd/yyyy hh:mm:ss". The hour is in 12-hour form with no
         * AM/PM marker, and the time pattern adds a space before and after.
         */
        private String currentSystemDate() {
            String repdate = null;
            String reptime = null;
            final SimpleDateFormat dateform = new SimpleDateFormat();
            final SimpleDateFormat timeform = new SimpleDateFormat();
            final String dateformat = "MM/dd/yyyy";
            final String timeformat = " hh:mm:ss ";
            String currtime = null;
            String currdate = null;
            final GregorianCalendar realDate = new GregorianCalendar();
            // field 13 is Calendar.SECOND: shift three seconds ahead
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = String.valueOf(currdate) + " " + currtime;
            return repdate;
        }
    }
}
