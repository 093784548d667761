package pams;

import static org.junit.Assert.assertTrue;
import static pams.Gui.sql;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * acadiaTestImport (README, Programs with a main) over a district CSV holding one student's ACT
 * sitting: the test table gets that student's row for the test date, with its scores.
 */
public class AcadiaTestImportJobTest {

	private static final String URL = System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams");
	private Connection db;
	private File csv;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(URL, "postgres", "");
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stsidno, stssn, stlname, stfname) VALUES ('94', 'A41', '9999', '94301', '943010001', 'Acadiastudent', 'Ann')");
		// the SSN, six other fields, four ACT dates (one taken), 48 ACT scores, five other fields,
		// four SAT dates and the SAT and PSAT fields, none taken
		StringBuilder line = new StringBuilder("943010001,x,x,x,x,x,x,2004-10-16,1900-01-01,1900-01-01,1900-01-01");
		for (int i = 11; i <= 58; i++)
			line.append(",20");
		line.append(",x,x,x,x,x,1900-01-01,1900-01-01,1900-01-01,1900-01-01");
		for (int i = 68; i <= 81; i++)
			line.append(",0");
		csv = File.createTempFile("acadia", ".csv");
		Files.write(csv.toPath(), Arrays.asList("header", line.toString()));
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM test WHERE tssidno = '94301'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = '94301'");
		db.close();
		csv.delete();
	}

	@Test(timeout = 180000)
	public void writesTheActSitting() throws Exception {
		String host = URL.replaceAll("^jdbc:postgresql://([^/]+)/([^?]+).*$", "$1"), name = URL.replaceAll("^jdbc:postgresql://([^/]+)/([^?]+).*$", "$2");
		acadiaTestImport.main(new String[] { host, name, csv.getPath() });

		assertTrue(db.createStatement().executeQuery("SELECT 1 FROM test WHERE tssidno = '94301' AND tsacttestdate = '2004-10-16' AND tsactmath = '20'").next());
	}
}
