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

public class grPrintEOY5264Iberia implements Printable {

    private JTable jTable1;
    private int sidIndex;
    private String district;
    private String school;
    private String year;
    private String startdate;
    private String enddate;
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
    private DecimalFormat dFormat = new DecimalFormat("0.0000");
    private DataLink dLink;

    //This checks the courses table to determine if the course being evaluated carries high school credit
    //  (its cocomm holds an F or a P)
    public boolean is_high_school_credit (String district, String grade, String course)
    {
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
        String grade = jTable1.getValueAt(sidIndex, 1).toString().trim();
        Integer intGrade = new Integer(grade);

        //This brings in the partialcredit and dispfin switches for the student's grade
        String sql = "select swrcpartialcredit, swrcdispfin from switches where swdistrict ='" +
                district + "'" +
                " and swschool ='" + school + "'" +
                " and swyear ='0304'" +
                " and to_number(swrcgdfrom,'00') <='" + grade + "'" +
                " and to_number(swrcgdthru,'00') >='" + grade + "'" +
                " and swrcdispfin is not null";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);

            rs.first();
            partialcredit = String.valueOf(rs.getString("swrcpartialcredit")).trim();

            dispfin = String.valueOf(rs.getString("swrcdispfin")).trim();

            rs.close();

        } catch (SQLException sqle) {
            System.out.println("partialcredit " + sqle);

        }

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

        if (!chkFinals) {
            //this sets the logic around determining which credit value to put into the jTable
            // from the finals checkbox
            if (partialcredit.equals("Y")) {

                if (finCredit > 0.0)
                    value = String.valueOf(finCredit);
                else
                    value = String.valueOf(sem1Credit.doubleValue() + sem2Credit.doubleValue());

            } else if (partialcredit.equals("N")) {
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

    public String determine_instructional_days() {

        String value = "";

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
        enddate = enddate.substring(5, 7) + "/" + enddate.substring(8, 10) +
                "/" + enddate.substring(0, 4);

        Date sdate = new Date(startdate);
        Date edate = new Date(enddate);


        //This part will step back through the two dates and count the instructional days using GetInstructionalDay
        long stime = sdate.getTime();
        long etime = edate.getTime();
        int oneday = 86400000;
        int days = 0;
        long testtime = etime;

        boolean keepGoing = true;

        while ((testtime >= stime)) {

            keepGoing = true;

            Date tdate;

            while (keepGoing) {
                testtime = testtime - oneday;
                tdate = new Date(testtime);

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

        sql = "select cldaybeginstime from calendar where cldistrict ='" + district + "'" +
                " and clschool ='" + school + "'" +
                " and clyear ='" + year + "'" +
                " and cltype ='10'";


        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()){
                rs.first();

                beginTime = String.valueOf(rs.getString("cldaybeginstime")).trim();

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


        sql = "select atcihr, atcimin, atcohr, atcomin, atcoe from attendance where atdistrict ='" + district + "'" +
                " and atschool ='" + school + "'" +
                " and atrecdate >='" + begindate + "'" +
                " and atrecdate <='" + enddate + "'" +
                " and atsidno ='" + sidno + "'";


        try {
            ResultSet rs = dLink.executeQuery(sql, false);

            while (rs.next()) {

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
                if (chkinTime.intValue() <= intBeginTime.intValue() &&
                        chkoutTime.intValue() <= intBeginTime.intValue() &&
                        !abCode.equals("P")) counter++;

            }

        } catch (SQLException sqle) {
            System.out.println("attendance " + sqle);

        }

        value = String.valueOf(counter);

        return value;
    }


    //this gathers the attendance rows for the student through an AtPopupGrayBox

    public void get_la_attendance(String FULLNAME, String SIDNO, String GRADE, String YEAR,
            String STARTDATE, String ENDDATE, String DISTRICT, String SCHOOL) {
        
        String fullname = FULLNAME;
        String sidno = SIDNO;
        String grade = GRADE;
        String year = YEAR;
        String startdate = STARTDATE;
        String enddate = ENDDATE;
        String district = DISTRICT;
        String school = SCHOOL;

        myAttendanceBox = new AtPopupGrayBox(fullname, sidno, grade, year, startdate, enddate, null, false, true, master, district, school);

        
        myAttendanceBoxVector = new Vector();
        myAttendanceBoxVector = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
    }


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

        String sql = "select stecode, stedate, stlcode, stldate, sthomeroom from stu0001 where stdistrict ='" + district + "'" +
                " and stschool ='" + school + "'" +
                " and styear ='" + year + "'" +
                " and stsidno ='" + sidno + "'";


        try {
            ResultSet rs = dLink.executeQuery(sql, false);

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

        try {
            ResultSet rs = dLink.executeQuery(sql, false);

            rs.first();
            gpaType = String.valueOf(rs.getString("swrcgpatype")).trim();
            gpaFinal = String.valueOf(rs.getString("swrcfinalgpa")).trim();

        } catch (SQLException sqle) {
            System.out.println("seek_gpa " + sqle);

        }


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
           value = "0" ;
        }
                    


    } catch (SQLException sqle) {
            System.out.println("determine_gpa " + sqle);

        }

        //round the gpa up at the fourth decimal place; anything unparsable becomes 0
        
        String gpaString = ( value != null ? value.trim() : "0");
        
        float gpa;
        try{
        gpa = Float.parseFloat(gpaString);
        gpa = gpa + .0005f;}
        catch(NumberFormatException nfe){gpa = 0.0f;gpaString = "0";}
        
        gpaString = (String) dFormat.format(gpa);

        //this will scrub it to only three decimal places if it can
        if (gpaString.length()>gpaString.indexOf(".") +4) gpaString = gpaString.substring(0,gpaString.indexOf(".") +4);

        value = gpaString;
        
        return value;
    }



  }
