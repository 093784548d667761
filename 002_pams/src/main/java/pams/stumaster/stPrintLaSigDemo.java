/*
 * Prints a one-page school demographic report card. The constructor copies the school's details
 * and three string arrays into fields, then builds and sends a print job, so creating the object
 * is what triggers printing. The inner Document painter reads those outer fields directly when the
 * print system calls it. It draws a fixed form of labels and blank lines, then overlays each value
 * at fixed coordinates. Its page counter, compared with the outer pageCount, decides when painting
 * stops, and every drawn field must be non-null because Graphics.drawString throws
 * NullPointerException for a null string.
 */
package pams.stumaster;

import java.awt.BasicStroke;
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
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * Holds the form values as package-private strings that the inner Document reads while painting,
 * so they must all be set before the print job starts.
 */
public class stPrintLaSigDemo {

    /**
     * pageCount is set to 1 by the constructor before the job is sent, and Document.print compares
     * its own page counter against it.
     */
    int pageCount, rowCount = 0;
    public static final int maxRowCount = 50;
    // Fonts
    private Font Font12 = new Font("helvetica", Font.BOLD, 12);
    /**
     * Bold 12 is used for the title, bold 10 for the date range, bold 8 for section headings,
     * plain 8 for form lines and values, and bold 6 for the timestamp and footer.
     */
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font8b = new Font("helvetica", Font.BOLD, 8);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    // Components
    private JTable table;
    /**
     * Header values for the top form block; year also goes into the title, and dateFrom appears
     * both under the title and on the DATE line.
     */
    String school, lunch, mob, prin, district, phone, grade, year, dateFrom, email, fax;
    String geAbs, geTar, seAbs, seTar, spAbs, spTar;
    String aIss, sIss, mIss, aOss, sOss, mOss;
    String aIse, sIse, mIse, aOse, sOse, mOse;
    String rcs, rcsM, rs, rsM, scs, scsM, hh, hhM;
    String stuPopGE, stuPopGEWhite, stuPopGEBlack, stuPopGEOther;
    String stuPopSE, stuPopSEWhite, stuPopSEBlack, stuPopSEOther;
    String facPopGE, facPopGECert, facPopGENonCert;
    String facPopSE, facPopSECert, facPopSENonCert;
    String excAut, excDD, excHI, excModMD, excNonCat, excOI, excSLD, excSPL;
    String excDB, excED, excMildMD, excSevMD, excMultD, excOHI, excTBI, excVI;
    String excTotal;
    String teamAdmin, teamSE1, teamSE2, teamOther1, teamOther2, teamOther3;
    String teamGE1, teamGE2, teamFam, teamOther4, teamOther5, teamOther6;
    
     /**
      * Preconditions: populationS needs at least 14 entries, excS at least 17 and teamS at least
      * 12, read by position in the order assigned below. A shorter array throws
      * ArrayIndexOutOfBoundsException before anything is printed, and a null array throws
      * NullPointerException.
      */
     public stPrintLaSigDemo(String school, String lunch, String mob, String[] populationS, String[] excS,
            String[] teamS, String prin, String district, String phone, String grade, String year, String dateFrom,
            String fax, String email) {
        
        this.school = school;
        this.lunch = lunch;
        this.mob = mob;
        
        // Indexes 0-3 are general-education students (total, White, African American, Other) and
        // 4-7 are the same for special education. Indexes 8-10 and 11-13 are the general and
        // special faculty totals with their certified and non-certified counts.
        this.stuPopGE = populationS[0];
        this.stuPopGEWhite = populationS[1];
        this.stuPopGEBlack = populationS[2];
        this.stuPopGEOther = populationS[3];    
        this.stuPopSE = populationS[4];
        this.stuPopSEWhite = populationS[5];
        this.stuPopSEBlack = populationS[6];
        this.stuPopSEOther = populationS[7]; 
        this.facPopGE = populationS[8];
        this.facPopGECert = populationS[9];
        this.facPopGENonCert = populationS[10];
        this.facPopSE = populationS[11];
        this.facPopSECert = populationS[12];
        this.facPopSENonCert = populationS[13];
        
        // Indexes 0-7 fill the left exceptionality column and 8-15 the right column, while index
        // 16 goes on the Total line at the bottom of the left column.
        this.excAut = excS[0];
        this.excDD = excS[1];
        this.excHI = excS[2];
        this.excModMD = excS[3];
        this.excNonCat = excS[4];
        this.excOI = excS[5];
        this.excSLD = excS[6];
        this.excSPL = excS[7];
        this.excDB = excS[8];
        this.excED = excS[9];
        this.excMildMD = excS[10];
        this.excSevMD = excS[11];
        this.excMultD = excS[12];
        this.excOHI = excS[13];
        this.excTBI = excS[14];
        this.excVI = excS[15];
        this.excTotal =excS[16];
       
        // Indexes 0-5 fill the left team column (administrator, two special educators, three
        // others). Indexes 6-11 fill the right column (two general educators, a family member,
        // three others).
        this.teamAdmin = teamS[0];
        this.teamSE1 = teamS[1];
        this.teamSE2 = teamS[2];
        this.teamOther1 = teamS[3];
        this.teamOther2 = teamS[4];  
        this.teamOther3 = teamS[5];
        this.teamGE1 = teamS[6];
        this.teamGE2 = teamS[7];
        this.teamFam = teamS[8];
        this.teamOther4 = teamS[9];
        this.teamOther5 = teamS[10];
        this.teamOther6 = teamS[11];
        
        this.prin = prin;
        this.district = district;
        this.phone = phone;
        this.grade = grade;
        this.year = year;
        this.dateFrom = dateFrom;
        this.email = email;
        this.fax = fax;
      
        // No print dialog is shown, so the job goes straight to the printer the PrinterJob was
        // created for, using that job's default page format.
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Book book = new Book();
        try {
            rowCount = table.getRowCount();
        } catch (Exception e) {
            System.out.println(e);
        }
        // the report always fits on a single page
        pageCount = 1;
        // The painter is a fresh inner Document, so it sees this object's fields, including
        // pageCount, which is assigned just before this call.
        book.append(new Document(), printJob.defaultPage(), pageCount);
        printJob.setPageable(book);
        // A printing failure is reported only through the stack trace, and the constructor still
        // returns normally.
        try {
            printJob.print();
        } catch (Exception PrintException) {
            PrintException.printStackTrace();
        }
    }
    // inner class Document
    private class Document implements Printable {

        /**
         * thisPage counts the distinct page indexes seen so far, and lastPage remembers the
         * previous index. Repeated calls for the same page, which the print system may make,
         * therefore do not advance the counter.
         */
        int thisPage = -1;
        int lastPage = -1;
        JTable table;

        Document() {
        }

        @Override
        public int print(Graphics g, PageFormat pageFormat, int page) {
            // Trace for the single page: the first call gets page 0 and lastPage -1 is below it,
            // so thisPage becomes 0. That is below pageCount 1, so PAGE_EXISTS is returned. A
            // second call for page 0 leaves thisPage at 0 and repaints the same form.
            if (lastPage < page) {
                thisPage++;
            }
            lastPage = page;
            Graphics2D g2d = (Graphics2D) g;
            // Translating to the imageable origin makes every coordinate below relative to the
            // printable area, so x 0 and y 0 sit at the margins rather than the paper edge.
            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

            g2d.setStroke(new BasicStroke(1.0f));
            double positionY = 54;
            g2d.setFont(Font6);
            g2d.setPaint(Color.red);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-aligns the timestamp: subtracting its width plus 9 from the imageable width
            // leaves its right end 9 units inside the right margin, on baseline 9.
            double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate, (int) dateX, 9);
            g2d.setFont(Font12);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            // Centers the title at half the imageable width minus half the string width, where the
            // int width is halved with integer division. For a width of 468 and a string 201 wide,
            // 234 - 100 gives x 134.
            double titleX = pageFormat.getImageableWidth() / 2.0
                    - fontMetrics.stringWidth("School Site Demographic Report Card " + year) / 2;
            g2d.drawString("School Site Demographic Report Card " + year, (int) titleX, 18);
            g2d.setFont(Font10);
            g2d.setPaint(Color.red);
            fontMetrics = g2d.getFontMetrics();
            double titleX3 = pageFormat.getImageableWidth() / 2.0
                    - fontMetrics.stringWidth("( " + dateFrom + " )") / 2;
            // The date range is centered the same way, with its baseline at 28 so it sits under
            // the title at 18.
            g2d.drawString("( " + dateFrom + " )", (int) titleX3, 28);
            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();
            String ADD_LINE = "School Site Demographic Reporting Card by Brightvale - Software that Empowers Educators.";
            // The footer baseline is 5 units above the bottom of the imageable area, flush with
            // the left margin.
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.setPaint(Color.black);
            int linePosition = 40;
            int counter = 0;
            int pageBreak = 0;
            if (thisPage >= 1) {
                counter = maxRowCount * thisPage;
            }
            // Header rows use baselines 50, 60, 70 and 80. Each value is drawn at an x a little
            // right of its label's start so that it lands on that label's underscores.
            linePosition = linePosition + 10;
            g2d.drawString("DISTRICT ____________________________________", 10, linePosition);
            g2d.drawString(district,70, linePosition);
            g2d.drawString("SCHOOL NAME ___________________________________________", 230, linePosition);
            g2d.drawString(school, 300, linePosition);
            g2d.drawString("PRINCIPAL ______________________________________________", 10, linePosition + 10);
            g2d.drawString(prin,70, linePosition +10);
            g2d.drawString("GRADE LEVELS _____________________________", 280, linePosition + 10);
            g2d.drawString(grade, 350, linePosition + 10);
            g2d.drawString("PHONE ______________________ ", 10, linePosition + 20);
            g2d.drawString(phone, 50, linePosition + 20);
            g2d.drawString("FAX  _______________________", 180, linePosition + 20);
            g2d.drawString(fax, 210, linePosition + 20);
            g2d.drawString("EMAIL ______________________________", 310, linePosition + 20);
            g2d.drawString(email, 340, linePosition + 20);
            g2d.drawString("SITE LIAISON __________________________________________________________", 10, linePosition + 30);
            g2d.drawString("DATE ________________________", 340, linePosition + 30);
            g2d.drawString(dateFrom, 370, linePosition + 30);
           
            // Section starts are cumulative: linePosition becomes 110 for the population block,
            // then 230, 350 and 430 after the later jumps. Rows inside a block are 10 units apart.
            linePosition = linePosition + 60;
            g2d.setFont(Font8b);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString("TOTAL STUDENT POPULATION", 10, linePosition);
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString("#  _______  GENERAL EDUCATION", 10, linePosition + 10);
            g2d.drawString("#  _______  White", 10, linePosition + 20);
            g2d.drawString("#  _______  African American", 10, linePosition + 30);
            g2d.drawString("#  _______  Other", 10, linePosition + 40);

            // Values are drawn at x 20, over the blank that follows the '#' at x 10. Nothing is
            // measured or clipped, so a long value runs into the label text.
            g2d.drawString(stuPopGE, 20, linePosition + 10);
            g2d.drawString(stuPopGEWhite, 20, linePosition + 20);
            g2d.drawString(stuPopGEBlack, 20, linePosition + 30);
            g2d.drawString(stuPopGEOther, 20, linePosition + 40);


            g2d.drawString("#  _______  SPECIAL EDUCATION", 10, linePosition + 60);
            g2d.drawString("#  _______  White", 10, linePosition + 70);
            g2d.drawString("#  _______  African American", 10, linePosition + 80);
            g2d.drawString("#  _______  Other", 10, linePosition + 90);
            
            
            g2d.drawString(stuPopSE, 20, linePosition + 60);
            g2d.drawString(stuPopSEWhite, 20, linePosition + 70);
            g2d.drawString(stuPopSEBlack, 20, linePosition + 80);
            g2d.drawString(stuPopSEOther, 20, linePosition + 90);
            
            g2d.setFont(Font8b);
            fontMetrics = g2d.getFontMetrics();
            // The right-hand column repeats the layout at x 250, with values at 260, and shares
            // the same baselines as the left column.
            g2d.drawString("TOTAL FACULTY POPULATION", 250, linePosition);
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString("#  _______  GENERAL EDUCATION", 250, linePosition + 10);
            g2d.drawString("#  _______  Certified", 250, linePosition + 20);
            g2d.drawString("#  _______  Non Certified", 250, linePosition + 30);

            g2d.drawString(facPopGE, 260, linePosition + 10);
            g2d.drawString(facPopGECert, 260, linePosition + 20);
            g2d.drawString(facPopGENonCert, 260, linePosition + 30);
            
            g2d.drawString("#  _______  SPECIAL EDUCATION", 250, linePosition + 60);
            g2d.drawString("#  _______  Certified", 250, linePosition + 70);
            g2d.drawString("#  _______  Non Certified", 250, linePosition + 80);

            g2d.drawString(facPopSE, 260, linePosition + 60);
            g2d.drawString(facPopSECert, 260, linePosition + 70);
            g2d.drawString(facPopSENonCert, 260, linePosition + 80);
            
            linePosition = linePosition + 120;
            g2d.setFont(Font8b);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString("EXCEPTIONALITIES REPRESENTED", 10, linePosition);
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString("#  _______  Autism", 10, linePosition + 10);
            g2d.drawString("#  _______  Developmental Delay", 10, linePosition + 20);
            g2d.drawString("#  _______  Hearing Impairment", 10, linePosition + 30);
            g2d.drawString("#  _______  Moderate Mental Disability", 10, linePosition + 40);
            g2d.drawString("#  _______  Non-Categorical", 10, linePosition + 50);
            g2d.drawString("#  _______  Orthopedic Impairment", 10, linePosition + 60);
            g2d.drawString("#  _______  Specific Learning Disability", 10, linePosition + 70);
            g2d.drawString("#  _______  Speech/Language Impairment", 10, linePosition + 80);
            // Total takes row 90 only in the left column, so the left column has nine rows against
            // eight on the right.
            g2d.drawString("#  _______  Total", 10, linePosition + 90);

            
            g2d.drawString("#  _______  Deaf-blindness", 250, linePosition + 10);
            g2d.drawString("#  _______  Emotional Disturbance", 250, linePosition + 20);
            g2d.drawString("#  _______  Mild Mental Disability", 250, linePosition + 30);
            g2d.drawString("#  _______  Severe Profound Mental Disability", 250, linePosition + 40);
            g2d.drawString("#  _______  Multiple Disabilities", 250, linePosition + 50);
            g2d.drawString("#  _______  Other Health Impairment", 250, linePosition + 60);
            g2d.drawString("#  _______  Traumatic Brain Injury", 250, linePosition + 70);
            g2d.drawString("#  _______  Visual Impairment", 250, linePosition + 80);
            
            g2d.drawString(excAut, 20, linePosition + 10);
            g2d.drawString(excDD, 20, linePosition + 20);
            g2d.drawString(excHI, 20, linePosition + 30);
            g2d.drawString(excModMD, 20, linePosition + 40);
            g2d.drawString(excNonCat, 20, linePosition + 50);
            g2d.drawString(excOI, 20, linePosition + 60);
            g2d.drawString(excSLD, 20, linePosition + 70);
            g2d.drawString(excSPL, 20, linePosition + 80);
            g2d.drawString(excTotal, 20, linePosition + 90);
            
            g2d.drawString(excDB, 260,linePosition + 10);
            g2d.drawString(excED, 260, linePosition + 20);
            g2d.drawString(excMildMD, 260, linePosition + 30);
            g2d.drawString(excSevMD, 260, linePosition + 40);
            g2d.drawString(excMultD, 260, linePosition + 50);
            g2d.drawString(excOHI, 260, linePosition + 60);
            g2d.drawString(excTBI, 260, linePosition + 70);
            g2d.drawString(excVI, 260, linePosition + 80);
            linePosition = linePosition + 120;
            
            g2d.setFont(Font8b);
            fontMetrics = g2d.getFontMetrics();
            g2d.drawString("SCHOOL IMPROVEMENT TEAM", 10, linePosition);
            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();
            // Team members get longer blanks than the count rows because names are written onto
            // them, again starting 10 units right of the line's start.
            g2d.drawString("  _______________________________  Administrator", 10, linePosition + 10);
            g2d.drawString("  _______________________________  Special Educator", 10, linePosition + 20);
            g2d.drawString("  _______________________________  Special Educator", 10, linePosition + 30);
            g2d.drawString("  _______________________________  Other", 10, linePosition + 40);
            g2d.drawString("  _______________________________  Other", 10, linePosition + 50);
            g2d.drawString("  _______________________________  Other", 10, linePosition + 60);  
            
            g2d.drawString(teamAdmin, 20, linePosition + 10);
            g2d.drawString(teamSE1, 20, linePosition + 20);
            g2d.drawString(teamSE2, 20, linePosition + 30);
            g2d.drawString(teamOther1, 20, linePosition + 40);
            g2d.drawString(teamOther2, 20, linePosition + 50);
            g2d.drawString(teamOther3, 20, linePosition + 60);
            
            g2d.drawString("  _______________________________  General Educator", 250, linePosition + 10);
            g2d.drawString("  _______________________________  General Educator", 250, linePosition + 20);
            g2d.drawString("  _______________________________  Family Member", 250, linePosition + 30);
            g2d.drawString("  _______________________________  Other", 250, linePosition + 40);
            g2d.drawString("  _______________________________  Other", 250, linePosition + 50);
            g2d.drawString("  _______________________________  Other", 250, linePosition + 60);
            
            g2d.drawString(teamGE1, 260, linePosition + 10);
            g2d.drawString(teamGE2, 260, linePosition + 20);
            g2d.drawString(teamFam, 260, linePosition +30);
            g2d.drawString(teamOther4, 260, linePosition + 40);
            g2d.drawString(teamOther5, 260, linePosition + 50);
            g2d.drawString(teamOther6, 260, linePosition +60); 
            
            // The last block moves to 430, giving the lunch and mobility lines baselines 440 and
            // 460. The lunch value is printed as given, and the percent sign comes only from the
            // label.
            linePosition = linePosition + 80;
            g2d.drawString("   _______  % Receiving Free & Reduced Lunch", 10, linePosition + 10);
            g2d.drawString("   _______  Mobility Rate", 10, linePosition + 30);
            g2d.drawString(lunch, 20, linePosition + 10);
            g2d.drawString(mob, 20, linePosition + 30);
    
            linePosition = linePosition + 60;
            
             // All drawing happens before this check. When the counter reaches pageCount, for
             // example thisPage 1 against pageCount 1, NO_SUCH_PAGE tells the print system the
             // page does not exist and this call's drawing is not printed.
             if (thisPage >= pageCount) {
                return NO_SUCH_PAGE;
            } else {
                return PAGE_EXISTS;
            }
        }

        /**
         * Formats one instant with two patterns: MM/dd/yyyy, and a 12-hour hh:mm:ss with no AM/PM
         * marker. Because the time pattern carries its own leading and trailing spaces, the joined
         * result has two spaces between date and time and one at the end.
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

            GregorianCalendar realDate = new GregorianCalendar();    // realDate is the current date 
            // The clock is moved 3 seconds ahead before formatting, so 03:15:07 prints as
            // 03:15:10. Near a boundary the calendar carries into the next minute, hour or day,
            // and the date part follows.
            realDate.add(GregorianCalendar.SECOND, 3);
            dateform.applyPattern(dateformat);    //initialise the format object for the date
            currdate = dateform.format((realDate.getTime()));  // format a date from the Date object
            timeform.applyPattern(timeformat);    //initialise the format object for the time
            currtime = timeform.format((realDate.getTime()));  // format a time from the Date object
            repdate = currdate + " " + currtime;
            return repdate;
        }
    }
}
