package pams.stumaster;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;

public class stGenericCounts  extends JFrame {

	private String schoolYearS = "";

	private ResultSet CentralQuery = null;
	private ResultSet CentralQuery2 = null;
	private ResultSet CentralQuery3 = null;

	private Vector rows = new Vector(1,1);

	private String asofDate2 = "";
	private String studentSchoolName = "";
	private String studentGrade = "";
	private String studentCode = "";

	private JComboBox scFromC = new JComboBox();
	private JComboBox scToC = new JComboBox();
	private boolean jSped = false;

	// Lists the students whose school or district is not in the sponsor table for the
	// selected grade/code, and appends a final row holding the student count.
	private void loadOutRange() {
		String specValue="", stuGrade = "", stuName = "", stuNo = "", stuEthnic = "";
		String SelectH = "";

		String SelectS = "";
		String fromSchool_2 = "";
		String toSchool_2 = "";
		String stuEDate = "";
		String stuECode = "";
		String stuLDate = "";
		String stuLCode = "";
		String specStr = "";
		String stuDistrict = "";
		String stuSchool = "";

		String stuGender = "";
		String stuHomeRm = "";
		String stuSSN = "";
		String stuLunch = "";

		try {
			// An empty combo box returns a null selection, and the catch replaces it with a fixed
			// bound instead of failing.
			fromSchool_2 =scFromC.getSelectedItem().toString().trim();
		}
		catch  (NullPointerException npe) {
			fromSchool_2 = "00000";
		}
		try {
			toSchool_2 =scToC.getSelectedItem().toString().trim();
		}
		catch  (NullPointerException npe) {
			toSchool_2 = "99999";
		}
		boolean goOn = false;
		boolean addStudent = false, seStudent = false;

		// quotes doubled so the values can sit inside SQL string literals
		String studentGrade = String.valueOf(this.studentGrade).replace("'", "''");
		String schoolYearS = String.valueOf(this.schoolYearS).replace("'", "''");
		String asofDate2 = String.valueOf(this.asofDate2).replace("'", "''");

		// Every query keeps a student if the school has no sponsor row or is null, or if the
		// district has no sponsor row or is null. A student is also enrolled on the as-of date:
		// stedate on or before it and stldate on or after it, with a null date counting as open.
		// Both variants here, with and without "TOTALS:", build the same filter.
		if (studentSchoolName.equals("TOTALS:"))
			SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool) or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL))" +
		    " and stgrade = '"+studentGrade+"' and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)"+
		" and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)"+
		" and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)"+
		" and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)"+
		" and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)"+
		" and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)"+
		" and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)"+
		" and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)"+
		" and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)"+
		" and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)"+
		" and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)"+
		" ORDER BY stlname";
		else
			SelectS = dynamicQuery + " AND (("+
			"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
            " or stschool IS NULL)"+
			" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
			" or stdistrict IS NULL)) and stgrade = '"+studentGrade+"' "+
			"and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"'"+
			" or stldate IS NULL))"+
			" and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)"+
			" and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)"+
			" and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)"+
			" and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)"+
			" and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)"+
			" and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)"+
			" and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)"+
			" and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)"+
			" and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)"+
			" and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)"+
			" and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)"+
			" ORDER BY stlname";
		// This replaces the grade-filtered query just built. It has no stgrade test and selects
		// students carrying one of the listed codes in any stspec column or in stecode. The grade
		// tests that follow can still override it.
		if (studentCode.equals("NotReported")) {
			SelectS = dynamicQuery+" AND (("+

					"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                    " or stschool IS NULL)"+
					" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
					" or stdistrict IS NULL))"+
					"  and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) and ((stspec0 IN ('NR','AE','PP','EV'))"+
					" or (stspec1 IN ('NR','AE','PP','EV'))"+
					" or (stspec2 IN ('NR','AE','PP','EV'))"+
					" or (stspec3 IN ('NR','AE','PP','EV'))"+
					" or (stspec4 IN ('NR','AE','PP','EV'))"+
					" or (stspec5 IN ('NR','AE','PP','EV'))"+
					" or (stspec6 IN ('NR','AE','PP','EV'))"+
					" or (stspec7 IN ('NR','AE','PP','EV'))"+
					" or (stspec8 IN ('NR','AE','PP','EV'))"+
					" or (stspec9 IN ('NR','AE','PP','EV'))"+
					" or (stecode IN ('NR','AE','PP','EV')))"+
					" ORDER BY stlname";
		}
		// Order matters. Each grade test below runs after the default and "NotReported" queries,
		// and its assignment replaces theirs. So a grade of "35", "inf", "preK", "-1", "Other" or
		// "TOT" wins even when studentCode is "NotReported". Moving these blocks above the earlier
		// ones would change which query runs.
		if (studentGrade.equals("35")) {
			// With jSped the query drops all stspec filters. Students are then kept or dropped in
			// the loop from the specialed lookup.
			if (jSped) {
				SelectH = "SELECT DISTINCT selname, sefname, FROM specialed WHERE seassesscode = '02' ORDER BY selname";
				if (studentSchoolName.equals("TOTALS:"))
					SelectS = dynamicQuery + " AND (("+
					"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                    " or stschool IS NULL)"+
					" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
					" or stdistrict IS NULL)) and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL))"+
					" ORDER BY stlname";
				else
					SelectS = dynamicQuery + " AND (("+
					"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                    " or stschool IS NULL)"+
					" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
					" or stdistrict IS NULL)) and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL))"+
					" ORDER BY stlname";
			}
			else {
				if (studentSchoolName.equals("TOTALS:")) {
					SelectS = dynamicQuery + " AND (("+
					"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                    " or stschool IS NULL)"+
					" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
					" or stdistrict IS NULL)) and (stspec0 = 'SE' or stspec1 = 'SE' or stspec2 = 'SE' or stspec3 = 'SE' or stspec4 = 'SE' or stspec5 = 'SE' or stspec6 = 'SE' or stspec7 = 'SE' or stspec8 = 'SE' or stspec9 = 'SE') and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
                }
				else
					SelectS = dynamicQuery + " AND (("+
					"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                    " or stschool IS NULL)"+
					" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
					" or stdistrict IS NULL)) and (stspec0 = 'SE' or stspec1 = 'SE' or stspec2 ="+
					" 'SE' or stspec3 = 'SE' or stspec4 = 'SE' or stspec5 = 'SE' or stspec6 ="+
					" 'SE' or stspec7 = 'SE' or stspec8 = 'SE' or stspec9 = 'SE') and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"'"+
					" or stldate IS NULL)) ORDER BY stlname";
			}

		}
		if (studentGrade.equals("inf")) {
			if (studentSchoolName.equals("TOTALS:"))	{
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) and (stspec0 = 'SE2'"+
				" or stspec1 = 'SE2' or stspec2 = 'SE2' or stspec3 = 'SE2' or stspec4"+
				" = 'SE2' or stspec5 = 'SE2' or stspec6 = 'SE2' or stspec7 = 'SE2'"+
				" or stspec8 = 'SE2' or stspec9 = 'SE2') and styear = '"+schoolYearS+"' "+
				"and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate"+
				" >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
			else {
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) and (stspec0 = 'SE2' or"+
				" stspec1 = 'SE2' or stspec2 = 'SE2' or stspec3 = 'SE2' or stspec4"+
				" = 'SE2' or stspec5 = 'SE2' or stspec6 = 'SE2' or stspec7 = 'SE2'"+
				" or stspec8 = 'SE2' or stspec9 = 'SE2') and styear = '"+schoolYearS+"' "+
				"and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate"+
				" >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
		}
		if (studentGrade.equals("preK")) {
			if (studentSchoolName.equals("TOTALS:")) {
				// This and the "-1" branch test sponsor membership with NOT IN subqueries, where
				// the other branches use NOT EXISTS. In the "-1" branch both variants use NOT IN.
				// Here only the "TOTALS:" variant does.
				SelectS = dynamicQuery + " AND ((stschool"+
				" NOT IN (SELECT spschool FROM sponsor) or stschool IS"+
				" NULL) or (stdistrict NOT IN (SELECT spdistrict FROM sponsor) or stdistrict"+
				" IS NULL)) and ((stgrade = '-1' or stgrade IS NULL) and ((stspec0 IS"+
				" NULL and stspec1 IS NULL and stspec2 IS NULL and stspec3 IS NULL and"+
				" stspec4 IS NULL and stspec5 IS NULL and stspec6 IS NULL and stspec7"+
				" IS NULL and stspec8 IS NULL and stspec9 IS NULL) or (stspec0 LIKE 'P%'"+
				" or stspec1 LIKE 'P%' or stspec2 LIKE 'P%' or stspec3 LIKE 'P%' or"+
				" stspec4 LIKE 'P%' or stspec5 LIKE 'P%' or stspec6 LIKE 'P%' or stspec7"+
				" LIKE 'P%' or stspec8 LIKE 'P%' or stspec9 LIKE 'P%'))) and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and"+
				" (stldate >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
			else {
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) and ((stgrade = '-1' or stgrade IS NULL) and ((stspec0 IS NULL"+
				" and stspec1 IS NULL and"+
				" stspec2 IS NULL and stspec3 IS NULL and stspec4 IS NULL and stspec5"+
				" IS NULL and stspec6 IS NULL and stspec7 IS NULL and stspec8 IS NULL"+
				" and stspec9 IS NULL) or (stspec0 LIKE 'P%' or stspec1 LIKE 'P%' or"+
				" stspec2 LIKE 'P%' or stspec3 LIKE 'P%' or stspec4 LIKE 'P%' or stspec5"+
				" LIKE 'P%' or stspec6 LIKE 'P%' or stspec7 LIKE 'P%' or stspec8 LIKE"+
				" 'P%' or stspec9 LIKE 'P%'))) and styear = '"+schoolYearS+"' and"+
				" ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
		}
		if (studentGrade.equals("-1")) {
			if (studentSchoolName.equals("TOTALS:"))	{
				SelectS = dynamicQuery + " AND ((stschool"+
				" NOT IN (SELECT spschool FROM sponsor) or stschool IS"+
				" NULL) or (stdistrict NOT IN (SELECT spdistrict FROM sponsor) or stdistrict"+
				" IS NULL)) and (stgrade = '-1' or stgrade IS NULL) and (stspec0"+
				" = 'SE1' or stspec1 = 'SE1' or stspec2 = 'SE1' or stspec3 = 'SE1' or"+
				" stspec4 = 'SE1' or stspec5 = 'SE1' or stspec6 = 'SE1' or stspec7 = 'SE1'"+
				" or stspec8 = 'SE1' or stspec9 = 'SE1') and styear = '"+schoolYearS+"' "+
				"and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >="+
				" '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
			else {
				SelectS = dynamicQuery + " AND ((stschool"+
				" NOT IN (SELECT spschool FROM sponsor) or stschool IS"+
				" NULL) or (stdistrict NOT IN (SELECT spdistrict FROM sponsor) or stdistrict"+
				" IS NULL)) and (stgrade = '-1' or stgrade IS NULL) and (stspec0"+
				" = 'SE1' or stspec1 = 'SE1' or stspec2 = 'SE1' or stspec3 = 'SE1' or"+
				" stspec4 = 'SE1' or stspec5 = 'SE1' or stspec6 = 'SE1' or stspec7 = 'SE1'"+
				" or stspec8 = 'SE1' or stspec9 = 'SE1') and styear = '"+schoolYearS+"' "+
				"and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
        }
		if (studentGrade.equals("Other")) {
			if (studentSchoolName.equals("TOTALS:"))	{
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) and ((stgrade > '12'"+
				" and stgrade != '35') or stgrade IS NULL or stgrade = '-2')"+
				"and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS"+
				" NULL)) and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)"+
				" and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)"+
				" and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)"+
				" and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)"+
				" and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)"+
				" and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)"+
				" and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)"+
				" and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)"+
				" and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)"+
				" and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)"+
				" and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)"+
				" ORDER BY stlname";
            }
			else
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) and ((stgrade >"+
				" '12' and stgrade != '35') or stgrade IS NULL or stgrade = '-2')"+
				" and styear = '"+schoolYearS+"' and ((stedate"+
				" <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) and (stspec0 NOT IN ('SE','NR','AE','PP','EV')"+
				" or stspec0 IS NULL)"+
				" and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)"+
				" and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)"+
				" and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)"+
				" and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)"+
				" and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)"+
				" and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)"+
				" and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)"+
				" and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)"+
				" and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)"+
				" and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)"+
				" ORDER BY stlname";
		}
		if (studentGrade.equals("TOT")) {
			if (studentSchoolName.equals("TOTALS:"))	{
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) "+
				"and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS"+
				" NULL)) "+
				" ORDER BY stlname";
            }
			else
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) "+
				" and styear = '"+schoolYearS+"' and ((stedate"+
				" <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) "+
				" ORDER BY stlname";
		}

		Object rowTotal;
		Vector data2;
		int mycount = 0, myRowCount = 0;

		data2 = new Vector(1,1);
		// rows is replaced on each call, so results from an earlier run never carry over.
		rows = new Vector(1,1);
		Query(SelectS);
		// The loop body reads the row under the cursor before advancing. The cursor is placed on
		// the first row here, and a failure to move is ignored.
		try {
			if (CentralQuery.first()) {
				CentralQuery.first();
			}
		}
		catch (SQLException sqle) {
		}
		try {
			// Each pass handles the current row, then moves with next(). The loop stops when
			// next() returns false. An SQLException from any read ends the loop, but the rows
			// gathered so far and their total are still reported.
			do {
				seStudent = false;
				addStudent = false;
				// seStudent is only worked out when jSped is false. With jSped it starts false and
				// becomes true only through the specialed lookup.
				if (!jSped) {
					for (int r = 0; r < 10; r++)	 {
						specStr = "stspec" + Integer.toString(r);
						specValue = getValue(specStr);
						if ((!specValue.equals("")) && (specValue.equals("SE")))
							seStudent = true;
					}
				}
				stuSchool = getValue("stschool");
				stuDistrict = getValue("stdistrict");
				// The name cell is built as "last, first", for example "Smith, Ann".
				stuName = getValue("stlname")+", "+getValue("stfname");
				stuNo = getValue("stsidno");
				stuEDate = getValue("stedate");
				stuECode = getValue("stecode");
				stuLDate = getValue("stldate");
				stuLCode = getValue("stlcode");
				stuGrade = getValue("stgrade");
				stuEthnic = getValue("stethnic");

				stuGender = getValue("stgender");
				stuHomeRm = getValue("sthomeroom");
				stuLunch = getValue("stlunch");
				stuSSN = getValue("stssn");
				// The lookup is per student, keyed on district, last name and first name read from
				// the current row. It sets SelectH again on each pass, so the value assigned
				// before the loop is not the one run here.
				if (jSped && studentGrade.equals("35")) {
					// quotes doubled so names such as O'Neil do not break the query
					SelectH = "SELECT DISTINCT selname, sefname,seassesscode FROM specialed WHERE sedistrict = '"+String.valueOf(getValue("stdistrict")).replace("'", "''")+"' and selname = '"+String.valueOf(getValue("stlname")).replace("'", "''")+"' and sefname = '"+String.valueOf(getValue("stfname")).replace("'", "''")+"' ORDER BY selname";
					DQuery(SelectH);
					try {
						if (CentralQuery3.first())	{
							CentralQuery3.first();
						}
					}
					catch (SQLException sqle) {
					}
					// Only an assessment code of '02' marks the student for the list. Any other
					// code, or no match, leaves addStudent false and the student out.
					if (getValue3("seassesscode").equals("02")) {
						seStudent = true;
						addStudent = true;
					}

				}
				// The filters are: grades other than "35" keep non-SE students, except "TOT",
				// which keeps everyone the query returned. Grade "35" with jSped keeps only
				// students flagged by the lookup. Grade "35" without jSped keeps every row,
				// because its query already requires an 'SE' code.
				if (!studentGrade.equals("35")) {
					if ((!seStudent) || studentGrade.equals("TOT")) {
						// Each student row has 14 cells in a fixed order: district, school, name,
						// number, grade, homeroom, ethnic, gender, entry code, entry date, leave
						// code, leave date, lunch, SSN. The total row below must keep the same
						// width.
						data2 = new Vector(1,1);
						data2.addElement(stuDistrict);
						data2.addElement(stuSchool);
						data2.addElement(stuName);
						data2.addElement(stuNo);
						data2.addElement(stuGrade);
						data2.addElement(stuHomeRm);
						data2.addElement(stuEthnic);
						data2.addElement(stuGender);
						data2.addElement(stuECode);
						data2.addElement(stuEDate);
						data2.addElement(stuLCode);
						data2.addElement(stuLDate);
						data2.addElement(stuLunch);
						data2.addElement(stuSSN);
						rows.add(data2);
						myRowCount++;
					}
				}
				else {
					if (studentGrade.equals("35")) {
						if (jSped) {
							if (addStudent) {
								data2 = new Vector(1,1);
								data2.addElement(stuDistrict);
								data2.addElement(stuSchool);
								data2.addElement(stuName);
								data2.addElement(stuNo);
								data2.addElement(stuGrade);
								data2.addElement(stuHomeRm);
								data2.addElement(stuEthnic);
								data2.addElement(stuGender);
								data2.addElement(stuECode);
								data2.addElement(stuEDate);
								data2.addElement(stuLCode);
								data2.addElement(stuLDate);
								data2.addElement(stuLunch);
								data2.addElement(stuSSN);
								rows.add(data2);
								myRowCount++;
							}
						}
						else {
							if (!jSped) {
								data2 = new Vector(1,1);
								data2.addElement(stuDistrict);
								data2.addElement(stuSchool);
								data2.addElement(stuName);
								data2.addElement(stuNo);
								data2.addElement(stuGrade);
								data2.addElement(stuHomeRm);
								data2.addElement(stuEthnic);
								data2.addElement(stuGender);
								data2.addElement(stuECode);
								data2.addElement(stuEDate);
								data2.addElement(stuLCode);
								data2.addElement(stuLDate);
								data2.addElement(stuLunch);
								data2.addElement(stuSSN);
								rows.add(data2);
								myRowCount++;
							}
						}
					}
				}
				goOn = false;
				if (CentralQuery.next())	{
					goOn = true;
				}
			} while (goOn);
		}
		catch (SQLException sqle) {
		}
		// myRowCount counts only the student rows added, not the total row. For example, 3 kept
		// students give a rows size of 4, with "3" in the last row.
		rowTotal = new Integer(myRowCount);
		data2 = new Vector(1,1);
		// The total row is padded to 14 cells. "TOTAL:" sits in the name column and the count in
		// the student-number column.
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement("TOTAL:" );
		data2.addElement(rowTotal.toString());
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		rows.add(data2);

		// The three result sets close in sequence inside one try. If one close throws, the ones
		// after it are not closed.
		try {
			CentralQuery.close();
			CentralQuery2.close();
			CentralQuery3.close();
		}
		catch (SQLException sqle) {
		}
	}
}
