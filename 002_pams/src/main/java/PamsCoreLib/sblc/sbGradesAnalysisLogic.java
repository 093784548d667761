package PamsCoreLib.sblc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.TreeMap;
import java.util.Vector;

import PamsCoreLib.misc.manReader;

/**
 * Grades analysis: how many A, B, C, D and F grades were given in the first semester, the second
 * semester and as final grades, by school, for a school year, a district and school range and
 * optionally one ethnic code, gender and club. The table can be narrowed to the English, math,
 * science or social science courses (course groups 1 to 4); totalPercent gives, for the last
 * table asked for, each letter's share of its grading period over all schools in that year and
 * the two years before.
 */
public class sbGradesAnalysisLogic {

    /** Grading periods of the columns: record type and record period. */
    static final String[][] PERIODS = {{"S", "1"}, {"S", "2"}, {"F", "1"}};
    /**
     * The letter order is the column order within each period: a count's index is period × 5 +
     * letter.
     */
    static final String[] LETTERS = {"A", "B", "C", "D", "F"};

    private Connection con;
    private String districtFrom, districtTo, schoolFrom, schoolTo, year, ethnic, gender, clubs, group;
    /** Course group of the last table asked for; "" for all courses. */
    private String lastGroup = "";

    public sbGradesAnalysisLogic(Connection con, manReader mr, String districtFrom, String districtTo,
            String schoolFrom, String schoolTo, String year, String ethnic, String gender, String clubs, String group) {
        this.con = con;
        this.districtFrom = text(districtFrom);
        this.districtTo = text(districtTo);
        this.schoolFrom = text(schoolFrom);
        this.schoolTo = text(schoolTo);
        this.year = text(year);
        // Ethnic, gender and club are reduced to their code; "ALL" or blank becomes "", which adds
        // no condition.
        this.ethnic = firstToken(ethnic);
        this.gender = firstToken(gender);
        this.clubs = firstToken(clubs);
        this.group = text(group);
    }

    /** Site, then the A-F counts of semester 1, semester 2 and the final grades. */
    public Vector createHeaderVector() {
        Vector h = new Vector();
        h.add("Site");
        String[] names = {"S1", "S2", "F1"};
        // This gives 1 + 3 × 5 = 16 headers, "S1 A" through "F1 F", matching each table row's
        // school and its 15 counts.
        for (String n : names)
            for (String l : LETTERS) h.add(n + " " + l);
        return h;
    }

    /** All courses (or the course group given to the constructor). */
    public Vector getTableVector() {
        return table(group);
    }

    public Vector getEnglishVector() {
        return table("1");
    }

    public Vector getMathVector() {
        return table("2");
    }

    public Vector getScienceVector() {
        return table("3");
    }

    public Vector getSocialScienceVector() {
        return table("4");
    }

    /**
     * 45 percentages (one decimal): the 15 letter-by-period shares of the chosen year, then of two
     * years before, then of the year before, each letter's share of all A-F grades of its period.
     */
    public Vector totalPercent() {
        // The shares follow the course group of the last table built; called before any table,
        // they cover all courses. The years are the chosen one, then two before, then one before.
        Vector v = new Vector();
        String[] years = {year, priorYear(year, 2), priorYear(year, 1)};
        DecimalFormat df = new DecimalFormat("0.0");
        for (String y : years) {
            // The counts are summed over all schools; 15 is three periods times five letters.
            int[] total = new int[15];
            for (int[] c : counts(y, lastGroup).values())
                for (int i = 0; i < 15; i++) total[i] += c[i];
            for (int p = 0; p < 3; p++) {
                int sum = 0;
                // Each letter's share is taken within its period. For S1 counts A 10, B 20, C 10,
                // D 5, F 5 the sum is 50, giving A 20.0 and B 40.0. A period with no grades gives
                // 0.0 for all five letters instead of dividing by zero.
                for (int l = 0; l < 5; l++) sum += total[p * 5 + l];
                for (int l = 0; l < 5; l++)
                    v.add(df.format(sum == 0 ? 0.0 : total[p * 5 + l] * 100.0 / sum));
            }
        }
        return v;
    }

    private Vector table(String courseGroup) {
        // The group is recorded here so that totalPercent uses the same courses as this table.
        lastGroup = text(courseGroup);
        Vector rows = new Vector();
        TreeMap<String, int[]> bySchool = counts(year, lastGroup);
        // TreeMap keeps the schools in text order; a school with no counted grade has no row.
        for (String school : bySchool.keySet()) {
            Vector row = new Vector();
            row.add(school);
            for (int n : bySchool.get(school)) row.add(String.valueOf(n));
            rows.add(row);
        }
        return rows;
    }

    /** Per school, the 15 counts (period by letter) of one school year. */
    TreeMap<String, int[]> counts(String schoolYear, String courseGroup) {
        TreeMap<String, int[]> bySchool = new TreeMap<String, int[]>();
        // The join keeps only grades whose student has a master record in the same district,
        // school and year, which lets the ethnic, gender and club conditions apply. Only S1, S2
        // and F1 rows are read.
        StringBuilder sql = new StringBuilder("select g.grschool, g.grrectype, g.grrecperiod, upper(trim(g.grmark))"
                + " from grades g join stu0001 s on s.stsidno = g.grsidno and s.stdistrict = g.grdistrict"
                + " and s.stschool = g.grschool and s.styear = g.grschyear"
                + " where g.grschyear = ? and g.grdistrict >= ? and g.grdistrict <= ? and g.grschool >= ? and g.grschool <= ?"
                + " and ((g.grrectype = 'S' and g.grrecperiod in ('1','2')) or (g.grrectype = 'F' and g.grrecperiod = '1'))");
        Vector<String> params = new Vector<String>();
        params.add(schoolYear);
        params.add(districtFrom);
        // An empty upper bound becomes "zzz", which sorts above any digits, and an empty lower
        // bound is "", which sorts below everything; so open ranges cover all. The bounds compare
        // as text.
        params.add(districtTo.equals("") ? "zzz" : districtTo);
        params.add(schoolFrom);
        params.add(schoolTo.equals("") ? "zzz" : schoolTo);
        if (!ethnic.equals("")) { sql.append(" and trim(s.stethnic) = ?"); params.add(ethnic); }
        if (!gender.equals("")) { sql.append(" and trim(s.stgender) = ?"); params.add(gender); }
        if (!clubs.equals("")) {
            // The student matches if the club code is in any of the ten club fields.
            sql.append(" and ?  in (trim(s.stclubs0), trim(s.stclubs1), trim(s.stclubs2), trim(s.stclubs3), trim(s.stclubs4),"
                    + " trim(s.stclubs5), trim(s.stclubs6), trim(s.stclubs7), trim(s.stclubs8), trim(s.stclubs9))");
            params.add(clubs);
        }
        if (!courseGroup.equals("")) {
            // A course recorded for school '700' also counts for every school. Leading zeros are
            // stripped on both sides, so group "01" matches "1", and the cast allows a numeric
            // cogroup.
            sql.append(" and exists (select 1 from courses c where c.codistrict = g.grdistrict"
                    + " and (c.coschool = g.grschool or c.coschool = '700') and c.cocorlocal = g.grcorlocal"
                    + " and ltrim(trim(cast(c.cogroup as text)), '0') = ltrim(?, '0'))");
            params.add(courseGroup);
        }
        try {
            PreparedStatement ps = con.prepareStatement(sql.toString());
            // All values are bound as text, in the order they were added.
            for (int i = 0; i < params.size(); i++) ps.setString(i + 1, params.get(i));
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                int col = column(rs.getString(2), rs.getString(3), rs.getString(4));
                // Marks that do not start with A–F, and rows of other periods, are not counted.
                if (col < 0) continue;
                String school = text(rs.getString(1));
                int[] c = bySchool.get(school);
                if (c == null) bySchool.put(school, c = new int[15]);
                c[col]++;
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            // On a failure the counts read so far are returned.
            System.out.println("sbGradesAnalysisLogic: " + e);
        }
        return bySchool;
    }

    /** Column (0-14) of a grade: its period times five plus its letter (the mark's first letter); -1 if none. */
    static int column(String recType, String recPeriod, String mark) {
        int p = -1;
        for (int i = 0; i < PERIODS.length; i++)
            if (PERIODS[i][0].equals(text(recType)) && PERIODS[i][1].equals(text(recPeriod))) p = i;
        String m = text(mark).toUpperCase();
        if (p < 0 || m.length() == 0) return -1;
        for (int l = 0; l < LETTERS.length; l++)
            if (m.startsWith(LETTERS[l])) return p * 5 + l;
        return -1;
    }

    /** The school year n years before a four-digit year such as "2425" ("2324" for n = 1). */
    static String priorYear(String year, int n) {
        try {
            // "2425" with n = 2 gives "2223". Adding 100 before the modulo wraps "0001" with n = 1
            // to "9900". A year that is not numeric or is shorter than four characters is returned
            // unchanged.
            int a = Integer.parseInt(year.substring(0, 2));
            int b = Integer.parseInt(year.substring(2, 4));
            return String.format("%02d%02d", (a - n + 100) % 100, (b - n + 100) % 100);
        } catch (Exception e) {
            return year;
        }
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    /** The code of a setup choice ("3 Black" gives "3"); "" for ALL or blank. */
    private static String firstToken(String s) {
        String t = text(s);
        // "ALL" is matched in any case.
        if (t.equalsIgnoreCase("ALL") || t.equals("")) return "";
        int sp = t.indexOf(' ');
        return sp < 0 ? t : t.substring(0, sp);
    }
}
