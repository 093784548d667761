/*
 * Polls a per-school update schedule once a minute and starts an UpdateJpams run when the current
 * weekday and time match it. The constructors settle the school and district, through secadd when
 * m.pk is "Y", and open a DataLink. run then sets the current year, calls checkTables and enters
 * the polling loop in startDownloadProcess. Each pass re-reads the matching updatejpams row into
 * the per-day fields, which are the state shared between the query and the time checks. Each
 * weekday has an enable flag, two "HH:MM" times, and ask and auto values that are handed to
 * UpdateJpams; populateTables writes one default row per sponsor.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import pams.Master;

/**
 * run never returns, because its loop has no exit, so calling it directly blocks the calling
 * thread for good.
 */
public class UpdateJpamsController implements Runnable {

    /**
     * Set once by getConnection. It stays null if that call throws, and then every later query
     * throws and is handled by the caller's own catch.
     */
    DataLink dlink = null;
    Connection con = null;
    /**
     * True only when checkPerms took the secadd path. startDownloadProcess then keeps the school
     * and district set there instead of reading them from sysfile.
     */
    private boolean hasKP = false;
    /**
     * Empty until checkPerms or startDownloadProcess fills it. Both values are quoted into the
     * schedule query and passed as the last two arguments of every UpdateJpams call.
     */
    String school = "";
    String district = "";
    /**
     * Empty until run sets it from GetCurrYear. getSchool, getDistrict and populateTables quote it
     * into their queries, so they rely on run having set it first.
     */
    String year = "";
    /**
     * Supplies pk for checkPerms and is handed on to secadd.
     */
    Master m = null;
    /**
     * Replaced at the start of every pass, so each pass compares against the time at that moment.
     */
    Date currDate = null;

    // private vars
    private String location = "";

    /**
     * Only the value "T" enables a day's checks; null, the initial "" or any other value skips
     * that day. These fields keep the last row's values, so if a later query finds no row, the old
     * schedule stays in force.
     */
    private String suncheck = "";
    private String moncheck = "";
    private String tuecheck = "";
    private String wedcheck = "";
    private String thucheck = "";
    private String fricheck = "";
    private String satcheck = "";

    /**
     * First trigger time of each day, as "HH:MM" text such as "14:30". checkHr and checkMin split
     * it at the first ':'.
     */
    private String suntime1 = "";
    private String montime1 = "";
    private String tuetime1 = "";
    private String wedtime1 = "";
    private String thutime1 = "";
    private String fritime1 = "";
    private String sattime1 = "";

    /**
     * Second trigger time of each day. A null value or one without a colon gives an empty hour,
     * which never equals the numeric current hour, so that slot never fires.
     */
    private String suntime2 = "";
    private String montime2 = "";
    private String tuetime2 = "";
    private String wedtime2 = "";
    private String thutime2 = "";
    private String fritime2 = "";
    private String sattime2 = "";

    /**
     * Passed unchanged as the second argument of UpdateJpams for the matching day.
     */
    private String sunask = "";
    private String monask = "";
    private String tueask = "";
    private String wedask = "";
    private String thuask = "";
    private String friask = "";
    private String satask = "";

    /**
     * Passed unchanged as the third argument of UpdateJpams for the matching day.
     */
    private String sunauto = "";
    private String monauto = "";
    private String tueauto = "";
    private String wedauto = "";
    private String thuauto = "";
    private String friauto = "";
    private String satauto = "";

    /**
     * When true, the first pass that reaches an enabled day starts an update at once, whatever the
     * time, and clears the flag. If today's flag is not "T", it stays set until a pass lands on an
     * enabled day.
     */
    private boolean checkOnLoad = false;
    /**
     * Fourth argument of every UpdateJpams call, except the fixed Tuesday run, which passes "AD".
     */
    private String profile = "";

    /**
     * checkOnLoad stays false here, so only the stored times trigger updates.
     */
    public UpdateJpamsController(Master m,String profile) {
        this.m = m;
        this.profile = profile;
        checkPerms();
        getConnection();
    }

    /**
     * Same setup as the other constructor, plus runOnLoad, which allows one immediate update on
     * the first enabled day.
     */
    public UpdateJpamsController(Master m,boolean runOnLoad,String profile){
        this.m = m;
        this.profile = profile;
        checkPerms();
        getConnection();
        this.checkOnLoad = runOnLoad;
    }
    /**
     * Settles school and district up front only when m.pk is "Y" in any case. In every other case
     * both stay "" and startDownloadProcess reads them from sysfile.
     */
    private void checkPerms(){
        // get perms to work here
        if(m.pk.equalsIgnoreCase("Y")){
            // Built with the module and screen names shown, and read only for its school and
            // district numbers.
            secadd thisAdd = new secadd(m,"Stu Master","Birthday List");
            hasKP = true;
            school = thisAdd.schoolNumberS;
            district = thisAdd.schoolDistrictS;
        }
    }

    /**
     * The year must be set before startDownloadProcess runs, because getSchool and getDistrict
     * select sysfile rows by it.
     */
    @Override
    public void run() {
            GetCurrYear gcy = new GetCurrYear();
            year = gcy.getDate();

            checkTables();
            System.out.println("starting download process");
            startDownloadProcess();
    }

     /**
      * Describes the schedule table: school, district, location, then five columns per day in the
      * order check, time1, time2, ask, auto, from Sunday to Saturday. The CHAR(5) time columns
      * hold exactly "HH:MM", and the ujchar and ujfloat columns are not read or written anywhere
      * in this class.
      */
     private void checkTables(){
        try {
        String table = "create table updatejpams (recnum SERIAL PRIMARY KEY,"
                + "ujschool CHAR (6),"
                + "ujdistrict CHAR (6),"
                + "ujlocation CHAR (255),"
                + "ujsuncheck CHAR (1),"
                + "ujsuntime1 CHAR (5),"
                + "ujsuntime2 CHAR (5),"
                + "ujsunask CHAR (1),"
                + "ujsunauto CHAR (1),"
                + "ujmoncheck CHAR (1),"
                + "ujmontime1 CHAR (5),"
                + "ujmontime2 CHAR (5),"
                + "ujmonask CHAR (1),"
                + "ujmonauto CHAR (1),"
                + "ujtuecheck CHAR (1),"
                + "ujtuetime1 CHAR (5),"
                + "ujtuetime2 CHAR (5),"
                + "ujtueask CHAR (1),"
                + "ujtueauto CHAR (1),"
                + "ujwedcheck CHAR (1),"
                + "ujwedtime1 CHAR (5),"
                + "ujwedtime2 CHAR (5),"
                + "ujwedask CHAR (1),"
                + "ujwedauto CHAR (1),"
                + "ujthucheck CHAR (1),"
                + "ujthutime1 CHAR (5),"
                + "ujthutime2 CHAR (5),"
                + "ujthuask CHAR (1),"
                + "ujthuauto CHAR (1),"
                + "ujfricheck CHAR (1),"
                + "ujfritime1 CHAR (5),"
                + "ujfritime2 CHAR (5),"
                + "ujfriask CHAR (1),"
                + "ujfriauto CHAR (1),"
                + "ujsatcheck CHAR (1),"
                + "ujsattime1 CHAR (5),"
                + "ujsattime2 CHAR (5),"
                + "ujsatask CHAR (1),"
                + "ujsatauto CHAR (1),"
                + "ujchar0 CHAR(10),"
                + "ujchar1 CHAR(10),"
                + "ujchar2 CHAR(10),"
                + "ujchar3 CHAR(10),"
                + "ujchar4 CHAR(10),"
                + "ujchar5 CHAR(10),"
                + "ujchar6 CHAR(10),"
                + "ujchar7 CHAR(10),"
                + "ujchar8 CHAR(10),"
                + "ujchar9 CHAR(10),"
                + "ujfloat0 float8,"
                + "ujfloat1 float8,"
                + "ujfloat2 float8,"
                + "ujfloat3 float8,"
                + "ujfloat4 float8,"
                + "ujfloat5 float8,"
                + "ujfloat6 float8,"
                + "ujfloat7 float8,"
                + "ujfloat8 float8,"
                + "ujfloat9 float8)";

        } catch (Exception e) {
                String message = e + "";
                // An exception whose text mentions updatejpams is dropped quietly; any other
                // exception is printed.
                if (message.indexOf("updatejpams") < 0){
                    e.printStackTrace();
                }
        }
    }

    /**
     * Any exception is swallowed, which leaves con and dlink null.
     */
    private void getConnection() {
        try {
            con = PAMSFrame.getConnection();
            dlink = new DataLink(con);
        } catch (Exception e) {
        }
    }

    /**
     * Inserts one default schedule row for each sponsor row of the current year: every day enabled
     * at 14:30, no second time, ask "T" and auto "F", and the same location for every row.
     */
    private void populateTables(){
        String sql = "select spschool,spname,spdistrict from sponsor where spyear = '" + year + "'";

        try{
            ResultSet rs = dlink.executeQuery(sql,false);
            // The concat call binds to the literal just before it, and the + then joins the
            // pieces, so the list holds all 38 column names in the table's order.
            String elements = "ujschool,ujdistrict,ujlocation,ujsuncheck,ujsuntime1,ujsuntime2," +
                    "ujsunask,ujsunauto,ujmoncheck,ujmontime1,ujmontime2,ujmonask,".concat(
                    "ujmonauto,ujtuecheck,ujtuetime1,ujtuetime2,ujtueask,ujtueauto,ujwedcheck," +
                    "ujwedtime1,ujwedtime2,ujwedask,ujwedauto,ujthucheck,ujthutime1,ujthutime2," +
                    "ujthuask,ujthuauto,ujfricheck,ujfritime1,ujfritime2,ujfriask,ujfriauto," +
                    "ujsatcheck,ujsattime1,ujsattime2,ujsatask,ujsatauto");
            // 11 + 12 + 12 + 3 gives 38 placeholders, matching the 3 leading columns plus 7 days
            // times 5 columns in elements.
            String marks =  "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ";
            marks = marks.concat("?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ");
            marks = marks.concat("?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ");
            marks = marks.concat("?, ?, ?");
            String insertsql = "INSERT INTO updatejpams (" + elements + ") VALUES ( " + marks + " )";
            // Prepared once and reused for every sponsor row, with all 38 parameters set again
            // before each insert.
            PreparedStatement pstmt = dlink.prepareStatement(insertsql,false);
            while(rs.next()){
                // These locals hide the fields of the same names, so seeding rows leaves this
                // object's own school, district and schedule untouched.
                String school = rs.getString("spschool");
                String district = rs.getString("spdistrict");
                String location = "http://203.0.113.10/jpams/updates/";
                String suncheck = "T";
                String moncheck = "T";
                String tuecheck = "T";
                String wedcheck = "T";
                String thucheck = "T";
                String fricheck = "T";
                String satcheck = "T";

                String suntime1 = "14:30";
                String montime1 = "14:30";
                String tuetime1 = "14:30";
                String wedtime1 = "14:30";
                String thutime1 = "14:30";
                String fritime1 = "14:30";
                String sattime1 = "14:30";

                // A null second time disables that slot, because checkHr turns null into "".
                String suntime2 = null;
                String montime2 = null;
                String tuetime2 = null;
                String wedtime2 = null;
                String thutime2 = null;
                String fritime2 = null;
                String sattime2 = null;

                String sunask = "T";
                String monask = "T";
                String tueask = "T";
                String wedask = "T";
                String thuask = "T";
                String friask = "T";
                String satask = "T";

                String sunauto = "F";
                String monauto = "F";
                String tueauto = "F";
                String wedauto = "F";
                String thuauto = "F";
                String friauto = "F";
                String satauto = "F";

                // Parameters 1 to 3 are school, district and location. Day d, counting Sunday as
                // 0, fills positions 4+5d to 8+5d. For example, Friday is d=5 and fills 29 to 33.
                pstmt.setString(1,school);
                pstmt.setString(2,district);
                pstmt.setString(3,location);
                pstmt.setString(4,suncheck);
                pstmt.setString(5,suntime1);
                pstmt.setString(6, suntime2);
                pstmt.setString(7, sunask);
                pstmt.setString(8, sunauto);
                pstmt.setString(9, moncheck);
                pstmt.setString(10, montime1);
                pstmt.setString(11, montime2);
                pstmt.setString(12, monask);
                pstmt.setString(13, monauto);
                pstmt.setString(14, tuecheck);
                pstmt.setString(15,tuetime1);
                pstmt.setString(16, tuetime2);
                pstmt.setString(17, tueask);
                pstmt.setString(18, tueauto);
                pstmt.setString(19, wedcheck);
                pstmt.setString(20, wedtime1);
                pstmt.setString(21, wedtime2);
                pstmt.setString(22, wedask);
                pstmt.setString(23, wedauto);
                pstmt.setString(24, thucheck);
                pstmt.setString(25, thutime1);
                pstmt.setString(26, thutime2);
                pstmt.setString(27, thuask);
                pstmt.setString(28, thuauto);
                pstmt.setString(29, fricheck);
                pstmt.setString(30,fritime1);
                pstmt.setString(31, fritime2);
                pstmt.setString(32, friask);
                pstmt.setString(33, friauto);
                pstmt.setString(34, satcheck);
                pstmt.setString(35, sattime1);
                pstmt.setString(36, sattime2);
                pstmt.setString(37, satask);
                pstmt.setString(38, satauto);
                // One insert per sponsor row. The first exception ends the loop, is printed, and
                // leaves the remaining sponsors without a row.
                pstmt.executeUpdate();
            }
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Returns the trimmed syschool from the last sysfile row of the current year. It returns ""
     * when there is no such row, when the value is null or when the query throws.
     */
    private String getSchool() {
        String retSchool = "";
        try {

            String schSql = "select syschool from sysfile where syyear = '" + year + "'";

            ResultSet rs = dlink.executeQuery(schSql, false);

            // last moves to the final row, so when several rows share the year, the last one wins.
            if (rs.last()) {
                retSchool = rs.getString("syschool");
                if (retSchool == null) {
                    retSchool = "";
                }
            }
        } catch (Exception e) {
        }

        return retSchool.trim();
    }

    /**
     * Same lookup as getSchool, but for sydistrict, with the same "" result on no row, null or
     * failure.
     */
    private String getDistrict() {
        String retDis = "";
        try {

            String disSql = "select sydistrict from sysfile where syyear = '" + year + "'";

            ResultSet rs = dlink.executeQuery(disSql, false);

            if (rs.last()) {
                retDis = rs.getString("sydistrict");
                if (retDis == null) {
                    retDis = "";
                }
            }
        } catch (Exception e) {
        }

        return retDis.trim();
    }

    /**
     * Loops once a minute for the life of the thread. Each pass re-reads the schedule and then
     * compares the current weekday, hour and minute with that day's stored times.
     */
    private void startDownloadProcess() {

            // Without the secadd path, school and district come from sysfile for the year that run
            // set.
            if (!hasKP) {
                school = getSchool();
                district = getDistrict();
            }

        System.out.println(school);
        System.out.println(district);

        // Built once, before the loop, so every pass looks up the same school and district.
        String sql = "select * from updatejpams where ujschool = '" + school + "' and " +
                "ujdistrict = '" + district + "' ";

        // Nothing in this class sets torun to false, so only the thread ending stops the loop.
        boolean torun = true;

        do {
            try {
                try {
                    // The query runs again on every pass, so a change to the table takes effect
                    // within about a minute.
                    ResultSet rs = dlink.executeQuery(sql, false);
                    // Only the first matching row is used. With no row, or if reading throws, the
                    // fields keep the values from the previous pass.
                    if (rs.first()) {
                        location = rs.getString("ujlocation");
                        if (location == null) {
                            location = "";
                        }

                        location = location.trim();

                        suncheck = rs.getString("ujsuncheck");
                        moncheck = rs.getString("ujmoncheck");
                        tuecheck = rs.getString("ujtuecheck");
                        wedcheck = rs.getString("ujwedcheck");
                        thucheck = rs.getString("ujthucheck");
                        fricheck = rs.getString("ujfricheck");
                        satcheck = rs.getString("ujsatcheck");

                        suntime1 = rs.getString("ujsuntime1");
                        montime1 = rs.getString("ujmontime1");
                        tuetime1 = rs.getString("ujtuetime1");
                        wedtime1 = rs.getString("ujwedtime1");
                        thutime1 = rs.getString("ujthutime1");
                        fritime1 = rs.getString("ujfritime1");
                        sattime1 = rs.getString("ujsattime1");

                        suntime2 = rs.getString("ujsuntime2");
                        montime2 = rs.getString("ujmontime2");
                        tuetime2 = rs.getString("ujtuetime2");
                        wedtime2 = rs.getString("ujwedtime2");
                        thutime2 = rs.getString("ujthutime2");
                        fritime2 = rs.getString("ujfritime2");
                        sattime2 = rs.getString("ujsattime2");

                        sunask = rs.getString("ujsunask");
                        monask = rs.getString("ujmonask");
                        tueask = rs.getString("ujtueask");
                        wedask = rs.getString("ujwedask");
                        thuask = rs.getString("ujthuask");
                        friask = rs.getString("ujfriask");
                        satask = rs.getString("ujsatask");

                        sunauto = rs.getString("ujsunauto");
                        monauto = rs.getString("ujmonauto");
                        tueauto = rs.getString("ujtueauto");
                        wedauto = rs.getString("ujwedauto");
                        thuauto = rs.getString("ujthuauto");
                        friauto = rs.getString("ujfriauto");
                        satauto = rs.getString("ujsatauto");
                    }
                } catch (Exception e) {
                }

                currDate = new Date();
                // get current day, hour, minute
                SimpleDateFormat sdf = new SimpleDateFormat();
                sdf.applyPattern("EEE");
                String dow = sdf.format(currDate);
                // "hh" gives a 12-hour value from "01" to "12"; "aa" below supplies the half of
                // the day.
                sdf.applyPattern("hh");
                String hour = sdf.format(currDate);
                // "mm" is always two digits, such as "05", and the stored minutes are compared as
                // text without re-parsing, so they must also be two digits.
                sdf.applyPattern("mm");
                String min = sdf.format(currDate);
                sdf.applyPattern("aa");
                String am = sdf.format(currDate);
                int h = Integer.parseInt(hour);
                // 12 PM stays 12. Any other PM hour gains 12, so 1 PM becomes 13. 12 AM becomes 0.
                if (am.equals("PM") && h != 12) {
                   h += 12;
                } else if (am.equals("AM") && h == 12) {
                   h = 0;
                }
                // The hour is now an unpadded 24-hour number. At 2:05 PM, "02" with "PM" becomes
                // "14" and min is "05", so a stored "14:05" matches.
                hour = Integer.toString(h);
                // hour and minute to check time against
                String hour1 = "";
                String hour2 = "";
                String min1 = "";
                String min2 = "";

                // check day of week, time of day
                if (dow.equals("Sun") && suncheck != null && suncheck.equals("T")) {
                    hour1 = checkHr(suntime1);
                    min1 = checkMin(suntime1);
                    hour2 = checkHr(suntime2);
                    min2 = checkMin(suntime2);
                    if (hour1 == null) {
                       hour1 = "";
                    }
                    if (hour2  == null) {
                       hour2 = "";
                    }
                    // Trimming removes any padding around the stored hour before it is parsed.
                    hour1 = hour1.trim();
                    hour2 = hour2.trim();
                    if (!hour1.equals("")) {
                        // The stored hour is re-parsed so "09" becomes "9", the same form as the
                        // current hour built above. A non-numeric hour throws and skips the rest
                        // of this pass.
                        int h1 = Integer.parseInt(hour1);
                        hour1 = Integer.toString(h1);
                    }
                    if (!hour2.equals("")) {
                        int h2 = Integer.parseInt(hour2);
                        hour2 = Integer.toString(h2);
                    }
                    // The on-load run takes priority over the time checks and happens only once,
                    // because the flag is cleared before UpdateJpams is created.
                    if (checkOnLoad) {
                        checkOnLoad = false;
                        new UpdateJpams(location,sunask,sunauto,profile,district,school);
                    } else if (hour.equals(hour1) && min.equals(min1)) {
                        // time matches
                        new UpdateJpams(location,sunask,sunauto,profile,district,school);
                    } else if (hour.equals(hour2) && min.equals(min2)) {
                        // time matches
                        new UpdateJpams(location,sunask,sunauto,profile,district,school);
                    }
                }
                if (dow.equals("Mon") && moncheck != null && moncheck.equals("T")) {
                    hour1 = checkHr(montime1);
                    min1 = checkMin(montime1);
                    hour2 = checkHr(montime2);
                    min2 = checkMin(montime2);
                    if (hour1 == null) {
                       hour1 = "";
                    }
                    if (hour2 == null) {
                       hour2 = "";
                    }
                    hour1 = hour1.trim();
                    hour2 = hour2.trim();
                    if (!hour1.equals("")) {
                        int h1 = Integer.parseInt(hour1);
                        hour1 = Integer.toString(h1);
                    }
                    if (!hour2.equals("")) {
                        int h2 = Integer.parseInt(hour2);
                        hour2 = Integer.toString(h2);
                    }
                    if (checkOnLoad) {
                        checkOnLoad = false;
                        // Only the Monday on-load path prints this message before starting the
                        // update.
                        System.out.println("Should download now from '" + location + "'");
                        new UpdateJpams(location,monask,monauto,profile,district,school);
                    } else if (hour.equals(hour1) && min.equals(min1)) {
                        // time matches
                        new UpdateJpams(location,monask,monauto,profile,district,school);
                    } else if (hour.equals(hour2) && min.equals(min2)) {
                        // time matches
                        new UpdateJpams(location, monask, monauto,profile,district,school);
                    }
                }
                if (dow.equals("Tue")) {
                    // Runs every Tuesday at 1:00 AM, because 1 PM becomes "13". It ignores
                    // tuecheck and the stored times, and can fire in the same pass as a scheduled
                    // Tuesday update set for 01:00.
                    if (hour.equals("1") && min.equals("00")) {
                        new UpdateJpams(location,"F","T","AD",district,school);
                    }
                    
                    // Apart from the fixed run above, Tuesday follows the same pattern as the
                    // other days.
                    if (tuecheck != null && tuecheck.equals("T")) {
                        hour1 = checkHr(tuetime1);
                        min1 = checkMin(tuetime1);
                        hour2 = checkHr(tuetime2);
                        min2 = checkMin(tuetime2);
                        if (hour1 == null) {
                            hour1 = "";
                        }
                        if (hour2 == null) {
                            hour2 = "";
                        }
                        hour1 = hour1.trim();
                        hour2 = hour2.trim();
                        if (!hour1.equals("")) {
                            int h1 = Integer.parseInt(hour1);
                            hour1 = Integer.toString(h1);
                        }
                        if (!hour2.equals("")) {
                            int h2 = Integer.parseInt(hour2);
                            hour2 = Integer.toString(h2);
                        }
                        if (checkOnLoad) {
                            checkOnLoad = false;
                            new UpdateJpams(location,tueask,tueauto,profile,district,school);
                        } else if (hour.equals(hour1) && min.equals(min1)) {
                            // time matches
                            new UpdateJpams(location,tueask,tueauto,profile,district,school);
                        } else if (hour.equals(hour2) && min.equals(min2)) {
                            // time matches
                            new UpdateJpams(location,tueask,tueauto,profile,district,school);
                        }
                    }
                }
                if (dow.equals("Wed") && wedcheck != null && wedcheck.equals("T")) {
                    hour1 = checkHr(wedtime1);
                    min1 = checkMin(wedtime1);
                    hour2 = checkHr(wedtime2);
                    min2 = checkMin(wedtime2);
                    if (hour1 == null) {
                       hour1 = "";
                    }
                    if (hour2 == null) {
                       hour2 = "";
                    }
                    hour1 = hour1.trim();
                    hour2 = hour2.trim();
                    if (!hour1.equals("")) {
                        int h1 = Integer.parseInt(hour1);
                        hour1 = Integer.toString(h1);
                    }
                    if (!hour2.equals("")) {
                        int h2 = Integer.parseInt(hour2);
                        hour2 = Integer.toString(h2);
                    }
                    if (checkOnLoad) {
                        checkOnLoad = false;
                        new UpdateJpams(location,wedask,wedauto,profile,district,school);
                    } else if (hour.equals(hour1) && min.equals(min1)) {
                        // time matches
                        new UpdateJpams(location,wedask,wedauto,profile,district,school);
                    } else if (hour.equals(hour2) && min.equals(min2)) {
                        // time matches
                        new UpdateJpams(location,wedask,wedauto,profile,district,school);
                    }
                }
                if (dow.equals("Thu") && thucheck != null && thucheck.equals("T")) {
                    hour1 = checkHr(thutime1);
                    min1 = checkMin(thutime1);
                    hour2 = checkHr(thutime2);
                    min2 = checkMin(thutime2);
                    if (hour1 == null) {
                       hour1 = "";
                    }
                    if (hour2 == null) {
                       hour2 = "";
                    }
                    hour1 = hour1.trim();
                    hour2 = hour2.trim();
                    if (!hour1.equals("")) {
                        int h1 = Integer.parseInt(hour1);
                        hour1 = Integer.toString(h1);
                    }
                    if (!hour2.equals("")) {
                        int h2 = Integer.parseInt(hour2);
                        hour2 = Integer.toString(h2);
                    }
                    if (checkOnLoad) {
                        checkOnLoad = false;
                        new UpdateJpams(location,thuask,thuauto,profile,district,school);
                    } else if (hour.equals(hour1) && min.equals(min1)) {
                        // time matches
                        new UpdateJpams(location,thuask,thuauto,profile,district,school);
                    } else if (hour.equals(hour2) && min.equals(min2)) {
                        // time matches
                        new UpdateJpams(location,thuask,thuauto,profile,district,school);
                    }
                }
                if (dow.equals("Fri") && fricheck != null && fricheck.equals("T")) {
                    hour1 = checkHr(fritime1);
                    min1 = checkMin(fritime1);
                    hour2 = checkHr(fritime2);
                    min2 = checkMin(fritime2);
                    if (hour1 == null) {
                       hour1 = "";
                    }
                    if (hour2 == null) {
                       hour2 = "";
                    }
                    hour1 = hour1.trim();
                    hour2 = hour2.trim();
                    if (!hour1.equals("")) {
                        int h1 = Integer.parseInt(hour1);
                        hour1 = Integer.toString(h1);
                    }
                    if (!hour2.equals("")) {
                        int h2 = Integer.parseInt(hour2);
                        hour2 = Integer.toString(h2);
                    }
                    if (checkOnLoad) {
                        checkOnLoad = false;
                        new UpdateJpams(location,friask,friauto,profile,district,school);
                    } else if (hour.equals(hour1) && min.equals(min1)) {
                    // time matches
                        new UpdateJpams(location,friask,friauto,profile,district,school);
                    } else if (hour.equals(hour2) && min.equals(min2)) {
                        // time matches
                        new UpdateJpams(location,friask,friauto,profile,district,school);
                    }
                }
                if (dow.equals("Sat") && satcheck != null && satcheck.equals("T")) {
                     hour1 = checkHr(sattime1);
                     min1 = checkMin(sattime1);
                     hour2 = checkHr(sattime2);
                     min2 = checkMin(sattime2);
                    if (hour1 == null) {
                       hour1 = "";
                    }
                    if (hour2 == null) {
                       hour2 = "";
                    }
                    hour1 = hour1.trim();
                    hour2 = hour2.trim();
                    if (!hour1.equals("")) {
                        int h1 = Integer.parseInt(hour1);
                        hour1 = Integer.toString(h1);
                    }
                    if (!hour2.equals("")) {
                        int h2 = Integer.parseInt(hour2);
                        hour2 = Integer.toString(h2);
                    }
                    if (checkOnLoad) {
                        checkOnLoad = false;
                        new UpdateJpams(location,satask,satauto,profile,district,school);
                    } else if (hour.equals(hour1) && min.equals(min1)) {
                        // time matches
                        new UpdateJpams(location,satask,satauto,profile,district,school);
                    } else if (hour.equals(hour2) && min.equals(min2)) {
                        // time matches
                        new UpdateJpams(location,satask,satauto,profile,district,school);
                    }
                }
                // After a full pass, the thread waits a minute. Matching on the minute means a
                // stored time is checked once per pass while the clock shows that minute.
                Thread.sleep(60000);
            } catch (Exception e) {
                // Exceptions are printed and the loop continues. An exception thrown before the
                // sleep still waits a minute before the next pass.
                e.printStackTrace();
                try {
                    // An interrupt during this wait is ignored, and the loop carries on.
                    Thread.sleep(60000);
                } catch (InterruptedException ie) {
                }
            }
        } while (torun);
    }
    /**
     * Returns the untrimmed text before the first ':'. It returns "" for null, for text with no
     * colon or for a colon at position 0; for example "14:30" gives "14" and ":30" gives "".
     */
    private String checkHr(String time) {
        String hour = "";
        if (time!= null) {
            int pos = time.indexOf(":");
            // A colon at index 0 would give an empty hour, so only a colon past the first
            // character counts.
            if (pos > 0) {
                hour = time.substring(0,pos);
            }
        }
        return hour;
    }
    /**
     * Returns everything after the first ':', trimmed. It returns "" under the same conditions
     * as checkHr. "14:30" gives "30", and "14:" gives "".
     */
    private String checkMin(String time) {
        String min = "";
        if (time!= null) {
            int pos = time.indexOf(":");
            if (pos > 0) {
                min = time.substring((pos+1),(time.length())).trim();
            }
        }
        return min;
    }
}
