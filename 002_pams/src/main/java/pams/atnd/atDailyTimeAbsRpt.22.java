package pams.atnd;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.FocusListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JTable;

/**
 * Builds the printed daily time absentee report. Most report state is static, so every instance
 * shares the selected options, date and grade span, totals and percentages. Those values must be
 * set before printing.
 */
public class atDailyTimeAbsRpt implements FocusListener {

    private static Vector printVec;

    private Vector announcementVector;

    //shows or doesnt show absent date time footer
    private boolean printFooter;

    //ATTENDANCE VARIABLES
    private static String todaysDate;

    private int ISSAmount = 0;

    private int homeboundAmount = 0;

    private int tripAmount = 0;

    private int OSSAmount = 0;

    private int lunchAmount = 0;

    private static JTable atDetTableShow;

    private static int totalActiveStudents;

    private static int totalAbsentStudents;

    private static int totalPresentStudents;

    private static atMisc am = new atMisc();

    private Font Font8 = new Font("Courier New", 1, 8);

    private Font Font6 = new Font("Courier New", 1, 6);

    private static JCheckBox phoneReasonCB;

    //for determining whether to show legend on print run
    private static JCheckBox legendCB;

    private static String staticSchoolName = "";

    //atTardyAnalysis Variables
    private static JCheckBox tardyCB;

    private static JCheckBox skipCB;

    //userGrade variables for grade part of period selection
    private static String userGradeStart;

    private static String userGradeEnd;

    //userDate variables for date part of period selection
    private static String userDateStart;

    private static String userDateEnd;

    private static String staticRunTime;

    private static String attendanceDataFooter;

    private static String printDate;

    private static String staticPercent;

    private static String staticPercent2;

    private static JCheckBox showPhoneChkB;

    private static JCheckBox showHRChkB;

    /**
     * Draws the whole report on a single page. Any rows beyond the bottom of the page are drawn
     * off the printable area rather than carried onto a second page.
     */
    private class Document implements Printable {

        Vector printVec = new Vector();

        /**
         * Every vertical position here is derived from the imageable width, not the height, minus
         * a fixed offset. Rows are 10 units apart. For example, with an imageable width of 752,
         * row 0 sits at 752 - 710 = 42 and row 1 at 52.
         */
        public int print(Graphics g, PageFormat pageFormat, int page) {
            int LN = 9;
            int pix = 3;
            // Only page index 0 exists. Returning NO_SUCH_PAGE for every later index stops the
            // print job after one page.
            if (page > 0) {
                return NO_SUCH_PAGE;
            }
            Graphics2D g2d = (Graphics2D) g;
            g2d.setPaint(Color.black);
            int whereAt = 0;
            g2d.setFont(Font8);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            int counter = 0;
            String aheader = "";
            // The tardy option takes priority over skip, and skip over the detailed title. Only
            // one analysis name ever appears in the title.
            if (tardyCB.isSelected()) {
                aheader = staticSchoolName.toUpperCase() + " " +
                    " " + " " + " DAILY TIME ABSENTEE REPORT - TARDY ANALYSIS " + " " +
                    " " + printDate;
            }
            else if (skipCB.isSelected()) {
                aheader = staticSchoolName.toUpperCase() + " " +
                    " " + " " + " DAILY TIME ABSENTEE REPORT - SKIP ANALYSIS " + " " +
                    " " + printDate;
            }
            else {
                aheader = staticSchoolName.toUpperCase() + " " +
                    " " + " " + " DAILY TIME ABSENTEE REPORT - DETAILED ANALYSIS " + " " +
                    " " + printDate;
            }
            String aheader2 = "";
            aheader2 = "Date Span: " + userDateStart + " To " + userDateEnd + 
                " Grade Span: " + userGradeStart + " To " + userGradeEnd;
            // Centres the text horizontally: half the imageable width minus half the text width in
            // the current 8 point font.
            double titleaheader = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(aheader) / 2);
            double titleaheader2 = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(aheader2) / 2);
            // With pix at 3, the title sits 750 units above the imageable width. The span line
            // sits 10 lower, at 740, above the column header at 730.
            g2d.drawString(aheader, (int) titleaheader, (int) pageFormat.getImageableWidth() - (pix + 747));
            g2d.drawString(aheader2, (int) titleaheader2, (int) pageFormat.getImageableWidth() - (pix + 737));
            String headerLine = "____________________________________________________________________________________________________________________________________________________";
            String columnHeader = "";
            // If the phone and reason option is on but neither the phone nor the homeroom box is
            // ticked, the column header stays empty. The rows still print their extra columns.
            if (phoneReasonCB.isSelected()) {
                if (showPhoneChkB.isSelected()) {
                    columnHeader = "        NAME         SID       GR   DATE     OT    OC   IT    IC   DC     PSTD     F  H  O  U  S  E  N  O         REASON           Days  PH NO";
                }
                else if (showHRChkB.isSelected()) {
                    columnHeader = "        NAME         SID       GR   DATE     OT    OC   IT    IC   DC     PSTD     F  H  O  U  S  E  N  O         REASON           Days  Homeroom";
                }
            }
            else {
                columnHeader = "        NAME         SID       GR   DATE     OT    OC   IT    IC   DC     PSTD     F  H  O  U  S  E  N  O         REASON           Days";
            }
            // Placed at 730 units less than the width. The rule line follows at 725, and data row
            // 0 at 710, so the header block never overlaps the first row.
            g2d.drawString(columnHeader, 50, (int) pageFormat.getImageableWidth() - (pix + 727));
            g2d.drawString(headerLine, 45, (int) pageFormat.getImageableWidth() - (pix + 722));
            int ROWS = printVec.size();
            // This branch needs 21 elements per row vector, up to index 20. The other branch reads
            // only up to index 18. A shorter row throws ArrayIndexOutOfBoundsException.
            if (phoneReasonCB.isSelected()) {
                for (int j = 0; j < printVec.size(); j++) {
                    Vector vec = new Vector();
                    vec = (Vector) printVec.elementAt(j);

                    String name = am.trimStringToTwenty(vec.elementAt(0).toString());

                    String sid = vec.elementAt(1).toString();

                    String grade = am.trimStringToTwo(vec.elementAt(2).toString());

                    // The substrings below assume a turned-around date of at least ten characters,
                    // with month at 0-1, day at 3-4 and a four digit year at 6-9. A shorter value
                    // throws StringIndexOutOfBoundsException.
                    String date = am.turnDateAround(am.trimStringToTen(vec.elementAt(3).toString()));
                    String month = date.substring(0, 2);
                    String day = date.substring(3, 5);
                    String year = date.substring(6, 10);
                    // Keeps the last two digits of the year, so "03/15/2024" prints as "03/15/24".
                    // This branch uses a shorter date column than the other.
                    year = year.substring(2, 4);
                    date = month + "/" + day + "/" + year;

                    String oTime = am.trimStringToFiveForNumbers(vec.elementAt(4).toString());

                    String oCode = am.trimStringToFour(vec.elementAt(5).toString());

                    String iTime = am.trimStringToFiveForNumbers(vec.elementAt(6).toString());

                    String iCode = am.trimStringToFour(vec.elementAt(7).toString());

                    String drCode = am.trimStringToFour(vec.elementAt(8).toString());

                    String drPosted = am.turnDateAround(am.trimStringToTen(vec.elementAt(9).toString()));

                    String f = am.trimStringToTwo(vec.elementAt(10).toString());

                    String h = am.trimStringToTwo(vec.elementAt(11).toString());

                    String o = am.trimStringToTwo(vec.elementAt(12).toString());

                    String u = am.trimStringToTwo(vec.elementAt(13).toString());

                    String s = am.trimStringToTwo(vec.elementAt(14).toString());

                    String e = am.trimStringToTwo(vec.elementAt(15).toString());

                    String nd = am.trimStringToTwo(vec.elementAt(16).toString());

                    String op = am.trimStringToTwo(vec.elementAt(17).toString());

                    String reason = am.trimStringToTwenty(vec.elementAt(18).toString());

                    String days = am.trimStringToFour(vec.elementAt(19).toString());

                    // Index 20 is trimmed to ten characters and printed under whichever last
                    // header was chosen, PH NO or Homeroom.
                    String detPhone = am.trimStringToTen(vec.elementAt(20).toString());

                    // Column positions are cumulative from 45. Name is at 45, sid 150, grade 198,
                    // date 213 and out time 258, continuing to reason at 537, days 652 and the
                    // last column at 682. Changing one step shifts every later column, so the
                    // steps must stay in line with the spacing of the header text.
                    int start = 45;
                    g2d.drawString(name, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 105;
                    g2d.drawString(sid, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 48;
                    g2d.drawString(grade, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 15;
                    g2d.drawString(date, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 45;
                    g2d.drawString(oTime, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 30;
                    g2d.drawString(oCode, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 25;
                    g2d.drawString(iTime, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 30;
                    g2d.drawString(iCode, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 25;
                    g2d.drawString(drCode, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 25;
                    g2d.drawString(drPosted, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 57;
                    g2d.drawString(f, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 14;
                    g2d.drawString(h, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 15;
                    g2d.drawString(o, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 14;
                    g2d.drawString(u, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 15;
                    g2d.drawString(s, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 14;
                    g2d.drawString(e, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 15;
                    g2d.drawString(nd, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 14;
                    g2d.drawString(op, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 12;
                    g2d.drawString(reason, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 115;
                    g2d.drawString(days, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 30;
                    g2d.drawString(detPhone, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    // Footer, legend and announcements are drawn only once, after the last row.
                    // When printVec is empty the loop never runs, so none of them print.
                    if (j == (printVec.size() - 1)) {
                        if (printFooter) {
                            String attendanceDataFooter = "";
                            // Today's date only: the counts and percentages from the current run.
                            // A single other day gets the same totals. A real span shows only the
                            // span and the number of rows in the detail table.
                            if (userDateStart.trim().equals(todaysDate) && userDateEnd.trim().equals(todaysDate)) {
                                attendanceDataFooter = "TOTAL:  " + totalActiveStudents + " " + " " + " ABSENT: " + " " + totalAbsentStudents + " " +
                                    " " + " TRIP: " + " " + tripAmount + " " + " " + " HOME: " + " " +
                                    homeboundAmount + " " + " " + " OSS: " + " " + OSSAmount + " " +
                                    " " + " LUNCH: " + " " + lunchAmount + " " + " " + " ISS: " + " " + ISSAmount + " " +
                                    " " + " Present At " + staticRunTime + ":  " + " " + totalPresentStudents + 
                                    "    Absence+OSS %: " + staticPercent + " Present %: " + staticPercent2;
                            }
                            else if (userDateStart.trim().equals(userDateEnd.trim())) {
                                attendanceDataFooter = "TOTAL:  " + totalActiveStudents + " " + " " + " ABSENT: " + " " + totalAbsentStudents + " " +
                                    " " + " TRIP: " + " " + tripAmount + " " + " " + " HOME: " + " " +
                                    homeboundAmount + " " + " " + " OSS: " + " " + OSSAmount + " " +
                                    " " + " LUNCH: " + " " + lunchAmount + " " + " " + " ISS: " + " " + ISSAmount + " " +
                                    " " + " Present At " + staticRunTime + ":  " + " " + totalPresentStudents + 
                                    "    Absence+OSS %: " + staticPercent + " Present %: " + staticPercent2;
                            }
                            else {
                                attendanceDataFooter = "Date Span: " + userDateStart + " -  " + userDateEnd + " " + " "
                                    + " " + " " + " " + " Total: " + " " + String.valueOf(atDetTableShow.getRowCount());
                            }
                            double titleFooter = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(attendanceDataFooter) / 2);
                            // In this branch the footer is drawn left aligned at 45, three rows
                            // below the last data row.
                            g2d.drawString(attendanceDataFooter, 45, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + 3))));
                            //legend
                            g2d.setFont(Font6);
                            fontMetrics = g2d.getFontMetrics();

                            if (legendCB.isSelected()) {
                                String foot = "LEGEND:  F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  E: Excused  |  N: (ND)Exten Cir/DR Ex  |  O: (OP)Other/Present Under School Control";
                                double titlefoot = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(foot) / 2);
                                // The legend goes one row below the footer, at j + 4.
                                g2d.drawString(foot, (int) titlefoot, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + 4))));
                            }
                            //announcements
                            g2d.setFont(Font8); //switch back to Font 8
                            fontMetrics = g2d.getFontMetrics();
                            String test = "";
                            if (announcementVector.size() >= 0) {
                                for (int i = 0; i < announcementVector.size(); i++) {
                                    test = "";
                                    test = announcementVector.elementAt(i).toString();
                                    if (test.length() > 0) {
                                        test.trim();
                                    }
                                    // The heading is drawn once, before the first announcement, at
                                    // j + 5. Announcement i then starts at j + i + 6.
                                    if (i == 0) {
                                        g2d.drawString("ANNOUNCMENT FOLLOWS:", 45, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + i + 5))));
                                    }
                                    // Each announcement is drawn in 12 point Courier. The font
                                    // stays set afterwards, so this comes after the 8 point
                                    // heading is drawn.
                                    g2d.setFont(new Font("Courier", Font.BOLD, 12));
                                    // wraps the announcement text to a width of 648
                                    parseParagraph(g2d, test, 45, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + i + 6))), 648);
                                } 
                            }
                        }
                    }
                }
            }
            else {
                // This layout has no days or phone column. The reason field at index 18 is the
                // last one read.
                for (int j = 0; j < printVec.size(); j++) {
                    Vector vec = new Vector();
                    vec = (Vector) printVec.elementAt(j);
                    String name = am.trimStringToTwenty(vec.elementAt(0).toString());
                    String sid = vec.elementAt(1).toString();
                    String grade = am.trimStringToTwo(vec.elementAt(2).toString());
                    String date = am.turnDateAround(am.trimStringToTen(vec.elementAt(3).toString()));
                    String oTime = am.trimStringToFiveForNumbers(vec.elementAt(4).toString());
                    String oCode = am.trimStringToFour(vec.elementAt(5).toString());
                    String iTime = am.trimStringToFiveForNumbers(vec.elementAt(6).toString());
                    String iCode = am.trimStringToFour(vec.elementAt(7).toString());
                    String drCode = am.trimStringToFour(vec.elementAt(8).toString());
                    String drPosted = am.turnDateAround(am.trimStringToTen(vec.elementAt(9).toString()));
                    String f = am.trimStringToTwo(vec.elementAt(10).toString());
                    String h = am.trimStringToTwo(vec.elementAt(11).toString());
                    String o = am.trimStringToTwo(vec.elementAt(12).toString());
                    String u = am.trimStringToTwo(vec.elementAt(13).toString());
                    String s = am.trimStringToTwo(vec.elementAt(14).toString());
                    String e = am.trimStringToTwo(vec.elementAt(15).toString());
                    String nd = am.trimStringToTwo(vec.elementAt(16).toString());
                    String op = am.trimStringToTwo(vec.elementAt(17).toString());
                    String reason = am.trimStringToTwenty(vec.elementAt(18).toString());
                    // Fixed x positions match the header without the days column: name at 45
                    // through reason at 600.
                    g2d.drawString(name, 45, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(sid, 180, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(grade, 218, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(date, 240, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(oTime, 295, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(oCode, 325, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(iTime, 350, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(iCode, 380, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(drCode, 405, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(drPosted, 430, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(f, 487, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(h, 501, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(o, 516, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(u, 530, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(s, 545, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(e, 559, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(nd, 574, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(op, 588, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(reason, 600, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    
                    if (j == (printVec.size() - 1)) {
                        if (printFooter) {
                            String attendanceDataFooter = "";
                            if (userDateStart.trim().equals(todaysDate) && userDateEnd.trim().equals(todaysDate)) {
                                // The footer labels the total as TOT STUDENTS. The choice between
                                // today, a single day and a span follows the same rules as the
                                // other layout.
                                attendanceDataFooter = "TOT STUDENTS:  " + totalActiveStudents + " " + " " + " ABSENT: " + " " + totalAbsentStudents + " " +
                                    " " + " TRIP: " + " " + tripAmount + " " + " " + " HOME: " + " " +
                                    homeboundAmount + " " + " " + " OSS: " + " " + OSSAmount + " " +
                                    " " + " LUNCH: " + " " + lunchAmount + " " + " " + " ISS: " + " " + ISSAmount + " " +
                                    " " + " Present At " + staticRunTime + ":  " + " " + totalPresentStudents + 
                                    "    Absence+OSS %: " + staticPercent + " Present %: " + staticPercent2;
                            }
                            else if (userDateStart.trim().equals(userDateEnd.trim())) {
                                attendanceDataFooter = "TOT STUDENTS:  " + totalActiveStudents + " " + " " + " ABSENT: " + " " + totalAbsentStudents + " " +
                                    " " + " TRIP: " + " " + tripAmount + " " + " " + " HOME: " + " " +
                                    homeboundAmount + " " + " " + " OSS: " + " " + OSSAmount + " " +
                                    " " + " LUNCH: " + " " + lunchAmount + " " + " " + " ISS: " + " " + ISSAmount + " " +
                                    " " + " Present At " + staticRunTime + ":  " + " " + totalPresentStudents + 
                                    "    Absence+OSS %: " + staticPercent + " Present %: " + staticPercent2;
                            }
                            else {
                                attendanceDataFooter = "Date Span: " + userDateStart + " -  " + userDateEnd + " " + " "
                                    + " " + " " + " " + " Total: " + " " + String.valueOf(atDetTableShow.getRowCount());
                            }
                            double titleFooter = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(attendanceDataFooter) / 2);
                            // Unlike the other layout, this footer is centred using its measured
                            // width in the 8 point font.
                            g2d.drawString(attendanceDataFooter, (int) titleFooter, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + 3))));

                            //legend
                            g2d.setFont(Font6);
                            fontMetrics = g2d.getFontMetrics();

                            if (legendCB.isSelected()) {
                                String foot = "LEGEND:  F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  E: Excused  |  N: (ND)Exten Cir/DR Ex  |  O: (OP)Other/Present Under School Control";
                                double titlefoot = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(foot) / 2);
                                g2d.drawString(foot, (int) titlefoot, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + 4))));
                            }
                            //announcements
                            g2d.setFont(Font8); //switch back to Font 8
                            fontMetrics = g2d.getFontMetrics();
                            String test = "";
                            if (announcementVector.size() >= 0) {

                                for (int i = 0; i < announcementVector.size(); i++) {

                                    test = "";
                                    test = announcementVector.elementAt(i).toString();
                                    if (test.length() > 0) {
                                        test.trim();
                                    }
                                    if (i == 0) {
                                        g2d.drawString("ANNOUNCMENT FOLLOWS:", 45, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + i + 5))));
                                    }
                                    // Announcements are drawn unwrapped, one line each, ten units
                                    // apart and starting six rows below the last data row.
                                    g2d.drawString(test, 45, (int) pageFormat.getImageableWidth()
                                        - (710 - (10 * (j + i + 6))));

                                }
                            }
                        }
                    }
                }
            }
            // Reached only for page 0, after the header, rows and any footer have been drawn.
            return PAGE_EXISTS;
        }
    }
}
