/*
 * Holds one student's special education row, with name, birth date and school replaced by the
 * student's demographic data. A record is built either by the lookup constructor, which runs a
 * shared prepared query, or from a caller's ResultSet. Both paths go through init, which copies
 * columns into fields by reflection and then applies the demographic values and validity checks.
 * After init, sitecode_ is district plus school, and origSiteCode_ and origSchool_ keep those
 * values. The accessors map teacher slots 1 to 7 and service slots 1 to 6 onto the numbered
 * fields.
 */
package pams.sis.leadsPreschool;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import pams.Master;
import pams.sched.scUtility;

public class siLeadsPreSchoolRecord {

    public String sesidno;
    public String selname;
    public String sefname;
    public String semidname;
    public String sesuffix;
    public String secbdate;
    public String sedistrict;
    public String seschool;
    public String seservstartdate;
    public String seservtermdate;
    public String seprogexitdate;
    public String separsignplcdate;
    public String securgrade;
    public String seieptypecode;
    public String seplacesrvdetermcode;
    public String separdeciepplccode;
    public String sespecteachiepnum;
    public String sespecteachnum1;
    public String sespecteachnum2;
    public String sespecteachnum3;
    public String sespecteachnum4;
    public String sespecteachnum5;
    public String sespecteachnum6;
    public String sespecteachnum7;
    public String sesupspservcode1;
    public String sesupspservcode2;
    public String sesupspservcode3;
    public String sesupspservcode4;
    public String sesupspservcode5;
    public String sesupspservcode6;
    public String sesupservprovnum1;
    public String sesupservprovnum2;
    public String sesupservprovnum3;
    public String sesupservprovnum4;
    public String sesupservprovnum5;
    public String sesupservprovnum6;
    public String sestateidnum;
    public String recnum;
    /**
     * The trailing underscore keeps this field and the others ending in '_' out of the reflective
     * column copy in init.
     */
    public String sitecode_;
    public String origSiteCode_;
    public String origSchool_;
    /**
     * Set to false in init when demographic status demo[30] is NR or EV, or demo[0] is NA.
     */
    public boolean valid_ = true;
    /**
     * Static, so one statement is shared by every instance and is prepared only on the first
     * lookup.
     */
    private static PreparedStatement loadPS_;
    /**
     * Stays true unless the lookup constructor finds no matching row.
     */
    public boolean isSped_ = true;

    /**
     *  Constructor for the siLeadsPreSchoolRecord object
     */
    public siLeadsPreSchoolRecord() {}

    /**
     *  Loads the special education record of a student; isSped_ is false
     *  when no record is found.
     */
    public siLeadsPreSchoolRecord(Master m, String sidno, String district, String school, String year, Date asOf) {
        try {
            // Prepared once, on the connection Master.getConnection returns at that moment, and
            // reused for every later lookup.
            if (loadPS_ == null) {
                String sql  = "select * from specialed where sedistrict = ? and seschool = ?  and seyear = ? and sesidno = ? ";
                loadPS_ = Master.getConnection().prepareStatement(sql);
            }

            // Parameter order follows the placeholders: district, school, year, then student id.
            loadPS_.setString(1, district);
            loadPS_.setString(2, school);
            loadPS_.setString(3, year);
            loadPS_.setString(4, sidno);
            ResultSet rs = loadPS_.executeQuery();
            rs.beforeFirst();
            // Only the first matching row is used; any further rows are ignored.
            if(rs.next()) {
                init(rs, district, school, year, asOf);
            } else {
                // With no row, init never runs, so every column field stays null and valid_ stays
                // true.
                isSped_ = false;
            }
            rs.close();
        } catch (SQLException e) {
            // The exception is only printed, so the caller gets a partly filled object.
            e.printStackTrace();

        }
    }

    /**
     *  Constructor for the siLeadsPreSchoolRecord object
     */
    public siLeadsPreSchoolRecord(ResultSet rs, String district, String school, String year, Date asOf) {
        // The caller must already have rs positioned on a row; init reads the current row and does
        // not advance it.
        init(rs, district, school, year, asOf);
    }

    /**
     *  Fills the public fields not ending in '_' from the columns of the same
     *  name, then overrides name, birth date and school with the student's
     *  demographic data.
     */
    public void init(ResultSet rs, String district, String school, String year, Date asOf) {   
        // read from the database
        try {
            // Every public field without a trailing '_' must exist as a column in rs. Otherwise
            // the getter throws, the catch below ends the loop, and the remaining fields stay
            // unset.
            Field[] fields = getClass().getFields();
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                String name = f.getName();
                // Class.toString gives "int", "float" or "byte" for those primitives, while String
                // fields give "class java.lang.String" and take the getString branch.
                String type = f.getType().toString();
                if (name.charAt(name.length() - 1) != '_') {
                    if (type.equalsIgnoreCase("int")) {
                        int val = rs.getInt(name);
                        f.setInt(this, val);
                    } else if (type.equalsIgnoreCase("float")) {
                        float val = rs.getFloat(name);
                        f.setFloat(this, val);
                    } else if (type.equalsIgnoreCase("byte")) {
                        byte val = rs.getByte(name);
                        f.setByte(this, val);
                    } else {
                        Object o = rs.getString(name);
                        f.set(this, o);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The demographic lookup is keyed by sestateidnum, so it depends on that column having
        // been copied above.
        String demo[] = scUtility.getStuInfoSsn(district, school, year, sestateidnum, asOf);
        // The birth date is replaced only when the demographic value is non-empty.
        if(demo != null && demo[9] != null && demo[9] != null && demo[9].length() > 0) {
            secbdate = demo[9];
        }
        if(demo != null && demo[30] != null && (demo[30].equalsIgnoreCase("NR") || demo[30].equalsIgnoreCase("EV"))) {
            valid_ = false;
        } else if(demo != null && demo[0] != null && demo[0].equalsIgnoreCase("NA")) {
            valid_ = false;
        }
        if(demo != null && demo[1] != null && demo[1] != null && demo[1].length() > 0) {
            selname = convertQuote(demo[1]);
        }
        if(demo != null && demo[2] != null && demo[2] != null && demo[2].length() > 0) {
            sefname = convertQuote(demo[2]);
        }
        if(demo != null && demo[3] != null && demo[3] != null && demo[3].length() > 0){
            semidname = convertQuote(demo[3]);
        }
        // The school is replaced only when demo[12] is longer than 3 characters and not all blank.
        // For example, "0023" is taken, while "   " is rejected.
        if(demo != null && demo[12] != null && demo[12].length() > 3 && demo[12].trim().length() != 0 ) {
            seschool = demo[12];
            sitecode_ = seschool;
        }
        // This overwrites the assignment above with the trimmed district plus school. For example,
        // "01 " and "0023" give "010023". If either value is null, the result is "".
        try {
            sitecode_ = sedistrict.trim() + seschool.trim();
        } catch(NullPointerException e) {
            sitecode_ = "";
        }
        // The originals are captured after the demographic overrides, not from the raw row.
        origSiteCode_ = sitecode_;
        origSchool_ = seschool;

    }

    /**
     *  Constructor for the siLeadsPreSchoolRecord object; loads nothing
     */
    public siLeadsPreSchoolRecord(ResultSet rs, String year, String sidno) {
        // The arguments are ignored, and every column field stays null.
        super();
    }


    /**
     *  Gets the instructionalSsn attribute of the siLeadsPreSchoolRecord object
     *
     * @param  i  teacher number, 1 to 7
     * @return    The instructionalSsn value
     */
    public String getInstructionalSsn(int i) {
        switch (i) {
            case 1:
                return sespecteachnum1;
            case 2:
                return sespecteachnum2;
            case 3:
                return sespecteachnum3;
            case 4:
                return sespecteachnum4;
            case 5:
                return sespecteachnum5;
            case 6:
                return sespecteachnum6;
            case 7:
                return sespecteachnum7;
            default:
                // Any index outside 1 to 7, such as 0 or 8, yields nine zeros instead of null.
                return "000000000";
        }
    }


    /**
     *  Gets the supplementalSsnAndCode attribute of the siLeadsPreSchoolRecord object
     *
     * @param  i  service number, 1 to 6
     * @return    service code and provider number, or null
     */
    public String[] getSupplementalSsnAndCode(int i) {
        // Each call returns a new two-element array of {service code, provider number}; an index
        // outside 1 to 6 gives null.
        switch (i) {
            case 1:
                return new String[]{sesupspservcode1, sesupservprovnum1};
            case 2:
                return new String[]{sesupspservcode2, sesupservprovnum2};
            case 3:
                return new String[]{sesupspservcode3, sesupservprovnum3};
            case 4:
                return new String[]{sesupspservcode4, sesupservprovnum4};
            case 5:
                return new String[]{sesupspservcode5, sesupservprovnum5};
            case 6:
                return new String[]{sesupspservcode6, sesupservprovnum6};
            default:
                return null;
        }
    }


    /**
     *  Replaces backquotes with single quotes.
     */
    private String convertQuote(String text) {
        // A null name becomes an empty string rather than null.
        if (text == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer(text);
        int len = buf.length();
        // Each replacement swaps one character for one, so the length and loop bound stay valid.
        // For example, "O`Brien" becomes "O'Brien".
        for (int i = 0; i < len; i++) {
            char c = buf.charAt(i);
            if (c == '`') {
                buf.replace(i, i + 1, "\'");
            }
        }
        return buf.toString();
    }
}
