/*
 * Prints a single, mostly blank back page of a student transcript as soon as the object is
 * constructed. The constructor copies the five subject values into fields, wraps the inner
 * Document printable in a one-page Book and hands it to the default PrinterJob, which calls
 * Document.print back while printJob.print() runs. Document.print draws everything at fixed point
 * coordinates: five ruled tables stacked down the page (Pre-GED hours, GED results, Carnegie
 * units, electives, testing) and a ruled comments area. Only the five hour counts are filled in.
 * The layout does not depend on any call state, so repeated print() calls for the same page draw
 * identical output.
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import pams.misc.manualReader;

public class trOpt3BackPrint {


    int pageCount;
    int rowCount = 0;
    int r = 0;
    boolean printFlag = false;
    public static final int maxRowCount = 1;
    /**
     * All ten fonts are Helvetica, and Font12b is created at 11 points, not 12; the page drawn
     * below uses only Font6, Font7 and Font8b.
     */
    private Font Font12I, Font12b, Font10, Font10b, Font8, Font8b, Font7b, Font7, Font6b, Font6;
    private manualReader manualLoader = new manualReader();
    String year, school, endD, startD, sidno;
    /**
     * Whole-number values printed as-is in the "Total clock hours" column of the Pre-GED table,
     * one per subject row.
     */
    int reading, writing, math, science, social;



    /**
     * Building the object starts printing, and the print system calls Document back during
     * printJob.print(). Document reads the subject values from this enclosing instance, so the
     * field assignments must come before the print call.
     */
    public trOpt3BackPrint(String year, String school, String sidno, int reading, int writing, int math, int science, int social) {
        Font12I = new Font("helvetica", Font.ITALIC, 12);
        Font12b = new Font("helvetica", Font.BOLD, 11);
        Font10 = new Font("helvetica", Font.PLAIN, 10);
        Font10b = new Font("helvetica", Font.BOLD, 10);
        Font8 = new Font("helvetica", Font.PLAIN, 8);
        Font8b = new Font("helvetica", Font.BOLD, 8);
        Font7b = new Font("helvetica", Font.BOLD, 7);
        Font7 = new Font("helvetica", Font.PLAIN, 7);
        Font6b = new Font("helvetica", Font.BOLD, 6);
        Font6 = new Font("helvetica", Font.PLAIN, 6);
        this.year = year;
        this.science = science;
        this.school = school;
        this.social = social;
        this.reading = reading;
        this.sidno = sidno;
        this.writing = writing;
        this.math = math;

        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();
        Printable document = new Document();
        // The page format is the platform default, but the drawing code never reads pageFormat, so
        // coordinates stay fixed whatever the paper size.
        PageFormat pageFormat = printJob.defaultPage();
        pageCount = 1;
        // A Book holding one page makes the job ask only for page index 0, so Document.print never
        // has to answer NO_SUCH_PAGE.
        book.append(document, pageFormat, pageCount);
        printJob.setPageable(book);


        // Any print failure, such as having no printer, is only reported through its stack trace,
        // and the constructor still returns normally.
        try {
            printJob.print();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Renders the single back page as an inner class, reading the enclosing object's fonts and
     * subject values directly.
     */
    private class Document implements Printable {

        int thisPage = -1;
        int lastPage = -1;

        Document() {
        }

        public int print(Graphics g, PageFormat pageFormat, int page) {
            // The print system may call print() more than once for the same index, so thisPage
            // advances only when the index is higher than the last one seen.
            if (lastPage < page) {
                thisPage++;
            }
            lastPage = page;

            Graphics2D g2d = (Graphics2D) g;
            // Drawing is clipped to a 612 by 762 point rectangle whose corner is at (30, 30).
            g2d.setClip(30, 30, 612, 762);
            g2d.setFont(Font6);
            g2d.setPaint(Color.black);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            double dateX = 612 - (9 + fontMetrics.stringWidth(curDate));
            double menuX = 612 - (9 + fontMetrics.stringWidth("trOpt2BackPrint"));

            //Calculate the center point
            g2d.setFont(Font8b);
            fontMetrics = g2d.getFontMetrics();
            // Subtracting half the rendered width from 306 centres the title on x 306. For
            // example, a title 90 points wide starts at x 261.
            int titleX = 306 - (fontMetrics.stringWidth("Pre-GED Component") / 2);
            g2d.drawString("Pre-GED Component", titleX, 83);

            // The Pre-GED box runs from y 90 to 150, and the five lines below cut it into six
            // 10-point rows: a header row and one row per subject.
            g2d.drawRect(70, 90, 460, 60);
            g2d.drawLine(70, 100, 530, 100);
            g2d.drawLine(70, 110, 530, 110);
            g2d.drawLine(70, 120, 530, 120);
            g2d.drawLine(70, 130, 530, 130);
            g2d.drawLine(70, 140, 530, 140);

            g2d.setFont(Font7);
            // Each label's baseline sits 2 points above its row's bottom line, so the text stays
            // inside the cell.
            g2d.drawString("Course Name", 75, 98);
            // Vertical rules at x 230 and 410 split the table into name, hours and grade columns.
            g2d.drawLine(230, 90, 230, 150);

            g2d.drawString("Total clock hours", 295, 98);
            g2d.drawLine(410, 90, 410, 150);

            g2d.drawString("Final Grade", 450, 98);

            g2d.drawString("Reading", 75, 108);
            // Each value is drawn at x 305, inside the hours column between the rules at 230 and
            // 410, and the grade column stays empty.
            g2d.drawString(String.valueOf(reading), 305, 108);

            g2d.drawString("Writing", 75, 118);
            g2d.drawString(String.valueOf(writing), 305, 118);

            g2d.drawString("Mathematics", 75, 128);
            g2d.drawString(String.valueOf(math), 305, 128);

            g2d.drawString("Science", 75, 138);
            g2d.drawString(String.valueOf(science), 305, 138);

            g2d.drawString("Social Studies", 75, 148);
            g2d.drawString(String.valueOf(social), 305, 148);





            g2d.setFont(Font8b);
            fontMetrics = g2d.getFontMetrics();
            titleX = 306 - (fontMetrics.stringWidth("GED Results") / 2);
            g2d.drawString("GED Results", titleX, 168);

            // The GED results box uses the same six-row, 10-point grid, but only labels are drawn,
            // so the score and date cells are empty.
            g2d.drawRect(70, 175, 460, 60);
            g2d.drawLine(70, 185, 530, 185);
            g2d.drawLine(70, 195, 530, 195);
            g2d.drawLine(70, 205, 530, 205);
            g2d.drawLine(70, 215, 530, 215);
            g2d.drawLine(70, 225, 530, 225);

            g2d.setFont(Font7);
            g2d.drawString("Component", 120, 183);
            g2d.drawLine(260, 175, 260, 235);

            g2d.drawString("Score", 310, 183);
            g2d.drawLine(390, 175, 390, 235);

            g2d.drawString("Date Received", 440, 183);

            g2d.drawString("Reading", 75, 193);
            g2d.drawString("Writing", 75, 203);
            g2d.drawString("Mathematics", 75, 213);
            g2d.drawString("Science", 75, 223);
            g2d.drawString("Average Standard Score", 75, 233);

            g2d.setFont(Font8b);
            fontMetrics = g2d.getFontMetrics();
            titleX = 306 - (fontMetrics.stringWidth("Carnegie Units") / 2);
            g2d.drawString("Carnegie Units", titleX, 253);

            // The Carnegie units box is 110 points tall: a 10-point header, then five blank
            // 20-point rows bounded by the lines at 270 through 350.
            g2d.drawRect(70, 260, 460, 110);
            g2d.drawLine(70, 270, 530, 270);
            g2d.drawLine(70, 290, 530, 290);
            g2d.drawLine(70, 310, 530, 310);
            g2d.drawLine(70, 330, 530, 330);
            g2d.drawLine(70, 350, 530, 350);

            g2d.setFont(Font7);
            g2d.drawString("Course Name", 75, 267);
            g2d.drawLine(315, 260, 315, 370);

            g2d.drawString("Final Grade", 320, 267);

            g2d.setFont(Font8b);
            fontMetrics = g2d.getFontMetrics();
            titleX = 306 - (fontMetrics.stringWidth("Electives") / 2);
            g2d.drawString("Electives", titleX, 388);

            // Electives repeats the Carnegie layout 135 points lower, with its column rule at x
            // 335 instead of 315.
            g2d.drawRect(70, 395, 460, 110);
            g2d.drawLine(70, 405, 530, 405);
            g2d.drawLine(70, 425, 530, 425);
            g2d.drawLine(70, 445, 530, 445);
            g2d.drawLine(70, 465, 530, 465);
            g2d.drawLine(70, 485, 530, 485);


            g2d.setFont(Font7);
            g2d.drawString("Elective", 75, 403);
            g2d.drawLine(335, 395, 335, 505);

            g2d.drawString("Final Grade", 340, 403);

            g2d.setFont(Font8b);
            fontMetrics = g2d.getFontMetrics();
            titleX = 306 - (fontMetrics.stringWidth("Testing Information") / 2);
            g2d.drawString("Testing Information", titleX, 523);

            // The testing box is 90 points tall, made of a 10-point header and four 20-point rows,
            // split into three columns at x 305 and 415.
            g2d.drawRect(70, 530, 460, 90);
            g2d.drawLine(70, 540, 530, 540);

            g2d.drawLine(70, 560, 530, 560);
            g2d.drawLine(70, 580, 530, 580);
            g2d.drawLine(70, 600, 530, 600);



            g2d.setFont(Font7);
            g2d.drawString("Name of test", 75, 537);
            g2d.drawLine(305, 530, 305, 620);

            g2d.drawString("Result", 310, 537);
            g2d.drawLine(415, 530, 415, 620);


            g2d.drawString("Date", 420, 537);

            //Comments Section
            g2d.setFont(Font8b);
            g2d.drawString("Comments:", 70, 640);

            // Six rules 20 points apart, from y 660 to 760, give blank comment lines; the last one
            // stays inside the clip, which ends at y 792.
            g2d.drawLine(70, 660, 530, 660);
            g2d.drawLine(70, 680, 530, 680);
            g2d.drawLine(70, 700, 530, 700);
            g2d.drawLine(70, 720, 530, 720);
            g2d.drawLine(70, 740, 530, 740);
            g2d.drawLine(70, 760, 530, 760);



            // Always reports the page as existing, and the one-page Book keeps a second index from
            // being requested.
            return PAGE_EXISTS;
        }

        /**
         * Rearranges a slash-separated month/day/year string into year-month-day, so "1/2/3"
         * becomes "3-1-2", and tokens past the third are dropped. With fewer than three tokens, or
         * a null input, the exception is caught, a message is printed and the input is returned
         * unchanged.
         */
        public String formatDate(String date) {
            try {
                StringTokenizer tokenizer = new StringTokenizer(date, "/");
                String mon = tokenizer.nextToken();
                String day = tokenizer.nextToken();
                String year = tokenizer.nextToken();
                date = year + "-" + mon + "-" + day;
            } catch (Exception e) {
                System.out.println("Date formatted Correctly");
            }
            return date;
        }

        /**
         * Formats the time three seconds from now in the default locale, with full weekday and
         * month names, a two-digit day and a four-digit year.
         */
        public String currentSystemDate() {
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "EEEE, MMMM dd, yyyy";
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            return currdate;



        }
    }
}
