/*
 * Builds and prints end-of-year grade labels for rows of a Swing table. Creating the object starts
 * a print job at once, and print lays out six label slots per sheet, walking table rows from a
 * start index. For each student, create_label_data turns grades or transcript records into one
 * positional row per course and period. get_demographics, get_codes and get_dates fill shared
 * fields, and get_gpa and an attendance box supply the remaining numbers. Most helpers pass
 * results through instance fields rather than return values, so they depend on the order print
 * calls them in. Database lookups mostly turn a missing value into a blank or a default.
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

/*
 * Prints end-of-year grade report labels, up to six students per page
 * (two columns, three rows).
 */
public class grPrintEOY5264Iberia implements Printable {

    /**
     * Source of every student handled here, read by column position: 1 is the grade, 3 the student
     * number, 4 is passed as the last argument of get_gpa, 6 the district, 7 the school and 8 the
     * year. print and several helpers read the row named by sidIndex directly. The row order must
     * stay fixed while a job runs, or a slot can mix data from two students.
     */
    private JTable jTable1;
    /**
     * Row of jTable1 for the label being built. print sets it to passStart and raises it once per
     * slot. create_label_data and determine_credit_earned read it directly instead of taking it as
     * an argument, so it must already point at the current student before either runs.
     */
    private int sidIndex;
    /**
     * Scratch course row shared by two methods. create_label_data fills it before appending it to
     * completeTableV. print points it at rows of completeTableV to read them. Its value between
     * calls has no meaning of its own; it is whatever row was handled last.
     */
    private Vector rowV;
    /**
     * Course rows for the label being drawn, read by position. Each row is a Vector of at least 35
     * elements. The first row also supplies the school lookup key at 0 and the Grade at 2.
     */
    private Vector completeTableV;
    /**
     * Raised at the end of every call for page 0, whether or not that call drew, and never reset.
     * After the first call it can no longer equal the page index 0, so it only tells the first
     * call apart from later ones.
     */
    private int pageIndex = 0;
    /**
     * jTable1 row every drawing pass starts from: the constructor's startIndex.
     */
    private int passStart;
    /**
     * Drawing switch for the current call. The page gate clears it, and it is set back to true
     * just before print returns, so it is true on entry to every call.
     */
    private boolean caniprint = true;
    /**
     * district, school and year are set by create_label_data from table columns 6, 7 and 8 of the
     * current row. determine_credit_earned and determine_instructional_days build their SQL from
     * these fields rather than from parameters, so they see whichever student create_label_data
     * handled last.
     */
    private String district;
    private String school;
    private String year;
    private String startdate;
    /**
     * Shared by two writers. get_dates stores the raw calendar end, which print draws in each
     * header and passes to AtPopupGrayBox. determine_instructional_days overwrites it with
     * month/day/year text.
     */
    private String enddate;
    private Master master;
    private AtPopupGrayBox myAttendanceBox;
    private Vector myAttendanceBoxVector;
    private String fullname;
    /**
     * Starts true. determine_state sets it false for an LA district and true for an MS district.
     * It keeps its previous value for any other state text or when the lookup fails.
     */
    private boolean msSwitch = true;
    /**
     * Set by create_label_data from each record's grade as records are read. In the transcript
     * path a non-numeric grade sets it to null instead.
     */
    private Integer intGrade;
    /**
     * When true, determine_credit_earned ignores the partialcredit switch. It then returns final
     * credit whenever a final mark is present, and the semester sum otherwise.
     */
    private boolean chkFinals;
    /**
     * Chooses how print fills the mark columns. "Alphas" shows letters, "Numeric" shows points
     * unless the letter sorts after F, and "Both" joins letter and points. Matching is exact and
     * case-sensitive. Any other value leaves the mark strings at their empty starting values on
     * every course line.
     */
    private String post;
    /**
     * Filled by get_codes from a stu0001 row. Of the five, print draws only myHomeroom, on the
     * header's HmRm line, cut to six characters. They are not cleared before each lookup, so a
     * failed lookup leaves the previous student's values in place.
     */
    private String myEcode;
    private String myEdate;
    private String myLcode;
    private String myLdate;
    private String myHomeroom;
    /**
     * Written by get_dates. It is the start shown in each label header and the start passed to
     * AtPopupGrayBox. It is a single space when the calendar start is null.
     */
    private String begindate;
    /**
     * birthDate through sthomeroom are reset to "" by get_demographics on every call, then filled
     * from the student's stu0001 row. When no row is found they stay "", except fcode, which is
     * replaced by "   Promoted" because it is empty.
     */
    private String birthDate;
    private String phone;
    private String motherName;
    private String fatherName;
    private String gender;
    private String ethnic;
    private String address;
    private String city;
    private String state;
    private String zip;
    private String ssn;
    private String fcode;
    private String edate;
    private String ldate;
    private String aytd;
    private String sthomeroom;
    /**
     * Attendance box built anew in each summary block. Its data is read through atRptRowDataV,
     * which get_la_attendance reaches through the class name, so it is a static member. Every read
     * therefore sees what the most recent box left there, not a copy owned by this instance.
     */
    private AtPopupGrayBox myGrayBox;
    /**
     * First row of the attendance box data, or ten blank strings when there is none. print reads
     * positions 0 and 2 through 9 of it.
     */
    private Vector myGrayBoxVector;
    /**
     * When true, every label adds a summary block below its course grid. The block holds the SBLC
     * code line, enrolment dates, a 13-character homeroom and one attendance line from
     * AtPopupGrayBox.
     */
    private boolean summary;
    /**
     * null makes create_label_data read the grades table for the year in table column 8. Any other
     * value makes it read transcpt rows for that school year and school. Only the eight-argument
     * constructor sets it.
     */
    private String myGrdYear = null;
    /**
     * Four-decimal pattern applied by get_gpa after its half-up adjustment, before the result is
     * cut to three decimals.
     */
    private DecimalFormat dFormat = new DecimalFormat("0.0000");
    /**
     * When true, get_demographics only finds students whose stold is not Y and whose stlcode is
     * null or blank. The six-argument constructor leaves it false.
     */
    private boolean stuActiveOnly;
    /**
     * Every query in this class goes through it. Both constructors create it from master before
     * calling job.print(), because the print callback issues SQL on its first drawing call.
     */
    private DataLink dLink;
    /**
     * Supplies the "fail_code" list that get_demographics searches to replace a fail code with its
     * description.
     */
    private manReader manualLoader = new manReader();

    /**
     * Stores the options and prints at once: setPrintable then print on a job with the default
     * page format and no dialog. Constructing the object is what sends the sheet. startIndex
     * becomes passStart, the first table row on the sheet. finals, Post, SUMMARY, GradeYear and
     * activeOnly become chkFinals, post, summary, myGrdYear and stuActiveOnly. A printing failure
     * only prints a stack trace, and the constructor still returns normally.
     */
    public grPrintEOY5264Iberia(JTable table, int startIndex, Master m, boolean finals, String Post, boolean SUMMARY, String GradeYear, boolean activeOnly) {
        this.jTable1 = table;
        this.passStart = startIndex;
        this.master = m;
        this.chkFinals = finals;
        this.post = Post;
        this.summary = SUMMARY;
        this.myGrdYear = GradeYear;
        this.stuActiveOnly = activeOnly;
        // Must come before job.print(), since print and the helpers it calls use dLink for every
        // lookup.
        this.dLink = new DataLink(master);

        // getPrinterJob returns a job for the default print service. Because printDialog is never
        // called, the sheet goes there without asking the user.
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        try {
            job.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as the eight-argument constructor, but myGrdYear stays null and stuActiveOnly
     * stays false. Labels therefore always come from the grades table, and students are found
     * whatever their stold and stlcode values.
     */
    public grPrintEOY5264Iberia(JTable table, int startIndex, Master m, boolean finals, String Post, boolean SUMMARY) {
        this.jTable1 = table;
        this.passStart = startIndex;
        this.master = m;
        this.chkFinals = finals;
        this.post = Post;
        this.summary = SUMMARY;
        this.dLink = new DataLink(master);

        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        try {
            job.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws up to six labels on one sheet in fixed slots: left column at x 25 and right column at
     * x 320, with rows beginning at y 50, 290 and 530 points. Each slot takes the table row after
     * the previous slot's. A slot first rebuilds course rows and student fields, then draws the
     * header, the course grid and the credit total, plus the summary block when summary is set. A
     * slot whose row is past the end of the table is skipped, and so are all later slots, because
     * sidIndex only grows.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        int rowShaded = 0;
        int bookMark = 0;
        Color grayFG = new Color(204, 255, 204);
        Color grayBG = new Color(230, 255, 232);
        Color darkerCol = new Color(212, 208, 200);

        // Only page index 0 is reported as existing, so each job prints one sheet. That sheet
        // holds at most six rows of jTable1, starting at passStart, the constructor's startIndex.
        if (pi > 0) {
            return Printable.NO_SUCH_PAGE;
        }
        // pageIndex counts calls to print, not pages. It starts at 0, so the first call for page 0
        // matches here and draws nothing. The reset at the end of the method then re-enables
        // drawing and raises pageIndex to 1, so the next call for page 0 is the one that draws.
        // Java printing may call print several times for the same page. Every drawing pass
        // advances sidIndex by six, but each pass first returns it to passStart, the constructor's
        // startIndex, so every further call for page 0 draws the same six rows. Any change to
        // this gate changes which rows appear on the sheet.
        if (pageIndex == pi) {
            caniprint = false;
        }
        if (caniprint) {
            Graphics2D g2 = (Graphics2D) g;
            this.sidIndex = passStart;
            // 612 by 792 points is a US Letter sheet at 72 points per inch. The imageable area in
            // pf is not consulted, so every slot position below is an absolute page coordinate.
            g2.setClip(0, 0, 612, 792);

            Color black = Color.black;
            g2.setPaint(black);
            Font thisFont = new Font("Arial", Font.PLAIN, 8);
            g2.setFont(thisFont);
            int x = 0;
            int y = 0;
            String subject = "";
            String teacher = "";
            // The mark strings s1 through e2 are declared once per call and shared by all six
            // slots and every course line. Each course line reassigns them only in the branch that
            // matches post, so the branches must stay complete for every column drawn.
            String s1 = "";
            String s2 = "";
            String f = "";
            String cr = "";
            String p1 = "";
            String p2 = "";
            String p3 = "";
            String p4 = "";
            String p5 = "";
            String p6 = "";
            String p7 = "";
            String p8 = "";
            String e1 = "";
            String e2 = "";
            String stuName = "";
            String iDays = "";
            // Set only in the first slot, by grab_schoolname. The other five slots draw this same
            // value, so every label on a sheet shows the school name looked up for the sheet's
            // first student.
            String schoolName = "";
            String abDays = "";
            String homeroom = "";
            String GPA = "";
            Font labelFont = new Font("Arial", Font.BOLD, 10);
            // thisFont3 (8 point) is used for header lines and column titles, and thisFont4 (6
            // point) for course lines. The summary block keeps the 6-point font, because no font
            // change follows the grid.
            Font thisFont3 = new Font("Arial", Font.PLAIN, 8);
            Font thisFont4 = new Font("Arial", Font.PLAIN, 6);
            Font thisFont5 = new Font("Arial", Font.PLAIN, 5);

            // first row, left column
            y = 50;
            if (this.sidIndex < jTable1.getRowCount()) {
                // create_label_data must run first: it rebuilds completeTableV for this row and
                // sets the district, school, year and fullname fields. get_demographics then
                // replaces fullname with the stu0001 name. create_label_data's name from the
                // grades or transcript records survives only if the stu0001 read throws before
                // assigning it.
                create_label_data();
                // get_demographics takes year, district, school and student number, read from
                // columns 8, 6, 7 and 3. get_codes on the next call takes the student number
                // first.
                get_demographics(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 3).toString());
                // get state codes
                get_codes(jTable1.getValueAt(this.sidIndex, 3).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 8).toString());

                // Only updates msSwitch. The "St" value drawn below is the state field that
                // get_demographics filled from ststate.
                determine_state(jTable1.getValueAt(this.sidIndex, 6).toString().trim());
                g2.setFont(thisFont3);
                rowV = new Vector();
                // Element 0 of the first course row is the school: table column 7 in the grades
                // path, trschool in the transcript path. Element 2 is the first record's grade.
                // When the student has no records this is the blank padding row, so both hold a
                // single space.
                rowV = (Vector) completeTableV.get(0);
                // School name from the sponsor table, keyed by table column 6 and course-row
                // element 0. It is cut to 20 characters so it ends before the Year text at x 115;
                // a 25-character name keeps its first 20.
                schoolName = this.grab_schoolname(jTable1.getValueAt(this.sidIndex, 6).toString(), rowV.elementAt(0).toString().trim());
                if (schoolName.length() > 20) {
                    schoolName = schoolName.substring(0, 20);
                }
                g2.drawString(schoolName, 25, y);
                // Every label takes Year from table column 8.
                g2.drawString("Year  " + jTable1.getValueAt(this.sidIndex, 8).toString(), 115, y);
                // The begindate and enddate this sets are drawn here and are also the date range
                // handed to AtPopupGrayBox in the summary block. This call must therefore stay
                // ahead of that block.
                get_dates(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString());
                g2.drawString(begindate + " To " + enddate, 190, y);
                y += 10;
                // Cut to 15 characters so the name stays left of the Grade text at x 115.
                stuName = this.fullname;
                if (stuName.length() > 15) {
                    stuName = stuName.substring(0, 15);
                }
                g2.drawString(stuName, 25, y);
                // The grade drawn is element 2 of the first course row, not table column 1. It
                // differs from the column when the records carry their own grade.
                g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 115, y);
                g2.drawString("SN " + this.ssn, 190, y);
                y += 10;
                g2.drawString("Sidno  " + jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 25, y);
                g2.drawString("Bdate " + birthDate, 115, y);
                g2.drawString("Ph " + phone, 190, y);
                y += 10;
                g2.drawString("Adr " + address, 25, y);
                g2.drawString("Cty " + city, 115, y);
                g2.drawString("St " + state + "  " + this.zip, 190, y);
                y += 10;
                g2.drawString("Mother " + motherName, 25, y);
                g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 190, y);
                // get_gpa receives student number, district, school, year, grade column 1 and
                // column 4, in that order. Its three-decimal text is cut to five characters here,
                // so "3.246" prints whole and "10.000" prints as "10.00".
                GPA = this.get_gpa(jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString(), jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) {
                    GPA = GPA.substring(0, 5);
                }
                g2.drawString("GPA " + GPA, 245, y);
                y += 10;
                g2.drawString("Father " + fatherName, 25, y);
                g2.drawString("HmRm " + myHomeroom, 190, y);
                y += 10;
                g2.setFont(thisFont3);
                // The titles step 15 points from x 85 to 265, with Cr at 280. Every course line
                // below draws its values at the same x positions, so the two lists must move
                // together.
                g2.drawString("Subject", 25, y);
                g2.drawString("P1", 85, y);
                g2.drawString("P2", 100, y);
                g2.drawString("P3", 115, y);
                g2.drawString("P4", 130, y);
                g2.drawString("E1", 145, y);
                g2.drawString("S1", 160, y);
                g2.drawString("P5", 175, y);
                g2.drawString("P6", 190, y);
                g2.drawString("P7", 205, y);
                g2.drawString("P8", 220, y);
                g2.drawString("E2", 235, y);
                g2.drawString("S2", 250, y);
                g2.drawString("F", 265, y);
                g2.drawString("Cr", 280, y);

                y += 5;
                g2.drawLine(25, y, 290, y);
                y += 10;
                g2.setFont(thisFont4);
                float totalCredits = 0;
                // One line per element of completeTableV, in the order create_label_data added
                // them. That order follows the query's sort by course, period, record type
                // descending and record period. The trailing blank padding row is drawn too.
                for (int i = 0; i < completeTableV.size(); i++) {
                    rowV = new Vector();
                    rowV = (Vector) completeTableV.get(i);
                    // The course code from element 4, drawn at full length. A long code can run
                    // into the P1 column at x 85.
                    subject = String.valueOf(rowV.elementAt(4)).trim();
                    if (subject == null) {
                        subject = "";
                    }
                    g2.drawString(subject, 25, y);
                    teacher = String.valueOf(rowV.elementAt(5)).trim();
                    if (teacher.equals("null")) {
                        teacher = "";
                    }
                    if (teacher.length() > 7) {
                        teacher = teacher.substring(0, 7);
                    }
                    // Alphas reads only the letter slots: 10, 11 and 12 for S1, S2 and F; 15 to 25
                    // by twos for P1 to P6; 32 and 34 for P7 and P8; 27 and 29 for E1 and E2.
                    if (this.post.equals("Alphas")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();
                        p1 = String.valueOf(rowV.elementAt(15)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim();
                        e1 = String.valueOf(rowV.elementAt(27)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim();
                    }
                    if (this.post.equals("Numeric")) {
                        if (rowV.elementAt(10).toString().trim().compareTo("F") > 0) {
                            s1 = String.valueOf(rowV.elementAt(10)).trim();
                        } else {
                            s1 = String.valueOf(rowV.elementAt(6)).trim();
                        }
                        if (rowV.elementAt(11).toString().trim().compareTo("F") > 0) {
                            s2 = String.valueOf(rowV.elementAt(11)).trim();
                        } else {
                            s2 = String.valueOf(rowV.elementAt(7)).trim();
                        }
                        if (rowV.elementAt(12).toString().trim().compareTo("F") > 0) {
                            f = String.valueOf(rowV.elementAt(12)).trim();
                        } else {
                            f = String.valueOf(rowV.elementAt(8)).trim();
                        }

                        if (rowV.elementAt(15).toString().trim().compareTo("F") > 0) {
                            p1 = String.valueOf(rowV.elementAt(15)).trim();
                        } else {
                            p1 = String.valueOf(rowV.elementAt(14)).trim();
                        }
                        if (rowV.elementAt(17).toString().trim().compareTo("F") > 0) {
                            p2 = String.valueOf(rowV.elementAt(17)).trim();
                        } else {
                            p2 = String.valueOf(rowV.elementAt(16)).trim();
                        }
                        if (rowV.elementAt(19).toString().trim().compareTo("F") > 0) {
                            p3 = String.valueOf(rowV.elementAt(19)).trim();
                        } else {
                            p3 = String.valueOf(rowV.elementAt(18)).trim();
                        }
                        if (rowV.elementAt(21).toString().trim().compareTo("F") > 0) {
                            p4 = String.valueOf(rowV.elementAt(21)).trim();
                        } else {
                            p4 = String.valueOf(rowV.elementAt(20)).trim();
                        }
                        if (rowV.elementAt(23).toString().trim().compareTo("F") > 0) {
                            p5 = String.valueOf(rowV.elementAt(23)).trim();
                        } else {
                            p5 = String.valueOf(rowV.elementAt(22)).trim();
                        }
                        if (rowV.elementAt(25).toString().trim().compareTo("F") > 0) {
                            p6 = String.valueOf(rowV.elementAt(25)).trim();
                        } else {
                            p6 = String.valueOf(rowV.elementAt(24)).trim();
                        }
                        if (rowV.elementAt(32).toString().trim().compareTo("F") > 0) {
                            p7 = String.valueOf(rowV.elementAt(32)).trim();
                        } else {
                            p7 = String.valueOf(rowV.elementAt(31)).trim();
                        }
                        if (rowV.elementAt(34).toString().trim().compareTo("F") > 0) {
                            p8 = String.valueOf(rowV.elementAt(34)).trim();
                        } else {
                            p8 = String.valueOf(rowV.elementAt(33)).trim();
                        }
                        if (rowV.elementAt(27).toString().trim().compareTo("F") > 0) {
                            e1 = String.valueOf(rowV.elementAt(27)).trim();
                        } else {
                            e1 = String.valueOf(rowV.elementAt(26)).trim();
                        }
                        if (rowV.elementAt(29).toString().trim().compareTo("F") > 0) {
                            e2 = String.valueOf(rowV.elementAt(29)).trim();
                        } else {
                            e2 = String.valueOf(rowV.elementAt(28)).trim();
                        }
                    }
                    // Letter and points are joined with no separator, so mark B with points 87
                    // prints B87. When one slot is blank, only the other part shows.
                    if (this.post.equals("Both")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();

                        p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim() + String.valueOf(rowV.elementAt(31)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim() + String.valueOf(rowV.elementAt(33)).trim();

                        e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
                    }

                    // A null column value reaches the row as the text "null", because
                    // String.valueOf(null) yields that word. These exact-match checks blank such
                    // values just before drawing.
                    if (p1.equals("null")) {
                        p1 = "";
                    }
                    g2.drawString(p1, 85, y);

                    if (p2.equals("null")) {
                        p2 = "";
                    }
                    g2.drawString(p2, 100, y);

                    if (p3.equals("null")) {
                        p3 = "";
                    }
                    g2.drawString(p3, 115, y);

                    if (p4.equals("null")) {
                        p4 = "";
                    }
                    g2.drawString(p4, 130, y);

                    if (e1.equals("null")) {
                        e1 = "";
                    }
                    g2.drawString(e1, 145, y);

                    if (s1.equals("null")) {
                        s1 = "";
                    }
                    g2.drawString(s1, 160, y);

                    if (p5.equals("null")) {
                        p5 = "";
                    }
                    g2.drawString(p5, 175, y);

                    if (p6.equals("null")) {
                        p6 = "";
                    }
                    g2.drawString(p6, 190, y);

                    if (p7.equals("null")) {
                        p7 = "";
                    }
                    g2.drawString(p7, 205, y);

                    if (p8.equals("null")) {
                        p8 = "";
                    }
                    g2.drawString(p8, 220, y);

                    if (e2.equals("null")) {
                        e2 = "";
                    }
                    g2.drawString(e2, 235, y);

                    if (s2.equals("null")) {
                        s2 = "";
                    }
                    g2.drawString(s2, 250, y);

                    if (f.equals("null")) {
                        f = "";
                    }
                    g2.drawString(f, 265, y);

                    // The credit is element 9, written by create_label_data only when a course row
                    // is closed. "NC" and "null" print blank and add nothing to the total.
                    cr = String.valueOf(rowV.elementAt(9)).trim();
                    if (cr.equals("null") || cr.equals("NC")) {
                        cr = "";
                    }
                    g2.drawString(cr, 280, y);
                    // Any other non-blank credit must be text that Float.parseFloat accepts, such
                    // as the "1.0" that determine_credit_earned returns. Rows with "1.0" and "0.5"
                    // give a total of 1.5, printed as "1.5".
                    if (!cr.equals("")) {
                        totalCredits += Float.parseFloat(cr);
                    }

                    y += 8;
                }
                // Stepping back 8 points puts the total on the last row drawn. That is the blank
                // padding row whenever create_label_data built fewer than 35 course rows, so the
                // total fills that row's empty Cr slot. With 35 or more rows it is drawn at the
                // last course's Cr position.
                y -= 8;
                g2.drawString(String.valueOf(totalCredits), 280, y);

                // The summary header shares the total's line: SBLC text at the left, the total at
                // x 280.
                if (this.summary) {
                    g2.drawString("SBLC Code & Desc", 25, y);
                    g2.drawString("Edate", 115, y);
                    g2.drawString("Ldate", 160, y);
                    g2.drawString("HmRm", 235, y);
                    y += 5;
                    g2.drawLine(25, y, 285, y);
                    y += 10;

                    // fcode is the fail-code description, or "   Promoted", from get_demographics,
                    // and edate and ldate are the stu0001 dates. sthomeroom is the homeroom cut to
                    // 13 characters, unlike the six-character HmRm in the header.
                    g2.drawString(this.fcode, 25, y);
                    g2.drawString(this.edate, 115, y);
                    g2.drawString(this.ldate, 160, y);
                    g2.drawString(sthomeroom, 235, y);

                    // get attendance raw data
                    Vector rawBoxV = new Vector();
                    // The only entry in the list passed to the box. The box also receives the
                    // name, student number, grade column 1, year column 8, this label's date range
                    // and district column 6.
                    rawBoxV.addElement("P");

                    // Each box is a fresh lookup, so a full sheet with summary on constructs six
                    // boxes.
                    this.myGrayBox = new AtPopupGrayBox(this.fullname, jTable1.getValueAt(this.sidIndex,
                            3).toString(), jTable1.getValueAt(this.sidIndex, 1).toString(),
                            jTable1.getValueAt(sidIndex, 8).toString(), begindate, enddate,
                            rawBoxV, false, false, this.master, jTable1.getValueAt(this.sidIndex,
                            6).toString());

                    myGrayBoxVector = new Vector();
                    // Only the first row of the box data is used. An empty result, or an empty
                    // first row, is filled with ten blank strings below so that positions 0 to 9
                    // exist.
                    if (!myGrayBox.atRptRowDataV.isEmpty()) {
                        myGrayBoxVector = (Vector) myGrayBox.atRptRowDataV.get(0);
                    }

                    if (myGrayBoxVector.size() == 0) {
                        // no records available for that particular student
                        for (int s = 0; s < 10; s++) {
                            myGrayBoxVector.addElement("");
                        }
                    }

                    // ensureCapacity reserves storage but adds no elements. Positions 0 to 9 exist
                    // only when the box's first row already had ten or more entries or the blank
                    // fill ran.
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
                    // Position 0 goes under Name, table column 8 under Year, and positions 2
                    // through 9 under F, H, O, U, S, E, ND and OP at 10-point steps. Position 1 is
                    // not drawn.
                    g2.drawString(myGrayBoxVector.elementAt(0).toString(), 25, y);
                    g2.drawString(jTable1.getValueAt(this.sidIndex, 8).toString().trim(), 95, y);

                    // A value whose text is exactly "null" prints as one space; any other value
                    // prints trimmed.
                    String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
                    if (ff.equals("null")) {
                        ff = " ";
                    }
                    g2.drawString(ff, 125, y);

                    String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
                    if (hh.equals("null")) {
                        hh = " ";
                    }
                    g2.drawString(hh, 135, y);

                    String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
                    if (oo.equals("null")) {
                        oo = " ";
                    }
                    g2.drawString(oo, 145, y);

                    String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
                    if (uu.equals("null")) {
                        uu = " ";
                    }
                    g2.drawString(uu, 155, y);

                    String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
                    if (ss.equals("null")) {
                        ss = " ";
                    }
                    g2.drawString(ss, 165, y);

                    String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
                    if (ee.equals("null")) {
                        ee = " ";
                    }
                    g2.drawString(ee, 175, y);

                    String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
                    if (nd.equals("null")) {
                        nd = " ";
                    }
                    g2.drawString(nd, 185, y);

                    String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
                    if (op.equals("null")) {
                        op = " ";
                    }
                    g2.drawString(op, 195, y);
                }
            }

            // first row, right column
            y = 50;
            // Right-hand slot of the top row. It uses the same layout shifted 295 points right (25
            // becomes 320, 85 becomes 380, 280 becomes 575) for the next table row.
            this.sidIndex++;
            if (this.sidIndex < jTable1.getRowCount()) {
                g2.setFont(thisFont3);
                // This slot rebuilds course rows, demographics and codes for its own row. It does
                // not call determine_state, so msSwitch keeps the value set by the left slot.
                create_label_data();
                get_demographics(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 3).toString());
                // get state codes
                get_codes(jTable1.getValueAt(this.sidIndex, 3).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 8).toString());

                rowV = new Vector();
                rowV = (Vector) completeTableV.get(0);
                // The local schoolName set by the first slot, already cut to 20 characters. It is
                // not looked up for this student.
                g2.drawString(schoolName, 320, y);
                // Year from table column 8, as on the left label.
                g2.drawString("Year  " + jTable1.getValueAt(this.sidIndex, 8).toString(), 410, y);
                // Re-reads the calendar for this row's year, district and school, so this label's
                // date range can differ from its neighbour's.
                get_dates(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString());
                g2.drawString(begindate + " To " + enddate, 485, y);
                y += 10;
                stuName = this.fullname;
                if (stuName.length() > 15) {
                    stuName = stuName.substring(0, 15);
                }
                g2.drawString(stuName, 320, y);
                g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 410, y);
                g2.drawString("SN " + this.ssn, 485, y);
                y += 10;
                g2.drawString("Sidno  " + jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 320, y);
                g2.drawString("Bdate " + birthDate, 410, y);
                g2.drawString("Ph " + phone, 485, y);
                y += 10;
                g2.drawString("Adr " + address, 320, y);
                g2.drawString("Cty " + city, 410, y);
                g2.drawString("St " + state + "  " + this.zip, 485, y);
                y += 10;
                g2.drawString("Mother " + motherName, 320, y);
                g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 485, y);
                // GPA is placed at x 540, mirroring x 245 on the left labels, on the same line as
                // the mother's name.
                GPA = this.get_gpa(jTable1.getValueAt(this.sidIndex, 3).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 1).toString(), jTable1.getValueAt(this.sidIndex, 4).toString());
                if (GPA.length() > 5) {
                    GPA = GPA.substring(0, 5);
                }
                g2.drawString("GPA " + GPA, 540, y);
                y += 10;
                g2.drawString("Father " + fatherName, 320, y);
                g2.drawString("HmRm " + myHomeroom, 485, y);
                y += 10;
                g2.setFont(thisFont3);
                g2.drawString("Subject", 320, y);
                g2.drawString("P1", 380, y);
                g2.drawString("P2", 395, y);
                g2.drawString("P3", 410, y);
                g2.drawString("P4", 425, y);
                g2.drawString("E1", 440, y);
                g2.drawString("S1", 455, y);
                g2.drawString("P5", 470, y);
                g2.drawString("P6", 485, y);
                g2.drawString("P7", 500, y);
                g2.drawString("P8", 515, y);
                g2.drawString("E2", 530, y);
                g2.drawString("S2", 545, y);
                g2.drawString("F", 560, y);
                g2.drawString("Cr", 575, y);

                y += 5;
                g2.drawLine(320, y, 585, y);
                y += 10;
                g2.setFont(thisFont4);
                float totalCredits = 0;
                // Same course loop as the left slot apart from x positions. A change to a slot
                // index or a mode branch has to be made in all six slots, or labels on one sheet
                // disagree.
                for (int i = 0; i < completeTableV.size(); i++) {
                    rowV = new Vector();
                    rowV = (Vector) completeTableV.get(i);
                    subject = String.valueOf(rowV.elementAt(4)).trim();
                    if (subject == null) {
                        subject = "";
                    }
                    g2.drawString(subject, 320, y);
                    teacher = String.valueOf(rowV.elementAt(5)).trim();
                    if (teacher == null) {
                        teacher = "";
                    }
                    if (teacher.length() > 7) {
                        teacher = teacher.substring(0, 7);
                    }
                    if (this.post.equals("Alphas")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();
                        p1 = String.valueOf(rowV.elementAt(15)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim();
                        e1 = String.valueOf(rowV.elementAt(27)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim();
                    }
                    if (this.post.equals("Numeric")) {
                        if (rowV.elementAt(10).toString().trim().compareTo("F") > 0) {
                            s1 = String.valueOf(rowV.elementAt(10)).trim();
                        } else {
                            s1 = String.valueOf(rowV.elementAt(6)).trim();
                        }
                        if (rowV.elementAt(11).toString().trim().compareTo("F") > 0) {
                            s2 = String.valueOf(rowV.elementAt(11)).trim();
                        } else {
                            s2 = String.valueOf(rowV.elementAt(7)).trim();
                        }
                        if (rowV.elementAt(12).toString().trim().compareTo("F") > 0) {
                            f = String.valueOf(rowV.elementAt(12)).trim();
                        } else {
                            f = String.valueOf(rowV.elementAt(8)).trim();
                        }

                        if (rowV.elementAt(15).toString().trim().compareTo("F") > 0) {
                            p1 = String.valueOf(rowV.elementAt(15)).trim();
                        } else {
                            p1 = String.valueOf(rowV.elementAt(14)).trim();
                        }
                        if (rowV.elementAt(17).toString().trim().compareTo("F") > 0) {
                            p2 = String.valueOf(rowV.elementAt(17)).trim();
                        } else {
                            p2 = String.valueOf(rowV.elementAt(16)).trim();
                        }
                        if (rowV.elementAt(19).toString().trim().compareTo("F") > 0) {
                            p3 = String.valueOf(rowV.elementAt(19)).trim();
                        } else {
                            p3 = String.valueOf(rowV.elementAt(18)).trim();
                        }
                        if (rowV.elementAt(21).toString().trim().compareTo("F") > 0) {
                            p4 = String.valueOf(rowV.elementAt(21)).trim();
                        } else {
                            p4 = String.valueOf(rowV.elementAt(20)).trim();
                        }
                        if (rowV.elementAt(23).toString().trim().compareTo("F") > 0) {
                            p5 = String.valueOf(rowV.elementAt(23)).trim();
                        } else {
                            p5 = String.valueOf(rowV.elementAt(22)).trim();
                        }
                        if (rowV.elementAt(25).toString().trim().compareTo("F") > 0) {
                            p6 = String.valueOf(rowV.elementAt(25)).trim();
                        } else {
                            p6 = String.valueOf(rowV.elementAt(24)).trim();
                        }
                        if (rowV.elementAt(32).toString().trim().compareTo("F") > 0) {
                            p7 = String.valueOf(rowV.elementAt(32)).trim();
                        } else {
                            p7 = String.valueOf(rowV.elementAt(31)).trim();
                        }
                        if (rowV.elementAt(34).toString().trim().compareTo("F") > 0) {
                            p8 = String.valueOf(rowV.elementAt(34)).trim();
                        } else {
                            p8 = String.valueOf(rowV.elementAt(33)).trim();
                        }
                        if (rowV.elementAt(27).toString().trim().compareTo("F") > 0) {
                            e1 = String.valueOf(rowV.elementAt(27)).trim();
                        } else {
                            e1 = String.valueOf(rowV.elementAt(26)).trim();
                        }
                        if (rowV.elementAt(29).toString().trim().compareTo("F") > 0) {
                            e2 = String.valueOf(rowV.elementAt(29)).trim();
                        } else {
                            e2 = String.valueOf(rowV.elementAt(28)).trim();
                        }
                    }
                    if (this.post.equals("Both")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();

                        p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim() + String.valueOf(rowV.elementAt(31)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim() + String.valueOf(rowV.elementAt(33)).trim();

                        e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
                    }

                    if (p1.equals("null")) {
                        p1 = "";
                    }
                    g2.drawString(p1, 380, y);

                    if (p2.equals("null")) {
                        p2 = "";
                    }
                    g2.drawString(p2, 395, y);

                    if (p3.equals("null")) {
                        p3 = "";
                    }
                    g2.drawString(p3, 410, y);

                    if (p4.equals("null")) {
                        p4 = "";
                    }
                    g2.drawString(p4, 425, y);

                    if (e1.equals("null")) {
                        e1 = "";
                    }
                    g2.drawString(e1, 440, y);

                    if (s1.equals("null")) {
                        s1 = "";
                    }
                    g2.drawString(s1, 455, y);

                    if (p5.equals("null")) {
                        p5 = "";
                    }
                    g2.drawString(p5, 470, y);

                    if (p6.equals("null")) {
                        p6 = "";
                    }
                    g2.drawString(p6, 485, y);

                    if (p7.equals("null")) {
                        p7 = "";
                    }
                    g2.drawString(p7, 500, y);

                    if (p8.equals("null")) {
                        p8 = "";
                    }
                    g2.drawString(p8, 515, y);

                    if (e2.equals("null")) {
                        e2 = "";
                    }
                    g2.drawString(e2, 530, y);

                    if (s2.equals("null")) {
                        s2 = "";
                    }
                    g2.drawString(s2, 545, y);

                    if (f.equals("null")) {
                        f = "";
                    }
                    g2.drawString(f, 560, y);

                    cr = String.valueOf(rowV.elementAt(9)).trim();
                    if (cr.equals("null") || cr.equals("NC")) {
                        cr = "";
                    }
                    g2.drawString(cr, 575, y);
                    if (!cr.equals("")) {
                        totalCredits += Float.parseFloat(cr);
                    }

                    y += 8;
                }
                y -= 8;
                g2.drawString(String.valueOf(totalCredits), 575, y);

                // Same summary layout at x 320. The attendance box is built for this slot's
                // student with the date range just read for it.
                if (this.summary) {
                    g2.drawString("SBLC Code & Desc", 320, y);
                    g2.drawString("Edate", 410, y);
                    g2.drawString("Ldate", 455, y);
                    g2.drawString("HmRm", 530, y);
                    y += 5;
                    g2.drawLine(320, y, 585, y);
                    y += 10;

                    g2.drawString(this.fcode, 320, y);
                    g2.drawString(this.edate, 410, y);
                    g2.drawString(this.ldate, 455, y);
                    g2.drawString(sthomeroom, 530, y);

                    // get attendance raw data
                    Vector rawBoxV = new Vector();
                    rawBoxV.addElement("P");

                    // Built with this slot's name, student number and dates. Its results replace
                    // the shared box data read by the left slot.
                    this.myGrayBox = new AtPopupGrayBox(this.fullname, jTable1.getValueAt(this.sidIndex,
                            3).toString(), jTable1.getValueAt(this.sidIndex, 1).toString(),
                            jTable1.getValueAt(sidIndex, 8).toString(), begindate, enddate,
                            rawBoxV, false, false, this.master, jTable1.getValueAt(this.sidIndex,
                            6).toString());

                    this.myGrayBoxVector = new Vector();
                    if (!myGrayBox.atRptRowDataV.isEmpty()) {
                        myGrayBoxVector = (Vector) myGrayBox.atRptRowDataV.get(0);
                    }

                    if (myGrayBoxVector.size() == 0) {
                        // no records available for that particular student
                        for (int s = 0; s < 10; s++) {
                            myGrayBoxVector.addElement("");
                        }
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
                    g2.drawString(myGrayBoxVector.elementAt(0).toString(), 320, y);
                    g2.drawString(jTable1.getValueAt(this.sidIndex, 8).toString().trim(), 390, y);

                    String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
                    if (ff.equals("null")) {
                        ff = " ";
                    }
                    g2.drawString(ff, 420, y);

                    String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
                    if (hh.equals("null")) {
                        hh = " ";
                    }
                    g2.drawString(hh, 430, y);

                    String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
                    if (oo.equals("null")) {
                        oo = " ";
                    }
                    g2.drawString(oo, 440, y);

                    String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
                    if (uu.equals("null")) {
                        uu = " ";
                    }
                    g2.drawString(uu, 450, y);

                    String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
                    if (ss.equals("null")) {
                        ss = " ";
                    }
                    g2.drawString(ss, 460, y);

                    String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
                    if (ee.equals("null")) {
                        ee = " ";
                    }
                    g2.drawString(ee, 470, y);

                    String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
                    if (nd.equals("null")) {
                        nd = " ";
                    }
                    g2.drawString(nd, 480, y);

                    String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
                    if (op.equals("null")) {
                        op = " ";
                    }
                    g2.drawString(op, 490, y);
                }
            }

            // second row, left column
            y = 290;
            // Middle row, left slot, 240 points below the top row. Course lines start 75 points
            // below the slot top, so about twenty 8-point course lines fit before the next row
            // begins, fewer when the summary block is on.
            this.sidIndex++;
            if (this.sidIndex < jTable1.getRowCount()) {
                create_label_data();
                get_demographics(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 3).toString());
                // get state codes
                get_codes(jTable1.getValueAt(this.sidIndex, 3).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 8).toString());

                // determine_state runs again, as in every left-hand slot, and still only changes
                // msSwitch.
                determine_state(jTable1.getValueAt(this.sidIndex, 6).toString().trim());
                g2.setFont(thisFont3);
                rowV = new Vector();
                rowV = (Vector) completeTableV.get(0);
                // schoolName is not looked up again. This cut repeats on a value that is already
                // at most 20 characters, so it changes nothing.
                if (schoolName.length() > 20) {
                    schoolName = schoolName.substring(0, 20);
                }
                g2.drawString(schoolName, 25, y);
                g2.drawString("Year  " + jTable1.getValueAt(this.sidIndex, 8).toString(), 115, y);
                get_dates(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString());
                g2.drawString(begindate + " To " + enddate, 190, y);
                y += 10;
                stuName = this.fullname;
                if (stuName.length() > 15) {
                    stuName = stuName.substring(0, 15);
                }
                g2.drawString(stuName, 25, y);
                g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 115, y);
                g2.drawString("SN " + this.ssn, 190, y);
                y += 10;
                g2.drawString("Sidno  " + jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 25, y);
                g2.drawString("Bdate " + birthDate, 115, y);
                g2.drawString("Ph " + phone, 190, y);
                y += 10;
                g2.drawString("Adr " + address, 25, y);
                g2.drawString("Cty " + city, 115, y);
                g2.drawString("St " + state + "  " + this.zip, 190, y);
                y += 10;
                g2.drawString("Mother " + motherName, 25, y);
                g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 190, y);
                // sidIndex and this.sidIndex name the same field, so every argument comes from the
                // current row.
                GPA = this.get_gpa(jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) {
                    GPA = GPA.substring(0, 5);
                }
                g2.drawString("GPA " + GPA, 245, y);
                y += 10;
                g2.drawString("Father " + fatherName, 25, y);
                g2.drawString("HmRm " + myHomeroom, 190, y);
                y += 10;
                g2.setFont(thisFont3);
                g2.drawString("Subject", 25, y);
                g2.drawString("P1", 85, y);
                g2.drawString("P2", 100, y);
                g2.drawString("P3", 115, y);
                g2.drawString("P4", 130, y);
                g2.drawString("E1", 145, y);
                g2.drawString("S1", 160, y);
                g2.drawString("P5", 175, y);
                g2.drawString("P6", 190, y);
                g2.drawString("P7", 205, y);
                g2.drawString("P8", 220, y);
                g2.drawString("E2", 235, y);
                g2.drawString("S2", 250, y);
                g2.drawString("F", 265, y);
                g2.drawString("Cr", 280, y);

                y += 5;
                g2.drawLine(30, y, 290, y);
                y += 10;
                g2.setFont(thisFont4);
                float totalCredits = 0;
                // Course rows are those create_label_data just built for this slot's student. They
                // replace the top row's rows, which are not kept.
                for (int i = 0; i < completeTableV.size(); i++) {
                    rowV = new Vector();
                    rowV = (Vector) completeTableV.get(i);
                    subject = String.valueOf(rowV.elementAt(4)).trim();
                    if (subject == null) {
                        subject = "";
                    }
                    g2.drawString(subject, 25, y);
                    teacher = String.valueOf(rowV.elementAt(5)).trim();
                    if (teacher == null) {
                        teacher = "";
                    }
                    if (teacher.length() > 7) {
                        teacher = teacher.substring(0, 7);
                    }
                    if (this.post.equals("Alphas")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();
                        p1 = String.valueOf(rowV.elementAt(15)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim();
                        e1 = String.valueOf(rowV.elementAt(27)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim();
                    }
                    if (this.post.equals("Numeric")) {
                        if (rowV.elementAt(10).toString().trim().compareTo("F") > 0) {
                            s1 = String.valueOf(rowV.elementAt(10)).trim();
                        } else {
                            s1 = String.valueOf(rowV.elementAt(6)).trim();
                        }
                        if (rowV.elementAt(11).toString().trim().compareTo("F") > 0) {
                            s2 = String.valueOf(rowV.elementAt(11)).trim();
                        } else {
                            s2 = String.valueOf(rowV.elementAt(7)).trim();
                        }
                        if (rowV.elementAt(12).toString().trim().compareTo("F") > 0) {
                            f = String.valueOf(rowV.elementAt(12)).trim();
                        } else {
                            f = String.valueOf(rowV.elementAt(8)).trim();
                        }

                        if (rowV.elementAt(15).toString().trim().compareTo("F") > 0) {
                            p1 = String.valueOf(rowV.elementAt(15)).trim();
                        } else {
                            p1 = String.valueOf(rowV.elementAt(14)).trim();
                        }
                        if (rowV.elementAt(17).toString().trim().compareTo("F") > 0) {
                            p2 = String.valueOf(rowV.elementAt(17)).trim();
                        } else {
                            p2 = String.valueOf(rowV.elementAt(16)).trim();
                        }
                        if (rowV.elementAt(19).toString().trim().compareTo("F") > 0) {
                            p3 = String.valueOf(rowV.elementAt(19)).trim();
                        } else {
                            p3 = String.valueOf(rowV.elementAt(18)).trim();
                        }
                        if (rowV.elementAt(21).toString().trim().compareTo("F") > 0) {
                            p4 = String.valueOf(rowV.elementAt(21)).trim();
                        } else {
                            p4 = String.valueOf(rowV.elementAt(20)).trim();
                        }
                        if (rowV.elementAt(23).toString().trim().compareTo("F") > 0) {
                            p5 = String.valueOf(rowV.elementAt(23)).trim();
                        } else {
                            p5 = String.valueOf(rowV.elementAt(22)).trim();
                        }
                        if (rowV.elementAt(25).toString().trim().compareTo("F") > 0) {
                            p6 = String.valueOf(rowV.elementAt(25)).trim();
                        } else {
                            p6 = String.valueOf(rowV.elementAt(24)).trim();
                        }
                        if (rowV.elementAt(32).toString().trim().compareTo("F") > 0) {
                            p7 = String.valueOf(rowV.elementAt(32)).trim();
                        } else {
                            p7 = String.valueOf(rowV.elementAt(31)).trim();
                        }
                        if (rowV.elementAt(34).toString().trim().compareTo("F") > 0) {
                            p8 = String.valueOf(rowV.elementAt(34)).trim();
                        } else {
                            p8 = String.valueOf(rowV.elementAt(33)).trim();
                        }
                        if (rowV.elementAt(27).toString().trim().compareTo("F") > 0) {
                            e1 = String.valueOf(rowV.elementAt(27)).trim();
                        } else {
                            e1 = String.valueOf(rowV.elementAt(26)).trim();
                        }
                        if (rowV.elementAt(29).toString().trim().compareTo("F") > 0) {
                            e2 = String.valueOf(rowV.elementAt(29)).trim();
                        } else {
                            e2 = String.valueOf(rowV.elementAt(28)).trim();
                        }
                    }
                    if (this.post.equals("Both")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();

                        p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim() + String.valueOf(rowV.elementAt(31)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim() + String.valueOf(rowV.elementAt(33)).trim();

                        e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
                    }

                    if (p1.equals("null")) {
                        p1 = "";
                    }
                    g2.drawString(p1, 85, y);

                    if (p2.equals("null")) {
                        p2 = "";
                    }
                    g2.drawString(p2, 100, y);

                    if (p3.equals("null")) {
                        p3 = "";
                    }
                    g2.drawString(p3, 115, y);

                    if (p4.equals("null")) {
                        p4 = "";
                    }
                    g2.drawString(p4, 130, y);

                    if (e1.equals("null")) {
                        e1 = "";
                    }
                    g2.drawString(e1, 145, y);

                    if (s1.equals("null")) {
                        s1 = "";
                    }
                    g2.drawString(s1, 160, y);

                    if (p5.equals("null")) {
                        p5 = "";
                    }
                    g2.drawString(p5, 175, y);

                    if (p6.equals("null")) {
                        p6 = "";
                    }
                    g2.drawString(p6, 190, y);

                    if (p7.equals("null")) {
                        p7 = "";
                    }
                    g2.drawString(p7, 205, y);

                    if (p8.equals("null")) {
                        p8 = "";
                    }
                    g2.drawString(p8, 220, y);

                    if (e2.equals("null")) {
                        e2 = "";
                    }
                    g2.drawString(e2, 235, y);

                    if (s2.equals("null")) {
                        s2 = "";
                    }
                    g2.drawString(s2, 250, y);

                    if (f.equals("null")) {
                        f = "";
                    }
                    g2.drawString(f, 265, y);

                    cr = String.valueOf(rowV.elementAt(9)).trim();
                    if (cr.equals("null") || cr.equals("NC")) {
                        cr = "";
                    }
                    g2.drawString(cr, 280, y);
                    if (!cr.equals("")) {
                        totalCredits += Float.parseFloat(cr);
                    }

                    y += 8;
                }
                y -= 8;
                g2.drawString(String.valueOf(totalCredits), 280, y);

                // The summary block is placed below the total as in the top row. Its y positions
                // are relative to where the course list ended, so a long list pushes the block
                // down.
                if (this.summary) {
                    g2.drawString("SBLC Code & Desc", 25, y);
                    g2.drawString("Edate", 115, y);
                    g2.drawString("Ldate", 160, y);
                    g2.drawString("HmRm", 235, y);
                    y += 5;
                    g2.drawLine(30, y, 285, y);
                    y += 10;

                    g2.drawString(this.fcode, 25, y);
                    g2.drawString(this.edate, 115, y);
                    g2.drawString(this.ldate, 160, y);
                    g2.drawString(sthomeroom, 235, y);

                    // get attendance raw data
                    Vector rawBoxV = new Vector();
                    rawBoxV.addElement("P");

                    // Fresh attendance lookup for this student. The date range comes from the
                    // get_dates call made for this slot.
                    this.myGrayBox = new AtPopupGrayBox(this.fullname, jTable1.getValueAt(this.sidIndex,
                            3).toString(), jTable1.getValueAt(this.sidIndex, 1).toString(),
                            jTable1.getValueAt(sidIndex, 8).toString(), begindate, enddate,
                            rawBoxV, false, false, this.master, jTable1.getValueAt(this.sidIndex,
                            6).toString());

                    myGrayBoxVector = new Vector();
                    if (!myGrayBox.atRptRowDataV.isEmpty()) {
                        myGrayBoxVector = (Vector) myGrayBox.atRptRowDataV.get(0);
                    }

                    if (myGrayBoxVector.size() == 0) {
                        // no records available for that particular student
                        for (int s = 0; s < 10; s++) {
                            myGrayBoxVector.addElement("");
                        }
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
                    g2.drawString(myGrayBoxVector.elementAt(0).toString(), 25, y);
                    g2.drawString(jTable1.getValueAt(this.sidIndex, 8).toString().trim(), 95, y);

                    String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
                    if (ff.equals("null")) {
                        ff = " ";
                    }
                    g2.drawString(ff, 125, y);

                    String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
                    if (hh.equals("null")) {
                        hh = " ";
                    }
                    g2.drawString(hh, 135, y);

                    String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
                    if (oo.equals("null")) {
                        oo = " ";
                    }
                    g2.drawString(oo, 145, y);

                    String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
                    if (uu.equals("null")) {
                        uu = " ";
                    }
                    g2.drawString(uu, 155, y);

                    String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
                    if (ss.equals("null")) {
                        ss = " ";
                    }
                    g2.drawString(ss, 165, y);

                    String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
                    if (ee.equals("null")) {
                        ee = " ";
                    }
                    g2.drawString(ee, 175, y);

                    String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
                    if (nd.equals("null")) {
                        nd = " ";
                    }
                    g2.drawString(nd, 185, y);

                    String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
                    if (op.equals("null")) {
                        op = " ";
                    }
                    g2.drawString(op, 195, y);
                }
            }

            // second row, right column
            y = 290;
            // Middle row, right slot: layout shifted to x 320 and y 290.
            this.sidIndex++;
            if (this.sidIndex < jTable1.getRowCount()) {
                g2.setFont(thisFont3);
                // As in the other right-hand slots, determine_state is not called here.
                create_label_data();
                get_demographics(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 3).toString());
                // get state codes
                get_codes(jTable1.getValueAt(this.sidIndex, 3).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 8).toString());

                rowV = new Vector();
                rowV = (Vector) completeTableV.get(0);
                // Again the first slot's school name, not a lookup for this student.
                g2.drawString(schoolName, 320, y);
                // Year from table column 8.
                g2.drawString("Year  " + jTable1.getValueAt(this.sidIndex, 8).toString(), 410, y);
                // begindate and enddate for this student, drawn here and reused by the attendance
                // box below.
                get_dates(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString());
                g2.drawString(begindate + " To " + enddate, 485, y);
                y += 10;
                stuName = this.fullname;
                if (stuName.length() > 15) {
                    stuName = stuName.substring(0, 15);
                }
                g2.drawString(stuName, 320, y);
                g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 410, y);
                g2.drawString("SN " + this.ssn, 485, y);
                y += 10;
                g2.drawString("Sidno  " + jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 320, y);
                g2.drawString("Bdate " + birthDate, 410, y);
                g2.drawString("Ph " + phone, 485, y);
                y += 10;
                g2.drawString("Adr " + address, 320, y);
                g2.drawString("Cty " + city, 410, y);
                g2.drawString("St " + state + "  " + this.zip, 485, y);
                y += 10;
                g2.drawString("Mother " + motherName, 320, y);
                g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 485, y);
                GPA = this.get_gpa(jTable1.getValueAt(this.sidIndex, 3).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 1).toString(), jTable1.getValueAt(this.sidIndex, 4).toString());
                if (GPA.length() > 5) {
                    GPA = GPA.substring(0, 5);
                }
                g2.drawString("GPA " + GPA, 540, y);
                y += 10;
                g2.drawString("Father " + fatherName, 320, y);
                g2.drawString("HmRm " + myHomeroom, 485, y);
                y += 10;
                g2.setFont(thisFont3);
                g2.drawString("Subject", 320, y);
                g2.drawString("P1", 380, y);
                g2.drawString("P2", 395, y);
                g2.drawString("P3", 410, y);
                g2.drawString("P4", 425, y);
                g2.drawString("E1", 440, y);
                g2.drawString("S1", 455, y);
                g2.drawString("P5", 470, y);
                g2.drawString("P6", 485, y);
                g2.drawString("P7", 500, y);
                g2.drawString("P8", 515, y);
                g2.drawString("E2", 530, y);
                g2.drawString("S2", 545, y);
                g2.drawString("F", 560, y);
                g2.drawString("Cr", 575, y);

                y += 5;
                g2.drawLine(320, y, 585, y);
                y += 10;
                g2.setFont(thisFont4);
                float totalCredits = 0;
                // Course loop for this slot. Every slot reads the same element positions from
                // completeTableV rows.
                for (int i = 0; i < completeTableV.size(); i++) {
                    rowV = new Vector();
                    rowV = (Vector) completeTableV.get(i);
                    subject = String.valueOf(rowV.elementAt(4)).trim();
                    if (subject == null) {
                        subject = "";
                    }
                    g2.drawString(subject, 320, y);
                    teacher = String.valueOf(rowV.elementAt(5)).trim();
                    if (teacher == null) {
                        teacher = "";
                    }
                    if (teacher.length() > 7) {
                        teacher = teacher.substring(0, 7);
                    }
                    if (this.post.equals("Alphas")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();
                        p1 = String.valueOf(rowV.elementAt(15)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim();
                        e1 = String.valueOf(rowV.elementAt(27)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim();
                    }
                    if (this.post.equals("Numeric")) {
                        if (rowV.elementAt(10).toString().trim().compareTo("F") > 0) {
                            s1 = String.valueOf(rowV.elementAt(10)).trim();
                        } else {
                            s1 = String.valueOf(rowV.elementAt(6)).trim();
                        }
                        if (rowV.elementAt(11).toString().trim().compareTo("F") > 0) {
                            s2 = String.valueOf(rowV.elementAt(11)).trim();
                        } else {
                            s2 = String.valueOf(rowV.elementAt(7)).trim();
                        }
                        if (rowV.elementAt(12).toString().trim().compareTo("F") > 0) {
                            f = String.valueOf(rowV.elementAt(12)).trim();
                        } else {
                            f = String.valueOf(rowV.elementAt(8)).trim();
                        }

                        if (rowV.elementAt(15).toString().trim().compareTo("F") > 0) {
                            p1 = String.valueOf(rowV.elementAt(15)).trim();
                        } else {
                            p1 = String.valueOf(rowV.elementAt(14)).trim();
                        }
                        if (rowV.elementAt(17).toString().trim().compareTo("F") > 0) {
                            p2 = String.valueOf(rowV.elementAt(17)).trim();
                        } else {
                            p2 = String.valueOf(rowV.elementAt(16)).trim();
                        }
                        if (rowV.elementAt(19).toString().trim().compareTo("F") > 0) {
                            p3 = String.valueOf(rowV.elementAt(19)).trim();
                        } else {
                            p3 = String.valueOf(rowV.elementAt(18)).trim();
                        }
                        if (rowV.elementAt(21).toString().trim().compareTo("F") > 0) {
                            p4 = String.valueOf(rowV.elementAt(21)).trim();
                        } else {
                            p4 = String.valueOf(rowV.elementAt(20)).trim();
                        }
                        if (rowV.elementAt(23).toString().trim().compareTo("F") > 0) {
                            p5 = String.valueOf(rowV.elementAt(23)).trim();
                        } else {
                            p5 = String.valueOf(rowV.elementAt(22)).trim();
                        }
                        if (rowV.elementAt(25).toString().trim().compareTo("F") > 0) {
                            p6 = String.valueOf(rowV.elementAt(25)).trim();
                        } else {
                            p6 = String.valueOf(rowV.elementAt(24)).trim();
                        }
                        if (rowV.elementAt(32).toString().trim().compareTo("F") > 0) {
                            p7 = String.valueOf(rowV.elementAt(32)).trim();
                        } else {
                            p7 = String.valueOf(rowV.elementAt(31)).trim();
                        }
                        if (rowV.elementAt(34).toString().trim().compareTo("F") > 0) {
                            p8 = String.valueOf(rowV.elementAt(34)).trim();
                        } else {
                            p8 = String.valueOf(rowV.elementAt(33)).trim();
                        }
                        if (rowV.elementAt(27).toString().trim().compareTo("F") > 0) {
                            e1 = String.valueOf(rowV.elementAt(27)).trim();
                        } else {
                            e1 = String.valueOf(rowV.elementAt(26)).trim();
                        }
                        if (rowV.elementAt(29).toString().trim().compareTo("F") > 0) {
                            e2 = String.valueOf(rowV.elementAt(29)).trim();
                        } else {
                            e2 = String.valueOf(rowV.elementAt(28)).trim();
                        }
                    }
                    if (this.post.equals("Both")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();

                        p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim() + String.valueOf(rowV.elementAt(31)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim() + String.valueOf(rowV.elementAt(33)).trim();

                        e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
                    }

                    if (p1.equals("null")) {
                        p1 = "";
                    }
                    g2.drawString(p1, 380, y);

                    if (p2.equals("null")) {
                        p2 = "";
                    }
                    g2.drawString(p2, 395, y);

                    if (p3.equals("null")) {
                        p3 = "";
                    }
                    g2.drawString(p3, 410, y);

                    if (p4.equals("null")) {
                        p4 = "";
                    }
                    g2.drawString(p4, 425, y);

                    if (e1.equals("null")) {
                        e1 = "";
                    }
                    g2.drawString(e1, 440, y);

                    if (s1.equals("null")) {
                        s1 = "";
                    }
                    g2.drawString(s1, 455, y);

                    if (p5.equals("null")) {
                        p5 = "";
                    }
                    g2.drawString(p5, 470, y);

                    if (p6.equals("null")) {
                        p6 = "";
                    }
                    g2.drawString(p6, 485, y);

                    if (p7.equals("null")) {
                        p7 = "";
                    }
                    g2.drawString(p7, 500, y);

                    if (p8.equals("null")) {
                        p8 = "";
                    }
                    g2.drawString(p8, 515, y);

                    if (e2.equals("null")) {
                        e2 = "";
                    }
                    g2.drawString(e2, 530, y);

                    if (s2.equals("null")) {
                        s2 = "";
                    }
                    g2.drawString(s2, 545, y);

                    if (f.equals("null")) {
                        f = "";
                    }
                    g2.drawString(f, 560, y);

                    cr = String.valueOf(rowV.elementAt(9)).trim();
                    if (cr.equals("null") || cr.equals("NC")) {
                        cr = "";
                    }
                    g2.drawString(cr, 575, y);
                    if (!cr.equals("")) {
                        totalCredits += Float.parseFloat(cr);
                    }

                    y += 8;
                }
                y -= 8;
                g2.drawString(String.valueOf(totalCredits), 575, y);

                // Summary block at x 320 for the fourth student on the sheet.
                if (this.summary) {
                    g2.drawString("SBLC Code & Desc", 320, y);
                    g2.drawString("Edate", 410, y);
                    g2.drawString("Ldate", 455, y);
                    g2.drawString("HmRm", 530, y);
                    y += 5;
                    g2.drawLine(320, y, 585, y);
                    y += 10;

                    g2.drawString(this.fcode, 320, y);
                    g2.drawString(this.edate, 410, y);
                    g2.drawString(this.ldate, 455, y);
                    g2.drawString(sthomeroom, 530, y);

                    // get attendance raw data
                    Vector rawBoxV = new Vector();
                    rawBoxV.addElement("P");

                    // Attendance box for the fourth student. Its first data row is read through
                    // the shared static vector right after construction.
                    this.myGrayBox = new AtPopupGrayBox(this.fullname, jTable1.getValueAt(this.sidIndex,
                            3).toString(), jTable1.getValueAt(this.sidIndex, 1).toString(),
                            jTable1.getValueAt(sidIndex, 8).toString(), begindate, enddate,
                            rawBoxV, false, false, this.master, jTable1.getValueAt(this.sidIndex,
                            6).toString());

                    this.myGrayBoxVector = new Vector();
                    if (!myGrayBox.atRptRowDataV.isEmpty()) {
                        myGrayBoxVector = (Vector) myGrayBox.atRptRowDataV.get(0);
                    }

                    if (myGrayBoxVector.size() == 0) {
                        // no records available for that particular student
                        for (int s = 0; s < 10; s++) {
                            myGrayBoxVector.addElement("");
                        }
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
                    g2.drawString(myGrayBoxVector.elementAt(0).toString(), 320, y);
                    g2.drawString(jTable1.getValueAt(this.sidIndex, 8).toString().trim(), 390, y);

                    String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
                    if (ff.equals("null")) {
                        ff = " ";
                    }
                    g2.drawString(ff, 420, y);

                    String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
                    if (hh.equals("null")) {
                        hh = " ";
                    }
                    g2.drawString(hh, 430, y);

                    String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
                    if (oo.equals("null")) {
                        oo = " ";
                    }
                    g2.drawString(oo, 440, y);

                    String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
                    if (uu.equals("null")) {
                        uu = " ";
                    }
                    g2.drawString(uu, 450, y);

                    String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
                    if (ss.equals("null")) {
                        ss = " ";
                    }
                    g2.drawString(ss, 460, y);

                    String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
                    if (ee.equals("null")) {
                        ee = " ";
                    }
                    g2.drawString(ee, 470, y);

                    String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
                    if (nd.equals("null")) {
                        nd = " ";
                    }
                    g2.drawString(nd, 480, y);

                    String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
                    if (op.equals("null")) {
                        op = " ";
                    }
                    g2.drawString(op, 490, y);
                }
            }

            // third row, left column
            y = 530;
            // Bottom row, left slot, starting at y 530. Its 240-point band would end at 770,
            // inside the 792-point clip.
            this.sidIndex++;
            if (this.sidIndex < jTable1.getRowCount()) {
                create_label_data();
                get_demographics(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 3).toString());
                // get state codes
                get_codes(jTable1.getValueAt(this.sidIndex, 3).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 8).toString());

                // Last determine_state call on the sheet, for the fifth student.
                determine_state(jTable1.getValueAt(this.sidIndex, 6).toString().trim());
                g2.setFont(thisFont3);
                rowV = new Vector();
                rowV = (Vector) completeTableV.get(0);
                // The cut has no effect here, since schoolName was already cut in the first slot.
                if (schoolName.length() > 20) {
                    schoolName = schoolName.substring(0, 20);
                }
                g2.drawString(schoolName, 25, y);
                g2.drawString("Year  " + jTable1.getValueAt(this.sidIndex, 8).toString(), 115, y);
                get_dates(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString());
                g2.drawString(begindate + " To " + enddate, 190, y);
                y += 10;
                stuName = this.fullname;
                if (stuName.length() > 15) {
                    stuName = stuName.substring(0, 15);
                }
                g2.drawString(stuName, 25, y);
                g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 115, y);
                g2.drawString("SN " + this.ssn, 190, y);
                y += 10;
                g2.drawString("Sidno  " + jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 25, y);
                g2.drawString("Bdate " + birthDate, 115, y);
                g2.drawString("Ph " + phone, 190, y);
                y += 10;
                g2.drawString("Adr " + address, 25, y);
                g2.drawString("Cty " + city, 115, y);
                g2.drawString("St " + state + "  " + this.zip, 190, y);
                y += 10;
                g2.drawString("Mother " + motherName, 25, y);
                g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 190, y);
                GPA = this.get_gpa(jTable1.getValueAt(sidIndex, 3).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) {
                    GPA = GPA.substring(0, 5);
                }
                g2.drawString("GPA " + GPA, 245, y);
                y += 10;
                g2.drawString("Father " + fatherName, 25, y);
                g2.drawString("HmRm " + myHomeroom, 190, y);
                y += 10;
                g2.setFont(thisFont3);
                g2.drawString("Subject", 25, y);
                g2.drawString("P1", 85, y);
                g2.drawString("P2", 100, y);
                g2.drawString("P3", 115, y);
                g2.drawString("P4", 130, y);
                g2.drawString("E1", 145, y);
                g2.drawString("S1", 160, y);
                g2.drawString("P5", 175, y);
                g2.drawString("P6", 190, y);
                g2.drawString("P7", 205, y);
                g2.drawString("P8", 220, y);
                g2.drawString("E2", 235, y);
                g2.drawString("S2", 250, y);
                g2.drawString("F", 265, y);
                g2.drawString("Cr", 280, y);
                y += 5;
                g2.drawLine(25, y, 290, y);
                y += 10;
                g2.setFont(thisFont4);
                float totalCredits = 0;
                // Course loop for the fifth student. Totals restart at zero because totalCredits
                // is declared inside each slot.
                for (int i = 0; i < completeTableV.size(); i++) {
                    rowV = new Vector();
                    rowV = (Vector) completeTableV.get(i);
                    subject = String.valueOf(rowV.elementAt(4)).trim();
                    if (subject == null) {
                        subject = "";
                    }
                    g2.drawString(subject, 25, y);
                    teacher = String.valueOf(rowV.elementAt(5)).trim();
                    if (teacher == null) {
                        teacher = "";
                    }
                    if (teacher.length() > 7) {
                        teacher = teacher.substring(0, 7);
                    }
                    if (this.post.equals("Alphas")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();
                        p1 = String.valueOf(rowV.elementAt(15)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim();
                        e1 = String.valueOf(rowV.elementAt(27)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim();
                    }
                    if (this.post.equals("Numeric")) {
                        if (rowV.elementAt(10).toString().trim().compareTo("F") > 0) {
                            s1 = String.valueOf(rowV.elementAt(10)).trim();
                        } else {
                            s1 = String.valueOf(rowV.elementAt(6)).trim();
                        }
                        if (rowV.elementAt(11).toString().trim().compareTo("F") > 0) {
                            s2 = String.valueOf(rowV.elementAt(11)).trim();
                        } else {
                            s2 = String.valueOf(rowV.elementAt(7)).trim();
                        }
                        if (rowV.elementAt(12).toString().trim().compareTo("F") > 0) {
                            f = String.valueOf(rowV.elementAt(12)).trim();
                        } else {
                            f = String.valueOf(rowV.elementAt(8)).trim();
                        }

                        if (rowV.elementAt(15).toString().trim().compareTo("F") > 0) {
                            p1 = String.valueOf(rowV.elementAt(15)).trim();
                        } else {
                            p1 = String.valueOf(rowV.elementAt(14)).trim();
                        }
                        if (rowV.elementAt(17).toString().trim().compareTo("F") > 0) {
                            p2 = String.valueOf(rowV.elementAt(17)).trim();
                        } else {
                            p2 = String.valueOf(rowV.elementAt(16)).trim();
                        }
                        if (rowV.elementAt(19).toString().trim().compareTo("F") > 0) {
                            p3 = String.valueOf(rowV.elementAt(19)).trim();
                        } else {
                            p3 = String.valueOf(rowV.elementAt(18)).trim();
                        }
                        if (rowV.elementAt(21).toString().trim().compareTo("F") > 0) {
                            p4 = String.valueOf(rowV.elementAt(21)).trim();
                        } else {
                            p4 = String.valueOf(rowV.elementAt(20)).trim();
                        }
                        if (rowV.elementAt(23).toString().trim().compareTo("F") > 0) {
                            p5 = String.valueOf(rowV.elementAt(23)).trim();
                        } else {
                            p5 = String.valueOf(rowV.elementAt(22)).trim();
                        }
                        if (rowV.elementAt(25).toString().trim().compareTo("F") > 0) {
                            p6 = String.valueOf(rowV.elementAt(25)).trim();
                        } else {
                            p6 = String.valueOf(rowV.elementAt(24)).trim();
                        }
                        if (rowV.elementAt(32).toString().trim().compareTo("F") > 0) {
                            p7 = String.valueOf(rowV.elementAt(32)).trim();
                        } else {
                            p7 = String.valueOf(rowV.elementAt(31)).trim();
                        }
                        if (rowV.elementAt(34).toString().trim().compareTo("F") > 0) {
                            p8 = String.valueOf(rowV.elementAt(34)).trim();
                        } else {
                            p8 = String.valueOf(rowV.elementAt(33)).trim();
                        }
                        if (rowV.elementAt(27).toString().trim().compareTo("F") > 0) {
                            e1 = String.valueOf(rowV.elementAt(27)).trim();
                        } else {
                            e1 = String.valueOf(rowV.elementAt(26)).trim();
                        }
                        if (rowV.elementAt(29).toString().trim().compareTo("F") > 0) {
                            e2 = String.valueOf(rowV.elementAt(29)).trim();
                        } else {
                            e2 = String.valueOf(rowV.elementAt(28)).trim();
                        }
                    }
                    if (this.post.equals("Both")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();

                        p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim() + String.valueOf(rowV.elementAt(31)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim() + String.valueOf(rowV.elementAt(33)).trim();

                        e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
                    }

                    if (p1.equals("null")) {
                        p1 = "";
                    }
                    g2.drawString(p1, 85, y);

                    if (p2.equals("null")) {
                        p2 = "";
                    }
                    g2.drawString(p2, 100, y);

                    if (p3.equals("null")) {
                        p3 = "";
                    }
                    g2.drawString(p3, 115, y);

                    if (p4.equals("null")) {
                        p4 = "";
                    }
                    g2.drawString(p4, 130, y);

                    if (e1.equals("null")) {
                        e1 = "";
                    }
                    g2.drawString(e1, 145, y);

                    if (s1.equals("null")) {
                        s1 = "";
                    }
                    g2.drawString(s1, 160, y);

                    if (p5.equals("null")) {
                        p5 = "";
                    }
                    g2.drawString(p5, 175, y);

                    if (p6.equals("null")) {
                        p6 = "";
                    }
                    g2.drawString(p6, 190, y);

                    if (p7.equals("null")) {
                        p7 = "";
                    }
                    g2.drawString(p7, 205, y);

                    if (p8.equals("null")) {
                        p8 = "";
                    }
                    g2.drawString(p8, 220, y);

                    if (e2.equals("null")) {
                        e2 = "";
                    }
                    g2.drawString(e2, 235, y);

                    if (s2.equals("null")) {
                        s2 = "";
                    }
                    g2.drawString(s2, 250, y);

                    if (f.equals("null")) {
                        f = "";
                    }
                    g2.drawString(f, 265, y);

                    cr = String.valueOf(rowV.elementAt(9)).trim();
                    if (cr.equals("null") || cr.equals("NC")) {
                        cr = "";
                    }
                    g2.drawString(cr, 280, y);
                    if (!cr.equals("")) {
                        totalCredits += Float.parseFloat(cr);
                    }
                    y += 8;
                }
                y -= 8;
                g2.drawString(String.valueOf(totalCredits), 280, y);
                // Same summary rule as the other slots, read from the summary field.
                if (summary) {
                    g2.drawString("SBLC Code & Desc", 25, y);
                    g2.drawString("Edate", 115, y);
                    g2.drawString("Ldate", 160, y);
                    g2.drawString("HmRm", 235, y);

                    y += 5;
                    g2.drawLine(30, y, 285, y);
                    y += 10;
                    g2.drawString(this.fcode, 25, y);
                    g2.drawString(this.edate, 115, y);
                    g2.drawString(this.ldate, 160, y);
                    g2.drawString(sthomeroom, 235, y);

                    // get attendance raw data
                    Vector rawBoxV = new Vector();
                    rawBoxV.addElement("P");

                    // Attendance box for the fifth student, with the same argument order as the
                    // other slots.
                    this.myGrayBox = new AtPopupGrayBox(this.fullname, jTable1.getValueAt(this.sidIndex,
                            3).toString(), jTable1.getValueAt(this.sidIndex, 1).toString(),
                            jTable1.getValueAt(this.sidIndex, 8).toString(), begindate,
                            enddate, rawBoxV, false, false, this.master, jTable1.getValueAt(this.sidIndex,
                            6).toString());

                    this.myGrayBoxVector = new Vector();
                    if (!myGrayBox.atRptRowDataV.isEmpty()) {
                        myGrayBoxVector = (Vector) myGrayBox.atRptRowDataV.get(0);
                    }

                    if (myGrayBoxVector.size() == 0) {
                        // no records available for that particular student
                        for (int s = 0; s < 10; s++) {
                            myGrayBoxVector.addElement("");
                        }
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
                    g2.drawString(myGrayBoxVector.elementAt(0).toString(), 25, y);
                    g2.drawString(jTable1.getValueAt(this.sidIndex, 8).toString().trim(), 95, y);

                    String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
                    if (ff.equals("null")) {
                        ff = " ";
                    }
                    g2.drawString(ff, 125, y);

                    String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
                    if (hh.equals("null")) {
                        hh = " ";
                    }
                    g2.drawString(hh, 135, y);

                    String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
                    if (oo.equals("null")) {
                        oo = " ";
                    }
                    g2.drawString(oo, 145, y);

                    String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
                    if (uu.equals("null")) {
                        uu = " ";
                    }
                    g2.drawString(uu, 155, y);

                    String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
                    if (ss.equals("null")) {
                        ss = " ";
                    }
                    g2.drawString(ss, 165, y);

                    String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
                    if (ee.equals("null")) {
                        ee = " ";
                    }
                    g2.drawString(ee, 175, y);

                    String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
                    if (nd.equals("null")) {
                        nd = " ";
                    }
                    g2.drawString(nd, 185, y);

                    String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
                    if (op.equals("null")) {
                        op = " ";
                    }
                    g2.drawString(op, 195, y);
                }
            }

            // third row, right column
            y = 530;
            // Bottom row, right slot, the sixth and last on the sheet.
            this.sidIndex++;
            if (this.sidIndex < jTable1.getRowCount()) {
                g2.setFont(thisFont3);
                // The sixth call to create_label_data in this pass. Each call runs its own grades
                // or transcript queries and credit lookups.
                create_label_data();
                get_demographics(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 3).toString());
                // get state codes
                get_codes(jTable1.getValueAt(this.sidIndex, 3).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 8).toString());

                rowV = new Vector();
                rowV = (Vector) completeTableV.get(0);
                // The first student's school name once more.
                g2.drawString(schoolName, 320, y);
                // Year from table column 8, as on the other labels.
                g2.drawString("Year  " + jTable1.getValueAt(this.sidIndex, 8).toString(), 410, y);
                get_dates(jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString());
                g2.drawString(begindate + " To " + enddate, 485, y);
                y += 10;
                stuName = this.fullname;
                if (stuName.length() > 15) {
                    stuName = stuName.substring(0, 15);
                }
                g2.drawString(stuName, 320, y);
                g2.drawString("Grade  " + rowV.elementAt(2).toString().trim(), 410, y);
                g2.drawString("SN " + this.ssn, 485, y);
                y += 10;
                g2.drawString("Sidno  " + jTable1.getValueAt(this.sidIndex, 3).toString().trim(), 320, y);
                g2.drawString("Bdate " + birthDate, 410, y);
                g2.drawString("Ph " + phone, 485, y);
                y += 10;
                g2.drawString("Adr " + address, 320, y);
                g2.drawString("Cty " + city, 410, y);
                g2.drawString("St " + state + "  " + this.zip, 485, y);
                y += 10;
                g2.drawString("Mother " + motherName, 320, y);
                g2.drawString("Gen " + gender + "  " + "Eth " + ethnic, 485, y);
                GPA = this.get_gpa(jTable1.getValueAt(this.sidIndex, 3).toString(), jTable1.getValueAt(this.sidIndex, 6).toString(), jTable1.getValueAt(this.sidIndex, 7).toString(), jTable1.getValueAt(this.sidIndex, 8).toString(), jTable1.getValueAt(this.sidIndex, 1).toString(), jTable1.getValueAt(this.sidIndex, 4).toString());
                if (GPA.length() > 5) {
                    GPA = GPA.substring(0, 5);
                }
                g2.drawString("GPA " + GPA, 540, y);
                y += 10;
                g2.drawString("Father " + fatherName, 320, y);
                g2.drawString("HmRm " + myHomeroom, 485, y);
                y += 10;
                g2.setFont(thisFont3);
                g2.drawString("Subject", 320, y);
                g2.drawString("P1", 380, y);
                g2.drawString("P2", 395, y);
                g2.drawString("P3", 410, y);
                g2.drawString("P4", 425, y);
                g2.drawString("E1", 440, y);
                g2.drawString("S1", 455, y);
                g2.drawString("P5", 470, y);
                g2.drawString("P6", 485, y);
                g2.drawString("P7", 500, y);
                g2.drawString("P8", 515, y);
                g2.drawString("E2", 530, y);
                g2.drawString("S2", 545, y);
                g2.drawString("F", 560, y);
                g2.drawString("Cr", 575, y);

                y += 5;
                g2.drawLine(320, y, 585, y);
                y += 10;
                g2.setFont(thisFont4);
                float totalCredits = 0;
                // Course loop for the sixth student, drawn at the right-column x positions.
                for (int i = 0; i < completeTableV.size(); i++) {
                    rowV = new Vector();
                    rowV = (Vector) completeTableV.get(i);
                    subject = String.valueOf(rowV.elementAt(4)).trim();
                    if (subject == null) {
                        subject = "";
                    }
                    g2.drawString(subject, 320, y);
                    teacher = String.valueOf(rowV.elementAt(5)).trim();
                    if (teacher == null) {
                        teacher = "";
                    }
                    if (teacher.length() > 7) {
                        teacher = teacher.substring(0, 7);
                    }
                    if (this.post.equals("Alphas")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();
                        p1 = String.valueOf(rowV.elementAt(15)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim();
                        e1 = String.valueOf(rowV.elementAt(27)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim();
                    }
                    if (this.post.equals("Numeric")) {
                        if (rowV.elementAt(10).toString().trim().compareTo("F") > 0) {
                            s1 = String.valueOf(rowV.elementAt(10)).trim();
                        } else {
                            s1 = String.valueOf(rowV.elementAt(6)).trim();
                        }
                        if (rowV.elementAt(11).toString().trim().compareTo("F") > 0) {
                            s2 = String.valueOf(rowV.elementAt(11)).trim();
                        } else {
                            s2 = String.valueOf(rowV.elementAt(7)).trim();
                        }
                        if (rowV.elementAt(12).toString().trim().compareTo("F") > 0) {
                            f = String.valueOf(rowV.elementAt(12)).trim();
                        } else {
                            f = String.valueOf(rowV.elementAt(8)).trim();
                        }

                        if (rowV.elementAt(15).toString().trim().compareTo("F") > 0) {
                            p1 = String.valueOf(rowV.elementAt(15)).trim();
                        } else {
                            p1 = String.valueOf(rowV.elementAt(14)).trim();
                        }
                        if (rowV.elementAt(17).toString().trim().compareTo("F") > 0) {
                            p2 = String.valueOf(rowV.elementAt(17)).trim();
                        } else {
                            p2 = String.valueOf(rowV.elementAt(16)).trim();
                        }
                        if (rowV.elementAt(19).toString().trim().compareTo("F") > 0) {
                            p3 = String.valueOf(rowV.elementAt(19)).trim();
                        } else {
                            p3 = String.valueOf(rowV.elementAt(18)).trim();
                        }
                        if (rowV.elementAt(21).toString().trim().compareTo("F") > 0) {
                            p4 = String.valueOf(rowV.elementAt(21)).trim();
                        } else {
                            p4 = String.valueOf(rowV.elementAt(20)).trim();
                        }
                        if (rowV.elementAt(23).toString().trim().compareTo("F") > 0) {
                            p5 = String.valueOf(rowV.elementAt(23)).trim();
                        } else {
                            p5 = String.valueOf(rowV.elementAt(22)).trim();
                        }
                        if (rowV.elementAt(25).toString().trim().compareTo("F") > 0) {
                            p6 = String.valueOf(rowV.elementAt(25)).trim();
                        } else {
                            p6 = String.valueOf(rowV.elementAt(24)).trim();
                        }
                        if (rowV.elementAt(32).toString().trim().compareTo("F") > 0) {
                            p7 = String.valueOf(rowV.elementAt(32)).trim();
                        } else {
                            p7 = String.valueOf(rowV.elementAt(31)).trim();
                        }
                        if (rowV.elementAt(34).toString().trim().compareTo("F") > 0) {
                            p8 = String.valueOf(rowV.elementAt(34)).trim();
                        } else {
                            p8 = String.valueOf(rowV.elementAt(33)).trim();
                        }
                        if (rowV.elementAt(27).toString().trim().compareTo("F") > 0) {
                            e1 = String.valueOf(rowV.elementAt(27)).trim();
                        } else {
                            e1 = String.valueOf(rowV.elementAt(26)).trim();
                        }
                        if (rowV.elementAt(29).toString().trim().compareTo("F") > 0) {
                            e2 = String.valueOf(rowV.elementAt(29)).trim();
                        } else {
                            e2 = String.valueOf(rowV.elementAt(28)).trim();
                        }
                    }
                    if (this.post.equals("Both")) {
                        s1 = String.valueOf(rowV.elementAt(10)).trim() + String.valueOf(rowV.elementAt(6)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim() + String.valueOf(rowV.elementAt(7)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim() + String.valueOf(rowV.elementAt(8)).trim();

                        p1 = String.valueOf(rowV.elementAt(15)).trim() + String.valueOf(rowV.elementAt(14)).trim();
                        p2 = String.valueOf(rowV.elementAt(17)).trim() + String.valueOf(rowV.elementAt(16)).trim();
                        p3 = String.valueOf(rowV.elementAt(19)).trim() + String.valueOf(rowV.elementAt(18)).trim();
                        p4 = String.valueOf(rowV.elementAt(21)).trim() + String.valueOf(rowV.elementAt(20)).trim();
                        p5 = String.valueOf(rowV.elementAt(23)).trim() + String.valueOf(rowV.elementAt(22)).trim();
                        p6 = String.valueOf(rowV.elementAt(25)).trim() + String.valueOf(rowV.elementAt(24)).trim();
                        p7 = String.valueOf(rowV.elementAt(32)).trim() + String.valueOf(rowV.elementAt(31)).trim();
                        p8 = String.valueOf(rowV.elementAt(34)).trim() + String.valueOf(rowV.elementAt(33)).trim();

                        e1 = String.valueOf(rowV.elementAt(27)).trim() + String.valueOf(rowV.elementAt(26)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim() + String.valueOf(rowV.elementAt(28)).trim();
                    }

                    if (p1.equals("null")) {
                        p1 = "";
                    }
                    g2.drawString(p1, 380, y);

                    if (p2.equals("null")) {
                        p2 = "";
                    }
                    g2.drawString(p2, 395, y);

                    if (p3.equals("null")) {
                        p3 = "";
                    }
                    g2.drawString(p3, 410, y);

                    if (p4.equals("null")) {
                        p4 = "";
                    }
                    g2.drawString(p4, 425, y);

                    if (e1.equals("null")) {
                        e1 = "";
                    }
                    g2.drawString(e1, 440, y);

                    if (s1.equals("null")) {
                        s1 = "";
                    }
                    g2.drawString(s1, 455, y);

                    if (p5.equals("null")) {
                        p5 = "";
                    }
                    g2.drawString(p5, 470, y);

                    if (p6.equals("null")) {
                        p6 = "";
                    }
                    g2.drawString(p6, 485, y);

                    if (p7.equals("null")) {
                        p7 = "";
                    }
                    g2.drawString(p7, 500, y);

                    if (p8.equals("null")) {
                        p8 = "";
                    }
                    g2.drawString(p8, 515, y);

                    if (e2.equals("null")) {
                        e2 = "";
                    }
                    g2.drawString(e2, 530, y);

                    if (s2.equals("null")) {
                        s2 = "";
                    }
                    g2.drawString(s2, 545, y);

                    if (f.equals("null")) {
                        f = "";
                    }
                    g2.drawString(f, 560, y);

                    cr = String.valueOf(rowV.elementAt(9)).trim();
                    if (cr.equals("null") || cr.equals("NC")) {
                        cr = "";
                    }
                    g2.drawString(cr, 575, y);
                    if (!cr.equals("")) {
                        totalCredits += Float.parseFloat(cr);
                    }

                    y += 8;
                }
                y -= 8;
                g2.drawString(String.valueOf(totalCredits), 575, y);

                // Summary block for the sixth student at x 320.
                if (this.summary) {
                    g2.drawString("SBLC Code & Desc", 320, y);
                    g2.drawString("Edate", 410, y);
                    g2.drawString("Ldate", 455, y);
                    g2.drawString("HmRm", 530, y);
                    y += 5;
                    g2.drawLine(320, y, 585, y);
                    y += 10;

                    g2.drawString(this.fcode, 320, y);
                    g2.drawString(this.edate, 410, y);
                    g2.drawString(this.ldate, 455, y);
                    g2.drawString(sthomeroom, 530, y);

                    // get attendance raw data
                    Vector rawBoxV = new Vector();
                    rawBoxV.addElement("P");

                    // The last attendance box of the pass. When summary is off, none of the six
                    // are built.
                    this.myGrayBox = new AtPopupGrayBox(this.fullname, jTable1.getValueAt(this.sidIndex,
                            3).toString(), jTable1.getValueAt(this.sidIndex, 1).toString(),
                            jTable1.getValueAt(sidIndex, 8).toString(), begindate, enddate,
                            rawBoxV, false, false, this.master, jTable1.getValueAt(this.sidIndex,
                            6).toString());

                    this.myGrayBoxVector = new Vector();
                    if (!myGrayBox.atRptRowDataV.isEmpty()) {
                        myGrayBoxVector = (Vector) myGrayBox.atRptRowDataV.get(0);
                    }

                    if (myGrayBoxVector.size() == 0) {
                        // no records available for that particular student
                        for (int s = 0; s < 10; s++) {
                            myGrayBoxVector.addElement("");
                        }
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
                    g2.drawString(myGrayBoxVector.elementAt(0).toString(), 320, y);
                    g2.drawString(jTable1.getValueAt(this.sidIndex, 8).toString().trim(), 390, y);

                    String ff = String.valueOf(myGrayBoxVector.elementAt(2).toString().trim());
                    if (ff.equals("null")) {
                        ff = " ";
                    }
                    g2.drawString(ff, 420, y);

                    String hh = String.valueOf(myGrayBoxVector.elementAt(3).toString().trim());
                    if (hh.equals("null")) {
                        hh = " ";
                    }
                    g2.drawString(hh, 430, y);

                    String oo = String.valueOf(myGrayBoxVector.elementAt(4).toString().trim());
                    if (oo.equals("null")) {
                        oo = " ";
                    }
                    g2.drawString(oo, 440, y);

                    String uu = String.valueOf(myGrayBoxVector.elementAt(5).toString().trim());
                    if (uu.equals("null")) {
                        uu = " ";
                    }
                    g2.drawString(uu, 450, y);

                    String ss = String.valueOf(myGrayBoxVector.elementAt(6).toString().trim());
                    if (ss.equals("null")) {
                        ss = " ";
                    }
                    g2.drawString(ss, 460, y);

                    String ee = String.valueOf(myGrayBoxVector.elementAt(7).toString().trim());
                    if (ee.equals("null")) {
                        ee = " ";
                    }
                    g2.drawString(ee, 470, y);

                    String nd = String.valueOf(myGrayBoxVector.elementAt(8).toString().trim());
                    if (nd.equals("null")) {
                        nd = " ";
                    }
                    g2.drawString(nd, 480, y);

                    String op = String.valueOf(myGrayBoxVector.elementAt(9).toString().trim());
                    if (op.equals("null")) {
                        op = " ";
                    }
                    g2.drawString(op, 490, y);
                }
            }
            this.sidIndex++;
        }

        caniprint = true;
        pageIndex++;
        // PAGE_EXISTS is returned for page 0 even when passStart is at or past the end of the
        // table. In that case every slot is skipped and a blank sheet is sent.
        return Printable.PAGE_EXISTS;
    }

	/**
	 * Decides whether semester (S) records go on the label. It reads swrcdispsem from the switches
	 * rows for the year and school whose grade range covers the grade and whose swrectype is '04'.
	 * Only the first row is read, and no district is matched. Only "N" turns semesters off; no
	 * row, a null value or an SQL error leaves the result true. The range bounds are compared
	 * numerically through to_number, so grade "7" falls in a range stored as "06" to "08".
	 */
	public boolean printSem(String mySchool, String myYear, String myGrade){
		boolean printSem = true;		
		String sql = "select swrcdispsem from switches where swyear ='" + myYear + 
				"' and swschool ='" + mySchool + "' and to_number(swrcgdfrom,'00')" + "<='" + myGrade + "' and to_number(swrcgdthru,'00') >='" +
				myGrade + "' and swrectype ='04'";
		try{
			ResultSet rs = dLink.executeQuery(sql, false);
			if (rs.first()){
				String sem = String.valueOf(rs.getString("swrcdispsem")).trim();
				if (sem.equals("null")){
					sem = "";
				}			
				if (sem.equals("N")){
					printSem = false;
				}
			}
		} catch (SQLException sqle){
			System.out.println("error encountered at printSem " + sqle);
		}
		return printSem;
	}

	/**
	 * Rebuilds completeTableV for the table row at sidIndex. It makes one positional row per run
	 * of records that share a course and period, read from grades for the table year or from
	 * transcpt for myGrdYear. Each record writes its points and mark into the slots for its record
	 * type and period. When the course or period changes, the finished row gets its credit in slot
	 * 9 and is appended. It also sets the district, school, year and fullname fields that later
	 * helpers read.
	 */
	public void create_label_data(){
		String sql = "";
		fullname = "";
		district   = jTable1.getValueAt(sidIndex, 6).toString().trim();
		school     = jTable1.getValueAt(sidIndex, 7).toString().trim();
		year       = jTable1.getValueAt(sidIndex, 8).toString().trim();
		String sidno = jTable1.getValueAt(sidIndex, 3).toString().trim();	
		String stuGrade = jTable1.getValueAt(sidIndex, 1).toString().trim();		
		boolean showSem = true;
		// showSem is only consulted in the grades path; transcript S records are always placed.
		showSem = printSem(school, year, stuGrade);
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
		String mark   = "";
		String period = "";
		String section = "";
		int rowCount = 0;
		// Slot layout of every row: 0 school, 1 "last first", 2 grade, 3 school year, 4 course, 5
		// teacher. Slots 6 to 8 hold points and 10 to 12 marks for S1, S2 and F, and 9 holds
		// credit. 13 is "first last", and 14 to 25 are point and mark pairs for P1 to P6. 26 to 29
		// are the pairs for E1 and E2, 30 the section (grades path only), and 31 to 34 the pairs
		// for P7 and P8. Unfilled slots keep a single space.
		rowV = new Vector();
		rowV.addElement((Object) " ");
		rowV.addElement((Object) " ");//1name
		rowV.addElement((Object) " ");//2grade
		rowV.addElement((Object) " ");//3year
		rowV.addElement((Object) " ");//4
		rowV.addElement((Object) " ");//5
		rowV.addElement((Object) " ");//6
		rowV.addElement((Object) " ");//7
		rowV.addElement((Object) " ");//8
		rowV.addElement((Object) " ");//9
		rowV.addElement((Object) " ");//10
		rowV.addElement((Object) " ");//11
		rowV.addElement((Object) " ");//12
		rowV.addElement((Object) " ");//13
		rowV.addElement((Object) " ");//14
		rowV.addElement((Object) " ");//15
		rowV.addElement((Object) " ");//16
		rowV.addElement((Object) " ");//17
		rowV.addElement((Object) " ");//18
		rowV.addElement((Object) " ");//19
		rowV.addElement((Object) " ");//20
		rowV.addElement((Object) " ");//21
		rowV.addElement((Object) " ");//22
		rowV.addElement((Object) " ");//23
		rowV.addElement((Object) " ");//24
		rowV.addElement((Object) " ");//25
		rowV.addElement((Object) " ");//26
		rowV.addElement((Object) " ");//27
		rowV.addElement((Object) " ");//28
		rowV.addElement((Object) " ");//29
		rowV.addElement((Object) " ");//30
		rowV.addElement((Object) " ");//31
		rowV.addElement((Object) " ");//32
		rowV.addElement((Object) " ");//33
		rowV.addElement((Object) " ");//34
		// A new vector each call, so no course row carries over from the previous student.
		completeTableV = new Vector();

		String courseCredit = "";
		// ga is created per call and given the year, district and school, plus the schedule type
		// for the column 1 grade. This happens before getCourseValues and getCUEarned are called
		// on it below.
		grGradeAssistant ga = new grGradeAssistant(master);
		ga.setEnvironment(year, district, school);
		ga.getScheduleType(jTable1.getValueAt(sidIndex, 1).toString().trim());
		// without a graduation year the current grades are read, otherwise the transcript of that year
		if (myGrdYear == null){
			// Seed read. It only takes coursename and periodname from the first record, so that
			// record counts as part of the current group. Without it, the blank starting row would
			// be appended as if it were a finished course.
			sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, grrectype, grrecperiod, grmark, grperiod," +
					"grsection from grades where grdistrict ='" + district + "' and grschyear ='" + year + "' and grsidno ='" + sidno 
			+ "' order by grcorlocal, grperiod, grrectype desc, grrecperiod";
		
			try{
				ResultSet rs = dLink.executeQuery(sql, false);

				if (rs.first()){
					rs.first();
					coursename = String.valueOf(rs.getString("grcorlocal"));
					if (coursename == null){
						coursename = "";
					}	
					periodname = String.valueOf(rs.getString("grperiod"));
					rs.close();
				}			
			} catch (SQLException sqle){
				System.out.println("course sql " + sqle);
			}

			// Same filter and order as the seed read, with grtotgp added, so its first record is
			// the one the group was seeded from.
			sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, grrectype, grrecperiod, grtotgp, grmark, grperiod," +
					"grsection from grades where grdistrict ='" + district + "' and grschyear ='" + year + "' and grsidno ='" + sidno 
			+ "' order by grcorlocal, grperiod, grrectype desc, grrecperiod";
			try{
				ResultSet rs = dLink.executeQuery(sql, false);
				if (rs.first()){
					// last and getRow count the records, and beforeFirst rewinds so the loop below
					// visits each record once, in query order.
					rs.last();
					rowCount = rs.getRow();
					rs.beforeFirst();
					while (rs.next()){
						// In the grades path slot 0 takes the school from table column 7, not from
						// grschool.
						tschool = school;
						if (tschool == null){
							tschool = " ";
						}
						tlname = String.valueOf(rs.getString("grlname")).trim();
						if (tlname.equals("null")) {
							tlname = "";
						}

						tfname = String.valueOf(rs.getString("grfname")).trim();
						if (tfname.equals("null")) {
							tfname = "";
						}
						fullname = tfname + " " + tlname;
						tgrade = String.valueOf(rs.getString("grgrade")).trim();		
						if (tgrade.equals("null")) {
							// A null record grade falls back to the table's grade. Either way the
							// text must parse as an integer for intGrade on the next line.
							tgrade = stuGrade;		
						}
						intGrade = Integer.valueOf(tgrade);
						tschyear = String.valueOf(rs.getString("grschyear"));
						
						if (tschyear == null){
							tschyear = " ";
		
						}
						tcorlocal = String.valueOf(rs.getString("grcorlocal"));
						if (tcorlocal == null){
							tcorlocal = " ";
						}
						tteacher = String.valueOf(rs.getString("grteacher"));
						if (tteacher == null){
							tteacher = " ";
						}
						trectype = String.valueOf(rs.getString("grrectype"));
						if (trectype == null){
							trectype = " ";
						}
						trecperiod = String.valueOf(rs.getString("grrecperiod"));
						if (trecperiod == null){
							trecperiod = " ";
						}
						ttotgp = String.valueOf(rs.getString("grtotgp"));
						if (ttotgp == null){
							ttotgp = " ";
						}
						mark = String.valueOf(rs.getString("grmark"));
						// A missing, empty or "null" mark becomes "F". Only the first character is
						// kept and uppercased, so "b+" becomes "B".
						if (mark == null || mark.equals("") || mark.equals("null")){
							mark = "F";
						}
						if (mark.length() > 1){
							mark = mark.substring(0,1);
						}
						mark = mark.toUpperCase();
						period = String.valueOf(rs.getString("grperiod")).trim();		
						// The section is stored in slot 30, and getCUEarned receives it when the
						// course row is closed.
						section = String.valueOf(rs.getString("grsection")).trim();
						if (section.equals("null")) {
							section = "";						
						}
						// The record's course and trimmed period are compared with the current
						// group's. A new course, or the same course in another period, closes the
						// row built so far.
						if (!coursename.equals(tcorlocal.toString()) || !periodname.equals(period.toString())) {
							// Credit is looked up through ga when get_displayType returns "Y" (its
							// default) for this year, school and grade. It is also looked up in
							// district 2421 when is_high_school_credit finds the course. Otherwise
							// the credit is a single space. The course and section come from the
							// finished row, while tgrade is the grade of the record that starts
							// the new group.
							if (get_displayType(year,district,school,tgrade).equals("Y")||
									(district.equals("2421") && is_high_school_credit(district,tgrade,rowV.elementAt(4).toString().trim()))) {
								ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());					
								try{	        	   
									courseCredit = ga.getCUEarned(sidno,tgrade,rowV.elementAt(4).toString().trim(),rowV.elementAt(30).toString().trim());
								} catch (NullPointerException npe){
									courseCredit = " "; 
									npe.printStackTrace();
								}
							}else {
								courseCredit = " ";
							}
							if (courseCredit == null){
								courseCredit = "";
							}
							rowV.setElementAt(courseCredit,9);
							completeTableV.addElement(rowV);
							rowV = new Vector();
							rowV.addElement((Object) " ");
							rowV.addElement((Object) " ");//1name
							rowV.addElement((Object) " ");//2grade
							rowV.addElement((Object) " ");//3year
							rowV.addElement((Object) " ");//4
							rowV.addElement((Object) " ");//5
							rowV.addElement((Object) " ");//6
							rowV.addElement((Object) " ");//7
							rowV.addElement((Object) " ");//8
							rowV.addElement((Object) " ");//9
							rowV.addElement((Object) " ");//10
							rowV.addElement((Object) " ");//11
							rowV.addElement((Object) " ");//12
							rowV.addElement((Object) " ");//13
							rowV.addElement((Object) " ");//14
							rowV.addElement((Object) " ");//15
							rowV.addElement((Object) " ");//16
							rowV.addElement((Object) " ");//17
							rowV.addElement((Object) " ");//18
							rowV.addElement((Object) " ");//19
							rowV.addElement((Object) " ");//20
							rowV.addElement((Object) " ");//21
							rowV.addElement((Object) " ");//22
							rowV.addElement((Object) " ");//23
							rowV.addElement((Object) " ");//24
							rowV.addElement((Object) " ");//25
							rowV.addElement((Object) " ");//26
							rowV.addElement((Object) " ");//27
							rowV.addElement((Object) " ");//28
							rowV.addElement((Object) " ");//29
							rowV.addElement((Object) " ");//30
							rowV.addElement((Object) " ");//31
							rowV.addElement((Object) " ");//32
							rowV.addElement((Object) " ");//33
							rowV.addElement((Object) " ");//34
							
							// The new group takes this record's course and period, so later
							// records of the same pair fill the row just started.
							coursename = tcorlocal;
							periodname = period;	
						}
						// Every record of a group rewrites slots 0 to 5, 13 and 30, so the
						// finished row shows the last record's values there. Point and mark slots
						// are written only for the record's own type and period.
						rowV.setElementAt((Object) tschool,0);//school
						rowV.setElementAt((Object) (tlname + " " + tfname),1);//1name
						rowV.setElementAt((Object) (tfname + " " + tlname),13);
						rowV.setElementAt((Object) tgrade, 2);
						rowV.setElementAt((Object) tschyear, 3);
						rowV.setElementAt((Object) tcorlocal, 4);
						rowV.setElementAt((Object) tteacher, 5);
						rowV.setElementAt((Object) section, 30);//section

						// An S record with period 1 fills S1 (6 and 10) and one with period 2
						// fills S2 (7 and 11). Other periods are ignored, and when showSem is
						// false all S records are skipped.
						if (trectype.equals("S") && showSem){
							if (trecperiod.equals("1")){
								rowV.setElementAt((Object) ttotgp, 6);
								rowV.setElementAt((Object) mark, 10);
							}
							if(trecperiod.equals("2")){
								rowV.setElementAt((Object) ttotgp, 7);
								rowV.setElementAt((Object) mark, 11);
							}		
						}
						if (trectype.equals("F")){
							rowV.setElementAt((Object) ttotgp, 8);
							rowV.setElementAt((Object) mark, 12);
						}
						// P records put periods 1 to 6 into pairs 14 to 25, and periods 7 and 8
						// into 31 to 34. Any other period is ignored. A later record of the same
						// type and period in the group overwrites an earlier one.
						if (trectype.equals("P")){
							if (trecperiod.equals("1")) {
								rowV.setElementAt((Object) ttotgp, 14);
								rowV.setElementAt((Object) mark, 15);
							}
							if (trecperiod.equals("2")) {
								rowV.setElementAt((Object) ttotgp, 16);
								rowV.setElementAt((Object) mark, 17);
							}
							if (trecperiod.equals("3")) {
								rowV.setElementAt((Object) ttotgp, 18);
								rowV.setElementAt((Object) mark, 19);
							}
							if (trecperiod.equals("4")) {					
								rowV.setElementAt((Object) ttotgp, 20);
								rowV.setElementAt((Object) mark, 21);
							}
							if (trecperiod.equals("5")) {					
								rowV.setElementAt((Object) ttotgp, 22);
								rowV.setElementAt((Object) mark, 23);
							}
							if (trecperiod.equals("6")) {					
								rowV.setElementAt((Object) ttotgp, 24);
								rowV.setElementAt((Object) mark, 25);
							}
							if (trecperiod.equals("7")) {					
								rowV.setElementAt((Object) ttotgp, 31);
								rowV.setElementAt((Object) mark, 32);
							}
							if (trecperiod.equals("8")) {					
								rowV.setElementAt((Object) ttotgp, 33);
								rowV.setElementAt((Object) mark, 34);
							}
											
						}
						// Periods 1 and 3 both go to E1 and periods 2 and 4 to E2, so when both
						// exist the record read later wins. The single | evaluates both sides but
						// gives the same result as ||.
						if (trectype.equals("E")) {											
							if (trecperiod.equals("1") | trecperiod.equals("3")) {					
								rowV.setElementAt((Object) ttotgp, 26);
								rowV.setElementAt((Object) mark, 27);
							}
							if (trecperiod.equals("2") | trecperiod.equals("4")) {					
								rowV.setElementAt((Object) ttotgp, 28);
								rowV.setElementAt((Object) mark, 29);
							}
						}
						// Slot 9 is reset to a space on every record, so a row's credit is only
						// the value written when the row is closed.
						rowV.setElementAt(" ",9);

					}
					// rs.last() is true whenever rows exist, so the final group, which no course
					// change closed, gets its credit and is appended here. The high-school check
					// uses tcorlocal, the last record's course, which is also that row's slot 4.
					if(rs.last()){
						if (get_displayType(year,district,school,tgrade).equals("Y")||
								(district.equals("2421") && is_high_school_credit(district,tgrade,tcorlocal))) {
							ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());
						
							try{        	   
								courseCredit = ga.getCUEarned(sidno,tgrade,rowV.elementAt(4).toString().trim(),rowV.elementAt(30).toString().trim());
							} catch (NullPointerException npe){
								courseCredit = " ";
							}
						} else {
							courseCredit = " ";
						}
						if (courseCredit == null){
							courseCredit = "";
						}
						rowV.setElementAt(courseCredit,9);
						rowV.ensureCapacity(14);
						completeTableV.addElement(rowV);
					}				
				}
			} catch (SQLException sqle){
				System.out.println("create label data " + sqle);
			}
		} else {
			// Transcript path: records of the given school year for this district, school and
			// student, in the same order as the grades query. There is no section, and credit
			// comes from determine_credit_earned instead of ga.
			sql = "select trschool, trlname, trfname, trgrade, trschyear, trcorlocal, trteacher, trrectype, trrecperiod, trmark, trperiod," + 
					" trtotgp from transcpt where trdistrict ='" + district + "' and trschool ='" + school + "' and trschyear ='" + myGrdYear + 
					"' and trsidno ='" + sidno + "' order by trcorlocal, trperiod, trrectype desc, trrecperiod";

			try{
				ResultSet rs = dLink.executeQuery(sql, false);

				if (rs.first()){
					rs.first();
					coursename = String.valueOf(rs.getString("trcorlocal"));
					if (coursename == null){
						coursename = "";
					}	
					periodname = String.valueOf(rs.getString("trperiod"));
					rs.close();
				}			
			} catch (SQLException sqle){
				System.out.println("course sql2 " + sqle);
			}
			// Writes the transcript SQL to standard output each time a student's transcript is
			// read.
			System.out.println("transcpt sql " + sql);
			try{
				ResultSet rs = dLink.executeQuery(sql, false);
				if (rs.first()){
					rs.last();
					rowCount = rs.getRow();
					rs.beforeFirst();
					while (rs.next()){
						// Here slot 0 takes the school stored on the transcript record.
						tschool = String.valueOf(rs.getString("trschool"));
						if (tschool == null){
							tschool = " ";
						}
						tlname = String.valueOf(rs.getString("trlname")).trim();
						if (tlname.equals("null")) {
							tlname = "";
						}

						tfname = String.valueOf(rs.getString("trfname")).trim();		
						if (tfname.equals("null")) {
							tfname = "";
						}
						fullname = tfname + " " + tlname;
						tgrade = String.valueOf(rs.getString("trgrade")).trim();		
						if (tgrade.equals("null")) {
							// A null grade becomes "", and a non-numeric grade sets intGrade to
							// null instead of stopping the read.
							tgrade = "";		
						}
						try {
							intGrade = Integer.valueOf(tgrade);
						} catch (NumberFormatException nfe) {
							intGrade = null;
						}
						tschyear = String.valueOf(rs.getString("trschyear"));
						
						if (tschyear == null){
							tschyear = " ";
		
						}
						tcorlocal = String.valueOf(rs.getString("trcorlocal"));
						if (tcorlocal == null){
							tcorlocal = " ";
						}
						tteacher = String.valueOf(rs.getString("trteacher"));
						if (tteacher == null){
							tteacher = " ";
						}
						trectype = String.valueOf(rs.getString("trrectype"));
						if (trectype == null){
							trectype = " ";
						}
						trecperiod = String.valueOf(rs.getString("trrecperiod"));
						if (trecperiod == null){
							trecperiod = " ";
						}
						ttotgp = String.valueOf(rs.getString("trtotgp"));
						if (ttotgp == null){
							ttotgp = " ";
						}
						mark = String.valueOf(rs.getString("trmark"));
						if (mark == null || mark.equals("") || mark.equals("null")){
							mark = "F";
						}
						if (mark.length() > 1){
							mark = mark.substring(0,1);
						}
						mark = mark.toUpperCase();
						period = String.valueOf(rs.getString("trperiod")).trim();		
					
						// Same group-change rule as the grades path: course or trimmed period
						// differs from the current group.
						if (!coursename.equals(tcorlocal.toString()) || !periodname.equals(period.toString())) {
							try{	        		        	   
								// Credit is worked out from the finished row's course and its S1,
								// S2 and final marks in slots 10, 11 and 12, passed untrimmed. An
								// absent mark therefore arrives as a single space, which
								// determine_credit_earned treats as blank.
								courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(), rowV.elementAt(10).toString(), rowV.elementAt(11).toString(), rowV.elementAt(12).toString());
							} catch (NullPointerException npe){
								System.out.println("courseCredit " + npe);
								courseCredit = " ";
							}
						
							if (courseCredit == null){
								courseCredit = "";
							}
							rowV.setElementAt(courseCredit,9);
							completeTableV.addElement(rowV);
							rowV = new Vector();
							rowV.addElement((Object) " ");
							rowV.addElement((Object) " ");//1name
							rowV.addElement((Object) " ");//2grade
							rowV.addElement((Object) " ");//3year
							rowV.addElement((Object) " ");//4
							rowV.addElement((Object) " ");//5
							rowV.addElement((Object) " ");//6
							rowV.addElement((Object) " ");//7
							rowV.addElement((Object) " ");//8
							rowV.addElement((Object) " ");//9
							rowV.addElement((Object) " ");//10
							rowV.addElement((Object) " ");//11
							rowV.addElement((Object) " ");//12
							rowV.addElement((Object) " ");//13
							rowV.addElement((Object) " ");//14
							rowV.addElement((Object) " ");//15
							rowV.addElement((Object) " ");//16
							rowV.addElement((Object) " ");//17
							rowV.addElement((Object) " ");//18
							rowV.addElement((Object) " ");//19
							rowV.addElement((Object) " ");//20
							rowV.addElement((Object) " ");//21
							rowV.addElement((Object) " ");//22
							rowV.addElement((Object) " ");//23
							rowV.addElement((Object) " ");//24
							rowV.addElement((Object) " ");//25
							rowV.addElement((Object) " ");//26
							rowV.addElement((Object) " ");//27
							rowV.addElement((Object) " ");//28
							rowV.addElement((Object) " ");//29
							rowV.addElement((Object) " ");//30
							rowV.addElement((Object) " ");//31
							rowV.addElement((Object) " ");//32
							rowV.addElement((Object) " ");//33
							rowV.addElement((Object) " ");//34

							coursename = tcorlocal;
							periodname = period;	
						}
						rowV.setElementAt((Object) tschool,0);//school
						rowV.setElementAt((Object) (tlname + " " + tfname),1);//1name
						rowV.setElementAt((Object) (tfname + " " + tlname),13);
						rowV.setElementAt((Object) tgrade, 2);
						rowV.setElementAt((Object) tschyear, 3);
						rowV.setElementAt((Object) tcorlocal, 4);
						rowV.setElementAt((Object) tteacher, 5);

						// Unlike the grades path, S records are placed whatever printSem would
						// say, and E records take only periods 1 and 2.
						if (trectype.equals("S")){
							if (trecperiod.equals("1")){
								rowV.setElementAt((Object) ttotgp, 6);
								rowV.setElementAt((Object) mark, 10);
							}
							if(trecperiod.equals("2")){
								rowV.setElementAt((Object) ttotgp, 7);
								rowV.setElementAt((Object) mark, 11);
							}		
						}
						if (trectype.equals("F")){
							rowV.setElementAt((Object) ttotgp, 8);
							rowV.setElementAt((Object) mark, 12);
						}
						if (trectype.equals("P")){
							if (trecperiod.equals("1")) {
								rowV.setElementAt((Object) ttotgp, 14);
								rowV.setElementAt((Object) mark, 15);
							}
							if (trecperiod.equals("2")) {
								rowV.setElementAt((Object) ttotgp, 16);
								rowV.setElementAt((Object) mark, 17);
							}
							if (trecperiod.equals("3")) {
								rowV.setElementAt((Object) ttotgp, 18);
								rowV.setElementAt((Object) mark, 19);
							}
							if (trecperiod.equals("4")) {					
								rowV.setElementAt((Object) ttotgp, 20);
								rowV.setElementAt((Object) mark, 21);
							}
							if (trecperiod.equals("5")) {					
								rowV.setElementAt((Object) ttotgp, 22);
								rowV.setElementAt((Object) mark, 23);
							}
							if (trecperiod.equals("6")) {					
								rowV.setElementAt((Object) ttotgp, 24);
								rowV.setElementAt((Object) mark, 25);
							}
							if (trecperiod.equals("7")) {					
								rowV.setElementAt((Object) ttotgp, 31);
								rowV.setElementAt((Object) mark, 32);
							}
							if (trecperiod.equals("8")) {					
								rowV.setElementAt((Object) ttotgp, 33);
								rowV.setElementAt((Object) mark, 34);
							}
											
						}
						if (trectype.equals("E")) {											
							if (trecperiod.equals("1")) {					
								rowV.setElementAt((Object) ttotgp, 26);
								rowV.setElementAt((Object) mark, 27);
							}
							if (trecperiod.equals("2")) {					
								rowV.setElementAt((Object) ttotgp, 28);
								rowV.setElementAt((Object) mark, 29);
							}
						}
						rowV.setElementAt(" ",9);

					}
					// Closes the final transcript group, as in the grades path, using the marks
					// already placed in the last row.
					if(rs.last()){
						try{	        		        	   
							courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(), rowV.elementAt(10).toString(), rowV.elementAt(11).toString(), rowV.elementAt(12).toString());
						} catch (NullPointerException npe){
							System.out.println("courseCredit " + npe);
							courseCredit = " ";
						}
						
						if (courseCredit == null){
							courseCredit = "";
						}
						rowV.setElementAt(courseCredit,9);
						rowV.ensureCapacity(14);
						completeTableV.addElement(rowV);
					}				
				}
			} catch (SQLException sqle){
				System.out.println("create label data " + sqle);
			}
		}
		// One blank row is appended whenever fewer than 35 rows were built, including when there
		// were none. print draws it as an empty line and writes the credit total on it; it also
		// supplies the spaces print reads for school and grade when the student has no records.
		if (completeTableV.size() < 35){
			rowV = new Vector();
			rowV.addElement((Object) " ");
			rowV.addElement((Object) " ");//1name
			rowV.addElement((Object) " ");//2grade
			rowV.addElement((Object) " ");//3year
			rowV.addElement((Object) " ");//4
			rowV.addElement((Object) " ");//5
			rowV.addElement((Object) " ");//6
			rowV.addElement((Object) " ");//7
			rowV.addElement((Object) " ");//8
			rowV.addElement((Object) " ");//9
			rowV.addElement((Object) " ");//10
			rowV.addElement((Object) " ");//11
			rowV.addElement((Object) " ");//12
			rowV.addElement((Object) " ");//13
			rowV.addElement((Object) " ");//14
			rowV.addElement((Object) " ");//15
			rowV.addElement((Object) " ");//16
			rowV.addElement((Object) " ");//17
			rowV.addElement((Object) " ");//18
			rowV.addElement((Object) " ");//19
			rowV.addElement((Object) " ");//20
			rowV.addElement((Object) " ");//21
			rowV.addElement((Object) " ");//22
			rowV.addElement((Object) " ");//23
			rowV.addElement((Object) " ");//24
			rowV.addElement((Object) " ");//25
			rowV.addElement((Object) " ");//26
			rowV.addElement((Object) " ");//27
			rowV.addElement((Object) " ");//28
			rowV.addElement((Object) " ");//29
			rowV.addElement((Object) " ");//30
			rowV.addElement((Object) " ");//31
			rowV.addElement((Object) " ");//32
			rowV.addElement((Object) " ");//33
			rowV.addElement((Object) " ");//34
			completeTableV.addElement(rowV);
		}
		if (completeTableV.size() == 0){
			sidIndex++;
			create_label_data();
		}					
	}

    //This checks the courses table to determine if the course being evaluated carries high school credit
    //  (its cocomm holds an F or a P)
    public boolean is_high_school_credit (String district, String grade, String course)
    {
        // Returns true when any courses row matches. Rows with no district count for every
        // district, the grade must equal cogdfrom, and limit 1 stops at the first match. No row,
        // or an SQL error, gives false.
        boolean is_high = false;
        String sql = "select cocomm from courses where (codistrict='"+district+"' or codistrict is null or codistrict='') "+
        " and cocorlocal ='"+ course+"'" +
        " and cogdfrom ='"+grade+"' and (cocomm like '%F%' or cocomm like '%P%')"+
        " limit 1";

        try{

            ResultSet rs = dLink.executeQuery(sql, false);
    if (rs.first()) is_high = true;

        }catch(SQLException sqle){ System.out.println("error at is_high_school_credit " + sqle);} 

        return is_high;
    }

    //This code determines the amount of credit earned for a course
    //  It uses the partialcredit switch and the finals checkbox to choose between final and semester credit
    public String determine_credit_earned(String CourseName, String Sem1, String Sem2, String Fin) {
        // Works out the credit earned for one transcript course row from the course's credit and
        // its semester and final marks. The result is chosen by chkFinals and the partialcredit
        // switch. It reads the grade from the table and the district, school and year fields set
        // by create_label_data. The result is Double text such as "1.0" or "0.5", or an empty
        // string.
        String coursename = CourseName;
        String sem1 = Sem1;
        sem1 = sem1.toUpperCase();
        String sem2 = Sem2;
        sem2 = sem2.toUpperCase();
        Double credit = 0.0;
        String value = "";
        String partialcredit = "";
        String dispfin = "";
        String fin = Fin;
        fin = fin.toUpperCase();
        // The grade comes from table column 1 at sidIndex, not from a parameter. This must run
        // while sidIndex points at the student whose row is being closed. A non-numeric grade
        // throws NumberFormatException on the next line.
        String grade = jTable1.getValueAt(sidIndex, 1).toString().trim();
        Integer intGrade = new Integer(grade);

        //This brings in the partialcredit and dispfin switches for the student's grade
        String sql = "select swrcpartialcredit, swrcdispfin from switches where swdistrict ='" +
                district + "'" +
                " and swschool ='" + school + "'" +
                " and swyear ='" + year + "'" +
                " and to_number(swrcgdfrom,'00') <='" + grade + "'" +
                " and to_number(swrcgdthru,'00') >='" + grade + "'" +
                " and swrcdispfin is not null";

        // When no switches row matches, getString throws, the catch prints the error and
        // partialcredit stays empty. With finals unchecked that leads to an empty result, which
        // print shows as no credit.
        try {
            ResultSet rs = dLink.executeQuery(sql, false);

            rs.first();
            partialcredit = String.valueOf(rs.getString("swrcpartialcredit")).trim();

            dispfin = String.valueOf(rs.getString("swrcdispfin")).trim();

            rs.close();

        } catch (SQLException sqle) {
            System.out.println("partialcredit " + sqle);

        }

        // For grade 9 and up the course matches on district and course only. Below 9 it must also
        // have cogdfrom equal to the grade numerically. Exactly one of the two queries is used.
        if (intGrade.intValue() >= 9) {
            //set sql for all high school setups
            sql = "select cocredit from courses where codistrict ='" + district + "'" +
                    " and cocorlocal ='" + coursename + "'";

        } 

        if (intGrade.intValue() < 9) {
            //set sql for junior high setup
            sql = "select cocredit from courses where codistrict ='" + district + "'" +
                    " and cocorlocal ='" + coursename + "'" +
                    " and to_number(cogdfrom,'00') ='" + grade + "'";

        } 

        // The last matching courses row supplies cocredit. If none matches, getString throws, the
        // catch prints it and credit stays 0.0, so the result is "0.0" or empty.
        try {

            ResultSet rs = dLink.executeQuery(sql, false);

            rs.last();
            credit = 0.0;
            credit = Double.valueOf(rs.getString("cocredit"));


            if (credit.equals(null) || credit.equals(""))

                credit = 0.0;

            rs.close();

        } catch (SQLException sqle) {
            System.out.println("determine credit earned " + sqle);
        }



        Double sem1Credit = 0.0;
        Double sem2Credit = 0.0;
        Double finCredit = 0.0;

        //finals evaluation - evaluates the final grade and assigns a credit unit
        if (fin.equals("A") || fin.equals("B") || fin.equals("C") ||
                fin.equals("D") || fin.equals("P")) {
            finCredit = credit;

        }

        // With credit 1.5, a passed first semester is worth 0.75; with credit 0.25, it keeps the
        // full 0.25.
        if (sem1.equals("A") || sem1.equals("B") || sem1.equals("C") ||
                sem1.equals("D") || sem1.equals("P")) {
            //sem1credit

            if (credit > 0.5)

                sem1Credit = Double.valueOf(String.valueOf(credit.doubleValue() / 2.0));

            else
                sem1Credit = credit;

        }

        if (sem2.equals("A") || sem2.equals("B") || sem2.equals("C") ||
                sem2.equals("D") || sem2.equals("P")) {
            //sem2 credit

            if (credit > 0.5)

                sem2Credit = Double.valueOf(String.valueOf(credit.doubleValue() / 2.0));

            else
                sem2Credit = credit;

        }

        // With finals unchecked and partialcredit Y, a positive final credit wins, else the
        // semester sum is used. With N, any non-blank final mark decides, so a final F returns
        // "0.0" even after two passed semesters. Example: credit 1.0, S1 A, S2 F, no final under Y
        // gives 0.5 + 0.0, so "0.5". Any other partialcredit value returns "".
        if (!chkFinals) {
            //this sets the logic around determining which credit value to put into the jTable
            // from the finals checkbox
            if (partialcredit.equals("Y")) {

                if (finCredit > 0.0)
                    value = String.valueOf(finCredit);
                else
                    value = String.valueOf(sem1Credit.doubleValue() + sem2Credit.doubleValue());

            } else if (partialcredit.equals("N")) {
                // Blank means the text "null", empty or a single space. create_label_data passes a
                // single space when the row has no final record.
                if (fin.equals("null") || fin.equals("") || fin.equals(" "))
                    value = String.valueOf(sem1Credit.doubleValue() + sem2Credit.doubleValue());
                else
                    value = String.valueOf(finCredit);

            } 

        } else if (chkFinals) {
            if (fin.equals("null") || fin.equals("") || fin.equals(" "))
                value = String.valueOf(sem1Credit.doubleValue() + sem2Credit.doubleValue());
            else
                value = String.valueOf(finCredit);

        }//if chkFinals is checked the partialcredit switch is ignored

        return value;
    }

    /**
     * Counts instructional days for the year, district and school fields. It reads the calendar's
     * start and end for cltype '10', turns both into month/day/year text, and walks backward from
     * the end date one day at a time, asking GetInstructionalDay about each day. It overwrites the
     * startdate and enddate fields with the reformatted text and returns the count as a string.
     */
    public String determine_instructional_days() {

        String value = "";

        // Unlike get_dates, this query has no clschool-is-null case, and its fallback does not
        // check first() before reading.
        String sql = "select clstart, clend from calendar where clyear ='" + year + "'" +
                " and cldistrict ='" + district + "'" +
                " and clschool ='" + school + "'" +
                " and cltype ='10'";


        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()){
                rs.first();

                startdate = String.valueOf(rs.getString("clstart")).trim();
                enddate = String.valueOf(rs.getString("clend")).trim();

                rs.close();

            }else {
            // this falls back to the school 700 calendar when the school has none
                sql = "select clstart, clend from calendar where clyear ='" + year + "'" +
                    " and cldistrict ='" + district + "'" +
                    " and clschool ='700'" +
                    " and cltype ='10'";
                try{
                    ResultSet rs2 = dLink.executeQuery(sql, false);
                    rs2.first();
                    
                    startdate = String.valueOf(rs2.getString("clstart")).trim();
                    enddate = String.valueOf(rs2.getString("clend")).trim();
                 
                    rs2.close();
                
                }catch (SQLException sqle) {
                    System.out.println("determine2ndInstr " + sqle);
                }                   
            }

        } catch (SQLException sqle) {
            System.out.println("determine_instructional_days " + sqle);
        }

        //This will reformat the dates for use in the program
        startdate = startdate.substring(5, 7) + "/" + startdate.substring(8, 10) +
                "/" + startdate.substring(0, 4);
        // The substrings at 5 to 7, 8 to 10 and 0 to 4 expect yyyy-mm-dd text and produce
        // mm/dd/yyyy, the form that Date(String) below parses. Shorter text throws
        // StringIndexOutOfBoundsException.
        enddate = enddate.substring(5, 7) + "/" + enddate.substring(8, 10) +
                "/" + enddate.substring(0, 4);

        // Date(String) is a deprecated constructor that parses the text in the local time zone.
        // The millisecond values taken below come from those parsed dates.
        Date sdate = new Date(startdate);
        Date edate = new Date(enddate);


        //This part will step back through the two dates and count the instructional days using GetInstructionalDay
        long stime = sdate.getTime();
        long etime = edate.getTime();
        // The number of milliseconds in 24 hours, used as the step for each day tested.
        int oneday = 86400000;
        int days = 0;
        long testtime = etime;

        boolean keepGoing = true;

        // The first day tested is the one before the end date. Each outer pass steps back until
        // checkDay returns 0 or less for a day, counts that day, and skips days where it returns
        // more than 0. The outer condition is checked only after a day has been counted.
        while ((testtime >= stime)) {

            keepGoing = true;

            Date tdate;

            while (keepGoing) {
                testtime = testtime - oneday;
                tdate = new Date(testtime);

                // A new GetInstructionalDay is created for every day tested, so a long year
                // creates one per day.
                GetInstructionalDay gid = new GetInstructionalDay();

                if (gid.checkDay(tdate, school, district, year) > 0) continue;
                else {
                    days++;
                    keepGoing = false;
                    continue;
                }

            }


        }//end of while in between dates testing

        value = String.valueOf(days).trim();
        return value;
    }

    //this code grabs the school name froms the sponsor table
    
    public String grab_schoolname(String district, String School) {
        // Returns the trimmed sponsor name for the school and district. It is "" when no row
        // matches or the query fails, and a single space when spname is null. distinct collapses
        // repeated names, and the first row returned is used.
        String school = School;
        String schoolName = "";


        String sql = "select distinct spname from sponsor where spschool ='" + school + "'" +
                " and spdistrict = '" + district + "'";


        try {
            ResultSet results = dLink.executeQuery(sql, false);
            if (results.first()){
            results.first();
            schoolName = String.valueOf(results.getString("spname")).trim();
            if (schoolName.equals("null")) schoolName = " ";

            results.close();}

        } catch (SQLException sqle) {
            System.err.println(sqle);
        }

        return schoolName;
    }

    //this counts the attendance records of the year that fall at or before the start of the day and are not coded P
    
    public String get_attendance(String DISTRICT, String SCHOOL, String YEAR, String SIDNO) {
        // Counts this student's attendance records within the year's calendar range whose check-in
        // and check-out are both at or before the day's start time and whose atcoe is not P. The
        // parameters are copied into locals that hide the fields of the same names, so the
        // begindate and enddate fields are left alone. The count comes back as text.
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

        //This finds out the start date and end date of the school year

        String sql = "select clstart, clend from calendar where cldistrict ='" + district + "'" +
                " and clschool ='" + school + "'" +
                " and clyear ='" + year + "'" +
                " and cltype ='10'";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()){
                rs.first();

                begindate = String.valueOf(rs.getString("clstart")).trim();
                enddate = String.valueOf(rs.getString("clend")).trim();

                rs.close();
            }else {
                sql = "select clstart, clend from calendar where cldistrict ='" + district + "'" +
                    " and clschool ='700'" +
                    " and clyear ='" + year + "'" +
                    " and cltype ='10'";
                try{
                    ResultSet rs2 = dLink.executeQuery(sql, false);
                    rs2.first();                    

                    begindate = String.valueOf(rs2.getString("clstart")).trim();
                    enddate = String.valueOf(rs2.getString("clend")).trim();
                    rs2.close();
                }catch (SQLException sqle) {
                    System.out.println("startdate enddate from calendar " + sqle);
                }
         
            }

        } catch (SQLException sqle) {
            System.out.println("startdate enddate from calendar " + sqle);
        }

        // The day's start time comes from the school's calendar row only; there is no fallback row
        // here.
        sql = "select cldaybeginstime from calendar where cldistrict ='" + district + "'" +
                " and clschool ='" + school + "'" +
                " and clyear ='" + year + "'" +
                " and cltype ='10'";


        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()){
                rs.first();

                beginTime = String.valueOf(rs.getString("cldaybeginstime")).trim();

                // A null start becomes "0800", and a colon is removed, so "07:45" becomes "0745"
                // and then 745. A missing calendar row or an SQL error also gives 800.
                if (beginTime.equals("null")) beginTime = "0800";
                separator = beginTime.indexOf(":");
                if (separator >= 0) beginTime = beginTime.substring(0, separator) + beginTime.substring(separator + 1, beginTime.length());
                rs.close();
                intBeginTime = new Integer(beginTime);}

            else
            { 
                //Let's set a sane default as well just in case one doesn't exist
                beginTime = "0800";
                intBeginTime = new Integer(beginTime);
            }
 
        } catch (SQLException sqle) {
            System.out.println("begintime from calendar " + sqle);
            beginTime = "0800";
            intBeginTime = new Integer(beginTime);

        }


        // The date bounds are the raw clstart and clend text from the calendar, compared against
        // atrecdate in SQL.
        sql = "select atcihr, atcimin, atcohr, atcomin, atcoe from attendance where atdistrict ='" + district + "'" +
                " and atschool ='" + school + "'" +
                " and atrecdate >='" + begindate + "'" +
                " and atrecdate <='" + enddate + "'" +
                " and atsidno ='" + sidno + "'";


        try {
            ResultSet rs = dLink.executeQuery(sql, false);

            while (rs.next()) {

                // Hour and minute are joined as text before parsing, so 7 and 30 give 730, and
                // missing values give 0. A record with no times is therefore counted unless its
                // code is P. With start 800, check-in 0745 and check-out 0750 count, but check-in
                // 0815 does not.
                chkinHr = String.valueOf(rs.getString("atcihr")).trim();

                if (chkinHr.equals("null")) chkinHr = "00";
                chkinMin = String.valueOf(rs.getString("atcimin")).trim();

                if (chkinMin.equals("null")) chkinMin = "00";
                chkinHr = chkinHr + chkinMin;
                chkinTime = new Integer(chkinHr);

                chkoutHr = String.valueOf(rs.getString("atcohr")).trim();

                if (chkoutHr.equals("null")) chkoutHr = "00";
                chkoutMin = String.valueOf(rs.getString("atcomin")).trim();

                if (chkoutMin.equals("null")) chkoutMin = "00";
                chkoutHr = chkoutHr + chkoutMin;
                chkoutTime = new Integer(chkoutHr);


                abCode = String.valueOf(rs.getString("atcoe"));

                if (abCode == null) abCode = "";
                // Both times must be at or before the start; atcoe is compared exactly, so only
                // the single letter P is excluded.
                if (chkinTime.intValue() <= intBeginTime.intValue() &&
                        chkoutTime.intValue() <= intBeginTime.intValue() &&
                        !abCode.equals("P")) counter++;

            }

        } catch (SQLException sqle) {
            System.out.println("attendance " + sqle);

        }

        // Returns "0" when no record qualifies or when the attendance query fails.
        value = String.valueOf(counter);

        return value;
    }

    //this gathers the attendance rows for the student through an AtPopupGrayBox

    public void get_la_attendance(String FULLNAME, String SIDNO, String GRADE, String YEAR,
            String STARTDATE, String ENDDATE, String DISTRICT, String SCHOOL) {
        
        // Fetches the attendance rows for one student and keeps the first row in
        // myAttendanceBoxVector. The parameters are copied into locals that hide the fields of the
        // same names.
        String fullname = FULLNAME;
        String sidno = SIDNO;
        String grade = GRADE;
        String year = YEAR;
        String startdate = STARTDATE;
        String enddate = ENDDATE;
        String district = DISTRICT;
        String school = SCHOOL;

        // The twelve-argument form passes null where the print slots pass a list holding "P", and
        // takes district and school as its last two arguments.
        myAttendanceBox = new AtPopupGrayBox(fullname, sidno, grade, year, startdate, enddate, null, false, true, master, district, school);

        
        myAttendanceBoxVector = new Vector();
        // Reads the first row of the static AtPopupGrayBox.atRptRowDataV right after construction.
        // Vector.get(0) requires at least one row and throws ArrayIndexOutOfBoundsException when
        // there is none.
        myAttendanceBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
    }

    /**
     * Looks up the district's state in sysfile and sets msSwitch: true for MS, false for LA. A
     * null state counts as LA. The state lives in a local that hides the field, so the state
     * printed on labels is untouched. With no sysfile row, getString throws, the error is printed
     * and msSwitch keeps its previous value.
     */
    public void determine_state(String DISTRICT) {
        
        String district = DISTRICT; 
        String state = "";
        String sql = "select distinct systate from sysfile where sydistrict ='" + district + "'";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);

            rs.first();
            state = String.valueOf(rs.getString("systate")).trim();

            if (state.equals("null")) state = "LA";
            rs.close();

        } catch (SQLException sqle) {
            System.out.println("determine_state " + sqle);

        }

        if (state.equals("MS")) msSwitch = true;

        if (state.equals("LA")) msSwitch = false;

        }

    //this determines the ecode,edate,lcode,ldate and homeroom

    public void get_codes(String SIDNO, String DISTRICT, String SCHOOL, String YEAR) {
        String sidno = SIDNO;
        String district = DISTRICT;
        String school = SCHOOL;
        String year = YEAR;

        // Reads the student's stu0001 row for this district, school and year into myEcode,
        // myEdate, myLcode, myLdate and myHomeroom. Null columns become a single space.
        String sql = "select stecode, stedate, stlcode, stldate, sthomeroom from stu0001 where stdistrict ='" + district + "'" +
                " and stschool ='" + school + "'" +
                " and styear ='" + year + "'" +
                " and stsidno ='" + sidno + "'";


        try {
            ResultSet rs = dLink.executeQuery(sql, false);

            // When several rows match, the last one returned supplies the values. With none,
            // getString throws and all five fields keep the previous student's values.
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

            if (myHomeroom.length() > 6) myHomeroom = myHomeroom.substring(0, 6);

            rs.close();

        } catch (SQLException sqle) {


            System.out.println("get_codes " + sqle);


        }

    }

    //This determines and returns the GPA
    
    public String get_gpa(String SIDNO, String DISTRICT, String SCHOOL, String YEAR, String GRADE, String HR) {


        // Picks one GPA column from stugpa using two switches. swrcgpatype selects the family: AB
        // the alpc columns, NB numc, AL adjalpc, NL adjnumc. swrcfinalgpa selects the suffix: D
        // for cd, S for cs, and F, C or A for cf. Any other combination leaves the value empty,
        // which the rounding below turns into "0.000". No stugpa row gives "0", also printed as
        // "0.000".
        String value = "";

        String sidno = SIDNO;
        String district = DISTRICT;
        String school = SCHOOL;
        String year = YEAR;
        String grade = GRADE;
        String homeroom = HR;
        String gpaType = "";
        String gpaFinal = "";

        //Find where to pull GPA from (switches table)

        String sql = "select swyear, swdistrict, swschool, swrcfinalgpa, swrcgpatype from switches where" +
                " swyear ='" + year + "'" +
                " and swdistrict ='" + district +
                "' and swschool ='" + school + "'" +
                " and swrectype ='04' order by swyear, swdistrict, swschool," +
                " swrcfinalgpa";

        // The switches query has an order by, but only its first row is read. With no row,
        // getString throws and both switches stay empty, so no column is chosen.
        try {
            ResultSet rs = dLink.executeQuery(sql, false);

            rs.first();
            gpaType = String.valueOf(rs.getString("swrcgpatype")).trim();
            gpaFinal = String.valueOf(rs.getString("swrcfinalgpa")).trim();

        } catch (SQLException sqle) {
            System.out.println("seek_gpa " + sqle);

        }


        // The stugpa row must match district, school, grade, year and student number exactly. The
        // grade here is table column 1 as passed in by print.
        sql = "select gpgpaalpcf, gpgpaalpcs, gpgpaalpcd, gpgpanumcf, gpgpanumcs," +
                " gpgpanumcd, gpgpaadjalpcf, gpgpaadjalpcs, gpgpaadjalpcd, gpgpaadjnumcf," +
                " gpgpaadjnumcs, gpgpaadjnumcd from stugpa where gpdistrict ='" + district + "'" +
                " and gpschool ='" + school + "'" +
                " and gpgrade ='" + grade + "'" +
                " and gpyear ='" + year + "'" +
                " and gpsidno ='" + sidno + "'";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);

            if (rs.first()) {
            rs.first();

            // Each family checks the suffix codes one by one, and none of its assignments depend
            // on the others. For a given pair of switches, at most one column is read.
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
           // A student with no stugpa row gets "0", which the formatting below turns into "0.000".
           value = "0" ;
        }
                    


    } catch (SQLException sqle) {
            System.out.println("determine_gpa " + sqle);

        }

        //round the gpa up at the fourth decimal place; anything unparsable becomes 0
        
        String gpaString = ( value != null ? value.trim() : "0");
        
        float gpa;
        try{
        // Adding 0.0005 and then cutting to three decimals rounds the third decimal half up.
        // "3.2454" becomes 3.2459, formatted "3.2459", cut to "3.245". "3.2455" becomes about
        // 3.2460, formatted "3.2460", cut to "3.246". Empty or unparsable text becomes 0 and
        // prints "0.000".
        gpa = Float.parseFloat(gpaString);
        gpa = gpa + .0005f;}
        catch(NumberFormatException nfe){gpa = 0.0f;gpaString = "0";}
        
        // The pattern always yields four decimals, so the cut that follows leaves exactly three.
        gpaString = dFormat.format(gpa);

        //this will scrub it to only three decimal places if it can
        if (gpaString.length()>gpaString.indexOf(".") +4) gpaString = gpaString.substring(0,gpaString.indexOf(".") +4);

        value = gpaString;
        
        return value;
    }

  // Reads the start and end dates of the year, falling back to the district-wide calendar
  public void get_dates(String YEAR, String DISTRICT, String SCHOOL) {
    // The cltype value used by both calendar queries here, the same code the other calendar reads
    // use.
    String MP = "10";
    String year = YEAR;
    String district = DISTRICT;
    String school = SCHOOL;
    // Sets the begindate and enddate fields, used by print's header and the attendance box, from
    // this school's calendar row. Null dates become a single space.
    String sql ="select clstart, clend from calendar where clyear ='"+year+"' and cldistrict ='"+
                district+"' and clschool ='"+school+"' and" +
                " cltype ='"+MP+"'";
    try {
      ResultSet rs= dLink.executeQuery(sql, false);
      if (rs.first())  {
        rs.first();
        begindate = String.valueOf(rs.getString("clstart")).trim();
        if (begindate.equals("null")) begindate = " ";
        enddate = String.valueOf(rs.getString("clend")).trim();
        if (enddate.equals("null")) enddate = " ";
        rs.close();
      } else  {  
        // The fallback accepts a row for school 700 or one with no school. If neither exists,
        // getString throws, the error is printed and both fields keep the previous student's
        // dates.
        sql = "select clstart, clend from calendar where clyear ='"+year+"' and cldistrict ='"+
                district+"' and (clschool ='700' or clschool is null) and"+
                " cltype ='"+MP+"'";
        try {
          ResultSet rs2= dLink.executeQuery(sql, false);
          rs2.first();
          begindate = String.valueOf(rs2.getString("clstart")).trim();
          if (begindate.equals("null")) begindate = " ";
          enddate = String.valueOf(rs2.getString("clend")).trim();
          if (enddate.equals("null")) enddate = " ";
          rs2.close();
        }catch (SQLException sqle) {
          System.out.println(sqle);
        }
      }
    } catch (SQLException sqle) {
      System.out.println("get_dates "+sqle);
    }
  }

  /**
   * Fills one student's demographic fields from stu0001, first resetting all of them except
   * fullname to "". It also formats the phone, cuts the address to 14 characters and sthomeroom to
   * 13. It then replaces a fail code with its manual description, or sets "   Promoted" when the
   * code is empty. When the query finds no row, such as a student filtered out by stuActiveOnly,
   * the fields stay "" and the label still prints with "   Promoted".
   */
  public void get_demographics(String YEAR, String DISTRICT, String SCHOOL, String SIDNO) {
    String year = YEAR;
    String district = DISTRICT;
    String school = SCHOOL;
    String sidno = SIDNO;
    String motherfname = "", motherlname = "";
    String fatherfname = "", fatherlname = "";
    birthDate = phone = motherName = fatherName = gender = ethnic = address = city = state = zip = ssn = fcode = edate = ldate = aytd = sthomeroom = "";
    String sql ="select stfname, stlname, stbirthdate, sthphone, sthphone1, stmfname, stmlname, "+
                "stffname, stflname, stgender, stethnic, staddress1, stcity, ststate, stzip, stssn,"+
                " stfcode, stedate, stldate, staytd, sthomeroom from stu0001 where styear ='"+
                year+"' and stdistrict ='"+district+"' and stschool ='"+school+"'";
    // The active-only filter drops students whose stold is Y or whose stlcode holds anything other
    // than spaces.
    if(stuActiveOnly) {
      sql += " and stsidno ='"+SIDNO+"' and (stold is null or stold <>'Y') AND (stlcode is null or RTRIM(stlcode) = '')";
    } else {
      sql += " and stsidno ='"+SIDNO+"'";
    }
    try {
      ResultSet rs= dLink.executeQuery(sql, false);
      rs.first();
      // The first name is trimmed but the last name is not. print cuts the result to 15 characters
      // when drawing.
      fullname = String.valueOf(rs.getString("stfname")).trim()+" "+String.valueOf(rs.getString("stlname"));
      birthDate = String.valueOf(rs.getString("stbirthdate")).trim();
      if (birthDate.equals("null")) birthDate = " ";
      phone = String.valueOf(rs.getString("sthphone")).trim();
      // A null area code becomes three spaces, so the phone reads "(   ) " followed by the number.
      if (phone.equals("null")) phone = "   ";
      phone = "("+phone + ")"+" "+ String.valueOf(rs.getString("sthphone1")).trim();
      motherfname = String.valueOf(rs.getString("stmfname")).trim();
      if (motherfname.equals("null")) motherfname = " ";
      motherlname = String.valueOf(rs.getString("stmlname"));
      if (motherlname.equals("null")) motherlname = " ";
      motherName = motherfname+" "+motherlname;
      fatherfname = String.valueOf(rs.getString("stffname")).trim();
      if (fatherfname.equals("null")) fatherfname = " ";
      fatherlname = String.valueOf(rs.getString("stflname"));
      if (fatherlname.equals("null")) fatherlname = " ";
      fatherName = fatherfname+" "+fatherlname;
      gender = String.valueOf(rs.getString("stgender")).trim();
      if (gender.equals("null")) gender = "";
      ethnic = String.valueOf(rs.getString("stethnic")).trim();
      if (ethnic.equals("null")) ethnic = "";
      address = String.valueOf(rs.getString("staddress1")).trim();
      if (address.equals("null")) address = "";
      if(address.length()>14) address = address.substring(0,14);
      city = String.valueOf(rs.getString("stcity")).trim();
      if (city.equals("null")) city = "";
      state = String.valueOf(rs.getString("ststate")).trim();
      if (state.equals("null")) state = "";
      zip = String.valueOf(rs.getString("stzip")).trim();
      if (zip.equals("null")) zip = "";
      ssn = String.valueOf(rs.getString("stssn")).trim();
      if (ssn.equals("null")) ssn = "";
      // stfcode is checked for null before trimming, so a null column gives "", which leads to "
      // Promoted" below.
      fcode = rs.getString("stfcode")!=null
                  ? rs.getString("stfcode").trim()
                  : "";
      edate = String.valueOf(rs.getString("stedate")).trim();
      if (edate.equals("null")) edate = "";
      ldate = String.valueOf(rs.getString("stldate")).trim();
      if (ldate.equals("null")) ldate = "";
      aytd = String.valueOf(rs.getString("staytd")).trim();
      if (aytd.equals("null")) aytd = "";
      sthomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
      if (sthomeroom.equals("null")) sthomeroom = "";
      if(sthomeroom.length()>13) sthomeroom = sthomeroom.substring(0,13);
      rs.close(); 
    } catch (SQLException sqle) {
      System.out.println("get_demo "+sqle);
    } 

    // Replace the fail code with its description from the manual, or mark as promoted
    if(!fcode.isEmpty()) {
      // Read on every student with a non-empty fail code; the manual list is fetched again each
      // time.
      Vector codes  = manualLoader.getVector("fail_code");
      for (int a =0; a <codes.size(); a++) {
        String comm = (codes.elementAt(a)).toString();
        // The first manual entry that starts with the code wins, and substring(2) drops its first
        // two characters. With code AB and entry "AB Some description", fcode becomes " Some
        // description". Because this is a prefix test, a one-letter code matches the first entry
        // starting with that letter. When nothing matches, the raw code stays.
        if (comm.indexOf(fcode) == 0) {
          comm = comm.substring(2,comm.length());
          fcode = comm;
          break;
        }
      }
    } else {
      fcode = "   Promoted";
    }
    // Applies to both the description and "   Promoted", which is 11 characters and so is never
    // cut.
    if(fcode.length()>27) fcode = fcode.substring(0, 27);
  }

  /**
   * Returns the swrcdisplaycredit switch for the year, district, school and grade range, from the
   * first matching switches row of any record type. It is "Y" when no row matches, the value is
   * null or the query fails. create_label_data therefore looks up credit through grGradeAssistant
   * unless a row sets another value.
   */
  public String get_displayType(String CurYear, String CurDistrict, String CurSchool, String CurGrade) {
    String value = "Y";
    String sql = "select swrcdisplaycredit from switches where swyear ='"+CurYear+"'";
    sql += " and swdistrict ='"+CurDistrict+"' and swschool ='"+CurSchool+"' and to_number(swrcgdfrom,'00') <='";
    sql += CurGrade+"' and to_number(swrcgdthru,'00') >='"+CurGrade+"'";
    try {
      ResultSet rs= dLink.executeQuery(sql, false);
      if (rs.first()) {
        value = String.valueOf(rs.getString("swrcdisplaycredit")).trim();
        if (value.equals("null")) value = "Y";
        rs.close();
      } else {
        rs.close();
      }
    } catch (SQLException sqle) {
        System.out.println("error at get_displayType "+sqle);
    }
    return value;
  }
}
