/*
 * Sends one HTML email by speaking SMTP directly over a socket to port 25 of the given host. The
 * whole exchange runs inside the constructor: greeting, HELO, MAIL FROM, RCPT TO, DATA with
 * headers and body lines, the terminating dot, then QUIT. Each step waits for one reply line.
 * Rejected sender or recipient replies, connection failures and exceptions are reported in
 * dialogs; success is only printed to the console.
 */
package pams.atnd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class atDayAttendEmail
{
	/**
	 * m_sHostName is both the server connected to and the name sent in HELO.
	 */
	public atDayAttendEmail(String msg,String subject,String returnEmail,String toEmail,String m_sHostName)
	{

		/* Outline of the SMTP exchange:
			 HELO <host>							Receives a 250 if successful
			 MAIL FROM: <return_email>		Receives a 250 if sender okay
			 RCPT TO:	<email_address>		Receives a 250 if the recipient is accepted
			 DATA									Starts data entry: a series of lines ending with '.'
			 .   									Receives a 250 if message accepted
			 QUIT 									Ends the session
		*/
		Socket smtpSocket = null;
		DataOutputStream os = null;
		DataInputStream is = null;
		String responseline;
		String message;
		String info;
		String error;
		String errorMessage = "";
		Date dDate = new Date();
		// The Date header uses the full US date style, which carries no time of day.
		DateFormat dFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.US);
		int m_iPort = 25;

		try
		{
			System.out.println("Making connection to send email...");
			smtpSocket = new Socket( m_sHostName, m_iPort);
			os = new DataOutputStream( smtpSocket.getOutputStream() );
			is = new DataInputStream( smtpSocket.getInputStream() );

			// Reads and writes happen only after the socket and both streams have been opened.
			if (smtpSocket != null && os != null && is != null)
			{
				try
				{

					responseline = is.readLine();
					//Wait for the server greeting
					int count = 0;
					// While readLine returns null the loop sleeps 100 ms and reads again. Once
					// count passes 2, three retries have failed, and it shows a dialog and
					// returns.
					while ( responseline==null )
					{
						responseline = is.readLine();
						java.lang.Thread.sleep(100);
						if (++count > 2)
						{
							System.out.println("Cannot connect to Email Server after 30 seconds...aborting.");
							JOptionPane.showMessageDialog(null,"No response from server after 30 seconds.  Aborting.  \nThis usually indicates the email server you are \ntrying to connect to is temporarily down, \nor you are having internet difficulties.\nCall your Technology Coordinator for assistance.","SENDING",JOptionPane.INFORMATION_MESSAGE);
							return;
						}
					}

					System.out.println("Connected...sending messages: ");
					// The HELO reply is read to keep requests and replies in step, but its code is
					// not checked.
					os.writeBytes("HELO " + m_sHostName + "\r\n");
					responseline = is.readLine();

					os.writeBytes("MAIL FROM: " + returnEmail + "\r\n");
					responseline = is.readLine();
					// A reply not starting with the 250 success code means the server refused the
					// sender, so the method reports it and stops.
					if ( !responseline.startsWith("250") )
					{
						message = "Error:  Either the Email Address in From Field is invalid, \nor you do not have permission to send emails on this server. \nPlease check the address and try again, \nor call your Technology Coordinator for assistance.\n\nError From Email Server: "+responseline;
						JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
						return;
					}

					os.writeBytes("RCPT TO: " + toEmail + "\r\n");
					responseline = is.readLine();
					if ( !responseline.startsWith("250") )
					{
						message = "Error:  Either the Email Address in To Field is invalid, \nor you do not have permission to send emails on this server. \nPlease check the address and try again,\nor call your Technology Coordinator for assistance.\n\nError From Email Server: "+responseline;
						JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
						return;
					}
					////////////////////////////////////////////////////////////////
					os.writeBytes("DATA\r\n");
					// The DATA reply is consumed without inspecting it before the header lines are
					// sent.
					responseline = is.readLine();

					os.writeBytes("X-Mailer: Via Java\r\n");
					os.writeBytes("DATE: "+dFormat.format(dDate)+"\r\n");
					os.writeBytes("From: " + returnEmail + "\r\n");
					os.writeBytes("To:  " + toEmail + "\r\n");
					os.writeBytes("Subject: "+ subject +"\r\n");
					os.writeBytes("MIME-Version: 1.0\r\n");
					os.writeBytes("Content-Type: text/html;charset=us-ascii\r\n");
					os.writeBytes("Content-Transfer-Encoding: 7bit\r\n");
					/*
					 One or more html lines of message
					 Break up entire message into lines and send it one line at a time
					*/
					StringTokenizer tokenizer = new StringTokenizer(msg,"\n");
					int numberOfTokens = tokenizer.countTokens();
					// StringTokenizer skips empty tokens, so blank lines in msg are dropped. Each
					// remaining line is trimmed and sent with CRLF, with a 50 ms pause between
					// lines.
					while (tokenizer.hasMoreTokens())
					{
						String doda = tokenizer.nextToken();
						doda = doda.trim();
						os.writeBytes(doda+"\r\n");
						java.lang.Thread.sleep(50);
					}
					// A line holding only a dot ends the message data in SMTP; the reply that
					// follows says whether the message was accepted.
					os.writeBytes("\r\n."  + "\r\n");
					responseline = is.readLine();

					os.writeBytes("QUIT\r\n");
					responseline = is.readLine();

					boolean isError = false;
					// Reads every remaining line until the server closes the stream and collects
					// it in errorMessage. A line containing "Ok" sets isError and takes the
					// warning branch.
					while ( (responseline = is.readLine()) != null)
					{
						System.out.println(responseline);
						errorMessage = errorMessage + "\n" + responseline;
						if ( responseline.indexOf("Ok") != -1)
						{
							isError = true;
							break;
						}
					}

					// When the stream ends with no "Ok" line, success is only logged, and the info
					// text is not shown.
					if (! isError)
					{
						info = "E-mail has been sent to " + toEmail + ".\n";
						System.out.println("E-mail has been sent to " + toEmail + ". \n");
					}
					else
					{
						error = "E-mail could not be sent to " + toEmail + ".  Check return address. \n";
						System.out.println("E-mail could not be sent to  " + toEmail + ". \n"+errorMessage);
						JOptionPane.showMessageDialog(null,error+errorMessage,"Error in Sending Email",JOptionPane.WARNING_MESSAGE);
					}


				} catch (Exception e)
				{
					error = "E-mail could not be sent to " + toEmail + ". An Error occured. \n";
					System.out.println("E-mail could not be sent to  " + toEmail + ". \n"+errorMessage);
					JOptionPane.showMessageDialog(null,error + errorMessage,"Error in Sending Email",JOptionPane.WARNING_MESSAGE);
				}
			}

				os.close();
				is.close();
				smtpSocket.close();
			} catch (Exception e)
			{
				e.printStackTrace();
				JOptionPane.showMessageDialog(null,"Unable to connect to Email Server.  No Route to Host.  \nThis usually indicates the email server you are \ntrying to connect to is temporarily down, \nor you are having internet difficulties.\nCall your Technology Coordinator for assistance.","SENDING",JOptionPane.INFORMATION_MESSAGE);
			}
	}
}
