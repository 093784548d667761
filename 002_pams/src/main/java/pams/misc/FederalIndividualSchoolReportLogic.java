/*
 * Builds the data behind a per-school federal report. It loads one sponsor row per school for a
 * district and year into a map keyed by school code. Then, for each school in code order, it loads
 * the enrolled pupils and their special-ed details and files each pupil under 32 statistic keys.
 * The constructor runs initSponsorInformation before init because processPupilStats walks the
 * sponsor map, and both share a lazily created PCLDataLink. Prepared statements are static, so all
 * instances share them, and callers read the results through getPupilStatsCount, getPupilStatsList
 * and the sponsor getters.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

import pams.sched.scUtility;

/**
 * Federal performance reports logic class.
 */
public class FederalIndividualSchoolReportLogic {

    /**
     * Created on first use by init or initSponsorInformation and then used to prepare every
     * statement.
     */
    PCLDataLink dlink;

    /**
     * Hashmap initial capacitiy.
     */
    public static final int INITIAL_CAPACITY = 2000;

    /**
     * Hashmap initial record capacitiy.
     */
    public static final int INITIAL_RECORD_CAPACITY = 100;


    /**
     * If an exception is thrown during class initialization, this message
     * is used in the InstantiationException;
     */
    public static final String INSTANTIATE_EXCEPTION_MESSAGE =
        "Could not initialize program logic. " +
        "Please restart JPams.";

    /**
     * Named ethnic codes in the 1 to 5 range; convertPAMSEthnicToSTATE maps inputs 0 to 4 onto 5
     * down to 1.
     */
    public static final int STATE_ASIAN = 2;
    public static final int STATE_INDIAN = 1;
    public static final int STATE_HISPANIC = 3;
    public static final int STATE_BLACK = 4;
    public static final int STATE_WHITE = 5;

    /**
     * Cleared by the progress dialog's close handler; both loops in processPupilStats test it, so
     * closing the dialog ends processing early.
     */
    private boolean continu = true;

    /**
     * Maps the school code to its SponsorRecord.
     */
    private HashMap sponMap;




    /**
     * The sql code to load the special ed pupils of a school.
     */
        public static final String LOAD_SQL =
                "SELECT stsidno, stlname, stfname, stmidname, stsuffix, stschool, " +
                "stethnic, stgender, stgrade, stfcode," +
                "stbirthdate, " +
                "seextendedprimeexcept, sesecexceptcode1, " +
                "secomprptdisspvdate, separsignplcdate, stenglishprof, " +
                "seplacesrvdetermcode, seiepfreqd, seiepfreqm, sespecteachiepnum, " +
                "seservstartdate, seservtermdate " +

                "FROM stu0001, specialed " +
                " WHERE stdistrict = ? and stschool = ? and stsidno = sesidno AND " +
                "styear = ? and sedatabase = ? and " +
                " ( stldate > ? or stldate is null ) and " +
                " ( seservstartdate <= ? or seservstartdate is null ) and " +
                " ( seservtermdate > ? or seservtermdate is null ) and " +
                "( (seprogexitdate is null) OR " +
                "(seprogexitdate is not null AND " +
                "(to_char(seprogexitdate, 'YYYYMMDD') >= ?))) AND " +
                "(" +
                "seextendedprimeexcept not like '24%' AND " +
                "seextendedprimeexcept not like  '99%' and " +
                "(seextendedprimeexcept != '0;' OR " +
                "(seextendedprimeexcept = '0;' and seieptypecode = '1')) AND " +
                "(seextendedprimeexcept != '' OR " +
                "(seextendedprimeexcept = '' and seieptypecode = '1')) and " +
                "(seextendedprimeexcept is not null OR " +
                "(seextendedprimeexcept is null and seieptypecode = '1'))" +
                " ) " +
                " ORDER BY seschool, selname, sefname";
    /**
     * The sql code to load the special ed pupils for which a school parameter
     * is not provided.
     */
        public static final String LOAD_SQL_NO_SCHOOL =
                "SELECT stsidno, stlname, stfname, stmidname, stsuffix, stschool, " +
                "stethnic, stgender, stgrade, stfcode, stenglishprof, stbirthdate, " +
                "seextendedprimeexcept, sesecexceptcode1, " +
                "secomprptdisspvdate, separsignplcdate, " +
                "seplacesrvdetermcode, seiepfreqd, seiepfreqm, sespecteachiepnum, " +
                "seservstartdate, seservtermdate " +
                "FROM stu0001, specialed WHERE stdistrict = ? and stsidno = sesidno AND " +
                "styear = ? and sedatabase = ? and " +
                " ( stldate > ? or stldate is null ) and " +
                "  ( seservstartdate <= ? or seservstartdate is null ) and " +
                " ( seservtermdate > ? or seservtermdate is null ) and " +
                "( (seprogexitdate is null) OR " +
                "(seprogexitdate is not null AND " +
                "(to_char(seprogexitdate, 'YYYYMMDD') >= ?))) AND " +
                "(" +
                "seextendedprimeexcept not like  '24%' AND " +
                "seextendedprimeexcept not like '99%' and " +
                "(seextendedprimeexcept != '0;' OR " +
                "(seextendedprimeexcept = '0;' and seieptypecode = '1')) AND " +
                "(seextendedprimeexcept != '' OR " +
                "(seextendedprimeexcept = '' and seieptypecode = '1')) and " +
                "(seextendedprimeexcept is not null OR " +
                "(seextendedprimeexcept is null and seieptypecode = '1'))" +
                " ) " +

                " ORDER BY seschool, selname, sefname";
    /**
     * The sql code to load ALL the pupils of a school.
     * Note: does not include Spec Ed fields.
     */
    public static final String LOAD_SQL_NO_SCHOOL_ALL =
        "SELECT stsidno, stlname, stfname, stmidname, stsuffix, stschool, " +
        "stethnic, stgender, stgrade, stfcode, stenglishprof, stbirthdate " +
        "FROM stu0001 WHERE stdistrict = ? AND stschool = ? and styear = ? and " +

        " ( stldate > to_date(?,'YYYY/MM/DD') or stldate is null ) and " +
        " ( stedate <= to_date(?,'YYYY/MM/DD') or stedate is null ) " +
        " ORDER BY stschool, stlname, stfname";

    /**
     * Special ed fields of a pupil, joined with the services that are still
     * active at the given date.
     */
     public static final String SPED_INFO_SQL =
             "select seextendedprimeexcept, sesecexceptcode1, " +
              "secomprptdisspvdate, separsignplcdate, seplacesrvdetermcode, " +
              "seiepfreqd, seiepfreqm, sespecteachiepnum, specialed.seservstartdate, " +
              "seservtermdate, seextendedsecexcept," +
              "specialedservices.seservstartdate,specialedservices.seservterminationdate " +
              "FROM specialed,specialedservices " +
              "WHERE specialed.sedistrict = ? and specialed.sesidno = ? AND " +
              "specialed.sedatabase = ? and " +
              "((specialed.seprogexitdate is null) or " +
              "(specialed.seprogexitdate is not null and " +
              "(specialed.seprogexitdate >= ?))) and " +
              "(specialed.seextendedprimeexcept != '24;' and " +
              "specialed.seextendedprimeexcept != '99;') " +
              "and specialed.sesidno = specialedservices.sesidno and " +
              "(specialedservices.seservterminationdate is null or " +
              "specialedservices.seservterminationdate >= ?)";


    /**
     * Fraction of minority pupils at a school, returned as "foo".
     * The parameters are (district, school, year, asOfDate), given twice.
     */
    public static final String ABOVE_20 =
        "select" +
        " ( select count(*) from stu0001 where stdistrict = " +
        "? and stschool = ? and stethnic != '0' and styear = " +
        "? and ( stldate is null or stldate > ? ) )" +
        " / " +
        "( select count(*) from stu0001 where stdistrict = " +
        "? and stschool = ? and styear = " +
        "? and ( stldate is null or stldate > ? ) )::float " +
        "as foo";



    /**
     * Param 1 = year param 2 = district
     */
    public static final String SPONSOR_SQL =
        "select distinct on (spschool) * from "+
        " sponsor where spyear = ?  and spdistrict = ?";

    /**
     * Distinct pupils of a school who appear in schedprd with the given teacher code in sctea and
     * have no leave date or a later one. Parameters are district, school, year, teacher and date.
     */
    public static final String SECTION_SQL =
        "select distinct stsidno, stlname, " +
        " stfname, stgrade, stethnic, stgender, " +
        "stenglishprof from stu0001, schedprd where stdistrict = " +
        "? and stschool = ? and styear = ? and scdistrict = " +
        "stdistrict and stschool = scschool and styear = " +
        "scyear and sctea = ? and( stldate is null or stldate > ? )";


    /**
     * Code to check whether a student has a particular course:
     */
    public static final String HAS_COURSE_SQL =
        "select count(*) from schedprd, courses " +
        "where scdistrict = ? and scschool   = ? and scyear     = ? and sccorcode  = ? " +
        "and scsidno    = ? and sccor      = cocorlocal and sccorcode  = cocorcode and cocomm like " +
        "'%4%' ";


    /**
     *PreparedStatement for LOAD_SQL.
     */
    private static PreparedStatement loadPS;

    /**
     *PreparedStatement for LOAD_SQL_NO_SCHOOL.
     */
    private static PreparedStatement loadNoSchoolPS;

    /**
     * Static like the two above: shared by every instance and prepared by init only while null.
     */
    private static PreparedStatement sponsorPS;
    private static PreparedStatement isAbove20PS;
    private static PreparedStatement sectionPS;
    private static PreparedStatement hasCoursePS;
    private static PreparedStatement loadNoSchoolAllPS;
    private static PreparedStatement spedInfoPS;
    private static PreparedStatement getAllPS;

    /**
     * District, year and as-of date are fixed at construction and drive every query this instance
     * runs.
     */
    private String district;
    private String school;
    private String year;
    private String districtName;
    private String schoolName;
    private String address;
    /**
     * These fields are overwritten for each sponsor row, so after construction they hold the last
     * row's values; parish is the first word of districtName.
     */
    private String city, parish, state, zip;
    private JFrame parent;

    private Date asOfDate;
    /**
     * Built once in the constructor from asOfDate and bound into the sped-info and student-body
     * queries.
     */
    private java.sql.Date SQLasOfDate;

    private String spedDatabase;

    private Connection connection;

    private List filters;

    //Hashmap of ArrayList of Records key = school + '.' + ethnicCode + '.' + gender + '.' + isGT + '.' + isLEP + '.' + isIDEA.
    //Each part after the school can have a value of 'all'.
    private Map pupilStatisticsMap;




    /**
     * asOfDate must be non-null because its time is read at once. Sponsors load first because
     * init's processPupilStats iterates sponMap; any SQLException from either step is logged and
     * rethrown as InstantiationException with the fixed message.
     */
    public FederalIndividualSchoolReportLogic(Connection connection,
                                              String district,
                                              String school,
                                              String year,
                                              Date asOfDate,
                                              String spedDatabase,
                                              JFrame parent)
    throws InstantiationException {
        System.out.println();
        System.out.println("FederalIndividualSchoolReportLogic:  VERSION IS:  01.28.10.1");
        System.out.println();
        this.spedDatabase = spedDatabase;
        this.district = district;
        this.year = year;
        this.asOfDate = asOfDate;
        this.parent = parent;
        SQLasOfDate = new java.sql.Date(asOfDate.getTime());
        this.school = school;
        this.connection  = connection;
        new PCLDataLink(connection);
        try {
            initSponsorInformation();
            init();
        } catch (SQLException e) {
            log("Could not initialize system.");
            e.printStackTrace();
            throw new InstantiationException(INSTANTIATE_EXCEPTION_MESSAGE);
        }
    }

    /**
     * Closes the shared statements for all instances. A later instance will find them null and
     * will prepare them again.
     */
    public static void dispose() {
        // A null loadPS means nothing has been prepared or dispose already ran, so there is
        // nothing to close.
        if (loadPS == null) return;
        try {
            loadPS.close();
            loadNoSchoolPS.close();
            sponsorPS.close();
            isAbove20PS.close();
            sectionPS.close();
        } catch (SQLException e) {e.printStackTrace();}
        loadPS = null;
        loadNoSchoolPS = null;
        sponsorPS = null;
        isAbove20PS = null;
        sectionPS = null;
    }

    /**
     * Only empties this instance's maps; afterwards counts read 0, lists come back empty and the
     * sponsor getters return the "No School for" fallback.
     */
    public void disposeNonStatic() {
        pupilStatisticsMap.clear();
        sponMap.clear();
    }


    /**
     * Only dialogs created by a later processPupilStats run, such as one started by calling init
     * again, use the new parent.
     */
    public void setParent(JFrame parent) {
        this.parent = parent;
    }

    /**
     * Relies on init having prepared hasCoursePS. The district and year come from this instance,
     * and the course also has to match a courses row whose cocomm contains 4. count(*) always
     * returns a single row, read through its default label "count".
     */
    public boolean hasCourse(String code, String school, String sidno) throws SQLException {
        hasCoursePS.setString(1, district);
        hasCoursePS.setString(2, school);
        hasCoursePS.setString(3, year);
        hasCoursePS.setString(4, code);
        hasCoursePS.setString(5, sidno);
        ResultSet rs = hasCoursePS.executeQuery();
        rs.first();
        int count = rs.getInt("count");

        return count > 0;
    }

    /**
     * Initializes the report logic.
     */
    public void init() throws SQLException {
        // Each statement is prepared only while its static field is null, so a second instance
        // reuses the first one's statements. After the statements exist, the pupil statistics are
        // rebuilt from scratch.
        if (dlink == null) dlink = new PCLDataLink(connection);
        ResultSet rs = null;

        if (loadPS == null)
           loadPS = dlink.prepareStatement(LOAD_SQL, false);

        if (loadNoSchoolPS == null)
            loadNoSchoolPS = dlink.prepareStatement(LOAD_SQL_NO_SCHOOL, false);

        if (getAllPS == null)
            getAllPS = dlink.prepareStatement(LOAD_SQL_NO_SCHOOL_ALL, false);



        if (isAbove20PS == null)
            isAbove20PS = dlink.prepareStatement(ABOVE_20, false);

        if (sectionPS == null)
            sectionPS = dlink.prepareStatement(SECTION_SQL, false);

        if (hasCoursePS == null)
            hasCoursePS = dlink.prepareStatement(HAS_COURSE_SQL, false);

        if (spedInfoPS == null)
            spedInfoPS = dlink.prepareStatement(SPED_INFO_SQL, false);


        java.sql.Date asOfDt = new java.sql.Date(asOfDate.getTime());

        processPupilStats();
    }


    /**
     * Returns all the related fields about a special ed student
     * pupil record.
     *
     */
    public Record getSpedInfo(String district,
                              String school,
                              String sidno) throws SQLException {
        // The as-of date is bound twice: once for the program exit date and once for the service
        // termination date.
        spedInfoPS.setString(1, district);
        spedInfoPS.setString(2, sidno);
        spedInfoPS.setString(3, spedDatabase);
        spedInfoPS.setDate(4, SQLasOfDate);
        spedInfoPS.setDate(5, SQLasOfDate);

        ResultSet rs = spedInfoPS.executeQuery();
        Record rec = null;

        // Every matching row builds a new Record, so the last row wins; the result is null when
        // the pupil has no qualifying special-ed row.
        rs.beforeFirst();

        while(rs.next()) {
            rec = new Record(rs);
        }

        rs.close();
        return rec;
    }

    /**
     * Retrieves the entire student body for a particular school.
     *
     */
    public List getStudentBody(String district,
                               String school,
                               String year) throws SQLException {
        // Parameters 4 and 5 are the leave-date and entry-date bounds; a pupil is kept when the
        // leave date is after the as-of date and the entry date is on or before it.
        getAllPS.setString(1, district);
        getAllPS.setString(2, school);
        getAllPS.setString(3, year);
        getAllPS.setDate(4, SQLasOfDate);
        getAllPS.setDate(5, SQLasOfDate);

        ResultSet rs = getAllPS.executeQuery();
        Record rec = null;
        List l = new ArrayList();

        // When the query returns no rows, the list stays empty.
        if(rs != null && rs.first()) {
            do {
                rec = new Record(rs);
                l.add(rec);
            } while (rs.next());

            rs.close();
        }

        return l;
    }

    /**
     * Get a pupil record as a Map with keys the column names.
     *
     */
    public class Record {
        /**
         * Keys are column names as the result-set metadata reports them; every value is trimmed,
         * and SQL NULL becomes "".
         */
        private Map fields;
        private ResultSetMetaData metaData;
        private int columnCount;

        /**
         * Copies the current row only, so the caller positions the cursor first. Each Record reads
         * the metadata of the result set it is given.
         */
        public Record(ResultSet rs) throws SQLException {
            if (metaData == null) {
                metaData = rs.getMetaData();
                columnCount = metaData.getColumnCount();
            }
            fields = new HashMap(INITIAL_RECORD_CAPACITY);

            String value;
            String columnName;

            for (int i = 1; i <= columnCount; ++i) {
                columnName = metaData.getColumnName(i);
                value = rs.getString(columnName);
                value = (value == null)
                    ? ""
                    : value.trim();

                fields.put(columnName, value);
            }
        }

        /**
         * Get a column value.
         */
        public String get(String field) {
            // Returns null for a column the query did not select.
            return (String)fields.get(field);
        }
    }

    public void log(String s) {
        System.out.println(s);
    }

    /**
     * Prints the message and then the stack trace to standard error.
     */
    public void log(String s, Exception e) {
        System.out.println(s);
        e.printStackTrace();
    }


    /**
     * Determines if a school's minority population is > 20% and < 80%
     * at school level within district and school year parameters.
     */
    public boolean schoolIsAbove20LessThan80Minority(String school) throws SQLException {

        // The same four values fill both subqueries: parameters 1 to 4 for the non-'0' ethnic
        // count and 5 to 8 for the total.
        isAbove20PS.setString(1, district);
        isAbove20PS.setString(2, school);
        isAbove20PS.setString(3, year);
        isAbove20PS.setDate(4, new java.sql.Date(asOfDate.getTime()));
        isAbove20PS.setString(5, district);
        isAbove20PS.setString(6, school);
        isAbove20PS.setString(7, year);
        isAbove20PS.setDate(8, new java.sql.Date(asOfDate.getTime()));
        ResultSet rs = null;
        try {
            rs = isAbove20PS.executeQuery();
        } catch (SQLException e) {
          // A failing query counts as not within range.
          return false;
        }

        rs.first();
        float per = rs.getFloat("foo");
        rs.close();
        System.out.println(school + ", Percentage: " + per);
        // Both bounds are strict. For example, 30 non-'0' pupils out of 100 gives 0.30 and returns
        // true, while exactly 20 out of 100 gives 0.20 and returns false.
        return per > .20 && per < .80;
    }






    /*
     * Sorts the pupils of every sponsor school into the statistics map,
     * one list per key built by buildKeys.
     */
    private void processPupilStats() throws SQLException {
        continu = true;
        pupilStatisticsMap = new HashMap();

        // The TreeMap copy visits schools in sorted code order; the dialog's range is the number
        // of sponsor schools.
        TreeMap m = new TreeMap(sponMap);
        Iterator i = m.keySet().iterator();
        int schoolSize = m.size();
        scUtility.ProgressDialog dlg;

        // Without a parent frame, the progress dialog gets a new ownerless JDialog as its owner.
        if (parent == null)
            dlg = new scUtility.ProgressDialog(new JDialog(), schoolSize, "Processing Records");
        else
            dlg = new scUtility.ProgressDialog(parent, schoolSize, "Processing Records");

        int counter = 0;

        // show the dialog
        dlg.show();
        // Closing the dialog only clears continu, so the map keeps the pupils filed before the
        // close.
        dlg.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                continu = false;
            }
        });

        while (i.hasNext() && continu) {
            String school = (String)i.next();
            dlg.setText("School: " + school);

            // Every pupil enrolled at the as-of date is loaded, and special-ed details are then
            // fetched one pupil at a time.
            List l = getStudentBody(district, school, year);

            int size = l.size();

            for (int j = 0; j < size && continu; j++) {
                Record rec0 = (Record)l.get(j);
                String sidno = rec0.get("stsidno");
                Record rec = getSpedInfo(district, school, sidno);

                String ethnic = rec0.get("stethnic");
                ethnic = ethnic == null ? "" : ethnic.trim();
                // A blank or non-numeric stethnic parses to 0 and becomes 5; for example, "3"
                // becomes 2.
                ethnic = "" + convertPAMSEthnicToSTATE(parseInt(ethnic));

                String gender = rec0.get("stgender");

                boolean needsLep = true;
                // Just get the value from student
                String englishProf = rec0.get("stenglishprof");
                // LEP is set only when stenglishprof is exactly "02".
                boolean isInLep = englishProf != null &&
                (englishProf.equals("02") || englishProf.equals("02"));


                boolean isGiftedTalented = false;
                boolean isIDEA = false;

                // Without a special-ed row, the pupil keeps both flags false.
                if (rec != null) {
                    String exceptCode = rec.get("seextendedprimeexcept");
                    int exceptindex = -1;

                    // Each code is searched as a substring anywhere in the prime exception text,
                    // in the order 27, 32, 33, 34. Record turns NULL into "", so indexOf never
                    // sees null; a code of "32;" marks the pupil gifted.
                    if (exceptindex < 0)
                        exceptindex = exceptCode.indexOf("27");

                    if (exceptindex < 0)
                        exceptindex = exceptCode.indexOf("32");

                    if (exceptindex < 0)
                        exceptindex = exceptCode.indexOf("33");

                    if (exceptindex < 0)
                        exceptindex = exceptCode.indexOf("34");

                    if (exceptindex >= 0)
                        isGiftedTalented = true;

                    int noexcept = exceptCode.indexOf("24");
                    int unfinishedexcept = exceptCode.indexOf("99");

                    // IDEA needs the pupil not to be gifted and the text to contain neither 24 nor
                    // 99; for example, "08;" gives IDEA true and gifted false.
                    isIDEA = !isGiftedTalented && noexcept < 0
                       && unfinishedexcept < 0;
                }


                // The pupil is counted under every combination of
                // school.ethnic.gender.isGT.isLep.isIDEA where any part after
                // the school may be "all".
                String[] keys = buildKeys(school, ethnic, gender, isGiftedTalented, isInLep, isIDEA); // 32 keys

                // The list for each key is created on first use, and the same student-body Record
                // is added to all 32 lists.
                List ll = null;
                for (int k = 0; k < keys.length; k++) {
                    ll = (List)pupilStatisticsMap.get(keys[k]);
                    if (ll == null) {
                        ll = new ArrayList();
                        pupilStatisticsMap.put(keys[k], ll);
                    }

                    ll.add(rec0);
                }
            }
            System.gc();

            // The value posted is the number of schools finished before this one, because the
            // increment happens after the value is read.
            dlg.setValue(counter++);
        }

        dlg.dispose();
    }

    /**
     * Each of the 32 keys has six dot-separated parts: the school, then five parts that are either
     * the value or "all". For example, i = 5 is padded to "00101" and gives
     * school.all.all.isGT.all.isIDEA, such as "001.all.all.true.all.false". The booleans appear as
     * "true" or "false".
     */
    private String[] buildKeys(String school, String ethnic, String gender, boolean isGT, boolean isLep, boolean isIDEA) {
        String[] keys = new String[32];
        for (int i = 0; i < 32; i++) {
            // each bit of i selects the value (1) or "all" (0) for one part
            String s = Integer.toBinaryString(i);
            StringBuffer sb = new StringBuffer(school + '.');

            int len = s.length();// 1 - 5
            // Pads the binary string to five digits, so bit position 0 always controls ethnic and
            // position 4 controls isIDEA.
            int n =  5 - len;
            for (int j = 0; j < n; j++)
                s = '0' + s;

            if (s.charAt(0) == '1') {
                sb.append(ethnic);
                sb.append('.');
            } else {
                sb.append("all");
                sb.append('.');
            }

            if (s.charAt(1) == '1') {
                sb.append(gender);
                sb.append('.');
            } else {
                sb.append("all");
                sb.append('.');
            }

            if (s.charAt(2) == '1') {
                sb.append(isGT);
                sb.append('.');
            } else {
                sb.append("all");
                sb.append('.');
            }

            if (s.charAt(3) == '1') {
                sb.append(isLep);
                sb.append('.');
            } else {
                sb.append("all");
                sb.append('.');
            }

            if (s.charAt(4) == '1') {
                sb.append(isIDEA);
            } else {
                sb.append("all");
            }

            keys[i] = sb.toString();
        }

        return keys;
    }

    /**
     * Returns 0 when no pupil was filed under the key.
     */
    public int getPupilStatsCount(String key) {
        List l = (List)pupilStatisticsMap.get(key);
        return l != null ? l.size() : 0;
    }

    public int getPupilStatsCount(String school, String ethnic, String gender, boolean isGT, boolean isLEP) {
        // Builds the key from five parts and uses "all" for the isIDEA part, matching the six-part
        // keys stored by processPupilStats.
        return getPupilStatsCount(school + '.' + ethnic + '.' + gender + '.' + isGT + '.' + isLEP + ".all");
    }

    /**
     * Returns the list stored in the map itself, so changes to it change later counts; a fresh
     * empty list is returned for an unknown key.
     */
    public List getPupilStatsList(String key) {
        List l = (List)pupilStatisticsMap.get(key);
        return l != null ? l: new ArrayList();
    }


    /**
     * Concatenates the four parts with no school and no separators.
     */
    public List getPupilStatsList(String ethnic, String gender, boolean isGT, boolean isLEP) {
        return getPupilStatsList(ethnic + gender + isGT + isLEP);
    }



    /**
     * Sponsor details for one school, filled by initSponsorInformation; schoolOfferesGrade reads
     * gr and prek directly.
     */
    public  class SponsorRecord {
        private String schoolName;
        private String districtName;
        private String address;
        private String state;
        private String zip;
        private String city;


        /**
         * gr[0] to gr[12] hold spgr0 to spgr12 and prek holds spgrpk, each trimmed and "" when
         * NULL; "Y" means the grade is offered.
         */
        private String[] gr = new String[13];
        private String prek;

        public SponsorRecord(String districtName, String schoolName, String address, String city, String state, String zip) {
            this.districtName = districtName;
            this.schoolName = schoolName;
            this.address = address;
            this.state = state;
            this.city = city;
            this.zip = zip;
        }


        public String getSchoolName() {
            return schoolName;
        }


        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }


        public String getDistrictName() {
            return districtName;
        }


        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }


        public String getAddress() {
            return address;
        }


        public void setAddress(String address) {
            this.address = address;
        }


        public String getState() {
            return state;
        }


        public void setState(String state) {
            this.state = state;
        }


        public String getZip() {
            return zip;
        }


        public void setZip(String zip) {
            this.zip = zip;
        }


        public String getCity() {
            return city;
        }


        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * Generates the sponsor information.
     */
    private void initSponsorInformation() throws SQLException {
        if (dlink == null) dlink = new PCLDataLink(connection);
        // Prepared fresh on each call and closed at the end, unlike the statements init keeps
        // open. Parameter 1 is the year and 2 the district, as the SQL expects.
        sponsorPS = dlink.prepareStatement(SPONSOR_SQL, false);
        sponsorPS.setString(2, district);
        sponsorPS.setString(1, year);

        ResultSet rs = sponsorPS.executeQuery();

        sponMap = new HashMap();
        while (rs.next()) {
            String school = rs.getString("spschool");

            // A NULL school code is stored under "".
            school = school == null ?
                "" : school.trim();

            schoolName = rs.getString("spname");

            schoolName = schoolName == null ? "Please enter school name in sponsor." : schoolName.trim();
            // Reads the district section of Manual.txt again for every sponsor row; districtName
            // stays unchanged when no line matches.
            setDistrictName();
            address = rs.getString("sppaddress1");
            address = address == null ? "Please enter address in sponsor." : address.trim();
            city = rs.getString("sppcity");
            city = city == null ? "Please enter city in sponsor." : city.trim();
            // The parish is the first word of the district name, or "" when no name was found.
            parish = getToken(districtName == null ? "" : districtName, " ", 0);
            state = rs.getString("spstate");
            state = state == null ? "Please enter state in sponsor." : state.trim();
            zip = rs.getString("sppzip");
            zip = zip == null ? "Please enter zip in sponsor." : zip.trim();
            SponsorRecord rec = new SponsorRecord(districtName, schoolName,
                                                  address, city, state, zip);
            // Copies the grade flags spgr0 through spgr12 into gr by index.
            for (int i = 0; i <= 12; ++i) {
                rec.gr[i] = rs.getString("spgr" + i);
                rec.gr[i] = rec.gr[i] != null ? rec.gr[i].trim() : "";
            }
            rec.prek = rs.getString("spgrpk");
            rec.prek = rec.prek == null ? "" : rec.prek.trim();

            sponMap.put(school, rec);
        }

        sponsorPS.close();
        rs.close();
    }

    /**
     * Returns whether the school offers the grade; -1 stands for pre-K.
     */
    public boolean schoolOfferesGrade(String school, int grade) {
        // grade must be -1 or 0 to 12, because other values fall outside gr. An unknown school
        // returns false.
        SponsorRecord rec = (SponsorRecord)sponMap.get(school);

        if (grade == -1) {
            return rec == null ? false : rec.prek == null ?
                false : rec.prek.equals("Y") ? true : false;
        } else {
            return rec == null ? false : rec.gr[grade].equals("Y") ?
               true : false;
        }
    }

    /**
     * Returns the name of the school with the provided school code,
     * or "No School for " followed by the code if it is not found.
     */
    public String getSchoolName(String school) {
        // The map is keyed by trimmed school code, so the argument must match that form.
        SponsorRecord rec = (SponsorRecord)sponMap.get(school);
        return rec == null ?
                "No School for " + school : rec.getSchoolName();
    }


    /**
     * Returns the district name.
     */
    public String getDistrictName() {
        return districtName;
    }

    /**
     * Looks up the district name by district number in the
     * [districts_and_number] section of the manual file.
     */
    private void setDistrictName() {

        // Each line is a number followed by name words; the name is rebuilt from the remaining
        // words, each followed by a space. For example, "12 Foo Bar" gives number "12" and name
        // "Foo Bar ".
        String text = readFile("[districts_and_number]");
        String line = " ";
        int i = 0;

        // StringTokenizer skips empty lines, and getToken returns "" once the index passes the
        // line count, which ends the loop when no number matches.
        while (!line.equals("")) {
            line = getToken(text, "\n", i);
            i++;
            String number = getToken(line, " ", 0);
            int count = countTokens(line, " ");
            String name = "";

            for (int j = 1; j < count; ++j) {
                name = name + getToken(line, " ", j) + " ";
            }
            if (number.equals(district)) {
                districtName = name;
                break;
           }
        }
    }

    /**
     * Returns the lines after the header that exactly equals section, up to the next line starting
     * with '['. The result is "" when Manual.txt cannot be opened from the working directory or
     * the header is absent.
     */
    public static String readFile(String section) {

        FileReader fr = null;
        BufferedReader br = null;
        StringBuffer accum = new StringBuffer();

        try {
             fr = new FileReader("Manual.txt");
             br = new BufferedReader(fr);
        } catch (IOException e) {
               System.out.println ("Cannot open file");
        }

        if (br == null) {
            return accum.toString();
        }
        try {
            String line = "";
            while ((line = br.readLine()) != null) {
                try {
                    // An empty line makes charAt throw, which is caught so the scan moves on to
                    // the next line.
                    if (line.charAt(0) == '[' && line.equals(section)) {
                        break;
                    }
                } catch (Exception e) {
                    continue;
                }
            }

            Vector temp = null;

            try {
                while ((line = br.readLine()) != null) {
                    // Empty lines inside the section are kept as bare newlines.
                    if (line.length() > 0) {
                        if (line.charAt(0) == '[') {
                            break;
                        }
                        accum.append(line);
                        accum.append('\n');
                    } else {
                        accum.append('\n');
                    }
                }
            } catch (EOFException e) {  }

            br.close();
            fr.close();
        } catch (IOException e)  {
               System.out.println ("Cannot read file ." + e);
        }

        return accum.toString();
    }
    /**
     * Returns the address of the school with the provided school code,
     * or "No School for " followed by the code if it is not found.
     */
    public String getAddress(String school) {
        SponsorRecord rec = (SponsorRecord)sponMap.get(school);
        return rec == null ? "No School for " + school : rec.getAddress();
    }


    /**
     * Falls back to "No School for" plus the code when the school has no sponsor row.
     */
    public String getCity(String school) {
        SponsorRecord rec = (SponsorRecord)sponMap.get(school);
        return rec == null ? "No School for " + school : rec.getCity();
    }


    /**
     * Derived from the district name during sponsor loading, so it reflects the last row read.
     */
    public String getParish() {
        return parish;
    }


    /**
     * Falls back to "No School for" plus the code when the school has no sponsor row.
     */
    public String getState(String school) {
        SponsorRecord rec = (SponsorRecord)sponMap.get(school);
        return rec == null ? "No School for " + school : rec.getState();
    }

    /**
     * Falls back to "No School for" plus the code when the school has no sponsor row.
     */
    public String getZip(String school) {
        SponsorRecord rec = (SponsorRecord)sponMap.get(school);
        return rec == null ? "No School for " + school : rec.getZip();
    }

    /**
     * Converts a PAMS ethnic code to the state code by subtracting it from 5.
     */
    public static int convertPAMSEthnicToSTATE(int code) {
        // For example, code 1 becomes 4 and code 0 becomes 5.
        return 5 - code;
    }


    /**
     * Prints the stack trace and returns 0 for null, empty or non-numeric text.
     */
    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Adjacent delimiters count as one, so empty tokens are never counted.
     */
    public static int countTokens(String text, String delim) {
        StringTokenizer st = new StringTokenizer(text, delim);

        return st.countTokens();
    }


    /**
     * Reads tokens up to the zero-based index and keeps the last one read. For example, index 1 of
     * "12 Foo Bar" gives "Foo"; the result is "" when the index exceeds the token count.
     */
    public static String getToken(String text, String delim, int index) {
        StringTokenizer st = new StringTokenizer(text, delim);
        String value = "";
        int count = st.countTokens();

        for (int i = 0; st.hasMoreTokens() && i <= index; i++) {
            value = st.nextToken();
        }

        return index > count ? "" : value;
    }

    /**
     * A predicate over a single Record.
     */
    interface Filter {
        boolean doFilter(Record rec);
    }

    public HashMap getSponMap() {
        return sponMap;
    }


    /**
     * Replaces the map that the sponsor getters read and that the next init run iterates.
     */
    public void setSponMap(HashMap sponMap) {
        this.sponMap = sponMap;
    }
}
