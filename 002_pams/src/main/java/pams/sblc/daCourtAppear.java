/*
 * Prints a one-page notice-to-appear letter to a student's parent as soon as an instance is
 * constructed. The constructor copies its string arguments into fields, wraps the inner Printable
 * in a one-page Book using the default page format and sends it to the default printer job. The
 * Printable draws fixed letter text at hard-coded coordinates and overlays the stored values onto
 * its blank lines. Printing failures are printed and do not escape the constructor.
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

public class daCourtAppear
{
  int pageCount;
  int rowCount = 0;
  int r = 0;
  boolean printFlag = false;
  public static final int maxRowCount = 1;
  private Font Font14b = new Font("helvetica",Font.BOLD,14);
  private Font Font12b = new Font("helvetica",Font.BOLD,11);
  private Font Font10 = new Font("helvetica",Font.PLAIN,10);
  private Font Font10b = new Font("helvetica",Font.BOLD,10);
  private Font Font8 = new Font("helvetica",Font.PLAIN,8);
  private Font Font8b = new Font("helvetica",Font.BOLD,8);
  private Font Font7b = new Font("helvetica",Font.BOLD,7);
  private Font Font12 = new Font("helvetica",Font.PLAIN,12);
  private Font Font6b= new Font("helvetica",Font.BOLD,6);
  private Font Font6 = new Font("helvetica",Font.PLAIN,6);

  private manualReader manualLoader = new manualReader();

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
  String truancyName;
  String truancy;

  /**
   * drawString throws on a null string, so parent, address, address2, date, name, absents, truancy
   * and truancyName must be non-null for the page to render; the other arguments are stored but
   * not drawn.
   */
  public daCourtAppear(String date, String school, String name, String absents, String grade, String age, String dob, String race, String sex, String address, String address2, String phone, String workPhone, String parent, String truancyName, String truancy)
  {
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
     this.truancy = truancy;
     this.address2 = address2;
     this.truancyName = truancyName;

     PrinterJob printJob = PrinterJob.getPrinterJob();
     Book book = new Book();
     pageCount = 1;
     // Book.append with pageCount 1 adds a single page, so the job asks the Printable only for
     // page index 0.
     book.append(new Document(), printJob.defaultPage(), pageCount);
     printJob.setPageable(book);
     try
     {
      // The job prints without showing a print dialog; any exception is printed and construction
      // still completes.
      printJob.print();
     }
     catch(Exception PrintException)
     {
      PrintException.printStackTrace();
     }
  }

  /**********************************************
   * Prints the notice to appear page
   *********************************************/

  private class Document implements Printable
  {
     int thisPage = -1;
     int lastPage = -1;

     Document()
     {
     }

     public int print(Graphics g, PageFormat pageFormat, int page)
     {
        // thisPage advances only when the page index moves forward, so repeated calls for the same
        // page count once. It starts at -1 and becomes 0 on the first call.
        if(lastPage<page) thisPage++;
        lastPage = page;

        Graphics2D g2d = (Graphics2D)g;
        // Clips drawing to a 612 by 762 point area whose top left corner is 30 points in from each
        // edge.
        g2d.setClip(30,30,612,762);
        g2d.setFont(Font6);
        g2d.setPaint(Color.black);

        String curDate = currentSystemDate();
        FontMetrics fontMetrics = g2d.getFontMetrics();
        double dateX = 612 - (fontMetrics.stringWidth(curDate)+9);
        double menuX = 612 - (fontMetrics.stringWidth("daCourtAppear")+9);

        g2d.setFont(Font14b);
        fontMetrics = g2d.getFontMetrics();
        // Centers the title on x = 306, half of 612; a title 150 points wide starts at 231.
        int titleX = 306 - (fontMetrics.stringWidth("NOTICE TO APPEAR")/2);
        g2d.drawString("NOTICE TO APPEAR",titleX,235);
        g2d.drawLine(225,240,385,240);

        g2d.setFont(Font10);
        fontMetrics = g2d.getFontMetrics();
        // Despite its name, x is the baseline y coordinate. It starts at 280 and steps 15 between
        // lines and 30 or 60 between blocks.
        int x = 280;
        g2d.drawString(parent,60,x);
        x = x + 15;
        g2d.drawString(address,60,x);
        x = x + 15;
        g2d.drawString(address2,60,x);
        x = x + 60;
        g2d.drawString("Date:  ___________",60,x);
        // Fill-in values are drawn 2 points above the line's baseline so they sit on the
        // underscores of the blank.
        g2d.drawString(date,90,x-2);
        x = x + 30;
        g2d.drawString("Regarding Minor Child: ________________________________________________________________",60,x);
        g2d.drawString(name,170,x-2);
        x = x + 30;
        g2d.drawString("It is necessary for you to report to ______________________________________ for a formal hearing",60,x);
        x = x + 15;
        g2d.drawString("concerning the minor child listed above on ____________________ at ________________ because he/she",60,x);
        x = x + 15;
        g2d.drawString("was referred to the Truancy Center by school officals for _______ unexcused absences and/or _______ tardies.",60,x);
        // absents and truancy share the sentence's baseline and are placed at fixed x positions
        // over its two blanks.
        g2d.drawString(absents,325,x);
        g2d.drawString(truancy,510,x);
        g2d.setFont(Font10b);
        fontMetrics = g2d.getFontMetrics();
        x = x + 30;
        g2d.drawString("A parent and the student are required to attend this hearing.",60,x);
        // Underlines the bold sentence 2 points below its baseline.
        g2d.drawLine(60,x+2,350,x+2);
        g2d.setFont(Font10);
        fontMetrics = g2d.getFontMetrics();
        g2d.drawString("Your presence is necessary to prevent",355,x);
        x = x + 15;
        g2d.drawString("further judicial action that may result in fines and public services hours.  Student must be dressed in",60,x);
        x = x + 15;
        g2d.drawString("school uniform and be prepared to return to school following hearing.  Truancy counselor will give an",60,x);
        x = x + 15;
        g2d.drawString("excuse to return to school after hearing.  Student will need to attend school until time for hearing.  Your",60,x);
        x = x + 15;
        g2d.drawString("child is only excused for the exact time listed on the return to school form.  If you are unable to attend",60,x);
        x = x + 15;
        g2d.drawString("at the designated time, please contact the Truancy Center",60,x);
        g2d.setFont(Font10b);
        fontMetrics = g2d.getFontMetrics();
        g2d.drawString("(555-0100)",340,x);
        g2d.setFont(Font10);
        fontMetrics = g2d.getFontMetrics();
        g2d.drawString(" and reschedule the hearing. ",390,x);
        x = x + 15;
        g2d.drawString("Your contact person at the Truancy Center is __________________________.  Please request to speak",60,x);
        x = x + 15;
        g2d.drawString("to this person.",60,x);
        x = x + 30;
        g2d.drawString("Respectfully,",60,x);
        x = x + 15;
        g2d.drawString("__________________________________________",60,x);
        x = x + 15;
        g2d.drawString(truancyName,60,x);
        x = x + 15;
        g2d.drawString("TASC Director",60,x);
        x = x + 15;
        g2d.drawString("Office of the District Attorney",60,x);
        x = x + 30;
        g2d.drawString("EXAMPLE COUNTY OFFICE",60,x);

        // Returns 0, which is Printable.PAGE_EXISTS, for any index; the Book limits the job to one
        // page.
        return 0;
     }

     /**
      * Rewrites a slash-separated month/day/year string as year-month-day, so m/d/y becomes y-m-d.
      * With fewer than three tokens, nextToken throws, the message is printed and the input is
      * returned unchanged, because date is reassigned only after all three tokens are read. A null
      * input makes the tokenizer throw, and null is returned.
      */
     public String formatDate(String date)
     {
        String year;
        String mon;
        String day;
        try
        {
          StringTokenizer str = new StringTokenizer(date,"/");
          mon = str.nextToken();
          day = str.nextToken();
          year = str.nextToken();
          date = year + "-" + mon + "-" + day;
        }
        catch(Exception io)
        {
          System.out.println("Date formatted Correctly");
        }
        return date;
     }

     /**
      * Formats the moment three seconds from now as full weekday, month name, two-digit day and
      * four-digit year, in the default locale.
      */
     public String currentSystemDate()
     {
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
