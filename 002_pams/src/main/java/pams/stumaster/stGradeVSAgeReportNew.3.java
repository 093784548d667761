package pams.stumaster;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.miscAgeCalc;
import pams.sped.miscIsJsped;

public class stGradeVSAgeReportNew extends JFrame implements MouseListener,ActionListener{

    private DataLink dlink = null;
    private Connection Cocon;
    private Vector newrows = new Vector(1,1);
    Vector filledrow = new Vector(1,1);
    private ResultSet rs;
    private String secSchoolNumberS, startSch, endSch;
    String setupYear = new String();
    String age = new String();
    String ageForYear = new String();
    String loadAllStudentVectorSchool = new String();
    String loadAllStudentVectorGrade = new String();
    int maxPreK = 0;
    int maxK = 0;
    int maxfirst = 0;
    int maxsecond = 0;
    int maxthird = 0;
    int maxfourth = 0;
    int maxfifth = 0;
    int maxsixth = 0;
    int maxseventh = 0;
    int maxeighth = 0;
    int maxninth = 0;
    int maxtenth = 0;
    int maxeleventh = 0;
    int maxtwelfth = 0;
    int recnum = 0;
    int yearToUse = 0;
    int newAge = 0;
    int newMaxAge = 0;
    int birthAge = 0;
    private GetCurrYear getMyYear;
    JComboBox jComboYear;
    private JComboBox jComboDist;
    private JCheckBox jCheckActive;
    JCheckBox jCheckSPED;
    JCheckBox jCheckSkipSPED;
    java.util.Date Date = new java.util.Date();

    // method for getting all students from db
    public void loadAllStudentVector(){

        java.util.Date myCurrentDate = new java.util.Date();
        miscIsJsped myJSPED = new miscIsJsped(myCurrentDate, this.Cocon);
        System.out.println("loading student vector...");
        Vector data = new Vector();
        newrows = new Vector();
        Vector newSchools = new Vector();
        Vector vec = new Vector();

        int SPEDCount = 0;
        int NonSPEDCount = 0;

        String sql = "";
        // A present school number other than "700" restricts the query to the first three
        // characters of secSchoolNumberS. Otherwise the query uses the startSch..endSch range or
        // the school picked in the list. The "B" labels in the logged SQL mark the first path and
        // "A" labels mark the second.
        if ((secSchoolNumberS != null) && (!secSchoolNumberS.equals("")) && (!secSchoolNumberS.equals("700"))){
            // Only the first three characters are kept, so secSchoolNumberS must be at least three
            // long or substring throws. The queries also require stschool to be exactly three
            // characters.
            String myNewSchooolNum = StringUtil.scrub(secSchoolNumberS.substring(0,3));

            // The active and inactive branches build identical text at matching positions. Only
            // the log label differs, so a change to one query must be copied to its twin.
            if (jCheckActive.isSelected()){
                // "TOT" means every grade from -1 through 12. Together with an empty school
                // selection it lists the whole school or range, ordered by grade first.
                if ((loadAllStudentVectorGrade.equals("TOT")) &&
                ((loadAllStudentVectorSchool.equals("")) || (loadAllStudentVectorSchool.equals(null)))){

                    // Both bounds are the same number here, so the range check selects that single
                    // school.
                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') >= '" + myNewSchooolNum + "' " +
                        "and to_number(stschool,999) <= '" + myNewSchooolNum + "' " +
                        "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stgrade,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (B1): " + sql);
                }else if (!loadAllStudentVectorSchool.equals("") && !loadAllStudentVectorSchool.equals(null)){

                    if (loadAllStudentVectorGrade.equals("TOT")){

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + myNewSchooolNum + "' " +
                            "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stgrade,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (B3): " + sql);
                    }else{

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + myNewSchooolNum + "' " +
                            "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (B4): " + sql);

                    }//end_if (loadAllStudentVectorGrade.equals("TOT"))

                }else{
                    // A specific grade is matched as an exact string, so it must be stored and
                    // passed in the same form, such as "05". The grade comparisons further down
                    // use that same form.
                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') = '" + myNewSchooolNum + "' " +
                        "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (B2): " + sql);

                }// end_if ((loadAllStudentVectorGrade.equals("TOT")) && ((loadAllStudentVectorSchool.equals("")) ||...
            }else{

                if ((loadAllStudentVectorGrade.equals("TOT")) &&
                    ((loadAllStudentVectorSchool.equals("")) || (loadAllStudentVectorSchool.equals(null)))){

                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') = '" + myNewSchooolNum + "' " +
                        "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stgrade,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (B5): " + sql);

                }else if (!loadAllStudentVectorSchool.equals("") && !loadAllStudentVectorSchool.equals(null)){

                    if (loadAllStudentVectorGrade.equals("TOT")){

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + myNewSchooolNum + "' " +
                            "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stgrade,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (B7): " + sql);
                    }else{

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + myNewSchooolNum + "' " +
                            "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (B8): " + sql);
                    }//end_if (loadAllStudentVectorGrade.equals("TOT"))
                }else{

                     sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where to_number(stschool,'999') = '" + myNewSchooolNum + "' " +
                            "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (B6): " + sql);
                }
            }//end_if (jCheckActive.isSelected())
        }else{
            if (jCheckActive.isSelected()){
                if ((loadAllStudentVectorGrade.equals("TOT")) &&
                ((loadAllStudentVectorSchool.equals("")) || (loadAllStudentVectorSchool.equals(null)))){

                    // The bounds come from startSch and endSch, and both ends are inclusive.
                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') >= '" + StringUtil.scrub(startSch) + "' " +
                        "and to_number(stschool,999) <= '" + StringUtil.scrub(endSch) + "' " +
                        "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stgrade,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (A1): " + sql);
                }else if (!loadAllStudentVectorSchool.equals("") && !loadAllStudentVectorSchool.equals(null)){

                    if (loadAllStudentVectorGrade.equals("TOT")){

                        // Here the school picked in the list replaces the range.
                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + StringUtil.scrub(loadAllStudentVectorSchool) + "' " +
                            "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stgrade,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (A3): " + sql);
                    }else{

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + StringUtil.scrub(loadAllStudentVectorSchool) + "' " +
                            "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (A4): " + sql);

                    }// end_if (loadAllStudentVectorGrade.equals("TOT"))
                }else{
                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') >= '" + StringUtil.scrub(startSch) + "' " +
                        "and to_number(stschool,999) <= '" + StringUtil.scrub(endSch) + "' " +
                        "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (A2): " + sql);
                }//end_if ((loadAllStudentVectorGrade.equals("TOT")) && ((loadAllStudentVectorSchool.equals("")) ||
            }else{
                if ((loadAllStudentVectorGrade.equals("TOT")) &&
                ((loadAllStudentVectorSchool.equals("")) || (loadAllStudentVectorSchool.equals(null)))){

                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') >= '" + StringUtil.scrub(startSch) + "' " +
                        "and to_number(stschool,999) <= '" + StringUtil.scrub(endSch) + "' " +
                        "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stgrade,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (A5): " + sql);

                }else if (!loadAllStudentVectorSchool.equals("") && !loadAllStudentVectorSchool.equals(null)){

                    if (loadAllStudentVectorGrade.equals("TOT")){

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + StringUtil.scrub(loadAllStudentVectorSchool) + "' " +
                            "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stgrade,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (A7): " + sql);
                    }else{

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + StringUtil.scrub(loadAllStudentVectorSchool) + "' " +
                            "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stlname, stfname";

                       System.out.println("The all sql statement in the loadAllStudentVector is (A8): " + sql);
                    }// end_if (loadAllStudentVectorGrade.equals("TOT"))
                }else{
                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') >= '" + StringUtil.scrub(startSch) + "' " +
                        "and to_number(stschool,999) <= '" + StringUtil.scrub(endSch) + "' " +
                        "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (A6): " + sql);
                }//end_if ((loadAllStudentVectorGrade.equals("TOT")) && ((loadAllStudentVectorSchool.equals("")) ||
            }// end_if (jCheckActive.isSelected())
        }//end_if ((secSchoolNumberS != null) && (!secSchoolNumberS.equals("")) && (!secSchoolNumberS.equals("700")))

        try{
            // The query text depends on the checkboxes and the combo boxes at the moment of the
            // call. The district combo must have a selection, or toString throws.
            ResultSet rs = dlink.executeQuery(sql, false);
            // Numbering restarts at 1 on every load. It advances only for rows that are added, so
            // listed rows are numbered 1, 2, 3 with no gaps.
            recnum = 1;
            while (rs.next()){
                String JSPEDcheck = rs.getString("stsidno");
                newSchools= new Vector();
                java.util.Calendar calendar = new java.util.GregorianCalendar();
                String year = rs.getString("styear");
                String curYear;
                
                getMyYear = new GetCurrYear();
                // curYear is compared with the year chosen in the combo box below. Only an exact
                // match, after trimming, uses the exact age calculation.
                curYear = this.getMyYear.getDate().toString().trim();
                // The date must be in the form yyyy-MM-dd, because year, month and day are cut out
                // by position. A null or shorter value throws before the row is considered.
                String birthDate = rs.getString("stbirthdate");  //ex: 2001-11-26
                java.util.Date currentDate = new java.util.Date();
                String curDate = new String();
            		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
            		curDate = sdf.format(currentDate);

                // styear must hold at least four characters, read as two two-digit years. For
                // example, "0102" gives firstHalf "2001" and secondHalf "2002".
                String firstHalf = year.substring(0,2); // ex: 2001
                firstHalf = "20" + firstHalf;
                String secondHalf = year.substring(2,4);  //ex: 2002
                secondHalf = "20" + secondHalf;
                // Calendar.MONTH counts from 0, so one is added to get 1 to 12. The zero padding
                // below does not change the number, since parseInt turns "03" back into 3.
                int curMonth = calendar.get(calendar.MONTH) + 1;
                int curDay = calendar.get(calendar.DATE);

                String month = Integer.toString(curMonth);
                if (curMonth < 10){
                    month = "0" + month;
                }//end if curMonth
                int myCurrentMonth = Integer.parseInt(month);
                String day = Integer.toString(curDay);
                if (curDay < 10){
                    day = "0" + day;
                }//end if curDay
                int myCurrentDay = Integer.parseInt(day);

                String myDate = secondHalf + "-" + month + "-" + day;
                // finds the day of birth
                String dayOfBirth = birthDate.substring(8,10);
                int birthDay = Integer.parseInt(dayOfBirth);
                String birthMonth = birthDate.substring(5,7);

                String chosenYear = jComboYear.getSelectedItem().toString().trim();

                // checks to see what to display for Age, divide year
                if ((myCurrentMonth >= 1) && (myCurrentMonth <= 6)){
                    yearToUse = Integer.parseInt(secondHalf);
                }else
                    yearToUse = Integer.parseInt(firstHalf);

                String birthYear = birthDate.substring(0,4);
                int bYear = Integer.parseInt(birthYear);
                newAge = 0;
                // When the chosen year is the current one, the age comes from the full birth date
                // through miscAgeCalc, which is given the date as MM/dd/yyyy.
                if (curYear.equals(chosenYear)){
                  // current year in process.

                  miscAgeCalc realAge = new miscAgeCalc(birthMonth + "/" + dayOfBirth + "/" + birthYear);
                  birthAge = realAge.getAge();

                  age = Integer.toString(birthAge);


                }else{
                  // prior years
                  int myNewAge = 0;
                  // For a past year the age is the difference in years, less one unless the birth
                  // month is January through May. Birth on 1995-08-10 with year 2002 gives 7, then
                  // 6. Birth on 1995-03-10 stays at 7. June births are also reduced, because the
                  // test is "< 6".
                  myNewAge = yearToUse - (bYear);

                  if ((Integer.parseInt(birthMonth) >= 1) && (Integer.parseInt(birthMonth) < 6)){
                    // nothing to subtract
                  }else
                    myNewAge = myNewAge - 1;

                  // This local variable hides the field of the same name, so the field ageForYear
                  // never changes. The result only reaches the age field.
                  String ageForYear = Integer.toString(myNewAge);

                  age = ageForYear;
                  System.out.println("age: " + age);
                }// end_if (curYear.equals(chosenYear))

                // newAge is parsed back from the age string, so both branches above must leave a
                // plain integer in age.
                newAge = Integer.parseInt(age);
                
                // When both boxes are checked, SPED students go through this branch and all others
                // through the next one. When only the SPED box is checked, non-SPED students fall
                // through every branch and are never listed. When only the skip box is checked,
                // SPED students are dropped.
                if (jCheckSPED.isSelected() && (myJSPED.isSpedStudent(JSPEDcheck))){
                	SPEDCount++;

                    // Grades are matched as "-1", "00" through "12". For any other grade string,
                    // newMaxAge keeps the value from the previous row, or 0 on the first row. The
                    // three branches repeat this grade-to-limit table, so a new grade must be
                    // added to all three.
                    if (rs.getString("stgrade").equals("-1")){
                        newMaxAge = maxPreK;
                    }else
                    if (rs.getString("stgrade").equals("00")){
                        newMaxAge = maxK;
                    }else
                    if (rs.getString("stgrade").equals("01")){
                        newMaxAge = maxfirst;
                    }else
                    if (rs.getString("stgrade").equals("02")){
                        newMaxAge = maxsecond;
                    }else
                    if (rs.getString("stgrade").equals("03")){
                        newMaxAge = maxthird;
                    }else
                    if (rs.getString("stgrade").equals("04")){
                        newMaxAge = maxfourth;
                    }else
                    if (rs.getString("stgrade").equals("05")){
                        newMaxAge = maxfifth;
                    }else
                    if (rs.getString("stgrade").equals("06")){
                        newMaxAge = maxsixth;
                    }else
                    if (rs.getString("stgrade").equals("07")){
                        newMaxAge = maxseventh;
                    }else
                    if (rs.getString("stgrade").equals("08")){
                        newMaxAge = maxeighth;
                    }else
                    if (rs.getString("stgrade").equals("09")){
                        newMaxAge = maxninth;
                    }else
                    if (rs.getString("stgrade").equals("10")){
                        newMaxAge = maxtenth;
                    }else
                    if (rs.getString("stgrade").equals("11")){
                        newMaxAge = maxeleventh;
                    }else
                    if (rs.getString("stgrade").equals("12")){
                        newMaxAge = maxtwelfth;
                    }

                    // A student is listed only when strictly older than the limit for the grade,
                    // so an age equal to the limit is not reported. A limit left at its default of
                    // 0 lists every student in that grade with an age of 1 or more.
                    if (newAge > newMaxAge){

                        String recNum = Integer.toString(recnum);

                        String fullName = new String();
                        // Each listed row holds nine values in a fixed order: school, grade,
                        // "last, first" name, birth date, gender, ethnic code, student id, age and
                        // row number. Code that reads these rows depends on this order, and the
                        // other two branches build the same order.
                        data = new Vector();

                        // The name parts are trimmed without a null check, unlike the other
                        // columns. A null name therefore throws here.
                        fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();

                        data.addElement((rs.getString("stschool") != null)?rs.getString("stschool").trim():"");
                        data.addElement((rs.getString("stgrade") != null)?rs.getString("stgrade").trim():"");
                        data.addElement(fullName);
                        data.addElement((rs.getString("stbirthdate") != null)?rs.getString("stbirthdate").trim():"");
                        data.addElement((rs.getString("stgender") != null)?rs.getString("stgender").trim():"");
                        data.addElement((rs.getString("stethnic") != null)?rs.getString("stethnic").trim():"");
                        data.addElement((rs.getString("stsidno") != null)?rs.getString("stsidno").trim():"");
                        data.addElement(age);
                        data.addElement(Integer.toString(recnum));
                        newrows.addElement(data);
                        // filledrow is set to the same Vector object as newrows, not a copy. Later
                        // additions show up through both fields.
                        filledrow = newrows;

                        recnum++;

                    }// end_if (newAge > newMaxAge){
                }else if (jCheckSkipSPED.isSelected() && (!myJSPED.isSpedStudent(JSPEDcheck))){
                    // This branch counts and lists only students that isSpedStudent reports as not
                    // SPED. The count is kept locally and is lost when the method returns.
                    NonSPEDCount++;

                    if (rs.getString("stgrade").equals("-1")){
                        newMaxAge = maxPreK;
                    }else
                    if (rs.getString("stgrade").equals("00")){
                        newMaxAge = maxK;
                    }else
                    if (rs.getString("stgrade").equals("01")){
                        newMaxAge = maxfirst;
                    }else
                    if (rs.getString("stgrade").equals("02")){
                        newMaxAge = maxsecond;
                    }else
                    if (rs.getString("stgrade").equals("03")){
                        newMaxAge = maxthird;
                    }else
                    if (rs.getString("stgrade").equals("04")){
                        newMaxAge = maxfourth;
                    }else
                    if (rs.getString("stgrade").equals("05")){
                        newMaxAge = maxfifth;
                    }else
                    if (rs.getString("stgrade").equals("06")){
                        newMaxAge = maxsixth;
                    }else
                    if (rs.getString("stgrade").equals("07")){
                        newMaxAge = maxseventh;
                    }else
                    if (rs.getString("stgrade").equals("08")){
                        newMaxAge = maxeighth;
                    }else
                    if (rs.getString("stgrade").equals("09")){
                        newMaxAge = maxninth;
                    }else
                    if (rs.getString("stgrade").equals("10")){
                        newMaxAge = maxtenth;
                    }else
                    if (rs.getString("stgrade").equals("11")){
                        newMaxAge = maxeleventh;
                    }else
                    if (rs.getString("stgrade").equals("12")){
                        newMaxAge = maxtwelfth;
                    }

                    if (newAge > newMaxAge){

                        String recNum = Integer.toString(recnum);

                        String fullName = new String();
                        data = new Vector();

                        fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();

                        data.addElement((rs.getString("stschool") != null)?rs.getString("stschool").trim():"");
                        data.addElement((rs.getString("stgrade") != null)?rs.getString("stgrade").trim():"");
                        data.addElement(fullName);
                        data.addElement((rs.getString("stbirthdate") != null)?rs.getString("stbirthdate").trim():"");
                        data.addElement((rs.getString("stgender") != null)?rs.getString("stgender").trim():"");
                        data.addElement((rs.getString("stethnic") != null)?rs.getString("stethnic").trim():"");
                        data.addElement((rs.getString("stsidno") != null)?rs.getString("stsidno").trim():"");
                        data.addElement(age);
                        data.addElement(Integer.toString(recnum));
                        newrows.addElement(data);
                        filledrow = newrows;

                        recnum++;

                    }// end_if (newAge > newMaxAge){
                }else if ((!jCheckSkipSPED.isSelected()) && (!jCheckSPED.isSelected())){
                   // else if both are not checked
                    if (rs.getString("stgrade").equals("-1")){
                        newMaxAge = maxPreK;
                    }else
                    if (rs.getString("stgrade").equals("00")){
                        newMaxAge = maxK;
                    }else
                    if (rs.getString("stgrade").equals("01")){
                        newMaxAge = maxfirst;
                    }else
                    if (rs.getString("stgrade").equals("02")){
                        newMaxAge = maxsecond;
                    }else
                    if (rs.getString("stgrade").equals("03")){
                        newMaxAge = maxthird;
                    }else
                    if (rs.getString("stgrade").equals("04")){
                        newMaxAge = maxfourth;
                    }else
                    if (rs.getString("stgrade").equals("05")){
                        newMaxAge = maxfifth;
                    }else
                    if (rs.getString("stgrade").equals("06")){
                        newMaxAge = maxsixth;
                    }else
                    if (rs.getString("stgrade").equals("07")){
                        newMaxAge = maxseventh;
                    }else
                    if (rs.getString("stgrade").equals("08")){
                        newMaxAge = maxeighth;
                    }else
                    if (rs.getString("stgrade").equals("09")){
                        newMaxAge = maxninth;
                    }else
                    if (rs.getString("stgrade").equals("10")){
                        newMaxAge = maxtenth;
                    }else
                    if (rs.getString("stgrade").equals("11")){
                        newMaxAge = maxeleventh;
                    }else
                    if (rs.getString("stgrade").equals("12")){
                        newMaxAge = maxtwelfth;
                    }

                    if (newAge > newMaxAge){

                        String recNum = Integer.toString(recnum);

                        String fullName = new String();
                        data = new Vector();

                        fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();

                        data.addElement((rs.getString("stschool") != null)?rs.getString("stschool").trim():"");
                        data.addElement((rs.getString("stgrade") != null)?rs.getString("stgrade").trim():"");
                        data.addElement(fullName);
                        data.addElement((rs.getString("stbirthdate") != null)?rs.getString("stbirthdate").trim():"");
                        data.addElement((rs.getString("stgender") != null)?rs.getString("stgender").trim():"");
                        data.addElement((rs.getString("stethnic") != null)?rs.getString("stethnic").trim():"");
                        data.addElement((rs.getString("stsidno") != null)?rs.getString("stsidno").trim():"");
                        data.addElement(age);
                        data.addElement(Integer.toString(recnum));
                        newrows.addElement(data);
                        filledrow = newrows;

                        recnum++;

                    }// end_if (newAge > newMaxAge){
                }// end_if (jCheckSkipSPED.isSelected())
            }// end_while (rs.next())

            // A failure inside the loop skips this close. Rows added before the failure stay in
            // newrows.
            rs.close();
            rs = null;

        }catch (SQLException e){
            // Only the message is printed. The method returns normally, so a caller cannot tell a
            // failed load from an empty one.
            System.out.println(e.getMessage());
        }
    }
}
