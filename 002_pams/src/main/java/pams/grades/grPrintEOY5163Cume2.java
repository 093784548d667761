/*
 * Prints a page of student grade reports for rows of a Swing table, ten students to a letter-size
 * page in five rows of two columns. Either constructor stores its options and at once runs a print
 * job with this object as the Printable. For each slot, print first calls create_label_data, which
 * groups the student's grade or transcript records into course rows in completeTableV and copies
 * district, school and year into fields. Helpers then query through DataLink and leave dates,
 * demographics, codes, GPA and rank in shared instance fields, so each must run for the current
 * student before its values are drawn.
 */
package pams.grades;

import PamsCoreLib.misc.manReader;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import pams.misc.GetInstructionalDay;

/**
 * <p>Title:[grPrintEOY5163Cume2.java]</p>
 * <p>Description: Provides for the printing of cumulative transcripts from the gradebook.</p>
 * 
 */


public class grPrintEOY5163Cume2 implements Printable {
  /**
   * Source of the students to print. The drawing code reads column 1 as the grade, 2 the name, 3
   * the student number, 4 the value passed to get_gpa as the homeroom key, 6 the district, 7 the
   * school and 8 the year, each through toString.
   */
  private JTable jTable1;
  /**
   * Row index of the next student to print. Within one drawing call, the ten slots use this index
   * plus 0 to 9: even offsets go in the left column, odd offsets in the right. The call then
   * puts it back to where it started.
   */
  private int sidIndex;
  /**
   * Course row under construction in create_label_data: thirty slots where 4 is the course code, 5
   * the teacher, 9 the credit, 10 to 12 the semester and final marks, and 14 to 29 value-and-mark
   * pairs for P1 to P6, E1 and E2. The course loops in print reuse this same field to hold the row
   * being drawn.
   */
  private Vector rowV;
  private Statement stmt;
  /**
   * Finished course rows for the student last passed through create_label_data, in query order.
   * create_label_data swaps in a new vector on every call, and print only reads it.
   */
  private Vector completeTableV;
  /**
   * Counts the calls to print that asked for page 0; with caniprint it makes the first such call
   * draw nothing.
   */
  private int pageIndex = 0;
  /**
   * Cleared when pageIndex equals the requested page index, which stops the drawing for that call;
   * every page-0 call sets it back to true before returning.
   */
  private boolean caniprint = true;
  /**
   * Copied from the current table row by create_label_data. determine_credit_earned,
   * determine_instructional_days and get_displayType read these fields rather than parameters, so
   * they describe whichever student create_label_data saw last.
   */
  private String district,school,year;
  /**
   * Set only by determine_instructional_days, which rewrites the calendar's yyyy-mm-dd text as
   * mm/dd/yyyy.
   */
  private String startdate = "";
  private String enddate = "";
  /**
   * Handed to DataLink, the grGradeAssistant and every AtPopupGrayBox built in this class.
   */
  private Master master;
  /**
   * Set only by get_la_attendance; the vector holds the first row of atRptRowDataV read after
   * building the box.
   */
  private AtPopupGrayBox myAttendanceBox;
  private Vector myAttendanceBoxVector;
  /**
   * First and last name. create_label_data sets it from each grade record and get_demographics
   * then overwrites it from stu0001, so the summary gray box receives the get_demographics value.
   */
  private String fullname;
  /**
   * Set by determine_state: true for state MS, false for LA; any other state leaves the previous
   * value, true at start.
   */
  private boolean msSwitch = true;
  /**
   * Grade parsed in create_label_data from the table cell, 9 when the cell is not a number.
   */
  private int intGrade;
  /**
   * When true, determine_credit_earned ignores the partial-credit switch and takes the credit from
   * the final mark whenever one is present.
   */
  private boolean chkFinals;
  /**
   * Chooses what each grade cell shows: "Alphas" the letter mark, "Numeric" the totgp value unless
   * the mark sorts after "F", "Both" the mark followed by the value.
   */
  private String post;
  /**
   * Entry code and date, leave code and date, and a homeroom cut to six characters, set by
   * get_codes from the last stu0001 row it reads.
   */
  private String myEcode,myEdate,myLcode,myLdate,myHomeroom;
  /**
   * Per-student values read by print: begindate and enddate come from get_dates, the rest,
   * including ssn, fcode, edate, ldate, aytd and sthomeroom, from get_demographics.
   */
  private String begindate,birthDate,phone,motherName,fatherName,gender,ethnic,
                 address,city,state,zip,ssn,fcode,edate,ldate,aytd,sthomeroom;
  /**
   * Rebuilt in every summary section; the drawing reads its results through the static
   * AtPopupGrayBox.atRptRowDataV, not through this reference.
   */
  private AtPopupGrayBox myGrayBox;
  /**
   * First data row for the slot being drawn, or ten empty strings when no row came back.
   */
  private Vector myGrayBoxVector;
  /**
   * When true, each slot also prints the enrollment summary and the gray box counts below its
   * course list.
   */
  private boolean summary;
  /**
   * Stays null with the six-argument constructor. When set, create_label_data reads the transcpt
   * table for this school year instead of grades, and each slot header shows it in parentheses
   * after the table year.
   */
  private String myGrdYear = null;
  /**
   * Class rank and class size, set by get_gpa and printed on each slot's third line; "0" when no
   * stugpa row matches.
   */
  private String rank = "";
  private String numinclass = "";
  /**
   * Four-decimal pattern used by both GPA methods before they cut the text back to three decimals.
   */
  private DecimalFormat dFormat = new DecimalFormat("0.0000");
  // define data link class
  private DataLink dLink;
  /**
   * Supplies the "fail_code" list that get_demographics searches to turn a fail code into its
   * description.
   */
  private manReader manualLoader = new manReader();

  /**
   * Stores the options, then prints right away: the PrinterJob gets this object as its Printable,
   * and job.print runs the print calls before returning, with no print dialog. Any exception from
   * the job, a PrinterException included, is only printed. GradeYear switches the course source to
   * the transcpt table.
   */
  public grPrintEOY5163Cume2( JTable table, int startIndex, Master m, boolean finals,
                               String Post, boolean SUMMARY, String GradeYear) {
    jTable1 = table;
    sidIndex = startIndex;
    master = m;
    chkFinals = finals;
    post = Post;
    summary = SUMMARY;
    myGrdYear = GradeYear;
    // Starts empty so the field is never null before the first create_label_data call replaces it.
    completeTableV = new Vector();
    // Built before job.print, since every lookup during drawing goes through it.
    dLink = new DataLink(master);

    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable(this);
    try {
      job.print();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Same as the seven-argument form without a grade year: myGrdYear stays null, so
   * create_label_data reads the grades table. completeTableV stays null until the first
   * create_label_data call assigns it.
   */
  public grPrintEOY5163Cume2( JTable table, int startIndex, Master m, boolean finals,
                               String Post, boolean SUMMARY) {
    jTable1 = table;
    sidIndex = startIndex;
    master = m;
    chkFinals = finals;
    post = Post;
    summary = SUMMARY;
    dLink = new DataLink(master);

    // The job runs from here exactly as in the other constructor; the constructor only returns
    // after print has been called for the page.
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable(this);
    try {
      job.print();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Draws the single page of up to ten reports. Only page index 0 is reported as existing, so one
   * job prints one page. Slots take table rows sidIndex to sidIndex + 9 in order, left then right
   * across each row. A slot whose row is past the end of the table is left blank. Each slot
   * repeats the same lookups and layout from its own origin.
   */
  public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
    int rowShaded = 0, bookMark = 0;
    Color altColor = new Color(204, 255, 204);
    Color altColor1 = new Color(230, 255, 232);
    Color altColor2 = new Color(212, 208, 200);
    // Page index 0 is drawn; any higher index ends the job with NO_SUCH_PAGE.
    if(pi <= 0)
    {
      // The printing system may call print more than once for the same page index. On the first
      // call for page 0, pageIndex is still 0, so caniprint is cleared and nothing is drawn, yet
      // PAGE_EXISTS is still returned. Every later call finds pageIndex at 1 or more and draws.
      // Each call that draws returns sidIndex to its starting row, so a later call for page 0
      // draws the same ten table rows.
      if(pageIndex == pi) { caniprint = false; }
      if(caniprint)
      {

        // The clip covers 612 by 792 points, a US letter page at 72 points per inch, so text
        // placed below a baseline of 792 is cut off.
        Graphics2D g2 = (Graphics2D) g;
        g2.setClip(0,0,612,792);
        Color black = Color.black;
        g2.setPaint(black);
        // The eight-point font set here is replaced by the six-point thisFont4 before the first
        // text is drawn.
        Font thisFont = new Font("Arial", Font.PLAIN, 8);
        g2.setFont(thisFont);
        int x = 0;
        int y = 0;
        // Declared once for all ten slots. The grade cells are assigned only inside the post
        // branches, so if post is none of "Alphas", "Numeric" or "Both" they keep their starting
        // empty text for every course.
        String subject,teacher,s1,s2,f,cr,p1,p2,p3,p4,p5,p6,e1,e2,
               name,iDays,schoolName,abDays,homeroom,GPA;
        subject=teacher=s1=s2=f=cr=p1=p2=p3=p4=p5=p6=e1=e2=
        name=iDays=schoolName=abDays=homeroom=GPA="";
        Font thisFontBold = new Font("Arial", Font.BOLD, 10);
        Font thisFont3 = new Font("Arial", Font.PLAIN, 8);
        // Six-point font used for every line of the reports.
        Font thisFont4 = new Font("Arial", Font.PLAIN, 6);
        Font thisFont5 = new Font("Arial", Font.PLAIN, 5);
        // Baseline of the first row's header; the other rows start at 200, 340, 492 and 636.
        y = 50;

        // first row, left report
        if(sidIndex < jTable1.getRowCount())
        {
          // Rebuilds completeTableV and the district, school and year fields for this student
          // before anything is drawn, since the course loop below and several helpers read that
          // shared state.
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            create_label_data();
          }
          // The header values printed below (ssn, birthDate, phone, rank, numinclass and, with
          // summary on, fcode, edate, ldate, aytd and sthomeroom) are instance fields.
          // get_demographics clears its own before reading the student's row, and the GPA lookup
          // sets rank and numinclass for each student.
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          // Fills myEcode, myEdate, myLcode, myLdate and myHomeroom for this student from stu0001.
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          // Sets msSwitch from the state recorded for this row's district.
          determine_state(jTable1.getValueAt(sidIndex,6).toString().trim());
          g2.setFont(thisFont4);
          // The school name is looked up only here, for the first slot, with the district and
          // trimmed school cells; every later slot prints this same text.
          schoolName = grab_schoolname(jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString().trim());
          // Cut to 20 characters so it ends before the Year text at x = 115.
          if(schoolName.length() > 20)
            schoolName = schoolName.substring(0,20);
          g2.drawString(schoolName,25,y);
          // With a grade year set, the header names both the table year and the grade year, as
          // "Year  <table year>  (<grade year> grades)".
          if(myGrdYear != null) {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString()+"  (" + myGrdYear + " grades)",115,y);
          } else {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString(),115,y);
          }
          // get_dates must run before the range is drawn, because it sets the begindate and
          // enddate fields; when neither calendar lookup finds a row the previous student's dates
          // stay.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,190,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          // Names over 15 characters keep their first 15.
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,25,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),115,y);
          // Column 4 is passed as the stugpa homeroom key. The call also sets rank and numinclass,
          // printed two lines further down.
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
              jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          // get_gpa already returns three decimals, so only values of 10 or more are shortened:
          // "10.000" becomes "10.00".
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,190,y);

          // The cumulative GPA is a separate lookup keyed by year, district, school, student
          // number and grade; it comes back rounded to three decimals, while get_gpa's value is
          // truncated.
          String cmGpa = get_cume_gpa(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
            jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,1).toString());
          g2.drawString("CM GPA "+cmGpa,245,y);

          y+=8;
          // The student number is followed by the ssn value that get_demographics just set.
          g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim()+"  "+ssn,25,y);
          g2.drawString("Bdate "+birthDate,115,y);
          g2.drawString("Ph "+phone, 190,y);
          // Rank and class size from the get_gpa call above; both read "0" when no stugpa row
          // matched.
          g2.drawString("Rnk "+rank+" of "+numinclass, 245,y);
          y+=8;
          // Column headings P1 to P3, S1 and E1, then P4 to P6, S2 and E2, then F and Cr, each 15
          // points apart from x = 115.
          g2.setFont(thisFont4);
          g2.drawString("Subject",25,y);
          g2.drawString("Teacher",75,y);
          g2.drawString("P1",115,y);
          g2.drawString("P2",130,y);
          g2.drawString("P3",145,y);
          g2.drawString("S1",160,y);
          g2.drawString("E1",175,y);
          g2.drawString("P4",190,y);
          g2.drawString("P5",205,y);
          g2.drawString("P6",220,y);
          g2.drawString("S2",235,y);
          g2.drawString("E2",250,y);
          g2.drawString("F",265,y);
          g2.drawString("Cr",280,y);
          // Rule under the headings, then the first course six points lower: with the header at
          // 50, headings sit at 74, the rule at 77 and the first course at 83.
          y+=3;
          g2.drawLine(25,y,290,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // Sum of the credit column for this student, printed under the last course line.
            float totalCredits = 0;
            for(int i=0;i<completeTableV.size();i++)
            {
              // Each element of completeTableV is one course and period as grouped by
              // create_label_data.
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              // Subjects over 11 characters keep the first six and the last four joined by a
              // space, so "ALGEBRA1HONORS" becomes "ALGEBR NORS", again 11 characters.
              if(subject.length() > 11)
              {
                subject = subject.substring(0,6)+" "+subject.substring((subject.length()-4),subject.length());
              }
              g2.drawString(subject,25,y);
              teacher = String.valueOf(rowV.elementAt(5)).trim();
              // String.valueOf turns a null teacher into the text "null", which is blanked here;
              // names are then cut to nine characters.
              if(teacher.equals("null"))
                teacher="";
              if(teacher.length() > 9)
                teacher = teacher.substring(0,9);
              g2.drawString(teacher,75,y);

              // Alphas reads only mark slots: 10, 11 and 12 for S1, S2 and F, the odd slots 15 to
              // 25 for P1 to P6, and 27 and 29 for E1 and E2.
              if(post.equals("Alphas"))
              {
                s1 = String.valueOf(rowV.elementAt(10)).trim();
                s2 = String.valueOf(rowV.elementAt(11)).trim();
                f = String.valueOf(rowV.elementAt(12)).trim();
                p1 = String.valueOf(rowV.elementAt(15)).trim();
                p2 = String.valueOf(rowV.elementAt(17)).trim();
                p3 = String.valueOf(rowV.elementAt(19)).trim();
                p4 = String.valueOf(rowV.elementAt(21)).trim();
                p5 = String.valueOf(rowV.elementAt(23)).trim();
                p6 = String.valueOf(rowV.elementAt(25)).trim();
                e1 = String.valueOf(rowV.elementAt(27)).trim();
                e2 = String.valueOf(rowV.elementAt(29)).trim();
              }
              // Marks are single upper-case letters, so "A" through "F" print the value stored
              // beside them in the row, while a later letter such as "P" prints itself. An
              // unfilled slot holds " ", which trims to empty, sorts before "F" and so prints its
              // equally blank value.
              if(post.equals("Numeric"))
              {
                // use the numeric grade unless the alpha grade sorts after "F"
                if(rowV.elementAt(10).toString().trim().compareTo("F") <= 0)
                  s1 = String.valueOf(rowV.elementAt(6)).trim();
                else
                  s1 = String.valueOf(rowV.elementAt(10)).trim();

                if(rowV.elementAt(11).toString().trim().compareTo("F") <= 0)
                  s2 = String.valueOf(rowV.elementAt(7)).trim();
                else
                  s2 = String.valueOf(rowV.elementAt(11)).trim();

                if(rowV.elementAt(12).toString().trim().compareTo("F") <= 0)
                  f = String.valueOf(rowV.elementAt(8)).trim();
                else
                  f = String.valueOf(rowV.elementAt(12)).trim();

                if(rowV.elementAt(15).toString().trim().compareTo("F") <= 0)
                  p1 = String.valueOf(rowV.elementAt(14)).trim();
                else
                  p1 = String.valueOf(rowV.elementAt(15)).trim();

                if(rowV.elementAt(17).toString().trim().compareTo("F") <= 0)
                  p2 = String.valueOf(rowV.elementAt(16)).trim();
                else
                  p2 = String.valueOf(rowV.elementAt(17)).trim();

                if(rowV.elementAt(19).toString().trim().compareTo("F") <= 0)
                  p3 = String.valueOf(rowV.elementAt(18)).trim();
                else
                  p3 = String.valueOf(rowV.elementAt(19)).trim();

                if(rowV.elementAt(21).toString().trim().compareTo("F") <= 0)
                  p4 = String.valueOf(rowV.elementAt(20)).trim();
                else
                  p4 = String.valueOf(rowV.elementAt(21)).trim();

                if(rowV.elementAt(23).toString().trim().compareTo("F") <= 0)
                  p5 = String.valueOf(rowV.elementAt(22)).trim();
                else
                  p5 = String.valueOf(rowV.elementAt(23)).trim();

                if(rowV.elementAt(25).toString().trim().compareTo("F") <= 0)
                  p6 = String.valueOf(rowV.elementAt(24)).trim();
                else
                  p6 = String.valueOf(rowV.elementAt(25)).trim();

                if(rowV.elementAt(27).toString().trim().compareTo("F") <= 0)
                  e1 = String.valueOf(rowV.elementAt(26)).trim();
                else
                  e1 = String.valueOf(rowV.elementAt(27)).trim();

                if(rowV.elementAt(29).toString().trim().compareTo("F") <= 0)
                  e2 = String.valueOf(rowV.elementAt(28)).trim();
                else
                  e2 = String.valueOf(rowV.elementAt(29)).trim();
              }

              // Both prints the mark directly followed by the value, so mark "B" with value "85"
              // shows "B85"; an unfilled pair is two trimmed spaces and prints empty.
              if(post.equals("Both"))
              {
                  s1 = String.valueOf(rowV.elementAt(10)).trim() +
                     String.valueOf(rowV.elementAt(6)).trim();
                   s2 = String.valueOf(rowV.elementAt(11)).trim() +
                        String.valueOf(rowV.elementAt(7)).trim();
                   f = String.valueOf(rowV.elementAt(12)).trim() +
                           String.valueOf(rowV.elementAt(8)).trim();
                   p1 = String.valueOf(rowV.elementAt(15)).trim() +
                           String.valueOf(rowV.elementAt(14)).trim();
                   p2 = String.valueOf(rowV.elementAt(17)).trim() +
                           String.valueOf(rowV.elementAt(16)).trim();
                   p3 = String.valueOf(rowV.elementAt(19)).trim() +
                           String.valueOf(rowV.elementAt(18)).trim();
                   p4 = String.valueOf(rowV.elementAt(21)).trim() +
                           String.valueOf(rowV.elementAt(20)).trim();
                   p5 = String.valueOf(rowV.elementAt(23)).trim() +
                           String.valueOf(rowV.elementAt(22)).trim();
                   p6 = String.valueOf(rowV.elementAt(25)).trim() +
                           String.valueOf(rowV.elementAt(24)).trim();
                   e1 = String.valueOf(rowV.elementAt(27)).trim() +
                           String.valueOf(rowV.elementAt(26)).trim();
                   e2 = String.valueOf(rowV.elementAt(29)).trim() +
                           String.valueOf(rowV.elementAt(28)).trim();
              }
              // A value stored from a null database column arrives as the text "null" and is
              // printed blank.
              if(p1.equals("null"))
                p1 = "";
              g2.drawString(p1,115,y);
              if(p2.equals("null"))
                p2 = "";
              g2.drawString(p2,130,y);
              if(p3.equals("null"))
                p3 = "";
              g2.drawString(p3,145,y);
              if(s1.equals("null"))
                s1 = "";
              g2.drawString(s1,160,y);
              if(e1.equals("null"))
                e1 = "";
              g2.drawString(e1,175,y);
              if(p4.equals("null"))
                p4 = "";
              g2.drawString(p4,190,y);
              if(p5.equals("null"))
                p5 = "";
              g2.drawString(p5,205,y);
              if(p6.equals("null"))
                p6 = "";
              g2.drawString(p6,220,y);
              if(s2.equals("null"))
                s2 = "";
              g2.drawString(s2,235,y);
              if(e2.equals("null"))
                e2 = "";
              g2.drawString(e2,250,y);
              if(f.equals("null"))
                f = "";
              g2.drawString(f,265,y);
              // The credit in slot 9 is blanked when it is "null" or "NC". A blank credit from
              // create_label_data is " ", which trims to empty, so it also adds nothing to the
              // total.
              cr = String.valueOf(rowV.elementAt(9)).trim();
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,280,y);
              // Credits are summed as floats: 1.0, 0.5 and 0.5 give a printed total of "2.0".
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            // The total is drawn on the line after the last course, in the Cr column; with no
            // courses it reads "0.0" on the first course line.
            g2.drawString(String.valueOf(totalCredits), 280, y);
          }
          // The summary headings share the baseline of the credit total, which sits further right
          // at x = 280.
          if(summary)
          {
            g2.drawString("SBLC Code & Desc",25,y);
            g2.drawString("Edate",115,y);
            g2.drawString("Ldate",160,y);
            g2.drawString("AYTD",205,y);
            g2.drawString("HmRm",235,y);

            y+=3;
            g2.drawLine(25,y,285,y);
            y+=6;
            // fcode holds the fail-code description or "   Promoted" as set by get_demographics,
            // at most 27 characters.
            g2.drawString(fcode,25,y);
            g2.drawString(edate,115,y);
            g2.drawString(ldate,160,y);
            g2.drawString(aytd,205,y);
            g2.drawString(sthomeroom,235,y);

            // The gray box is asked for a one-element list holding "P".
            Vector vec = new Vector();
            vec.addElement("P");

            // The box is built for this student, with the name get_demographics set and the range
            // from get_dates; its data is then read from the static atRptRowDataV on
            // AtPopupGrayBox rather than through myGrayBox.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            // With no data row, a new list of ten empty strings stands in so the reads below find
            // elements 0 to 9.
            if (myGrayBoxVector.size() == 0) {
              for (int s =0;s<10;s++) {
                myGrayBoxVector.addElement("");
              }
            }
            // ensureCapacity reserves room but adds no elements, so the reads below depend on the
            // row itself holding at least ten entries.
            myGrayBoxVector.ensureCapacity(10);

            // Headings for the gray box counts, ten points apart from x = 125; element 1 of the
            // row is never printed.
            y+=7;
            g2.drawString("Name",25,y);
            g2.drawString("Year",95,y);
            g2.drawString("F", 125,y);
            g2.drawString("H", 135,y);
            g2.drawString("O", 145,y);
            g2.drawString("U", 155,y);
            g2.drawString("S", 165,y);
            g2.drawString("E", 175,y);
            g2.drawString("ND", 185,y);
            g2.drawString("OP", 195,y);

            y+=1;
            g2.drawLine(30,y,285,y);
            y+=5;

            // Element 0 is printed as is at x = 25, the year cell at 95, then elements 2 to 9
            // under F to OP, where the text "null" becomes a single space.
            g2.drawString(myGrayBoxVector.elementAt(0).toString(),25,y);
            g2.drawString((jTable1.getValueAt(sidIndex,8).toString()).trim(),95,y);
            String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
            if(ff.equals("null")) ff = " ";
            g2.drawString(ff, 125,y);
            String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
            if(hh.equals("null")) hh = " ";
            g2.drawString(hh, 135,y);
            String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
            if(oo.equals("null")) oo = " ";
            g2.drawString(oo, 145,y);
            String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
            if(uu.equals("null")) uu = " ";
            g2.drawString(uu, 155,y);
            String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
            if(ss.equals("null")) ss = " ";
            g2.drawString(ss, 165,y);
            String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
            if(ee.equals("null")) ee = " ";
            g2.drawString(ee, 175,y);
            String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
            if(nd.equals("null")) nd = " ";
            g2.drawString(nd, 185,y);
            String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
            if(op.equals("null")) op = " ";
            g2.drawString(op, 195,y);
          }
        }

        // first row, right report
        y = 50;
        // Second slot: the right-hand report of the first row, for the next table row; the
        // baseline returns to 50 so both reports share a top line.
        sidIndex++;
        // When this row is past the table's end the slot stays blank, yet the later increments
        // still run, so the closing subtraction of nine restores the starting row in every case.
        if(sidIndex < jTable1.getRowCount())
        {
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // Replaces completeTableV and the district, school and year fields with this student's
            // values; the left report's course rows are discarded once drawn.
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          // Right-hand slots skip determine_state and the school-name lookup, so msSwitch keeps
          // the value from the left slot of the same row.
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          // Prints the school name fetched for the first slot, already cut to 20 characters. Every
          // x position in a right slot is the left slot's plus 295, so 25 becomes 320 and 115
          // becomes 410.
          g2.drawString(schoolName,320,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString()+"  (" + myGrdYear + " grades)",410,y);
          } else {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString(),410,y);
          }
          // Reloads begindate and enddate for this student's year, district and school before the
          // range is drawn at x = 485.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,485,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,320,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),410,y);
          // This row's homeroom cell is the stugpa key; rank and numinclass from this call print
          // two lines down at x = 540.
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,485,y);

          // CM GPA sits 55 points right of CU GPA, in the same column where rank appears two lines
          // below.
          String cmGpa = get_cume_gpa(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
            jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,1).toString());
          g2.drawString("CM GPA "+cmGpa,540,y);

          y+=8;
          g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim()+"  "+ssn,320,y);
          g2.drawString("Bdate "+birthDate,410,y);
          g2.drawString("Ph "+phone, 485,y);
          g2.drawString("Rnk "+rank+" of "+numinclass, 540,y);
          y+=8;
          g2.setFont(thisFont4);
          g2.drawString("Subject",320,y);
          g2.drawString("Teacher",370,y);
          g2.drawString("P1",410,y);
          g2.drawString("P2",425,y);
          g2.drawString("P3",440,y);
          g2.drawString("S1",455,y);
          g2.drawString("E1",470,y);
          g2.drawString("P4",485,y);
          g2.drawString("P5",500,y);
          g2.drawString("P6",515,y);
          g2.drawString("S2",530,y);
          g2.drawString("E2",545,y);
          g2.drawString("F",560,y);
          g2.drawString("Cr",575,y);
          y+=3;
          // The rule spans 320 to 585, 265 points, matching the left report's 25 to 290 on this
          // row.
          g2.drawLine(320,y,585,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // The credit total restarts at zero for this student.
            float totalCredits = 0;
            for(int i=0;i<completeTableV.size();i++)
            {
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              if(subject.length() > 11)
              {
                // Same 11-character shortening as the left report: "INTRODUCTORYART", 15
                // characters, prints as "INTROD YART".
                subject = subject.substring(0,6)+" "+subject.substring((subject.length()-4),subject.length());
              }
              g2.drawString(subject,320,y);
              teacher = String.valueOf(rowV.elementAt(5)).trim();
              if(teacher == null)
                teacher="";
              // The teacher text is cut to nine characters before it is drawn at x = 370, ahead of
              // the P1 column at 410.
              if(teacher.length() > 9)
                teacher = teacher.substring(0,9);
              g2.drawString(teacher,370,y);

              if(post.equals("Alphas"))
              {
                s1 = String.valueOf(rowV.elementAt(10)).trim();
                s2 = String.valueOf(rowV.elementAt(11)).trim();
                f = String.valueOf(rowV.elementAt(12)).trim();
                p1 = String.valueOf(rowV.elementAt(15)).trim();
                p2 = String.valueOf(rowV.elementAt(17)).trim();
                p3 = String.valueOf(rowV.elementAt(19)).trim();
                p4 = String.valueOf(rowV.elementAt(21)).trim();
                p5 = String.valueOf(rowV.elementAt(23)).trim();
                p6 = String.valueOf(rowV.elementAt(25)).trim();
                e1 = String.valueOf(rowV.elementAt(27)).trim();
                e2 = String.valueOf(rowV.elementAt(29)).trim();
              }
              // Numeric in practice: a P2 mark "C" in slot 17 sorts before "F", so P2 prints the
              // slot-16 value, while a mark "I" sorts after "F" and prints itself.
              if(post.equals("Numeric"))
              {
                // use the numeric grade unless the alpha grade sorts after "F"
                if(rowV.elementAt(10).toString().trim().compareTo("F") <= 0)
                  s1 = String.valueOf(rowV.elementAt(6)).trim();
                else
                  s1 = String.valueOf(rowV.elementAt(10)).trim();

                if(rowV.elementAt(11).toString().trim().compareTo("F") <= 0)
                  s2 = String.valueOf(rowV.elementAt(7)).trim();
                else
                  s2 = String.valueOf(rowV.elementAt(11)).trim();

                if(rowV.elementAt(12).toString().trim().compareTo("F") <= 0)
                  f = String.valueOf(rowV.elementAt(8)).trim();
                else
                  f = String.valueOf(rowV.elementAt(12)).trim();

                if(rowV.elementAt(15).toString().trim().compareTo("F") <= 0)
                  p1 = String.valueOf(rowV.elementAt(14)).trim();
                else
                  p1 = String.valueOf(rowV.elementAt(15)).trim();

                if(rowV.elementAt(17).toString().trim().compareTo("F") <= 0)
                  p2 = String.valueOf(rowV.elementAt(16)).trim();
                else
                  p2 = String.valueOf(rowV.elementAt(17)).trim();

                if(rowV.elementAt(19).toString().trim().compareTo("F") <= 0)
                  p3 = String.valueOf(rowV.elementAt(18)).trim();
                else
                  p3 = String.valueOf(rowV.elementAt(19)).trim();

                if(rowV.elementAt(21).toString().trim().compareTo("F") <= 0)
                  p4 = String.valueOf(rowV.elementAt(20)).trim();
                else
                  p4 = String.valueOf(rowV.elementAt(21)).trim();

                if(rowV.elementAt(23).toString().trim().compareTo("F") <= 0)
                  p5 = String.valueOf(rowV.elementAt(22)).trim();
                else
                  p5 = String.valueOf(rowV.elementAt(23)).trim();

                if(rowV.elementAt(25).toString().trim().compareTo("F") <= 0)
                  p6 = String.valueOf(rowV.elementAt(24)).trim();
                else
                  p6 = String.valueOf(rowV.elementAt(25)).trim();

                if(rowV.elementAt(27).toString().trim().compareTo("F") <= 0)
                  e1 = String.valueOf(rowV.elementAt(26)).trim();
                else
                  e1 = String.valueOf(rowV.elementAt(27)).trim();

                if(rowV.elementAt(29).toString().trim().compareTo("F") <= 0)
                  e2 = String.valueOf(rowV.elementAt(28)).trim();
                else
                  e2 = String.valueOf(rowV.elementAt(29)).trim();
              }

              // Both under E1: mark "A" in slot 27 with value "92" in slot 26 prints "A92".
              if(post.equals("Both"))
              {
                  s1 = String.valueOf(rowV.elementAt(10)).trim() +
                     String.valueOf(rowV.elementAt(6)).trim();
                   s2 = String.valueOf(rowV.elementAt(11)).trim() +
                        String.valueOf(rowV.elementAt(7)).trim();
                   f = String.valueOf(rowV.elementAt(12)).trim() +
                           String.valueOf(rowV.elementAt(8)).trim();
                   p1 = String.valueOf(rowV.elementAt(15)).trim() +
                           String.valueOf(rowV.elementAt(14)).trim();
                   p2 = String.valueOf(rowV.elementAt(17)).trim() +
                           String.valueOf(rowV.elementAt(16)).trim();
                   p3 = String.valueOf(rowV.elementAt(19)).trim() +
                           String.valueOf(rowV.elementAt(18)).trim();
                   p4 = String.valueOf(rowV.elementAt(21)).trim() +
                           String.valueOf(rowV.elementAt(20)).trim();
                   p5 = String.valueOf(rowV.elementAt(23)).trim() +
                           String.valueOf(rowV.elementAt(22)).trim();
                   p6 = String.valueOf(rowV.elementAt(25)).trim() +
                           String.valueOf(rowV.elementAt(24)).trim();
                   e1 = String.valueOf(rowV.elementAt(27)).trim() +
                           String.valueOf(rowV.elementAt(26)).trim();
                   e2 = String.valueOf(rowV.elementAt(29)).trim() +
                           String.valueOf(rowV.elementAt(28)).trim();
              }
              if(p1.equals("null"))
                p1 = "";
              g2.drawString(p1,410,y);
              if(p2.equals("null"))
                p2 = "";
              g2.drawString(p2,425,y);
              if(p3.equals("null"))
                p3 = "";
              g2.drawString(p3,440,y);
              if(s1.equals("null"))
                s1 = "";
              g2.drawString(s1,455,y);
              if(e1.equals("null"))
                e1 = "";
              g2.drawString(e1,470,y);
              if(p4.equals("null"))
                p4 = "";
              g2.drawString(p4,485,y);
              if(p5.equals("null"))
                p5 = "";
              g2.drawString(p5,500,y);
              if(p6.equals("null"))
                p6 = "";
              g2.drawString(p6,515,y);
              if(s2.equals("null"))
                s2 = "";
              g2.drawString(s2,530,y);
              if(e2.equals("null"))
                e2 = "";
              g2.drawString(e2,545,y);
              if(f.equals("null"))
                f = "";
              g2.drawString(f,560,y);
              // A credit of "NC" or the text "null" prints blank and stays out of the total.
              cr = String.valueOf(rowV.elementAt(9)).trim();
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,575,y);
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            // For courses of 1.0 and 0.5 credit the total prints "1.5" at x = 575.
            g2.drawString(String.valueOf(totalCredits), 575, y);
          }
          // Summary block for the right report; edate, ldate, aytd and sthomeroom come from the
          // get_demographics call made for this table row.
          if(summary)
          {
            g2.drawString("SBLC Code & Desc",320,y);
            g2.drawString("Edate",410,y);
            g2.drawString("Ldate",455,y);
            g2.drawString("AYTD",500,y);
            g2.drawString("HmRm",530,y);

            y+=3;
            g2.drawLine(320,y,585,y);
            y+=6;
            g2.drawString(fcode,320,y);
            g2.drawString(edate,410,y);
            g2.drawString(ldate,455,y);
            g2.drawString(aytd,500,y);
            g2.drawString(sthomeroom,530,y);

            Vector vec = new Vector();
            vec.addElement("P");
            // This row's student number, grade and year go to the gray box with the range
            // get_dates just set and the district cell as the last argument.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            // Only the first row of the static atRptRowDataV is used; when it is empty the new
            // list made above is padded next.
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            if (myGrayBoxVector.size() == 0) {
              for (int s =0;s<10;s++) {
                myGrayBoxVector.addElement("");
              }
            }
            myGrayBoxVector.ensureCapacity(10);
            // Seven points below the summary values, the gray box headings run every ten points
            // from x = 420.
            y+=7;
            g2.drawString("Name",320,y);
            g2.drawString("Year",390,y);
            g2.drawString("F", 420,y);
            g2.drawString("H", 430,y);
            g2.drawString("O", 440,y);
            g2.drawString("U", 450,y);
            g2.drawString("S", 460,y);
            g2.drawString("E", 470,y);
            g2.drawString("ND", 480,y);
            g2.drawString("OP", 490,y);

            y++;
            g2.drawLine(320,y,585,y);
            y+=5;
            // Element 0 is printed without any length cut at x = 320, ahead of the year cell at
            // 390.
            g2.drawString(myGrayBoxVector.elementAt(0).toString(),320,y);
            g2.drawString((jTable1.getValueAt(sidIndex,8).toString()).trim(),390,y);
            String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
            if(ff.equals("null")) ff = " ";
            g2.drawString(ff, 420,y);
            String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
            if(hh.equals("null")) hh = " ";
            g2.drawString(hh, 430,y);
            String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
            if(oo.equals("null")) oo = " ";
            g2.drawString(oo, 440,y);
            String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
            if(uu.equals("null")) uu = " ";
            g2.drawString(uu, 450,y);
            String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
            if(ss.equals("null")) ss = " ";
            g2.drawString(ss, 460,y);
            String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
            if(ee.equals("null")) ee = " ";
            g2.drawString(ee, 470,y);
            String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
            if(nd.equals("null")) nd = " ";
            g2.drawString(nd, 480,y);
            String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
            if(op.equals("null")) op = " ";
            g2.drawString(op, 490,y);
          }
        }

        // second row, left report
        y = 200;
        // Third slot: left report of the second row, 150 points below the first row's top.
        sidIndex++;
        // Table rows are consumed in order, so the left column shows the start row plus 0, 2, 4, 6
        // and 8 and the right column plus 1, 3, 5, 7 and 9.
        if(sidIndex < jTable1.getRowCount())
        {
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // The courses for this student replace the ones the previous slot printed.
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          // determine_state runs for each left slot with this row's trimmed district cell.
          determine_state(jTable1.getValueAt(sidIndex,6).toString().trim());
          g2.setFont(thisFont4);
          // No lookup here: schoolName still holds the first slot's text, so after the first slot
          // this cut changes nothing.
          if(schoolName.length() > 20)
            schoolName = schoolName.substring(0,20);
          g2.drawString(schoolName,25,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString()+"  (" + myGrdYear + " grades)",115,y);
          } else {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString(),115,y);
          }

          // begindate and enddate are refreshed for this student before the range is drawn at x =
          // 190.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,190,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,25,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),115,y);
          // A student with no stugpa row prints "CU GPA 0.000" and "Rnk 0 of 0".
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,190,y);

          // get_cume_gpa runs two queries of its own, one on switches and one on stugpa, for each
          // slot.
          String cmGpa = get_cume_gpa(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
            jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,1).toString());
          g2.drawString("CM GPA "+cmGpa,245,y);

          y+=8;
          g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim()+"  "+ssn,25,y);
          g2.drawString("Bdate "+birthDate,115,y);
          g2.drawString("Ph "+phone, 190,y);
          g2.drawString("Rnk "+rank+" of "+numinclass, 245,y);
          y+=8;
          g2.setFont(thisFont4);
          g2.drawString("Subject",25,y);
          g2.drawString("Teacher",75,y);
          g2.drawString("P1",115,y);
          g2.drawString("P2",130,y);
          g2.drawString("P3",145,y);
          g2.drawString("S1",160,y);
          g2.drawString("E1",175,y);
          g2.drawString("P4",190,y);
          g2.drawString("P5",205,y);
          g2.drawString("P6",220,y);
          g2.drawString("S2",235,y);
          g2.drawString("E2",250,y);
          g2.drawString("F",265,y);
          g2.drawString("Cr",280,y);
          y+=3;
          // With the header at 200 this rule sits at 227 and the first course prints at 233.
          g2.drawLine(25,y,285,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            for(int i=0;i<completeTableV.size();i++)
            {
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              // "COMPUTERSCIENCE2", 16 characters, would print as "COMPUT NCE2".
              if(subject.length() > 11)
              {
                subject = subject.substring(0,6)+" "+subject.substring((subject.length()-4),subject.length());
              }
              g2.drawString(subject,25,y);
              teacher = String.valueOf(rowV.elementAt(5)).trim();
              if(teacher == null)
                teacher="";
              if(teacher.length() > 9)
                teacher = teacher.substring(0,9);
              g2.drawString(teacher,75,y);

              if(post.equals("Alphas"))
              {
                s1 = String.valueOf(rowV.elementAt(10)).trim();
                s2 = String.valueOf(rowV.elementAt(11)).trim();
                f = String.valueOf(rowV.elementAt(12)).trim();
                p1 = String.valueOf(rowV.elementAt(15)).trim();
                p2 = String.valueOf(rowV.elementAt(17)).trim();
                p3 = String.valueOf(rowV.elementAt(19)).trim();
                p4 = String.valueOf(rowV.elementAt(21)).trim();
                p5 = String.valueOf(rowV.elementAt(23)).trim();
                p6 = String.valueOf(rowV.elementAt(25)).trim();
                e1 = String.valueOf(rowV.elementAt(27)).trim();
                e2 = String.valueOf(rowV.elementAt(29)).trim();
              }
              // Numeric for S1: a mark "D" in slot 10 prints the slot-6 value; a mark "W" would
              // print itself because it sorts after "F".
              if(post.equals("Numeric"))
              {
                // use the numeric grade unless the alpha grade sorts after "F"
                if(rowV.elementAt(10).toString().trim().compareTo("F") <= 0)
                  s1 = String.valueOf(rowV.elementAt(6)).trim();
                else
                  s1 = String.valueOf(rowV.elementAt(10)).trim();

                if(rowV.elementAt(11).toString().trim().compareTo("F") <= 0)
                  s2 = String.valueOf(rowV.elementAt(7)).trim();
                else
                  s2 = String.valueOf(rowV.elementAt(11)).trim();

                if(rowV.elementAt(12).toString().trim().compareTo("F") <= 0)
                  f = String.valueOf(rowV.elementAt(8)).trim();
                else
                  f = String.valueOf(rowV.elementAt(12)).trim();

                if(rowV.elementAt(15).toString().trim().compareTo("F") <= 0)
                  p1 = String.valueOf(rowV.elementAt(14)).trim();
                else
                  p1 = String.valueOf(rowV.elementAt(15)).trim();

                if(rowV.elementAt(17).toString().trim().compareTo("F") <= 0)
                  p2 = String.valueOf(rowV.elementAt(16)).trim();
                else
                  p2 = String.valueOf(rowV.elementAt(17)).trim();

                if(rowV.elementAt(19).toString().trim().compareTo("F") <= 0)
                  p3 = String.valueOf(rowV.elementAt(18)).trim();
                else
                  p3 = String.valueOf(rowV.elementAt(19)).trim();

                if(rowV.elementAt(21).toString().trim().compareTo("F") <= 0)
                  p4 = String.valueOf(rowV.elementAt(20)).trim();
                else
                  p4 = String.valueOf(rowV.elementAt(21)).trim();

                if(rowV.elementAt(23).toString().trim().compareTo("F") <= 0)
                  p5 = String.valueOf(rowV.elementAt(22)).trim();
                else
                  p5 = String.valueOf(rowV.elementAt(23)).trim();

                if(rowV.elementAt(25).toString().trim().compareTo("F") <= 0)
                  p6 = String.valueOf(rowV.elementAt(24)).trim();
                else
                  p6 = String.valueOf(rowV.elementAt(25)).trim();

                if(rowV.elementAt(27).toString().trim().compareTo("F") <= 0)
                  e1 = String.valueOf(rowV.elementAt(26)).trim();
                else
                  e1 = String.valueOf(rowV.elementAt(27)).trim();

                if(rowV.elementAt(29).toString().trim().compareTo("F") <= 0)
                  e2 = String.valueOf(rowV.elementAt(28)).trim();
                else
                  e2 = String.valueOf(rowV.elementAt(29)).trim();
              }

              // Both in the F column: mark "C" in slot 12 with value "74" in slot 8 gives "C74" at
              // x = 265.
              if(post.equals("Both"))
              {
                  s1 = String.valueOf(rowV.elementAt(10)).trim() +
                     String.valueOf(rowV.elementAt(6)).trim();
                   s2 = String.valueOf(rowV.elementAt(11)).trim() +
                        String.valueOf(rowV.elementAt(7)).trim();
                   f = String.valueOf(rowV.elementAt(12)).trim() +
                           String.valueOf(rowV.elementAt(8)).trim();
                   p1 = String.valueOf(rowV.elementAt(15)).trim() +
                           String.valueOf(rowV.elementAt(14)).trim();
                   p2 = String.valueOf(rowV.elementAt(17)).trim() +
                           String.valueOf(rowV.elementAt(16)).trim();
                   p3 = String.valueOf(rowV.elementAt(19)).trim() +
                           String.valueOf(rowV.elementAt(18)).trim();
                   p4 = String.valueOf(rowV.elementAt(21)).trim() +
                           String.valueOf(rowV.elementAt(20)).trim();
                   p5 = String.valueOf(rowV.elementAt(23)).trim() +
                           String.valueOf(rowV.elementAt(22)).trim();
                   p6 = String.valueOf(rowV.elementAt(25)).trim() +
                           String.valueOf(rowV.elementAt(24)).trim();
                   e1 = String.valueOf(rowV.elementAt(27)).trim() +
                           String.valueOf(rowV.elementAt(26)).trim();
                   e2 = String.valueOf(rowV.elementAt(29)).trim() +
                           String.valueOf(rowV.elementAt(28)).trim();
              }
              if(p1.equals("null"))
                p1 = "";
              g2.drawString(p1,115,y);
              if(p2.equals("null"))
                p2 = "";
              g2.drawString(p2,130,y);
              if(p3.equals("null"))
                p3 = "";
              g2.drawString(p3,145,y);
              if(s1.equals("null"))
                s1 = "";
              g2.drawString(s1,160,y);
              if(e1.equals("null"))
                e1 = "";
              g2.drawString(e1,175,y);
              if(p4.equals("null"))
                p4 = "";
              g2.drawString(p4,190,y);
              if(p5.equals("null"))
                p5 = "";
              g2.drawString(p5,205,y);
              if(p6.equals("null"))
                p6 = "";
              g2.drawString(p6,220,y);
              if(s2.equals("null"))
                s2 = "";
              g2.drawString(s2,235,y);
              if(e2.equals("null"))
                e2 = "";
              g2.drawString(e2,250,y);
              if(f.equals("null"))
                f = "";
              g2.drawString(f,265,y);
              cr = String.valueOf(rowV.elementAt(9)).trim();
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,280,y);
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            // Course lines are six points apart, so with ten courses the total lands at 233 + 60 =
            // 293.
            g2.drawString(String.valueOf(totalCredits), 280, y);
          }
          // With ten courses the summary headings share 293 with the total and the gray box values
          // end at 315, above the next row's header at 340.
          if(summary)
          {
            g2.drawString("SBLC Code & Desc",25,y);
            g2.drawString("Edate",115,y);
            g2.drawString("Ldate",160,y);
            g2.drawString("AYTD",205,y);
            g2.drawString("HmRm",235,y);

            y+=3;
            g2.drawLine(25,y,285,y);
            y+=6;
            g2.drawString(fcode,25,y);
            g2.drawString(edate,115,y);
            g2.drawString(ldate,160,y);
            g2.drawString(aytd,205,y);
            g2.drawString(sthomeroom,235,y);

            Vector vec = new Vector();
            vec.addElement("P");
            // A new AtPopupGrayBox replaces the previous slot's box in myGrayBox.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            if (myGrayBoxVector.size() == 0) {
              for (int s =0;s<10;s++) {
                myGrayBoxVector.addElement("");
              }
            }
            myGrayBoxVector.ensureCapacity(10);
            y+=7;
            g2.drawString("Name",25,y);
            g2.drawString("Year",95,y);
            g2.drawString("F", 125,y);
            g2.drawString("H", 135,y);
            g2.drawString("O", 145,y);
            g2.drawString("U", 155,y);
            g2.drawString("S", 165,y);
            g2.drawString("E", 175,y);
            g2.drawString("ND", 185,y);
            g2.drawString("OP", 195,y);

            y+=1;
            g2.drawLine(30,y,285,y);
            y+=5;

            // The gray box line gives element 0, the table year, then elements 2 to 9 under F, H,
            // O, U, S, E, ND and OP.
            g2.drawString(myGrayBoxVector.elementAt(0).toString(),25,y);
            g2.drawString((jTable1.getValueAt(sidIndex,8).toString()).trim(),95,y);
            String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
            if(ff.equals("null")) ff = " ";
            g2.drawString(ff, 125,y);
            String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
            if(hh.equals("null")) hh = " ";
            g2.drawString(hh, 135,y);
            String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
            if(oo.equals("null")) oo = " ";
            g2.drawString(oo, 145,y);
            String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
            if(uu.equals("null")) uu = " ";
            g2.drawString(uu, 155,y);
            String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
            if(ss.equals("null")) ss = " ";
            g2.drawString(ss, 165,y);
            String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
            if(ee.equals("null")) ee = " ";
            g2.drawString(ee, 175,y);
            String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
            if(nd.equals("null")) nd = " ";
            g2.drawString(nd, 185,y);
            String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
            if(op.equals("null")) op = " ";
            g2.drawString(op, 195,y);
          }
        }

        // second row, right report
        y = 200;
        // Fourth slot: right report of the second row, table row start plus 3.
        sidIndex++;
        // With fewer than four rows left from the start row, this and every later slot draws
        // nothing.
        if(sidIndex < jTable1.getRowCount())
        {
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            create_label_data();
          }
          // get_demographics clears ssn, birthdate, phone and the summary fields first, so a
          // student without a stu0001 row shows blanks rather than the previous slot's data.
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          // get_codes overwrites the my* fields with this student's last stu0001 row.
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          g2.drawString(schoolName,320,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString()+"  (" + myGrdYear + " grades)",410,y);
          } else {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString(),410,y);
          }

          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          // When neither calendar lookup finds a row for this student, the previous slot's range
          // is printed again.
          g2.drawString(begindate+" To "+enddate,485,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,320,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),410,y);
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          // The five-character cut leaves three-decimal values below 10 whole.
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,485,y);

          String cmGpa = get_cume_gpa(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
            jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,1).toString());
          g2.drawString("CM GPA "+cmGpa,540,y);

          y+=8;
          // ssn follows the student number after two spaces; it is empty when stssn is null or no
          // record was read.
          g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim()+"  "+ssn,320,y);
          g2.drawString("Bdate "+birthDate,410,y);
          g2.drawString("Ph "+phone, 485,y);
          g2.drawString("Rnk "+rank+" of "+numinclass, 540,y);
          y+=8;
          g2.setFont(thisFont4);
          g2.drawString("Subject",320,y);
          g2.drawString("Teacher",370,y);
          g2.drawString("P1",410,y);
          g2.drawString("P2",425,y);
          g2.drawString("P3",440,y);
          g2.drawString("S1",455,y);
          g2.drawString("E1",470,y);
          g2.drawString("P4",485,y);
          g2.drawString("P5",500,y);
          g2.drawString("P6",515,y);
          g2.drawString("S2",530,y);
          g2.drawString("E2",545,y);
          g2.drawString("F",560,y);
          g2.drawString("Cr",575,y);
          y+=3;
          // Right-column rule for the second row at 227, level with the left one.
          g2.drawLine(320,y,585,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            for(int i=0;i<completeTableV.size();i++)
            {
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              if(subject.length() > 11)
              {
                subject = subject.substring(0,6)+" "+subject.substring((subject.length()-4),subject.length());
              }
              g2.drawString(subject,320,y);
              teacher = String.valueOf(rowV.elementAt(5)).trim();
              if(teacher == null)
                teacher="";
              if(teacher.length() > 9)
                teacher = teacher.substring(0,9);
              g2.drawString(teacher,370,y);

              // Alphas in the right column reads the same slots as on the left and prints them at
              // the left positions plus 295.
              if(post.equals("Alphas"))
              {
                s1 = String.valueOf(rowV.elementAt(10)).trim();
                s2 = String.valueOf(rowV.elementAt(11)).trim();
                f = String.valueOf(rowV.elementAt(12)).trim();
                p1 = String.valueOf(rowV.elementAt(15)).trim();
                p2 = String.valueOf(rowV.elementAt(17)).trim();
                p3 = String.valueOf(rowV.elementAt(19)).trim();
                p4 = String.valueOf(rowV.elementAt(21)).trim();
                p5 = String.valueOf(rowV.elementAt(23)).trim();
                p6 = String.valueOf(rowV.elementAt(25)).trim();
                e1 = String.valueOf(rowV.elementAt(27)).trim();
                e2 = String.valueOf(rowV.elementAt(29)).trim();
              }
              // Numeric, P4: a slot-21 mark "B" prints the slot-20 value. A mark that was missing
              // in the record was stored as "F", which compares equal to "F" and so also prints
              // the value.
              if(post.equals("Numeric"))
              {
                // use the numeric grade unless the alpha grade sorts after "F"
                if(rowV.elementAt(10).toString().trim().compareTo("F") <= 0)
                  s1 = String.valueOf(rowV.elementAt(6)).trim();
                else
                  s1 = String.valueOf(rowV.elementAt(10)).trim();

                if(rowV.elementAt(11).toString().trim().compareTo("F") <= 0)
                  s2 = String.valueOf(rowV.elementAt(7)).trim();
                else
                  s2 = String.valueOf(rowV.elementAt(11)).trim();

                if(rowV.elementAt(12).toString().trim().compareTo("F") <= 0)
                  f = String.valueOf(rowV.elementAt(8)).trim();
                else
                  f = String.valueOf(rowV.elementAt(12)).trim();

                if(rowV.elementAt(15).toString().trim().compareTo("F") <= 0)
                  p1 = String.valueOf(rowV.elementAt(14)).trim();
                else
                  p1 = String.valueOf(rowV.elementAt(15)).trim();

                if(rowV.elementAt(17).toString().trim().compareTo("F") <= 0)
                  p2 = String.valueOf(rowV.elementAt(16)).trim();
                else
                  p2 = String.valueOf(rowV.elementAt(17)).trim();

                if(rowV.elementAt(19).toString().trim().compareTo("F") <= 0)
                  p3 = String.valueOf(rowV.elementAt(18)).trim();
                else
                  p3 = String.valueOf(rowV.elementAt(19)).trim();

                if(rowV.elementAt(21).toString().trim().compareTo("F") <= 0)
                  p4 = String.valueOf(rowV.elementAt(20)).trim();
                else
                  p4 = String.valueOf(rowV.elementAt(21)).trim();

                if(rowV.elementAt(23).toString().trim().compareTo("F") <= 0)
                  p5 = String.valueOf(rowV.elementAt(22)).trim();
                else
                  p5 = String.valueOf(rowV.elementAt(23)).trim();

                if(rowV.elementAt(25).toString().trim().compareTo("F") <= 0)
                  p6 = String.valueOf(rowV.elementAt(24)).trim();
                else
                  p6 = String.valueOf(rowV.elementAt(25)).trim();

                if(rowV.elementAt(27).toString().trim().compareTo("F") <= 0)
                  e1 = String.valueOf(rowV.elementAt(26)).trim();
                else
                  e1 = String.valueOf(rowV.elementAt(27)).trim();

                if(rowV.elementAt(29).toString().trim().compareTo("F") <= 0)
                  e2 = String.valueOf(rowV.elementAt(28)).trim();
                else
                  e2 = String.valueOf(rowV.elementAt(29)).trim();
              }

              // Both joins the trimmed parts with no space, so mark "P" with value "0" reads "P0".
              if(post.equals("Both"))
              {
                  s1 = String.valueOf(rowV.elementAt(10)).trim() +
                     String.valueOf(rowV.elementAt(6)).trim();
                   s2 = String.valueOf(rowV.elementAt(11)).trim() +
                        String.valueOf(rowV.elementAt(7)).trim();
                   f = String.valueOf(rowV.elementAt(12)).trim() +
                           String.valueOf(rowV.elementAt(8)).trim();
                   p1 = String.valueOf(rowV.elementAt(15)).trim() +
                           String.valueOf(rowV.elementAt(14)).trim();
                   p2 = String.valueOf(rowV.elementAt(17)).trim() +
                           String.valueOf(rowV.elementAt(16)).trim();
                   p3 = String.valueOf(rowV.elementAt(19)).trim() +
                           String.valueOf(rowV.elementAt(18)).trim();
                   p4 = String.valueOf(rowV.elementAt(21)).trim() +
                           String.valueOf(rowV.elementAt(20)).trim();
                   p5 = String.valueOf(rowV.elementAt(23)).trim() +
                           String.valueOf(rowV.elementAt(22)).trim();
                   p6 = String.valueOf(rowV.elementAt(25)).trim() +
                           String.valueOf(rowV.elementAt(24)).trim();
                   e1 = String.valueOf(rowV.elementAt(27)).trim() +
                           String.valueOf(rowV.elementAt(26)).trim();
                   e2 = String.valueOf(rowV.elementAt(29)).trim() +
                           String.valueOf(rowV.elementAt(28)).trim();
              }
              if(p1.equals("null"))
                p1 = "";
              g2.drawString(p1,410,y);
              if(p2.equals("null"))
                p2 = "";
              g2.drawString(p2,425,y);
              if(p3.equals("null"))
                p3 = "";
              g2.drawString(p3,440,y);
              if(s1.equals("null"))
                s1 = "";
              g2.drawString(s1,455,y);
              if(e1.equals("null"))
                e1 = "";
              g2.drawString(e1,470,y);
              if(p4.equals("null"))
                p4 = "";
              g2.drawString(p4,485,y);
              if(p5.equals("null"))
                p5 = "";
              g2.drawString(p5,500,y);
              if(p6.equals("null"))
                p6 = "";
              g2.drawString(p6,515,y);
              if(s2.equals("null"))
                s2 = "";
              g2.drawString(s2,530,y);
              if(e2.equals("null"))
                e2 = "";
              g2.drawString(e2,545,y);
              if(f.equals("null"))
                f = "";
              g2.drawString(f,560,y);
              cr = String.valueOf(rowV.elementAt(9)).trim();
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,575,y);
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            // The total for this right report is drawn at x = 575, one line under its last course.
            g2.drawString(String.valueOf(totalCredits), 575, y);
          }
          // The summary values below come from the get_demographics call for this slot, drawn from
          // x = 320.
          if(summary)
          {
            g2.drawString("SBLC Code & Desc",320,y);
            g2.drawString("Edate",410,y);
            g2.drawString("Ldate",455,y);
            g2.drawString("AYTD",500,y);
            g2.drawString("HmRm",530,y);

            y+=3;
            g2.drawLine(320,y,585,y);
            y+=6;
            g2.drawString(fcode,320,y);
            g2.drawString(edate,410,y);
            g2.drawString(ldate,455,y);
            g2.drawString(aytd,500,y);
            g2.drawString(sthomeroom,530,y);

            Vector vec = new Vector();
            vec.addElement("P");
            // The "P" list and the two false flags are the same for every slot; only the student
            // values differ.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            // Padding happens only when the row is empty; a non-empty row is used just as
            // AtPopupGrayBox left it.
            if (myGrayBoxVector.size() == 0) {
              for (int s =0;s<10;s++) {
                myGrayBoxVector.addElement("");
              }
            }
            myGrayBoxVector.ensureCapacity(10);
            y+=7;
            g2.drawString("Name",320,y);
            g2.drawString("Year",390,y);
            g2.drawString("F", 420,y);
            g2.drawString("H", 430,y);
            g2.drawString("O", 440,y);
            g2.drawString("U", 450,y);
            g2.drawString("S", 460,y);
            g2.drawString("E", 470,y);
            g2.drawString("ND", 480,y);
            g2.drawString("OP", 490,y);

            // Moves one point down before the rule, as the left reports do.
            y++;
            g2.drawLine(320,y,585,y);
            y+=5;
            g2.drawString(myGrayBoxVector.elementAt(0).toString(),320,y);
            g2.drawString((jTable1.getValueAt(sidIndex,8).toString()).trim(),390,y);
            String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
            if(ff.equals("null")) ff = " ";
            g2.drawString(ff, 420,y);
            String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
            if(hh.equals("null")) hh = " ";
            g2.drawString(hh, 430,y);
            String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
            if(oo.equals("null")) oo = " ";
            g2.drawString(oo, 440,y);
            String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
            if(uu.equals("null")) uu = " ";
            g2.drawString(uu, 450,y);
            String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
            if(ss.equals("null")) ss = " ";
            g2.drawString(ss, 460,y);
            String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
            if(ee.equals("null")) ee = " ";
            g2.drawString(ee, 470,y);
            String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
            if(nd.equals("null")) nd = " ";
            g2.drawString(nd, 480,y);
            String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
            if(op.equals("null")) op = " ";
            g2.drawString(op, 490,y);
          }
        }

        // third row, left report
        y = 340;
        // Fifth slot: left report of the third row, baseline 340, 140 points below the second row.
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // Courses are gathered again from grades or transcpt for this table row.
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          // msSwitch now follows this row's district.
          determine_state(jTable1.getValueAt(sidIndex,6).toString().trim());
          g2.setFont(thisFont4);
          if(schoolName.length() > 20)
            schoolName = schoolName.substring(0,20);
          g2.drawString(schoolName,25,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString()+"  (" + myGrdYear + " grades)",115,y);
          } else {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString(),115,y);
          }

          // Range for this student's calendar, drawn at x = 190.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,190,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          // A 20-character name keeps its first 15 characters.
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,25,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),115,y);
          // rank and numinclass are rewritten by this call for the student in this slot.
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,190,y);

          // The cumulative GPA uses this row's grade cell to choose the switches row whose grade
          // range covers it.
          String cmGpa = get_cume_gpa(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
            jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,1).toString());
          g2.drawString("CM GPA "+cmGpa,245,y);

          y+=8;
          g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim()+"  "+ssn,25,y);
          g2.drawString("Bdate "+birthDate,115,y);
          g2.drawString("Ph "+phone, 190,y);
          // The line reads, for example, "Rnk 12 of 240" for rank 12 in a class of 240.
          g2.drawString("Rnk "+rank+" of "+numinclass, 245,y);
          y+=8;
          g2.setFont(thisFont4);
          g2.drawString("Subject",25,y);
          g2.drawString("Teacher",75,y);
          g2.drawString("P1",115,y);
          g2.drawString("P2",130,y);
          g2.drawString("P3",145,y);
          g2.drawString("S1",160,y);
          g2.drawString("E1",175,y);
          g2.drawString("P4",190,y);
          g2.drawString("P5",205,y);
          g2.drawString("P6",220,y);
          g2.drawString("S2",235,y);
          g2.drawString("E2",250,y);
          g2.drawString("F",265,y);
          g2.drawString("Cr",280,y);
          y+=3;
          // Rule at 367 for this row; the first course prints at 373.
          g2.drawLine(25,y,285,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            for(int i=0;i<completeTableV.size();i++)
            {
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              // Subjects of exactly 11 characters print whole; the cut starts at 12, where six
              // characters, a space and four characters make 11 again.
              if(subject.length() > 11)
              {
                subject = subject.substring(0,6)+" "+subject.substring((subject.length()-4),subject.length());
              }
              g2.drawString(subject,25,y);
              teacher = String.valueOf(rowV.elementAt(5)).trim();
              if(teacher == null)
                teacher="";
              if(teacher.length() > 9)
                teacher = teacher.substring(0,9);
              g2.drawString(teacher,75,y);

              if(post.equals("Alphas"))
              {
                s1 = String.valueOf(rowV.elementAt(10)).trim();
                s2 = String.valueOf(rowV.elementAt(11)).trim();
                f = String.valueOf(rowV.elementAt(12)).trim();
                p1 = String.valueOf(rowV.elementAt(15)).trim();
                p2 = String.valueOf(rowV.elementAt(17)).trim();
                p3 = String.valueOf(rowV.elementAt(19)).trim();
                p4 = String.valueOf(rowV.elementAt(21)).trim();
                p5 = String.valueOf(rowV.elementAt(23)).trim();
                p6 = String.valueOf(rowV.elementAt(25)).trim();
                e1 = String.valueOf(rowV.elementAt(27)).trim();
                e2 = String.valueOf(rowV.elementAt(29)).trim();
              }
              // Numeric, E1: a slot-27 mark "A" prints the slot-26 value, and each of the eleven
              // cells makes this choice on its own.
              if(post.equals("Numeric"))
              {
                // use the numeric grade unless the alpha grade sorts after "F"
                if(rowV.elementAt(10).toString().trim().compareTo("F") <= 0)
                  s1 = String.valueOf(rowV.elementAt(6)).trim();
                else
                  s1 = String.valueOf(rowV.elementAt(10)).trim();

                if(rowV.elementAt(11).toString().trim().compareTo("F") <= 0)
                  s2 = String.valueOf(rowV.elementAt(7)).trim();
                else
                  s2 = String.valueOf(rowV.elementAt(11)).trim();

                if(rowV.elementAt(12).toString().trim().compareTo("F") <= 0)
                  f = String.valueOf(rowV.elementAt(8)).trim();
                else
                  f = String.valueOf(rowV.elementAt(12)).trim();

                if(rowV.elementAt(15).toString().trim().compareTo("F") <= 0)
                  p1 = String.valueOf(rowV.elementAt(14)).trim();
                else
                  p1 = String.valueOf(rowV.elementAt(15)).trim();

                if(rowV.elementAt(17).toString().trim().compareTo("F") <= 0)
                  p2 = String.valueOf(rowV.elementAt(16)).trim();
                else
                  p2 = String.valueOf(rowV.elementAt(17)).trim();

                if(rowV.elementAt(19).toString().trim().compareTo("F") <= 0)
                  p3 = String.valueOf(rowV.elementAt(18)).trim();
                else
                  p3 = String.valueOf(rowV.elementAt(19)).trim();

                if(rowV.elementAt(21).toString().trim().compareTo("F") <= 0)
                  p4 = String.valueOf(rowV.elementAt(20)).trim();
                else
                  p4 = String.valueOf(rowV.elementAt(21)).trim();

                if(rowV.elementAt(23).toString().trim().compareTo("F") <= 0)
                  p5 = String.valueOf(rowV.elementAt(22)).trim();
                else
                  p5 = String.valueOf(rowV.elementAt(23)).trim();

                if(rowV.elementAt(25).toString().trim().compareTo("F") <= 0)
                  p6 = String.valueOf(rowV.elementAt(24)).trim();
                else
                  p6 = String.valueOf(rowV.elementAt(25)).trim();

                if(rowV.elementAt(27).toString().trim().compareTo("F") <= 0)
                  e1 = String.valueOf(rowV.elementAt(26)).trim();
                else
                  e1 = String.valueOf(rowV.elementAt(27)).trim();

                if(rowV.elementAt(29).toString().trim().compareTo("F") <= 0)
                  e2 = String.valueOf(rowV.elementAt(28)).trim();
                else
                  e2 = String.valueOf(rowV.elementAt(29)).trim();
              }

              if(post.equals("Both"))
              {
                  s1 = String.valueOf(rowV.elementAt(10)).trim() +
                     String.valueOf(rowV.elementAt(6)).trim();
                   s2 = String.valueOf(rowV.elementAt(11)).trim() +
                        String.valueOf(rowV.elementAt(7)).trim();
                   f = String.valueOf(rowV.elementAt(12)).trim() +
                           String.valueOf(rowV.elementAt(8)).trim();
                   p1 = String.valueOf(rowV.elementAt(15)).trim() +
                           String.valueOf(rowV.elementAt(14)).trim();
                   p2 = String.valueOf(rowV.elementAt(17)).trim() +
                           String.valueOf(rowV.elementAt(16)).trim();
                   p3 = String.valueOf(rowV.elementAt(19)).trim() +
                           String.valueOf(rowV.elementAt(18)).trim();
                   p4 = String.valueOf(rowV.elementAt(21)).trim() +
                           String.valueOf(rowV.elementAt(20)).trim();
                   p5 = String.valueOf(rowV.elementAt(23)).trim() +
                           String.valueOf(rowV.elementAt(22)).trim();
                   p6 = String.valueOf(rowV.elementAt(25)).trim() +
                           String.valueOf(rowV.elementAt(24)).trim();
                   e1 = String.valueOf(rowV.elementAt(27)).trim() +
                           String.valueOf(rowV.elementAt(26)).trim();
                   e2 = String.valueOf(rowV.elementAt(29)).trim() +
                           String.valueOf(rowV.elementAt(28)).trim();
              }
              if(p1.equals("null"))
                p1 = "";
              g2.drawString(p1,115,y);
              if(p2.equals("null"))
                p2 = "";
              g2.drawString(p2,130,y);
              if(p3.equals("null"))
                p3 = "";
              g2.drawString(p3,145,y);
              if(s1.equals("null"))
                s1 = "";
              g2.drawString(s1,160,y);
              if(e1.equals("null"))
                e1 = "";
              g2.drawString(e1,175,y);
              if(p4.equals("null"))
                p4 = "";
              g2.drawString(p4,190,y);
              if(p5.equals("null"))
                p5 = "";
              g2.drawString(p5,205,y);
              if(p6.equals("null"))
                p6 = "";
              g2.drawString(p6,220,y);
              if(s2.equals("null"))
                s2 = "";
              g2.drawString(s2,235,y);
              if(e2.equals("null"))
                e2 = "";
              g2.drawString(e2,250,y);
              if(f.equals("null"))
                f = "";
              g2.drawString(f,265,y);
              cr = String.valueOf(rowV.elementAt(9)).trim();
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,280,y);
              // Float.parseFloat reads credits such as "0.25"; with a 1.0 course the total prints
              // "1.25".
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            g2.drawString(String.valueOf(totalCredits), 280, y);
          }
          // Third-row summary: with n courses its last line lands at 395 + 6n, so 16 courses reach
          // 491, one point above the fourth row at 492.
          if(summary)
          {
            g2.drawString("SBLC Code & Desc",25,y);
            g2.drawString("Edate",115,y);
            g2.drawString("Ldate",160,y);
            g2.drawString("AYTD",205,y);
            g2.drawString("HmRm",235,y);

            y+=3;
            g2.drawLine(25,y,285,y);
            y+=6;
            g2.drawString(fcode,25,y);
            g2.drawString(edate,115,y);
            g2.drawString(ldate,160,y);
            g2.drawString(aytd,205,y);
            g2.drawString(sthomeroom,235,y);

            Vector vec = new Vector();
            vec.addElement("P");
            // The gray box receives fullname as set by get_demographics for this student.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            if (myGrayBoxVector.size() == 0) {
              for (int s =0;s<10;s++) {
                myGrayBoxVector.addElement("");
              }
            }
            myGrayBoxVector.ensureCapacity(10);
            y+=7;
            g2.drawString("Name",25,y);
            g2.drawString("Year",95,y);
            g2.drawString("F", 125,y);
            g2.drawString("H", 135,y);
            g2.drawString("O", 145,y);
            g2.drawString("U", 155,y);
            g2.drawString("S", 165,y);
            g2.drawString("E", 175,y);
            g2.drawString("ND", 185,y);
            g2.drawString("OP", 195,y);

            y+=1;
            g2.drawLine(30,y,285,y);
            y+=5;

            // Element 0 at x = 25, the year cell at 95, counts from 125 onward.
            g2.drawString(myGrayBoxVector.elementAt(0).toString(),25,y);
            g2.drawString((jTable1.getValueAt(sidIndex,8).toString()).trim(),95,y);
            String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
            if(ff.equals("null")) ff = " ";
            g2.drawString(ff, 125,y);
            String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
            if(hh.equals("null")) hh = " ";
            g2.drawString(hh, 135,y);
            String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
            if(oo.equals("null")) oo = " ";
            g2.drawString(oo, 145,y);
            String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
            if(uu.equals("null")) uu = " ";
            g2.drawString(uu, 155,y);
            String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
            if(ss.equals("null")) ss = " ";
            g2.drawString(ss, 165,y);
            String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
            if(ee.equals("null")) ee = " ";
            g2.drawString(ee, 175,y);
            String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
            if(nd.equals("null")) nd = " ";
            g2.drawString(nd, 185,y);
            String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
            if(op.equals("null")) op = " ";
            g2.drawString(op, 195,y);
          }
        }

        // third row, right report
        y = 340;
        // Sixth slot: right report of the third row, table row start plus 5.
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // completeTableV now holds this student's courses.
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          // The first slot's school name is printed again at x = 320.
          g2.drawString(schoolName,320,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString()+"  (" + myGrdYear + " grades)",410,y);
          } else {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString(),410,y);
          }

          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          // The range drawn is the one get_dates set just above for this student.
          g2.drawString(begindate+" To "+enddate,485,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,320,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),410,y);
          // GPA lookup for this row, with its homeroom cell as key.
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,485,y);

          String cmGpa = get_cume_gpa(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
            jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,1).toString());
          g2.drawString("CM GPA "+cmGpa,540,y);

          y+=8;
          g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim()+"  "+ssn,320,y);
          g2.drawString("Bdate "+birthDate,410,y);
          g2.drawString("Ph "+phone, 485,y);
          // rank and numinclass come from the get_gpa call two lines above.
          g2.drawString("Rnk "+rank+" of "+numinclass, 540,y);
          y+=8;
          g2.setFont(thisFont4);
          g2.drawString("Subject",320,y);
          g2.drawString("Teacher",370,y);
          g2.drawString("P1",410,y);
          g2.drawString("P2",425,y);
          g2.drawString("P3",440,y);
          g2.drawString("S1",455,y);
          g2.drawString("E1",470,y);
          g2.drawString("P4",485,y);
          g2.drawString("P5",500,y);
          g2.drawString("P6",515,y);
          g2.drawString("S2",530,y);
          g2.drawString("E2",545,y);
          g2.drawString("F",560,y);
          g2.drawString("Cr",575,y);
          y+=3;
          // Rule at 367, level with the left report of this row.
          g2.drawLine(320,y,585,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            for(int i=0;i<completeTableV.size();i++)
            {
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              // Long subjects are shortened to 11 characters before drawing at x = 320.
              if(subject.length() > 11)
              {
                subject = subject.substring(0,6)+" "+subject.substring((subject.length()-4),subject.length());
              }
              g2.drawString(subject,320,y);
              teacher = String.valueOf(rowV.elementAt(5)).trim();
              if(teacher == null)
                teacher="";
              if(teacher.length() > 9)
                teacher = teacher.substring(0,9);
              g2.drawString(teacher,370,y);

              if(post.equals("Alphas"))
              {
                s1 = String.valueOf(rowV.elementAt(10)).trim();
                s2 = String.valueOf(rowV.elementAt(11)).trim();
                f = String.valueOf(rowV.elementAt(12)).trim();
                p1 = String.valueOf(rowV.elementAt(15)).trim();
                p2 = String.valueOf(rowV.elementAt(17)).trim();
                p3 = String.valueOf(rowV.elementAt(19)).trim();
                p4 = String.valueOf(rowV.elementAt(21)).trim();
                p5 = String.valueOf(rowV.elementAt(23)).trim();
                p6 = String.valueOf(rowV.elementAt(25)).trim();
                e1 = String.valueOf(rowV.elementAt(27)).trim();
                e2 = String.valueOf(rowV.elementAt(29)).trim();
              }
              // Numeric, S2: a slot-11 mark "A" prints the slot-7 value beside it.
              if(post.equals("Numeric"))
              {
                // use the numeric grade unless the alpha grade sorts after "F"
                if(rowV.elementAt(10).toString().trim().compareTo("F") <= 0)
                  s1 = String.valueOf(rowV.elementAt(6)).trim();
                else
                  s1 = String.valueOf(rowV.elementAt(10)).trim();

                if(rowV.elementAt(11).toString().trim().compareTo("F") <= 0)
                  s2 = String.valueOf(rowV.elementAt(7)).trim();
                else
                  s2 = String.valueOf(rowV.elementAt(11)).trim();

                if(rowV.elementAt(12).toString().trim().compareTo("F") <= 0)
                  f = String.valueOf(rowV.elementAt(8)).trim();
                else
                  f = String.valueOf(rowV.elementAt(12)).trim();

                if(rowV.elementAt(15).toString().trim().compareTo("F") <= 0)
                  p1 = String.valueOf(rowV.elementAt(14)).trim();
                else
                  p1 = String.valueOf(rowV.elementAt(15)).trim();

                if(rowV.elementAt(17).toString().trim().compareTo("F") <= 0)
                  p2 = String.valueOf(rowV.elementAt(16)).trim();
                else
                  p2 = String.valueOf(rowV.elementAt(17)).trim();

                if(rowV.elementAt(19).toString().trim().compareTo("F") <= 0)
                  p3 = String.valueOf(rowV.elementAt(18)).trim();
                else
                  p3 = String.valueOf(rowV.elementAt(19)).trim();

                if(rowV.elementAt(21).toString().trim().compareTo("F") <= 0)
                  p4 = String.valueOf(rowV.elementAt(20)).trim();
                else
                  p4 = String.valueOf(rowV.elementAt(21)).trim();

                if(rowV.elementAt(23).toString().trim().compareTo("F") <= 0)
                  p5 = String.valueOf(rowV.elementAt(22)).trim();
                else
                  p5 = String.valueOf(rowV.elementAt(23)).trim();

                if(rowV.elementAt(25).toString().trim().compareTo("F") <= 0)
                  p6 = String.valueOf(rowV.elementAt(24)).trim();
                else
                  p6 = String.valueOf(rowV.elementAt(25)).trim();

                if(rowV.elementAt(27).toString().trim().compareTo("F") <= 0)
                  e1 = String.valueOf(rowV.elementAt(26)).trim();
                else
                  e1 = String.valueOf(rowV.elementAt(27)).trim();

                if(rowV.elementAt(29).toString().trim().compareTo("F") <= 0)
                  e2 = String.valueOf(rowV.elementAt(28)).trim();
                else
                  e2 = String.valueOf(rowV.elementAt(29)).trim();
              }

              // Both for P3: mark and value from slots 19 and 18, joined.
              if(post.equals("Both"))
              {
                  s1 = String.valueOf(rowV.elementAt(10)).trim() +
                     String.valueOf(rowV.elementAt(6)).trim();
                   s2 = String.valueOf(rowV.elementAt(11)).trim() +
                        String.valueOf(rowV.elementAt(7)).trim();
                   f = String.valueOf(rowV.elementAt(12)).trim() +
                           String.valueOf(rowV.elementAt(8)).trim();
                   p1 = String.valueOf(rowV.elementAt(15)).trim() +
                           String.valueOf(rowV.elementAt(14)).trim();
                   p2 = String.valueOf(rowV.elementAt(17)).trim() +
                           String.valueOf(rowV.elementAt(16)).trim();
                   p3 = String.valueOf(rowV.elementAt(19)).trim() +
                           String.valueOf(rowV.elementAt(18)).trim();
                   p4 = String.valueOf(rowV.elementAt(21)).trim() +
                           String.valueOf(rowV.elementAt(20)).trim();
                   p5 = String.valueOf(rowV.elementAt(23)).trim() +
                           String.valueOf(rowV.elementAt(22)).trim();
                   p6 = String.valueOf(rowV.elementAt(25)).trim() +
                           String.valueOf(rowV.elementAt(24)).trim();
                   e1 = String.valueOf(rowV.elementAt(27)).trim() +
                           String.valueOf(rowV.elementAt(26)).trim();
                   e2 = String.valueOf(rowV.elementAt(29)).trim() +
                           String.valueOf(rowV.elementAt(28)).trim();
              }
              if(p1.equals("null"))
                p1 = "";
              g2.drawString(p1,410,y);
              if(p2.equals("null"))
                p2 = "";
              g2.drawString(p2,425,y);
              if(p3.equals("null"))
                p3 = "";
              g2.drawString(p3,440,y);
              if(s1.equals("null"))
                s1 = "";
              g2.drawString(s1,455,y);
              if(e1.equals("null"))
                e1 = "";
              g2.drawString(e1,470,y);
              if(p4.equals("null"))
                p4 = "";
              g2.drawString(p4,485,y);
              if(p5.equals("null"))
                p5 = "";
              g2.drawString(p5,500,y);
              if(p6.equals("null"))
                p6 = "";
              g2.drawString(p6,515,y);
              if(s2.equals("null"))
                s2 = "";
              g2.drawString(s2,530,y);
              if(e2.equals("null"))
                e2 = "";
              g2.drawString(e2,545,y);
              if(f.equals("null"))
                f = "";
              g2.drawString(f,560,y);
              cr = String.valueOf(rowV.elementAt(9)).trim();
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,575,y);
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            // The total for this right report, at the Cr column x = 575.
            g2.drawString(String.valueOf(totalCredits), 575, y);
          }
          // With n courses the summary's last line here also lands at 395 + 6n.
          if(summary)
          {
            g2.drawString("SBLC Code & Desc",320,y);
            g2.drawString("Edate",410,y);
            g2.drawString("Ldate",455,y);
            g2.drawString("AYTD",500,y);
            g2.drawString("HmRm",530,y);

            y+=3;
            g2.drawLine(320,y,585,y);
            y+=6;
            g2.drawString(fcode,320,y);
            g2.drawString(edate,410,y);
            g2.drawString(ldate,455,y);
            g2.drawString(aytd,500,y);
            g2.drawString(sthomeroom,530,y);

            Vector vec = new Vector();
            vec.addElement("P");
            // A fresh box for this slot's student, range and district.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            // Ten empty strings when the gray box returned no row.
            if (myGrayBoxVector.size() == 0) {
              for (int s =0;s<10;s++) {
                myGrayBoxVector.addElement("");
              }
            }
            myGrayBoxVector.ensureCapacity(10);
            y+=7;
            g2.drawString("Name",320,y);
            g2.drawString("Year",390,y);
            g2.drawString("F", 420,y);
            g2.drawString("H", 430,y);
            g2.drawString("O", 440,y);
            g2.drawString("U", 450,y);
            g2.drawString("S", 460,y);
            g2.drawString("E", 470,y);
            g2.drawString("ND", 480,y);
            g2.drawString("OP", 490,y);

            y++;
            g2.drawLine(320,y,585,y);
            y+=5;
            // Element 0 at x = 320, the year cell at 390, counts from 420.
            g2.drawString(myGrayBoxVector.elementAt(0).toString(),320,y);
            g2.drawString((jTable1.getValueAt(sidIndex,8).toString()).trim(),390,y);
            String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
            if(ff.equals("null")) ff = " ";
            g2.drawString(ff, 420,y);
            String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
            if(hh.equals("null")) hh = " ";
            g2.drawString(hh, 430,y);
            String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
            if(oo.equals("null")) oo = " ";
            g2.drawString(oo, 440,y);
            String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
            if(uu.equals("null")) uu = " ";
            g2.drawString(uu, 450,y);
            String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
            if(ss.equals("null")) ss = " ";
            g2.drawString(ss, 460,y);
            String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
            if(ee.equals("null")) ee = " ";
            g2.drawString(ee, 470,y);
            String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
            if(nd.equals("null")) nd = " ";
            g2.drawString(nd, 480,y);
            String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
            if(op.equals("null")) op = " ";
            g2.drawString(op, 490,y);
          }
        }

        // fourth row, left report
        y = 492;
        // Seventh slot: left report of the fourth row at baseline 492, table row start plus 6.
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // Courses are rebuilt for this row's student.
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          // msSwitch is set from this row's district.
          determine_state(jTable1.getValueAt(sidIndex,6).toString().trim());
          g2.setFont(thisFont4);
          if(schoolName.length() > 20)
            schoolName = schoolName.substring(0,20);
          g2.drawString(schoolName,25,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString()+"  (" + myGrdYear + " grades)",115,y);
          } else {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString(),115,y);
          }

          // begindate and enddate for this student's school and year.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,190,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,25,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),115,y);
          // GPA, rank and class size for the fourth-row left student.
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,190,y);
          // Cumulative GPA with three decimals, rounded.
          String cmGpa = get_cume_gpa(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
            jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,1).toString());
          g2.drawString("CM GPA "+cmGpa,245,y);
          y+=8;
          g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim()+"  "+ssn,25,y);
          g2.drawString("Bdate "+birthDate,115,y);
          g2.drawString("Ph "+phone, 190,y);
          g2.drawString("Rnk "+rank+" of "+numinclass, 245,y);
          y+=8;
          g2.setFont(thisFont4);
          g2.drawString("Subject",25,y);
          g2.drawString("Teacher",75,y);
          g2.drawString("P1",115,y);
          g2.drawString("P2",130,y);
          g2.drawString("P3",145,y);
          g2.drawString("S1",160,y);
          g2.drawString("E1",175,y);
          g2.drawString("P4",190,y);
          g2.drawString("P5",205,y);
          g2.drawString("P6",220,y);
          g2.drawString("S2",235,y);
          g2.drawString("E2",250,y);
          g2.drawString("F",265,y);
          g2.drawString("Cr",280,y);
          y+=3;
          // Rule at 519, first course at 525.
          g2.drawLine(25,y,285,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            for(int i=0;i<completeTableV.size();i++)
            {
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              // Subject shortening as in the other slots.
              if(subject.length() > 11)
              {
                subject = subject.substring(0,6)+" "+subject.substring((subject.length()-4),subject.length());
              }
              g2.drawString(subject,25,y);
              teacher = String.valueOf(rowV.elementAt(5)).trim();
              if(teacher == null)
                teacher="";
              if(teacher.length() > 9)
                teacher = teacher.substring(0,9);
              g2.drawString(teacher,75,y);

              if(post.equals("Alphas"))
              {
                s1 = String.valueOf(rowV.elementAt(10)).trim();
                s2 = String.valueOf(rowV.elementAt(11)).trim();
                f = String.valueOf(rowV.elementAt(12)).trim();
                p1 = String.valueOf(rowV.elementAt(15)).trim();
                p2 = String.valueOf(rowV.elementAt(17)).trim();
                p3 = String.valueOf(rowV.elementAt(19)).trim();
                p4 = String.valueOf(rowV.elementAt(21)).trim();
                p5 = String.valueOf(rowV.elementAt(23)).trim();
                p6 = String.valueOf(rowV.elementAt(25)).trim();
                e1 = String.valueOf(rowV.elementAt(27)).trim();
                e2 = String.valueOf(rowV.elementAt(29)).trim();
              }
              // Numeric choice per cell, from each mark slot and the value slot just before it.
              if(post.equals("Numeric"))
              {
                // use the numeric grade unless the alpha grade sorts after "F"
                if(rowV.elementAt(10).toString().trim().compareTo("F") <= 0)
                  s1 = String.valueOf(rowV.elementAt(6)).trim();
                else
                  s1 = String.valueOf(rowV.elementAt(10)).trim();

                if(rowV.elementAt(11).toString().trim().compareTo("F") <= 0)
                  s2 = String.valueOf(rowV.elementAt(7)).trim();
                else
                  s2 = String.valueOf(rowV.elementAt(11)).trim();

                if(rowV.elementAt(12).toString().trim().compareTo("F") <= 0)
                  f = String.valueOf(rowV.elementAt(8)).trim();
                else
                  f = String.valueOf(rowV.elementAt(12)).trim();

                if(rowV.elementAt(15).toString().trim().compareTo("F") <= 0)
                  p1 = String.valueOf(rowV.elementAt(14)).trim();
                else
                  p1 = String.valueOf(rowV.elementAt(15)).trim();

                if(rowV.elementAt(17).toString().trim().compareTo("F") <= 0)
                  p2 = String.valueOf(rowV.elementAt(16)).trim();
                else
                  p2 = String.valueOf(rowV.elementAt(17)).trim();

                if(rowV.elementAt(19).toString().trim().compareTo("F") <= 0)
                  p3 = String.valueOf(rowV.elementAt(18)).trim();
                else
                  p3 = String.valueOf(rowV.elementAt(19)).trim();

                if(rowV.elementAt(21).toString().trim().compareTo("F") <= 0)
                  p4 = String.valueOf(rowV.elementAt(20)).trim();
                else
                  p4 = String.valueOf(rowV.elementAt(21)).trim();

                if(rowV.elementAt(23).toString().trim().compareTo("F") <= 0)
                  p5 = String.valueOf(rowV.elementAt(22)).trim();
                else
                  p5 = String.valueOf(rowV.elementAt(23)).trim();

                if(rowV.elementAt(25).toString().trim().compareTo("F") <= 0)
                  p6 = String.valueOf(rowV.elementAt(24)).trim();
                else
                  p6 = String.valueOf(rowV.elementAt(25)).trim();

                if(rowV.elementAt(27).toString().trim().compareTo("F") <= 0)
                  e1 = String.valueOf(rowV.elementAt(26)).trim();
                else
                  e1 = String.valueOf(rowV.elementAt(27)).trim();

                if(rowV.elementAt(29).toString().trim().compareTo("F") <= 0)
                  e2 = String.valueOf(rowV.elementAt(28)).trim();
                else
                  e2 = String.valueOf(rowV.elementAt(29)).trim();
              }

              // Both: mark first, then value.
              if(post.equals("Both"))
              {
                  s1 = String.valueOf(rowV.elementAt(10)).trim() +
                     String.valueOf(rowV.elementAt(6)).trim();
                   s2 = String.valueOf(rowV.elementAt(11)).trim() +
                        String.valueOf(rowV.elementAt(7)).trim();
                   f = String.valueOf(rowV.elementAt(12)).trim() +
                           String.valueOf(rowV.elementAt(8)).trim();
                   p1 = String.valueOf(rowV.elementAt(15)).trim() +
                           String.valueOf(rowV.elementAt(14)).trim();
                   p2 = String.valueOf(rowV.elementAt(17)).trim() +
                           String.valueOf(rowV.elementAt(16)).trim();
                   p3 = String.valueOf(rowV.elementAt(19)).trim() +
                           String.valueOf(rowV.elementAt(18)).trim();
                   p4 = String.valueOf(rowV.elementAt(21)).trim() +
                           String.valueOf(rowV.elementAt(20)).trim();
                   p5 = String.valueOf(rowV.elementAt(23)).trim() +
                           String.valueOf(rowV.elementAt(22)).trim();
                   p6 = String.valueOf(rowV.elementAt(25)).trim() +
                           String.valueOf(rowV.elementAt(24)).trim();
                   e1 = String.valueOf(rowV.elementAt(27)).trim() +
                           String.valueOf(rowV.elementAt(26)).trim();
                   e2 = String.valueOf(rowV.elementAt(29)).trim() +
                           String.valueOf(rowV.elementAt(28)).trim();
              }
              if(p1.equals("null"))
                p1 = "";
              g2.drawString(p1,115,y);
              if(p2.equals("null"))
                p2 = "";
              g2.drawString(p2,130,y);
              if(p3.equals("null"))
                p3 = "";
              g2.drawString(p3,145,y);
              if(s1.equals("null"))
                s1 = "";
              g2.drawString(s1,160,y);
              if(e1.equals("null"))
                e1 = "";
              g2.drawString(e1,175,y);
              if(p4.equals("null"))
                p4 = "";
              g2.drawString(p4,190,y);
              if(p5.equals("null"))
                p5 = "";
              g2.drawString(p5,205,y);
              if(p6.equals("null"))
                p6 = "";
              g2.drawString(p6,220,y);
              if(s2.equals("null"))
                s2 = "";
              g2.drawString(s2,235,y);
              if(e2.equals("null"))
                e2 = "";
              g2.drawString(e2,250,y);
              if(f.equals("null"))
                f = "";
              g2.drawString(f,265,y);
              cr = String.valueOf(rowV.elementAt(9)).trim();
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,280,y);
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            // The credit total one line under the last course, at x = 280.
            g2.drawString(String.valueOf(totalCredits), 280, y);
          }
          // Fourth-row summary: with 14 courses the gray box values land at 492 + 55 + 84 = 631,
          // five points above the fifth row at 636.
          if(summary)
          {
            g2.drawString("SBLC Code & Desc",25,y);
            g2.drawString("Edate",115,y);
            g2.drawString("Ldate",160,y);
            g2.drawString("AYTD",205,y);
            g2.drawString("HmRm",235,y);

            y+=3;
            g2.drawLine(25,y,285,y);
            y+=6;
            g2.drawString(fcode,25,y);
            g2.drawString(edate,115,y);
            g2.drawString(ldate,160,y);
            g2.drawString(aytd,205,y);
            g2.drawString(sthomeroom,235,y);

            Vector vec = new Vector();
            vec.addElement("P");
            // Box built for this table row.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            // Padding to ten empty strings when no row came back.
            if (myGrayBoxVector.size() == 0) {
              for (int s =0;s<10;s++) {
                myGrayBoxVector.addElement("");
              }
            }
            myGrayBoxVector.ensureCapacity(10);
            y+=7;
            g2.drawString("Name",25,y);
            g2.drawString("Year",95,y);
            g2.drawString("F", 125,y);
            g2.drawString("H", 135,y);
            g2.drawString("O", 145,y);
            g2.drawString("U", 155,y);
            g2.drawString("S", 165,y);
            g2.drawString("E", 175,y);
            g2.drawString("ND", 185,y);
            g2.drawString("OP", 195,y);

            y+=1;
            g2.drawLine(30,y,285,y);
            y+=5;

            // Element 0, year and counts under the gray box headings.
            g2.drawString(myGrayBoxVector.elementAt(0).toString(),25,y);
            g2.drawString((jTable1.getValueAt(sidIndex,8).toString()).trim(),95,y);
            String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
            if(ff.equals("null")) ff = " ";
            g2.drawString(ff, 125,y);
            String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
            if(hh.equals("null")) hh = " ";
            g2.drawString(hh, 135,y);
            String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
            if(oo.equals("null")) oo = " ";
            g2.drawString(oo, 145,y);
            String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
            if(uu.equals("null")) uu = " ";
            g2.drawString(uu, 155,y);
            String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
            if(ss.equals("null")) ss = " ";
            g2.drawString(ss, 165,y);
            String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
            if(ee.equals("null")) ee = " ";
            g2.drawString(ee, 175,y);
            String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
            if(nd.equals("null")) nd = " ";
            g2.drawString(nd, 185,y);
            String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
            if(op.equals("null")) op = " ";
            g2.drawString(op, 195,y);
          }
        }

        // fourth row, right report
        y = 492;
        // Eighth slot: right report of the fourth row, table row start plus 7.
        sidIndex++;
        // Past the end of the table this slot and the two after it stay blank.
        if(sidIndex < jTable1.getRowCount())
        {
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // Courses for this row replace the previous slot's.
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          // School name from the first slot at x = 320.
          g2.drawString(schoolName,320,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString()+"  (" + myGrdYear + " grades)",410,y);
          } else {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString(),410,y);
          }

          // Dates for this student before the range is drawn.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,485,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,320,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),410,y);
          // GPA for this right report at x = 485.
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,485,y);

          // Cumulative GPA at x = 540.
          String cmGpa = get_cume_gpa(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
            jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,1).toString());
          g2.drawString("CM GPA "+cmGpa,540,y);

          y+=8;
          g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim()+"  "+ssn,320,y);
          g2.drawString("Bdate "+birthDate,410,y);
          g2.drawString("Ph "+phone, 485,y);
          // Rank line for this student.
          g2.drawString("Rnk "+rank+" of "+numinclass, 540,y);
          y+=8;
          g2.setFont(thisFont4);
          g2.drawString("Subject",320,y);
          g2.drawString("Teacher",370,y);
          g2.drawString("P1",410,y);
          g2.drawString("P2",425,y);
          g2.drawString("P3",440,y);
          g2.drawString("S1",455,y);
          g2.drawString("E1",470,y);
          g2.drawString("P4",485,y);
          g2.drawString("P5",500,y);
          g2.drawString("P6",515,y);
          g2.drawString("S2",530,y);
          g2.drawString("E2",545,y);
          g2.drawString("F",560,y);
          g2.drawString("Cr",575,y);
          y+=3;
          // Rule at 519 for the right report.
          g2.drawLine(320,y,585,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // Credit total starts at zero.
            float totalCredits = 0;
            for(int i=0;i<completeTableV.size();i++)
            {
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              // Subject shortened to 11 characters when longer.
              if(subject.length() > 11)
              {
                subject = subject.substring(0,6)+" "+subject.substring((subject.length()-4),subject.length());
              }
              g2.drawString(subject,320,y);
              teacher = String.valueOf(rowV.elementAt(5)).trim();
              if(teacher == null)
                teacher="";
              if(teacher.length() > 9)
                teacher = teacher.substring(0,9);
              g2.drawString(teacher,370,y);

              // Alphas mark slots, right column positions.
              if(post.equals("Alphas"))
              {
                s1 = String.valueOf(rowV.elementAt(10)).trim();
                s2 = String.valueOf(rowV.elementAt(11)).trim();
                f = String.valueOf(rowV.elementAt(12)).trim();
                p1 = String.valueOf(rowV.elementAt(15)).trim();
                p2 = String.valueOf(rowV.elementAt(17)).trim();
                p3 = String.valueOf(rowV.elementAt(19)).trim();
                p4 = String.valueOf(rowV.elementAt(21)).trim();
                p5 = String.valueOf(rowV.elementAt(23)).trim();
                p6 = String.valueOf(rowV.elementAt(25)).trim();
                e1 = String.valueOf(rowV.elementAt(27)).trim();
                e2 = String.valueOf(rowV.elementAt(29)).trim();
              }
              // Numeric choices per cell.
              if(post.equals("Numeric"))
              {
                // use the numeric grade unless the alpha grade sorts after "F"
                if(rowV.elementAt(10).toString().trim().compareTo("F") <= 0)
                  s1 = String.valueOf(rowV.elementAt(6)).trim();
                else
                  s1 = String.valueOf(rowV.elementAt(10)).trim();

                if(rowV.elementAt(11).toString().trim().compareTo("F") <= 0)
                  s2 = String.valueOf(rowV.elementAt(7)).trim();
                else
                  s2 = String.valueOf(rowV.elementAt(11)).trim();

                if(rowV.elementAt(12).toString().trim().compareTo("F") <= 0)
                  f = String.valueOf(rowV.elementAt(8)).trim();
                else
                  f = String.valueOf(rowV.elementAt(12)).trim();

                if(rowV.elementAt(15).toString().trim().compareTo("F") <= 0)
                  p1 = String.valueOf(rowV.elementAt(14)).trim();
                else
                  p1 = String.valueOf(rowV.elementAt(15)).trim();

                if(rowV.elementAt(17).toString().trim().compareTo("F") <= 0)
                  p2 = String.valueOf(rowV.elementAt(16)).trim();
                else
                  p2 = String.valueOf(rowV.elementAt(17)).trim();

                if(rowV.elementAt(19).toString().trim().compareTo("F") <= 0)
                  p3 = String.valueOf(rowV.elementAt(18)).trim();
                else
                  p3 = String.valueOf(rowV.elementAt(19)).trim();

                if(rowV.elementAt(21).toString().trim().compareTo("F") <= 0)
                  p4 = String.valueOf(rowV.elementAt(20)).trim();
                else
                  p4 = String.valueOf(rowV.elementAt(21)).trim();

                if(rowV.elementAt(23).toString().trim().compareTo("F") <= 0)
                  p5 = String.valueOf(rowV.elementAt(22)).trim();
                else
                  p5 = String.valueOf(rowV.elementAt(23)).trim();

                if(rowV.elementAt(25).toString().trim().compareTo("F") <= 0)
                  p6 = String.valueOf(rowV.elementAt(24)).trim();
                else
                  p6 = String.valueOf(rowV.elementAt(25)).trim();

                if(rowV.elementAt(27).toString().trim().compareTo("F") <= 0)
                  e1 = String.valueOf(rowV.elementAt(26)).trim();
                else
                  e1 = String.valueOf(rowV.elementAt(27)).trim();

                if(rowV.elementAt(29).toString().trim().compareTo("F") <= 0)
                  e2 = String.valueOf(rowV.elementAt(28)).trim();
                else
                  e2 = String.valueOf(rowV.elementAt(29)).trim();
              }

              // Both, mark then value.
              if(post.equals("Both"))
              {
                  s1 = String.valueOf(rowV.elementAt(10)).trim() +
                     String.valueOf(rowV.elementAt(6)).trim();
                   s2 = String.valueOf(rowV.elementAt(11)).trim() +
                        String.valueOf(rowV.elementAt(7)).trim();
                   f = String.valueOf(rowV.elementAt(12)).trim() +
                           String.valueOf(rowV.elementAt(8)).trim();
                   p1 = String.valueOf(rowV.elementAt(15)).trim() +
                           String.valueOf(rowV.elementAt(14)).trim();
                   p2 = String.valueOf(rowV.elementAt(17)).trim() +
                           String.valueOf(rowV.elementAt(16)).trim();
                   p3 = String.valueOf(rowV.elementAt(19)).trim() +
                           String.valueOf(rowV.elementAt(18)).trim();
                   p4 = String.valueOf(rowV.elementAt(21)).trim() +
                           String.valueOf(rowV.elementAt(20)).trim();
                   p5 = String.valueOf(rowV.elementAt(23)).trim() +
                           String.valueOf(rowV.elementAt(22)).trim();
                   p6 = String.valueOf(rowV.elementAt(25)).trim() +
                           String.valueOf(rowV.elementAt(24)).trim();
                   e1 = String.valueOf(rowV.elementAt(27)).trim() +
                           String.valueOf(rowV.elementAt(26)).trim();
                   e2 = String.valueOf(rowV.elementAt(29)).trim() +
                           String.valueOf(rowV.elementAt(28)).trim();
              }
              if(p1.equals("null"))
                p1 = "";
              g2.drawString(p1,410,y);
              if(p2.equals("null"))
                p2 = "";
              g2.drawString(p2,425,y);
              if(p3.equals("null"))
                p3 = "";
              g2.drawString(p3,440,y);
              if(s1.equals("null"))
                s1 = "";
              g2.drawString(s1,455,y);
              if(e1.equals("null"))
                e1 = "";
              g2.drawString(e1,470,y);
              if(p4.equals("null"))
                p4 = "";
              g2.drawString(p4,485,y);
              if(p5.equals("null"))
                p5 = "";
              g2.drawString(p5,500,y);
              if(p6.equals("null"))
                p6 = "";
              g2.drawString(p6,515,y);
              if(s2.equals("null"))
                s2 = "";
              g2.drawString(s2,530,y);
              if(e2.equals("null"))
                e2 = "";
              g2.drawString(e2,545,y);
              if(f.equals("null"))
                f = "";
              g2.drawString(f,560,y);
              cr = String.valueOf(rowV.elementAt(9)).trim();
              // "NC" and "null" credits print blank.
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,575,y);
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            // Total at x = 575.
            g2.drawString(String.valueOf(totalCredits), 575, y);
          }
          // Summary for the right report of the fourth row.
          if(summary)
          {
            g2.drawString("SBLC Code & Desc",320,y);
            g2.drawString("Edate",410,y);
            g2.drawString("Ldate",455,y);
            g2.drawString("AYTD",500,y);
            g2.drawString("HmRm",530,y);

            y+=3;
            g2.drawLine(320,y,585,y);
            y+=6;
            g2.drawString(fcode,320,y);
            g2.drawString(edate,410,y);
            g2.drawString(ldate,455,y);
            g2.drawString(aytd,500,y);
            g2.drawString(sthomeroom,530,y);

            Vector vec = new Vector();
            vec.addElement("P");
            // Box for this student.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            // Padding when no row came back.
            if (myGrayBoxVector.size() == 0) {
              for (int s =0;s<10;s++) {
                myGrayBoxVector.addElement("");
              }
            }
            myGrayBoxVector.ensureCapacity(10);
            y+=7;
            g2.drawString("Name",320,y);
            g2.drawString("Year",390,y);
            g2.drawString("F", 420,y);
            g2.drawString("H", 430,y);
            g2.drawString("O", 440,y);
            g2.drawString("U", 450,y);
            g2.drawString("S", 460,y);
            g2.drawString("E", 470,y);
            g2.drawString("ND", 480,y);
            g2.drawString("OP", 490,y);

            y++;
            g2.drawLine(320,y,585,y);
            y+=5;

            // Gray box values for this slot.
            g2.drawString(myGrayBoxVector.elementAt(0).toString(),320,y);
            g2.drawString((jTable1.getValueAt(sidIndex,8).toString()).trim(),390,y);
            String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
            if(ff.equals("null")) ff = " ";
            g2.drawString(ff, 420,y);
            String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
            if(hh.equals("null")) hh = " ";
            g2.drawString(hh, 430,y);
            String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
            if(oo.equals("null")) oo = " ";
            g2.drawString(oo, 440,y);
            String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
            if(uu.equals("null")) uu = " ";
            g2.drawString(uu, 450,y);
            String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
            if(ss.equals("null")) ss = " ";
            g2.drawString(ss, 460,y);
            String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
            if(ee.equals("null")) ee = " ";
            g2.drawString(ee, 470,y);
            String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
            if(nd.equals("null")) nd = " ";
            g2.drawString(nd, 480,y);
            String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
            if(op.equals("null")) op = " ";
            g2.drawString(op, 490,y);
          }
        }

        // fifth row, left report
        y = 636;
        // Ninth slot: left report of the bottom row at baseline 636, table row start plus 8.
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // Courses for the bottom-left student.
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          // msSwitch from this row's district.
          determine_state(jTable1.getValueAt(sidIndex,6).toString().trim());
          g2.setFont(thisFont4);
          if(schoolName.length() > 20)
            schoolName = schoolName.substring(0,20);
          g2.drawString(schoolName,25,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString()+"  (" + myGrdYear + " grades)",115,y);
          } else {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString(),115,y);
          }

          // Calendar range for this student.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,190,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,25,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),115,y);
          // GPA, rank and class size for this student.
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,190,y);
          // Cumulative GPA for this student.
          String cmGpa = get_cume_gpa(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
            jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,1).toString());
          g2.drawString("CM GPA "+cmGpa,245,y);
          y+=8;
          g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim()+"  "+ssn,25,y);
          g2.drawString("Bdate "+birthDate,115,y);
          g2.drawString("Ph "+phone, 190,y);
          g2.drawString("Rnk "+rank+" of "+numinclass, 245,y);
          y+=8;
          g2.setFont(thisFont4);
          g2.drawString("Subject",25,y);
          g2.drawString("Teacher",75,y);
          g2.drawString("P1",115,y);
          g2.drawString("P2",130,y);
          g2.drawString("P3",145,y);
          g2.drawString("S1",160,y);
          g2.drawString("E1",175,y);
          g2.drawString("P4",190,y);
          g2.drawString("P5",205,y);
          g2.drawString("P6",220,y);
          g2.drawString("S2",235,y);
          g2.drawString("E2",250,y);
          g2.drawString("F",265,y);
          g2.drawString("Cr",280,y);
          y+=3;
          // This row's rule runs from x = 30 to 290, while the other left-column rules under the
          // headings start at 25.
          g2.drawLine(30,y,290,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            // One line per course, from a first course baseline of 669.
            for(int i=0;i<completeTableV.size();i++)
            {
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              if(subject.length() > 11)
              {
                subject = subject.substring(0,6)+" "+subject.substring((subject.length()-4),subject.length());
              }
              g2.drawString(subject,25,y);
              teacher = String.valueOf(rowV.elementAt(5)).trim();
              if(teacher == null)
                teacher="";
              if(teacher.length() > 9)
                teacher = teacher.substring(0,9);
              g2.drawString(teacher,75,y);

              if(post.equals("Alphas"))
              {
                s1 = String.valueOf(rowV.elementAt(10)).trim();
                s2 = String.valueOf(rowV.elementAt(11)).trim();
                f = String.valueOf(rowV.elementAt(12)).trim();
                p1 = String.valueOf(rowV.elementAt(15)).trim();
                p2 = String.valueOf(rowV.elementAt(17)).trim();
                p3 = String.valueOf(rowV.elementAt(19)).trim();
                p4 = String.valueOf(rowV.elementAt(21)).trim();
                p5 = String.valueOf(rowV.elementAt(23)).trim();
                p6 = String.valueOf(rowV.elementAt(25)).trim();
                e1 = String.valueOf(rowV.elementAt(27)).trim();
                e2 = String.valueOf(rowV.elementAt(29)).trim();
              }
              // Numeric choices per cell.
              if(post.equals("Numeric"))
              {
                // use the numeric grade unless the alpha grade sorts after "F"
                if(rowV.elementAt(10).toString().trim().compareTo("F") <= 0)
                  s1 = String.valueOf(rowV.elementAt(6)).trim();
                else
                  s1 = String.valueOf(rowV.elementAt(10)).trim();

                if(rowV.elementAt(11).toString().trim().compareTo("F") <= 0)
                  s2 = String.valueOf(rowV.elementAt(7)).trim();
                else
                  s2 = String.valueOf(rowV.elementAt(11)).trim();

                if(rowV.elementAt(12).toString().trim().compareTo("F") <= 0)
                  f = String.valueOf(rowV.elementAt(8)).trim();
                else
                  f = String.valueOf(rowV.elementAt(12)).trim();

                if(rowV.elementAt(15).toString().trim().compareTo("F") <= 0)
                  p1 = String.valueOf(rowV.elementAt(14)).trim();
                else
                  p1 = String.valueOf(rowV.elementAt(15)).trim();

                if(rowV.elementAt(17).toString().trim().compareTo("F") <= 0)
                  p2 = String.valueOf(rowV.elementAt(16)).trim();
                else
                  p2 = String.valueOf(rowV.elementAt(17)).trim();

                if(rowV.elementAt(19).toString().trim().compareTo("F") <= 0)
                  p3 = String.valueOf(rowV.elementAt(18)).trim();
                else
                  p3 = String.valueOf(rowV.elementAt(19)).trim();

                if(rowV.elementAt(21).toString().trim().compareTo("F") <= 0)
                  p4 = String.valueOf(rowV.elementAt(20)).trim();
                else
                  p4 = String.valueOf(rowV.elementAt(21)).trim();

                if(rowV.elementAt(23).toString().trim().compareTo("F") <= 0)
                  p5 = String.valueOf(rowV.elementAt(22)).trim();
                else
                  p5 = String.valueOf(rowV.elementAt(23)).trim();

                if(rowV.elementAt(25).toString().trim().compareTo("F") <= 0)
                  p6 = String.valueOf(rowV.elementAt(24)).trim();
                else
                  p6 = String.valueOf(rowV.elementAt(25)).trim();

                if(rowV.elementAt(27).toString().trim().compareTo("F") <= 0)
                  e1 = String.valueOf(rowV.elementAt(26)).trim();
                else
                  e1 = String.valueOf(rowV.elementAt(27)).trim();

                if(rowV.elementAt(29).toString().trim().compareTo("F") <= 0)
                  e2 = String.valueOf(rowV.elementAt(28)).trim();
                else
                  e2 = String.valueOf(rowV.elementAt(29)).trim();
              }

              // Both, mark then value.
              if(post.equals("Both"))
              {
                  s1 = String.valueOf(rowV.elementAt(10)).trim() +
                     String.valueOf(rowV.elementAt(6)).trim();
                   s2 = String.valueOf(rowV.elementAt(11)).trim() +
                        String.valueOf(rowV.elementAt(7)).trim();
                   f = String.valueOf(rowV.elementAt(12)).trim() +
                           String.valueOf(rowV.elementAt(8)).trim();
                   p1 = String.valueOf(rowV.elementAt(15)).trim() +
                           String.valueOf(rowV.elementAt(14)).trim();
                   p2 = String.valueOf(rowV.elementAt(17)).trim() +
                           String.valueOf(rowV.elementAt(16)).trim();
                   p3 = String.valueOf(rowV.elementAt(19)).trim() +
                           String.valueOf(rowV.elementAt(18)).trim();
                   p4 = String.valueOf(rowV.elementAt(21)).trim() +
                           String.valueOf(rowV.elementAt(20)).trim();
                   p5 = String.valueOf(rowV.elementAt(23)).trim() +
                           String.valueOf(rowV.elementAt(22)).trim();
                   p6 = String.valueOf(rowV.elementAt(25)).trim() +
                           String.valueOf(rowV.elementAt(24)).trim();
                   e1 = String.valueOf(rowV.elementAt(27)).trim() +
                           String.valueOf(rowV.elementAt(26)).trim();
                   e2 = String.valueOf(rowV.elementAt(29)).trim() +
                           String.valueOf(rowV.elementAt(28)).trim();
              }
              if(p1.equals("null"))
                p1 = "";
              g2.drawString(p1,115,y);
              if(p2.equals("null"))
                p2 = "";
              g2.drawString(p2,130,y);
              if(p3.equals("null"))
                p3 = "";
              g2.drawString(p3,145,y);
              if(s1.equals("null"))
                s1 = "";
              g2.drawString(s1,160,y);
              if(e1.equals("null"))
                e1 = "";
              g2.drawString(e1,175,y);
              if(p4.equals("null"))
                p4 = "";
              g2.drawString(p4,190,y);
              if(p5.equals("null"))
                p5 = "";
              g2.drawString(p5,205,y);
              if(p6.equals("null"))
                p6 = "";
              g2.drawString(p6,220,y);
              if(s2.equals("null"))
                s2 = "";
              g2.drawString(s2,235,y);
              if(e2.equals("null"))
                e2 = "";
              g2.drawString(e2,250,y);
              if(f.equals("null"))
                f = "";
              g2.drawString(f,265,y);
              cr = String.valueOf(rowV.elementAt(9)).trim();
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,280,y);
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            // Credit total under the last course.
            g2.drawString(String.valueOf(totalCredits), 280, y);
          }
          // Bottom-row summary: its last line falls at 691 + 6n, so 16 courses end at 787 and a
          // 17th pushes it to 793, past the 792-point clip.
          if(summary)
          {
            g2.drawString("SBLC Code & Desc",25,y);
            g2.drawString("Edate",115,y);
            g2.drawString("Ldate",160,y);
            g2.drawString("AYTD",205,y);
            g2.drawString("HmRm",235,y);

            y+=3;
            g2.drawLine(25,y,285,y);
            y+=6;
            g2.drawString(fcode,25,y);
            g2.drawString(edate,115,y);
            g2.drawString(ldate,160,y);
            g2.drawString(aytd,205,y);
            g2.drawString(sthomeroom,235,y);

            Vector vec = new Vector();
            vec.addElement("P");
            // Box for this student.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            if (myGrayBoxVector.size() == 0) {
              for (int s =0;s<10;s++) {
                myGrayBoxVector.addElement("");
              }
            }
            myGrayBoxVector.ensureCapacity(10);
            y+=7;
            g2.drawString("Name",25,y);
            g2.drawString("Year",95,y);
            g2.drawString("F", 125,y);
            g2.drawString("H", 135,y);
            g2.drawString("O", 145,y);
            g2.drawString("U", 155,y);
            g2.drawString("S", 165,y);
            g2.drawString("E", 175,y);
            g2.drawString("ND", 185,y);
            g2.drawString("OP", 195,y);

            y+=1;
            g2.drawLine(30,y,285,y);
            y+=5;

            // Gray box values for this slot.
            g2.drawString(myGrayBoxVector.elementAt(0).toString(),25,y);
            g2.drawString((jTable1.getValueAt(sidIndex,8).toString()).trim(),95,y);
            String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
            if(ff.equals("null")) ff = " ";
            g2.drawString(ff, 125,y);
            String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
            if(hh.equals("null")) hh = " ";
            g2.drawString(hh, 135,y);
            String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
            if(oo.equals("null")) oo = " ";
            g2.drawString(oo, 145,y);
            String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
            if(uu.equals("null")) uu = " ";
            g2.drawString(uu, 155,y);
            String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
            if(ss.equals("null")) ss = " ";
            g2.drawString(ss, 165,y);
            String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
            if(ee.equals("null")) ee = " ";
            g2.drawString(ee, 175,y);
            String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
            if(nd.equals("null")) nd = " ";
            g2.drawString(nd, 185,y);
            String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
            if(op.equals("null")) op = " ";
            g2.drawString(op, 195,y);
          }
        }

        // fifth row, right report
        y = 636;
        // Last slot: right report of the bottom row, table row start plus 9, the ninth increment
        // that the closing subtraction undoes.
        sidIndex++;
        // Blank when fewer than ten rows remain from the start row.
        if(sidIndex < jTable1.getRowCount())
        {
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // Courses for the bottom-right student.
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          // School name from the first slot.
          g2.drawString(schoolName,320,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString()+"  (" + myGrdYear + " grades)",410,y);
          } else {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString(),410,y);
          }

          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,485,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,320,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),410,y);
          // GPA for this student.
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,485,y);

          // Cumulative GPA for this student.
          String cmGpa = get_cume_gpa(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
            jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,1).toString());
          g2.drawString("CM GPA "+cmGpa,540,y);

          y+=8;
          g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim()+"  "+ssn,320,y);
          g2.drawString("Bdate "+birthDate,410,y);
          g2.drawString("Ph "+phone, 485,y);
          g2.drawString("Rnk "+rank+" of "+numinclass, 540,y);
          y+=8;
          g2.setFont(thisFont4);
          g2.drawString("Subject",320,y);
          g2.drawString("Teacher",370,y);
          g2.drawString("P1",410,y);
          g2.drawString("P2",425,y);
          g2.drawString("P3",440,y);
          g2.drawString("S1",455,y);
          g2.drawString("E1",470,y);
          g2.drawString("P4",485,y);
          g2.drawString("P5",500,y);
          g2.drawString("P6",515,y);
          g2.drawString("S2",530,y);
          g2.drawString("E2",545,y);
          g2.drawString("F",560,y);
          g2.drawString("Cr",575,y);
          y+=3;
          g2.drawLine(320,y,585,y);
          y+=6;
          g2.setFont(thisFont4);
          // Course lines begin at 669, six points apart.
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            for(int i=0;i<completeTableV.size();i++)
            {
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              if(subject.length() > 11)
              {
                subject = subject.substring(0,6)+" "+subject.substring((subject.length()-4),subject.length());
              }
              g2.drawString(subject,320,y);
              teacher = String.valueOf(rowV.elementAt(5)).trim();
              if(teacher == null)
                teacher="";
              if(teacher.length() > 9)
                teacher = teacher.substring(0,9);
              g2.drawString(teacher,370,y);

              if(post.equals("Alphas"))
              {
                s1 = String.valueOf(rowV.elementAt(10)).trim();
                s2 = String.valueOf(rowV.elementAt(11)).trim();
                f = String.valueOf(rowV.elementAt(12)).trim();
                p1 = String.valueOf(rowV.elementAt(15)).trim();
                p2 = String.valueOf(rowV.elementAt(17)).trim();
                p3 = String.valueOf(rowV.elementAt(19)).trim();
                p4 = String.valueOf(rowV.elementAt(21)).trim();
                p5 = String.valueOf(rowV.elementAt(23)).trim();
                p6 = String.valueOf(rowV.elementAt(25)).trim();
                e1 = String.valueOf(rowV.elementAt(27)).trim();
                e2 = String.valueOf(rowV.elementAt(29)).trim();
              }
              // Numeric choices per cell.
              if(post.equals("Numeric"))
              {
                // use the numeric grade unless the alpha grade sorts after "F"
                if(rowV.elementAt(10).toString().trim().compareTo("F") <= 0)
                  s1 = String.valueOf(rowV.elementAt(6)).trim();
                else
                  s1 = String.valueOf(rowV.elementAt(10)).trim();

                if(rowV.elementAt(11).toString().trim().compareTo("F") <= 0)
                  s2 = String.valueOf(rowV.elementAt(7)).trim();
                else
                  s2 = String.valueOf(rowV.elementAt(11)).trim();

                if(rowV.elementAt(12).toString().trim().compareTo("F") <= 0)
                  f = String.valueOf(rowV.elementAt(8)).trim();
                else
                  f = String.valueOf(rowV.elementAt(12)).trim();

                if(rowV.elementAt(15).toString().trim().compareTo("F") <= 0)
                  p1 = String.valueOf(rowV.elementAt(14)).trim();
                else
                  p1 = String.valueOf(rowV.elementAt(15)).trim();

                if(rowV.elementAt(17).toString().trim().compareTo("F") <= 0)
                  p2 = String.valueOf(rowV.elementAt(16)).trim();
                else
                  p2 = String.valueOf(rowV.elementAt(17)).trim();

                if(rowV.elementAt(19).toString().trim().compareTo("F") <= 0)
                  p3 = String.valueOf(rowV.elementAt(18)).trim();
                else
                  p3 = String.valueOf(rowV.elementAt(19)).trim();

                if(rowV.elementAt(21).toString().trim().compareTo("F") <= 0)
                  p4 = String.valueOf(rowV.elementAt(20)).trim();
                else
                  p4 = String.valueOf(rowV.elementAt(21)).trim();

                if(rowV.elementAt(23).toString().trim().compareTo("F") <= 0)
                  p5 = String.valueOf(rowV.elementAt(22)).trim();
                else
                  p5 = String.valueOf(rowV.elementAt(23)).trim();

                if(rowV.elementAt(25).toString().trim().compareTo("F") <= 0)
                  p6 = String.valueOf(rowV.elementAt(24)).trim();
                else
                  p6 = String.valueOf(rowV.elementAt(25)).trim();

                if(rowV.elementAt(27).toString().trim().compareTo("F") <= 0)
                  e1 = String.valueOf(rowV.elementAt(26)).trim();
                else
                  e1 = String.valueOf(rowV.elementAt(27)).trim();

                if(rowV.elementAt(29).toString().trim().compareTo("F") <= 0)
                  e2 = String.valueOf(rowV.elementAt(28)).trim();
                else
                  e2 = String.valueOf(rowV.elementAt(29)).trim();
              }

              // Both, mark then value.
              if(post.equals("Both"))
              {
                  s1 = String.valueOf(rowV.elementAt(10)).trim() +
                     String.valueOf(rowV.elementAt(6)).trim();
                   s2 = String.valueOf(rowV.elementAt(11)).trim() +
                        String.valueOf(rowV.elementAt(7)).trim();
                   f = String.valueOf(rowV.elementAt(12)).trim() +
                           String.valueOf(rowV.elementAt(8)).trim();
                   p1 = String.valueOf(rowV.elementAt(15)).trim() +
                           String.valueOf(rowV.elementAt(14)).trim();
                   p2 = String.valueOf(rowV.elementAt(17)).trim() +
                           String.valueOf(rowV.elementAt(16)).trim();
                   p3 = String.valueOf(rowV.elementAt(19)).trim() +
                           String.valueOf(rowV.elementAt(18)).trim();
                   p4 = String.valueOf(rowV.elementAt(21)).trim() +
                           String.valueOf(rowV.elementAt(20)).trim();
                   p5 = String.valueOf(rowV.elementAt(23)).trim() +
                           String.valueOf(rowV.elementAt(22)).trim();
                   p6 = String.valueOf(rowV.elementAt(25)).trim() +
                           String.valueOf(rowV.elementAt(24)).trim();
                   e1 = String.valueOf(rowV.elementAt(27)).trim() +
                           String.valueOf(rowV.elementAt(26)).trim();
                   e2 = String.valueOf(rowV.elementAt(29)).trim() +
                           String.valueOf(rowV.elementAt(28)).trim();
              }
              if(p1.equals("null"))
                p1 = "";
              g2.drawString(p1,410,y);
              if(p2.equals("null"))
                p2 = "";
              g2.drawString(p2,425,y);
              if(p3.equals("null"))
                p3 = "";
              g2.drawString(p3,440,y);
              if(s1.equals("null"))
                s1 = "";
              g2.drawString(s1,455,y);
              if(e1.equals("null"))
                e1 = "";
              g2.drawString(e1,470,y);
              if(p4.equals("null"))
                p4 = "";
              g2.drawString(p4,485,y);
              if(p5.equals("null"))
                p5 = "";
              g2.drawString(p5,500,y);
              if(p6.equals("null"))
                p6 = "";
              g2.drawString(p6,515,y);
              if(s2.equals("null"))
                s2 = "";
              g2.drawString(s2,530,y);
              if(e2.equals("null"))
                e2 = "";
              g2.drawString(e2,545,y);
              if(f.equals("null"))
                f = "";
              g2.drawString(f,560,y);
              cr = String.valueOf(rowV.elementAt(9)).trim();
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,575,y);
              // Only non-blank credits are added.
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            // Credit total at x = 575.
            g2.drawString(String.valueOf(totalCredits), 575, y);
          }
          // Bottom-right summary, last line at 691 + 6n as on the left.
          if(summary)
          {
            g2.drawString("SBLC Code & Desc",320,y);
            g2.drawString("Edate",410,y);
            g2.drawString("Ldate",455,y);
            g2.drawString("AYTD",500,y);
            g2.drawString("HmRm",530,y);

            y+=3;
            g2.drawLine(320,y,585,y);
            y+=6;
            g2.drawString(fcode,320,y);
            g2.drawString(edate,410,y);
            g2.drawString(ldate,455,y);
            g2.drawString(aytd,500,y);
            g2.drawString(sthomeroom,530,y);

            Vector vec = new Vector();
            vec.addElement("P");
            // Box for this student.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            // Padding when no row came back.
            if (myGrayBoxVector.size() == 0) {
              for (int s =0;s<10;s++) {
                myGrayBoxVector.addElement("");
              }
            }
            myGrayBoxVector.ensureCapacity(10);
            y+=7;
            g2.drawString("Name",320,y);
            g2.drawString("Year",390,y);
            g2.drawString("F", 420,y);
            g2.drawString("H", 430,y);
            g2.drawString("O", 440,y);
            g2.drawString("U", 450,y);
            g2.drawString("S", 460,y);
            g2.drawString("E", 470,y);
            g2.drawString("ND", 480,y);
            g2.drawString("OP", 490,y);

            y++;
            g2.drawLine(320,y,585,y);
            y+=5;

            // Gray box values for this slot.
            g2.drawString(myGrayBoxVector.elementAt(0).toString(),320,y);
            g2.drawString((jTable1.getValueAt(sidIndex,8).toString()).trim(),390,y);
            String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
            if(ff.equals("null")) ff = " ";
            g2.drawString(ff, 420,y);
            String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
            if(hh.equals("null")) hh = " ";
            g2.drawString(hh, 430,y);
            String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
            if(oo.equals("null")) oo = " ";
            g2.drawString(oo, 440,y);
            String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
            if(uu.equals("null")) uu = " ";
            g2.drawString(uu, 450,y);
            String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
            if(ss.equals("null")) ss = " ";
            g2.drawString(ss, 460,y);
            String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
            if(ee.equals("null")) ee = " ";
            g2.drawString(ee, 470,y);
            String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
            if(nd.equals("null")) nd = " ";
            g2.drawString(nd, 480,y);
            String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
            if(op.equals("null")) op = " ";
            g2.drawString(op, 490,y);
          }
        }

        // Undo the nine increments of this drawing call, so sidIndex ends at the starting row. For
        // example, a call that starts at row 20 leaves it at 20 for the next call.
        sidIndex -= 9;
      }
      // Set back so that the next page-0 call draws; pageIndex then counts this call.
      caniprint = true;
      pageIndex += 1;
      return PAGE_EXISTS;
    } else {
      return NO_SUCH_PAGE;
    }
  }

    /**
     * Returns the student's cumulative GPA as text with three decimals. The type-13 switches row
     * whose grade range covers the grade picks one of eight stugpa cumulative columns by letter A
     * to H, with A as default; a missing row, a null column or an unknown letter gives 0.000.
     */
    public String get_cume_gpa(String year, String district, String school, String sidno, String grade) {
        String gpa = "";
        String rankType = "A";
        String sql = "";
        // check switch for which cume to use
        sql = "select swtrrankon from switches where swyear ='"+year+"'"+
              " and swdistrict ='"+district+"'"+
              " and swschool ='"+school+"'"+
              " and to_number(swtrgdfrom,'00') <='"+grade+"'"+
              " and to_number(swtrgdthru,'00') >='"+grade+"'"+
              " and swrectype ='13' limit 1";
        try {
           ResultSet rs = dLink.executeQuery(sql, false);
           // A null swtrrankon keeps "A"; an empty value is turned into "A" after the query.
           if (rs.first()) {
              String value = String.valueOf(rs.getString("swtrrankon")).trim();
              if (!value.equals("null")) {
                 rankType = value;
              }
          } else {
              rankType = "A";
          }
          rs.close();
        } catch (SQLException sqle) {
           System.out.println("error at get_gpa "+sqle);
        }
        if (rankType.equals("")) { rankType = "A"; }
        // Reads the eight cumulative columns for one student, grade and year; only the first
        // matching row is used.
        sql = "select gpcumgpaalpui,gpcumgpaalpur,gpcumgpanumui,gpcumgpanumur,"+
              " gpcumgpaalpli,gpcumgpaalplr,gpcumgpanumli,gpcumgpanumlr,gprankinclass from stugpa"+
              " where gpyear ='"+year+"'"+
              " and gpdistrict ='"+district+"'"+
              "and gpschool ='"+school+"'"+
              " and gpsidno ='"+sidno+"'"+
              " and gpgrade ='"+grade+"'"+
              " limit 1";
        try {
           ResultSet rs = dLink.executeQuery(sql, false);
           if (rs.first()) {
              String alpui = String.valueOf(rs.getString("gpcumgpaalpui")).trim();
              if (alpui.equals("null")) { alpui = "0.000"; }
              String alpur = String.valueOf(rs.getString("gpcumgpaalpur")).trim();
              if (alpur.equals("null")) { alpur = "0.000"; }
              String numui = String.valueOf(rs.getString("gpcumgpanumui")).trim();
              if (numui.equals("null")) { numui = "0.000"; }
              String numur = String.valueOf(rs.getString("gpcumgpanumur")).trim();
              if (numur.equals("null")) { numur = "0.000"; }
              String alpli = String.valueOf(rs.getString("gpcumgpaalpli")).trim();
              if (alpli.equals("null")) { alpli = "0.000"; }
              String alplr = String.valueOf(rs.getString("gpcumgpaalplr")).trim();
              if (alplr.equals("null")) { alplr = "0.000"; }
              String numli = String.valueOf(rs.getString("gpcumgpanumli")).trim();
              if (numli.equals("null")) { numli = "0.000"; }
              String numlr = String.valueOf(rs.getString("gpcumgpanumlr")).trim();
              if (numlr.equals("null")) { numlr = "0.000"; }
              // Letters A to H map, in order, to the eight columns selected above.
              if (rankType.equals("A")) {
                 gpa = alpui;
              }
              if (rankType.equals("B")) {
                 gpa = alpur;
              }
              if (rankType.equals("C")) {
                 gpa = numui;
              }
              if (rankType.equals("D")) {
                 gpa = numur;
              }
              if (rankType.equals("E")) {
                 gpa = alpli;
              }
              if (rankType.equals("F")) {
                 gpa = alplr;
              }
              if (rankType.equals("G")) {
                 gpa = numli;
              }
              if (rankType.equals("H")) {
                 gpa = numlr;
              }
          } else {
              gpa = "0.000";
          }
          rs.close();
        } catch (SQLException sqle) {
           System.out.println("error at get_gpa "+sqle);
        }
        if (gpa.equals("")) { gpa = "0.000"; }
        float flGpa;
        try {
           // Text that is not a number counts as 0.
           flGpa = Float.parseFloat(gpa);
        } catch (NumberFormatException nfe) {
           flGpa = (float)0.00;
        }
        // Adding 0.0005 before formatting to four places and then dropping the fourth rounds to
        // three decimals: 3.4567 becomes 3.4572 and prints 3.457, and 2.8 prints 2.800.
        flGpa = flGpa + (float)0.0005;
        gpa = dFormat.format(flGpa);
        if (gpa.length() > (gpa.indexOf(".")+4)) {
           gpa = gpa.substring(0,(gpa.indexOf(".")+4));
        }
        return gpa;
    }

    /**
     * Builds completeTableV for the student at table row sidIndex: one 30-slot row per course and
     * period, with marks and totgp values placed by record type and a credit in slot 9. It also
     * copies district, school and year into fields and sets fullname and intGrade. Records come
     * from grades for the table's year, or from transcpt for myGrdYear when that is set.
     */
    public void create_label_data() {
        String sql = "";
        // These field copies are what determine_credit_earned and get_displayType read later in
        // this call.
        district = jTable1.getValueAt(sidIndex,6).toString().trim();
        school = jTable1.getValueAt(sidIndex,7).toString().trim();
        year = jTable1.getValueAt(sidIndex,8).toString().trim();
        String sidno = jTable1.getValueAt(sidIndex,3).toString().trim();
        String coursename = "";
        String periodname = "";
        String tschool = "";
        String tlname = "";
        String tfname = "";
        String tgrade = "";
        String tschyear = "";
        String tcorlocal = "";
        String tteacher = "";
        String trectype = "";
        String trecperiod = "";
        String ttotgp = "";
        String period = "";
        // The first row starts as thirty single spaces; slots no record sets stay " " and print
        // blank after trimming.
        rowV = new Vector();
        rowV.addElement(" ");  //0  school
        rowV.addElement(" ");  //1  lastname
        rowV.addElement(" ");  //2  grade
        rowV.addElement(" ");  //3  year
        rowV.addElement(" ");  //4  coursename
        rowV.addElement(" ");  //5  teacher
        rowV.addElement(" ");  //6  s1totgp
        rowV.addElement(" ");  //7  s2totgp
        rowV.addElement(" ");  //8  ftotgp
        rowV.addElement(" ");  //9  course credit
        rowV.addElement(" ");  //10  s1mark
        rowV.addElement(" ");  //11  s2mark
        rowV.addElement(" ");  //12  fmark
        rowV.addElement(" ");  //13  fullname
        rowV.addElement(" ");  //14  pr1totgp
        rowV.addElement(" ");  //15  pr1mark
        rowV.addElement(" ");  //16  pr2totgp
        rowV.addElement(" ");  //17  pr2mark
        rowV.addElement(" ");  //18  pr3totgp
        rowV.addElement(" ");  //19  pr3mark
        rowV.addElement(" ");  //20  pr4totgp
        rowV.addElement(" ");  //21  pr4mark
        rowV.addElement(" ");  //22  pr5totgp
        rowV.addElement(" ");  //23  pr5mark
        rowV.addElement(" ");  //24  pr6totgp
        rowV.addElement(" ");  //25  pr6mark
        rowV.addElement(" ");  //26  mp1totgp
        rowV.addElement(" ");  //27  mp1mark
        rowV.addElement(" ");  //28  mp2totgp
        rowV.addElement(" ");  //29  mp2mark
        // Replaced, not cleared, so print's loop sees only this student's courses.
        completeTableV = new Vector();
        String courseCredit = "";
        String mark = "";
        int rowCount = 0;
        // The grade assistant is set up with year, district, school and the table grade before it
        // is asked for course credits below.
        grGradeAssistant ga = new grGradeAssistant(master);
        ga.setEnvironment(year,district,school);
        ga.getScheduleType((jTable1.getValueAt(sidIndex,1)).toString().trim());
        // A null myGrdYear selects the grades table keyed by district, year and student; the
        // transcpt branch also filters by school.
        if (myGrdYear == null) { // grades
           // get the first course
           sql = "select grschool, grlname, grfname, grgrade,"+
                 " grschyear, grcorlocal, grteacher, grrectype,"+
                 " grrecperiod, grmark, grperiod"+
                 " from grades"+
                 " where grdistrict ='"+district+"'"+
                 " and grschyear ='"+year+"'"+
                 " and grsidno ='"+sidno+"'"+
                 " order by grcorlocal, grperiod, grrectype desc, grrecperiod";
           // This first pass only records the first record's course code and period, so the change
           // test in the main loop does not fire on the first record and add the still-empty
           // placeholder row.
           try {
              ResultSet rs = dLink.executeQuery(sql,false);
              if (rs.first()) {
                 rs.first();
                 coursename = String.valueOf(rs.getString("grcorlocal"));
                 if (coursename == null) { coursename = ""; }
                 periodname = String.valueOf(rs.getString("grperiod"));
                 rs.close();
             }
          } catch (SQLException sqle) {
             System.out.println("course sql "+sqle);
          }
           // Same filter and order as above, now also reading grtotgp. Ordering by course, then
           // period, keeps all records of one course and period together, which the change test
           // needs.
           sql = "select grschool, grlname, grfname, grgrade,"+
                 " grschyear, grcorlocal, grteacher, grrectype,"+
                 " grrecperiod, grtotgp, grmark, grperiod"+
                 " from grades"+
                 " where grdistrict ='"+district+"'"+
                 " and grschyear ='"+year+"'"+
                 " and grsidno ='"+sidno+"'"+
                 " order by grcorlocal, grperiod, grrectype desc, grrecperiod";
           try {
              ResultSet rs = dLink.executeQuery(sql,false);
              if (rs.first()) {
                 rs.last();
                 rowCount = rs.getRow();
                 // Rewinds so the loop visits every record from the first.
                 rs.beforeFirst();
                 while (rs.next()) {
                    // The school is the field copied from the table, not a column of the record.
                    tschool = school;
                    if (tschool == null) { tschool = " "; }
                    tlname = String.valueOf(rs.getString("grlname")).trim();
                    if (tlname.equals("null")) { tlname = ""; }
                    tfname = String.valueOf(rs.getString("grfname")).trim();
                    if (tfname.equals("null")) { tfname = ""; }
                    // fullname follows each record, so it ends with the last record's names until
                    // get_demographics overwrites it.
                    fullname = tfname +" "+tlname;
                    // The grade comes from the table, not the record, so every course row gets the
                    // same grade.
                    tgrade = (jTable1.getValueAt(sidIndex,1)).toString().trim();
                    if (tgrade == null) { tgrade = " "; }
                    try {
                       intGrade = Integer.parseInt(tgrade);
                    } catch (NumberFormatException nfe) {
                       intGrade = 9;
                    }
                    tschyear = String.valueOf(rs.getString("grschyear"));
                    if (tschyear == null) { tschyear = " "; }
                    tcorlocal = String.valueOf(rs.getString("grcorlocal"));
                    if (tcorlocal == null) { tcorlocal = " "; }
                    tteacher = String.valueOf(rs.getString("grteacher"));
                    if (tteacher == null) { tteacher = " "; }
                    trectype = String.valueOf(rs.getString("grrectype"));
                    if (trectype == null) { trectype = " "; }
                    trecperiod = String.valueOf(rs.getString("grrecperiod"));
                    if (trecperiod == null) { trecperiod = " "; }
                    ttotgp = String.valueOf(rs.getString("grtotgp"));
                    if (ttotgp == null) { ttotgp = " "; }
                    // A missing mark counts as "F"; otherwise only its first letter is kept,
                    // upper-cased, so "b+" becomes "B".
                    mark = String.valueOf(rs.getString("grmark"));
                    if ((mark == null) || (mark.equals("")) || (mark.equals("null"))) { mark = "F"; }
                    if (mark.length() > 1) { mark = mark.substring(0,1); }
                    mark = mark.toUpperCase();
                    period = String.valueOf(rs.getString("grperiod")).trim();
                    // A new course code or period closes the current row: its credit is worked
                    // out, it joins completeTableV and a fresh blank row takes its place. A course
                    // code seen in two periods therefore prints as two lines.
                    if ((!coursename.equals(tcorlocal.toString())) ||
                        (!periodname.equals(period.toString()))) {
                       courseCredit = "";
                       // Credit comes from the grade assistant only when get_displayType says "Y";
                       // otherwise, or if getCUE throws a NullPointerException, it is a single
                       // space, which prints blank. The course code used is slot 4 of the row
                       // being closed.
                       if (this.get_displayType(year,district,school,tgrade).equals("Y")) {
                          ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());
                          try {
                             courseCredit = ga.getCUE(sidno, tgrade, rowV.elementAt(4).toString().trim());
                         } catch (NullPointerException npe) {
                             courseCredit = " ";
                         }
                      } else {
                         courseCredit = " ";
                      }
                      if (courseCredit == null) { courseCredit = ""; }
                      rowV.setElementAt(courseCredit, 9);
                      completeTableV.addElement(rowV);
                      rowV = new Vector();
                      rowV.addElement(" "); //0
                      rowV.addElement(" "); //1
                      rowV.addElement(" "); //2
                      rowV.addElement(" "); //3
                      rowV.addElement(" "); //4
                      rowV.addElement(" "); //5
                      rowV.addElement(" "); //6
                      rowV.addElement(" "); //7
                      rowV.addElement(" "); //8
                      rowV.addElement(" "); //9
                      rowV.addElement(" "); //10
                      rowV.addElement(" "); //11
                      rowV.addElement(" "); //12
                      rowV.addElement(" "); //13
                      rowV.addElement(" "); //14
                      rowV.addElement(" "); //15
                      rowV.addElement(" "); //16
                      rowV.addElement(" "); //17
                      rowV.addElement(" "); //18
                      rowV.addElement(" "); //19
                      rowV.addElement(" "); //20
                      rowV.addElement(" "); //21
                      rowV.addElement(" "); //22
                      rowV.addElement(" "); //23
                      rowV.addElement(" "); //24
                      rowV.addElement(" "); //25
                      rowV.addElement(" "); //26
                      rowV.addElement(" "); //27
                      rowV.addElement(" "); //28
                      rowV.addElement(" "); //29
                      // The new course and period become the current group.
                      coursename = tcorlocal;
                      periodname = period;
                   }
                   // Every record rewrites the name, grade, year, course and teacher slots; only
                   // the mark and value slots depend on the record type.
                   rowV.setElementAt(tschool, 0);
                   rowV.setElementAt(tlname +" "+tfname, 1);
                   rowV.setElementAt(tfname+" "+tlname, 13);
                   rowV.setElementAt(tgrade, 2);
                   rowV.setElementAt(tschyear, 3);
                   rowV.setElementAt(tcorlocal, 4);
                   rowV.setElementAt(tteacher, 5);
                   // Type S with period 1 or 2 fills the semester slots; a later record of the
                   // same type and period overwrites an earlier one.
                   if (trectype.equals("S")) {
                      if (trecperiod.equals("1")) {
                         rowV.setElementAt(ttotgp, 6);
                         rowV.setElementAt(mark, 10);
                      }
                      if (trecperiod.equals("2")) {
                         rowV.setElementAt(ttotgp, 7);
                         rowV.setElementAt(mark, 11);
                      }
                   }
                   // Type F fills the final slots whatever its period.
                   if (trectype.equals("F")) {
                      rowV.setElementAt(ttotgp, 8);
                      rowV.setElementAt(mark, 12);
                   }
                   // Type P periods 1 to 6 fill slots 14 to 25 in value-then-mark pairs; period 4,
                   // for example, goes to 20 and 21.
                   if (trectype.equals("P")) {
                      if (trecperiod.equals("1")) {
                         rowV.setElementAt(ttotgp, 14);
                         rowV.setElementAt(mark, 15);
                      }
                      if (trecperiod.equals("2")) {
                         rowV.setElementAt(ttotgp, 16);
                         rowV.setElementAt(mark, 17);
                      }
                      if (trecperiod.equals("3")) {
                         rowV.setElementAt(ttotgp, 18);
                         rowV.setElementAt(mark, 19);
                      }
                      if (trecperiod.equals("4")) {
                         rowV.setElementAt(ttotgp, 20);
                         rowV.setElementAt(mark, 21);
                      }
                      if (trecperiod.equals("5")) {
                         rowV.setElementAt(ttotgp, 22);
                         rowV.setElementAt(mark, 23);
                      }
                      if (trecperiod.equals("6")) {
                         rowV.setElementAt(ttotgp, 24);
                         rowV.setElementAt(mark, 25);
                      }
                   }
                   // Type E periods 1 and 2 fill 26 to 29; other periods of any type set nothing.
                   if (trectype.equals("E")) {
                      if (trecperiod.equals("1")) {
                         rowV.setElementAt(ttotgp, 26);
                         rowV.setElementAt(mark, 27);
                      }
                      if (trecperiod.equals("2")) {
                         rowV.setElementAt(ttotgp, 28);
                         rowV.setElementAt(mark, 29);
                      }
                   }
                   // Slot 9 is reset on every record so the credit is only set when the row is
                   // closed.
                   rowV.setElementAt(" ", 9);
                }

               // rows should be filled out now, except for the last
               if (rs.last()) {
                   if (this.get_displayType(year,district,school,tgrade).equals("Y")) {
                      ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());
                      try {
                         courseCredit = ga.getCUE(sidno, tgrade, rowV.elementAt(4).toString().trim());
                     } catch (NullPointerException npe) {
                         courseCredit = " ";
                     }
                   } else {
                      courseCredit = " ";
                   }
                   if (courseCredit == null) { courseCredit = ""; }
                   rowV.setElementAt(courseCredit, 9);
                   rowV.ensureCapacity(14);
                   completeTableV.addElement(rowV);
               }
              }
           } catch (SQLException sqle) {
              System.out.println("create label data "+sqle);
           }
        } // end of grades
        else { // transcpt start
           // Transcript branch: the same grouping, filtered also by school and using myGrdYear as
           // the year.
           sql = "select trschool, trlname, trfname, trgrade, trschyear, trcorlocal, trteacher,"+
                 " trrectype, trrecperiod, trmark, trperiod, trtotgp"+
                 " from transcpt"+
                 " where trdistrict ='"+district+"'"+
                 " and trschool ='"+school+"'"+
                 " and trschyear ='"+myGrdYear+"'"+
                 " and trsidno ='"+sidno+"'"+
                 " order by trcorlocal, trperiod, trrectype desc, trrecperiod";
           // Seeds the first course and period as in the grades branch; the same query then runs
           // again for the full pass.
           try {
              ResultSet rs = dLink.executeQuery(sql,false);
              if (rs.first()) {
                 rs.first();
                 coursename = String.valueOf(rs.getString("trcorlocal"));
                 if (coursename == null) { coursename = ""; }
                 periodname = String.valueOf(rs.getString("trperiod"));
                 rs.close();
             }
          } catch (SQLException sqle) {
             System.out.println("course sql2 "+sqle);
          }
           try {
              ResultSet rs = dLink.executeQuery(sql,false);
              if (rs.first()) {
                 rs.last();
                 rowCount = rs.getRow();
                 rs.beforeFirst();
                  while (rs.next()) {
                     // Here the school comes from each record.
                     tschool = String.valueOf(rs.getString("trschool"));
                     if (tschool == null) { tschool = " "; }
                     tlname = String.valueOf(rs.getString("trlname")).trim();
                     if (tlname.equals("null")) { tlname = ""; }
                     tfname = String.valueOf(rs.getString("trfname")).trim();
                     if (tfname.equals("null")) { tfname = ""; }
                     fullname = tfname +" "+tlname;
                     tgrade = (jTable1.getValueAt(sidIndex,1)).toString().trim();
                     if (tgrade == null) { tgrade = ""; }
                      try {
                         intGrade = Integer.parseInt(tgrade);
                     } catch (NumberFormatException nfe) {
                         intGrade = 9;
                     } // grade starting point
                     tschyear = String.valueOf(rs.getString("trschyear"));
                     if (tschyear == null) { tschyear = " "; }
                     tcorlocal = String.valueOf(rs.getString("trcorlocal"));
                     if (tcorlocal == null) { tcorlocal = " "; }
                     tteacher = String.valueOf(rs.getString("trteacher"));
                     if (tteacher == null) { tteacher = " "; }
                     trectype = String.valueOf(rs.getString("trrectype"));
                     if (trectype == null) { trectype = " "; }
                     trecperiod = String.valueOf(rs.getString("trrecperiod"));
                     if (trecperiod == null) { trecperiod = " "; }
                     ttotgp = String.valueOf(rs.getString("trtotgp"));
                     if (ttotgp == null) { ttotgp = " "; }
                     mark = String.valueOf(rs.getString("trmark"));
                     if ((mark == null) || (mark.equals("")) || (mark.equals("null"))) { mark = "F"; }
                     if (mark.length() > 1) { mark = mark.substring(0,1); }
                     mark = mark.toUpperCase();
                     period = String.valueOf(rs.getString("trperiod")).trim();
                     if ((!coursename.equals(tcorlocal.toString())) ||
                         (!periodname.equals(period.toString()))) {
                        // Credits in this branch come from determine_credit_earned with the
                        // closing row's course code and its S1, S2 and final marks from slots 10,
                        // 11 and 12; if it throws a NullPointerException the credit stays empty.
                        try {
                           courseCredit = "";
                           courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(),
                                                rowV.elementAt(10).toString(), rowV.elementAt(11).toString(),
                                                rowV.elementAt(12).toString());
                       } catch (NullPointerException npe) {
                          System.out.println("courseCredit "+npe);
                       }
                       if (courseCredit == null) { courseCredit = ""; }
                       rowV.setElementAt(courseCredit, 9);
                       completeTableV.addElement(rowV);
                       rowV = new Vector();
                       rowV.addElement(" "); //0
                       rowV.addElement(" "); //1
                       rowV.addElement(" "); //2
                       rowV.addElement(" "); //3
                       rowV.addElement(" "); //4
                       rowV.addElement(" "); //5
                       rowV.addElement(" "); //6
                       rowV.addElement(" "); //7
                       rowV.addElement(" "); //8
                       rowV.addElement(" "); //9
                       rowV.addElement(" "); //10
                       rowV.addElement(" "); //11
                       rowV.addElement(" "); //12
                       rowV.addElement(" "); //13
                       rowV.addElement(" "); //14
                       rowV.addElement(" "); //15
                       rowV.addElement(" "); //16
                       rowV.addElement(" "); //17
                       rowV.addElement(" "); //18
                       rowV.addElement(" "); //19
                       rowV.addElement(" "); //20
                       rowV.addElement(" "); //21
                       rowV.addElement(" "); //22
                       rowV.addElement(" "); //23
                       rowV.addElement(" "); //24
                       rowV.addElement(" "); //25
                       rowV.addElement(" "); //26
                       rowV.addElement(" "); //27
                       rowV.addElement(" "); //28
                       rowV.addElement(" "); //29
                       coursename = tcorlocal;
                       periodname = period;
                  } // end of not equal
                  // Fills the open row exactly as the grades branch does.
                  rowV.setElementAt(tschool, 0);
                  rowV.setElementAt(tlname +" "+tfname, 1);
                  rowV.setElementAt(tfname+" "+tlname, 13);
                  rowV.setElementAt(tgrade, 2);
                  rowV.setElementAt(tschyear, 3);
                  rowV.setElementAt(tcorlocal, 4);
                  rowV.setElementAt(tteacher, 5);
                  if (trectype.equals("S")) {
                     if (trecperiod.equals("1")) {
                        rowV.setElementAt(ttotgp, 6);
                        rowV.setElementAt(mark, 10);
                     }
                     if (trecperiod.equals("2")) {
                        rowV.setElementAt(ttotgp, 7);
                        rowV.setElementAt(mark, 11);
                     }
                  }
                  if (trectype.equals("F")) {
                     rowV.setElementAt(ttotgp, 8);
                     rowV.setElementAt(mark, 12);
                  }
                  if (trectype.equals("P")) {
                     if (trecperiod.equals("1")) {
                        rowV.setElementAt(ttotgp, 14);
                        rowV.setElementAt(mark, 15);
                     }
                     if (trecperiod.equals("2")) {
                        rowV.setElementAt(ttotgp, 16);
                        rowV.setElementAt(mark, 17);
                     }
                     if (trecperiod.equals("3")) {
                        rowV.setElementAt(ttotgp, 18);
                        rowV.setElementAt(mark, 19);
                     }
                     if (trecperiod.equals("4")) {
                        rowV.setElementAt(ttotgp, 20);
                        rowV.setElementAt(mark, 21);
                     }
                     if (trecperiod.equals("5")) {
                        rowV.setElementAt(ttotgp, 22);
                        rowV.setElementAt(mark, 23);
                     }
                     if (trecperiod.equals("6")) {
                        rowV.setElementAt(ttotgp, 24);
                        rowV.setElementAt(mark, 25);
                     }
                  }
                  if (trectype.equals("E")) {
                     if (trecperiod.equals("1")) {
                        rowV.setElementAt(ttotgp, 26);
                        rowV.setElementAt(mark, 27);
                     }
                     if (trecperiod.equals("2")) {
                        rowV.setElementAt(ttotgp, 28);
                        rowV.setElementAt(mark, 29);
                     }
                  }
                  rowV.setElementAt(" ", 9);
               }

               // rows should be filled out now, except for the last
               if (rs.last()) {
                   // The last open group gets its credit the same way before it is added.
                   try {
                      courseCredit = "";
                      courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(),
                                          rowV.elementAt(10).toString(), rowV.elementAt(11).toString(),
                                          rowV.elementAt(12).toString());
                   } catch (NullPointerException npe) {
                      System.out.println("courseCredit "+npe);
                   }
                   if (courseCredit == null) { courseCredit = ""; }
                   rowV.setElementAt(courseCredit, 9);
                   rowV.ensureCapacity(14);
                   completeTableV.addElement(rowV);
               }
              } // end of transcpt rs
           } catch (SQLException sqle) {
              System.out.println("create label data "+sqle);
           }
        } // end of transcpt
    }

    /**
     * Works out the credit earned for one course from its semester and final marks. The course's
     * credit value comes from the courses table; a passing mark of A, B, C, D or P on the final
     * earns all of it, and a passing semester earns half when the credit exceeds 0.5, else the
     * whole. Switches and chkFinals decide whether the final or the semesters count. Returns the
     * credit as text such as "0.5".
     */
    public String determine_credit_earned(String CourseName, String Sem1, String Sem2, String Fin) {

        String coursename;
        String sem1;
        String sem2;
        String partialcredit;
        String fin;
        String sql;
        String grade;
        String value;
        String dispfin;

        coursename = CourseName;
        sem1 = Sem1;
        sem1 = sem1.toUpperCase();
        sem2 = Sem2;
        sem2 = sem2.toUpperCase();
        Double credit = 0.0;
        value = "";
        partialcredit = "";
        dispfin = "";
        fin = Fin;
        fin = fin.toUpperCase();
        // The grade comes from the table row at sidIndex, so this runs while sidIndex still points
        // at the student whose course is being scored; parseInt needs a numeric grade.
        grade = (jTable1.getValueAt(sidIndex, 1)).toString().trim();
        int intGrade = Integer.parseInt(grade);

        //which partial credit logic
        sql="select swrcpartialcredit, swrcdispfin "+
                "from switches where swdistrict ='" + district + "' "+
                "and swschool ='" + school + "' "+
                "and swyear ='" + year + "' and to_number(swrcgdfrom,'00') <='" + grade + "' "+
                "and to_number(swrcgdthru,'00') >='" + grade + "' and swrcdispfin is not null";

        // Takes the first switches row whose grade range covers this grade and that has a
        // display-final flag; with no such row the read fails and partialcredit stays empty.
        try {
            ResultSet rs = dLink.executeQuery(sql,false);
            rs.first();
            partialcredit = String.valueOf(rs.getString("swrcpartialcredit")).trim();
            dispfin = String.valueOf(rs.getString("swrcdispfin")).trim();
            rs.close();
        } catch (SQLException sqle) {
            System.out.println("partialcredit " + sqle);
        }

        // From grade 9 up any courses row with the code counts; below 9 only rows whose cogdfrom
        // equals the grade or is above 8 count.
        if (intGrade >= 9)
            sql = "select cocredit from courses where codistrict ='" + district + "' and cocorlocal ='" + coursename + "'";
        if (intGrade < 9) {
            sql = "select cocredit from courses where codistrict ='" + district + "' and cocorlocal ='" + coursename + "'";
            sql += " and ((to_number(cogdfrom,'00') ='" + grade + "')";
            sql += " or (to_number(cogdfrom,'00') >'08'))";
        }

        // The last matching row supplies cocredit; a null value leaves credit at 0.0.
        try {
            ResultSet rs = dLink.executeQuery(sql,false);
            rs.last();
            credit = 0.0;
            String creditValue = rs.getString("cocredit");
            if (creditValue != null)
                credit = Double.valueOf(creditValue);
            if (credit.equals(null) || credit.equals(""))
                credit = 0.0;
            rs.close();
        } catch (SQLException sqle) {
            System.out.println("determine credit earned " + sqle);
        }

        //get credit earned for the final and for each semester
        Double sem1Credit = 0.0;
        Double sem2Credit = 0.0;
        Double finCredit = 0.0;

        // With a 1.0-credit course, final "B" gives a final credit of 1.0, and semester marks "A"
        // and "F" give 0.5 and 0.0. A 0.5-credit course gives 0.5 for each passing semester.
        if ((fin.equals("A")) || (fin.equals("B")) || (fin.equals("C")) || (fin.equals("D")) || (fin.equals("P")))
            finCredit = credit;
        if ((sem1.equals("A")) || (sem1.equals("B")) || (sem1.equals("C")) || (sem1.equals("D")) || (sem1.equals("P"))) {
            if (credit > .5)
                sem1Credit = Double.valueOf(String.valueOf(credit / 2));
            else
                sem1Credit = credit;
        }
        if ((sem2.equals("A")) || (sem2.equals("B")) || (sem2.equals("C")) || (sem2.equals("D")) || (sem2.equals("P"))) {
            if (credit > .5)
                sem2Credit = Double.valueOf(String.valueOf(credit / 2));
            else
                sem2Credit = credit;
        }

        // Without finals checked, switch "Y" uses the final credit when it is above zero and the
        // semester sum otherwise; "N" uses the semester sum only when the final mark is blank. Any
        // other switch value leaves the result empty.
        if (chkFinals == false) {
            //Logic if not using Finals
            if (partialcredit.equals("Y")) { //Partial Credit- Start
                if (finCredit > 0.0) {
                    value = String.valueOf(finCredit);
                } else {
                    value = String.valueOf(sem1Credit + sem2Credit);
                }
            } //Partial Credit- End Y

            else if (partialcredit.equals("N")) {//Partial Credit- Start
                // An unfilled final slot holds the single space the row was built with, which this
                // test treats as blank. Marks "A", "F" and final " " on a 1.0-credit course return
                // "0.5".
                if (fin.equals("null") | fin.equals("") | fin.equals(" ")) {
                    value = String.valueOf(sem1Credit + sem2Credit);
                } else {
                    value = String.valueOf(finCredit);
                }


            }
        } else {
            //Logic if using Finals
            if (fin.equals("null") | fin.equals("") | fin.equals(" ")) {
                // With finals checked, a present final mark decides alone: a failing final returns
                // "0.0" even when both semesters passed.
                value = String.valueOf(sem1Credit + sem2Credit);
            } else {
                value = String.valueOf(finCredit);

            }
        }

        //Blank out zero credit below grade 9
        if (intGrade < 9) {
            if (value.equals("0.0"))
                value = " ";
        }

        return value;
    }

    /**
     * Counts instructional days in the school's calendar year from the type-10 calendar row for
     * the school, or for school 700 when the school has none. The dates are rewritten from
     * yyyy-mm-dd to mm/dd/yyyy in startdate and enddate, then the method steps back a day at a
     * time from the end date, asking GetInstructionalDay.checkDay about each date. Returns the
     * count as text.
     */
    public String determine_instructional_days() {

        String value;
        String sql;

        value = "";
        sql = "select clstart, clend from calendar where clyear ='" + year + "'";
        sql = sql + " and cldistrict ='" + district + "'";
        sql = sql + " and clschool ='" + school + "' and cltype ='10'";
        try {
            ResultSet rs = dLink.executeQuery(sql,false);
            if (rs.first()) {
                rs.first();
                startdate = String.valueOf(rs.getString("clstart")).trim();
                enddate = String.valueOf(rs.getString("clend")).trim();
                rs.close();
            } else {
                sql = "select clstart, clend from calendar where clyear ='" + year + "'";
                sql = sql + " and cldistrict ='" + district + "'";
                sql = sql + " and clschool ='700' and cltype ='10'";
                try {
                    ResultSet rs2 = dLink.executeQuery(sql,false);
                    rs2.first();
                    startdate = String.valueOf(rs2.getString("clstart")).trim();
                    enddate = String.valueOf(rs2.getString("clend")).trim();
                    rs2.close();
                } catch (SQLException sqle) {
                    System.out.println("determine2ndInstr " + sqle);
                }

            }

        } catch (SQLException sqle) {
            System.out.println("determine_instructional_days " + sqle);
        }

        //convert the SQL format yyyy-mm-dd to mm/dd/yyyy
        startdate = startdate.substring(5, 7) + "/" + startdate.substring(8, 10) + "/" + startdate.substring(0, 4);
        enddate = enddate.substring(5, 7) + "/" + enddate.substring(8, 10) + "/" + enddate.substring(0, 4);

        // The mm/dd/yyyy text is parsed by the Date(String) constructor; getTime gives
        // milliseconds since the epoch.
        Date sdate = new Date(startdate);
        Date edate = new Date(enddate);
        long stime = sdate.getTime();
        long etime = edate.getTime();
        // 86,400,000 milliseconds is 24 × 60 × 60 × 1000, one day.
        int oneday = 86400000; //1 day
        int days = 0;
        int ej;
        long testtime = etime;

        //walk back from the end date, counting one day per instructional day found
        while (testtime >= stime) {
            ej = 1;
            // A day is subtracted before each check, so the end date itself is not checked.
            // Stepping continues while checkDay returns a positive value and stops on the first
            // date where it returns zero or less, which is then counted.
            while (ej > 0) {
                testtime = testtime - oneday;
                Date tdate = new Date(testtime);
                GetInstructionalDay gid = new GetInstructionalDay();
                ej = gid.checkDay(tdate, school, district, year);
            }
            days++;
        }

        value = String.valueOf(days).trim();
        return value;
    }

    /**
     * Returns the sponsor name for a school and district: empty when no sponsor row matches or the
     * query fails, a single space when spname is null.
     */
    public String grab_schoolname(String district, String School) {

        //this method gets the school name from the sponsor table
        String school;
        String sql;
        school = School;
        String schoolName = "";

        sql = "select distinct spname from sponsor where spschool ='" + school + "' and spdistrict = '" + district + "'";

        try {
            ResultSet results = dLink.executeQuery(sql,false);
            // With several distinct names, the first one returned is used.
            if (results.first()) {
                results.first();
                schoolName = String.valueOf(results.getString("spname")).trim();
                if (schoolName.equals("null")) schoolName = " ";
                results.close();

            }
        } catch (SQLException sqle) {
            System.err.println(sqle);
        }

        return schoolName;
    }

    /**
     * Counts a student's attendance records within the school's type-10 calendar range whose
     * check-in and check-out times are both no later than the school's day-begin time and whose
     * atcoe code is not "P". Times compare as hhmm integers. Returns the count as text.
     */
    public String get_attendance(String DISTRICT, String SCHOOL, String YEAR, String SIDNO) {

        String value;
        String district;
        String school;
        String year;
        String sidno;
        String sql;
        String chkinHr;
        String chkinMin;
        String chkoutHr;
        String chkoutMin;
        String beginTime;
        String abCode;
        Integer chkinTime;
        Integer chkoutTime;
        Integer intBeginTime;
        String begindate;
        String enddate;
        int separator;
        int counter;

        district = DISTRICT;
        school = SCHOOL;
        year = YEAR;
        sidno = SIDNO;
        beginTime = "";
        intBeginTime = null;
        begindate = "";
        enddate = "";
        chkinHr = "";
        chkinMin = "";
        chkoutHr = "";
        chkoutMin = "";
        chkinTime = null;
        chkoutTime = null;
        counter = 0;
        value = "";
        abCode="";
        separator = 0;
        // Calendar range for the school, with school 700 as fallback; these local dates shadow the
        // fields and feed only the attendance query.
        sql = "select clstart, clend from calendar where cldistrict ='" + district + "'";
        sql = sql + " and clschool ='" + school + "' and clyear ='" + year + "' and cltype ='10'";

        //get start and end dates for school
        try {
            ResultSet rs = dLink.executeQuery(sql,false);
            if (rs.first()) {
                rs.first();
                begindate = String.valueOf(rs.getString("clstart")).trim();
                enddate = String.valueOf(rs.getString("clend")).trim();
                rs.close();
            } else {
                sql = "select clstart, clend from calendar where cldistrict ='" + district + "'";
                sql = sql + " and clschool ='700' and clyear ='" + year + "' and cltype ='10'";

                try {
                    ResultSet rs2 = dLink.executeQuery(sql,false);
                    rs2.first();
                    begindate = String.valueOf(rs2.getString("clstart")).trim();
                    enddate = String.valueOf(rs2.getString("clend")).trim();
                    rs2.close();
                } catch (SQLException sqle) {
                    System.out.println("startdate enddate from calendar " + sqle);
                }

            }

        } catch (SQLException sqle) {
            System.out.println("startdate enddate from calendar " + sqle);
        }

        //get begin time for school
        sql = "select cldaybeginstime from calendar where";
        sql += " cldistrict ='" + district + "' and clschool ='" + school + "' and";
        sql += " clyear ='" + year + "' and cltype ='10'";

        try {
            ResultSet rs = dLink.executeQuery(sql,false);
            if (rs.first()) {
                rs.first();
                beginTime = String.valueOf(rs.getString("cldaybeginstime")).trim();
                // A null begin time becomes "0800", and a colon is removed, so "07:45" becomes
                // "0745" and compares as 745.
                if (beginTime.equals("null"))//check the begintime
                    beginTime = "0800";
                separator = beginTime.indexOf(":");
                if (separator >= 0)
                    beginTime = beginTime.substring(0, separator) + beginTime.substring((separator + 1), beginTime.length());

                rs.close();
                intBeginTime = Integer.valueOf(beginTime);
            } else {
                // Without a calendar row, or when the query fails, the begin time is 800.
                beginTime = "0800";
                intBeginTime = Integer.valueOf(beginTime);
            }
        } catch (SQLException sqle) {
            System.out.println("begintime from calendar " + sqle);
            beginTime = "0800";
            intBeginTime = Integer.valueOf(beginTime);
        }

        sql = "select atcihr, atcimin, atcohr, atcomin, atcoe from attendance where atdistrict ='" + district + "'";
        sql += " and atschool ='" + school + "' and atrecdate >='" + begindate + "'";
        sql += " and atrecdate <='" + enddate + "' and atsidno ='" + sidno + "'";

        try {

            ResultSet rs = dLink.executeQuery(sql,false);

            while (rs.next()) {

                // Hour and minute text are joined before parsing: "07" and "30" give 730. A null
                // part becomes "00", so a record with no times at all compares as 0 and is counted
                // unless its code is "P".
                chkinHr = String.valueOf(rs.getString("atcihr")).trim();
                if (chkinHr.equals("null"))
                    chkinHr = "00";
                chkinMin = String.valueOf(rs.getString("atcimin")).trim();
                if (chkinMin.equals("null"))
                    chkinMin = "00";
                chkinHr = chkinHr + chkinMin;
                chkinTime = Integer.valueOf(chkinHr);

                chkoutHr = String.valueOf(rs.getString("atcohr")).trim();
                if (chkoutHr.equals("null"))
                    chkoutHr = "00";
                chkoutMin = String.valueOf(rs.getString("atcomin")).trim();
                if (chkoutMin.equals("null"))
                    chkoutMin = "00";
                chkoutHr = chkoutHr + chkoutMin;
                chkoutTime = Integer.valueOf(chkoutHr);

                abCode = String.valueOf(rs.getString("atcoe"));
                if (abCode == null) abCode = "";

                //count days checked in and out no later than the day's begin time, unless coded P
                if (chkinTime <= intBeginTime && chkoutTime <= intBeginTime && !abCode.equals("P"))
                    counter++;

            }
        } catch (SQLException sqle) {
            System.out.println("attendance " + sqle);
        }

        value = String.valueOf(counter);

        return value;
    }

    //loads the student's attendance rows into myAttendanceBoxVector
    public void get_la_attendance(String FULLNAME, String SIDNO, String GRADE,
                                  String YEAR, String STARTDATE, String ENDDATE,
                                  String DISTRICT, String SCHOOL) {

        // These locals shadow the fields of the same names, so the fields fullname, startdate and
        // enddate are left unchanged.
        String fullname;
        String sidno;
        String grade;
        String year;
        String startdate;
        String enddate;
        String district;
        String school;

        fullname = FULLNAME;
        sidno = SIDNO;
        grade = GRADE;
        year = YEAR;
        startdate = STARTDATE;
        enddate = ENDDATE;
        district = DISTRICT;
        school = SCHOOL;

        // This twelve-argument form passes no code list and both district and school; the call
        // needs atRptRowDataV to hold at least one row, whose first element becomes
        // myAttendanceBoxVector.
        myAttendanceBox = new AtPopupGrayBox(fullname, sidno, grade, year, startdate, enddate, null, false, true, master, district, school);
        myAttendanceBoxVector = new Vector();
        myAttendanceBoxVector = (Vector) myAttendanceBox.atRptRowDataV.get(0);

    }

    /**
     * Sets msSwitch from the state recorded for the district in sysfile, where a null state counts
     * as "LA". MS sets true and LA false; any other state, or a failed query, leaves msSwitch as
     * it was.
     */
    public void determine_state(String DISTRICT) {

        String state;
        String district;
        String sql;

        district = DISTRICT;
        state = "";

        sql = "select distinct systate from sysfile where sydistrict ='" + district + "'";
        try {
            ResultSet rs = dLink.executeQuery(sql,false);
            rs.first();
            state = String.valueOf(rs.getString("systate")).trim();
            if (state.equals("null"))
                state = "LA";
            rs.close();
        } catch (SQLException sqle) {
            System.out.println("determine_state " + sqle);
        }

        if (state.equals("MS"))
            msSwitch = true;
        if (state.equals("LA"))
            msSwitch = false;
    }

    /**
     * Reads the entry and leave codes and dates and the homeroom for one student and year from
     * stu0001 into the my* fields, turning nulls into a single space. With several matching rows
     * the last in result order is used, and the query sets no order.
     */
    public void get_codes(String SIDNO, String DISTRICT, String SCHOOL, String YEAR) {

        String sql;
        String sidno;
        String district;
        String school;
        String year;

        sidno = SIDNO;
        district = DISTRICT;
        school = SCHOOL;
        year = YEAR;

        sql = "select stecode, stedate, stlcode, stldate, sthomeroom from stu0001";
        sql = sql + " where stdistrict ='" + district + "' and stschool ='" + school + "' and styear ='" + year + "'";
        sql = sql + " and stsidno ='" + sidno + "'";

        try {
            ResultSet rs = dLink.executeQuery(sql,false);
            rs.last();
            myEcode = String.valueOf(rs.getString("stecode")).trim();
            if (myEcode.equals("null")) myEcode = " ";
            myEdate = String.valueOf(rs.getString("stedate")).trim();
            if (myEdate.equals("null")) myEdate = " ";
            myLcode = String.valueOf(rs.getString("stlcode")).trim();
            if (myLcode.equals("null")) myLcode = " ";
            myLdate = String.valueOf(rs.getString("stldate")).trim();
            if (myLdate.equals("null")) myLdate = " ";
            myHomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
            if (myHomeroom.equals("null")) myHomeroom = " ";
            if (myHomeroom.length() > 6)                                  //homeroom is cut to 6 positions
                myHomeroom = myHomeroom.substring(0, 6);

            rs.close();

        } catch (SQLException sqle) {
            System.out.println("get_codes " + sqle);
        }

    }

    //this method gets the gpa of a selected student
    public String get_gpa(String SIDNO, String DISTRICT, String SCHOOL, String YEAR, String GRADE, String HR) {

        // Reads the type-04 switches row for the GPA type and final flag, then the student's
        // stugpa row keyed by district, school, grade, year, homeroom and student number. Types AB
        // and NB choose between the two unadjusted column sets and AL and NL the adjusted ones;
        // flag D picks the cd column, S the cs column, and F, C or A the cf column. Also sets rank
        // and numinclass.
        String value;
        String sql;
        String sidno;
        String district;
        String school;
        String homeroom;
        String year;
        String grade;
        String gpaType;
        String gpaFinal;

        value = "";

        sidno = SIDNO;
        district = DISTRICT;
        school = SCHOOL;
        year = YEAR;
        grade = GRADE;
        homeroom = HR;
        gpaType = "";
        gpaFinal = "";

        //call database from switches to determine type of GPA and final type
        sql = "select swyear, swdistrict, swschool, swrcfinalgpa, swrcgpatype from switches where";
        sql = sql + " swyear ='" + year + "' and swdistrict ='" + district + "' and swschool ='" + school + "' and";
        sql = sql + " swrectype ='04' order by swyear, swdistrict, swschool, swrcfinalgpa";

        // Only the first switches row is read, ordered by the final flag within the year, district
        // and school.
        try {
            ResultSet rs = dLink.executeQuery(sql,false);
            rs.first();
            gpaType = String.valueOf(rs.getString("swrcgpatype")).trim();
            gpaFinal = String.valueOf(rs.getString("swrcfinalgpa")).trim();

        } catch (SQLException sqle) {
            System.out.println("seek_gpa " + sqle);
        }

        //call database to get adjusted and unadjusted GPA results.
        sql = "select gpgpaalpcf, gpgpaalpcs, gpgpaalpcd, gpgpanumcf, gpgpanumcs, gpgpanumcd,";
        sql = sql + " gpgpaadjalpcf, gpgpaadjalpcs, gpgpaadjalpcd, gpgpaadjnumcf, gpgpaadjnumcs, gpgpaadjnumcd,";
        sql = sql + " gprankinclass, gpnuminclass,gpfloat0 from stugpa where";
        sql = sql + " gpdistrict ='" + district + "'";
        sql = sql + " and gpschool ='" + school + "' and";
        sql = sql + " gpgrade ='" + grade + "'";
        sql = sql + " and gpyear ='" + year + "'";
        sql = sql + " and gphometea ='" + homeroom + "' and gpsidno ='" + sidno + "'";

        try {

            ResultSet rs = dLink.executeQuery(sql,false);
            if (rs.first()) {
                rs.first();
                //get rank string for method param and numInclass for tally
                rank = String.valueOf(rs.getString("gprankinclass")).trim();
                if (rank.equals("null"))
                    rank = "0";
                // Class size prefers gpfloat0, then gpnuminclass, then "0".
                numinclass = String.valueOf(rs.getString("gpfloat0")).trim();
                if (numinclass.equals("null"))
                    numinclass = String.valueOf(rs.getString("gpnuminclass")).trim();
                if (numinclass.equals("null"))
                    numinclass = "0";

                //get grade from unadjusted-alpha or numeric-at final time (D, S or F).
                if (gpaType.equals("AB")) {
                    if (gpaFinal.equals("D")) {
                        value = String.valueOf(rs.getString("gpgpaalpcd")).trim();
                        if (value.equals("null")) value = "";
                    }
                    if (gpaFinal.equals("S")) {
                        value = String.valueOf(rs.getString("gpgpaalpcs")).trim();
                        if (value.equals("null")) value = "";
                    }
                    if ((gpaFinal.equals("F")) || (gpaFinal.equals("C")) || (gpaFinal.equals("A"))) {
                        value = String.valueOf(rs.getString("gpgpaalpcf")).trim();
                        if (value.equals("null")) value = "";
                    }
                }

                if (gpaType.equals("NB")) {
                    if (gpaFinal.equals("D")) {
                        value = String.valueOf(rs.getString("gpgpanumcd")).trim();
                        if (value.equals("null")) value = "";
                    }
                    if (gpaFinal.equals("S")) {
                        value = String.valueOf(rs.getString("gpgpanumcs")).trim();
                        if (value.equals("null")) value = "";
                    }
                    if ((gpaFinal.equals("F")) || (gpaFinal.equals("C")) || (gpaFinal.equals("A"))) {
                        value = String.valueOf(rs.getString("gpgpanumcf")).trim();
                        if (value.equals("null")) value = "";
                    }
                }

                //get grade from adjusted-alpha or numeric-at final time (D, S or F).

                if (gpaType.equals("AL")) {
                    if (gpaFinal.equals("D")) {
                        value = String.valueOf(rs.getString("gpgpaadjalpcd")).trim();
                        if (value.equals("null")) value = "";
                    }
                    if (gpaFinal.equals("S")) {
                        value = String.valueOf(rs.getString("gpgpaadjalpcs")).trim();
                        if (value.equals("null")) value = "";
                    }
                    if ((gpaFinal.equals("F")) || (gpaFinal.equals("C")) || (gpaFinal.equals("A"))) {
                        value = String.valueOf(rs.getString("gpgpaadjalpcf")).trim();
                        if (value.equals("null")) value = "";
                    }
                }

                if (gpaType.equals("NL")) {
                    if (gpaFinal.equals("D")) {
                        value = String.valueOf(rs.getString("gpgpaadjnumcd")).trim();
                        if (value.equals("null")) value = "";
                    }
                    if (gpaFinal.equals("S")) {
                        value = String.valueOf(rs.getString("gpgpaadjnumcs")).trim();
                        if (value.equals("null")) value = "";
                    }
                    if ((gpaFinal.equals("F")) || (gpaFinal.equals("C")) || (gpaFinal.equals("A"))) {
                        value = String.valueOf(rs.getString("gpgpaadjnumcf")).trim();
                        if (value.equals("null")) value = "";
                    }
                }
            } else {
                value = "";
                rank = "0";
                numinclass = "0";
            }
        } catch (SQLException sqle) {
            System.out.println("determine_gpa " + sqle);
        }
        //format the gpa and keep three decimal places
        String gpaString = value != null ? value.trim() : "0";
        float gpa;
        try {
            // Empty or non-numeric text parses as 0, so a missing GPA prints "0.000".
            gpa = Float.parseFloat(gpaString);
        } catch (NumberFormatException nfe) {
            gpa = 0;
            gpaString = "0";
        }
        gpa += 0;
        gpaString = dFormat.format(gpa);
        // Four decimals are formatted and the last is dropped, so 3.45678 becomes "3.4568" and
        // then "3.456"; unlike get_cume_gpa no 0.0005 is added first.
        if (gpaString.length() > (gpaString.indexOf(".") + 4))
            gpaString = gpaString.substring(0, gpaString.indexOf(".") + 4);
        value = gpaString;
        return value;

    }

    /**
     * Sets the begindate and enddate fields from the school's type-10 calendar row, or from the
     * district row for school 700 or with no school, turning null dates into a single space. If
     * neither query yields a row, the fields keep their previous values.
     */
    public void get_dates(String YEAR, String DISTRICT, String SCHOOL) {

        String sql;
        String year;
        String district;
        String school;


        year = YEAR;
        district = DISTRICT;
        school = SCHOOL;

        sql = "select clstart, clend from calendar where clyear ='" + year + "'";
        sql = sql + " and cldistrict ='" + district + "' and clschool ='" + school + "' and";
        sql = sql + " cltype ='10'";

        try {
            ResultSet rs = dLink.executeQuery(sql,false);
            if (rs.first()) {
                rs.first();
                begindate = String.valueOf(rs.getString("clstart")).trim();
                if (begindate.equals("null")) begindate = " ";
                enddate = String.valueOf(rs.getString("clend")).trim();
                if (enddate.equals("null")) enddate = " ";
                rs.close();
            } else {
                sql = "select clstart, clend from calendar where clyear ='" + year + "'";
                sql = sql + " and cldistrict ='" + district + "' and (clschool ='700' or clschool is null) and";
                sql = sql + " cltype ='10'";

                try {
                    ResultSet rs2 = dLink.executeQuery(sql,false);
                    rs2.first();
                    begindate = String.valueOf(rs2.getString("clstart")).trim();
                    if (begindate.equals("null")) begindate = " ";
                    enddate = String.valueOf(rs2.getString("clend")).trim();
                    if (enddate.equals("null")) enddate = " ";
                    rs2.close();
                } catch (SQLException sqle) {
                    System.out.println(sqle);
                }


            }
        } catch (SQLException sqle) {
            System.out.println("get_dates " + sqle);
        }

    }

    /**
     * Method to get all the demographic information from the Student Profile,
     * Student History, and File Maintenance
     */

    public void get_demographics(String YEAR, String DISTRICT, String SCHOOL, String SIDNO, String GRADE) {
        //set all required fields in order for the select to work
        String year = YEAR;
        String district = DISTRICT;
        String school = SCHOOL;
        String sidno = SIDNO;

        // Display passfail info
        boolean promoted = false;
        // Promoted display comes from the type-04 switches row whose grade range covers GRADE;
        // with several matches the last is used, and "B" or "P" turns it on.
        String Mysql = "select swrcshowpromoted from switches where swschool ='" + school + "'";
        Mysql += " and swdistrict ='" + DISTRICT + "'";
        Mysql += " and to_number(swrcgdfrom,'00') <='" + GRADE + "'";
        Mysql += " and to_number(swrcgdthru,'00') >='" + GRADE + "'";
        Mysql += " and swyear ='" + year + "' and swrectype ='04'";
        try {
            ResultSet myRs = dLink.executeQuery(Mysql, false);
            if (myRs.first()) {
                myRs.last();
                String pValue = String.valueOf(myRs.getString("swrcshowpromoted")).trim();
                if (pValue.equals("null")) pValue = "";
                if (pValue.equals("B") || pValue.equals("P")) promoted = true;
                myRs.close();
            } else {
                myRs.close();
            }
        } catch (SQLException sqle) {
            System.out.println("Error on switches sql on get_sblc " + sqle);
        }

        //these are the fields we want
        String sql = "select stfname, stlname, stbirthdate, sthphone, sthphone1, ";
        sql += "stmfname, stmlname, stffname, stflname, stgender, stethnic, ";
        sql += "staddress1, stcity, ststate, stzip, stssn, stfcode, stedate, stldate, ";
        sql += "staytd, sthomeroom from stu0001 where ";
        sql += "styear ='" + year + "' and stdistrict ='" + district + "' ";
        sql += "and stschool ='" + school + "' and stsidno ='" + SIDNO + "' ";
        sql += "ORDER BY STEDATE DESC, STLDATE DESC";

        // Cleared first so a student with no stu0001 row prints blanks rather than the previous
        // student's values; fullname and the parent and address fields are not cleared.
        birthDate = " ";
        phone = "";
        ssn = "";
        fcode = "";
        edate = "";
        ldate = "";
        aytd = "";
        sthomeroom = "";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            // Ordering by entry and leave date, newest first, makes the first row the student's
            // latest stu0001 record for the year.
            rs.first();
            fullname = String.valueOf(rs.getString("stfname")).trim() + " " +
                    String.valueOf(rs.getString("stlname"));
            birthDate = String.valueOf(rs.getString("stbirthdate")).trim();
            if (birthDate.equals("null")) birthDate = " ";
            phone = String.valueOf(rs.getString("sthphone")).trim();
            if (phone.equals("null")) phone = "   ";
            // Area code and number are joined as "(225) 5551234"; a null area code leaves three
            // spaces inside the parentheses.
            phone = "(" + phone + ")" + " " + String.valueOf(rs.getString("sthphone1")).trim();

            String motherfname = String.valueOf(rs.getString("stmfname")).trim();
            if (motherfname.equals("null")) motherfname = " ";
            String motherlname = String.valueOf(rs.getString("stmlname"));
            if (motherlname.equals("null")) motherlname = " ";
            motherName = motherfname + " " + motherlname;

            String fatherfname = String.valueOf(rs.getString("stffname")).trim();
            if (fatherfname.equals("null")) fatherfname = " ";
            String fatherlname = String.valueOf(rs.getString("stflname"));
            if (fatherlname.equals("null")) fatherlname = " ";
            fatherName = fatherfname + " " + fatherlname;

            gender = String.valueOf(rs.getString("stgender")).trim();
            if (gender.equals("null")) gender = "";

            ethnic = String.valueOf(rs.getString("stethnic")).trim();
            if (ethnic.equals("null")) ethnic = "";

            address = String.valueOf(rs.getString("staddress1")).trim();
            if (address.equals("null")) address = "";
            if (address.length() > 14) address = address.substring(0, 14);

            city = String.valueOf(rs.getString("stcity")).trim();
            if (city.equals("null")) city = "";

            state = String.valueOf(rs.getString("ststate")).trim();
            if (state.equals("null")) state = "";

            zip = String.valueOf(rs.getString("stzip")).trim();
            if (zip.equals("null")) zip = "";

            ssn = String.valueOf(rs.getString("stssn")).trim();
            if (ssn.equals("null")) ssn = "";

            // A null fail code becomes empty, so the promoted test below can see it.
            fcode = rs.getString("stfcode") != null ? rs.getString("stfcode").trim() : "";

            edate = String.valueOf(rs.getString("stedate")).trim();
            if (edate.equals("null")) edate = "";

            ldate = String.valueOf(rs.getString("stldate")).trim();
            if (ldate.equals("null")) ldate = "";

            aytd = String.valueOf(rs.getString("staytd")).trim();
            if (aytd.equals("null")) aytd = "";

            sthomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
            if (sthomeroom.equals("null")) sthomeroom = "";
            if (sthomeroom.length() > 13) sthomeroom = sthomeroom.substring(0, 13);

            rs.close();
        } catch (SQLException sqle) {
            System.out.println("get_demo " + sqle);
        }

        // An empty fail code with the promoted switch on shows "   Promoted". A present code is
        // replaced by the first fail_code entry that begins with it, minus that entry's first two
        // characters, so code "AB" with entry "ABRepeat grade" gives "Repeat grade"; with no
        // matching entry the code prints as is.
        if (fcode.isEmpty() && promoted) {
            fcode = "   Promoted";
        } else if (!fcode.isEmpty()) {
            // look up the fail code description; entries start with the code
            Vector codes = manualLoader.getVector("fail_code");
            for (int i = 0; i < codes.size(); i++) {
                String comm = codes.elementAt(i).toString();
                if (comm.indexOf(fcode) == 0) {
                    comm = comm.substring(2, comm.length());
                    fcode = comm;
                    break;
                }
            }
        }//end else

        // Cut to 27 characters for the summary line.
        if (fcode.length() > 27) fcode = fcode.substring(0, 27);
    } //end of getDemographics

    /**
     * Returns "Y" when course credits should be shown for a grade, from the switches
     * swrcdisplaycredit column, and "Y" when no row matches or the value is null. The district
     * test reads the district field set by create_label_data, not CurDistrict, and returns "N"
     * below grade 8 there; parseInt needs a numeric grade for that district.
     */
    public String get_displayType(String CurYear, String CurDistrict, String CurSchool, String CurGrade) {
        String value = "Y";
        if (district.equals("006") && Integer.parseInt(CurGrade) < 8) {
            value = "N";
            return value;
        }

        String sql = "select swrcdisplaycredit from switches where swyear ='" + CurYear + "'";
        sql += " and swdistrict ='" + CurDistrict + "' and swschool ='" + CurSchool + "' and to_number(swrcgdfrom,'00') <='";
        sql += CurGrade + "' and to_number(swrcgdthru,'00') >='" + CurGrade + "'";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            // Only the first matching row counts; the query does not filter by record type.
            if (rs.first()) {
                value = String.valueOf(rs.getString("swrcdisplaycredit")).trim();
                if (value.equals("null")) value = "Y";
                rs.close();
            } else {
                rs.close();
            }
        } catch (SQLException sqle) {
            System.out.println("error at get_displayType " + sqle);
        }
        return value;
    }
}
