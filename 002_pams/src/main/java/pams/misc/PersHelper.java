/*
 * Looks up personal-info and position rows for one district, school and year through statements
 * held in static fields, so every instance and the static lookups share one set. The constructor
 * records the keys, derives year2_, opens a PCLDataLink and prepares the statements when it is the
 * first open instance or none are prepared yet. The instance lookups bind the stored keys, while
 * the static overloads take them as arguments but still need some instance to have been
 * constructed first. Each result row is copied into a nested record class by matching its public
 * field names to column names. close releases the shared statements once the last open instance
 * closes.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import pams.Master;
import pams.sched.scUtility;

public class PersHelper {
    PCLDataLink datalink = null;
    private Master master_;
    public String district_;
    public String school_;
    public String year_;
    private String year2_;
    /**
     * Prepared by initPS and shared by all instances and the static lookups; rebinding parameters
     * in one caller replaces the values another caller bound.
     */
    private static PreparedStatement persInfoPS;
    private static PreparedStatement pesitposPS;
    private static PreparedStatement pesitposPS2;
    private static PreparedStatement pestaffPS;
    private static PreparedStatement empsubPS;
    /**
     * Number of instances constructed but not yet closed; the constructor increments it and close
     * decrements it at most once per instance.
     */
    private static int openCount_;
    /**
     * Guards close so a second call on the same instance cannot decrement openCount_ again.
     */
    private boolean closed_;

    public PersHelper(Master master, String district, String school, String year) {
        super();

        master_ = master;
        district_ = district;
        school_ = school;
        year_ = year;

        // The school year one below the converted year_, kept as text for the pesitpos schoolyr
        // parameter; if scUtility.convertYear returns 15, year2_ is "14".
        year2_ = ""+(scUtility.convertYear(year_)-1);

        try {
            // On failure datalink stays null and initPS tries once more to open it before
            // preparing.
            datalink = new PCLDataLink(Master.getCOConnection());
        } catch (Exception setdl){
            setdl.printStackTrace();
        }

        // Preparing is keyed on pesitposPS and the count of open instances, so a failed init is
        // retried by the next constructor, while a successful one is redone only after every
        // open instance has been closed.
        if (++openCount_ == 1 || pesitposPS == null) initPS();
    }

    /**
     * Prepares all four shared statements in order; an SQLException stops the remaining prepares,
     * leaving those fields as they were.
     */
    private void initPS(){
        try {
            if (datalink == null) {
                try {
                    datalink = new PCLDataLink(Master.getCOConnection());
                } catch (Exception setdl){
                    setdl.printStackTrace();
                }
            }

            String sql = "SELECT pedistrict, pessn, pesid, pefirstname, pelastname, pemiddlename, recnum "+
                "FROM personalinfo WHERE pedistrict = ? and pessn = ? ";
            persInfoPS = datalink.prepareStatement(sql, true);

            sql = "SELECT esdistct, esssn, esstaffid, efname, eslname, esmidname, recnum "+
                "FROM empsub WHERE esdistct = ? and esssn = ? ";
            empsubPS = datalink.prepareStatement(sql, true);

            sql = "SELECT recnum, ref, schoolyr, site, begindate, obj, func, enddate, annualminutes "+
                "FROM pesitpos WHERE ref = ? and schoolyr = ? and site = ?";
            pesitposPS = datalink.prepareStatement(sql, true);

            sql = "SELECT recnum, ref, schoolyr, site, begindate, obj, func, enddate, annualminutes "+
                "FROM pesitpos WHERE ref = ? and schoolyr = ? order by site";
            pesitposPS2 = datalink.prepareStatement(sql, true);

        } catch (SQLException e){
            System.out.println("Error while initializing PersHelper object.");
            e.printStackTrace();
        }
    }

    /**
     * Closes only two of the shared statements, and only when the last open instance is closed,
     * since they are static and shared by every instance; the next constructor prepares them again.
     */
    public void close(){
        if (closed_) return;
        closed_ = true;
        if (--openCount_ > 0) return;
        try {
            persInfoPS.close();
            pesitposPS.close();
        } catch (SQLException e) {
            System.out.println("Error while closing PersHelper object.");
            e.printStackTrace();
        }
    }

    /**
     * Returns the first personalinfo row matching this instance's district and the given pessn, or
     * null when there is none.
     */
    public PersonalInfoRecord getPersonalInfoRecord(String pessn) {
        PersonalInfoRecord rec = null;

        try {
            persInfoPS.setString(1, district_);
            persInfoPS.setString(2, pessn);
            ResultSet rs = persInfoPS.executeQuery();

            // Puts the cursor before the first row so the next() below reads row one.
            rs.beforeFirst();

            if (rs.next()) {
                rec = new PersonalInfoRecord(rs);
            }

            rs.close();
        } catch (SQLException e) {
            // check empsub table
            try {
                empsubPS.setString(1, district_);
                empsubPS.setString(2, pessn);
                ResultSet rs = empsubPS.executeQuery();

                rs.beforeFirst();

                if (rs.next()) {
                    // PersonalInfoRecord maps columns by its own field names, so an empsub row
                    // fills only the fields whose names appear among its columns.
                    rec = new PersonalInfoRecord(rs);
                }

                rs.close();
            } catch (SQLException empsubNotFound) {
                System.out.println("Exception while loading personal info: "+pessn);
                e.printStackTrace();
            }
        }
        
        return rec;
    }

    /**
     * Same lookup as the instance method, with the district supplied by the caller; there is no
     * empsub fallback here, and failures return null.
     */
    public static PersonalInfoRecord getPersonalInfoRecord(String pessn, String district_) {
        PersonalInfoRecord rec = null;

        try {
            persInfoPS.setString(1, district_);
            persInfoPS.setString(2, pessn);
            ResultSet rs = persInfoPS.executeQuery();

            rs.beforeFirst();

            if (rs.next()) {
                rec = new PersonalInfoRecord(rs);
            }

            rs.close();
        } catch (SQLException e) {
            System.out.println("Exception while loading personal info: "+pessn);
            e.printStackTrace();
        }

        return rec;
    }

    /**
     * Returns every pesitpos row for ref in year2_ whose site equals the trimmed district followed
     * by the untrimmed school; for district "12 " and school "050" the site bound is "12050".
     * Yields an empty Vector when nothing matches or the query fails.
     */
    public Vector getPesitposRecord(String ref) {
        Vector vec = new Vector();

        try {
            pesitposPS.setString(1, ref);
            pesitposPS.setString(2, year2_);
            pesitposPS.setString(3, district_.trim() + school_);
            ResultSet rs = pesitposPS.executeQuery();

            rs.beforeFirst();

            while (rs.next()) {
                PesitPosRecord rec = new PesitPosRecord(rs);

                vec.add(rec);
            }

            rs.close();
        } catch (SQLException e) {
            System.out.println("Exception while loading pesitpos: "+ref);
            e.printStackTrace();
        }

        return vec;
    }

    /**
     * Static form of the site-filtered lookup, with district, school and year taken from the
     * arguments rather than from an instance.
     */
    public static Vector getPesitposRecord(String ref, String district_, String school_, String year2_) {
        Vector vec = new Vector();

        try {
            pesitposPS.setString(1, ref);
            pesitposPS.setString(2, year2_);
            pesitposPS.setString(3, district_.trim() + school_);
            ResultSet rs = pesitposPS.executeQuery();

            rs.beforeFirst();

            while (rs.next()) {
                PesitPosRecord rec = new PesitPosRecord(rs);

                vec.add(rec);
            }

            rs.close();
        } catch (SQLException e) {
            System.out.println("Exception while loading pesitpos: "+ref);
            e.printStackTrace();
        }

        return vec;
    }

    /**
     * Matches ref and year only, across every site, with rows returned in site order.
     */
    public static Vector getPesitposRecordNOSchool(String ref, String year2_) {
        Vector vec = new Vector();

        try {
            pesitposPS2.setString(1, ref);
            pesitposPS2.setString(2, year2_);
            ResultSet rs = pesitposPS2.executeQuery();

            rs.beforeFirst();

            while (rs.next()) {
                PesitPosRecord rec = new PesitPosRecord(rs);

                vec.add(rec);
            }

            rs.close();
        } catch (SQLException e) {
            System.out.println("Exception while loading pesitpos: "+ref);
            e.printStackTrace();
        }

        return vec;
    }

    /**
     * One personalinfo or empsub row, filled by reflection from the column whose label equals each
     * public field name.
     */
    public static class PersonalInfoRecord {
        public String recnum;
        public String pedistrict;
        public String pessn;
        public String pesid;
        public String pefirstname;
        public String pelastname;
        public String pemiddlename;

        /**
         * Walks the public fields and reads int, float and byte fields with typed getters, and
         * every other type, String included, with getString. The first exception, such as a column
         * missing from the row, ends the loop and leaves the remaining fields null.
         */
        PersonalInfoRecord(ResultSet rs) {
            try {
                Field[] fields = getClass().getFields();

                for(int i=0; i<fields.length; i++){
                    Field f = fields[i];
                    String name = f.getName();
                    String type = f.getType().toString();

                    // Fields whose names end in an underscore are skipped as non-columns; none of
                    // the fields declared here end that way, so each one is read.
                    if (name.charAt(name.length()-1) != '_') {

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
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        public String toString(){
            // Formats the name as last, first middle, followed by pessn in parentheses.
            return "-----------------------"+pelastname+", "+pefirstname+" "+pemiddlename+" ( "+pessn+" ) ";
        }
    }

    /**
     * One pesitpos row, filled the same way; selected columns with no matching field, such as
     * annualminutes, are ignored.
     */
    public static class PesitPosRecord {
        public String recnum;
        public String ref;
        public String schoolyr;
        public String site;
        public String begindate;
        public String obj;
        public String func;
        public String enddate;

        /**
         * Same reflective copy as PersonalInfoRecord, keyed on this class's fields.
         */
        PesitPosRecord(ResultSet rs) {
            try {
                Field[] fields = getClass().getFields();

                for(int i=0; i<fields.length; i++){
                    Field f = fields[i];
                    String name = f.getName();
                    String type = f.getType().toString();

                    if (name.charAt(name.length()-1) != '_') {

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
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
