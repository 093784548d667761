/*
 * Sends a message stored in a local text file to a remote HTTP endpoint and records the reply.
 * main() first loads the user id and password into a ClientConnection from the first line of a
 * setup file, builds an https URL from Master.STATEIP, then reads the whole message file.
 * sendRequest() posts the credentials, facility and message as a form-encoded body and returns the
 * reply lines, and main() writes that reply, with a timestamp, over the response file. The
 * credentials must be loaded before sendRequest(), which reads them from the connection.
 */
package pams.misc;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class miscLINKSService 
{
  /**
   * Keys of the four form fields that sendRequest joins into the request body.
   */
  public static final String FIELD_USERID = "USERID";
  public static final String FIELD_PASSWORD = "PASSWORD";
  public static final String FIELD_FACILITYID = "FACILITY";
  public static final String FIELD_MESSAGEDATA = "MESSAGEDATA";

  /**
   * Holds the endpoint URL and credentials; every field starts as empty text except applicationId,
   * and sendRequest reads only the URL, user id, password and facility.
   */
  public static class ClientConnection {

      private String applicationId = "STC";
      private String facilityId = "";
      private String title = "";
      private String url = "";
      private String userId = "";
      private String password = "";

      public ClientConnection() {
      }

      public String getFacilityId() {
        return facilityId;
      }

      public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
      }

      public String getPassword() {
        return password;
      }

      public void setPassword(String password) {
        this.password = password;
      }

      public String getUrl() {
        return url;
      }

      public void setUrl(String url) {
        this.url = url;
      }

      public String getUserId() {
        return userId;
      }

      public void setUserId(String userId) {
        this.userId = userId;
      }

      public String getApplicationId() {
        return applicationId;
      }

      public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
      }

      public String getTitle() {
        return title;
      }

      public void setTitle(String title) {
        this.title = title;
      }

     /**
       * This method checks for a file named, "LINKSUserSetupInfo.txt", which is a file that 
       *  holds the LINKS UserID and Password.  It stores them in this connection and
       *  returns whether both were found.
       */
      private boolean checkLinksUserInfo()
      {
      	// Only the first line is read: "abc, xyz" sets user "abc" and password "xyz" and returns
      	// true; "abc" sets an empty password and returns false; an empty file returns false and
      	// sets nothing. StringTokenizer skips empty tokens, so ",xyz" makes "xyz" the user id.
      	boolean returnBoo = true;
      		
      	try
        {
        	// The relative path resolves against the working directory.
        	BufferedReader br = new BufferedReader(new FileReader("txt/LINKSUserSetupInfo.txt"));
        	String line = br.readLine();
        		        			
        	if (line != null) 
        	{
        		StringTokenizer st = new StringTokenizer(line, ",");
        				        				
        		if (!st.hasMoreTokens()) 
        		{
        			setUserId("");
        			returnBoo = false;
        		}
        		else if (st.hasMoreTokens()) 
        				setUserId(st.nextToken().trim());
        				        		        		
        		if (!st.hasMoreTokens()) 
        		{
        			setPassword("");
        			returnBoo = false;	        			
        		}
        		else if (st.hasMoreTokens()) 
        			setPassword(st.nextToken().trim());
        	}
			else 
			{
				returnBoo = false;
			}
	        				        						
			br.close();
        }
        catch( FileNotFoundException fnfe ) 
        {
        	System.out.println(fnfe + "The file, \"LINKSUserSetupInfo.txt,\" cannot be found.\n ");
        	returnBoo = false;
        }
        catch( IOException ioe ) 
        {
        	System.out.println(ioe);
        	returnBoo = false;
        }
        

        return returnBoo;		
      }
 
  }//ClientConnection

    /**
     * Connection or URL errors thrown before the try propagate to the caller; I/O errors inside it
     * are printed and whatever has been read so far is returned, which may be empty.
     */
    public static String sendRequest(String request, ClientConnection conn) throws IOException 
    {
      InputStreamReader input = null;

      URL url = new URL(conn.getUrl());
      URLConnection urlConn = url.openConnection();

      urlConn.setDoInput(true);
      urlConn.setDoOutput(true);
      urlConn.setUseCaches(false);
      urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      
      StringBuffer response = new StringBuffer();
	System.out.println("response = " + response.toString());

	try
	{
		DataOutputStream printout = new DataOutputStream(urlConn.getOutputStream());
	System.out.println("printout = " + printout);
		
		if (printout.equals(""))
	{
			showFailedDlg("Failed LINKS transmission!");
			return response.toString();
	}
		else
		{
			// Example body: USERID=a+b&PASSWORD=...&FACILITY=&MESSAGEDATA=...; the one-argument
			// encode uses the platform default charset, and a facility never set stays empty.
			String content = FIELD_USERID + "=" + URLEncoder.encode(conn.getUserId()) + "&"
					+ FIELD_PASSWORD + "=" + URLEncoder.encode(conn.getPassword()) + "&"
					+ FIELD_FACILITYID + "=" + URLEncoder.encode(conn.getFacilityId()) + "&"
					+ FIELD_MESSAGEDATA + "=" + URLEncoder.encode(request);

			// writeBytes keeps only the low eight bits of each char, which is enough for the
			// percent-encoded ASCII body.
			printout.writeBytes(content);
			printout.flush();
			printout.close();

        		// Reading the input stream after the body is closed sends the request and returns
        		// the reply.
        		input = new InputStreamReader(urlConn.getInputStream());
        		BufferedReader in = new BufferedReader(input);
        		String line = null;

		// Each line gets "\r" appended, so a reply of "OK" and "DONE" becomes "OK\rDONE\r".
		while ((line = in.readLine()) != null) 
			response.append(line + "\r");
          	
		input.close();
		}
	}
            catch( IOException ioe ) 
        	{
            	System.out.println(ioe);
           	}

      return response.toString();
    }//sendRequest

    /**
     * Retrieves LINKS message information from a file that holds the latest message.
     */
    private static String getMessageInfo()
    {
    	// Joins every line with the platform line separator, including after the last one; a
    	// missing or unreadable file gives empty text, which main treats as nothing to send.
    	String returnString = "";
    	
    	try
        {
    		String returnValue = System.getProperties().getProperty("line.separator");
       		BufferedReader br = new BufferedReader(new FileReader("txt/LINKSTransmit.txt"));
        	String line = br.readLine();
        			    	
        	if (line != null)
        	{
        		returnString += line + returnValue;
        		while ((line = br.readLine()) != null)
		        	returnString += line + returnValue;
        	}
        	else
        		returnString = "";

        	br.close();
        }
    	
        catch( FileNotFoundException fnfe ) 
        {
        	returnString = "";
        }
        catch( IOException ioe ) 
        {
        	returnString = "";
        }
    		
    	return returnString;
    }
    
    public static void showFailedDlg(String msg)
    {
    	JOptionPane.showMessageDialog(null, msg,
                "FAILED TRANSMISSION!",
                JOptionPane.ERROR_MESSAGE);
    }

    private static void showSuccessDlg()
    {
    	JOptionPane.showMessageDialog(null, "SUCCESSFUL LINKS TRANSMISSION!",
                "Transmission Sent!",
                JOptionPane.INFORMATION_MESSAGE);
    }

    
	/**
	 * FileWriter opens without append, so the file keeps only the latest response.
	 */
	public static void writeLINKSResponseLog(String message)
	{
		try
		{
			String returnValue = System.getProperties().getProperty("line.separator");
			  
			FileWriter fw = new FileWriter("txt/LINKSResponse.txt");
			PrintWriter pw = new PrintWriter(fw);
						
			// The line separator is copied literally into the pattern, so the timestamp is twelve
			// digits (month, day, year, hour, minute) followed by a line break.
			SimpleDateFormat linksDate = new SimpleDateFormat("MMddyyyyHHmm" + returnValue);
		    pw.print(linksDate.format(new Date()));
			        
			pw.print(message);	
			
			fw.flush();
			fw.close();
			pw.close();
		}	
	    catch( FileNotFoundException fnfe ) 
	    {
	    	System.out.println(fnfe);
	    	JOptionPane.showMessageDialog(null,
		    		"The file, \"LINKSResponse.txt,\" cannot be found!");
	    }
	    catch( IOException ioe ) 
	    {
	    	System.out.println(ioe);
    		JOptionPane.showMessageDialog(null,
    				"IO Exception in writeLINKSResponse: " + ioe,
    				"Error",
    		        JOptionPane.ERROR_MESSAGE);
	    }				
	}
    
  /**
   * Stops with a console message if the credentials are incomplete or the message file is empty;
   * nothing is sent in either case.
   */
  public static void main(String[] agrs) throws Exception 
  {
    ClientConnection cc = new ClientConnection();
    boolean checkOK = cc.checkLinksUserInfo();

System.out.println("In main arg of miscLINKSService");

    if (checkOK)
    {
      	// Only the host comes from Master.STATEIP; the scheme and path are fixed.
      	cc.setUrl("https://" + pams.Master.STATEIP + "/linksweb/HL7Server");
      	String request = getMessageInfo();  //HL7 message

System.out.println("GOT REQUEST FROM LINKSTRANSMIT AND REQUEST = " + request);

      	if (!request.equals(""))
      	{      				
      		String response = sendRequest(request, cc);

      		// An empty reply, whether from a caught I/O error or a reply with no lines, is logged
      		// to the response file as a failed transmission.
      		if (!response.equals("")) 
      		{
		          System.out.println("The following request was sent:");
		          System.out.println(request);
		          System.out.println();
		          System.out.println("The following response was received:");
		          System.out.println(response);
		          
		          writeLINKSResponseLog(response);
		          
		          showSuccessDlg();
		          System.out.println();
      		}
      		else
      		{
      			showFailedDlg("TRANSMISSION FAILED:  LINKS transmission not sent!");
      			writeLINKSResponseLog("TRANSMISSION FAILED");
      		}

      	}//if
      	else
      		System.out.println("message was blank");
    }
    else 
    	System.out.println("check was not ok");
  }//main
}//miscLINKSService
