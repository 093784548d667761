/*
 * Holds one student row from stu0001 in public fields, plus a numeric grade kept in _iGrade. A
 * record can be filled reflectively from a ResultSet, fetched as the active student (stldate null)
 * for a district, school, year and id through a statement prepared once per class, or built from a
 * positional String array. The reflective loader maps each public field without a leading
 * underscore to the column "st" plus its name, except recnum, which is read unprefixed. toString
 * lists every public field as fixed-width name and value pairs.
 */
package pams.autosched;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.Master;
import pams.misc.DataLink;
import pams.sched.scUtility;

public class StuRecord {
    public int recnum;
    public String sidno;
    public String district;
    public String school;
    public String year;
    public String lname;
    public String midname;
    public String fname;
    public String grade;
    /**
     * Not a column; derived from grade after every load, and 0 when grade is not a whole number.
     */
    public int _iGrade;
    public String ssn;
    public String address1;
    public String address2;
    public String state;
    public String city;
    public String zip;
    public String hphone;
    public String ldate;
    public String team;
    public String homeroom;

    /**
     * Static, so it is prepared by the first instance using that instance's DataLink and then
     * reused by all later lookups.
     */
    private static PreparedStatement getRecPS;
    private Master master_;
    private DataLink dlink = null;

    public StuRecord(ResultSet rs) {
        init(rs);
    }

    public StuRecord(Master m, String district, String school, String year, String sidno) {
        if (master_ == null) {
            master_ = m;
        }
        dlink = new DataLink(m);
        initPS();
        try {
            getRecPS.setString(1, district);
            getRecPS.setString(2, school);
            getRecPS.setString(3, year);
            getRecPS.setString(4, sidno);
            ResultSet rs = getRecPS.executeQuery();
            // Moves to the first matching row before the fields are read from it.
            rs.first();
            init(rs);
            rs.close();
            rs = null;

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs at least 19 elements: index 0 sidno, 1 lname, 2 fname, 3 midname, 4 grade, 6 team, 16
     * school, 17 district, 18 year; the other fields stay at their defaults.
     */
    public StuRecord(String rec[]) {
        grade = rec[4];
        fname = rec[2];
        lname = rec[1];
        midname = rec[3];
        sidno = rec[0];
        district = rec[17];
        school = rec[16];
        year = rec[18];
        team = rec[6];
        _iGrade = scUtility.parseInt(grade);

    }

    public StuRecord() {
    }

    private void init(ResultSet rs) {
        Field[] fields = getClass().getFields();
        for (int i = 0; i < fields.length; i++) {
            // The try sits inside the loop, so a failing column is reported and the remaining
            // fields still load.
            try {
                String name = fields[i].getName();

                if (name.charAt(0) == '_') { // No underscore vars in resultset
                    continue;
                }

                if ((fields[i].getType()).isInstance("")) {
                    String val = rs.getString("st" + name);
                    val = t(val);
                    fields[i].set(this, val);
                } else if (fields[i].getType().isPrimitive()) {
                    int val;
                    if (name.equals("recnum")) {
                        val = rs.getInt(name);
                    } else {
                        val = rs.getInt("st" + name);
                    }
                    fields[i].setInt(this, val);
                }
            } catch (SQLException e) {
                System.err.println("Error creating Stu record: " + e.getMessage());
            } catch (IllegalAccessException e) {
                System.err.println("Error creating Stu record (IllegalAccess): " + e.getMessage());
            } catch (NullPointerException e) {
                System.err.println("NullPointer creating Stu record : " + e.getMessage() + " :: " + i);
                e.printStackTrace();
            }
        }

        // Integer.parseInt also rejects a null grade, so both "K" and a grade whose column failed
        // to load give 0.
        try {
            _iGrade = Integer.parseInt(grade);
        } catch (NumberFormatException ee) {
            _iGrade = 0;
        }
    }

    private void initPS() {
        try {
            if (getRecPS == null) {
                String sql = "select * from " + "stu0001" + " where stdistrict = ? and "
                        + "stschool   = ? and "
                        + "styear     = ? and "
                        + "stsidno    = ? and "
                        + "stldate is null";
                // Only students with no leave date match, so a student who has left cannot be
                // found through this constructor.
                getRecPS = dlink.prepareStatement(sql, false);
            }

        } catch (SQLException e) {
            System.out.println(e.toString());
        }
    }

    public String toString() {

        Field[] fields = getClass().getFields();
        StringBuffer sb = new StringBuffer();

        if (fields == null) {
            System.out.println("StuRecord.toString:Fields is null");
        }

        for (int i = 0; i < fields.length; i++) {
            try {
                String name = fields[i].getName();
                // A null field makes toString throw here; the catch prints the index and that
                // field is left out of the result.
                String val = fields[i].get(this).toString();

                if (name == null) {
                    System.out.println("StuRecord.toString:Name is null");
                }

                if (val == null) {
                    System.out.println("StuRecord.toString:Val is null");
                }

                sb.append(trunc(name, 15) + " = " + trunc(val, 15));
                sb.append("\n");
            } catch (Exception e) {
                System.out.println("StuRecord.toString():" + i + ":" + e.toString());
            }
        }

        return sb.toString();
    }

    public String t(String s) {
        if (s == null) {
            return "";
        }
        return s.trim();
    }

    /**
     * Gives exactly len characters: trunc("sidno", 15) pads with ten spaces, and a 20-character
     * value keeps its first 15.
     */
    public String trunc(String s, int len) {
        if (len < s.length()) {
            return s.substring(0, len);
        }
        StringBuffer sb = new StringBuffer(s);
        while (sb.length() < len) {
            sb.append(' ');
        }

        return sb.toString();
    }

}
