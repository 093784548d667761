/*
 * Sends an HTML email by speaking SMTP directly over a socket to port 25, all inside the
 * constructor, so the caller blocks until it ends. The steps run in protocol order: read the
 * greeting, then HELO, MAIL FROM, one RCPT TO per comma-separated address, DATA, headers, body
 * lines, the terminating dot, a wait for a 250 reply and QUIT. DisplayMessage windows show
 * progress between steps. JOptionPane dialogs report a rejected sender, a missing greeting, a
 * timeout or another failure.
 */
package pams.misc;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class msHTMLEmail {

	public msHTMLEmail (String msg, String subject, String returnEmail, String toEmail, String m_sHostName){
		DisplayMessage dm = null;
        Socket smtpSocket = null;
		DataOutputStream os = null;
		DataInputStream is = null;
		String errorMessage = "";

	    try{
	        dm = new DisplayMessage("Sending Email", "Making connection...");

	  		smtpSocket  = miscSocket.getSocket(m_sHostName,25, 45000);
	     	if (smtpSocket != null){
	     		os = new DataOutputStream(smtpSocket.getOutputStream());
	     		is = new DataInputStream(smtpSocket.getInputStream());
			}

	     	// Each readLine now waits at most 45 seconds before throwing; if getSocket returned
	     	// null this line throws and the outer catch shows the "No Route to Host" dialog.
	     	smtpSocket.setSoTimeout( 45000 );

			// Labeled so the success path can jump past the retry and failure code to the close
			// steps.
			sending: {
			if (smtpSocket != null && os != null && is != null){

				dm.dispose();
				try{

					dm = new DisplayMessage("Sending Email", "Handshaking with host...");
					String responseline = is.readLine();

					int count = 0;
					//----  READ SMTP PORT 25 OF HOST TO SEE IF VALID, ABORT IF NOT ....
					do {
						if (responseline != null){
							System.out.println(responseline);
							dm.dispose();
							dm = new DisplayMessage("Sending Email", "Connected, sending messages...");
							System.out.println("Connected...sending messages: ");

							//----  WRITE HELO TO SMTP PORT 25 OF HOST TO VERIFY CONNECTION ......
							os.writeBytes("HELO " + m_sHostName +"\r\n");
							responseline = is.readLine();
							System.out.println(responseline);

							//----  WRITE MAIL FROM TO SMTP PORT 25 OF HOST TO VERIFY USER SENDING CREDENTIALS ......
							System.out.print("MAIL FROM: <" + returnEmail + ">\r\n");
							os.writeBytes("MAIL FROM: <" + returnEmail + ">\r\n");
							responseline = is.readLine();
							System.out.println(responseline);

							//----  CHECK ALLOWANCE TO CONTINUE BASED ON SERVER RESPONSE	 ......
							if (!responseline.startsWith("250")){
								dm.dispose();
								String message = "Error:  Either the Email Address in From Field is invalid, \n"
											  +"or you do not have permission to send emails on this server. \n"
											  +"Please check the address and try again, \nor call your Technology Coordinator for assistance.\n\n"
											  +"Error From Email Server: " + responseline;
								   JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
								  return;
							}

							//---- SEND THE TO ADDRESS(ES), COMMA SEPARATED, ONE RCPT TO EACH .......
							int position = toEmail.indexOf(",");
							if (position >= 0){
								int startpos = 0;
								while (position >= 0){
									String SendTo = toEmail.substring(startpos, position).trim();
									System.out.print("RCPT TO: <" + SendTo + ">\r\n");
									os.writeBytes("RCPT TO: <" + SendTo + ">\r\n");
									responseline = is.readLine();
									System.out.println(responseline);

									startpos = position + 1;
									position = toEmail.indexOf(",", startpos);
									System.out.println("pos: " + startpos +"/" + position + " email: " + toEmail );
								}
								String SendTo = toEmail.substring(startpos).trim();
								System.out.print("RCPT TO: <" + SendTo + ">\r\n");
								os.writeBytes("RCPT TO: <" + SendTo + ">\r\n");
							}else{
								System.out.print("RCPT TO: <" + toEmail + ">\r\n");
								os.writeBytes("RCPT TO: <" + toEmail + ">\r\n");
							}
							// Reads the reply to the last, or only, RCPT TO for both branches.
							responseline = is.readLine();
							System.out.println(responseline);

							//---- SEND DATA FLAG ....
							System.out.print("DATA\r\n");
							os.writeBytes("DATA\r\n");
							responseline = is.readLine();
							System.out.println(responseline);

							//---- BUILD EMAIL HEADER WITH FROM, TO , SUBJECT ....
							SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
							os.writeBytes("X-Mailer: Via Java\r\n");
							os.writeBytes("From: " + returnEmail + " <" + returnEmail + ">\r\n");
							// The To header carries the whole comma-separated list as given.
							os.writeBytes("To: " + toEmail + " \r\n");
							os.writeBytes("Subject: " + subject + "\r\n");
							os.writeBytes("Date: " + sdf.format(new Date()) + "\r\n");
							os.writeBytes("MIME-Version: 1.0\r\n");
							os.writeBytes("Content-Type: text/html; charset=ISO-8859-1; format=flowed\r\n");
							// The blank line after this header ends the header section, so what
							// follows is the body.
							os.writeBytes("Content-Transfer-Encoding: 7bit\r\n\r\n");

							//---- WRITE EACH LINE OF BODY INDIVIDUALLY ......
							StringTokenizer str = new StringTokenizer(msg, "\n");
							while(str.hasMoreTokens()){
								String doda = str.nextToken().trim();
								os.writeBytes(doda + "\r\n");
								// Pauses 50 ms per line, so a 100-line body adds about five
								// seconds.
								Thread.sleep(50);
							}

							//---- FINISH WRITING EMAIL THIS WILL SEND EMAIL FROM THE SERVER ....
							dm.dispose();
							dm = new DisplayMessage("Sending Email", "Waiting for reply...");
							System.out.println("\r\n.\r\n");
							// A line holding only a dot ends the DATA section, which asks the
							// server to accept the message.
							os.writeBytes("\r\n.\r\n");

							//---- READ RESPONSE FROM THE SERVER, CHECK TO SEE IF SUCCESS OR FAILURE ....
							while ((responseline = is.readLine()) != null){
								System.out.println(responseline);
								errorMessage = errorMessage + "\n" +responseline;
								if (responseline.startsWith("250")){ break; }
							}

							//---- END CONNECTION TO SERVER SMTP PORT 25  ......
							dm.dispose();
							dm = new DisplayMessage("Sending Email", "Closing connection...");
							System.out.print("QUIT\r\n");
							os.writeBytes("QUIT\r\n");
							responseline = is.readLine();
							System.out.println(responseline);
							dm.dispose();
							// Skips the greeting-failure dialog and goes straight to closing the
							// streams.
							break sending;
						}

						//---- NO GREETING YET: READ AGAIN, GIVING UP AFTER THREE TRIES .....
						responseline = is.readLine();
						Thread.sleep(100);
						count++;
						System.out.println(count);
					} while (count <= 2);

					dm.dispose();
					System.out.println("Cannot connect to Email Server after 30 seconds...aborting.");
		   		    JOptionPane.showMessageDialog(null,"No response from server after 30 seconds.  "
									+"Aborting.  \nThis usually indicates the email server you are "
									+"\ntrying to connect to is temporarily down, "
									+"\nor you are having internet difficulties.\nCall your "
									+"Technology Coordinator for assistance."
							   , "SENDING", JOptionPane.INFORMATION_MESSAGE);
					return;
				}catch(Exception e){
				    dm.dispose();
	        		System.out.println("E-mail sending to " + toEmail + ". \n" + e);
	            	String error = "Failure attempting to send email!  Server did not respond.\n";
	            	JOptionPane.showMessageDialog(null, error + errorMessage, "SENDING", JOptionPane.WARNING_MESSAGE);
				}
	    	}
			}

	    	//---- CLOSE THE CONNECTION ......
	        os.close();
	        is.close();
	        smtpSocket.close();
	        return;
		} catch(InterruptedIOException iioe) {
				dm.dispose();
				iioe.printStackTrace();
		   	    JOptionPane.showMessageDialog(null,"The connection to the Email Server has timed out.\n"
					+"Theserver may be down or you may have internet difficulties.\n"
					+"Call your Technology Coordinator for"
					+"assistance."
				   , "CONNECTION TIMED OUT", JOptionPane.INFORMATION_MESSAGE);

	  	} catch(Exception e){
			dm.dispose();
			e.printStackTrace();
	   	    JOptionPane.showMessageDialog(null,"Unable to connect to Email Server.  No Route to Host.  "
										  +"\nThis usually indicates the email server you are "
										  +"\ntrying to connect to is temporarily down, "
										  +"\nor you are having internet difficulties.\nCall your "
										  +"Technology Coordinator for assistance."
								   , "SENDING", JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
