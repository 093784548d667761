/*
 * Sends an HTML office-referral notice for one discipline record to school staff, in a background
 * thread. Each constructor stores the record number, and optionally a school year, and then starts
 * tInternal. The thread reads the discipline row and the student's site through dlinkLocal. It
 * reads the sender address, mail server and SMTP settings from sponsor rows and the recipient
 * addresses from staff tables through dlink. It then builds one message body, mails it to each
 * recipient with SendEmail and reports the outcome in a Swing dialog.
 */
package pams.misc;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import com.sun.net.ssl.internal.ssl.Provider;

import java.security.Security;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JOptionPane;

import pams.Master;

/**
 * Holds the request data and the SMTP port and SSL flag that the worker thread fills in and
 * SendEmail reads.
 */
public class miscEmailDiscNotify {
	private String RecNum = "";
	private String year = "";
	private Vector data = new Vector(1, 1);
	/**
	 * When true, progress, the recipient list and the full message body are printed to standard
	 * output.
	 */
	private boolean DEBUG = true;
	private DataLink dlinkLocal = null;
	private DataLink dlink = null;
	/**
	 * Appended to the footer of every message along with the send time.
	 */
	private String _VERSION = "miscEmailDiscNotify 09.09.11";
	private boolean emailssl = false;
	private String emailport = "25";
	
    /**
     * dlink (central connection) serves sponsor and staff queries; dlinkLocal serves the
     * discipline, student and school-name queries. The thread is started last so RecNum and both
     * links are set before run reads them.
     */
    public miscEmailDiscNotify(String RECNUM) {
		dlink = new DataLink(Master.getCOConnection());
		dlinkLocal = new DataLink(PAMSFrame.getConnection());

    	RecNum = RECNUM;
    	tInternal se = new tInternal();
    	se.start();		
    }
    
    /**
     * The YEAR given here is used only by getStSite to pick the student enrollment year; when it
     * is blank the current year from GetCurrYear is used instead.
     */
    public miscEmailDiscNotify(String RECNUM, String YEAR) {
		dlink = new DataLink(Master.getCOConnection());
		dlinkLocal = new DataLink(PAMSFrame.getConnection());

    	RecNum = RECNUM;
    	year = YEAR;
    	tInternal se = new tInternal();
    	se.start();		
    }
    
    // Escapes single quotes so a value can be placed inside a quoted SQL literal
    private static String sqlQuote(String value) {
    	// A null value stays null, so the SQL text would then contain the word null between
    	// quotes.
    	return (value != null) ? value.replace("'", "''") : null;
    }
    
    // Encodes text so it is shown literally inside the HTML message body
    private static String htmlText(String value) {
    	if (value == null) return null;
    	return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    			.replace("\"", "&quot;").replace("'", "&#39;");
    }
    
    /**
     * Does all database reads, message building and sending off the calling thread; its fields
     * carry the sender address, server and credentials from run into SendEmail.
     */
    private class tInternal extends Thread {
    	private String TDEmail = "";
    	private String SMTPServer = "";
    	private String authUser = "";
    	private String authPass = "";
    	private String sYear = "";
    	private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss-SS");
    	
		public void run() {
	    	if (DEBUG) System.out.println("Running miscEmailDiscipline with recnum " + RecNum);
	    	
			GetCurrYear gcy = new GetCurrYear();
	    	// sYear must be set before GetSchoolName, getStSite and the sponsor queries run,
	    	// because they all filter on it.
	    	sYear = gcy.getDate();
	    	
	    	String School = "";
	    	String Sidno = "";
	    	String StuSidno = "";
	    	String StuName = "";
	    	String SchoolNo = "";
	    	String SchoolName = "";
	    	String TeacherName = "";
	    	String TeacherComments = "";
	    	String RefNo = "";
	    	String RefDate = "";
	    	String RefTime = "";
	    	String RefComments = "";
	    	String IncInfo = "";
	    	String District = "";
	    	String grade = "";
	    	String createDate = "";
	    	String changeDate = "";
	    	
	    	try {
	    		String tmp = "";
	    		
	    		// Get all the information for a discipline
	    		String QueryStr = "SELECT * FROM discipline WHERE recnum = '" + sqlQuote(RecNum) + "' ";
	    		ResultSet rs = dlinkLocal.executeQuery(QueryStr, false);
	    		
		    	// When no discipline row is found every field stays empty, yet the staff lookup
		    	// and mailing below still run.
		    	if (rs != null && rs.first()) {
		    		try {
			     		StuSidno = rs.getString("disidno");
			     		StuSidno = (StuSidno != null) ? StuSidno.trim() : "";
			     		
				    	tmp = rs.getString("difname"); tmp = (tmp != null) ? tmp.trim() : "";
				    	StuName = tmp;
				    		
				    	tmp = rs.getString("dimidname"); tmp = (tmp != null) ? tmp.trim() : "";
				    	if (!tmp.equals("")) StuName += " " + tmp;
	
				    	tmp = rs.getString("dilname"); tmp = (tmp != null) ? tmp.trim() : "";
				    	if (!tmp.equals("")) StuName += " " + tmp;
				    	
				    	tmp = rs.getString("digrade"); tmp = (tmp != null) ? tmp.trim() : "";
				    	// Appending to an empty grade leaves a leading space, e.g. digrade "5"
				    	// gives " 5".
				    	if (!tmp.equals("")) grade += " " + tmp;
		    		} catch (Exception e) {}
		    		
		    		try {
				    	District = rs.getString("didistrict"); District = (District != null) ? District.trim() : "";
				    	
				    	SchoolNo = rs.getString("dischool"); SchoolNo = (SchoolNo != null) ? SchoolNo.trim() : "";
				    	// District must be read first, since the school name is looked up by
				    	// district plus school number.
				    	SchoolName = GetSchoolName(District,SchoolNo);
				    		
				    	RefNo = rs.getString("direfno"); RefNo = (RefNo != null) ? RefNo.trim() : "";
				    	
				    	Date 	tmpDate	= rs.getDate("dirdate");
		    		    // A null referral date leaves RefDate empty.
		    		    RefDate 	    = (tmpDate != null) ? sdf.format(tmpDate) : "";
				    	
				    	RefTime = rs.getString("dirtime"); RefTime = (RefTime != null) ? RefTime.trim() : "";
				    	
				        int length = RefTime.length();
				        // Inserts a colon before the last two digits, e.g. "0915" becomes "09:15".
				        // A value shorter than two characters is left as it is.
				        if (length >= 2) RefTime = RefTime.substring(0, (length-2)) + ":" + RefTime.substring(length-2);
				        				    	
				    	tmp = rs.getString("direpbyfname"); TeacherName = (tmp != null) ? tmp.trim() : "";
				    	
				    	tmp = rs.getString("direpbylname"); tmp = (tmp != null) ? tmp.trim() : "";
				    	if (!tmp.equals("")) TeacherName += " " + tmp;

				    	RefComments = rs.getString("diicomm"); RefComments = (RefComments != null) ? RefComments.trim() : "";
				    	
				    	TeacherComments = rs.getString("diincdesc"); TeacherComments = (TeacherComments != null) ? TeacherComments.trim() : "";
				    	
				    	try{
				    		// The stored timestamps are reparsed from "yyyy-MM-dd HH:mm:ss-SS" and
				    		// shown in MM/dd/yyyy HH:mm:ss form; a parse failure is printed and
				    		// leaves the later date empty.
				    		SimpleDateFormat tmpSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss-SS");
							String crDateStr = StringUtil.scrub(rs.getString("dicreatedate"));
							if(!crDateStr.equals("")){
								Date crtsdate = tmpSdf.parse(crDateStr);
								createDate =  StringUtil.scrub(dateFormat.format(crtsdate));
							}
							
							String chDateStr = StringUtil.scrub(rs.getString("dichangedate"));
							if(!chDateStr.equals("")){
								Date chtsdate = tmpSdf.parse(chDateStr);
								changeDate = StringUtil.scrub(dateFormat.format(chtsdate));
							}
				    	}catch(Exception e){
				    		e.printStackTrace();
				    	}
				    } catch (Exception e) {}

		    		try {
				    	// Reads incident slots 1 to 4 (diicode1..diicode4) and makes a table row
				    	// only for slots with a non-empty code.
				    	for (int i = 1; i < 5; i++) {
				    		String code = rs.getString("diicode" + i); code = (code != null) ? code.trim() : "";
				    		String desc = rs.getString("diicdesc" + i); desc = (desc != null) ? desc.trim() : "";
				    		
				    		if (!code.equals("")) IncInfo += "<tr><td>" + htmlText(code) + "</td><td>" + htmlText(desc) + "</td></tr>\r\n";
				    	}
		    		} catch (Exception e) {}
		    	}
    		} catch (Exception sde) {}
    	
    		try {
				String QueryStr = "";
				
				// The From address comes from the principal email on the district's school 700
				// sponsor row.
				QueryStr = "SELECT spprincemail FROM sponsor WHERE spyear = '" + sqlQuote(sYear) + "' AND spdistrict = '" + sqlQuote(District) + "' AND spschool = '700' LIMIT 1";
	    		ResultSet rs =  dlink.executeQuery(QueryStr, true);
		    	if (rs != null && rs.first()) {
			    	String tmp = rs.getString("spprincemail"); TDEmail = (tmp != null) ? tmp.trim() : ""; 
		    	}

				// The mail server address is read from a district sponsor row at school 700, 000,
				// empty or null that holds one; LIMIT 1 without ORDER BY picks an arbitrary one if
				// several match.
				QueryStr = "SELECT spwwwurl FROM sponsor WHERE spyear='" + sqlQuote(sYear) + "' AND spdistrict = '" + sqlQuote(District) + "' AND (spschool IN ('700', '000', '') OR spschool IS NULL) AND spwwwurl IS NOT NULL AND TRIM(spwwwurl) <> '' LIMIT 1";
	    		rs =  dlink.executeQuery(QueryStr, true);
		    	if (rs != null && rs.first()) {
			    	String tmp = rs.getString("spwwwurl"); SMTPServer = (tmp != null) ? tmp.trim() : "";  
		    	}
    		} catch (Exception e) {}
	    		
    		try {
    			String query = "SELECT spsmtpuser,spsmtppass,spsmtpssl,spsmtpport  FROM sponsor WHERE spyear='" + sqlQuote(sYear) + "' AND spdistrict = '" + sqlQuote(District) + "' AND spschool = '700' LIMIT 1";
            	ResultSet rs =  dlink.executeQuery(query, true);
            	if(rs != null && rs.first()) {
            		authUser = rs.getString("spsmtpuser"); 
            		// The literal text "null" in the user or password column is treated the same
            		// as a missing value.
            		authUser = (authUser!=null && !authUser.equals("null")) ? authUser.trim():"";
            		
            		authPass = rs.getString("spsmtppass");
            		authPass = (authPass!=null && !authPass.equals("null")) ? authPass.trim():"";
            		
            		try{
                		// If the column cannot be read as a boolean, SSL is turned off.
                		emailssl = rs.getBoolean("spsmtpssl");
                	}catch(Exception e){
                		emailssl = false;
                	}
            		// A missing port falls back to "25".
            		emailport = rs.getString("spsmtpport"); emailport = (emailport!=null && !emailport.equals("null")) ? emailport.trim():"25";
            	}
    		}catch(Exception e) {
    			e.printStackTrace();
    		}
	    		
			if (DEBUG) System.out.println("SMTP: " + SMTPServer + " Email: " + TDEmail);
	    		
			String EmailList = "";
	    		
			String hostSite = getStSite(District, StuSidno);
			   	
			String QueryStr  = "SELECT DISTINCT pefirstname, pelastname, " +
					  "CASE WHEN peemailtype1 = '02' THEN peemail1 WHEN peemailtype2 = '02' THEN peemail2 WHEN peemailtype3 = '02' THEN peemail3 ELSE NULL END AS peemail " +
					  "FROM personalinfo " +
					  "WHERE (peleavedate IS NULL OR peleavedate >= current_date) AND recnum IN (" +
					  "SELECT DISTINCT ref FROM pesitpos " +
					  "WHERE schoolyr = '20" + sqlQuote(sYear.substring(0,2)) + "' " + //maybe this should compare to the schoolyr from the record...
					  "AND (begindate IS NULL OR begindate <= current_date) " +
					  "AND (enddate IS NULL OR enddate >= current_date) " +
					  "AND ((obj='111' AND func IN ('2410','2420') and (site = '" + sqlQuote(District) + sqlQuote(SchoolNo) + "'";
					  if(!hostSite.equals("")) QueryStr += " or site = '" + sqlQuote(hostSite) + "'";
					  QueryStr += ")))) ";
			        
			Vector tmp = new Vector(1,1);
			
		    try {
		    	ResultSet rs =  dlink.executeQuery(QueryStr, true);
		    	if (rs != null && rs.first()) {
		    		do {
		        		String EmAddy = rs.getString("peemail"); EmAddy = (EmAddy != null) ? EmAddy.trim() : "";
		        		if (!EmAddy.equals("")) tmp.add(EmAddy);
		    		} while (rs.next());
		    	}      
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }	    
		    
		   // Vector.toString gives "[a@x, b@y]"; dropping the first and last characters leaves
		   // "a@x, b@y", or an empty string when no address was found.
		   EmailList = tmp.toString();
		   EmailList = EmailList.substring(1, (EmailList.length()-1)); 
	
	       if (DEBUG) System.out.println("EmailList: " + EmailList);
	
	       String logText = "This record was created on " + createDate + ".";
	       // The notice names the change time when one exists, otherwise the creation time.
	       if(!changeDate.equals("")){
	    	   logText = "This record was modified on " + changeDate + ".";
	       }
	       
	       // Every database value placed in the body goes through htmlText so it shows as text
	       // rather than markup.
	       StringBuffer content = new StringBuffer("<html><head><title>Message</title></head><body>\r\n" + 
	        		"<small><i>This Email was generated by the JPams Communications System by Examplesoft.</i></small><br>\r\n" +  
	        		"<center><h3>Office Referral Notification for " + htmlText(StuName) + ".</h3></center>\r\n" + 
	        		" \r\n" + 
	        		"This message is to inform you that a discipline record with a \"Referred to Office\" action was posted or " +
	        		"modified for " + htmlText(StuName) + ", SID# " + htmlText(StuSidno) + ", Grade " + htmlText(grade) + " by " +
	        		htmlText(TeacherName) + ".  The details of this record is listed below." +
	        		"  "+ logText + ". <br />\r\n" + "<br />\r\n");
	       
	       if (!IncInfo.equals("")) {
	    	   content.append("<center><h3>Incidents</h3>\r\n");
	    	   content.append("<table><thead><td>Code</td><td>Incident Description</td></thead>\r\n");
	    	   content.append(IncInfo);
	    	   content.append("</table></center>\r\n<br />\r\n<br />\r\n");
	       }
	       
	       content.append("<b>Incident Description:</b><br />\r\n" + htmlText(RefComments) + "<br />\r\n<br />\r\n");
	       content.append("<b>Teacher Comments:</b><br />\r\n" + htmlText(TeacherComments) + "<br />\r\n<br />\r\n");
	       
	       content.append("\r\n<b>This message is being sent to the following stakeholders:</b> " + htmlText(EmailList) + "<br />");
	        
	       content.append("\r\n\r\n<i>" + _VERSION + " - Time: " + timeFormat.format(new Date()) + " </i>");
	       content.append("</body></html>\r\n");
	                                
	       if (DEBUG) System.out.println("Message: " + content.toString());
	
	       Vector errors = new Vector();
	       // One message per address is sent, so a failure for one recipient does not stop the
	       // others; each failure message is kept for the dialog.
	       for (int i = 0; i < tmp.size(); i++) {
	    	   try {
		           // The subject uses the raw student and school names because it is not HTML.
		           SendEmail(content.toString(), tmp.get(i).toString(), "Office Referral Notification For " + StuName + " at " + SchoolName + ".");
	    	   } catch (Exception e) {
	    		   errors.add("Email to " + tmp.get(i).toString() + " not sent due to : " + e.getMessage());
	    	   }
	       }
	       
	       if (errors.size() > 0) {
	    	   errors.add("<b>Please contact your District Technology Coordinator</b>");
	    	   
	    	   // The leading "<html>" makes the Swing dialog render the collected lines with line
	    	   // breaks and bold text.
	    	   String msg = "<html>";
	    	   for (int i = 0; i < errors.size(); i++) msg += errors.get(i).toString() + "<br />";
	    	   JOptionPane.showMessageDialog(null, msg, "Notify Email Error",JOptionPane.ERROR_MESSAGE);
	       } else {
	    	   JOptionPane.showMessageDialog(null, "Notification Email to Administration Completed Successfully", "Success", JOptionPane.INFORMATION_MESSAGE);
	       }
		}
		
		/**
		 * Returns the district and school code of the student's most recent open enrollment (no
		 * leave date, latest entry date first), or an empty string when none is found or the query
		 * fails.
		 */
		private String getStSite(String district, String sidno) {
			String RetStr = "";
			
			try{
				// A year passed to the second constructor takes priority; otherwise the current
				// year is used.
				String schYr = StringUtil.scrub(year).equals("") ? sYear : StringUtil.scrub(year);

				ResultSet rs = dlinkLocal.executeQuery("SELECT (coalesce(stdistrict,'')||coalesce(stschool,'')) as site, stedate " +
			  			  						       "FROM stu0001 " +
			  			  						       "WHERE styear='" + sqlQuote(schYr) + "' and stdistrict = '" + sqlQuote(district) + "' " +
			  			  						       "AND stsidno = '" + sqlQuote(sidno) + "' " +
			  			  						       "and stldate is null order by stedate desc limit 1", false);
			    if (rs != null && rs.first()) {
			    	RetStr = StringUtil.scrub(rs.getString("site")); 
			    	    	
			    }
			}catch(Exception e){}
			
			return RetStr;
	}
	    	
	/**
	 * Looks up the sponsor name for the given district and school in the current year; any failure
	 * or missing row returns an empty string.
	 */
	private String GetSchoolName(String district, String SchoolNum) {
			String RetStr = "";
			
	    	try{     
			    ResultSet rs = dlinkLocal.executeQuery("SELECT spname FROM sponsor WHERE spyear='" + sqlQuote(sYear) + "' AND spdistrict = '" + sqlQuote(district) + "' " +
			    									  "AND spschool = '" + sqlQuote(SchoolNum) + "' ", false);
			    if (rs != null && rs.first()) {
			    	RetStr = rs.getString("spname"); 
			    	RetStr = (RetStr != null) ? RetStr.trim() : ""; 
			    }
	    	}catch(Exception e){
	    		
	    	}
	    	
	    	return RetStr;
	    }

	  /**
	   * Exceptions propagate to run, which records them per recipient instead of stopping the
	   * loop.
	   */
	  private void SendEmail(String Contents, String ToEmail, String Subject) throws Exception {
		    // A copy backed by the system properties, so the SMTP settings put here apply to this
		    // mail only.
		    Properties props = new Properties(System.getProperties());
		    Authenticator auth = null;
		    
		    // Authentication, the port setting and SSL are applied only when a password is
		    // configured; otherwise only the host is set and JavaMail defaults apply.
		    if(!authPass.equals("")) {
		    	props.put("mail.smtp.auth", "true");
		    	
		    	if(!emailport.equals("")) props.put("mail.smtp.port",emailport);
		    	
		    	if(emailssl){
		    		if(emailport.equals("")) emailport = "25";
			    	System.out.println("Using port:"+emailport+" emailssl:"+emailssl);
			    	String ssl_factory = "javax.net.ssl.SSLSocketFactory";
			    	// Security.addProvider returns -1 without adding a second copy when this
			    	// provider is already installed, so repeated sends do not pile up providers.
			    	Security.addProvider(new Provider());
			    	props.put("mail.transport.protocol", "smtps");	
			    	props.put("mail.smtp.socketFactory.port", emailport);	
			    	props.put("mail.smtp.socketFactory.class", ssl_factory);	
			    	props.put("mail.smtp.socketFactory.fallback", "false");	
					props.put("mail.smtp.starttls.enable",	"true");
		    	}
		    	
				// When JavaMail asks for credentials during sending, TDEmail is replaced with
				// authUser, so messages built after that use the SMTP user as the From address.
				auth = new Authenticator() {
				public PasswordAuthentication getPasswordAuthentication() {
					TDEmail = authUser;
					return new PasswordAuthentication(authUser, authPass);
				}
				};
	    	}
	    
	        // An empty SMTPServer is still passed as the host when no sponsor row held a mail
	        // server.
	        props.put("mail.smtp.host", SMTPServer);
	    
	        // A new Session is created for each message so the current properties and
	        // authenticator apply.
	        Session session = Session.getInstance(props, auth);
	        Message msg = new MimeMessage(session);
	        // TDEmail is the principal address read in run unless the authenticator has already
	        // replaced it.
	        msg.setFrom(new InternetAddress(TDEmail,"JPams Management System"));
	        // Parsing with strict set to false accepts the address as stored; the string may hold
	        // more than one address.
	        msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(ToEmail, false));
	        msg.setSubject(Subject);
	        msg.setContent(Contents, "text/html");
	        msg.setHeader("X-Mailer", "JPamsMCEmail");
	        msg.setSentDate(new Date());
	        Transport.send(msg);
	    
	        if (DEBUG) System.out.println("Message sent OK.");
	  }	    	
    }
}
