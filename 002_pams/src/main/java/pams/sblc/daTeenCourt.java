/*
 * Prints a one-page teen court referral form for a single student straight to the default printer.
 * The constructor stores the details passed in, adds one Document printable to a one-page Book and
 * starts printing at once, logging any failure. Document.print picks the heading from the grade,
 * then draws labelled blank lines with each value set 2 units above its line. Comment lines and
 * two signature lines follow at the bottom. formatDate and currentSystemDate are helpers on the
 * inner class.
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

public class daTeenCourt {

  int pageCount;
  int rowCount = 0;
  int r = 0;
  boolean printFlag = false;
/**
 * One record per page; the Book below is built with a single page.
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
 * Form values are drawn as given. A null among those printed makes drawString throw
 * NullPointerException when the page is rendered.
 */
String school;
String name;
String grade;
String sidno;
String date;
String absents;
String age;
String dob;
String race;
String sex;
String address;
String address2;
String phone;
String workPhone;
String parent;

 /**
  * Storing the values and printing happen together in this constructor, and print exceptions are
  * only logged.
  */
 public daTeenCourt(String date, String school, String name, String absents, String grade, String age, String dob, String race, String sex, String address, String address2, String phone, String workPhone, String parent) {
    this.name = name;
    this.parent = parent;
    this.date = date;
    this.grade = grade;
    this.absents = absents;
    this.workPhone = workPhone;
    this.school = school;
    this.age = age;
    this.dob = dob;
    this.sidno = sidno;
    this.race = race;
    this.sex = sex;
    this.phone = phone;
    this.address = address;
    this.address2 = address2;

       PrinterJob pj = PrinterJob.getPrinterJob();

       Book book = new Book();

       pageCount = 1;
       // The job has a single page in the default page format, and no print dialog is shown.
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
   * thisPage moves on only when print receives a higher page index than last time, so repeated
   * calls for one page do not advance it.
   */
  int thisPage=-1, lastPage=-1;

  public int print(Graphics g, PageFormat pf, int page) {
    if (lastPage < page)
      thisPage += 1;
    lastPage = page;

  Graphics2D g2d = (Graphics2D)g;
  // Restricts drawing to a 612 by 762 area inset 30 units. Centered headings use x = 306, half of
  // that width.
  g2d.setClip(30,30,612,762);
// Date

  g2d.setFont( Font6 );
  g2d.setPaint( Color.black );
  String curDate = currentSystemDate();

  FontMetrics  fm = g2d.getFontMetrics();
  double x_Date = (612 - (fm.stringWidth( curDate ) + 9));
  double x_so = (612 - (fm.stringWidth( "daTeenCourt" ) + 9));

  g2d.setFont( Font14b );
  fm = g2d.getFontMetrics();
  String title = "REFERRAL TO TEEN COURT";
  // A grade that parses to a number below 6, such as "4", gets the K-5 heading, while "9" keeps
  // the teen court heading. A grade that is not a plain integer, such as "K" or " 5" with a
  // leading space, throws NumberFormatException. That exception is logged and the default heading
  // is kept.
  try {
    int gradei = Integer.parseInt(grade);
    if (gradei < 6)
      title = "K-5 Referral";
  } catch (Exception e) {
    e.printStackTrace();
  }
  // The heading starts at 306 minus half its width. The fixed underline from 210 to 400 does not
  // change with the heading's length.
  int  x_name= (306 - fm.stringWidth(title)/2);
  g2d.drawString(title,x_name,235);
  g2d.drawLine(210, 240, 400, 240);

  g2d.setFont( Font10 );
  fm = g2d.getFontMetrics();
  // Labels sit on baselines 30 units apart. Each value is drawn 2 units above its label's
  // baseline, at x 140 (250 for absences, whose label is longer), so it falls on the underscores.
  g2d.drawString("Date                   ____________________________________________________________________",60, 280);
  g2d.drawString(date, 140, 278);

  g2d.drawString("School                 ___________________________________________________________________",60,310);
  g2d.drawString(school, 140, 308);

  g2d.drawString("Student               ___________________________________________________________________",60,340);
  g2d.drawString(name, 140,338);

  g2d.drawString("Number of Unexcused Absences ______________________________________________________",60,370);
  g2d.drawString(absents, 250, 368);

  g2d.drawString("Grade                 ________",60,400);
  g2d.drawString(grade, 140, 398);

  // Age, date of birth, race and sex continue the grade row at baseline 400, each value just after
  // its label.
  g2d.drawString("Age _______", 200,400);
  g2d.drawString(age, 225,398);
  g2d.drawString("DOB ____________", 270,400);
  g2d.drawString(dob, 295,398);
  g2d.drawString("Race ______", 360,400);
  g2d.drawString(race, 390,398);
  g2d.drawString("Sex ________", 440,400);
  g2d.drawString(sex, 470,398);

  g2d.drawString("Student Address  __________________________________________________________________",60,430);
  g2d.drawString(address, 140, 428);
  g2d.drawString("      __________________________________________________________________",120, 460);
  g2d.drawString(address2, 140, 458);

  g2d.drawString("Home Phone       ____________________",60,490);
  g2d.drawString(phone, 140, 488);
  g2d.drawString("Work Phone _________________________",310,490);
  g2d.drawString(workPhone, 380, 488);


  g2d.drawString("Parent Name      ___________________________________________________________________",60, 520);
  g2d.drawString(parent, 140, 518);

  // The three comment lines and the two signature lines are left blank to be filled in by hand.
  g2d.drawString("Comments:  ",60,550);

  g2d.drawString("_______________________________________________________________________________",60, 580);

  g2d.drawString("_______________________________________________________________________________",60, 610);

  g2d.drawString("_______________________________________________________________________________",60, 640);

  g2d.drawString("__________________________________                             _______________________________",60, 670);
  g2d.drawString("Hearing Officer                                                                        TASC Director",60, 680);


  g2d.setFont(Font10);
  g2d.drawString("NORTHFIELD TASC 25", 60,  700);

      // Always 0, which equals Printable.PAGE_EXISTS; the one-page Book limits requests to index
      // 0.
      return 0;
    }//end print()

    /**
     * Rewrites month/day/year into year-month-day, so "mm/dd/yyyy" becomes "yyyy-mm-dd" with each
     * part kept as written. With fewer than three slash-separated parts, nextToken throws; the
     * exception is caught, a message printed and the original string returned.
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
      // Returns the moment three seconds from now as weekday, month name, day and year, spelled
      // out in the default locale.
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
