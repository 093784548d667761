/*
 * Prints the rows of a JTable as a paged report, and does so straight from the constructor. The
 * constructor counts rows, works out the page count, picks portrait or landscape, registers the
 * inner Document painter in a Book and calls print. Document then draws each requested page: a
 * header block from the outer title, school, program, totals and setup strings, a row of shortened
 * column headers whose x positions it lays out as it goes, and one slice of the table rows. Both
 * parts share rowCount and pageCount, so those must be set before print is called. Whether the
 * first column is named School decides both the rows per page and the orientation.
 */
package pams.sblc;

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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class sbNonAcFailurePrint
{
    /**
     * Number of pages given to the Book; Document also reads it for the PAGE x of y label and for
     * its end-of-job test.
     */
    int pageCount;

    /**
     * Rows to print, read from the table in the constructor; it stays 0 if reading the count
     * throws, and 0 rows give 0 pages.
     */
    int rowCount = 0;

    /**
     * Rows per page when the first column is not School, the layout printed on the default
     * (portrait) format.
     */
    public static final int maxRowCount = 50;

    /**
     * Rows per page when the first column is School, the layout printed landscape.
     */
    public static final int maxRowCount2 = 47;

    private Font Font18 = new Font("helvetica", Font.BOLD, 18);

    private Font Font14 = new Font("helvetica", Font.BOLD, 14);

    private Font Font10 = new Font("helvetica", Font.BOLD, 10);

    private Font Font12 = new Font("helvetica", Font.BOLD, 12);

    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);

    private Font Font8a = new Font("helvetica", Font.BOLD, 8);

    private Font Font7 = new Font("helvetica", Font.BOLD, 7);

    private Font Font6 = new Font("helvetica", Font.BOLD, 6);

    /**
     * Source of both the header names and the cell values; Document keeps its own reference to the
     * same table.
     */
    private JTable table;

    String school;

    String title;

    Vector headers;

    /**
     * Drawn on the second header line, at an offset from the date's x position.
     */
    private String programName;

    /**
     * Appended after the Setup: label in the footer line.
     */
    private String setupBox;

    /**
     * Drawn under the title in the plain 8-point font.
     */
    private String totalLine;

    /**
     * Stores the report strings, then builds and prints the whole job before returning. No print
     * dialog is shown, and a print failure is printed as a stack trace rather than thrown to the
     * caller.
     */
    public sbNonAcFailurePrint(JTable table, Vector headers, String school, String title, String program, String setupInfo, String totals)
    {
        this.table = table;
        this.headers = headers;
        this.school = school;
        this.title = title;
        programName = program;

        setupBox = setupInfo;
        totalLine = totals;

        PrinterJob printJob = PrinterJob.getPrinterJob();

        Book book = new Book();

        try
        {
            // A failure here is only logged. rowCount keeps its 0 and the steps below still run.
            rowCount = table.getRowCount();
        }
        catch (Exception e)
        {
            System.out.println(e);
        }

       
            // Ceiling division. For example, 95 rows with School first give 95 / 47 = 2 remainder
            // 1, so 3 pages; 100 rows in the other layout give 100 / 50 = 2 with no remainder, so
            // 2 pages. With 0 rows pageCount is 0.
            if (table.getColumnName(0).equals("School"))
            {
                pageCount = rowCount / maxRowCount2;
                if (rowCount % maxRowCount2 > 0)
                    pageCount = pageCount + 1;
            }
            else
            {
                pageCount = rowCount / maxRowCount;
                if (rowCount % maxRowCount > 0)
                    pageCount = pageCount + 1;
            }
            // The landscape format is used only for the School layout; the other branch passes the
            // default format unchanged.
            PageFormat landscape = printJob.defaultPage();
            landscape.setOrientation(PageFormat.LANDSCAPE);
            // One Document painter is registered for every page; the Book hands each page index to
            // its print method.
            if (table.getColumnName(0).equals("School"))
                book.append(new Document(table), landscape, pageCount);
            else
                book.append(new Document(table), printJob.defaultPage(), pageCount);

            // The job uses the Book as its Pageable, so the number of pages is fixed here from
            // pageCount.
            printJob.setPageable(book);

            try
            {
                printJob.print();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        
    }

   

    /**
     * Paints one page per call from the shared table, using the outer strings, fonts, rowCount and
     * pageCount. Each call recomputes the whole header layout from the column names.
     */
    private class Document implements Printable
    {

        /**
         * thisPage is the page index being drawn.
         */
        int thisPage = -1;

        /**
         * Holds the last page index received.
         */

        JTable table;

        Document(JTable table)
        {
            this.table = table;
        }

        /**
         * Draws the header block, the column headers and the rows for the given zero-based index,
         * then reports whether that index lies inside pageCount. Apart from thisPage it keeps no
         * state between calls, so pages can be drawn in any order or more than once.
         */
        public int print(Graphics g, PageFormat pageFormat, int page)
        {
            String curDate;

            FontMetrics fontMetrics;

            double dateX;

            double pageX;

            double titleX;

            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;

            Graphics2D g2d = (Graphics2D) g;

            // Everything drawn is clipped to x 36 to 790 and y 42 to 630 in page coordinates. This
            // also trims the row shading, which starts at x 0.
            g2d.setClip(36, 42, 754, 588);

            // following is for setting top margin.
            int swsLine = 42;

            g2d.setFont(Font7);

            curDate = currentSystemDate();
            fontMetrics = g2d.getFontMetrics();

            // dateX measures back from the right end of the imageable width by the date's width
            // plus 9; the date and program name are then placed at dateX + 106 and dateX + 66. For
            // example, an imageable width of 648 and a date 60 wide give dateX 579, so the date
            // starts at x 685.
            dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);

            g2d.drawString(curDate, (int) dateX + 106, 9 + swsLine);
            // draw current date near the upper-right corner.

            g2d.setFont(Font7);

            fontMetrics = g2d.getFontMetrics();
            // The label uses thisPage + 1, so index 0 reads PAGE 1. It is drawn at the left
            // margin, x 36, on the second header line at y 61.
            String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            pageX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2);

            g2d.drawString(PAGE_NUMBER, 36, 19 + swsLine);

            g2d.drawString(programName, (int) dateX + 66, 19 + swsLine);

            g2d.drawString("(Note: Cell-click name for statistics review)", 100, 19 + swsLine);

            g2d.setFont(Font12);

            fontMetrics = g2d.getFontMetrics();

            // The title is centred on the imageable width and then moved 70 to the right. The
            // totals line reuses this titleX plus 50, so its position follows the title's width,
            // not its own.
            titleX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(title) / 2);

            g2d.drawString(title, (int) titleX + 70, 9 + swsLine);

            g2d.setFont(Font8);
            g2d.drawString(totalLine, (int) titleX + 50, 19 + swsLine);

            g2d.setFont(Font7);
            g2d.drawString(school, 36, 9 + swsLine);

            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            // Footer line in the 6-point font at y 578, with the setup text appended after fixed
            // padding spaces.
            String ADD_LINE = "Report by Classmark - Software that Empowers Educators.        ";
            ADD_LINE = ADD_LINE + "Setup: " + setupBox;
            g2d.drawString(ADD_LINE, 36, 578);

            g2d.setFont(Font8a);
            fontMetrics = g2d.getFontMetrics();

            // header x and y position, extract column headers dynamically
            int position = 36;

            int columnCount = table.getColumnCount();
            String[] columnName = new String[columnCount];
            int[] columnPosition = new int[columnCount];

            // Each recognised name takes the current x and then advances it: School 20, Grade 17,
            // Class Period 35, Student Name and Course 75, each xN column 14, each xA column 15
            // except F2A at 12, and GPA 14. That gives School 36, Grade 56, Cls Pd 73, Student
            // Name 108, Course 183 and P1 258. The xA columns print a blank header, so each pair
            // sits under one label. A name that matches none of these stays at x 0 and does not
            // advance the columns after it.
            for (int x = 0; x < columnCount; x++)
            {
                columnName[x] = table.getColumnName(x);
                if (columnName[x].equals("School"))
                {
                    columnName[x] = "Sch";
                    columnPosition[x] = position;
                    position = position + 20;
                }
                else if (columnName[x].equals("Grade"))
                {
                    columnName[x] = "Grd";
                    columnPosition[x] = position;
                    position = position + 17;
                }
                else if (columnName[x].equals("Class Period"))
                {
                    columnName[x] = "Cls Pd";
                    columnPosition[x] = position;
                    position = position + 35;
                }
                else if (columnName[x].equals("Student Name"))
                {
                    // Student Name and Course keep their full header text; their row values are
                    // cut to 14 and 12 characters further down.
                    columnPosition[x] = position;
                    position = position + 75;
                }
                else if (columnName[x].equals("Course"))
                {
                    columnPosition[x] = position;
                    position = position + 75;
                }
                // p1n
                else if (columnName[x].equals("P1N"))
                {
                    columnName[x] = "P1";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("P1A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // p2n
                else if (columnName[x].equals("P2N"))
                {
                    columnName[x] = "P2";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("P2A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // p3n
                else if (columnName[x].equals("P3N"))
                {
                    columnName[x] = "P3";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("P3A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // p4n
                else if (columnName[x].equals("P4N"))
                {
                    columnName[x] = "P4";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("P4A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // p5n
                else if (columnName[x].equals("P5N"))
                {
                    columnName[x] = "P5";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("P5A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // p6n
                else if (columnName[x].equals("P6N"))
                {
                    columnName[x] = "P6";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("P6A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }

                // e1n
                else if (columnName[x].equals("E1N"))
                {
                    columnName[x] = "E1";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("E1A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // e2n
                else if (columnName[x].equals("E2N"))
                {
                    columnName[x] = "E2";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("E2A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // e3n
                else if (columnName[x].equals("E3N"))
                {
                    columnName[x] = "E3";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("E3A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // e4n
                else if (columnName[x].equals("E4N"))
                {
                    columnName[x] = "E4";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("E4A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }

                // s1n
                else if (columnName[x].equals("S1N"))
                {
                    columnName[x] = "S1";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("S1A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // s2n
                else if (columnName[x].equals("S2N"))
                {
                    columnName[x] = "S2";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("S2A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // s3n
                else if (columnName[x].equals("S3N"))
                {
                    columnName[x] = "S3";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("S3A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // s4n
                else if (columnName[x].equals("S4N"))
                {
                    columnName[x] = "S4";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("S4A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }

                // f1
                else if (columnName[x].equals("F1N"))
                {
                    columnName[x] = "F1";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("F1A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 15;
                }
                // f2
                else if (columnName[x].equals("F2N"))
                {
                    columnName[x] = "F2";
                    columnPosition[x] = position;
                    position = position + 14;
                }
                else if (columnName[x].equals("F2A"))
                {
                    columnName[x] = " ";
                    columnPosition[x] = position;
                    position = position + 12;
                }
                // gpa
                else if (columnName[x].equals("GPA"))
                {
                    columnPosition[x] = position;
                    position = position + 14;
                }

                // Headers sit on baseline y 82, and the rule under them is at y 87.
                g2d.drawString(columnName[x], columnPosition[x], 40 + swsLine);

                // draw a line under the headers.
                g2d.drawLine(36, 45 + swsLine, 754, 45 + swsLine);
            }

            g2d.setFont(Font8);
            g2d.setPaint(Color.black);

            // position to start listing students.
            int linePosition = 58 + swsLine;

            // counter is the first table row for this page, found as page index times rows per
            // page. For example, index 2 with School first starts at row 94; index 0 starts at row
            // 0.
            int counter = 0;
            int pageBreak = 0;

            if (thisPage >= 1)
            {
                if (table.getColumnName(0).equals("School"))
                    counter = maxRowCount2 * thisPage;
                else
                    counter = maxRowCount * thisPage;
            }

            // pageBreak counts the rows drawn on this page and is incremented before the test, so
            // the loop stops on the 48th or 51st row and leaves 47 or 50 drawn. On the last page
            // it stops at rowCount instead.
            for (int r = counter; r < rowCount; r++)
            {

                pageBreak = pageBreak + 1;
                if (table.getColumnName(0).equals("School"))
                {
                    if (pageBreak > maxRowCount2)
                        break;
                }
                else
                {
                    if (pageBreak > maxRowCount)
                        break;
                }

                // Columns 0 through 37 are read by fixed index, so the table needs at least 38
                // columns in the header order laid out above. Every cell must be non-null, because
                // toString is called on it.
                g2d.drawString(table.getValueAt(r, 0).toString(), columnPosition[0], linePosition);
                g2d.drawString(table.getValueAt(r, 1).toString(), columnPosition[1], linePosition);
                g2d.drawString(table.getValueAt(r, 2).toString(), columnPosition[2], linePosition);

                // The name is cut to its first 14 characters to stay inside its 75-point slot; the
                // course is trimmed first and then cut to 12.
                String name = table.getValueAt(r, 3).toString();
                if (name.length() > 14)
                    name = name.substring(0, 14);
                g2d.drawString(name, columnPosition[3], linePosition);

                String course = table.getValueAt(r, 4).toString().trim();
                if (course.length() > 12)
                    course = course.substring(0, 12);
                g2d.drawString(course, columnPosition[4], linePosition);

                g2d.drawString(table.getValueAt(r, 5).toString(), columnPosition[5], linePosition);
                g2d.drawString(table.getValueAt(r, 6).toString(), columnPosition[6], linePosition);
                g2d.drawString(table.getValueAt(r, 7).toString(), columnPosition[7], linePosition);
                g2d.drawString(table.getValueAt(r, 8).toString(), columnPosition[8], linePosition);
                g2d.drawString(table.getValueAt(r, 9).toString(), columnPosition[9], linePosition);
                g2d.drawString(table.getValueAt(r, 10).toString(), columnPosition[10], linePosition);
                g2d.drawString(table.getValueAt(r, 11).toString(), columnPosition[11], linePosition);
                g2d.drawString(table.getValueAt(r, 12).toString(), columnPosition[12], linePosition);
                g2d.drawString(table.getValueAt(r, 13).toString(), columnPosition[13], linePosition);
                g2d.drawString(table.getValueAt(r, 14).toString(), columnPosition[14], linePosition);
                g2d.drawString(table.getValueAt(r, 15).toString(), columnPosition[15], linePosition);
                g2d.drawString(table.getValueAt(r, 16).toString(), columnPosition[16], linePosition);
                g2d.drawString(table.getValueAt(r, 17).toString(), columnPosition[17], linePosition);
                g2d.drawString(table.getValueAt(r, 18).toString(), columnPosition[18], linePosition);
                g2d.drawString(table.getValueAt(r, 19).toString(), columnPosition[19], linePosition);
                g2d.drawString(table.getValueAt(r, 20).toString(), columnPosition[20], linePosition);
                g2d.drawString(table.getValueAt(r, 21).toString(), columnPosition[21], linePosition);
                g2d.drawString(table.getValueAt(r, 22).toString(), columnPosition[22], linePosition);
                g2d.drawString(table.getValueAt(r, 23).toString(), columnPosition[23], linePosition);
                g2d.drawString(table.getValueAt(r, 24).toString(), columnPosition[24], linePosition);
                g2d.drawString(table.getValueAt(r, 25).toString(), columnPosition[25], linePosition);
                g2d.drawString(table.getValueAt(r, 26).toString(), columnPosition[26], linePosition);
                g2d.drawString(table.getValueAt(r, 27).toString(), columnPosition[27], linePosition);
                g2d.drawString(table.getValueAt(r, 28).toString(), columnPosition[28], linePosition);
                g2d.drawString(table.getValueAt(r, 29).toString(), columnPosition[29], linePosition);
                g2d.drawString(table.getValueAt(r, 30).toString(), columnPosition[30], linePosition);
                g2d.drawString(table.getValueAt(r, 31).toString(), columnPosition[31], linePosition);
                g2d.drawString(table.getValueAt(r, 32).toString(), columnPosition[32], linePosition);
                g2d.drawString(table.getValueAt(r, 33).toString(), columnPosition[33], linePosition);
                g2d.drawString(table.getValueAt(r, 34).toString(), columnPosition[34], linePosition);
                g2d.drawString(table.getValueAt(r, 35).toString(), columnPosition[35], linePosition);
                g2d.drawString(table.getValueAt(r, 36).toString(), columnPosition[36], linePosition);
                g2d.drawString(table.getValueAt(r, 37).toString(), columnPosition[37], linePosition);

                // shade every other row
                if ((r + 1) % 2 == 0)
                {
                    // The band runs 10 points down from this row's baseline, which is where the
                    // next row's text lands, so that next row is drawn over the green. Paint is
                    // set back to black for the text that follows.
                    g2d.setPaint(new Color(230, 255, 232));
                    g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth() + 106, 10);
                    g2d.setPaint(Color.black);
                }
                // Rows are 10 points apart, starting from the first baseline at y 100; 50 rows end
                // at y 590 and 47 rows end at y 560.
                linePosition = linePosition + 10;
            }

            // Indices 0 to pageCount - 1 report PAGE_EXISTS. Any higher index reports
            // NO_SUCH_PAGE, but only after the header has already been painted.
            if (thisPage >= pageCount)
            {
                return NO_SUCH_PAGE;
            }
            else
            {
                return PAGE_EXISTS;
            }
        }

        /**
         * Builds the printed timestamp from the clock moved forward 3 seconds: the date as
         * month/day/four-digit year, a space, then the 12-hour time in hours, minutes and seconds
         * with a leading and a trailing space and no AM/PM marker. Two spaces therefore separate
         * date and time. Both formatters use the default locale and time zone.
         */
        private String currentSystemDate()
        {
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
