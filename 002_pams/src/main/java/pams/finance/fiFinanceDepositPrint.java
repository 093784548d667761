/*
 * Prints the rows of a JTable as landscape pages, each with a boxed title band, column headings,
 * shaded row bands and a footer. Every constructor copies its arguments into the shared fields and
 * counts print lines, either from the printRow index array or from the whole table. It then
 * derives the page count from maxRowCount, appends one Document printable covering that many pages
 * to a Book, and prints it once the user confirms the print dialog. The print system then calls
 * Document.print once per page index, and it reads those shared fields. All work happens inside
 * the constructor, so each field must be set before the Book is built.
 */
package pams.finance;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

//this class will print rows and columns.  

public class fiFinanceDepositPrint {

    /**
     * Ceiling of rowCount / maxRowCount; Document uses it for the "PAGE n of m" line and for its
     * return value.
     */
    int pageCount;
    /**
     * Counts print lines rather than rows: the number of selected indices or table rows, doubled
     * when doubleSpace is set.
     */
    int rowCount = 0;
    /**
     * Print lines per page; a double-spaced row uses two, so such a page holds 21 rows.
     */
    public static final int maxRowCount = 42;
    private Font Font18 = new Font("courier", Font.BOLD, 18);
    private Font Font10 = new Font("courier", Font.BOLD, 10);
    private Font Font8 = new Font("courier", Font.BOLD, 8);
    private Font Font8B = new Font("courier", Font.BOLD, 8);
    private Font Font7 = new Font("courier", Font.BOLD, 7);
    private Font Font6 = new Font("courier", Font.BOLD, 6);
    private JTable table;
    /**
     * Table row indices used when rowB is true; the r-th printed row is table row print[r].
     */
    private int[] print;
    public boolean rowB = true;
    private String headerS = "";
    private String headerSubS = "";
    private String schoolS = "";
    private String gradeS = "";
    private String programS = "";
    private String[] mainHeadingsS;
    /**
     * Set only by the constructor that takes mainHeadings; it moves column names down to y=95 and
     * the first row to y=113 to make room for the group headings.
     */
    private boolean head = false;
    private String footerS = "";
    /**
     * Set only by the constructor with the space flag; it gives each row a grey band and 20 points
     * of height.
     */
    private boolean doubleSpace = false;

    public fiFinanceDepositPrint(JTable table, int[] printRow, boolean row, String header, String headerSub,
            String school, String grade, String program, String footer) {
        System.out.println("am i calling sePrintSPED?");
        this.table = table;
        print = printRow;
        rowB = row;
        headerS = header;
        headerSubS = headerSub;
        schoolS = school;
        gradeS = grade;
        programS = program;
        footerS = footer;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        Book book = new Book();

        if (rowB) {
            rowCount = print.length;
        } else {
            rowCount = table.getRowCount();
        }

        if (doubleSpace) {
            rowCount = rowCount * 2;
        }

        // Example: 100 lines gives 100 / 42 = 2 with remainder 16, so pageCount becomes 3; 84
        // lines gives exactly 2.
        pageCount = rowCount / maxRowCount;
        if (rowCount % maxRowCount > 0) {
            pageCount++;
        }
        // One Printable serves every page index; it tells pages apart only by the index the print
        // system passes in.
        book.append(new Document(table), landscape, pageCount);
        printJob.setPageable(book);
        // Nothing is printed if the dialog is cancelled; a print failure is only written to the
        // error stream.
        if (printJob.printDialog()) {
            try {
                printJob.print();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The space flag is stored before rowCount is derived, so here a double-spaced count is
     * doubled. For example, 30 rows become 60 lines and 2 pages.
     */
    public fiFinanceDepositPrint(JTable table, int[] printRow, boolean row, String header, String headerSub, String school, String grade, String program, String footer, boolean space) {
        System.out.println("am i calling sePrintSPED?");
        this.table = table;
        print = printRow;
        rowB = row;
        headerS = header;
        headerSubS = headerSub;
        schoolS = school;
        gradeS = grade;
        programS = program;
        footerS = footer;
        doubleSpace = space;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        Book book = new Book();

        if (rowB) {
            rowCount = print.length;
        } else {
            rowCount = table.getRowCount();
        }

        if (doubleSpace) {
            rowCount = rowCount * 2;
        }

        pageCount = rowCount / maxRowCount;
        if (rowCount % maxRowCount > 0) {
            pageCount++;
        }
        book.append(new Document(table), landscape, pageCount);
        printJob.setPageable(book);
        if (printJob.printDialog()) {
            try {
                printJob.print();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * No footer argument, so footerS keeps its empty default and the footer line prints blank.
     */
    public fiFinanceDepositPrint(JTable table, int[] printRow, boolean row, String header, String headerSub, String school, String grade, String program) {
        System.out.println("am i calling sePrintSPED?");
        this.table = table;
        print = printRow;
        rowB = row;
        headerS = header;
        headerSubS = headerSub;
        schoolS = school;
        gradeS = grade;
        programS = program;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        Book book = new Book();

        if (rowB) {
            rowCount = print.length;
        } else {
            rowCount = table.getRowCount();
        }

        if (doubleSpace) {
            rowCount = rowCount * 2;
        }

        pageCount = rowCount / maxRowCount;
        if (rowCount % maxRowCount > 0) {
            pageCount++;
        }
        book.append(new Document(table), landscape, pageCount);
        printJob.setPageable(book);
        if (printJob.printDialog()) {
            try {
                printJob.print();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The only constructor that sets head and mainHeadingsS, which Document reads to draw grouped
     * headings.
     */
    public fiFinanceDepositPrint(JTable table, int[] printRow, boolean row, String header, String headerSub, String school, String grade, String program, String[] mainHeadings, String footer) {
        head = true;
        System.out.println("am i calling sePrintSPED?");
        this.table = table;
        print = printRow;
        rowB = row;
        headerS = header;
        headerSubS = headerSub;
        schoolS = school;
        gradeS = grade;
        programS = program;
        mainHeadingsS = mainHeadings;
        footerS = footer;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);
        Book book = new Book();

        if (rowB) {
            rowCount = print.length;
        } else {
            rowCount = table.getRowCount();
        }

        if (doubleSpace) {
            rowCount = rowCount * 2;
        }

        pageCount = rowCount / maxRowCount;
        if (rowCount % maxRowCount > 0) {
            pageCount++;
        }
        book.append(new Document(table), landscape, pageCount);
        printJob.setPageable(book);
        if (printJob.printDialog()) {
            try {
                printJob.print();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The Book asks this Printable for each page, and the printing system may render the same page
     * index more than once. thisPage follows the index, so a repeat redraws the same page.
     */
    private class Document implements Printable {

        int thisPage = -1;
        JTable table;

        Document(JTable table) {
            this.table = table;
        }

        public int print(Graphics g, PageFormat pageFormat, int page) {

            thisPage = page;
            Graphics2D g2d = (Graphics2D) g;
            // Limits drawing to a 720 by 540 area half an inch in from the corner, which matches
            // the paper area set next.
            g2d.setClip(36, 36, 720, 540);

            Paper p = new Paper();
            p.setImageableArea(36, 36, 720, 540);
            // In landscape, PageFormat swaps the paper axes, so getImageableHeight returns 720 and
            // getImageableWidth returns 540. Below, the first serves as the line width and the
            // second as the page depth.
            pageFormat.setPaper(p);
            p = null;

            int positionY = 54;
            System.out.println("h=" + pageFormat.getImageableHeight());
            System.out.println("w=" + pageFormat.getImageableWidth());
            g2d.translate(pageFormat.getImageableY(), 36);
            g2d.setStroke(new BasicStroke(1f));
            Rectangle2D.Double border;
            border = new Rectangle2D.Double(0, 0, pageFormat.getImageableHeight(), positionY);
            g2d.draw(border);  // Print header page
            FontMetrics fontMetrics;
            g2d.setFont(Font6);
            String curDate = currentSystemDate();
            fontMetrics = g2d.getFontMetrics();
            // Right-aligns the date with a 9-point margin: x = 720 minus the text width minus 9.
            double dateX = (pageFormat.getImageableHeight() - (fontMetrics.stringWidth(curDate) + 9));
            g2d.drawString(curDate, (int) dateX, 9);
            g2d.drawString(schoolS, 9, positionY - 5);
            g2d.drawString(gradeS, 9, 9);
            double programX = (pageFormat.getImageableHeight() - (fontMetrics.stringWidth(programS) + 9));
            g2d.drawString(programS, (int) programX, positionY - 5);

            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            // Centres the text on the 720-point line: x = 360 minus half the text width.
            double subTitleX = (pageFormat.getImageableHeight() / 2) - fontMetrics.stringWidth(headerSubS) / 2;
            g2d.drawString(headerSubS, (int) subTitleX, 40);

            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            double pageX = (pageFormat.getImageableHeight() / 2) - fontMetrics.stringWidth(PAGE_NUMBER) / 2;
            g2d.drawString(PAGE_NUMBER, (int) pageX, 70);

            g2d.setFont(Font18);
            fontMetrics = g2d.getFontMetrics();
            double titleX = (pageFormat.getImageableHeight() / 2) - fontMetrics.stringWidth(headerS) / 2;
            g2d.drawString(headerS, (int) titleX, 28);

            g2d.setFont(Font8B);
            fontMetrics = g2d.getFontMetrics();
            // The footer baseline is 540 - 18 = 522, and the credit line below it is at 535.
            g2d.drawString(footerS, 0, (int) pageFormat.getImageableWidth() - 18);


            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = headerS + " by Northwind Labs - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableWidth() - 5);
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            int position = 0;
            int columnCount = table.getColumnCount();
            String[] columnName = new String[columnCount];
            int[] columnPosition = new int[columnCount];
            int[] columnWidth = new int[columnCount];
            int colWidth = 0;

            int len = 0;
            if (head) {
                len = mainHeadingsS.length;
            }
            // Without group headings the column names sit at y=80 and the rows start at y=98. With
            // them, everything drops 15 points.
            int headerY = head ? 95 : 80;
            for (int x = 0; x < columnCount; x++) {
                columnName[x] = table.getColumnName(x);
                columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();
                // printed columns take 5/7 of the on-screen width; names are cut to width / 7 characters
                columnPosition[x] = position;
                position += (columnWidth[x] / 7) * 5;
                colWidth = columnWidth[x] / 7;
                // Example: a 70-point column allows 10 characters and pushes the next column 50
                // points right, so a 12-character name is cut to 9 characters.
                if (colWidth < 1) {
                    columnName[x] = "";
                } else if (columnName[x].length() > colWidth) {
                    // Names are cut to colWidth - 1 characters.
                    columnName[x] = columnName[x].substring(0, colWidth - 1);
                }
                g2d.drawString(columnName[x], columnPosition[x], headerY);
            }
            g2d.setPaint(Color.black);
            int linePosition = 98;

            if (head) {
                linePosition = 113;
            }

            // First row index for this page. Page 2 starts at row 84 single-spaced or at row 42
            // double-spaced.
            int counter = 0;
            int pageBreak = 0;
            if (thisPage >= 1) {
                if (doubleSpace) {
                    counter = 21 * thisPage;
                } else {
                    counter = maxRowCount * thisPage;
                }
            }
            int tempRowCount = 0;

            // The loop runs over real rows, so a doubled count is halved back.
            tempRowCount = rowCount;
            if (doubleSpace) {
                tempRowCount = rowCount / 2;
            }
            for (int r = counter; r < tempRowCount; r++) {
                if (doubleSpace) {
                    pageBreak = pageBreak + 1;
                }
                // pageBreak grows by 2 per double-spaced row and by 1 otherwise. Exceeding 42 ends
                // the page, leaving the remaining rows for the next index.
                pageBreak = pageBreak + 1;

                if (pageBreak > maxRowCount) {
                    break;
                }
                for (int c = 0; c < columnCount; c++) {
                    // With rowB, the loop counter indexes the print array instead of the table; a
                    // null cell prints as empty text.
                    Object cell = table.getValueAt(rowB ? print[r] : r, c);
                    String value = cell == null ? "" : cell.toString();
                    int cWidth = columnWidth[c] / 7;
                    if (cWidth < 1) {
                        value = "";
                    } else if (value.length() > cWidth) {
                        value = value.substring(0, cWidth - 1);
                    }
                    // When the whole table prints under the "Deposit List" title, column 6 is
                    // left-padded with spaces to cWidth characters. In the fixed-width font this
                    // aligns the values on their right edge.
                    if (!rowB && headerS.equals("Deposit List") && c == 6) {
                        while (value.length() < cWidth) {
                            value = " " + value;
                        }
                    }
                    g2d.drawString(value, columnPosition[c], linePosition);
                }
                // Double spacing shades a 10-point band under every row and leaves a 10-point gap
                // before the next one.
                if (doubleSpace) {
                    g2d.setPaint(new Color(221, 221, 221));
                    g2d.fillRect(0, linePosition + 1, (int) pageFormat.getImageableHeight(), 10);
                    g2d.setPaint(Color.black);
                    linePosition = linePosition + 20;
                } else {
                    // Single spacing shades only rows with an even table index, skipping the last
                    // row of the count.
                    if ((r % 2) == 0) {
                        if (r != (rowCount - 1)) {
                            g2d.setPaint(new Color(221, 221, 221));
                            g2d.fillRect(0, linePosition + 1, (int) pageFormat.getImageableHeight(), 10);
                            g2d.setPaint(Color.black);
                        }
                    }
                    linePosition = linePosition + 10;
                }
            }
            if (head) {
                int num = 1;
                for (int x = 0; x < len; x++) {
                    int posCol = 0;
                    if (headerS.equals("IEP PARTICIPANTS REPORT")) {
                        // For the "IEP PARTICIPANTS REPORT" title, the first ten group headings
                        // start at every second column. Later ones all start at column 19, and
                        // each heading after the first is shifted 20 points left.
                        if (x < 10) {
                            posCol = columnPosition[x * 2];
                        } else {
                            posCol = columnPosition[19];
                        }
                    } else {
                        posCol = columnPosition[x * 2];
                    }
                    if (x > 0) {
                        posCol = posCol - 20;
                    }
                    g2d.drawString(mainHeadingsS[x], posCol, 85);

                    if (headerS.equals("IEP PARTICIPANTS REPORT")) {
                        if (x > 0) {
                            if (x == len - 1) {
                                g2d.setStroke(new BasicStroke(1f));
                                // The last group's box runs from just left of column 2x-1 to the
                                // right edge at 720. Its height, linePosition - 75, reaches the
                                // last row drawn on this page.
                                RoundRectangle2D.Double border2 = new RoundRectangle2D.Double((columnPosition[(x * 2) - 1]) - 3, 75, (int) pageFormat.getImageableHeight() - ((columnPosition[(x * 2) - 1]) - 3), linePosition - 75, 10, 10);
                                num = num + 1;
                                g2d.draw(border2);
                            } else {
                                g2d.setStroke(new BasicStroke(1f));
                                // Middle group boxes span from columnPosition[num] - 3 to
                                // columnPosition[num + 2] - 5. num starts at 1 and advances by 2,
                                // so each box covers two columns.
                                RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[num] - 3, 75, (columnPosition[num + 2] - 5) - ((columnPosition[num]) - 3), linePosition - 75, 10, 10);
                                num = num + 2;
                                g2d.draw(border2);
                            }
                        }
                    } else {
                        if (x > 0) {
                            if (x == len - 1) {
                                g2d.setStroke(new BasicStroke(1f));
                                // Under other titles the boxes have a fixed height of 355 points,
                                // whatever number of rows the page holds.
                                RoundRectangle2D.Double border2 = new RoundRectangle2D.Double((columnPosition[(x * 2) - 1]) - 3, 75, (int) pageFormat.getImageableHeight() - ((columnPosition[(x * 2) - 1]) - 3), 355, 10, 10);
                                num = num + 3;
                                g2d.draw(border2);
                            } else {
                                g2d.setStroke(new BasicStroke(1f));
                                RoundRectangle2D.Double border2 = new RoundRectangle2D.Double(columnPosition[num] - 3, 75, (columnPosition[num + 2] - 5) - ((columnPosition[num]) - 3), 355, 10, 10);
                                num = num + 2;
                                g2d.draw(border2);
                            }
                        }
                    }
                }
            }
            // The page is drawn before this check, and the result depends only on comparing the
            // index with pageCount.
            if (thisPage >= pageCount) {
                return NO_SUCH_PAGE;
            } else {
                return PAGE_EXISTS;
            }
        }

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

            // The stamp is taken 3 seconds ahead of the clock.
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            // Joins the "MM/dd/yyyy" date and the 12-hour "hh:mm:ss" time, which has no AM/PM
            // marker and carries padding spaces on both sides.
            repdate = currdate + " " + currtime;
            return repdate;
        }
    }
}
