/*
 * Prints a one-page referral form filled in with one student's details. The constructor stores its
 * arguments in fields, wraps an inner Printable in a one-page Book and starts the print job at
 * once, so creating the object is the only call needed. When the job calls back, the inner class
 * reads the outer fields and draws fixed labels at absolute point positions. Each value is written
 * just above its underline.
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
import java.util.StringTokenizer;

import pams.misc.manualReader;

public class daFirstLetter {

    int pageCount;
    int rowCount = 0;
    int r = 0;
    boolean printFlag = false;
    public static final int maxRowCount = 1;
    private Font Font14b = new Font("helvetica", Font.BOLD, 14);
    private Font Font12b = new Font("helvetica", Font.BOLD, 11);
    private Font Font10 = new Font("helvetica", Font.PLAIN, 10);
    private Font Font10b = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font8b = new Font("helvetica", Font.BOLD, 8);
    private Font Font7b = new Font("helvetica", Font.BOLD, 7);
    private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
    private Font Font6b = new Font("helvetica", Font.BOLD, 6);
    private Font Font6 = new Font("helvetica", Font.PLAIN, 6);
    private manualReader manualLoader = new manualReader();
    String school;
    String name;
    String date;
    String absents;
    String address;
    String address2;
    String parent;
    String schedType;
    boolean middle = false;

    /**
     * Every value drawn on the page (date, name, absents, address, address2, parent, school) must
     * be non-null, because Graphics2D.drawString throws NullPointerException for a null string.
     */
    public daFirstLetter(String date, String name, String absents, String address, String address2, String parent, String school, boolean middle, String schedType) {
        this.name = name;
        this.address = address;
        this.parent = parent;
        this.address2 = address2;
        this.date = date;
        this.school = school;
        this.absents = absents;
        this.middle = middle;
        this.schedType = schedType;

        PrinterJob printJob = PrinterJob.getPrinterJob();

        Book book = new Book();

        pageCount = 1;

        // Uses the printer's default PageFormat and shows no dialog, so paper size and orientation
        // come from the platform default.
        book.append(new Document(), printJob.defaultPage(), pageCount);

        printJob.setPageable(book);

        // A failure is only written to standard error as a stack trace, and the constructor still
        // returns normally.
        try {
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }
    }

    /**
     * Draws the whole form in one pass, keeping only page counters of its own.
     */
    private class Document implements Printable {

        int thisPage = -1;
        int lastPage = -1;

        Document() {
        }

        public int print(Graphics g, PageFormat pageFormat, int page) {
            System.out.println("in first letter printing.");
            // The job may call print more than once for the same page index, so thisPage advances
            // only when the index rises. For page 0 it goes from -1 to 0 and then stays there on
            // repeat calls.
            if (lastPage < page) {
                thisPage += 1;
            }

            lastPage = page;

            Graphics2D g2d = (Graphics2D) g;
            // The Graphics origin is the paper's top-left corner and is not moved to the imageable
            // area, so every coordinate below is in absolute points. The clip covers x 30 to 642
            // and y 30 to 792.
            g2d.setClip(30, 30, 612, 762);

            g2d.setFont(Font6);
            g2d.setPaint(Color.black);
            int titleX;

            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Positions 9 points in from x 612, measured in the 6-point font before the font
            // changes.
            double dateX = (612 - (fontMetrics.stringWidth(curDate) + 9));

            double menuX = (612 - (fontMetrics.stringWidth("daFirstLetter") + 9));
            g2d.setFont(Font14b);
            fontMetrics = g2d.getFontMetrics();
            // Centres on x 306, which is half of 612. A title 300 points wide gives 306 - 150 =
            // 156.
            titleX = (306 - (fontMetrics.stringWidth("WEBSTER/BOSSIER TRUANCY CENTER") / 2));

            g2d.drawString("WEBSTER/BOSSIER TRUANCY CENTER", titleX, 255);

            // Font12b is bold at size 11.
            g2d.setFont(Font12b);
            fontMetrics = g2d.getFontMetrics();

            titleX = (306 - (fontMetrics.stringWidth("FIRST TRUANCY REFERRAL") / 2));

            g2d.drawString("FIRST TRUANCY REFERRAL", titleX, 340);
            g2d.drawLine(225, 345, 390, 345);

            g2d.setFont(Font12);
            fontMetrics = g2d.getFontMetrics();
            titleX = (306 - (fontMetrics.stringWidth("First Semester ( )                         Second Semester ( )") / 2));

            g2d.drawString("First Semester ( )                         Second Semester ( )", titleX, 365);

            titleX = (306 - (fontMetrics.stringWidth("APPROXIMATELY 4 OR MORE UNEXCUSED ABSENCES") / 2));
            g2d.drawString("APPROXIMATELY 4 OR MORE UNEXCUSED ABSENCES", titleX, 395);

            titleX = (306 - (fontMetrics.stringWidth("(REQUEST FOR TRUANCY LETTER)") / 2));
            g2d.drawString("(REQUEST FOR TRUANCY LETTER)", titleX, 410);

            g2d.drawLine(200, 415, 407, 415);

            // Each label is drawn on its baseline and its value 2 points higher at a fixed x, so
            // the value sits on the rule. For example, the label is at 440 and the date at 438.
            g2d.drawString("REFERRAL DATE   __________________________________________________________", 60, 440);
            g2d.drawString(date, 180, 438);
            g2d.drawString("SCHOOL                 __________________________________________________________", 60, 470);
            g2d.drawString(school, 180, 468);
            g2d.drawString("STUDENT               __________________________________________________________", 60, 500);
            g2d.drawString(name, 180, 498);
            g2d.drawString("**NUMBER OF UNEXCUSED ABSENCES ________________________________________", 60, 530);

            // The absence count starts at x 300 because this label is longer than the others.
            g2d.drawString(absents, 300, 528);
            g2d.drawString("PARENT/GUARDIAN      ______________________________________________________", 60, 560);
            g2d.drawString(parent, 200, 558);
            g2d.drawString("Student Mailing Address  ______________________________________________________", 60, 590);
            g2d.drawString(address, 200, 588);
            // Second address line: an indented blank rule with no label, filled from address2.
            g2d.drawString("   ______________________________________________________", 185, 620);
            g2d.drawString(address2, 200, 618);

            g2d.setFont(Font10);
            g2d.drawString("WEBSTER TASC 22", 60, 700);

            return Printable.PAGE_EXISTS;
        }

        /**
         * Rewrites "a/b/c" as "c-a-b" from the first three slash-separated tokens and drops any
         * later tokens. With fewer than three tokens, nextToken throws NoSuchElementException,
         * which is caught, and the input is returned unchanged.
         */
        public String formatDate(String date) {
            try {
                StringTokenizer str = new StringTokenizer(date, "/");
                String mon = str.nextToken();
                String day = str.nextToken();
                String year = str.nextToken();

                date = year + "-" + mon + "-" + day;
            } catch (Exception io) {
                System.out.println("Date formatted Correctly");
            }
            return date;
        }

        /**
         * Formats the current time plus three seconds as the full weekday name, month name,
         * two-digit day and four-digit year in the default locale. print uses the result only to
         * measure dateX.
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
