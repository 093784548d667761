package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The 940B student extract: the students of a year, district and school enrolled on an as-of
 * date, one row each in the extract's 68 columns, taken from the student master (the street
 * address split into house number and street). Columns the student master does not hold (grade
 * points and units, absences, suspensions, placements) stay blank.
 * Also the years, districts and schools of the setup, each as the single row of its PamsData.
 */
public class stCaddo940BLogic {

  /** The expressions of the extract's 68 columns, in the order of its headers. */
  private static final String[] COLUMNS = {
      "btrim(stsidno)", "btrim(stlname)", "btrim(stfname)", "btrim(coalesce(stmidname, ''))", "btrim(stgender)",
      "btrim(stethnic)", "btrim(stgrade)", "to_char(stbirthdate,'MMDDYYYY')", "btrim(stschool)",
      "btrim(coalesce(sttransto, ''))", "CASE WHEN stldate IS NULL THEN 'A' ELSE 'I' END", "btrim(coalesce(stecode, ''))",
      "to_char(stedate,'MMDDYYYY')", "''", "''", "''", "btrim(coalesce(stmorningbus, ''))",
      "btrim(coalesce(stmorningstop, ''))", "btrim(stdistrict)", "''", "btrim(coalesce(steveningstop, ''))",
      "coalesce((SELECT min(btrim(k.cscode)) FROM codestore k WHERE k.cssidno = s.stsidno AND k.csdistrict = s.stdistrict "
          + "AND k.cstype = 'PROGRAMS' AND k.cscode IN ('48','49','50','51','52') "
          + "AND (k.csenddate IS NULL OR k.csenddate >= to_date(?,'MM/DD/YYYY'))), '')",
      "coalesce((SELECT min(btrim(f.sfexitcode)) FROM st504 f WHERE f.sfsidno = s.stsidno AND f.sfdistrict = s.stdistrict "
          + "AND (f.sfexitdate IS NULL OR f.sfexitdate > to_date(?,'MM/DD/YYYY'))), '')",
      "btrim(coalesce(sttransfrom, ''))", "btrim(coalesce(steveningbus, ''))", "''", "''", "''", "''", "''", "''", "''",
      "btrim(coalesce(stflname, ''))", "btrim(coalesce(stffname, ''))", "btrim(coalesce(stfmidname, ''))",
      "btrim(coalesce(stmlname, ''))", "btrim(coalesce(stmfname, ''))", "btrim(coalesce(stmmidname, ''))",
      "CASE WHEN btrim(coalesce(stglname, '')) <> '' THEN 'Y' ELSE 'N' END",
      "substring(btrim(coalesce(staddress1, '')) from '^[0-9]+')", "''", "''", "''",
      "btrim(regexp_replace(btrim(coalesce(staddress1, '')), '^[0-9]+', ''))", "btrim(coalesce(staddress2, ''))", "''",
      "btrim(coalesce(stcity, ''))", "btrim(coalesce(stzip, ''))", "btrim(coalesce(stzip4, ''))",
      "btrim(coalesce(sthphone, '') || coalesce(sthphone1, ''))", "btrim(coalesce(stehomeph, '') || coalesce(stehomeph1, ''))",
      "''", "''", "''", "''", "btrim(coalesce(sthomeroom, ''))", "''", "''",
      "CASE WHEN btrim(coalesce(stmlname, '')) <> '' AND btrim(coalesce(stresideswithlname, '')) = btrim(stmlname) "
          + "AND btrim(coalesce(stresideswithfname, '')) = btrim(coalesce(stmfname, '')) THEN 'Y' ELSE 'N' END",
      "CASE WHEN btrim(coalesce(stflname, '')) <> '' AND btrim(coalesce(stresideswithlname, '')) = btrim(stflname) "
          + "AND btrim(coalesce(stresideswithfname, '')) = btrim(coalesce(stffname, '')) THEN 'Y' ELSE 'N' END",
      "CASE WHEN btrim(coalesce(stglname, '')) <> '' AND btrim(coalesce(stresideswithlname, '')) = btrim(stglname) "
          + "AND btrim(coalesce(stresideswithfname, '')) = btrim(coalesce(stgfname, '')) THEN 'Y' ELSE 'N' END",
      "''", "btrim(coalesce(ststate, ''))", "left(btrim(coalesce(stssn, '')), 3)", "btrim(coalesce(stssn, ''))",
      "btrim(coalesce(stbirthcity, ''))", "CASE WHEN stgraduationdate IS NOT NULL THEN 'Y' ELSE '' END", "''"};

  /**
   * The two as-of placeholders in the program and 504 columns come before the WHERE clause's, so
   * the bind values start with them. A program ending on the as-of date still shows; a 504 plan
   * exiting on it does not. Students with the same name are ordered by student number.
   */
  private static final String STUDENT = "SELECT " + String.join(", ", COLUMNS)
      + " FROM stu0001 s WHERE styear = ? AND stdistrict = ? AND stschool = ? "
      + "AND (stedate IS NULL OR stedate <= to_date(?,'MM/DD/YYYY')) AND (stldate IS NULL OR stldate > to_date(?,'MM/DD/YYYY')) "
      + "ORDER BY stlname, stfname, stsidno";

  /**
   * The connection is not kept; BuildData is given its own.
   */
  public stCaddo940BLogic(Connection con) {
  }

  /**
   * By the key present: "getYear" the years, "getDistrict" the districts of CurYear, "getSchool"
   * the schools ("number name") of CurYear and CurDistrict, each as one row; "GetStudentData"
   * the student rows of CurYear, CurDistrict, CurSchool enrolled on AsOfDate (MM/DD/YYYY).
   */
  public PamsData BuildData(Connection con, HashMap params) {
    // With none of the four keys present, the result has no rows.
    Vector rows = new Vector();
    if (params.containsKey("getYear")) {
      // The whole list of years is one row, newest first.
      rows.addElement(stSql.column(con, "SELECT DISTINCT spyear FROM sponsor WHERE spyear IS NOT NULL ORDER BY spyear DESC"));
    } else if (params.containsKey("getDistrict")) {
      rows.addElement(stSql.column(con, "SELECT DISTINCT spdistrict FROM sponsor WHERE spyear = ? ORDER BY spdistrict",
          stSql.get(params, "CurYear")));
    } else if (params.containsKey("getSchool")) {
      // Each school reads "number name"; a blank name leaves the number with a trailing space.
      rows.addElement(stSql.column(con, "SELECT btrim(spschool) || ' ' || btrim(coalesce(spname, '')) FROM sponsor "
          + "WHERE spyear = ? AND spdistrict = ? ORDER BY spschool", stSql.get(params, "CurYear"),
          stSql.get(params, "CurDistrict")));
    } else if (params.containsKey("GetStudentData")) {
      String asOf = stSql.get(params, "AsOfDate");
      // Bind order follows the placeholders: the as-of date twice for the select list, then year,
      // district and school, then the as-of date for the entry test and the leave test.
      rows = stSql.rows(con, STUDENT, asOf, asOf, stSql.get(params, "CurYear"), stSql.get(params, "CurDistrict"),
          stSql.get(params, "CurSchool"), asOf, asOf);
    }
    // The header Vector is empty; the rows hold only values.
    return new PamsData(new Vector(), rows);
  }
}
