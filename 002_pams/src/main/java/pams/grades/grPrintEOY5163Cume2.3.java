package pams.grades;
import java.awt.print.Printable;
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

@SuppressWarnings("unchecked")
public class grPrintEOY5163Cume2 implements Printable {

    private JTable jTable1;
    private int sidIndex;

    private String district;
    private String school;
    private String year;
    private String startdate = "";
    private String enddate = "";

    private Master master;

    private AtPopupGrayBox myAttendanceBox;
    private Vector myAttendanceBoxVector;

    private boolean msSwitch = true;
    private boolean chkFinals;

    private String myEcode;
    private String myEdate;
    private String myLcode;
    private String myLdate;
    private String myHomeroom;
    private String begindate;

    private String rank = "";
    private String numinclass = "";

    private DecimalFormat dFormat = new DecimalFormat("0.0000");

    private DataLink dLink;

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
        grade = (jTable1.getValueAt(sidIndex, 1)).toString().trim();
        int intGrade = Integer.parseInt(grade);

        //which partial credit logic
        sql="select swrcpartialcredit, swrcdispfin "+
                "from switches where swdistrict ='" + district + "' "+
                "and swschool ='" + school + "' "+
                "and swyear ='0304' and to_number(swrcgdfrom,'00') <='" + grade + "' "+
                "and to_number(swrcgdthru,'00') >='" + grade + "' and swrcdispfin is not null";

        try {
            ResultSet rs = dLink.executeQuery(sql,false);
            rs.first();
            partialcredit = String.valueOf(rs.getString("swrcpartialcredit")).trim();
            dispfin = String.valueOf(rs.getString("swrcdispfin")).trim();
            rs.close();
        } catch (SQLException sqle) {
            System.out.println("partialcredit " + sqle);
        }

        if (intGrade >= 9)
            sql = "select cocredit from courses where codistrict ='" + district + "' and cocorlocal ='" + coursename + "'";
        if (intGrade < 9) {
            sql = "select cocredit from courses where codistrict ='" + district + "' and cocorlocal ='" + coursename + "'";
            sql += " and ((to_number(cogdfrom,'00') ='" + grade + "')";
            sql += " or (to_number(cogdfrom,'00') >'08'))";
        }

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
                if (fin.equals("null") | fin.equals("") | fin.equals(" ")) {
                    value = String.valueOf(sem1Credit + sem2Credit);
                } else {
                    value = String.valueOf(finCredit);
                }


            }
        } else {
            //Logic if using Finals
            if (fin.equals("null") | fin.equals("") | fin.equals(" ")) {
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

        Date sdate = new Date(startdate);
        Date edate = new Date(enddate);
        long stime = sdate.getTime();
        long etime = edate.getTime();
        int oneday = 86400000; //1 day
        int days = 0;
        int ej;
        long testtime = etime;

        //walk back from the end date, counting one day per instructional day found
        while (testtime >= stime) {
            ej = 1;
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

    public String grab_schoolname(String district, String School) {

        //this method gets the school name from the sponsor table
        String school;
        String sql;
        school = School;
        String schoolName = "";

        sql = "select distinct spname from sponsor where spschool ='" + school + "' and spdistrict = '" + district + "'";

        try {
            ResultSet results = dLink.executeQuery(sql,false);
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
                if (beginTime.equals("null"))//check the begintime
                    beginTime = "0800";
                separator = beginTime.indexOf(":");
                if (separator >= 0)
                    beginTime = beginTime.substring(0, separator) + beginTime.substring((separator + 1), beginTime.length());

                rs.close();
                intBeginTime = Integer.valueOf(beginTime);
            } else {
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

        myAttendanceBox = new AtPopupGrayBox(fullname, sidno, grade, year, startdate, enddate, null, false, true, master, district, school);
        myAttendanceBoxVector = new Vector();
        myAttendanceBoxVector = (Vector) myAttendanceBox.atRptRowDataV.get(0);

    }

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
            gpa = Float.parseFloat(gpaString);
        } catch (NumberFormatException nfe) {
            gpa = 0;
            gpaString = "0";
        }
        gpa += 0;
        gpaString = dFormat.format(gpa);
        if (gpaString.length() > (gpaString.indexOf(".") + 4))
            gpaString = gpaString.substring(0, gpaString.indexOf(".") + 4);
        value = gpaString;
        return value;

    }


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

}
