/*
 * Emails an HTML notice about a student's health-related checkout to each administrative staff
 * member found for the student's site, and reports the outcome in Swing dialogs. The constructor
 * stores the caller's vectors and runs the whole job at once through init. init first reads the
 * SMTP host and sender address from the sponsor table, then copies the attendance, school, staff
 * and student vectors into string fields, then queries the recipients. For each recipient with an
 * address, sendEmail renders those fields and the schedule vector into one HTML body, and send
 * delivers it. The fields are shared state that must be filled before any message is built.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JOptionPane;

public class miscEmailHealthSymptoms {

    /**
     * Assigned in the constructor; no method here reads it.
     */
    private DataLink dlink;
    private Connection conn;
    private String Name,District, School,Year;
    /**
     * Read by position: 0 date, 2 time, 3 out code, 7 health code; any missing position becomes an
     * empty string.
     */
    private Vector AttendV;
    private String Sidno;
    /**
     * SchoolV holds name, phone, start and end at 0 to 3. StaffV holds name at 0 and phones at 2
     * and 3. StuV holds student and parent data at 0 to 24. SchedV holds rows of at least six
     * cells each.
     */
    private Vector SchoolV, StaffV, StuV,SchedV;
    private String tmpPicturePath, picturePath; 
    private String SMTPServer ="";
    private String TDEmail = "";
    private String Subject,ShortDesc;
    private String staffname, schoolname, schoolphone, schoolstart, schoolend, stuname, birthdate, grade, ethnic, gender,atdate,atcode,attime;
    private String addy1,addy2,city,state,zip,fathername,fhomephone,fworkphone,fcellphone,femail;
    private String mothername,mhomephone,mworkphone,mcellphone,memail,guardname,ghomephone,gworkphone,gcellphone;
    private String gemail,staffwork,staffcell,healthcode, stuphone;
    /**
     * Appended in small italics at the foot of every message body.
     */
    private String _VERSION = "miscEmailHealthSymptoms 10.08.10";
    
    public miscEmailHealthSymptoms(Connection con, String stuname, String sid, String dist, String sch, String year, Vector AtV, 
            Vector SchV, Vector SV, Vector PInfoV, Vector ScV, String emailSubject, String hDes) {

        // Any exception during setup or sending that init does not handle itself is printed here
        // and not rethrown, so a caller cannot tell from construction whether mail went out.
        try {
            
            dlink = new DataLink(con);
            conn = con;
            Name = stuname;
            Sidno = sid;
            District = dist;
            School = sch;
            Year = year;
            AttendV = AtV;
            SchoolV = SchV;
            StaffV = SV;
            StuV = PInfoV;
            SchedV = ScV;
            Subject = emailSubject;
            ShortDesc = hDes;  // description of the health code, shown in the message's first line

            // All the work, including the modal dialogs, happens during construction.
            init();
          
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        
        // Must run first, because send reads SMTPServer and TDEmail and both stay empty strings if
        // no sponsor row is found.
        get_server_addy();
        load_message_vars();
        
        // Fewer than two elements means the query found no staff rows or failed, since
        // get_email_addys adds its two elements together or not at all.
        Vector returnV = get_email_addys();
        if (returnV.size() < 2) {
            JOptionPane.showMessageDialog(null, "No administration email recipients were found for this site.", "Health Code Email Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        Vector emailAddys = (Vector)returnV.elementAt(0);
        String allEmailTo = (String)returnV.elementAt(1);
        Vector errors = new Vector();
        
        for (int i = 0; i < emailAddys.size(); i++) {

            Vector empV = (Vector) emailAddys.get(i);

            try {

                // Index 2 of each row is the email that get_email_addys already trimmed and
                // blanked when missing.
                String email = empV.elementAt(2).toString();

                // Staff without an address are skipped without recording an error.
                if (!email.equals(""))  { 
                    // One message per recipient, so a failed send to one address does not stop the
                    // others.
                    sendEmail(email,allEmailTo); 
                }

            } catch (Exception e) {
                // The exception text is kept so all failures can be shown together after the loop.
                errors.add("Email to " + empV.get(2).toString() + " not sent due to : " + e.getMessage());
            }
        }  
        
        // The dialog is HTML so that each failure can sit on its own line.
        if (errors.size() > 0) {       
            String msg ="<html>";
            for (int i = 0; i < errors.size(); i++)
                msg += (errors.get(i).toString()+"<br />");         
            JOptionPane.showMessageDialog(null, msg, "Health Code Email Error", JOptionPane.ERROR_MESSAGE);            
        } else
            JOptionPane.showMessageDialog(null, "Health Code Email to Administration Completed Successfully", "Success", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Sets TDEmail and SMTPServer from the sponsor row for school 700 of the current year. Any
     * exception is swallowed, leaving both fields as they were.
     */
    public void get_server_addy() {

        try {

            String QueryStr = "SELECT spprincemail, spwwwurl FROM sponsor WHERE spyear = ? AND spschool = '700' LIMIT 1";
            ResultSet rs = query(QueryStr, Year);
            if (rs != null) {
                // The statement is scrollable, so first can be used to test for a row and move to
                // it.
                if (rs.first()) {

                    String tmp = rs.getString("spprincemail");
                    TDEmail = (tmp != null) ? tmp.trim() : "";
                    tmp = rs.getString("spwwwurl");
                    SMTPServer = (tmp != null) ? tmp.trim() : "";
                }
            }

            // The fallback fills only the SMTP host; the sender address still comes only from the
            // first query.
            if (SMTPServer.equals("")) {

                // Accepts school 700, 000, empty or null, and requires a non-blank URL, so the row
                // it finds always has a usable host value.
                QueryStr = "SELECT spwwwurl FROM sponsor WHERE spyear=? AND (spschool IN ('700', '000', '') OR spschool IS NULL) AND spwwwurl IS NOT NULL AND TRIM(spwwwurl) <> '' LIMIT 1";

                rs = query(QueryStr, Year);
                if (rs != null) {

                    if (rs.first()) {

                        String tmp = rs.getString("spwwwurl");
                        SMTPServer = (tmp != null) ? tmp.trim() : "";
                    }

                }    

            }          
            
        } catch (Exception e) {}
    }

    /**
     * Binds every parameter as a string, in order, to 1-based positions. Results are
     * scroll-insensitive and read-only, so callers may call first and beforeFirst. The statement
     * is not closed here.
     */
    private ResultSet query(String sql, String... params) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int i = 0; i < params.length; i++)
            ps.setString(i + 1, params[i]);
        return ps.executeQuery();
    }
    
    /**
     * Returns a two-element vector: a list of rows of first name, last name and email, then all
     * non-blank emails joined by ", ". When no rows match or the query fails, it returns an empty
     * vector, which init treats as no recipients.
     */
    private Vector get_email_addys() {
        
        Vector returnV = new Vector();
        Vector emailV = new Vector();
        String allEmailTo = "";
        
        // Current staff with obj 111/113 and func 2410/2420 at this site, plus obj 118 staff with func 2130/2131/2134
        String sql =  "SELECT DISTINCT pefirstname, pelastname, CASE " +
                        "WHEN peemailtype1 = '02' THEN peemail1 " +
                        "WHEN peemailtype2 = '02' THEN peemail2 " +
                        "WHEN peemailtype3 = '02' THEN peemail3 " +
                        "ELSE NULL END AS peemail " +
                      "FROM personalinfo " +
                      "WHERE (peleavedate IS NULL OR peleavedate >= current_date) AND " +  
                          "recnum IN (SELECT DISTINCT ref FROM pesitpos WHERE schoolyr = ? " + 
                          "AND (begindate IS NULL OR begindate <= current_date) " +  
                          "AND (enddate IS NULL OR enddate >= current_date) " +                        
                          "AND ((obj in ('111','113') AND func IN ('2410','2420') and site = ?)" +
                            " or (obj in ('118') and func in('2134','2130','2131'))) " +
                          " ) ";        
        // Builds a four-digit year from the first two characters of Year; for example, Year "0910"
        // gives "2009". A Year shorter than two characters throws here, outside the SQLException
        // catch.
        String schoolYr = "20" + Year.substring(0,2);
        // The site key is the district code followed by the school code, and it only restricts the
        // obj 111/113 branch of the query.
        String site = District + School;

        try {
            
            ResultSet rs = query(sql, schoolYr, site);
            if (rs.first()) {

                // first was only a test for an empty result; rewinding lets the while loop start
                // again at the first row.
                rs.beforeFirst();  

                while (rs.next()) {

                    // String.valueOf turns a SQL null into the text "null", and the next check
                    // clears it; the CASE yields null when none of the three email slots has type
                    // '02'.
                    String firstname = String.valueOf(rs.getString("pefirstname")).trim();
                    if (firstname.contains("null")) firstname ="";
                    String lastname = String.valueOf(rs.getString("pelastname")).trim();
                    if (lastname.contains("null")) lastname="";
                    String email = String.valueOf(rs.getString("peemail")).trim();
                    if (email.contains("null")) email = "";

                    Vector row = new Vector();
                    row.addElement(firstname);
                    row.addElement(lastname);
                    row.addElement(email);
                    emailV.addElement(row);
                    
                    if (!email.equals("")) allEmailTo += (email + ", ");
                }

                // Drops the trailing separator; for example, "a@x, b@y, " becomes "a@x, b@y".
                allEmailTo = (!allEmailTo.equals("")) ? allEmailTo.substring(0,allEmailTo.length()-2) : allEmailTo;
                
                returnV.addElement(emailV);
                returnV.addElement(allEmailTo);
            }
            
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }   
        return returnV;
    }
    
    /**
     * Copies the caller's vectors into string fields by fixed position. A position beyond a
     * vector's size gives an empty string, or "Unknown" for the staff name, so short vectors never
     * throw here.
     */
    private void load_message_vars() {

        atdate = (AttendV.size()>0) ? AttendV.elementAt(0).toString() : "";
        // Only ten-character yyyy-mm-dd values are reformatted. parseInt drops leading zeros, so
        // 2001-02-03 becomes 2/3/01.
        if (atdate.length()==10)
            atdate = String.valueOf(Integer.parseInt(atdate.substring(5,7)))+"/"+String.valueOf(Integer.parseInt(atdate.substring(8,10)))+"/"+atdate.substring(2,4);
        attime = (AttendV.size()>2) ? AttendV.elementAt(2).toString() : "";
        atcode = (AttendV.size()>3) ? AttendV.elementAt(3).toString() : "";
        healthcode = (AttendV.size()>7) ? AttendV.elementAt(7).toString() : "";
        healthcode = convert_healthcode(healthcode);

        schoolname = (SchoolV.size()>0) ? SchoolV.elementAt(0).toString() : "";
        schoolphone = (SchoolV.size()>1) ? SchoolV.elementAt(1).toString() : "";
        schoolstart = (SchoolV.size()>2) ? SchoolV.elementAt(2).toString() : "";
        schoolend = (SchoolV.size()>3) ? SchoolV.elementAt(3).toString() : "";

        staffname = (StaffV.size()>0) ? StaffV.elementAt(0).toString() : "Unknown";
        staffwork= (StaffV.size()>2) ? StaffV.elementAt(2).toString() : "";
        staffcell= (StaffV.size()>3) ? StaffV.elementAt(3).toString() : "";
        
        birthdate=(StuV.size()>0) ? StuV.elementAt(0).toString() : "";
        // Unlike the attendance date, leading zeros and the four-digit year are kept, so
        // 2001-02-03 becomes 02/03/2001.
        if (birthdate.length() == 10)
            birthdate=birthdate.substring(5,7) + "/" + birthdate.substring(8,10) + "/" + birthdate.substring(0,4);
                
        grade=(StuV.size()>1) ? StuV.elementAt(1).toString() : "";
       
        ethnic=(StuV.size()>2) ? StuV.elementAt(2).toString() : "";
        ethnic = convert_ethnic(ethnic);
        gender=(StuV.size()>3) ? StuV.elementAt(3).toString() : "";
        addy1=(StuV.size()>4) ? StuV.elementAt(4).toString() : "";
        addy2=(StuV.size()>5) ? StuV.elementAt(5).toString() : "";
        city=(StuV.size()>6) ? StuV.elementAt(6).toString() : "";
        state=(StuV.size()>7) ? StuV.elementAt(7).toString() : "";
        zip=(StuV.size()>8) ? StuV.elementAt(8).toString() : "";
        // The student phone sits at the last position, 24, after the three parent and guardian
        // groups.
        stuphone=(StuV.size()>24) ? StuV.elementAt(24).toString() : "";
        fathername=(StuV.size()>9) ? StuV.elementAt(9).toString() : "";
        // A one-character name is blanked; this rule is applied to the father, the mother and the
        // guardian.
        if (fathername.length() == 1) fathername ="";
        fhomephone=(StuV.size()>10) ? StuV.elementAt(10).toString() : "";
        fworkphone=(StuV.size()>11) ? StuV.elementAt(11).toString() : "";
        fcellphone=(StuV.size()>12) ? StuV.elementAt(12).toString() : "";
        femail=(StuV.size()>13) ? StuV.elementAt(13).toString() : "";
        
        mothername=(StuV.size()>14) ? StuV.elementAt(14).toString() : "";
        if (mothername.length() == 1) mothername = "";
        mhomephone=(StuV.size()>15) ? StuV.elementAt(15).toString() : "";
        mworkphone=(StuV.size()>16) ? StuV.elementAt(16).toString() : "";
        mcellphone=(StuV.size()>17) ? StuV.elementAt(17).toString() : "";
        memail=(StuV.size()>18) ? StuV.elementAt(18).toString() : "";
        
        guardname=(StuV.size()>19) ? StuV.elementAt(19).toString() : "";
        if (guardname.length() == 1) guardname = "";
        ghomephone=(StuV.size()>20) ? StuV.elementAt(20).toString() : "";
        gworkphone=(StuV.size()>21) ? StuV.elementAt(21).toString() : "";
        gcellphone=(StuV.size()>22) ? StuV.elementAt(22).toString() : "";
        gemail=(StuV.size()>23) ? StuV.elementAt(23).toString() : "";
    }
    
    /**
     * Each entry of the "ethnic" list has a one-character code at position 0, and its label starts
     * at position 2. For example, code "X" with entry "X Label" gives "Label". If no entry
     * matches, the code comes back unchanged. An empty code never equals a first character, so it
     * stays empty.
     */
    private String convert_ethnic(String code) {
       
        String ethnic = code;
        manualReader mr = new manualReader();
        Vector ethnicV = mr.getVector("ethnic");
        for (int i = 0; i < ethnicV.size(); i++)
            if (ethnic.equals(ethnicV.elementAt(i).toString().substring(0, 1))) {
                ethnic = ethnicV.elementAt(i).toString().substring(2,ethnicV.elementAt(i).toString().length());
                break;
            }
        return ethnic;
    }
    
    /**
     * Replaces the code with the first list entry that starts with it, so the entry keeps its code
     * prefix. Order matters: code "1" would match "12 ..." if that entry came first. Every string
     * starts with the empty string, so an empty code takes the first entry.
     */
    private String convert_healthcode(String code) {
        
        String health = code;
        manualReader mr = new manualReader();
        Vector healthV = mr.getVector("attendance_health_codes");
        for (int i=0;i<healthV.size();i++)
            if (healthV.elementAt(i).toString().startsWith(health)) {
                health = healthV.elementAt(i).toString();
                break;
            }       
        return health;
    }
    
    /**
     * Builds HTML table rows from the schedule, six cells per row, and returns an empty string
     * when there are none. Rows at even index, starting with the first, get a tinted background. A
     * row with fewer than six cells throws, which fails the whole send for that recipient.
     */
    private String get_stu_sched() {
        
        String sql = "";
        for (int i = 0; i < SchedV.size(); i++) {

            Vector row = (Vector) SchedV.get(i);
            
            if (i % 2 == 0)
                sql+= "<tr bgcolor='#FFCC99'>";
            else
                sql+="<tr>";
            
            sql+="<td>"+(row.elementAt(0).toString()+"</td>");
            sql+="<td>"+(row.elementAt(1).toString()+"</td>");
            sql+="<td>"+(row.elementAt(2).toString()+"</td>");
            sql+="<td>"+(row.elementAt(3).toString()+"</td>");
            sql+="<td>"+(row.elementAt(4).toString()+"</td>");
            sql+="<td>"+(row.elementAt(5).toString()+"</td>");
            
            sql+="</tr>";
        }
        
        return sql;
    }
    
    /**
     * Every recipient gets the same body, which lists the whole recipient string at the end. Any
     * exception, including one from get_stu_sched, reaches init's per-recipient catch.
     */
    private void sendEmail(String sendTo, String allEmailTo) throws Exception {


        StringBuffer Message = new StringBuffer(
            "<html><body bgcolor='#CFFCC'>" +
            "<P>"+Name+" has checked out of "+schoolname+" with "+ShortDesc+"."+
            "<P><table border ='1' width='100%' bgcolor='#FAFBCE'><tr><td>" +
            "<table width='100%'>" +
                "<th colspan='3'>" + "<font size='+2'>" + "Checkout Information" + "</font>" + "</th>" +
                "<tr>" +
                    "<td colspan='2'>" + "<b>Out Code:</b> " + atcode  + "</td>"+
                    "<td>" + "<b>Out Time:</b> " + atdate+"  "+attime + "</td>" +
                "</tr>" +
                "<tr>" +
                    "<td colspan='3'>" + "<b>Health Cd:</b> " + healthcode  + "</td>"+
                "</tr>" +
                "<tr>" +
                    "<td colspan='1'>" + "<b>Staff:</b> " +staffname  + "</td>"+
                    "<td>" + "<b>Wk#</b> " + staffwork + "</td>" +
                    "<td>" + "<b>CL#</b> " + staffcell + "</td>" +
                "</tr>" +
                "<tr>" +
                    "<td colspan='2'>" + "<b>School:</b> " + schoolname+" ( "+schoolstart+" - "+schoolend+" )" + "</td>"+
                    "<td>" + "<b>Ph#</b> " + schoolphone + "</td>" +
                "</tr>" +
            "</table>" +
            "</td></tr></table>" +
            "<P>" +
            "<table border ='1' width='100%' bgcolor='#FAFBCE'><tr><td>" +
            "<table width='100%'>" +
                "<th colspan='3'>" + "<font size='+2'>" + "Student Info ( "+Sidno+" )"+"</font>" + "</th>" +
                "<tr>" +
                    "<td>" + "&nbsp;" + "</td>"+
                    "<td>" + "&nbsp;" + "</td>" +
                    "<td>" + "&nbsp;" +"</td>" +
                "</tr>" +
                "<tr>" +
                    "<td>" + "<b>Name:</b> " + Name  + "</td>"+
                    "<td>" + "<b>Birthdate:</b> " + birthdate + "</td>" +
                "</tr>" +
                "<tr>" +
                    "<td>" + "<b>Ethnic:</b> " + ethnic  + "</td>"+
                    "<td>" + "<b>Grade:</b> " + grade+"</td>" +
                "</tr>" +
                "<tr>" +
                    "<td>" + "<b>Gender:</b> " + gender  + "</td>"+
                "</tr>" +
                "<tr>" +
                    "<td colspan='1' align='center'>" + "<b><font size='+1'>Contact Information</font></b>" +"</td>" +
                "</tr>" +
                "<tr>" +
                    "<td colspan='3'>" + addy1+" "+addy2+" "+city+" "+state+" "+zip + "</td>"+
                "</tr>" +
                "<tr>" +
                    "<td>" + stuphone + "</td>"+
                "</tr>" +
            "</table>" +
            "</td></tr></table>" +
            "<P>" +
            "<table border='1' width='100%' bgcolor='#FAFBCE'><tr><td>" +
            "<table width='100%'>" +
                "<th colspan='6'>" + "<font size='+2'>" + "Guardian Contact Information" + "</font>" + "</th>" +
                "<tr>" +
                    "<th>" + "&nbsp;" + "</th>"+
                    "<th>" + "Name" + "</th>" +
                    "<th>" + "Home Phone" +"</th>" +
                    "<th>" + "Work Phone" +"</th>" +
                    "<th>" + "Cell Phone" +"</th>" +
                    "<th>" + "Email"      +"</th>" +
                "</tr>" +
                "<tr>" +
                    "<th>" + "Guardian" + "</th>"+
                    "<td>" +guardname+"</td>"+
                    "<td>" + ghomephone + "</td>" +
                    "<td>" + gworkphone +"</td>" +
                    "<td>" + gcellphone +"</td>" +
                    "<td>" + gemail      +"</td>" +
                "</tr>" +
                "<tr>" +
                    "<th>" + "Father" + "</th>"+
                    "<td>" +fathername+"</td>"+
                    "<td>" + fhomephone + "</td>" +
                    "<td>" + fworkphone +"</td>" +
                    "<td>" + fcellphone +"</td>" +
                    "<td>" + femail      +"</td>" +
                "</tr>" +
                "<tr>" +
                    "<th>" + "Mother" + "</th>"+
                    "<td>" +mothername+"</td>"+
                    "<td>" + mhomephone + "</td>" +
                    "<td>" + mworkphone +"</td>" +
                    "<td>" + mcellphone +"</td>" +
                    "<td>" + memail      +"</td>" +
                "</tr>" +
            "</table>" +
            "</td></tr></table>" +
            "<table border='1' width='100%' bgcolor='#FAFBCE'><tr><td>" +
            "<table width='100%'>" +
                "<th colspan='6'>" + "<font size='+2'>" + "Student Schedule" + "</font>" + "</th>" +
                "<tr>" +
                    "<th>" + "Cls Prd" + "</th>"+
                    "<th>" + "Rm" + "</th>" +
                    "<th>" + "Course" +"</th>" +
                    "<th>" + "Teacher" +"</th>" +
                    "<th>" + "Section" +"</th>" +
                    "<th>" + "DOW"      +"</th>" +
                "</tr>" +
               get_stu_sched()+
            "</table>" +
            "</td></tr></table>" + 
            "<div align='right'>" +
            "<small><font color='#FFOOOO'>Acme</font><font color='#OOOOFF'>ware</font> - Software That Empowers Educators</small>" +
            "</div>"+
            "</body></html>");


        System.out.println("EmailList: " + allEmailTo);
        // These additions come after the closing html tag built above, so the recipient list and
        // version line follow it in the raw text.
        Message.append("\r\n<b>This message is being sent to the following stakeholders:</b><br />"+allEmailTo);
        Message.append("<p><i><small>"+_VERSION+"</small></i>");
        Message.append("</body></html>\r\n");
        
        send(Subject, Message.toString(), sendTo);
    }

    /**
     * Sends one HTML message through the host in SMTPServer, with no authentication. Exceptions
     * are printed and then rethrown, so init can record them per recipient.
     */
    private void send(String Subject, String Contents, String ToEmail) throws Exception {

        try {

            // These settings are placed on the JVM-wide system properties, not on a private copy.
            Properties props = System.getProperties();
            props.put("mail.smtp.host", SMTPServer);
            // Timeouts are in milliseconds: up to 10 seconds for socket reads and 5 seconds to
            // connect.
            props.put("mail.smtp.timeout", "10000");
            props.put("mail.smtp.connectiontimeout", "5000");

            // getDefaultInstance returns a Session shared across the JVM; the properties given
            // here only take effect when that shared session is first created.
            Session session = Session.getDefaultInstance(props, null);

            Message msg = new MimeMessage(session);
            // The sender is the sponsor address, with the district code and a fixed label as the
            // display name.
            msg.setFrom(new InternetAddress(TDEmail, District + " - JPams Management System"));
            // The false flag parses the address in non-strict mode.
            msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(ToEmail, false));
            msg.setSubject(Subject);
            msg.setContent(Contents, "text/html");

            msg.setHeader("X-Mailer", "JPamsMCEmail");
            msg.setSentDate(new Date());
            Transport.send(msg);

            System.out.println("Message sent OK.");

        } catch (Exception ex) {
            ex.printStackTrace();
            // Rethrown so the caller's loop reports this address as not sent.
            throw ex;
        }
    }
}
