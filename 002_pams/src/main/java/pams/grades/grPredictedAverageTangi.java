/*
 * Builds a CSV report of the period grade points of each course for grade 04 and 08 students in
 * one district and school year, followed by a Total row per student, and writes every line both to
 * the report file and to standard output. The constructor opens the writer, then the database
 * link, then runs process. This order matters because getStudents and getGrades both query through
 * dlink. Each student row from getStudents drives one getGrades query, and its per-course buckets
 * feed both the course rows and that student's running total bucket.
 */
package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscRS2PD;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.PamsData;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;

public class grPredictedAverageTangi {

    private Connection con = null;
    /**
     * Set by getConnection and used by every query in this class, so it must be in place before
     * process runs.
     */
    private PCLDataLink dlink = null;
    private PrintWriter reportWriter;

    private static final String DBURL = "jdbc:postgresql://127.0.0.1:20510/pams";
    private static final String DRIVER = "org.postgresql.Driver";
    private static final String FILENAME = "/home/reportuser/Projects/Office/PredictedAverageTangi.csv";
    /**
     * Both values are spliced into each SQL string as quoted literals, so they select the district
     * and school year for the whole report.
     */
    private String _DISTRICT = "053";
    private String _YEAR = "1516";

    /** Writes the predicted average report to the CSV file and to the console. */
    public grPredictedAverageTangi() {

        try {
            // The second argument turns on autoflush, so each println reaches the file as soon as
            // it is written.
            reportWriter = new PrintWriter(new FileWriter(FILENAME), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getConnection();

        process();
        System.out.println("DONE");

        try {
            reportWriter.close();
        } catch (Exception ignore) {
        }

    }

    private void process() {

        String _comma = ",";
        PamsData students = getStudents();
        // Reassigned for every student to hold that student's Total averages for periods 1 to 5.
        String s1 = "", s2 = "", s3 = "", s4 = "", s5 = "";

        try {

            students.beforeFirst();

            System.out.println("School" + _comma + "Sidno" + _comma + "Student" + _comma + "Grade" + _comma + "Homeroom" + _comma + "Course" + _comma
                    + "P1" + _comma + "P2" + _comma + "P3" + _comma + "P4" + _comma + "P5" + _comma
                    + "AVG");
            reportWriter.println("School" + _comma + "Sidno" + _comma + "Student" + _comma + "Grade" + _comma + "Homeroom" + _comma + "Course" + _comma
                    + "P1" + _comma + "P2" + _comma + "P3" + _comma + "P4" + _comma + "P5" + _comma
                    + "AVG");

            while (students.next()) {

                String _school = formatData(students.getString("stschool"), "");
                String _sidno = formatData(students.getString("stsidno"), "");
                String _name = formatData(students.getString("name"), "");

                String _grade = formatData(students.getString("stgrade"), "");
                String _homeroom = formatData(students.getString("sthomeroom"), "");

                // The map is keyed by course, and each value is the bucket built in getGrades.
                HashMap bucketHM = getGrades(_sidno);

                PamsBucket totalBucket = new PamsBucket();

                for (Iterator bucketI = bucketHM.keySet().iterator(); bucketI.hasNext();) {

                    String course = bucketI.next().toString();

                    PamsBucket bucket = (PamsBucket) bucketHM.get(course);
                    HashMap bucketMap = bucket.getMainHashMap();

                    // Each value is the grade points that getGrades stored under the key made of
                    // the course plus "P" and the period number.
                    int P1 = bucket.getCount(course + "P1");
                    int P2 = bucket.getCount(course + "P2");
                    int P3 = bucket.getCount(course + "P3");
                    int P4 = bucket.getCount(course + "P4");
                    int P5 = bucket.getCount(course + "P5");

                    // Divides the summed points by the number of period rows for the course; for
                    // example, periods 1 and 2 with 3 and 4 points give 7 / 2 = "3.500".
                    String AVERAGE = getFormattedAverage(bucket.getCount(course + "SUM"), bucket.getCount(course));

                    System.out.println(_school + _comma + _sidno + _comma + _name + _comma + _grade + _comma + _homeroom + _comma + course + _comma + P1 + _comma + P2 + _comma + P3 + _comma + P4 + _comma + P5 + _comma + AVERAGE);
                    reportWriter.println(_school + _comma + _sidno + _comma + _name + _comma + _grade + _comma + _homeroom + _comma + course + _comma + P1 + _comma + P2 + _comma + P3 + _comma + P4 + _comma + P5 + _comma + AVERAGE);

                    // The bucket's map is checked directly so that only periods the course
                    // actually has count toward the Total; a course with no period 5 adds nothing
                    // to P5 or P5SUM.
                    if (bucketMap.get(course + "P1") != null) {
                        totalBucket.add("P1");
                        totalBucket.add("P1SUM", P1);
                    }
                    if (bucketMap.get(course + "P2") != null) {
                        totalBucket.add("P2");
                        totalBucket.add("P2SUM", P2);
                    }
                    if (bucketMap.get(course + "P3") != null) {
                        totalBucket.add("P3");
                        totalBucket.add("P3SUM", P3);
                    }
                    if (bucketMap.get(course + "P4") != null) {
                        totalBucket.add("P4");
                        totalBucket.add("P4SUM", P4);
                    }
                    if (bucketMap.get(course + "P5") != null) {
                        totalBucket.add("P5");
                        totalBucket.add("P5SUM", P5);
                    }
                    totalBucket.add("AVG");
                    // The formatted course average is parsed back, so the Total AVG is the mean of
                    // the course averages, not of all period grades pooled together.
                    totalBucket.addFloat("AVGSUM", Float.parseFloat(AVERAGE));

                }

                // If two courses have period 1 values of 3 and 4, P1SUM is 7 and the P1 count is
                // 2, giving "3.500"; a period absent from every course prints "0.000".
                s1 = totalBucket.getMainHashMap().get("P1") != null ? getFormattedAverage(totalBucket.getCount("P1SUM"), totalBucket.getCount("P1")) : "0.000";
                s2 = totalBucket.getMainHashMap().get("P2") != null ? getFormattedAverage(totalBucket.getCount("P2SUM"), totalBucket.getCount("P2")) : "0.000";
                s3 = totalBucket.getMainHashMap().get("P3") != null ? getFormattedAverage(totalBucket.getCount("P3SUM"), totalBucket.getCount("P3")) : "0.000";
                s4 = totalBucket.getMainHashMap().get("P4") != null ? getFormattedAverage(totalBucket.getCount("P4SUM"), totalBucket.getCount("P4")) : "0.000";
                s5 = totalBucket.getMainHashMap().get("P5") != null ? getFormattedAverage(totalBucket.getCount("P5SUM"), totalBucket.getCount("P5")) : "0.000";

                // AVGSUM was stored through addFloat and is read back from the map as a Float,
                // hence the cast.
                String AV = totalBucket.getMainHashMap().get("AVG") != null ? getFormattedAverage(((Float) totalBucket.getMainHashMap().get("AVGSUM")).floatValue(), totalBucket.getCount("AVG")) : "0.000";

                System.out.println(_school + _comma + _sidno + _comma + _name + _comma + _grade + _comma + _homeroom + _comma + "Total" + _comma + s1 + _comma + s2 + _comma + s3 + _comma + s4 + _comma + s5 + _comma + AV);
                reportWriter.println(_school + _comma + _sidno + _comma + _name + _comma + _grade + _comma + _homeroom + _comma + "Total" + _comma + s1 + _comma + s2 + _comma + s3 + _comma + s4 + _comma + s5 + _comma + AV);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses float division and formats to three decimals.
     */
    private String getFormattedAverage(float sum, float divisor) {
        DecimalFormat dFormat = new DecimalFormat("0.000");

        float AVG = 0;

        try {
            AVG = (sum) / divisor;

        } catch (Exception nfe) {
            AVG = 0;
        }

        return dFormat.format(AVG);
    }

    private HashMap getGrades(String sidno) {
        HashMap bucketHM = new HashMap();
        ResultSet rs = null;
        PamsBucket bucket = new PamsBucket();
        try {
            // Selects the distinct course, period and grade points for one student, limited to the
            // district and year, course groups 1 and 3, record type 'P' and periods 1 to 5, with a
            // course row matched on the grade's school or on '700'.
            String sql = "select distinct grcorlocal, grrecperiod, grtotgp from grades, courses where grdistrict = '" + _DISTRICT + "' and codistrict = grdistrict "
                    + "and grschyear = '" + _YEAR + "' and grsidno = '" + sidno + "' "
                    + "and grcorlocal = cocorlocal and " + "(coschool = grschool or coschool = '700') and cogroup in ('1','3') "
                    + "and grrectype = 'P' and grrecperiod in('1','2','3','4','5') order by grcorlocal, grrecperiod";

            rs = dlink.executeQuery(sql);

            // Rows come ordered by course then period. Each row fetches or creates its course's
            // bucket and puts it back, so all periods of a course gather in one bucket.
            while (rs.next()) {
                bucket = (PamsBucket) bucketHM.get(formatData(rs.getString("grcorlocal"), ""));
                if (bucket == null) {
                    bucket = new PamsBucket();
                }

                // The bare course key is added once per row, so its count is the number of period
                // rows, which process uses as the divisor.
                bucket.add(formatData(rs.getString("grcorlocal"), ""));
                // Key such as course plus "P3", holding that period's grade points.
                bucket.add(formatData(rs.getString("grcorlocal"), "") + "P" + formatData(rs.getString("grrecperiod"), ""), rs.getInt("grtotgp"));
                // Accumulates the course's total points under the course plus "SUM" key.
                bucket.add(formatData(rs.getString("grcorlocal"), "SUM") + "SUM", rs.getInt("grtotgp"));
                bucketHM.put(formatData(rs.getString("grcorlocal"), ""), bucket);

            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                    rs = null;
                }
            }
        }
        return bucketHM;
    }

    private PamsData getStudents() {
        PamsData pd = new PamsData();
        String sql = "";
        ResultSet rs = null;
        try {
            // The name column joins last, first and middle names with spaces, and coalesce turns a
            // missing part into an empty string. Only grades 04 and 08 with a null or blank
            // stlcode are taken, ordered by school, grade and name.
            sql = "select stschool, stsidno, coalesce(stlname,'')||' '||coalesce(stfname,'')||' '||coalesce(stmidname,'') as name, stgrade, sthomeroom from stu0001 "
                    + "where stdistrict = '" + _DISTRICT + "' and styear = '" + _YEAR + "' and stgrade in ('04','08') AND (stlcode is null or RTRIM(stlcode) = '') "
                    + "order by stschool, stgrade, stlname, stfname, stmidname";
            rs = dlink.executeQuery(sql);
            // The rows are converted into PamsData here, before the finally block closes rs.
            pd = miscRS2PD.miscRS2PD(rs);
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                    rs = null;
                }
            }
        }
        return pd;
    }

    /**
     * Trims the value, or falls back to the trimmed substitute when the value is null, or to an
     * empty string when both are null, then passes the result through StringUtil.scrub.
     */
    private String formatData(Object object, Object sub) {
        String value = (object != null ? object.toString().trim() : (sub != null ? sub.toString().trim() : ""));
        return StringUtil.scrub(value);
    }

    /**
     * Loads the PostgreSQL driver class, then wraps the connection from pams.Master in the
     * PCLDataLink used by both queries.
     */
    private void getConnection() {
        try {
            Class.forName(DRIVER);
            con = pams.Master.getDRIVERCOConnection(); // the pams database named in driver.info
            dlink = new PCLDataLink(con);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        new grPredictedAverageTangi();
    }
}
