package pams.transcript;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.miscButton;
import pams.misc.miscHelpBox;

public class trCumeGPACalc extends JFrame implements MouseListener {

	/** COMPUTES THE CUMULATIVE GRADE POINT AVERAGE FOR A GIVEN STUDENT. **/

    private int grade;
    //container for the current sidno
    private String sidno;
    //current set of points
    private String currentCalcType;

    //vector of transcript records
    private Vector courseVector;
    //vector for top scCourseRecord's
    protected Vector matchedVector;

    //check for if student is to be processed
    private boolean keepProcessing;
    //true when a single student is processed
    protected boolean doOneStudent;
    //arrays of calculation types
    private String[] alpCalcArray;
    private String[] numCalcArray;
    private String[] isPostAlphaAry;
    boolean loadGradesOverride;
    private Master master;
    //district, school, year and full school label
    private String district, school, year, schoolStr;
    //post-alpha flag for the student's grade
    private boolean isPostAlpha;
    //buttons for process, rank, cancel and help operations
    private miscButton processLabel, rankLabel, cancelLabel, helpLabel;
    //combos for district, school and year
    private JComboBox districtCombo, schoolCombo, yearCombo;
    //include current grades
    JCheckBox curGradeCheckBox;
    //grade selection for the rank report
    private JComboBox gradeCombo;
    private JCheckBox chkUseFinalOnly;


    //message box for help system
    private miscHelpBox helpBox;
    private Thread t;
    //percentage codes
    private String perCode1;
    private String perCode2;
    private String perCode3;
    private String perCode4;
    //percent factor
    private float per1;
    private float per2;
    //honors code of the current course
    private String swsHonorsCode;
    //total number of school semesters for this student
    private float swsTotalSem;
    private boolean useFinalOnly;
    private DataLink dlink;
    private PreparedStatement gpaInfo;

    class CalcThread implements Runnable {
        public void run() {
            calcGPA();
        }
    }

    public void mouseReleased(MouseEvent me) {
        Object obj = me.getSource();
        String schoolnum, districtnum;
        StringTokenizer st;
        try {
            this.school = schoolCombo.getSelectedItem().toString();
        } catch (Exception e) {
            this.school = "";
        }
        if (obj.equals(processLabel)) {

            // useFinalOnly is only ever set to true here. Once set, unticking the box later does
            // not clear it.
            if (chkUseFinalOnly.isSelected()) {
                useFinalOnly = true;
            }

            saveSetup();
            schoolnum = "";
            // The first word of the combo text is taken as the school number. The full label is
            // kept in schoolStr for reports.
            st = new StringTokenizer(this.schoolCombo.getSelectedItem().toString());
            try {
                schoolnum = st.nextToken();
            } catch (Exception e) {
                schoolnum = "";
            }
            this.school = schoolnum;
            this.schoolStr = this.schoolCombo.getSelectedItem().toString();
            //check district value
            districtnum = "";
            st = new StringTokenizer(this.districtCombo.getSelectedItem().toString());
            try {
                districtnum = st.nextToken();
            } catch (Exception e) {
                districtnum = "";
            }
            this.district = districtnum;
            this.year = yearCombo.getSelectedItem().toString();

            // The calculation runs on its own thread so the window stays responsive. The Cancel
            // button clears keepProcessing to stop it.
            keepProcessing = true;
            Thread t = new Thread(new CalcThread());
            t.start();

        } else if (obj.equals(rankLabel)) {
            keepProcessing = true;

            schoolnum = "";
            st = new StringTokenizer(this.schoolCombo.getSelectedItem().toString());
            try {
                schoolnum = st.nextToken();
            } catch (Exception e) {
                schoolnum = "";
            }
            this.school = schoolnum;
            this.schoolStr = this.schoolCombo.getSelectedItem().toString();
            //check district value
            districtnum = "";
            st = new StringTokenizer(this.districtCombo.getSelectedItem().toString());
            try {
                districtnum = st.nextToken();
            } catch (Exception e) {
                districtnum = "";
            }
            this.district = districtnum;
            this.year = yearCombo.getSelectedItem().toString();
            String sGd = this.gradeCombo.getSelectedItem().toString();
            // The selected grade is parsed for use in the year range. The rank report itself
            // receives the raw grade text.
            this.grade = parseInt(sGd);

            trRankReport t = new trRankReport(master, district, schoolStr, sGd);
            t.show();

        } else if (obj.equals(cancelLabel)) {
            keepProcessing = false;
            dispose();
        } else if (obj.equals(helpLabel)) {
            // The help box is built on first use and shown again afterwards. It is never shown
            // when a single student is being processed.
            if ((this.helpBox == null) && (!doOneStudent)) {
                this.helpBox = new miscHelpBox(this, "Cumulative GPA Calculation", "[helptrCumeGPACalc]", "trCumeGPACalcHelp.txt", true);
            } else if (!doOneStudent) {
                this.helpBox.show();
            }
        }
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    public void mouseClicked(MouseEvent me) {
    }

    private void setCalcPostType(String sidno) {
        ResultSet rs = null;
        int grade = 0;

        String sql = "select stgrade from stu0001 where stsidno=?";
        try {
            PreparedStatement ps = dlink.prepareStatement(sql, false);
            ps.setString(1, sidno);
            rs = ps.executeQuery();
            if (rs.first() == true) {
                grade = rs.getInt("stgrade");
                rs.close();
            }
        } catch (SQLException e) {
            System.out.println("SQL error:3 " + sql + "\n" + e);
            e.printStackTrace();
        }

        grade = grade == -1 ? 13 : grade;
        // A grade of -1 is mapped to index 13 before the lookup. The three calc arrays must have
        // at least 14 entries. Any other grade outside that range throws here.
        isPostAlpha = isPostAlphaAry[grade].equals("N") ? false : true;

        // The alpha calc type is used first; the numeric type is used only when the alpha entry is
        // empty.
        currentCalcType = alpCalcArray[grade];
        if (currentCalcType.length() == 0) {
            currentCalcType = numCalcArray[grade];
        }
    }

    public void check_ifAddOn(String schoolNumber, String schoolYear, String grade) {
        ResultSet rs = null;
        perCode1 = "";
        perCode2 = "";
        perCode3 = "";
        perCode4 = "";

        String sql = "select distinct swtbpercode, swtbpercent from switches where swrectype ='11'";
        sql += " and swyear =?" +
                " and swschool =?" +
                " and swdistrict = ? ";
        // The grade is passed as a string and cast to numeric in SQL, so a non-numeric grade makes
        // the query fail. The error is caught, and the percent codes are left empty.
        sql += " and to_number(swtbpercentgdfrom,'00') <=cast(? as numeric)" +
               " and to_number(swtbpercentgdthru,'00') >=cast(? as numeric)";

        try {
            debug(sql, 6);
            gpaInfo = dlink.prepareStatement(sql, false);
            gpaInfo.setString(1, schoolYear);
            gpaInfo.setString(2, schoolNumber);
            gpaInfo.setString(3, district);
            gpaInfo.setString(4, grade);
            gpaInfo.setString(5, grade);
            rs = gpaInfo.executeQuery();

            // At most four percent rows are read, in the order the database returns them. Only
            // rows 1 and 2 keep their own percent; rows 3 and 4 overwrite per2.
            for (int l = 1; (rs.next() && l < 5); l++) {
                if (l == 1) {
                    perCode1 = String.valueOf(rs.getString("swtbpercode"));
                    per1 = rs.getFloat("swtbpercent");
                }
                if (l == 2) {
                    perCode2 = String.valueOf(rs.getString("swtbpercode"));
                    per2 = rs.getFloat("swtbpercent");
                }
                if (l == 3) {
                    perCode3 = String.valueOf(rs.getString("swtbpercode"));
                    per2 = rs.getFloat("swtbpercent");
                }
                if (l == 4) {
                    perCode4 = String.valueOf(rs.getString("swtbpercode"));
                    per2 = rs.getFloat("swtbpercent");
                }
            }

            rs.close();
        } catch (java.sql.SQLException sqle) {
            System.out.println("check_ifAddOn " + sqle);
            sqle.printStackTrace();
        }
    }

    private float calc_point_increase(String schoolNumber, String schoolYear, float totgp) {
        float pt1From = (float) 00.0;
        float pt1To = (float) 00.0;
        float pt1Score = (float) 00.0;
        float pt2From = (float) 00.0;
        float pt2To = (float) 00.0;
        float pt2Score = (float) 00.0;
        float pt3From = (float) 00.0;
        float pt3To = (float) 00.0;
        float pt3Score = (float) 00.0;
        float pt4From = (float) 00.0;
        float pt4To = (float) 00.0;
        float pt4Score = (float) 00.0;

        String sql = "select swtbaddptfrom,swtbaddptthru,swtbaddpt from switches where swrectype ='12'" +
                     " and swyear =?" +
                     " and swschool =?" +
                     " and swdistrict = ? ";
        // The grade window is always tested against 12, not against the student's grade.
        sql += " and to_number(swtbaddgdfrom,'00') <='12'" +
                     " and to_number(swtbaddgdthru,'00') >='12'";

        try {
            debug(sql, 6);
            gpaInfo = dlink.prepareStatement(sql, false);
            gpaInfo.setString(1, schoolYear);
            gpaInfo.setString(2, schoolNumber);
            gpaInfo.setString(3, district);
            ResultSet rs = gpaInfo.executeQuery();
            int l = 1;

            if (rs.first()) {
                rs.beforeFirst();

                while (rs.next()&& l < 5) {
                    if (l == 1) {
                        String value = String.valueOf(rs.getString("swtbaddptfrom")).trim();
                        // String.valueOf turns a SQL NULL into the text "null", and that text is
                        // mapped to 0 here. A non-numeric value still throws
                        // NumberFormatException, and the SQLException handler does not catch it.
                        if (value.equals("null")) {
                            value = "0";
                        }

                        String value2 = String.valueOf(rs.getString("swtbaddptthru")).trim();
                        if (value2.equals("null")) {
                            value2 = "0";
                        }

                        String value3 = String.valueOf(rs.getString("swtbaddpt")).trim();
                        if (value3.equals("null")) {
                            value3 = "0";
                        }

                        pt1From = Float.parseFloat(value);
                        pt1To = Float.parseFloat(value2);
                        pt1Score = Float.parseFloat(value3);
                    }
                    if (l == 2) {
                        String value = String.valueOf(rs.getString("swtbaddptfrom")).trim();
                        if (value.equals("null")) {
                            value = "0";
                        }

                        String value2 = String.valueOf(rs.getString("swtbaddptthru")).trim();
                        if (value2.equals("null")) {
                            value2 = "0";
                        }

                        String value3 = String.valueOf(rs.getString("swtbaddpt")).trim();
                        if (value3.equals("null")) {
                            value3 = "0";
                        }

                        pt2From = Float.parseFloat(value);
                        pt2To = Float.parseFloat(value2);
                        pt2Score = Float.parseFloat(value3);
                    }
                    if (l == 3) {
                        String value = String.valueOf(rs.getString("swtbaddptfrom")).trim();
                        if (value.equals("null")) {
                            value = "0";
                        }

                        String value2 = String.valueOf(rs.getString("swtbaddptthru")).trim();
                        if (value2.equals("null")) {
                            value2 = "0";
                        }

                        String value3 = String.valueOf(rs.getString("swtbaddpt")).trim();
                        if (value3.equals("null")) {
                            value3 = "0";
                        }

                        pt3From = Float.parseFloat(value);
                        pt3To = Float.parseFloat(value2);
                        pt3Score = Float.parseFloat(value3);
                    }
                    if (l == 4) {
                        String value = String.valueOf(rs.getString("swtbaddptfrom")).trim();
                        if (value.equals("null")) {
                            value = "0";
                        }

                        String value2 = String.valueOf(rs.getString("swtbaddptthru")).trim();
                        if (value2.equals("null")) {
                            value2 = "0";
                        }

                        String value3 = String.valueOf(rs.getString("swtbaddpt")).trim();
                        if (value3.equals("null")) {
                            value3 = "0";
                        }

                        pt4From = Float.parseFloat(value);
                        pt4To = Float.parseFloat(value2);
                        pt4Score = Float.parseFloat(value3);
                    }
                }
            }
        } catch (java.sql.SQLException sqle) {
            System.out.println("error at pams.transcript.trCumeGPACalc.calc-point_increase()");
            sqle.printStackTrace();
        }

        // The bands are tested in row order and only the first matching band adds points. Bands
        // not loaded stay 0..0, so a totgp of exactly 0 matches band 1 and adds nothing.
        if (totgp >= pt1From && totgp <= pt1To) {
            totgp += pt1Score;
        } else if (totgp >= pt2From && totgp <= pt2To) {
            totgp += pt2Score;
        } else if (totgp >= pt3From && totgp <= pt3To) {
            totgp += pt3Score;
        } else if (totgp >= pt4From && totgp <= pt4To) {
            totgp += pt4Score;
        }

        return totgp;
    }


    public void check_ifCourseHonors(scCourseRecord container) {
        swsHonorsCode = "";
        swsHonorsCode = container.getComments();
        // An empty comment is turned into "?", so a blank honors code is never passed on.
        if (swsHonorsCode.equals("")) {
            swsHonorsCode = "?";
        }
    }

    public void getTotalNumSem(String SIDNO, String school) {

        swsTotalSem = 0;
        ResultSet rs = null;
        String sql = "";

        sql = "select distinct trschyear, trrectype, trrecperiod from transcpt where";
        sql += " trsidno =? and trdistrict = ?" +
                " and trrectype <>'F' and trschyear is not null";
        sql +=" and length(btrim(trschyear)) > 2";

        try {
            debug(sql, 6);
            gpaInfo = dlink.prepareStatement(sql, false);
            gpaInfo.setString(1, SIDNO);
            gpaInfo.setString(2, district);
            rs = gpaInfo.executeQuery();

            // Each distinct year, record type and period counts as one semester. Final ('F') rows
            // and years of two characters or less are left out.
            if (rs.last()) {
                swsTotalSem = rs.getRow();
                rs.close();
            }
        } catch (java.sql.SQLException sqle) {
            System.out.println("getTotalNumSem " + sqle);
            sqle.printStackTrace();
        }

        // Current-year grades are counted only when the checkbox is ticked or loadGradesOverride
        // is set.
        if(curGradeCheckBox.isSelected() || this.loadGradesOverride){
            sql = "select distinct grschyear, grrectype, grgpny from grades where";
            sql += " grsidno =? and grrectype ='S' and grschyear =? and grdistrict = ? ";

            debug(sql, 6);

            try {
                gpaInfo = dlink.prepareStatement(sql, false);
                gpaInfo.setString(1, SIDNO);
                gpaInfo.setString(2, this.year);
                gpaInfo.setString(3, district);
                rs = gpaInfo.executeQuery();

                if (rs.last()) {
                    // For schools other than 010, 0 and 008, each current semester grade row
                    // counts as half a semester. For example, 4 rows add 2.0; at those three
                    // schools, each row counts as a full semester.
                    if (!school.equals("010") &&
                        !school.equals("0") &&
                        !school.equals("008")) {
                        swsTotalSem = ((Float.parseFloat(String.valueOf(rs.getRow()))) / 2) + swsTotalSem;
                    } else {
                        swsTotalSem = (Float.parseFloat(String.valueOf(rs.getRow()))) + swsTotalSem;
                    }
                    rs.close();
                }
            } catch (java.sql.SQLException sqle) {
                System.out.println("getTotalNumSem " + sqle);
                sqle.printStackTrace();
            }
        }
    }

    public String getEntryYear(String sidno) {
        String sql;
        // For school 700, the entry year is looked up across the whole district rather than within
        // one school.
        boolean bySchool = !school.equals("700");
        sql = "select stentryyear from stu0001 where stdistrict=? ";
        if (bySchool) {
            sql += " and stschool=? ";
        }
        sql += " and stentryyear is not null and stsidno =?";
        String entryYear = "";
        ResultSet rs = null;
        try {
            gpaInfo = dlink.prepareStatement(sql, false);
            int idx = 1;
            gpaInfo.setString(idx++, this.district);
            if (bySchool) {
                gpaInfo.setString(idx++, school);
            }
            gpaInfo.setString(idx, sidno);
            rs = gpaInfo.executeQuery();
            if (rs.first()) {
                rs.beforeFirst();
                rs.first();
                try {
                    entryYear = rs.getString("stentryyear").trim();
                } catch (NullPointerException e) {
                    entryYear = "----";
                }
            } else {
                entryYear = "----";
            }
            rs.close();
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
            e.printStackTrace();
        }
        try {
            // Any blank entry year becomes "----", which getHighSchoolYears treats as unknown.
            if (entryYear.length() == 0) {
                entryYear = "----";
            }
        } catch (NullPointerException e) {
            entryYear = "----";
        }

        return entryYear;
    }

    // This method returns an array of years based on grade level and entry year
    public String[] getHighSchoolYears(String sidno) {
        String[] arrayYears = {null, null, null, null, null, null, null};
        // entered is "----" when no entry year is found. Otherwise its characters 2..3 are
        // compared with the two-digit start year of each school year.
        String entered = getEntryYear(sidno);
        String front = "00";
        String back = "00";
        int frontInt = 0;
        int backInt = 0;
        int gradeInt = 1;
        try {
            gradeInt = Integer.parseInt(String.valueOf(this.grade));
            // Grades 9..12 map to 1..4 years of history, e.g. grade 11 gives 3. Any grade below 9
            // gives 1.
            gradeInt = gradeInt >= 9 ? gradeInt - 8 : 1;
            frontInt = Integer.parseInt(year.substring(0, 2));
            // Two-digit years wrap at the century, e.g. year "9900" gives front 99 and back 00,
            // and stepping back from 00 gives 99.
            backInt = frontInt == 99 ? 0 : frontInt + 1;
        } catch (NumberFormatException nfe) {
            System.out.println("getHighSchoolYears:" + nfe);
            gradeInt = 1;
        }
        if (!entered.equalsIgnoreCase("----")) {
            String eYear = entered.substring(2, 4);
            int i;
            // Walks backwards from the current year, at most six years, and stops right after the
            // year whose start matches the entry year. With entry "2021" and year "2324", the loop
            // fills "2324", "2223" and "2122", then returns.
            for (i = 0; i < 6; i++) {
                front = frontInt < 10 ? "0" + frontInt : "" + frontInt;
                back = backInt < 10 ? "0" + backInt : "" + backInt;
                arrayYears[i] = front + back;

                frontInt = frontInt == 0 ? 99 : frontInt - 1;
                backInt = backInt == 0 ? 99 : backInt - 1;
                if (front.equals(eYear)){
                  return arrayYears;
                }
            }
        } else {
            // Without an entry year, gradeInt years are listed, from 1 to 4, so at most four slots
            // are filled.
            for (int i = 0; i < gradeInt; i++) {
                front = frontInt < 10 ? "0" + frontInt : "" + frontInt;
                back = backInt < 10 ? "0" + backInt : "" + backInt;
                arrayYears[i] = front + back;

                frontInt = frontInt == 0 ? 99 : frontInt - 1;
                backInt = backInt == 0 ? 99 : backInt - 1;
            }
        }
        return arrayYears;
    }


    private int loadTranscriptRecords() {

        if (sidno.equals("")) {
            return 0;
        }

        ResultSet rs = null;
        String[] yearRange = getHighSchoolYears(sidno);
        String sql = "";

        sql = "select * from transcpt where trsidno = ? and trdistrict = ? ";
        sql += "AND (trschyear = ?" +
               " OR trschyear = ?";
        sql += " OR trschyear = ?" +
               " OR trschyear = ?";
        sql += " OR trschyear = ?" +
               " OR trschyear = ?";
        sql += " OR trschyear = ?)";
        // bypass yeat range for history
        sql += " or trdistrict = ? and trsidno =? and (trgrade is null or to_number(trgrade,'00')";
        sql += " >='09' and to_number(trgrade,'00') <='12')";

        sql += " or (trdistrict = ? and trsidno =? and ((trcomm like '%F%' or trcomm like '%P%') or trcorlocal = ";
        sql += "(select distinct cocorlocal from courses where trcorlocal = cocorlocal and trdistrict = ? AND (trcomm !~ 'O' or trcomm = '' or trcomm is null) ";
        sql += "and ((trgrade is null or trgrade='' or to_number(trgrade,'99') = cogdfrom) OR cogdfrom >= 8) and (cocomm like '%F%' or cocomm like '%P%'))))";

        sql += " order by trcorlocal,trrecdate, trschyear,trrectype desc, trrecperiod,recnum asc";

        courseVector.clear();
        matchedVector.clear();

        Date davalue;
        String mark;
        String value;
        double dvalue;
        boolean doAddRecord = true;
        int j;
        Object[] recObject = null;
        int count = 0;
        try {
            debug(sql, 6);
            gpaInfo = dlink.prepareStatement(sql, false);
            int idx = 1;
            gpaInfo.setString(idx++, sidno);
            gpaInfo.setString(idx++, this.district);
            // getHighSchoolYears always returns seven slots; unused slots are null and become the
            // string "null" through String.valueOf. So an unused slot matches no real school year.
            for (int y = 0; y < 7; y++) {
                gpaInfo.setString(idx++, String.valueOf(yearRange[y]));
            }
            // Only seven year values are ever bound, from yearRange[0..6], although the clause
            // written above holds seven trschyear placeholders. The next four binds fill, in
            // order, the history branch (district, sidno) and the F/P branch (district, sidno,
            // then the subquery district). Adding or moving a "?" in the SQL shifts every index
            // after it.
            gpaInfo.setString(idx++, this.district);
            gpaInfo.setString(idx++, sidno);
            gpaInfo.setString(idx++, this.district);
            gpaInfo.setString(idx++, sidno);
            gpaInfo.setString(idx, this.district);
            rs = gpaInfo.executeQuery();
            count = 0;
            // The cursor is moved to the end just to count rows, then rewound with first(). An
            // empty result returns 0 before the do/while, which would otherwise read a row that is
            // not there.
            if (rs.last()) {
                count = rs.getRow();
            } else return count;

            if (count == 0) {
                return 0;
            }
            rs.first();

            do {
                // create a new record attempt
                recObject = new Object[65];
                for (j = 0; j < 63; j++) {
                    String columnName = getColumnName("tr", j + 1);

                    switch (j) {
                        case 5: //trrecdate
                            davalue = new Date();
                            davalue = rs.getDate(columnName);
                            recObject[j] = (davalue == null) ? new Date() : davalue;
                            break;
                        case 30: //tralpgrade
                            doAddRecord = true;
                            mark = "";
                            try {
                                recObject[j] = rs.getString(columnName).toUpperCase();
                            } catch (NullPointerException e) {
                                mark = "";
                            }
                            break;
                        case 27:
                            dvalue = 0.00;
                            try {
                                dvalue = rs.getDouble(columnName);
                            } catch (NullPointerException e) {
                                dvalue = 0.00;
                            }
                            // Values of 5 or less are stored as an empty string, not a number, so
                            // code reading this slot must handle both String and Integer.
                            if (dvalue <= 5) {
                                recObject[j] = "";
                            } else {
                                recObject[j] = new Integer((int) dvalue);
                            }
                            break;
                        case 29: //cotitle
                        case 28: //trtitle
                            try {
                                recObject[j] = rs.getString(columnName) != null ? rs.getString(columnName).trim() : "";
                            } catch (NullPointerException e) {
                                recObject[j] = "";
                            }
                            break;
                        case 34:
                            value = "";
                            try {
                                value = rs.getString(columnName);
                            } catch (NullPointerException e) {
                                value = "";
                            }
                            if (value != null) {

                                // Only a trimmed "R" counts as true; null, blank or any other code
                                // gives false.
                                if (value.trim().equals("R")) {
                                    recObject[j] = new Boolean(true);
                                } else {
                                    recObject[j] = new Boolean(false);
                                }
                            } else {
                                recObject[j] = new Boolean(false);
                            }
                            break;
                        case 41:
                            recObject[j] = "";
                            break;
                        default:
                            try {
                                recObject[j] = rs.getObject(columnName);
                            } catch (NullPointerException e) {
                                recObject[j] = "";
                            }
                            break;
                    }
                    if (recObject[j] == null) {
                        recObject[j] = "";
                    }
                    try {
                        // Every String field is trimmed. Dates, numbers and Booleans fail the cast
                        // and are kept as they are, which is why the ClassCastException is
                        // ignored.
                        recObject[j] = ((String) recObject[j]).trim();
                    } catch (ClassCastException e) {
                    }
                } //add on fields
                recObject[62] = "N";
                recObject[63] = "0";

                try {
                    // Keeps characters 2..3 of the school year, e.g. "20232024" becomes "23". A
                    // value shorter than four characters is left untouched and only logged.
                    recObject[26] = (((String) recObject[26]).substring(2, 4));
                } catch (Exception e) {
                    System.out.println(recObject[1].toString() + recObject[2].toString() + " " + recObject[7].toString() + ", " + recObject[8].toString() + " #" + recObject[6].toString() + " " + recObject[3].toString() + recObject[4].toString() + " " + recObject[22].toString() + " invalid year: " + recObject[26].toString());
                }

                if (doAddRecord) {
                    courseVector.addElement(recObject);
                }
            } while (rs.next());
            rs.close();
        } catch (SQLException e) {
            System.out.println("SQL error:4 " + e);
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return count;
    }
}
