package pams.misc;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Sends one e-mail through the SMTP server the caller names (the host comes from the caller's
 * settings or setup screen). The message goes as HTML when it is an HTML page, else as plain
 * text. Sending runs on its own thread so the screen does not wait on the server; a failure is
 * shown in a message box.
 */
public class msEmail {

	public msEmail(String msg, String subject, String returnEmail, String toEmail, String m_sHostName) {
		// Nulls become empty strings, and these final copies are what the anonymous thread reads.
		final String body = (msg == null) ? "" : msg;
		final String subj = (subject == null) ? "" : subject;
		final String from = (returnEmail == null) ? "" : returnEmail.trim();
		final String to = (toEmail == null) ? "" : toEmail.trim();
		final String host = (m_sHostName == null) ? "" : m_sHostName.trim();
		new Thread() {
			public void run() {
				try {
					Properties props = new Properties();
					props.put("mail.smtp.host", host);
					// Both timeouts are in milliseconds (45 seconds), so an unanswering server
					// cannot hold the thread for ever.
					props.put("mail.smtp.timeout", "45000");
					props.put("mail.smtp.connectiontimeout", "45000");
					Session session = Session.getInstance(props, null);
					Message message = new MimeMessage(session);
					message.setFrom(new InternetAddress(from));
					// Not strict: a comma-separated list gives several recipients.
					message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to, false));
					message.setSubject(subj);
					message.setSentDate(new Date());
					// Any body containing a closing html tag, in any letter case, is sent as HTML.
					if (body.toLowerCase().indexOf("</html>") >= 0)
						message.setContent(body, "text/html");
					else
						message.setText(body);
					Transport.send(message);
					System.out.println("E-mail sent to " + to);
				} catch (final Exception e) {
					e.printStackTrace();
					// The worker thread hands the message box to the event thread.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							JOptionPane.showMessageDialog(null, "Unable to send the e-mail to " + to
									+ " through the mail server " + host + ".\n\n" + e.getMessage(),
									"SENDING", JOptionPane.WARNING_MESSAGE);
						}
					});
				}
			}
		}.start();
	}
}
