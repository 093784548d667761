package pams.grades;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The honor roll a student makes for a grading period: the highest band of the school's honor roll
 * settings (SWITCHES record 05) whose GPA range holds the student's GPA and whose lowest grade the
 * student's lowest grade reaches, read from the STUGPA column the report card settings (record 04)
 * name: GPA type NB is the numeric GPA, and semester GPAs "D" use the semester's D column. Rows are
 * entered for a district of their own and removed afterwards.
 */
public class HonorRollTest {

	private static final String DISTRICT = "T7";
	private static final String SCHOOL = "001";
	private static final String YEAR = "2425";
	private Connection db;

	@Before
	public void settings() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		removeRows();
		// Record 04 covers grades 09 to 12, with GPA type NB, semester GPA D and final GPA F.
		db.createStatement().execute("INSERT INTO switches (swdistrict, swschool, swyear, swrectype, swrcgdfrom, swrcgdthru, "
				+ "swrcgpatype, swrcsemestergpa, swrcfinalgpa) VALUES ('" + DISTRICT + "', '" + SCHOOL + "', '" + YEAR
				+ "', '04', '09', '12', 'NB', 'D', 'F')");
		// Both bands cover grades 09 to 12 and run up to 4.0. Band A needs a lowest grade of A;
		// band B accepts A or B.
		band("A Honor Roll", 3.5, 4.0, "A");
		band("B Honor Roll", 3.0, 4.0, "B");
	}

	@After
	public void removeRows() throws Exception {
		// Rows are removed by district, which also takes the stugpa rows each test adds.
		db.createStatement().execute("DELETE FROM switches WHERE swdistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM stugpa WHERE gpdistrict = '" + DISTRICT + "'");
	}

	private void band(String name, double from, double thru, String lowest) throws Exception {
		PreparedStatement ps = db.prepareStatement("INSERT INTO switches (swdistrict, swschool, swyear, swrectype, swhrgdfrom, "
				+ "swhrgdthru, swhrgpafrom, swhrgpathru, swhrlowgrade, swhrdiscription) VALUES (?, ?, ?, '05', '09', '12', ?, ?, ?, ?)");
		ps.setString(1, DISTRICT);
		ps.setString(2, SCHOOL);
		ps.setString(3, YEAR);
		ps.setDouble(4, from);
		ps.setDouble(5, thru);
		ps.setString(6, lowest);
		ps.setString(7, name);
		ps.executeUpdate();
	}

	private void gpa(String sidno, String gpaColumn, double gpa, String lowColumn, String lowest) throws Exception {
		// The caller names the columns because each period has its own.
		PreparedStatement ps = db.prepareStatement("INSERT INTO stugpa (gpdistrict, gpschool, gpyear, gpsidno, gpgrade, "
				+ gpaColumn + ", " + lowColumn + ") VALUES (?, ?, ?, ?, '10', ?, ?)");
		ps.setString(1, DISTRICT);
		ps.setString(2, SCHOOL);
		ps.setString(3, YEAR);
		ps.setString(4, sidno);
		ps.setDouble(5, gpa);
		ps.setString(6, lowest);
		ps.executeUpdate();
	}

	private String honorRoll(String sidno, String period) {
		grGradeAssistant assistant = new grGradeAssistant((Statement) null);
		assistant.setEnvironment(YEAR, DISTRICT, SCHOOL);
		return assistant.getHonorRoll("10", sidno, period);
	}

	@Test
	public void theBestBandTheGpaAndLowestGradeReachIsTaken() throws Exception {
		gpa("T70000001", "gpgpanump2", 3.8, "gplowp2", "A");
		gpa("T70000002", "gpgpanump2", 3.8, "gplowp2", "B");
		gpa("T70000003", "gpgpanump2", 3.2, "gplowp2", "A");
		gpa("T70000004", "gpgpanump2", 2.9, "gplowp2", "A");
		gpa("T70000005", "gpgpanump2", 3.8, "gplowp2", "C");
		gpa("T70000006", "gpgpanump2", 4.0, "gplowp2", "");
		// 3.8 with lowest A makes A. Lowest B drops it to B. 3.2 misses A's 3.5. 2.9 misses both.
		// Lowest C, or no lowest grade, makes none even at 4.0.
		assertEquals("A Honor Roll", honorRoll("T70000001", "p2"));
		assertEquals("B Honor Roll", honorRoll("T70000002", "p2"));
		assertEquals("B Honor Roll", honorRoll("T70000003", "p2"));
		assertEquals("", honorRoll("T70000004", "p2"));
		assertEquals("", honorRoll("T70000005", "p2"));
		assertEquals("", honorRoll("T70000006", "p2"));
	}

	@Test
	public void aSemesterReadsTheColumnTheReportCardSettingsName() throws Exception {
		PreparedStatement ps = db.prepareStatement("INSERT INTO stugpa (gpdistrict, gpschool, gpyear, gpsidno, gpgrade, "
				+ "gpgpanums1, gpgpanums1d, gplows1) VALUES (?, ?, ?, 'T70000007', '10', 2.0, 3.6, 'A')");
		ps.setString(1, DISTRICT);
		ps.setString(2, SCHOOL);
		ps.setString(3, YEAR);
		ps.executeUpdate();
		assertEquals("A Honor Roll", honorRoll("T70000007", "s1"));
	}
}
