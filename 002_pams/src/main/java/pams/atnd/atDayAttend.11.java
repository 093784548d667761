package pams.atnd;
import java.sql.ResultSet;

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
private int tardyAmount = 0;
private int totalActiveStudents;
private float totalFloatActiveStudents = 0;
	
	private String studentTotalQuery;
	private String totalAbsentQuery;


// get tardy Amount
public void getTardyAmount() {
	
	
	if (dateF.trim().equals(dateT.trim())) {


		if (hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {

			if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND  to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
			}

			else if (dateF.trim().equals(dateT.trim()) 
					&& !dateF.equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND  to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND  ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
			}
		}
		else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {

			if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND  ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
			}

			else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND  ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
			}
		}
		else {

			if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND  ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";


			}

			else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND  ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
			}
		}

		try {

			System.out.println("tardy query = " + totalAbsentQuery);

			ResultSet rs = getqueryresultRS(totalAbsentQuery);
			if (!rs.first()) {
				System.out.println("in gettardyAmount and rs.first() == false");
				tardyAmount = 0;
			}
			else if (rs == null) {
				System.out.println("in gettardyAmount and rs.first() == null");
				tardyAmount = 0;
			}
			else if (rs.first() ){
				rs.first();
				rs.last();
				tardyAmount = rs.getRow();
				System.out.println("Tardies = " + rs.getRow());
			}
			else{
				tardyAmount = 0;
			}
			rs.close();
		}
		catch (Exception ex) {
			if (ex != null) {
				errormessage = "Exception : " + ex.getMessage();
				System.out.println(errormessage);
			}
		}
	}
}

//Get Total active students
public void getTotalActiveAmount() {

	totalActiveStudents = 0;
	totalFloatActiveStudents = 0;

	if (hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {

		studentTotalQuery = "SELECT stsidno FROM stu0001 WHERE "
				+ "styear = '" + userYear + "' AND "
				+ "stdistrict = '" + schoolDistrictS.trim() + "' AND "
				+ "(stu0001.stldate is null or stu0001.stldate > '" + dateF.trim() + "') "
				+ "AND (stu0001.stedate <= '" + dateF.trim()+ "' or stu0001.stedate is null) AND "
				+ "to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "'  "
				+ "ORDER BY stlname, stfname, stmidname";
	}
	else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {

		studentTotalQuery = "SELECT stsidno FROM stu0001 WHERE "
				+ "styear = '" + userYear + "' AND "
				+ "stdistrict = '" + schoolDistrictS.trim() + "' AND "
				+ "(stu0001.stldate is null or stu0001.stldate > '" + dateF.trim() + "') "
				+ "AND (stu0001.stedate <= '" + dateF.trim()+ "' or stu0001.stedate is null) AND "
				+ "to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "'  "
				+ "ORDER BY stlname, stfname, stmidname";
	}
	else {

		studentTotalQuery = "SELECT stsidno FROM stu0001 WHERE "
				+ "styear = '" + userYear + "' AND "
				+ "stdistrict = '" + schoolDistrictS.trim() + "' AND stschool = '" + schoolNumberS + "' AND "
				+ "(stldate is null or stu0001.stldate > '" + dateF.trim() + "') "
				+ "AND (stu0001.stedate <= '" + dateF.trim() + "' or stu0001.stedate is null) AND "
				+ "to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "'  "
				+ "ORDER BY stlname, stfname, stmidname";
	}

	try {

		ResultSet rs = getqueryresultRS(studentTotalQuery);

		if (!rs.first()) {

			System.out.println("No students found for the date/grade span entered!");
			totalActiveStudents = 0;
		}

		if (rs == null) {

			System.out.println("Could not access \"Attendance Table\".");
			totalActiveStudents = 0;
		}

		if (rs.first()) {

			rs.first();
			rs.last();
			totalActiveStudents = rs.getRow();
			totalFloatActiveStudents = rs.getRow();
			rs.close();
		}
	}
	catch (Exception ex) {

		if (ex != null) {

			String message3 = "SQL Exception 4: " + ex.getMessage();
			System.out.println(message3);
		}
	}
}
	


}
