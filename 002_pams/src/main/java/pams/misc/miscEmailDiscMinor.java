/*
 * Checks, on a background thread, whether a student has four or more discipline referrals this
 * school year since the last referral that carries an administrative action, and if so emails an
 * HTML notice to the student's school administrators. Each constructor copies its arguments into
 * the outer fields, opens two DataLink wrappers and starts tInternal at once. The thread's run
 * does the count, and SendMessage builds the message body with a referral table, a schedule table
 * and a recipient list. It then reads SMTP settings and sends one email per address through
 * SendEmail. Results are reported in a Swing dialog.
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
import pams.sched.scUtility;

/**
 * Title: JPams<p>
 *
 * Description: tracks minor discipline written up with multiple minor referrals
 * without administrative actions since the last administrative action
 *
 */

public class miscEmailDiscMinor {

  // Link to the database
  private DataLink dlinkLocal = null;
  /**
   * Wraps the connection from Master; the sponsor and personalinfo queries go through it.
   * dlinkLocal, from PAMSFrame, serves the discipline and stu0001 queries.
   */
  private DataLink dlink = null;
  /**
   * Stays "" unless the RECNUM constructor is used; run looks up the discipline row with this
   * value only to get its create and change dates.
   */
  private String Recnum = "";
  private String Staff = "";
  private String District = "";
  private String School = "";
  /**
   * Optional school year for the enrollment lookup in getStSite; when blank, that lookup uses the
   * year from GetCurrYear instead.
   */
  private String Year = "";
  private String Sidno = "";
  private String StuName = "";
  private String grade = "";
  private Vector data = new Vector(1, 1);
  private boolean DEBUG = true;
  private String _VERSION = "miscEmailDiscMinor 09.09.11";
  /**
   * Filled from the sponsor row by SendMessage and read by SendEmail, so both stay at their
   * defaults until the auth query finds a row.
   */
  private boolean emailssl = false;
  private String emailport = "";

  /**
   * All four constructors assign every field before starting the thread, because run reads them
   * right away; a second constructor call runs a separate check on a separate thread.
   */
  public miscEmailDiscMinor(String DISTRICT, String SCHOOL, String SIDNO,
      String STUDENTNAME, String grade) {
    District = DISTRICT;
    School = SCHOOL;
    Sidno = SIDNO;
    StuName = STUDENTNAME;
    this.grade = grade;

    dlink = new DataLink(Master.getCOConnection());
    dlinkLocal = new DataLink(PAMSFrame.getConnection());

    tInternal se = new tInternal();
    se.start();
  }

  public miscEmailDiscMinor(String DISTRICT, String SCHOOL, String SIDNO,
      String STUDENTNAME, String grade, String staff) {
    District = DISTRICT;
    School = SCHOOL;
    Sidno = SIDNO;
    StuName = STUDENTNAME;
    this.grade = grade;
    Staff = staff;

    dlink = new DataLink(Master.getCOConnection());
    dlinkLocal = new DataLink(PAMSFrame.getConnection());

    tInternal se = new tInternal();
    se.start();
  }

  public miscEmailDiscMinor(String DISTRICT, String SCHOOL, String YEAR,
      String SIDNO, String STUDENTNAME, String grade, String staff) {
    District = DISTRICT;
    School = SCHOOL;
    Year = YEAR;
    Sidno = SIDNO;
    StuName = STUDENTNAME;
    this.grade = grade;
    Staff = staff;

    dlink = new DataLink(Master.getCOConnection());
    dlinkLocal = new DataLink(PAMSFrame.getConnection());

    tInternal se = new tInternal();
    se.start();
  }

  /**
   * The only constructor that sets Recnum, so it is the only one whose email can report the
   * record's create or change time.
   */
  public miscEmailDiscMinor(int RECNUM, String DISTRICT, String SCHOOL,
      String YEAR, String SIDNO, String STUDENTNAME, String grade, String staff) {
    Recnum = String.valueOf(RECNUM);
    District = DISTRICT;
    School = SCHOOL;
    Year = YEAR;
    Sidno = SIDNO;
    StuName = STUDENTNAME;
    this.grade = grade;
    Staff = staff;

    dlink = new DataLink(Master.getCOConnection());
    dlinkLocal = new DataLink(PAMSFrame.getConnection());

    tInternal se = new tInternal();
    se.start();
  }

  /**
   * Holds per-run state (addresses, SMTP login, current year, record dates) that SendMessage fills
   * in and SendEmail then reads, so SendEmail must run after SendMessage has queried the sponsor
   * table.
   */
  private class tInternal extends Thread {
    /**
     * Starts as the sponsor's principal email and is used as the From address; the Authenticator
     * in SendEmail may replace it with authUser.
     */
    private String TDEmail = "";
    private String SMTPServer = "";
    private String authUser = "";
    private String authPass = "";
    private String sYear = "";
    private String createDate = "";
    private String changeDate = "";

    private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss-SS");

    /**
     * Finds the highest direfno in the current year with a non-blank diadact1, counts the year's
     * referrals above it and calls SendMessage when the count reaches 4. Any failure in the count
     * queries is printed and nothing is sent.
     */
    public void run() {

      if (DEBUG) {
        System.out.println("Running miscEmailDiscMinor with sidno " + Sidno);
      }

      // sYear is read as two two-digit years: with "1112", the year range below runs from
      // 2011-07-01 to 2012-06-30.
      GetCurrYear gcy = new GetCurrYear();
      sYear = gcy.getDate();

      //get last administrative action and eliminate counts before
      int LastFullRefNo = 0;
      try {
        String QueryStr = "";
        createDate = "";
        changeDate = "";
        ResultSet rs = null;
        // Failures here are caught locally, so a missing or unparsable record only leaves the date
        // fields blank and the count still runs.
        try {
          QueryStr = "SELECT * FROM discipline WHERE recnum = '" + Recnum +
              "' ";

          rs = dlinkLocal.executeQuery(QueryStr, false);
          if (rs != null) {
            if (rs.first()) {
              // Stored timestamps are parsed in this pattern and reformatted as MM/dd/yyyy
              // HH:mm:ss for the email text.
              SimpleDateFormat sdf = new SimpleDateFormat(
                  "yyyy-MM-dd HH:mm:ss-SS");
              String crDateStr = StringUtil.scrub(rs.getString("dicreatedate"));
              if (!crDateStr.equals("")) {
                Date crtsdate = sdf.parse(crDateStr);
                createDate = StringUtil.scrub(
                    (new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")).format(
                    crtsdate));
              }

              String chDateStr = StringUtil.scrub(rs.getString("dichangedate"));
              if (!chDateStr.equals("")) {
                Date chtsdate = sdf.parse(chDateStr);
                changeDate = StringUtil.scrub(
                    (new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")).format(
                    chtsdate));
              }
            }

          }

        }
        catch (Exception e) {
          e.printStackTrace();
        }

        // An administrative action is taken as any referral whose diadact1 is non-null and not
        // blank after btrim.
        QueryStr =
            "SELECT max(direfno) FROM discipline WHERE didistrict = '" +
            District + "' AND disidno = '" + Sidno + "' AND dirdate >='20" +
            sYear.substring(0, 2) + "-07-01' AND dirdate <= '20" +
            sYear.substring(2) + "-06-30' " +
            "AND diadact1 IS NOT NULL AND btrim(diadact1) <> '' ";

        rs = dlinkLocal.executeQuery(QueryStr, false);
        if (rs != null) {
          if (rs.first()) {

            // The unnamed aggregate column is read by the label "max", as PostgreSQL names it.
            // When no referral has an action, max is SQL NULL and getInt returns 0, so every
            // referral in the year is counted.
            LastFullRefNo = rs.getInt("max");
          }

        }

        // Counts every referral in the year with a higher direfno, whatever its type; with the
        // last action on ref 12 and refs 13 to 16 after it, the count is 4.
        QueryStr =
            "SELECT count(*) FROM discipline WHERE didistrict = '" +
            District + "' AND disidno = '" + Sidno + "' AND dirdate >='20" +
            sYear.substring(0, 2) + "-07-01' AND dirdate <= '20" +
            sYear.substring(2) + "-06-30' " + "AND direfno > " +
            String.valueOf(LastFullRefNo) + " ";

        //count minors after last full discipline action
        rs = dlinkLocal.executeQuery(QueryStr, false);
        if (rs != null) {
          if (rs.first()) {
            int test = rs.getInt("count");
            //send message if there are four or more minor referrals
            if (test >= 4) {
              SendMessage();
            }
          }
        }
      }
      catch (Exception sde) {
        sde.printStackTrace();
      }

    }

    /**
     * Builds the HTML body in a fixed order (notice, referral table, schedule table, recipients,
     * footer) and then sends it to each administrator. The SMTP settings are looked up before
     * sending, and each lookup failure is caught so the later steps still run with whatever values
     * were loaded.
     */
    private void SendMessage() {
      String logText = "This record was created on " + createDate + ".";
      // The change date takes priority; the create date is shown only when the record has no
      // change date.
      if (!changeDate.equals("")) {
        logText = "This record was modified on " + changeDate + ".";
      }
      StringBuffer content = new StringBuffer("<html><head><title>Message</title></head><body>\r\n" +
                                        "<small><i>This Email was generated by the JPams Communications System by Acme Softworks.</i></small><br /><br />\r\n"
                                        +
                                        "Referred By: " + Staff + "<br /><br />" +
                                        "<center><h3>Multiple Referrals Without Action Notification for " +
                                        StuName + ".</h3></center>\r\n " +
                                        "\r\nThis message is to inform you that four or more discipline records, classified as minor, have been posted " +
                                        "for " + StuName + ", SID# " + Sidno + ", Grade " + grade +
                                        " ,with no administrative actions.  You may wish to review these referrals " +
                                        "for further action.<br />\r\n<br />\r\nThis email warning is reset by posting an administrative action on the latest referral. " + logText);

      //get discipline refs to be included
      String query =
          "SELECT direfno, dirdate, didistrict, dischool, ditacode1, ditacode2, ditacode3, ditacode4, diadact1, " +
          "dilocate, diicomm FROM discipline WHERE didistrict = '" + District +
          "' " +
          "AND disidno = '" + Sidno + "' AND dirdate >='20" +
          sYear.substring(0, 2) + "-07-01' AND dirdate <= '20" +
          sYear.substring(2) + "-06-30' order by dirdate DESC";

      // The referral query lists all of the student's referrals in the school year, newest first,
      // including those before the last administrative action.
      try {
        String bgcolor = "#FFFFFF";
        int i = 0;
        ResultSet refRS = dlinkLocal.executeQuery(query, false);
        if (refRS != null) {
          // The table header is written only when at least one row exists, so an empty result adds
          // no table at all.
          if (refRS.first()) {
            content.append(
                "<BR><BR><center><table style='font-size:12;' cellpadding = '2'><tr><th>Dist</th><th>Sch</th><th>Ref #</th><th>Ref Date</th>" +
                "<th>Loc</th><th>Type</th><th>Comments</th></tr>");
            do {
              // Each column is read as a string and a SQL NULL or the literal text "null" becomes
              // "", so the comparisons below never meet null.
              String direfno = "";
              String dirdate = "";
              String didistrict = "";
              String dischool = "";
              String ditacode1 = "";
              String ditacode2 = "";
              String ditacode3 = "";
              String ditacode4 = "";
              String diadact1 = "";
              String dilocate = "";
              String diicomm = "";

              direfno = refRS.getString("direfno");
              if (direfno != null && !direfno.equals("null")) {
                direfno = direfno.trim();
              }
              else {
                direfno = "";
              }

              dirdate = refRS.getString("dirdate");
              if (dirdate != null && !dirdate.equals("null")) {
                dirdate = dirdate.trim();
              }
              else {
                dirdate = "";
              }

              didistrict = refRS.getString("didistrict");
              if (didistrict != null && !didistrict.equals("null")) {
                didistrict = didistrict.trim();
              }
              else {
                didistrict = "";
              }

              dischool = refRS.getString("dischool");
              if (dischool != null && !dischool.equals("null")) {
                dischool = dischool.trim();
              }
              else {
                dischool = "";
              }

              ditacode1 = refRS.getString("ditacode1");
              if (ditacode1 != null && !ditacode1.equals("null")) {
                ditacode1 = ditacode1.trim();
              }
              else {
                ditacode1 = "";
              }

              ditacode2 = refRS.getString("ditacode2");
              if (ditacode2 != null && !ditacode2.equals("null")) {
                ditacode2 = ditacode2.trim();
              }
              else {
                ditacode2 = "";
              }

              ditacode3 = refRS.getString("ditacode3");
              if (ditacode3 != null && !ditacode3.equals("null")) {
                ditacode3 = ditacode3.trim();
              }
              else {
                ditacode3 = "";
              }

              ditacode4 = refRS.getString("ditacode4");
              if (ditacode4 != null && !ditacode4.equals("null")) {
                ditacode4 = ditacode4.trim();
              }
              else {
                ditacode4 = "";
              }

              diadact1 = refRS.getString("diadact1");
              if (diadact1 != null && !diadact1.equals("null")) {
                diadact1 = diadact1.trim();
              }
              else {
                diadact1 = "";
              }

              dilocate = refRS.getString("dilocate");
              if (dilocate != null && !dilocate.equals("null")) {
                dilocate = dilocate.trim();
              }
              else {
                dilocate = "";
              }

              diicomm = refRS.getString("diicomm");
              if (diicomm != null && !diicomm.equals("null")) {
                diicomm = diicomm.trim();
              }
              else {
                diicomm = "";
              }

              // Even-numbered rows, starting with the first, get the grey background.
              if (i % 2 == 0) {
                bgcolor = "#CCCCCC";
              }
              else {
                bgcolor = "#FFFFFF";
              }
              content.append("<tr bgcolor = '" + bgcolor + "'> <td>" +
                             didistrict + "</td> <td>" + dischool + "</td> <td>" +
                             direfno + "</td> <td>" + dirdate + "</td> <td>" +
                             dilocate);
              // A row is labelled MAJOR when it has any administrative action or any of its four
              // codes equals "06"; every other row is labelled MINOR.
              if (!diadact1.equals("") || ditacode1.equals("06") ||
                  ditacode2.equals("06") || ditacode3.equals("06") ||
                  ditacode4.equals("06")) {
                content.append("<td>MAJOR</td>");
              }
              else {
                content.append("<td>MINOR</td>");
              }
              content.append("</td> <td>" + diicomm + "</td>");
              content.append("</tr>");
              i++;
            }
            while (refRS.next());
            content.append("</table></center>");
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      //schedule data
      try {
        Vector schedV = new Vector();
        new scUtility();
        // Each schedule entry is a String array; element 6 is shown as semester, 0 as period, 2 as
        // course, 1 as room and 3 as teacher.
        schedV = scUtility.getSemSched(District,
                                             School, sYear, Sidno);
        // Sorts on element 6, the semester column, so the rows group by semester.
        schedV = scUtility.sortVectorOfArray_String(schedV, 6, true);
        if (schedV.size() > 0) {
          content.append(
              "<BR><BR><center><table style='font-size:12;' cellpadding = '2'><tr><th>SEMESTER</th><th>PERIOD</th><th>COURSE</th><th>ROOM #" +
              "</th><th>TEACHER</th></tr>");
          String bgcolor = "#FFFFFF";
          for (int i = 0; i < schedV.size(); i++) {
            if (i % 2 == 0) {
              bgcolor = "#CCCCCC";
            }
            else {
              bgcolor = "#FFFFFF";
            }
            content.append("<tr bgcolor = '" + bgcolor + "'>");
            String[] record = (String[]) schedV.elementAt(i);
            content.append("<td>" + record[6] + "</td>"); //semester
            content.append("<td>" + record[0] + "</td>"); //period
            content.append("<td>" + record[2] + "</td>"); //course name
            content.append("<td>" + record[1] + "</td>"); //room #
            content.append("<td>" + record[3] + "</td></tr>"); //instructor

          }
          content.append("</table></center>");
        }

      }
      catch (Exception e) {
        e.printStackTrace();
      }

      if (DEBUG) {
        System.out.println("Message: " + content.toString());
      }

      // Errors in this block are swallowed without printing, leaving TDEmail or SMTPServer blank.
      try {
        String QueryStr = "";

        //get the Technology Director's Email Address
        QueryStr = "SELECT spprincemail FROM sponsor WHERE spyear = '" + sYear +
            "' AND spdistrict = '" + District + "' AND spschool = '700' LIMIT 1";

        // The From address is the principal email on the district's sponsor row for school '700'
        // in the current year.
        ResultSet rs = dlink.executeQuery(QueryStr, true);
        if (rs != null) {
          if (rs.first()) {
            String tmp = rs.getString("spprincemail");
            TDEmail = (tmp != null ? tmp.trim() : "");
          }
        }

        //get the SMTP Server
        QueryStr =
            "SELECT spwwwurl FROM sponsor WHERE spyear='" + sYear +
            "' AND spdistrict = '" + District +
            "' AND (spschool IN ('700', '000', '') OR spschool IS NULL) AND spwwwurl IS NOT NULL AND TRIM(spwwwurl) <> '' LIMIT 1";

        // The SMTP host is read from spwwwurl on the first matching district-level row, for school
        // '700', '000', blank or NULL, that has a non-blank value.
        rs = dlink.executeQuery(QueryStr, true);
        if (rs != null) {
          if (rs.first()) {
            String tmp = rs.getString("spwwwurl");
            SMTPServer = (tmp != null ? tmp.trim() : "");
          }
        }

      }
      catch (Exception e) {}

      //get authentication info if any
      try {
        // SMTP login, SSL flag and port come only from the school '700' row; if none exists,
        // authPass stays "" and SendEmail sends without authentication.
        String queryAuth =
            "SELECT spsmtpuser,spsmtppass,spsmtpssl,spsmtpport FROM sponsor WHERE spyear='" + sYear +
            "' AND spdistrict = '" + District +
            "' AND spschool = '700' LIMIT 1";

        ResultSet rs = dlink.executeQuery(queryAuth, true);
        if (rs != null) {
          if (rs.first()) {
            authUser = rs.getString("spsmtpuser");
            if (authUser == null || authUser.equals("null")) {
              authUser = "";
            }
            else {
              authUser = authUser.trim();
            }

            // getBoolean gives false for a SQL NULL, so a missing SSL flag means a plain
            // connection.
            emailssl = rs.getBoolean("spsmtpssl");
            emailport = rs.getString("spsmtpport");
            if (emailport == null) {
              emailport = "";
            }
            emailport = emailport.trim();

            authPass = rs.getString("spsmtppass");
            if (authPass == null || authPass.equals("null")) {
              authPass = "";
            }
            else {
              authPass = authPass.trim();
            }
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      if (DEBUG) {
        System.out.println("SMTP: " + SMTPServer + " Email: " + TDEmail);
      }

      String EmailList = "";
      // The student's current enrollment site is added as a second admin site, in case it differs
      // from the District+School passed in.
      String hostSite = getStSite(District, Sidno);

      // Select email addresses of the administrators at the student's schools
      String QueryStr =
          "SELECT DISTINCT pefirstname, pelastname, " +
          "CASE " +
          "WHEN peemailtype1 = '02' THEN peemail1 " +
          "WHEN peemailtype2 = '02' THEN peemail2 " +
          "WHEN peemailtype3 = '02' THEN peemail3 " +
          "ELSE NULL END AS peemail " +
          "FROM personalinfo WHERE (peleavedate IS NULL OR peleavedate >= current_date) " +
          "AND recnum IN (" +
          "SELECT DISTINCT ref FROM pesitpos WHERE schoolyr = '20" +
          sYear.substring(0, 2) + "' " +
          "AND (begindate IS NULL OR begindate <= current_date) " +
          "AND (enddate IS NULL OR enddate >= current_date) " +
          "AND ((obj='111' AND func IN ('2410','2420') and " +
          "(site = '" + District + School + "'";

      // Both site values have the same district-then-school form, so the host site can be compared
      // with the same column.
      if (!hostSite.equals("")) {
        QueryStr = QueryStr + " OR site = '" + hostSite + "'";
      }

      // The four closing parentheses close, in order, the site group, the obj/func group, the
      // outer AND group and the IN subquery.
      QueryStr = QueryStr + ")))) ";
      Vector tmp = new Vector(1, 1);
      try {
        ResultSet rs = dlink.executeQuery(QueryStr, true);
        if (rs != null) {
          if (rs.first()) {
            do {
              String EmAddy = rs.getString("peemail");
              EmAddy = (EmAddy != null ? EmAddy.trim() : "");
              if (!EmAddy.equals("")) {
                tmp.add(EmAddy);
              }
            }
            while (rs.next());
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      // Vector.toString gives "[a, b]" and the substring drops the brackets, leaving "a, b"; an
      // empty vector gives "[]", which becomes "".
      EmailList = tmp.toString();
      EmailList = EmailList.substring(1, EmailList.length() - 1);

      if (DEBUG) {
        System.out.println("EmailList: " + EmailList);
      }

      content.append("\r\n<b>This message is being sent to the following stakeholders:</b> " +
                     EmailList + "<br />");
      content.append(
          "<p><i><small>" + _VERSION + " - Time: " +
          timeFormat.format(new Date()) + "</small></i>");
      content.append("</body></html>\r\n");

      if (DEBUG) {
        System.out.println("Message: " + content.toString());
      }

      Vector errors = new Vector();

      // Each address gets its own message, so one failure does not stop the rest; each failure is
      // only recorded, with its exception text.
      for (int i = 0; i < tmp.size(); i++) {
        try {
          SendEmail(content.toString(), tmp.get(i).toString(),
                    "Office Referral Notification For " + StuName +
                    " at School #" + School + "  Grade " + grade + ".");
        }
        catch (Exception e) {
          errors.add("Email to " + tmp.get(i).toString() +
                     " not sent due to : " + e.getMessage());
        }
      }

      // A summary dialog is shown once every address has been tried. With no addresses found,
      // nothing is sent and the success dialog still appears.
      if (errors.size() > 0) {
        errors.add("<b>Please contact your District Technology Coordinator</b>");
        String msg = "<html>";
        for (int i = 0; i < errors.size(); i++) {
          msg = msg + errors.get(i).toString() + "<br />";
        }
        JOptionPane.showMessageDialog(null, msg, "Minor Email Error",
                                      JOptionPane.ERROR_MESSAGE);
      }
      else {
        JOptionPane.showMessageDialog(null,
                                      "Minor Email to Administration Completed Successfully",
                                      "Success",
                                      JOptionPane.INFORMATION_MESSAGE);
      }
    }

    /**
     * Returns district+school of the student's most recent open enrollment, the row with no
     * stldate and the latest stedate, or "" when none is found or the query fails.
     */
    private String getStSite(String district, String sidno) {
      String RetStr = "";
      try {
        String schYr = (StringUtil.scrub(Year).equals("") ? sYear :
                        StringUtil.scrub(Year));
        // coalesce keeps one NULL part from making the whole site NULL, so a missing school still
        // yields just the district.
        String QueryStr = "SELECT (coalesce(stdistrict,'')||coalesce(stschool,'')) as site, stedate " +
            "FROM stu0001 WHERE styear='" + schYr + "' and stdistrict = '" +
            district + "' " +
            "AND stsidno = '" + sidno + "' and stldate is null order by stedate desc limit 1";
        ResultSet rs = dlinkLocal.executeQuery(QueryStr, false);
        if (rs != null) {
          if (rs.first()) {
            RetStr = StringUtil.scrub(rs.getString("site"));
          }
        }
      }
      catch (Exception e) {}
      return RetStr;
    }

    /**
     * Sends one HTML message to one recipient, throwing on any mail failure so SendMessage can
     * record it. It reads authUser, authPass, emailport, emailssl, SMTPServer and TDEmail as
     * SendMessage left them.
     */
    private void SendEmail(String Contents, String ToEmail,
                           String Subject) throws Exception {
      // Get system properties
      Properties props = new Properties(System.getProperties());

      // Setup mail server
      Authenticator auth = null;
      // Authentication, the custom port and SSL are applied only when a password is set; otherwise
      // only the host is configured.
      if (!authPass.equals("")) {
        props.put("mail.smtp.auth", "true");
        if (!emailport.equals("")) {
          props.put("mail.smtp.port", emailport);
        }

        if (emailssl) {
          // Defaults to "25" only here; this value feeds the socket factory port, while
          // mail.smtp.port was set only if a port was stored.
          if (emailport.equals("")) {
            emailport = "25";
          }

          System.out.println("Using port:" + emailport + " emailssl:" +
                             emailssl);

          String ssl_factory = "javax.net.ssl.SSLSocketFactory";

          // Registers the JSSE provider before the SSL socket factory is named, so the factory
          // class can find it.
          Security.addProvider(new Provider());

          props.put("mail.transport.protocol", "smtps");
          props.put("mail.smtp.socketFactory.port", emailport);
          props.put("mail.smtp.socketFactory.class", ssl_factory);
          props.put("mail.smtp.socketFactory.fallback", "false");
          props.put("mail.smtp.starttls.enable", "true");
        }

        // The Authenticator is called during Transport.send, after setFrom. Replacing TDEmail with
        // authUser therefore only changes the From address of later messages in this run.
        auth = new Authenticator() {
          public PasswordAuthentication getPasswordAuthentication() {
            TDEmail = authUser;
            return new PasswordAuthentication(authUser, authPass);

          }
        };
      }

      // Set whether or not authentication is used; a blank SMTPServer reaches JavaMail as an empty
      // host.
      props.put("mail.smtp.host", SMTPServer);

      // Get session
      Session session = Session.getInstance(props, auth);

      // Define message
      Message msg = new MimeMessage(session);
      // The display name is fixed, while the address is TDEmail, which may be blank if no sponsor
      // row was found.
      msg.setFrom(new InternetAddress(TDEmail, "JPams MEG System"));
      msg.setRecipients(Message.RecipientType.TO,
                        InternetAddress.parse(ToEmail, false));

      msg.setSubject(Subject);
      // Sent as text/html so the tables and markup built in SendMessage are rendered by the mail
      // client.
      msg.setContent(Contents, "text/html");
      msg.setHeader("X-Mailer", "JPams_MEG_Email");
      msg.setSentDate(new Date());

      // Send message
      Transport.send(msg);
      if (DEBUG) {
        System.out.println("Message sent OK.");
      }
    }


  }

}
