/*
 * Sends a notification email about a student whose entry or leave code changed, working on a
 * background thread so the caller never waits. A constructor stores the student ID, year, optional
 * message and change type, then starts the inner thread. The thread looks up the student and
 * school, the staff recipient list, and the sender address and mail server. It closes the database
 * connection, builds the message text and mails it only when sender, recipients and server were
 * all found. Every lookup swallows its own exceptions, so a failed step just leaves its values
 * empty.
 */
package pams.misc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class miscEmailSPED
{
	/**
	 * Values for TYPE that pick the wording of the message; any other value gives a generic
	 * "information was modified" line.
	 */
	public final static int ECODE_CHANGED = 1;
	public final static int LCODE_CHANGED = 2;

	/**
	 * Written once by a constructor before the thread starts and only read by the thread
	 * afterwards.
	 */
	private String SIDNO, YEAR, MESSAGE;
	private int TYPE;

	/**
	 * Returns without starting the thread when SIDNO or YEAR is null or empty, so no email is sent
	 * for such input.
	 */
	public miscEmailSPED(String SIDNO, String YEAR, String MESSAGE, int TYPE)
	{
		if (SIDNO == null || SIDNO.equals(""))
			return;

		if (YEAR == null || YEAR.equals(""))
			return;

		this.MESSAGE = MESSAGE;
		this.SIDNO = SIDNO;
		this.YEAR = YEAR;
		this.TYPE = TYPE;

		tInternal se = new tInternal();
		se.start();
	}

	/**
	 * Same as the four-argument form but leaves MESSAGE null, so no extra paragraph is added to
	 * the body.
	 */
	public miscEmailSPED(String SIDNO, String YEAR, int TYPE)
	{
		if (SIDNO == null || SIDNO.equals(""))
			return;

		if (YEAR == null || YEAR.equals(""))
			return;

		this.SIDNO = SIDNO;
		this.YEAR = YEAR;
		this.TYPE = TYPE;

		tInternal se = new tInternal();
		se.start();
	}

	private class tInternal extends Thread
	{
		public void run()
		{
			// Today's date as yyyy-MM-dd, compared as text against the begin, end and leave date
			// columns in the recipient query.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String today = sdf.format(new Date());

			//variables
			Statement stmt = getDBConnection();
			String StuName = "", StuGrade = "", StuSchool = "", StuHomeroom = "", StuSchoolCode = "";
			String TDEmail = "";
			String SMTPServer = "";
			String EmailList = "";
			String Contents = "";

			try //get student information
			{
				String QueryStr = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, sthomeroom, spschool, spname " +
						  "FROM stu0001, sponsor " +
						  "WHERE stsidno = ? " +
						  "AND styear = ? AND spyear=styear AND spschool=stschool " +
						  "AND spdistrict = stdistrict " +
						  "ORDER BY stedate DESC ";
				System.out.println("[ miscEmailSPED.Query ] " + QueryStr);
				// Reuses the result set type and concurrency of the created statement because
				// rs.first() below needs a result set that can be positioned.
				PreparedStatement ps = stmt.getConnection().prepareStatement(QueryStr, stmt.getResultSetType(), stmt.getResultSetConcurrency());
				ps.setString(1, SIDNO);
				ps.setString(2, YEAR);
				ResultSet rs = ps.executeQuery();

				// Only the first row is used, which the ORDER BY makes the one with the latest
				// stedate.
				if (rs != null && rs.first())
				{
					String tmp = rs.getString("stfname");
					StuName = tmp != null ? tmp.trim() : "";
					// Each name part is added with a leading space only when it is non-blank, so
					// missing parts leave no double spaces.
					tmp = rs.getString("stmidname"); tmp = tmp != null ? tmp.trim() : ""; if (!tmp.equals("")) StuName += " " + tmp;
					tmp = rs.getString("stlname"); tmp = tmp != null ? tmp.trim() : ""; if (!tmp.equals("")) StuName += " " + tmp;
					tmp = rs.getString("stsuffix"); tmp = tmp != null ? tmp.trim() : ""; if (!tmp.equals("")) StuName += " " + tmp;
					tmp = rs.getString("stgrade"); StuGrade = tmp != null ? tmp.trim() : "";
					tmp = rs.getString("spname"); StuSchool = tmp != null ? tmp.trim() : "";
					// The raw code is kept in StuSchoolCode for the server fallback query, while
					// the shown school becomes, for example, "Central (105)".
					tmp = rs.getString("spschool"); tmp = tmp != null ? tmp.trim() : ""; StuSchoolCode = tmp; if (!tmp.equals("")) StuSchool += " (" + tmp + ")";
					tmp = rs.getString("sthomeroom"); StuHomeroom = tmp != null ? tmp.trim() : "";
				}
			} catch(Exception ex) { }

			try //get mailing list
			{
				Vector tmp = new Vector(1, 1);
				String QueryStr = "SELECT DISTINCT " +
						"(CASE WHEN peemailtype1 = '02' THEN peemail1 WHEN peemailtype2 = '02' THEN peemail2 WHEN peemailtype3 = '02' THEN peemail3 ELSE NULL END) as peemail " +
						"FROM personalinfo " +
						"WHERE recnum IN (" +
							"SELECT DISTINCT ref FROM pesitpos " +
							"WHERE obj IN ('111', '114') AND func IN ('2123', '2212') AND schoolyr = ? " +
							"AND (begindate IS NULL OR begindate <= '" + today + "') " +
							"AND (enddate IS NULL OR enddate >= '" + today + "') " +
							") AND (peleavedate IS NULL OR peleavedate >= '" + today + "') ";
				System.out.println("[ miscEmailSPED.Query ] " + QueryStr);
				PreparedStatement ps = stmt.getConnection().prepareStatement(QueryStr, stmt.getResultSetType(), stmt.getResultSetConcurrency());
				// The school year is "20" plus the first two characters of YEAR, so "0910" queries
				// "2009"; a YEAR shorter than two characters throws here, leaving the list empty
				// and suppressing the send.
				ps.setString(1, "20" + YEAR.substring(0, 2));
				ResultSet rs = ps.executeQuery();

				if (rs != null && rs.first())
					do
					{
						String EmAddy = rs.getString("peemail");
						EmAddy = EmAddy != null ? EmAddy.trim() : "";
						if (!EmAddy.equals(""))
							tmp.add(EmAddy);
					} while (rs.next());

				// Vector.toString gives "[a@x, b@y]", and stripping the brackets leaves "a@x,
				// b@y", which InternetAddress.parse reads as two recipients; an empty vector
				// yields "".
				EmailList = tmp.toString();
				EmailList = EmailList.substring(1, EmailList.length() - 1); //remove the brackets
			} catch (Exception ex) { }

			try //get TD email and smtp server
			{
				// The sender address and the mail host both come from the sponsor row for school
				// '700' of the same YEAR.
				String QueryStr = "SELECT spprincemail, spwwwurl FROM sponsor " +
						  "WHERE spyear = ? " +
						  "AND spschool = '700' LIMIT 1";
				PreparedStatement ps = stmt.getConnection().prepareStatement(QueryStr, stmt.getResultSetType(), stmt.getResultSetConcurrency());
				ps.setString(1, YEAR);
				ResultSet rs = ps.executeQuery();

				if (rs != null)
				{
					if (rs.first())
					{
						String tmp = rs.getString("spprincemail");
						TDEmail = tmp != null ? tmp.trim() : "";
						tmp = rs.getString("spwwwurl"); SMTPServer = tmp != null ? tmp.trim() : "";
					}
				}

				// When that row has no host, the host is taken from the student's own school row,
				// which fails to match if the student lookup found nothing.
				if (SMTPServer.equals(""))
				{
					QueryStr = "SELECT spwwwurl FROM sponsor WHERE spyear = ? AND spschool = ? LIMIT 1";
					ps = stmt.getConnection().prepareStatement(QueryStr, stmt.getResultSetType(), stmt.getResultSetConcurrency());
					ps.setString(1, YEAR);
					ps.setString(2, StuSchoolCode);
					rs = ps.executeQuery();
					if (rs != null && rs.first())
					{
						String tmp = rs.getString("spwwwurl");
						SMTPServer = tmp != null ? tmp.trim() : "";
					}
				}
			} catch (Exception ex) { }

			// The connection is closed before the message is built and sent, so no database
			// resource is held during mail delivery.
			try
			{
				java.sql.Connection con = stmt.getConnection();
				stmt.close();
				con.close();
			} catch (Exception ex) { }

			//build email
			Contents = "This is an automatically generated message sent by JPams Communications System by Belbetec.\n \n \n" +
				   "This is to inform you that ";
			switch(TYPE)
			{
				case ECODE_CHANGED:	Contents += "the entry code was changed by school personnel"; break;
				case LCODE_CHANGED:	Contents += "the leave code was added or changed by school personnel"; break;
				default:		Contents += "information was modified"; break;
			}
			Contents += " for the following student:\n \n" +
				    "Student Name: " + StuName + "\n" +
				    "Student ID #: " + SIDNO + "\n" +
				    "Grade:        " + StuGrade + "\n" +
				    "Homeroom:     " + StuHomeroom + "\n" +
				    "School #:     " + StuSchool + "\n";
			// The caller's MESSAGE goes after the student details as its own paragraph, only when
			// it is non-empty.
			if (MESSAGE != null && !MESSAGE.equals(""))
			    Contents += " \n" + MESSAGE + "\n";
			// After this footer the mail is sent only if TDEmail, EmailList and SMTPServer are all
			// non-empty.
			Contents += " \n" +
				    "Please continue running your 'Student Leave List' each Monday to locate inactive students with active services.\n \n" +
				    "Thank you.\n";

			//send email
			if (!(TDEmail.equals("") || EmailList.equals("") || SMTPServer.equals("")))
				SendEmail(Contents, "SPED Student Information Changed", TDEmail, EmailList, SMTPServer
				);
		}

		/**
		 * Returns null if opening the connection fails; every later query then throws inside its
		 * try, and no mail goes out.
		 */
		private Statement getDBConnection()
		{
			Statement stmt = null;
			try
			{
				stmt = new miscCoConnection(YEAR).getConnection().createStatement();
			} catch (Exception e) { e.printStackTrace(); }
			return stmt;
		}

		/**
		 * Any failure while building or sending is printed and dropped; the thread simply ends.
		 */
		private void SendEmail(String Contents, String Subject, String TDEmail, String ToEmail, String SMTPServer)
		{
			try
			{
				//setup Properties
				Properties props = System.getProperties();
				//set properties mail.smtp.host to theSMTPServer
				props.put("mail.smtp.host", SMTPServer);
				//create session
				Session session = Session.getDefaultInstance(props, null);
				//create Message session
				javax.mail.Message msg = new MimeMessage(session);
				//set From to TDEmail
				msg.setFrom(new InternetAddress(TDEmail, "JPams Management System"));
				//set To to ToEmail
				msg.setRecipients(javax.mail.Message.RecipientType.TO, InternetAddress.parse(ToEmail, false));
				//set Subject
				msg.setSubject(Subject);
				//set text
				msg.setContent(Contents, "text/html");
				//set some headers
				msg.setHeader("X-Mailer", "JPamsMCEmail");
				// The sent date is the moment of sending, not the moment of the code change that
				// started the thread.
				msg.setSentDate(new Date());
				//send message
				Transport.send(msg);
				System.out.println("Message sent OK.");
			} catch (Exception ex) { ex.printStackTrace(); }
		}
	}
}
