/*
 * Prints the contents of a Swing text area as one page. The constructor builds a one-page Book
 * around an inner Printable and starts the job at once. When the job calls back, the Printable
 * moves the origin to the printable area, sets a 10-point font and word wrap on the text area, and
 * lets the component paint itself onto the page graphics.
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

import javax.swing.JTextArea;

public class daPrint {
    private Font Font18 = new Font("courier", Font.BOLD, 18);
    private Font Font14 = new Font("courier", Font.BOLD, 14);
    private Font Font12 = new Font("courier", Font.PLAIN, 12);
    private Font Font10 = new Font("courier", Font.PLAIN, 10);
    private Font Font8 = new Font("courier", Font.PLAIN, 8);
    private Font Font7 = new Font("courier", Font.PLAIN, 7);
    private Font Font6 = new Font("courier", Font.BOLD, 6);
    String school;
    String name;
    int type;
    int pageCount;
    JTextArea jta;

    /**
     * The same text area is held here and in Document. Its font and wrap settings are changed
     * during printing and stay changed afterwards.
     */
    public daPrint(JTextArea jta) {

        this.jta = jta;


        PrinterJob printJob = PrinterJob.getPrinterJob();

        printJob.defaultPage();
        Book book = new Book();
        pageCount = 1;

        // Appends one page with the default page format; no dialog is shown.
        book.append(new Document(jta), printJob.defaultPage(), pageCount);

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
        JTextArea jta;

        Document(JTextArea jta) {
            this.jta = jta;

        }

        public int print(Graphics g, PageFormat pageFormat, int page) {

            if (lastPage < page) {
                thisPage += 1;
            }

            lastPage = page;

            Graphics2D g2d = (Graphics2D) g;
            // Drawing is shifted to the imageable area so that the component's top-left lands
            // inside the printer margins.
            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
            g2d.setPaint(Color.black);
            g2d.setFont(Font8);
            FontMetrics fontMetrics = g2d.getFontMetrics();

            fontMetrics = g2d.getFontMetrics();

            // These settings are applied before the component paints itself into g2d.
            jta.setFont(Font10);
            jta.setWrapStyleWord(true);
            jta.setLineWrap(true);
            jta.print(g2d);
            // For page 0, thisPage is 0, which is below pageCount 1, so the page exists. A call
            // for page 1 raises thisPage to 1 and returns NO_SUCH_PAGE. This check runs after the
            // painting.
            if (thisPage >= pageCount) {
                return Printable.NO_SUCH_PAGE;
            }

            return Printable.PAGE_EXISTS;
        }

        /**
         * Returns the current time plus three seconds as month/day/year, then a space, then
         * 12-hour hh:mm:ss with a space on each side. The date and time are therefore separated by
         * two spaces, the string ends with a space, and there is no AM/PM marker.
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
