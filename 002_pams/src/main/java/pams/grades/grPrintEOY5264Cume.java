/*
 * Prints grade labels for the rows of a JTable, six students per sheet in a grid of two columns
 * and three rows. The table columns supply grade, student id, homeroom, district, school and year.
 * Each constructor stores its options and then hands this object straight to a PrinterJob, whose
 * calls to print draw the sheet. For each of the six rows, print first calls create_label_data to
 * rebuild completeTableV, with one 31-slot vector per course. It then calls get_demographics,
 * get_codes, get_dates and get_gpa, which fill shared instance fields through one DataLink, and
 * draws those fields. Every helper overwrites the fields per student, so each must run for the
 * current row before that row's label is drawn.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.GetInstructionalDay;

public class grPrintEOY5264Cume implements Printable{
  /**
   * Source rows for the labels. Column 1 is read as the grade, 3 as the student id (sidno), 4 as
   * the value passed to get_gpa as HR, 6 as the district, 7 as the school and 8 as the school
   * year.
   */
  JTable jTable1;
  /**
   * Table row currently being drawn or queried. print resets it to passStart on each drawing pass
   * and advances it once per label. create_label_data and determine_credit_earned read the current
   * student from it, so it must point at the right row before either is called.
   */
  int sidIndex;
  /**
   * rowV is the 31-slot row being built or drawn. completeTableV holds one such row per course for
   * the current student and is rebuilt by every create_label_data call. Slots: 0 school, 1
   * last-first name, 2 grade, 3 year, 4 course, 5 teacher, 6/7/8 S1/S2/final points, 9 credit,
   * 10/11/12 S1/S2/final marks, 13 first-last name, 14 to 25 points and marks for periods 1 to 6
   * in pairs, 26 to 29 points and marks for E1 and E2, 30 section.
   */
  Vector rowV, completeTableV;
  /**
   * Counts completed print calls. It is compared with the requested page index so that the very
   * first call draws nothing.
   */
  int pageIndex = 0;
  int passStart;
  /**
   * Cleared only for the call in which pageIndex equals the requested page. Every call sets it
   * back to true before returning.
   */
  boolean caniprint = true;
  /**
   * district, school and year are set by create_label_data from the current row and later read by
   * determine_credit_earned and determine_instructional_days. startdate and enddate are written
   * only by determine_instructional_days.
   */
  String district, school, year, startdate, enddate;
  Master master;
  AtPopupGrayBox myAttendanceBox;
  Vector myAttendanceBoxVector;
  String fullname;
  /**
   * Set by determine_state: true when the district's sysfile state is MS, false when it is LA,
   * unchanged otherwise.
   */
  boolean msSwitch = true;
  Integer intGrade;
  /**
   * When true, determine_credit_earned reports the final-mark credit whenever a final mark exists
   * and ignores the partial-credit switch.
   */
  boolean chkFinals;
  /**
   * Chooses how mark cells print. "Alphas" prints the letter marks. "Numeric" prints letters that
   * sort after F and points for everything else. "Both" prints the letter followed by the points.
   */
  String post;
  /**
   * get_codes fills the my* fields and get_dates fills begindate. get_demographics fills the
   * remaining fields and also fullname. All of them are overwritten for each label, so the calls
   * must come before that label's strings are drawn.
   */
  String myEcode, myEdate, myLcode, myLdate, myHomeroom, begindate, birthDate, phone,
         motherName, fatherName, gender, ethnic, address, city, state, zip, ssn,
         fcode, edate, ldate, aytd, sthomeroom;
  AtPopupGrayBox myGrayBox;
  Vector myGrayBoxVector;
  /**
   * When true, each label also gets a status block (fail-code description, entry and leave dates,
   * homeroom) and one AtPopupGrayBox attendance row.
   */
  boolean summary;
  /**
   * Null means marks come from the grades table for the row's own year. Otherwise they come from
   * transcpt for this school year and the row's school.
   */
  private String myGrdYear = null;
  /**
   * get_gpa formats with four decimals and then cuts the text to three, which rounds half up once
   * 0.0005 has been added.
   */
  private DecimalFormat dFormat = new DecimalFormat("0.0000");
  /**
   * When true, get_demographics accepts only a stu0001 row that is not marked old and has a blank
   * leave code. With no such row the demographic fields print blank.
   */
  private boolean stuActiveOnly;
  /**
   * When true, a new course row starts only when the course changes. Otherwise a change of period
   * also starts one, so a course met in two periods prints as two lines.
   */
  private boolean chkOnlyFullYear = false;

  /**
   * Shared by every query in the class. The constructors create it before starting the print job
   * because print immediately queries through it.
   */
  private DataLink dLink;
  /**
   * Supplies the "fail_code" list that get_demographics uses to replace a fail code with its
   * description.
   */
  private manReader manualLoader = new manReader();
  
    /**
     * Full form: it also selects the transcript year and the active-only filter. Construction
     * prints at once, because job.print() runs with no dialog and calls print on this object
     * before the constructor returns. Any printer error is only logged with a stack trace.
     */
    public grPrintEOY5264Cume(JTable table, int startIndex, Master m, boolean finals, String Post, boolean SUMMARY, String GradeYear, boolean activeOnly) {
        jTable1 = table;
        sidIndex = startIndex;
        passStart = startIndex;
        master = m;
        chkFinals = finals;
        post = Post;
        summary = SUMMARY;
        myGrdYear = GradeYear;
        stuActiveOnly = activeOnly;
        // Must come before job.print(), because print runs create_label_data and every other query
        // through dLink.
        dLink = new DataLink(master);
        PrinterJob job = PrinterJob.getPrinterJob();

        job.setPrintable(this);
        try {
            // Printing starts here, inside the constructor, so every field print reads has to be
            // assigned above this point.
            job.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Leaves myGrdYear null, so marks come from the grades table. Also leaves stuActiveOnly false,
     * so get_demographics takes the latest stu0001 row whatever its status. chkOnlyFullYear keeps
     * its default of false.
     */
    public grPrintEOY5264Cume(JTable table, int startIndex, Master m, boolean finals, String Post, boolean SUMMARY) {
        jTable1 = table;
        sidIndex = startIndex;
        passStart = startIndex;
        master = m;
        chkFinals = finals;
        post = Post;
        summary = SUMMARY;
        dLink = new DataLink(master);
        PrinterJob job = PrinterJob.getPrinterJob();

        job.setPrintable(this);
        try {
            job.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Same as the first form plus chkOnlyFullYear. That flag is assigned before job.print so
     * create_label_data already groups rows by course only.
     */
    public grPrintEOY5264Cume(JTable table, int startIndex, Master m, boolean finals, String Post, boolean SUMMARY, String GradeYear, boolean activeOnly, boolean FullYearOnly) {
        jTable1 = table;
        sidIndex = startIndex;
        passStart = startIndex;
        master = m;
        chkFinals = finals;
        post = Post;
        summary = SUMMARY;
        myGrdYear = GradeYear;
        stuActiveOnly = activeOnly;
        dLink = new DataLink(master);
        chkOnlyFullYear = FullYearOnly;
        PrinterJob job = PrinterJob.getPrinterJob();

        job.setPrintable(this);
        try {
            job.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Grades-table form with the full-year grouping option. The transcript year stays null and the
     * active-only filter stays off.
     */
    public grPrintEOY5264Cume(JTable table, int startIndex, Master m, boolean finals, String Post, boolean SUMMARY, boolean FullYearOnly) {
        jTable1 = table;
        sidIndex = startIndex;
        passStart = startIndex;
        master = m;
        chkFinals = finals;
        post = Post;
        summary = SUMMARY;
        dLink = new DataLink(master);
        chkOnlyFullYear = FullYearOnly;
        PrinterJob job = PrinterJob.getPrinterJob();

        job.setPrintable(this);
        try {
            job.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

  /**
   * Draws up to six labels for table rows passStart to passStart+5, in the order top-left,
   * top-right, middle-left, middle-right, bottom-left, bottom-right. A label whose row lies past
   * the end of the table is left blank. Any page index above 0 returns 1, so each job produces one
   * sheet. Every drawing pass restarts at passStart and queries all data again, so repeated calls
   * for page 0 draw the same sheet.
   */
  public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
  int rowShaded = 0;
  int bookMark = 0;
  Color lightGreen = new Color(204, 255, 204);
  Color lightGreen2 = new Color(230, 255, 232);
  Color lightGreen3 = new Color(212, 208, 200);
  // Printable.NO_SUCH_PAGE is 1 and PAGE_EXISTS is 0, so only page 0 exists.
  if (pi > 0) {
    return 1;
  }
  // pi is 0 here, so this test is true only while pageIndex is still 0. The first call after
  // construction therefore draws nothing but still reports the page as existing; later calls for
  // page 0 draw the full sheet.
  if (pageIndex == pi)
    caniprint = false;

  if (caniprint) {
    Graphics2D g2 = (Graphics2D) g;
    // Restarting here lets the printing system call print for the same page more than once and get
    // identical output each time.
    sidIndex = passStart;
    // 612 by 792 units is a US Letter page at 72 units per inch. The labels start at x 25 and x
    // 320 and at y 50, 290 and 530, so each band is 240 units tall.
    g2.setClip(0, 0, 612, 792);
    Color black = Color.black;
    g2.setPaint(black);
    Font thisFont = new Font("Arial", Font.PLAIN, 8);
    g2.setFont(thisFont);

    int x = 0;
    int y = 0;
    String subject = "", teacher = "", s1 = "", s2 = "", f = "", cr = "", p1 = "",
           p2 = "", p3 = "", p4 = "", p5 = "", p6 = "", e1 = "", e2 = "";
    String stuName = "";
    String iDays = "";
    String schoolName = "", abDays = "", homeroom = "";
    String GPA = "";

    // Only thisFont3 (8 point, for headings and the header block) and thisFont4 (6 point, for
    // course rows and the summary) are selected below.
    Font thisFont2 = new Font("Arial", Font.BOLD, 10);
    Font thisFont3 = new Font("Arial", Font.PLAIN, 8);
    Font thisFont4 = new Font("Arial", Font.PLAIN, 6);
    Font thisFont5 = new Font("Arial", Font.PLAIN, 5);
    /** top left */

    y = 50;
    // draw this sid
    if (sidIndex < jTable1.getRowCount()) {
      // create_label_data must run first. It reads sidIndex, sets district, school, year and
      // fullname, and rebuilds completeTableV, which the course loop below walks. get_demographics
      // then replaces fullname with the stu0001 name when it finds a row.
      create_label_data();
      // The signature is get_demographics(year, district, school, sidno), so the table columns are
      // passed in the order 8, 6, 7, 3.
      get_demographics(jTable1.getValueAt(sidIndex, 8).toString(),jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 3).toString());
      // The signature is get_codes(sidno, district, school, year); its homeroom result is printed
      // after "HmRm" two lines below the GPA.
      get_codes(jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 8).toString());

      // Only affects msSwitch. The state printed in the address line comes from get_demographics.
      determine_state(jTable1.getValueAt(sidIndex, 6).toString().trim());
      g2.setFont(thisFont3);

      rowV = new Vector();
      rowV = (Vector)completeTableV.get(0);

      // The school name is fetched only for this label. The other five labels reuse the value,
      // which has already been cut to 20 characters so it ends before the Year column at x 115.
      schoolName = grab_schoolname(jTable1.getValueAt(sidIndex, 6).toString().trim(), jTable1.getValueAt(sidIndex, 7).toString().trim(), jTable1.getValueAt(sidIndex, 8).toString().trim());
      if (schoolName.length() > 20)
        schoolName = schoolName.substring(0, 20);
      g2.drawString(schoolName, 25, y);
      g2.drawString("Year  " + jTable1.getValueAt(sidIndex, 8).toString(), 115, y);
      // Must run before begindate and enddate are drawn and before the summary block passes them
      // to AtPopupGrayBox. With no calendar row the fields keep the previous student's dates.
      get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
      g2.drawString(begindate + " To " + enddate, 190, y);

      y += 10;
      stuName = fullname;

      // Longer names are cut to 15 characters so they stop before the Grade column.
      if (stuName.length() > 15)
        stuName = stuName.substring(0, 15);

      g2.drawString(stuName, 25, y);
      g2.drawString("Grade  " + jTable1.getValueAt(sidIndex, 1).toString(), 115, y);
      // Each header line holds three columns, at x 25, 115 and 190 on the left and 320, 410 and
      // 485 on the right.
      g2.drawString("SN " + ssn, 190, y);

      y += 10;
      g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 25, y);
      g2.drawString("Bdate " + birthDate, 115, y);
      g2.drawString("Ph " + phone, 190, y);

      y += 10;
      g2.drawString("Adr " + address, 25, y);
      g2.drawString("Cty " + city, 115, y);
      g2.drawString("St " + state + "  " + zip, 190, y);

      y += 10;
      g2.drawString("Mother " + motherName, 25, y);
      g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 190, y);
      // get_gpa returns three decimals, for example 3.457. The five-character cut leaves that
      // unchanged but turns 10.000 into 10.00.
      GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex, 6).toString(),jTable1.getValueAt(sidIndex, 7).toString() ,jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
      if (GPA.length() > 5)
        GPA = GPA.substring(0, 5);
      g2.drawString("GPA " + GPA, 245, y);

      y += 10;
      g2.drawString("Father " + fatherName, 25, y);
      g2.drawString("HmRm " + myHomeroom, 190, y);

      y += 10;
      // The column headings sit 60 units below the label's first line. After the 5-unit rule and a
      // 10-unit gap the first course row is 75 units down, so 8-unit rows reach the next band, 240
      // units lower, after about 21 courses.
      g2.setFont(thisFont3);
      g2.drawString("Subject", 25, y);
      g2.drawString("Tea", 85, y);
      g2.drawString("P1", 115, y);
      g2.drawString("P2", 130, y);
      g2.drawString("P3", 145, y);
      g2.drawString("S1", 160, y);
      g2.drawString("E1", 175, y);
      g2.drawString("P4", 190, y);
      g2.drawString("P5", 205, y);
      g2.drawString("P6", 220, y);
      g2.drawString("S2", 235, y);
      g2.drawString("E2", 250, y);
      g2.drawString("F", 265, y);
      g2.drawString("Cr", 280, y);

      y += 5;
      g2.drawLine(25, y, 290, y);

      y += 10;
      // The 6-point font lets fourteen columns fit into the 265 units between x 25 and the rule's
      // end at 290.
      g2.setFont(thisFont4);
      // Accumulates the credit column for this student only; it restarts at zero for each label.
      float totalCredits = 0.0f;
      for (int i = 0; i < completeTableV.size(); i++) {
        rowV = new Vector();
        rowV = (Vector)completeTableV.get(i);
        subject = String.valueOf(rowV.elementAt(4)).trim();
        if (subject == null)
          subject = "";
        g2.drawString(subject, 25, y);
        // The teacher is cut to 7 characters so it ends before the P1 column at x 115.
        teacher = String.valueOf(rowV.elementAt(5)).trim();
        if (teacher.equals("null"))
          teacher = "";
        if (teacher.length() > 7)
          teacher = teacher.substring(0, 7);
        g2.drawString(teacher, 85, y);
        // Alphas mode prints only mark slots: 10 to 12 for S1, S2 and the final, and the odd slots
        // 15 to 29 for periods 1 to 6 and E1/E2.
        if(post.equals("Alphas")){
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
        // Numeric mode chooses per cell. A mark that sorts after "F", such as "P" or "S", prints
        // as the letter. A through F, including the "F" given to missing marks, print the paired
        // points slot instead. Mark "B" with points "87" shows 87, while mark "P" shows P. A blank
        // slot trims to "" and sorts before "F", so its blank points slot is printed.
        if(post.equals("Numeric")){
            if(rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                s1 = String.valueOf(rowV.elementAt(10)).trim();
            else s1 = String.valueOf(rowV.elementAt(6)).trim();

            if(rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                s2 = String.valueOf(rowV.elementAt(11)).trim();
            else s2 = String.valueOf(rowV.elementAt(7)).trim();

            if(rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                f = String.valueOf(rowV.elementAt(12)).trim();
            else f = String.valueOf(rowV.elementAt(8)).trim();

            if(rowV.elementAt(15).toString().trim().compareTo("F") > 0)
                p1 = String.valueOf(rowV.elementAt(15)).trim();
            else p1 = String.valueOf(rowV.elementAt(14)).trim();

            if(rowV.elementAt(17).toString().trim().compareTo("F") > 0)
                p2 = String.valueOf(rowV.elementAt(17)).trim();
            else p2 = String.valueOf(rowV.elementAt(16)).trim();

            if(rowV.elementAt(19).toString().trim().compareTo("F") > 0)
                p3 = String.valueOf(rowV.elementAt(19)).trim();
            else p3 = String.valueOf(rowV.elementAt(18)).trim();

            if(rowV.elementAt(21).toString().trim().compareTo("F") > 0)
                p4 = String.valueOf(rowV.elementAt(21)).trim();
            else p4 = String.valueOf(rowV.elementAt(20)).trim();

            if(rowV.elementAt(23).toString().trim().compareTo("F") > 0)
                p5 = String.valueOf(rowV.elementAt(23)).trim();
            else p5 = String.valueOf(rowV.elementAt(22)).trim();

            if(rowV.elementAt(25).toString().trim().compareTo("F") > 0)
                p6 = String.valueOf(rowV.elementAt(25)).trim();
            else p6 = String.valueOf(rowV.elementAt(24)).trim();

            if(rowV.elementAt(27).toString().trim().compareTo("F") > 0)
                e1 = String.valueOf(rowV.elementAt(27)).trim();
            else e1 = String.valueOf(rowV.elementAt(26)).trim();

            if(rowV.elementAt(29).toString().trim().compareTo("F") > 0)
                e2 = String.valueOf(rowV.elementAt(29)).trim();
            else e2 = String.valueOf(rowV.elementAt(28)).trim();
        }
        // Both mode joins letter and points with no separator, so mark "B" with 87 points prints
        // as B87 and a blank pair prints as nothing.
        if(post.equals("Both")){
            s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
            s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();

            f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
            p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
            p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
            p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
            p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
            p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
            p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
            e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
            e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
        }
        // String.valueOf turns a null slot into the text "null". That text is blanked here and in
        // every cell below before drawing.
        if (p1.equals("null")) {
          p1 = "";
        }
        g2.drawString(p1, 115, y);
        if (p2.equals("null")) {
          p2 = "";
        }
        g2.drawString(p2, 130, y);
        if (p3.equals("null")) {
          p3 = "";
        }
        g2.drawString(p3, 145, y);
        if (s1.equals("null")) {
          s1 = "";
        }
        g2.drawString(s1, 160, y);
        if (e1.equals("null")) {
          e1 = "";
        }
        g2.drawString(e1, 175, y);
        if (p4.equals("null")) {
          p4 = "";
        }
        g2.drawString(p4, 190, y);
        if (p5.equals("null")) {
          p5 = "";
        }
        g2.drawString(p5, 205, y);
        if (p6.equals("null")) {
          p6 = "";
        }
        g2.drawString(p6, 220, y);
        if (s2.equals("null")) {
          s2 = "";
        }
        g2.drawString(s2, 235, y);
        if (e2.equals("null")) {
          e2 = "";
        }
        g2.drawString(e2, 250, y);
        if (f.equals("null")) {
          f = "";
        }
        g2.drawString(f, 265, y);

        // Slot 9 holds the credit set when create_label_data closed the row. "NC" prints blank and
        // adds nothing to the total.
        cr = String.valueOf(rowV.elementAt(9)).trim();
        if (cr.equals("null") || cr.equals("NC")) {
          cr = "";
        }
        g2.drawString(cr, 280, y);
        // Non-blank credits are added as floats, so 0.5 and 1.0 give a total of 1.5. Credit text
        // that is not a number makes Float.parseFloat throw out of print.
        if (!cr.equals(""))
          totalCredits += (Float.parseFloat(cr));

        y += 8;
      }
      // Steps back onto the last course row drawn. That row is the blank padding row
      // create_label_data appends when there are fewer than 30 courses, so the total prints in its
      // empty credit cell.
      y -= 8;
      g2.drawString(String.valueOf(totalCredits), 280, y);

      // The summary headings share the total's line. fcode has already been replaced with its
      // description by get_demographics, and sthomeroom is the stu0001 homeroom cut to 13
      // characters.
      if(summary){
        g2.drawString("SBLC Code & Desc", 25, y);
        g2.drawString("Edate", 115, y);
        g2.drawString("Ldate", 160, y);
        g2.drawString("HmRm", 235, y);

        y += 5;
        g2.drawLine(25, y, 285, y);

        y += 10;
        g2.drawString(fcode, 25, y);
        g2.drawString(edate, 115, y);
        g2.drawString(ldate, 160, y);
        g2.drawString(sthomeroom, 235, y);

        // A one-element code vector holding "P" is passed to AtPopupGrayBox. Its result is read
        // afterwards from the static atRptRowDataV, which is shared by all instances, rather than
        // from the new object.
        Vector vec = new Vector();
        vec.addElement("P");
        //identify the gray box using vector
        System.out.println("begindate: " + begindate + " enddate: " + enddate);
        // Uses the begindate and enddate just set by get_dates for this student, along with the
        // row's grade, year and district.
        myGrayBox = new AtPopupGrayBox(fullname,jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 1).toString(), jTable1.getValueAt(sidIndex, 8).toString(), begindate, enddate, vec, false, false, master, jTable1.getValueAt(sidIndex, 6).toString());
        System.out.println("fullname sidno" + fullname + jTable1.getValueAt(sidIndex, 3).toString());
        myGrayBoxVector = new Vector();
        // With no result rows, the ten blanks added below keep the elementAt calls from index 0 to
        // 9 in range.
        if (!AtPopupGrayBox.atRptRowDataV.isEmpty())
          myGrayBoxVector = (Vector)(AtPopupGrayBox.atRptRowDataV.get(0));
        if (myGrayBoxVector.size() == 0) {
          for (int s = 0; s < 10; s++)
            myGrayBoxVector.addElement("");
        }
        myGrayBoxVector.ensureCapacity(10);

        y += 10;
        g2.drawString("Name", 25, y);
        g2.drawString("Year", 95, y);
        g2.drawString("F", 125, y);
        g2.drawString("H", 135, y);
        g2.drawString("O", 145, y);
        g2.drawString("U", 155, y);
        g2.drawString("S", 165, y);
        g2.drawString("E", 175, y);
        g2.drawString("ND", 185, y);
        g2.drawString("OP", 195, y);

        y += 5;
        g2.drawLine(30, y, 285, y);

        y += 5;
              // Element 0 goes under Name and elements 2 to 9 under F, H, O, U, S, E, ND and OP;
              // element 1 is not printed. The Year cell comes from the table row, not from the
              // gray box.
              g2.drawString(myGrayBoxVector.elementAt(0).toString(), 25, y);
              g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 95, y);

              // A literal "null" becomes a single space here and in the seven cells that follow.
              String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
              if(ff.equals("null"))
                  ff = " ";
              g2.drawString(ff, 125, y);

              String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
              if(hh.equals("null"))
                  hh = " ";
              g2.drawString(hh, 135, y);

              String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
              if(oo.equals("null"))
                  oo = " ";
              g2.drawString(oo, 145, y);

              String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
              if(uu.equals("null"))
                  uu = " ";
              g2.drawString(uu, 155, y);

              String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
              if(ss.equals("null"))
                  ss = " ";
              g2.drawString(ss, 165, y);

              String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
              if(ee.equals("null"))
                  ee = " ";
              g2.drawString(ee, 175, y);

              String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
              if(nd.equals("null"))
                  nd = " ";
              g2.drawString(nd, 185, y);

              String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
              if(op.equals("null"))
                  op = " ";
              g2.drawString(op, 195, y);
      }
    }
    /** top right */
    y = 50;
    // Advances to the sheet's second student. Each later label does the same, so the six labels
    // cover passStart to passStart+5.
    sidIndex++;
    // draw this sid
    if (sidIndex < jTable1.getRowCount()) {
      g2.setFont(thisFont3);
      // Right-column labels skip determine_state and the school-name query, and draw the
      // schoolName left over from the top-left label.
      create_label_data();
      get_demographics(jTable1.getValueAt(sidIndex, 8).toString(),jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 3).toString());
      get_codes(jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 8).toString());

      rowV = new Vector();
      rowV = (Vector)completeTableV.get(0);

      // The right column starts 295 units to the right of the left one, so every x here is the
      // left label's x plus 295: 25 to 320, 115 to 410, 190 to 485.
      g2.drawString(schoolName, 320, y);
      g2.drawString("Year  " + jTable1.getValueAt(sidIndex, 8).toString(), 410, y);
      // get_dates runs again so the date range and the later gray-box lookup use this student's
      // calendar.
      get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
      g2.drawString(begindate + " To " + enddate, 485, y);

      y += 10;
      stuName = fullname;

      if (stuName.length() > 15)
        stuName = stuName.substring(0, 15);

      g2.drawString(stuName, 320, y);
      g2.drawString("Grade  " + jTable1.getValueAt(sidIndex, 1).toString(), 410, y);
      g2.drawString("SN " + ssn, 485, y);

      y += 10;
      g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 320, y);
      g2.drawString("Bdate " + birthDate, 410, y);
      g2.drawString("Ph " + phone, 485, y);

      y += 10;
      g2.drawString("Adr " + address, 320, y);
      g2.drawString("Cty " + city, 410, y);
      g2.drawString("St " + state + "  " + zip, 485, y);

      y += 10;
      g2.drawString("Mother " + motherName, 320, y);
      g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 485, y);
       // Same GPA lookup and five-character cut as the top-left label, drawn at 540, which is 245
       // plus 295.
       GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex, 6).toString(),jTable1.getValueAt(sidIndex, 7).toString() ,jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
      if (GPA.length() > 5)
        GPA = GPA.substring(0, 5);
      g2.drawString("GPA " + GPA, 540, y);

      y += 10;
      g2.drawString("Father " + fatherName, 320, y);
      g2.drawString("HmRm " + myHomeroom, 485, y);

      y += 10;
      g2.setFont(thisFont3);
      g2.drawString("Subject", 320, y);
      g2.drawString("Tea", 380, y);
      g2.drawString("P1", 410, y);
      g2.drawString("P2", 425, y);
      g2.drawString("P3", 440, y);
      g2.drawString("S1", 455, y);
      g2.drawString("E1", 470, y);
      g2.drawString("P4", 485, y);
      g2.drawString("P5", 500, y);
      g2.drawString("P6", 515, y);
      g2.drawString("S2", 530, y);
      g2.drawString("E2", 545, y);
      g2.drawString("F", 560, y);
      g2.drawString("Cr", 575, y);

      y += 5;
      g2.drawLine(320, y, 585, y);

      y += 10;
      g2.setFont(thisFont4);
      float totalCredits = 0.0f;
      // Same course loop as the top-left label, with each column shifted 295 units right; the
      // total again restarts at zero.
      for (int i = 0; i < completeTableV.size(); i++) {
        rowV = new Vector();
        rowV = (Vector)completeTableV.get(i);
        subject = String.valueOf(rowV.elementAt(4)).trim();
        if (subject == null)
          subject = "";
        g2.drawString(subject, 320, y);
        teacher = String.valueOf(rowV.elementAt(5)).trim();
        if (teacher == null)
          teacher = "";
        if (teacher.length() > 7)
          teacher = teacher.substring(0, 7);
        g2.drawString(teacher, 380, y);
        // Alphas again prints only mark slots 10 to 12 and the odd slots 15 to 29.
        if(post.equals("Alphas")){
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
        // Same Numeric rule: letters after F print as letters, anything else prints the paired
        // points slot.
        if(post.equals("Numeric")){
            if(rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                s1 = String.valueOf(rowV.elementAt(10)).trim();
            else s1 = String.valueOf(rowV.elementAt(6)).trim();

            if(rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                s2 = String.valueOf(rowV.elementAt(11)).trim();
            else s2 = String.valueOf(rowV.elementAt(7)).trim();

            if(rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                f = String.valueOf(rowV.elementAt(12)).trim();
            else f = String.valueOf(rowV.elementAt(8)).trim();

            if(rowV.elementAt(15).toString().trim().compareTo("F") > 0)
                p1 = String.valueOf(rowV.elementAt(15)).trim();
            else p1 = String.valueOf(rowV.elementAt(14)).trim();

            if(rowV.elementAt(17).toString().trim().compareTo("F") > 0)
                p2 = String.valueOf(rowV.elementAt(17)).trim();
            else p2 = String.valueOf(rowV.elementAt(16)).trim();

            if(rowV.elementAt(19).toString().trim().compareTo("F") > 0)
                p3 = String.valueOf(rowV.elementAt(19)).trim();
            else p3 = String.valueOf(rowV.elementAt(18)).trim();

            if(rowV.elementAt(21).toString().trim().compareTo("F") > 0)
                p4 = String.valueOf(rowV.elementAt(21)).trim();
            else p4 = String.valueOf(rowV.elementAt(20)).trim();

            if(rowV.elementAt(23).toString().trim().compareTo("F") > 0)
                p5 = String.valueOf(rowV.elementAt(23)).trim();
            else p5 = String.valueOf(rowV.elementAt(22)).trim();

            if(rowV.elementAt(25).toString().trim().compareTo("F") > 0)
                p6 = String.valueOf(rowV.elementAt(25)).trim();
            else p6 = String.valueOf(rowV.elementAt(24)).trim();

            if(rowV.elementAt(27).toString().trim().compareTo("F") > 0)
                e1 = String.valueOf(rowV.elementAt(27)).trim();
            else e1 = String.valueOf(rowV.elementAt(26)).trim();

            if(rowV.elementAt(29).toString().trim().compareTo("F") > 0)
                e2 = String.valueOf(rowV.elementAt(29)).trim();
            else e2 = String.valueOf(rowV.elementAt(28)).trim();
        }
        // Both again concatenates the letter with the points.
        if(post.equals("Both")){
            s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
            s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();

            f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
            p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
            p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
            p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
            p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
            p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
            p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
            e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
            e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
        }
        if (p1.equals("null")) {
          p1 = "";
        }
        g2.drawString(p1, 410, y);
        if (p2.equals("null")) {
          p2 = "";
        }
        g2.drawString(p2, 425, y);
        if (p3.equals("null")) {
          p3 = "";
        }
        g2.drawString(p3, 440, y);
        if (s1.equals("null")) {
          s1 = "";
        }
        g2.drawString(s1, 455, y);
        if (e1.equals("null")) {
          e1 = "";
        }
        g2.drawString(e1, 470, y);
        if (p4.equals("null")) {
          p4 = "";
        }
        g2.drawString(p4, 485, y);
        if (p5.equals("null")) {
          p5 = "";
        }
        g2.drawString(p5, 500, y);
        if (p6.equals("null")) {
          p6 = "";
        }
        g2.drawString(p6, 515, y);
        if (s2.equals("null")) {
          s2 = "";
        }
        g2.drawString(s2, 530, y);
        if (e2.equals("null")) {
          e2 = "";
        }
        g2.drawString(e2, 545, y);
        if (f.equals("null")) {
          f = "";
        }
        g2.drawString(f, 560, y);
        // The credit comes from slot 9 as set when the row was closed, with "NC" printed blank.
        cr = String.valueOf(rowV.elementAt(9)).trim();
        if (cr.equals("null") || cr.equals("NC")) {
          cr = "";
        }
        g2.drawString(cr, 575, y);
        if (!cr.equals(""))
          totalCredits += (Float.parseFloat(cr));

        y += 8;
      }
      // The total lands in the padding row's credit cell at x 575.
      y -= 8;
      g2.drawString(String.valueOf(totalCredits), 575, y);

      // The summary block repeats the top-left layout, shifted 295 units right.
      if(summary){
        g2.drawString("SBLC Code & Desc", 320, y);
        g2.drawString("Edate", 410, y);
        g2.drawString("Ldate", 455, y);
        g2.drawString("HmRm", 530, y);

        y += 5;
        g2.drawLine(320, y, 585, y);

        y += 10;
        g2.drawString(fcode, 320, y);
        g2.drawString(edate, 410, y);
        g2.drawString(ldate, 455, y);
        g2.drawString(sthomeroom, 530, y);

        Vector vec = new Vector();
        vec.addElement("P");
        //identify the gray box using vector
        myGrayBox = new AtPopupGrayBox(fullname,jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 1).toString(), jTable1.getValueAt(sidIndex, 8).toString(), begindate, enddate, vec, false, false, master, jTable1.getValueAt(sidIndex, 6).toString());
        // Takes the first row for this student from the shared static list, or ten blanks when the
        // list is empty.
        myGrayBoxVector = new Vector();
        if (!AtPopupGrayBox.atRptRowDataV.isEmpty())
          myGrayBoxVector = (Vector)(AtPopupGrayBox.atRptRowDataV.get(0));
        if (myGrayBoxVector.size() == 0) {
          for (int s = 0; s < 10; s++)
            myGrayBoxVector.addElement("");
        }
        myGrayBoxVector.ensureCapacity(10);

        y += 10;
        g2.drawString("Name", 320, y);
        g2.drawString("Year", 390, y);
        g2.drawString("F", 420, y);
        g2.drawString("H", 430, y);
        g2.drawString("O", 440, y);
        g2.drawString("U", 450, y);
        g2.drawString("S", 460, y);
        g2.drawString("E", 470, y);
        g2.drawString("ND", 480, y);
        g2.drawString("OP", 490, y);

        y += 5;
        g2.drawLine(320, y, 585, y);

        y += 5;
              // Gray-box cells sit at 320 for the name and 390 for the year, then the eight values
              // 10 units apart from 420.
              g2.drawString(myGrayBoxVector.elementAt(0).toString(), 320, y);
              g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 390, y);

              String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
              if(ff.equals("null"))
                  ff = " ";
              g2.drawString(ff, 420, y);

              String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
              if(hh.equals("null"))
                  hh = " ";
              g2.drawString(hh, 430, y);

              String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
              if(oo.equals("null"))
                  oo = " ";
              g2.drawString(oo, 440, y);

              String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
              if(uu.equals("null"))
                  uu = " ";
              g2.drawString(uu, 450, y);

              String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
              if(ss.equals("null"))
                  ss = " ";
              g2.drawString(ss, 460, y);

              String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
              if(ee.equals("null"))
                  ee = " ";
              g2.drawString(ee, 470, y);

              String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
              if(nd.equals("null"))
                  nd = " ";
              g2.drawString(nd, 480, y);

              String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
              if(op.equals("null"))
                  op = " ";
              g2.drawString(op, 490, y);
      }
    }
    /** middle left */
    y = 290;
    // Third student. The middle band starts at y 290, 240 units below the top band.
    sidIndex++;

    if (sidIndex < jTable1.getRowCount()) {
      create_label_data();
      get_demographics(jTable1.getValueAt(sidIndex, 8).toString(),jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 3).toString());
      get_codes(jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 8).toString());
      // determine_state runs for this student's district but only changes msSwitch.
      determine_state(jTable1.getValueAt(sidIndex, 6).toString().trim());
      g2.setFont(thisFont3);

      rowV = new Vector();
      rowV = (Vector)completeTableV.get(0);

      // Reuses the school name from the top-left label; once that label has shortened it, this cut
      // changes nothing.
      if (schoolName.length() > 20)
        schoolName = schoolName.substring(0, 20);
      g2.drawString(schoolName, 25, y);
      g2.drawString("Year  " + jTable1.getValueAt(sidIndex, 8).toString(), 115, y);
      // Refreshes begindate and enddate for this student's district, school and year before they
      // are drawn.
      get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
      g2.drawString(begindate + " To " + enddate, 190, y);

      y += 10;
      stuName = fullname;

      if (stuName.length() > 15)
        stuName = stuName.substring(0, 15);

      g2.drawString(stuName, 25, y);
      g2.drawString("Grade  " + jTable1.getValueAt(sidIndex, 1).toString(), 115, y);
      g2.drawString("SN " + ssn, 190, y);

      y += 10;
      g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 25, y);
      g2.drawString("Bdate " + birthDate, 115, y);
      g2.drawString("Ph " + phone, 190, y);

      y += 10;
      g2.drawString("Adr " + address, 25, y);
      g2.drawString("Cty " + city, 115, y);
      g2.drawString("St " + state + "  " + zip, 190, y);

      y += 10;
      g2.drawString("Mother " + motherName, 25, y);
      g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 190, y);
      // This student's GPA, with the same three-decimal format and five-character cut.
      GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex, 6).toString(),jTable1.getValueAt(sidIndex, 7).toString() ,jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
      if (GPA.length() > 5)
        GPA = GPA.substring(0, 5);
      g2.drawString("GPA " + GPA, 245, y);

      y += 10;
      g2.drawString("Father " + fatherName, 25, y);
      g2.drawString("HmRm " + myHomeroom, 190, y);

      y += 10;
      g2.setFont(thisFont3);
      g2.drawString("Subject", 25, y);
      g2.drawString("Tea", 85, y);
      g2.drawString("P1", 115, y);
      g2.drawString("P2", 130, y);
      g2.drawString("P3", 145, y);
      g2.drawString("S1", 160, y);
      g2.drawString("E1", 175, y);
      g2.drawString("P4", 190, y);
      g2.drawString("P5", 205, y);
      g2.drawString("P6", 220, y);
      g2.drawString("S2", 235, y);
      g2.drawString("E2", 250, y);
      g2.drawString("F", 265, y);
      g2.drawString("Cr", 280, y);

      y += 5;
      g2.drawLine(30, y, 290, y);

      y += 10;
      g2.setFont(thisFont4);
      float totalCredits = 0.0f;
      // The course loop restarts its credit total at zero for this label.
      for (int i = 0; i < completeTableV.size(); i++) {
        rowV = new Vector();
        rowV = (Vector)completeTableV.get(i);
        subject = String.valueOf(rowV.elementAt(4)).trim();
        if (subject == null)
          subject = "";
        g2.drawString(subject, 25, y);
        teacher = String.valueOf(rowV.elementAt(5)).trim();
        if (teacher == null)
          teacher = "";
        if (teacher.length() > 7)
          teacher = teacher.substring(0, 7);
        g2.drawString(teacher, 85, y);
        
        // Alphas mode: letter slots only.
        if(post.equals("Alphas")){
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
        // Numeric mode: a letter that sorts after F prints as the letter, otherwise the paired
        // points slot prints.
        if(post.equals("Numeric")){
            if(rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                s1 = String.valueOf(rowV.elementAt(10)).trim();
            else s1 = String.valueOf(rowV.elementAt(6)).trim();

            if(rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                s2 = String.valueOf(rowV.elementAt(11)).trim();
            else s2 = String.valueOf(rowV.elementAt(7)).trim();

            if(rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                f = String.valueOf(rowV.elementAt(12)).trim();
            else f = String.valueOf(rowV.elementAt(8)).trim();

            if(rowV.elementAt(15).toString().trim().compareTo("F") > 0)
                p1 = String.valueOf(rowV.elementAt(15)).trim();
            else p1 = String.valueOf(rowV.elementAt(14)).trim();

            if(rowV.elementAt(17).toString().trim().compareTo("F") > 0)
                p2 = String.valueOf(rowV.elementAt(17)).trim();
            else p2 = String.valueOf(rowV.elementAt(16)).trim();

            if(rowV.elementAt(19).toString().trim().compareTo("F") > 0)
                p3 = String.valueOf(rowV.elementAt(19)).trim();
            else p3 = String.valueOf(rowV.elementAt(18)).trim();

            if(rowV.elementAt(21).toString().trim().compareTo("F") > 0)
                p4 = String.valueOf(rowV.elementAt(21)).trim();
            else p4 = String.valueOf(rowV.elementAt(20)).trim();

            if(rowV.elementAt(23).toString().trim().compareTo("F") > 0)
                p5 = String.valueOf(rowV.elementAt(23)).trim();
            else p5 = String.valueOf(rowV.elementAt(22)).trim();

            if(rowV.elementAt(25).toString().trim().compareTo("F") > 0)
                p6 = String.valueOf(rowV.elementAt(25)).trim();
            else p6 = String.valueOf(rowV.elementAt(24)).trim();

            if(rowV.elementAt(27).toString().trim().compareTo("F") > 0)
                e1 = String.valueOf(rowV.elementAt(27)).trim();
            else e1 = String.valueOf(rowV.elementAt(26)).trim();

            if(rowV.elementAt(29).toString().trim().compareTo("F") > 0)
                e2 = String.valueOf(rowV.elementAt(29)).trim();
            else e2 = String.valueOf(rowV.elementAt(28)).trim();
        }
        // Both mode: letter then points.
        if(post.equals("Both")){
            s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
            s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();

            f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
            p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
            p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
            p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
            p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
            p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
            p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
            e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
            e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
        }
        if (p1.equals("null")) {
          p1 = "";
        }
        g2.drawString(p1, 115, y);
        if (p2.equals("null")) {
          p2 = "";
        }
        g2.drawString(p2, 130, y);
        if (p3.equals("null")) {
          p3 = "";
        }
        g2.drawString(p3, 145, y);
        if (s1.equals("null")) {
          s1 = "";
        }
        g2.drawString(s1, 160, y);
        if (e1.equals("null")) {
          e1 = "";
        }
        g2.drawString(e1, 175, y);
        if (p4.equals("null")) {
          p4 = "";
        }
        g2.drawString(p4, 190, y);
        if (p5.equals("null")) {
          p5 = "";
        }
        g2.drawString(p5, 205, y);
        if (p6.equals("null")) {
          p6 = "";
        }
        g2.drawString(p6, 220, y);
        if (s2.equals("null")) {
          s2 = "";
        }
        g2.drawString(s2, 235, y);
        if (e2.equals("null")) {
          e2 = "";
        }
        g2.drawString(e2, 250, y);
        if (f.equals("null")) {
          f = "";
        }
        g2.drawString(f, 265, y);

        // The row's credit comes from slot 9, blank for "NC" or null.
        cr = String.valueOf(rowV.elementAt(9)).trim();
        if (cr.equals("null") || cr.equals("NC")) {
          cr = "";
        }
        g2.drawString(cr, 280, y);
        if (!cr.equals(""))
          totalCredits += (Float.parseFloat(cr));

        y += 8;
      }
      // Steps back onto the blank padding row so the total fills its credit cell at x 280.
      y -= 8;
      g2.drawString(String.valueOf(totalCredits), 280, y);

      // Status block for the middle-left label, using this student's stu0001 values from
      // get_demographics.
      if(summary){
        g2.drawString("SBLC Code & Desc", 25, y);
        g2.drawString("Edate", 115, y);
        g2.drawString("Ldate", 160, y);
        g2.drawString("HmRm", 235, y);

        y += 5;
        g2.drawLine(30, y, 285, y);

        y += 10;
        g2.drawString(fcode, 25, y);
        g2.drawString(edate, 115, y);
        g2.drawString(ldate, 160, y);
        g2.drawString(sthomeroom, 235, y);

        Vector vec = new Vector();
        vec.addElement("P");
        //identify the gray box using vector
        myGrayBox = new AtPopupGrayBox(fullname,jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 1).toString(), jTable1.getValueAt(sidIndex, 8).toString(), begindate, enddate, vec, false, false, master, jTable1.getValueAt(sidIndex, 6).toString());
        // Reads the first row of the shared static result list, padding to ten blanks when it is
        // empty.
        myGrayBoxVector = new Vector();
        if (!AtPopupGrayBox.atRptRowDataV.isEmpty())
          myGrayBoxVector = (Vector)(AtPopupGrayBox.atRptRowDataV.get(0));
        if (myGrayBoxVector.size() == 0) {
          for (int s = 0; s < 10; s++)
            myGrayBoxVector.addElement("");
        }
        myGrayBoxVector.ensureCapacity(10);

        y += 10;
        g2.drawString("Name", 25, y);
        g2.drawString("Year", 95, y);
        g2.drawString("F", 125, y);
        g2.drawString("H", 135, y);
        g2.drawString("O", 145, y);
        g2.drawString("U", 155, y);
        g2.drawString("S", 165, y);
        g2.drawString("E", 175, y);
        g2.drawString("ND", 185, y);
        g2.drawString("OP", 195, y);

        y += 5;
        g2.drawLine(25, y, 285, y);

        y += 5;
              // Same gray-box layout as the top-left label, 240 units lower.
              g2.drawString(myGrayBoxVector.elementAt(0).toString(), 25, y);
              g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 95, y);

              String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
              if(ff.equals("null"))
                  ff = " ";
              g2.drawString(ff, 125, y);

              String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
              if(hh.equals("null"))
                  hh = " ";
              g2.drawString(hh, 135, y);

              String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
              if(oo.equals("null"))
                  oo = " ";
              g2.drawString(oo, 145, y);

              String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
              if(uu.equals("null"))
                  uu = " ";
              g2.drawString(uu, 155, y);

              String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
              if(ss.equals("null"))
                  ss = " ";
              g2.drawString(ss, 165, y);

              String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
              if(ee.equals("null"))
                  ee = " ";
              g2.drawString(ee, 175, y);

              String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
              if(nd.equals("null"))
                  nd = " ";
              g2.drawString(nd, 185, y);

              String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
              if(op.equals("null"))
                  op = " ";
              g2.drawString(op, 195, y);
      }
    }
    /** middle right */
    y = 290;
    // Fourth student, in the middle band's right column.
    sidIndex++;
    // draw this sid
    if (sidIndex < jTable1.getRowCount()) {
      g2.setFont(thisFont3);
      // As in the top-right label, the school name and state lookups are not repeated.
      create_label_data();
      get_demographics(jTable1.getValueAt(sidIndex, 8).toString(),jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 3).toString());
      get_codes(jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 8).toString());

      rowV = new Vector();
      rowV = (Vector)completeTableV.get(0);

      // schoolName is still the top-left label's value, already limited to 20 characters.
      g2.drawString(schoolName, 320, y);
      g2.drawString("Year  " + jTable1.getValueAt(sidIndex, 8).toString(), 410, y);
      get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
      g2.drawString(begindate + " To " + enddate, 485, y);

      y += 10;
      stuName = fullname;

      if (stuName.length() > 15)
        stuName = stuName.substring(0, 15);

      g2.drawString(stuName, 320, y);
      g2.drawString("Grade  " + jTable1.getValueAt(sidIndex, 1).toString(), 410, y);
      g2.drawString("SN " + ssn, 485, y);

      y += 10;
      g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 320, y);
      g2.drawString("Bdate " + birthDate, 410, y);
      g2.drawString("Ph " + phone, 485, y);

      y += 10;
      g2.drawString("Adr " + address, 320, y);
      g2.drawString("Cty " + city, 410, y);
      g2.drawString("St " + state + "  " + zip, 485, y);

      y += 10;
      g2.drawString("Mother " + motherName, 320, y);
      g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 485, y);
      // GPA for this student, cut to five characters and drawn at x 540.
      GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex, 6).toString(),jTable1.getValueAt(sidIndex, 7).toString() ,jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
      if (GPA.length() > 5)
        GPA = GPA.substring(0, 5);
      g2.drawString("GPA " + GPA, 540, y);

      y += 10;
      g2.drawString("Father " + fatherName, 320, y);
      g2.drawString("HmRm " + myHomeroom, 485, y);

      y += 10;
      g2.setFont(thisFont3);
      g2.drawString("Subject", 320, y);
      g2.drawString("Tea", 380, y);
      g2.drawString("P1", 410, y);
      g2.drawString("P2", 425, y);
      g2.drawString("P3", 440, y);
      g2.drawString("S1", 455, y);
      g2.drawString("E1", 470, y);
      g2.drawString("P4", 485, y);
      g2.drawString("P5", 500, y);
      g2.drawString("P6", 515, y);
      g2.drawString("S2", 530, y);
      g2.drawString("E2", 545, y);
      g2.drawString("F", 560, y);
      g2.drawString("Cr", 575, y);

      y += 5;
      g2.drawLine(320, y, 585, y);

      y += 10;
      g2.setFont(thisFont4);
      float totalCredits = 0.0f;
      // Course rows for the middle-right label, each 8 units below the previous one.
      for (int i = 0; i < completeTableV.size(); i++) {
        rowV = new Vector();
        rowV = (Vector)completeTableV.get(i);
        subject = String.valueOf(rowV.elementAt(4)).trim();
        if (subject == null)
          subject = "";
        g2.drawString(subject, 320, y);
        teacher = String.valueOf(rowV.elementAt(5)).trim();
        if (teacher == null)
          teacher = "";
        if (teacher.length() > 7)
          teacher = teacher.substring(0, 7);
        g2.drawString(teacher, 380, y);
        // Alphas: mark slots only.
        if(post.equals("Alphas")){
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
        // Numeric: a letter after F prints as the letter, otherwise the paired points slot prints.
        if(post.equals("Numeric")){
            if(rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                s1 = String.valueOf(rowV.elementAt(10)).trim();
            else s1 = String.valueOf(rowV.elementAt(6)).trim();

            if(rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                s2 = String.valueOf(rowV.elementAt(11)).trim();
            else s2 = String.valueOf(rowV.elementAt(7)).trim();

            if(rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                f = String.valueOf(rowV.elementAt(12)).trim();
            else f = String.valueOf(rowV.elementAt(8)).trim();

            if(rowV.elementAt(15).toString().trim().compareTo("F") > 0)
                p1 = String.valueOf(rowV.elementAt(15)).trim();
            else p1 = String.valueOf(rowV.elementAt(14)).trim();

            if(rowV.elementAt(17).toString().trim().compareTo("F") > 0)
                p2 = String.valueOf(rowV.elementAt(17)).trim();
            else p2 = String.valueOf(rowV.elementAt(16)).trim();

            if(rowV.elementAt(19).toString().trim().compareTo("F") > 0)
                p3 = String.valueOf(rowV.elementAt(19)).trim();
            else p3 = String.valueOf(rowV.elementAt(18)).trim();

            if(rowV.elementAt(21).toString().trim().compareTo("F") > 0)
                p4 = String.valueOf(rowV.elementAt(21)).trim();
            else p4 = String.valueOf(rowV.elementAt(20)).trim();

            if(rowV.elementAt(23).toString().trim().compareTo("F") > 0)
                p5 = String.valueOf(rowV.elementAt(23)).trim();
            else p5 = String.valueOf(rowV.elementAt(22)).trim();

            if(rowV.elementAt(25).toString().trim().compareTo("F") > 0)
                p6 = String.valueOf(rowV.elementAt(25)).trim();
            else p6 = String.valueOf(rowV.elementAt(24)).trim();

            if(rowV.elementAt(27).toString().trim().compareTo("F") > 0)
                e1 = String.valueOf(rowV.elementAt(27)).trim();
            else e1 = String.valueOf(rowV.elementAt(26)).trim();

            if(rowV.elementAt(29).toString().trim().compareTo("F") > 0)
                e2 = String.valueOf(rowV.elementAt(29)).trim();
            else e2 = String.valueOf(rowV.elementAt(28)).trim();
        }
        // Both: letter followed by points.
        if(post.equals("Both")){
            s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
            s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();

            f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
            p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
            p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
            p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
            p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
            p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
            p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
            e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
            e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
        }
        if (p1.equals("null")) {
          p1 = "";
        }
        g2.drawString(p1, 410, y);
        if (p2.equals("null")) {
          p2 = "";
        }
        g2.drawString(p2, 425, y);
        if (p3.equals("null")) {
          p3 = "";
        }
        g2.drawString(p3, 440, y);
        if (s1.equals("null")) {
          s1 = "";
        }
        g2.drawString(s1, 455, y);
        if (e1.equals("null")) {
          e1 = "";
        }
        g2.drawString(e1, 470, y);
        if (p4.equals("null")) {
          p4 = "";
        }
        g2.drawString(p4, 485, y);
        if (p5.equals("null")) {
          p5 = "";
        }
        g2.drawString(p5, 500, y);
        if (p6.equals("null")) {
          p6 = "";
        }
        g2.drawString(p6, 515, y);
        if (s2.equals("null")) {
          s2 = "";
        }
        g2.drawString(s2, 530, y);
        if (e2.equals("null")) {
          e2 = "";
        }
        g2.drawString(e2, 545, y);
        if (f.equals("null")) {
          f = "";
        }
        g2.drawString(f, 560, y);
        // The credit slot is blank for "NC" and summed otherwise.
        cr = String.valueOf(rowV.elementAt(9)).trim();
        if (cr.equals("null") || cr.equals("NC")) {
          cr = "";
        }
        g2.drawString(cr, 575, y);
        if (!cr.equals(""))
          totalCredits += (Float.parseFloat(cr));

        y += 8;
      }
      // The total shares the padding row's line at x 575.
      y -= 8;
      g2.drawString(String.valueOf(totalCredits), 575, y);

      // Summary block for the middle-right label.
      if(summary){
        g2.drawString("SBLC Code & Desc", 320, y);
        g2.drawString("Edate", 410, y);
        g2.drawString("Ldate", 455, y);
        g2.drawString("HmRm", 530, y);

        y += 5;
        g2.drawLine(320, y, 585, y);

        y += 10;
        g2.drawString(fcode, 320, y);
        g2.drawString(edate, 410, y);
        g2.drawString(ldate, 455, y);
        g2.drawString(sthomeroom, 530, y);

        Vector vec = new Vector();
        vec.addElement("P");
        //identify the gray box using vector
        myGrayBox = new AtPopupGrayBox(fullname,jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 1).toString(), jTable1.getValueAt(sidIndex, 8).toString(), begindate, enddate, vec, false, false, master, jTable1.getValueAt(sidIndex, 6).toString());
        // First row of the shared result list, or ten blanks.
        myGrayBoxVector = new Vector();
        if (!AtPopupGrayBox.atRptRowDataV.isEmpty())
          myGrayBoxVector = (Vector)(AtPopupGrayBox.atRptRowDataV.get(0));
        if (myGrayBoxVector.size() == 0) {
          for (int s = 0; s < 10; s++)
            myGrayBoxVector.addElement("");
        }
        myGrayBoxVector.ensureCapacity(10);

        y += 10;
        g2.drawString("Name", 320, y);
        g2.drawString("Year", 390, y);
        g2.drawString("F", 420, y);
        g2.drawString("H", 430, y);
        g2.drawString("O", 440, y);
        g2.drawString("U", 450, y);
        g2.drawString("S", 460, y);
        g2.drawString("E", 470, y);
        g2.drawString("ND", 480, y);
        g2.drawString("OP", 490, y);

        y += 5;
        g2.drawLine(320, y, 585, y);

        y += 5;
              // Gray-box values at the right-column offsets, starting at x 320.
              g2.drawString(myGrayBoxVector.elementAt(0).toString(), 320, y);
              g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 390, y);

              String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
              if(ff.equals("null"))
                  ff = " ";
              g2.drawString(ff, 420, y);

              String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
              if(hh.equals("null"))
                  hh = " ";
              g2.drawString(hh, 430, y);

              String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
              if(oo.equals("null"))
                  oo = " ";
              g2.drawString(oo, 440, y);

              String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
              if(uu.equals("null"))
                  uu = " ";
              g2.drawString(uu, 450, y);

              String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
              if(ss.equals("null"))
                  ss = " ";
              g2.drawString(ss, 460, y);

              String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
              if(ee.equals("null"))
                  ee = " ";
              g2.drawString(ee, 470, y);

              String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
              if(nd.equals("null"))
                  nd = " ";
              g2.drawString(nd, 480, y);

              String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
              if(op.equals("null"))
                  op = " ";
              g2.drawString(op, 490, y);
      }
    }
    /** bottom left */
    y = 530;
    // Fifth student. The bottom band starts at y 530, 240 units below the middle band, with 262
    // units left before the page edge at 792.
    sidIndex++;

    if (sidIndex < jTable1.getRowCount()) {
      // Rebuilds completeTableV for this student before the header and course rows are drawn.
      create_label_data();
      get_demographics(jTable1.getValueAt(sidIndex, 8).toString(),jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 3).toString());
      get_codes(jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 8).toString());
      // Updates msSwitch from this student's district.
      determine_state(jTable1.getValueAt(sidIndex, 6).toString().trim());
      g2.setFont(thisFont3);

      rowV = new Vector();
      rowV = (Vector)completeTableV.get(0);

      // The top-left label's school name is reused here as well.
      if (schoolName.length() > 20)
        schoolName = schoolName.substring(0, 20);
      g2.drawString(schoolName, 25, y);
      g2.drawString("Year  " + jTable1.getValueAt(sidIndex, 8).toString(), 115, y);
      // This student's calendar dates, needed for the header and the gray-box lookup.
      get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
      g2.drawString(begindate + " To " + enddate, 190, y);

      y += 10;
      stuName = fullname;

      if (stuName.length() > 15)
        stuName = stuName.substring(0, 15);

      g2.drawString(stuName, 25, y);
      g2.drawString("Grade  " + jTable1.getValueAt(sidIndex, 1).toString(), 115, y);
      g2.drawString("SN " + ssn, 190, y);

      y += 10;
      g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 25, y);
      g2.drawString("Bdate " + birthDate, 115, y);
      g2.drawString("Ph " + phone, 190, y);

      y += 10;
      g2.drawString("Adr " + address, 25, y);
      g2.drawString("Cty " + city, 115, y);
      g2.drawString("St " + state + "  " + zip, 190, y);

      y += 10;
      g2.drawString("Mother " + motherName, 25, y);
      g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 190, y);
      // GPA drawn at x 245 on the Mother line.
      GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex, 6).toString(),jTable1.getValueAt(sidIndex, 7).toString() ,jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
      if (GPA.length() > 5)
        GPA = GPA.substring(0, 5);
      g2.drawString("GPA " + GPA, 245, y);

      y += 10;
      g2.drawString("Father " + fatherName, 25, y);
      g2.drawString("HmRm " + myHomeroom, 190, y);

      y += 10;
      g2.setFont(thisFont3);
      g2.drawString("Subject", 25, y);
      g2.drawString("Tea", 85, y);
      g2.drawString("P1", 115, y);
      g2.drawString("P2", 130, y);
      g2.drawString("P3", 145, y);
      g2.drawString("S1", 160, y);
      g2.drawString("E1", 175, y);
      g2.drawString("P4", 190, y);
      g2.drawString("P5", 205, y);
      g2.drawString("P6", 220, y);
      g2.drawString("S2", 235, y);
      g2.drawString("E2", 250, y);
      g2.drawString("F", 265, y);
      g2.drawString("Cr", 280, y);

      y += 5;
      g2.drawLine(25, y, 290, y);

      y += 10;
      g2.setFont(thisFont4);
      float totalCredits = 0.0f;
      // Course rows for the bottom-left label, starting 75 units below the band top.
      for (int i = 0; i < completeTableV.size(); i++) {
        rowV = new Vector();
        rowV = (Vector)completeTableV.get(i);
        subject = String.valueOf(rowV.elementAt(4)).trim();
        if (subject == null)
          subject = "";
        g2.drawString(subject, 25, y);
        teacher = String.valueOf(rowV.elementAt(5)).trim();
        if (teacher == null)
          teacher = "";
        if (teacher.length() > 7)
          teacher = teacher.substring(0, 7);
        g2.drawString(teacher, 85, y);
        
        // Alphas: mark slots only.
        if(post.equals("Alphas")){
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
        // Numeric: a letter after F prints as the letter, otherwise the paired points slot prints.
        if(post.equals("Numeric")){
            if(rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                s1 = String.valueOf(rowV.elementAt(10)).trim();
            else s1 = String.valueOf(rowV.elementAt(6)).trim();

            if(rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                s2 = String.valueOf(rowV.elementAt(11)).trim();
            else s2 = String.valueOf(rowV.elementAt(7)).trim();

            if(rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                f = String.valueOf(rowV.elementAt(12)).trim();
            else f = String.valueOf(rowV.elementAt(8)).trim();

            if(rowV.elementAt(15).toString().trim().compareTo("F") > 0)
                p1 = String.valueOf(rowV.elementAt(15)).trim();
            else p1 = String.valueOf(rowV.elementAt(14)).trim();

            if(rowV.elementAt(17).toString().trim().compareTo("F") > 0)
                p2 = String.valueOf(rowV.elementAt(17)).trim();
            else p2 = String.valueOf(rowV.elementAt(16)).trim();

            if(rowV.elementAt(19).toString().trim().compareTo("F") > 0)
                p3 = String.valueOf(rowV.elementAt(19)).trim();
            else p3 = String.valueOf(rowV.elementAt(18)).trim();

            if(rowV.elementAt(21).toString().trim().compareTo("F") > 0)
                p4 = String.valueOf(rowV.elementAt(21)).trim();
            else p4 = String.valueOf(rowV.elementAt(20)).trim();

            if(rowV.elementAt(23).toString().trim().compareTo("F") > 0)
                p5 = String.valueOf(rowV.elementAt(23)).trim();
            else p5 = String.valueOf(rowV.elementAt(22)).trim();

            if(rowV.elementAt(25).toString().trim().compareTo("F") > 0)
                p6 = String.valueOf(rowV.elementAt(25)).trim();
            else p6 = String.valueOf(rowV.elementAt(24)).trim();

            if(rowV.elementAt(27).toString().trim().compareTo("F") > 0)
                e1 = String.valueOf(rowV.elementAt(27)).trim();
            else e1 = String.valueOf(rowV.elementAt(26)).trim();

            if(rowV.elementAt(29).toString().trim().compareTo("F") > 0)
                e2 = String.valueOf(rowV.elementAt(29)).trim();
            else e2 = String.valueOf(rowV.elementAt(28)).trim();
        }
        // Both: letter then points.
        if(post.equals("Both")){
            s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
            s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();

            f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
            p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
            p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
            p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
            p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
            p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
            p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
            e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
            e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
        }
        if (p1.equals("null")) {
          p1 = "";
        }
        g2.drawString(p1, 115, y);
        if (p2.equals("null")) {
          p2 = "";
        }
        g2.drawString(p2, 130, y);
        if (p3.equals("null")) {
          p3 = "";
        }
        g2.drawString(p3, 145, y);
        if (s1.equals("null")) {
          s1 = "";
        }
        g2.drawString(s1, 160, y);
        if (e1.equals("null")) {
          e1 = "";
        }
        g2.drawString(e1, 175, y);
        if (p4.equals("null")) {
          p4 = "";
        }
        g2.drawString(p4, 190, y);
        if (p5.equals("null")) {
          p5 = "";
        }
        g2.drawString(p5, 205, y);
        if (p6.equals("null")) {
          p6 = "";
        }
        g2.drawString(p6, 220, y);
        if (s2.equals("null")) {
          s2 = "";
        }
        g2.drawString(s2, 235, y);
        if (e2.equals("null")) {
          e2 = "";
        }
        g2.drawString(e2, 250, y);
        if (f.equals("null")) {
          f = "";
        }
        g2.drawString(f, 265, y);

        // Credit text from slot 9, blank for "NC".
        cr = String.valueOf(rowV.elementAt(9)).trim();
        if (cr.equals("null") || cr.equals("NC")) {
          cr = "";
        }
        g2.drawString(cr, 280, y);
        if (!cr.equals(""))
          totalCredits += (Float.parseFloat(cr));

        y += 8;
      }
      // The total prints on the padding row.
      y -= 8;
      g2.drawString(String.valueOf(totalCredits), 280, y);

      // Summary block for the bottom-left label.
      if(summary){
        g2.drawString("SBLC Code & Desc", 25, y);
        g2.drawString("Edate", 115, y);
        g2.drawString("Ldate", 160, y);
        g2.drawString("HmRm", 235, y);

        y += 5;
        g2.drawLine(30, y, 285, y);

        y += 10;
        g2.drawString(fcode, 25, y);
        g2.drawString(edate, 115, y);
        g2.drawString(ldate, 160, y);
        g2.drawString(sthomeroom, 235, y);

        Vector vec = new Vector();
        vec.addElement("P");
        //identify the gray box using vector
        myGrayBox = new AtPopupGrayBox(fullname,jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 1).toString(), jTable1.getValueAt(sidIndex, 8).toString(), begindate, enddate, vec, false, false, master, jTable1.getValueAt(sidIndex, 6).toString());
        // Uses the first row of the shared static result list, or ten blanks.
        myGrayBoxVector = new Vector();
        if (!AtPopupGrayBox.atRptRowDataV.isEmpty())
          myGrayBoxVector = (Vector)(AtPopupGrayBox.atRptRowDataV.get(0));
        if (myGrayBoxVector.size() == 0) {
          for (int s = 0; s < 10; s++)
            myGrayBoxVector.addElement("");
        }
        myGrayBoxVector.ensureCapacity(10);

        y += 10;
        g2.drawString("Name", 25, y);
        g2.drawString("Year", 95, y);
        g2.drawString("F", 125, y);
        g2.drawString("H", 135, y);
        g2.drawString("O", 145, y);
        g2.drawString("U", 155, y);
        g2.drawString("S", 165, y);
        g2.drawString("E", 175, y);
        g2.drawString("ND", 185, y);
        g2.drawString("OP", 195, y);

        y += 5;
        g2.drawLine(30, y, 285, y);

        y += 5;
              // Gray-box row for the fifth student.
              g2.drawString(myGrayBoxVector.elementAt(0).toString(), 25, y);
              g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 95, y);

              String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
              if(ff.equals("null"))
                  ff = " ";
              g2.drawString(ff, 125, y);

              String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
              if(hh.equals("null"))
                  hh = " ";
              g2.drawString(hh, 135, y);

              String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
              if(oo.equals("null"))
                  oo = " ";
              g2.drawString(oo, 145, y);

              String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
              if(uu.equals("null"))
                  uu = " ";
              g2.drawString(uu, 155, y);

              String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
              if(ss.equals("null"))
                  ss = " ";
              g2.drawString(ss, 165, y);

              String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
              if(ee.equals("null"))
                  ee = " ";
              g2.drawString(ee, 175, y);

              String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
              if(nd.equals("null"))
                  nd = " ";
              g2.drawString(nd, 185, y);

              String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
              if(op.equals("null"))
                  op = " ";
              g2.drawString(op, 195, y);
      }
    }
    /** bottom right */
    y = 530;
    // Sixth and last student of the sheet.
    sidIndex++;

    if (sidIndex < jTable1.getRowCount()) {
      g2.setFont(thisFont3);
      // Builds this student's course rows; the school name is reused from the top-left label.
      create_label_data();
      get_demographics(jTable1.getValueAt(sidIndex, 8).toString(),jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 3).toString());
      get_codes(jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 8).toString());

      rowV = new Vector();
      rowV = (Vector)completeTableV.get(0);

      // Header line at the right-column offsets: school at 320, year at 410, dates at 485.
      g2.drawString(schoolName, 320, y);
      g2.drawString("Year  " + jTable1.getValueAt(sidIndex, 8).toString(), 410, y);
      get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
      g2.drawString(begindate + " To " + enddate, 485, y);

      y += 10;
      stuName = fullname;

      if (stuName.length() > 15)
        stuName = stuName.substring(0, 15);

      g2.drawString(stuName, 320, y);
      g2.drawString("Grade  " + jTable1.getValueAt(sidIndex, 1).toString(), 410, y);
      g2.drawString("SN " + ssn, 485, y);

      y += 10;
      g2.drawString("Sidno  " + jTable1.getValueAt(sidIndex, 3).toString().trim(), 320, y);
      g2.drawString("Bdate " + birthDate, 410, y);
      g2.drawString("Ph " + phone, 485, y);

      y += 10;
      g2.drawString("Adr " + address, 320, y);
      g2.drawString("Cty " + city, 410, y);
      g2.drawString("St " + state + "  " + zip, 485, y);

      y += 10;
      g2.drawString("Mother " + motherName, 320, y);
      g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 485, y);
      // GPA for the sixth student, drawn at x 540.
      GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(),jTable1.getValueAt(sidIndex, 6).toString(),jTable1.getValueAt(sidIndex, 7).toString() ,jTable1.getValueAt(sidIndex,8).toString(),jTable1.getValueAt(sidIndex,1).toString(),jTable1.getValueAt(sidIndex,4).toString());
      if (GPA.length() > 5)
        GPA = GPA.substring(0, 5);
      g2.drawString("GPA " + GPA, 540, y);

      y += 10;
      g2.drawString("Father " + fatherName, 320, y);
      g2.drawString("HmRm " + myHomeroom, 485, y);

      y += 10;
      g2.setFont(thisFont3);
      g2.drawString("Subject", 320, y);
      g2.drawString("Tea", 380, y);
      g2.drawString("P1", 410, y);
      g2.drawString("P2", 425, y);
      g2.drawString("P3", 440, y);
      g2.drawString("S1", 455, y);
      g2.drawString("E1", 470, y);
      g2.drawString("P4", 485, y);
      g2.drawString("P5", 500, y);
      g2.drawString("P6", 515, y);
      g2.drawString("S2", 530, y);
      g2.drawString("E2", 545, y);
      g2.drawString("F", 560, y);
      g2.drawString("Cr", 575, y);

      y += 5;
      g2.drawLine(320, y, 585, y);

      y += 10;
      g2.setFont(thisFont4);
      float totalCredits = 0.0f;
      // Course rows for the bottom-right label.
      for (int i = 0; i < completeTableV.size(); i++) {
        rowV = new Vector();
        rowV = (Vector)completeTableV.get(i);
        subject = String.valueOf(rowV.elementAt(4)).trim();
        if (subject == null)
          subject = "";
        g2.drawString(subject, 320, y);
        teacher = String.valueOf(rowV.elementAt(5)).trim();
        if (teacher == null)
          teacher = "";
        if (teacher.length() > 7)
          teacher = teacher.substring(0, 7);
        g2.drawString(teacher, 380, y);
        
        // Alphas: mark slots only.
        if(post.equals("Alphas")){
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
        // Numeric: a letter after F prints as the letter, otherwise the paired points slot prints.
        if(post.equals("Numeric")){
            if(rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                s1 = String.valueOf(rowV.elementAt(10)).trim();
            else s1 = String.valueOf(rowV.elementAt(6)).trim();

            if(rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                s2 = String.valueOf(rowV.elementAt(11)).trim();
            else s2 = String.valueOf(rowV.elementAt(7)).trim();

            if(rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                f = String.valueOf(rowV.elementAt(12)).trim();
            else f = String.valueOf(rowV.elementAt(8)).trim();

            if(rowV.elementAt(15).toString().trim().compareTo("F") > 0)
                p1 = String.valueOf(rowV.elementAt(15)).trim();
            else p1 = String.valueOf(rowV.elementAt(14)).trim();

            if(rowV.elementAt(17).toString().trim().compareTo("F") > 0)
                p2 = String.valueOf(rowV.elementAt(17)).trim();
            else p2 = String.valueOf(rowV.elementAt(16)).trim();

            if(rowV.elementAt(19).toString().trim().compareTo("F") > 0)
                p3 = String.valueOf(rowV.elementAt(19)).trim();
            else p3 = String.valueOf(rowV.elementAt(18)).trim();

            if(rowV.elementAt(21).toString().trim().compareTo("F") > 0)
                p4 = String.valueOf(rowV.elementAt(21)).trim();
            else p4 = String.valueOf(rowV.elementAt(20)).trim();

            if(rowV.elementAt(23).toString().trim().compareTo("F") > 0)
                p5 = String.valueOf(rowV.elementAt(23)).trim();
            else p5 = String.valueOf(rowV.elementAt(22)).trim();

            if(rowV.elementAt(25).toString().trim().compareTo("F") > 0)
                p6 = String.valueOf(rowV.elementAt(25)).trim();
            else p6 = String.valueOf(rowV.elementAt(24)).trim();

            if(rowV.elementAt(27).toString().trim().compareTo("F") > 0)
                e1 = String.valueOf(rowV.elementAt(27)).trim();
            else e1 = String.valueOf(rowV.elementAt(26)).trim();

            if(rowV.elementAt(29).toString().trim().compareTo("F") > 0)
                e2 = String.valueOf(rowV.elementAt(29)).trim();
            else e2 = String.valueOf(rowV.elementAt(28)).trim();
        }
        // Both: letter then points.
        if(post.equals("Both")){
            s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
            s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();

            f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();
            p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
            p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
            p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
            p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
            p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
            p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
            e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
            e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
        }
        if (p1.equals("null")) {
          p1 = "";
        }
        g2.drawString(p1, 410, y);
        if (p2.equals("null")) {
          p2 = "";
        }
        g2.drawString(p2, 425, y);
        if (p3.equals("null")) {
          p3 = "";
        }
        g2.drawString(p3, 440, y);
        if (s1.equals("null")) {
          s1 = "";
        }
        g2.drawString(s1, 455, y);
        if (e1.equals("null")) {
          e1 = "";
        }
        g2.drawString(e1, 470, y);
        if (p4.equals("null")) {
          p4 = "";
        }
        g2.drawString(p4, 485, y);
        if (p5.equals("null")) {
          p5 = "";
        }
        g2.drawString(p5, 500, y);
        if (p6.equals("null")) {
          p6 = "";
        }
        g2.drawString(p6, 515, y);
        if (s2.equals("null")) {
          s2 = "";
        }
        g2.drawString(s2, 530, y);
        if (e2.equals("null")) {
          e2 = "";
        }
        g2.drawString(e2, 545, y);
        if (f.equals("null")) {
          f = "";
        }
        g2.drawString(f, 560, y);
        // The credit slot is summed unless it is blank or "NC".
        cr = String.valueOf(rowV.elementAt(9)).trim();
        if (cr.equals("null") || cr.equals("NC")) {
          cr = "";
        }
        g2.drawString(cr, 575, y);
        if (!cr.equals(""))
          totalCredits += (Float.parseFloat(cr));

        y += 8;
      }
      // The total prints on the padding row at x 575.
      y -= 8;
      g2.drawString(String.valueOf(totalCredits), 575, y);

      // Summary block for the bottom-right label.
      if(summary){
        g2.drawString("SBLC Code & Desc", 320, y);
        g2.drawString("Edate", 410, y);
        g2.drawString("Ldate", 455, y);
        g2.drawString("HmRm", 530, y);

        y += 5;
        g2.drawLine(320, y, 585, y);

        y += 10;
        g2.drawString(fcode, 320, y);
        g2.drawString(edate, 410, y);
        g2.drawString(ldate, 455, y);
        g2.drawString(sthomeroom, 530, y);

        Vector vec = new Vector();
        vec.addElement("P");
        //identify the gray box using vector
        myGrayBox = new AtPopupGrayBox(fullname,jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 1).toString(), jTable1.getValueAt(sidIndex, 8).toString(), begindate, enddate, vec, false, false, master, jTable1.getValueAt(sidIndex, 6).toString());
        // First row of the shared result list, or ten blanks.
        myGrayBoxVector = new Vector();
        if (!AtPopupGrayBox.atRptRowDataV.isEmpty())
          myGrayBoxVector = (Vector)(AtPopupGrayBox.atRptRowDataV.get(0));
        if (myGrayBoxVector.size() == 0) {
          for (int s = 0; s < 10; s++)
            myGrayBoxVector.addElement("");
        }
        myGrayBoxVector.ensureCapacity(10);

        y += 10;
        g2.drawString("Name", 320, y);
        g2.drawString("Year", 390, y);
        g2.drawString("F", 420, y);
        g2.drawString("H", 430, y);
        g2.drawString("O", 440, y);
        g2.drawString("U", 450, y);
        g2.drawString("S", 460, y);
        g2.drawString("E", 470, y);
        g2.drawString("ND", 480, y);
        g2.drawString("OP", 490, y);

        y += 5;
        g2.drawLine(320, y, 585, y);

        y += 5;
              // Gray-box row for the sixth student.
              g2.drawString(myGrayBoxVector.elementAt(0).toString(), 320, y);
              g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 390, y);

              String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
              if(ff.equals("null"))
                  ff = " ";
              g2.drawString(ff, 420, y);

              String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
              if(hh.equals("null"))
                  hh = " ";
              g2.drawString(hh, 430, y);

              String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
              if(oo.equals("null"))
                  oo = " ";
              g2.drawString(oo, 440, y);

              String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
              if(uu.equals("null"))
                  uu = " ";
              g2.drawString(uu, 450, y);

              String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
              if(ss.equals("null"))
                  ss = " ";
              g2.drawString(ss, 460, y);

              String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
              if(ee.equals("null"))
                  ee = " ";
              g2.drawString(ee, 470, y);

              String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
              if(nd.equals("null"))
                  nd = " ";
              g2.drawString(nd, 480, y);

              String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
              if(op.equals("null"))
                  op = " ";
              g2.drawString(op, 490, y);
      }
    }
    // Leaves sidIndex at passStart+6. The next pass resets it to passStart, so this job only ever
    // draws the first six rows from passStart.
    sidIndex++;
  }
  // Re-enables drawing for the calls after the first one.
  caniprint = true;
  pageIndex++;
  // PAGE_EXISTS, returned even on the first call, which draws nothing.
  return 0;
  } //print

  /**
   * Reads the type 04 switches row whose grade range covers myGrade for this district, school and
   * year. It returns false only when swrcdispsem is "N". Any other value, no row, or a failed
   * query returns true. create_label_data uses the result to decide whether semester records from
   * grades fill slots 6, 7, 10 and 11.
   */
  public boolean printSem(String myDistrict, String mySchool, String myYear, String myGrade) {
    boolean printSem = true;
    String sql = "select swrcdispsem from switches where swyear ='" +myYear
                 + "' and swdistrict ='" +myDistrict + "' and swschool ='"
                 + mySchool + "'"
                 + " and to_number(swrcgdfrom,'00')" + "<='" +myGrade + "'"
                 + " and to_number(swrcgdthru,'00') >='" +myGrade + "'"
                 + " and swrectype ='04'";

    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      if (rs.first()) {
        // A null column becomes "null" and then "", so only an explicit N turns semester marks
        // off.
        String sem = String.valueOf(rs.getString("swrcdispsem")).trim();
        if(sem.equals("null"))
          sem = "";
        if(sem.equals("N"))
          printSem = false;
      }
    } catch (SQLException sqle) {
      System.out.println("error encountered at printSem " + sqle);
    }
    return printSem;
  }

  /**
   * Rebuilds completeTableV for the student at sidIndex. The data comes from grades for the row's
   * year when myGrdYear is null, or from transcpt for myGrdYear otherwise. Records arrive ordered
   * by course, period, record type descending and record period, and each record's mark and points
   * go into the slots its type and period select. A row is closed, given its credit in slot 9 and
   * appended whenever the course (or period) changes, and once more after the last record. The
   * method also sets district, school, year and fullname.
   */
  public void create_label_data() {
    String sql = "";
    // Reset so a student with no grade records does not carry the previous student's name.
    // get_demographics may replace it afterwards.
    fullname = "";
    // These fields stay set after the call and are read later by determine_credit_earned.
    district = jTable1.getValueAt(sidIndex, 6).toString().trim();
    school = jTable1.getValueAt(sidIndex, 7).toString().trim();
    year = jTable1.getValueAt(sidIndex, 8).toString().trim();
    String sidno = jTable1.getValueAt(sidIndex, 3).toString().trim();
    String stuGrade = jTable1.getValueAt(sidIndex, 1).toString().trim();
    String tgrade = "";
    boolean showSem = true;
    // When the switch is "N", semester records from grades are skipped. Transcript rows are not
    // affected.
    showSem = printSem(district, school, year, stuGrade);

    String coursename = "", periodname = "", tschool = "", tlname = "", tfname = "", tschyear = "",
           tcorlocal = "";
    String tteacher = "", trectype = "", trecperiod = "", ttotgp = "", period= "";
    String section = "";
    // The first row starts with 31 blank slots, indexes 0 to 30, so every setElementAt below, up
    // to slot 30, stays in range.
    rowV = new Vector();
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");

    // A fresh list per call, so rows never carry over from the previous student.
    completeTableV = new Vector();
    String courseCredit = "";
    String mark = "";
    int rowCount = 0;
    // Used for the schedule type and, when credit is shown, for course values and credit earned.
    grGradeAssistant ga = new grGradeAssistant(master);
    ga.setEnvironment(year, district, school);
     
      // The schedule type for the table grade decides whether the ninth-grade period shift below
      // applies.
      String studentGrade = ga.getScheduleType(jTable1.getValueAt(sidIndex, 1).toString().trim());
    if(myGrdYear == null){
    // This first pass reads only the first record's course and period. Seeding coursename and
    // periodname this way means the first record matches them and does not close an empty row.
    sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, " +
   "grrectype, grrecperiod, grmark, grperiod,grsection from grades where grdistrict ='" + district + "' and grschyear ='" + year +
   "' and grsidno ='" + sidno + "' order by grcorlocal, grperiod, grrectype desc, grrecperiod";

    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      if (rs.first()) {
        coursename = String.valueOf(rs.getString("grcorlocal"));
        if (coursename == null)
          coursename = "";
        periodname = String.valueOf(rs.getString("grperiod"));
        rs.close();
      }
    } catch (SQLException sqle) {
      System.out.println("course sql " + sqle);
    }
    // The second pass reads every record, including grtotgp, the points value stored beside each
    // mark.
    sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, " +
   "grrectype, grrecperiod, grtotgp, grmark, grperiod,grsection from grades where grdistrict ='" + district + "' and grschyear ='" + year +
   "' and grsidno ='" + sidno + "' order by grcorlocal, grperiod, grrectype desc, grrecperiod";

    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      if (rs.first()) {
        // rs.last followed by getRow gives the record count, which decides after the loop whether
        // a final row must be closed. beforeFirst rewinds so the while loop starts at the first
        // record.
        rs.last();
        rowCount = rs.getRow();
        rs.beforeFirst();
        while (rs.next()) {
          // The grades branch takes the school from the table row, not from the record.
          tschool = school;
          if (tschool == null)
            tschool = " ";
          tlname = String.valueOf(rs.getString("grlname")).trim();
          if (tlname.equals("null"))
            tlname = "";
          tfname = String.valueOf(rs.getString("grfname")).trim();
          if (tfname.equals("null"))
            tfname = "";
          // fullname ends up as the name on the last record read.
          fullname = tfname + " " + tlname;
          // A blank record grade falls back to the table grade. tgrade then feeds slot 2 and the
          // credit lookups.
          tgrade = rs.getString("grgrade") != null?  rs.getString("grgrade").trim() : "";
            if(tgrade.isEmpty())
                tgrade = stuGrade;
            
          // A non-numeric grade is logged, and intGrade keeps its previous value.
          try{
            intGrade = Integer.valueOf(tgrade);
          } catch(NumberFormatException nfe){
              nfe.printStackTrace();
          }
          tschyear = String.valueOf(rs.getString("grschyear"));
          if (tschyear == null)
            tschyear = " ";
          tcorlocal = String.valueOf(rs.getString("grcorlocal"));
          if (tcorlocal == null)
            tcorlocal = " ";
          tteacher = String.valueOf(rs.getString("grteacher"));
          if (tteacher == null)
            tteacher = " ";
          trectype = String.valueOf(rs.getString("grrectype"));
          if (trectype == null)
            trectype = " ";
          trecperiod = String.valueOf(rs.getString("grrecperiod"));
          if (trecperiod == null)
            trecperiod = " ";
          ttotgp = String.valueOf(rs.getString("grtotgp"));
          if (ttotgp == null)
            ttotgp = " ";
          // Marks keep only their first letter, in upper case, so "b+" becomes "B". A missing mark
          // becomes "F", which Numeric mode in print shows as points.
          mark = String.valueOf(rs.getString("grmark"));
          if (mark == null || mark.equals("") || mark.equals("null"))
            mark = "F";
          if (mark.length() > 1)
            mark = mark.substring(0, 1);
          mark = mark.toUpperCase();
          period = String.valueOf(rs.getString("grperiod")).trim();
          section = String.valueOf(rs.getString("grsection")).trim();
          if(section.equals("null"))
              section = "";
          if (studentGrade.equals("9")) { // ninth grade schedules shift periods 4 and 5 down by one
              // The period-4 test runs first, so a 5 becomes 4 and is not moved again, while a 4
              // becomes 3.
              if(trectype.equals("P") && trecperiod.equals("4"))
              {
                  trecperiod = "3";
              }
              if(trectype.equals("P") && trecperiod.equals("5"))
              {
                  trecperiod = "4";
              }
          }
          
          // With full-year grouping, only a course change closes the row; otherwise a course or
          // period change does. A course met in periods 2 and 5 gives one row with grouping on and
          // two rows with it off.
          boolean changeRows = false;
            if (chkOnlyFullYear) {
                if (!coursename.equals(tcorlocal.toString())) {
                    changeRows = true;
                }
            } else if (!coursename.equals(tcorlocal.toString()) || !periodname.equals(period.toString())) {
                changeRows = true;
            }
            if (changeRows) {
        // Credit is computed only when the display-credit switch is "Y" (also its default), or in
        // district 2421 when is_high_school_credit finds the course marked for the grade.
        // Otherwise slot 9 stays blank. Course and section come from the row being closed, while
        // tgrade is the grade on the record that closed it.
        if(get_displayType(year,district,school,tgrade).equals("Y")||
           (district.equals("2421") && is_high_school_credit(district,tgrade,rowV.elementAt(4).toString().trim()))){// district 2421 also shows credit for high school courses
                ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());
                
                try{
                    // Slot 30 holds the section that getCUEarned receives along with student,
                    // grade and course. A NullPointerException from it leaves a blank credit.
                    courseCredit = ga.getCUEarned(sidno,tgrade,rowV.elementAt(4).toString().trim(),rowV.elementAt(30).toString().trim());
                } catch(NullPointerException npe){
                    courseCredit = " ";
                    npe.printStackTrace();
                }
            
        }else {
                courseCredit = " ";
          }

                // A null credit is stored as "", which print skips when summing.
                if (courseCredit == null)
                    courseCredit = "";

                // The closed row's credit overwrites the blank that every record placed in slot 9.
                rowV.setElementAt(courseCredit, 9);

                completeTableV.addElement(rowV);

                // A fresh 31-slot row for the new course. coursename and periodname then follow it
                // so the next change can be detected.
                rowV = new Vector();
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                coursename = tcorlocal;
                periodname = period;
            
        }
         // Identity slots are rewritten by every record, so a row keeps the values of its last
         // record.
         rowV.setElementAt(tschool, 0);
          rowV.setElementAt(tlname + " " + tfname, 1);
          rowV.setElementAt(tfname + " " + tlname, 13);
          rowV.setElementAt(tgrade, 2);
          rowV.setElementAt(tschyear, 3);
          rowV.setElementAt(tcorlocal, 4);
          rowV.setElementAt(tteacher, 5);
          // The section is stored for getCUEarned when the row is closed.
          rowV.setElementAt(section, 30);
          // Semester records place points in 6 or 7 and the mark in 10 or 11, for record periods 1
          // and 2 only, and only when printSem allowed them.
          if (trectype.equals("S") && showSem) {
            if (trecperiod.equals("1")) {
              rowV.setElementAt(ttotgp, 6);
              rowV.setElementAt(mark, 10);
            }
            if (trecperiod.equals("2")) {
              rowV.setElementAt(ttotgp, 7);
              rowV.setElementAt(mark, 11);
            }
          }
          // A final record puts its points in slot 8 and its mark in slot 12, whatever its record
          // period.
          if (trectype.equals("F")) {
            rowV.setElementAt(ttotgp, 8);
            rowV.setElementAt(mark, 12);
          }
          // Period records fill the pairs 14/15 to 24/25 for periods 1 to 6. Other period values
          // are dropped.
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
          // E records fill 26/27 for period 1 and 28/29 for period 2.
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
          // The credit slot stays blank until the row is closed.
          rowV.setElementAt(" ", 9);
        }

        // The last course never sees a change, so it is closed here when at least one record was
        // read.
        if(rowCount > 0){
            // The credit rule is the same as at a course change. Here the course argument for
            // is_high_school_credit is tcorlocal, which is also this row's course.
            if(get_displayType(year,district,school,tgrade).equals("Y")||
           (district.equals("2421") && is_high_school_credit(district,tgrade,tcorlocal))){// district 2421 also shows credit for high school courses
                
            ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());
                
                try{
                    courseCredit = ga.getCUEarned(sidno,tgrade,rowV.elementAt(4).toString().trim(),rowV.elementAt(30).toString().trim());
                } catch (NullPointerException npe){
                    courseCredit = " ";
                }
            
        }else {
                courseCredit = " ";
            }
            if(courseCredit == null)
                courseCredit = "";
            // The final row gets its credit just like the rows closed inside the loop.
            rowV.setElementAt(courseCredit, 9);

            rowV.ensureCapacity(14);
            completeTableV.addElement(rowV);
        }
      }
    } catch (SQLException sqle) {
      System.out.println("create label data " + sqle);
    }
} else {
    // Transcript branch: the same grouping over transcpt. It is also filtered by the table school,
    // and uses myGrdYear instead of the table year.
    sql = "select trschool, trlname, trfname, trgrade, trschyear, trcorlocal, trteacher, " +
          "trrectype, trrecperiod, trmark, trperiod, trtotgp from transcpt where " +
          "trdistrict ='" + district + "' and trschool ='" + school + "' and trschyear ='" + 
            myGrdYear + "' and trsidno ='" + sidno + "' order by trcorlocal, trperiod, trrectype desc, trrecperiod";

        try {
      ResultSet rs = dLink.executeQuery(sql, false);
      if (rs.first()) {
        // Seeds coursename and periodname from the first transcript record, as the grades branch
        // does.
        coursename = String.valueOf(rs.getString("trcorlocal"));
        if (coursename == null)
          coursename = "";
        periodname = String.valueOf(rs.getString("trperiod"));
        rs.close();
      }
    } catch (SQLException sqle) {
      System.out.println("course sql2 " + sqle);
    }
    System.out.println("transcpt sql " + sql);
        try {
      ResultSet rs = dLink.executeQuery(sql, false);
      if (rs.first()) {
        rs.last();
        rowCount = rs.getRow();
        rs.beforeFirst();
        while (rs.next()) {
          // Here the school comes from the record rather than from the table.
          tschool = String.valueOf(rs.getString("trschool"));
          if (tschool == null)
            tschool = " ";
          tlname = String.valueOf(rs.getString("trlname")).trim();
          if (tlname.equals("null"))
            tlname = "";
          tfname = String.valueOf(rs.getString("trfname")).trim();
          if (tfname.equals("null"))
            tfname = "";
          fullname = tfname + " " + tlname;
          // Unlike the grades branch, a blank trgrade is not replaced by the table grade.
          tgrade = String.valueOf(rs.getString("trgrade")).trim();
          if (tgrade.equals("null"))
            tgrade = "";
          try{
            intGrade = Integer.valueOf(tgrade);
          } catch(NumberFormatException nfe){
              nfe.printStackTrace();
          }
          tschyear = String.valueOf(rs.getString("trschyear"));
          if (tschyear == null)
            tschyear = " ";
          tcorlocal = String.valueOf(rs.getString("trcorlocal"));
          if (tcorlocal == null)
            tcorlocal = " ";
          tteacher = String.valueOf(rs.getString("trteacher"));
          if (tteacher == null)
            tteacher = " ";
          trectype = String.valueOf(rs.getString("trrectype"));
          if (trectype == null)
            trectype = " ";
          trecperiod = String.valueOf(rs.getString("trrecperiod"));
          if (trecperiod == null)
            trecperiod = " ";
          ttotgp = String.valueOf(rs.getString("trtotgp"));
          if (ttotgp == null)
            ttotgp = " ";
          mark = String.valueOf(rs.getString("trmark"));
          if (mark == null || mark.equals("") || mark.equals("null"))
            mark = "F";
          if (mark.length() > 1)
            mark = mark.substring(0, 1);
          mark = mark.toUpperCase();
          period = String.valueOf(rs.getString("trperiod")).trim();
          // Same grouping rule: course only with full-year grouping, course or period otherwise.
          boolean changeRows = false;
            if (chkOnlyFullYear) {
                if (!coursename.equals(tcorlocal.toString())) {
                    changeRows = true;
                }
            } else if (!coursename.equals(tcorlocal.toString()) || !periodname.equals(period.toString())) {
                changeRows = true;
            }
            if (changeRows) {
                  try {
                      // Transcript credit comes from determine_credit_earned, using the closed
                      // row's course and its S1, S2 and final marks from slots 10, 11 and 12. A
                      // NullPointerException, such as one from a null course credit, leaves the
                      // credit blank.
                      courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(),
                                                             rowV.elementAt(10).toString(), rowV.elementAt(11).toString(),
                                                             rowV.elementAt(12).toString());
                  } catch (NullPointerException npe) {
                      courseCredit = " ";
                      System.out.println("courseCredit " + npe);
                  }
                  if (courseCredit == null)
                      courseCredit = "";
                  rowV.setElementAt(courseCredit, 9);

                  // The closed row is appended before a fresh blank row replaces it.
                  completeTableV.addElement(rowV);

                  rowV = new Vector();
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  rowV.addElement(" ");
                  coursename = tcorlocal;
                  periodname = period;
              
          }
          rowV.setElementAt(tschool, 0);
          rowV.setElementAt(tlname + " " + tfname, 1);
          rowV.setElementAt(tfname + " " + tlname, 13);
          rowV.setElementAt(tgrade, 2);
          rowV.setElementAt(tschyear, 3);
          rowV.setElementAt(tcorlocal, 4);
          rowV.setElementAt(tteacher, 5);
          // Transcript semester records are stored whether or not printSem allowed semesters.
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
          // The credit slot is cleared on every record and filled only when the row is closed.
          rowV.setElementAt(" ", 9);
        }
        // rs.last is true whenever the result has a row, so the final course row is closed here,
        // just as the rowCount check does in the grades branch.
        if (rs.last()) {
          try {
              courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(),
                                                     rowV.elementAt(10).toString(), rowV.elementAt(11).toString(),
                                                     rowV.elementAt(12).toString());
          } catch (NullPointerException npe) {
              courseCredit = " ";
              System.out.println("courseCredit " + npe);
          }
          if (courseCredit == null)
              courseCredit = "";
          rowV.setElementAt(courseCredit, 9);

          rowV.ensureCapacity(14);
          completeTableV.addElement(rowV);
        }
      }
    } catch (SQLException sqle) {
      System.out.println("create label data " + sqle);
    }
}
    // Appends one blank row when there are fewer than 30 course rows; print draws the credit total
    // on this row's line. A student with no records therefore gets a one-row table of blanks.
    if (completeTableV.size() < 30) {
      rowV = new Vector();
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      rowV.addElement(" ");
      completeTableV.addElement(rowV);
    }
    if (completeTableV.size() == 0) {
      sidIndex++;
      create_label_data();
    }
  }
  /**
   * True when courses holds at least one row for the course that has cogdfrom equal to grade, a
   * district that is this one or blank, and a cocomm containing F or P. A query error is logged
   * and gives false.
   */
  public boolean is_high_school_credit(String district, String grade, String course){
      boolean is_high = false;
      String sql = "select cocomm from courses where (codistrict='"+
              district+"' or codistrict is null or codistrict='') "+
              "and cocorlocal ='"+course+"'"+
              " and cogdfrom ='"+grade+"' and (cocomm like '%F%' or cocomm like '%P%')"+
              " limit 1";
      try{
            ResultSet rs = dLink.executeQuery(sql,false);
          if(rs.first()){
              is_high = true;
          }
      } catch(SQLException sqle){
          System.out.println("error at is_high_school_credit "+sqle);
      }
      return is_high;
  }

  /**
   * Returns the credit earned in one course as text. The course's cocredit is the full credit. A
   * passing mark (A, B, C, D or P) in S1 or S2 earns half the credit when the credit exceeds 0.5,
   * and the whole credit otherwise. A passing final earns the whole credit. chkFinals and the
   * partial-credit switch decide which amount is reported. The grade comes from the table row at
   * sidIndex, not from the course.
   */
  public String determine_credit_earned(String CourseName, String Sem1, String Sem2, String Fin) {
    String coursename = CourseName;
    String sem1 = Sem1;
    sem1 = sem1.toUpperCase();
    String sem2 = Sem2;
    sem2 = sem2.toUpperCase();
    Double credit = Double.valueOf("0.0");
    String value = "";
    String partialcredit = "", dispfin = "";
    String fin = Fin;
    // Marks are upper-cased but not trimmed, so an unfilled slot arrives as " ", which the
    // final-mark checks below treat as no final.
    fin = fin.toUpperCase();

    // The grade is taken from the table row at sidIndex, not from the course record.
    String grade = jTable1.getValueAt(sidIndex, 1).toString().trim();
    Integer intGrade;
    // A non-numeric table grade returns "" before any query runs.
    try {
      intGrade = Integer.valueOf(grade);
    } catch (NumberFormatException nfe) {
      return value;
    }

    // Partial-credit and display-final settings come from the first switches row that covers the
    // grade and has swrcdispfin set. With no such row partialcredit stays "".
    String sql = "select swrcpartialcredit, swrcdispfin from switches where " +
             "swdistrict ='" + district + "' and swschool ='" + school +
             "' and swyear ='" + year + "'"
             + " and to_number(swrcgdfrom,'00') <='" + grade + "'" +
             " and to_number(swrcgdthru,'00') >='" + grade +
                 "' and swrcdispfin is not null";
    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      if (rs.first()) {
        partialcredit = String.valueOf(rs.getString("swrcpartialcredit")).trim();
        dispfin = String.valueOf(rs.getString("swrcdispfin")).trim();
        rs.close();
      }
    } catch (SQLException sqle) {
      System.out.println("partialcredit " + sqle);
    }

    // From grade 9 upward any courses row for the course qualifies. Below grade 9 the row must
    // also be for exactly this grade.
    if(intGrade.intValue() >= 9){
            sql = "select cocredit from courses where codistrict ='" +
                    district + "' and cocorlocal ='" + coursename + "'";
        }
    if(intGrade.intValue() < 9){
            sql = "select cocredit from courses where codistrict ='" +
                    district + "' and cocorlocal ='" + coursename + "'" +
                " and to_number(cogdfrom,'00') ='"+grade.trim()+"'";
       }

    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      // The last matching row supplies the credit. A null cocredit makes Double.valueOf throw a
      // NullPointerException, which create_label_data catches and prints as a blank credit.
      if (rs.last()) {
        credit = Double.valueOf("0.0");
        credit = Double.valueOf(rs.getString("cocredit"));
        if (credit.equals(null) || credit.equals(""))
          credit = Double.valueOf("0.0");
        rs.close();
      }
    } catch (SQLException sqle) {
      System.out.println("determine credit earned " + sqle);
    }

    Double sem1Credit = Double.valueOf("0.0");
    Double sem2Credit = Double.valueOf("0.0");
    Double finCredit = Double.valueOf("0.0");

    // Worked example with credit 1.0: S1 "B" gives 0.5, S2 "F" gives 0, and final "C" gives 1.0.
    if (fin.equals("A") || fin.equals("B") || fin.equals("C") || fin.equals("D") || fin.equals("P")) {
      finCredit = credit;
    }

    // With a credit of 0.5 or less, one passing semester earns the full amount, so a 0.5 course
    // with both semesters passed sums to 1.0.
    if (sem1.equals("A") || sem1.equals("B") || sem1.equals("C") || sem1.equals("D") || sem1.equals("P")) {
      if (credit > 0.5) {
        sem1Credit = Double.valueOf(String.valueOf((credit / 2)));
      } else {
        sem1Credit = credit;
      }

    }

    if (sem2.equals("A") || sem2.equals("B") || sem2.equals("C") || sem2.equals("D") || sem2.equals("P")) {
      if (credit > 0.5) {
        sem2Credit = Double.valueOf(String.valueOf((credit / 2)));
      } else {
        sem2Credit = credit;
      }
    }

    if (!chkFinals) { //if not a finals list, print either finCredit or S1 + S2 depending on partial credit
      // With partial credit "Y", a final credit above zero is reported, otherwise S1 + S2. With
      // "N", any final mark, passing or not, makes the final credit the answer. Any other switch
      // value returns "". In the example both settings give "1.0"; without a final mark, "N" gives
      // "0.5".
      if (partialcredit.equals("Y")) {
        if (finCredit > 0)
          value = String.valueOf(finCredit);
        else value = String.valueOf(sem1Credit + sem2Credit);
      }
      else if (partialcredit.equals("N")) {
        if (!fin.equals("null") && !fin.equals("") && !fin.equals(" ")) {
          value = String.valueOf(finCredit);
        } else value = String.valueOf(sem1Credit + sem2Credit);
      }
    }
    else { //a finals list prints finCredit when a final mark exists
      // On a finals list a present final mark decides, so a final "F" gives "0.0" even when both
      // semesters passed.
      if (!fin.equals("null") && !fin.equals("") && !fin.equals(" ")) {
        value = String.valueOf(finCredit);
      } else value = String.valueOf(sem1Credit + sem2Credit);
    }
    return value;
  }

  /**
   * Counts instructional days for the school year. It reads the cltype 10 start and end dates,
   * falling back to the district's school 700 row. It then steps backward one day at a time from
   * the day before the end date and counts each day for which GetInstructionalDay.checkDay returns
   * zero or less. Afterwards startdate and enddate hold mm/dd/yyyy text.
   */
  public String determine_instructional_days() {
    String value = "";
    String sql = "select clstart, clend from calendar where clyear ='" + year
                 + "' and cldistrict ='" + district + "' and clschool ='"
                 + school +
                 "' and cltype ='10'";
    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      if (rs.first()) {
             startdate = String.valueOf(rs.getString("clstart")).trim();
             enddate = String.valueOf(rs.getString("clend")).trim();
             rs.close();
      }
      else {
        sql = "select clstart, clend from calendar where clyear ='" + year
                     + "' and cldistrict ='" + district + "' and clschool ='700'" +
                     " and cltype ='10'";
        try {
          ResultSet rs2 = dLink.executeQuery(sql, false);
          if (rs2.first()) {
                 startdate = String.valueOf(rs2.getString("clstart")).trim();
                 enddate = String.valueOf(rs2.getString("clend")).trim();
                 rs2.close();
          }
        } catch (SQLException sqle) {
          System.out.println("determine2ndInstr " +sqle);
        }
      }
    } catch (SQLException sqle) {
      System.out.println("determine_instructional_days " + sqle);
    }
    // The substrings turn a yyyy-mm-dd value into mm/dd/yyyy, the form the Date(String)
    // constructor parses. A value shorter than ten characters throws
    // StringIndexOutOfBoundsException.
    startdate = startdate.substring(5, 7) + "/" + startdate.substring(8, 10) +
                "/" + startdate.substring(0, 4);
    enddate = enddate.substring(5, 7) + "/" + enddate.substring(8, 10) + "/" +
              enddate.substring(0, 4);
    Date sdate = new Date(startdate);
    Date edate = new Date(enddate);
    long stime = sdate.getTime();
    long etime = edate.getTime();
    GetInstructionalDay gid;
    // 1000 * 60 * 60 * 24 is 86,400,000 milliseconds, which fits in an int.
    int oneday = 1000 * 60 * 60 * 24;
    int days = 0;
    long testtime = etime;
    // The end date itself is never checked, because the inner loop steps back one day before its
    // first checkDay call. The outer loop stops once the position falls before the start.
    while (testtime >= stime) {
      int check = 1;
      // Keeps stepping back while checkDay returns a positive value, so each pass lands on the
      // next earlier day that counts.
      while (check > 0) {
        testtime -= oneday;
        Date tdate = new Date(testtime);
        gid = new GetInstructionalDay();
        check = gid.checkDay(tdate, school, district, year);
      }
      days++;
    }
    value = String.valueOf(days).trim();
    return value;
  }

  /**
   * Returns the sponsor table's spname for the district, school and year: " " when the column is
   * null, and "" when there is no row or the query fails.
   */
  public String grab_schoolname(String district, String school, String year) {
    String schoolName = "";
    String sql = "select distinct spname from sponsor where spdistrict = '" +
                 district + "' " +
                 "and spschool ='" + school + "' and spyear = '" + year + "'";
    try {
        ResultSet results = dLink.executeQuery(sql,false);
      if(results.first()) {
        schoolName = String.valueOf(results.getString("spname")).trim();
        if (schoolName.equals("null"))
          schoolName = " ";
        results.close();
      }
    } catch(SQLException sqle) {
      System.err.println(sqle);
    }
    return schoolName;
  }

  /**
   * Counts attendance records in the school's calendar year where both check-in and check-out are
   * at or before the school-day start and the atcoe code is not "P". The count is returned as
   * text. The dates come from the school's cltype 10 calendar row or, failing that, school 700's
   * row.
   */
  public String get_attendance(String DISTRICT, String SCHOOL, String YEAR, String SIDNO){
    String district = DISTRICT;
    String school = SCHOOL;
    String year = YEAR;
    String sidno = SIDNO;
    String beginTime = "";
    Integer intBeginTime = null;
    String begindate = "";
    String enddate = "";
    String chkinHr = "";
    String chkinMin = "";
    String chkoutHr = "";
    String chkoutMin = "";
    Integer chkinTime = null;
    Integer chkoutTime = null;
    int counter = 0;
    String value = "";
    String abCode = "";
    int separator = 0;

    String sql = "select clstart, clend from calendar where cldistrict ='" + district +
            "' and clschool ='" + school + "' and clyear ='" + year +
            "' and cltype ='10'";
    try{
        ResultSet rs = dLink.executeQuery(sql, false);
        if(rs.first()) {
            begindate = String.valueOf(rs.getString("clstart")).trim();
            enddate = String.valueOf(rs.getString("clend")).trim();
            rs.close();
        } else {
            sql = "select clstart, clend from calendar where cldistrict ='" + district +
            "' and clschool ='700' and clyear ='" + year +
            "' and cltype ='10'";
            try{
                ResultSet rs2 = dLink.executeQuery(sql, false);
                if(rs2.first()) {
                    begindate = String.valueOf(rs2.getString("clstart")).trim();
                    enddate = String.valueOf(rs2.getString("clend")).trim();
                    rs2.close();
                }
            } catch(SQLException sqle) {
                System.out.println("startdate enddate from calendar " +sqle);
            }
        }
    } catch(SQLException sqle) {
        System.out.println("startdate enddate from calendar " +sqle);
    }

    // The start time comes from cldaybeginstime, with 0800 used when it is null, when there is no
    // row, or when the query fails.
    sql = "select cldaybeginstime from calendar where cldistrict ='" + district +
            "' and clschool ='" + school + "' and clyear ='" + year +
            "' and cltype ='10'";
    try{
        ResultSet rs = dLink.executeQuery(sql, false);
        if(rs.first()) {
            beginTime = String.valueOf(rs.getString("cldaybeginstime")).trim();
            if(beginTime.equals("null"))
                beginTime = "0800";
            // A time such as "07:45" loses its colon and becomes 0745, which is compared as the
            // number 745.
            separator = beginTime.indexOf(":");
            if (separator != -1)
                beginTime = beginTime.substring(0, separator) +
                        beginTime.substring(separator + 1, beginTime.length());
            rs.close();
            intBeginTime = Integer.valueOf(beginTime);
        } else {
            beginTime = "0800";
            intBeginTime = Integer.valueOf(beginTime);
        }
    } catch(SQLException sqle) {
        System.out.println("begintime from calendar " +sqle);
        beginTime = "0800";
        intBeginTime = Integer.valueOf(beginTime);
    }

    // Only this student's records between begindate and enddate inclusive are read.
    sql = "select atcihr, atcimin, atcohr, atcomin, atcoe from attendance where atdistrict ='" + district +
            "' and atschool ='" + school + "' and atrecdate >='" + begindate + "'"
            + " and atrecdate <='" + enddate + "' and atsidno ='" + sidno + "'";
    try{
        ResultSet rs = dLink.executeQuery(sql, false);
        while(rs.next()) {
            chkinHr = String.valueOf(rs.getString("atcihr")).trim();
            if(chkinHr.equals("null"))
                chkinHr = "00";
            chkinMin = String.valueOf(rs.getString("atcimin")).trim();
            if(chkinMin.equals("null"))
                chkinMin = "00";
            // Hour and minute are joined as text, so hour "7" with minute "30" gives 730, on the
            // same HHMM scale as the start time. Null parts become "00".
            chkinHr = chkinHr + chkinMin;
            chkinTime = Integer.valueOf(chkinHr);
            chkoutHr = String.valueOf(rs.getString("atcohr")).trim();
            if(chkoutHr.equals("null"))
                chkoutHr = "00";
            chkoutMin = String.valueOf(rs.getString("atcomin")).trim();
            if(chkoutMin.equals("null"))
                chkoutMin = "00";
            chkoutHr = chkoutHr + chkoutMin;
            chkoutTime = Integer.valueOf(chkoutHr);
            abCode = String.valueOf(rs.getString("atcoe"));
            if(abCode == null)
                abCode = "";
            // Example with a start of 800: check-in 0 and check-out 0 with code "A" is counted,
            // but a check-in of 815 is not.
            if(chkinTime.intValue() <= intBeginTime.intValue() && chkoutTime.intValue() <= intBeginTime.intValue() && !abCode.equals("P")) {
                counter++;
            }
        }
    } catch(SQLException sqle) {
        System.out.println("attendance " +sqle);
    }
    value = String.valueOf(counter);
    return value;
  }

  /**
   * Builds an AtPopupGrayBox with a null code vector, true as the ninth argument and the school
   * added. It then keeps the first row of the shared static atRptRowDataV in
   * myAttendanceBoxVector. An empty list makes get(0) throw.
   */
  public void get_la_attendance(String FULLNAME, String SIDNO, String GRADE, String YEAR, String STARTDATE,
          String ENDDATE, String DISTRICT, String SCHOOL) {
    String fullname = FULLNAME;
    String sidno = SIDNO;
    String grade = GRADE;
    String year = YEAR;
    String startdate = STARTDATE;
    String enddate = ENDDATE;
    String district = DISTRICT;
    String school = SCHOOL;
    this.myAttendanceBox = new AtPopupGrayBox(fullname, sidno, grade, year, startdate, enddate, null, false, true,
            master, district, school);
    myAttendanceBoxVector = new Vector();
    myAttendanceBoxVector = (Vector)(AtPopupGrayBox.atRptRowDataV.get(0));
  }

  /**
   * Looks up the district's state in sysfile. A null state counts as LA. No row, a failed query,
   * or any state other than MS or LA leaves msSwitch unchanged. The local state variable hides the
   * field, so the state printed from get_demographics is not affected.
   */
  public void determine_state(String DISTRICT) {
    String district = DISTRICT;
    String state = "";
    String sql = "select distinct systate from sysfile where sydistrict ='" + district + "'";
    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      if (rs.first()) {
        state = String.valueOf(rs.getString("systate")).trim();
        if (state.equals("null"))
          state = "LA";
        rs.close();
      }
    } catch (SQLException sqle) {
      System.out.println("determine_state " + sqle);
    }
    if (state.equals("MS"))
      msSwitch = true;
    if (state.equals("LA"))
      msSwitch = false;
  }

  /**
   * Loads the entry and leave codes and dates and the homeroom for the student, school and year,
   * turning nulls into a space. With no row, the my* fields keep the previous student's values.
   */
  public void get_codes(String SIDNO, String DISTRICT, String SCHOOL, String YEAR) {
    String sidno = SIDNO;
    String district = DISTRICT;
    String school = SCHOOL;
    String year = YEAR;
    String sql = "select stecode, stedate, stlcode, stldate, sthomeroom from stu0001 where stdistrict ='" +
            district + "' and stschool ='" + school + "' and styear ='" + year + "'" +
            " and stsidno ='" + sidno + "'";
    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      // The last matching row wins when several exist.
      if (rs.last()) {
        myEcode = String.valueOf(rs.getString("stecode")).trim();
        if (myEcode.equals("null"))
          myEcode = " ";
        myEdate = String.valueOf(rs.getString("stedate")).trim();
        if (myEdate.equals("null"))
          myEdate = " ";
        myLcode = String.valueOf(rs.getString("stlcode")).trim();
        if (myLcode.equals("null"))
          myLcode = " ";
        myLdate = String.valueOf(rs.getString("stldate")).trim();
        if (myLdate.equals("null"))
          myLdate = " ";
        myHomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
        if (myHomeroom.equals("null"))
          myHomeroom = " ";
        // Homeroom is cut to 6 characters to fit after "HmRm" in the header.
        if (myHomeroom.length() > 6)
          myHomeroom = myHomeroom.substring(0, 6);
        rs.close();
      }
    } catch (SQLException sqle) {
      System.out.println("get_codes " + sqle);
    }
  }

  /**
   * Returns the student's GPA as text with three decimals. The type 04 switches row gives a type
   * and a final setting. AB reads the alp columns, NB the num columns, AL the adjalp columns and
   * NL the adjnum columns. D picks the cd column, S the cs column, and F, C or A the cf column.
   * With no stugpa row, an unknown type, or a null or non-numeric column, the result is 0.000.
   */
  public String get_gpa(String SIDNO, String DISTRICT, String SCHOOL, String YEAR, String GRADE, String HR) {
    String value = "";
    String sidno = SIDNO;
    String district = DISTRICT;
    String school = SCHOOL;
    String year = YEAR;
    String grade = GRADE;
    String homeroom = HR;
    String gpaType = "", gpaFinal = "";

    // Only the first switches row in the ordered result sets gpaType and gpaFinal; with none, both
    // stay "" and no stugpa column is read.
    String sql = "select swyear, swdistrict, swschool, swrcfinalgpa, swrcgpatype from switches where " +
            "swyear ='" + year + "' and swdistrict ='" + district + "' and " +
            "swschool ='" + school + "' and swrectype ='04' " +
            "order by swyear, swdistrict, swschool, swrcfinalgpa";
    try{
     ResultSet rs = dLink.executeQuery(sql, false);
     if(rs.first()){
         gpaType = String.valueOf(rs.getString("swrcgpatype")).trim();
         gpaFinal = String.valueOf(rs.getString("swrcfinalgpa")).trim();
     }
    }catch(SQLException sqle){
        System.out.println("seek_gpa " + sqle);
    }

    // The stugpa row must match the table grade and year exactly.
    sql = "select gpgpaalpcf, gpgpaalpcs, gpgpaalpcd, " +
    "gpgpanumcf, gpgpanumcs, gpgpanumcd, " +
    "gpgpaadjalpcf, gpgpaadjalpcs, gpgpaadjalpcd, " +
    "gpgpaadjnumcf, gpgpaadjnumcs, gpgpaadjnumcd " +
    "from stugpa where " + "gpdistrict ='" +
    district + "' and gpschool ='" + school + "' and " +
    "gpgrade ='" + grade + "' and gpyear ='" +
    year + "'" + " and gpsidno ='" + sidno + "'";

    try {
      ResultSet rs = dLink.executeQuery(sql, false);

      if (rs.first()) {

          // Each type reads only its own three columns; if no final setting matches, value stays
          // "".
          if(gpaType.equals("AB")) {
            if(gpaFinal.equals("D")) {
                value = String.valueOf(rs.getString("gpgpaalpcd")).trim();
                if (value.equals("null"))
                    value = "";
            }

            if(gpaFinal.equals("S")) {
                value = String.valueOf(rs.getString("gpgpaalpcs")).trim();
                if (value.equals("null"))
                    value = "";
            }

            if((gpaFinal.equals("F")) || (gpaFinal.equals("C")) || (gpaFinal.equals("A"))){
                value = String.valueOf(rs.getString("gpgpaalpcf")).trim();
                if (value.equals("null"))
                    value = "";
            }
          }

          if (gpaType.equals("NB")) {
            if(gpaFinal.equals("D")) {
              value = String.valueOf(rs.getString("gpgpanumcd")).trim();
              if (value.equals("null"))
                  value = "";
            }

            if(gpaFinal.equals("S")) {
              value = String.valueOf(rs.getString("gpgpanumcs")).trim();
              if (value.equals("null"))
                  value = "";
            }

            if((gpaFinal.equals("F")) || (gpaFinal.equals("C")) || (gpaFinal.equals("A"))){
              value = String.valueOf(rs.getString("gpgpanumcf")).trim();
              if (value.equals("null"))
                  value = "";
            }
          }

          if (gpaType.equals("AL")) {
            if(gpaFinal.equals("D")) {
               value = String.valueOf(rs.getString("gpgpaadjalpcd")).trim();
               if (value.equals("null"))
                   value = "";
            }

            if(gpaFinal.equals("S")) {
              value = String.valueOf(rs.getString("gpgpaadjalpcs")).trim();
              if (value.equals("null"))
                  value = "";
            }

            if((gpaFinal.equals("F")) || (gpaFinal.equals("C")) || (gpaFinal.equals("A"))){
                value = String.valueOf(rs.getString("gpgpaadjalpcf")).trim();
                if (value.equals("null"))
                    value = "";
            }
          }

          if (gpaType.equals("NL")) {
            if(gpaFinal.equals("D")) {
              value = String.valueOf(rs.getString("gpgpaadjnumcd")).trim();
              if (value.equals("null"))
                  value = "";
            }

            if(gpaFinal.equals("S")) {
              value = String.valueOf(rs.getString("gpgpaadjnumcs")).trim();
              if (value.equals("null"))
                  value = "";
            }

            if((gpaFinal.equals("F")) || (gpaFinal.equals("C")) || (gpaFinal.equals("A"))){
              value = String.valueOf(rs.getString("gpgpaadjnumcf")).trim();
              if (value.equals("null"))
                  value = "";
            }
          }
      } else value = "0";
    } catch (SQLException sqle) {
      System.out.println("determine_gpa " + sqle);
    }

    // value is "0" when no stugpa row was found and "" when no column was chosen; both end up
    // printed as 0.000.
    String gpaString = (value != null) ? value.trim() : "0";
    float gpa;
    try {
        gpa = Float.parseFloat(gpaString);
        // Adding 0.0005, formatting to four places and cutting to three rounds half up at the
        // third decimal. "3.4567" becomes 3.4572, formats as "3.4572" and is cut to "3.457".
        // "2.9996" becomes 3.0001 and prints as "3.000".
        gpa += 0.0005f;
    } catch (NumberFormatException nfe) {
        gpa = 0.0f;
        gpaString = "0";
    }
    gpaString = dFormat.format(gpa);
    // indexOf(".") + 4 keeps the decimal point and three digits.
    if (gpaString.length() > gpaString.indexOf(".") + 4) {
        gpaString = gpaString.substring(0, gpaString.indexOf(".") + 4);
    }
    value = gpaString;
    return value;
  }

  /**
   * Sets begindate and enddate from the school's cltype 10 calendar row, or else from a district
   * row for school 700 or for no school. Nulls become " ". If neither row exists, the fields keep
   * their previous values.
   */
  public void get_dates(String YEAR, String DISTRICT, String SCHOOL) {
    String year = YEAR;
    String district = DISTRICT;
    String school = SCHOOL;

    String sql = "select clstart, clend from calendar where " +
    "clyear ='" + year + "' and cldistrict ='" + district + "' and " +
    "clschool ='" + school + "'" +
    " and cltype ='10'";
    try {
        ResultSet rs = dLink.executeQuery(sql, false);
        if (rs.first()) {
            begindate = String.valueOf(rs.getString("clstart")).trim();
            if (begindate.equals("null"))
                begindate = " ";
            enddate = String.valueOf(rs.getString("clend")).trim();
            if (enddate.equals("null"))
                enddate = " ";
            rs.close();
        } else {
            sql = "select clstart, clend from calendar where " +
            "clyear ='" + year + "' and cldistrict ='" + district + "' and " +
            "(clschool ='700' or clschool is null) and" + " cltype ='10'";
            try {
                ResultSet rs2 = dLink.executeQuery(sql, false);
                if (rs2.first()) {
                    begindate = String.valueOf(rs2.getString("clstart")).trim();
                    if (begindate.equals("null"))
                        begindate = " ";
                    enddate = String.valueOf(rs2.getString("clend")).trim();
                    if (enddate.equals("null"))
                        enddate = " ";
                    rs2.close();
                }
            } catch (SQLException sqle) {
                System.out.println(sqle);
            }
        }
    } catch (SQLException sqle) {
        System.out.println("get_dates " + sqle);
    }
  }

  /**
   * Loads the student's stu0001 row for the year, district and school into the shared demographic
   * fields, and replaces fullname when a row exists. Every field is reset to "" first, so a
   * student with no row prints blanks instead of the previous student's data. Afterwards fcode
   * holds a description, not a code.
   */
  public void get_demographics(String YEAR, String DISTRICT, String SCHOOL, String SIDNO) {
    String year = YEAR;
    String district = DISTRICT;
    String school = SCHOOL;
    String sidno = SIDNO;

    String sql = "select stfname, stlname, stbirthdate, " +
    "sthphone, sthphone1, stmfname, " +
    "stmlname, stffname, stflname, " +
    "stgender, stethnic, staddress1, " +
    "stcity, ststate, stzip, stssn, stfcode, stedate, stldate, staytd, sthomeroom from stu0001 where " +
    "styear ='" + year + "' and stdistrict ='" + district + "' and " +
    "stschool ='" + school + "'";
    // With stuActiveOnly set, the row must not be marked old and must have a blank leave code.
    // Otherwise rows are ordered by stedate descending, so the first row read is the latest entry.
    if (stuActiveOnly) sql += " and stsidno ='" + SIDNO  + "' and (stold is null or stold <>'Y') AND (stlcode is null or RTRIM(stlcode) = '')"; 
    else sql += " and stsidno ='" + SIDNO  + "' order by stedate desc";
    // fullname is not reset here; it keeps create_label_data's value when no row is found.
    birthDate = phone = motherName = fatherName = gender = ethnic = address = city = state = zip = ssn = "";
    fcode = edate = ldate = aytd = sthomeroom = "";

    try {
      ResultSet rs = dLink.executeQuery(sql, false);
      if (rs.first()) {
        fullname = String.valueOf(rs.getString("stfname")).trim() + " " +
                   String.valueOf(rs.getString("stlname"));
        birthDate = String.valueOf(rs.getString("stbirthdate")).trim();
            if (birthDate.equals("null"))
            birthDate = " ";
        phone = String.valueOf(rs.getString("sthphone")).trim();
        if (phone.equals("null"))
            phone = "   ";
        // The phone prints as "(sthphone) sthphone1". A null sthphone becomes three spaces inside
        // the parentheses.
        phone = "(" + phone + ")" + " " +
            String.valueOf(rs.getString("sthphone1")).trim();
        String motherfname = String.valueOf(rs.getString("stmfname")).trim();
        if (motherfname.equals("null"))
            motherfname = " ";
        String motherlname = String.valueOf(rs.getString("stmlname"));
        if (motherlname.equals("null"))
            motherlname = " ";
        motherName = motherfname + " " + motherlname;
        String fatherfname = String.valueOf(rs.getString("stffname")).trim();
        if (fatherfname.equals("null"))
            fatherfname = " ";
        String fatherlname = String.valueOf(rs.getString("stflname"));
        if (fatherlname.equals("null"))
            fatherlname = " ";
        fatherName = fatherfname + " " + fatherlname;
        gender = String.valueOf(rs.getString("stgender")).trim();
        if (gender.equals("null"))
            gender = "";

        ethnic = String.valueOf(rs.getString("stethnic")).trim();
        if (ethnic.equals("null"))
            ethnic = "";

        address = String.valueOf(rs.getString("staddress1")).trim();
        if (address.equals("null"))
            address = "";

        // The address is cut to 14 characters so it fits before the city column.
        if(address.length() > 14)
          address = address.substring(0, 14);

        city = String.valueOf(rs.getString("stcity")).trim();
        if (city.equals("null"))
            city = "";

        state = String.valueOf(rs.getString("ststate")).trim();
        if (state.equals("null"))
            state = "";

        zip = String.valueOf(rs.getString("stzip")).trim();
        if (zip.equals("null"))
            zip = "";

        ssn = String.valueOf(rs.getString("stssn")).trim();
        if (ssn.equals("null"))
            ssn = "";

        // fcode uses an explicit null check, so a missing code is "", which the mapping below
        // reads as no code.
        fcode = rs.getString("stfcode") != null ? rs.getString("stfcode").trim() : "";
        edate = String.valueOf(rs.getString("stedate")).trim();
        if(edate.equals("null"))
            edate = "";

        ldate = String.valueOf(rs.getString("stldate")).trim();
        if(ldate.equals("null"))
            ldate = "";

        aytd = String.valueOf(rs.getString("staytd")).trim();
        if(aytd.equals("null"))
            aytd = "";

        sthomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
        if(sthomeroom.equals("null"))
            sthomeroom = "";

        // The status-block homeroom is cut to 13 characters, while get_codes cuts the header
        // homeroom to 6.
        if(sthomeroom.length() > 13)
        sthomeroom = sthomeroom.substring(0, 13);

        rs.close();
      }
    } catch (SQLException sqle) {
      System.out.println("get_demo " + sqle);
    }
    if(!fcode.isEmpty()){ // replace the fail code with its description from the manual
        // The first "fail_code" entry that begins with the code wins, and its first two characters
        // are dropped: for code X, an entry "X Desc" gives "Desc". A code with no matching entry
        // stays as the raw code.
        Vector codes = manualLoader.getVector("fail_code");
        for (int a = 0; a < codes.size(); a++) {
            String comm = codes.elementAt(a).toString();
             if(comm.indexOf(fcode) == 0){
                 comm = comm.substring(2, comm.length());
                 fcode = comm;
                 break;
             }
        }
    } else fcode = "   Promoted";
    // The description is capped at 27 characters.
    if(fcode.length() > 27)
    fcode = fcode.substring(0, 27);
  }

    /**
     * Returns the swrcdisplaycredit switch for the year, district and school whose grade range
     * covers CurGrade. It returns "Y" when there is no row, the column is null, or the query
     * fails. create_label_data computes credits only when this returns "Y", apart from district
     * 2421's high-school courses.
     */
    public String   get_displayType(String CurYear, String CurDistrict, String CurSchool, String CurGrade){
  String value = "Y";
      String sql = "select swrcdisplaycredit from switches where swyear ='"+CurYear+"'";
      sql += " and swdistrict ='"+ CurDistrict +"' and swschool ='"+ CurSchool +
              "' and to_number(swrcgdfrom,'00') <='";
      sql += CurGrade +"' and to_number(swrcgdthru,'00') >='"+CurGrade+"'";
      try{
          ResultSet rs = dLink.executeQuery(sql,false);
          if(rs.first()){
              value = String.valueOf(rs.getString("swrcdisplaycredit")).trim();
              if(value.equals("null"))
                  value = "Y";
              rs.close();
          } else {
              rs.close();
          }
      } catch(SQLException sqle){
          System.out.println("error at get_displayType "+sqle);
      }
      return value;
    }

}
