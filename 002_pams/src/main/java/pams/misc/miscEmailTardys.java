/*
 * Reacts to a recorded tardy for one student. It counts the student's tardy-coded attendance rows
 * over the last 35 days and, when that count hits a trigger value, starts a background thread that
 * emails the site's staff an HTML copy of the caller's tardy table. Separately it builds a tardy
 * notice and stores it through cmSchoolMessenger, either always or only when the record's date is
 * today. Each constructor does all of this at once, so creating an instance is the whole action.
 * The worker thread reads the outer fields (SiteCode, sYear, StuName, msctTable, dlink, sml) that
 * the constructor sets before starting it.
 */
package pams.misc;

import PamsCoreLib.communications.cmMessage;
import PamsCoreLib.communications.sendMessageLogic;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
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
import javax.swing.JTable;

import pams.Master;
import pams.communications.cmSchoolMessenger;

/**
 * Instances are used only for their constructor side effects; there are no public methods besides
 * the constructors.
 */
public class miscEmailTardys {

    /**
     * Table whose column names and cell values are copied into the email body; it must be non-null
     * when the email thread runs.
     */
    private JTable msctTable;
    /**
     * School year key for the sponsor and coremessage lookups; its first two characters also form
     * the personnel school year.
     */
    private String sYear;
    private String StuName = "";
    /**
     * District code followed by school code; the first three characters are taken as the district
     * everywhere, so it needs at least three characters.
     */
    private String SiteCode = "";
    private String recDate = "";
    private String district = "";
    private String school = "";
    /**
     * Stays null for the first two constructors, and then the worker thread sends through its own
     * JavaMail code instead.
     */
    private sendMessageLogic sml = null;
    private DataLink dlink;
    /**
     * Printed at the bottom of every email body.
     */
    private String _VERSION = "miscEmailTardys 08.13.11";

    /**
     * Always posts the family message, whatever date the tardy carries.
     */
    public miscEmailTardys(String StudentName, String SIDNO, String Site, JTable TABLE, String YEAR) {
        System.out.println("<miscEmailTardys 1>");

        msctTable = TABLE;
        sYear = YEAR;
        StuName = StudentName;
        SiteCode = Site;
        dlink = new DataLink(PAMSFrame.getConnection());

        // For "Smith, John", idx is 5 and tmp becomes " John Smith", trimmed to "John Smith"; an
        // idx of 0 or -1 leaves the name unchanged.
        int idx = StudentName.indexOf(",");

        //Format name to First Last order if Stu Name passed has a comma
        if (idx > 0) {
            String tmp = StudentName.substring(idx + 1);
            tmp += " " + StudentName.substring(0, idx);
            StuName = tmp.trim();
        }

        // The email runs on its own thread, so the constructor does not wait for delivery, and
        // PostMessage below runs on the caller's thread at the same time.
        if (TooManyTardys(SIDNO)) {
            System.out.println("Sending Email...");

            tInternal se = new tInternal();
            se.start();
        }

        PostMessage(SIDNO);

    }

    /**
     * The recDate parameter shadows the field, which stays empty here; recDate must be in
     * MM/dd/yyyy form to match today.
     */
    public miscEmailTardys(String StudentName, String SIDNO, String Site, JTable TABLE, String YEAR, String recDate) {
        System.out.println("<miscEmailTardys 2>");

        // The match is done as text, so a date written without leading zeros never equals today.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        msctTable = TABLE;
        sYear = YEAR;
        StuName = StudentName;
        SiteCode = Site;
        dlink = new DataLink(PAMSFrame.getConnection());

        int idx = StudentName.indexOf(",");

        //Format name to First Last order if Stu Name passed has a comma
        if (idx > 0) {
            String tmp = StudentName.substring(idx + 1);
            tmp += " " + StudentName.substring(0, idx);
            StuName = tmp.trim();
        }

        if (TooManyTardys(SIDNO)) {
            System.out.println("Sending Email...");

            tInternal se = new tInternal();
            se.start();
        }

        //Post the message ONLY if the date passed in is today
        if (recDate.equals(sdf.format(new Date()))) {
            PostMessage(SIDNO);
        }

    }

    /**
     * Every value comes from the map, and missing, null, "null" or empty entries fall back to
     * defaults through getParamValue, so a missing tardyTable leaves msctTable null. This is the
     * only constructor that builds a sendMessageLogic, so its emails go through sml.
     */
    public miscEmailTardys(Master master, HashMap param) {
        System.out.println("<miscEmailTardys 3>");

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        msctTable = (JTable) getParamValue(param, "tardyTable", null);
        sYear = (String) getParamValue(param, "year", "");
        district = (String) getParamValue(param, "district", "");
        school = (String) getParamValue(param, "school", "");

        // District and school arrive separately and are joined so the shared code can split them
        // again on the first three characters.
        SiteCode = district + school;
        StuName = (String) getParamValue(param, "name", "");
        String SIDNO = (String) getParamValue(param, "sidno", "");
        recDate = (String) getParamValue(param, "recDate", "");
        dlink = new DataLink(Master.getConnection());
        sml = new sendMessageLogic(Master.getConnection(), sYear, district, true, true);

        int idx = StuName.indexOf(",");

        //Format name to First Last order if Stu Name passed has a comma
        if (idx > 0) {
            String tmp = StuName.substring(idx + 1);
            tmp += " " + StuName.substring(0, idx);
            StuName = tmp.trim();
        }

        if (TooManyTardys(SIDNO)) {
            System.out.println("Sending Email...");

            tInternal se = new tInternal();
            se.start();
        }

        //Post the message ONLY if the date passed in is today
        if (recDate.equals(sdf.format(new Date()))) {
            // With the default recDate of "" this comparison fails, so no message is posted unless
            // a date is passed.
            PostMessage(SIDNO);
        }

    }

    /**
     * Returns true only when the count equals a trigger value; any query failure is printed and
     * yields false, so no email is sent.
     */
    private boolean TooManyTardys(String ID) {
        boolean HasTooMany = false;

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            // The window runs from today minus 35 calendar days through today, both inclusive, as
            // yyyy-MM-dd strings.
            cal.add(Calendar.DATE, -35);

            // A row counts when code '14' appears in any of the three code columns, and it counts
            // once even if several columns hold it.
            String SelectSQL = "SELECT count(*) FROM attendance "
                    + "WHERE atsidno = '" + ID + "' "
                    + "AND atdistrict = '" + SiteCode.substring(0, 3) + "' "
                    + "AND atrecdate >= '" + sdf.format(cal.getTime()) + "' "
                    + "AND atrecdate <= '" + sdf.format(new Date()) + "' "
                    + "AND '14' IN (atcicd, atcocd, atdrexcd) ";

            ResultSet rs = dlink.executeQuery(SelectSQL, false);

            if (!rs.equals(null)) {
                if (rs.first()) {

                    //Notify only when the count reaches exactly 4 or 10
                    int NumTs = rs.getInt("count");
                    // Because this is equality rather than >=, a fifth or eleventh tardy in the
                    // window sends nothing, so each threshold notifies once when the count passes
                    // through it.
                    if (NumTs == 4 || NumTs == 10) {
                        HasTooMany = true;

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return HasTooMany;
    }

    /**
     * Builds the body and close of a cmMessage and stores it for this student under arena "AT" and
     * code "014"; a SiteCode shorter than three characters throws here, outside any try.
     */
    private void PostMessage(String Sidno) {
        // For SiteCode "ABC12", District is "ABC" and School is "12".
        String District = SiteCode.substring(0, 3);
        String School = SiteCode.substring(3);
        String PrincipalName = "";
        String SchoolName = "";

        try {
            // Query failures are swallowed, which leaves both names empty.
            String QueryStr = "SELECT spprincfname, spprinclname, spname FROM sponsor WHERE "
                    + "spyear = '" + sYear + "' AND spdistrict = '" + District + "' "
                    + "AND spschool = '" + School + "' ";

            ResultSet rs = dlink.executeQuery(QueryStr, false);

            if (rs != null && rs.first()) {
                String tmp = rs.getString("spprincfname");
                PrincipalName = (tmp != null) ? tmp.trim() : "";
                tmp = rs.getString("spprinclname");
                tmp = (tmp != null) ? tmp.trim() : "";
                PrincipalName += " " + tmp;
                tmp = rs.getString("spname");
                SchoolName = (tmp != null) ? tmp.trim() : "";

            }

        } catch (Exception e) {
        }

        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        // Matches rows for this district and school as well as rows whose district or school is
        // blank or null; only the first row in the given order is used.
        String query = "SELECT cmmessage FROM coremessage WHERE (cmdistrict = '" + District + "' OR cmdistrict IS NULL OR cmdistrict = '') "
                + "AND (cmschool = '" + School + "' OR cmschool IS NULL OR cmschool = '') "
                + "AND cmarena = 'AT' AND cmcode = '014' ORDER BY cmdistrict DESC, cmschool DESC";

        // Takes the text before the first space as the first name, so "John Smith" gives "John"; a
        // name with no space is used whole.
        int stufnamepos = StuName.indexOf(" ");
        String stufname = (stufnamepos >= 0) ? StuName.substring(0, stufnamepos) : StuName;

        cmMessage cm = new cmMessage();
        cm.setOpening("");
        // The time shown is the clock time when this runs, in h:mm a form, not a time taken from
        // the record.
        cm.setBody("A tardy to class has been recorded for " + stufname + " at " + sdf.format(new Date()) + ".");
        cm.setClose("  Multiple late to class tardy transactions requires a disciplinary action.  Please consult with " + stufname + " and help us eliminate instructor "
                + "interruptions, classmate loss of instruction time, and eliminate "
                + "paperwork for these transactions.");

        System.out.println("message = " + cm.getXML());

        try {
            ResultSet tmpRS = dlink.executeQuery(query, false);
            if (tmpRS.first()) {
                String tmp = "";
                tmp = tmpRS.getString("cmmessage");
                tmp = (tmp != null) ? tmp.trim() : "";
                // The stored text is appended directly after the default close, which ends with a
                // period and no trailing space.
                cm.setClose(cm.getClose() + tmp);
            }
        } catch (Exception ei) {
            System.out.println("[ discReports.getMessage().Exception ] " + ei);
        }

        cmSchoolMessenger csm = new cmSchoolMessenger();
        // The arena and code here match the coremessage lookup above.
        csm.setMessage(District, School, sYear, Sidno, "AT", "014", cm.getXML());
    }

    /**
     * Background worker that loads the sender address and mail server, gathers staff recipients,
     * copies the table and sends. It reads outer fields without locking, so they must be set
     * before start().
     */
    private class tInternal extends Thread {

        /**
         * From-address for outgoing mail, taken from the district sponsor row.
         */
        private String TDEmail = "";
        /**
         * SMTP host name taken from spwwwurl; it stays empty if both lookups find nothing.
         */
        private String SMTPServer = "";

        @Override
        public void run() {
            try {
                String dist = SiteCode.substring(0, 3);

                // Tries the sponsor row with school '700' in this district first.
                String QueryStr = "SELECT spprincemail, spwwwurl FROM sponsor WHERE spyear = '" + sYear + "' AND "
                        + "spdistrict = '" + dist + "' AND spschool = '700' LIMIT 1";

                ResultSet rs = dlink.executeQuery(QueryStr, true);
                if (rs != null && rs.first()) {
                    String tmp = rs.getString("spprincemail");
                    TDEmail = (tmp != null) ? tmp.trim() : "";
                    tmp = rs.getString("spwwwurl");
                    SMTPServer = (tmp != null) ? tmp.trim() : "";
                }

                // The fallback accepts school '700', '000', empty or null and skips rows with a
                // blank spwwwurl; TDEmail is not fetched again here.
                if (SMTPServer.equals("")) {
                    QueryStr = "SELECT spwwwurl FROM sponsor WHERE spyear='" + sYear + "' AND spdistrict = '" + dist + "' AND (spschool IN ('700', '000', '') OR spschool IS NULL) AND spwwwurl IS NOT NULL AND TRIM(spwwwurl) <> '' LIMIT 1";
                    rs = dlink.executeQuery(QueryStr, true);

                    if (rs != null && rs.first()) {
                        String tmp = rs.getString("spwwwurl");

                        SMTPServer = (tmp != null) ? tmp.trim() : "";

                    }
                }

            } catch (Exception e) {
            }

            // Runs even when the lookups failed, using whatever values were found.
            TableBreak();
        }

        /**
         * Collects recipient addresses and snapshots the table, then sends only when at least one
         * address was found.
         */
        private void TableBreak() {
            String EmailList = "";

            // Picks the first email slot whose type is '02', checked in the order 1, 2, 3. Staff
            // must not have left and must hold a current position at this exact site with obj
            // '111' and func '2410' or '2420'. The school year comes from sYear, so "1112" gives
            // schoolyr '2011'.
            String QueryStr = "SELECT DISTINCT pefirstname, pelastname, CASE WHEN peemailtype1 = '02' THEN peemail1 "
                    + "WHEN peemailtype2 = '02' THEN peemail2 "
                    + "WHEN peemailtype3 = '02' THEN peemail3 ELSE NULL END AS peemail FROM personalinfo WHERE "
                    + "(peleavedate IS NULL OR peleavedate >= current_date) "
                    + "AND recnum IN (SELECT DISTINCT ref FROM pesitpos WHERE "
                    + "schoolyr = '20" + sYear.substring(0, 2) + "' AND "
                    + "(begindate IS NULL OR begindate <= current_date) AND "
                    + "(enddate IS NULL OR enddate >= current_date) AND "
                    + "obj='111' AND func IN ('2410','2420') and site = '" + SiteCode + "') ";

            System.out.println("[miscEmailTardys.Query] " + QueryStr);

            Vector tmp = new Vector(1, 1);
            try {
                ResultSet rs = dlink.executeQuery(QueryStr, true);
                if (rs != null && rs.first()) {

                    do {
                        String FName = rs.getString("pefirstname");
                        FName = (FName != null) ? FName.trim() : "";
                        String LName = rs.getString("pelastname");
                        LName = (LName != null) ? LName.trim() : "";
                        String EmAddy = rs.getString("peemail");
                        EmAddy = (EmAddy != null) ? EmAddy.trim() : "";
                        // Rows without a type '02' address are dropped, so tmp can be empty even
                        // when matching staff exist.
                        if (!EmAddy.equals("")) {
                            tmp.add(EmAddy);
                        }
                    } while (rs.next());
                }

                // Vector.toString gives "[a, b]"; stripping the brackets leaves "a, b", and an
                // empty vector gives "".
                EmailList = tmp.toString();
                EmailList = EmailList.substring(1, EmailList.length() - 1);
            } catch (Exception e) {
            }

            // Headers and cell values are copied from the Swing table on this worker thread.
            Vector headers = new Vector(1, 1);
            Vector data = new Vector(1, 1);
            int width = msctTable.getColumnCount();
            int height = msctTable.getRowCount();

            for (int i = 0; i < width; i++) {
                headers.add(msctTable.getColumnName(i));
            }

            // Every row of the table goes into the email, in the table's current view order.
            for (int i = 0; i < height; i++) {
                Vector row = new Vector(1, 1);

                for (int j = 0; j < width; j++) {
                    row.add(msctTable.getValueAt(i, j));
                }

                data.add(row);
            }

            System.out.println("EmailList: " + EmailList);
            // If the address query failed or found nothing, EmailList stays "" and neither mail
            // nor a dialog follows.
            if (!EmailList.equals("")) {
                SendEmail(tmp, headers, data);
            }
        }

        /**
         * Builds one HTML body and sends it separately to each address. Per-address failures are
         * collected so one bad address does not stop the rest, and a single dialog then lists the
         * errors or confirms success.
         */
        private void SendEmail(Vector tmp, Vector HEADERS, Vector DATA) {
            String Subject = "Tardy Notification at Site #" + SiteCode;
            StringBuffer Message = new StringBuffer("<html><head><title>Message</title></head><body>\r\n"
                    + "<small><i>This Email was generated by the JPams Communications System by Brightpath Systems.</i></small><br>\r\n"
                    + "<center><h3>Tardy Notification for " + StuName + ".</h3></center>\r\n \r\n"
                    + "This message is to inform you that " + StuName + " has had 4 or more tardies during the past 35 calendar day period.  A student shall be considered habitually tardy when either "
                    + "condition continues to exist after all reasonable efforts by the principal and the teacher have "
                    + "failed to correct the condition after the fifth unexcused occurrence of being tardy within any month, "
                    + "according to L.A.C. 741 Page 24, Section 1117, Part E.  You may wish to use this for disciplinary "
                    + "actions.<br />\r\n<br />\r\n"
                    + "<center>Please review the list below of tardies for this student for the school year to date.<br>\r\n \r\n"
                    + "<table>\r\n<thead>\r\n");

            // Each data row is read for this many columns; headers and rows come from the same
            // table, so the widths match.
            int cols = HEADERS.size();

            for (int i = 0; i < cols; i++) {
                Message.append("<td><small><b>" + HEADERS.elementAt(i).toString() + "</b></small></td>\r\n");
            }

            Message.append("</thead>\r\n");

            int rows = DATA.size();

            for (int i = 0; i < rows; i++) {
                String bgcol = "";

                // Odd-indexed rows (the second, the fourth, and so on) get a grey background.
                if (i % 2 > 0) {
                    bgcol = " bgcolor='#CCCCCC'";
                }

                Vector row = (Vector) DATA.get(i);

                Message.append("<tr" + bgcol + ">\r\n");

                for (int j = 0; j < cols; j++) {
                    Message.append("<td><small><b>" + row.get(j).toString() + "</b></small></td>\r\n");
                }

                Message.append("</tr>\r\n");
            }

            Message.append("</table></center></body></html>\r\n");

            String EmailList = tmp.toString();
            EmailList = EmailList.substring(1, EmailList.length() - 1);
            System.out.println("EmailList: " + EmailList);
            // Every recipient sees the full list of addresses.
            Message.append("\r\n<br /><b>This message is being sent to the following stakeholders:</b><br />" + EmailList);
            Message.append("<p><i><small>" + _VERSION + "</small></i>");

            Message.append("</body></html>\r\n");

            // The server and sender are given to sml once before the loop; the other path reads
            // them from the fields on each send.
            if (sml != null) {
                sml.setSMTPServer(SMTPServer);
                sml.setFromEmail(TDEmail);
            }

            Vector errors = new Vector();

            for (int i = 0; i < tmp.size(); i++) {
                try {
                    if (sml != null) {
                        sml.send(Subject, Message.toString(), tmp.get(i).toString(), true);
                    } else {
                        send(Subject, Message.toString(), tmp.get(i).toString());
                    }
                } catch (Exception e) {
                    // Failed recipients are reported with the exception message; successful ones
                    // are not listed.
                    errors.add("Tardy Email to " + tmp.get(i).toString() + " not sent due to : " + e.getMessage());
                }
            }

            if (errors.size() > 0) {
                String msg = "";
                for (int i = 0; i < errors.size(); i++) {
                    msg += errors.get(i).toString() + "\n";
                }

                javax.swing.JOptionPane.showMessageDialog(null, msg, "Tardy Email Error", JOptionPane.ERROR_MESSAGE);
            } else {
                javax.swing.JOptionPane.showMessageDialog(null, "Tardy Email to Administration Completed Successfully", "Success", JOptionPane.INFORMATION_MESSAGE);
            }
        }

        /**
         * Sends one HTML message through JavaMail, with SMTPServer as host and TDEmail as sender
         * under a fixed display name; any failure propagates to SendEmail.
         */
        private void send(String Subject, String Contents, String ToEmail) throws Exception {

            // These keys go into the JVM-wide system properties, so they stay set for the rest of
            // the process.
            Properties props = System.getProperties();
            props.put("mail.smtp.host", SMTPServer);
            // Read timeout of 10 seconds and connect timeout of 5 seconds, both given in
            // milliseconds.
            props.put("mail.smtp.timeout", "10000");
            props.put("mail.smtp.connectiontimeout", "5000");

            Session session = Session.getDefaultInstance(props, null);
            Message msg = new MimeMessage(session);

            msg.setFrom(new InternetAddress(TDEmail, "JPams Management System"));
            // The address string is parsed in non-strict mode.
            msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(ToEmail, false));
            msg.setSubject(Subject);
            msg.setContent(Contents, "text/html");
            msg.setHeader("X-Mailer", "JPamsMCEmail");
            msg.setSentDate(new Date());

            Transport.send(msg);

            System.out.println("Message sent OK.");
        
        }

    }

    /**
     * Returns defaultValue when the key is absent, when it maps to null, to the string "null" or
     * to "", or when the lookup throws; otherwise it returns the stored object unchanged.
     */
    private Object getParamValue(HashMap param, String key, Object defaultValue) {
        try {
            if (!param.containsKey(key)) {
                return defaultValue;
            }
            Object retObj = param.get(key);
            if (retObj == null || retObj.equals("null")) {
                return defaultValue;
            }
            if (retObj.equals("")) {
                return defaultValue;
            }
            return retObj;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
