/*
 * Prints a page of end-of-year grade labels for the rows of a JTable, up to ten students laid out
 * two across and five down, starting at a given row. Constructing the object runs a PrinterJob at
 * once, and that job calls back into print, so every setting is stored before the job starts. For
 * each label, print points sidIndex at a table row and calls lookup methods that fill shared
 * fields through DataLink queries: course rows in completeTableV, demographics, homeroom, dates,
 * GPA and rank. It then draws those fields. Course rows come from the grades table, or from the
 * transcript table when a grade year is given, and each row carries the credit earned for that
 * course and period.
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

/**
 *
 * Prints end-of-year cumulative grade labels, two per row and five rows per
 * page, for the students listed in a JTable.
 *
 */
public class grPrintEOY5163Cume implements Printable {
    /**
     * Source of the students to print. The code reads column 1 as the grade, 2 as the name, 3 as
     * the student id, 4 as the homeroom value passed to get_gpa, 6 as the district, 7 as the
     * school and 8 as the year. Every cell is read with toString, so a null cell in any of these
     * columns throws a NullPointerException while a label is being drawn.
     */
    JTable jTable1;
    /**
     * Row of jTable1 being worked on. print sets it to passStart and moves it forward once per
     * label. create_label_data and determine_credit_earned read the student's keys and grade from
     * this row, so it must point at the right student before either one is called.
     */
    int sidIndex;
    /**
     * Course row under construction in create_label_data, always thirty slots laid out as the
     * index comments there describe. print reuses this field as its loop variable while drawing,
     * so after a page is drawn it holds the last course row of the last label.
     */
    Vector rowV;
    /**
     * One thirty-slot Vector per course and period for the current student. Each create_label_data
     * call rebuilds it from scratch, and print walks it in order to draw the course lines and add
     * up the credit column.
     */
    Vector completeTableV;
    /**
     * Counts finished print calls. Together with caniprint it makes the first call for page 0 draw
     * nothing and every later call draw the labels; the check near the top of print shows how.
     */
    int pageIndex = 0;
    /**
     * First table row of the page. Each print call restarts sidIndex from this row, so repeated
     * calls for the same page always draw the same students.
     */
    int passStart;

    //this is the backbone of printing on multiple pages.
    boolean caniprint = true;
    /**
     * District, school and year of the current student. create_label_data sets them from columns
     * 6, 7 and 8, and determine_credit_earned and determine_instructional_days read them
     * afterwards, since neither method takes these values as parameters.
     */
    String district;
    String school;
    String year;
    /**
     * Calendar dates that determine_instructional_days sets and then rewrites in MM/DD/YYYY form.
     * enddate is also the end date drawn on each label, where get_dates fills it, so the two
     * methods write the same field.
     */
    String startdate;
    String enddate;
    Master master;
    /**
     * Attendance box and its first data row. get_la_attendance replaces both on every call.
     */
    AtPopupGrayBox myAttendanceBox;
    Vector myAttendanceBoxVector;
    /**
     * Student name as first then last. create_label_data sets it from each grade record and
     * get_demographics sets it from the student record; print calls them in that order, so the
     * student record wins whenever it exists.
     */
    String fullname;
    /**
     * Set by determine_state: true when the district's state is MS, false when it is LA, and left
     * as it was for any other value. It starts as true.
     */
    boolean msSwitch = true;
    /**
     * Numeric form of the last grade read by create_label_data. Each grade or transcript record
     * updates it.
     */
    Integer intGrade;
    /**
     * Chooses how determine_credit_earned settles a course. When true, the final mark alone
     * decides the credit whenever a final exists. When false, the district's partial credit switch
     * decides between the final credit and the sum of the semester credits.
     */
    boolean chkFinals;

    /**
     * Posting setting passed to the constructor and kept here.
     */
    String post;

    /**
     * Entry and leave codes and dates plus the homeroom, filled by get_codes. myHomeroom is drawn
     * after HmRm and is cut to six characters. None of these fields is cleared between students,
     * so a student with no matching record shows the previous student's values.
     */
    String myEcode;
    String myEdate;
    String myLcode;
    String myLdate;
    String myHomeroom;

    /**
     * Calendar start date drawn on every label, set together with enddate by get_dates. A null
     * column becomes a single space.
     */
    String begindate;
    /**
     * Demographic values filled by get_demographics. That method blanks them all before it
     * queries, so a student without a record prints empty fields, not the previous student's data.
     */
    String birthDate;
    String phone;
    String motherName;
    String fatherName;
    String gender;
    String ethnic;
    String address;
    String city;
    String state;
    String zip;
    String ssn;
    String fcode;
    String edate;
    String ldate;
    String aytd;
    String sthomeroom;
    AtPopupGrayBox myGrayBox;
    Vector myGrayBoxVector;
    /**
     * Summary setting passed to the constructor and kept here.
     */
    boolean summary;
    /**
     * Transcript year to read. When it is null, as the six-argument constructor leaves it,
     * create_label_data reads the grades table for the year in the table. Any other value makes it
     * read the transcript table for that year.
     */
    private String myGrdYear = null;
    /**
     * Class rank set by get_gpa. It is a single space when the stugpa row or its rank is missing.
     */
    private String rank;
    /**
     * Formats the GPA to four decimals; get_gpa then cuts the text to three, which rounds the
     * value half up.
     */
    private DecimalFormat dFormat;
    /**
     * Supplies the fail_code list that get_demographics searches to turn a fail code into its
     * description.
     */
    private manReader manualLoader;

    /**
     * Runs every query in this class. The constructor builds it from master before the print job
     * starts.
     */
    private DataLink dLink;


    /**
     *
     * CONSTRUCTOR: Stores the report settings and starts the print job.
     *
     * @param   table          The table holding the students to print.
     * @param   startIndex     The first table row to print.
     * @param   m              The application master.
     * @param   finals         Whether credit is taken from the final mark.
     * @param   Post           The posting setting.
     * @param   SUMMARY        Whether this is a summary report.
     * @param   GradeYear      The transcript year to read; null reads the grades table.
     */
    public grPrintEOY5163Cume (JTable table, int startIndex,
                               Master m, boolean finals, String Post, boolean SUMMARY, String GradeYear) {
        // Every field is assigned before job.print below, because the job calls print on this
        // object during that call and print needs dFormat, dLink and the table at once.
        dFormat = new DecimalFormat("0.0000");
        manualLoader = new manReader();
        jTable1 = table;
        passStart = startIndex;
        master = m;
        chkFinals = finals;
        post = Post;
        summary = SUMMARY;
        myGrdYear = GradeYear;
        // All lookups made while drawing go through this link. If it were created after job.print,
        // the first label would fail with a NullPointerException.
        dLink = new DataLink(master);
        // No print dialog is shown, so the job goes to whatever printer the PrinterJob starts
        // with.
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        try{
            // The job runs inside the constructor, so construction returns only after printing has
            // finished or failed. Any exception thrown by the job is printed to the console and is
            // not passed on to the caller.
            job.print();
        }
        catch(Exception ex) {ex.printStackTrace();}

    }
    /**
     * Same setup as the constructor above, but without a grade year. myGrdYear stays null, so
     * every label is built from the grades table for the year shown in the table.
     */
    public grPrintEOY5163Cume (JTable table, int startIndex,
                                Master m, boolean finals, String Post, boolean SUMMARY) {
         dFormat = new DecimalFormat("0.0000");
         manualLoader = new manReader();
         jTable1 = table;
        passStart = startIndex;
         master = m;
         chkFinals = finals;
         post = Post;
         summary = SUMMARY;
         dLink = new DataLink(master);
         PrinterJob job = PrinterJob.getPrinterJob();
         job.setPrintable(this);
         try{
             job.print();
         }
         catch(Exception ex) {ex.printStackTrace();}
     }

    /**
     *
     * print - Draws up to ten student labels on the page, two per row in
     * five rows.
     *
     * @param   g       Graphics value.  This is how all of the printing and
     *                  co-ordinates will be driven.
     * @param   pf      Page format.
     * @param   pi      Page index.  Only page 0 is printed; it is watched
     *                  together with the caniprint variable.
     */
    @Override
    public int print (Graphics g, PageFormat pf, int pi) throws PrinterException {
        int rowShaded = 0;
        int bookMark = 0;
        Color lightGreen =  new Color(204,255,204);
        Color lighterGreen = new Color(230,255,232);
        Color black = new Color (212,208,200); //Light Gray

        //this is the backbone of printing on multiple pages.
        if (pi > 0) {
            // Only page index 0 exists, so one job prints at most the ten rows from passStart
            // through passStart plus 9. Rows after those are not printed by this object.
            return NO_SUCH_PAGE;
        }

        // Skips the very first call. pageIndex starts at 0, so the first call for page 0 sets
        // caniprint false and draws nothing. The end of the method then sets caniprint true again
        // and pageIndex to 1. From then on pageIndex never equals 0, so every later call for page
        // 0 draws the full set of labels.
        if(pageIndex == pi) { caniprint = false; }

        //This is the code that drives the print
        if(caniprint) {
            Graphics2D g2 = (Graphics2D) g;
            // Restarting from passStart on every drawing call means that when the job asks for
            // page 0 more than once, each pass draws the same ten students instead of moving on to
            // new ones.
            sidIndex = passStart;

            //Set the printable area.
            g2.setClip(0, 0, (612), (792));

            //set the paint color to black
                black = Color.black;
                g2.setPaint(black);



            //Set font type.
            Font thisFont = new Font("Arial", Font.PLAIN, 8);
            // Each block sets the 6 point plain font again before it draws, so every label starts
            // with the same font whatever the block before it did.
            g2.setFont(thisFont);
            int x = 0;
            int y = 0;
            String subject = "";
            String teacher = "";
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
            String e1 = "";
            String e2 = "";
            String stuName = "";
            String iDays = "";
            String schoolName = "";
            String abDays = "";
            String homeroom = "";
            String GPA = "";


            Font thisFont2 = new Font("Arial", Font.BOLD, 10);
            Font thisFont3 = new Font("Arial", Font.PLAIN, 8);
            Font thisFont4 = new Font("Arial", Font.PLAIN, 6);
            Font thisFont5 = new Font("Arial", Font.PLAIN, 5);

            
/***************************************Grades ***********************************************************************/

            y = 60;
            

/*************************************************LEFT COLUMN, ROW 1******************************************************/
            //this 'if' checks to see if there are any more student records to print.
            if (sidIndex < jTable1.getRowCount()) {
                // This slot has a student, so the course rows are built first. create_label_data
                // reads sidIndex and sets the district, school and year fields that the credit
                // lookups inside it depend on. It also replaces completeTableV, which the loop
                // further down draws.
                create_label_data();
                // Arguments go in the order year, district, school, student id, taken from columns
                // 8, 6, 7 and 3. The call fills birthDate, phone, fatherName and ssn, which are
                // drawn a few lines below.
                get_demographics(jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,3).toString());
                // get_codes takes student id, district, school and year, which is nearly the
                // reverse of the call above. It supplies myHomeroom for the HmRm field.
                get_codes(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString());
                // Sets msSwitch from the district's state. The right-column labels skip this call
                // and keep whatever the left label on the same band set.
                determine_state(jTable1.getValueAt(sidIndex,6).toString().trim());

                /*********HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                // The school name is looked up only here, for the first label on the page. The
                // other nine labels draw this same value, so a student from another school on the
                // same page still shows this name.
                schoolName = grab_schoolname(jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString().trim());
                // Cut to 20 characters so it ends before the Year text at x 120. A 26-character
                // name prints its first 20 characters.
                if (schoolName.length() > 20){ schoolName = schoolName.substring(0,20);}
                g2.drawString(schoolName, 30, y);
                g2.drawString("Year  "+jTable1.getValueAt(sidIndex, 8).toString(), 120, y);
                // Fills begindate and enddate for this student's year before they are drawn on the
                // next line. If neither calendar query finds a row, the previous student's dates
                // are drawn.
                get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
                g2.drawString(begindate+" To "+enddate, 195, y);
                y+=8;
                
                /*********STUDENT INFO**************************************************************/
                stuName = jTable1.getValueAt(sidIndex,2).toString().trim();
                // Names longer than 15 characters are cut so they end before the Grade text at x
                // 120. A 20-character name loses its last five characters.
                if (stuName.length() > 15){stuName = stuName.substring(0,15);}
                g2.drawString(stuName, 30, y);
                g2.drawString("Grade  "+jTable1.getValueAt(sidIndex, 1).toString().trim(), 120, y);
                g2.drawString("SN "+ssn, 195, y);
                y+=8;
                // get_gpa also sets rank, so it must run before the Rnk text below. Column 4 is
                // passed as the homeroom that the stugpa row has to match.
                GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                // get_gpa returns three decimals, so a GPA of 3.457 fits exactly in five
                // characters, while 12.345 prints as 12.34.
                if (GPA.length() > 5) { GPA = GPA.substring(0,5);}
                g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim(), 30, y);
                g2.drawString("Bdate "+birthDate, 120, y);
                g2.drawString("Ph "+phone, 195, y);
                g2.drawString("Rnk "+rank, 260, y);
                y+=8;
                g2.drawString("Father "+fatherName, 30, y);
                g2.drawString("HmRm "+myHomeroom, 195, y);
                g2.drawString("GPA "+GPA, 260, y);
                y+=8;

                /*******COURSE  INFO**************************************************************/
                g2.setFont(thisFont4);
                // Column headings sit 15 points apart from x 120 to x 285. The course values below
                // use the same x positions, so moving a heading means moving its value too.
                g2.drawString("Subject", 30, y);
                g2.drawString("P1", 120, y);
                g2.drawString("P2", 135, y);
                g2.drawString("P3", 150, y);
                g2.drawString("S1", 165, y);
                g2.drawString("E1", 180, y);
                g2.drawString("P4", 195, y);
                g2.drawString("P5", 210, y);
                g2.drawString("P6", 225, y);
                g2.drawString("S2", 240, y);
                g2.drawString("E2", 255, y);
                g2.drawString("F", 270, y);
                g2.drawString("Cr", 285, y);
                y+=5;
                // Rule under the headings. The headings sit at y plus 32, so the first course line
                // lands at y plus 45, which is 105 for this top band.
                g2.drawLine(30, y, 295, y);
                y+=8;

                g2.setFont(thisFont4);
                if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") || !jTable1.getValueAt(sidIndex,1).toString().equals("-1")){
                    // Running sum of the numeric credit values for this student. It is drawn under
                    // the Cr column, one line below the last course.
                    float totalCredits = 0;
                    for(int i = 0; i< completeTableV.size(); i++){
                        rowV = new Vector();
                        // Each element is a thirty-slot row from create_label_data. Slot 4 holds
                        // the course, 9 the credit earned, and 10 to 12 the semester and final
                        // marks. Slots 14 to 29 hold the period and exam grade points and marks in
                        // pairs.
                        rowV = (Vector)completeTableV.get(i);

                        // String.valueOf turns a null slot into the text null, so the checks
                        // further down compare against that text.
                        subject = String.valueOf(rowV.elementAt(4)).trim();
                        if (subject == null){subject = "";}
                        g2.drawString(subject, 30, y);
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();
                        e1 = String.valueOf(rowV.elementAt(27)).trim();
                        e2 = String.valueOf(rowV.elementAt(29)).trim();
                        // Each period or exam shows its mark when the mark sorts after F, and
                        // otherwise shows the grade points stored beside it. A mark of P or S
                        // sorts after F and is printed. Marks A through D sort before F, so their
                        // grade points print instead. F compares equal and also shows grade
                        // points, and create_label_data stores F for a missing mark, so an
                        // ungraded slot shows its points slot.
                        if(rowV.elementAt(15).toString().trim().compareTo("F") > 0) { p1 = String.valueOf(rowV.elementAt(15)).trim(); }
                        else { p1 = String.valueOf(rowV.elementAt(14)).trim(); }
                        if(rowV.elementAt(17).toString().trim().compareTo("F") > 0) { p2 = String.valueOf(rowV.elementAt(17)).trim(); }
                        else { p2 = String.valueOf(rowV.elementAt(16)).trim(); }
                        if(rowV.elementAt(19).toString().trim().compareTo("F") > 0) { p3 = String.valueOf(rowV.elementAt(19)).trim(); }
                        else { p3 = String.valueOf(rowV.elementAt(18)).trim(); }
                        if(rowV.elementAt(21).toString().trim().compareTo("F") > 0) { p4 = String.valueOf(rowV.elementAt(21)).trim(); }
                        else { p4 = String.valueOf(rowV.elementAt(20)).trim(); }
                        if(rowV.elementAt(23).toString().trim().compareTo("F") > 0) { p5 = String.valueOf(rowV.elementAt(23)).trim(); }
                        else { p5 = String.valueOf(rowV.elementAt(22)).trim(); }
                        if(rowV.elementAt(25).toString().trim().compareTo("F") > 0) { p6 = String.valueOf(rowV.elementAt(25)).trim(); }
                        else { p6 = String.valueOf(rowV.elementAt(24)).trim(); }
                        if(rowV.elementAt(27).toString().trim().compareTo("F") > 0) { e1 = String.valueOf(rowV.elementAt(27)).trim(); }
                        else { e1 = String.valueOf(rowV.elementAt(26)).trim(); }
                        if(rowV.elementAt(29).toString().trim().compareTo("F") > 0) { e2 = String.valueOf(rowV.elementAt(29)).trim(); }
                        else { e2 = String.valueOf(rowV.elementAt(28)).trim(); }
                        // A null database value arrives as the text null. It is blanked so that
                        // nothing prints in that column.
                        if(p1.equals("null")){p1 = "";}
                        g2.drawString(p1, 120, y);

                        if(p2.equals("null")) {p2 = "";}
                        g2.drawString(p2, 135, y);

                        if(p3.equals("null")){p3 = "";}
                        g2.drawString(p3, 150, y);

                        if(s1.equals("null")){ s1 = "";}
                        g2.drawString(s1, 165, y);

                        if(e1.equals("null")){e1 = "";}
                        g2.drawString(e1, 180, y);

                        if(p4.equals("null")){p4 = "";}
                        g2.drawString(p4, 195, y);

                        if(p5.equals("null")){p5 = "";}
                        g2.drawString(p5, 210, y);

                        if(p6.equals("null")){p6 = "";}
                        g2.drawString(p6, 225, y);

                        if(s2.equals("null")){s2 = "";}
                        g2.drawString(s2, 240, y);

                        if(e2.equals("null")){e2 = "";}
                        g2.drawString(e2, 255, y);

                        if(f.equals("null")){f = "";}
                        g2.drawString(f, 270, y);
                        
                        // Credit earned, filled by create_label_data when the course row was
                        // closed. A single-space slot trims to an empty string.
                        cr = String.valueOf(rowV.elementAt(9)).trim();
                        if(cr.equals("null")){cr = "";}
                        g2.drawString(cr, 285, y);
                        // The credit must be empty, NC or a number at this point, because any
                        // other text makes Float.parseFloat throw a NumberFormatException out of
                        // print. For credits of 0.5, 1.0 and NC the total is 1.5.
                        if(!cr.equals("") && !cr.equals("NC")){totalCredits += Float.parseFloat(cr);}
                        // Each course takes eight points. With the first course at 105, eleven
                        // courses put the total at 193, just above the next band at 200; more
                        // courses run into the labels below.
                        y+=8;
                    }
                    // Printed as a float, so a total of one and a half shows as 1.5 and no credit
                    // at all shows as 0.0. A student with no course rows prints just 0.0 under the
                    // headings.
                    g2.drawString(String.valueOf(totalCredits), 285, y);
                }
            }

/************************************************RIGHT COLUMN, ROW 1**********************************************/
            //this 'if' checks to see if there are any more student records to print.
            y = 60;
            // Next table row, for the right half of the same band. The band top is reset to 60 so
            // that both labels line up.
            sidIndex++;
           
            // Right-column labels are drawn 290 points to the right of their left partner, so text
            // starts at x 320 instead of 30.
            if (sidIndex < jTable1.getRowCount()) {
                g2.setFont(thisFont4);
                // The right column does not call determine_state, so msSwitch keeps the value set
                // for the left label of this band.
                create_label_data();
                get_demographics(jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,3).toString());
                get_codes(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString());
                // schoolName still holds the value looked up for the first label on the page,
                // already cut to 20 characters.
                g2.drawString(schoolName, 320, y);
                g2.drawString("Year  "+jTable1.getValueAt(sidIndex, 8).toString(), 410, y);
                get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
                // The dates start at x 485, leaving the Year text at x 410 the same 75 points of
                // room it has on the left.
                g2.drawString(begindate+" To "+enddate, 485, y);
                y+=8;
                
                /*********STUDENT INFO**************************************************************/
                stuName = jTable1.getValueAt(sidIndex,2).toString().trim();
                // Same 15-character cut as the left column, so the name ends before the Grade text
                // at x 410.
                if (stuName.length() > 15){stuName = stuName.substring(0,15);}
                g2.drawString(stuName, 320, y);
                g2.drawString("Grade  "+jTable1.getValueAt(sidIndex, 1).toString().trim(), 410, y);
                g2.drawString("SN "+ssn, 485, y);
                y+=8;
                // Rank from this call is drawn at x 550. It must run before that line so that the
                // Rnk text belongs to this student and not to the left label.
                GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) { GPA = GPA.substring(0,5);}
                g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim(), 320, y);
                g2.drawString("Bdate "+birthDate, 410, y);
                g2.drawString("Ph "+phone, 485, y);
                g2.drawString("Rnk "+rank, 550, y);
                y+=8;
                g2.drawString("Father "+fatherName, 320, y);
                g2.drawString("HmRm "+myHomeroom, 485, y);
                g2.drawString("GPA "+GPA, 550, y);
                y+=8;

                
                /*********COURSE HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                g2.drawString("Subject", 320, y);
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
                y+=5;
                // The rule runs from 320 to 585, ten points past the Cr column, mirroring 30 to
                // 295 on the left.
                g2.drawLine(320, y, 585, y);
                y+=8;

                g2.setFont(thisFont4);
                if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") || !jTable1.getValueAt(sidIndex,1).toString().equals("-1")){
                    float totalCredits = 0;
                    for(int i = 0; i< completeTableV.size(); i++){
                        rowV = new Vector();
                        rowV = (Vector)completeTableV.get(i);

                        subject = String.valueOf(rowV.elementAt(4)).trim();
                        if (subject == null){subject = "";}
                        g2.drawString(subject, 320, y);
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();

                        // Same choice as the left column. A P1 mark of B prints the grade points
                        // held in slot 14, while a P1 mark of P prints the letter P.
                        if(rowV.elementAt(15).toString().trim().compareTo("F") > 0) { p1 = String.valueOf(rowV.elementAt(15)).trim(); }
                        else { p1 = String.valueOf(rowV.elementAt(14)).trim(); }
                        if(rowV.elementAt(17).toString().trim().compareTo("F") > 0) { p2 = String.valueOf(rowV.elementAt(17)).trim(); }
                        else { p2 = String.valueOf(rowV.elementAt(16)).trim(); }
                        if(rowV.elementAt(19).toString().trim().compareTo("F") > 0) { p3 = String.valueOf(rowV.elementAt(19)).trim(); }
                        else { p3 = String.valueOf(rowV.elementAt(18)).trim(); }
                        if(rowV.elementAt(21).toString().trim().compareTo("F") > 0) { p4 = String.valueOf(rowV.elementAt(21)).trim(); }
                        else { p4 = String.valueOf(rowV.elementAt(20)).trim(); }
                        if(rowV.elementAt(23).toString().trim().compareTo("F") > 0) { p5 = String.valueOf(rowV.elementAt(23)).trim(); }
                        else { p5 = String.valueOf(rowV.elementAt(22)).trim(); }
                        if(rowV.elementAt(25).toString().trim().compareTo("F") > 0) { p6 = String.valueOf(rowV.elementAt(25)).trim(); }
                        else { p6 = String.valueOf(rowV.elementAt(24)).trim(); }
                        if(rowV.elementAt(27).toString().trim().compareTo("F") > 0) { e1 = String.valueOf(rowV.elementAt(27)).trim(); }
                        else { e1 = String.valueOf(rowV.elementAt(26)).trim(); }
                        if(rowV.elementAt(29).toString().trim().compareTo("F") > 0) { e2 = String.valueOf(rowV.elementAt(29)).trim(); }
                        else { e2 = String.valueOf(rowV.elementAt(28)).trim(); }
                        if(p1.equals("null")){p1 = "";}
                        g2.drawString(p1, 410, y);

                        if(p2.equals("null")) {p2 = "";}
                        g2.drawString(p2, 425, y);

                        if(p3.equals("null")){p3 = "";}
                        g2.drawString(p3, 440, y);

                        if(s1.equals("null")){ s1 = "";}
                        g2.drawString(s1, 455, y);

                        if(e1.equals("null")){e1 = "";}
                        g2.drawString(e1, 470, y);

                        if(p4.equals("null")){p4 = "";}
                        g2.drawString(p4, 485, y);

                        if(p5.equals("null")){p5 = "";}
                        g2.drawString(p5, 500, y);

                        if(p6.equals("null")){p6 = "";}
                        g2.drawString(p6, 515, y);

                        if(s2.equals("null")){s2 = "";}
                        g2.drawString(s2, 530, y);

                        if(e2.equals("null")){e2 = "";}
                        g2.drawString(e2, 545, y);


                        if(f.equals("null")){f = "";}
                        g2.drawString(f, 560, y);

                        cr = String.valueOf(rowV.elementAt(9)).trim();
                        if(cr.equals("null")){cr = "";}
                        g2.drawString(cr, 575, y);
                        // A student with credits of 1.0, 0.5 and one blank line totals 1.5 here.
                        // The blank line adds nothing because it trims to an empty string.
                        if(!cr.equals("") && !cr.equals("NC")){totalCredits += Float.parseFloat(cr);}
                        y+=8;
                    }
                    // Total drawn at x 575, under the right-column Cr heading.
                    g2.drawString(String.valueOf(totalCredits), 575, y);
                }
            }

            /*************************LEFT COLUMN, ROW 2***********************************************************************/
            y = 200;
            // Third label on the page; the band top moves to 200, 140 points below the first.
            // Courses start at 245, so about eleven courses plus the total fit before the next
            // band at 340.
            sidIndex++;
            if (sidIndex < jTable1.getRowCount()) {
                create_label_data();
                get_demographics(jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,3).toString());
                get_codes(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString());
                // Refreshes msSwitch for this student. Only the left-column labels do this.
                determine_state(jTable1.getValueAt(sidIndex, 6).toString().trim());

                /*********HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                if (schoolName.length() > 20){ schoolName = schoolName.substring(0,20);}
                // Draws the school name looked up for the first label, not one looked up for this
                // student.
                g2.drawString(schoolName, 30, y);
                g2.drawString("Year  "+jTable1.getValueAt(sidIndex, 8).toString(), 120, y);
                // Dates for this student's year replace those of the previous label before they
                // are drawn.
                get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
                g2.drawString(begindate+" To "+enddate, 195, y);
                y+=8;

                /*********STUDENT  INFO**************************************************************/
                stuName = jTable1.getValueAt(sidIndex,2).toString().trim();
                if (stuName.length() > 15){stuName = stuName.substring(0,15);}
                g2.drawString(stuName, 30, y);
                g2.drawString("Grade  "+jTable1.getValueAt(sidIndex, 1).toString().trim(), 120, y);
                g2.drawString("SN "+ssn, 195, y);
                y+=8;
                // GPA and rank for this row's student. If column 4 does not match the stugpa
                // homeroom value, rank prints as a blank and the GPA as 0.000.
                GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) { GPA = GPA.substring(0,5);}
                g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim(), 30, y);
                g2.drawString("Bdate "+birthDate, 120, y);
                g2.drawString("Ph "+phone, 195, y);
                g2.drawString("Rnk "+rank, 260, y);
                y+=8;
                g2.drawString("Father "+fatherName, 30, y);
                g2.drawString("HmRm "+myHomeroom, 195, y);
                g2.drawString("GPA "+GPA, 260, y);
                y+=8;

                
                /*********COURSE HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                g2.drawString("Subject", 30, y);
                g2.drawString("P1", 120, y);
                g2.drawString("P2", 135, y);
                g2.drawString("P3", 150, y);
                g2.drawString("S1", 165, y);
                g2.drawString("E1", 180, y);
                g2.drawString("P4", 195, y);
                g2.drawString("P5", 210, y);
                g2.drawString("P6", 225, y);
                g2.drawString("S2", 240, y);
                g2.drawString("E2", 255, y);
                g2.drawString("F", 270, y);
                g2.drawString("Cr", 285, y);
                y+=5;
                g2.drawLine(30, y, 295, y);
                y+=8;

                g2.setFont(thisFont4);
                if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") || !jTable1.getValueAt(sidIndex,1).toString().equals("-1")){
                    float totalCredits = 0;
                    for(int i = 0; i< completeTableV.size(); i++){
                        rowV = new Vector();
                        rowV = (Vector)completeTableV.get(i);

                        subject = String.valueOf(rowV.elementAt(4)).trim();
                        if (subject == null){subject = "";}
                        g2.drawString(subject, 30, y);
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();
                        
                        // Grade points for P1 sit in slot 14 and its mark in slot 15. Every pair
                        // below follows the same layout of even points and odd mark, up to E2 at
                        // slots 28 and 29.
                        if(rowV.elementAt(15).toString().trim().compareTo("F") > 0) { p1 = String.valueOf(rowV.elementAt(15)).trim(); }
                        else { p1 = String.valueOf(rowV.elementAt(14)).trim(); }
                        if(rowV.elementAt(17).toString().trim().compareTo("F") > 0) { p2 = String.valueOf(rowV.elementAt(17)).trim(); }
                        else { p2 = String.valueOf(rowV.elementAt(16)).trim(); }
                        if(rowV.elementAt(19).toString().trim().compareTo("F") > 0) { p3 = String.valueOf(rowV.elementAt(19)).trim(); }
                        else { p3 = String.valueOf(rowV.elementAt(18)).trim(); }
                        if(rowV.elementAt(21).toString().trim().compareTo("F") > 0) { p4 = String.valueOf(rowV.elementAt(21)).trim(); }
                        else { p4 = String.valueOf(rowV.elementAt(20)).trim(); }
                        if(rowV.elementAt(23).toString().trim().compareTo("F") > 0) { p5 = String.valueOf(rowV.elementAt(23)).trim(); }
                        else { p5 = String.valueOf(rowV.elementAt(22)).trim(); }
                        if(rowV.elementAt(25).toString().trim().compareTo("F") > 0) { p6 = String.valueOf(rowV.elementAt(25)).trim(); }
                        else { p6 = String.valueOf(rowV.elementAt(24)).trim(); }
                        if(rowV.elementAt(27).toString().trim().compareTo("F") > 0) { e1 = String.valueOf(rowV.elementAt(27)).trim(); }
                        else { e1 = String.valueOf(rowV.elementAt(26)).trim(); }
                        if(rowV.elementAt(29).toString().trim().compareTo("F") > 0) { e2 = String.valueOf(rowV.elementAt(29)).trim(); }
                        else { e2 = String.valueOf(rowV.elementAt(28)).trim(); }

                        if(p1.equals("null")){p1 = "";}
                        g2.drawString(p1, 120, y);

                        if(p2.equals("null")) {p2 = "";}
                        g2.drawString(p2, 135, y);

                        if(p3.equals("null")){p3 = "";}
                        g2.drawString(p3, 150, y);

                        if(s1.equals("null")){ s1 = "";}
                        g2.drawString(s1, 165, y);

                        if(e1.equals("null")){e1 = "";}
                        g2.drawString(e1, 180, y);

                        if(p4.equals("null")){p4 = "";}
                        g2.drawString(p4, 195, y);

                        if(p5.equals("null")){p5 = "";}
                        g2.drawString(p5, 210, y);

                        if(p6.equals("null")){p6 = "";}
                        g2.drawString(p6, 225, y);

                        if(s2.equals("null")){s2 = "";}
                        g2.drawString(s2, 240, y);

                        if(e2.equals("null")){e2 = "";}
                        g2.drawString(e2, 255, y);

                        if(f.equals("null")){f = "";}
                        g2.drawString(f, 270, y);

                        cr = String.valueOf(rowV.elementAt(9)).trim();
                        if(cr.equals("null")){cr = "";}
                        g2.drawString(cr, 285, y);
                        // An NC credit is printed in the Cr column but left out of the total, like
                        // a blank one.
                        if(!cr.equals("") && !cr.equals("NC")){totalCredits += Float.parseFloat(cr);}
                        y+=8;
                    }
                    // Drawn eight points below the last course line, where the loop left y.
                    g2.drawString(String.valueOf(totalCredits), 285, y);
                }
            }

            /**************************************RIGHT COLUMN, ROW 2********************************************************/
            y = 200;
            // Fourth label, the right half of the band at 200.
            sidIndex++;
            if (sidIndex < jTable1.getRowCount()) {
                g2.setFont(thisFont4);
                // create_label_data replaces completeTableV, so the rows drawn for the left label
                // of this band are gone once it runs.
                create_label_data();
                get_demographics(jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,3).toString());
                get_codes(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString());
                // Same school name as every other label on the page.
                g2.drawString(schoolName, 320, y);
                g2.drawString("Year  "+jTable1.getValueAt(sidIndex, 8).toString(), 410, y);
                get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
                g2.drawString(begindate+" To "+enddate, 485, y);
                y+=8;
                /*********STUDENT  INFO**************************************************************/
                stuName = jTable1.getValueAt(sidIndex,2).toString().trim();
                if (stuName.length() > 15){stuName = stuName.substring(0,15);}
                g2.drawString(stuName, 320, y);
                g2.drawString("Grade  "+jTable1.getValueAt(sidIndex, 1).toString().trim(), 410, y);
                g2.drawString("SN "+ssn, 485, y);
                y+=8;
                // Rank and GPA for this student, drawn at x 550 on the next two lines.
                GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) { GPA = GPA.substring(0,5);}
                g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim(), 320, y);
                g2.drawString("Bdate "+birthDate, 410, y);
                g2.drawString("Ph "+phone, 485, y);
                g2.drawString("Rnk "+rank, 550, y);
                y+=8;
                g2.drawString("Father "+fatherName, 320, y);
                g2.drawString("HmRm "+myHomeroom, 485, y);
                g2.drawString("GPA "+GPA, 550, y);
                y+=8;

                
                /*********COURSE HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                g2.drawString("Subject", 320, y);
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
                y+=5;
                // Rule from x 320 to 585 under the right-column headings.
                g2.drawLine(320, y, 585, y);
                y+=8;

                g2.setFont(thisFont4);
                if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") || !jTable1.getValueAt(sidIndex,1).toString().equals("-1")){
                    float totalCredits = 0;
                    for(int i = 0; i< completeTableV.size(); i++){
                        rowV = new Vector();
                        rowV = (Vector)completeTableV.get(i);

                        subject = String.valueOf(rowV.elementAt(4)).trim();
                        if (subject == null){subject = "";}
                        g2.drawString(subject, 320, y);
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();

                        // For E1 the mark sits in slot 27 and the grade points in slot 26. An E1
                        // mark of P prints P, while an E1 mark of C prints its grade points.
                        if(rowV.elementAt(15).toString().trim().compareTo("F") > 0) { p1 = String.valueOf(rowV.elementAt(15)).trim(); }
                        else { p1 = String.valueOf(rowV.elementAt(14)).trim(); }
                        if(rowV.elementAt(17).toString().trim().compareTo("F") > 0) { p2 = String.valueOf(rowV.elementAt(17)).trim(); }
                        else { p2 = String.valueOf(rowV.elementAt(16)).trim(); }
                        if(rowV.elementAt(19).toString().trim().compareTo("F") > 0) { p3 = String.valueOf(rowV.elementAt(19)).trim(); }
                        else { p3 = String.valueOf(rowV.elementAt(18)).trim(); }
                        if(rowV.elementAt(21).toString().trim().compareTo("F") > 0) { p4 = String.valueOf(rowV.elementAt(21)).trim(); }
                        else { p4 = String.valueOf(rowV.elementAt(20)).trim(); }
                        if(rowV.elementAt(23).toString().trim().compareTo("F") > 0) { p5 = String.valueOf(rowV.elementAt(23)).trim(); }
                        else { p5 = String.valueOf(rowV.elementAt(22)).trim(); }
                        if(rowV.elementAt(25).toString().trim().compareTo("F") > 0) { p6 = String.valueOf(rowV.elementAt(25)).trim(); }
                        else { p6 = String.valueOf(rowV.elementAt(24)).trim(); }
                        if(rowV.elementAt(27).toString().trim().compareTo("F") > 0) { e1 = String.valueOf(rowV.elementAt(27)).trim(); }
                        else { e1 = String.valueOf(rowV.elementAt(26)).trim(); }
                        if(rowV.elementAt(29).toString().trim().compareTo("F") > 0) { e2 = String.valueOf(rowV.elementAt(29)).trim(); }
                        else { e2 = String.valueOf(rowV.elementAt(28)).trim(); }
                        if(p1.equals("null")){p1 = "";}
                        g2.drawString(p1, 410, y);

                        if(p2.equals("null")) {p2 = "";}
                        g2.drawString(p2, 425, y);

                        if(p3.equals("null")){p3 = "";}
                        g2.drawString(p3, 440, y);

                        if(s1.equals("null")){ s1 = "";}
                        g2.drawString(s1, 455, y);

                        if(e1.equals("null")){e1 = "";}
                        g2.drawString(e1, 470, y);

                        if(p4.equals("null")){p4 = "";}
                        g2.drawString(p4, 485, y);

                        if(p5.equals("null")){p5 = "";}
                        g2.drawString(p5, 500, y);

                        if(p6.equals("null")){p6 = "";}
                        g2.drawString(p6, 515, y);

                        if(s2.equals("null")){s2 = "";}
                        g2.drawString(s2, 530, y);

                        if(e2.equals("null")){e2 = "";}
                        g2.drawString(e2, 545, y);


                        if(f.equals("null")){f = "";}
                        g2.drawString(f, 560, y);

                        cr = String.valueOf(rowV.elementAt(9)).trim();
                        if(cr.equals("null")){cr = "";}
                        g2.drawString(cr, 575, y);
                        // Credits such as 1.0 and 0.5 add up to 1.5; NC and blanks are skipped.
                        if(!cr.equals("") && !cr.equals("NC")){totalCredits += Float.parseFloat(cr);}
                        y+=8;
                    }
                    g2.drawString(String.valueOf(totalCredits), 575, y);
                }
            }

            /*************************LEFT COLUMN, ROW 3***********************************************************************/
            y = 340;
            // Fifth label; the band top is 340. The next band starts 152 points lower, at 492, so
            // with courses starting at 385 about twelve courses fit along with the total.
            sidIndex++;
            if (sidIndex < jTable1.getRowCount()) {
                create_label_data();
                get_demographics(jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,3).toString());
                get_codes(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString());
                // Refreshes msSwitch from this student's district.
                determine_state(jTable1.getValueAt(sidIndex, 6).toString().trim());

                /*********HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                if (schoolName.length() > 20){ schoolName = schoolName.substring(0,20);}
                // Same school name as the first label, drawn at the left edge of the band.
                g2.drawString(schoolName, 30, y);
                g2.drawString("Year  "+jTable1.getValueAt(sidIndex, 8).toString(), 120, y);
                get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
                g2.drawString(begindate+" To "+enddate, 195, y);
                y+=8;

                /*********STUDENT  INFO**************************************************************/
                stuName = jTable1.getValueAt(sidIndex,2).toString().trim();
                if (stuName.length() > 15){stuName = stuName.substring(0,15);}
                g2.drawString(stuName, 30, y);
                g2.drawString("Grade  "+jTable1.getValueAt(sidIndex, 1).toString().trim(), 120, y);
                g2.drawString("SN "+ssn, 195, y);
                y+=8;
                // GPA text comes back with three decimals and is cut to five characters on the
                // next line.
                GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) { GPA = GPA.substring(0,5);}
                g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim(), 30, y);
                g2.drawString("Bdate "+birthDate, 120, y);
                g2.drawString("Ph "+phone, 195, y);
                g2.drawString("Rnk "+rank, 260, y);
                y+=8;
                g2.drawString("Father "+fatherName, 30, y);
                g2.drawString("HmRm "+myHomeroom, 195, y);
                g2.drawString("GPA "+GPA, 260, y);
                y+=8;

                /*********COURSE HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                g2.drawString("Subject", 30, y);
                g2.drawString("P1", 120, y);
                g2.drawString("P2", 135, y);
                g2.drawString("P3", 150, y);
                g2.drawString("S1", 165, y);
                g2.drawString("E1", 180, y);
                g2.drawString("P4", 195, y);
                g2.drawString("P5", 210, y);
                g2.drawString("P6", 225, y);
                g2.drawString("S2", 240, y);
                g2.drawString("E2", 255, y);
                g2.drawString("F", 270, y);
                g2.drawString("Cr", 285, y);
                y+=5;
                g2.drawLine(30, y, 295, y);
                y+=8;

                g2.setFont(thisFont4);
                if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") || !jTable1.getValueAt(sidIndex,1).toString().equals("-1")){
                    float totalCredits = 0;
                    for(int i = 0; i< completeTableV.size(); i++){
                        rowV = new Vector();
                        rowV = (Vector)completeTableV.get(i);

                        subject = String.valueOf(rowV.elementAt(4)).trim();
                        if (subject == null){subject = "";}
                        g2.drawString(subject, 30, y);
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();

                        // Same mark-or-points choice; a P2 mark of S prints S, while a P2 mark of
                        // A prints slot 16's grade points.
                        if(rowV.elementAt(15).toString().trim().compareTo("F") > 0) { p1 = String.valueOf(rowV.elementAt(15)).trim(); }
                        else { p1 = String.valueOf(rowV.elementAt(14)).trim(); }
                        if(rowV.elementAt(17).toString().trim().compareTo("F") > 0) { p2 = String.valueOf(rowV.elementAt(17)).trim(); }
                        else { p2 = String.valueOf(rowV.elementAt(16)).trim(); }
                        if(rowV.elementAt(19).toString().trim().compareTo("F") > 0) { p3 = String.valueOf(rowV.elementAt(19)).trim(); }
                        else { p3 = String.valueOf(rowV.elementAt(18)).trim(); }
                        if(rowV.elementAt(21).toString().trim().compareTo("F") > 0) { p4 = String.valueOf(rowV.elementAt(21)).trim(); }
                        else { p4 = String.valueOf(rowV.elementAt(20)).trim(); }
                        if(rowV.elementAt(23).toString().trim().compareTo("F") > 0) { p5 = String.valueOf(rowV.elementAt(23)).trim(); }
                        else { p5 = String.valueOf(rowV.elementAt(22)).trim(); }
                        if(rowV.elementAt(25).toString().trim().compareTo("F") > 0) { p6 = String.valueOf(rowV.elementAt(25)).trim(); }
                        else { p6 = String.valueOf(rowV.elementAt(24)).trim(); }
                        if(rowV.elementAt(27).toString().trim().compareTo("F") > 0) { e1 = String.valueOf(rowV.elementAt(27)).trim(); }
                        else { e1 = String.valueOf(rowV.elementAt(26)).trim(); }
                        if(rowV.elementAt(29).toString().trim().compareTo("F") > 0) { e2 = String.valueOf(rowV.elementAt(29)).trim(); }
                        else { e2 = String.valueOf(rowV.elementAt(28)).trim(); }
                        if(p1.equals("null")){p1 = "";}
                        g2.drawString(p1, 120, y);

                        if(p2.equals("null")) {p2 = "";}
                        g2.drawString(p2, 135, y);

                        if(p3.equals("null")){p3 = "";}
                        g2.drawString(p3, 150, y);

                        if(s1.equals("null")){ s1 = "";}
                        g2.drawString(s1, 165, y);

                        if(e1.equals("null")){e1 = "";}
                        g2.drawString(e1, 180, y);

                        if(p4.equals("null")){p4 = "";}
                        g2.drawString(p4, 195, y);

                        if(p5.equals("null")){p5 = "";}
                        g2.drawString(p5, 210, y);

                        if(p6.equals("null")){p6 = "";}
                        g2.drawString(p6, 225, y);

                        if(s2.equals("null")){s2 = "";}
                        g2.drawString(s2, 240, y);

                        if(e2.equals("null")){e2 = "";}
                        g2.drawString(e2, 255, y);

                        if(f.equals("null")){f = "";}
                        g2.drawString(f, 270, y);

                        cr = String.valueOf(rowV.elementAt(9)).trim();
                        if(cr.equals("null")){cr = "";}
                        g2.drawString(cr, 285, y);
                        // Credit text must be empty, NC or numeric here, or the parse throws out
                        // of print.
                        if(!cr.equals("") && !cr.equals("NC")){totalCredits += Float.parseFloat(cr);}
                        y+=8;
                    }
                    g2.drawString(String.valueOf(totalCredits), 285, y);
                }
            }
            

            /**************************************RIGHT COLUMN, ROW 3********************************************************/
            y = 340;
            // Sixth label, the right half of the band at 340.
            sidIndex++;
            if (sidIndex < jTable1.getRowCount()) {
                g2.setFont(thisFont4);
                // Rebuilds completeTableV for this student before its course lines are drawn.
                create_label_data();
                get_demographics(jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,3).toString());
                get_codes(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString());
                // School name carried over from the first label on the page.
                g2.drawString(schoolName, 320, y);
                g2.drawString("Year  "+jTable1.getValueAt(sidIndex, 8).toString(), 410, y);
                get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
                g2.drawString(begindate+" To "+enddate, 485, y);
                y+=8;
                /*********STUDENT  INFO**************************************************************/
                stuName = jTable1.getValueAt(sidIndex,2).toString().trim();
                if (stuName.length() > 15){stuName = stuName.substring(0,15);}
                g2.drawString(stuName, 320, y);
                g2.drawString("Grade  "+jTable1.getValueAt(sidIndex, 1).toString().trim(), 410, y);
                g2.drawString("SN "+ssn, 485, y);
                y+=8;
                // Sets rank for this student before the Rnk text is drawn.
                GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) { GPA = GPA.substring(0,5);}
                g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim(), 320, y);
                g2.drawString("Bdate "+birthDate, 410, y);
                g2.drawString("Ph "+phone, 485, y);
                g2.drawString("Rnk "+rank, 550, y);
                y+=8;
                g2.drawString("Father "+fatherName, 320, y);
                g2.drawString("HmRm "+myHomeroom, 485, y);
                g2.drawString("GPA "+GPA, 550, y);
                y+=8;

                /*********COURSE HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                g2.drawString("Subject", 320, y);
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
                y+=5;
                g2.drawLine(320, y, 585, y);
                y+=8;

                g2.setFont(thisFont4);
                if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") || !jTable1.getValueAt(sidIndex,1).toString().equals("-1")){
                    float totalCredits = 0;
                    for(int i = 0; i< completeTableV.size(); i++){
                        rowV = new Vector();
                        rowV = (Vector)completeTableV.get(i);

                        subject = String.valueOf(rowV.elementAt(4)).trim();
                        if (subject == null){subject = "";}
                        g2.drawString(subject, 320, y);
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();

                        // The same mark-or-points rule applies to every slot pair in this block as
                        // well.
                        if(rowV.elementAt(15).toString().trim().compareTo("F") > 0) { p1 = String.valueOf(rowV.elementAt(15)).trim(); }
                        else { p1 = String.valueOf(rowV.elementAt(14)).trim(); }
                        if(rowV.elementAt(17).toString().trim().compareTo("F") > 0) { p2 = String.valueOf(rowV.elementAt(17)).trim(); }
                        else { p2 = String.valueOf(rowV.elementAt(16)).trim(); }
                        if(rowV.elementAt(19).toString().trim().compareTo("F") > 0) { p3 = String.valueOf(rowV.elementAt(19)).trim(); }
                        else { p3 = String.valueOf(rowV.elementAt(18)).trim(); }
                        if(rowV.elementAt(21).toString().trim().compareTo("F") > 0) { p4 = String.valueOf(rowV.elementAt(21)).trim(); }
                        else { p4 = String.valueOf(rowV.elementAt(20)).trim(); }
                        if(rowV.elementAt(23).toString().trim().compareTo("F") > 0) { p5 = String.valueOf(rowV.elementAt(23)).trim(); }
                        else { p5 = String.valueOf(rowV.elementAt(22)).trim(); }
                        if(rowV.elementAt(25).toString().trim().compareTo("F") > 0) { p6 = String.valueOf(rowV.elementAt(25)).trim(); }
                        else { p6 = String.valueOf(rowV.elementAt(24)).trim(); }
                        if(rowV.elementAt(27).toString().trim().compareTo("F") > 0) { e1 = String.valueOf(rowV.elementAt(27)).trim(); }
                        else { e1 = String.valueOf(rowV.elementAt(26)).trim(); }
                        if(rowV.elementAt(29).toString().trim().compareTo("F") > 0) { e2 = String.valueOf(rowV.elementAt(29)).trim(); }
                        else { e2 = String.valueOf(rowV.elementAt(28)).trim(); }

                        if(p1.equals("null")){p1 = "";}
                        g2.drawString(p1, 410, y);

                        if(p2.equals("null")) {p2 = "";}
                        g2.drawString(p2, 425, y);

                        if(p3.equals("null")){p3 = "";}
                        g2.drawString(p3, 440, y);

                        if(s1.equals("null")){ s1 = "";}
                        g2.drawString(s1, 455, y);

                        if(e1.equals("null")){e1 = "";}
                        g2.drawString(e1, 470, y);

                        if(p4.equals("null")){p4 = "";}
                        g2.drawString(p4, 485, y);

                        if(p5.equals("null")){p5 = "";}
                        g2.drawString(p5, 500, y);

                        if(p6.equals("null")){p6 = "";}
                        g2.drawString(p6, 515, y);

                        if(s2.equals("null")){s2 = "";}
                        g2.drawString(s2, 530, y);

                        if(e2.equals("null")){e2 = "";}
                        g2.drawString(e2, 545, y);


                        if(f.equals("null")){f = "";}
                        g2.drawString(f, 560, y);

                        cr = String.valueOf(rowV.elementAt(9)).trim();
                        if(cr.equals("null")){cr = "";}
                        g2.drawString(cr, 575, y);
                        // Adds this course's numeric credit to the student's total.
                        if(!cr.equals("") && !cr.equals("NC")){totalCredits += Float.parseFloat(cr);}
                        y+=8;
                    }
                    // Total under the Cr column on the right.
                    g2.drawString(String.valueOf(totalCredits), 575, y);
                }
            }

            /*************************LEFT COLUMN, ROW 4***********************************************************************/
            y = 492;
            // Seventh label; the band top is 492 and the next band is 144 points lower, at 636.
            // Courses start at 537, leaving room for about eleven courses plus the total.
            sidIndex++;
            if (sidIndex < jTable1.getRowCount()) {
                create_label_data();
                get_demographics(jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,3).toString());
                get_codes(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString());
                // Refreshes msSwitch for this student's district.
                determine_state(jTable1.getValueAt(sidIndex, 6).toString().trim());
               /*********HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                if (schoolName.length() > 20){ schoolName = schoolName.substring(0,20);}
                // School name from the first label on the page.
                g2.drawString(schoolName, 30, y);
                g2.drawString("Year  "+jTable1.getValueAt(sidIndex, 8).toString(), 120, y);
                get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
                g2.drawString(begindate+" To "+enddate, 195, y);
                y+=8;

                /*********STUDENT  INFO**************************************************************/
                stuName = jTable1.getValueAt(sidIndex,2).toString().trim();
                if (stuName.length() > 15){stuName = stuName.substring(0,15);}
                g2.drawString(stuName, 30, y);
                g2.drawString("Grade  "+jTable1.getValueAt(sidIndex, 1).toString().trim(), 120, y);
                g2.drawString("SN "+ssn, 195, y);
                y+=8;
                // GPA and rank for this row; both depend on column 4 matching the stugpa homeroom.
                GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) { GPA = GPA.substring(0,5);}
                g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim(), 30, y);
                g2.drawString("Bdate "+birthDate, 120, y);
                g2.drawString("Ph "+phone, 195, y);
                g2.drawString("Rnk "+rank, 260, y);
                y+=8;
                g2.drawString("Father "+fatherName, 30, y);
                g2.drawString("HmRm "+myHomeroom, 195, y);
                g2.drawString("GPA "+GPA, 260, y);
                y+=8;

                /*********COURSE HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                g2.drawString("Subject", 30, y);
                g2.drawString("P1", 120, y);
                g2.drawString("P2", 135, y);
                g2.drawString("P3", 150, y);
                g2.drawString("S1", 165, y);
                g2.drawString("E1", 180, y);
                g2.drawString("P4", 195, y);
                g2.drawString("P5", 210, y);
                g2.drawString("P6", 225, y);
                g2.drawString("S2", 240, y);
                g2.drawString("E2", 255, y);
                g2.drawString("F", 270, y);
                g2.drawString("Cr", 285, y);
                y+=5;
                g2.drawLine(30, y, 295, y);
                y+=8;

                g2.setFont(thisFont4);
                if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") || !jTable1.getValueAt(sidIndex,1).toString().equals("-1")){
                    float totalCredits = 0;
                    for(int i = 0; i< completeTableV.size(); i++){
                        rowV = new Vector();
                        rowV = (Vector)completeTableV.get(i);

                        subject = String.valueOf(rowV.elementAt(4)).trim();
                        if (subject == null){subject = "";}
                        g2.drawString(subject, 30, y);
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();

                        // P1 shows the mark from slot 15 when it sorts after F, otherwise the
                        // grade points from slot 14.
                        if(rowV.elementAt(15).toString().trim().compareTo("F") > 0) { p1 = String.valueOf(rowV.elementAt(15)).trim(); }
                        else { p1 = String.valueOf(rowV.elementAt(14)).trim(); }
                        if(rowV.elementAt(17).toString().trim().compareTo("F") > 0) { p2 = String.valueOf(rowV.elementAt(17)).trim(); }
                        else { p2 = String.valueOf(rowV.elementAt(16)).trim(); }
                        if(rowV.elementAt(19).toString().trim().compareTo("F") > 0) { p3 = String.valueOf(rowV.elementAt(19)).trim(); }
                        else { p3 = String.valueOf(rowV.elementAt(18)).trim(); }
                        if(rowV.elementAt(21).toString().trim().compareTo("F") > 0) { p4 = String.valueOf(rowV.elementAt(21)).trim(); }
                        else { p4 = String.valueOf(rowV.elementAt(20)).trim(); }
                        if(rowV.elementAt(23).toString().trim().compareTo("F") > 0) { p5 = String.valueOf(rowV.elementAt(23)).trim(); }
                        else { p5 = String.valueOf(rowV.elementAt(22)).trim(); }
                        if(rowV.elementAt(25).toString().trim().compareTo("F") > 0) { p6 = String.valueOf(rowV.elementAt(25)).trim(); }
                        else { p6 = String.valueOf(rowV.elementAt(24)).trim(); }
                        if(rowV.elementAt(27).toString().trim().compareTo("F") > 0) { e1 = String.valueOf(rowV.elementAt(27)).trim(); }
                        else { e1 = String.valueOf(rowV.elementAt(26)).trim(); }
                        if(rowV.elementAt(29).toString().trim().compareTo("F") > 0) { e2 = String.valueOf(rowV.elementAt(29)).trim(); }
                        else { e2 = String.valueOf(rowV.elementAt(28)).trim(); }

                        if(p1.equals("null")){p1 = "";}
                        g2.drawString(p1, 120, y);

                        if(p2.equals("null")) {p2 = "";}
                        g2.drawString(p2, 135, y);

                        if(p3.equals("null")){p3 = "";}
                        g2.drawString(p3, 150, y);

                        if(s1.equals("null")){ s1 = "";}
                        g2.drawString(s1, 165, y);

                        if(e1.equals("null")){e1 = "";}
                        g2.drawString(e1, 180, y);

                        if(p4.equals("null")){p4 = "";}
                        g2.drawString(p4, 195, y);

                        if(p5.equals("null")){p5 = "";}
                        g2.drawString(p5, 210, y);

                        if(p6.equals("null")){p6 = "";}
                        g2.drawString(p6, 225, y);

                        if(s2.equals("null")){s2 = "";}
                        g2.drawString(s2, 240, y);

                        if(e2.equals("null")){e2 = "";}
                        g2.drawString(e2, 255, y);

                        if(f.equals("null")){f = "";}
                        g2.drawString(f, 270, y);

                        cr = String.valueOf(rowV.elementAt(9)).trim();
                        if(cr.equals("null")){cr = "";}
                        g2.drawString(cr, 285, y);
                        // Only numeric credit text reaches the sum here; blanks and NC are
                        // skipped.
                        if(!cr.equals("") && !cr.equals("NC")){totalCredits += Float.parseFloat(cr);}
                        y+=8;
                    }
                    g2.drawString(String.valueOf(totalCredits), 285, y);
                }
            }


            /**************************************RIGHT COLUMN, ROW 4********************************************************/
            y = 492;
            // Eighth label, the right half of the band at 492.
            sidIndex++;
            if (sidIndex < jTable1.getRowCount()) {
                g2.setFont(thisFont4);
                // completeTableV now holds this student's courses only.
                create_label_data();
                get_demographics(jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,3).toString());
                get_codes(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString());
                // School name shared with the first label.
                g2.drawString(schoolName, 320, y);
                g2.drawString("Year  "+jTable1.getValueAt(sidIndex, 8).toString(), 410, y);
                get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
                g2.drawString(begindate+" To "+enddate, 485, y);
                y+=8;
                 /*********STUDENT  INFO**************************************************************/
                stuName = jTable1.getValueAt(sidIndex,2).toString().trim();
                if (stuName.length() > 15){stuName = stuName.substring(0,15);}
                g2.drawString(stuName, 320, y);
                g2.drawString("Grade  "+jTable1.getValueAt(sidIndex, 1).toString().trim(), 410, y);
                g2.drawString("SN "+ssn, 485, y);
                y+=8;
                // Rank from this call appears at x 550.
                GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) { GPA = GPA.substring(0,5);}
                g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim(), 320, y);
                g2.drawString("Bdate "+birthDate, 410, y);
                g2.drawString("Ph "+phone, 485, y);
                g2.drawString("Rnk "+rank, 550, y);
                y+=8;
                g2.drawString("Father "+fatherName, 320, y);
                g2.drawString("HmRm "+myHomeroom, 485, y);
                g2.drawString("GPA "+GPA, 550, y);
                y+=8;

               /*********COURSE HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                g2.drawString("Subject", 320, y);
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
                y+=5;
                g2.drawLine(320, y, 585, y);
                y+=8;

                g2.setFont(thisFont4);
                if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") || !jTable1.getValueAt(sidIndex,1).toString().equals("-1")){
                    float totalCredits = 0;
                    for(int i = 0; i< completeTableV.size(); i++){
                        rowV = new Vector();
                        rowV = (Vector)completeTableV.get(i);

                        subject = String.valueOf(rowV.elementAt(4)).trim();
                        if (subject == null){subject = "";}
                        g2.drawString(subject, 320, y);
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();

                        // Same mark-or-points choice for the right column of this band.
                        if(rowV.elementAt(15).toString().trim().compareTo("F") > 0) { p1 = String.valueOf(rowV.elementAt(15)).trim(); }
                        else { p1 = String.valueOf(rowV.elementAt(14)).trim(); }
                        if(rowV.elementAt(17).toString().trim().compareTo("F") > 0) { p2 = String.valueOf(rowV.elementAt(17)).trim(); }
                        else { p2 = String.valueOf(rowV.elementAt(16)).trim(); }
                        if(rowV.elementAt(19).toString().trim().compareTo("F") > 0) { p3 = String.valueOf(rowV.elementAt(19)).trim(); }
                        else { p3 = String.valueOf(rowV.elementAt(18)).trim(); }
                        if(rowV.elementAt(21).toString().trim().compareTo("F") > 0) { p4 = String.valueOf(rowV.elementAt(21)).trim(); }
                        else { p4 = String.valueOf(rowV.elementAt(20)).trim(); }
                        if(rowV.elementAt(23).toString().trim().compareTo("F") > 0) { p5 = String.valueOf(rowV.elementAt(23)).trim(); }
                        else { p5 = String.valueOf(rowV.elementAt(22)).trim(); }
                        if(rowV.elementAt(25).toString().trim().compareTo("F") > 0) { p6 = String.valueOf(rowV.elementAt(25)).trim(); }
                        else { p6 = String.valueOf(rowV.elementAt(24)).trim(); }
                        if(rowV.elementAt(27).toString().trim().compareTo("F") > 0) { e1 = String.valueOf(rowV.elementAt(27)).trim(); }
                        else { e1 = String.valueOf(rowV.elementAt(26)).trim(); }
                        if(rowV.elementAt(29).toString().trim().compareTo("F") > 0) { e2 = String.valueOf(rowV.elementAt(29)).trim(); }
                        else { e2 = String.valueOf(rowV.elementAt(28)).trim(); }
                        if(p1.equals("null")){p1 = "";}
                        g2.drawString(p1, 410, y);

                        if(p2.equals("null")) {p2 = "";}
                        g2.drawString(p2, 425, y);

                        if(p3.equals("null")){p3 = "";}
                        g2.drawString(p3, 440, y);

                        if(s1.equals("null")){ s1 = "";}
                        g2.drawString(s1, 455, y);

                        if(e1.equals("null")){e1 = "";}
                        g2.drawString(e1, 470, y);

                        if(p4.equals("null")){p4 = "";}
                        g2.drawString(p4, 485, y);

                        if(p5.equals("null")){p5 = "";}
                        g2.drawString(p5, 500, y);

                        if(p6.equals("null")){p6 = "";}
                        g2.drawString(p6, 515, y);

                        if(s2.equals("null")){s2 = "";}
                        g2.drawString(s2, 530, y);

                        if(e2.equals("null")){e2 = "";}
                        g2.drawString(e2, 545, y);


                        if(f.equals("null")){f = "";}
                        g2.drawString(f, 560, y);

                        cr = String.valueOf(rowV.elementAt(9)).trim();
                        if(cr.equals("null")){cr = "";}
                        g2.drawString(cr, 575, y);
                        // Adds this course's credit to the right label's total.
                        if(!cr.equals("") && !cr.equals("NC")){totalCredits += Float.parseFloat(cr);}
                        y+=8;
                    }
                    g2.drawString(String.valueOf(totalCredits), 575, y);
                }
            }


            /*************************LEFT COLUMN, ROW 5***********************************************************************/
            y = 636;
            // Ninth label; the band top is 636 and courses start at 681. Nothing follows below, so
            // the limit is the clip at 792: thirteen courses put the total at 785, and a
            // fourteenth pushes it to 793, where it is clipped.
            sidIndex++;
            if (sidIndex < jTable1.getRowCount()) {
                create_label_data();
                get_demographics(jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,3).toString());
                get_codes(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString());
                // Refreshes msSwitch for this student.
                determine_state(jTable1.getValueAt(sidIndex, 6).toString().trim());
               /*********HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                if (schoolName.length() > 20){ schoolName = schoolName.substring(0,20);}
                // School name from the first label on the page.
                g2.drawString(schoolName, 30, y);
                g2.drawString("Year  "+jTable1.getValueAt(sidIndex, 8).toString(), 120, y);
                get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
                g2.drawString(begindate+" To "+enddate, 195, y);
                y+=8;

                /*********STUDENT  INFO**************************************************************/
                stuName = jTable1.getValueAt(sidIndex,2).toString().trim();
                if (stuName.length() > 15){stuName = stuName.substring(0,15);}
                g2.drawString(stuName, 30, y);
                g2.drawString("Grade  "+jTable1.getValueAt(sidIndex, 1).toString().trim(), 120, y);
                g2.drawString("SN "+ssn, 195, y);
                y+=8;
                // GPA and rank for the ninth student.
                GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) { GPA = GPA.substring(0,5);}
                g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim(), 30, y);
                g2.drawString("Bdate "+birthDate, 120, y);
                g2.drawString("Ph "+phone, 195, y);
                g2.drawString("Rnk "+rank, 260, y);
                y+=8;
                g2.drawString("Father "+fatherName, 30, y);
                g2.drawString("HmRm "+myHomeroom, 195, y);
                g2.drawString("GPA "+GPA, 260, y);
                y+=8;

                /*********COURSE HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                g2.drawString("Subject", 30, y);
                g2.drawString("P1", 120, y);
                g2.drawString("P2", 135, y);
                g2.drawString("P3", 150, y);
                g2.drawString("S1", 165, y);
                g2.drawString("E1", 180, y);
                g2.drawString("P4", 195, y);
                g2.drawString("P5", 210, y);
                g2.drawString("P6", 225, y);
                g2.drawString("S2", 240, y);
                g2.drawString("E2", 255, y);
                g2.drawString("F", 270, y);
                g2.drawString("Cr", 285, y);
                y+=5;
                g2.drawLine(30, y, 295, y);
                y+=8;

                g2.setFont(thisFont4);
                if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") || !jTable1.getValueAt(sidIndex,1).toString().equals("-1")){
                    float totalCredits = 0;
                    for(int i = 0; i< completeTableV.size(); i++){
                        rowV = new Vector();
                        rowV = (Vector)completeTableV.get(i);

                        subject = String.valueOf(rowV.elementAt(4)).trim();
                        if (subject == null){subject = "";}
                        g2.drawString(subject, 30, y);
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();

                        // Mark shown when it sorts after F, grade points otherwise.
                        if(rowV.elementAt(15).toString().trim().compareTo("F") > 0) { p1 = String.valueOf(rowV.elementAt(15)).trim(); }
                        else { p1 = String.valueOf(rowV.elementAt(14)).trim(); }
                        if(rowV.elementAt(17).toString().trim().compareTo("F") > 0) { p2 = String.valueOf(rowV.elementAt(17)).trim(); }
                        else { p2 = String.valueOf(rowV.elementAt(16)).trim(); }
                        if(rowV.elementAt(19).toString().trim().compareTo("F") > 0) { p3 = String.valueOf(rowV.elementAt(19)).trim(); }
                        else { p3 = String.valueOf(rowV.elementAt(18)).trim(); }
                        if(rowV.elementAt(21).toString().trim().compareTo("F") > 0) { p4 = String.valueOf(rowV.elementAt(21)).trim(); }
                        else { p4 = String.valueOf(rowV.elementAt(20)).trim(); }
                        if(rowV.elementAt(23).toString().trim().compareTo("F") > 0) { p5 = String.valueOf(rowV.elementAt(23)).trim(); }
                        else { p5 = String.valueOf(rowV.elementAt(22)).trim(); }
                        if(rowV.elementAt(25).toString().trim().compareTo("F") > 0) { p6 = String.valueOf(rowV.elementAt(25)).trim(); }
                        else { p6 = String.valueOf(rowV.elementAt(24)).trim(); }
                        if(rowV.elementAt(27).toString().trim().compareTo("F") > 0) { e1 = String.valueOf(rowV.elementAt(27)).trim(); }
                        else { e1 = String.valueOf(rowV.elementAt(26)).trim(); }
                        if(rowV.elementAt(29).toString().trim().compareTo("F") > 0) { e2 = String.valueOf(rowV.elementAt(29)).trim(); }
                        else { e2 = String.valueOf(rowV.elementAt(28)).trim(); }
                        if(p1.equals("null")){p1 = "";}
                        g2.drawString(p1, 120, y);

                        if(p2.equals("null")) {p2 = "";}
                        g2.drawString(p2, 135, y);

                        if(p3.equals("null")){p3 = "";}
                        g2.drawString(p3, 150, y);

                        if(s1.equals("null")){ s1 = "";}
                        g2.drawString(s1, 165, y);

                        if(e1.equals("null")){e1 = "";}
                        g2.drawString(e1, 180, y);

                        if(p4.equals("null")){p4 = "";}
                        g2.drawString(p4, 195, y);

                        if(p5.equals("null")){p5 = "";}
                        g2.drawString(p5, 210, y);

                        if(p6.equals("null")){p6 = "";}
                        g2.drawString(p6, 225, y);

                        if(s2.equals("null")){s2 = "";}
                        g2.drawString(s2, 240, y);

                        if(e2.equals("null")){e2 = "";}
                        g2.drawString(e2, 255, y);

                        if(f.equals("null")){f = "";}
                        g2.drawString(f, 270, y);

                        cr = String.valueOf(rowV.elementAt(9)).trim();
                        if(cr.equals("null")){cr = "";}
                        g2.drawString(cr, 285, y);
                        // Adds this course's numeric credit to the total.
                        if(!cr.equals("") && !cr.equals("NC")){totalCredits += Float.parseFloat(cr);}
                        y+=8;
                    }
                    g2.drawString(String.valueOf(totalCredits), 285, y);
                }
            }

            /**************************************RIGHT COLUMN, ROW 5********************************************************/
            y = 636;
            // Tenth and last label, the right half of the bottom band.
            sidIndex++;
            if (sidIndex < jTable1.getRowCount()) {
                g2.setFont(thisFont4);
                // Rebuilds the course rows for the last student on the page.
                create_label_data();
                get_demographics(jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,3).toString());
                get_codes(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString());
                // Same shared school name.
                g2.drawString(schoolName, 320, y);
                g2.drawString("Year  "+jTable1.getValueAt(sidIndex, 8).toString(), 410, y);
                get_dates(jTable1.getValueAt(sidIndex, 8).toString(), jTable1.getValueAt(sidIndex, 6).toString(), jTable1.getValueAt(sidIndex, 7).toString());
                g2.drawString(begindate+" To "+enddate, 485, y);
                y+=8;
                /*********STUDENT  INFO**************************************************************/
                stuName = jTable1.getValueAt(sidIndex,2).toString().trim();
                if (stuName.length() > 15){stuName = stuName.substring(0,15);}
                g2.drawString(stuName, 320, y);
                g2.drawString("Grade  "+jTable1.getValueAt(sidIndex, 1).toString().trim(), 410, y);
                g2.drawString("SN "+ssn, 485, y);
                y+=8;
                // Rank set here is drawn at x 550 on the following line.
                GPA = get_gpa(jTable1.getValueAt(sidIndex,3).toString(), jTable1.getValueAt(sidIndex,6).toString(), jTable1.getValueAt(sidIndex,7).toString(), jTable1.getValueAt(sidIndex,8).toString(), jTable1.getValueAt(sidIndex,1).toString(), jTable1.getValueAt(sidIndex, 4).toString());
                if (GPA.length() > 5) { GPA = GPA.substring(0,5);}
                g2.drawString("Sidno  "+jTable1.getValueAt(sidIndex,3).toString().trim(), 320, y);
                g2.drawString("Bdate "+birthDate, 410, y);
                g2.drawString("Ph "+phone, 485, y);
                g2.drawString("Rnk "+rank, 550, y);
                y+=8;
                g2.drawString("Father "+fatherName, 320, y);
                g2.drawString("HmRm "+myHomeroom, 485, y);
                g2.drawString("GPA "+GPA, 550, y);
                y+=8;

               /*********COURSE HEADER INFO**************************************************************/
                g2.setFont(thisFont4);
                g2.drawString("Subject", 320, y);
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
                y+=5;
                g2.drawLine(320, y, 585, y);
                y+=8;

                g2.setFont(thisFont4);
                
                if(!jTable1.getValueAt(sidIndex,1).toString().equals("00") || !jTable1.getValueAt(sidIndex,1).toString().equals("-1")){
                    float totalCredits = 0;
                    for(int i = 0; i< completeTableV.size(); i++){
                        rowV = new Vector();
                        rowV = (Vector)completeTableV.get(i);

                        subject = String.valueOf(rowV.elementAt(4)).trim();
                        if (subject == null){subject = "";}
                        g2.drawString(subject, 320, y);
                        s1 = String.valueOf(rowV.elementAt(10)).trim();
                        s2 = String.valueOf(rowV.elementAt(11)).trim();
                        f = String.valueOf(rowV.elementAt(12)).trim();

                        // Same slot pairs as the other blocks, drawn from x 410.
                        if(rowV.elementAt(15).toString().trim().compareTo("F") > 0) { p1 = String.valueOf(rowV.elementAt(15)).trim(); }
                        else { p1 = String.valueOf(rowV.elementAt(14)).trim(); }
                        if(rowV.elementAt(17).toString().trim().compareTo("F") > 0) { p2 = String.valueOf(rowV.elementAt(17)).trim(); }
                        else { p2 = String.valueOf(rowV.elementAt(16)).trim(); }
                        if(rowV.elementAt(19).toString().trim().compareTo("F") > 0) { p3 = String.valueOf(rowV.elementAt(19)).trim(); }
                        else { p3 = String.valueOf(rowV.elementAt(18)).trim(); }
                        if(rowV.elementAt(21).toString().trim().compareTo("F") > 0) { p4 = String.valueOf(rowV.elementAt(21)).trim(); }
                        else { p4 = String.valueOf(rowV.elementAt(20)).trim(); }
                        if(rowV.elementAt(23).toString().trim().compareTo("F") > 0) { p5 = String.valueOf(rowV.elementAt(23)).trim(); }
                        else { p5 = String.valueOf(rowV.elementAt(22)).trim(); }
                        if(rowV.elementAt(25).toString().trim().compareTo("F") > 0) { p6 = String.valueOf(rowV.elementAt(25)).trim(); }
                        else { p6 = String.valueOf(rowV.elementAt(24)).trim(); }
                        if(rowV.elementAt(27).toString().trim().compareTo("F") > 0) { e1 = String.valueOf(rowV.elementAt(27)).trim(); }
                        else { e1 = String.valueOf(rowV.elementAt(26)).trim(); }
                        if(rowV.elementAt(29).toString().trim().compareTo("F") > 0) { e2 = String.valueOf(rowV.elementAt(29)).trim(); }
                        else { e2 = String.valueOf(rowV.elementAt(28)).trim(); }
                        if(p1.equals("null")){p1 = "";}
                        g2.drawString(p1, 410, y);

                        if(p2.equals("null")) {p2 = "";}
                        g2.drawString(p2, 425, y);

                        if(p3.equals("null")){p3 = "";}
                        g2.drawString(p3, 440, y);

                        if(s1.equals("null")){ s1 = "";}
                        g2.drawString(s1, 455, y);

                        if(e1.equals("null")){e1 = "";}
                        g2.drawString(e1, 470, y);

                        if(p4.equals("null")){p4 = "";}
                        g2.drawString(p4, 485, y);

                        if(p5.equals("null")){p5 = "";}
                        g2.drawString(p5, 500, y);

                        if(p6.equals("null")){p6 = "";}
                        g2.drawString(p6, 515, y);

                        if(s2.equals("null")){s2 = "";}
                        g2.drawString(s2, 530, y);

                        if(e2.equals("null")){e2 = "";}
                        g2.drawString(e2, 545, y);


                        if(f.equals("null")){f = "";}
                        g2.drawString(f, 560, y);

                        cr = String.valueOf(rowV.elementAt(9)).trim();
                        if(cr.equals("null")){cr = "";}
                        g2.drawString(cr, 575, y);
                        // Adds this course's credit to the last label's total.
                        if(!cr.equals("") && !cr.equals("NC")){totalCredits += Float.parseFloat(cr);}
                        y+=8;
                    }
                    g2.drawString(String.valueOf(totalCredits), 575, y);
                }
                
            }

            // Leaves sidIndex at passStart plus 10. The next call resets it at the top, so this
            // value never carries into another page.
            sidIndex++;
        }
        //These variables must be reset on the next pass.
        caniprint = true;
        // From here on pageIndex no longer equals 0, so every later call for page 0 draws; see the
        // check near the top of the method.
        pageIndex++;

        // Reports page 0 as existing on every call, including the first one, which drew nothing.
        return PAGE_EXISTS;
  }

  /**
   *
   * Builds completeTableV for the current student, one row per course and
   * period, from the grades table or, when a grade year was given, from the
   * transcript table.  The credit earned is filled in for each row.
   *
   */
  public void create_label_data() {
        String sql = "";
        // The student's keys come from the current table row, so sidIndex must already point at
        // the student. The district, school and year fields set here are read later by
        // determine_credit_earned, which is called from inside this method.
        district = jTable1.getValueAt(sidIndex, 6).toString().trim();
        school = jTable1.getValueAt(sidIndex, 7).toString().trim();
        year = jTable1.getValueAt(sidIndex, 8).toString().trim();
        String sidno = jTable1.getValueAt(sidIndex, 3).toString().trim();
        // Table grade, used when a record has no grade of its own.
        String stuGrade = jTable1.getValueAt(sidIndex, 1).toString().trim();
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
        // Starter row of thirty single-space slots. The index comments give each slot's meaning,
        // and print reads these exact positions.
        rowV = new Vector();
        rowV.addElement(" "); //0-school
        rowV.addElement(" "); //1-student name last then first
        rowV.addElement(" "); //2-grade
        rowV.addElement(" "); //3-schyear
        rowV.addElement(" "); //4-course abbrev
        rowV.addElement(" "); //5-teacher
        rowV.addElement(" "); //6-S1 grade points
        rowV.addElement(" "); //7-S2 grade points
        rowV.addElement(" "); //8-Final grade points
        rowV.addElement(" "); //9-Credit earned
        rowV.addElement(" "); //10-S1 mark
        rowV.addElement(" "); //11-S2 mark
        rowV.addElement(" "); //12-Final mark
        rowV.addElement(" "); //13-student name first then last
        rowV.addElement(" "); //14-P1 grade points
        rowV.addElement(" "); //15-P1 mark
        rowV.addElement(" "); //16-P2 grade points
        rowV.addElement(" "); //17-P2 mark
        rowV.addElement(" "); //18-P3 grade points
        rowV.addElement(" "); //19-P3 mark
        rowV.addElement(" "); //20-P4 grade points
        rowV.addElement(" "); //21-P4 mark
        rowV.addElement(" "); //22-P5 grade points
        rowV.addElement(" "); //23-P5 mark
        rowV.addElement(" "); //24-P6 grade points
        rowV.addElement(" "); //25-P6 mark
        rowV.addElement(" "); //26-E1 grade points
        rowV.addElement(" "); //27-E1 mark
        rowV.addElement(" "); //28-E2 grade points
        rowV.addElement(" "); //29-E2 mark
        // Cleared for every student, so course rows never carry over from the previous label.
        completeTableV = new Vector();
        String courseCredit = "";
        String mark = "";
        int rowCount = 0;
        // Set up with the student's year, district, school and grade before any credit lookup
        // inside the loop uses it.
        grGradeAssistant ga = new grGradeAssistant(master);
        ga.setEnvironment(year, district, school);
        ga.getScheduleType(jTable1.getValueAt(sidIndex, 1).toString().trim());

        if(myGrdYear == null){
          // This first query only seeds coursename and periodname from the first record. Without
          // the seed, the first record would look like a course change and close the empty starter
          // row, adding a blank line to the label; if this query fails, that is exactly what
          // happens.
          sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, grrectype, grrecperiod, grmark, grperiod from grades where grdistrict =" +
                  "'"+district+"'" +
                  " and grschyear ='"+year+"'" +
                  " and grsidno ='"+sidno+"' order by grcorlocal, grperiod, grrectype desc, grrecperiod";
        try { //read the first course and period
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()) {
                rs.first();
                coursename = String.valueOf(rs.getString("grcorlocal"));
                if (coursename == null) {
                    coursename = "";
                }
                periodname = String.valueOf(rs.getString("grperiod"));
                rs.close();
            }
        } catch (SQLException sqle) {
            System.out.println("course sql "+sqle);
        }
        // Same records again, now with grtotgp, read in full. Ordering by course, period, record
        // type descending and record period keeps every record of one course and period together,
        // which the change test below depends on.
        sql = "select grschool, grlname, grfname, grgrade, grschyear, grcorlocal, grteacher, grrectype, grrecperiod, grtotgp, grmark, grperiod from grades where grdistrict =" +
                  "'"+district+"'" +
                  " and grschyear ='"+year+"'" +
                  " and grsidno ='"+sidno+"' order by grcorlocal, grperiod, grrectype desc, grrecperiod";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()) {
                // Moving to the end and back lets the while loop start from the first record. This
                // needs a scrollable result set, or the move throws an SQLException that is only
                // logged.
                rs.last();
                rowCount = rs.getRow();
                rs.beforeFirst();

                while (rs.next()) {
                    // In this branch the school comes from the table, not from the record.
                    tschool = school;
                    if(tschool == null){tschool = " ";}

                    tlname  = String.valueOf(rs.getString("grlname")).trim();
                    if(tlname.equals("null")){tlname = "";}

                    tfname = String.valueOf(rs.getString("grfname")).trim();
                    if(tfname.equals("null")){tfname = "";}

                    fullname = tfname+" "+tlname;

                    tgrade = String.valueOf(rs.getString("grgrade")).trim();
                    // A grade missing from the record falls back to the table grade. The result
                    // must be numeric, because Integer.valueOf below throws a
                    // NumberFormatException otherwise, and nothing here catches it.
                    if(tgrade.equals("null")){tgrade = stuGrade;}

                    intGrade = Integer.valueOf(tgrade);

                    tschyear = String.valueOf(rs.getString("grschyear"));
                    if(tschyear == null){tschyear = " ";}

                    tcorlocal = String.valueOf(rs.getString("grcorlocal"));
                    if(tcorlocal == null){tcorlocal = " ";}

                    tteacher = String.valueOf(rs.getString("grteacher"));
                    if(tteacher == null){tteacher = " ";}

                    trectype = String.valueOf(rs.getString("grrectype"));
                    if(trectype == null){trectype = " ";}

                    trecperiod = String.valueOf(rs.getString("grrecperiod"));
                    if(trecperiod == null){trecperiod = " ";}

                    ttotgp = String.valueOf(rs.getString("grtotgp"));
                    if(ttotgp == null){ttotgp = " ";}

                    mark = String.valueOf(rs.getString("grmark"));
                    // Marks are reduced to one upper-case letter, and a missing mark becomes F.
                    // For example, b+ becomes B and an empty mark becomes F.
                    if (mark == null || mark.equals("") || mark.equals("null")) { mark = "F"; }
                    if (mark.length() > 1) {mark = mark.substring(0,1);}
                    mark = mark.toUpperCase();

                    period = String.valueOf(rs.getString("grperiod")).trim();

                    //a new course or period closes the current row
                    if(!coursename.equals(tcorlocal.toString()) || !periodname.equals(period.toString())){
                         // Credit is looked up only when the display switch for this grade is Y;
                         // get_displayType also returns Y when no switch row exists. The lookup
                         // uses the closing row's course from slot 4, not the new record's course.
                         if (get_displayType(year, district, school, tgrade).equals("Y")) {
                                           ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());
                                           try{
                                           // A NullPointerException from the credit lookup leaves
                                           // a single space. That prints nothing and is skipped in
                                           // the total.
                                           courseCredit = ga.getCUE(sidno, tgrade, rowV.elementAt(4).toString().trim());
                                           }
                                           catch(NullPointerException npe){
                                               courseCredit = " ";
                                           }
                         }
                         else {
                             courseCredit = " ";
                         }

                         if(courseCredit == null){courseCredit = "";}
                         // Credit goes into slot 9, and the finished row is appended in course and
                         // period order.
                         rowV.setElementAt(courseCredit, 9);
                         completeTableV.addElement(rowV);

                         // Fresh thirty-slot row for the new course and period. The slot count
                         // must match the starter row because print reads up to slot 29.
                         rowV = new Vector();
                         rowV.addElement(" ");//0
                        rowV.addElement(" ");//1
                        rowV.addElement(" ");//2
                        rowV.addElement(" ");//3
                        rowV.addElement(" ");//4
                        rowV.addElement(" ");//5
                        rowV.addElement(" ");//6
                        rowV.addElement(" ");//7
                        rowV.addElement(" ");//8
                        rowV.addElement(" ");//9
                        rowV.addElement(" ");//10
                        rowV.addElement(" ");//11
                        rowV.addElement(" ");//12
                        rowV.addElement(" ");//13
                        rowV.addElement(" ");//14
                        rowV.addElement(" ");//15
                        rowV.addElement(" ");//16
                        rowV.addElement(" ");//17
                        rowV.addElement(" ");//18
                        rowV.addElement(" ");//19
                        rowV.addElement(" ");//20
                        rowV.addElement(" ");//21
                        rowV.addElement(" ");//22
                        rowV.addElement(" ");//23
                        rowV.addElement(" ");//24
                        rowV.addElement(" ");//25
                        rowV.addElement(" ");//26
                        rowV.addElement(" ");//27
                        rowV.addElement(" ");//28
                        rowV.addElement(" ");//29
                        // Remembering the new course and period keeps that course's later records
                        // in this same row.
                        coursename = tcorlocal;
                        periodname = period;
                    }
                    // The identity slots are rewritten by every record, so the row ends up with
                    // the last record's school, names, grade, year, course and teacher.
                    rowV.setElementAt(tschool, 0);
                    rowV.setElementAt(tlname +" "+tfname, 1);
                    rowV.setElementAt(tfname +" "+tlname, 13);
                    rowV.setElementAt(tgrade, 2);
                    rowV.setElementAt(tschyear, 3);
                    rowV.setElementAt(tcorlocal, 4);
                    rowV.setElementAt(tteacher, 5);

                    // Record type and period pick the slot pair. S1 fills slots 6 and 10, S2 fills
                    // 7 and 11, and F fills 8 and 12. P1 to P6 fill 14 to 25 two at a time, E1
                    // fills 26 and 27, and E2 fills 28 and 29. Any other type or period leaves the
                    // row unchanged apart from its identity.
                    if ( trectype.equals("S")) {
                        if ( trecperiod.equals("1")) { rowV.setElementAt(ttotgp, 6); rowV.setElementAt(mark, 10);}
                            if ( trecperiod.equals("2")) { rowV.setElementAt(ttotgp, 7); rowV.setElementAt(mark, 11); }
                        }
                  if ( trectype.equals("F")) {
                        rowV.setElementAt(ttotgp, 8); rowV.setElementAt(mark, 12);
                  }
                  if ( trectype.equals("P")) {
                        if ( trecperiod.equals("1")) { rowV.setElementAt(ttotgp, 14); rowV.setElementAt(mark, 15);}
                        if ( trecperiod.equals("2")) { rowV.setElementAt(ttotgp, 16); rowV.setElementAt(mark, 17);}
                        if ( trecperiod.equals("3")) { rowV.setElementAt(ttotgp, 18); rowV.setElementAt(mark, 19);}
                        if ( trecperiod.equals("4")) { rowV.setElementAt(ttotgp, 20); rowV.setElementAt(mark, 21);}
                        if ( trecperiod.equals("5")) { rowV.setElementAt(ttotgp, 22); rowV.setElementAt(mark, 23);}
                        if ( trecperiod.equals("6")) { rowV.setElementAt(ttotgp, 24); rowV.setElementAt(mark, 25);}
                  }
                  if ( trectype.equals("E")) {
                        if ( trecperiod.equals("1")) { rowV.setElementAt(ttotgp, 26); rowV.setElementAt(mark, 27);}
                        if ( trecperiod.equals("2")) { rowV.setElementAt(ttotgp, 28); rowV.setElementAt(mark, 29); }
                  }
                // Credit is cleared on every record and set only when the row closes.
                rowV.setElementAt(" ", 9);
                        }
                 // No course change closes the final row, so it is closed here. last() is true
                 // whenever any record was read, which the enclosing first() already ensured, so a
                 // student with no records adds no rows.
                 if(rs.last()){
                         if (get_displayType(year, district, school, tgrade).equals("Y")) {
                                           ga.getCourseValues(tgrade, rowV.elementAt(4).toString().trim());
                                           try{
                                           courseCredit = ga.getCUE(sidno, tgrade, rowV.elementAt(4).toString().trim());
                                           }
                                           catch(NullPointerException npe){
                                               courseCredit = " ";
                                           }
                        }
                        else {
                            courseCredit = " ";
                        }
                        if(courseCredit == null){courseCredit = "";}
                        rowV.setElementAt(courseCredit, 9);
                        // ensureCapacity only reserves space; the row keeps its thirty slots.
                        rowV.ensureCapacity(14);
                        completeTableV.addElement(rowV);

                }
            }
        } catch (SQLException sqle) {
            // An SQL failure leaves completeTableV with only the rows closed before it, and the
            // label prints just those.
            System.out.println("create label data "+ sqle);
        }
        }
    else{
          // Transcript records are filtered by school as well as district, and read for myGrdYear
          // instead of the table's year. The same ordering keeps each course and period together.
          sql = "select trschool, trlname, trfname, trgrade, trschyear, trcorlocal, trteacher, trrectype, trrecperiod, trmark, trperiod, trtotgp from transcpt where trdistrict =" +
                  "'"+district+"'" +
                  " and trschool ='"+school+"'" +
                  " and trschyear ='"+myGrdYear+"'" +
                  " and trsidno ='"+sidno+"' order by trcorlocal, trperiod, trrectype desc, trrecperiod";
        try { //read the first course and period
            ResultSet rs = dLink.executeQuery(sql, false);
            // Seeds the course and period from the first transcript record, for the same reason as
            // in the grades branch.
            if (rs.first()) {
                rs.first();
                coursename = String.valueOf(rs.getString("trcorlocal"));
                if (coursename == null) {
                    coursename = "";
                }
                periodname = String.valueOf(rs.getString("trperiod"));
                rs.close();
            }
        } catch (SQLException sqle) {
            System.out.println("course sql2 "+sqle);
        }
        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()) {
                rs.last();
                rowCount = rs.getRow();
                rs.beforeFirst();

                while (rs.next()) {
                    // Here the school comes from the record itself.
                    tschool = String.valueOf(rs.getString("trschool"));
                    if(tschool == null){tschool = " ";}

                    tlname  = String.valueOf(rs.getString("trlname")).trim();
                    if(tlname.equals("null")){tlname = "";}

                    tfname = String.valueOf(rs.getString("trfname")).trim();
                    if(tfname.equals("null")){tfname = "";}

                    fullname = tfname+" "+tlname;

                    tgrade = String.valueOf(rs.getString("trgrade")).trim();
                    // An empty grade also falls back to the table grade in this branch.
                    if(tgrade.equals("null") || tgrade.equals("")){tgrade= stuGrade;}

                    intGrade = Integer.valueOf(tgrade);

                    tschyear = String.valueOf(rs.getString("trschyear"));
                    if(tschyear == null){tschyear = " ";}

                    tcorlocal = String.valueOf(rs.getString("trcorlocal"));
                    if(tcorlocal == null){tcorlocal = " ";}

                    tteacher = String.valueOf(rs.getString("trteacher"));
                    if(tteacher == null){tteacher = " ";}

                    trectype = String.valueOf(rs.getString("trrectype"));
                    if(trectype == null){trectype = " ";}

                    trecperiod = String.valueOf(rs.getString("trrecperiod"));
                    if(trecperiod == null){trecperiod = " ";}

                    ttotgp = String.valueOf(rs.getString("trtotgp"));
                    if(ttotgp == null){ttotgp = " ";}

                    mark = String.valueOf(rs.getString("trmark"));
                    if (mark == null || mark.equals("") || mark.equals("null")) { mark = "F"; }
                    if (mark.length() > 1) {mark = mark.substring(0,1);}
                    mark = mark.toUpperCase();

                    period = String.valueOf(rs.getString("trperiod")).trim();

                    //a new course or period closes the current row
                    if(!coursename.equals(tcorlocal.toString()) || !periodname.equals(period.toString())){
                          try{
                           // Transcript rows get their credit from determine_credit_earned, which
                           // is passed the course and the S1, S2 and final marks from slots 4, 10,
                           // 11 and 12. Unset slots still hold a single space, which that method
                           // treats as no mark.
                           courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(), rowV.elementAt(10).toString(), rowV.elementAt(11).toString(), rowV.elementAt(12).toString());
                        }
                            catch(NullPointerException npe){
                            // A NullPointerException, such as one from a null course credit, is
                            // logged and leaves a blank credit.
                            System.out.println("courseCredit "+npe);
                            courseCredit = " ";
                        }

                         if(courseCredit == null){courseCredit = "";}
                         rowV.setElementAt(courseCredit, 9);
                         completeTableV.addElement(rowV);

                         rowV = new Vector();
                        rowV.addElement(" ");//0
                        rowV.addElement(" ");//1
                        rowV.addElement(" ");//2
                        rowV.addElement(" ");//3
                        rowV.addElement(" ");//4
                        rowV.addElement(" ");//5
                        rowV.addElement(" ");//6
                        rowV.addElement(" ");//7
                        rowV.addElement(" ");//8
                        rowV.addElement(" ");//9
                        rowV.addElement(" ");//10
                        rowV.addElement(" ");//11
                        rowV.addElement(" ");//12
                        rowV.addElement(" ");//13
                        rowV.addElement(" ");//14
                        rowV.addElement(" ");//15
                        rowV.addElement(" ");//16
                        rowV.addElement(" ");//17
                        rowV.addElement(" ");//18
                        rowV.addElement(" ");//19
                        rowV.addElement(" ");//20
                        rowV.addElement(" ");//21
                        rowV.addElement(" ");//22
                        rowV.addElement(" ");//23
                        rowV.addElement(" ");//24
                        rowV.addElement(" ");//25
                        rowV.addElement(" ");//26
                        rowV.addElement(" ");//27
                        rowV.addElement(" ");//28
                        rowV.addElement(" ");//29
                        coursename = tcorlocal;
                        periodname = period;
                    }
                    rowV.setElementAt(tschool, 0);
                    rowV.setElementAt(tlname +" "+tfname, 1);
                    rowV.setElementAt(tfname +" "+tlname, 13);
                    rowV.setElementAt(tgrade, 2);
                    rowV.setElementAt(tschyear, 3);
                    rowV.setElementAt(tcorlocal, 4);
                    rowV.setElementAt(tteacher, 5);

                    if ( trectype.equals("S")) {
                        if ( trecperiod.equals("1")) { rowV.setElementAt(ttotgp, 6); rowV.setElementAt(mark, 10);}
                            if ( trecperiod.equals("2")) { rowV.setElementAt(ttotgp, 7); rowV.setElementAt(mark, 11); }
                        }
                  if ( trectype.equals("F")) {
                        rowV.setElementAt(ttotgp, 8); rowV.setElementAt(mark, 12);
                  }
                  if ( trectype.equals("P")) {
                        if ( trecperiod.equals("1")) { rowV.setElementAt(ttotgp, 14); rowV.setElementAt(mark, 15);}
                        if ( trecperiod.equals("2")) { rowV.setElementAt(ttotgp, 16); rowV.setElementAt(mark, 17);}
                        if ( trecperiod.equals("3")) { rowV.setElementAt(ttotgp, 18); rowV.setElementAt(mark, 19);}
                        if ( trecperiod.equals("4")) { rowV.setElementAt(ttotgp, 20); rowV.setElementAt(mark, 21);}
                        if ( trecperiod.equals("5")) { rowV.setElementAt(ttotgp, 22); rowV.setElementAt(mark, 23);}
                        if ( trecperiod.equals("6")) { rowV.setElementAt(ttotgp, 24); rowV.setElementAt(mark, 25);}
                  }
                  if ( trectype.equals("E")) {
                        if ( trecperiod.equals("1")) { rowV.setElementAt(ttotgp, 26); rowV.setElementAt(mark, 27);}
                        if ( trecperiod.equals("2")) { rowV.setElementAt(ttotgp, 28); rowV.setElementAt(mark, 29); }
                  }
                rowV.setElementAt(" ", 9);
                }
                 // Closes the last transcript row, which no course change has closed.
                 if(rs.last()){
                      try{
                         courseCredit = determine_credit_earned(rowV.elementAt(4).toString().trim(), rowV.elementAt(10).toString(), rowV.elementAt(11).toString(), rowV.elementAt(12).toString());
                      }
                        catch(NullPointerException npe){
                        System.out.println("courseCredit "+npe);
                        courseCredit = " ";
                    }
                    if(courseCredit == null){courseCredit = "";}
                    rowV.setElementAt(courseCredit, 9);
                    rowV.ensureCapacity(14);
                    // Appended after its credit is set, like every other closed row.
                    completeTableV.addElement(rowV);

                }
            }
        } catch (SQLException sqle) {
            System.out.println("create label data "+ sqle);
        }

    }
  }
    /**
   *
   * Works out the credit earned for a course from its semester and final
   * marks, the course credit and the district's partial credit switch.
   *
   */

    public String determine_credit_earned(String CourseName, String Sem1, String Sem2, String Fin){
      
        //Set values and variables
        String coursename = CourseName;

        // Marks are upper-cased so that lower-case a to d and p also count as passing.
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

        // The grade and the district, school and year fields all belong to the current table row,
        // so sidIndex and the fields set by create_label_data must match the course being scored.
        String grade = jTable1.getValueAt(sidIndex, 1).toString().trim();

        // A non-numeric grade throws a NumberFormatException here.
        Integer intGrade = Integer.valueOf(grade);

        // Reads the partial credit flag from the switches row whose grade range covers this grade.
        // Without such a row partialcredit stays empty, and in the non-finals branch that leaves
        // the result empty.
        String sql = "select swrcpartialcredit, swrcdispfin from switches where swdistrict ="+
            "'"+district+"' and swschool ='"+school+"' and swyear ='"+year+"' "+
            "and to_number(swrcgdfrom,'00') <='"+grade+"' and to_number(swrcgdthru,'00') >='"+grade+"'"+
            " and swrcdispfin is not null";

        // Logs each query to standard output.
        System.out.println("sql "+sql);

        try {
            ResultSet rs = dLink.executeQuery(sql, false);
                if (rs.first()) {
                    rs.first();
                    partialcredit = String.valueOf(rs.getString("swrcpartialcredit")).trim();

                    dispfin = String.valueOf(rs.getString("swrcdispfin")).trim();
                    System.out.println("partialcredit "+partialcredit);
                }
                rs.close();
        }
        catch(SQLException sqle){
            System.out.println("partialcredit "+sqle);
        }

        // Grade 9 and up look the course up by district alone. Lower grades also require the
        // school, a starting grade equal to this grade, and F or P in cocomm.
        if (intGrade >= 9) {
            sql = "select cocredit from courses where codistrict ="+
            "'"+district+"' and cocorlocal ='"+coursename+"'";
        }
        if (intGrade < 9) {
            sql = "select cocredit from courses where codistrict ="+
            "'"+district+"' and coschool ='"+school+"'"+
            " and cocorlocal ='"+coursename+"'"+
            " and to_number(cogdfrom,'00') ='"+grade+"'";
            sql += " and (cocomm like '%F%' or cocomm like '%P%')";
        }

        System.out.println("sql "+sql);
        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()) {
                rs.beforeFirst();
                // With several matches, the credit of the last row returned is used.
                // Double.valueOf throws a NullPointerException on a null credit, which the callers
                // catch and turn into a blank credit. It throws a NumberFormatException on other
                // non-numeric text.
                rs.last();
                credit = 0.0;
                credit = Double.valueOf(rs.getString("cocredit"));
                if(credit.equals(null) || credit.equals("")){credit = 0.0;}
                rs.close();
            }
            else{ credit = 0.0; rs.close();}
        }
        catch(SQLException sqle){
            System.out.println("determine credit earned "+sqle);
        }

        //determine final credit earnable
        Double sem1Credit = 0.0;
        Double sem2Credit = 0.0;
        Double finCredit = 0.0;

        boolean passF1 = false;
        boolean passS1 = false;
        boolean passS2 = false;

        // Unset slots hold a single space. Turning that into an empty string lets the checks below
        // tell a missing semester from a failed one.
        if(sem1.equals(" ")){sem1 = "";}
        if(sem2.equals(" ")){sem2 = "";}

        // A, B, C, D and P pass. A passing final starts out earning the full course credit.
        if (fin.equals("A") || fin.equals("B") || fin.equals("C") || fin.equals("D") || fin.equals("P")){
            passF1 = true;
            finCredit = credit;
        }
        // A passing semester earns half the credit when the course is worth more than 0.5, and all
        // of it otherwise. A 1.0 course gives 0.5 per semester, and a 0.5 course gives 0.5.
        if (sem1.equals("A") || sem1.equals("B") || sem1.equals("C") || sem1.equals("D") || sem1.equals("P")) {
            passS1 = true;
            if ( credit > 0.5 ) {
                sem1Credit = Double.valueOf(String.valueOf(credit/2));
            }
            else { sem1Credit = credit; }
        }
        if (sem2.equals("A") || sem2.equals("B") || sem2.equals("C") || sem2.equals("D") || sem2.equals("P")) {
            passS2 = true;
            if ( credit > 0.5 ) {
                sem2Credit = Double.valueOf(String.valueOf(credit/2));
            }
            else { sem2Credit = credit; }
        }
        // A passed final with only a passed first semester on record earns half. For example,
        // credit 1.0 with S1 B, S2 missing and final C gives 0.5.
        if ( passF1 & !sem1.equals("") & passS1 & sem2.equals("") & credit > 0.5 ) {
            finCredit = Double.valueOf(String.valueOf(credit/2));
        }
        // Same rule when only the second semester is on record and it was passed.
        if ( passF1 & sem1.equals("") & !sem2.equals("") & passS2 & credit > 0.5 ) {
            finCredit = Double.valueOf(String.valueOf(credit/2));
        }
        // Also clears the text null, so the district rule and the choices below see a missing
        // semester as empty.
        if ( sem1.equals("null") | sem1.equals("") | sem1.equals(" ") ) {
            sem1 = "";
        }
        if ( sem2.equals("null") | sem2.equals("") | sem2.equals(" ") ) {
            sem2 = "";
        }
        //district 053 final credit rule
        if ( district.equals("053") & ( !fin.equals("null") | !fin.equals("") | !fin.equals(" ") & credit > 0.5 ) ) {
            // Within the district rule, a passed final with a failed second semester earns half.
            // For example, credit 1.0 with final C and S2 F gives 0.5.
            if ( passF1 & !sem2.equals("") & ! passS2 ) {
                finCredit = Double.valueOf(String.valueOf(credit/2));
            }
            // Also half when the first semester is on record but failed and the second is D. For
            // example, credit 1.0 with S1 F, S2 D and final C gives 0.5.
            if (passF1 & ! sem1.equals("") & ! passS1 & sem2.equals("D") ) {
                finCredit = Double.valueOf(String.valueOf(credit/2));
            }
        }
        // Logs the three candidate credits before one is chosen.
        System.out.println("coursename "+coursename+" s1 "+sem1Credit+" s2 "+sem2Credit+" f "+finCredit);
        if (chkFinals == false) {
            // With partial credit on, a final credit above zero wins; otherwise the semester
            // credits are added. For example, a 1.0 course with no final, S1 A and S2 F gives 0.5.
            if (partialcredit.equals("Y")) {
                if (finCredit > 0.0) {
                    value = String.valueOf(finCredit);
                }
                else { value = String.valueOf(sem1Credit + sem2Credit); }
            }
            else if (partialcredit.equals("N")) {
                // With partial credit off, the final credit stands when it is above zero and both
                // semesters are on record. With no final mark the semester credits are added.
                // Otherwise the final credit is used, which is 0.0 for a failed final.
                if (finCredit > 0.0 & !sem1.equals("") & !sem2.equals("")) {
                    value = String.valueOf(finCredit);
                }
                else if (fin.equals("null") | fin.equals("") | fin.equals(" ")) {
                    value = String.valueOf(sem1Credit + sem2Credit);
                }
                else { value = String.valueOf(finCredit); }
            }
        }
        else {
            // When credit comes from the final, a missing final falls back to the semester sum.
            // Any final mark uses finCredit, so a failed final gives 0.0 even after passed
            // semesters.
            if (fin.equals("null") | fin.equals("") | fin.equals(" ")) {
                value = String.valueOf(sem1Credit + sem2Credit);
            }
            else { value = String.valueOf(finCredit); }
        }
        // Below grade 9 a zero credit prints as nothing: 0.0 becomes a single space, which print
        // also leaves out of the total.
        if(intGrade < 9 && value.equals("0.0")){value = " ";}

        return value;
    }
    /**
   *
   * Counts the instructional days between the calendar start and end dates.
   *
   */
    public String determine_instructional_days (){
        String value = "";

        // Uses the school's own type 10 calendar row, and falls back to the row stored under
        // school 700 when the school has none.
        String sql = "select clstart, clend from calendar where "+
                "clyear ='"+year+"'"+
                " and cldistrict ='"+district+"'"+
                " and clschool ='"+school+"'"+
                " and cltype ='10'";
        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()) {
                rs.first();
                startdate = String.valueOf(rs.getString("clstart")).trim();
                enddate = String.valueOf(rs.getString("clend")).trim();
                rs.close();

    }
    else{
                 // Fallback row under school 700 for the same year and district.
                 sql = "select clstart, clend from calendar where "+
                "clyear ='"+year+"'"+
                " and cldistrict ='"+district+"'"+
                " and clschool ='700'"+
                " and cltype ='10'";
                try {
                    ResultSet rs2 = dLink.executeQuery(sql, false);
                    if (rs2.first()) {
                        rs2.first();
                        startdate = String.valueOf(rs2.getString("clstart")).trim();
                        enddate = String.valueOf(rs2.getString("clend")).trim();
                    }
                    rs2.close();
                }
                    catch(SQLException sqle){
                  System.out.println("determine2ndInstr "+ sqle);
                    }
                }
        }
    catch (SQLException sqle) {
          System.out.println("determine_instructional_days "+ sqle);
    }

        //convert YYYY-MM-DD to MM/DD/YYYY and count back from the end date
        startdate = startdate.substring(5,7)+"/"+startdate.substring(8,10)+"/"+startdate.substring(0,4);
        enddate = enddate.substring(5,7)+"/"+enddate.substring(8,10)+"/"+enddate.substring(0,4);
        // Date(String) is deprecated and parses the text in the local time zone.
        Date sdate = new Date(startdate);
        Date edate = new Date(enddate);
        long stime = sdate.getTime();
        long etime = edate.getTime();
        // One day is 86,400,000 milliseconds, which fits in an int.
        int oneday = 1 * 1000 * 60 * 60 * 24;
        int days = 0;
        long testtime = etime;
        // Counts backward from the day before the end date. The inner loop keeps stepping back a
        // day while checkDay returns a positive value, then counts the day it stopped on. If every
        // day checks as zero, an end on Wednesday and a start on Monday count Tuesday, Monday and
        // Sunday, giving 3.
        while(testtime >= stime){
            int check = 1;
            Date tdate;
            while(check > 0){
                testtime = testtime - oneday;
                tdate = new Date(testtime);
                // A new checker is made for every day tested, and each check is given the school,
                // district and year fields.
                GetInstructionalDay gid = new GetInstructionalDay();
                check = gid.checkDay(tdate, school, district, year);
            }
            days++;
        }
        // Returned as text, so the caller gets a string such as 3.
        value = String.valueOf(days).trim();

        return value;
    }

    /**
     * Returns the first sponsor name for the school and district. It returns an empty string when
     * there is no row and a single space when the name is null. The parameter order is district,
     * then school.
     */
    public String grab_schoolname(String district, String School) {
        //Set data
        String school = School;
        String schoolName = "";

        String sql = "select distinct spname from sponsor where spschool ='"+school+"'"+" and spdistrict = '"+district+"'";
        try {
            ResultSet results = dLink.executeQuery(sql, false);
            if (results.first()) {
                results.first();
                schoolName = String.valueOf(results.getString("spname")).trim();
                if(schoolName.equals("null")){schoolName = " ";}
                results.close();
            }
        }
        catch (SQLException sqle) { System.err.println(sqle); }

        return schoolName;
    }

    /**
     * Counts a student's attendance records in the school year whose check-in and check-out times
     * are both at or before the start of the school day and whose code is not P. The count is
     * returned as text.
     */
    public String get_attendance(String DISTRICT, String SCHOOL, String YEAR, String SIDNO) {
        //Set data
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

        //get the single begin date
        String sql = "select clstart, clend from calendar where "+
                "cldistrict ='"+district+"' and "+
                "clschool ='"+school+"' and "+
                "clyear ='"+year+"' and cltype ='10'";
        // Takes the year range from the school's type 10 calendar row, or from the row under
        // school 700. If neither exists, both dates stay empty and the attendance query compares
        // against empty strings.
        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()) {
                rs.first();
                begindate = String.valueOf(rs.getString("clstart")).trim();
                enddate = String.valueOf(rs.getString("clend")).trim();
                rs.close();
    }
    else{
                 sql = "select clstart, clend from calendar where "+
                "cldistrict ='"+district+"' and "+
                "clschool ='700' and "+
                "clyear ='"+year+"' and cltype ='10'";
                try {
                    ResultSet rs2 = dLink.executeQuery(sql, false);
                    if (rs2.first()) {
                        rs2.first();
                        begindate = String.valueOf(rs2.getString("clstart")).trim();
                        enddate = String.valueOf(rs2.getString("clend")).trim();
                    }
                    rs2.close();
                }
                    catch(SQLException sqle){
                  System.out.println("startdate enddate from calendar "+ sqle);
                    }
                }
        }
    catch (SQLException sqle) {
          System.out.println("startdate enddate from calendar "+ sqle);
    }

        //get the beginning time of the school day
        sql = "select cldaybeginstime from calendar where "+
                "cldistrict ='"+district+"' and "+
                "clschool ='"+school+"' and "+
                "clyear ='"+year+"' and cltype ='10'";
        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()) {
                rs.first();
                beginTime = String.valueOf(rs.getString("cldaybeginstime")).trim();
                if(beginTime.equals("null")){beginTime = "0800";}
                // The stored begin time must contain a colon: 08:15 becomes 0815, which parses to
                // the number 815.
                separator = beginTime.indexOf(":");
                beginTime = beginTime.substring(0,separator)+beginTime.substring(separator+1,beginTime.length());

                rs.close();

                intBeginTime = Integer.valueOf(beginTime);

            }
    else{
                // No calendar row means the day is taken to begin at 0800, the number 800.
                beginTime = "0800";
                intBeginTime = Integer.valueOf(beginTime);
            }
        }
    catch (SQLException sqle) {
          System.out.println("begintime from calendar "+ sqle);
          beginTime = "0800";
          intBeginTime = Integer.valueOf(beginTime);
    }

        // Attendance records for this student between the calendar start and end, inclusive.
        sql = "select atcihr, atcimin, atcohr, atcomin, atcoe from attendance "
            + "where atdistrict ='"+district+"'"
            + " and atschool ='"+school+"'"
            + " and atrecdate >='"+begindate+"'"
            + " and atrecdate <='"+enddate+"'"
            + " and atsidno ='"+sidno+"'";
        try {
            ResultSet rs = dLink.executeQuery(sql, false);

            if (rs.first()) {
                rs.beforeFirst();
                while(rs.next()) {
                    chkinHr = String.valueOf(rs.getString("atcihr")).trim();
                    if(chkinHr.equals("null")){chkinHr = "00";}
                    chkinMin = String.valueOf(rs.getString("atcimin")).trim();
                    if(chkinMin.equals("null")){chkinMin = "00";}
                    // Hour and minute are joined as text before parsing, so 7 and 45 give 745.
                    // Missing parts give 0000, which is 0, so a record with no times is counted
                    // unless its code is P.
                    chkinHr = chkinHr+chkinMin;
                    chkinTime = Integer.valueOf(chkinHr);
                    chkoutHr = String.valueOf(rs.getString("atcohr")).trim();
                    if(chkoutHr.equals("null")){chkoutHr = "00";}
                    chkoutMin = String.valueOf(rs.getString("atcomin")).trim();
                    if(chkoutMin.equals("null")){chkoutMin = "00";}
                    chkoutHr = chkoutHr+chkoutMin;
                    chkoutTime = Integer.valueOf(chkoutHr);

                    abCode = String.valueOf(rs.getString("atcoe"));
                    if(abCode == null){abCode = "";}

                    // Both times at or before the begin time, such as check-in 0 and check-out 0
                    // against 800, add one to the count.
                    if (chkinTime <= intBeginTime && chkoutTime <= intBeginTime && !abCode.equals("P")) {
                        counter++;
                    }
                }
            }
        }
        catch (SQLException sqle) { System.out.println("attendance "+ sqle); }

        value = String.valueOf(counter);
        return value;
    }
    /**
   *
   * Builds the attendance gray box for a student and keeps its first row of
   * data.
   *
   */
    public void get_la_attendance(String FULLNAME, String SIDNO, String GRADE, String YEAR, String STARTDATE, String ENDDATE, String DISTRICT, String SCHOOL) {
        //Set data
        String fullname = FULLNAME;
        // The parameters are copied into locals and handed on unchanged to the gray box.
        String sidno = SIDNO;
        String grade = GRADE;
        String year = YEAR;
        String startdate = STARTDATE;
        String enddate = ENDDATE;
        String district = DISTRICT;
        String school = SCHOOL;

        // The box is built with a null argument and flags false and true in the order shown. The
        // first element of the static AtPopupGrayBox.atRptRowDataV is read right after this, so
        // that vector must hold this student's data by then.
        myAttendanceBox = new AtPopupGrayBox(fullname, sidno, grade, year, startdate, enddate, null, false, true, master, district, school);
        myAttendanceBoxVector = new Vector();

        // get(0) on an empty Vector throws ArrayIndexOutOfBoundsException, which this method does
        // not catch.
        myAttendanceBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
    }

    /**
     * Looks up the district's state in sysfile and sets msSwitch. MS sets it true, and LA or a
     * null state sets it false. No row, or any other state, leaves it unchanged.
     */
    public void determine_state(String DISTRICT) {
        //No need to get school since the state will be the same for that district
        //Set data
        String district = DISTRICT;
        String state = "";

        String sql = "select distinct systate from sysfile where "+
                "sydistrict ='"+district+"'";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()) {
                rs.first();
                state = String.valueOf(rs.getString("systate")).trim();
                if(state.equals("null")){state = "LA";}
            }
            // Closed whether or not a row was found.
            rs.close();
        }
        catch (SQLException sqle) {
            System.out.println("determine_state " + sqle);
        }
       if (state.equals("MS")) {
         msSwitch = true;
       }
       if (state.equals("LA")) {
         msSwitch = false;
       }

    }

    /**
     * Fills the entry and leave codes and dates and the homeroom from stu0001 for one student and
     * year, turning a null column into a single space. The query has no order, so with several
     * matching rows the last one returned is used.
     */
    public void get_codes(String SIDNO, String DISTRICT, String SCHOOL, String YEAR) {
        //Set data
        String sidno = SIDNO;
        String district = DISTRICT;
        String school = SCHOOL;
        String year = YEAR;

        String sql = "select stecode, stedate, stlcode, stldate, sthomeroom from stu0001 where "+
                "stdistrict ='"+district+"'" +
                " and stschool ='"+school+"'"+
                " and styear ='"+year+"'" +
                " and stsidno ='"+sidno+"'";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.last()) {
                rs.last();
                myEcode  = String.valueOf(rs.getString("stecode")).trim();
                if(myEcode.equals("null")){myEcode  = " ";}
                myEdate = String.valueOf(rs.getString("stedate")).trim();
                if(myEdate.equals("null")){myEdate  = " ";}
                myLcode  = String.valueOf(rs.getString("stlcode")).trim();
                if(myLcode.equals("null")){myLcode  = " ";}
                myLdate  = String.valueOf(rs.getString("stldate")).trim();
                if(myLdate.equals("null")){myLdate  = " ";}
                myHomeroom  = String.valueOf(rs.getString("sthomeroom")).trim();
                if(myHomeroom.equals("null")){myHomeroom  = " ";}
                // Homeroom is cut to six characters so it fits between HmRm at x 195 and the GPA
                // text at x 260.
                if(myHomeroom.length() > 6){
                    myHomeroom = myHomeroom.substring(0,6);
                }
            }
            rs.close();
        }
        catch (SQLException sqle) {
            System.out.println("get_codes "+sqle);
        }
    }
    /**
   *
   * Looks up the student's GPA and class rank.
   *
   */
    public String get_gpa(String SIDNO, String DISTRICT, String SCHOOL, String YEAR, String GRADE, String HR){
        //Set data
        String value = "";
        String sidno = SIDNO;
        String district = DISTRICT;
        String school = SCHOOL;
        String year = YEAR;
        String grade = GRADE;
        String homeroom = HR;
        String gpaType = "";
        String gpaFinal = "";
        // rank is reset on every call, so a missing stugpa row shows a blank rank instead of the
        // previous student's.
        rank = " ";

        // The type 04 switches row supplies two codes: swrcgpatype picks the GPA family and
        // swrcfinalgpa picks the column within it.
        String sql = "select swyear, swdistrict, swschool, swrcfinalgpa, swrcgpatype from switches where "+
                "swyear ='"+year+"' and "+
                "swdistrict ='"+district+"' and "+
                "swschool ='"+school+"' and "+
                "swrectype ='04' order by swyear, swdistrict, swschool,"+
                " swrcfinalgpa";

        try {
                ResultSet rs = dLink.executeQuery(sql, false);

                // The first row is read without checking that it exists. With no row the read
                // fails, the error is only logged, and both codes stay empty, which leads to a GPA
                // of 0.000.
                rs.first();
                gpaType = String.valueOf(rs.getString("swrcgpatype")).trim();
                gpaFinal = String.valueOf(rs.getString("swrcfinalgpa")).trim();
            }
        catch (SQLException sqle) { System.out.println("seek_gpa "+ sqle); }

        // The stugpa row must match district, school, grade, year, homeroom and student id all at
        // once.
        sql = "select gpgpaalpcf, gpgpaalpcs, gpgpaalpcd, gpgpanumcf, gpgpanumcs, gpgpanumcd, gpgpaadjalpcf, gpgpaadjalpcs, gpgpaadjalpcd, "+
                "gpgpaadjnumcf, gpgpaadjnumcs, gpgpaadjnumcd, gprankinclass from stugpa where "+
                "gpdistrict ='"+district+"' and "+
                "gpschool ='"+school+"' and "+
                "gpgrade ='"+grade+"' and "+
                "gpyear ='"+year+"' and "+
                "gphometea ='"+homeroom+"' and "+
                "gpsidno ='"+sidno+"'";
        try {
                ResultSet rs = dLink.executeQuery(sql, false);

                if (rs.first()) {
                    rs.first();
                    rank = String.valueOf(rs.getString("gprankinclass")).trim();
                    if(rank.equals("null")){rank = " ";}

                    // Type AB reads the gpgpaalp columns, NB reads gpgpanum, AL reads gpgpaadjalp
                    // and NL reads gpgpaadjnum. Within each family, final code D picks the cd
                    // column, S picks cs, and F, C or A picks cf. Any other code leaves the value
                    // empty.
                    if(gpaType.equals("AB")){
                        if(gpaFinal.equals("D")){
                            value = String.valueOf(rs.getString("gpgpaalpcd")).trim();
                            if(value.equals("null")){value = "";}
                        }
                        if(gpaFinal.equals("S")){
                            value = String.valueOf(rs.getString("gpgpaalpcs")).trim();
                            if(value.equals("null")){value = "";}
                        }
                        if(gpaFinal.equals("F") ||gpaFinal.equals("C") ||gpaFinal.equals("A")){
                            value = String.valueOf(rs.getString("gpgpaalpcf")).trim();
                            if(value.equals("null")){value = "";}
                        }
                    }
                    if(gpaType.equals("NB")){
                        if(gpaFinal.equals("D")){
                            value = String.valueOf(rs.getString("gpgpanumcd")).trim();
                            if(value.equals("null")){value = "";}
                        }
                        if(gpaFinal.equals("S")){
                            value = String.valueOf(rs.getString("gpgpanumcs")).trim();
                            if(value.equals("null")){value = "";}
                        }
                        if(gpaFinal.equals("F") ||gpaFinal.equals("C") ||gpaFinal.equals("A")){
                            value = String.valueOf(rs.getString("gpgpanumcf")).trim();
                            if(value.equals("null")){value = "";}
                        }
                    }
                    if(gpaType.equals("AL")){
                        if(gpaFinal.equals("D")){
                            value = String.valueOf(rs.getString("gpgpaadjalpcd")).trim();
                            if(value.equals("null")){value = "";}
                        }
                        if(gpaFinal.equals("S")){
                            value = String.valueOf(rs.getString("gpgpaadjalpcs")).trim();
                            if(value.equals("null")){value = "";}
                        }
                        if(gpaFinal.equals("F") ||gpaFinal.equals("C") ||gpaFinal.equals("A")){
                            value = String.valueOf(rs.getString("gpgpaadjalpcf")).trim();
                            if(value.equals("null")){value = "";}
                        }

                    }
                    if(gpaType.equals("NL")){
                        if(gpaFinal.equals("D")){
                            value = String.valueOf(rs.getString("gpgpaadjnumcd")).trim();
                            if(value.equals("null")){value = "";}
                        }
                        if(gpaFinal.equals("S")){
                            value = String.valueOf(rs.getString("gpgpaadjnumcs")).trim();
                            if(value.equals("null")){value = "";}
                        }
                        if(gpaFinal.equals("F") ||gpaFinal.equals("C") ||gpaFinal.equals("A")){
                            value = String.valueOf(rs.getString("gpgpaadjnumcf")).trim();
                            if(value.equals("null")){value = "";}
                        }
                    }
                }
                else{value = "";}
            }
        catch (SQLException sqle) { System.out.println("determine_gpa "+ sqle); }
        String gpaString = value != null ? value.trim() : "0";
        float gpa;
        try {
            // Empty or non-numeric text counts as 0, so a student without a GPA prints 0.000.
            gpa = Float.parseFloat(gpaString);
        }
        catch(NumberFormatException nfe) {
            gpa = 0;
            gpaString = "0";
        }

        /* Round to three decimal places. */
        gpa = gpa + .0005f;
        // Adding 0.0005 and then cutting to three decimals rounds half up. For example, 3.4567
        // becomes 3.4572 and prints as 3.457, while 3.4564 becomes 3.4569 and prints as 3.456.
        gpaString = dFormat.format(gpa);
        // Keeps at most three digits after the point. The four-decimal pattern always produces
        // four, so one digit is always cut.
        if (gpaString.length() > gpaString.indexOf(".") + 4)
            gpaString = gpaString.substring(0, gpaString.indexOf(".") + 4);
        value = gpaString;

        return value;
    }

    /**
     * Sets begindate and enddate from the school's type 10 calendar row, or else from the row
     * under school 700 or with no school. A null date becomes a single space. When neither query
     * finds a row, both keep the previous student's values.
     */
    public void get_dates(String YEAR, String DISTRICT, String SCHOOL) {
        //Set data
        String year = YEAR;
        String district = DISTRICT;
        String school = SCHOOL;

        String sql = "select clstart, clend from calendar where "+
                "clyear ='"+year+"'"+
                " and cldistrict ='"+district+"'"+
                " and clschool ='"+school+"'"+
                " and cltype ='10'";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);
        if (rs.first()) {
                rs.first();
                begindate = String.valueOf(rs.getString("clstart")).trim();
                // A single space instead of the text null keeps the label's date range from
                // printing the word null.
                if(begindate.equals("null")){begindate = " ";}
                enddate = String.valueOf(rs.getString("clend")).trim();
                if(enddate.equals("null")){enddate = " ";}
            rs.close();
        }
        else{
                sql = "select clstart, clend from calendar where "+
                "clyear ='"+year+"'"+
                " and cldistrict ='"+district+"'"+
                " and (clschool ='700' or clschool is null) and"+
                " cltype ='10'";
                try {
                    ResultSet rs2 = dLink.executeQuery(sql, false);
        if (rs2.first()) {
                rs2.first();
                begindate = String.valueOf(rs2.getString("clstart")).trim();
                if(begindate.equals("null")){begindate = " ";}
                enddate = String.valueOf(rs2.getString("clend")).trim();
                if(enddate.equals("null")){enddate = " ";}
                    }
                rs2.close();
                }
                catch(SQLException sqle){
                System.out.println(sqle);
                    }
            }
        }
        catch (SQLException sqle) { System.out.println("get_dates " + sqle); }
    }

    /**
     * Fills the demographic fields for one student from stu0001. Rows are ordered by entry and
     * leave date, newest first, so the most recently entered record is used.
     */
    public void get_demographics(String YEAR, String DISTRICT, String SCHOOL, String SIDNO) {
        //Set data
        String year = YEAR;
        String district = DISTRICT;
        String school = SCHOOL;
        String sidno = SIDNO;

        String sql = "select stfname, stlname, stbirthdate, sthphone, sthphone1, stmfname, stmmaidname, stffname, stflname, "+
            "stgender, stethnic, staddress1, stcity, ststate, stzip, stssn, stfcode, stedate, stldate, staytd, sthomeroom from stu0001 where "+
            "styear ='"+year+"' and "+
            "stdistrict ='"+district+"' and "+
            "stschool ='"+school+"' and "+
            "stsidno ='"+SIDNO+"' ORDER BY STEDATE DESC, STLDATE DESC";

            String motherfname;
            String motherlname;
            String fatherfname;
            String fatherlname;

        // Every field is blanked before the query, so missing data never shows another student's
        // values.
        birthDate = " "; phone = " "; fatherName = " "; motherName = " ";
        gender = ""; ethnic = ""; address = ""; city = ""; state = ""; zip = "";
        ssn = ""; fcode = ""; edate = ""; ldate = ""; aytd = ""; sthomeroom = "";
        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()) {
                rs.first();
                fullname = String.valueOf(rs.getString("stfname")).trim()+" "+String.valueOf(rs.getString("stlname"));
                birthDate = String.valueOf(rs.getString("stbirthdate")).trim();
                if(birthDate.equals("null")){birthDate = " ";}
                phone = String.valueOf(rs.getString("sthphone")).trim();
                if(phone.equals("null")){phone = "   ";}
                // The phone prints as the first part in parentheses, a space, then sthphone1. A
                // null first part becomes three spaces inside the parentheses.
                phone = "("+phone+")"+" "+String.valueOf(rs.getString("sthphone1")).trim();
                motherfname = String.valueOf(rs.getString("stmfname")).trim();
                if(motherfname.equals("null")){motherfname = " ";}
                motherlname = String.valueOf(rs.getString("stmmaidname"));
                if(motherlname.equals("null")){motherlname = " ";}
                motherName = motherfname+" "+motherlname;
                fatherfname = String.valueOf(rs.getString("stffname")).trim();
                if(fatherfname.equals("null")){fatherfname = " ";}
                fatherlname = String.valueOf(rs.getString("stflname"));
                if(fatherlname.equals("null")){fatherlname = " ";}
                fatherName = fatherfname+" "+fatherlname;
                gender = String.valueOf(rs.getString("stgender")).trim();
                if(gender.equals("null")){gender = "";}
                ethnic = String.valueOf(rs.getString("stethnic")).trim();
                if(ethnic.equals("null")){ethnic = "";}
                address = String.valueOf(rs.getString("staddress1")).trim();
                if(address.equals("null")){address = "";}
                // Address is cut to 14 characters and sthomeroom to 13.
                if(address.length() > 14){
                    address = address.substring(0,14);
                }
                city = String.valueOf(rs.getString("stcity")).trim();
                if(city.equals("null")){city = "";}
                state = String.valueOf(rs.getString("ststate")).trim();
                if(state.equals("null")){state = "";}
                zip = String.valueOf(rs.getString("stzip")).trim();
                if(zip.equals("null")){zip = "";}
                ssn = String.valueOf(rs.getString("stssn")).trim();
                if(ssn.equals("null")){ssn = "";}
                // A null fail code becomes an empty string, which later becomes the Promoted text.
                fcode = (rs.getString("stfcode") != null)
                    ? rs.getString("stfcode").trim()
                    : "";
                edate = String.valueOf(rs.getString("stedate")).trim();
                if(edate.equals("null")){edate = "";}
                ldate = String.valueOf(rs.getString("stldate")).trim();
                if(ldate.equals("null")){ldate = "";}
                aytd = String.valueOf(rs.getString("staytd")).trim();
                if(aytd.equals("null")){aytd = "";}
                sthomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
                if(sthomeroom.equals("null")){sthomeroom = "";}
                if(sthomeroom.length() > 13){
                    sthomeroom = sthomeroom.substring(0,13);
                }
            }
            rs.close();
        }
        catch (SQLException sqle) {
            System.out.println("get_demo "+sqle);
        }
        //replace the fail code with its description
        if (fcode != null && !fcode.isEmpty()) {
            // The code is replaced by the first fail_code entry that starts with it, minus that
            // entry's first two characters. With code X and an entry X Sample, the result is
            // Sample. A code with no matching entry stays as it is, and an empty code becomes
            // Promoted with three leading spaces.
            Vector codes = manualLoader.getVector("fail_code");
            for (int idx = 0; idx < codes.size(); idx++) {
                String comm = codes.elementAt(idx).toString();
                if (comm.indexOf(fcode) == 0) {
                    comm = comm.substring(2, comm.length());
                    fcode = comm;
                    break;
                }
            }
        } else { fcode = "   Promoted"; }
        // Cut to 27 characters.
        if(fcode.length() > 27) {
            fcode = fcode.substring(0,27);
        }
    }
/**
 * Returns the display credit switch for the grade range that covers the grade. It defaults to Y
 * when no row matches or the column is null, and create_label_data looks up credits only when the
 * value is Y.
 */
public String get_displayType(String CurYear, String CurDistrict, String CurSchool, String CurGrade) {
        String value = "Y";
        // Year, district and school must match exactly; the grade is compared against the numeric
        // from and through columns.
        String sql = "select swrcdisplaycredit from switches where swyear ='"+ CurYear+"'";
        sql += " and swdistrict = '"+CurDistrict+"' and swschool ='"+CurSchool+"' and to_number(swrcgdfrom,'00') <='";
        sql += CurGrade+"' and to_number(swrcgdthru,'00') >='"+ CurGrade+"'";

        try{
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()) {
                value = String.valueOf(rs.getString("swrcdisplaycredit")).trim();
                if(value.equals("null")){value = "Y";}
                rs.close();
            }
            else{rs.close();}
        }
        catch(SQLException sqle){System.out.println("error at get_displayType "+sqle);}
        return value;
    }
}
