/*
 * Checks the messenger classes against a live PostgreSQL database under district T13.
 * cmMessenger.setMessage saves messages, which the tests read back from the messenger table.
 * createExportFile writes them as quoted comma-separated lines and marks them sent, and
 * getCoreMesssage looks up standard texts in coremessage. The XML test needs no database, and the
 * mail test expects sendMessageLogic to fail when it connects. removeRows clears the four tables
 * after each test.
 */
package PamsCoreLib.communications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The messenger: a message saved for a student carries the student's name, phone and e-mail; the
 * call list holds the school's unsent messages of the chosen arenas (tardies left out when asked)
 * and marks them sent; the standard text of the school wins over the district's; a message's
 * text keeps its parts in order; an e-mail with no mail server listening fails. Rows are entered
 * for a district of their own and removed afterwards.
 */
public class MessengerTest {

	private static final String DISTRICT = "T13";
	private static Connection db;

	@BeforeClass
	public static void connect() throws Exception {
		// stringtype=unspecified makes the PostgreSQL driver send string parameters untyped, so
		// the server converts each one to its column's type.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams") + "?stringtype=unspecified",
			"postgres", "");
	}

	@AfterClass
	public static void close() throws Exception {
		db.close();
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM messenger WHERE smdistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM coremessage WHERE cmdistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM stu0001 WHERE stdistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM sponsor WHERE spdistrict = '" + DISTRICT + "'");
	}

	@Test
	public void messageTextKeepsItsPartsInOrder() {
		// The close is set first, yet getXML writes opening, body and close in that order and
		// escapes &, < and > as entities.
		cmMessage m = new cmMessage();
		m.setClose("Thank you.");
		m.setOpening("Hello & welcome. ");
		m.setBody("John has a <late> mark. ");
		assertEquals("<message><opening>Hello &amp; welcome. </opening><body>John has a &lt;late&gt; mark. </body>"
			+ "<close>Thank you.</close></message>", m.getXML());
	}

	@Test
	public void messagesBecomeACallListOnce() throws Exception {
		// The home phone is split across two columns; the saved message joins them into one
		// ten-digit number.
		db.createStatement().execute("INSERT INTO stu0001 (stsidno, stdistrict, styear, stschool, stlname, stfname, stmidname, "
			+ "sthphone, sthphone1, stmemail) VALUES ('T13000001', '" + DISTRICT + "', '2024', '101', 'Doe', 'John', 'Quincy', "
			+ "'318', '5551234', 'parent@example.org')");
		cmMessenger messenger = new cmMessenger(db);
		// Four messages: three for school 101 in arenas DI, AT and GR, and one for school 102.
		messenger.setMessage(DISTRICT, "101", "2024", "T13000001", "DI", "10", "Referral message", false, "");
		messenger.setMessage(DISTRICT, "101", "2024", "T13000001", "AT", "014", "Tardy message", false, "");
		messenger.setMessage(DISTRICT, "101", "2024", "T13000001", "GR", "901", "Grade message", false, "");
		messenger.setMessage(DISTRICT, "102", "2024", "T13000001", "DI", "10", "Other school", false, "");
		ResultSet rs = db.createStatement().executeQuery("SELECT smname, smphone, smemail, smrecdate = current_date FROM messenger "
			+ "WHERE smdistrict = '" + DISTRICT + "' AND smarena = 'GR'");
		rs.next();
		// The name is last name, comma, first name and middle initial with a period.
		assertEquals("Doe, John Q.", rs.getString(1));
		assertEquals("3185551234", rs.getString(2));
		assertEquals("parent@example.org", rs.getString(3));
		// The message is dated the day it is saved.
		assertTrue(rs.getBoolean(4));

		File dir = Files.createTempDirectory("calls").toFile();
		// Asks for arenas DI and AT, plus a null entry, for school 101 into a temporary directory.
		// Under these flags the AT tardy is left out, GR is not asked for and school 102's message
		// is excluded, so one line is written.
		messenger.createExportFile(new String[] {"DI", "AT", null}, dir.getPath(), "101", true, false);
		File[] files = dir.listFiles();
		assertEquals(1, files.length);
		List lines = Files.readAllLines(files[0].toPath());
		assertEquals(1, lines.size());
		// Fields in order: phone, student id, name, 'EN', arena, code, e-mail and text, each in
		// double quotes.
		assertEquals("\"3185551234\",\"T13000001\",\"Doe, John Q.\",\"EN\",\"DI\",\"10\",\"parent@example.org\",\"Referral message\"", lines.get(0));
		// ORDER BY smarena returns AT, DI, GR.
		rs = db.createStatement().executeQuery("SELECT smarena, smstatus, smsentdate IS NOT NULL FROM messenger WHERE smdistrict = '"
			+ DISTRICT + "' AND smschool = '101' ORDER BY smarena");
		rs.next();
		assertEquals("AT", rs.getString(1));
		assertFalse("a tardy left out stays unsent", rs.getBoolean(3));
		rs.next();
		assertEquals("DI", rs.getString(1));
		// Exporting sets status 'S' and a sent date on the exported row only.
		assertEquals("S", rs.getString(2));
		assertTrue(rs.getBoolean(3));
		rs.next();
		assertEquals("GR", rs.getString(1));
		assertFalse("an arena not chosen stays unsent", rs.getBoolean(3));

		files[0].delete();
		// Writing to the removed file's own path again exports nothing, because the DI message is
		// already sent.
		messenger.createExportFile(new String[] {"DI"}, files[0].getPath(), "101", false, false);
		assertEquals("a message is sent once", 0, Files.readAllLines(files[0].toPath()).size());
	}

	@Test
	public void schoolTextWinsOverDistrictText() throws Exception {
		db.createStatement().execute("INSERT INTO coremessage (cmdistrict, cmschool, cmarena, cmcode, cmmessage) VALUES "
			+ "('" + DISTRICT + "', '', 'DI', '10', 'District text'), ('" + DISTRICT + "', '101', 'DI', '10', 'School text')");
		cmMessenger messenger = new cmMessenger(db);
		// A school row wins; a school without one falls back to the row whose school is empty; an
		// unknown code gives an empty string.
		assertEquals("School text", messenger.getCoreMesssage(DISTRICT, "101", "DI", "10"));
		assertEquals("District text", messenger.getCoreMesssage(DISTRICT, "102", "DI", "10"));
		assertEquals("", messenger.getCoreMesssage(DISTRICT, "101", "DI", "11"));
	}

	@Test
	public void mailWithoutAServerListeningFails() throws Exception {
		// The only sponsor row is school 700's. With the SMTP server set empty, the assertion
		// expects the failure to name this spwwwurl value as the host tried.
		db.createStatement().execute("INSERT INTO sponsor (spyear, spdistrict, spschool, spwwwurl, spprincemail) VALUES "
			+ "('2024', '" + DISTRICT + "', '700', '127.0.0.1', 'office@example.org')");
		sendMessageLogic mail = new sendMessageLogic(db, "2024", DISTRICT, true, true);
		mail.setSMTPServer("");
		try {
			mail.send("Tardy Notification", "<b>Four tardies</b>", "parent@example.org", true);
			fail("no mail server listens on this machine's port 25 in the test");
		} catch (javax.mail.MessagingException e) {
			// String.valueOf turns a null message into 'null' instead of throwing.
			assertTrue(String.valueOf(e.getMessage()).toLowerCase().contains("127.0.0.1"));
		}
	}
}
