/*
 * Prints the rows of a Swing table as a paginated transcript-units report, sent to the printer as
 * soon as the object is constructed. The constructor counts the rows, works out how many pages
 * they need and registers one inner Printable for all of them in a Book. The print system then
 * calls that Printable once per page index. Each call draws a header, a footer, column headings
 * placed by column name, and the slice of rows for that page. The page size depends on whether the
 * first column is named "Grd", and the constructor and the per-page row slicing must agree on it.
 */
package pams.transcript;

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
import java.util.Vector;

import javax.swing.JTable;

public class trCarniUnitsPrint {
    /**
     * Set in the constructor and read by every page call, both for the "PAGE n of m" label and for
     * the final page check.
     */
    int pageCount;
    int rowCount = 0;

    /**
     * The row offset of each page is computed from these limits, so they must stay in step with
     * the literal 50 and 47 break tests in the row loop.
     */
    public static final int maxRowCount = 50; 	//Max number of rows per printed page
    public static final int maxRowCount2 = 47; 	//Max number of rows per page when the first column is "Grd"

    /*****************************
     Set Font Name and Size
     ******************************/
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font8a = new Font("helvetica", Font.BOLD, 8);
    private Font Font7 = new Font("helvetica", Font.BOLD, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);

    /**
     * The fields below are filled once by the constructor and read later from inside the inner
     * Document during printing.
     */
    private javax.swing.JTable table;
    String school;
    String title;
    Vector headers;
    private String programName;
    private String setupBox;

    /*****************************
     Constructor
     ******************************/
    public trCarniUnitsPrint(javax.swing.JTable table,
                             Vector headers, String school, String title, String program, String setupInfo) {
        this.table = table;
        this.headers = headers;
        this.school = school;
        this.title = title;
        this.programName = program;
        this.setupBox = setupInfo;

        // Everything runs inside the constructor: no print dialog is shown, and constructing the
        // object starts the job on the default printer setup.
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        try {
            // If reading the row count throws, the exception is only printed and rowCount stays 0,
            // which gives a page count of 0.
            rowCount = table.getRowCount();
        } catch (Exception e) {
            System.out.println(e);
        }

        /******************************
         ** Compute page count
         ******************************/
        if (table.getColumnName(0).equals("Grd")) {
            // Rounds up: with 120 rows, 120 / 47 = 2 with remainder 26, so there are 3 pages,
            // starting at rows 0, 47 and 94.
            pageCount = rowCount / maxRowCount2;
            if (rowCount % maxRowCount2 > 0) {
                pageCount += 1;
            }
        } else {
            // Rounds up: with 120 rows, 120 / 50 = 2 with remainder 20, so there are 3 pages. An
            // exact multiple such as 100 rows gives exactly 2.
            pageCount = rowCount / maxRowCount;
            if (rowCount % maxRowCount > 0) {
                pageCount += 1;
            }
        }

        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);

        if (table.getColumnName(0).equals("Grd")) {
            // One Document serves every page index from 0 to pageCount - 1. Layouts whose first
            // column is "Grd" print in landscape; the others use the default page.
            book.append(new Document(table), landscape, pageCount);
        } else {
            book.append(new Document(table), printJob.defaultPage(), pageCount);
        }

        printJob.setPageable(book);

        try {
            // Print failures are only stack-traced, so the caller gets no signal that the print
            // failed.
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }
    }

    /*****************************
     Document Class - the print begins here
     ******************************/
    private class Document implements Printable {

        /**
         * Overwritten at the start of every print call, so it holds no state carried between
         * pages.
         */
        int thisPage = -1;
        javax.swing.JTable table;

        Document(javax.swing.JTable table) {
            this.table = table;
        }

        @Override
        public int print(Graphics g, PageFormat pageFormat, int page) {

            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;

            Graphics2D g2d = (Graphics2D) g;
            // Restricts drawing to the rectangle from x 36 to 790 and from y 42 to 630; anything
            // placed outside it is cut off.
            g2d.setClip(36, 42, 754, 588);
            // Top reference line. Every header, heading and first-row y coordinate is an offset
            // from it.
            int swsLine = 42;

            //--Put date in upper right corner--//
            g2d.setFont(Font7);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-aligns the date against the imageable width, less a 9-unit margin. The +106
            // shift applied when drawing moves it further right.
            double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate, (int) dateX + 106, 9 + swsLine);

            //--Add page number in the upper left, below the school name--//
            g2d.setFont(Font7);
            fontMetrics = g2d.getFontMetrics();
            // The page index is zero-based, so index 0 prints as "PAGE 1 of 3" when pageCount is
            // 3.
            String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            double pageX = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(PAGE_NUMBER) / 2;
            g2d.drawString(PAGE_NUMBER,  36,  19 + swsLine);

            //--Add programName in the upper right, below the date
            g2d.drawString(programName, (int) dateX + 76, 19 + swsLine);

            //--Add title in the center top--//
            g2d.setFont(Font10);			//Heading font
            fontMetrics = g2d.getFontMetrics();
            // Centres the title on half the imageable width, then shifts it 70 units right when
            // drawing.
            double titleX = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(title) / 2;
            g2d.drawString(title, (int) titleX + 70, 9 + swsLine);

            //--Add school name in the upper left corner--//
            g2d.setFont(Font7);				//school name font
            g2d.drawString(school,  36, 9 + swsLine);

            //--Add footer text line at bottom--//
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = "Report by ReportWorks - Software that Empowers Educators.        ";
            ADD_LINE += "Setup: " + setupBox;
            g2d.drawString(ADD_LINE,  36, 578);

            //--Begin Table Headings--//
            g2d.setFont(Font8a);		//Heading items
            fontMetrics = g2d.getFontMetrics();
            int position = 36;

            // Each heading's x position comes from its name, not its index, so the widths follow
            // the header text the table carries.
            int columnCount = table.getColumnCount();
            String[] columnName = new String[columnCount];
            int[] columnPosition = new int[columnCount];

            for (int x = 0; x < columnCount; x++) {
                columnName[x] = table.getColumnName(x);
                // Each recognised name takes the current x and advances it by a fixed width. For
                // example Grd 36, Student Name 56, Sidno 156, Engl 196, and each later column 30
                // more. An unrecognised name keeps its default position of 0 and does not advance
                // x.
                if (columnName[x].equals("Grd")) {
                    columnPosition[x] = position;
                    position += 20;
                } else if (columnName[x].equals("Student Name")) {
                    columnPosition[x] = position;
                    position += 100;
                } else if (columnName[x].equals("Sidno")) {
                    columnPosition[x] = position;
                    position += 40;
                } else if (columnName[x].equals("Engl")) {
                    columnPosition[x] = position;
                    position += 30;
                } else if (columnName[x].equals("Comp")) {
                    columnPosition[x] = position;
                    position += 30;
                } else if (columnName[x].equals("Math")) {
                    columnPosition[x] = position;
                    position += 30;
                } else if (columnName[x].equals("SocSt")) {
                    columnPosition[x] = position;
                    position += 30;
                } else if (columnName[x].equals("Sci")) {
                    columnPosition[x] = position;
                    position += 30;
                } else if (columnName[x].equals("Hlth")) {
                    columnPosition[x] = position;
                    position += 30;
                } else if (columnName[x].equals("ForLn")) {
                    columnPosition[x] = position;
                    position += 30;
                } else if (columnName[x].equals("VocEl")) {
                    columnPosition[x] = position;
                    position += 30;
                } else if (columnName[x].equals("RegEl")) {
                    columnPosition[x] = position;
                    position += 30;
                } else if (columnName[x].equals("Total")) {
                    columnPosition[x] = position;
                    position += 30;
                } else if (columnName[x].equals("CurYr")) {
                    columnPosition[x] = position;
                    position += 30;
                }
                g2d.drawString(columnName[x], columnPosition[x], 40 + swsLine);
                // The rule under the headings is redrawn once per column at the same coordinates,
                // so the result is a single line.
                g2d.drawLine(36, 45 + swsLine, 754, 45 + swsLine);
            }

            /********************************************
             ** Begin Rows
             ********************************************/
            g2d.setFont(Font8);
            g2d.setPaint(Color.black);
            // The first row's baseline is 16 units below the heading rule; each later row is 10
            // units lower.
            int linePosition = 58 + swsLine;  //first row just below the headings

            //-- Start at the first row of the current page
            int counter = 0; // index of the first row on this page
            int pageBreak = 0; // rows printed on this page so far
            // Skips the rows of earlier pages. For example page index 2 starts at row 100 in the
            // normal layout and at row 94 when the first column is "Grd".
            if (thisPage >= 1) {
                if (table.getColumnName(0).equals("Grd")) {
                    counter = (maxRowCount2 * thisPage);
                } else {
                    counter = (maxRowCount * thisPage);
                }
            }
            // pageBreak counts rows drawn on this page and stops the loop after 50 rows, or after
            // 47 rows in the "Grd" layout, even when more rows remain.
            for (int r = counter; r < rowCount; r++) {
                pageBreak++;
                if (table.getColumnName(0).equals("Grd")) {
                    if (pageBreak > 47) {
                        break;
                    }
                } else {
                    if (pageBreak > 50) {
                        break;
                    }
                }
                // Summary rows are marked by a sentinel value in column 2. They switch to the bold
                // 8-point font, which is never reset, so later rows on the same page also print
                // bold.
                if (table.getValueAt(r, 2).toString().equals("zzTOTALS") || table.getValueAt(r, 2).toString().equals("zzzAVG")) {
                    g2d.setFont(Font8a);        //Totals Items
                }
                if (table.getValueAt(r, 2).toString().equals("zzTOTALS")) {
                    // For a summary row, columns 0 and 1 are blanked and the sentinel is replaced
                    // by a readable label.
                    g2d.drawString(" ", columnPosition[0], linePosition);
                    g2d.drawString(" ", columnPosition[1], linePosition);
                    g2d.drawString("TOTALS", columnPosition[2], linePosition);
                } else if (table.getValueAt(r, 2).toString().equals("zzzAVG")) {
                    g2d.drawString(" ", columnPosition[0], linePosition);
                    g2d.drawString(" ", columnPosition[1], linePosition);
                    g2d.drawString("AVG", columnPosition[2], linePosition);
                } else {
                    // Every cell is converted with toString, so a null cell in columns 0 to 21
                    // throws during printing.
                    g2d.drawString(table.getValueAt(r, 0).toString(), columnPosition[0], linePosition);
                    g2d.drawString(table.getValueAt(r, 1).toString(), columnPosition[1], linePosition);
                    g2d.drawString(table.getValueAt(r, 2).toString(), columnPosition[2], linePosition);
                }
                // Reads columns 3 to 21 unconditionally, so the table must have at least 22
                // columns and 22 matching heading positions.
                g2d.drawString(table.getValueAt(r, 3).toString(), columnPosition[3], linePosition);
                g2d.drawString(table.getValueAt(r, 4).toString(), columnPosition[4], linePosition);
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
                //Colorize alternating lines
                if ((r + 1) % 2 == 0) {
                    g2d.setPaint(new Color(230, 255, 232));
                    // Fills the 10-unit band below this row's baseline, where the next row's text
                    // is later drawn on top. The paint is reset to black so the following text is
                    // not tinted.
                    g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth() + 106, 10);
                    g2d.setPaint(Color.black);
                }
                linePosition += 10;     //Next Line !!!
            }

            // This check runs only after the page has been drawn, and reports NO_SUCH_PAGE only
            // for indexes at or beyond pageCount.
            if (thisPage >= pageCount) {
                return NO_SUCH_PAGE;
            }
            return PAGE_EXISTS;
        }

        //Routine to get current system date and time
        private String currentSystemDate() {
            String repdate = null;
            String reptime = null;

            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();

            String dateformat = "MM/dd/yyyy";
            // hh is the 12-hour clock and the pattern carries no AM/PM marker, so morning and
            // afternoon times look alike.
            String timeformat = " hh:mm:ss ";

            String currtime = null;
            String currdate = null;

            //-- Get local date and time, 3 seconds ahead --//
            GregorianCalendar realDate = new GregorianCalendar();
            // The stamped time is shifted 3 seconds past the moment the page is drawn.
            realDate.add(GregorianCalendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());

            // Produces the date and time separated by a space, with the time pattern's own padding
            // spaces around it, for example "03/15/2024  02:07:09 ".
            repdate = currdate + " " + currtime;
            return repdate;
        }
    }
}
