/*
 * Builds the LEAP placement table for a grade. setParameters stores the connection and the
 * parameter map, then runs load at once; the getters only hand back that result, so nothing is
 * loaded until setParameters is called. load reads the students with one test row each through a
 * bound query. It drops rows by the special education flags, turns each student into a 25-column
 * row, and finally fills in the percent ranks. HEADERS, PRINT_HEADERS, TOOLTIPS and the rows built
 * in row line up column by column.
 */
package PamsCoreLib.sblc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.stumaster.stStudentRecord;

/**
 * LEAP placement list: the students of one grade (04 or 08) of a school year, with the LEAP
 * achievement level and scale score of English language arts, math, science and social studies
 * (their test row of that year) and where they go next year. A student is promoted when one of
 * ELA and math is Basic or better and the other Approaching Basic or better; otherwise the
 * student is placed in summer remediation and stays in the grade until retested.
 */
public class sbLeapPlacementLogic {

    /** Screen headers, in column order (column 0 holds the student's record). */
    static final String[] HEADERS = {"GR", "RECNUM", "STUDENT", "SIDNO", "HOMEROOM", "AGE", "SEX", "ETH",
        "TOTAL", "AVERAGE", "SCHOOL", "NEXT GR", "PCT RANK", "ELA", "ELA SS", "MATH", "MATH SS",
        "SCI", "SCI SS", "SOC", "SOC SS", "TEST YR", "TEST GR", "SPED", "PLACEMENT"};
    /** Field names of the printed report, one for each column. */
    static final String[] PRINT_HEADERS = {"grade", "recnum", "student", "sidno", "homeroom", "age", "gender",
        "ethnic", "total", "average", "school", "nextGrade", "pctRank", "elaLevel", "elaScore", "mathLevel",
        "mathScore", "sciLevel", "sciScore", "socLevel", "socScore", "testYear", "testGrade", "sped", "placement"};
    /**
     * Holds 25 entries, one for each header; a new column needs an entry in all three arrays and
     * in row, in the same position.
     */
    static final String[] TOOLTIPS = {"Current grade", "Record number", "Student name", "Student id",
        "Homeroom", "Age", "Gender", "Ethnic code", "ELA and math scale scores added", "Average of the scale scores",
        "School", "Grade next year", "Percent of the list with a lower total", "ELA achievement level",
        "ELA scale score", "Math achievement level", "Math scale score", "Science achievement level",
        "Science scale score", "Social studies achievement level", "Social studies scale score",
        "Year of the test", "Grade tested", "Special education", "Placement for next year"};
    /** Achievement levels, lowest first. */
    static final String[] LEVELS = {"U", "AB", "B", "M", "A"};

    private Connection con;
    /**
     * Starts as an empty map so that param works even before setParameters is called.
     */
    private HashMap parameters = new HashMap();
    private Vector data = new Vector();

    /**
     * Each call reloads the data. A null map turns off every filter, and year, district and grade
     * are then bound as empty strings.
     */
    public void setParameters(Connection con, HashMap parameters) {
        this.con = con;
        this.parameters = parameters == null ? new HashMap() : parameters;
        data = load();
    }

    public Vector getHeaderVector() {
        return vector(HEADERS);
    }

    public Vector getPrintHeaderVector() {
        return vector(PRINT_HEADERS);
    }

    public String[] getHeaderTooltips() {
        // Returns a copy, so callers cannot change the shared static array.
        return TOOLTIPS.clone();
    }

    public Vector getDataVector() {
        // Returns the held Vector itself, so changes a caller makes show up in later calls.
        return data;
    }

    /** The school year after a four-digit one: "2425" gives "2526". */
    public String getNextSchoolYear(String year) {
        // "2425" gives a=24, b=25, which gives "2526", and "9900" wraps to "0001". Text that is
        // too short, not numeric or null throws here and comes back unchanged.
        try {
            int a = Integer.parseInt(year.trim().substring(0, 2));
            int b = Integer.parseInt(year.trim().substring(2, 4));
            return String.format("%02d%02d", (a + 1) % 100, (b + 1) % 100);
        } catch (Exception e) {
            return year;
        }
    }

    /** Rank of a level in LEVELS (Advanced highest); -1 when it is not a level. */
    static int level(String status) {
        String s = status == null ? "" : status.trim().toUpperCase();
        // Full level names are turned into the codes of LEVELS; codes already given pass straight
        // through. The match ignores case.
        if (s.equals("APPROACHING BASIC")) s = "AB";
        else if (s.equals("UNSATISFACTORY")) s = "U";
        else if (s.equals("BASIC")) s = "B";
        else if (s.equals("MASTERY")) s = "M";
        else if (s.equals("ADVANCED")) s = "A";
        for (int i = 0; i < LEVELS.length; i++)
            if (LEVELS[i].equals(s)) return i;
        return -1;
    }

    /** Promoted: one of ELA and math Basic or better, the other Approaching Basic or better. */
    static boolean promoted(String ela, String math) {
        int e = level(ela), m = level(math);
        // For example, ELA Basic (2) with math Approaching Basic (1) is promoted. Both Approaching
        // Basic (1, 1) is not, and Advanced with Unsatisfactory (4, 0) is not. An unknown level
        // (-1) never promotes.
        return (e >= 2 && m >= 1) || (m >= 2 && e >= 1);
    }

    private Vector load() {
        Vector rows = new Vector();
        // With no connection the result is empty, and rank on an empty list does nothing.
        if (con == null) return rows;
        String year = param("year");
        String district = param("district");
        String grade = param("grade");
        // The subquery picks the highest-recnum test row whose tsyear or tstestyear is the
        // student's year and that has an ELA or math status. The left join keeps students with no
        // such row, with null test columns.
        StringBuilder sql = new StringBuilder("select s.*, t.tselateststatus, t.tselascalescore, t.tsmathteststatus,"
                + " t.tsmathscalescore, t.tssciteststatus, t.tssciscalescore, t.tssocteststatus, t.tssocscalescore,"
                + " t.tsyear, t.tstestgrade from stu0001 s left join test t on t.recnum = (select max(t2.recnum) from test t2"
                + " where t2.tssidno = s.stsidno and (t2.tsyear = s.styear or t2.tstestyear = s.styear)"
                + " and (coalesce(t2.tselateststatus, '') != '' or coalesce(t2.tsmathteststatus, '') != ''))"
                + " where s.styear = ? and s.stdistrict = ? and s.stgrade = ?");
        Vector<String> p = new Vector<String>();
        p.add(year);
        p.add(district);
        p.add(grade);
        String schools = param("school");
        // The schools come as a comma-separated list, quotes stripped, each bound to its own
        // placeholder: "'001','002'" gives in (?,?) with 001 and 002.
        if (!schools.equals("")) {
            sql.append(" and s.stschool in (");
            String[] list = schools.split(",");
            for (int i = 0; i < list.length; i++) {
                sql.append(i == 0 ? "?" : ",?");
                p.add(list[i].replace("'", "").trim());
            }
            sql.append(")");
        }
        String gender = param("gender");
        // Matches by prefix; any other gender value adds no filter.
        if (gender.startsWith("Female")) sql.append(" and s.stgender = 'F'");
        else if (gender.startsWith("Male Only")) sql.append(" and s.stgender = 'M'");
        String ethnic = param("ethnic");
        if (!ethnic.equals("")) {
            sql.append(" and trim(s.stethnic) in (");
            String[] list = ethnic.split(",");
            for (int i = 0; i < list.length; i++) {
                sql.append(i == 0 ? "?" : ",?");
                p.add(list[i].replace("'", "").trim());
            }
            sql.append(")");
        }
        Date asOf = null;
        try {
            // A missing or unparsable asofDate adds no leave-date condition. asOf then becomes
            // today and is used only for the special education lookup.
            asOf = new SimpleDateFormat("MM/dd/yyyy").parse(param("asofDate"));
            sql.append(" and (s.stldate is null or s.stldate > ?)");
        } catch (Exception e) {
            asOf = new Date();
        }
        sql.append(" order by s.stlname, s.stfname, s.stsidno");
        // Only the exact text "true" turns a flag on; when both are set, no student passes.
        boolean excludeSped = param("excludeSped").equals("true");
        boolean onlySped = param("onlySped").equals("true");
        try {
            isInCodeStore spec = new isInCodeStore(asOf, con, district, "SPEC",
                    "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'");
            PreparedStatement ps = con.prepareStatement(sql.toString());
            int i = 1;
            for (String v : p) ps.setString(i++, v);
            // The date placeholder comes last, after all the string values, so i carries on from
            // their count. It is bound only when the parse above added it.
            if (sql.indexOf("s.stldate > ?") > 0) ps.setDate(i, new java.sql.Date(asOf.getTime()));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                final String gr = text(rs.getString("stgrade"));
                // The anonymous subclass makes the record print as its trimmed grade, which is
                // what column 0 (GR) shows.
                stStudentRecord stu = new stStudentRecord(rs) {
                    public String toString() {
                        return gr;
                    }
                };
                boolean sped = spec.isInCodeStore(stu.getSidno());
                if ((excludeSped && sped) || (onlySped && !sped)) continue;
                rows.add(row(stu, rs, sped));
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            System.out.println("sbLeapPlacementLogic: " + e);
        }
        // Ranks are set only after every row exists, because each one is compared against the
        // whole list.
        rank(rows);
        return rows;
    }

    private Vector row(stStudentRecord stu, ResultSet rs, boolean sped) throws Exception {
        String[] levels = {rs.getString("tselateststatus"), rs.getString("tsmathteststatus"),
            rs.getString("tssciteststatus"), rs.getString("tssocteststatus")};
        String[] scores = {rs.getString("tselascalescore"), rs.getString("tsmathscalescore"),
            rs.getString("tssciscalescore"), rs.getString("tssocscalescore")};
        // Only ELA and math are added; an unparsable or blank score counts as 0.
        int total = number(scores[0]) + number(scores[1]);
        int sum = 0, n = 0;
        // The average counts only scores above zero: 751, 720, blank and 0 give 1471 / 2, which
        // gives 7355 / 10 = 735.5.
        for (String s : scores) {
            if (number(s) > 0) { sum += number(s); n++; }
        }
        boolean tested = level(levels[0]) >= 0 || level(levels[1]) >= 0;
        boolean promote = promoted(levels[0], levels[1]);
        String grade = stu.getGrade();
        Vector row = new Vector();
        row.add(stu);
        row.add(text(rs.getString("recnum")));
        row.add(stu.getLastName() + ", " + stu.getFirstName());
        row.add(stu.getSidno());
        row.add(stu.getHomeroom());
        row.add(stu.getAge());
        row.add(stu.getGender());
        row.add(stu.getEthnic());
        row.add(String.valueOf(total));
        row.add(n == 0 ? "0" : String.valueOf(Math.round(sum * 10f / n) / 10f));
        row.add(stu.getSchool());
        row.add(promote ? nextGrade(grade) : grade);
        // A placeholder, replaced by rank.
        row.add("0");
        for (int i = 0; i < 4; i++) {
            row.add(text(levels[i]));
            row.add(text(scores[i]));
        }
        row.add(text(rs.getString("tsyear")));
        row.add(text(rs.getString("tstestgrade")));
        row.add(sped ? "Y" : "");
        // A student with no recognized ELA or math level is "Not Tested", whatever the other
        // scores are.
        row.add(!tested ? "Not Tested" : promote ? "Promote to " + nextGrade(grade) : "Summer Remediation / Retest");
        return row;
    }

    /** Percent rank of each row's total (column 8) among all rows, in column 12. */
    private static void rank(Vector rows) {
        int n = rows.size();
        for (int i = 0; i < n; i++) {
            // Each value is the percent of rows with a strictly lower total, to one decimal.
            // Totals 1400, 1500, 1500 and 1600 give 0.0, 25.0, 25.0 and 75.0, so ties share a
            // rank.
            int mine = Integer.parseInt(((Vector) rows.get(i)).get(8).toString());
            int lower = 0;
            for (int j = 0; j < n; j++)
                if (Integer.parseInt(((Vector) rows.get(j)).get(8).toString()) < mine) lower++;
            ((Vector) rows.get(i)).set(12, String.valueOf(Math.round(lower * 1000f / n) / 10f));
        }
    }

    private static String nextGrade(String grade) {
        try {
            // "04" gives "05" and "8" gives "09"; a grade that is not a number comes back
            // unchanged.
            return String.format("%02d", Integer.parseInt(grade.trim()) + 1);
        } catch (Exception e) {
            return grade;
        }
    }

    private static int number(String s) {
        try {
            // Null or non-numeric text gives 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private String param(String key) {
        Object o = parameters.get(key);
        // A missing key gives "", which the filters treat as no condition.
        return o == null ? "" : o.toString().trim();
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    private static Vector vector(String[] a) {
        Vector v = new Vector();
        for (String s : a) v.add(s);
        return v;
    }
}
