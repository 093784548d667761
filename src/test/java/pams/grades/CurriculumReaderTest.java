/*
 * Writes a small manual text file under commtxt, starts the program with a test login, and checks
 * what grCurriculumReader pulls from it: the unit headings from the table of contents and the
 * activity titles under one unit. The setup adds only the login row, and the teardown deletes the
 * file, the login's rows and every window.
 */
package pams.grades;

import static org.junit.Assert.assertEquals;
import static pams.Gui.sql;
import static pams.Gui.start;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * A curriculum manual's text (commtxt/<file>.jtf) read into units and activity titles, as the
 * manual converter does.
 */
public class CurriculumReaderTest {

	private static final String NAME = "readertest";
	/**
	 * A relative path, so the file lands in a commtxt folder under the working directory; mkdirs
	 * creates that folder if needed.
	 */
	private final File manual = new File("commtxt/" + NAME + ".jtf");
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('crdjob', 'crdpass', 'ALL', 'RW', '001', '001')");
	}

	@After
	public void removeRows() throws Exception {
		manual.delete();
		sql(db, "DELETE FROM weboptions WHERE wologin = 'crdjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'crdjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 30000)
	public void lastActivityTitleEndsWithTheFile() throws Exception {
		Master master = start("crdjob", "crdpass");
		master.stoppingThread = true;
		manual.getParentFile().mkdirs();
		try (FileWriter w = new FileWriter(manual)) {
			// A table of contents lists two units, the second with a dot leader and page number,
			// then unit 1's body holds one activity whose title runs onto the next line.
			w.write("Table of Contents\nUnit 1:  Numbers\nUnit 2:  Shapes .......... 9\nIntroduction\n"
					+ "Unit 1:  Numbers\nSample Activities\nActivity 1:  Counting to ten (GLEs\n01, 02\n");
		}
		grCurriculumReader reader = new grCurriculumReader(master);
		// The second unit keeps the space before its dot leader while the dots and page number are
		// dropped.
		assertEquals(Arrays.asList("Unit 1:  Numbers", "Unit 2:  Shapes "), new Vector(reader.getUnits(NAME, 1)));
		// The two title lines are joined with one space, and the title still ends where the file
		// does, with no line after it.
		assertEquals(Arrays.asList("Activity 1:  Counting to ten (GLEs 01, 02"), new Vector(reader.getTopics(NAME, "Unit 1:  Numbers", 1)));
	}
}
