package pams.grades;

import PamsCoreLib.misc.manReader;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import pams.misc.DataLink;

public class grPrintEOY5264Iberia implements Printable  {
  private String aytd, ethnic, ssn, fullname, enddate, begindate, birthDate;
  private String phone, motherName, fatherName, gender, address, city, state, zip;
  private String sthomeroom, edate, ldate, fcode;
  private boolean stuActiveOnly;
  private manReader manualLoader = new manReader();
  private DataLink       dLink                      = null;
  
  // Reads the start and end dates of the year, falling back to the district-wide calendar
  public void get_dates(String YEAR, String DISTRICT, String SCHOOL) {
    String MP = "10";
    String year = YEAR;
    String district = DISTRICT;
    String school = SCHOOL;
    String sql ="select clstart, clend from calendar where clyear ='"+year+"' and cldistrict ='"+
                district+"' and clschool ='"+school+"' and" +
                " cltype ='"+MP+"'";
    try {
      ResultSet rs= dLink.executeQuery(sql, false);
      if (rs.first())  {
        rs.first();
        begindate = String.valueOf(rs.getString("clstart")).trim();
        if (begindate.equals("null")) begindate = " ";
        enddate = String.valueOf(rs.getString("clend")).trim();
        if (enddate.equals("null")) enddate = " ";
        rs.close();
      } else  {  
        sql = "select clstart, clend from calendar where clyear ='"+year+"' and cldistrict ='"+
                district+"' and (clschool ='700' or clschool is null) and"+
                " cltype ='"+MP+"'";
        try {
          ResultSet rs2= dLink.executeQuery(sql, false);
          rs2.first();
          begindate = String.valueOf(rs2.getString("clstart")).trim();
          if (begindate.equals("null")) begindate = " ";
          enddate = String.valueOf(rs2.getString("clend")).trim();
          if (enddate.equals("null")) enddate = " ";
          rs2.close();
        }catch (SQLException sqle) {
          System.out.println(sqle);
        }
      }
    } catch (SQLException sqle) {
      System.out.println("get_dates "+sqle);
    }
  }

  public void get_demographics(String YEAR, String DISTRICT, String SCHOOL, String SIDNO) {
    String year = YEAR;
    String district = DISTRICT;
    String school = SCHOOL;
    String sidno = SIDNO;
    String motherfname = "", motherlname = "";
    String fatherfname = "", fatherlname = "";
    String sql ="select stfname, stlname, stbirthdate, sthphone, sthphone1, stmfname, stmlname, "+
                "stffname, stflname, stgender, stethnic, staddress1, stcity, ststate, stzip, stssn,"+
                " stfcode, stedate, stldate, staytd, sthomeroom from stu0001 where styear ='"+
                year+"' and stdistrict ='"+district+"' and stschool ='"+school+"'";
    if(stuActiveOnly) {
      sql += " and stsidno ='"+SIDNO+"' and (stold is null or stold <>'Y') AND (stlcode is null or RTRIM(stlcode) = '')";
    } else {
      sql += " and stsidno ='"+SIDNO+"'";
    }
    try {
      ResultSet rs= dLink.executeQuery(sql, false);
      rs.first();
      fullname = String.valueOf(rs.getString("stfname")).trim()+" "+String.valueOf(rs.getString("stlname"));
      birthDate = String.valueOf(rs.getString("stbirthdate")).trim();
      if (birthDate.equals("null")) birthDate = " ";
      phone = String.valueOf(rs.getString("sthphone")).trim();
      if (phone.equals("null")) phone = "   ";
      phone = "("+phone + ")"+" "+ String.valueOf(rs.getString("sthphone1")).trim();
      motherfname = String.valueOf(rs.getString("stmfname")).trim();
      if (motherfname.equals("null")) motherfname = " ";
      motherlname = String.valueOf(rs.getString("stmlname"));
      if (motherlname.equals("null")) motherlname = " ";
      motherName = motherfname+" "+motherlname;
      fatherfname = String.valueOf(rs.getString("stffname")).trim();
      if (fatherfname.equals("null")) fatherfname = " ";
      fatherlname = String.valueOf(rs.getString("stflname"));
      if (fatherlname.equals("null")) fatherlname = " ";
      fatherName = fatherfname+" "+fatherlname;
      gender = String.valueOf(rs.getString("stgender")).trim();
      if (gender.equals("null")) gender = "";
      ethnic = String.valueOf(rs.getString("stethnic")).trim();
      if (ethnic.equals("null")) ethnic = "";
      address = String.valueOf(rs.getString("staddress1")).trim();
      if (address.equals("null")) address = "";
      if(address.length()>14) address = address.substring(0,14);
      city = String.valueOf(rs.getString("stcity")).trim();
      if (city.equals("null")) city = "";
      state = String.valueOf(rs.getString("ststate")).trim();
      if (state.equals("null")) state = "";
      zip = String.valueOf(rs.getString("stzip")).trim();
      if (zip.equals("null")) zip = "";
      ssn = String.valueOf(rs.getString("stssn")).trim();
      if (ssn.equals("null")) ssn = "";
      fcode = rs.getString("stfcode")!=null
                  ? rs.getString("stfcode").trim()
                  : "";
      edate = String.valueOf(rs.getString("stedate")).trim();
      if (edate.equals("null")) edate = "";
      ldate = String.valueOf(rs.getString("stldate")).trim();
      if (ldate.equals("null")) ldate = "";
      aytd = String.valueOf(rs.getString("staytd")).trim();
      if (aytd.equals("null")) aytd = "";
      sthomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
      if (sthomeroom.equals("null")) sthomeroom = "";
      if(sthomeroom.length()>13) sthomeroom = sthomeroom.substring(0,13);
      rs.close(); 
    } catch (SQLException sqle) {
      System.out.println("get_demo "+sqle);
    } 

    // Replace the fail code with its description from the manual, or mark as promoted
    if(!fcode.isEmpty()) {
      Vector codes  = manualLoader.getVector("fail_code");
      for (int a =0; a <codes.size(); a++) {
        String comm = (codes.elementAt(a)).toString();
        if (comm.indexOf(fcode) == 0) {
          comm = comm.substring(2,comm.length());
          fcode = comm;
          break;
        }
      }
    } else {
      fcode = "   Promoted";
    }
    if(fcode.length()>27) fcode = fcode.substring(0, 27);
  }

  public String get_displayType(String CurYear, String CurDistrict, String CurSchool, String CurGrade) {
    String value = "Y";
    String sql = "select swrcdisplaycredit from switches where swyear ='"+CurYear+"'";
    sql += " and swdistrict ='"+CurDistrict+"' and swschool ='"+CurSchool+"' and to_number(swrcgdfrom,'00') <='";
    sql += CurGrade+"' and to_number(swrcgdthru,'00') >='"+CurGrade+"'";
    try {
      ResultSet rs= dLink.executeQuery(sql, false);
      if (rs.first()) {
        value = String.valueOf(rs.getString("swrcdisplaycredit")).trim();
        if (value.equals("null")) value = "Y";
        rs.close();
      } else {
        rs.close();
      }
    } catch (SQLException sqle) {
        System.out.println("error at get_displayType "+sqle);
    }
    return value;
  }
  
}
