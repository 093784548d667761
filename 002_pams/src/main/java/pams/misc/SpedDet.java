/*
 * Decides whether a student counts as special education and caches each answer per school, year
 * and student id. The constructor prepares two statements on Master's shared connection.
 * isStudentSped checks the cache first; otherwise it runs one of two tests, chosen by the caller's
 * flag. One test reads the newest specialed record's exit date, exception code and service dates;
 * the other searches the ten stspec columns of stu0001 for listed codes. Both statements are
 * reused and rebound on every call, so two calls running at once on one instance would share them.
 */
package pams.misc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import pams.Master;
import pams.sched.scUtility;

public class SpedDet {

    private String district;
    private String school;
    private String year;
    /**
     * Maps a school.year.sidno key to a Boolean. Entries are only added and never removed, so an
     * answer stays fixed for the life of the instance.
     */
    private Hashtable hash = new Hashtable();
    private PreparedStatement ps;
    private PreparedStatement ps2;//for uninstalled JSped statement
    private Master master;

    /**
     * Codes searched for inside each stspec column by the stu0001 test; a code found anywhere in
     * the trimmed text counts as a match.
     */
    private static String[] spedAry = {"SE", "GT", "HB", "RA", "RC", "RE", "RI", "RS"};

    public SpedDet(Master master) throws SQLException {

        this.master = master;

        // Exception codes 27, 32, 33 and 34 are filtered out in SQL. Rows come newest reference
        // number first because the installed test reads only the first row.
        String sql = "SELECT * FROM specialed  where sesidno = ?   and sedistrict = ?  and seyear = ?  and seprimexceptcode != '27' and seprimexceptcode != '32' and seprimexceptcode != '33' and seprimexceptcode != '34' order by serefernum desc";

        ps = Master.getConnection().prepareStatement(sql);

        sql = "select stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9 from stu0001 where stdistrict = ? and styear = ?  and stsidno = ? ";
        ps2 = Master.getConnection().prepareStatement(sql);
    }

    /**
     * The isJspedInstalled argument chooses between the installed-records test and the stu0001
     * codes test.
     */
    public boolean isStudentSped(String district, String school, String year, String sidno, boolean isJspedInstalled) throws SQLException {

        // The key joins school, year and sidno with dots; school "010", year "2324" and sidno
        // "555" give "010.2324.555".
        String key = school + "." + year + "." + sidno;

        // Stored as a Boolean, so a cached false can be told apart from a missing entry, which
        // comes back as null.
        Boolean b = (Boolean) hash.get(key);

        if (b != null) {
            return b.booleanValue();
        }

        if (isJspedInstalled) {
            b = isStudentSped_Installed(district, school, year, sidno) ? Boolean.TRUE : Boolean.FALSE;
        } else {
            b = isStudentSped_Not_Installed(district, school, year, sidno) ? Boolean.TRUE : Boolean.FALSE;
        }

        hash.put(key, b);
        return b.booleanValue();

    }//isStudentSped()

    /**
     * All three placeholders are bound on each call.
     */
    private boolean isStudentSped_Installed(String district, String school, String year, String sidno) throws SQLException {

        boolean spedFlag = false;

        try {

            // The binding order sidno, district, year follows the placeholders of the specialed
            // query; the school argument only feeds the cache key.
            ps.setString(1, sidno);
            ps.setString(2, district);
            ps.setString(3, year);

            ResultSet spedRs = ps.executeQuery();

            // next() moves to the first row on a forward-only result set.
            boolean first = spedRs.next();
            if (!first) { //this student does not have a sped record

                spedRs.close();
                spedRs = null;
                return spedFlag;
            }

            String exitdate = spedRs.getString("seprogexitdate");
            String primExcep = spedRs.getString("seprimexceptcode");
            String servstart = spedRs.getString("seservstartdate");
            String servend = spedRs.getString("seservtermdate");
            String supstart1 = spedRs.getString("sesupservstartdate1");
            String supstart2 = spedRs.getString("sesupservstartdate2");
            String supstart3 = spedRs.getString("sesupservstartdate3");
            String supstart4 = spedRs.getString("sesupservstartdate4");
            String supstart5 = spedRs.getString("sesupservstartdate5");
            String supstart6 = spedRs.getString("sesupservstartdate6");

            String supterm1 = spedRs.getString("sesupservtermdate1");
            String supterm2 = spedRs.getString("sesupservtermdate2");
            String supterm3 = spedRs.getString("sesupservtermdate3");
            String supterm4 = spedRs.getString("sesupservtermdate4");
            String supterm5 = spedRs.getString("sesupservtermdate5");
            String supterm6 = spedRs.getString("sesupservtermdate6");

            // Every column is read before this close, so the early returns below leave no result
            // set open.
            spedRs.close();
            spedRs = null;

            //First Test is the Program Exit Date!
            if (exitdate == null) {
                exitdate = "";
            }
            exitdate = exitdate.trim();
            // Any non-blank exit date, after trimming, means the student has left the program and
            // is not counted.
            if (!exitdate.equals("")) {
                return spedFlag; //must have an empty exit date
            }

            //Second Test is Primary Exception Code!
            if (primExcep == null) {
                primExcep = "";
            }
            primExcep = primExcep.trim();
            // Besides the codes dropped in SQL, a blank code, 24 or 99 also means not special ed.
            if (primExcep.equals("") || primExcep.equals("24") || primExcep.equals("99")) {
                return spedFlag; //must have a value && can not be 24 or 99 value
            }

            //Third Test is any of the Service start and end dates!
            if (servstart == null) {
                servstart = "";
            }
            if (servend == null) {
                servend = "";
            }
            // An open primary service is enough: if the start date is set and the end date is
            // blank, the method returns true at once.
            if (!(servstart.equals("")) && servend.equals("")) {
                return true;
            }

            if (supstart1 == null) {
                supstart1 = "";
            }
            if (supstart2 == null) {
                supstart2 = "";
            }
            if (supstart3 == null) {
                supstart3 = "";
            }
            if (supstart4 == null) {
                supstart4 = "";
            }
            if (supstart5 == null) {
                supstart5 = "";
            }
            if (supstart6 == null) {
                supstart6 = "";
            }

            if (supterm1 == null) {
                supterm1 = "";
            }
            if (supterm2 == null) {
                supterm2 = "";
            }
            if (supterm3 == null) {
                supterm3 = "";
            }
            if (supterm4 == null) {
                supterm4 = "";
            }
            if (supterm5 == null) {
                supterm5 = "";
            }
            if (supterm6 == null) {
                supterm6 = "";
            }
            // The six supplementary start and end pairs are tested the same way. The first open
            // pair returns true, and if none is open the method falls through to false.
            if (!supstart1.equals("") && supterm1.equals("")) {
                return true;
            }
            if (!supstart2.equals("") && supterm2.equals("")) {
                return true;
            }
            if (!supstart3.equals("") && supterm3.equals("")) {
                return true;
            }
            if (!supstart4.equals("") && supterm4.equals("")) {
                return true;
            }
            if (!supstart5.equals("") && supterm5.equals("")) {
                return true;
            }
            if (!supstart6.equals("") && supterm6.equals("")) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            scUtility.error(e + "");
        }
        return spedFlag;
    }

    private boolean isStudentSped_Not_Installed(String district, String school, String year, String sidno) throws SQLException {

        // Bound as district, year, sidno to match the order of the stu0001 query, which differs
        // from the specialed binding.
        ps2.setString(1, district);
        ps2.setString(2, year);
        ps2.setString(3, sidno);

        ResultSet rs = ps2.executeQuery();

        String[] temp = new String[10];
        // Every returned row is scanned column by column. The first column that contains any
        // listed code ends the search with true; for example, a stspec2 of "XGT" matches "GT".
        while (rs.next()) {

            for (int i = 0; i < 10; i++) {

                temp[i] = rs.getString(i + 1);
                // Null columns become empty strings, which contain none of the codes.
                temp[i] = (temp[i] == null) ? "" : temp[i].trim();

                for (int j = 0; j < spedAry.length; j++) {
                    String cd = spedAry[j];
                    if (temp[i].indexOf(cd) != -1) {
                        //student is sped
                        rs.close();
                        System.out.println(sidno + " is special ed.");
                        rs.close();
                        rs = null;
                        return true;
                    }
                }
            }

        }

        // Reached when there are no rows or no code matched, giving false.
        rs.close();
        rs = null;
        return false;
    }
}
