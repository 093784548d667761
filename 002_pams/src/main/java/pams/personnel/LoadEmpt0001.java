/*
 * Loads absence records from the empt0001 table into penonattnd for one district and school year.
 * All the work happens inside the constructor. It reads the matching source rows and asks before
 * deleting existing rows for that year and institution. Then, for each source row, it finds the
 * active staff record, finds or creates an open peemp employment row, maps the reason code through
 * a list loaded by manualReader, and inserts the result. The constructor and prepare share the
 * conn and rs fields, so conn must be set before prepare is called.
 */
package pams.personnel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.misc.PAMSFrame;
import pams.misc.manualReader;

/**
 * <p>Loading Non-attendance into penonattnd from pam's EMPT0001
 */
public class LoadEmpt0001 {

    /**
     * Runs the whole load synchronously on the calling thread and reports each outcome through a
     * dialog. yr is used as the school year, and the same string is also compared with and stored
     * as peemp.startdate.
     */
    public LoadEmpt0001(String yr, String district) {

        System.out.println("Loading...");
        // Both arguments must be non-null, because equals is called on them. If either is empty,
        // an error dialog is shown and nothing is queried.
        if (yr.equals("") || district.equals("")){
            JOptionPane.showMessageDialog(null,
               "Please make sure both School Year and Sponsor Code have been filled up",
               "Missing Date", JOptionPane.ERROR_MESSAGE);
            return;
        }

        //Step 1. Select all records from Empt0001 of that district

        String SQL = "select etteassn, etsdate, etedate, trunc(etdays, 1), etrcode from empt0001, pesitpos, personalinfo ";
        // Characters 1–3 of site hold the district and characters 4–6 hold the school. For
        // example, site '012345' matches etdistrict '012' and etschool '345' once btrim has
        // removed their padding.
        SQL+= "where substr(pesitpos.site, 1, 3) = btrim(empt0001.etdistrict) ";
        SQL+= " and personalinfo.pedistrict = btrim(empt0001.etdistrict) and personalinfo.district = ? ";
        SQL+= " and substr(pesitpos.site, 4, 3) = btrim(empt0001.etschool) ";
        SQL+= "and pesitpos.schoolyr = ?";
        SQL+= " and personalinfo.recnum = pesitpos.ref and personalinfo.pessn = etteassn ";
        // Keeps only absences that lie entirely inside the position's begin and end dates.
        SQL+= "and etsdate >= pesitpos.begindate and etedate <= pesitpos.enddate";

        System.out.println("SQL: " + SQL);
        try {
            conn = PAMSFrame.getConnection();
            // The district and yr parameters bind, in that order, to personalinfo.district and
            // pesitpos.schoolyr.
            PreparedStatement ps = prepare(SQL, new String[] {district, yr});
            stmt = ps;
            rs = ps.executeQuery();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "SQL Error: " + ex.getMessage(),
                "Error", JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();
            return;
        }

        try {
            // first() only works because prepare builds a scrollable result set. beforeFirst
            // rewinds the cursor so that the while(rs.next()) loop in Step 3 still sees the first
            // row.
            if (!rs.first())  {
                JOptionPane.showMessageDialog(null,
                   "No non-attendance record available from empt0001",
                   "None Record", JOptionPane.INFORMATION_MESSAGE);
                return;
            } else {
                rs.beforeFirst();
            }

            //Step 2. Ask deletion if records about district already exist in Penonattnd
            SQL = "select * from penonattnd, peemp where penonattnd.schoolyr = ?";
            SQL+= " and refemp = peemp.recnum and peemp.inst = ?";

            System.out.println("SQL about penonattnd: " + SQL);
            ResultSet tempRS = prepare(SQL, new String[] {yr, district}).executeQuery();
            if (tempRS.first()) {
                // Only an explicit Yes continues. Choosing No or Cancel, or closing the dialog,
                // returns before anything is deleted.
                int response = JOptionPane.showConfirmDialog(null,
                    "Are you sure you want to overwrite the already existing non-attendance records in PEP300?","Confirm",
                    JOptionPane.YES_NO_CANCEL_OPTION);
                if (response != JOptionPane.YES_OPTION) {
                   JOptionPane.showMessageDialog(
                      null, "Loading Procedure has been cancelled!",
                      "Cancelled", JOptionPane.INFORMATION_MESSAGE);
                   return;
                }
                // The subquery limits the delete to the same year and institution that the check
                // query above matched.
                SQL = "delete from penonattnd where schoolyr = ? and refemp in ( ";
                SQL+= "select recnum from peemp where inst = ? )";
                System.out.println("delete SQL: " + SQL);
                try {
                    prepare(SQL, new String[] {yr, district}).execute();
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null, "Error: " + ex.getMessage(),
                        "Error", JOptionPane.ERROR_MESSAGE);
                    ex.printStackTrace(); return;
                }
            }

            String ssn =  "";
            String rec = "";
            String pamCode =  "";
            String pepCode = "";

            //Step 3. Insert
            manualReader boxLoader = new manualReader();
            // These manual entries are searched by MapPamToPep for every source row.
            Vector v = boxLoader.getVector("pep_pam_nonAttnd_code");

            while (rs.next()) {

                ssn = rs.getString("etteassn").trim();  //get SSN
                //check if it exists as Active Staff
                SQL = "select recnum from personalinfo where pessn = ?";
                SQL+= " and pedistrict = ? and peleave = 'N'";
                System.out.println("personal.recnum SQL: " + SQL);
                tempRS = prepare(SQL, new String[] {ssn, district}).executeQuery();
                // A missing staff record, or one with peleave not equal to 'N', produces a warning
                // dialog for that row and skips it.
                if (!tempRS.first()) {
                    JOptionPane.showMessageDialog(null,
                       "No active staff of SSN: " + ssn + " at district: " + district,
                       "Record Ignored!", JOptionPane.WARNING_MESSAGE);
                    continue;
                } else
                    rec = tempRS.getString("recnum").trim();


                //Check if it has peemp.rec; if not, insert into peemp
                SQL = "select peemp.recnum from peemp where btrim(peemp.inst) = ? ";
                SQL+= "and startdate <= ?";
                SQL+= " and enddate is null and peemp.ref = ?";

                System.out.println("peemp.rec SQL: " + SQL);
                tempRS = prepare(SQL, new String[] {district, yr, rec}).executeQuery();
                // If no open employment (enddate null) started on or before yr, one is inserted.
                // Its recnum is then read back by matching inst, startdate and ref.
                if (!tempRS.first()) { //should need to insert
                    SQL = "insert into peemp (inst, startdate, ref) values (?, " ;
                    SQL+= "?, ?)";
                    System.out.println("insert new peemp SQL: " + SQL);
                    prepare(SQL, new String[] {district, yr, rec}).execute();
                    SQL = "select recnum from peemp where btrim(inst) = ? and startdate = ?";
                    SQL+= " and ref = ?";
                    System.out.println("get peemp rec SQL: " + SQL);
                    tempRS = prepare(SQL, new String[] {district, yr, rec}).executeQuery();
                    // If the row just inserted cannot be read back, the loader stops and the
                    // remaining source rows are not processed.
                    if (!tempRS.first()) {
                        JOptionPane.showMessageDialog(null, "Should never happen!",
                            "Weird Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    } else rec = tempRS.getString(1).trim();
                } else
                //if already has, get the recnum and insert into penonattnd
                    rec = tempRS.getString(1).trim();

                pamCode = rs.getString("etrcode").trim();  //get reason code
                // An unknown or blank reason code maps to "". The row is still inserted, with an
                // empty event.
                pepCode = MapPamToPep(v, pamCode);

                System.out.println("pepCode is: " + pepCode);
                SQL = "insert into penonattnd (schoolyr, begindate, event, enddate, daycount, refemp, sponsor) values (";
                SQL+= "?, ?, ?, " ;
                SQL+= "?, ";
                SQL+= "?, ?, ? )";


                System.out.println("insert SQL: " + SQL);
                // Column 4 is trunc(etdays, 1), read as a string. rec now holds the peemp recnum
                // rather than the personalinfo recnum.
                prepare(SQL, new String[] {yr, rs.getString("etsdate").trim(), pepCode,
                    rs.getString("etedate").trim(), rs.getString(4), rec, district}).execute();

            }


            JOptionPane.showMessageDialog(null,
               "Non attendance data have been loaded. Click 'Review' for details.",
               "Successful Loading", JOptionPane.INFORMATION_MESSAGE);
            conn.close();
        } catch (Exception ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error: " + ex.getMessage(),
                    "Error", JOptionPane.ERROR_MESSAGE);
                System.out.println("SQL: " + SQL);
        }

    }

    /**
     * Uses a scroll-insensitive, read-only statement so that callers can use first() and
     * beforeFirst(). Every parameter is bound as a string, in array order, starting at index 1.
     */
    private PreparedStatement prepare(String sql, String[] params) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
            ResultSet.CONCUR_READ_ONLY);
        for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i]);
        return ps;
    }

    /**
     * Returns the first five characters of the first non-blank entry whose characters at index 3–4
     * equal pamCode. For example, with pamCode "07" the entry "XYZ07 text" yields "XYZ07". The
     * first match wins, and an empty code, an empty vector or no match returns "".
     */
    String MapPamToPep(Vector v, String pamCode) {

        pamCode = pamCode.trim();
        if (pamCode.equals("")) return "";

        int size = v.size();
        if (size < 1) { System.out.println("vector is empty in MapPamToPep"); return "";
        }
        String item = "";
        for (int i=0;i<size;i++) {
            item = v.get(i).toString().trim();
            if (item.length() <= 0) continue;
            if (item.substring(3, 5).equals(pamCode)) return (item.substring(0, 5));
        }

        System.out.println(pamCode + " is not found in manual");
        return "";
    }


    /**
     * Set in the constructor and read by prepare; rs carries the source rows across both try
     * blocks.
     */
    ResultSet rs;
    Connection conn;
    Statement stmt;
}
