package pams.grades;

import PamsCoreLib.misc.manReader;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import pams.misc.DataLink;

/**
 * This program takes care of all the printing.
 */

public class grPrintEOY5163Cume2 implements Printable {

    private String district;
    private String fullname;
    private String birthDate;
    private String phone;
    private String motherName;
    private String fatherName;
    private String gender;
    private String ethnic;
    private String address;
    private String city;
    private String state;
    private String zip;
    private String ssn;
    private String fcode;
    private String edate;
    private String ldate;
    private String aytd;
    private String sthomeroom;
    private DataLink dLink;   //'bridge' that connects the java to the database

    // ** Use manual file reader class
    private manReader manualLoader = new manReader();

    /**
     * Method to get all the demographic information from the Student Profile,
     * Student History, and File Maintenance
     */

    public void get_demographics(String YEAR, String DISTRICT, String SCHOOL, String SIDNO, String GRADE) {
        //set all required fields in order for the select to work
        String year = YEAR;
        String district = DISTRICT;
        String school = SCHOOL;
        String sidno = SIDNO;

        // Display passfail info
        boolean promoted = false;
        String Mysql = "select swrcshowpromoted from switches where swschool ='" + school + "'";
        Mysql += " and swdistrict ='" + DISTRICT + "'";
        Mysql += " and to_number(swrcgdfrom,'00') <='" + GRADE + "'";
        Mysql += " and to_number(swrcgdthru,'00') >='" + GRADE + "'";
        Mysql += " and swyear ='" + year + "' and swrectype ='04'";
        try {
            ResultSet myRs = dLink.executeQuery(Mysql, false);
            if (myRs.first()) {
                myRs.last();
                String pValue = String.valueOf(myRs.getString("swrcshowpromoted").trim());
                if (pValue.equals("null")) pValue = "";
                if (pValue.equals("B") || pValue.equals("P")) promoted = true;
                myRs.close();
            } else {
                myRs.close();
            }
        } catch (SQLException sqle) {
            System.out.println("Error on switches sql on get_sblc " + sqle);
        }

        //these are the fields we want
        String sql = "select stfname, stlname, stbirthdate, sthphone, sthphone1, ";
        sql += "stmfname, stmlname, stffname, stflname, stgender, stethnic, ";
        sql += "staddress1, stcity, ststate, stzip, stssn, stfcode, stedate, stldate, ";
        sql += "staytd, sthomeroom from stu0001 where ";
        sql += "styear ='" + year + "' and stdistrict ='" + district + "' ";
        sql += "and stschool ='" + school + "' and stsidno ='" + SIDNO + "' ";
        sql += "ORDER BY STEDATE DESC, STLDATE DESC";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            rs.first();
            fullname = String.valueOf(rs.getString("stfname")).trim() + " " +
                    String.valueOf(rs.getString("stlname"));
            birthDate = String.valueOf(rs.getString("stbirthdate")).trim();
            if (birthDate.equals("null")) birthDate = " ";
            phone = String.valueOf(rs.getString("sthphone")).trim();
            if (phone.equals("null")) phone = "   ";
            phone = "(" + phone + ")" + " " + String.valueOf(rs.getString("sthphone1")).trim();

            String motherfname = String.valueOf(rs.getString("stmfname")).trim();
            if (motherfname.equals("null")) motherfname = " ";
            String motherlname = String.valueOf(rs.getString("stmlname"));
            if (motherlname.equals("null")) motherlname = " ";
            motherName = motherfname + " " + motherlname;

            String fatherfname = String.valueOf(rs.getString("stffname")).trim();
            if (fatherfname.equals("null")) fatherfname = " ";
            String fatherlname = String.valueOf(rs.getString("stflname"));
            if (fatherlname.equals("null")) fatherlname = " ";
            fatherName = fatherfname + " " + fatherlname;

            gender = String.valueOf(rs.getString("stgender")).trim();
            if (gender.equals("null")) gender = "";

            ethnic = String.valueOf(rs.getString("stethnic")).trim();
            if (ethnic.equals("null")) ethnic = "";

            address = String.valueOf(rs.getString("staddress1")).trim();
            if (address.equals("null")) address = "";
            if (address.length() > 14) address = address.substring(0, 14);

            city = String.valueOf(rs.getString("stcity")).trim();
            if (city.equals("null")) city = "";

            state = String.valueOf(rs.getString("ststate")).trim();
            if (state.equals("null")) state = "";

            zip = String.valueOf(rs.getString("stzip")).trim();
            if (zip.equals("null")) zip = "";

            ssn = String.valueOf(rs.getString("stssn")).trim();
            if (ssn.equals("null")) ssn = "";

            fcode = rs.getString("stfcode") != null ? rs.getString("stfcode").trim() : "";

            edate = String.valueOf(rs.getString("stedate")).trim();
            if (edate.equals("null")) edate = "";

            ldate = String.valueOf(rs.getString("stldate")).trim();
            if (ldate.equals("null")) ldate = "";

            aytd = String.valueOf(rs.getString("staytd")).trim();
            if (aytd.equals("null")) aytd = "";

            sthomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
            if (sthomeroom.equals("null")) sthomeroom = "";
            if (sthomeroom.length() > 13) sthomeroom = sthomeroom.substring(0, 13);

            rs.close();
        } catch (SQLException sqle) {
            System.out.println("get_demo " + sqle);
        }

        if (fcode.isEmpty() && promoted) {
            fcode = "   Promoted";
        } else {
            // look up the fail code description; entries start with the code
            Vector codes = manualLoader.getVector("fail_code");
            for (int i = 0; i < codes.size(); i++) {
                String comm = codes.elementAt(i).toString();
                if (comm.indexOf(fcode) == 0) {
                    comm = comm.substring(2, comm.length());
                    fcode = comm;
                    break;
                }
            }
        }//end else

        if (fcode.length() > 27) fcode = fcode.substring(0, 27);
    } //end of getDemographics

    public String get_displayType(String CurYear, String CurDistrict, String CurSchool, String CurGrade) {
        String value = "Y";
        if (district.equals("006") && Integer.parseInt(CurGrade) < 8) {
            value = "N";
            return value;
        }

        String sql = "select swrcdisplaycredit from switches where swyear ='" + CurYear + "'";
        sql += " and swdistrict ='" + CurDistrict + "' and swschool ='" + CurSchool + "' and to_number(swrcgdfrom,'00') <='";
        sql += CurGrade + "' and to_number(swrcgdthru,'00') >='" + CurGrade + "'";

        try {
            ResultSet rs = dLink.executeQuery(sql, false);
            if (rs.first()) {
                value = String.valueOf(rs.getString("swrcdisplaycredit")).trim();
                if (value.equals("null")) value = "Y";
                rs.close();
            } else {
                rs.close();
            }
        } catch (SQLException sqle) {
            System.out.println("error at get_displayType " + sqle);
        }
        return value;
    }

}
