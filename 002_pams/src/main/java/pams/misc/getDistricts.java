/*
 * Reads, for one year, the distinct district values in the sponsor table and the district stored
 * in the sysfile table, using the connection from PAMSFrame. The constructor gets the connection
 * and then runs both queries, so getDistricts and getCurDistrict can be read right after
 * construction. Failures are not thrown but stored, so callers should check getError and
 * getException.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

public class getDistricts {

  Connection con = null;
  Statement stmt = null;
  boolean error = false;
  Exception returnE = null;

  Vector districtV = new Vector(1, 1);
  //stores the district as it is
  //in the sysfile table
  String curDistrict = "";

  public getDistricts(String year) {
	  getConnection();
	  buildDistricts(year);
  }

  public Exception getException() {
    return returnE;
  }

  public boolean getError() {
    return error;
  }

  private void getConnection() {
    try {
      con = PAMSFrame.getConnection();
      stmt = con.createStatement();
    }
    catch (Exception e) {
      error = true;
      returnE = e;
    }
  }

  private void buildDistricts(String year) {
    String sql = "select distinct spdistrict from sponsor where spyear = ?";
    String curDistrictSql = "select sydistrict from sysfile where syyear = ?";
    try {
      // If getConnection failed, con is null and this call throws, which the catch below records
      // as the error.
      PreparedStatement ps = con.prepareStatement(sql);
      ps.setString(1, year);
      ResultSet rs = ps.executeQuery();
      while (rs.next()){
        districtV.addElement(rs.getString("spdistrict"));
      }
      ps = con.prepareStatement(curDistrictSql);
      ps.setString(1, year);
      rs = ps.executeQuery();
      while (rs.next()) {
        // When several sysfile rows match, the last one read is kept; when none match, curDistrict
        // stays empty.
        curDistrict = rs.getString("sydistrict");
        if (curDistrict==null) {curDistrict="";}
        curDistrict = curDistrict.trim();
      }
    }
    catch (Exception e) {
      error = true;
      returnE = e;
    }
  }

  public Vector getDistricts() {
    return districtV;
  }

  public String getCurDistrict() {
    return curDistrict;
  }
}
