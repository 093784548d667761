package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * The religion and institution list: the students of a year, district and school(s) enrolled on
 * the as-of date who have a religion or an institution recorded, with their address and phone.
 */
public class stPCLReligion {

  public stPCLReligion() {
  }

  /** Rows: Student Name, Sidno, Religion, Institution, Address, City, State, Zip, Phone Num. */
  public Vector stPCLReligion(Connection con, HashMap params) {
    // With no Date parameter, or one that is not a Date, the as-of date is today.
    Date asOf = params.get("Date") instanceof Date ? (Date) params.get("Date") : new Date();
    List args = new ArrayList();
    // Enrolled on the as-of date means entered by it and not yet left; a leave date on the as-of
    // date itself excludes the student.
    String sql = "SELECT btrim(stlname) || ', ' || btrim(stfname) || ' ' || btrim(coalesce(stmidname, '')), btrim(stsidno), "
        + "btrim(coalesce(streligion, '')), btrim(coalesce(stinstitution, '')), "
        + "btrim(coalesce(staddress1, '') || ' ' || coalesce(staddress2, '')), btrim(coalesce(stcity, '')), "
        + "btrim(coalesce(ststate, '')), btrim(coalesce(stzip, '')), btrim(coalesce(sthphone, '')) "
        + "FROM stu0001 s WHERE styear = ? AND stdistrict = ? "
        + "AND (btrim(coalesce(streligion, '')) <> '' OR btrim(coalesce(stinstitution, '')) <> '') "
        + "AND (stedate IS NULL OR stedate <= ?) AND (stldate IS NULL OR stldate > ?) ";
    args.add(stSql.get(params, "Year"));
    args.add(stSql.get(params, "District"));
    // The as-of date is bound twice, once for the entry test and once for the leave test, in
    // placeholder order.
    args.add(asOf);
    args.add(asOf);
    String school = stSql.get(params, "School");
    // A school of "700" lists every school of the district.
    if (!school.equals("700")) sql += st504List.in("stschool", school, args);
    return stSql.rows(con, sql + "ORDER BY stlname, stfname, stsidno", args.toArray());
  }
}
