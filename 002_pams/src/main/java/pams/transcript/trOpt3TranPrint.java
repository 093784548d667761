/*
 * Prints a one-page options-program transcript sheet, starting the print job from the constructor.
 * The constructor copies the student and school details into fields, wraps the inner Document
 * printable in a one-page Book and calls PrinterJob.print(), which calls Document.print back to
 * draw the page. Document.print lays out, at fixed point coordinates, centred headings, a student
 * box, a school box, certification text with blank check lines, skill-certification and
 * accomplishment boxes, a signature block and a footer. The code fills in name, birth date, age,
 * sex, race, school, district, address, city, zip and phone. The birth date is reformatted by
 * formatDate, and the age decides whether the age-requirement line gets an X.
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

public class trOpt3TranPrint {


    int pageCount, row;
    int rowCount = 0;
    int r = 0;
    boolean printFlag = false;
    public static final int maxRowCount = 1;
    /**
     * Helvetica in eleven sizes and styles, with Font12b created at 11 points; Font9 carries the
     * filled-in student and school values.
     */
    private Font Font12I, Font12b, Font10, Font10b, Font9, Font8, Font8b, Font7b, Font7, Font6b, Font6;
    private manualReader manualLoader = new manualReader();
    /**
     * These text values are drawn onto the form, and drawString rejects null, so every field the
     * page draws must be non-null by the time print() runs.
     */
    String year, school, title, name, bdate, age, sex, race, sidno, dist, zip = "", city = "", add = "", phone = "";

    /**
     * Construction starts printing, so the fields are assigned before printJob.print(). bdate is
     * read as year-month-day joined by hyphens, and age must be a plain whole number for the age
     * mark.
     */
    public trOpt3TranPrint(String year, String school, String bdate, String age, String sex, String race, String sidno, String name, String dist, String add, String city, String phone, String zip) {
        Font12I = new Font("helvetica", Font.ITALIC, 12);
        Font12b = new Font("helvetica", Font.BOLD, 11);
        Font10 = new Font("helvetica", Font.PLAIN, 10);
        Font10b = new Font("helvetica", Font.BOLD, 10);
        Font9 = new Font("helvetica", Font.PLAIN, 9);
        Font8 = new Font("helvetica", Font.PLAIN, 8);
        Font8b = new Font("helvetica", Font.BOLD, 8);
        Font7b = new Font("helvetica", Font.BOLD, 7);
        Font7 = new Font("helvetica", Font.PLAIN, 7);
        Font6b = new Font("helvetica", Font.BOLD, 6);
        Font6 = new Font("helvetica", Font.PLAIN, 6);
        this.year = year;
        this.name = name;
        this.add = add;
        this.school = school;
        this.bdate = bdate;
        this.city = city;
        this.row = row;
        this.age = age;
        this.phone = phone;
        this.title = title;
        this.sex = sex;
        this.race = race;
        this.zip = zip;
        this.sidno = sidno;
        this.dist = dist;
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();
        Printable document = new Document();
        PageFormat pageFormat = printJob.defaultPage();
        pageCount = 1;
        // A one-page Book makes the job request only page index 0 from Document.
        book.append(document, pageFormat, pageCount);
        printJob.setPageable(book);


        // Print failures are only reported through a stack trace, and the caller is not told.
        try {
            printJob.print();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Draws the transcript page, reading the enclosing instance's fonts and fields directly.
     */
    private class Document implements Printable {

        int thisPage = -1;
        int lastPage = -1;

        Document() {
        }

        public int print(Graphics g, PageFormat pageFormat, int page) {
            // Because print() may be called several times for the same index, thisPage moves only
            // when a higher index arrives.
            if (lastPage < page) {
                thisPage++;
            }
            lastPage = page;

            Graphics2D g2d = (Graphics2D) g;
            // Drawing is clipped to a 612 by 762 point rectangle starting at (30, 30).
            g2d.setClip(30, 30, 612, 762);
            g2d.setFont(Font6);
            g2d.setPaint(Color.black);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            double dateX = 612 - (9 + fontMetrics.stringWidth(curDate));
            double menuX = 612 - (9 + fontMetrics.stringWidth("trOpt2TranPrint"));

            //Calculate the center point
            g2d.setFont(Font12I);
            fontMetrics = g2d.getFontMetrics();
            // Subtracting half the rendered width centres the title on x 306, and the result is
            // cast to int for drawString. For example, a title 200 points wide starts at x 206.
            double titleX = 306 - (fontMetrics.stringWidth("The Options Program Transcript") / 2);
            g2d.drawString("The Options Program Transcript", (int) titleX, 65);

            g2d.setFont(Font10b);
            fontMetrics = g2d.getFontMetrics();
            titleX = 306 - (fontMetrics.stringWidth("STATE OF LOUISIANA") / 2);
            g2d.drawString("STATE OF LOUISIANA", (int) titleX, 80);

            g2d.setFont(Font12b);
            fontMetrics = g2d.getFontMetrics();
            titleX = 306 - (fontMetrics.stringWidth("DEPARTMENT OF EDUCATION") / 2);
            g2d.drawString("DEPARTMENT OF EDUCATION", (int) titleX, 94);

            g2d.setFont(Font10b);
            fontMetrics = g2d.getFontMetrics();
            titleX = 306 - (fontMetrics.stringWidth("STATE-APPROVED SCHOOLS") / 2);
            g2d.drawString("STATE-APPROVED SCHOOLS", (int) titleX, 106);
            titleX = 306 - (fontMetrics.stringWidth("BATON ROUGE, LOUISIANA") / 2);
            g2d.drawString("BATON ROUGE, LOUISIANA", (int) titleX, 118);

            //Date Entered/Completed
            g2d.setFont(Font8b);
            // Two blank fill-in lines share baseline 130, just above the student box.
            g2d.drawString("Date Entered _____________________________", 30, 130);
            g2d.drawString("Date Completed ______________________________", 320, 130);


            //Student box and texts inside of it.

            g2d.drawRect(30, 140, 540, 50);
            // The student box spans x 30 to 570 and y 140 to 190, and rules at x 220, 350, 455,
            // 495 and 530 form six columns headed at baseline 148.
            g2d.setFont(Font7b);
            g2d.drawString("Name of Student", 90, 148);
            g2d.drawLine(220, 140, 220, 190);

            g2d.drawString("Skills Area", 265, 148);
            g2d.drawLine(350, 140, 350, 190);

            g2d.drawString("Date of Birth", 380, 148);
            g2d.drawString("(MM/DD/YYYY)", 375, 155);
            g2d.drawLine(455, 140, 455, 190);

            g2d.drawString("Age", 470, 148);
            g2d.drawLine(495, 140, 495, 190);

            g2d.drawString("Sex", 505, 148);
            g2d.drawLine(530, 140, 530, 190);

            g2d.drawString("Race", 540, 148);
            //info part 

            g2d.setFont(Font9);
            // Values sit inside their columns at baseline 168, and the Skills Area column gets no
            // value.
            g2d.drawString(name, 35, 168);
            // formatDate turns the stored year-month-day into month/day/year to match the heading
            // above, drawn 2 points lower than the other values.
            g2d.drawString(formatDate(bdate), 374, 170);
            g2d.drawString(age, 470, 168);
            g2d.drawString(sex, 508, 168);
            g2d.drawString(race, 545, 168);

            //2nd box



            g2d.drawRect(30, 205, 540, 50);
            // The school box runs from y 205 to 255, with columns split at x 180, 275, 415 and
            // 465.
            g2d.setFont(Font7b);
            g2d.drawString("Name of School", 35, 212);
            g2d.drawLine(180, 205, 180, 255);

            g2d.drawString("School District", 200, 212);
            g2d.drawLine(275, 205, 275, 255);


            g2d.drawString("Address", 325, 212);
            g2d.drawLine(415, 205, 415, 255);

            g2d.drawString("Zip", 430, 212);
            g2d.drawLine(465, 205, 465, 255);

            g2d.drawString("Telephone #", 500, 212);



            //info part 2 
            g2d.setFont(Font9);
            g2d.drawString(school, 35, 232);
            g2d.drawString(dist, 220, 232);
            g2d.drawString(add, 290, 232);
            g2d.drawString(city, 290, 242);
            g2d.drawString(zip, 420, 232);
            g2d.drawString(phone, 480, 232);


            //certification part
            g2d.setFont(Font7);
            // The certification statements are fixed text, and continuation lines keep the same x,
            // indented with leading spaces.
            g2d.drawString(" * I here by certify that this student participated in the State-approved options Program.", 45, 270);
            g2d.drawString(" * I also certify that the above student has met the requirements prescribed by the State Board of Elementary and Secondary Education for receipt of a", 45, 280);
            g2d.drawString("   Certification of Skills from a State-approved school and records are kept in accordance to district policy", 45, 290);
            g2d.drawString(" * Further, I certify that this student has completed coursework recognized by business and industry as leading to employment and leading to exiting high", 45, 300);
            g2d.drawString("   school with one or a combination of the following: ", 45, 310);

            //Certification box  
            g2d.drawRect(30, 320, 540, 110);

            // The certification box from y 320 to 430 holds a heading and six unmarked check
            // lines; the last two are indented to x 55, with "And/or" drawn between them at y 405.
            g2d.setFont(Font12I);
            g2d.drawString("CERTIFICATION", 35, 335);

            //info of box
            g2d.setFont(Font8);
            g2d.drawString("_____  Completed industry-based certification;", 35, 355);
            g2d.drawString("_____  Specified progress toward industry-based certification;", 35, 365);
            g2d.drawString("_____  Dual Enrollment(secondary or postsecondary) and/or \"banked\" articulated credit equivalent to two Carnegie credits per year.", 35, 375);
            g2d.drawString("_____  Locally developed skills training approved by a local Design Team, including: ", 35, 385);
            g2d.drawString("_____  Supervised work-based learning tied to students' career plan", 55, 395);
            g2d.drawString("_____  Completed sequence of courses in an area of concentration as defined by the Career Options Law.", 55, 415);




            g2d.setFont(Font8b);
            g2d.drawString("And/or", 240, 405);

            //Industry Based certification
            g2d.setFont(Font12b);
            fontMetrics = g2d.getFontMetrics();
            titleX = 306 - (fontMetrics.stringWidth("Skills Certification") / 2);
            g2d.drawString("Skills Certification", (int) titleX, 450);

            // The skills box from y 460 to 520 holds industry and local certification fill-in
            // lines, each followed by a note line.
            g2d.drawRect(30, 460, 540, 60);
            g2d.setFont(Font7);
            g2d.drawString("Industry-based certification___________________________________ Issuing agency______________________________ Date Issued__________________", 35, 472);
            g2d.drawString("(attach a copy of criteria and/or check lists of skills proficiences)", 35, 482);

            //Local certification

            g2d.drawString("Local certification__________________________________________ Issuing agency______________________________ Date Issued__________________", 35, 500);
            g2d.drawString("(attach a copy of criteria and/or check lists of skills proficiences)", 35, 508);

            //Two boxes
            g2d.drawRect(30, 535, 540, 110);

            // This box runs from y 535 to 645, and the rule at x 285 splits it into
            // accomplishments on the left and minimum requirements on the right.
            g2d.setFont(Font12I);
            g2d.drawString("ADDITIONAL ACCOMPLISHMENTS", 45, 555);



            g2d.setFont(Font8);
            g2d.drawString("_____  Awarded a Louisiana High School equivalency diploma(GED)", 35, 575);
            g2d.drawString("_____  Awarded a JAG Skill Certificate ", 35, 585);
            g2d.drawString("_____  Completed WorkKeys assessments", 35, 595);
            g2d.drawString("Scores", 95, 605);
            g2d.drawString("Reading for Information _________  Applied Math________", 35, 615);
            g2d.drawString("Locating Information ____________", 35, 625);

            g2d.drawLine(285, 535, 285, 645);

            g2d.setFont(Font12I);
            g2d.drawString("ADDITIONAL MINIMUM REQUIREMENTS", 305, 555);

            g2d.setFont(Font8);
            //X stands for check yes/no
            //if user enter age >= 16, it will be checked, otherwise it won't be.
            try {
                // An age of "17" draws X at (294, 574) over the blank of the "Age requirement"
                // line drawn next. "15" leaves the line empty, and so do "16.5", " 16" and null,
                // because parseInt throws on each of them.
                if (Integer.parseInt(age) >= 16) {
                    g2d.drawString("X", 294, 574);
                }
            } catch (NumberFormatException e) {
                // age is not a whole number, so the box stays unchecked
            }
            g2d.drawString("_____  Age requirement", 290, 575);

            // The code never marks the hours line.
            g2d.drawString("_____  Hours of instruction (equivalent of 2 Carnegie ", 290, 585);
            g2d.drawString("units per year in the program)", 315, 595);


            //blocks or boxes are from west to east.
            g2d.drawRect(30, 655, 540, 50);
            // The signature block runs from y 655 to 705, and the rule at 665 separates the
            // subscription line from three signature columns split at x 220 and 385.
            g2d.drawLine(30, 665, 570, 665);

            g2d.setFont(Font7b);
            // getCurrent's date ends with a space, so it runs straight into the comma before the
            // stored city.
            g2d.drawString("SUBCRIBED TO THIS   " + getCurrent() + ",  AT  " + city + ",  LOUISIANA", 35, 662);

            g2d.setFont(Font6);
            g2d.drawString("RECEIVED: ASSISTANT SUPERINTENDENT", 35, 671);
            g2d.drawString("OFFICE OF SCHOOL AND COMMUNITY SUPPORT", 35, 679);

            g2d.drawLine(220, 665, 220, 705);
            g2d.drawString("SIGNATURE OF OPTIONS SUPERVISOR", 245, 671);

            g2d.drawLine(385, 665, 385, 705);
            g2d.drawString("SIGNATURE OF SCHOOL PRINCIPAL", 405, 671);

            //footer
            g2d.setFont(Font7b);
            fontMetrics = g2d.getFontMetrics();
            // The footer is centred on x 306 at baseline 725.
            titleX = 306 - (fontMetrics.stringWidth("******SUBMIT TWO(2) COPIES PER STUDENT******") / 2);
            g2d.drawString("******SUBMIT TWO(2) COPIES PER STUDENT******", (int) titleX, 725);





            // Always PAGE_EXISTS, since the one-page Book only ever asks for index 0.
            return PAGE_EXISTS;
        }

        /**
         * Splits on hyphens as year, month and day and returns month/day/year, so "3-1-2" becomes
         * "1/2/3". With fewer than three tokens or a null input, a message is printed and the
         * input comes back unchanged; a null then reaches drawString, which rejects it.
         */
        public String formatDate(String date) {
            try {
                StringTokenizer tokenizer = new StringTokenizer(date, "-");
                String year = tokenizer.nextToken();
                String mon = tokenizer.nextToken();
                String day = tokenizer.nextToken();
                date = mon + "/" + day + "/" + year;
            } catch (Exception e) {
                System.out.println("Date formatted Correctly");
            }
            return date;
        }

        /**
         * Formats the current time in the default locale, with abbreviated weekday and month
         * names, an unpadded day and a trailing space.
         */
        private String getCurrent() {
            String repdate = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "EEE, MMM d, yyyy ";
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            return currdate;



        }               // end of getCurrent

        /**
         * Formats the time three seconds from now, with full weekday and month names and a
         * zero-padded day.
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
