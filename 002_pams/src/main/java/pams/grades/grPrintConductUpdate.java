package pams.grades;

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
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * This class prints the conduct update JTable
 *
 * @CLASS.PURPOSE Provide a convenient method of printing the JTable containing conduct codes.
 */
public class grPrintConductUpdate {

    int pageCount, rowCount = 0;
    public static final int maxRowCount = 60;

    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);

    private JTable table;
    private String title;
    private String school;

    /**
     *
     * Start the printing process so that the user may print the JTable.
     *
     * @param table The JTable to be printed.
     * @param title The title of the report being printed.
     * @param school The title of the school as will be printed on the report.
     */
    public grPrintConductUpdate(JTable table, String title, String school) {
        this.table = table;
        this.title = title;
        this.school = school;

        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();
        PageFormat pageFormat = printJob.defaultPage();

        try {
            rowCount = table.getRowCount();
        } catch (Exception e) {
            System.out.println(e);
        }

        // Rounds up, so a partial last page is still printed. For example, 125 rows give 2 full
        // pages plus 1, making 3. An empty table gives 0 pages.
        pageCount = rowCount / maxRowCount;
        if ((rowCount % maxRowCount) > 0) {
            pageCount++;
        }

        book.append(new Document(table, title, school), pageFormat, pageCount);
        printJob.setPageable(book);
        if (printJob.printDialog()) {
            try {
                printJob.print();
            } catch (Exception PrintException) {
                PrintException.printStackTrace();
            }
        }
    }

    /**
     *
     * @CLASS.PURPOSE Provide a convenient method of printing the JTable containing conduct codes.
     *
     * @CLASS.NOTES Used by grPrintConductUpdate class
     */
    private class Document implements Printable {

        int thisPage = -1;
        JTable table;
        String title;
        String school;

        /**
         * The method sets up the document that will be printed.
         *
         * @param table The JTable that will be printed.
         * @param title The title will be printed on the report.
         * @param school The school will be printed on the report.
         */
        Document(JTable table, String title, String school) {
            this.table = table;
            this.title = title;
            this.school = school;
        }   // end constructor

        @Override
        public int print(Graphics g, PageFormat pageFormat, int page) {
            double positionX, positionY;

            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;


            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

            g2d.setStroke(new BasicStroke(1f));

            /************************* Header Border ************************************************************/
            positionX = 0;
            positionY = 54;
            FontMetrics fontMetrics;
            Rectangle2D.Double border = new Rectangle2D.Double(positionX, 0, pageFormat.getImageableWidth(), positionY);
            g2d.draw(border);

            /************************* Top Left School Name *******************************************************/
            g2d.setFont(Font6);
            g2d.setPaint(Color.red);
            g2d.drawString(school, 9, 9);

            /****************************Top Right Side System Date ***********************************************/
            String curDate = currentSystemDate();
            fontMetrics = g2d.getFontMetrics();
            // Right-aligns the date with a 9-point margin, matching the school name's 9-point left
            // margin.
            positionX = (int) (pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9));
            g2d.drawString(curDate, (int) positionX, 9);

            /************************* Center Top Page x of y ***************************************************/
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            // Centers the text by subtracting half its width from half the imageable width.
            positionX = ((pageFormat.getImageableWidth()) / 2) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2);
            g2d.drawString(PAGE_NUMBER, (int) positionX, 70);

            /************************* Reports Title ************************************************************/
            g2d.setFont(Font18);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            positionX = ((pageFormat.getImageableWidth()) / 2) - (fontMetrics.stringWidth(title) / 2);
            g2d.drawString(title, (int) positionX, 36);

            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = "Update Conduct Codes by ExampleSoft - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            int position = 5;
            int columnCount = table.getColumnCount();
            String[] columnName = new String[columnCount];
            int[] columnPosition = new int[columnCount];


            // Column x offsets are fixed by header name: 60 for Sidno, 160 for Student Name, 20
            // for GD, and 30 for any other column.
            for (int x = 0; x < columnCount; x++) {
                columnName[x] = table.getColumnName(x);
                if (columnName[x].equals("Sidno")) {
                    columnPosition[x] = position;
                    position += 60;
                } else if (columnName[x].equals("Student Name")) {
                    columnPosition[x] = position;
                    position += 160;
                } else if (columnName[x].equals("GD")) {
                    columnPosition[x] = position;
                    position += 20;
                } else {
                    columnPosition[x] = position;
                    position += 30;
                }

                g2d.drawString(columnName[x], columnPosition[x], 80);
            }  // next column

            g2d.setPaint(Color.black);
            int linePosition = 98;
            int r, c, counter = 0, stuCount = 0, pageBreak = 0;
            boolean shade = true;

            if (thisPage >= 1) {
                // The first row of the page is page number times 60, e.g. the third page (thisPage
                // 2) starts at row 120.
                counter = (maxRowCount * (thisPage));
            }

            for (r = counter; r < rowCount; r++) {
                pageBreak++;
                stuCount++;

                // Stops after 60 rows so the next page picks up from where this one ends.
                if (pageBreak > maxRowCount) {
                    break;
                }

                // The shade flag flips on every even row, so only every fourth row is filled: the
                // 2nd, 6th, 10th and so on of each page.
                if (stuCount % 2 == 0) {
                    if (shade == true) {
                        g2d.setPaint(new Color(230, 255, 232));
                        g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth(), 21);
                        shade = false;
                    } else {
                        shade = true;
                    }
                }   // end if row is even

                g2d.setPaint(Color.black);
                for (c = 0; c < columnCount; c++) {

                    // Each cell is printed through toString, so every cell must hold a non-null
                    // value.
                    g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);

                }   // next column
                linePosition += 9;
            }   //next row

            // Once thisPage reaches pageCount, the printer is told there are no more pages.
            if (thisPage >= pageCount) {
                return NO_SUCH_PAGE;
            } else {
                return PAGE_EXISTS;
            }
        } // end print

        /**
         * The method returns the current system date to be printed.
         *
         * @return The current system date.
         */
        public String currentSystemDate() {

            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "EEEE, MMMM dd, yyyy";
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();

            // Adding three seconds moves the time forward slightly. The printed date changes only
            // when this pushes the time past midnight.
            realDate.add(GregorianCalendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            return currdate;
        }   // end currentSystem Date
    }   // end Document class
} // end grPrintConductUpdate class
