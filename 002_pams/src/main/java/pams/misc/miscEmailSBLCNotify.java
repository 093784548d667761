/*
 * Sends a School Building Level Committee meeting notice by email to each recipient record it is
 * given, on a background thread that the constructor starts. A first pass looks up each record's
 * address by its type and keeps only the records that have one. A second pass builds an HTML body
 * per kept record, reads the sender and SMTP settings from the sponsor table, and calls SendEmail.
 * SendEmail attaches a JasperReports PDF, a calendar request and the student picture. Values for
 * each send are held in fields of the thread class and carry over between passes. Send failures
 * are collected and reported in a single dialog at the end.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;

import com.sun.net.ssl.internal.ssl.Provider;

import java.awt.Image;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.Security;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.JasperRunManager;
import net.sf.jasperreports.engine.util.JRLoader;

import resource.ResourceManager;

public class miscEmailSBLCNotify
{
	/**
	 * Printed to the log and placed at the foot of each email body.
	 */
	private String version = "miscEmailSBLCNotify 10.15.10 KPS";
    private boolean DEBUG = false;
	/**
	 * A Vector of per-recipient Vectors, read by index in run. Index 0 is the student id, 2 the
	 * staff id, 3 the recipient type and 14 the year, up to index 18 for the meeting location.
	 */
	private Vector emailTo;
    /**
     * Defaults used until a sponsor row is read. They are overwritten for each recipient and keep
     * the last value read when no row is found.
     */
    private boolean emailssl = false;
    private String emailport = "25";

	/**
	 * The thread starts at once, so the caller returns before any lookup or send happens. The
	 * caller must not change the Vector while the thread reads it.
	 */
	public miscEmailSBLCNotify(Vector emailData)
	{
		this.emailTo = emailData;
		tInternal se = new tInternal();
		se.start();
	}

	// doubles single quotes so a value cannot break out of its SQL string literal
	private static String sqlQuote(String value)
	{
		// A null value comes back as null, so the query text then holds the word null inside
		// quotes.
		return (value != null) ? value.replace("'", "''") : value;
	}

	// encodes characters with a meaning in HTML so a value shows as plain text
	private static String htmlEscape(String value)
	{
		// Null passes through unchanged, so concatenating the result writes the word null into the
		// HTML.
		if (value == null)
		{
			return value;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Its fields live across loop passes, so a value not reassigned in a pass keeps what the
	 * previous recipient set. The date parts and SMTP settings behave this way.
	 */
	private class tInternal extends Thread
	{
		private String TDEmail = "";
		private String SMTPServer = "";
		private String authUser = "";
		private String authPass = "";
        private ResourceManager rm = new ResourceManager();
        private PictureTest pictureTest = null;
        private String stuSIDNO = "";
		private String Sidno = "";
		private String type = "";
		private String date = "";
		private String name = "";
		private String grade = "";
		private String teacher = "";
		private String school = "";
		private String refComments = "";
		private String partName = "";
		private String personAssigned = "";
		private String schoolname = "";
        private String picturePath = "";
        private String tmpPicturePath = null;
		private String district = "";
		private String year = "";
        private String sendPicPath = "";
        private String gender = "";
        private String reason = "";
        private String meetTime = "";
        private String meetLocation = "";
		private String refNum = "0";
		private Image img = null;
        boolean picLocal = true;
        private String calYear = "";
        private String calMonth = "";
        private String calDay = "";
		private Vector errors = new Vector();

		private  PCLDataLink dlink = null;

		private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

		/**
		 * Runs both passes on this thread and finishes by showing a dialog; no result is returned
		 * to the constructor's caller.
		 */
		public void run()
		{
			// The data link wraps the shared application connection and is used for every query in
			// this thread, including the ones run by GetSchoolName.
			dlink = new PCLDataLink(PAMSFrame.getConnection());

			// Collects every address found, joined by ", ". The same list is later shown in each
			// message, so each recipient sees who else was notified.
			String Email = "";
			Vector withEmail = new Vector();
			// Errors in one record are caught inside the loop, so one bad record does not stop the
			// others.
			for (int e = 0; e < emailTo.size(); e++)
			{
				String School = "";
				String getResultValue = "";
				try {
 					Vector emailData = null;
					emailData = (Vector) emailTo.elementAt(e);

					System.out.println("emailData = '" + emailData.toString() + "'");

					String sidno = (String) emailData.elementAt(0);
					String staffID = (String) emailData.elementAt(2);
					String emailType = (String) emailData.elementAt(3);
					String Year = (String) emailData.elementAt(14);


					String QueryStr = "";
					// For "student" or any type not matched below, no query text is built and
					// getResultValue stays empty.
					if (!emailType.equals("student"))
					{
						if (emailType.equals("mother"))
						{
							getResultValue = "stmemail";
							QueryStr = "select stmemail, stmfname as fname, stmlname as lname from stu0001 where stsidno = '" + sqlQuote(sidno) + "' and styear = '" + sqlQuote(Year) + "'";
						}
						else if (emailType.equals("guardian"))
						{ 
							getResultValue = "stgemail";
							QueryStr = "select stgemail, stgfname as fname, stglname as lname from stu0001 where stsidno = '" + sqlQuote(sidno) + "' and styear = '" + sqlQuote(Year) + "'";
						}
						else if (emailType.equals("staff"))
						{
							getResultValue = "email";
							// Picks the first of three staff address slots whose type code is '02'
							// and aliases it as email, so the same getString call works for every
							// type.
							QueryStr = "SELECT pelastname as lname, pefirstname as fname, case WHEN btrim(peemailtype1) = '02' THEN peemail1 WHEN btrim(peemailtype2) = '02' THEN peemail2 WHEN btrim(peemailtype3) = '02' THEN peemail3  END as email from personalinfo  WHERE pesid = '" + sqlQuote(staffID) + "' ";
						}
					}

					System.out.println("Email query is :" + QueryStr);

					ResultSet rs = dlink.executeQuery(QueryStr, false);
					// Only the first row is read; with no row the record is skipped and gets no
					// email.
					if (rs != null && rs.first())
					{
 						String tmp = "";
						try {
							tmp = rs.getString(getResultValue);
							tmp = (tmp != null) ? tmp.trim() : "";
							// Blank or null addresses are dropped. The address is appended after
							// the record's existing elements, which is why the second pass reads
							// it from the last index.
							if (!tmp.equals(""))
							{
								emailData.add(tmp);
								withEmail.addElement(emailData);
								Email += tmp  + ", ";
							}
							System.out.println("EMAIL for " + emailType + " SID : " + sidno + "   email is : " + Email);
						}
						catch (Exception ex) {
							ex.printStackTrace();
						}
					}
					else
					{
						System.out.println("Query return no results");
					}
				}
				catch (Exception sde) {
					sde.printStackTrace();
				}

			}

			// remove trailing ", "
			Email = (Email.endsWith(", ")) ? Email.substring(0, Email.length() - 2) : Email;

			// With two addresses A and B the list is "A, B" after the trailing separator is
			// removed. An empty list means no record produced an address, so the send loop is
			// skipped and the empty-list dialog is shown.
			if (!Email.equals(""))
			{


				// Each kept record gets its own message with the same layout, sent to that one
				// address.
				for (int r = 0; r < withEmail.size(); r++)
				{
					Vector emailData = null;
					emailData = (Vector) withEmail.elementAt(r);

					// the recipient address was appended as the last element
					String curEmail = emailData.elementAt(emailData.size() - 1).toString();


					stuSIDNO = (String) emailData.elementAt(0);
					partName = (String) emailData.elementAt(1);
					// Index 2 holds the staff id here as well, the same element the staff address
					// lookup used.
					Sidno = (String) emailData.elementAt(2);
					type = (String) emailData.elementAt(3);
					date = (String) emailData.elementAt(4);
					name = (String) emailData.elementAt(5);
					grade = (String) emailData.elementAt(6);
					teacher = (String) emailData.elementAt(7);
					school = (String) emailData.elementAt(8);
					refNum = (String) emailData.elementAt(9);
					refComments = (String) emailData.elementAt(10);
					// Newlines become <br> here. htmlEscape later turns that into &lt;br&gt;,
					// which is then restored, so line breaks survive escaping. The report
					// parameter turns them back into newlines. A literal "<br>" typed in the
					// comments is also kept as markup.
					refComments = refComments.replaceAll("\n", "<br>");
					personAssigned = (String) emailData.elementAt(11);
					schoolname = (String) emailData.elementAt(12);
					district = (String) emailData.elementAt(13);
					year = (String) emailData.elementAt(14);
                    gender = (String) emailData.elementAt(15);
                    reason = (String) emailData.elementAt(16);
                    meetTime = (String) emailData.elementAt(17);
                    meetLocation = (String) emailData.elementAt(18);

					System.out.println("Version of miscEmailSBLCNotify is " + version);

					System.out.println("EMAIL DEBUG INFORMATION");
					System.out.println("NAME" + name);
					System.out.println("SIDNO : " + Sidno);
					System.out.println("SCHOOL : " + school);
					System.out.println("TYPE : " + type);

					// date is expected as MM/dd/yyyy
					if (date != null && !date.equals(""))
					{
						// Month is read from characters 0-1, day from 3-4 and year from 6-9,
						// skipping the slashes. These are joined later as yyyyMMdd for the
						// calendar event. When date is empty, the parts from the previous record
						// remain.
						calMonth = date.substring(0, 2);
						calDay = date.substring(3, 5);
						calYear = date.substring(6, 10);
					}

                    try
                    {
                        // Reset before each attempt so a path from an earlier record cannot make a
                        // failed lookup look successful.
                        tmpPicturePath = null;
                        pictureTest = new PictureTest(school, district, year);
                        pictureTest.setPic(stuSIDNO, 120);
                        tmpPicturePath = pictureTest.getFilePath();
                    }
                    catch (Exception e)
                    {
                        System.out.println("ERROR getting picture.");
                        e.printStackTrace();
                    }

                    // With no picture found, a placeholder is used: the boy image for gender "M"
                    // and the girl image for every other value, including empty.
                    if (tmpPicturePath == null)
                    {
                        if (gender.equals("M"))
                        {
                            picturePath = "images/missingBoy.jpg";
                        }
                        else
                        {
                            picturePath = "images/missingGirl.jpg";
                        }
                    }
                    else
                    {
                        // This relative path is passed to the report as studentPicture and opened
                        // again in SendEmail to attach the image.
                        picturePath = stuSIDNO + ".jpg";
                    }

					// Each user value is passed through htmlEscape before it goes into the markup,
					// so names or comments containing < or & display as text.
					StringBuffer content = new StringBuffer("<html><head><title>Message</title></head><body style = 'background-color:DDFFFF;'>\r\n" +
								"<small><i>This Email was generated by the JPams Communications System by Acmeware.  THERE IS NO NEED TO REPLY TO THIS EMAIL.</i></small><br>\r\n" +
								"<br>\r\n");

					content.append("<center>");
					content.append("<div " + "style='align:center;width:90%;border-width: 2px;border-style: solid;background-color:FFFFFF;'>");
					content.append("<div "	+ "style='border-width: 1px;border-style: solid;background-color:3399FF;text-align:center;'>" +
									"<h3>School Building Level Committee<BR>Meeting Notification</h3></div>");
					content.append("<div " + "style='clear:both;text-align:left;width:100%;background-color:FFCC99;'>" +
											"<table><tr><td width = '60%'><b>Meeting Notification for: </b>"+htmlEscape(partName)+"</td>  <td width = '40%'><b>Meeting Date: </b>"+htmlEscape(date)+"</td></tr>" +
							                         "<tr><td width = '60%'><b>Meeting Time: </b>"+htmlEscape(meetTime)+"</td>  <td width = '40%'><b>Meeting Location: </b>"+htmlEscape(meetLocation)+"</td></tr> </table>");
					content.append("<span style = 'padding-left:5;'>This message is to inform you that you have been selected to particpate in a SBLC student referral meeting. Details of this meeting are as follows: </span></div>");
					content.append("<div style = 'background-color:99CCFF;'><BR></div>");
					content.append("<div style ='background-color:99CCFF;text-align:left;padding-left:5;'>" +
										"<table><tr><td><b>Student:</b> </td><td>" + htmlEscape(name) + "</td><td rowspan = '4'><img src=\"cid:image\" width = '150' height = '175'> </td></tr>");
					content.append("<tr><td><b>School:</b> </td><td>"+ htmlEscape(schoolname) +"(" + htmlEscape(school) +")</td></tr>");
					content.append("<tr><td><b>Grade:</b> </td><td>"+ htmlEscape(grade) +"</td></tr>");
					content.append("<tr><td><b>Homeroom Teacher:</b> </td><td>"+ htmlEscape(teacher) +"</td></tr>");
					content.append("<tr><td><b>Monitor Assigned:</b> </td><td>"+ htmlEscape(personAssigned) +"</td></tr>");
					content.append("<tr><td><b>Referral Number:</b> </td><td>"+ htmlEscape(refNum) +"</td></tr>");
                    content.append("<tr><td><b>Referral Reason:</b> </td><td>"+ htmlEscape(reason)+"</td></tr>");
					content.append("</table></div><div style = 'background-color:99CCFF;'><BR></div>");
					content.append("<div style ='text-align:left;background-color:99CCFF;padding-left:5;'><b>Referral Comments:</b>");
					content.append(htmlEscape(refComments).replace("&lt;br&gt;", "<br>") + "</div>");
					content.append("<div " +	"style = 'background-color:FFCC99;text-align:right;padding-right:3;font-style:italic;font-weight:bold;'>");
					content.append("<span style ='color:#FF0000;'>AC</span>");
					content.append("<span style ='color:#0000FF;'>meware</span>");
					content.append("<span> Software that Empowers Educators</span></div>");
					content.append("</div>");
					content.append("</center>");

					// The joined list from the first pass, escaped as one string.
					content.append("\r\n<br /><b>This message is being sent to the following stakeholders:</b><br />" + htmlEscape(Email));
					content.append("<p><i><small>" + version + "</small></i>");
					content.append("</body></html>\r\n");

					try
					{
						String QueryStr = "";
						// The sender address comes from the principal email on the school '700'
						// row for the year. If no row is found, TDEmail keeps its previous value,
						// which starts as empty.
						QueryStr = "SELECT spprincemail FROM sponsor WHERE spyear = '" + sqlQuote(year) + "' AND spschool = '700' LIMIT 1";

						ResultSet rs = dlink.executeQuery(QueryStr, true);
						if (rs != null && rs.first())
						{
							 String tmp = rs.getString("spprincemail");
							 TDEmail = (tmp != null) ? tmp.trim() : "";
						}

						// The SMTP host is read from the spwwwurl column of the first year row for
						// school '700', '000', blank or null that has a non-blank value.
						QueryStr = "SELECT spwwwurl FROM sponsor WHERE spyear='" + sqlQuote(year) + "' AND (spschool IN ('700', '000', '') OR spschool IS NULL) AND spwwwurl IS NOT NULL AND TRIM(spwwwurl) <> '' LIMIT 1";

						rs = dlink.executeQuery(QueryStr, true);

						if (rs != null && rs.first())
						{
							 String tmp = rs.getString("spwwwurl");
							 SMTPServer = (tmp != null) ? tmp.trim() : "";
						}
					}
					catch (Exception e) {
						System.out.println("ERROR getting tech director email");
						e.printStackTrace();
					}

					// get smtp email user and pass
					try
					{
						// Login, password, SSL flag and port come from the district's school '700'
						// row. Without a row, the values from the previous pass stay in use.
						String query = "SELECT spsmtpuser,spsmtppass,spsmtpssl,spsmtpport " +
										" FROM sponsor WHERE spyear='" + sqlQuote(year) + "' AND spdistrict = '" + sqlQuote(district) + "' AND spschool = '700' LIMIT 1";
						ResultSet rs = dlink.executeQuery(query, true);
						if (rs != null && rs.first())
						{
							authUser = rs.getString("spsmtpuser");
							// A stored text "null" is treated like a database null.
							if (authUser == null || authUser.equals("null"))
							{
								authUser = "";
							}
							else
							{
								authUser = authUser.trim();
							}
							authPass = rs.getString("spsmtppass");
							if (authPass == null || authPass.equals("null"))
							{
								authPass = "";
							}
							else
							{
								authPass = authPass.trim();
							}
                            try
                            {
                                // A driver that cannot read the column as a boolean leaves SSL off
                                // instead of failing the whole lookup.
                                emailssl = rs.getBoolean("spsmtpssl");
                            }
                            catch (Exception e)
                            {
                                emailssl = false;
                            }
                            emailport = rs.getString("spsmtpport");
                            // A missing port falls back to 25. An empty string is kept as is, and
                            // SendEmail then sets no port property.
                            if (emailport == null || emailport.equals("null"))
                            {
                                emailport = "25";
                            }
                            else
                            {
                                emailport = emailport.trim();
                            }
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}

					System.out.println("SMTP: " + SMTPServer + " Email: " + TDEmail);
					String EmailList = "";

					System.out.println("TRYING TO SEND EMAIL");
					System.out.println("FINAL TO EMAIL LIST : " + curEmail);

					try
					{
						// Any exception from building or sending the message is recorded with its
						// address, and the loop goes on to the next recipient.
						SendEmail(content.toString(), curEmail, "Referral Meeting Notification for " + partName);
					}
					catch (Exception e) {
						errors.add("Email to " + curEmail + " not sent due to : " + e.getMessage());
					}
				}
			}

			// Only send failures land in errors, so lookup failures in the first pass can still
			// end in the empty-list or success dialog.
			if (errors.size() > 0)
			{
				String msg = "<html>";
				for (int i = 0; i < errors.size(); i++)
				{
					// The dialog renders the text as HTML because it starts with <html>, so each
					// message is escaped and the messages are separated by line breaks.
					msg += htmlEscape(errors.get(i).toString()) + "<br />";
				}

				JOptionPane.showMessageDialog(null, msg, "Referral Meeting Notification Email Error", JOptionPane.ERROR_MESSAGE);
			}
			else if (Email.equals(""))
			{
				JOptionPane.showMessageDialog(null, "Email was not sent due to: Email list was empty.", "Referral Meeting Notification Email Error", JOptionPane.ERROR_MESSAGE);
			}
			else
			{
				JOptionPane.showMessageDialog(null, "Referral Meeting Notification Email to Administration Completed Successfully", "Success", JOptionPane.INFORMATION_MESSAGE);
			}
		}

		/**
		 * Returns the trimmed sponsor name for the given school in the current year field, or ""
		 * when no row is found or the query throws.
		 */
		private String GetSchoolName(String SchoolNum)
		{
			String RetStr = "";
			try {
				ResultSet rs = dlink.executeQuery("SELECT spname FROM sponsor WHERE spyear='" + sqlQuote(year) + "' AND spschool = '" + sqlQuote(SchoolNum) + "' ",false);
				if (rs != null && rs.first())
				{
					RetStr = rs.getString("spname");
					RetStr = (RetStr != null) ? RetStr.trim() : "";
				}
			}
			catch (Exception e) { }

			return RetStr;
		}

		/**
		 * Builds and sends one message for the current field values. The exceptions it throws
		 * become error lines in run, and failures in optional attachments are only logged.
		 */
		private void SendEmail(String Contents, String ToEmail, String Subject) throws Exception
		{
			// A copy backed by the system properties, so the keys put here apply to this send
			// only.
			Properties props = new Properties(System.getProperties());
			Authenticator auth = null;

			// Authentication, the port and SSL are set up only when a password exists. Without
			// one, the message goes to the host with JavaMail's default port and no login.
			if (!authPass.equals(""))
			{
				props.put("mail.smtp.auth", "true");
                if (!emailport.equals(""))
                    props.put("mail.smtp.port", emailport);

                // SSL sets the smtps protocol and a socket factory on the chosen port with
                // fallback disabled, and also enables STARTTLS.
                if (emailssl)
                {
                    if (emailport.equals(""))
                        emailport = "25";

                    System.out.println("Using port:" + emailport + " emailssl:" + emailssl);

                    String ssl_factory = "javax.net.ssl.SSLSocketFactory";
                    // Registers the SSL provider with the JVM's security providers, for the whole
                    // process.
                    Security.addProvider(new Provider());
                    props.put("mail.transport.protocol", "smtps");
                    props.put("mail.smtp.socketFactory.port", emailport);
                    props.put("mail.smtp.socketFactory.class", ssl_factory);
                    props.put("mail.smtp.socketFactory.fallback", "false");

                    props.put("mail.smtp.starttls.enable", "true");
                }
				// When JavaMail asks for a login, the callback returns the sponsor user and
				// password and also sets TDEmail to the user.
				auth = new javax.mail.Authenticator() {
					public PasswordAuthentication getPasswordAuthentication()
					{
						TDEmail = authUser;
						return new PasswordAuthentication(authUser, authPass);
					}
				};
			}
			props.put("mail.smtp.host", SMTPServer);
			// A new session is created for each send, so the current host and auth settings
			// apply.
			Session session = Session.getInstance(props, auth);
			Message msg = new MimeMessage(session);
			// The sender's display name is the district followed by the system name; TDEmail
			// supplies the address.
			msg.setFrom(new InternetAddress(TDEmail, district + " - " + "JPams Management System"));

			msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(ToEmail, false));
            msg.setRecipients(Message.RecipientType.CC, InternetAddress.parse("notify@acmeware.example", false));
			msg.setSubject(Subject);

			// Create the message part
	      	MimeMultipart multipart = new MimeMultipart("related");
	  		BodyPart messageBodyPart = new MimeBodyPart();

			// Fill the message
	  		messageBodyPart.setContent(Contents, "text/html");
	  		multipart.addBodyPart(messageBodyPart);

			String testComments = "This is the type of referral comments when initialized from DEWS.\nThis referral resulted from notification by the automated DEWS systems testing of preset triggers.The students problem appearsas a result of a stormy divorce in his family and the unknown future.We have decided on the intervention types below andassigned a person to monitor progress for future tracking. These interventions will provide the mechanics for the student to returnto normal. \n\nIntervention Codes: 0101 Homework hotline, 0102 Teacher assistance, 0103 Peer tutoring program \n\nThis is the type of referral comments when initialized from a teachers desk. I recommend a review of this student. He was a straight A student at the beginning of the year. Now his grades are poor and theykeep getting worse. He went from being calm to emotional and frustrated. I talked to some of his other teachers and theyrecognize the same downward pattern.";

			// parameters for the meeting notification report
			Map parameters = new HashMap();
			parameters.put("notificationFor", partName);
			parameters.put("meetingDate", date);
			parameters.put("studentName", name);
			parameters.put("school", schoolname + "(" + school + ")");
			parameters.put("grade", grade);
			parameters.put("homeroomTeacher", teacher);
			parameters.put("teamMemberAssigned", personAssigned);
			parameters.put("referralNumber", refNum);
			parameters.put("referralComments", refComments.replaceAll("<br>", "\n"));
			parameters.put("studentPicture", picturePath);
			parameters.put("referralReason", reason);
			parameters.put("meetingTime", meetTime);
			parameters.put("meetingLocation", meetLocation);

			JasperPrint jp = null;
			// The compiled report is loaded from the classpath on each send. If it is missing,
			// loading throws, and the message is recorded as not sent.
			InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/meetingNotification.jasper");
			JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
			byte[] bytes = null;
			Connection connection = null;
			// The empty data source means every value on the page comes from the parameters above.
			bytes = JasperRunManager.runReportToPdf(jasperReport, parameters, new JREmptyDataSource());
			JasperPrint jasperPrint = null;
			jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, new JREmptyDataSource());

			// write the PDF to the user's home directory and attach it
			try
			{
	            String dir = System.getProperty("user.home");
	            System.out.println("USER HOME DIR IS : " + dir);
				// The PDF goes to one fixed file name in the user's home directory and is
				// overwritten on each send. If writing fails, the email is still sent without the
				// PDF.
				FileOutputStream fos = new FileOutputStream(dir + "/meeting_notification.pdf");
				System.out.println("FILE SIZE IS : " + bytes.length);
				for (int i = 0; i < bytes.length; i++)
				{
					fos.write(bytes[i]);
				}
				fos.flush();
				fos.close();

				messageBodyPart = new MimeBodyPart();
				// The attachment reads the file written just above, so the write must finish and
				// close first.
				DataSource source = new FileDataSource(dir + "/meeting_notification.pdf");
				messageBodyPart.setDataHandler(new DataHandler(source));
				messageBodyPart.setFileName("meeting_notification.pdf");
				multipart.addBodyPart(messageBodyPart);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

                                // calendar invitation for the meeting
                                StringBuilder deXML = new StringBuilder();
                                // Builds an iCalendar REQUEST with a time zone definition.
                                // Daylight time starts on the second Sunday of March at offset
                                // -0500, and standard time starts on the first Sunday of November
                                // at -0600.
                                deXML.append("BEGIN:VCALENDAR\n");
                                deXML.append("PRODID:-//Mozilla.org/NONSGML Mozilla Calendar V1.1//EN\n");
                                deXML.append("VERSION:2.0\n");
                                deXML.append("METHOD:REQUEST\n");
                                deXML.append("BEGIN:VTIMEZONE\n");
                                deXML.append("TZID:/mozilla.org/20071231_1/America/Chicago\n");
                                deXML.append("X-LIC-LOCATION:America/Chicago\n");
                                deXML.append("BEGIN:DAYLIGHT\n");
                                deXML.append("TZOFFSETFROM:-0600\n");
                                deXML.append("TZOFFSETTO:-0500\n");
                                deXML.append("TZNAME:CDT\n");
                                deXML.append("DTSTART:19700308T020000\n");
                                deXML.append("RRULE:FREQ=YEARLY;INTERVAL=1;BYDAY=2SU;BYMONTH=3\n");
                                deXML.append("END:DAYLIGHT\n");
                                deXML.append("BEGIN:STANDARD\n");
                                deXML.append("TZOFFSETFROM:-0500\n");
                                deXML.append("TZOFFSETTO:-0600\n");
                                deXML.append("TZNAME:CST\n");
                                deXML.append("DTSTART:19701101T020000\n");
                                deXML.append("RRULE:FREQ=YEARLY;INTERVAL=1;BYDAY=1SU;BYMONTH=11\n");
                                deXML.append("END:STANDARD\n");
                                deXML.append("END:VTIMEZONE\n");
                                deXML.append("BEGIN:VEVENT\n");
                                deXML.append("CREATED:20080430T185229Z\n");
                                deXML.append("LAST-MODIFIED:20080430T185641Z\n");
                                deXML.append("DTSTAMP:20080430T185641Z\n");
                                // A new random UID for each message makes every invitation a
                                // separate event in the recipient's calendar.
                                deXML.append("UID:" + UUID.randomUUID().toString() + "\n");
                                deXML.append("SUMMARY:Referral Meeting\n");
                                // The participant name is inserted unescaped into the property
                                // line.
                                deXML.append("ORGANIZER;PARTSTAT=ACCEPTED;ROLE=REQ-PARTICIPANT:ATTENDEE;RSVP=FALSE;CN=");
                                deXML.append(partName + ";PARTSTAT=NEEDS-ACTION;\n");
                                deXML.append("DTSTART;TZID=/mozilla.org/20071231_1/America/Chicago:");
                                // The event runs from 12:00 to 13:00 on the meeting date in the
                                // zone declared above, built from the date parts split in run.
                                deXML.append(calYear + calMonth + calDay + "T120000\n");
                                deXML.append("DTEND;TZID=/mozilla.org/20071231_1/America/Chicago:");
                                deXML.append(calYear + calMonth + calDay + "T130000\n");
                                deXML.append("DESCRIPTION:" + "Referral meeting for student " + name + ".\n");
                                deXML.append("X-MOZ-SEND-INVITATIONS:TRUE\n");
                                deXML.append("X-MOZ-GENERATION:1\n");
                                deXML.append("SEQUENCE:1\n");
                                deXML.append("END:VEVENT\n");
                                deXML.append("END:VCALENDAR\n");


                                try
                                {
                                    InternetHeaders cal_Headers = new InternetHeaders();
                                    // The calendar text becomes the part's raw bytes. Content-Type
                                    // and Content-Disposition are added as headers so mail clients
                                    // treat it as an invitation.
                                    MimeBodyPart calendarMessageBodyPart = new MimeBodyPart(cal_Headers,deXML.toString().getBytes());
                                    calendarMessageBodyPart.addHeader("Content-Type","text/calendar;method=REQUEST;name=\"calendar.ics\" ");
                                    calendarMessageBodyPart.addHeader("Content-Disposition", "inline; filename=\"calendar.ics\" ");

                                    multipart.addBodyPart(calendarMessageBodyPart);
                                }
                                catch (Exception e)
                                {
                                    System.out.println("ERROR adding calendar script to email.");
                                    e.printStackTrace();
                                }

                                    // attach the student picture, referenced in the HTML as cid:image
                                    try
                                    {
                                        messageBodyPart = new MimeBodyPart();

                                        // Opens the picture path chosen in run, either the student
                                        // file or the placeholder image. Failures are logged and
                                        // the message is sent without the picture.
                                        DataSource fds = new FileDataSource(picturePath);
                                        messageBodyPart.setDataHandler(new DataHandler(fds));
                                        messageBodyPart.addHeader("Content-ID", "<image>");
                                        multipart.addBodyPart(messageBodyPart);
                                    }
                                    catch (Exception e)
                                    {
                                        System.out.println("ERROR adding picture to email.");
                                        e.printStackTrace();
                                    }

                                        msg.setContent(multipart);
                                        msg.setHeader("X-Mailer", "JPamsMCEmail");
                                        msg.setSentDate(new Date());

                                        // Connects using the session's settings and sends.
                                        // Failures propagate to run, which records them against
                                        // this recipient.
                                        Transport.send(msg);
                                        System.out.println("Message sent OK.");
	}

	}
}
