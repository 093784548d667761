/*
 * Holds one row of the schedprd table in public fields and links it to a course catalog entry. The
 * reflective loader fills each public String, int or float field whose name has no leading
 * underscore from the column "sc" plus the field name, except recnum, which is read unprefixed.
 * After loading, the record decides whether it may be moved and looks up its course, clearing
 * halfyear for one-semester courses. getRecord finds one row by district, school, year, student id
 * and course through a statement prepared once and shared by all callers.
 */
package pams.autosched;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.Master;
import pams.sched.scUtility;

public class SchedprdRecord {

    /**
     * Set by determineMutability on every ResultSet load; stays true for records made with the
     * no-argument constructor.
     */
    public boolean _mutable = true;
    public SchedprdRecord _seqPartner = null;
    public boolean _valid = false;
    public int _hashCode = 0;
    public boolean _isActive = true;
    public String _stuGrade;
    public int _indexOfPrerequisite = -1;
    public int _indexOfFollower = -1;
    public int _lockType = -1;
    public SchedprdRecord _lockPartner = null;

    public int recnum;
    public String sidno;
    public String lname;
    public String fsname;
    public String midname;
    public String grdprd;
    public String clsprd;
    public String clsrm;
    public String sec;
    public String corcode;
    public String cor;
    public String tea;
    public String grade;
    public String year;
    public String dow;
    public String length;
    public String hour;
    public String mins;
    public String schtype;
    public String scherr;
    public String corcat;
    public String misc1;
    public String misc2;
    public String misc3;
    public String part;
    public String school;
    public String staffnum;
    public String sent;
    public String sentdate;
    public String scheddate;
    public String dropdate;
    public String char0;
    public String char1;
    public String char2;
    public String char3;
    public String char4;
    public String char5;
    public String char6;
    public String char7;
    public String char8;
    public String char9;
    public String float0;
    public float float1;
    public float float2;
    public float float3;
    public float float4;
    public float float5;
    public float float6;
    public float float7;
    public float float8;
    public float float9;
    public String district;
    public String halfyear;


    /**
     * Being neither String nor primitive, this field is skipped by init and filled by
     * halfYearCheck instead; it stays null when no course matches.
     */
    public CourseRecord crsRec; // NOT a column

    /**
     * Private, so getFields does not return it and the loader never touches it; only the ResultSet
     * constructor sets it, and halfYearCheck needs it non-null.
     */
    private Courses cat_;

    public static PreparedStatement _getRecByRecnumPS_;
    /**
     * Prepared on the first getRecord call and reused afterwards, so every caller shares its
     * parameters and result set.
     */
    public static PreparedStatement getRecPS_;

    public SchedprdRecord() {
    }

    /**
     * rs must already be on a row; the catalog is used at once by halfYearCheck.
     */
    public SchedprdRecord(ResultSet rs, Courses cat) {
        this.cat_ = cat;
        init(rs);
    }


    private void init(ResultSet rs) {
        try {

            // getFields returns only public fields, so private cat_ and the static statements'
            // owner fields are handled by the checks below.
            Field[] fields = getClass().getFields();
            for (int i = 0; i < fields.length; i++) {
                String name = fields[i].getName();
                if (name.charAt(0) == '_') {
                    continue;
                }
                // isInstance("") is true for String-typed fields; t turns SQL NULL into "", so
                // determineMutability can call trim on sec, grdprd and clsprd.
                if ((fields[i].getType()).isInstance("")) {
                    String val = rs.getString("sc" + name);
                    val = t(val);
                    fields[i].set(this, val);
                } else if (fields[i].getType().isPrimitive()) {
                    String type = fields[i].getType().toString();
                    if (name.equals("recnum")) {
                        try {
                            int val = rs.getInt(name);
                            fields[i].setInt(this, val);
                        } catch (NullPointerException e) {
                            System.out.println("Null recnum");
                        }
                    } else if (type.equals("int")) {
                        int val = rs.getInt("sc" + name);
                        fields[i].setInt(this, val);
                    } else if (type.equals("float")) {
                        float val = rs.getFloat("sc" + name);
                        fields[i].setFloat(this, val);
                    }
                }
            }
        } catch (SQLException e) {
            System.err.println("Error creating Course record: " + e.getMessage());
        } catch (IllegalAccessException e) {
            System.err.println("Error creating Course record (IllegalAccess): " + e.getMessage());
        }
        // Runs after the fields are set because both steps read schtype, float9, float6, grade,
        // cor and school.
        determineMutability();
        halfYearCheck();
    }

    private void determineMutability() {
        // Example: schtype "L" gives true; schtype "X" with float9 15.0 gives true; schtype "X"
        // with sec, grdprd and clsprd all blank gives true.
        _mutable = schtype.equalsIgnoreCase("R") || schtype.equalsIgnoreCase("L")
                || float9 == 15.0f
                || (sec.trim().length() == 0 && grdprd.trim().length() == 0 &&
                clsprd.trim().length() == 0);

        // Checked last, so this value overrides every case above and locks the record.
        if (float6 == 12.22f) {
            _mutable = false;
        }

    }


    public String t(String s) {
        if (s == null) {
            return "";
        }
        return s.trim();
    }

    private void prioritize() {

        if (crsRec.prereq1.trim().length() == 0) {
            int grp = scUtility.parseInt(crsRec.group);
            switch (grp) {
                case 0:
                    break;
            }
        }
    }

    /**
     * Tries the catalog with the school first and falls back to a school-free lookup; when both
     * miss, crsRec stays null and halfyear is left as loaded.
     */
    private void halfYearCheck() {
        int iGrade = scUtility.parseInt(grade);
        crsRec = cat_.getCourse(cor, iGrade, school);
        if (crsRec == null) {
            crsRec = cat_.getCourseNoSchool(cor, iGrade);
            if (crsRec == null) {
                System.out.println("Null :" + cor);
                return;
            }
        }

        // Cor in question might be a one semester; but we only want it to be so if the crs is a 2 simester
        if (crsRec.semesters.equalsIgnoreCase("1")) {
            halfyear = "";
        }
    }


    public void output() {

        // Each labelled value is cut by scUtility.truncate to widths 20, 12, 12, 15 and 20 so the
        // lines form columns.
        System.out.println(scUtility.truncate("Course: " + cor + " ", 20)
                + scUtility.truncate("grdprd: " + grdprd + " ", 12)
                + scUtility.truncate("clsprd: " + clsprd + " ", 12)
                + scUtility.truncate("sec: " + sec + " ", 15)
                + scUtility.truncate("tea: " + tea + " ", 20)

        );
    }


    /**
     * Returns null when no row matches or on any error; only the first matching row is turned into
     * a record, using main.courses_ as its catalog.
     */
    public static SchedprdRecord getRecord(String district, String school, String year, String sid, String course, Main main) {
        SchedprdRecord rec = null;
        try {
            try {
                if (getRecPS_ == null) {
                    String sql = "select * from " + "schedprd" + " where  scdistrict = ? and  "
                            + "scschool" + " = ? and  " + "scyear" + " = ? and  "
                            + "scsidno" + " = ? and  " + "sccor" + " = ?";
                    getRecPS_ = Master.getConnection().prepareStatement(sql);
                }

                getRecPS_.setString(1, district);
                getRecPS_.setString(2, school);
                getRecPS_.setString(3, year);
                getRecPS_.setString(4, sid);
                getRecPS_.setString(5, course);
                ResultSet rs = getRecPS_.executeQuery();
                // Puts the cursor before the first row so that next() reads the first match.
                rs.beforeFirst();
                if (rs.next()) {
                    rec = new SchedprdRecord(rs, main.courses_);
                }

                return rec;
            } catch (SQLException e) {
                e.printStackTrace();
                return rec;
            }
        } catch (Throwable e) {
            return rec;
        }
    }

}
