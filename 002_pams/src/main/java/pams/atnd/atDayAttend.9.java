package pams.atnd;

import java.sql.ResultSet;

// Daily attendance. Builds the SQL text for in-school suspension (ISS) and out-of-school
// suspension (OSS) counts, runs it, and stores the number of matching rows.
public class atDayAttend {
    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String userYear = "";
    private String errormessage = "";
    private String gradeF;
    private String gradeT;
    private String dateF = "";
    private String dateT = "";
    private int ISSAmount = 0;
    private int OSSAmount = 0;
    private String totalAbsentQuery;

    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public void getISSAmount() {
        String schoolNumberS = escapeQuotes(this.schoolNumberS);
        String schoolDistrictS = escapeQuotes(this.schoolDistrictS);
        String userYear = escapeQuotes(this.userYear);
        String gradeF = escapeQuotes(this.gradeF);
        String gradeT = escapeQuotes(this.gradeT);
        String dateF = escapeQuotes(this.dateF);
        String dateT = escapeQuotes(this.dateT);
        if (dateF.trim().equals(dateT.trim())) {      // single date search
            if (hasKP && schoolNumberS.equals("650") || schoolNumberS.equals("700")) {
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + " atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + " atrecdate = '" + dateF.trim() + "'";
                }
            } else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + " atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
                }
            } else {          // other schools
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' AND ";
                    totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim() +  "'and ";
                    totalAbsentQuery = totalAbsentQuery + "stschool = '" + schoolNumberS.trim() + "'  "; 
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + " atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and ";
                    totalAbsentQuery = totalAbsentQuery + "stschool = '" + schoolNumberS.trim() + "' and "; 
                    totalAbsentQuery = totalAbsentQuery + " stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
                }
            }

         try {
             System.out.println("iss query = " + totalAbsentQuery);
             ResultSet rs = getqueryresultRS(totalAbsentQuery);
             if (!rs.first()) {
                System.out.println("in getISSAmount and rs.first() == false");
                ISSAmount = 0;
             } else if (rs == null) {
                System.out.println("in getISSAmount and rs.first() == null");
                ISSAmount = 0;
             } else if (rs.first()) {
                rs.first();
                rs.last();
                ISSAmount = rs.getRow();
                System.out.println("ISS = " + rs.getRow());                       
             } else {
                ISSAmount = 0;
             }
             
             rs.close();
         } catch (Exception ex) {
              if (ex != null) {
                  errormessage = "SQL Exception : " + ex.getMessage();
                  System.out.println(errormessage);
                  return;
              }
         }         
        }      
    }

    public void getOSSAmount() {
        String schoolNumberS = escapeQuotes(this.schoolNumberS);
        String schoolDistrictS = escapeQuotes(this.schoolDistrictS);
        String userYear = escapeQuotes(this.userYear);
        String gradeF = escapeQuotes(this.gradeF);
        String gradeT = escapeQuotes(this.gradeT);
        String dateF = escapeQuotes(this.dateF);
        String dateT = escapeQuotes(this.dateT);
        if (dateF.trim().equals(dateT.trim())) {          // single date search
            if (hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
                }
            } else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
                }
            } else {
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y'  AND stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and ";
                    totalAbsentQuery = totalAbsentQuery + "stschool = '" + schoolNumberS.trim() + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim()  + "'and ";
                    totalAbsentQuery = totalAbsentQuery + "stschool = '" + schoolNumberS.trim() + "' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
                }
            }
         try {
             System.out.println("oss query = " + totalAbsentQuery);
             ResultSet rs = getqueryresultRS(totalAbsentQuery);
             if (!rs.first()) {
                System.out.println("in getOSSAmount and rs.first() == false");
                OSSAmount = 0;
             } else if (rs == null) {
                System.out.println("in getOSSAmount and rs.first() == null");
                OSSAmount = 0;
             } else if (rs.first()) {
                rs.first();
                rs.last();
                OSSAmount = rs.getRow();
                System.out.println("OSS = " + rs.getRow());                       
             } else {
                 OSSAmount = 0;
             }
             
             rs.close();
         } catch (Exception ex) {
              if (ex != null) {
                  errormessage = "SQL Exception : " + ex.getMessage();
                  System.out.println(errormessage);
                  return;
              }
         }         
        }            
    }
}
