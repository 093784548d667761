package pams.stumaster;

import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class stuCGraphs extends JPanel implements Runnable, Printable,
	ActionListener {
    private String schoolNumberS;

    private String schoolDistrictS;

    private ResultSet CentralQuery2 = null;

    private String schoolYearS;

    private Vector whiteV = null, blackV = null, OtherRV = null, whiteF =
	    null, whiteM = null, blackF = null, blackM = null, OtherF = null,
	    OtherM = null, whiteV2 = null, blackV2 = null, OtherRV2 = null,
	    whiteF2 = null, whiteM2 = null, blackF2 = null, blackM2 = null,
	    OtherF2 = null, OtherM2 = null;

    private JComboBox yearComboBox2 = null;

    private int e2 = 0, e3 = 0, e4 = 0, e9 = 0, y = 0;

    private int e2M = 0, e3M = 0, e4M = 0, e9M = 0;

    private int e2F = 0, e3F = 0, e4F = 0, e9F = 0;

    private Vector totalVector = null;

    private void BuildTotalGradesBody() {
	e2 = 0;
	e3 = 0;
	e4 = 0;
	e9 = 0;
	e2F = 0;
	e3F = 0;
	e4F = 0;
	e9F = 0;
	e2M = 0;
	e3M = 0;
	e4M = 0;
	e9M = 0;
	String year = "";

	try {
	    year = yearComboBox2.getSelectedItem().toString().trim();
	} catch (NullPointerException npe) {
	    year = schoolYearS;
	}

	String SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE stschool = '"
		+ schoolNumberS
		+ "' and stdistrict = '"
		+ schoolDistrictS
		+ "' and styear = '" + year + "' ORDER BY stgrade";

	// school number 700 queries the whole district
	if (schoolNumberS.equals("700")) {
	    SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE   stdistrict = '"
		    + schoolDistrictS
		    + "' and styear = '"
		    + year
		    + "' ORDER BY stgrade";
	}

	Query2(SelectS);
	try {
	    CentralQuery2.first();
	} catch (SQLException sqle) {
	}

	String Grade = "";
	Vector temp = new Vector(1, 1);
	try {
	    do {
		Grade = getValue2("stgrade");
		temp = BuildGradeVector(Grade);
		totalVector.addElement(temp);
	    } while (CentralQuery2.next());
	} catch (SQLException sqle) {
	}

    }

    private void BuildTotalGradesBody2() {
	e2 = 0;
	e3 = 0;
	e4 = 0;
	e9 = 0;
	e2F = 0;
	e3F = 0;
	e4F = 0;
	e9F = 0;
	e2M = 0;
	e3M = 0;
	e4M = 0;
	e9M = 0;
	String year = "";

	try {
	    year = yearComboBox2.getSelectedItem().toString().trim();
	} catch (NullPointerException npe) {
	    year = schoolYearS;
	}

	String SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE stschool = '"
		+ schoolNumberS
		+ "' and stdistrict = '"
		+ schoolDistrictS
		+ "' and styear = '" + year + "' ORDER BY stgrade";

	// school number 700 queries the whole district
	if (schoolNumberS.equals("700")) {
	    SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE   stdistrict = '"
		    + schoolDistrictS
		    + "' and styear = '"
		    + year
		    + "' ORDER BY stgrade";
	}

	Query2(SelectS);
	try {
	    CentralQuery2.first();
	} catch (SQLException sqle) {
	}

	String Grade = "";
	Vector temp = new Vector(1, 1);
	try {
	    do {
		Grade = getValue2("stgrade");
		temp = BuildGradeVector2(Grade);
		totalVector.addElement(temp);
	    } while (CentralQuery2.next());
	} catch (SQLException sqle) {
	}

    }

    private void BuildGradesBody(Graphics2D g2, int added) {
	e2 = 0;
	e3 = 0;
	e4 = 0;
	e9 = 0;
	e2F = 0;
	e3F = 0;
	e4F = 0;
	e9F = 0;
	e2M = 0;
	e3M = 0;
	e4M = 0;
	e9M = 0;
	String year = "";

	try {
	    year = yearComboBox2.getSelectedItem().toString().trim();
	} catch (NullPointerException npe) {
	    year = schoolYearS;
	}

	String SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE stschool = '"
		+ schoolNumberS
		+ "' and stdistrict = '"
		+ schoolDistrictS
		+ "' and styear = '" + year + "' ORDER BY stgrade";

	// school number 700 queries the whole district
	if (schoolNumberS.equals("700")) {
	    SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE   stdistrict = '"
		    + schoolDistrictS
		    + "' and styear = '"
		    + year
		    + "' ORDER BY stgrade";
	}

	Query2(SelectS);
	try {
	    CentralQuery2.first();
	} catch (SQLException sqle) {
	}

	String Header = "";
	String Grade = "";
	try {
	    do {
		Grade = getValue2("stgrade");
		Header = BuildGrade(Grade);

		g2.drawString(Header, added + 20, y);
		y += 12;

		Grade = getValue2("stgrade");
	    } while (CentralQuery2.next());
	} catch (SQLException sqle) {
	}
	y -= 12;
    }

    private void BuildGradesBody2(Graphics2D g2, int added) {
	e2 = 0;
	e3 = 0;
	e4 = 0;
	e9 = 0;
	e2F = 0;
	e3F = 0;
	e4F = 0;
	e9F = 0;
	e2M = 0;
	e3M = 0;
	e4M = 0;
	e9M = 0;
	String year = "";

	try {
	    year = yearComboBox2.getSelectedItem().toString().trim();
	} catch (NullPointerException npe) {
	    year = schoolYearS;
	}

	String SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE stschool = '"
		+ schoolNumberS
		+ "' and stdistrict = '"
		+ schoolDistrictS
		+ "' and styear = '" + year + "' ORDER BY stgrade";

	// school number 700 queries the whole district
	if (schoolNumberS.equals("700")) {
	    SelectS = "SELECT DISTINCT stgrade FROM stu0001 WHERE   stdistrict = '"
		    + schoolDistrictS
		    + "' and styear = '"
		    + year
		    + "' ORDER BY stgrade";
	}

	Query2(SelectS);
	try {
	    CentralQuery2.first();
	} catch (SQLException sqle) {
	}

	String Header = "";
	String Grade = "";
	try {
	    do {
		Grade = getValue2("stgrade");
		Header = BuildGrade2(Grade);

		g2.drawString(Header, added + 20, y);
		y += 12;

	    } while (CentralQuery2.next());
	} catch (SQLException sqle) {
	}
	y -= 12;
    }

    private String BuildGrade(String Grade) {
	String returnS = "";
	int studentCount = 0, totalCount = 0;

	studentCount = CountEthnicInGrade(Grade, whiteV);
	totalCount = studentCount;
	String GradeS = "GRADE " + Grade;
	returnS = CutLineL(GradeS, 11) + "   "
		+ CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountEthnicInGrade(Grade, blackV);
	totalCount += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherRV);
	totalCount += studentCount;
	e2 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherRV);
	totalCount += studentCount;
	e3 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherRV);
	totalCount += studentCount;
	e4 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherRV);
	totalCount += studentCount;
	e9 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5)
		+ CutLineR((new Integer(totalCount)).toString(), 7)
		+ BuildGradeF(Grade) + BuildGradeM(Grade);
	return returnS;
    }

    private Vector BuildGradeVector(String Grade) {
	Vector tempV = new Vector(1, 1);
	String returnS = "";
	int studentCount = 0, totalCount = 0;

	studentCount = CountEthnicInGrade(Grade, whiteV);
	totalCount = studentCount;
	String GradeS = "GRADE " + Grade;
	tempV.addElement(GradeS);
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackV);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherRV);
	totalCount += studentCount;
	e2 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherRV);
	totalCount += studentCount;
	e3 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherRV);
	totalCount += studentCount;
	e4 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherRV);
	totalCount += studentCount;
	e9 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());

	AdjustFemaleVector(Grade, tempV);
	AdjustMaleVector(Grade, tempV);

	return tempV;
    }

    private void AdjustFemaleVector(String Grade, Vector tempV) {
	int studentCount = CountEthnicInGrade(Grade, whiteF);
	int totalCount = studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackF);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherF);
	totalCount += studentCount;
	e2F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherF);
	totalCount += studentCount;
	e3F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherF);
	totalCount += studentCount;
	e4F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherF);
	totalCount += studentCount;
	e9F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());
    }

    private void AdjustMaleVector(String Grade, Vector tempV) {

	int studentCount = CountEthnicInGrade(Grade, whiteM);
	int totalCount = studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackM);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherM);
	totalCount += studentCount;
	e2M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherM);
	totalCount += studentCount;
	e3M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherM);
	totalCount += studentCount;
	e4M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherM);
	totalCount += studentCount;
	e9M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());
    }

    private Vector BuildGradeVector2(String Grade) {
	Vector tempV = new Vector(1, 1);
	String returnS = "";
	int studentCount = 0, totalCount = 0;

	studentCount = CountEthnicInGrade(Grade, whiteV2);
	totalCount = studentCount;
	String GradeS = "GRADE " + Grade;
	tempV.addElement(GradeS);
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackV2);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherRV2);
	totalCount += studentCount;
	e2 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherRV2);
	totalCount += studentCount;
	e3 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherRV2);
	totalCount += studentCount;
	e4 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherRV2);
	totalCount += studentCount;
	e9 += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());

	AdjustFemaleVector2(Grade, tempV);
	AdjustMaleVector2(Grade, tempV);

	return tempV;
    }

    private void AdjustFemaleVector2(String Grade, Vector tempV) {
	int studentCount = CountEthnicInGrade(Grade, whiteF2);
	int totalCount = studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackF2);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherF2);
	totalCount += studentCount;
	e2F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherF2);
	totalCount += studentCount;
	e3F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherF2);
	totalCount += studentCount;
	e4F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherF2);
	totalCount += studentCount;
	e9F += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());
    }

    private void AdjustMaleVector2(String Grade, Vector tempV) {

	int studentCount = CountEthnicInGrade(Grade, whiteM2);
	int totalCount = studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountEthnicInGrade(Grade, blackM2);
	totalCount += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherM2);
	totalCount += studentCount;
	e2M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherM2);
	totalCount += studentCount;
	e3M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherM2);
	totalCount += studentCount;
	e4M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherM2);
	totalCount += studentCount;
	e9M += studentCount;
	tempV.addElement((new Integer(studentCount)).toString());

	tempV.addElement((new Integer(totalCount)).toString());
    }

    private String BuildGrade2(String Grade) {
	String returnS = "";
	int studentCount = 0, totalCount = 0;

	studentCount = CountEthnicInGrade(Grade, whiteV2);
	totalCount = studentCount;
	String GradeS = "GRADE " + Grade;
	returnS = CutLineL(GradeS, 11) + "   "
		+ CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountEthnicInGrade(Grade, blackV2);
	totalCount += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherRV2);
	totalCount += studentCount;
	e2 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherRV2);
	totalCount += studentCount;
	e3 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherRV2);
	totalCount += studentCount;
	e4 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherRV2);
	totalCount += studentCount;
	e9 += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5)
		+ CutLineR((new Integer(totalCount)).toString(), 7)
		+ BuildGradeF2(Grade) + BuildGradeM2(Grade);
	return returnS;
    }

    // element 2 of each student row holds the grade, element 5 the ethnic code
    private int CountOtherEthnicInGrade(String Grade, String matchEthnic,
	    Vector temp) {
	int count = 0;
	for (int a = 0; a < temp.size(); a++) {
	    Vector tempV = (Vector) temp.elementAt(a);
	    if ((tempV.elementAt(2).equals(Grade))
		    && (tempV.elementAt(5).equals(matchEthnic))) {
		count++;
	    }
	}
	return count;
    }

    private int CountEthnicInGrade(String Grade, Vector temp) {
	int count = 0;
	for (int a = 0; a < temp.size(); a++) {
	    Vector tempV = (Vector) temp.elementAt(a);
	    if (tempV.elementAt(2).equals(Grade)) {
		count++;
	    }
	}
	return count;
    }

    private String BuildGradeM(String Grade) {
	String returnS = "";
	int studentCount = CountEthnicInGrade(Grade, whiteM);
	int totalCount = studentCount;
	returnS = CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountEthnicInGrade(Grade, blackM);
	totalCount += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherM);
	totalCount += studentCount;
	e2M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherM);
	totalCount += studentCount;
	e3M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherM);
	totalCount += studentCount;
	e4M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherM);
	totalCount += studentCount;
	e9M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5)
		+ CutLineR((new Integer(totalCount)).toString(), 7);
	return returnS;
    }

    private String BuildGradeM2(String Grade) {
	String returnS = "";
	int studentCount = CountEthnicInGrade(Grade, whiteM2);
	int totalCount = studentCount;
	returnS = CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountEthnicInGrade(Grade, blackM2);
	totalCount += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "2", OtherM2);
	totalCount += studentCount;
	e2M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "3", OtherM2);
	totalCount += studentCount;
	e3M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "4", OtherM2);
	totalCount += studentCount;
	e4M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5);

	studentCount = CountOtherEthnicInGrade(Grade, "9", OtherM2);
	totalCount += studentCount;
	e9M += studentCount;
	returnS += CutLineR((new Integer(studentCount)).toString(), 5)
		+ CutLineR((new Integer(totalCount)).toString(), 7);
	return returnS;
    }
}
