/*
 * Prints a one-page court form for one student, titled either as a petition or as a worksheet
 * depending on the grade. The constructor stores twelve values and at once sends a one-page Book
 * to the default printer; the Book's inner Document reads those fields. Document chooses the
 * title, then lays out labelled rules in points from the paper corner. It fills in name, grade,
 * age, birth date, race, sex, parent, address, absence count, date range and the date near the
 * bottom. The other rules are printed empty.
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

public class daPetition {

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
    String date;
    String name;
    String dates;
    String absents;
    String address;
    String address2;
    String dob;
    String sex;
    String race;
    String grade;
    String parent;
    String age;

    /**
     * All twelve strings are drawn with drawString and so must be non-null. grade must also parse
     * as an integer for the worksheet title to be chosen.
     */
    public daPetition(String date, String name, String absents, String address, String address2, String parent, String dates, String grade, String dob, String sex, String race, String age) {
        this.name = name;
        this.date = date;
        this.absents = absents;
        this.grade = grade;
        this.address = address;
        this.sex = sex;
        this.parent = parent;
        this.address2 = address2;
        this.dob = dob;
        this.dates = dates;
        this.grade = grade;
        this.race = race;
        this.age = age;

        PrinterJob printJob = PrinterJob.getPrinterJob();

        Book book = new Book();

        pageCount = 1;

        // One page with the default page format; no dialog is shown.
        book.append(new Document(), printJob.defaultPage(), pageCount);

        printJob.setPageable(book);

        // Print failures are only stack-traced, and the constructor returns normally.
        try {
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }
    }

    private class Document implements Printable {

        int thisPage = -1;
        int lastPage = -1;

        Document() {
        }

        public int print(Graphics g, PageFormat pageFormat, int page) {

            // thisPage advances only on a higher page index, so repeated calls for page 0 leave it
            // at 0.
            if (lastPage < page) {
                thisPage += 1;
            }

            lastPage = page;

            Graphics2D g2d = (Graphics2D) g;
            // The origin is the paper corner; the clip covers x 30 to 642 and y 30 to 792.
            g2d.setClip(30, 30, 612, 762);

            g2d.setFont(Font6);
            g2d.setPaint(Color.black);

            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-edge positions 9 points in from x 612, measured in the 6-point font.
            double dateX = (612 - (fontMetrics.stringWidth(curDate) + 9));

            double menuX = (612 - (fontMetrics.stringWidth("daSecondLetter") + 9));
            g2d.setFont(Font14b);
            fontMetrics = g2d.getFontMetrics();
            String title = "PETITION TO COURT";
            // Kindergarten through fifth grade gets the worksheet title instead
            try {
                // Only a grade that parses as an integer below 6 changes the title: "5" or "0"
                // gives the worksheet title, while "6" keeps the petition title. A non-numeric
                // grade such as "K" throws NumberFormatException, which is logged, and the
                // petition title stays.
                int gradei = Integer.parseInt(grade);
                if (gradei < 6) {
                    title = "K-5 COURT WORKSHEET";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Centres on x 306. A title 180 points wide gives 306 - 90 = 216.
            int titleX = (306 - (fontMetrics.stringWidth(title) / 2));
            g2d.drawString(title, titleX, 235);
            // The underline sits 5 points below the title baseline. Its ends at 222 and 395 are
            // fixed whichever title was chosen.
            g2d.drawLine(222, 240, 395, 240);

            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();

            // Each value is drawn 2 points above its label's baseline at x 150, so it sits on the
            // rule.
            g2d.drawString("CHILD'S NAME   ______________________________________________________________________", 60, 270);
            g2d.drawString(name, 150, 268);
            // Grade, age, DOB, race and sex share baseline 300. Each value starts between 25 and
            // 90 points after its label's x, and nothing measures it, so it must fit its short
            // rule.
            g2d.drawString("GRADE                ________", 60, 300);
            g2d.drawString(grade, 150, 298);
            g2d.drawString("AGE _______", 200, 300);
            g2d.drawString(age, 228, 298);
            g2d.drawString("DOB ____________", 280, 300);
            g2d.drawString(dob, 305, 298);
            g2d.drawString("RACE ______", 390, 300);
            g2d.drawString(race, 423, 298);
            g2d.drawString("SEX ______", 470, 300);
            g2d.drawString(sex, 498, 298);
            g2d.drawString("PARENTS' NAME    ____________________________________________________________________", 60, 330);
            g2d.drawString(parent, 150, 328);
            g2d.drawString("ADDRESS         _______________________________________________________________________", 60, 360);
            g2d.drawString(address, 150, 358);
            g2d.drawString("     _______________________________________________________________________", 120, 390);
            g2d.drawString(address2, 150, 388);

            // The absence count at x 223 and the date range at x 380 share the line at 420.
            g2d.drawString("# OF UNEXCUSED DAYS MISSED _____", 60, 420);

            g2d.drawString(absents, 223, 418);
            g2d.drawString("    BETWEEN WHAT DATES ___________________________", 240, 420);
            g2d.drawString(dates, 380, 418);

            // From here down, the rules are printed empty except for the date near the bottom.
            g2d.drawString("FIRST REFERRAL LETTER DATE  _______________________________________________________", 60, 450);

            g2d.drawString("SECOND REFERRAL LETTER DATE _____________________________________________________", 60, 480);

            g2d.drawString("HEARING HELD ___________________________", 60, 510);
            g2d.drawString("TEEN COURT REFERRAL ____________________", 290, 510);

            g2d.drawString("T.CT. COMPLETION __________________________________________________________________", 60, 540);
            g2d.drawString("T.CT. CANCELLATION _______________________", 60, 570);
            g2d.drawString("# OF ADD'L ABSENCES _________________", 315, 570);

            g2d.drawString("PETITION TO JUV.CT. _______________________", 60, 600);
            g2d.drawString(" \"TRUE COPY\" ATTACHED?( )", 315, 600);

            g2d.drawString("COMMENTS ________________________________________________________________________", 60, 630);

            g2d.drawString("___________________________________________________________________________________", 60, 660);
            // Two signature rules share baseline 690, captioned 10 points lower at 700.
            g2d.drawString("______________________________________                            __________________________________", 60, 690);
            g2d.drawString("Truancy Officer                                                                            TASC Director", 60, 700);
            // The date value sits on its own rule at 718, with its caption at 730.
            g2d.drawString("_________________________________", 60, 720);
            g2d.drawString(date, 65, 718);
            g2d.drawString("Date", 60, 730);

            g2d.setFont(Font10);

            // The footer at 750 stays inside the clip, which ends at 792.
            g2d.drawString("WEBSTER TASC 25", 60, 750);

            return Printable.PAGE_EXISTS;
        }

        /**
         * Turns "a/b/c" into "c-a-b" using the first three slash tokens. Shorter input raises
         * NoSuchElementException, which is caught, and the string is returned unchanged.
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
         * Returns the current time plus three seconds as weekday, month name, day and year in the
         * default locale. It is only used to measure dateX.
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
