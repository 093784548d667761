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

/**
 * Prints a one-page second truancy referral form for a single student; printing starts from the
 * constructor.
 */
public class daSecondLetter {


  int pageCount;
  int rowCount = 0;
  int r=0;
  boolean printFlag = false;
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
  * The middle flag is stored but the printed form does not change with it.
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

       // Always exactly one page; print never reports NO_SUCH_PAGE.
       pageCount = 1;
       book.append(new Document(), pj.defaultPage(), pageCount);
       pj.setPageable(book);

       try {
         pj.print();
       } catch (Exception PrintException) {
         PrintException.printStackTrace();
       }
 }

 private class Document implements Printable {
  int thisPage=-1, lastPage=-1;

  public int print(Graphics g, PageFormat pf, int page) {
    System.out.println("in second letter printing.");
    if (lastPage < page)
      thisPage += 1;
    lastPage = page;

  Graphics2D g2d = (Graphics2D)g;
  // The clip covers 612 by 762 units starting at (30,30) in page coordinates; the imageable origin
  // is not applied, so the fixed positions below are in absolute page units.
  g2d.setClip((int) 30,(int) 30,(int) 612,(int) 762);
// Date

  g2d.setFont( Font6 );
  g2d.setPaint( Color.black );
  String curDate = currentSystemDate();

  FontMetrics  fm = g2d.getFontMetrics();
  double x_Date = (612 - (fm.stringWidth( curDate ) + 9));
  double x_so = (612 - (fm.stringWidth( "daSecondLetter" ) + 9));

  g2d.setFont( Font14b );
  fm = g2d.getFontMetrics();
  // 306 is half of 612, so each heading is centered on a 612-unit-wide page, e.g. a 200-wide
  // string starts at 206.
  int x_name= (306 - fm.stringWidth("NORTHFIELD TRUANCY CENTER")/2);
  g2d.drawString("NORTHFIELD TRUANCY CENTER",(int)x_name,(int) 255);

  g2d.setFont( Font12b );
  fm = g2d.getFontMetrics();
  x_name= (306 - fm.stringWidth("SECOND TRUANCY REFERRAL")/2);
  g2d.drawString("SECOND TRUANCY REFERRAL",(int)x_name,(int) 340);
  g2d.drawLine((int) 222, (int) 345, (int) 395, (int) 345);

  g2d.setFont( Font12 );
  fm = g2d.getFontMetrics();
  // The spaces inside the string set the gap between the two checkbox labels, so changing them
  // moves the second box.
  x_name= (306 - fm.stringWidth("First Semester ( )                         Second Semester ( )")/2);
  g2d.drawString("First Semester ( )                         Second Semester ( )",(int)x_name,(int) 365);

  x_name= (306 - fm.stringWidth("APPROXIMATELY 6 OR MORE UNEXCUSED ABSENCES")/2);
  g2d.drawString("APPROXIMATELY 6 OR MORE UNEXCUSED ABSENCES",(int)x_name,(int) 395);
  x_name= (306 - fm.stringWidth("(REQUEST FOR TRUANCY HEARING)")/2);
  g2d.drawString("(REQUEST FOR TRUANCY HEARING)",(int)x_name,(int) 410);
  g2d.drawLine((int) 200, (int) 415, (int) 410, (int) 415);

  g2d.drawString("REFERRAL DATE   __________________________________________________________",(int) 60,(int)440);
  // Each value is drawn 2 units above its label's baseline so it sits on the underscore line;
  // labels use x=60 and values a fixed column.
  g2d.drawString(date,(int) 180, (int) 438);

  g2d.drawString("SCHOOL                 __________________________________________________________",(int) 60, (int) 470);
  g2d.drawString(school, (int)180, (int) 468);

  g2d.drawString("STUDENT               __________________________________________________________",(int) 60, (int) 500);
  g2d.drawString(name, (int) 180, (int) 498);

  g2d.drawString("GRADE                   ________",(int) 60,(int) 530);//gr
  g2d.drawString(grade, (int) 180, (int) 528);
  g2d.drawString("   AGE _______", (int) 210,(int) 530);//age
  g2d.drawString(age, (int) 253,(int) 528);
  g2d.drawString("DOB ____________", (int) 305,(int) 530);;//dob
  g2d.drawString(dob, (int) 333,(int) 528);
  g2d.drawString("RACE ______", (int) 415,(int) 530);;//race
  g2d.drawString(race, (int) 455,(int) 528);
  g2d.drawString("SEX _____", (int) 495,(int) 530);;//sex
  g2d.drawString(sex, (int) 525,(int) 528);

  g2d.drawString("HOME PHONE       ____________________",(int) 60,(int) 560);
  g2d.drawString(home, (int) 180, (int) 558);
  g2d.drawString("Alternative Phone ______________________",(int) 310,(int) 560);
  g2d.drawString(work, (int) 430, (int) 558);

  g2d.drawString("PARENT/GUARDIAN      ______________________________________________________",(int) 60, (int) 590);
  g2d.drawString(parent, (int) 200, (int) 588);

  g2d.drawString("Student Mailing Address  ______________________________________________________",(int) 60, (int) 620);//address
  g2d.drawString(address, (int) 200, (int) 618);//address

  g2d.drawString("  ____________________________________________________",(int) 190, (int) 650);
  g2d.drawString(address2, (int) 200, (int) 648);

  g2d.drawString(" **NUMBER OF UNEXCUSED ABSENCES ________________________",(int) 160, (int) 680);
  g2d.drawString(absents, (int) 415, (int) 678);

  g2d.setFont(Font10);
  g2d.drawString("NORTHFIELD TASC 25", (int) 60,  (int) 700);

      return 0;
    }//end print()

    /**
     * Turns "MM/dd/yyyy" into "yyyy-MM-dd", e.g. "09/05/2010" becomes "2010-09-05"; with fewer
     * than three parts the input is returned unchanged.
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
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "EEEE, MMMM dd, yyyy";
      String currdate=null;
      GregorianCalendar realDate = new GregorianCalendar();
      // The current date is taken 3 seconds ahead of the system clock, so a call just before
      // midnight yields the next day.
      realDate.add(GregorianCalendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format( realDate.getTime() );
      return currdate;
    }//end currentSystemDate()
  }//end inner class
}//end main class
