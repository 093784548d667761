/*
 * Holds one student's stu0001 row as public fields and fills them by reflection, mapping each
 * field to the column named "st" plus the field name. A record is built from a result set the
 * caller has already positioned, or looked up by district, school, year and student id. The lookup
 * uses a statement prepared once and kept in static fields shared by all instances. Fields stay
 * null when no row matches or before init runs.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import pams.Master;
import pams.sched.scUtilities;

public class Stu0001Record {

    PCLDataLink dlink = null;

    public Stu0001Record() {
        dlink = new PCLDataLink(Master.getConnection());
    }

    public Stu0001Record(Connection con, String district, String school, String year, String sidno) {
        //district + school + sidno of the current school for this year only
        try {
            dlink = new PCLDataLink(con);

            this.sidno = sidno;

            // The statement is static and rebuilt whenever the given connection differs from
            // the one it was prepared on.
            if (ps == null || psCon != con) {
                if (ps != null) {
                    try {
                        ps.close();
                    } catch (SQLException ignore) {
                    }
                }
                ps = null;
                String sql = "select * from stu0001 where  stdistrict = ? and  stschool   = ? and  styear     = ? and  stsidno    = ? ";
                ps = dlink.prepareStatement(sql, false);
                psCon = con;
            }
            // Only the first matching row is loaded. beforeFirst rewinds the set before reading,
            // which JDBC allows only on a scrollable result set.
            if (ps != null) {
                ps.setString(1, district);
                ps.setString(2, school);
                ps.setString(3, year);
                ps.setString(4, sidno);
                ResultSet rs = ps.executeQuery();
                if (rs != null) {
                    rs.beforeFirst();
                    if (rs.next()) {
                        init(rs);
                    }
                    rs.close();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Stu0001Record(ResultSet rs) {
        init(rs);
    }

    /**
     * Reads the current row of rs, so the caller must already have moved rs onto a row.
     */
    public void init(ResultSet rs) {

        try {
            //fill every public field not starting with '_' from the matching "st" column
            Field[] fields = this.getClass().getFields();
            for (int i = 0; i < fields.length; i++) {
                String name = fields[i].getName();
                // Names starting with '_', such as _aux1 and _DATE, are skipped and need no
                // column. The static ps field is skipped as well, because it is neither a String
                // nor a Date.
                if (name.charAt(0) != '_') {//!startswith('_')
                    if (fields[i].getType().isInstance("")) {
                        String val = rs.getString("st" + name);
                        val = t(val);//deals with nulls - blanks ...
                        fields[i].set(this, val);
                    } else if (fields[i].getType().isInstance(_DATE)) {
                        java.sql.Date val = rs.getDate("st" + name);
                        fields[i].set(this, val);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns null into "" and trims otherwise, so string fields filled by init hold no null.
     */
    public String t(String s) {
        if (s == null) {
            return "";
        } else {
            return s.trim();
        }
    }

    @Override
    public String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append(district+"-"+school+ " ");
        sb.append(scUtilities.truncate(lname, 10)+", ");
        sb.append(scUtilities.truncate(fname, 10) +" ");
        sb.append(" SSN: ");
        sb.append(ssn);
        sb.append(" GD: ");
        sb.append(grade);
        sb.append(" SID: ");
        sb.append(sidno);
        return sb.toString();
    }
    public String year;
    public String district;
    public String school;
    public String sidno;
    public String lname;
    public String fname;
    public String midname;
    public String suffix;
    public String grade;
    public String gender;
    public String ethnic;
    public String ecode;
    public String lcode;
    public String ssn;
    public String homeroom;
    public String hphone;
    public String city;
    public String state;
    public String zip;
    public String team;
    /**
     * Not loaded from the database; StudentEthnicGenderGPADistributer stores the GPA text here.
     */
    public String _aux1;
    public java.util.Date edate;
    public java.util.Date ldate;
    public java.util.Date birthdate;
    /**
     * Serves only as a sample object for the Date type test in init.
     */
    public static final Date _DATE = new java.util.Date();
    /**
     * Shared by every instance and reused for each lookup; psCon records the connection it was
     * prepared on.
     */
    public static PreparedStatement ps;
    private static Connection psCon;
}
