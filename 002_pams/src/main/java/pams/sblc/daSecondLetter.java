/*
 * Prints a single-page truancy referral form for one student on the default printer. The
 * constructor copies each student detail into a field, wraps one Document printable in a one-page
 * Book and starts the job at once, without a dialog. Document.print then draws fixed headings,
 * labelled blank lines and the field values at absolute coordinates. Each value is placed two
 * units above its line's baseline so it sits on the blank. The inner class also carries two date
 * helpers, formatDate and currentSystemDate.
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
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import pams.misc.manualReader;

public class daSecondLetter {


  int pageCount;
  int rowCount = 0;
  int r=0;
  boolean printFlag = false;
/**
 * One record per page; with pageCount fixed at 1, the form is always a single page.
 */
public static final int maxRowCount = 1;

//############################################  Font creation. ############################################
 private Font Font14b = new Font("helvetica", Font.BOLD, 14);
 private Font Font12b = new Font("helvetica", Font.BOLD, 11);
 private Font Font10 = new Font("helvetica", Font.PLAIN, 10);
 private Font Font10b = new Font("helvetica", Font.BOLD, 10);
 private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
 private Font Font8b = new Font("helvetica", Font.BOLD, 8);
 private Font Font7b = new Font("helvetica", Font.BOLD, 7);
 private Font Font12  = new Font("helvetica", Font.PLAIN, 12);
 private Font Font6b = new Font("helvetica", Font.BOLD, 6);
 private Font Font6 = new Font("helvetica", Font.PLAIN, 6);
 private manualReader manualLoader = new manualReader();

/**
 * These values are passed to drawString as they are, and Graphics.drawString throws
 * NullPointerException for a null string. Every field drawn on the form therefore needs a non-null
 * value.
 */
String school;
String name;
String grade;
String date;
String absents;
String address;
String address2;
String parent;
String home;
String work;
String dob;
String sex;
String race;
String age;
String schedType;
boolean middle = false;

 /**
  * The constructor both stores the values and prints. Print failures are logged with a stack trace
  * and not rethrown, so the caller cannot tell whether the form came out.
  */
 public daSecondLetter(String date, String name, String absents, String address, String address2, String parent, String school, String home, String work, String grade, String dob, String sex, String race, boolean middle, String age, String schedType) {
       this.name = name;
       this.address = address;
       this.address2 = address2;
       this.grade = grade;
       this.date = date;
       this.parent = parent;
       this.school = school;
       this.absents = absents;
       this.home = home;
       this.work = work;
       this.dob = dob;
       this.sex = sex;
       this.middle = middle;
       this.race = race;
       this.age = age;
       this.schedType = schedType;

       PrinterJob pj = PrinterJob.getPrinterJob();

       Book book = new Book();

       pageCount = 1;
       // The Book holds exactly one page, so the print system only asks Document for page index 0.
       book.append(new Document(), pj.defaultPage(), pageCount);
       pj.setPageable(book);

       try {
         pj.print();
       } catch (Exception PrintException) {
         PrintException.printStackTrace();
       }
 }

 private class Document implements Printable {
  /**
   * thisPage counts the distinct page indexes seen. It advances only when a higher index arrives,
   * so a repeated request for the same page leaves it unchanged.
   */
  int thisPage=-1, lastPage=-1;

  public int print(Graphics g, PageFormat pf, int page) {
    System.out.println("in second letter printing.");
    if (lastPage < page)
      thisPage += 1;
    lastPage = page;

  Graphics2D g2d = (Graphics2D)g;
  // Clips drawing to a 612 by 762 region inset 30 units from the corner. Headings are centered on
  // x = 306, half of that 612 width.
  g2d.setClip(30,30,612,762);
// Date

  g2d.setFont( Font6 );
  g2d.setPaint( Color.black );
  String curDate = currentSystemDate();

  FontMetrics  fm = g2d.getFontMetrics();
  double x_Date = (612 - (fm.stringWidth( curDate ) + 9));
  double x_so = (612 - (fm.stringWidth( "daSecondLetter" ) + 9));

  g2d.setFont( Font14b );
  fm = g2d.getFontMetrics();
  // Centering subtracts half the string's width from 306, so a heading 200 units wide starts at
  // 206.
  int x_name= (306 - fm.stringWidth("NORTHFIELD TRUANCY CENTER")/2);
  g2d.drawString("NORTHFIELD TRUANCY CENTER",x_name,255);

  g2d.setFont( Font12b );
  fm = g2d.getFontMetrics();
  x_name= (306 - fm.stringWidth("SECOND TRUANCY REFERRAL")/2);
  g2d.drawString("SECOND TRUANCY REFERRAL",x_name,340);
  g2d.drawLine(222, 345, 395, 345);

  g2d.setFont( Font12 );
  fm = g2d.getFontMetrics();
  x_name= (306 - fm.stringWidth("First Semester ( )                         Second Semester ( )")/2);
  g2d.drawString("First Semester ( )                         Second Semester ( )",x_name,365);

  x_name= (306 - fm.stringWidth("APPROXIMATELY 6 OR MORE UNEXCUSED ABSENCES")/2);
  g2d.drawString("APPROXIMATELY 6 OR MORE UNEXCUSED ABSENCES",x_name,395);
  x_name= (306 - fm.stringWidth("(REQUEST FOR TRUANCY HEARING)")/2);
  g2d.drawString("(REQUEST FOR TRUANCY HEARING)",x_name,410);
  g2d.drawLine(200, 415, 410, 415);

  // Each label line is drawn at one baseline and its value 2 units higher at a fixed x, so the
  // value lands on the underscores. Moving a label means moving its value's x and y to match.
  g2d.drawString("REFERRAL DATE   __________________________________________________________",60,440);
  g2d.drawString(date,180, 438);

  g2d.drawString("SCHOOL                 __________________________________________________________",60, 470);
  g2d.drawString(school, 180, 468);

  g2d.drawString("STUDENT               __________________________________________________________",60, 500);
  g2d.drawString(name, 180, 498);

  // Grade, age, date of birth, race and sex share one row at baseline 530, each value placed just
  // past its own label.
  g2d.drawString("GRADE                   ________",60,530);//gr
  g2d.drawString(grade, 180, 528);
  g2d.drawString("   AGE _______", 210,530);//age
  g2d.drawString(age, 253,528);
  g2d.drawString("DOB ____________", 305,530);;//dob
  g2d.drawString(dob, 333,528);
  g2d.drawString("RACE ______", 415,530);;//race
  g2d.drawString(race, 455,528);
  g2d.drawString("SEX _____", 495,530);;//sex
  g2d.drawString(sex, 525,528);

  g2d.drawString("HOME PHONE       ____________________",60,560);
  g2d.drawString(home, 180, 558);
  g2d.drawString("Alternative Phone ______________________",310,560);
  g2d.drawString(work, 430, 558);

  g2d.drawString("PARENT/GUARDIAN      ______________________________________________________",60, 590);
  g2d.drawString(parent, 200, 588);

  g2d.drawString("Student Mailing Address  ______________________________________________________",60, 620);//address
  g2d.drawString(address, 200, 618);//address

  // The second address line has no label and is indented to start under the first line's blank.
  g2d.drawString("  ____________________________________________________",190, 650);
  g2d.drawString(address2, 200, 648);

  g2d.drawString(" **NUMBER OF UNEXCUSED ABSENCES ________________________",160, 680);
  g2d.drawString(absents, 415, 678);

  g2d.setFont(Font10);
  g2d.drawString("NORTHFIELD TASC 25", 60,  700);

      // The result is 0, the value of Printable.PAGE_EXISTS, for every index. The one-page Book
      // keeps the print system from asking for any page past index 0.
      return 0;
    }//end print()

    /**
     * Turns a slash-separated month/day/year string into year-month-day with dashes, so mm/dd/yyyy
     * becomes yyyy-mm-dd; each part is kept as given, not padded. With fewer than three parts,
     * nextToken throws, a message is printed and the input is returned unchanged. Any parts after
     * the third are ignored.
     */
    public String formatDate(String date) {
        try {
            StringTokenizer t = new StringTokenizer( date, "/" );
            String mon = t.nextToken();
            String day = t.nextToken();
            String year = t.nextToken();

            date = year + "-" + mon + "-" + day;
        } catch (Exception io) {
            System.out.println("Date formatted Correctly");
        }
        return date;
    }


    //############################################  get the current system date  ############################################
    public String currentSystemDate() {
      // Formats the moment three seconds after now as full weekday, full month name, two-digit day
      // and four-digit year, in the default locale.
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "EEEE, MMMM dd, yyyy";
      String currdate=null;
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format( realDate.getTime() );
      return currdate;
    }//end currentSystemDate()
  }//end inner class
}//end main class
