package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * The military sibling list: pairs of students of a year and district who live at the same
 * address (address line and zip) where either has a parent in the military (father's or mother's
 * military flag "Y"), the first of the pair in the chosen school(s), both entered by the as-of
 * date. Military shows the parent's branch, or "Y" when none is recorded.
 */
public class stMilitarySiblingLogic {

  public stMilitarySiblingLogic() {
  }

  /** Rows: Address, Sch 1, Sch 2, Sibling 1, Sibling 2, Sidno 1, Sidno 2, Grd 1, Grd 2, Military 1, Military 2, Leave Date 1, Leave Date 2. */
  public Vector stMilitarySiblingLogic(Connection con, HashMap params) {
    // X. is a placeholder that is replaced by a. or b., so both students get the same rule. The
    // father's flag is checked first, so when both parents serve, the father's branch is shown.
    String military = "CASE WHEN btrim(coalesce(X.stfmilitary, '')) = 'Y' THEN coalesce(nullif(btrim(X.stfmilbranch), ''), 'Y') "
        + "WHEN btrim(coalesce(X.stmmilitary, '')) = 'Y' THEN coalesce(nullif(btrim(X.stmmilbranch), ''), 'Y') ELSE '' END";
    List args = new ArrayList();
    // With no Date parameter, or one that is not a Date, the as-of date is today.
    Date asOf = params.get("Date") instanceof Date ? (Date) params.get("Date") : new Date();
    // b.stsidno <> a.stsidno keeps a student from pairing with itself. The placeholders bind in
    // the order year, district, as-of, as-of, then any school arguments.
    String sql = "SELECT btrim(a.staddress1) || ' ' || btrim(coalesce(a.stzip, '')), btrim(a.stschool), btrim(b.stschool), "
        + "btrim(a.stlname) || ', ' || btrim(a.stfname), btrim(b.stlname) || ', ' || btrim(b.stfname), btrim(a.stsidno), "
        + "btrim(b.stsidno), btrim(a.stgrade), btrim(b.stgrade), " + military.replace("X.", "a.") + ", "
        + military.replace("X.", "b.") + ", to_char(a.stldate,'MM/DD/YYYY'), to_char(b.stldate,'MM/DD/YYYY') "
        + "FROM stu0001 a JOIN stu0001 b ON b.styear = a.styear AND b.stdistrict = a.stdistrict "
        + "AND btrim(b.staddress1) = btrim(a.staddress1) AND btrim(coalesce(b.stzip, '')) = btrim(coalesce(a.stzip, '')) "
        + "AND b.stsidno <> a.stsidno "
        + "WHERE a.styear = ? AND a.stdistrict = ? AND btrim(coalesce(a.staddress1, '')) <> '' "
        + "AND (a.stedate IS NULL OR a.stedate <= ?) AND (b.stedate IS NULL OR b.stedate <= ?) "
        + "AND (" + military.replace("X.", "a.") + " <> '' OR " + military.replace("X.", "b.") + " <> '') ";
    args.add(stSql.get(params, "Year"));
    args.add(stSql.get(params, "District"));
    args.add(asOf);
    args.add(asOf);
    String school = stSql.get(params, "School");
    // A school of "700", or one that yields no codes, applies no school filter.
    if (!school.equals("700") && !st504List.codes(school).isEmpty()) {
      sql += st504List.in("a.stschool", school, args);
      // a pair with both in the chosen schools is listed once
      sql += "AND (a.stsidno < b.stsidno OR NOT (b.stschool IN (SELECT unnest(?::text[])))) ";
      // This is an array literal of the chosen codes, for the ?::text[] above. It must be added
      // after the arguments of the in clause because it binds last.
      args.add("{" + String.join(",", st504List.codes(school)) + "}");
    } else {
      // Each pair is listed once, with the lower sidno as the first student.
      sql += "AND a.stsidno < b.stsidno ";
    }
    return stSql.rows(con, sql + "ORDER BY 1, 4, 5", args.toArray());
  }
}
