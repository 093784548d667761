/*
 * Sends one HTML email on a background thread. The constructor copies its arguments into a new
 * worker and starts it, so the caller returns before delivery and never sees a failure, which is
 * only printed as a stack trace.
 */
package pams.atnd;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class atRollCallVerifyEmail {
    public atRollCallVerifyEmail(String Message, String Subject, String FromEmail, String ToEmail, String SMTPHost) {
        tInternal se = new tInternal();
        se.SMTPServer = SMTPHost;
        se.FromEmail = FromEmail;
        se.ToEmail = ToEmail;
        se.Subject = Subject;
        se.Contents = Message;
        se.start();
    }

    /**
     * Worker holding the message fields. The enclosing constructor sets them before start(), and
     * start() makes those writes visible to run().
     */
    private class tInternal extends Thread {
        private String FromEmail = "";
        private String ToEmail = "";
        private String SMTPServer = "";
        private String Subject = "";
        private String Contents = "";

        private tInternal() {
        }

        public void run() {
            try {
                // This is the JVM-wide properties object, so the SMTP host put here stays in the
                // system properties for the rest of the process.
                Properties props = System.getProperties();
                props.put("mail.smtp.host", this.SMTPServer);
                // getDefaultInstance returns the process-wide default session, building it from
                // these properties only the first time it is called.
                Session session = Session.getDefaultInstance(props, null);
                Message msg = new MimeMessage(session);
                msg.setFrom(new InternetAddress(this.FromEmail, "JPams System"));
                // parse accepts a comma-separated list of addresses; false selects its lenient
                // syntax check.
                msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(this.ToEmail, false));
                msg.setSubject(this.Subject);
                msg.setContent(this.Contents, "text/html");
                msg.setHeader("X-Mailer", "JPamsEmail");
                msg.setSentDate(new Date());
                Transport.send(msg);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }
}
