/*
 * Prints grade labels for up to six students, taken as consecutive rows of a Swing table, on one
 * letter-size page. Each label is drawn twice side by side: a full copy, and a narrower copy
 * without the Teacher column. The constructor starts the print job at once. print then walks the
 * rows from passStart to passStart+5 and calls create_label_data to build one vector per course
 * from the grades table, then other helpers for the school name, calendar range, state, absences
 * and promotion text. The helpers report back through shared fields such as sidIndex, startdate,
 * enddate, msSwitch, fcode and myAttendanceBoxVector, so each must run before its field is drawn.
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
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.GetInstructionalDay;

/**
 * One instance prints one page and is not reused after its constructor returns. pageIndex,
 * caniprint and msSwitch keep their values from one print call to the next, so the state left by
 * an earlier call shapes the next one.
 */
public class grPrintEOYLabels implements Printable
{
    /**
     * Source rows for the labels, read by column index only: 1 is the grade text, 2 the student
     * name, 3 the sidno, 4 the value printed after HM, 6 the district, 7 the school and 8 the
     * school year. Every helper re-reads these columns for the row at sidIndex rather than
     * receiving a row object.
     */
    JTable jTable1;
    /**
     * Table row of the label being drawn. print resets it to passStart on each drawing call and
     * adds one before each of the five later label slots. create_label_data and
     * determine_credit_earned read the row through this field, so it must point at the right row
     * before either is called.
     */
    int sidIndex;
    /**
     * Fourteen-slot course vector. Slot 0 is the school, 1 the last then first name, 2 the grade,
     * 3 the school year, 4 the course code and 5 the teacher. Slots 6, 7 and 8 hold grtotgp for
     * term 1, term 2 and the F record, 9 the credit, and 10, 11 and 12 the matching one-letter
     * marks. Slot 13 is the first then last name. print also uses it as its loop cursor, so after
     * a course loop it holds the last course drawn.
     */
    Vector rowV;
    /**
     * Every course vector of the current student, in the order of the grades query. Each
     * create_label_data call replaces it with a new list.
     */
    Vector completeTableV;

    /**
     * Counts finished print calls. It is compared with the requested page index to decide whether
     * a call draws anything.
     */
    int pageIndex = 0;
    /**
     * First table row to print. The page covers this row and the five rows after it, and rows past
     * the end of the table leave their slots empty.
     */
    int passStart;
    /**
     * Drawing gate. It is cleared when pageIndex equals the page asked for, and set back to true
     * at the end of every call.
     */
    boolean caniprint = true;

    /**
     * Context of the current row, copied by create_label_data from table columns 6, 7 and 8 and
     * used in the queries of determine_credit_earned and determine_instructional_days.
     */
    String district;
    String school;
    String year;
    /**
     * Term start and end. determine_instructional_days reads them as calendar text and rewrites
     * them as mm/dd/yyyy. print draws them on every label and passes them to get_la_attendance.
     */
    String startdate;
    String enddate;

    /**
     * Shared application object passed on to DataLink, grGradeAssistant and AtPopupGrayBox.
     */
    Master master;
    /**
     * Last attendance box built by get_la_attendance. It is kept only as a reference; the figures
     * are read from myAttendanceBoxVector.
     */
    AtPopupGrayBox myAttendanceBox;
    /**
     * Attendance figures for the current student, filled by get_la_attendance. print reads entries
     * 2 to 9, so the vector must hold at least ten entries; the fallback in get_la_attendance
     * builds exactly ten.
     */
    Vector myAttendanceBoxVector;
    /**
     * Written as first name, space, last name for every grades record create_label_data reads, so
     * it ends with the last record's name. If a student has no records, it keeps the previous
     * student's value.
     */
    String fullname;
    /**
     * True draws the absence count on the days line. False draws the attendance table under the
     * course list instead. It starts true and is changed only by determine_state, which reacts
     * only to MS and LA.
     */
    boolean msSwitch = true;
    /**
     * Numeric grade of the last grades record read by create_label_data. determine_credit_earned
     * uses it for its grade 9 rule, so create_label_data must run first.
     */
    Integer intGrade;
    /**
     * When true, determine_credit_earned grants credit from the final mark alone and ignores the
     * term marks and switches.
     */
    boolean chkFinals;
    /**
     * Mark display mode. It is compared with the exact texts Alphas, Numeric and Both when the S1,
     * S2 and F columns are filled.
     */
    String post;
    /**
     * Promotion or retention text left by get_sblc and drawn under the course list. An empty
     * string draws nothing.
     */
    String fcode;

    /**
     * Query channel used by every helper. It is created in the constructor before printing starts.
     */
    private DataLink dLink;
    /**
     * Cutoff that get_sblc compares with stldate: student rows with no stldate, or one on or after
     * this text, are read.
     */
    private String AsOfDate;
    /**
     * Supplies the fail_code list that get_sblc scans to turn a stfcode into display text.
     */
    private manReader manualLoader = new manReader();
    
    /**
     * Stores the settings and prints right away, so creating the object is what prints the page.
     * job.print calls back into print and returns only when the job is done. Any exception,
     * including a PrinterException, is only written to the stack trace, so the caller gets no sign
     * of failure.
     */
    public grPrintEOYLabels(JTable table, int startIndex, Master m, boolean finals, String Post, String asofdate)
    {
        jTable1 = table;
        passStart = startIndex;
        master = m;
        chkFinals = finals;
        post = Post;
        AsOfDate = asofdate;
        
        // Must exist before job.print, because every helper that print calls queries through
        // dLink.
        dLink = new DataLink (master);
        
        PrinterJob job = PrinterJob.getPrinterJob();
        // The job keeps its default page format. print ignores the PageFormat it is given and sets
        // its own 612 by 792 point clip, the size of a US letter page.
        job.setPrintable(this);
        try
        {
            // No print dialog is shown; the job goes straight to the printer chosen by PrinterJob.
            job.print();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }


    /**
     * The printing system calls this once or more for each page index. Only page 0 exists: any
     * higher index returns 1 (NO_SUCH_PAGE), which ends the job. Page 0 always returns 0
     * (PAGE_EXISTS), even on a call that draws nothing.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
    {

        int rowShaded = 0;
        int bookMark = 0;
        Color pwhite = new Color (204, 255, 204);
        Color preguncolum = new Color (230, 255, 232);
        Color column = new Color (212, 208, 200);



        if (pi > 0)
        {
            return 1;
        }


        // On the first call both pageIndex and pi are 0, so caniprint turns false and that call
        // draws nothing. pageIndex then becomes 1, so every later call for page 0 draws all six
        // labels from passStart again.
        if (pageIndex == pi)
        {
            this.caniprint = false;
        }

        if (this.caniprint)
        {
            // Drawing uses raw page coordinates. x near 20 starts the left column and x near 320
            // the right. The three label rows start at y 50, 290 and 530.
            Graphics2D g2 = (Graphics2D) g;
            // Restarting at passStart on each drawing call keeps repeated calls for page 0
            // identical.
            this.sidIndex = this.passStart;
            // The clip covers the whole sheet, so text past the printer's imageable edge is simply
            // cut off by the device.
            g2.setClip(0, 0, 612, 792);
            Color black = Color.black;
            g2.setPaint(black);
            // 8-point plain Arial is the header font. thisFont3 below is the same size and is set
            // again before each header block.
            Font thisFont = new Font("Arial", Font.PLAIN, 8);
            g2.setFont(thisFont);


            int x = 0;
            int y = 0;

            String subject = "";
            String teacher = "";
            String s1 = "";
            String s2 = "";
            String f = "";
            String cr = "";
            String stuName = "";
            String iDays = "";
            String schoolName = "";
            String abDays = "";
            String homeroom = "";
            double loopValue = 0;
            Double finalValue = Double.valueOf("0.0");
            String creditValue = "";

            Integer sidGrade = null;

            Font thisFont2 = new Font("Arial", Font.BOLD, 10);
            // thisFont3 (8 point) is used for header lines and column heads, and thisFont4 (6
            // point) for course lines and the attendance table; thisFont2 and thisFont5 are never
            // set on g2.
            Font thisFont3 = new Font("Arial", Font.PLAIN, 8);
            Font thisFont4 = new Font("Arial", Font.PLAIN, 6);
            Font thisFont5 = new Font("Arial", Font.PLAIN, 5);

            // Top of the first label row. Each text line below adds 10 points, and a rule adds 5
            // before it and 10 after.
            y = 50;
            /*                START  1st label              */

            if (this.sidIndex < this.jTable1.getRowCount())
            {
//  get data for one label
                create_label_data();
                // create_label_data has just filled completeTableV and the district, school and
                // year fields for this row. determine_state runs only for this first label, so the
                // state of the first student's district sets msSwitch for all six labels.
                determine_state(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim());
                g2.setFont(thisFont3);

                // Looked up only for the first label; labels 2 to 6 draw this same string without
                // looking it up again.
                schoolName = grab_schoolname(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim());
                // A 30-character name keeps its first 23 characters; this length keeps it inside
                // one copy's width.
                if (schoolName.length() > 23)
                {
                    schoolName = schoolName.substring(0, 23); //limit length of string so more can fit on one line
                }

                // Every item is drawn twice: at x 20 for the full copy and at x 195 for the narrow
                // copy.
                g2.drawString(schoolName, 20, y);
                g2.drawString(schoolName, 195, y);

                y += 10;

                stuName = this.jTable1.getValueAt(this.sidIndex, 2).toString().trim();
                // The full copy gets up to 15 characters of the name. The narrow copy at 195 gets
                // only 9, so it ends before the Grade text at 255.
                if (stuName.length() > 15)
                {
                    stuName = stuName.substring(0, 15); //limit length of string so more can fit on one line
                }

                g2.drawString(stuName, 20, y);
                // Second cut, made after the full copy is drawn, so the shorter name affects only
                // the narrow copy.
                if (stuName.length() > 9)
                {
                    stuName = stuName.substring(0, 9);
                }
                g2.drawString(stuName, 195, y);
                // The grade is printed as the table text; the same text is later parsed with
                // Integer.valueOf for the credit-total rule.
                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 130, y);
                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 255, y);
                y += 10;

                // Sidno and Year share this line: Sidno at the label's left edge, Year at the
                // grade column.
                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 20, y);
                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 195, y);
                // Year is drawn without trim, unlike the other table values.
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 130, y);
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 255, y);
                y += 10;

                // Column 4 of the table is printed after HM on its own line.
                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 20, y);
                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 195, y);
                y += 10;

                // Must run before the dates line below, because it sets startdate and enddate to
                // mm/dd/yyyy text as well as returning the counted days. It runs only for this
                // label, so iDays and the date range are shared by all six labels.
                iDays = determine_instructional_days();
                // The absence count is always fetched for the first label, even when msSwitch is
                // false and it is never drawn.
                abDays = get_attendance(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());


                // Drawn as the start date, the word To, then the end date, for example 08/16 style
                // month/day/year text on both sides.
                g2.drawString(this.startdate + " To " + this.enddate, 20, y);
                g2.drawString(this.startdate + " To " + this.enddate, 195, y);
                y += 10;

                // When false, this line shows only the instructional days, and the attendance
                // table is added after the course list.
                if (this.msSwitch) // if state is a Mississippi format   then print with absences
                {
                    // iDays is the count from determine_instructional_days and abDays the count
                    // from get_attendance, both as plain digits.
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 20, y);
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 195, y);
                }
                else
                {
                    // Without an absence count, the days line is shorter but stays at the same y,
                    // so the layout below does not shift.
                    g2.drawString("Ins " + iDays + " Days", 20, y);
                    g2.drawString("Ins " + iDays + " Days", 195, y);
                }
                y += 10;

                g2.setFont(thisFont3);
                g2.drawString("Subject", 20, y);
                g2.drawString("Subject", 195, y);

                // The Teacher heading, like the teacher names, is drawn only on the full copy; the
                // narrow copy has no room between Subject and S1.
                g2.drawString("Teacher", 70, y);

                g2.drawString("S1", 115, y);
                g2.drawString("S1", 240, y);

                g2.drawString("S2", 130, y);
                g2.drawString("S2", 255, y);

                g2.drawString("F", 145, y);
                g2.drawString("F", 270, y);

                g2.drawString("Cr", 160, y);
                g2.drawString("Cr", 285, y);
                // y moves only 5 here so the rule sits close under the headings; the 10 that
                // follows puts the first course line under the rule.
                y += 5;

                // The full-copy rule spans x 20 to 170 and the narrow-copy rule spans 190 to 295,
                // matching the column ends.
                g2.drawLine(20, y, 170, y); //horizontal line
                g2.drawLine(190, y, 295, y); //second instance of horizontal line
                y += 10;

                // Course lines use the 6-point font so that subject and teacher fit in their
                // 11-character cuts.
                g2.setFont(thisFont4);


                if (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("00") || (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("-1")))
                {

                    // One line per course vector from create_label_data, 10 points apart, in the
                    // grades query order of course, section and period.
                    for (int i = 0; i < this.completeTableV.size(); i++)
                    {
                        this.rowV = new Vector();
                        // rowV now points at the stored course vector, and it still points at the
                        // last course after the loop; the get_la_attendance call below reads grade
                        // and year from it.
                        this.rowV = (Vector) this.completeTableV.get(i);

                        // Course code from slot 4, cut to 11 characters so it ends before the
                        // Teacher column at x 70.
                        subject = String.valueOf(this.rowV.elementAt(4)).trim();
                        if (subject == null)
                        {
                            subject = "";
                        }
                        if (subject.length() > 11)
                        {
                            subject = subject.substring(0, 11);
                        }

                        g2.drawString(subject, 20, y);
                        g2.drawString(subject, 195, y);

                        // Teacher from slot 5, also cut to 11 characters and drawn once, on the
                        // full copy only.
                        teacher = String.valueOf(this.rowV.elementAt(5)).trim();
                        if (teacher == null)
                        {
                            teacher = "";
                        }
                        if (teacher.length() > 11)
                        {
                            teacher = teacher.substring(0, 11);
                        }
                        g2.drawString(teacher, 70, y);


                        // Alphas shows the one-letter marks from slots 10, 11 and 12 unchanged.
                        if (post.equals("Alphas"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim();
                        }

                        // Numeric keeps a mark that sorts after F as text, such as I, S or U, and
                        // otherwise shows the grtotgp value from slot 6, 7 or 8. For example, mark
                        // B with total 85 shows 85, and mark S shows S. An empty mark sorts before
                        // F, so it also shows the total slot.
                        if (post.equals("Numeric"))
                        {
                            // compareTo is a plain text comparison, so only the first character
                            // decides here, because create_label_data stores marks of one
                            // character.
                            if (this.rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                            {
                                s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            }
                            else
                            {
                                s1 = String.valueOf(this.rowV.elementAt(6)).trim();
                            }

                            if (this.rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                            {
                                s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            }
                            else
                            {
                                s2 = String.valueOf(this.rowV.elementAt(7)).trim();
                            }

                            if (this.rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                            {
                                f = String.valueOf(this.rowV.elementAt(12)).trim();
                            }
                            else
                            {
                                f = String.valueOf(this.rowV.elementAt(8)).trim();
                            }
                        }

                        // Both joins mark and total, so mark B with total 85 prints B85.
                        if (post.equals("Both"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim() + String.valueOf(this.rowV.elementAt(6)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim() + String.valueOf(this.rowV.elementAt(7)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim() + String.valueOf(this.rowV.elementAt(8)).trim();
                        }

                        if (s1 == null)
                        {
                            s1 = "";
                        }
                        // Mark columns are 15 points apart: S1 at 117, S2 at 132, F at 147, and
                        // 125 points further right on the narrow copy.
                        g2.drawString(s1, 117, y);
                        g2.drawString(s1, 242, y);

                        if (s2 == null)
                        {
                            s2 = "";
                        }
                        g2.drawString(s2, 132, y);
                        g2.drawString(s2, 257, y);

                        if (f == null)
                        {
                            f = "";
                        }
                        g2.drawString(f, 147, y);
                        g2.drawString(f, 272, y);

                        // Credit comes from slot 9, which create_label_data fills when it closes
                        // the course vector.
                        cr = String.valueOf(this.rowV.elementAt(9)).trim();

                        // A credit of NC prints nothing and counts as zero in the total.
                        if ((cr == null) || (cr.equals("NC")))
                        {
                            cr = "";
                        }

                        // An S or U in any of the three mark columns hides the course credit and
                        // keeps it out of the total.
                        if ((s1.equals("S")) || (s2.equals("S")) || (f.equals("S")))
                        {
                            cr = "";
                        }

                        if ((s1.equals("U")) || (s2.equals("U")) || (f.equals("U")))
                        {
                            cr = "";
                        }

                        // Drawn before the blank-to-zero swap below, so a hidden credit stays
                        // blank on paper.
                        g2.drawString(cr, 160, y);
                        g2.drawString(cr, 285, y);

                        // Blank becomes 0.0 only so that Double.valueOf can parse it; the label
                        // already shows the blank.
                        if (cr.equals(""))
                        {
                            cr = "0.0";
                        }

                        finalValue = Double.valueOf(cr).doubleValue();

                        // Running credit total for this student. Credits 1.0, 0.5 and a blank give
                        // 1.5.
                        loopValue += finalValue.doubleValue();

                        y += 10;
                    }

                    // String.valueOf of a double always carries a decimal point, so a zero total
                    // reads 0.0, which the test below hides.
                    creditValue = String.valueOf(loopValue);
                }



//    get school begin / completed grade level label legend

                sidGrade = Integer.valueOf(this.jTable1.getValueAt(this.sidIndex, 1).toString().trim());
                // get_sblc leaves its text in fcode, which is drawn on the line after the last
                // course.
                get_sblc(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());
                // fcode is drawn on both copies at the left edge, in the 6-point font still set
                // from the course lines.
                g2.drawString(this.fcode, 20, y);
                g2.drawString(this.fcode, 195, y);

                // The credit total shares the fcode line under the Cr column and is drawn only
                // when it is not 0.0.
                if (((sidGrade.intValue() >= 9) | (!creditValue.equals("null"))) && (!creditValue.equals("0.0")))
                {
                    g2.drawString(creditValue, 160, y);
                    g2.drawString(creditValue, 285, y);
                }

//  attendance information - code
                if (!this.msSwitch)
                {

                    // Room for the rule above the attendance table, which only the LA layout
                    // draws.
                    y += 10;

                    // Grade and year come from rowV, the last course vector drawn, and the dates
                    // from the first label's range. If the student has no courses, rowV is the
                    // blank vector from create_label_data and both values are empty.
                    get_la_attendance(this.fullname, this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), this.rowV.elementAt(2).toString().trim(), this.rowV.elementAt(3).toString().trim(), this.startdate, this.enddate, this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim());

                    // Rule that separates the course list from the attendance table.
                    g2.drawLine(20, y, 170, y); //horizontal line
                    g2.drawLine(190, y, 295, y); //second instance of horizontal line
                    y += 10;

                    g2.setFont(thisFont4);

                    // Eight headings that match entries 2 through 9 of myAttendanceBoxVector in
                    // order. Full-copy columns sit 10 points apart from x 50, and narrow-copy
                    // columns from 210.
                    g2.drawString("Year", 20, y);
                    g2.drawString("Year", 190, y);
                    g2.drawString("F", 50, y);
                    g2.drawString("F", 210, y);
                    g2.drawString("H", 60, y);
                    g2.drawString("H", 220, y);
                    g2.drawString("O", 70, y);
                    g2.drawString("O", 230, y);
                    g2.drawString("U", 80, y);
                    g2.drawString("U", 240, y);
                    g2.drawString("S", 90, y);
                    g2.drawString("S", 250, y);
                    g2.drawString("E", 100, y);
                    g2.drawString("E", 260, y);
                    g2.drawString("ND", 110, y);
                    g2.drawString("ND", 270, y);
                    g2.drawString("OP", 120, y);
                    g2.drawString("OP", 280, y);
                    y += 10;

                    // The first cell of the data line repeats the school year from table column 8.
                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 20, y);
                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 190, y);

                    // Entries 2 to 9 line up with the headings F, H, O, U, S, E, ND and OP. A
                    // value of 0 is drawn blank, so only nonzero counts show.
                    String aF = String.valueOf(myAttendanceBoxVector.elementAt(2)).trim();
                    if (aF.equals("0"))
                    {
                        aF = "";
                    }
                    g2.drawString(aF, 50, y);
                    g2.drawString(aF, 210, y);

                    String aH = String.valueOf(myAttendanceBoxVector.elementAt(3)).trim();
                    if (aH.equals("0"))
                    {
                        aH = "";
                    }
                    g2.drawString(aH, 60, y);
                    g2.drawString(aH, 220, y);

                    String aO = String.valueOf(myAttendanceBoxVector.elementAt(4)).trim();
                    if (aO.equals("0"))
                    {
                        aO = "";
                    }
                    g2.drawString(aO, 70, y);
                    g2.drawString(aO, 230, y);

                    String aU = String.valueOf(myAttendanceBoxVector.elementAt(5)).trim();
                    if (aU.equals("0"))
                    {
                        aU = "";
                    }
                    g2.drawString(aU, 80, y);
                    g2.drawString(aU, 240, y);

                    String aS = String.valueOf(myAttendanceBoxVector.elementAt(6)).trim();
                    if (aS.equals("0"))
                    {
                        aS = "";
                    }
                    g2.drawString(aS, 90, y);
                    g2.drawString(aS, 250, y);

                    String aE = String.valueOf(myAttendanceBoxVector.elementAt(7)).trim();
                    if (aE.equals("0"))
                    {
                        aE = "";
                    }
                    g2.drawString(aE, 100, y);
                    g2.drawString(aE, 260, y);

                    String aND = String.valueOf(myAttendanceBoxVector.elementAt(8)).trim();
                    if (aND.equals("0"))
                    {
                        aND = "";
                    }
                    g2.drawString(aND, 110, y);
                    g2.drawString(aND, 270, y);

                    String aOP = String.valueOf(myAttendanceBoxVector.elementAt(9)).trim();
                    if (aOP.equals("0"))
                    {
                        aOP = "";
                    }
                    g2.drawString(aOP, 120, y);
                    g2.drawString(aOP, 280, y);

                    // Trailing space after the table; the next label sets its own y anyway.
                    y += 15;
                } // END OF LOUISIANA ONLY ********************************************************************************
            }
            /*                END  1st label              */





            /*                START  2nd label              */

            y = 50;
            // Second slot: right column at x 320, with the narrow copy at 485, on the same top
            // line as label 1.
            this.sidIndex += 1;

            // Each slot checks the row count itself, so a table that runs out mid-page leaves the
            // later slots blank. Because sidIndex only grows, once one slot is skipped every later
            // slot is skipped too.
            if (this.sidIndex < this.jTable1.getRowCount())
            {

                // The font is set again because the previous label may have ended in the 6-point
                // font.
                g2.setFont(thisFont3);
//  get data for one label
                create_label_data();

                // schoolName still holds the first label's value.
                g2.drawString(schoolName, 320, y);
                g2.drawString(schoolName, 485, y);

                y += 10;

                // Same 15 and 9 character cuts as the left column, with the narrow copy at 485.
                stuName = this.jTable1.getValueAt(this.sidIndex, 2).toString().trim();
                if (stuName.length() > 15)
                {
                    stuName = stuName.substring(0, 15); //limit length of string so more can fit on one line
                }

                g2.drawString(stuName, 320, y);
                if (stuName.length() > 9)
                {
                    stuName = stuName.substring(0, 9);
                }
                g2.drawString(stuName, 485, y);

                // Grade text sits at 430 on the full copy and at 545 on the narrow copy.
                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 430, y);
                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 545, y);
                y += 10;

                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 320, y);
                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 485, y);
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 430, y);
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 545, y);
                y += 10;

                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 320, y);
                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 485, y);
                y += 10;

                // startdate and enddate still hold the range read for the first label.
                g2.drawString(this.startdate + " To " + this.enddate, 320, y);
                g2.drawString(this.startdate + " To " + this.enddate, 485, y);
                y += 10;

                // Here the absence count is fetched only when it will be drawn, unlike the first
                // label; iDays is reused unchanged.
                if (this.msSwitch)
                {
                    // The absence count uses this row's district, school, year and sidno, so each
                    // student gets their own figure.
                    abDays = get_attendance(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 320, y);
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 485, y);
                }
                else
                {
                    // Non-MS text for the right column, at the same y as the MS variant.
                    g2.drawString("Ins " + iDays + " Days", 320, y);
                    g2.drawString("Ins " + iDays + " Days", 485, y);
                }
                y += 10;

//   start of grades section
                g2.setFont(thisFont3);
                // Column heads shifted 300 points right for the full copy; the narrow copy's S1 to
                // Cr heads run from 530 to 585.
                g2.drawString("Subject", 320, y);
                g2.drawString("Subject", 485, y);

                g2.drawString("Teacher", 370, y);

                g2.drawString("S1", 415, y);
                g2.drawString("S1", 530, y);

                g2.drawString("S2", 430, y);
                g2.drawString("S2", 545, y);

                g2.drawString("F", 445, y);
                g2.drawString("F", 560, y);

                g2.drawString("Cr", 460, y);
                g2.drawString("Cr", 585, y);
                y += 5;

                // Right-column rules span 320 to 470 and 485 to 595.
                g2.drawLine(320, y, 470, y); //horizontal line
                g2.drawLine(485, y, 595, y); //second instance of horizontal line
                y += 10;

                // The 6-point font is set for the course lines again.
                g2.setFont(thisFont4);

                if (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("00") || (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("-1")))
                {
                    // The credit accumulators are reset because they still hold the previous
                    // label's total; without this reset totals would add up across students.
                    loopValue = 0.0;
                    finalValue = Double.valueOf("0.0");
                    creditValue = "";

                    // completeTableV now holds this student's courses, rebuilt by the
                    // create_label_data call at the top of the slot.
                    for (int i = 0; i < this.completeTableV.size(); i++)
                    {
                        this.rowV = new Vector();
                        this.rowV = (Vector) this.completeTableV.get(i);

                        subject = String.valueOf(this.rowV.elementAt(4)).trim();
                        if (subject == null)
                        {
                            subject = "";
                        }
                        if (subject.length() > 11)
                        {
                            subject = subject.substring(0, 11);
                        }

                        g2.drawString(subject, 320, y);
                        g2.drawString(subject, 485, y);

                        teacher = String.valueOf(this.rowV.elementAt(5)).trim();
                        if (teacher == null)
                        {
                            teacher = "";
                        }
                        if (teacher.length() > 11)
                        {
                            teacher = teacher.substring(0, 11);
                        }
                        // Teacher names for the right column start at x 370.
                        g2.drawString(teacher, 370, y);

                        if (post.equals("Alphas"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim();
                        }

                        // Numeric mode picks each column the same way as on the left, by testing
                        // the mark against F.
                        if (post.equals("Numeric"))
                        {
                            if (this.rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                            {
                                s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            }
                            else
                            {
                                s1 = String.valueOf(this.rowV.elementAt(6)).trim();
                            }

                            if (this.rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                            {
                                s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            }
                            else
                            {
                                s2 = String.valueOf(this.rowV.elementAt(7)).trim();
                            }

                            if (this.rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                            {
                                f = String.valueOf(this.rowV.elementAt(12)).trim();
                            }
                            else
                            {
                                f = String.valueOf(this.rowV.elementAt(8)).trim();
                            }
                        }

                        if (post.equals("Both"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim() + String.valueOf(this.rowV.elementAt(6)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim() + String.valueOf(this.rowV.elementAt(7)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim() + String.valueOf(this.rowV.elementAt(8)).trim();
                        }

                        if (s1 == null)
                        {
                            s1 = "";
                        }
                        // Mark positions for the right column: 417, 432 and 447 on the full copy,
                        // and 532, 547 and 562 on the narrow one.
                        g2.drawString(s1, 417, y);
                        g2.drawString(s1, 532, y);

                        if (s2 == null)
                        {
                            s2 = "";
                        }
                        g2.drawString(s2, 432, y);
                        g2.drawString(s2, 547, y);

                        if (f == null)
                        {
                            f = "";
                        }
                        g2.drawString(f, 447, y);
                        g2.drawString(f, 562, y);

                        cr = String.valueOf(this.rowV.elementAt(9)).trim();

                        if ((cr == null) || (cr.equals("NC")))
                        {
                            cr = "";
                        }

                        if ((s1.equals("S")) || (s2.equals("S")) || (f.equals("S")))
                        {
                            cr = "";
                        }

                        if ((s1.equals("U")) || (s2.equals("U")) || (f.equals("U")))
                        {
                            cr = "";
                        }

                        // Credit is drawn at 460 and at 585, the right edge of each copy.
                        g2.drawString(cr, 460, y);
                        g2.drawString(cr, 585, y);

                        if (cr.equals(""))
                        {
                            cr = "0.0";
                        }

                        finalValue = Double.valueOf(cr).doubleValue();

                        loopValue += finalValue.doubleValue();

                        y += 10;
                    }

                    // Total for this student only, thanks to the reset before the loop.
                    creditValue = String.valueOf(loopValue);
                }

//    get school begin / completed grade level label legend

                sidGrade = Integer.valueOf(this.jTable1.getValueAt(this.sidIndex, 1).toString().trim());
                // fcode is recomputed for this row before it is drawn, so it never shows the
                // previous student's text.
                get_sblc(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());
                g2.drawString(this.fcode, 320, y);
                g2.drawString(this.fcode, 485, y);

                // The total sits on the fcode line at 460 and 585 unless it is 0.0.
                if (((sidGrade.intValue() >= 9) | (!creditValue.equals("null"))) && (!creditValue.equals("0.0")))
                {
                    g2.drawString(creditValue, 460, y);
                    g2.drawString(creditValue, 585, y);
                }


//  attendance information - code
                if (!this.msSwitch)
                {

                    // LA layout only: the attendance block for the right column follows.
                    y += 10;

                    // A fresh attendance box is built for this student, and its figures replace
                    // those of the previous label in myAttendanceBoxVector.
                    get_la_attendance(this.fullname, this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), this.rowV.elementAt(2).toString().trim(), this.rowV.elementAt(3).toString().trim(), this.startdate, this.enddate, this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim());

                    g2.drawLine(320, y, 470, y); //horizontal line
                    g2.drawLine(485, y, 595, y); //second instance of horizontal line
                    y += 10;

                    g2.setFont(thisFont4);

                    // Heads for the right column start at 320 on the full copy and 485 on the
                    // narrow copy, with the figure columns 10 points apart from 350 and 515.
                    g2.drawString("Year", 320, y);
                    g2.drawString("Year", 485, y);
                    g2.drawString("F", 350, y);
                    g2.drawString("F", 515, y);
                    g2.drawString("H", 360, y);
                    g2.drawString("H", 525, y);
                    g2.drawString("O", 370, y);
                    g2.drawString("O", 535, y);
                    g2.drawString("U", 380, y);
                    g2.drawString("U", 545, y);
                    g2.drawString("S", 390, y);
                    g2.drawString("S", 555, y);
                    g2.drawString("E", 400, y);
                    g2.drawString("E", 565, y);
                    g2.drawString("ND", 410, y);
                    g2.drawString("ND", 575, y);
                    g2.drawString("OP", 420, y);
                    g2.drawString("OP", 585, y);
                    y += 10;

                    // The school year opens the data line of the right-column table.
                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 320, y);
                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 485, y);

                    // Same blank-for-zero rule as the left column, reading the vector just
                    // refilled for this student.
                    String aF = String.valueOf(myAttendanceBoxVector.elementAt(2)).trim();
                    if (aF.equals("0"))
                    {
                        aF = "";
                    }
                    g2.drawString(aF, 350, y);
                    g2.drawString(aF, 515, y);

                    String aH = String.valueOf(myAttendanceBoxVector.elementAt(3)).trim();
                    if (aH.equals("0"))
                    {
                        aH = "";
                    }
                    g2.drawString(aH, 360, y);
                    g2.drawString(aH, 525, y);

                    String aO = String.valueOf(myAttendanceBoxVector.elementAt(4)).trim();
                    if (aO.equals("0"))
                    {
                        aO = "";
                    }
                    g2.drawString(aO, 370, y);
                    g2.drawString(aO, 535, y);

                    String aU = String.valueOf(myAttendanceBoxVector.elementAt(5)).trim();
                    if (aU.equals("0"))
                    {
                        aU = "";
                    }
                    g2.drawString(aU, 380, y);
                    g2.drawString(aU, 545, y);

                    String aS = String.valueOf(myAttendanceBoxVector.elementAt(6)).trim();
                    if (aS.equals("0"))
                    {
                        aS = "";
                    }
                    g2.drawString(aS, 390, y);
                    g2.drawString(aS, 555, y);

                    String aE = String.valueOf(myAttendanceBoxVector.elementAt(7)).trim();
                    if (aE.equals("0"))
                    {
                        aE = "";
                    }
                    g2.drawString(aE, 400, y);
                    g2.drawString(aE, 565, y);

                    String aND = String.valueOf(myAttendanceBoxVector.elementAt(8)).trim();
                    if (aND.equals("0"))
                    {
                        aND = "";
                    }
                    g2.drawString(aND, 410, y);
                    g2.drawString(aND, 575, y);

                    String aOP = String.valueOf(myAttendanceBoxVector.elementAt(9)).trim();
                    if (aOP.equals("0"))
                    {
                        aOP = "";
                    }
                    g2.drawString(aOP, 420, y);
                    g2.drawString(aOP, 585, y);
                    // End of the right-column attendance block.
                    y += 15;
                } // END OF LOUISIANA ONLY ********************************************************************************
            }
            /*                END  2nd label              */





            /*                START  3rd label              */

            y = 290;
            // Third slot: back to the left column, on the second row at y 290, however far the
            // first label grew.
            this.sidIndex += 1;

            // The row test repeats, so a page with only two rows stops before this slot.
            if (this.sidIndex < this.jTable1.getRowCount())
            {
//  get data for one label
                create_label_data();

                // Header font for the third label.
                g2.setFont(thisFont3);

                // Again the school name looked up for the first label.
                g2.drawString(schoolName, 20, y);
                g2.drawString(schoolName, 195, y);

                y += 10;

                stuName = this.jTable1.getValueAt(this.sidIndex, 2).toString().trim();
                if (stuName.length() > 15)
                {
                    stuName = stuName.substring(0, 15); //limit length of string so more can fit on one line
                }

                g2.drawString(stuName, 20, y);
                if (stuName.length() > 9)
                {
                    stuName = stuName.substring(0, 9);
                }
                g2.drawString(stuName, 195, y);

                // Grade and year are laid out as in the first label, 240 points lower.
                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 130, y);
                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 255, y);
                y += 10;

                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 20, y);
                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 195, y);
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 130, y);
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 255, y);
                y += 10;

                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 20, y);
                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 195, y);
                y += 10;

                // The shared date range from the first label.
                g2.drawString(this.startdate + " To " + this.enddate, 20, y);
                g2.drawString(this.startdate + " To " + this.enddate, 195, y);
                y += 10;

                // The absence count is fetched per student only on the MS layout.
                if (this.msSwitch)
                {
                    // get_attendance repeats the calendar lookup for each student, so every call
                    // costs several queries.
                    abDays = get_attendance(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 20, y);
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 195, y);
                }
                else
                {
                    g2.drawString("Ins " + iDays + " Days", 20, y);
                    g2.drawString("Ins " + iDays + " Days", 195, y);
                }
                y += 10;

//   start of grades section
                g2.setFont(thisFont3);
                g2.drawString("Subject", 20, y);
                g2.drawString("Subject", 195, y);

                g2.drawString("Teacher", 70, y);

                g2.drawString("S1", 115, y);
                g2.drawString("S1", 240, y);

                g2.drawString("S2", 130, y);
                g2.drawString("S2", 255, y);

                g2.drawString("F", 145, y);
                g2.drawString("F", 270, y);

                g2.drawString("Cr", 160, y);
                g2.drawString("Cr", 285, y);
                y += 5;

                g2.drawLine(20, y, 170, y); //horizontal line
                g2.drawLine(190, y, 295, y); //second instance of horizontal line
                y += 10;

                g2.setFont(thisFont4);

                // Course lines for the third label follow the left-column layout.
                if (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("00") || (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("-1")))
                {
                    // Resets the total left over from label 2.
                    loopValue = 0.0;
                    finalValue = Double.valueOf("0.0");
                    creditValue = "";

                    for (int i = 0; i < this.completeTableV.size(); i++)
                    {
                        this.rowV = new Vector();
                        this.rowV = (Vector) this.completeTableV.get(i);

                        subject = String.valueOf(this.rowV.elementAt(4)).trim();
                        if (subject == null)
                        {
                            subject = "";
                        }
                        if (subject.length() > 11)
                        {
                            subject = subject.substring(0, 11);
                        }

                        g2.drawString(subject, 20, y);
                        g2.drawString(subject, 195, y);

                        teacher = String.valueOf(this.rowV.elementAt(5)).trim();
                        if (teacher == null)
                        {
                            teacher = "";
                        }
                        if (teacher.length() > 11)
                        {
                            teacher = teacher.substring(0, 11);
                        }
                        g2.drawString(teacher, 70, y);

                        if (post.equals("Alphas"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim();
                        }

                        if (post.equals("Numeric"))
                        {
                            if (this.rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                            {
                                s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            }
                            else
                            {
                                s1 = String.valueOf(this.rowV.elementAt(6)).trim();
                            }

                            if (this.rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                            {
                                s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            }
                            else
                            {
                                s2 = String.valueOf(this.rowV.elementAt(7)).trim();
                            }

                            if (this.rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                            {
                                f = String.valueOf(this.rowV.elementAt(12)).trim();
                            }
                            else
                            {
                                f = String.valueOf(this.rowV.elementAt(8)).trim();
                            }
                        }

                        if (post.equals("Both"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim() + String.valueOf(this.rowV.elementAt(6)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim() + String.valueOf(this.rowV.elementAt(7)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim() + String.valueOf(this.rowV.elementAt(8)).trim();
                        }

                        if (s1 == null)
                        {
                            s1 = "";
                        }
                        g2.drawString(s1, 117, y);
                        g2.drawString(s1, 242, y);

                        if (s2 == null)
                        {
                            s2 = "";
                        }
                        g2.drawString(s2, 132, y);
                        g2.drawString(s2, 257, y);

                        if (f == null)
                        {
                            f = "";
                        }
                        g2.drawString(f, 147, y);
                        g2.drawString(f, 272, y);

                        cr = String.valueOf(this.rowV.elementAt(9)).trim();

                        if ((cr == null) || (cr.equals("NC")))
                        {
                            cr = "";
                        }

                        if ((s1.equals("S")) || (s2.equals("S")) || (f.equals("S")))
                        {
                            cr = "";
                        }

                        if ((s1.equals("U")) || (s2.equals("U")) || (f.equals("U")))
                        {
                            cr = "";
                        }

                        g2.drawString(cr, 160, y);
                        g2.drawString(cr, 285, y);

                        if (cr.equals(""))
                        {
                            cr = "0.0";
                        }

                        finalValue = Double.valueOf(cr).doubleValue();

                        loopValue += finalValue.doubleValue();

                        y += 10;
                    }

                    // Credit total for the third student.
                    creditValue = String.valueOf(loopValue);
                }

//    get school begin / completed grade level label legend

                 sidGrade = Integer.valueOf(this.jTable1.getValueAt(this.sidIndex, 1).toString().trim());
                // Promotion text for the third student, read through the same switches and student
                // queries.
                get_sblc(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());
                g2.drawString(this.fcode, 30, y);
                g2.drawString(this.fcode, 195, y);

                // The 0.0 rule hides an empty total here as on the other labels.
                if (((sidGrade.intValue() >= 9) | (!creditValue.equals("null"))) && (!creditValue.equals("0.0")))
                {
                    g2.drawString(creditValue, 160, y);
                    g2.drawString(creditValue, 285, y);
                }


//  attendance information - code
                if (!this.msSwitch)
                {

                    // Attendance block for the third label, LA only.
                    y += 10;

                    // The attendance box again receives the first label's term dates.
                    get_la_attendance(this.fullname, this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), this.rowV.elementAt(2).toString().trim(), this.rowV.elementAt(3).toString().trim(), this.startdate, this.enddate, this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim());

                    g2.drawLine(20, y, 170, y); //horizontal line
                    g2.drawLine(190, y, 295, y); //second instance of horizontal line
                    y += 10;

                    g2.setFont(thisFont4);

                    // Left-column heads with the narrow copy starting at 190, the same x as in the
                    // first label.
                    g2.drawString("Year", 20, y);
                    g2.drawString("Year", 190, y);
                    g2.drawString("F", 50, y);
                    g2.drawString("F", 210, y);
                    g2.drawString("H", 60, y);
                    g2.drawString("H", 220, y);
                    g2.drawString("O", 70, y);
                    g2.drawString("O", 230, y);
                    g2.drawString("U", 80, y);
                    g2.drawString("U", 240, y);
                    g2.drawString("S", 90, y);
                    g2.drawString("S", 250, y);
                    g2.drawString("E", 100, y);
                    g2.drawString("E", 260, y);
                    g2.drawString("ND", 110, y);
                    g2.drawString("ND", 270, y);
                    g2.drawString("OP", 120, y);
                    g2.drawString("OP", 280, y);
                    y += 10;

                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 20, y);
                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 190, y);

                    // Zero counts are left blank so the table shows only days that occurred.
                    String aF = String.valueOf(myAttendanceBoxVector.elementAt(2)).trim();
                    if (aF.equals("0"))
                    {
                        aF = "";
                    }
                    g2.drawString(aF, 50, y);
                    g2.drawString(aF, 210, y);

                    String aH = String.valueOf(myAttendanceBoxVector.elementAt(3)).trim();
                    if (aH.equals("0"))
                    {
                        aH = "";
                    }
                    g2.drawString(aH, 60, y);
                    g2.drawString(aH, 220, y);

                    String aO = String.valueOf(myAttendanceBoxVector.elementAt(4)).trim();
                    if (aO.equals("0"))
                    {
                        aO = "";
                    }
                    g2.drawString(aO, 70, y);
                    g2.drawString(aO, 230, y);

                    String aU = String.valueOf(myAttendanceBoxVector.elementAt(5)).trim();
                    if (aU.equals("0"))
                    {
                        aU = "";
                    }
                    g2.drawString(aU, 80, y);
                    g2.drawString(aU, 240, y);

                    String aS = String.valueOf(myAttendanceBoxVector.elementAt(6)).trim();
                    if (aS.equals("0"))
                    {
                        aS = "";
                    }
                    g2.drawString(aS, 90, y);
                    g2.drawString(aS, 250, y);

                    String aE = String.valueOf(myAttendanceBoxVector.elementAt(7)).trim();
                    if (aE.equals("0"))
                    {
                        aE = "";
                    }
                    g2.drawString(aE, 100, y);
                    g2.drawString(aE, 260, y);

                    String aND = String.valueOf(myAttendanceBoxVector.elementAt(8)).trim();
                    if (aND.equals("0"))
                    {
                        aND = "";
                    }
                    g2.drawString(aND, 110, y);
                    g2.drawString(aND, 270, y);

                    String aOP = String.valueOf(myAttendanceBoxVector.elementAt(9)).trim();
                    if (aOP.equals("0"))
                    {
                        aOP = "";
                    }
                    g2.drawString(aOP, 120, y);
                    g2.drawString(aOP, 280, y);

                    // Closes the third label.
                    y += 15;
                } // END OF LOUISIANA ONLY ********************************************************************************
            }
            /*                END  3rd label              */

            /*                START  4th  label              */

            y = 290;
            // Fourth slot: right column of the second row, starting at y 290.
            this.sidIndex += 1;

            // Skipped when the table has fewer than four rows from passStart.
            if (this.sidIndex < this.jTable1.getRowCount())
            {
//  get data for one label
                create_label_data();

                g2.setFont(thisFont3);
                // The shared school name is drawn for this row too.
                g2.drawString(schoolName, 320, y);
                g2.drawString(schoolName, 485, y);

                y += 10;

                stuName = this.jTable1.getValueAt(this.sidIndex, 2).toString().trim();
                if (stuName.length() > 15)
                {
                    stuName = stuName.substring(0, 15); //limit length of string so more can fit on one line
                }

                g2.drawString(stuName, 320, y);
                if (stuName.length() > 9)
                {
                    stuName = stuName.substring(0, 9);
                }
                g2.drawString(stuName, 485, y);

                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 430, y);
                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 545, y);
                y += 10;

                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 320, y);
                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 485, y);
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 430, y);
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 545, y);
                y += 10;

                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 320, y);
                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 485, y);
                y += 10;

                // The shared date range is drawn on the right column.
                g2.drawString(this.startdate + " To " + this.enddate, 320, y);
                g2.drawString(this.startdate + " To " + this.enddate, 485, y);
                y += 10;

                // The MS absence count is refreshed for the fourth student only when shown.
                if (this.msSwitch)
                {
                    // The arguments come from this row's table columns 6, 7, 8 and 3.
                    abDays = get_attendance(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 320, y);
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 485, y);
                }
                else
                {
                    g2.drawString("Ins " + iDays + " Days", 320, y);
                    g2.drawString("Ins " + iDays + " Days", 485, y);
                }
                y += 10;

//   start of grades section
                g2.setFont(thisFont3);
                g2.drawString("Subject", 320, y);
                g2.drawString("Subject", 485, y);

                g2.drawString("Teacher", 370, y);

                g2.drawString("S1", 415, y);
                g2.drawString("S1", 530, y);

                g2.drawString("S2", 430, y);
                g2.drawString("S2", 545, y);

                g2.drawString("F", 445, y);
                g2.drawString("F", 560, y);

                g2.drawString("Cr", 460, y);
                g2.drawString("Cr", 585, y);
                y += 5;

                g2.drawLine(320, y, 470, y); //horizontal line
                g2.drawLine(485, y, 595, y); //second instance of horizontal line
                y += 10;

                g2.setFont(thisFont4);

                // Course block for the fourth label.
                if (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("00") || (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("-1")))
                {

                    // Reset so the fourth label's total starts at zero.
                    loopValue = 0.0;
                    finalValue = Double.valueOf("0.0");
                    creditValue = "";

                    for (int i = 0; i < this.completeTableV.size(); i++)
                    {
                        this.rowV = new Vector();
                        this.rowV = (Vector) this.completeTableV.get(i);

                        subject = String.valueOf(this.rowV.elementAt(4)).trim();
                        if (subject == null)
                        {
                            subject = "";
                        }
                        if (subject.length() > 11)
                        {
                            subject = subject.substring(0, 11);
                        }

                        g2.drawString(subject, 320, y);
                        g2.drawString(subject, 485, y);

                        teacher = String.valueOf(this.rowV.elementAt(5)).trim();
                        if (teacher == null)
                        {
                            teacher = "";
                        }
                        if (teacher.length() > 11)
                        {
                            teacher = teacher.substring(0, 11);
                        }
                        // The right-column teacher is cut to 11 characters and drawn only on the
                        // full copy.
                        g2.drawString(teacher, 370, y);


                        if (post.equals("Alphas"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim();
                        }

                        if (post.equals("Numeric"))
                        {
                            if (this.rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                            {
                                s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            }
                            else
                            {
                                s1 = String.valueOf(this.rowV.elementAt(6)).trim();
                            }

                            if (this.rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                            {
                                s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            }
                            else
                            {
                                s2 = String.valueOf(this.rowV.elementAt(7)).trim();
                            }

                            if (this.rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                            {
                                f = String.valueOf(this.rowV.elementAt(12)).trim();
                            }
                            else
                            {
                                f = String.valueOf(this.rowV.elementAt(8)).trim();
                            }
                        }

                        if (post.equals("Both"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim() + String.valueOf(this.rowV.elementAt(6)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim() + String.valueOf(this.rowV.elementAt(7)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim() + String.valueOf(this.rowV.elementAt(8)).trim();
                        }

                        if (s1 == null)
                        {
                            s1 = "";
                        }
                        g2.drawString(s1, 417, y);
                        g2.drawString(s1, 532, y);

                        if (s2 == null)
                        {
                            s2 = "";
                        }
                        g2.drawString(s2, 432, y);
                        g2.drawString(s2, 547, y);

                        if (f == null)
                        {
                            f = "";
                        }
                        g2.drawString(f, 447, y);
                        g2.drawString(f, 562, y);

                        cr = String.valueOf(this.rowV.elementAt(9)).trim();

                        if ((cr == null) || (cr.equals("NC")))
                        {
                            cr = "";
                        }

                        if ((s1.equals("S")) || (s2.equals("S")) || (f.equals("S")))
                        {
                            cr = "";
                        }

                        if ((s1.equals("U")) || (s2.equals("U")) || (f.equals("U")))
                        {
                            cr = "";
                        }

                        g2.drawString(cr, 460, y);
                        g2.drawString(cr, 585, y);

                        if (cr.equals(""))
                        {
                            cr = "0.0";
                        }

                        finalValue = Double.valueOf(cr).doubleValue();

                        loopValue += finalValue.doubleValue();

                        y += 10;
                    }

                    // Total for the fourth student.
                    creditValue = String.valueOf(loopValue);
                }

//    get school begin / completed grade level label legend
                sidGrade = Integer.valueOf(this.jTable1.getValueAt(this.sidIndex, 1).toString().trim());
                // fcode for the fourth student.
                get_sblc(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());
                g2.drawString(this.fcode, 320, y);
                g2.drawString(this.fcode, 485, y);

                // The total is shown on the right column when it is nonzero.
                if (((sidGrade.intValue() >= 9) | (!creditValue.equals("null"))) && (!creditValue.equals("0.0")))
                {
                    g2.drawString(creditValue, 460, y);
                    g2.drawString(creditValue, 585, y);
                }

//  attendance information - code
                if (!this.msSwitch)
                {

                    y += 10;

                    // Attendance figures for the fourth student on the LA layout.
                    get_la_attendance(this.fullname, this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), this.rowV.elementAt(2).toString().trim(), this.rowV.elementAt(3).toString().trim(), this.startdate, this.enddate, this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim());

                    g2.drawLine(320, y, 470, y); //horizontal line
                    g2.drawLine(485, y, 595, y); //second instance of horizontal line
                    y += 10;

                    g2.setFont(thisFont4);

                    // Heads for the right column at the second row.
                    g2.drawString("Year", 320, y);
                    g2.drawString("Year", 485, y);
                    g2.drawString("F", 350, y);
                    g2.drawString("F", 515, y);
                    g2.drawString("H", 360, y);
                    g2.drawString("H", 525, y);
                    g2.drawString("O", 370, y);
                    g2.drawString("O", 535, y);
                    g2.drawString("U", 380, y);
                    g2.drawString("U", 545, y);
                    g2.drawString("S", 390, y);
                    g2.drawString("S", 555, y);
                    g2.drawString("E", 400, y);
                    g2.drawString("E", 565, y);
                    g2.drawString("ND", 410, y);
                    g2.drawString("ND", 575, y);
                    g2.drawString("OP", 420, y);
                    g2.drawString("OP", 585, y);
                    y += 10;

                    // Year cell for the fourth label's table.
                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 320, y);
                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 485, y);

                    String aF = String.valueOf(myAttendanceBoxVector.elementAt(2)).trim();
                    if (aF.equals("0"))
                    {
                        aF = "";
                    }
                    g2.drawString(aF, 350, y);
                    g2.drawString(aF, 515, y);

                    String aH = String.valueOf(myAttendanceBoxVector.elementAt(3)).trim();
                    if (aH.equals("0"))
                    {
                        aH = "";
                    }
                    g2.drawString(aH, 360, y);
                    g2.drawString(aH, 525, y);

                    String aO = String.valueOf(myAttendanceBoxVector.elementAt(4)).trim();
                    if (aO.equals("0"))
                    {
                        aO = "";
                    }
                    g2.drawString(aO, 370, y);
                    g2.drawString(aO, 535, y);

                    String aU = String.valueOf(myAttendanceBoxVector.elementAt(5)).trim();
                    if (aU.equals("0"))
                    {
                        aU = "";
                    }
                    g2.drawString(aU, 380, y);
                    g2.drawString(aU, 545, y);

                    String aS = String.valueOf(myAttendanceBoxVector.elementAt(6)).trim();
                    if (aS.equals("0"))
                    {
                        aS = "";
                    }
                    g2.drawString(aS, 390, y);
                    g2.drawString(aS, 555, y);

                    String aE = String.valueOf(myAttendanceBoxVector.elementAt(7)).trim();
                    if (aE.equals("0"))
                    {
                        aE = "";
                    }
                    g2.drawString(aE, 400, y);
                    g2.drawString(aE, 565, y);

                    String aND = String.valueOf(myAttendanceBoxVector.elementAt(8)).trim();
                    if (aND.equals("0"))
                    {
                        aND = "";
                    }
                    g2.drawString(aND, 410, y);
                    g2.drawString(aND, 575, y);

                    String aOP = String.valueOf(myAttendanceBoxVector.elementAt(9)).trim();
                    if (aOP.equals("0"))
                    {
                        aOP = "";
                    }
                    g2.drawString(aOP, 420, y);
                    g2.drawString(aOP, 585, y);
                    // Spacing after the fourth table.
                    y += 15;
                } // END OF LOUISIANA ONLY ********************************************************************************
            }

            /*                END  4th  label              */

            /*                START  5th  label              */

            y = 530;
            // Fifth slot: left column of the third row, at y 530.
            this.sidIndex += 1;

            // Skipped when fewer than five rows remain from passStart.
            if (this.sidIndex < this.jTable1.getRowCount())
            {
//  get data for one label
                create_label_data();

                g2.setFont(thisFont3);
                // The shared school name is drawn once more.
                g2.drawString(schoolName, 20, y);
                g2.drawString(schoolName, 195, y);

                y += 10;

                stuName = this.jTable1.getValueAt(this.sidIndex, 2).toString().trim();
                if (stuName.length() > 15)
                {
                    stuName = stuName.substring(0, 15); //limit length of string so more can fit on one line
                }

                g2.drawString(stuName, 20, y);
                if (stuName.length() > 9)
                {
                    stuName = stuName.substring(0, 9);
                }
                g2.drawString(stuName, 195, y);

                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 130, y);
                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 255, y);
                y += 10;

                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 20, y);
                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 195, y);
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 130, y);
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 255, y);
                y += 10;

                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 20, y);
                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 195, y);
                y += 10;

                // The shared date range is drawn for the fifth label.
                g2.drawString(this.startdate + " To " + this.enddate, 20, y);
                g2.drawString(this.startdate + " To " + this.enddate, 195, y);
                y += 10;

                // The MS absence count is fetched for the fifth student.
                if (this.msSwitch)
                {
                    abDays = get_attendance(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 20, y);
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 195, y);
                }
                else
                {
                    g2.drawString("Ins " + iDays + " Days", 20, y);
                    g2.drawString("Ins " + iDays + " Days", 195, y);
                }
                y += 10;

//   start of grades section
                g2.setFont(thisFont3);
                g2.drawString("Subject", 20, y);
                g2.drawString("Subject", 195, y);

                g2.drawString("Teacher", 70, y);

                g2.drawString("S1", 115, y);
                g2.drawString("S1", 240, y);

                g2.drawString("S2", 130, y);
                g2.drawString("S2", 255, y);

                g2.drawString("F", 145, y);
                g2.drawString("F", 270, y);

                g2.drawString("Cr", 160, y);
                g2.drawString("Cr", 285, y);
                y += 5;

                g2.drawLine(20, y, 170, y); //horizontal line
                g2.drawLine(190, y, 295, y); //second instance of horizontal line
                y += 10;

                g2.setFont(thisFont4);

                if (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("00") || (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("-1")))
                {
                    // Reset of the accumulators for the fifth label.
                    loopValue = 0.0;
                    finalValue = Double.valueOf("0.0");
                    creditValue = "";

                    for (int i = 0; i < this.completeTableV.size(); i++)
                    {
                        this.rowV = new Vector();
                        this.rowV = (Vector) this.completeTableV.get(i);

                        subject = String.valueOf(this.rowV.elementAt(4)).trim();
                        if (subject == null)
                        {
                            subject = "";
                        }
                        if (subject.length() > 11)
                        {
                            subject = subject.substring(0, 11);
                        }

                        g2.drawString(subject, 20, y);
                        g2.drawString(subject, 195, y);

                        teacher = String.valueOf(this.rowV.elementAt(5)).trim();
                        if (teacher == null)
                        {
                            teacher = "";
                        }
                        if (teacher.length() > 11)
                        {
                            teacher = teacher.substring(0, 11);
                        }
                        g2.drawString(teacher, 70, y);


                        if (post.equals("Alphas"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim();
                        }

                        if (post.equals("Numeric"))
                        {
                            if (this.rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                            {
                                s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            }
                            else
                            {
                                s1 = String.valueOf(this.rowV.elementAt(6)).trim();
                            }

                            if (this.rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                            {
                                s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            }
                            else
                            {
                                s2 = String.valueOf(this.rowV.elementAt(7)).trim();
                            }

                            if (this.rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                            {
                                f = String.valueOf(this.rowV.elementAt(12)).trim();
                            }
                            else
                            {
                                f = String.valueOf(this.rowV.elementAt(8)).trim();
                            }
                        }

                        if (post.equals("Both"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim() + String.valueOf(this.rowV.elementAt(6)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim() + String.valueOf(this.rowV.elementAt(7)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim() + String.valueOf(this.rowV.elementAt(8)).trim();
                        }

                        if (s1 == null)
                        {
                            s1 = "";
                        }
                        g2.drawString(s1, 117, y);
                        g2.drawString(s1, 242, y);

                        if (s2 == null)
                        {
                            s2 = "";
                        }
                        g2.drawString(s2, 132, y);
                        g2.drawString(s2, 257, y);

                        if (f == null)
                        {
                            f = "";
                        }
                        // F marks for the fifth label, drawn on both copies.
                        g2.drawString(f, 147, y);
                        g2.drawString(f, 275, y);

                        cr = String.valueOf(this.rowV.elementAt(9)).trim();

                        if ((cr == null) || (cr.equals("NC")))
                        {
                            cr = "";
                        }

                        if ((s1.equals("S")) || (s2.equals("S")) || (f.equals("S")))
                        {
                            cr = "";
                        }

                        if ((s1.equals("U")) || (s2.equals("U")) || (f.equals("U")))
                        {
                            cr = "";
                        }

                        g2.drawString(cr, 160, y);
                        g2.drawString(cr, 285, y);

                        if (cr.equals(""))
                        {
                            cr = "0.0";
                        }

                        finalValue = Double.valueOf(cr).doubleValue();

                        loopValue += finalValue.doubleValue();

                        y += 10;
                    }

                    // Total for the fifth student.
                    creditValue = String.valueOf(loopValue);
                }

//    get school begin / completed grade level label legend

                 sidGrade = Integer.valueOf(this.jTable1.getValueAt(this.sidIndex, 1).toString().trim());
                // fcode for the fifth student, looked up through get_sblc as for the others.
                get_sblc(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());
                g2.drawString(this.fcode, 30, y);
                g2.drawString(this.fcode, 195, y);

                // The nonzero total is printed under Cr.
                if (((sidGrade.intValue() >= 9) | (!creditValue.equals("null"))) && (!creditValue.equals("0.0")))
                {
                    g2.drawString(creditValue, 160, y);
                    g2.drawString(creditValue, 285, y);
                }


//  attendance information - code
                if (!this.msSwitch)
                {

                    y += 10;

                    // Attendance figures for the fifth student, LA layout only.
                    this.get_la_attendance(this.fullname, this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), this.rowV.elementAt(2).toString().trim(), this.rowV.elementAt(3).toString().trim(), this.startdate, this.enddate, this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim());

                    g2.drawLine(20, y, 170, y); //horizontal line
                    g2.drawLine(190, y, 295, y); //second instance of horizontal line
                    y += 10;

                    g2.setFont(thisFont4);

                    // Left-column heads on the third row.
                    g2.drawString("Year", 20, y);
                    g2.drawString("Year", 190, y);
                    g2.drawString("F", 50, y);
                    g2.drawString("F", 210, y);
                    g2.drawString("H", 60, y);
                    g2.drawString("H", 220, y);
                    g2.drawString("O", 70, y);
                    g2.drawString("O", 230, y);
                    g2.drawString("U", 80, y);
                    g2.drawString("U", 240, y);
                    g2.drawString("S", 90, y);
                    g2.drawString("S", 250, y);
                    g2.drawString("E", 100, y);
                    g2.drawString("E", 260, y);
                    g2.drawString("ND", 110, y);
                    g2.drawString("ND", 270, y);
                    g2.drawString("OP", 120, y);
                    g2.drawString("OP", 280, y);
                    y += 10;

                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 20, y);
                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 190, y);

                    // Blank-for-zero for the fifth label's figures.
                    String aF = String.valueOf(myAttendanceBoxVector.elementAt(2)).trim();
                    if (aF.equals("0"))
                    {
                        aF = "";
                    }
                    g2.drawString(aF, 50, y);
                    g2.drawString(aF, 210, y);

                    String aH = String.valueOf(myAttendanceBoxVector.elementAt(3)).trim();
                    if (aH.equals("0"))
                    {
                        aH = "";
                    }
                    g2.drawString(aH, 60, y);
                    g2.drawString(aH, 220, y);

                    String aO = String.valueOf(myAttendanceBoxVector.elementAt(4)).trim();
                    if (aO.equals("0"))
                    {
                        aO = "";
                    }
                    g2.drawString(aO, 70, y);
                    g2.drawString(aO, 230, y);

                    String aU = String.valueOf(myAttendanceBoxVector.elementAt(5)).trim();
                    if (aU.equals("0"))
                    {
                        aU = "";
                    }
                    g2.drawString(aU, 80, y);
                    g2.drawString(aU, 240, y);

                    String aS = String.valueOf(myAttendanceBoxVector.elementAt(6)).trim();
                    if (aS.equals("0"))
                    {
                        aS = "";
                    }
                    g2.drawString(aS, 90, y);
                    g2.drawString(aS, 250, y);

                    String aE = String.valueOf(myAttendanceBoxVector.elementAt(7)).trim();
                    if (aE.equals("0"))
                    {
                        aE = "";
                    }
                    g2.drawString(aE, 100, y);
                    g2.drawString(aE, 260, y);

                    String aND = String.valueOf(myAttendanceBoxVector.elementAt(8)).trim();
                    if (aND.equals("0"))
                    {
                        aND = "";
                    }
                    g2.drawString(aND, 110, y);
                    g2.drawString(aND, 270, y);

                    String aOP = String.valueOf(myAttendanceBoxVector.elementAt(9)).trim();
                    if (aOP.equals("0"))
                    {
                        aOP = "";
                    }
                    g2.drawString(aOP, 120, y);
                    g2.drawString(aOP, 280, y);

                    // End of the fifth table.
                    y += 15;
                } // END OF LOUISIANA ONLY ********************************************************************************
            }

            /*                END  5th  label              */

            /*                START  6th  label              */

            y = 530;
            // Sixth and last slot: right column of the third row, at y 530.
            this.sidIndex += 1;

            // Drawn only when the table has at least six rows from passStart.
            if (this.sidIndex < this.jTable1.getRowCount())
            {
//  get data for one label
                create_label_data();
                g2.setFont(thisFont3);

                // The shared school name is drawn for the last label.
                g2.drawString(schoolName, 320, y);
                g2.drawString(schoolName, 485, y);

                y += 10;

                stuName = this.jTable1.getValueAt(this.sidIndex, 2).toString().trim();
                if (stuName.length() > 15)
                {
                    stuName = stuName.substring(0, 15); //limit length of string so more can fit on one line
                }

                g2.drawString(stuName, 320, y);
                if (stuName.length() > 9)
                {
                    stuName = stuName.substring(0, 9);
                }
                g2.drawString(stuName, 485, y);

                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 430, y);
                g2.drawString("Grade  " + this.jTable1.getValueAt(this.sidIndex, 1).toString().trim(), 545, y);
                y += 10;

                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 320, y);
                g2.drawString("Sidno  " + this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 485, y);
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 430, y);
                g2.drawString("Year  " + this.jTable1.getValueAt(this.sidIndex, 8).toString(), 545, y);
                y += 10;

                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 320, y);
                g2.drawString("HM " + this.jTable1.getValueAt(this.sidIndex, 4).toString().trim(), 485, y);
                y += 10;

                // The shared date range is drawn for the last label.
                g2.drawString(this.startdate + " To " + this.enddate, 320, y);
                g2.drawString(this.startdate + " To " + this.enddate, 485, y);
                y += 10;

                // The MS absence count is fetched for the sixth student.
                if (this.msSwitch)
                {
                    abDays = get_attendance(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 320, y);
                    g2.drawString("Ins " + iDays + " Days   Abs " + abDays + " Days", 485, y);
                }
                else
                {
                    g2.drawString("Ins " + iDays + " Days", 320, y);
                    g2.drawString("Ins " + iDays + " Days", 485, y);
                }
                y += 10;

//   start of grades section
                g2.setFont(thisFont3);
                g2.drawString("Subject", 320, y);
                g2.drawString("Subject", 485, y);

                g2.drawString("Teacher", 370, y);

                g2.drawString("S1", 415, y);
                g2.drawString("S1", 530, y);

                g2.drawString("S2", 430, y);
                g2.drawString("S2", 545, y);

                g2.drawString("F", 445, y);
                g2.drawString("F", 560, y);

                g2.drawString("Cr", 460, y);
                g2.drawString("Cr", 585, y);
                y += 5;

                g2.drawLine(320, y, 470, y); //horizontal line
                g2.drawLine(485, y, 595, y); //second instance of horizontal line
                y += 10;

                g2.setFont(thisFont4);

                if (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("00") || (!this.jTable1.getValueAt(this.sidIndex, 1).toString().equals("-1")))
                {
                    // Reset for the last label's total.
                    loopValue = 0.0;
                    finalValue = Double.valueOf("0.0");
                    creditValue = "";

                    for (int i = 0; i < this.completeTableV.size(); i++)
                    {
                        this.rowV = new Vector();
                        this.rowV = (Vector) this.completeTableV.get(i);

                        subject = String.valueOf(this.rowV.elementAt(4)).trim();
                        if (subject == null)
                        {
                            subject = "";
                        }
                        if (subject.length() > 11)
                        {
                            subject = subject.substring(0, 11);
                        }

                        g2.drawString(subject, 320, y);
                        g2.drawString(subject, 485, y);

                        teacher = String.valueOf(this.rowV.elementAt(5)).trim();
                        if (teacher == null)
                        {
                            teacher = "";
                        }
                        if (teacher.length() > 11)
                        {
                            teacher = teacher.substring(0, 11);
                        }
                        // Teacher for the sixth label, at 370.
                        g2.drawString(teacher, 370, y);


                        if (post.equals("Alphas"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim();
                        }

                        if (post.equals("Numeric"))
                        {
                            if (this.rowV.elementAt(10).toString().trim().compareTo("F") > 0)
                            {
                                s1 = String.valueOf(this.rowV.elementAt(10)).trim();
                            }
                            else
                            {
                                s1 = String.valueOf(this.rowV.elementAt(6)).trim();
                            }

                            if (this.rowV.elementAt(11).toString().trim().compareTo("F") > 0)
                            {
                                s2 = String.valueOf(this.rowV.elementAt(11)).trim();
                            }
                            else
                            {
                                s2 = String.valueOf(this.rowV.elementAt(7)).trim();
                            }

                            if (this.rowV.elementAt(12).toString().trim().compareTo("F") > 0)
                            {
                                f = String.valueOf(this.rowV.elementAt(12)).trim();
                            }
                            else
                            {
                                f = String.valueOf(this.rowV.elementAt(8)).trim();
                            }
                        }

                        if (post.equals("Both"))
                        {
                            s1 = String.valueOf(this.rowV.elementAt(10)).trim() + String.valueOf(this.rowV.elementAt(6)).trim();
                            s2 = String.valueOf(this.rowV.elementAt(11)).trim() + String.valueOf(this.rowV.elementAt(7)).trim();
                            f = String.valueOf(this.rowV.elementAt(12)).trim() + String.valueOf(this.rowV.elementAt(8)).trim();
                        }

                        if (s1 == null)
                        {
                            s1 = "";
                        }
                        g2.drawString(s1, 417, y);
                        g2.drawString(s1, 532, y);

                        if (s2 == null)
                        {
                            s2 = "";
                        }
                        g2.drawString(s2, 432, y);
                        g2.drawString(s2, 547, y);

                        if (f == null)
                        {
                            f = "";
                        }
                        g2.drawString(f, 447, y);
                        g2.drawString(f, 562, y);

                        cr = String.valueOf(this.rowV.elementAt(9)).trim();
                        if ((cr == null) || (cr.equals("NC")))
                        {
                            cr = "";
                        }

                        if ((s1.equals("S")) || (s2.equals("S")) || (f.equals("S")))
                        {
                            cr = "";
                        }

                        if ((s1.equals("U")) || (s2.equals("U")) || (f.equals("U")))
                        {
                            cr = "";
                        }

                        g2.drawString(cr, 460, y);
                        g2.drawString(cr, 585, y);

                        if (cr.equals(""))
                        {
                            cr = "0.0";
                        }

                        finalValue = Double.valueOf(cr).doubleValue();

                        loopValue += finalValue.doubleValue();

                        y += 10;
                    }

                    // Total for the sixth student.
                    creditValue = String.valueOf(loopValue);
                }

//    get school begin / completed grade level label legend

                sidGrade = Integer.valueOf(this.jTable1.getValueAt(this.sidIndex, 1).toString().trim());
                // fcode for the sixth student.
                get_sblc(this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 8).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 3).toString().trim());
                g2.drawString(this.fcode, 320, y);
                g2.drawString(this.fcode, 485, y);

                // The total is printed at 460 and 585 when nonzero.
                if (((sidGrade.intValue() >= 9) | (!creditValue.equals("null"))) && (!creditValue.equals("0.0")))
                {
                    g2.drawString(creditValue, 460, y);
                    g2.drawString(creditValue, 585, y);
                }
//  attendance information - code
                if (!this.msSwitch)
                {

                    y += 10;

                    // Attendance figures for the sixth student.
                    this.get_la_attendance(this.fullname, this.jTable1.getValueAt(this.sidIndex, 3).toString().trim(), this.rowV.elementAt(2).toString().trim(), this.rowV.elementAt(3).toString().trim(), this.startdate, this.enddate, this.jTable1.getValueAt(this.sidIndex, 6).toString().trim(), this.jTable1.getValueAt(this.sidIndex, 7).toString().trim());

                    g2.drawLine(320, y, 470, y); //horizontal line
                    g2.drawLine(485, y, 595, y); //second instance of horizontal line
                    y += 10;

                    g2.setFont(thisFont4);

                    // Right-column heads on the third row.
                    g2.drawString("Year", 320, y);
                    g2.drawString("Year", 485, y);
                    g2.drawString("F", 350, y);
                    g2.drawString("F", 515, y);
                    g2.drawString("H", 360, y);
                    g2.drawString("H", 525, y);
                    g2.drawString("O", 370, y);
                    g2.drawString("O", 535, y);
                    g2.drawString("U", 380, y);
                    g2.drawString("U", 545, y);
                    g2.drawString("S", 390, y);
                    g2.drawString("S", 555, y);
                    g2.drawString("E", 400, y);
                    g2.drawString("E", 565, y);
                    g2.drawString("ND", 410, y);
                    g2.drawString("ND", 575, y);
                    g2.drawString("OP", 420, y);
                    g2.drawString("OP", 585, y);
                    y += 10;

                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 320, y);
                    g2.drawString(jTable1.getValueAt(sidIndex, 8).toString().trim(), 485, y);

                    // Blank-for-zero for the last table.
                    String aF = String.valueOf(myAttendanceBoxVector.elementAt(2)).trim();
                    if (aF.equals("0"))
                    {
                        aF = "";
                    }
                    g2.drawString(aF, 350, y);
                    g2.drawString(aF, 515, y);

                    String aH = String.valueOf(myAttendanceBoxVector.elementAt(3)).trim();
                    if (aH.equals("0"))
                    {
                        aH = "";
                    }
                    g2.drawString(aH, 360, y);
                    g2.drawString(aH, 525, y);

                    String aO = String.valueOf(myAttendanceBoxVector.elementAt(4)).trim();
                    if (aO.equals("0"))
                    {
                        aO = "";
                    }
                    g2.drawString(aO, 370, y);
                    g2.drawString(aO, 535, y);

                    String aU = String.valueOf(myAttendanceBoxVector.elementAt(5)).trim();
                    if (aU.equals("0"))
                    {
                        aU = "";
                    }
                    g2.drawString(aU, 380, y);
                    g2.drawString(aU, 545, y);

                    String aS = String.valueOf(myAttendanceBoxVector.elementAt(6)).trim();
                    if (aS.equals("0"))
                    {
                        aS = "";
                    }
                    g2.drawString(aS, 390, y);
                    g2.drawString(aS, 555, y);

                    String aE = String.valueOf(myAttendanceBoxVector.elementAt(7)).trim();
                    if (aE.equals("0"))
                    {
                        aE = "";
                    }
                    g2.drawString(aE, 400, y);
                    g2.drawString(aE, 565, y);

                    String aND = String.valueOf(myAttendanceBoxVector.elementAt(8)).trim();
                    if (aND.equals("0"))
                    {
                        aND = "";
                    }
                    g2.drawString(aND, 410, y);
                    g2.drawString(aND, 575, y);

                    String aOP = String.valueOf(myAttendanceBoxVector.elementAt(9)).trim();
                    if (aOP.equals("0"))
                    {
                        aOP = "";
                    }
                    g2.drawString(aOP, 420, y);
                    g2.drawString(aOP, 585, y);
                    // Trailing space after the last table.
                    y += 15;
                } // END OF LOUISIANA ONLY ********************************************************************************
            }
            /*                END  6th  label              */

        }

        // Reached on every call, whether it drew or not, so only the very first call for page 0 is
        // skipped.
        this.caniprint = true;
        // Advancing pageIndex past 0 keeps pageIndex == pi false for all later calls with pi 0.
        this.pageIndex += 1;

        // 0 is PAGE_EXISTS, telling the job that page 0 has content.
        return 0;
    }

    /**
     * Builds completeTableV for the row at sidIndex from its S and F grade records. Records with
     * the same course, section and period are folded into one 14-slot vector. A change of that key
     * closes the current vector: its credit is worked out and stored in slot 9, and the vector is
     * appended. The open vector is closed once more after the loop. The method also sets district,
     * school, year, fullname and intGrade.
     */
    public void create_label_data()
    {
        // Set only for district 2421 when the finished course has no final mark in slot 12. It
        // forces a blank credit and is cleared in the same branch, so it never carries over to the
        // next course.
        boolean gulfSwitch = false;
        String sql = "";


        // These fields are read by other helpers later, so they are refreshed for every row before
        // anything is queried.
        this.district = this.jTable1.getValueAt(this.sidIndex, 6).toString().trim();
        this.school = this.jTable1.getValueAt(this.sidIndex, 7).toString().trim();
        this.year = this.jTable1.getValueAt(this.sidIndex, 8).toString().trim();


        // Student key used in the grades filter and passed to getCUE.
        String sidno = this.jTable1.getValueAt(this.sidIndex, 3).toString().trim();

        String coursename = "";
        String periodname = "";
        String sectionNumber = "";


        String tschool = "";
        String tlname = "";
        String tfname = "";
        String tgrade = "";
        String tschyear = "";
        String tcorlocal = "";
        String tsection = "";
        String tteacher = "";
        String trectype = "";
        String trecperiod = "";
        String ttotgp = "";
        String period = "";

        // Starting vector of 14 single spaces. Slots that no record fills stay as a space, and the
        // district 2421 test relies on that for slot 12.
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


        // A new list on each call, so a student with no records ends with an empty list and no
        // course lines.
        completeTableV = new Vector();

        String courseCredit = "";
        String mark = "";
        int rowCount = 0;




        // ga is set up with this row's year, district, school and table grade before any
        // getCourseValues or getCUE call below.
        grGradeAssistant ga = new grGradeAssistant(this.master);
        ga.setEnvironment(this.year, this.district, this.school);
        ga.getScheduleType(this.jTable1.getValueAt(this.sidIndex, 1).toString().trim());
        String displayType = "";



        // The first pass only reads the key of the first record, in the same order as the main
        // query. That way the loop below does not close an empty vector on its very first record.
        sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, grrectype, grrecperiod, grmark, grperiod, grsection from grades where grdistrict ='" + this.district + "' and grschool ='" + this.school + "' and grschyear ='" + this.year + "' and grsidno ='" + sidno + "' and (grrectype ='S' or grrectype ='F')";

        // The sort groups records by course, section and period. Within a group, rectype
        // descending puts S before F, and recperiod orders the S records.
        sql += " order by grcorlocal, grsection, grperiod, grrectype desc, grrecperiod";

        try
        {
           ResultSet rs = dLink.executeQuery(sql,false);
           // With no records the key stays empty; the second query then returns nothing either,
           // because it uses the same filter.
           if (rs.first())
            {
                rs.first();

                // Initial key: the course, period and section of the first record.
                coursename = String.valueOf(rs.getString("grcorlocal"));
                periodname = String.valueOf(rs.getString("grperiod"));
                sectionNumber = String.valueOf(rs.getString("grsection"));

                if (coursename == null)
                {
                    coursename = "";
                }

                rs.close();
            }


        }
        catch (SQLException sqle)
        {
            System.out.println("course sql " + sqle);
        }



        // Same filter and order as the first query, with grtotgp added for the score slots.
        sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, grrectype, grrecperiod, grtotgp, grmark, grperiod, grsection from grades where grdistrict ='" + this.district + "' and grschool ='" + this.school + "' and grschyear ='" + this.year + "' and grsidno ='" + sidno + "' and (grrectype ='S' or grrectype ='F')";

        sql += " order by grcorlocal, grsection, grperiod, grrectype desc, grrecperiod";

        try
        {
            ResultSet rs = dLink.executeQuery(sql,false);
            if (rs.first())
            {
                // Jumps to the end only to read the row count, then rewinds, so that
                // while(rs.next()) starts at the first record.
                rs.last();
                rowCount = rs.getRow();
                rs.beforeFirst();


                // One pass per record. The key test comes before the slot writes, so a record that
                // starts a new group goes into the fresh vector.
                while (rs.next())
                {

                    tschool = String.valueOf(rs.getString("grschool"));
                    if (tschool == null)
                    {
                        tschool = " ";
                    }

                    // Names are trimmed, and a null column, which String.valueOf turns into the
                    // text null, becomes empty.
                    tlname = String.valueOf(rs.getString("grlname")).trim();
                    if (tlname.equals("null"))
                    {
                        tlname = "";

                    }

                    tfname = String.valueOf(rs.getString("grfname")).trim();
                    if (tfname.equals("null"))
                    {
                        tfname = "";
                    }

                    // Rewritten on every record, so it ends with the last record's name; print
                    // passes it to get_la_attendance.
                    this.fullname = tfname + " " + tlname;

                    tgrade = String.valueOf(rs.getString("grgrade"));
                    if (tgrade == null)
                    {
                        tgrade = " ";
                    }

                    // Parsed from each record's grgrade. A grade that is not a whole number throws
                    // NumberFormatException out of this method, since only SQLException is caught.
                    this.intGrade = Integer.valueOf(tgrade);

                    tschyear = String.valueOf(rs.getString("grschyear"));
                    if (tschyear == null)
                    {
                        tschyear = " ";
                    }

                    tcorlocal = String.valueOf(rs.getString("grcorlocal"));
                    if (tcorlocal == null)
                    {
                        tcorlocal = " ";
                    }

                    tsection = String.valueOf(rs.getString("grsection"));
                    if (tsection == null)
                    {
                        tsection = " ";
                    }

                    tteacher = String.valueOf(rs.getString("grteacher"));
                    if (tteacher == null)
                    {
                        tteacher = " ";
                    }

                    trectype = String.valueOf(rs.getString("grrectype"));
                    if (trectype == null)
                    {
                        trectype = " ";
                    }

                    trecperiod = String.valueOf(rs.getString("grrecperiod"));
                    if (trecperiod == null)
                    {
                        trecperiod = " ";
                    }

                    ttotgp = String.valueOf(rs.getString("grtotgp"));
                    if (ttotgp == null)
                    {
                        ttotgp = " ";
                    }

                    // A missing, empty or null mark counts as F.
                    mark = String.valueOf(rs.getString("grmark"));
                    if ((mark == null) || (mark.equals("")) || (mark.equals("null")))
                    {
                        mark = "F";
                    }

                    // Longer marks keep only their first character, which is then upper-cased, so
                    // b+ becomes B.
                    if (mark.length() > 1)
                    {
                        mark = mark.substring(0, 1);
                    }
                    mark = mark.toUpperCase();


                    // Period is trimmed before the key test; course and section are compared as
                    // read.
                    period = String.valueOf(rs.getString("grperiod")).trim();

                    // Key change: course, period or section differs from the vector being filled,
                    // so that vector is finished before this record is stored. For example, a
                    // record for course ENG1 after records for ALG1 closes the ALG1 vector.
                    if ((!coursename.equals(tcorlocal.toString())) || (!periodname.equals(period.toString())) || (!sectionNumber.equals(tsection)))
                    {
                        // Only for district 2421: a course with no final mark in slot 12 gets a
                        // blank credit.
                        if (this.district.equals("2421"))
                        {
                            if (this.rowV.elementAt(12).toString().equals(" "))
                            {
                                gulfSwitch = true;
                            }

                        }

                        /*               print credit code here   */

                        displayType = get_displayType(this.year, this.district, this.school, tgrade);

                        // A course whose cocomm holds F or P has its credit shown even when the
                        // switches row says otherwise. tgrade here already belongs to the record
                        // that caused the key change, while the course code comes from the
                        // finished vector.
                        if (get_honors(this.district, tgrade, this.rowV.elementAt(4).toString().trim()).equals("Y"))
                        {
                            displayType = "Y";
                        }

                        // Credit comes from ga only when display is on and the district 2421 rule
                        // has not blocked it.
                        if (displayType.equals("Y") && (gulfSwitch == false))
                        {
                            // getCourseValues is called before getCUE, for the same grade and
                            // course.
                            ga.getCourseValues(tgrade, this.rowV.elementAt(4).toString().trim());
                            courseCredit = "";
                            try
                            {
                                // getCUE receives sectionNumber, which still holds the finished
                                // vector's section, because the key fields are updated only after
                                // the vector is stored.
                                courseCredit = ga.getCUE(sidno, tgrade, this.rowV.elementAt(4).toString().trim(), sectionNumber);

                            }
                            catch (NullPointerException npe)
                            {
                                // A NullPointerException from ga turns into a blank credit instead
                                // of ending the label.
                                courseCredit = " ";
                            }
                        }
                        else
                        {
                            // The blank credit also covers the case where display is off, and
                            // gulfSwitch is reset here.
                            courseCredit = " ";
                            gulfSwitch = false;
                        }

                        // A null result from getCUE becomes empty, so print's trim and Double
                        // parsing get a string.
                        if (courseCredit == null)
                        {
                            courseCredit = "";
                        }

                        // The credit goes into slot 9 of the finished vector just before it joins
                        // completeTableV.
                        this.rowV.setElementAt(courseCredit, 9);
                        this.rowV.ensureCapacity(14);
                        this.completeTableV.addElement(this.rowV);



                        // A fresh vector of 14 spaces for the new key, so no value from the
                        // previous course leaks into it.
                        this.rowV = new Vector();

                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");
                        this.rowV.addElement(" ");

                        // The key moves to the new record only now, after the old vector has been
                        // stored.
                        coursename = tcorlocal;
                        periodname = period;
                        sectionNumber = tsection;
                    }

                    // Every record rewrites the descriptive slots, so a group ends with the values
                    // of its last record.
                    this.rowV.setElementAt(tschool, 0);  //  grgrade is at position 2 below
                    this.rowV.setElementAt(tlname + " " + tfname, 1);

                    // Slot 13 holds the name in first-last order, while slot 1 holds last-first.
                    this.rowV.setElementAt(tfname + " " + tlname, 13);

                    // The grade in slot 2 and the year in slot 3 are what print later passes to
                    // get_la_attendance.
                    this.rowV.setElementAt(tgrade, 2);
                    this.rowV.setElementAt(tschyear, 3);

                    this.rowV.setElementAt(tcorlocal, 4);
                    this.rowV.setElementAt(tteacher, 5);


                    // Term records: recperiod 1 fills slots 6 and 10, and recperiod 2 fills slots
                    // 7 and 11. Other recperiod values are not stored.
                    if (trectype.equals("S"))
                    {
                        if (trecperiod.equals("1"))
                        {
                            {
                                this.rowV.setElementAt(ttotgp, 6);
                                this.rowV.setElementAt(mark, 10);
                            }
                        }

                        if (trecperiod.equals("2"))
                        {

                            {
                                this.rowV.setElementAt(ttotgp, 7);
                                this.rowV.setElementAt(mark, 11);
                            }
                        }
                    }

                    // The F record fills the final slots, 8 and 12.
                    if (trectype.equals("F"))
                    {
                        this.rowV.setElementAt(ttotgp, 8);
                        this.rowV.setElementAt(mark, 12);

                    }

                    // Slot 9 is reset to a space on every record; the real credit is written only
                    // when the vector is closed.
                    this.rowV.setElementAt(" ", 9);

                }


                // rs.last() is true whenever the query returned rows, which is already known here,
                // so the open vector is always closed after the loop.
                if (rs.last())
                {

                    /*               print last credit code here   */

                    if (this.district.equals("2421"))
                    {
                        // Same district 2421 test as inside the loop, applied to the last course.
                        if (this.rowV.elementAt(12).toString().equals(" "))
                        {
                            gulfSwitch = true;
                        }
                    }

                    // tgrade is the last record's grade here, which matches the open vector.
                    displayType = get_displayType(this.year, this.district, this.school, tgrade);

                    if (get_honors(this.district, tgrade, this.rowV.elementAt(4).toString().trim()).equals("Y"))
                    {
                        displayType = "Y";
                    }

                    if (displayType.equals("Y") && (gulfSwitch == false))
                    {

                        ga.getCourseValues(tgrade, this.rowV.elementAt(4).toString().trim());
                        courseCredit = "";
                        try
                        {

                            // This closing call passes tsection, the last record's section, which
                            // equals the open vector's key.
                            courseCredit = ga.getCUE(sidno, tgrade, this.rowV.elementAt(4).toString().trim(), tsection);

                        }
                        catch (NullPointerException npe)
                        {
                            courseCredit = " ";
                        }
                    }
                    else
                    {
                        courseCredit = " ";
                        gulfSwitch = false;
                    }

                    if (courseCredit == null)
                    {
                        courseCredit = "";
                    }

                    // Credit for the last course, stored in slot 9 as for the others.
                    this.rowV.setElementAt(courseCredit, 9);


                    this.rowV.ensureCapacity(14);
                    // Without this append, the student's last course would never be printed.
                    this.completeTableV.addElement(this.rowV);
                }
            }
        }
        catch (SQLException sqle)
        {
            // On a query failure, completeTableV keeps only the vectors closed so far.
            System.out.println("create label data " + sqle);
        }
    }

    /**
     * Works out credit earned for one course from its S1, S2 and final marks. It needs district,
     * school and sidIndex already set, and intGrade from create_label_data. The result is the
     * course credit, half of it, 0.0, an empty string for grades below 9, or an empty string when
     * no rule matches.
     */
    public String determine_credit_earned(String CourseName, String Sem1, String Sem2, String Fin)
    {
        String coursename = CourseName;

        String sem1 = Sem1;
        sem1 = sem1.toUpperCase();

        String sem2 = Sem2;
        sem2 = sem2.toUpperCase();

        // Starts at 0.0, so a failed courses query leaves a zero credit.
        Double credit = Double.valueOf("0.0");

        String value = "";
        String partialcredit = "";
        String dispfin = "";
        String fin = Fin;
        String sql = "";
        fin = fin.toUpperCase();
        // The grade from table column 1 goes into the SQL, while the grade 9 rule below reads
        // intGrade from the grades records.
        String grade = this.jTable1.getValueAt(this.sidIndex, 1).toString().trim();
        Integer.valueOf(grade); // throws if the table grade is not numeric

//      start switches determination
        sql = "select swrcpartialcredit, swrcdispfin from switches where swdistrict ='" + this.district + "' and swschool ='" + this.school + "' and swyear ='0203' and to_number(swrcgdfrom,'00') <='" + grade + "' and to_number(swrcgdthru,'00') >='" + grade + "' and swrcdispfin is not null";
        // partialcredit and dispfin come from the first switches row whose grade range holds this
        // grade. If the query fails, both stay empty and the partial-credit and dispfin rules
        // below do nothing.
        try
        {
            ResultSet rs = dLink.executeQuery(sql,false);
            rs.first();
            // A null column becomes the text null, which matches none of Y, N or S.
            partialcredit = String.valueOf(rs.getString("swrcpartialcredit")).trim();

            dispfin = String.valueOf(rs.getString("swrcdispfin")).trim();

            rs.close();
        }
        catch (SQLException sqle)
        {
            System.out.println("partialcredit " + sqle);
        }
//      end switches determination


        if (this.intGrade.intValue() >= 9)
        {
            // From grade 9 up, credit is looked up by course code alone. Below grade 9, cogdfrom
            // must also equal the table grade.
            sql = "select cocredit from courses where codistrict ='" + this.district + "' and coschool ='" + this.school + "' and cocorlocal ='" + coursename + "'";
        }


        if (this.intGrade.intValue() < 9)
        {
            sql = "select cocredit from courses where codistrict ='" + this.district + "' and coschool ='" + this.school + "' and cocorlocal ='" + coursename + "' and to_number(cogdfrom,'00') ='" + grade + "'";
        }
        try
        {
            ResultSet rs = dLink.executeQuery(sql,false);
            rs.first();

            // cocredit text such as 1.0 is parsed into the course's full credit.
            credit = Double.valueOf(rs.getString("cocredit"));
            if (credit.equals(null) || credit.equals(""))
            {
                credit = Double.valueOf("0.0");
            }

            rs.close();

        }
        catch (SQLException sqle)
        {
            System.out.println("determine credit earned " + sqle);
        }

        // Without chkFinals, three rule sets run in order: partial credit Y, partial credit N,
        // then dispfin S. A later matching set overwrites the value of an earlier one.
        if (!this.chkFinals)
        {

            // Passing means A, B, C or D throughout this method, and failing means F, I, O or U.
            if (partialcredit.equals("Y"))
            {
                // Partial credit Y: a passing final earns full credit. Otherwise a passing S2
                // earns full credit with a passing S1 and half credit without one. With credit
                // 1.0, S1 F and S2 B, the value is 0.5.
                if (fin.equals("A") || fin.equals("B") || fin.equals("C") || fin.equals("D"))
                {
                    value = String.valueOf(credit);
                }
                else if ((sem2.equals("A")) || (sem2.equals("B")) || (sem2.equals("C")) || (sem2.equals("D")))
                {
                    if ((sem1.equals("A")) || (sem1.equals("B")) || (sem1.equals("C")) || (sem1.equals("D")))
                    {
                        value = String.valueOf(credit);
                    }
                    else
                    {
                        // Half credit is computed in double arithmetic, so 1.0 gives the text 0.5.
                        value = String.valueOf(credit / 2);
                    }

                    if ((sem2.equals("F")) || (sem2.equals("I")) || (sem2.equals("O")) || (sem2.equals("U") || sem2 == null))
                    {
                        if ((sem1.equals("F")) || (sem1.equals("I")) || (sem1.equals("O")) || (sem1.equals("U")) || sem1 == null)
                        {
                            value = "0.0";
                        }
                        else
                        {
                            value = String.valueOf(credit / 2);
                        }
                    }
                }
            }

            // Partial credit N checks the final first.
            if (partialcredit.equals("N"))
            {
                // A failing final earns 0.0. Only a final that is exactly one space falls back to
                // the term marks.
                if (fin.equals("F") || fin.equals("I") || fin.equals("O") || fin.equals("U"))
                {
                    value = "0.0";
                }
                else if (fin.equals(" "))
                {
                    // A passing S2 earns full or half credit depending on S1, as in the Y rules.
                    if ((sem2.equals("A")) || (sem2.equals("B")) || (sem2.equals("C")) || (sem2.equals("D")))
                    {
                        if ((sem1.equals("A")) || (sem1.equals("B")) || (sem1.equals("C")) || (sem1.equals("D")))
                        {
                            value = String.valueOf(credit);
                        }
                        else
                        {
                            value = String.valueOf(credit / 2);
                        }
                    }

                    // A failing S1 then gives 0.0 when S2 also failed, and half credit otherwise.
                    if ((sem1.equals("F")) || (sem1.equals("I")) || (sem1.equals("O")) || (sem1.equals("U")) || sem1 == null)
                    {
                        if ((sem2.equals("F")) || (sem2.equals("I")) || (sem2.equals("O")) || (sem2.equals("U")) || sem2 == null)
                        {
                            value = "0.0";
                        }
                        else
                        {
                            value = String.valueOf(credit / 2);
                        }
                    }
                }
            }

            // dispfin S ignores the final. Both terms passing give full credit, and only S1
            // passing gives half. Both failing give 0.0, and a failing S1 with a non-failing S2
            // gives half. With credit 1.0, S1 A and S2 U, the value is 0.5.
            if (dispfin.equals("S"))
            {

                if ((sem1.equals("A")) || (sem1.equals("B")) || (sem1.equals("C")) || (sem1.equals("D")))
                {
                    if ((sem2.equals("A")) || (sem2.equals("B")) || (sem2.equals("C")) || (sem2.equals("D")))
                    {
                        value = String.valueOf(credit);
                    }
                    else
                    {
                        value = String.valueOf(credit / 2);
                    }
                }

                // Covers the case where S1 failed; it runs after the passing-S1 test, so exactly
                // one of the two applies for a failing or passing S1.
                if ((sem1.equals("F")) || (sem1.equals("I")) || (sem1.equals("O")) || (sem1.equals("U")) || sem1 == null)
                {
                    if ((sem2.equals("F")) || (sem2.equals("I")) || (sem2.equals("O")) || (sem2.equals("U")) || sem2 == null)
                    {
                        value = "0.0";
                    }
                    else
                    {
                        value = String.valueOf(credit / 2);
                    }
                }
            }
        } // end if not chkFinals

        // With chkFinals, only the final counts: A to D earn the full credit, and anything else
        // earns 0.0.
        if (this.chkFinals)
        {
            if ((fin.equals("A")) || (fin.equals("B")) || (fin.equals("C")) || (fin.equals("D")))
            {
                value = String.valueOf(credit);
            }
            else
            {
                value = "0.0";  // value is 0.0  if final is less than a,b,c,d
            }
        }


        // Below grade 9 the credit is always blank, whatever the rules above produced.
        if (this.intGrade.intValue() < 9)
        {
            value = "";
        }

        return value;
    }

    /**
     * Reads the term range for this row's school and stores it in startdate and enddate as
     * mm/dd/yyyy text. It returns, as text, how many days it counts walking back from the end to
     * the start.
     */
    public String determine_instructional_days()
    {
        String value = "";
        // Uses the type 10 calendar row for this school.
        String sql = "select clstart, clend from calendar where clyear ='" + this.year + "' and cldistrict ='" + this.district + "' and clschool ='" + this.school + "' and cltype ='10'";

        try
        {
            ResultSet rs = dLink.executeQuery(sql,false);
            // When the school has no such row, the row for school 700 of the same district is used
            // instead.
            if (rs.first())
            {
                rs.first();

                this.startdate = String.valueOf(rs.getString("clstart")).trim();

                this.enddate = String.valueOf(rs.getString("clend")).trim();
                rs.close();
            }
            else
            {
                // Fallback query for school 700. If it finds nothing as well, the dates keep
                // whatever they held before.
                sql = "select clstart, clend from calendar where clyear ='" + this.year + "' and cldistrict ='" + this.district + "' and clschool ='700' and cltype ='10'";
                try
                {
                    ResultSet rs2 = dLink.executeQuery(sql,false);
                    rs2.first();

                    this.startdate = String.valueOf(rs2.getString("clstart")).trim();
                    this.enddate = String.valueOf(rs2.getString("clend")).trim();
                    rs2.close();

                }
                catch (SQLException sqle)
                {
                    System.out.println("determine2ndInstr " + sqle);
                }

            }
        }
        catch (SQLException sqle)
        {
            System.out.println("determine_instructional_days " + sqle);
        }

        // Each date is read as yyyy-mm-dd text and rearranged as mm/dd/yyyy, the form new
        // Date(String) parses. This needs at least ten characters in each date.
        this.startdate = this.startdate.substring(5, 7) + "/" + this.startdate.substring(8, 10) + "/" + this.startdate.substring(0, 4);
        this.enddate = this.enddate.substring(5, 7) + "/" + this.enddate.substring(8, 10) + "/" + this.enddate.substring(0, 4);

        // Date(String) is deprecated but parses this text as local midnight.
        Date sdate = new Date(this.startdate);

        Date edate = new Date(this.enddate);
        long stime = sdate.getTime();



        long etime = edate.getTime();

        // One day in milliseconds. It fits in an int, and the subtraction from testtime is done in
        // long.
        int oneday = 86400000;
        int days = 0;
        // The walk starts at the end date itself.
        long testtime = etime;


        // Walks back from the end date. Each pass subtracts a day until checkDay returns 0 or
        // less, then counts one day; the walk stops once the pointer falls before the start. If
        // every day checks as 0 and the end is two days after the start, days becomes 3: end-1,
        // end-2 and end-3 are each counted.
        while (testtime >= stime)
        {
            for (int check = 1; check > 0;)
            {
                testtime -= oneday;
                Date tdate = new Date(testtime);

                // A new GetInstructionalDay is created for every probe, and the check uses this
                // row's school, district and year.
                GetInstructionalDay gid = new GetInstructionalDay();
                check = gid.checkDay(tdate, this.school, this.district, this.year);
            }
            days += 1;
        }

        // The count is returned as digits, for example 178, and printed after Ins.
        value = String.valueOf(days).trim();

        return value;
    }

    /**
     * Returns the name of the first sponsor row for the school and district. An SQLException
     * leaves it as an empty string.
     */
    public String grab_schoolname(String district, String School)
    {
        String schoolName = "";
        // distinct collapses repeated sponsor rows that carry the same name.
        String sql =
                "select distinct spname from sponsor " +
                "where spschool ='" + School + "' and spdistrict = '" + district + "'";
        try
        {
           ResultSet results = dLink.executeQuery(sql, false);

            // Only the first row is read, even if a school has several different names.
            results.first();
            schoolName = results.getString("spname");

            results.close();
        }
        catch (SQLException sqle)
        {
            System.err.println(sqle);
        }
        return schoolName;
    }

    /**
     * Counts the days this student was away for the whole school day within the term. A record
     * counts when both check-in and check-out are at or before the day's begin time and its atcoe
     * code is not P. It returns the count as text, and 0 when nothing matches or the queries fail.
     */
    public String get_attendance(String DISTRICT, String SCHOOL, String YEAR, String SIDNO)
    {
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

        // Holds the position of the colon in the begin time, or -1 when there is none.
        int separator = -1;

        // Same term lookup as determine_instructional_days, with fallback to school 700, but the
        // dates stay as stored text.
        String sql = "select clstart, clend from calendar where cldistrict ='" + district + "' and clschool ='" + school + "' and clyear ='" + year + "' and cltype ='10'";
        try
        {
            ResultSet rs = dLink.executeQuery(sql,false);
            if (rs.first())
            {
                begindate = (rs.getString("clstart") != null) ? rs.getString("clstart").trim() : "";

                enddate = (rs.getString("clend") != null) ? rs.getString("clend").trim() : "";

                rs.close();

            }
            else
            {
                // If neither calendar row exists, both dates are empty, and the text comparison in
                // the attendance query then matches only records whose date equals the empty text.
                sql = "select clstart, clend from calendar where cldistrict ='" + district + "' and clschool ='700' and clyear ='" + year + "' and cltype ='10'";
                try
                {
                    ResultSet rs2 = dLink.executeQuery(sql,false);
                    if (rs2.first())
                    {
                        begindate = (rs2.getString("clstart") != null) ? rs2.getString("clstart").trim() : "";

                        enddate = (rs2.getString("clend") != null) ? rs2.getString("clend").trim() : "";
                        rs2.close();

                    }
                    else
                    {
                        begindate = "";
                        enddate = "";
                    }
                }
                catch (SQLException sqle)
                {
                    System.out.println("startdate enddate from calendar " + sqle);
                }

            }
        }
        catch (SQLException sqle)
        {
            System.out.println("startdate enddate from calendar " + sqle);
        }


        // A begin time such as 08:30 loses its colon and is read as the number 830. A missing
        // value means 08:00. Unreadable text, no row or a query error all fall back to 800.
        sql = "select cldaybeginstime from calendar where cldistrict ='" + district + "' and clschool ='" + school + "' and clyear ='" + year + "' and cltype ='10'";
        try
        {
            ResultSet rs = dLink.executeQuery(sql,false);
            if (rs.first())
            {
                // A null begin time is replaced before the colon is removed, so it becomes 0800 as
                // well.
                beginTime = (rs.getString("cldaybeginstime") != null) ? rs.getString("cldaybeginstime").trim() : "08:00";


                // Only the first colon is removed, which is enough for hh:mm text.
                separator = beginTime.indexOf(":");
                if (separator > -1)
                {
                    beginTime = beginTime.substring(0, separator) + beginTime.substring(separator + 1, beginTime.length());
                }
                rs.close();

                try
                {
                    // Integer.valueOf accepts leading zeros, so 0830 becomes 830.
                    intBeginTime = Integer.valueOf(beginTime);
                }
                catch (NumberFormatException nfe)
                {
                    beginTime = "0800";
                    intBeginTime = Integer.valueOf(beginTime);
                }

            }
            else
            {
                beginTime = "0800";
                intBeginTime = Integer.valueOf(beginTime);
            }
        }
        catch (SQLException sqle)
        {
            System.out.println("begintime from calendar " + sqle);
            beginTime = "0800";
            intBeginTime = Integer.valueOf(beginTime);
        }



        // Record dates are compared as text with the term's start and end, both inclusive.
        sql = "select atcihr, atcimin, atcohr, atcomin, atcoe from attendance where atdistrict ='" + district + "' and atschool ='" + school + "' and atrecdate >='" + begindate + "'" +
                " and atrecdate <='" + enddate + "' and atsidno ='" + sidno + "'";


        try
        {
            ResultSet rs = dLink.executeQuery(sql,false);
            // Every matching record is tested separately, so several records on one day could each
            // count.
            while (rs.next())
            {


                // Hour and minute texts are joined, not added: 07 and 45 give 745, which compares
                // with begin times like 800 as hhmm. A missing part counts as 00.
                chkinHr = (rs.getString("atcihr") != null) ? rs.getString("atcihr").trim() : "00";

                chkinMin = (rs.getString("atcimin") != null) ? rs.getString("atcimin").trim() : "00";


                // The joined hhmm text is parsed below; unreadable text becomes 0.
                chkinHr = chkinHr + chkinMin;


                try
                {
                    chkinTime = Integer.valueOf(chkinHr);
                }
                catch (NumberFormatException nfe)
                {
                    chkinHr = "0000";
                    chkinTime = Integer.valueOf(chkinHr);

                }

                // Check-out time is built the same way.
                chkoutHr = (rs.getString("atcohr") != null) ? rs.getString("atcohr").trim() : "00";


                chkoutMin = (rs.getString("atcomin") != null) ? rs.getString("atcomin").trim() : "00";


                chkoutHr = chkoutHr + chkoutMin;

                try
                {
                    chkoutTime = Integer.valueOf(chkoutHr);
                }
                catch (NumberFormatException nfe)
                {
                    chkoutHr = "0000";
                    chkoutTime = Integer.valueOf(chkoutHr);

                }

                // A missing atcoe code counts as not P, so such a record can count as an absence.
                abCode = (rs.getString("atcoe") != null) ? rs.getString("atcoe").trim() : "";


                // Check-out at or before the begin time as well means no time spent in school that
                // day. For begin 800, a record with 00:00 in and out and code A counts, and one
                // with code P does not.
                if ((chkinTime.intValue() <= intBeginTime.intValue()) && (chkoutTime.intValue() <= intBeginTime.intValue()))
                {
                    if (!abCode.equals("P"))
                    {
                        counter += 1;
                    }
                }
            }
        }
        catch (SQLException sqle)
        {
            System.out.println("attendance " + sqle);
        }


        // The count as digits for the days line.
        value = String.valueOf(counter);

        return value;
    }

    /**
     * Builds an AtPopupGrayBox for the student and term, then takes the first row of
     * AtPopupGrayBox.atRptRowDataV as this student's attendance figures.
     */
    public void get_la_attendance(String FULLNAME, String SIDNO, String GRADE, String YEAR, String STARTDATE, String ENDDATE, String DISTRICT, String SCHOOL)
    {
        String fullname = FULLNAME;
        String sidno = SIDNO;
        String grade = GRADE;
        String year = YEAR;
        String startdate = STARTDATE;
        String enddate = ENDDATE;
        String district = DISTRICT;
        String school = SCHOOL;


        // The box is constructed before the static list is read, so the row read is whatever that
        // list holds once construction finishes.
        this.myAttendanceBox = new AtPopupGrayBox(fullname, sidno, grade, year, startdate, enddate, null, false, true, this.master, district, school);

        // Starts empty so the fallback below has somewhere to add its entries.
        this.myAttendanceBoxVector = new Vector();
        try
        {
            // Any failure, such as an empty list, falls back to ten empty strings, so print's
            // reads of entries 2 to 9 still succeed.
            this.myAttendanceBoxVector = (Vector) AtPopupGrayBox.atRptRowDataV.get(0);
        }
        catch (Exception e)
        {

            // Ten entries, indices 0 to 9, cover every index print reads.
            this.myAttendanceBoxVector.addElement("");
            this.myAttendanceBoxVector.addElement("");
            this.myAttendanceBoxVector.addElement("");
            this.myAttendanceBoxVector.addElement("");
            this.myAttendanceBoxVector.addElement("");
            this.myAttendanceBoxVector.addElement("");
            this.myAttendanceBoxVector.addElement("");
            this.myAttendanceBoxVector.addElement("");
            this.myAttendanceBoxVector.addElement("");
            this.myAttendanceBoxVector.addElement("");

        }

    }

    /**
     * Sets msSwitch from the district's systate in sysfile. MS gives true, while LA or a null
     * state gives false. Any other state, or a query error, leaves msSwitch unchanged.
     */
    public void determine_state(String DISTRICT)
    {
        String district = DISTRICT;
        String state = "";
        String sql = "";

        // distinct returns one row per state value, and only the first row is read.
        sql = "select distinct systate from sysfile where sydistrict ='" + district + "'";

        try
        {
            ResultSet rs = dLink.executeQuery(sql,false);
            rs.first();
            state = String.valueOf(rs.getString("systate")).trim();

            // A null state is treated as LA, which selects the attendance-table layout.
            if (state.equals("null"))
            {
                state = "LA";
            }
            rs.close();

        }
        catch (SQLException sqle)
        {
            System.out.println("determine_state " + sqle);
        }

        // MS selects the absence count on the days line.
        if (state.equals("MS"))
        {
            this.msSwitch = true;
        }



        // LA selects the attendance table under the courses.
        if (state.equals("LA"))
        {
            this.msSwitch = false;
        }
    }


    /**
     * Decides the promotion text stored in fcode for one student. The swrcshowpromoted flag of the
     * last matching type 04 switches row turns on promoted text with B or P, retained text with B
     * or N, and both with B.
     */
    public void get_sblc(String DISTRICT, String SCHOOL, String YEAR, String SIDNO)
    {
        String district = DISTRICT;
        String school = SCHOOL;
        String year = YEAR;
        String sidno = SIDNO;
        boolean promoted = false;
        boolean retained = false;

        String pValue = "";


        // Java constructed SQL string
        String Mysql =
                "select swrcshowpromoted" +
                " from switches" +
                " where swdistrict ='" + district + "' and swschool ='" + school + "'";

        // The switches row is picked by district, school, year and record type 04.
        Mysql = Mysql + " and swyear ='" + year + "' and swrectype ='04'";

        try
        {
            ResultSet myRs = dLink.executeQuery(Mysql, false);
            // With no switches row, both flags stay off and fcode ends empty.
            if (myRs.first())
            {
                // When several rows match, only the last one counts.
                myRs.last();

                // A null flag becomes empty text, which turns on neither kind of text.
                pValue = String.valueOf(myRs.getString("swrcshowpromoted")).trim();

                if (pValue.equals("null"))
                {
                    pValue = "";
                }

                // B turns on both flags, so a student can show either kind of text.
                if (pValue.equals("B") || pValue.equals("P"))
                {
                    promoted = true;
                }

                // N turns on retained text only.
                if (pValue.equals("B") || pValue.equals("N"))
                {
                    retained = true;
                }

                myRs.close();
            }
            else
            {
                myRs.close();
            }
        }
        catch (SQLException sqle)
        {
            System.out.println("Error on switches sql on get_sblc " + sqle);
        }

        // check if promoted or retained is switched for reportcrad, if not do not print verbiage

        if (!promoted & !retained)
        {
            // With both kinds of text off, fcode is empty and the student record is never read.
            this.fcode = "";
        }
        else
        {
            // Reads student rows with no stldate, or one on or after AsOfDate, and uses the
            // stfcode of the last row.
            String sql = "select stfcode from stu0001 where stdistrict ='" + district + "' and stschool ='" + school + "' and styear ='" + year + "' and stsidno ='" + sidno + "' and (stldate is null or stldate >='" + this.AsOfDate + "')";
            this.fcode = "";

            try
            {
                ResultSet rs = dLink.executeQuery(sql,false);
                // A failure here, including an empty result, is caught and leaves fcode empty.
                rs.last();


                // A null stfcode becomes empty, which leads to the promoted default below.
                this.fcode = (rs.getString("stfcode") != null) ? rs.getString("stfcode").trim() : "";

            }
            catch (SQLException sqle)
            {
                System.out.println("get_sblc " + sqle);
            }

            // An empty code becomes the text Promoted with three leading spaces when promoted text
            // is on.
            if (this.fcode.isEmpty() && promoted)
                this.fcode = "   Promoted";
            else if(!this.fcode.isEmpty()){
                // A non-empty code is replaced by the text of the first fail_code entry that
                // starts with it, minus the entry's first two characters. Code X with entry X Text
                // gives Text. If no entry matches, the raw code stays.
                Vector codes = manualLoader.getVector("fail_code");
                for (int i = 0; i < codes.size(); i++)
                {
                    String comm = codes.elementAt(i).toString();

                    // indexOf equal to 0 means the entry starts with the code.
                    if (comm.indexOf(this.fcode) == 0)
                    {
                        // Dropping two characters fits a one-character code followed by one
                        // separator character.
                        comm = comm.substring(2, comm.length());
                        this.fcode = comm;
                        break;
                    }
                }
            }

            // Text that mentions promoted, in any letter case, is blanked when promoted text is
            // off.
            if (!promoted & this.fcode.toLowerCase().indexOf("promoted") > -1)
            {
                this.fcode = "";
            }

            // Text that mentions retained is blanked the same way when retained text is off.
            if (!retained & this.fcode.toLowerCase().indexOf("retained") > -1)
            {
                this.fcode = "";
            }

            // At most 27 characters fit on the label line, so longer text is cut.
            if (this.fcode.length() > 27)
            {
                this.fcode = this.fcode.substring(0, 27);
            }

            // Every result is also written to standard output.
            System.out.println("fcode:"+this.fcode);
            
        }
        
    }
    
    
    /**
     * Returns Y when the cocomm text of the course contains F or P, and N otherwise. The course
     * row must match this grade and either this district or no district. Only the first matching
     * row is read, and a query error gives N.
     */
    public String get_honors(String district, String grade, String course)
    {
        String value = "N";
        String sql = "";
        String honors = "";

        // The grade is matched against cogdfrom only, so a course row counts only for its starting
        // grade.
        sql = "select cocomm from courses where (codistrict='" + district + "' or codistrict is null or codistrict='') and to_number(cogdfrom,'00') ='" + grade + "'";
        // The course code is matched exactly, with no trimming here; callers pass the trimmed slot
        // 4 value.
        sql += " and cocorlocal ='" + course + "'";

        try
        {
            ResultSet rs = this.dLink.executeQuery(sql,false);
            // With no matching row, honors stays empty and the result is N.
            if (rs.first())
            {
                honors = String.valueOf(rs.getString("cocomm")).trim();

                if (honors.equals("null"))
                {
                    honors = "";
                }
            }
            rs.close();
        }
        catch (SQLException sqle)
        {
            System.out.println("error at get_honors " + sqle);
        }
        // Either letter anywhere in cocomm is enough, so a value such as FP also gives Y.
        if (honors.indexOf("F") > -1)
        {
            value = "Y";
        }
        if (honors.indexOf("P") > -1)
        {
            value = "Y";
        }

        // create_label_data treats Y as a reason to show credit regardless of get_displayType.
        return value;
    }


    /**
     * Reads swrcdisplaycredit from the switches row whose grade range holds this grade. It returns
     * Y when there is no row, when the value is null or when the query fails, and otherwise the
     * stored text. Anything other than Y hides credit in create_label_data unless get_honors gives
     * Y.
     */
    public String get_displayType(String CurYear, String CurDistrict, String CurSchool, String CurGrade)
    {
        String value = "Y";
        String sql = "";

        // The grade range test below converts swrcgdfrom and swrcgdthru to numbers on the database
        // side.
        sql = "select swrcdisplaycredit from switches where swyear ='" + CurYear + "'";
        // The grade is placed inside quotes and compared with the numeric range, so the database
        // converts it.
        sql += " and swdistrict ='" + CurDistrict + "' and swschool ='" + CurSchool + "' and to_number(swrcgdfrom,'00') <='";
        sql += CurGrade + "' and to_number(swrcgdthru,'00') >='" + CurGrade + "'";

        try
        {
            ResultSet rs = this.dLink.executeQuery(sql,false);
            // Only the first matching row is read when ranges overlap.
            if (rs.first())
            {
                value = String.valueOf(rs.getString("swrcdisplaycredit")).trim();

                // A null setting counts as Y, so credit is shown by default.
                if (value.equals("null"))
                {
                    value = "Y";
                }
                rs.close();
            }
            else{
                rs.close();
            }
        }
        catch (SQLException sqle)
        {
            System.out.println("error at get_displayType " + sqle);
        }

        // The result is compared with Y in create_label_data, so any other value, such as N, hides
        // credit.
        return value;
    }
    
}
