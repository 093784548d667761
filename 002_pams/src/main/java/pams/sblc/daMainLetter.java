/*
 * Prints a one-page letter to a parent or guardian about a student's unexcused absences, followed
 * by a notice on the school attendance law. The constructor copies its eight arguments into fields
 * and sends a one-page Book to the default printer straight away. The inner Document draws the
 * letter from top to bottom with a running baseline x that each line advances, so adding or
 * removing a line moves everything after it. School, name and absence count are laid over blank
 * rules in the fixed text.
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

public class daMainLetter {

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
    String truancyName;
    String parent;
    String address;
    String address2;

    /**
     * The argument order differs from the field order: school comes second and truancyName fifth.
     * Every string passed straight to drawString must be non-null.
     */
    public daMainLetter(String date, String school, String name, String absents, String truancyName, String parent, String address, String address2) {
        this.name = name;
        this.date = date;
        this.absents = absents;
        this.school = school;
        this.truancyName = truancyName;
        this.parent = parent;
        this.address = address;
        this.address2 = address2;
        // No print dialog is shown; the job uses the default printer and its default page format.
        PrinterJob printJob = PrinterJob.getPrinterJob();

        Book book = new Book();

        pageCount = 1;
        book.append(new Document(), printJob.defaultPage(), pageCount);

        printJob.setPageable(book);

        // Errors only reach standard error, so the caller cannot tell whether the letter printed.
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

            // thisPage counts distinct page indices. Repeat calls for the same index, which the
            // print system may make, leave it unchanged.
            if (lastPage < page) {
                thisPage += 1;
            }

            lastPage = page;

            Graphics2D g2d = (Graphics2D) g;
            // Coordinates are absolute points from the paper corner. The clip reaches y 792, so
            // the last line at 750 still fits.
            g2d.setClip(30, 30, 612, 762);

            g2d.setFont(Font6);
            g2d.setPaint(Color.black);

            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // dateX and menuX are positions 9 points in from x 612, measured in the 6-point font.
            double dateX = (612 - (fontMetrics.stringWidth(curDate) + 9));

            double menuX = (612 - (fontMetrics.stringWidth("daMainLetter") + 9));
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            int x = 240;

            g2d.drawString(parent, 60, x);
            x += 15;
            g2d.drawString(address, 60, x);
            x += 15;
            g2d.drawString(address2, 60, x);
            x += 60;
            g2d.drawString("Date:  ___________", 60, x);
            // Filled-in values are drawn 2 points above the rule's baseline so they sit on the
            // underline.
            g2d.drawString(date, 90, x - 2);
            x += 30;
            g2d.drawString("Dear Parent/Guardian", 60, x);
            x += 30;
            g2d.drawString("According to attendance records obtained from ______________________________________, your minor child, ", 60, x);
            // The school name is laid over the blank rule in the first body sentence, starting at
            // x 290.
            g2d.drawString(school, 290, x - 2);
            x += 15;
            // The name fills the rule at x 60 and the absence count fills the shorter rule at x
            // 325. Nothing measures these values, so their width must fit the rules.
            g2d.drawString("________________________________________ has ________ days of presumed unexcused absences this ", 60, x);
            g2d.drawString(name, 60, x - 2);
            g2d.drawString(absents, 325, x - 2);

            x += 15;
            g2d.drawString("grading period. If you have medical notes to substantiate all or some of the absences, please forward them to", 60, x);
            x += 15;
            g2d.drawString("the school.  Please note that schools can only excuse absences for personal illness, serious illness in the ", 60, x);
            x += 15;
            g2d.drawString("family, death in the family, religious holidays, and extenuating circumstances approved by the principal. ", 60, x);

            x += 15;
            g2d.drawString("All other absences are considered unexcused.  If you need to address an attendance issue, or you desire further ", 60, x);
            x += 15;
            g2d.drawString("clarification in this matter, please contact the attendance officer at your child's school.", 60, x);
            x += 30;
            g2d.drawString("Please monitor your child's attendance at school.  If your child continues to accumulate excessive unexcused", 60, x);
            x += 15;
            g2d.drawString("absences, this will necessitate further action by the Webster/Bossier Parish Truancy Assessment and Service ", 60, x);
            x += 15;
            g2d.drawString("Center.", 60, x);
            x += 30;
            g2d.drawString("__________________________________________", 60, x);

            x += 15;
            // truancyName is joined by string concatenation, so a null prints as the text "null"
            // instead of failing.
            g2d.drawString(truancyName + ", Truancy Center Director", 60, x);
            g2d.setFont(Font12b);
            fontMetrics = g2d.getFontMetrics();
            // Centres on x 306. A title 230 points wide gives 306 - 115 = 191.
            int titleX = (306 - (fontMetrics.stringWidth("*COMPULSORY SCHOOL ATTENDANCE LAW*") / 2));

            x += 30;
            g2d.drawString("*COMPULSORY SCHOOL ATTENDANCE LAW*", titleX, x);
            // The underline is 2 points below the title baseline of 615. Its ends at 190 and 420
            // are fixed and do not follow the title's width.
            g2d.drawLine(190, x + 2, 420, x + 2);
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            x += 15;
            // The statute paragraph continues the 15-point spacing from 630 to 720.
            g2d.drawString("In Compliance with Louisiana Revised Statue 17:221, it is the policy of the Webster Parish School System to ", 60, x);
            x += 15;
            g2d.drawString("require that a child from the seventh birthday to the eighteenth birthday attend a public or private school ", 60, x);
            x += 15;
            g2d.drawString("in regularly assigned classes during school hours or participate in an approved home study program.  Every ", 60, x);
            x += 15;
            g2d.drawString("parent, tutor, or other person responsible for sending a child to school \"shall also assure the attendance ", 60, x);
            x += 15;
            g2d.drawString("of such child in regularly assigned classes during regular school hours established by the school board.\"", 60, x);
            x += 15;
            g2d.drawString("**Any child below the age of seven(7), who is legally enrolled in school, is subject to The State Compulsory", 60, x);
            x += 15;
            g2d.drawString("School laws.  Kindergarten students, once registered, must comply with The Complusory School Attendance Law. ", 60, x);
            x += 30;
            // The footer lands at 750 after a 30-point gap, the last step of the running x.
            g2d.drawString("WEBSTER TASC 18", 60, x);

            return Printable.PAGE_EXISTS;
        }

        /**
         * Reorders "a/b/c" to "c-a-b" from the first three slash tokens. With fewer tokens, the
         * NoSuchElementException is caught and the input comes back as given.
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
         * default locale. print measures its width for dateX.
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
