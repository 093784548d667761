package pams.atnd;
import PamsCoreLib.misc.isInCodeStore;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import pams.Master;

public class atDayAttend{

    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String userYear = "";
    private String errormessage = "";
    private String gradeF;
    private String gradeT;
    private String dateF = "";
    private String dateT = "";
    private int homeboundAmount = 0;
    private int tripAmount = 0;
    private String totalAbsentQuery;
    
     public void getHomeboundAmount() {

		if ((dateF.trim()).equals(dateT.trim())) {
			if (hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
				if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT  stsidno ";
					totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
					totalAbsentQuery += " styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND";
                                        totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
				} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT  stsidno ";
					totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
					totalAbsentQuery += " styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF	+ "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
				}
			} else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
				if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT  stsidno ";
					totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
					totalAbsentQuery += " styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF	+ "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
				} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT  stsidno ";
					totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
					totalAbsentQuery += " styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF	+ "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
				}
			} else if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
				totalAbsentQuery = "SELECT DISTINCT  stsidno ";
				totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
				totalAbsentQuery += " styear='" + userYear + "' AND ";
				totalAbsentQuery += " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
				totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF	+ "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
			} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
				totalAbsentQuery = "SELECT DISTINCT  stsidno ";
				totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
				totalAbsentQuery += " styear='" + userYear + "' AND ";
				totalAbsentQuery += " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
				totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF	+ "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
			}
                        Date asofDate = null;
                        try{
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                            asofDate = sdf.parse(dateT);
                        }
                        catch(Exception e){
                            asofDate = new Date();
                        }
                        // homebound students are those with the SPEC code 'HB' as of the end date
                        isInCodeStore inSpec;
                        inSpec = new isInCodeStore(asofDate, Master.getConnection(), schoolDistrictS, "SPEC", "'HB'");

			ResultSet rs;
                        int count = 0;
			try {
				System.out.println("homebound query = " + totalAbsentQuery);
                                rs = getqueryresultRS(totalAbsentQuery);
                                
                                if(rs.first() == false){
                                    System.out.println("in getHomeBoundAmount and rs.first() == false");
                                    homeboundAmount = 0; 
                                }                                
                                else if(rs == null){
				    System.out.println("in gethomeboundAmount and rs.first() == null");
				    homeboundAmount = 0;
				}                                
                                else if(rs.first() == true){
                                    
                                    rs.beforeFirst();
                                    
                                    while(rs.next()) {
                                        String sidno = StringUtil.scrub(rs.getString("stsidno"));
                                        if(inSpec.isInCodeStore(sidno)) {
                                            count ++;
                                        }
                                    }
                                    
                                    homeboundAmount = count;
                                    System.out.println("HomeBound = " + rs.getRow());
                                }
                                else{
				    homeboundAmount = 0;
				}
                                rs.close();

			} catch (Exception ex) {
				if (ex != null) {
					errormessage = "Exception : " + ex.getMessage();
					System.out.println(errormessage);
					return;
				}
			}

		}
		return;
	}
        
        public void getTripAmount() {
		if ((dateF.trim()).equals(dateT.trim())) {
			if (hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
				if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
					totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";
					totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' ";
                                        totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
					totalAbsentQuery += "to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
					totalAbsentQuery += "to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
					totalAbsentQuery += "atrecdate = '" + dateF.trim() + "'";
				} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
					totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";
					totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' ";	
                                        totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
					totalAbsentQuery += "to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
					totalAbsentQuery += "atrecdate = '" + dateF.trim() + "'";
				}
			} else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
				if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
					totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";
					totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' ";	
                                        totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
					totalAbsentQuery += "to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
					totalAbsentQuery += "atrecdate = '" + dateF.trim() + "'";
				} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
					totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";
					totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' ";	
                                        totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += " (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += " (stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
					totalAbsentQuery += " to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
					totalAbsentQuery += " atrecdate = '" + dateF.trim() + "'";
				}
			} else if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
                                totalAbsentQuery += " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' ";
                                totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery += " (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery += " (stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery += " to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
				totalAbsentQuery += " atrecdate = '" + dateF.trim() + "'";
			} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                                totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
                                totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";                                
                                totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
                                totalAbsentQuery += " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' ";
                                totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";                                
				totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery += " (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery += " (stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery += " to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
				totalAbsentQuery += " atrecdate = '" + dateF.trim() + "'"; 
			}

			ResultSet rs;

			try {			
				System.out.println("trip query = " + totalAbsentQuery);
                                rs = getqueryresultRS(totalAbsentQuery);

                                if(rs.first() == false){
                                    System.out.println("in gettripAmount and rs.first() == false");
                                    tripAmount = 0; 
                                }                                
                                else if(rs == null){
				    System.out.println("in gettripAmount and rs.first() == null");
				    tripAmount = 0;
				}                                
                                else if(rs.first() == true){
                                    rs.first();
                                    rs.last();
                                    tripAmount = rs.getRow();
                                    System.out.println("Trip = " + rs.getRow());
                                }
                                else{
				    tripAmount = 0;
				}
                                rs.close();
			} catch (Exception ex) {
				if (ex != null) {
					errormessage = "Exception : " + ex.getMessage();
					System.out.println(errormessage);
					return;
				}
			}

		}
		return;
	}
}
