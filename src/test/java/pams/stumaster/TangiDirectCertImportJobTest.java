/*
 * Sets up a login, district, school and one current-year student with an empty lunch code, and
 * writes the import file into the working directory. It then drives the menus to the import,
 * accepts the setup as it opens and reads the student's lunch code back from the database. addRows
 * must run first so the rows and the file exist; removeRows deletes them by the same keys and
 * disposes every window so the next test starts without leftover dialogs.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Tangi Direct Cert import (Student Master, Student Exports) with its setup left as it opens,
 * over the state's file FNS80001.dat whose last line has no line break: that last student gets
 * the LU1 lunch code.
 */
public class TangiDirectCertImportJobTest {

	private Connection db;
	/**
	 * A relative path, so the file is written to and deleted from the process's working directory.
	 */
	private final File file = new File("FNS80001.dat");

	@Before
	public void addRows() throws Exception {
		// The pams.test.url system property can override the URL; otherwise a local PostgreSQL
		// database is used.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Every seeded row uses the year the application reports as current, so the screens select
		// them.
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('tdcjob', 'tdcpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Cert Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Cert Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stssn, stlunch)"
				+ " VALUES ('TD0001', ?, '001', '001', 'Certified', 'Cora', '05', '987650001', '')", year);
		// a header line, then one student matched on all three elements; no line break at the end
		Files.writeString(file.toPath(), "SYS,YEAR,LEA,SSN,ID,LAST,SFX,FIRST,MID,DOB,SEX,ETH,SCH,SSNM,DOBM,FNM,F1,F2,F3,F4,PSSN,HOUSE,END,\r\n"
				+ "D," + year + ",001,987650001,TD0001,Certified,,Cora,,01/01/2015,F,W,001,Y,Y,Y,,,,,,House,,");
	}

	@After
	public void removeRows() throws Exception {
		file.delete();
		// Any codestore rows written for the student are removed along with the seeded rows.
		sql(db, "DELETE FROM codestore WHERE cssidno = 'TD0001'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'TD0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Cert Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Cert Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'tdcjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void theLastLineIsImported() throws Exception {
		start("tdcjob", "tdcpass").stoppingThread = true;
		open("Student Master", "Student Exports", "Tangi Direct Cert");
		press(button("CLOSE", "Important Information"));
		// The setup dialog is found by its exact title among showing dialogs.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Tangi Direct Certification Setup".equals(((JDialog) c).getTitle()));
		press(button(setup, "    Ok     "));
		// the import's closing message
		waitFor(c -> c instanceof JOptionPane && c.isShowing() && String.valueOf(((JOptionPane) c).getMessage()).startsWith("Finished"));
		ResultSet rs = db.createStatement().executeQuery("SELECT stlunch FROM stu0001 WHERE stsidno = 'TD0001'");
		rs.next();
		// The lunch code starts empty, so reading LU1 shows the final, unterminated line was
		// processed.
		assertEquals("LU1", rs.getString(1));
	}
}
