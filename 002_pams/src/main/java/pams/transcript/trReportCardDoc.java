/*
 * Lays out one student's report card on a printer page through the Printable callback, reading the
 * enrolment, school, switch, transcript, GPA, attendance, discipline and conduct tables through
 * dLink. Each accepted call to print redraws the page header; index 0 then adds the course grid,
 * GPA line, notices and a boxed message, and the attendance, absentee summary, discipline and
 * conduct listings and the closing address and signature blocks follow on whichever index has
 * room. Page breaking depends on state kept between calls: passCnt counts calls, curLineCount sums
 * the height used only on even-numbered calls, and attendRow, discRow, conductRow and
 * conductColumn record where a listing stopped so the next index resumes there. totalPages starts
 * at 4 and, on an even call that reaches the end of the listings, is set to the current index so
 * that the following index returns NO_SUCH_PAGE. cleanUp drops the references and disposes the
 * graphics copy once printing is over.
 */
package pams.transcript;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.BreakIterator;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import pams.atnd.AtPopupGrayBox;
import pams.grades.grGradeAssistant;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;

/**
 * Each instance serves one student and one print job: print keeps passCnt, curLineCount, the
 * resume rows and the violation flags from call to call and never sets them back to their starting
 * values, so a fresh instance is needed for every card.
 */
class trReportCardDoc implements Printable {
    
    /**
     * pageCount is Page plus one and scales the page-height limit; passCnt counts accepted calls
     * and its parity decides when curLineCount grows; curLineCount is the height used so far,
     * summed over pages; attendRow, discRow and conductRow hold the 1-based result-set row at
     * which a listing stopped, and conductColumn the number of the last conduct comment drawn in
     * that row.
     */
    int pageCount, totalPages = 4, passCnt, curLineCount, attendRow, discRow, conductRow, conductColumn;
    int maxLineCount = 10 ;
    
    /**
     * Locale for the line-break BreakIterator that wraps both free-text messages at word
     * boundaries.
     */
    private Locale currentLocale = new Locale("en","US");
    /**
     * Java 2D user space has 72 points to the inch; this insets the right-hand grading scale
     * column and is the height reserved for the closing blocks.
     */
    private static final int INCH = 72;
    private static final int maxHeight = 711;
    
    /**
     * Light green fill for the alternating course bands and for the header bands of the
     * attendance, discipline and conduct listings.
     */
    private Color LTGREEN = new Color(230, 255, 232);
    
    /**
     * dFormat gives four decimals for the GPA rounding step; d3Format gives three decimals for the
     * grading scale bounds.
     */
    private DecimalFormat dFormat = new DecimalFormat("0.0000"),
            d3Format = new DecimalFormat("0.000");
    /**
     * report is the card title and is searched, upper-cased, for PS MAIL, FINAL and PROGRESS;
     * order chooses course-name or period-first sorting; message is boxed under the grades and
     * messageB near the foot of the page.
     */
    private String report, order, student, sidno, message, messageB;
    /**
     * Switches read by index in print: 0 attendance notes, 1 absentee summary, 2 discipline notes,
     * 3 conduct comments, 4 grading scale boxes, 5 school name, 6 mailing block, 7 parent
     * signature, 8 principal signature, 9 GPA line, 10 current-year GPA, 11 selects the fail_code2
     * list, 12 home room, 13 counselor, 14 course banding, 16 keeps rows without a period, 17
     * keeps rows whose trcomm2 is 'Y'. Index 17 is read, so at least 18 entries are required.
     */
    private boolean[] show;
    private String[] markingPeriod;
    /**
     * Set once the listings have run to their end; it gates the lower message box, the address
     * blocks and the signature lines.
     */
    private boolean isComplete;
    /**
     * Inclusive lower and upper bounds compared against atrecdate and dirdate in the attendance
     * and discipline listings, and passed on to the absentee summary.
     */
    private String ADF, ADT;
    /**
     * Source of every prepared statement here; each is built with false as its second argument.
     */
    private DataLink dLink;
    private grGradeAssistant ga;
    /**
     * Filled from sponsor.spname; it becomes the centred school title and the first line of the
     * mailer return address, and is "" when no sponsor row is found.
     */
    private String schoolName;
    /**
     * lDate is compared with STLDATE to pick the enrolment row; reportDate is printed as given
     * beside DATE.
     */
    private String lDate, reportDate;
    /**
     * Set when any listed mark contains '*', '#' or '@' and then stay set; together they build the
     * legend line under the grid.
     */
    boolean attendViolation, districtViolation, examViolation;
    /**
     * Graphics copy for the current call; the next call and cleanUp dispose it.
     */
    Graphics2D g2d;
    
    /**
     * Only stores the arguments; no database work happens until print. SHOW is kept by reference,
     * so when the discipline and conduct sections clear its first entries the caller's array
     * changes too.
     */
    trReportCardDoc(DataLink dLink,String REPORT,String ORDER,
    String STUDENT, String SIDNO, String MESSAGE, String MESSAGEB, boolean[] SHOW,
    String ADF, String ADT, grGradeAssistant ga, String[] markingPeriod, String lDate, String reportDate) {
        
        this.dLink = dLink;
        this.report = REPORT;
        this.order = ORDER;
        this.student = STUDENT;
        this.sidno = SIDNO;
        this.message = MESSAGE;
        this.messageB = MESSAGEB;
        this.show = SHOW;
        this.markingPeriod = markingPeriod;
        this.ADF = ADF;
        this.ADT = ADT;
        this.ga = ga;
        this.lDate = lDate;
        this.reportDate = reportDate;
        
    }
    
    /**
     * Draws page index Page and returns PAGE_EXISTS, or NO_SUCH_PAGE once Page reaches totalPages.
     * The header is drawn on every accepted call, the grade grid and its notices only on index 0.
     * A listing that fills the page on an even call saves its row and returns early so the next
     * index resumes it. Each SQL failure is printed to the console and leaves that part at its
     * defaults.
     */
    @SuppressWarnings({  "unchecked" })
    public int print(Graphics g, PageFormat pageFormat, int Page) {
        // Fonts are rebuilt on each call: 8-point plain is the body font, the bold sizes mark the
        // title, headings and notices, and 6 and 7 point carry the scale boxes and legend.
        Font font14 = new Font("helvetica", Font.BOLD, 14);
        Font font10 = new Font("helvetica", Font.BOLD, 10);
        Font font8 = new Font("helvetica", Font.PLAIN, 8);
        Font font8B = new Font("helvetica", Font.BOLD, 8);
        Font font7 = new Font("helvetica", Font.PLAIN, 7);
        Font font6 = new Font("helvetica", Font.PLAIN, 6);
        
        // grade and fcode come from the enrolment row and are read much later by the scale,
        // switch, course and promotion steps; "" means no row was read.
        String grade = "", fcode = "";
        int gradeLine = 0;
        // The three schedule flags are set only inside the page-0 block, so on later indexes all
        // stay false; isLastGrade enables the promotion and failure block, and isPSMail switches
        // to the mailer layout.
        boolean isSixWeek = false, isNineWeek = false, isFourXFour = false, isLastGrade = false, isPSMail = false;
        // Fixed at 6 in this method. It is the cut-off for listed transcript records, the gate for
        // semester and final marks, and the period used by the conduct query and heading; with 6,
        // six-week cards drop trrecperiod values above 6 and nine-week cards those above 7.
        int recordPeriod = 6;
        // Built on every call, before the page check; only the conduct section reads it, matching
        // each stored comment against its items.
        JComboBox commentsC = ComboLoader("grade_comments");
        
        
        // pageCount is 1-based so that height * pageCount and 711 * pageCount give the cumulative
        // limit: 720 for index 0 and 1440 for index 1 on a normal card.
        pageCount = Page + 1;
        // Once an even call has drawn the last section, totalPages equals that index, so the index
        // after it ends the job here.
        if (Page >= totalPages) {
            return Printable.NO_SUCH_PAGE;
        }
        
        // Counted after the page check, so only calls that draw are counted; even values mark the
        // calls that update curLineCount, paint bands and test page limits.
        passCnt++;
        
        // The copy made by the previous call is released before a new one is taken, so at most one
        // copy is held at a time.
        if (g2d != null) {
            g2d.dispose();
            g2d = null;
        }
        // A copy is used so that the clip and translate below do not alter the Graphics owned by
        // the print system.
        g2d = (Graphics2D) g.create();
        g = null;
        
        
        // The PS MAIL test is case-insensitive and may match anywhere in the title.
        isPSMail = report.toUpperCase().indexOf("PS MAIL") > -1;
        if (isPSMail) {
            // Mailer pages use a 45-point margin and a 522 by 711 drawing area; other cards use 36
            // points and 540 by 720. The Paper is installed on the PageFormat passed in, so the
            // imageable values read next come from it.
            g2d.setClip(45, 45, 522, 711);
            Paper p = new Paper();
            p.setImageableArea(45.0d, 45.0d, 522.0d, 711.0d);
            pageFormat.setPaper(p);
            p = null;
        } else {
            g2d.setClip(36, 36, 540, 720);
            Paper p = new Paper();
            p.setImageableArea(36.0d, 36.0d, 540.0d, 720.0d);
            pageFormat.setPaper(p);
            p = null;
        }
        // After the translate below, (0,0) is the top-left of that area; width and height are its
        // size, 540 by 720 on a normal card.
        int positionX = (int) pageFormat.getImageableX();
        int positionY = (int) pageFormat.getImageableY();
        int width = (int) pageFormat.getImageableWidth();
        int height = (int) pageFormat.getImageableHeight();
        
        pageFormat = null;
        
        // translate the graphics origin
        g2d.translate(positionX, positionY);
        
        g2d.setPaint(Color.black);
        g2d.setFont(font8B);
        // Header baselines are fixed: SIDNO at 54; student, home room and date at 63; principal,
        // counselor and grade-year at 72; column headings at 89.
        g2d.drawString("STUDENT: " + student, 0, 63);
        g2d.setFont(font8);
        // Centres by half the width minus half the text width, in integer arithmetic: width 540
        // and a 90-point string give 270 - 45 = 225.
        double sidnoX = width / 2 - g2d.getFontMetrics().stringWidth("SIDNO: "+sidno) /2;;
        g2d.drawString("SIDNO: "+sidno, (int) sidnoX, 54);
        
        //Date Printed
        String rptDate = "DATE: " + reportDate;
        // Right-aligns the date 9 points in from the right edge: a 60-point string on width 540
        // starts at 471.
        double dateX = width - (g2d.getFontMetrics().stringWidth(rptDate) + 9);
        g2d.drawString(rptDate, (int) dateX, 63);
        
        // get the student grade, home room and counselor from the database
        String add1="", add2="", city="", state="", zip="", homeroom="",
                counselor="",district="",school="";
        // Prefers an active enrolment row for this district, school and year whose STLDATE is
        // after lDate or empty.
        try {
            PreparedStatement addressStmt = dLink.prepareStatement("SELECT staddress1, staddress2, stcity, ststate, stzip, stgrade, sthomeroom, stcounselor, stdistrict, stschool, stfcode FROM stu0001 "+
            "WHERE stsidno = ? AND stold <> 'Y' "+
            "AND stdistrict = ? AND stschool = ? "+
            "AND styear = ? AND (STLDATE > ? OR STLDATE IS NULL)",false);
            addressStmt.setString(1,sidno); addressStmt.setString(2,ga.district); addressStmt.setString(3,ga.school); addressStmt.setString(4,ga.year); addressStmt.setString(5,lDate);
            
            ResultSet addressRs = addressStmt.executeQuery();
            
            // When that returns nothing the query is repeated without the STLDATE test, so a row
            // with an earlier leave date is still used.
            if (!addressRs.first()) {
                
                PreparedStatement pstmt = dLink.prepareStatement("SELECT staddress1, staddress2, stcity, ststate, stzip, stgrade, sthomeroom, stcounselor, stdistrict, stschool, stfcode FROM stu0001 "+
                "WHERE stsidno = ? AND stold <> 'Y' AND stdistrict = ? AND stschool = ? AND styear = ? ",false);
                pstmt.setString(1,sidno); pstmt.setString(2,ga.district); pstmt.setString(3,ga.school); pstmt.setString(4,ga.year);
                // The first statement is closed and replaced, so the single close further down
                // covers whichever statement produced the rows.
                addressStmt.close();
                addressStmt = pstmt;
                addressRs = pstmt.executeQuery();
                
            }
            
            // first() has already moved the cursor onto row 1, so it is rewound before the next()
            // loop to read that row again.
            addressRs.beforeFirst();
            
            // If several rows match, every field ends up holding the last row's values.
            while (addressRs.next()) {
                add1 = addressRs.getString("staddress1");
                add2 = addressRs.getString("staddress2");
                city = addressRs.getString("stcity");
                state = addressRs.getString("ststate");
                zip = addressRs.getString("stzip");
                grade = addressRs.getString("stgrade");
                homeroom = addressRs.getString("sthomeroom");
                counselor = addressRs.getString("stcounselor");
                district = addressRs.getString("stdistrict");
                school = addressRs.getString("stschool");
                fcode = addressRs.getString("stfcode");
            }
            
            // Every field is trimmed or turned from null into "", so the length checks and string
            // joins below cannot meet null.
            if (add1 != null) add1 = add1.trim(); else add1 = "";
            if (add2 != null) add2 = add2.trim(); else add2 = "";
            if (city != null) city = city.trim(); else city = "";
            if (state != null) state = state.trim(); else state = "";
            if (zip != null) zip = zip.trim(); else zip = "";
            if (grade != null) grade = grade.trim(); else grade = "";
            if (homeroom != null) homeroom = homeroom.trim(); else homeroom = "";
            if (counselor != null) counselor = counselor.trim(); else counselor = "";
            if (district != null) district = district.trim(); else district = "";
            if (school != null) school = school.trim(); else school = "";
            if (fcode != null) fcode = fcode.trim(); else fcode = "";
            
            // Blanking these fields suppresses the HOME ROOM and COUNSELOR header lines, which are
            // drawn only when non-empty.
            if (!show[12]) homeroom = "";
            if (!show[13]) counselor = "";
            
            // close the result set
            addressRs.close();
            addressRs = null;
            addressStmt.close();
        } catch (SQLException e) {
            System.out.println(e);
        }
        
        // Text such as "09" parses to 9; an empty or non-numeric grade gives 0, which later prints
        // as promotion to grade "01".
        int promo_gd = -1;
        try {
            promo_gd = Integer.parseInt(grade);
        } catch (NumberFormatException nfe) {
            promo_gd = 0;
        }
        
        
        // Grading scale boxes at the top corners: five rows, A through F, each giving the low and
        // high bound of the letter and number ranges.
        if (show[4]) {
            String[] gd = new String[] {"A = ", "B = ", "C = ", "D = ", "F = "};
            // The same four range arrays are read twice, first with ga.alternate false and then
            // true; the second set is used only when its first low letter bound is not zero.
            ga.alternate = false;
            float[] lowA = ga.getLowAlphas(grade),
                    highA = ga.getHighAlphas(grade),
                    lowN = ga.getLowNumerics(grade),
                    highN = ga.getHighNumerics(grade);
            ga.alternate = true;
            float[] lowAltA = ga.getLowAlphas(grade),
                    highAltA = ga.getHighAlphas(grade),
                    lowAltN = ga.getLowNumerics(grade),
                    highAltN = ga.getHighNumerics(grade);
            int x = gd.length;
            
            // One scale only: letter ranges at the left edge and numeric ranges one inch in from
            // the right, on baselines 9, 18, 27, 36 and 45.
            if (lowAltA[0] == 0) {
                //NON-Alternate
                g2d.setFont(font7);
                for (int i = 1; i < 6; i++) {
                    String ln = "" + d3Format.format(lowN[i-1]), hn = ""+ d3Format.format(highN[i-1]);
                    // Short bounds get left padding for rough alignment in the proportional font:
                    // "5.000" (5 characters) becomes "   5.000", while "90.000" is already 6 and
                    // stays as is.
                    for (; ln.length() < 6; ln = "   " + ln) ;
                    for (; hn.length() < 7; hn = "  " + hn) ;
                    g2d.drawString(gd[i-1] + d3Format.format(lowA[i-1]) + " - " + d3Format.format(highA[i-1]), 0, 9 * i);
                    g2d.drawString(gd[i-1] + ln + " - " + hn, width-INCH, 9 * i);
                }
            } else {
                //Alternate
                g2d.setFont(font6);
                
                
                // Two scales side by side: standard on the left, alternate 114 points in from the
                // right, each labelled at baseline 6 and listed on baselines 16 to 48 in steps of
                // 8.
                g2d.drawString("Standard Scale", 0, 6);
                g2d.drawString("Alternate Scale", width-114, 6);
                
                for (int i = 1; i < 6; i++) {
                    String ln = "" + d3Format.format(lowN[i-1]), hn = ""+ d3Format.format(highN[i-1]),
                            lnAlt = "" + d3Format.format(lowAltN[i-1]), hnAlt = ""+ d3Format.format(highAltN[i-1]);
                    for (; ln.length() < 6; ln = "   " + ln) ;
                    for (; hn.length() < 7; hn = "  " + hn) ;
                    for (; lnAlt.length() < 6; lnAlt = "   " + lnAlt) ;
                    for (; hnAlt.length() < 7; hnAlt = "  " + hnAlt) ;
                    
                    // Each box holds a letter-range column and a numeric column: x 1 and 55 on the
                    // left, width-114 and width-60 on the right.
                    g2d.drawString(gd[i-1] + d3Format.format(lowA[i-1]) + " - " + d3Format.format(highA[i-1]), 1, 8 * (i+1));
                    g2d.drawString(gd[i-1] + ln + " - " + hn, 55, 8 * (i+1));
                    
                    g2d.drawString(gd[i-1] + d3Format.format(lowAltA[i-1]) + " - " + d3Format.format(highAltA[i-1]), width-114, 8 * (i+1));
                    g2d.drawString(gd[i-1] + lnAlt + " - " + hnAlt, width-60, 8 * (i+1));
                }
                
                
                g2d.setStroke(new BasicStroke(1.0f));
                
                
                // 113 by 45 outlines from y 7 to 52 frame the two scale lists.
                Rectangle2D.Double border = new Rectangle2D.Double(0, 7, 113, 45);
                g2d.draw(border);
                
                border = new Rectangle2D.Double(width-115, 7, 113, 45);
                g2d.draw(border);
                border = null;
                
            }
            
            
            gd = null;
            highN = null;
            lowN = null;
            highA = null;
            lowA = null;
            // Restores the body font, which the right-aligned grade-year text below is measured
            // in.
            g2d.setFont(font8);
        }
        
        
        // Right-aligned on the principal's line at baseline 72, 9 points in from the edge.
        String gradeYear = "GRADE: " + grade + "  YEAR: " + ga.year;
        gradeYear = gradeYear.trim();
        double yearX = width - (g2d.getFontMetrics().stringWidth(gradeYear) + 9);
        g2d.drawString(gradeYear, (int) yearX, 72);
        gradeYear = null;
        String principalName = "", addressLine1= "", addressLine2 = "", addressLine3 = "";
        
        try {
            // School and principal details for this district, school and year; if several rows
            // match, the values accumulate or are overwritten row by row.
            PreparedStatement pstmt = dLink.prepareStatement("SELECT spprinctitle,spprincfname,spprinclname, spname, spmaddress1,spmaddress2,spmcity,spstate,spmzip FROM sponsor "+
            "WHERE spdistrict = ? AND spschool = ? AND spyear = ? ",false);
            pstmt.setString(1,ga.district); pstmt.setString(2,ga.school); pstmt.setString(3,ga.year);
            
            ResultSet princRs = pstmt.executeQuery();
            
            while (princRs.next()) {
                // Columns 1 to 3 are joined with single spaces, skipping nulls, so a missing first
                // name leaves no double gap.
                for (int ii = 1; ii < 4; ii++) {
                    if (princRs.getObject(ii) != null) {
                        principalName += princRs.getObject(ii);
                        principalName = principalName.trim();
                        principalName += " ";
                    }
                }
                
                principalName = principalName.toUpperCase().trim();
                
                //School name and mailing address
                schoolName = princRs.getString("spname");
                
                // schoolName is a field, so it also serves the mailer return address at the end of
                // the call.
                if (schoolName != null) schoolName = schoolName.trim(); else schoolName = "";
                
                addressLine1 = schoolName;
                // The second address line joins spmaddress1 and spmaddress2 with ", " when both
                // exist; the third line is city, two spaces, state, four spaces, zip.
                addressLine2 = princRs.getString("spmaddress1") != null ? princRs.getString("spmaddress1").trim() : "";
                addressLine2 = princRs.getString("spmaddress2") != null ? addressLine2+", "+princRs.getString("spmaddress2").trim() : addressLine2;
                addressLine3 = princRs.getString("spmcity")+"  "+princRs.getString("spstate")+"    "+princRs.getString("spmzip");
                
                
            }
            
            // close the result set
            princRs.close();
            princRs = null;
            pstmt.close();
            pstmt = null;
            
        } catch (SQLException pe) {
            System.out.println(pe);
        }
        
        // The principal name is printed at the left edge on baseline 72, level with the grade-year
        // text.
        g2d.drawString("PRINCIPAL: " + principalName, 0, 72);
        principalName = null;
        g2d.setFont(font14);
        
        
        
        
        //School Name
        if (schoolName == null) schoolName = "";
        // The school title is centred in the 14-point bold font set just above, which is why it is
        // measured after setFont.
        double schoolX = width / 2 - g2d.getFontMetrics().stringWidth(schoolName.toUpperCase().trim())/2;
        // show[5] hides the school name but the report title is still drawn.
        if (show[5]) g2d.drawString(schoolName.toUpperCase().trim(), (int) schoolX, 20);
        
        //Report Card name
        String REPORT_CARD = report.toUpperCase();
        
        // Only FINAL titles reach the promotion and failure text under the grid.
        if (REPORT_CARD.indexOf("FINAL") > -1) isLastGrade = true;
        
        // In mailer mode the last ten characters are removed from the title, so a PS MAIL title
        // must be at least ten characters long.
        if (isPSMail) REPORT_CARD = REPORT_CARD.substring(0, REPORT_CARD.length()-10);
        else REPORT_CARD = REPORT_CARD.trim();
        
        // The title is centred on baseline 36, under the school name at 20.
        double titleX = width / 2 - g2d.getFontMetrics().stringWidth(REPORT_CARD)/2;
        g2d.drawString(REPORT_CARD, (int)titleX, 36);
        
        REPORT_CARD = null;
        
        g2d.setFont(font8B);
        
        
        // Centred on baseline 63 between the student name and the date.
        if (homeroom.length() > 0) {
            String homeTeacher = "HOME ROOM: " + homeroom.toUpperCase().trim();
            double homeTeaX = width / 2 - g2d.getFontMetrics().stringWidth(homeTeacher)/2;
            g2d.drawString(homeTeacher, (int) homeTeaX, 63);
            homeTeacher = null;
        }
        // Centred on baseline 72 between the principal and the grade-year text.
        if (counselor.length() > 0) {
            String counsel = "COUNSELOR: " + counselor.toUpperCase().trim();
            double counselX = width / 2 - g2d.getFontMetrics().stringWidth(counsel)/2;
            g2d.drawString(counsel, (int)counselX, 72);
        }
        
        g2d.setFont(font8);
        
        // Continuation footer on the last baseline of the page; Page is 0-based, so the second
        // page (Page 1) reads "CONTINUED FROM PAGE 1".
        if (Page > 0) {
            String pageNumber = "*** CONTINUED FROM PAGE " + Page + " ***";
            double pageX = width / 2 - g2d.getFontMetrics().stringWidth(pageNumber)/2;
            g2d.drawString(pageNumber, (int)pageX, height);
        }
        
        
        // Grid, GPA and notices appear only on index 0; later indexes start their listings with
        // gradeLine at 0.
        if (Page == 0) {
            
            //******************************
            //**  Determine Grading System  **
            //******************************
            String schedType = ga.getScheduleType(grade);
            // A null or blank schedule type counts as "6"; any value other than 6, 9 or 4 leaves
            // all three flags false, which disables the period filter and draws no GPA line.
            if (schedType != null) schedType = schedType.trim();
            else schedType = "6";
            
            if (schedType.equals("")) schedType = "6";
            
            if (schedType.equals("6")) isSixWeek = true;
            else if (schedType.equals("9")) isNineWeek = true;
            else if (schedType.equals("4")) isFourXFour = true;
            
            
            //******************************
            //**  Get Grade Display Swtiches  **
            //******************************
            String[] gradeDisplay = new String[] {
                "B", "Y", "Y", "B",
                "", "S", "F", "N",
                "Y", "S", "S"
            };
            
            // Replaces entries 0 to 9 of gradeDisplay with the last type-04 SWITCHES row whose
            // grade range covers this grade. By use: 0 mark style A, N or B; 1 "N" hides semester
            // columns; 2 "Y" shows final; 3 promotion mode N, P or R; 4 GPA family AB, NB, AL or
            // NL; 5 and 6 pick GPA column variants; 7 "Y" shows credit; 9 "N" hides partial-credit
            // finals. The grade is compared through to_number, so it must be numeric text.
            try {
                
                PreparedStatement pstmt = dLink.prepareStatement("SELECT swrcgradedisplay,swrcdispsem,swrcdispfin,swrcshowpromoted,swrcgpatype,swrcsemestergpa,swrcfinalgpa,swrcdisplaycredit,swrcpartialcredit, swrcmovehalf "+
                "FROM SWITCHES "+
                "WHERE swrectype = '04' AND swyear = ? AND swschool = ? AND swdistrict = ? "+
                "AND to_number(swrcgdfrom,'00') <= to_number(?,'00') AND to_number(swrcgdthru,'00') >= to_number(?,'00') ",false);
                pstmt.setString(1,ga.year); pstmt.setString(2,ga.school); pstmt.setString(3,ga.district); pstmt.setString(4,grade); pstmt.setString(5,grade);
                
                ResultSet rs = pstmt.executeQuery();
                rs.last();
                
                // last() is false for an empty result, which keeps the built-in defaults.
                if (rs.last()) {
                    for (int i=0; i < 10; i++) {
                        gradeDisplay[i] = rs.getString(i+1);
                        gradeDisplay[i] = gradeDisplay[i] != null ? gradeDisplay[i].trim() : "";
                    }
                }
                
                // close the result set
                rs.close();
                rs = null;
                pstmt.close();
                pstmt = null;
                
            } catch (SQLException e) {
                System.out.println("GradeDisplay "+e.getMessage());
            }
            
            try {
                
                // A type-07 row in the same grade range supplies entry 10.
                PreparedStatement pstmt = dLink.prepareStatement("SELECT swpgexamrequired FROM SWITCHES "+
                "WHERE swrectype = '07' AND swyear = ? AND swschool = ? AND swdistrict = ? AND to_number(swpggdfrom,'00') <= to_number(?, '00') AND to_number(swpggdthru,'00') >= to_number(?, '00') ",false);
                pstmt.setString(1,ga.year); pstmt.setString(2,ga.school); pstmt.setString(3,ga.district); pstmt.setString(4,grade); pstmt.setString(5,grade);
                
                ResultSet rs = pstmt.executeQuery();
                rs.last();
                
                if (rs.last()) {
                    gradeDisplay[10] = rs.getString(1);
                    gradeDisplay[10] = gradeDisplay[10] != null ? gradeDisplay[10].trim() : "";
                }
                
                // close the result set
                rs.close();
                rs = null;
                pstmt.close();
                pstmt = null;
                
            } catch (SQLException e) {
                System.out.println("GradeDisplay(2) "+e.getMessage());
            }
            // SUBJECT at x 0 and the next four headings every 95 points from 100 (100, 195, 290,
            // 385); the marks are drawn further right at 122, 217 and 317 so they sit under the
            // headings.
            String[] header6 = new String[] {
                "SUBJECT", "  SEMESTER  1", "  SEMESTER  2", " FINAL GRADE", "TEACHER", "CRED", "EARN"
            };
            
            g2d.setFont(font8B);
            g2d.drawString(header6[0], 0, 89);
            int head = 100;
            for (int i=1; i < 5; i++) {
                // Hidden columns keep their slot: a blank heading is still drawn and head still
                // advances 95.
                if ((i==1 | i==2) & gradeDisplay[1].equals("N")) header6[i] = "";
                if (i==3 & !gradeDisplay[2].equals("Y")) header6[i] = "";
                g2d.drawString(header6[i], head, 89);
                head += 95;
            }
            
            // After the loop head is 480, so CRED lands at 485 and EARN at 512; the values sit 6
            // points right of them at 491 and 518. Mailer cards show one CREDIT column at 485.
            if (gradeDisplay[7].equals("Y")) {
                head += 5;
                
                if (isPSMail) {
                    g2d.drawString("CREDIT", head, 89);
                } else {
                    g2d.drawString(header6[5], head, 89);
                    head += 27;
                    g2d.drawString(header6[6], head, 89);
                }
            }
            
            header6 = null;
            
            
            try {
                //******************************
                //**  Loop Through Grades printing  **
                //******************************
                String ORDERBY = order.equals("Course Name Order") ? "ORDER BY trcorlocal asc, trrectype desc, trrecperiod" :
                    "ORDER BY trperiod, trcorlocal asc, trrectype desc, trrecperiod";
                
                // Without show[16] rows with no class period are left out, and without show[17]
                // rows flagged 'Y' in trcomm2. Both orderings sort trrectype descending within a
                // course, so S rows come before P, F and E.
                String EXCLUDE = show[16] ? "" : "AND trperiod is not null ";
                EXCLUDE += show[17] ? "" : "AND (trcomm2 <> 'Y' OR trcomm2 is null) ";
                
                // One row per transcript record for the student and year; several rows of the same
                // course arrive together and are merged into one printed line.
                PreparedStatement pstmt = dLink.prepareStatement("SELECT trcorlocal,trrectype,trrecperiod,trteacher,trtotgp, trmark, trperiod, trgpny,trtotgpmis,trtotxtrpts "+
                "FROM transcpt " +
                "WHERE trdistrict = ? AND trschyear = ? AND trsidno = ? "+
                EXCLUDE +
                ORDERBY,false);
                pstmt.setString(1,ga.district); pstmt.setString(2,ga.year); pstmt.setString(3,sidno);
                
                // Echoes the statement to the console.
                System.out.println(pstmt.toString());
                
                
                ResultSet gradesRs = pstmt.executeQuery();
                // The first course's marks go on baseline 108: the first row adds 9 before
                // anything is drawn.
                gradeLine = 99;
                
                // Track the course being collected: its code, plus the period and teacher of its
                // most recent non-E row.
                String tmpCourse = "",
                        tmpPeriod = "",
                        tmpTeacher = "";
                
                
                
                // Per-course sums of trtotgpmis and trtotxtrpts, split into non-final rows and F
                // rows; they are printed and cleared when the course changes.
                float _tmpcup = 0;
                float _tmpcue = 0;
                
                float _tmpfcup = 0;
                float _tmpfcue = 0;
                
                // Alternates per course so every other course line gets the green band; the first
                // course is banded.
                boolean isGreen = true;
                
                while (gradesRs.next()) {
                    
                    // "BAD" placeholders show in the error dialog which fields had not yet been
                    // read when the failure happened.
                    String period = "BAD", course = "BAD", numeric = "BAD", alpha = "BAD",
                            teacher = "BAD", recType = "BAD", recPeriod = "BAD", gpny = "BAD";
                    float _cup = 0, _cue = 0;
                    int tmpRecPeriod = 0;
                    
                    
                    
                    // A NULL trgpny makes the trim throw NullPointerException, which routes the
                    // row to the dialog; the other columns tolerate NULL here, and getInt reads a
                    // NULL trrecperiod as 0.
                    try {
                        period = gradesRs.getString("trperiod");
                        period = period != null ? period.trim() : "00";
                        course = gradesRs.getString("trcorlocal");
                        numeric = gradesRs.getString("trtotgp");
                        alpha = gradesRs.getString("trmark");
                        teacher = gradesRs.getString("trteacher");
                        recType = gradesRs.getString("trrectype");
                        recPeriod = gradesRs.getString("trrecperiod");
                        tmpRecPeriod = gradesRs.getInt("trrecperiod");
                        gpny = (gradesRs.getString("trgpny")).trim();
                        _cup = gradesRs.getFloat("trtotgpmis");
                        _cue = gradesRs.getFloat("trtotxtrpts");
                        
                    } catch (NullPointerException e) {
                        
                        // Shows the statement text split before FROM and before ORDER, followed by
                        // every field read so far.
                        String msg = "Student #" + sidno + " has an incomplete grade record:\n\n" +
                        pstmt.toString().substring(0,pstmt.toString().indexOf("FROM")) + "\n" +
                        pstmt.toString().substring(pstmt.toString().indexOf("FROM"),pstmt.toString().indexOf("ORDER")) + "\n" +
                        pstmt.toString().substring(pstmt.toString().indexOf("ORDER"),pstmt.toString().length()) + "\n\n" +
                        "Class Period: ["+period+"]  Course: ["+course+"]  Teacher: ["+teacher+"]\n"+
                        "RecType: ["+recType+"] RecPeriod: ["+recPeriod+"] Gpny: ["+gpny+"]  Numeric: ["+numeric+"]  Alpha: ["+alpha+"]";
                        
                        // A modal dialog opens for each incomplete row and the row is skipped;
                        // printing continues once it is closed.
                        JOptionPane.showMessageDialog(null,  msg, "Processing Error!", JOptionPane.ERROR_MESSAGE);
                        
                        continue;
                    }
                    
                    
                    if (course != null) course = course.trim(); else course = "";
                    
                    
                    // Runs for every row before the period filter, and before the final-mark rules
                    // consult ga.isBothTerms, ga.isHalfCredit and ga.getCredit for this course.
                    ga.getCourseValues(grade, course);
                    
                    // Drops records beyond the reporting period. With recordPeriod 6: six-week
                    // drops trrecperiod above 6; nine-week drops above 7; four-by-four drops above
                    // 7 when ga.isBothTerms is true and above 6 otherwise. A NULL period reads as
                    // 0 and is kept.
                    if (((isSixWeek & tmpRecPeriod > recordPeriod)
                    || (isNineWeek & recordPeriod < 3 & tmpRecPeriod > recordPeriod)
                    || (isNineWeek & recordPeriod >= 3 & tmpRecPeriod > recordPeriod + 1)
                    || (isFourXFour & !ga.isBothTerms() & tmpRecPeriod > recordPeriod)
                    || (isFourXFour & ga.isBothTerms() & tmpRecPeriod > recordPeriod + 1)) ) {
                        continue;
                    }
                    
                    if (numeric != null) numeric = numeric.trim(); else numeric = "";
                    if (alpha != null) alpha = alpha.toUpperCase().trim(); else alpha = "";
                    if (teacher != null) teacher = teacher.toUpperCase().trim(); else teacher = "";
                    
                    String markAdjusted = "";
                    
                    // The flags come from the raw letter mark before any display choice, so a
                    // marker counts even if its column is later blanked.
                    if (alpha.indexOf("*") > -1) attendViolation = true;
                    if (alpha.indexOf("#") > -1) districtViolation = true;
                    if (alpha.indexOf("@") > -1) examViolation = true;
                    
                    
                    //Determine Alpha or Numeric
                    if (gradeDisplay[0].equals("A")) {
                        
                        // Letter style: the mark is left-padded with single spaces to at least
                        // four characters, so "B" prints as "   B".
                        markAdjusted = alpha;
                        for (; markAdjusted.length() < 4; markAdjusted = " " + markAdjusted);
                        
                    } else if (gradeDisplay[0].equals("N")) {
                        
                        // Number style keeps the violation marker visible: outside district "053"
                        // the first of '*', '#' or '@' found in the letter mark is appended, so 85
                        // with "F*" prints "85*".
                        markAdjusted = numeric;
                        
                        // In district "053" only P records print the number; every other record
                        // type prints the letter mark.
                        if (ga.district.equals("053")) {
                            if (recType.equals("P")) markAdjusted = numeric;
                            else markAdjusted = alpha;
                        } else {
                            
                            if (alpha.indexOf("*") > -1) markAdjusted += "*";
                            else if (alpha.indexOf("#") > -1) markAdjusted += "#";
                            else if (alpha.indexOf("@") > -1) markAdjusted += "@";
                        }
                        
                        // Padded two spaces at a time until at least four characters: "85*"
                        // becomes "  85*".
                        for (; markAdjusted.length() < 4; markAdjusted = "  " + markAdjusted);
                        
                    } else if (gradeDisplay[0].equals("B")) {
                        
                        // Both styles print number, two spaces, letter, such as "85  B".
                        markAdjusted = numeric + "  " + alpha;
                        for (; markAdjusted.length() < 4; markAdjusted = "  " + markAdjusted);
                        
                    }
                    
                    // A letter mark found inside SNUWRIP, such as "S", "NU" or the empty string,
                    // replaces the number with the bare letters padded to four: "S" prints "   S"
                    // and an empty mark prints four spaces.
                    if ("SNUWRIP".indexOf(alpha) > -1) {
                        markAdjusted = alpha;
                        for (; markAdjusted.length() < 4; markAdjusted = " " + markAdjusted);
                    }
                    
                    
                    // The first row only moves to the first line; course names are written one
                    // step behind, when the next course starts or after the loop.
                    if (tmpCourse.equalsIgnoreCase("")) {
                        gradeLine += 9;
                        tmpCourse = course;
                        
                        // Bands are painted only on even calls; the rectangle covers the 9 points
                        // above the current baseline.
                        if (show[14] & passCnt%2 == 0) {
                            if (isGreen) {
                                g2d.setPaint(LTGREEN);
                                g2d.fillRect(0,gradeLine-9,width,9);
                                g2d.setPaint(Color.black);
                            }
                            isGreen = !isGreen;
                        }
                        
                    }
                    
                    // A new course code closes the previous one: it is banded, its line is
                    // advanced, and its name, teacher and credit are written on the baseline its
                    // marks used.
                    if (!course.equalsIgnoreCase(tmpCourse)) {
                        
                        // This band fills the 9 points below the old baseline, i.e. the line the
                        // new course is about to use.
                        if (show[14] & passCnt%2 == 0) {
                            if (isGreen) {
                                g2d.setPaint(LTGREEN);
                                g2d.fillRect(0,gradeLine,width,9);
                                g2d.setPaint(Color.black);
                            }
                            isGreen = !isGreen;
                        }
                        
                        gradeLine += 9;
                        String courseAdjusted = tmpCourse;
                        courseAdjusted = tmpPeriod + "  " + courseAdjusted;
                        
                        
                        // The name line is period, two spaces, course code, at x 0; the teacher is
                        // at x 385 under TEACHER.
                        g2d.drawString(courseAdjusted, 0, gradeLine-9);
                        g2d.drawString(tmpTeacher,  385, gradeLine-9);
                        
                        // With no positive non-final sum the credit comes from ga.getCUE, and
                        // ga.getCUP is read right after it for the same course. Otherwise the
                        // F-row sums win when positive, else the non-final sums, formatted "0.0":
                        // 1.5 prints as "1.5".
                        if (gradeDisplay[7].equals("Y")) {
                            if (_tmpcup <= 0) {
                                if (isPSMail) g2d.drawString(ga.getCUE(sidno, grade, tmpCourse, true), 491, gradeLine -9);
                                else {
                                    g2d.drawString(ga.getCUE(sidno, grade, tmpCourse, true), 518, gradeLine -9);
                                    g2d.drawString(ga.getCUP(),  491, gradeLine-9);
                                }
                            } else {
                                DecimalFormat cFormat = new DecimalFormat("0.0");
                                
                                if (_tmpfcup > 0) {
                                    if (isPSMail) g2d.drawString(cFormat.format(_tmpfcue),491,gradeLine-9);
                                    else {
                                        g2d.drawString(cFormat.format(_tmpfcue),518,gradeLine-9);
                                        g2d.drawString(cFormat.format(_tmpfcup),491,gradeLine-9);
                                        
                                        
                                        System.out.println(courseAdjusted+" "+cFormat.format(_tmpfcup)+" "+cFormat.format(_tmpfcue));
                                    }
                                } else {
                                    
                                    if (isPSMail) g2d.drawString(cFormat.format(_tmpcue),491,gradeLine-9);
                                    else {
                                        g2d.drawString(cFormat.format(_tmpcue),518,gradeLine-9);
                                        g2d.drawString(cFormat.format(_tmpcup),491,gradeLine-9);
                                        System.out.println(courseAdjusted+" "+cFormat.format(_tmpcup)+" "+cFormat.format(_tmpcue));
                                    }
                                }
                            }
                        }
                        
                        // Sums restart for the new course; this must follow the credit drawing
                        // above or the old course's totals would be lost.
                        _tmpcue = 0;
                        _tmpcup = 0;
                        
                        _tmpfcue = 0;
                        _tmpfcup = 0;
                        
                        tmpCourse = course;
                    }
                    
                    // E rows leave the period and teacher of the last other row, so the course
                    // line shows those.
                    if (!recType.equals("E")) {
                        tmpTeacher = teacher;
                        tmpPeriod = period;
                    }
                    
                    // F rows feed only the final sums, all other record types the non-final sums.
                    if (!recType.equals("F")) {
                        
                        _tmpcue += _cue;
                        _tmpcup += _cup;
                        
                    } else {
                        
                        _tmpfcue += _cue;
                        _tmpfcup += _cup;
                        
                    }
                    
                    // Semester 1 marks go to x 122, semester 2 to 217 and final to 317; any other
                    // record type keeps x 0.
                    int col = 0;
                    int times = 0;
                    int increase = 0;
                    
                    //Place the mark in its semester or final grade column
                    if (recType.equals("S") & recPeriod.equals("1")) {
                        // When semester columns are hidden, only a '#' survives, as "   #", so a
                        // failure by policy still shows.
                        if (gradeDisplay[1].equals("N")) {
                            
                            markAdjusted = markAdjusted.indexOf("#") > -1 ? "   #" : "";
                            
                        }
                        
                        // Cut-offs by period: semester 1 needs recordPeriod 3 or more and semester
                        // 2 needs 6, so with 6 neither blanks the mark.
                        if (recordPeriod < 3) markAdjusted = "";
                        
                        col = 122; //Position for Sem 1 Grade Column
                        
                    } else if (recType.equals("S") & recPeriod.equals("2")) {
                        
                        if (gradeDisplay[1].equals("N")) {
                            
                            markAdjusted = markAdjusted.indexOf("#") > -1 ? "   #" : "";
                            
                        }
                        
                        if (recordPeriod < 6) markAdjusted = "";
                        
                        col = 217; //Position for Sem 2 Grade Column
                        
                    } else if (recType.equals("F") & recPeriod.equals("1")) {
                        
                        // Final marks print only when switch 2 is "Y", and are blanked for a
                        // half-credit course under one credit when switch 9 is "N".
                        if (!gradeDisplay[2].equals("Y")) markAdjusted = "";
                        if (gradeDisplay[9].equals("N") & ga.isHalfCredit() & ga.getCredit() < 1.0f) markAdjusted = "";
                        // Before period 6, a final mark stays only for a half-credit course or in
                        // district "057".
                        if (recordPeriod < 6) {
                            if (!(ga.isHalfCredit() | ga.district.equals("057"))) markAdjusted = "";
                        }
                        col = 317; // Position for Final Grade Column
                        
                    }
                    
                    // Every row is drawn, even when blanked to "", so a course with several
                    // records shares one baseline.
                    g2d.drawString(markAdjusted,col, gradeLine);
                    
                    gpny = null;
                    recPeriod = null;
                    recType = null;
                    teacher = null;
                    alpha = null;
                    numeric = null;
                    course = null;
                    period = null;
                    
                }
                
                // After the last row the pending course is written on the current baseline; with
                // no rows at all this writes two spaces and an empty teacher.
                String courseAdjusted = tmpPeriod + "  " + tmpCourse;
                g2d.drawString(courseAdjusted,0,gradeLine);
                g2d.drawString(tmpTeacher, 385, gradeLine);
                
                if (gradeDisplay[7].equals("Y")) {
                    
                    // Final credit rule: the ga lookups when neither sum is positive, the
                    // non-final sums when only they are positive, else the F-row sums.
                    if (_tmpcup <= 0 & _tmpfcup <= 0) {
                        
                        if (isPSMail) g2d.drawString(ga.getCUE(sidno, grade, tmpCourse, true),  491, gradeLine);
                        else {
                            g2d.drawString(ga.getCUE(sidno, grade, tmpCourse, true), 518, gradeLine);
                            g2d.drawString(ga.getCUP(),  491, gradeLine);
                        }
                    } else if (_tmpfcup <= 0) {
                        
                        DecimalFormat cFormat = new DecimalFormat("0.0");
                        
                        if (isPSMail) g2d.drawString(cFormat.format(_tmpcue),491,gradeLine);
                        else {
                            g2d.drawString(cFormat.format(_tmpcue),518,gradeLine);
                            g2d.drawString(cFormat.format(_tmpcup),491,gradeLine);
                            System.out.println(courseAdjusted+" "+cFormat.format(_tmpcup)+" "+cFormat.format(_tmpcue));
                        }
                        
                    } else if (_tmpfcup > 0) {
                        
                        DecimalFormat cFormat = new DecimalFormat("0.0");
                        
                        if (isPSMail) g2d.drawString(cFormat.format(_tmpfcue),491,gradeLine);
                        else {
                            g2d.drawString(cFormat.format(_tmpfcue),518,gradeLine);
                            g2d.drawString(cFormat.format(_tmpfcup),491,gradeLine);
                            System.out.println(courseAdjusted+" "+cFormat.format(_tmpfcup)+" "+cFormat.format(_tmpfcue));
                        }
                    }
                    
                }
                
                // close the result set
                gradesRs.close();
                gradesRs = null;
                pstmt.close();
                pstmt = null;
                
                tmpTeacher = null;
                tmpPeriod = null;
                tmpCourse = null;
                
                //******************************
                //**  Get Grade Point Average  **
                //******************************
                String [] gpaArray = new String[14];
                
                // With show[9] off, 18 points are still reserved under the grid; with it on and a
                // GPA family set, the same gap precedes the GPA line; with it on but no family, no
                // gap is added.
                if (!show[9]) {
                    gradeLine += 18;
                } else if (!gradeDisplay[4].equals("") & show[9]) {
                    
                    gradeLine += 18;
                    
                    // Fetches the student's GPA record for the year; the 14 slots hold period
                    // values in 0-5, semester values in 6-9, final values in 10-12 and a
                    // current-year value in 13.
                    pstmt = dLink.prepareStatement("SELECT * FROM stugpa "+
                    "WHERE gpyear = ? AND gpdistrict = ? AND gpschool = ? AND gpsidno = ? ",false);
                    pstmt.setString(1,ga.year); pstmt.setString(2,ga.district); pstmt.setString(3,ga.school); pstmt.setString(4,sidno);
                    
                    try {
                        
                        ResultSet gpaRS = pstmt.executeQuery ();
                        // The last matching row is used; with none, every slot stays null and
                        // later shows as 0.000.
                        gpaRS.last();
                        
                        if (gpaRS.last()) {
                            
                            // gradeDisplay[4] picks the column family: AB, NB, AL or NL. An
                            // unknown value leaves all slots null.
                            if (gradeDisplay[4].equals("AB")) {
                                //Alpha - No Adjustments
                                
                                gpaArray[0] = gpaRS.getString("gpgpaalpp1");
                                gpaArray[1] = gpaRS.getString("gpgpaalpp2");
                                gpaArray[2] = gpaRS.getString("gpgpaalpp3");
                                gpaArray[3] = gpaRS.getString("gpgpaalpp4");
                                gpaArray[4] = gpaRS.getString("gpgpaalpp5");
                                gpaArray[5] = gpaRS.getString("gpgpaalpp6");
                                
                                //Semester Grades
                                if (gradeDisplay[5].equals("D")) {
                                    // Switch 5 "D" chooses the d-suffixed semester columns, any
                                    // other value the plain ones.
                                    gpaArray[6] = gpaRS.getString("gpgpaalps1d");
                                    gpaArray[7] = gpaRS.getString("gpgpaalps2d");
                                    gpaArray[8] = gpaRS.getString("gpgpaalps3d");
                                    gpaArray[9] = gpaRS.getString("gpgpaalps4d");
                                } else {
                                    gpaArray[6] = gpaRS.getString("gpgpaalps1");
                                    gpaArray[7] = gpaRS.getString("gpgpaalps2");
                                    gpaArray[8] = gpaRS.getString("gpgpaalps3");
                                    gpaArray[9] = gpaRS.getString("gpgpaalps4");
                                }
                                
                                //Final Grade
                                if (gradeDisplay[6].trim().equals("D")) {
                                    // Switch 6 chooses the d, s or f final columns; slot 12
                                    // follows the same choice while slot 13 always takes the
                                    // family's cd column.
                                    gpaArray[10] = gpaRS.getString("gpgpaalpf1d");
                                    gpaArray[11] = gpaRS.getString("gpgpaalpf2d");
                                    gpaArray[12] = gpaRS.getString("gpgpaalpcd");
                                } else if (gradeDisplay[6].equals("S")) {
                                    gpaArray[10] = gpaRS.getString("gpgpaalpf1s");
                                    gpaArray[11] = gpaRS.getString("gpgpaalpf2s");
                                    gpaArray[12] = gpaRS.getString("gpgpaalpcs");
                                } else {
                                    gpaArray[10] = gpaRS.getString("gpgpaalpf1f");
                                    gpaArray[11] = gpaRS.getString("gpgpaalpf2f");
                                    gpaArray[12] = gpaRS.getString("gpgpaalpcf");
                                }
                                
                                //Current Year Grade
                                gpaArray[13] = gpaRS.getString("gpgpaalpcd");
                                
                                
                            } else if (gradeDisplay[4].equals("NB")) {
                                //Numeric - No Adjustments
                                
                                gpaArray[0] = gpaRS.getString("gpgpanump1");
                                gpaArray[1] = gpaRS.getString("gpgpanump2");
                                gpaArray[2] = gpaRS.getString("gpgpanump3");
                                gpaArray[3] = gpaRS.getString("gpgpanump4");
                                gpaArray[4] = gpaRS.getString("gpgpanump5");
                                gpaArray[5] = gpaRS.getString("gpgpanump6");
                                
                                //Semester Grades
                                if (gradeDisplay[5].equals("D")) {
                                    gpaArray[6] = gpaRS.getString("gpgpanums1d");
                                    gpaArray[7] = gpaRS.getString("gpgpanums2d");
                                    gpaArray[8] = gpaRS.getString("gpgpanums3d");
                                    gpaArray[9] = gpaRS.getString("gpgpanums4d");
                                } else {
                                    gpaArray[6] = gpaRS.getString("gpgpanums1");
                                    gpaArray[7] = gpaRS.getString("gpgpanums2");
                                    gpaArray[8] = gpaRS.getString("gpgpanums3");
                                    gpaArray[9] = gpaRS.getString("gpgpanums4");
                                }
                                
                                //Final Grade
                                if (gradeDisplay[6].equals("D")) {
                                    gpaArray[10] = gpaRS.getString("gpgpanumf1d");
                                    gpaArray[11] = gpaRS.getString("gpgpanumf2d");
                                    gpaArray[12] = gpaRS.getString("gpgpanumcd");
                                } else if (gradeDisplay[6].equals("S")) {
                                    gpaArray[10] = gpaRS.getString("gpgpanumf1s");
                                    gpaArray[11] = gpaRS.getString("gpgpanumf2s");
                                    gpaArray[12] = gpaRS.getString("gpgpanumcs");
                                } else {
                                    gpaArray[10] = gpaRS.getString("gpgpanumf1f");
                                    gpaArray[11] = gpaRS.getString("gpgpanumf2f");
                                    gpaArray[12] = gpaRS.getString("gpgpanumcf");
                                }
                                
                                //Current Year Grade
                                gpaArray[13] = gpaRS.getString("gpgpanumcd");
                                
                            } else if (gradeDisplay[4].equals("AL")) {
                                //Alpha - Adjusted
                                gpaArray[0] = gpaRS.getString("gpgpaadjalpp1");
                                gpaArray[1] = gpaRS.getString("gpgpaadjalpp2");
                                gpaArray[2] = gpaRS.getString("gpgpaadjalpp3");
                                gpaArray[3] = gpaRS.getString("gpgpaadjalpp4");
                                gpaArray[4] = gpaRS.getString("gpgpaadjalpp5");
                                gpaArray[5] = gpaRS.getString("gpgpaadjalpp6");
                                
                                //Semester Grades
                                if (gradeDisplay[5].equals("D")) {
                                    gpaArray[6] = gpaRS.getString("gpgpaadjalps1d");
                                    gpaArray[7] = gpaRS.getString("gpgpaadjalps2d");
                                    gpaArray[8] = gpaRS.getString("gpgpaadjalps3d");
                                    gpaArray[9] = gpaRS.getString("gpgpaadjalps4d");
                                } else {
                                    gpaArray[6] = gpaRS.getString("gpgpaadjalps1");
                                    gpaArray[7] = gpaRS.getString("gpgpaadjalps2");
                                    gpaArray[8] = gpaRS.getString("gpgpaadjalps3");
                                    gpaArray[9] = gpaRS.getString("gpgpaadjalps4");
                                }
                                
                                //Final Grade
                                if (gradeDisplay[6].equals("D")) {
                                    gpaArray[10] = gpaRS.getString("gpgpaadjalpf1d");
                                    gpaArray[11] = gpaRS.getString("gpgpaadjalpf2d");
                                    gpaArray[12] = gpaRS.getString("gpgpaadjalpcd");
                                } else if (gradeDisplay[6].equals("S")) {
                                    gpaArray[10] = gpaRS.getString("gpgpaadjalpf1s");
                                    gpaArray[11] = gpaRS.getString("gpgpaadjalpf2s");
                                    gpaArray[12] = gpaRS.getString("gpgpaadjalpcs");
                                } else {
                                    gpaArray[10] = gpaRS.getString("gpgpaadjalpf1f");
                                    gpaArray[11] = gpaRS.getString("gpgpaadjalpf2f");
                                    gpaArray[12] = gpaRS.getString("gpgpaadjalpcf");
                                }
                                
                                //Current Year Grade
                                gpaArray[13] = gpaRS.getString("gpgpaadjalpcd");
                                
                            } else if (gradeDisplay[4].equals("NL")) {
                                //Numeric - Adjusted
                                gpaArray[0] = gpaRS.getString("gpgpaadjnump1");
                                gpaArray[1] = gpaRS.getString("gpgpaadjnump2");
                                gpaArray[2] = gpaRS.getString("gpgpaadjnump3");
                                gpaArray[3] = gpaRS.getString("gpgpaadjnump4");
                                gpaArray[4] = gpaRS.getString("gpgpaadjnump5");
                                gpaArray[5] = gpaRS.getString("gpgpaadjnump6");
                                
                                //Semester Grades
                                if (gradeDisplay[5].equals("D")) {
                                    gpaArray[6] = gpaRS.getString("gpgpaadjnums1d");
                                    gpaArray[7] = gpaRS.getString("gpgpaadjnums2d");
                                    gpaArray[8] = gpaRS.getString("gpgpaadjnums3d");
                                    gpaArray[9] = gpaRS.getString("gpgpaadjnums4d");
                                } else {
                                    gpaArray[6] = gpaRS.getString("gpgpaadjnums1");
                                    gpaArray[7] = gpaRS.getString("gpgpaadjnums2");
                                    gpaArray[8] = gpaRS.getString("gpgpaadjnums3");
                                    gpaArray[9] = gpaRS.getString("gpgpaadjnums4");
                                }
                                
                                //Final Grade
                                if (gradeDisplay[6].equals("D")) {
                                    gpaArray[10] = gpaRS.getString("gpgpaadjnumf1d");
                                    gpaArray[11] = gpaRS.getString("gpgpaadjnumf2d");
                                    gpaArray[12] = gpaRS.getString("gpgpaadjnumcd");
                                } else if (gradeDisplay[6].equals("S")) {
                                    gpaArray[10] = gpaRS.getString("gpgpaadjnumf1s");
                                    gpaArray[11] = gpaRS.getString("gpgpaadjnumf2s");
                                    gpaArray[12] = gpaRS.getString("gpgpaadjnumcs");
                                } else {
                                    gpaArray[10] = gpaRS.getString("gpgpaadjnumf1f");
                                    gpaArray[11] = gpaRS.getString("gpgpaadjnumf2f");
                                    gpaArray[12] = gpaRS.getString("gpgpaadjnumcf");
                                }
                                
                                //Current Year Grade
                                gpaArray[13] = gpaRS.getString("gpgpaadjnumcd");
                                
                            }
                            
                        }
                        
                        // close the result set
                        gpaRS.close();
                        gpaRS = null;
                        pstmt.close();
                        pstmt = null;
                        
                    } catch (SQLException gpaException) {
                        gpaException.printStackTrace();
                    }
                    
                    // Each slot becomes a three-decimal string: null or unparsable text yields
                    // 0.000, anything else is rounded half up by adding 0.0005 and cutting after
                    // three decimals.
                    for (int i = 0; i < 14; i++) {
                        gpaArray[i] = gpaArray[i] != null ? gpaArray[i].trim() : "0";
                        
                        float gpa = 0.0f;
                        
                        try {
                            gpa = Float.parseFloat(gpaArray[i]);
                        } catch (NumberFormatException nfe) {
                            gpaArray[i] = "0";
                        }
                        
                        // Adding 0.0005 before cutting rounds half up: 2.9996 becomes 3.0001,
                        // printed as "3.0001", then cut to "3.000"; 3.25 becomes "3.2505", cut to
                        // "3.250".
                        gpa += 0.0005f;
                        gpaArray[i] = dFormat.format(gpa);
                        
                        
                        // dFormat gives four decimals, so this keeps the point and three digits:
                        // "3.2505" becomes "3.250".
                        if (gpaArray[i].length() >  gpaArray[i].indexOf(".") + 4) {
                            gpaArray[i] = gpaArray[i].substring(0, gpaArray[i].indexOf(".") + 4);
                        }
                        
                        
                    }
                    
                    
                    // Hidden semester columns blank semester GPA slots 6 to 9 with ten spaces,
                    // keeping the label spacing.
                    if(gradeDisplay[1].equals("N")) {
                        gpaArray[6] = "          ";
                        gpaArray[7] = "          ";
                        gpaArray[8] = "          ";
                        gpaArray[9] = "          ";
                    }
                    
                    // With finals not shown, slots 10 and 11 are blanked; 12 and 13 keep their
                    // values.
                    if (!gradeDisplay[2].equals("Y")) {
                        gpaArray[10] = "          ";
                        gpaArray[11] = "          ";
                    }
                    
                    // Each schedule blanks the slots for periods after recordPeriod; with
                    // recordPeriod 6 every switch falls to default and nothing is blanked.
                    if (isSixWeek) {
                        switch (recordPeriod) {
                            case 1:
                                gpaArray[1] = "          ";
                                gpaArray[2] = "          ";
                                gpaArray[6] = "          ";
                                gpaArray[3] = "          ";
                                gpaArray[4] = "          ";
                                gpaArray[5] = "          ";
                                gpaArray[7] = "          ";
                                gpaArray[10] = "          ";
                                break;
                            case 2:
                                gpaArray[2] = "          ";
                                gpaArray[6] = "          ";
                                gpaArray[3] = "          ";
                                gpaArray[4] = "          ";
                                gpaArray[5] = "          ";
                                gpaArray[7] = "          ";
                                gpaArray[10] = "          ";
                                break;
                            case 3:
                                gpaArray[3] = "          ";
                                gpaArray[4] = "          ";
                                gpaArray[5] = "          ";
                                gpaArray[7] = "          ";
                                gpaArray[10] = "          ";
                                break;
                            case 4:
                                gpaArray[4] = "          ";
                                gpaArray[5] = "          ";
                                gpaArray[7] = "          ";
                                gpaArray[10] = "          ";
                                break;
                            case 5:
                                gpaArray[5] = "          ";
                                gpaArray[7] = "          ";
                                gpaArray[10] = "          ";
                                break;
                            default:
                                
                        }
                        
                        // District "067" six-week cards print only P1, P2, S1, P4, P5 and S2;
                        // show[10] appends the current-year value from slot 13.
                        if (show[10] & ga.district.equals("067")) {
                            g2d.drawString("GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+   "   S1="+gpaArray[6]+   "   P4="+gpaArray[3]+"   P5="+gpaArray[4]+   "   S2="+gpaArray[7]+   "   CU YR="+gpaArray[13], 0, gradeLine);
                        } else if (!show[10] & ga.district.equals("067")) {
                            g2d.drawString("GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+   "   S1="+gpaArray[6]+   "   P4="+gpaArray[3]+"   P5="+gpaArray[4]+   "   S2="+gpaArray[7], 0, gradeLine);
                        } else {
                            // Other districts print all six periods, both semesters and FIN from
                            // slot 10, with CU YR when show[10] is set.
                            if (show[10]) {
                                
                                g2d.drawString("GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+"   P3="+gpaArray[2]+   "   S1="+gpaArray[6]+   "   P4="+gpaArray[3]+"   P5="+gpaArray[4]+"   P6="+gpaArray[5]+   "   S2="+gpaArray[7]+   "   FIN="+gpaArray[10]+   "   CU YR="+gpaArray[13], 0, gradeLine);
                            } else {
                                
                                g2d.drawString("GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+"   P3="+gpaArray[2]+   "   S1="+gpaArray[6]+   "   P4="+gpaArray[3]+"   P5="+gpaArray[4]+"   P6="+gpaArray[5]+   "   S2="+gpaArray[7]+   "   FIN="+gpaArray[10], 0, gradeLine);
                            }
                        }
                    } else if (isNineWeek) {
                        
                        // Nine-week cards label slots 3 and 4 as P3 and P4; slot 2 and slot 5 are
                        // not printed.
                        switch (recordPeriod) {
                            case 1:
                                gpaArray[1] = "          ";
                                gpaArray[6] = "          ";
                                gpaArray[3] = "          ";
                                gpaArray[4] = "          ";
                                gpaArray[7] = "          ";
                                gpaArray[10] = "          ";
                                
                                break;
                            case 2:
                                gpaArray[3] = "          ";
                                gpaArray[4] = "          ";
                                gpaArray[7] = "          ";
                                gpaArray[10] = "          ";
                                
                                break;
                            case 3:
                                gpaArray[4] = "          ";
                                gpaArray[7] = "          ";
                                gpaArray[10] = "          ";
                                
                                break;
                            default:
                                
                        }
                        
                        // In district "067" the nine-week line leaves out FIN; show[10] adds the
                        // current-year value.
                        if (show[10] & ga.district.equals("067")) {
                            
                            g2d.drawString("GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+   "   S1="+gpaArray[6]+   "   P3="+gpaArray[3]+   "   P4="+gpaArray[4]+   "   S2="+gpaArray[7]+   "   CU YR="+gpaArray[13], 0, gradeLine);
                            
                        } else if (ga.district.equals("067")) {
                            
                            g2d.drawString("GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+   "   S1="+gpaArray[6]+   "   P3="+gpaArray[3]+   "   P4="+gpaArray[4]+   "   S2="+gpaArray[7] , 0, gradeLine);
                            
                        } else {
                            
                            if (show[10]) {
                                
                                g2d.drawString("GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+   "   S1="+gpaArray[6]+   "   P3="+gpaArray[3]+   "   P4="+gpaArray[4]+   "   S2="+gpaArray[7]+   "   FIN="+gpaArray[10]+   "   CU YR="+gpaArray[13], 0, gradeLine);
                                
                            } else {
                                
                                g2d.drawString("GPA LINE    P1="+gpaArray[0]+"   P2="+gpaArray[1]+   "   S1="+gpaArray[6]+   "   P3="+gpaArray[3]+   "   P4="+gpaArray[4]+   "   S2="+gpaArray[7]+   "   FIN="+gpaArray[10], 0, gradeLine);
                                
                            }
                            
                        }
                    } else if (isFourXFour) {
                        
                        // Four-by-four cards print semester slots S1 to S4 with FALL from slot 10
                        // and SPR from slot 11.
                        switch (recordPeriod) {
                            case 1:
                                gpaArray[7] = "          ";
                                gpaArray[10] = "          ";
                                gpaArray[8] = "          ";
                                gpaArray[9] = "          ";
                                gpaArray[11] = "          ";
                                
                                break;
                            case 2:
                                gpaArray[8] = "          ";
                                gpaArray[9] = "          ";
                                gpaArray[11] = "          ";
                                
                                break;
                            case 3:
                                gpaArray[9] = "          ";
                                gpaArray[11] = "          ";
                                
                                break;
                            default:
                                
                        }
                        
                        // Here the current-year value comes from slot 12, not slot 13.
                        if (show[10]) {
                            
                            g2d.drawString("GPA LINE    S1="+gpaArray[6]+"   S2="+gpaArray[7]+   "   FALL="+gpaArray[10]+   "   S3="+gpaArray[8]+   "   S4="+gpaArray[9]+   "   SPR="+gpaArray[11]+   "   CU YR="+gpaArray[12], 0, gradeLine);
                            
                        } else {
                            
                            g2d.drawString("GPA LINE    S1="+gpaArray[6]+"   S2="+gpaArray[7]+   "   FALL="+gpaArray[10]+   "   S3="+gpaArray[8]+   "   S4="+gpaArray[9]+   "   SPR="+gpaArray[11], 0, gradeLine);
                            
                        }
                        
                    }
                    
                }
                
                
                //  Check for Honors and Warnings
                String hoorayVar = "N";
                
                // Partial Grades should never be flagged
                if (report.toUpperCase().indexOf("PROGRESS") > -1) hoorayVar = "N";
                
                
                
                if (!hoorayVar.equals("N")) {
                    
                    String HOORAY = "** HOORAY * No ", RECORDS = "", NOR = " Nor ", PERIOD = " Records For Grading Period ";
                    String fromDate[] = ga.getMPFromDates(grade);
                    String thruDate[] = ga.getMPThruDates(grade);
                    
                    if (!hoorayVar.equals("W")) { //Then report attendance
                        
                        if (show[0]) {
                            // Checking for Attendance Records
                            
                            try {
                                
                                pstmt = dLink.prepareStatement("SELECT atrecdate FROM ATTENDANCE WHERE atsidno = ? AND atrecdate >= ? "+
                                "AND atrecdate <= ? and (atcoe != 'P' AND atcoe != 'p')  and atdistrict = ?",false);
                                
                                pstmt.setString(1,sidno); pstmt.setString(2,fromDate[recordPeriod-1]); pstmt.setString(3,thruDate[recordPeriod-1]); pstmt.setString(4,ga.district);
                                
                                ResultSet attendRs = pstmt.executeQuery ();
                                
                                if (!attendRs.last()) {
                                    gradeLine += 9;
                                    RECORDS += "Absence";
                                }
                                
                                // close the result set
                                attendRs.close();
                                attendRs = null;
                                pstmt.close();
                                pstmt = null;
                                
                            } catch (SQLException ae) {
                                
                                System.out.println(ae);
                                
                            }
                            
                        }
                        
                        if (show[2]) {
                            //Checking for Discipline Records
                            try {
                                
                                pstmt = dLink.prepareStatement("SELECT dirdate FROM DISCIPLINE WHERE disidno = ? AND dirdate >= ? "+
                                "AND dirdate <= ? and didistrict = ?",false);
                                
                                pstmt.setString(1,sidno); pstmt.setString(2,fromDate[recordPeriod-1]); pstmt.setString(3,thruDate[recordPeriod-1]); pstmt.setString(4,ga.district);
                                
                                ResultSet discRs = pstmt.executeQuery();
                                
                                if (!discRs.last()) {
                                    
                                    gradeLine += 9;
                                    if (RECORDS.length() > 0) {
                                        RECORDS += NOR + "Discipline";
                                    } else {
                                        RECORDS = "Discipline";
                                    }
                                }
                                
                                // close the result set
                                discRs.close();
                                discRs = null;
                                pstmt.close();
                                pstmt = null;
                                
                            } catch (SQLException ae) {
                                System.out.println(ae);
                                
                            }
                            
                            
                        }
                        
                        
                        if (RECORDS.length() > 0) {
                            g2d.drawString(HOORAY + RECORDS + PERIOD + recordPeriod + " !", 0, gradeLine);
                        }
                        
                        NOR = null;
                        PERIOD = null;
                        HOORAY = null;
                        RECORDS = null;
                        thruDate = null;
                        fromDate = null;
                        
                        //Honor Roll
                        String msg = "";
                        
                        if (show[9]) {
                            //Check if HOORAY
                            
                            switch (recordPeriod) {
                                case 1:
                                    
                                    if (isSixWeek) {
                                        //Check for honor roll
                                        msg = ga.getHonorRoll(grade,sidno,"p1");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    } else if (isNineWeek) {
                                        //Check for honor roll
                                        msg = ga.getHonorRoll(grade,sidno,"p1");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    } else if (isFourXFour) {
                                        //Check for honor roll
                                        msg = ga.getHonorRoll(grade,sidno,"s1");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    }
                                    
                                    break;
                                case 2:
                                    
                                    if (isSixWeek) {
                                        //Check for GPA honors
                                        msg = ga.getHoorayGPA(grade,gpaArray[0],gpaArray[1]);
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString( msg + recordPeriod + " !", 0, gradeLine );
                                        }
                                        //Check for honor roll
                                        msg = ga.getHonorRoll(grade,sidno,"p2");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    } else if (isNineWeek) {
                                        //Check for GPA honors
                                        msg = ga.getHoorayGPA(grade,gpaArray[0],gpaArray[1]);
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString( msg + recordPeriod + " !", 0, gradeLine );
                                        }
                                        
                                        msg = ga.getHonorRoll(grade,sidno,"p2");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    } else if (isFourXFour) {
                                        //Check for GPA honors
                                        msg = ga.getHoorayGPA(grade,gpaArray[6],gpaArray[7]);
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString( msg + recordPeriod + " !", 0, gradeLine );
                                        }
                                        
                                        msg = ga.getHonorRoll(grade,sidno,"s2");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    }
                                    break;
                                case 3:
                                    
                                    if (isSixWeek) {
                                        //Check for GPA honors
                                        msg = ga.getHoorayGPA(grade,gpaArray[1],gpaArray[2]);
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString( msg + recordPeriod + " !", 0, gradeLine );
                                        }
                                        
                                        msg = ga.getHonorRoll(grade,sidno,"p3");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    } else if (isNineWeek) {
                                        //Check for GPA honors
                                        msg = ga.getHoorayGPA(grade,gpaArray[1],gpaArray[3]);
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString( msg + recordPeriod + " !", 0, gradeLine );
                                        }
                                        
                                        msg = ga.getHonorRoll(grade,sidno,"p4");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    } else if (isFourXFour) {
                                        //Check for GPA honors
                                        msg = ga.getHoorayGPA(grade,gpaArray[7],gpaArray[8]);
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString( msg + recordPeriod + " !", 0, gradeLine );
                                        }
                                        
                                        msg = ga.getHonorRoll(grade,sidno,"s3");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    }
                                    
                                    break;
                                case 4:
                                    
                                    if (isSixWeek) {
                                        //Check for GPA honors
                                        msg = ga.getHoorayGPA(grade,gpaArray[2],gpaArray[3]);
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString( msg + recordPeriod + " !", 0, gradeLine );
                                        }
                                        
                                        //Check for honor roll
                                        msg = ga.getHonorRoll(grade,sidno,"p4");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    } else if (isNineWeek) {
                                        //Check for honor
                                        msg = ga.getHoorayGPA(grade,gpaArray[3],gpaArray[4]);
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString( msg + recordPeriod + " !", 0, gradeLine );
                                        }
                                        
                                        //Check for honor roll
                                        msg = ga.getHonorRoll(grade,sidno,"p5");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    } else if (isFourXFour) {
                                        //Check for GPA honors
                                        msg = ga.getHoorayGPA(grade,gpaArray[8],gpaArray[9]);
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString( msg + recordPeriod + " !", 0, gradeLine );
                                        }
                                        
                                        msg = ga.getHonorRoll(grade,sidno,"s4");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    }
                                    break;
                                case 5:
                                    
                                    if (isSixWeek) {
                                        //Check for GPA honors
                                        msg = ga.getHoorayGPA(grade,gpaArray[3],gpaArray[4]);
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                        }
                                        
                                        //Check for honor roll
                                        msg = ga.getHonorRoll(grade,sidno,"p5");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    }
                                    break;
                                case 6:
                                    
                                    if (isSixWeek) {
                                        //Check for GPA honors
                                        msg = ga.getHoorayGPA(grade,gpaArray[4],gpaArray[5]);
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString( msg + recordPeriod + " !", 0, gradeLine );
                                        }
                                        
                                        //Check for honor roll
                                        msg = ga.getHonorRoll(grade,sidno,"p6");
                                        if (!msg.equals("")) {
                                            gradeLine += 9;
                                            g2d.drawString("** HOORAY * Qualifies For The " + msg + " For Grading Period " + recordPeriod + " !", 0, gradeLine );
                                        }
                                    }
                                    break;
                                default:
                                    
                            }
                        }
                        
                        msg = null;
                    }
                    
                    
                    //***********************************************************
                    //  Check the Developed GPA Collections for Warnings           *
                    //****************************************************************
                    if (!hoorayVar.equals("H") & show[9])
                    {
                        String msg = "";
                        switch (recordPeriod)
                        {
                            case 1:
                                
                                if (isSixWeek) {
                                    
                                    msg = ga.getWarningLowGPA(grade,gpaArray[0]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                } else if (isNineWeek) {
                                    msg = ga.getWarningLowGPA(grade,gpaArray[0]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                } else if (isFourXFour) {
                                    msg = ga.getWarningLowGPA(grade,gpaArray[6]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                }
                                break;
                            case 2:
                                
                                if (isSixWeek) {
                                    
                                    msg = ga.getWarningGPA(grade,gpaArray[0],gpaArray[1]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                    
                                    msg = ga.getWarningLowGPA(grade,gpaArray[1]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                } else if (isNineWeek) {
                                    
                                    msg = ga.getWarningGPA(grade,gpaArray[0],gpaArray[1]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                    msg = ga.getWarningLowGPA(grade,gpaArray[1]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                } else if (isFourXFour) {
                                    
                                    msg = ga.getWarningGPA(grade,gpaArray[6],gpaArray[7]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                    msg = ga.getWarningLowGPA(grade,gpaArray[7]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                }
                                break;
                            case 3:
                                
                                if (isSixWeek) {
                                    msg = ga.getWarningGPA(grade,gpaArray[1],gpaArray[2]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                    
                                    msg = ga.getWarningLowGPA(grade,gpaArray[2]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                } else if (isNineWeek) {
                                    
                                    msg = ga.getWarningGPA(grade,gpaArray[1],gpaArray[3]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                    msg = ga.getWarningLowGPA(grade,gpaArray[3]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                } else if (isFourXFour) {
                                    
                                    msg = ga.getWarningGPA(grade,gpaArray[7],gpaArray[8]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                    
                                    msg = ga.getWarningLowGPA(grade,gpaArray[8]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                }
                                break;
                            case 4:
                                
                                if (isSixWeek) {
                                    msg = ga.getWarningGPA(grade,gpaArray[2],gpaArray[3]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                    
                                    msg = ga.getWarningLowGPA(grade,gpaArray[3]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                } else if (isNineWeek) {
                                    
                                    msg = ga.getWarningGPA(grade,gpaArray[3],gpaArray[4]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                    msg = ga.getWarningLowGPA(grade,gpaArray[4]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                } else if (isFourXFour) {
                                    
                                    
                                    msg = ga.getWarningGPA(grade,gpaArray[8],gpaArray[9]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                    msg = ga.getWarningLowGPA(grade,gpaArray[9]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                }
                                break;
                            case 5:
                                
                                if (isSixWeek) {
                                    msg = ga.getWarningGPA(grade,gpaArray[3],gpaArray[4]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                    
                                    msg = ga.getWarningLowGPA(grade,gpaArray[4]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                }
                                break;
                            case 6:
                                
                                if (isSixWeek) {
                                    msg = ga.getWarningGPA(grade,gpaArray[4],gpaArray[5]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                    
                                    msg = ga.getWarningLowGPA(grade,gpaArray[5]);
                                    if (!msg.equals("")) {
                                        gradeLine += 9;
                                        g2d.drawString(msg + recordPeriod + " !", 0, gradeLine );
                                    }
                                }
                                
                                break;
                            default:
                                
                        }
                        
                        msg = null;
                        gpaArray = null;
                    }
                    
                }
                
                hoorayVar = null;
                
                // The legend explains each marker seen in any listed mark, 18 points under the
                // previous text, only for the markers that occurred.
                if (attendViolation | districtViolation | examViolation) {
                    gradeLine += 18;
                    String violation = "";
                    
                    if (attendViolation) violation += "* - ATTENDANCE VIOLATION, NO CREDIT GIVEN  ";
                    if (districtViolation) violation += "  # - COURSE FAILURE BY PARISH/DISTRICT POLICY  ";
                    if (examViolation) violation += "  @ - FAILURE DUE TO EVADING SEMESTER EXAM";
                    
                    g2d.drawString(violation, 0, gradeLine );
                    violation = null;
                }
                
                
                
                //Failure Information
                if (!gradeDisplay[3].equals("N") & isLastGrade) {
                    
                    // FINAL cards with switch 3 other than "N" get red 10-point text: the failure
                    // reason when fcode is set, otherwise the promotion line unless the switch is
                    // "R".
                    g2d.setPaint(Color.red);
                    g2d.setFont(font10);
                    
                    if (!fcode.equals("")) {
                        
                        // show[11] selects the fail_code2 list instead of fail_code.
                        JComboBox failCodeC = ComboLoader(show[11] ? "fail_code2" : "fail_code");
                        int x = failCodeC.getItemCount();
                        
                        for (int i=0; i < x; i++) {
                            String comm = (String)failCodeC.getItemAt(i);
                            
                            // The first item whose text starts with fcode is printed, less its
                            // first two characters, and the search stops.
                            if (comm.indexOf(fcode) == 0) {
                                comm = comm.substring(2,comm.length());
                                
                                if (gradeDisplay[3].equals("P") & comm.indexOf("P") == 0) {
                                    gradeLine = drawStringSBLC(gradeLine,comm);
                                    break;
                                } else if (gradeDisplay[3].equals("R") & comm.indexOf("R") == 0) {
                                    gradeLine = drawStringSBLC(gradeLine,comm);
                                    break;
                                } else {
                                    gradeLine = drawStringSBLC(gradeLine,comm);
                                    break;
                                }
                            }
                        }
                    } else if (!gradeDisplay[3].equals("R") & fcode.equals("")) {
                        // No failure code and a grade of 12 prints the graduate line; any other
                        // grade prints the next grade.
                        if (promo_gd == 12) {
                            gradeLine += 18;
                            g2d.drawString("Promoted Congratulations Graduate!!",0,gradeLine);
                        } else {
                            // The next grade is zero-padded below 10: 8 gives "09", 9 gives "10",
                            // and 0 from an unreadable grade gives "01".
                            String gd = ""+(promo_gd+1);
                            
                            if (promo_gd < 9) gd = "0" + gd;
                            gradeLine += 18;
                            g2d.drawString("Promoted to Grade : "+gd, 0, gradeLine);
                        }
                    }
                    
                    // Black is restored before the message box, which is drawn in the body font.
                    g2d.setPaint(Color.black);
                    
                }
                
                //Messages and Notes below the grades
                g2d.setFont(font8);
                // Wraps message into lines no wider than 435 points, drawn at x 40, with at most
                // seven lines.
                String newLines = "";
                int maxLength = 435;
                
                int lineLength = 0;
                int LIMIT = 0;
                
                // Leaves a 9-point gap between the last notice and the box top.
                gradeLine += 9;
                
                // Line-break boundaries split the text into words that keep their trailing spaces
                // and newlines.
                BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
                boundary.setText(message);
                int start = boundary.first();
                int end = boundary.next();
                // top marks the box's upper edge, before any line is drawn.
                int top = gradeLine;
                
                while (end != BreakIterator.DONE) {
                    String word = message.substring(start,end);
                    // Tests the current line plus the next word: a 420-point line followed by a
                    // 30-point word reaches 450, so the 420-point line is drawn alone and the word
                    // starts the next line.
                    lineLength += g2d.getFontMetrics().stringWidth(word);
                    
                    
                    // A word carrying a newline ends the line at once: the newline becomes a
                    // space, the word joins the line and the whole line is drawn.
                    if (word.indexOf("\n") != -1) {
                        word = word.replace('\n', ' ');                        
                        newLines += word;                                        
                        g2d.drawString(newLines, 40, gradeLine += 9);
                        word = "";                                        
                        newLines = "";
                        lineLength = 0;
                        LIMIT++;
                        // The seventh drawn line stops wrapping; any remaining text is dropped.
                        if (LIMIT == 7) break;
                        
                    }
                    if (lineLength >= maxLength) {
                        g2d.drawString(newLines, 40, gradeLine += 9);
                        newLines = "";
                        lineLength = 0;
                        LIMIT++;
                        if (LIMIT == 7) break;
                        
                    }
                    
                    // After appending, lineLength is re-measured from the whole line, so kerning
                    // and spaces are counted exactly.
                    newLines += word;
                    lineLength = g2d.getFontMetrics().stringWidth(newLines);
                    start = end;
                    end = boundary.next();
                }
                
                // The last partial line is drawn unless seven lines are already out; an empty
                // message still moves gradeLine down 9.
                if (LIMIT < 7) g2d.drawString(newLines, 40, gradeLine += 9);
                
                if (message.length() > 0) {
                    
                    // The box ends 4 points below the last baseline: with two full lines plus a
                    // partial one LIMIT is 2 and the box is 31 high; after seven lines it is 67.
                    LIMIT = LIMIT < 7 ? LIMIT * 9 + 13 : LIMIT * 9 + 4;
                    
                    g2d.setStroke(new BasicStroke(1.0f));
                    // The box is inset 36 points on each side, 468 wide on a 540-point page, with
                    // text starting 4 points inside it.
                    Rectangle2D.Double border = new Rectangle2D.Double(36, top, width-72, LIMIT);
                    g2d.draw(border);
                    
                    border = null;
                    
                    gradeLine += 9;
                }
                
                
            } catch (SQLException ge) {
                // Any failure in the transcript or GPA query is printed and skips the rest of the
                // grid block, message box included; the page check below still runs.
                System.out.println(ge);
            }
            
            // Only even calls add the grid height, so a page drawn on two calls is counted once.
            if (passCnt%2 == 0) curLineCount += gradeLine;
            
            // The grid limit uses height, 720 on index 0 of a normal card, while the listings
            // compare with 711 * pageCount; once reached, the listings move to the next index.
            if (curLineCount >= height * pageCount) {
                gradeLine = 81;
                return Printable.PAGE_EXISTS; //Return The page without the attendance data
            }
            
        }
        
        // Absentee notes for dates from ADF to ADT, left out of mailer cards; records whose atcoe
        // is P or p are excluded, as in the summary count.
        if (show[0] & !isPSMail) {
            // ***********************************************************
            // * Attendance Information                                **
            // ******************************************************
            
            double attendX = 0;
            
            try {
                
                // Sorted by date, then clock-out hour and minute, so the resume row number means
                // the same thing on every call.
                PreparedStatement pstmt = dLink.prepareStatement("SELECT atrecdate, atcohr, atcomin, atcoreason, atcoe, atcihr, atcimin, atcireason, atcie, atdrexreason, atdrexcuse FROM ATTENDANCE WHERE atsidno = ? AND atrecdate >= ? AND atrecdate <= ? "+
                " and (atcoe != 'P' AND atcoe != 'p') and atdistrict = ?" + "ORDER BY atrecdate, atcohr, atcomin",false);
                pstmt.setString(1,sidno); pstmt.setString(2,ADF); pstmt.setString(3,ADT); pstmt.setString(4,ga.district);
                
                ResultSet attendRs = pstmt.executeQuery();
                // Moving to the last row makes getRow the row count; it is 0 when there are no
                // records.
                attendRs.last();
                int printAttend = attendRs.getRow();
                
                if (printAttend > 0) {
                    
                    // 18 points above the heading; on a continuation page gradeLine starts at 0
                    // and is raised to 99 to clear the header.
                    gradeLine += 18;
                    if (gradeLine < 99) gradeLine = 99;
                    
                    // On even calls 18 points are counted, plus 81 on a fresh page so the total
                    // matches the 99-point start; the limit is tested before anything is drawn.
                    if (passCnt%2 == 0) {
                        curLineCount += 18;
                        if (gradeLine == 99) curLineCount += 81;
                        
                        if (curLineCount >= 711 * pageCount) return Printable.PAGE_EXISTS;
                    }
                    
                    g2d.setPaint(LTGREEN);
                    // The band runs from 9 above the heading baseline and is 21 high, covering
                    // both the heading and the column line.
                    g2d.fillRect(0,gradeLine -9,width,21);
                    
                    g2d.setPaint(Color.black);
                    
                    String ATTENDANCE = "ABSENTEE NOTES";
                    
                    // attendX, the left edge of the centred heading, is reused as the left edge of
                    // the column line and every row below it.
                    attendX = width / 2 - g2d.getFontMetrics().stringWidth(ATTENDANCE)/2;
                    g2d.drawString(ATTENDANCE, (int)attendX, gradeLine);
                    gradeLine += 9;
                    if (passCnt%2 == 0) {
                        curLineCount += 9;
                        if (curLineCount >= 711 * pageCount) return Printable.PAGE_EXISTS;
                    }
                    
                    ATTENDANCE = "==DATE==     =OUT=  =IN=    =EX=  ================REASON================";
                    
                    attendX = width / 2 - g2d.getFontMetrics().stringWidth(ATTENDANCE)/2;
                    g2d.drawString(ATTENDANCE, (int)attendX, gradeLine);
                    
                    ATTENDANCE = null;
                }
                
                // Rewinds after the count so every row is visited; rows before the resume point
                // are passed over.
                attendRs.beforeFirst();
                
                while (attendRs.next()) {
                    
                    // attendRow starts at 0, so every row qualifies; after a page break it is the
                    // row that did not fit, and that row leads the next page.
                    if (attendRs.getRow() >= attendRow) {
                        
                        gradeLine += 9;
                        if (passCnt%2 == 0) {
                            curLineCount += 9;
                            
                            // The row is saved before anything of it is drawn, so nothing is
                            // printed twice or lost.
                            if (curLineCount >= 711 * pageCount) {
                                
                                attendRow = attendRs.getRow();
                                return Printable.PAGE_EXISTS;
                            }
                        }
                        
                        String aDate = attendRs.getString("atrecdate");
                        // Stored YYYY-MM-DD dates print as MM/DD/YYYY; a missing date prints a
                        // marker.
                        if (aDate != null) aDate = formatedDate(aDate.trim()); else aDate = "*NO DATE!*";
                        g2d.drawString(aDate, (int)attendX, gradeLine);
                        
                        String coH = attendRs.getString("atcohr");
                        if (coH != null) coH = coH.trim(); else coH = "00";
                        
                        String coM = attendRs.getString("atcomin");
                        if (coM != null) coM = coM.trim(); else coM = "00";
                        
                        // A time prints only when its hour is not "00", as hour:minute at +54 for
                        // OUT and +81 for IN; a missing minute shows as 00.
                        if (!coH.equals("00")) g2d.drawString(coH + ":" + coM, (int)attendX + 54, gradeLine);
                        
                        String ciH = attendRs.getString("atcihr");
                        if (ciH != null) ciH = ciH.trim(); else ciH = "00";
                        
                        String ciM = attendRs.getString("atcimin");
                        if (ciM != null) ciM = ciM.trim(); else ciM = "00";
                        
                        
                        if (!ciH.equals("00")) g2d.drawString(ciH + ":" + ciM, (int)attendX + 81, gradeLine);
                        
                        String excuse = attendRs.getString("atdrexcuse");
                        
                        // The excuse code falls back from atdrexcuse to atcie to atcoe, and is
                        // blank when all are null.
                        if (excuse != null) excuse = excuse.trim(); else excuse = attendRs.getString("atcie");
                        
                        if (excuse != null) excuse = excuse.trim(); else excuse = attendRs.getString("atcoe");
                        
                        if (excuse != null) excuse = excuse.trim(); else excuse = "";
                        
                        g2d.drawString(excuse, (int)attendX + 117, gradeLine);
                        
                        String reason = attendRs.getString("atdrexreason");
                        
                        // The reason falls back from atdrexreason to atcireason to atcoreason,
                        // then to blank; it is printed at +135 under the REASON column.
                        if (reason != null) reason = reason.trim(); else reason = attendRs.getString("atcireason");
                        
                        if (reason != null) reason = reason.trim(); else reason = attendRs.getString("atcoreason");
                        
                        if (reason != null) reason = reason.trim(); else reason = "";
                        
                        g2d.drawString(reason, (int)attendX + 135, gradeLine);
                        
                        
                    }
                }
                // close the result set
                attendRs.close();
                attendRs = null;
                pstmt.close();
                pstmt = null;
                
                
            } catch (SQLException ae) {
                System.out.println(ae);
            }
            
        }
        
        // Absentee summary counts, also printed on mailer cards, with no effect on curLineCount or
        // the page limit.
        if (show[1]) {
            
            Vector vec = new Vector();
            int size = 0;
            
            // The one-element list holding "P" is passed with the student, grade, year and date
            // range to build the summary rows.
            vec.addElement("P");
            
            AtPopupGrayBox fldsReport = new AtPopupGrayBox("Name", sidno, grade, ga.year, ADF, ADT, vec, false, false,ga.getMaster(),district);
            Vector atVec = fldsReport.atRptRowDataV;
            // A null row list counts as empty, which skips the block.
            size = atVec != null ? atVec.size() : 0;
            
            
            if (size > 0) {
                
                String atLegend = "LEGEND: F=Full Day (>= 51%) | H=Half Day (>=26%) | O=Other | U=Unexcused | S=Suspended | E=Excused | ND=Exten Cir/DR Ex | OP=Other/Present Under School Control";
                
                gradeLine += 18;
                // Column letters at x 105 to 180, matching the count positions in the next line.
                g2d.drawString("ABSENTEE SUMMARY",5,gradeLine);
                g2d.drawString("F",105,gradeLine);
                g2d.drawString("H",115,gradeLine);
                g2d.drawString("O",125,gradeLine);
                g2d.drawString("U",135,gradeLine);
                g2d.drawString("S",145,gradeLine);
                g2d.drawString("E",155,gradeLine);
                g2d.drawString("ND",165,gradeLine);
                g2d.drawString("OP",180,gradeLine);
                
                gradeLine += 9;
                
                // Only the first row is printed; its elements 2 to 9 are the eight counts, in the
                // order of the letters above.
                Vector specificVector = (Vector)atVec.elementAt(0);
                g2d.drawString(specificVector.elementAt(2).toString(),105,gradeLine);
                g2d.drawString(specificVector.elementAt(3).toString(),115,gradeLine);
                g2d.drawString(specificVector.elementAt(4).toString(),125,gradeLine);
                g2d.drawString(specificVector.elementAt(5).toString(),135,gradeLine);
                g2d.drawString(specificVector.elementAt(6).toString(),145,gradeLine);
                g2d.drawString(specificVector.elementAt(7).toString(),155,gradeLine);
                g2d.drawString(specificVector.elementAt(8).toString(),165,gradeLine);
                g2d.drawString(specificVector.elementAt(9).toString(),180,gradeLine);
                
                
                gradeLine += 9;
                
                // The legend uses 6-point type to fit one line; the body font is restored right
                // after.
                g2d.setFont(font6);
                g2d.drawString(atLegend,5,gradeLine);
                g2d.setFont(font8);
                
            }
            
        }
        
        // Discipline notes for dates from ADF to ADT, left out of mailer cards, ordered by date.
        if (show[2] & !isPSMail) {
            //Discipline information
            double discX = 0;
            
            try {
                
                PreparedStatement pstmt = dLink.prepareStatement("SELECT dirdate, diicdesc1 FROM DISCIPLINE WHERE disidno = ? AND dirdate >= ? AND dirdate <= ? and didistrict = ? ORDER BY dirdate",false);
                pstmt.setString(1,sidno); pstmt.setString(2,ADF); pstmt.setString(3,ADT); pstmt.setString(4,ga.district);
                
                ResultSet discRs = pstmt.executeQuery ();
                // last then getRow gives the row count, 0 for no records.
                discRs.last();
                int printDisc = discRs.getRow();
                
                
                if (printDisc > 0) {
                    gradeLine += 18;
                    
                    if (gradeLine < 99) gradeLine = 99;
                    
                    
                    // On an even call with discipline rows, attendance notes and the summary are
                    // switched off in the shared show array, so a continuation page does not print
                    // them again.
                    if (passCnt%2 == 0) {
                        show[0] = false;
                        show[1] = false;
                        curLineCount += 18;
                        // A fresh page adds the 81-point header allowance, as in the attendance
                        // section.
                        if (gradeLine == 99) curLineCount += 81;
                        if (curLineCount >= 711 * pageCount) return Printable.PAGE_EXISTS;
                    }
                    
                    g2d.setPaint(LTGREEN);
                    g2d.fillRect(0,gradeLine -9,width,21);
                    
                    g2d.setPaint(Color.black);
                    
                    String DISCIPLINE = "DISCIPLINE NOTES";
                    
                    // discX, the heading's left edge, is reused for the date column; summaries
                    // start 45 points to its right.
                    discX = width / 2 - g2d.getFontMetrics().stringWidth(DISCIPLINE)/2;
                    g2d.drawString(DISCIPLINE, (int)discX, gradeLine);
                    gradeLine += 9;
                    if (passCnt%2 == 0) {
                        curLineCount += 9;
                        if (curLineCount >= 711 * pageCount) return Printable.PAGE_EXISTS;
                        
                    }
                    DISCIPLINE = "==DATE==  =====================SUMMARY===========================";
                    
                    discX = width / 2 - g2d.getFontMetrics().stringWidth(DISCIPLINE)/2;
                    g2d.drawString(DISCIPLINE, (int)discX, gradeLine);
                    
                    DISCIPLINE = null;
                    
                }
                
                discRs.beforeFirst();
                while (discRs.next()) {
                    // Resumes at the saved row; discRow starts at 0, so every row prints on the
                    // first pass.
                    if (discRs.getRow() >= discRow) {
                        gradeLine += 9;
                        
                        if (passCnt%2 == 0) {
                            
                            curLineCount += 9;
                            
                            if (curLineCount >= 711 * pageCount) {
                                
                                discRow = discRs.getRow();
                                return Printable.PAGE_EXISTS;
                            }
                        }
                        
                        String rDate = discRs.getString("dirdate");
                        if (rDate != null) rDate = formatedDate(rDate.trim()); else rDate = "*NO DATE!*";
                        g2d.drawString(rDate, (int)discX, gradeLine);
                        String diSumm = discRs.getString("diicdesc1");
                        if (diSumm != null) diSumm = diSumm.trim(); else diSumm = "";
                        // Summaries are cut to 78 characters so they stay on one line.
                        if (diSumm.length() > 78) diSumm = diSumm.substring(0,78);
                        g2d.drawString(diSumm,(int)discX + 45, gradeLine);
                        
                        diSumm = null;
                        rDate = null;
                    }
                }
                
                // close the result set
                discRs.close();
                discRs = null;
                pstmt.close();
                pstmt = null;
                
            } catch (SQLException ae) {
                
                System.out.println(ae);
                
            }
        }
        
        // Conduct comments for the reporting period, left out of mailer cards: one line for each
        // non-empty comment of each P grade row.
        if (show[3] & !isPSMail) {
            //Conduct information
            double condX = 0;
            
            try {
                PreparedStatement pstmt = dLink.prepareStatement("SELECT grcomm1, grcomm2, grcomm3, grcomm4, grcomm5, grcorlocal,grrecdate FROM GRADES WHERE grsidno = ? AND grrectype = 'P' and grdistrict = ? AND grrecperiod = ? AND grschyear = ? "+
                "AND ((grcomm1 is not null AND grcomm1 != '') OR (grcomm2 is not null AND grcomm2 != '') OR (grcomm3 is not null AND grcomm3 != '') OR (grcomm4 is not null AND grcomm4 != '') OR (grcomm5 is not null AND grcomm5 != '')) ORDER BY grcorlocal,grrecdate",false);
                // The period parameter is recordPeriod, or recordPeriod plus one for nine-week
                // cards from period 3 on, so 7 with the fixed 6.
                pstmt.setString(1,sidno); pstmt.setString(2,ga.district); if (isNineWeek & recordPeriod >= 3) pstmt.setInt(3,recordPeriod + 1); else pstmt.setInt(3, recordPeriod); pstmt.setString(4,ga.year);
                
                ResultSet conductRs = pstmt.executeQuery ();
                // last then getRow gives the row count.
                conductRs.last();
                int printConduct = conductRs.getRow();
                
                
                if (printConduct > 0) {
                    
                    gradeLine += 18;
                    
                    if (gradeLine < 99) gradeLine = 99;
                    
                    // Conduct rows switch off attendance notes, summary and discipline notes in
                    // show, so continuation pages carry only the remaining conduct lines.
                    if (passCnt%2 == 0) {
                        show[0] = false;
                        show[1] = false;
                        show[2] = false;
                        // 27 counts this 18-point gap plus the 9 points added after the heading
                        // block.
                        curLineCount += 27;
                        if (gradeLine == 99) curLineCount += 81;
                        if (curLineCount >= 711 * pageCount) return Printable.PAGE_EXISTS;
                    }
                    
                    g2d.setPaint(LTGREEN);
                    g2d.fillRect(0,gradeLine -9,width,21);
                    
                    g2d.setPaint(Color.black);
                    
                    // The heading names the period as recordPeriod, even when the query used
                    // recordPeriod plus one.
                    String CONDUCT = "CONDUCT & ACADEMIC COMMENTS FOR GRADING PERIOD "+recordPeriod;
                    
                    condX = width / 2 - g2d.getFontMetrics().stringWidth(CONDUCT)/2;
                    g2d.drawString(CONDUCT, (int)condX, gradeLine);
                    gradeLine += 9;
                    if (passCnt%2 == 0) {
                        curLineCount += 9;
                        if (curLineCount >= 711 * pageCount) return Printable.PAGE_EXISTS;
                    }
                    
                    // Column starts sit at +90 for improvement needed, +210 for shown improvement
                    // and +327 for teacher comments.
                    CONDUCT = "=====COURSE=====  ==IMPROVEMENT NEEDED==  ==SHOWN IMPROVEMENT==  ==TEACHER COMMENTS==";
                    
                    condX = width / 2 - g2d.getFontMetrics().stringWidth(CONDUCT)/2;
                    g2d.drawString(CONDUCT, (int)condX, gradeLine);
                    CONDUCT = null;
                }
                
                // This 9 is added even when there are no conduct rows.
                gradeLine += 9;
                
                conductRs.beforeFirst();
                
                while (conductRs.next()) {
                    
                    // Rows before conductRow are skipped; within the resumed row, conductColumn
                    // skips the comments already printed.
                    if (conductRs.getRow() >= conductRow) {
                        String COURSE = conductRs.getString("grcorlocal");
                        String comm1 = conductRs.getString("grcomm1");
                        String comm2 = conductRs.getString("grcomm2");
                        String comm3 = conductRs.getString("grcomm3");
                        String comm4 = conductRs.getString("grcomm4");
                        String comm5 = conductRs.getString("grcomm5");
                        
                        // Missing comments become "" so the emptiness tests below decide what is
                        // printed.
                        comm1 = comm1 != null ? comm1.trim() : "";
                        comm2 = comm2 != null ? comm2.trim() : "";
                        comm3 = comm3 != null ? comm3.trim() : "";
                        comm4 = comm4 != null ? comm4.trim() : "";
                        comm5 = comm5 != null ? comm5.trim() : "";
                        
                        
                        // A row whose first comment is set gets an extra blank line; if that line
                        // overflows, the row restarts from its first comment.
                        if (!comm1.equals("")) {
                            
                            gradeLine += 9;
                            if (passCnt%2 == 0) {
                                curLineCount += 9;
                                if (curLineCount >= 711 * pageCount) {
                                    conductRow = conductRs.getRow(); conductColumn = 0;
                                    return Printable.PAGE_EXISTS;
                                }
                            }
                        }
                        
                        // conductColumn below 1 means the first comment of this row has not been
                        // printed yet.
                        if (!comm1.equals("") & conductColumn < 1) {
                            String com1 = "";
                            
                            // An item matches when the code occurs in it past index 25; its first
                            // 25 characters, trimmed, become the printed text. With no match the
                            // last item's full text is printed.
                            int x = commentsC.getItemCount();
                            for (int i=0; i < x; i++) {
                                com1 = (String)commentsC.getItemAt(i);
                                if (com1.indexOf(comm1) > 25) {
                                    com1 = (com1.substring(0,25)).trim();
                                    break;
                                }
                            }
                            
                            
                            g2d.drawString(COURSE, (int)condX, gradeLine);
                            // The code's first character picks the column: N for improvement
                            // needed, P for shown improvement, anything else for teacher comments.
                            if (comm1.charAt(0) == 'N') g2d.drawString(com1, (int)condX + 90, gradeLine);
                            else if (comm1.charAt(0) == 'P') g2d.drawString(com1, (int)condX + 210, gradeLine);
                            else g2d.drawString(com1, (int)condX + 327, gradeLine);
                            
                            // Each comment gets its own line, repeating the course code.
                            gradeLine += 9;
                            if (passCnt%2 == 0) {
                                curLineCount += 9;
                                if (curLineCount >= 711 * pageCount) {
                                    // The row and comment number are saved so the next page prints
                                    // this row's remaining comments only.
                                    conductRow = conductRs.getRow(); conductColumn = 1;
                                    return Printable.PAGE_EXISTS;
                                }
                            }
                        }
                        
                        // The same steps repeat for comments 2 to 5, each skipped when already
                        // printed before a page break.
                        if (!comm2.equals("") & conductColumn < 2) {
                            String com2 = "";
                            int x = commentsC.getItemCount();
                            for (int i=0; i < x; i++) {
                                com2 = (String)commentsC.getItemAt(i);
                                if (com2.indexOf(comm2) > 25) {
                                    com2 = (com2.substring(0,25)).trim();
                                    break;
                                }
                            }
                            
                            g2d.drawString(COURSE, (int)condX, gradeLine);
                            if (comm2.charAt(0) == 'N') g2d.drawString(com2, (int)condX + 90, gradeLine);
                            else if (comm2.charAt(0) == 'P') g2d.drawString(com2, (int)condX + 210, gradeLine);
                            else g2d.drawString(com2, (int)condX + 327, gradeLine);
                            
                            gradeLine += 9;
                            if (passCnt%2 == 0) {
                                curLineCount += 9;
                                if (curLineCount >= 711 * pageCount) {
                                    conductRow = conductRs.getRow(); conductColumn = 2;
                                    return Printable.PAGE_EXISTS;
                                }
                            }
                        }
                        
                        if (!comm3.equals("") & conductColumn < 3) {
                            String com3 = "";
                            int x = commentsC.getItemCount();
                            for (int i=0; i < x; i++) {
                                com3 = (String)commentsC.getItemAt(i);
                                if (com3.indexOf(comm3) > 25) {
                                    com3 = (com3.substring(0,25)).trim();
                                    break;
                                }
                            }
                            
                            g2d.drawString(COURSE, (int)condX, gradeLine);
                            if (comm3.charAt(0) == 'N') g2d.drawString(com3, (int)condX + 90, gradeLine);
                            else if (comm3.charAt(0) == 'P') g2d.drawString(com3, (int)condX + 210, gradeLine);
                            else g2d.drawString(com3, (int)condX + 327, gradeLine);
                            
                            gradeLine += 9;
                            if (passCnt%2 == 0) {
                                curLineCount += 9;
                                if (curLineCount >= 711 * pageCount) {
                                    conductRow = conductRs.getRow(); conductColumn = 3;
                                    return Printable.PAGE_EXISTS;
                                }
                            }
                        }
                        
                        if (!comm4.equals("") & conductColumn < 4) {
                            String com4 = "";
                            int x = commentsC.getItemCount();
                            for (int i=0; i < x; i++) {
                                com4 = (String)commentsC.getItemAt(i);
                                if (com4.indexOf(comm4) > 25) {
                                    com4 = (com4.substring(0,25)).trim();
                                    break;
                                }
                            }
                            
                            g2d.drawString(COURSE, (int)condX, gradeLine);
                            if (comm4.charAt(0) == 'N') g2d.drawString(com4, (int)condX + 90, gradeLine);
                            else if (comm4.charAt(0) == 'P') g2d.drawString(com4, (int)condX + 210, gradeLine);
                            else g2d.drawString(com4, (int)condX + 327, gradeLine);
                            
                            
                            gradeLine += 9;
                            if (passCnt%2 == 0) {
                                curLineCount += 9;
                                if (curLineCount >= 711 * pageCount) {
                                    conductRow = conductRs.getRow(); conductColumn = 4;
                                    return Printable.PAGE_EXISTS;
                                }
                            }
                        }
                        
                        if (!comm5.equals("") & conductColumn < 5) {
                            String com5 = "";
                            int x = commentsC.getItemCount();
                            for (int i=0; i < x; i++) {
                                com5 = (String)commentsC.getItemAt(i);
                                if (com5.indexOf(comm5) > 25) {
                                    com5 = (com5.substring(0,25)).trim();
                                    break;
                                }
                            }
                            
                            g2d.drawString(COURSE, (int)condX, gradeLine);
                            if (comm5.charAt(0) == 'N') g2d.drawString(com5, (int)condX + 90, gradeLine);
                            else if (comm5.charAt(0) == 'P') g2d.drawString(com5, (int)condX + 210, gradeLine);
                            else g2d.drawString(com5, (int)condX + 327, gradeLine);
                            
                            gradeLine += 9;
                            if (passCnt%2 == 0) {
                                curLineCount += 9;
                                if (curLineCount >= 711 * pageCount) {
                                    conductRow = conductRs.getRow(); conductColumn = 5;
                                    return Printable.PAGE_EXISTS;
                                }
                            }
                            
                        }
                        
                        // After a full row on an even call the column marker is cleared so the
                        // next row prints all its comments.
                        if (passCnt%2 == 0) conductColumn = 0;
                        
                        comm5 = null;
                        comm4 = null;
                        comm3 = null;
                        comm2 = null;
                        comm1 = null;
                        COURSE = null;
                    }
                }
                
                // close the result set
                conductRs.close();
                conductRs = null;
                pstmt.close();
                pstmt = null;
                
            } catch (SQLException ae) {
                // A failed conduct query is printed and the card is still marked complete below.
                System.out.println(ae);
                
            }
            
            //Checking for end of file
            if (passCnt%2 == 0) totalPages = Page;
            // An even call that got here sets totalPages to this index, so the next index ends the
            // job unless the closing check below raises it again.
            isComplete = true;
            
        } else {
            
            //Checking for end of file
            if (passCnt%2 == 0) totalPages = Page;
            // The same end-of-card marking applies when conduct is off or the card is a mailer.
            isComplete = true;
            
        }
        
        // The lower message box goes to a fixed spot near the page foot on non-mailer cards.
        if (isComplete & !isPSMail) {
            
            if (passCnt%2 == 0) {
                // 72 points are reserved for the closing blocks on even calls; if they do not fit,
                // totalPages goes back to 4 and the page ends, leaving them for the next index.
                curLineCount += INCH;
                if (curLineCount >= 711 * pageCount) {
                    totalPages = 4;
                    return Printable.PAGE_EXISTS;
                }
            }
            
            //Messages and Notes at bottom of screen
            g2d.setFont(font8);
            String newLines = "";
            int maxLength = 435;
            
            int lineLength = 0;
            int LIMIT = 0;
            
            // The box starts 117 points above the page foot, at 603 on a 720-point page, whatever
            // height the listings reached.
            gradeLine = height - 117;
            
            BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
            // Same wrapping as the upper box: 435-point lines at x 40, newlines force breaks, at
            // most seven lines.
            boundary.setText(messageB);
            int start = boundary.first();
            int end = boundary.next();
            int top = gradeLine;
            
            while (end != BreakIterator.DONE) {
                String word = messageB.substring(start,end);
                lineLength += g2d.getFontMetrics().stringWidth(word);
                
                
                if (word.indexOf("\n") != -1) {
                    word = word.replace('\n', ' ');
                    
                    newLines += word;
                    
                    g2d.drawString(newLines, 40, gradeLine += 9);
                    word = "";
                    newLines = "";
                    lineLength = 0;
                    LIMIT++;
                    if (LIMIT == 7) break;
                }
                if (lineLength >= maxLength) {
                    g2d.drawString(newLines, 40, gradeLine += 9);
                    newLines = "";
                    lineLength = 0;
                    LIMIT++;
                    if (LIMIT == 7) break;
                }
                
                newLines += word;
                lineLength = g2d.getFontMetrics().stringWidth(newLines);
                start = end;
                end = boundary.next();
                
                
            }
            
            // The trailing partial line is drawn unless seven lines are already out.
            if (LIMIT < 7) g2d.drawString(newLines, 40, gradeLine += 9);
            
            if (messageB.length() > 0) {
                
                // The box ends 4 points below the last baseline, as for the upper message.
                LIMIT = LIMIT < 7 ? LIMIT * 9 + 13 : LIMIT * 9 + 4;
                
                g2d.setStroke(new BasicStroke(1.0f));
                Rectangle2D.Double border = new Rectangle2D.Double(36, top, width-72, LIMIT);
                g2d.draw(border);
                
                border = null;
                
                gradeLine += 9;
            }
            
        }
        
        
        // Address block at x 27 on the bottom five baselines, height-45 to height-9, printed only
        // once the card is complete.
        if (isComplete & show[6] & !isPSMail) {
            
            // The school field of ga is printed as it stands, above the addressee lines.
            g2d.drawString(ga.school, 27, height-45);
            
            String signature = "TO THE PARENTS OR GUARDIAN OF:";
            g2d.drawString(signature, 27, height-36);
            
            g2d.drawString(student, 27, height-27);
            
            // The second street line is joined to the first with ", " so the address fits one
            // line.
            if (add2.length() > 0) add1 += ", " + add2;
            
            g2d.drawString(add1, 27, height-18);
            g2d.drawString(city + ", " + state + "  " + zip, 27, height-9);
            
            signature = null;
            
        }
        
        // Mailer layout: school return address at x 18, 180 to 162 points above the foot, and
        // recipient block at x 216, 90 to 63 above the foot.
        if (isComplete & isPSMail) {
            
            // SET PSMail Address
            
            g2d.drawString(addressLine1.toUpperCase(), 18, height-180);
            // The upper-cased mailing lines come from the sponsor row read at the start of this
            // call.
            g2d.drawString(addressLine2.toUpperCase(), 18, height-171);
            g2d.drawString(addressLine3.toUpperCase(), 18, height-162);
            
            String signature = "TO THE PARENTS OR GUARDIAN OF:";
            g2d.drawString(signature, 216, height-90);
            
            g2d.drawString(student, 216, height-81);
            
            // The recipient street lines are joined as in the normal address block.
            if (add2.length() > 0) add1 += ", " + add2;
            
            g2d.drawString(add1, 216, height-72);
            g2d.drawString(city + ", " + state + "  " + zip, 216, height-63);
            
            signature = null;
            
            
        }
        
        
        // Parent signature at the right: label 144 points in from the right edge, 36 above the
        // foot, with its rule 11 above the foot.
        if (isComplete & show[7] & !isPSMail) {
            
            String signatureRight = "PARENT OR GUARDIAN SIGNATURE";
            String signatureLine = "_______________________________";
            g2d.drawString(signatureRight, width - 144, height-36);
            g2d.drawString(signatureLine, width - 144, height-11);
            
            signatureRight = null;
            signatureLine = null;
            
        }
        
        // Principal signature centred, with the label and rule on the same baselines as the parent
        // signature.
        if (isComplete & show[8] & !isPSMail) {
            
            String signatureMiddle = "PRINCIPAL";
            String signatureLine = "_______________________________";
            
            // Label and rule have different widths, so each is centred separately.
            double sigX = width / 2 - g2d.getFontMetrics().stringWidth(signatureMiddle)/2;
            g2d.drawString(signatureMiddle, (int)sigX, height-36);
            sigX = width / 2 - g2d.getFontMetrics().stringWidth(signatureLine)/2;
            g2d.drawString(signatureLine, (int)sigX, height-11);
            
            signatureMiddle = null;
            signatureLine = null;
            
        }
        school = null;
        district = null;
        counselor = null;
        homeroom = null;
        zip = null;
        state = null;
        city = null;
        add2 = null;
        add1 = null;
        font14 = null;
        font10 = null;
        font8 = null;
        font7 = null;
        fcode = null;
        
        // Every call that gets this far reports the page as existing; only the totalPages check at
        // the top ends the job.
        return Printable.PAGE_EXISTS;
    }
    
    /**
     * Drops the references held by the instance and disposes the graphics copy; print must have
     * run at least once, as g2d is disposed without a null check, and print cannot be used
     * afterwards.
     */
    public void cleanUp() {
        currentLocale = null;
        ADT = null;
        ADF = null;
        dFormat = null;
        d3Format = null;
        g2d.dispose();
        g2d = null;
        lDate = null;
        LTGREEN = null;
        markingPeriod = null;
        message = null;
        messageB = null;
        report = null;
        schoolName = null;
        show = null;
        sidno = null;
        student = null;
    }
    
    /**
     * Turns a stored YYYY-MM-DD value into MM/DD/YYYY by position: characters 5-7 give the month,
     * 8-10 the day and 0-4 the year.
     */
    private String formatedDate(String str) {
        
        String currdate = "";
        String tmp1 = "", tmp2 = "", tmp3 = "";
        
        
        try {
            
            // convert month - we will be converting the YYYY-MM-DD date to MM/DD/YYYY
            tmp1 = str.substring(5,7);
            tmp1 = tmp1.trim();
            // A month or day held as a space and a digit, such as " 3", is trimmed and zero-padded
            // to "03".
            if (tmp1.length() < 2) tmp1 = "0" + tmp1;
            
            // convert day
            tmp2 = str.substring(8,10);
            tmp2 = tmp2.trim();
            if (tmp2.length() < 2) tmp2 = "0" + tmp2;
            
            // convert year
            tmp3 = str.substring(0,4);
            tmp3 = tmp3.trim();
            
            // rebuild date
            currdate = tmp1+"/"+tmp2+"/"+tmp3;
            
        } catch (Exception e) {
            // Text shorter than ten characters throws StringIndexOutOfBoundsException, which is
            // printed, and today's date is returned instead.
            System.out.println(e);
            currdate = currentSystemDate();
        }
        
        return currdate;
    }
    
    
    
    /**
     * Returns the combo box that manualReader.getBox builds for the given list code; callers read
     * its items as Strings through getItemCount and getItemAt.
     */
    private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        // The empty box created above is replaced by the loaded one.
        tempBox = boxLoader.getBox(code);
        boxLoader = null;
        return tempBox;
    }
    
    /**
     * Prints a '$'-separated failure text as lines at x 0: it skips 18 points, writes one token
     * per 9-point line and returns the baseline after the last line. "A$B" from 200 prints at 218
     * and 227 and returns 236.
     */
    private int drawStringSBLC(int gradeLine, String comm)
    {
        gradeLine += 18;
        // StringTokenizer skips empty tokens, so "$$" yields no blank line.
        StringTokenizer str = new StringTokenizer(comm,"$");
        int len = str.countTokens();
        
        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();
            // Tokens the helper reports as empty or null print as blank lines; others are trimmed.
            if (MiscFunctions.isEmptyOrNull(s)) s = "";
            else s = s.trim();
            
            g2d.drawString(s,0,gradeLine);
            gradeLine += 9;
        }
        str = null;
        return gradeLine;
    }
    
    /**
     * Today's date as MM/dd/yyyy, used when a stored date cannot be parsed.
     */
    public String currentSystemDate() {
        
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        
        // The clock is moved three seconds ahead before formatting, so in the last three seconds
        // of a day the next day's date is returned.
        realDate.add(Calendar.SECOND,3); //Adjust 3 Seconds
        
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        dateform = null;
        dateformat = null;
        realDate = null;
        
        return currdate;
        
    }
    
}
