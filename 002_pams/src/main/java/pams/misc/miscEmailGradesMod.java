/*
 * Sends an HTML email reporting that grade records were modified or deleted, built from
 * caller-supplied column headers and row data. Either constructor stores the site code, login
 * name, headers, rows and a data link, then starts a background thread unless the site is
 * excluded, so the caller returns at once. The thread looks up a sender address and SMTP host from
 * the sponsor table, collects the addresses of staff positioned at the site, renders the rows as a
 * shaded HTML table and mails it with the sender copied. Failures are swallowed or printed, so the
 * caller never learns whether mail went out.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import pams.Master;

public class miscEmailGradesMod 
{
    private String SiteCode = "";
    private String LoginName = "";
    /**
     * Rows of the report; each element must itself be a Vector of cell values, since TableBreak
     * casts it. The constructor replaces this initial Vector with its argument.
     */
    private Vector data = new Vector(1,1);
    /**
     * Column titles written once into the table head, in order; their count need not match the row
     * widths.
     */
    private Vector headers = new Vector(1,1);
    /**
     * Used by the worker thread for every query, so it must stay usable after the constructor
     * returns.
     */
    private PCLDataLink dLink;
    
    /**
     * Opens its data link from the static Master.getConnection() rather than taking one from the
     * caller.
     */
    public miscEmailGradesMod(Master m, String SITECODE, String WhoLine, Vector HEADERS, Vector DATA)
    {
        //initialize
        headers = HEADERS;
        data = DATA;
        LoginName = WhoLine;
        SiteCode = SITECODE;

        //save global datalink          
        dLink = new PCLDataLink(Master.getConnection());
        
        //skip sites of district 001
        try {
            // The thread runs for any code of three characters or fewer, or any code not beginning
            // with 001; for example 001 and 002015 send mail, while 001015 is skipped. A null site
            // code throws here and is silently ignored, so no mail is sent.
            if ((SiteCode.length() <= 3) || (!(SiteCode.startsWith("001")))) {            
                //fire away internal thread
                tInternal se = new tInternal();
                se.start();
            }
        } catch (Exception ex) {}
    }
    
    /**
     * Same as the other constructor but reuses a caller-supplied data link, which the thread keeps
     * using after this returns.
     */
    public miscEmailGradesMod(PCLDataLink dLink, String SITECODE, String WhoLine, Vector HEADERS, Vector DATA)
    {
        //initialize
        headers = HEADERS;
        data = DATA;
        LoginName = WhoLine;
        SiteCode = SITECODE;

        //save global datalink        
        this.dLink = dLink;
        
        //skip sites of district 001
        try {
            if ((SiteCode.length() <= 3) || (!(SiteCode.startsWith("001")))) {            
                //fire away internal thread
                tInternal se = new tInternal();
                se.start();
            }
        } catch (Exception ex) {}
    }
    
    /**
     * Worker that does all database and mail work off the caller's thread, reading the outer
     * fields directly.
     */
    private class tInternal extends Thread 
    {
        /**
         * Used as both sender and CC address; stays empty if the sponsor lookup finds nothing.
         */
        private String TDEmail   = "";
        /**
         * Host for mail.smtp.host; stays empty if neither lookup finds one.
         */
        private String SMTPServer = "";
        private String sYear = ""; //year
        
        public void run()
        {
            //set year
            GetCurrYear gcy = new GetCurrYear();
            sYear = gcy.getDate();
            
            //try to get TD's email and smtp server from school 700 of the current year
            try {
                // The first lookup takes both the sender address and the SMTP host from school
                // 700's sponsor row for the current year.
                String QueryStr = "SELECT spprincemail, spwwwurl "
                                + "FROM sponsor "
                                + "WHERE spyear = '" + sYear + "' AND spschool = '700' "
                                + "LIMIT 1";

                ResultSet rs = dLink.executeQuery(QueryStr, true);    
                if ((rs != null) && (rs.first())) {                    
                    //get email from the result
                    String tmp = rs.getString("spprincemail");
                    // Null columns become empty strings so the later equals checks cannot throw.
                    TDEmail = (tmp != null) ? tmp.trim() : ""; 
                        
                    //get smtp server
                    tmp = rs.getString("spwwwurl");
                    SMTPServer = (tmp != null) ? tmp.trim() : ""; 
                }
                
                //try for smtp server elsewhere
                if (SMTPServer.equals("")) {
                    // Fallback for the host only: any row of the year for school 700, 000, blank
                    // or null with a non-blank spwwwurl. The sender address is not looked up
                    // again.
                    QueryStr = "SELECT spwwwurl "
                             + "FROM sponsor "
                             + "WHERE spyear='" + sYear + "' AND (spschool IN ('700', '000', '') OR spschool IS NULL) AND spwwwurl IS NOT NULL AND TRIM(spwwwurl) <> '' "
                             + "LIMIT 1";
                    
                    rs = dLink.executeQuery(QueryStr, true);
                    if ((rs != null) && (rs.first())) {               
                        String tmp = rs.getString("spwwwurl");
                        SMTPServer = (tmp != null) ? tmp.trim() : "";
                    }
                }                
            } catch (Exception ex) { }
            
            //build and send the message
            TableBreak(); 
        } 
        
        /**
         * Builds the recipient list and HTML body, then sends only when at least one address was
         * found; the rows are not checked, so an empty data Vector still sends a table with
         * headers only.
         */
        private void TableBreak() 
        {
            //set date
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            
            //set current year
            GetCurrYear gcy = new GetCurrYear();
            // Recomputed here and shadows the thread's sYear field set in run.
            String sYear = gcy.getDate();
            
            //set Today
            String Today = "";
            try {
                // Today is in MM/dd/yyyy form and is compared as text against begindate and
                // enddate in the query.
                Today = sdf.format(new Date());
            } catch (Exception ex) { }
            
            //get email list 
            String EmailList = "";
            // Selects people with no leave date or one not yet passed who hold a position at this
            // site for the school year that is active today, with obj 111 and func 2410 or 2420.
            // The address is the first of slots 1, 2, 3 whose type is 02; a person with none
            // yields NULL and is dropped below. The school year is 20 plus the first two
            // characters of the GetCurrYear value, so a value starting 24 gives 2024.
            String QueryStr = "SELECT DISTINCT pefirstname, pelastname, " +
                    "CASE WHEN peemailtype1 = '02' THEN peemail1 " +
                    "WHEN peemailtype2 = '02' THEN peemail2 " +
                    "WHEN peemailtype3 = '02' THEN peemail3 " +
                    "ELSE NULL END AS peemail " +
                    "FROM personalinfo " +
                    "WHERE (peleavedate IS NULL OR peleavedate >= current_date) " +
                    "AND recnum IN (SELECT DISTINCT ref " +
                    "FROM pesitpos " +
                    "WHERE schoolyr = '20" + sYear.substring(0,2) + "' " +
                    "AND (begindate IS NULL OR begindate <= '" + Today + "') " +
                    "AND (enddate IS NULL OR enddate >= '" + Today + "') " +
                    "AND obj='111' " +
                    "AND func IN ('2410','2420') " +
                    "and site = '" + SiteCode + "') ";
            System.out.println("[miscEmailAtndDelete.Query] " + QueryStr);
            try {
                Vector tmp = new Vector(1,1);
                ResultSet rs = dLink.executeQuery(QueryStr, true);
                // first() positions on the first row and the do-while reads it before advancing,
                // so no row is skipped.
                if ((rs != null) && (rs.first())) {
                    do { 
                        String EmAddy = rs.getString("peemail");
                        EmAddy = (EmAddy != null) ? EmAddy.trim() : "";
                        if (!EmAddy.equals("")) {
                            tmp.add(EmAddy);
                        }
                    } while (rs.next());
                }
                // Vector.toString gives a bracketed comma list such as [a@x, b@y]; dropping the
                // first and last character leaves a@x, b@y, which InternetAddress.parse accepts.
                // An empty Vector gives [], hence an empty list, which suppresses sending.
                EmailList = tmp.toString();
                
                //get rid of unwanted characters
                EmailList = EmailList.substring(1, EmailList.length() - 1);
            } catch (Exception ex) { ex.printStackTrace(); }
            
            
            //add title
            String Title = "<html><head><title>Message</title></head><body>\r\n" +
                            "<small><i>This Email was generated by the JPams Communications System by Example Vendor.</i></small><br>\r\n" +
                            "<center><h3>Grades Modification/Deletion Notification.</h3></center>\r\n" +
                            " \r\n" +
                            "This message is to inform you that a grade record, posted at least 73 days prior to today, " +
                            "has been modified or deleted from the system.  The details of this grade " +
                            "record are listed below.<br />\r\n<br />\r\n";
            
            //add user name or blank
            if ((LoginName != null) && (!LoginName.equals(""))) {
                // The login name is inserted as-is, with no label before it.
                Title = Title + LoginName + "<br />\r\n<br />\r\n";
            } else {
                Title = Title + "The login name of the person who deleted this record is unavailable.<br />\r\n<br />\r\n";
            }
                
            //construct string buffer
            StringBuffer content = new StringBuffer(Title + "\r\n<br />\r\n<br />\r\n");
            
            //add headers
            content.append("<center><table>\r\n<thead>\r\n");
            // Header cells go straight inside thead, one per header element, using each element's
            // toString.
            for (int i=0; i< headers.size(); i++) {
                content.append("<td align='center'><b>" + headers.get(i) + "</b></td>\r\n");
            } content.append("</thead>\r\n");
            
            //break  data
            int rows = data.size();
            // Each row's cell count comes from its own Vector, so rows may differ in width;
            // even-indexed rows, starting with the first, get a gray background.
            for (int i=0; i<rows; i++) {
                Vector RowV = (Vector)data.get(i);
                int cols = RowV.size();
                
                //shade every other row
                if ((i % 2) == 0) {
                    content.append("<tr bgcolor='#CCCCCC'>\r\n");
                } else {
                    content.append("<tr>\r\n");
                }
                
                //add all cols
                for (int j=0; j<cols; j++) {
                    // Cell values are written through string concatenation with no HTML escaping,
                    // so a null cell prints as null.
                    content.append("<td>" + RowV.get(j) + "</td>\r\n");
                }
                content.append("</tr>\r\n");
            }
            content.append("</table></center>\r\n");
            
            //send some email
            if (!EmailList.equals("")) {
                SendEmail(content.toString(), EmailList);
            }
        }

        /**
         * Sends one HTML message to the comma-separated list, with the sponsor address as both
         * sender and CC; any exception is printed and the message is lost.
         */
        private void SendEmail(String Contents, String ToEmail)
        {
            // System.getProperties is the JVM-wide property set, so the values put here stay
            // visible to the rest of the process, and getDefaultInstance returns the shared
            // session that is built from the properties the first time it is called.
            try {
                //Get system properties
                java.util.Properties props = System.getProperties();

                //Setup mail server
                props.put("mail.smtp.host", SMTPServer);
                props.put("mail.smtp.connectiontimeout", "5000"); // connect timeout of 5 seconds
                props.put("mail.smtp.sendpartial","true"); //Tell agent to send to valid addresses in case one fails

                //Get session
                javax.mail.Session session = javax.mail.Session.getDefaultInstance(props, null);

                //Define message
                javax.mail.Message msg = new javax.mail.internet.MimeMessage(session);

                //Set the from address
                msg.setFrom(new javax.mail.internet.InternetAddress(TDEmail, "JPams Management System"));

                //Set the recipient address
                msg.setRecipients(javax.mail.Message.RecipientType.TO, javax.mail.internet.InternetAddress.parse(ToEmail, false));

                //Set the cc address (email to TD)
                msg.setRecipients(javax.mail.Message.RecipientType.CC, javax.mail.internet.InternetAddress.parse(TDEmail, false));

                //Set the subject and text
                msg.setSubject("Grades Modification/Deletion Notification - Site #" + SiteCode);

                //set content
                msg.setContent(Contents, "text/html");

                //Set mailer attribute
                msg.setHeader("X-Mailer", "JPamsMCEmail");

                //Set the sent date
                msg.setSentDate(new java.util.Date());

                //Send the message
                javax.mail.Transport.send(msg); 
                
                // Reached only after Transport.send returns without throwing.
                System.out.println("Message sent OK.");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
