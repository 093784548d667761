/*
 * Loads, once at construction, every active student (stldate null) of one district, school and
 * year whose last name and grade fall inside inclusive ranges, and wraps each row in a StuRecord.
 * Rows come back ordered by grade descending, then last name and first name. size and get give
 * indexed access to the loaded records, and output prints each student's name and id.
 */
package pams.autosched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import pams.Master;

public class StudentCollection {

    private Vector records = new Vector();
    private String district, school, year;
    private Master master;

    private int size;

    private String nmFrom, nmTo, gdFrom, gdTo;

    public StudentCollection(String name, Master m, String dist, String sch, String yr,
            String nmFrom, String nmTo, String gdFrom, String gdTo) {
        master = m;
        district = dist;
        school = sch;
        year = yr;
        this.nmFrom = nmFrom;
        this.nmTo = nmTo;
        this.gdFrom = gdFrom;
        this.gdTo = gdTo;
        load();
    }

    /**
     * The name and grade bounds are bound as strings, so the database compares them in the
     * column's own type.
     */
    private void load() {
        try {
            String sql = "Select * from " + "stu0001"
                    + " where " + "stdistrict = ? and "
                    + "stschool = ? and "
                    + "styear = ? and "
                    + "stlname >= ? and "
                    + "stlname <= ? and "
                    + "stgrade >= ? and "
                    + "stgrade <= ? and "
                    + "stldate is null order by stgrade desc, stlname, stfname ";

            // A scrollable result set is needed so that last() and beforeFirst() can move the
            // cursor.
            PreparedStatement s = Master.getConnection().prepareStatement(sql,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            s.setString(1, district);
            s.setString(2, school);
            s.setString(3, year);
            s.setString(4, nmFrom);
            s.setString(5, nmTo);
            s.setString(6, gdFrom);
            s.setString(7, gdTo);
            ResultSet rs = s.executeQuery();

            rs.last();
            size = rs.getRow();
            rs.beforeFirst();

            while (rs.next()) {
                StuRecord rec = new StuRecord(rs);
                records.add(rec);
            }

        } catch (SQLException e) {
            System.err.println("Error while reading Student Collection. " + e.getMessage());
        }
    }

    public int size() {
        return records.size();
    }

    /**
     * Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size() - 1.
     */
    public StuRecord get(int index) {
        return (StuRecord) records.get(index);
    }

    public void output() {
        int size = records.size();
        for (int i = 0; i < size; i++) {
            StuRecord s = (StuRecord) records.get(i);
            System.out.println(s.lname + " " + s.fname + " : " + s.sidno);
        }
    }


}
