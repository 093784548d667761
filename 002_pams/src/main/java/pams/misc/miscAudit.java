/*
 * Writes one row to the audit table for each Log call, recording district, school, user, program
 * details, a message, the local host's name and address and, when given, the Java and application
 * versions. The constructors take a Statement from the shared PAMSFrame connection and read the
 * host details once. Log reuses that Statement's connection to run a parameterized insert.
 */
package pams.misc;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

public class miscAudit {
    private boolean DEBUG = false;
    private String DistrictNumber = "";
    private String SchoolNumber = "";
    private String Hostname = "";
    private String IPAddress = "";
    /**
     * Used only to reach its connection in Log; if creating it failed it stays null, and every Log
     * call then fails inside its try and only prints the error.
     */
    private Statement stmt;
    private String javaversion = "";
    private String jpamsversion = "";

    /**
     * Leaves both version fields "", so rows logged through this constructor store empty versions.
     */
    public miscAudit(String DistrictNumber, String SchoolNumber)
    {
        this.DistrictNumber = DistrictNumber;
        this.SchoolNumber = SchoolNumber;
        try {
            stmt = PAMSFrame.getConnection().createStatement();
        }
        catch (SQLException mA_SQLE) { System.out.println("[ miscAudit.SQLException ] " + mA_SQLE); }
        catch (Exception mA_E) { System.out.println("[ miscAudit.Exception ] " + mA_E); }
        GetAddress();
    }

    public miscAudit(String DistrictNumber, String SchoolNumber, String javaversion, String jpamsversion)
    {
        this.DistrictNumber = DistrictNumber;
        this.SchoolNumber = SchoolNumber;
        try {
            stmt = PAMSFrame.getConnection().createStatement();
        }
        catch (SQLException mA_SQLE) { System.out.println("[ miscAudit.SQLException ] " + mA_SQLE); }
        catch (Exception mA_E) { System.out.println("[ miscAudit.Exception ] " + mA_E); }
        GetAddress();
        this.javaversion = javaversion;
        this.jpamsversion = jpamsversion;
    }

    /**
     * If the local host cannot be resolved, both values stay "" and are logged as empty.
     */
    private void GetAddress() {
        try {
            InetAddress localaddr = InetAddress.getLocalHost();
            IPAddress = localaddr.getHostAddress();
            Hostname = localaddr.getHostName();
        }
        catch (UnknownHostException UHE) { }
    }

    public void Log(String User, String ProgramCategory, String ProgramName, String Permissions, String Message)
    { 
        try {
            // The timestamp is stored as text in year-month-day order with a 24-hour clock, so
            // rows sort by time as strings.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String SQLStatement = "INSERT INTO audit " +
                    "(audate, audistrict, auschool, aulogin, auprog_cat, auprog_name, auprog_perm, auhost_name, auhost_ip, aumessage, aujavaversion, aujpamsversion) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            if (DEBUG) System.out.println("[ miscAudit.Log().SQLStatement ] " + SQLStatement);
            PreparedStatement pstmt = stmt.getConnection().prepareStatement(SQLStatement);
            // Parameters 1 to 12 follow the column list above; audate receives the time of this
            // call, not of object creation.
            pstmt.setString(1, sdf.format(new Date()));
            pstmt.setString(2, DistrictNumber);
            pstmt.setString(3, SchoolNumber);
            pstmt.setString(4, User);
            pstmt.setString(5, ProgramCategory);
            pstmt.setString(6, ProgramName);
            pstmt.setString(7, Permissions);
            pstmt.setString(8, Hostname);
            pstmt.setString(9, IPAddress);
            pstmt.setString(10, Message);
            pstmt.setString(11, javaversion);
            pstmt.setString(12, jpamsversion);
            pstmt.execute();
            pstmt.close();
        }
        catch (Exception LogE){ System.out.println("[ miscAudit.SetupDB().Exception ] " + LogE); }
    }
}
