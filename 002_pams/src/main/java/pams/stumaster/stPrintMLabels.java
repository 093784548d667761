/*
 * Prints a Vector of label strings in one of two layouts chosen by type. Type 3 prints a
 * one-column list of 60 entries per page under a heading, border and footer. Other types print
 * mailing labels in three columns, 30 per page, each element split on commas into name, street, an
 * optional extra line and a city line. The constructor sets the static maxRowCount from the type,
 * computes the page count, appends one Document for all pages and prints at once. Document reads
 * the outer object's rowCount, pageCount, type and maxRowCount.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

public class stPrintMLabels {

    int pageCount;
    int rowCount = 0;
    /**
     * This field is static; each instance sets it for its type, 60 for type 3 and 30 for the
     * others.
     */
    public static int maxRowCount = 30;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.BOLD, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private Vector labels;
    PageFormat pageFormat;
    /**
     * 3 selects the list layout. 1 adds a "TO THE PARENTS/GUARDIANS OF:" line above each label.
     * Other values print a blank first line instead.
     */
    int type;

    public stPrintMLabels(Vector labels, int type) {
        this.labels = labels;
        this.type = type;

        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();

        try {
            rowCount = labels.size();
        } catch (Exception e) {
            System.out.println(e);
        }

        // Because maxRowCount is static, a later instance changes it for every other instance too.
        if (type == 3) {
            maxRowCount = 60;
        } else {
            maxRowCount = 30;
        }

        // Ceiling division: 65 labels give 65 / 30 = 2 with remainder 5, so 3 pages; under type 3
        // they give 1 with remainder 5, so 2 pages.
        pageCount = rowCount / maxRowCount;

        if ((rowCount % maxRowCount) > 0) {
            pageCount++;
        }

        System.out.println(rowCount + " pd " + pageCount);

        // Kept in a field; print works on the format the job passes to it.
        pageFormat = printJob.defaultPage();

        book.append(new Document(labels), pageFormat, pageCount);
        printJob.setPageable(book);

        try {
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }

    }

    private class Document implements Printable {

        int thisPage = -1;
        int lastPage = -1;
        Vector labels;

        Document(Vector labels) {
            this.labels = labels;

        }

        @Override
        public int print(Graphics g, PageFormat pageFormat, int page) {

            // Marks the first type 3 entry drawn in this call, so the page setup below runs once
            // per page.
            boolean bFirst = true;

            System.out.println(lastPage + " pgg " + page);
            // the same page may be rendered more than once; thisPage follows the page index
            thisPage = page;
            lastPage = page;

            Graphics2D g2d = (Graphics2D) g;

            // In the label layout the origin is never translated, so the positions below are
            // absolute page points inside this clip.
            g2d.setClip(20, 40, 762, 712);

            g2d.setFont(Font8);

            g2d.setPaint(Color.black);

            int linePosition = 52;

            int counter = 0;
            int pageBreak = 0;
            String value = "";
            int xvalue = 30;

            // labels are laid out in three columns, filled left to right
            boolean one = true;
            boolean two = false;
            boolean three = false;

            // Re-applies the type 3 page size before the start row is computed.
            if (type == 3) {
                maxRowCount = 60;
            }

            // Start row is maxRowCount * page, e.g. index 2 of a label run starts at element 60.
            if (thisPage >= 1) {
                counter = maxRowCount * thisPage;
            }

            for (int r = counter; r < rowCount; r++) {

                String element = labels.elementAt(r).toString();

                if (element.startsWith("[DOE")) {
                    System.out.println("here");
                }

                System.out.println("R: " + r);

                pageBreak++;

                if (pageBreak > maxRowCount) {
                    break;
                }

                if (type == 3) {

                    FontMetrics fontMetrics = g2d.getFontMetrics();

                    // Narrows the clip, gives the passed format a new Paper whose imageable area
                    // is 540 by 720 at (36, 36), and moves the origin to that corner.
                    if (bFirst) {

                        g2d.setClip(36, 36, 540, 720);

                        Paper p = new Paper();

                        p.setImageableArea(36.0, 36.0, 540.0, 720.0);

                        pageFormat.setPaper(p);

                        p = null;

                        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

                        bFirst = false;
                    }

                    // The heading is drawn only with a page's first entry. It has a centred title
                    // and a run time right-aligned 20 points in. The origin is then moved by the
                    // imageable offset again, and a 30-point-high box and a footer are drawn from
                    // there.
                    if (pageBreak == 1) {

                        g2d.setFont(Font18);
                        fontMetrics = g2d.getFontMetrics();
                        g2d.setPaint(Color.black);
                        String title = "Student With No Address";
                        double X = (((pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(title) / 2)));
                        g2d.drawString(title, (int) X, linePosition);

                        g2d.setFont(Font7);
                        fontMetrics = g2d.getFontMetrics();
                        Date currentTime = new Date();
                        String curDate = "RUN TIME: " + currentSystemDate();
                        X = (pageFormat.getImageableWidth() - fontMetrics.stringWidth(curDate) - 20);
                        g2d.drawString(curDate, (int) X, linePosition);

                        //border
                        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

                        g2d.setStroke(new BasicStroke((float) 1));

                        double positionY = 30;

                        Rectangle2D.Double border = new Rectangle2D.Double(0, 0, pageFormat.getImageableWidth() - 50, positionY);
                        g2d.draw(border);

                        linePosition += 10;

                        g2d.drawString(" ", xvalue, linePosition);

                        double Y = pageFormat.getImageableHeight();

                        g2d.setFont(Font6);

                        g2d.drawString("Examplesoft-Software that Empowers Eduations", 0, (int) Y - 40);

                    }

                    g2d.setFont(Font8);

                    g2d.setPaint(Color.black);

                    // List lines step by 9 points. The first entry lands at 52 + 10 + 9 = 71, and
                    // a full page of 60 ends at 71 + 59 * 9 = 602.
                    linePosition += 9;

                    g2d.drawString(element, 36, linePosition);

                } else {
                    // The three columns sit at x 30, 230 and 430, taking turns for each label.
                    if (one) {
                        xvalue = 30;
                    } else if (two) {
                        xvalue = 230;
                    } else if (three) {
                        xvalue = 430;
                    }

                    boolean extra = false;

                    System.out.println(element);
                    StringTokenizer tokenizer = new StringTokenizer(element, ",");

                    if (type == 1) {
                        g2d.drawString("TO THE PARENTS/GUARDIANS OF: ", xvalue, linePosition);
                    } else {
                        g2d.drawString(" ", xvalue, linePosition);
                    }

                    linePosition += 20;

                    // Needs at least seven comma-separated fields; fewer makes nextToken throw
                    // NoSuchElementException out of print. The first field loses its first
                    // character and is joined to the second with ", ".
                    String hold = tokenizer.nextToken();
                    hold = hold.substring(1, hold.length());
                    hold = hold + ", " + tokenizer.nextToken();

                    // Names over 28 characters are cut to their first 27.
                    if (hold.length() > 28) {
                        hold = hold.substring(0, 27);
                    }

                    g2d.drawString(hold, xvalue, linePosition);

                    linePosition += 10;
                    hold = tokenizer.nextToken();

                    g2d.drawString(hold, xvalue, linePosition);

                    linePosition += 10;
                    // A blank fourth field is skipped; otherwise it is printed as an extra line
                    // and marked so the spacing below can compensate.
                    hold = tokenizer.nextToken().trim();

                    if (!hold.equals("")) {
                        g2d.drawString(hold, xvalue, linePosition);
                        linePosition += 10;
                        extra = true;
                    }

                    // Fields five, six and seven form the last line as "a, b c".
                    hold = tokenizer.nextToken() + ", " + tokenizer.nextToken() + " " + tokenizer.nextToken();
                    hold = hold.substring(0, hold.length());
                    g2d.drawString(hold, xvalue, linePosition);

                    // Each label takes 72 points either way. Without the extra line: 20 + 10 + 10
                    // + 32 = 72. With it: 20 + 10 + 10 + 10 + 32 - 10 = 72.
                    linePosition += 32;

                    if (extra) {
                        linePosition -= 10;
                    }

                    // After the first and second columns, y moves back 72 so the next label shares
                    // the row; after the third it stays advanced, starting a new row. Thirty
                    // labels fill 10 rows, the last starting at 52 + 9 * 72 = 700.
                    if (one) {
                        one = false;
                        two = true;
                        three = false;
                        linePosition -= 72;
                    } else if (two) {
                        one = false;
                        two = false;
                        three = true;
                        linePosition -= 72;
                    } else if (three) {
                        one = true;
                        two = false;
                        three = false;
                    }

                }

            }

            // Reached only after drawing; a page index at or beyond pageCount reports no such
            // page.
            if (thisPage >= pageCount) {
                return Printable.NO_SUCH_PAGE;
            }

            return Printable.PAGE_EXISTS;

        }

        /**
         * Formats the moment three seconds ahead of now with the full weekday and month names, the
         * day and the year.
         */
        public String currentSystemDate() {
            SimpleDateFormat dateform = new SimpleDateFormat();

            String dateformat = "EEEE, MMMM dd, yyyy";
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            realDate.add(GregorianCalendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());

            return (currdate);

        }

    }
}
