/*
 * Inserts two students of district 95 for the current school year, one with an empty ethnic code
 * and one with code '1', and writes a one-line config file into a fresh temporary folder. The test
 * points the program's static config path at that file and runs its main by reflection. It then
 * reads StudentData.txt from the same folder. The setup and teardown share the connection and the
 * folder, and teardown removes the rows by district.
 */
package pams;

import static org.junit.Assert.assertTrue;
import static pams.Gui.sql;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * seA3InterfaceAuto (README, Programs with a main), its config file naming an output folder: a
 * student of this school year with no ethnic code, and the student after him, are both in its
 * student file.
 */
public class A3InterfaceAutoJobTest {

	private Connection db;
	private Path out;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// the school year as the program works it out: it turns on August 1
		LocalDate today = LocalDate.now();
		// The year starts one calendar year back before August; for example, on 2024-07-31 start
		// is 24 - 1 = 23 and the year is "2324", while on 2024-08-01 it is "2425"; the modulo
		// turns a start of 99 into "9900".
		int start = today.getYear() % 100 - (today.getMonthValue() < 8 ? 1 : 0);
		String year = String.format("%02d%02d", start, (start + 1) % 100);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stsidno, stlname, stfname, stgrade, stethnic) VALUES ('95', 'A31', ?, '95201', 'Ashby', 'Al', '05', '')", year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stsidno, stlname, stfname, stgrade, stethnic) VALUES ('95', 'A31', ?, '95202', 'Ashby', 'Bo', '05', '1')", year);
		out = Files.createTempDirectory("a3");
		// The config holds only the folder path ending in a slash, which is where the test expects
		// StudentData.txt to appear.
		Files.write(out.resolve("a3_config.txt"), (out + "/\n").getBytes());
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = '95'");
		db.close();
		// The files are removed first, because File.delete does not remove a directory that still
		// has entries.
		for (File f : out.toFile().listFiles())
			f.delete();
		out.toFile().delete();
	}

	@Test(timeout = 180000)
	public void studentWithoutEthnicCodeAndTheNextAreExported() throws Exception {
		Class<?> program = Class.forName("seA3InterfaceAuto");
		// the config file, which a district keeps at /usr/local/java/a3_config.txt
		Field config = program.getDeclaredField("exporttopathS");
		config.setAccessible(true);
		// The static field is set with a null target and must be set before main runs, or the
		// program would read the district path instead of the temporary config.
		config.set(null, out.resolve("a3_config.txt").toString());
		program.getMethod("main", String[].class).invoke(null, (Object) new String[0]);

		String file = new String(Files.readAllBytes(out.resolve("StudentData.txt")));
		// Each ID is matched between pipes, so it must be a whole pipe-delimited field; on failure
		// the message shows the file's text.
		assertTrue(file, file.contains("|95201|") && file.contains("|95202|"));
	}
}
