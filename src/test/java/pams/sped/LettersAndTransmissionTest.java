/*
 * Tests two sped helpers without a database. WordProcessor.merge fills <<...>> merge fields in an
 * RTF template from one student's value row. httpsConnectionJTS posts a record to the URL held in
 * the static Master.STATEIP and turns the SIF_Error in the reply into error rows. A local
 * HttpServer plays the state server, and STATEIP is restored in finally because it is shared
 * static state.
 */
package pams.sped;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Vector;

import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import pams.Master;

/**
 * The letters' merge fields (WordProcessor) and the transmission of a record to the state's
 * special education server (httpsConnectionJTS), against a server on this machine that the
 * stateip setting points at: its SIF errors become the record's errors, an unreachable server is
 * an error too.
 */
public class LettersAndTransmissionTest {

	@Test
	public void lettersGetEachStudentsValues() {
		Vector row = new Vector();
		// Every field starts blank, so placeholders such as <<CITY>> merge to an empty string,
		// which leaves the space before the closing brace in the expected letter.
		for (int i = 0; i < WordProcessor.FIELDS.length; i++) row.add("");
		row.set(0, "JOHN A DOE ");
		row.set(6, "01/15/2023");
		row.set(11, "T9S001");
		row.set(27, "Special Education Office");
		String letter = WordProcessor.merge("{\\rtf1 Dear parent of <<NAME OF STUDENT>> (<<SIDNO>>), <<DATE>> <<LETTERHEAD 1>> <<CITY>>}", row);
		// Index 0 holds JOHN A DOE with a trailing space, and the expected text has a single space
		// before the parenthesis, so merge drops that trailing space.
		assertEquals("{\\rtf1 Dear parent of JOHN A DOE (T9S001), 01/15/2023 Special Education Office }", letter);
	}

	@Test
	public void theServersErrorsBecomeTheRecordsErrors() throws Exception {
		final StringBuffer received = new StringBuffer();
		// Port 0 lets the system pick a free port, which is read back below through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/ser", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				InputStream in = ex.getRequestBody();
				received.append(new String(in.readAllBytes(), "UTF-8"));
				byte[] answer = ("<SIF_Ack><SIF_Error><SIF_Category>E</SIF_Category><SIF_Code>12</SIF_Code>"
						+ "<SIF_Desc>State id not found</SIF_Desc></SIF_Error></SIF_Ack>").getBytes("UTF-8");
				ex.sendResponseHeaders(200, answer.length);
				OutputStream out = ex.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
		String saved = Master.STATEIP;
		try {
			Master.STATEIP = "http://localhost:" + server.getAddress().getPort() + "/ser";
			httpsConnectionJTS conn = new httpsConnectionJTS(false, "T9S001", "DOE", "JOHN", "A", false, "", "", null, true);
			conn.beginTransmission("<SIF_Message>record</SIF_Message>");
			assertEquals("<SIF_Message>record</SIF_Message>", received.toString());
			Vector errors = conn.getErrors();
			assertEquals(1, errors.size());
			// Each error row is a Vector: index 0 holds the student id, 2 the SIF_Desc, 3 the
			// SIF_Code and 4 the SIF_Category.
			Vector e = (Vector) errors.get(0);
			assertEquals("T9S001", e.get(0));
			assertEquals("State id not found", e.get(2));
			assertEquals("12", e.get(3));
			assertEquals("E", e.get(4));

			// no server there: one error
			server.stop(0);
			conn.beginTransmission("<SIF_Message>record</SIF_Message>");
			// After the server stops, the second transmission's list holds exactly one entry, so
			// the earlier SIF error is not carried over.
			assertEquals(1, conn.getErrors().size());
			assertTrue(((Vector) conn.getErrors().get(0)).get(2).toString().startsWith("Could not transmit"));
		} finally {
			Master.STATEIP = saved;
			server.stop(0);
		}
	}
}
