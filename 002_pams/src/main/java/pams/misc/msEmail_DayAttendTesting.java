/*
 * Sends an email whose body is plain text plus one attachment built from in-memory bytes, using
 * JavaMail on a background thread. The constructor copies its arguments into a tInternal thread's
 * fields and starts it, so it returns before sending finishes. Any failure is only printed by that
 * thread and never reaches the caller.
 */
package pams.misc;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Message;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class msEmail_DayAttendTesting{

	public msEmail_DayAttendTesting (String msg,
                    String subject,
                    String returnEmail,
                    String toEmail,
                    String m_sHostName,
                    String intheFilename,
                    byte [] inTheAttachmentBytes,
                    String inTheContentType){

   	// Each call starts its own thread, so several sends can run at once.
   	tInternal ti = new tInternal();
        ti.SMTPServer = m_sHostName;
        ti.TDEmail = returnEmail;
        ti.ToEmail = toEmail;
        ti.Subject = subject;
        ti.Contents = msg;
        ti.theFilename = intheFilename;
        ti.theAttachmentBytes = inTheAttachmentBytes;
        ti.theContentType = inTheContentType;
        ti.start();
   }

   /**
    * Holds one message's data; the fields must be set before start(), which the constructor does.
    */
   private class tInternal extends Thread {
      public String SMTPServer = "";
      public String TDEmail = "";
      public String ToEmail = "";
      public String Subject = "";
      public String Contents = "";
      public String theFilename = "";
      public String theContentType = "";
      public byte [] theAttachmentBytes;

      public void run(){
         try{
			    final String SMTP_HOST_NAME = SMTPServer;
         	final String EMAIL_FROM = TDEmail;
         	final String EMAIL_TO = ToEmail;
         	final String EMAIL_SUBJECT = Subject;

            final String fileName = theFilename;

			   // Places the SMTP host into the JVM-wide system properties, which then back the
			   // default mail session.
			   Properties props = System.getProperties();
			   props.put("mail.smtp.host", SMTP_HOST_NAME);

			   Session session = Session.getDefaultInstance(props, null);

			   // -- Create a new message --
			   Message msg = new MimeMessage(session);

			   // -- Set the FROM and TO fields --
			   msg.setFrom(new InternetAddress(EMAIL_FROM,
			                                 "JPams Management System"));
			   // Passing false parses the address list non-strictly, so a comma-separated list
			   // gives several recipients.
			   msg.setRecipients(Message.RecipientType.TO,
			                     InternetAddress.parse(EMAIL_TO,false));
			   msg.setSubject(EMAIL_SUBJECT);
			   msg.setSentDate(new Date());
			   // -- Set the text body --
			   MimeBodyPart body = new MimeBodyPart();
			   // The body is the msg passed to the constructor, stored in Contents.
			   body.setText(Contents);
			   body.setHeader("Content-Type", "text/plain");

         				// Part two is attachment
			   MimeBodyPart part = new MimeBodyPart();
			   part.setFileName(fileName);
         			// Set disposition to attachment
			   part.setDisposition(Part.ATTACHMENT);
              // The text part is marked inline and the byte part as an attachment under the given
              // file name.
              body.setDisposition(Part.INLINE);
			   // getInputStream wraps the same byte array in a new stream on every call, so the
			   // data can be read more than once.
			   DataSource dataSource = getDataSource(theAttachmentBytes, theContentType);
			   part.setDataHandler(new DataHandler(dataSource));
			   part.setHeader("Content-Type", dataSource.getContentType());
			   // Base64 transfer encoding lets arbitrary binary bytes pass through a text mail
			   // transport.
			   part.setHeader("Content-Transfer-Encoding", "base64");

               MimeMultipart multipart = new MimeMultipart();
               msg.setContent(multipart);
               msg.setHeader("Content-Type", multipart.getContentType());

		      // put all message parts in the message
                  MimeMultipart mp = new MimeMultipart();
                  mp.addBodyPart(body);
                  mp.addBodyPart(part);
                  msg.setContent(mp);

			   // --- Sending ---
			   Transport.send(msg);

			   System.out.println();
			   System.out.println("MESSAGE WAS SENT ==> YEA !!!");
			   System.out.println();
         } catch (Exception ex) {
              ex.printStackTrace();
         }
      }
      /**
       * Read-only data source whose content type is the one the caller supplied; getOutputStream
       * and getName throw UnsupportedOperationException.
       */
      public DataSource getDataSource( final byte[] bytes , final String theContentType) {
            return new DataSource() {
               public InputStream getInputStream()  { return new ByteArrayInputStream(bytes); }
               public OutputStream getOutputStream() { throw new UnsupportedOperationException(); }
               public String getContentType() { return theContentType; }
               public String getName() { throw new UnsupportedOperationException(); }
            };
      }
   }
}
