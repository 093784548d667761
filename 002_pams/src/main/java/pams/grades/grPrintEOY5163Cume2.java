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

/**
 * <p>Title:[grPrintEOY5163Cume2.java]</p>
 * <p>Description: Provides for the printing of cumulative transcripts from the gradebook.</p>
 * 
 */


public class grPrintEOY5163Cume2 implements Printable {
  private JTable jTable1;
  /**
   * Row index of the next student to print. Within one drawing call, the ten slots use this index
   * plus 0 to 9: even offsets go in the left column, odd offsets in the right. The call then
   * leaves it ten higher.
   */
  private int sidIndex;
  /**
   * This holds the course row being drawn. The loops read element 4 (subject), 5 (teacher), 6 to 8
   * (numeric S1, S2, F), 9 (credits) and 10 to 12 (alpha S1, S2, F). From 14 to 29, even and odd
   * indices pair numeric and alpha grades for P1 to P6, E1 and E2. Every row therefore needs at
   * least 30 elements.
   */
  private Vector rowV;
  private Statement stmt;
  /**
   * These are the course rows iterated for every report. print itself never clears or refills this
   * list.
   */
  private Vector completeTableV;
  /**
   * pageIndex and caniprint together form the gate in print that makes the first call for page 0
   * draw nothing.
   */
  private int pageIndex = 0;
  private boolean caniprint = true;
  private String district,school,year;
  private String startdate = "";
  private String enddate = "";
  private Master master;
  private AtPopupGrayBox myAttendanceBox;
  private Vector myAttendanceBoxVector;
  private String fullname;
  private boolean msSwitch = true;
  private int intGrade;
  private boolean chkFinals;
  /**
   * This must be exactly "Alphas", "Numeric" or "Both", since equals is case-sensitive. Any other
   * value leaves the grade strings as the previous course row set them, or blank on the first
   * course drawn in a call.
   */
  private String post;
  private String myEcode,myEdate,myLcode,myLdate,myHomeroom;
  /**
   * These header values are printed as they stand. With summary on, fcode, edate, ldate, aytd and
   * sthomeroom must be non-null, because Graphics2D.drawString throws NullPointerException for a
   * null string. The others are concatenated and show the text "null" if unset.
   */
  private String begindate,birthDate,phone,motherName,fatherName,gender,ethnic,
                 address,city,state,zip,ssn,fcode,edate,ldate,aytd,sthomeroom;
  /**
   * Both are replaced for every report that prints the summary, so they only ever hold the last
   * report's values.
   */
  private AtPopupGrayBox myGrayBox;
  private Vector myGrayBoxVector;
  /**
   * When true, each report also gets the codes line and the attendance row, which adds 22 points
   * below the credit total.
   */
  private boolean summary;
  /**
   * This stays null with the six-argument constructor, and then the year line omits the "(…
   * grades)" suffix.
   */
  private String myGrdYear = null;
  /**
   * rank and numinclass start empty, so a report with neither set prints "Rnk  of ".
   */
  private String rank = "";
  private String numinclass = "";
  private DecimalFormat dFormat = new DecimalFormat("0.0000");
  // define data link class
  private DataLink dLink;
  private manReader manualLoader = new manReader();

  /**
   * Printing starts inside this constructor, on the default printer with no print dialog. Every
   * field that print reads must therefore be assigned before job.print() is reached. startIndex is
   * the first table row to print. GradeYear is shown in brackets after each year.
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
    completeTableV = new Vector();
    dLink = new DataLink(master);

    // PrinterJob.print() returns only after the page has been rendered, so the object is fully
    // used by the time the constructor returns.
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable(this);
    try {
      job.print();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * This constructor is the same as the one above without GradeYear. myGrdYear stays null, so each
   * year line has no grade-year suffix. Unlike the seven-argument constructor, this one does not
   * assign completeTableV.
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

    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable(this);
    try {
      job.print();
    } catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Draws up to ten student reports on one sheet, in five rows of two. Left-column text starts at
   * x 25 and right-column text at x 320; every right-column x is the left x plus 295. The rows
   * start at y 50, 200, 340, 492 and 636. A slot whose table row is past the end is left blank,
   * but sidIndex still advances for it.
   */
  public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
    int rowShaded = 0, bookMark = 0;
    Color altColor = new Color(204, 255, 204);
    Color altColor1 = new Color(230, 255, 232);
    Color altColor2 = new Color(212, 208, 200);
    // Only page index 0 is ever produced. Any higher index returns NO_SUCH_PAGE, so the job ends
    // after one sheet whatever the table size.
    if(pi <= 0)
    {
      // The printing system may call print more than once for the same page index. On the first
      // call for page 0, pageIndex is still 0, so caniprint is cleared and nothing is drawn, yet
      // PAGE_EXISTS is still returned. Every later call finds pageIndex at 1 or more and draws.
      // Each call that draws moves sidIndex on by ten, so a later call for page 0 starts at the
      // next ten table rows.
      if(pageIndex == pi) { caniprint = false; }
      if(caniprint)
      {

        Graphics2D g2 = (Graphics2D) g;
        // Coordinates are in points on a 612 by 792 sheet (8.5 by 11 inches at 72 points per
        // inch). The clip covers the whole sheet and the PageFormat's imageable area is not
        // consulted, so every x and y below is measured from the paper edge.
        g2.setClip(0,0,612,792);
        Color black = Color.black;
        g2.setPaint(black);
        Font thisFont = new Font("Arial", Font.PLAIN, 8);
        g2.setFont(thisFont);
        int x = 0;
        int y = 0;
        String subject,teacher,s1,s2,f,cr,p1,p2,p3,p4,p5,p6,e1,e2,
               name,iDays,schoolName,abDays,homeroom,GPA;
        // The grade strings are declared once per call and are not reset between students or
        // courses; they start empty here.
        subject=teacher=s1=s2=f=cr=p1=p2=p3=p4=p5=p6=e1=e2=
        name=iDays=schoolName=abDays=homeroom=GPA="";
        Font thisFontBold = new Font("Arial", Font.BOLD, 10);
        Font thisFont3 = new Font("Arial", Font.PLAIN, 8);
        Font thisFont4 = new Font("Arial", Font.PLAIN, 6);
        Font thisFont5 = new Font("Arial", Font.PLAIN, 5);
        // Each of the ten slots below repeats the same drawing steps with its own x offset and
        // starting y. A change to the layout, the grade choice or the credit handling has to be
        // made in all ten copies.
        y = 50;

        // first row, left report
        if(sidIndex < jTable1.getRowCount())
        {
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            // This call runs first for each student, before the header lookups and before the
            // course loop reads completeTableV.
            create_label_data();
          }
          // The header values printed below (ssn, birthDate, phone, rank, numinclass and, with
          // summary on, fcode, edate, ldate, aytd and sthomeroom) are instance fields that print
          // never resets. A value these calls leave unchanged carries over from the previous
          // report.
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          determine_state(jTable1.getValueAt(sidIndex,6).toString().trim());
          g2.setFont(thisFont4);
          // The school name is looked up only for the first slot. The nine other reports on the
          // page print this same value and never call grab_schoolname.
          schoolName = grab_schoolname(jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString().trim());
          // Cut to 20 characters to keep it short of the year field at x 115.
          if(schoolName.length() > 20)
            schoolName = schoolName.substring(0,20);
          g2.drawString(schoolName,25,y);
          // With myGrdYear null (six-argument constructor), only column 8 is printed after "Year".
          if(myGrdYear != null) {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString()+"  (" + myGrdYear + " grades)",115,y);
          } else {
            g2.drawString("Year  "+jTable1.getValueAt(sidIndex,8).toString(),115,y);
          }
          // get_dates has to run before the next line, which prints begindate and enddate. The
          // same two values are passed to AtPopupGrayBox in the summary section.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,190,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          // Cut to 15 characters to keep the name short of the grade field at x 115.
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,25,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),115,y);
          // get_gpa takes columns 3, 6, 7, 8, 1 and 4 in that order, while get_cume_gpa below
          // takes 8, 6, 7, 3 and 1. The two argument orders differ.
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
              jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          // The GPA text is cut, not rounded, to 5 characters: "3.45678" prints as "3.456", and
          // "12.5" is left as is.
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,190,y);

          String cmGpa = get_cume_gpa(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
            jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,1).toString());
          // The cumulative GPA is printed as returned, with no length limit, unlike CU GPA.
          g2.drawString("CM GPA "+cmGpa,245,y);

          y+=8;
          // A null ssn, birthDate or phone concatenates as the text "null".
          g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim()+"  "+ssn,25,y);
          g2.drawString("Bdate "+birthDate,115,y);
          g2.drawString("Ph "+phone, 190,y);
          g2.drawString("Rnk "+rank+" of "+numinclass, 245,y);
          y+=8;
          g2.setFont(thisFont4);
          // These heading x values must match the grade cells in the loop: P1 to Cr run from x 115
          // to 280, 15 points apart.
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
          // The first course baseline ends up 33 points below the slot top (8 + 8 + 8 + 3 + 6), at
          // y 83 for this slot.
          y+=3;
          g2.drawLine(25,y,290,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            // One line is drawn per course, 6 points apart, with no limit on the count. In this
            // slot (150 points down to the next slot at y 200), 19 courses fit before the total
            // passes y 200. With the summary block following, 15 fit: 83 + 6×15 + 22 = 195.
            for(int i=0;i<completeTableV.size();i++)
            {
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              // String.valueOf turns a null element into the text "null" rather than throwing.
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              // Long subjects keep their first 6 and last 4 characters. For example, "ALGEBRA I
              // HONORS" (16 characters) becomes "ALGEBR NORS" (11 characters), which ends before
              // the teacher column at x 75.
              if(subject.length() > 11)
              {
                subject = subject.substring(0,6)+" "+subject.substring((subject.length()-4),subject.length());
              }
              g2.drawString(subject,25,y);
              teacher = String.valueOf(rowV.elementAt(5)).trim();
              // A null teacher element arrives as the text "null" and is blanked.
              if(teacher.equals("null"))
                teacher="";
              // Cut to 9 characters to keep it short of P1 at x 115.
              if(teacher.length() > 9)
                teacher = teacher.substring(0,9);
              g2.drawString(teacher,75,y);

              // Shows letter grades only: elements 10 to 12 and the odd indices 15 to 29.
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
              // The comparison is plain String.compareTo, by character code. "B+", "F" (which
              // compares as 0) and an empty cell show the numeric element. "F-" (longer than "F"),
              // "W" and any lowercase text show the alpha element. Unlike the Alphas branch, this
              // branch reads the alpha elements with toString(), so they must not be null here.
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

              // The alpha and numeric grades are run together with no separator, so "B" and "85"
              // print as "B85".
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
              // The "null" checks turn a null grade element, which String.valueOf rendered as
              // "null", into a blank cell.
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
              // A null or "NC" credit prints blank and adds nothing to the total.
              cr = String.valueOf(rowV.elementAt(9)).trim();
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,280,y);
              // Any credit text other than null or "NC" is parsed as a float. A non-numeric value
              // throws NumberFormatException out of print, which ends the print run; the
              // constructor only logs it.
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            // The total goes under Cr on the line after the last course, as float text: 1.0 + 0.5
            // + 0.5 prints "2.0", and with no courses it prints "0.0".
            g2.drawString(String.valueOf(totalCredits), 280, y);
          }
          // The summary headings share a baseline with the credit total. The total sits at x 280,
          // right of the last heading at x 235.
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
            // With summary on, none of these fields may be null, because drawString throws
            // NullPointerException for a null string.
            g2.drawString(fcode,25,y);
            g2.drawString(edate,115,y);
            g2.drawString(ldate,160,y);
            g2.drawString(aytd,205,y);
            g2.drawString(sthomeroom,235,y);

            Vector vec = new Vector();
            vec.addElement("P");

            // A new AtPopupGrayBox is built for each report with this student's values and the
            // date range from get_dates. The static AtPopupGrayBox.atRptRowDataV is read only
            // after this construction, and only its first row is used.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            // An empty list or an empty first row is replaced by ten blanks, so elements 0 to 9
            // can be read below. A non-empty row must already hold at least ten elements.
            if (myGrayBoxVector.size() == 0) {
              for (int s =0;s<10;s++) {
                myGrayBoxVector.addElement("");
              }
            }
            myGrayBoxVector.ensureCapacity(10);

            // Attendance headings are 10 points apart from x 125, and the values below use the
            // same x positions.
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

            // Element 0 goes under Name and element 1 is not printed. The Year comes from table
            // column 8, not from the row.
            g2.drawString(myGrayBoxVector.elementAt(0).toString(),25,y);
            g2.drawString((jTable1.getValueAt(sidIndex,8).toString()).trim(),95,y);
            // Elements 2 to 9 fill the columns F through OP in order, and a "null" text becomes a
            // single space. toString() is called on each element, so none of them may be null.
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
        // Second report on the page (starting row + 1), in the right column of the same slot: x
        // plus 295, y back to 50. It has the same course capacity as the left report beside it.
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          // This is the name looked up for the first slot, already cut to 20 characters there.
          g2.drawString(schoolName,320,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+rowV.elementAt(3).toString().trim()+"  (" + myGrdYear + " grades)",410,y);
          } else {
            g2.drawString("Year  "+rowV.elementAt(3).toString().trim(),410,y);
          }
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          // The date range from the get_dates call just above, at x 485.
          g2.drawString(begindate+" To "+enddate,485,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,320,y);
          // The grade label, like the others in this column, sits 295 points right of its
          // left-column counterpart: 115 + 295 = 410.
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),410,y);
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
          g2.drawString("Rnk "+rank+" of "+numinclass, 540,y);
          y+=8;
          g2.setFont(thisFont4);
          // Right-column headings sit 295 points right of the left ones: Subject at 320, Teacher
          // at 370, and P1 to Cr from 410 to 575.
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
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            // This is the same course loop as the left column, drawing each course 6 points below
            // the last, with cells at x 410 to 575.
            for(int i=0;i<completeTableV.size();i++)
            {
              rowV = new Vector();
              rowV = (Vector)completeTableV.get(i);
              subject = String.valueOf(rowV.elementAt(4)).trim();
              if(subject == null) subject = "";
              // Same shortening as on the left: the first 6 and last 4 characters, 11 in all,
              // ending before the teacher column at x 370.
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
              // Same alpha-or-numeric choice as the left column's Numeric branch. The alpha
              // elements are read with toString() and must not be null.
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

              // Alpha and numeric run together here too, so "A" and "93" print as "A93".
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
              // Credits follow the same rule as the left column: null and "NC" are blank, and
              // anything else must parse as a float.
              cr = String.valueOf(rowV.elementAt(9)).trim();
              if(cr.equals("null") || cr.equals("NC"))
                cr = "";
              g2.drawString(cr,575,y);
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            // The right-column total goes under Cr at x 575.
            g2.drawString(String.valueOf(totalCredits), 575, y);
          }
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
            // A new box is built per report, and the static list is read only after it.
            myGrayBox = new AtPopupGrayBox(fullname, jTable1.getValueAt(sidIndex,3).toString(),
              jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex,8).toString(),
              begindate, enddate, vec, false, false, master,
              jTable1.getValueAt(sidIndex,6).toString());
            myGrayBoxVector = new Vector();
            if (!AtPopupGrayBox.atRptRowDataV.isEmpty()) {
              myGrayBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
            }
            // Same ten-blank fallback as the left column, so elements 0 to 9 can be read.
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
            // Element 0 goes under Name at x 320; element 1 is skipped, as on the left.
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
        // Third report on the page (starting row + 2), at slot top y 200. The gap to the next slot
        // at y 340 is only 140 points. Courses start at y 233, so 17 fit before the total reaches
        // y 340, or 14 with the summary block (233 + 84 + 22 = 339).
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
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

          // get_dates comes before the date line and before the summary section, which both use
          // begindate and enddate.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,190,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,25,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),115,y);
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          // The GPA is cut to 5 characters, for example "2.91666" to "2.916".
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,190,y);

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
          g2.drawLine(25,y,285,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            // In this slot the course lines start at y 233 and run 6 points apart.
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
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            g2.drawString(String.valueOf(totalCredits), 280, y);
          }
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
        // Fourth report on the page (starting row + 3), right column, at slot top y 200. It has
        // the same 17- or 14-course capacity as the left report in this slot.
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          g2.drawString(schoolName,320,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+rowV.elementAt(3).toString().trim()+"  (" + myGrdYear + " grades)",410,y);
          } else {
            g2.drawString("Year  "+rowV.elementAt(3).toString().trim(),410,y);
          }

          // Dates for this report are fetched before they are printed at x 485.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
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
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            // Right-column course lines for this slot also start at y 233.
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
            g2.drawString(String.valueOf(totalCredits), 575, y);
          }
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
        // Fifth report on the page (starting row + 4), at slot top y 340. Courses start at y 373
        // and the next slot is at 492. So 19 courses fit (total at 487), or 16 with the summary
        // block (373 + 96 + 22 = 491).
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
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

          // Dates come before the date line, which is printed at x 190 on this row.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,190,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,25,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),115,y);
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,190,y);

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
          g2.drawLine(25,y,285,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            // Course lines start at y 373 in this slot.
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
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            g2.drawString(String.valueOf(totalCredits), 280, y);
          }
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
        // Sixth report on the page (starting row + 5), right column, at slot top y 340.
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          g2.drawString(schoolName,320,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+rowV.elementAt(3).toString().trim()+"  (" + myGrdYear + " grades)",410,y);
          } else {
            g2.drawString("Year  "+rowV.elementAt(3).toString().trim(),410,y);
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
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            // Right-column course lines for this slot start at y 373.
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
            g2.drawString(String.valueOf(totalCredits), 575, y);
          }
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
        // Seventh report on the page (starting row + 6), at slot top y 492. Courses start at y 525
        // and the next slot is at 636. So 18 courses fit (total at 633), or 14 with the summary
        // block (525 + 84 + 22 = 631).
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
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

          // get_dates comes before the date line, as in every slot.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,190,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,25,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),115,y);
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,190,y);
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
          g2.drawLine(25,y,285,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            // Course lines start at y 525 in this slot.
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
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            g2.drawString(String.valueOf(totalCredits), 280, y);
          }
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
        // Eighth report on the page (starting row + 7), right column, at slot top y 492.
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          g2.drawString(schoolName,320,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+rowV.elementAt(3).toString().trim()+"  (" + myGrdYear + " grades)",410,y);
          } else {
            g2.drawString("Year  "+rowV.elementAt(3).toString().trim(),410,y);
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
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            // Right-column course lines for this slot start at y 525.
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
            g2.drawString(String.valueOf(totalCredits), 575, y);
          }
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
        // Ninth report on the page (starting row + 8), at slot top y 636. Nothing follows this
        // slot but the sheet edge at y 792. Courses start at y 669, so 20 fit (total at 789), or
        // 16 with the summary block (669 + 96 + 22 = 787). Anything lower falls outside the clip.
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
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

          // get_dates comes before the date line, as in every slot.
          get_dates(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString());
          g2.drawString(begindate+" To "+enddate,190,y);
          y+=8;
          name = jTable1.getValueAt(sidIndex,2).toString().trim();
          if(name.length() > 15)
            name = name.substring(0,15);
          g2.drawString(name,25,y);
          g2.drawString("Grade  "+jTable1.getValueAt(sidIndex,1).toString().trim(),115,y);
          GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(),
             jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString(),
             jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
          if(GPA.length() > 5)
          {
            GPA = GPA.substring(0,5);
          }
          g2.drawString("CU GPA "+GPA,190,y);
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
          g2.drawLine(30,y,290,y);
          y+=6;
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            // Course lines start at y 669, the lowest slot on the sheet.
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
              if(!cr.equals(""))
              	totalCredits += Float.parseFloat(cr);
              y+=6;
            }
            g2.drawString(String.valueOf(totalCredits), 280, y);
          }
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
        // Tenth and last report on the page (starting row + 9), right column, at slot top y 636,
        // just above the sheet bottom at 792.
        sidIndex++;
        if(sidIndex < jTable1.getRowCount())
        {
          g2.setFont(thisFont4);
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            create_label_data();
          }
          get_demographics(jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,3).toString(),
          jTable1.getValueAt(sidIndex,1).toString().trim());
          get_codes(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex,6).toString(),
          jTable1.getValueAt(sidIndex,7).toString(),jTable1.getValueAt(sidIndex,8).toString());
          g2.drawString(schoolName,320,y);

          if(myGrdYear != null) {
            g2.drawString("Year  "+rowV.elementAt(3).toString().trim()+"  (" + myGrdYear + " grades)",410,y);
          } else {
            g2.drawString("Year  "+rowV.elementAt(3).toString().trim(),410,y);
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
          if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") ||
             !jTable1.getValueAt(sidIndex,1).toString().equals("-1"))
          {
            float totalCredits = 0;
            // The last slot's course lines start at y 669. Text below y 792 falls outside the clip
            // set at the top.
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
            g2.drawString(String.valueOf(totalCredits), 575, y);
          }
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

        // This is the tenth increment in a drawing call, so sidIndex ends at the starting row plus
        // ten. For example, a call that starts at row 20 leaves it at 30 for the next call.
        sidIndex++;
      }
      // Re-arms the gate so the next call is decided only by pageIndex.
      caniprint = true;
      // Counted on every call for page 0, whether or not anything was drawn. This is what lets the
      // second call draw.
      pageIndex += 1;
      // Also returned for the call that drew nothing, so the job still treats page 0 as existing.
      return PAGE_EXISTS;
    } else {
      // Any page index above 0.
      return NO_SUCH_PAGE;
    }
  }

}
