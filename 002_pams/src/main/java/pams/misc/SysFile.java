/*
 * Reads single school-level settings from the sysfile table, plus the school's secon value from
 * the sec table, through a DataLink. Each getter runs its own query, moves to the last returned
 * row and returns that column trimmed. It returns "" when the query fails, finds no rows or gives
 * an empty value, so callers never get null. getSchoolPK calls getSchoolNumber and
 * getDistrictNumber, so it runs three queries in all.
 */
package pams.misc;

import java.sql.ResultSet;

import pams.Master;

public class SysFile {

    /**
     * Takes its connection from PAMSFrame; master stays null in this form.
     */
    public SysFile() {
        dlink = new DataLink(PAMSFrame.getConnection());
    }

    public SysFile(Master m) {
        master = m;
        dlink = new DataLink(m);
    }

    public String getSchoolNumber() {
        ResultSet rs = null;
        try {
            // The query has no ORDER BY, so with several sysfile rows the value comes from
            // whichever row the database returns last.
            rs = dlink.executeQuery("SELECT syschool FROM sysfile", false);
        } catch (Exception e) {
            System.out.println(e);
        }
        if (rs == null) {
            return "";
        }
        try {
            // next() confirms at least one row before the jump to the last row. last() needs a
            // scrollable result set, and if it fails the getter returns "".
            if (!rs.next()) {
                return "";
            }
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            rs.last(); //use the last record
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            String s = "";
            s += rs.getString("syschool");
            // The value is checked with MiscFunctions.isEmptyOrNull before trimming.
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            return s;
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
    }

    public String getSchoolState() {
        ResultSet rs = null;
        try {
            rs = dlink.executeQuery("SELECT systate FROM sysfile", false);
        } catch (Exception e) {
            System.out.println(e);
        }
        if (rs == null) {
            return "";
        }
        try {
            if (!rs.next()) {
                return "";
            }
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            rs.last(); //use the last record
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            String s = "";
            s += rs.getString("systate");
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            return s;
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
    }

    public String getSchoolYear() {
        ResultSet rs = null;
        try {
            // Ordered by recnum, so the year comes from the row with the highest recnum.
            rs = dlink.executeQuery("SELECT syyear FROM sysfile ORDER BY recnum", false);
        } catch (Exception e) {
            System.out.println(e);
        }
        if (rs == null) {
            return "";
        }
        try {
            if (!rs.next()) {
                return "";
            }
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            rs.last(); //use the last record
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            String s = "";
            s += rs.getString("syyear");
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            return s;
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
    }

    public String getDistrictNumber() {
        ResultSet rs = null;
        try {
            rs = dlink.executeQuery("SELECT sydistrict FROM sysfile", false);
        } catch (Exception e) {
            System.out.println(e);
        }
        if (rs == null) {
            return "";
        }
        try {
            if (!rs.next()) {
                return "";
            }
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            rs.last(); //use the last record
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            String s = "";
            s += rs.getString("sydistrict");
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            return s;
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
    }

    public String getSchoolPK() {
        ResultSet rs = null;
        try {
            // School and district are read first and placed as quoted literals in the sec query;
            // if several sec rows match, the last one returned is used.
            String school = getSchoolNumber();
            String district = getDistrictNumber();
            rs = dlink.executeQuery("SELECT secon FROM sec WHERE secschool = '" + school
                    + "' and secdistrict = '" + district + "'", false);
        } catch (Exception e) {
            System.out.println(e);
        }
        if (rs == null) {
            return "";
        }
        try {
            if (!rs.next()) {
                return "";
            }
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            rs.last(); //use the last record
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            String s = "";
            s += rs.getString("secon");
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            return s;
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
    }

    public String getSchoolName() {
        ResultSet rs = null;
        try {
            rs = dlink.executeQuery("SELECT sybanner FROM sysfile", false);
        } catch (Exception e) {
            System.out.println(e);
        }
        if (rs == null) {
            return "";
        }
        try {
            if (!rs.next()) {
                return "";
            }
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            rs.last(); //use the last record
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
        try {
            String s = "";
            s += rs.getString("sybanner");
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            return s;
        } catch (Exception e) {
            System.out.println(e);
            return "";
        }
    }
    /**
     * Set by both constructors and used by every getter.
     */
    DataLink dlink = null;
    private Master master = null;
}
