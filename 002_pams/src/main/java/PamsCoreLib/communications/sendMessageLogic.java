package PamsCoreLib.communications;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import pams.Master;

/**
 * Sends a message by e-mail. The mail server (spwwwurl) and the sender (spprincemail) are those
 * of the district's central office, school 700, in the sponsor table for the year; a server not
 * set there is the machine named in driver.info (Master.STATEIP).
 */
public class sendMessageLogic {

	private String smtpServer = "";
	private String fromEmail = "";

	/** readServer / readFrom: take the mail server / sender from the sponsor row. */
	public sendMessageLogic(Connection con, String year, String district, boolean readServer, boolean readFrom) {
		// With both false there is no query, and server and sender stay "" until set.
		if (readServer || readFrom) {
			try {
				PreparedStatement ps = con.prepareStatement("SELECT spwwwurl, spprincemail FROM sponsor WHERE "
					+ "spyear = ? AND spdistrict = ? AND spschool = '700' LIMIT 1");
				ps.setString(1, year == null ? "" : year.trim());
				ps.setString(2, district == null ? "" : district.trim());
				ResultSet rs = ps.executeQuery();
				if (rs.next()) {
					// The setters ignore blank columns, so a blank server or sender keeps its
					// earlier value.
					if (readServer) setSMTPServer(rs.getString(1));
					if (readFrom) setFromEmail(rs.getString(2));
				}
				rs.close();
				ps.close();
			} catch (Exception e) {
				System.out.println("sendMessageLogic: " + e);
			}
		}
	}

	/** Sets the mail server; a blank one leaves the server as it was. */
	public void setSMTPServer(String server) {
		if (server != null && !server.trim().equals("")) {
			smtpServer = server.trim();
		}
	}

	/** Sets the sender's address; a blank one leaves the sender as it was. */
	public void setFromEmail(String email) {
		if (email != null && !email.trim().equals("")) {
			fromEmail = email.trim();
		}
	}

	/** Sends the message to the address(es) in to, as HTML when html is set; throws when it can't. */
	public void send(String subject, String message, String to, boolean html) throws Exception {
		Properties props = new Properties();
		// When no server has been set, Master.STATEIP is used.
		props.put("mail.smtp.host", smtpServer.equals("") ? Master.STATEIP : smtpServer);
		// The timeouts are in milliseconds: 10 s to read, 5 s to connect. An unreachable server
		// makes send throw instead of hanging.
		props.put("mail.smtp.timeout", "10000");
		props.put("mail.smtp.connectiontimeout", "5000");
		Session session = Session.getInstance(props, null);
		Message msg = new MimeMessage(session);
		msg.setFrom(new InternetAddress(fromEmail));
		// to may list several comma-separated addresses. strict=false parses them leniently.
		msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to, false));
		msg.setSubject(subject);
		if (html) {
			msg.setContent(message, "text/html");
		} else {
			msg.setText(message);
		}
		msg.setSentDate(new Date());
		Transport.send(msg);
	}
}
