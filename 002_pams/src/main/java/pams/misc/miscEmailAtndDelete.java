/*
 * Looks up one attendance record by record number, and only when the record is dated ten or more
 * days back, it builds the student's name, a site code and one formatted table row from it. If
 * such a row is found, it starts a background thread that does the mailing. That thread reads a
 * sender address and an SMTP host from sponsor rows and collects the email addresses of current
 * site staff holding certain positions. It then builds an HTML notice and mails it separately to
 * each address, showing any failures in a dialog. The constructor runs all of this, and the thread
 * reads the fields init fills: Name, SiteCode, data, entireRecord and dlink.
 */
package pams.misc;

import PamsCoreLib.misc.PCLDataLink;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JOptionPane;

import pams.Master;

/**
 * When an attendance record dated at least ten days back is deleted
 * or changed, this class sends an email letting the site staff and
 * the Technology Director know the data was changed.
 */
public class miscEmailAtndDelete
{
    /**
     * Key of the attendance row, quote-escaped before it is placed in the WHERE clause.
     */
    private String RecNum = "";
    /**
     * Set by init as first, middle and last name joined by single spaces, with blank middle or
     * last parts skipped; for example "Ann", "", "Lee" gives "Ann Lee".
     */
    private String Name = "";
    /**
     * District and school codes, each trimmed and joined with no separator. It filters
     * pesitpos.site and appears in the subject line.
     */
    private String SiteCode = "";
    /**
     * Shown in the body; null or blank gives the "unavailable" sentence instead.
     */
    private String LoginName = "";
    /**
     * Holds at most one row, because init adds a row only once. Each row is a Vector of seven
     * strings in the same order as the headers in TableBreak.
     */
    private Vector data = new Vector(1, 1);
    /**
     * Chooses between the words "deleted" and "modified" and whether "data on" is added to the
     * intro sentence.
     */
    private boolean entireRecord = true;

    /**
     * Shared by init and the worker thread; every query in this class goes through it.
     */
    private PCLDataLink dlink = null;
    /**
     * Used only for the footer timestamp, for example "14:05:09-37".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss-SS");
    private String version = "miscEmailAtndDelete 01.19.12";

    /**
     * Does all the work from the constructor. Any exception from building the link or from init is
     * printed and swallowed, so the caller always gets an object back. entireRecord stays true on
     * this path.
     */
    public miscEmailAtndDelete(String RECNUM, String LOGINNAME)
    {
        System.out.println("<miscEmailAtndDelete>");
        RecNum = RECNUM;
        LoginName = LOGINNAME;

        try
        {
            dlink = new PCLDataLink(PAMSFrame.getConnection());
            init();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    } // constructor

    /**
     * Reads the keys "master", "recnum", "userName" and "partialDelete". Each read has its own
     * try, so a missing key (null.toString throws) or a wrong type leaves that field at its
     * default.
     */
    public miscEmailAtndDelete(HashMap param)
    {
        System.out.println("<miscEmailAtndDelete>");
        Master master = null;
        if (param != null)
        {
            try
            {
                master = (Master)param.get("master");
            }
            catch(Exception e) {}
            try
            {
                RecNum = param.get("recnum").toString();
            }
            catch(Exception e) {}
            try
            {
                LoginName = param.get("userName").toString();
            }
            catch(Exception e) {}
            try
            {
                // Only the presence of the key counts; any value, even null, marks the change as
                // partial.
                entireRecord = !param.containsKey("partialDelete");
            }
            catch(Exception e) {}
        }
        try
        {
            // The connection source depends only on whether a Master object was passed;
            // Master.getConnection is called statically.
            if (master == null)
                dlink = new PCLDataLink(PAMSFrame.getConnection());
            else
                dlink = new PCLDataLink(Master.getConnection());

            init();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    } // constructor

    /**
     * Fetches the record, fills Name, SiteCode and data, then hands off to the mail thread only if
     * a row was built.
     */
    private void init()
    {
        Calendar cal = Calendar.getInstance();
        // Sets the cutoff to ten days before now. Run on 03/15/2024, this gives "03/05/2024", so
        // only records dated on or before that date match.
        cal.add(Calendar.DATE, -10);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        String QueryStr =
        "SELECT atlname, atfname, atmidname, atdistrict, atschool, "+
        "atrecdate, atcohr, atcomin, atcocd, atcoe, atcihr, atcimin, "+
        "atcicd, atcie, atdrexcd, atdrexcuse, atdrposted FROM attendance "+
        "WHERE recnum = '"+(RecNum != null ? RecNum.replace("'", "''") : RecNum)+"' "+
        "AND atrecdate <= '"+sdf.format(cal.getTime())+"' ";
        try
        {
            ResultSet rs = dlink.executeQuery(QueryStr);

            // Only the first row is used. No match leaves data empty, so no email is sent.
            if (rs != null)
                if (rs.first())
                {
                    String tmp = "";
                    String tmp2 = "";

                    tmp = rs.getString("atfname");
                    tmp = (tmp!=null ? tmp.trim() : "");
                    Name = tmp;
                    tmp = rs.getString("atmidname");
                    tmp = (tmp!=null ? tmp.trim() : "");
                    if (!tmp.equals(""))
                        Name += " " + tmp;
                    tmp = rs.getString("atlname");
                    tmp = (tmp!=null ? tmp.trim() : "");
                    if (!tmp.equals(""))
                        Name += " " + tmp;

                    Vector rows = new Vector(1, 1);
                    try
                    {
                        // A null date makes format throw, which the catch turns into an empty
                        // cell, so the row keeps its seven positions.
                        rows.add(sdf.format(rs.getDate("atrecdate")));
                    }
                    catch(Exception e)
                    {
                        rows.add("");
                    }
                    tmp = rs.getString("atdistrict");
                    tmp = (tmp!=null ? tmp.trim() : "");
                    tmp2 = rs.getString("atschool");
                    tmp2 = (tmp2!=null ? tmp2.trim() : "");
                    SiteCode = tmp+tmp2;
                    tmp = rs.getString("atcohr");
                    tmp = (tmp!=null ? tmp.trim() : "");
                    tmp2 = rs.getString("atcomin");
                    tmp2 = (tmp2!=null ? tmp2.trim() : "");
                    // Joins hour and minute, for example "08" and "15" giving "08:15". A blank
                    // hour gives an empty cell even when a minute is present.
                    if (!tmp.equals(""))
                        tmp += ":"+tmp2;
                    rows.add(tmp);
                    tmp = rs.getString("atcocd");
                    tmp = (tmp!=null ? tmp.trim() : "");
                    tmp2 = rs.getString("atcoe");
                    tmp2 = (tmp2!=null ? tmp2.trim() : "");
                    if (!tmp.equals(""))
                        tmp += " "+tmp2;
                    rows.add(tmp);
                    tmp = rs.getString("atcihr");
                    tmp = (tmp!=null ? tmp.trim() : "");
                    tmp2 = rs.getString("atcimin");
                    tmp2 = (tmp2!=null ? tmp2.trim() : "");
                    if (!tmp.equals(""))
                        tmp += ":"+tmp2;
                    rows.add(tmp);
                    tmp = rs.getString("atcicd");
                    tmp = (tmp!=null ? tmp.trim() : "");
                    tmp2 = rs.getString("atcie");
                    tmp2 = (tmp2!=null ? tmp2.trim() : "");
                    // Unlike the other columns, code and extra are always joined, so two blanks
                    // give a single space.
                    rows.add(tmp+" "+tmp2);
                    tmp = rs.getString("atdrexcd");
                    tmp = (tmp!=null ? tmp.trim() : "");
                    tmp2 = rs.getString("atdrexcuse");
                    tmp2 = (tmp2!=null ? tmp2.trim() : "");
                    if (!tmp.equals(""))
                        tmp += " "+tmp2;
                    rows.add(tmp);
                    try
                    {
                        rows.add(sdf.format(rs.getDate("atdrposted")));
                    }
                    catch(Exception e)
                    {
                        rows.add("");
                    }

                    // The row's order must match the headers Vector in TableBreak.
                    data.add(rows);
                }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Starts the thread and returns at once, so the constructor does not wait for the mail to
        // be sent.
        if (!data.isEmpty())
        {
            tInternal se = new tInternal();
            se.start();
        }
    } // init()

    /**
     * Runs the lookup and sending work off the caller's thread. The fields below are filled in run
     * and then read by TableBreak and SendEmail.
     */
    private class tInternal extends Thread
    {
        private String TDEmail = ""; // TD = Technology Director
        private String SMTPServer = "";
        private String sYear = "";

        public void run()
        {
            // get the current school year
            GetCurrYear gcy = new GetCurrYear();
            // Also used in the sponsor queries as spyear.
            sYear = gcy.getDate();

            try
            {
                // get the Technology Director's email, kept at district
                // level in the sponsor record with site 700

                String QueryStr =
                "SELECT spprincemail, spwwwurl FROM sponsor "+
                "WHERE spyear = '"+sYear+"' "+
                "AND spschool = '700' LIMIT 1";
                // The site "700" sponsor row supplies both the TD address (spprincemail) and the
                // SMTP host (spwwwurl).
                ResultSet rs = dlink.executeQuery(QueryStr);
                if (rs != null)
                    if (rs.first())
                    {
                        String tmp = rs.getString("spprincemail");
                        TDEmail = (tmp!=null ? tmp.trim() : "");
                        tmp = rs.getString("spwwwurl");
                        SMTPServer = (tmp!=null ? tmp.trim() : "");
                    }
                // Fallback used only when the host is still blank. It takes the first sponsor row
                // for the year whose site is 700, 000, blank or null and whose spwwwurl is not
                // blank.
                if (SMTPServer.equals(""))
                {
                    // get this district's SMTP server
                    QueryStr =
                    "SELECT spwwwurl FROM sponsor WHERE spyear='"+sYear+"' "+
                    "AND (spschool IN ('700', '000', '') OR spschool IS NULL) "+
                    "AND spwwwurl IS NOT NULL AND TRIM(spwwwurl) <> '' LIMIT 1";
                    rs = dlink.executeQuery(QueryStr);
                    if (rs != null)
                        if (rs.first())
                        {
                            String tmp = rs.getString("spwwwurl");
                            SMTPServer = (tmp!=null ? tmp.trim() : "");
                        }
                }
            }
            catch(Exception e)
            {
            }
            // Runs even when the queries above failed; the empty catch leaves TDEmail and
            // SMTPServer blank.
            TableBreak();
        }

        /**
         * Builds the recipient list and the HTML body, then mails each recipient one at a time.
         */
        private void TableBreak()
        {
            // send the email to the site staff found below and to TDEmail.

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            GetCurrYear gcy = new GetCurrYear();
            // This local shadows the sYear field; the first two characters become the school year,
            // so "24…" gives schoolyr '2024'.
            String sYear = gcy.getDate();
            String Today = "";
            try
            {
                Today = sdf.format(new Date());
            }
            catch(Exception e) {}

            // get the email addresses of current staff at the site with
            // obj 111 and func 2410 or 2420 in this school year
            String EmailList = "";
            // Selects staff who have not left, who hold an active obj 111 / func 2410 or 2420
            // position at SiteCode this school year, and who have an email address. The address
            // comes from the first of the three email slots whose type is '02'.
            String QueryStr =
            "SELECT DISTINCT pefirstname, pelastname, CASE WHEN " + 
            "peemailtype1 = '02' THEN peemail1 WHEN peemailtype2 = " +
            "'02' THEN peemail2 WHEN peemailtype3 = '02' THEN peemail3 " +
            "ELSE NULL END AS peemail FROM personalinfo WHERE (peleavedate " +
            "IS NULL OR peleavedate >= current_date) AND recnum IN " +
            "(SELECT DISTINCT ref FROM pesitpos WHERE schoolyr = '20"+
            sYear.substring(0, 2)+"' AND (begindate IS NULL OR begindate " +
            "<= '"+Today+"') AND (enddate IS NULL OR enddate >= '"+Today+"') " +
            "AND obj='111' AND func IN ('2410','2420') and site = '"+
            SiteCode.replace("'", "''")+"') ";

            System.out.println("[miscEmailAtndDelete.Query] "+QueryStr);

            Vector tmp = new Vector(1, 1);
            try
            {
                ResultSet rs = dlink.executeQuery(QueryStr);
                if (rs != null)
                    if (rs.first())
                        do
                        {
                            // Null or blank addresses are skipped, so staff without a type-'02'
                            // address get no mail.
                            String EmAddy = rs.getString("peemail");
                            EmAddy = (EmAddy!=null ? EmAddy.trim() : "");
                            if (!EmAddy.equals(""))
                                tmp.add(EmAddy);
                        }
                        while(rs.next());

                // now add the TDEmail
                if (!TDEmail.equals(""))
                    tmp.add(TDEmail);
                // create a list of these emails for distribution to
                // those who are CC'ed on this email.  this list will be put on the
                // bottom of the email's body.
                EmailList = tmp.toString();
                // Vector.toString gives "[a, b]", and removing the brackets leaves "a, b"; an
                // empty list gives "". If the query throws, control jumps to the catch before the
                // TD address is added, leaving no recipients.
                EmailList = EmailList.substring(1, EmailList.length()-1);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            // build the email
            String action = (entireRecord ? "deleted" : "modified");
            // Seven column titles in the same order as the row built in init.
            Vector headers = new Vector(Arrays.asList(new String[]{
            "Date", "Out Time", "Out Code", "In Time", "In Code", "Dr. Code",
            "Posted"}));

            String Title =
            "<html><head><title>Message</title></head><body>\r\n"+
            "<small><i>This Email was generated by the JPams Communications System by Sampleco.</i></small><br>\r\n" +
            "<center><h3>Attendance Deletion Notification for "+Name+".</h3></center>\r\n"+
            " \r\n"+
            "This message is to inform you that ";

            if (!entireRecord)
                Title += "data on ";

            Title +=
            "an attendance record for "+Name+", posted prior to today, has been "+
            "deleted from the system.  The details of this "+action+" record are listed below.<br />\r\n<br />\r\n";

            if ((LoginName != null) && !LoginName.equals(""))
                Title += "This record was "+action+" by login '"+LoginName+"'.<br />\r\n<br />\r\n";
            else
                Title += "The login name of the person who "+action+" this record is unavailable.<br />\r\n<br />\r\n";

            // The two line breaks separate the intro text from the table.
            StringBuffer content = new StringBuffer(Title+"\r\n<br />\r\n<br />\r\n");
            content.append("<center><table>\r\n<thead>\r\n");
            for (int i = 0; i < headers.size(); i++)
                content.append("<td align='center'><b>"+headers.get(i)+"</b></td>\r\n");

            content.append("</thead>\r\n");
            int rows = data.size();
            for (int i = 0; i < rows; i++)
            {
                Vector RowV = (Vector)data.get(i);
                int cols = RowV.size();
                // Shades even-numbered rows; with the single row init builds, that row is shaded.
                if ((i%2) == 0)
                    content.append("<tr bgcolor='#CCCCCC'>\r\n");
                else
                    content.append("<tr>\r\n");
                for (int j = 0; j < cols; j++)
                    content.append("<td>"+RowV.get(j)+"</td>\r\n");
                content.append("</tr>\r\n");
            }
            content.append("</table></center>\r\n");

            // Lists every recipient in each copy of the message.
            content.append("<br><br><b><small>This message is being sent to the following stakeholders:</b> "+
                EmailList+"<br />");
            content.append("<p><i>"+version+" - Time: "+timeFormat.format(new Date())+"</small></i>");
            content.append("</body></html>\r\n");

            // now begin to send the email(s)
            Vector errors = new Vector();
            // Sends one message per address, each in its own try, so one failure does not stop the
            // rest; each failure is recorded with its exception message.
            for (int i = 0; i < tmp.size(); i++)
                try
                {
                    SendEmail(content.toString(), tmp.get(i).toString());
                }
                catch(Exception e)
                {
                    errors.add("Email to "+tmp.get(i).toString()+" not sent due to : "+e.getMessage());
                }
            // should the program encounter one or more email exceptions, show them
            // to the user in a JOptionPane
            if (errors.size() > 0)
            {
                // The dialog is raised from the worker thread with no parent window and lists
                // every failure, followed by a contact line.
                errors.add("Please contact your District Technology Coordinator");
                String msg = "";
                for (int i = 0; i < errors.size(); i++)
                    msg += errors.get(i).toString()+"\n";
                JOptionPane.showMessageDialog(null, msg, "Attendance Deletion Email Error", JOptionPane.ERROR_MESSAGE);
            }
        } // TableBreak()

        /**
         * Sets mail.smtp.host on the JVM-wide system Properties and builds a message using the
         * default Session without an authenticator.
         */
        private void SendEmail(String Contents, String ToEmail) throws Exception
        {
            Properties props = System.getProperties();
            props.put("mail.smtp.host", SMTPServer);
            Session session = Session.getDefaultInstance(props, null); // null - for an Authenticator

            Message msg = new MimeMessage(session);
            // The TD address is also used as the sender when one is set; otherwise the session's
            // default local address is used.
            if (!TDEmail.equals(""))
                msg.setFrom(new InternetAddress(TDEmail, "JPams Management System")); // sender
            else
                msg.setFrom();

            // Strict parsing is off, so ToEmail is parsed leniently; a comma-separated string
            // could yield more than one address.
            msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(ToEmail, false));

            msg.setSubject("Attendance Deletion Notification at Site #"+SiteCode); // subject
            msg.setContent(Contents, "text/html"); // message
            msg.setHeader("X-Mailer", "JPamsMCEmail"); // program name
            msg.setSentDate(new Date()); // send date
            // Transport.send throws on failure, and the exception passes back to the loop in
            // TableBreak, which records it.
            Transport.send(msg);
            System.out.println("miscEmailAtndDelete Message sent OK.");
        } // sendEmail()
    } // class tInternal()
} // class miscEmailAtndDelete
