package pams.atnd;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.event.FocusListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;

public class atDailyTimeAbsRpt implements FocusListener {

    // Information for database usage.
    private static Master master = null;
    // Information for the dates and grades.
    // Textfields for user input.
    private static JTextField jtfDatea;
    private static JTextField jtfDateb;
    private static JTextField jtfGradea;
    private static JTextField jtfGradeb;
    private static JTextField jtfTimea;
    // Information concerning the start and end of the school year(s).
    private static String schoolStart = "";
    private static String schoolEnd = "";
    // Information for the queries to get data.
    private static String reportQuery;
    private static String printText;
    private static String setupPopupMessage;
    private static String subHeader;
    private static String attendanceDataFooter;
    private static String studentTotalQuery;
    private static String totalAbsentQuery;
    // Information for school Start and end times.
    private static String userYear = "";
    private static String userStartTime = "";
    private static String userEndTime = "";
    private static String userSchool;
    private static String userDistrict;
    // Information for the report Footer.
    private static String footer;
    private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;
    private JComboBox jComboYear;
    private DataLink dlink;

    /**
     * Description for compareTime()
     *
     * compares the stored start time of the school calendar with the given
     * time and returns true if they match and no incoming time was entered
     *
     * return Type: boolean
     *
     * Parameters: String district, String sch, String otime, String itime
     * [otime (old time) is compared to the stored start time of the school
     * calendar, itime (incoming time) must be empty for a match]
     *
     */
    private boolean compareTime(String district, String sch, String otime, String itime) {

        boolean timematch = false;
        String start; //current school start time
        String sql = "select cldaybeginstime,cldayendstime from calendar where clschool = ? and clyear = ? "
                + "and cldistrict = ? and cltype='10'";
        try {
            //get result set
            PreparedStatement clps = master.getConnection().prepareStatement(sql,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            clps.setString(1, sch);
            // The year comes from the combo box, not from the userYear field.
            clps.setString(2, jComboYear.getSelectedItem().toString());
            clps.setString(3, district);
            ResultSet clrs = clps.executeQuery();

            // When no calendar row of type 10 exists for the school, year and district, the method
            // returns false. It also returns false when the query throws, because the exception is
            // only printed.
            if (clrs.first()) {

                start = clrs.getString("cldaybeginstime");
                System.out.println("start = " + start);
                System.out.println("time  = " + otime);

                //check for null for time comparison
                if (start == null) {
                    start = "";
                }
                start = start.trim();
                //check start
                if (start.equals(otime)) {
                    timematch = true;
                }

                //if the stored time matches, an entered incoming time cancels the match
                if (timematch) {
                    if (itime.trim().equals("")) {
                        timematch = true;
                    } else {
                        timematch = false;
                    }
                }
            }//END result set IF
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("timematch = " + timematch);
        return timematch;
    }

    /**
     * Description for checkSetupBox
     *
     * Does several checks based on the incoming information and the school
     * calendar. Returns true if all checks are passed, otherwise stores the
     * failed checks in the setup popup message.
     *
     * return Type: boolean
     *
     * Parameters: not needed
     *
     */
    private boolean checkSetupBox() {

        // Create variables needed for various checks.
        boolean inSchoolYear1 = false;
        boolean inSchoolYear2 = false;
        boolean isMilTime = false;
        boolean passedCheck = false;
        String year = jComboYear.getSelectedItem().toString();
        String datea = jtfDatea.getText();
        String dateb = jtfDateb.getText();
        String gradea = jtfGradea.getText();
        String gradeb = jtfGradeb.getText();
        String tempa = jtfTimea.getText();
        String timea = "";
        String timeb = "";
        String incorrect = "";
        // These defaults are the limits themselves, so an unparsable grade only adds its own
        // "Grade From" or "Grade To" entry. It does not also trigger the range messages further
        // down.
        int grdA = -1;
        int grdB = 99;
        int timeA = 0;
        int timeB = 0;
        //strip any colons from the time field
        if (tempa.contains(":")) {
            // Both "HH:MM" and "HHMM" are accepted. For example, "07:45" becomes "0745", so the
            // later check can treat the time as four digits.
            timea = tempa.replace(":", "");
        } else {
            timea = tempa;
        }

        // Check if two dates entered are a part of the currently selected
        // school year.
        try {
            inSchoolYear1 = isInSchoolYear(datea, year);
        } catch (Exception ex) {
            // Each failed check appends its label, separated by a comma and a space. For example,
            // two failures produce "Date From, Grade To".
            incorrect = incorrect.equals("") ? "Date From" : incorrect + ", Date From";
        }
        try {
            inSchoolYear2 = isInSchoolYear(dateb, year);
        } catch (Exception ex) {
            incorrect = incorrect.equals("") ? "Date To" : incorrect + ", Date To";
        }
        // Check if "Grade From" box has a valid/correct value.
        try {
            grdA = Integer.parseInt(gradea);
        } catch (Exception ex) {
            incorrect = incorrect.equals("") ? "Grade From" : incorrect + ", Grade From";
        }
        // Check if "Grade To" box has a valid/correct value.
        try {
            grdB = Integer.parseInt(gradeb);
        } catch (Exception ex) {
            incorrect = incorrect.equals("") ? "Grade To" : incorrect + ", Grade To";
        }

        // Check that time a in military time format.
        try {
            isMilTime = isMilitaryTime(timea);
        } catch (Exception ex) {
            incorrect = incorrect.equals("") ? "Time From (HHMM)" : incorrect + ", Time From (HHMM)";
        }

        // Checks if dates are in the school calendar, in order properly, grade values are correct, and time values in the proper range.
        if (inSchoolYear1 && inSchoolYear2) {
            if (!checkDateOrder(datea, dateb)) {
                incorrect = incorrect.equals("") ? "Date Order" : incorrect + ", Date Order";
            }
        } else {
            // This message also appears when a date failed to parse, because the flag for that
            // date stays false. One bad date therefore adds two entries to the message.
            incorrect = incorrect.equals("") ? "Date not in School Year" : incorrect + ", Date not in School Year";
        }
        if (grdA < -1) {
            incorrect = incorrect.equals("") ? "\"Grade From\" is less than -1" : incorrect + ", \"Grade From\" is less than -1";
        }
        if (grdB > 99) {
            incorrect = incorrect.equals("") ? "\"Grade To\" is Greater than 99" : incorrect + ", \"Grade To\" is Greater than 99";
        }
        //check the time field -- this method also returns false for an empty field
        if (!isMilTime) {
            incorrect = incorrect.equals("") ? "Time From (HHMM)" : incorrect + ", Time From (HHMM)";
        }

        // Now if the above checks were passed, set a flag to start the report.
        if (incorrect.equals("")) {
            passedCheck = true;
        } else {
            setupPopupMessage = incorrect;
        }
        return passedCheck;
    }

    // Check that a string has a Military Time format.
    private boolean isMilitaryTime(String time) {
        boolean isCorrect = false;
        int hr = 0;
        int min = 0;
        // Only four characters form a time, so an empty field or "930" fails here without an
        // exception.
        if (time.length() == 4) {
            try {
                String temp1 = "";
                // With a leading zero, only the second digit is parsed as the hour. For example,
                // "0930" gives hour 9 and minute 30.
                if (time.startsWith("0")) {
                    temp1 = time.substring(1, 2);
                } else {
                    temp1 = time.substring(0, 2);
                }
                String temp2 = time.substring(2, 4);
                hr = Integer.parseInt(temp1);
                min = Integer.parseInt(temp2);
            } catch (Exception ex) {
                System.out.println("<Military Time Was Incorrect>");
                return false;
            }
            // Only values in the proper range are a valid time.
            if ((hr <= 23) && (min <= 59)) {
                isCorrect = true;
            }
        } else {
            isCorrect = false;
        }

        return isCorrect;
    }

    //take in a date and a school year to see if it is valid.
    //if it is valid then return true
    private boolean isInSchoolYear(String date, String year) {
        String dist = districtCombo.getSelectedItem().toString();
        String school = schoolCombo.getSelectedItem().toString();
        SchoolCalendar cal = new SchoolCalendar(master.getConnection(), dist, school, year);
        SimpleDateFormat newD = new SimpleDateFormat("yyyy-MM-dd");
        Date tempDate = null;
        boolean calCheck = false;

        Date start = cal.getSchoolStartDate();
        Date end = cal.getSchoolEndDate();
        //store the start and end date values.
        setSchoolStart(start);
        setSchoolEnd(end);
        try {
            String tempYear = date.substring(6);
            String tempDay = date.substring(3, 5);
            String tempMon = date.substring(0, 2);
            String temp = tempYear + "-" + tempMon + "-" + tempDay;
            tempDate = newD.parse(temp);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // Both bounds are inclusive, so the first and the last day of the school year count as
        // inside it. The date is taken from fixed positions in MM/dd/yyyy. If the parse fails,
        // tempDate stays null and this line throws, so checkSetupBox reports the field as
        // incorrect.
        if ((tempDate.after(start) || tempDate.equals(start)) && (tempDate.before(end) || tempDate.equals(end))) {
            calCheck = true;
        }

        return calCheck;
    }

    private void setSchoolStart(Date start) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        schoolStart = sdf.format(start);
    }

    private void setSchoolEnd(Date end) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        schoolEnd = sdf.format(end);
    }

    private String getSchoolStart() {
        String start = schoolStart;
        return start;
    }

    private String getSchoolEnd() {
        String end = schoolEnd;
        return end;
    }

    // Check if two dates are in the correct order. Earlier date to later date.
    private boolean checkDateOrder(String start, String end) {
        Date tempDate1 = null;
        Date tempDate2 = null;
        boolean isInOrder = false;
        SimpleDateFormat newD = new SimpleDateFormat("yyyy-MM-dd");

        //an empty date is never in order
        if (start.equals("") || end.equals("")) {
            return false;
        }

        try {
            String tempYear = start.substring(6);
            String tempDay = start.substring(3, 5);
            String tempMon = start.substring(0, 2);
            String temp = tempYear + "-" + tempMon + "-" + tempDay;
            tempDate1 = newD.parse(temp);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        try {
            String tempYear = end.substring(6);
            String tempDay = end.substring(3, 5);
            String tempMon = end.substring(0, 2);
            String temp = tempYear + "-" + tempMon + "-" + tempDay;
            tempDate2 = newD.parse(temp);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // Equal dates count as in order, so a single-day range is accepted.
        if (tempDate1.before(tempDate2) || tempDate1.equals(tempDate2)) {
            isInOrder = true;
        }
        return isInOrder;
    }

    // Get the user's school's start and end times from the school calendar in
    // military time format.
    private void setTimes() {
        String start = "";
        System.out.println("dist = " + userDistrict + " school = " + userSchool + " year = " + userYear);
        SchoolCalendar cal = new SchoolCalendar(master.getConnection(), userDistrict, userSchool, userYear);

        // Colons are removed so these times have the same HHMM form that checkSetupBox checks for.
        // For example, "08:00" becomes "0800".
        userStartTime = cal.getSchoolStartTime().replace(":", "");
        userEndTime = cal.getSchoolEndTime().replace(":", "");
        System.out.println("Start Time = " + cal.getSchoolStartTime());
        System.out.println("End Time = " + cal.getSchoolEndTime());
    }
}
