package pams.sped;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * Prints a landscape report of a JTable: table pages followed by a legend page. All printing
 * happens inside the constructor.
 */
public class sePrintControlMaster {

    int pageCount;
    int rowCount = 0;

    /**
     * Rows drawn per table page. At 10 points per row from baseline 118, 34 rows end near 458.
     */
    public static final int maxRowCount = 34;

    // Create Font Objects
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private JTable table;                                                           // JTable to be printed
    private int[] print;
    public boolean rowB = true;
    private String headerS = "";
    private String[] pcodes;
    int type;

    /**
     * When row is true, printRow holds the table row indices to print, in order. Otherwise every
     * table row is printed. pcode lines are listed on the legend page.
     */
    public sePrintControlMaster(JTable table, int[] printRow, boolean row, String header, String[] pcode) {
        System.out.println("am i calling sePrintControlMaster?");

        this.table = table;
        print = printRow;
        rowB = row;
        headerS = header;
        pcodes = pcode;

        PrinterJob printJob = PrinterJob.getPrinterJob();               // PrinterJob object
        PageFormat portrait = printJob.defaultPage();
        portrait.setOrientation(PageFormat.LANDSCAPE);                  // Set to landscape
        Book book = new Book();                                         // Add table

        // Both branches set rowCount, the number of rows the row loop walks.
        if (rowB) {
            rowCount = print.length;
        } else {
            rowCount = table.getRowCount();
        }

        // Table pages plus legend page
        pageCount = Math.max(1, (rowCount + maxRowCount - 1) / maxRowCount) + 1;
        book.append(new Document(table), portrait, pageCount);          // Number of pages
        printJob.setPageable(book);
        // If the user cancels the dialog, nothing is printed. A failure during printing is only
        // logged, so the constructor still returns normally.
        if (printJob.printDialog()) {
            try {
                printJob.print();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } //end outer if
    } //end constructor


    // Class to handle table printing
    private class Document implements Printable {
        /**
         * The printing system may call print more than once for the same page index. thisPage
         * follows the index, so repeated calls keep the same page number.
         */
        int thisPage = -1;
        JTable table;                                                               // The table to be printed

        Document(JTable table) {
            this.table = table;
        }

        public int print(Graphics g, PageFormat pageFormat, int page) {
            thisPage = page;
            System.out.println("Printing page = " + page);

            Graphics2D g2d = (Graphics2D) g;
            // Translate to PageFormat coordinates (accounts for margins)
            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

            g2d.setStroke(new BasicStroke(1f));

            // Draw and locate header rectangle
            double positionY = 54;
            Rectangle2D.Double border = new Rectangle2D.Double(0d, 0d,
                    pageFormat.getImageableWidth(), positionY);

            g2d.draw(border);



            // Print date on the right top corner
            // In order to do this we have to form the string first and then calculate
            // the font size in pixels in order to locate the position
            g2d.setFont(Font6);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-aligns the date with a 9-point gap from the right edge of the imageable area.
            double dateX = ((pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9)));
            g2d.drawString(curDate, (int) dateX, 9);    // Display current date


            g2d.setFont(Font10);

            // Print Page # at center of page

            fontMetrics = g2d.getFontMetrics();
            // The page number comes from thisPage. For example, it shows "PAGE 1 of 2" and then
            // "PAGE 2 of 2".
            String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            // The half-width uses integer division, so odd widths shift the text left by up to
            // half a point.
            double pageX = pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(PAGE_NUMBER) / 2;
            g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

            // Print header at center of rectangle
            g2d.setFont(Font18);
            fontMetrics = g2d.getFontMetrics();
            double titleX = pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth("SPED CONTROL MASTER") / 2;
            g2d.drawString("SPED CONTROL MASTER", (int) titleX, 28);


            // Print sub-header at center of rectangle
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            double subTitleX = pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(headerS) / 2;
            g2d.drawString(headerS, (int) subTitleX, 40);

            // Print tagline on the left bottom corner
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = "SPED CONTROL MASTER by Northfield - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);


            if (page < pageCount - 1) {


                // Print subheader at the center of page
                g2d.setFont(Font8);
                fontMetrics = g2d.getFontMetrics();
                int position = 0;
                g2d.drawString("PLACEMENT", (int) (pageFormat.getImageableWidth() / 2) -
                        fontMetrics.stringWidth("PLACEMENT") / 2, 90);


                // Obtain # of columns, column names and its positions
                int columnCount = table.getColumnCount();
                String[] columnName = new String[columnCount];
                int[] columnPosition = new int[columnCount];
                // The EXCEPT column gets 100 points and every other column gets 25. For columns A,
                // EXCEPT, B the x positions are 0, 25 and 125.
                for (int x = 0; x < columnCount; x++) {
                    columnName[x] = table.getColumnName(x);

                    if (columnName[x].equals("EXCEPT")) {
                        columnPosition[x] = position;
                        position = position + 100;
                    } else {
                        columnPosition[x] = position;
                        position = position + 25;
                    }

                    g2d.drawString(columnName[x], columnPosition[x], 100);
                }

                // Print lines
                g2d.setPaint(Color.black);
                int linePosition = 118;
                int counter = 0;
                int pageBreak = 0;
                // If-block to see on which page we are and skip table rows that
                // already were printed
                if (thisPage >= 1) {
                    // Starts the row loop past the rows already printed on earlier pages, at
                    // maxRowCount rows per page. Page index 1 would start at row 34.
                    counter = maxRowCount * thisPage;
                }

                // pageBreak counts the rows drawn on this page. The 35th row stops the loop.
                for (int r = counter; r < rowCount; r++) {
                    if (++pageBreak > maxRowCount) {
                        break;
                    }
                    // by rows

                    for (int c = 0; c < columnCount; c++) {
                        // we have to convert the object from the table into string
                        if (rowB) {
                            // In row-list mode, r indexes print[], and print[r] is the table row
                            // that gets drawn.
                            g2d.
                                    drawString(table.getValueAt
                                    (print[r], c).toString(), columnPosition[c], linePosition);
                        } else {
                            g2d.
                                    drawString(table.getValueAt
                                    (r, c).toString(), columnPosition[c], linePosition);
                        }
                    }
                    // Draw Gray lines after every second row
                    if ((r % 2 == 0) && !(r == rowCount - 1)) {
                        g2d.setPaint(new Color(221, 221, 221));
                        g2d.fillRect(0, linePosition + 1, (int) pageFormat.getImageableWidth(), 10);
                        g2d.setPaint(Color.black);
                    }
                    linePosition += 10;
                } // exit the row loop
                // Return PAGE_EXISTS if success
                return PAGE_EXISTS;
            } else {
                int linePosition = 118;


                // 2nd page: legend
                int sizeP = pcodes.length;


                g2d.setFont(Font10);
                // Draw legend title
                String text = "LEGEND:";

                g2d.drawString(text, 0, linePosition);

                linePosition += 10;
                g2d.setFont(Font8);
                fontMetrics = g2d.getFontMetrics();

                for (int i = 0; i < sizeP; i++) {
                    text = pcodes[i];
                    g2d.drawString(text, 0, linePosition);

                    linePosition += 10;
                }

                text = "EP  Expired IEP or Evaluation";
                g2d.drawString(text, 0, linePosition);

                linePosition += 10;

                text = "OT  Other - Students with no Placement Code";
                g2d.drawString(text, 0, linePosition);

                linePosition += 10;

                text = "TO  Total";
                g2d.drawString(text, 0, linePosition);

                linePosition += 10;

                text = "NS  Students with No Student Master";
                g2d.drawString(text, 0, linePosition);

                linePosition += 10;

                text = "DE  Parents Dissapproved Evaluation";
                g2d.drawString(text, 0, linePosition);
                linePosition += 10;
                text = "I1  Active Now- inactive as of date";
                g2d.drawString(text, 0, linePosition);
                linePosition += 10;
                text = "I2  Active This Year- inactive on as of date";
                g2d.drawString(text, 0, linePosition);
                linePosition += 10;
                text = "I3  Receive no services this year- inactive prior to this year";
                g2d.drawString(text, 0, linePosition);
                linePosition += 10;
                text = "MR  Student has multiple referrals - inactive referral";
                g2d.drawString(text, 0, linePosition);


                return PAGE_EXISTS;
            } // end of else - legend page
        } // End of print


        /* This is a custom method to obtain current system date
            we format date in MM/dd/yyyy hh:mm:ss format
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
            // The timestamp is taken 3 seconds ahead of the current time.
            realDate.add(Calendar.SECOND, 3);

            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());

            // The hh pattern gives 12-hour time with no AM/PM marker. The pattern's own spaces
            // plus the joining space give output like "05/14/2024  03:07:09 ".
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());

            repdate = currdate + " " + currtime;
            return repdate;
        } // End of currentSystemDate
    } // End of Document class
}
