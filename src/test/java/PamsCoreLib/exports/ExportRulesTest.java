/*
 * Checks three export classes against the database named by the pams.test.url property, using one
 * static connection that all tests share. The class setup deletes any leftover rows and then
 * inserts three students and one section for year 9091 and district T9, and the class teardown
 * deletes them again. The staff survey test writes its file in a JUnit temporary folder, which is
 * removed after each test, so no output outlasts the run.
 */
package PamsCoreLib.exports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The export files' rules: the staff survey's fixed-width fields and its October 1 count, the
 * gradebook export's rows for a school, and the notification export's student file, on rows
 * this test inserts (year '9091', district 'T9').
 */
public class ExportRulesTest {

	private static Connection db;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void insertRows() throws Exception {
		// Without the property, this falls back to a local database named pams, with user postgres
		// and an empty password.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Clears rows left by an earlier run that stopped before its teardown, so the counts
		// asserted below are not doubled.
		removeRows();
		// The first student entered in August and is still enrolled, the second entered after
		// October 1, and the third left in September with a leave code; only the first has phone
		// parts and a language code.
		db.createStatement().execute("INSERT INTO stu0001 (styear, stdistrict, stschool, stsidno, stlname, stfname, stgrade, "
				+ "stedate, stldate, stlcode, sthphone, sthphone1, stlanguagecode) VALUES "
				+ "('9091','T9','001','T9001','DOE','JOHN','09','2090-08-10',NULL,NULL,'985','5551234','ENG'),"
				+ "('9091','T9','001','T9002','ROE','JANE','10','2090-10-02',NULL,NULL,'','',''),"
				+ "('9091','T9','001','T9003','POE','EDGAR','11','2090-08-10','2090-09-15','W1','','','')");
		// One section of one course, with a staff number and a teacher name, for the teacher and
		// section files to read back.
		db.createStatement().execute("INSERT INTO resource (reyear, redistrict, reschool, recourse, resection, reperiod, "
				+ "reroom, restaffnum, reteacher) VALUES ('9091','T9','001','T9ENG','01','2','B12','T9100','SMITH JANE')");
	}

	@AfterClass
	public static void removeRows() throws Exception {
		// Deletes only by the test year and district, so rows of real years are left alone.
		db.createStatement().execute("DELETE FROM stu0001 WHERE styear = '9091' AND stdistrict = 'T9'");
		db.createStatement().execute("DELETE FROM resource WHERE reyear = '9091' AND redistrict = 'T9'");
	}

	@Test
	public void staffSurveyFieldsArePaddedCutAndCounted() throws Exception {
		peEEOCreportExportLogic logic = new peEEOCreportExportLogic();
		// The map holds field widths as objects, so each one is read through toString and then
		// parsed.
		HashMap len = logic.getFieldLengths();
		assertEquals(1, Integer.parseInt(len.get("ftype").toString()));
		// L pads on the right and R pads on the left; with R, a value longer than the width keeps
		// its first characters, so the seven letters ABCDEFG become ABCDE.
		assertEquals("AB   ", logic.padTruncString("AB", 5, "L"));
		assertEquals("   12", logic.padTruncString("12", 5, "R"));
		assertEquals("ABCDE", logic.padTruncString("ABCDEFG", 5, "R"));
		// A negative or non-numeric count becomes 0, and a value with spaces around it is trimmed
		// before parsing.
		assertEquals(0, logic.validCounts("-3"));
		assertEquals(0, logic.validCounts("x"));
		assertEquals(7, logic.validCounts(" 7 "));
		// Both the four-character year and the eight-character year resolve to the same survey
		// year, 2090.
		assertEquals("2090", logic.getSurveyYear(db, "9091", "T9"));
		assertEquals("2090", logic.getSurveyYear(db, "20902091", "T9"));
		// on October 1 only the student who entered in August and has not left is enrolled
		assertEquals("1", logic.getTotalOct1Enrollment("9091", "T9", db));

		// newFile creates E5.txt empty, and createFixedLenFile then writes into it.
		File out = tmp.newFile("E5.txt");
		// The returned PamsData carries error rows; an empty result means the line was written.
		PamsData err = logic.createFixedLenFile("A   line", out.getPath());
		assertEquals(0, err.get_ROWS().size());
		// The line is written with a carriage return and line feed after it.
		assertEquals("A   line\r\n", new String(Files.readAllBytes(out.toPath())));
		// An empty line is refused with exactly one error row.
		assertEquals(1, logic.createFixedLenFile("", out.getPath()).get_ROWS().size());
	}

	@Test
	public void gradebookExportListsTheSchoolsRows() {
		// Each school is a vector of district and school code, and the export takes a vector of
		// such schools.
		Vector school = new Vector();
		school.add("T9");
		school.add("001");
		Vector schools = new Vector();
		schools.add(school);
		pinnacleCronDataExport export = new pinnacleCronDataExport();
		Vector students = export.createStudentFile("9091", schools, db);
		// the student with a leave code is left out
		assertEquals(2, students.size());
		assertEquals("T9001", ((Vector) students.elementAt(0)).elementAt(0));
		Vector teachers = export.createTeacherFile("9091", schools, db);
		// A teacher row holds staff number, name, district and school, in that order.
		assertEquals("[T9100, SMITH JANE, T9, 001]", teachers.elementAt(0).toString());
		Vector sections = export.createSectionFile("9091", schools, db);
		// The third cell of a section row is the course.
		assertEquals("T9ENG", ((Vector) sections.elementAt(0)).elementAt(2));
	}

	@Test
	public void notificationStudentFileHasAHeaderAndJoinedPhones() throws Exception {
		// Unlike newFile, this only names a path inside the temporary folder; the export creates
		// the file itself.
		File out = new File(tmp.getRoot(), "ANStudent.csv");
		alertNowStudentFileExport export = new alertNowStudentFileExport(db, "9091", "T9", out.getPath());
		// The constructor already knows the row count, which is two because the student with a
		// leave code is left out.
		assertEquals(2, export.getNumRows());
		export.writeStuInfo();
		assertTrue(export.complete);
		// After writeStuInfo, curRow equals the row count and complete is set; doExport then
		// writes the rows out.
		assertEquals(2, export.curRow);
		export.doExport();
		List<String> lines = Files.readAllLines(out.toPath());
		// One header line plus one line per exported student.
		assertEquals(3, lines.size());
		assertTrue(lines.get(0).startsWith("StudentID,LastName,FirstName"));
		// The area code and the number are joined into a single phone field, and empty columns are
		// kept as bare commas.
		assertEquals("T9001,DOE,JOHN,09,001,9855551234,,,,ENG", lines.get(1));
	}
}
